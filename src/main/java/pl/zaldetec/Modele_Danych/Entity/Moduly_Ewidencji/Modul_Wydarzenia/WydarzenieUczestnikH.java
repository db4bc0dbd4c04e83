/*
 * Links one StrazakH to one WydarzenieH together with a FUNKCJA text, one object per participant.
 * Its annotations point it at ZALDETEC.WYDARZENIA_UCZESTNICY, with STRAZAK_ID and WYDARZENIE_ID as
 * the foreign-key columns. Many such objects may reference the same event or the same StrazakH.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Wydarzenia;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Strazacy.StrazakH;

@Table(schema = "ZALDETEC", name = "WYDARZENIA_UCZESTNICY")
public class WydarzenieUczestnikH {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "UCZESTNIK_ID")
    private int idWiersza;
    /**
     * A many-to-one reference, so several participant rows can share one StrazakH key in
     * STRAZAK_ID.
     */
    @ManyToOne
    @JoinColumn(name = "STRAZAK_ID")
    private StrazakH strazak;
    @Column(name = "FUNKCJA")
    private String funkcja;
    @ManyToOne
    @JoinColumn(name = "WYDARZENIE_ID")
    private WydarzenieH wydarzenie;

    public WydarzenieUczestnikH() {
    }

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

    public String getFunkcja() {
        return funkcja;
    }

    public void setFunkcja(String funkcja) {
        this.funkcja = funkcja;
    }

    public WydarzenieH getWydarzenie() {
        return wydarzenie;
    }

    public void setWydarzenie(WydarzenieH wydarzenie) {
        this.wydarzenie = wydarzenie;
    }

    @Override
    public String toString() {
        // Nests the full WydarzenieH text, with all eight of its fields, and StrazakH's own
        // toString, so one line can get long; a null reference prints as wydarzenie=null.
        return "UczestnikWydarzenia{" +
                "idWiersz=" + idWiersza +
                ", strazak=" + strazak +
                ", funkcja='" + funkcja + '\'' +
                ", wydarzenie=" + wydarzenie +
                '}';
    }
}
