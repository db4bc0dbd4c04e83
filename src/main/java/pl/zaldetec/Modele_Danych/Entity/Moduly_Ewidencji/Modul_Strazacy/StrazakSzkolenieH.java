/*
 * Maps one training record to STRAZACY_SZKOLENIA for JPA. It holds a name, a certificate number,
 * notes and three dates, plus a many-to-one link to StrazakH through STRAZAK_ID. Values pass
 * through the getters and setters unchanged. The database assigns SZKOLENIE_ID on insert, and the
 * provider fills STRAZAK_ID from the linked firefighter.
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
 * Row of STRAZACY_SZKOLENIA in schema ZALDETEC. Each row is one training course of one firefighter,
 * linked through STRAZAK_ID, with start, end and expiry dates.
 */
@Entity
@Table( name = "STRAZACY_SZKOLENIA", schema = "ZALDETEC")
public class StrazakSzkolenieH {

    /**
     * Stays 0 on a new object until the generated SZKOLENIE_ID is written back after insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column( name = "SZKOLENIE_ID")
    private int idWiersza;

    /**
     * Many trainings may share one firefighter. Eager by JPA default, so each loaded training
     * brings its StrazakH with it.
     */
    @ManyToOne
    @JoinColumn( name = "STRAZAK_ID")
    private StrazakH strazak;

    /**
     * The three dates are independent columns. The class neither derives dataWaznosci from the
     * other two nor checks their order.
     */
    @Column( name = "DATA_ROZPOCZECIA")
    private Date dataRozpoczecia;

    @Column( name = "DATA_ZAKONCZENIA")
    private Date dataZakonczenia;

    @Column( name = "DATA_WAZNOSCI")
    private Date dataWaznosci;

    @Column( name = "UWAGI")
    private String uwagi;

    /**
     * Here the field numerZaswiadczenia maps to NUMER_ZASWIADCZENIA, while StrazakBadanieH maps
     * the same field name to NR_ZASWIADCZENIA. Hand-written SQL must therefore use each table's
     * own column name.
     */
    @Column( name = "NUMER_ZASWIADCZENIA")
    private String numerZaswiadczenia;

    @Column( name = "NAZWA")
    private String nazwa;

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

    public Date getDataRozpoczecia() {
        return dataRozpoczecia;
    }

    public void setDataRozpoczecia(Date dataRozpoczecia) {
        this.dataRozpoczecia = dataRozpoczecia;
    }

    public Date getDataZakonczenia() {
        return dataZakonczenia;
    }

    public void setDataZakonczenia(Date dataZakonczenia) {
        this.dataZakonczenia = dataZakonczenia;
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
        // Embeds the linked firefighter's toString. A null link prints as null.
        return "Szkolenie{" +
                "idWiersza=" + idWiersza +
                ", strazak=" + strazak +
                ", dataRozpoczecia=" + dataRozpoczecia +
                ", dataZakonczenia=" + dataZakonczenia +
                ", dataWaznosci=" + dataWaznosci +
                ", uwagi='" + uwagi + '\'' +
                ", numerZaswiadczenia='" + numerZaswiadczenia + '\'' +
                ", nazwa='" + nazwa + '\'' +
                '}';
    }
}
