package pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

/**
 *	NIE DO UŻYTKU
 */
public class ArchiwumM extends ModelMNadrzedny implements InterfejsModelu
{
    /**
     * Fields are only stored and returned; no method here builds SQL or text from them. There is
     * no toString override, unlike the other models in these packages.
     */
    private int identyfikator;
    private String nazwaTabeli;
    private int identyfikatorPozycji;
    private String powod;
    private String uwagi;
    private String czasArchiwizacji;
    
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
     *  @return the nazwaTabeli
     */
    public String getNazwaTabeli()
    {
        return nazwaTabeli;
    }

    /**
     *  @param nazwaTabeli the nazwaTabeli to set
     */
    public void setNazwaTabeli(String nazwaTabeli)
    {
        this.nazwaTabeli = nazwaTabeli;
    }

    /**
     *  @return the identyfikatorPozycji
     */
    public int getIdentyfikatorPozycji()
    {
        return identyfikatorPozycji;
    }

    /**
     *  @param identyfikatorPozycji the identyfikatorPozycji to set
     */
    public void setIdentyfikatorPozycji(int identyfikatorPozycji)
    {
        this.identyfikatorPozycji = identyfikatorPozycji;
    }

    /**
     *  @return the powod
     */
    public String getPowod()
    {
        return powod;
    }

    /**
     *  @param powod the powod to set
     */
    public void setPowod(String powod)
    {
        this.powod = powod;
    }

    /**
     *  @return the uwagi
     */
    public String getUwagi()
    {
        return uwagi;
    }

    /**
     *  @param uwagi the uwagi to set
     */
    public void setUwagi(String uwagi)
    {
        this.uwagi = uwagi;
    }
    
    /**
     *  @return the czasArchiwizacji
     */
    public String getCzasArchiwizacji()
    {
        return czasArchiwizacji;
    }

    /**
     *  @param czasArchiwizacji the czasArchiwizacji to set
     */
    public void setCzasArchiwizacji(String czasArchiwizacji)
    {
        this.czasArchiwizacji = czasArchiwizacji;
    }

    /**
     * Takes a parameter, so Jackson does not treat it as a getter.
     */
    @Override
    public void getDataFromJSON(String json)
    {

    }

    @Override
    @JsonIgnore
    public String getInsertQuery()
    {
        return null;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery()
    {
        return null;
    }

    @Override
    @JsonIgnore
    public String getDeleteQuery()
    {
        return null;
    }
}
