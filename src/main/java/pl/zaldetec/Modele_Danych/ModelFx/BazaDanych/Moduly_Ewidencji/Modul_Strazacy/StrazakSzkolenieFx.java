/*
 * Holds one training record of a firefighter in JavaFX properties, builds INSERT, UPDATE and
 * DELETE text for STRAZACY_SZKOLENIA, and through dodaj runs the insert against Apache Derby using
 * DbManager. After a successful insert, dodaj writes the generated key into identyfikator, which
 * the update and delete queries then use in their WHERE clause. The validity date is text that can
 * carry the marker "Nie dotyczy": the setter and both query builders map it to "2100-01-01", and
 * the getter maps it back. wartoscSql quotes values with their apostrophes doubled, or writes NULL
 * for a missing value.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class StrazakSzkolenieFx {

    private static final Logger log = Logger.getLogger(StrazakSzkolenieFx.class);
    /**
     * Set again on each dodaj call and closed in its finally block; no other method reads it.
     */
    private Connection connection = null;

    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorStrazaka = new SimpleIntegerProperty();
    private final StringProperty nazwa= new SimpleStringProperty();
    private final ObjectProperty<LocalDate> dataRozpoczecia = new SimpleObjectProperty<>();
    private final ObjectProperty<LocalDate> dataZakonczenia = new SimpleObjectProperty<>();
    /**
     * Text rather than LocalDate so it can hold the marker "Nie dotyczy" as well as a date.
     */
    private final StringProperty dataWaznosci = new SimpleStringProperty();
    private final StringProperty uwagi = new SimpleStringProperty();
    private final StringProperty numerZaswiadczenia = new SimpleStringProperty();

    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public int getIdentyfikatorStrazaka() {
        return identyfikatorStrazaka.get();
    }

    public IntegerProperty identyfikatorStrazakaProperty() {
        return identyfikatorStrazaka;
    }

    public void setIdentyfikatorStrazaka(int identyfikatorStrazaka) {
        this.identyfikatorStrazaka.set(identyfikatorStrazaka);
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

    public LocalDate getDataRozpoczecia() {
        return dataRozpoczecia.get();
    }

    public ObjectProperty<LocalDate> dataRozpoczeciaProperty() {
        return dataRozpoczecia;
    }

    public void setDataRozpoczecia(LocalDate dataRozpoczecia) {
        this.dataRozpoczecia.set(dataRozpoczecia);
    }

    public LocalDate getDataZakonczenia() {
        return dataZakonczenia.get();
    }

    public ObjectProperty<LocalDate> dataZakonczeniaProperty() {
        return dataZakonczenia;
    }

    public void setDataZakonczenia(LocalDate dataZakonczenia) {
        this.dataZakonczenia.set(dataZakonczenia);
    }

    public StringProperty uwagiProperty() {
        return uwagi;
    }

    public StringProperty numerZaswiadczeniaProperty() {
        return numerZaswiadczenia;
    }

    public String getDataWaznosci() {
        // A stored "2100-01-01" is replaced in the property by "Nie dotyczy" and returned. The
        // property must be set, because equals is called on its value.
        if (dataWaznosci.get().equals("2100-01-01")) {
            dataWaznosci.set("Nie dotyczy");
        }
        return dataWaznosci.get();
    }

    public void setDataWaznosci(String wartosc) {
        // wartosc must not be null. For example, "Nie dotyczy" becomes "2100-01-01", and
        // "2024-06-30" is kept as it is.
        if (wartosc.equals("Nie dotyczy")) {
            this.dataWaznosci.set("2100-01-01");
        } else {
            this.dataWaznosci.set(wartosc);
        }
    }

    public String getUwagi() {
        return uwagi.get();
    }

    public void setUwagi(String wartosc) {
        this.uwagi.set(wartosc);
    }

    public String getNumerZaswiadczenia() {
        return numerZaswiadczenia.get();
    }

    public void setNumerZaswiadczenia(String wartosc) {
        this.numerZaswiadczenia.set(wartosc);
    }

    // Podwaja apostrofy, aby wartość nie przerwała literału SQL.
    private static String zabezpiecz(String wartosc) {
        return wartosc == null ? null : wartosc.replace("'", "''");
    }

    // Returns a quoted SQL literal for the value, or NULL when the value is unset.
    private static String wartoscSql(Object wartosc) {
        // For example, LocalDate 2020-03-15 becomes '2020-03-15', the text O'Neil becomes
        // 'O''Neil', and null becomes the unquoted word NULL.
        return wartosc == null ? "NULL" : "'" + zabezpiecz(wartosc.toString()) + "'";
    }

    /**
     * Metoda buduje zapytanie wstawiające dane wskazane przez użytkownika razem z przypisaniem do strażaka.
     * @return - String query - wygenerowane zapytanie.
     */
    public String getInsertQuery() {
        String dataWaznosciDoDodania = this.dataWaznosci.get();
        // dataWaznosci must be non-null here even though wartoscSql accepts null, because equals
        // is called first. The marker is mapped back on a local copy, since the getter may have
        // stored "Nie dotyczy".
        if (dataWaznosciDoDodania.equals("Nie dotyczy")) {
            dataWaznosciDoDodania = "2100-01-01";
        }
        // The column list and the value list must stay in the same order. SZKOLENIE_ID is left
        // out, so the database generates it, and dodaj reads it back.
        String query = "INSERT INTO STRAZACY_SZKOLENIA(NAZWA, DATA_ROZPOCZECIA, DATA_ZAKONCZENIA, " +
                "DATA_WAZNOSCI, NUMER_ZASWIADCZENIA, UWAGI, STRAZAK_ID) VALUES("+wartoscSql(this.nazwa.get())+", "+
                wartoscSql(this.dataRozpoczecia.get())+", "+wartoscSql(this.dataZakonczenia.get())+", "+
                wartoscSql(dataWaznosciDoDodania)+", "+wartoscSql(this.numerZaswiadczenia.get())+", "+wartoscSql(this.uwagi.get())+
                ", "+this.identyfikatorStrazaka.get()+")";
        return query;
    }

    /**
     * Writes every column from the current properties, using the same marker mapping as the
     * insert. The row is matched by SZKOLENIE_ID, so identyfikator must already hold the saved
     * key, for example after dodaj.
     */
    public String getUpdateQuery() {
        String dataWaznosciDoDodania = this.dataWaznosci.get();
        if (dataWaznosciDoDodania.equals("Nie dotyczy")) {
            dataWaznosciDoDodania = "2100-01-01";
        }
        String query = "UPDATE STRAZACY_SZKOLENIA set NAZWA="+wartoscSql(this.nazwa.get())+", DATA_ROZPOCZECIA="+
                wartoscSql(this.dataRozpoczecia.get())+", DATA_ZAKONCZENIA="+wartoscSql(this.dataZakonczenia.get())+
                ", DATA_WAZNOSCI="+wartoscSql(dataWaznosciDoDodania)+", NUMER_ZASWIADCZENIA="+
                wartoscSql(this.numerZaswiadczenia.get())+", UWAGI="+wartoscSql(this.uwagi.get())+
                " where SZKOLENIE_ID="+this.identyfikator.get()+"";
        return query;
    }

    public String getDeleteQuery() {
        // Only identyfikator is used to choose the row.
        String query = "DELETE FROM STRAZACY_SZKOLENIA WHERE SZKOLENIE_ID="+this.identyfikator.get()+
                "";
        return query;
    }

    /**
     * Opens a new connection, runs the insert with generated keys requested, stores the key in
     * identyfikator and shows a confirmation alert. Any exception is logged and not rethrown, so a
     * failure reaches the caller only through the log, and identyfikator keeps its earlier value.
     */
    public void dodaj() {
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // The query is built at this moment from the current properties, so every property
            // must be set before dodaj is called.
            statement.execute(getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
            ResultSet resultSet = statement.getGeneratedKeys();
            int identyfikatorPozycji = 0;
            // Only the first column of the first key row is read; if the driver returns no row,
            // identyfikator is set to 0.
            if(resultSet.next()) {
                identyfikatorPozycji = resultSet.getInt(1);
            }
            this.setIdentyfikator(identyfikatorPozycji);
            // Reached only when no exception was thrown, so the alert follows a completed insert.
            Metody.wyswietlAlertZapisanoDane();
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // connection stays null if opening it threw. Closing here runs on both the success and
            // the failure path, and a failure to close is only logged.
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException s) {
                    log.error(s);
                }
            }
        }
    }

    @Override
    public String toString() {
        return "Szkolenie{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", nazwa=" + nazwa +
                ", dataRozpoczecia=" + dataRozpoczecia +
                ", dataZakonczenia=" + dataZakonczenia +
                ", dataWaznosci=" + dataWaznosci +
                ", uwagi=" + uwagi +
                ", numerZaswiadczenia=" + numerZaswiadczenia +
                '}';
    }
}
