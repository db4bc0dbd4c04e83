/*
 * Maps one row of CWICZENIA_SPRZET, which ties a SprzetH item and the StrazakH who operated it to
 * an InneDzialanieH record. The row also stores fuel use, time of use and remarks, all as text.
 * Every reference is many-to-one, so one equipment item or person can appear in many rows.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_InneDzialania;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Sprzet.SprzetH;
import pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Strazacy.StrazakH;

@Table(name = "CWICZENIA_SPRZET", schema = "ZALDETEC")
public class InneDzialanieSprzetSilnikowyH {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "SPRZET_CWICZENIE_ID")
    private int idWiersza;

    @ManyToOne
    @JoinColumn(name = "SPRZET_ID")
    private SprzetH sprzet;

    /**
     * OBSLUGUJACY_ID holds the key of the StrazakH operating the equipment; the field name does
     * not show that role.
     */
    @ManyToOne
    @JoinColumn(name = "OBSLUGUJACY_ID")
    private StrazakH strazak;

    /**
     * Stored as free text, so any arithmetic on fuel has to parse it first.
     */
    @Column(name = "ZUZYCIE_PALIWA")
    private String zuzytePaliwo;

    @Column(name = "UWAGI")
    private String uwagi;

    /**
     * The join column here is CWICZENIA_ID, not the CWICZENIE_ID used by the vehicle and
     * hand-equipment tables, so SQL against this table must use this name.
     */
    @ManyToOne
    @JoinColumn(name = "CWICZENIA_ID")
    private InneDzialanieH inneDzialanie;

    /**
     * Time of use is text and is not derived from the parent record's timestamps.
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

    public InneDzialanieH getInneDzialanie() {
        return inneDzialanie;
    }

    public void setInneDzialanie(InneDzialanieH inneDzialanie) {
        this.inneDzialanie = inneDzialanie;
    }

    public String getCzasUzycia() {
        return czasUzycia;
    }

    public void setCzasUzycia(String czasUzycia) {
        this.czasUzycia = czasUzycia;
    }

    @Override
    public String toString() {
        // Prints the operator, the equipment and the whole parent record through their own
        // toString, so one line can grow long.
        return "SprzetSilnikowyWInnymDzialaniu{" +
                "idWiersza=" + idWiersza +
                ", sprzet=" + sprzet +
                ", strazak=" + strazak +
                ", zuzytePaliwo='" + zuzytePaliwo + '\'' +
                ", uwagi='" + uwagi + '\'' +
                ", inneDzialanie=" + inneDzialanie +
                ", czasUzycia='" + czasUzycia + '\'' +
                '}';
    }
}
