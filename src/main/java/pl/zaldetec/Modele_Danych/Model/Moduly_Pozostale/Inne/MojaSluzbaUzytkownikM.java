/*
 * Carries one row of MOJA_SLUZBA_UZYTKOWNICY: the value stored as STRAZAK_ID, an FTP server, an
 * FTP user name, an FTP password and a last-modified value. All of these are text except the two
 * ints. It builds INSERT, UPDATE and DELETE statement text from these fields, quoting each string
 * after literal doubles its single quotes and appending the ints unquoted. The row is addressed by
 * WIERSZ_ID, read from identyfikator, which only update and delete use; the insert writes the
 * other five columns.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

/**
 *	Model danych dla tabeli MOJA_SLUZBA_UZYTKOWNICY
 */
public class MojaSluzbaUzytkownikM extends ModelMNadrzedny implements InterfejsModelu
{
    /**
     * Row key used as WIERSZ_ID in update and delete; the insert does not write it.
     */
    private int identyfikator;
    /**
     * Stored as STRAZAK_ID and written unquoted, so 0 is stored when it was never set.
     */
    private int identyfikatorStrazaka;
    private String serwerFTP;
    private String uzytkownikFTP;
    private String hasloFTP;
    /**
     * Kept as text and copied as given; no query method sets or refreshes it, so a new value must
     * be set before building a query if the column should change.
     */
    private String dataOstatniejModyfikacji;
    
    /**
     *  @return the identyfikator
     */
    public int getIdentyfikator()
    {
		return identyfikator;
    }

	/**
     *  @param identyfikator the identyfikator to set
     */
    public void setIdentyfikator(int identyfikator)
    {
		this.identyfikator = identyfikator;
    }
    
    /**
     *  @return the identyfikatorStrazaka
     */
    public int getIdentyfikatorStrazaka()
    {
        return identyfikatorStrazaka;
    }
    
    /**
     *  @param identyfikatorStrazaka the identyfikatorStrazaka to set
     */
    public void setIdentyfikatorStrazaka(int identyfikatorStrazaka)
    {
        this.identyfikatorStrazaka = identyfikatorStrazaka;
    }

    /**
     *  @return the serwerFTP
     */
    public String getSerwerFTP()
    {
        return serwerFTP;
    }

    /**
     *  @param serwerFTP the serwerFTP to set
     */
    public void setSerwerFTP(String serwerFTP)
    {
        this.serwerFTP = serwerFTP;
    }

    /**
     *  @return the uzytkownikFTP
     */
    public String getUzytkownikFTP()
    {
        return uzytkownikFTP;
    }

    /**
     *  @param uzytkownikFTP the uzytkownikFTP to set
     */
    public void setUzytkownikFTP(String uzytkownikFTP)
    {
        this.uzytkownikFTP = uzytkownikFTP;
    }

    /**
     *  @return the hasloFTP
     */
    public String getHasloFTP()
    {
        return hasloFTP;
    }

    /**
     *  @param hasloFTP the hasloFTP to set
     */
    public void setHasloFTP(String hasloFTP)
    {
        this.hasloFTP = hasloFTP;
    }

    /**
     *  @return the dataOstatniejModyfikacji
     */
    public String getDataOstatniejModyfikacji()
    {
        return dataOstatniejModyfikacji;
    }

    /**
     *  @param dataOstatniejModyfikacji the dataOstatniejModyfikacji to set
     */
    public void setDataOstatniejModyfikacji(String dataOstatniejModyfikacji)
    {
        this.dataOstatniejModyfikacji = dataOstatniejModyfikacji;
    }
    
    @Override
    public void getDataFromJSON(String json)
    {

    }
    
    @Override
    @JsonIgnore
    public String getInsertQuery()
    {
        // Five columns take five values in the same order; a string field left null is inserted as
        // the quoted text null, not SQL NULL, because literal goes through String.valueOf.
        String query = "INSERT INTO MOJA_SLUZBA_UZYTKOWNICY(STRAZAK_ID, SERWER_FTP, UZYTKOWNIK_FTP, HASLO_FTP, DATA_OSTATNIEJ_MODYFIKACJI) VALUES("
                + "" + this.identyfikatorStrazaka + ", "
                + "'" + literal(this.serwerFTP) + "', "
                + "'" + literal(this.uzytkownikFTP) + "', "
                + "'" + literal(this.hasloFTP) + "', "
                + "'" + literal(this.dataOstatniejModyfikacji) + "' )";

        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery()
    {
        // Overwrites every column including STRAZAK_ID, so the object must hold the full current
        // row, not just the changed fields.
        String query = "UPDATE MOJA_SLUZBA_UZYTKOWNICY SET STRAZAK_ID=" + this.identyfikatorStrazaka
                + ", SERWER_FTP='" + literal(this.serwerFTP) + "', "
                + "UZYTKOWNIK_FTP='" + literal(this.uzytkownikFTP) + "', "
                + "HASLO_FTP='" + literal(this.hasloFTP) + "', "
                + "DATA_OSTATNIEJ_MODYFIKACJI='" + literal(this.dataOstatniejModyfikacji) + "'";
        // The WHERE clause is appended separately; identyfikator 3 gives where WIERSZ_ID=3, and an
        // unset identifier of 0 matches only a row keyed 0.
        query += " where WIERSZ_ID=" + this.identyfikator + "";

        return query;
    }

    @Override
    @JsonIgnore
    public String getDeleteQuery()
    {
        // Deletes the single row whose WIERSZ_ID equals identyfikator, appended as a bare number.
        String query = "DELETE FROM MOJA_SLUZBA_UZYTKOWNICY WHERE WIERSZ_ID=" + this.identyfikator + "";

        return query;
    }

    private static String literal(String value)
    {
        // Same quote-doubling helper that each model keeps privately: a'b becomes a''b before it
        // is wrapped in single quotes.
        return String.valueOf(value).replace("'", "''");
    }
    
    @Override
    public String toString()
    {
        return "MojaSluzbaUzytkownikM{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", serwerFTP='" + serwerFTP + '\'' +
                ", uzytkownikFTP='" + uzytkownikFTP + '\'' +
                ", hasloFTP='" + hasloFTP + '\'' +
                ", dataOstatniejModyfikacji='" + dataOstatniejModyfikacji + '\'' +
                '}';
    }
}
