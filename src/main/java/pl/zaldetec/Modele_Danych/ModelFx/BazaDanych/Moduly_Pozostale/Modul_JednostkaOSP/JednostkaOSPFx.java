/*
 * Keeps the data of a single unit as JavaFX observable properties and moves it to and from the
 * JEDNOSTKA_OSP table, always addressing the row with JEDNOSTKA_ID 1. pobierzDane opens its own
 * database connection through DbManager, copies that row's columns into the properties and closes
 * the connection. getUpdateQuery goes the other way, reading the current property values and
 * building an UPDATE statement as text. It returns the statement without executing it. getAdres
 * and toString only format the property values already held.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_JednostkaOSP;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class JednostkaOSPFx {

    /**
     * Every failure inside pobierzDane ends up logged here rather than being passed to the caller.
     */
    private static final Logger log = Logger.getLogger(JednostkaOSPFx.class);

    /**
     * Stays at 0, the SimpleIntegerProperty default, until pobierzDane finds a row.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final StringProperty nazwaJednostki = new SimpleStringProperty();
    private final StringProperty wojewodztwo = new SimpleStringProperty();
    private final StringProperty powiat = new SimpleStringProperty();
    private final StringProperty gmina = new SimpleStringProperty();
    private final StringProperty kodPocztowy = new SimpleStringProperty();
    private final StringProperty ulica = new SimpleStringProperty();
    private final StringProperty miejscowosc = new SimpleStringProperty();
    private final StringProperty numerPosesji = new SimpleStringProperty();
    private final StringProperty adresEmail = new SimpleStringProperty();
    private final StringProperty stronaInternetowa = new SimpleStringProperty();
    private final StringProperty ksrg = new SimpleStringProperty();
    private final StringProperty numerRachunkuBankowego = new SimpleStringProperty();
    private final StringProperty krs = new SimpleStringProperty();
    private final StringProperty nip = new SimpleStringProperty();
    /**
     * Both rates are kept as text exactly as read or typed; getUpdateQuery turns any comma into a
     * dot before writing them, so "12,50" is stored as 12.50.
     */
    private final StringProperty stawkaEkwiwalentZaAkcje = new SimpleStringProperty();
    private final StringProperty stawkaEkwiwalentZaInneDzialania = new SimpleStringProperty();
    /**
     * Read with getString and written back between quotes unchanged, so whatever text form the
     * column returns is the form sent back.
     */
    private final StringProperty dataZalozeniaOSP = new SimpleStringProperty();

    public int getIdentyfikator() { return identyfikator.get(); }

    public IntegerProperty identyfikatorProperty() { return identyfikator; }

    public void setIdentyfikator(int identyfikator) { this.identyfikator.set(identyfikator); }

    public String getNazwaJednostki() { return nazwaJednostki.get(); }

    public StringProperty nazwaJednostkiProperty() { return nazwaJednostki; }

    public void setNazwaJednostki(String nazwaJednostki) { this.nazwaJednostki.set(nazwaJednostki); }

    public String getWojewodztwo() { return wojewodztwo.get();}

    public StringProperty wojewodztwoProperty() { return wojewodztwo;}

    public void setWojewodztwo(String wojewodztwo) { this.wojewodztwo.set(wojewodztwo); }

    public String getPowiat() { return powiat.get();}

    public StringProperty powiatProperty() { return powiat;}

    public void setPowiat(String powiat) { this.powiat.set(powiat); }

    public String getGmina() { return gmina.get();}

    public StringProperty gminaProperty() { return gmina;}

    public void setGmina(String gmina) { this.gmina.set(gmina); }

    public String getKodPocztowy() { return kodPocztowy.get(); }

    public StringProperty kodPocztowyProperty() { return kodPocztowy; }

    public void setKodPocztowy(String kodPocztowy) { this.kodPocztowy.set(kodPocztowy); }

    public String getUlica() { return ulica.get(); }

    public StringProperty ulicaProperty() { return ulica; }

    public void setUlica(String ulica) { this.ulica.set(ulica); }

    public String getMiejscowosc() { return miejscowosc.get(); }

    public StringProperty miejscowoscProperty() { return miejscowosc; }

    public void setMiejscowosc(String miejscowosc) { this.miejscowosc.set(miejscowosc); }

    public String getNumerPosesji() { return numerPosesji.get(); }

    public StringProperty numerPosesjiProperty() { return numerPosesji; }

    public void setNumerPosesji(String numerPosesji) { this.numerPosesji.set(numerPosesji); }

    public String getAdresEmail() { return adresEmail.get(); }

    public StringProperty adresEmailProperty() { return adresEmail; }

    public void setAdresEmail(String adresEmail) { this.adresEmail.set(adresEmail); }

    public String getStronaInternetowa() { return stronaInternetowa.get(); }

    public StringProperty stronaInternetowaProperty() { return stronaInternetowa; }

    public void setStronaInternetowa(String stronaInternetowa) { this.stronaInternetowa.set(stronaInternetowa); }

    public String getKsrg() { return ksrg.get(); }

    public StringProperty ksrgProperty() { return ksrg; }

    public void setKsrg(String ksrg) { this.ksrg.set(ksrg); }

    public String getNumerRachunkuBankowego() { return numerRachunkuBankowego.get(); }

    public StringProperty numerRachunkuBankowegoProperty() { return numerRachunkuBankowego; }

    public void setNumerRachunkuBankowego(String numerRachunkuBankowego) { this.numerRachunkuBankowego.set(numerRachunkuBankowego); }

    public String getKrs() { return krs.get(); }

    public StringProperty krsProperty() { return krs; }

    public void setKrs(String krs) { this.krs.set(krs); }

    public String getNip() { return nip.get(); }

    public StringProperty nipProperty() { return nip; }

    public void setNip(String nip) { this.nip.set(nip); }

    public String getStawkaEkwiwalentZaAkcje() { return stawkaEkwiwalentZaAkcje.get(); }

    public StringProperty stawkaEkwiwalentZaAkcjeProperty() { return stawkaEkwiwalentZaAkcje; }

    public void setStawkaEkwiwalentZaAkcje(String stawkaEkwiwalentZaAkcje) { this.stawkaEkwiwalentZaAkcje.set(stawkaEkwiwalentZaAkcje); }

    public String getStawkaEkwiwalentZaInneDzialania() { return stawkaEkwiwalentZaInneDzialania.get(); }

    public StringProperty stawkaEkwiwalentZaInneDzialaniaProperty() { return stawkaEkwiwalentZaInneDzialania; }

    public void setStawkaEkwiwalentZaInneDzialania(String stawkaEkwiwalentZaInneDzialania) { this.stawkaEkwiwalentZaInneDzialania.set(stawkaEkwiwalentZaInneDzialania); }

    public String getDataZalozeniaOSP() { return dataZalozeniaOSP.get(); }

    public StringProperty dataZalozeniaOSPProperty() { return dataZalozeniaOSP; }

    public void setDataZalozeniaOSP(String dataZalozeniaOSP) { this.dataZalozeniaOSP.set(dataZalozeniaOSP); }

    public String getAdres(){
        // Joins street, house number, postal code and town with single spaces in that order, so
        // Lipowa, 5, 00-001 and Wies give "Lipowa 5 00-001 Wies"; a property that was never set
        // contributes the text null.
        return ulica.get() + " " + numerPosesji.get() + " " + kodPocztowy.get() + " " + miejscowosc.get();}

    public String getInsertQuery(){
        String query = "";
        return query;
    }

    // Doubles single quotes so a value cannot end the SQL string literal; null stays null.
    private static String escape(String value){
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Builds one UPDATE for the fixed row JEDNOSTKA_ID=1, the same row pobierzDane reads, setting
     * every column from the current property values. Each value is passed through escape and
     * placed between single quotes, so a name O'Neil becomes NAZWA='O''Neil'. The column names
     * differ from the property names in places: stronaInternetowa goes to WWW,
     * numerRachunkuBankowego to NUMER_RACHUNKU, adresEmail to EMAIL.
     */
    public String getUpdateQuery(){
        // For the two rate columns the comma is replaced before escaping; replaceAll treats "," as
        // a plain character, so every comma becomes a dot, and "1,5" becomes STAWKA_AKCJE='1.5'.
        String query = "UPDATE JEDNOSTKA_OSP SET NAZWA='"+escape(nazwaJednostki.get())+"', "+
                "WOJEWODZTWO='"+escape(wojewodztwo.get())+"', "+
                "POWIAT='"+escape(powiat.get())+"', "+
                "GMINA='"+escape(gmina.get())+"', "+
                "KOD_POCZTOWY='"+escape(kodPocztowy.get())+"', "+
                "MIEJSCOWOSC='"+escape(miejscowosc.get())+"', "+
                "ULICA='"+escape(ulica.get())+"', "+
                "NUMER_POSESJI='"+escape(numerPosesji.get())+"', "+
                "WWW='"+escape(stronaInternetowa.get())+"', "+
                "KSRG='"+escape(ksrg.get())+"', "+
                "NUMER_RACHUNKU='"+escape(numerRachunkuBankowego.get())+"', "+
                "EMAIL='"+escape(adresEmail.get())+"', "+
                "KRS='"+escape(krs.get())+"', "+
                "NIP='"+escape(nip.get())+"', "+
                "DATA_ZALOZENIA='"+escape(dataZalozeniaOSP.get())+"', "+
                "STAWKA_AKCJE='"+escape(stawkaEkwiwalentZaAkcje.get().replaceAll(",","."))+"', "+
                "STAWKA_INNE='"+escape(stawkaEkwiwalentZaInneDzialania.get().replaceAll(",","."))+"' "+
                "where JEDNOSTKA_ID=1";
        // Only builds the text; the caller must run it against a connection for anything to change
        // in the database.
        return query;
    }

    public String getDeleteQuery(){
        String query = "";
        return query;
    }

    /**
     * Reloads the fields from the database row with JEDNOSTKA_ID 1, overwriting whatever the
     * properties held, and fires their change listeners for each value that differs. It opens and
     * closes its own connection on every call.
     */
    public void pobierzDane(){
        String sql;

        Connection connection=null;
        try {
            // Uses the DbManager.USER and DbManager.PASS credentials; this connection is released
            // in the finally block.
            connection= DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            Statement statement = connection.createStatement();
            // Always reads id 1, matching the WHERE clause in getUpdateQuery.
            sql="SELECT *FROM JEDNOSTKA_OSP where JEDNOSTKA_ID=1";
            ResultSet resultSet= statement.executeQuery(sql);

            // Only the first row is read. If the query returns nothing, no setter runs and every
            // property keeps its previous value, with no error raised.
            if (resultSet.next()){
                setIdentyfikator(resultSet.getInt("JEDNOSTKA_ID"));
                // JDBC getString returns null for an SQL NULL, so an empty column leaves the
                // matching property null.
                setNazwaJednostki(resultSet.getString("NAZWA"));
                setWojewodztwo(resultSet.getString("WOJEWODZTWO"));
                setPowiat(resultSet.getString("POWIAT"));
                setGmina(resultSet.getString("GMINA"));
                setKodPocztowy(resultSet.getString("KOD_POCZTOWY"));
                setMiejscowosc(resultSet.getString("MIEJSCOWOSC"));
                setUlica(resultSet.getString("ULICA"));
                setNumerPosesji(resultSet.getString("NUMER_POSESJI"));
                setStronaInternetowa(resultSet.getString("WWW"));
                setStawkaEkwiwalentZaAkcje(resultSet.getString("STAWKA_AKCJE"));
                setStawkaEkwiwalentZaInneDzialania(resultSet.getString("STAWKA_INNE"));
                setKsrg(resultSet.getString("KSRG"));
                setNumerRachunkuBankowego(resultSet.getString("NUMER_RACHUNKU"));
                setAdresEmail(resultSet.getString("EMAIL"));
                setKrs(resultSet.getString("KRS"));
                setNip(resultSet.getString("NIP"));
                setDataZalozeniaOSP(resultSet.getString("DATA_ZALOZENIA"));
            }
        } catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
        }
        finally {
            // The check covers the case where getConnectionToApacheDerby failed before returning;
            // a failure while closing is logged too and not rethrown.
            try {
                if (connection != null) {
                    connection.close();
                }
            }catch (SQLException e){
                log.error(e);
            }
        }
    }

    @Override
    public String toString() {
        // Concatenates the property objects, not their values, so each part shows the property's
        // own toString form, which wraps the value, rather than the bare text.
        return "JednostkaOSP{" +
                "identyfikator=" + identyfikator +
                ", nazwaJednostki=" + nazwaJednostki +
                ", wojewodztwo=" + wojewodztwo +
                ", powiat=" + powiat +
                ", gmina=" + gmina +
                ", kodPocztowy=" + kodPocztowy +
                ", ulica=" + ulica +
                ", miejscowosc=" + miejscowosc +
                ", numerPosesji=" + numerPosesji +
                ", adresEmail=" + adresEmail +
                ", stronaInternetowa=" + stronaInternetowa +
                ", ksrg=" + ksrg +
                ", numerRachunkuBankowego=" + numerRachunkuBankowego +
                ", krs=" + krs +
                ", nip=" + nip +
                ", stawkaEkwiwalentZaAkcje=" + stawkaEkwiwalentZaAkcje +
                ", stawkaEkwiwalentZaInneDzialania=" + stawkaEkwiwalentZaInneDzialania +
                ", dataZalozeniaOSP=" + dataZalozeniaOSP +
                '}';
    }
}
