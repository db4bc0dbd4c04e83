/*
 * Records motor equipment used in an action in AKCJE_SPRZET: which SprzetH, which StrazakH
 * operated it, fuel used, time of use and remarks. Each link is a many-to-one reference, and fuel
 * and time are kept as free text.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Akcje;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Sprzet.SprzetH;
import pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Strazacy.StrazakH;

/**
 * The key column SPRZET_AKCJA_ID shares its name with the key of AKCJE_SPRZET_RECZNY, so a value
 * here identifies no row in that table.
 */
@Table(name = "AKCJE_SPRZET", schema = "ZALDETEC")
public class AkcjaSprzetSilnikowyH {

    /**
     * The database identity column fills this key on insert; a new object holds 0.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "SPRZET_AKCJA_ID")
    private int idWiersza;

    @ManyToOne
    @JoinColumn(name = "SPRZET_ID")
    private SprzetH sprzet;

    /**
     * The operator is joined through OBSLUGUJACY_ID, not a STRAZAK_ID column as in the participant
     * and alarm tables.
     */
    @ManyToOne
    @JoinColumn(name = "OBSLUGUJACY_ID")
    private StrazakH strazak;

    /**
     * Fuel is free text in ZUZYCIE_PALIWA, so anyone summing it must parse the strings first.
     */
    @Column(name = "ZUZYCIE_PALIWA")
    private String zuzytePaliwo;

    @Column(name = "UWAGI")
    private String uwagi;

    @ManyToOne
    @JoinColumn(name = "AKCJA_ID")
    private AkcjaH akcja;

    /**
     * Time of use is also free text, and this class does not derive it from any Timestamp.
     */
    @Column(name = "CZAS_UZYCIA")
    private String czasUzycia;

    public int getIdWiersza() {
        return idWiersza;
    }

    public void setIdWiersza(int idWiersza) {
        this.idWiersza = idWiersza;
    }

    public SprzetH getSprzet() {
        return sprzet;
    }

    public void setSprzet(SprzetH sprzet) {
        this.sprzet = sprzet;
    }

    public StrazakH getStrazak() {
        return strazak;
    }

    public void setStrazak(StrazakH strazak) {
        this.strazak = strazak;
    }

    public String getZuzytePaliwo() {
        return zuzytePaliwo;
    }

    public void setZuzytePaliwo(String zuzytePaliwo) {
        this.zuzytePaliwo = zuzytePaliwo;
    }

    public String getUwagi() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi = uwagi;
    }

    public AkcjaH getAkcja() {
        return akcja;
    }

    public void setAkcja(AkcjaH akcja) {
        this.akcja = akcja;
    }

    public String getCzasUzycia() { return czasUzycia; }

    public void setCzasUzycia(String czasUzycia) {
        this.czasUzycia = czasUzycia;
    }

    @Override
    public String toString() {
        // The sprzet key prints as Sprzet with a capital S. The strazak and akcja parts print
        // their own full toString text.
        return "SprzetSilnikowyWAkcji{" +
                "idWiersza=" + idWiersza +
                ", Sprzet=" + sprzet +
                ", strazak=" + strazak +
                ", zuzytePaliwo='" + zuzytePaliwo + '\'' +
                ", uwagi='" + uwagi + '\'' +
                ", akcja=" + akcja +
                ", czasUzycia='" + czasUzycia + '\'' +
                '}';
    }

}
