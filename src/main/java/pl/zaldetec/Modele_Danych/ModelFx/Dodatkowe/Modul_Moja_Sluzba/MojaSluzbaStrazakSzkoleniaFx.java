/*
 * Holds one row of the STRAZAK_SZKOLENIA table in JavaFX properties: the row id, a name, start,
 * end and validity dates, remarks and a certificate number. Setters or UI bindings fill the
 * properties; insertData then opens a connection to the SQLite database named in the constructor,
 * binds the seven current values into a prepared INSERT and closes the statement and the
 * connection. getInsertQuery and getDeleteQuery turn the same values into SQL text without
 * executing it, and insertData uses the insert text only for a debug log line.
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

public class MojaSluzbaStrazakSzkoleniaFx {

    private static final Logger log = Logger.getLogger(MojaSluzbaStrazakSzkoleniaFx.class);

    /**
     * Resolved by DbManager into a new connection on every insertData call; nothing stays open
     * between calls.
     */
    private String nazwaBazyDanych;

    private Connection connectionSQLite = null;
    private ResultSet resultSetSQLite = null;
    private PreparedStatement statementSQLite = null;

    /**
     * Defaults to 0, so an unset id is written as WIERSZ_ID 0 and getDeleteQuery would then target
     * row 0.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    /**
     * All three dates are free text, so no format or ordering between start, end and validity is
     * checked here.
     */
    private final StringProperty dataRozpoczecia = new SimpleStringProperty();
    private final StringProperty dataZakonczenia = new SimpleStringProperty();
    private final StringProperty dataWaznosci = new SimpleStringProperty();
    private final StringProperty uwagi = new SimpleStringProperty();
    /**
     * Kept as a string, so a number such as 0012 keeps its leading zeros when stored.
     */
    private final StringProperty numerZaswiadczenia = new SimpleStringProperty();

    public MojaSluzbaStrazakSzkoleniaFx(String nazwaBazyDanych) {
        this.nazwaBazyDanych = nazwaBazyDanych;
    }

    public int getIdentyfikator() {
        return identyfikator.get();
    }

    /**
     * Hands out the live property, so a table cell or binding that edits it changes what the next
     * insert writes.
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

    public String getDataWaznosci() {
        return dataWaznosci.get();
    }

    public StringProperty dataWaznosciProperty() {
        return dataWaznosci;
    }

    public void setDataWaznosci(String dataWaznosci) {
        this.dataWaznosci.set(dataWaznosci);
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

    public String getNumerZaswiadczenia() {
        return numerZaswiadczenia.get();
    }

    public StringProperty numerZaswiadczeniaProperty() {
        return numerZaswiadczenia;
    }

    public void setNumerZaswiadczenia(String numerZaswiadczenia) {
        this.numerZaswiadczenia.set(numerZaswiadczenia);
    }

    /**
     * Each text value is wrapped in single quotes and the id is not: id 5 with every text value Y
     * ends in VALUES(5, 'Y', 'Y', 'Y', 'Y', 'Y', 'Y').
     */
    public String getInsertQuery() {
        String query = "INSERT INTO STRAZAK_SZKOLENIA(" +
                        "WIERSZ_ID, " +
                        "NAZWA, " +
                        "DATA_ROZPOCZECIA, " +
                        "DATA_ZAKONCZENIA, " +
                        "DATA_WAZNOSCI, " +
                        "UWAGI, " +
                        "NUMER_ZASWIADCZENIA) " +
                        "VALUES(" +

                        identyfikator.get() + ", " +
                        "'" + nazwa.get() + "', " +
                        "'" + dataRozpoczecia.get() + "', " +
                        "'" + dataZakonczenia.get() + "', " +
                        "'" + dataWaznosci.get() + "', " +
                        "'" + uwagi.get() + "', " +
                        "'" + numerZaswiadczenia.get() + "')";

        return query;
    }

    /**
     * Returns normally only when the row was stored. A failure is logged and rethrown as a
     * RuntimeException.
     */
    public void insertData() {
        // Declared outside the try so the finally block sees it even if getting the connection or
        // preparing the statement fails.
        Connection connection = null;
        try {
            // local connection; the field connectionSQLite stays untouched
            connection = DbManager.getConnectionToSQLite(nazwaBazyDanych);
            // Only logged, so the debug output shows the row; the parameterised statement below
            // performs the insert.
            String query = getInsertQuery();
            log.debug("Insert query: " + query);

            // values bound as parameters; a null value is stored as the text "null", as in getInsertQuery()
            statementSQLite = connection.prepareStatement("INSERT INTO STRAZAK_SZKOLENIA(" +
                    "WIERSZ_ID, NAZWA, DATA_ROZPOCZECIA, DATA_ZAKONCZENIA, DATA_WAZNOSCI, UWAGI, NUMER_ZASWIADCZENIA) " +
                    "VALUES(?, ?, ?, ?, ?, ?, ?)");
            // Positions 1 to 7 must match the column order in the statement text; adding a column
            // means changing the list, the placeholders and these calls together.
            statementSQLite.setInt(1, identyfikator.get());
            statementSQLite.setString(2, String.valueOf(nazwa.get()));
            statementSQLite.setString(3, String.valueOf(dataRozpoczecia.get()));
            statementSQLite.setString(4, String.valueOf(dataZakonczenia.get()));
            statementSQLite.setString(5, String.valueOf(dataWaznosci.get()));
            statementSQLite.setString(6, String.valueOf(uwagi.get()));
            statementSQLite.setString(7, String.valueOf(numerZaswiadczenia.get()));
            statementSQLite.execute();

        } catch (Exception e) {
            // Written at debug level only, so the failure is visible in normal logs only through
            // the rethrown exception.
            log.debug("Błą sql: " + e.toString() + e.getMessage());
            throw new RuntimeException(e);
        } finally {
            // Closes the statement, then the connection; a close failure is ignored so it cannot
            // replace the exception rethrown from the catch block.
            try {
                if (resultSetSQLite != null) resultSetSQLite.close();
                if (statementSQLite != null) statementSQLite.close();
                if (connection != null) connection.close();

            } catch (Exception e) {

            }
        }

    }

    /**
     * Produces text only: id 9 gives DELETE FROM STRAZAK_SZKOLENIA WHERE WIERSZ_ID=9, and
     * executing it is up to the caller.
     */
    public String getDeleteQuery() {
        String deleteQuery = "DELETE FROM STRAZAK_SZKOLENIA WHERE WIERSZ_ID=" + identyfikator.get() + "";
        return deleteQuery;
    }

    /**
     * Prints the property objects and JDBC fields as objects, not only their values.
     */
    @Override
    public String toString() {
        return "MojaSluzbaStrazakSzkolenia{" +
                "nazwaBazyDanych='" + nazwaBazyDanych + '\'' +
                ", connectionSQLite=" + connectionSQLite +
                ", resultSetSQLite=" + resultSetSQLite +
                ", statementSQLite=" + statementSQLite +
                ", identyfikator=" + identyfikator +
                ", nazwa=" + nazwa +
                ", dataRozpoczecia=" + dataRozpoczecia +
                ", dataZakonczenia=" + dataZakonczenia +
                ", dataWaznosci=" + dataWaznosci +
                ", uwagi=" + uwagi +
                ", numerZaswiadczenia=" + numerZaswiadczenia +
                '}';
    }
}
