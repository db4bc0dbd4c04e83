/*
 * Controller for the reports view. It holds the date filter, the toggle that switches between a
 * chosen period and the current state, and menu actions that build training or decoration reports.
 * Each report action reads the toggle and checks that both pickers hold a date. It then builds the
 * matching report object and asks it to show, print or export. initialize fills both pickers
 * before any action can run, and clicking the tab pane resizes the window; for the training tab it
 * also rebuilds a panel for picking training names.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Zestawienia.Strazacy;

import java.net.URL;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.ResourceBundle;

import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableView;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToolBar;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ZestawieniaStrazacy implements Initializable
{

	private static final Logger log = Logger.getLogger(ZestawieniaStrazacy.class);

	@FXML
	private BorderPane borderPane;

	@FXML
	private ToolBar toolBarTop;

	@FXML
	private Label labelTytul;

	@FXML
	private ToolBar toolBarBottom;

	@FXML
	private Pane panelGlowny;

	@FXML
	private DatePicker filtrDataOd;

	@FXML
	private DatePicker filtrDataDo;

	@FXML
	private MenuButton menuButtonZestawieniaSzkolen;

	@FXML
	private MenuItem menuItemZestawienieSzkolenPokaz;

	@FXML
	private MenuItem menuItemZestawienieSzkolenDocx;

	@FXML
	private MenuItem menuItemZestawienieSzkolenExcel;

	@FXML
	private MenuButton menuButtonZestawieniaOdznaczen;

	@FXML
	private MenuItem menuItemZestawinieOdznaczenPokaz;

	@FXML
	private MenuItem menuItemZestawinieOdznaczenDocx;

	@FXML
	private MenuItem menuItemZestawinieOdznaczenExcel;

	@FXML
	private Button przyciskInfoFiltr;

	/**
	 * Selected means whole-period mode: the pickers are disabled and reports receive true as their
	 * bezDaty flag.
	 */
	@FXML
	private ToggleButton toggleButtonWlaczWylaczFiltrDaty;

	@FXML
	private TabPane tabPane;

	@FXML
	private BorderPane borderPaneWyszkolenie;

	@FXML
	private TableView<?> tabelaWyszkolenie;

	//----------------------------------------------------------
	//Deklaracja zmiennych globalnych
	//-----------------------------------------------------------
	private ListView<String> listViewWybraneSzkolenia;

	//--------------------------------------------------------------------
	//AKCJE
	//--------------------------------------------------------------------
	@FXML
	void docxZestawienieOdznaczen(ActionEvent event)
	{
		// The flag mirrors the toggle; for TabelaWyszkolenieStrazakow, true means neither picker
		// date is used for filtering.
		boolean flaga = false;
		if (toggleButtonWlaczWylaczFiltrDaty.isSelected() == true) {
			flaga = true;
		}
		else {
			flaga = false;
		}
		// Both values are turned into ISO date strings with toString, so a null picker would
		// throw; the check also runs in whole-period mode, where the pickers are disabled but must
		// still hold a value.
		if (brakDat()) {
			return;
		}
		TabelaOdznaczeniaStrazakow tabelaOdznaczeniaStrazakow = new TabelaOdznaczeniaStrazakow(filtrDataOd.getValue().toString(), filtrDataDo.getValue().toString(), flaga);
		tabelaOdznaczeniaStrazakow.wydrukujTabele();
	}

	@FXML
	void docxZestawienieSzkolen(ActionEvent event)
	{
		boolean flaga = false;
		if (toggleButtonWlaczWylaczFiltrDaty.isSelected() == true) {
			flaga = true;
		}
		else {
			flaga = false;
		}
		if (brakDat()) {
			return;
		}
		// The whole report is queried inside this constructor on the JavaFX thread before printing
		// starts, so the view waits until every query finishes.
		TabelaWyszkolenieStrazakow tabelaWyszkolenieStrazakow = new TabelaWyszkolenieStrazakow(filtrDataOd.getValue().toString(), filtrDataDo.getValue().toString(), flaga);
		tabelaWyszkolenieStrazakow.wydrukujTabele();
	}

	@FXML
	void excelZestawienieOdznaczen(ActionEvent event)
	{
		boolean flaga = false;
		if (toggleButtonWlaczWylaczFiltrDaty.isSelected() == true) {
			flaga = true;
		}
		else {
			flaga = false;
		}
		if (brakDat()) {
			return;
		}
		TabelaOdznaczeniaStrazakow tabelaOdznaczeniaStrazakow = new TabelaOdznaczeniaStrazakow(filtrDataOd.getValue().toString(), filtrDataDo.getValue().toString(), flaga);
		tabelaOdznaczeniaStrazakow.wydrukujExcel();
	}

	@FXML
	void excelZestawienieSzkolen(ActionEvent event)
	{
		boolean flaga = false;
		if (toggleButtonWlaczWylaczFiltrDaty.isSelected() == true) {
			flaga = true;
		}
		else {
			flaga = false;
		}
		if (brakDat()) {
			return;
		}
		TabelaWyszkolenieStrazakow tabelaWyszkolenieStrazakow = new TabelaWyszkolenieStrazakow(filtrDataOd.getValue().toString(), filtrDataDo.getValue().toString(), flaga);
		// Same sequence as the other actions, ending in a spreadsheet export instead of a window
		// or a print.
		tabelaWyszkolenieStrazakow.wydrukujExcel();
	}

	@FXML
	void pokazZestawienieOdznaczen(ActionEvent event)
	{
		boolean flaga = false;
		if (toggleButtonWlaczWylaczFiltrDaty.isSelected() == true) {
			flaga = true;
		}
		else {
			flaga = false;
		}
		if (brakDat()) {
			return;
		}
		TabelaOdznaczeniaStrazakow tabelaOdznaczeniaStrazakow = new TabelaOdznaczeniaStrazakow(filtrDataOd.getValue().toString(), filtrDataDo.getValue().toString(), flaga);
		tabelaOdznaczeniaStrazakow.pokazTabele();
	}

	@FXML
	void pokazZestawienieSzkolen(ActionEvent event)
	{
		boolean flaga = false;
		if (toggleButtonWlaczWylaczFiltrDaty.isSelected() == true) {
			flaga = true;
		}
		else {
			flaga = false;
		}
		if (brakDat()) {
			return;
		}
		TabelaWyszkolenieStrazakow tabelaWyszkolenieStrazakow = new TabelaWyszkolenieStrazakow(filtrDataOd.getValue().toString(), filtrDataDo.getValue().toString(), flaga);
		tabelaWyszkolenieStrazakow.pokazTabele();
	}

	/**
	 * Returns true after showing a blocking warning when either picker is empty; callers stop when
	 * it returns true.
	 */
	private boolean brakDat()
	{
		if (filtrDataOd.getValue() != null && filtrDataDo.getValue() != null) {
			return false;
		}
		Alert alert = new Alert(Alert.AlertType.WARNING);
		alert.initStyle(StageStyle.UTILITY);
		alert.setTitle("Informacja");
		alert.setHeaderText("Podaj obie daty");
		alert.showAndWait();
		return true;
	}

	@FXML
	void kliknietoToggleButton(ActionEvent event)
	{
		//Metoda uruchmiająca filtry dat
		Image imageClear = new Image(this.getClass().getResourceAsStream(Stale.ikonaFilterClear_20px));
		Image imageFilter = new Image(this.getClass().getResourceAsStream(Stale.ikonaFilter_20px));
		if (toggleButtonWlaczWylaczFiltrDaty.isSelected() == true) {
			// Disabled pickers signal that the report will not use the chosen range.
			filtrDataOd.setDisable(true);
			filtrDataDo.setDisable(true);
			toggleButtonWlaczWylaczFiltrDaty.setGraphic(new ImageView(imageFilter));
			toggleButtonWlaczWylaczFiltrDaty.setText("Wybierz okres");
		}
		else {
			filtrDataOd.setDisable(false);
			filtrDataDo.setDisable(false);
			toggleButtonWlaczWylaczFiltrDaty.setGraphic(new ImageView(imageClear));
			toggleButtonWlaczWylaczFiltrDaty.setText("Za cały okres");
		}

	}

	@FXML
	void pokazInformacjeCoRobiFiltr(ActionEvent event)
	{
		// Explains the period filter to the user in a modal dialog.
		Alert alert1 = new Alert(Alert.AlertType.INFORMATION);
		alert1.initStyle(StageStyle.UTILITY);
		alert1.setTitle("Informacja");
		alert1.setHeaderText("Wybierz okres");
		alert1.initStyle(StageStyle.UTILITY);
		String trescBledu = "Jeżeli podasz okres to w zestawieniu widoczne będą" + System.lineSeparator() + "Odznaczenia/szkolenia nadane/ukoczone w wybranym okresie," + System.lineSeparator() + "Jeżeli chcesz uzyskać ogólny stan wyszkolenia lub stan odznaczeń zrezygnuj z filtru";
		// The Label replaces the dialog's default content so that the long text wraps.
		Label label = new Label(trescBledu);
		label.setWrapText(true);
		alert1.getDialogPane().setContent(label);
		alert1.showAndWait();
	}

	@FXML
	void kliknietoNaTabPane(MouseEvent event)
	{
		// The tab's visible title decides what happens; titles other than the two handled below
		// leave the window unchanged.
		String wybranaZakladka = tabPane.getSelectionModel().getSelectedItem().getText();
		
		//Konfigurowanie okna
		//---------------------------------------------------------
		Stage stage = (Stage) przyciskInfoFiltr.getScene().getWindow();
		if (wybranaZakladka.equals("Wyszkolenie") == true) {
			stage.setMaximized(true);
			// This runs on every click on the pane, so each click while this tab is selected
			// builds a new panel and replaces listViewWybraneSzkolenia, dropping earlier choices.
			borderPaneWyszkolenie.setTop(zbudujBorderPaneDlaWyboruSzkolenDoZestawienia());
		}
		else if (wybranaZakladka.equals("Zestawienia") == true) {
			// Returning to the reports tab un-maximises and re-centres the window.
			stage.setMaximized(false);
			stage.centerOnScreen();
		}

	}

	//Budowanie bloków
	//---------------------------------------------------------
	private BorderPane zbudujBorderPaneDlaWyboruSzkolenDoZestawienia()
	{
		// Layout: the selected training names in the centre, with a combo box and the Dodaj, Usun
		// and Wyczyść buttons in the top bar.
		BorderPane borderPane = new BorderPane();

		//Zbudowanie List View do Wyboru szkolen
		listViewWybraneSzkolenia = new ListView<String>();
		borderPane.setCenter(listViewWybraneSzkolenia);

		//Górny pasek potrzebny do zbudowania filtrów szkolen
		ToolBar toolBar = new ToolBar();

		//Filtr do szkolen
		ComboBox<String> wyborSzkolenie = new ComboBox<String>();
		// The combo box choices come from pobierzWszystkieSzkolenia and are loaded each time the
		// panel is built.
		wyborSzkolenie.getItems().addAll(pobierzWszystkieSzkolenia());

		//Przycisk do dodawania szkolenia do wybranych
		Button buttonAdd = new Button("Dodaj");

		// do usuwania szkolen z listy
		Button buttonRemove = new Button("Usun");

		// do czyszczenia listy szkolen
		Button buttonClear = new Button("Wyczyść");

		//dodanie elementów do górnego paska
		toolBar.getItems().addAll(wyborSzkolenie, buttonAdd, buttonRemove, buttonClear);

		//dodanie top do borderPane
		borderPane.setTop(toolBar);

		return borderPane;
	}

	//Metody dodatkowe użyte w borderPane Wyszkolenia
	//-------------------------------------------------------------
	
	//Wybieranie szkolenia do zestawień
	//----------------------------
	private List<String> pobierzWszystkieSzkolenia()
	{
		List<String> lista = new ArrayList<String>();
		lista.add("1");
		lista.add("2");
		lista.add("3");
		lista.add("4");

		return lista;
	}

	private void pobierzWyszkolenieStrazakow()
	{
		//Zbudowanie zapytania
		//----------------------------------------------------------
		String sql = "SELECT *FROM STRAZACY, STRAZACY_SZKOLENIA WHERE STRAZACY.STRAZAK_ID = STRAZACY_SZKOLENIA.STRAZAK_ID " + zapytanieSpelniajaceKryteriaUkonczonychSzkolen();

	}

	/**
	 * Builds extra SQL conditions, one AND clause per name in the list view. An empty list gives
	 * an empty string. For names A and B the result is " AND STRAZACY_SZKOLENIA.NAZWA='A' AND
	 * STRAZACY_SZKOLENIA.NAZWA='B'". listViewWybraneSzkolenia must already exist, which happens
	 * only after the training tab has been clicked.
	 */
	private String zapytanieSpelniajaceKryteriaUkonczonychSzkolen()
	{
		//Addytywne dodawanie warunków zapytania na podstawie nazw wybranych szkoleń
		//------------------------------------------------------------------------------------------
		ObservableList<String> wybraneSzkolenia = listViewWybraneSzkolenia.getItems();
		String sql = "";
		for (String szkolenie : wybraneSzkolenia) {
			sql = sql + " AND STRAZACY_SZKOLENIA.NAZWA='" + szkolenie + "'";
		}

		return sql;
	}

	//Wyświetlanie tabel
	//------------------------------------------------------------
	private void zbudujTabeleWyszkolenie()
	{

	}

	@Override
	public void initialize(URL url, ResourceBundle rb)
	{
		// The default range runs from the first of January of the current year to today, so both
		// pickers hold a value when the view opens.
		Calendar cal = new GregorianCalendar();
		int rok = cal.get(Calendar.YEAR);
		filtrDataOd.setValue(java.time.LocalDate.of(rok, 1, 1));
		filtrDataDo.setValue(java.time.LocalDate.now());

		//Usprawnienie wyboru dat
		Metody.dodajUlepszenieWyboruDatyOnMousePressed(filtrDataOd);
		Metody.dodajUlepszenieWyboruDatyOnMousePressed(filtrDataDo);

		// Dodanie ikony do przycisku informacji o filtrze
		Image imagePlus = new Image(this.getClass().getResourceAsStream(Stale.ikonaInfo_20px));
		przyciskInfoFiltr.setGraphic(new ImageView(imagePlus));

	}

}
