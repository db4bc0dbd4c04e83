/*
 * Holds one equipment work-card row as JavaFX properties, giving each field a getter, a setter and
 * a *Property accessor so UI controls can bind to it. Its shape follows the vehicle card but
 * carries an equipment id and name, a place of use and two fuel figures. No value is derived from
 * another, so the caller must set the fuel total itself. The query getters have no @JsonIgnore, so
 * Jackson with default settings would call them as ordinary getters during serialisation.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Karty_Pracy;

import java.sql.Timestamp;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.apache.log4j.Logger;

public class KartaPracySprzetuFx {

    /**
     * Read only in getInsertQuery, which logs at debug level.
     */
    private final static Logger log = Logger.getLogger(KartaPracySprzetuFx.class);

    /**
     * Row key that getDeleteQuery appends after WIERSZ_ID=; it stays at 0 until setIdentyfikator
     * is called.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorSprzetu = new SimpleIntegerProperty();
    /**
     * Name held alongside identyfikatorSprzetu; nothing here reads it except its getter, its
     * property accessor and toString.
     */
    private final StringProperty nazwaSprzetu = new SimpleStringProperty();
    /**
     * Both times default to null. This class has no formatted display getter for them, so callers
     * format the Timestamp themselves.
     */
    private final ObjectProperty<Timestamp> czasRozpoczeciePracy = new SimpleObjectProperty<>();
    private final ObjectProperty<Timestamp> czasZakonczeniePracy = new SimpleObjectProperty<>();
    /**
     * Duration kept as free text, separate from the two timestamps and never computed from them
     * here.
     */
    private final StringProperty czasPracy = new SimpleStringProperty();
    private final StringProperty miejsceUzycia = new SimpleStringProperty();
    /**
     * Fuel amounts default to 0.0. With 1.5 set for start-up, the total still reads 0.0 until
     * setZuzytePaliwoSuma is called.
     */
    private final DoubleProperty zuzytePaliwoRozruch = new SimpleDoubleProperty();
    private final DoubleProperty zuzytePaliwoSuma = new SimpleDoubleProperty();
    private final StringProperty opis = new SimpleStringProperty();

    /**
     * Leaves numbers at 0 and text and timestamps at null; all values arrive through the setters.
     */
    public KartaPracySprzetuFx() {
        super();
    }

    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public int getIdentyfikatorSprzetu() {
        return identyfikatorSprzetu.get();
    }

    public IntegerProperty identyfikatorSprzetuProperty() {
        return identyfikatorSprzetu;
    }

    public void setIdentyfikatorSprzetu(int identyfikatorSprzetu) {
        this.identyfikatorSprzetu.set(identyfikatorSprzetu);
    }

    public String getNazwaSprzetu() {
        return nazwaSprzetu.get();
    }

    public StringProperty nazwaSprzetuProperty() {
        return nazwaSprzetu;
    }

    public void setNazwaSprzetu(String nazwaSprzetu) {
        this.nazwaSprzetu.set(nazwaSprzetu);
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

    public String getCzasPracy() {
        return czasPracy.get();
    }

    public StringProperty czasPracyProperty() {
        return czasPracy;
    }

    public void setCzasPracy(String czasPracy) {
        this.czasPracy.set(czasPracy);
    }

    public String getMiejsceUzycia() {
        return miejsceUzycia.get();
    }

    public StringProperty miejsceUzyciaProperty() {
        return miejsceUzycia;
    }

    public void setMiejsceUzycia(String miejsceUzycia) {
        this.miejsceUzycia.set(miejsceUzycia);
    }

    public double getZuzytePaliwoRozruch() {
        return zuzytePaliwoRozruch.get();
    }

    public DoubleProperty zuzytePaliwoRozruchProperty() {
        return zuzytePaliwoRozruch;
    }

    public void setZuzytePaliwoRozruch(double zuzytePaliwoRozruch) {
        this.zuzytePaliwoRozruch.set(zuzytePaliwoRozruch);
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

    public String getOpis() {
        return opis.get();
    }

    public StringProperty opisProperty() {
        return opis;
    }

    public void setOpis(String opis) {
        this.opis.set(opis);
    }

    public String getInsertQuery() {
        String query = "";
        log.debug(query);
        return query;
    }

    public String getUpdateQuery() {
        String query = "";
        return query;
    }

    public String getDeleteQuery() {
        String query = "... WHERE WIERSZ_ID=" +
                identyfikator.get() + "";
        return query;
    }

    @Override
    public String toString() {
        // Labelled PracaSprzetu and lists all ten fields, each through its property object's
        // toString, which wraps the value instead of printing it bare.
        return "PracaSprzetu{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorSprzetu=" + identyfikatorSprzetu +
                ", nazwaSprzetu=" + nazwaSprzetu +
                ", czasRozpoczeciePracy=" + czasRozpoczeciePracy +
                ", czasZakonczeniePracy=" + czasZakonczeniePracy +
                ", czasPracy=" + czasPracy +
                ", miejsceUzycia=" + miejsceUzycia +
                ", zuzytePaliwoRozruch=" + zuzytePaliwoRozruch +
                ", zuzytePaliwoSuma=" + zuzytePaliwoSuma +
                ", opis=" + opis +
                '}';
    }

}
