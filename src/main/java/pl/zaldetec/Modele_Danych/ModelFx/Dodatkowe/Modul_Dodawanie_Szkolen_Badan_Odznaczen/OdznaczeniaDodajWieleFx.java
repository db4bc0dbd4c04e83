/*
 * Holds one editable row of six string values and one integer identifier, each in a JavaFX
 * property created empty by the constructor. The strings are read and written only through get/set
 * pairs. Only the integer exposes its property object for listeners or bindings.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Dodawanie_Szkolen_Badan_Odznaczen;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;

public class OdznaczeniaDodajWieleFx {
    private final SimpleStringProperty identyfikator;
    private final IntegerProperty identyfikatorStrazaka;
    /**
     * The accessors are named getImieNazwisko and setImieNazwisko while this field is
     * imieINazwisko, so code that looks values up by accessor name must use imieNazwisko.
     */
    private final SimpleStringProperty imieINazwisko;
    private final SimpleStringProperty nazwa;
    /**
     * Stored as a plain string with no parsing, so whatever format the caller passes is kept
     * unchanged.
     */
    private final SimpleStringProperty dataNadania;
    private final SimpleStringProperty numerLegitymacji;
    private final SimpleStringProperty uwagi;

    public OdznaczeniaDodajWieleFx() {
        this.identyfikator = new SimpleStringProperty();
        // Starts at 0, while every string property built around it starts at null.
        this.identyfikatorStrazaka = new SimpleIntegerProperty();
        this.imieINazwisko = new SimpleStringProperty();
        this.nazwa = new SimpleStringProperty();
        this.dataNadania = new SimpleStringProperty();
        this.numerLegitymacji = new SimpleStringProperty();
        this.uwagi = new SimpleStringProperty();
    }

    public String getId(){return identyfikator.get();}
    public void setId(String wartosc){identyfikator.set(wartosc);}

    public int getIdentyfikatorStrazaka() {
        return identyfikatorStrazaka.get();
    }
    public IntegerProperty identyfikatorStrazakaProperty() {
        return identyfikatorStrazaka;
    }
    public void setIdentyfikatorStrazaka(int identyfikatorStrazaka) {
        this.identyfikatorStrazaka.set(identyfikatorStrazaka);
    }

    public String getImieNazwisko(){return imieINazwisko.get();}
    public void setImieNazwisko(String wartosc){imieINazwisko.set(wartosc);}

    public String getNazwa(){return nazwa.get();}
    public void setNazwa(String wartosc){nazwa.set(wartosc);}

    public String getDataNadania(){return dataNadania.get();}
    public void setDataNadania(String wartosc){dataNadania.set(wartosc);}

    public String getNumerLegitymacji(){return numerLegitymacji.get();}
    public void setNumerLegitymacji(String wartosc){numerLegitymacji.set(wartosc);}

    public String getUwagi(){return uwagi.get();}
    public void setUwagi(String wartosc){uwagi.set(wartosc);}

}
