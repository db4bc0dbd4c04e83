package pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

/**
 * One word of a dictionary. The eight SLOWNIK_* tables share the columns SLOWNIK_ID, NAZWA and
 * RODZAJ, so one model serves them all; the table is the event category set on the object.
 */
public class SlownikM extends ModelMNadrzedny
{
	/**
	 * Zero until set. The database assigns SLOWNIK_ID, and getInsertQuery leaves it out.
	 */
	private int identyfikator;
	private String nazwa;
	private String rodzaj;

	public int getIdentyfikator()
	{
		return identyfikator;
	}

	public void setIdentyfikator(int identyfikator)
	{
		this.identyfikator = identyfikator;
	}

	public String getNazwa()
	{
		return nazwa;
	}

	public void setNazwa(String nazwa)
	{
		this.nazwa = nazwa;
	}

	public String getRodzaj()
	{
		return rodzaj;
	}

	public void setRodzaj(String rodzaj)
	{
		this.rodzaj = rodzaj;
	}

	/**
	 * Doubles single quotes for use inside a quoted SQL literal. A null field becomes the text
	 * "null".
	 */
	private static String tekstSql(String wartosc)
	{
		return String.valueOf(wartosc).replace("'", "''");
	}

	/**
	 * Inserts into the table named by the event category (SLOWNIK_AKCJE ... SLOWNIK_ZAWODY). The
	 * database supplies SLOWNIK_ID.
	 */
	@JsonIgnore
	public String getInsertQuery()
	{
		// Only the two values are quoted. The table name goes in as it is, so the event category
		// must already hold a SLOWNIK_* table name. Example: the name d'Arc is written as
		// 'd''Arc'.
		String query = "INSERT INTO " + getEvent_category() + "(NAZWA, RODZAJ)"
				+ " VALUES('" + tekstSql(nazwa) + "', '" + tekstSql(rodzaj) + "')";
		return query;
	}
}
