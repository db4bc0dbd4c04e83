/*
 * Holds the main record of a firefighter (name, rank, function, kind, ID card number, join date,
 * length of service and share in actions) as JavaFX properties for a table, and inserts it into
 * the STRAZAK table of a named SQLite file. Unlike the other record classes here, it exposes its
 * connection, result set and statement fields through getters and setters, yet insertData opens
 * its own connection in a local variable. identyfikator is not written by the insert, so the table
 * decides the new row's WIERSZ_ID. getDeleteQuery matches on identyfikator, which must first be
 * set to that stored value.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Moja_Sluzba;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Zawiera główne dane strażaka.
 */
public class MojaSluzbaStrazakFx {

    // -- LOGGER
    private static final Logger log = Logger.getLogger(MojaSluzbaStrazakFx.class);
    // -- NAZWA PLIKU BAZY DANYCH
    private String nazwaBazyDanych;

    // -- LOKALNA BAZA DANYCH (SQLite)
    private Connection connectionSQLite = null;
    /**
     * insertData closes whatever result set is stored here, including one passed in through
     * setRsSqlite.
     */
    private ResultSet resultSetSQLite = null;
    /**
     * Each insertData call that reaches prepareStatement overwrites this field and then closes the
     * new statement, so a statement given through setStSqlite is replaced and getStSqlite
     * afterwards returns a closed one.
     */
    private PreparedStatement statementSQLite = null;

    // -- Dane obiektu TableView
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    /**
     * Every text property below is written to STRAZAK as set; an unset one is stored as the text
     * null through String.valueOf in insertData.
     */
    private final StringProperty imie = new SimpleStringProperty();
    private final StringProperty nazwisko = new SimpleStringProperty();
    private final StringProperty stopien = new SimpleStringProperty();
    private final StringProperty funkcja = new SimpleStringProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();
    private final StringProperty numerLegitymacji = new SimpleStringProperty();
    private final StringProperty dataWstapienia = new SimpleStringProperty();
    /**
     * This value goes into the LATA_SLUZBY column, not a column with its own name.
     */
    private final StringProperty stazSluzby = new SimpleStringProperty();
    /**
     * Written to the UDZIAL_w_AKCJACH column, with the lowercase w as the SQL spells it.
     */
    private final StringProperty udzialWAkcjach = new SimpleStringProperty();


    public MojaSluzbaStrazakFx(String nazwaBazyDanych) {
        this.nazwaBazyDanych = nazwaBazyDanych;

    }

    /**
     * Returns only the field. The connection that insertData opens lives in a local variable and
     * never reaches this field.
     */
    public Connection getPolaczenieDoSqlite() {
        return connectionSQLite;
    }

    /**
     * insertData always asks DbManager for a new connection, so a connection set here is not used
     * for inserting; toString does print it.
     */
    public void setPolaczenieDoSqlite(Connection polaczenieDoSqlite) {
        this.connectionSQLite = polaczenieDoSqlite;
    }

    public ResultSet getRsSqlite() {
        return resultSetSQLite;
    }

    public void setRsSqlite(ResultSet rsSqlite) {
        this.resultSetSQLite = rsSqlite;
    }

    public PreparedStatement getStSqlite() {
        return statementSQLite;
    }

    public void setStSqlite(PreparedStatement stSqlite) {
        this.statementSQLite = stSqlite;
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

    public String getImie() {
        return imie.get();
    }

    public StringProperty imieProperty() {
        return imie;
    }

    public void setImie(String imie) {
        this.imie.set(imie);
    }

    public String getNazwisko() {
        return nazwisko.get();
    }

    public StringProperty nazwiskoProperty() {
        return nazwisko;
    }

    public void setNazwisko(String nazwisko) {
        this.nazwisko.set(nazwisko);
    }

    public String getStopien() {
        return stopien.get();
    }

    public StringProperty stopienProperty() {
        return stopien;
    }

    public void setStopien(String stopien) {
        this.stopien.set(stopien);
    }

    public String getFunkcja() {
        return funkcja.get();
    }

    public StringProperty funkcjaProperty() {
        return funkcja;
    }

    public void setFunkcja(String funkcja) {
        this.funkcja.set(funkcja);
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

    public String getNumerLegitymacji() {
        return numerLegitymacji.get();
    }

    public StringProperty numerLegitymacjiProperty() {
        return numerLegitymacji;
    }

    public void setNumerLegitymacji(String numerLegitymacji) {
        this.numerLegitymacji.set(numerLegitymacji);
    }

    public String getDataWstapienia() {
        return dataWstapienia.get();
    }

    public StringProperty dataWstapieniaProperty() {
        return dataWstapienia;
    }

    public void setDataWstapienia(String dataWstapienia) {
        this.dataWstapienia.set(dataWstapienia);
    }

    public String getStazSluzby() {
        return stazSluzby.get();
    }

    public StringProperty stazSluzbyProperty() {
        return stazSluzby;
    }

    public void setStazSluzby(String stazSluzby) {
        this.stazSluzby.set(stazSluzby);
    }

    public String getUdzialWAkcjach() {
        return udzialWAkcjach.get();
    }

    public StringProperty udzialWAkcjachProperty() {
        return udzialWAkcjach;
    }

    public void setUdzialWAkcjach(String udzialWAkcjach) {
        this.udzialWAkcjach.set(udzialWAkcjach);
    }

    /**
     * The columns run in a different order from the field declarations: STOPIEN comes after
     * UDZIAL_w_AKCJACH, and LATA_SLUZBY (from stazSluzby) comes before DATA_WSTAPIENIA. The text
     * is only logged, and an unset property prints as 'null'.
     */
    public String getInsertQuery() {
        String query = "INSERT INTO STRAZAK(IMIE, NAZWISKO, FUNKCJA, RODZAJ, NUMER_LEGITYMACJI, UDZIAL_w_AKCJACH, STOPIEN, LATA_SLUZBY, DATA_WSTAPIENIA) VALUES('" +
                this.imie.get() + "', '" +
                this.nazwisko.get() + "', '" +
                this.funkcja.get() + "', '" +
                this.rodzaj.get() + "', '" +
                this.numerLegitymacji.get() + "', '" +
                this.udzialWAkcjach.get() + "', '" +
                this.stopien.get() + "', '" +
                this.stazSluzby.get() + "', '" +
                this.dataWstapienia.get() + "')";
        return query;
    }

    /**
     * Writes the firefighter's main record as a new STRAZAK row. Exceptions are logged at error
     * level and rethrown as a RuntimeException, so the caller learns that the row was not written.
     */
    public void insertData() {
        // This local hides the connectionSQLite field, so the finally block closes the connection
        // opened here and the field keeps whatever setPolaczenieDoSqlite stored.
        Connection connectionSQLite = null;
        try {
            connectionSQLite = DbManager.getConnectionToSQLite(nazwaBazyDanych);

            // Logged before preparing, so the line appears even when the insert fails.
            log.debug("Insert query: " + getInsertQuery());
            // -- Wartości przekazywane jako parametry zapytania
            statementSQLite = connectionSQLite.prepareStatement("INSERT INTO STRAZAK(IMIE, NAZWISKO, FUNKCJA, RODZAJ, NUMER_LEGITYMACJI, UDZIAL_w_AKCJACH, STOPIEN, LATA_SLUZBY, DATA_WSTAPIENIA) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)");
            // Indexes follow the prepared column list: 1 IMIE, 6 UDZIAL_w_AKCJACH, 7 STOPIEN, 8
            // LATA_SLUZBY from stazSluzby, 9 DATA_WSTAPIENIA. A column change must be made here
            // and in getInsertQuery to keep the log matching the statement.
            statementSQLite.setString(1, String.valueOf(this.imie.get()));
            statementSQLite.setString(2, String.valueOf(this.nazwisko.get()));
            statementSQLite.setString(3, String.valueOf(this.funkcja.get()));
            statementSQLite.setString(4, String.valueOf(this.rodzaj.get()));
            statementSQLite.setString(5, String.valueOf(this.numerLegitymacji.get()));
            statementSQLite.setString(6, String.valueOf(this.udzialWAkcjach.get()));
            statementSQLite.setString(7, String.valueOf(this.stopien.get()));
            statementSQLite.setString(8, String.valueOf(this.stazSluzby.get()));
            statementSQLite.setString(9, String.valueOf(this.dataWstapienia.get()));
            // The result of execute is ignored, so getting past it without an exception is the
            // only sign of success.
            statementSQLite.execute();

        } catch (Exception e) {
            // The exception object is logged at error level, where the other record classes log at
            // debug, and then wrapped so callers need not handle SQLException.
            log.error(e);
            throw new RuntimeException(e);
        } finally {
            try {
                // Each close has its own try, so an exception from one, including a
                // NullPointerException when that reference is still null, does not stop the
                // others.
                resultSetSQLite.close();
            } catch (Exception e) {
            }
            try {
                statementSQLite.close();
            } catch (Exception e) {
            }
            try {
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }


    }

    public String getDeleteQuery() {
        // Example: identyfikator 12 gives DELETE FROM STRAZAK WHERE WIERSZ_ID=12. If identyfikator
        // was never set, the property's default of 0 gives WIERSZ_ID=0. The text is only returned,
        // not run.
        String query = "DELETE FROM STRAZAK WHERE WIERSZ_ID=" + this.identyfikator.get() + "";
        return query;
    }

    @Override
    public String toString() {
        // nazwaBazyDanych is left out. The connection shown is the field, not the local one used
        // in insertData.
        return "MojaSluzbaStrazak{" +
                ", connectionSQLite=" + connectionSQLite +
                ", resultSetSQLite=" + resultSetSQLite +
                ", statementSQLite=" + statementSQLite +
                ", identyfikator=" + identyfikator +
                ", imie=" + imie +
                ", nazwisko=" + nazwisko +
                ", stopien=" + stopien +
                ", funkcja=" + funkcja +
                ", rodzaj=" + rodzaj +
                ", numerLegitymacji=" + numerLegitymacji +
                ", dataWstapienia=" + dataWstapienia +
                ", stazSluzby=" + stazSluzby +
                ", udzialWAkcjach=" + udzialWAkcjach +
                '}';
    }
}
