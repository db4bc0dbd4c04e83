package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * Item of the equipment choice boxes: the SPRZET_ID with its name. The box shows toString,
 * which is the name.
 */
public class SprzetFx {

    /**
     * The id starts at 0 and the name at null until the setters run, so an item built without them
     * has both.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();


    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public String getNazwa() {
        return nazwa.get();
    }

    public void setNazwa(String nazwa) {
        this.nazwa.set(nazwa);
    }

    @Override
    public String toString() {
        // Returns null while no name has been set. The name is the only text the box shows for the
        // item.
        return getNazwa();
    }
}
