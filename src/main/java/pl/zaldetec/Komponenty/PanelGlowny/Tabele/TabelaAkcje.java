/*
 * Builds the main-panel table of actions and serves actions on its rows. get stores the filters,
 * search phrase, date range and column choice, reloads column preferences, and rebuilds a
 * TableView whose columns follow the preference flags. It then fills the table from a query
 * assembled in obrobkaZapytan. A per-row menu column routes to preview, edit, report, archive and
 * document-printing methods, each of which acts on the current selection. Word printing and Excel
 * export both first flatten the shown rows into a shared header list and value array through
 * pobranieDanychTabeliDoTablicy. Since filters live in fields set by get, get must run before the
 * table or the query is used.
 */
package pl.zaldetec.Komponenty.PanelGlowny.Tabele;

import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.regex.Matcher;

import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.MouseEvent;

import org.apache.log4j.Logger;
import org.apache.poi.xwpf.usermodel.Borders;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.Arkusz;
import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.ExcelGenerator;
import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Komponenty.Menu.PrzyciskMenuWTabeli;
import pl.zaldetec.Komponenty.OknaEdycji.EdytujAkcje;
import pl.zaldetec.Komponenty.OknaInne.OknoArchiwizuj;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladAkcja;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_PanelGlowny.TabelaAkcjeUstawieniaFx;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Akcje.AkcjaRaport;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Akcje.AkcjeWniosekOEkwiwalent;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Much of the state its methods share is inherited rather than declared here: the printable header
 * list and value array, the query text, search phrase, date bounds, filter count, archive flag and
 * the database connection, all written by get or by the builder methods below.
 */
public class TabelaAkcje extends TabelaWPaneluGlownym {

	private static final Logger log = Logger.getLogger(TabelaAkcje.class);
	/**
	 * Set only by pobranieDanychTabeliDoTablicy and used as the row bound by wydrukujTabele and
	 * exportToExcel, so it reflects the table as of the last flatten.
	 */
	private int liczbaWierszyTabeli = 0;		// liczba wierszy w tabeli pobranych z bazy danych
	/**
	 * Holds the per-column show flags loaded from preferences; wyswietlTabeleAkcje and
	 * pobranieDanychTabeliDoTablicy walk these flags in the same fixed order, which keeps printed
	 * values in step with the columns that were built.
	 */
	private TabelaAkcjeUstawieniaFx ustawieniaTabeli = new TabelaAkcjeUstawieniaFx();
	/**
	 * Replaced by a new TableView on every rebuild, so a reference obtained from an earlier get
	 * call points to the old, emptied table.
	 */
	TableView<AkcjaFx> tabela = new TableView<AkcjaFx>();
	/**
	 * Replaced by the array passed to get; only the first liczbaFiltrow entries are read when the
	 * query is built.
	 */
	private CheckBox[] filtry = new CheckBox[25];

	/**
	 * Flattens the current rows, asks the user for a title and a file name, writes the rows as a
	 * Word table with a numbering column, saves the file under the reports folder and opens it; an
	 * IOException is only logged.
	 */
	public void wydrukujTabele() {
		// Must run first: it refreshes the header list, the value array and the row count that the
		// loops below read.
		pobranieDanychTabeliDoTablicy();
		try {
			XWPFDocument document = new XWPFDocument();
			XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
			XWPFRun runTytul = tytulRaportuZarzadu.createRun();
			// Tytuł dokumentu
			String tytulDokumentu = Metody.pobierzTytulOdUzytkownika();
			runTytul.setText(tytulDokumentu);
			runTytul.setFontSize(Stale.czcionkaTytul);
			runTytul.setBold(true);
			tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
			tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
			tytulRaportuZarzadu.setSpacingAfter(100);

			// A new table starts with one row holding one cell, which becomes the "Lp." header;
			// each header name then appends a cell, so with 3 visible data columns the header row
			// has 4 cells.
			XWPFTable table = document.createTable();
			table.setCellMargins(20, 60, 20, 60);

			//write header
			XWPFTableRow tableRowOne = table.getRow(0);
			tableRowOne.getCell(0).setText("Lp.");
			
			for (int kolumna = 0; kolumna < naglowkiKolumnTabbeliDoDruku.size(); kolumna++) {
				tableRowOne.addNewTableCell().setText(naglowkiKolumnTabbeliDoDruku.get(kolumna));
			}
			
			//write data row
			for (int i = 0; i < liczbaWierszyTabeli; i++) {
				// createRow gives each new row as many cells as the first row has, so cell kolumna
				// + 1 exists for every header; cell 0 gets the 1-based row number, e.g. the third
				// row gets "3".
				XWPFTableRow tableRowTwo = table.createRow();
				tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
				for (int kolumna = 0; kolumna < naglowkiKolumnTabbeliDoDruku.size(); kolumna++) {
					// Because the headers exclude the "Akcja" column, the header count equals the
					// number of values written per row, so every index read here was filled.
					tableRowTwo.getCell(kolumna + 1).setText(tablicaWartosciDoDruku[i][kolumna]);
				}
			}
			// A second prompt supplies the file name, separate from the title prompt above; the
			// name is used as entered with ".docx" appended.
			String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
			String sciezka = "ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx";
			// The path is relative to the working directory, and the directory must already
			// exist.
			FileOutputStream output = new FileOutputStream("ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx");
			document.write(output);
			output.close();
			// Runs only after the stream is closed, so the opened file is complete.
			Metody.otworzDokumentDocxLubFolder(sciezka);
		} catch (IOException ex) {
			log.error(ex);
		}
	}

	/**
	 * Rebuilds the header list and the row-by-column string array from the items currently in the
	 * table; wydrukujTabele and exportToExcel both read the result.
	 */
	private void pobranieDanychTabeliDoTablicy() {
		// czyszczenie nagłówków kolumn do druku, aby metoda nie powielała powtarzalnych danych
		naglowkiKolumnTabbeliDoDruku.clear();
		// Capacity is one row per table item by 40 columns, and a fresh array is made on every call.
		tablicaWartosciDoDruku = new String[tabela.getItems().size()][40];	// Deklaracja rozmiaru tablicy
		ObservableList<AkcjaFx> daneTabeli = tabela.getItems();
		liczbaWierszyTabeli = daneTabeli.size();

		// Pobieranie tytułów kolumn z tabeli, z pominięciem kolumny "Akcja"
		for (int i = 0; i < tabela.getColumns().size(); i++) {
			if (!tabela.getColumns().get(i).getText().equals("Akcja")) {
				naglowkiKolumnTabbeliDoDruku.add(tabela.getColumns().get(i).getText());
			}
		}

		// Przypisywanie wartośći komórek do drukowania
		if (daneTabeli.size() > 0) {
			for (int i = 0; i < daneTabeli.size(); i++) {
				// Reset for each row; every enabled flag writes its value at the next free index,
				// e.g. with only the ID and Rodzaj flags on, the ID lands at index 0 and Rodzaj at
				// index 1.
				int numerKolumny = 0;
				// Kolumna identyfikator
				if (ustawieniaTabeli.isKolumnaIdentyfikatorPokaz()) {
					// Numeric fields are turned into text here; string getters are stored as
					// returned, so a missing text value stays null in the array.
					tablicaWartosciDoDruku[i][numerKolumny] = Integer.toString(daneTabeli.get(i).getIdentyfikator());
					numerKolumny++;
				}
				if (ustawieniaTabeli.isKolumnaNazwaPokaz()) {
					tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getNazwa();
					numerKolumny++;
				}
				if (ustawieniaTabeli.isKolumnaRodzajPokaz()) {
					tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getRodzaj();
					numerKolumny++;
				}
				if (ustawieniaTabeli.isKolumnaNumerMeldunkuPokaz()) {
					tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getNumerMeldunku();
					numerKolumny++;
				}
				if (ustawieniaTabeli.isKolumnaNotatkaPokaz()) {
					tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getNotatka();
					numerKolumny++;
				}
				if (ustawieniaTabeli.isKolumnaUwagiPokaz()) {
					tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getUwagi();
					numerKolumny++;
				}
				if (ustawieniaTabeli.isKolumnaMiejscowośćPokaz()) {
					tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getMiejscowosc();
					numerKolumny++;
				}
				if (ustawieniaTabeli.isKolumnaUlicaPokaz()) {
					tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getUlica();
					numerKolumny++;
				}
				if (ustawieniaTabeli.isKolumnaNumerPosesjiPokaz()) {
					tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getNumerPosesji();
					numerKolumny++;
				}
				if (ustawieniaTabeli.isKolumnaTerenAkcjiPokaz()) {
					tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getTerenAkcji();
					numerKolumny++;
				}
				if (ustawieniaTabeli.isKolumnaLiczbaPoszkodowanychPokaz()) {
					tablicaWartosciDoDruku[i][numerKolumny] = Integer.toString(daneTabeli.get(i).getLiczbaPoszkodowanych());
					numerKolumny++;
				}
				if (ustawieniaTabeli.isKolumnaStatystykaPokaz()) {
					tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getStatystyka();
					numerKolumny++;
				}
				if (ustawieniaTabeli.isKolumnaArchiwumPokaz()) {
					tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getArchiwum();
					numerKolumny++;
				}
				if (ustawieniaTabeli.isKolumnaObiektPokaz()) {
					tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getObiekt();
					numerKolumny++;
				}
				if (ustawieniaTabeli.isKolumnaWlascicielObiektuPokaz()) {
					tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getWlasciciel();
					numerKolumny++;
				}
				if (ustawieniaTabeli.isKolumnaCzasAlarmuPokaz()) {
					tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getCzasAlarmuDoWyswietlenia();
					numerKolumny++;
				}
				if (ustawieniaTabeli.isKolumnaCzasRozpoczeciaPokaz()) {
					tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getCzasRozpoczeciaDoWyswietlenia();
					numerKolumny++;
				}
				if (ustawieniaTabeli.isKolumnaCzasZakonczeniaPokaz()) {
					tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getCzasZakonczeniaDoWyswietlenia();
					numerKolumny++;
				}
				if (ustawieniaTabeli.isKolumnaCzasTrwaniaPokaz()) {
					tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getCzasTrwania();
					numerKolumny++;
				}
				// At this point the row is in flag order, which matches kolumnyWKolejnosciFlag;
				// this call receives the row index and the table's current column list.
				ustawWierszWKolejnosciKolumn(i, tabela.getColumns());
			}
		}
	}

	/**
	 * Reloads stored preferences and derives the column show flags from the action-column setting,
	 * so each get call uses the latest saved choice.
	 */
	private void pobierzPreferencjeWyswietlaniaKolumnWTabeliPaneluGlownego() {
		preferencjeFx.pobierzPreferencje();
		ustawieniaTabeli.pobierzUstawioneKolumny(preferencjeFx.getAkcjeKolumny());
	}

	/**
	 * Rebuilds the table from scratch: creates every column, adds the enabled ones, binds cell
	 * values, loads rows from the database, installs the per-row menu and sets the placeholder.
	 */
	private void wyswietlTabeleAkcje() {
		// usunięcie wcześniejszych wyników zczytywania z bazy, gdyż metoda wyświetlania wyników może być wywoływana wiele razy
		tabela.getItems().clear();
		tabela.getColumns().clear();
		tabela = new TableView<AkcjaFx>();
		// Kolumny
		TableColumn<AkcjaFx, String> kolumnaAkcjaIdentyfikator= new TableColumn<>("ID");
		TableColumn<AkcjaFx, String> kolumnaAkcjaNazwa = new TableColumn<>("Nazwa");
		TableColumn<AkcjaFx, String> kolumnaAkcjaRodzaj = new TableColumn<>("Rodzaj");
		TableColumn<AkcjaFx, String> kolumnaAkcjaNumerMeldunku = new TableColumn<>("Numer meldunku");
		TableColumn<AkcjaFx, String> kolumnaAkcjaNotatka = new TableColumn<>("Notatka");
		TableColumn<AkcjaFx, String> kolumnaAkcjaUwagi = new TableColumn<>("Uwagi");
		TableColumn<AkcjaFx, String> kolumnaAkcjaMiejscowosc = new TableColumn<>("Miejscowość");
		TableColumn<AkcjaFx, String> kolumnaAkcjaUlica = new TableColumn<>("Ulica");
		TableColumn<AkcjaFx, String> kolumnaAkcjaNumerPosesji = new TableColumn<>("Numer Posesji");
		TableColumn<AkcjaFx, String> kolumnaAkcjaTerenAkcji = new TableColumn<>("Teren Akcji");
		TableColumn<AkcjaFx, String> kolumnaAkcjaLiczbaPoszkodowanych = new TableColumn<>("Liczba Poszkodowanych");
		TableColumn<AkcjaFx, String> kolumnaAkcjaStatystyka = new TableColumn<>("Statystyka");
		TableColumn<AkcjaFx, String> kolumnaAkcjaArchiwum = new TableColumn<>("Archiwum");
		TableColumn<AkcjaFx, String> kolumnaAkcjaObiekt = new TableColumn<>("Obiekt");
		TableColumn<AkcjaFx, String> kolumnaAkcjaWlasciciel = new TableColumn<>("Właściciel");
		TableColumn<AkcjaFx, String> kolumnaAkcjaCzasAlarmu = new TableColumn<>("Czas Alarmu");
		TableColumn<AkcjaFx, String> kolumnaAkcjaCzasRozpoczecia = new TableColumn<>("Czas Rozpoczęcia");
		TableColumn<AkcjaFx, String> kolumnaAkcjaCzasZakonczenia = new TableColumn<>("Czas Zakończenia");
		TableColumn<AkcjaFx, String> kolumnaAkcjaCzasTrwania = new TableColumn<>("Czas Trwania");
		// Unlike the text columns, this one carries the whole AkcjaFx row as its value, so each
		// menu cell knows which action it belongs to.
		TableColumn<AkcjaFx, AkcjaFx> kolumnaAkcja = new TableColumn<>("Akcja");

		// Dodawanie kolumn w zależności od ustawień w preferencjach
		if (ustawieniaTabeli.isKolumnaIdentyfikatorPokaz()) {
			tabela.getColumns().add(kolumnaAkcjaIdentyfikator);
		}
		if (ustawieniaTabeli.isKolumnaNazwaPokaz()) {
			tabela.getColumns().add(kolumnaAkcjaNazwa);
		}
		if (ustawieniaTabeli.isKolumnaRodzajPokaz()) {
			tabela.getColumns().add(kolumnaAkcjaRodzaj);
		}
		if (ustawieniaTabeli.isKolumnaNumerMeldunkuPokaz()) {
			tabela.getColumns().add(kolumnaAkcjaNumerMeldunku);
		}
		if (ustawieniaTabeli.isKolumnaNotatkaPokaz()) {
			tabela.getColumns().add(kolumnaAkcjaNotatka);
		}
		if (ustawieniaTabeli.isKolumnaUwagiPokaz()) {
			tabela.getColumns().add(kolumnaAkcjaUwagi);
		}
		if (ustawieniaTabeli.isKolumnaMiejscowośćPokaz()) {
			tabela.getColumns().add(kolumnaAkcjaMiejscowosc);
		}
		if (ustawieniaTabeli.isKolumnaUlicaPokaz()) {
			tabela.getColumns().add(kolumnaAkcjaUlica);
		}
		if (ustawieniaTabeli.isKolumnaNumerPosesjiPokaz()) {
			tabela.getColumns().add(kolumnaAkcjaNumerPosesji);
		}
		if (ustawieniaTabeli.isKolumnaTerenAkcjiPokaz()) {
			tabela.getColumns().add(kolumnaAkcjaTerenAkcji);
		}
		if (ustawieniaTabeli.isKolumnaLiczbaPoszkodowanychPokaz()) {
			tabela.getColumns().add(kolumnaAkcjaLiczbaPoszkodowanych);
		}
		if (ustawieniaTabeli.isKolumnaStatystykaPokaz()) {
			tabela.getColumns().add(kolumnaAkcjaStatystyka);
		}
		if (ustawieniaTabeli.isKolumnaArchiwumPokaz()) {
			tabela.getColumns().add(kolumnaAkcjaArchiwum);
		}
		if (ustawieniaTabeli.isKolumnaObiektPokaz()) {
			tabela.getColumns().add(kolumnaAkcjaObiekt);
		}
		if (ustawieniaTabeli.isKolumnaWlascicielObiektuPokaz()) {
			tabela.getColumns().add(kolumnaAkcjaWlasciciel);
		}
		if (ustawieniaTabeli.isKolumnaCzasAlarmuPokaz()) {
			tabela.getColumns().add(kolumnaAkcjaCzasAlarmu);
		}
		if (ustawieniaTabeli.isKolumnaCzasRozpoczeciaPokaz()) {
			tabela.getColumns().add(kolumnaAkcjaCzasRozpoczecia);
		}
		if (ustawieniaTabeli.isKolumnaCzasZakonczeniaPokaz()) {
			tabela.getColumns().add(kolumnaAkcjaCzasZakonczenia);
		}
		if (ustawieniaTabeli.isKolumnaCzasTrwaniaPokaz()) {
			tabela.getColumns().add(kolumnaAkcjaCzasTrwania);
		}
		// The "Akcja" column is added last, after all data columns, and only when the caller asked
		// for it in get.
		if (widocznoscKolumnyAkcja == true) {
			tabela.getColumns().add(kolumnaAkcja);
		}
		// Snapshots the column order right after adding (the flag order plus an optional trailing
		// "Akcja" column), before the user can move columns.
		kolumnyWKolejnosciFlag.clear();
		kolumnyWKolejnosciFlag.addAll(tabela.getColumns());
		
		ustawTabele(tabela);

		ObservableList<AkcjaFx> daneAkcji = FXCollections.observableArrayList();

		// Property names are resolved reflectively against AkcjaFx, so renaming a getter or
		// property there leaves the matching column empty without any compile error.
		kolumnaAkcjaIdentyfikator.setCellValueFactory(new PropertyValueFactory<>("Identyfikator"));
		kolumnaAkcjaNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
		kolumnaAkcjaRodzaj.setCellValueFactory(new PropertyValueFactory<>("rodzaj"));
		kolumnaAkcjaNumerMeldunku.setCellValueFactory(new PropertyValueFactory<>("numerMeldunku"));
		kolumnaAkcjaNotatka.setCellValueFactory(new PropertyValueFactory<>("notatka"));
		kolumnaAkcjaUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));
		kolumnaAkcjaMiejscowosc.setCellValueFactory(new PropertyValueFactory<>("miejscowosc"));
		kolumnaAkcjaUlica.setCellValueFactory(new PropertyValueFactory<>("ulica"));
		kolumnaAkcjaNumerPosesji.setCellValueFactory(new PropertyValueFactory<>("numerPosesji"));
		kolumnaAkcjaTerenAkcji.setCellValueFactory(new PropertyValueFactory<>("terenAkcji"));
		kolumnaAkcjaLiczbaPoszkodowanych.setCellValueFactory(new PropertyValueFactory<>("liczbaPoszkodowanych"));
		kolumnaAkcjaStatystyka.setCellValueFactory(new PropertyValueFactory<>("statystyka"));
		kolumnaAkcjaArchiwum.setCellValueFactory(new PropertyValueFactory<>("archiwum"));
		kolumnaAkcjaObiekt.setCellValueFactory(new PropertyValueFactory<>("obiekt"));
		kolumnaAkcjaWlasciciel.setCellValueFactory(new PropertyValueFactory<>("wlasciciel"));
		kolumnaAkcjaCzasAlarmu.setCellValueFactory(new PropertyValueFactory<>("czasAlarmuDoWyswietlenia"));
		kolumnaAkcjaCzasRozpoczecia.setCellValueFactory(new PropertyValueFactory<>("czasRozpoczeciaDoWyswietlenia"));
		kolumnaAkcjaCzasZakonczenia.setCellValueFactory(new PropertyValueFactory<>("czasZakonczeniaDoWyswietlenia"));
		kolumnaAkcjaCzasTrwania.setCellValueFactory(new PropertyValueFactory<>("czasTrwania"));
		// Wraps the row itself as the cell value, matching the AkcjaFx value type of this column.
		kolumnaAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue()));

		// Pobieranie danych z bazy
		try {
			//Utworzenie połączenia z bazą danych
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			Statement statement = connection.createStatement();
			// The query is rebuilt from the current filter fields on each call, see
			// obrobkaZapytan.
			ResultSet resultSet = statement.executeQuery(obrobkaZapytan());

			while (resultSet.next()) {
				AkcjaFx akcja = new AkcjaFx();
				// The labels read here must match the quoted aliases in pobierzZapytaniaZBazy
				// exactly, including case and Polish characters; getInt returns 0 for an SQL NULL.
				akcja.setIdentyfikator(resultSet.getInt("AKCJA_ID"));
				akcja.setNazwa(resultSet.getString("Nazwa"));
				akcja.setRodzaj(resultSet.getString("Rodzaj"));
				akcja.setNumerMeldunku(resultSet.getString("Numer Meldunku"));
				akcja.setNotatka(resultSet.getString("Notatka"));
				akcja.setUwagi(resultSet.getString("Uwagi"));
				akcja.setMiejscowosc(resultSet.getString("Miejscowość"));
				akcja.setUlica(resultSet.getString("Ulica"));
				akcja.setNumerPosesji(resultSet.getString("Numer posesji"));
				akcja.setTerenAkcji(resultSet.getString("Teren akcji"));
				akcja.setLiczbaPoszkodowanych(resultSet.getInt("Liczba poszkodowanych"));
				akcja.setStatystyka(resultSet.getString("Statystyka"));
				akcja.setArchiwum(resultSet.getString("Archiwum"));
				akcja.setObiekt(resultSet.getString("Obiekt"));
				akcja.setWlasciciel(resultSet.getString("Właściciel obiektu"));
				akcja.setCzasAlarmu(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas alarmu")));

				// When a time value is NULL its setter is skipped, so that field keeps whatever
				// the new AkcjaFx held; only an info line is logged.
				if (resultSet.getString("Czas rozpoczęcia") == null) {
				log.info("Czas rozpoczecia null");
				} else {
					akcja.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
				}
				if (resultSet.getString("Czas zakończenia") == null) {
					log.info("Czas zakończenia null");
				} else {
					akcja.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
				}
				if (resultSet.getString("Czas trwania") == null) {
					log.info("Czas trwania null");
				} else {
					akcja.setCzasTrwania(resultSet.getString("Czas trwania"));
				}
				daneAkcji.add(akcja);
			}
		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			// Zamknięcie połączenia zamyka również jego zapytania i wyniki
			if (connection != null) {
				try {
					connection.close();
				} catch (SQLException s) {
					log.error(s);
				}
			}
		}

		// Definiowanie zachowania kolumny AKCJA
		kolumnaAkcja.setCellFactory((kolumna) -> {
			return new TableCell<AkcjaFx, AkcjaFx>() {
				PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
				MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliAkcje("");

				@Override
				protected void updateItem(AkcjaFx item, boolean empty) {
					super.updateItem(item, empty);
					// Empty cells, such as filler rows below the data, show no button.
					if (empty) {
						setGraphic(null);
						return;
					}
					if (!empty) {
						setGraphic(menuButton);
						// Pressing the button selects only this row before opening the menu, so
						// the highlighted row is the one the menu acts on.
						menuButton.setOnMousePressed(new EventHandler<MouseEvent>() {
							@Override
							public void handle(MouseEvent event) {
								tabela.getSelectionModel().clearSelection();
								tabela.getSelectionModel().select(item);
								menuButton.show();
							}
						});
						// Menu items 0 to 5 are bound in this order to preview, edit, report,
						// archive, equivalent application and event information; reordering the
						// menu's items changes which action runs. Each handler narrows the
						// selection to this row first because the called methods loop over all
						// selected items.
						menuButton.getItems().get(0).setOnAction(event -> {
							tabela.getSelectionModel().clearSelection();
							tabela.getSelectionModel().select(item);
							podglad();
						});
						menuButton.getItems().get(1).setOnAction(event -> {
							tabela.getSelectionModel().clearSelection();
							tabela.getSelectionModel().select(item);
							edytuj();
						});
						menuButton.getItems().get(2).setOnAction(event -> {
							tabela.getSelectionModel().clearSelection();
							tabela.getSelectionModel().select(item);
							wydrukujRaport();
						});
						menuButton.getItems().get(3).setOnAction(event -> {
							tabela.getSelectionModel().clearSelection();
							tabela.getSelectionModel().select(item);
							archiwizujPozycje();
						});
						menuButton.getItems().get(4).setOnAction(event -> {
							tabela.getSelectionModel().clearSelection();
							tabela.getSelectionModel().select(item);
							wydrukujWniosekOEkwiwalentZaAkcje();
						});
						menuButton.getItems().get(5).setOnAction(event -> {
							tabela.getSelectionModel().clearSelection();
							tabela.getSelectionModel().select(item);
							wydrukujInformacjeZeZdarzenia();
						});
					}
				}
			};
		});

		// Rows are attached only after loading finishes, so the table is filled in one step.
		tabela.setItems(daneAkcji);
		// Shown when no rows are loaded; it names the date range exactly as passed to get.
		tabela.setPlaceholder(new Label("Brak akcji w okresie " + filtrDataOd + " - " + filtrDataDo));
		tabela.setOnMousePressed(new EventHandler<MouseEvent>() {
			@Override
			public void handle(MouseEvent event) {
				if (event.isPrimaryButtonDown()) {
					if (event.getClickCount() == 2) {
					}
				}
			}
		});
	}

	/**
	 * Opens one preview window per selected row, so with several rows selected several windows
	 * open.
	 */
	public void podglad() {
		for (AkcjaFx akcja : tabela.getSelectionModel().getSelectedItems()) {
			PodgladAkcja podgladAkcja = new PodgladAkcja(akcja.getIdentyfikator());
			podgladAkcja.otworz();
		}
	}

	/**
	 * Same pattern as podglad: one edit window per selected row, keyed by its identifier.
	 */
	public void edytuj() {
		for (AkcjaFx akcja : tabela.getSelectionModel().getSelectedItems()) {
			EdytujAkcje edytujAkcje = new EdytujAkcje(akcja.getIdentyfikator());
			edytujAkcje.otworz();
		}
	}

	/**
	 * Both document printers build AkcjeWniosekOEkwiwalent from the row identifier; this one calls
	 * its event-information output and the next method its application output.
	 */
	private void wydrukujInformacjeZeZdarzenia() {
		for (int i = 0; i < tabela.getSelectionModel().getSelectedItems().size(); i++) {
			AkcjeWniosekOEkwiwalent akcjeWniosekOEkwiwalent = new AkcjeWniosekOEkwiwalent(tabela.getSelectionModel().getSelectedItems().get(i).getIdentyfikator());
			akcjeWniosekOEkwiwalent.wydrukujInformacjeZeZdarzenia();
		}
	}

	private void wydrukujWniosekOEkwiwalentZaAkcje() {
		for (int i = 0; i < tabela.getSelectionModel().getSelectedItems().size(); i++) {
			AkcjeWniosekOEkwiwalent akcjeWniosekOEkwiwalent = new AkcjeWniosekOEkwiwalent(tabela.getSelectionModel().getSelectedItems().get(i).getIdentyfikator());
			akcjeWniosekOEkwiwalent.wydrukujWniosek();
		}
	}

	/**
	 * Opens one archive dialog per selected row, passing its identifier, its name and the fixed
	 * label "AKCJE".
	 */
	public void archiwizujPozycje() {			
		for (AkcjaFx akcja : tabela.getSelectionModel().getSelectedItems()) {
			OknoArchiwizuj oknoArchiwizuj = new OknoArchiwizuj(akcja.getIdentyfikator(), akcja.getNazwa(), "AKCJE");
			oknoArchiwizuj.otworz();
		}
	}

	/**
	 * Generates one report per selected row, keyed by identifier.
	 */
	public void wydrukujRaport() {
		for (int i = 0; i < tabela.getSelectionModel().getSelectedItems().size(); i++) {
			AkcjaRaport akcjaRaport = new AkcjaRaport(tabela.getSelectionModel().getSelectedItems().get(i).getIdentyfikator());
			akcjaRaport.wydrukujRaport();
		}
	}

	/**
	 * Resets the inherited query text to a template: the select list plus FROM and WHERE without
	 * the leading "Select", where @ stands for an apostrophe, # for a percent sign and
	 * Wyszukiwarka for the search phrase.
	 */
	private void pobierzZapytaniaZBazy() {
		// Each time column comes back as DATE, a space and TIME joined into one string once @
		// becomes an apostrophe, which is the text convertStringToTimestamp receives; the WHERE
		// clause matches the phrase as a substring of any of 12 text columns.
		zapytanie =	"AKCJA_ID, " +
					"NAZWA AS \"Nazwa\", " +
					"RODZAJ AS \"Rodzaj\", " +
					"NUMER_MELDUNKU AS \"Numer Meldunku\", " +
					"UWAGI AS \"Uwagi\", " +
					"MIEJSCOWOSC AS \"Miejscowość\", " +
					"ULICA AS \"Ulica\", " +
					"NUMER_POSESJI AS \"Numer posesji\", " +
					"STATYSTYKA AS \"Statystyka\", " +
					"DATE(CZAS_ALARMU) ||@ @||TIME(CZAS_ALARMU) AS \"Czas alarmu\", " +
					"DATE(CZAS_ROZPOCZECIA) ||@ @||TIME(CZAS_ROZPOCZECIA) AS \"Czas rozpoczęcia\", " +
					"DATE(CZAS_ZAKONCZENIA) ||@ @||TIME(CZAS_ZAKONCZENIA) AS \"Czas zakończenia\", " +
					"CZAS_TRWANIA AS \"Czas trwania\", " +
					"TEREN_AKCJI AS \"Teren akcji\", " +
					"ILOSC_POSZKODOWANYCH AS \"Liczba poszkodowanych\", " +
					"NOTATKA AS \"Notatka\", " +
					"OBIEKT AS \"Obiekt\", " +
					"WLASCICIEL AS \"Właściciel obiektu\"," +
					"ARCHIWUM as \"Archiwum\" " +
				"FROM AKCJE " +
				"WHERE " +
				"(NAZWA LIKE @#Wyszukiwarka#@ OR RODZAJ LIKE @#Wyszukiwarka#@ OR NUMER_MELDUNKU LIKE @#Wyszukiwarka#@ OR UWAGI LIKE @#Wyszukiwarka#@ OR MIEJSCOWOSC LIKE @#Wyszukiwarka#@ OR ULICA LIKE @#Wyszukiwarka#@ " +
				"OR NUMER_POSESJI LIKE @#Wyszukiwarka#@ OR STATYSTYKA LIKE @#Wyszukiwarka#@ OR TEREN_AKCJI LIKE @#Wyszukiwarka#@ OR NOTATKA LIKE @#Wyszukiwarka#@ OR OBIEKT LIKE @#Wyszukiwarka#@ OR WLASCICIEL LIKE @#Wyszukiwarka#@)";	
	}

	/**
	 * Builds the final SQL from the template and the current filter fields and returns it; it can
	 * be called repeatedly because it reloads the template first, discarding the previous call's
	 * substitutions.
	 */
	public String obrobkaZapytan() {
		pobierzZapytaniaZBazy();
		// This local holds the finished statement, while the field this.zapytanie holds the
		// template being transformed; the two are distinct.
		String zapytanie = "";

		// przetwarzanie zapytania do SQL
		this.zapytanie = this.zapytanie.replaceAll("@", "'");
		// The placeholders are swapped before the phrase is inserted, so any @ or # typed by the
		// user stays literal; e.g. the phrase O'Neil turns @#Wyszukiwarka#@ into '%O''Neil%'.
		this.zapytanie = this.zapytanie.replaceAll("#", "%");
		// apostrofy we frazie są podwajane, a znaki specjalne zamiany traktowane dosłownie
		this.zapytanie = this.zapytanie.replaceAll("Wyszukiwarka", Matcher.quoteReplacement(frazaWyszukiwania.replace("'", "''")));

		//przetwarzanie filtorów RODZAJU akcji
		String koniecZapytaniaRodzaj = "";
		// Reads the first liczbaFiltrow checkboxes, so that count must not exceed the array
		// length.
		for (int i = 0; i < liczbaFiltrow; i++) {
			if (filtry[i].isSelected()) {
				koniecZapytaniaRodzaj += " RODZAJ='" + filtry[i].getText().replace("'", "''") + "' OR";
			}
		}
		if (!"".equals(koniecZapytaniaRodzaj)) {
			// Drops the trailing " OR" (3 characters); e.g. selected types A and B give "
			// RODZAJ='A' OR RODZAJ='B' OR", which becomes "AND ( RODZAJ='A' OR RODZAJ='B')". With
			// none selected the string stays empty and no type condition is added.
			koniecZapytaniaRodzaj = koniecZapytaniaRodzaj.substring(0, koniecZapytaniaRodzaj.length() - 3);
			koniecZapytaniaRodzaj = "AND (" + koniecZapytaniaRodzaj + ")";
		}

		// filtr archiwum
		if (archiwum == true) {
			// The pieces are joined without spaces, which still parses because each join follows a
			// closing parenthesis; the archive flag keeps only rows marked TAK, otherwise only
			// rows marked NIE.
			zapytanie = "Select " + this.zapytanie + koniecZapytaniaRodzaj + "AND ARCHIWUM='TAK'";
		} else {
			zapytanie = "Select " + this.zapytanie + koniecZapytaniaRodzaj + "AND ARCHIWUM='NIE'";
		}

		// filtr zakresu dat alarmu
		zapytanie = zapytanie + " AND DATE(CZAS_ALARMU) >='" + String.valueOf(filtrDataOd).replace("'", "''") + "' AND DATE(CZAS_ALARMU)<='" + String.valueOf(filtrDataDo).replace("'", "''") + "' ORDER BY CZAS_ALARMU DESC";

		log.debug("SQL: " + zapytanie);
		return zapytanie;
	}

	// Ustawia filtry i wyszukiwaną frazę, a następnie buduje i zwraca tabelę akcji
	public TableView get(CheckBox[] filtry, String filtrDataOd, String filtrDataDo, int liczbaFIltrow, String frazaWyszukujaca, boolean widocznoscKolumnyAkcja) {
		frazaWyszukiwania = frazaWyszukujaca;
		this.filtrDataOd = filtrDataOd;
		this.filtrDataDo = filtrDataDo;
		this.filtry = filtry;
		liczbaFiltrow = liczbaFIltrow;
		this.widocznoscKolumnyAkcja = widocznoscKolumnyAkcja;
		pobierzPreferencjeWyswietlaniaKolumnWTabeliPaneluGlownego();
		wyswietlTabeleAkcje();
		return tabela;
	}

	public AkcjaFx getItem() {
		// With multiple selection enabled this gives one of the selected rows, or null when
		// nothing is selected.
		return tabela.getSelectionModel().getSelectedItem();
	}

	// Ustawienia tabeli, by zmieniała się automatycznie
	private void ustawTabele(TableView tabela) {
		tabela.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
		tabela.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
	}

	/**
	 * Flattens the table as the Word print does and hands the headers and rows to ExcelGenerator
	 * as a single sheet named "AKCJE".
	 */
	public void exportToExcel() {
		// Przygotuj dane do eksportu do pliku excel
		pobranieDanychTabeliDoTablicy();

		// Utworzenie listy list zawierających dane tekstowe
		// lista zewnętrzna zawiera listy wewnętrzne, każda lista wewnjętrza odpowiada za jeden wiersz
		// Aby tabela zawierała beż puste elementy, należy się upewnić, że wszystkie listy wewnętrzne mają tyle elmentów ile nagłówków kolumn
		ArrayList<ArrayList<String>> dane = new ArrayList<>();
		// Przypisywanie wartośći komórek do drukowania
		for (int i = 0; i < liczbaWierszyTabeli; i++) {
			ArrayList<String> listaWewnetrzna = new ArrayList<>();
			// Each inner list gets exactly as many entries as there are headers, meeting the rule
			// above; values that are null in the array are passed on as null.
			for (int numerKolumny = 0; numerKolumny < naglowkiKolumnTabbeliDoDruku.size(); numerKolumny++) {
				listaWewnetrzna.add(tablicaWartosciDoDruku[i][numerKolumny]);
			}
			dane.add(listaWewnetrzna);
		}
		// Utwórz jeden arkusz
		Arkusz arkusz = new Arkusz("AKCJE", naglowkiKolumnTabbeliDoDruku, dane);
		// Dodaj stworzony arkusz do listy arkuszy
		ArrayList<Arkusz> arkusze = new ArrayList<>();
		arkusze.add(arkusz);
		// Utwórz plik Excela
		ExcelGenerator excelGenerator = new ExcelGenerator(arkusze);
		excelGenerator.setSciezka("Akcje");
		excelGenerator.wygeneruj();
	}
}
