/*
 * Holds one editable row of seven string values and one integer identifier, each wrapped in a
 * JavaFX property that the constructor creates empty. The strings are reached only through get/set
 * pairs. The integer alone also exposes its property object, so it is the only value that outside
 * code can observe or bind to directly.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Dodawanie_Szkolen_Badan_Odznaczen;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;

public class BadaniaDodajWieleFx {
    /**
     * getId and setId read and write this field, which stays null until setId runs; every string
     * property in this class starts out null the same way.
     */
    private final SimpleStringProperty identyfikator;
    /**
     * Unlike the string fields, this starts at 0 rather than null.
     */
    private final IntegerProperty identyfikatorStrazaka;
    private final SimpleStringProperty imieNazwisko;
    private final SimpleStringProperty nazwa;
    /**
     * Both dates are plain strings kept exactly as set; nothing here parses them or checks that
     * one comes before the other.
     */
    private final SimpleStringProperty dataBadania;
    private final SimpleStringProperty dataWaznosci;
    private final SimpleStringProperty numerZaswiadczenia;
    private final SimpleStringProperty uwagi;

    public BadaniaDodajWieleFx() {
        this.identyfikator = new SimpleStringProperty();
        this.identyfikatorStrazaka = new SimpleIntegerProperty();
        this.imieNazwisko = new SimpleStringProperty();
        this.nazwa = new SimpleStringProperty();
        this.dataBadania = new SimpleStringProperty();
        this.dataWaznosci = new SimpleStringProperty();
        this.numerZaswiadczenia = new SimpleStringProperty();
        this.uwagi = new SimpleStringProperty();
    }

    public String getId(){return identyfikator.get();}
    public void setId(String wartosc){identyfikator.set(wartosc);}

    public int getIdentyfikatorStrazaka() {
        return identyfikatorStrazaka.get();
    }
    /**
     * Hands out the same property instance on every call, so listeners added through it follow
     * each setIdentyfikatorStrazaka.
     */
    public IntegerProperty identyfikatorStrazakaProperty() {
        return identyfikatorStrazaka;
    }
    public void setIdentyfikatorStrazaka(int identyfikatorStrazaka) {
        this.identyfikatorStrazaka.set(identyfikatorStrazaka);
    }

    public String getImieNazwisko(){return imieNazwisko.get();}
    public void setImieNazwisko(String wartosc){imieNazwisko.set(wartosc);}

    public String getNazwa(){return nazwa.get();}
    public void setNazwa(String wartosc){nazwa.set(wartosc);}

    public String getDataBadania(){return dataBadania.get();}
    public void setDataBadania(String wartosc){dataBadania.set(wartosc);}

    public String getDataWaznosci(){return dataWaznosci.get();}
    public void setDataWaznosci(String wartosc){dataWaznosci.set(wartosc);}

    public String getNumerZaswiadczenia(){return numerZaswiadczenia.get();}
    public void setNumerZaswiadczenia(String wartosc){numerZaswiadczenia.set(wartosc);}

    public String getUwagi(){return uwagi.get();}
    public void setUwagi(String wartosc){uwagi.set(wartosc);}
}
