/*
 * Drives the JavaFX form for adding or editing one action record and its six child lists:
 * participants, people who came on the alarm, motor equipment, hand equipment, vehicles and other
 * services. The tryb string decides how data is saved. When adding, child items live only in
 * observable lists until a save inserts the main row and then every child row in one transaction.
 * When editing, przekazIdentyfikator loads everything from the Derby database, each later child
 * add, edit or delete is written at once, and a save only updates the main row. Small modal
 * dialogs receive this controller and work on its lists.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Akcje;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.Spinner;
import javafx.scene.control.SpinnerValueFactory;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Inne_Funkcje.Utils.OknoDialogowe;
import pl.zaldetec.Komponenty.Menu.PrzyciskMenuWTabeli;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaInnaSluzbaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaPojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetRecznyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetSilnikowyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikAlarmuFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikFx;
import pl.zaldetec.Moduly.Modul_PanelGlowny.PanelGlownyKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class AkcjaFormularzKontroler implements Initializable {

	private final static Logger log = Logger.getLogger(AkcjaFormularzKontroler.class);

	/**
	 * Holds DODAWANIE or EDYTOWANIE in the shown code, and przekazIdentyfikator switches it to
	 * EDYTOWANIE. edytujAkcje sends every value other than DODAWANIE to the update path, while the
	 * delete helpers act only on these two exact values.
	 */
	private String tryb = "DODAWANIE";

	/**
	 * Holds the main record's values. Its name property is bound both ways to tekstNazwa in
	 * binding(), and its identifier picks the row that the loaders and the update query work on.
	 */
	private AkcjaFx akcjaFx = new AkcjaFx();

	/**
	 * Backing lists of the six tables. Each is given to its TableView with setItems, so adding,
	 * replacing or removing an element here is exactly what the table shows. In adding mode these
	 * lists are the only copy of child rows until dodajDoBazyDanych writes them.
	 */
	private ObservableList<AkcjaUczestnikFx> uczestnicy = FXCollections.observableArrayList();
	private ObservableList<AkcjaUczestnikAlarmuFx> uczestnicyAlarmu = FXCollections.observableArrayList();

	private ObservableList<AkcjaSprzetSilnikowyFx> sprzetSilnikowy = FXCollections.observableArrayList();
	private ObservableList<AkcjaSprzetRecznyFx> sprzetReczny = FXCollections.observableArrayList();
	private ObservableList<AkcjaPojazdFx> pojazdyWAkcji = FXCollections.observableArrayList();
	private ObservableList<AkcjaInnaSluzbaFx> inneSluzbyWAkcji = FXCollections.observableArrayList();

	/**
	 * Rebuilt on every validation run with one line per missing required field, and shown as the
	 * content of the error alert.
	 */
	private String komunikatBledu = "";

	/**
	 * Set to true only after a successful save in either mode. zatwierdzIZamknij resets it before
	 * saving and closes the window only if it ends up true.
	 */
	private boolean flagaZamknijOkno=false;

	private PanelGlownyKontroler panelGlownyKontroler;

	@FXML
	private AnchorPane panelDaneOsobowe;

	@FXML
	private Label labelMiejscowosc;

	@FXML
	private Label labelNumerPosesji;

	@FXML
	private Label labelStatystyka;

	@FXML
	private Label labelCzasZaalarmowania;

	@FXML
	private Label labelTerenAkcji;

	@FXML
	private Label labelLiczbaPoszkodowanych;

	@FXML
	private Label labelUlica;

	@FXML
	private Label labelRodzaj;

	@FXML
	private Label labelNumerMeldunku;

	@FXML
	private Label labelUwagi;

	@FXML
	private Label labelWlasciciel;

	@FXML
	private Label labelObiekt;

	@FXML
	private Label labelNazwa;

	@FXML
	private TabPane panelZakladekSprzet;

	@FXML
	private Tab zakladkaSprzetSilnikowy;

	@FXML
	private Tab zakladkaSprzetReczny;

	@FXML
	private ComboBox<String> wyborMiejscowosc;

	@FXML
	private TextField tekstUlica;

	@FXML
	private TextField tekstNumerPosesji;

	@FXML
	private TextField tekstNazwa;

	@FXML
	private TextField tekstUwagi;

	@FXML
	private TextField tekstNumerMeldunku;

	@FXML
	private TextField tekstWlasciciel;

	@FXML
	private TextField tekstObiekt;

	/**
	 * Raw ComboBox types for type, statistics and area. Their values are cast to String when
	 * edytujAkcje reads them.
	 */
	@FXML
	private ComboBox wyborRodzaj;

	@FXML
	private ComboBox wyborStatystyka;

	@FXML
	private ComboBox wyborTerenAkcji;

	@FXML
	private DatePicker dataAlarmu;

	@FXML
	private DatePicker dataRozpoczecia;

	@FXML
	private TextField tekstCzasRozpoczeciaGodziny;

	@FXML
	private TextField tekstCzasRozpoczeciaMinuty;

	@FXML
	private DatePicker dataZakonczenia;

	@FXML
	private TextField tekstCzasZakonczeniaGodziny;

	@FXML
	private TextField tekstCzasZakonczeniaMinuty;

	@FXML
	private Label labelCzasRozpoczecia;

	@FXML
	private Label labelCzasZakonczenia;

	@FXML
	private TextField tekstCzasTrwania;

	@FXML
	private Label labelCzasTrwania;

	@FXML
	private TextField tekstCzasAlarmuGodziny;

	@FXML
	private TextField tekstCzasAlarmuMinuty;

	/**
	 * Gets an integer value factory in ustawStyle. Before that, getValueFactory() returns nothing
	 * usable, so ustawStyle must run before any value is read from or written to this spinner.
	 */
	@FXML
	private Spinner<Integer> spinLiczbaPoszkodowanych;

	@FXML
	private TableView<AkcjaUczestnikFx> tabelaUczestnicy;

	@FXML
	private TableColumn<AkcjaUczestnikFx, String> kolumnaUczestnicyImieNazwisko;

	@FXML
	private TableColumn<AkcjaUczestnikFx, String> kolumnaUczestnicyCzasRozp;

	@FXML
	private TableColumn<AkcjaUczestnikFx, String> kolumnaUczestnicyCzasZako;

	@FXML
	private TableColumn<AkcjaUczestnikFx, String> kolumnaUczestnicyCzasUdzialu;

	@FXML
	private TableColumn<AkcjaUczestnikFx, String> kolumnaUczestnicyPojazd;

	@FXML
	private TableColumn<AkcjaUczestnikFx, String> kolumnaUczestnicyFunkcja;

	@FXML
	private TableColumn<AkcjaUczestnikFx, AkcjaUczestnikFx> kolumnaUczestnicyAkcja;

	@FXML
	private Button przyciskDodajUczestnika;

	@FXML
	private Button przyciskEdytujCzasWszystkimUczestnikom;

	@FXML
	private TableView<AkcjaUczestnikAlarmuFx> tabelaPrzybyliNaAlarm;

	@FXML
	private TableColumn<AkcjaUczestnikAlarmuFx, String> kolumnaPozostaliImieNazwisko;

	@FXML
	private TableColumn<AkcjaUczestnikAlarmuFx, AkcjaUczestnikAlarmuFx> kolumnaPozostaliAkcja;

	@FXML
	private Button przyciskDodajPozostalych;

	@FXML
	private TableView<AkcjaSprzetSilnikowyFx> tabelaSprzetSilnikowy;

	@FXML
	private TableColumn<AkcjaSprzetSilnikowyFx, String> kolumnSprzetSilnikowyNazwaSprzetu;

	@FXML
	private TableColumn<AkcjaSprzetSilnikowyFx, String> kolumnSprzetSilnikowyObslugujacy;

	@FXML
	private TableColumn<AkcjaSprzetSilnikowyFx, String> kolumnSprzetSilnikowyCzasUzycia;

	@FXML
	private TableColumn<AkcjaSprzetSilnikowyFx, String> kolumnSprzetSilnikowyZuzytePaliwo;

	@FXML
	private TableColumn<AkcjaSprzetSilnikowyFx, String> kolumnSprzetSilnikowyUwagi;

	@FXML
	private TableColumn<AkcjaSprzetSilnikowyFx, AkcjaSprzetSilnikowyFx> kolumnSprzetSilnikowyAkcja;

	@FXML
	private TableView<AkcjaSprzetRecznyFx> tabelaSprzetReczny;

	@FXML
	private TableColumn<AkcjaSprzetRecznyFx, String> kolumnSprzetRecznyNazwa;

	@FXML
	private TableColumn<AkcjaSprzetRecznyFx, String> kolumnSprzetRecznyLiczbaSztuk;

	@FXML
	private TableColumn<AkcjaSprzetRecznyFx, String> kolumnSprzetRecznyUwagi;

	@FXML
	private TableColumn<AkcjaSprzetRecznyFx, AkcjaSprzetRecznyFx> kolumnSprzetRecznyAkcja;

	@FXML
	private Button przyciskDodajSprzetSilnikowy;

	@FXML
	private Button przyciskDodajSprzetReczny;

	@FXML
	private TableView<AkcjaPojazdFx> tabelaPojazdy;

	@FXML
	private TableColumn<AkcjaPojazdFx, String> kolumnaPojazdyNazwa;

	@FXML
	private TableColumn<AkcjaPojazdFx, String> kolumnaPojazdyKilometry;

	@FXML
	private TableColumn<AkcjaPojazdFx, String> kolumnaPojazdyZuzytePaliwo;

	@FXML
	private TableColumn<AkcjaPojazdFx, String> kolumnaPojazdyUwagi;

	@FXML
	private TableColumn<AkcjaPojazdFx, AkcjaPojazdFx> kolumnaPojazdyAkcja;

	@FXML
	private Button przyciskDodajPojazd;

	@FXML
	private TableView<AkcjaInnaSluzbaFx> tabelaInneSluzby;

	@FXML
	private TableColumn<AkcjaInnaSluzbaFx, String> kolumnaInneSluzbyNazwa;

	@FXML
	private TableColumn<AkcjaInnaSluzbaFx, String> kolumnaInneSluzbyRodzaj;

	@FXML
	private TableColumn<AkcjaInnaSluzbaFx, String> kolumnaInneSluzbyNumerOperacyjny;

	@FXML
	private TableColumn<AkcjaInnaSluzbaFx, AkcjaInnaSluzbaFx> kolumnaInneSluzbyAkcja;

	@FXML
	private Button przyciskDodajInneSluzby;

	@FXML
	private TextArea tekstNotatka;

	@FXML
	private Button przyciskZatwierdz;

	@FXML
	private Button przyciskWniosekOEkwiwalent;

	/**
	 * Shows the typed name as a heading. generujNazweAkcji updates it on every key, and
	 * wyczyscFormularz blanks it.
	 */
	@FXML
	private Label labellNazwaAkcji;

	@FXML
    private Label labelBlad;
    
    @FXML
    private Button przyciskZatwierdzIZamknij;

    /**
     * Saves without closing. The close flag is set by a successful save, but nothing reads it on
     * this path.
     */
    @FXML
    void zatwierdz(ActionEvent event) {
    	edytujAkcje();
    }

	@FXML
	void zatwierdzIZamknij(ActionEvent event) 
	{
		// Reset first, so that a true left over from an earlier successful save cannot close the
		// window after a failed one.
		flagaZamknijOkno=false;
		edytujAkcje();
		// Can be true here only through the success paths of dodajDoBazyDanych and
		// zaktualizujWBazieDanych. A failed validation or a caught SQL error keeps the window
		// open.
		if(flagaZamknijOkno==true) 
		{
			// Any control on the form leads to the same window; the Zatwierdz button is simply
			// used to reach the Stage.
			Stage stage = (Stage) przyciskZatwierdz.getScene().getWindow();
			stage.close();
		}
	}

	@FXML
	void generujNazweAkcji(KeyEvent event) {
		// Runs on every key event in the name field, so the heading label follows the text as it
		// is typed.
		String nazwaAkcji = tekstNazwa.getText();
		labellNazwaAkcji.setText(nazwaAkcji);
		
		// Only names longer than three characters start the date suggestion. A four-character name
		// already sets the pickers, overwriting dates the user picked, while names of up to three
		// characters leave them alone.
		if (nazwaAkcji.length() > 3) {
			LocalDate sugerowanaData = Metody.pobierzDateNaPodstawieNazwy(nazwaAkcji);

			// The single date from Metody.pobierzDateNaPodstawieNazwy goes into the alarm, start
			// and end pickers alike.
			dataAlarmu.setValue(sugerowanaData);
			dataRozpoczecia.setValue(sugerowanaData);
			dataZakonczenia.setValue(sugerowanaData);
		}
	}

    /**
     * Opens the vehicle dialog in add mode. przekazObiekt receives only this controller, while the
     * edit entry in konfigurujTabelePojazdy also passes the row position.
     */
    @FXML
    void dodajPojazd(ActionEvent event) 
    {
    	try 
		{			
			FXMLLoader fxmlLoader =new FXMLLoader();
			// The leading slash makes the path absolute from the classpath root, not relative to
			// this class's package.
			fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjePojazdyDodaj_Wyglad.fxml"));

			// load() builds the scene graph and creates the controller declared in the FXML, so
			// getController gives a usable object only after this call.
			Scene scene = new Scene((Parent) fxmlLoader.load());
			AkcjePojazdyKontroler kontroler = fxmlLoader.getController();
			kontroler.przekazObiekt(this);
			
			Stage stage = new Stage();

			// Every dialog here uses the same stylesheet constant from Stale. If that resource is
			// missing, the whole application exits with status -1 instead of opening an unstyled
			// window.
			URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
			if (url == null) {
				log.error("Resource not found. Aborting.");
				System.exit(-1);
			}
			String css = url.toExternalForm();
			scene.getStylesheets().add(css);

			stage.setTitle("Dodaj Pojazd");
			stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));  
			stage.setScene(scene);
			// APPLICATION_MODAL blocks input to every other window of the application while the
			// dialog is open. show() still returns at once, so this handler does not wait for the
			// dialog to finish.
			stage.initModality(Modality.APPLICATION_MODAL); 
			stage.setResizable(false);

			stage.show();
			// Applied after show(), to the stage that is already on screen.
			Metody.dodajMonitOZamknieciOkna(stage);
		}
		catch (IOException e) 
		{ log.error(e);	}
	}
    
    /**
     * Follows the same dialog pattern as dodajPojazd, for the other-services FXML and
     * AkcjeInneSlubyKontroler, in add mode with no row position.
     */
    @FXML
	void dodajInneSluzby(ActionEvent event) 
	{
    	try 
		{			
			FXMLLoader fxmlLoader =new FXMLLoader();
			fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjeInneSluzby_Wyglad.fxml"));

			Scene scene = new Scene((Parent) fxmlLoader.load());
			AkcjeInneSlubyKontroler kontroler = fxmlLoader.getController();
			kontroler.przekazObiekt(this);
			
			Stage stage = new Stage();

			URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
			if (url == null) {
				log.error("Resource not found. Aborting.");
				System.exit(-1);
			}
			String css = url.toExternalForm();
			scene.getStylesheets().add(css);

			stage.setTitle("Dodaj Pojazd");
			stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));  
			stage.setScene(scene);
			stage.initModality(Modality.APPLICATION_MODAL); 
			stage.setResizable(false);

			stage.show();
			Metody.dodajMonitOZamknieciOkna(stage);
		}
		catch (IOException e) 
		{ log.error(e);	}
		
	}

    /**
     * Opens the dialog for people who came on the alarm, following the same loader, stylesheet and
     * modality steps as the other add dialogs.
     */
    @FXML
    void dodajStrazakowPrzybylychNaAlarm(ActionEvent event) 
    {
    	try 
		{			
			FXMLLoader fxmlLoader =new FXMLLoader();
			fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjePrzybyliNaAlarmDodaj_Wyglad.fxml"));

			Scene scene = new Scene((Parent) fxmlLoader.load());
			// Gets this controller without a row position. The table's edit entry passes the row
			// index as well.
			AkcjeUczestnicyAlarmuKontroler kontroler = fxmlLoader.getController();
			kontroler.przekazObiekt(this);
			
			Stage stage = new Stage();

			URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
			if (url == null) {
				log.error("Resource not found. Aborting.");
				System.exit(-1);
			}
			String css = url.toExternalForm();
			scene.getStylesheets().add(css);

			stage.setTitle("Dodaj Pozostałych Uczestników");
			stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));  
			stage.setScene(scene);
			stage.initModality(Modality.APPLICATION_MODAL); 
			stage.setResizable(false);

			stage.show();
			Metody.dodajMonitOZamknieciOkna(stage);
		}
		catch (IOException e) { log.error(e);	}
	}

    @FXML
    void dodajSprzetReczny(ActionEvent event) 
    {
    	// Selects the hand-equipment tab first, so the table that receives the new row is the
    	// visible one.
    	panelZakladekSprzet.getSelectionModel().select(zakladkaSprzetReczny);
    	
    	try 
		{			
			FXMLLoader fxmlLoader =new FXMLLoader();
			fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjeSprzetRecznyDodaj_Wyglad.fxml"));

			Scene scene = new Scene((Parent) fxmlLoader.load());
			AkcjeSprzetRecznyKontroler kontroler = fxmlLoader.getController();
			kontroler.przekazObiekt(this);
			
			Stage stage = new Stage();

			URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
			if (url == null) {
				log.error("Resource not found. Aborting.");
				System.exit(-1);
			}
			String css = url.toExternalForm();
			scene.getStylesheets().add(css);

			stage.setTitle("Dodaj Sprzęt ręczny");
			stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));  
			stage.setScene(scene);
			stage.initModality(Modality.APPLICATION_MODAL); 
			stage.setResizable(false);

			stage.show();
			Metody.dodajMonitOZamknieciOkna(stage);
		}
		catch (IOException e) { log.error(e);	}
		
		
	
    }

    @FXML
    void dodajSprzetSilnikowy(ActionEvent event) 
    {
    	// Selects the motor-equipment tab first, so the table that receives the new row is the
    	// visible one.
    	panelZakladekSprzet.getSelectionModel().select(zakladkaSprzetSilnikowy);
    	
    	try 
		{			
			FXMLLoader fxmlLoader =new FXMLLoader();
			fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjeSprzetSilnikowyDodaj_Wyglad.fxml"));

			Scene scene = new Scene((Parent) fxmlLoader.load());
			AkcjeSprzetSilnikowyKontroler kontroler = fxmlLoader.getController();
			kontroler.przekazObiekt(this);
			
			Stage stage = new Stage();

			URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
			if (url == null) {
				log.error("Resource not found. Aborting.");
				System.exit(-1);
			}
			String css = url.toExternalForm();
			scene.getStylesheets().add(css);

			stage.setTitle("Dodaj Sprzęt silnikowy");
			stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));  
			stage.setScene(scene);
			stage.initModality(Modality.APPLICATION_MODAL); 
			stage.setResizable(false);

			stage.show();
			Metody.dodajMonitOZamknieciOkna(stage);
		}
		catch (IOException e) { log.error(e);	}
		
		
	
    }

	/**
	 * Opens the participant dialog in add mode, but first stores the form's current action times
	 * in akcjaFx.
	 */
	@FXML
	void otworzFormularzDodawaniaUczestnika(ActionEvent event) {

		// Both pickers must hold a date, because getValue() is formatted with no null check. The
		// text joins date, hour and minute with no padding. For example, hour field 7 and minute
		// field 30 give the formatted date followed by " 7:30.00".
		String daneCzasRozpoczecia = dataRozpoczecia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));

		daneCzasRozpoczecia = daneCzasRozpoczecia + " " + tekstCzasRozpoczeciaGodziny.getText() + ":"
				+ tekstCzasRozpoczeciaMinuty.getText() + ".00";
		String daneCzasZakonczenia = dataZakonczenia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));

		daneCzasZakonczenia = daneCzasZakonczenia + " " + tekstCzasZakonczeniaGodziny.getText() + ":"
				+ tekstCzasZakonczeniaMinuty.getText() + ".00";

		// Writes start, end and duration into akcjaFx before the dialog opens, so the controller
		// handed to the dialog already carries the form's current times.
		akcjaFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(daneCzasRozpoczecia));
		akcjaFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(daneCzasZakonczenia));
		akcjaFx.setCzasTrwania(tekstCzasTrwania.getText());

		try {
			FXMLLoader fxmlLoader = new FXMLLoader();
			fxmlLoader.setLocation(this.getClass()
					.getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjeUczestnicyWyglad.fxml"));

			Scene scene = new Scene((Parent) fxmlLoader.load());
			AkcjeUczestnicyKontroler kontroler = fxmlLoader.getController();
			// The single-argument przekazObiekt is the add path. The table's edit entry calls the
			// two-argument form with a position.
			kontroler.przekazObiekt(this);

			Stage stage = new Stage();

			URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
			if (url == null) {
				log.error("Resource not found. Aborting.");
				System.exit(-1);
			}
			String css = url.toExternalForm();
			scene.getStylesheets().add(css);

			stage.setTitle("Dodaj Uczestnika");
			stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
			stage.setScene(scene);
			stage.initModality(Modality.APPLICATION_MODAL);
			stage.setResizable(false);

			stage.show();
			Metody.dodajMonitOZamknieciOkna(stage);
		}

		catch (IOException e) {
			log.error(e);
		}
	}

	/**
	 * Delegates to edytujCzasyUczestnikom, which opens the bulk time dialog.
	 */
	@FXML
	void edytujCzasWszystkimUczestnikom(ActionEvent event) {
		edytujCzasyUczestnikom();
	}

	/**
	 * Key events in the time fields recompute the duration, so it follows every typed change.
	 */
	@FXML
	void wyliczCzasUdzialu(KeyEvent event) {
		odejmowanieCzasu();
	}

	/**
	 * A date change also recomputes the duration, because the duration depends on both pickers as
	 * well as the four time fields.
	 */
	@FXML
	void zmienionoDate(ActionEvent event) {
		odejmowanieCzasu();
	}

	/**
	 * Handles the key-released logic for the start hour. It trims overlong text, pads a single
	 * digit on TAB, moves focus to the minutes once two characters are in, steps the caret
	 * forward, and recomputes the duration.
	 */
	@FXML
	void wpisujeGodzinyRozpoczecie(KeyEvent event) {
		// flaga records that this event has already moved the caret from 0 to 1. It stops the
		// later check from pushing the caret straight on to 2 within the same key event.
		boolean flaga = true;
		KeyCode key = event.getCode();
		// Only the start-hour handler empties a value longer than two characters; the end and
		// alarm handlers do not have this step.
		if (tekstCzasRozpoczeciaGodziny.getText().length() > 2) {
			tekstCzasRozpoczeciaGodziny.setText("");
		}
		// Pads a single digit when the user tabs away, for example "7" becomes "07".
		if (tekstCzasRozpoczeciaGodziny.getText().length() == 1 && key == KeyCode.TAB) {
			String tekst = tekstCzasRozpoczeciaGodziny.getText();
			tekst = "0" + tekst;
			tekstCzasRozpoczeciaGodziny.setText(tekst);
		}
		// With the caret after the second character the hour counts as complete, and focus jumps
		// to the minute field.
		if (tekstCzasRozpoczeciaGodziny.getCaretPosition() == 2) {
			tekstCzasRozpoczeciaMinuty.requestFocus();
		}
		// Keys reported as parentheses are left out of both caret moves.
		if (tekstCzasRozpoczeciaGodziny.getCaretPosition() == 0 && key != KeyCode.RIGHT_PARENTHESIS
				&& key != KeyCode.LEFT_PARENTHESIS) {
			tekstCzasRozpoczeciaGodziny.positionCaret(1);
			flaga = false;
		}
		if (tekstCzasRozpoczeciaGodziny.getCaretPosition() == 1 && key != KeyCode.RIGHT_PARENTHESIS
				&& key != KeyCode.LEFT_PARENTHESIS) {
			if (flaga)
				tekstCzasRozpoczeciaGodziny.positionCaret(2);
		}
		// Recomputed after every key, so tekstCzasTrwania follows the hour as it is typed.
		odejmowanieCzasu();
	}

	/**
	 * Follows the same padding, focus and caret rules as the start-hour handler, but without
	 * emptying overlong text. It also recomputes the duration.
	 */
	@FXML
	void wpisujeGodzinyZakonczenie(KeyEvent event) {
		boolean flaga = true;
		KeyCode key = event.getCode();
		if (tekstCzasZakonczeniaGodziny.getText().length() == 1 && key == KeyCode.TAB) {
			String tekst = tekstCzasZakonczeniaGodziny.getText();
			tekst = "0" + tekst;
			tekstCzasZakonczeniaGodziny.setText(tekst);
		}
		if (tekstCzasZakonczeniaGodziny.getCaretPosition() == 2) {
			tekstCzasZakonczeniaMinuty.requestFocus();
		}
		if (tekstCzasZakonczeniaGodziny.getCaretPosition() == 0 && key != KeyCode.RIGHT_PARENTHESIS
				&& key != KeyCode.LEFT_PARENTHESIS) {
			tekstCzasZakonczeniaGodziny.positionCaret(1);
			flaga = false;
		}
		if (tekstCzasZakonczeniaGodziny.getCaretPosition() == 1 && key != KeyCode.RIGHT_PARENTHESIS
				&& key != KeyCode.LEFT_PARENTHESIS) {
			if (flaga)
				tekstCzasZakonczeniaGodziny.positionCaret(2);
		}
		odejmowanieCzasu();
	}

	/**
	 * Uses the same padding, focus and caret rules for the alarm hour. It does not recompute the
	 * duration, because odejmowanieCzasu reads only the start and end fields.
	 */
	@FXML
	void wpisujeGodziny(KeyEvent event) {
		boolean flaga = true;
		KeyCode key = event.getCode();
		if (tekstCzasAlarmuGodziny.getText().length() == 1 && key == KeyCode.TAB) {
			String tekst = tekstCzasAlarmuGodziny.getText();
			tekst = "0" + tekst;
			tekstCzasAlarmuGodziny.setText(tekst);
		}
		if (tekstCzasAlarmuGodziny.getCaretPosition() == 2) {
			tekstCzasAlarmuMinuty.requestFocus();
		}
		if (tekstCzasAlarmuGodziny.getCaretPosition() == 0 && key != KeyCode.RIGHT_PARENTHESIS
				&& key != KeyCode.LEFT_PARENTHESIS) {
			tekstCzasAlarmuGodziny.positionCaret(1);
			flaga = false;
		}
		if (tekstCzasAlarmuGodziny.getCaretPosition() == 1 && key != KeyCode.RIGHT_PARENTHESIS
				&& key != KeyCode.LEFT_PARENTHESIS) {
			if (flaga)
				tekstCzasAlarmuGodziny.positionCaret(2);
		}
	}

	// ---------------------------------- Pomocnicze metody ---------------------------------
	private void edytujAkcje() 
	{
		// True means all required fields are present. walidacjaUzupelnionychPol can only turn it
		// false.
		boolean flagaBlad = true;

		flagaBlad = walidacjaUzupelnionychPol(flagaBlad);
		
		if (flagaBlad) {
			// Clears the inline error text from an earlier failed attempt.
			labelBlad.setText("");

			String daneNazwa = tekstNazwa.getText();
			String daneRodzaj = (String) wyborRodzaj.getValue();
			String daneNumerMeldunku = tekstNumerMeldunku.getText();
			String daneUwagi = tekstUwagi.getText();

			String daneMiejscowosc = wyborMiejscowosc.getValue();
			String daneUlica = tekstUlica.getText();
			String daneNumerPosesji = tekstNumerPosesji.getText();
			String daneStatystyka = (String) wyborStatystyka.getValue();
			// Builds each timestamp as text, the date as yyyy-MM-dd followed by hour, colon,
			// minute and ".00". Hours 08 and minutes 05 give the date plus " 08:05.00". Validation
			// has already ensured the date and both time fields are non-empty.
			String daneCzasAlarmu = dataAlarmu.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
			daneCzasAlarmu = daneCzasAlarmu + " " + tekstCzasAlarmuGodziny.getText() + ":"
					+ tekstCzasAlarmuMinuty.getText() + ".00";
			String daneCzasRozpoczecia = dataRozpoczecia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
			daneCzasRozpoczecia = daneCzasRozpoczecia + " " + tekstCzasRozpoczeciaGodziny.getText() + ":"
					+ tekstCzasRozpoczeciaMinuty.getText() + ".00";
			String daneCzasZakonczenia = dataZakonczenia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
			daneCzasZakonczenia = daneCzasZakonczenia + " " + tekstCzasZakonczeniaGodziny.getText() + ":"
					+ tekstCzasZakonczeniaMinuty.getText() + ".00";
			String daneCzasTrwania = tekstCzasTrwania.getText();

			String daneTerenAkcji = (String) wyborTerenAkcji.getValue();
			// The spinner's Integer is turned into text here and parsed back with Integer.parseInt
			// when it is stored in akcjaFx.
			String daneLiczbaPoszkodowanych = spinLiczbaPoszkodowanych.getValue().toString();
			String daneObiekt = tekstObiekt.getText();
			String daneWlasciciel = tekstWlasciciel.getText();
			String daneNotatka = tekstNotatka.getText();
			
			// A real null and the literal text "null" are both stored as an empty string. The
			// ComboBox values are null when nothing is selected.
			if ("null".equals(daneNazwa) || daneNazwa==null ) 
			{daneNazwa = "";}
			if ("null".equals(daneRodzaj) || daneRodzaj==null ) 
			{daneRodzaj = "";}
			if ("null".equals(daneNumerMeldunku) || daneNumerMeldunku==null ) 
			{daneNumerMeldunku = "";}
			if ("null".equals(daneNotatka) || daneNotatka==null ) 
			{daneNotatka = "";}
			if ("null".equals(daneUwagi) || daneUwagi==null ) 
			{daneUwagi = "";}
			if ("null".equals(daneMiejscowosc) || daneMiejscowosc==null ) 
			{daneMiejscowosc = "";}
			if ("null".equals(daneUlica) || daneUlica==null ) 
			{daneUlica = "";}
			if ("null".equals(daneNumerPosesji) || daneNumerPosesji==null ) 
			{daneNumerPosesji = "";}
			if ("null".equals(daneObiekt) || daneObiekt==null ) 
			{daneObiekt = "";}
			if ("null".equals(daneWlasciciel) || daneWlasciciel==null ) 
			{daneWlasciciel = "";}
			if ("null".equals(daneStatystyka) || daneStatystyka==null ) 
			{daneStatystyka = "";}
			if ("null".equals(daneTerenAkcji) || daneTerenAkcji==null ) 
			{daneTerenAkcji = "";}
			if ("null".equals(daneLiczbaPoszkodowanych) || daneLiczbaPoszkodowanych==null ) 
			{daneLiczbaPoszkodowanych = "";}
			if ("null".equals(daneCzasAlarmu) || daneCzasAlarmu==null) 
			{daneCzasAlarmu = "";}
			

			akcjaFx.setNazwa(daneNazwa);
			akcjaFx.setRodzaj(daneRodzaj);
			akcjaFx.setNumerMeldunku(daneNumerMeldunku);
			akcjaFx.setUwagi(daneUwagi);

			akcjaFx.setMiejscowosc(daneMiejscowosc);
			akcjaFx.setUlica(daneUlica);
			akcjaFx.setNumerPosesji(daneNumerPosesji);

			akcjaFx.setStatystyka(daneStatystyka);

			akcjaFx.setCzasAlarmu(KonwerterDatyICzasu.convertStringToTimestamp(daneCzasAlarmu));
			akcjaFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(daneCzasRozpoczecia));
			akcjaFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(daneCzasZakonczenia));
			akcjaFx.setCzasTrwania(daneCzasTrwania);

			akcjaFx.setTerenAkcji(daneTerenAkcji);
			// parseInt gets the text form of the spinner's integer, so it always sees a plain
			// decimal number.
			akcjaFx.setLiczbaPoszkodowanych(Integer.parseInt(daneLiczbaPoszkodowanych));
			akcjaFx.setObiekt(daneObiekt);
			akcjaFx.setWlasciciel(daneWlasciciel);
			akcjaFx.setNotatka(daneNotatka);

			// Any tryb other than DODAWANIE takes the update path.
			if (tryb.equals("DODAWANIE")) {
				dodajDoBazyDanych();
			} else {
				zaktualizujWBazieDanych();
			}

		}

		else {
			// On the failure path the label shows a short notice and a blocking alert lists each
			// missing field from komunikatBledu. Nothing is written, and flagaZamknijOkno stays as
			// it was.
			labelBlad.setText("Wymagane pola nie zostały uzupełnione!");
			Alert alert = new Alert(Alert.AlertType.ERROR);
			alert.setTitle("Wiadomość");
			alert.setHeaderText("Błąd! uzupełnij wymagane pola");
			alert.initStyle(StageStyle.UTILITY);
			alert.setContentText(komunikatBledu);
			alert.showAndWait();
		}
	}

	/**
	 * Inserts the main row and then every child row over one connection with auto-commit off.
	 * Either the commit makes them all permanent, or the rollback in finally discards the
	 * statements already run when an exception cut the sequence short.
	 */
	private void dodajDoBazyDanych() 
	{
		Connection connection = null;
		Statement statement = null;

		try 
		{
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			// With auto-commit off, the main insert and all child inserts form one transaction.
			connection.setAutoCommit(false);
			statement = connection.createStatement();
			// RETURN_GENERATED_KEYS lets getGeneratedKeys return the key the database created for
			// the new action row.
			statement.execute(akcjaFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);

			ResultSet resultSet = statement.getGeneratedKeys();

			// Stays 0 if no key comes back, and the child rows are then written with action
			// identifier 0.
			int identyfikatorPozycji = 0;
			if (resultSet.next()) {
				identyfikatorPozycji = resultSet.getInt(1);
			}

			// Each child gets the new action key before its own insert query is built, so that
			// query links it to this action. The lists are written in a fixed order: participants,
			// alarm arrivals, motor equipment, hand equipment, vehicles, then other services.
			for (int i = 0; i < uczestnicy.size(); i++) 
			{
				uczestnicy.get(i).setIdentyfikatorAkcji(identyfikatorPozycji);
				statement.execute(uczestnicy.get(i).getInsertQuery());
			}

			for (int i = 0; i < uczestnicyAlarmu.size(); i++) 
			{
				uczestnicyAlarmu.get(i).setIdentyfikatorAkcji(identyfikatorPozycji);
				statement.execute(uczestnicyAlarmu.get(i).getInsertQuery());
			}

			for (int i = 0; i < sprzetSilnikowy.size(); i++) 
			{
				sprzetSilnikowy.get(i).setIdentyfikatorAkcji(identyfikatorPozycji);
				statement.execute(sprzetSilnikowy.get(i).getInsertQuery());
			}

			for (int i = 0; i < sprzetReczny.size(); i++) 
			{
				sprzetReczny.get(i).setIdentyfikatorAkcji(identyfikatorPozycji);
				statement.execute(sprzetReczny.get(i).getInsertQuery());
			}

			for (int i = 0; i < pojazdyWAkcji.size(); i++) 
			{
				pojazdyWAkcji.get(i).setIdentyfikatorAkcji(identyfikatorPozycji);
				statement.execute(pojazdyWAkcji.get(i).getInsertQuery());
			}
			
			for (int i = 0; i < inneSluzbyWAkcji.size(); i++) 
			{
				inneSluzbyWAkcji.get(i).setIdentyfikatorAkcji(identyfikatorPozycji);
				statement.execute(inneSluzbyWAkcji.get(i).getInsertQuery());
			}
			// Reached only if every insert returned without an exception; any failure jumps
			// straight to a catch block.
			connection.commit();

			Metody.wyswietlAlertZapisanoDane();

			// Clears the form and its lists after the commit, so pressing save again does not
			// insert the same children a second time.
			wyczyscFormularz();

			// Both flags are set only after the commit, so a failed insert neither raises the
			// shared refresh flag nor closes the window.
			Stale.informacjaOPotrzebieOdswiezeniaTabeli=true;
			flagaZamknijOkno=true;

			// Reloads the choice lists, so a locality first used in the action just saved now
			// appears in wyborMiejscowosc, whose options come from AKCJE.
			pobierzOpcjeWyboruZBazyDanych();

		} 
		catch (SQLException s) 
		{ 
			log.error(s);
			// SQL errors are logged and also shown to the user with the driver's message; any
			// other exception is only logged.
			OknoDialogowe.errorDialog("Błąd! nie udało się zapisać akcji" + System.lineSeparator() + s.getMessage());
		} 
		catch (Exception e) { log.error(e); } 
		finally 
		{
			// po zatwierdzeniu nic nie wycofuje; po błędzie wycofuje wszystkie wiersze zapisu
			try {
			connection.rollback();
			connection.close();
			} catch (SQLException e) 
			{log.error(e);}
		}

	}

	/**
	 * Returns the form to the state of a new action: empty lists, cleared texts and selections,
	 * today's dates, and the spinner at 1. Clearing tekstNazwa also empties the name in akcjaFx
	 * through the two-way binding.
	 */
	private void wyczyscFormularz() {
		wyczyscListy();
		tekstNazwa.clear();
		labellNazwaAkcji.setText("");
		wyborRodzaj.getSelectionModel().clearSelection();
		wyborTerenAkcji.getSelectionModel().clearSelection();
		wyborRodzaj.getSelectionModel().clearSelection();
		wyborMiejscowosc.getSelectionModel().clearSelection();
		// The locality box accepts typed text, so its editor is cleared as well as its selection.
		wyborMiejscowosc.getEditor().clear();
		
		dataAlarmu.setValue(null);
		dataRozpoczecia.setValue(null);
		dataZakonczenia.setValue(null);
		// The pickers end with today's date, the same start state initialize gives them.
		ustawPoczatkoweDaty();
		
		tekstCzasAlarmuGodziny.clear();
		tekstCzasAlarmuMinuty.clear();
		tekstCzasRozpoczeciaGodziny.clear();
		tekstCzasRozpoczeciaMinuty.clear();
		tekstCzasZakonczeniaGodziny.clear();
		tekstCzasZakonczeniaMinuty.clear();
		tekstCzasTrwania.clear();

		tekstNumerPosesji.clear();
		tekstUlica.clear();

		tekstNumerMeldunku.clear();
		tekstUwagi.clear();
		
		tekstObiekt.clear();
		tekstWlasciciel.clear();
		tekstNotatka.clear();
		
		// Resets to 1, while ustawStyle creates the spinner with a starting value of 0.
		spinLiczbaPoszkodowanych.getValueFactory().setValue(1);
		
	}

	/**
	 * Writes only the main row with akcjaFx's update query. Child rows need no write here, because
	 * in edit mode each child add, edit and delete already reached the database when it was made.
	 * Errors are only logged and leave the close flag unset, so zatwierdzIZamknij keeps the window
	 * open.
	 */
	private void zaktualizujWBazieDanych() 
	{
		Connection connection = null;
		Statement statement = null;
		try 
		{
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			statement.execute(akcjaFx.getUpdateQuery());
			Metody.wyswietlAlertZapisanoDane();
			flagaZamknijOkno=true;
			Stale.informacjaOPotrzebieOdswiezeniaTabeli=true;

		} 
		catch (SQLException s) {log.error(s);} 
		catch (Exception e) {log.error(e);}

	}

	/**
	 * Checks five required parts: the name, the alarm, start and end times (each needs its date
	 * and both time fields), and the action type. A missing part turns its label red (#ff0000),
	 * adds a line to komunikatBledu and makes the result false. A present part turns its label
	 * black again, so the colours always follow the latest check.
	 */
	private boolean walidacjaUzupelnionychPol(boolean flagaBlad) {

		komunikatBledu = "";

		// Only an exactly empty name fails; a name made of spaces passes.
		if ("".equals(tekstNazwa.getText())) {
			labelNazwa.setTextFill(Color.web("#ff0000"));
			flagaBlad = false;
			komunikatBledu = komunikatBledu + "- Określ nazwę akcji" + System.lineSeparator();
		} else {
			labelNazwa.setTextFill(Color.web("#000000"));
		}

		// Only emptiness is checked, so a value such as 99 in an hour field passes validation.
		if (!"".equals(tekstCzasAlarmuGodziny.getText()) && !"".equals(tekstCzasAlarmuMinuty.getText())
				&& dataAlarmu.getValue() != null) {
			labelCzasZaalarmowania.setTextFill(Color.web("#000000"));
		} else {
			labelCzasZaalarmowania.setTextFill(Color.web("#ff0000"));
			flagaBlad = false;
			komunikatBledu = komunikatBledu + "- Określ czas zaalarmowania" + System.lineSeparator();
		}

		if (!"".equals(tekstCzasRozpoczeciaGodziny.getText()) && !"".equals(tekstCzasRozpoczeciaMinuty.getText())
				&& dataRozpoczecia.getValue() != null) {
			labelCzasRozpoczecia.setTextFill(Color.web("#000000"));
		} else {
			labelCzasRozpoczecia.setTextFill(Color.web("#ff0000"));
			flagaBlad = false;
			komunikatBledu = komunikatBledu + "- Określ czas rozpoczęcia akcji" + System.lineSeparator();
		}

		if (!"".equals(tekstCzasZakonczeniaGodziny.getText()) && !"".equals(tekstCzasZakonczeniaMinuty.getText())
				&& dataZakonczenia.getValue() != null) {
			labelCzasZakonczenia.setTextFill(Color.web("#000000"));
		} else {
			labelCzasZakonczenia.setTextFill(Color.web("#ff0000"));
			flagaBlad = false;
			komunikatBledu = komunikatBledu + "- Określ czas zakończenia akcji" + System.lineSeparator();
		}



		// The type comes only from the combo box; with nothing selected, getValue() is null.
		if (wyborRodzaj.getValue() == null) {
			labelRodzaj.setTextFill(Color.web("#ff0000"));
			flagaBlad = false;
			komunikatBledu = komunikatBledu + "- Określ rodzaj akcji" + System.lineSeparator();
		}
		else {
			labelRodzaj.setTextFill(Color.web("#000000"));
		}

		return flagaBlad;
	}

	/**
	 * Binds each participant column to a model property by name through PropertyValueFactory. It
	 * looks up the matching property or getter on AkcjaUczestnikFx, and a misspelt name leaves the
	 * column blank instead of throwing.
	 */
	private void konfigurujTabeleUczestnika() {

		kolumnaUczestnicyImieNazwisko.setCellValueFactory(new PropertyValueFactory<AkcjaUczestnikFx, String>("imieNazwisko"));
		kolumnaUczestnicyCzasRozp.setCellValueFactory(new PropertyValueFactory<AkcjaUczestnikFx, String>("czasRozpoczeciaDoWyswietlenia"));
		kolumnaUczestnicyCzasZako.setCellValueFactory(new PropertyValueFactory<AkcjaUczestnikFx, String>("czasZakonczeniaDoWyswietlenia"));
		kolumnaUczestnicyCzasUdzialu.setCellValueFactory(new PropertyValueFactory<AkcjaUczestnikFx, String>("czasUdzialu"));
		kolumnaUczestnicyPojazd.setCellValueFactory(new PropertyValueFactory<AkcjaUczestnikFx, String>("nazwaPojazdu"));
		kolumnaUczestnicyFunkcja.setCellValueFactory(new PropertyValueFactory<AkcjaUczestnikFx, String>("funkcja"));
		// The action column's cell value is the whole row object, so each cell's updateItem
		// receives the item its menu must edit or delete.
		kolumnaUczestnicyAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue()));

		tabelaUczestnicy.setItems(uczestnicy);

		// Each cell builds its own menu button once and reuses it as the table recycles cells
		// across rows.
		kolumnaUczestnicyAkcja.setCellFactory(column -> {
			return new TableCell<AkcjaUczestnikFx, AkcjaUczestnikFx>() {

				PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
				MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

				@Override
				protected void updateItem(AkcjaUczestnikFx item, boolean empty) {
					super.updateItem(item, empty);

					if (empty) {
						setGraphic(null); // to remove old data when, e.g. table is refreshed.
						return;
					}

					if (!(empty)) {
						setGraphic(menuButton);

						// The handlers are set again on every updateItem, so after a cell is
						// reused for another row its menu acts on the new item. The first menu
						// entry edits and the second deletes.
						menuButton.getItems().get(0).setOnAction(event ->
						{
							try {
								FXMLLoader fxmlLoader = new FXMLLoader();
								// Inside the anonymous cell, this.getClass() is the cell class,
								// but the absolute path resolves from the classpath root and finds
								// the same FXML as the outer class would.
								fxmlLoader.setLocation(this.getClass()
										.getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjeUczestnicyWyglad.fxml"));

								Scene scene = new Scene((Parent) fxmlLoader.load());
								AkcjeUczestnicyKontroler controller = fxmlLoader.getController();
								// Passes the row position as well as the outer controller. indexOf
								// gives the position of the first element equal to item, which is
								// the index edytujUczestnika expects.
								controller.przekazObiekt(AkcjaFormularzKontroler.this, uczestnicy.indexOf(item));

								Stage stage = new Stage();

								URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
								if (url == null) {
									log.error("Resource not found. Aborting.");
									System.exit(-1);
								}
								String css = url.toExternalForm();
								scene.getStylesheets().add(css);

								stage.setTitle("Edytuj Uczestnika");
								stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
								stage.setScene(scene);
								stage.initModality(Modality.APPLICATION_MODAL);
								stage.setResizable(false);

								stage.show();
								Metody.dodajMonitOZamknieciOkna(stage);

							} catch (IOException e) {
								log.error(e);
							}

						});

						menuButton.getItems().get(1).setOnAction(event -> {
							// Deletes through usunUczestnikaAkcjiZBazyDanych, which touches the
							// database only in edit mode.
							usunUczestnikaAkcjiZBazyDanych(item);
						});
					}
				}

			};
		});

		tabelaUczestnicy.setPlaceholder(new Label("Nie dodałeś jeszcze uczestników"));

	}

	/**
	 * Uses the same cell and menu pattern as the participant table, for people who came on the
	 * alarm, with only a name column.
	 */
	private void konfigurujTabeleUczestnicyAlarmu() {

		kolumnaPozostaliImieNazwisko
				.setCellValueFactory(new PropertyValueFactory<AkcjaUczestnikAlarmuFx, String>("imieNazwisko"));
		kolumnaPozostaliAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue()));

		tabelaPrzybyliNaAlarm.setItems(uczestnicyAlarmu);

		kolumnaPozostaliAkcja.setCellFactory(column -> {
			return new TableCell<AkcjaUczestnikAlarmuFx, AkcjaUczestnikAlarmuFx>() {

				PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
				MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

				@Override
				protected void updateItem(AkcjaUczestnikAlarmuFx item, boolean empty) {
					super.updateItem(item, empty);

					if (empty) {
						setGraphic(null); // to remove old data when, e.g. table is refreshed.
						return;
					}

					if (!(empty)) {
						setGraphic(menuButton);

						menuButton.getItems().get(0).setOnAction(event -> {
							try 
							{
								FXMLLoader fxmlLoader = new FXMLLoader();
								fxmlLoader.setLocation(this.getClass().getResource(
										"/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjePrzybyliNaAlarmDodaj_Wyglad.fxml"));

								Scene scene = new Scene((Parent) fxmlLoader.load());
								AkcjeUczestnicyAlarmuKontroler controller = (AkcjeUczestnicyAlarmuKontroler) fxmlLoader
										.getController();
								// The position in uczestnicyAlarmu, matching the index that
								// edytujUczestnikaAlarmu replaces.
								controller.przekazObiekt(AkcjaFormularzKontroler.this,
										uczestnicyAlarmu.indexOf(item));

								Stage stage = new Stage();

								URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
								if (url == null) {
									log.error("Resource not found. Aborting.");
									System.exit(-1);
								}
								String css = url.toExternalForm();
								scene.getStylesheets().add(css);

								stage.setTitle("Edytuj Uczestnika");
								stage.getIcons()
										.add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
								stage.setScene(scene);
								stage.initModality(Modality.APPLICATION_MODAL);
								stage.setResizable(false);

								stage.show();
								Metody.dodajMonitOZamknieciOkna(stage);

							} catch (IOException e) {log.error(e);}

						});

						// Removal follows the mode rules of usunUczestnikaAlarmuZBazyDanych.
						menuButton.getItems().get(1).setOnAction(event 
								-> {usunUczestnikaAlarmuZBazyDanych(item);});
					}
				}

			};
		});

		tabelaPrzybyliNaAlarm.setPlaceholder(new Label("Brak poyzcji"));

	}

	/**
	 * Sets up the vehicle table with name, kilometres, fuel and remarks columns, plus the shared
	 * edit and delete menu. The edit dialog reuses the add FXML and gets a row position.
	 */
	private void konfigurujTabelePojazdy() {

		kolumnaPojazdyNazwa.setCellValueFactory(new PropertyValueFactory<AkcjaPojazdFx, String>("nazwaPojazdu"));
		kolumnaPojazdyKilometry.setCellValueFactory(new PropertyValueFactory<AkcjaPojazdFx, String>("kilometry"));
		kolumnaPojazdyZuzytePaliwo
				.setCellValueFactory(new PropertyValueFactory<AkcjaPojazdFx, String>("zuzytePaliwo"));
		kolumnaPojazdyUwagi.setCellValueFactory(new PropertyValueFactory<AkcjaPojazdFx, String>("uwagi"));

		kolumnaPojazdyAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue()));

		tabelaPojazdy.setItems(pojazdyWAkcji);

		kolumnaPojazdyAkcja.setCellFactory(column -> {
			return new TableCell<AkcjaPojazdFx, AkcjaPojazdFx>() {

				PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
				MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

				@Override
				protected void updateItem(AkcjaPojazdFx item, boolean empty) {
					super.updateItem(item, empty);

					if (empty) {
						setGraphic(null); // to remove old data when, e.g. table is refreshed.
						return;
					}

					if (!(empty)) {
						setGraphic(menuButton);

						menuButton.getItems().get(0).setOnAction(event -> {
							try {
								FXMLLoader fxmlLoader = new FXMLLoader();
								fxmlLoader.setLocation(this.getClass().getResource(
										"/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjePojazdyDodaj_Wyglad.fxml"));

								Scene scene = new Scene((Parent) fxmlLoader.load());
								AkcjePojazdyKontroler controller = fxmlLoader.getController();

								// The position in pojazdyWAkcji, matching the index edytujPojazd
								// expects.
								controller.przekazObiekt(AkcjaFormularzKontroler.this, pojazdyWAkcji.indexOf(item));

								Stage stage = new Stage();

								URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
								if (url == null) {
									log.error("Resource not found. Aborting.");
									System.exit(-1);
								}
								String css = url.toExternalForm();
								scene.getStylesheets().add(css);

								stage.setTitle("Edytuj Pojazd");
								stage.getIcons()
										.add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
								stage.setScene(scene);
								stage.initModality(Modality.APPLICATION_MODAL);
								stage.setResizable(false);

								stage.show();
								Metody.dodajMonitOZamknieciOkna(stage);

							} catch (IOException e) {
								log.error(e);
							}

						});

						menuButton.getItems().get(1).setOnAction(event -> {
							usunPojazdZBazyDanych(item);
						});
					}
				}

			};
		});
		
		

		tabelaPojazdy.setPlaceholder(new Label("Nie dodałeś jeszcze pojazdów"));

	}

	/**
	 * Sets up the motor equipment table. The operator column shows the obslugujacyImieNazwisko
	 * text property, not an identifier.
	 */
	private void konfigurujTabeleSprzetSilnikowy() {

		kolumnSprzetSilnikowyNazwaSprzetu
				.setCellValueFactory(new PropertyValueFactory<AkcjaSprzetSilnikowyFx, String>("nazwaSprzetu"));
		kolumnSprzetSilnikowyObslugujacy
				.setCellValueFactory(new PropertyValueFactory<AkcjaSprzetSilnikowyFx, String>("obslugujacyImieNazwisko"));
		kolumnSprzetSilnikowyCzasUzycia
				.setCellValueFactory(new PropertyValueFactory<AkcjaSprzetSilnikowyFx, String>("czasUzycia"));
		kolumnSprzetSilnikowyZuzytePaliwo
				.setCellValueFactory(new PropertyValueFactory<AkcjaSprzetSilnikowyFx, String>("zuzytePaliwo"));
		kolumnSprzetSilnikowyUwagi.setCellValueFactory(new PropertyValueFactory<AkcjaSprzetSilnikowyFx, String>("uwagi"));
		kolumnSprzetSilnikowyAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue()));

		tabelaSprzetSilnikowy.setItems(sprzetSilnikowy);

		kolumnSprzetSilnikowyAkcja.setCellFactory(column -> {
			return new TableCell<AkcjaSprzetSilnikowyFx, AkcjaSprzetSilnikowyFx>() {

				PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
				MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

				@Override
				protected void updateItem(AkcjaSprzetSilnikowyFx item, boolean empty) {
					super.updateItem(item, empty);

					if (empty) {
						setGraphic(null); // to remove old data when, e.g. table is refreshed.
						return;
					}

					if (!(empty)) {
						setGraphic(menuButton);

						menuButton.getItems().get(0).setOnAction(event -> {
							try {
								FXMLLoader fxmlLoader = new FXMLLoader();
								fxmlLoader.setLocation(this.getClass().getResource(
										"/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjeSprzetSilnikowyDodaj_Wyglad.fxml"));

								Scene scene = new Scene((Parent) fxmlLoader.load());
								AkcjeSprzetSilnikowyKontroler controller = (AkcjeSprzetSilnikowyKontroler) fxmlLoader
										.getController();

								// The position in sprzetSilnikowy, matching the index
								// edytujSprzetSilnikowy replaces.
								controller.przekazObiekt(AkcjaFormularzKontroler.this, sprzetSilnikowy.indexOf(item));

								Stage stage = new Stage();

								URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
								if (url == null) {
									log.error("Resource not found. Aborting.");
									System.exit(-1);
								}
								String css = url.toExternalForm();
								scene.getStylesheets().add(css);

								stage.setTitle("Edytuj dodany sprzęt");
								stage.getIcons()
										.add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
								stage.setScene(scene);
								stage.initModality(Modality.APPLICATION_MODAL);
								stage.setResizable(false);

								stage.show();
								Metody.dodajMonitOZamknieciOkna(stage);

							} catch (IOException e) {
								log.error(e);
							}
						});

						menuButton.getItems().get(1).setOnAction(event -> {
							usunSrzetSilnikowyZBazyDanych(item);
						});
					}
				}

			};
		});

		tabelaSprzetSilnikowy.setPlaceholder(new Label("Brak poyzcji"));

	}

	/**
	 * Sets up the hand equipment table, with name, piece count and remarks, plus the same edit and
	 * delete menu.
	 */
	private void konfigurujTabeleSprzetReczny() {

		kolumnSprzetRecznyNazwa.setCellValueFactory(new PropertyValueFactory<AkcjaSprzetRecznyFx, String>("nazwaSprzetu"));
		kolumnSprzetRecznyLiczbaSztuk.setCellValueFactory(new PropertyValueFactory<AkcjaSprzetRecznyFx, String>("liczbaSztuk"));
		kolumnSprzetRecznyUwagi.setCellValueFactory(new PropertyValueFactory<AkcjaSprzetRecznyFx, String>("uwagi"));
		kolumnSprzetRecznyAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue()));

		tabelaSprzetReczny.setItems(sprzetReczny);

		kolumnSprzetRecznyAkcja.setCellFactory(column -> {
			return new TableCell<AkcjaSprzetRecznyFx, AkcjaSprzetRecznyFx>() {

				PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
				MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

				@Override
				protected void updateItem(AkcjaSprzetRecznyFx item, boolean empty) {
					super.updateItem(item, empty);

					if (empty) {
						setGraphic(null); // to remove old data when, e.g. table is refreshed.
						return;
					}

					if (!(empty)) {
						setGraphic(menuButton);

						menuButton.getItems().get(0).setOnAction(event -> {
							try {
								FXMLLoader fxmlLoader = new FXMLLoader();
								fxmlLoader.setLocation(this.getClass().getResource(
										"/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjeSprzetRecznyDodaj_Wyglad.fxml"));

								Scene scene = new Scene((Parent) fxmlLoader.load());
								AkcjeSprzetRecznyKontroler controller = (AkcjeSprzetRecznyKontroler) fxmlLoader
										.getController();

								// The position in sprzetReczny, matching the index
								// edytujSprzetReczny replaces.
								controller.przekazObiekt(AkcjaFormularzKontroler.this, sprzetReczny.indexOf(item));

								Stage stage = new Stage();

								URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
								if (url == null) {
									log.error("Resource not found. Aborting.");
									System.exit(-1);
								}
								String css = url.toExternalForm();
								scene.getStylesheets().add(css);

								stage.setTitle("Edytuj Dodany Sprzęt");
								stage.getIcons()
										.add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
								stage.setScene(scene);
								stage.initModality(Modality.APPLICATION_MODAL);
								stage.setResizable(false);

								stage.show();
								Metody.dodajMonitOZamknieciOkna(stage);

							} catch (IOException e) {
								log.error(e);
							}
						});

						menuButton.getItems().get(1).setOnAction(event -> {
							usunSprzetRecznyZBazyDanych(item);
						});
					}
				}

			};
		});

		tabelaSprzetReczny.setPlaceholder(new Label("Brak poyzcji"));

	}

	/**
	 * Sets up the other-services table, with name, type and operational number columns, plus the
	 * same edit and delete menu.
	 */
	private void konfigurujTabeleInneSluzby() {

		kolumnaInneSluzbyNazwa.setCellValueFactory(new PropertyValueFactory<AkcjaInnaSluzbaFx, String>("nazwaSluzby"));
		kolumnaInneSluzbyRodzaj.setCellValueFactory(new PropertyValueFactory<AkcjaInnaSluzbaFx, String>("rodzajSluzby"));
		kolumnaInneSluzbyNumerOperacyjny.setCellValueFactory(new PropertyValueFactory<AkcjaInnaSluzbaFx, String>("numerOperacyjnySluzby"));
		kolumnaInneSluzbyAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue()));

		tabelaInneSluzby.setItems(inneSluzbyWAkcji);

		kolumnaInneSluzbyAkcja.setCellFactory(column -> {
			return new TableCell<AkcjaInnaSluzbaFx, AkcjaInnaSluzbaFx>() {

				PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
				MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

				@Override
				protected void updateItem(AkcjaInnaSluzbaFx item, boolean empty) {
					super.updateItem(item, empty);

					if (empty) {
						setGraphic(null); // to remove old data when, e.g. table is refreshed.
						return;
					}

					if (!(empty)) {
						setGraphic(menuButton);

						menuButton.getItems().get(0).setOnAction(event -> {
							try {
								FXMLLoader fxmlLoader = new FXMLLoader();
								fxmlLoader.setLocation(this.getClass()
										.getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjeInneSluzby_Wyglad.fxml"));

								Scene scene = new Scene((Parent) fxmlLoader.load());
								AkcjeInneSlubyKontroler controller = fxmlLoader.getController();

								// The position in inneSluzbyWAkcji, matching the index
								// edytujInneSluzby replaces.
								controller.przekazObiekt(AkcjaFormularzKontroler.this, inneSluzbyWAkcji.indexOf(item));

								Stage stage = new Stage();

								URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
								if (url == null) {
									log.error("Resource not found. Aborting.");
									System.exit(-1);
								}
								String css = url.toExternalForm();
								scene.getStylesheets().add(css);

								stage.setTitle("Edytuj służbę");
								stage.getIcons()
										.add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
								stage.setScene(scene);
								stage.initModality(Modality.APPLICATION_MODAL);
								stage.setResizable(false);

								stage.show();
								Metody.dodajMonitOZamknieciOkna(stage);

							} catch (IOException e) {
								log.error(e);
							}

						});

						menuButton.getItems().get(1).setOnAction(event -> {
							usunInnaSluzbeZBazyDanych(item);
						});
					}
				}

			};
		});

		tabelaInneSluzby.setPlaceholder(new Label("Brak innych służb"));

	}

	/**
	 * In adding mode the row exists only in the list, so it is removed with no prompt. In edit
	 * mode the user must confirm first, and any other tryb value does nothing.
	 */
	private void usunUczestnikaAkcjiZBazyDanych(AkcjaUczestnikFx uczestnikAkcji) {
		if (tryb.equals("DODAWANIE")) {
			uczestnicy.remove(uczestnikAkcji);
		} else if (tryb.equals("EDYTOWANIE")) {

			if (Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji()) 
			{
				Connection connection = null;
				Statement statement = null;
				try {
					connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
					statement = connection.createStatement();
					// The delete query runs first. The list entry goes only if execute returned
					// normally, because an exception skips the remove and is only logged.
					statement.execute(uczestnikAkcji.getDeleteQuery());

					uczestnicy.remove(uczestnikAkcji);

					Metody.wyswietlAlertUsunietoDane();
				} catch (SQLException s) {log.error(s);}
				catch (Exception e) {log.error(e);}
			}
		}
	}

	/**
	 * Follows the same mode and confirmation rules as usunUczestnikaAkcjiZBazyDanych, for the
	 * alarm list.
	 */
	private void usunUczestnikaAlarmuZBazyDanych(AkcjaUczestnikAlarmuFx uczestnikAlarmu) {
		if (tryb.equals("DODAWANIE")) {
			uczestnicyAlarmu.remove(uczestnikAlarmu);
		} else if (tryb.equals("EDYTOWANIE")) {

			if (Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji()) 
			{
				Connection connection = null;
				Statement statement = null;
				try 
				{
					connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
					statement = connection.createStatement();
					statement.execute(uczestnikAlarmu.getDeleteQuery());
					uczestnicyAlarmu.remove(uczestnikAlarmu);
					Metody.wyswietlAlertUsunietoDane();
				}
				catch (SQLException s) 
				{log.error(s);} 
				catch (Exception e) {log.error(e);}
			}
		}
	}

	/**
	 * The parameter has the same name as the list field, so this.sprzetSilnikowy is needed to
	 * reach the list.
	 */
	private void usunSrzetSilnikowyZBazyDanych(AkcjaSprzetSilnikowyFx sprzetSilnikowy) {
		if (tryb.equals("DODAWANIE")) {
			this.sprzetSilnikowy.remove(sprzetSilnikowy);
		} else if (tryb.equals("EDYTOWANIE")) {
			if (Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji()) 
			{
				Connection connection = null;
				Statement statement = null;
				try 
				{
					connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
					statement = connection.createStatement();
					statement.execute(sprzetSilnikowy.getDeleteQuery());
					this.sprzetSilnikowy.remove(sprzetSilnikowy);
					Metody.wyswietlAlertUsunietoDane();

				} catch (SQLException s) {log.error(s);} 
				catch (Exception e) {log.error(e);}
			}
		}
	}

	/**
	 * The parameter again hides the list field of the same name, so the list is reached through
	 * this.sprzetReczny.
	 */
	private void usunSprzetRecznyZBazyDanych(AkcjaSprzetRecznyFx sprzetReczny) {
		if (tryb.equals("DODAWANIE")) {
			this.sprzetReczny.remove(sprzetReczny);
		} else if (tryb.equals("EDYTOWANIE")) {

			if (Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji()) {
				Connection connection = null;
				Statement statement = null;
				try {
					connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
					statement = connection.createStatement();
					statement.execute(sprzetReczny.getDeleteQuery());
					this.sprzetReczny.remove(sprzetReczny);
					Metody.wyswietlAlertUsunietoDane();
				} catch (SQLException s) {log.error(s);} 
				catch (Exception e) {log.error(e);}
			}
		}
	}
	
	/**
	 * Follows the same mode and confirmation rules as the other delete helpers, for other
	 * services.
	 */
	private void usunInnaSluzbeZBazyDanych(AkcjaInnaSluzbaFx innaSluzbaWAkcji) {
		if (tryb.equals("DODAWANIE")) {
			inneSluzbyWAkcji.remove(innaSluzbaWAkcji);
		} else if (tryb.equals("EDYTOWANIE")) {

			if (Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji()) {
				Connection connection = null;
				Statement statement = null;
				try {
					connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
					statement = connection.createStatement();
					statement.execute(innaSluzbaWAkcji.getDeleteQuery());
					inneSluzbyWAkcji.remove(innaSluzbaWAkcji);
					Metody.wyswietlAlertUsunietoDane();
				} catch (SQLException s) {log.error(s);} 
				catch (Exception e) {log.error(e);}
			}
		}
	}

	/**
	 * Follows the same mode and confirmation rules as the other delete helpers, for vehicles.
	 */
	private void usunPojazdZBazyDanych(AkcjaPojazdFx pojazdWAkcji) {
		if (tryb.equals("DODAWANIE")) {
			pojazdyWAkcji.remove(pojazdWAkcji);
		} else if (tryb.equals("EDYTOWANIE")) {

			if (Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji()) {
				Connection connection = null;
				Statement statement = null;
				try {
					connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
					statement = connection.createStatement();

					statement.execute(pojazdWAkcji.getDeleteQuery());
					pojazdyWAkcji.remove(pojazdWAkcji);
					Metody.wyswietlAlertUsunietoDane();
				} catch (SQLException s) {log.error(s);
				} 
				catch (Exception e) {log.error(e);}
			}
		}
	}

	/**
	 * Refills the type, area and locality combo boxes from the database. Type and area come from
	 * SLOWNIK_AKCJE filtered by its RODZAJ column. Localities are the distinct values already used
	 * in AKCJE.
	 */
	private void pobierzOpcjeWyboruZBazyDanych() {

		List<String> opcjeRodzaj = new ArrayList<String>();
		List<String> opcjeTeren = new ArrayList<String>();
		List<String> opcjeMiejscowosc = new ArrayList<String>();

		// Clearing the items first stops repeated calls, such as the one after each save, from
		// duplicating options.
		wyborRodzaj.getItems().clear();
		opcjeRodzaj.clear();

		wyborTerenAkcji.getItems().clear();
		opcjeTeren.clear();

		wyborMiejscowosc.getItems().clear();
		opcjeMiejscowosc.clear();

		Connection connection = null;
		Statement statement = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();

			String slownikRodzajAkcji = "SELECT DISTINCT NAZWA from SLOWNIK_AKCJE WHERE RODZAJ='RODZAJ AKCJI'";
			// Running a new query on the same Statement closes its previous ResultSet. That works
			// here because each set is read to the end before the next query runs.
			ResultSet rec = statement.executeQuery(slownikRodzajAkcji);

			while (rec.next()) {
				String elementSlownika = rec.getString("NAZWA");
				opcjeRodzaj.add(elementSlownika);
			}

			String slownikTeren = "SELECT DISTINCT NAZWA from SLOWNIK_AKCJE WHERE RODZAJ='TEREN AKCJI'";
			ResultSet rec2 = statement.executeQuery(slownikTeren);

			while (rec2.next()) {
				String elementSlownika = rec2.getString("NAZWA");
				opcjeTeren.add(elementSlownika);
			}

			// LOWER in ORDER BY sorts localities without regard to case, so "abc" comes before
			// "Bcd".
			String slownikMiejscowosc = "SELECT DISTINCT MIEJSCOWOSC from AKCJE ORDER BY LOWER(MIEJSCOWOSC)";
			ResultSet rec9 = statement.executeQuery(slownikMiejscowosc);

			while (rec9.next()) {
				String elementSlownika = rec9.getString("MIEJSCOWOSC");
				opcjeMiejscowosc.add(elementSlownika);
			}

		} catch (SQLException s) {log.error(s);} 
		catch (Exception e) {log.error(e);}

		// The options are added after the query block, so even after a failure part-way the boxes
		// show whatever was read before it.
		wyborRodzaj.getItems().addAll(opcjeRodzaj);

		wyborTerenAkcji.getItems().addAll(opcjeTeren);

		wyborMiejscowosc.getItems().addAll(opcjeMiejscowosc);

	}

	/**
	 * Offers TAK and NIE and preselects TAK, the first entry. It runs once from initialize, so
	 * wyczyscFormularz leaves the current choice in place.
	 */
	private void opcjeStatystyka() {
		List<String> opcjeStatystyka = new ArrayList<String>();
		opcjeStatystyka.add("TAK");
		opcjeStatystyka.add("NIE");
		wyborStatystyka.getItems().addAll(opcjeStatystyka);
		wyborStatystyka.getSelectionModel().selectFirst();
	}

	/**
	 * Sets up all six tables. The order does not matter, since each call touches only its own
	 * columns and list.
	 */
	private void ustawieniaTabel() {
		konfigurujTabeleUczestnika();
		konfigurujTabeleUczestnicyAlarmu();
		konfigurujTabeleSprzetSilnikowy();
		konfigurujTabeleSprzetReczny();
		konfigurujTabelePojazdy();
		konfigurujTabeleInneSluzby();
	}

	/**
	 * Loads the main row whose AKCJA_ID matches akcjaFx's identifier into akcjaFx, then copies it
	 * into the controls. If no row matches, akcjaFx keeps its earlier values and the display step
	 * still runs.
	 */
	private void pobierzDaneAkcjaPodstawoweZBazyDanych() 
	{
		Connection connection = null;
		Statement statement = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();

			// The identifier is appended to the SQL text as a number.
			String sqlAkcja = "SELECT *FROM AKCJE WHERE AKCJA_ID=" + akcjaFx.getIdentyfikator();
			resultSet = statement.executeQuery(sqlAkcja);

			if (resultSet.next()) {
				akcjaFx.setIdentyfikator(resultSet.getInt("AKCJA_ID"));
				akcjaFx.setNazwa(resultSet.getString("NAZWA"));
				akcjaFx.setRodzaj(resultSet.getString("RODZAJ"));

				akcjaFx.setNumerMeldunku(resultSet.getString("NUMER_MELDUNKU"));
				akcjaFx.setNotatka(resultSet.getString("NOTATKA"));
				akcjaFx.setUwagi(resultSet.getString("UWAGI"));
				akcjaFx.setMiejscowosc(resultSet.getString("MIEJSCOWOSC"));
				akcjaFx.setUlica(resultSet.getString("ULICA"));
				akcjaFx.setNumerPosesji(resultSet.getString("NUMER_POSESJI"));
				akcjaFx.setTerenAkcji(resultSet.getString("TEREN_AKCJI"));
				// getInt returns 0 for an SQL NULL, which the spinner then shows.
				akcjaFx.setLiczbaPoszkodowanych(resultSet.getInt("ILOSC_POSZKODOWANYCH"));
				akcjaFx.setStatystyka(resultSet.getString("STATYSTYKA"));
				akcjaFx.setUlica(resultSet.getString("ULICA"));
				akcjaFx.setArchiwum(resultSet.getString("ARCHIWUM"));
				akcjaFx.setObiekt(resultSet.getString("OBIEKT"));
				akcjaFx.setWlasciciel(resultSet.getString("WLASCICIEL"));

				akcjaFx.setCzasAlarmu(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ALARMU")));


				// Start time, end time and duration are checked for SQL NULL. A missing value
				// keeps akcjaFx's earlier value and writes only a debug log.
				if (resultSet.getString("CZAS_ROZPOCZECIA") == null) 
				{log.debug("Czas rozpoczecia null"); }
				else {
					akcjaFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));
				}

				if (resultSet.getString("CZAS_ZAKONCZENIA") == null) {
			    log.debug("Czas zakończenia null"); }
				
				else {
					akcjaFx.setCzasZakonczenia(
							KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));
				}

				if (resultSet.getString("CZAS_TRWANIA") == null) {log.debug("Czas trwania null");}
				else {akcjaFx.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));}

			}

			wyswietlDaneZObiektuWKomponentach();

		} catch (SQLException s) {log.error(s);} 
		catch (Exception e) {log.error(e);}
	}

	/**
	 * Copies akcjaFx into the controls. Each timestamp is cut by position from its toString text,
	 * whose format is yyyy-mm-dd hh:mm:ss.fffffffff: characters 0 to 9 are the date, 11 to 12 the
	 * hour, and 14 to 15 the minute. For a time part 14:05:00.0, the hour field gets 14 and the
	 * minute field 05.
	 */
	private void wyswietlDaneZObiektuWKomponentach() 
	{
		// Setting this text also writes the name into akcjaFx through the binding, to the value it
		// already holds.
		tekstNazwa.setText(akcjaFx.getNazwa());
		
		labellNazwaAkcji.setText(akcjaFx.getNazwa());
		wyborRodzaj.setValue(akcjaFx.getRodzaj());
		tekstNumerMeldunku.setText(akcjaFx.getNumerMeldunku());
		tekstUwagi.setText(akcjaFx.getUwagi());

		wyborMiejscowosc.setValue(akcjaFx.getMiejscowosc());
		
		tekstUlica.setText(akcjaFx.getUlica());
		tekstNumerPosesji.setText(akcjaFx.getNumerPosesji());

		wyborStatystyka.setValue(akcjaFx.getStatystyka());
		
		// Needs a non-null alarm timestamp. A null one throws here, the caller's catch logs it,
		// and the controls below are left unset.
		dataAlarmu.setValue( KonwerterDatyICzasu.convertToLocalDate(akcjaFx.getCzasAlarmu().toString().substring(0, 10)));
		tekstCzasAlarmuGodziny.setText(akcjaFx.getCzasAlarmu().toString().substring(11, 13));
		tekstCzasAlarmuMinuty.setText(akcjaFx.getCzasAlarmu().toString().substring(14, 16));

		// Start and end dates are parsed directly with LocalDate.parse from the same yyyy-mm-dd
		// prefix.
		dataRozpoczecia.setValue(LocalDate.parse(akcjaFx.getCzasRozpoczecia().toString().substring(0, 10)));
		tekstCzasRozpoczeciaGodziny.setText(akcjaFx.getCzasRozpoczecia().toString().substring(11, 13));
		tekstCzasRozpoczeciaMinuty.setText(akcjaFx.getCzasRozpoczecia().toString().substring(14, 16));

		dataZakonczenia.setValue(LocalDate.parse(akcjaFx.getCzasZakonczenia().toString().substring(0, 10)));
		tekstCzasZakonczeniaGodziny.setText(akcjaFx.getCzasZakonczenia().toString().substring(11, 13));
		tekstCzasZakonczeniaMinuty.setText(akcjaFx.getCzasZakonczenia().toString().substring(14, 16));
		tekstCzasTrwania.setText(akcjaFx.getCzasTrwania());

		
		wyborTerenAkcji.setValue(akcjaFx.getTerenAkcji());
		// The spinner's factory keeps values between 0 and 100, so a stored count of 150 would
		// show as 100.
		spinLiczbaPoszkodowanych.getValueFactory().setValue(akcjaFx.getLiczbaPoszkodowanych());
		tekstObiekt.setText(akcjaFx.getObiekt());
		tekstWlasciciel.setText(akcjaFx.getWlasciciel());
		tekstNotatka.setText(akcjaFx.getNotatka());
	}

	/**
	 * Appends every participant row of this action to uczestnicy. The list is not cleared first,
	 * so it relies on being empty, as initialize leaves it.
	 */
	private void wyswietlTabeleUczestnicy() 
	{
		Connection connection = null;
		Statement statement = null;

		try 
		{
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();

			// date(...) || ' ' || time(...) rebuilds a "date time" text without fractions for
			// convertStringToTimestamp. The inner joins require a matching firefighter, while the
			// left join keeps participants who have no vehicle.
			String sql = "SELECT " + "AKCJE_UCZESTNICY.UCZESTNIK_AKCJI_ID as identyfikator, "
					+ "STRAZACY.IMIE AS \"Imię\", " + "STRAZACY.NAZWISKO AS \"Nazwisko\","
					+ "AKCJE_UCZESTNICY.STRAZAK_ID as identyfikatorStrazaka,"
					+ "AKCJE_UCZESTNICY.POJAZD_ID as identyfikatorPojazdu, "
					+ "AKCJE_UCZESTNICY.AKCJA_ID as identyfikatorAkcji, "
					+ "date(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA) || ' ' || "
					+ "time(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", "
					+ "date(AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA) || ' ' || "
					+ "time(AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", "
					+ "AKCJE_UCZESTNICY.CZAS_UDZIALU as \"Czas udziału\", "
					+ "POJAZDY.NAZWA AS \"Nazwa Pojazdu\", " + "AKCJE_UCZESTNICY.FUNKCJA as \"Funkcja w akcji\""
					+ "FROM STRAZACY, AKCJE, AKCJE_UCZESTNICY LEFT JOIN POJAZDY "
					+ "ON AKCJE_UCZESTNICY.POJAZD_ID=POJAZDY.POJAZD_ID "
					+ "where AKCJE_UCZESTNICY.AKCJA_ID=" + akcjaFx.getIdentyfikator() + " "
					+ "AND AKCJE.AKCJA_ID=AKCJE_UCZESTNICY.AKCJA_ID " + "AND STRAZACY.STRAZAK_ID "
					+ "= AKCJE_UCZESTNICY.STRAZAK_ID";

			ResultSet resultSet = statement.executeQuery(sql);

			while (resultSet.next()) {
				AkcjaUczestnikFx uczestnikAkcji = new AkcjaUczestnikFx();

				uczestnikAkcji.setIdentyfikator(resultSet.getInt("identyfikator"));
				// The display name is first name, a space and surname. A null part appears as the
				// text "null" through string concatenation.
				uczestnikAkcji.setImieNazwisko(resultSet.getString("Imię") + " " + resultSet.getString("Nazwisko"));
				uczestnikAkcji.setIdentyfikatorUczestnika(resultSet.getInt("identyfikatorStrazaka"));
				// For a participant without a vehicle, POJAZD_ID is NULL and getInt gives 0.
				uczestnikAkcji.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
				uczestnikAkcji.setIdentyfikatorAkcji(resultSet.getInt("identyfikatorAkcji"));
				uczestnikAkcji.setCzasRozpoczecia(
						KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
				uczestnikAkcji.setCzasZakonczenia(
						KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
				uczestnikAkcji.setCzasUdzialu(resultSet.getString("Czas udziału"));
				uczestnikAkcji.setNazwaPojazdu(resultSet.getString("Nazwa Pojazdu"));
				uczestnikAkcji.setFunkcja(resultSet.getString("Funkcja w akcji"));

				uczestnicy.add(uczestnikAkcji);
			}

			// Gives the table the list it already shows; the added rows were visible anyway
			// through the observable list.
			tabelaUczestnicy.setItems(uczestnicy);

		} 
		catch (SQLException s) {log.error(s);} 
		catch (Exception e) {log.error(e);}
	}

	/**
	 * Appends to uczestnicyAlarmu the alarm arrivals of this action, joined to STRAZACY to get
	 * their names.
	 */
	private void wyswietlTabeleUczestnicyAlarmu() 
	{
		Connection connection = null;
		Statement statement = null;

		try 
		{
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();

			String sql = "SELECT " + "AKCJE_ALARM.ALARM_ID as identyfikator, "
					+ "AKCJE_ALARM.STRAZAK_ID as identyfikatorStrazaka, "
					+ "AKCJE.AKCJA_ID as identyfikatorAkcji, " + "STRAZACY.IMIE AS \"Imię\", "
					+ "STRAZACY.NAZWISKO AS \"Nazwisko\"" + "FROM STRAZACY, AKCJE, AKCJE_ALARM "
					+ "where AKCJE_ALARM.AKCJA_ID=" + akcjaFx.getIdentyfikator() + " "
					+ "AND AKCJE.AKCJA_ID=AKCJE_ALARM.AKCJA_ID " + "AND STRAZACY.STRAZAK_ID "
					+ "= AKCJE_ALARM.STRAZAK_ID";

			ResultSet resultSet = statement.executeQuery(sql);

			while (resultSet.next()) {
				AkcjaUczestnikAlarmuFx uczestnikAlarmu = new AkcjaUczestnikAlarmuFx();

				uczestnikAlarmu.setIdentyfikator(resultSet.getInt("identyfikator"));
				uczestnikAlarmu.setIdentyfikatorUczestnika(resultSet.getInt("identyfikatorStrazaka"));
				uczestnikAlarmu.setIdentyfikatorAkcji(resultSet.getInt("identyfikatorAkcji"));
				uczestnikAlarmu.setImieNazwisko(resultSet.getString("Imię") + " " + resultSet.getString("Nazwisko"));

				uczestnicyAlarmu.add(uczestnikAlarmu);
			}

			tabelaPrzybyliNaAlarm.setItems(uczestnicyAlarmu);

		} catch (SQLException s) {log.error(s);} 
		catch (Exception e) {log.error(e);}
	}

	/**
	 * Loads motor equipment rows joined to the equipment name and, through OBSLUGUJACY_ID, to the
	 * operating firefighter. These inner joins return only rows whose operator matches a
	 * firefighter.
	 */
	private void wyswietlTabeleSprzetSilnikowy() 
	{
		Connection connection = null;
		Statement statement = null;

		try 
		{
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();

			// The column aliases contain spaces and Polish letters, so they are quoted, and the
			// getString calls below must use exactly the same text.
			String sql = "SELECT " + "AKCJE_SPRZET.SPRZET_AKCJA_ID as identyfikator, "
					+ "AKCJE_SPRZET.SPRZET_ID as identyfikatorSprzetu, " + "SPRZET.NAZWA AS \"Sprzęt\", "
					+ "STRAZACY.imie AS \"Imię\", " + "STRAZACY.NAZWISKO as \"Nazwisko\", "
					+ "AKCJE_SPRZET.CZAS_UZYCIA as \"Czas użycia\", "
					+ "AKCJE_SPRZET.ZUZYCIE_PALIWA as \"Zużycie paliwa\", " + "AKCJE_SPRZET.uwagi as uwagi, "
					+ "AKCJE.AKCJA_ID as identyfikatorAkcji, "
					+ "AKCJE_SPRZET.OBSLUGUJACY_ID as identyfikatorObslugujacego "
					+ "FROM STRAZACY, AKCJE, SPRZET, AKCJE_SPRZET "
					+ "where AKCJE.AKCJA_ID=" + akcjaFx.getIdentyfikator() + " "
					+ "AND SPRZET.SPRZET_ID=AKCJE_SPRZET.SPRZET_ID " + "and AKCJE.AKCJA_ID=AKCJE_SPRZET.AKCJA_ID "
					+ "AND STRAZACY.STRAZAK_ID " + "= AKCJE_SPRZET.OBSLUGUJACY_ID";

			ResultSet resultSet = statement.executeQuery(sql);

			while (resultSet.next()) {
				AkcjaSprzetSilnikowyFx sprzetSilnikowy = new AkcjaSprzetSilnikowyFx();

				sprzetSilnikowy.setIdentyfikator(resultSet.getInt("identyfikator"));
				sprzetSilnikowy.setIdentyfikatorAkcji(resultSet.getInt("identyfikatorAkcji"));
				sprzetSilnikowy.setIdentyfikatorObslugujacego(resultSet.getInt("identyfikatorObslugujacego"));
				sprzetSilnikowy.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
				sprzetSilnikowy.setNazwaSprzetu(resultSet.getString("Sprzęt"));
				sprzetSilnikowy.setObslugujacyImieNazwisko(
						resultSet.getString("Imię") + " " + resultSet.getString("Nazwisko"));
				sprzetSilnikowy.setUwagi(resultSet.getString("uwagi"));
				sprzetSilnikowy.setZuzytePaliwo(resultSet.getString("Zużycie paliwa"));
				sprzetSilnikowy.setCzasUzycia(resultSet.getString("Czas użycia"));

				// this. is needed because the local variable has the same name as the list field.
				this.sprzetSilnikowy.add(sprzetSilnikowy);

			}

			tabelaSprzetSilnikowy.setItems(this.sprzetSilnikowy);

		} catch (SQLException s) {log.error(s);} 
		catch (Exception e) {log.error(e);}
	}

	/**
	 * Loads hand equipment rows with name, piece count and remarks. No person is joined, only
	 * SPRZET and AKCJE.
	 */
	private void wyswietlTabeleSprzetReczny() {
		Connection connection = null;
		Statement statement = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();

			String sql = "SELECT " + "AKCJE_SPRZET_RECZNY.SPRZET_AKCJA_ID as identyfikator, "
					+ "SPRZET.NAZWA AS \"nazwaSpzetu\", "
					+ "AKCJE_SPRZET_RECZNY.SPRZET_ID as identyfikatorSprzetu, "
					+ "AKCJE.AKCJA_ID as identyfikatorAkcji, " + "AKCJE_SPRZET_RECZNY.SZTUK as \"Użyto sztuk\", "
					+ "AKCJE_SPRZET_RECZNY.uwagi as \"Uwagi\" "

					+ "FROM AKCJE, SPRZET, AKCJE_SPRZET_RECZNY "
					+ "where AKCJE.AKCJA_ID="  + akcjaFx.getIdentyfikator() + " "
					+ "AND SPRZET.SPRZET_ID=AKCJE_SPRZET_RECZNY.SPRZET_ID "
					+ "and AKCJE.AKCJA_ID=AKCJE_SPRZET_RECZNY.AKCJA_ID";

			ResultSet resultSet = statement.executeQuery(sql);

			while (resultSet.next()) {
				AkcjaSprzetRecznyFx sprzetReczny = new AkcjaSprzetRecznyFx();

				sprzetReczny.setIdentyfikator(resultSet.getInt("identyfikator"));
				sprzetReczny.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
				sprzetReczny.setIdentyfikatorAkcji(resultSet.getInt("identyfikatorAkcji"));

				sprzetReczny.setNazwaSprzetu(resultSet.getString("nazwaSpzetu"));
				// The piece count is read as an int, so SQL NULL becomes 0.
				sprzetReczny.setLiczbaSztuk(resultSet.getInt("Użyto sztuk"));
				sprzetReczny.setUwagi(resultSet.getString("Uwagi"));

				this.sprzetReczny.add(sprzetReczny);
			}

			tabelaSprzetReczny.setItems(this.sprzetReczny);

		} catch (SQLException s) {log.error(s);} 
		catch (Exception e) {log.error(e);}
	}

	/**
	 * Loads vehicles with operational number, kilometres, calculated fuel use and remarks, and
	 * logs the SQL text at debug level.
	 */
	private void wyswietlTabelePojazdy() {
		Connection connection = null;
		Statement statement = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();

			String sql = "SELECT " + "AKCJE_POJAZDY.AKCJE_POJAZDY_ID as identyfikator, "
					+ "POJAZDY.NAZWA AS \"nazwaPojazdu\", " + "POJAZDY.NR_OPERACYJNY AS \"Nr operacyjny\", "
					+ "AKCJE_POJAZDY.LICZBA_KILOMETROW as \"Kilometry\", "
					+ "AKCJE_POJAZDY.ZUZYCIE_PALIWA_OBLICZONE as \"Zuzycie paliwa\", "
					+ "AKCJE_POJAZDY.UWAGI as \"Uwagi\", " + "AKCJE.AKCJA_ID as \"identyfikatorAkcji\", "
					+ "AKCJE_POJAZDY.POJAZD_ID as \"identyfikatorPojazdu\" "

					+ "FROM POJAZDY, AKCJE, AKCJE_POJAZDY "
					+ "WHERE AKCJE.AKCJA_ID=" + akcjaFx.getIdentyfikator() + " " + "AND POJAZDY.POJAZD_ID=AKCJE_POJAZDY.POJAZD_ID "
					+ "and AKCJE.AKCJA_ID=AKCJE_POJAZDY.AKCJA_ID ";
			log.debug("SQL (Podgląd pojazdów): " + sql);

			ResultSet resultSet = statement.executeQuery(sql);

			while (resultSet.next()) {
				AkcjaPojazdFx pojazdWAkcji = new AkcjaPojazdFx();

				pojazdWAkcji.setIdentyfikator(resultSet.getInt("identyfikator"));
				pojazdWAkcji.setNazwaPojazdu(resultSet.getString("nazwaPojazdu"));
				pojazdWAkcji.setNumerOperacyjnyPojazdu(resultSet.getString("Nr operacyjny"));
				// Kilometres are read as an int, so SQL NULL becomes 0.
				pojazdWAkcji.setKilometry(resultSet.getInt("Kilometry"));
				pojazdWAkcji.setZuzytePaliwo(resultSet.getString("Zuzycie paliwa"));
				pojazdWAkcji.setUwagi(resultSet.getString("Uwagi"));
				pojazdWAkcji.setIdentyfikatorAkcji(resultSet.getInt("identyfikatorAkcji"));
				pojazdWAkcji.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));

				pojazdyWAkcji.add(pojazdWAkcji);
			}

			tabelaPojazdy.setItems(pojazdyWAkcji);

		} catch (SQLException s) {log.error(s);} 
		catch (Exception e) {log.error(e);}
	}
	
	/**
	 * Loads the other services linked to this action. All shown fields come from
	 * AKCJE_INNE_SLUZBY, and AKCJE is joined only to match the action.
	 */
	private void wyswietlTabeleInneSluzby() {
		Connection connection = null;
		Statement statement = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();

			String sql = "SELECT "
					+ "AKCJE_INNE_SLUZBY.WIERSZ_ID as identyfikator, "
					+ "AKCJE_INNE_SLUZBY.NAZWA AS nazwa, "
					+ "AKCJE_INNE_SLUZBY.RODZAJ AS rodzaj, "
					+ "AKCJE_INNE_SLUZBY.NUMER_OPERACYJNY as numerOperacyjny "

					+ "FROM AKCJE, AKCJE_INNE_SLUZBY "
					+ "WHERE AKCJE.AKCJA_ID=" + akcjaFx.getIdentyfikator() + " "
					+ "AND AKCJE.AKCJA_ID=AKCJE_INNE_SLUZBY.AKCJA_ID";
			
			log.debug("SQL (Podgląd innych służb): " + sql);

			ResultSet resultSet = statement.executeQuery(sql);

			while (resultSet.next()) {
				AkcjaInnaSluzbaFx innaSluzbaWAkcji = new AkcjaInnaSluzbaFx();

				innaSluzbaWAkcji.setIdentyfikator(resultSet.getInt("identyfikator"));
				innaSluzbaWAkcji.setNazwaSluzby(resultSet.getString("nazwa"));
				innaSluzbaWAkcji.setRodzajSluzby(resultSet.getString("rodzaj"));
				innaSluzbaWAkcji.setNumerOperacyjnySluzby(resultSet.getString("numerOperacyjny"));
				
				inneSluzbyWAkcji.add(innaSluzbaWAkcji);
			}

			tabelaInneSluzby.setItems(inneSluzbyWAkcji);

		} catch (SQLException s) {log.error(s);} 
		catch (Exception e) {log.error(e);}
	}

	/**
	 * Fills all six tables for edit mode. Each loader opens its own connection.
	 */
	private void pobierzIWyswietlDaneWTabelach() {

		wyswietlTabeleUczestnicy();
		wyswietlTabeleUczestnicyAlarmu();
		wyswietlTabeleSprzetSilnikowy();
		wyswietlTabeleSprzetReczny();
		wyswietlTabelePojazdy();
		wyswietlTabeleInneSluzby();

	}

	/**
	 * Sets up the tables, the spinner, the time fields, the button ids and the date pickers, all
	 * once, from initialize.
	 */
	private void ustawStyle() 
	{
		ustawieniaTabel();
		
		// Minimum 0, maximum 100, starting at 0. Values set outside this range are pulled back to
		// the nearer bound.
		SpinnerValueFactory<Integer> valueFactory = new SpinnerValueFactory.IntegerSpinnerValueFactory(0, 100, 0);
		spinLiczbaPoszkodowanych.setValueFactory(valueFactory);

		// The pattern [1234567890]* matches only strings of digits, including the empty string.
		Metody.walidacjaPolaTekstowego(tekstCzasAlarmuGodziny,"[1234567890]*");
		Metody.walidacjaPolaTekstowego(tekstCzasAlarmuMinuty,"[1234567890]*");
		
		Metody.walidacjaPolaTekstowego(tekstCzasRozpoczeciaGodziny,"[1234567890]*");
		Metody.walidacjaPolaTekstowego(tekstCzasRozpoczeciaMinuty,"[1234567890]*");
		
		Metody.walidacjaPolaTekstowego(tekstCzasZakonczeniaGodziny,"[1234567890]*");
		Metody.walidacjaPolaTekstowego(tekstCzasZakonczeniaMinuty,"[1234567890]*");

		// A two-character limit per field matches the caret logic in the hour handlers, which
		// treats caret position 2 as a complete value.
		Metody.dodajLimitZnakow(tekstCzasAlarmuGodziny, 2);
		Metody.dodajLimitZnakow(tekstCzasAlarmuMinuty, 2);
		Metody.dodajLimitZnakow(tekstCzasRozpoczeciaGodziny, 2);
		Metody.dodajLimitZnakow(tekstCzasRozpoczeciaMinuty, 2);
		Metody.dodajLimitZnakow(tekstCzasZakonczeniaGodziny, 2);
		Metody.dodajLimitZnakow(tekstCzasZakonczeniaMinuty, 2);

		// CSS ids for styling; the five add buttons share one id, so they are styled alike.
		przyciskZatwierdz.setId("przycisk-zatwierdz");
		przyciskZatwierdzIZamknij.setId("przycisk-zatwierdz-zamknij");
		przyciskDodajPojazd.setId("przycisk-dodaj-szkolenie-parametr");
		przyciskDodajPozostalych.setId("przycisk-dodaj-szkolenie-parametr");
		przyciskDodajSprzetReczny.setId("przycisk-dodaj-szkolenie-parametr");
		przyciskDodajSprzetSilnikowy.setId("przycisk-dodaj-szkolenie-parametr");
		przyciskDodajUczestnika.setId("przycisk-dodaj-szkolenie-parametr");
		
		Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataAlarmu);
		Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataRozpoczecia);
		Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataZakonczenia);

	}

	/**
	 * Passes both date pickers and the four hour and minute fields to Metody.odejmowanieCzasow.
	 * Its text goes into tekstCzasTrwania, which edytujAkcje later stores as the duration.
	 */
	private void odejmowanieCzasu() 
	{
		String wynik = Metody.odejmowanieCzasow(dataRozpoczecia, dataZakonczenia, tekstCzasRozpoczeciaGodziny,
				tekstCzasRozpoczeciaMinuty, tekstCzasZakonczeniaGodziny, tekstCzasZakonczeniaMinuty);

		tekstCzasTrwania.setText(wynik);
	}

	/**
	 * Empties all six child lists; the tables follow because they show these same lists.
	 */
	private void wyczyscListy() {
		uczestnicy.clear();
		uczestnicyAlarmu.clear();
		sprzetReczny.clear();
		sprzetSilnikowy.clear();
		pojazdyWAkcji.clear();
		inneSluzbyWAkcji.clear();
	}
	
// =============Funckje konstrukcyjne, pobierające, świadczące lub dane-gettery, settery=========================
	public void przekazIdentyfikator(int identyfikator) 
	{
		// Entry point for edit mode, called after FXMLLoader has run initialize. It stores the
		// identifier, then loads the main row before the child tables, whose queries also use that
		// identifier.
		akcjaFx.setIdentyfikator(identyfikator);
		// From here on, child adds, edits and deletes write to the database at once.
		tryb = "EDYTOWANIE";
		
		pobierzDaneAkcjaPodstawoweZBazyDanych();
		pobierzIWyswietlDaneWTabelach();

	}
	
	/**
	 * Opens the dialog for changing times of all participants, using the same loader, stylesheet
	 * and modality steps as the other dialogs.
	 */
	private void edytujCzasyUczestnikom() 
	{
		try {
			FXMLLoader fxmlLoader = new FXMLLoader();
			fxmlLoader.setLocation(this.getClass().getResource(
					"/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjeUczestnicyEdytujCzasy.fxml"));

			Scene scene = new Scene((Parent) fxmlLoader.load());
			AkcjeUczestnicyEdytujCzasyKontroler kontroler = (AkcjeUczestnicyEdytujCzasyKontroler) fxmlLoader
					.getController();
			// The dialog gets this controller, whose getUczestnicy returns the live list behind
			// the participant table.
			kontroler.przekazObiekt(this);

			Stage stage = new Stage();

			URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
			if (url == null) {
				log.error("Resource not found. Aborting.");
				System.exit(-1);
			}
			String css = url.toExternalForm();
			scene.getStylesheets().add(css);

			stage.setTitle("Edytuj czasy wszystkim uczestnikom");
			stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));  
			stage.setScene(scene);
			stage.initModality(Modality.APPLICATION_MODAL);
			stage.setResizable(false);

			stage.show();
			Metody.dodajMonitOZamknieciOkna(stage);

		} catch (IOException e) {log.error(e);}

	}
	
	/**
	 * All three pickers start at Metody.getNowLocalDate(), and generujNazweAkcji may replace them
	 * later.
	 */
	private void ustawPoczatkoweDaty() {
		dataAlarmu.setValue(Metody.getNowLocalDate());
		dataRozpoczecia.setValue(Metody.getNowLocalDate());
		dataZakonczenia.setValue(Metody.getNowLocalDate());
	}

	/**
	 * Ties akcjaFx's name to the name text field in both directions.
	 */
	private void binding() 
	{
		// bindBidirectional first copies the text field's current value into akcjaFx, then keeps
		// both in step. It binds the object held at this moment, and setAkcjaFx does not move the
		// binding to a new object.
		akcjaFx.nazwaProperty().bindBidirectional(tekstNazwa.textProperty());
	}

	/**
	 * Called by FXMLLoader after injection, before any caller can reach this controller.
	 */
	@Override
	public void initialize(URL url, ResourceBundle rb) 
	{
		// The steps run in order: empty the lists, load the choices, add the statistics options,
		// set up tables and spinner, set today's dates, then bind the name. przekazIdentyfikator
		// and edytujAkcje rely on all of these having run.
		wyczyscListy();
		pobierzOpcjeWyboruZBazyDanych();
		opcjeStatystyka();
		ustawStyle();
		ustawPoczatkoweDaty();
		binding();
	}

	public String getTryb() {return tryb;}

	public void setTryb(String tryb) {this.tryb = tryb;}

	/**
	 * Returns the live model object held by this controller, not a copy.
	 */
	public AkcjaFx getAkcjaFx() {return akcjaFx;}

	public void setAkcjaFx(AkcjaFx akcjaFx) {this.akcjaFx = akcjaFx;}

	/**
	 * The index getters read the live lists; a position outside a list throws
	 * IndexOutOfBoundsException.
	 */
	public AkcjaUczestnikFx getUczestnik(int index) {return uczestnicy.get(index);}

	AkcjaUczestnikAlarmuFx getUczestnikAlarmu(int index) {return uczestnicyAlarmu.get(index);}

	AkcjaSprzetSilnikowyFx getSprzetSilnikowy(int index) {return sprzetSilnikowy.get(index);}

	AkcjaSprzetRecznyFx getSprzetReczny(int index) {return sprzetReczny.get(index);}

	public AkcjaPojazdFx getPojazd(int index) {return pojazdyWAkcji.get(index);}

	AkcjaInnaSluzbaFx getInnaSluzba(int index) {return inneSluzbyWAkcji.get(index);}


	/**
	 * The live list behind the participant table. Changes through it show in the table and, in
	 * adding mode, are what dodajDoBazyDanych saves.
	 */
	public ObservableList<AkcjaUczestnikFx> getUczestnicy() {return uczestnicy;}

	/**
	 * Adds a participant to the list. In edit mode it also inserts the row and stores the
	 * generated key on the item, so later update and delete queries can target it. In adding mode
	 * the key and the action link come later from dodajDoBazyDanych.
	 */
	public void dodajUczestnika(AkcjaUczestnikFx akcjaUczestnikFx) 
	{
		// Added before any database write, so the table shows the row even if the insert after it
		// fails; that failure is only logged.
		uczestnicy.add(akcjaUczestnikFx);

		if (tryb.equals("EDYTOWANIE")) 
		{
			Connection connection = null;
			Statement statement = null;
			try {
				connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
				statement = connection.createStatement();
				// This method does not call setIdentyfikatorAkcji, so the insert query uses
				// whatever action identifier the item already carries.
				statement.execute(akcjaUczestnikFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);

				ResultSet resultSet = statement.getGeneratedKeys();

				// Stays 0 if no key is returned.
				int identyfikatorPozycji = 0;
				if (resultSet.next()) {
					identyfikatorPozycji = resultSet.getInt(1);
				}

				akcjaUczestnikFx.setIdentyfikator(identyfikatorPozycji);

				Metody.wyswietlAlertZapisanoDane();

			}

			catch (SQLException s) {log.error(s);} 
			catch (Exception e) {log.error(e);}

		}

	}

	/**
	 * Replaces the element at index, and the table shows the change at once. In edit mode it also
	 * runs the item's update query. The index comes from indexOf when the edit dialog opened, so
	 * it must still point to the same row.
	 */
	public void edytujUczestnika(int index,AkcjaUczestnikFx akcjaUczestnikFx) 
	{
		uczestnicy.set(index,akcjaUczestnikFx); 
		
		if(tryb.equals("EDYTOWANIE")) 
		{
			Connection connection = null;
			Statement statement = null;
			try {
				connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
				statement = connection.createStatement();
				statement.execute(akcjaUczestnikFx.getUpdateQuery());
				Metody.wyswietlAlertZapisanoDane();
			}
			catch (SQLException s) {log.error(s);}
			catch (Exception e) {log.error(e);}
		}
	}

	/**
	 * Works like dodajUczestnika for alarm arrivals: adds to the list, and in edit mode inserts
	 * the row and stores the generated key, 0 if none comes back.
	 */
	void dodajUczestnikaAlarmu(AkcjaUczestnikAlarmuFx akcjaUczestnikAlarmuFx) {

		uczestnicyAlarmu.add(akcjaUczestnikAlarmuFx);

		if (tryb.equals("EDYTOWANIE")) {
			Connection connection = null;
			Statement statement = null;
			try {
				connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
				statement = connection.createStatement();
				statement.execute(akcjaUczestnikAlarmuFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);

				ResultSet resultSet = statement.getGeneratedKeys();

				int identyfikatorPozycji = 0;
				if (resultSet.next()) {
					identyfikatorPozycji = resultSet.getInt(1);
				}

				akcjaUczestnikAlarmuFx.setIdentyfikator(identyfikatorPozycji);

				Metody.wyswietlAlertZapisanoDane();

			}

			catch (SQLException s) {log.error(s);} 
			catch (Exception e) {log.error(e);}

		}		
	}

	/**
	 * Works like edytujUczestnika for alarm arrivals: replaces by position, then updates the row
	 * in edit mode.
	 */
	void edytujUczestnikaAlarmu(int index,AkcjaUczestnikAlarmuFx akcjaUczestnikAlarmuFx) 
	{
		uczestnicyAlarmu.set(index,akcjaUczestnikAlarmuFx); 
		
		if(tryb.equals("EDYTOWANIE")) 
		{
			Connection connection = null;
			Statement statement = null;
			try {
				connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
				statement = connection.createStatement();
				statement.execute(akcjaUczestnikAlarmuFx.getUpdateQuery());
				Metody.wyswietlAlertZapisanoDane();
			}
			catch (SQLException s) {log.error(s);}
			catch (Exception e) {log.error(e);}
		}
	}


	/**
	 * Works like dodajUczestnika for motor equipment, storing the generated key on the item in
	 * edit mode.
	 */
	void dodajSprzetSilnikowy(AkcjaSprzetSilnikowyFx akcjaSprzetSilnikowyFx) {

		sprzetSilnikowy.add(akcjaSprzetSilnikowyFx);

		if (tryb.equals("EDYTOWANIE")) {
			Connection connection = null;
			Statement statement = null;
			try {
				connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
				statement = connection.createStatement();
				statement.execute(akcjaSprzetSilnikowyFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);

				ResultSet resultSet = statement.getGeneratedKeys();

				int identyfikatorPozycji = 0;
				if (resultSet.next()) {
					identyfikatorPozycji = resultSet.getInt(1);
				}

				akcjaSprzetSilnikowyFx.setIdentyfikator(identyfikatorPozycji);

				Metody.wyswietlAlertZapisanoDane();
			}

			catch (SQLException s) {log.error(s);}
			catch (Exception e) {log.error(e);}
		}

	}

	/**
	 * Replaces the motor equipment element at index, and in edit mode runs its update query.
	 */
	void edytujSprzetSilnikowy(int index,AkcjaSprzetSilnikowyFx akcjaSprzetSilnikowyFx) 
	{
		sprzetSilnikowy.set(index,akcjaSprzetSilnikowyFx); 
		
		if(tryb.equals("EDYTOWANIE")) 
		{
			Connection connection = null;
			Statement statement = null;
			try 
			{
				connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
				statement = connection.createStatement();
				statement.execute(akcjaSprzetSilnikowyFx.getUpdateQuery());
				Metody.wyswietlAlertZapisanoDane();
	
			}
			catch (SQLException s) {log.error(s);}
			catch (Exception e) {log.error(e);}
		}
	}

	/**
	 * Works like dodajUczestnika for hand equipment, storing the generated key on the item in edit
	 * mode.
	 */
	void dodajSprzetReczny(AkcjaSprzetRecznyFx akcjaSprzetRecznyFx) {

		sprzetReczny.add(akcjaSprzetRecznyFx);

		if (tryb.equals("EDYTOWANIE")) {
			Connection connection = null;
			Statement statement = null;
			try {

				connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

				statement = connection.createStatement();
				statement.execute(akcjaSprzetRecznyFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);

				ResultSet resultSet = statement.getGeneratedKeys();

				int identyfikatorPozycji = 0;
				if (resultSet.next()) {
					identyfikatorPozycji = resultSet.getInt(1);
				}

				akcjaSprzetRecznyFx.setIdentyfikator(identyfikatorPozycji);

				Metody.wyswietlAlertZapisanoDane();
			}

			catch (SQLException s) {log.error(s);} 
			catch (Exception e) {log.error(e);}

		}

	}

	/**
	 * Replaces the hand equipment element at index, and in edit mode runs its update query.
	 */
	void edytujSprzetReczny(int index,AkcjaSprzetRecznyFx akcjaSprzetRecznyFx) 
	{
		sprzetReczny.set(index,akcjaSprzetRecznyFx); 
		
		if(tryb.equals("EDYTOWANIE")) 
		{
			Connection connection = null;
			Statement statement = null;
			try 
			{
				connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
				statement = connection.createStatement();
				statement.execute(akcjaSprzetRecznyFx.getUpdateQuery());
				Metody.wyswietlAlertZapisanoDane();
			}
			catch (SQLException s) {log.error(s);}
			catch (Exception e) {log.error(e);}
		}
	}


	/**
	 * Works like dodajUczestnika for vehicles. The item is in the list before the insert, and the
	 * key is stored on it afterwards.
	 */
	void dodajPojazd(AkcjaPojazdFx akcjaPojazdFx) {

		pojazdyWAkcji.add(akcjaPojazdFx);

		if (tryb.equals("EDYTOWANIE")) {
			Connection connection = null;
			Statement statement = null;
			ResultSet resultSet = null;
			try {
				connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
				statement = connection.createStatement();
				statement.execute(akcjaPojazdFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
				resultSet = statement.getGeneratedKeys();

				int identyfikatorPozycji = 0;
				if (resultSet.next()) {
					identyfikatorPozycji = resultSet.getInt(1);
				}

				akcjaPojazdFx.setIdentyfikator(identyfikatorPozycji);

				Metody.wyswietlAlertZapisanoDane();

			}

			catch (SQLException s) {log.error(s);} 
			catch (Exception e) {log.error(e);}

		}

	}
	
	/**
	 * Replaces the vehicle element at index, and in edit mode runs its update query.
	 */
	public void edytujPojazd(int index,AkcjaPojazdFx akcjaPojazdFx) 
	{
		pojazdyWAkcji.set(index,akcjaPojazdFx); 
		
		if(tryb.equals("EDYTOWANIE")){
			
			Connection connection = null;
			Statement statement = null;
			ResultSet resultSet = null;
			try {
				connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
				statement = connection.createStatement();
				
				statement.execute(akcjaPojazdFx.getUpdateQuery());
				
				Metody.wyswietlAlertZapisanoDane();

			}
			catch (SQLException s) {log.error(s);}
			catch (Exception e) {log.error(e);}
		}
	}

	/**
	 * Works like dodajUczestnika for other services, storing the generated key on the item in edit
	 * mode.
	 */
	void dodajInneSluzby(AkcjaInnaSluzbaFx akcjaInnaSluzbaFx) {

		inneSluzbyWAkcji.add(akcjaInnaSluzbaFx);

		if (tryb.equals("EDYTOWANIE")) {
			Connection connection = null;
			Statement statement = null;
			ResultSet resultSet = null;
			try {
				connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
				statement = connection.createStatement();
				statement.execute(akcjaInnaSluzbaFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
				resultSet = statement.getGeneratedKeys();

				int identyfikatorPozycji = 0;
				if (resultSet.next()) {
					identyfikatorPozycji = resultSet.getInt(1);
				}

				akcjaInnaSluzbaFx.setIdentyfikator(identyfikatorPozycji);

				Metody.wyswietlAlertZapisanoDane();

			}

			catch (SQLException s) {log.error(s);} 
			catch (Exception e) {log.error(e);}

		}

	}

	/**
	 * Replaces the other-service element at index, and in edit mode runs its update query.
	 */
	void edytujInneSluzby(int index,AkcjaInnaSluzbaFx akcjaInnaSluzbaFx) {
		inneSluzbyWAkcji.set(index,akcjaInnaSluzbaFx);

		if (tryb.equals("EDYTOWANIE")) {
			Connection connection = null;
			Statement statement = null;
			ResultSet resultSet = null;
			try {
				connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
				statement = connection.createStatement();

				statement.execute(akcjaInnaSluzbaFx.getUpdateQuery());

				Metody.wyswietlAlertZapisanoDane();

			}

			catch (SQLException s) {log.error(s);}
			catch (Exception e) {log.error(e);}

		}

	}

}
