/*
 * Holds one row of AKCJE_SPRZET_RECZNY, which pairs SPRZET_ID and AKCJA_ID with a piece count and
 * a note, and builds the SQL to insert, update or delete it. Only uwagi is text and goes through
 * tekstSql; the three ints go in as bare numbers. Update and delete find the row by
 * SPRZET_AKCJA_ID = identyfikator, a key the insert never writes.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class AkcjaSprzetRecznyM extends ModelMNadrzedny implements InterfejsModelu {

    private int identyfikator;
    private int identyfikatorAkcji;
    private int identyfikatorSprzetu;
    /**
     * Written to SZTUK as a bare number; it defaults to 0 if never set.
     */
    private int liczbaSztuk;
    private String uwagi;

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorAkcji() {
        return identyfikatorAkcji;
    }

    public void setIdentyfikatorAkcji(int identyfikatorAkcji) {
        this.identyfikatorAkcji = identyfikatorAkcji;
    }

    public int getIdentyfikatorSprzetu() {
        return identyfikatorSprzetu;
    }

    public void setIdentyfikatorSprzetu(int identyfikatorSprzetu) {
        this.identyfikatorSprzetu = identyfikatorSprzetu;
    }

    public int getLiczbaSztuk() {
        return liczbaSztuk;
    }

    public void setLiczbaSztuk(int liczbaSztuk) {
        this.liczbaSztuk = liczbaSztuk;
    }

    public String getUwagi() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi = uwagi;
    }

    // Returns the value as a '...' literal with apostrophes doubled, or NULL when it is unset
    private static String tekstSql(String wartosc) {
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    @Override
    public void getDataFromJSON(String json) {
    }

    @Override
    @JsonIgnore
    public String getInsertQuery() {
        // The values follow the order SPRZET_ID, SZTUK, UWAGI, AKCJA_ID. Example:
        // identyfikatorSprzetu 5, liczbaSztuk 2, uwagi null and identyfikatorAkcji 9 give
        // VALUES(5, 2, NULL, 9).
        String query = "INSERT INTO AKCJE_SPRZET_RECZNY(" +
                "SPRZET_ID, SZTUK, UWAGI, AKCJA_ID" +
                ") VALUES(" +
                identyfikatorSprzetu + ", " +
                liczbaSztuk + ", " +
                tekstSql(uwagi) + ", " +
                identyfikatorAkcji + ")";
        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery() {
        // SQL keywords are case-insensitive, so the lower-case update and where behave like the
        // upper-case forms elsewhere. AKCJA_ID is not in the SET list, so it keeps the value
        // written at insert.
        String query = "update AKCJE_SPRZET_RECZNY set " +
                "SPRZET_ID=" + identyfikatorSprzetu + ", " +
                "SZTUK=" + liczbaSztuk + ", " +
                "UWAGI=" + tekstSql(uwagi) + " " +
                "where SPRZET_AKCJA_ID=" + identyfikator + "";
        return query;
    }

    @Override
    @JsonIgnore
    public String getDeleteQuery() {
        // Shares the SPRZET_AKCJA_ID key with the update. AkcjaSprzetSilnikowyM uses the same
        // column name on a different table.
        String query = "DELETE FROM AKCJE_SPRZET_RECZNY WHERE SPRZET_AKCJA_ID=" + identyfikator + "";
        return query;
    }

    @Override
    public String toString() {
        return "AkcjaSprzetRecznyM{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorAkcji=" + identyfikatorAkcji +
                ", identyfikatorSprzetu=" + identyfikatorSprzetu +
                ", liczbaSztuk=" + liczbaSztuk +
                ", uwagi='" + uwagi + '\'' +
                '}';
    }
}
