/*
 * Holds one ZAWODY table row as JavaFX properties, so UI controls can bind to each column through
 * the xxxProperty accessors while the plain getters and setters read and write the same values.
 * getInsertQuery and getUpdateQuery build complete SQL text from whatever the properties hold at
 * call time. Text values pass through escape and are quoted, numbers are appended bare, and
 * timestamps are quoted without escaping. The update targets the row whose ZAWODY_ID equals
 * identyfikator, so that property must hold the stored row's key before getUpdateQuery is called,
 * while the insert never reads it. archiwum is held and printed but written by neither query.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zawody;

import java.sql.Timestamp;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;

public class ZawodyFx {

    /**
     * Row key matched against ZAWODY_ID in the update's where clause; until it is set it stays 0,
     * giving ZAWODY_ID=0.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();
    private final StringProperty grupa = new SimpleStringProperty();
    private final StringProperty szczebel = new SimpleStringProperty();
    private final StringProperty notatka = new SimpleStringProperty();
    /**
     * Appended unquoted as ILOSC_PUNKTOW through double-to-string conversion, so 12 is sent as
     * 12.0 and 7.5 as 7.5.
     */
    private final DoubleProperty liczbaPunktow = new SimpleDoubleProperty();
    /**
     * Both timestamps enter the queries through Timestamp.toString, in the yyyy-mm-dd
     * hh:mm:ss.fffffffff form, wrapped in quotes but not passed through escape.
     */
    private final ObjectProperty<Timestamp> czasRozpoczecia = new SimpleObjectProperty<>();
    private final ObjectProperty<Timestamp> czasZakonczenia = new SimpleObjectProperty<>();
    /**
     * Duration is kept as ready-made text rather than computed from the two timestamps, and
     * nothing in this class keeps it consistent with them.
     */
    private final StringProperty czasTrwania = new SimpleStringProperty();
    private final StringProperty miejscowosc = new SimpleStringProperty();
    private final StringProperty nazwaZawodow = new SimpleStringProperty();
    /**
     * Placing, appended unquoted as MIEJSCE.
     */
    private final IntegerProperty miejsce = new SimpleIntegerProperty();
    private final StringProperty czasSztafeta = new SimpleStringProperty();
    private final StringProperty czasBojowka = new SimpleStringProperty();
    /**
     * These two penalty counts are appended unquoted as PKT_KARNE_SZTAFETA and PKT_KARNE_BOJOWKA.
     */
    private final IntegerProperty punktyKarneSztafeta = new SimpleIntegerProperty();
    private final IntegerProperty punktyKarneBojowka = new SimpleIntegerProperty();
    /**
     * Not part of either query; only the accessors and toString expose it.
     */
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

    public String getRodzaj() {
        return rodzaj.get();
    }

    public StringProperty rodzajProperty() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj.set(rodzaj);
    }

    public String getGrupa() {
        return grupa.get();
    }

    public StringProperty grupaProperty() {
        return grupa;
    }

    public void setGrupa(String grupa) {
        this.grupa.set(grupa);
    }

    public String getSzczebel() {
        return szczebel.get();
    }

    public StringProperty szczebelProperty() {
        return szczebel;
    }

    public void setSzczebel(String szczebel) {
        this.szczebel.set(szczebel);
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

    public double getLiczbaPunktow() {
        return liczbaPunktow.get();
    }

    public DoubleProperty liczbaPunktowProperty() {
        return liczbaPunktow;
    }

    public void setLiczbaPunktow(double liczbaPunktow) {
        this.liczbaPunktow.set(liczbaPunktow);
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
     * The display text is formatted by KonwerterDatyICzasu on every call, so it always follows the
     * property's current value; these two getters have no matching setters or properties.
     */
    public String getCzasRozpoczeciaDoWyswietlenia() {
        return KonwerterDatyICzasu.convertTimestampToGoodString(czasRozpoczecia.get());
    }

    public String getCzasZakonczeniaDoWyswietlenia() {
        return KonwerterDatyICzasu.convertTimestampToGoodString(czasZakonczenia.get());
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

    public String getMiejscowosc() {
        return miejscowosc.get();
    }

    public StringProperty miejscowoscProperty() {
        return miejscowosc;
    }

    public void setMiejscowosc(String miejscowosc) {
        this.miejscowosc.set(miejscowosc);
    }

    public String getNazwaZawodow() {
        return nazwaZawodow.get();
    }

    public StringProperty nazwaZawodowProperty() {
        return nazwaZawodow;
    }

    public void setNazwaZawodow(String nazwaZawodow) {
        this.nazwaZawodow.set(nazwaZawodow);
    }

    public int getMiejsce() {
        return miejsce.get();
    }

    public IntegerProperty miejsceProperty() {
        return miejsce;
    }

    public void setMiejsce(int miejsce) {
        this.miejsce.set(miejsce);
    }

    public String getCzasSztafeta() {
        return czasSztafeta.get();
    }

    public StringProperty czasSztafetaProperty() {
        return czasSztafeta;
    }

    public void setCzasSztafeta(String czasSztafeta) {
        this.czasSztafeta.set(czasSztafeta);
    }

    public String getCzasBojowka() {
        return czasBojowka.get();
    }

    public StringProperty czasBojowkaProperty() {
        return czasBojowka;
    }

    public void setCzasBojowka(String czasBojowka) {
        this.czasBojowka.set(czasBojowka);
    }

    public int getPunktyKarneSztafeta() {
        return punktyKarneSztafeta.get();
    }

    public IntegerProperty punktyKarneSztafetaProperty() {
        return punktyKarneSztafeta;
    }

    public void setPunktyKarneSztafeta(int punktyKarneSztafeta) {
        this.punktyKarneSztafeta.set(punktyKarneSztafeta);
    }

    public int getPunktyKarneBojowka() {
        return punktyKarneBojowka.get();
    }

    public IntegerProperty punktyKarneBojowkaProperty() {
        return punktyKarneBojowka;
    }

    public void setPunktyKarneBojowka(int punktyKarneBojowka) {
        this.punktyKarneBojowka.set(punktyKarneBojowka);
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

    // Doubles single quotes so text values cannot break out of SQL string literals
    private static String escape(String value) {
        // For example, a'b becomes a''b, and a null value is returned as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Lists fifteen columns and fifteen values in the same order. ZAWODY_ID is not supplied, so
     * identyfikator plays no part here.
     */
    public String getInsertQuery() {
        // When adding a column, put its name and its value at the same position in both lists,
        // quoting and escaping it if it is text, or later values shift into the wrong columns.
        String query = "INSERT INTO ZAWODY" +
                "(NAZWA, RODZAJ, GRUPA, SZCZEBEL, NOTATKA, ILOSC_PUNKTOW, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, MIEJSCOWOSC, MIEJSCE, CZAS_SZTAFETA, CZAS_BOJOWKA, PKT_KARNE_SZTAFETA, PKT_KARNE_BOJOWKA) " +
                "VALUES ('" + escape(nazwaZawodow.get()) + "', '" + escape(rodzaj.get()) + "', '" + escape(grupa.get()) + "', '" + escape(szczebel.get()) + "', '" + escape(notatka.get()) + "', " + liczbaPunktow.get() +
                ", '" + czasRozpoczecia.get() + "', '" + czasZakonczenia.get() + "', '" + escape(czasTrwania.get()) + "', '" + escape(miejscowosc.get()) + "', " + miejsce.get() +
                ", '" + escape(czasSztafeta.get()) + "', '" + escape(czasBojowka.get()) + "', " + punktyKarneSztafeta.get() + ", " + punktyKarneBojowka.get() + ")";

        return query;
    }

    /**
     * Rewrites every column the insert writes, on the single row whose ZAWODY_ID equals
     * identyfikator. For example, identyfikator 42 and nazwaZawodow a'b give NAZWA='a''b' … where
     * ZAWODY_ID=42.
     */
    public String getUpdateQuery() {
        String query = "update ZAWODY set NAZWA='" + escape(nazwaZawodow.get()) + "', RODZAJ='" + escape(rodzaj.get()) + "', GRUPA='" + escape(grupa.get()) + "', SZCZEBEL='" + escape(szczebel.get()) +
                "', NOTATKA='" + escape(notatka.get()) + "', ILOSC_PUNKTOW=" + liczbaPunktow.get() + ", CZAS_ROZPOCZECIA='" + czasRozpoczecia.get() + "', CZAS_ZAKONCZENIA='" + czasZakonczenia.get() +
                "', CZAS_TRWANIA='" + escape(czasTrwania.get()) + "', MIEJSCOWOSC='" + escape(miejscowosc.get()) + "', MIEJSCE=" + miejsce.get() + ", CZAS_SZTAFETA='" + escape(czasSztafeta.get()) +
                "', CZAS_BOJOWKA='" + escape(czasBojowka.get()) + "', PKT_KARNE_SZTAFETA=" + punktyKarneSztafeta.get() + ", PKT_KARNE_BOJOWKA=" + punktyKarneBojowka.get() +
                " where ZAWODY_ID=" + identyfikator.get() + "";
        return query;
    }

    /**
     * Appends the property objects themselves, so each part shows the property's own toString text
     * rather than the bare value.
     */
    @Override
    public String toString() {
        return "Zawody{" +
                "identyfikator=" + identyfikator +
                ", rodzaj=" + rodzaj +
                ", grupa=" + grupa +
                ", szczebel=" + szczebel +
                ", notatka=" + notatka +
                ", liczbaPunktow=" + liczbaPunktow +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", czasTrwania=" + czasTrwania +
                ", miejscowosc=" + miejscowosc +
                ", nazwaZawodow=" + nazwaZawodow +
                ", miejsce=" + miejsce +
                ", czasSztafeta=" + czasSztafeta +
                ", czasBojowka=" + czasBojowka +
                ", punktyKarneSztafeta=" + punktyKarneSztafeta +
                ", punktyKarneBojowka=" + punktyKarneBojowka +
                ", archiwum=" + archiwum +
                '}';
    }
}
