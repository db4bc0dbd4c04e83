/*
 * Holds one linked-table row as JavaFX observable properties: an integer id, the text values nazwa
 * and rodzaj, start and end timestamps, a duration kept as text, and funkcja. Its fields have the
 * same types as those of TabelaPowiazaneStrazacyWydarzeniaFx in this document; only the id is
 * named identyfikatorInnegoDzialania here. Each value sits in a final property created with the
 * instance. It is reached through plain get/set methods or through the property object for binding
 * and listening.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane;

import java.sql.Timestamp;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class TabelaPowiazaneStrazacyInneDzialaniaFx {
    /**
     * With no constructor, a row that is built but not filled reads 0 for the id and null for
     * every String and Timestamp property.
     */
    private final IntegerProperty identyfikatorInnegoDzialania = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();
    private final ObjectProperty<Timestamp> czasRozpoczecia = new SimpleObjectProperty<>();
    private final ObjectProperty<Timestamp> czasZakonczenia = new SimpleObjectProperty<>();
    /**
     * The duration is text supplied from outside. Setting czasRozpoczecia or czasZakonczenia does
     * not refresh it, so a caller that changes either timestamp has to set this too if the two
     * should agree.
     */
    private final StringProperty czasTrwania = new SimpleStringProperty();
    /**
     * funkcja is stored as free text; no fixed set of values is enforced here.
     */
    private final StringProperty funkcja = new SimpleStringProperty();

    public int getIdentyfikatorInnegoDzialania() {
        return identyfikatorInnegoDzialania.get();
    }

    /**
     * Hands out the live final property. A binding made on it keeps working across later
     * setIdentyfikatorInnegoDzialania calls, because they change the value inside the same object.
     */
    public IntegerProperty identyfikatorInnegoDzialaniaProperty() {
        return identyfikatorInnegoDzialania;
    }

    public void setIdentyfikatorInnegoDzialania(int identyfikatorInnegoDzialania) {
        this.identyfikatorInnegoDzialania.set(identyfikatorInnegoDzialania);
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
        // Appends the property objects rather than their values, so each entry appears in JavaFX's
        // property string form and not as the plain value.
        return "TabelaPowiazaneStrazacyInneDzialania{" +
                "identyfikatorInnegoDzialania=" + identyfikatorInnegoDzialania +
                ", nazwa=" + nazwa +
                ", rodzaj=" + rodzaj +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", czasTrwania=" + czasTrwania +
                ", funkcja=" + funkcja +
                '}';
    }
}
