package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Dyzury;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

/* FIXME do zastanowienia strategii zapisu bazy danych jesli
    nie istnieje jeszcze przypisane pole np. z innej tabeli.
    Podpowiedz: chodzi o zabezpieczenie zaleznosci czyli odpowiedni porzadek zapisu danych do bazy.
    Tu mam chyba mnostwo pytan i otwarta kwestia innych rozwiazan */

public class DyzurM extends ModelMNadrzedny implements InterfejsModelu {

    /**
     * One row of DYZURY. identyfikator maps to WIERSZ_ID and appears only in the WHERE clauses of
     * update and delete. All other fields are text and are quoted in SQL.
     */
    private int identyfikator;
    private String nazwa;
    private String numer;
    private String rodzaj;
    private String czasRozpoczecia;
    private String czasZakonczenia;
    private String czasTrwania;
    private String opisDyzuru;

    // getters and setters

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }

    public String getNumer() {
        return numer;
    }

    public void setNumer(String numer) {
        this.numer = numer;
    }

    public String getRodzaj() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj = rodzaj;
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

    public String getCzasTrwania() {
        return czasTrwania;
    }

    public void setCzasTrwania(String czasTrwania) {
        this.czasTrwania = czasTrwania;
    }

    public String getOpisDyzuru() {
        return opisDyzuru;
    }

    public void setOpisDyzuru(String opisDyzuru) {
        this.opisDyzuru = opisDyzuru;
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
        // The six columns and six values must stay in matching order. opisDyzuru goes to
        // OPIS, and the WIERSZ_ID key is not written. Every value passes through sqlTekst, which
        // quotes it, or writes NULL when it is unset.
        String query =
                "INSERT INTO DYZURY" +
                        "(NUMER, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, OPIS)" +
                        " VALUES (" +
                        sqlTekst(numer) + ", "
                        + sqlTekst(rodzaj) + ", "
                        + sqlTekst(czasRozpoczecia) + ", "
                        + sqlTekst(czasZakonczenia) + ", "
                        + sqlTekst(czasTrwania) + ", "
                        + sqlTekst(opisDyzuru) + " )";
        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery() {
        // All six columns are rewritten on every update. A field left unset on this object
        // replaces whatever the row held. The row is selected by WIERSZ_ID.
        String query =
                "UPDATE DYZURY set "
                        + "NUMER=" + sqlTekst(numer) + ", "
                        + "RODZAJ=" + sqlTekst(rodzaj) + ", "
                        + "CZAS_ROZPOCZECIA=" + sqlTekst(czasRozpoczecia) + ", "
                        + "CZAS_ZAKONCZENIA=" + sqlTekst(czasZakonczenia) + ", "
                        + "CZAS_TRWANIA=" + sqlTekst(czasTrwania) + ", "
                        + "OPIS=" + sqlTekst(opisDyzuru) + " "
                        + "WHERE WIERSZ_ID=" + identyfikator + "";
        return query;
    }

    // firstly set attributes identyfikator
    @Override
    @JsonIgnore
    public String getDeleteQuery() {
        // identyfikator must be set before this is called. Otherwise it is 0 and the WHERE clause
        // names row 0.
        String query =
                "DELETE FROM DYZURY" +
                        " WHERE WIERSZ_ID=" + identyfikator + "";
        return query;
    }

    @Override
    public String toString() {
        return "Dyzur{" +
                "identyfikator=" + identyfikator +
                ", numer=" + numer +
                ", rodzaj=" + rodzaj +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", czasTrwania=" + czasTrwania +
                ", opisDyzuru=" + opisDyzuru +
                '}';
    }
}
