package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Dyzury;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

/* FIXME do zastanowienia strategii zapisu bazy danych jesli
    nie istnieje jeszcze przypisane pole np. z innej tabeli.
    Podpowiedz: chodzi o zabezpieczenie zaleznosci czyli odpowiedni porzadek zapisu danych do bazy.
    Tu mam chyba mnostwo pytan i otwarta kwestia innych rozwiazan */


public class DyzurUczestnikM extends ModelMNadrzedny implements InterfejsModelu {

    /**
     * One row of DYZURY_DYZURUJACY, linking a firefighter row (STRAZAK_ID) to a duty row
     * (DYZUR_ID). identyfikator is the WIERSZ_ID key of the link itself.
     */
    private int identyfikator;
    private int identyfikatorStrazaka;
    private int identyfikatorDyzuru;
    private String uwagi;

    // getters and setters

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

    public int getIdentyfikatorDyzuru() {
        return identyfikatorDyzuru;
    }

    public void setIdentyfikatorDyzuru(int identyfikatorDyzuru) {
        this.identyfikatorDyzuru = identyfikatorDyzuru;
    }

    public String getUwagi() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi = uwagi;
    }

    // other method

    @Override
    public void getDataFromJSON(String jsonString) {
        //todo wymysl bardziej kontrolowane dostarczenie danych
    }

    // returns a text value as a quoted SQL literal, or NULL when it is unset
    private static String sqlTekst(String wartosc) {
        // Doubling the quote keeps the value inside its literal, so it's becomes 'it''s'. Only
        // single quotes are changed.
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    @Override
    @JsonIgnore
    public String getInsertQuery() {
        // The value order follows the column list: STRAZAK_ID, UWAGI, DYZUR_ID. Only uwagi is
        // quoted and escaped. The two ids are ints and go in bare.
        String query =
                "INSERT INTO DYZURY_DYZURUJACY" +
                        "(STRAZAK_ID, UWAGI, DYZUR_ID)" +
                        " VALUES(" +
                        identyfikatorStrazaka + ", "
                        + sqlTekst(uwagi) + ", "
                        + identyfikatorDyzuru + " )";
        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery() {
        // DYZUR_ID is left out of SET, so an update can change the firefighter and notes but never
        // the duty the row belongs to.
        String query =
                "UPDATE DYZURY_DYZURUJACY" +
                        " SET STRAZAK_ID=" + identyfikatorStrazaka + ", "
                        + "UWAGI=" + sqlTekst(uwagi) + " "
                        + "where WIERSZ_ID=" + identyfikator + "";
        return query;
    }

    // firstly set attributes identyfikator
    @Override
    @JsonIgnore
    public String getDeleteQuery() {
        // With identyfikator unset the WHERE clause reads WIERSZ_ID=0.
        String query =
                "DELETE FROM DYZURY_DYZURUJACY" +
                        " WHERE WIERSZ_ID=" + identyfikator + "";
        return query;
    }

    @Override
    public String toString() {
        return "DyzurUczestnikM{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", identyfikatorDyzuru=" + identyfikatorDyzuru +
                ", uwagi='" + uwagi + '\'' +
                '}';
    }
}
