/*
 * Holds one row of the AKCJE table and renders it as INSERT, UPDATE and DELETE statements. Sixteen
 * text fields go through tekstSql and liczbaPoszkodowanych goes in as a number. identyfikator is
 * used only as the AKCJA_ID key in the WHERE clauses, so it has to be set before an update or
 * delete. The insert lists the same data columns that the update sets, so a record can be inserted
 * and later rewritten with the same column set.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class AkcjaM extends ModelMNadrzedny implements InterfejsModelu {

    /**
     * Matched against AKCJA_ID by the update and delete and left out of the insert, so the
     * database supplies it. The other classes in this package write their identyfikatorAkcji into
     * a column also named AKCJA_ID.
     */
    private int identyfikator;
    private String nazwa;
    private String rodzaj;
    private String numerMeldunku;
    private String notatka;
    private String uwagi;
    private String miejscowosc;
    private String ulica;
    private String numerPosesji;
    private String terenAkcji;
    /**
     * The only numeric data field. It is written to ILOSC_POSZKODOWANYCH unquoted, so its default
     * of 0 is stored as 0 rather than NULL.
     */
    private int liczbaPoszkodowanych;
    private String statystyka;
    /**
     * Only kept in memory and printed by toString; neither the insert nor the update names a
     * column for it.
     */
    private String archiwum;
    private String obiekt;
    private String wlasciciel;
    /**
     * The four time fields are plain text and are quoted like any other string; this class does
     * not parse them or check their format.
     */
    private String czasAlarmu;
    private String czasRozpoczecia;
    private String czasZakonczenia;
    /**
     * Stored as its own column; nothing here derives it from czasRozpoczecia and czasZakonczenia.
     */
    private String czasTrwania;

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }

    public String getRodzaj() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj = rodzaj;
    }

    public String getNumerMeldunku() {
        return numerMeldunku;
    }

    public void setNumerMeldunku(String numerMeldunku) {
        this.numerMeldunku = numerMeldunku;
    }

    public String getNotatka() {
        return notatka;
    }

    public void setNotatka(String notatka) {
        this.notatka = notatka;
    }

    public String getUwagi() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi = uwagi;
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

    public String getNumerPosesji() {
        return numerPosesji;
    }

    public void setNumerPosesji(String numerPosesji) {
        this.numerPosesji = numerPosesji;
    }

    public String getTerenAkcji() {
        return terenAkcji;
    }

    public void setTerenAkcji(String terenAkcji) {
        this.terenAkcji = terenAkcji;
    }

    public int getLiczbaPoszkodowanych() {
        return liczbaPoszkodowanych;
    }

    public void setLiczbaPoszkodowanych(int liczbaPoszkodowanych) {
        this.liczbaPoszkodowanych = liczbaPoszkodowanych;
    }

    public String getStatystyka() {
        return statystyka;
    }

    public void setStatystyka(String statystyka) {
        this.statystyka = statystyka;
    }

    public String getArchiwum() {
        return archiwum;
    }

    public void setArchiwum(String archiwum) {
        this.archiwum = archiwum;
    }

    public String getObiekt() {
        return obiekt;
    }

    public void setObiekt(String obiekt) {
        this.obiekt = obiekt;
    }

    public String getWlasciciel() {
        return wlasciciel;
    }

    public void setWlasciciel(String wlasciciel) {
        this.wlasciciel = wlasciciel;
    }

    public String getCzasAlarmu() {
        return czasAlarmu;
    }

    public void setCzasAlarmu(String czasAlarmu) {
        this.czasAlarmu = czasAlarmu;
    }

    public String getCzasRozpoczecia() {
        return czasRozpoczecia;
    }

    public void setCzasRozpoczecia(String czasRozpoczecia) {
        this.czasRozpoczecia = czasRozpoczecia;
    }

    public String getCzasZakonczenia() {
        return czasZakonczenia;
    }

    public void setCzasZakonczenia(String czasZakonczenia) {
        this.czasZakonczenia = czasZakonczenia;
    }

    public String getCzasTrwania() {
        return czasTrwania;
    }

    public void setCzasTrwania(String czasTrwania) {
        this.czasTrwania = czasTrwania;
    }

    // Returns the value as a '...' literal with apostrophes doubled, or NULL when it is unset
    private static String tekstSql(String wartosc) {
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    @Override
    @JsonIgnore
    public String getInsertQuery() {
        // The column list does not follow the field order: UWAGI comes fourteenth and
        // ILOSC_POSZKODOWANYCH fifteenth. Each of the 17 values below sits at its column's
        // position, so adding or moving a column means editing both lists at the same index.
        // Example: uwagi a'b and liczbaPoszkodowanych 2 put 'a''b', 2 in the fourteenth and
        // fifteenth slots.
        String query = "INSERT INTO AKCJE(" +
                "NAZWA, RODZAJ, NUMER_MELDUNKU, NOTATKA, MIEJSCOWOSC, ULICA, NUMER_POSESJI, STATYSTYKA," +
                " CZAS_ALARMU, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, TEREN_AKCJI, UWAGI, " +
                "ILOSC_POSZKODOWANYCH, OBIEKT, WLASCICIEL) VALUES (" +
                tekstSql(nazwa) + ", " +
                tekstSql(rodzaj) + ", " +
                tekstSql(numerMeldunku) + ", " +
                tekstSql(notatka) + ", " +
                tekstSql(miejscowosc) + ", " +
                tekstSql(ulica) + ", " +
                tekstSql(numerPosesji) + ", " +
                tekstSql(statystyka) + ", " +
                tekstSql(czasAlarmu) + ", " +
                tekstSql(czasRozpoczecia) + ", " +
                tekstSql(czasZakonczenia) + ", " +
                tekstSql(czasTrwania) + ", " +
                tekstSql(terenAkcji) + ", " +
                tekstSql(uwagi) + ", " +
                liczbaPoszkodowanych + ", " +
                tekstSql(obiekt) + ", " +
                tekstSql(wlasciciel) + " )";
        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery() {
        // Sets the same 17 columns as the insert but in another order. Every call overwrites all
        // of them, writing NULL for any field left null. With identyfikator 12 the statement ends
        // in WHERE AKCJA_ID=12; with the default 0 it ends in WHERE AKCJA_ID=0.
        String query = "UPDATE AKCJE SET " +
                "NAZWA=" + tekstSql(nazwa) + ", " +
                "RODZAJ=" + tekstSql(rodzaj) + ", " +
                "NUMER_MELDUNKU=" + tekstSql(numerMeldunku) + ", " +
                "NOTATKA=" + tekstSql(notatka) + ", " +
                "UWAGI=" + tekstSql(uwagi) + ", " +
                "MIEJSCOWOSC=" + tekstSql(miejscowosc) + ", " +
                "ULICA=" + tekstSql(ulica) + ", " +
                "NUMER_POSESJI=" + tekstSql(numerPosesji) + ", " +
                "OBIEKT=" + tekstSql(obiekt) + ", " +
                "WLASCICIEL=" + tekstSql(wlasciciel) + ", " +
                "STATYSTYKA=" + tekstSql(statystyka) + ", " +
                "TEREN_AKCJI=" + tekstSql(terenAkcji) + ", " +
                "ILOSC_POSZKODOWANYCH=" + liczbaPoszkodowanych + ", " +
                "CZAS_ALARMU=" + tekstSql(czasAlarmu) + ", " +
                "CZAS_ROZPOCZECIA=" + tekstSql(czasRozpoczecia) + ", " +
                "CZAS_ZAKONCZENIA=" + tekstSql(czasZakonczenia) + ", " +
                "CZAS_TRWANIA=" + tekstSql(czasTrwania) +
                " WHERE AKCJA_ID=" + identyfikator + "";
        return query;
    }

    @Override
    @JsonIgnore
    public String getDeleteQuery() {
        // Keyed on AKCJA_ID, as the update is.
        String query = "DELETE FROM AKCJE WHERE AKCJA_ID=" + identyfikator + "";
        return query;
    }

    @Override
    public void getDataFromJSON(String json) {

    }

    @Override
    public String toString() {
        // Prints string fields without surrounding apostrophes and includes archiwum. The other
        // classes in this package wrap their strings in apostrophes.
        return "Akcja{" +
                "identyfikator=" + identyfikator +
                ", nazwa=" + nazwa +
                ", rodzaj=" + rodzaj +
                ", numerMeldunku=" + numerMeldunku +
                ", notatka=" + notatka +
                ", uwagi=" + uwagi +
                ", miejscowosc=" + miejscowosc +
                ", ulica=" + ulica +
                ", numerPosesji=" + numerPosesji +
                ", terenAkcji=" + terenAkcji +
                ", liczbaPoszkodowanych=" + liczbaPoszkodowanych +
                ", statystyka=" + statystyka +
                ", archiwum=" + archiwum +
                ", obiekt=" + obiekt +
                ", wlasciciel=" + wlasciciel +
                ", czasAlarmu=" + czasAlarmu +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", czasTrwania=" + czasTrwania + '}';
    }
}
