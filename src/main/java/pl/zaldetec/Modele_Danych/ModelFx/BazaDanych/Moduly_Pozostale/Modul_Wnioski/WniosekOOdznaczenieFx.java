/*
 * Models one application for a decoration as JavaFX properties that forms and tables can bind to,
 * with getters and setters reading and writing the same underlying values. getInsertQuery and
 * getUpdateQuery build SQL text for the WNIOSKI_ODZNACZENIA table from whatever the properties
 * hold when they are called. String fields are escaped and wrapped in single quotes, the
 * firefighter and application ids are appended as plain numbers, and the application date is
 * written as LocalDate's ISO year-month-day text inside quotes. imie and nazwisko are stored and
 * exposed here, but neither query writes them and toString does not print them.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Wnioski;

import java.time.LocalDate;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class WniosekOOdznaczenieFx {

    /**
     * Row key: compared against WNIOSEK_ID in getUpdateQuery and absent from the insert column
     * list, so an insert never supplies it. Starts at 0.
     */
    private final IntegerProperty identyfikator;
    /**
     * Written to STRAZAK_ID in both queries as an unquoted number.
     */
    private final IntegerProperty identyfikatorStrazaka;
    private final StringProperty nazwaOdznaczenia;
    private final StringProperty obecnyStopien;
    private final StringProperty obecnaFunkcja;
    private final StringProperty obecneMiejscePracy;
    private final StringProperty adres;
    private final StringProperty obecnyZawod;
    private final StringProperty uzasadnienie;
    /**
     * The only non-string, non-integer field. It bypasses escape, and its toString output is
     * placed between quotes, so a null date goes into the SQL as the quoted text null.
     */
    private final ObjectProperty<LocalDate> dataWniosku;
    private final StringProperty odznaczeniaPanstwowe;
    private final StringProperty odznaczeniaZOSPRP;
    private final StringProperty status;
    private final StringProperty imie;
    private final StringProperty nazwisko;


    /**
     * String and date properties start at null and integer properties at 0; any field a query
     * reads that is left unset reaches the SQL as the quoted text null or as 0.
     */
    public WniosekOOdznaczenieFx() {
        this.identyfikator = new SimpleIntegerProperty();
        this.identyfikatorStrazaka = new SimpleIntegerProperty();
        this.nazwaOdznaczenia = new SimpleStringProperty();
        this.obecnyStopien = new SimpleStringProperty();
        this.obecnaFunkcja = new SimpleStringProperty();
        this.obecneMiejscePracy = new SimpleStringProperty();
        this.adres = new SimpleStringProperty();
        this.obecnyZawod = new SimpleStringProperty();
        this.uzasadnienie = new SimpleStringProperty();
        this.dataWniosku = new SimpleObjectProperty<>();
        this.odznaczeniaPanstwowe = new SimpleStringProperty();
        this.odznaczeniaZOSPRP = new SimpleStringProperty();
        this.status = new SimpleStringProperty();
        this.imie = new SimpleStringProperty();
        this.nazwisko = new SimpleStringProperty();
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

    public int getIdentyfikatorStrazaka() {
        return identyfikatorStrazaka.get();
    }

    public IntegerProperty identyfikatorStrazakaProperty() {
        return identyfikatorStrazaka;
    }

    public void setIdentyfikatorStrazaka(int identyfikatorStrazaka) {
        this.identyfikatorStrazaka.set(identyfikatorStrazaka);
    }

    public String getNazwaOdznaczenia() {
        return nazwaOdznaczenia.get();
    }

    public StringProperty nazwaOdznaczeniaProperty() {
        return nazwaOdznaczenia;
    }

    public void setNazwaOdznaczenia(String nazwaOdznaczenia) {
        this.nazwaOdznaczenia.set(nazwaOdznaczenia);
    }

    public String getObecnyStopien() {
        return obecnyStopien.get();
    }

    public StringProperty obecnyStopienProperty() {
        return obecnyStopien;
    }

    public void setObecnyStopien(String obecnyStopien) {
        this.obecnyStopien.set(obecnyStopien);
    }

    public String getObecnaFunkcja() {
        return obecnaFunkcja.get();
    }

    public StringProperty obecnaFunkcjaProperty() {
        return obecnaFunkcja;
    }

    public void setObecnaFunkcja(String obecnaFunkcja) {
        this.obecnaFunkcja.set(obecnaFunkcja);
    }

    public String getObecneMiejscePracy() {
        return obecneMiejscePracy.get();
    }

    public StringProperty obecneMiejscePracyProperty() {
        return obecneMiejscePracy;
    }

    public void setObecneMiejscePracy(String obecneMiejscePracy) {
        this.obecneMiejscePracy.set(obecneMiejscePracy);
    }

    public String getAdres() {
        return adres.get();
    }

    public StringProperty adresProperty() {
        return adres;
    }

    public void setAdres(String adres) {
        this.adres.set(adres);
    }

    public String getObecnyZawod() {
        return obecnyZawod.get();
    }

    public StringProperty obecnyZawodProperty() {
        return obecnyZawod;
    }

    public void setObecnyZawod(String obecnyZawod) {
        this.obecnyZawod.set(obecnyZawod);
    }

    public String getUzasadnienie() {
        return uzasadnienie.get();
    }

    public StringProperty uzasadnienieProperty() {
        return uzasadnienie;
    }

    public void setUzasadnienie(String uzasadnienie) {
        this.uzasadnienie.set(uzasadnienie);
    }

    public LocalDate getDataWniosku() {
        return dataWniosku.get();
    }

    public ObjectProperty<LocalDate> dataWnioskuProperty() {
        return dataWniosku;
    }

    public void setDataWniosku(LocalDate dataWniosku) {
        this.dataWniosku.set(dataWniosku);
    }

    public String getOdznaczeniaPanstwowe() {
        return odznaczeniaPanstwowe.get();
    }

    public StringProperty odznaczeniaPanstwoweProperty() {
        return odznaczeniaPanstwowe;
    }

    public void setOdznaczeniaPanstwowe(String odznaczeniaPanstwowe) {
        this.odznaczeniaPanstwowe.set(odznaczeniaPanstwowe);
    }

    public String getOdznaczeniaZOSPRP() {
        return odznaczeniaZOSPRP.get();
    }

    public StringProperty odznaczeniaZOSPRPProperty() {
        return odznaczeniaZOSPRP;
    }

    public void setOdznaczeniaZOSPRP(String odznaczeniaZOSPRP) {
        this.odznaczeniaZOSPRP.set(odznaczeniaZOSPRP);
    }

    public String getStatus() {
        return status.get();
    }

    public StringProperty statusProperty() {
        return status;
    }

    public void setStatus(String status) {
        this.status.set(status);
    }

    public String getImie() {
        return imie.get();
    }

    public StringProperty imieProperty() {
        return imie;
    }

    public void setImie(String imie) {
        this.imie.set(imie);
    }

    public String getNazwisko() {
        return nazwisko.get();
    }

    public StringProperty nazwiskoProperty() {
        return nazwisko;
    }

    public void setNazwisko(String nazwisko) {
        this.nazwisko.set(nazwisko);
    }

    @Override
    public String toString() {
        // Appends each property object itself rather than its get() value, so every entry shows
        // the JavaFX property's own bracketed description containing the value. The prefix
        // WniosekOMedalZosp is a fixed literal and does not come from the class name.
        return "WniosekOMedalZosp{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", nazwaOdznaczenia=" + nazwaOdznaczenia +
                ", obecnyStopien=" + obecnyStopien +
                ", obecnaFunkcja=" + obecnaFunkcja +
                ", obecneMiejscePracy=" + obecneMiejscePracy +
                ", adres=" + adres +
                ", obecnyZawod=" + obecnyZawod +
                ", uzasadnienie=" + uzasadnienie +
                ", dataWniosku=" + dataWniosku +
                ", odznaczeniaPanstwowe=" + odznaczeniaPanstwowe +
                ", odznaczeniaZOSPRP=" + odznaczeniaZOSPRP +
                ", status=" + status +
                '}';
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escape(String value) {
        // Example: it's becomes it''s, which the database reads back as it's. A null argument
        // comes back as null, and the caller's concatenation then turns it into the text null.
        return value == null ? null : value.replace("'", "''");
    }

    public String getInsertQuery(){

        // Twelve columns and twelve values in matching positions: the firefighter id unquoted,
        // then ten escaped quoted strings, with the date unescaped in ninth place.
        // obecneMiejscePracy fills OBECNA_PRACA and odznaczeniaZOSPRP fills ODZNACZENIA_ZOSP, so
        // adding or moving a field means editing both the column list and the value list at the
        // same position.
        String query = "INSERT INTO WNIOSKI_ODZNACZENIA(STRAZAK_ID, NAZWA_ODZNACZENIA, STATUS, OBECNY_STOPIEN, OBECNA_FUNKCJA, OBECNA_PRACA, OBECNY_ZAWOD, UZASADNIENIE, " +
                "DATA_WNIOSKU, ODZNACZENIA_PANSTWOWE, ADRES,ODZNACZENIA_ZOSP)" +
                " VALUES ("+identyfikatorStrazaka.get()+", " +
                "'"+escape(nazwaOdznaczenia.get())+"', '"+escape(status.get())+"', '"+escape(obecnyStopien.get())+"', '"+escape(obecnaFunkcja.get())+"', " +
                "'"+escape(obecneMiejscePracy.get())+"', '"+escape(obecnyZawod.get())+"', '"+escape(uzasadnienie.get())+"', '"+dataWniosku.get()+"', " +
                "'"+escape(odznaczeniaPanstwowe.get())+"', '"+escape(adres.get())+"', '"+escape(odznaczeniaZOSPRP.get())+"' )";

        return query;
    }

    public String getUpdateQuery(){

        // Sets the same twelve columns as getInsertQuery, though ADRES is listed before
        // UZASADNIENIE here, for the row whose WNIOSEK_ID equals identyfikator. If identyfikator
        // was never set it is 0 and the statement targets only a row with id 0.
        String query = "UPDATE WNIOSKI_ODZNACZENIA set STRAZAK_ID="+identyfikatorStrazaka.get()+", NAZWA_ODZNACZENIA='"+escape(nazwaOdznaczenia.get())+"', " +
                "STATUS='"+escape(status.get())+"', OBECNY_STOPIEN='"+escape(obecnyStopien.get())+"', OBECNA_FUNKCJA='"+escape(obecnaFunkcja.get())+"', " +
                "OBECNA_PRACA='"+escape(obecneMiejscePracy.get())+"', OBECNY_ZAWOD='"+escape(obecnyZawod.get())+"', ADRES='"+escape(adres.get())+"', " +
                "UZASADNIENIE='"+escape(uzasadnienie.get())+"', DATA_WNIOSKU='"+dataWniosku.get()+"', ODZNACZENIA_PANSTWOWE='"+escape(odznaczeniaPanstwowe.get())+"', " +
                "ODZNACZENIA_ZOSP='"+escape(odznaczeniaZOSPRP.get())+"' WHERE WNIOSEK_ID="+identyfikator.get()+"";

        return query;
    }

}
