/*
 * Holds one event record and turns it into SQL text for the WYDARZENIA table. Setters fill the
 * fields, then getInsertQuery, getUpdateQuery or getDeleteQuery build a complete statement by
 * string concatenation. Every text value passes through tekstSql, so null becomes the NULL keyword
 * and embedded quotes are doubled. Update and delete find the row by identyfikator, so it must be
 * set first; an int that is never set stays 0, and the WHERE clause then reads WYDARZENIE_ID=0.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Wydarzenia;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class WydarzenieM extends ModelMNadrzedny implements InterfejsModelu
{

    private int identyfikator;
    private String nazwa;
    private String rodzaj;
    /**
     * The start time, end time and duration are kept as plain strings and written as quoted text,
     * with no parsing or format check here.
     */
    private String czasRozpoczecia;
    private String czasZakonczenia;
    private String notatka;
    private String czasTrwania;
    private String archiwum;

    public int getIdentyfikator()
    {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator)
    {
        this.identyfikator = identyfikator;
    }

    public String getNazwa()
    {
        return nazwa;
    }

    public void setNazwa(String nazwa)
    {
        this.nazwa = nazwa;
    }

    public String getRodzaj()
    {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj)
    {
        this.rodzaj = rodzaj;
    }

    public String getCzasRozpoczecia()
    {
        return czasRozpoczecia;
    }

    public void setCzasRozpoczecia(String czasRozpoczecia)
    {
        this.czasRozpoczecia = czasRozpoczecia;
    }

    public String getCzasZakonczenia()
    {
        return czasZakonczenia;
    }


    public void setCzasZakonczenia(String czasZakonczenia)
    {
        this.czasZakonczenia = czasZakonczenia;
    }

    public String getNotatka()
    {
        return notatka;
    }

    public void setNotatka(String notatka)
    {
        this.notatka = notatka;
    }

    public String getCzasTrwania()
    {
        return czasTrwania;
    }

    public void setCzasTrwania(String czasTrwania)
    {
        this.czasTrwania = czasTrwania;
    }


    public String getArchiwum()
    {
        return archiwum;
    }


    public void setArchiwum(String archiwum)
    {
        this.archiwum = archiwum;
    }

    @Override
    public void getDataFromJSON(String json)
    {
    }

    @Override
    @JsonIgnore
    public String getInsertQuery()
    {
        // The columns and the values are listed in the same order, NAZWA first and NOTATKA last.
        // identyfikator is not written, so the inserted row's key does not come from this object.
        String query="INSERT INTO WYDARZENIA(NAZWA, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, NOTATKA) VALUES ("+tekstSql(nazwa)+", "+tekstSql(rodzaj)+", "+tekstSql(czasRozpoczecia)+", "+tekstSql(czasZakonczenia)+", "+tekstSql(czasTrwania)+", "+tekstSql(notatka)+" )";
        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery()
    {
        // All six data columns are set from the current fields, so any field left null overwrites
        // the stored value with NULL.
        String query="update WYDARZENIA set NAZWA="+tekstSql(nazwa)+", RODZAJ="+tekstSql(rodzaj)+", CZAS_ROZPOCZECIA="+tekstSql(czasRozpoczecia)+", CZAS_ZAKONCZENIA="+tekstSql(czasZakonczenia)+", CZAS_TRWANIA="+tekstSql(czasTrwania)+", NOTATKA="+tekstSql(notatka)+" where WYDARZENIE_ID="+identyfikator+"";
        return query;
    }

    @Override
    @JsonIgnore
    public String getDeleteQuery()
    {
        String query="DELETE FROM WYDARZENIA WHERE WYDARZENIE_ID="+identyfikator+"";
        return query;
    }

    /**
     * Renders a string as an SQL literal: null gives unquoted NULL, and any other value is wrapped
     * in single quotes with each inner quote doubled, so it's becomes 'it''s'.
     */
    private static String tekstSql(String wartosc)
    {
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }


    @Override
    public String toString()
    {
        return "Wydarzenie{" + "identyfikator=" + identyfikator + ", nazwa=" + nazwa + ", rodzaj=" + rodzaj + ", czasRozpoczecia=" + czasRozpoczecia + ", czasZakonczenia=" + czasZakonczenia + ", notatka=" + notatka + ", czasTrwania=" + czasTrwania + ", archiwum=" + archiwum + '}';
    }

}
