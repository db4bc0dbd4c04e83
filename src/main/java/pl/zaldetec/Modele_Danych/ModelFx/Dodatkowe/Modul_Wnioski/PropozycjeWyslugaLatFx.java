/*
 * Holds one record keyed by an integer identifier, with a name, two dates, a function, two year
 * counts and a badge value, all kept in observable JavaFX properties. Each field has a getter, a
 * setter and an xxxProperty accessor that all work on the same final property object, so values
 * written through a setter reach any binding or listener attached to that accessor's result.
 * Nothing here checks or computes a value; callers build an empty instance and fill it field by
 * field.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Wnioski;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * <h1>Model Danych - Propozycje Wysługa Lat FX:</h1>
 * <h2>Model danych reprezentujący Propozycje Wysługa Lat FX:</h2>
 */
public class PropozycjeWyslugaLatFx
{
    /**
     * Final, like every property here, so the object returned by the matching xxxProperty()
     * accessor stays the one the setters write to for this instance's whole lifetime; an unset int
     * reads as 0.
     */
    private final IntegerProperty identyfikatorStrazaka = new SimpleIntegerProperty();
    /**
     * An unset String property reads as null, so on a freshly built object these getters return
     * null rather than an empty string.
     */
    private final StringProperty imieNazwisko = new SimpleStringProperty();
    /**
     * Both dates are plain strings, so no date format is enforced here and nothing checks their
     * order against each other; whatever text the caller sets is stored as it is.
     */
    private final StringProperty dataUrodzenia = new SimpleStringProperty();
    private final StringProperty dataWstapienia = new SimpleStringProperty();
    private final StringProperty funkcja = new SimpleStringProperty();
    /**
     * The year counts are text as well, so callers must parse them before comparing or summing:
     * compared as strings, "9" sorts after "10".
     */
    private final StringProperty lataSluzby = new SimpleStringProperty();
    private final StringProperty lataSluzbyLiczoneDoWyslugi = new SimpleStringProperty();
    private final StringProperty odznakaDoNadania = new SimpleStringProperty();

    /**
     * Needs no body because every property is created where it is declared; a new instance has
     * identifier 0 and every text value null.
     */
    public PropozycjeWyslugaLatFx()
    {

    }

    public int getIdentyfikatorStrazaka()
    {
        return identyfikatorStrazaka.get();
    }

    /**
     * Returns the live property rather than its current value, so a binding or listener attached
     * here follows later setIdentyfikatorStrazaka calls.
     */
    public IntegerProperty identyfikatorStrazakaProperty()
    {
        return identyfikatorStrazaka;
    }

    /**
     * Like every setter in this class, this throws a RuntimeException if the property has been
     * bound with bind(), because JavaFX does not allow setting a bound property.
     */
    public void setIdentyfikatorStrazaka(int identyfikatorStrazaka)
    {
        this.identyfikatorStrazaka.set(identyfikatorStrazaka);
    }

    public String getImieNazwisko()
    {
        return imieNazwisko.get();
    }

    public StringProperty imieNazwiskoProperty()
    {
        return imieNazwisko;
    }

    public void setImieNazwisko(String imieNazwisko)
    {
        this.imieNazwisko.set(imieNazwisko);
    }

    public String getDataUrodzenia()
    {
        return dataUrodzenia.get();
    }

    public StringProperty dataUrodzeniaProperty()
    {
        return dataUrodzenia;
    }

    public void setDataUrodzenia(String dataUrodzenia)
    {
        this.dataUrodzenia.set(dataUrodzenia);
    }

    public String getDataWstapienia()
    {
        return dataWstapienia.get();
    }

    public StringProperty dataWstapieniaProperty()
    {
        return dataWstapienia;
    }

    public void setDataWstapienia(String dataWstapienia)
    {
        this.dataWstapienia.set(dataWstapienia);
    }

    public String getFunkcja()
    {
        return funkcja.get();
    }

    public StringProperty funkcjaProperty()
    {
        return funkcja;
    }

    public void setFunkcja(String funkcja)
    {
        this.funkcja.set(funkcja);
    }

    public String getLataSluzby()
    {
        return lataSluzby.get();
    }

    public StringProperty lataSluzbyProperty()
    {
        return lataSluzby;
    }

    public void setLataSluzby(String lataSluzby)
    {
        this.lataSluzby.set(lataSluzby);
    }

    public String getLataSluzbyLiczoneDoWyslugi()
    {
        return lataSluzbyLiczoneDoWyslugi.get();
    }

    public StringProperty lataSluzbyLiczoneDoWyslugiProperty()
    {
        return lataSluzbyLiczoneDoWyslugi;
    }

    public void setLataSluzbyLiczoneDoWyslugi(String lataSluzbyLiczoneDoWyslugi)
    {
        this.lataSluzbyLiczoneDoWyslugi.set(lataSluzbyLiczoneDoWyslugi);
    }

    public String getOdznakaDoNadania() {
        return odznakaDoNadania.get();
    }

    public StringProperty odznakaDoNadaniaProperty() {
        return odznakaDoNadania;
    }

    public void setOdznakaDoNadania(String odznakaDoNadania) {
        this.odznakaDoNadania.set(odznakaDoNadania);
    }


    @Override
    public String toString()
    {
        // Concatenates the property objects themselves, so each field appears in the property's
        // own toString form, such as StringProperty [value: x], and not as the bare value; the
        // prefix leaves out the Fx suffix of the class name.
        return "PropozycjeWyslugaLat{" +
                "identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", imieNazwisko=" + imieNazwisko +
                ", dataUrodzenia=" + dataUrodzenia +
                ", dataWstapienia=" + dataWstapienia +
                ", funkcja=" + funkcja +
                ", lataSluzby=" + lataSluzby +
                ", lataSluzbyLiczoneDoWyslugi=" + lataSluzbyLiczoneDoWyslugi +
                ", odznakaDoNadania=" + odznakaDoNadania +
                '}';
    }
}
