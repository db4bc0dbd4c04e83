/*
 * Shows one vehicle record read-only, with its parameters, deadlines, action and other-activity
 * uses, and equipment, and lets the user open related records, edit it, print a report or restore
 * it from the archive. The FXML loader first calls initialize, which binds each table's columns to
 * an empty observable list owned by the controller. The caller then passes the vehicle id to
 * przekazanieParametrow, which reads the base row into pojazdFx and fills each list from its own
 * query. Because the tables already hold those lists, adding rows updates them on screen.
 * Double-clicking a row opens another preview window for the row's id.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Pojazdy;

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
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladInneDzialanie;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdParametrFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdTerminFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum.ArchiwumPojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazanePojazdyUzyciaAkcjeFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazanePojazdyUzyciaInneDzialaniaFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazanePojazdyWyposazenieFx;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Akcje.AkcjePodgladKontroler;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Sprzet.SprzetPodgladKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Controller for the vehicle preview window; all state is per window, and nothing is loaded until
 * przekazanieParametrow supplies an id.
 */
public class PojazdyPodgladKontroler implements Initializable {
    private static final Logger log = Logger.getLogger(PojazdyPodgladKontroler.class);
    /**
     * Holds the vehicle's base row after pobierzIWyswietlPodstawoweDanePojazdu;
     * sprawdzCzyZarchiwizowany and the restore action read it later, so it must be filled before
     * they run. If no row matches, it keeps the values of a freshly constructed PojazdFx.
     */
    private PojazdFx pojazdFx = new PojazdFx();
    /**
     * Vehicle id used by every query, the edit form and the report; it stays 0 until
     * przekazanieParametrow is called.
     */
    private int identyfikator = 0;
    /**
     * The five lists are created with the controller, bound to their tables in initialize and only
     * ever appended to by the load methods, so the tables show whatever has been added so far.
     */
    private ObservableList<PojazdParametrFx> parametryPojazdu = FXCollections.observableArrayList();
    private ObservableList<PojazdTerminFx> terminyPojazdu = FXCollections.observableArrayList();
    private ObservableList<TabelaPowiazanePojazdyUzyciaAkcjeFx> uzyciaWAkcjach = FXCollections.observableArrayList();
    private ObservableList<TabelaPowiazanePojazdyUzyciaInneDzialaniaFx> uzyciaWInnychDzialaniach = FXCollections.observableArrayList();
    private ObservableList<TabelaPowiazanePojazdyWyposazenieFx> wyposazeniePojazdu = FXCollections.observableArrayList();

    @FXML
    private AnchorPane panelDaneOsobowe;
    @FXML
    private ToolBar toolBar;
    @FXML
    private TextField tekstRodzajPojSpec;
    @FXML
    private TextField tekstNumerRejestracyjny;
    @FXML
    private TextField tekstNumerOperacyjny;
    @FXML
    private TextField tekstObsada;
    @FXML
    private TextField tekstRodzajPaliwa;
    @FXML
    private TextField tekstPojemnoscZbiornika;
    @FXML
    private TextField tekstNazwa;
    @FXML
    private TextField tekstKlasawagowa;
    @FXML
    private TextField tekstTyp;
    @FXML
    private TextField tekstMarka;
    @FXML
    private TextField tekstNaped;
    @FXML
    private TextField tekstNormaRozruch;
    @FXML
    private TextField tekstNorma100km;
    @FXML
    private TextField tekstNorma1HOgrzewanie;
    @FXML
    private TextField tekstNorma1HAutopompy;
    @FXML
    private TextField tekstNorma1HPostoju;
    @FXML
    private TableView<PojazdParametrFx> tabelaParametry;
    @FXML
    private TableColumn<PojazdParametrFx, String> kolumnaParametryNazwa;
    @FXML
    private TableColumn<PojazdParametrFx, String> kolumnaParametryWartosc;
    @FXML
    private TableColumn<PojazdParametrFx, String> kolumnaParametryJednostka;
    @FXML
    private TableView<PojazdTerminFx> tabelaTerminy;
    @FXML
    private TableColumn<PojazdTerminFx, String> kolumnaTerminyNazwa;
    @FXML
    private TableColumn<PojazdTerminFx, String> kolumnaTerminyData;
    @FXML
    private TableColumn<PojazdTerminFx, String> kolumnaTerminyPrzypominaj;
    @FXML
    private TableColumn<PojazdTerminFx, String> kolumnaTerminyPrzypomnijDniPrzed;
    @FXML
    private TableView<TabelaPowiazanePojazdyWyposazenieFx> tabelaWyposazenie;
    @FXML
    private TableColumn<TabelaPowiazanePojazdyWyposazenieFx, String> kolumnaWyposazenieNazwaSprzetu;
    @FXML
    private TableView<TabelaPowiazanePojazdyUzyciaAkcjeFx> tabelaUzyciaAkcje;
    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeNazwa;
    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeRodzaj;
    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeCzasZaalarmowania;
    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeCzasRozpoczecia;
    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeCzasZakonczenia;
    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeCzasTrwania;
    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaAkcjeFx, String> kolumnaUzyciaAkcjePrzebyteKilometry;
    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeZuzytePaliwo;
    @FXML
    private TableView<TabelaPowiazanePojazdyUzyciaInneDzialaniaFx> tabelaUzyciaInneDzialania;
    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaNazwa;
    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaRodzaj;
    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaCzasRozpoczecia;
    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaCzasZakonczenia;
    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaCzasTrwania;
    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaPrzebyteKilometry;
    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaZuzytePaliwo;
    @FXML
    private TextArea tekstNotatka;
    @FXML
    private Button przyciskRaport;
    @FXML
    private Button przyciskEdycja;
    @FXML
    private Label labelNazwaPozycji;

    /**
     * Opens the edit form for the same id in a new non-resizable window, then closes this preview
     * window. The close runs after the try/catch, so the preview closes even when loading the form
     * throws an IOException that is only logged. A missing edit stylesheet ends the whole
     * application with exit code -1, not just this window.
     */
    @FXML
    void edytujPojazd(ActionEvent event) {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Pojazdy/PojazdyFormularz.fxml"));
            Scene scene = new Scene((Parent) fxmlLoader.load());
            PojazdyFormularzKontroler controller = fxmlLoader.getController();
            // The form receives the id as loaded by przekazanieParametrow; if the button is
            // pressed before that, the form gets 0.
            int id = identyfikator;
            controller.przekazIdentyfikator(id);
            Stage stage = new Stage();
            URL url = this.getClass().getResource(Stale.stylOkienEdycji);

            // getResource returns null when the stylesheet path in Stale is not on the classpath;
            // toExternalForm below would then fail, so the process exits first.
            if (url == null) {
                // Tell user and die
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Edytuj Pojazd");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.setResizable(false);
            stage.show();
        }
        catch(IOException e){
            log.error(e);
        }
        // The preview window is found through the edit button's scene, so this closes the window
        // the button sits in.
        Stage stage = (Stage)przyciskEdycja.getScene().getWindow();
        stage.close();
    }
    @FXML
    void wydrukujRaport(ActionEvent event) {
        drukujRaport();
    }

    @FXML
    private void kliknietoWierszTabeliWyposazenie(MouseEvent event) throws IOException {
        if(event.isPrimaryButtonDown() && event.getClickCount() == 2){
            try {
                FXMLLoader fxmlLoader = new FXMLLoader();
                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Sprzet/SprzetPodglad_Wyglad.fxml"));
                Scene scene = new Scene((Parent) fxmlLoader.load());
                Stage stage = new Stage();
                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                URL url = this.getClass().getResource(Stale.stylOkienPodgladu);
                // Same rule as the edit form: without the preview stylesheet the whole application
                // exits with -1.
                if (url == null) {
                    // Tell user and die
                    log.error("Resource not found. Aborting.");
                    System.exit(-1);
                }
                String css = url.toExternalForm();
                scene.getStylesheets().add(css);
                stage.setTitle("Podgląd Sprzętu");
                stage.setScene(scene);
                // The controller is taken from the loader that just built the scene, so it is the
                // one wired to this window's controls.
                SprzetPodgladKontroler controller = fxmlLoader.getController();
                // The equipment id comes from the row's SPRZET_ID as read in
                // wyswietlTabeleWyposazenie; the id is passed before show, so the window opens
                // already filled.
                controller.przekazanieParametrow(tabelaWyposazenie.getSelectionModel().getSelectedItem().getIdentyfikatorSprzetu());
                stage.show();
            }
            catch(IOException e) {
                log.error(e);
            }
        }
    }

    @FXML
    private void kliknietoWierszTabeliUzyciaInneDzialania(MouseEvent event) throws IOException {
        // Same double-click rule as the equipment table; here the preview window is built and
        // opened by PodgladInneDzialanie rather than by an FXMLLoader in this class.
        if(event.isPrimaryButtonDown() && event.getClickCount() == 2){
            // The id is the CWICZENIE_ID stored by wyswietlTabeleUzyciaWInnychDzialaniach.
            int wybranyWiersz = tabelaUzyciaInneDzialania.getSelectionModel().getSelectedItem().getIdentyfikatorInnegoDzialania();
            PodgladInneDzialanie podgladInneDzialanie = new PodgladInneDzialanie(wybranyWiersz);
            podgladInneDzialanie.otworz();
         }
    }

    @FXML
    private void kliknietoWierszTabeliUzyciaAkcje(MouseEvent event) throws IOException {
        // Double-click opens the action preview; unlike the equipment handler, the selected id is
        // read before the FXML is loaded, so a missing selection fails before any window is built.
        if(event.isPrimaryButtonDown() && event.getClickCount() == 2){
            // Reads back the AKCJA_ID stored through setIdentyfikatorInnegoAkcji in
            // wyswietlTabeleUzyciaWAkcjach.
            int wybranyWiersz = tabelaUzyciaAkcje.getSelectionModel().getSelectedItem().getIdentyfikatorInnegoAkcji();
            try {
                FXMLLoader fxmlLoader = new FXMLLoader();
                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjePodglad_Wyglad.fxml"));
                Scene scene = new Scene((Parent) fxmlLoader.load());
                Stage stage = new Stage();
                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                URL url = this.getClass().getResource(Stale.stylOkienPodgladu);
                if (url == null) {
                    // Tell user and die
                    log.error("Resource not found. Aborting.");
                    System.exit(-1);
                }
                String css = url.toExternalForm();
                scene.getStylesheets().add(css);
                stage.setTitle("Podgląd Akcji");
                stage.setScene(scene);
                AkcjePodgladKontroler controller = fxmlLoader.getController();
                // The action controller gets its id before stage.show, matching the equipment
                // preview.
                controller.przekazanieParametrow(wybranyWiersz);
                stage.show();
            }
            catch(IOException e) {
                log.error(e);
            }
        }
    }

    /**
     * Entry point called by whoever opens this window, after initialize has already bound the
     * tables. The base row is loaded first because sprawdzCzyZarchiwizowany reads pojazdFx's
     * archive flag and appends to the label the base loader set. The lists are cleared only in
     * initialize, so calling this twice on one controller appends a second copy of every table
     * row.
     */
    public void przekazanieParametrow(int id){
        identyfikator = id;
        pobierzIWyswietlPodstawoweDanePojazdu();
        wyswietlTabeleParametry();
        wyswietlTabeleTerminy();
        wyswietlTabeleUzyciaWAkcjach();
        wyswietlTabeleUzyciaWInnychDzialaniach();
        wyswietlTabeleWyposazenie();
        // Must follow the base-data load: with a name such as "Wóz 1", the label becomes "Wóz 1
        // (Archiwum)" only because the name was written there first.
        sprawdzCzyZarchiwizowany();
    }

    /**
     * For an archived vehicle (flag exactly "TAK", case-sensitive), disables editing, marks the
     * title label and adds a restore button to the toolbar; any other flag value leaves the window
     * unchanged. equals is called on the stored flag, so the flag has to be non-null by this
     * point.
     */
    private void sprawdzCzyZarchiwizowany(){
        if(pojazdFx.getArchiwum().equals("TAK")){
            przyciskEdycja.setDisable(true);
            labelNazwaPozycji.setText(labelNazwaPozycji.getText() + " (Archiwum)");
            // The restore button is created only here, so non-archived vehicles never show it.
            Button przywroc = new Button("Przywróc z archiwum");
            przywroc.setOnAction(event -> {
                Alert alert = new Alert(Alert.AlertType.WARNING);
                alert.setTitle("Dokonaj wyboru");
                alert.setHeaderText("Przywrócona pozycja będzie widoczna w Panelu głównym");
                alert.setContentText("Czy na pewno chcesz przywrócić wybraną pozycję:");
                ButtonType buttonTypeOne = new ButtonType("Potwierdzam przywrócenie pozcyji z archiwum");
                ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce przywracać", ButtonBar.ButtonData.CANCEL_CLOSE);
                // setAll replaces the alert's default buttons, so exactly these two choices are
                // offered; the cancel one carries CANCEL_CLOSE, so closing the dialog also selects
                // it.
                alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
                Optional<ButtonType> result2 = alert.showAndWait();
                // Only the confirm button triggers the restore; cancelling or closing the dialog
                // does nothing. This window is not reloaded afterwards, so the edit button stays
                // disabled until it is reopened.
                if(result2.get() == buttonTypeOne){
                    ArchiwumPojazdFx archiwumPojazdFx = new ArchiwumPojazdFx();
                    // The archive entry uses the id read from the database row rather than the
                    // identyfikator field; both are equal when the row was found.
                    archiwumPojazdFx.setIdentyfikatorPozycji(pojazdFx.getIdentyfikator());
                    archiwumPojazdFx.restoreFromArchive();
                }
            });
            toolBar.getItems().add(przywroc);
        }
    }

    /**
     * Reads one POJAZDY row by id into pojazdFx, then copies every field into its control. The
     * copy runs even when no row matched, so the controls then show the defaults of a new
     * PojazdFx. Errors are logged and swallowed, so an exception partway leaves the controls
     * partly filled.
     */
    private void pobierzIWyswietlPodstawoweDanePojazdu(){
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // The id is an int concatenated into the SQL text, so the query carries a plain number
            // such as POJAZD_ID=12.
            String sqlAkcja = "SELECT *FROM POJAZDY WHERE POJAZD_ID=" + identyfikator;
            ResultSet resultSet = statement.executeQuery(sqlAkcja);
            // Only the first returned row is used; any further rows with the same id are ignored.
            if (resultSet.next()) {
                pojazdFx.setIdentyfikator(resultSet.getInt("POJAZD_ID"));
                pojazdFx.setNazwa(resultSet.getString("NAZWA"));
                pojazdFx.setMarka(resultSet.getString("MARKA"));
                pojazdFx.setTyp(resultSet.getString("TYP"));
                pojazdFx.setKlasaWagowa(resultSet.getString("KLASA_WAGOWA"));
                pojazdFx.setRodzajPojazduSpec(resultSet.getString("RODZAJ_POJ_SPEC"));
                pojazdFx.setNumerRejestracyjny(resultSet.getString("NR_REJESTRACYJNY"));
                pojazdFx.setNumerOperacyjny(resultSet.getString("NR_OPERACYJNY"));
                // OBSADA is read with getInt, so a SQL NULL becomes 0 per JDBC; the getDouble
                // columns below behave the same way and show 0.0.
                pojazdFx.setObsada(resultSet.getInt("OBSADA"));
                pojazdFx.setRodzajPaliwa(resultSet.getString("RODZAJ_PALIWA"));
                pojazdFx.setPojemnoscZbiornikaPaliwa(resultSet.getDouble("POJ_ZBIORNIKA"));
                pojazdFx.setHistoriaPojazdu(resultSet.getString("HISTORIA_POJAZDU"));
                pojazdFx.setNaped(resultSet.getString("NAPED"));
                pojazdFx.setArchiwum(resultSet.getString("ARCHIWUM"));
                pojazdFx.setZuzycieNa100Km(resultSet.getDouble("ZUZYCIE_NA_100KM"));
                pojazdFx.setZuzycieNa1HPostoju(resultSet.getDouble("ZUZYCIE_NA_1H_POSTOJ"));
                pojazdFx.setZuzycieNa1HPracyAutopompy(resultSet.getDouble("ZUZYCIE_NA_1H_AUTOPOMPA"));
                pojazdFx.setZuzycieNa1HOgrzewania(resultSet.getDouble("ZUZYCIE_NA_1H_OGRZEWANIE"));
                pojazdFx.setZuzycieNaRozruch(resultSet.getDouble("ZUZYCIE_NA_ROZRUCH"));
            }
            tekstNazwa.setText(pojazdFx.getNazwa());
            // The title label is set here to the bare name; sprawdzCzyZarchiwizowany may later
            // append the archive suffix to it.
            labelNazwaPozycji.setText(pojazdFx.getNazwa());
            tekstMarka.setText(pojazdFx.getMarka());
            tekstTyp.setText(pojazdFx.getTyp());
            tekstKlasawagowa.setText(pojazdFx.getKlasaWagowa());
            tekstRodzajPojSpec.setText(pojazdFx.getRodzajPojazduSpec());
            tekstNumerRejestracyjny.setText(pojazdFx.getNumerRejestracyjny());
            tekstNumerOperacyjny.setText(pojazdFx.getNumerOperacyjny());
            // Numbers are shown through Integer/Double.toString, so a crew of 6 shows "6" and a
            // tank of 60 shows "60.0", always with a decimal part for doubles.
            tekstObsada.setText(Integer.toString(pojazdFx.getObsada()));
            tekstRodzajPaliwa.setText(pojazdFx.getRodzajPaliwa());
            // The fuel-norm fields below follow the same rule: each double is shown as its
            // toString text, for example 25.5 as "25.5".
            tekstPojemnoscZbiornika.setText(Double.toString(pojazdFx.getPojemnoscZbiornikaPaliwa()));
            tekstNaped.setText(pojazdFx.getNaped());
            tekstNotatka.setText(pojazdFx.getHistoriaPojazdu());
            tekstNorma100km.setText(Double.toString(pojazdFx.getZuzycieNa100Km()));
            tekstNorma1HPostoju.setText(Double.toString(pojazdFx.getZuzycieNa1HPostoju()));
            tekstNorma1HAutopompy.setText(Double.toString(pojazdFx.getZuzycieNa1HPracyAutopompy()));
            tekstNorma1HOgrzewanie.setText(Double.toString(pojazdFx.getZuzycieNa1HOgrzewania()));
            tekstNormaRozruch.setText(Double.toString(pojazdFx.getZuzycieNaRozruch()));
        }
        catch (SQLException s) {
            log.error(s);
        }
        catch (Exception e){
            log.error(e);
        }
    }

    /**
     * Loads the vehicle's parameter rows by joining POJAZDY with POJAZDY_PARAMETRY on POJAZD_ID.
     * The quoted aliases keep their spaces and Polish letters, and the getters below use the same
     * labels to find them.
     */
    private void wyswietlTabeleParametry(){
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT POJAZDY_PARAMETRY.NAZWA AS \"Nazwa parametru\", POJAZDY_PARAMETRY.WARTOSC as \"Wartość parametru\", POJAZDY_PARAMETRY.POJAZD_ID as identyfikatorPojazdu, POJAZDY_PARAMETRY.P_PARAMETRY_ID as identyfikator, POJAZDY_PARAMETRY.JEDNOSTKA as jednostkaParametru FROM POJAZDY, POJAZDY_PARAMETRY WHERE POJAZDY.POJAZD_ID="
                    + identyfikator + " AND POJAZDY.POJAZD_ID=POJAZDY_PARAMETRY.POJAZD_ID";
            log.debug("SQL (Podgląd parametrow pojazdu): " + sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                PojazdParametrFx parametr = new PojazdParametrFx();
                parametr.setIdentyfikator(resultSet.getInt("identyfikator"));
                parametr.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                parametr.setNazwa(resultSet.getString("Nazwa parametru"));
                // The value is read as a double, so a SQL NULL value becomes 0.0.
                parametr.setWartosc(resultSet.getDouble("Wartość parametru"));
                parametr.setJednostka(resultSet.getString("jednostkaParametru"));
                // Appending to the bound list updates the table at once; the list is not cleared
                // here, so rows from an earlier load stay.
                parametryPojazdu.add(parametr);
            }
            // Sets the same list instance that konfigurujTabeleParametry already bound, so the
            // table content does not change here.
            tabelaParametry.setItems(parametryPojazdu);
        }
        catch (SQLException s) {
            log.error(s);
        }
        catch (Exception e){
            log.error(e);
        }
    }

    /**
     * Loads the deadlines straight from POJAZDY_TERMINY by POJAZD_ID, without a join. The
     * timestamp is returned as a date text and a time text joined by one space, and
     * KonwerterDatyICzasu turns that string back into a timestamp for the model.
     */
    private void wyswietlTabeleTerminy(){
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String sql = "SELECT NAZWA_TERMINU as \"Nazwa terminu\", POJAZD_ID as identyfikatorPojazdu, TERMIN_ID as identyfikator, DATE(TERMIN) ||' '||TIME(TERMIN) AS \"Termin\", PRZYPOMNIENIE as Przypomnienia, PRZYPOMNIENIE_ILEDNI as przypomnijXDniPrzed from POJAZDY_TERMINY WHERE POJAZD_ID="
                    + identyfikator + "";
            log.debug("SQL (Podgląd terminow pojazdu): " + sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                PojazdTerminFx termin = new PojazdTerminFx();
                termin.setIdentyfikator(resultSet.getInt("identyfikator"));
                termin.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                // JDBC matches column labels case-insensitively, so "Nazwa Terminu" finds the
                // "Nazwa terminu" alias.
                termin.setNazwa(resultSet.getString("Nazwa Terminu"));
                termin.setDataTerminu(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Termin")));
                termin.setPrzypomnienie(resultSet.getString("Przypomnienia"));
                // PRZYPOMNIENIE_ILEDNI is read as an int, so a NULL reminder offset appears as 0
                // days.
                termin.setPrzypominajNaDniPrzed(resultSet.getInt("przypomnijXDniPrzed"));
                terminyPojazdu.add(termin);
            }
            tabelaTerminy.setItems(terminyPojazdu);
        }
        catch (SQLException s) {
            log.error(s);
        }
        catch (Exception e){
            log.error(e);
        }
    }

    /**
     * Lists the actions the vehicle took part in by joining POJAZDY, AKCJE_POJAZDY and AKCJE. Each
     * link row gives one table row, so the same action appears once per matching AKCJE_POJAZDY
     * entry. Distance and fuel come from the link table and are kept as strings, unlike the
     * timestamps, which go through KonwerterDatyICzasu.
     */
    private void wyswietlTabeleUzyciaWAkcjach(){
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT A.AKCJA_ID as identyfikatorAkcji, A.NAZWA as nazwaAkcji, A.Rodzaj as rodzajAkcji, date(A.CZAS_ALARMU) || ' ' || TIME(A.CZAS_ALARMU) AS czasZaalarmowania, date(A.CZAS_ROZPOCZECIA) || ' ' || TIME(A.CZAS_ROZPOCZECIA) AS czasRozpoczecia, date(A.CZAS_ZAKONCZENIA) || ' ' || TIME(A.CZAS_ZAKONCZENIA) AS czasZakonczenia, A.CZAS_TRWANIA AS czasTrwania, AP.LICZBA_KILOMETROW as przebyteKilometry, AP.ZUZYCIE_PALIWA_OBLICZONE as zuzytePaliwo FROM POJAZDY AS P, AKCJE AS A, AKCJE_POJAZDY AS AP WHERE P.POJAZD_ID="
                    + identyfikator + " AND P.POJAZD_ID=AP.POJAZD_ID AND AP.AKCJA_ID=A.AKCJA_ID";
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                TabelaPowiazanePojazdyUzyciaAkcjeFx danePowiazane = new TabelaPowiazanePojazdyUzyciaAkcjeFx();
                danePowiazane.setIdentyfikatorInnegoAkcji(resultSet.getInt("identyfikatorAkcji"));
                danePowiazane.setNazwaAkcji(resultSet.getString("nazwaAkcji"));
                danePowiazane.setRodzaj(resultSet.getString("rodzajAkcji"));
                // Each of the three times is built in SQL as date, space, time and parsed back
                // here, the same format used for the deadlines.
                danePowiazane.setCzasZaalarmowania(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasZaalarmowania")));
                danePowiazane.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasRozpoczecia")));
                danePowiazane.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasZakonczenia")));
                danePowiazane.setCzasTrwania(resultSet.getString("czasTrwania"));
                danePowiazane.setPrzejechaneKilometry(resultSet.getString("przebyteKilometry"));
                danePowiazane.setZuzytePaliwo(resultSet.getString("zuzytePaliwo"));
                uzyciaWAkcjach.add(danePowiazane);
            }
            tabelaUzyciaAkcje.setItems(uzyciaWAkcjach);
        }
        catch (SQLException s) {
            log.error(s);
        }
        catch (Exception e){
            log.error(e);
        }
    }

    /**
     * Same pattern as the action uses, but through CWICZENIA_POJAZDY and CWICZENIA; the quoted
     * aliases with spaces and Polish letters must match the getString labels below exactly, apart
     * from case.
     */
    private void wyswietlTabeleUzyciaWInnychDzialaniach(){
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT C.CWICZENIE_ID as identyfikatorInnegoDzialania, C.NAZWA as nazwaInnegoDzialania, C.RODZAJ as rodzaj, date(C.CZAS_ROZPOCZECIA) || ' ' || TIME(C.CZAS_ROZPOCZECIA) AS \"Czas rozpoczęcia\", date(C.CZAS_ZAKONCZENIA) || ' ' || TIME(C.CZAS_ZAKONCZENIA) AS \"Czas zakończenia\", C.CZAS_TRWANIA AS \"Czas trwania\", CP.LICZBA_KILOMETROW as przebyteKilometry, CP.ZUZYCIE_PALIWA_OBLICZONE as zuzytePaliwo FROM POJAZDY AS P, CWICZENIA AS C, CWICZENIA_POJAZDY AS CP WHERE P.POJAZD_ID="
                    + identyfikator + " AND P.POJAZD_ID=CP.POJAZD_ID AND CP.CWICZENIE_ID=C.CWICZENIE_ID";
            ResultSet resultSet = statement.executeQuery(sql);
            while(resultSet.next()){
                TabelaPowiazanePojazdyUzyciaInneDzialaniaFx danePowiazane = new TabelaPowiazanePojazdyUzyciaInneDzialaniaFx();
                // CWICZENIE_ID is stored as the row's id, which
                // kliknietoWierszTabeliUzyciaInneDzialania hands to PodgladInneDzialanie.
                danePowiazane.setIdentyfikatorInnegoDzialania(resultSet.getInt("identyfikatorInnegoDzialania"));
                danePowiazane.setNazwaInnegoDzialania(resultSet.getString("nazwaInnegoDzialania"));
                danePowiazane.setRodzajInnegoDzialania(resultSet.getString("rodzaj"));
                danePowiazane.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
                danePowiazane.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
                danePowiazane.setCzasTrwania(resultSet.getString("Czas trwania"));
                danePowiazane.setPrzejechaneKilometry(resultSet.getString("przebyteKilometry"));
                danePowiazane.setZuzytePaliwo(resultSet.getString("zuzytePaliwo"));
                uzyciaWInnychDzialaniach.add(danePowiazane);
            }
            tabelaUzyciaInneDzialania.setItems(uzyciaWInnychDzialaniach);
        }
        catch (SQLException s) {
            log.error(s);
        }
        catch (Exception e){
            log.error(e);
        }
    }

    /**
     * Equipment is matched to the vehicle by text, not by id: every SPRZET row whose LOKALIZACJA
     * equals this vehicle's NAZWA is listed. Renaming the vehicle without changing the equipment
     * locations therefore empties the list, and two vehicles with the same name list the same
     * equipment.
     */
    private void wyswietlTabeleWyposazenie(){
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT SPRZET.SPRZET_ID as identyfikatorSprzetu, POJAZDY.POJAZD_ID as identyfikatorPojazdu, SPRZET.NAZWA AS nazwaSprzetu, SPRZET.LOKALIZACJA AS lokalizacjaSprzetu FROM SPRZET, POJAZDY WHERE POJAZDY.POJAZD_ID="
                    + identyfikator + " AND POJAZDY.NAZWA=SPRZET.LOKALIZACJA";
            ResultSet resultSet = statement.executeQuery(sql);
            while(resultSet.next()){
                TabelaPowiazanePojazdyWyposazenieFx danePowiazane = new TabelaPowiazanePojazdyWyposazenieFx();
                danePowiazane.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
                danePowiazane.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                danePowiazane.setNazwaSprzetu(resultSet.getString("nazwaSprzetu"));
                danePowiazane.setLokalizacja(resultSet.getString("lokalizacjaSprzetu"));
                // Location and both ids are stored even though only the name column is shown; the
                // equipment id is what the double-click handler opens.
                wyposazeniePojazdu.add(danePowiazane);
            }
            tabelaWyposazenie.setItems(wyposazeniePojazdu);
        }
        catch (SQLException s) {
            log.error(s);
        }
        catch (Exception e){
            log.error(e);
        }
    }

    /**
     * Builds the report for the current identyfikator; called before przekazanieParametrow, it
     * would use id 0.
     */
    public void drukujRaport(){
        PojazdyRaport pojazdyRaport = new PojazdyRaport(identyfikator);
        pojazdyRaport.drukujRaport();
    }

    /**
     * Binds every table to its list and then sets placeholders. These three calls run after the
     * configure methods, so the action, other-activity and equipment tables show "Brak pozycji"
     * instead of the more specific texts set inside their configure methods.
     */
    private void ustawienieTabel(){
        konfigurujTabeleParametry();
        konfigurujTabeleTerminy();
        konfigurujTabeleUzyciaWAkcjach();
        konfigurujTabeleUzyciaWInnychDzialaniach();
        konfigurujTabeleWyposazenie();
        tabelaUzyciaAkcje.setPlaceholder(new Label("Brak pozycji"));
        tabelaUzyciaInneDzialania.setPlaceholder(new Label("Brak pozycji"));
        tabelaWyposazenie.setPlaceholder(new Label("Brak pozycji"));
    }

    private void konfigurujTabeleParametry(){
        // PropertyValueFactory finds the value by property name, so each string must match a
        // property on PojazdParametrFx, such as nazwa through nazwaProperty or getNazwa.
        kolumnaParametryNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
        kolumnaParametryWartosc.setCellValueFactory(new PropertyValueFactory<>("wartosc"));
        kolumnaParametryJednostka.setCellValueFactory(new PropertyValueFactory<>("jednostka"));
        tabelaParametry.setItems(parametryPojazdu);
        tabelaParametry.setPlaceholder(new Label("Brak pozycji"));
    }

    private void konfigurujTabeleTerminy(){
        kolumnaTerminyNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
        // The date column reads the property named dataTerminuDoWyswietlenia, not the dataTerminu
        // value set during loading.
        kolumnaTerminyData.setCellValueFactory(new PropertyValueFactory<>("dataTerminuDoWyswietlenia"));
        kolumnaTerminyPrzypominaj.setCellValueFactory(new PropertyValueFactory<>("przypomnienie"));
        kolumnaTerminyPrzypomnijDniPrzed.setCellValueFactory(new PropertyValueFactory<>("przypominajNaDniPrzed"));
        tabelaTerminy.setItems(terminyPojazdu);
        tabelaTerminy.setPlaceholder(new Label("Brak pozycji"));
    }

    private void konfigurujTabeleUzyciaWAkcjach(){
        kolumnaUzyciaAkcjeNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaAkcji"));
        kolumnaUzyciaAkcjeRodzaj.setCellValueFactory(new PropertyValueFactory<>("rodzaj"));
        kolumnaUzyciaAkcjeCzasZaalarmowania.setCellValueFactory(new PropertyValueFactory<>("czasZaalarmowania"));
        kolumnaUzyciaAkcjeCzasRozpoczecia.setCellValueFactory(new PropertyValueFactory<>("czasRozpoczecia"));
        kolumnaUzyciaAkcjeCzasZakonczenia.setCellValueFactory(new PropertyValueFactory<>("czasZakonczenia"));
        kolumnaUzyciaAkcjeCzasTrwania.setCellValueFactory(new PropertyValueFactory<>("czasTrwania"));
        // The factory names follow the model's properties (przejechaneKilometry), not the SQL
        // aliases (przebyteKilometry); only the model name matters here.
        kolumnaUzyciaAkcjePrzebyteKilometry.setCellValueFactory(new PropertyValueFactory<>("przejechaneKilometry"));
        kolumnaUzyciaAkcjeZuzytePaliwo.setCellValueFactory(new PropertyValueFactory<>("zuzytePaliwo"));
        tabelaUzyciaAkcje.setItems(uzyciaWAkcjach);
        // This placeholder is later replaced by the one set in ustawienieTabel.
        tabelaUzyciaAkcje.setPlaceholder(new Label("Brak użyc w akcjach"));
    }

    private void konfigurujTabeleUzyciaWInnychDzialaniach(){
        kolumnaUzyciaInneDzialaniaNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaInnegoDzialania"));
        // The kind column reads rodzajInnegoDzialania, the property filled by
        // setRodzajInnegoDzialania during loading.
        kolumnaUzyciaInneDzialaniaRodzaj.setCellValueFactory(new PropertyValueFactory<>("rodzajInnegoDzialania"));
        kolumnaUzyciaInneDzialaniaCzasRozpoczecia.setCellValueFactory(new PropertyValueFactory<>("czasRozpoczecia"));
        kolumnaUzyciaInneDzialaniaCzasZakonczenia.setCellValueFactory(new PropertyValueFactory<>("czasZakonczenia"));
        kolumnaUzyciaInneDzialaniaCzasTrwania.setCellValueFactory(new PropertyValueFactory<>("czasTrwania"));
        kolumnaUzyciaInneDzialaniaPrzebyteKilometry.setCellValueFactory(new PropertyValueFactory<>("przejechaneKilometry"));
        kolumnaUzyciaInneDzialaniaZuzytePaliwo.setCellValueFactory(new PropertyValueFactory<>("zuzytePaliwo"));
        tabelaUzyciaInneDzialania.setItems(uzyciaWInnychDzialaniach);
        tabelaUzyciaInneDzialania.setPlaceholder(new Label("Brak użyć w innych działaniach"));
    }

    private void konfigurujTabeleWyposazenie(){
        // Only the equipment name is shown, although each row also holds both ids and the
        // location.
        kolumnaWyposazenieNazwaSprzetu.setCellValueFactory(new PropertyValueFactory<>("nazwaSprzetu"));
        tabelaWyposazenie.setItems(wyposazeniePojazdu);
        tabelaWyposazenie.setPlaceholder(new Label("Brak wyposażenia"));
    }

    /**
     * Assigns CSS ids so stylesheet rules using #przycisk-raport and #przycisk-edytuj can style
     * the two buttons.
     */
    private void ustawStyle(){
        przyciskRaport.setId("przycisk-raport");
        przyciskEdycja.setId("przycisk-edytuj");
    }

    /**
     * The lists are created empty with the controller, so at initialize this leaves them empty;
     * nothing else clears them before przekazanieParametrow fills them.
     */
    private void wyczyscListy(){
        parametryPojazdu.clear();
        terminyPojazdu.clear();
    }

    /**
     * Same for the three lists of related records; przekazanieParametrow never calls these, so a
     * reload would append to existing rows.
     */
    private void wyczyscListyPowiazanychDanych(){
        uzyciaWAkcjach.clear();
        uzyciaWInnychDzialaniach.clear();
        wyposazeniePojazdu.clear();
    }

    /**
     * Runs once after FXML injection and before the caller can pass an id. Tables are bound to
     * empty lists first, so the later loads only add rows, and the button ids are set before any
     * stylesheet lookup matters.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        wyczyscListy();
        wyczyscListyPowiazanychDanych();
        ustawienieTabel();
        ustawStyle();
    }
}
