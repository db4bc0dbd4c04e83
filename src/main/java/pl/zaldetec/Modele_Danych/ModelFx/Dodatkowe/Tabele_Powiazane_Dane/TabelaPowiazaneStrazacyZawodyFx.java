/*
 * A JavaFX property bean with eight observable fields: a numeric identifier, text fields and two
 * timestamps. Each field has three accessors: a getter and a setter that read and write the
 * current value, and a property accessor that returns the live property object so a table column
 * or binding can observe it. Before any setter runs, the identifier reads 0 and every text and
 * timestamp field reads null.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane;

import java.sql.Timestamp;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class TabelaPowiazaneStrazacyZawodyFx {

    /**
     * Holds the identifier as an int property; its value is 0 until it is set.
     */
    private final IntegerProperty identyfikatorZawodow = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();
    private final StringProperty miejsce = new SimpleStringProperty();
    /**
     * Timestamp properties have no default, so getCzasRozpoczecia returns null until
     * setCzasRozpoczecia is called with a value.
     */
    private final ObjectProperty<Timestamp> czasRozpoczecia = new SimpleObjectProperty<Timestamp>();
    /**
     * Like the start time, this stays null until it is set.
     */
    private final ObjectProperty<Timestamp> czasZakonczenia = new SimpleObjectProperty<Timestamp>();
    private final StringProperty funkcjaWCwiczeniuBojowym = new SimpleStringProperty();
    private final StringProperty funkcjaWSztafecie = new SimpleStringProperty();

    public int getIdentyfikatorZawodow() {
        return identyfikatorZawodow.get();
    }

    /**
     * Returns the property object itself rather than a copy, so a change made through it is seen
     * by getIdentyfikatorZawodow and by every listener on it.
     */
    public IntegerProperty identyfikatorZawodowProperty() {
        return identyfikatorZawodow;
    }

    public void setIdentyfikatorZawodow(int identyfikatorZawodow) {
        this.identyfikatorZawodow.set(identyfikatorZawodow);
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

    public String getRodzaj() {
        return rodzaj.get();
    }

    public StringProperty rodzajProperty() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj.set(rodzaj);
    }

    public String getMiejsce() {
        return miejsce.get();
    }

    public StringProperty miejsceProperty() {
        return miejsce;
    }

    public void setMiejsce(String miejsce) {
        this.miejsce.set(miejsce);
    }

    public Timestamp getCzasRozpoczecia() {
        return czasRozpoczecia.get();
    }

    /**
     * Hands out the observable holder, which a table cell can bind to so that it redraws when the
     * timestamp changes.
     */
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

    public String getFunkcjaWCwiczeniuBojowym() {
        return funkcjaWCwiczeniuBojowym.get();
    }

    /**
     * Same pattern as the other property accessors: the returned object is the one the getter and
     * setter read and write.
     */
    public StringProperty funkcjaWCwiczeniuBojowymProperty() {
        return funkcjaWCwiczeniuBojowym;
    }

    public void setFunkcjaWCwiczeniuBojowym(String funkcjaWCwiczeniuBojowym) {
        this.funkcjaWCwiczeniuBojowym.set(funkcjaWCwiczeniuBojowym);
    }

    public String getFunkcjaWSztafecie() {
        return funkcjaWSztafecie.get();
    }

    public StringProperty funkcjaWSztafecieProperty() {
        return funkcjaWSztafecie;
    }

    public void setFunkcjaWSztafecie(String funkcjaWSztafecie) {
        this.funkcjaWSztafecie.set(funkcjaWSztafecie);
    }

    /**
     * Joins the property objects themselves rather than calling get(), so each field prints as the
     * JavaFX property's own text wrapping the value; an identifier of 5, for example, appears
     * inside that wrapper text and not as a bare 5.
     */
    @Override
    public String toString() {
        return "TabelaPowiazaneStrazacyZawody{" +
                "identyfikatorZawodow=" + identyfikatorZawodow +
                ", nazwa=" + nazwa +
                ", rodzaj=" + rodzaj +
                ", miejsce=" + miejsce +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", funkcjaWCwiczeniuBojowym=" + funkcjaWCwiczeniuBojowym +
                ", funkcjaWSztafecie=" + funkcjaWSztafecie +
                '}';
    }
}
