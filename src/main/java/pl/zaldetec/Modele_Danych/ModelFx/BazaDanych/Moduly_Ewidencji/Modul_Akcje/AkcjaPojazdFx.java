/*
 * Holds one AKCJE_POJAZDY row as JavaFX properties and turns their current values into INSERT,
 * UPDATE and DELETE statements as plain SQL strings. Each query method reads the properties at the
 * moment it is called and keeps nothing, so every setter or bound control must have updated them
 * first. INSERT writes POJAZD_ID, LICZBA_KILOMETROW, ZUZYCIE_PALIWA_OBLICZONE, UWAGI and AKCJA_ID,
 * while UPDATE and DELETE find the row by AKCJE_POJAZDY_ID taken from identyfikator. nazwaPojazdu
 * and numerOperacyjnyPojazdu are held only for display and reach no statement.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class AkcjaPojazdFx {

    /**
     * Key matched against AKCJE_POJAZDY_ID by update and delete; insert never writes it, and until
     * it is set it holds the SimpleIntegerProperty default of 0, so an update or delete built then
     * targets key 0.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorPojazdu = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorAkcji = new SimpleIntegerProperty();
    /**
     * Neither this nor numerOperacyjnyPojazdu is part of any generated query; they feed only
     * getters, property bindings and toString.
     */
    private final StringProperty nazwaPojazdu = new SimpleStringProperty();
    private final StringProperty numerOperacyjnyPojazdu = new SimpleStringProperty();
    private final IntegerProperty kilometry = new SimpleIntegerProperty();
    /**
     * Kept as text rather than a number and passed through escapeSql, so it is written as a quoted
     * literal such as '15,5', or as NULL when unset.
     */
    private final StringProperty zuzytePaliwo = new SimpleStringProperty();
    private final StringProperty uwagi = new SimpleStringProperty();

    public int getIdentyfikator() {
        return identyfikator.get();
    }

    /**
     * Returns the field itself, not its value, so a binding made on it changes what later query
     * methods emit.
     */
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

    public int getIdentyfikatorPojazdu() {
        return identyfikatorPojazdu.get();
    }

    public IntegerProperty identyfikatorPojazduProperty() {
        return identyfikatorPojazdu;
    }

    public void setIdentyfikatorPojazdu(int identyfikatorPojazdu) {
        this.identyfikatorPojazdu.set(identyfikatorPojazdu);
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

    // Doubles single quotes and wraps the text in quotes so a text value cannot break out of its SQL literal
    private static String escapeSql(String value) {
        // Example: it's becomes 'it''s'. A null becomes the keyword NULL, unquoted, so the column
        // gets SQL NULL.
        return value == null ? "NULL" : "'" + value.replace("'", "''") + "'";
    }

    /**
     * Values appear in the same order as the column list, so a column added or moved needs its
     * value moved with it. Example: pojazd 3, kilometry 120, zuzytePaliwo 15,5, uwagi unset, akcja
     * 7 gives INSERT INTO AKCJE_POJAZDY (POJAZD_ID, LICZBA_KILOMETROW, ZUZYCIE_PALIWA_OBLICZONE,
     * UWAGI, AKCJA_ID) VALUES(3, 120, '15,5', NULL, 7).
     */
    public String getInsertQuery() {
        String query = "INSERT INTO AKCJE_POJAZDY " +
                "(POJAZD_ID, " +
                "LICZBA_KILOMETROW, " +
                "ZUZYCIE_PALIWA_OBLICZONE, " +
                "UWAGI, " +
                "AKCJA_ID) " +
                "VALUES" +
                "(" +
                identyfikatorPojazdu.get() +
                ", " +
                kilometry.get() +
                ", " +
                escapeSql(zuzytePaliwo.get()) +
                ", " +
                escapeSql(uwagi.get()) +
                ", " +
                identyfikatorAkcji.get() +
                ")";
        return query;
    }

    /**
     * Rewrites four columns but not AKCJA_ID, so identyfikatorAkcji has no effect here; numbers go
     * in unquoted and text through escapeSql.
     */
    public String getUpdateQuery() {
        String query = "UPDATE AKCJE_POJAZDY " +
                "SET " +
                "POJAZD_ID=" +
                identyfikatorPojazdu.get() +
                ", " +
                "LICZBA_KILOMETROW=" +
                kilometry.get() +
                ", " +
                "ZUZYCIE_PALIWA_OBLICZONE=" +
                escapeSql(zuzytePaliwo.get()) +
                ", " +
                "UWAGI=" +
                escapeSql(uwagi.get()) +
                " " +
                "WHERE AKCJE_POJAZDY_ID=" +
                identyfikator.get() +
                ""
                ;
        return query;
    }
    /**
     * Only identyfikator shapes the statement; every other property is ignored.
     */
    public String getDeleteQuery() {
        String query = "DELETE FROM AKCJE_POJAZDY " +
                "WHERE AKCJE_POJAZDY_ID=" +
                identyfikator.get() +
                ""
        ;
        return query;
    }

    @Override
    public String toString() {
        // Concatenates the property objects themselves, so each field shows in the property's own
        // toString form rather than as a bare value.
        return "PojazdWAkcji{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorPojazdu=" + identyfikatorPojazdu +
                ", identyfikatorAkcji=" + identyfikatorAkcji +
                ", nazwaPojazdu=" + nazwaPojazdu +
                ", numerOperacyjnyPojazdu=" + numerOperacyjnyPojazdu +
                ", kilometry=" + kilometry +
                ", zuzytePaliwo=" + zuzytePaliwo +
                ", uwagi=" + uwagi +
                '}';
    }
}
