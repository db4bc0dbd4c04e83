/*
 * Mutable holder for one WniosekOOdznaczenieH record with thirteen private fields: two int
 * identifiers and eleven Strings. Each field has a getter and setter that pass the value through
 * unchanged. Apart from toString, which renders every field into one line of text, no method
 * checks, converts or combines values. dataWniosku, status and the two odznaczenia fields are
 * therefore plain text whose format is set by whoever fills them. Unset ints read 0 and unset
 * Strings read null.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Pozostale.Modul_Wnioski;

public class WniosekOOdznaczenieH {
    private int identyfikator;
    /**
     * identyfikatorStrazaka is a plain int with no check that it points at an existing record; 0
     * is what an unset value reads.
     */
    private int identyfikatorStrazaka;
    private String nazwaOdznaczenia;
    private String obecnyStopien;
    private String obecnaFunkcja;
    private String obecneMiejscePracy;
    private String adres;
    private String obecnyZawod;
    private String uzasadnienie;
    /**
     * dataWniosku is text, not a date type, so no ordering, range or format check applies to it.
     */
    private String dataWniosku;
    private String odznaczeniaPanstwowe;
    private String odznaczeniaZOSPRP;
    /**
     * status is an unrestricted String; the class defines no set of allowed values and no
     * transitions between them.
     */
    private String status;

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorStrazaka() {
        return identyfikatorStrazaka;
    }

    public void setIdentyfikatorStrazaka(int identyfikatorStrazaka) {
        this.identyfikatorStrazaka = identyfikatorStrazaka;
    }

    public String getNazwaOdznaczenia() {
        return nazwaOdznaczenia;
    }

    public void setNazwaOdznaczenia(String nazwaOdznaczenia) {
        this.nazwaOdznaczenia = nazwaOdznaczenia;
    }

    public String getObecnyStopien() {
        return obecnyStopien;
    }

    public void setObecnyStopien(String obecnyStopien) {
        this.obecnyStopien = obecnyStopien;
    }

    public String getObecnaFunkcja() {
        return obecnaFunkcja;
    }

    public void setObecnaFunkcja(String obecnaFunkcja) {
        this.obecnaFunkcja = obecnaFunkcja;
    }

    public String getObecneMiejscePracy() {
        return obecneMiejscePracy;
    }

    public void setObecneMiejscePracy(String obecneMiejscePracy) {
        this.obecneMiejscePracy = obecneMiejscePracy;
    }

    public String getAdres() {
        return adres;
    }

    public void setAdres(String adres) {
        this.adres = adres;
    }

    public String getObecnyZawod() {
        return obecnyZawod;
    }

    public void setObecnyZawod(String obecnyZawod) {
        this.obecnyZawod = obecnyZawod;
    }

    public String getUzasadnienie() {
        return uzasadnienie;
    }

    public void setUzasadnienie(String uzasadnienie) {
        this.uzasadnienie = uzasadnienie;
    }

    public String getDataWniosku() {
        return dataWniosku;
    }

    public void setDataWniosku(String dataWniosku) {
        this.dataWniosku = dataWniosku;
    }

    public String getOdznaczeniaPanstwowe() {
        return odznaczeniaPanstwowe;
    }

    public void setOdznaczeniaPanstwowe(String odznaczeniaPanstwowe) {
        this.odznaczeniaPanstwowe = odznaczeniaPanstwowe;
    }

    public String getOdznaczeniaZOSPRP() {
        return odznaczeniaZOSPRP;
    }

    public void setOdznaczeniaZOSPRP(String odznaczeniaZOSPRP) {
        this.odznaczeniaZOSPRP = odznaczeniaZOSPRP;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Builds the text by concatenation in field order, wrapping String fields in single quotes and
     * leaving ints unquoted. A null String prints as the word null inside the quotes, so an unset
     * status gives status='null', which reads the same as a status holding the text null. With
     * identyfikator 7, the output contains identyfikator=7 with no quotes.
     */
    @Override
    public String toString() {
        return "WniosekOOdznaczenieM{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", nazwaOdznaczenia='" + nazwaOdznaczenia + '\'' +
                ", obecnyStopien='" + obecnyStopien + '\'' +
                ", obecnaFunkcja='" + obecnaFunkcja + '\'' +
                ", obecneMiejscePracy='" + obecneMiejscePracy + '\'' +
                ", adres='" + adres + '\'' +
                ", obecnyZawod='" + obecnyZawod + '\'' +
                ", uzasadnienie='" + uzasadnienie + '\'' +
                ", dataWniosku='" + dataWniosku + '\'' +
                ", odznaczeniaPanstwowe='" + odznaczeniaPanstwowe + '\'' +
                ", odznaczeniaZOSPRP='" + odznaczeniaZOSPRP + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
