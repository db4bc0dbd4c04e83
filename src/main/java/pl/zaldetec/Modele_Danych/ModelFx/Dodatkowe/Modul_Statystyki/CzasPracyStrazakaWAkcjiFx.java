/*
 * Holds one person's row of statistics as JavaFX properties: an integer identifier, an integer
 * count, a name string, and three strings for hours, minutes and display text, plus a plain list
 * of integer identifiers. Getters, setters and property accessors all go through the same property
 * instance, so bindings on a returned property follow every set. Count, time strings and list are
 * independent fields, and the class never recomputes one when another changes.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class CzasPracyStrazakaWAkcjiFx {
    private final IntegerProperty identyfikatorStrazaka = new SimpleIntegerProperty();
    private final StringProperty imieINazwisko = new SimpleStringProperty();
    /**
     * liczbaAkcji is a separately stored number, not derived from
     * listaIdentyfikatorowAkcji.size(). Setting one leaves the other as it was, so a list of 3
     * identifiers can sit beside a count of 0.
     */
    private final IntegerProperty liczbaAkcji = new SimpleIntegerProperty();
    private final StringProperty godzinyWAkcji = new SimpleStringProperty();
    private final StringProperty minutyWAkcji = new SimpleStringProperty();
    /**
     * The display text is set by the caller; changing godzinyWAkcji or minutyWAkcji does not
     * update it.
     */
    private final StringProperty czasWAkcjiDoWyswietlenia = new SimpleStringProperty();
    /**
     * Package-private and mutable: code in the same package can reassign it directly, bypassing
     * the setter, and changes to it raise no JavaFX events.
     */
    List<Integer> listaIdentyfikatorowAkcji = new ArrayList<>();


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

    public int getLiczbaAkcji() {
        return liczbaAkcji.get();
    }

    public IntegerProperty liczbaAkcjiProperty() {
        return liczbaAkcji;
    }

    public void setLiczbaAkcji(int liczbaAkcji) {
        this.liczbaAkcji.set(liczbaAkcji);
    }

    public String getGodzinyWAkcji() {
        return godzinyWAkcji.get();
    }

    public StringProperty godzinyWAkcjiProperty() {
        return godzinyWAkcji;
    }

    public void setGodzinyWAkcji(String godzinyWAkcji) {
        this.godzinyWAkcji.set(godzinyWAkcji);
    }

    public String getMinutyWAkcji() {
        return minutyWAkcji.get();
    }

    public StringProperty minutyWAkcjiProperty() {
        return minutyWAkcji;
    }

    public void setMinutyWAkcji(String minutyWAkcji) {
        this.minutyWAkcji.set(minutyWAkcji);
    }

    public String getCzasWAkcjiDoWyswietlenia() {
        return czasWAkcjiDoWyswietlenia.get();
    }

    public StringProperty czasWAkcjiDoWyswietleniaProperty() {
        return czasWAkcjiDoWyswietlenia;
    }

    public void setCzasWAkcjiDoWyswietlenia(String czasWAkcjiDoWyswietlenia) {
        this.czasWAkcjiDoWyswietlenia.set(czasWAkcjiDoWyswietlenia);
    }

    /**
     * Hands out the internal list without copying, so changes made through the result are seen by
     * this object and by its toString.
     */
    public List<Integer> getListaIdentyfikatorowAkcji() {
        return listaIdentyfikatorowAkcji;
    }

    public void setListaIdentyfikatorowAkcji(List<Integer> listaIdentyfikatorowAkcji) {
        this.listaIdentyfikatorowAkcji = listaIdentyfikatorowAkcji;
    }

    @Override
    public String toString() {
        return "CzasPracyStrazakaWAkcji{" +
                "identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", imieINazwisko=" + imieINazwisko +
                ", liczbaAkcji=" + liczbaAkcji +
                ", godzinyWAkcji=" + godzinyWAkcji +
                ", minutyWAkcji=" + minutyWAkcji +
                ", czasWAkcjiDoWyswietlenia=" + czasWAkcjiDoWyswietlenia +
                ", listaIdentyfikatorowAkcji=" + listaIdentyfikatorowAkcji +
                '}';
    }
}
