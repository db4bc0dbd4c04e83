/*
 * Carries one row of the ZEBRANIA table and turns it into SQL statement text for insert, update
 * and delete. Each string field passes through literal before it is placed between single quotes,
 * while the int identifier is appended unquoted. Update and delete pick the row by ZEBRANIE_ID
 * taken from identyfikator, so that field must hold a stored row's key before either is built. The
 * insert leaves out both the identifier and archiwum.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Zebrania;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

/**
 *	Model danych dla tabeli ZEBRANIA
 */
public class ZebranieM extends ModelMNadrzedny implements InterfejsModelu
{
    private int identyfikator;
    private String nazwa;
    /**
     * Date kept as text; nothing here parses it, and it is copied into the SQL as written apart
     * from doubled quotes.
     */
    private String data;
    private String rodzaj;
    private String notatka;
    /**
     * Not written by any of the three queries and not printed by toString.
     */
    private String archiwum;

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
     *  @return the nazwa
     */
    public String getNazwa()
    {
        return nazwa;
    }

    /**
     *  @param nazwa the nazwa to set
     */
    public void setNazwa(String nazwa)
    {
        this.nazwa = nazwa;
    }

    /**
     *  @return the data
     */
    public String getData()
    {
        return data;
    }

    /**
     *  @param data the data to set
     */
    public void setData(String data)
    {
        this.data = data;
    }

    /**
     *  @return the rodzaj
     */
    public String getRodzaj()
    {
        return rodzaj;
    }

    /**
     *  @param rodzaj the rodzaj to set
     */
    public void setRodzaj(String rodzaj)
    {
        this.rodzaj = rodzaj;
    }
    
    /**
     *  @return the notatka
     */
    public String getNotatka()
    {
        return notatka;
    }
    
    /**
     *  @param notatka the notatka to set
     */
    public void setNotatka(String notatka)
    {
        this.notatka = notatka;
    }
    
    /**
     *  @return the archiwum
     */
    public String getArchiwum()
    {
        return archiwum;
    }
    
    /**
     *  @param archiwum the archiwum to set
     */
    public void setArchiwum(String archiwum)
    {
        this.archiwum = archiwum;
    }
    
    @Override
    public void getDataFromJSON(String json)
    {

    }

    @Override
    @JsonIgnore
    public String getInsertQuery()
    {
        // Value order must stay aligned with the column list NAZWA, RODZAJ, DATA, NOTATKA; a
        // notatka of it's ends the statement with 'it''s' ).
        String query = "INSERT INTO ZEBRANIA(NAZWA, RODZAJ, DATA, NOTATKA)" + " VALUES ('" + literal(this.nazwa) + "', "
                + "'" + literal(this.rodzaj) + "', '" + literal(this.data) + "', "
                + "'" + literal(this.notatka) + "' )";

        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery()
    {
        // All four text columns are rewritten at once, so unchanged values must still be present;
        // identyfikator 5 gives WHERE ZEBRANIE_ID=5, and an unset identifier of 0 targets
        // ZEBRANIE_ID=0.
        String query = "UPDATE ZEBRANIA SET NAZWA='" + literal(this.nazwa) + "', RODZAJ='" + literal(this.rodzaj) + "', "
                + "DATA='" + literal(this.data) + "', NOTATKA='" + literal(this.notatka) + "'" + " WHERE ZEBRANIE_ID=" + this.identyfikator + "";

        return query;
    }

    @Override
    @JsonIgnore
    public String getDeleteQuery()
    {
        // The identifier is appended as a bare number, so the statement deletes only the row whose
        // ZEBRANIE_ID equals identyfikator.
        String query = "DELETE FROM ZEBRANIA WHERE ZEBRANIE_ID=" + this.identyfikator + "";

        return query;
    }

    private static String literal(String value)
    {
        // Makes a value fit inside a single-quoted SQL literal by doubling each quote, so it's
        // becomes it''s; String.valueOf turns null into the text null, which is then stored as
        // that word rather than as SQL NULL.
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public String toString()
    {
        return "Zebranie{" +
                "identyfikator=" + identyfikator +
                ", nazwa=" + nazwa +
                ", data=" + data +
                ", notatka=" + notatka +
                ", rodzaj=" + rodzaj +
                '}';
    }
}
