/*
 * Holds one STRAZACY row as JavaFX properties, together with an observable list of attached
 * StrazakSzkolenieFx items, and builds insert, update and delete SQL from the current field
 * values. Callers fill the fields through the setters and then ask for a query string; each
 * builder reads the properties when it is called, so the text reflects the state at that moment.
 * Text and date fields go through wartoscSql, which quotes values that are set and writes NULL for
 * unset ones, while the integer key is appended as a number. The list lives only in memory; none
 * of the builders read it. Only imie and nazwisko expose their property objects for binding, and
 * the other fields are reached through plain getters and setters.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy;

import java.time.LocalDate;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class StrazakFx {

    /**
     * Row key for the update and delete WHERE clauses; the insert column list omits it, and it
     * reads 0 until setIdentyfikator is called.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final StringProperty imie = new SimpleStringProperty();
    private final StringProperty nazwisko = new SimpleStringProperty();
    private final StringProperty pesel = new SimpleStringProperty();
    private final ObjectProperty<LocalDate> dataUrodzenia = new SimpleObjectProperty<>();
    private final ObjectProperty<LocalDate> dataWstapienia = new SimpleObjectProperty<>();
    private final StringProperty stopien = new SimpleStringProperty();
    private final StringProperty funkcja = new SimpleStringProperty();
    private final StringProperty wyksztalcenie = new SimpleStringProperty();
    private final StringProperty imieOjca = new SimpleStringProperty();
    private final StringProperty miejsceUrodzenia = new SimpleStringProperty();
    private final StringProperty plec = new SimpleStringProperty();
    private final StringProperty zawod = new SimpleStringProperty();
    private final StringProperty miejscePracy = new SimpleStringProperty();
    private final StringProperty udzialWAkcjach = new SimpleStringProperty();
    private final StringProperty numerLegitymacji = new SimpleStringProperty();
    private final StringProperty drugieImie = new SimpleStringProperty();
    private final StringProperty rodzaj = new SimpleStringProperty();
    /**
     * Held in memory and printed by toString, but it appears in neither the insert nor the update
     * column list, so these builders never write it.
     */
    private final StringProperty archiwum = new SimpleStringProperty();
    
    /**
     * Package-private observable list; addSzkolenie appends to it and getSzkolenia returns this
     * same instance, so listeners registered on the returned list see later additions.
     */
    ObservableList<StrazakSzkolenieFx> szkolenia = FXCollections.observableArrayList();

    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public String getImie() {
        return imie.get();
    }

    public void setImie(String imie) {
        this.imie.set(imie);
    }
    
    /**
     * Returns the live property so a control can bind to it; together with nazwiskoProperty, this
     * is one of the two property accessors in the class.
     */
    public StringProperty imieProperty() {
        return imie;
    }

    public String getNazwisko() {
        return nazwisko.get();
    }

    public StringProperty nazwiskoProperty() {
        return nazwisko;
    }
    
    /**
     * Joins first and last name with a single space; an unset part shows up as the text null, so
     * imie A with no surname gives "A null".
     */
    public String getImieINazwisko() {
        return imie.get() + " " + nazwisko.get();
    }

    public void setNazwisko(String nazwisko) {
        this.nazwisko.set(nazwisko);
    }

    public String getPesel() {
        return pesel.get();
    }

    public void setPesel(String pesel) {
        this.pesel.set(pesel);
    }

    public LocalDate getDataUrodzenia() {
        return dataUrodzenia.get();
    }

    public void setDataUrodzenia(LocalDate dataUrodzenia) {
        this.dataUrodzenia.set(dataUrodzenia);
    }

    public LocalDate getDataWstapienia() {
        return dataWstapienia.get();
    }

    public void setDataWstapienia(LocalDate dataWstapienia) {
        this.dataWstapienia.set(dataWstapienia);
    }
    
    public String getStopien() {
        return stopien.get();
    }

    public void setStopien(String stopien) {
        this.stopien.set(stopien);
    }

    public String getFunkcja() {
        return funkcja.get();
    }

    public void setFunkcja(String funkcja) {
        this.funkcja.set(funkcja);
    }

    public String getWyksztalcenie() {
        return wyksztalcenie.get();
    }

    public void setWyksztalcenie(String wyksztalcenie) {
        this.wyksztalcenie.set(wyksztalcenie);
    }

    public String getImieOjca() {
        return imieOjca.get();
    }

    public void setImieOjca(String imieOjca) {
        this.imieOjca.set(imieOjca);
    }

    public String getMiejsceUrodzenia() {
        return miejsceUrodzenia.get();
    }

    public void setMiejsceUrodzenia(String miejsceUrodzenia) {
        this.miejsceUrodzenia.set(miejsceUrodzenia);
    }

    public String getPlec() {
        return plec.get();
    }

    public void setPlec(String plec) {
        this.plec.set(plec);
    }

    public String getZawod() {
        return zawod.get();
    }

    public void setZawod(String zawod) {
        this.zawod.set(zawod);
    }

    public String getMiejscePracy() {
        return miejscePracy.get();
    }

    public void setMiejscePracy(String miejscePracy) {
        this.miejscePracy.set(miejscePracy);
    }

    public String getUdzialWAkcjach() {
        return udzialWAkcjach.get();
    }

    public void setUdzialWAkcjach(String udzialWAkcjach) {
        this.udzialWAkcjach.set(udzialWAkcjach);
    }

    public String getNumerLegitymacji() {
        return numerLegitymacji.get();
    }

    public void setNumerLegitymacji(String numerLegitymacji) {
        this.numerLegitymacji.set(numerLegitymacji);
    }
    
    public String getDrugieImie() {
        return drugieImie.get();
    }

    public void setDrugieImie(String drugieImie) {
        this.drugieImie.set(drugieImie);
    }
    
    public String getRodzaj() {
        return rodzaj.get();
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj.set(rodzaj);
    }
    
    public String getArchiwum() {
        return archiwum.get();
    }

    public void setArchiwum(String archiwum) {
        this.archiwum.set(archiwum);
    }
    
    /**
     * Appends to the shared list without checking for null or for an entry already present, and
     * writes nothing to the database.
     */
    public void addSzkolenie(StrazakSzkolenieFx szkolenie){
    szkolenia.add(szkolenie);
    }

    public ObservableList<StrazakSzkolenieFx> getSzkolenia() {
        return szkolenia;
    }

    // Doubles single quotes so a value cannot close the SQL string literal
    private static String escapeSql(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    // Returns a quoted SQL literal for the value, or NULL when the value is unset.
    private static String wartoscSql(Object wartosc) {
        // Example: the text it's becomes 'it''s', and a LocalDate goes through toString, giving
        // ISO yyyy-MM-dd text inside quotes.
        return wartosc == null ? "NULL" : "'" + escapeSql(wartosc.toString()) + "'";
    }
    
    /**
     * Seventeen columns and seventeen values appear in the same order, with DRUGIE_IMIE second in
     * both lists; adding a column means placing its value at the matching position. With every
     * field unset, each value is NULL.
     */
    public String getInsertQuery() {
        String query = "INSERT INTO STRAZACY"
            + "(IMIE, DRUGIE_IMIE, NAZWISKO, PESEL, DATA_URODZENIA, DATA_WSTAPIENIA, STOPIEN, FUNKCJA, WYKSZTALCENIE, IMIEOJCA, MIEJSCEURODZENIA, PLEC, ZAWOD, MIEJSCEPRACY, UDZIALWAKCJACH, RODZAJ, NUMER_LEGITYMACJI)"
            + " VALUES ("
            + wartoscSql(this.imie.get()) + ", " + wartoscSql(this.drugieImie.get()) + ", " + wartoscSql(this.nazwisko.get()) + ", "
            + wartoscSql(this.pesel.get()) + ", " + wartoscSql(this.dataUrodzenia.get()) + ", " + wartoscSql(this.dataWstapienia.get()) + ","
            + " " + wartoscSql(this.stopien.get()) + ", " + wartoscSql(this.funkcja.get()) + ", " + wartoscSql(this.wyksztalcenie.get()) + ", "
            + wartoscSql(this.imieOjca.get()) + ", " + wartoscSql(this.miejsceUrodzenia.get()) + ", " + wartoscSql(this.plec.get()) + ","
            + " " + wartoscSql(this.zawod.get()) + ", " + wartoscSql(this.miejscePracy.get()) + ", " + wartoscSql(this.udzialWAkcjach.get()) + ","
            + " " + wartoscSql(this.rodzaj.get()) + ", " + wartoscSql(this.numerLegitymacji.get()) + " "+")";
        return query;
    }
    
    /**
     * Sets the same seventeen columns as the insert, in a different order, which a SET clause
     * allows; only the row whose STRAZAK_ID equals identyfikator changes, and with the key never
     * set it targets key 0.
     */
    public String getUpdateQuery() {
        String query = "UPDATE STRAZACY SET "
            + "IMIE=" + wartoscSql(this.imie.get())
            + ", NAZWISKO=" + wartoscSql(this.nazwisko.get())
            + ", PESEL=" + wartoscSql(this.pesel.get())
            + ", DATA_URODZENIA=" + wartoscSql(this.dataUrodzenia.get())
            + ", DATA_WSTAPIENIA=" + wartoscSql(this.dataWstapienia.get())
            + ", STOPIEN=" + wartoscSql(this.stopien.get())
            + ", FUNKCJA=" + wartoscSql(this.funkcja.get())
            + ", RODZAJ=" + wartoscSql(this.rodzaj.get())
            + ", WYKSZTALCENIE=" + wartoscSql(this.wyksztalcenie.get())
            + ", IMIEOJCA=" + wartoscSql(this.imieOjca.get())
            + ", MIEJSCEURODZENIA=" + wartoscSql(this.miejsceUrodzenia.get())
            + ", PLEC=" + wartoscSql(this.plec.get())
            + ", ZAWOD=" + wartoscSql(this.zawod.get())
            + ", MIEJSCEPRACY=" + wartoscSql(this.miejscePracy.get())
            + ", UDZIALWAKCJACH=" + wartoscSql(this.udzialWAkcjach.get())
            + ", NUMER_LEGITYMACJI=" + wartoscSql(this.numerLegitymacji.get())
            + ", DRUGIE_IMIE=" + wartoscSql(this.drugieImie.get())
            + " where STRAZAK_ID=" + this.identyfikator.get() + "";

    return query;
    }
    
    /**
     * Deletes by STRAZAK_ID alone, so identyfikator must hold the loaded key; the in-memory
     * szkolenia list is left untouched.
     */
    public String getDeleteQuery() {
    String query = "DELETE FROM STRAZACY WHERE STRAZAK_ID=" + this.identyfikator.get() + "";

    return query;
    }
    
    /**
     * Prints each property object, whose own toString wraps the value, including archiwum, but it
     * leaves out the szkolenia list.
     */
    @Override
    public String toString() {
        return "Strazak{" +
                "identyfikator=" + identyfikator +
                ", imie=" + imie +
                ", nazwisko=" + nazwisko +
                ", pesel=" + pesel +
                ", dataUrodzenia=" + dataUrodzenia +
                ", dataWstapienia=" + dataWstapienia +
                ", stopien=" + stopien +
                ", funkcja=" + funkcja +
                ", wyksztalcenie=" + wyksztalcenie +
                ", imieOjca=" + imieOjca +
                ", miejsceUrodzenia=" + miejsceUrodzenia +
                ", plec=" + plec +
                ", zawod=" + zawod +
                ", miejscePracy=" + miejscePracy +
                ", udzialWAkcjach=" + udzialWAkcjach +
                ", numerLegitymacji=" + numerLegitymacji +
                ", drugieImie=" + drugieImie +
                ", rodzaj=" + rodzaj +
                ", archiwum=" + archiwum +
                '}';
    }
}
