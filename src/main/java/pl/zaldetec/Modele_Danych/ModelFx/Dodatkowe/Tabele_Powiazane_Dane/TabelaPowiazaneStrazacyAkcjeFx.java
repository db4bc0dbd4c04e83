/*
 * Holds one linked-table row as JavaFX observable properties: an integer id, the text values nazwa
 * and rodzaj, an alarm timestamp, and czasUdzialu kept as text. Values are written through the
 * setters and read through the getters, or through the property objects when a caller needs to
 * bind or observe them. Nothing here is computed or validated.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane;

import java.sql.Timestamp;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class TabelaPowiazaneStrazacyAkcjeFx {
    /**
     * The field is named identyfikatorAkcji, but its accessors use the shorter name identyfikator.
     * A name-based lookup that follows the JavaFX getX/xProperty pattern therefore finds it as
     * identyfikator, not as identyfikatorAkcji.
     */
    private final IntegerProperty identyfikatorAkcji = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();
    private final ObjectProperty<Timestamp> czasAlarmu = new SimpleObjectProperty<>();
    /**
     * czasUdzialu is plain text set by the caller and is never derived from czasAlarmu. Until set,
     * it and the other String and Timestamp properties are null, while the id reads 0.
     */
    private final StringProperty czasUdzialu = new SimpleStringProperty();

    public int getIdentyfikator() {
        return identyfikatorAkcji.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikatorAkcji;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikatorAkcji.set(identyfikator);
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

    public Timestamp getCzasAlarmu() {
        return czasAlarmu.get();
    }

    public ObjectProperty<Timestamp> czasAlarmuProperty() {
        return czasAlarmu;
    }

    public void setCzasAlarmu(Timestamp czasAlarmu) {
        this.czasAlarmu.set(czasAlarmu);
    }

    public String getCzasUdzialu() {
        return czasUdzialu.get();
    }

    public StringProperty czasUdzialuProperty() {
        return czasUdzialu;
    }

    public void setCzasUdzialu(String czasUdzialu) {
        this.czasUdzialu.set(czasUdzialu);
    }

    @Override
    public String toString() {
        // Labels the output AkcjaIUczestnik instead of the class name. It appends the property
        // objects rather than their values, so each entry shows in the property's own string form.
        return "AkcjaIUczestnik{" +
                "identyfikator=" + identyfikatorAkcji +
                ", nazwa=" + nazwa +
                ", rodzaj=" + rodzaj +
                ", czasAlarmu=" + czasAlarmu +
                ", czasUdzialu=" + czasUdzialu +
                '}';
    }
}
