/*
 * JavaFX controller for a read-only preview window of one competition (ZAWODY) and its
 * participants. After the FXML load, initialize binds the table columns to the shared zawodnicy
 * list and sets button style ids; the opener then calls przekazanieParametrow with the record id.
 * That call loads the row into zawodyFx, fills the text fields, loads the joined participant rows
 * into zawodnicy, and then uses the archive flag to lock editing. A double click on a participant
 * opens a firefighter preview, the edit button swaps this window for the edit form, and the report
 * button passes the id to ZawodyRaport.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Zawody;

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
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zawody.ZawodyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zawody.ZawodyZawodnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum.ArchiwumZawodyFx;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy.StrazacyPodgladKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ZawodyPodgladKontroler implements Initializable {
    private final static Logger log = Logger.getLogger(ZawodyPodgladKontroler.class);

    /**
     * Filled by pobierzIWyswietlPodstawoweDaneZawodow and read afterwards by
     * sprawdzCzyZarchiwizowany, so the load must run first. If no row matches, it keeps whatever
     * values a fresh ZawodyFx has.
     */
    private ZawodyFx zawodyFx = new ZawodyFx();
    /**
     * Stays 0 until przekazanieParametrow sets it. The SQL queries, the edit form and the report
     * all read it.
     */
    private int identyfikator = 0;
    /**
     * Bound to the table once in konfigurujTabeleZawodnicy, so adding rows here updates the table
     * directly. It is cleared only in initialize, and loading appends rather than replaces.
     */
    private ObservableList<ZawodyZawodnikFx> zawodnicy = FXCollections.observableArrayList();

    @FXML
    private AnchorPane panelDaneOsobowe;
    @FXML
    private ToolBar toolBar;

    @FXML
    private TextField tekstMiejscowosc;
    @FXML
    private TextField tekstCzasRozpoczecia;
    @FXML
    private TextField tekstCzasZakonczenia;
    @FXML
    private TextField tekstCzasTrwania;
    @FXML
    private TextField tekstNazwa;
    @FXML
    private TextField tekstSzczebel;
    @FXML
    private TextField tekstGrupa;
    @FXML
    private TextField tekstRodzaj;
    @FXML
    private TextField tekstWynikiMiejsce;
    @FXML
    private TextField tekstWynikiCzasBojowki;
    @FXML
    private TextField tekstWynikiPunktyKarneBojowka;
    @FXML
    private TextField tekstWynikiSumaPunktow;
    @FXML
    private TextField tekstWynikiCzasSztafety;
    @FXML
    private TextField tekstWynikiPunktyKarnneSztafety;
    @FXML
    private TableView<ZawodyZawodnikFx> tabelaZawodnicy;
    @FXML
    private TableColumn<ZawodyZawodnikFx, String> kolumnaZawodnicyImieNazwisko;
    @FXML
    private TableColumn<ZawodyZawodnikFx, String> kolumnaZawodnicyFunkcjaSztafeta;
    @FXML
    private TableColumn<ZawodyZawodnikFx, String> kolumnaZawodnicyFunkcjaBojowka;
    @FXML
    private TableColumn<ZawodyZawodnikFx, String> kolumnaZawodnicyUwagi;
    @FXML
    private TextArea tekstNotatka;
    @FXML
    private Button przyciskRaport;
    @FXML
    private Button przyciskEdycja;
    @FXML
    private Label labelNazwaPozycji;

    @FXML
    void edytujZawody(ActionEvent event) {
        przejdzDoEdycji();
    }

    @FXML
    void wydrukujRaport(ActionEvent event) {
        drukujRaport();
    }

    /**
     * Reacts only to a double click with the primary button. It takes STRAZAK_ID from the selected
     * row, not the ZAWODY_ZAWODNICY id, and opens that firefighter's preview in a new window.
     */
    @FXML
    private void kliknietoWierszTabeliZawodnicy(MouseEvent event) throws IOException {
        if (event.isPrimaryButtonDown()) {
            if ((event.getClickCount() == 2)) {
                String wybranyWiersz = Integer.toString(tabelaZawodnicy.getSelectionModel().getSelectedItem().getIdentyfikatorZawodnika());
                try {
                    FXMLLoader fxmlLoader = new FXMLLoader();
                    fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyPodglad_Wyglad.fxml"));
                    Parent root = fxmlLoader.load();
                    Scene scene = new Scene(root);
                    Stage stage = new Stage();
                    stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                    URL okien = getClass().getResource(Stale.stylOkienPodgladu);
                    // A missing stylesheet ends the whole application with status -1, not just
                    // this window.
                    if (okien == null) {
                        log.error("Resource not found. Aborting.");
                        System.exit(-1);
                    }
                    String css = okien.toExternalForm();
                    scene.getStylesheets().add(css);
                    stage.setTitle("Podgląd Strażaka");
                    stage.setScene(scene);
                    // The controller exists only after fxmlLoader.load(). Passing the id before
                    // show means the window opens already filled.
                    StrazacyPodgladKontroler p = fxmlLoader.getController();
                    p.przekazanieParametrow(Integer.parseInt(wybranyWiersz));
                    stage.show();
                } catch (IOException e) {
                    log.error(e);
                }
            }
        }
    }

    /**
     * Opens the edit form for the same identyfikator, then closes this preview. The close sits
     * after the try/catch, so it also runs when loading the form threw an IOException.
     */
    private void przejdzDoEdycji() {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Zawody/ZawodyFormularz.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            ZawodyFormularzKontroler controller = fxmlLoader.<ZawodyFormularzKontroler>getController();
            int id = identyfikator;
            controller.przekazIdentyfikator(id);
            Stage stage = new Stage();
            URL okienEdycji = getClass().getResource(Stale.stylOkienEdycji);
            if (okienEdycji == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = okienEdycji.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Edytuj Zawody");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.setResizable(false);
            stage.show();
        } catch (IOException e) {
            log.error(e);
        }
        // The window is reached through przyciskEdycja's scene because the controller keeps no
        // Stage reference of its own.
        Stage stage = (Stage) przyciskEdycja.getScene().getWindow();
        stage.close();
    }

    /**
     * Entry point the opener must call after loading the FXML. The order matters: the archive
     * check reads zawodyFx, which only the first step fills. Also, the title label must be set
     * before the check appends " (Archiwum)" to it.
     */
    public void przekazanieParametrow(int id) {
        identyfikator = id;
        pobierzIWyswietlPodstawoweDaneZawodow();
        wyswietlTabeleZawodnicy();
        sprawdzCzyZarchiwizowany();
    }

    /**
     * A record counts as archived only when ARCHIWUM equals exactly "TAK". In that case editing is
     * disabled and a restore button is added to the toolbar. Restoring goes through
     * ArchiwumZawodyFx.restoreFromArchive; this window's fields, label and buttons are not
     * refreshed afterwards.
     */
    private void sprawdzCzyZarchiwizowany() {
        if (zawodyFx.getArchiwum().equals("TAK")) {
            przyciskEdycja.setDisable(true);
            labelNazwaPozycji.setText(labelNazwaPozycji.getText() + " (Archiwum)");
            Button przywroc = new Button("Przywróc z archiwum");
            przywroc.setOnAction(event -> {
                Alert alert = new Alert(Alert.AlertType.WARNING);
                alert.setTitle("Dokonaj wyboru");
                alert.setHeaderText("Przywrócona pozycja będzie widoczna w Panelu głównym");
                alert.setContentText("Czy na pewno chcesz przywrócić wybraną pozycję:");

                ButtonType buttonTypeOne = new ButtonType("Potwierdzam przywrócenie pozcyji z archiwum");
                ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce przywracać", ButtonBar.ButtonData.CANCEL_CLOSE);

                alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);

                Optional<ButtonType> result = alert.showAndWait();
                // Only the confirm button triggers the restore. Cancel, or closing the dialog,
                // gives a different result and nothing happens.
                if (result.get() == buttonTypeOne) {
                    ArchiwumZawodyFx archiwumZawodyFx = new ArchiwumZawodyFx();
                    archiwumZawodyFx.setIdentyfikatorPozycji(zawodyFx.getIdentyfikator());
                    archiwumZawodyFx.restoreFromArchive();
                }
            });
            toolBar.getItems().add(przywroc);
        }
    }

    /**
     * Fetches the single ZAWODY row with the given id and copies it field by field into zawodyFx,
     * then from zawodyFx into the controls. The id is an int, so the concatenated SQL holds only
     * digits. The controls are filled even when no row was found.
     */
    private void pobierzIWyswietlPodstawoweDaneZawodow() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement = connection.createStatement();

            String sql = "SELECT *FROM ZAWODY WHERE ZAWODY_ID=" + identyfikator;
            ResultSet resultSet = statement.executeQuery(sql);
            // At most one row is read. With no match, the setters are skipped and the fields show
            // zawodyFx's prior state.
            if (resultSet.next()) {
                zawodyFx.setIdentyfikator(resultSet.getInt("ZAWODY_ID"));
                zawodyFx.setRodzaj(resultSet.getString("RODZAJ"));
                zawodyFx.setGrupa(resultSet.getString("GRUPA"));
                zawodyFx.setSzczebel(resultSet.getString("SZCZEBEL"));
                zawodyFx.setNotatka(resultSet.getString("NOTATKA"));
                zawodyFx.setLiczbaPunktow(resultSet.getInt("ILOSC_PUNKTOW"));
                // Times are stored as strings, turned into timestamps here, and shown through the
                // "DoWyswietlenia" getters rather than as raw text.
                zawodyFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));
                zawodyFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));
                zawodyFx.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));
                zawodyFx.setMiejscowosc(resultSet.getString("MIEJSCOWOSC"));
                zawodyFx.setNazwaZawodow(resultSet.getString("NAZWA"));
                zawodyFx.setMiejsce(resultSet.getInt("MIEJSCE"));
                zawodyFx.setCzasSztafeta(resultSet.getString("CZAS_SZTAFETA"));
                zawodyFx.setCzasBojowka(resultSet.getString("CZAS_BOJOWKA"));
                zawodyFx.setPunktyKarneSztafeta(resultSet.getInt("PKT_KARNE_SZTAFETA"));
                zawodyFx.setPunktyKarneBojowka(resultSet.getInt("PKT_KARNE_BOJOWKA"));
                zawodyFx.setArchiwum(resultSet.getString("ARCHIWUM"));
            }
            tekstNazwa.setText(zawodyFx.getNazwaZawodow());
            labelNazwaPozycji.setText(zawodyFx.getNazwaZawodow());
            tekstRodzaj.setText(zawodyFx.getRodzaj());
            tekstGrupa.setText(zawodyFx.getGrupa());
            tekstSzczebel.setText(zawodyFx.getSzczebel());
            tekstMiejscowosc.setText(zawodyFx.getMiejscowosc());
            tekstCzasRozpoczecia.setText(zawodyFx.getCzasRozpoczeciaDoWyswietlenia());
            tekstCzasZakonczenia.setText(zawodyFx.getCzasZakonczeniaDoWyswietlenia());
            tekstCzasTrwania.setText(zawodyFx.getCzasTrwania());
            tekstNotatka.setText(zawodyFx.getNotatka());
            // Numbers are turned into text for the fields. For example, MIEJSCE 3 shows as "3".
            tekstWynikiMiejsce.setText(Integer.toString(zawodyFx.getMiejsce()));
            tekstWynikiCzasSztafety.setText(zawodyFx.getCzasSztafeta());
            tekstWynikiPunktyKarnneSztafety.setText(Integer.toString(zawodyFx.getPunktyKarneSztafeta()));
            tekstWynikiCzasBojowki.setText(zawodyFx.getCzasBojowka());
            tekstWynikiPunktyKarneBojowka.setText(Integer.toString(zawodyFx.getPunktyKarneBojowka()));
            // Double.toString always shows a decimal part. For example, ILOSC_PUNKTOW 12 shows as
            // "12.0", unlike the integer fields above.
            tekstWynikiSumaPunktow.setText(Double.toString(zawodyFx.getLiczbaPunktow()));
        }
        catch (SQLException s) {
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        }
        finally {
            // The statement is closed before the connection, and each close has its own try so one
            // failure does not skip the other. In JDBC, closing a Statement also closes its
            // ResultSet.
            try {
                if (statement != null) statement.close();
            } catch (SQLException s) {
                log.error(s);
            }
            try {
                if (connection != null) connection.close();
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    /**
     * Loads every participant of this competition and appends one ZawodyZawodnikFx per row to
     * zawodnicy, which the table already shows.
     */
    private void wyswietlTabeleZawodnicy() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement = connection.createStatement();

            // The implicit join links ZAWODY, ZAWODY_ZAWODNICY and STRAZACY through ZAWODY_ID and
            // STRAZAK_ID. The name is built as IMIE, a space and NAZWISKO. The quoted aliases,
            // including the Polish characters and spaces, must match the getString labels below
            // exactly, or the read throws and only gets logged.
            String sql = "SELECT ZAWODY_ZAWODNICY.ZAWODNIK_ID as identyfikator, STRAZACY.STRAZAK_ID as identyfikatorZawodnika, ZAWODY_ZAWODNICY.ZAWODY_ID as identyfikatorZawodow, STRAZACY.IMIE || ' ' || STRAZACY.NAZWISKO AS \"Zawodnik\", ZAWODY_ZAWODNICY.FUNKCJA_BOJOWKA as \"Funkcja bojówka\", ZAWODY_ZAWODNICY.FUNKCJA_SZTAFETA as \"Funkcja sztafeta\", ZAWODY_ZAWODNICY.UWAGI as \"Uwagi\" FROM ZAWODY, ZAWODY_ZAWODNICY, STRAZACY WHERE ZAWODY.ZAWODY_ID="+identyfikator+" AND ZAWODY.ZAWODY_ID=ZAWODY_ZAWODNICY.ZAWODY_ID AND ZAWODY_ZAWODNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID";
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                ZawodyZawodnikFx zawodnik = new ZawodyZawodnikFx();
                zawodnik.setIdentyfikator(resultSet.getInt("identyfikator"));
                zawodnik.setIdentyfikatorZawodnika(resultSet.getInt("identyfikatorZawodnika"));
                zawodnik.setIdentyfikatorZawodow(resultSet.getInt("identyfikatorZawodow"));
                zawodnik.setImieNazwisko(resultSet.getString("Zawodnik"));
                zawodnik.setFunkcjaBojowka(resultSet.getString("Funkcja bojówka"));
                zawodnik.setFunkcjaSztafeta(resultSet.getString("Funkcja sztafeta"));
                zawodnik.setUwagi(resultSet.getString("Uwagi"));
                // Rows are appended, so a second call for the same window would list every
                // participant twice.
                zawodnicy.add(zawodnik);
            }
            tabelaZawodnicy.setItems(zawodnicy);
        }
        catch (SQLException s) {
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        }
        finally {
            try {
                if (statement != null) statement.close();
            } catch (SQLException s) {
                log.error(s);
            }
            try {
                if (connection != null) connection.close();
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    /**
     * Public so it can be called from outside. The report is built only from identyfikator, so
     * before przekazanieParametrow it uses 0.
     */
    public void drukujRaport() {
        ZawodyRaport zawodyRaport = new ZawodyRaport(identyfikator);
        zawodyRaport.drukujRaport();

    }

    private void ustawieniaTabel() {
        konfigurujTabeleZawodnicy();
    }

    /**
     * These ids let the stylesheet target the two buttons. Renaming them requires the same change
     * in the CSS.
     */
    private void ustawStyle() {
        przyciskRaport.setId("przycisk-raport");
        przyciskEdycja.setId("przycisk-edytuj");
    }

    /**
     * Each PropertyValueFactory name must match an accessor on ZawodyZawodnikFx. A mismatch does
     * not fail; the cells just stay empty.
     */
    private void konfigurujTabeleZawodnicy() {
        kolumnaZawodnicyImieNazwisko.setCellValueFactory(new PropertyValueFactory<ZawodyZawodnikFx, String>("ImieNazwisko"));
        kolumnaZawodnicyFunkcjaSztafeta.setCellValueFactory(new PropertyValueFactory<ZawodyZawodnikFx, String>("FunkcjaSztafeta"));
        kolumnaZawodnicyFunkcjaBojowka.setCellValueFactory(new PropertyValueFactory<ZawodyZawodnikFx, String>("FunkcjaBojowka"));
        kolumnaZawodnicyUwagi.setCellValueFactory(new PropertyValueFactory<ZawodyZawodnikFx, String>("Uwagi"));
        tabelaZawodnicy.setItems(zawodnicy);
        // The placeholder shows whenever zawodnicy is empty, including before the participants are
        // loaded.
        tabelaZawodnicy.setPlaceholder(new Label("Nie dodałeś jeszcze zawodników"));
    }

    private void wyczyscListy() {
        zawodnicy.clear();
    }

    /**
     * FXMLLoader calls this during load, before the opener can pass an id. So only id-independent
     * setup happens here, and all data loading waits for przekazanieParametrow.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        wyczyscListy();
        ustawieniaTabel();
        ustawStyle();
    }
}
