/*
 * Holds one named vehicle parameter with a numeric value, a unit and a kind as JavaFX properties,
 * and renders insert, update and delete statements for the POJAZDY_PARAMETRY table.
 * identyfikatorPojazdu ties the parameter to its vehicle and is written only on insert.
 * identyfikator, the parameter's own key, selects the row for update and delete. Text goes through
 * escapujApostrofy inside quotes, while the value and ids are appended unquoted.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * Each accessor trio returns or changes the same final property instance, so bindings made through
 * the property accessors stay attached for the object's lifetime.
 */
public class PojazdParametrFx {
     private final IntegerProperty identyfikator = new SimpleIntegerProperty();
     /**
      * Owning vehicle's key, written to POJAZD_ID by the insert only, so an update never moves a
      * parameter to another vehicle.
      */
     private final IntegerProperty identyfikatorPojazdu = new SimpleIntegerProperty();
     private final StringProperty nazwa = new SimpleStringProperty();
     /**
      * Appended through Double.toString, so a whole number such as 2 is written as 2.0 and an
      * unset value as 0.0.
      */
     private final DoubleProperty wartosc = new SimpleDoubleProperty();
     private final StringProperty jednostka = new SimpleStringProperty();
     private final StringProperty rodzajParametru = new SimpleStringProperty();

/* ########################################################################################################################################
                                                    IDENTYFIKATOR PARAMETRU
 ########################################################################################################################################*/
    public int getIdentyfikator(){
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }


    /* ########################################################################################################################################
                                                    IDENTYFIKATOR POJAZDU
     ########################################################################################################################################*/
    public int getIdentyfikatorPojazdu(){
        return identyfikatorPojazdu.get();
    }

    public IntegerProperty identyfikatorPojazduProperty() {
        return identyfikatorPojazdu;
    }

    public void setIdentyfikatorPojazdu(int identyfikatorPojazdu) {
        this.identyfikatorPojazdu.set(identyfikatorPojazdu);
    }

/* ########################################################################################################################################
                                                    NAZWA PARAMETRU
 ########################################################################################################################################*/
    public String getNazwa(){
        return nazwa.get();
    }

    public StringProperty nazwaProperty() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa.set(nazwa);
    }

/* ########################################################################################################################################
                                                    WARTOSC PARAMETRU
 ########################################################################################################################################*/
    public double getWartosc(){
        return wartosc.get();
    }

    public DoubleProperty wartoscProperty() {
        return wartosc;
    }

    public void setWartosc(double wartosc) {
        this.wartosc.set(wartosc);
    }


    /* ########################################################################################################################################
                                                        JEDNOSTKA PARAMETRU
     ########################################################################################################################################*/
    public String getJednostka(){
        return jednostka.get();
    }

    public StringProperty jednostkaProperty() {
        return jednostka;
    }

    public void setJednostka(String jednostka) {
        this.jednostka.set(jednostka);
    }


    /* ########################################################################################################################################
                                                        RODZAJ PARAMETRU
     ########################################################################################################################################*/
    public String getRodzajParametru(){
        return rodzajParametru.get();
    }

    public StringProperty rodzajParametruProperty() {
        return rodzajParametru;
    }

    public void setRodzajParametru(String rodzajParametru) {
        this.rodzajParametru.set(rodzajParametru);
    }


    // Podwaja apostrofy, aby tekst nie przerwał literału SQL
    private static String escapujApostrofy(String tekst) {
        // it's becomes it''s. A null input comes back as null and then appears as the quoted word
        // null in the statement.
        return tekst == null ? null : tekst.replace("'", "''");
    }

    /**
     * Five columns and five values paired by position. Name Pressure, value 8.5, unit bar, kind
     * tech and vehicle 4 give VALUES('Pressure', 8.5, 'bar', 'tech', 4).
     */
    public String getInsertQuery(){
        String query="INSERT INTO POJAZDY_PARAMETRY(NAZWA, WARTOSC, JEDNOSTKA, RODZAJ, POJAZD_ID) " +
                "VALUES('"+escapujApostrofy(nazwa.get()) + "', "+
                ""+wartosc.get() + ", "+
                "'"+escapujApostrofy(jednostka.get()) + "', "+
                "'"+escapujApostrofy(rodzajParametru.get()) + "', "+
                ""+identyfikatorPojazdu.get() +")";
        return query;
    }

    public String getUpdateQuery(){
        // Changes name, value, unit and kind of the row whose P_PARAMETRY_ID equals identyfikator,
        // which is 0 if it was never set.
        String query="UPDATE POJAZDY_PARAMETRY " +
                "SET " +
                "NAZWA='"+escapujApostrofy(nazwa.get()) +"', " +
                "WARTOSC="+wartosc.get() + ", " +
                "JEDNOSTKA='"+escapujApostrofy(jednostka.get()) + "', " +
                "RODZAJ='"+escapujApostrofy(rodzajParametru.get()) + "' "+
                "where " +
                "P_PARAMETRY_ID="+identyfikator.get()+"";
        return query;
    }

    public String getDeleteQuery(){
        // Deletes the rows whose P_PARAMETRY_ID equals identyfikator; it reads no other field.
        String query="DELETE FROM POJAZDY_PARAMETRY " +
                "WHERE P_PARAMETRY_ID="+identyfikator.get()+"";

        return query;
    }


    @Override
    public String toString() {
        // Concatenates the property objects, so each entry shows the property's own toString
        // wrapping the value, not the bare value.
        return "Parametr{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorPojazdu=" + identyfikatorPojazdu +
                ", nazwa=" + nazwa +
                ", wartosc=" + wartosc +
                ", jednostka=" + jednostka +
                ", rodzajParametru=" + rodzajParametru +
                '}';
    }
}
