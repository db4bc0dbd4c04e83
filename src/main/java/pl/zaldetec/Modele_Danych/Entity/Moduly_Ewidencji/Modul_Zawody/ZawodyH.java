/*
 * Holds one competition row of ZALDETEC.ZAWODY as a mutable JPA entity: an identity key, text
 * columns such as RODZAJ, GRUPA, SZCZEBEL, MIEJSCOWOSC and NAZWA, start and end timestamps with a
 * duration text, total points and a finishing position. Every accessor is a plain get or set with
 * no checks or derivation, so the total, the duration and the per-part penalties agree only if
 * callers keep them in step. ZawodyZawodnikH rows refer back to a competition through ZAWODY_ID,
 * one row per competitor.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Zawody;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Row of ZALDETEC.ZAWODY. It holds the team's overall result plus two separately scored parts,
 * sztafeta and bojowka, each with its own time text and penalty points.
 */
@Entity
@Table(schema = "ZALDETEC", name = "ZAWODY")
public class ZawodyH {

    /**
     * The database identity column fills this key on insert, so an unsaved object reads 0 until it
     * is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ZAWODY_ID")
    private int idWiersza;
    @Column(name = "RODZAJ")
    private String rodzaj;
    @Column(name = "GRUPA")
    private String grupa;
    @Column(name = "SZCZEBEL")
    private String szczebel;
    @Column(name = "NOTATKA")
    private String notatka;
    /**
     * Column ILOSC_PUNKTOW maps to a field named liczbaPunktow, so JPQL must use liczbaPunktow
     * while native SQL uses ILOSC_PUNKTOW. Being a double, it keeps fractional totals such as
     * 12.5, and nothing in this class sums the penalty fields into it.
     */
    @Column(name = "ILOSC_PUNKTOW")
    private double liczbaPunktow;
    @Column(name = "CZAS_ROZPOCZECIA")
    private Timestamp czasRozpoczecia;
    @Column(name = "CZAS_ZAKONCZENIA")
    private Timestamp czasZakonczenia;
    /**
     * Text, not derived from the two timestamps above; it holds exactly what the caller last set,
     * including null.
     */
    @Column(name = "CZAS_TRWANIA")
    private String czasTrwania;
    @Column(name = "MIEJSCOWOSC")
    private String miejscowosc;
    /**
     * Column NAZWA maps to the field nazwaZawodow, which is the name to use in JPQL and in the
     * getter and setter.
     */
    @Column(name = "NAZWA")
    private String nazwaZawodow;
    /**
     * As a primitive int the position cannot hold null and starts at 0 on a new object, so 0 is
     * what an unset place looks like to readers of this field.
     */
    @Column(name = "MIEJSCE")
    private int miejsce;
    /**
     * The part times are stored as raw text; nothing here parses, formats or compares them, so any
     * format the caller chooses is kept as is.
     */
    @Column(name = "CZAS_SZTAFETA")
    private String czasSztafeta;
    @Column(name = "CZAS_BOJOWKA")
    private String czasBojowka;
    /**
     * Penalty points are whole numbers held as primitive ints, so each starts at 0 on a new object
     * and cannot be null.
     */
    @Column(name = "PKT_KARNE_SZTAFETA")
    private int punktyKarneSztafeta;
    @Column(name = "PKT_KARNE_BOJOWKA")
    private int punktyKarneBojowka;
    @Column(name = "ARCHIWUM")
    private String archiwum;

    public ZawodyH() {
    }

    public int getIdWiersza() {
        return idWiersza;
    }

    public void setIdWiersza(int idWiersza) {
        this.idWiersza = idWiersza;
    }

    public String getRodzaj() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj = rodzaj;
    }

    public String getGrupa() {
        return grupa;
    }

    public void setGrupa(String grupa) {
        this.grupa = grupa;
    }

    public String getSzczebel() {
        return szczebel;
    }

    public void setSzczebel(String szczebel) {
        this.szczebel = szczebel;
    }

    public String getNotatka() {
        return notatka;
    }

    public void setNotatka(String notatka) {
        this.notatka = notatka;
    }

    public double getLiczbaPunktow() {
        return liczbaPunktow;
    }

    public void setLiczbaPunktow(double liczbaPunktow) {
        this.liczbaPunktow = liczbaPunktow;
    }

    public Timestamp getCzasRozpoczecia() {
        return czasRozpoczecia;
    }

    public void setCzasRozpoczecia(Timestamp czasRozpoczecia) {
        this.czasRozpoczecia = czasRozpoczecia;
    }

    public Timestamp getCzasZakonczenia() {
        return czasZakonczenia;
    }

    public void setCzasZakonczenia(Timestamp czasZakonczenia) {
        this.czasZakonczenia = czasZakonczenia;
    }

    public String getCzasTrwania() {
        return czasTrwania;
    }

    public void setCzasTrwania(String czasTrwania) {
        this.czasTrwania = czasTrwania;
    }

    public String getMiejscowosc() {
        return miejscowosc;
    }

    public void setMiejscowosc(String miejscowosc) {
        this.miejscowosc = miejscowosc;
    }

    public String getNazwaZawodow() {
        return nazwaZawodow;
    }

    public void setNazwaZawodow(String nazwaZawodow) {
        this.nazwaZawodow = nazwaZawodow;
    }

    public int getMiejsce() {
        return miejsce;
    }

    public void setMiejsce(int miejsce) {
        this.miejsce = miejsce;
    }

    public String getCzasSztafeta() {
        return czasSztafeta;
    }

    public void setCzasSztafeta(String czasSztafeta) {
        this.czasSztafeta = czasSztafeta;
    }

    public String getCzasBojowka() {
        return czasBojowka;
    }

    public void setCzasBojowka(String czasBojowka) {
        this.czasBojowka = czasBojowka;
    }

    public int getPunktyKarneSztafeta() {
        return punktyKarneSztafeta;
    }

    public void setPunktyKarneSztafeta(int punktyKarneSztafeta) {
        this.punktyKarneSztafeta = punktyKarneSztafeta;
    }

    public int getPunktyKarneBojowka() {
        return punktyKarneBojowka;
    }

    public void setPunktyKarneBojowka(int punktyKarneBojowka) {
        this.punktyKarneBojowka = punktyKarneBojowka;
    }

    public String getArchiwum() {
        return archiwum;
    }

    public void setArchiwum(String archiwum) {
        this.archiwum = archiwum;
    }

    @Override
    public String toString() {
        // Lists all 17 fields. The double prints in Java's default form, so a total of 12 appears
        // as liczbaPunktow=12.0, and null texts show as 'null' inside quotes.
        return "Zawody{" +
                "idWiersza=" + idWiersza +
                ", rodzaj='" + rodzaj + '\'' +
                ", grupa='" + grupa + '\'' +
                ", szczebel='" + szczebel + '\'' +
                ", notatka='" + notatka + '\'' +
                ", liczbaPunktow=" + liczbaPunktow +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", czasTrwania='" + czasTrwania + '\'' +
                ", miejscowosc='" + miejscowosc + '\'' +
                ", nazwaZawodow='" + nazwaZawodow + '\'' +
                ", miejsce=" + miejsce +
                ", czasSztafeta='" + czasSztafeta + '\'' +
                ", czasBojowka='" + czasBojowka + '\'' +
                ", punktyKarneSztafeta=" + punktyKarneSztafeta +
                ", punktyKarneBojowka=" + punktyKarneBojowka +
                ", archiwum='" + archiwum + '\'' +
                '}';
    }
}
