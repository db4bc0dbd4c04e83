/*
 * Holds one link between a participant and an event and builds SQL text for the
 * WYDARZENIA_UCZESTNICY table. identyfikatorUczestnika goes to STRAZAK_ID and
 * identyfikatorWydarzenia goes to WYDARZENIE_ID. identyfikator names the link row itself
 * (UCZESTNIK_ID) and selects it for update and delete. Text goes through the local tekstSql, and
 * ints are concatenated as bare digits.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Wydarzenia;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class WydarzenieUczestnikM extends ModelMNadrzedny implements InterfejsModelu
{

    private int identyfikator;
    private int identyfikatorUczestnika;
    private int identyfikatorWydarzenia;
    private String funkcja;

    public int getIdentyfikator()
    {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator)
    {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorUczestnika()
    {
        return identyfikatorUczestnika;
    }

    public void setIdentyfikatorUczestnika(int identyfikatorUczestnika)
    {
        this.identyfikatorUczestnika = identyfikatorUczestnika;
    }

    public int getIdentyfikatorWydarzenia()
    {
        return identyfikatorWydarzenia;
    }

    public void setIdentyfikatorWydarzenia(int identyfikatorWydarzenia)
    {
        this.identyfikatorWydarzenia = identyfikatorWydarzenia;
    }

    public String getFunkcja()
    {
        return funkcja;
    }

    public void setFunkcja(String funkcja)
    {
        this.funkcja = funkcja;
    }

    @Override
    public void getDataFromJSON(String json)
    {
    }

    @Override
    @JsonIgnore
    public String getInsertQuery()
    {
        // The values follow the column order STRAZAK_ID, FUNKCJA, WYDARZENIE_ID. Both ids are 0 if
        // their setters were never called.
        String query="INSERT INTO WYDARZENIA_UCZESTNICY(STRAZAK_ID, FUNKCJA, WYDARZENIE_ID)VALUES("+identyfikatorUczestnika+", "+tekstSql(funkcja)+", "+identyfikatorWydarzenia+" )";
        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery()
    {
        // Only the participant and the function change. WYDARZENIE_ID is not in the SET list, so a
        // link keeps the event it was inserted with.
        String query="update WYDARZENIA_UCZESTNICY set STRAZAK_ID="+identyfikatorUczestnika+", FUNKCJA="+tekstSql(funkcja)+" where UCZESTNIK_ID="+identyfikator+"";
        return query;
    }

    @Override
    @JsonIgnore
    public String getDeleteQuery()
    {
        String query="DELETE FROM WYDARZENIA_UCZESTNICY WHERE UCZESTNIK_ID="+identyfikator+"";
        return query;
    }

    private static String tekstSql(String wartosc)
    {
        // null becomes NULL, and anything else is quoted with its inner single quotes doubled.
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    @Override
    public String toString()
    {
        // Text is wrapped in quotes for display only, so a null function prints as funkcja='null'.
        return "WydarzenieUczestnikM{" + "identyfikator=" + identyfikator + ", identyfikatorUczestnika=" + identyfikatorUczestnika + ", identyfikatorWydarzenia=" + identyfikatorWydarzenia + ", funkcja='" + funkcja + '\'' + '}';
    }

}
