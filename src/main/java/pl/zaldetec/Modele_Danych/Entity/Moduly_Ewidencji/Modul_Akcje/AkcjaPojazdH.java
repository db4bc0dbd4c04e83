/*
 * Links a PojazdH to an AkcjaH with kilometres, fuel use and remarks. Both links are many-to-one
 * references, so many rows may point at the same vehicle or the same action.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Akcje;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Pojazdy.PojazdH;

/**
 * Maps one row of ZALDETEC.AKCJE_POJAZDY, which links a PojazdH to an AkcjaH.
 */
@Table(name = "AKCJE_POJAZDY", schema = "ZALDETEC")
public class AkcjaPojazdH {

    /**
     * The database assigns AKCJE_POJAZDY_ID on insert; a new object holds 0 until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "AKCJE_POJAZDY_ID")
    private int idWiersza;

    /**
     * The PojazdH reference is joined here through the POJAZD_ID column.
     */
    @ManyToOne
    @JoinColumn(name = "POJAZD_ID")
    private PojazdH pojazd;

    /**
     * This is a primitive int, so it reads 0 when no distance was set and can never be null.
     */
    @Column(name = "LICZBA_KILOMETROW")
    private int liczbaKilometrow;

    /**
     * Fuel use is stored as text in ZUZYCIE_PALIWA_OBLICZONE. The field name differs from that
     * column name, so trace queries by the column.
     */
    @Column(name = "ZUZYCIE_PALIWA_OBLICZONE")
    private String zuzytePaliwo;

    @Column(name = "UWAGI")
    private String uwagi;

    /**
     * The action is joined through AKCJA_ID, the same column the other row classes in this package
     * use to reach AkcjaH.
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

    public PojazdH getPojazd() {
        return pojazd;
    }

    public void setPojazd(PojazdH pojazd) {
        this.pojazd = pojazd;
    }

    public int getLiczbaKilometrow() {
        return liczbaKilometrow;
    }

    public void setLiczbaKilometrow(int liczbaKilometrow) {
        this.liczbaKilometrow = liczbaKilometrow;
    }

    public String getZuzytePaliwo() {
        return zuzytePaliwo;
    }

    public void setZuzytePaliwo(String zuzytePaliwo) {
        this.zuzytePaliwo = zuzytePaliwo;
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
        // Prints pojazd and akcja through their own toString, so the line includes the whole
        // AkcjaH text. A link that is not set prints as null.
        return "PojazdWAkcji{" +
                "idWiersza=" + idWiersza +
                ", pojazd=" + pojazd +
                ", liczbaKilometrow=" + liczbaKilometrow +
                ", zuzytePaliwo='" + zuzytePaliwo + '\'' +
                ", uwagi='" + uwagi + '\'' +
                ", akcja=" + akcja +
                '}';
    }
}
