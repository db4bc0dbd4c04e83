/*
 * Holds one participant row of an activity as JavaFX properties, so table columns and form
 * controls can bind to it. It also turns the current values into SQL text for the
 * CWICZENIA_UCZESTNICY table. Every property starts at 0 or null until a setter or a binding fills
 * it. The query getters read those values only when they are called, so a caller fills the fields
 * first and asks for a statement afterwards. The insert leaves out identyfikator, while update and
 * delete pick the row by it, and text values pass through escapujApostrofy before being quoted.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.sql.Timestamp;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;

/**
 * Each field has a getter, a setter and a property accessor. The accessor hands out the live final
 * property, so a binding made through it changes what the query getters and the display getters
 * read later.
 */
public class InneDzialanieUczestnikFx {

     /**
      * Row key that update and delete compare with UCZESTNIK_ID. The insert does not write it, and
      * it stays 0 until set.
      */
     private final IntegerProperty identyfikator = new SimpleIntegerProperty();
     /**
      * Written to CWICZENIA_ID on insert only, so the update cannot move a participant to another
      * activity.
      */
     private final IntegerProperty identyfikatorInnegoDzialania = new SimpleIntegerProperty();
     /**
      * Written unquoted to STRAZAK_ID in both insert and update.
      */
     private final IntegerProperty identyfikatorUczestnika = new SimpleIntegerProperty();
     /**
      * Written unquoted to POJAZD_ID, so a vehicle that was never set is stored as 0, not as NULL.
      */
     private final IntegerProperty identyfikatorPojazdu = new SimpleIntegerProperty();

     /**
      * The name and the vehicle label (the next field) are carried for display only; no query in
      * this class reads them.
      */
     private final StringProperty imieNazwisko = new SimpleStringProperty();
     private final StringProperty nazwaPojazdu = new SimpleStringProperty();
     /**
      * Both timestamps go into the statements through Timestamp.toString, inside quotes, in its
      * yyyy-mm-dd hh:mm:ss.f form; a null timestamp concatenates as the quoted word null.
      */
     private final ObjectProperty<Timestamp> czasRozpoczecia = new SimpleObjectProperty<>();
     private final ObjectProperty<Timestamp> czasZakonczenia = new SimpleObjectProperty<>();
     /**
      * Participation time is kept as free text and stored quoted in CZAS_TRWANIA; nothing here
      * computes it from the two timestamps.
      */
     private final StringProperty czasUdzialu = new SimpleStringProperty();
     private final StringProperty funkcja = new SimpleStringProperty();
     private final StringProperty uwagi = new SimpleStringProperty();


    /* ####################################################################################################################
                                             IDENTYFIKATOR
    ##################################################################################################################### */
    public int getIdentyfikator(){
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }


    /* ####################################################################################################################
                                             IDENTYFIKATOR INNEGO DZIALANIA
    ##################################################################################################################### */
    public int getIdentyfikatorInnegoDzialania(){
        return identyfikatorInnegoDzialania.get();
    }

    public IntegerProperty identyfikatorInnegoDzialaniaProperty() {
        return identyfikatorInnegoDzialania;
    }

    public void setIdentyfikatorInnegoDzialania(int identyfikatorInnegoDzialania) {
        this.identyfikatorInnegoDzialania.set(identyfikatorInnegoDzialania);
    }


    /* ####################################################################################################################
                                             IDENTYFIKATOR UCZESTNIKA
    ##################################################################################################################### */
    public int getIdentyfikatorUczestnika(){
        return identyfikatorUczestnika.get();
    }

    public IntegerProperty identyfikatorUczestnikaProperty() {
        return identyfikatorUczestnika;
    }

    public void setIdentyfikatorUczestnika(int identyfikatorUczestnika) {
        this.identyfikatorUczestnika.set(identyfikatorUczestnika);
    }

    /* ####################################################################################################################
                                             IDENTYFIKATOR POJAZDU
    ##################################################################################################################### */
    public int getIdentyfikatorPojazdu(){
        return identyfikatorPojazdu.get();
    }

    public IntegerProperty identyfikatorPojazduProperty() {
        return identyfikatorPojazdu;
    }

    public void setIdentyfikatorPojazdu(int identyfikatorPojazdu) {
        this.identyfikatorPojazdu.set(identyfikatorPojazdu);
    }


    /* ####################################################################################################################
                                             IMIE I NAZWISKO
    ##################################################################################################################### */
    public String getImieNazwisko(){
        return imieNazwisko.get();
    }

    public StringProperty imieNazwiskoProperty() {
        return imieNazwisko;
    }

    public void setImieNazwisko(String imieNazwisko) {
        this.imieNazwisko.set(imieNazwisko);
    }


    /* ####################################################################################################################
                                             NAZWA POJAZDU
    ##################################################################################################################### */
    public String getNazwaPojazdu(){
        return nazwaPojazdu.get();
    }

    public StringProperty nazwaPojazduProperty() {
        return nazwaPojazdu;
    }

    public void setNazwaPojazdu(String nazwaPojazdu) {
        this.nazwaPojazdu.set(nazwaPojazdu);
    }

    /* ####################################################################################################################
                                             CZAS ROZPOCZECIA
    ##################################################################################################################### */
    public Timestamp getCzasRozpoczecia(){
        return czasRozpoczecia.get();
    }

    public ObjectProperty<Timestamp> czasRozpoczeciaProperty() {
        return czasRozpoczecia;
    }

    public void setCzasRozpoczecia(Timestamp czasRozpoczecia) {
        this.czasRozpoczecia.set(czasRozpoczecia);
    }


    /* ####################################################################################################################
                                             CZAS ZAKONCZENIA
    ##################################################################################################################### */
    public Timestamp getCzasZakonczenia(){
        return czasZakonczenia.get();
    }

    public ObjectProperty<Timestamp> czasZakonczeniaProperty() {
        return czasZakonczenia;
    }

    public void setCzasZakonczenia(Timestamp czasZakonczenia) {
        this.czasZakonczenia.set(czasZakonczenia);
    }

    // Zwraca czas rozpoczęcia do wyświetlenia na widoku.
    public String getCzasRozpoczeciaDoWyswietlenia() {
        // Reads czasRozpoczecia each time it is called. It is a plain method, not an observable
        // value, so nothing listening is told when the start time changes.
        return KonwerterDatyICzasu.convertTimestampToGoodString(czasRozpoczecia.get());
    }

    // Zwraca czas zakończenia do wyświetlenia na widoku.
    public String getCzasZakonczeniaDoWyswietlenia() {
        // Works like the start-time variant, but reads czasZakonczenia at call time.
        return KonwerterDatyICzasu.convertTimestampToGoodString(czasZakonczenia.get());
    }


    /* ####################################################################################################################
                                             CZAS UDZIALU
    ##################################################################################################################### */
    public String getCzasUdzialu(){
        return czasUdzialu.get();
    }

    public StringProperty czasUdzialuProperty() {
        return czasUdzialu;
    }

    public void setCzasUdzialu(String czasUdzialu) {
        this.czasUdzialu.set(czasUdzialu);
    }


    /* ####################################################################################################################
                                             FUNKCJA
    ##################################################################################################################### */
    public String getFunkcja(){
        return funkcja.get();
    }

    public StringProperty funkcjaProperty() {
        return funkcja;
    }

    public void setFunkcja(String funkcja) {
        this.funkcja.set(funkcja);
    }


    /* ####################################################################################################################
                                             UWAGI
    ##################################################################################################################### */
    public String getUwagi(){
        return uwagi.get();
    }

    public StringProperty uwagiProperty() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi.set(uwagi);
    }




    /********************************************************************************************************************
     *                                                INSERT, UPDATE, DELETE
     *******************************************************************************************************************/

    // Podwaja apostrofy, aby tekst nie przerwał literału SQL
    private static String escapujApostrofy(String tekst) {
        // Doubling keeps the text inside the surrounding quotes, for example it's becomes it''s,
        // which the database reads back as one apostrophe. A null input comes back as null, and
        // the callers' concatenation then puts the word null between the quotes.
        return tekst == null ? null : tekst.replace("'", "''");
    }

    /**
     * JsonIgnore keeps Jackson from treating this derived statement as a bean property when it
     * serializes the participant.
     */
    @JsonIgnore
    public String getInsertQuery(){
        // The column list and VALUES are paired by position, so reordering one side means
        // reordering the other. For participant 7, function it's, vehicle 3 and activity 12 the
        // values read 7, 'it''s', ..., 3, ..., 12, with ids unquoted and text and times quoted.
        String query="INSERT INTO CWICZENIA_UCZESTNICY(STRAZAK_ID, FUNKCJA, UWAGI, POJAZD_ID, CZAS_ROZPOCZECIA, " +
                "CZAS_ZAKONCZENIA, CZAS_TRWANIA, CWICZENIA_ID) " +
                "VALUES(" + identyfikatorUczestnika.get() + ", '" + escapujApostrofy(funkcja.get()) + "', " +
                "'" + escapujApostrofy(uwagi.get()) + "', " + identyfikatorPojazdu.get() + ", " +
                "'" + czasRozpoczecia.get() + "', " +
                "'"+ czasZakonczenia.get() + "', " +
                "'"+ escapujApostrofy(czasUdzialu.get()) + "', " +
                identyfikatorInnegoDzialania.get()+")";
        return query;
    }


    @JsonIgnore
    public String getUpdateQuery(){
        // Rewrites the participant, function, remarks, vehicle, both times and duration of the row
        // whose UCZESTNIK_ID equals identyfikator, for example UCZESTNIK_ID=15.
        String query="update CWICZENIA_UCZESTNICY set " +
                "STRAZAK_ID="+ identyfikatorUczestnika.get() + ", " +
                "FUNKCJA='" + escapujApostrofy(funkcja.get()) + "', " +
                "UWAGI='" + escapujApostrofy(uwagi.get()) + "', " +
                "POJAZD_ID=" + identyfikatorPojazdu.get() + ", " +
                "CZAS_ROZPOCZECIA='" + czasRozpoczecia.get() + "', " +
                "CZAS_ZAKONCZENIA='" + czasZakonczenia.get() + "', " +
                "CZAS_TRWANIA='" + escapujApostrofy(czasUdzialu.get()) + "'" +
                " where " +
                "UCZESTNIK_ID=" + identyfikator.get()+"";

        return query;
    }

    @JsonIgnore
    public String getDeleteQuery(){
        // Removes the rows whose UCZESTNIK_ID equals identyfikator; with the default 0 the
        // condition is UCZESTNIK_ID=0.
        String query="DELETE FROM CWICZENIA_UCZESTNICY WHERE UCZESTNIK_ID=" + identyfikator.get()+"";
        return query;
    }


    @Override
    public String toString() {
        // Concatenates the property objects themselves, so each entry shows the property's own
        // toString with the value inside it rather than the bare value.
        return "UczestnikInnegoDzialania{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorInnegoDzialania=" + identyfikatorInnegoDzialania +
                ", identyfikatorUczestnika=" + identyfikatorUczestnika +
                ", identyfikatorPojazdu=" + identyfikatorPojazdu +
                ", imieNazwisko=" + imieNazwisko +
                ", nazwaPojazdu=" + nazwaPojazdu +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", czasUdzialu=" + czasUdzialu +
                ", funkcja=" + funkcja +
                ", uwagi=" + uwagi +
                '}';
    }
}
