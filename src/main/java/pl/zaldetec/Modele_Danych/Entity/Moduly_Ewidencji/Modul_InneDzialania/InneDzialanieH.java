/*
 * Maps one row of CWICZENIA in the ZALDETEC schema; among the shown classes it is the only one
 * annotated @Entity. The vehicle, hand-equipment, motor-equipment and participant classes each
 * hold a many-to-one reference to it, so one row here groups any number of rows in those tables.
 * Each field has a plain getter and setter with no checks, and toString prints every field.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_InneDzialania;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CWICZENIA", schema = "ZALDETEC")
public class InneDzialanieH {

    /**
     * The key is generated by the database on insert; the int is 0 until the row has been saved
     * and its id read back.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "CWICZENIE_ID")
    private int idWiersza;

    @Column(name = "NAZWA")
    private String nazwa;

    /**
     * Start and end are java.sql.Timestamp, which keeps date and time of day; either may be null,
     * since nothing here checks them.
     */
    @Column(name = "CZAS_ROZPOCZECIA")
    private Timestamp czasRozpoczecia;

    @Column(name = "CZAS_ZAKONCZENIA")
    private Timestamp czasZakonczenia;

    @Column(name = "OPIS")
    private String opis;

    /**
     * Held as free text and not computed from the two timestamps in this class, so whoever sets
     * the times must also set this value to keep the three consistent.
     */
    @Column(name = "CZAS_TRWANIA")
    private String czasTrwania;

    @Column(name = "STATYSTYKA")
    private String statystyka;

    @Column(name = "RODZAJ")
    private String rodzaj;

    /**
     * A String flag column; this class gives its values no meaning.
     */
    @Column(name = "ARCHIWUM")
    private String archiwum;

    public int getIdWiersza() {
        return idWiersza;
    }

    /**
     * Overwriting the generated key on a saved row changes which database row the object stands
     * for.
     */
    public void setIdWiersza(int idWiersza) {
        this.idWiersza = idWiersza;
    }

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }

    public Timestamp getCzasRozpoczecia() {
        return czasRozpoczecia;
    }

    public void setCzasRozpoczecia(Timestamp czasRozpoczecia) {
        this.czasRozpoczecia = czasRozpoczecia;
    }

    public Timestamp getCzasZakonczenia() {
        return czasZakonczenia;
    }

    public void setCzasZakonczenia(Timestamp czasZakonczenia) {
        this.czasZakonczenia = czasZakonczenia;
    }

    public String getOpis() {
        return opis;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public String getCzasTrwania() {
        return czasTrwania;
    }

    public void setCzasTrwania(String czasTrwania) {
        this.czasTrwania = czasTrwania;
    }

    public String getStatystyka() {
        return statystyka;
    }

    public void setStatystyka(String statystyka) {
        this.statystyka = statystyka;
    }

    public String getRodzaj() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj = rodzaj;
    }

    public String getArchiwum() {
        return archiwum;
    }

    public void setArchiwum(String archiwum) {
        this.archiwum = archiwum;
    }

    @Override
    public String toString() {
        // Each field is inserted as is: text fields are wrapped in single quotes, and a null
        // prints as null, e.g. nazwa='null'.
        return "InneDzialanie{" +
                "idWiersza=" + idWiersza +
                ", nazwa='" + nazwa + '\'' +
                ", czasRozpoczecia=" + czasRozpoczecia +
                ", czasZakonczenia=" + czasZakonczenia +
                ", opis='" + opis + '\'' +
                ", czasTrwania='" + czasTrwania + '\'' +
                ", statystyka='" + statystyka + '\'' +
                ", rodzaj='" + rodzaj + '\'' +
                ", archiwum='" + archiwum + '\'' +
                '}';
    }
}
