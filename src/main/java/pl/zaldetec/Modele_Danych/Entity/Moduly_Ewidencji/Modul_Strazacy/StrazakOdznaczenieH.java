/*
 * Maps one award record to STRAZACY_ODZNACZENIA for JPA. It holds the award name, the date given,
 * notes and a numerLegitymacji value, plus a many-to-one link to the awarded StrazakH through
 * STRAZAK_ID. The getters and setters only read and write the fields, and the row id comes from
 * the database.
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
 * Row of STRAZACY_ODZNACZENIA in schema ZALDETEC. Each row is one award given to one firefighter,
 * linked through STRAZAK_ID.
 */
@Entity
@Table (name = "STRAZACY_ODZNACZENIA", schema = "ZALDETEC")
public class StrazakOdznaczenieH {

    // Stays 0 on a new object until the database generates ODZNACZENIE_ID on insert and the
    // provider sets it here.
    @Id
    @GeneratedValue( strategy = GenerationType.IDENTITY)
    @Column(name = "ODZNACZENIE_ID")
    private int idWiersza;

    @ManyToOne
    @JoinColumn( name = "STRAZAK_ID")
    private StrazakH strazak;

    @Column( name = "DATA_NADANIA")
    private Date dataNadania;

    @Column( name = "UWAGI")
    private String uwagi;

    // This is the award table's own column, separate from StrazakH.numerLegitymacji in STRAZACY.
    // Nothing here keeps the two values equal.
    @Column( name = "NUMER_LEGITYMACJI")
    private String numerLegitymacji;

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

    public Date getDataNadania() {
        return dataNadania;
    }

    // Stores the given Date object itself, so later changes to that object show up here too.
    public void setDataNadania(Date datanadania) {
        this.dataNadania = datanadania;
    }

    public String getUwagi() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi = uwagi;
    }

    public String getNumerLegitymacji() {
        return numerLegitymacji;
    }

    public void setNumerLegitymacji(String numerlegitymacji) {
        this.numerLegitymacji = numerlegitymacji;
    }

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }

    @Override
    public String toString() {
        // Nests StrazakH.toString for the linked firefighter. A null link prints as null.
        return "Odznaczenie{" +
                "idWiersza=" + idWiersza +
                ", strazak=" + strazak +
                ", datanadania=" + dataNadania +
                ", uwagi='" + uwagi + '\'' +
                ", numerlegitymacji='" + numerLegitymacji + '\'' +
                ", nazwa='" + nazwa + '\'' +
                '}';
    }
}
