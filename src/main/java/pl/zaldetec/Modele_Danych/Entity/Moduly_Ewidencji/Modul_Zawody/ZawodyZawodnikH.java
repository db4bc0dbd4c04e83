/*
 * Joins one StrazakH to one ZawodyH as a competitor row in ZALDETEC.ZAWODY_ZAWODNICY, recording
 * separate function texts for the bojowka and sztafeta parts plus free remarks. Both references
 * are many-to-one, so one competition collects many of these rows and one StrazakH can appear in
 * many competitions. The foreign keys live in this table's ZAWODY_ID and STRAZAK_ID columns.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Zawody;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Strazacy.StrazakH;

@Entity
@Table(schema = "ZALDETEC", name = "ZAWODY_ZAWODNICY")
public class ZawodyZawodnikH {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ZAWODNIK_ID")
    private int idWiersza;
    /**
     * With no fetch setting, JPA's many-to-one default is eager, so loading a competitor row also
     * loads its ZawodyH.
     */
    @ManyToOne
    @JoinColumn(name = "ZAWODY_ID")
    private ZawodyH zawody;
    @ManyToOne
    @JoinColumn(name = "STRAZAK_ID")
    private StrazakH strazak;
    /**
     * Each part has its own function column, and nothing here requires either one to be set.
     */
    @Column(name = "FUNKCJA_BOJOWKA")
    private String funkcjaWBojowce;
    @Column(name = "FUNKCJA_SZTAFETA")
    private String funkcjaWSztafecie;
    @Column(name = "UWAGI")
    private String uwagi;

    public ZawodyZawodnikH() {
    }

    public int getIdWiersza() {
        return idWiersza;
    }

    public void setIdWiersza(int idWiersza) {
        this.idWiersza = idWiersza;
    }

    public ZawodyH getZawody() {
        return zawody;
    }

    public void setZawody(ZawodyH zawody) {
        this.zawody = zawody;
    }

    public StrazakH getStrazak() {
        return strazak;
    }

    public void setStrazak(StrazakH strazak) {
        this.strazak = strazak;
    }

    public String getFunkcjaWBojowce() {
        return funkcjaWBojowce;
    }

    public void setFunkcjaWBojowce(String funkcjaWBojowce) {
        this.funkcjaWBojowce = funkcjaWBojowce;
    }

    public String getFunkcjaWSztafecie() {
        return funkcjaWSztafecie;
    }

    public void setFunkcjaWSztafecie(String funkcjaWSztafecie) {
        this.funkcjaWSztafecie = funkcjaWSztafecie;
    }

    public String getUwagi() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi = uwagi;
    }

    @Override
    public String toString() {
        // Embeds the whole ZawodyH text, all 17 of its fields, so every competitor line repeats
        // the competition details; a null reference prints as zawody=null.
        return "ZawodnikZawodow{" +
                "idWiersza=" + idWiersza +
                ", zawody=" + zawody +
                ", strazak=" + strazak +
                ", funkcjaWBojowce='" + funkcjaWBojowce + '\'' +
                ", funkcjaWSztafecie='" + funkcjaWSztafecie + '\'' +
                ", uwagi='" + uwagi + '\'' +
                '}';
    }
}
