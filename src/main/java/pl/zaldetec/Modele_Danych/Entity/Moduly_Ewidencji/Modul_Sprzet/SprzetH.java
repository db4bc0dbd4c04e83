/*
 * Maps one equipment record to a Java object through JPA annotations on its fields, so a
 * persistence provider can load and store it. Every column sits in a private field with a plain
 * getter and setter and no validation. SprzetParametrH and SprzetTerminH refer to this class
 * through their sprzet field and print its toString inside their own.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Sprzet;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Persistent row of ZALDETEC.SPRZET. Several field names differ from their columns, e.g. liczbaSztuk
 * maps to ILOSC and lokalizacjaSprzetu to LOKALIZACJA.
 */
@Entity
@Table(name = "SPRZET", schema = "ZALDETEC")
public class SprzetH {
    /**
     * The database's identity column fills the key on insert, so a fresh object holds 0 until
     * then.
     */
    @Id
    @Column(name = "SPRZET_ID")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int idWiersza;

    @Column(name = "NAZWA")
    private String nazwaSprzetu;

    @Column(name = "PRZEZNACZENIE")
    private String przeznaczenie;

    @Column(name = "MARKA")
    private String marka;

    @Column(name = "STAN")
    private String stan;

    /**
     * As a primitive int, an unset count on a new object is 0 and looks the same as a stored zero.
     */
    @Column(name = "ILOSC")
    private int liczbaSztuk;

    @Column(name = "NR_SERYJNY")
    private String numerSeryjny;

    @Column(name = "CNBOP")
    private String cnbop;

    @Column(name = "HISTORIA_SPRZETU")
    private String historiaSprzetu;

    @Column(name = "LOKALIZACJA")
    private String lokalizacjaSprzetu;

    /**
     * rodzaj and podRodzaj are independent text columns, and nothing here checks that a podRodzaj
     * fits the chosen rodzaj.
     */
    @Column(name = "RODZAJ")
    private String rodzaj;

    @Column(name = "PODRODZAJ")
    private String podRodzaj;

    /**
     * Text column of the same shape as PojazdH.archiwum, and the class accepts any string in it.
     */
    @Column(name = "ARCHIWUM")
    private String archiwum;

    @Column(name = "ZRODLO_FINANSOWANIA")
    private String zrodloFinansowania;

    public SprzetH() {
    }

    public int getIdWiersza() {
        return idWiersza;
    }

    public void setIdWiersza(int idWiersza) {
        this.idWiersza = idWiersza;
    }

    public String getNazwaSprzetu() {
        return nazwaSprzetu;
    }

    public void setNazwaSprzetu(String nazwaSprzetu) {
        this.nazwaSprzetu = nazwaSprzetu;
    }

    public String getPrzeznaczenie() {
        return przeznaczenie;
    }

    public void setPrzeznaczenie(String przeznaczenie) {
        this.przeznaczenie = przeznaczenie;
    }

    public String getMarka() {
        return marka;
    }

    public void setMarka(String marka) {
        this.marka = marka;
    }

    public String getStan() {
        return stan;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public int getLiczbaSztuk() {
        return liczbaSztuk;
    }

    public void setLiczbaSztuk(int liczbaSztuk) {
        this.liczbaSztuk = liczbaSztuk;
    }

    public String getNumerSeryjny() {
        return numerSeryjny;
    }

    public void setNumerSeryjny(String numerSeryjny) {
        this.numerSeryjny = numerSeryjny;
    }

    public String getCnbop() {
        return cnbop;
    }

    public void setCnbop(String cnbop) {
        this.cnbop = cnbop;
    }

    public String getHistoriaSprzetu() {
        return historiaSprzetu;
    }

    public void setHistoriaSprzetu(String historiaSprzetu) {
        this.historiaSprzetu = historiaSprzetu;
    }

    public String getLokalizacjaSprzetu() {
        return lokalizacjaSprzetu;
    }

    public void setLokalizacjaSprzetu(String lokalizacjaSprzetu) {
        this.lokalizacjaSprzetu = lokalizacjaSprzetu;
    }

    public String getRodzaj() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj = rodzaj;
    }

    public String getPodRodzaj() {
        return podRodzaj;
    }

    public void setPodRodzaj(String podRodzaj) {
        this.podRodzaj = podRodzaj;
    }

    public String getArchiwum() {
        return archiwum;
    }

    public void setArchiwum(String archiwum) {
        this.archiwum = archiwum;
    }

    public String getZrodloFinansowania() {
        return zrodloFinansowania;
    }

    public void setZrodloFinansowania(String zrodloFinansowania) {
        this.zrodloFinansowania = zrodloFinansowania;
    }

    @Override
    public String toString() {
        // Strings are quoted and the int count is not, so a null numerSeryjny prints as
        // "numerSeryjny='null'" while liczbaSztuk prints as a bare number. The label is Sprzet.
        return "Sprzet{" +
                "idWiersza=" + idWiersza +
                ", nazwaSprzetu='" + nazwaSprzetu + '\'' +
                ", przeznaczenie='" + przeznaczenie + '\'' +
                ", marka='" + marka + '\'' +
                ", stan='" + stan + '\'' +
                ", liczbaSztuk=" + liczbaSztuk +
                ", numerSeryjny='" + numerSeryjny + '\'' +
                ", cnbop='" + cnbop + '\'' +
                ", historiaSprzetu='" + historiaSprzetu + '\'' +
                ", lokalizacjaSprzetu='" + lokalizacjaSprzetu + '\'' +
                ", rodzaj='" + rodzaj + '\'' +
                ", podRodzaj='" + podRodzaj + '\'' +
                ", archiwum='" + archiwum + '\'' +
                ", zrodloFinansowania='" + zrodloFinansowania + '\'' +
                '}';
    }
}
