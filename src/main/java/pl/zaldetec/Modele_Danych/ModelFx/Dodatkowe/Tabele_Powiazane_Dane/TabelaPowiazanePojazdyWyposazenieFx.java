/*
 * Holds one row of the equipment table shown among a vehicle's extra data: equipment identifier,
 * identifier of the vehicle it belongs to, equipment name and location. Each value is a JavaFX
 * property exposed through a ...Property accessor, so a table column can bind to it and refresh on
 * setter calls. A new row has both identifiers at 0 and a null name and location.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * Reprezentuje model sprzętu do generowania informacji w tabeli w dodatkowych danych pojazdów
 * Zawiera:
 *  - identyfikatorSprzetu
 *  - identyfikatorPojazdu
 *  - nazwaSprzetu
 *  - lokalizacja
 */
public class TabelaPowiazanePojazdyWyposazenieFx {

    // Inicjalizacja
    private final IntegerProperty identyfikatorSprzetu = new SimpleIntegerProperty();
    /**
     * Links the equipment to a vehicle only by number; nothing here checks that the vehicle exists
     * or that the value differs from the default 0.
     */
    private final IntegerProperty identyfikatorPojazdu = new SimpleIntegerProperty();
    private final StringProperty nazwaSprzetu = new SimpleStringProperty();
    /**
     * Location is free text passed straight to the table with no checks.
     */
    private final StringProperty lokalizacja = new SimpleStringProperty();

    // getters and setters
    public int getIdentyfikatorSprzetu() {
        return identyfikatorSprzetu.get();
    }

    public IntegerProperty identyfikatorSprzetuProperty() {
        return identyfikatorSprzetu;
    }

    public void setIdentyfikatorSprzetu(int identyfikatorSprzetu) {
        this.identyfikatorSprzetu.set(identyfikatorSprzetu);
    }

    public int getIdentyfikatorPojazdu() {
        return identyfikatorPojazdu.get();
    }

    public IntegerProperty identyfikatorPojazduProperty() {
        return identyfikatorPojazdu;
    }

    public void setIdentyfikatorPojazdu(int identyfikatorPojazdu) {
        this.identyfikatorPojazdu.set(identyfikatorPojazdu);
    }

    public String getNazwaSprzetu() {
        return nazwaSprzetu.get();
    }

    public StringProperty nazwaSprzetuProperty() {
        return nazwaSprzetu;
    }

    public void setNazwaSprzetu(String nazwaSprzetu) {
        this.nazwaSprzetu.set(nazwaSprzetu);
    }

    public String getLokalizacja() {
        return lokalizacja.get();
    }

    public StringProperty lokalizacjaProperty() {
        return lokalizacja;
    }

    public void setLokalizacja(String lokalizacja) {
        this.lokalizacja.set(lokalizacja);
    }

    // used to string
    @Override
    public String toString() {
        // Prints the property objects rather than bare values, so each field shows in its
        // property's own text form.
        return "TabelaPowiazanePojazdyWyposazenie{" +
                "identyfikatorSprzetu=" + identyfikatorSprzetu +
                ", identyfikatorPojazdu=" + identyfikatorPojazdu +
                ", nazwaSprzetu=" + nazwaSprzetu +
                ", lokalizacja=" + lokalizacja +
                '}';
    }
}
