/*
 * Holds one POJAZDY_PARAMETRY row, a double WARTOSC with three text columns, tied to a POJAZDY row
 * through identyfikatorPojazdu, and builds SQL text to insert, update or delete it. The query
 * getters only read the fields: text goes through sqlTekst, while wartosc and the ids are
 * concatenated directly. identyfikator is the P_PARAMETRY_ID key used by update and delete and is
 * not inserted.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Pojazdy;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class PojazdParametrM extends ModelMNadrzedny implements InterfejsModelu {
    private int identyfikator;
    /**
     * Written to POJAZD_ID only by the insert; the update omits it, so a changed value here never
     * reaches a stored row through getUpdateQuery.
     */
    private int identyfikatorPojazdu;
    private String nazwa;
    /**
     * Appended through Double.toString, so 1.5 is written as 1.5 and 2 as 2.0; it is never quoted.
     */
    private double wartosc;
    private String jednostka;
    private String rodzajParametru;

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

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }

    public double getWartosc() {
        return wartosc;
    }

    public void setWartosc(double wartosc) {
        this.wartosc = wartosc;
    }

    public String getJednostka() {
        return jednostka;
    }

    public void setJednostka(String jednostka) {
        this.jednostka = jednostka;
    }

    public String getRodzajParametru() {
        return rodzajParametru;
    }

    public void setRodzajParametru(String rodzajParametru) {
        this.rodzajParametru = rodzajParametru;
    }

    @Override
    public void getDataFromJSON(String json) {

    }

    @JsonIgnore
    @Override
    public String getInsertQuery() {
        // Values follow the column order NAZWA, WARTOSC, JEDNOSTKA, RODZAJ, POJAZD_ID, with
        // rodzajParametru going into RODZAJ.
        String query="INSERT INTO POJAZDY_PARAMETRY(NAZWA, WARTOSC, JEDNOSTKA, RODZAJ, POJAZD_ID)" +
                " VALUES("+sqlTekst(nazwa)+", "+wartosc+", "+sqlTekst(jednostka)+", "+sqlTekst(rodzajParametru)+", "+identyfikatorPojazdu+")";
        return query;
    }

    @JsonIgnore
    @Override
    public String getUpdateQuery() {
        // Rewrites the four value columns and keeps POJAZD_ID; for example identyfikator 9 ends
        // the text with where P_PARAMETRY_ID=9.
        String query="UPDATE POJAZDY_PARAMETRY SET NAZWA="+sqlTekst(nazwa)+", WARTOSC="+wartosc+", JEDNOSTKA="+sqlTekst(jednostka)+"," +
                " RODZAJ="+sqlTekst(rodzajParametru)+" where P_PARAMETRY_ID="+identyfikator+"";
        return query;
    }

    @JsonIgnore
    @Override
    public String getDeleteQuery() {
        // Filters on P_PARAMETRY_ID alone; 0 if identyfikator was never set.
        String query="DELETE FROM POJAZDY_PARAMETRY WHERE P_PARAMETRY_ID="+identyfikator+"";
        return query;
    }

    /**
     * Returns the value as a '...' literal with single quotes doubled, for example km'h becomes
     * 'km''h'. Null is returned as NULL.
     */
    private static String sqlTekst(String wartosc) {
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    @Override
    public String toString() {
        // Prefixed with Parametr, and unlike the other models it prints strings without quotes, so
        // a null nazwa and the literal text null look the same.
        return "Parametr{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorPojazdu=" + identyfikatorPojazdu +
                ", nazwa=" + nazwa +
                ", wartosc=" + wartosc +
                ", jednostka=" + jednostka +
                ", rodzajParametru=" + rodzajParametru +
                '}';
    }
}
