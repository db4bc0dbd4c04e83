/*
 * Holds one row of the AKCJE_INNE_SLUZBY table and turns it into INSERT, UPDATE and DELETE
 * statements built by string concatenation. Text fields go through tekstSql, so null becomes NULL
 * and apostrophes are doubled, while the int fields are spliced in as bare numbers. The insert
 * leaves out identyfikator, so the database supplies the row key. Update and delete then select
 * the row by WIERSZ_ID = identyfikator, so that field must be set before either is called, since
 * it defaults to 0.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class AkcjaInnaSluzbaM extends ModelMNadrzedny implements InterfejsModelu {

    /**
     * Public and static so all three query builders share it and other code can read the table
     * name without an instance.
     */
    public static final String nazwaTabeli = "AKCJE_INNE_SLUZBY";
    /**
     * Row key compared with WIERSZ_ID by the update and delete; the insert never writes it.
     */
    private int identyfikator;
    /**
     * Written to AKCJA_ID as a bare number, so an unset value reaches the SQL as 0, never as NULL.
     */
    private int identyfikatorAkcji;
    private String nazwaSluzby;
    private String rodzajSluzby;
    private String numerOperacyjnySluzby;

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

    public String getNazwaSluzby() {
        return nazwaSluzby;
    }

    public void setNazwaSluzby(String nazwaSluzby) {
        this.nazwaSluzby = nazwaSluzby;
    }

    public String getRodzajSluzby() {
        return rodzajSluzby;
    }

    public void setRodzajSluzby(String rodzajSluzby) {
        this.rodzajSluzby = rodzajSluzby;
    }

    public String getNumerOperacyjnySluzby() {
        return numerOperacyjnySluzby;
    }

    public void setNumerOperacyjnySluzby(String numerOperacyjnySluzby) {
        this.numerOperacyjnySluzby = numerOperacyjnySluzby;
    }

    // Returns the value as a '...' literal with apostrophes doubled, or NULL when it is unset
    private static String tekstSql(String wartosc) {
        // Example: it's becomes 'it''s'.
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    @Override
    @JsonIgnore
    public String getInsertQuery() {
        // The column order is NAZWA, AKCJA_ID, RODZAJ, NUMER_OPERACYJNY, which differs from the
        // field order, so each value must stay at its column's position. Example: nazwaSluzby
        // null, identyfikatorAkcji 7, rodzajSluzby null and numerOperacyjnySluzby null give
        // VALUES(NULL, 7, NULL, NULL).
        String query = "INSERT INTO " + nazwaTabeli + "(NAZWA, AKCJA_ID, RODZAJ, NUMER_OPERACYJNY) VALUES(" + tekstSql(nazwaSluzby) + ", " + identyfikatorAkcji + ", " + tekstSql(rodzajSluzby) + ", " + tekstSql(numerOperacyjnySluzby) + ")";
        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery() {
        // Rewrites all four data columns, AKCJA_ID included, so any field left null is stored as
        // NULL. With identyfikator 0 the clause reads WHERE WIERSZ_ID=0.
        String query = "UPDATE " + nazwaTabeli + " SET AKCJA_ID=" + identyfikatorAkcji + ", NAZWA=" + tekstSql(nazwaSluzby) + ", RODZAJ=" + tekstSql(rodzajSluzby) + ", NUMER_OPERACYJNY=" + tekstSql(numerOperacyjnySluzby) + " WHERE WIERSZ_ID=" + identyfikator + "";
        return query;
    }

    @Override
    @JsonIgnore
    public String getDeleteQuery() {
        // Uses the same WIERSZ_ID key as the update.
        String query = "DELETE FROM " + nazwaTabeli + " WHERE WIERSZ_ID=" + identyfikator + "";
        return query;
    }

    @Override
    public void getDataFromJSON(String json) {

    }

    @Override
    public String toString() {
        return "AkcjaInnaSluzbaM{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorAkcji=" + identyfikatorAkcji +
                ", nazwaSluzby='" + nazwaSluzby + '\'' +
                ", rodzajSluzby='" + rodzajSluzby + '\'' +
                ", numerOperacyjnySluzby='" + numerOperacyjnySluzby + '\'' +
                '}';
    }
}
