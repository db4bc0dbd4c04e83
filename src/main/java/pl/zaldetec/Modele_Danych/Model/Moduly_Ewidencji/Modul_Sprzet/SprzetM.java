/*
 * Describes one piece of inventory equipment and turns its field values into literal SQL for the
 * SPRZET table. Setters load the state; the insert, update and delete builders then read it as it
 * stands when they are called, so they must be called after the fields are filled. Every text
 * value written to SQL goes through escapeSql and single quotes, while liczbaSztuk and
 * identyfikator are appended as plain numbers. toString lists all fields, including archiwum,
 * which neither SQL statement carries.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Sprzet;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class SprzetM extends ModelMNadrzedny implements InterfejsModelu {

    /**
     * Key that update and delete match against SPRZET_ID; the insert never writes it, and a new
     * object holds 0 until it is set.
     */
    private int identyfikator;
    private String nazwa;
    private String przeznaczenie;
    private String marka;
    /**
     * Kept as text rather than a date type, so it is quoted and escaped like the other strings and
     * its format is whatever the caller supplies.
     */
    private String dataZakupu;
    private String stan;
    /**
     * Sent to the ILOSC column without quotes; e.g. 3 yields "ILOSC=3" in the update.
     */
    private int liczbaSztuk;
    private String numerSeryjny;
    private String cnbop;
    private String historiaSprzetu;
    /**
     * Stored in the LOCALIZACJA-named column LOKALIZACJA; the field name and the column name
     * differ, which matters when searching for usages.
     */
    private String lokalizacjaSprzetuNazwa;
    private String rodzaj;
    private String podRodzaj;
    /**
     * Read and written only through its accessors and toString; neither SQL builder below has a
     * column for it.
     */
    private String archiwum;
    private String zrodloFinansowania;
    private String numerInwentarzowy;

    public SprzetM() {
        
    }

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }

    public String getPrzeznaczenie() {
        return przeznaczenie;
    }

    public void setPrzeznaczenie(String przeznaczenie) {
        this.przeznaczenie = przeznaczenie;
    }

    public String getMarka() {
        return marka;
    }

    public void setMarka(String marka) {
        this.marka = marka;
    }

    public String getDataZakupu() {
        return dataZakupu;
    }

    public void setDataZakupu(String dataZakupu) {
        this.dataZakupu = dataZakupu;
    }

    public String getStan() {
        return stan;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public int getLiczbaSztuk() {
        return liczbaSztuk;
    }

    public void setLiczbaSztuk(int liczbaSztuk) {
        this.liczbaSztuk = liczbaSztuk;
    }

    public String getNumerSeryjny() {
        return numerSeryjny;
    }

    public void setNumerSeryjny(String numerSeryjny) {
        this.numerSeryjny = numerSeryjny;
    }

    public String getCnbop() {
        return cnbop;
    }

    public void setCnbop(String cnbop) {
        this.cnbop = cnbop;
    }

    public String getHistoriaSprzetu() {
        return historiaSprzetu;
    }

    public void setHistoriaSprzetu(String historiaSprzetu) {
        this.historiaSprzetu = historiaSprzetu;
    }

    public String getLokalizacjaSprzetuNazwa() {
        return lokalizacjaSprzetuNazwa;
    }

    public void setLokalizacjaSprzetuNazwa(String lokalizacjaSprzetuNazwa) {
        this.lokalizacjaSprzetuNazwa = lokalizacjaSprzetuNazwa;
    }

    public String getRodzaj() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj = rodzaj;
    }

    public String getPodRodzaj() {
        return podRodzaj;
    }

    public void setPodRodzaj(String podRodzaj) {
        this.podRodzaj = podRodzaj;
    }

    public String getArchiwum() {
        return archiwum;
    }

    public void setArchiwum(String archiwum) {
        this.archiwum = archiwum;
    }

    public String getZrodloFinansowania() {
        return zrodloFinansowania;
    }

    public void setZrodloFinansowania(String zrodloFinansowania) {
        this.zrodloFinansowania = zrodloFinansowania;
    }

    public String getNumerInwentarzowy() {
        return numerInwentarzowy;
    }

    public void setNumerInwentarzowy(String numerInwentarzowy) {
        this.numerInwentarzowy = numerInwentarzowy;
    }

    @Override
    public void getDataFromJSON(String json) {
        
    }
   
    // Doubles single quotes so a value cannot break out of an SQL string literal
    private static String escapeSql(String tekst) {
        // Example: "hose 'B' end" becomes "hose ''B'' end", so the value stays inside its
        // surrounding quotes.
        return tekst == null ? null : tekst.replace("'", "''");
    }
    
    /**
     * JsonIgnore stops Jackson from exposing this getter as an insertQuery property of the
     * serialized model.
     */
    @JsonIgnore
    @Override
    public String getInsertQuery() {
        // Columns and values are matched by position: NUMER_INWENTARZOWY comes before
        // ZRODLO_FINANSOWANIA here although the fields are declared in the opposite order, so a
        // new column must be added at the same position in both lists.
        String query="INSERT INTO SPRZET(NAZWA, PRZEZNACZENIE, "
                + "MARKA, DATA_ZAKUPU, STAN, ILOSC, NR_SERYJNY, CNBOP, "
                + "HISTORIA_SPRZETU, LOKALIZACJA, RODZAJ, PODRODZAJ, "
                + "NUMER_INWENTARZOWY, ZRODLO_FINANSOWANIA) VALUES ('" 
                + escapeSql(nazwa) + "', '"
                + escapeSql(przeznaczenie) + "', '" 
                + escapeSql(marka) + "', '" 
                + escapeSql(dataZakupu) + "', '" 
                + escapeSql(stan) + "', " 
                + liczbaSztuk + ", '"
                + escapeSql(numerSeryjny) + "', '" 
                + escapeSql(cnbop) + "', '" 
                + escapeSql(historiaSprzetu) + "', '" 
                + escapeSql(lokalizacjaSprzetuNazwa) + "', '" 
                + escapeSql(rodzaj) + "', '" 
                + escapeSql(podRodzaj) + "', '"
                + escapeSql(numerInwentarzowy) + "', '"
                + escapeSql(zrodloFinansowania) +"'"
                + "  )";
        return query;
    }
    
    @JsonIgnore
    @Override
    public String getUpdateQuery() {
        // Sets every column that the insert writes, for the single row whose SPRZET_ID equals
        // identyfikator; numeric ILOSC is the only unquoted value in the SET list.
        String query="UPDATE SPRZET SET NAZWA='" 
                + escapeSql(nazwa) + "', PRZEZNACZENIE='" 
                + escapeSql(przeznaczenie) + "', MARKA='" 
                + escapeSql(marka) + "', DATA_ZAKUPU='" 
                + escapeSql(dataZakupu) + "', STAN='" 
                + escapeSql(stan) + "', ILOSC=" 
                + liczbaSztuk + ", NR_SERYJNY='" 
                + escapeSql(numerSeryjny) + "', CNBOP='" 
                + escapeSql(cnbop) + "', HISTORIA_SPRZETU='" 
                + escapeSql(historiaSprzetu) + "', LOKALIZACJA='" 
                + escapeSql(lokalizacjaSprzetuNazwa) + "', RODZAJ='" 
                + escapeSql(rodzaj) + "', PODRODZAJ='" 
                + escapeSql(podRodzaj) + "', NUMER_INWENTARZOWY='" 
                + escapeSql(numerInwentarzowy) +  "', ZRODLO_FINANSOWANIA='" 
                + escapeSql(zrodloFinansowania) +"' where SPRZET_ID=" 
                + identyfikator + "";
        
        return query;
    }
    
    @JsonIgnore
    @Override
    public String getDeleteQuery() {
        // Selects the row by key alone; no other field is read.
        String query="DELETE FROM SPRZET WHERE SPRZET_ID=" 
                + identyfikator + "";
        return query;
    }    
    

    @Override
    public String toString() {
        // Prints raw, unescaped values and includes archiwum, unlike the SQL builders.
        return "Sprzet{" + "identyfikator=" + 
                identyfikator + ", nazwa=" + 
                nazwa + ", przeznaczenie=" + 
                przeznaczenie + ", marka=" + 
                marka + ", dataZakupu=" + 
                dataZakupu + ", stan=" + 
                stan + ", liczbaSztuk=" + 
                liczbaSztuk + ", numerSeryjny=" + 
                numerSeryjny + ", cnbop=" + 
                cnbop + ", historiaSprzetu=" + 
                historiaSprzetu + ", lokalizacjaSprzetuNazwa=" + 
                lokalizacjaSprzetuNazwa + ", rodzaj=" + 
                rodzaj + ", podRodzaj=" + 
                podRodzaj + ", archiwum=" + 
                archiwum + ", zrodloFinansowania=" + 
                zrodloFinansowania + ", numerInwentarzowy=" + 
                numerInwentarzowy + '}';
    }



    
    
    
}
