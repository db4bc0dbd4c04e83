/*
 * Holds one AKCJE_ALARM row as JavaFX properties and builds INSERT, UPDATE and DELETE SQL strings
 * from their values at call time. Every value written is an integer, so the statements need no
 * quoting or escaping. UPDATE and DELETE find the row by ALARM_ID taken from identyfikator, and
 * imieNazwisko is carried for display only.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class AkcjaUczestnikAlarmuFx {

    /**
     * Key matched against ALARM_ID by update and delete; insert leaves it out, and it reads 0
     * until set.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorAkcji = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorUczestnika = new SimpleIntegerProperty();
    /**
     * Not written by any query; only getters, bindings and toString use it.
     */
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

    public int getIdentyfikatorAkcji() {
        return identyfikatorAkcji.get();
    }

    public IntegerProperty identyfikatorAkcjiProperty() {
        return identyfikatorAkcji;
    }

    public void setIdentyfikatorAkcji(int identyfikatorAkcji) {
        this.identyfikatorAkcji.set(identyfikatorAkcji);
    }

    public int getIdentyfikatorUczestnika() {
        return identyfikatorUczestnika.get();
    }

    public IntegerProperty identyfikatorUczestnikaProperty() {
        return identyfikatorUczestnika;
    }

    public void setIdentyfikatorUczestnika(int identyfikatorUczestnika) {
        this.identyfikatorUczestnika.set(identyfikatorUczestnika);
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

    /**
     * Example: uczestnik 12 and akcja 7 give INSERT INTO AKCJE_ALARM(STRAZAK_ID, AKCJA_ID)
     * VALUES(12, 7).
     */
    public String getInsertQuery() {
        String query = "INSERT INTO AKCJE_ALARM" +
                "(STRAZAK_ID, " +
                "AKCJA_ID) " +
                "VALUES(" +
                identyfikatorUczestnika.get() +
                ", " +
                identyfikatorAkcji.get() +
                ")"
        ;
        return query;
    }

    /**
     * Only STRAZAK_ID changes; AKCJA_ID stays as stored, so identyfikatorAkcji has no effect here.
     */
    public String getUpdateQuery() {
        String query = "UPDATE AKCJE_ALARM " +
                "SET " +
                "STRAZAK_ID=" +
                identyfikatorUczestnika.get() +
                " " +
                "WHERE ALARM_ID=" +
                identyfikator.get() +
                ""
        ;

        return query;
    }

    /**
     * Deletes rows whose ALARM_ID equals identyfikator; with the default 0 it targets ALARM_ID=0.
     */
    public String getDeleteQuery() {
        String query = "DELETE FROM AKCJE_ALARM " +
                "WHERE ALARM_ID=" +
                identyfikator.get() +
                ""
        ;
        return query;
    }

    @Override
    public String toString() {
        // Prints all four property objects, identyfikatorAkcji included, each in its own toString
        // form.
        return "UczestnikAlarmu{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorAkcji=" + identyfikatorAkcji +
                ", identyfikatorUczestnika=" + identyfikatorUczestnika +
                ", imieNazwisko=" + imieNazwisko +
                '}';
    }
}
