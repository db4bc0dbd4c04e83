/*
 * Carries one reminder row: an integer identifier, a name, a term name and a term value. Each is
 * exposed through a getter, a setter and a property accessor, so UI controls can bind to the live
 * JavaFX property and follow updates. No code here validates or converts values; the row only
 * stores what callers set.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Przypomnienia;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class PrzypomnieniaPojazdyFx {
    /**
     * Starts at 0 and, being a primitive int property, never holds null.
     */
    private final IntegerProperty identyfikatorPojazdu = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    private final StringProperty nazwaTerminu = new SimpleStringProperty();
    /**
     * The term is kept as a String, so any parsing, date comparison or format checks fall to the
     * code that sets or reads it.
     */
    private final StringProperty termin = new SimpleStringProperty();

    public int getIdentyfikatorPojazdu() {
        return identyfikatorPojazdu.get();
    }

    public IntegerProperty identyfikatorPojazduProperty() {
        return identyfikatorPojazdu;
    }

    public void setIdentyfikatorPojazdu(int identyfikatorPojazdu) {
        this.identyfikatorPojazdu.set(identyfikatorPojazdu);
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

    public String getNazwaTerminu() {
        return nazwaTerminu.get();
    }

    public StringProperty nazwaTerminuProperty() {
        return nazwaTerminu;
    }

    public void setNazwaTerminu(String nazwaTerminu) {
        this.nazwaTerminu.set(nazwaTerminu);
    }

    public String getTermin() {
        return termin.get();
    }

    public StringProperty terminProperty() {
        return termin;
    }

    public void setTermin(String termin) {
        this.termin.set(termin);
    }
}
