/*
 * Holds one competitor's entry in a competition and builds SQL text for ZAWODY_ZAWODNICY.
 * identyfikatorZawodow maps to ZAWODY_ID and identyfikatorZawodnika to STRAZAK_ID. identyfikator
 * maps to ZAWODNIK_ID, the row key used by update and delete. The two function fields and uwagi
 * are text and pass through tekstSql, while the ids are concatenated as plain ints.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Zawody;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class ZawodyZawodnikM extends ModelMNadrzedny implements InterfejsModelu
{

    private int identyfikator;
    private int identyfikatorZawodnika;
    private int identyfikatorZawodow;
    private String funkcjaBojowka;
    private String funkcjaSztafeta;
    private String uwagi;

    public int getIdentyfikator()
    {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator)
    {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorZawodnika()
    {
        return identyfikatorZawodnika;
    }

    public void setIdentyfikatorZawodnika(int identyfikatorZawodnika)
    {
        this.identyfikatorZawodnika = identyfikatorZawodnika;
    }

    public int getIdentyfikatorZawodow()
    {
        return identyfikatorZawodow;
    }

    public void setIdentyfikatorZawodow(int identyfikatorZawodow)
    {
        this.identyfikatorZawodow = identyfikatorZawodow;
    }

    public String getFunkcjaBojowka()
    {
        return funkcjaBojowka;
    }

    public void setFunkcjaBojowka(String funkcjaBojowka)
    {
        this.funkcjaBojowka = funkcjaBojowka;
    }

    public String getFunkcjaSztafeta()
    {
        return funkcjaSztafeta;
    }

    public void setFunkcjaSztafeta(String funkcjaSztafeta)
    {
        this.funkcjaSztafeta = funkcjaSztafeta;
    }

    public String getUwagi()
    {
        return uwagi;
    }

    public void setUwagi(String uwagi)
    {
        this.uwagi = uwagi;
    }

    @Override
    public void getDataFromJSON(String json)
    {
    }

    @Override
    @JsonIgnore
    public String getInsertQuery()
    {
        // The competition id comes first, before the competitor id, to match the column list. Both
        // are plain ints, so swapping them would still produce a valid-looking statement that
        // links the wrong rows.
        String query = "INSERT INTO ZAWODY_ZAWODNICY(ZAWODY_ID, STRAZAK_ID, FUNKCJA_BOJOWKA, FUNKCJA_SZTAFETA, UWAGI)VALUES(" + identyfikatorZawodow + ", " + identyfikatorZawodnika + ", " + tekstSql(funkcjaBojowka) + ", " + tekstSql(funkcjaSztafeta) + ", " + tekstSql(uwagi) + "  )";
        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery()
    {
        // The SET list starts with FUNKCJA_BOJOWKA, a different order from the insert. ZAWODY_ID
        // is not changed, so an entry stays under its competition while the competitor and the
        // functions can be replaced.
        String query = "update ZAWODY_ZAWODNICY set FUNKCJA_BOJOWKA=" + tekstSql(funkcjaBojowka) + ", STRAZAK_ID=" + identyfikatorZawodnika + ", FUNKCJA_SZTAFETA=" + tekstSql(funkcjaSztafeta) + ", UWAGI=" + tekstSql(uwagi) + " where ZAWODNIK_ID=" + identyfikator + "";
        return query;
    }

    @Override
    @JsonIgnore
    public String getDeleteQuery()
    {
        String query = "DELETE FROM ZAWODY_ZAWODNICY WHERE ZAWODNIK_ID=" + identyfikator + "";
        return query;
    }

    private static String tekstSql(String wartosc)
    {
        // null becomes NULL, and other text becomes a single-quoted literal with inner quotes
        // doubled, so it's turns into 'it''s'.
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    @Override
    public String toString()
    {
        // The text fields are quoted for display only, so a null uwagi prints as uwagi='null'.
        return "ZawodyZawodnikM{" + "identyfikator=" + identyfikator + ", identyfikatorZawodnika=" + identyfikatorZawodnika + ", identyfikatorZawodow=" + identyfikatorZawodow + ", funkcjaBojowka='" + funkcjaBojowka + '\'' + ", funkcjaSztafeta='" + funkcjaSztafeta + '\'' + ", uwagi='" + uwagi + '\'' + '}';
    }
}
