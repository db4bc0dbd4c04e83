/*
 * Holds one linked-table row as a set of JavaFX observable properties: an integer id, the text
 * values nazwaInnegoDzialania and rodzajInnegoDzialania, start and end timestamps, a duration kept
 * as text, and uwagi. Each value lives in a final property object created with the instance.
 * Callers read and write it through the get/set pair, or take the property itself to bind or
 * listen to it. Nothing here computes or checks a value, so the getters return exactly what was
 * last set.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane;

import java.sql.Timestamp;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class TabelaPowiazaneSprzetUzyciaInneDzialaniaFx {
    /**
     * The property objects are final and built at construction, so a binding or listener attached
     * to one stays attached for the life of the row. With no constructor, the id reads 0 and every
     * String and Timestamp property reads null until set.
     */
    private final IntegerProperty identyfikatorInnegoDzialania = new SimpleIntegerProperty();
    private final StringProperty nazwaInnegoDzialania = new SimpleStringProperty();
    private final StringProperty rodzajInnegoDzialania = new SimpleStringProperty();
    /**
     * Start and end are independent values. Setting either one leaves czasTrwania untouched,
     * because nothing in this class derives the duration from them.
     */
    private final ObjectProperty<Timestamp> czasRozpoczecia = new SimpleObjectProperty<>();
    private final ObjectProperty<Timestamp> czasZakonczenia = new SimpleObjectProperty<>();
    /**
     * The duration is free text supplied by the caller, not a number, so no arithmetic or format
     * check is applied to it.
     */
    private final StringProperty czasTrwania = new SimpleStringProperty();
    private final StringProperty uwagi = new SimpleStringProperty();

    public int getIdentyfikatorInnegoDzialania() {
        return identyfikatorInnegoDzialania.get();
    }

    /**
     * Returns the live property object itself, so anything bound to it sees every later
     * setIdentyfikatorInnegoDzialania call. The getX/setX/xProperty trio follows the JavaFX naming
     * pattern that name-based property lookups rely on.
     */
    public IntegerProperty identyfikatorInnegoDzialaniaProperty() {
        return identyfikatorInnegoDzialania;
    }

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

    public String getUwagi() {
        return uwagi.get();
    }

    public StringProperty uwagiProperty() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi.set(uwagi);
    }

    @Override
    public String toString() {
        // Concatenates the property objects themselves, not their get() values, so each entry
        // appears in the property's own JavaFX string form (for example IntegerProperty [value:
        // 0]) rather than as the bare value. The label also leaves off the Fx suffix of the class
        // name.
        return "TabelaPowiazaneSprzetUzyciaInneDzialania{" +
                "identyfikatorInnegoDzialania=" + identyfikatorInnegoDzialania +
                ", nazwaInnegoDzialania=" + nazwaInnegoDzialania +
                ", rodzajInnegoDzialania=" + rodzajInnegoDzialania +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", czasTrwania=" + czasTrwania +
                ", uwagi=" + uwagi +
                '}';
    }
}
