/*
 * Holds one record of the CWICZENIA table as JavaFX properties, so UI controls can bind to each
 * column through the xxxProperty accessors while the plain getters and setters read and write the
 * same values. getInsertQuery and getUpdateQuery build complete SQL text from the property values
 * at the moment they are called, passing each text column through escapeSql. Values changed
 * through bindings therefore appear in the next query without any copying step. The update targets
 * the row whose CWICZENIE_ID equals identyfikator, so that value has to be set before
 * getUpdateQuery is called.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania;

import java.sql.Timestamp;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;

public class InneDzialanieFx {

    /**
     * Row key. The insert query leaves it out, and the update query uses it only in its WHERE
     * clause. Until it is set it holds the SimpleIntegerProperty default of 0.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    /**
     * Both timestamps go into the queries as Timestamp.toString text with no escaping. They are
     * read for display through KonwerterDatyICzasu.
     */
    private final ObjectProperty<Timestamp> czasRozpoczecia = new SimpleObjectProperty<>();
    private final ObjectProperty<Timestamp> czasZakonczenia = new SimpleObjectProperty<>();
    private final StringProperty opis = new SimpleStringProperty();
    private final StringProperty czasTrwania = new SimpleStringProperty();
    private final StringProperty statystyka = new SimpleStringProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();
    /**
     * Carried for display and toString only; neither query writes this column.
     */
    private final StringProperty archiwum = new SimpleStringProperty();

    public InneDzialanieFx() {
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

    public String getNazwa() {
        return nazwa.get();
    }

    public StringProperty nazwaProperty() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa.set(nazwa);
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

    public String getCzasRozpoczeciaDoWyswietlenia() {
        // Formats the stored start time for the screen with KonwerterDatyICzasu and leaves the
        // property itself unchanged.
        return KonwerterDatyICzasu.convertTimestampToGoodString(czasRozpoczecia.get());
    }

    public String getCzasZakonczeniaDoWyswietlenia() {
        return KonwerterDatyICzasu.convertTimestampToGoodString(czasZakonczenia.get());
    }

    public String getOpis() {
        return opis.get();
    }

    public StringProperty opisProperty() {
        return opis;
    }

    public void setOpis(String opis) {
        this.opis.set(opis);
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

    public String getStatystyka() {
        return statystyka.get();
    }

    public StringProperty statystykaProperty() {
        return statystyka;
    }

    public void setStatystyka(String statystyka) {
        this.statystyka.set(statystyka);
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

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escapeSql(String value) {
        // For example, O'Brien becomes O''Brien. A null value is returned as null, and the string
        // concatenation in the queries then writes the four letters null between the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Lists seven columns in the same order as the values below, so a new column has to be added
     * at matching positions in both lists. For nazwa Drill, rodzaj A and opis It's ok, the text
     * values come out as 'Drill', 'A' and 'It''s ok'. Both timestamps are quoted in their
     * Timestamp.toString form, and a null field appears as 'null'.
     */
    public String getInsertQuery(){
        String query = "INSERT INTO CWICZENIA(NAZWA, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, STATYSTYKA, OPIS) " +
                "VALUES ('" +
                escapeSql(nazwa.get()) + "', '" +
                escapeSql(rodzaj.get()) + "', '" +
                czasRozpoczecia.get() + "', '" +
                czasZakonczenia.get() + "', '" +
                escapeSql(czasTrwania.get()) + "', '" +
                escapeSql(statystyka.get()) + "', '" +
                escapeSql(opis.get()) +
                "'  )";

        return query;
    }

    /**
     * Rewrites the same seven columns as the insert, keyed on identyfikator. With identyfikator 7
     * the text ends in where CWICZENIE_ID=7, and at the default 0 it matches only a row whose key
     * is 0.
     */
    public String getUpdateQuery(){
        String query = "update CWICZENIA set NAZWA='" + escapeSql(nazwa.get()) + "', " +
                "RODZAJ='" + escapeSql(rodzaj.get()) + "', " +
                "CZAS_ROZPOCZECIA='" + czasRozpoczecia.get() + "', " +
                "CZAS_ZAKONCZENIA='" + czasZakonczenia.get() + "', " +
                "CZAS_TRWANIA='" + escapeSql(czasTrwania.get()) + "', " +
                "STATYSTYKA='" + escapeSql(statystyka.get()) + "', " +
                "OPIS='" + escapeSql(opis.get()) + "' where CWICZENIE_ID=" + identyfikator.get() + "";

        return query;
    }

    @Override
    public String toString() {
        // Reads every property through get(), so the text shows plain values, including archiwum.
        return "InneDzialanie{" +
                "identyfikator=" + identyfikator.get() +
                ", nazwa=" + nazwa.get() +
                ", czasRozpoczecia=" + czasRozpoczecia.get() +
                ", czasZakonczenia=" + czasZakonczenia.get() +
                ", opis=" + opis.get() +
                ", czasTrwania=" + czasTrwania.get() +
                ", statystyka=" + statystyka.get() +
                ", rodzaj=" + rodzaj.get() +
                ", archiwum=" + archiwum.get() +
                '}';
    }
}
