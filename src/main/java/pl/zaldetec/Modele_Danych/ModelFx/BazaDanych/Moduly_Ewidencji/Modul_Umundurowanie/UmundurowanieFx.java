/*
 * Represents one uniform item as JavaFX properties and builds INSERT and UPDATE text for the
 * UMUNDUROWANIE table from the current values. Text fields pass through escapuj and are wrapped in
 * single quotes. The count goes in as an unquoted integer, and the two dates are written in
 * LocalDate's ISO year-month-day form inside quotes. identyfikator selects the row for an update
 * and is not sent on insert.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie;

import java.time.LocalDate;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class UmundurowanieFx {
    /**
     * Key compared with UMUNDUROWANIE_ID in the update; it stays 0 until set.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    private final StringProperty przeznaczenie = new SimpleStringProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();
    /**
     * Both dates are concatenated directly into the SQL text, so what lands between the quotes is
     * the LocalDate.toString output.
     */
    private final ObjectProperty<LocalDate> dataZakupu = new SimpleObjectProperty<>();
    private final StringProperty stan = new SimpleStringProperty();
    private final StringProperty lokalizacjaUmundurowania = new SimpleStringProperty();
    /**
     * The only value besides the key that goes into SQL without quotes, as ILOSC.
     */
    private final IntegerProperty liczbaUmundurowania = new SimpleIntegerProperty();
    private final StringProperty notatkaOUmundurowaniu = new SimpleStringProperty();

    private final StringProperty archiwum = new SimpleStringProperty();

    private final ObjectProperty<LocalDate> dataProdukcji = new SimpleObjectProperty<>();
    /**
     * Written to NUMER_INWENTARZOWY in both statements as quoted, escaped text.
     */
    private final StringProperty numerInwentarzowy = new SimpleStringProperty();

    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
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

    public String getPrzeznaczenie() {
        return przeznaczenie.get();
    }

    public StringProperty przeznaczenieProperty() {
        return przeznaczenie;
    }

    public void setPrzeznaczenie(String przeznaczenie) {
        this.przeznaczenie.set(przeznaczenie);
    }

    public String getRodzaj() {
        return rodzaj.get();
    }

    public StringProperty rodzajProperty() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj.set(rodzaj);
    }

    public LocalDate getDataZakupu() {
        return dataZakupu.get();
    }

    public ObjectProperty<LocalDate> dataZakupuProperty() {
        return dataZakupu;
    }

    public void setDataZakupu(LocalDate dataZakupu) {
        this.dataZakupu.set(dataZakupu);
    }

    public String getStan() {
        return stan.get();
    }

    public StringProperty stanProperty() {
        return stan;
    }

    public void setStan(String stan) {
        this.stan.set(stan);
    }


    public String getLokalizacjaUmundurowania() {
        return lokalizacjaUmundurowania.get();
    }

    public StringProperty lokalizacjaUmundurowaniaProperty() {
        return lokalizacjaUmundurowania;
    }

    public void setLokalizacjaUmundurowania(String lokalizacjaUmundurowania) {
        this.lokalizacjaUmundurowania.set(lokalizacjaUmundurowania);
    }

    public int getLiczbaUmundurowania() {
        return liczbaUmundurowania.get();
    }

    public IntegerProperty liczbaUmundurowaniaProperty() {
        return liczbaUmundurowania;
    }

    public void setLiczbaUmundurowania(int liczbaUmundurowania) {
        this.liczbaUmundurowania.set(liczbaUmundurowania);
    }

    public String getNotatkaOUmundurowaniu() {
        return notatkaOUmundurowaniu.get();
    }

    public StringProperty notatkaOUmundurowaniuProperty() {
        return notatkaOUmundurowaniu;
    }

    public void setNotatkaOUmundurowaniu(String notatkaOUmundurowaniu) {
        this.notatkaOUmundurowaniu.set(notatkaOUmundurowaniu);
    }

    public String getArchiwum() {
        return archiwum.get();
    }

    public StringProperty archiwumProperty() {
        return archiwum;
    }

    public void setArchiwum(String archiwum) {
        this.archiwum.set(archiwum);
    }


    public String getNumerInwentarzowy() {
        return numerInwentarzowy.get();
    }

    public StringProperty numerInwentarzowyProperty() {
        return numerInwentarzowy;
    }

    public void setNumerInwentarzowy(String numerInwentarzowy) {
        this.numerInwentarzowy.set(numerInwentarzowy);
    }

    public LocalDate getDataProdukcji() {
        return dataProdukcji.get();
    }

    public ObjectProperty<LocalDate> dataProdukcjiProperty() {
        return dataProdukcji;
    }

    public void setDataProdukcji(LocalDate dataProdukcji) {
        this.dataProdukcji.set(dataProdukcji);
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escapuj(String wartosc) {
        // Example: it's becomes it''s before the query builders wrap it in quotes.
        return wartosc == null ? null : wartosc.replace("'", "''");
    }

    /**
     * The column list and value list follow the same order, which differs from the field order:
     * DATA_PRODUKCJI comes right after DATA_ZAKUPU, and NUMER_INWENTARZOWY comes after ILOSC. Keep
     * both lists aligned when adding a column. Example: name it's with count 3 gives VALUES
     * ('it''s', ..., 3, ...).
     */
    public String getInsertQuery() {
        String query = "INSERT INTO UMUNDUROWANIE(NAZWA, PRZEZNACZENIE, RODZAJ, DATA_ZAKUPU, DATA_PRODUKCJI, STAN, LOKALIZACJA, ILOSC, NUMER_INWENTARZOWY, NOTATKA) VALUES ('"
                + escapuj(nazwa.get()) + "', '" + escapuj(przeznaczenie.get()) + "', '" + escapuj(rodzaj.get()) + "', '" + dataZakupu.get() +
                "', '" + dataProdukcji.get() + "', '" + escapuj(stan.get()) + "', '" + escapuj(lokalizacjaUmundurowania.get()) +
                "', " + liczbaUmundurowania.get() + ", '" + escapuj(numerInwentarzowy.get()) + "', '" +
                escapuj(notatkaOUmundurowaniu.get()) + "'  )";
        return query;
    }

    /**
     * Rewrites every listed column of the row whose UMUNDUROWANIE_ID equals identyfikator. Here
     * ILOSC follows NUMER_INWENTARZOWY, but each value is named by its column, so the order does
     * not matter. Example: identyfikator 4 ends the statement with where UMUNDUROWANIE_ID=4.
     */
    public String getUpdateQuery() {
        String query = "update UMUNDUROWANIE set NAZWA='" + escapuj(nazwa.get()) + "', PRZEZNACZENIE='" +
                escapuj(przeznaczenie.get()) + "', RODZAJ='" + escapuj(rodzaj.get()) + "', DATA_ZAKUPU='" + dataZakupu.get() +
                "', DATA_PRODUKCJI='" + dataProdukcji.get() + "', STAN='" + escapuj(stan.get()) + "', LOKALIZACJA='" + escapuj(lokalizacjaUmundurowania.get()) +
                "', NUMER_INWENTARZOWY='" + escapuj(numerInwentarzowy.get()) + "', ILOSC=" + liczbaUmundurowania.get() +
                ", NOTATKA='" + escapuj(notatkaOUmundurowaniu.get()) + "' where UMUNDUROWANIE_ID=" + identyfikator.get() + "";
        return query;
    }

    @Override
    public String toString() {
        // Prints the property objects rather than their values, so each part carries the
        // property's own toString.
        return "Umundurowanie{" + "identyfikator=" + identyfikator + ", nazwa=" + nazwa +
                ", przeznaczenie=" + przeznaczenie + ", rodzaj=" + rodzaj + ", dataZakupu=" + dataZakupu +
                ", stan=" + stan + ", lokalizacjaUmundurowania=" + lokalizacjaUmundurowania +
                ", liczbaUmundurowania=" + liczbaUmundurowania + ", notatkaOUmundurowaniu=" +
                notatkaOUmundurowaniu + ", archiwum=" + archiwum + ", dataProdukcji=" +
                dataProdukcji + ", numerInwentarzowy=" + numerInwentarzowy + '}';
    }
}
