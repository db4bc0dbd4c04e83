/*
 * Holds one size measurement attached to a uniform item and builds INSERT, UPDATE and DELETE text
 * for UMUNDUROWANIE_ROZMIAR. String fields are quoted through zabezpiecz, and the integers are
 * appended bare. identyfikatorUmundurowania links the row to its parent item and is written only
 * by the insert. Update and delete locate the row by identyfikator, which is ROZMIAR_ID, alone.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Umundurowanie;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class UmundurowanieRozmiarM extends ModelMNadrzedny implements InterfejsModelu {

    private int identyfikator; // ROZMIAR_ID
    private int identyfikatorUmundurowania; // UMUNDUROWANIE_ID
    private int wartoscWymiaru; // WARTOSC
    private String nazwaWymiaru; // NAZWA
    /**
     * jednostkaWymiaru appears in the accessors and in toString, but no statement built here
     * writes it.
     */
    private String jednostkaWymiaru; // Jednostka wymiaru
    private String rodzajWymiaru; // RODZAJ

    public UmundurowanieRozmiarM() {

    }

    // Zwraca wartość jako literał SQL z podwojonymi apostrofami, a brak wartości jako NULL
    private static String zabezpiecz(String wartosc) {
        // Example: 42" Long becomes '42" Long' unchanged, since only apostrophes are doubled, and
        // null becomes NULL.
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    @Override
    public void getDataFromJSON(String wiadomoscJSON) {
    }

    @JsonIgnore
    @Override
    public String getInsertQuery() {
        // ROZMIAR_ID is left to the database, and the parent key comes from
        // identyfikatorUmundurowania. With no name or kind set, a value of 100 and a parent of 3,
        // the result is VALUES(NULL, 100, NULL, 3 ).
        String query = "INSERT INTO UMUNDUROWANIE_ROZMIAR(NAZWA, WARTOSC, RODZAJ, UMUNDUROWANIE_ID)"
                + " VALUES(" + zabezpiecz(nazwaWymiaru) + ", " + wartoscWymiaru + ", " + zabezpiecz(rodzajWymiaru) + ", " + identyfikatorUmundurowania + " )";
        return query;
    }

    @JsonIgnore
    @Override
    public String getUpdateQuery() {
        // UMUNDUROWANIE_ID is not in the SET list, so an update can change a size's name, value
        // and kind but cannot move it to another item.
        String query = "update UMUNDUROWANIE_ROZMIAR set NAZWA=" + zabezpiecz(nazwaWymiaru) + ", WARTOSC=" + wartoscWymiaru
                + ", RODZAJ=" + zabezpiecz(rodzajWymiaru) + " where ROZMIAR_ID=" + identyfikator + "";
        return query;
    }

    @JsonIgnore
    @Override
    public String getDeleteQuery() {
        // Only identyfikator is read; left at its default of 0, this targets ROZMIAR_ID=0.
        String query = "DELETE FROM UMUNDUROWANIE_ROZMIAR WHERE ROZMIAR_ID=" + identyfikator + "";
        return query;
    }

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorUmundurowania() {
        return identyfikatorUmundurowania;
    }

    public void setIdentyfikatorUmundurowania(int identyfikatorUmundurowania) {
        this.identyfikatorUmundurowania = identyfikatorUmundurowania;
    }

    public int getWartoscWymiaru() {
        return wartoscWymiaru;
    }

    public void setWartoscWymiaru(int wartoscWymiaru) {
        this.wartoscWymiaru = wartoscWymiaru;
    }

    public String getNazwaWymiaru() {
        return nazwaWymiaru;
    }

    public void setNazwaWymiaru(String nazwaWymiaru) {
        this.nazwaWymiaru = nazwaWymiaru;
    }

    public String getJednostkaWymiaru() {
        return jednostkaWymiaru;
    }

    public void setJednostkaWymiaru(String jednostkaWymiaru) {
        this.jednostkaWymiaru = jednostkaWymiaru;
    }

    public String getRodzajWymiaru() {
        return rodzajWymiaru;
    }

    public void setRodzajWymiaru(String rodzajWymiaru) {
        this.rodzajWymiaru = rodzajWymiaru;
    }

    @Override
    public String toString() {
        return "Rozmiar{" + "identyfikator=" + identyfikator + ", identyfikatorUmundurowania=" + identyfikatorUmundurowania + ", wartoscWymiaru=" + wartoscWymiaru + ", nazwaWymiaru=" + nazwaWymiaru + ", jednostkaWymiaru=" + jednostkaWymiaru + ", rodzajWymiaru=" + rodzajWymiaru + '}';
    }
}
