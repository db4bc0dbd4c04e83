/*
 * Maps one action record to the AKCJE table through JPA annotations; the only logic is getters,
 * setters and toString. Row classes in this package hold an AkcjaH reference, and their toString
 * output includes this class's toString text. The three moments of an action are kept as
 * java.sql.Timestamp, while its duration stays free text.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Akcje;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Maps one row of ZALDETEC.AKCJE. The row classes in this package (AkcjaPojazdH, AkcjaSprzetRecznyH,
 * AkcjaSprzetSilnikowyH, AkcjaUczestnikH, AkcjaUczestnikAlarmuH) point back to it through their
 * AKCJA_ID column.
 */
@Entity
@Table(name = "AKCJE", schema = "ZALDETEC")
public class AkcjaH {

    /**
     * The database fills AKCJA_ID on insert through an identity column. A new object holds the int
     * default 0 until the persistence provider writes back the generated key.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "AKCJA_ID")
    private int id;

    @Column(name = "NAZWA")
    private String nazwa;

    @Column(name = "RODZAJ")
    private String rodzaj;

    @Column(name = "NUMER_MELDUNKU")
    private String numerMeldunku;

    @Column(name = "NOTATKA")
    private String notatka;

    @Column(name = "UWAGI")
    private String uwagi;

    @Column(name = "MIEJSCOWOSC")
    private String miejscowosc;

    @Column(name = "ULICA")
    private String ulica;

    @Column(name = "NUMER_POSESJI")
    private String numerPosesji;

    @Column(name = "TEREN_AKCJI")
    private String terenAkcji;

    /**
     * This is a primitive int, so it can never hold null, and an object whose count was never set
     * carries 0.
     */
    @Column(name = "ILOSC_POSZKODOWANYCH")
    private int liczbaPoszkodowanych;

    @Column(name = "STATYSTYKA")
    private String statystyka;

    @Column(name = "ARCHIWUM")
    private String archiwum;

    @Column(name = "OBIEKT")
    private String obiekt;

    @Column(name = "WLASCICIEL")
    private String wlasciciel;

    /**
     * The alarm, start and end moments are full Timestamp values. The setters keep the caller's
     * reference, so a later setTime on that Timestamp also changes this entity.
     */
    @Column(name = "CZAS_ALARMU")
    private Timestamp czasAlarmu;

    @Column(name = "CZAS_ROZPOCZECIA")
    private Timestamp czasRozpoczecia;

    @Column(name = "CZAS_ZAKONCZENIA")
    private Timestamp czasZakonczenia;

    /**
     * The duration is plain text, not a number or a Timestamp. Nothing in this class computes it
     * from czasRozpoczecia and czasZakonczenia, so it changes only through setCzasTrwania.
     */
    @Column(name = "CZAS_TRWANIA")
    private String czasTrwania;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getMiejscowosc() { return miejscowosc; }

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

    /**
     * Any int is accepted here, negative values included; no range check is made.
     */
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

    public void setObiekt(String obiekgt) {
        this.obiekt = obiekgt;
    }

    public String getWlasciciel() {
        return wlasciciel;
    }

    public void setWlasciciel(String wlasciciel) {
        this.wlasciciel = wlasciciel;
    }

    public Timestamp getCzasAlarmu() { return czasAlarmu; }

    /**
     * The reference is stored as given. Null is accepted and later prints as null in toString.
     */
    public void setCzasAlarmu(Timestamp czasAlarmu) {
        this.czasAlarmu = czasAlarmu;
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

    @Override
    public String toString() {
        // Lists every mapped field on one line under the label TabelaAkcje, with the object field
        // under the key obiekgt, so log searches must use those strings. A null string prints as
        // 'null' inside quotes. The row classes print their akcja through this method, so their
        // output carries this whole text.
        return "TabelaAkcje{" +
                "id=" + id +
                ", nazwa='" + nazwa + '\'' +
                ", rodzaj='" + rodzaj + '\'' +
                ", numerMeldunku='" + numerMeldunku + '\'' +
                ", notatka='" + notatka + '\'' +
                ", uwagi='" + uwagi + '\'' +
                ", miejscowosc='" + miejscowosc + '\'' +
                ", ulica='" + ulica + '\'' +
                ", numerPosesji='" + numerPosesji + '\'' +
                ", terenAkcji='" + terenAkcji + '\'' +
                ", liczbaPoszkodowanych=" + liczbaPoszkodowanych +
                ", statystyka='" + statystyka + '\'' +
                ", archiwum='" + archiwum + '\'' +
                ", obiekgt='" + obiekt + '\'' +
                ", wlasciciel='" + wlasciciel + '\'' +
                ", czasAlarmu=" + czasAlarmu +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", czasTrwania='" + czasTrwania + '\'' +
                '}';
    }
}
