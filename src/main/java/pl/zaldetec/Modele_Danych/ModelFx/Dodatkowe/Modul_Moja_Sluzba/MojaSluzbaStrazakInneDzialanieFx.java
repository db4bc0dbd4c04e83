/*
 * Holds one other activity of a firefighter (name, kind, start, end, duration and function) as
 * JavaFX properties for a table, and inserts it into STRAZAK_INNE_DZIALANIA in a named SQLite
 * file. insertData stores a DbManager connection in a field, binds identyfikator as WIERSZ_ID plus
 * six text values, runs one INSERT and closes the statement and connection in finally.
 * getInsertQuery builds text for the debug log, and getDeleteQuery builds a DELETE keyed on
 * identyfikator for a caller to run. Start, end and duration are separate strings, and nothing
 * here computes czasTrwania from the other two.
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
 * Zawiera dane strażaka, dotyczące konkretnych innych działań. Jeden obiekt klasy, to jedno działanie.
 */
public class MojaSluzbaStrazakInneDzialanieFx {

    // -- Dane sesji bazy danych SQLite
    private static final Logger log = Logger.getLogger(MojaSluzbaStrazakInneDzialanieFx.class);
    /**
     * The SQLite file name handed to DbManager on each insert; it is set only by the constructor.
     */
    private String nazwaBazyDanych;
    /**
     * Set by every insertData call and closed at its end; the field keeps the closed reference,
     * which toString then prints.
     */
    private Connection connectionSQLite = null;                                                        // -- LOKALNA BAZA DANYCH (SQLite)
    private ResultSet resultSetSQLite = null;
    private PreparedStatement statementSQLite = null;

    // -- Dane obiektu TableView
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();
    /**
     * Both time values are free text: nothing checks their format or that the end comes after the
     * start.
     */
    private final StringProperty czasRozpoczecia = new SimpleStringProperty();
    private final StringProperty czasZakonczenia = new SimpleStringProperty();
    private final StringProperty czasTrwania = new SimpleStringProperty();
    private final StringProperty funkcja = new SimpleStringProperty();


    public MojaSluzbaStrazakInneDzialanieFx(String nazwaBazyDanych) {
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

    public String getRodzaj() {
        return rodzaj.get();
    }

    public StringProperty rodzajProperty() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj.set(rodzaj);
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

    public String getCzasTrwania() {
        return czasTrwania.get();
    }

    public StringProperty czasTrwaniaProperty() {
        return czasTrwania;
    }

    public void setCzasTrwania(String czasTrwania) {
        this.czasTrwania.set(czasTrwania);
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

    /**
     * Example: identyfikator 4, nazwa "A" and the rest unset give VALUES(4, 'A', 'null', 'null',
     * 'null', 'null', 'null'). The text only goes to the debug log.
     */
    public String getInsertQuery() {
        String query = "INSERT INTO STRAZAK_INNE_DZIALANIA(WIERSZ_ID, NAZWA, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, FUNKCJA) VALUES(" +
                this.identyfikator.get() + ", '" +
                this.nazwa.get() + "', '" +
                this.rodzaj.get() + "', '" +
                this.czasRozpoczecia.get() + "', '" +
                this.czasZakonczenia.get() + "', '" +
                this.czasTrwania.get() + "', '" +
                this.funkcja.get() + "')";
        return query;
    }

    /**
     * Writes this one activity as a new STRAZAK_INNE_DZIALANIA row. Failures are logged at debug
     * level and rethrown as a RuntimeException, so the caller learns that the row was not written.
     */
    public void insertData() {
        try {
            // A new connection is requested by file name on every call.
            connectionSQLite = DbManager.getConnectionToSQLite(nazwaBazyDanych);

            log.debug("Insert query: " + getInsertQuery());
            // -- Wartości przekazywane jako parametry zapytania
            statementSQLite = connectionSQLite.prepareStatement("INSERT INTO STRAZAK_INNE_DZIALANIA(WIERSZ_ID, NAZWA, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, FUNKCJA) VALUES(?, ?, ?, ?, ?, ?, ?)");
            // WIERSZ_ID is written from identyfikator, so the caller chooses the row key, and a
            // value never set is bound as 0.
            statementSQLite.setInt(1, this.identyfikator.get());
            // String.valueOf stores an unset property as the text null, not SQL NULL.
            statementSQLite.setString(2, String.valueOf(this.nazwa.get()));
            statementSQLite.setString(3, String.valueOf(this.rodzaj.get()));
            statementSQLite.setString(4, String.valueOf(this.czasRozpoczecia.get()));
            statementSQLite.setString(5, String.valueOf(this.czasZakonczenia.get()));
            statementSQLite.setString(6, String.valueOf(this.czasTrwania.get()));
            statementSQLite.setString(7, String.valueOf(this.funkcja.get()));
            // The returned boolean is ignored, so success shows only as the absence of an
            // exception.
            statementSQLite.execute();

        } catch (Exception e) {
            log.debug("Błą sql: " + e.toString() + e.getMessage());
            // The SQLException is wrapped so callers need no checked handling, and it keeps the
            // original cause.
            throw new RuntimeException(e);
        } finally {
            // The result set (if set), the statement and then the connection are closed in one try
            // whose empty catch swallows close errors, so the caller sees the exception rethrown
            // above.
            try {
                if (resultSetSQLite != null) resultSetSQLite.close();
                if (statementSQLite != null) statementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }


    }

    public String getDeleteQuery() {
        // Example: identyfikator 4 gives DELETE FROM STRAZAK_INNE_DZIALANIA WHERE WIERSZ_ID=4,
        // returned as text for the caller to run.
        String query = "DELETE FROM STRAZAK_INNE_DZIALANIA WHERE WIERSZ_ID=" + this.identyfikator.get() + "";
        return query;
    }

    @Override
    public String toString() {
        // The property objects are printed with their JavaFX toString, together with the database
        // fields as they were last set.
        return "MojaSluzbaStrazakInneDzialanie{" +
                "nazwaBazyDanych='" + nazwaBazyDanych + '\'' +
                ", connectionSQLite=" + connectionSQLite +
                ", resultSetSQLite=" + resultSetSQLite +
                ", statementSQLite=" + statementSQLite +
                ", identyfikator=" + identyfikator +
                ", nazwa=" + nazwa +
                ", rodzaj=" + rodzaj +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", czasTrwania=" + czasTrwania +
                ", funkcja=" + funkcja +
                '}';
    }
}
