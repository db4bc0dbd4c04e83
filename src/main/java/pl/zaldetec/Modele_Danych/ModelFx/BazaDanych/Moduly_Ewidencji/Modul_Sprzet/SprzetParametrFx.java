/*
 * Holds one named measured parameter of an equipment item as bindable JavaFX properties: a numeric
 * value, a unit and two category strings. It renders insert, update and delete statements for
 * SPRZET_PARAMETRY from the values held when called. The parent equipment key is written only by
 * the insert; update and delete find the row by identyfikator. Text goes through wartoscSql, while
 * the numeric value and the keys are concatenated as plain numbers.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class SprzetParametrFx {
    /**
     * Row key for the WHERE clause of update and delete; it starts at 0 until set.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    /**
     * Written to SPRZET_ID by the insert only; the update leaves the parent link as stored.
     */
    private final IntegerProperty identyfikatorSprzetu = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    /**
     * Concatenated unquoted through Double.toString, starting at 0.0. For example, 12.5 gives
     * 12.5, but 0.0001 gives 1.0E-4 and 15000000.0 gives 1.5E7, so the database receives
     * scientific notation for very small or large values.
     */
    private final DoubleProperty wartosc = new SimpleDoubleProperty();
    private final StringProperty jednostka = new SimpleStringProperty();
    private final StringProperty rodzajParametru = new SimpleStringProperty();
    private final StringProperty podRodzajParametru = new SimpleStringProperty();


    public SprzetParametrFx() {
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

    public String getNazwa() {
        return nazwa.get();
    }

    public StringProperty nazwaProperty() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa.set(nazwa);
    }

    public double getWartosc() {
        return wartosc.get();
    }

    public DoubleProperty wartoscProperty() {
        return wartosc;
    }

    public void setWartosc(double wartosc) {
        this.wartosc.set(wartosc);
    }

    public String getJednostka() {
        return jednostka.get();
    }

    public StringProperty jednostkaProperty() {
        return jednostka;
    }

    public void setJednostka(String jednostka) {
        this.jednostka.set(jednostka);
    }

    public String getRodzajParametru() {
        return rodzajParametru.get();
    }

    public StringProperty rodzajParametruProperty() {
        return rodzajParametru;
    }

    public void setRodzajParametru(String rodzajParametru) {
        this.rodzajParametru.set(rodzajParametru);
    }

    public String getPodRodzajParametru() {
        return podRodzajParametru.get();
    }

    public StringProperty podRodzajParametruProperty() {
        return podRodzajParametru;
    }

    public void setPodRodzajParametru(String podRodzajParametru) {
        this.podRodzajParametru.set(podRodzajParametru);
    }


    public String getInsertQuery() {
        // Column and value lists pair up by position. For example, name Napiecie, 230.0, unit V,
        // both categories null and equipment 4 give VALUES('Napiecie', 230.0, 'V', NULL, NULL, 4).
        String query = "INSERT INTO SPRZET_PARAMETRY"
                + "(NAZWA, WARTOSC, "
                + "JEDNOSTKA, RODZAJ, "
                + "PODRODZAJ, SPRZET_ID"
                + ") VALUES(" + wartoscSql(nazwa.get()) + ", " + wartosc.get()
                + ", " + wartoscSql(jednostka.get()) + ", " + wartoscSql(rodzajParametru.get())
                + ", " + wartoscSql(podRodzajParametru.get()) + ", " + identyfikatorSprzetu.get() + ")";
        return query;
    }

    public String getUpdateQuery() {
        // Rewrites all five descriptive columns, so a field left null here clears the stored value
        // to NULL.
        String query = "update SPRZET_PARAMETRY set NAZWA=" + wartoscSql(nazwa.get())
                + ", WARTOSC=" + wartosc.get()
                + ", JEDNOSTKA=" + wartoscSql(jednostka.get()) + ", RODZAJ=" + wartoscSql(rodzajParametru.get())
                + ", PODRODZAJ=" + wartoscSql(podRodzajParametru.get())
                + " where PARAMETR_ID=" + identyfikator.get() + "";
        return query;
    }

    public String getDeleteQuery() {
        // Depends only on identyfikator; with the default 0 it targets PARAMETR_ID=0.
        String query = "DELETE FROM SPRZET_PARAMETRY WHERE PARAMETR_ID=" + identyfikator.get() + "";
        return query;
    }

    // doubles single quotes so text values cannot break out of the SQL literal
    private static String escapeSql(String value) {
        // Null is returned unchanged; any other text has each single quote doubled.
        return value == null ? null : value.replace("'", "''");
    }

    // Returns a quoted SQL literal for the value, or NULL when the value is unset.
    private static String wartoscSql(Object wartosc) {
        // Null becomes bare NULL; anything else is quoted after escaping its toString text.
        return wartosc == null ? "NULL" : "'" + escapeSql(wartosc.toString()) + "'";
    }

    @Override
    public String toString() {
        // Prints each property's own toString rather than its bare value.
        return "Parametr{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorSprzetu=" + identyfikatorSprzetu +
                ", nazwa=" + nazwa +
                ", wartosc=" + wartosc +
                ", jednostka=" + jednostka +
                ", rodzajParametru=" + rodzajParametru +
                ", podRodzajParametru=" + podRodzajParametru +
                '}';
    }
}
