/*
 * Carries the fields of one STRAZACY_ODZNACZENIA row and turns them into SQL statement text: an
 * insert tied to identyfikatorStrazaka, plus an update and a delete that address the row by
 * identyfikator as ODZNACZENIE_ID. Quoting is split across two helpers. tekstSql only doubles
 * single quotes, and wartoscSql adds the outer quotes or NULL. The query builders mix both, so
 * each value gets its quotes either from the builder string or from wartoscSql.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class StrazakOdznaczenieM extends ModelMNadrzedny implements InterfejsModelu {

    // ZMIENNE
    private int identyfikator;
    /**
     * Written to STRAZAK_ID by the insert only. The update never sets that column.
     */
    private int identyfikatorStrazaka;
    private String nazwa;
    private String dataNadania;
    private String numerLegitymacji;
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

    public String getDataNadania() {
        return dataNadania;
    }

    public void setDataNadania(String dataNadania) {
        this.dataNadania = dataNadania;
    }

    public String getNumerLegitymacji() {
        return numerLegitymacji;
    }

    public void setNumerLegitymacji(String numerLegitymacji) {
        this.numerLegitymacji = numerLegitymacji;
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

    /**
     * The values follow the column list: four strings, quoted or NULL, then the unquoted int STRAZAK_ID
     * last. ODZNACZENIE_ID is not listed, so identyfikator is not used here.
     */
    @JsonIgnore
    @Override
    public String getInsertQuery() {
        // For numerLegitymacji null, uwagi a'b and identyfikatorStrazaka 5, the values end NULL,
        // 'a''b', 5).
        String query = "INSERT INTO STRAZACY_ODZNACZENIA(NAZWA, DATA_NADANIA, NUMER_LEGITYMACJI, UWAGI, STRAZAK_ID) " +
                "VALUES('" + tekstSql(nazwa) + "', '" + tekstSql(dataNadania) + "', " + wartoscSql(numerLegitymacji) + ", " + wartoscSql(uwagi) + ", " + identyfikatorStrazaka + ")";
        return query;
    }

    @JsonIgnore
    @Override
    public String getUpdateQuery() {
        // Sets four columns by ODZNACZENIE_ID. For identyfikator 9, it ends where
        // ODZNACZENIE_ID=9.
        String query = "UPDATE STRAZACY_ODZNACZENIA " +
                "SET NAZWA='" + tekstSql(nazwa) + "', DATA_NADANIA='" + tekstSql(dataNadania) + "', NUMER_LEGITYMACJI=" + wartoscSql(numerLegitymacji) + ", "+
                "UWAGI=" + wartoscSql(uwagi) +
               " where ODZNACZENIE_ID=" + identyfikator + "";
        return query;
    }

    @JsonIgnore
    @Override
    public String getDeleteQuery() {
        String query = "DELETE FROM STRAZACY_ODZNACZENIA WHERE ODZNACZENIE_ID=" + identyfikator + "";

        return query;
    }

    /**
     * Doubles single quotes only and adds no outer quotes, so a'b becomes a''b. A null is returned
     * as null, not as NULL text.
     */
    private static String tekstSql(String wartosc) {
        return wartosc == null ? null : wartosc.replace("'", "''");
    }

    /**
     * Adds the outer quotes to the result of tekstSql, so a'b becomes 'a''b', and gives NULL for
     * null.
     */
    private static String wartoscSql(String wartosc) {
        return wartosc == null ? "NULL" : "'" + tekstSql(wartosc) + "'";
    }

    @Override
    public String toString() {
        // Values are printed bare, without quotes or escaping, so this text is not SQL.
        return "Odznaczenie{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", nazwa=" + nazwa +
                ", dataNadania=" + dataNadania +
                ", numerLegitymacji=" + numerLegitymacji +
                ", uwagi=" + uwagi +
                '}';
    }
}
