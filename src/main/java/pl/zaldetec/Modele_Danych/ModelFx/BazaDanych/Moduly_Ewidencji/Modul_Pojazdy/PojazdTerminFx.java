/*
 * Holds one dated deadline tied to a vehicle as JavaFX properties, so table columns and form
 * controls can bind to each field. It also turns the current property values into SQL text for the
 * POJAZDY_TERMINY table. The insert, update and delete builders read the properties at the moment
 * they are called and cache nothing, so every field must be set first. Text and timestamp values
 * go through wartoscSql, which quotes and escapes them or emits NULL, while integer fields are
 * written as bare numbers.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy;

import java.sql.Timestamp;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;

public class PojazdTerminFx {

    /**
     * Row key used only in the WHERE clause of update and delete. Like any SimpleIntegerProperty
     * it starts at 0, so a statement built before it is set targets TERMIN_ID=0.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    /**
     * Written to POJAZD_ID by the insert only; getUpdateQuery never changes which vehicle the row
     * belongs to.
     */
    private final IntegerProperty identyfikatorPojazdu = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    /**
     * Starts as null until set; the statements then write SQL NULL for TERMIN.
     */
    private final ObjectProperty<Timestamp> dataTerminu = new SimpleObjectProperty<>();
    private final StringProperty przypomnienie = new SimpleStringProperty();
    /**
     * Written unquoted to PRZYPOMNIENIE_ILEDNI; starts at 0 and is passed on unchecked, negatives
     * included.
     */
    private final IntegerProperty przypominajNaDniPrzed = new SimpleIntegerProperty();


    public PojazdTerminFx() {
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

    public int getIdentyfikatorPojazdu() {
        return identyfikatorPojazdu.get();
    }

    public IntegerProperty identyfikatorPojazduProperty() {
        return identyfikatorPojazdu;
    }

    public void setIdentyfikatorPojazdu(int identyfikatorPojazdu) {
        this.identyfikatorPojazdu.set(identyfikatorPojazdu);
    }

    public String getNazwa() {
        return nazwa.get();
    }

    public StringProperty nazwaProperty() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa.set(nazwa);
    }

    public Timestamp getDataTerminu() {
        return dataTerminu.get();
    }

    public ObjectProperty<Timestamp> dataTerminuProperty() {
        return dataTerminu;
    }

    public void setDataTerminu(Timestamp dataTerminu) {
        this.dataTerminu.set(dataTerminu);
    }

    public String getDataTerminuDoWyswietlenia() {
        // Display text comes from KonwerterDatyICzasu and is separate from the SQL form, which
        // quotes Timestamp.toString output instead.
        return KonwerterDatyICzasu.convertTimestampToGoodString(dataTerminu.get());
    }

    public String getPrzypomnienie() {
        return przypomnienie.get();
    }

    public StringProperty przypomnienieProperty() {
        return przypomnienie;
    }

    public void setPrzypomnienie(String przypomnienie) {
        this.przypomnienie.set(przypomnienie);
    }

    public int getPrzypominajNaDniPrzed() {
        return przypominajNaDniPrzed.get();
    }

    public IntegerProperty przypominajNaDniPrzedProperty() {
        return przypominajNaDniPrzed;
    }

    public void setPrzypominajNaDniPrzed(int przypominajNaDniPrzed) {
        this.przypominajNaDniPrzed.set(przypominajNaDniPrzed);
    }

    // METODY ------------------------------------------------------------------------------------------------------------------------------------
    public String getInsertQuery() {
        // The insert names no TERMIN_ID column, so the new row's key is not taken from
        // identyfikator. For example, with nazwa Przeglad, przypomnienie null, 7 days and vehicle
        // 3, the tail reads VALUES('Przeglad', '<timestamp text>', NULL, 7, 3 ).
        String query = "INSERT INTO POJAZDY_TERMINY"
                + "(NAZWA_TERMINU, TERMIN, "
                + "PRZYPOMNIENIE, PRZYPOMNIENIE_ILEDNI, "
                + "POJAZD_ID"
                + ")VALUES(" + wartoscSql(nazwa.get()) + ", " + wartoscSql(dataTerminu.get())
                + ", " + wartoscSql(przypomnienie.get()) + ", " + przypominajNaDniPrzed.get()
                + ", " + identyfikatorPojazdu.get() + " )";
        return query;
    }

    public String getUpdateQuery() {
        // Sets four columns and matches the row on TERMIN_ID, so identyfikator must hold the
        // loaded row's key.
        String query = "update POJAZDY_TERMINY set NAZWA_TERMINU=" + wartoscSql(nazwa.get())
                + ", TERMIN=" + wartoscSql(dataTerminu.get())
                + ", PRZYPOMNIENIE=" + wartoscSql(przypomnienie.get())
                + ", PRZYPOMNIENIE_ILEDNI=" + przypominajNaDniPrzed.get()
                + " where TERMIN_ID=" + identyfikator.get() + "";
        return query;
    }

    public String getDeleteQuery() {
        // Needs only identyfikator; the other fields do not affect which row is removed.
        String query = "DELETE FROM POJAZDY_TERMINY WHERE TERMIN_ID=" + identyfikator.get() + "";
        return query;
    }

    // doubles single quotes so text values cannot break out of the SQL literal
    private static String escapeSql(String value) {
        // A null value passes through unchanged, but wartoscSql never hands it null.
        return value == null ? null : value.replace("'", "''");
    }

    // Returns a quoted SQL literal for the value, or NULL when the value is unset.
    private static String wartoscSql(Object wartosc) {
        // Takes Object so both String and Timestamp fit, using toString for the text. For example,
        // Kask 'A' becomes 'Kask ''A''', and null becomes bare NULL rather than the text null.
        return wartosc == null ? "NULL" : "'" + escapeSql(wartosc.toString()) + "'";
    }

    @Override
    public String toString() {
        // Concatenating the property objects prints each property's own toString, which wraps the
        // value in property details rather than showing the bare value.
        return "Termin{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorPojazdu=" + identyfikatorPojazdu +
                ", nazwa=" + nazwa +
                ", dataTerminu=" + dataTerminu +
                ", przypomnienie=" + przypomnienie +
                ", przypominajNaDniPrzed=" + przypominajNaDniPrzed +
                '}';
    }
}
