package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * Item of the firefighter choice boxes: the STRAZAK_ID with first name and surname. The box shows
 * toString, which is "Imie Nazwisko".
 */
public class StrazakFx {

    /**
     * The id starts at 0 until setIdentyfikator runs, so the blank start choice carries id 0.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    /**
     * Start empty, so an item with nothing set (the blank start choice of a dialog) shows no text.
     */
    private final StringProperty imie = new SimpleStringProperty("");
    private final StringProperty nazwisko = new SimpleStringProperty("");


    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public String getImie() {
        return imie.get();
    }

    public void setImie(String imie) {
        this.imie.set(imie);
    }

    public String getNazwisko() {
        return nazwisko.get();
    }

    public void setNazwisko(String nazwisko) {
        this.nazwisko.set(nazwisko);
    }

    /**
     * First name and surname joined by one space. Edit forms split the stored text back at the
     * first space.
     */
    public String getImieINazwisko() {
        // The space is always there, so with nothing set this gives " ". A part set to null shows
        // as the text "null". A first name that contains a space moves the later split point into
        // it: "Jan Maria" + "Kowalski" splits back as "Jan" and "Maria Kowalski".
        return imie.get() + " " + nazwisko.get();
    }

    @Override
    public String toString() {
        return getImieINazwisko();
    }
}
