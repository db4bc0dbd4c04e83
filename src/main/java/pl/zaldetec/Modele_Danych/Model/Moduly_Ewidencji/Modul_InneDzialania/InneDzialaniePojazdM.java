package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_InneDzialania;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

/* FIXME do zastanowienia strategii zapisu bazy danych jesli
    nie istnieje jeszcze przypisane pole np. z innej tabeli.
    Podpowiedz: chodzi o zabezpieczenie zaleznosci czyli odpowiedni porzadek zapisu danych do bazy.
    Tu mam chyba mnostwo pytan i otwarta kwestia innych rozwiazan */

public class InneDzialaniePojazdM extends ModelMNadrzedny implements InterfejsModelu{

    /**
     * One row of CWICZENIA_POJAZDY, tying a vehicle (POJAZD_ID) to a CWICZENIA row through
     * identyfikatorInnegoDzialania. identyfikator is the CWICZENIA_POJAZDY_ID key.
     */
    private int identyfikator;
    private int identyfikatorPojazdu;
    private int identyfikatorInnegoDzialania;
    private int kilometry;
    private String zuzytePaliwo;
    private String uwagi;

    // getters and setters

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorPojazdu() {
        return identyfikatorPojazdu;
    }

    public void setIdentyfikatorPojazdu(int identyfikatorPojazdu) {
        this.identyfikatorPojazdu = identyfikatorPojazdu;
    }

    public int getIdentyfikatorInnegoDzialania() {
        return identyfikatorInnegoDzialania;
    }

    public void setIdentyfikatorInnegoDzialania(int identyfikatorInnegoDzialania) {
        this.identyfikatorInnegoDzialania = identyfikatorInnegoDzialania;
    }

    public int getKilometry() {
        return kilometry;
    }

    public void setKilometry(int kilometry) {
        this.kilometry = kilometry;
    }

    public String getZuzytePaliwo() {
        return zuzytePaliwo;
    }

    public void setZuzytePaliwo(String zuzytePaliwo) {
        this.zuzytePaliwo = zuzytePaliwo;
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
        // kilometry is an int and is written bare into LICZBA_KILOMETROW. zuzytePaliwo is a string
        // and is quoted into ZUZYCIE_PALIWA_OBLICZONE. identyfikatorInnegoDzialania must stay last
        // to match CWICZENIE_ID.
        String query =
                "INSERT INTO CWICZENIA_POJAZDY" +
                        " (POJAZD_ID, LICZBA_KILOMETROW, ZUZYCIE_PALIWA_OBLICZONE, UWAGI, CWICZENIE_ID)" +
                        " VALUES("
                        + identyfikatorPojazdu + ", "
                        + kilometry + ", "
                        + sqlTekst(zuzytePaliwo) + ", "
                        + sqlTekst(uwagi) + ", "
                        + identyfikatorInnegoDzialania + ")";
        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery() {
        // CWICZENIE_ID is not in the SET list, so an update keeps the row attached to the same
        // CWICZENIA entry.
        String query =
                "update CWICZENIA_POJAZDY set "
                        + "POJAZD_ID=" + identyfikatorPojazdu + ", "
                        + "LICZBA_KILOMETROW=" + kilometry + ", "
                        + "ZUZYCIE_PALIWA_OBLICZONE=" + sqlTekst(zuzytePaliwo) + ", "
                        + "UWAGI=" + sqlTekst(uwagi) + " "
                        + "where CWICZENIA_POJAZDY_ID=" + identyfikator + "";
        return query;
    }

    // firstly set attributes identyfikator
    @Override
    @JsonIgnore
    public String getDeleteQuery() {
        // identyfikator must be set first. Its default of 0 would make the WHERE clause name key
        // 0.
        String query =
                "DELETE FROM CWICZENIA_POJAZDY" +
                        " WHERE CWICZENIA_POJAZDY_ID=" + identyfikator + "";
        return query;
    }

    @Override
    public String toString() {
        return "InneDzialaniePojazdM{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorPojazdu=" + identyfikatorPojazdu +
                ", identyfikatorInnegoDzialania=" + identyfikatorInnegoDzialania +
                ", kilometry=" + kilometry +
                ", zuzytePaliwo='" + zuzytePaliwo + '\'' +
                ", uwagi='" + uwagi + '\'' +
                '}';
    }
}
