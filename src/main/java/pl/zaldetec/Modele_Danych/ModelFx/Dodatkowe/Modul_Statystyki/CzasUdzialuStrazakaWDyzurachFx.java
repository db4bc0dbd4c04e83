/*
 * Holds one person's row of statistics as six JavaFX properties: an integer identifier, a name, an
 * integer count, hour and minute strings, and a display string. Getter and setter pairs read and
 * write the underlying property. Each property accessor returns that same final instance, so
 * bindings or listeners attached once observe every later set call. No field is computed from
 * another, so the caller fills them all.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class CzasUdzialuStrazakaWDyzurachFx {
    private final IntegerProperty identyfikatorStrazaka = new SimpleIntegerProperty();
    private final StringProperty imieINazwisko = new SimpleStringProperty();
    /**
     * An unset count reads as 0, the IntegerProperty default, which looks the same as a real count
     * of zero.
     */
    private final IntegerProperty liczbaDyzurow = new SimpleIntegerProperty();
    /**
     * Stored as text, so a caller summing hours across rows must parse each value and handle null
     * or non-numeric input itself.
     */
    private final StringProperty godzinyWDyzurach = new SimpleStringProperty();
    private final StringProperty minutyWDyzurach = new SimpleStringProperty();
    /**
     * Not derived from godzinyWDyzurach and minutyWDyzurach; it must be set again whenever those
     * change, or the shown text goes stale.
     */
    private final StringProperty czasWDyzurachDoWyswietlenia = new SimpleStringProperty();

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

    public int getLiczbaDyzurow() {
        return liczbaDyzurow.get();
    }

    public IntegerProperty liczbaDyzurowProperty() {
        return liczbaDyzurow;
    }

    public void setLiczbaDyzurow(int liczbaDyzurow) {
        this.liczbaDyzurow.set(liczbaDyzurow);
    }

    public String getGodzinyWDyzurach() {
        return godzinyWDyzurach.get();
    }

    public StringProperty godzinyWDyzurachProperty() {
        return godzinyWDyzurach;
    }

    public void setGodzinyWDyzurach(String godzinyWDyzurach) {
        this.godzinyWDyzurach.set(godzinyWDyzurach);
    }

    public String getMinutyWDyzurach() {
        return minutyWDyzurach.get();
    }

    public StringProperty minutyWDyzurachProperty() {
        return minutyWDyzurach;
    }

    public void setMinutyWDyzurach(String minutyWDyzurach) {
        this.minutyWDyzurach.set(minutyWDyzurach);
    }

    public String getCzasWDyzurachDoWyswietlenia() {
        return czasWDyzurachDoWyswietlenia.get();
    }

    public StringProperty czasWDyzurachDoWyswietleniaProperty() {
        return czasWDyzurachDoWyswietlenia;
    }

    public void setCzasWDyzurachDoWyswietlenia(String czasWDyzurachDoWyswietlenia) {
        this.czasWDyzurachDoWyswietlenia.set(czasWDyzurachDoWyswietlenia);
    }

    @Override
    public String toString() {
        // Prints the properties, not their values, so the output carries each property's own
        // toString wrapper.
        return "CzasUdzialuStrazakaWDyzurach{" +
                "identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", imieINazwisko=" + imieINazwisko +
                ", liczbaDyzurow=" + liczbaDyzurow +
                ", godzinyWDyzurach=" + godzinyWDyzurach +
                ", minutyWDyzurach=" + minutyWDyzurach +
                ", czasWDyzurachDoWyswietlenia=" + czasWDyzurachDoWyswietlenia +
                '}';
    }
}
