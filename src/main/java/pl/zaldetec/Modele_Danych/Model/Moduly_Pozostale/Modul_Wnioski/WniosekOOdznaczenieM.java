/*
 * Carries one decoration application: the firefighter's numeric id, the person's current rank,
 * role, workplace, address and occupation, the justification, the date and status as free text,
 * and earlier awards. Setters store values as given and getters return them, with no validation,
 * conversion or shared state. The interface methods for JSON input and SQL queries either do
 * nothing or return null. toString gives a readable dump of every field for logs or debugging.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_Wnioski;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class WniosekOOdznaczenieM extends ModelMNadrzedny implements InterfejsModelu
{
	/**
	 * Both ids are primitive ints, so an unset value reads as 0 rather than null.
	 */
	private int		identyfikator;
	private int		identyfikatorStrazaka;
	private String	nazwaOdznaczenia;
	private String	obecnyStopien;
	private String	obecnaFunkcja;
	private String	obecneMiejscePracy;
	private String	adres;
	private String	obecnyZawod;
	private String	uzasadnienie;
	/**
	 * Kept as a string exactly as supplied; no date format is enforced or parsed anywhere in this
	 * class.
	 */
	private String	dataWniosku;
	/**
	 * Each earlier-award field is one string, and this class does no splitting or joining of its
	 * content.
	 */
	private String	odznaczeniaPanstwowe;
	private String	odznaczeniaZOSPRP;
	private String	status;

	public int getIdentyfikator()
	{
		return identyfikator;
	}

	public void setIdentyfikator(final int identyfikator)
	{
		this.identyfikator = identyfikator;
	}

	public int getIdentyfikatorStrazaka()
	{
		return identyfikatorStrazaka;
	}

	public void setIdentyfikatorStrazaka(final int identyfikatorStrazaka)
	{
		this.identyfikatorStrazaka = identyfikatorStrazaka;
	}

	public String getNazwaOdznaczenia()
	{
		return nazwaOdznaczenia;
	}

	public void setNazwaOdznaczenia(final String nazwaOdznaczenia)
	{
		this.nazwaOdznaczenia = nazwaOdznaczenia;
	}

	public String getObecnyStopien()
	{
		return obecnyStopien;
	}

	public void setObecnyStopien(final String obecnyStopien)
	{
		this.obecnyStopien = obecnyStopien;
	}

	public String getObecnaFunkcja()
	{
		return obecnaFunkcja;
	}

	public void setObecnaFunkcja(final String obecnaFunkcja)
	{
		this.obecnaFunkcja = obecnaFunkcja;
	}

	public String getObecneMiejscePracy()
	{
		return obecneMiejscePracy;
	}

	public void setObecneMiejscePracy(final String obecneMiejscePracy)
	{
		this.obecneMiejscePracy = obecneMiejscePracy;
	}

	public String getAdres()
	{
		return adres;
	}

	public void setAdres(final String adres)
	{
		this.adres = adres;
	}

	public String getObecnyZawod()
	{
		return obecnyZawod;
	}

	public void setObecnyZawod(final String obecnyZawod)
	{
		this.obecnyZawod = obecnyZawod;
	}

	public String getUzasadnienie()
	{
		return uzasadnienie;
	}

	public void setUzasadnienie(final String uzasadnienie)
	{
		this.uzasadnienie = uzasadnienie;
	}

	public String getDataWniosku()
	{
		return dataWniosku;
	}

	public void setDataWniosku(final String dataWniosku)
	{
		this.dataWniosku = dataWniosku;
	}

	public String getOdznaczeniaPanstwowe()
	{
		return odznaczeniaPanstwowe;
	}

	public void setOdznaczeniaPanstwowe(final String odznaczeniaPanstwowe)
	{
		this.odznaczeniaPanstwowe = odznaczeniaPanstwowe;
	}

	public String getOdznaczeniaZOSPRP()
	{
		return odznaczeniaZOSPRP;
	}

	public void setOdznaczeniaZOSPRP(final String odznaczeniaZOSPRP)
	{
		this.odznaczeniaZOSPRP = odznaczeniaZOSPRP;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(final String status)
	{
		this.status = status;
	}

	/**
	 * Empty body: the JSON text is ignored and no field changes.
	 */
	@Override
	public void getDataFromJSON(final String jsonData)
	{
	}

	/**
	 * JsonIgnore hides the three query getters from Jackson output; each returns null, so code
	 * that runs these queries gets no statement from this model.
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

	@Override
	public String toString()
	{
		// String fields are wrapped in single quotes and ints are not; an unset string prints as
		// 'null', so an unset status gives status='null'.
		return "WniosekOOdznaczenieM{" +
			"identyfikator=" + identyfikator +
			", identyfikatorStrazaka=" + identyfikatorStrazaka +
			", nazwaOdznaczenia='" + nazwaOdznaczenia + '\'' +
			", obecnyStopien='" + obecnyStopien + '\'' +
			", obecnaFunkcja='" + obecnaFunkcja + '\'' +
			", obecneMiejscePracy='" + obecneMiejscePracy + '\'' +
			", adres='" + adres + '\'' +
			", obecnyZawod='" + obecnyZawod + '\'' +
			", uzasadnienie='" + uzasadnienie + '\'' +
			", dataWniosku='" + dataWniosku + '\'' +
			", odznaczeniaPanstwowe='" + odznaczeniaPanstwowe + '\'' +
			", odznaczeniaZOSPRP='" + odznaczeniaZOSPRP + '\'' +
			", status='" + status + '\'' +
			'}';
	}
}
