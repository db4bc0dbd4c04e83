/*
 * Holds one row of the CWICZENIA table and turns its fields into SQL strings for insert, update
 * and delete. Callers set the fields through the setters before asking for a query, because every
 * query reads the current field values. All text values pass through sqlTekst, which quotes them,
 * or writes NULL when a value is unset. The insert leaves CWICZENIE_ID to the table, while update
 * and delete select the row by identyfikator. archiwum is kept on the object and shown by
 * toString, but no query writes it.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_InneDzialania;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

/* FIXME do zastanowienia strategii zapisu bazy danych jesli
    nie istnieje jeszcze przypisane pole np. z innej tabeli.
    Podpowiedz: chodzi o zabezpieczenie zaleznosci czyli odpowiedni porzadek zapisu danych do bazy.
    Tu mam chyba mnostwo pytan i otwarta kwestia innych rozwiazan */

public class InneDzialanieM extends ModelMNadrzedny implements InterfejsModelu {

    /**
     * Row key, matched against CWICZENIE_ID. It stays 0 until set, and then the update and delete
     * match CWICZENIE_ID=0.
     */
    private int identyfikator;
    private String nazwa;
    private String czasRozpoczecia;
    private String czasZakonczenia;
    private String opis;
    private String czasTrwania;
    /**
     * Kept as text and written as a quoted literal to STATYSTYKA. Nothing here checks that it
     * holds a number.
     */
    private String statystyka;
    private String rodzaj;
    /**
     * None of the three queries uses this field, so a change to it is never saved through this
     * class.
     */
    private String archiwum;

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

    public String getOpis() {
        return opis;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public String getCzasTrwania() {
        return czasTrwania;
    }

    public void setCzasTrwania(String czasTrwania) {
        this.czasTrwania = czasTrwania;
    }

    public String getStatystyka() {
        return statystyka;
    }

    public void setStatystyka(String statystyka) {
        this.statystyka = statystyka;
    }

    public String getRodzaj() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj = rodzaj;
    }

    public String getArchiwum() {
        return archiwum;
    }

    public void setArchiwum(String archiwum) {
        this.archiwum = archiwum;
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
        // Columns and values pair up by position, seven each, so a column moved in one list must
        // move in the other. For example, nazwa O'Brien becomes 'O''Brien', and a null rodzaj
        // becomes NULL.
        String query =
                "INSERT INTO CWICZENIA" +
                        "(NAZWA, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, STATYSTYKA, OPIS)" +
                        " VALUES (" +
                        sqlTekst(nazwa) + ", "
                        + sqlTekst(rodzaj) + ", "
                        + sqlTekst(czasRozpoczecia) + ", "
                        + sqlTekst(czasZakonczenia) + ", "
                        + sqlTekst(czasTrwania) + ", "
                        + sqlTekst(statystyka) + ", "
                        + sqlTekst(opis) + "  )";
        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery() {
        // All seven data columns are set on every call, and an unset field becomes NULL. An object
        // loaded with only some fields therefore clears the rest of the stored row.
        String query =
                "update CWICZENIA set "
                        + "NAZWA=" + sqlTekst(nazwa) + ", "
                        + "RODZAJ=" + sqlTekst(rodzaj) + ", "
                        + "CZAS_ROZPOCZECIA=" + sqlTekst(czasRozpoczecia) + ", "
                        + "CZAS_ZAKONCZENIA=" + sqlTekst(czasZakonczenia) + ", "
                        + "CZAS_TRWANIA=" + sqlTekst(czasTrwania) + ", "
                        + "STATYSTYKA=" + sqlTekst(statystyka) + ", "
                        + "OPIS=" + sqlTekst(opis) + " "
                        + "where CWICZENIE_ID=" + identyfikator + "";
        return query;
    }

    // firstly set attributes identyfikator
    @Override
    @JsonIgnore
    public String getDeleteQuery() {
        String query =
                "DELETE FROM CWICZENIA" +
                        " WHERE CWICZENIE_ID=" + identyfikator + "";
        return query;
    }

    @Override
    public String toString() {
        // Values are printed bare, without quotes or escaping, and a null field shows as null. The
        // output is for reading only, not for building SQL.
        return "InneDzialanie{" +
                "identyfikator=" + identyfikator +
                ", nazwa=" + nazwa +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", opis=" + opis +
                ", czasTrwania=" + czasTrwania +
                ", statystyka=" + statystyka +
                ", rodzaj=" + rodzaj +
                ", archiwum=" + archiwum +
                '}';
    }
}
