/*
 * Holds a title string and a MenuButton as JavaFX properties, each with a getter, a setter and a
 * property accessor, so a table cell or a listener can observe them.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.control.MenuButton;

/**
 * Pairs a statistic title with the menu button shown in its row of the statistics table.
 */
public class StatystykaFx {

    private final StringProperty tytulStatystyki = new SimpleStringProperty();

    private final ObjectProperty<MenuButton> menuButton = new SimpleObjectProperty<>();

    public String getTytulStatystyki() {
        return tytulStatystyki.get();
    }

    public StringProperty tytulStatystykiProperty() {
        return tytulStatystyki;
    }

    public void setTytulStatystyki(String tytulStatystyki) {
        this.tytulStatystyki.set(tytulStatystyki);
    }

    public MenuButton getMenuButton() {
        return menuButton.get();
    }

    /**
     * Returned as a raw ObjectProperty, so a value read through it must be cast to MenuButton, and
     * calls to set on it are not type-checked.
     */
    public ObjectProperty menuButtonProperty() {
        return menuButton;
    }

    public void setMenuButton(MenuButton menuButton) {
        this.menuButton.set(menuButton);
    }
}
