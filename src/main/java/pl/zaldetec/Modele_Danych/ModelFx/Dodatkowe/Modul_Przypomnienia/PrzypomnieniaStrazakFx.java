/*
 * Models a single reminder row with an integer identifier, an imieINazwisko text, a term name and
 * a term value, each as a JavaFX property. Every value has a plain getter and setter plus an
 * accessor that returns the live property, so tables or other controls can bind to it and refresh
 * when setters run. Nothing is checked or converted when values are stored.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Przypomnienia;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class PrzypomnieniaStrazakFx {
    /**
     * Starts at 0 until set and, as a primitive int property, never returns null.
     */
    private final IntegerProperty identyfikatorStrazaka = new SimpleIntegerProperty();
    /**
     * Stored as one string; nothing here splits it or checks its content.
     */
    private final StringProperty imieINazwisko = new SimpleStringProperty();
    private final StringProperty nazwaTerminu = new SimpleStringProperty();
    /**
     * Kept as a String, so callers handle any date parsing, formatting or comparison themselves.
     */
    private final StringProperty termin = new SimpleStringProperty();

    public int getIdentyfikatorStrazaka() {
        return identyfikatorStrazaka.get();
    }

    public IntegerProperty identyfikatorStrazakaProperty() {
        return identyfikatorStrazaka;
    }

    public void setIdentyfikatorStrazaka(int identyfikatorStrazaka) {
        this.identyfikatorStrazaka.set(identyfikatorStrazaka);
    }

    public String getImieINazwisko() {
        return imieINazwisko.get();
    }

    public StringProperty imieINazwiskoProperty() {
        return imieINazwisko;
    }

    public void setImieINazwisko(String imieINazwisko) {
        this.imieINazwisko.set(imieINazwisko);
    }

    public String getNazwaTerminu() {
        return nazwaTerminu.get();
    }

    public StringProperty nazwaTerminuProperty() {
        return nazwaTerminu;
    }

    public void setNazwaTerminu(String nazwaTerminu) {
        this.nazwaTerminu.set(nazwaTerminu);
    }

    public String getTermin() {
        return termin.get();
    }

    public StringProperty terminProperty() {
        return termin;
    }

    public void setTermin(String termin) {
        this.termin.set(termin);
    }
}
