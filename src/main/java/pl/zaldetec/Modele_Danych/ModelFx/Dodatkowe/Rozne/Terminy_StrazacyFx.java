/*
 * Keeps five text values for one record in JavaFX string properties, set by the constructor and
 * changed through getters and setters; its display text is taken from nazwaTerminu.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne;

import javafx.beans.property.SimpleStringProperty;

public class Terminy_StrazacyFx {
    private final SimpleStringProperty identyfikator;
    private final SimpleStringProperty imie;
    private final SimpleStringProperty nazwisko;
    private final SimpleStringProperty termin;
    private final SimpleStringProperty nazwaTerminu;

    /**
     * The arguments map to the fields in declaration order.
     */
    public Terminy_StrazacyFx(String identyfikator, String imie, String nazwisko, String termin, String nazwaTerminu) {
        this.identyfikator = new SimpleStringProperty(identyfikator);
        this.imie = new SimpleStringProperty(imie);
        this.nazwisko = new SimpleStringProperty(nazwisko);
        this.termin = new SimpleStringProperty(termin);
        this.nazwaTerminu = new SimpleStringProperty(nazwaTerminu);
    }

    /**
     * The accessor pair for identyfikator is named Id rather than after the field.
     */
    public String getId() {
        return identyfikator.get();
    }

    public void setId(String wartosc) {
        identyfikator.set(wartosc);
    }

    public String getImie() {
        return imie.get();
    }

    public void setImie(String wartosc) {
        imie.set(wartosc);
    }

    public String getNazwisko() {
        return nazwisko.get();
    }

    public void setNazwisko(String wartosc) {
        nazwisko.set(wartosc);
    }

    public String getTermin() {
        return termin.get();
    }

    public void setTermin(String wartosc) {
        termin.set(wartosc);
    }

    public String getNazwaTerminu() {
        return nazwaTerminu.get();
    }

    public void setNazwaTerminu(String wartosc) {
        nazwaTerminu.set(wartosc);
    }

    @Override
    public String toString() {
        // Returns the current nazwaTerminu, so the text follows any later setNazwaTerminu; when
        // nazwaTerminu holds null this returns null, and string concatenation with the object then
        // yields "null".
        return nazwaTerminu.getValue();
    }
}
