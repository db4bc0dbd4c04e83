/*
 * Holds one linked-table row as JavaFX observable properties: an integer id, the text values nazwa
 * and rodzaj, start and end timestamps, a duration kept as text, and funkcja. Its fields have the
 * same types as those of TabelaPowiazaneStrazacyInneDzialaniaFx in this document; only the id is
 * named identyfikatorWydarzenia here. Values go in through the setters and come out through the
 * getters, or through the property objects for binding and listening. Nothing is computed or
 * validated.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane;

import java.sql.Timestamp;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class TabelaPowiazaneStrazacyWydarzeniaFx {
    /**
     * Final properties created with the instance. Until set, the id reads 0 and every String and
     * Timestamp reads null.
     */
    private final IntegerProperty identyfikatorWydarzenia = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();
    private final ObjectProperty<Timestamp> czasRozpoczecia = new SimpleObjectProperty<>();
    private final ObjectProperty<Timestamp> czasZakonczenia = new SimpleObjectProperty<>();
    /**
     * The duration is caller-supplied text. Changing either timestamp leaves it as it was, since
     * no code here links them.
     */
    private final StringProperty czasTrwania = new SimpleStringProperty();
    /**
     * funkcja is free text with no enforced set of values.
     */
    private final StringProperty funkcja = new SimpleStringProperty();

    public int getIdentyfikatorWydarzenia() {
        return identyfikatorWydarzenia.get();
    }

    /**
     * Hands out the same property object on every call, so a binding made once keeps tracking
     * later setIdentyfikatorWydarzenia calls.
     */
    public IntegerProperty identyfikatorWydarzeniaProperty() {
        return identyfikatorWydarzenia;
    }

    public void setIdentyfikatorWydarzenia(int identyfikatorWydarzenia) {
        this.identyfikatorWydarzenia.set(identyfikatorWydarzenia);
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

    public Timestamp getCzasRozpoczecia() {
        return czasRozpoczecia.get();
    }

    public ObjectProperty<Timestamp> czasRozpoczeciaProperty() {
        return czasRozpoczecia;
    }

    public void setCzasRozpoczecia(Timestamp czasRozpoczecia) {
        this.czasRozpoczecia.set(czasRozpoczecia);
    }

    public Timestamp getCzasZakonczenia() {
        return czasZakonczenia.get();
    }

    public ObjectProperty<Timestamp> czasZakonczeniaProperty() {
        return czasZakonczenia;
    }

    public void setCzasZakonczenia(Timestamp czasZakonczenia) {
        this.czasZakonczenia.set(czasZakonczenia);
    }

    public String getCzasTrwania() {
        return czasTrwania.get();
    }

    public StringProperty czasTrwaniaProperty() {
        return czasTrwania;
    }

    public void setCzasTrwania(String czasTrwania) {
        this.czasTrwania.set(czasTrwania);
    }

    public String getFunkcja() {
        return funkcja.get();
    }

    public StringProperty funkcjaProperty() {
        return funkcja;
    }

    public void setFunkcja(String funkcja) {
        this.funkcja.set(funkcja);
    }

    @Override
    public String toString() {
        // Concatenates the property objects, not their get() values, so each entry shows in
        // JavaFX's property string form rather than as the bare value.
        return "TabelaPowiazaneStrazacyWydarzenia{" +
                "identyfikatorWydarzenia=" + identyfikatorWydarzenia +
                ", nazwa=" + nazwa +
                ", rodzaj=" + rodzaj +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", czasTrwania=" + czasTrwania +
                ", funkcja=" + funkcja +
                '}';
    }
}
