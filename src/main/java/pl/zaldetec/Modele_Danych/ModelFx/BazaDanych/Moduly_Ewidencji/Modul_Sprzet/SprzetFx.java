/*
 * Represents one equipment record as JavaFX properties, so UI controls can bind to each field.
 * getInsertQuery and getUpdateQuery read the current property values and build complete SQL
 * statements for the SPRZET table. Text and date values are quoted and escaped by wartoscSql or
 * written as NULL, while the item count goes in as a bare number. The update locates the row by
 * identyfikator, so that key must be set from the loaded row before the call. Both builders list
 * the same fourteen columns.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet;

import java.time.LocalDate;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class SprzetFx {

    /**
     * Used only as SPRZET_ID in the update's WHERE clause and never written by the insert. It
     * starts at 0, so an update built before it is set targets SPRZET_ID=0.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    /**
     * Written to NAZWA; a null name becomes SQL NULL, not an empty string.
     */
    private final StringProperty nazwa = new SimpleStringProperty();
    private final StringProperty przeznaczenie = new SimpleStringProperty();
    private final StringProperty marka = new SimpleStringProperty();
    /**
     * Written through LocalDate.toString, so the SQL gets a quoted ISO date such as '2020-03-15'
     * form yyyy-MM-dd, or NULL while unset.
     */
    private final ObjectProperty<LocalDate> dataZakupu = new SimpleObjectProperty<>();
    private final StringProperty stan = new SimpleStringProperty();
    /**
     * Goes to ILOSC unquoted. It starts at 0, and any int, negative included, is passed on
     * unchanged.
     */
    private final IntegerProperty liczbaSztuk = new SimpleIntegerProperty();
    /**
     * Written to NR_SERYJNY; quotes inside a serial number are doubled before insertion.
     */
    private final StringProperty numerSeryjny = new SimpleStringProperty();
    /**
     * Written to the CNBOP column as quoted text.
     */
    private final StringProperty cnbop = new SimpleStringProperty();
    /**
     * Written to HISTORIA_SPRZETU; long free text is embedded whole in the statement string.
     */
    private final StringProperty historiaSprzetu = new SimpleStringProperty();
    /**
     * This name, not the numeric location identifier, fills the LOKALIZACJA column in both
     * statements.
     */
    private final StringProperty lokalizacjaSprzetuNazwa = new SimpleStringProperty();
    private final IntegerProperty lokalizacjaSprzetuIdentyfikator = new SimpleIntegerProperty();
    /**
     * Written to RODZAJ, and podRodzaj below to PODRODZAJ, as quoted text.
     */
    private final StringProperty rodzaj = new SimpleStringProperty();
    private final StringProperty podRodzaj = new SimpleStringProperty();
    private final StringProperty archiwum = new SimpleStringProperty();
    /**
     * Declared before numerInwentarzowy, but in both statements NUMER_INWENTARZOWY comes first and
     * ZRODLO_FINANSOWANIA last, so declaration order does not match column order.
     */
    private final StringProperty zrodloFinansowania = new SimpleStringProperty();
    private final StringProperty numerInwentarzowy = new SimpleStringProperty();

    public SprzetFx() {
    }

    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    /**
     * Must be called with the stored row key before getUpdateQuery, since that key alone picks the
     * row to change.
     */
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

    public String getMarka() {
        return marka.get();
    }

    public StringProperty markaProperty() {
        return marka;
    }

    public void setMarka(String marka) {
        this.marka.set(marka);
    }

    /**
     * Returns null until a date is set, which the statement builders turn into NULL.
     */
    public LocalDate getDataZakupu() {
        return dataZakupu.get();
    }

    public ObjectProperty<LocalDate> dataZakupuProperty() {
        return dataZakupu;
    }

    /**
     * Passing null clears the purchase date, and both statements then write DATA_ZAKUPU=NULL.
     */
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

    public int getLiczbaSztuk() {
        return liczbaSztuk.get();
    }

    public IntegerProperty liczbaSztukProperty() {
        return liczbaSztuk;
    }

    public void setLiczbaSztuk(int liczbaSztuk) {
        this.liczbaSztuk.set(liczbaSztuk);
    }

    public String getNumerSeryjny() {
        return numerSeryjny.get();
    }

    public StringProperty numerSeryjnyProperty() {
        return numerSeryjny;
    }

    public void setNumerSeryjny(String numerSeryjny) {
        this.numerSeryjny.set(numerSeryjny);
    }

    public String getCnbop() {
        return cnbop.get();
    }

    public StringProperty cnbopProperty() {
        return cnbop;
    }

    public void setCnbop(String cnbop) {
        this.cnbop.set(cnbop);
    }

    public String getHistoriaSprzetu() {
        return historiaSprzetu.get();
    }

    public StringProperty historiaSprzetuProperty() {
        return historiaSprzetu;
    }

    public void setHistoriaSprzetu(String historiaSprzetu) {
        this.historiaSprzetu.set(historiaSprzetu);
    }

    public String getLokalizacjaSprzetuNazwa() {
        return lokalizacjaSprzetuNazwa.get();
    }

    public StringProperty lokalizacjaSprzetuNazwaProperty() {
        return lokalizacjaSprzetuNazwa;
    }

    public void setLokalizacjaSprzetuNazwa(String lokalizacjaSprzetuNazwa) {
        this.lokalizacjaSprzetuNazwa.set(lokalizacjaSprzetuNazwa);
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

    public String getPodRodzaj() {
        return podRodzaj.get();
    }

    public StringProperty podRodzajProperty() {
        return podRodzaj;
    }

    public void setPodRodzaj(String podRodzaj) {
        this.podRodzaj.set(podRodzaj);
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

    public String getZrodloFinansowania() {
        return zrodloFinansowania.get();
    }

    public StringProperty zrodloFinansowaniaProperty() {
        return zrodloFinansowania;
    }

    public void setZrodloFinansowania(String zrodloFinansowania) {
        this.zrodloFinansowania.set(zrodloFinansowania);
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

    public int getLokalizacjaSprzetuIdentyfikator() {
        return lokalizacjaSprzetuIdentyfikator.get();
    }

    public IntegerProperty lokalizacjaSprzetuIdentyfikatorProperty() {
        return lokalizacjaSprzetuIdentyfikator;
    }

    public void setLokalizacjaSprzetuIdentyfikator(int lokalizacjaSprzetuIdentyfikator) {
        this.lokalizacjaSprzetuIdentyfikator.set(lokalizacjaSprzetuIdentyfikator);
    }

    // METODY ---------------------------------------------------------------------------
    public String getInsertQuery() {
        // The column list and the value list are matched only by position, fourteen entries each.
        // Adding or moving a column means changing both lists in step; otherwise values land in
        // the wrong columns. For example, a null marka yields NULL as the third value while the
        // other text stays quoted.
        String query = "INSERT INTO SPRZET"
                + "(NAZWA, PRZEZNACZENIE, "
                + "MARKA, DATA_ZAKUPU, "
                + "STAN, ILOSC, "
                + "NR_SERYJNY, CNBOP, "
                + "HISTORIA_SPRZETU, LOKALIZACJA, "
                + "RODZAJ, PODRODZAJ, "
                + "NUMER_INWENTARZOWY, ZRODLO_FINANSOWANIA"
                + ") VALUES ("
                + wartoscSql(nazwa.get()) + ", " + wartoscSql(przeznaczenie.get()) + ", " + wartoscSql(marka.get()) + ", "
                + wartoscSql(dataZakupu.get()) + ", " + wartoscSql(stan.get()) + ", " + liczbaSztuk.get()
                + ", " + wartoscSql(numerSeryjny.get()) + ", " + wartoscSql(cnbop.get()) + ", "
                + wartoscSql(historiaSprzetu.get()) + ", " + wartoscSql(lokalizacjaSprzetuNazwa.get()) + ", "
                + wartoscSql(rodzaj.get()) + ", " + wartoscSql(podRodzaj.get()) + ", "
                + wartoscSql(numerInwentarzowy.get()) + ", " + wartoscSql(zrodloFinansowania.get())
                + "  )";
        return query;
    }

    public String getUpdateQuery() {
        // Sets the same fourteen columns as the insert, so the two builders must be edited
        // together when columns change. The final WHERE uses identyfikator, unquoted.
        String query = "UPDATE SPRZET SET NAZWA=" + wartoscSql(nazwa.get())
                + ", PRZEZNACZENIE=" + wartoscSql(przeznaczenie.get()) + ", MARKA=" + wartoscSql(marka.get())
                + ", DATA_ZAKUPU=" + wartoscSql(dataZakupu.get()) + ", STAN=" + wartoscSql(stan.get()) + ", ILOSC=" + liczbaSztuk.get()
                + ", NR_SERYJNY=" + wartoscSql(numerSeryjny.get()) + ", CNBOP=" + wartoscSql(cnbop.get()) + ", "
                + "HISTORIA_SPRZETU=" + wartoscSql(historiaSprzetu.get()) + ", LOKALIZACJA=" + wartoscSql(lokalizacjaSprzetuNazwa.get()) + ", "
                + "RODZAJ=" + wartoscSql(rodzaj.get()) + ", PODRODZAJ=" + wartoscSql(podRodzaj.get()) + ", "
                + "NUMER_INWENTARZOWY=" + wartoscSql(numerInwentarzowy.get()) + ", ZRODLO_FINANSOWANIA=" + wartoscSql(zrodloFinansowania.get()) + " where "
                + "SPRZET_ID=" + identyfikator.get() + "";
        return query;
    }

    // doubles single quotes so text values cannot break out of the SQL literal
    private static String escapeSql(String value) {
        // Doubling turns one quote into two, e.g. 5' into 5''. Null is returned as is.
        return value == null ? null : value.replace("'", "''");
    }

    // Returns a quoted SQL literal for the value, or NULL when the value is unset.
    private static String wartoscSql(Object wartosc) {
        // Takes Object so LocalDate values fit as well as strings; their toString text is quoted.
        return wartosc == null ? "NULL" : "'" + escapeSql(wartosc.toString()) + "'";
    }

    @Override
    public String toString() {
        // Prints each property's own toString, so values appear wrapped in property details rather
        // than bare.
        return "Sprzet{" +
                "identyfikator=" + identyfikator +
                ", nazwa=" + nazwa +
                ", przeznaczenie=" + przeznaczenie +
                ", marka=" + marka +
                ", dataZakupu=" + dataZakupu +
                ", stan=" + stan +
                ", liczbaSztuk=" + liczbaSztuk +
                ", numerSeryjny=" + numerSeryjny +
                ", cnbop=" + cnbop +
                ", historiaSprzetu=" + historiaSprzetu +
                ", lokalizacjaSprzetuNazwa=" + lokalizacjaSprzetuNazwa +
                ", rodzaj=" + rodzaj +
                ", podRodzaj=" + podRodzaj +
                ", archiwum=" + archiwum +
                ", zrodloFinansowania=" + zrodloFinansowania +
                ", numerInwentarzowy=" + numerInwentarzowy +
                '}';
    }
}
