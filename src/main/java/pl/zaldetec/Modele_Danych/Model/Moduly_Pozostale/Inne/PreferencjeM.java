/*
 * Holds one user's interface preferences and moves them to and from the PREFERENCJE table through
 * DbManager's database connection. pobierzPreferencje fills the fields from the first row whose
 * NAZWA_UZYTKOWNIKA matches DbManager.USER, or sets defaults when no row exists. addPreferencje
 * inserts a row with fixed column strings and flags and stores the generated key in identyfikator.
 * The other writers (the start-module update, the column reset and the theme query) all select
 * their row by that identifier, so one of the first two methods must run before them. Text values
 * are embedded either through tekstSql or as PreparedStatement parameters.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class PreferencjeM extends ModelMNadrzedny implements InterfejsModelu
{
	/**
	 * Shared by all instances; every database method logs its SQLException or other exception here
	 * instead of rethrowing it.
	 */
	private static final Logger log = Logger.getLogger(PreferencjeM.class);
	
	//Zmienne ogolne
	private int identyfikator;
	/**
	 * Compared in pobierzPreferencje against DbManager.USER in its given and its upper-case form.
	 */
	private String nazwaUzytkownika;
	private String motyw;
	
	//Zmienne dotyczace informacji podstawowych
	private boolean flagaPokazOknoLiczbaStrazakow;
	/**
	 * Each flag is read by pobierzPreferencje from one POKAZ_OKNO_ column, for example
	 * POKAZ_OKNO_ROCZNICE feeds flagaPokazOknoModulRocznic. addPreferencje writes 'true' into
	 * every such column and does not read these fields.
	 */
	private boolean flagaPokazOknoLiczbaAkcji;
	private boolean flagaPokazOknoLiczbaSprzetu;
	private boolean flagaPokazOknoLiczbaPojazdow;
	private boolean flagaPokazOknoLiczbaUmundurowania;
	private boolean flagaPokazOknoLiczbaWydarzen;
	private boolean flagaPokazOknoLiczbaZawodow;
	private boolean flagaPokazOknoLiczbaInnychDzialan;
	private boolean flagaPokazOknoLiczbaZebran;
	private boolean flagaPokazOknoLiczbaWplat;
	private boolean flagaPokazOknoSumaWplat;
	private boolean flagaPokazOknoLiczbaNadanychOdznaczen;
	private boolean flagaPokazOknoAktywnoscJednostki;
	private boolean flagaPokazOknoWstapieniaStrazakow;
	private boolean flagaPokazOknoModulRocznic;	
	/**
	 * Written on its own by zapiszPreferencjeModulStartowy; it is "STRAZACY" when
	 * pobierzPreferencje finds no row.
	 */
	private String modulStartowy;
	private String rolaWSystemie;
	private String nazwaWlasnaUzytkownika;
	
	//Zmienne dotyczace widocznosci kolumn w tabeli
	private String strazacyKolumny;
	/**
	 * Each column string is a run of digits, each followed by a dash, one token per column.
	 * ZEBRANIA_KOLUMNY defaults to '1-1-1-0-', which has four tokens. The defaults in
	 * getInsertQuery and in przywrocDomyslnePreferencjeWyswietlanieKolumnWPaneluGlownym are the
	 * same literals and must be edited together.
	 */
	private String akcjeKolumny;
	private String sprzetKolumny;
	private String zawodyKolumny;
	private String pojazdyKolumny;
	private String wydarzeniaKolumny;
	private String umundurowanieKolumny;
	private String cwiczeniaKolumny;
	private String dyzuryKolumny;
	private String zebraniaKolumny;
	
	/**
	 * Key of the PREFERENCJE row. It is set by addPreferencje from the generated key or by
	 * pobierzPreferencje from PREFERENCJE_ID, and it is 0 when no row was found or the insert
	 * failed.
	 */
	public int getIdentyfikator()
	{
		return identyfikator;
	}

	public void setIdentyfikator(int identyfikator)
	{
		this.identyfikator = identyfikator;
	}

	public String getNazwaUzytkownika()
	{
		return nazwaUzytkownika;
	}

	public void setNazwaUzytkownika(String nazwaUzytkownika)
	{
		this.nazwaUzytkownika = nazwaUzytkownika;
	}

	public String getMotyw()
	{
		return motyw;
	}

	public void setMotyw(String motyw)
	{
		this.motyw = motyw;
	}

	public boolean isFlagaPokazOknoLiczbaStrazakow()
	{
		return flagaPokazOknoLiczbaStrazakow;
	}

	public void setFlagaPokazOknoLiczbaStrazakow(boolean flagaPokazOknoLiczbaStrazakow)
	{
		this.flagaPokazOknoLiczbaStrazakow = flagaPokazOknoLiczbaStrazakow;
	}

	public boolean isFlagaPokazOknoLiczbaAkcji()
	{
		return flagaPokazOknoLiczbaAkcji;
	}

	public void setFlagaPokazOknoLiczbaAkcji(boolean flagaPokazOknoLiczbaAkcji)
	{
		this.flagaPokazOknoLiczbaAkcji = flagaPokazOknoLiczbaAkcji;
	}

	public boolean isFlagaPokazOknoLiczbaSprzetu()
	{
		return flagaPokazOknoLiczbaSprzetu;
	}

	public void setFlagaPokazOknoLiczbaSprzetu(boolean flagaPokazOknoLiczbaSprzetu)
	{
		this.flagaPokazOknoLiczbaSprzetu = flagaPokazOknoLiczbaSprzetu;
	}

	public boolean isFlagaPokazOknoLiczbaPojazdow()
	{
		return flagaPokazOknoLiczbaPojazdow;
	}

	public void setFlagaPokazOknoLiczbaPojazdow(boolean flagaPokazOknoLiczbaPojazdow)
	{
		this.flagaPokazOknoLiczbaPojazdow = flagaPokazOknoLiczbaPojazdow;
	}

	public boolean isFlagaPokazOknoLiczbaUmundurowania()
	{
		return flagaPokazOknoLiczbaUmundurowania;
	}

	public void setFlagaPokazOknoLiczbaUmundurowania(
			boolean flagaPokazOknoLiczbaUmundurowania)
	{
		this.flagaPokazOknoLiczbaUmundurowania = flagaPokazOknoLiczbaUmundurowania;
	}

	public boolean isFlagaPokazOknoLiczbaWydarzen()
	{
		return flagaPokazOknoLiczbaWydarzen;
	}

	public void setFlagaPokazOknoLiczbaWydarzen(boolean flagaPokazOknoLiczbaWydarzen)
	{
		this.flagaPokazOknoLiczbaWydarzen = flagaPokazOknoLiczbaWydarzen;
	}

	public boolean isFlagaPokazOknoLiczbaZawodow()
	{
		return flagaPokazOknoLiczbaZawodow;
	}

	public void setFlagaPokazOknoLiczbaZawodow(boolean flagaPokazOknoLiczbaZawodow)
	{
		this.flagaPokazOknoLiczbaZawodow = flagaPokazOknoLiczbaZawodow;
	}

	public boolean isFlagaPokazOknoLiczbaInnychDzialan()
	{
		return flagaPokazOknoLiczbaInnychDzialan;
	}

	public void setFlagaPokazOknoLiczbaInnychDzialan(
			boolean flagaPokazOknoLiczbaInnychDzialan)
	{
		this.flagaPokazOknoLiczbaInnychDzialan = flagaPokazOknoLiczbaInnychDzialan;
	}

	public boolean isFlagaPokazOknoLiczbaZebran()
	{
		return flagaPokazOknoLiczbaZebran;
	}

	public void setFlagaPokazOknoLiczbaZebran(boolean flagaPokazOknoLiczbaZebran)
	{
		this.flagaPokazOknoLiczbaZebran = flagaPokazOknoLiczbaZebran;
	}

	public boolean isFlagaPokazOknoLiczbaWplat()
	{
		return flagaPokazOknoLiczbaWplat;
	}

	public void setFlagaPokazOknoLiczbaWplat(boolean flagaPokazOknoLiczbaWplat)
	{
		this.flagaPokazOknoLiczbaWplat = flagaPokazOknoLiczbaWplat;
	}

	public boolean isFlagaPokazOknoSumaWplat()
	{
		return flagaPokazOknoSumaWplat;
	}

	public void setFlagaPokazOknoSumaWplat(boolean flagaPokazOknoSumaWplat)
	{
		this.flagaPokazOknoSumaWplat = flagaPokazOknoSumaWplat;
	}

	public boolean isFlagaPokazOknoLiczbaNadanychOdznaczen()
	{
		return flagaPokazOknoLiczbaNadanychOdznaczen;
	}

	public void setFlagaPokazOknoLiczbaNadanychOdznaczen(
			boolean flagaPokazOknoLiczbaNadanychOdznaczen)
	{
		this.flagaPokazOknoLiczbaNadanychOdznaczen = flagaPokazOknoLiczbaNadanychOdznaczen;
	}

	public boolean isFlagaPokazOknoAktywnoscJednostki()
	{
		return flagaPokazOknoAktywnoscJednostki;
	}

	public void setFlagaPokazOknoAktywnoscJednostki(
			boolean flagaPokazOknoAktywnoscJednostki)
	{
		this.flagaPokazOknoAktywnoscJednostki = flagaPokazOknoAktywnoscJednostki;
	}

	public boolean isFlagaPokazOknoWstapieniaStrazakow()
	{
		return flagaPokazOknoWstapieniaStrazakow;
	}

	public void setFlagaPokazOknoWstapieniaStrazakow(
			boolean flagaPokazOknoWstapieniaStrazakow)
	{
		this.flagaPokazOknoWstapieniaStrazakow = flagaPokazOknoWstapieniaStrazakow;
	}

	public boolean isFlagaPokazOknoModulRocznic()
	{
		return flagaPokazOknoModulRocznic;
	}

	public void setFlagaPokazOknoModulRocznic(boolean flagaPokazOknoModulRocznic)
	{
		this.flagaPokazOknoModulRocznic = flagaPokazOknoModulRocznic;
	}

	public String getModulStartowy()
	{
		return modulStartowy;
	}

	public void setModulStartowy(String modulStartowy)
	{
		this.modulStartowy = modulStartowy;
	}

	public String getRolaWSystemie()
	{
		return rolaWSystemie;
	}

	public void setRolaWSystemie(String rolaWSystemie)
	{
		this.rolaWSystemie = rolaWSystemie;
	}

	public String getNazwaWlasnaUzytkownika()
	{
		return nazwaWlasnaUzytkownika;
	}

	public void setNazwaWlasnaUzytkownika(String nazwaWlasnaUzytkownika)
	{
		this.nazwaWlasnaUzytkownika = nazwaWlasnaUzytkownika;
	}

	public String getStrazacyKolumny()
	{
		return strazacyKolumny;
	}

	public void setStrazacyKolumny(String strazacyKolumny)
	{
		this.strazacyKolumny = strazacyKolumny;
	}

	public String getAkcjeKolumny()
	{
		return akcjeKolumny;
	}

	public void setAkcjeKolumny(String akcjeKolumny)
	{
		this.akcjeKolumny = akcjeKolumny;
	}

	public String getSprzetKolumny()
	{
		return sprzetKolumny;
	}

	public void setSprzetKolumny(String sprzetKolumny)
	{
		this.sprzetKolumny = sprzetKolumny;
	}

	public String getZawodyKolumny()
	{
		return zawodyKolumny;
	}

	public void setZawodyKolumny(String zawodyKolumny)
	{
		this.zawodyKolumny = zawodyKolumny;
	}

	public String getPojazdyKolumny()
	{
		return pojazdyKolumny;
	}

	public void setPojazdyKolumny(String pojazdyKolumny)
	{
		this.pojazdyKolumny = pojazdyKolumny;
	}

	public String getWydarzeniaKolumny()
	{
		return wydarzeniaKolumny;
	}

	public void setWydarzeniaKolumny(String wydarzeniaKolumny)
	{
		this.wydarzeniaKolumny = wydarzeniaKolumny;
	}

	public String getUmundurowanieKolumny()
	{
		return umundurowanieKolumny;
	}

	public void setUmundurowanieKolumny(String umundurowanieKolumny)
	{
		this.umundurowanieKolumny = umundurowanieKolumny;
	}

	public String getCwiczeniaKolumny()
	{
		return cwiczeniaKolumny;
	}

	public void setCwiczeniaKolumny(String cwiczeniaKolumny)
	{
		this.cwiczeniaKolumny = cwiczeniaKolumny;
	}

	public String getDyzuryKolumny()
	{
		return dyzuryKolumny;
	}

	public void setDyzuryKolumny(String dyzuryKolumny)
	{
		this.dyzuryKolumny = dyzuryKolumny;
	}

	public String getZebraniaKolumny()
	{
		return zebraniaKolumny;
	}

	public void setZebraniaKolumny(String zebraniaKolumny)
	{
		this.zebraniaKolumny = zebraniaKolumny;
	}

	@Override
	@JsonIgnore
	public String getInsertQuery()
	{
		// Only the five text fields come from the object, each escaped by tekstSql. The ten column
		// strings get fixed defaults and all fifteen POKAZ_OKNO_ columns get 'true', so any values
		// set on the object for those fields are not written. The column list and VALUES list must
		// stay in the same order and count.
		String query = "INSERT INTO PREFERENCJE(NAZWA_UZYTKOWNIKA, MOTYW, MODUL_STARTOWY,"
				+ " ROLA_W_SYSTEMIE, NAZWA_WLASNA_UZYTKOWNIKA,"
				+ " STRAZACY_KOLUMNY, AKCJE_KOLUMNY, SPRZET_KOLUMNY, ZAWODY_KOLUMNY, POJAZDY_KOLUMNY, WYDARZENIA_KOLUMNY, UMUNDUROWANIE_KOLUMNY, CWICZENIA_KOLUMNY, DYZURY_KOLUMNY, ZEBRANIA_KOLUMNY,"
				+ " POKAZ_OKNO_STRAZAKOW_LICZBA, POKAZ_OKNO_AKCJI_LICZBA, POKAZ_OKNO_SPRZET_LICZBA,"
				+ " POKAZ_OKNO_POJAZDY_LICZBA, POKAZ_OKNO_UMUNDUROWANIE_LICZBA, POKAZ_OKNO_ZAWODY_LICZBA, POKAZ_OKNO_WYDARZENIA_LICZBA,"
				+ " POKAZ_OKNO_INNE_DZIALANIA_LICZBA, POKAZ_OKNO_ZEBRANIA_LICZBA,"
				+ " POKAZ_OKNO_AKTYWNOSC_JEDNOSTKI, POKAZ_OKNO_WSTAPIENIA_STRAZAKOW, POKAZ_OKNO_ROCZNICE,"
				+ " POKAZ_OKNO_LICZBA_WPLACONYCH_SKLADEK, POKAZ_OKNO_SUMA_WPLACONYCH_SKLADEK,POKAZ_OKNO_LICZBA_NADANYCH_ODZNACZEN)"
				+ " VALUES('" + tekstSql(nazwaUzytkownika) + "', '" + tekstSql(motyw) + "', '" + tekstSql(modulStartowy) + "', '"
				+ tekstSql(rolaWSystemie) + "', '" + tekstSql(nazwaWlasnaUzytkownika) + "',"
				+ " '1-0-1-0-0-1-1-0-1-0-0-0-0-0-0-0-0-', '1-1-1-0-1-1-1-1-1-1-0-0-0-0-', '1-1-1-0-0-1-0-0-0-0-1-0-', '1-1-1-0-1-0-0-0-0-0-0-0-0-', '1-1-1-0-1-0-1-1-0-0-0-0-', '1-1-1-1-1-1-1-1-', '1-1-1-1-0-0-0-0-', '1-1-0-0-0-0-0-', '1-1-1-0-0-0-', '1-1-1-0-', 'true', 'true', 'true',"
				+ " 'true', 'true', 'true', 'true',"
				+ " 'true', 'true',"
				+ " 'true', 'true', 'true',"
				+ " 'true', 'true', 'true'  )";
		return query;
	}

	/**
	 * Turns the value into SQL string-literal content by doubling every single quote, so a'b
	 * becomes a''b. Because of String.valueOf, a null field yields the four letters null rather
	 * than SQL NULL.
	 */
	private static String tekstSql(String wartosc)
	{
		return String.valueOf(wartosc).replace("'", "''");
	}

	/**
	 * Leaves every field unchanged whatever the input; this model is filled through its setters or
	 * pobierzPreferencje.
	 */
	@Override
	public void getDataFromJSON(String json)
	{
		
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
		String query = "";
		return query;
	}
	
	/**
	 * Inserts the row built by getInsertQuery and returns its generated key, which is also stored
	 * in identyfikator. It returns 0 if any exception is thrown, after logging it.
	 */
	public int addPreferencje()
	{
		// Stays 0 if the driver returns no generated-key row.
		int identyfikatorPozycji = 0;;
		
		Connection connection = null;
		Statement statement = null;
		try
		{
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			// RETURN_GENERATED_KEYS is needed so that getGeneratedKeys below can report the new
			// PREFERENCJE_ID.
			statement.execute(getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
			
			ResultSet resultSet = statement.getGeneratedKeys();
			// Only the first key row and its first column are read; one INSERT yields at most one
			// key here.
			if(resultSet.next())
			{
				identyfikatorPozycji = resultSet.getInt(1);
				log.debug("Id dodanej przed chwilą pozycji: " + identyfikatorPozycji);
			}
			
			// Runs even when no key was returned, which resets identyfikator to 0.
			setIdentyfikator(identyfikatorPozycji);
			
			connection.close();
			return identyfikatorPozycji;
		}
		catch (SQLException s)
		{
			log.error(s);
		}
		catch(Exception e)
		{
			log.error(e);
		}
		// Reached only after a logged exception, so callers cannot tell a failure from a missing
		// key.
		return 0;
	}
	
	/**
	 * Builds an UPDATE of MOTYW alone for the row whose key is identyfikator. The caller must
	 * execute it; the number is concatenated directly and the theme goes through tekstSql.
	 */
	@JsonIgnore
	public String getUpdateQueryMotyw()
	{
		String query = "UPDATE PREFERENCJE SET MOTYW='" + tekstSql(motyw) + "' WHERE PREFERENCJE_ID=" + identyfikator + "";
		return query;
	}
	
	/**
	 * Writes only MODUL_STARTOWY for the row keyed by identyfikator, with both values bound as
	 * parameters. Errors are logged and not returned.
	 */
	public void zapiszPreferencjeModulStartowy()
	{
		Connection connection = null;
		PreparedStatement statement = null;
		try
		{
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			String sql = "UPDATE PREFERENCJE SET MODUL_STARTOWY=? WHERE PREFERENCJE_ID=?";
			statement = connection.prepareStatement(sql);
			// String.valueOf turns a null modulStartowy into the text null instead of binding SQL
			// NULL.
			statement.setString(1, String.valueOf(modulStartowy));
			statement.setInt(2, identyfikator);
			statement.execute();
			
			connection.close();
		}
		catch(SQLException s)
		{
			log.error(s);
		}
		catch(Exception e)
		{
			log.error(e);
		}
	}
	
	/**
	 * Overwrites all ten column-visibility strings of the row keyed by identyfikator with the
	 * defaults also used at insert. The in-memory column fields are left unchanged, so
	 * pobierzPreferencje must run again to see the reset values.
	 */
	public void przywrocDomyslnePreferencjeWyswietlanieKolumnWPaneluGlownym()
	{
		Connection connection = null;
		Statement statement = null;
		try
		{
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER,  DbManager.PASS);
			statement = connection.createStatement();
			
			// The identifier is concatenated as an int, and the literals contain no user text, so
			// no escaping is applied here.
			String sql = "UPDATE PREFERENCJE SET"
					+ " STRAZACY_KOLUMNY='1-0-1-0-0-1-1-0-1-0-0-0-0-0-0-0-0-',"
					+ " AKCJE_KOLUMNY='1-1-1-0-1-1-1-1-1-1-0-0-0-0-',"
					+ " SPRZET_KOLUMNY='1-1-1-0-0-1-0-0-0-0-1-0-',"
					+ " ZAWODY_KOLUMNY='1-1-1-0-1-0-0-0-0-0-0-0-0-',"
					+ " POJAZDY_KOLUMNY='1-1-1-0-1-0-1-1-0-0-0-0-',"
					+ " WYDARZENIA_KOLUMNY='1-1-1-1-1-1-1-1-',"
					+ " UMUNDUROWANIE_KOLUMNY='1-1-1-1-0-0-0-0-',"
					+ " CWICZENIA_KOLUMNY='1-1-0-0-0-0-0-',"
					+ " DYZURY_KOLUMNY='1-1-1-1-0-0-',"
					+ " ZEBRANIA_KOLUMNY='1-1-1-0-'"
					+ " WHERE PREFERENCJE_ID=" + identyfikator + "";
			statement.execute(sql);
		}
		catch(SQLException s)
		{
			log.error(s);
		}
		catch(Exception e)
		{
			log.error(e);
		}
		finally
		{
			// Closing in finally releases the connection whether the UPDATE succeeded or threw.
			try
			{
				if(connection != null)
					connection.close();
			}
			catch(SQLException e)
			{
				log.error(e);
			}
		}
	}
	
	/**
	 * Loads this user's preferences into the fields, or sets defaults when no matching row exists.
	 * Exceptions are logged, and a failure midway leaves the fields set so far filled and the rest
	 * with their earlier values.
	 */
	public void pobierzPreferencje()
	{
		Connection connection = null;
		PreparedStatement statement = null;
		try
		{
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			// The OR lets a name stored in either its given or its upper-case form match. If
			// several rows match, only the first one returned is used.
			String sql = "SELECT *FROM PREFERENCJE WHERE NAZWA_UZYTKOWNIKA=? OR NAZWA_UZYTKOWNIKA=?";
			statement = connection.prepareStatement(sql);
			statement.setString(1, DbManager.USER);
			statement.setString(2, DbManager.USER.toUpperCase());
			ResultSet resultSet = statement.executeQuery();
			// The row branch sets every field, including the flags and column strings. The no-row
			// branch sets only six fields and leaves the flags and column strings as they were,
			// which for a new object means false and null.
			if(resultSet.next())
			{
				setIdentyfikator(resultSet.getInt("PREFERENCJE_ID"));
				setNazwaUzytkownika(resultSet.getString("NAZWA_UZYTKOWNIKA"));
				setMotyw(resultSet.getString("MOTYW"));
				setModulStartowy(resultSet.getString("MODUL_STARTOWY"));
				setRolaWSystemie(resultSet.getString("ROLA_W_SYSTEMIE"));
				setNazwaWlasnaUzytkownika(resultSet.getString("NAZWA_WLASNA_UZYTKOWNIKA"));
					setFlagaPokazOknoLiczbaStrazakow(resultSet.getBoolean("POKAZ_OKNO_STRAZAKOW_LICZBA"));
					setFlagaPokazOknoLiczbaAkcji(resultSet.getBoolean("POKAZ_OKNO_AKCJI_LICZBA"));
					setFlagaPokazOknoLiczbaSprzetu(resultSet.getBoolean("POKAZ_OKNO_SPRZET_LICZBA"));
					setFlagaPokazOknoLiczbaPojazdow(resultSet.getBoolean("POKAZ_OKNO_POJAZDY_LICZBA"));
					setFlagaPokazOknoLiczbaUmundurowania(resultSet.getBoolean("POKAZ_OKNO_UMUNDUROWANIE_LICZBA"));
					setFlagaPokazOknoLiczbaZawodow(resultSet.getBoolean("POKAZ_OKNO_ZAWODY_LICZBA"));
					setFlagaPokazOknoLiczbaWydarzen(resultSet.getBoolean("POKAZ_OKNO_WYDARZENIA_LICZBA"));
					setFlagaPokazOknoLiczbaInnychDzialan(resultSet.getBoolean("POKAZ_OKNO_INNE_DZIALANIA_LICZBA"));
					setFlagaPokazOknoLiczbaZebran(resultSet.getBoolean("POKAZ_OKNO_ZEBRANIA_LICZBA"));
					setFlagaPokazOknoAktywnoscJednostki(resultSet.getBoolean("POKAZ_OKNO_AKTYWNOSC_JEDNOSTKI"));
					setFlagaPokazOknoWstapieniaStrazakow(resultSet.getBoolean("POKAZ_OKNO_WSTAPIENIA_STRAZAKOW"));
					setFlagaPokazOknoModulRocznic(resultSet.getBoolean("POKAZ_OKNO_ROCZNICE"));
					setFlagaPokazOknoLiczbaWplat(resultSet.getBoolean("POKAZ_OKNO_LICZBA_WPLACONYCH_SKLADEK"));
					setFlagaPokazOknoSumaWplat(resultSet.getBoolean("POKAZ_OKNO_SUMA_WPLACONYCH_SKLADEK"));
					setFlagaPokazOknoLiczbaNadanychOdznaczen(resultSet.getBoolean("POKAZ_OKNO_LICZBA_NADANYCH_ODZNACZEN"));
				setStrazacyKolumny(resultSet.getString("STRAZACY_KOLUMNY"));
				setAkcjeKolumny(resultSet.getString("AKCJE_KOLUMNY"));
				setSprzetKolumny(resultSet.getString("SPRZET_KOLUMNY"));
				setZawodyKolumny(resultSet.getString("ZAWODY_KOLUMNY"));
				setPojazdyKolumny(resultSet.getString("POJAZDY_KOLUMNY"));
				setWydarzeniaKolumny(resultSet.getString("WYDARZENIA_KOLUMNY"));
				setUmundurowanieKolumny(resultSet.getString("UMUNDUROWANIE_KOLUMNY"));
				setCwiczeniaKolumny(resultSet.getString("CWICZENIA_KOLUMNY"));
				setDyzuryKolumny(resultSet.getString("DYZURY_KOLUMNY"));
				setZebraniaKolumny(resultSet.getString("ZEBRANIA_KOLUMNY"));
			}
			else
			{
				//Jeżeli nie znaleziono użytkownika w bazie danych ustawiane są domyślne preferencje
				setIdentyfikator(0);
				// identyfikator 0 marks that no row is stored, and both names are taken from the
				// login user. These defaults are not saved to the database by this method.
				setNazwaUzytkownika(DbManager.USER);
				setMotyw("Motyw_1");
				setModulStartowy("STRAZACY");
				setRolaWSystemie("ADMINISTRATOR");
				setNazwaWlasnaUzytkownika(DbManager.USER);
			}
		}
		catch(SQLException s)
		{
			log.error(s);
		}
		catch(Exception e)
		{
			log.error(e);
		}
		finally
		{
			// The connection is closed on every path, including when no row was found or a getter
			// threw.
			try
			{
				if(connection != null)
					connection.close();
			}
			catch(SQLException e)
			{
				log.error(e);
			}
		}
	}
}
