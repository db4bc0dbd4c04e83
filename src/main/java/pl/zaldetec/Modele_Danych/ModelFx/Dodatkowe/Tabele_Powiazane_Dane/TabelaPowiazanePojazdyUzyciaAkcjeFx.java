/*
 * Carries one row of a table listing a vehicle's uses in actions: identifier, name, kind, three
 * Timestamp moments (alarm, start, end), and duration, kilometres and fuel as text. Each value
 * lives in its own JavaFX property, so a table column can bind to the ...Property accessor and
 * refresh when a setter changes it. The class derives nothing: duration is not computed from the
 * start and end timestamps, and kilometres and fuel are not parsed. Whoever fills a row must
 * therefore keep these values consistent. A new row holds identifier 0 and null in every other
 * property.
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
 * Reprezentuje wiersz tabeli użycia pojazdów w akcjach
 * Dane
 *    - identyfikatorInnegoAkcji
 *    - nazwaAkcji
 *    - rodzaj
 *    - czasZaalarmowania
 *    - czasRozpoczecia
 *    - czasZakonczenia
 *    - czasTrwania
 *    - przejechaneKilometry
 *    - zuzytePaliwo
 */
public class TabelaPowiazanePojazdyUzyciaAkcjeFx {

    // Zmienne
    private final IntegerProperty identyfikatorInnegoAkcji = new SimpleIntegerProperty();
    private final StringProperty nazwaAkcji = new SimpleStringProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();
    /**
     * Timestamps are held as ObjectProperty values; each getter returns the same Timestamp object
     * that was set, or null if no value was set.
     */
    private final ObjectProperty<Timestamp> czasZaalarmowania = new SimpleObjectProperty<>();
    private final ObjectProperty<Timestamp> czasRozpoczecia = new SimpleObjectProperty<>();
    private final ObjectProperty<Timestamp> czasZakonczenia = new SimpleObjectProperty<>();
    /**
     * Stored as text beside the timestamps rather than derived from them. For a start of 10:00 and
     * an end of 11:30, this class still shows whatever string the caller set, not 1:30 on its own.
     */
    private final StringProperty czasTrwania = new SimpleStringProperty();
    /**
     * Kilometres and fuel are kept as strings, so any unit or decimal format reaches the table
     * unchanged, and no arithmetic is possible here without parsing.
     */
    private final StringProperty przejechaneKilometry = new SimpleStringProperty();
    private final StringProperty zuzytePaliwo = new SimpleStringProperty();

    // Getters and setters
    public int getIdentyfikatorInnegoAkcji() {
        return identyfikatorInnegoAkcji.get();
    }

    public IntegerProperty identyfikatorInnegoAkcjiProperty() {
        return identyfikatorInnegoAkcji;
    }

    /**
     * In JavaFX, setting a property that has been bound with bind() throws a runtime exception;
     * this applies to every setter in the class.
     */
    public void setIdentyfikatorInnegoAkcji(int identyfikatorInnegoAkcji) {
        this.identyfikatorInnegoAkcji.set(identyfikatorInnegoAkcji);
    }

    public String getNazwaAkcji() {
        return nazwaAkcji.get();
    }

    public StringProperty nazwaAkcjiProperty() {
        return nazwaAkcji;
    }

    public void setNazwaAkcji(String nazwaAkcji) {
        this.nazwaAkcji.set(nazwaAkcji);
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

    public Timestamp getCzasZaalarmowania() {
        return czasZaalarmowania.get();
    }

    public ObjectProperty<Timestamp> czasZaalarmowaniaProperty() {
        return czasZaalarmowania;
    }

    public void setCzasZaalarmowania(Timestamp czasZaalarmowania) {
        this.czasZaalarmowania.set(czasZaalarmowania);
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
        // Prints each property object rather than its bare value, so the output carries JavaFX
        // property wrapper text around every field.
        return "TabelaPowiazanePojazdyUzyciaAkcje{" +
                "identyfikatorInnegoAkcji=" + identyfikatorInnegoAkcji +
                ", nazwaAkcji=" + nazwaAkcji +
                ", rodzaj=" + rodzaj +
                ", czasZaalarmowania=" + czasZaalarmowania +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", czasTrwania=" + czasTrwania +
                ", przejechaneKilometry=" + przejechaneKilometry +
                ", zuzytePaliwo=" + zuzytePaliwo +
                '}';
    }
}
