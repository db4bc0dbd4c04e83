/*
 * Holds one meeting record as JavaFX properties and turns it into SQL text for the ZEBRANIA table.
 * Each field has a plain get and set that work on the value, and an xProperty method that returns
 * the same property object, so bound controls and the setters share one state. getInsertQuery and
 * getUpdateQuery write the current values straight into the statement after doLiteralu escapes
 * them. getUpdateQuery and getDeleteQuery pick the row by identyfikator, so it must be set before
 * they are called.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class ZebranieFx {


    /**
     * Starts at 0 until set. The UPDATE and DELETE statements use it as ZEBRANIE_ID, so an unset
     * id targets row 0.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    private final StringProperty data = new SimpleStringProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();
    private final StringProperty notatka = new SimpleStringProperty();
    private final StringProperty archiwum = new SimpleStringProperty();




    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public String getNazwa() {
        return nazwa.get();
    }

    public StringProperty nazwaProperty() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa.set(nazwa);
    }

    public String getData() {
        return data.get();
    }

    public StringProperty dataProperty() {
        return data;
    }

    public void setData(String data) {
        this.data.set(data);
    }

    public String getNotatka() {
        return notatka.get();
    }

    public StringProperty notatkaProperty() {
        return notatka;
    }

    public void setNotatka(String notatka) {
        this.notatka.set(notatka);
    }

    public String getRodzaj() {
        return rodzaj.get();
    }

    public StringProperty rodzajProperty() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj.set(rodzaj);
    }

    public String getArchiwum() {
        return archiwum.get();
    }

    public StringProperty archiwumProperty() {
        return archiwum;
    }

    public void setArchiwum(String archiwum) {
        this.archiwum.set(archiwum);
    }

    public String getInsertQuery(){

        // The id is not in the column list, so only the four text fields matter here. A null field
        // is concatenated as the text null inside its quotes.
        String query = "INSERT INTO ZEBRANIA(NAZWA, RODZAJ, DATA, NOTATKA) VALUES ('" + doLiteralu(nazwa.get()) + "', '" + doLiteralu(rodzaj.get()) + "', '" + doLiteralu(data.get()) + "', '" + doLiteralu(notatka.get()) + "' )";
        return query;
    }

    public String getUpdateQuery(){

        String query = "UPDATE ZEBRANIA SET NAZWA='" + doLiteralu(nazwa.get()) + "', RODZAJ='" + doLiteralu(rodzaj.get()) + "', DATA='" + doLiteralu(data.get()) + "', NOTATKA='" + doLiteralu(notatka.get()) + "' WHERE ZEBRANIE_ID=" + identyfikator.get() + "";
        return query;
    }

    /**
     * Doubles each single quote so the value stays inside its SQL string literal; for example,
     * it's becomes it''s. Null is passed through unchanged.
     */
    private static String doLiteralu(String wartosc) {
        return wartosc == null ? null : wartosc.replace("'", "''");
    }

    public String getDeleteQuery(){

        String query = "DELETE FROM ZEBRANIA WHERE ZEBRANIE_ID=" + identyfikator.get() + "";
        return query;
    }


    @Override
    public String toString() {
        // Concatenates the property objects, not their values, so each part prints in the
        // property's own toString form. archiwum is not included.
        return "Zebranie{" +
                "identyfikator=" + identyfikator +
                ", nazwa=" + nazwa +
                ", data=" + data +
                ", notatka=" + notatka +
                ", rodzaj=" + rodzaj +
                '}';
    }
}
