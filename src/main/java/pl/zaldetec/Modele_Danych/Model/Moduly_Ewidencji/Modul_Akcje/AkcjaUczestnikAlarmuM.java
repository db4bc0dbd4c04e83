/*
 * Holds one row of AKCJE_ALARM, which pairs STRAZAK_ID with AKCJA_ID, and renders it as SQL. All
 * three fields are ints, so no quoting helper is needed and every value goes in as a bare number.
 * Update and delete address the row by ALARM_ID = identyfikator, which the insert leaves to the
 * database.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class AkcjaUczestnikAlarmuM extends ModelMNadrzedny implements InterfejsModelu {

    private int identyfikator;
    private int identyfikatorAkcji;
    private int identyfikatorUczestnika;

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorAkcji() {
        return identyfikatorAkcji;
    }

    public void setIdentyfikatorAkcji(int identyfikatorAkcji) {
        this.identyfikatorAkcji = identyfikatorAkcji;
    }

    public int getIdentyfikatorUczestnika() {
        return identyfikatorUczestnika;
    }

    public void setIdentyfikatorUczestnika(int identyfikatorUczestnika) {
        this.identyfikatorUczestnika = identyfikatorUczestnika;
    }

    @Override
    @JsonIgnore
    public String getInsertQuery() {
        // The column list puts STRAZAK_ID first, so identyfikatorUczestnika comes first too.
        // Example: identyfikatorUczestnika 6 and identyfikatorAkcji 9 give VALUES(6, 9).
        String query = "INSERT INTO AKCJE_ALARM(STRAZAK_ID, AKCJA_ID) VALUES(" + identyfikatorUczestnika + ", " + identyfikatorAkcji + ")";
        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery() {
        // Only STRAZAK_ID is rewritten; AKCJA_ID keeps its inserted value.
        String query = "UPDATE AKCJE_ALARM SET STRAZAK_ID=" + identyfikatorUczestnika + " WHERE ALARM_ID=" + identyfikator + "";
        return query;
    }

    @Override
    @JsonIgnore
    public String getDeleteQuery() {
        // Uses the same ALARM_ID key as the update; with the default identyfikator 0 it reads
        // WHERE ALARM_ID=0.
        String query = "DELETE FROM AKCJE_ALARM WHERE ALARM_ID=" + identyfikator + "";
        return query;
    }

    @Override
    public void getDataFromJSON(String json) {
    }

    @Override
    public String toString() {
        return "AkcjaUczestnikAlarmuM{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorAkcji=" + identyfikatorAkcji +
                ", identyfikatorUczestnika=" + identyfikatorUczestnika +
                '}';
    }
}
