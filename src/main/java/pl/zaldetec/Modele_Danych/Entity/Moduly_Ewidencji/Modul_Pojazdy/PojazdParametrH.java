/*
 * Holds one parameter entry for a vehicle: a name, a kind, a unit and a text value. It keeps a
 * reference to the owning PojazdH object rather than its raw key. The JPA annotations map each
 * field to a column and the reference to the POJAZD_ID join column, and the accessors pass values
 * through unchanged.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Pojazdy;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Persistent row of ZALDETEC.POJAZDY_PARAMETRY. The owning vehicle is a PojazdH reference
 * joined through column POJAZD_ID.
 */
@Table(name = "POJAZDY_PARAMETRY", schema = "ZALDETEC")
public class PojazdParametrH {
    @Id
    @Column(name = "P_PARAMETRY_ID")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int idWiersza;

    @ManyToOne
    @JoinColumn(name = "POJAZD_ID")
    private PojazdH pojazd;

    /**
     * The field and its accessors use the name jendostka while the column is JEDNOSTKA, so
     * property-based queries must say jendostka.
     */
    @Column(name = "JEDNOSTKA")
    private String jendostka;

    @Column(name = "RODZAJ")
    private String rodzajParametru;

    @Column(name = "NAZWA")
    private String nazwaParametru;

    /**
     * Stored as text, unlike the double value in SprzetParametrH, so any numeric comparison or sum
     * needs the caller to parse it first.
     */
    @Column(name = "WARTOSC")
    private String wartoscParametru;

    public PojazdParametrH() {
    }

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

    public String getJendostka() {
        return jendostka;
    }

    public void setJendostka(String jendostka) {
        this.jendostka = jendostka;
    }

    public String getRodzajParametru() {
        return rodzajParametru;
    }

    public void setRodzajParametru(String rodzajParametru) {
        this.rodzajParametru = rodzajParametru;
    }

    public String getNazwaParametru() {
        return nazwaParametru;
    }

    public void setNazwaParametru(String nazwaParametru) {
        this.nazwaParametru = nazwaParametru;
    }

    public String getWartoscParametru() {
        return wartoscParametru;
    }

    public void setWartoscParametru(String wartoscParametru) {
        this.wartoscParametru = wartoscParametru;
    }

    @Override
    public String toString() {
        // Embeds the full PojazdH.toString through pojazd, so one line also carries every vehicle
        // column, and a null pojazd prints as "pojazd=null".
        return "ParametrPojazdu{" +
                "idWiersza=" + idWiersza +
                ", pojazd=" + pojazd +
                ", jendostka='" + jendostka + '\'' +
                ", rodzajParametru='" + rodzajParametru + '\'' +
                ", nazwaParametru='" + nazwaParametru + '\'' +
                ", wartoscParametru='" + wartoscParametru + '\'' +
                '}';
    }
}
