/*
 * Carries the fields of one STRAZACY_KONTAKT row and turns them into SQL statement text. Setters
 * fill the fields first. getInsertQuery then writes a new row tied through STRAZAK_ID to the
 * STRAZACY row with that key, while getUpdateQuery and getDeleteQuery address an existing row by
 * identyfikator as KONTAKT_ID. Every text value enters a statement through the private tekstSql,
 * which quotes it or yields NULL. The methods only return strings, and nothing here opens a
 * connection or runs them.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class StrazakKontaktM extends ModelMNadrzedny implements InterfejsModelu {

    // ZMIENNE
    private int identyfikator; // KONTAKT_ID
    private int identyfikatorStrazaka; // STRAZAK_ID
    /**
     * Written to NR_KOM_1. numerKomorkowy2 goes to NR_KOM_2 and numerStacjonarny to NR_STAC, in
     * both the insert and the update.
     */
    private String numerKomorkowy1;
    private String numerKomorkowy2;
    private String numerStacjonarny;
    private String kodPocztowy;
    private String miejscowosc;
    private String ulica;
    private String numerDomu;
    /**
     * Written to NUMERKONTA, and adresEmail below goes to EMAIL. The column names do not follow
     * the field names, so keep the insert and update pairings in step when renaming either side.
     */
    private String numerKonta;
    private String adresEmail;
    /**
     * Neither krotkiRekaw nor dlugoscPlecow appears in any statement built here. Only the
     * accessors and toString read them, so setting them changes no column through this class.
     */
    private String krotkiRekaw;
    private String dlugoscPlecow;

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

    public String getNumerKomorkowy1() {
        return numerKomorkowy1;
    }

    public void setNumerKomorkowy1(String numerKomorkowy1) {
        this.numerKomorkowy1 = numerKomorkowy1;
    }

    public String getNumerKomorkowy2() {
        return numerKomorkowy2;
    }

    public void setNumerKomorkowy2(String numerKomorkowy2) {
        this.numerKomorkowy2 = numerKomorkowy2;
    }

    public String getNumerStacjonarny() {
        return numerStacjonarny;
    }

    public void setNumerStacjonarny(String numerStacjonarny) {
        this.numerStacjonarny = numerStacjonarny;
    }

    public String getKodPocztowy() {
        return kodPocztowy;
    }

    public void setKodPocztowy(String kodPocztowy) {
        this.kodPocztowy = kodPocztowy;
    }

    public String getMiejscowosc() {
        return miejscowosc;
    }

    public void setMiejscowosc(String miejscowosc) {
        this.miejscowosc = miejscowosc;
    }

    public String getUlica() {
        return ulica;
    }

    public void setUlica(String ulica) {
        this.ulica = ulica;
    }

    public String getNumerDomu() {
        return numerDomu;
    }

    public void setNumerDomu(String numerDomu) {
        this.numerDomu = numerDomu;
    }

    public String getNumerKonta() {
        return numerKonta;
    }

    public void setNumerKonta(String numerKonta) {
        this.numerKonta = numerKonta;
    }

    public String getAdresEmail() {
        return adresEmail;
    }

    public void setAdresEmail(String adresEmail) {
        this.adresEmail = adresEmail;
    }

    public String getKrotkiRekaw() {
        return krotkiRekaw;
    }

    public void setKrotkiRekaw(String krotkiRekaw) {
        this.krotkiRekaw = krotkiRekaw;
    }

    public String getDlugoscPlecow() {
        return dlugoscPlecow;
    }

    public void setDlugoscPlecow(String dlugoscPlecow) {
        this.dlugoscPlecow = dlugoscPlecow;
    }

    // METODY

    @JsonIgnore
    @Override
    public String getInsertQuery() {
        // STRAZAK_ID goes first and unquoted because it is an int. Every other value is a quoted
        // string with its quotes doubled, or NULL when unset. Columns and values must stay in
        // step: ten columns, ten values. KONTAKT_ID is absent, so identyfikator is not used here.
        String query = "INSERT INTO STRAZACY_KONTAKT " +
                "(STRAZAK_ID, NR_KOM_1, NR_KOM_2, NR_STAC, KOD_POCZTOWY, MIEJSCOWOSC, ULICA, NUMER_DOMU, NUMERKONTA, EMAIL)" +
                "VALUES " +
                "(" + identyfikatorStrazaka +
                ", " + tekstSql(numerKomorkowy1) +
                ", " + tekstSql(numerKomorkowy2) +
                ", " + tekstSql(numerStacjonarny) +
                ", " + tekstSql(kodPocztowy) +
                ", " + tekstSql(miejscowosc) +
                ", " + tekstSql(ulica) +
                ", " + tekstSql(numerDomu) +
                ", " + tekstSql(numerKonta) +
                ", " + tekstSql(adresEmail) + ")";
        return query;
    }

    /**
     * Hidden from Jackson like the insert getter, so a serialized contact carries no SQL text.
     */
    @JsonIgnore
    @Override
    public String getUpdateQuery() {
        // Sets the nine value columns that the insert writes, but not STRAZAK_ID, so the owner
        // link stays fixed. A null field overwrites its column with NULL. Rows match on
        // KONTAKT_ID, so identyfikator must hold that key. For 12, the statement ends WHERE
        // KONTAKT_ID=12.
        String query = "UPDATE STRAZACY_KONTAKT SET " +
                "NR_KOM_1=" + tekstSql(numerKomorkowy1) +
                ", NR_KOM_2=" + tekstSql(numerKomorkowy2) +
                ", NR_STAC=" + tekstSql(numerStacjonarny) +
                ", KOD_POCZTOWY=" + tekstSql(kodPocztowy) +
                ", MIEJSCOWOSC=" + tekstSql(miejscowosc) +
                ", ULICA=" + tekstSql(ulica) +
                ", NUMER_DOMU=" + tekstSql(numerDomu) +
                ", NUMERKONTA=" + tekstSql(numerKonta) +
                ", EMAIL=" + tekstSql(adresEmail) +
                " WHERE KONTAKT_ID=" + identyfikator + "";
        return query;
    }

    @JsonIgnore
    @Override
    public String getDeleteQuery() {
        // Deletes by KONTAKT_ID alone. With identyfikator still at its default 0, the statement
        // targets KONTAKT_ID=0.
        String query = "DELETE FROM STRAZACY_KONTAKT WHERE KONTAKT_ID=" + identyfikator + "";
        return query;
    }

    /**
     * Returns the value as a '...' literal, doubling single quotes so a value like Kowal's stays
     * inside it as 'Kowal''s'. Null is returned as NULL.
     */
    private static String tekstSql(String wartosc) {
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    @Override
    public void getDataFromJSON(String json) {

    }

    @Override
    public String toString() {
        // Values are printed bare, without quotes or escaping, and a null field shows as the word
        // null.
        return "StrazakKontakt{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", numerKomorkowy1=" + numerKomorkowy1 +
                ", numerKomorkowy2=" + numerKomorkowy2 +
                ", numerStacjonarny=" + numerStacjonarny +
                ", kodPocztowy=" + kodPocztowy +
                ", miejscowosc=" + miejscowosc +
                ", ulica=" + ulica +
                ", numerDomu=" + numerDomu +
                ", numerKonta=" + numerKonta +
                ", adresEmail=" + adresEmail +
                ", krotkiRekaw=" + krotkiRekaw +
                ", dlugoscPlecow=" + dlugoscPlecow +
                '}';
    }
}
