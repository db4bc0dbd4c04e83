/*
 * Maps a firefighter's personal and service data to the STRAZACY table for loading and saving
 * through JPA, one field per column. The generated STRAZAK_ID is the key that the examination,
 * contact, award, service and training entities point at through their many-to-one links. This
 * class holds no reference back to them, so those rows are found from their side. Apart from plain
 * getters and setters it offers a joined first-and-last name and a text dump of all fields.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Strazacy;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Klasa (Encja) modelu danych dla modułu Strażacy (STRAŻACY)
 * Hibernate
 */

@Entity
@Table ( name = "STRAZACY", schema = "ZALDETEC")
public class StrazakH {

    //pola

    @Id
    @GeneratedValue( strategy = GenerationType.IDENTITY)
    @Column ( name = "STRAZAK_ID")
    private int identyfikator;

    @Column (name = "IMIE")
    private String imie;

    @Column (name = "NAZWISKO")
    private String nazwisko;

    // Kept as text, so leading zeros survive. The class checks neither its length nor whether it
    // holds only digits.
    @Column (name = "PESEL")
    private String pesel;

    // Each date setter below stores the passed Date object itself, not a copy. Changing that
    // object after the call therefore also changes this entity.
    @Column (name = "DATA_URODZENIA")
    private Date dataUrodzenia;

    @Column (name = "DATA_WSTAPIENIA")
    private Date dataWstapienia;

    @Column (name = "STOPIEN")
    private String stopien;

    @Column (name = "FUNKCJA")
    private String funkcja;

    @Column (name = "WYKSZTALCENIE")
    private String wyksztalcenie;

    @Column (name = "IMIEOJCA")
    private String imieOjca;

    @Column (name = "MIEJSCEURODZENIA")
    private String miejsceUrodzenia;

    @Column (name = "PLEC")
    private String plec;

    @Column (name = "ZAWOD")
    private String zawod;

    @Column (name = "MIEJSCEPRACY")
    private String miejscePracy;

    @Column (name = "UDZIALWAKCJACH")
    private String udzialWAkcjach;


    @Column (name = "NUMER_LEGITYMACJI")
    private String numerLegitymacji;

    @Column (name = "DRUGIE_IMIE")
    private String drugieImie;

    @Column (name = "RODZAJ")
    private String rodzaj;

    // Plain text column. Nothing in this class limits it to a fixed set of values.
    @Column (name = "ARCHIWUM")
    private String archiwum;



    //getter and setter


    public int getIdentyfikator() {
        // Returns 0 for a firefighter that has not been inserted yet. The database assigns
        // STRAZAK_ID, and the provider sets this field only after the insert.
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public String getImie() {
        return imie;
    }

    public void setImie(String imie) {
        this.imie = imie;
    }

    public String getNazwisko() {
        return nazwisko;
    }

    public void setNazwisko(String nazwisko) {
        this.nazwisko = nazwisko;
    }

    // The mapping annotations sit on fields, so JPA uses field access. This computed getter is
    // therefore not treated as a mapped column.
    public String getImieINazwisko (){
        // Joins first and last name with a single space and leaves out drugieImie. Java string
        // concatenation turns a null part into the word null: for example, imie Jan and nazwisko
        // null give "Jan null".
        return imie + " " + nazwisko;
    }

    public String getPesel() {
        return pesel;
    }

    public void setPesel(String pesel) {
        this.pesel = pesel;
    }

    public Date getDataUrodzenia() {
        return dataUrodzenia;
    }

    public void setDataUrodzenia(Date dataUrodzenia) {
        this.dataUrodzenia = dataUrodzenia;
    }

    public Date getDataWstapienia() {
        return dataWstapienia;
    }

    public void setDataWstapienia(Date dataWstapienia) {
        this.dataWstapienia = dataWstapienia;
    }

    public String getStopien() {
        return stopien;
    }

    public void setStopien(String stopien) {
        this.stopien = stopien;
    }

    public String getFunkcja() {
        return funkcja;
    }

    public void setFunkcja(String funkcja) {
        this.funkcja = funkcja;
    }

    public String getWyksztalcenie() {
        return wyksztalcenie;
    }

    public void setWyksztalcenie(String wyksztalcenie) {
        this.wyksztalcenie = wyksztalcenie;
    }

    public String getImieOjca() {
        return imieOjca;
    }

    public void setImieOjca(String imieOjca) {
        this.imieOjca = imieOjca;
    }

    public String getMiejsceUrodzenia() {
        return miejsceUrodzenia;
    }

    public void setMiejsceUrodzenia(String miejsceUrodzenia) {
        this.miejsceUrodzenia = miejsceUrodzenia;
    }

    public String getPlec() {
        return plec;
    }

    public void setPlec(String plec) {
        this.plec = plec;
    }

    public String getZawod() {
        return zawod;
    }

    public void setZawod(String zawod) {
        this.zawod = zawod;
    }

    public String getMiejscePracy() {
        return miejscePracy;
    }

    public void setMiejscePracy(String miejscePracy) {
        this.miejscePracy = miejscePracy;
    }

    public String getUdzialWAkcjach() {
        return udzialWAkcjach;
    }

    public void setUdzialWAkcjach(String udzialWAkcjach) {
        this.udzialWAkcjach = udzialWAkcjach;
    }

    public String getNumerLegitymacji() {
        return numerLegitymacji;
    }

    public void setNumerLegitymacji(String numerLegitymacji) {
        this.numerLegitymacji = numerLegitymacji;
    }

    public String getDrugieImie() {
        return drugieImie;
    }

    public void setDrugieImie(String drugieImie) {
        this.drugieImie = drugieImie;
    }

    public String getRodzaj() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj = rodzaj;
    }

    public String getArchiwum() { return archiwum; }

    public void setArchiwum(String archiwum) { this.archiwum = archiwum; }

    @Override
    public String toString() {
        // Lists every mapped field and no related entity. Because of that, the toString methods of
        // the linked entities can embed this text without looping back.
        return "Strazak{" +
                "identyfikator=" + identyfikator +
                ", imie='" + imie + '\'' +
                ", nazwisko='" + nazwisko + '\'' +
                ", pesel='" + pesel + '\'' +
                ", dataUrodzenia=" + dataUrodzenia +
                ", dataWstapienia=" + dataWstapienia +
                ", stopien='" + stopien + '\'' +
                ", funkcja='" + funkcja + '\'' +
                ", wyksztalcenie='" + wyksztalcenie + '\'' +
                ", imieOjca='" + imieOjca + '\'' +
                ", miejsceUrodzenia='" + miejsceUrodzenia + '\'' +
                ", plec='" + plec + '\'' +
                ", zawod='" + zawod + '\'' +
                ", miejscePracy='" + miejscePracy + '\'' +
                ", udzialWAkcjach='" + udzialWAkcjach + '\'' +

                ", numerLegitymacji='" + numerLegitymacji + '\'' +
                ", drugieImie='" + drugieImie + '\'' +
                ", rodzaj='" + rodzaj + '\'' +
                ", archiwum='" +  archiwum + '\'' +
                '}';
    }
}
