/*
 * Holds one dated entry for a vehicle, linked to PojazdH through the POJAZD_ID join column. The
 * entry has a name, a java.sql.Timestamp, an integer from PRZYPOMNIENIE_ILEDNI and a text value
 * from PRZYPOMNIENIE. The accessors only copy values or references, so a Timestamp passed to
 * setTermin is the same object this instance then holds.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Pojazdy;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Persistent row of ZALDETEC.POJAZDY_TERMINY: one dated entry for a PojazdH, plus its reminder
 * settings.
 */
@Table(name = "POJAZDY_TERMINY", schema = "ZALDETEC")
public class PojazdTerminH {
    @Id
    @Column(name = "TERMIN_ID")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int idWiersza;

    @ManyToOne
    @JoinColumn(name = "POJAZD_ID")
    private PojazdH pojazd;

    /**
     * As a primitive int it reads 0 on a new object until set, and nothing here limits it to a
     * range.
     */
    @Column(name = "PRZYPOMNIENIE_ILEDNI")
    private int przpomnienieDniPrzed;

    @Column(name = "NAZWA_TERMINU")
    private String nazwaTerminu;

    @Column(name = "TERMIN")
    private Timestamp termin;

    /**
     * Text rather than a boolean, and the class places no rule on which strings count as an active
     * setting.
     */
    @Column(name = "PRZYPOMNIENIE")
    private String aktywnoscPrzypomnienia;

    public PojazdTerminH() {
    }

    public int getIdWiersza() {
        return idWiersza;
    }

    public void setIdWiersza(int idWiersza) {
        this.idWiersza = idWiersza;
    }

    public PojazdH getPojazd() {
        return pojazd;
    }

    public void setPojazd(PojazdH pojazd) {
        this.pojazd = pojazd;
    }

    public int getPrzpomnienieDniPrzed() {
        return przpomnienieDniPrzed;
    }

    public void setPrzpomnienieDniPrzed(int przpomnienieDniPrzed) {
        this.przpomnienieDniPrzed = przpomnienieDniPrzed;
    }

    public String getNazwaTerminu() {
        return nazwaTerminu;
    }

    public void setNazwaTerminu(String nazwaTerminu) {
        this.nazwaTerminu = nazwaTerminu;
    }

    /**
     * Returns the held Timestamp itself, not a copy, so calling setTime on the result also changes
     * this object's state.
     */
    public Timestamp getTermin() {
        return termin;
    }

    public void setTermin(Timestamp termin) {
        this.termin = termin;
    }

    public String getAktywnoscPrzypomnienia() {
        return aktywnoscPrzypomnienia;
    }

    public void setAktywnoscPrzypomnienia(String aktywnoscPrzypomnienia) {
        this.aktywnoscPrzypomnienia = aktywnoscPrzypomnienia;
    }

    @Override
    public String toString() {
        // The label is TernminPojazdu. The termin part comes from Timestamp.toString in the form
        // yyyy-mm-dd hh:mm:ss.fffffffff, and the pojazd part is the whole PojazdH.toString.
        return "TernminPojazdu{" +
                "idWiersza=" + idWiersza +
                ", pojazd=" + pojazd +
                ", przpomnienieDniPrzed=" + przpomnienieDniPrzed +
                ", nazwaTerminu='" + nazwaTerminu + '\'' +
                ", termin=" + termin +
                ", aktywnoscPrzypomnienia='" + aktywnoscPrzypomnienia + '\'' +
                '}';
    }
}
