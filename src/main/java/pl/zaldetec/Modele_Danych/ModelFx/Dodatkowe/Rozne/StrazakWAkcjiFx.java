/*
 * Holds an integer identifier and four text values as JavaFX properties. Each value has a getter,
 * a setter and a property accessor that returns the field itself for binding or listening. The
 * object is created empty and filled through setters afterwards.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class StrazakWAkcjiFx
{
    private final IntegerProperty identyfikatorStrazak;
    private final StringProperty imie;
    private final StringProperty nazwisko;
    private final StringProperty czasWAkcji;
    /**
     * The count is stored as text rather than as a number, so any arithmetic or numeric comparison
     * must parse it first.
     */
    private final StringProperty liczbaAkcji;

    public StrazakWAkcjiFx()
    {
        // The identifier starts at 0 and the four text properties start as null, since none is
        // given an initial value.
        this.identyfikatorStrazak = new SimpleIntegerProperty();
        this.imie = new SimpleStringProperty();
        this.nazwisko = new SimpleStringProperty();
        this.czasWAkcji = new SimpleStringProperty();
        this.liczbaAkcji = new SimpleStringProperty();
    }


    public int getIdentyfikatorStrazak() {
        return identyfikatorStrazak.get();
    }

    /**
     * Returns the field itself, so a listener added here also sees changes made through
     * setIdentyfikatorStrazak.
     */
    public IntegerProperty identyfikatorStrazakProperty() {
        return identyfikatorStrazak;
    }

    public void setIdentyfikatorStrazak(int identyfikatorStrazak) {
        this.identyfikatorStrazak.set(identyfikatorStrazak);
    }

    public String getImie() {
        return imie.get();
    }

    public StringProperty imieProperty() {
        return imie;
    }

    public void setImie(String imie) {
        this.imie.set(imie);
    }

    public String getNazwisko() {
        return nazwisko.get();
    }

    public StringProperty nazwiskoProperty() {
        return nazwisko;
    }

    public void setNazwisko(String nazwisko) {
        this.nazwisko.set(nazwisko);
    }

    public String getCzasWAkcji() {
        return czasWAkcji.get();
    }

    public StringProperty czasWAkcjiProperty() {
        return czasWAkcji;
    }

    public void setCzasWAkcji(String czasWAkcji) {
        this.czasWAkcji.set(czasWAkcji);
    }

    public String getLiczbaAkcji() {
        return liczbaAkcji.get();
    }

    public StringProperty liczbaAkcjiProperty() {
        return liczbaAkcji;
    }

    public void setLiczbaAkcji(String liczbaAkcji) {
        this.liczbaAkcji.set(liczbaAkcji);
    }

    @Override
    public String toString() {
        // Concatenates the property objects, not their values, so each part shows the property's
        // own toString wrapper text around the value; use the getters to get the bare values.
        return "StrazakWAkcji{" +
                "identyfikatorStrazak=" + identyfikatorStrazak +
                ", imie=" + imie +
                ", nazwisko=" + nazwisko +
                ", czasWAkcji=" + czasWAkcji +
                ", liczbaAkcji=" + liczbaAkcji +
                '}';
    }
}
