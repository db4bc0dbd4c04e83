/*
 * Mutable holder for one SkladkaH record: nine private fields, each with a plain getter and setter
 * that store and return the value unchanged. Nothing is validated or derived, and no field depends
 * on another. Int fields read 0 and String fields read null until they are set.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Pozostale.Modul_Skarbnik;

public class SkladkaH {
    private int identyfikator;
    private int wysokoscSkladki;
    /**
     * dataOplacenia and skladkaZaRok are kept as free text, not as parsed dates or years, so any
     * format a caller passes is accepted and returned as given.
     */
    private String dataOplacenia;
    private String skladkaZaRok;
    private String kwoteOtrzymal;
    /**
     * identyfikatorStrazaka and identyfikatorKsiegowego are plain ints, so they cannot hold null;
     * an unset link reads as 0, and nothing checks that the number refers to an existing record.
     */
    private int identyfikatorStrazaka;
    private String rodzaj;
    private String imieINazwisko;
    private int identyfikatorKsiegowego;

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getWysokoscSkladki() {
        return wysokoscSkladki;
    }

    public void setWysokoscSkladki(int wysokoscSkladki) {
        this.wysokoscSkladki = wysokoscSkladki;
    }

    public String getDataOplacenia() {
        return dataOplacenia;
    }

    public void setDataOplacenia(String dataOplacenia) {
        this.dataOplacenia = dataOplacenia;
    }

    public String getSkladkaZaRok() {
        return skladkaZaRok;
    }

    public void setSkladkaZaRok(String skladkaZaRok) {
        this.skladkaZaRok = skladkaZaRok;
    }

    public String getKwoteOtrzymal() {
        return kwoteOtrzymal;
    }

    public void setKwoteOtrzymal(String kwoteOtrzymal) {
        this.kwoteOtrzymal = kwoteOtrzymal;
    }

    public int getIdentyfikatorStrazaka() {
        return identyfikatorStrazaka;
    }

    public void setIdentyfikatorStrazaka(int identyfikatorStrazaka) {
        this.identyfikatorStrazaka = identyfikatorStrazaka;
    }

    public String getRodzaj() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj = rodzaj;
    }

    public String getImieINazwisko() {
        return imieINazwisko;
    }

    public void setImieINazwisko(String imieINazwisko) {
        this.imieINazwisko = imieINazwisko;
    }

    public int getIdentyfikatorKsiegowego() {
        return identyfikatorKsiegowego;
    }

    public void setIdentyfikatorKsiegowego(int identyfikatorKsiegowego) {
        this.identyfikatorKsiegowego = identyfikatorKsiegowego;
    }

}
