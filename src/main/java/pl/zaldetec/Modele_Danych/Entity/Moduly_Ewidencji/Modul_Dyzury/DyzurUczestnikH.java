/*
 * Declares the same table, the same six columns and the same field names as DyzurH, and has no
 * accessors either. A change to one of these two mappings is not carried over to the other.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Dyzury;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ZEBRANIA", schema = "ZALDETEC")
public class DyzurUczestnikH {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ZEBRANIE_ID")
    private int idWiersza;

    @Column(name = "NAZWA")
    private String nazwa;

    @Column(name = "RODZAJ")
    private String rodzaj;

    @Column(name = "DATA")
    private Date dataZebrania;

    @Column(name = "NOTATKA")
    private String notatka;

    @Column(name = "ARCHIWUM")
    private String archiwum;

}
