/*
 * Maps one meeting row of table ZEBRANIA in schema ZALDETEC as a JPA entity: a generated key,
 * name, kind, date, note and an archive marker. ZebranieGoscH and ZebranieUczestnikH both point
 * here through their ZEBRANIE_ID column. The accessors only read and write fields, and toString
 * prints them all.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Zebrania;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ZEBRANIA", schema = "ZALDETEC")

public class ZebranieH{

    /**
     * Filled by the database identity column on insert; an unsaved instance keeps the int default
     * 0.
     */
    @Id
    @GeneratedValue (strategy = GenerationType.IDENTITY)
    @Column (name = "ZEBRANIE_ID")
    private int idWiersza;
    @Column (name = "NAZWA")
    private String nazwa;
    @Column (name = "RODZAJ")
    private String rodzaj;
    @Column (name = "DATA")
    private Date dataZebrania;
    @Column (name = "NOTATKA")
    private String notatka;
    /**
     * Kept as free text; this class neither checks nor interprets its value.
     */
    @Column (name = "ARCHIWUM")
    private String archiwum;

    public int getIdWiersza() {
        return idWiersza;
    }

    public void setIdWiersza(int idWiersza) {
        this.idWiersza = idWiersza;
    }

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }

    public String getRodzaj() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj = rodzaj;
    }

    public Date getDataZebrania() {
        return dataZebrania;
    }

    public void setDataZebrania(Date dataZebrania) {
        this.dataZebrania = dataZebrania;
    }

    public String getNotatka() {
        return notatka;
    }

    public void setNotatka(String notatka) {
        this.notatka = notatka;
    }

    public String getArchiwum() {
        return archiwum;
    }

    public void setArchiwum(String archiwum) {
        this.archiwum = archiwum;
    }


    @Override
    public String toString() {
        // Text fields are printed in single quotes and the date through Date.toString; the label
        // text differs from the class name.
        return "ZebranieDb{" +
                "idWiersza=" + idWiersza +
                ", nazwa='" + nazwa + '\'' +
                ", rodzaj='" + rodzaj + '\'' +
                ", dataZebrania=" + dataZebrania +
                ", notatka='" + notatka + '\'' +
                ", archiwum='" + archiwum + '\'' +
                '}';
    }
}
