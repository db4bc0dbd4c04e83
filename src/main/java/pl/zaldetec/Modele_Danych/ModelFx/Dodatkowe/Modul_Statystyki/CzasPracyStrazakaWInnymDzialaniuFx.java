/*
 * Carries one person's row of statistics purely as JavaFX properties, with no list: two
 * IntegerProperty values (identifier and count) and four StringProperty values (name, hours,
 * minutes and display text). Each value has a getter, a setter that writes through the property,
 * and an accessor returning the property itself, so listeners see every change. Nothing is
 * validated or derived; unset strings read as null and unset integers as 0.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class CzasPracyStrazakaWInnymDzialaniuFx {
    /**
     * All six properties are final, so the object a caller binds to never changes, even though its
     * value does.
     */
    private final IntegerProperty identyfikatorStrazaka = new SimpleIntegerProperty();
    private final StringProperty imieINazwisko = new SimpleStringProperty();
    private final IntegerProperty liczbaInnychDzialan = new SimpleIntegerProperty();
    /**
     * Time parts are strings, so a value such as "90" minutes is stored as given, with no carry
     * into hours.
     */
    private final StringProperty godzinyWInnymDzialaniu = new SimpleStringProperty();
    private final StringProperty minutyWInnymDzialaniu = new SimpleStringProperty();
    /**
     * Holds whatever formatted text the caller builds; it is not kept in step with the hour and
     * minute properties.
     */
    private final StringProperty czasWInnychDzialaniachDoWyswietlenia = new SimpleStringProperty();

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

    public int getLiczbaInnychDzialan() {
        return liczbaInnychDzialan.get();
    }

    /**
     * Returning the property lets a caller bind it or add a listener; setting through it has the
     * same effect as setLiczbaInnychDzialan.
     */
    public IntegerProperty liczbaInnychDzialanProperty() {
        return liczbaInnychDzialan;
    }

    public void setLiczbaInnychDzialan(int liczbaInnychDzialan) {
        this.liczbaInnychDzialan.set(liczbaInnychDzialan);
    }

    public String getGodzinyWInnymDzialaniu() {
        return godzinyWInnymDzialaniu.get();
    }

    public StringProperty godzinyWInnymDzialaniuProperty() {
        return godzinyWInnymDzialaniu;
    }

    public void setGodzinyWInnymDzialaniu(String godzinyWInnymDzialaniu) {
        this.godzinyWInnymDzialaniu.set(godzinyWInnymDzialaniu);
    }

    public String getMinutyWInnymDzialaniu() {
        return minutyWInnymDzialaniu.get();
    }

    public StringProperty minutyWInnymDzialaniuProperty() {
        return minutyWInnymDzialaniu;
    }

    public void setMinutyWInnymDzialaniu(String minutyWInnymDzialaniu) {
        this.minutyWInnymDzialaniu.set(minutyWInnymDzialaniu);
    }

    public String getCzasWInnychDzialaniachDoWyswietlenia() {
        return czasWInnychDzialaniachDoWyswietlenia.get();
    }

    public StringProperty czasWInnychDzialaniachDoWyswietleniaProperty() {
        return czasWInnychDzialaniachDoWyswietlenia;
    }

    public void setCzasWInnychDzialaniachDoWyswietlenia(String czasWInnychDzialaniachDoWyswietlenia) {
        this.czasWInnychDzialaniachDoWyswietlenia.set(czasWInnychDzialaniachDoWyswietlenia);
    }

    @Override
    public String toString() {
        // Embeds the property objects, so each field prints in the property's own toString form
        // instead of as the plain value.
        return "CzasPracyStrazakaWInnymDzialaniu{" +
                "identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", imieINazwisko=" + imieINazwisko +
                ", liczbaInnychDzialan=" + liczbaInnychDzialan +
                ", godzinyWInnymDzialaniu=" + godzinyWInnymDzialaniu +
                ", minutyWInnymDzialaniu=" + minutyWInnymDzialaniu +
                ", czasWInnychDzialaniachDoWyswietlenia=" + czasWInnychDzialaniachDoWyswietlenia +
                '}';
    }
}
