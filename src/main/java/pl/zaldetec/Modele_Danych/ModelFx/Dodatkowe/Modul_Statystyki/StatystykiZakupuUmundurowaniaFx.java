/*
 * Has the same shape as StatystykiZakupuSprzetuFx without the funding field: an integer
 * identifier, a LocalDate purchase date and four strings (nazwaUmundurowania, rodzajUmundurowania,
 * stanUmundurowania, przeznaczenieUmundurowania). Each has a getter, a setter and a typed property
 * accessor, and values are stored as given with no checks or conversion.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki;

import java.time.LocalDate;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class StatystykiZakupuUmundurowaniaFx {

    /**
     * Defaults to 0, and getIdentyfikatorUmundurowania returns 0 until it is set.
     */
    private final IntegerProperty identyfikatorUmundurowania = new SimpleIntegerProperty();

    private final StringProperty nazwaUmundurowania = new SimpleStringProperty();

    private final StringProperty rodzajUmundurowania = new SimpleStringProperty();

    /**
     * Starts null until setDataZakupu is called, so code that compares or formats purchase dates
     * must allow for null.
     */
    private final ObjectProperty<LocalDate> dataZakupu = new SimpleObjectProperty<>();

    /**
     * Free text that starts as null, and no set of permitted states is enforced here.
     */
    private final StringProperty stanUmundurowania = new SimpleStringProperty();

    private final StringProperty przeznaczenieUmundurowania = new SimpleStringProperty();

    public int getIdentyfikatorUmundurowania() {
        return identyfikatorUmundurowania.get();
    }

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

    public String getRodzajUmundurowania() {
        return rodzajUmundurowania.get();
    }

    public StringProperty rodzajUmundurowaniaProperty() {
        return rodzajUmundurowania;
    }

    public void setRodzajUmundurowania(String rodzajUmundurowania) {
        this.rodzajUmundurowania.set(rodzajUmundurowania);
    }

    public LocalDate getDataZakupu() {
        return dataZakupu.get();
    }

    /**
     * Returns the same property object on every call, so a binding attached to it tracks every
     * later setDataZakupu.
     */
    public ObjectProperty<LocalDate> dataZakupuProperty() {
        return dataZakupu;
    }

    public void setDataZakupu(LocalDate dataZakupu) {
        this.dataZakupu.set(dataZakupu);
    }

    public String getStanUmundurowania() {
        return stanUmundurowania.get();
    }

    public StringProperty stanUmundurowaniaProperty() {
        return stanUmundurowania;
    }

    public void setStanUmundurowania(String stanUmundurowania) {
        this.stanUmundurowania.set(stanUmundurowania);
    }

    public String getPrzeznaczenieUmundurowania() {
        return przeznaczenieUmundurowania.get();
    }

    public StringProperty przeznaczenieUmundurowaniaProperty() {
        return przeznaczenieUmundurowania;
    }

    public void setPrzeznaczenieUmundurowania(String przeznaczenieUmundurowania) {
        this.przeznaczenieUmundurowania.set(przeznaczenieUmundurowania);
    }

    @Override
    public String toString() {
        // Each part prints through the property's own toString, giving entries such as
        // StringProperty [value: null] for unset text.
        return "StatystykiZakupuUmundurowania{" +
                "identyfikatorUmundurowania=" + identyfikatorUmundurowania +
                ", nazwaUmundurowania=" + nazwaUmundurowania +
                ", rodzajUmundurowania=" + rodzajUmundurowania +
                ", dataZakupu=" + dataZakupu +
                ", stanUmundurowania=" + stanUmundurowania +
                ", przeznaczenieUmundurowania=" + przeznaczenieUmundurowania +
                '}';
    }
}
