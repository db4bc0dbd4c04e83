package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * Pairs a statistic title with an object held in an untyped property. Any value can be stored, so
 * readers of getMenuButton must cast the result themselves.
 */
public class StatystykaFx {

    private final StringProperty tytulStatystyki = new SimpleStringProperty();

    private final ObjectProperty menuButton = new SimpleObjectProperty();

    public String getTytulStatystyki() {
        return tytulStatystyki.get();
    }

    public StringProperty tytulStatystykiProperty() {
        return tytulStatystyki;
    }

    public void setTytulStatystyki(String tytulStatystyki) {
        this.tytulStatystyki.set(tytulStatystyki);
    }

    public Object getMenuButton() {
        return menuButton.get();
    }

    public ObjectProperty menuButtonProperty() {
        return menuButton;
    }

    public void setMenuButton(Object menuButton) {
        this.menuButton.set(menuButton);
    }
}
