/*
 * Carries one participant-at-meeting row of ZEBRANIA_UCZESTNICY, linking a participant identifier
 * and a meeting identifier with that participant's function. It builds SQL text to insert, update
 * or delete that row. Numeric identifiers are appended unquoted, and funkcja goes through literal
 * inside single quotes. The row's own key, UCZESTNIK_ZEBRANIA_ID, comes from identyfikator and is
 * used only by update and delete, so the insert needs just the participant, the function and the
 * meeting.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Zebrania;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class ZebranieUczestnikM extends ModelMNadrzedny implements InterfejsModelu
{
    /**
     * Row key matched as UCZESTNIK_ZEBRANIA_ID; it defaults to 0 when never set.
     */
    private int identyfikator;
    private int identyfikatorUczestnika;
    private int identyfikatorZebrania;
    private String funkcja;
    
    /**
     *  @return the identyfikator
     */
    public int getIdentyfikator()
    {
        return identyfikator;
    }

    /**
     *  @param identyfikator the identyfikator to set
     */
    public void setIdentyfikator(int identyfikator)
    {
        this.identyfikator = identyfikator;
    }

    /**
     *  @return the identyfikatorUczestnika
     */
    public int getIdentyfikatorUczestnika()
    {
        return identyfikatorUczestnika;
    }

    /**
     *  @param identyfikatorUczestnika the identyfikatorUczestnika to set
     */
    public void setIdentyfikatorUczestnika(int identyfikatorUczestnika)
    {
        this.identyfikatorUczestnika = identyfikatorUczestnika;
    }

    /**
     *  @return the identyfikatorZebrania
     */
    public int getIdentyfikatorZebrania()
    {
		return identyfikatorZebrania;
    }

	/**
     *  @param identyfikatorZebrania the identyfikatorZebrania to set
     */
    public void setIdentyfikatorZebrania(int identyfikatorZebrania)
    {
		this.identyfikatorZebrania = identyfikatorZebrania;
    }
    
    /**
     *  @return Funkcja uczestnika na Zebraniu
     */
    public String getFunkcja()
    {
        return funkcja;
    }
    
    /**
     *  @param funkcja Ustawia funkcja uczestnika na zebraniu
     */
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
        // Value order follows the column list ID_UCZESTNIKA, FUNKCJA, ZEBRANIE_ID; participant 4,
        // function it's and meeting 9 give VALUES(4, 'it''s', 9 ).
        String query = "INSERT INTO ZEBRANIA_UCZESTNICY(ID_UCZESTNIKA, FUNKCJA, ZEBRANIE_ID) VALUES("
                + "" + this.identyfikatorUczestnika + ", "
                + "'" + literal(this.funkcja) + "', "
                + "" + this.identyfikatorZebrania + " )";

        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery()
    {
        // Sets only ID_UCZESTNIKA and FUNKCJA, so ZEBRANIE_ID keeps its stored value whatever
        // identyfikatorZebrania holds here.
        String query = "update ZEBRANIA_UCZESTNICY set ID_UCZESTNIKA=" + this.identyfikatorUczestnika + ",";
        query += " FUNKCJA='" + literal(this.funkcja) + "' where UCZESTNIK_ZEBRANIA_ID=" + this.identyfikator + "";

        return query;
    }

    @Override
    @JsonIgnore
    public String getDeleteQuery()
    {
        // Removes a single link row by its own key; with identyfikator 8 the statement ends WHERE
        // UCZESTNIK_ZEBRANIA_ID=8.
        String query = "DELETE FROM ZEBRANIA_UCZESTNICY WHERE UCZESTNIK_ZEBRANIA_ID=" + this.identyfikator + "";

        return query;
    }

    private static String literal(String value)
    {
        // Doubles single quotes for use inside an SQL literal; null becomes the text null through
        // String.valueOf.
        return String.valueOf(value).replace("'", "''");
    }
    
    @Override
    public String toString()
    {
        return "ZebranieUczestnikM{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorUczestnika=" + identyfikatorUczestnika +
                ", identyfikatorZebrania=" + identyfikatorZebrania +
                ", funkcja='" + funkcja + '\'' +
                '}';
    }
}
