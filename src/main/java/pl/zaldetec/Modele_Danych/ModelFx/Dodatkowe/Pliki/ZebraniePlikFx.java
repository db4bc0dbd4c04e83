/*
 * Describes a stored file attached to a record identified by identyfikatorZebrania, keeping its
 * own id, name, format, notes and path in observable JavaFX properties. The getter, setter and
 * xxxProperty accessor of each field share one final property object, so bindings and listeners on
 * it see every setter call. Apart from the owning id's name, its fields and behaviour match
 * WydarzeniePlikFx.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Pliki;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * <h1>Model Danych - Zebranie Plik (FX):</h1>
 */
public class ZebraniePlikFx
{
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    /**
     * Links the file to its owning record; it reads 0 until set, which looks the same as an
     * explicit 0.
     */
    private final IntegerProperty identyfikatorZebrania = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    private final StringProperty format = new SimpleStringProperty();
    private final StringProperty informacje = new SimpleStringProperty();
    /**
     * Kept as given text; nothing here checks that the path exists or fits nazwa and format.
     */
    private final StringProperty sciezka = new SimpleStringProperty();

    /**
     * Empty because every property is already created at declaration; a fresh instance has both
     * ids at 0 and every string null.
     */
    public ZebraniePlikFx()
    {

    }

    public int getIdentyfikator()
    {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty()
    {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator)
    {
        this.identyfikator.set(identyfikator);
    }

    public int getIdentyfikatorZebrania() {
        return identyfikatorZebrania.get();
    }

    /**
     * Returns the live property so a binding placed here follows later setIdentyfikatorZebrania
     * calls.
     */
    public IntegerProperty identyfikatorZebraniaProperty() {
        return identyfikatorZebrania;
    }

    /**
     * Like every setter here, this throws a RuntimeException once the property has been bound with
     * bind().
     */
    public void setIdentyfikatorZebrania(int identyfikatorZebrania) {
        this.identyfikatorZebrania.set(identyfikatorZebrania);
    }

    public String getNazwa()
    {
        return nazwa.get();
    }

    public StringProperty nazwaProperty()
    {
        return nazwa;
    }

    public void setNazwa(String nazwa)
    {
        this.nazwa.set(nazwa);
    }

    public String getFormat()
    {
        return format.get();
    }

    public StringProperty formatProperty()
    {
        return format;
    }

    public void setFormat(String format)
    {
        this.format.set(format);
    }

    public String getInformacje()
    {
        return informacje.get();
    }

    public StringProperty informacjeProperty()
    {
        return informacje;
    }

    public void setInformacje(String informacje)
    {
        this.informacje.set(informacje);
    }

    public String getSciezka()
    {
        return sciezka.get();
    }

    public StringProperty sciezkaProperty()
    {
        return sciezka;
    }

    public void setSciezka(String sciezka)
    {
        this.sciezka.set(sciezka);
    }

    @Override
    public String toString()
    {
        // Prints the same Plik prefix as the other file models, so identyfikatorZebrania is what
        // identifies the kind; each field appears in its property's toString form and not as its
        // bare value.
        return "Plik{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorZebrania=" + identyfikatorZebrania +
                ", nazwa=" + nazwa +
                ", format=" + format +
                ", informacje=" + informacje +
                ", sciezka=" + sciezka +
                '}';
    }
}
