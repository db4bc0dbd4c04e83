/*
 * Describes one table row of a firefighter's participation in activities other than actions, using
 * JavaFX properties: an int identifier plus name, kind and participation time kept as strings. A
 * new row starts with identifier 0 and null strings. Values arrive only through the setters, and
 * the ...Property accessors expose the live properties that a table column can bind to or observe.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * Model wiersza tabeli statystyk strażaka
 * Reprezentuje udział strażaka w innych działaniach poza akcjami
 */
public class ModelTabelaStatystykiStrazakWInnychDzialaniachFx {

    // Zmienne
    private final IntegerProperty identyfikatorInnegoDzialania = new SimpleIntegerProperty();
    private final StringProperty nazwaInnegoDzialania = new SimpleStringProperty();
    private final StringProperty rodzajInnegoDzialania = new SimpleStringProperty();
    /**
     * Participation time is stored as ready-made text; nothing here parses or validates it, so
     * whatever format the caller produces is what the table shows.
     */
    private final StringProperty czasUdzialu = new SimpleStringProperty();

    // Getters and setters
    public int getIdentyfikatorInnegoDzialania() {
        return identyfikatorInnegoDzialania.get();
    }

    public IntegerProperty identyfikatorInnegoDzialaniaProperty() {
        return identyfikatorInnegoDzialania;
    }

    /**
     * Like every setter here, this throws a runtime exception if the property has been bound to
     * another observable with bind().
     */
    public void setIdentyfikatorInnegoDzialania(int identyfikatorInnegoDzialania) {
        this.identyfikatorInnegoDzialania.set(identyfikatorInnegoDzialania);
    }

    public String getNazwaInnegoDzialania() {
        return nazwaInnegoDzialania.get();
    }

    public StringProperty nazwaInnegoDzialaniaProperty() {
        return nazwaInnegoDzialania;
    }

    public void setNazwaInnegoDzialania(String nazwaInnegoDzialania) {
        this.nazwaInnegoDzialania.set(nazwaInnegoDzialania);
    }

    public String getRodzajInnegoDzialania() {
        return rodzajInnegoDzialania.get();
    }

    public StringProperty rodzajInnegoDzialaniaProperty() {
        return rodzajInnegoDzialania;
    }

    public void setRodzajInnegoDzialania(String rodzajInnegoDzialania) {
        this.rodzajInnegoDzialania.set(rodzajInnegoDzialania);
    }

    public String getCzasUdzialu() {
        return czasUdzialu.get();
    }

    public StringProperty czasUdzialuProperty() {
        return czasUdzialu;
    }

    public void setCzasUdzialu(String czasUdzialu) {
        this.czasUdzialu.set(czasUdzialu);
    }

    // Used to string
    @Override
    public String toString() {
        // Concatenates the property objects themselves, so each field appears in the property's
        // own wrapper text rather than as a bare value.
        return "ModelTabelaStatystykiStrazakWInnychDzialaniach{" +
                "identyfikatorInnegoDzialania=" + identyfikatorInnegoDzialania +
                ", nazwaInnegoDzialania=" + nazwaInnegoDzialania +
                ", rodzajInnegoDzialania=" + rodzajInnegoDzialania +
                ", czasUdzialu=" + czasUdzialu +
                '}';
    }
}
