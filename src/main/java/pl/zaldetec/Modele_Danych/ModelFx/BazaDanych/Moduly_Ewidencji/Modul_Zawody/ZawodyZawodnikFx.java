/*
 * Holds one ZAWODY_ZAWODNICY link row as JavaFX properties and builds its insert, update and
 * delete SQL from the current values. The insert writes identyfikatorZawodow as ZAWODY_ID and
 * identyfikatorZawodnika as STRAZAK_ID but never reads identyfikator. Update and delete locate the
 * row only by matching identyfikator against ZAWODNIK_ID, so it must hold the stored row's key
 * before either is called. imieNazwisko is written by no query.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zawody;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class ZawodyZawodnikFx {

    /**
     * Key of this link row itself, matched against ZAWODNIK_ID in update and delete; it is
     * distinct from identyfikatorZawodnika, which is written as STRAZAK_ID.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorZawodnika = new SimpleIntegerProperty();
    /**
     * Written only by the insert; the update leaves ZAWODY_ID as stored, so changing this property
     * after insertion does not reach the database through these queries.
     */
    private final IntegerProperty identyfikatorZawodow = new SimpleIntegerProperty();
    private final StringProperty funkcjaBojowka = new SimpleStringProperty();
    private final StringProperty funkcjaSztafeta = new SimpleStringProperty();
    private final StringProperty uwagi = new SimpleStringProperty();
    private final StringProperty imieNazwisko = new SimpleStringProperty();

    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public int getIdentyfikatorZawodnika() {
        return identyfikatorZawodnika.get();
    }

    public IntegerProperty identyfikatorZawodnikaProperty() {
        return identyfikatorZawodnika;
    }

    public void setIdentyfikatorZawodnika(int identyfikatorZawodnika) {
        this.identyfikatorZawodnika.set(identyfikatorZawodnika);
    }

    public int getIdentyfikatorZawodow() {
        return identyfikatorZawodow.get();
    }

    public IntegerProperty identyfikatorZawodowProperty() {
        return identyfikatorZawodow;
    }

    public void setIdentyfikatorZawodow(int identyfikatorZawodow) {
        this.identyfikatorZawodow.set(identyfikatorZawodow);
    }

    public String getFunkcjaBojowka() {
        return funkcjaBojowka.get();
    }

    public StringProperty funkcjaBojowkaProperty() {
        return funkcjaBojowka;
    }

    public void setFunkcjaBojowka(String funkcjaBojowka) {
        this.funkcjaBojowka.set(funkcjaBojowka);
    }

    public String getFunkcjaSztafeta() {
        return funkcjaSztafeta.get();
    }

    public StringProperty funkcjaSztafetaProperty() {
        return funkcjaSztafeta;
    }

    public void setFunkcjaSztafeta(String funkcjaSztafeta) {
        this.funkcjaSztafeta.set(funkcjaSztafeta);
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

    public String getImieNazwisko() {
        return imieNazwisko.get();
    }

    public StringProperty imieNazwiskoProperty() {
        return imieNazwisko;
    }

    public void setImieNazwisko(String imieNazwisko) {
        this.imieNazwisko.set(imieNazwisko);
    }

    // Doubles single quotes so text values cannot break out of SQL string literals
    private static String escape(String value) {
        // For example, a'b becomes a''b, and a null value is returned as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Five columns and five values in matching order, with the two keys appended bare and the
     * three text values quoted after escape. For example, 3, 17, a'b, x and an empty uwagi give
     * VALUES(3, 17, 'a''b', 'x', ''  ).
     */
    public String getInsertQuery() {
        String query = "INSERT INTO ZAWODY_ZAWODNICY" + "(ZAWODY_ID, STRAZAK_ID, FUNKCJA_BOJOWKA, FUNKCJA_SZTAFETA, UWAGI)" + "VALUES("
                + identyfikatorZawodow.get() + ", " + identyfikatorZawodnika.get() + ", '"
                + escape(funkcjaBojowka.get()) + "', '" + escape(funkcjaSztafeta.get()) + "', '"
                + escape(uwagi.get()) + "'  )";

        return query;
    }

    /**
     * Can move the row to another STRAZAK_ID but keeps its ZAWODY_ID. The where clause selects by
     * identyfikator, so at its default of 0 it reads ZAWODNIK_ID=0.
     */
    public String getUpdateQuery() {
        String query = "update ZAWODY_ZAWODNICY set FUNKCJA_BOJOWKA='" + escape(funkcjaBojowka.get()) + "', STRAZAK_ID=" + identyfikatorZawodnika.get() + ", FUNKCJA_SZTAFETA='" +
                escape(funkcjaSztafeta.get()) + "', UWAGI='" + escape(uwagi.get()) + "' where ZAWODNIK_ID=" + identyfikator.get() + "";
        return query;
    }

    /**
     * Removes only the link row keyed by identyfikator; the ZAWODY row itself is not touched by
     * this statement.
     */
    public String getDeleteQuery() {
        String query = "DELETE FROM ZAWODY_ZAWODNICY WHERE ZAWODNIK_ID=" + identyfikator.get() + "";
        return query;
    }

    /**
     * As in the other model, the property objects are appended rather than their values.
     */
    @Override
    public String toString() {
        return "Zawodnik{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorZawodnika=" + identyfikatorZawodnika +
                ", identyfikatorZawodow=" + identyfikatorZawodow +
                ", funkcjaBojowka=" + funkcjaBojowka +
                ", funkcjaSztafeta=" + funkcjaSztafeta +
                ", uwagi=" + uwagi +
                ", imieNazwisko=" + imieNazwisko +
                '}';
    }
}
