/*
 * Holds one purchase record as JavaFX properties: an integer identifier, a LocalDate purchase date
 * and five strings (nazwaSprzetu, rodzajSprzetu, stanSprzetu, przeznaczenieSprzetu,
 * zrodloFinansowania). Every field has a value getter, a setter and a typed property accessor, so
 * a view can bind to it and see later setter calls. The class does no validation or conversion,
 * and each setter stores exactly what it is given.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki;

import java.time.LocalDate;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class StatystykiZakupuSprzetuFx {

    /**
     * Starts at 0, which getIdentyfikatorSprzetu returns until a setter runs.
     */
    private final IntegerProperty identyfikatorSprzetu = new SimpleIntegerProperty();

    private final StringProperty nazwaSprzetu = new SimpleStringProperty();

    private final StringProperty rodzajSprzetu = new SimpleStringProperty();

    /**
     * Starts null, so getDataZakupu returns null for an unfilled record, and anything that sorts
     * or formats by date has to handle that.
     */
    private final ObjectProperty<LocalDate> dataZakupu = new SimpleObjectProperty<>();

    /**
     * The string properties start null and accept any text, and nothing here limits them to a
     * fixed set of values.
     */
    private final StringProperty stanSprzetu = new SimpleStringProperty();

    private final StringProperty przeznaczenieSprzetu = new SimpleStringProperty();

    private final StringProperty zrodloFinansowania = new SimpleStringProperty();

    public int getIdentyfikatorSprzetu() {
        return identyfikatorSprzetu.get();
    }

    public IntegerProperty identyfikatorSprzetuProperty() {
        return identyfikatorSprzetu;
    }

    public void setIdentyfikatorSprzetu(int identyfikatorSprzetu) {
        this.identyfikatorSprzetu.set(identyfikatorSprzetu);
    }

    public String getNazwaSprzetu() {
        return nazwaSprzetu.get();
    }

    public StringProperty nazwaSprzetuProperty() {
        return nazwaSprzetu;
    }

    public void setNazwaSprzetu(String nazwaSprzetu) {
        this.nazwaSprzetu.set(nazwaSprzetu);
    }

    public String getRodzajSprzetu() {
        return rodzajSprzetu.get();
    }

    public StringProperty rodzajSprzetuProperty() {
        return rodzajSprzetu;
    }

    public void setRodzajSprzetu(String rodzajSprzetu) {
        this.rodzajSprzetu.set(rodzajSprzetu);
    }

    public LocalDate getDataZakupu() {
        return dataZakupu.get();
    }

    /**
     * Typed as ObjectProperty<LocalDate>, so values read through a binding need no cast.
     */
    public ObjectProperty<LocalDate> dataZakupuProperty() {
        return dataZakupu;
    }

    public void setDataZakupu(LocalDate dataZakupu) {
        this.dataZakupu.set(dataZakupu);
    }

    public String getStanSprzetu() {
        return stanSprzetu.get();
    }

    public StringProperty stanSprzetuProperty() {
        return stanSprzetu;
    }

    public void setStanSprzetu(String stanSprzetu) {
        this.stanSprzetu.set(stanSprzetu);
    }

    public String getPrzeznaczenieSprzetu() {
        return przeznaczenieSprzetu.get();
    }

    public StringProperty przeznaczenieSprzetuProperty() {
        return przeznaczenieSprzetu;
    }

    public void setPrzeznaczenieSprzetu(String przeznaczenieSprzetu) {
        this.przeznaczenieSprzetu.set(przeznaczenieSprzetu);
    }

    public String getZrodloFinansowania() {
        return zrodloFinansowania.get();
    }

    public StringProperty zrodloFinansowaniaProperty() {
        return zrodloFinansowania;
    }

    public void setZrodloFinansowania(String zrodloFinansowania) {
        this.zrodloFinansowania.set(zrodloFinansowania);
    }

    @Override
    public String toString() {
        // Properties are concatenated as objects, so each entry prints through the property's
        // toString, for example IntegerProperty [value: 7] or StringProperty [value: null].
        return "StatystykiZakupuSprzetu{" +
                "identyfikatorSprzetu=" + identyfikatorSprzetu +
                ", nazwaSprzetu=" + nazwaSprzetu +
                ", rodzajSprzetu=" + rodzajSprzetu +
                ", dataZakupu=" + dataZakupu +
                ", stanSprzetu=" + stanSprzetu +
                ", przeznaczenieSprzetu=" + przeznaczenieSprzetu +
                ", zrodloFinansowania=" + zrodloFinansowania +
                '}';
    }
}
