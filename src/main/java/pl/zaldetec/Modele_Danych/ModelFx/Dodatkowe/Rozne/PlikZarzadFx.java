/*
 * Keeps eight text values for one record in JavaFX string properties, set together by the
 * constructor and then read or replaced one at a time through getters and setters. No property
 * object leaves the class, so other code cannot bind to these values or listen for changes.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne;

import javafx.beans.property.SimpleStringProperty;

public class PlikZarzadFx {
    private final SimpleStringProperty identyfikator;
    private final SimpleStringProperty nazwa;
    private final SimpleStringProperty autor;
    private final SimpleStringProperty dataDodania;
    private final SimpleStringProperty format;
    private final SimpleStringProperty informacje;
    private final SimpleStringProperty sciezka;
    private final SimpleStringProperty kategoria;

    /**
     * The argument order differs from the field order: format, informacje and sciezka come before
     * autor and dataDodania. All eight parameters are String, so passing them in field order still
     * compiles and silently stores values in the wrong properties.
     */
    public PlikZarzadFx(String identyfikator, String nazwa, String format, String informacje, String sciezka, String autor, String dataDodania, String kategoria){
        this.identyfikator = new SimpleStringProperty(identyfikator);
        this.nazwa = new SimpleStringProperty(nazwa);
        this.format = new SimpleStringProperty(format);
        this.informacje = new SimpleStringProperty(informacje);
        this.sciezka = new SimpleStringProperty(sciezka);
        this.autor = new SimpleStringProperty(autor);
        this.dataDodania = new SimpleStringProperty(dataDodania);
        this.kategoria = new SimpleStringProperty(kategoria);
    }

    /**
     * The accessor pair for identyfikator is named Id rather than after the field.
     */
    public String getId(){
        return identyfikator.get();
    }

    public void setId(String wartosc){
        identyfikator.set(wartosc);
    }

    public String getNazwa(){
        return nazwa.get();
    }

    public void setNazwa(String wartosc){
        nazwa.set(wartosc);
    }

    public String getAutor(){
        return autor.get();
    }

    public void setAutor(String wartosc){
        autor.set(wartosc);
    }

    public String getDataDodania(){
        return dataDodania.get();
    }

    public void setDataDodania(String wartosc){
        dataDodania.set(wartosc);
    }

    public String getFormat(){
        return format.get();
    }

    public void setFormat(String wartosc){
        format.set(wartosc);
    }

    public String getInformacje(){
        return informacje.get();
    }

    public void setInformacje(String wartosc){
        informacje.set(wartosc);
    }

    public String getSciezka(){
        return sciezka.get();
    }

    public void setSciezka(String wartosc){
        sciezka.set(wartosc);
    }

    public String getKategoria(){
        return kategoria.get();
    }

    public void setKategoria(String wartosc){
        kategoria.set(wartosc);
    }

}
