/*
 * Records which StrazakH was alerted for which AkcjaH. A row holds only its generated key and
 * these two references.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Akcje;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Strazacy.StrazakH;

/**
 * Maps ZALDETEC.AKCJE_ALARM, where each row pairs one AkcjaH with one StrazakH.
 */
@Table(name = "AKCJE_ALARM", schema = "ZALDETEC")
public class AkcjaUczestnikAlarmuH {

    /**
     * ALARM_ID comes from the database identity column; a new object holds 0.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ALARM_ID")
    private int idAlarmu;

    /**
     * The row is joined through AKCJA_ID and STRAZAK_ID. One action can therefore have many alarm
     * rows, and one person can appear in the alarm rows of many actions.
     */
    @ManyToOne
    @JoinColumn(name = "AKCJA_ID")
    private AkcjaH akcja;

    @ManyToOne
    @JoinColumn(name = "STRAZAK_ID")
    private StrazakH strazak;

    public int getIdAlarmu() {
        return idAlarmu;
    }

    public void setIdAlarmu(int idAlarmu) {
        this.idAlarmu = idAlarmu;
    }

    public AkcjaH getAkcja() {
        return akcja;
    }

    public void setAkcja(AkcjaH akcja) {
        this.akcja = akcja;
    }

    public StrazakH getStrazak() {
        return strazak;
    }

    public void setStrazak(StrazakH strazak) {
        this.strazak = strazak;
    }

    @Override
    public String toString() {
        // Prints both references in full through their own toString.
        return "UczestnikAlarmu{" +
                "idAlarmu=" + idAlarmu +
                ", akcja=" + akcja +
                ", strazak=" + strazak +
                '}';
    }
}
