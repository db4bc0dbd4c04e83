/*
 * Represents one database entry row for a table: an observable name and transfer date, both stored
 * as strings, plus a plain reference to a PlikModel. The PlikModel field is not a JavaFX property,
 * so changing it notifies no listeners, and toString leaves it out.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import pl.zaldetec.Inne_Funkcje.FTP.PlikModel;

public class TabelaBazaDanychFx {
    private final StringProperty nazwaBazyDanych = new SimpleStringProperty();
    private final StringProperty dataPrzeslnia = new SimpleStringProperty();



    /**
     * Starts as null until setPlikModel is called; the getter returns whatever reference was last
     * stored.
     */
    private PlikModel plikModel;

    public String getNazwaBazyDanych() {
        return nazwaBazyDanych.get();
    }

    public StringProperty nazwaBazyDanychProperty() {
        return nazwaBazyDanych;
    }

    public void setNazwaBazyDanych(String nazwaBazyDanych) {
        this.nazwaBazyDanych.set(nazwaBazyDanych);
    }

    public String getDataPrzeslnia() {
        return dataPrzeslnia.get();
    }

    public StringProperty dataPrzeslniaProperty() {
        return dataPrzeslnia;
    }

    public void setDataPrzeslnia(String dataPrzeslnia) {
        this.dataPrzeslnia.set(dataPrzeslnia);
    }

    public PlikModel getPlikModel() {
        return plikModel;
    }

    public void setPlikModel(PlikModel plikModel) {
        this.plikModel = plikModel;
    }

    @Override
    public String toString() {
        return "TabelaBazaDanych{" +
                "nazwaBazyDanych=" + nazwaBazyDanych +
                ", dataPrzeslnia=" + dataPrzeslnia +
                '}';
    }
}
