/*
 * Represents a user-defined reminder: a term name, a due-date string and a description. It only
 * builds SQL text for PRZYPOMNIENIA_WLASNE, and callers execute it. Update and delete select the
 * row by WIERSZ_ID, which must first be put in identyfikator.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class PrzypomnienieWlasneM extends ModelMNadrzedny implements InterfejsModelu
{
	private int identyfikator;
	private String nazwaTerminu;
	private String termin;
	private String opis;

	public int getIdentyfikator()
	{
		return identyfikator;
	}

	public void setIdentyfikator(int identyfikator)
	{
		this.identyfikator = identyfikator;
	}

	public String getNazwaTerminu()
	{
		return nazwaTerminu;
	}

	public void setNazwaTerminu(String nazwaTerminu)
	{
		this.nazwaTerminu = nazwaTerminu;
	}

	public String getTermin()
	{
		return termin;
	}

	public void setTermin(String termin)
	{
		this.termin = termin;
	}

	public String getOpis()
	{
		return opis;
	}

	public void setOpis(String opis)
	{
		this.opis = opis;
	}
	
	/**
	 * Doubles every single quote so the value fits inside a quoted SQL literal; a null field
	 * becomes the text null.
	 */
	private static String tekstSql(String wartosc)
	{
		return String.valueOf(wartosc).replace("'", "''");
	}

	@Override
	public void getDataFromJSON(String json)
	{
		
	}

	@Override
	@JsonIgnore
	public String getInsertQuery()
	{
		// The column order is TERMIN, NAZWA_TERMINU, OPIS, and the VALUES list follows that order,
		// not the field order. The row key is not supplied.
		String query = "INSERT INTO PRZYPOMNIENIA_WLASNE(TERMIN, NAZWA_TERMINU, OPIS)"
				+ " VALUES('" + tekstSql(termin) + "', '" + tekstSql(nazwaTerminu) + "', '" + tekstSql(opis) + "')";
		return query;
	}

	@Override
	@JsonIgnore
	public String getUpdateQuery()
	{
		String query = "UPDATE PRZYPOMNIENIA_WLASNE SET TERMIN='" + tekstSql(termin) + "',"
				+ " NAZWA_TERMINU='" + tekstSql(nazwaTerminu) + "', OPIS='" + tekstSql(opis) + "'"
				+ " WHERE WIERSZ_ID=" + identyfikator + "";
		return query;
	}

	@Override
	@JsonIgnore
	public String getDeleteQuery()
	{
		// Removes only the row whose WIERSZ_ID equals identyfikator.
		String query = "DELETE FROM PRZYPOMNIENIA_WLASNE WHERE WIERSZ_ID=" + identyfikator + "";
		return query;
	}
}
