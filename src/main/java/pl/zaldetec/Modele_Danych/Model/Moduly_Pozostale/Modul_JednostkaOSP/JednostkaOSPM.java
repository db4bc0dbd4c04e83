/*
 * Keeps the data of one unit record and moves it between the object and the JEDNOSTKA_OSP table in
 * an Apache Derby database. pobierzDane opens a connection from DbManager, reads the row with
 * JEDNOSTKA_ID 1 and copies its columns into the fields. The setters may then change values, and
 * getUpdateQuery turns the current fields back into an UPDATE statement for that same row. The
 * object keeps no connection between calls and runs no write itself: getUpdateQuery only returns
 * SQL text for a caller to execute. Both directions use the fixed id 1, never the identyfikator
 * field.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_JednostkaOSP;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class JednostkaOSPM extends ModelMNadrzedny implements InterfejsModelu{
    /**
     * Errors raised while reading in pobierzDane are written here and not rethrown.
     */
    private final static Logger log = Logger.getLogger(JednostkaOSPM.class);

    /**
     * Neither pobierzDane nor getUpdateQuery reads or writes this field, so it stays 0 unless a
     * caller sets it.
     */
    private int identyfikator;
    private String nazwaJednostki;
    private String wojewodztwo;
    private String powiat;
    private String gmina;
    private String kodPocztowy;
    private String ulica;
    private String miejscowosc;
    private String numerPosesji;
    private String adresEmail;
    private String stronaInternetowa;
    private String ksrg;
    private String numerRachunkuBankowego;
    private String krs;
    private String nip;
    /**
     * Both rates are kept as text exactly as read or set. getUpdateQuery calls replaceAll on them
     * before escaping, so both must be non-null when it runs.
     */
    private String stawkaEkwiwalentZaAkcje;
    private String stawkaEkwiwalentZaInneDzialania;
    /**
     * Held as plain text and copied into DATA_ZALOZENIA as a quoted literal, so no date parsing
     * happens in this class.
     */
    private String dataZalozeniaOSP;

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public String getNazwaJednostki() {
        return nazwaJednostki;
    }

    public void setNazwaJednostki(String nazwaJednostki) {
        this.nazwaJednostki = nazwaJednostki;
    }

    public String getWojewodztwo() {
        return wojewodztwo;
    }

    public void setWojewodztwo(String wojewodztwo) {
        this.wojewodztwo = wojewodztwo;
    }

    public String getPowiat() {
        return powiat;
    }

    public void setPowiat(String powiat) {
        this.powiat = powiat;
    }

    public String getGmina() {
        return gmina;
    }

    public void setGmina(String gmina) {
        this.gmina = gmina;
    }

    public String getKodPocztowy() {
        return kodPocztowy;
    }

    public void setKodPocztowy(String kodPocztowy) {
        this.kodPocztowy = kodPocztowy;
    }

    public String getUlica() {
        return ulica;
    }

    public void setUlica(String ulica) {
        this.ulica = ulica;
    }

    public String getMiejscowosc() {
        return miejscowosc;
    }

    public void setMiejscowosc(String miejscowosc) {
        this.miejscowosc = miejscowosc;
    }

    public String getNumerPosesji() {
        return numerPosesji;
    }

    public void setNumerPosesji(String numerPosesji) {
        this.numerPosesji = numerPosesji;
    }

    public String getAdresEmail() {
        return adresEmail;
    }

    public void setAdresEmail(String adresEmail) {
        this.adresEmail = adresEmail;
    }

    public String getStronaInternetowa() {
        return stronaInternetowa;
    }

    public void setStronaInternetowa(String stronaInternetowa) {
        this.stronaInternetowa = stronaInternetowa;
    }

    public String getKsrg() {
        return ksrg;
    }

    public void setKsrg(String ksrg) {
        this.ksrg = ksrg;
    }

    public String getNumerRachunkuBankowego() {
        return numerRachunkuBankowego;
    }

    public void setNumerRachunkuBankowego(String numerRachunkuBankowego) {
        this.numerRachunkuBankowego = numerRachunkuBankowego;
    }

    public String getKrs() {
        return krs;
    }

    public void setKrs(String krs) {
        this.krs = krs;
    }

    public String getNip() {
        return nip;
    }

    public void setNip(String nip) {
        this.nip = nip;
    }

    public String getStawkaEkwiwalentZaAkcje() {
        return stawkaEkwiwalentZaAkcje;
    }

    public void setStawkaEkwiwalentZaAkcje(String stawkaEkwiwalentZaAkcje) {
        this.stawkaEkwiwalentZaAkcje=stawkaEkwiwalentZaAkcje;
    }

    public String getStawkaEkwiwalentZaInneDzialania() {
        return stawkaEkwiwalentZaInneDzialania;
    }

    public void setStawkaEkwiwalentZaInneDzialania(String stawkaEkwiwalentZaInneDzialania) {
        this.stawkaEkwiwalentZaInneDzialania = stawkaEkwiwalentZaInneDzialania;
    }

    public String getDataZalozeniaOSP() {
        return dataZalozeniaOSP;
    }

    public void setDataZalozeniaOSP(String dataZalozeniaOSP) {
        this.dataZalozeniaOSP = dataZalozeniaOSP;
    }
    
    @Override
    public void getDataFromJSON(String json) {
    }

    @Override
    @JsonIgnore
    public String getInsertQuery() {
        String query="";
        return query;
    }

    // Doubles single quotes so a value cannot break out of its SQL string literal
    private static String escapeSql(String value) {
        // String.valueOf turns a null field into the four-letter text null, which then lands in
        // the column as a quoted string rather than SQL NULL. Doubling quotes maps a'b to a''b,
        // which the database reads back as a'b.
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery() {
        // Every column gets a quoted literal, including the rates and the date. Field names differ
        // from columns in places: stronaInternetowa goes to WWW, adresEmail to EMAIL,
        // numerRachunkuBankowego to NUMER_RACHUNKU. In the rates a comma becomes a dot before
        // quoting, so 12,50 is written as '12.50'. The ',' pattern is a literal comma in regex
        // terms.
        String query="UPDATE JEDNOSTKA_OSP SET NAZWA='"+escapeSql(this.nazwaJednostki)+"', WOJEWODZTWO='"+escapeSql(this.wojewodztwo)+"', POWIAT='"+escapeSql(this.powiat)+"', GMINA='"
                +escapeSql(this.gmina)+"', KOD_POCZTOWY='"+escapeSql(this.kodPocztowy)+"', MIEJSCOWOSC='"+escapeSql(this.miejscowosc)
                +"', ULICA='"+escapeSql(this.ulica)+"', NUMER_POSESJI='"+escapeSql(this.numerPosesji)+"', WWW='"+escapeSql(this.stronaInternetowa)+"', KSRG='"
                +escapeSql(this.ksrg)+"', NUMER_RACHUNKU='"+escapeSql(this.numerRachunkuBankowego)+"', EMAIL='"+escapeSql(this.adresEmail)+"', KRS='"+escapeSql(this.krs)+"', NIP='"
                +escapeSql(this.nip)+"', DATA_ZALOZENIA='"+escapeSql(this.dataZalozeniaOSP)+"', STAWKA_AKCJE='"+escapeSql(this.stawkaEkwiwalentZaAkcje.replaceAll(",", "."))+"', STAWKA_INNE='"+escapeSql(this.stawkaEkwiwalentZaInneDzialania.replaceAll(",", "."))+"'"+" where JEDNOSTKA_ID=1";
        return query;
    }

    @Override
    @JsonIgnore
    public String getDeleteQuery() {
        String query="";
        return query;
    }
    /**
     * Opens a fresh connection on each call and fills the fields from row 1. If no such row
     * exists, every field keeps its previous value. Any failure is logged and swallowed, so the
     * caller learns of it only by finding the fields unchanged.
     */
    public void pobierzDane(){
        Connection connection= null;
        try { 
            // The connection uses the USER and PASS constants held in DbManager.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // The id is fixed at 1, matching the where clause of getUpdateQuery, so reads and
            // updates always target the same single row.
            String sql = "SELECT *FROM JEDNOSTKA_OSP where JEDNOSTKA_ID="+1;
            ResultSet resultSet = statement.executeQuery(sql);
            // Only the first matching row is read. Columns are mapped by name, with WWW feeding
            // stronaInternetowa, EMAIL feeding adresEmail and NUMER_RACHUNKU feeding
            // numerRachunkuBankowego.
            if(resultSet.next()){
                this.setNazwaJednostki(resultSet.getString("NAZWA"));
                this.setWojewodztwo(resultSet.getString("WOJEWODZTWO"));
                this.setPowiat(resultSet.getString("POWIAT"));
                this.setGmina(resultSet.getString("GMINA"));
                this.setKodPocztowy(resultSet.getString("KOD_POCZTOWY"));
                this.setMiejscowosc(resultSet.getString("MIEJSCOWOSC"));
                this.setUlica(resultSet.getString("ULICA"));
                this.setNumerPosesji(resultSet.getString("NUMER_POSESJI"));
                this.setStronaInternetowa(resultSet.getString("WWW"));
                // A NULL rate column leaves the field null, which makes a later getUpdateQuery
                // call throw when it tries to replace commas.
                this.setStawkaEkwiwalentZaAkcje(resultSet.getString("STAWKA_AKCJE"));
                this.setStawkaEkwiwalentZaInneDzialania(resultSet.getString("STAWKA_INNE"));
                this.setKsrg(resultSet.getString("KSRG"));
                this.setNumerRachunkuBankowego(resultSet.getString("NUMER_RACHUNKU"));
                this.setAdresEmail(resultSet.getString("EMAIL"));
                this.setKrs(resultSet.getString("KRS"));
                this.setNip(resultSet.getString("NIP"));
                this.setDataZalozeniaOSP(resultSet.getString("DATA_ZALOZENIA"));
            }
        }
        catch(SQLException s){log.error(s);}
        catch(Exception e){log.error(e);}
        finally {
        // Runs on success and on failure alike. The null check covers the case where opening the
        // connection threw before connection was assigned.
        try {if (connection != null) connection.close();} catch(SQLException e){log.error(e);}
        }
    }

    @Override
    public String toString() {
        // Lists all eighteen fields under the label JednostkaOSP, with unset String fields shown
        // as null and identyfikator as 0 by default.
        return "JednostkaOSP{" + "identyfikator=" + identyfikator + ", nazwaJednostki=" + nazwaJednostki + ", wojewodztwo=" + wojewodztwo + ", powiat=" + powiat + ", gmina=" + gmina + ", kodPocztowy=" + kodPocztowy + ", ulica=" + ulica + ", miejscowosc=" + miejscowosc + ", numerPosesji=" + numerPosesji + ", adresEmail=" + adresEmail + ", stronaInternetowa=" + stronaInternetowa + ", ksrg=" + ksrg + ", numerRachunkuBankowego=" + numerRachunkuBankowego + ", krs=" + krs + ", nip=" + nip + ", stawkaEkwiwalentZaAkcje=" + stawkaEkwiwalentZaAkcje + ", stawkaEkwiwalentZaInneDzialania=" + stawkaEkwiwalentZaInneDzialania + ", dataZalozeniaOSP=" + dataZalozeniaOSP + '}';
    }
    
    
}
