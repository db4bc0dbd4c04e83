/*
 * Holds one service-history entry of a firefighter and turns it into SQL text for the
 * STRAZACY_PRZEBIEGSLUZBY table. Setters fill the fields, then getInsertQuery, getUpdateQuery or
 * getDeleteQuery builds a statement by string concatenation, quoting each text field through
 * escapuj. The insert ties the row to a firefighter through identyfikatorStrazaka. Update and
 * delete find the row by identyfikator in SLUZBA_ID, so identyfikator must hold the database key
 * before either is used. No query is executed here.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class StrazakPrzebiegSluzbyM extends ModelMNadrzedny implements InterfejsModelu {

    /**
     * Row key matched against SLUZBA_ID in update and delete; the insert does not write it.
     */
    private int identyfikator;
    /**
     * Written to STRAZAK_ID on insert only, so an update leaves the row's firefighter unchanged.
     */
    private int identyfikatorStrazaka;
    private String dataRozpoczecia;
    /**
     * Either a date text or the literal "Obecnie", which both query builders replace with
     * 2100-01-01 before writing DATA_ZAKONCZENIA.
     */
    private String dataZakonczenia;
    /**
     * Stored in the RODZAJ column.
     */
    private String stanowiskoFunkcja;
    private String opis;

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorStrazaka() {
        return identyfikatorStrazaka;
    }

    public void setIdentyfikatorStrazaka(int identyfikatorStrazaka) {
        this.identyfikatorStrazaka = identyfikatorStrazaka;
    }

    public String getDataRozpoczecia() {
        return dataRozpoczecia;
    }

    public void setDataRozpoczecia(String dataRozpoczecia) {
        this.dataRozpoczecia = dataRozpoczecia;
    }

    public String getDataZakonczenia() {
        return dataZakonczenia;
    }

    public void setDataZakonczenia(String dataZakonczenia) {
        this.dataZakonczenia = dataZakonczenia;
    }

    public String getStanowiskoFunkcja() {
        return stanowiskoFunkcja;
    }

    public void setStanowiskoFunkcja(String stanowiskoFunkcja) {
        this.stanowiskoFunkcja = stanowiskoFunkcja;
    }

    public String getOpis() {
        return opis;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    @Override
    public void getDataFromJSON(String json) {
    }

    // zwraca wartosc jako literal SQL z podwojonymi apostrofami, a brak wartosci jako NULL
    private static String escapuj(String wartosc) {
        // Example: it's becomes 'it''s', so the doubled apostrophe keeps the quote inside the
        // literal.
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    @Override
    @JsonIgnore
    public String getInsertQuery() {
        // dataZakonczenia must not be null here, because equals is called on it before any
        // escaping.
        String dataZakonczeniaDoDodania = dataZakonczenia;
        if (dataZakonczeniaDoDodania.equals("Obecnie")) {
            dataZakonczeniaDoDodania = "2100-01-01";
        }
        // SLUZBA_ID is not listed, so the row key comes from the database, not from identyfikator.
        // A null text field is written as SQL NULL.
        String query = "INSERT INTO STRAZACY_PRZEBIEGSLUZBY" +
                "(DATA_ROZPOCZECIA, DATA_ZAKONCZENIA, RODZAJ, OPIS, STRAZAK_ID) VALUES(" +
                escapuj(dataRozpoczecia) + ", " + escapuj(dataZakonczeniaDoDodania) + ", " + escapuj(stanowiskoFunkcja) + ", "
                + escapuj(opis) + ", " + identyfikatorStrazaka + ")";
        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery() {
        String dataZakonczeniaDoDodania = dataZakonczenia;
        if (dataZakonczeniaDoDodania.equals("Obecnie")) {
            dataZakonczeniaDoDodania = "2100-01-01";
        }
        // Same end-date substitution as the insert, then every text column is overwritten, so a
        // null field clears its column to NULL.
        String query = "UPDATE STRAZACY_PRZEBIEGSLUZBY set" +
                " DATA_ROZPOCZECIA=" + escapuj(dataRozpoczecia) + ", DATA_ZAKONCZENIA=" + escapuj(dataZakonczeniaDoDodania) +
                ", RODZAJ=" + escapuj(stanowiskoFunkcja) + ", OPIS=" + escapuj(opis) +
                " WHERE SLUZBA_ID=" + identyfikator + "";
        return query;
    }

    @Override
    @JsonIgnore
    public String getDeleteQuery() {
        // Removes only the row whose SLUZBA_ID equals identyfikator.
        String query = "DELETE FROM STRAZACY_PRZEBIEGSLUZBY WHERE SLUZBA_ID=" + identyfikator + "";
        return query;
    }

    @Override
    public String toString() {
        // Lists raw field values, with dataZakonczenia as stored rather than the substituted date.
        return "PrzebiegSluzby{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", dataRozpoczecia=" + dataRozpoczecia +
                ", dataZakonczenia=" + dataZakonczenia +
                ", stanowiskoFunkcja=" + stanowiskoFunkcja +
                ", opis=" + opis +
                '}';
    }
}
