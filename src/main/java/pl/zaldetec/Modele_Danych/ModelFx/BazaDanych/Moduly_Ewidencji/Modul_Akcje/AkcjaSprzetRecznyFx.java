/*
 * Holds one AKCJE_SPRZET_RECZNY row as JavaFX properties and builds INSERT, UPDATE and DELETE SQL
 * strings from their values at call time. Integer properties are written unquoted; uwagi is the
 * only text that reaches a query, wrapped in quotes by the query method after escapeSql doubles
 * its apostrophes. UPDATE and DELETE find the row through SPRZET_AKCJA_ID from identyfikator, and
 * nazwaSprzetu stays out of every statement.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class AkcjaSprzetRecznyFx {

    /**
     * Key matched against SPRZET_AKCJA_ID; insert leaves it out, and it reads 0 until set.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorAkcji = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorSprzetu = new SimpleIntegerProperty();
    private final StringProperty nazwaSprzetu = new SimpleStringProperty();
    /**
     * Written as a bare integer to SZTUK in both insert and update.
     */
    private final IntegerProperty liczbaSztuk = new SimpleIntegerProperty();
    private final StringProperty uwagi = new SimpleStringProperty();


    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public int getIdentyfikatorAkcji() {
        return identyfikatorAkcji.get();
    }

    public IntegerProperty identyfikatorAkcjiProperty() {
        return identyfikatorAkcji;
    }

    public void setIdentyfikatorAkcji(int identyfikatorAkcji) {
        this.identyfikatorAkcji.set(identyfikatorAkcji);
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

    // Doubles single quotes so a text value cannot break out of its SQL literal
    private static String escapeSql(String value) {
        // Only doubles apostrophes; the surrounding quotes come from the query methods. Example:
        // it's becomes it''s, which inside those quotes reads back as it's.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Example: sprzet 4, liczbaSztuk 2, uwagi ok, akcja 7 gives INSERT INTO
     * AKCJE_SPRZET_RECZNY(SPRZET_ID, SZTUK, UWAGI, AKCJA_ID) VALUES(4, 2, 'ok', 7); the value
     * order must follow the column list.
     */
    public String getInsertQuery() {
        String query = "INSERT INTO AKCJE_SPRZET_RECZNY" +
                "(SPRZET_ID, " +
                "SZTUK, " +
                "UWAGI, " +
                "AKCJA_ID) " +
                "VALUES(" +
                identyfikatorSprzetu.get() +
                ", " +
                liczbaSztuk.get() +
                ", '" +
                escapeSql(uwagi.get()) +
                "', " +
                identyfikatorAkcji.get() +
                ")"
                ;
        return query;
    }

    /**
     * Changes SPRZET_ID, SZTUK and UWAGI of the row keyed by identyfikator; AKCJA_ID is not
     * touched, so identyfikatorAkcji has no effect here.
     */
    public String getUpdateQuery() {
        String query = "update AKCJE_SPRZET_RECZNY " +
                "set " +
                "SPRZET_ID=" +
                identyfikatorSprzetu.get() +
                ", " +
                "SZTUK=" +
                liczbaSztuk.get() +
                ", " +
                "UWAGI='" +
                escapeSql(uwagi.get()) +
                "' " +
                "where SPRZET_AKCJA_ID=" +
                identyfikator.get() +
                ""
        ;


        return query;
    }

    /**
     * Uses identyfikator alone as the row key.
     */
    public String getDeleteQuery() {
        String query = "DELETE FROM AKCJE_SPRZET_RECZNY " +
                "WHERE SPRZET_AKCJA_ID=" +
                identyfikator.get() +
                ""
        ;
        return query;
    }


    @Override
    public String toString() {
        // identyfikatorAkcji is left out of this text, and each property prints in its own
        // toString form rather than as a bare value.
        return "SprzetReczny{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorSprzetu=" + identyfikatorSprzetu +
                ", nazwaSprzetu=" + nazwaSprzetu +
                ", liczbaSztuk=" + liczbaSztuk +
                ", uwagi=" + uwagi +
                '}';
    }
}
