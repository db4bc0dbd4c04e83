/*
 * Holds one STRAZACY_BADANIA row as JavaFX properties, so UI controls can bind to each field, and
 * turns the current values into SQL text for that table. The insert, update and delete builders
 * read the properties at the moment they are called, so set the fields first and ask for the query
 * afterwards; later edits need a fresh query. Each text and date value passes through wartoscSql,
 * which quotes it or writes NULL, while the two integer ids are appended as plain numbers. The key
 * identyfikator picks the row for update and delete, and identyfikatorStrazaka is written only by
 * the insert.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy;

import java.time.LocalDate;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class StrazakBadanieFx {

    /**
     * Row key for the update and delete WHERE clauses; the insert column list omits it, and an
     * IntegerProperty reads 0 until it is set.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    /**
     * Written to STRAZAK_ID by the insert only; the update query leaves that column as it is.
     */
    private final IntegerProperty identyfikatorStrazaka = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    /**
     * Both dates are null until set; a null date becomes NULL in the SQL, otherwise
     * LocalDate.toString supplies the ISO yyyy-MM-dd text inside quotes.
     */
    private final ObjectProperty<LocalDate> dataBadania = new SimpleObjectProperty<>();
    private final ObjectProperty<LocalDate> dataWaznosci = new SimpleObjectProperty<>();
    private final StringProperty numerZaswiadczenia = new SimpleStringProperty();
    private final StringProperty uwagi = new SimpleStringProperty();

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

    public LocalDate getDataBadania() {
        return dataBadania.get();
    }

    public ObjectProperty<LocalDate> dataBadaniaProperty() {
        return dataBadania;
    }

    public void setDataBadania(LocalDate dataBadania) {
        this.dataBadania.set(dataBadania);
    }

    public LocalDate getDataWaznosci() {
        return dataWaznosci.get();
    }

    public ObjectProperty<LocalDate> dataWaznosciProperty() {
        return dataWaznosci;
    }

    public void setDataWaznosci(LocalDate dataWaznosci) {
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

    // Doubles single quotes so a value cannot close the SQL string literal
    private static String escapeSql(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    // Returns a quoted SQL literal for the value, or NULL when the value is unset.
    private static String wartoscSql(Object wartosc) {
        // Example: the text it's becomes 'it''s', and an unset field becomes the bare keyword
        // NULL, so each builder still emits exactly one value per column.
        return wartosc == null ? "NULL" : "'" + escapeSql(wartosc.toString()) + "'";
    }

    /**
     * The six values follow the column list in the same order; STRAZAK_ID comes last as an
     * unquoted int, so it is never NULL and is 0 when unset.
     */
    public String getInsertQuery() {
        String query = "INSERT INTO STRAZACY_BADANIA"
            + "(NAZWA, DATA_BADANIA, DATA_WAZNOSCI, NR_ZASWIADCZENIA, UWAGI, STRAZAK_ID)"
            + " VALUES(" + wartoscSql(this.nazwa.get()) + ", " + wartoscSql(this.dataBadania.get()) + ", " + wartoscSql(this.dataWaznosci.get()) + ", "
            + wartoscSql(this.numerZaswiadczenia.get()) + ", " + wartoscSql(this.uwagi.get()) + ", " + this.identyfikatorStrazaka.get() + ")";
        return query;
    }
    
    /**
     * Rewrites the five descriptive columns of the row whose BADANIA_ID equals identyfikator; if
     * identyfikator was never set, the WHERE clause targets key 0.
     */
    public String getUpdateQuery() {
        String query = "update STRAZACY_BADANIA set "
            + "NAZWA=" + wartoscSql(this.nazwa.get())
                + ", DATA_BADANIA=" + wartoscSql(this.dataBadania.get())
                + ", DATA_WAZNOSCI=" + wartoscSql(this.dataWaznosci.get())
                + ", NR_ZASWIADCZENIA=" + wartoscSql(this.numerZaswiadczenia.get())
                + ", UWAGI=" + wartoscSql(this.uwagi.get())
            + " where BADANIA_ID=" + this.identyfikator.get() +"";

    return query;
    }
    
    /**
     * Deletes by BADANIA_ID alone, so identyfikator must already hold the loaded key before this
     * is called.
     */
    public String getDeleteQuery() {
    String query = "DELETE FROM STRAZACY_BADANIA WHERE BADANIA_ID=" + this.identyfikator.get() + "";

    return query;
}
    
    /**
     * Concatenates the property objects themselves, whose own toString wraps the value, so the
     * result is descriptive text and not SQL.
     */
    @Override
    public String toString() {
        return "Badanie{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", nazwa=" + nazwa +
                ", dataBadania=" + dataBadania +
                ", dataWaznosci=" + dataWaznosci +
                ", numerZaswiadczenia=" + numerZaswiadczenia +
                ", uwagi=" + uwagi +
                '}';
    }
}
