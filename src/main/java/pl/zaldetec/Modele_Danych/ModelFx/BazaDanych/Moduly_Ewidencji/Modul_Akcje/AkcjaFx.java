/*
 * Wraps one rescue action record in JavaFX properties so that table columns and form controls can
 * bind to each field, and builds the SQL statements that write it to the AKCJE table. Setters
 * write into the properties, so bound views update at once, and getters read the current values.
 * The three query methods read the properties at call time and return SQL text, routing text and
 * timestamps through wartoscSql so quotes are doubled and unset values become NULL, while ints go
 * in unquoted. The update and delete statements target the row whose AKCJA_ID equals
 * identyfikator, so that value must be set first.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje;

import java.sql.Timestamp;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;

/**
 * Silences IDE inspection warnings; archiwum, for one, is read only by its getter and toString and
 * is written by none of the queries here.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})

public class AkcjaFx
{
	// Every property is final and built once in the constructor, so a binding made on a property
	// stays valid for the object's whole life; setters change values, never the property objects.
	private final IntegerProperty	identyfikator;
	private final StringProperty	nazwa, rodzaj, numerMeldunku, notatka, uwagi, miejscowosc, ulica, numerPosesji, terenAkcji;
	private final IntegerProperty	liczbaPoszkodowanych;
	private final StringProperty	statystyka, archiwum, obiekt, wlasciciel;
	// The three times are held as Timestamp objects; the DoWyswietlenia getters turn them into
	// display text, while the queries write each one's Timestamp.toString form.
	private final ObjectProperty<Timestamp> czasAlarmu, czasRozpoczecia, czasZakonczenia;
	// Duration is kept as text and is not computed from the three timestamps here; it is stored
	// exactly as set.
	private final StringProperty	czasTrwania;

	public AkcjaFx()
	{
		// New properties start at 0 for ints and null for strings and timestamps, so an untouched
		// field goes into SQL as 0 or NULL.
		this.identyfikator = new SimpleIntegerProperty();
		this.nazwa = new SimpleStringProperty();
		this.rodzaj = new SimpleStringProperty();
		this.numerMeldunku = new SimpleStringProperty();
		this.notatka = new SimpleStringProperty();
		this.uwagi = new SimpleStringProperty();
		this.miejscowosc = new SimpleStringProperty();
		this.ulica = new SimpleStringProperty();
		this.numerPosesji = new SimpleStringProperty();
		this.terenAkcji = new SimpleStringProperty();
		this.liczbaPoszkodowanych = new SimpleIntegerProperty();
		this.statystyka = new SimpleStringProperty();
		this.archiwum = new SimpleStringProperty();
		this.obiekt = new SimpleStringProperty();
		this.wlasciciel = new SimpleStringProperty();
		this.czasAlarmu = new SimpleObjectProperty<>();
		this.czasRozpoczecia = new SimpleObjectProperty<>();
		this.czasZakonczenia = new SimpleObjectProperty<>();
		this.czasTrwania = new SimpleStringProperty();

	}

	// Doubles single quotes so a value cannot break out of its SQL string literal; null stays null.
	private static String zabezpiecz(final String wartosc)
	{
		// Example: the text it's becomes it''s, which SQL reads back as it's inside a quoted
		// literal.
		return wartosc == null ? null : wartosc.replace("'", "''");
	}

	// Returns a quoted SQL literal for the value, or NULL when the value is unset.
	private static String wartoscSql(final Object wartosc)
	{
		// Any object is turned to text first, so a Timestamp goes in quoted in its yyyy-mm-dd
		// hh:mm:ss.fffffffff form; an unset field gives a bare NULL with no quotes.
		return wartosc == null ? "NULL" : "'" + zabezpiecz(wartosc.toString()) + "'";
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

	public String getNazwa()
	{
		return this.nazwa.get();
	}

	public StringProperty nazwaProperty()
	{
		return this.nazwa;
	}

	public void setNazwa(final String nazwa)
	{
		this.nazwa.set(nazwa);
	}

	public String getRodzaj()
	{
		return this.rodzaj.get();
	}

	public StringProperty rodzajProperty()
	{
		return this.rodzaj;
	}

	public void setRodzaj(final String rodzaj)
	{
		this.rodzaj.set(rodzaj);
	}

	public String getNumerMeldunku()
	{
		return this.numerMeldunku.get();
	}

	public StringProperty numerMeldunkuProperty()
	{
		return this.numerMeldunku;
	}

	public void setNumerMeldunku(final String numerMeldunku)
	{
		this.numerMeldunku.set(numerMeldunku);
	}

	public String getNotatka()
	{
		return this.notatka.get();
	}

	public StringProperty notatkaProperty()
	{
		return this.notatka;
	}

	public void setNotatka(final String notatka)
	{
		this.notatka.set(notatka);
	}

	public String getUwagi()
	{
		return this.uwagi.get();
	}

	public StringProperty uwagiProperty()
	{
		return this.uwagi;
	}

	public void setUwagi(final String uwagi)
	{
		this.uwagi.set(uwagi);
	}

	public String getMiejscowosc()
	{
		return this.miejscowosc.get();
	}

	public StringProperty miejscowoscProperty()
	{
		return this.miejscowosc;
	}

	public void setMiejscowosc(final String miejscowosc)
	{
		this.miejscowosc.set(miejscowosc);
	}

	public String getUlica()
	{
		return this.ulica.get();
	}

	public StringProperty ulicaProperty()
	{
		return this.ulica;
	}

	public void setUlica(final String ulica)
	{
		this.ulica.set(ulica);
	}

	public String getNumerPosesji()
	{
		return this.numerPosesji.get();
	}

	public String getAdres()
	{
		// Joins town, street and house number with single spaces; Java string concatenation prints
		// an unset part as the word null, so a town Town and number 5 with no street give "Town
		// null 5".
		return this.miejscowosc.get() + " " + this.ulica.get() + " " + this.numerPosesji.get();
	}

	public StringProperty numerPosesjiProperty()
	{
		return this.numerPosesji;
	}

	public void setNumerPosesji(final String numerPosesji)
	{
		this.numerPosesji.set(numerPosesji);
	}

	public String getTerenAkcji()
	{
		return this.terenAkcji.get();
	}

	public StringProperty terenAkcjiProperty()
	{
		return this.terenAkcji;
	}

	public void setTerenAkcji(final String terenAkcji)
	{
		this.terenAkcji.set(terenAkcji);
	}

	public int getLiczbaPoszkodowanych()
	{
		return this.liczbaPoszkodowanych.get();
	}

	public IntegerProperty liczbaPoszkodowanychProperty()
	{
		return this.liczbaPoszkodowanych;
	}

	public void setLiczbaPoszkodowanych(final int liczbaPoszkodowanych)
	{
		this.liczbaPoszkodowanych.set(liczbaPoszkodowanych);
	}

	public String getStatystyka()
	{
		return this.statystyka.get();
	}

	public StringProperty statystykaProperty()
	{
		return this.statystyka;
	}

	public void setStatystyka(final String statystyka)
	{
		this.statystyka.set(statystyka);
	}

	public String getArchiwum()
	{
		return this.archiwum.get();
	}

	public StringProperty archiwumProperty()
	{
		return this.archiwum;
	}

	public void setArchiwum(final String archiwum)
	{
		this.archiwum.set(archiwum);
	}

	public String getObiekt()
	{
		return this.obiekt.get();
	}

	public StringProperty obiektProperty()
	{
		return this.obiekt;
	}

	public void setObiekt(final String obiekt)
	{
		this.obiekt.set(obiekt);
	}

	public String getWlasciciel()
	{
		return this.wlasciciel.get();
	}

	public StringProperty wlascicielProperty()
	{
		return this.wlasciciel;
	}

	public void setWlasciciel(final String wlasciciel)
	{
		this.wlasciciel.set(wlasciciel);
	}

	public Timestamp getCzasAlarmu()
	{
		return this.czasAlarmu.get();
	}

	public ObjectProperty<Timestamp> czasAlarmuProperty()
	{
		return this.czasAlarmu;
	}

	public void setCzasAlarmu(final Timestamp czasAlarmu)
	{
		this.czasAlarmu.set(czasAlarmu);
	}

	public Timestamp getCzasRozpoczecia()
	{
		return this.czasRozpoczecia.get();
	}

	public ObjectProperty<Timestamp> czasRozpoczeciaProperty()
	{
		return this.czasRozpoczecia;
	}

	public void setCzasRozpoczecia(final Timestamp czasRozpoczecia)
	{
		this.czasRozpoczecia.set(czasRozpoczecia);
	}

	public Timestamp getCzasZakonczenia()
	{
		return this.czasZakonczenia.get();
	}

	public ObjectProperty<Timestamp> czasZakonczeniaProperty()
	{
		return this.czasZakonczenia;
	}

	public void setCzasZakonczenia(final Timestamp czasZakonczenia)
	{
		this.czasZakonczenia.set(czasZakonczenia);
	}

	public String getCzasAlarmuDoWyswietlenia()
	{
		// Each display getter passes the raw timestamp to KonwerterDatyICzasu at call time and
		// returns its text unchanged.
		return KonwerterDatyICzasu.convertTimestampToGoodString(this.czasAlarmu.get());
	}

	public String getCzasRozpoczeciaDoWyswietlenia()
	{
		return KonwerterDatyICzasu.convertTimestampToGoodString(this.czasRozpoczecia.get());
	}

	public String getCzasZakonczeniaDoWyswietlenia()
	{
		return KonwerterDatyICzasu.convertTimestampToGoodString(this.czasZakonczenia.get());
	}

	public String getCzasTrwania()
	{
		return this.czasTrwania.get();
	}

	public StringProperty czasTrwaniaProperty()
	{
		return this.czasTrwania;
	}

	public void setCzasTrwania(final String czasTrwania)
	{
		this.czasTrwania.set(czasTrwania);
	}

	public String getInsertQuery()
	{
		// The column list and the VALUES list must stay in the same order, since each value fills
		// the column at the same position; the numbered markers group the columns in pairs to help
		// keep them aligned. AKCJA_ID and archiwum are not listed, so identyfikator plays no part
		// here and archiwum is never inserted. The casualty count is concatenated as a bare int,
		// with no quotes.
		final String query = "INSERT INTO AKCJE(" +
			"NAZWA, RODZAJ, " +   //1
			"NUMER_MELDUNKU, NOTATKA, " + //2
			"MIEJSCOWOSC, ULICA, " + //3
			"NUMER_POSESJI, STATYSTYKA, " + //4
			"CZAS_ALARMU, CZAS_ROZPOCZECIA, " + //5
			"CZAS_ZAKONCZENIA, CZAS_TRWANIA, " + //6
			"TEREN_AKCJI, UWAGI, " + //7
			"ILOSC_POSZKODOWANYCH, OBIEKT, " + //8
			"WLASCICIEL) VALUES (" +
			wartoscSql(this.nazwa.get()) + ", " +
			wartoscSql(this.rodzaj.get()) + ", " +
			wartoscSql(this.numerMeldunku.get()) + ", " +
			wartoscSql(this.notatka.get()) + ", " +
			wartoscSql(this.miejscowosc.get()) + ", " +
			wartoscSql(this.ulica.get()) + ", " +
			wartoscSql(this.numerPosesji.get()) + ", " +
			wartoscSql(this.statystyka.get()) + ", " +
			wartoscSql(this.czasAlarmu.get()) + ", " +
			wartoscSql(this.czasRozpoczecia.get()) + ", " +
			wartoscSql(this.czasZakonczenia.get()) + ", " +
			wartoscSql(this.czasTrwania.get()) + ", " +
			wartoscSql(this.terenAkcji.get()) + ", " +
			wartoscSql(this.uwagi.get()) + ", " +
			this.liczbaPoszkodowanych.get() + ", " +
			wartoscSql(this.obiekt.get()) + ", " +
			wartoscSql(this.wlasciciel.get()) + " " +
			")";
		return query;
	}

	public String getUpdateQuery()
	{
		// Sets every column that the insert writes, in a different order that does no harm because
		// each column is named; the casualty count again goes in unquoted. The WHERE clause uses
		// identyfikator, so with the default 0 it targets AKCJA_ID=0.
		final String query = "UPDATE AKCJE SET " +
			"NAZWA=" + wartoscSql(this.nazwa.get()) + ", " +
			"RODZAJ=" + wartoscSql(this.rodzaj.get()) + ", " +
			"NUMER_MELDUNKU=" + wartoscSql(this.numerMeldunku.get()) + ", " +
			"NOTATKA=" + wartoscSql(this.notatka.get()) + ", " +
			"UWAGI=" + wartoscSql(this.uwagi.get()) + ", " +
			"MIEJSCOWOSC=" + wartoscSql(this.miejscowosc.get()) + ", " +
			"ULICA=" + wartoscSql(this.ulica.get()) + ", " +
			"NUMER_POSESJI=" + wartoscSql(this.numerPosesji.get()) + ", " +
			"OBIEKT=" + wartoscSql(this.obiekt.get()) + ", " +
			"WLASCICIEL=" + wartoscSql(this.wlasciciel.get()) + ", " +
			"STATYSTYKA=" + wartoscSql(this.statystyka.get()) + ", " +
			"TEREN_AKCJI=" + wartoscSql(this.terenAkcji.get()) + ", " +
			"ILOSC_POSZKODOWANYCH=" + this.liczbaPoszkodowanych.get() + ", " +
			"CZAS_ALARMU=" + wartoscSql(this.czasAlarmu.get()) + ", " +
			"CZAS_ROZPOCZECIA=" + wartoscSql(this.czasRozpoczecia.get()) + ", " +
			"CZAS_ZAKONCZENIA=" + wartoscSql(this.czasZakonczenia.get()) + ", " +
			"CZAS_TRWANIA=" + wartoscSql(this.czasTrwania.get()) + " " +
			"WHERE AKCJA_ID=" + this.identyfikator.get() + ""
		;
		return query;
	}

	public String getDeleteQuery()
	{
		// Removes only the row whose AKCJA_ID equals identyfikator; a 0 id gives AKCJA_ID=0.
		final String query = "DELETE FROM AKCJE WHERE AKCJA_ID=" + this.identyfikator.get() + "";
		return query;
	}

	@Override
	public String toString()
	{
		// Concatenates the property objects themselves, so each part shows the JavaFX property's
		// own toString, which wraps the value, instead of the bare value.
		return "Akcja{" +
			"identyfikator=" + identyfikator +
			", nazwa=" + nazwa +
			", rodzaj=" + rodzaj +
			", numerMeldunku=" + numerMeldunku +
			", notatka=" + notatka +
			", uwagi=" + uwagi +
			", miejscowosc=" + miejscowosc +
			", ulica=" + ulica +
			", numerPosesji=" + numerPosesji +
			", terenAkcji=" + terenAkcji +
			", liczbaPoszkodowanych=" + liczbaPoszkodowanych +
			", statystyka=" + statystyka +
			", archiwum=" + archiwum +
			", obiekt=" + obiekt +
			", wlasciciel=" + wlasciciel +
			", czasAlarmu=" + czasAlarmu +
			", czasRozpoczecia=" + czasRozpoczecia +
			", czasZakonczenia=" + czasZakonczenia +
			", czasTrwania=" + czasTrwania +
			'}';
	}
}
