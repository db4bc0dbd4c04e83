/*
 * Describes one size entry for a uniform item: a measure name, its numeric value, its unit and a
 * kind. The entry links back to UmundurowanieH through UMUNDUROWANIE_ID. Column annotations tie
 * the fields to UMUNDUROWANIE_ROZMIAR, and all access goes through plain getters and setters.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Umundurowanie;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Table(name = "UMUNDUROWANIE_ROZMIAR", schema = "ZALDETEC")
public class UmundurowanieRozmiarH {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ROZMIAR_ID")
    private int idWiersza;

    /**
     * Several size rows can point at the same uniform item. For example, one jacket can have
     * separate rows for chest and sleeve length.
     */
    @ManyToOne
    @JoinColumn(name = "UMUNDUROWANIE_ID")
    private UmundurowanieH umundurowanie;

    @Column(name = "NAZWA")
    private String nazwa;

    /**
     * Unlike the firefighter measurements, the size is stored as a double, so a new object starts
     * at 0.0. The value only has meaning together with jednostka, for example 104.0 with "cm".
     */
    @Column(name = "WARTOSC")
    private double wartoscRozmiaru;

    @Column(name = "JEDNOSTKA")
    private String jednostka;

    @Column(name = "RODZAJ")
    private String rodzaj;

    public int getIdWiersza() {
        return idWiersza;
    }

    public void setIdWiersza(int idWiersza) {
        this.idWiersza = idWiersza;
    }

    public UmundurowanieH getUmundurowanie() {
        return umundurowanie;
    }

    public void setUmundurowanie(UmundurowanieH umundurowanie) {
        this.umundurowanie = umundurowanie;
    }

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }

    public double getWartoscRozmiaru() {
        return wartoscRozmiaru;
    }

    public void setWartoscRozmiaru(double wartoscRozmiaru) {
        this.wartoscRozmiaru = wartoscRozmiaru;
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

    @Override
    public String toString() {
        // The linked uniform item is printed in full through UmundurowanieH.toString. One size
        // line can therefore carry all of that item's fields.
        return "RozmiarUmundurowania{" +
                "idWiersza=" + idWiersza +
                ", umundurowanie=" + umundurowanie +
                ", nazwa='" + nazwa + '\'' +
                ", wartoscRozmiaru=" + wartoscRozmiaru +
                ", jednostka='" + jednostka + '\'' +
                ", rodzaj='" + rodzaj + '\'' +
                '}';
    }
}
