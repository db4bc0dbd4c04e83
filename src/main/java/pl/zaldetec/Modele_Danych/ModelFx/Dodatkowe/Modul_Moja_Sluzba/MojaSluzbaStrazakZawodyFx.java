/*
 * Holds one row of the STRAZAK_ZAWODY table as ten JavaFX properties and inserts it into the
 * SQLite database named in the constructor. A caller sets the values through the setters or
 * through bound property objects, then calls insertData. insertData opens a connection through
 * DbManager, logs the text form of the insert at debug level, binds the ten values by position to
 * a prepared statement, executes it and closes the handles. getDeleteQuery returns DELETE text
 * keyed on the identifier without running it. State carried between calls is the database name
 * plus the JDBC handles, which every insertData call reassigns.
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

public class MojaSluzbaStrazakZawodyFx {
    private static final Logger log = Logger.getLogger(MojaSluzbaStrazakZawodyFx.class);
    /**
     * Used only by insertData to choose which SQLite database DbManager connects to; it also
     * appears in toString.
     */
    private String nazwaBazyDanych;

    /**
     * These handles are shared by every insertData call on this instance, so such calls must run
     * one at a time; toString prints them, showing null before the first insert and closed objects
     * after it.
     */
    private Connection connectionSQLite = null; /*Interfejs Connection tworzy sesję połączenia z bazą danych*/
    private ResultSet resultSetSQLite = null; /*Do obsługi zapytania SQL niezbedny jest iterator*/
    private PreparedStatement statementSQLite = null; /*Interfejs PreparedStatement mamy permanentnie zdefiniowane już zpytanie*/

    public MojaSluzbaStrazakZawodyFx(String nazwaBazyDanych) {
        this.nazwaBazyDanych = nazwaBazyDanych;
    }

    //WIERSZ_ID, NAZWA, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, FUNKCJA_SZTAFETA, FUNKCJA_CWICZENIE_BOJOWE, MIEJSCE, SZCZEBEL, RODZAJ
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    /**
     * An unset text property holds null, which insertData stores as the text "null" through
     * String.valueOf, while the identifier defaults to 0.
     */
    private final StringProperty nazwa = new SimpleStringProperty();
    private final StringProperty czasRozpoczecia = new SimpleStringProperty();
    private final StringProperty czasZakonczenia = new SimpleStringProperty();
    private final StringProperty czasTrwania = new SimpleStringProperty();
    private final StringProperty funkcjaSztafeta = new SimpleStringProperty();
    /**
     * Held in column FUNKCJA_CWICZENIE_BOJOWE, bound at position 7 of the insert.
     */
    private final StringProperty funkcjaBojowka = new SimpleStringProperty();
    /**
     * Held in column MIEJSCE, bound at position 8; it is text, so a place such as 3 is stored as
     * the string "3".
     */
    private final StringProperty uzyskaneMiejsce = new SimpleStringProperty();
    private final StringProperty szczebel = new SimpleStringProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();

    public int getIdentyfikator() {
        return identyfikator.get();
    }

    /**
     * Returns the live property, so a table cell or control bound to it changes the value that the
     * next insertData writes.
     */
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

    public String getFunkcjaSztafeta() {
        return funkcjaSztafeta.get();
    }

    public StringProperty funkcjaSztafetaProperty() {
        return funkcjaSztafeta;
    }

    public void setFunkcjaSztafeta(String funkcjaSztafeta) {
        this.funkcjaSztafeta.set(funkcjaSztafeta);
    }

    public String getFunkcjaBojowka() {
        return funkcjaBojowka.get();
    }

    public StringProperty funkcjaBojowkaProperty() {
        return funkcjaBojowka;
    }

    public void setFunkcjaBojowka(String funkcjaBojowka) {
        this.funkcjaBojowka.set(funkcjaBojowka);
    }

    public String getUzyskaneMiejsce() {
        return uzyskaneMiejsce.get();
    }

    public StringProperty uzyskaneMiejsceProperty() {
        return uzyskaneMiejsce;
    }

    public void setUzyskaneMiejsce(String uzyskaneMiejsce) {
        this.uzyskaneMiejsce.set(uzyskaneMiejsce);
    }

    public String getSzczebel() {
        return szczebel.get();
    }

    public StringProperty szczebelProperty() {
        return szczebel;
    }

    public void setSzczebel(String szczebel) {
        this.szczebel.set(szczebel);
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

    /**
     * Builds the same insert as insertData but as plain text with quoted values, used only for the
     * debug log there; for identifier 2 and name X it starts VALUES(2, 'X', followed by the
     * remaining values in column order.
     */
    public String getInsertQuery() {
        String query = "INSERT INTO STRAZAK_ZAWODY(WIERSZ_ID, NAZWA, CZAS_ROZPOCZECIA, " +
                "CZAS_ZAKONCZENIA, CZAS_TRWANIA, FUNKCJA_SZTAFETA, FUNKCJA_CWICZENIE_BOJOWE, MIEJSCE, SZCZEBEL, RODZAJ) " +
                "VALUES(" + identyfikator.get() +
                ", '" + nazwa.get() +
                "', '" + czasRozpoczecia.get() +
                "', '" + czasZakonczenia.get() +
                "', '" + czasTrwania.get() +
                "', '" + funkcjaSztafeta.get() +
                "', '" + funkcjaBojowka.get() +
                "', '" + uzyskaneMiejsce.get() +
                "', '" + szczebel.get() +
                "', '" + rodzaj.get() + "')";
        return query;
    }

    public void insertData() {

        try {
            // Each insert opens its own connection, which the finally block closes whether the
            // insert succeeds or fails.
            connectionSQLite = DbManager.getConnectionToSQLite(nazwaBazyDanych);
            // getInsertQuery is built even when debug logging is off, since the argument is
            // evaluated before log.debug is called.
            log.debug("Insert query: " + getInsertQuery());
            // values are bound as parameters so quotes in the text cannot break the statement
            statementSQLite = connectionSQLite.prepareStatement("INSERT INTO STRAZAK_ZAWODY(WIERSZ_ID, NAZWA, CZAS_ROZPOCZECIA, " +
                    "CZAS_ZAKONCZENIA, CZAS_TRWANIA, FUNKCJA_SZTAFETA, FUNKCJA_CWICZENIE_BOJOWE, MIEJSCE, SZCZEBEL, RODZAJ) " +
                    "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            // Parameter positions match the column list above: 1 WIERSZ_ID, 2 NAZWA, 3
            // CZAS_ROZPOCZECIA and so on to 10 RODZAJ; property order differs from field order
            // only where the names do, so any new column needs a matching index here.
            statementSQLite.setInt(1, identyfikator.get());
            statementSQLite.setString(2, String.valueOf(nazwa.get()));
            statementSQLite.setString(3, String.valueOf(czasRozpoczecia.get()));
            statementSQLite.setString(4, String.valueOf(czasZakonczenia.get()));
            statementSQLite.setString(5, String.valueOf(czasTrwania.get()));
            statementSQLite.setString(6, String.valueOf(funkcjaSztafeta.get()));
            statementSQLite.setString(7, String.valueOf(funkcjaBojowka.get()));
            statementSQLite.setString(8, String.valueOf(uzyskaneMiejsce.get()));
            statementSQLite.setString(9, String.valueOf(szczebel.get()));
            statementSQLite.setString(10, String.valueOf(rodzaj.get()));
            statementSQLite.execute();
        } catch (Exception e) {
            // A failure is logged and rethrown, so the caller learns that the row was not written.
            log.error(e);
            throw new RuntimeException(e);
        } finally {
            try {
                // Closing runs in reverse order of opening, and any error from close is ignored so
                // it cannot mask the RuntimeException thrown from the catch block.
                if (resultSetSQLite != null) resultSetSQLite.close();
                if (statementSQLite != null) statementSQLite.close();
                if (connectionSQLite != null) connectionSQLite.close();
            } catch (Exception e) {
            }
        }
    }

    public String getDeleteQuery() {
        // Builds the text only; with identifier 12 it gives DELETE FROM STRAZAK_ZAWODY WHERE
        // WIERSZ_ID=12, and the trailing empty string adds nothing.
        String query = "DELETE FROM STRAZAK_ZAWODY WHERE WIERSZ_ID=" + identyfikator.get() + "";
        return query;
    }

    @Override
    public String toString() {
        // Prints the property objects rather than their values, so each entry carries the
        // property's own toString form, and the JDBC fields print as null until insertData has
        // run.
        return "MojaSluzbaStrazakZawody{" +
                "nazwaBazyDanych='" + nazwaBazyDanych + '\'' +
                ", connectionSQLite=" + connectionSQLite +
                ", resultSetSQLite=" + resultSetSQLite +
                ", statementSQLite=" + statementSQLite +
                ", identyfikator=" + identyfikator +
                ", nazwa=" + nazwa +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", czasTrwania=" + czasTrwania +
                ", funkcjaSztafeta=" + funkcjaSztafeta +
                ", funkcjaBojowka=" + funkcjaBojowka +
                ", uzyskaneMiejsce=" + uzyskaneMiejsce +
                ", szczebel=" + szczebel +
                ", rodzaj=" + rodzaj +
                '}';
    }
}
