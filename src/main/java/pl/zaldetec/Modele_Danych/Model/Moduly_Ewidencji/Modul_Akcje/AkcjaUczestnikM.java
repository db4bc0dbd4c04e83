/*
 * Holds one participant row of the AKCJE_UCZESTNICY table, joining an action, a participant and a
 * vehicle with times and a function. Callers fill the fields through the setters, then ask for a
 * ready SQL string from getInsertQuery, getUpdateQuery or getDeleteQuery. Each query is built from
 * the field values at the moment of the call. Number fields go in as bare numbers, and text fields
 * go through sqlTekst. The insert leaves the row key to the table, while update and delete find
 * the row by identyfikator, so that field must hold the stored key first.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

/* FIXME do zastanowienia strategii zapisu bazy danych jesli
    nie istnieje jeszcze przypisane pole np. z innej tabeli.
    Podpowiedz: chodzi o zabezpieczenie zaleznosci czyli odpowiedni porzadek zapisu danych do bazy.
    Tu mam chyba mnostwo pytan i otwarta kwestia innych rozwiazan */

public class AkcjaUczestnikM extends ModelMNadrzedny implements InterfejsModelu {

    /**
     * Row key, sent as UCZESTNIK_AKCJI_ID. It is never part of the insert, and an unset int stays
     * 0, so an update on a fresh object targets UCZESTNIK_AKCJI_ID=0.
     */
    private int identyfikator;
    /**
     * Written as AKCJA_ID only by the insert. The update has no AKCJA_ID column, so changing this
     * field does not move a stored row to another action.
     */
    private int identyfikatorAkcji;
    /**
     * Written as STRAZAK_ID in both insert and update.
     */
    private int identyfikatorUczestnika;
    /**
     * Written as a bare number, so when it is unset the column gets 0, not NULL.
     */
    private int identyfikatorPojazdu;
    /**
     * Times are kept as plain text with no parsing or format check. They reach SQL as quoted
     * literals, or as NULL when unset.
     */
    private String czasRozpoczecia;
    private String czasZakonczenia;
    /**
     * Stored as given. Nothing here derives it from the start and end times, so the caller keeps
     * the three values consistent.
     */
    private String czasUdzialu;
    private String funkcja;


    // getters and setters

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorAkcji() {
        return identyfikatorAkcji;
    }

    public void setIdentyfikatorAkcji(int identyfikatorAkcji) {
        this.identyfikatorAkcji = identyfikatorAkcji;
    }

    public int getIdentyfikatorUczestnika() {
        return identyfikatorUczestnika;
    }

    public void setIdentyfikatorUczestnika(int identyfikatorUczestnika) {
        this.identyfikatorUczestnika = identyfikatorUczestnika;
    }

    public int getIdentyfikatorPojazdu() {
        return identyfikatorPojazdu;
    }

    public void setIdentyfikatorPojazdu(int identyfikatorPojazdu) {
        this.identyfikatorPojazdu = identyfikatorPojazdu;
    }

    public String getCzasRozpoczecia() {
        return czasRozpoczecia;
    }

    public void setCzasRozpoczecia(String czasRozpoczecia) {
        this.czasRozpoczecia = czasRozpoczecia;
    }

    public String getCzasZakonczenia() {
        return czasZakonczenia;
    }

    public void setCzasZakonczenia(String czasZakonczenia) {
        this.czasZakonczenia = czasZakonczenia;
    }

    public String getCzasUdzialu() {
        return czasUdzialu;
    }

    public void setCzasUdzialu(String czasUdzialu) {
        this.czasUdzialu = czasUdzialu;
    }

    public String getFunkcja() {
        return funkcja;
    }

    public void setFunkcja(String funkcja) {
        this.funkcja = funkcja;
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
        // The seven columns and the seven values pair up by position, so a column moved in one
        // list must move in the other. For example, participant 5, function null, vehicle 2 and
        // action 9 give VALUES(5, NULL, 2, ..., 9), with AKCJA_ID last.
        String query =
                "INSERT INTO AKCJE_UCZESTNICY" +
                        "(STRAZAK_ID, FUNKCJA, POJAZD_ID, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_UDZIALU, AKCJA_ID)" +
                        " VALUES(" +
                        identyfikatorUczestnika + ", "
                        + sqlTekst(funkcja) + ", "
                        + identyfikatorPojazdu + ", "
                        + sqlTekst(czasRozpoczecia) + ", "
                        + sqlTekst(czasZakonczenia) + ", "
                        + sqlTekst(czasUdzialu) + ", "
                        + identyfikatorAkcji + ")";
        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery() {
        // Every listed column is rewritten, and an unset text field becomes NULL. An object filled
        // only in part therefore clears the other columns of the stored row.
        String query =
                "UPDATE AKCJE_UCZESTNICY" +
                        " SET STRAZAK_ID=" + identyfikatorUczestnika + ", "
                        + "FUNKCJA=" + sqlTekst(funkcja) + ", "
                        + "POJAZD_ID=" + identyfikatorPojazdu + ", "
                        + "CZAS_ROZPOCZECIA=" + sqlTekst(czasRozpoczecia) + ", "
                        + "CZAS_ZAKONCZENIA=" + sqlTekst(czasZakonczenia) + ", "
                        + "CZAS_UDZIALU=" + sqlTekst(czasUdzialu) + " "
                        + "where UCZESTNIK_AKCJI_ID=" + identyfikator + "";
        return query;
    }

    // firstly set attributes identyfikator
    @Override
    @JsonIgnore
    public String getDeleteQuery() {
        String query =
                "DELETE FROM AKCJE_UCZESTNICY" +
                        " WHERE UCZESTNIK_AKCJI_ID=" + identyfikator + "";
        return query;
    }

    @Override
    public String toString() {
        // Text fields are wrapped in quotes with no escaping, so this output is for reading, not
        // for SQL. A null field prints as 'null'.
        return "AkcjaUczestnikM{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorAkcji=" + identyfikatorAkcji +
                ", identyfikatorUczestnika=" + identyfikatorUczestnika +
                ", identyfikatorPojazdu=" + identyfikatorPojazdu +
                ", czasRozpoczecia='" + czasRozpoczecia + '\'' +
                ", czasZakonczenia='" + czasZakonczenia + '\'' +
                ", czasUdzialu='" + czasUdzialu + '\'' +
                ", funkcja='" + funkcja + '\'' +
                '}';
    }
}
