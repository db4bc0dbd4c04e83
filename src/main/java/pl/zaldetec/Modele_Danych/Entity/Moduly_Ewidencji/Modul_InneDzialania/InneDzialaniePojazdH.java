/*
 * Maps one row of CWICZENIA_POJAZDY, linking a PojazdH vehicle to an InneDzialanieH record through
 * the POJAZD_ID and CWICZENIE_ID foreign keys. It also stores kilometres driven, fuel use and
 * remarks for that vehicle. Accessors copy values straight in and out.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_InneDzialania;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Pojazdy.PojazdH;

@Table(name = "CWICZENIA_POJAZDY", schema = "ZALDETEC")
public class InneDzialaniePojazdH {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "CWICZENIA_POJAZDY_ID")
    private int idWiersza;

    /**
     * Many rows may point at the same vehicle; the join column holds the vehicle's key, not a copy
     * of its data.
     */
    @ManyToOne
    @JoinColumn(name = "POJAZD_ID")
    private PojazdH pojazd;

    /**
     * A primitive int has no null, so an unset distance reads as 0.
     */
    @Column(name = "LICZBA_KILOMETROW")
    private int liczbaKilometrow;

    /**
     * The column name says the consumption is calculated, but nothing in this class calculates it;
     * it is stored as whatever text the caller sets.
     */
    @Column(name = "ZUZYCIE_PALIWA_OBLICZONE")
    private String zuzytePaliwo;

    @Column(name = "UWAGI")
    private String uwagi;

    @ManyToOne
    @JoinColumn(name = "CWICZENIE_ID")
    private InneDzialanieH inneDzialanie;

    public int getIdWiersza() {
        return idWiersza;
    }

    public void setIdWiersza(int idWiersza) {
        this.idWiersza = idWiersza;
    }

    public PojazdH getPojazd() {
        return pojazd;
    }

    public void setPojazd(PojazdH pojazd) {
        this.pojazd = pojazd;
    }

    public int getLiczbaKilometrow() {
        return liczbaKilometrow;
    }

    public void setLiczbaKilometrow(int liczbaKilometrow) {
        this.liczbaKilometrow = liczbaKilometrow;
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

    @Override
    public String toString() {
        // The vehicle and the parent record are printed through their own toString, so the output
        // nests the full InneDzialanie text. The label at the front is not the class name.
        return "PojazdWInnymDzialaniu{" +
                "idWiersza=" + idWiersza +
                ", pojazd=" + pojazd +
                ", liczbaKilometrow=" + liczbaKilometrow +
                ", zuzytePaliwo='" + zuzytePaliwo + '\'' +
                ", uwagi='" + uwagi + '\'' +
                ", inneDzialanie=" + inneDzialanie +
                '}';
    }

}
