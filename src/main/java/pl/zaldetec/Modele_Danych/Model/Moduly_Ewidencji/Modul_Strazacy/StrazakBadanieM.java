/*
 * Carries the fields of one STRAZACY_BADANIA row and turns them into SQL statement text. Callers
 * fill the fields through setters and then ask for a statement. getInsertQuery adds a row linked
 * to identyfikatorStrazaka, while getUpdateQuery and getDeleteQuery address one existing row by
 * identyfikator. Every text value passes through the private tekstSql. Each method only returns a
 * string and leaves running it to the caller.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

/**
 * Row of STRAZACY_BADANIA. identyfikator maps to BADANIA_ID and identyfikatorStrazaka to
 * STRAZAK_ID, the same key StrazakM uses for its STRAZACY row. Dates are held as plain text and
 * written as quoted string literals, or as NULL when unset.
 */
public class StrazakBadanieM extends ModelMNadrzedny implements InterfejsModelu {

    // ZMIENNE
    private int identyfikator;
    /**
     * Written to STRAZAK_ID by the insert only. The update does not set that column, so changing
     * this field and calling getUpdateQuery leaves the row linked to its old owner.
     */
    private int identyfikatorStrazaka;
    private String nazwa;
    private String dataBadania;
    private String dataWaznosci;
    private String numerZaswiadczenia;
    private String uwagi;

    // GETTERY I SETTERY
    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorStrazaka() {
        return identyfikatorStrazaka;
    }

    public void setIdentyfikatorStrazaka(int identyfikatorStrazaka) {
        this.identyfikatorStrazaka = identyfikatorStrazaka;
    }

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }

    public String getDataBadania() {
        return dataBadania;
    }

    public void setDataBadania(String dataBadania) {
        this.dataBadania = dataBadania;
    }

    public String getDataWaznosci() {
        return dataWaznosci;
    }

    public void setDataWaznosci(String dataWaznosci) {
        this.dataWaznosci = dataWaznosci;
    }

    public String getNumerZaswiadczenia() {
        return numerZaswiadczenia;
    }

    public void setNumerZaswiadczenia(String numerZaswiadczenia) {
        this.numerZaswiadczenia = numerZaswiadczenia;
    }

    public String getUwagi() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi = uwagi;
    }

    // METODY
    @Override
    public void getDataFromJSON(String json) {
    }

    @JsonIgnore
    @Override
    public String getInsertQuery() {
        // Six columns and six values in the same order, with BADANIA_ID left out. With nazwa set
        // to Wzrok, identyfikatorStrazaka 7 and every other field null, the values read ('Wzrok',
        // NULL, NULL, NULL, NULL, 7).
        String query = "INSERT INTO STRAZACY_BADANIA(NAZWA, DATA_BADANIA, DATA_WAZNOSCI, NR_ZASWIADCZENIA, UWAGI, STRAZAK_ID) "
                + "VALUES(" + tekstSql(nazwa) + ", " + tekstSql(dataBadania) + ", " + tekstSql(dataWaznosci) + ", " + tekstSql(numerZaswiadczenia) +
                ", " + tekstSql(uwagi) + ", " + identyfikatorStrazaka + ")";
        return query;
    }

    @JsonIgnore
    @Override
    public String getUpdateQuery() {
        // Every text column is rewritten, so a field that is null here clears its column to NULL
        // instead of keeping the stored value. If identyfikator was never set it is 0, and the
        // clause reads BADANIA_ID=0.
        String query = "update STRAZACY_BADANIA set NAZWA=" + tekstSql(nazwa) + ", DATA_BADANIA=" + tekstSql(dataBadania) + ", " +
                "DATA_WAZNOSCI=" + tekstSql(dataWaznosci) + ", NR_ZASWIADCZENIA=" + tekstSql(numerZaswiadczenia) + ", UWAGI=" + tekstSql(uwagi) +
                " where BADANIA_ID=" + identyfikator + "";
        return query;
    }

    @JsonIgnore
    @Override
    public String getDeleteQuery() {
        String query = "DELETE FROM STRAZACY_BADANIA WHERE BADANIA_ID=" + identyfikator + "";
        return query;
    }

    /**
     * Returns the value as a '...' literal, doubling every single quote so it stays inside, e.g.
     * O'Neil becomes 'O''Neil'. A null value is returned as NULL.
     */
    private static String tekstSql(String wartosc) {
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    @Override
    public String toString() {
        // The single quotes here only frame values for reading. Inner quotes are not doubled and a
        // null field prints as null, so this text is not SQL.
        return "StrazakBadanieM{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", nazwa='" + nazwa + '\'' +
                ", dataBadania='" + dataBadania + '\'' +
                ", dataWaznosci='" + dataWaznosci + '\'' +
                ", numerZaswiadczenia='" + numerZaswiadczenia + '\'' +
                ", uwagi='" + uwagi + '\'' +
                '}';
    }
}
