/*
 * Holds one STRAZACY_KONTAKT row as JavaFX properties, with a getter, setter and property accessor
 * for each of its two ids and eleven text fields, and builds insert, update and delete SQL from
 * the current values. Text values go through wartoscSql, so an unset field becomes NULL and a set
 * one becomes a quoted literal. ustawPustyStringZamiastNull switches every text field to "", so
 * the same builders then write empty strings instead of NULL. The key identyfikator picks the row
 * for update and delete, while identyfikatorStrazaka is written only by the insert. krotkiRekaw
 * and dlugoscPlecow exist here only in memory, because no builder writes them.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class StrazakKontaktFx {

    /**
     * KONTAKT_ID of the row; update and delete use it, the insert omits it, and it reads 0 until
     * set.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    /**
     * Written to STRAZAK_ID by the insert as a bare int, so it is 0 rather than NULL when unset;
     * the update leaves that column unchanged.
     */
    private final IntegerProperty identyfikatorStrazaka = new SimpleIntegerProperty();
    private final StringProperty numerKomorkowy1 = new SimpleStringProperty();
    private final StringProperty numerKomorkowy2 = new SimpleStringProperty();
    private final StringProperty numerStacjonarny = new SimpleStringProperty();
    private final StringProperty kodPocztowy = new SimpleStringProperty();
    private final StringProperty miejscowosc = new SimpleStringProperty();
    private final StringProperty ulica = new SimpleStringProperty();
    private final StringProperty numerDomu = new SimpleStringProperty();
    private final StringProperty numerKonta = new SimpleStringProperty();
    private final StringProperty adresEmail = new SimpleStringProperty();
    /**
     * This field and dlugoscPlecow appear in toString and are reset by
     * ustawPustyStringZamiastNull, but none of the queries below include them.
     */
    private final StringProperty krotkiRekaw = new SimpleStringProperty();
    private final StringProperty dlugoscPlecow = new SimpleStringProperty();

    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public int getIdentyfikatorStrazaka() {
        return identyfikatorStrazaka.get();
    }

    public IntegerProperty identyfikatorStrazakaProperty() {
        return identyfikatorStrazaka;
    }

    public void setIdentyfikatorStrazaka(int identyfikatorStrazaka) {
        this.identyfikatorStrazaka.set(identyfikatorStrazaka);
    }

    public String getNumerKomorkowy1() {
        return numerKomorkowy1.get();
    }

    public StringProperty numerKomorkowy1Property() {
        return numerKomorkowy1;
    }

    public void setNumerKomorkowy1(String numerKomorkowy1) {
        this.numerKomorkowy1.set(numerKomorkowy1);
    }

    public String getNumerKomorkowy2() {
        return numerKomorkowy2.get();
    }

    public StringProperty numerKomorkowy2Property() {
        return numerKomorkowy2;
    }

    public void setNumerKomorkowy2(String numerKomorkowy2) {
        this.numerKomorkowy2.set(numerKomorkowy2);
    }

    public String getNumerStacjonarny() {
        return numerStacjonarny.get();
    }

    public StringProperty numerStacjonarnyProperty() {
        return numerStacjonarny;
    }

    public void setNumerStacjonarny(String numerStacjonarny) {
        this.numerStacjonarny.set(numerStacjonarny);
    }

    public String getKodPocztowy() {
        return kodPocztowy.get();
    }

    public StringProperty kodPocztowyProperty() {
        return kodPocztowy;
    }

    public void setKodPocztowy(String kodPocztowy) {
        this.kodPocztowy.set(kodPocztowy);
    }

    public String getMiejscowosc() {
        return miejscowosc.get();
    }

    public StringProperty miejscowoscProperty() {
        return miejscowosc;
    }

    public void setMiejscowosc(String miejscowosc) {
        this.miejscowosc.set(miejscowosc);
    }

    public String getUlica() {
        return ulica.get();
    }

    public StringProperty ulicaProperty() {
        return ulica;
    }

    public void setUlica(String ulica) {
        this.ulica.set(ulica);
    }

    public String getNumerDomu() {
        return numerDomu.get();
    }

    public StringProperty numerDomuProperty() {
        return numerDomu;
    }

    public void setNumerDomu(String numerDomu) {
        this.numerDomu.set(numerDomu);
    }

    public String getNumerKonta() {
        return numerKonta.get();
    }

    public StringProperty numerKontaProperty() {
        return numerKonta;
    }

    public void setNumerKonta(String numerKonta) {
        this.numerKonta.set(numerKonta);
    }

    public String getAdresEmail() {
        return adresEmail.get();
    }

    public StringProperty adresEmailProperty() {
        return adresEmail;
    }

    public void setAdresEmail(String adresEmail) {
        this.adresEmail.set(adresEmail);
    }

    public String getKrotkiRekaw() {
        return krotkiRekaw.get();
    }

    public StringProperty krotkiRekawProperty() {
        return krotkiRekaw;
    }

    public void setKrotkiRekaw(String krotkiRekaw) {
        this.krotkiRekaw.set(krotkiRekaw);
    }

    public String getDlugoscPlecow() {
        return dlugoscPlecow.get();
    }

    public StringProperty dlugoscPlecowProperty() {
        return dlugoscPlecow;
    }

    public void setDlugoscPlecow(String dlugoscPlecow) {
        this.dlugoscPlecow.set(dlugoscPlecow);
    }

    // Doubles single quotes so a value cannot close the SQL string literal
    private static String escapeSql(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    // Returns a quoted SQL literal for the value, or NULL when the value is unset.
    private static String wartoscSql(Object wartosc) {
        // Example: the text it's becomes 'it''s'; a null field becomes the bare keyword NULL, so
        // the insert still emits one value per column.
        return wartosc == null ? "NULL" : "'" + escapeSql(wartosc.toString()) + "'";
    }
    
    /**
     * Ten columns match ten values in the same order, starting with the unquoted owner id; each of
     * the nine text fields that follow goes through wartoscSql.
     */
    public String getInsertQuery() {
        String query = "INSERT INTO STRAZACY_KONTAKT "
            + "(STRAZAK_ID, NR_KOM_1, NR_KOM_2, NR_STAC, KOD_POCZTOWY, MIEJSCOWOSC, ULICA, NUMER_DOMU, NUMERKONTA, EMAIL)"
            + "VALUES ("
            + this.identyfikatorStrazaka.get() + ", "  
            + wartoscSql(this.numerKomorkowy1.get()) + ", "  
            + wartoscSql(this.numerKomorkowy2.get()) + ", "  
            + wartoscSql(this.numerStacjonarny.get()) + ", "  
            + wartoscSql(this.kodPocztowy.get()) + ", "  
            + wartoscSql(this.miejscowosc.get()) + ", "  
            + wartoscSql(this.ulica.get()) + ", " 
            + wartoscSql(this.numerDomu.get()) + ", " 
            + wartoscSql(this.numerKonta.get()) + ", " 
            + wartoscSql(this.adresEmail.get()) +")";
        return query;
    }
    
    /**
     * Rewrites the nine stored text columns of the row whose KONTAKT_ID equals identyfikator;
     * STRAZAK_ID is not changed, and with the key never set the query targets key 0.
     */
    public String getUpdateQuery() {
        String query = "UPDATE STRAZACY_KONTAKT SET "
            + "NR_KOM_1=" + wartoscSql(this.numerKomorkowy1.get())
            + ", NR_KOM_2=" + wartoscSql(this.numerKomorkowy2.get())
            + ", NR_STAC=" + wartoscSql(this.numerStacjonarny.get())
            + ", KOD_POCZTOWY=" + wartoscSql(this.kodPocztowy.get())
            + ", MIEJSCOWOSC=" + wartoscSql(this.miejscowosc.get())
            + ", ULICA=" + wartoscSql(this.ulica.get())
            + ", NUMER_DOMU=" + wartoscSql(this.numerDomu.get())
            + ", NUMERKONTA=" + wartoscSql(this.numerKonta.get())
            + ", EMAIL=" + wartoscSql(this.adresEmail.get())
            + " WHERE KONTAKT_ID=" + this.identyfikator.get() + "";

    return query;
    }
    
    /**
     * Deletes by KONTAKT_ID alone, so identyfikator must already hold the loaded key.
     */
    public String getDeleteQuery() {
        String query= "DELETE FROM STRAZACY_KONTAKT WHERE KONTAKT_ID="+this.identyfikator.get()+"";
        
        return query;
    }
    
    /**
     * Sets all eleven text properties to "" and leaves both ids unchanged. Afterwards
     * getInsertQuery writes '' for NR_KOM_1 where it would otherwise write NULL. Calling it after
     * data has been loaded wipes those values, so it belongs before the fields are filled.
     */
    public void ustawPustyStringZamiastNull() {
        this.numerKomorkowy1.set("");
        this.numerKomorkowy2.set("");
        this.numerStacjonarny.set("");
        this.kodPocztowy.set("");
        this.miejscowosc.set("");
        this.ulica.set("");
        this.numerDomu.set("");
        this.numerKonta.set("");
        this.adresEmail.set("");
        this.krotkiRekaw.set("");
        this.dlugoscPlecow.set("");
    }
    
    /**
     * Prints each property object, whose own toString wraps the value, including the two fields
     * that the queries leave out.
     */
    @Override
    public String toString() {
        return "StrazakKontakt{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", numerKomorkowy1=" + numerKomorkowy1 +
                ", numerKomorkowy2=" + numerKomorkowy2 +
                ", numerStacjonarny=" + numerStacjonarny +
                ", kodPocztowy=" + kodPocztowy +
                ", miejscowosc=" + miejscowosc +
                ", ulica=" + ulica +
                ", numerDomu=" + numerDomu +
                ", numerKonta=" + numerKonta +
                ", adresEmail=" + adresEmail +
                ", krotkiRekaw=" + krotkiRekaw +
                ", dlugoscPlecow=" + dlugoscPlecow +
                '}';
    }
}
