/*
 * Holds one linked-table row as JavaFX observable properties: an integer id, an amount and a year
 * both kept as text, a payment date as LocalDate, and the text values rodzajWplaty and
 * przyjmujacySkladke. Callers fill the row through the setters. They read it through the getters,
 * or through the property objects, which can be bound or observed. The class does no parsing, so
 * every value stays exactly as the caller gave it.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane;

import java.time.LocalDate;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class TabelaPowiazaneStrazacySkladkiFx {
    /**
     * The id starts at 0, and the String and LocalDate properties start at null, until a setter is
     * called.
     */
    private final IntegerProperty identyfikatorSkladki = new SimpleIntegerProperty();
    /**
     * The amount is a String, so no numeric range, rounding or sign rule is applied here. Summing
     * or comparing amounts needs parsing outside this class.
     */
    private final StringProperty wysokoscSkladki = new SimpleStringProperty();
    /**
     * The year is also a String, so comparing two values as text matches numeric order only while
     * both have the same number of digits. For example, "999" compares greater than "2000".
     */
    private final StringProperty skladkaZaRok = new SimpleStringProperty();
    /**
     * Unlike the Timestamp-based rows in this document, the payment date is a LocalDate with no
     * time of day.
     */
    private final ObjectProperty<LocalDate> dataWplaty = new SimpleObjectProperty<>();
    private final StringProperty rodzajWplaty = new SimpleStringProperty();
    private final StringProperty przyjmujacySkladke = new SimpleStringProperty();

    public int getIdentyfikatorSkladki() {
        return identyfikatorSkladki.get();
    }

    public IntegerProperty identyfikatorSkladkiProperty() {
        return identyfikatorSkladki;
    }

    public void setIdentyfikatorSkladki(int identyfikatorSkladki) {
        this.identyfikatorSkladki.set(identyfikatorSkladki);
    }

    public String getWysokoscSkladki() {
        return wysokoscSkladki.get();
    }

    public StringProperty wysokoscSkladkiProperty() {
        return wysokoscSkladki;
    }

    public void setWysokoscSkladki(String wysokoscSkladki) {
        this.wysokoscSkladki.set(wysokoscSkladki);
    }

    public String getSkladkaZaRok() {
        return skladkaZaRok.get();
    }

    public StringProperty skladkaZaRokProperty() {
        return skladkaZaRok;
    }

    public void setSkladkaZaRok(String skladkaZaRok) {
        this.skladkaZaRok.set(skladkaZaRok);
    }

    public LocalDate getDataWplaty() {
        return dataWplaty.get();
    }

    /**
     * Returns the live property object itself, so a listener added to it fires on later
     * setDataWplaty calls.
     */
    public ObjectProperty<LocalDate> dataWplatyProperty() {
        return dataWplaty;
    }

    public void setDataWplaty(LocalDate dataWplaty) {
        this.dataWplaty.set(dataWplaty);
    }

    public String getRodzajWplaty() {
        return rodzajWplaty.get();
    }

    public StringProperty rodzajWplatyProperty() {
        return rodzajWplaty;
    }

    public void setRodzajWplaty(String rodzajWplaty) {
        this.rodzajWplaty.set(rodzajWplaty);
    }

    public String getPrzyjmujacySkladke() {
        return przyjmujacySkladke.get();
    }

    public StringProperty przyjmujacySkladkeProperty() {
        return przyjmujacySkladke;
    }

    public void setPrzyjmujacySkladke(String przyjmujacySkladke) {
        this.przyjmujacySkladke.set(przyjmujacySkladke);
    }

    @Override
    public String toString() {
        // Appends the property objects rather than their get() values, so each entry shows in the
        // property's own string form.
        return "TabelaPowiazaneStrazacySkladki{" +
                "identyfikatorSkladki=" + identyfikatorSkladki +
                ", wysokoscSkladki=" + wysokoscSkladki +
                ", skladkaZaRok=" + skladkaZaRok +
                ", dataWplaty=" + dataWplaty +
                ", rodzajWplaty=" + rodzajWplaty +
                ", przyjmujacySkladke=" + przyjmujacySkladke +
                '}';
    }
}
