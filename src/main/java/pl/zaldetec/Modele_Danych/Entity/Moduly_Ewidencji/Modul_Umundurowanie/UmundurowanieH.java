/*
 * Describes one uniform item or batch: its name, purpose, kind, condition, location, quantity,
 * note, an archive marker and two dates. Each field maps to a column of UMUNDUROWANIE. The entity
 * holds no references to other entities. All access goes through plain getters and setters that
 * store values exactly as given.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Umundurowanie;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Holds one uniform item or batch, mapped to UMUNDUROWANIE in schema ZALDETEC. The size and owner
 * rows refer to it through UMUNDUROWANIE_ID.
 */
@Entity
@Table(name = "UMUNDUROWANIE", schema = "ZALDETEC")
public class UmundurowanieH {

    /**
     * The database generates this key on insert (IDENTITY), so it reads 0 on a new object until
     * that object has been persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "UMUNDUROWANIE_ID")
    private int idWiersza;

    @Column(name = "NAZWA")
    private String nazwaUmundurowania;

    @Column(name = "PRZEZNACZENIE")
    private String przeznaczenie;

    @Column(name = "RODZAJ")
    private String rodzaj;

    @Column(name = "DATA_ZAKUPU")
    private Date dataZakupu;

    @Column(name = "STAN")
    private String stan;

    @Column(name = "LOKALIZACJA")
    private String lokalizacjaUmundurowania;

    /**
     * The quantity is a primitive int, so it can never hold null, and a freshly created object
     * starts at 0.
     */
    @Column(name = "ILOSC")
    private int liczbaUmundurowania;

    @Column(name = "NOTATKA")
    private String notatkaOUmundurowaniu;

    /**
     * The archive marker is free text, and no values are enforced here. Any code that filters
     * archived rows must use the same strings that were written.
     */
    @Column(name = "ARCHIWUM")
    private String archiwum;

    /**
     * The production date is kept separately from the purchase date, and nothing here checks how
     * the two relate.
     */
    @Column(name = "DATA_PRODUKCJI")
    private Date dataProdukcji;

    public int getIdWiersza() {
        return idWiersza;
    }

    public void setIdWiersza(int idWiersza) {
        this.idWiersza = idWiersza;
    }

    public String getNazwaUmundurowania() {
        return nazwaUmundurowania;
    }

    public void setNazwaUmundurowania(String nazwaUmundurowania) {
        this.nazwaUmundurowania = nazwaUmundurowania;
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

    public Date getDataZakupu() {
        return dataZakupu;
    }

    public void setDataZakupu(Date dataZakupu) {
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

    /**
     * Any int is accepted, including zero or negative counts. No check keeps the quantity
     * positive.
     */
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

    public Date getDataProdukcji() {
        return dataProdukcji;
    }

    public void setDataProdukcji(Date dataProdukcji) {
        this.dataProdukcji = dataProdukcji;
    }

    @Override
    public String toString() {
        // Both dates are printed with Date.toString, which formats them in the JVM's default time
        // zone. The same stored value can therefore print differently on machines with different
        // zone settings.
        return "Umundurowanie{" +
                "idWiersza=" + idWiersza +
                ", nazwaUmundurowania='" + nazwaUmundurowania + '\'' +
                ", przeznaczenie='" + przeznaczenie + '\'' +
                ", rodzaj='" + rodzaj + '\'' +
                ", dataZakupu=" + dataZakupu +
                ", stan='" + stan + '\'' +
                ", lokalizacjaUmundurowania='" + lokalizacjaUmundurowania + '\'' +
                ", liczbaUmundurowania=" + liczbaUmundurowania +
                ", notatkaOUmundurowaniu='" + notatkaOUmundurowaniu + '\'' +
                ", archiwum='" + archiwum + '\'' +
                ", dataProdukcji=" + dataProdukcji +
                '}';
    }
}
