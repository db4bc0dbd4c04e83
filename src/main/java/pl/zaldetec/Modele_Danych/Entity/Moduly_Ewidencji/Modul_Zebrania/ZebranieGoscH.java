/*
 * Holds one guest entry of a meeting: a link to a StrazakH, a link to a ZebranieH and a FUNKCJA
 * text, with JPA annotations naming table ZEBRANIA_GOSCIE in schema ZALDETEC. It has plain getters
 * and setters and no logic, and toString prints every field.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Zebrania;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Strazacy.StrazakH;

@Table(name = "ZEBRANIA_GOSCIE", schema = "ZALDETEC")

public class ZebranieGoscH {
    /**
     * Key taken from the database identity column; as an int it reads 0 until a value is set.
     */
    @Id
    @GeneratedValue (strategy = GenerationType.IDENTITY)
    @Column (name = "GOSC_ZEBRANIA_ID")
    private int idWiersza;
    /**
     * Many guest rows may point at the same StrazakH; column ID_GOSCIA holds its key.
     */
    @ManyToOne
    @JoinColumn (name = "ID_GOSCIA")
    private StrazakH strazak;
    /**
     * ZEBRANIE_ID joins to the meeting, the same column name ZebranieH uses for its own key.
     */
    @ManyToOne
    @JoinColumn (name = "ZEBRANIE_ID")
    private ZebranieH zebranie;
    @Column (name = "FUNKCJA")
    private String funkcja;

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

    public ZebranieH getZebranie() {
        return zebranie;
    }

    public void setZebranie(ZebranieH zebranie) {
        this.zebranie = zebranie;
    }

    public String getFunkcja() {
        return funkcja;
    }

    public void setFunkcja(String funkcja) {
        this.funkcja = funkcja;
    }



    @Override
    public String toString() {
        // Calls toString on the linked StrazakH and ZebranieH, so their text is nested in this
        // output, and a null link prints as null.
        return "GoscZebraniaDb{" +
                "idWiersza=" + idWiersza +
                ", strazak=" + strazak +
                ", zebranie=" + zebranie +
                ", funkcja='" + funkcja + '\'' +
                '}';
    }
}
