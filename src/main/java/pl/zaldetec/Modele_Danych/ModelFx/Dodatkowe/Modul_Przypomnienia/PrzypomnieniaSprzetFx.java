/*
 * Represents one reminder entry as four observable JavaFX properties: an integer identifier, a
 * name, a term name and a term value. The getter and setter go through the same property object
 * that the accessor returns, so a bound control sees changes made by either path. Values are
 * stored as given, without checks.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Przypomnienia;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class PrzypomnieniaSprzetFx {
    /**
     * Defaults to 0 until set; as an int property it cannot be null.
     */
    private final IntegerProperty identyfikatorSprzetu = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    private final StringProperty nazwaTerminu = new SimpleStringProperty();
    /**
     * Held as text, not a date type; interpreting or ordering it as a date is left to callers.
     */
    private final StringProperty termin = new SimpleStringProperty();

    public int getIdentyfikatorSprzetu() {
        return identyfikatorSprzetu.get();
    }

    public IntegerProperty identyfikatorSprzetuProperty() {
        return identyfikatorSprzetu;
    }

    public void setIdentyfikatorSprzetu(int identyfikatorSprzetu) {
        this.identyfikatorSprzetu.set(identyfikatorSprzetu);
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
