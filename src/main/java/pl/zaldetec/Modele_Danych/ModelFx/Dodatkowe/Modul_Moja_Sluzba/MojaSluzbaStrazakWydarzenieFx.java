/*
 * Holds one row of the STRAZAK_WYDARZENIA table as JavaFX properties and writes it to the SQLite
 * database named in the constructor. Callers fill the properties through the setters or the
 * returned property objects, then call insertData. insertData opens a connection from DbManager,
 * binds the seven values in column order, executes and closes everything again. getInsertQuery and
 * getDeleteQuery only build SQL text from the current values; insertData uses the first for its
 * debug log, and running the delete text is left to the caller.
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

public class MojaSluzbaStrazakWydarzenieFx {
    private static final Logger log = Logger.getLogger(MojaSluzbaStrazakWydarzenieFx.class);
    /**
     * Passed to DbManager.getConnectionToSQLite on every insertData call and fixed for the life of
     * the object.
     */
    private String nazwaBazyDanych;

    /**
     * The JDBC handles are fields rather than locals, so insertData calls on one instance must not
     * overlap: each call reassigns them and closes them in its finally block.
     */
    private Connection connectionSQLite = null; /*Interfejs Connection tworzy sesję połączenia z bazą danych*/
    private ResultSet resultSetSQLite = null; /*Do obsługi zapytania SQL niezbedny jest iterator*/
    private PreparedStatement statementSQLite = null; /*Interfejs PreparedStatement mamy permanentnie zdefiniowane już zpytanie*/

    public MojaSluzbaStrazakWydarzenieFx(String nazwaBazyDanych) {
        this.nazwaBazyDanych = nazwaBazyDanych;
    }

    /**
     * Properties start at 0 and null; an unset text property reaches the table as the four-letter
     * text "null", because String.valueOf of a null String yields that text.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();
    private final StringProperty czasRozpoczecia = new SimpleStringProperty();
    private final StringProperty czasZakonczenia = new SimpleStringProperty();
    private final StringProperty czasTrwania = new SimpleStringProperty();
    private final StringProperty funkcja = new SimpleStringProperty();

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
     * Wraps each text value in single quotes and leaves the identifier bare; for identifier 5,
     * name A and the rest unset it gives VALUES(5, 'A', 'null', 'null', 'null', 'null', 'null').
     */
    public String getInsertQuery() {
        String query = "INSERT INTO STRAZAK_WYDARZENIA(WIERSZ_ID, NAZWA, RODZAJ, CZAS_ROZPOCZECIA," +
                " CZAS_ZAKONCZENIA, CZAS_TRWANIA, FUNKCJA) " +
                "VALUES(" + identyfikator.get() +
                ", '" + nazwa.get() +
                "', '" + rodzaj.get() +
                "', '" + czasRozpoczecia.get() +
                "', '" + czasZakonczenia.get() +
                "', '" + czasTrwania.get() +
                "', '" + funkcja.get() + "')";
        return query;
    }

    public void insertData() {

        try {
            // A new connection is opened for each insert and closed again in the finally block.
            connectionSQLite = DbManager.getConnectionToSQLite(nazwaBazyDanych);
            log.debug("Insert query: " + getInsertQuery());
            // values are bound as parameters so quotes in the text cannot break the statement
            statementSQLite = connectionSQLite.prepareStatement("INSERT INTO STRAZAK_WYDARZENIA(WIERSZ_ID, NAZWA, RODZAJ, CZAS_ROZPOCZECIA," +
                    " CZAS_ZAKONCZENIA, CZAS_TRWANIA, FUNKCJA) VALUES(?, ?, ?, ?, ?, ?, ?)");
            // Positions follow the column list above, 1 for WIERSZ_ID through 7 for FUNKCJA;
            // changing one side without the other shifts values into wrong columns.
            statementSQLite.setInt(1, identyfikator.get());
            statementSQLite.setString(2, String.valueOf(nazwa.get()));
            statementSQLite.setString(3, String.valueOf(rodzaj.get()));
            statementSQLite.setString(4, String.valueOf(czasRozpoczecia.get()));
            statementSQLite.setString(5, String.valueOf(czasZakonczenia.get()));
            statementSQLite.setString(6, String.valueOf(czasTrwania.get()));
            statementSQLite.setString(7, String.valueOf(funkcja.get()));
            statementSQLite.execute();
        } catch (Exception e) {
            // A failure is logged and rethrown, so the caller learns that the row was not written.
            log.error(e);
            throw new RuntimeException(e);
        } finally {
            try {
                // Closing runs in reverse order of opening, and close errors are swallowed so they
                // cannot replace the exception rethrown above.
                if (resultSetSQLite != null) resultSetSQLite.close();
                if (statementSQLite != null) statementSQLite.close();
                if (connectionSQLite != null) connectionSQLite.close();
            } catch (Exception e) {
            }
        }
    }

    public String getDeleteQuery() {
        // Only builds text: identifier 7 gives DELETE FROM STRAZAK_WYDARZENIA WHERE WIERSZ_ID=7,
        // and the default 0 targets rows with WIERSZ_ID 0.
        String query = "DELETE FROM STRAZAK_WYDARZENIA WHERE WIERSZ_ID=" + identyfikator.get() + "";
        return query;
    }

    @Override
    public String toString() {
        // Concatenates the property objects themselves, so each part shows the property's own
        // toString wrapping the value, not the bare value.
        return "MojaSluzbaStrazakWydarzenie{" +
                "identyfikator=" + identyfikator +
                ", nazwa=" + nazwa +
                ", rodzaj=" + rodzaj +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", czasTrwania=" + czasTrwania +
                ", funkcja=" + funkcja +
                '}';
    }

}
