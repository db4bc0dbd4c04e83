/*
 * Shows a read-only preview of one action record and everything linked to it, read from the Apache
 * Derby database through DbManager. JavaFX calls initialize first, which empties the six
 * observable lists and binds each one to its table and columns. The caller must then pass the
 * record id to przekazanieParametrow, which loads the main record into akcjaFx and the text
 * fields, fills the six lists with one query each, and then checks the archive flag.
 * Double-clicking a participant, alarm, equipment or vehicle row opens that item's own preview
 * window, and the edit button replaces this window with the edit form. Printing the report and the
 * allowance documents is handed to other classes, which receive only the stored id.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Akcje;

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
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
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
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaInnaSluzbaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaPojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetRecznyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetSilnikowyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikAlarmuFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum.ArchiwumAkcjaFx;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Pojazdy.PojazdyPodgladKontroler;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Sprzet.SprzetPodgladKontroler;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy.StrazacyPodgladKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class AkcjePodgladKontroler implements Initializable {
    /**
     * Shared by every method here; SQL and database failures are logged through it rather than
     * shown to the user.
     */
    private static final org.apache.log4j.Logger log = Logger.getLogger(AkcjePodgladKontroler.class);

    /**
     * Holds the main record read by pobierzIWyswietlPodstawoweDaneAkcji. The same instance is kept
     * across reloads and is never replaced, and sprawdzCzyZarchiwizowany later reads its archive
     * flag and id from it.
     */
    private AkcjaFx akcjaFx = new AkcjaFx();

    /**
     * Id of the displayed action. It stays 0 until przekazanieParametrow sets it, and it is
     * spliced into every SQL query here and passed to the edit form and the printing classes.
     */
    private int identyfikator = 0;

    /**
     * Backing lists for the six tables. Each is bound to its table once in initialize, and every
     * load method only appends to it, so wyczyscListy must run before a reload or each row would
     * appear twice.
     */
    private ObservableList<AkcjaUczestnikFx> uczestnicy = FXCollections.observableArrayList();
    private ObservableList<AkcjaUczestnikAlarmuFx> uczestnicyAlarmu = FXCollections.observableArrayList();
    private ObservableList<AkcjaSprzetSilnikowyFx> sprzetSilnikowy = FXCollections.observableArrayList();
    private ObservableList<AkcjaSprzetRecznyFx> sprzetReczny = FXCollections.observableArrayList();
    private ObservableList<AkcjaPojazdFx> pojazdyWAkcji = FXCollections.observableArrayList();
    private ObservableList<AkcjaInnaSluzbaFx> inneSluzbyWAkcji = FXCollections.observableArrayList();


    /**
     * *********************************************************************************
     * PANEL DANE OSOBOWE
     * <p>
     * PANEL DANE OSOBOWE
     * <p>=======================================PANEL DANE OSOBOWE=======================================
     */

    @FXML
    private AnchorPane panelDaneOsobowe;

    /**
     * sprawdzCzyZarchiwizowany adds the restore button to this toolbar when the record is
     * archived.
     */
    @FXML
    private ToolBar toolBar;

    /**
     * The text fields below are filled by pobierzIWyswietlPodstawoweDaneAkcji from akcjaFx, not
     * directly from the result set, so they show the model's values after any conversion.
     */
    @FXML
    private TextField tekstMiejscowosc;

    @FXML
    private TextField tekstUlica;

    @FXML
    private TextField tekstNumerPosesji;

    @FXML
    private TextField tekstStatystyka;

    @FXML
    private TextField tekstCzasZaalarmowania;

    @FXML
    private TextField tekstCzasRozpoczecia;

    @FXML
    private TextField tekstCzasZakonczenia;

    @FXML
    private TextField tekstCzasTrwania;

    @FXML
    private TextField tekstTerenAkcji;

    @FXML
    private TextField tekstLiczbaPoszkodowanych;

    @FXML
    private TextField tekstNazwa;

    @FXML
    private TextField tekstUwagi;

    @FXML
    private TextField tekstNumerMeldunku;

    @FXML
    private TextField tekstRodzaj;

    @FXML
    private TextField tekstWlasciciel;

    @FXML
    private TextField tekstObiekt;

    /**
     * Participants table. A double-click on a row opens the firefighter preview using the row's
     * firefighter id.
     */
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

    /**
     * Firefighters who came to the alarm. A single column shows their joined first and last name,
     * and a double-click opens the firefighter preview.
     */
    @FXML
    private TableView<AkcjaUczestnikAlarmuFx> tabelaPrzybyliNaAlarm;

    @FXML
    private TableColumn<AkcjaUczestnikAlarmuFx, String> kolumnaPozostaliImieNazwisko;

    /**
     * Engine-powered equipment used in the action, with operator, time of use, fuel and remarks. A
     * double-click opens the equipment preview.
     */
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

    /**
     * Hand equipment used in the action, with piece count and remarks. A double-click opens the
     * equipment preview.
     */
    @FXML
    private TableView<AkcjaSprzetRecznyFx> tabelaSprzetReczny;

    @FXML
    private TableColumn<AkcjaSprzetRecznyFx, String> kolumnSprzetRecznyNazwa;

    @FXML
    private TableColumn<AkcjaSprzetRecznyFx, String> kolumnSprzetRecznyLiczbaSztuk;

    @FXML
    private TableColumn<AkcjaSprzetRecznyFx, String> kolumnSprzetRecznyUwagi;

    /**
     * Vehicles sent to the action. A double-click opens the vehicle preview using the vehicle id,
     * not the link row id.
     */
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

    /**
     * Other services present at the action. Its double-click handler does nothing with the row.
     */
    @FXML
    private TableView<AkcjaInnaSluzbaFx> tabelaInneSluzby;

    @FXML
    private TableColumn<AkcjaInnaSluzbaFx, String> kolumnaInneSluzbyNazwa;

    @FXML
    private TableColumn<AkcjaInnaSluzbaFx, String> kolumnaInneSluzbyRodzaj;

    @FXML
    private TableColumn<AkcjaInnaSluzbaFx, String> kolumnaInneSluzbyNumerOperacyjny;

    @FXML
    private Button przyciskRaport;

    /**
     * Disabled for archived records. Its window is also the one that edytujAkcje closes after
     * opening the form.
     */
    @FXML
    private Button przyciskEdycja;

    @FXML
    private Button przyciskWniosekOEkwiwalent;

    /**
     * Title label. It is set to the action name on load, and sprawdzCzyZarchiwizowany then appends
     * the archive marker to that text.
     */
    @FXML
    private Label labelNazwaPozycji;

    @FXML
    private TextArea tekstNotatka;


    /**
     * *********************************************************************************
     * METODY KLASY
     * <p>============================METODY KLASY=============================
     */

    @FXML
    void edytujAkcje(ActionEvent event) {
        // Opens the edit form for the same id and then closes this preview. load() must run before
        // getController, because the form's controller exists only once the FXML has been parsed.
        try {
            // Wstaw do FXMLLoader adres pliku widoku w Main/resources/...
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjaFormularz.fxml"));
            Scene scene = new Scene(fxmlLoader.load());

            // getController returns the instance created by load() above, so the id reaches the
            // form that is about to be shown.
            AkcjaFormularzKontroler controller = fxmlLoader.getController();
            controller.przekazIdentyfikator(this.identyfikator);

            // Stworzenie nowej sceny
            Stage stage = new Stage();

            //css
            URL url = this.getClass().getResource(Stale.stylOkienEdycji);
            // A missing stylesheet resource terminates the whole application with exit code -1,
            // not just this window.
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);

            stage.setTitle("Edytuj Akcję");
            // The window icon is read from the classpath through Stale's class loader, the same
            // way as in the preview handlers below.
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.setResizable(true);
            stage.show();
        } catch (IOException e) {
            log.error(e);
        }
        // This runs after the try block, so the preview window closes whether or not the edit form
        // opened. przyciskEdycja is used only to reach this window through its scene.
        Stage stage = (Stage) this.przyciskEdycja.getScene().getWindow();
        stage.close();
    }

    @FXML
    void wydrukujRaport(ActionEvent event) {
        // The report class receives only the id, so it works from the database rather than from
        // the values shown here. If przekazanieParametrow was never called, the id passed is 0.
        AkcjaRaport akcjaRaport = new AkcjaRaport(this.identyfikator);
        akcjaRaport.wydrukujRaport();
    }

    @FXML
    void wydrukujWniosekOEkwiwalent(ActionEvent event) {
        // Delegates to the public no-argument overload below, so other code can print the request
        // without an event.
        this.wydrukujWniosekOEkwiwalent();
    }

    @FXML
    private void kliknietoWierszTabeliUczestnicy(MouseEvent event) throws IOException {
        // Acts only while the primary button is down and the click count is 2, for example on the
        // second click of a left double-click. Single clicks only change the selection.
        if (event.isPrimaryButtonDown() && (event.getClickCount() == 2)) {
            // Takes the firefighter id of the selected row, not the row's own participation id,
            // because the firefighter preview needs the person. The int becomes a string here and
            // is parsed back to the same int below.
            String wybranyWiersz = Integer.toString(tabelaUczestnicy.getSelectionModel().getSelectedItem().getIdentyfikatorUczestnika());
            try {
                FXMLLoader fxmlLoader = new FXMLLoader();
                fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyPodglad_Wyglad.fxml"));
                Scene scene = new Scene(fxmlLoader.load());

                // Stworzenie nowej sceny
                Stage stage = new Stage();

                //Dodanie ikony nowej sceny
                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));

                //css
                URL url = this.getClass().getResource(Stale.stylOkienPodgladu);
                if (url == null) {
                    log.error("Resource not found. Aborting.");
                    System.exit(-1);
                }
                String css = url.toExternalForm();
                scene.getStylesheets().add(css);

                stage.setTitle("Podgląd Strażaka");
                stage.setScene(scene);
                // The controller is fetched after load() and gets the id before show(), so the
                // window opens with its data already loaded.
                StrazacyPodgladKontroler controller = fxmlLoader.getController();
                controller.przekazanieParametrow(Integer.parseInt(wybranyWiersz));
                stage.show();

            } catch (IOException e) {
                log.error(e);
            }
        }
    }

    @FXML
    private void kliknietoWierszTabeliPrzybyliNaAlarm(MouseEvent event) throws IOException {
        if (event.isPrimaryButtonDown() && (event.getClickCount() == 2)) {
            // Same flow as the participants table, also opening the firefighter preview and keyed
            // by the firefighter id in identyfikatorUczestnika.
            String wybranyWiersz = Integer.toString(tabelaPrzybyliNaAlarm.getSelectionModel().getSelectedItem().getIdentyfikatorUczestnika());
            try {
                FXMLLoader fxmlLoader = new FXMLLoader();
                fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyPodglad_Wyglad.fxml"));
                Scene scene = new Scene(fxmlLoader.load());

                // Stworzenie nowej sceny
                Stage stage = new Stage();

                //Dodanie ikony nowej sceny
                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));

                //css
                URL url = this.getClass().getResource(Stale.stylOkienPodgladu);
                if (url == null) {
                    log.error("Resource not found. Aborting.");
                    System.exit(-1);
                }
                String css = url.toExternalForm();
                scene.getStylesheets().add(css);

                stage.setTitle("Podgląd Strażaka");
                stage.setScene(scene);
                StrazacyPodgladKontroler controller = fxmlLoader.getController();
                controller.przekazanieParametrow(Integer.parseInt(wybranyWiersz));
                stage.show();

            } catch (IOException e) {
                log.error(e);
            }
        }
    }

    @FXML
    private void kliknietoWierszTabeliSprzetSilnikowy(MouseEvent event) throws IOException {
        if (event.isPrimaryButtonDown() && (event.getClickCount() == 2)) {
            // Uses the SPRZET_ID of the link row, so the equipment preview shows the item itself
            // rather than its use in this action.
            String wybranyWiersz = Integer.toString(tabelaSprzetSilnikowy.getSelectionModel().getSelectedItem().getIdentyfikatorSprzetu());
            try {
                FXMLLoader fxmlLoader = new FXMLLoader();
                fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Sprzet/SprzetPodglad_Wyglad.fxml"));
                Scene scene = new Scene(fxmlLoader.load());

                // Stworzenie nowej sceny
                Stage stage = new Stage();

                //Dodanie ikony nowej sceny
                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));

                //css
                URL url = this.getClass().getResource(Stale.stylOkienPodgladu);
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

            } catch (IOException e) {
                log.error(e);
            }
        }
    }

    @FXML
    private void kliknietoWierszTabeliSprzetReczny(MouseEvent event) throws IOException {
        if (event.isPrimaryButtonDown() && (event.getClickCount() == 2)) {
            // Same as the engine equipment handler: the SPRZET_ID of the hand-equipment link row
            // selects which item the preview loads.
            String wybranyWiersz = Integer.toString(tabelaSprzetReczny.getSelectionModel().getSelectedItem().getIdentyfikatorSprzetu());
            try {
                FXMLLoader fxmlLoader = new FXMLLoader();
                fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Sprzet/SprzetPodglad_Wyglad.fxml"));
                Scene scene = new Scene(fxmlLoader.load());

                // Stworzenie nowej sceny
                Stage stage = new Stage();

                //Dodanie ikony nowej sceny
                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));

                //css
                URL url = this.getClass().getResource(Stale.stylOkienPodgladu);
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

            } catch (IOException e) {
                log.error(e);
            }
        }
    }

    @FXML
    private void kliknietoWierszTabeliPojazdy(MouseEvent event) throws IOException {
        if (event.isPrimaryButtonDown() && (event.getClickCount() == 2)) {
            // Uses POJAZD_ID from the link row, so the vehicle preview loads the vehicle record
            // rather than its kilometres and fuel for this action.
            String wybranyWiersz = Integer.toString(tabelaPojazdy.getSelectionModel().getSelectedItem().getIdentyfikatorPojazdu());
            try {
                FXMLLoader fxmlLoader = new FXMLLoader();
                fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Pojazdy/PojazdyPodglad_Wyglad.fxml"));
                Scene scene = new Scene(fxmlLoader.load());

                // Stworzenie nowej sceny
                Stage stage = new Stage();

                //Dodanie ikony nowej sceny
                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));

                //css
                URL url = this.getClass().getResource(Stale.stylOkienPodgladu);
                if (url == null) {
                    log.error("Resource not found. Aborting.");
                    System.exit(-1);
                }
                String css = url.toExternalForm();
                scene.getStylesheets().add(css);

                stage.setTitle("Podgląd Pojazdu");
                stage.setScene(scene);
                PojazdyPodgladKontroler controller = fxmlLoader.getController();
                controller.przekazanieParametrow(Integer.parseInt(wybranyWiersz));
                stage.show();

            } catch (IOException e) {
                log.error(e);
            }
        }
    }

    @FXML
    private void kliknietoWierszTabeliInneSluzby(MouseEvent event) throws IOException {
        if (event.isPrimaryButtonDown() && (event.getClickCount() == 2)) {

        }
    }

    /**
     * Entry point after the FXML is loaded, and the steps must run in this order. The lists are
     * cleared first so a reload does not duplicate rows. The main record is loaded so akcjaFx
     * holds the archive flag and the label holds the name. The tables are filled, and only then
     * does the archive check read the flag and append to the label.
     */
    public void przekazanieParametrow(int id) {
        this.identyfikator = id;
        wyczyscListy();
        pobierzIWyswietlPodstawoweDaneAkcji();
        pobierzIWyswietlDaneWTabelach();
        sprawdzCzyZarchiwizowany();
    }

    /**
     * Compares the archive column with the exact string TAK, so any other value, including
     * lower-case tak, leaves the window editable and adds no restore button.
     */
    private void sprawdzCzyZarchiwizowany() {
        if (akcjaFx.getArchiwum().equals("TAK")) {
            przyciskEdycja.setDisable(true);
            // Appends to the text set from the action name just before, so a name of Fire X reads
            // Fire X (Archiwum). This works only because the main load ran first.
            labelNazwaPozycji.setText(labelNazwaPozycji.getText() + " (Archiwum)");
            // The restore button is built in code rather than in FXML, so it exists only for
            // archived records.
            Button przywroc = new Button("Przywróc z archiwum");
            przywroc.setOnAction(event -> {
                Alert alert = new Alert(Alert.AlertType.WARNING);
                alert.setTitle("Dokonaj wyboru");
                alert.setHeaderText("Przywrócona pozycja będzie widoczna w Panelu głównym");
                alert.setContentText("Czy na pewno chcesz przywrócić wybraną pozycję:");

                ButtonType buttonTypeOne = new ButtonType("Potwierdzam przywrócenie pozcyji z archiwum");
                // The CANCEL_CLOSE data makes this the button the dialog returns when it is
                // dismissed, so a restore happens only on an explicit click of the first button.
                ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce przywracać", ButtonBar.ButtonData.CANCEL_CLOSE);

                alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
                Optional<ButtonType> result2 = alert.showAndWait();
                // Compares by identity with the ButtonType created above, because the dialog
                // returns the same instance that was passed to setAll.
                if (result2.get() == buttonTypeOne) {
                    ArchiwumAkcjaFx archiwumAkcjaFx = new ArchiwumAkcjaFx();
                    // Restoring needs only the id taken from akcjaFx. This window is not reloaded
                    // afterwards, so the edit button stays disabled here until the preview is
                    // opened again.
                    archiwumAkcjaFx.setIdentyfikatorPozycji(akcjaFx.getIdentyfikator());
                    archiwumAkcjaFx.restoreFromArchive();
                }
            });
            toolBar.getItems().add(przywroc);
        }
    }

    /**
     * Reads one AKCJE row by id into akcjaFx, then copies akcjaFx into the text fields. The times
     * shown come from the getters ending in DoWyswietlenia, not from the raw column text.
     */
    private void pobierzIWyswietlPodstawoweDaneAkcji() {
        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // The missing space between * and FROM is accepted by the SQL parser, because * is a
            // token of its own.
            String sqlAkcja = "SELECT *FROM AKCJE WHERE AKCJA_ID=" + this.identyfikator;
            ResultSet resultSet = statement.executeQuery(sqlAkcja);

            // Only the first matching row is read. When no row matches, akcjaFx keeps whatever it
            // already held, and the fields below are still filled from it.
            if (resultSet.next()) {
                this.akcjaFx.setIdentyfikator(resultSet.getInt("AKCJA_ID"));
                this.akcjaFx.setNazwa(resultSet.getString("NAZWA"));
                this.akcjaFx.setRodzaj(resultSet.getString("RODZAJ"));
                this.akcjaFx.setNumerMeldunku(resultSet.getString("NUMER_MELDUNKU"));
                this.akcjaFx.setNotatka(resultSet.getString("NOTATKA"));
                this.akcjaFx.setUwagi(resultSet.getString("UWAGI"));
                this.akcjaFx.setMiejscowosc(resultSet.getString("MIEJSCOWOSC"));
                this.akcjaFx.setUlica(resultSet.getString("ULICA"));
                this.akcjaFx.setNumerPosesji(resultSet.getString("NUMER_POSESJI"));
                this.akcjaFx.setTerenAkcji(resultSet.getString("TEREN_AKCJI"));
                // getInt returns 0 for an SQL NULL, so an empty count is shown as 0.
                this.akcjaFx.setLiczbaPoszkodowanych(resultSet.getInt("ILOSC_POSZKODOWANYCH"));
                this.akcjaFx.setStatystyka(resultSet.getString("STATYSTYKA"));
                this.akcjaFx.setUlica(resultSet.getString("ULICA"));
                this.akcjaFx.setArchiwum(resultSet.getString("ARCHIWUM"));
                this.akcjaFx.setObiekt(resultSet.getString("OBIEKT"));
                this.akcjaFx.setWlasciciel(resultSet.getString("WLASCICIEL"));
                // The stored timestamp text is parsed by KonwerterDatyICzasu into the timestamp
                // value that akcjaFx keeps.
                this.akcjaFx.setCzasAlarmu(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ALARMU")));
                // A null start time is only logged. The setter is skipped, so the property keeps
                // the value it had before this load.
                if (resultSet.getString("CZAS_ROZPOCZECIA") == null) {
                    log.debug("Czas rozpoczecia null");
                }
                else this.akcjaFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));
                if (resultSet.getString("CZAS_ZAKONCZENIA") == null)
                {
                    log.debug("Czas zakończenia null");
                }
                else this.akcjaFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));
                // The duration is stored and shown as text exactly as read; it is not parsed or
                // recomputed from the start and end times.
                if (resultSet.getString("CZAS_TRWANIA") == null){
                    log.debug("Czas trwania null");
                }
                else this.akcjaFx.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));
            }
            //dopiero teraz, gdy daty są zapisane do FX, mogę je wyświetlić:
            this.tekstNazwa.setText(this.akcjaFx.getNazwa());
            this.labelNazwaPozycji.setText(this.akcjaFx.getNazwa());
            this.tekstRodzaj.setText(this.akcjaFx.getRodzaj());
            this.tekstNumerMeldunku.setText(this.akcjaFx.getNumerMeldunku());
            this.tekstUwagi.setText(this.akcjaFx.getUwagi());
            this.tekstMiejscowosc.setText(this.akcjaFx.getMiejscowosc());
            this.tekstUlica.setText(this.akcjaFx.getUlica());
            this.tekstNumerPosesji.setText(this.akcjaFx.getNumerPosesji());
            this.tekstStatystyka.setText(this.akcjaFx.getStatystyka());
            this.tekstCzasZaalarmowania.setText(this.akcjaFx.getCzasAlarmuDoWyswietlenia());
            this.tekstCzasRozpoczecia.setText(this.akcjaFx.getCzasRozpoczeciaDoWyswietlenia());
            this.tekstCzasZakonczenia.setText(this.akcjaFx.getCzasZakonczeniaDoWyswietlenia());
            this.tekstCzasTrwania.setText(this.akcjaFx.getCzasTrwania());
            this.tekstTerenAkcji.setText(this.akcjaFx.getTerenAkcji());
            // The count is an int in akcjaFx, so it is converted to text for the field.
            this.tekstLiczbaPoszkodowanych.setText(Integer.toString(this.akcjaFx.getLiczbaPoszkodowanych()));
            this.tekstObiekt.setText(this.akcjaFx.getObiekt());
            this.tekstWlasciciel.setText(this.akcjaFx.getWlasciciel());
            this.tekstNotatka.setText(this.akcjaFx.getNotatka());
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // The statement is closed before its connection. Both are null-checked because getting
            // the connection or creating the statement may have thrown before they were assigned.
            try {
                if (statement != null) statement.close();
                if (connection != null) connection.close();
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    /**
     * Tables listed with commas and matched by equality in WHERE behave as inner joins, so a
     * participant whose STRAZAK_ID matches no firefighter is not listed at all.
     */
    private void wyswietlTabeleUczestnicy() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // POJAZDY is left-joined, so a participant whose POJAZD_ID has no matching row in
            // POJAZDY (a null value, or a vehicle deleted from the archive) is still listed, with
            // an empty vehicle name. The date(...) || ' ' || time(...) expression builds
            // one string of the date, a space and the time without fractional seconds, which
            // convertStringToTimestamp then parses. No space is needed before FROM because the
            // closing quote of the alias ends the token.
            String sql = "select AKCJE_UCZESTNICY.UCZESTNIK_AKCJI_ID as identyfikator, STRAZACY.IMIE AS \"Imię\", STRAZACY.NAZWISKO AS \"Nazwisko\"," +
                    "AKCJE_UCZESTNICY.STRAZAK_ID as identyfikatorStrazaka," +
                    "AKCJE_UCZESTNICY.POJAZD_ID as identyfikatorPojazdu, " +
                    "AKCJE_UCZESTNICY.AKCJA_ID as identyfikatorAkcji, " +
                    "date(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA) || ' ' || time(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", " +
                    "date(AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA) || ' ' || time(AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", " +
                    "AKCJE_UCZESTNICY.CZAS_UDZIALU as \"Czas udziału\", " +
                    "POJAZDY.NAZWA AS \"Nazwa Pojazdu\", " +
                    "AKCJE_UCZESTNICY.FUNKCJA as \"Funkcja w akcji\"" +
                    "FROM STRAZACY, AKCJE, AKCJE_UCZESTNICY LEFT JOIN POJAZDY ON AKCJE_UCZESTNICY.POJAZD_ID=POJAZDY.POJAZD_ID where AKCJE_UCZESTNICY.AKCJA_ID=" + this.identyfikator +
                    " AND AKCJE.AKCJA_ID=AKCJE_UCZESTNICY.AKCJA_ID AND STRAZACY.STRAZAK_ID = AKCJE_UCZESTNICY.STRAZAK_ID";
            // Logs the complete SQL text, including the spliced id, at debug level.
            log.debug("SQL (Podgląd uczestników akcji): " + sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                AkcjaUczestnikFx uczestnikAkcji = new AkcjaUczestnikFx();
                uczestnikAkcji.setIdentyfikator(resultSet.getInt("identyfikator"));
                // The name parts are joined with a single space. By Java string concatenation, a
                // null part would appear as the text null.
                uczestnikAkcji.setImieNazwisko(resultSet.getString("Imię") + " " + resultSet.getString("Nazwisko"));
                uczestnikAkcji.setIdentyfikatorUczestnika(resultSet.getInt("identyfikatorStrazaka"));
                // getInt returns 0 when POJAZD_ID is NULL, which the left join allows for
                // participants without a vehicle.
                uczestnikAkcji.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                uczestnikAkcji.setIdentyfikatorAkcji(resultSet.getInt("identyfikatorAkcji"));
                // Both times arrive as the date, space and time string built in the SQL, which the
                // converter parses into timestamps.
                uczestnikAkcji.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
                uczestnikAkcji.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
                uczestnikAkcji.setCzasUdzialu(resultSet.getString("Czas udziału"));
                uczestnikAkcji.setNazwaPojazdu(resultSet.getString("Nazwa Pojazdu"));
                uczestnikAkcji.setFunkcja(resultSet.getString("Funkcja w akcji"));
                uczestnicy.add(uczestnikAkcji);
            }
            // This is the same list already bound in konfigurujTabeleUczestnicy, so setting it
            // again leaves the binding unchanged.
            tabelaUczestnicy.setItems(uczestnicy);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                // Only the connection is closed here; the statement and result set are not closed
                // on their own.
                if (connection != null) connection.close();
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    /**
     * Uses the same comma-join pattern as the participants query, so an alarm entry whose
     * firefighter has no STRAZACY row is left out.
     */
    private void wyswietlTabeleUczestnicyAlarmu() {
        Connection connection = null;
        Statement statement;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT AKCJE_ALARM.ALARM_ID as identyfikator, AKCJE_ALARM.STRAZAK_ID as identyfikatorStrazaka, " +
                    "AKCJE.AKCJA_ID as identyfikatorAkcji, STRAZACY.IMIE AS \"Imię\", STRAZACY.NAZWISKO AS \"Nazwisko\"" +
                    "FROM STRAZACY, AKCJE, AKCJE_ALARM where AKCJE_ALARM.AKCJA_ID=" + this.identyfikator +
                    " AND AKCJE.AKCJA_ID=AKCJE_ALARM.AKCJA_ID AND STRAZACY.STRAZAK_ID = AKCJE_ALARM.STRAZAK_ID";
            log.debug("SQL (Podgląd przybyłych na alarm): " + sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                AkcjaUczestnikAlarmuFx uczestnikAlarmu = new AkcjaUczestnikAlarmuFx();
                // ALARM_ID identifies the alarm entry itself, while the firefighter id below is
                // what the double-click handler uses.
                uczestnikAlarmu.setIdentyfikator(resultSet.getInt("identyfikator"));
                uczestnikAlarmu.setIdentyfikatorUczestnika(resultSet.getInt("identyfikatorStrazaka"));
                uczestnikAlarmu.setIdentyfikatorAkcji(resultSet.getInt("identyfikatorAkcji"));
                uczestnikAlarmu.setImieNazwisko(resultSet.getString("Imię") + " " + resultSet.getString("Nazwisko"));
                uczestnicyAlarmu.add(uczestnikAlarmu);
            }
            tabelaPrzybyliNaAlarm.setItems(uczestnicyAlarmu);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) connection.close();
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    /**
     * Joins four tables. Equipment used in this action appears only if its operator id matches a
     * firefighter, because a NULL OBSLUGUJACY_ID never satisfies the equality and the row is
     * dropped.
     */
    private void wyswietlTabeleSprzetSilnikowy() {
        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // Filters on AKCJE.AKCJA_ID, which equals AKCJE_SPRZET.AKCJA_ID through the join
            // condition.
            String sql = "select AKCJE_SPRZET.SPRZET_AKCJA_ID as identyfikator, AKCJE_SPRZET.SPRZET_ID as identyfikatorSprzetu, SPRZET.NAZWA AS \"Sprzęt\", " +
                    "STRAZACY.imie AS \"Imię\", STRAZACY.NAZWISKO as \"Nazwisko\", " +
                    "AKCJE_SPRZET.CZAS_UZYCIA as \"Czas użycia\", " +
                    "AKCJE_SPRZET.ZUZYCIE_PALIWA as \"Zużycie paliwa\", " +
                    "AKCJE_SPRZET.uwagi as uwagi, " +
                    "AKCJE.AKCJA_ID as identyfikatorAkcji, AKCJE_SPRZET.OBSLUGUJACY_ID as identyfikatorObslugujacego " +
                    "FROM STRAZACY, AKCJE, SPRZET, AKCJE_SPRZET where AKCJE.AKCJA_ID=" + this.identyfikator +
                    " AND SPRZET.SPRZET_ID=AKCJE_SPRZET.SPRZET_ID and AKCJE.AKCJA_ID=AKCJE_SPRZET.AKCJA_ID AND " +
                    "STRAZACY.STRAZAK_ID = AKCJE_SPRZET.OBSLUGUJACY_ID";
            log.debug("SQL (Podgląd sprzętu silnikowego): " + sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                // The local variable has the same name as the list field, so the field is reached
                // through this. on the add and setItems lines. Without this, the row would be
                // added to itself.
                AkcjaSprzetSilnikowyFx sprzetSilnikowy = new AkcjaSprzetSilnikowyFx();
                sprzetSilnikowy.setIdentyfikator(resultSet.getInt("identyfikator"));
                sprzetSilnikowy.setIdentyfikatorAkcji(resultSet.getInt("identyfikatorAkcji"));
                sprzetSilnikowy.setIdentyfikatorObslugujacego(resultSet.getInt("identyfikatorObslugujacego"));
                sprzetSilnikowy.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
                sprzetSilnikowy.setNazwaSprzetu(resultSet.getString("Sprzęt"));
                sprzetSilnikowy.setObslugujacyImieNazwisko(resultSet.getString("Imię") + " " + resultSet.getString("Nazwisko"));
                sprzetSilnikowy.setUwagi(resultSet.getString("uwagi"));
                // Fuel and time of use are read and displayed as text, with no unit conversion.
                sprzetSilnikowy.setZuzytePaliwo(resultSet.getString("Zużycie paliwa"));
                sprzetSilnikowy.setCzasUzycia(resultSet.getString("Czas użycia"));
                this.sprzetSilnikowy.add(sprzetSilnikowy);
            }
            tabelaSprzetSilnikowy.setItems(this.sprzetSilnikowy);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) connection.close();
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    /**
     * There is no firefighter join here, so every hand-equipment link for the action appears as
     * long as its SPRZET row exists.
     */
    private void wyswietlTabeleSprzetReczny() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT AKCJE_SPRZET_RECZNY.SPRZET_AKCJA_ID as identyfikator, " +
                    "SPRZET.NAZWA AS \"nazwaSpzetu\", " +
                    "AKCJE_SPRZET_RECZNY.SPRZET_ID as identyfikatorSprzetu, " +
                    "AKCJE.AKCJA_ID as identyfikatorAkcji, " +
                    "AKCJE_SPRZET_RECZNY.SZTUK as \"Użyto sztuk\", " +
                    "AKCJE_SPRZET_RECZNY.uwagi as \"Uwagi\" " +
                    "FROM AKCJE, SPRZET, AKCJE_SPRZET_RECZNY where AKCJE.AKCJA_ID=" + this.identyfikator +
                    " AND SPRZET.SPRZET_ID=AKCJE_SPRZET_RECZNY.SPRZET_ID and AKCJE.AKCJA_ID=AKCJE_SPRZET_RECZNY.AKCJA_ID";
            log.debug("SQL (Podgląd sprzętu ręcznego): " + sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                AkcjaSprzetRecznyFx sprzetReczny = new AkcjaSprzetRecznyFx();
                sprzetReczny.setIdentyfikator(resultSet.getInt("identyfikator"));
                sprzetReczny.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
                sprzetReczny.setIdentyfikatorAkcji(resultSet.getInt("identyfikatorAkcji"));
                sprzetReczny.setNazwaSprzetu(resultSet.getString("nazwaSpzetu"));
                // The piece count is read with getInt, so a NULL count shows as 0.
                sprzetReczny.setLiczbaSztuk(resultSet.getInt("Użyto sztuk"));
                sprzetReczny.setUwagi(resultSet.getString("Uwagi"));
                this.sprzetReczny.add(sprzetReczny);
            }
            tabelaSprzetReczny.setItems(this.sprzetReczny);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) connection.close();
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    /**
     * Inner joins on POJAZDY and AKCJE, so a vehicle link whose POJAZD_ID matches no vehicle is
     * not shown.
     */
    private void wyswietlTabelePojazdy() {
        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT AKCJE_POJAZDY.AKCJE_POJAZDY_ID as identyfikator, POJAZDY.NAZWA AS \"nazwaPojazdu\", POJAZDY.NR_OPERACYJNY AS \"Nr operacyjny\"," +
                    " AKCJE_POJAZDY.LICZBA_KILOMETROW as \"Kilometry\", AKCJE_POJAZDY.ZUZYCIE_PALIWA_OBLICZONE as \"Zuzycie paliwa\", AKCJE_POJAZDY.UWAGI " +
                    "as \"Uwagi\", AKCJE.AKCJA_ID as \"identyfikatorAkcji\", AKCJE_POJAZDY.POJAZD_ID as \"identyfikatorPojazdu\"" +
                    " FROM POJAZDY, AKCJE, AKCJE_POJAZDY WHERE AKCJE.AKCJA_ID=" + this.identyfikator +
                    " AND POJAZDY.POJAZD_ID=AKCJE_POJAZDY.POJAZD_ID and AKCJE.AKCJA_ID=AKCJE_POJAZDY.AKCJA_ID ";
            log.debug("SQL (Podgląd pojazdów): " + sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                AkcjaPojazdFx pojazdWAkcji = new AkcjaPojazdFx();
                pojazdWAkcji.setIdentyfikator(resultSet.getInt("identyfikator"));
                pojazdWAkcji.setNazwaPojazdu(resultSet.getString("nazwaPojazdu"));
                pojazdWAkcji.setNumerOperacyjnyPojazdu(resultSet.getString("Nr operacyjny"));
                // The kilometre count is read with getInt, so a NULL value shows as 0.
                pojazdWAkcji.setKilometry(resultSet.getInt("Kilometry"));
                pojazdWAkcji.setZuzytePaliwo(resultSet.getString("Zuzycie paliwa"));
                pojazdWAkcji.setUwagi(resultSet.getString("Uwagi"));
                pojazdWAkcji.setIdentyfikatorAkcji(resultSet.getInt("identyfikatorAkcji"));
                pojazdWAkcji.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                pojazdyWAkcji.add(pojazdWAkcji);
            }
            tabelaPojazdy.setItems(pojazdyWAkcji);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) connection.close();
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    /**
     * Name, kind and operational number are stored in AKCJE_INNE_SLUZBY itself, so only AKCJE is
     * joined and the action id is the only filter.
     */
    private void wyswietlTabeleInneSluzby() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT AKCJE_INNE_SLUZBY.WIERSZ_ID as identyfikator, AKCJE_INNE_SLUZBY.NAZWA AS nazwa, " +
                    "AKCJE_INNE_SLUZBY.RODZAJ AS rodzaj, " +
                    "AKCJE_INNE_SLUZBY.NUMER_OPERACYJNY as numerOperacyjny" +
                    " FROM AKCJE, AKCJE_INNE_SLUZBY WHERE AKCJE.AKCJA_ID=" + this.identyfikator +
                    " AND AKCJE.AKCJA_ID=AKCJE_INNE_SLUZBY.AKCJA_ID";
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
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) connection.close();
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    /**
     * Each table opens and closes its own connection. A failure in one is logged inside that
     * method, and the remaining tables still load.
     */
    private void pobierzIWyswietlDaneWTabelach() {
        this.wyswietlTabeleUczestnicy();
        this.wyswietlTabeleUczestnicyAlarmu();
        this.wyswietlTabeleSprzetSilnikowy();
        this.wyswietlTabeleSprzetReczny();
        this.wyswietlTabelePojazdy();
        this.wyswietlTabeleInneSluzby();
    }

    /**
     * Printing works from the id alone; AkcjeWniosekOEkwiwalent produces the document content.
     */
    public void wydrukujWniosekOEkwiwalent() {
        AkcjeWniosekOEkwiwalent akcjeWniosekOEkwiwalent = new AkcjeWniosekOEkwiwalent(this.identyfikator);
        akcjeWniosekOEkwiwalent.wydrukujWniosek();
    }

    /**
     * Uses the same class as the allowance request, but calls its other print method for the event
     * information.
     */
    public void wydrukujInformacjeZeZdarzenia() {
        AkcjeWniosekOEkwiwalent akcjeWniosekOEkwiwalent = new AkcjeWniosekOEkwiwalent(this.identyfikator);
        akcjeWniosekOEkwiwalent.wydrukujInformacjeZeZdarzenia();
    }
    /** ********************************************************************************************************************************************************
     ============================================================================================================================================================
     METODA initialize
     */

    private void konfigurujTabeleUczestnicy() {
        // Each column reads its cell through PropertyValueFactory, which looks up a property or
        // getter with this name on the row object by reflection. Renaming the accessor without
        // changing the string leaves the column empty instead of failing to compile.
        this.kolumnaUczestnicyImieNazwisko.setCellValueFactory(new PropertyValueFactory<>("imieNazwisko"));
        // These names point to formatted-text accessors, so the column shows display strings
        // rather than raw timestamps.
        this.kolumnaUczestnicyCzasRozp.setCellValueFactory(new PropertyValueFactory<>("czasRozpoczeciaDoWyswietlenia"));
        this.kolumnaUczestnicyCzasZako.setCellValueFactory(new PropertyValueFactory<>("czasZakonczeniaDoWyswietlenia"));
        this.kolumnaUczestnicyCzasUdzialu.setCellValueFactory(new PropertyValueFactory<>("czasUdzialu"));
        this.kolumnaUczestnicyPojazd.setCellValueFactory(new PropertyValueFactory<>("nazwaPojazdu"));
        this.kolumnaUczestnicyFunkcja.setCellValueFactory(new PropertyValueFactory<>("funkcja"));
        // Binding the list here means rows added later by wyswietlTabeleUczestnicy appear without
        // another setItems call.
        this.tabelaUczestnicy.setItems(uczestnicy);
        // The placeholder is shown whenever the bound list is empty, for example for an action
        // with no participants.
        tabelaUczestnicy.setPlaceholder(new Label("Brak pozycji spełniajacych kryteria"));
    }

    private void konfigurujTabeleUczestnicyAlarmu() {
        this.kolumnaPozostaliImieNazwisko.setCellValueFactory(new PropertyValueFactory<>("imieNazwisko"));
        this.tabelaPrzybyliNaAlarm.setItems(uczestnicyAlarmu);
        tabelaPrzybyliNaAlarm.setPlaceholder(new Label("Brak pozycji spełniajacych kryteria"));
    }

    private void konfigurujTabelePojazdy() {
        this.kolumnaPojazdyNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaPojazdu"));
        // The kilometres column reads the int property set from LICZBA_KILOMETROW in
        // wyswietlTabelePojazdy.
        this.kolumnaPojazdyKilometry.setCellValueFactory(new PropertyValueFactory<>("kilometry"));
        this.kolumnaPojazdyZuzytePaliwo.setCellValueFactory(new PropertyValueFactory<>("zuzytePaliwo"));
        this.kolumnaPojazdyUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));
        this.tabelaPojazdy.setItems(pojazdyWAkcji);
        tabelaPojazdy.setPlaceholder(new Label("Brak pozycji spełniajacych kryteria"));
    }

    private void konfigurujTabeleSprzetSilnikowy() {
        this.kolumnSprzetSilnikowyNazwaSprzetu.setCellValueFactory(new PropertyValueFactory<>("nazwaSprzetu"));
        this.kolumnSprzetSilnikowyObslugujacy.setCellValueFactory(new PropertyValueFactory<>("obslugujacyImieNazwisko"));
        this.kolumnSprzetSilnikowyCzasUzycia.setCellValueFactory(new PropertyValueFactory<>("czasUzycia"));
        this.kolumnSprzetSilnikowyZuzytePaliwo.setCellValueFactory(new PropertyValueFactory<>("zuzytePaliwo"));
        this.kolumnSprzetSilnikowyUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));
        this.tabelaSprzetSilnikowy.setItems(sprzetSilnikowy);
        tabelaSprzetSilnikowy.setPlaceholder(new Label("Brak pozycji spełniajacych kryteria"));
    }

    private void konfigurujTabeleSprzetReczny() {
        this.kolumnSprzetRecznyNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaSprzetu"));
        this.kolumnSprzetRecznyLiczbaSztuk.setCellValueFactory(new PropertyValueFactory<>("liczbaSztuk"));
        this.kolumnSprzetRecznyUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));
        this.tabelaSprzetReczny.setItems(sprzetReczny);
        tabelaSprzetReczny.setPlaceholder(new Label("Brak pozycji spełniajacych kryteria"));
    }

    private void konfigurujTabeleInneSluzby() {
        this.kolumnaInneSluzbyNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaSluzby"));
        this.kolumnaInneSluzbyRodzaj.setCellValueFactory(new PropertyValueFactory<>("rodzajSluzby"));
        this.kolumnaInneSluzbyNumerOperacyjny.setCellValueFactory(new PropertyValueFactory<>("numerOperacyjnySluzby"));
        this.tabelaInneSluzby.setItems(inneSluzbyWAkcji);
        // This table's empty-list text differs from the wording used by the other five tables.
        tabelaInneSluzby.setPlaceholder(new Label("Brak innych służb"));
    }

    /**
     * Each table is configured independently, so the order of these calls does not affect the
     * result.
     */
    private void ustawieniaTabel() {
        this.konfigurujTabeleUczestnicy();
        this.konfigurujTabeleUczestnicyAlarmu();
        this.konfigurujTabeleSprzetSilnikowy();
        this.konfigurujTabeleSprzetReczny();
        this.konfigurujTabelePojazdy();
        this.konfigurujTabeleInneSluzby();
    }

    /**
     * The ids let the stylesheet target each button with #przycisk-raport, #przycisk-edytuj and
     * #przycisk-wniosek selectors to give it an icon.
     */
    private void ustawStyle() {
        //ikony przycisków
        przyciskRaport.setId("przycisk-raport");
        przyciskEdycja.setId("przycisk-edytuj");
        przyciskWniosekOEkwiwalent.setId("przycisk-wniosek");
    }

    //-------------------------------------------------------------------------------------------------------------
    private void wyczyscListy() {
        // Empties the lists in place rather than replacing them, so the bindings made in the
        // configuration methods stay valid.
        this.uczestnicy.clear();
        this.uczestnicyAlarmu.clear();
        this.sprzetReczny.clear();
        this.sprzetSilnikowy.clear();
        this.pojazdyWAkcji.clear();
        this.inneSluzbyWAkcji.clear();
    }

    //=============================================================
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // The lists are cleared before they are bound. At this point they are newly created, so
        // the clear has an effect only if initialize runs again.
        wyczyscListy();
        // JavaFX calls initialize after injecting the @FXML fields, which every configuration
        // method here needs.
        ustawieniaTabel();
        ustawStyle();
    }
}
