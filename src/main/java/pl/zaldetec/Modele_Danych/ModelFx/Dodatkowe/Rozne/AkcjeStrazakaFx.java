/*
 * Holds four text values in JavaFX string properties, each filled once by the constructor and then
 * read or replaced through plain getters and setters. No property object leaves the class, so
 * other code can read and write the values but cannot bind to them or listen for changes.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne;

import javafx.beans.property.SimpleStringProperty;

public class AkcjeStrazakaFx {
    private final SimpleStringProperty identyfikatorAkcji;
    private final SimpleStringProperty nazwaAkcji;
    private final SimpleStringProperty rodzajAkcji;
    private final SimpleStringProperty czasWAkcji;

    public AkcjeStrazakaFx(String identyfikatorAkcji, String nazwaAkcji, String rodzajAkcji, String czasWAkcji) {
        this.identyfikatorAkcji = new SimpleStringProperty(identyfikatorAkcji);
        this.nazwaAkcji = new SimpleStringProperty(nazwaAkcji);
        this.rodzajAkcji = new SimpleStringProperty(rodzajAkcji);
        this.czasWAkcji = new SimpleStringProperty(czasWAkcji);
    }

    /**
     * The accessor pair for identyfikatorAkcji is named Id rather than after the field.
     */
    public String getId() {
        return identyfikatorAkcji.get();
    }

    public void setId(String wartosc) {
        identyfikatorAkcji.set(wartosc);
    }

    public String getNazwaAkcji() {
        return nazwaAkcji.get();
    }

    public void setNazwaAkcji(String wartosc) {
        nazwaAkcji.set(wartosc);
    }

    public String getRodzajAkcji() {
        return rodzajAkcji.get();
    }

    public void setRodzajAkcji(String wartosc) {
        rodzajAkcji.set(wartosc);
    }

    public String getCzasWAkcji() {
        return czasWAkcji.get();
    }

    public void setCzasWAkcji(String wartosc) {
        czasWAkcji.set(wartosc);
    }
    
    @Override
    public String toString() {
        // The text is fixed, so every instance shows the same string wherever toString is used,
        // whatever its fields hold.
        return "brak ustawien";
    }
}
