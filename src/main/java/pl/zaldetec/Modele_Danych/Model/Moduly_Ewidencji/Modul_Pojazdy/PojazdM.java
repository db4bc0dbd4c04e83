/*
 * Carries one POJAZDY row in fields filled through setters, and builds the SQL text that inserts,
 * updates or deletes it. The three query getters only read the fields and concatenate them, with
 * no database access here. Text fields pass through sqlTekst and become quoted literals or NULL;
 * the int and double fields are appended with Java's default number formatting, so 45.5 is written
 * as 45.5 and a double never set is written as 0.0. identyfikator is the POJAZD_ID key for update
 * and delete and is not part of the insert.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Pojazdy;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class PojazdM extends ModelMNadrzedny implements InterfejsModelu {
    /**
     * POJAZD_ID key for update and delete; 0 until set.
     */
    private int identyfikator;
    private String nazwa;
    private String marka;
    private String typ;
    private String klasaWagowa;
    private String rodzajPojazduSpec;
    private String numerRejestracyjny;
    private String numerOperacyjny;
    /**
     * Written as a bare integer to OBSADA; an unset value is stored as 0.
     */
    private int obsada;
    private String rodzajPaliwa;
    /**
     * Goes to POJ_ZBIORNIKA through Double.toString, so a tank value of 60 is written as 60.0.
     */
    private double pojemnoscZbiornikaPaliwa;
    private String historiaPojazdu;
    private String naped;
    private String archiwum;
    /**
     * The five consumption rates map to ZUZYCIE_NA_100KM, ZUZYCIE_NA_1H_POSTOJ,
     * ZUZYCIE_NA_1H_AUTOPOMPA, ZUZYCIE_NA_1H_OGRZEWANIE and ZUZYCIE_NA_ROZRUCH; the queries list
     * the OGRZEWANIE column before AUTOPOMPA, the reverse of the field order here.
     */
    private double zuzycieNa100Km;
    private double zuzycieNa1HPostoju;
    private double zuzycieNa1HPracyAutopompy;
    private double zuzycieNa1HOgrzewania;
    private double zuzycieNaRozruch;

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

    public String getMarka() {
        return marka;
    }

    public void setMarka(String marka) {
        this.marka = marka;
    }

    public String getTyp() {
        return typ;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

    public String getKlasaWagowa() {
        return klasaWagowa;
    }

    public void setKlasaWagowa(String klasaWagowa) {
        this.klasaWagowa = klasaWagowa;
    }

    public String getRodzajPojazduSpec() {
        return rodzajPojazduSpec;
    }

    public void setRodzajPojazduSpec(String rodzajPojazduSpec) {
        this.rodzajPojazduSpec = rodzajPojazduSpec;
    }

    public String getNumerRejestracyjny() {
        return numerRejestracyjny;
    }

    public void setNumerRejestracyjny(String numerRejestracyjny) {
        this.numerRejestracyjny = numerRejestracyjny;
    }

    public String getNumerOperacyjny() {
        return numerOperacyjny;
    }

    public void setNumerOperacyjny(String numerOperacyjny) {
        this.numerOperacyjny = numerOperacyjny;
    }

    public int getObsada() {
        return obsada;
    }

    public void setObsada(int obsada) {
        this.obsada = obsada;
    }

    public String getRodzajPaliwa() {
        return rodzajPaliwa;
    }

    public void setRodzajPaliwa(String rodzajPaliwa) {
        this.rodzajPaliwa = rodzajPaliwa;
    }

    public double getPojemnoscZbiornikaPaliwa() {
        return pojemnoscZbiornikaPaliwa;
    }

    public void setPojemnoscZbiornikaPaliwa(double pojemnoscZbiornikaPaliwa) {
        this.pojemnoscZbiornikaPaliwa = pojemnoscZbiornikaPaliwa;
    }

    public String getHistoriaPojazdu() {
        return historiaPojazdu;
    }

    public void setHistoriaPojazdu(String historiaPojazdu) {
        this.historiaPojazdu = historiaPojazdu;
    }

    public String getNaped() {
        return naped;
    }

    public void setNaped(String naped) {
        this.naped = naped;
    }

    public String getArchiwum() {
        return archiwum;
    }

    public void setArchiwum(String archiwum) {
        this.archiwum = archiwum;
    }

    public double getZuzycieNa100Km() {
        return zuzycieNa100Km;
    }

    public void setZuzycieNa100Km(double zuzycieNa100Km) {
        this.zuzycieNa100Km = zuzycieNa100Km;
    }

    public double getZuzycieNa1HPostoju() {
        return zuzycieNa1HPostoju;
    }

    public void setZuzycieNa1HPostoju(double zuzycieNa1HPostoju) {
        this.zuzycieNa1HPostoju = zuzycieNa1HPostoju;
    }

    public double getZuzycieNa1HPracyAutopompy() {
        return zuzycieNa1HPracyAutopompy;
    }

    public void setZuzycieNa1HPracyAutopompy(double zuzycieNa1HPracyAutopompy) {
        this.zuzycieNa1HPracyAutopompy = zuzycieNa1HPracyAutopompy;
    }

    public double getZuzycieNa1HOgrzewania() {
        return zuzycieNa1HOgrzewania;
    }

    public void setZuzycieNa1HOgrzewania(double zuzycieNa1HOgrzewania) {
        this.zuzycieNa1HOgrzewania = zuzycieNa1HOgrzewania;
    }

    public double getZuzycieNaRozruch() {
        return zuzycieNaRozruch;
    }

    public void setZuzycieNaRozruch(double zuzycieNaRozruch) {
        this.zuzycieNaRozruch = zuzycieNaRozruch;
    }

    /**
     * The body is empty, so a JSON string passed in changes none of the fields.
     */
    @Override
    public void getDataFromJSON(String json) {

    }

    @JsonIgnore
    @Override
    public String getInsertQuery() {
        // Column and value lists are matched position by position, and neither follows field
        // order: POJ_ZBIORNIKA precedes OBSADA, and ZUZYCIE_NA_1H_OGRZEWANIE precedes
        // ZUZYCIE_NA_1H_AUTOPOMPA. For example pojemnoscZbiornikaPaliwa 60.0 and obsada 6 produce
        // "..., 60.0, 6, ...". Moving a value without its column would store it under the wrong
        // name. Because the doubles come from Double.toString, they always use a dot as the
        // decimal separator, whatever the locale.
        String query="INSERT INTO POJAZDY(NAZWA, MARKA, TYP, KLASA_WAGOWA, RODZAJ_POJ_SPEC, NR_REJESTRACYJNY, " +
                "NR_OPERACYJNY, RODZAJ_PALIWA, POJ_ZBIORNIKA, OBSADA, NAPED, HISTORIA_POJAZDU," +
                " ZUZYCIE_NA_100KM, ZUZYCIE_NA_1H_POSTOJ, ZUZYCIE_NA_1H_OGRZEWANIE, ZUZYCIE_NA_1H_AUTOPOMPA, " +
                "ZUZYCIE_NA_ROZRUCH) VALUES ("+sqlTekst(nazwa)+", "+sqlTekst(marka)+", "+sqlTekst(typ)+", "+sqlTekst(klasaWagowa)+", "+sqlTekst(rodzajPojazduSpec)+"," +
                " "+sqlTekst(numerRejestracyjny)+", "+sqlTekst(numerOperacyjny)+", "+sqlTekst(rodzajPaliwa)+", "+pojemnoscZbiornikaPaliwa+", "+obsada+", " +
                sqlTekst(naped)+", "+sqlTekst(historiaPojazdu)+", "+zuzycieNa100Km+", "+zuzycieNa1HPostoju+", "+zuzycieNa1HOgrzewania+", " +
                ""+zuzycieNa1HPracyAutopompy+", "+zuzycieNaRozruch+"  )";
        return query;
    }

    @JsonIgnore
    @Override
    public String getUpdateQuery() {
        // Sets the same columns as the insert and matches on POJAZD_ID = identyfikator. Every
        // column is overwritten, so fields left unset on the object are written as 0.0, 0 or
        // NULL.
        String query="update POJAZDY set NAZWA="+sqlTekst(nazwa)+", MARKA="+sqlTekst(marka)+", " +
                "TYP="+sqlTekst(typ)+", KLASA_WAGOWA="+sqlTekst(klasaWagowa)+", " +
                "RODZAJ_POJ_SPEC="+sqlTekst(rodzajPojazduSpec)+", NR_REJESTRACYJNY="+sqlTekst(numerRejestracyjny)+", " +
                "NR_OPERACYJNY="+sqlTekst(numerOperacyjny)+", RODZAJ_PALIWA="+sqlTekst(rodzajPaliwa)+", " +
                "OBSADA="+obsada+", POJ_ZBIORNIKA="+pojemnoscZbiornikaPaliwa+", " +
                "NAPED="+sqlTekst(naped)+", HISTORIA_POJAZDU="+sqlTekst(historiaPojazdu)+", " +
                "ZUZYCIE_NA_100KM="+zuzycieNa100Km+", ZUZYCIE_NA_1H_POSTOJ="+zuzycieNa1HPostoju+", " +
                "ZUZYCIE_NA_1H_OGRZEWANIE="+zuzycieNa1HOgrzewania+", ZUZYCIE_NA_1H_AUTOPOMPA="+zuzycieNa1HPracyAutopompy+", " +
                "ZUZYCIE_NA_ROZRUCH="+zuzycieNaRozruch+" where POJAZD_ID="+identyfikator+"";
        return query;
    }

    @JsonIgnore
    @Override
    public String getDeleteQuery() {
        // Builds only the POJAZDY delete; POJAZDY_PARAMETRY rows written by PojazdParametrM with
        // the same POJAZD_ID get no statement from this method.
        String query="DELETE FROM POJAZDY WHERE POJAZD_ID="+identyfikator+"";
        return query;
    }

    /**
     * Returns the value as a '...' literal with single quotes doubled, for example 'A' becomes
     * '''A'''. Null is returned as NULL.
     */
    private static String sqlTekst(String wartosc) {
        // Every text column in the insert and the update goes through this helper, so a null field
        // becomes the bare word NULL rather than a quoted string.
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    @Override
    public String toString() {
        // Prints every field, archiwum included; the strings are shown in single quotes unescaped,
        // and the doubles use Double.toString.
        return "PojazdM{" +
                "identyfikator=" + identyfikator +
                ", nazwa='" + nazwa + '\'' +
                ", marka='" + marka + '\'' +
                ", typ='" + typ + '\'' +
                ", klasaWagowa='" + klasaWagowa + '\'' +
                ", rodzajPojazduSpec='" + rodzajPojazduSpec + '\'' +
                ", numerRejestracyjny='" + numerRejestracyjny + '\'' +
                ", numerOperacyjny='" + numerOperacyjny + '\'' +
                ", obsada=" + obsada +
                ", rodzajPaliwa='" + rodzajPaliwa + '\'' +
                ", pojemnoscZbiornikaPaliwa=" + pojemnoscZbiornikaPaliwa +
                ", historiaPojazdu='" + historiaPojazdu + '\'' +
                ", naped='" + naped + '\'' +
                ", archiwum='" + archiwum + '\'' +
                ", zuzycieNa100Km=" + zuzycieNa100Km +
                ", zuzycieNa1HPostoju=" + zuzycieNa1HPostoju +
                ", zuzycieNa1HPracyAutopompy=" + zuzycieNa1HPracyAutopompy +
                ", zuzycieNa1HOgrzewania=" + zuzycieNa1HOgrzewania +
                ", zuzycieNaRozruch=" + zuzycieNaRozruch +
                '}';
    }
}
