package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_InneDzialania;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

/* FIXME do zastanowienia strategii zapisu bazy danych jesli
    nie istnieje jeszcze przypisane pole np. z innej tabeli.
    Podpowiedz: chodzi o zabezpieczenie zaleznosci czyli odpowiedni porzadek zapisu danych do bazy.
    Tu mam chyba mnostwo pytan i otwarta kwestia innych rozwiazan */

public class InneDzialanieSprzetRecznyM extends ModelMNadrzedny implements InterfejsModelu {

    /**
     * One row of CWICZENIA_SPRZET_RECZNY, linking equipment (SPRZET_ID) and a piece count to a
     * CWICZENIA row. identyfikator is the SPRZET_CWICZENIA_ID key.
     */
    private int identyfikator;
    private int identyfikatorInnegoDzialania;
    private int identyfikatorSprzetu;
    private int liczbaSztuk;
    private String uwagi;

    // getters and setters

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorInnegoDzialania() {
        return identyfikatorInnegoDzialania;
    }

    public void setIdentyfikatorInnegoDzialania(int identyfikatorInnegoDzialania) {
        this.identyfikatorInnegoDzialania = identyfikatorInnegoDzialania;
    }

    public int getIdentyfikatorSprzetu() {
        return identyfikatorSprzetu;
    }

    public void setIdentyfikatorSprzetu(int identyfikatorSprzetu) {
        this.identyfikatorSprzetu = identyfikatorSprzetu;
    }

    public int getLiczbaSztuk() {
        return liczbaSztuk;
    }

    public void setLiczbaSztuk(int liczbaSztuk) {
        this.liczbaSztuk = liczbaSztuk;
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
        // The values follow the column list SPRZET_ID, SZTUK, UWAGI, CWICZENIE_ID. The two ids and
        // liczbaSztuk are ints written bare. Only uwagi is quoted and escaped.
        String query =
                "INSERT INTO CWICZENIA_SPRZET_RECZNY" +
                        "(SPRZET_ID, SZTUK, UWAGI, CWICZENIE_ID)" +
                        " VALUES("
                        + identyfikatorSprzetu + ", "
                        + liczbaSztuk + ", "
                        + sqlTekst(uwagi) + ", "
                        + identyfikatorInnegoDzialania + ")";
        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery() {
        // CWICZENIE_ID is not updated, so the equipment row stays tied to its CWICZENIA entry. The
        // row is matched on SPRZET_CWICZENIA_ID.
        String query =
                "update CWICZENIA_SPRZET_RECZNY set "
                        + "SPRZET_ID=" + identyfikatorSprzetu + ", "
                        + "SZTUK=" + liczbaSztuk + ", "
                        + "UWAGI=" + sqlTekst(uwagi) + " "
                        + "where SPRZET_CWICZENIA_ID=" + identyfikator + "";
        return query;
    }

    // firstly set attributes identyfikator
    @Override
    @JsonIgnore
    public String getDeleteQuery() {
        // An unset identyfikator is 0, so the statement would name SPRZET_CWICZENIA_ID 0.
        String query =
                "DELETE FROM CWICZENIA_SPRZET_RECZNY" +
                        " WHERE SPRZET_CWICZENIA_ID=" + identyfikator + "";
        return query;
    }

    @Override
    public String toString() {
        return "InneDzialanieSprzetRecznyM{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorInnegoDzialania=" + identyfikatorInnegoDzialania +
                ", identyfikatorSprzetu=" + identyfikatorSprzetu +
                ", liczbaSztuk=" + liczbaSztuk +
                ", uwagi='" + uwagi + '\'' +
                '}';
    }
}
