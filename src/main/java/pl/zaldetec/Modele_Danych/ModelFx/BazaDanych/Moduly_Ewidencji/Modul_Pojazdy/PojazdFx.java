/*
 * Holds one vehicle record as JavaFX properties for binding to views, and builds SQL insert and
 * update statements for the POJAZDY table from their current values. Text fields go through
 * wartoscSql, which quotes and escapes a value or emits an unquoted NULL when it is unset. Integer
 * and double fields are appended as plain numbers that default to 0 and 0.0. identyfikator only
 * selects the row in the update, and archiwum appears in neither statement. toString yields the
 * vehicle name alone, so anything that prints a PojazdFx shows just that name.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * Each field has a getter, a setter and a property accessor that returns the live final property.
 * A control bound through that accessor therefore writes straight into the values the query
 * methods read.
 */
public class PojazdFx {

     /**
      * Primary key, read only by the WHERE clause of the update; the insert does not write it, and
      * it stays 0 until set.
      */
     private final IntegerProperty identyfikator = new SimpleIntegerProperty();
     /**
      * Most string fields map one-to-one to POJAZDY columns with shortened names, for example
      * rodzajPojazduSpec to RODZAJ_POJ_SPEC and numerRejestracyjny to NR_REJESTRACYJNY.
      */
     private final StringProperty nazwa = new SimpleStringProperty();
     private final StringProperty marka = new SimpleStringProperty();
     private final StringProperty typ = new SimpleStringProperty();
     private final StringProperty klasaWagowa = new SimpleStringProperty();
     private final StringProperty rodzajPojazduSpec = new SimpleStringProperty();
     private final StringProperty numerRejestracyjny = new SimpleStringProperty();
     private final StringProperty numerOperacyjny = new SimpleStringProperty();
     /**
      * Crew count, written unquoted to OBSADA; an unset value is stored as 0.
      */
     private final IntegerProperty obsada = new SimpleIntegerProperty();
     private final StringProperty rodzajPaliwa = new SimpleStringProperty();
     /**
      * Doubles are appended through Double.toString, so 65.5 is written as 65.5 and an unset value
      * as 0.0. Magnitudes of ten million or more switch to exponent forms such as 1.0E7.
      */
     private final DoubleProperty pojemnoscZbiornikaPaliwa = new SimpleDoubleProperty();
     private final StringProperty historiaPojazdu = new SimpleStringProperty();
     private final StringProperty naped = new SimpleStringProperty();
     /**
      * Carried for views only; neither the insert nor the update writes it.
      */
     private final StringProperty archiwum = new SimpleStringProperty();
     /**
      * These five consumption figures map to the ZUZYCIE_* columns. Both statements list heating
      * before the pump, the reverse of the field order here, so the pairing must be checked by
      * name, not by position in this class.
      */
     private final DoubleProperty zuzycieNa100Km = new SimpleDoubleProperty();
     private final DoubleProperty zuzycieNa1HPostoju = new SimpleDoubleProperty();
     private final DoubleProperty zuzycieNa1HPracyAutopompy = new SimpleDoubleProperty();
     private final DoubleProperty zuzycieNa1HOgrzewania = new SimpleDoubleProperty();
     private final DoubleProperty zuzycieNaRozruch = new SimpleDoubleProperty();

    /* ####################################################################################################################
                                             IDENTYFIKATOR
    ##################################################################################################################### */
    public int getIdentyfikator(){
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }


    /* ####################################################################################################################
                                             NAZWA
    ##################################################################################################################### */
    public String getNazwa(){
        return nazwa.get();
    }

    public StringProperty nazwaProperty() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa.set(nazwa);
    }


    /* ####################################################################################################################
                                             MARKA
    ##################################################################################################################### */
    public String getMarka(){
        return marka.get();
    }

    public StringProperty markaProperty() {
        return marka;
    }

    public void setMarka(String marka) {
        this.marka.set(marka);
    }


    /* ####################################################################################################################
                                             TYP
    ##################################################################################################################### */
    public String getTyp(){
        return typ.get();
    }

    public StringProperty typProperty() {
        return typ;
    }

    public void setTyp(String typ) {
        this.typ.set(typ);
    }


    /* ####################################################################################################################
                                             KLASA WAGOWA
    ##################################################################################################################### */
    public String getKlasaWagowa(){
        return klasaWagowa.get();
    }

    public StringProperty klasaWagowaProperty() {
        return klasaWagowa;
    }

    public void setKlasaWagowa(String klasaWagowa) {
        this.klasaWagowa.set(klasaWagowa);
    }


    /* ####################################################################################################################
                                             RODZAJ POJAZDU SPEC
    ##################################################################################################################### */
    public String getRodzajPojazduSpec(){
        return rodzajPojazduSpec.get();
    }

    public StringProperty rodzajPojazduSpecProperty() {
        return rodzajPojazduSpec;
    }

    public void setRodzajPojazduSpec(String rodzajPojazduSpec) {
        this.rodzajPojazduSpec.set(rodzajPojazduSpec);
    }


    /* ####################################################################################################################
                                             NUMER REJESTRACYJNY
    ##################################################################################################################### */
    public String getNumerRejestracyjny(){
        return numerRejestracyjny.get();
    }

    public StringProperty numerRejestracyjnyProperty() {
        return numerRejestracyjny;
    }

    public void setNumerRejestracyjny(String numerRejestracyjny) {
        this.numerRejestracyjny.set(numerRejestracyjny);
    }


    /* ####################################################################################################################
                                             NUMER OPERACYJNY
    ##################################################################################################################### */
    public String getNumerOperacyjny(){
        return numerOperacyjny.get();
    }

    public StringProperty numerOperacyjnyProperty() {
        return numerOperacyjny;
    }

    public void setNumerOperacyjny(String numerOperacyjny) {
        this.numerOperacyjny.set(numerOperacyjny);
    }


    /* ####################################################################################################################
                                             OBSADA
    ##################################################################################################################### */
    public int getObsada(){
        return obsada.get();
    }

    public IntegerProperty obsadaProperty() {
        return obsada;
    }

    public void setObsada(int obsada) {
        this.obsada.set(obsada);
    }


    /* ####################################################################################################################
                                             RODZAJ PALIWA
    ##################################################################################################################### */
    public String getRodzajPaliwa(){
        return rodzajPaliwa.get();
    }

    public StringProperty rodzajPaliwaProperty() {
        return rodzajPaliwa;
    }

    public void setRodzajPaliwa(String rodzajPaliwa) {
        this.rodzajPaliwa.set(rodzajPaliwa);
    }


    /* ####################################################################################################################
                                             POJEMNOSC ZBIORNIKA PALIWA
    ##################################################################################################################### */
    public double getPojemnoscZbiornikaPaliwa(){
        return pojemnoscZbiornikaPaliwa.get();
    }

    public DoubleProperty pojemnoscZbiornikaPaliwaProperty() {
        return pojemnoscZbiornikaPaliwa;
    }

    public void setPojemnoscZbiornikaPaliwa(double pojemnoscZbiornikaPaliwa) {
        this.pojemnoscZbiornikaPaliwa.set(pojemnoscZbiornikaPaliwa);
    }


    /* ####################################################################################################################
                                             HISTORIA POJAZDU
    ##################################################################################################################### */
    public String getHistoriaPojazdu(){
        return historiaPojazdu.get();
    }

    public StringProperty historiaPojazduProperty() {
        return historiaPojazdu;
    }

    public void setHistoriaPojazdu(String historiaPojazdu) {
        this.historiaPojazdu.set(historiaPojazdu);
    }


    /* ####################################################################################################################
                                             NAPED
    ##################################################################################################################### */
    public String getNaped(){
        return naped.get();
    }

    public StringProperty napedProperty() {
        return naped;
    }

    public void setNaped(String naped) {
        this.naped.set(naped);
    }

    /* ####################################################################################################################
                                             ARCHIWUM
    ##################################################################################################################### */
    public String getArchiwum(){
        return archiwum.get();
    }

    public StringProperty archiwumProperty() {
        return archiwum;
    }

    public void setArchiwum(String archiwum) {
        this.archiwum.set(archiwum);
    }


    /* ####################################################################################################################
                                             ZUZYCIE NA 100 KM
    ##################################################################################################################### */
    public double getZuzycieNa100Km(){
        return zuzycieNa100Km.get();
    }

    public DoubleProperty zuzycieNa100KmProperty() {
        return zuzycieNa100Km;
    }

    public void setZuzycieNa100Km(double zuzycieNa100Km) {
        this.zuzycieNa100Km.set(zuzycieNa100Km);
    }


    /* ####################################################################################################################
                                                                    ZUZYCIE NA 1 H POSTOJU
    ##################################################################################################################### */
    public double getZuzycieNa1HPostoju(){
        return zuzycieNa1HPostoju.get();
    }

    public DoubleProperty zuzycieNa1HPostojuProperty() {
        return zuzycieNa1HPostoju;
    }

    public void setZuzycieNa1HPostoju(double zuzycieNa1HPostoju) {
        this.zuzycieNa1HPostoju.set(zuzycieNa1HPostoju);
    }


    /* ####################################################################################################################
                                             ZUZYCIE NA 1 H PRACY AUTOPOMPY
    ##################################################################################################################### */
    public double getZuzycieNa1HPracyAutopompy(){
        return zuzycieNa1HPracyAutopompy.get();
    }

    public DoubleProperty zuzycieNa1HPracyAutopompyProperty() {
        return zuzycieNa1HPracyAutopompy;
    }

    public void setZuzycieNa1HPracyAutopompy(double zuzycieNa1HPracyAutopompy) {
        this.zuzycieNa1HPracyAutopompy.set(zuzycieNa1HPracyAutopompy);
    }


    /* ####################################################################################################################
                                             ZUZYCIE NA 1 H OGRZEWANIA
    ##################################################################################################################### */
    public double getZuzycieNa1HOgrzewania(){
        return zuzycieNa1HOgrzewania.get();
    }

    public DoubleProperty zuzycieNa1HOgrzewaniaProperty() {
        return zuzycieNa1HOgrzewania;
    }

    public void setZuzycieNa1HOgrzewania(double zuzycieNa1HOgrzewania) {
        this.zuzycieNa1HOgrzewania.set(zuzycieNa1HOgrzewania);
    }


    /* ####################################################################################################################
                                             ZUZYCIE NA ROZRUCH
    ##################################################################################################################### */
    public double getZuzycieNaRozruch(){
        return zuzycieNaRozruch.get();
    }

    public DoubleProperty zuzycieNaRozruchProperty() {
        return zuzycieNaRozruch;
    }

    public void setZuzycieNaRozruch(double zuzycieNaRozruch) {
        this.zuzycieNaRozruch.set(zuzycieNaRozruch);
    }




    // SQL QUERIES ===============================================================================================================

    // Podwaja apostrofy, aby tekst nie przerwał literału SQL
    private static String escapujApostrofy(String tekst) {
        // Doubles each apostrophe, for example it's becomes it''s. A null input comes back as
        // null, though wartoscSql never passes null here because it handles that case first.
        return tekst == null ? null : tekst.replace("'", "''");
    }

    // Returns a quoted SQL literal for the value, or NULL when the value is unset.
    private static String wartoscSql(Object wartosc) {
        // Any non-null object is turned into text with toString, escaped and wrapped in single
        // quotes, so A'1 becomes 'A''1'. A null value becomes the unquoted keyword NULL, which
        // stores a real SQL null rather than the word null.
        return wartosc == null ? "NULL" : "'" + escapujApostrofy(wartosc.toString()) + "'";
    }

    /**
     * Builds one INSERT whose column list and VALUES list are paired by position, with 17 entries
     * on each side. A new column needs a value at the same index, or every later value lands in
     * the wrong column.
     */
    public String getInsertQuery(){
         // Trace: with nazwa set to A'1, marka unset, tank 120.0 and obsada 6, the values begin
         // 'A''1', NULL and hold 120.0, 6 in the POJ_ZBIORNIKA and OBSADA slots. The identity
         // column and archiwum are never listed.
         String query ="INSERT INTO POJAZDY(NAZWA, MARKA, TYP, KLASA_WAGOWA, RODZAJ_POJ_SPEC, NR_REJESTRACYJNY, " +
                 "NR_OPERACYJNY, RODZAJ_PALIWA, POJ_ZBIORNIKA, OBSADA, NAPED, HISTORIA_POJAZDU, ZUZYCIE_NA_100KM, " +
                 "ZUZYCIE_NA_1H_POSTOJ, ZUZYCIE_NA_1H_OGRZEWANIE, ZUZYCIE_NA_1H_AUTOPOMPA, " +
                 "ZUZYCIE_NA_ROZRUCH) " +
                 "VALUES ("+wartoscSql(nazwa.get()) + ", " +
                 wartoscSql(marka.get()) + ", " +
                 wartoscSql(typ.get()) + ", " +
                 wartoscSql(klasaWagowa.get()) + ", " +
                 wartoscSql(rodzajPojazduSpec.get()) + ", " +
                 wartoscSql(numerRejestracyjny.get()) + ", " +
                 wartoscSql(numerOperacyjny.get()) + ", " +
                 wartoscSql(rodzajPaliwa.get()) + ", " +
                 ""+pojemnoscZbiornikaPaliwa.get() + ", " +
                 ""+obsada.get() + ", " +
                 wartoscSql(naped.get()) + ", " +
                 wartoscSql(historiaPojazdu.get()) + ", " +
                 ""+zuzycieNa100Km.get() + ", " +
                 ""+zuzycieNa1HPostoju.get() + ", " +
                 ""+zuzycieNa1HOgrzewania.get() + ", " +
                 ""+zuzycieNa1HPracyAutopompy.get() + ", " +
                 ""+zuzycieNaRozruch.get() +
                 "  )";


        return query;
    }

    /**
     * Sets each written column by name, so the order inside SET does not matter here, and OBSADA
     * comes before POJ_ZBIORNIKA, the reverse of the insert. The row is chosen by POJAZD_ID equal
     * to identyfikator.
     */
    public String getUdateQuery(){
        // The space after the last value keeps the ZUZYCIE_NA_ROZRUCH number apart from the where
        // keyword; without it the number and the keyword would run together.
        String query="update POJAZDY set " +
                "NAZWA="+ wartoscSql(nazwa.get()) + ", " +
                "MARKA="+ wartoscSql(marka.get()) + ", " +
                "TYP="+ wartoscSql(typ.get()) + ", " +
                "KLASA_WAGOWA="+ wartoscSql(klasaWagowa.get()) + ", " +
                "RODZAJ_POJ_SPEC="+ wartoscSql(rodzajPojazduSpec.get()) + ", " +
                "NR_REJESTRACYJNY="+ wartoscSql(numerRejestracyjny.get()) + ", " +
                "NR_OPERACYJNY="+ wartoscSql(numerOperacyjny.get()) + ", " +
                "RODZAJ_PALIWA="+ wartoscSql(rodzajPaliwa.get()) + ", " +
                "OBSADA="+ obsada.get() + ", " +
                "POJ_ZBIORNIKA="+ pojemnoscZbiornikaPaliwa.get() + ", " +
                "NAPED="+ wartoscSql(naped.get()) + ", " +
                "HISTORIA_POJAZDU="+ wartoscSql(historiaPojazdu.get()) + ", " +
                "ZUZYCIE_NA_100KM="+ zuzycieNa100Km.get() + ", " +
                "ZUZYCIE_NA_1H_POSTOJ="+ zuzycieNa1HPostoju.get() + ", " +
                "ZUZYCIE_NA_1H_OGRZEWANIE="+ zuzycieNa1HOgrzewania.get() + ", " +
                "ZUZYCIE_NA_1H_AUTOPOMPA="+ zuzycieNa1HPracyAutopompy.get() + ", " +
                "ZUZYCIE_NA_ROZRUCH="+ zuzycieNaRozruch.get() + " " +
                "where " +
                "POJAZD_ID="+identyfikator.get()+"";

        return query;
    }

    @Override
    public String toString() {
        // Returns the raw name, which is null while nazwa has not been set.
        return nazwa.get();
    }


}
