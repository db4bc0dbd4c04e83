/*
 * Holds one dated reminder tied to a vehicle and turns it into literal SQL text for the
 * POJAZDY_TERMINY table. Callers fill the fields through the setters and then ask for an insert,
 * update or delete statement. Each builder reads the field values at the moment it is called, so
 * the setters must run first. Text values pass through escapeSql and are wrapped in single quotes,
 * while the int fields are appended as bare numbers.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Pojazdy;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class PojazdTerminM extends ModelMNadrzedny implements InterfejsModelu {
        
    /**
     * Row key that update and delete match against TERMIN_ID; a fresh object holds 0 here, so a
     * statement built before setting it targets TERMIN_ID=0.
     */
    private int identyfikator;
    /**
     * Written to POJAZD_ID only by the insert; the update statement never changes which vehicle a
     * reminder belongs to.
     */
    private int identyfikatorPojazdu;
    private String nazwa;
    private String dataTerminu;
    private String przypomnienie;
    /**
     * Appended unquoted as PRZYPOMNIENIE_ILEDNI, e.g. 7 gives "PRZYPOMNIENIE_ILEDNI=7".
     */
    private int przypominajNaDniPrzed;

    public PojazdTerminM(){
        
    }

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorPojazdu() {
        return identyfikatorPojazdu;
    }

    public void setIdentyfikatorPojazdu(int identyfikatorPojazdu) {
        this.identyfikatorPojazdu = identyfikatorPojazdu;
    }

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }

    public String getDataTerminu() {
        return dataTerminu;
    }

    public void setDataTerminu(String dataTerminu) {
        this.dataTerminu = dataTerminu;
    }

    public String getPrzypomnienie() {
        return przypomnienie;
    }

    public void setPrzypomnienie(String przypomnienie) {
        this.przypomnienie = przypomnienie;
    }

    public int getPrzypominajNaDniPrzed() {
        return przypominajNaDniPrzed;
    }

    public void setPrzypominajNaDniPrzed(int przypominajNaDniPrzed) {
        this.przypominajNaDniPrzed = przypominajNaDniPrzed;
    }

    @Override
    public void getDataFromJSON(String json) {
           
    }
    
    // Doubles single quotes so a value cannot break out of an SQL string literal
    private static String escapeSql(String tekst) {
        // Example: "driver's licence" becomes "driver''s licence", which the database reads back
        // as the original text inside the quotes.
        return tekst == null ? null : tekst.replace("'", "''");
    }
    
    /**
     * JsonIgnore keeps Jackson from emitting this getter as an insertQuery property when the model
     * is serialized.
     */
    @JsonIgnore
    @Override
    public String getInsertQuery() {
        // The column list omits TERMIN_ID, so the inserted row's key is not taken from
        // identyfikator; values must stay in the same order as the listed columns.
        String query="INSERT INTO POJAZDY_TERMINY(NAZWA_TERMINU, "
                + "TERMIN, "
                + "PRZYPOMNIENIE, "
                + "PRZYPOMNIENIE_ILEDNI, "
                + "POJAZD_ID)"
                + "VALUES('" 
                + escapeSql(nazwa) + "', '" 
                + escapeSql(dataTerminu) + "', '" 
                + escapeSql(przypomnienie) + "', " 
                + przypominajNaDniPrzed + ", "
                + identyfikatorPojazdu + " )" ;
        return query;
    }
    
    @JsonIgnore
    @Override
    public String getUpdateQuery() {
        // Rewrites only the four reminder columns of the single row whose TERMIN_ID equals
        // identyfikator.
        String query="update POJAZDY_TERMINY set NAZWA_TERMINU='"
                + escapeSql(nazwa) + "', TERMIN='" 
                + escapeSql(dataTerminu) + "', PRZYPOMNIENIE='" 
                + escapeSql(przypomnienie) + "', PRZYPOMNIENIE_ILEDNI=" 
                + przypominajNaDniPrzed + " where TERMIN_ID=" 
                + identyfikator + "";
        return query;
    }
    
    @JsonIgnore
    @Override
    public String getDeleteQuery() {
        String query="DELETE FROM POJAZDY_TERMINY WHERE TERMIN_ID=" 
                + identyfikator + "";
        return query;
    }
    

    @Override
    public String toString() {
        // Prints the raw field values without escaping, unlike the SQL builders.
        return "Termin{" + "identyfikator=" + identyfikator + ", identyfikatorPojazdu=" + identyfikatorPojazdu + ", nazwa=" + nazwa + ", dataTerminu=" + dataTerminu + ", przypomnienie=" + przypomnienie + ", przypominajNaDniPrzed=" + przypominajNaDniPrzed + '}';
    }



    
    
}
