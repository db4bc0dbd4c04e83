/*
 * Holds one parameter entry for a piece of equipment: a name, a unit, a kind, a subkind and a
 * numeric value, tied to its owning SprzetH through the SPRZET_ID join column. The accessors hand
 * values straight through, and toString nests the owning SprzetH text.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Sprzet;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Persistent row of ZALDETEC.SPRZET_PARAMETRY: one named value with unit, kind and subkind, held
 * against a whole SprzetH object.
 */
@Table(name = "SPRZET_PARAMETRY", schema = "ZALDETEC")
public class SprzetParametrH {
    @Id
    @Column(name = "PARAMETR_ID")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int idWiersza;

    @ManyToOne
    @JoinColumn(name = "SPRZET_ID")
    private SprzetH sprzet;

    @Column(name = "NAZWA")
    private String nazwa;

    @Column(name = "JEDNOSTKA")
    private String jednostka;

    @Column(name = "RODZAJ")
    private String rodzaj;

    @Column(name = "PODRODZAJ")
    private String podRodzaj;

    /**
     * A double here, unlike the String value in PojazdParametrH, so an unset value on a new object
     * is 0.0 and this field cannot hold a null.
     */
    @Column(name = "WARTOSC")
    private double wartoscParametru;

    public SprzetParametrH() {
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

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }

    public String getJednostka() {
        return jednostka;
    }

    public void setJednostka(String jednostka) {
        this.jednostka = jednostka;
    }

    public String getRodzaj() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj = rodzaj;
    }

    public String getPodRodzaj() {
        return podRodzaj;
    }

    public void setPodRodzaj(String podRodzaj) {
        this.podRodzaj = podRodzaj;
    }

    public double getWartoscParametru() {
        return wartoscParametru;
    }

    public void setWartoscParametru(double wartoscParametru) {
        this.wartoscParametru = wartoscParametru;
    }

    @Override
    public String toString() {
        // Embeds the full SprzetH.toString through sprzet. Because the value is a double, a value
        // of 2 prints as "wartoscParametru=2.0".
        return "ParametrSprzetu{" +
                "idWiersza=" + idWiersza +
                ", sprzet=" + sprzet +
                ", nazwa='" + nazwa + '\'' +
                ", jednostka='" + jednostka + '\'' +
                ", rodzaj='" + rodzaj + '\'' +
                ", podRodzaj='" + podRodzaj + '\'' +
                ", wartoscParametru=" + wartoscParametru +
                '}';
    }
}
