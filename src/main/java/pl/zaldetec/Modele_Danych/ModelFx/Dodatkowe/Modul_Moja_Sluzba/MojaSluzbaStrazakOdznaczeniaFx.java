/*
 * Holds one decoration awarded to a firefighter (name, award date, card number and remarks) as
 * JavaFX properties for a table, and inserts it into STRAZAK_ODZNACZENIA in a named SQLite file.
 * It follows the same steps as the examination and other-activity records. insertData gets a
 * connection from DbManager, binds identyfikator as WIERSZ_ID and four text values, runs one
 * INSERT and closes what it opened. getInsertQuery feeds the debug log, and getDeleteQuery returns
 * a DELETE for the caller.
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
 * Zawiera dane strażaka, dotyczące konkretnych odznaczeń. Jeden obiekt klasy, to jedno odznaczenie.
 */
public class MojaSluzbaStrazakOdznaczeniaFx {

    // -- Dane sesji bazy danych SQLite
    private static final Logger log = Logger.getLogger(MojaSluzbaStrazakOdznaczeniaFx.class);
    /**
     * Fixed by the constructor and passed to DbManager on each insertData.
     */
    private String nazwaBazyDanych;
    /**
     * Reassigned on every insert and closed in its finally block; afterwards the field still holds
     * the closed connection.
     */
    private Connection connectionSQLite = null;                                            // -- LOKALNA BAZA DANYCH (SQLite)
    private ResultSet resultSetSQLite = null;
    private PreparedStatement statementSQLite = null;

    // -- Dane obiektu TableView
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    private final StringProperty dataNadania = new SimpleStringProperty();
    /**
     * Fills NUMER_LEGITYMACJI of the decoration row; nothing here ties it to the field of the same
     * name in the main firefighter record.
     */
    private final StringProperty numerLegitymacji = new SimpleStringProperty();
    private final StringProperty uwagi = new SimpleStringProperty();


    public MojaSluzbaStrazakOdznaczeniaFx(String nazwaBazyDanych) {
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

    public String getDataNadania() {
        return dataNadania.get();
    }

    public StringProperty dataNadaniaProperty() {
        return dataNadania;
    }

    public void setDataNadania(String dataNadania) {
        this.dataNadania.set(dataNadania);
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
     * Example: identyfikator 5, nazwa "A", others unset give VALUES(5, 'A', 'null', 'null',
     * 'null'); only the debug log uses this text.
     */
    public String getInsertQuery() {
        String query = "INSERT INTO STRAZAK_ODZNACZENIA(WIERSZ_ID, NAZWA, DATA_NADANIA, NUMER_LEGITYMACJI, UWAGI) VALUES(" +
                this.identyfikator.get() + ", '" +
                this.nazwa.get() + "', '" +
                this.dataNadania.get() + "', '" +
                this.numerLegitymacji.get() + "', '" +
                this.uwagi.get() + "')";
        return query;
    }

    /**
     * Writes this one decoration as a new STRAZAK_ODZNACZENIA row. Exceptions are logged at debug
     * level and rethrown as a RuntimeException, so the caller learns that the row was not written.
     */
    public void insertData() {
        try {
            // A fresh connection is requested by file name on each call.
            connectionSQLite = DbManager.getConnectionToSQLite(nazwaBazyDanych);

            log.debug("Insert query: " + getInsertQuery());
            // -- Wartości przekazywane jako parametry zapytania
            statementSQLite = connectionSQLite.prepareStatement("INSERT INTO STRAZAK_ODZNACZENIA(WIERSZ_ID, NAZWA, DATA_NADANIA, NUMER_LEGITYMACJI, UWAGI) VALUES(?, ?, ?, ?, ?)");
            // Indexes follow the prepared column list, from 1 WIERSZ_ID to 5 UWAGI, and must move
            // together with it.
            statementSQLite.setInt(1, this.identyfikator.get());
            // An unset property becomes the text null through String.valueOf, not SQL NULL.
            statementSQLite.setString(2, String.valueOf(this.nazwa.get()));
            statementSQLite.setString(3, String.valueOf(this.dataNadania.get()));
            statementSQLite.setString(4, String.valueOf(this.numerLegitymacji.get()));
            statementSQLite.setString(5, String.valueOf(this.uwagi.get()));
            // The boolean result is not read; success means no exception.
            statementSQLite.execute();

        } catch (Exception e) {
            log.debug("Błą sql: " + e.toString() + e.getMessage());
            // The exception is logged at debug level and rethrown wrapped, with the original as
            // its cause.
            throw new RuntimeException(e);
        } finally {
            // The result set (if set), statement and connection are closed in one try, and close
            // errors are swallowed so the rethrown exception is the one the caller gets.
            try {
                if (resultSetSQLite != null) resultSetSQLite.close();
                if (statementSQLite != null) statementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }

    }

    public String getDeleteQuery() {
        // Example: identyfikator 9 gives DELETE FROM STRAZAK_ODZNACZENIA WHERE WIERSZ_ID=9; the
        // caller runs it.
        String query = "DELETE FROM STRAZAK_ODZNACZENIA WHERE WIERSZ_ID=" + this.identyfikator.get() + "";
        return query;
    }

    @Override
    public String toString() {
        // Shows the file name, the last database objects and each property in its JavaFX toString
        // form.
        return "MojaSluzbaStrazakOdznaczenia{" +
                "nazwaBazyDanych='" + nazwaBazyDanych + '\'' +
                ", connectionSQLite=" + connectionSQLite +
                ", resultSetSQLite=" + resultSetSQLite +
                ", statementSQLite=" + statementSQLite +
                ", identyfikator=" + identyfikator +
                ", nazwa=" + nazwa +
                ", dataNadania=" + dataNadania +
                ", numerLegitymacji=" + numerLegitymacji +
                ", uwagi=" + uwagi +
                '}';
    }
}
