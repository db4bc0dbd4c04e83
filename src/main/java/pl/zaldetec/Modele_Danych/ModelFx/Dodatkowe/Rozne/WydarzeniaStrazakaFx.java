/*
 * Holds four text values in JavaFX string properties filled by the constructor, each with a
 * getter, a setter and a property accessor named after its field. The accessors return the
 * concrete SimpleStringProperty fields, so callers can bind to or listen on the same objects that
 * the setters change.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne;

import javafx.beans.property.SimpleStringProperty;

public class WydarzeniaStrazakaFx {
    private final SimpleStringProperty identyfikatorWydarzenia;
    private final SimpleStringProperty nazwaWydarzenia;
    private final SimpleStringProperty rodzajWydarzenia;
    private final SimpleStringProperty czasWWydarzeniach;

    /**
     * The arguments map to the fields in declaration order; a null argument leaves that property
     * holding null.
     */
    public WydarzeniaStrazakaFx(String identyfikatorWydarzenia, String nazwaWydarzenia, String rodzajWydarzenia, String czasWWydarzeniach) {
        this.identyfikatorWydarzenia = new SimpleStringProperty(identyfikatorWydarzenia);
        this.nazwaWydarzenia = new SimpleStringProperty(nazwaWydarzenia);
        this.rodzajWydarzenia = new SimpleStringProperty(rodzajWydarzenia);
        this.czasWWydarzeniach = new SimpleStringProperty(czasWWydarzeniach);
    }


    public String getIdentyfikatorWydarzenia() {
        return identyfikatorWydarzenia.get();
    }

    /**
     * Returns the field itself, so a listener on it is notified by setIdentyfikatorWydarzenia.
     */
    public SimpleStringProperty identyfikatorWydarzeniaProperty() {
        return identyfikatorWydarzenia;
    }

    public void setIdentyfikatorWydarzenia(String identyfikatorWydarzenia) {
        this.identyfikatorWydarzenia.set(identyfikatorWydarzenia);
    }

    public String getNazwaWydarzenia() {
        return nazwaWydarzenia.get();
    }

    public SimpleStringProperty nazwaWydarzeniaProperty() {
        return nazwaWydarzenia;
    }

    public void setNazwaWydarzenia(String nazwaWydarzenia) {
        this.nazwaWydarzenia.set(nazwaWydarzenia);
    }

    public String getRodzajWydarzenia() {
        return rodzajWydarzenia.get();
    }

    public SimpleStringProperty rodzajWydarzeniaProperty() {
        return rodzajWydarzenia;
    }

    public void setRodzajWydarzenia(String rodzajWydarzenia) {
        this.rodzajWydarzenia.set(rodzajWydarzenia);
    }

    public String getCzasWWydarzeniach() {
        return czasWWydarzeniach.get();
    }

    /**
     * This value is stored as text, so any numeric use must parse it first.
     */
    public SimpleStringProperty czasWWydarzeniachProperty() {
        return czasWWydarzeniach;
    }

    public void setCzasWWydarzeniach(String czasWWydarzeniach) {
        this.czasWWydarzeniach.set(czasWWydarzeniach);
    }

    @Override
    public String toString() {
        // The text is fixed, so every instance shows the same string wherever toString is used,
        // regardless of its field values.
        return "brak ustawien";
    }
}
