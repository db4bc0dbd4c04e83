package pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne;

import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

/**
 * Extends ModelMNadrzedny but does not implement InterfejsModelu. It therefore has no insert,
 * update or delete queries and no JSON loader, and only carries values.
 */
public class LicencjaM extends ModelMNadrzedny
{
    private int identyfikator;
    private String numerLicencji;
    private String licencjoBiorca;
    /**
     * Stored as a String, so its format is whatever the caller puts in; nothing here parses it.
     */
    private String dataZakupuProgramu;
    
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
     *  @return the numerLicencji
     */
	public String getNumerLicencji()
    {
        return numerLicencji;
    }

    /**
     *  @param numerLicencji the numerLicencji to set
     */
    public void setNumerLicencji(String numerLicencji)
    {
        this.numerLicencji = numerLicencji;
    }

    /**
     *  @return the licencjoBiorca
     */
    public String getLicencjoBiorca()
    {
        return licencjoBiorca;
    }

    /**
     *  @param licencjoBiorca the licencjoBiorca to set
     */
    public void setLicencjoBiorca(String licencjoBiorca)
    {
        this.licencjoBiorca = licencjoBiorca;
    }
    
    /**
     *  @return the dataZakupuProgramu
     */
    public String getDataZakupuProgramu()
    {
        return dataZakupuProgramu;
    }
    
    /**
     *  @param dataZakupuProgramu the dataZakupuProgramu to set
     */
    public void setDataZakupuProgramu(String dataZakupuProgramu)
    {
        this.dataZakupuProgramu = dataZakupuProgramu;
    }
}
