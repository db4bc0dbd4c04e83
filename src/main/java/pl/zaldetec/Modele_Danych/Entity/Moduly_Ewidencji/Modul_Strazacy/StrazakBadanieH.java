/*
 * Maps an examination record to the STRAZACY_BADANIA table so that JPA can load and save it. Each
 * column has one getter and setter pair, and the owning firefighter is held as a StrazakH
 * reference. On save the STRAZAK_ID column is filled from that reference's key, and on load the
 * referenced StrazakH is resolved from it. The row's own id is generated by the database.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Strazacy;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Row of table STRAZACY_BADANIA in schema ZALDETEC. Each row is one examination of one firefighter,
 * linked through STRAZAK_ID, with its own validity date.
 */
@Entity
@Table( name = "STRAZACY_BADANIA", schema = "ZALDETEC")
public class StrazakBadanieH {

    /**
     * A new object holds 0 until the insert, when the database generates the value and the
     * persistence provider writes it back into this field.
     */
    @Id
    @GeneratedValue( strategy = GenerationType.IDENTITY)
    @Column( name = "BADANIA_ID")
    private int idWiersza;

    /**
     * Many examinations may point at one firefighter, and the column stores that firefighter's
     * STRAZAK_ID. A many-to-one link is fetched eagerly by JPA default, so loading an examination
     * also loads its StrazakH.
     */
    @ManyToOne
    @JoinColumn( name = "STRAZAK_ID")
    private StrazakH strazak;

    @Column( name = "DATA_BADANIA")
    private Date dataBadania;

    @Column( name = "DATA_WAZNOSCI")
    private Date dataWaznosci;

    @Column( name = "UWAGI")
    private String uwagi;

    @Column( name = "NR_ZASWIADCZENIA")
    private String  numerZaswiadczenia;

    @Column( name = "NAZWA")
    private String  nazwa;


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

    public Date getDataBadania() {
        return dataBadania;
    }

    /**
     * Stores the given Date object itself, not a copy, so changing that object later also changes
     * this entity's value.
     */
    public void setDataBadania(Date dataBadania) {
        this.dataBadania = dataBadania;
    }

    public Date getDataWaznosci() {
        return dataWaznosci;
    }

    public void setDataWaznosci(Date dataWaznosci) {
        this.dataWaznosci = dataWaznosci;
    }

    public String getUwagi() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi = uwagi;
    }

    public String getNumerZaswiadczenia() {
        return numerZaswiadczenia;
    }

    public void setNumerZaswiadczenia(String numerZaswiadczenia) {
        this.numerZaswiadczenia = numerZaswiadczenia;
    }

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }

    @Override
    public String toString() {
        // Prints the firefighter through StrazakH.toString, which refers back to no examination,
        // so the call cannot loop. A null firefighter prints as the word null.
        return "Badanie{" +
                "idWiersza=" + idWiersza +
                ", strazak=" + strazak +
                ", dataBadania=" + dataBadania +
                ", dataWaznosci=" + dataWaznosci +
                ", uwagi='" + uwagi + '\'' +
                ", numerZaswiadczenia='" + numerZaswiadczenia + '\'' +
                ", nazwa='" + nazwa + '\'' +
                '}';
    }
}
