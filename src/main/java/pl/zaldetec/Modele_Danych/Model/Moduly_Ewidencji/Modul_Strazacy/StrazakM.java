/*
 * Carries the fields of one STRAZACY row and turns them into SQL statement text. After setters
 * fill the fields, getInsertQuery writes seventeen text columns without a key. getUpdateQuery
 * rewrites the same seventeen columns and getDeleteQuery removes the row, both matching STRAZAK_ID
 * to identyfikator. The private tekstSql is the single path by which every text value enters a
 * statement. Each method only returns a string for a caller to execute.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

/**
 * Row of STRAZACY. STRAZAK_ID here is the key that the badanie, kontakt and odznaczenie rows carry
 * in their own STRAZAK_ID column. Apart from that key, every set column is written as a quoted text
 * literal, dates included, and an unset one as NULL.
 */
public class StrazakM extends ModelMNadrzedny implements InterfejsModelu {

    // ZMIENNE
    private int identyfikator;
    private String imie;
    private String nazwisko;
    /**
     * Held and written as text, so leading zeros survive in the literal. No length or digit check
     * happens here.
     */
    private String pesel;
    /**
     * Dates pass through as typed text with no parsing. The statement carries whatever format the
     * caller set, inside quotes.
     */
    private String dataUrodzenia;
    private String dataWstapienia;
    private String stopien;
    private String funkcja;
    private String wyksztalcenie;
    private String imieOjca;
    private String miejsceUrodzenia;
    private String plec;
    private String zawod;
    private String miejscePracy;
    private String udzialWAkcjach;
    private String numerLegitymacji;
    /**
     * Written to DRUGIE_IMIE, which is second in the insert's column list and last in the update's
     * SET list.
     */
    private String drugieImie;
    private String rodzaj;
    /**
     * archiwum is in no column list of the insert or the update, so this class never writes it.
     * Only its accessors and toString use it.
     */
    private String archiwum;

    // GETTERY I SETTERY
    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public String getImie() {
        return imie;
    }

    public void setImie(String imie) {
        this.imie = imie;
    }

    public String getNazwisko() {
        return nazwisko;
    }

    public void setNazwisko(String nazwisko) {
        this.nazwisko = nazwisko;
    }

    public String getPesel() {
        return pesel;
    }

    public void setPesel(String pesel) {
        this.pesel = pesel;
    }

    public String getDataUrodzenia() {
        return dataUrodzenia;
    }

    public void setDataUrodzenia(String dataUrodzenia) {
        this.dataUrodzenia = dataUrodzenia;
    }

    public String getDataWstapienia() {
        return dataWstapienia;
    }

    public void setDataWstapienia(String dataWstapienia) {
        this.dataWstapienia = dataWstapienia;
    }

    public String getStopien() {
        return stopien;
    }

    public void setStopien(String stopien) {
        this.stopien = stopien;
    }

    public String getFunkcja() {
        return funkcja;
    }

    public void setFunkcja(String funkcja) {
        this.funkcja = funkcja;
    }

    public String getWyksztalcenie() {
        return wyksztalcenie;
    }

    public void setWyksztalcenie(String wyksztalcenie) {
        this.wyksztalcenie = wyksztalcenie;
    }

    public String getImieOjca() {
        return imieOjca;
    }

    public void setImieOjca(String imieOjca) {
        this.imieOjca = imieOjca;
    }

    public String getMiejsceUrodzenia() {
        return miejsceUrodzenia;
    }

    public void setMiejsceUrodzenia(String miejsceUrodzenia) {
        this.miejsceUrodzenia = miejsceUrodzenia;
    }

    public String getPlec() {
        return plec;
    }

    public void setPlec(String plec) {
        this.plec = plec;
    }

    public String getZawod() {
        return zawod;
    }

    public void setZawod(String zawod) {
        this.zawod = zawod;
    }

    public String getMiejscePracy() {
        return miejscePracy;
    }

    public void setMiejscePracy(String miejscePracy) {
        this.miejscePracy = miejscePracy;
    }

    public String getUdzialWAkcjach() {
        return udzialWAkcjach;
    }

    public void setUdzialWAkcjach(String udzialWAkcjach) {
        this.udzialWAkcjach = udzialWAkcjach;
    }

    public String getNumerLegitymacji() {
        return numerLegitymacji;
    }

    public void setNumerLegitymacji(String numerLegitymacji) {
        this.numerLegitymacji = numerLegitymacji;
    }

    public String getDrugieImie() {
        return drugieImie;
    }

    public void setDrugieImie(String drugieImie) {
        this.drugieImie = drugieImie;
    }

    public String getRodzaj() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj = rodzaj;
    }

    public String getArchiwum() {
        return archiwum;
    }

    public void setArchiwum(String archiwum) {
        this.archiwum = archiwum;
    }


    // METODY
    @JsonIgnore
    @Override
    public String getInsertQuery() {
        // Seventeen columns and seventeen values, paired by position. DRUGIE_IMIE is second in
        // both lists, RODZAJ sixteenth and NUMER_LEGITYMACJI last, so adding a column means adding
        // its value at the same place. STRAZAK_ID is absent, so identyfikator is not used here.
        String query = "INSERT INTO STRAZACY(IMIE, DRUGIE_IMIE, NAZWISKO, PESEL, DATA_URODZENIA, DATA_WSTAPIENIA, STOPIEN, FUNKCJA, WYKSZTALCENIE, " +
                "IMIEOJCA, MIEJSCEURODZENIA, PLEC, ZAWOD, MIEJSCEPRACY, UDZIALWAKCJACH, RODZAJ, NUMER_LEGITYMACJI) " +
                "VALUES (" +
                tekstSql(imie) + ", " + tekstSql(drugieImie) + ", " + tekstSql(nazwisko) + ", " + tekstSql(pesel) + ", " + tekstSql(dataUrodzenia) + ", " +
                tekstSql(dataWstapienia) + ", " + tekstSql(stopien) + ", " + tekstSql(funkcja) + ", " + tekstSql(wyksztalcenie) + ", " + tekstSql(imieOjca) + ", " +
                tekstSql(miejsceUrodzenia) + ", " + tekstSql(plec) + ", " + tekstSql(zawod) + ", " + tekstSql(miejscePracy) + ", " + tekstSql(udzialWAkcjach) + ", " +
                tekstSql(rodzaj) + ", " + tekstSql(numerLegitymacji) + " )";
        return query;
    }

    @JsonIgnore
    @Override
    public String getUpdateQuery() {
        // Covers the same seventeen columns as the insert in a different order, which is harmless
        // because each SET pair names its own column. Every column is overwritten, so a null field
        // clears its column. For identyfikator 3, the statement ends where STRAZAK_ID=3.
        String query = "UPDATE STRAZACY SET " +
                "IMIE=" + tekstSql(imie) + ", NAZWISKO=" + tekstSql(nazwisko) +
                ", PESEL=" + tekstSql(pesel) + ", DATA_URODZENIA=" + tekstSql(dataUrodzenia) +
                ", DATA_WSTAPIENIA=" + tekstSql(dataWstapienia) + ", STOPIEN=" + tekstSql(stopien) +
                ", FUNKCJA=" + tekstSql(funkcja) + ", RODZAJ=" + tekstSql(rodzaj) +
                ", WYKSZTALCENIE=" + tekstSql(wyksztalcenie) + ", IMIEOJCA=" + tekstSql(imieOjca) +
                ", MIEJSCEURODZENIA=" + tekstSql(miejsceUrodzenia) + ", PLEC=" + tekstSql(plec) +
                ", ZAWOD=" + tekstSql(zawod) + ", MIEJSCEPRACY=" + tekstSql(miejscePracy) +
                ", UDZIALWAKCJACH=" + tekstSql(udzialWAkcjach) + ", NUMER_LEGITYMACJI=" + tekstSql(numerLegitymacji) + "," +
                " DRUGIE_IMIE=" + tekstSql(drugieImie) + " " +
                "where STRAZAK_ID=" + identyfikator + "";
        return query;
    }

    @JsonIgnore
    @Override
    public String getDeleteQuery() {
        // The statement names only STRAZACY. It builds nothing for the rows in the other three
        // tables that hold this STRAZAK_ID.
        String query = "DELETE FROM STRAZACY WHERE STRAZAK_ID=" + identyfikator + "";
        return query;
    }

    /**
     * Returns the value as a '...' literal, doubling single quotes so it cannot close early, e.g. D'Arc
     * becomes 'D''Arc'. Null is returned as NULL.
     */
    private static String tekstSql(String wartosc) {
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    @Override
    public void getDataFromJSON(String json) {
        new ObjectMapper();
    }

    @Override
    public String toString() {
        // The framing quotes here are for reading only. Inner quotes are not doubled and null
        // prints as null, so the result must not be used as SQL.
        return "StrazakM{" +
                "identyfikator=" + identyfikator +
                ", imie='" + imie + '\'' +
                ", nazwisko='" + nazwisko + '\'' +
                ", pesel='" + pesel + '\'' +
                ", dataUrodzenia='" + dataUrodzenia + '\'' +
                ", dataWstapienia='" + dataWstapienia + '\'' +
                ", stopien='" + stopien + '\'' +
                ", funkcja='" + funkcja + '\'' +
                ", wyksztalcenie='" + wyksztalcenie + '\'' +
                ", imieOjca='" + imieOjca + '\'' +
                ", miejsceUrodzenia='" + miejsceUrodzenia + '\'' +
                ", plec='" + plec + '\'' +
                ", zawod='" + zawod + '\'' +
                ", miejscePracy='" + miejscePracy + '\'' +
                ", udzialWAkcjach='" + udzialWAkcjach + '\'' +
                ", numerLegitymacji='" + numerLegitymacji + '\'' +
                ", drugieImie='" + drugieImie + '\'' +
                ", rodzaj='" + rodzaj + '\'' +
                ", archiwum='" + archiwum + '\'' +
                '}';
    }
}
