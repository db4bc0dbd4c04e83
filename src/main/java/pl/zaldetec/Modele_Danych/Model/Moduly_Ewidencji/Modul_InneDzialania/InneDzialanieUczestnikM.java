/*
 * Maps one CWICZENIA_UCZESTNICY row onto fields and renders it as SQL insert, update and delete
 * text. Callers fill the fields through setters and then take one of the query strings; the
 * getters read state only and never change it. Ids are concatenated as plain numbers, and the five
 * text fields, including the three time strings, go through sqlTekst into quoted literals or NULL.
 * identyfikator serves only as the UCZESTNIK_ID key of update and delete, and
 * identyfikatorInnegoDzialania is written only by the insert.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_InneDzialania;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class InneDzialanieUczestnikM extends ModelMNadrzedny implements InterfejsModelu {
    /**
     * Key compared with UCZESTNIK_ID; it stays 0 until a setter changes it.
     */
    private int identyfikator;
    private int identyfikatorInnegoDzialania;
    /**
     * Stored in STRAZAK_ID by both insert and update.
     */
    private int identyfikatorUczestnika;
    /**
     * Stored in POJAZD_ID as a bare number, 0 when unset.
     */
    private int identyfikatorPojazdu;
    private String czasRozpoczecia;
    private String czasZakonczenia;
    /**
     * Written to CZAS_TRWANIA; nothing in this class computes it from czasRozpoczecia and
     * czasZakonczenia, so the caller sets all three times separately and they are stored exactly
     * as given.
     */
    private String czasUdzialu;
    private String funkcja;
    private String uwagi;

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorInnegoDzialania() {
        return identyfikatorInnegoDzialania;
    }

    public void setIdentyfikatorInnegoDzialania(int identyfikatorInnegoDzialania) {
        this.identyfikatorInnegoDzialania = identyfikatorInnegoDzialania;
    }

    public int getIdentyfikatorUczestnika() {
        return identyfikatorUczestnika;
    }

    public void setIdentyfikatorUczestnika(int identyfikatorUczestnika) {
        this.identyfikatorUczestnika = identyfikatorUczestnika;
    }

    public int getIdentyfikatorPojazdu() {
        return identyfikatorPojazdu;
    }

    public void setIdentyfikatorPojazdu(int identyfikatorPojazdu) {
        this.identyfikatorPojazdu = identyfikatorPojazdu;
    }

    public String getCzasRozpoczecia() {
        return czasRozpoczecia;
    }

    public void setCzasRozpoczecia(String czasRozpoczecia) {
        this.czasRozpoczecia = czasRozpoczecia;
    }

    public String getCzasZakonczenia() {
        return czasZakonczenia;
    }

    public void setCzasZakonczenia(String czasZakonczenia) {
        this.czasZakonczenia = czasZakonczenia;
    }

    public String getCzasUdzialu() {
        return czasUdzialu;
    }

    public void setCzasUdzialu(String czasUdzialu) {
        this.czasUdzialu = czasUdzialu;
    }

    public String getFunkcja() {
        return funkcja;
    }

    public void setFunkcja(String funkcja) {
        this.funkcja = funkcja;
    }

    public String getUwagi() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi = uwagi;
    }

    /**
     * Overrides the interface method with an empty body, so calling it leaves every field as it
     * was.
     */
    @Override
    public void getDataFromJSON(String json) {

    }

    @JsonIgnore
    @Override
    public String getInsertQuery() {
        // The VALUES list must follow the column list: FUNKCJA and UWAGI, then POJAZD_ID, then the
        // three time strings, with CWICZENIA_ID last. identyfikator is not inserted. The times are
        // stored as quoted text (or NULL) in whatever format the strings hold.
        String query= "INSERT INTO CWICZENIA_UCZESTNICY(STRAZAK_ID, FUNKCJA, UWAGI, POJAZD_ID," +
                " CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, CWICZENIA_ID) VALUES(" +
                identyfikatorUczestnika+", "+sqlTekst(funkcja)+", "+sqlTekst(uwagi)+", "+identyfikatorPojazdu+"," +
                " "+sqlTekst(czasRozpoczecia)+", "+sqlTekst(czasZakonczenia)+", "+sqlTekst(czasUdzialu)+", "+identyfikatorInnegoDzialania+")";

        return query;
    }

    @JsonIgnore
    @Override
    public String getUpdateQuery() {
        // Rewrites every column except CWICZENIA_ID, so this statement cannot move a row to
        // another CWICZENIA_ID; for example funkcja null and identyfikator 7 give FUNKCJA=NULL ...
        // where UCZESTNIK_ID=7.
        String query="update CWICZENIA_UCZESTNICY set STRAZAK_ID="+identyfikatorUczestnika+", FUNKCJA="+sqlTekst(funkcja)+"," +
                " UWAGI="+sqlTekst(uwagi)+", POJAZD_ID="+identyfikatorPojazdu+", CZAS_ROZPOCZECIA="+sqlTekst(czasRozpoczecia)+"," +
                " CZAS_ZAKONCZENIA="+sqlTekst(czasZakonczenia)+", CZAS_TRWANIA="+sqlTekst(czasUdzialu)+
                " where UCZESTNIK_ID="+identyfikator+"";
        return query;
    }

    @JsonIgnore
    @Override
    public String getDeleteQuery() {
        // Filters on UCZESTNIK_ID only; with identyfikator still 0 the condition reads
        // UCZESTNIK_ID=0.
        String query="DELETE FROM CWICZENIA_UCZESTNICY WHERE UCZESTNIK_ID="+identyfikator+"";
        return query;
    }

    /**
     * Returns the value as a '...' literal with single quotes doubled, for example it's becomes
     * 'it''s'. Null comes back as SQL NULL.
     */
    private static String sqlTekst(String wartosc) {
        // Same quoting rule as the other models in this document, so text is stored identically
        // whichever class writes it.
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    @Override
    public String toString() {
        // Lists all nine fields; text is shown in single quotes without escaping and a null
        // appears as null.
        return "InneDzialanieUczestnikM{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorInnegoDzialania=" + identyfikatorInnegoDzialania +
                ", identyfikatorUczestnika=" + identyfikatorUczestnika +
                ", identyfikatorPojazdu=" + identyfikatorPojazdu +
                ", czasRozpoczecia='" + czasRozpoczecia + '\'' +
                ", czasZakonczenia='" + czasZakonczenia + '\'' +
                ", czasUdzialu='" + czasUdzialu + '\'' +
                ", funkcja='" + funkcja + '\'' +
                ", uwagi='" + uwagi + '\'' +
                '}';
    }
}
