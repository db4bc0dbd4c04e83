/*
 * Holds one linked-table row as JavaFX observable properties: an integer id, the text values
 * wnioskowaneOdznaczenie and status, and a date held as LocalDate. Callers set and read each value
 * through its get/set pair, or use the property object to bind or observe it. No checks are made
 * on any value.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane;

import java.time.LocalDate;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class TabelaPowiazaneStrazacyWnioskioOdznaczeniaFx {
    /**
     * With no constructor, the id reads 0 and the other three properties read null until set.
     */
    private final IntegerProperty identyfikatorWniosku = new SimpleIntegerProperty();
    private final StringProperty wnioskowaneOdznaczenie = new SimpleStringProperty();
    /**
     * status is plain text with no enforced set of values, so any String, null included, is
     * accepted.
     */
    private final StringProperty status = new SimpleStringProperty();
    /**
     * A LocalDate with no time part, unlike the Timestamp fields of the other rows in this
     * document.
     */
    private final ObjectProperty<LocalDate> dataWniosku = new SimpleObjectProperty<>();

    public int getIdentyfikatorWniosku() {
        return identyfikatorWniosku.get();
    }

    /**
     * Returns the live final property, so anything bound to it sees later setIdentyfikatorWniosku
     * calls.
     */
    public IntegerProperty identyfikatorWnioskuProperty() {
        return identyfikatorWniosku;
    }

    public void setIdentyfikatorWniosku(int identyfikatorWniosku) {
        this.identyfikatorWniosku.set(identyfikatorWniosku);
    }

    public String getWnioskowaneOdznaczenie() {
        return wnioskowaneOdznaczenie.get();
    }

    public StringProperty wnioskowaneOdznaczenieProperty() {
        return wnioskowaneOdznaczenie;
    }

    public void setWnioskowaneOdznaczenie(String wnioskowaneOdznaczenie) {
        this.wnioskowaneOdznaczenie.set(wnioskowaneOdznaczenie);
    }

    public String getStatus() {
        return status.get();
    }

    public StringProperty statusProperty() {
        return status;
    }

    public void setStatus(String status) {
        this.status.set(status);
    }

    public LocalDate getDataWniosku() {
        return dataWniosku.get();
    }

    public ObjectProperty<LocalDate> dataWnioskuProperty() {
        return dataWniosku;
    }

    public void setDataWniosku(LocalDate dataWniosku) {
        this.dataWniosku.set(dataWniosku);
    }

    @Override
    public String toString() {
        // Appends the property objects rather than their values, so each entry appears in the
        // property's own string form.
        return "TabelaPowiazaneStrazacyWnioskioOdznaczenia{" +
                "identyfikatorWniosku=" + identyfikatorWniosku +
                ", wnioskowaneOdznaczenie=" + wnioskowaneOdznaczenie +
                ", status=" + status +
                ", dataWniosku=" + dataWniosku +
                '}';
    }
}
