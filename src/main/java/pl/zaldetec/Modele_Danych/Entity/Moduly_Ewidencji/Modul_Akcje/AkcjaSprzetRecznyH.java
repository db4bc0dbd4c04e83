/*
 * Records hand equipment used in an action: a SprzetH reference, a piece count and remarks, tied
 * to an AkcjaH.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Akcje;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Sprzet.SprzetH;

/**
 * Maps ZALDETEC.AKCJE_SPRZET_RECZNY. Its key column SPRZET_AKCJA_ID has the same name as the key of
 * AKCJE_SPRZET, but the two tables are separate.
 */
@Table(name = "AKCJE_SPRZET_RECZNY", schema = "ZALDETEC")
public class AkcjaSprzetRecznyH {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "SPRZET_AKCJA_ID")
    private int idWiersza;

    /**
     * The equipment is joined through SPRZET_ID. AkcjaSprzetSilnikowyH joins the same SprzetH type
     * through a column of the same name in its own table.
     */
    @ManyToOne
    @JoinColumn(name = "SPRZET_ID")
    private SprzetH sprzet;

    /**
     * The piece count is a primitive int, so an unset count reads 0. No check here rejects
     * negative values.
     */
    @Column(name = "SZTUK")
    private int liczbaSztuk;

    @Column(name = "UWAGI")
    private String uwagi;

    /**
     * Many rows may share one AkcjaH through AKCJA_ID.
     */
    @ManyToOne
    @JoinColumn(name = "AKCJA_ID")
    private AkcjaH akcja;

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

    public AkcjaH getAkcja() {
        return akcja;
    }

    public void setAkcja(AkcjaH akcja) {
        this.akcja = akcja;
    }

    @Override
    public String toString() {
        // Embeds the sprzet and akcja text, so the output grows with the whole AkcjaH printout.
        return "SprzetRecznyWAkcji{" +
                "idWiersza=" + idWiersza +
                ", sprzet=" + sprzet +
                ", liczbaSztuk=" + liczbaSztuk +
                ", uwagi='" + uwagi + '\'' +
                ", akcja=" + akcja +
                '}';
    }

}
