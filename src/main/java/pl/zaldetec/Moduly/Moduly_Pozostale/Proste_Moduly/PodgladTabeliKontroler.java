/*
 * Drives a preview window whose BorderPane centre is built in code rather than by the FXML.
 * przekazDane shows the StrazakWAkcjiFx rows for a date range, remembers that range and gives each
 * row a menu. The menu's second entry loads this same FXML again, and the new controller runs a
 * parameterised query for that row and those dates. That query builds a generic table from
 * whatever columns the result has. wyswietlAkcjeWybranegoStrazaka runs a caller's query into the
 * same kind of table.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Proste_Moduly;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ResourceBundle;

import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.ToolBar;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.util.Callback;

import org.apache.log4j.Logger;

import pl.zaldetec.Komponenty.OknaPodgladu.PodgladStrazak;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.StrazakWAkcjiFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class PodgladTabeliKontroler implements Initializable {

	private static final Logger log = Logger.getLogger(PodgladTabeliKontroler.class);

	/**
	 * Date range set by przekazDane. The row menu reads it only when clicked and binds it as the
	 * last two query parameters, so until przekazDane runs both are empty strings.
	 */
	private String dataEkwiwalentuOd = "";
	private String dataEkwiwalentuDo = "";

	@FXML
	private BorderPane panel;

	@FXML
	private Button przyciskRaport;

	@FXML
	private Label labellNazwaAkcji;

	@FXML
	void wydrukujRaport(ActionEvent event) {
	}

	/**
	 * Replaces the panel's centre with a table of the given rows and its bottom with a close
	 * button. Columns read values by property name through PropertyValueFactory, and the last
	 * column carries the whole row object so each cell can show a per-row menu.
	 */
	private void pokazTabeleKtoraMaZostacWydrukowana(ObservableList<StrazakWAkcjiFx> lista) {

		TableView<StrazakWAkcjiFx> tabelaStrazacyWAkcji = new TableView<StrazakWAkcjiFx>();
		TableColumn<StrazakWAkcjiFx, String> kolumnaId = new TableColumn<StrazakWAkcjiFx, String>("Id");
		TableColumn<StrazakWAkcjiFx, String> kolumnaImie = new TableColumn<StrazakWAkcjiFx, String>("Imię");
		TableColumn<StrazakWAkcjiFx, String> kolumnaNazwisko = new TableColumn<StrazakWAkcjiFx, String>("Nazwisko");
		TableColumn<StrazakWAkcjiFx, Integer> kolumnaLiczbaAkcji = new TableColumn<StrazakWAkcjiFx, Integer>(
				"Liczba akcji");
		TableColumn<StrazakWAkcjiFx, String> kolumnaCzasWAkcji = new TableColumn<StrazakWAkcjiFx, String>(
				"Czas w akcji");
		TableColumn<StrazakWAkcjiFx, StrazakWAkcjiFx> kolumnaAkcja = new TableColumn<StrazakWAkcjiFx, StrazakWAkcjiFx>(
				"Akcja");

		kolumnaId.setCellValueFactory(new PropertyValueFactory<>("identyfikatorStrazak"));
		kolumnaImie.setCellValueFactory(new PropertyValueFactory<>("imie"));
		kolumnaNazwisko.setCellValueFactory(new PropertyValueFactory<>("nazwisko"));
		kolumnaLiczbaAkcji.setCellValueFactory(new PropertyValueFactory<>("liczbaAkcji"));
		kolumnaCzasWAkcji.setCellValueFactory(new PropertyValueFactory<>("czasWAkcji"));
		tabelaStrazacyWAkcji.setItems(lista);

		// utworzenie przycisku na dole okna do zamkniecia podgladu
		Button przyciskZamknijIDrukuj = new Button(
				"Zamknij okno podglądu (po zamknięciu wniosek zostanie wydrukowany)");

		ToolBar toolBar = new ToolBar(przyciskZamknijIDrukuj);
		// Closes whichever window holds the button's scene, so the code does not depend on which
		// stage showed this FXML.
		przyciskZamknijIDrukuj.setOnAction(event -> {
			Stage stage = (Stage) przyciskZamknijIDrukuj.getScene().getWindow();
			stage.close();
		});

		// dodanie komponentow do panela
		panel.setCenter(tabelaStrazacyWAkcji);
		panel.setBottom(toolBar);

		// kolumna z numerem uczestnika
		TableColumn<StrazakWAkcjiFx, Number> indexColumn = new TableColumn<>("Lp");
		indexColumn.setSortable(false);
		// Lp is the row's position in the items list plus one, so the first row shows 1.
		indexColumn.setCellValueFactory(
				column -> new ReadOnlyObjectWrapper<>(tabelaStrazacyWAkcji.getItems().indexOf(column.getValue()) + 1));
		tabelaStrazacyWAkcji.getColumns().addAll(indexColumn, kolumnaImie, kolumnaNazwisko, kolumnaLiczbaAkcji,
				kolumnaCzasWAkcji, kolumnaAkcja);

		// ustalenie szerokosci kolumn
		double szerokoscKolumnyId = 5;
		double szerokoscKolumnyImie = 20;
		double szerokoscKolumnyNazwisko = 25;
		double szerokoscKolumnyLiczbaAkcji = 19;
		double szerokoscKolumnyCzasWAkcji = 20;
		double szerokoscKolumnyAkcja = 20;
		// With the values above, the Akcja column gets 100 - 5 - 20 - 25 - 19 - 20 - 0.4 = 10.6
		// percent, so the six columns fill 99.6 percent of the table. For a 1000 px table Akcja is
		// 106 px. The widths below are bound, not set, so the columns keep their shares when the
		// window resizes.
		szerokoscKolumnyAkcja = 100 - szerokoscKolumnyId - szerokoscKolumnyImie - szerokoscKolumnyNazwisko
				- szerokoscKolumnyLiczbaAkcji - szerokoscKolumnyCzasWAkcji - 0.4; // kolumna akcji zajmuje
																					// pozostala szerokosc
																					// pomniejszona o 0.4

		indexColumn.prefWidthProperty()
				.bind(tabelaStrazacyWAkcji.widthProperty().multiply(szerokoscKolumnyId / 100));
		kolumnaImie.prefWidthProperty()
				.bind(tabelaStrazacyWAkcji.widthProperty().multiply(szerokoscKolumnyImie / 100));
		kolumnaNazwisko.prefWidthProperty()
				.bind(tabelaStrazacyWAkcji.widthProperty().multiply(szerokoscKolumnyNazwisko / 100));
		kolumnaLiczbaAkcji.prefWidthProperty()
				.bind(tabelaStrazacyWAkcji.widthProperty().multiply(szerokoscKolumnyLiczbaAkcji / 100));
		kolumnaCzasWAkcji.prefWidthProperty()
				.bind(tabelaStrazacyWAkcji.widthProperty().multiply(szerokoscKolumnyCzasWAkcji / 100));
		kolumnaAkcja.prefWidthProperty()
				.bind(tabelaStrazacyWAkcji.widthProperty().multiply(szerokoscKolumnyAkcja / 100));

		// kolumna akcji przechowuje caly obiekt strazaka
		kolumnaAkcja.setCellValueFactory(
				column -> new SimpleObjectProperty<StrazakWAkcjiFx>(column.getValue()));

		kolumnaAkcja.setResizable(false);
		tabelaStrazacyWAkcji.setItems(lista);
		// Each cell makes one MenuButton and reuses it. The table recycles cells for different
		// rows, so updateItem re-registers both menu handlers every time to capture the row now
		// shown. Empty cells drop the button.
		kolumnaAkcja.setCellFactory(column -> {
			return new TableCell<StrazakWAkcjiFx, StrazakWAkcjiFx>() {

				MenuButton menuButton = utworzPrzyciskWTabeliMenu("");

				@Override
				protected void updateItem(StrazakWAkcjiFx item, boolean empty) {
					super.updateItem(item, empty);
					if (empty) {
						setGraphic(null);
						return;
					}
					if (!empty) {
						setGraphic(menuButton);

						// Items 0 and 1 are the entries utworzPrzyciskWTabeliMenu creates in that
						// order. Reordering them there swaps which action each one runs.
						menuButton.getItems().get(0).setOnAction(event -> {

							PodgladStrazak podgladStrazak = new PodgladStrazak(item.getIdentyfikatorStrazak());
							podgladStrazak.otworz();
						});
						menuButton.getItems().get(1).setOnAction(event -> {
							try {
								// okno z akcjami wybranego strazaka
								FXMLLoader fxmlLoader = new FXMLLoader();
								fxmlLoader.setLocation(
										this.getClass().getResource(
												"/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/PodgladTabeli.fxml"));
								Scene scene = new Scene(fxmlLoader.load());

								PodgladTabeliKontroler controller = fxmlLoader.getController();

								String zapytanie = "SELECT AKCJE.AKCJA_ID, AKCJE.NAZWA AS \"Nazwa\", AKCJE.RODZAJ AS \"Rodzaj\", DATE(AKCJE.CZAS_ALARMU) ||' ' ||TIME(AKCJE.CZAS_ALARMU) AS \"Czas Zaalarmowania\", "
										+ "AKCJE_UCZESTNICY.CZAS_UDZIALU as \"Czas udziału\" "
										+ "FROM AKCJE, AKCJE_UCZESTNICY "
										+ "WHERE AKCJE_UCZESTNICY.AKCJA_ID=AKCJE.AKCJA_ID AND AKCJE_UCZESTNICY.STRAZAK_ID=? "
										+ "AND DATE(CZAS_ALARMU) >=? AND DATE(CZAS_ALARMU)<=? "
										+ "ORDER BY CZAS_ALARMU DESC";

								// The freshly loaded FXML has its own controller instance. Its
								// three placeholders are bound in order to the row's identifier
								// and this controller's from and to dates, as read at click time.
								controller.pokazTabeleNpAkcjiZaKtoreMaBycWyplaconyEkwiwalentStrazakowi(zapytanie, -1,
										item.getIdentyfikatorStrazak(), dataEkwiwalentuOd, dataEkwiwalentuDo);
								controller.labellNazwaAkcji.setText(item.getImie() + " " + item.getNazwisko()
										+ " - udział w akcjach za okres " + dataEkwiwalentuOd
										+ " - " + dataEkwiwalentuDo);
								Stage stage = new Stage();
								URL url = this.getClass().getResource(Stale.stylModulow);

								// Without the module stylesheet the process ends with status -1
								// instead of showing the window.
								if (url == null) {
									log.error("Resource not found. Aborting.");
									System.exit(-1);
								}

								String css = url.toExternalForm();
								scene.getStylesheets().add(css);
								stage.setTitle("Wniosek o ekwiwalent szczegóły akcji");
								stage.getIcons().add(
										new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
								stage.setScene(scene);
								stage.initModality(Modality.APPLICATION_MODAL);
								stage.setResizable(false);
								// showAndWait blocks this handler until the window closes, and
								// APPLICATION_MODAL blocks input to the other windows meanwhile.
								stage.showAndWait();
							} catch (IOException e) {
								log.error(e);
							}
						});
					}

				}
			};

		});

	}

	/**
	 * Passes an empty array, so no parameters are bound and zapytanie must contain no
	 * placeholders.
	 */
	private void pokazTabeleNpAkcjiZaKtoreMaBycWyplaconyEkwiwalentStrazakowi(String zapytanie, int ukryjKolumne) {
		pokazTabeleNpAkcjiZaKtoreMaBycWyplaconyEkwiwalentStrazakowi(zapytanie, ukryjKolumne, new Object[0]);
	}

	/**
	 * Binds parametry to placeholders 1, 2 and so on in order, then builds a new table whose
	 * columns come from the result metadata. The table replaces the panel's centre only if every
	 * step succeeds. Otherwise the error is logged and the previous content stays.
	 */
	private void pokazTabeleNpAkcjiZaKtoreMaBycWyplaconyEkwiwalentStrazakowi(String zapytanie, int ukryjKolumne,
			Object... parametry) {
		// wypelnianie tabeli wynikami zapytania
		TableView tabela = new TableView();
		ObservableList<ObservableList> data = FXCollections.observableArrayList();
		tabela.getItems().clear();
		tabela.getColumns().clear();
		int liczbaKolumn = 0;
		Connection connection = null;
		PreparedStatement preparedStatement = null;
		Statement statement = null;
		ResultSet resultSet = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			preparedStatement = connection.prepareStatement(zapytanie);
			for (int p = 0; p < parametry.length; p++) {
				preparedStatement.setObject(p + 1, parametry[p]);
			}
			resultSet = preparedStatement.executeQuery();
			for (int i = 0; i < resultSet.getMetaData().getColumnCount(); i++) {
				TableColumn[] col = new TableColumn[resultSet.getMetaData().getColumnCount()];
				final int j = i;
				// pierwsza kolumna wyniku (identyfikator) nie jest wyswietlana
				col[i] = new TableColumn(resultSet.getMetaData().getColumnName(i + 1));
				// j is the result column index, not the visible position, because each row keeps
				// all result values, the hidden first one included. SQL NULLs come back as null
				// and show as empty text.
				col[i].setCellValueFactory(new Callback<TableColumn.CellDataFeatures<ObservableList, String>, ObservableValue<String>>() {
					@Override
					public ObservableValue<String> call(TableColumn.CellDataFeatures<ObservableList, String> param) {
						return new SimpleStringProperty(param.getValue().get(j) == null ? "" : param.getValue().get(j).toString());
					}
				});
				if (i != 0)
					tabela.getColumns().addAll(col[i]);
				// Counts every result column, the hidden one too, so the visible count is
				// liczbaKolumn - 1.
				liczbaKolumn++;

			}
			// wypelnianie tabeli
			int wierszTablicy = 0;
			while (resultSet.next()) {
				ObservableList<String> row = FXCollections.observableArrayList();
				for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {
					// getString is used for every column, so all values show as text whatever
					// their SQL type.
					row.add(resultSet.getString(i));
				}
				data.add(row);
				wierszTablicy++;

			}

			// ustalenie szerokosci kolumn
			for (int i = 0; i < liczbaKolumn - 1; i++) {
				// Each of the liczbaKolumn - 1 visible columns gets 95 / (liczbaKolumn - 0.92)
				// percent of the width. For the five-column actions query that is 95 / 4.08, about
				// 23.3 percent each and 93.1 in total, plus 5 percent for Lp. Lp is inserted only
				// afterwards, so get(i) still walks result columns.
				TableColumn kolumna = (TableColumn) tabela.getColumns().get(i);
				kolumna.prefWidthProperty()
						.bind(tabela.widthProperty().multiply((95 / (liczbaKolumn - 0.92)) / 100));
			}

			// kolumna z numerem uczestnika
			TableColumn<Number, Number> indexColumn = new TableColumn<>("Lp");
			indexColumn.setSortable(false);
			// Each row is a list compared by content, so identical result rows share the number of
			// the first one.
			indexColumn.setCellValueFactory(
					column -> new ReadOnlyObjectWrapper<>(tabela.getItems().indexOf(column.getValue()) + 1));
			indexColumn.prefWidthProperty().bind(tabela.widthProperty().multiply(0.05));

			// Inserted at index 0 so Lp is the leftmost column.
			tabela.getColumns().add(0, indexColumn);
			tabela.setItems(data);
			panel.setCenter(tabela);

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			// The connection is closed whether the query succeeded or failed, and a failing close
			// is only logged.
			try {
				if (connection != null)
					connection.close();
			} catch (SQLException e) {
				log.error(e);
			}
		}
		// The placeholder shows when the query returns no rows. After an error this table never
		// reaches the panel.
		tabela.setPlaceholder(new Label("Brak pozycji do wyswietlenia"));

	}

	/**
	 * Builds the per-row menu whose entry order the cell handlers depend on. The table passes an
	 * empty caption, so only the settings icon shows.
	 */
	private MenuButton utworzPrzyciskWTabeliMenu(String tekstPrzycisku) {
		MenuItem menuItem1 = new MenuItem("Podgląd strażaka");
		MenuItem menuItem2 = new MenuItem("Podgląd akcji, w których uczestniczył strażak w wybranym okresie");
		MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1, menuItem2);

		Image imagePlus = new Image(
				this.getClass().getResourceAsStream(Stale.ikonaSettings_20px));
		menuButton.setGraphic(new ImageView(imagePlus));

		menuButton.setCursor(Cursor.HAND);
		return menuButton;
	}

	/**
	 * Runs zapytanie through the overload with no parameters into the centre table, then puts
	 * tekstWLabelu into the heading label.
	 */
	public void wyswietlAkcjeWybranegoStrazaka(String zapytanie, String dataOd, String dataDo, String strazak,
			String tekstWLabelu) {
		pokazTabeleNpAkcjiZaKtoreMaBycWyplaconyEkwiwalentStrazakowi(zapytanie, -1);
		labellNazwaAkcji.setText(tekstWLabelu);
	}

	/**
	 * Builds the table and heading first and stores the dates after. That order works because row
	 * menus read the dates only when clicked.
	 */
	public void przekazDane(ObservableList<StrazakWAkcjiFx> lista, String dataOd, String dataDo) {
		pokazTabeleKtoraMaZostacWydrukowana(lista);
		labellNazwaAkcji.setText("Lista strażaków do wypłaty ekwiwalent" + " " + dataOd + " - " + dataDo);
		this.dataEkwiwalentuOd = dataOd;
		this.dataEkwiwalentuDo = dataDo;
	}

	@Override
	public void initialize(URL location, ResourceBundle resources) {
	}

}
