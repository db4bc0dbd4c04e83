/*
 * Holds one row of the STRAZAK_UMUNDUROWANIE table (WIERSZ_ID, NAZWA, RODZAJ, STAN) in JavaFX
 * properties that a view can bind. insertData opens a connection to the SQLite database named in
 * the constructor, writes the current values through a prepared INSERT and closes the statement
 * and the connection, while getInsertQuery and getDeleteQuery only build SQL text from the same
 * values.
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

public class MojaSluzbaStrazakUmundurowanieFx {

    private static final Logger log = Logger.getLogger(MojaSluzbaStrazakUmundurowanieFx.class);

    /**
     * Given to DbManager.getConnectionToSQLite on each insert; the object keeps no connection
     * open.
     */
    private String nazwaBazyDanych;

    private Connection connectionSQLite = null;
    private ResultSet resultSetSQLite = null;
    private PreparedStatement statementSQLite = null;

    /**
     * Starts at 0, so without a setIdentyfikator call the row is written, and would be deleted, as
     * WIERSZ_ID 0.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    /**
     * Text properties start as null and take any string; nothing here restricts RODZAJ or STAN to
     * a fixed set.
     */
    private final StringProperty nazwa = new SimpleStringProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();
    private final StringProperty stan = new SimpleStringProperty();

    public MojaSluzbaStrazakUmundurowanieFx(String nazwaBazyDanych) {
        this.nazwaBazyDanych = nazwaBazyDanych;
    }


    public int getIdentyfikator() {
        return identyfikator.get();
    }

    /**
     * Returns the live property, so changes made through it affect the next insertData or
     * getDeleteQuery call.
     */
    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int wiersz) {
        this.identyfikator.set(wiersz);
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

    public String getRodzaj() {
        return rodzaj.get();
    }

    public StringProperty rodzajProperty() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj.set(rodzaj);
    }

    public String getStan() {
        return stan.get();
    }

    public StringProperty stanProperty() {
        return stan;
    }

    public void setStan(String stan) {
        this.stan.set(stan);
    }

    /**
     * Quotes the three text values and not the id: id 2 with nazwa A, rodzaj B and stan C gives
     * VALUES(2, 'A', 'B', 'C').
     */
    public String getInsertQuery() {
        String query = "INSERT INTO STRAZAK_UMUNDUROWANIE(" +
                        "WIERSZ_ID, " +
                        "NAZWA, " +
                        "RODZAJ, " +
                        "STAN) " +
                        "VALUES(" +
                        identyfikator.get() + ", " +
                        "'" + nazwa.get() + "', " +
                        "'" + rodzaj.get() + "', " +
                        "'" + stan.get() + "')";

        return query;
    }

    /**
     * Returns normally only when the row was stored. A failure is logged and rethrown as a
     * RuntimeException.
     */
    public void insertData() {
        // Outside the try so the finally block can close it however far the insert got.
        Connection connection = null;
        try {
            // local connection; the field connectionSQLite stays untouched
            connection = DbManager.getConnectionToSQLite(nazwaBazyDanych);
            String query = getInsertQuery();
            log.debug("Insert query: " + query);

            // values bound as parameters; a null value is stored as the text "null", as in getInsertQuery()
            statementSQLite = connection.prepareStatement("INSERT INTO STRAZAK_UMUNDUROWANIE(" +
                    "WIERSZ_ID, NAZWA, RODZAJ, STAN) VALUES(?, ?, ?, ?)");
            // Positions 1 to 4 follow the column order in the statement text, so a new column
            // needs the list, a placeholder and a set call together.
            statementSQLite.setInt(1, identyfikator.get());
            statementSQLite.setString(2, String.valueOf(nazwa.get()));
            statementSQLite.setString(3, String.valueOf(rodzaj.get()));
            statementSQLite.setString(4, String.valueOf(stan.get()));
            statementSQLite.execute();

        } catch (Exception e) {
            // log.error(Object) logs the exception's toString without a stack trace; the full
            // cause is carried by the RuntimeException.
            log.error(e);
            throw new RuntimeException(e);
        } finally {
            // Closes the statement before the connection; a close failure is logged at error level
            // but not rethrown, so it cannot replace the exception from the catch block.
            try {
                if (resultSetSQLite != null) resultSetSQLite.close();
                if (statementSQLite != null) statementSQLite.close();
                if (connection != null) connection.close();

            } catch (Exception e) {
                log.error(e);
            }
        }

    }

    /**
     * Builds text only: id 6 gives DELETE FROM STRAZAK_UMUNDUROWANIE WHERE WIERSZ_ID=6.
     */
    public String getDeleteQuery() {
        String deleteQuery = "DELETE FROM STRAZAK_UMUNDUROWANIE WHERE WIERSZ_ID=" + identyfikator.get() + "";
        return deleteQuery;
    }

    /**
     * Prints the property and JDBC objects themselves rather than their bare values.
     */
    @Override
    public String toString() {
        return "MojaSluzbaStrazakUmundurowanie{" +
                "nazwaBazyDanych='" + nazwaBazyDanych + '\'' +
                ", connectionSQLite=" + connectionSQLite +
                ", resultSetSQLite=" + resultSetSQLite +
                ", statementSQLite=" + statementSQLite +
                ", identyfikator=" + identyfikator +
                ", nazwa=" + nazwa +
                ", rodzaj=" + rodzaj +
                ", stan=" + stan +
                '}';
    }
}
