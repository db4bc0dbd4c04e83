/*
 * Mirrors CzasUdzialuStrazakaWWydarzeniuFx field for field, with liczbaZawodow, godzinyWZawodach,
 * minutyWZawodach, czasWZawodachDoWyswietlenia and listaIdentyfikatorowZawodow in place of the
 * event fields. Each value is exposed through a getter and a setter, and every field except the
 * list also has a property accessor for binding. No setter updates any other field.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class CzasUdzialuStrazakaWZawodachFx {

    /**
     * Defaults to 0, and the string properties default to null, so an unfilled object reports 0
     * and null from its getters.
     */
    private final IntegerProperty identyfikatorStrazaka = new SimpleIntegerProperty();

    private final StringProperty imieINazwisko = new SimpleStringProperty();

    private final IntegerProperty liczbaZawodow = new SimpleIntegerProperty();

    /**
     * Time parts are plain strings, and nothing here checks that they are numeric or that minutes
     * stay below 60.
     */
    private final StringProperty godzinyWZawodach = new SimpleStringProperty();

    private final StringProperty minutyWZawodach = new SimpleStringProperty();

    /**
     * Set separately, so it is not rebuilt when godzinyWZawodach or minutyWZawodach change.
     */
    private final StringProperty czasWZawodachDoWyswietlenia = new SimpleStringProperty();

    /**
     * Package-private and non-final, so code in the same package may replace it directly; as a
     * plain list it notifies no listeners.
     */
    List<Integer> listaIdentyfikatorowZawodow = new ArrayList<>();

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

    public int getLiczbaZawodow() {
        return liczbaZawodow.get();
    }

    public IntegerProperty liczbaZawodowProperty() {
        return liczbaZawodow;
    }

    public void setLiczbaZawodow(int liczbaZawodow) {
        this.liczbaZawodow.set(liczbaZawodow);
    }

    public String getGodzinyWZawodach() {
        return godzinyWZawodach.get();
    }

    public StringProperty godzinyWZawodachProperty() {
        return godzinyWZawodach;
    }

    public void setGodzinyWZawodach(String godzinyWZawodach) {
        this.godzinyWZawodach.set(godzinyWZawodach);
    }

    public String getMinutyWZawodach() {
        return minutyWZawodach.get();
    }

    public StringProperty minutyWZawodachProperty() {
        return minutyWZawodach;
    }

    public void setMinutyWZawodach(String minutyWZawodach) {
        this.minutyWZawodach.set(minutyWZawodach);
    }

    public String getCzasWZawodachDoWyswietlenia() {
        return czasWZawodachDoWyswietlenia.get();
    }

    /**
     * Returns the same property object on every call, so a binding made on it follows later calls
     * to setCzasWZawodachDoWyswietlenia.
     */
    public StringProperty czasWZawodachDoWyswietleniaProperty() {
        return czasWZawodachDoWyswietlenia;
    }

    public void setCzasWZawodachDoWyswietlenia(String czasWZawodachDoWyswietlenia) {
        this.czasWZawodachDoWyswietlenia.set(czasWZawodachDoWyswietlenia);
    }

    public List<Integer> getListaIdentyfikatorowZawodow() {
        return listaIdentyfikatorowZawodow;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here.
     */
    public void setListaIdentyfikatorowZawodow(List<Integer> listaIdentyfikatorowZawodow) {
        this.listaIdentyfikatorowZawodow = listaIdentyfikatorowZawodow;
    }

    @Override
    public String toString() {
        // Each property is printed through its own toString, giving entries like IntegerProperty
        // [value: 2] instead of plain values.
        return "CzasUdzialuStrazakaWZawodach{" +
                "identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", imieINazwisko=" + imieINazwisko +
                ", liczbaZawodow=" + liczbaZawodow +
                ", godzinyWZawodach=" + godzinyWZawodach +
                ", minutyWZawodach=" + minutyWZawodach +
                ", czasWZawodachDoWyswietlenia=" + czasWZawodachDoWyswietlenia +
                ", listaIdentyfikatorowZawodow=" + listaIdentyfikatorowZawodow +
                '}';
    }
}
