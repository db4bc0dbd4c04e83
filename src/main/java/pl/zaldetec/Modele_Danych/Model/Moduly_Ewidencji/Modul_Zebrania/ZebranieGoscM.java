/*
 * Holds one link between a guest and a meeting: its own identifier, the guest's identifier, the
 * meeting's identifier and the guest's function at that meeting. Each value is read and written
 * through a plain getter and setter. It shares the common base class and model interface with the
 * other meeting records, and toString prints every field.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Zebrania;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class ZebranieGoscM extends ModelMNadrzedny implements InterfejsModelu
{
    /**
     * Identifier of this link record itself, kept apart from the two identifiers it joins; as an
     * int field it reads 0 until set.
     */
    private int identyfikator;
    /**
     * Together with identyfikatorZebrania this says which guest is tied to which meeting.
     */
    private int identyfikatorGoscia;
    private int identyfikatorZebrania;
    /**
     * Free text for the guest's role; it may stay null, and toString then prints it as null inside
     * quotes.
     */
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
     *  @return the identyfikatorGoscia
     */
    public int getIdentyfikatorGoscia()
    {
        return identyfikatorGoscia;
    }

    /**
     *  @param identyfikatorGoscia the identyfikatorGoscia to set
     */
    public void setIdentyfikatorGoscia(int identyfikatorGoscia)
    {
        this.identyfikatorGoscia = identyfikatorGoscia;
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
     *  @return the funkcja Gościa na Zebraniu
     */
    public String getFunkcja()
    {
        return funkcja;
    }
    
    /**
     *  @param funkcja Funkcja Gościa na zebraniu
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
        String query = "";
        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery()
    {
        String query = "";
        return query;
    }

    @Override
    @JsonIgnore
    public String getDeleteQuery()
    {
        String query = "";
        return query;
    }
    
    @Override
    public String toString()
    {
        // Only funkcja is quoted, since the three identifiers are ints; identyfikator 3, guest 7,
        // meeting 2 and function chair print as ZebranieGoscM{identyfikator=3,
        // identyfikatorGoscia=7, identyfikatorZebrania=2, funkcja='chair'}.
        return "ZebranieGoscM{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorGoscia=" + identyfikatorGoscia +
                ", identyfikatorZebrania=" + identyfikatorZebrania +
                ", funkcja='" + funkcja + '\'' +
                '}';
    }
}
