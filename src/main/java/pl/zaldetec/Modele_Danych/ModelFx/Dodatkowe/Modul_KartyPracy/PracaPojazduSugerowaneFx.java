/*
 * Holds one suggested vehicle work record in JavaFX observable properties, so UI controls can bind
 * to or listen on each value instead of reading plain fields. Every value has the same three
 * members: a getter, a setter and a property accessor. The getter and setter read and write the
 * underlying property, so a change made either way reaches bound controls. Two extra getters turn
 * the start and end timestamps into display text through KonwerterDatyICzasu. There is no
 * validation and no database work; numeric properties start at 0 and the string and timestamp
 * properties start at null.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_KartyPracy;

import java.sql.Timestamp;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;

public class PracaPojazduSugerowaneFx {
    /**
     * The properties are final and created once per object, so anything bound to them stays bound
     * for the object's life; setters change the value, never the property instance.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorPojazdu = new SimpleIntegerProperty();
    private final StringProperty nazwaPojazdu = new SimpleStringProperty();
    /**
     * Start and end are kept as java.sql.Timestamp rather than text; the two display getters below
     * derive their strings from these properties.
     */
    private final ObjectProperty<Timestamp> czasRozpoczeciePracy = new SimpleObjectProperty<>();
    private final ObjectProperty<Timestamp> czasZakonczeniePracy = new SimpleObjectProperty<>();
    /**
     * Work time is free text set by the caller; nothing in this class computes it from the start
     * and end timestamps, so it changes only through setCzasPracy or its property.
     */
    private final StringProperty czasPracy = new SimpleStringProperty();
    /**
     * Kilometres are a whole number while fuel used is a double; both default to 0, so an unset
     * value cannot be told apart from a real zero.
     */
    private final IntegerProperty liczbaKilometrow = new SimpleIntegerProperty();
    private final DoubleProperty zuzytePaliwoSuma = new SimpleDoubleProperty();
    private final StringProperty adresZ = new SimpleStringProperty();
    private final StringProperty adresDo = new SimpleStringProperty();
    private final StringProperty cel = new SimpleStringProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();

    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public int getIdentyfikatorPojazdu() {
        return identyfikatorPojazdu.get();
    }

    public IntegerProperty identyfikatorPojazduProperty() {
        return identyfikatorPojazdu;
    }

    public void setIdentyfikatorPojazdu(int identyfikatorPojazdu) {
        this.identyfikatorPojazdu.set(identyfikatorPojazdu);
    }

    public String getNazwaPojazdu() {
        return nazwaPojazdu.get();
    }

    public StringProperty nazwaPojazduProperty() {
        return nazwaPojazdu;
    }

    public void setNazwaPojazdu(String nazwaPojazdu) {
        this.nazwaPojazdu.set(nazwaPojazdu);
    }

    public Timestamp getCzasRozpoczeciePracy() {
        return czasRozpoczeciePracy.get();
    }

    public ObjectProperty<Timestamp> czasRozpoczeciePracyProperty() {
        return czasRozpoczeciePracy;
    }

    public void setCzasRozpoczeciePracy(Timestamp czasRozpoczeciePracy) {
        this.czasRozpoczeciePracy.set(czasRozpoczeciePracy);
    }

    public Timestamp getCzasZakonczeniePracy() {
        return czasZakonczeniePracy.get();
    }

    public ObjectProperty<Timestamp> czasZakonczeniePracyProperty() {
        return czasZakonczeniePracy;
    }

    public void setCzasZakonczeniePracy(Timestamp czasZakonczeniePracy) {
        this.czasZakonczeniePracy.set(czasZakonczeniePracy);
    }

    /**
     * Computed on every call from the current start timestamp and not backed by a property, so
     * there is nothing to observe for this text; code that must react to a change watches
     * czasRozpoczeciePracyProperty and calls this again.
     */
    public String getCzasRozpoczeciaDoWyswietlenia() {
        return KonwerterDatyICzasu.convertTimestampToGoodString(this.czasRozpoczeciePracy.get());
    }

    /**
     * Same as the start variant but for the end timestamp; the text reflects the value at the
     * moment of the call.
     */
    public String getCzasZakonczeniaDoWyswietlenia() {
        return KonwerterDatyICzasu.convertTimestampToGoodString(this.czasZakonczeniePracy.get());
    }

    public String getCzasPracy() {
        return czasPracy.get();
    }

    public StringProperty czasPracyProperty() {
        return czasPracy;
    }

    public void setCzasPracy(String czasPracy) {
        this.czasPracy.set(czasPracy);
    }

    public int getLiczbaKilometrow() {
        return liczbaKilometrow.get();
    }

    public IntegerProperty liczbaKilometrowProperty() {
        return liczbaKilometrow;
    }

    public void setLiczbaKilometrow(int liczbaKilometrow) {
        this.liczbaKilometrow.set(liczbaKilometrow);
    }

    public double getZuzytePaliwoSuma() {
        return zuzytePaliwoSuma.get();
    }

    public DoubleProperty zuzytePaliwoSumaProperty() {
        return zuzytePaliwoSuma;
    }

    public void setZuzytePaliwoSuma(double zuzytePaliwoSuma) {
        this.zuzytePaliwoSuma.set(zuzytePaliwoSuma);
    }

    public String getAdresZ() {
        return adresZ.get();
    }

    public StringProperty adresZProperty() {
        return adresZ;
    }

    public void setAdresZ(String adresZ) {
        this.adresZ.set(adresZ);
    }

    public String getAdresDo() {
        return adresDo.get();
    }

    public StringProperty adresDoProperty() {
        return adresDo;
    }

    public void setAdresDo(String adresDo) {
        this.adresDo.set(adresDo);
    }

    public String getCel() {
        return cel.get();
    }

    public StringProperty celProperty() {
        return cel;
    }

    public void setCel(String cel) {
        this.cel.set(cel);
    }

    public String getRodzaj() {
        return rodzaj.get();
    }

    public StringProperty rodzajProperty() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj.set(rodzaj);
    }
}
