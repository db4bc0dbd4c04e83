/*
 * Holds one editable row of eight string values and one integer identifier, each in a JavaFX
 * property that the constructor creates empty. The strings are read and written only through
 * get/set pairs. The integer alone also has a ...Property() accessor, which makes it the only
 * value that outside code can observe or bind to. Every value can be changed after construction
 * because the properties are final but mutable.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Dodawanie_Szkolen_Badan_Odznaczen;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;

public class SzkoleniaDodajWieleFx {
    private final SimpleStringProperty identyfikator;
    private final IntegerProperty identyfikatorStrazaka;
    private final SimpleStringProperty imieNazwisko;
    private final SimpleStringProperty nazwa;
    /**
     * The three dates are independent strings. Nothing here parses them or compares
     * dataRozpoczecia, dataZakonczenia and dataWaznosci, so an end date earlier than the start
     * date is stored exactly as given.
     */
    private final SimpleStringProperty dataRozpoczecia;
    private final SimpleStringProperty dataZakonczenia;
    private final SimpleStringProperty dataWaznosci;
    private final SimpleStringProperty uwagi;
    private final SimpleStringProperty numerZaswiadczenia;

    public SzkoleniaDodajWieleFx() {
        this.identyfikator = new SimpleStringProperty();
        // Defaults to 0, whereas the string properties default to null.
        this.identyfikatorStrazaka = new SimpleIntegerProperty();
        this.imieNazwisko = new SimpleStringProperty();
        this.nazwa = new SimpleStringProperty();
        this.dataRozpoczecia = new SimpleStringProperty();
        this.dataZakonczenia = new SimpleStringProperty();
        this.dataWaznosci = new SimpleStringProperty();
        this.uwagi = new SimpleStringProperty();
        this.numerZaswiadczenia = new SimpleStringProperty();
    }

    /**
     * getId reads identyfikator and returns null until setId has been called.
     */
    public String getId(){return identyfikator.get();}
    public void setId(String wartosc){identyfikator.set(wartosc);}

    public int getIdentyfikatorStrazaka() {
        return identyfikatorStrazaka.get();
    }
    /**
     * Returns the same property instance on every call, so a listener added through it follows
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

    public String getDataRozpoczecia(){return dataRozpoczecia.get();}
    public void setDataRozpoczecia(String wartosc){dataRozpoczecia.set(wartosc);}

    public String getDataZakonczenia(){return dataZakonczenia.get();}
    public void setDataZakonczenia(String wartosc){dataZakonczenia.set(wartosc);}

    public String getDataWaznosci(){return dataWaznosci.get();}
    public void setDataWaznosci(String wartosc){dataWaznosci.set(wartosc);}

    public String getUwagi(){return uwagi.get();}
    public void setUwagi(String wartosc){uwagi.set(wartosc);}

    public String getNumerZaswiadczenia(){return numerZaswiadczenia.get();}
    public void setNumerZaswiadczenia(String wartosc){numerZaswiadczenia.set(wartosc);}

}
