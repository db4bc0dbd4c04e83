/*
 * Holds one size entry for a uniform item as JavaFX properties and builds INSERT, UPDATE and
 * DELETE text for UMUNDUROWANIE_ROZMIAR from the current values. identyfikatorUmundurowania ties
 * the entry to its parent item and is sent only on insert. identyfikator selects the row for
 * update and delete.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class UmundurowanieRozmiarFx {
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorUmundurowania = new SimpleIntegerProperty();
    /**
     * Held and sent as an integer, so it goes into WARTOSC without quotes and cannot carry a
     * fractional size.
     */
    private final IntegerProperty wartoscWymiaru = new SimpleIntegerProperty();
    private final StringProperty nazwaWymiaru = new SimpleStringProperty();
    private final StringProperty jednostkaWymiaru = new SimpleStringProperty();
    private final StringProperty rodzajWymiaru = new SimpleStringProperty();

    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public int getIdentyfikatorUmundurowania() {
        return identyfikatorUmundurowania.get();
    }

    public IntegerProperty identyfikatorUmundurowaniaProperty() {
        return identyfikatorUmundurowania;
    }

    public void setIdentyfikatorUmundurowania(int identyfikatorUmundurowania) {
        this.identyfikatorUmundurowania.set(identyfikatorUmundurowania);
    }

    public int getWartoscWymiaru() {
        return wartoscWymiaru.get();
    }

    public IntegerProperty wartoscWymiaruProperty() {
        return wartoscWymiaru;
    }

    public void setWartoscWymiaru(int wartoscWymiaru) {
        this.wartoscWymiaru.set(wartoscWymiaru);
    }

    public String getNazwaWymiaru() {
        return nazwaWymiaru.get();
    }

    public StringProperty nazwaWymiaruProperty() {
        return nazwaWymiaru;
    }

    public void setNazwaWymiaru(String nazwaWymiaru) {
        this.nazwaWymiaru.set(nazwaWymiaru);
    }

    public String getJednostkaWymiaru() {
        return jednostkaWymiaru.get();
    }

    public StringProperty jednostkaWymiaruProperty() {
        return jednostkaWymiaru;
    }

    public void setJednostkaWymiaru(String jednostkaWymiaru) {
        this.jednostkaWymiaru.set(jednostkaWymiaru);
    }

    public String getRodzajWymiaru() {
        return rodzajWymiaru.get();
    }

    public StringProperty rodzajWymiaruProperty() {
        return rodzajWymiaru;
    }

    public void setRodzajWymiaru(String rodzajWymiaru) {
        this.rodzajWymiaru.set(rodzajWymiaru);
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escapuj(String wartosc) {
        // Example: it's becomes it''s before the query builders wrap it in quotes.
        return wartosc == null ? null : wartosc.replace("'", "''");
    }

    public String getInsertQuery() {
        // Text values are quoted and escaped; the value and parent id are not. Example: name it's,
        // value 42, kind A and parent 7 give VALUES('it''s', 42, 'A', 7 ).
        String query = "INSERT INTO UMUNDUROWANIE_ROZMIAR(NAZWA, WARTOSC, RODZAJ, UMUNDUROWANIE_ID) VALUES('" + escapuj(nazwaWymiaru.get()) + "', " + wartoscWymiaru.get() + ", '" + escapuj(rodzajWymiaru.get()) + "', " + identyfikatorUmundurowania.get() + " )";
        return query;
    }

    public String getUpdateQuery() {
        // Changes the name, value and kind of the row whose ROZMIAR_ID equals identyfikator. The
        // parent link stays as it was inserted.
        String query = "update UMUNDUROWANIE_ROZMIAR set NAZWA='" + escapuj(nazwaWymiaru.get()) + "', WARTOSC=" + wartoscWymiaru.get() + ", RODZAJ='" + escapuj(rodzajWymiaru.get()) + "' where ROZMIAR_ID=" + identyfikator.get() + "";
        return query;
    }

    public String getDeleteQuery() {
        // Removes a single row by ROZMIAR_ID. With identyfikator left at 0 it targets
        // ROZMIAR_ID=0.
        String query = "DELETE FROM UMUNDUROWANIE_ROZMIAR WHERE ROZMIAR_ID=" + identyfikator.get() + "";
        return query;
    }

    @Override
    public String toString() {
        // Concatenates the property objects, so each part shows the property's own toString rather
        // than the bare value.
        return "Rozmiar{" + "identyfikator=" + identyfikator + ", identyfikatorUmundurowania=" + identyfikatorUmundurowania + ", wartoscWymiaru=" + wartoscWymiaru + ", nazwaWymiaru=" + nazwaWymiaru + ", jednostkaWymiaru=" + jednostkaWymiaru + ", rodzajWymiaru=" + rodzajWymiaru + '}';
    }
}
