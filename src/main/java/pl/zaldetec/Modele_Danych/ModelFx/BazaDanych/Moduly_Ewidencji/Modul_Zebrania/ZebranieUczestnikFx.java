/*
 * Holds one row that links a participant to a meeting as JavaFX properties, and renders SQL for
 * the ZEBRANIA_UCZESTNICY table with the current values written into the text. Numeric ids go in
 * unquoted, while funkcja is escaped by doLiteralu and quoted. INSERT uses the participant and
 * meeting ids. UPDATE changes the participant and function of the row picked by identyfikator, and
 * DELETE removes that row, so identyfikator must be set before either of these two is built.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.apache.log4j.Logger;

public class ZebranieUczestnikFx {

    /**
     * Used only to log the INSERT text at debug level.
     */
    private static final Logger log = Logger.getLogger(ZebranieUczestnikFx.class);

    /**
     * Row id of the link, written as UCZESTNIK_ZEBRANIA_ID; 0 until set.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorUczestnika = new SimpleIntegerProperty();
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

    public int getIdentyfikatorUczestnika() {
        return identyfikatorUczestnika.get();
    }

    public IntegerProperty identyfikatorUczestnikaProperty() {
        return identyfikatorUczestnika;
    }

    public void setIdentyfikatorUczestnika(int identyfikatorUczestnika) {
        this.identyfikatorUczestnika.set(identyfikatorUczestnika);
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

        return imie.get() + " " + nazwisko.get();
    }

    public String getInsertQuery(){

        // Example: participant 7, meeting 3 and funkcja x'y give VALUES(7, 'x''y', 3 ). The text
        // goes to the logger at debug level on each call before it is returned.
        String query = "INSERT INTO ZEBRANIA_UCZESTNICY(ID_UCZESTNIKA, FUNKCJA, ZEBRANIE_ID) VALUES(" + identyfikatorUczestnika.get() + ", '" + doLiteralu(funkcja.get()) + "', " + identyfikatorZebrania.get() + " )";
        log.debug("SQL (dodawanie uczestnika zebrania): " + query);
        return query;
    }

    public String getUpdateQuery(){

        // identyfikatorZebrania is not written, so a row keeps its meeting. A null funkcja becomes
        // the text null inside the quotes.
        String query = "update ZEBRANIA_UCZESTNICY set ID_UCZESTNIKA=" + identyfikatorUczestnika.get() + ", FUNKCJA='" + doLiteralu(funkcja.get()) + "' where UCZESTNIK_ZEBRANIA_ID=" + identyfikator.get() + "";
        return query;
    }

    /**
     * Doubles single quotes so an apostrophe stays part of the value inside its SQL literal. Null
     * passes through unchanged.
     */
    private static String doLiteralu(String wartosc) {
        return wartosc == null ? null : wartosc.replace("'", "''");
    }

    public String getDeleteQuery(){

        String query = "DELETE FROM ZEBRANIA_UCZESTNICY WHERE UCZESTNIK_ZEBRANIA_ID=" + identyfikator.get() + "";
        return query;
    }


    @Override
    public String toString() {
        // Omits identyfikatorZebrania and prints each property object in its own toString form.
        return "UczestnikZebrania{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorUczestnika=" + identyfikatorUczestnika +
                ", imie=" + imie +
                ", nazwisko=" + nazwisko +
                ", funkcja=" + funkcja +
                '}';
    }
}
