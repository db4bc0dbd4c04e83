/*
 * Holds two ints, three strings and a Timestamp as JavaFX properties, with no SQL or conversion of
 * its own. Each field offers a value getter and setter, plus an xProperty method that returns the
 * same property instance, so a bound view and the setters work on one shared value.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne;

import java.sql.Timestamp;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class ArchiwumFx {

    /**
     * Integer properties, this one and identyfikatorPozycji, start at 0 until set.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    /**
     * String properties start as null, so their getters return null before any set call.
     */
    private final StringProperty nazwaTabeli = new SimpleStringProperty();
    private final IntegerProperty identyfikatorPozycji = new SimpleIntegerProperty();
    private final StringProperty powod = new SimpleStringProperty();
    private final StringProperty uwagi = new SimpleStringProperty();
    /**
     * Starts as null. SimpleObjectProperty stores the given Timestamp reference as it is.
     */
    private final ObjectProperty<Timestamp> czasArchiwizacji = new SimpleObjectProperty<>();


    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public String getNazwaTabeli() {
        return nazwaTabeli.get();
    }

    public StringProperty nazwaTabeliProperty() {
        return nazwaTabeli;
    }

    public void setNazwaTabeli(String nazwaTabeli) {
        this.nazwaTabeli.set(nazwaTabeli);
    }

    public int getIdentyfikatorPozycji() {
        return identyfikatorPozycji.get();
    }

    public IntegerProperty identyfikatorPozycjiProperty() {
        return identyfikatorPozycji;
    }

    public void setIdentyfikatorPozycji(int identyfikatorPozycji) {
        this.identyfikatorPozycji.set(identyfikatorPozycji);
    }

    public String getPowod() {
        return powod.get();
    }

    public StringProperty powodProperty() {
        return powod;
    }

    public void setPowod(String powod) {
        this.powod.set(powod);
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

    /**
     * Returns the stored Timestamp object itself. Because Timestamp is mutable, changing it
     * through setTime alters the held value without notifying listeners.
     */
    public Timestamp getCzasArchiwizacji() {
        return czasArchiwizacji.get();
    }

    public ObjectProperty<Timestamp> czasArchiwizacjiProperty() {
        return czasArchiwizacji;
    }

    public void setCzasArchiwizacji(Timestamp czasArchiwizacji) {
        this.czasArchiwizacji.set(czasArchiwizacji);
    }
}
