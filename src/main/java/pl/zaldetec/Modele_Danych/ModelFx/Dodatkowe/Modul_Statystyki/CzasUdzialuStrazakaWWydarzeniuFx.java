/*
 * Holds one summary row as JavaFX properties: an integer identifier, a name, an event count, hours
 * and minutes stored as separate strings, a ready-made display string, and a plain list of event
 * identifiers. Each property has a value getter, a setter and an accessor that returns the
 * property object, so a view can bind to it and see later setter calls. No field is computed from
 * another, so whoever fills the object must keep the count, the time parts, the display text and
 * the list consistent.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class CzasUdzialuStrazakaWWydarzeniuFx {

    /**
     * Starts at 0, so getIdentyfikatorStrazaka returns 0 until a setter runs.
     */
    private final IntegerProperty identyfikatorStrazaka = new SimpleIntegerProperty();

    private final StringProperty imieINazwisko = new SimpleStringProperty();

    private final IntegerProperty liczbaWydarzen = new SimpleIntegerProperty();

    /**
     * Hours and minutes are strings with no parsing or range check here, so a value such as 75
     * minutes is kept exactly as given.
     */
    private final StringProperty godzinyWWydarzeniu = new SimpleStringProperty();

    private final StringProperty minutyWWydarzeniu = new SimpleStringProperty();

    /**
     * Not derived from godzinyWWydarzeniu or minutyWWydarzeniu, so changing either of those leaves
     * this text as it was.
     */
    private final StringProperty czasWWydarzeniuDoWyswietlenia = new SimpleStringProperty();

    /**
     * Not a JavaFX property, so changes to it raise no events; it starts as an empty ArrayList and
     * is null only after null has been stored in it.
     */
    List<Integer> listaIdentyfikatorowWydarzenia = new ArrayList<>();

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

    public int getLiczbaWydarzen() {
        return liczbaWydarzen.get();
    }

    public IntegerProperty liczbaWydarzenProperty() {
        return liczbaWydarzen;
    }

    public void setLiczbaWydarzen(int liczbaWydarzen) {
        this.liczbaWydarzen.set(liczbaWydarzen);
    }

    public String getGodzinyWWydarzeniu() {
        return godzinyWWydarzeniu.get();
    }

    public StringProperty godzinyWWydarzeniuProperty() {
        return godzinyWWydarzeniu;
    }

    public void setGodzinyWWydarzeniu(String godzinyWWydarzeniu) {
        this.godzinyWWydarzeniu.set(godzinyWWydarzeniu);
    }

    public String getMinutyWWydarzeniu() {
        return minutyWWydarzeniu.get();
    }

    public StringProperty minutyWWydarzeniuProperty() {
        return minutyWWydarzeniu;
    }

    public void setMinutyWWydarzeniu(String minutyWWydarzeniu) {
        this.minutyWWydarzeniu.set(minutyWWydarzeniu);
    }

    public String getCzasWWydarzeniuDoWyswietlenia() {
        return czasWWydarzeniuDoWyswietlenia.get();
    }

    public StringProperty czasWWydarzeniuDoWyswietleniaProperty() {
        return czasWWydarzeniuDoWyswietlenia;
    }

    public void setCzasWWydarzeniuDoWyswietlenia(String czasWWydarzeniuDoWyswietlenia) {
        this.czasWWydarzeniuDoWyswietlenia.set(czasWWydarzeniuDoWyswietlenia);
    }

    /**
     * Returns the stored list itself, so adding to the returned list changes this object.
     */
    public List<Integer> getListaIdentyfikatorowWydarzenia() {
        return listaIdentyfikatorowWydarzenia;
    }

    public void setListaIdentyfikatorowWydarzenia(List<Integer> listaIdentyfikatorowWydarzenia) {
        this.listaIdentyfikatorowWydarzenia = listaIdentyfikatorowWydarzenia;
    }

    @Override
    public String toString() {
        // Concatenating a property object uses the property's own toString, so each entry reads
        // like IntegerProperty [value: 3] rather than the bare value.
        return "CzasUdzialuStrazakaWWydarzeniu{" +
                "identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", imieINazwisko=" + imieINazwisko +
                ", liczbaWydarzen=" + liczbaWydarzen +
                ", godzinyWWydarzeniu=" + godzinyWWydarzeniu +
                ", minutyWWydarzeniu=" + minutyWWydarzeniu +
                ", czasWWydarzeniuDoWyswietlenia=" + czasWWydarzeniuDoWyswietlenia +
                ", listaIdentyfikatorowWydarzenia=" + listaIdentyfikatorowWydarzenia +
                '}';
    }
}
