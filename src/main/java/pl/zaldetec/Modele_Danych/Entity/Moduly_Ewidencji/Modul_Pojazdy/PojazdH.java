/*
 * Maps one vehicle record to a Java object through JPA annotations on its fields, so a persistence
 * provider can read and write it without hand-written SQL. Each column is held in a private field
 * reached through a plain getter and setter pair, with no checks or conversions in between.
 * PojazdParametrH and PojazdTerminH refer to this class through their pojazd field. Their toString
 * output embeds this class's toString.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Pojazdy;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Persistent row of ZALDETEC.POJAZDY. Several field names differ from their columns, so
 * property-based queries must use the Java names, e.g. nazwaPojazdu for column NAZWA.
 */
@Entity
@Table(name = "POJAZDY", schema = "ZALDETEC")
public class PojazdH {
    /**
     * The database's identity column generates the key when the row is inserted, so a new object
     * built with the no-argument constructor holds the int default 0 until then.
     */
    @Id
    @Column(name = "POJAZD_ID")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int idWiersza;

    @Column(name = "NAZWA")
    private String nazwaPojazdu;

    @Column(name = "MARKA")
    private String marka;

    @Column(name = "TYP")
    private String typ;

    @Column(name = "KLASA_WAGOWA")
    private String klasaWagowa;

    @Column(name = "RODZAJ_POJ_SPEC")
    private String rodzajPojazduSpec;

    @Column(name = "NR_REJESTRACYJNY")
    private String numerRejestracyjny;

    @Column(name = "NR_OPERACYJNY")
    private String numerOperacyjny;

    /**
     * Being a primitive int, obsada has no null state, so an unset value on a new object reads as
     * 0 and cannot be told apart from a stored 0.
     */
    @Column(name = "OBSADA")
    private int obsada;

    @Column(name = "RODZAJ_PALIWA")
    private String rodzajPaliwa;

    /**
     * Held as a double, so any arithmetic on the tank size carries the usual binary floating-point
     * rounding.
     */
    @Column(name = "POJ_ZBIORNIKA")
    private double pojemnoscZbiornikaPaliwa;

    @Column(name = "HISTORIA_POJAZDU")
    private String historiaPojazdu;

    @Column(name = "NAPED")
    private String naped;

    /**
     * Kept as free text rather than a boolean, and nothing in this class restricts which strings
     * it may hold.
     */
    @Column(name = "ARCHIWUM")
    private String archiwum;

    public PojazdH() {
    }

    public int getIdWiersza() {
        return idWiersza;
    }

    public void setIdWiersza(int idWiersza) {
        this.idWiersza = idWiersza;
    }

    public String getNazwaPojazdu() {
        return nazwaPojazdu;
    }

    public void setNazwaPojazdu(String nazwaPojazdu) {
        this.nazwaPojazdu = nazwaPojazdu;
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, and a null string shows
        // as 'null', e.g. a null marka gives ", marka='null'". The label is Pojazd, not the class
        // name, which matters when searching logs.
        return "Pojazd{" +
                "idWiersza=" + idWiersza +
                ", nazwaPojazdu='" + nazwaPojazdu + '\'' +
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
                '}';
    }
}
