/*
 * Maps one period of a firefighter's service to STRAZACY_PRZEBIEGSLUZBY for JPA. It holds start
 * and end dates, a description and a kind, plus a many-to-one link to StrazakH through STRAZAK_ID.
 * The getters and setters pass values in and out unchanged, and SLUZBA_ID is assigned by the
 * database on insert.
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
 * Row of STRAZACY_PRZEBIEGSLUZBY in schema ZALDETEC. Each row is one period of service of one
 * firefighter, linked through STRAZAK_ID.
 */
@Entity
@Table (name = "STRAZACY_PRZEBIEGSLUZBY", schema = "ZALDETEC")
public class StrazakPrzebiegSluzbyH {

    // Holds 0 on a new object until the insert writes back the generated SLUZBA_ID.
    @Id
    @GeneratedValue( strategy = GenerationType.IDENTITY)
    @Column(name = "SLUZBA_ID")
    private int idWiersza;

    // Eager by JPA default, so loading a service period also loads its firefighter.
    @ManyToOne
    @JoinColumn (name = "STRAZAK_ID")
    private StrazakH strazak;

    @Column (name = "DATA_ROZPOCZECIA")
    private Date dataRozpoczecia;

    // As a Date object it may be null. Nothing in this class requires an end date or checks that
    // it comes after dataRozpoczecia.
    @Column (name = "DATA_ZAKONCZENIA")
    private Date dataZakonczenia;

    @Column (name = "OPIS")
    private String opis;

    // The field rodzajStanowisko maps to this table's RODZAJ column, not to the RODZAJ column of
    // STRAZACY held in StrazakH.
    @Column (name = "RODZAJ")
    private String rodzajStanowisko;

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

    public String getOpis() {
        return opis;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public String getRodzajStanowisko() {
        return rodzajStanowisko;
    }

    public void setRodzajStanowisko(String rodzajStanowisko) {
        this.rodzajStanowisko = rodzajStanowisko;
    }

    @Override
    public String toString() {
        // Embeds the linked firefighter's toString. A null link prints as null.
        return "PrzebiegSluzby{" +
                "idWiersza=" + idWiersza +
                ", strazak=" + strazak +
                ", dataRozpoczecia=" + dataRozpoczecia +
                ", dataZakonczenia=" + dataZakonczenia +
                ", opis='" + opis + '\'' +
                ", rodzajStanowisko='" + rodzajStanowisko + '\'' +
                '}';
    }
}
