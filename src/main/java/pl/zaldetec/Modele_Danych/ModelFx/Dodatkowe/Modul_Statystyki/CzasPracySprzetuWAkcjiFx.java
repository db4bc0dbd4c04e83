/*
 * Groups one item's statistics row: an integer identifier and an integer count held as JavaFX
 * IntegerProperty, four text values held as StringProperty, and a plain list of integer
 * identifiers. Each property value is reached by getter, setter or the property object itself, so
 * a bound view follows every setter call. The hour, minute and display strings and the count are
 * set independently. Nothing here derives one from another or from the list, so the caller that
 * fills the object must keep them consistent.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class CzasPracySprzetuWAkcjiFx {
    /**
     * IntegerProperty values default to 0, so an unset identifier or count reads as 0 rather than
     * null.
     */
    private final IntegerProperty identyfikatorSprzetu = new SimpleIntegerProperty();
    private final StringProperty nazwaSprzetu = new SimpleStringProperty();
    private final StringProperty rodzajSprzetu = new SimpleStringProperty();
    private final IntegerProperty liczbaAkcji = new SimpleIntegerProperty();
    /**
     * Hours and minutes are stored as strings, not numbers; summing or comparing them needs
     * parsing by the caller, and a null or non-numeric value passes through unchanged.
     */
    private final StringProperty godzinyPracyWAkcji = new SimpleStringProperty();
    private final StringProperty minutyPracyWAkcji = new SimpleStringProperty();
    private final StringProperty czasPracyWAkcjiDoWyswietlenia = new SimpleStringProperty();
    /**
     * Unlike the properties, this list is package-private, non-final and not observable, so adding
     * to it fires no change events and a view bound to this object will not refresh.
     */
    List<Integer> listaIdentyfikatorowAkcji = new ArrayList<>();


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

    public int getLiczbaAkcji() {
        return liczbaAkcji.get();
    }

    public IntegerProperty liczbaAkcjiProperty() {
        return liczbaAkcji;
    }

    public void setLiczbaAkcji(int liczbaAkcji) {
        this.liczbaAkcji.set(liczbaAkcji);
    }

    public String getGodzinyPracyWAkcji() {
        return godzinyPracyWAkcji.get();
    }

    public StringProperty godzinyPracyWAkcjiProperty() {
        return godzinyPracyWAkcji;
    }

    public void setGodzinyPracyWAkcji(String godzinyPracyWAkcji) {
        this.godzinyPracyWAkcji.set(godzinyPracyWAkcji);
    }

    public String getMinutyPracyWAkcji() {
        return minutyPracyWAkcji.get();
    }

    public StringProperty minutyPracyWAkcjiProperty() {
        return minutyPracyWAkcji;
    }

    public void setMinutyPracyWAkcji(String minutyPracyWAkcji) {
        this.minutyPracyWAkcji.set(minutyPracyWAkcji);
    }

    public String getCzasPracyWAkcjiDoWyswietlenia() {
        return czasPracyWAkcjiDoWyswietlenia.get();
    }

    public StringProperty czasPracyWAkcjiDoWyswietleniaProperty() {
        return czasPracyWAkcjiDoWyswietlenia;
    }

    public void setCzasPracyWAkcjiDoWyswietlenia(String czasPracyWAkcjiDoWyswietlenia) {
        this.czasPracyWAkcjiDoWyswietlenia.set(czasPracyWAkcjiDoWyswietlenia);
    }

    /**
     * Returns the stored list itself, so an add or remove by the caller changes this object's
     * contents.
     */
    public List<Integer> getListaIdentyfikatorowAkcji() {
        return listaIdentyfikatorowAkcji;
    }

    /**
     * Stores the given reference as is, replacing the initial empty list; passing null makes later
     * getListaIdentyfikatorowAkcji calls return null.
     */
    public void setListaIdentyfikatorowAkcji(List<Integer> listaIdentyfikatorowAkcji) {
        this.listaIdentyfikatorowAkcji = listaIdentyfikatorowAkcji;
    }

    @Override
    public String toString() {
        return "CzasPracySprzetuWAkcji{" +
                "identyfikatorSprzetu=" + identyfikatorSprzetu +
                ", nazwaSprzetu=" + nazwaSprzetu +
                ", liczbaAkcji=" + liczbaAkcji +
                ", godzinyPracyWAkcji=" + godzinyPracyWAkcji +
                ", minutyPracyWAkcji=" + minutyPracyWAkcji +
                ", czasPracyWAkcjiDoWyswietlenia=" + czasPracyWAkcjiDoWyswietlenia +
                ", listaIdentyfikatorowAkcji=" + listaIdentyfikatorowAkcji +
                '}';
    }
}
