/*
 * Holds one equipment work record: the equipment key and name, start, end and total work time as
 * text, the place of use, two fuel amounts and a description. Values are kept exactly as set, with
 * no checks and nothing computed from other fields. toString lists all ten fields for logging.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Pozostale.Modul_KartyPracy;

import org.apache.log4j.Logger;

public class KartaPracySprzetuH
{
    private static final Logger log = Logger.getLogger(KartaPracySprzetuH.class);

    /**
     * Row key; getDeleteQuery appends it after WIERSZ_ID=, so identyfikator 7 ends the string with
     * WHERE WIERSZ_ID=7.
     */
    private int identyfikator;
    private int identyfikatorSprzetu;
    private String nazwaSprzetu;
    /**
     * Times are plain strings; czasPracy is set separately and is not computed from the start and
     * end times.
     */
    private String czasRozpoczeciePracy;
    private String czasZakonczeniePracy;
    private String czasPracy;
    private String miejsceUzycia;
    /**
     * zuzytePaliwoSuma is not derived from zuzytePaliwoRozruch; both hold exactly what the setters
     * received.
     */
    private double zuzytePaliwoRozruch;
    private double zuzytePaliwoSuma;
    private String opis;

    public int getIdentyfikator()
    {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator)
    {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorSprzetu()
    {
        return identyfikatorSprzetu;
    }

    public void setIdentyfikatorSprzetu(int identyfikatorSprzetu)
    {
        this.identyfikatorSprzetu = identyfikatorSprzetu;
    }

    public String getNazwaSprzetu()
    {
        return nazwaSprzetu;
    }

    public void setNazwaSprzetu(String nazwaSprzetu)
    {
        this.nazwaSprzetu = nazwaSprzetu;
    }

    public String getCzasRozpoczeciePracy()
    {
        return czasRozpoczeciePracy;
    }

    public void setCzasRozpoczeciePracy(String czasRozpoczeciePracy)
    {
        this.czasRozpoczeciePracy = czasRozpoczeciePracy;
    }

    public String getCzasZakonczeniePracy() {
        return czasZakonczeniePracy;
    }

    public void setCzasZakonczeniePracy(String czasZakonczeniePracy) {
        this.czasZakonczeniePracy = czasZakonczeniePracy;
    }    

    public String getCzasPracy()
    {
        return czasPracy;
    }

    public void setCzasPracy(String czasPracy)
    {
        this.czasPracy = czasPracy;
    }

    public String getMiejsceUzycia()
    {
        return miejsceUzycia;
    }

    public void setMiejsceUzycia(String miejsceUzycia)
    {
        this.miejsceUzycia = miejsceUzycia;
    }

    public double getZuzytePaliwoRozruch() {
        return zuzytePaliwoRozruch;
    }

    public void setZuzytePaliwoRozruch(double zuzytePaliwoRozruch) {
        this.zuzytePaliwoRozruch = zuzytePaliwoRozruch;
    }
    public double getZuzytePaliwoSuma()
    {
        return zuzytePaliwoSuma;
    }

    public void setZuzytePaliwoSuma(double zuzytePaliwoSuma)
    {
        this.zuzytePaliwoSuma = zuzytePaliwoSuma;
    }
    
    public String getOpis() { return opis; }
    
    public void setOpis(String opis) { this.opis = opis; }

    public String getInsertQuery()
    {
        String query = "";
        
        log.debug(query);
        return query;
    }

    public String getUpdateQuery()
    {
        String query = "";
        
        return query;
    }

    public String getDeleteQuery()
    {
        String query = "... WHERE WIERSZ_ID=" + identyfikator + "";
        
        return query;
    }

    @Override
    public String toString()
    {
        // Uses the label PracaSprzetu and prints all ten fields; a null text field shows as null.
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
