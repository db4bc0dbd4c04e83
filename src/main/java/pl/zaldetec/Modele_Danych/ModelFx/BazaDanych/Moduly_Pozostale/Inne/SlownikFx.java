package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * Observable JavaFX model of one dictionary word, a row of any SLOWNIK_* table (SLOWNIK_ID,
 * NAZWA, RODZAJ). Which dictionary it belongs to is kept by the list holding it.
 */
public class SlownikFx {

    /**
     * The properties are final and created once, so bindings to them last for the life of the
     * object. The setters change the value, never the property. Both text properties start null,
     * not empty.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();


    public int getIdentyfikator() {
        return identyfikator.get();
    }

    /**
     * The Property accessors follow the JavaFX naming pattern, so code that looks properties up by
     * name finds identyfikator, nazwa and rodzaj.
     */
    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public String getNazwa() {
        return nazwa.get();
    }

    public StringProperty nazwaProperty() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa.set(nazwa);
    }

    public String getRodzaj() {
        return rodzaj.get();
    }

    public StringProperty rodzajProperty() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj.set(rodzaj);
    }
}
