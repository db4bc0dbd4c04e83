/*
 * Holds one linked-table row as JavaFX observable properties: an integer id and the three text
 * values nazwaUmundurowania, rodzaj and stan. Each value is read and written through its get/set
 * pair, or through its property object when a caller binds or listens to it.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class TabelaPowiazaneStrazacyUmundurowanieFx {
    /**
     * The properties are final and created with the instance. Until set, the id reads 0 and the
     * three Strings read null.
     */
    private final IntegerProperty identyfikatorUmundurowania = new SimpleIntegerProperty();
    private final StringProperty nazwaUmundurowania = new SimpleStringProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();
    /**
     * stan is free text; no allowed set of values is checked here.
     */
    private final StringProperty stan = new SimpleStringProperty();

    public int getIdentyfikatorUmundurowania() {
        return identyfikatorUmundurowania.get();
    }

    /**
     * Returns the same property object on every call, so bindings attached to it follow later
     * setIdentyfikatorUmundurowania calls.
     */
    public IntegerProperty identyfikatorUmundurowaniaProperty() {
        return identyfikatorUmundurowania;
    }

    public void setIdentyfikatorUmundurowania(int identyfikatorUmundurowania) {
        this.identyfikatorUmundurowania.set(identyfikatorUmundurowania);
    }

    public String getNazwaUmundurowania() {
        return nazwaUmundurowania.get();
    }

    public StringProperty nazwaUmundurowaniaProperty() {
        return nazwaUmundurowania;
    }

    public void setNazwaUmundurowania(String nazwaUmundurowania) {
        this.nazwaUmundurowania.set(nazwaUmundurowania);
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

    public String getStan() {
        return stan.get();
    }

    public StringProperty stanProperty() {
        return stan;
    }

    public void setStan(String stan) {
        this.stan.set(stan);
    }

    @Override
    public String toString() {
        // Concatenates the property objects, not their values, so the output shows each property's
        // own string form.
        return "TabelaPowiazaneStrazacyUmundurowanie{" +
                "identyfikatorUmundurowania=" + identyfikatorUmundurowania +
                ", nazwaUmundurowania=" + nazwaUmundurowania +
                ", rodzaj=" + rodzaj +
                ", stan=" + stan +
                '}';
    }
}
