/*
 * Holds one AKCJE_SPRZET row as JavaFX properties and builds INSERT, UPDATE and DELETE SQL strings
 * from their values when each method is called. Three text values, zuzytePaliwo, uwagi and
 * czasUzycia, go through escapeSql and are then wrapped in quotes by the query methods, while the
 * integer ids are written unquoted. UPDATE and DELETE locate the row by SPRZET_AKCJA_ID from
 * identyfikator. nazwaSprzetu and obslugujacyImieNazwisko are held for display and appear in no
 * statement.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class AkcjaSprzetSilnikowyFx {

    /**
     * Key matched against SPRZET_AKCJA_ID in AKCJE_SPRZET, the only table this class's statements
     * name; insert omits it and it reads 0 until set.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorAkcji = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorSprzetu = new SimpleIntegerProperty();
    private final StringProperty nazwaSprzetu = new SimpleStringProperty();
    /**
     * Written as OBSLUGUJACY_ID; obslugujacyImieNazwisko next to it is only carried alongside and
     * is never sent to the database.
     */
    private final IntegerProperty identyfikatorObslugujacego = new SimpleIntegerProperty();
    private final StringProperty obslugujacyImieNazwisko = new SimpleStringProperty();
    /**
     * czasUzycia and zuzytePaliwo are plain text, not durations or numbers, and go into quoted
     * literals exactly as entered apart from doubled apostrophes.
     */
    private final StringProperty czasUzycia = new SimpleStringProperty();
    private final StringProperty zuzytePaliwo = new SimpleStringProperty();
    private final StringProperty uwagi = new SimpleStringProperty();


    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public int getIdentyfikatorAkcji() {
        return identyfikatorAkcji.get();
    }

    public IntegerProperty identyfikatorAkcjiProperty() {
        return identyfikatorAkcji;
    }

    public void setIdentyfikatorAkcji(int identyfikatorAkcji) {
        this.identyfikatorAkcji.set(identyfikatorAkcji);
    }

    public int getIdentyfikatorSprzetu() {
        return identyfikatorSprzetu.get();
    }

    public IntegerProperty identyfikatorSprzetuProperty() {
        return identyfikatorSprzetu;
    }

    public void setIdentyfikatorSprzetu(int identyfikatorSprzetu) {
        this.identyfikatorSprzetu.set(identyfikatorSprzetu);
    }

    public String getNazwaSprzetu() {
        return nazwaSprzetu.get();
    }

    public StringProperty nazwaSprzetuProperty() {
        return nazwaSprzetu;
    }

    public void setNazwaSprzetu(String nazwaSprzetu) {
        this.nazwaSprzetu.set(nazwaSprzetu);
    }

    public int getIdentyfikatorObslugujacego() {
        return identyfikatorObslugujacego.get();
    }

    public IntegerProperty identyfikatorObslugujacegoProperty() {
        return identyfikatorObslugujacego;
    }

    public void setIdentyfikatorObslugujacego(int identyfikatorObslugujacego) {
        this.identyfikatorObslugujacego.set(identyfikatorObslugujacego);
    }

    public String getObslugujacyImieNazwisko() {
        return obslugujacyImieNazwisko.get();
    }

    public StringProperty obslugujacyImieNazwiskoProperty() {
        return obslugujacyImieNazwisko;
    }

    public void setObslugujacyImieNazwisko(String obslugujacyImieNazwisko) {
        this.obslugujacyImieNazwisko.set(obslugujacyImieNazwisko);
    }

    public String getCzasUzycia() {
        return czasUzycia.get();
    }

    public StringProperty czasUzyciaProperty() {
        return czasUzycia;
    }

    public void setCzasUzycia(String czasUzycia) {
        this.czasUzycia.set(czasUzycia);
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

    // Doubles single quotes so a text value cannot break out of its SQL literal
    private static String escapeSql(String value) {
        // The query methods add the enclosing quotes, so this returns only the inner text.
        // Example: 2 h 'A' becomes 2 h ''A''.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Six columns and six values in matching order. Example: sprzet 5, obslugujacy 9, zuzytePaliwo
     * 3, uwagi ok, czasUzycia 1:30, akcja 7 gives VALUES(5, 9, '3', 'ok', '1:30', 7); moving a
     * column without its value would write each value into the wrong field.
     */
    public String getInsertQuery() {
        String query = "INSERT INTO AKCJE_SPRZET" +
                "(SPRZET_ID, " +
                "OBSLUGUJACY_ID, " +
                "ZUZYCIE_PALIWA, " +
                "UWAGI, " +
                "CZAS_UZYCIA, " +
                "AKCJA_ID) " +
                "VALUES(" +
                identyfikatorSprzetu.get() +
                ", " +
                identyfikatorObslugujacego.get() +
                ", '" +
                escapeSql(zuzytePaliwo.get()) +
                "', '" +
                escapeSql(uwagi.get()) +
                "', '" +
                escapeSql(czasUzycia.get()) +
                "', " +
                identyfikatorAkcji.get() +
                ")"
        ;
        return query;
    }

    /**
     * Rewrites SPRZET_ID, OBSLUGUJACY_ID, ZUZYCIE_PALIWA, UWAGI and CZAS_UZYCIA of the row keyed
     * by identyfikator; AKCJA_ID is left as stored.
     */
    public String getUpdateQuery() {
        String query = "update AKCJE_SPRZET " +
                "set " +
                "SPRZET_ID=" +
                identyfikatorSprzetu.get() +
                ", " +
                "OBSLUGUJACY_ID=" +
                identyfikatorObslugujacego.get() +
                ", " +
                "ZUZYCIE_PALIWA='" +
                escapeSql(zuzytePaliwo.get()) +
                "', " +
                "UWAGI='" +
                escapeSql(uwagi.get()) +
                "', " +
                "CZAS_UZYCIA='" +
                escapeSql(czasUzycia.get()) +
                "' " +
                "where SPRZET_AKCJA_ID=" +
                identyfikator.get() +
                ""
        ;


        return query;
    }

    /**
     * Only identyfikator is used, so an unset key of 0 yields WHERE SPRZET_AKCJA_ID=0.
     */
    public String getDeleteQuery() {
        String query = "DELETE FROM AKCJE_SPRZET " +
                "WHERE SPRZET_AKCJA_ID=" +
                identyfikator.get() +
                ""
        ;
        return query;
    }

    @Override
    public String toString() {
        // Omits identyfikatorAkcji and prints each property object through its own toString, so
        // values come wrapped rather than bare.
        return "SprzetSilnikowy{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorSprzetu=" + identyfikatorSprzetu +
                ", nazwaSprzetu=" + nazwaSprzetu +
                ", obslugujacyId=" + identyfikatorObslugujacego +
                ", obslugujacyImieNazwisko=" + obslugujacyImieNazwisko +
                ", czasUzycia=" + czasUzycia +
                ", zuzytePaliwo=" + zuzytePaliwo +
                ", uwagi=" + uwagi +
                '}';
    }
}
