/*
 * Maps one participant row: a StrazakH, the assigned PojazdH and function, start and end times,
 * and a participation-time text, tied to an AkcjaH. All three links are many-to-one references.
 * The times here belong to the participant and are separate from the action's own times in AkcjaH.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Akcje;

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

/**
 * Maps ZALDETEC.AKCJE_UCZESTNICY, which holds one row per StrazakH taking part in an AkcjaH, with
 * the vehicle and function assigned to that person.
 */
@Table(name = "AKCJE_UCZESTNICY", schema = "ZALDETEC")
public class AkcjaUczestnikH {

    /**
     * This key is filled from the UCZESTNIK_AKCJI_ID identity column on insert; a new object holds
     * 0.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "UCZESTNIK_AKCJI_ID")
    private int idWiersza;

    /**
     * The person is joined through STRAZAK_ID, so the same StrazakH may appear in many rows.
     */
    @ManyToOne
    @JoinColumn(name = "STRAZAK_ID")
    private StrazakH strazak;

    /**
     * These are the participant's own start and end. Nothing here checks that the end comes after
     * the start, and the setters keep the caller's Timestamp reference rather than a copy.
     */
    @Column(name = "CZAS_ROZPOCZECIA")
    private Timestamp czasRozpoczecia;

    @Column(name = "CZAS_ZAKONCZENIA")
    private Timestamp czasZakonczenia;

    /**
     * The PojazdH assigned to this participant. It is a reference joined through POJAZD_ID.
     */
    @ManyToOne
    @JoinColumn(name = "POJAZD_ID")
    private PojazdH pojazd;

    /**
     * The function is free text; this class has no fixed set of allowed values.
     */
    @Column(name = "FUNKCJA")
    private String funkcja;

    @ManyToOne
    @JoinColumn(name = "AKCJA_ID")
    private AkcjaH akcja;

    /**
     * Participation time is kept as text and is not computed from czasRozpoczecia and
     * czasZakonczenia, so changing those times leaves it unchanged.
     */
    @Column(name = "CZAS_UDZIALU")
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

    public PojazdH getPojazd() {
        return pojazd;
    }

    public void setPojazd(PojazdH pojazd) {
        this.pojazd = pojazd;
    }

    public String getFunkcja() {
        return funkcja;
    }

    public void setFunkcja(String funkcja) {
        this.funkcja = funkcja;
    }

    public AkcjaH getAkcja() {
        return akcja;
    }

    public void setAkcja(AkcjaH akcja) {
        this.akcja = akcja;
    }

    public String getCzasUdzialu() {
        return czasUdzialu;
    }

    public void setCzasUdzialu(String czasUdzialu) {
        this.czasUdzialu = czasUdzialu;
    }

    @Override
    public String toString() {
        // Embeds the strazak, pojazd and akcja printouts, each through its own toString. A link
        // that is not set prints as null.
        return "UczestnikAkcji{" +
                "idWiersza=" + idWiersza +
                ", strazak=" + strazak +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", pojazd=" + pojazd +
                ", funkcja='" + funkcja + '\'' +
                ", akcja=" + akcja +
                ", czasUdzialu='" + czasUdzialu + '\'' +
                '}';
    }
}
