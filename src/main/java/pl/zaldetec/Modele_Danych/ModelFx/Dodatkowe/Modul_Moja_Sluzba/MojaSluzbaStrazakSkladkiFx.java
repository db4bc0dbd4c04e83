/*
 * Holds one row of the STRAZAK_SKLADKI table (WIERSZ_ID, WYSOKOSC, SKLADKA_ZA_ROK, DATA_WPLATY,
 * RODZAJ_WPLATY, PRZYJMUJACY_WPLATE) in JavaFX properties that the UI can bind. Once the setters
 * have been called, insertData opens a connection to the SQLite database named in the constructor,
 * binds the six current values into a prepared INSERT and closes the statement and the connection.
 * getInsertQuery and getDeleteQuery return SQL text built from those values without running it,
 * and insertData only logs the insert text.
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

public class MojaSluzbaStrazakSkladkiFx {

    private static final Logger log = Logger.getLogger(MojaSluzbaStrazakSkladkiFx.class);

    /**
     * Database name handed to DbManager on every insert; each call gets a fresh connection instead
     * of reusing one.
     */
    private String nazwaBazyDanych;

    private Connection connectionSQLite = null;
    private ResultSet resultSetSQLite = null;
    private PreparedStatement statementSQLite = null;

    /**
     * Starts at 0 like any SimpleIntegerProperty; both the INSERT and getDeleteQuery use whatever
     * value it holds at the moment they are called.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    /**
     * The amount and the year are kept as text, so nothing here checks that they are numeric; a
     * value such as 50.00 reaches WYSOKOSC exactly as it was set.
     */
    private final StringProperty wysokoscSkladki = new SimpleStringProperty();
    private final StringProperty skladkaZaRok = new SimpleStringProperty();
    private final StringProperty dataWplaty = new SimpleStringProperty();
    private final StringProperty rodzajWplaty = new SimpleStringProperty();
    private final StringProperty przyjmujacyWplate = new SimpleStringProperty();

    public MojaSluzbaStrazakSkladkiFx(String nazwaBazyDanych) {
        this.nazwaBazyDanych = nazwaBazyDanych;
    }

    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int wiersz) {
        this.identyfikator.set(wiersz);
    }

    public String getWysokoscSkladki() {
        return wysokoscSkladki.get();
    }

    /**
     * Returns the property object itself, so a UI binding that writes to it changes the value the
     * next insertData stores.
     */
    public StringProperty wysokoscSkladkiProperty() {
        return wysokoscSkladki;
    }

    public void setWysokoscSkladki(String wysokoscSkladki) {
        this.wysokoscSkladki.set(wysokoscSkladki);
    }

    public String getSkladkaZaRok() {
        return skladkaZaRok.get();
    }

    public StringProperty skladkaZaRokProperty() {
        return skladkaZaRok;
    }

    public void setSkladkaZaRok(String skladkaZaRok) {
        this.skladkaZaRok.set(skladkaZaRok);
    }

    public String getDataWplaty() {
        return dataWplaty.get();
    }

    public StringProperty dataWplatyProperty() {
        return dataWplaty;
    }

    public void setDataWplaty(String dataWplaty) {
        this.dataWplaty.set(dataWplaty);
    }

    public String getRodzajWplaty() {
        return rodzajWplaty.get();
    }

    public StringProperty rodzajWplatyProperty() {
        return rodzajWplaty;
    }

    public void setRodzajWplaty(String rodzajWplaty) {
        this.rodzajWplaty.set(rodzajWplaty);
    }

    public String getPrzyjmujacyWplate() {
        return przyjmujacyWplate.get();
    }

    public StringProperty przyjmujacyWplateProperty() {
        return przyjmujacyWplate;
    }

    public void setPrzyjmujacyWplate(String przyjmujacyWplate) {
        this.przyjmujacyWplate.set(przyjmujacyWplate);
    }

    /**
     * Text values are single-quoted and the id is not: id 4 with all five text values set to X
     * gives VALUES(4, 'X', 'X', 'X', 'X', 'X').
     */
    public String getInsertQuery() {
        String query = "INSERT INTO STRAZAK_SKLADKI(" +
                        "WIERSZ_ID, " +
                        "WYSOKOSC, " +
                        "SKLADKA_ZA_ROK, " +
                        "DATA_WPLATY, " +
                        "RODZAJ_WPLATY, " +
                        "PRZYJMUJACY_WPLATE) " +
                        "VALUES(" +

                        identyfikator.get() + ", " +
                        "'" + wysokoscSkladki.get() + "', " +
                        "'" + skladkaZaRok.get() + "', " +
                        "'" + dataWplaty.get() + "', " +
                        "'" + rodzajWplaty.get() + "', " +
                        "'" + przyjmujacyWplate.get() + "')";

        return query;
    }

    /**
     * Returns normally only when the row was stored. A failure is logged and rethrown as a
     * RuntimeException.
     */
    public void insertData() {
        // Kept outside the try so the finally block can still close it when prepareStatement or
        // execute throws.
        Connection connection = null;
        try {
            // local connection; the field connectionSQLite stays untouched
            connection = DbManager.getConnectionToSQLite(nazwaBazyDanych);
            // Feeds only the debug line below, which shows the values; the prepared statement
            // performs the actual write.
            String query = getInsertQuery();
            log.debug("Insert query: " + query);

            // values bound as parameters; a null value is stored as the text "null", as in getInsertQuery()
            statementSQLite = connection.prepareStatement("INSERT INTO STRAZAK_SKLADKI(" +
                    "WIERSZ_ID, WYSOKOSC, SKLADKA_ZA_ROK, DATA_WPLATY, RODZAJ_WPLATY, PRZYJMUJACY_WPLATE) " +
                    "VALUES(?, ?, ?, ?, ?, ?)");
            // Parameter positions 1 to 6 follow the column order in the statement text, so adding
            // a column means changing the column list, the placeholder count and these calls
            // together.
            statementSQLite.setInt(1, identyfikator.get());
            statementSQLite.setString(2, String.valueOf(wysokoscSkladki.get()));
            statementSQLite.setString(3, String.valueOf(skladkaZaRok.get()));
            statementSQLite.setString(4, String.valueOf(dataWplaty.get()));
            statementSQLite.setString(5, String.valueOf(rodzajWplaty.get()));
            statementSQLite.setString(6, String.valueOf(przyjmujacyWplate.get()));
            statementSQLite.execute();

        } catch (Exception e) {
            // log.error(Object) takes the exception as its message, so log4j writes only its
            // toString without a stack trace; the full cause travels inside the RuntimeException.
            log.error(e);
            throw new RuntimeException(e);
        } finally {
            // The statement is closed before its connection; an exception while closing is
            // swallowed, so it cannot replace the exception rethrown from the catch block.
            try {
                if (resultSetSQLite != null) resultSetSQLite.close();
                if (statementSQLite != null) statementSQLite.close();
                if (connection != null) connection.close();

            } catch (Exception e) {

            }
        }

    }

    /**
     * Builds the text only: id 12 gives DELETE FROM STRAZAK_SKLADKI WHERE WIERSZ_ID=12, and
     * running it is left to the caller.
     */
    public String getDeleteQuery() {
        String deleteQuery = "DELETE FROM STRAZAK_SKLADKI WHERE WIERSZ_ID=" + identyfikator.get() + "";
        return deleteQuery;
    }

    /**
     * Prints the property and JDBC objects themselves, not only the stored values.
     */
    @Override
    public String toString() {
        return "MojaSluzbaStrazakSkladki{" +
                "nazwaBazyDanych='" + nazwaBazyDanych + '\'' +
                ", connectionSQLite=" + connectionSQLite +
                ", resultSetSQLite=" + resultSetSQLite +
                ", statementSQLite=" + statementSQLite +
                ", identyfikator=" + identyfikator +
                ", wysokoscSkladki=" + wysokoscSkladki +
                ", skladkaZaRok=" + skladkaZaRok +
                ", dataWplaty=" + dataWplaty +
                ", rodzajWplaty=" + rodzajWplaty +
                ", przyjmujacyWplate=" + przyjmujacyWplate +
                '}';
    }
}
