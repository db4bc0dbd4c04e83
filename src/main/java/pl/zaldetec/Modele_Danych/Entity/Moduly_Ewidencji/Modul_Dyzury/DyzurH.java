/*
 * Maps the ZEBRANIA table in the ZALDETEC schema onto six private fields through JPA column
 * annotations. The class has no getters, setters, constructors or methods, so its fields can only
 * be read or written through reflection.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Dyzury;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ZEBRANIA", schema = "ZALDETEC")
public class DyzurH {

    /**
     * With IDENTITY the database assigns ZEBRANIE_ID on insert; until then the primitive int holds
     * 0.
     */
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
