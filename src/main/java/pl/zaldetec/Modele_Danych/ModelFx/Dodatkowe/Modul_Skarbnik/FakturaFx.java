/*
 * Holds one record of nine text values, each wrapped in its own JavaFX StringProperty, and exposes
 * every value three ways: a plain getter, a setter, and an accessor that returns the property
 * object itself. Getters and setters read and write through the property, so any listener or
 * binding attached to a returned property is notified on each set call. No value is computed or
 * checked here; every field starts null and keeps whatever the caller last set, including null or
 * empty text.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Skarbnik;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class FakturaFx {
    /**
     * Each property is final and created with the object, so a property accessor always returns
     * the same instance, and a binding made once stays valid across later setter calls.
     */
    private final StringProperty identyfikator = new SimpleStringProperty();
    private final StringProperty nazwaFaktury = new SimpleStringProperty();
    /**
     * Dates are kept as free text; no format is parsed or enforced, so any ordering or comparison
     * has to be done by the caller.
     */
    private final StringProperty dataOplacenia = new SimpleStringProperty();
    private final StringProperty dataDodania = new SimpleStringProperty();
    private final StringProperty format = new SimpleStringProperty();
    private final StringProperty szczegoly = new SimpleStringProperty();
    private final StringProperty sciezka = new SimpleStringProperty();
    private final StringProperty kategoria =new SimpleStringProperty();
    private final StringProperty sprzedajacy = new SimpleStringProperty();

    public String getIdentyfikator() {
        return identyfikator.get();
    }

    /**
     * Returns the live property rather than a copy; calling set on it has the same effect as
     * setIdentyfikator.
     */
    public StringProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(String identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public String getNazwaFaktury() {
        return nazwaFaktury.get();
    }

    public StringProperty nazwaFakturyProperty() {
        return nazwaFaktury;
    }

    public void setNazwaFaktury(String nazwaFaktury) {
        this.nazwaFaktury.set(nazwaFaktury);
    }

    public String getDataOplacenia() {
        return dataOplacenia.get();
    }

    public StringProperty dataOplaceniaProperty() {
        return dataOplacenia;
    }

    public void setDataOplacenia(String dataOplacenia) {
        this.dataOplacenia.set(dataOplacenia);
    }

    public String getDataDodania() {
        return dataDodania.get();
    }

    public StringProperty dataDodaniaProperty() {
        return dataDodania;
    }

    public void setDataDodania(String dataDodania) {
        this.dataDodania.set(dataDodania);
    }

    public String getFormat() {
        return format.get();
    }

    public StringProperty formatProperty() {
        return format;
    }

    public void setFormat(String format) {
        this.format.set(format);
    }

    public String getSzczegoly() {
        return szczegoly.get();
    }

    public StringProperty szczegolyProperty() {
        return szczegoly;
    }

    public void setSzczegoly(String szczegoly) {
        this.szczegoly.set(szczegoly);
    }

    public String getSciezka() {
        return sciezka.get();
    }

    public StringProperty sciezkaProperty() {
        return sciezka;
    }

    public void setSciezka(String sciezka) {
        this.sciezka.set(sciezka);
    }

    public String getKategoria() {
        return kategoria.get();
    }

    public StringProperty kategoriaProperty() {
        return kategoria;
    }

    public void setKategoria(String kategoria) {
        this.kategoria.set(kategoria);
    }

    public String getSprzedajacy() {
        return sprzedajacy.get();
    }

    public StringProperty sprzedajacyProperty() {
        return sprzedajacy;
    }

    public void setSprzedajacy(String sprzedajacy) {
        this.sprzedajacy.set(sprzedajacy);
    }

    @Override
    public String toString() {
        // Concatenates the property objects, not their get() values, so each field appears as the
        // property's own toString text rather than the bare string.
        return "Faktura{" +
                "identyfikator=" + identyfikator +
                ", nazwaFaktury=" + nazwaFaktury +
                ", dataOplacenia=" + dataOplacenia +
                ", dataDodania=" + dataDodania +
                ", format=" + format +
                ", szczegoly=" + szczegoly +
                ", sciezka=" + sciezka +
                ", kategoria=" + kategoria +
                ", sprzedajacy=" + sprzedajacy +
                '}';
    }
}
