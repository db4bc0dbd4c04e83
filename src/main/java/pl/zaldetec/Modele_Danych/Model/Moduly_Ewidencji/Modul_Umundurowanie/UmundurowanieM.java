/*
 * Holds one uniform item as plain fields and turns them into INSERT, UPDATE and DELETE statements
 * for the UMUNDUROWANIE table by concatenating text. Every string field is quoted through
 * zabezpiecz before it enters the SQL, while the two int fields are appended as bare numbers. The
 * insert leaves out UMUNDUROWANIE_ID, so the key comes from the database. Update and delete pick
 * the row by identyfikator alone, so that field must be set first; if it is left at its default of
 * 0, they target UMUNDUROWANIE_ID=0.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Umundurowanie;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class UmundurowanieM extends ModelMNadrzedny implements InterfejsModelu {

    private int identyfikator; // Klucz główny - UMUNDUROWANIE_ID
    private String nazwa; // Nazwa
    private String przeznaczenie; // Przeznaczenie
    private String rodzaj; // Rodzaj umundurowania
    private String dataZakupu; // Data zakupu - DATA_ZAKUPU
    private String stan; // Stan - STAN
    private String lokalizacjaUmundurowania; // Lokalizacja
    private int liczbaUmundurowania; // Liczba umundurowania - ILOSC
    private String notatkaOUmundurowaniu; // Jeśli coś warto zaznaczyć na temat tego umundurowania
    /**
     * archiwum is carried by the accessors and by toString, but neither statement built here
     * writes it to a column.
     */
    private String archiwum; // Czy należy do historii
    private String dataProdukcji; // Kiedy wyprodukowana
    private String numerInwentarzowy; // Numer inwentarzowy

    /**
     * The no-argument constructor leaves the ints at 0 and the strings null, and the setters fill
     * them in; any string still null later becomes SQL NULL.
     */
    public UmundurowanieM() {

    }

    // Zwraca wartość jako literał SQL z podwojonymi apostrofami, a brak wartości jako NULL
    private static String zabezpiecz(String wartosc) {
        // Example: O'Brien becomes 'O''Brien', and null becomes the bare keyword NULL with no
        // quotes, so the column receives a real SQL null.
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    /**
     * The body is empty, so calling this through the supertype leaves every field unchanged.
     */
    @Override
    public void getDataFromJSON(String wiadomoscJSON) {
    }

    @JsonIgnore
    @Override
    public String getInsertQuery() {
        // Columns and values must match pair by pair across both lists. ILOSC is the eighth of ten
        // and takes liczbaUmundurowania unquoted, so a count of 5 appears as ", 5, " between the
        // location and the inventory number.
        String query = "INSERT INTO UMUNDUROWANIE(NAZWA, PRZEZNACZENIE, RODZAJ, DATA_ZAKUPU, DATA_PRODUKCJI, STAN, LOKALIZACJA, ILOSC, NUMER_INWENTARZOWY, NOTATKA)"
                + " VALUES (" + zabezpiecz(nazwa) + ", " + zabezpiecz(przeznaczenie) + ", " + zabezpiecz(rodzaj) + ", " + zabezpiecz(dataZakupu) + ", " + zabezpiecz(dataProdukcji)
                + ", " + zabezpiecz(stan) + ", " + zabezpiecz(lokalizacjaUmundurowania) + ", " + liczbaUmundurowania + ", " + zabezpiecz(numerInwentarzowy) + ", "
                + zabezpiecz(notatkaOUmundurowaniu) + "  )";
        return query;
    }

    @JsonIgnore
    @Override
    public String getUpdateQuery() {
        // The statement sets the same ten columns as the insert, in a different order, which SET
        // does not care about. With identyfikator 12, the text ends in where UMUNDUROWANIE_ID=12.
        String query = "update UMUNDUROWANIE set NAZWA=" + zabezpiecz(nazwa) + ", PRZEZNACZENIE=" + zabezpiecz(przeznaczenie) + ", RODZAJ=" + zabezpiecz(rodzaj)
                + ", DATA_ZAKUPU=" + zabezpiecz(dataZakupu) + ", DATA_PRODUKCJI=" + zabezpiecz(dataProdukcji) + ", STAN=" + zabezpiecz(stan) + ", LOKALIZACJA="
                + zabezpiecz(lokalizacjaUmundurowania) + ", NUMER_INWENTARZOWY=" + zabezpiecz(numerInwentarzowy) + ", ILOSC=" + liczbaUmundurowania
                + ", NOTATKA=" + zabezpiecz(notatkaOUmundurowaniu) + " "
                + "where UMUNDUROWANIE_ID=" + identyfikator + "";
        return query;
    }

    @JsonIgnore
    @Override
    public String getDeleteQuery() {
        // Only identyfikator is read, so none of the other fields needs to be filled before
        // deleting.
        String query = "DELETE FROM UMUNDUROWANIE WHERE UMUNDUROWANIE_ID=" + identyfikator + "";
        return query;
    }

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

    public String getPrzeznaczenie() {
        return przeznaczenie;
    }

    public void setPrzeznaczenie(String przeznaczenie) {
        this.przeznaczenie = przeznaczenie;
    }

    public String getRodzaj() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj = rodzaj;
    }

    public String getDataZakupu() {
        return dataZakupu;
    }

    public void setDataZakupu(String dataZakupu) {
        this.dataZakupu = dataZakupu;
    }

    public String getStan() {
        return stan;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public String getLokalizacjaUmundurowania() {
        return lokalizacjaUmundurowania;
    }

    public void setLokalizacjaUmundurowania(String lokalizacjaUmundurowania) {
        this.lokalizacjaUmundurowania = lokalizacjaUmundurowania;
    }

    public int getLiczbaUmundurowania() {
        return liczbaUmundurowania;
    }

    public void setLiczbaUmundurowania(int liczbaUmundurowania) {
        this.liczbaUmundurowania = liczbaUmundurowania;
    }

    public String getNotatkaOUmundurowaniu() {
        return notatkaOUmundurowaniu;
    }

    public void setNotatkaOUmundurowaniu(String notatkaOUmundurowaniu) {
        this.notatkaOUmundurowaniu = notatkaOUmundurowaniu;
    }

    public String getArchiwum() {
        return archiwum;
    }

    public void setArchiwum(String archiwum) {
        this.archiwum = archiwum;
    }

    public String getDataProdukcji() {
        return dataProdukcji;
    }

    public void setDataProdukcji(String dataProdukcji) {
        this.dataProdukcji = dataProdukcji;
    }

    public String getNumerInwentarzowy() {
        return numerInwentarzowy;
    }

    public void setNumerInwentarzowy(String numerInwentarzowy) {
        this.numerInwentarzowy = numerInwentarzowy;
    }

    @Override
    public String toString() {
        // Prints every field, including archiwum, with the strings unquoted, so a missing value
        // shows as null.
        return "Umundurowanie{" + "identyfikator=" + identyfikator + ", nazwa=" + nazwa + ", przeznaczenie=" + przeznaczenie + ", rodzaj=" + rodzaj + ", dataZakupu=" + dataZakupu + ", stan=" + stan + ", lokalizacjaUmundurowania=" + lokalizacjaUmundurowania + ", liczbaUmundurowania=" + liczbaUmundurowania + ", notatkaOUmundurowaniu=" + notatkaOUmundurowaniu + ", archiwum=" + archiwum + ", dataProdukcji=" + dataProdukcji + ", numerInwentarzowy=" + numerInwentarzowy + '}';
    }
}
