/*
 * Stores one set of body measurements for a firefighter, with each field mapped to one column and
 * the STRAZAK_ID foreign key linking the row to a StrazakH. The persistence provider fills the key
 * when the row is inserted. After that, every value is read and written through plain getters and
 * setters, and none of them checks or converts what they are given.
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
 * Holds one firefighter's body measurements, mapped to STRAZACY_WYMIARY in schema ZALDETEC. Field
 * names differ from column names, so queries against the table must use the column names given
 * here.
 */
@Entity
@Table(name = "STRAZACY_WYMIARY", schema = "ZALDETEC")
public class StrazakWymiaryH {

    /**
     * The database generates this key on insert (IDENTITY), so a new object holds 0 here until it
     * has been persisted and the generated value is read back.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "WYMIAR_ID")
    private int idWiersza;

    /**
     * Many measurement rows may reference the same firefighter, because STRAZAK_ID only holds that
     * firefighter's key. Nothing in this class limits a firefighter to a single row.
     */
    @ManyToOne
    @JoinColumn(name = "STRAZAK_ID")
    private StrazakH strazak;

    /**
     * Every measurement is kept as free text with no unit or numeric check, so comparing or
     * sorting sizes means parsing these strings first.
     */
    @Column(name = "OBWOD_GLOWY")
    private String obwodGlowy;

    @Column(name = "KLATKA_PIERSIOWA")
    private String obwodKlatkiPiersiowej;

    @Column(name = "KOLNIERZYK")
    private String kolnierzyk;

    @Column(name = "OBWOD_DLONI")
    private String obwodDloni;

    @Column(name = "WZROST")
    private String wzrost;

    /**
     * Shoe size is text like the other measurements, so a value written as "42.5" keeps exactly
     * that form rather than becoming a number.
     */
    @Column(name = "NUMER_BUTA")
    private String numerButa;

    @Column(name = "OBWOD_PASA")
    private String obwodPasa;

    @Column(name = "DLUGI_REKAW")
    private String dlugiRekaw;

    @Column(name = "KROTKI_REKAW")
    private String krotkiRekaw;

    @Column(name = "DLUGOSC_PLECOW")
    private String dlugoscPlecow;

    @Column(name = "OBWOD_BIODER")
    private String obwodBioder;

    public int getIdWiersza() {
        return idWiersza;
    }

    public void setIdWiersza(int idWiersza) {
        this.idWiersza = idWiersza;
    }

    public StrazakH getStrazak() {
        return strazak;
    }

    /**
     * Changing the linked firefighter only rewrites STRAZAK_ID when the entity is flushed. No
     * cascade is declared, so the StrazakH object is never saved through this relation.
     */
    public void setStrazak(StrazakH strazak) {
        this.strazak = strazak;
    }

    public String getObwodGlowy() {
        return obwodGlowy;
    }

    public void setObwodGlowy(String obwodGlowy) {
        this.obwodGlowy = obwodGlowy;
    }

    public String getObwodKlatkiPiersiowej() {
        return obwodKlatkiPiersiowej;
    }

    public void setObwodKlatkiPiersiowej(String obwodKlatkiPiersiowej) {
        this.obwodKlatkiPiersiowej = obwodKlatkiPiersiowej;
    }

    public String getKolnierzyk() {
        return kolnierzyk;
    }

    public void setKolnierzyk(String kolnierzyk) {
        this.kolnierzyk = kolnierzyk;
    }

    public String getObwodDloni() {
        return obwodDloni;
    }

    public void setObwodDloni(String obwodDloni) {
        this.obwodDloni = obwodDloni;
    }

    public String getWzrost() {
        return wzrost;
    }

    public void setWzrost(String wzrost) {
        this.wzrost = wzrost;
    }

    public String getNumerButa() {
        return numerButa;
    }

    public void setNumerButa(String numerButa) {
        this.numerButa = numerButa;
    }

    public String getObwodPasa() {
        return obwodPasa;
    }

    public void setObwodPasa(String obwodPasa) {
        this.obwodPasa = obwodPasa;
    }

    public String getDlugiRekaw() {
        return dlugiRekaw;
    }

    public void setDlugiRekaw(String dlugiRekaw) {
        this.dlugiRekaw = dlugiRekaw;
    }

    public String getKrotkiRekaw() {
        return krotkiRekaw;
    }

    public void setKrotkiRekaw(String krotkiRekaw) {
        this.krotkiRekaw = krotkiRekaw;
    }

    public String getDlugoscPlecow() {
        return dlugoscPlecow;
    }

    public void setDlugoscPlecow(String dlugoscPlecow) {
        this.dlugoscPlecow = dlugoscPlecow;
    }

    public String getObwodBioder() {
        return obwodBioder;
    }

    public void setObwodBioder(String obwodBioder) {
        this.obwodBioder = obwodBioder;
    }

    @Override
    public String toString() {
        // The firefighter is printed through its own toString, so the length of this text depends
        // on StrazakH. Text fields are wrapped in quotes, so a null measurement prints as 'null'.
        return "StrazakWymiary{" +
                "idWiersza=" + idWiersza +
                ", strazak=" + strazak +
                ", obwodGlowy='" + obwodGlowy + '\'' +
                ", obwodKlatkiPiersiowej='" + obwodKlatkiPiersiowej + '\'' +
                ", kolnierzyk='" + kolnierzyk + '\'' +
                ", obwodDloni='" + obwodDloni + '\'' +
                ", wzrost='" + wzrost + '\'' +
                ", numerButa='" + numerButa + '\'' +
                ", obwodPasa='" + obwodPasa + '\'' +
                ", dlugiRekaw='" + dlugiRekaw + '\'' +
                ", krotkiRekaw='" + krotkiRekaw + '\'' +
                ", dlugoscPlecow='" + dlugoscPlecow + '\'' +
                ", obwodBioder='" + obwodBioder + '\'' +
                '}';
    }
}
