/*
 * Holds one CWICZENIA_SPRZET row in plain fields filled through setters, and turns that state into
 * SQL text for an insert, an update or a delete. The three query getters only read the fields and
 * concatenate them, so they can be called in any order and more than once. Integer ids are
 * appended as bare numbers, while the three text fields pass through sqlTekst and become quoted
 * literals or NULL. identyfikator is left out of the insert and is used only as the match in
 * update and delete, so it must be set before either of those is built.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_InneDzialania;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class InneDzialanieSprzetSilnikowyM extends ModelMNadrzedny implements InterfejsModelu {
    /**
     * Compared with SPRZET_CWICZENIE_ID by update and delete; an int left unset stays 0, so those
     * statements would then match id 0.
     */
    private int identyfikator;
    /**
     * Written to CWICZENIA_ID by the insert only; the update never touches that column, so the row
     * keeps its original link.
     */
    private int identyfikatorInnegoDzialania;
    private int identyfikatorSprzetu;
    private int identyfikatorObslugujacego;
    private String czasUzycia;
    private String zuzytePaliwo;
    private String uwagi;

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

    public int getIdentyfikatorObslugujacego() {
        return identyfikatorObslugujacego;
    }

    public void setIdentyfikatorObslugujacego(int identyfikatorObslugujacego) {
        this.identyfikatorObslugujacego = identyfikatorObslugujacego;
    }

    public String getCzasUzycia() {
        return czasUzycia;
    }

    public void setCzasUzycia(String czasUzycia) {
        this.czasUzycia = czasUzycia;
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

    @Override
    public void getDataFromJSON(String json) {

    }

    /**
     * JsonIgnore keeps Jackson from exposing this getter, and the two below, as properties such as
     * insertQuery when the object is serialized.
     */
    @JsonIgnore
    @Override
    public String getInsertQuery() {
        // Columns and values are paired by position, so the VALUES list must keep this order: for
        // example sprzet 3, obslugujacy 8, zuzytePaliwo 12 gives VALUES(3, 8, '12', ...).
        String query="INSERT INTO CWICZENIA_SPRZET(SPRZET_ID, OBSLUGUJACY_ID, ZUZYCIE_PALIWA, UWAGI, " +
                "CZAS_UZYCIA, CWICZENIA_ID)VALUES("+identyfikatorSprzetu+", "+identyfikatorObslugujacego+", " +
                sqlTekst(zuzytePaliwo)+", "+sqlTekst(uwagi)+", "+sqlTekst(czasUzycia)+", "+identyfikatorInnegoDzialania+" )";
        return query;
    }

    @JsonIgnore
    @Override
    public String getUpdateQuery() {
        // Overwrites every column except CWICZENIA_ID, so a text field left null stores NULL; for
        // example zuzytePaliwo null with identyfikator 5 gives ZUZYCIE_PALIWA=NULL ... where
        // SPRZET_CWICZENIE_ID=5.
        String query="update CWICZENIA_SPRZET set SPRZET_ID="+identyfikatorSprzetu+", OBSLUGUJACY_ID="+identyfikatorObslugujacego+", " +
                "ZUZYCIE_PALIWA="+sqlTekst(zuzytePaliwo)+", UWAGI="+sqlTekst(uwagi)+", CZAS_UZYCIA="+sqlTekst(czasUzycia)+" where " +
                "SPRZET_CWICZENIE_ID="+identyfikator+"";
        return query;
    }

    @JsonIgnore
    @Override
    public String getDeleteQuery() {
        // Filters on SPRZET_CWICZENIE_ID alone.
        String query="DELETE FROM CWICZENIA_SPRZET WHERE SPRZET_CWICZENIE_ID="+identyfikator+"";
        return query;
    }

    /**
     * Returns the value as a '...' literal, doubling each single quote so it stays inside, for
     * example O'Brien becomes 'O''Brien'. Null is returned as SQL NULL.
     */
    private static String sqlTekst(String wartosc) {
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    @Override
    public String toString() {
        // Dumps all seven fields; the strings are shown in single quotes without escaping, and a
        // null prints as null.
        return "InneDzialanieSprzetSilnikowyM{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorInnegoDzialania=" + identyfikatorInnegoDzialania +
                ", identyfikatorSprzetu=" + identyfikatorSprzetu +
                ", identyfikatorObslugujacego=" + identyfikatorObslugujacego +
                ", czasUzycia='" + czasUzycia + '\'' +
                ", zuzytePaliwo='" + zuzytePaliwo + '\'' +
                ", uwagi='" + uwagi + '\'' +
                '}';
    }
}
