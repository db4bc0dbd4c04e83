/*
 * Carries one row of a table listing a vehicle's uses in activities other than actions. The row
 * holds the activity's identifier, name and kind, start and end Timestamps, and duration,
 * kilometres and fuel as text. Every value sits in its own JavaFX property exposed through a
 * ...Property accessor, so bound table columns update when a setter runs. Unlike the action row,
 * there is no alarm time. Nothing here computes duration from the two timestamps or parses the
 * numeric-looking strings, and a fresh row holds identifier 0 and null elsewhere.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane;

import java.sql.Timestamp;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * Reprezentuje wiersz tabeli innych działań powiązanych z pojazdami
 */
public class TabelaPowiazanePojazdyUzyciaInneDzialaniaFx {

    // Inicjalizacja zmiennych
    private final IntegerProperty identyfikatorInnegoDzialania = new SimpleIntegerProperty();
    private final StringProperty nazwaInnegoDzialania = new SimpleStringProperty();
    private final StringProperty rodzajInnegoDzialania= new SimpleStringProperty();
    /**
     * Getters return the stored Timestamp object itself, or null if no setter has run. Start and
     * end are not checked against each other, so an end earlier than the start is accepted.
     */
    private final ObjectProperty<Timestamp> czasRozpoczecia = new SimpleObjectProperty<>();
    private final ObjectProperty<Timestamp> czasZakonczenia = new SimpleObjectProperty<>();
    /**
     * Duration is plain text supplied by the caller; changing start or end does not update it, so
     * both must be set together to stay consistent.
     */
    private final StringProperty czasTrwania = new SimpleStringProperty();
    /**
     * Distance and fuel stay strings, so whatever unit or number format the caller uses reaches
     * the table as is.
     */
    private final StringProperty przejechaneKilometry = new SimpleStringProperty();
    private final StringProperty zuzytePaliwo = new SimpleStringProperty();

    // Getters and Setters

    public int getIdentyfikatorInnegoDzialania() {
        return identyfikatorInnegoDzialania.get();
    }

    public IntegerProperty identyfikatorInnegoDzialaniaProperty() {
        return identyfikatorInnegoDzialania;
    }

    /**
     * Calling a setter on a property bound with bind() throws a runtime exception; this holds for
     * every setter in this class.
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

    public String getPrzejechaneKilometry() {
        return przejechaneKilometry.get();
    }

    public StringProperty przejechaneKilometryProperty() {
        return przejechaneKilometry;
    }

    public void setPrzejechaneKilometry(String przejechaneKilometry) {
        this.przejechaneKilometry.set(przejechaneKilometry);
    }

    public String getZuzytePaliwo() {
        return zuzytePaliwo.get();
    }

    public StringProperty zuzytePaliwoProperty() {
        return zuzytePaliwo;
    }

    public void setZuzytePaliwo(String zuzytePaliwo) {
        this.zuzytePaliwo.set(zuzytePaliwo);
    }

    // used to string
    @Override
    public String toString() {
        // Concatenates the property objects, so each field appears wrapped in its property's own
        // text rather than as a bare value.
        return "TabelaPowiazanePojazdyUzyciaInneDzialania{" +
                "identyfikatorInnegoDzialania=" + identyfikatorInnegoDzialania +
                ", nazwaInnegoDzialania=" + nazwaInnegoDzialania +
                ", rodzajInnegoDzialania=" + rodzajInnegoDzialania +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", czasTrwania=" + czasTrwania +
                ", przejechaneKilometry=" + przejechaneKilometry +
                ", zuzytePaliwo=" + zuzytePaliwo +
                '}';
    }
}
