/*
 * Holds one equipment work-card record: the equipment key and name, start and end times, place of
 * use, fuel figures and a note, exposed as bean properties. It follows the same model base class
 * and interface as the vehicle work card. Its query getters are marked @JsonIgnore so Jackson
 * serializes only the data properties. The identifiers are ints, and times and place are text.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_KartyPracy;

import com.fasterxml.jackson.annotation.JsonIgnore;

import org.apache.log4j.Logger;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

/**
 * Model (M) danych karta pracy sprzętu bazujący na
 * {@link ModelMNadrzedny} z operacjami CreateReadUpdateDelete - CRUD
 */
public class KartaPracySprzetuM extends ModelMNadrzedny implements InterfejsModelu {
    /**
     * Used only by getInsertQuery, which logs the statement text at debug level.
     */
    private static final Logger log = Logger.getLogger(KartaPracySprzetuM.class);

    /**
     * Row key, appended by getDeleteQuery after WIERSZ_ID=; it defaults to 0 when never set.
     */
    private int identyfikator;
    /**
     * Key of the equipment this card belongs to, kept alongside the readable nazwaSprzetu.
     */
    private int identyfikatorSprzetu;
    private String nazwaSprzetu;

    private String czasRozpoczeciePracy;
    private String czasZakonczeniePracy;
    /**
     * Duration as text, held exactly as set and not computed from the start and end times.
     */
    private String czasPracy;

    private String miejsceUzycia;

    //Stan paliwa
    private double zuzytePaliwoRozruch;
    /**
     * Stored as given rather than derived from zuzytePaliwoRozruch or anything else on the bean.
     */
    private double zuzytePaliwoSuma;

    private String opis;

    public int getIdentyfikator() {
        return identyfikator;
    }
    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorSprzetu() {
        return identyfikatorSprzetu;
    }
    public void setIdentyfikatorSprzetu(int identyfikatorSprzetu) {
        this.identyfikatorSprzetu = identyfikatorSprzetu;
    }

    public String getNazwaSprzetu() {
        return nazwaSprzetu;
    }
    public void setNazwaSprzetu(String nazwaSprzetu) {
        this.nazwaSprzetu = nazwaSprzetu;
    }

    public String getCzasRozpoczeciePracy() {
        return czasRozpoczeciePracy;
    }
    public void setCzasRozpoczeciePracy(String czasRozpoczeciePracy) {
        this.czasRozpoczeciePracy = czasRozpoczeciePracy;
    }

    public String getCzasZakonczeniePracy() {
        return czasZakonczeniePracy;
    }
    public void setCzasZakonczeniePracy(String czasZakonczeniePracy) {
        this.czasZakonczeniePracy = czasZakonczeniePracy;
    }

    public String getCzasPracy() {
        return czasPracy;
    }
    public void setCzasPracy(String czasPracy) {
        this.czasPracy = czasPracy;
    }

    public String getMiejsceUzycia() {
        return miejsceUzycia;
    }
    public void setMiejsceUzycia(String miejsceUzycia) {
        this.miejsceUzycia = miejsceUzycia;
    }

    public double getZuzytePaliwoRozruch() {
        return zuzytePaliwoRozruch;
    }
    public void setZuzytePaliwoRozruch(double zuzytePaliwoRozruch) {
        this.zuzytePaliwoRozruch = zuzytePaliwoRozruch;
    }

    public double getZuzytePaliwoSuma() {
        return zuzytePaliwoSuma;
    }
    public void setZuzytePaliwoSuma(double zuzytePaliwoSuma) {
        this.zuzytePaliwoSuma = zuzytePaliwoSuma;
    }

    public String getOpis() {
        return opis;
    }
    public void setOpis(String opis) {
        this.opis = opis;
    }

    @Override
    public void getDataFromJSON(String json) {

    }

    @JsonIgnore
    @Override
    public String getInsertQuery() {
        String query = "";
        log.debug(query);
        return query;
    }

    @JsonIgnore
    @Override
    public String getUpdateQuery() {
        String query = "";
        return query;
    }

    @JsonIgnore
    @Override
    public String getDeleteQuery() {
        String query = "... WHERE WIERSZ_ID=" + identyfikator + "";
        return query;
    }

    @Override
    public String toString() {
        // Prints all ten data fields, including nazwaSprzetu, under the label PracaSprzetu.
        return "PracaSprzetu{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorSprzetu=" + identyfikatorSprzetu +
                ", nazwaSprzetu=" + nazwaSprzetu +
                ", czasRozpoczeciePracy=" + czasRozpoczeciePracy +
                ", czasZakonczeniePracy=" + czasZakonczeniePracy +
                ", czasPracy=" + czasPracy +
                ", miejsceUzycia=" + miejsceUzycia +
                ", zuzytePaliwoRozruch=" + zuzytePaliwoRozruch +
                ", zuzytePaliwoSuma=" + zuzytePaliwoSuma +
                ", opis=" + opis +
                '}';
    }
}
