/*
 * Plain holder for one archive record: its own id, a table name with a row id inside it, a reason,
 * remarks and an archiving time. It has no annotations and no queries, only getters and setters.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Pozostale.Inne;

public class ArchiwumH {
    private int identyfikator;
    /**
     * Table name as text; nothing here checks that it names an existing table.
     */
    private String nazwaTabeli;
    /**
     * Paired with nazwaTabeli to point at a single row.
     */
    private int identyfikatorPozycji;
    private String powod;
    private String uwagi;
    /**
     * Time kept as a String, so its format depends entirely on whatever sets it.
     */
    private String czasArchiwizacji;

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public String getNazwaTabeli() {
        return nazwaTabeli;
    }

    public void setNazwaTabeli(String nazwaTabeli) {
        this.nazwaTabeli = nazwaTabeli;
    }

    public int getIdentyfikatorPozycji() {
        return identyfikatorPozycji;
    }

    public void setIdentyfikatorPozycji(int identyfikatorPozycji) {
        this.identyfikatorPozycji = identyfikatorPozycji;
    }

    public String getPowod() {
        return powod;
    }

    public void setPowod(String powod) {
        this.powod = powod;
    }

    public String getUwagi() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi = uwagi;
    }

    public String getCzasArchiwizacji() {
        return czasArchiwizacji;
    }

    public void setCzasArchiwizacji(String czasArchiwizacji) {
        this.czasArchiwizacji = czasArchiwizacji;
    }
}
