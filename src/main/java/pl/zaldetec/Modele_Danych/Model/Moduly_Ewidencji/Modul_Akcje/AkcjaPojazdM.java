/*
 * Holds one row of AKCJE_POJAZDY, which pairs POJAZD_ID with AKCJA_ID and adds a kilometre count
 * and two text columns, and renders it as SQL statements. The insert writes all five data columns
 * and lets the database choose the row key. The update and delete then address the row by
 * AKCJE_POJAZDY_ID = identyfikator. Text goes through tekstSql and the int fields are spliced in
 * as numbers.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class AkcjaPojazdM extends ModelMNadrzedny implements InterfejsModelu {

    /**
     * Row key compared with AKCJE_POJAZDY_ID; the insert never writes it.
     */
    private int identyfikator;
    private int identyfikatorPojazdu;
    private int identyfikatorAkcji;
    /**
     * Written unquoted to LICZBA_KILOMETROW, so 0 or a negative value passes through exactly as
     * given.
     */
    private int kilometry;
    /**
     * Text rather than a number: it is quoted into ZUZYCIE_PALIWA_OBLICZONE, so whatever format
     * the caller supplies is stored as is.
     */
    private String zuzytePaliwo;
    private String uwagi;

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorPojazdu() {
        return identyfikatorPojazdu;
    }

    public void setIdentyfikatorPojazdu(int identyfikatorPojazdu) {
        this.identyfikatorPojazdu = identyfikatorPojazdu;
    }

    public int getIdentyfikatorAkcji() {
        return identyfikatorAkcji;
    }

    public void setIdentyfikatorAkcji(int identyfikatorAkcji) {
        this.identyfikatorAkcji = identyfikatorAkcji;
    }

    public int getKilometry() {
        return kilometry;
    }

    public void setKilometry(int kilometry) {
        this.kilometry = kilometry;
    }

    public String getZuzytePaliwo() {
        return zuzytePaliwo;
    }

    public void setZuzytePaliwo(String zuzytePaliwo) {
        this.zuzytePaliwo = zuzytePaliwo;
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
        // The values follow the column list POJAZD_ID, LICZBA_KILOMETROW,
        // ZUZYCIE_PALIWA_OBLICZONE, UWAGI, AKCJA_ID. Example: identyfikatorPojazdu 3, kilometry
        // 40, null fuel, null note and identyfikatorAkcji 9 give VALUES(3, 40, NULL, NULL, 9).
        String query = "INSERT INTO AKCJE_POJAZDY (" +
                "POJAZD_ID, LICZBA_KILOMETROW, ZUZYCIE_PALIWA_OBLICZONE, UWAGI, AKCJA_ID" +
                ") VALUES(" +
                identyfikatorPojazdu + ", " +
                kilometry + ", " +
                tekstSql(zuzytePaliwo) + ", " +
                tekstSql(uwagi) + ", " +
                identyfikatorAkcji + ")";
        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery() {
        // AKCJA_ID is not in the SET list, so changing identyfikatorAkcji after the insert does
        // not reach the stored row through this statement. The space after the UWAGI value keeps
        // it apart from WHERE.
        String query = "UPDATE AKCJE_POJAZDY SET " +
                "POJAZD_ID=" + identyfikatorPojazdu + ", " +
                "LICZBA_KILOMETROW=" + kilometry + ", " +
                "ZUZYCIE_PALIWA_OBLICZONE=" + tekstSql(zuzytePaliwo) + ", " +
                "UWAGI=" + tekstSql(uwagi) + " " +
                "WHERE AKCJE_POJAZDY_ID=" + identyfikator + "";
        return query;
    }

    @Override
    @JsonIgnore
    public String getDeleteQuery() {
        // Uses the same AKCJE_POJAZDY_ID key as the update.
        String query = "DELETE FROM AKCJE_POJAZDY WHERE AKCJE_POJAZDY_ID=" + identyfikator + "";
        return query;
    }

    @Override
    public String toString() {
        return "AkcjaPojazdM{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorPojazdu=" + identyfikatorPojazdu +
                ", identyfikatorAkcji=" + identyfikatorAkcji +
                ", kilometry=" + kilometry +
                ", zuzytePaliwo='" + zuzytePaliwo + '\'' +
                ", uwagi='" + uwagi + '\'' +
                '}';
    }
}
