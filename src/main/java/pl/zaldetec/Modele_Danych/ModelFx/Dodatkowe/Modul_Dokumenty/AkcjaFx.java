/*
 * Pairs a string identifier with a name in JavaFX string properties, and toString yields the name,
 * so anything that renders items by toString shows the name.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Dokumenty;

import javafx.beans.property.SimpleStringProperty;

public class AkcjaFx {

    private final SimpleStringProperty identyfikator;
    private final SimpleStringProperty nazwa;


    public AkcjaFx(String identyfikator, String nazwa) {
        this.identyfikator = new SimpleStringProperty(identyfikator);
        this.nazwa=new SimpleStringProperty(nazwa);
    }

    public String getId(){return identyfikator.get();}
    public void setId(String wartosc){identyfikator.set(wartosc);}

    public String getNazwa(){
        return nazwa.get();
    }
    public void setNazwa(String nazwa) {
        this.nazwa.set(nazwa);
    }

    @Override
    public String toString(){
        // Yields null when the name was constructed or set as null, since the property keeps nulls
        // as given.
        return nazwa.getValue();
    }

}
