/*
 * Maps a firefighter's phone numbers, postal address, bank account number and e-mail to
 * STRAZACY_KONTAKT for JPA. Each column is exposed through a getter and setter pair. The owning
 * firefighter is a StrazakH reference, and its STRAZAK_ID is written to the join column on save.
 * The row's own KONTAKT_ID is generated by the database.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Strazacy;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Contact and address row in STRAZACY_KONTAKT, schema ZALDETEC, tied to one firefighter through
 * STRAZAK_ID. Nothing in this class limits a firefighter to one row.
 */
@Entity
@Table ( name = "STRAZACY_KONTAKT", schema = "ZALDETEC")
public class StrazakKontaktH {

    // Holds 0 on a new object until the insert, when the database generates the key and the
    // provider writes it back here.
    @Id
    @GeneratedValue ( strategy = GenerationType.IDENTITY)
    @Column (name = "KONTAKT_ID")
    private int idWiersza;

    // Fetched eagerly by JPA default, so loading contacts also loads each firefighter. A null
    // reference saves NULL into STRAZAK_ID unless the database rejects it.
    @ManyToOne
    @JoinColumn (name = "STRAZAK_ID")
    private StrazakH strazak;

    // The two mobile numbers and the landline below are plain strings. No format or length is
    // checked.
    @Column (name = "NR_KOM_1")
    private String numerKomorkowy1;

    @Column (name = "NR_KOM_2")
    private String numerKomorkowy2;

    @Column (name = "NR_STAC")
    private String numerStacjonarny;

    // Address parts live in separate text columns, so a postal code keeps any dash or leading zero
    // it was given.
    @Column (name = "KOD_POCZTOWY")
    private String kodPocztowy;

    @Column (name = "MIEJSCOWOSC")
    private String miejscowosc;

    @Column (name = "ULICA")
    private String ulica;

    // Stored as text, so house numbers containing letters or slashes fit.
    @Column (name = "NUMER_DOMU")
    private String numerDomu;

    // Stored as text, so a long digit string such as a 26-digit account number fits here, although
    // it would overflow a long.
    @Column (name = "NUMERKONTA")
    private String numerKonta;

    // The field name differs from the column name. JPA uses the @Column name, so renaming the
    // field does not touch the table.
    @Column(name = "EMAIL")
    private String adresEmail;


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

    public String getNumerKomorkowy1() {
        return numerKomorkowy1;
    }

    public void setNumerKomorkowy1(String numerKomorkowy1) {
        this.numerKomorkowy1 = numerKomorkowy1;
    }

    public String getNumerKomorkowy2() {
        return numerKomorkowy2;
    }

    public void setNumerKomorkowy2(String numerKomorkowy2) {
        this.numerKomorkowy2 = numerKomorkowy2;
    }

    public String getNumerStacjonarny() {
        return numerStacjonarny;
    }

    public void setNumerStacjonarny(String numerStacjonarny) {
        this.numerStacjonarny = numerStacjonarny;
    }

    public String getKodPocztowy() {
        return kodPocztowy;
    }

    public void setKodPocztowy(String kodPocztowy) {
        this.kodPocztowy = kodPocztowy;
    }

    public String getMiejscowosc() {
        return miejscowosc;
    }

    public void setMiejscowosc(String miejscowosc) {
        this.miejscowosc = miejscowosc;
    }

    public String getUlica() {
        return ulica;
    }

    public void setUlica(String ulica) {
        this.ulica = ulica;
    }

    public String getNumerDomu() {
        return numerDomu;
    }

    public void setNumerDomu(String numerDomu) {
        this.numerDomu = numerDomu;
    }

    public String getNumerKonta() {
        return numerKonta;
    }

    public void setNumerKonta(String numerKonta) {
        this.numerKonta = numerKonta;
    }

    public String getAdresEmail() {
        return adresEmail;
    }

    public void setAdresEmail(String adresEmail) {
        this.adresEmail = adresEmail;
    }

    @Override
    public String toString() {
        // Embeds the firefighter's full toString, so this text also carries all of that person's
        // StrazakH data, not just the contact fields.
        return "StrazakKontakt{" +
                "idWiersza=" + idWiersza +
                ", strazak=" + strazak +
                ", numerKomorkowy1='" + numerKomorkowy1 + '\'' +
                ", numerKomorkowy2='" + numerKomorkowy2 + '\'' +
                ", numerStacjonarny='" + numerStacjonarny + '\'' +
                ", kodPocztowy='" + kodPocztowy + '\'' +
                ", miejscowosc='" + miejscowosc + '\'' +
                ", ulica='" + ulica + '\'' +
                ", numerDomu='" + numerDomu + '\'' +
                ", numerKonta='" + numerKonta + '\'' +
                ", adresEmail='" + adresEmail + '\'' +
                '}';
    }
}
