/*
 * Maps one row of CWICZENIA_UCZESTNICY, which records a StrazakH taking part in an InneDzialanieH
 * record. The row holds that person's role, an optional PojazdH link, their own start and end
 * timestamps, a duration held as text, and remarks. The references are many-to-one, so the same
 * person or vehicle can appear in many participant rows.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_InneDzialania;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Pojazdy.PojazdH;
import pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Strazacy.StrazakH;

@Table(name = "CWICZENIA_UCZESTNICY", schema = "ZALDETEC")
public class InneDzialanieUczestnikH {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "UCZESTNIK_ID")
    private int idWiersza;

    /**
     * STRAZAK_ID holds the participant's key; nothing here stops the same person being added twice
     * to one record.
     */
    @ManyToOne
    @JoinColumn(name = "STRAZAK_ID")
    private StrazakH strazak;

    /**
     * The role is free text with no fixed set of values in this class.
     */
    @Column(name = "FUNKCJA")
    private String funkcja;

    @Column(name = "UWAGI")
    private String uwagi;

    /**
     * The vehicle link is a plain many-to-one with no nullability set here, so a participant row
     * may carry no vehicle.
     */
    @ManyToOne
    @JoinColumn(name = "POJAZD_ID")
    private PojazdH pojazd;

    /**
     * Joins through CWICZENIA_ID, as the motor-equipment table does, rather than CWICZENIE_ID.
     */
    @ManyToOne
    @JoinColumn(name = "CWICZENIA_ID")
    private InneDzialanieH inneDzialanie;

    /**
     * Each participant has their own start and end timestamps, which may differ from the parent
     * record's times; nothing here keeps the two sets aligned.
     */
    @Column(name = "CZAS_ROZPOCZECIA")
    private Timestamp czasRozpoczecia;

    @Column(name = "CZAS_ZAKONCZENIA")
    private Timestamp czasZakonczenia;

    /**
     * The CZAS_TRWANIA column maps to a field named czasUdzialu, so the column and accessor names
     * differ. The value is text and is not computed from the two timestamps.
     */
    @Column(name = "CZAS_TRWANIA")
    private String czasUdzialu;

    public int getIdWiersza() {
        return idWiersza;
    }

    public void setIdWiersza(int idWiersza) {
        this.idWiersza = idWiersza;
    }

    public StrazakH getStrazak() {
        return strazak;
    }

    public void setStrazak(StrazakH strazak) {
        this.strazak = strazak;
    }

    public String getFunkcja() {
        return funkcja;
    }

    public void setFunkcja(String funkcja) {
        this.funkcja = funkcja;
    }

    public PojazdH getPojazd() {
        return pojazd;
    }

    public void setPojazd(PojazdH pojazd) {
        this.pojazd = pojazd;
    }

    public InneDzialanieH getInneDzialanie() {
        return inneDzialanie;
    }

    public void setInneDzialanie(InneDzialanieH inneDzialanie) {
        this.inneDzialanie = inneDzialanie;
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

    public String getCzasUdzialu() {
        return czasUdzialu;
    }

    public void setCzasUdzialu(String czasUdzialu) {
        this.czasUdzialu = czasUdzialu;
    }

    public String getUwagi() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi = uwagi;
    }

    @Override
    public String toString() {
        // Includes the participant, vehicle and parent record through their toString methods; the
        // leading label is not the class name.
        return "UczestnikInnegoDzialaniaDb{" +
                "idWiersza=" + idWiersza +
                ", strazak=" + strazak +
                ", funkcja='" + funkcja + '\'' +
                ", uwagi='" + uwagi + '\'' +
                ", pojazd=" + pojazd +
                ", inneDzialanie=" + inneDzialanie +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", czasUdzialu='" + czasUdzialu + '\'' +
                '}';
    }
}
