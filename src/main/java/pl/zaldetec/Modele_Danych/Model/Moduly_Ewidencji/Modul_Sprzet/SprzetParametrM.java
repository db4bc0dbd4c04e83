/*
 * Represents one named measurement attached to a piece of equipment and produces SQL text for the
 * SPRZET_PARAMETRY table. After the setters fill the fields, the builders read them: text goes
 * through escapeSql and single quotes, while wartosc, identyfikatorSprzetu and identyfikator are
 * appended as bare numbers. The insert links the parameter to its equipment through SPRZET_ID.
 * Update and delete locate the row by PARAMETR_ID.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Sprzet;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class SprzetParametrM extends ModelMNadrzedny implements InterfejsModelu {
        
    /**
     * Matched against PARAMETR_ID in update and delete; 0 until set.
     */
    private int identyfikator;
    /**
     * Written only by the insert; the update keeps the existing SPRZET_ID of the row.
     */
    private int identyfikatorSprzetu;    
    private String nazwa;
    /**
     * Appended through Java's double-to-text conversion: 2.5 gives "2.5", 3.0 gives "3.0", and
     * 10000000.0 gives "1.0E7".
     */
    private double wartosc;
    private String jednostka;
    private String rodzajParametru;
    private String podRodzajParametru;
    
    public SprzetParametrM() {
        
        
    }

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

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }

    public double getWartosc() {
        return wartosc;
    }

    public void setWartosc(double wartosc) {
        this.wartosc = wartosc;
    }

    public String getJednostka() {
        return jednostka;
    }

    public void setJednostka(String jednostka) {
        this.jednostka = jednostka;
    }

    public String getRodzajParametru() {
        return rodzajParametru;
    }

    public void setRodzajParametru(String rodzajParametru) {
        this.rodzajParametru = rodzajParametru;
    }

    public String getPodRodzajParametru() {
        return podRodzajParametru;
    }

    public void setPodRodzajParametru(String podRodzajParametru) {
        this.podRodzajParametru = podRodzajParametru;
    }

    @Override
    public void getDataFromJSON(String json) {
        
    }
    
    // Doubles single quotes so a value cannot break out of an SQL string literal
    private static String escapeSql(String tekst) {
        // Example: "5 o'clock" becomes "5 o''clock", keeping the apostrophe inside the quoted
        // value.
        return tekst == null ? null : tekst.replace("'", "''");
    }
    
    /**
     * JsonIgnore keeps this builder out of Jackson's serialized output.
     */
    @JsonIgnore
    @Override
    public String getInsertQuery() {
        // The column list omits PARAMETR_ID, so the row key does not come from identyfikator;
        // values follow the listed column order.
        String query="INSERT INTO SPRZET_PARAMETRY(NAZWA, WARTOSC, "
                + "JEDNOSTKA, RODZAJ, PODRODZAJ, SPRZET_ID) "
                + "VALUES('" + escapeSql(nazwa) + "', " 
                + wartosc+ ", '" 
                + escapeSql(jednostka) + "', '" 
                + escapeSql(rodzajParametru) + "', '" 
                + escapeSql(podRodzajParametru) + "', " 
                + identyfikatorSprzetu + ")";
        
        return query;
    }
    
    @JsonIgnore
    @Override
    public String getUpdateQuery() {
        // WARTOSC is the only unquoted value in the SET list; the other values are escaped text.
        String query="update SPRZET_PARAMETRY set NAZWA='" 
                + escapeSql(nazwa) + "', WARTOSC=" 
                + wartosc + ", JEDNOSTKA='" 
                + escapeSql(jednostka) + "', RODZAJ='"  
                + escapeSql(rodzajParametru) + "', PODRODZAJ='" 
                + escapeSql(podRodzajParametru) + "' where PARAMETR_ID=" 
                + identyfikator + "";
        return query;
    }
    
    @JsonIgnore
    @Override
    public String getDeleteQuery() {
        // Matches on PARAMETR_ID only, not on SPRZET_ID.
        String query="DELETE FROM SPRZET_PARAMETRY WHERE PARAMETR_ID=" + identyfikator + "";
        return query;
    }

    @Override
    public String toString() {
        return "Parametr{" + "identyfikator=" + identyfikator + 
                ", identyfikatorSprzetu=" + identyfikatorSprzetu +                
                ", nazwa=" + nazwa + 
                ", wartosc=" + wartosc + 
                ", jednostka=" + jednostka + 
                ", rodzajParametru=" + rodzajParametru + 
                ", podRodzajParametru=" + podRodzajParametru + '}';
    }

    
}
