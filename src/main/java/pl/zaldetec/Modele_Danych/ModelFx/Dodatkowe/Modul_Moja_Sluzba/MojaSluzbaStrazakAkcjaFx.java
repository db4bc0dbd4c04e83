/*
 * Holds one STRAZAK_AKCJE row in JavaFX properties and can insert it into an SQLite database named
 * at construction. insertData opens a connection through DbManager, binds the nine properties to a
 * parameterized INSERT, runs it and closes the handles. getInsertQuery renders the same insert as
 * literal text for the debug log. getDeleteQuery returns a DELETE on the identifier for other code
 * to run. Unlike the unit model, the connection, statement and result set fields have public
 * getters and setters, but insertData overwrites the connection and statement on every call.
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

public class MojaSluzbaStrazakAkcjaFx {
    private static final Logger log = Logger.getLogger(MojaSluzbaStrazakAkcjaFx.class);

    /**
     * Database name passed to DbManager on each insert; only the constructor sets it.
     */
    private String nazwaBazyDanych;
    private Connection connectionSQLite = null;
    private ResultSet resultSetSQLite = null;
    private PreparedStatement statementSQLite = null;

    /**
     * Written to WIERSZ_ID and used as the DELETE key; it is 0 until set.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();
    /**
     * All time values, czasUdzialu included, are plain strings stored as given; nothing here
     * parses them or checks that start comes before end.
     */
    private final StringProperty czasZaalarmowania = new SimpleStringProperty();
    private final StringProperty czasRozpoczecia = new SimpleStringProperty();
    private final StringProperty czasZakonczenia = new SimpleStringProperty();
    private final StringProperty czasUdzialu = new SimpleStringProperty();
    private final StringProperty funkcja = new SimpleStringProperty();
    private final StringProperty pojazd = new SimpleStringProperty();

    public MojaSluzbaStrazakAkcjaFx(String nazwaBazyDanych) {
        this.nazwaBazyDanych = nazwaBazyDanych;
    }

    /**
     * Exposes the connection field; after insertData it refers to the connection that call opened
     * and then closed.
     */
    public Connection getPolaczenieDoSqlite() {
        return connectionSQLite;
    }

    public void setPolaczenieDoSqlite(Connection connectionSQLite) {
        this.connectionSQLite = connectionSQLite;
    }

    public ResultSet getRsSqlite() {
        return resultSetSQLite;
    }

    /**
     * A result set stored here is closed by the finally block of the next insertData, because that
     * block closes whatever this field holds.
     */
    public void setRsSqlite(ResultSet resultSetSQLite) {
        this.resultSetSQLite = resultSetSQLite;
    }

    public PreparedStatement getStSqlite() {
        return statementSQLite;
    }

    /**
     * insertData puts its own statement in this field, so a value set here is replaced once an
     * insert prepares its statement.
     */
    public void setStSqlite(PreparedStatement statementSQLite) {
        this.statementSQLite = statementSQLite;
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

    public String getRodzaj() {
        return rodzaj.get();
    }

    public StringProperty rodzajProperty() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj.set(rodzaj);
    }

    public String getCzasZaalarmowania() {
        return czasZaalarmowania.get();
    }

    public StringProperty czasZaalarmowaniaProperty() {
        return czasZaalarmowania;
    }

    public void setCzasZaalarmowania(String czasZaalarmowania) {
        this.czasZaalarmowania.set(czasZaalarmowania);
    }

    public String getCzasRozpoczecia() {
        return czasRozpoczecia.get();
    }

    public StringProperty czasRozpoczeciaProperty() {
        return czasRozpoczecia;
    }

    public void setCzasRozpoczecia(String czasRozpoczecia) {
        this.czasRozpoczecia.set(czasRozpoczecia);
    }

    public String getCzasZakonczenia() {
        return czasZakonczenia.get();
    }

    public StringProperty czasZakonczeniaProperty() {
        return czasZakonczenia;
    }

    public void setCzasZakonczenia(String czasZakonczenia) {
        this.czasZakonczenia.set(czasZakonczenia);
    }

    public String getCzasUdzialu() {
        return czasUdzialu.get();
    }

    public StringProperty czasUdzialuProperty() {
        return czasUdzialu;
    }

    public void setCzasUdzialu(String czasUdzialu) {
        this.czasUdzialu.set(czasUdzialu);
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

    public String getPojazd() {
        return pojazd.get();
    }

    public StringProperty pojazdProperty() {
        return pojazd;
    }

    public void setPojazd(String pojazd) {
        this.pojazd.set(pojazd);
    }

    /**
     * The column list puts CZAS_UDZIALU fourth, before the three time points, which differs from
     * the field order. The value list and insertData's placeholders both follow the column list.
     * The text serves only for logging.
     */
    public String getInsertQuery() {
        String query = "INSERT INTO STRAZAK_AKCJE(WIERSZ_ID, NAZWA, RODZAJ, CZAS_UDZIALU, " +
                "CZAS_ZALARMOWANIA, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, " +
                "FUNKCJA, POJAZD) " +
                "VALUES(" + identyfikator.get() + ", " +
                literalSql(nazwa.get()) + ", " +
                literalSql(rodzaj.get()) + ", " +
                literalSql(czasUdzialu.get()) + ", " +
                literalSql(czasZaalarmowania.get()) + ", " +
                literalSql(czasRozpoczecia.get()) + ", " +
                literalSql(czasZakonczenia.get()) + ", " +
                literalSql(funkcja.get()) + ", " +
                literalSql(pojazd.get()) + ")";
        return query;
    }

    /**
     * Same quoting as the unit model: a'b becomes 'a''b', and null becomes 'null' through
     * String.valueOf.
     */
    private static String literalSql(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Inserts one row from the current property values. Any exception is logged at debug level
     * and rethrown as a RuntimeException, so the caller learns that the row was not written.
     */
    public void insertData() {
        try {
            connectionSQLite = DbManager.getConnectionToSQLite(nazwaBazyDanych);

            log.debug("Insert query: " + getInsertQuery());

            // The nine placeholders match the nine columns. Position 4 is czasUdzialu, not
            // czasZaalarmowania, so any reordering must change the SQL and the setter indices
            // together.
            statementSQLite = connectionSQLite.prepareStatement("INSERT INTO STRAZAK_AKCJE(WIERSZ_ID, NAZWA, RODZAJ, CZAS_UDZIALU, " +
                    "CZAS_ZALARMOWANIA, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, " +
                    "FUNKCJA, POJAZD) " +
                    "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)");
            statementSQLite.setInt(1, identyfikator.get());
            // String.valueOf stores an unset property as the text null instead of SQL NULL,
            // matching the logged query.
            statementSQLite.setString(2, String.valueOf(nazwa.get()));
            statementSQLite.setString(3, String.valueOf(rodzaj.get()));
            statementSQLite.setString(4, String.valueOf(czasUdzialu.get()));
            statementSQLite.setString(5, String.valueOf(czasZaalarmowania.get()));
            statementSQLite.setString(6, String.valueOf(czasRozpoczecia.get()));
            statementSQLite.setString(7, String.valueOf(czasZakonczenia.get()));
            statementSQLite.setString(8, String.valueOf(funkcja.get()));
            statementSQLite.setString(9, String.valueOf(pojazd.get()));
            statementSQLite.execute();
        } catch (Exception e) {
            log.debug("Błą sql: " + e.toString() + e.getMessage());
            throw new RuntimeException(e);
        } finally {
            // Handles close in reverse order of opening; a close failure is swallowed so it cannot
            // replace the RuntimeException thrown from the catch block.
            try {
                if (resultSetSQLite != null) resultSetSQLite.close();
                if (statementSQLite != null) statementSQLite.close();
                if (connectionSQLite != null) connectionSQLite.close();
            } catch (Exception e) {
                /** NIE ROBIMY NIC */
            }
        }
    }

    /**
     * Only builds the DELETE text; for example, identifier 12 gives DELETE FROM STRAZAK_AKCJE
     * WHERE WIERSZ_ID=12.
     */
    public String getDeleteQuery() {
        String query = "DELETE FROM STRAZAK_AKCJE " +
                "WHERE WIERSZ_ID=" + identyfikator.get() + "";
        return query;
    }

    /**
     * Prints the identifier and the eight other properties, but, unlike the unit model, not the
     * database name or JDBC handles; each property appears through its own toString.
     */
    @Override
    public String toString() {
        return "MojaSluzbaStrazakAkcje{" +
                "identyfikator=" + identyfikator +
                ", nazwa=" + nazwa +
                ", rodzaj=" + rodzaj +
                ", czasZaalarmowania=" + czasZaalarmowania +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", czasUdzialu=" + czasUdzialu +
                ", funkcja=" + funkcja +
                ", pojazd=" + pojazd +
                '}';
    }
}
