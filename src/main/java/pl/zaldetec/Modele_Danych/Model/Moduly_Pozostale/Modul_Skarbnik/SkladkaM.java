/*
 * Holds one contribution payment record as plain fields with getters and setters, typed through
 * the shared model base class and interface. The payment date and the year are kept as text with
 * no parsing or checks, and the amount is a whole int. The JSON reader leaves the object unchanged
 * and the three SQL query methods return null, so data enters only through the setters.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_Skarbnik;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class SkladkaM extends ModelMNadrzedny implements InterfejsModelu
{
	/**
	 * Int fields default to 0 until set, and no setter here checks or rejects any value, negatives
	 * included.
	 */
	private int	identyfikator;
	private int	wysokoscSkladki;
	private String	dataOplacenia;
	private String	skladkaZaRok;
	private String	kwoteOtrzymal;
	private int	identyfikatorStrazaka;
	private String	rodzaj;
	private String imieINazwisko;
	private int	identyfikatorKsiegowego;

	public int getIdentyfikator()
	{
		return identyfikator;
	}

	public void setIdentyfikator(final int identyfikator)
	{
		this.identyfikator = identyfikator;
	}

	public int getWysokoscSkladki()
	{
		return wysokoscSkladki;
	}

	public void setWysokoscSkladki(final int wysokoscSkladki)
	{
		this.wysokoscSkladki = wysokoscSkladki;
	}

	public String getDataOplacenia()
	{
		return dataOplacenia;
	}

	public void setDataOplacenia(final String dataOplacenia)
	{
		this.dataOplacenia = dataOplacenia;
	}

	public String getSkladkaZaRok()
	{
		return skladkaZaRok;
	}

	public void setSkladkaZaRok(final String skladkaZaRok)
	{
		this.skladkaZaRok = skladkaZaRok;
	}

	public String getKwoteOtrzymal()
	{
		return kwoteOtrzymal;
	}

	public void setKwoteOtrzymal(final String kwoteOtrzymal)
	{
		this.kwoteOtrzymal = kwoteOtrzymal;
	}

	public int getIdentyfikatorStrazaka()
	{
		return identyfikatorStrazaka;
	}

	public void setIdentyfikatorStrazaka(final int identyfikatorStrazaka)
	{
		this.identyfikatorStrazaka = identyfikatorStrazaka;
	}

	public String getRodzaj()
	{
		return rodzaj;
	}

	public void setRodzaj(final String rodzaj)
	{
		this.rodzaj = rodzaj;
	}

	public String getImieINazwisko()
	{
		return imieINazwisko;
	}

	public void setImieINazwisko(final String imieINazwisko)
	{
		this.imieINazwisko = imieINazwisko;
	}

	public int getIdentyfikatorKsiegowego()
	{
		return identyfikatorKsiegowego;
	}

	public void setIdentyfikatorKsiegowego(final int identyfikatorKsiegowego)
	{
		this.identyfikatorKsiegowego = identyfikatorKsiegowego;
	}

	/**
	 * The body is empty, so the given text is never read and every field keeps its current value.
	 */
	@Override
	public void getDataFromJSON(final String jsonData)
	{
	}

	/**
	 * JsonIgnore keeps this getter out of Jackson serialization, so no insertQuery property is
	 * written; this method and the two after it return null, so any caller must handle null.
	 */
	@JsonIgnore
	@Override
	public String getInsertQuery()
	{
		return null;
	}

	@JsonIgnore
	@Override
	public String getUpdateQuery()
	{
		return null;
	}

	@JsonIgnore
	@Override
	public String getDeleteQuery()
	{
		return null;
	}
}
