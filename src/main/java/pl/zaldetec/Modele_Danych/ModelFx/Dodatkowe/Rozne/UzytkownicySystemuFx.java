/*
 * Holds an integer identifier and four text values as JavaFX properties, created empty and filled
 * through setters. Each value also has a property accessor that returns the field itself, so
 * controls can bind to it or listen for changes, and toString gives the value of nazwaUzytkownika.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class UzytkownicySystemuFx
{
    private final IntegerProperty identyfikatorWTabeliPreferencje;
    private final StringProperty nazwaUzytkownika;
    private final StringProperty nazwaWlasnaUzytkownika;
    private final StringProperty rola;
    /**
     * This is kept as text with no parsing or format applied, so whatever string is set is
     * returned unchanged.
     */
    private final StringProperty ostatniaAktualizacja;

    public UzytkownicySystemuFx()
    {
        // The identifier starts at 0 and the text properties start as null, since none receives an
        // initial value.
        this.identyfikatorWTabeliPreferencje = new SimpleIntegerProperty();
        this.nazwaUzytkownika = new SimpleStringProperty();
        this.nazwaWlasnaUzytkownika = new SimpleStringProperty();
        this.rola = new SimpleStringProperty();
        this.ostatniaAktualizacja = new SimpleStringProperty();
    }


    public int getIdentyfikatorWTabeliPreferencje() {
        return identyfikatorWTabeliPreferencje.get();
    }

    /**
     * Returns the field itself, so a listener added here sees every value written through
     * setIdentyfikatorWTabeliPreferencje.
     */
    public IntegerProperty identyfikatorWTabeliPreferencjeProperty() {
        return identyfikatorWTabeliPreferencje;
    }

    public void setIdentyfikatorWTabeliPreferencje(int identyfikatorWTabbeliPreferencje) {
        this.identyfikatorWTabeliPreferencje.set(identyfikatorWTabbeliPreferencje);
    }

    public String getNazwaUzytkownika() {
        return nazwaUzytkownika.get();
    }

    public StringProperty nazwaUzytkownikaProperty() {
        return nazwaUzytkownika;
    }

    public void setNazwaUzytkownika(String nazwaUzytkownika) {
        this.nazwaUzytkownika.set(nazwaUzytkownika);
    }

    public String getNazwaWlasnaUzytkownika() {
        return nazwaWlasnaUzytkownika.get();
    }

    public StringProperty nazwaWlasnaUzytkownikaProperty() {
        return nazwaWlasnaUzytkownika;
    }

    public void setNazwaWlasnaUzytkownika(String nazwaWlasnaUzytkownika) {
        this.nazwaWlasnaUzytkownika.set(nazwaWlasnaUzytkownika);
    }

    public String getRola() {
        return rola.get();
    }

    public StringProperty rolaProperty() {
        return rola;
    }

    public void setRola(String rola) {
        this.rola.set(rola);
    }

    public String getOstatniaAktualizacja() {
        return ostatniaAktualizacja.get();
    }

    public StringProperty ostatniaAktualizacjaProperty() {
        return ostatniaAktualizacja;
    }

    public void setOstatniaAktualizacja(String ostatniaAktualizacja) {
        this.ostatniaAktualizacja.set(ostatniaAktualizacja);
    }

    @Override
    public String toString() {
        // Returns null until setNazwaUzytkownika stores a value, because the property starts as
        // null; string concatenation with such an object gives "null".
        return nazwaUzytkownika.get();
    }
}
