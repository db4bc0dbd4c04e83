/*
 * Builds a configurable list of events from the WYDARZENIA table and exports it, optionally with
 * firefighters' training records, to a Word document. Column checkboxes drive wygenerujTabele,
 * which assembles a SELECT whose first column is always WYDARZENIE_ID and passes it to
 * wyswietlTabele, which rebuilds the TableView from result-set metadata while hiding that ID
 * column. The controller's lists hold the chosen column labels, user-added blank print columns,
 * selected training names and matching firefighter IDs, and wygenerujTabele clears all of them
 * before each rebuild. wydruk copies the displayed rows through pobranieDanychTabeliDoTablicy into
 * a DOCX table, adds per-firefighter training tables for any IDs in idAkcjiSpelniajacychKryteria,
 * and saves the file under a time-stamped name. Double-clicking a row opens a preview window for
 * the event ID hidden in that row.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Wydarzenia;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputDialog;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;
import javafx.util.Callback;

import org.apache.log4j.Logger;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * JavaFX controller; initialize only sets the placeholder and button ids, so the table stays empty
 * until wybranoKolumnePrzeladuj runs.
 */
public class WydarzeniaKreatorTabelKontroler implements Initializable {
	private static final Logger log = Logger.getLogger(WydarzeniaKreatorTabelKontroler.class);

	// Tablice CheckBoxow
	private CheckBox[] checkBoxySzkolenia;
	/**
	 * STRAZAK_ID values, read as strings, of firefighters who passed the training filter; wydruk
	 * prints one training table per entry and per required training.
	 */
	private List idAkcjiSpelniajacychKryteria = new ArrayList();
	/**
	 * Labels of the checked column checkboxes, in the same order as their columns follow the ID in
	 * the query; used as print headers and to locate the blank extra cells.
	 */
	private List nazwyKolumnTabeliDoWydruku = new ArrayList();
	/**
	 * Names of columns added by dodajKolumne; they get empty cells in the printout and are dropped
	 * on the next table rebuild.
	 */
	private List nazwyKolumnTabeliDoWydrukuDodatkowe = new ArrayList();
	/**
	 * Texts of the selected training checkboxes, filled by pobierzIdAkcjiSpelniajacychFiltry; a
	 * non-empty list switches the document title and adds the numbered training list.
	 */
	private List nazwyWymaganychSzkolen = new ArrayList();
	/**
	 * Set to false by the filter pass while no firefighter has matched, and back to true once one
	 * does.
	 */
	private boolean czyKtosSpelniaKryteria = true;

	@FXML
	private CheckBox checkNazwa;

	@FXML
	private CheckBox checkRodzaj;

	@FXML
	private CheckBox checkCzasRozpoczecia;

	@FXML
	private CheckBox checkCzasZakonczenia;

	@FXML
	private CheckBox checkCzasTrwania;

	@FXML
	private CheckBox checkNotatka;

	@FXML
	private CheckBox checkArchiwum;

	@FXML
	private GridPane gridPanelUkonczoneSzkolenia;
	@FXML
	private TableView<?> tabela;

	@FXML
	private Button przyciskWydrukuj;

	@FXML
	private Button przyciskDodajKolumneDoWydruku;

	/**
	 * Asks for a column name and appends an empty column to both the view and the print layout.
	 */
	@FXML
	void dodajKolumne(ActionEvent event) {
		// Stays empty when the dialog is cancelled, so an unnamed column is still added.
		String nazwa = "";
		TextInputDialog dialog = new TextInputDialog("nazwa kolumny");
		dialog.setTitle("Wprowadź nazwę kolumny");
		dialog.setHeaderText("Dodaj kolumnę o nazwie:");
		dialog.setContentText("Wprowadź nazwę i kliknij ok");
		Optional<String> result = dialog.showAndWait();
		if (result.isPresent()) {
			nazwa = result.get();
		}
		// The column has no cell value factory, so its cells show nothing; it only reserves a
		// header that the printout fills with empty strings.
		TableColumn kolumna = new TableColumn(nazwa);
		this.tabela.getColumns().add(kolumna);
		// Recording the name lets pobranieDanychTabeliDoTablicy widen each printed row and wydruk
		// add the header; wyczyscListy clears it on the next rebuild, when the column itself is
		// also removed.
		this.nazwyKolumnTabeliDoWydrukuDodatkowe.add(nazwa);
	}

	/**
	 * Exports the rows currently shown; the events table is not queried again.
	 */
	@FXML
	void wydrukujZestawienie(ActionEvent event) {
		wydruk();
	}

	@FXML
	void wybranoKolumnePrzeladuj(ActionEvent event) {
		// Each action rebuilds both the query and the table from scratch, discarding columns added
		// by dodajKolumne.
		wygenerujTabele();
	}

	/**
	 * Zdarznie generowane po kliknieciu dwukrotnym w wiersz tabeli
	 * 
	 * @param event
	 * @throws IOException
	 */
	@FXML
	private void kliknietoWTabele(MouseEvent event) throws IOException {
		// Reacts only to a primary-button double click; single clicks just change the selection.
		if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
			String wybranyWiersz = tabela.getSelectionModel().getSelectedItem().toString();
			// Each row is an ObservableList whose toString looks like "[17, Pożar, ...]", so the
			// text between the opening bracket and the first comma is the hidden WYDARZENIE_ID,
			// here "17".
			wybranyWiersz = wybranyWiersz.substring(1, wybranyWiersz.indexOf(","));
			try {
				FXMLLoader fxmlLoader = new FXMLLoader();
				fxmlLoader.setLocation(getClass()
						.getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Wydarzenia/WydarzeniaPodglad_Wyglad.fxml"));
				Scene scene = new Scene(fxmlLoader.load());
				Stage stage = new Stage();
				stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
				URL url = getClass().getResource(Stale.stylOkienPodgladu);
				// A missing stylesheet is treated as fatal: it is logged and the whole application
				// exits, not just this window.
				if (url == null) {
					log.error("Resource not found. Aborting.");
					System.exit(-1);
				}
				String css = url.toExternalForm();
				scene.getStylesheets().add(css);
				stage.setTitle("Podgląd Akcji");
				stage.setScene(scene);
				// The controller exists only after load(), so the ID is passed after the scene is
				// built and before the stage is shown.
				WydarzeniaPodgladKontroler controller = fxmlLoader.<WydarzeniaPodgladKontroler>getController();
				controller.przekazanieParametrow(Integer.parseInt(wybranyWiersz));
				stage.show();
			} catch (IOException e) {
				// Load failures are only logged and no window appears.
				log.error(e);
			}
		}
	}

	/**
	 * Generuje tabele na podstawie zaznaczonych kolumn
	 */
	private void wygenerujTabele() {
		// Czysci listy filtrow i nazw kolumn
		wyczyscListy();
		// Zmienne pomocnicze
		String wybraneKolumny = "";
		// Starts at 1 to account for WYDARZENIE_ID, which is always the first column; since the
		// counter is then always positive, every clause below gets a leading comma to separate it
		// from the ID.
		int liczbaWybranychKolumn = 1;
		// Wybrane kolumny tabeli
		if (checkNazwa.isSelected()) {
			// Each clause aliases the column to its display name, and the checkbox label is
			// recorded in nazwyKolumnTabeliDoWydruku in the same order so print headers line up
			// with the query columns.
			wybraneKolumny = wybraneKolumny + ", NAZWA AS \"Nazwa\"";
			nazwyKolumnTabeliDoWydruku.add(this.checkNazwa.getText());
			liczbaWybranychKolumn++;
		}
		if (checkRodzaj.isSelected()) {
			if (liczbaWybranychKolumn > 0) {
				wybraneKolumny = wybraneKolumny + ", RODZAJ AS \"Rodzaj\"";
			} else
				wybraneKolumny = wybraneKolumny + "RODZAJ AS \"Rodzaj\"";
			nazwyKolumnTabeliDoWydruku.add(checkRodzaj.getText());
			liczbaWybranychKolumn++;
		}
		if (checkCzasRozpoczecia.isSelected()) {
			if (liczbaWybranychKolumn > 0) {
				wybraneKolumny = wybraneKolumny + ", CZAS_ROZPOCZECIA AS \"Czas rozpoczęcia\"";
			} else
				wybraneKolumny = wybraneKolumny + "CZAS_ROZPOCZECIA AS \"Czas rozpoczęcia\"";

			nazwyKolumnTabeliDoWydruku.add(checkCzasRozpoczecia.getText());
			liczbaWybranychKolumn++;
		}
		
		if (checkCzasZakonczenia.isSelected()) {
			if (liczbaWybranychKolumn > 0) {
				wybraneKolumny = wybraneKolumny + ", CZAS_ZAKONCZENIA AS \"Czas zakończenia\"";
			} else
				wybraneKolumny = wybraneKolumny + "CZAS_ZAKONCZENIA AS \"Czas zakończenia\"";
			nazwyKolumnTabeliDoWydruku.add(checkCzasZakonczenia.getText());
			liczbaWybranychKolumn++;
		}
		if (checkCzasTrwania.isSelected()) {
			if (liczbaWybranychKolumn > 0) {
				wybraneKolumny = wybraneKolumny + ", CZAS_TRWANIA AS \"Czas trwania\"";
			} else
				wybraneKolumny = wybraneKolumny + "CZAS_TRWANIA AS \"Czas trwania\"";
			nazwyKolumnTabeliDoWydruku.add(checkCzasTrwania.getText());
			liczbaWybranychKolumn++;
		}
		if (checkNotatka.isSelected()) {
			if (liczbaWybranychKolumn > 0) {
				wybraneKolumny = wybraneKolumny + ", NOTATKA AS \"Notatka\"";
			} else
				wybraneKolumny = wybraneKolumny + "NOTATKA AS \"Notatka\"";
			nazwyKolumnTabeliDoWydruku.add(checkNotatka.getText());
			liczbaWybranychKolumn++;
		}
		if (checkArchiwum.isSelected()) {
			if (liczbaWybranychKolumn > 0) {
				wybraneKolumny = wybraneKolumny + ", ARCHIWUM AS \"Archiwum\"";
			} else
				wybraneKolumny = wybraneKolumny + "ARCHIWUM AS \"Archiwum\"";
			nazwyKolumnTabeliDoWydruku.add(checkArchiwum.getText());
			liczbaWybranychKolumn++;
		}
		String zapytanieId = "";
		String zapytanieIdPrzed = "";
		String zapytanieIdPo = "";
		// Pelne zapytanie
		String zapytanie = ("SELECT WYDARZENIA.WYDARZENIE_ID" + wybraneKolumny + " FROM WYDARZENIA");
		log.debug("Zapytanie finalne: " + zapytanie);
		// Ostatni parametr wskazuje kolumne (liczac od 0), ktora nie ma byc
		// widoczna - tu kolumna z ID
		wyswietlTabele(zapytanie, tabela, 0);
	}

	/**
	 * Pobiera dane z tabeli w widoku.
	 * 
	 * @param tabela
	 *            Tabela
	 * @return Dwuwymiarowa tablice Stringow z danymi tabeli
	 */
	private String[][] pobranieDanychTabeliDoTablicy(TableView tabela) {
		// Each item is one row list built by wyswietlTabele, holding every result-set column
		// including the hidden ID at index 0.
		ObservableList<ObservableList> daneTabeli = tabela.getItems();
		ObservableList<String> data = tabela.getColumns();
		ObservableList<String> data1 = FXCollections.observableArrayList();
		if (daneTabeli.size() > 0) {
			data1 = daneTabeli.get(0);
			// Width is the row length (ID plus chosen columns) plus the extra print columns; for
			// example ID, Nazwa and Rodzaj with one added column give rows of 3 values and a width
			// of 4.
			String[][] tabliczka = new String[daneTabeli.size()][(data1.size() + nazwyKolumnTabeliDoWydrukuDodatkowe.size())];
			for (int i = 0; i < daneTabeli.size(); i++) {
				for (int l = 0; l < data1.size(); l++) {
					// All rows come from one query and have the same width, so the loop bound
					// taken from the first row fits every row.
					data1 = daneTabeli.get(i);
					tabliczka[i][l] = data1.get(l);
				}
			}
			for (int i = 0; i < tabliczka.length; i++) {
			}
			// Wypelnianie dodatkowych kolumn do wydruku pustymi wartosciami
			for (int i = 0; i < tabliczka.length; i++) {
				for (int a = 0; a < nazwyKolumnTabeliDoWydrukuDodatkowe.size(); a++) {
					// Extra cells start right after the ID and chosen columns; in the example
					// above, 2 chosen columns plus 1 for the ID puts the single extra at index 3.
					tabliczka[i][nazwyKolumnTabeliDoWydruku.size() + 1 + a] = "";
				}
			}
			return tabliczka;
		}
		// An empty table yields null, which makes wydruk skip the events table.
		return null;

	}

	/**
	 * Wyswietla TableView
	 * 
	 * @param zapytanie
	 * @param tabela
	 * @param ukryjKolumne
	 */
	private void wyswietlTabele(String zapytanie, TableView tabela, int ukryjKolumne) {
		// Items and columns are cleared first, so a failing query leaves an empty table rather
		// than stale data.
		tabela.getItems().clear();
		tabela.getColumns().clear();
		ObservableList<ObservableList> data = FXCollections.observableArrayList();
		Connection connection = null;
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			preparedStatement = connection.prepareStatement(zapytanie);
			resultSet = preparedStatement.executeQuery();
			// Liczba kolumn
			int liczbaKolumn = 0;
			// Dynamiczne dodawanie kolumn
			for (int i = 0; i < resultSet.getMetaData().getColumnCount(); i++) {
				// The loop variable cannot be captured by the anonymous class, so this effectively
				// final copy fixes the row index each column reads.
				final int j = i; // kopia indeksu kolumny
				TableColumn col[] = new TableColumn[resultSet.getMetaData().getColumnCount()];
				col[i] = new TableColumn(resultSet.getMetaData().getColumnName(i + 1));
				col[i].setCellValueFactory(new Callback<TableColumn.CellDataFeatures<ObservableList, String>, ObservableValue<String>>() {
					public ObservableValue<String> call(TableColumn.CellDataFeatures<ObservableList, String> param) {
						// Cells read position j of the full row list, so indexes stay aligned with
						// the result set even though the hidden column is never added; SQL NULL
						// shows as an empty string.
						return new SimpleStringProperty(param.getValue().get(j) == null ? "" : param.getValue().get(j).toString());
					}
				});
				// Dodanie kolumny, jesli nie jest kolumna ukryta
				if (i != ukryjKolumne) {
					// The hidden column is left out only of the view; its value stays at index 0
					// of every row, which kliknietoWTabele and pobranieDanychTabeliDoTablicy rely
					// on.
					tabela.getColumns().addAll(col[i]);
				}
				liczbaKolumn++;
			}
			/********************************
			 * Wypelnianie tabeli przez petle
			 **********************************/
			// Iteracja po wierszach
			int wierszTablicy = 0;
			while (resultSet.next()) {
				// Pobranie rekordu w ciągu
				ObservableList<String> row = FXCollections.observableArrayList();
				// Iteracja po kolumnach
				for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {
					// Values are read as strings by 1-based JDBC index, so list position i-1
					// matches the column index j used by the cell factories.
					row.add(resultSet.getString(i));
				}
				data.add(row);
				wierszTablicy++;
			}
			// Finalnie wypełnia widok tabeli
			tabela.setItems(data);

		} catch (SQLException s) {
			// Errors are only logged; the caller gets no signal and the table remains as cleared
			// above.
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			try {
				if (connection != null) {
					// Closing in finally runs on success and failure alike.
					connection.close();
				}
			} catch (SQLException e) {
				log.error(e);
			}
		}
	}

	/**
	 * Wyswietla checkboxy z szkoleniami, ustawia je
	 */
	private void dodajCheckBoxFiltrSzkolen() {

		// The query runs twice: first to count distinct training names for sizing the arrays, then
		// to fill them.
		int liczbaFiltrowSzkolenia = 0;
		int pozycjaGridPaneWiersz = 0;
		int pozycjaGridPaneKolumna = 0;
		Connection connection = null;
		Statement statement = null;

		// Pobiera liczbe filtrow
		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			String sql = "select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='SZKOLENIA'";
			ResultSet rec2 = statement.executeQuery(sql);
			while (rec2.next()) {
				String nazwa = rec2.getString("nazwa");
				liczbaFiltrowSzkolenia++;
			}
		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			try {
				if (connection != null) {
					connection.close();
				}
			} catch (SQLException e) {
				log.error(e);
			}
		}

		String[] tablicaNazwSzkolen;
		// Sized by the first pass; if that pass failed the count is 0 and no training checkboxes
		// are created.
		tablicaNazwSzkolen = new String[liczbaFiltrowSzkolenia];
		checkBoxySzkolenia = new CheckBox[liczbaFiltrowSzkolenia];
		// Pobiera nazwy szkoleń z bazy
		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			String sql = "select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='SZKOLENIA'";
			ResultSet rec2 = statement.executeQuery(sql);
			// a indexes into the array sized by the first pass.
			int a = 0;
			while (rec2.next()) {
				String nazwa = rec2.getString("nazwa");
				tablicaNazwSzkolen[a] = nazwa;
				a++;
			}
		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			try {
				if (connection != null) {
					connection.close();
				}
			} catch (SQLException e) {
				log.error(e);
			}
		}

		// Dodaje checkboxy do GridPaneUkonczoneSzkolenia
		for (int i = 0; i < liczbaFiltrowSzkolenia; i++) {
			checkBoxySzkolenia[i] = new CheckBox(tablicaNazwSzkolen[i]);
			checkBoxySzkolenia[i].setStyle("-fx-font-size:19px;-fx-font-weight:bold;");
			final Tooltip tooltip = new Tooltip();
			tooltip.setText(checkBoxySzkolenia[i].getText());
			checkBoxySzkolenia[i].setTooltip(tooltip);
			// Toggling any training checkbox rebuilds the table, which also clears the
			// selected-training list.
			checkBoxySzkolenia[i].setOnAction(event -> {
				wygenerujTabele();
			});
			gridPanelUkonczoneSzkolenia.add(checkBoxySzkolenia[i], pozycjaGridPaneKolumna, pozycjaGridPaneWiersz);
			pozycjaGridPaneWiersz++;
			// The first nine checkboxes fill rows 0 to 8 of column 0; the counter then resets so
			// the following ones go to column 1, starting again at row 0.
			if (pozycjaGridPaneWiersz == 9) {
				pozycjaGridPaneKolumna = 1;
				pozycjaGridPaneWiersz = 0;
			}
		}

	}

	/**
	 * Pobiera ID strazakow, ktorzy spelniaja okreslone w filtrach programu
	 * kryteria
	 */
	private void pobierzIdAkcjiSpelniajacychFiltry() {
		// Holds the STRAZAK_ID of every non-archived firefighter, in ascending order.
		List idWszystkichAkcji = new ArrayList();
		// Earlier matches and selected names are cleared so each pass starts from the current
		// checkbox state.
		idAkcjiSpelniajacychKryteria.clear();
		nazwyWymaganychSzkolen.clear();
		Connection connection = null;
		Statement statement = null;

		// Wyluskuje id wszystkich strazakow z bazy
		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			String sql = "select DISTINCT STRAZAK_ID FROM STRAZACY WHERE ARCHIWUM='NIE' ORDER BY STRAZAK_ID";
			ResultSet rec2 = statement.executeQuery(sql);
			int a = 0;
			while (rec2.next()) {
				String idStrazaka = rec2.getString("STRAZAK_ID");
				idWszystkichAkcji.add(idStrazaka);
			}
		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			try {
				if (connection != null) {
					connection.close();
				}
			} catch (SQLException e) {
				log.error(e);
			}
		}

		// Pobiera wszystkie wymagane filtry i zapisuje do listy
		for (int i = 0; i < checkBoxySzkolenia.length; i++) {
			if (checkBoxySzkolenia[i].isSelected()) {
				nazwyWymaganychSzkolen.add(checkBoxySzkolenia[i].getText());
			}
		}

		// Analizuje czy wszystkie wymagane szkolenia sa spełnione
		for (int strazak = 0; strazak < idWszystkichAkcji.size(); strazak++) {
			// The counter accumulates across all required trainings of one firefighter and
			// restarts for the next.
			int zmiennaKontrolnaLiczbaRekordow = 0;
			// With no training selected this loop never runs, so nobody is added and
			// czyKtosSpelniaKryteria keeps its previous value.
			for (int numerFiltru = 0; numerFiltru < nazwyWymaganychSzkolen.size(); numerFiltru++) {
				connection = null;
				// Zlicza rekordy danego szkolenia strazaka
				try {
					connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
					// The ID comes from the query above and is concatenated into the SQL; the
					// training name is bound as a parameter.
					String zapytanieWyluskajace = "Select *From STRAZACY_SZKOLENIA WHERE STRAZAK_ID="
							+ idWszystkichAkcji.get(strazak) + " AND NAZWA=?";
					PreparedStatement zapytanieSzkolenia = connection.prepareStatement(zapytanieWyluskajace);
					zapytanieSzkolenia.setString(1, (String) nazwyWymaganychSzkolen.get(numerFiltru));
					ResultSet rec2 = zapytanieSzkolenia.executeQuery();
					int a = 0;
					while (rec2.next()) {
						String idStrazakamiKtorzyUkonczlySzkolenie = rec2.getString("STRAZAK_ID");
						zmiennaKontrolnaLiczbaRekordow++;
					}
				} catch (SQLException s) {
					log.error(s);
				} catch (Exception e) {
					log.error(e);
				} finally {
					try {
						if (connection != null) {
							connection.close();
						}
					} catch (SQLException e) {
						log.error(e);
					}
				}

				// Weryfikuje, czy zmienna kontrolna wyszukanych w tabeli
				// STRAZACY_SZKOLENIA rekordow wskazuje, że wszystkie kryteria
				// spelnia
				if (zmiennaKontrolnaLiczbaRekordow == nazwyWymaganychSzkolen.size()) {
					// The total is checked after each training, so a match is recorded once the
					// running count equals the number of required trainings; with two required and
					// one record of each, the count is 1 after the first, 2 after the second, and
					// the ID is added.
					log.debug("Strażak o id spełnia wymagania: " + idWszystkichAkcji.get(strazak));
					idAkcjiSpelniajacychKryteria.add(idWszystkichAkcji.get(strazak));
					czyKtosSpelniaKryteria = true;
				}
				// Jesli nikt nie spelnia kryteriow, ustawia flage na false
				if (idAkcjiSpelniajacychKryteria.size() == 0)
					czyKtosSpelniaKryteria = false;
			}
		}
	}

	/**
	 * Generuje dokument Docx
	 * 
	 */
	private void wydruk() {

		// pobiera aktualny rok, miesiac do nazwy pliku
		Calendar cal = new GregorianCalendar();
		// Calendar.MONTH is zero-based, hence the +1; these fields only build the file name.
		int miesiac = (cal.get(Calendar.MONTH) + 1);
		int rok = (cal.get(Calendar.YEAR));
		int dzien = (cal.get(Calendar.DATE));

		int godzina = (cal.get(Calendar.HOUR_OF_DAY));
		int minuta = (cal.get(Calendar.MINUTE));
		int sekunda = (cal.get(Calendar.SECOND));

		// Pobiera dane tabeli do tablicy
		String[][] tablicaWydarzen = pobranieDanychTabeliDoTablicy(tabela);

		// Ustawienia wielkości czionek
		int czcionkaNaglowkow = Stale.czcionkaNaglowkow;
		int czcionkaParagrafow = Stale.czcionkaParagrafow;

		// Tworzenie dokumentu Word
		try {
			XWPFDocument document = new XWPFDocument();
			XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
			XWPFRun runTytul = tytulRaportuZarzadu.createRun();
			// The title reflects whether any training was selected when the list was last filled;
			// wygenerujTabele empties it.
			if (nazwyWymaganychSzkolen.size() > 0) {
				runTytul.setText("Lista strażaków, którzy ukończyli następujące szkolenia:");
			} else {
				runTytul.setText("Zestawienie wydarzeń");
			}
			runTytul.setFontSize(czcionkaNaglowkow);
			runTytul.setFontFamily("Tahoma");
			runTytul.setBold(true);
			tytulRaportuZarzadu.setAlignment(ParagraphAlignment.BOTH);
			tytulRaportuZarzadu.setSpacingAfter(150);

			// Wydruk listy spelnionych wymagan (Szkolen)
			XWPFParagraph[] parafraf = new XWPFParagraph[nazwyWymaganychSzkolen.size()];
			XWPFRun[] run = new XWPFRun[nazwyWymaganychSzkolen.size()];
			for (int i = 0; i < nazwyWymaganychSzkolen.size(); i++) {
				// Empty names get no paragraph, but numbering still uses the list position, so
				// later entries keep their numbers.
				if (!"".equals(nazwyWymaganychSzkolen.get(i))) {
					parafraf[i] = document.createParagraph();
					run[i] = parafraf[i].createRun();
					run[i].setText((i + 1) + ". " + nazwyWymaganychSzkolen.get(i));
					run[i].setFontSize(czcionkaParagrafow);
					run[i].setFontFamily("Tahoma");
					parafraf[i].setAlignment(ParagraphAlignment.LEFT);
				}
			}

			// Wczytanie wszystkich rekordow tabeli
			if (tablicaWydarzen != null) {
				// An empty paragraph separates the title block from the table.
				XWPFParagraph szkolenia = document.createParagraph();
				XWPFRun runTabelaSzkolenia = szkolenia.createRun();
				runTabelaSzkolenia.setText("");
				runTabelaSzkolenia.setFontSize(czcionkaParagrafow);
				runTabelaSzkolenia.setFontFamily("Tahoma");
				runTabelaSzkolenia.setBold(true);
				szkolenia.setAlignment(ParagraphAlignment.LEFT);
				szkolenia.setSpacingAfter(10);

				// createTable starts with one row of one cell; that cell becomes "Lp." and one
				// cell is appended per printed column.
				XWPFTable table = document.createTable();
				table.setCellMargins(20, 60, 20, 60);

				// Taworzenie wiersza naglowka tabelki
				XWPFTableRow tableRowOne = table.getRow(0);
				tableRowOne.getCell(0).setText("Lp.");
				for (int a = 0; a < nazwyKolumnTabeliDoWydruku.size() + nazwyKolumnTabeliDoWydrukuDodatkowe.size(); a++) {
					if (a < nazwyKolumnTabeliDoWydruku.size())
						tableRowOne.addNewTableCell().setText((String) nazwyKolumnTabeliDoWydruku.get(a));
					else
						tableRowOne.addNewTableCell()
								.setText((String) nazwyKolumnTabeliDoWydrukuDodatkowe.get(a - nazwyKolumnTabeliDoWydruku.size()));
				}
				// Wstawianie wszystkich wierszy tabeli
				for (int i = 0; i < tablicaWydarzen.length; i++) {
					// createRow copies the cell count of the header row, so cells 1 to n exist for
					// the values.
					XWPFTableRow tableRowTwo = table.createRow();
					tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
					for (int a = 0; a < nazwyKolumnTabeliDoWydruku.size() + nazwyKolumnTabeliDoWydrukuDodatkowe.size(); a++) {
						// Offset by one because index 0 of each row holds the hidden ID; in the
						// earlier example a runs 0 to 2 and reads indexes 1 to 3.
						tableRowTwo.getCell(a + 1).setText(tablicaWydarzen[i][a + 1]);
					}
				}
			}

			// Generowanie listy strazakow spelniajacych kryteria wraz z
			// informacjami o szkoleniach
			String[][] tablicaSzkolenStrazaka = new String[nazwyWymaganychSzkolen.size()][8];
			String[] nazwyKolumnSzkolenia = new String[] { "Nazwa", "Data rozpoczęcia", "Data zakończenia",
					"Data ważności", "Uwagi", "Numer zaświadczenia" };
			for (int strazak = 0; strazak < idAkcjiSpelniajacychKryteria.size(); strazak++) {
				for (int licznikFiltru = 0; licznikFiltru < nazwyWymaganychSzkolen.size(); licznikFiltru++) {

					// Pobiera dane szkolenia strazaka i tworzy z nich tabele
					Connection connection = null;
					PreparedStatement statement = null;
					try {
						// A separate connection is opened for each firefighter and training and
						// closed in finally.
						connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
						String zapytanieWyluskajace = "Select *From STRAZACY_SZKOLENIA, STRAZACY WHERE STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND STRAZACY_SZKOLENIA.STRAZAK_ID="
								+ idAkcjiSpelniajacychKryteria.get(strazak) + " AND STRAZACY_SZKOLENIA.NAZWA=?";
						log.debug("zap:***" + zapytanieWyluskajace);
						statement = connection.prepareStatement(zapytanieWyluskajace);
						statement.setString(1, (String) nazwyWymaganychSzkolen.get(licznikFiltru));
						ResultSet rec2 = statement.executeQuery();
						// licznik restarts at 0 for each query, so records overwrite the array
						// from its first row.
						int licznik = 0;
						while (rec2.next()) {
							String imie = rec2.getString("IMIE");
							String nazwisko = rec2.getString("NAZWISKO");
							String nazwaSzkolenia = rec2.getString("NAZWA");
							String dataRozpoczecia = rec2.getString("DATA_ROZPOCZECIA");
							String dataZakonczenia = rec2.getString("DATA_ZAKONCZENIA");
							String dataWaznosci = rec2.getString("DATA_WAZNOSCI");
							String numerZaswiadczenia = rec2.getString("NUMER_ZASWIADCZENIA");
							String uwagi = rec2.getString("UWAGI");
							tablicaSzkolenStrazaka[licznik][0] = imie;
							tablicaSzkolenStrazaka[licznik][1] = nazwisko;
							tablicaSzkolenStrazaka[licznik][2] = nazwaSzkolenia;
							tablicaSzkolenStrazaka[licznik][3] = dataRozpoczecia;
							tablicaSzkolenStrazaka[licznik][4] = dataZakonczenia;
							tablicaSzkolenStrazaka[licznik][5] = dataWaznosci;
							tablicaSzkolenStrazaka[licznik][6] = numerZaswiadczenia;
							tablicaSzkolenStrazaka[licznik][7] = uwagi;
							licznik++;
						}

						XWPFParagraph odznaczenia = document.createParagraph();
						XWPFRun runTabelaOdznaczenia = odznaczenia.createRun();
						// The heading uses the first name and surname from the first record.
						runTabelaOdznaczenia
								.setText(tablicaSzkolenStrazaka[0][0] + " " + tablicaSzkolenStrazaka[0][1] + ": ");
						runTabelaOdznaczenia.setFontSize(czcionkaParagrafow);
						runTabelaOdznaczenia.setFontFamily("Tahoma");
						runTabelaOdznaczenia.setBold(true);
						odznaczenia.setAlignment(ParagraphAlignment.LEFT);
						odznaczenia.setSpacingAfter(10);

						XWPFTable table = document.createTable();
						table.setCellMargins(20, 60, 20, 60);

						// Taworzenie wiersza naglowka tabelki
						XWPFTableRow tableRowOne = table.getRow(0);
						tableRowOne.getCell(0).setText("Lp.");
						for (int a = 0; a < (nazwyKolumnSzkolenia.length); a++) {
							tableRowOne.addNewTableCell().setText(nazwyKolumnSzkolenia[a]);
						}

						for (int i = 0; i < tablicaSzkolenStrazaka.length; i++) {
							XWPFTableRow tableRowTwo = table.createRow();
							tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
							for (int a = 0; a < (nazwyKolumnSzkolenia.length); a++) {
								// Starts at offset 2 to skip the name fields, printing positions 2
								// to 7.
								tableRowTwo.getCell(a + 1).setText(tablicaSzkolenStrazaka[i][a + 2]);
							}
						}

					} catch (SQLException s) {
						// A failure for one firefighter and training is logged and the loop
						// continues with the next.
						log.error(s);
					} catch (Exception e) {
						log.error(e);
					} finally {
						try {
							if (connection != null) {
								connection.close();
							}
						} catch (SQLException e) {
							log.error(e);
						}
					}
				}
			}

			// Fields are not zero-padded, so a time of 9:05:07 becomes "9-5-7" in the name; files
			// created within the same second share a name.
			String sciezka = Stale.lokalizacjaFolderRaporty + godzina + "-" + minuta + "-" + sekunda + "_" + rok + "-" + miesiac + "-" + dzien
					+ "_ListaAkcji.docx";
			FileOutputStream output = new FileOutputStream(sciezka);
			document.write(output);
			output.close();
			// The finished path is handed to Metody.otworzDokumentDocxLubFolder.
			Metody.otworzDokumentDocxLubFolder(sciezka);
		} catch (IOException ex) {
			// Only IO errors reach here; database errors were handled inside the loop.
			log.error(ex);
		}
	}

	/**
	 * Czysci listy kryteriow i nazw kolumn przed wygenerowaniem nowej tabeli
	 */
	private void wyczyscListy() {
		// Called at the start of every rebuild, so filter results and added print columns never
		// outlive one table.
		idAkcjiSpelniajacychKryteria.clear();
		nazwyKolumnTabeliDoWydruku.clear();
		nazwyWymaganychSzkolen.clear();
		nazwyKolumnTabeliDoWydrukuDodatkowe.clear();
	}
	private void ustawStyle(){
		// These ids serve as CSS selectors for the stylesheet.
		przyciskDodajKolumneDoWydruku.setId("przycisk-1");
		przyciskWydrukuj.setId("przycisk-2");
	}
	@Override
	public void initialize(URL url, ResourceBundle rb) {
		// Shown while the table has no rows, including before the first rebuild.
		tabela.setPlaceholder(new Label("Brak pozycji"));
		ustawStyle();
	}
}
