/*
 * Records the issue of a uniform item to a firefighter. Each row links one StrazakH and one
 * UmundurowanieH and adds a free-text remark plus issue and return timestamps. Column annotations
 * tie the fields to UMUNDUROWANIE_WLASC, and all access goes through plain getters and setters.
 * Field and column names differ: dataWydania is stored in DATA_PRZYZNANIA and dataZwrotu in
 * DATA_ODEBRANIA.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Umundurowanie;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Strazacy.StrazakH;

@Table(name = "UMUNDUROWANIE_WLASC", schema = "ZALDETEC")
public class UmundurowanieWlascicielH {

    /**
     * The key is generated by the database on insert (IDENTITY) into the column WLASCICEL_ID, so
     * it stays 0 until the row is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "WLASCICEL_ID")
    private int idWiersza;

    /**
     * This relation is many-to-one, as is the item relation below. As a result, one firefighter
     * can hold many items, and the same item can appear in several issue rows.
     */
    @ManyToOne
    @JoinColumn(name = "STRAZAK_ID")
    private StrazakH strazakWlasciciel;

    @Column(name = "UWAGI")
    private String uwagi;

    @ManyToOne
    @JoinColumn(name = "UMUNDUROWANIE_ID")
    private UmundurowanieH umundurowanie;

    @Column(name = "DATA_PRZYZNANIA")
    private Timestamp dataWydania;

    /**
     * This class does not check that the return timestamp falls after dataWydania.
     */
    @Column(name = "DATA_ODEBRANIA")
    private Timestamp dataZwrotu;

    public int getIdWiersza() {
        return idWiersza;
    }

    public void setIdWiersza(int idWiersza) {
        this.idWiersza = idWiersza;
    }

    public StrazakH getStrazakWlasciciel() {
        return strazakWlasciciel;
    }

    public void setStrazakWlasciciel(StrazakH strazakWlasciciel) {
        this.strazakWlasciciel = strazakWlasciciel;
    }

    public String getUwagi() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi = uwagi;
    }

    public UmundurowanieH getUmundurowanie() {
        return umundurowanie;
    }

    public void setUmundurowanie(UmundurowanieH umundurowanie) {
        this.umundurowanie = umundurowanie;
    }

    public Timestamp getDataWydania() {
        return dataWydania;
    }

    public void setDataWydania(Timestamp dataWydania) {
        this.dataWydania = dataWydania;
    }

    public Timestamp getDataZwrotu() {
        return dataZwrotu;
    }

    public void setDataZwrotu(Timestamp dataZwrotu) {
        this.dataZwrotu = dataZwrotu;
    }

    @Override
    public String toString() {
        // Timestamps are printed with Timestamp.toString, in the form yyyy-mm-dd
        // hh:mm:ss.fffffffff. Both linked entities are expanded through their own toString.
        return "WlascicielUmundurowaniaDb{" +
                "idWiersza=" + idWiersza +
                ", strazakWlasciciel=" + strazakWlasciciel +
                ", uwagi='" + uwagi + '\'' +
                ", umundurowanie=" + umundurowanie +
                ", dataWydania=" + dataWydania +
                ", dataZwrotu=" + dataZwrotu +
                '}';
    }
}
