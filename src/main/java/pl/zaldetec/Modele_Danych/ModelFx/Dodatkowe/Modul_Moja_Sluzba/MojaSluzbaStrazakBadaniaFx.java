/*
 * Holds one medical examination of a firefighter as JavaFX properties that a table can bind to,
 * and writes it as a row of the STRAZAK_BADANIA table in a named SQLite file. The file name is
 * fixed in the constructor. Each insertData call gets a fresh connection from DbManager, binds
 * identyfikator and the five text properties as parameters, runs one INSERT and closes what it
 * opened. getInsertQuery only builds text for the debug log, and getDeleteQuery returns a DELETE
 * for a caller to run. insertData reads whatever values the setters left, in any order they were
 * set.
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
 * Zawiera dane strażaka, dotyczące konkretnych badań. Jeden obiekt klasy, to jedno badanie.
 */
public class MojaSluzbaStrazakBadaniaFx {

    // -- Dane sesji bazy danych SQLite
    private static final Logger log = Logger.getLogger(MojaSluzbaStrazakBadaniaFx.class);
    /**
     * Passed to DbManager on every insertData call and never changed after construction.
     */
    private String nazwaBazyDanych;
    /**
     * A field rather than a local, so it keeps pointing at the closed connection after insertData
     * returns, and toString prints it.
     */
    private Connection connectionSQLite = null;                                        // -- LOKALNA BAZA DANYCH (SQLite)
    private ResultSet resultSetSQLite = null;
    private PreparedStatement statementSQLite = null;

    // -- Dane obiektu TableView
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    /**
     * Every text property below is stored exactly as set; dates are plain strings that nothing
     * here parses or checks.
     */
    private final StringProperty nazwa = new SimpleStringProperty();
    private final StringProperty dataBadania = new SimpleStringProperty();
    private final StringProperty dataWaznosci = new SimpleStringProperty();
    private final StringProperty numerZaswiadczenia = new SimpleStringProperty();
    private final StringProperty uwagi = new SimpleStringProperty();

    public MojaSluzbaStrazakBadaniaFx(String nazwaBazyDanych) {
        this.nazwaBazyDanych = nazwaBazyDanych;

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

    public String getNazwa() {
        return nazwa.get();
    }

    public StringProperty nazwaProperty() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa.set(nazwa);
    }

    public String getDataBadania() {
        return dataBadania.get();
    }

    public StringProperty dataBadaniaProperty() {
        return dataBadania;
    }

    public void setDataBadania(String dataBadania) {
        this.dataBadania.set(dataBadania);
    }

    public String getDataWaznosci() {
        return dataWaznosci.get();
    }

    public StringProperty dataWaznosciProperty() {
        return dataWaznosci;
    }

    public void setDataWaznosci(String dataWaznosci) {
        this.dataWaznosci.set(dataWaznosci);
    }

    public String getNumerZaswiadczenia() {
        return numerZaswiadczenia.get();
    }

    public StringProperty numerZaswiadczeniaProperty() {
        return numerZaswiadczenia;
    }

    public void setNumerZaswiadczenia(String numerZaswiadczenia) {
        this.numerZaswiadczenia.set(numerZaswiadczenia);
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

    /**
     * The current values are pasted between single quotes for display only, while insertData
     * executes a separate parameterised statement. Example: identyfikator 3, nazwa "A" and the
     * rest unset give VALUES(3, 'A', 'null', 'null', 'null', 'null'), because concatenation prints
     * null.
     */
    public String getInsertQuery() {
        String query = "INSERT INTO STRAZAK_BADANIA(WIERSZ_ID, NAZWA, DATA_BADANIA, DATA_WAZNOSCI, NUMER_ZASWIADCZENIA, UWAGI) VALUES(" +
                this.identyfikator.get() + ", '" +
                this.nazwa.get() + "', '" +
                this.dataBadania.get() + "', '" +
                this.dataWaznosci.get() + "', '" +
                this.numerZaswiadczenia.get() + "', '" +
                this.uwagi.get() + "')";
        return query;
    }

    /**
     * Writes this one examination as a new STRAZAK_BADANIA row. Any exception is logged at debug
     * level and rethrown as a RuntimeException, so the caller learns that the row was not written.
     */
    public void insertData() {
        try {
            connectionSQLite = DbManager.getConnectionToSQLite(nazwaBazyDanych);

            // This is logged before the statement is prepared, so the line appears even when the
            // insert then fails.
            log.debug("Insert query: " + getInsertQuery());
            // -- Wartości przekazywane jako parametry zapytania
            statementSQLite = connectionSQLite.prepareStatement("INSERT INTO STRAZAK_BADANIA(WIERSZ_ID, NAZWA, DATA_BADANIA, DATA_WAZNOSCI, NUMER_ZASWIADCZENIA, UWAGI) VALUES(?, ?, ?, ?, ?, ?)");
            // Parameter indexes follow the column list in the prepared SQL, from 1 WIERSZ_ID to 6
            // UWAGI, so a new column needs a placeholder and shifted indexes together.
            statementSQLite.setInt(1, this.identyfikator.get());
            // String.valueOf turns an unset (null) property into the four-letter text null, so the
            // column gets that text and not SQL NULL.
            statementSQLite.setString(2, String.valueOf(this.nazwa.get()));
            statementSQLite.setString(3, String.valueOf(this.dataBadania.get()));
            statementSQLite.setString(4, String.valueOf(this.dataWaznosci.get()));
            statementSQLite.setString(5, String.valueOf(this.numerZaswiadczenia.get()));
            statementSQLite.setString(6, String.valueOf(this.uwagi.get()));
            // The boolean that execute returns is ignored, so the only sign of success is that no
            // exception is thrown.
            statementSQLite.execute();

        } catch (Exception e) {
            log.debug("Błą sql: " + e.toString() + e.getMessage());
            // Wrapping keeps checked exceptions out of the signature while the original cause
            // travels inside the RuntimeException.
            throw new RuntimeException(e);
        } finally {
            // The closes run in order (result set, statement, connection) in one try, and its
            // empty catch swallows their errors so they cannot replace the exception rethrown
            // above.
            try {
                if (resultSetSQLite != null) resultSetSQLite.close();
                if (statementSQLite != null) statementSQLite.close();
                if (connectionSQLite != null) connectionSQLite.close();
            } catch (Exception e) {
            }
        }


    }

    public String getDeleteQuery() {
        // The row is matched on identyfikator alone: 7 gives DELETE FROM STRAZAK_BADANIA WHERE
        // WIERSZ_ID=7. Nothing is executed here.
        String query = "DELETE FROM STRAZAK_BADANIA WHERE WIERSZ_ID=" + this.identyfikator.get() + "";
        return query;
    }

    @Override
    public String toString() {
        // Properties are appended as objects, so each shows the JavaFX property's own toString
        // text around its value.
        return "MojaSluzbaStrazakBadania{" +
                "nazwaBazyDanych='" + nazwaBazyDanych + '\'' +
                ", connectionSQLite=" + connectionSQLite +
                ", resultSetSQLite=" + resultSetSQLite +
                ", statementSQLite=" + statementSQLite +
                ", identyfikator=" + identyfikator +
                ", nazwa=" + nazwa +
                ", dataBadania=" + dataBadania +
                ", dataWaznosci=" + dataWaznosci +
                ", numerZaswiadczenia=" + numerZaswiadczenia +
                ", uwagi=" + uwagi +
                '}';
    }
}
