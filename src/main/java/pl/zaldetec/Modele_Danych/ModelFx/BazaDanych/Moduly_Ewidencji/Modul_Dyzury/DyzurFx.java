/*
 * Holds one row of the DYZURY table as JavaFX properties for binding in views, and builds INSERT
 * and UPDATE statements as SQL text from the current values. Text columns are escaped with
 * escapeSql and wrapped in single quotes. Timestamps are quoted using their toString form. The
 * archiwum value is kept for display and is written by neither statement.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Dyzury;

import java.sql.Timestamp;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;

public class DyzurFx {
    /**
     * Key matched against WIERSZ_ID by getUpdateQuery; the insert does not write it.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final StringProperty numer = new SimpleStringProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();
    /**
     * Written into the SQL inside quotes through Timestamp.toString, without going through
     * escapeSql.
     */
    private final ObjectProperty<Timestamp> czasRozpoczecia = new SimpleObjectProperty<Timestamp>();
    private final ObjectProperty<Timestamp> czasZakonczenia = new SimpleObjectProperty<Timestamp>();
    private final StringProperty czasTrwania = new SimpleStringProperty();
    private final StringProperty opisDyzuru = new SimpleStringProperty();
    /**
     * Not read by getInsertQuery, getUpdateQuery or toString.
     */
    private final StringProperty archiwum = new SimpleStringProperty();

    public DyzurFx() {

    }

    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public String getNumer() {
        return numer.get();
    }

    public StringProperty numerProperty() {
        return numer;
    }

    public void setNumer(String numer) {
        this.numer.set(numer);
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

    public Timestamp getCzasRozpoczecia() {
        return czasRozpoczecia.get();
    }

    public ObjectProperty<Timestamp> czasRozpoczeciaProperty() {
        return czasRozpoczecia;
    }

    public void setCzasRozpoczecia(Timestamp czasRozpoczecia) {
        this.czasRozpoczecia.set(czasRozpoczecia);
    }

    public Timestamp getCzasZakonczenia() {
        return czasZakonczenia.get();
    }

    public ObjectProperty<Timestamp> czasZakonczeniaProperty() {
        return czasZakonczenia;
    }

    public void setCzasZakonczenia(Timestamp czasZakonczenia) {
        this.czasZakonczenia.set(czasZakonczenia);
    }

    public String getCzasTrwania() {
        return czasTrwania.get();
    }

    public StringProperty czasTrwaniaProperty() {
        return czasTrwania;
    }

    public void setCzasTrwania(String czasTrwania) {
        this.czasTrwania.set(czasTrwania);
    }

    public String getOpisDyzuru() {
        return opisDyzuru.get();
    }

    public StringProperty opisDyzuruProperty() {
        return opisDyzuru;
    }

    public void setOpisDyzuru(String opisDyzuru) {
        this.opisDyzuru.set(opisDyzuru);
    }

    /**
     * Formatting is left entirely to KonwerterDatyICzasu, including how an unset timestamp is
     * handled.
     */
    public String  getCzasRozpoczeciaDoWyswietlenia() {
        return KonwerterDatyICzasu.convertTimestampToGoodString(czasRozpoczecia.get());
    }

    public String  getCzasZakonczeniaDoWyswietlenia() {
        return KonwerterDatyICzasu.convertTimestampToGoodString(czasZakonczenia.get());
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

    // Doubles single quotes so the value can be placed inside an SQL string literal
    private static String escapeSql(String value) {
        // For example, a'b becomes a''b. Null is returned unchanged and then concatenated into the
        // query as the text null.
        return value == null ? null : value.replace("'", "''");
    }

    public String getInsertQuery(){
        // Every value, timestamps included, is wrapped in single quotes, and the six values follow
        // the column order. For example, an opisDyzuru of a'b is written as 'a''b'. The row key is
        // not supplied.
        String query = "INSERT INTO DYZURY(NUMER, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, OPIS) VALUES ('" + escapeSql(numer.get()) + "', '" + escapeSql(rodzaj.get()) + "', '" + czasRozpoczecia.get()  + "', '" + czasZakonczenia.get()  + "', '"  + escapeSql(czasTrwania.get())  + "', '"   + escapeSql(opisDyzuru.get()) + "' )";
        return query;
    }

    public String getUpdateQuery(){
        // Overwrites all six data columns of the row whose WIERSZ_ID equals identyfikator. An
        // identyfikator that was never set compares against 0.
        String query = "update DYZURY set NUMER='" + escapeSql(numer.get()) + "', RODZAJ='" + escapeSql(rodzaj.get()) + "', CZAS_ROZPOCZECIA='" + czasRozpoczecia.get() + "', CZAS_ZAKONCZENIA='" + czasZakonczenia.get()  + "', CZAS_TRWANIA='" + escapeSql(czasTrwania.get()) + "', OPIS='" + escapeSql(opisDyzuru.get()) + "' WHERE WIERSZ_ID=" + identyfikator.get() + "";
        return query;
    }



    @Override
    public String toString() {
        // Prints each property's own toString wrapper and leaves out archiwum.
        return "Dyzur{" +
                "identyfikator=" + identyfikator +
                ", numer=" + numer +
                ", rodzaj=" + rodzaj +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", czasTrwania=" + czasTrwania +
                ", opisDyzuru=" + opisDyzuru +
                '}';
    }

}
