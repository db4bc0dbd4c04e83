/*
 * Holds one row that links a guest to a meeting as JavaFX properties, and supplies parameterised
 * SQL for the ZEBRANIA_GOSCIE table. The three query methods return fixed text and read no field,
 * so the caller must bind values from this object's getters in the placeholder order. imie and
 * nazwisko are carried for display and joined by getImieINazwisko; none of the statements writes
 * them.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class ZebranieGoscFx {

    /**
     * Row id of the link itself, bound to GOSC_ZEBRANIA_ID in UPDATE and DELETE. It starts at 0
     * until set.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    /**
     * Bound to ID_GOSCIA in both INSERT and UPDATE.
     */
    private final IntegerProperty identyfikatorGoscia = new SimpleIntegerProperty();
    /**
     * Bound to ZEBRANIE_ID on INSERT only; UPDATE leaves the meeting link as it is.
     */
    private final IntegerProperty identyfikatorZebrania = new SimpleIntegerProperty();
    private final StringProperty imie = new SimpleStringProperty();
    private final StringProperty nazwisko = new SimpleStringProperty();
    private final StringProperty funkcja = new SimpleStringProperty();


    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public int getIdentyfikatorGoscia() {
        return identyfikatorGoscia.get();
    }

    public IntegerProperty identyfikatorGosciaProperty() {
        return identyfikatorGoscia;
    }

    public void setIdentyfikatorGoscia(int identyfikatorGoscia) {
        this.identyfikatorGoscia.set(identyfikatorGoscia);
    }

    public int getIdentyfikatorZebrania() {
        return identyfikatorZebrania.get();
    }

    public IntegerProperty identyfikatorZebraniaProperty() {
        return identyfikatorZebrania;
    }

    public void setIdentyfikatorZebrania(int identyfikatorZebrania) {
        this.identyfikatorZebrania.set(identyfikatorZebrania);
    }

    public String getImie() {
        return imie.get();
    }

    public StringProperty imieProperty() {
        return imie;
    }

    public void setImie(String imie) {
        this.imie.set(imie);
    }

    public String getNazwisko() {
        return nazwisko.get();
    }

    public StringProperty nazwiskoProperty() {
        return nazwisko;
    }

    public void setNazwisko(String nazwisko) {
        this.nazwisko.set(nazwisko);
    }

    public String getFunkcja() {
        return funkcja.get();
    }

    public StringProperty funkcjaProperty() {
        return funkcja;
    }

    public void setFunkcja(String funkcja) {
        this.funkcja.set(funkcja);
    }

    public String getImieINazwisko(){

        // Joins with one space, so A and B give A B. A null part appears as the text null.
        return imie.get() + " " + nazwisko.get();
    }

    /**
     * Zapytania gościa biorą wartości jako parametry: INSERT (ID_GOSCIA, FUNKCJA, ZEBRANIE_ID), UPDATE (ID_GOSCIA,
     * FUNKCJA, GOSC_ZEBRANIA_ID), DELETE (GOSC_ZEBRANIA_ID).
     */
    public String getInsertQuery(){

        // Values come from getIdentyfikatorGoscia, getFunkcja and getIdentyfikatorZebrania, in
        // that order.
        String query = "INSERT INTO ZEBRANIA_GOSCIE(ID_GOSCIA, FUNKCJA, ZEBRANIE_ID) VALUES(?, ?, ?)";
        return query;
    }

    public String getUpdateQuery(){

        // Values come from getIdentyfikatorGoscia, getFunkcja and getIdentyfikator, in that order.
        // The meeting id cannot be changed through this statement.
        String query = "UPDATE ZEBRANIA_GOSCIE SET ID_GOSCIA=?, FUNKCJA=? WHERE GOSC_ZEBRANIA_ID=?";
        return query;
    }

    public String getDeleteQuery(){

        String query = "DELETE FROM ZEBRANIA_GOSCIE WHERE GOSC_ZEBRANIA_ID=?";
        return query;
    }


    @Override
    public String toString() {
        // Prints each property object in its own toString form rather than the bare value.
        return "GoscZebrania{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorGoscia=" + identyfikatorGoscia +
                ", identyfikatorZebrania=" + identyfikatorZebrania +
                ", imie=" + imie +
                ", nazwisko=" + nazwisko +
                ", funkcja=" + funkcja +
                '}';
    }
}
