/*
 * Holds one dated entry for a piece of equipment, linked to SprzetH through SPRZET_ID, with a
 * Timestamp, an integer day field and a text field. The accessors pass references straight
 * through, so the Timestamp returned by getTermin is the one held here.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Sprzet;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Persistent row of ZALDETEC.SPRZET_TERMINY. It has the same shape as PojazdTerminH, but its key
 * column is TERMINY_ID, not TERMIN_ID.
 */
@Table(name = "SPRZET_TERMINY", schema = "ZALDETEC")
public class SprzetTerminH {
    @Id
    @Column(name = "TERMINY_ID")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int idWiersza;

    @ManyToOne
    @JoinColumn(name = "SPRZET_ID")
    private SprzetH sprzet;

    /**
     * As a primitive int it reads 0 on a new object until set, and no range is enforced.
     */
    @Column(name = "PRZYPOMNIENIE_ILEDNI")
    private int przpomnienieDniPrzed;

    @Column(name = "NAZWA_TERMINU")
    private String nazwaTerminu;

    @Column(name = "TERMIN")
    private Timestamp termin;

    @Column(name = "PRZYPOMNIENIE")
    private String aktywnoscPrzypomnienia;

    public SprzetTerminH() {
    }

    public int getIdWiersza() {
        return idWiersza;
    }

    public void setIdWiersza(int idWiersza) {
        this.idWiersza = idWiersza;
    }

    public SprzetH getSprzet() {
        return sprzet;
    }

    public void setSprzet(SprzetH sprzet) {
        this.sprzet = sprzet;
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
     * Returns the held mutable Timestamp, not a copy, so changes made through it alter this
     * object.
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
        // The label is TerminSprzetuDb. The termin part follows Timestamp.toString in the form
        // yyyy-mm-dd hh:mm:ss.fffffffff, and the sprzet part is the whole SprzetH.toString.
        return "TerminSprzetuDb{" +
                "idWiersza=" + idWiersza +
                ", sprzet=" + sprzet +
                ", przpomnienieDniPrzed=" + przpomnienieDniPrzed +
                ", nazwaTerminu='" + nazwaTerminu + '\'' +
                ", termin=" + termin +
                ", aktywnoscPrzypomnienia='" + aktywnoscPrzypomnienia + '\'' +
                '}';
    }
}
