/*
 * Holds one row of a table listing the actions in which a piece of equipment was used: identifier,
 * action name and kind, alarm, start and end Timestamps, duration text and remarks. Each field is
 * its own JavaFX property, reachable through a ...Property accessor, so table columns can bind to
 * it and follow setter calls. Compared with the vehicle action row, it drops kilometres and fuel
 * and adds free-text remarks. Nothing is derived here: duration is not computed from the
 * timestamps, and a new row holds identifier 0 and null elsewhere.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane;

import java.sql.Timestamp;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * Reprezentuje wiersz tabeli użycia sprzętu w akcjach
 */
public class TabelaPowiazaneSprzetUzyciaAkcjeFx {

    // Inicjalizacja
    private final IntegerProperty identyfikatorInnegoAkcji = new SimpleIntegerProperty();
    private final StringProperty nazwaAkcji = new SimpleStringProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();
    /**
     * The three moments are kept as Timestamp objects; each getter returns the stored object or
     * null, and their order is not checked.
     */
    private final ObjectProperty<Timestamp> czasZaalarmowania = new SimpleObjectProperty<>();
    private final ObjectProperty<Timestamp> czasRozpoczecia = new SimpleObjectProperty<>();
    private final ObjectProperty<Timestamp> czasZakonczenia = new SimpleObjectProperty<>();
    /**
     * Duration is caller-supplied text; setting new start or end times leaves it unchanged, so
     * callers must update both.
     */
    private final StringProperty czasTrwania = new SimpleStringProperty();
    /**
     * Remarks are free text with no length or content rule enforced here.
     */
    private final StringProperty uwagi = new SimpleStringProperty();

    // Setters and getters

    public int getIdentyfikatorInnegoAkcji() {
        return identyfikatorInnegoAkcji.get();
    }

    public IntegerProperty identyfikatorInnegoAkcjiProperty() {
        return identyfikatorInnegoAkcji;
    }

    /**
     * Like every setter in the class, this throws a runtime exception if the property is currently
     * bound with bind().
     */
    public void setIdentyfikatorInnegoAkcji(int identyfikatorInnegoAkcji) {
        this.identyfikatorInnegoAkcji.set(identyfikatorInnegoAkcji);
    }

    public String getNazwaAkcji() {
        return nazwaAkcji.get();
    }

    public StringProperty nazwaAkcjiProperty() {
        return nazwaAkcji;
    }

    public void setNazwaAkcji(String nazwaAkcji) {
        this.nazwaAkcji.set(nazwaAkcji);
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

    public Timestamp getCzasZaalarmowania() {
        return czasZaalarmowania.get();
    }

    public ObjectProperty<Timestamp> czasZaalarmowaniaProperty() {
        return czasZaalarmowania;
    }

    public void setCzasZaalarmowania(Timestamp czasZaalarmowania) {
        this.czasZaalarmowania.set(czasZaalarmowania);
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

    public String getUwagi() {
        return uwagi.get();
    }

    public StringProperty uwagiProperty() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi.set(uwagi);
    }

    // used to string
    @Override
    public String toString() {
        // Joins the property objects themselves, so each field appears in its property's own text
        // form instead of as a bare value.
        return "TabelaPowiazaneSprzetUzyciaAkcje{" +
                "identyfikatorInnegoAkcji=" + identyfikatorInnegoAkcji +
                ", nazwaAkcji=" + nazwaAkcji +
                ", rodzaj=" + rodzaj +
                ", czasZaalarmowania=" + czasZaalarmowania +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", czasTrwania=" + czasTrwania +
                ", uwagi=" + uwagi +
                '}';
    }
}
