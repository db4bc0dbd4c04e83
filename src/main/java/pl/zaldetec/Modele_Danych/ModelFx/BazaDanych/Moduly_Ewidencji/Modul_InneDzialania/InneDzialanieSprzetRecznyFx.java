/*
 * Holds one hand-equipment entry for a CWICZENIA record, as JavaFX properties bound by the UI. The
 * entry references the equipment through identyfikatorSprzetu and the parent record through
 * identyfikatorInnegoDzialania, and uses identyfikator as its own key in CWICZENIA_SPRZET_RECZNY.
 * The three query getters build SQL text from the current values when called, and update and
 * delete need identyfikator set first.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class InneDzialanieSprzetRecznyFx {

    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorInnegoDzialania = new SimpleIntegerProperty();
    /**
     * Written to SPRZET_ID by both the insert and the update.
     */
    private final IntegerProperty identyfikatorSprzetu = new SimpleIntegerProperty();
    /**
     * Display only; no query writes the equipment name.
     */
    private final StringProperty nazwaSprzetu = new SimpleStringProperty();
    private final IntegerProperty liczbaSztuk = new SimpleIntegerProperty();
    private final StringProperty uwagi = new SimpleStringProperty();

    public InneDzialanieSprzetRecznyFx() {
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

    public int getIdentyfikatorInnegoDzialania() {
        return identyfikatorInnegoDzialania.get();
    }

    public IntegerProperty identyfikatorInnegoDzialaniaProperty() {
        return identyfikatorInnegoDzialania;
    }

    public void setIdentyfikatorInnegoDzialania(int identyfikatorInnegoDzialania) {
        this.identyfikatorInnegoDzialania.set(identyfikatorInnegoDzialania);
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

    public int getLiczbaSztuk() {
        return liczbaSztuk.get();
    }

    public IntegerProperty liczbaSztukProperty() {
        return liczbaSztuk;
    }

    public void setLiczbaSztuk(int liczbaSztuk) {
        this.liczbaSztuk.set(liczbaSztuk);
    }

    public String getUwagi() {
        return uwagi.get();
    }

    public StringProperty uwagiProperty() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi.set(uwagi);
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public String getInsertQuery(){
        // With identyfikatorSprzetu 5, liczbaSztuk 2, uwagi ok and identyfikatorInnegoDzialania 9,
        // the values part reads VALUES(5, 2, 'ok', 9). Only uwagi is quoted and escaped.
        String query = "INSERT INTO CWICZENIA_SPRZET_RECZNY(SPRZET_ID, SZTUK, UWAGI, CWICZENIE_ID) " +
                "VALUES(" +
                identyfikatorSprzetu.get() + ", " +
                liczbaSztuk.get() + ", '" +
                escapeSql(uwagi.get()) + "', " + identyfikatorInnegoDzialania.get() +
                ")";

        return query;
    }

    public String getUpdateQuery(){
        // Changes equipment, count and remarks of the row whose SPRZET_CWICZENIA_ID equals
        // identyfikator, and keeps its CWICZENIE_ID link unchanged.
        String query = "update CWICZENIA_SPRZET_RECZNY set SPRZET_ID=" + identyfikatorSprzetu.get() + ", " +
                "SZTUK=" + liczbaSztuk.get() + ", " +
                "UWAGI='" + escapeSql(uwagi.get()) + "' where SPRZET_CWICZENIA_ID=" + identyfikator.get() + "";

        return query;
    }

    public String getDeleteQuery(){
        // With identyfikator 4 this gives DELETE FROM CWICZENIA_SPRZET_RECZNY WHERE
        // SPRZET_CWICZENIA_ID=4.
        String query = "DELETE FROM CWICZENIA_SPRZET_RECZNY WHERE SPRZET_CWICZENIA_ID=" + identyfikator.get() + "";

        return query;
    }

    @Override
    public String toString() {
        // Like the vehicle class, this prints the property objects rather than their bare values.
        return "SprzetReczny{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorInnegoDzialania=" + identyfikatorInnegoDzialania +
                ", identyfikatorSprzetu=" + identyfikatorSprzetu +
                ", nazwaSprzetu=" + nazwaSprzetu +
                ", liczbaSztuk=" + liczbaSztuk +
                ", uwagi=" + uwagi +
                '}';
    }
}
