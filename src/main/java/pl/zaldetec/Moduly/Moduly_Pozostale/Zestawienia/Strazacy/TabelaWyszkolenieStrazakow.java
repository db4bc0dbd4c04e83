/*
 * Builds a report of which firefighters hold which training, and shows it in a window, prints it
 * as a docx table or exports it as a spreadsheet. The constructor loads all the data. It reads the
 * firefighters and the distinct training names that pass the date filter, then one end date or
 * "BRAK" per firefighter per training into a map. That map becomes a string grid and then the
 * observable row list. The three output methods only read that prepared state, so they can be
 * called in any order and more than once. The bezDaty flag switches every query from an end-date
 * window to a plain validity check against today.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Zestawienia.Strazacy;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorDocx.DokumentTabela;
import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.Arkusz;
import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.ExcelGenerator;
import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Komponenty.Tabele.TabelaUniwersalna;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.ModelUniwersalnyTabeliFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class TabelaWyszkolenieStrazakow
{
	private static final Logger log = Logger.getLogger(TabelaWyszkolenieStrazakow.class);
	/**
	 * When true, queries drop the end-date window and keep only trainings whose validity date is
	 * on or after today.
	 */
	private boolean bezDaty;
	private String dataOd;
	private String dataDo;
	private ArrayList<String> nazwyWszystkichSzkolen = new ArrayList<String>();
	private ArrayList<StrazakFx> strazacy = new ArrayList<StrazakFx>();
	/**
	 * One entry per firefighter, holding one value per training name in the same order as
	 * nazwyWszystkichSzkolen; wygenerujTablice relies on that order to place value i in column
	 * i+3.
	 */
	private Map<StrazakFx, ArrayList<String>> mapaStatystyki = new HashMap<StrazakFx, ArrayList<String>>();
	private ArrayList<String> nazwyKolumn = new ArrayList<String>();
	/**
	 * Row order comes from iterating the HashMap mapaStatystyki, so the surname ordering of the
	 * query is not carried over; columns follow nazwyKolumn.
	 */
	private String tablicaWartosciDoDruku[][];

	/**
	 * Holds the same grid as tablicaWartosciDoDruku, wrapped as table models and shared by the
	 * window and the docx output.
	 */
	private ObservableList<ModelUniwersalnyTabeliFx> dane;

	public TabelaWyszkolenieStrazakow(String dataOd, String dataDo, boolean bezDaty)
	{
		this.dataOd = dataOd;
		this.dataDo = dataDo;
		this.bezDaty = bezDaty; //czy chcemy wybrać okres czy ma być pod kątem aktualnych szkoleń

		//bezdaty dla dat zawsze bierzemy dzisiaj
		if (bezDaty == true) {
			// Overwriting dataDo here makes every bezDaty query compare validity dates with
			// today's ISO date; dataOd is kept but those queries never read it.
			this.dataDo = java.time.LocalDate.now().toString();
		}

		//to potrzebne tylko do tablicy
		pobierzStrazakow();
		// Both loads must finish first, because the column list and pobierzStan iterate
		// nazwyWszystkichSzkolen and strazacy.
		pobierzSzkolenia();
		
		//dodanie nazw kolun do arrayii
		nazwyKolumn = new ArrayList<String>();
		nazwyKolumn.add("Imię i nazwisko");
		nazwyKolumn.add("Data urodzenia");
		nazwyKolumn.add("Pesel");
		// Training columns start at index 3; with trainings A and B the header is name, birth
		// date, PESEL, A, B, which makes five columns.
		for (String wartosc : nazwyWszystkichSzkolen) {
			nazwyKolumn.add(wartosc);
		}

		//Generaowanie statystyki
		for (StrazakFx strazak : strazacy) {
			// Each call runs one query per training name, so 20 firefighters and 5 trainings open
			// and close 100 connections.
			mapaStatystyki.put(strazak, pobierzStan(strazak));
		}

		//generowanie tablicy
		wygenerujTablice();

		dane = FXCollections.observableArrayList();
		// Row i of the grid becomes one model; setWartosc receives the column index plus one, so
		// grid column 0 goes to position 1.
		for (int i = 0; i < mapaStatystyki.size(); i++) {
			ModelUniwersalnyTabeliFx modelUniwersalnyTabeliFx = new ModelUniwersalnyTabeliFx();
			for (int a = 0; a < nazwyKolumn.size(); a++) {
				modelUniwersalnyTabeliFx.setWartosc(tablicaWartosciDoDruku[i][a], a + 1);
			}
			dane.add(modelUniwersalnyTabeliFx);
		}

	}

	private void pobierzSzkolenia()
	{
		Connection connection = null;
		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			Statement statement = connection.createStatement();
			// The default filter keeps a training that ended within dataOd..dataDo inclusive and
			// is still valid on dataDo; the dates are put into the SQL text as quoted strings.
			String sql = "SELECT DISTINCT NAZWA FROM STRAZACY_SZKOLENIA WHERE DATA_ZAKONCZENIA>='" + dataOd + "' AND DATA_ZAKONCZENIA<='" + dataDo + "' AND DATA_WAZNOSCI>='" + dataDo + "'";
			if (bezDaty == true) {
				sql = "SELECT DISTINCT NAZWA FROM STRAZACY_SZKOLENIA WHERE DATA_WAZNOSCI>='" + dataDo + "'";
			}
			log.debug("SQL Pobierz szkolenia: " + sql);
			ResultSet resultSet = statement.executeQuery(sql);
			while (resultSet.next()) {
				String elementSlownika = resultSet.getString("NAZWA");
				// DISTINCT makes each name appear once, so each becomes one column.
				nazwyWszystkichSzkolen.add(elementSlownika);
			}
		}
		catch (SQLException s) {
			// Errors are only logged; the report is then built from whatever names were read,
			// possibly none.
			log.error(s);
		}
		catch (Exception e) {
			log.error(e);
		}
		finally {
			if (connection != null) {
				try {
					connection.close();
				}
				catch (SQLException s) {
					log.error(s);
				}
			}
		}

	}

	private void pobierzStrazakow()
	{
		Connection connection = null;
		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			Statement statement = connection.createStatement();
			// The join keeps only firefighters with at least one training that passes the same
			// filter as pobierzSzkolenia; DISTINCT collapses several matching trainings into one
			// row per person.
			String sql = "SELECT DISTINCT STRAZACY.STRAZAK_ID as \"STRAZAK_ID\", IMIE, NAZWISKO, PESEL, DATA_URODZENIA FROM STRAZACY JOIN STRAZACY_SZKOLENIA ON STRAZACY.STRAZAK_ID = STRAZACY_SZKOLENIA.STRAZAK_ID WHERE DATA_ZAKONCZENIA>='" + dataOd + "' AND DATA_ZAKONCZENIA<='" + dataDo + "' AND DATA_WAZNOSCI>='" + dataDo + "' ORDER BY NAZWISKO DESC";
			if (bezDaty == true) {
				sql = "SELECT DISTINCT STRAZACY.STRAZAK_ID as \"STRAZAK_ID\", IMIE, NAZWISKO, PESEL, DATA_URODZENIA FROM STRAZACY JOIN STRAZACY_SZKOLENIA ON STRAZACY.STRAZAK_ID = STRAZACY_SZKOLENIA.STRAZAK_ID WHERE DATA_WAZNOSCI>='" + dataDo + "' ORDER BY NAZWISKO DESC";
			}
			log.debug("SQL Pobierz strażaków: " + sql);

			ResultSet resultSet = statement.executeQuery(sql);
			while (resultSet.next()) {
				StrazakFx strazak = new StrazakFx();

				//definiowanie obiektu Strazak
				strazak.setIdentyfikator(resultSet.getInt("STRAZAK_ID"));
				strazak.setImie(resultSet.getString("IMIE"));
				strazak.setNazwisko(resultSet.getString("NAZWISKO"));
				strazak.setPesel(resultSet.getString("PESEL"));
				// The birth date is parsed to LocalDate here and turned back into text in
				// wygenerujTablice.
				strazak.setDataUrodzenia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_URODZENIA")));

				//wstawienie go do listy
				strazacy.add(strazak);
			}
		}
		catch (SQLException s) {
			log.error(s);
		}
		catch (Exception e) {
			log.error(e);
		}
		finally {
			if (connection != null) {
				try {
					connection.close();
				}
				catch (SQLException s) {
					log.error(s);
				}
			}
		}

	}

	/**
	 * Returns one cell per training name, in nazwyWszystkichSzkolen order: the end date of a
	 * matching record, or "BRAK" when none matches. The firefighter id is written into the SQL
	 * text, while the training name is bound as a parameter. If several records match, only the
	 * first row returned is used.
	 */
	private ArrayList<String> pobierzStan(StrazakFx strazak)
	{
		ArrayList<String> stan = new ArrayList<String>();

		for (String nazwaSzkolenia : nazwyWszystkichSzkolen) {
			Connection connection = null;
			try {
				// A separate connection is opened and closed for every training name.
				connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
				String sql = "SELECT *FROM STRAZACY_SZKOLENIA WHERE DATA_ZAKONCZENIA>='" + dataOd + "' AND DATA_ZAKONCZENIA<='" + dataDo + "' AND DATA_WAZNOSCI>='" + dataDo + "' AND STRAZAK_ID=" + strazak.getIdentyfikator() + " AND NAZWA=?";
				if (bezDaty == true) {
					sql = "SELECT *FROM STRAZACY_SZKOLENIA WHERE DATA_WAZNOSCI>='" + dataDo + "' AND STRAZAK_ID=" + strazak.getIdentyfikator() + " AND NAZWA=?";
				}
				PreparedStatement statement = connection.prepareStatement(sql);
				statement.setString(1, nazwaSzkolenia);
				ResultSet resultSet = statement.executeQuery();
				if (resultSet.next()) {
					stan.add(resultSet.getString("DATA_ZAKONCZENIA"));
				}
				else
					stan.add("BRAK");
			}
			catch (SQLException s) {
				// On failure nothing is added for this name, so the returned list is shorter than
				// the training list.
				log.error(s);
			}
			catch (Exception e) {
				log.error(e);
			}
			finally {
				if (connection != null) {
					try {
						connection.close();
					}
					catch (SQLException s) {
						log.error(s);
					}
				}
			}
		}
		return stan;
	}

	//generowanie dwuwymiarowej tablicy na podstawie mapy
	public void wygenerujTablice()
	{
		//stworznie dwuwymiarowej tablicy z mapy opisującej stan wyszkolenia
		String tablica[][] = new String[mapaStatystyki.size()][nazwyKolumn.size()];
		// Index of the grid row being filled; it advances once per firefighter.
		int zmiennaPomocnicza = 0;
		for (Map.Entry<StrazakFx, ArrayList<String>> entry : mapaStatystyki.entrySet()) {
			// Name, birth date and PESEL are written inside this loop, so with no training names
			// the first three cells of each row stay null; otherwise value i lands in column i+3.
			for (int i = 0; i < nazwyWszystkichSzkolen.size(); i++) {
				//ustawienie imienia i nazwiska
				tablica[zmiennaPomocnicza][0] = entry.getKey().getImieINazwisko();
				//data urodzenia ustawisko
				tablica[zmiennaPomocnicza][1] = KonwerterDatyICzasu.convertLocalDateToString(entry.getKey().getDataUrodzenia());
				//pesel
				tablica[zmiennaPomocnicza][2] = entry.getKey().getPesel();
				//stan szkolenia
				tablica[zmiennaPomocnicza][i + 3] = entry.getValue().get(i);
			}
			zmiennaPomocnicza++;
		}
		tablicaWartosciDoDruku = tablica;
	}

	/**
	 * Prints the prepared dane under the column headers; the title carries the date range only
	 * when a period was chosen.
	 */
	public void wydrukujTabele()
	{
		//generowanie dokumentu
		String tytulDokumentu = "Zestawienie ukończonych szkoleń w okresie od" + dataOd + " do " + dataDo;
		if (bezDaty == true) {
			tytulDokumentu = "Zestawienie szkoleń";
		}
		DokumentTabela dokumentTabela = new DokumentTabela(tytulDokumentu, nazwyKolumn, dane);
		dokumentTabela.wydrukujTabelePojedyncza();

	}

	/**
	 * Opens the maximised table window and turns its first button into a print button that does
	 * the same as wydrukujTabele.
	 */
	public void pokazTabele()
	{
		//Utworzenie okna z tabelą
		TabelaUniwersalna tabelaUniwersalna = new TabelaUniwersalna(nazwyKolumn, dane);

		tabelaUniwersalna.setTytulOkna("Zestawienie");
		tabelaUniwersalna.setTytulInToolBar("Zestawienie wyszkolenia");
		tabelaUniwersalna.setMaximized(true);
		tabelaUniwersalna.setPokazPrzycisk1(true);
		tabelaUniwersalna.pokaz();

		Button przycisk = tabelaUniwersalna.getPrzycisk1();
		przycisk.setText("Wydrukuj");
		// The handler reads dataOd, dataDo, bezDaty, nazwyKolumn and dane from this object at
		// click time, so the window keeps the report object alive.
		przycisk.setOnAction(new EventHandler<ActionEvent>()
		{
			//Generowanie Dokumento po kliknięciu przycisku
			@Override
			public void handle(ActionEvent event)
			{
				//generowanie dokumentu
				String tytulDokumentu = "Zestawienie ukończonych szkoleń w okresie od" + dataOd + " do " + dataDo;
				if (bezDaty == true) {
					tytulDokumentu = "Zestawienie szkoleń";
				}
				DokumentTabela dokumentTabela = new DokumentTabela(tytulDokumentu, nazwyKolumn, dane);
				dokumentTabela.wydrukujTabelePojedyncza();
			}
		});
	}

	public void wydrukujExcel()
	{
		//przepisanie tablicy wartości do listy wierszy arkusza

		ArrayList<ArrayList<String>> dane = new ArrayList<ArrayList<String>>();

		// The local dane shadows the field and copies the grid row by row into plain string lists
		// for the sheet.
		for (int i = 0; i < mapaStatystyki.size(); i++) {
			ArrayList<String> listaWewnetrzna = new ArrayList<String>();
			for (int a = 0; a < nazwyKolumn.size(); a++) {
				listaWewnetrzna.add(tablicaWartosciDoDruku[i][a]);
			}
			dane.add(listaWewnetrzna);
		}

		String tytulDokumentu = "Zestawienie ukończonych szkoleń w okresie od" + dataOd + " do " + dataDo;
		if (bezDaty == true) {
			tytulDokumentu = "Zestawienie szkoleń";
		}
		Arkusz arkusz = new Arkusz(tytulDokumentu, nazwyKolumn, dane);

		ArrayList<Arkusz> arkusze = new ArrayList<Arkusz>();
		arkusze.add(arkusz);

		ExcelGenerator excelGenerator = new ExcelGenerator(arkusze);
		// The spreadsheet is written under the name zestawienieSzkolen.
		excelGenerator.setSciezka("zestawienieSzkolen");
		excelGenerator.wygeneruj();

	}

}
