/*
 * Holds one role as a plain data object: an int identifier, a name and one String value for each
 * of eighteen application areas, from strazacy through zebrania. Values go in and out only through
 * the setters and getters, with no checks or conversion on the way. The query getters required
 * through the parent class or interface return null, so a caller asking this model for SQL
 * receives null rather than statement text.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class RolaM extends ModelMNadrzedny implements InterfejsModelu {

    /**
     * As an int, identyfikator reads 0 until it is set, while every String field below reads null
     * until its setter runs.
     */
    private int identyfikator;
    private String nazwa;
    /**
     * Each field from here through zebrania holds one text value per area. The class never parses,
     * trims or validates these values, so their format is whatever the setter last received.
     */
    private String strazacy;
    private String akcje;
    private String sprzet;
    private String pojazdy;
    private String wydarzenia;
    private String zawody;
    private String umundurowanie;
    private String inneDzialania;
    private String przypomnienia;
    private String archiwum;
    private String statystyki;
    private String jednostka;
    private String ustawienia;
    private String odznaczenia;
    private String skladki;
    private String kreatorTabel;
    private String tablica;
    private String zebrania;

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public String getNazwa() {
        return nazwa;
    }

    /**
     * Like every setter in the class, it stores the argument unchanged, null included, and touches
     * no other field.
     */
    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }

    public String getStrazacy() {
        return strazacy;
    }

    public void setStrazacy(String strazacy) {
        this.strazacy = strazacy;
    }

    public String getAkcje() {
        return akcje;
    }

    public void setAkcje(String akcje) {
        this.akcje = akcje;
    }

    public String getSprzet() {
        return sprzet;
    }

    public void setSprzet(String sprzet) {
        this.sprzet = sprzet;
    }

    public String getPojazdy() {
        return pojazdy;
    }

    public void setPojazdy(String pojazdy) {
        this.pojazdy = pojazdy;
    }

    public String getWydarzenia() {
        return wydarzenia;
    }

    public void setWydarzenia(String wydarzenia) {
        this.wydarzenia = wydarzenia;
    }

    public String getZawody() {
        return zawody;
    }

    public void setZawody(String zawody) {
        this.zawody = zawody;
    }

    public String getUmundurowanie() {
        return umundurowanie;
    }

    public void setUmundurowanie(String umundurowanie) {
        this.umundurowanie = umundurowanie;
    }

    public String getInneDzialania() {
        return inneDzialania;
    }

    public void setInneDzialania(String inneDzialania) {
        this.inneDzialania = inneDzialania;
    }

    public String getPrzypomnienia() {
        return przypomnienia;
    }

    public void setPrzypomnienia(String przypomnienia) {
        this.przypomnienia = przypomnienia;
    }

    public String getArchiwum() {
        return archiwum;
    }

    public void setArchiwum(String archiwum) {
        this.archiwum = archiwum;
    }

    public String getStatystyki() {
        return statystyki;
    }

    public void setStatystyki(String statystyki) {
        this.statystyki = statystyki;
    }

    public String getJednostka() {
        return jednostka;
    }

    public void setJednostka(String jednostka) {
        this.jednostka = jednostka;
    }

    public String getUstawienia() {
        return ustawienia;
    }

    public void setUstawienia(String ustawienia) {
        this.ustawienia = ustawienia;
    }

    public String getOdznaczenia() {
        return odznaczenia;
    }

    public void setOdznaczenia(String odznaczenia) {
        this.odznaczenia = odznaczenia;
    }

    public String getSkladki() {
        return skladki;
    }

    public void setSkladki(String skladki) {
        this.skladki = skladki;
    }

    public String getKreatorTabel() {
        return kreatorTabel;
    }

    public void setKreatorTabel(String kreatorTabel) {
        this.kreatorTabel = kreatorTabel;
    }

    public String getTablica() {
        return tablica;
    }

    public void setTablica(String tablica) {
        this.tablica = tablica;
    }

    public String getZebrania() {
        return zebrania;
    }

    public void setZebrania(String zebrania) {
        this.zebrania = zebrania;
    }

    @Override
    public void getDataFromJSON(String json) {
    }

    @Override
    @JsonIgnore
    public String getInsertQuery() {
        return null;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery() {
        return null;
    }

    @Override
    @JsonIgnore
    public String getDeleteQuery() {
        return null;
    }

    @Override
    @JsonIgnore
    public String toString() {
        // Lists all twenty fields in declaration order under the label Rola. A field that was
        // never set appears as its default, for example identyfikator=0 and nazwa=null.
        return "Rola{" + "identyfikator=" + identyfikator + ", nazwa=" + nazwa + ", strazacy=" + strazacy + ", akcje=" + akcje + ", sprzet=" + sprzet + ", pojazdy=" + pojazdy + ", wydarzenia=" + wydarzenia + ", zawody=" + zawody + ", umundurowanie=" + umundurowanie + ", inneDzialania=" + inneDzialania + ", przypomnienia=" + przypomnienia + ", archiwum=" + archiwum + ", statystyki=" + statystyki + ", jednostka=" + jednostka + ", ustawienia=" + ustawienia + ", odznaczenia=" + odznaczenia + ", skladki=" + skladki + ", kreatorTabel=" + kreatorTabel + ", tablica=" + tablica + ", zebrania=" + zebrania + '}';
    }

    
}
