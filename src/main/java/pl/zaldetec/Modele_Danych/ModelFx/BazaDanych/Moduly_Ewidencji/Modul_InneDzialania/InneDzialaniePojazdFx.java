/*
 * Holds one row that ties a vehicle to a CWICZENIA record, as JavaFX properties that forms and
 * tables can bind to. identyfikatorPojazdu points at the vehicle, identyfikatorInnegoDzialania
 * points at the parent record, and identyfikator is this row's own key in CWICZENIA_POJAZDY.
 * getInsertQuery, getUpdateQuery and getDeleteQuery turn the current property values into SQL text
 * at call time. Update and delete select the row by identyfikator, so it must be set before either
 * is called.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class InneDzialaniePojazdFx {

    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    /**
     * Written to POJAZD_ID by both the insert and the update.
     */
    private final IntegerProperty identyfikatorPojazdu = new SimpleIntegerProperty();
    /**
     * Written to CWICZENIE_ID only by the insert; the update leaves the link to the parent record
     * as it is.
     */
    private final IntegerProperty identyfikatorInnegoDzialania = new SimpleIntegerProperty();
    /**
     * nazwaPojazdu and numerOperacyjnyPojazdu are carried for display only, and no query writes
     * them.
     */
    private final StringProperty nazwaPojazdu = new SimpleStringProperty();
    private final StringProperty numerOperacyjnyPojazdu = new SimpleStringProperty();
    /**
     * Numeric column, written into the queries without quotes or escaping.
     */
    private final IntegerProperty kilometry = new SimpleIntegerProperty();
    private final StringProperty zuzytePaliwo = new SimpleStringProperty();
    private final StringProperty uwagi = new SimpleStringProperty();

    public InneDzialaniePojazdFx() {
    }

    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public int getIdentyfikatorPojazdu() {
        return identyfikatorPojazdu.get();
    }

    public IntegerProperty identyfikatorPojazduProperty() {
        return identyfikatorPojazdu;
    }

    public void setIdentyfikatorPojazdu(int identyfikatorPojazdu) {
        this.identyfikatorPojazdu.set(identyfikatorPojazdu);
    }

    public int getIdentyfikatorInnegoDzialania() {
        return identyfikatorInnegoDzialania.get();
    }

    public IntegerProperty identyfikatorInnegoDzialaniaProperty() {
        return identyfikatorInnegoDzialania;
    }

    public void setIdentyfikatorInnegoDzialania(int identyfikatorInnegoDzialania) {
        this.identyfikatorInnegoDzialania.set(identyfikatorInnegoDzialania);
    }

    public String getNazwaPojazdu() {
        return nazwaPojazdu.get();
    }

    public StringProperty nazwaPojazduProperty() {
        return nazwaPojazdu;
    }

    public void setNazwaPojazdu(String nazwaPojazdu) {
        this.nazwaPojazdu.set(nazwaPojazdu);
    }

    public int getKilometry() {
        return kilometry.get();
    }

    public IntegerProperty kilometryProperty() {
        return kilometry;
    }

    public void setKilometry(int kilometry) {
        this.kilometry.set(kilometry);
    }

    public String getZuzytePaliwo() {
        return zuzytePaliwo.get();
    }

    public StringProperty zuzytePaliwoProperty() {
        return zuzytePaliwo;
    }

    public void setZuzytePaliwo(String zuzytePaliwo) {
        this.zuzytePaliwo.set(zuzytePaliwo);
    }

    public String getUwagi() {
        return uwagi.get();
    }

    public StringProperty uwagiProperty() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi.set(uwagi);
    }

    public String getNumerOperacyjnyPojazdu() {
        return numerOperacyjnyPojazdu.get();
    }

    public StringProperty numerOperacyjnyPojazduProperty() {
        return numerOperacyjnyPojazdu;
    }

    public void setNumerOperacyjnyPojazdu(String numerOperacyjnyPojazdu) {
        this.numerOperacyjnyPojazdu.set(numerOperacyjnyPojazdu);
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public String getInsertQuery(){
        // Integer columns go in bare and text columns go in quoted. With identyfikatorPojazdu 3,
        // kilometry 12, zuzytePaliwo 4.5, uwagi null and identyfikatorInnegoDzialania 9, the
        // values part reads VALUES(3, 12, '4.5', 'null', 9). The row key is not part of the
        // statement.
        String query = "INSERT INTO CWICZENIA_POJAZDY (POJAZD_ID, LICZBA_KILOMETROW, ZUZYCIE_PALIWA_OBLICZONE, UWAGI, CWICZENIE_ID) " +
                "VALUES(" +
                identyfikatorPojazdu.get() + ", " +
                kilometry.get() + ", '" +
                escapeSql(zuzytePaliwo.get()) + "', '" +
                escapeSql(uwagi.get()) + "', " +
                identyfikatorInnegoDzialania.get() +
                ")";

        return query;
    }

    public String getUpdateQuery(){
        // Rewrites the vehicle, distance, fuel and remarks columns of the row whose
        // CWICZENIA_POJAZDY_ID equals identyfikator. At the default 0 it matches only a row whose
        // key is 0.
        String query = "update CWICZENIA_POJAZDY set POJAZD_ID=" + identyfikatorPojazdu.get() + ", " +
                "LICZBA_KILOMETROW=" + kilometry.get() + ", " +
                "ZUZYCIE_PALIWA_OBLICZONE='" + escapeSql(zuzytePaliwo.get()) + "', " +
                "UWAGI='" + escapeSql(uwagi.get()) + "' where CWICZENIA_POJAZDY_ID=" + identyfikator.get() + "";

        return query;
    }

    public String getDeleteQuery(){
        // With identyfikator 12 this gives DELETE FROM CWICZENIA_POJAZDY WHERE
        // CWICZENIA_POJAZDY_ID=12.
        String query = "DELETE FROM CWICZENIA_POJAZDY WHERE CWICZENIA_POJAZDY_ID=" + identyfikator.get() + "";

        return query;
    }

    @Override
    public String toString() {
        // Concatenates the property objects themselves rather than their get() values, so each
        // field prints in the property's own toString form instead of as a bare value.
        return "PojazdWInnymDzialaniu{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorPojazdu=" + identyfikatorPojazdu +
                ", identyfikatorInnegoDzialania=" + identyfikatorInnegoDzialania +
                ", nazwaPojazdu=" + nazwaPojazdu +
                ", numerOperacyjnyPojazdu=" + numerOperacyjnyPojazdu +
                ", kilometry=" + kilometry +
                ", zuzytePaliwo=" + zuzytePaliwo +
                ", uwagi=" + uwagi +
                '}';
    }
}
