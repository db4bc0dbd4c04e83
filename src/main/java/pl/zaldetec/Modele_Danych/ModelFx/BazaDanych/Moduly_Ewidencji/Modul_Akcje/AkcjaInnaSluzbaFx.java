/*
 * Represents one other emergency service taking part in an action, held as JavaFX properties for
 * binding, and builds the SQL that keeps its row in AKCJE_INNE_SLUZBY. identyfikatorAkcji links
 * the row to a parent action through AKCJA_ID, while identyfikator is the row's own WIERSZ_ID and
 * is what update and delete use to find it. Text values pass through zabezpiecz, and the two ids
 * go in unquoted.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class AkcjaInnaSluzbaFx
{
	private final IntegerProperty identyfikator;
	/**
	 * Set from the parent action's identifier before the insert is built; the update statement
	 * never changes it, so a row stays tied to the action it was inserted with.
	 */
	private final IntegerProperty identyfikatorAkcji;
	private final StringProperty nazwaSluzby;
	private final StringProperty rodzajSluzby;
	private final StringProperty numerOperacyjnySluzby;

	public AkcjaInnaSluzbaFx()
	{
		this.identyfikator = new SimpleIntegerProperty();
		this.identyfikatorAkcji = new SimpleIntegerProperty();
		this.nazwaSluzby = new SimpleStringProperty();
		this.rodzajSluzby = new SimpleStringProperty();
		this.numerOperacyjnySluzby = new SimpleStringProperty();
	}

	// Returns the value as a quoted SQL string literal with single quotes doubled; null becomes SQL NULL.
	private static String zabezpiecz(final String wartosc)
	{
		// Example: the text it's gives 'it''s', and an unset operational number gives a bare NULL
		// with no quotes.
		return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
	}

	public int getIdentyfikator()
	{
		return this.identyfikator.get();
	}

	public IntegerProperty identyfikatorProperty()
	{
		return this.identyfikator;
	}

	public void setIdentyfikator(final int identyfikator)
	{
		this.identyfikator.set(identyfikator);
	}

	public String getNazwaSluzby()
	{
		return this.nazwaSluzby.get();
	}

	public int getIdentyfikatorAkcji()
	{
		return this.identyfikatorAkcji.get();
	}

	public IntegerProperty identyfikatorAkcjiProperty()
	{
		return this.identyfikatorAkcji;
	}

	public void setIdentyfikatorAkcji(final int identyfikatorAkcji)
	{
		this.identyfikatorAkcji.set(identyfikatorAkcji);
	}

	public StringProperty nazwaSluzbyProperty()
	{
		return this.nazwaSluzby;
	}

	public void setNazwaSluzby(final String nazwaSluzby)
	{
		this.nazwaSluzby.set(nazwaSluzby);
	}

	public String getRodzajSluzby()
	{
		return this.rodzajSluzby.get();
	}

	public StringProperty rodzajSluzbyProperty()
	{
		return this.rodzajSluzby;
	}

	public void setRodzajSluzby(final String rodzajSluzby)
	{
		this.rodzajSluzby.set(rodzajSluzby);
	}

	public String getNumerOperacyjnySluzby()
	{
		return this.numerOperacyjnySluzby.get();
	}

	public StringProperty numerOperacyjnySluzbyProperty()
	{
		return this.numerOperacyjnySluzby;
	}

	public void setNumerOperacyjnySluzby(final String numerOperacyjnySluzby)
	{
		this.numerOperacyjnySluzby.set(numerOperacyjnySluzby);
	}

	public String getInsertQuery()
	{
		// Column names and values are kept in step by the numbered markers, so both lists must
		// change together. WIERSZ_ID is not listed, so identyfikator plays no part in the insert.
		final String query = "INSERT INTO AKCJE_INNE_SLUZBY(" +
			"NAZWA, " + //1
			"AKCJA_ID, " + //2
			"RODZAJ, " + //3
			"NUMER_OPERACYJNY) " + //4
			"VALUES(" +
			zabezpiecz(this.nazwaSluzby.get()) + ", " + //1
			this.identyfikatorAkcji.get() + ", " + //2
			zabezpiecz(this.rodzajSluzby.get()) + ", " + //3
			zabezpiecz(this.numerOperacyjnySluzby.get()) + //4
			")";
		return query;
	}

	public String getUpdateQuery()
	{
		// Changes only the three text columns of the row whose WIERSZ_ID equals identyfikator;
		// with the default 0 the statement targets WIERSZ_ID=0.
		final String query = "UPDATE AKCJE_INNE_SLUZBY SET " +
			"NAZWA=" + zabezpiecz(this.nazwaSluzby.get()) + ", " +
			"RODZAJ=" + zabezpiecz(this.rodzajSluzby.get()) + ", " +
			"NUMER_OPERACYJNY=" + zabezpiecz(this.numerOperacyjnySluzby.get()) + " " +
			"WHERE WIERSZ_ID=" + this.identyfikator.get() + ""

		;
		return query;
	}

	public String getDeleteQuery()
	{
		final String query = "DELETE FROM AKCJE_INNE_SLUZBY WHERE WIERSZ_ID=" + this.identyfikator.get() + "";
		return query;
	}

	@Override
	public String toString()
	{
		// Prints the property objects rather than bare values and leaves out identyfikatorAkcji,
		// so the parent action does not appear in the output.
		return "InnaSluzbaWAkcji{" +
			"identyfikator=" + identyfikator +
			", nazwaSluzby=" + nazwaSluzby +
			", rodzajSluzby=" + rodzajSluzby +
			", numerOperacyjnySluzby=" + numerOperacyjnySluzby +
			'}';
	}
}
