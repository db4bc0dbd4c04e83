/*
 * Keeps one service-history row for the STRAZAK_PRZEBIEG_SLUZBY table in JavaFX properties that a
 * view can bind to or edit. A caller sets the id and the text values, then calls insertData, which
 * opens a connection to the SQLite database named in the constructor, writes the row with a
 * parameterised INSERT and closes what it opened. getInsertQuery and getDeleteQuery only return
 * SQL text built from the same current values, and insertData uses the insert text just for
 * logging.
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

public class MojaSluzbaStrazakPrzebiegSluzbyFx {

    private static final Logger log = Logger.getLogger(MojaSluzbaStrazakPrzebiegSluzbyFx.class);

    /**
     * Passed to DbManager.getConnectionToSQLite on each insert, so no connection is held open
     * between calls.
     */
    private String nazwaBazyDanych;

    private Connection connectionSQLite = null;
    private ResultSet resultSetSQLite = null;
    /**
     * Assigned by each insertData call and closed in its finally block; afterwards the field still
     * refers to the closed statement, which toString prints.
     */
    private PreparedStatement statementSQLite = null;

    /**
     * Written to WIERSZ_ID and used as the delete key; a SimpleIntegerProperty starts at 0, so an
     * object whose id was never set inserts or targets row 0.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final StringProperty stanowisko = new SimpleStringProperty();
    private final StringProperty dataRozpoczecia = new SimpleStringProperty();
    private final StringProperty dataZakonczenia = new SimpleStringProperty();
    private final StringProperty opis = new SimpleStringProperty();

    public MojaSluzbaStrazakPrzebiegSluzbyFx(String nazwaBazyDanych) {
        this.nazwaBazyDanych = nazwaBazyDanych;
    }

    public int getIdentyfikator() {
        return identyfikator.get();
    }

    /**
     * Returns the live property rather than a copy, so an edit made through a binding changes what
     * the next insert or delete uses.
     */
    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int wiersz) {
        this.identyfikator.set(wiersz);
    }

    public String getStanowisko() {
        return stanowisko.get();
    }

    public StringProperty stanowiskoProperty() {
        return stanowisko;
    }

    public void setStanowisko(String stanowisko) {
        this.stanowisko.set(stanowisko);
    }

    public String getDataRozpoczecia() {
        return dataRozpoczecia.get();
    }

    public StringProperty dataRozpoczeciaProperty() {
        return dataRozpoczecia;
    }

    public void setDataRozpoczecia(String dataRozpoczecia) {
        this.dataRozpoczecia.set(dataRozpoczecia);
    }

    public String getDataZakonczenia() {
        return dataZakonczenia.get();
    }

    public StringProperty dataZakonczeniaProperty() {
        return dataZakonczenia;
    }

    public void setDataZakonczenia(String dataZakonczenia) {
        this.dataZakonczenia.set(dataZakonczenia);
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

    /**
     * Quotes every text value and leaves the id bare: for id 3, stanowisko A, dates B and C and
     * opis D the tail is VALUES(3, 'A', 'B', 'C', 'D'), and a null value appears as 'null'.
     */
    public String getInsertQuery() {
        String query = "INSERT INTO STRAZAK_PRZEBIEG_SLUZBY(" +
                        "WIERSZ_ID, " +
                        "STANOWISKO, " +
                        "DATA_ROZPOCZECIA, " +
                        "DATA_ZAKONCZENIA, " +
                        "OPIS) " +
                        "VALUES(" +

                        identyfikator.get() + ", " +
                        "'" + stanowisko.get() + "', " +
                        "'" + dataRozpoczecia.get() + "', " +
                        "'" + dataZakonczenia.get() + "', " +
                        "'" + opis.get() + "')";

        return query;
    }

    /**
     * Returns normally only when the row was stored. A failure is logged and rethrown as a
     * RuntimeException.
     */
    public void insertData() {
        // Declared before the try so the finally block can close it whether or not the insert got
        // as far as executing.
        Connection connection = null;
        try {
            // local connection; the field connectionSQLite stays untouched
            connection = DbManager.getConnectionToSQLite(nazwaBazyDanych);
            String query = getInsertQuery();
            log.debug("Insert query: " + query);

            // values bound as parameters; a null value is stored as the text "null", as in getInsertQuery()
            statementSQLite = connection.prepareStatement("INSERT INTO STRAZAK_PRZEBIEG_SLUZBY(" +
                    "WIERSZ_ID, STANOWISKO, DATA_ROZPOCZECIA, DATA_ZAKONCZENIA, OPIS) VALUES(?, ?, ?, ?, ?)");
            statementSQLite.setInt(1, identyfikator.get());
            statementSQLite.setString(2, String.valueOf(stanowisko.get()));
            statementSQLite.setString(3, String.valueOf(dataRozpoczecia.get()));
            statementSQLite.setString(4, String.valueOf(dataZakonczenia.get()));
            statementSQLite.setString(5, String.valueOf(opis.get()));
            statementSQLite.execute();


        } catch (Exception e) {
            // Logged at debug level only, so with debug output off the failure shows up only
            // through the rethrown exception.
            log.debug("Błą sql: " + e.toString() + e.getMessage());
            throw new RuntimeException(e);
        } finally {
            // Closes the statement before the connection that owns it; an exception while closing
            // is dropped, so it cannot replace the exception already being rethrown.
            try {
                if (resultSetSQLite != null) resultSetSQLite.close();
                if (statementSQLite != null) statementSQLite.close();
                if (connection != null) connection.close();

            } catch (Exception e) {

            }
        }

    }

    /**
     * Builds text only and runs nothing: id 7 gives DELETE FROM STRAZAK_PRZEBIEG_SLUZBY WHERE
     * WIERSZ_ID=7, and the trailing empty string adds nothing.
     */
    public String getDeleteQuery() {
        String deleteQuery = "DELETE FROM STRAZAK_PRZEBIEG_SLUZBY WHERE WIERSZ_ID=" + identyfikator.get() + "";
        return deleteQuery;
    }

    @Override
    public String toString() {
        return "MojaSluzbaStrazakPrzebiegSluzby{" +
                "nazwaBazyDanych='" + nazwaBazyDanych + '\'' +
                ", connectionSQLite=" + connectionSQLite +
                ", resultSetSQLite=" + resultSetSQLite +
                ", statementSQLite=" + statementSQLite +
                ", identyfikator=" + identyfikator +
                ", stanowisko=" + stanowisko +
                ", dataRozpoczecia=" + dataRozpoczecia +
                ", dataZakonczenia=" + dataZakonczenia +
                ", opis=" + opis +
                '}';
    }
}
