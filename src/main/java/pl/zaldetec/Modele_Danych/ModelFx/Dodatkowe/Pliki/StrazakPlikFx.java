/*
 * Describes one stored file tied to a firefighter record: its own id, the owner's id, name,
 * format, notes, path, category and the date it was added, each held in an observable JavaFX
 * property. Getters, setters and xxxProperty accessors all go through the same final property
 * objects, so anything bound to or listening on a property sees changes made by the setters.
 * Unlike the other two file models in this package, it adds a category and a typed LocalDate
 * instead of text.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Pliki;

import java.time.LocalDate;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * <h1>Model Danych - Strazak Plik (FX):</h1>
 */
public class StrazakPlikFx
{
    /**
     * The file's own id, separate from identifikatorStrazaka below, which points to the owner;
     * both read 0 until set.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorStrazaka = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    private final StringProperty format = new SimpleStringProperty();
    private final StringProperty informacje = new SimpleStringProperty();
    /**
     * The path is stored as the text it is given; nothing here checks that it exists or that it
     * matches nazwa and format.
     */
    private final StringProperty sciezka = new SimpleStringProperty();
    private final StringProperty kategoria = new SimpleStringProperty();
    /**
     * Typed as LocalDate, so callers get a real date and not text; it holds null until set.
     */
    private final ObjectProperty<LocalDate> dataDodania = new SimpleObjectProperty<>();

    /**
     * All properties are created at declaration, so the empty constructor leaves both ids at 0 and
     * every other value null.
     */
    public StrazakPlikFx()
    {

    }

    public int getIdentyfikator()
    {
        return identyfikator.get();
    }

    /**
     * Hands out the live property so a binding or listener can follow it; every other xxxProperty
     * accessor here works the same way.
     */
    public IntegerProperty identyfikatorProperty()
    {
        return identyfikator;
    }

    /**
     * Throws a RuntimeException if the property is bound, as every JavaFX property setter does;
     * the same holds for the other setters here.
     */
    public void setIdentyfikator(int identyfikator)
    {
        this.identyfikator.set(identyfikator);
    }

    public int getIdentyfikatorStrazaka()
    {
        return identyfikatorStrazaka.get();
    }

    public IntegerProperty identyfikatorStrazakaProperty()
    {
        return identyfikatorStrazaka;
    }

    public void setIdentyfikatorStrazaka(int identyfikatorStrazaka)
    {
        this.identyfikatorStrazaka.set(identyfikatorStrazaka);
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

    public String getKategoria()
    {
        return kategoria.get();
    }

    public StringProperty kategoriaProperty()
    {
        return kategoria;
    }

    public void setKategoria(String kategoria)
    {
        this.kategoria.set(kategoria);
    }

    /**
     * Returns null for a record whose date was never set, so code that formats the date must
     * handle that case.
     */
    public LocalDate getDataDodania()
    {
        return dataDodania.get();
    }

    public ObjectProperty<LocalDate> dataDodaniaProperty()
    {
        return dataDodania;
    }

    public void setDataDodania(LocalDate dataDodania)
    {
        this.dataDodania.set(dataDodania);
    }

    @Override
    public String toString()
    {
        // Shares the generic prefix Plik with WydarzeniePlikFx and ZebraniePlikFx, so log lines
        // are told apart by the second field name, here identyfikatorStrazaka; each field prints
        // in its property's toString form, the date inside ObjectProperty [value: ...].
        return "Plik{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", nazwa=" + nazwa +
                ", format=" + format +
                ", informacje=" + informacje +
                ", sciezka=" + sciezka +
                ", kategoria=" + kategoria +
                ", dataDodania=" + dataDodania +
                '}';
    }
}
