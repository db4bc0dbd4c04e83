/*
 * Holds one row of the AKCJE_UCZESTNICY table as JavaFX properties, so a view can bind to each
 * column, and builds INSERT, UPDATE and DELETE statements as plain SQL text from those values.
 * Callers fill the fields through the setters or properties, and each query getter then reads the
 * current values at the moment it is called. Text and timestamp values pass through wartoscSql,
 * which quotes and escapes them or writes NULL. Integer ids are concatenated without quotes.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje;

import java.sql.Timestamp;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;

public class AkcjaUczestnikFx {
    /**
     * Row key, used only in the WHERE clause of the update and delete statements; an
     * IntegerProperty that was never set reads as 0.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorAkcji = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorUczestnika = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorPojazdu = new SimpleIntegerProperty();
    /**
     * Display-only values: imieNazwisko and nazwaPojazdu are not written by any of the query
     * getters.
     */
    private final StringProperty imieNazwisko = new SimpleStringProperty();
    private final StringProperty nazwaPojazdu = new SimpleStringProperty();
    private final ObjectProperty<Timestamp> czasRozpoczecia = new SimpleObjectProperty<Timestamp>();
    private final ObjectProperty<Timestamp> czasZakonczenia = new SimpleObjectProperty<Timestamp>();
    /**
     * Kept as text and written verbatim to CZAS_UDZIALU; getGodzinyUdzialu and getMinutyUdzialu
     * read it by fixed character positions.
     */
    private final StringProperty czasUdzialu = new SimpleStringProperty();
    private final StringProperty funkcja = new SimpleStringProperty();

    public AkcjaUczestnikFx() {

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

    public int getIdentyfikatorAkcji() {
        return identyfikatorAkcji.get();
    }

    public IntegerProperty identyfikatorAkcjiProperty() {
        return identyfikatorAkcji;
    }

    public void setIdentyfikatorAkcji(int identyfikatorAkcji) {
        this.identyfikatorAkcji.set(identyfikatorAkcji);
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

    public int getIdentyfikatorPojazdu() {
        return identyfikatorPojazdu.get();
    }

    public IntegerProperty identyfikatorPojazduProperty() {
        return identyfikatorPojazdu;
    }

    public void setIdentyfikatorPojazdu(int identyfikatorPojazdu) {
        this.identyfikatorPojazdu.set(identyfikatorPojazdu);
    }

    public String getImieNazwisko() {
        return imieNazwisko.get();
    }

    /**
     * Returns the same stored value as getImieNazwisko, with no reordering of its parts.
     */
    public String getNazwiskoIImie() {
        return imieNazwisko.get();
    }

    public StringProperty imieNazwiskoProperty() {
        return imieNazwisko;
    }

    public void setImieNazwisko(String imieNazwisko) {
        this.imieNazwisko.set(imieNazwisko);
    }

    public String getNazwaPojazdu() {
        return nazwaPojazdu.get();
    }

    public StringProperty nazwaPojazduProperty() {
        return nazwaPojazdu;
    }

    public void setNazwaPojazdu(String nazwaPojazdu) {
        this.nazwaPojazdu.set(nazwaPojazdu);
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

    /**
     * Formatting is left entirely to KonwerterDatyICzasu, including what happens when the
     * timestamp is unset.
     */
    public String getCzasRozpoczeciaDoWyswietlenia() {
        return KonwerterDatyICzasu.convertTimestampToGoodString(czasRozpoczecia.get());
    }

    public String getCzasZakonczeniaDoWyswietlenia() {
        return KonwerterDatyICzasu.convertTimestampToGoodString(czasZakonczenia.get());
    }

    public String getCzasUdzialu() {
        return czasUdzialu.get();
    }

    public StringProperty czasUdzialuProperty() {
        return czasUdzialu;
    }

    public void setCzasUdzialu(String czasUdzialu) {
        this.czasUdzialu.set(czasUdzialu);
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

    /**
     * Takes the first two characters as hours, so the text must start with two digits; for example
     * "02:45" gives 2.0. An unset value throws NullPointerException, and text shorter than two
     * characters throws StringIndexOutOfBoundsException. Non-numeric characters throw
     * NumberFormatException.
     */
    public float getGodzinyUdzialu() {
        return Float.parseFloat(czasUdzialu.get().toString().substring(0,2));
    }
    /**
     * Skips the separator at index 2 and parses indexes 3 and 4, so the text needs at least five
     * characters; for example "02:45" gives 45.0.
     */
    public float getMinutyUdzialu() {
        return Float.parseFloat(czasUdzialu.get().toString().substring(3,5));
    }

    // Doubles single quotes so the value can be placed inside an SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    // Returns a quoted SQL literal for the value, or NULL when the value is unset.
    private static String wartoscSql(Object wartosc) {
        // Null becomes the unquoted keyword NULL, so the column receives SQL NULL rather than
        // text. Any other value uses its toString, which for a Timestamp is its standard JDBC
        // form. For example, the text a'b becomes 'a''b'.
        return wartosc == null ? "NULL" : "'" + escapeSql(wartosc.toString()) + "'";
    }

    /**
     * The order of the column list must match the order of the values. The row key is not
     * supplied, and the action id comes last.
     */
    public String getInsertQuery(){
        String query = "INSERT INTO AKCJE_UCZESTNICY(STRAZAK_ID, FUNKCJA, POJAZD_ID, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_UDZIALU, AKCJA_ID) VALUES(" + identyfikatorUczestnika.get() + ", " + wartoscSql(funkcja.get())  + ", " + identyfikatorPojazdu.get() +  ", " + wartoscSql(czasRozpoczecia.get())  + ", " + wartoscSql(czasZakonczenia.get())  + ", "  + wartoscSql(czasUdzialu.get()) + ", " + identyfikatorAkcji.get() + ")";
        return query;
    }

    public String getUpdateQuery(){
        // Rewrites every stored column except AKCJA_ID on the row whose key equals identyfikator.
        // If identyfikator was never set, the WHERE clause compares against 0.
        String query = "UPDATE AKCJE_UCZESTNICY SET STRAZAK_ID=" + identyfikatorUczestnika.get() + ", FUNKCJA=" + wartoscSql(funkcja.get())  + ", POJAZD_ID=" + identyfikatorPojazdu.get() + ", CZAS_ROZPOCZECIA=" + wartoscSql(czasRozpoczecia.get())  + ", CZAS_ZAKONCZENIA=" + wartoscSql(czasZakonczenia.get())  + ", CZAS_UDZIALU=" + wartoscSql(czasUdzialu.get()) + " where UCZESTNIK_AKCJI_ID=" + identyfikator.get() + "";
        return query;
    }

    public String getDeleteQuery(){
        // Removes at most the single row whose key equals identyfikator.
        String query = "DELETE FROM AKCJE_UCZESTNICY WHERE UCZESTNIK_AKCJI_ID=" + identyfikator.get() + "";
        return query;
    }



    @Override
    public String toString() {
        // Concatenates each property object itself, so the text shows each property's own toString
        // wrapper rather than bare values. identyfikatorAkcji is not listed.
        return "UczestnikAkcji{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorUczestnika=" + identyfikatorUczestnika +
                ", identyfikatorPojazdu=" + identyfikatorPojazdu +
                ", imieNazwisko=" + imieNazwisko +
                ", nazwaPojazdu=" + nazwaPojazdu +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", czasUdzialu=" + czasUdzialu +
                ", funkcja=" + funkcja +
                '}';
    }
}
