/*
 * Shows one record of the CWICZENIA table read-only in a JavaFX window. The window holds the
 * record's basic fields, a note, and four tabbed tables of linked participants, motor equipment,
 * hand equipment and vehicles. JavaFX calls initialize first, which empties the four row lists,
 * binds them to the tables and sets button style ids. The opener must then call
 * przekazanieParametrow with the record id, which reads each part from Apache Derby over its own
 * connection and ends with the archive check. Double-clicking a table row opens the preview of the
 * linked firefighter, equipment or vehicle, and two buttons open the edit form or print a report
 * for the same id.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_InneDzialania;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.ToolBar;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialaniePojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetRecznyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetSilnikowyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum.ArchiwumInneDzialanieFx;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Pojazdy.PojazdyPodgladKontroler;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Sprzet.SprzetPodgladKontroler;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy.StrazacyPodgladKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.PanelLogowaniaKontroler;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Controller bound to the preview FXML. One loaded record is kept in inneDzialanieFx, which the
 * load step fills and the archive check then reads. The table row lists are fields, so the same
 * list objects stay attached to their tables from initialize onward.
 */
public class InneDzialaniaPodgladKontroler implements Initializable
{

	//-----------stworzenie loggera-----------------------------------
    private static final Logger log = Logger.getLogger(InneDzialaniaPodgladKontroler.class);  
    //----------------------------------------------------------------
    
    private InneDzialanieFx inneDzialanieFx = new InneDzialanieFx();
    /**
     * Stays 0 until przekazanieParametrow sets it. Every query, the edit form and the report read
     * this value, so anything run before that call works with id 0.
     */
    private int identyfikator=0; //identyfikator wiersza wybranego w tabeli widoku panelu głównego i o to ID powinien byc pobrany szczegolowy opis wyswietlany dalej
    
    //listy danych wyswietlanych w tabelach
    private ObservableList<InneDzialanieUczestnikFx> uczestnicy=FXCollections.observableArrayList();
    /**
     * These four list objects are created once and never replaced. initialize binds them to the
     * tables, the load methods append rows and bind the same objects again, and only wyczyscListy
     * empties them.
     */
    private ObservableList<InneDzialanieSprzetSilnikowyFx> cwiczeniaSprzetSilnikowy = FXCollections.observableArrayList();
    private ObservableList<InneDzialanieSprzetRecznyFx> cwiczeniaSprzetReczny = FXCollections.observableArrayList();
    private ObservableList<InneDzialaniePojazdFx> pojazdy = FXCollections.observableArrayList();
    
    @FXML  //panel Dane Osobowe
    private AnchorPane panelDaneOsobowe;
	
    /**
     * sprawdzCzyZarchiwizowany appends the restore button to this toolbar at runtime, so the field
     * must be injected from the FXML.
     */
    @FXML //reczne dodanie toola by dodać przycisk dynamiczne
    private ToolBar toolBar; 
    
    //panel Dane Szczegółowe o dzialaniach - rezerwacja po prawej stronie ekran
    @FXML
    private TextField tekstCzasTrwania;
    @FXML
    private TextField tekstNazwa;
    @FXML
    private TextField tekstCzasZakonczenia;
    @FXML
    private TextField tekstCzasRozpoczecia;
    @FXML
    private TextField tekstRodzaj;
    /**
     * All six fields are filled once from inneDzialanieFx by
     * pobierzIWyswietlPodstawoweDaneInnegoDzialania, and nothing in this class reads their text
     * back.
     */
    @FXML
    private TextField tekstStatystyka;
    
    //panel zakladka Uczestnicy
    @FXML
    private TableView<InneDzialanieUczestnikFx> tabelaUczestnicy;
    /**
     * Each participant column is wired in konfigurujTabeleUczestnicy by a property name that must
     * match a property method or getter on InneDzialanieUczestnikFx. A name with no match leaves
     * that column's cells empty.
     */
    @FXML
    private TableColumn<InneDzialanieUczestnikFx, String> kolumnaUczestnicyImieNazwisko;
    @FXML
    private TableColumn<InneDzialanieUczestnikFx, String> kolumnaUczestnicyCzasRozp;
    @FXML
    private TableColumn<InneDzialanieUczestnikFx, String> kolumnaUczestnicyCzasZako;
    @FXML
    private TableColumn<InneDzialanieUczestnikFx, String> kolumnaUczestnicyCzasUdzialu;
    @FXML
    private TableColumn<InneDzialanieUczestnikFx, String> kolumnaUczestnicyPojazd;
    @FXML
    private TableColumn<InneDzialanieUczestnikFx, String> kolumnaUczestnicyFunkcja;
    @FXML
    private TableColumn<InneDzialanieUczestnikFx, String> kolumnaUczestnicyUwagi;
    
    //Panel zakladka sprzet silnikowy
    @FXML
    private TableView<InneDzialanieSprzetSilnikowyFx> tabelaSprzetSilnikowy;
    /**
     * Wired in konfigurujTabeleSprzetSilnikowy. Double-clicking a row of this table opens the
     * equipment preview for that row's SPRZET_ID.
     */
    @FXML
    private TableColumn<InneDzialanieSprzetSilnikowyFx, String> kolumnSprzetSilnikowyNazwaSprzetu;
    @FXML
    private TableColumn<InneDzialanieSprzetSilnikowyFx, String> kolumnSprzetSilnikowyObslugujacy;
    @FXML
    private TableColumn<InneDzialanieSprzetSilnikowyFx, String> kolumnSprzetSilnikowyCzasUzycia;
    @FXML
    private TableColumn<InneDzialanieSprzetSilnikowyFx, String> kolumnSprzetSilnikowyZuzytePaliwo;
    @FXML
    private TableColumn<InneDzialanieSprzetSilnikowyFx, String> kolumnSprzetSilnikowyUwagi;
    
  //Panel zakladka sprzet reczny
    @FXML
    private Tab zakladkaSprzetReczny;
    /**
     * Fed by wyswietlTabeleSprzetReczny. A double click on a row opens the same equipment preview
     * that the motor-equipment table uses.
     */
    @FXML
    private TableView<InneDzialanieSprzetRecznyFx> tabelaSprzetReczny;
    @FXML
    private TableColumn<InneDzialanieSprzetRecznyFx, String> kolumnSprzetRecznyNazwa;
    @FXML
    private TableColumn<InneDzialanieSprzetRecznyFx, String> kolumnSprzetRecznyLiczbaSztuk;
    @FXML
    private TableColumn<InneDzialanieSprzetRecznyFx, String> kolumnSprzetRecznyUwagi;
    
    //Panel zakladka Pojazdy
    @FXML 
    private TableView<InneDzialaniePojazdFx> tabelaPojazdy;
    /**
     * Fed by wyswietlTabelePojazdy. A double click on a row opens the vehicle preview for that
     * row's POJAZD_ID.
     */
    @FXML
    private TableColumn<InneDzialaniePojazdFx, String> kolumnaPojazdyNazwa;
    @FXML
    private TableColumn<InneDzialaniePojazdFx, String> kolumnaPojazdyKilometry;
    @FXML
    private TableColumn<InneDzialaniePojazdFx, String> kolumnaPojazdyZuzytePaliwo;
    @FXML
    private TableColumn<InneDzialaniePojazdFx, String> kolumnaPojazdyUwagi;
    
    
    //panel tekst notatka
    @FXML
    private TextArea tekstNotatka;
    
    //PRZYCISKI
    @FXML
    private Button przyciskRaport;
    
    /**
     * Disabled for archived records. edytujInneDzialania also goes through this button's scene to
     * reach and close the preview window.
     */
    @FXML
    private Button przyciskEdycja;
    
    /**
     * Set to the record name during loading, then given the (Archiwum) suffix by the archive
     * check, so that check must run after the load.
     */
    @FXML //etykieta nazwy wyswietlanego zdarzenia
    private Label labelNazwaPozycji;
    
    /**
     * Opens the edit form in a new window and hands it the current identyfikator, then closes this
     * preview window.
     */
    @FXML
    void edytujInneDzialania()
    {
    	
    	try {
			FXMLLoader fxmlLoader = new FXMLLoader();
			fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_InneDzialania/InneDzialaniaFormularz.fxml"));
			Scene scene = new Scene(fxmlLoader.load());
			// getController returns the form's controller only after load has run, so the id is
			// passed after the scene is built.
			InneDzialaniaFormularzKontroler controller = fxmlLoader.getController();
		    int id = this.identyfikator;
		    controller.przekazIdentyfikator(id);
			Stage stage = new Stage();
			URL url = getClass().getResource(Stale.stylOkienEdycji);
			// A missing stylesheet logs one line and then ends the whole process with status -1,
			// rather than opening an unstyled window.
			if (url == null) {
		       log.error("Resource not found. Aborting.");
		       System.exit(-1);
		    }
			String css = url.toExternalForm();
			scene.getStylesheets().add(css);
			stage.setTitle("Edytuj Inne Działanie");
			stage.getIcons().add(new Image(PanelLogowaniaKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
			stage.setScene(scene);
		    stage.setResizable(true);
		    stage.show();
		}
		catch (IOException e) {
			log.error(e);
		}
    	// This runs outside the try, so the preview closes even when loading the form threw an
    	// IOException and no form appeared.
    	Stage stage = (Stage) przyciskEdycja.getScene().getWindow();
	    stage.close();
    }
    	

    /**
     * Button handler that only delegates to drukujRaport; the event argument is not used.
     */
    @FXML
    void wydrukujRaport(ActionEvent event) 
    {
    	
    	drukujRaport();
    }
    
    /**
     * Opens the firefighter preview for the participant row that was double-clicked.
     */
    @FXML
    private void kliknietoWierszTabeliUczestnicy(MouseEvent event) throws IOException
    {
  	    // Reacts only to a click count of exactly 2 with the primary button held. A single click
  	    // just selects the row, and a triple click reports 3 and is ignored.
  	    if (event.isPrimaryButtonDown()==true && event.getClickCount()==2) 
  	    {
  	    	// The firefighter's id is taken from the selected row.
  	    	String wybranyWiersz = Integer.toString(tabelaUczestnicy.getSelectionModel().getSelectedItem().getIdentyfikatorUczestnika());  //pobieranie identyfikatora
  	    	try {
  				FXMLLoader fxmlLoader = new FXMLLoader();
  				fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyPodglad_Wyglad.fxml"));
  				Scene scene = new Scene(fxmlLoader.load());
  				   
  				Stage stage = new Stage();
  				stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
  				URL url = getClass().getResource(Stale.stylOkienPodgladu);
		   	    if (url == null) {
		   	       log.error("Resource not found. Aborting.");
		   	       System.exit(-1);
		   	    }
		   	    String css = url.toExternalForm(); 
		   	    scene.getStylesheets().add(css);
				stage.setTitle("Podgląd Strażaka");
				stage.setScene(scene);
				// The preview controller is available only after load, and it receives the id
				// before its window is shown.
				StrazacyPodgladKontroler controller = fxmlLoader.getController();
				// The id passes through a string and back, and parseInt of Integer.toString
				// returns the same int, e.g. 17 becomes "17" and then 17 again.
				controller.przekazanieParametrow(Integer.parseInt(wybranyWiersz));
				stage.show();   
  			}
  			catch (IOException e) {
  				log.error(e);
  			}	
  	    }
    }
    
    /**
     * Same flow as the participant handler, but it reads the equipment id and opens the equipment
     * preview.
     */
    @FXML
    private void kliknietoWierszTabeliSprzetSilnikowy(MouseEvent event) throws IOException
    {
    	if (event.isPrimaryButtonDown()==true && event.getClickCount()==2) 
  	    {
  	    	// The equipment id of the row is passed to the equipment preview.
  	    	String wybranyWiersz = Integer.toString(tabelaSprzetSilnikowy.getSelectionModel().getSelectedItem().getIdentyfikatorSprzetu());  //pobieranie identyfikatora
  	    	try {
  				FXMLLoader fxmlLoader = new FXMLLoader();
  				fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Sprzet/SprzetPodglad_Wyglad.fxml"));
  				Scene scene = new Scene(fxmlLoader.load());
  				   
  				Stage stage = new Stage();
  				stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
  				URL url = getClass().getResource(Stale.stylOkienPodgladu);
		   	    if (url == null) {
		   	       log.error("Resource not found. Aborting.");
		   	       System.exit(-1);
		   	    }
		   	    String css = url.toExternalForm(); 
		   	    scene.getStylesheets().add(css);
				stage.setTitle("Podgląd Sprzętu");
				stage.setScene(scene);
				SprzetPodgladKontroler controller = fxmlLoader.getController();
				controller.przekazanieParametrow(Integer.parseInt(wybranyWiersz));
				stage.show();   
  			}
  			catch (IOException e) {
  				log.error(e);
  			}	
  	    }
    }
    
    /**
     * Opens the same equipment preview as the motor-equipment handler, with its own icon lookup.
     */
    @FXML
    private void kliknietoWierszTabeliSprzetReczny(MouseEvent event) throws IOException
    {
    	if (event.isPrimaryButtonDown()==true && event.getClickCount()==2) 
  	    {
  	    	// Uses the SPRZET_ID carried by the hand-equipment row, not the row's own link id
  	    	// SPRZET_CWICZENIA_ID.
  	    	String wybranyWiersz = Integer.toString(tabelaSprzetReczny.getSelectionModel().getSelectedItem().getIdentyfikatorSprzetu());  //pobieranie identyfikatora
  	    	try {
  				FXMLLoader fxmlLoader = new FXMLLoader();
  				fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Sprzet/SprzetPodglad_Wyglad.fxml"));
  				Scene scene = new Scene(fxmlLoader.load());
  				   
  				Stage stage = new Stage();
  				stage.getIcons().add(new Image(InneDzialaniaPodgladKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
  				URL url = getClass().getResource(Stale.stylOkienPodgladu);
		   	    if (url == null) {
		   	       log.error("Resource not found. Aborting.");
		   	       System.exit(-1);
		   	    }
		   	    String css = url.toExternalForm(); 
		   	    scene.getStylesheets().add(css);
				stage.setTitle("Podgląd Sprzętu");
				stage.setScene(scene);
				SprzetPodgladKontroler controller = fxmlLoader.getController();
				controller.przekazanieParametrow(Integer.parseInt(wybranyWiersz));
				stage.show();   
  			}
  			catch (IOException e) {
  				log.error(e);
  			}	
  	    }
    }
    
    /**
     * Opens the vehicle preview for the vehicle row that was double-clicked.
     */
    @FXML
    private void kliknietoWierszTabeliPojazdy(MouseEvent event) throws IOException
    {
    	if (event.isPrimaryButtonDown()==true && event.getClickCount()==2) 
  	    {
  	    	// The vehicle id of the row is passed to the vehicle preview.
  	    	String wybranyWiersz = Integer.toString(tabelaPojazdy.getSelectionModel().getSelectedItem().getIdentyfikatorPojazdu());  //pobieranie identyfikatora
  	    	try {
  				FXMLLoader fxmlLoader = new FXMLLoader();
  				fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Pojazdy/PojazdyPodglad_Wyglad.fxml"));
  				Scene scene = new Scene(fxmlLoader.load());
  				   
  				Stage stage = new Stage();
  				stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
  				URL url = getClass().getResource(Stale.stylOkienPodgladu);
		   	    if (url == null) {
		   	       log.error("Resource not found. Aborting.");
		   	       System.exit(-1);
		   	    }
		   	    String css = url.toExternalForm(); 
		   	    scene.getStylesheets().add(css);
				stage.setTitle("Podgląd Pojazdu");
				stage.setScene(scene);
				// The id handed over comes from CWICZENIA_POJAZDY.POJAZD_ID, not from the link row
				// id CWICZENIA_POJAZDY_ID.
				PojazdyPodgladKontroler controller = fxmlLoader.getController();
				controller.przekazanieParametrow(Integer.parseInt(wybranyWiersz));
				stage.show();   
  			}
  			catch (IOException e) {
  				log.error(e);
  			}	
  	    }
    }
    
    //przekaz parametrow
    public void przekazanieParametrow(int id)
    {
    	// Entry point the opener calls after the FXML has loaded. It stores the id that every
    	// later query reads, so it must run before any load.
    	this.identyfikator=id;
    	
    	// The basic load runs first because the archive check reads the flag and extends the label
    	// that this step sets.
    	pobierzIWyswietlPodstawoweDaneInnegoDzialania();
    	// Each table load opens its own connection. A failure in one load is logged and does not
    	// stop the others.
    	wyswietlTabeleUczestnicy();
    	wyswietlTabeleSprzetSilnikowy();
    	wyswietlTabeleSprzetReczny();
    	wyswietlTabelePojazdy();
    	// Runs last: it needs inneDzialanieFx already filled and labelNazwaPozycji already set.
    	sprawdzCzyZarchiwizowany();
    }
    

	
    //--------------------------------------------------------METODY-----------------------------------------------------------
    private void sprawdzCzyZarchiwizowany()
    {
    	// Compares the ARCHIWUM text exactly with TAK. Any other value, including a different
    	// casing, leaves the record editable.
    	if (this.inneDzialanieFx.getArchiwum().equals("TAK")) //jesli flaga ARCHIWUM -> TAK
    	{
    		przyciskEdycja.setDisable(true); //blokada przycisku edycji
    		//+etykieta (archiwalna pozycja)
    		labelNazwaPozycji.setText(labelNazwaPozycji.getText()+" (Archiwum)");
    		
    		// The restore button exists only for archived records and is added to the toolbar each
    		// time this check finds the flag set.
    		Button przywroc = new Button("Przywróc z archiwum");
    		przywroc.setOnAction(event 
					-> {
						Alert alert = new Alert(Alert.AlertType.WARNING);
						alert.setTitle("Dokonaj wyboru");
						alert.setHeaderText("Przywrócona pozycja będzie widoczna w Panelu głównym");
						alert.setContentText("Czy na pewno chcesz przywrócić wybraną pozycję:");
						ButtonType buttonTypeOne = new ButtonType("Potwierdzam przywrócenie pozcyji z archiwum");
						// CANCEL_CLOSE makes this button the result when the dialog is closed by
						// its window control, so the Optional holds a value in that case too.
						ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce przywracać", ButtonBar.ButtonData.CANCEL_CLOSE);
						alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
						Optional<ButtonType> result = alert.showAndWait();
						// Only the confirm button leads to a restore, and nothing in this handler
						// reloads the preview afterwards.
						if (result.get() == buttonTypeOne)
						{
							ArchiwumInneDzialanieFx archiwumInneDzialanieFx = new ArchiwumInneDzialanieFx();
							// The id comes from the CWICZENIE_ID column read during loading, so it
							// equals identyfikator once a row was found.
							archiwumInneDzialanieFx.setIdentyfikatorPozycji(this.inneDzialanieFx.getIdentyfikator());
							archiwumInneDzialanieFx.restoreFromArchive();
						}
					}
					);
    		toolBar.getItems().add(przywroc);
    	}
    }
    
    /**
     * Reads one CWICZENIA row by id into inneDzialanieFx, then copies its fields into the text
     * fields, the note and the title label.
     */
    private void pobierzIWyswietlPodstawoweDaneInnegoDzialania() //pobiera z bazy i wyswietla
    {	
    	Connection connection = null;
    	Statement statement = null;
    	try
    	{   	   	
    		connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS); //1* połaczenie
    		statement = connection.createStatement();
    		// The int id is concatenated into the SQL text, e.g. id 42 makes the query end in
    		// CWICZENIE_ID=42.
    		String sqlAkcja = "SELECT *FROM CWICZENIA WHERE CWICZENIE_ID="+this.identyfikator;
    		ResultSet resultSet = statement.executeQuery(sqlAkcja); //3* wykonanie komendy SQL
    		// Only the first row is read. If no row matches, the model keeps the values it was
    		// created with, and the fields below are still set from them.
    		if (resultSet.next())
			{
    			inneDzialanieFx.setIdentyfikator(resultSet.getInt("CWICZENIE_ID"));
    			inneDzialanieFx.setNazwa(resultSet.getString("NAZWA"));  
    			// Start and end times arrive as strings and are turned into timestamps. The text
    			// fields later show the getters' display forms, not the raw column text.
    			inneDzialanieFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));
    			inneDzialanieFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));
    			inneDzialanieFx.setOpis(resultSet.getString("OPIS"));
    			inneDzialanieFx.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));
    			inneDzialanieFx.setStatystyka(resultSet.getString("STATYSTYKA"));
    			inneDzialanieFx.setRodzaj(resultSet.getString("RODZAJ"));
    			inneDzialanieFx.setArchiwum(resultSet.getString("ARCHIWUM"));
			}
    		// The display steps sit inside the try, so an exception while reading skips them and
    		// the fields keep what the FXML gave them.
    		tekstNazwa.setText(this.inneDzialanieFx.getNazwa());
    		labelNazwaPozycji.setText(inneDzialanieFx.getNazwa()); //wyswietlenie nazwy w etykiecie w prawym poł-g panelu
    		tekstRodzaj.setText(this.inneDzialanieFx.getRodzaj());
    		tekstCzasRozpoczecia.setText(this.inneDzialanieFx.getCzasRozpoczeciaDoWyswietlenia());
    		tekstCzasZakonczenia.setText(this.inneDzialanieFx.getCzasZakonczeniaDoWyswietlenia());
    		tekstNotatka.setText(this.inneDzialanieFx.getOpis());
    		tekstCzasTrwania.setText(this.inneDzialanieFx.getCzasTrwania());
    		tekstStatystyka.setText(this.inneDzialanieFx.getStatystyka());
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
			// Runs on success and on failure alike, so the statement and connection are released
			// either way.
			zamknijZasoby(statement, connection);
		}
	}
    
    /**
     * Fills the participants list with one entry per CWICZENIA_UCZESTNICY row for this record,
     * enriched with firefighter and vehicle names.
     */
    private void wyswietlTabeleUczestnicy() //Pobiera i wstawia dane do tabeli zakladki Uczestnicy
    {
    	Connection connection = null;
    	Statement statement = null;
    	try
    	{   	   	
    		connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
    		statement = connection.createStatement();
    		
    		// The joins are written as WHERE conditions, so they act as inner joins. A participant
    		// whose STRAZAK_ID or POJAZD_ID has no match in STRAZACY or POJAZDY is left out. Each
    		// time column is rebuilt as the date part, one space and the time part, and that text
    		// is what convertStringToTimestamp receives.
    		String sql = "SELECT CWICZENIA_UCZESTNICY.UCZESTNIK_ID as identyfikator, STRAZACY.IMIE AS \"Imię\", STRAZACY.NAZWISKO AS \"Nazwisko\","
    				+ "CWICZENIA_UCZESTNICY.STRAZAK_ID as identyfikatorUczestnika,"
    				+ "CWICZENIA_UCZESTNICY.POJAZD_ID identyfikatorPojazdu, CWICZENIA_UCZESTNICY.CWICZENIA_ID identyfikatorInnegoDzialania, "
    				+ "date(CWICZENIA_UCZESTNICY.CZAS_ROZPOCZECIA) || ' ' || time(CWICZENIA_UCZESTNICY.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", "
    				+ "date(CWICZENIA_UCZESTNICY.CZAS_ZAKONCZENIA) || ' ' || time(CWICZENIA_UCZESTNICY.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", "
    				+ "CWICZENIA_UCZESTNICY.CZAS_TRWANIA as \"Czas udziału\", POJAZDY.NAZWA AS \"nazwaPojazdu\", CWICZENIA_UCZESTNICY.FUNKCJA as \"Funkcja\", "
    				+ "CWICZENIA_UCZESTNICY.UWAGI as \"Uwagi\" from STRAZACY, CWICZENIA, CWICZENIA_UCZESTNICY, POJAZDY where "
    				+ "CWICZENIA_UCZESTNICY.CWICZENIA_ID="+this.identyfikator+" AND CWICZENIA.CWICZENIE_ID=CWICZENIA_UCZESTNICY.CWICZENIA_ID "
    				+ "AND STRAZACY.STRAZAK_ID = CWICZENIA_UCZESTNICY.STRAZAK_ID and CWICZENIA_UCZESTNICY.POJAZD_ID=POJAZDY.POJAZD_ID";
    		ResultSet resultSet = statement.executeQuery(sql); //wykonanie komendy SQL
    		// Rows are appended to the shared list and nothing here clears it, so they add to
    		// whatever the list holds, which is empty after initialize.
    		while(resultSet.next())
			{   
				InneDzialanieUczestnikFx uczestnikInnegoDzialania = new InneDzialanieUczestnikFx();
				uczestnikInnegoDzialania.setIdentyfikator(resultSet.getInt("identyfikator"));
				uczestnikInnegoDzialania.setIdentyfikatorUczestnika(resultSet.getInt("identyfikatorUczestnika"));
				uczestnikInnegoDzialania.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
				uczestnikInnegoDzialania.setIdentyfikatorInnegoDzialania(resultSet.getInt("identyfikatorInnegoDzialania"));
				// First name and surname are joined with one space, e.g. A and B give "A B". By
				// Java string concatenation, a null part shows as the text null.
				uczestnikInnegoDzialania.setImieNazwisko(resultSet.getString("Imię") +" "+resultSet.getString("Nazwisko"));
				uczestnikInnegoDzialania.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
				uczestnikInnegoDzialania.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
				uczestnikInnegoDzialania.setCzasUdzialu(resultSet.getString("Czas udziału"));
				uczestnikInnegoDzialania.setNazwaPojazdu(resultSet.getString("nazwaPojazdu"));
				uczestnikInnegoDzialania.setFunkcja(resultSet.getString("Funkcja"));
				uczestnikInnegoDzialania.setUwagi(resultSet.getString("Uwagi"));
				uczestnicy.add(uczestnikInnegoDzialania); //dodanie do listy
			}	
    		// Binds the same list object that initialize already bound, so the table simply shows
    		// the rows just added.
    		tabelaUczestnicy.setItems(uczestnicy);
    		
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
			zamknijZasoby(statement, connection);
		}
    }
    
    /**
     * Fills the motor-equipment list from CWICZENIA_SPRZET rows of this record, with the equipment
     * name and the operator's name.
     */
    private void wyswietlTabeleSprzetSilnikowy()//Pobiera i wstawia dane do tabeli zakladki SprzetSilnikowy
    {
    	Connection connection = null;
    	Statement statement = null;
    	
    	try
    	{
    		connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
    		statement = connection.createStatement();
    		// Joins CWICZENIA_SPRZET to SPRZET for the name and to STRAZACY through OBSLUGUJACY_ID
    		// for the operator. Because these are inner joins, rows whose operator id has no
    		// firefighter match are dropped.
    		String sql = "SELECT CWICZENIA_SPRZET.SPRZET_CWICZENIE_ID as identyfikator, CWICZENIA_SPRZET.SPRZET_ID as identyfikatorSprzetu, "
					+"CWICZENIA_SPRZET.CWICZENIA_ID as identyfikatorInnegoDzialania, "
					+"SPRZET.NAZWA AS \"nazwaSprzetu\", STRAZACY.imie AS \"Imię\", STRAZACY.NAZWISKO as \"Nazwisko\", "
					+"CWICZENIA_SPRZET.CZAS_UZYCIA as \"Czas użycia\", CWICZENIA_SPRZET.ZUZYCIE_PALIWA as \"Zużycie paliwa\", "
					+"CWICZENIA_SPRZET.uwagi as uwagi, CWICZENIA_SPRZET.OBSLUGUJACY_ID as identyfikatorObslugujacego FROM STRAZACY, CWICZENIA,"
					+ " SPRZET, CWICZENIA_SPRZET where CWICZENIA.CWICZENIE_ID="+this.identyfikator 
					+" AND SPRZET.SPRZET_ID=CWICZENIA_SPRZET.SPRZET_ID and CWICZENIA.CWICZENIE_ID=CWICZENIA_SPRZET.CWICZENIA_ID "
					+ "AND STRAZACY.STRAZAK_ID = CWICZENIA_SPRZET.OBSLUGUJACY_ID";
    		ResultSet resultSet = statement.executeQuery(sql);
    		while(resultSet.next())
			{   
    			// This local variable shadows the list field of the same name, which is why the
    			// field is reached through this below.
    			InneDzialanieSprzetSilnikowyFx cwiczeniaSprzetSilnikowy = new InneDzialanieSprzetSilnikowyFx();
    			cwiczeniaSprzetSilnikowy.setIdentyfikator(resultSet.getInt("identyfikator"));
    			cwiczeniaSprzetSilnikowy.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
    			cwiczeniaSprzetSilnikowy.setIdentyfikatorInnegoDzialania(resultSet.getInt("identyfikatorInnegoDzialania"));
    			cwiczeniaSprzetSilnikowy.setIdentyfikatorObslugujacego(resultSet.getInt("identyfikatorObslugujacego"));
    			cwiczeniaSprzetSilnikowy.setNazwaSprzetu(resultSet.getString("nazwaSprzetu"));
    			// Builds the operator text the same way as the participant name: first name, one
    			// space, surname.
    			cwiczeniaSprzetSilnikowy.setObslugujacyImieNazwisko(resultSet.getString("Imię")+" "+resultSet.getString("Nazwisko"));
    			cwiczeniaSprzetSilnikowy.setCzasUzycia(resultSet.getString("Czas użycia"));
    			cwiczeniaSprzetSilnikowy.setZuzytePaliwo(resultSet.getString("Zużycie paliwa"));
    			cwiczeniaSprzetSilnikowy.setUwagi(resultSet.getString("uwagi"));
    			this.cwiczeniaSprzetSilnikowy.add(cwiczeniaSprzetSilnikowy);
			}
    		tabelaSprzetSilnikowy.setItems(this.cwiczeniaSprzetSilnikowy);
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
			zamknijZasoby(statement, connection);
		}
    }
    
    /**
     * Fills the hand-equipment list from CWICZENIA_SPRZET_RECZNY rows of this record.
     */
    private void wyswietlTabeleSprzetReczny()//Pobiera i wstawia dane do tabeli zakladki SprzetReczny
    {
    	Connection connection = null;
    	Statement statement = null;
    	
    	try
    	{
    		connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
    		statement = connection.createStatement();
    		// There is no STRAZACY join here, so each hand-equipment row needs only a matching
    		// SPRZET row to appear.
    		String sql =  "SELECT CWICZENIA_SPRZET_RECZNY.SPRZET_CWICZENIA_ID as identyfikator, SPRZET.NAZWA AS \"nazwaSprzetu\", "
					+"CWICZENIA_SPRZET_RECZNY.SPRZET_ID as identyfikatorSprzetu, CWICZENIA_SPRZET_RECZNY.CWICZENIE_ID as identyfikatorInnegoDzialania, "
    				+ "CWICZENIA_SPRZET_RECZNY.SZTUK as \"Użyto sztuk\", CWICZENIA_SPRZET_RECZNY.uwagi as \"Uwagi\" "
    				+ "FROM CWICZENIA, SPRZET, CWICZENIA_SPRZET_RECZNY where "
					+"CWICZENIA.CWICZENIE_ID="+this.identyfikator 
					+" AND SPRZET.SPRZET_ID=CWICZENIA_SPRZET_RECZNY.SPRZET_ID and CWICZENIA.CWICZENIE_ID=CWICZENIA_SPRZET_RECZNY.CWICZENIE_ID";
    		ResultSet resultSet = statement.executeQuery(sql);
    		while(resultSet.next())
			{   
    			// Again a local name shadows the list field, which is reached through this.
    			InneDzialanieSprzetRecznyFx cwiczeniaSprzetReczny = new InneDzialanieSprzetRecznyFx();
    			cwiczeniaSprzetReczny.setIdentyfikator(resultSet.getInt("identyfikator"));
    			cwiczeniaSprzetReczny.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
    			cwiczeniaSprzetReczny.setIdentyfikatorInnegoDzialania(resultSet.getInt("identyfikatorInnegoDzialania"));
    			cwiczeniaSprzetReczny.setNazwaSprzetu(resultSet.getString("nazwaSprzetu"));
    			// SZTUK is read with getInt, so a SQL NULL count becomes 0 by JDBC rules.
    			cwiczeniaSprzetReczny.setLiczbaSztuk(resultSet.getInt("Użyto sztuk"));
    			cwiczeniaSprzetReczny.setUwagi(resultSet.getString("Uwagi"));
    			this.cwiczeniaSprzetReczny.add(cwiczeniaSprzetReczny);
			}
    		tabelaSprzetReczny.setItems(this.cwiczeniaSprzetReczny);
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
			zamknijZasoby(statement, connection);
		}
    }
    
    /**
     * Fills the vehicle list from CWICZENIA_POJAZDY rows of this record, joined with POJAZDY for
     * name and operational number.
     */
    private void wyswietlTabelePojazdy()
    {
    	Connection connection = null;
    	Statement statement = null;
    	try
    	{   	   	
    		connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
    		statement = connection.createStatement();
    		// The operational number is stored on each row even though the table shows only name,
    		// kilometres, fuel and remarks.
    		String sql = "SELECT CWICZENIA_POJAZDY.CWICZENIA_POJAZDY_ID as identyfikator, POJAZDY.NAZWA AS \"nazwaPojazdu\", "
    				+ "POJAZDY.NR_OPERACYJNY AS \"Nr operacyjny\", "
    				+"CWICZENIA_POJAZDY.LICZBA_KILOMETROW as \"Kilometry\", CWICZENIA_POJAZDY.ZUZYCIE_PALIWA_OBLICZONE as \"Zuzycie paliwa\", "
    				+"CWICZENIA_POJAZDY.UWAGI as \"Uwagi\", CWICZENIA_POJAZDY.CWICZENIE_ID as \"identyfikatorInnegoDzialania\", "
    				+"CWICZENIA_POJAZDY.POJAZD_ID as \"identyfikatorPojazdu\" "
    				+"FROM POJAZDY, CWICZENIA, CWICZENIA_POJAZDY where CWICZENIA.CWICZENIE_ID="+this.identyfikator
    				+ " AND POJAZDY.POJAZD_ID=CWICZENIA_POJAZDY.POJAZD_ID and CWICZENIA.CWICZENIE_ID=CWICZENIA_POJAZDY.CWICZENIE_ID ";
    		ResultSet resultSet = statement.executeQuery(sql); //wykonanie komendy SQL i zwrócenie wartości do obiektu klasy ResultSet
    		while(resultSet.next())
			{   
				InneDzialaniePojazdFx pojazdWInnymDzialaniu = new InneDzialaniePojazdFx();
				pojazdWInnymDzialaniu.setIdentyfikator(resultSet.getInt("identyfikator"));
				pojazdWInnymDzialaniu.setNazwaPojazdu(resultSet.getString("nazwaPojazdu"));
				pojazdWInnymDzialaniu.setNumerOperacyjnyPojazdu(resultSet.getString("Nr operacyjny"));
				// getInt turns a NULL kilometre count into 0.
				pojazdWInnymDzialaniu.setKilometry(resultSet.getInt("Kilometry"));
				pojazdWInnymDzialaniu.setZuzytePaliwo(resultSet.getString("Zuzycie paliwa"));
				pojazdWInnymDzialaniu.setUwagi(resultSet.getString("Uwagi"));
				pojazdWInnymDzialaniu.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
				pojazdWInnymDzialaniu.setIdentyfikatorInnegoDzialania(resultSet.getInt("identyfikatorInnegoDzialania"));
				pojazdy.add(pojazdWInnymDzialaniu); //dodanie do listy
			}	
    		tabelaPojazdy.setItems(pojazdy); //wyświetlenie listy w tabeli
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
			zamknijZasoby(statement, connection);
		}
    }
    
    /**
     * Builds a report for the current identyfikator and asks it to print. Before
     * przekazanieParametrow has run, that id is 0.
     */
    public void drukujRaport()
    {		
    	InneDzialanieRaport inneDzialanieRaport = new InneDzialanieRaport(identyfikator);
    	inneDzialanieRaport.drukujRaport();
  	}
    
    // Closing the statement also closes its result set.
    private void zamknijZasoby(Statement statement, Connection connection)
    {
    	// Each close has its own try, so a failure while closing the statement is logged and the
    	// connection is still closed.
    	try { if (statement != null) statement.close(); } catch (SQLException e) { log.error(e); }
    	try { if (connection != null) connection.close(); } catch (SQLException e) { log.error(e); }
    }
    
    /**
     * Called only from initialize, before any data is loaded, so the columns are ready by the time
     * przekazanieParametrow fills the lists.
     */
    private void ustawieniaTabel() //grupuje metody ustawiające widok i zapełnienie tabel
    {
    	konfigurujTabeleUczestnicy();
    	konfigurujTabeleSprzetSilnikowy();
    	konfigurujTabeleSprzetReczny();
    	konfigurujTabelePojazdy();
    	
    	
    }
    
    /**
     * Gives the two buttons CSS ids, which stylesheet rules can target as #przycisk-raport and
     * #przycisk-edytuj.
     */
    private void ustawStyle()
    {
    	przyciskRaport.setId("przycisk-raport");
    	przyciskEdycja.setId("przycisk-edytuj");
    }

    /**
     * Each PropertyValueFactory name resolves to a property method or a getter on the row model.
     * The time columns use the DoWyswietlenia forms, so they show display text rather than raw
     * timestamps.
     */
    private void konfigurujTabeleUczestnicy() //Metoda konfigurujaca wyświetlenie tabeli uczestnicy
    {
    	kolumnaUczestnicyImieNazwisko.setCellValueFactory(new PropertyValueFactory<>("imieNazwisko"));
  		kolumnaUczestnicyCzasRozp.setCellValueFactory(new PropertyValueFactory<>("czasRozpoczeciaDoWyswietlenia"));
  		kolumnaUczestnicyCzasZako.setCellValueFactory(new PropertyValueFactory<>("czasZakonczeniaDoWyswietlenia"));
  		kolumnaUczestnicyCzasUdzialu.setCellValueFactory(new PropertyValueFactory<>("czasUdzialu"));
  		kolumnaUczestnicyPojazd.setCellValueFactory(new PropertyValueFactory<>("nazwaPojazdu"));
  		kolumnaUczestnicyFunkcja.setCellValueFactory(new PropertyValueFactory<>("funkcja"));
  		kolumnaUczestnicyUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));
  		
  		tabelaUczestnicy.setItems(uczestnicy); //przekaz do widoku
  		// The placeholder shows whenever the list is empty, e.g. before loading or when no
  		// participant row survives the joins.
  		tabelaUczestnicy.setPlaceholder(new Label("Brak pozycji"));  		
    }
    
    private void konfigurujTabeleSprzetSilnikowy() //Metoda konfigurujaca wyświetlenie tabeli sprzet silnikowy
    {
    	kolumnSprzetSilnikowyNazwaSprzetu.setCellValueFactory(new PropertyValueFactory<>("nazwaSprzetu"));
    	// obslugujacyImieNazwisko is the joined operator name built in
    	// wyswietlTabeleSprzetSilnikowy.
    	kolumnSprzetSilnikowyObslugujacy.setCellValueFactory(new PropertyValueFactory<>("obslugujacyImieNazwisko"));
    	kolumnSprzetSilnikowyCzasUzycia.setCellValueFactory(new PropertyValueFactory<>("czasUzycia"));
    	kolumnSprzetSilnikowyZuzytePaliwo.setCellValueFactory(new PropertyValueFactory<>("zuzytePaliwo"));
    	kolumnSprzetSilnikowyUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));
  		
    	tabelaSprzetSilnikowy.setItems(this.cwiczeniaSprzetSilnikowy); //przekaz do widoku
    	tabelaSprzetSilnikowy.setPlaceholder(new Label("Brak pozycji"));	
    }
    
    private void konfigurujTabeleSprzetReczny() //Metoda konfigurujaca wyświetlenie tabeli sprzet reczny
    {
    	kolumnSprzetRecznyNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaSprzetu"));
    	// liczbaSztuk is the count set through setLiczbaSztuk from the SZTUK column.
    	kolumnSprzetRecznyLiczbaSztuk.setCellValueFactory(new PropertyValueFactory<>("liczbaSztuk"));
    	kolumnSprzetRecznyUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));
  		
    	tabelaSprzetReczny.setItems(this.cwiczeniaSprzetReczny); //przekaz do widoku
    	tabelaSprzetReczny.setPlaceholder(new Label("Brak pozycji"));		
    }
    
    private void konfigurujTabelePojazdy() //Metoda konfigurujaca wyświetlenie tabeli pojazdy
    {
    	kolumnaPojazdyNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaPojazdu"));
    	// kilometry is the LICZBA_KILOMETROW value set from CWICZENIA_POJAZDY.
    	kolumnaPojazdyKilometry.setCellValueFactory(new PropertyValueFactory<>("kilometry"));
    	kolumnaPojazdyZuzytePaliwo.setCellValueFactory(new PropertyValueFactory<>("zuzytePaliwo"));
    	kolumnaPojazdyUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));
  		
    	tabelaPojazdy.setItems(pojazdy); //przekaz do widoku
    	tabelaPojazdy.setPlaceholder(new Label("Brak pozycji"));		
    }
    
    
    /**
     * Empties the four shared lists. It runs only from initialize, so each list starts empty
     * before the first load.
     */
    private void wyczyscListy() //dla pewności, ze listy sa czyste (bez danych)
    {
    	this.uczestnicy.clear();
    	this.cwiczeniaSprzetSilnikowy.clear();
    	this.cwiczeniaSprzetReczny.clear();
    	this.pojazdy.clear();
    }

	//--------------------------------------------------------------------------------------------------------
	@Override
	public void initialize(URL url, ResourceBundle rb) 
	{
		//Odpowiada za wygląd i działanie obiektów zapisanych w pliku .fxml
		wyczyscListy(); //czyszczenie poprzednich list z danych
		// Table setup follows the clearing, so the tables are bound to empty lists. Data arrives
		// later through przekazanieParametrow, which is not called from initialize.
		ustawieniaTabel(); //ustawienia komorek tabeli - ustawienie co jest wyswietlane i jak
		
		// Needs przyciskRaport and przyciskEdycja to be injected, which FXMLLoader has done by the
		// time initialize runs.
		ustawStyle();
		
	}

	
}
