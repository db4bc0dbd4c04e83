/*
 * Maps one row of ZALDETEC.WYDARZENIA onto a mutable JPA entity: a database-generated key, name
 * and RODZAJ text, start and end timestamps, a note, a duration kept as text and an ARCHIWUM text.
 * Every accessor only stores or returns its field, with no validation, trimming or derivation, so
 * callers must keep the timestamps and the duration text consistent. WydarzenieUczestnikH points
 * at this class through a many-to-one reference on WYDARZENIE_ID.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Wydarzenia;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(schema = "ZALDETEC", name = "WYDARZENIA")
public class WydarzenieH {

    /**
     * The database identity column assigns this key on insert, so an object that has not been
     * persisted yet reads 0, the int default.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "WYDARZENIE_ID")
    private int idWiersza;
    @Column(name = "NAZWA")
    private String nazwa;
    @Column(name = "RODZAJ")
    private String rodzaj;
    @Column(name = "CZAS_ROZPOCZECIA")
    private Timestamp czasRozpoczecia;
    @Column(name = "CZAS_ZAKONCZENIA")
    private Timestamp czasZakonczenia;
    @Column(name = "NOTATKA")
    private String notatka;
    /**
     * The duration is plain text and nothing here computes it from CZAS_ROZPOCZECIA and
     * CZAS_ZAKONCZENIA; whatever a caller sets is what gets stored.
     */
    @Column(name = "CZAS_TRWANIA")
    private String czasTrwania;
    @Column(name = "ARCHIWUM")
    private String archiwum;

    public WydarzenieH() {
    }

    public int getIdWiersza() {
        return idWiersza;
    }

    public void setIdWiersza(int id) {
        this.idWiersza = id;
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

    public String getNotatka() {
        return notatka;
    }

    public void setNotatka(String notatka) {
        this.notatka = notatka;
    }

    public String getCzasTrwania() {
        return czasTrwania;
    }

    public void setCzasTrwania(String czasTrwania) {
        this.czasTrwania = czasTrwania;
    }

    public String getArchiwum() {
        return archiwum;
    }

    public void setArchiwum(String archiwum) {
        this.archiwum = archiwum;
    }

    /**
     * Null fields print as the word null, and text fields print it inside quotes, so a fresh
     * object gives idWiersza=0, nazwa='null', czasRozpoczecia=null.
     */
    @Override
    public String toString() {
        return "Wydarzenie{" +
                "idWiersza=" + idWiersza +
                ", nazwa='" + nazwa + '\'' +
                ", rodzaj='" + rodzaj + '\'' +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", notatka='" + notatka + '\'' +
                ", czasTrwania='" + czasTrwania + '\'' +
                ", archiwum='" + archiwum + '\'' +
                '}';
    }
}
