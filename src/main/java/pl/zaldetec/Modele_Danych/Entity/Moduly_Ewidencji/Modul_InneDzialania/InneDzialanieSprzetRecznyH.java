/*
 * Maps one row of CWICZENIA_SPRZET_RECZNY, which records how many pieces of a SprzetH item were
 * used in an InneDzialanieH record, with remarks. The two references are many-to-one through
 * SPRZET_ID and CWICZENIE_ID.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_InneDzialania;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Sprzet.SprzetH;

@Table(name = "CWICZENIA_SPRZET_RECZNY", schema = "ZALDETEC")
public class InneDzialanieSprzetRecznyH {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "SPRZET_CWICZENIA_ID")
    private int idWiersza;

    @ManyToOne
    @JoinColumn(name = "SPRZET_ID")
    private SprzetH sprzet;

    /**
     * Stored as a primitive int, so a missing count reads as 0. No check here rejects negative
     * values.
     */
    @Column(name = "SZTUK")
    private int liczbaSztuk;

    @Column(name = "UWAGI")
    private String uwagi;

    @ManyToOne
    @JoinColumn(name = "CWICZENIE_ID")
    private InneDzialanieH inneDzialanie;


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

    public int getLiczbaSztuk() {
        return liczbaSztuk;
    }

    public void setLiczbaSztuk(int liczbaSztuk) {
        this.liczbaSztuk = liczbaSztuk;
    }

    public String getUwagi() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi = uwagi;
    }

    public InneDzialanieH getInneDzialanie() {
        return inneDzialanie;
    }

    public void setInneDzialanie(InneDzialanieH inneDzialanie) {
        this.inneDzialanie = inneDzialanie;
    }

    @Override
    public String toString() {
        // Nests the equipment's and the parent record's own toString output; the leading label
        // differs from the class name.
        return "SprzetRecznyWInnymDzialaniu{" +
                "idWiersza=" + idWiersza +
                ", sprzet=" + sprzet +
                ", liczbaSztuk=" + liczbaSztuk +
                ", uwagi='" + uwagi + '\'' +
                ", inneDzialanie=" + inneDzialanie +
                '}';
    }


}
