/*
 * Shows a read-only preview of one uniform item, with its basic data, its sizes and the
 * firefighters it was issued to. FXMLLoader.load runs initialize first, which clears the two
 * observable lists, binds the table columns to them and sets button IDs for styling. The caller
 * then passes the item id to przekazanieParametrow, which reads the Derby database three times,
 * fills the text fields, appends rows to both lists and, for an archived item, locks editing and
 * adds a restore button. The identifier held in this controller also drives the edit, report and
 * firefighter-preview actions.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Umundurowanie;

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
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieRozmiarFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieWlascicielFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum.ArchiwumUmundurowanieFx;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy.StrazacyPodgladKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class UmundurowaniePodgladKontroler implements Initializable {

    private static final Logger log = Logger.getLogger(UmundurowaniePodgladKontroler.class);
    // Obiekt przechowujący aktualne dane o umundurowaniu
    private UmundurowanieFx umundurowanieFx = new UmundurowanieFx();
    // Uzywane tabele wyswietlaja WYLACZNIE przrzypisane juz rozmiary
    // Przechowuje identyfikator pozycji umundurowania
    private int identyfikator = 0;
    // Lista przechowująca wymiary umundurowania
    private ObservableList<UmundurowanieRozmiarFx> rozmiaryUmundurowania = FXCollections.observableArrayList();
    /**
     * Both lists are given to their tables in initialize and again after loading, so the tables
     * always show these same lists; rows are only appended, and only wyczyscListy, called from
     * initialize, empties them.
     */
    private ObservableList<UmundurowanieWlascicielFx> wlascicieleUmundurowania = FXCollections.observableArrayList();

    // Panel formularza
    @FXML
    private AnchorPane panelDaneOsobowe;

    // Toolbar
    @FXML
    private ToolBar toolBar;

    /**
     * Read-only display fields, each set only from umundurowanieFx after the item row is read.
     */
    @FXML
    private TextField tekstStan;

    @FXML
    private TextField tekstLiczbaSztuk;

    @FXML
    private TextField tekstNazwa;

    @FXML
    private TextField tekstDataZakupu;

    @FXML
    private TextField tekstDataprodukcji;

    @FXML
    private TextField tekstRodzaj;

    @FXML
    private TextField tekstPrzeznaczenie;

    @FXML
    private TextField tekstLokalizacja;

    @FXML
    private TextField tekstNumerInwentarzowy;

    // Tabela rozmiarów (PODGLĄD)
    @FXML
    private TableView<UmundurowanieRozmiarFx> tabelaRazmiary;

    /**
     * Cell values come from named properties of UmundurowanieRozmiarFx, bound in
     * konfigurujTabeleRozmiary.
     */
    @FXML
    private TableColumn<UmundurowanieRozmiarFx, String> kolumnaRozmiaryNazwa;

    @FXML
    private TableColumn<UmundurowanieRozmiarFx, String> kolumnaRozmiaryWartosc;

    // Tabela właścicieli
    @FXML
    private TableView<UmundurowanieWlascicielFx> tabelaWlascicieli;

    /**
     * Each owner column reads a property of UmundurowanieWlascicielFx by name, bound in
     * konfigurujTabeleUzytkownicy.
     */
    @FXML
    private TableColumn<UmundurowanieWlascicielFx, String> kolumnaWlascicielWlasciciel;

    @FXML
    private TableColumn<UmundurowanieWlascicielFx, String> kolumnaWlascicielDataPrzyznania;

    @FXML
    private TableColumn<UmundurowanieWlascicielFx, String> kolumnaWlascicielDataOdebrania;

    @FXML
    private TableColumn<UmundurowanieWlascicielFx, String> kolumnaWlascicielUwagi;

    @FXML
    private TextArea tekstNotatka;

    // Silnik raportów
    @FXML
    private Button przyciskRaport;

    /**
     * Besides opening the form, this button is used to find and close the preview's own window,
     * and it is disabled for archived items.
     */
    @FXML
    private Button przyciskEdycja;

    /**
     * Shows the item name, with " (Archiwum)" appended when the item is archived.
     */
    @FXML
    private Label labelNazwaPozycji;

    /**
     * The report uses the identifier stored by przekazanieParametrow, so it holds the initial 0
     * until that call is made.
     */
    @FXML
    void wydrukujRaport(ActionEvent event) {
        drukujRaport();
    }

    /**
     * Obsługa przycisku edycji, przechodzi do formularza edycji umundurowania.
     *
     * @param event Zdarzenie kliknięcia
     */
    @FXML
    void edytujUmundurowanie(ActionEvent event) {
        // Delegates so the same edit path can be reached without an event.
        przejdzDoEdycji();
    }

    /**
     * Metoda obsługuje tabelę właścicieli umundurowania. Po dwukronym kliknięciu otwiera podgląd strażaka
     * z wybranego wiersza.
     *
     * @param event Zdarzenie kliknięcia
     * @throws IOException Standardowa obsługa ostrzeżenia GUI
     */
    @FXML
    private void kliknietoWierszTabeliWlasciciele(MouseEvent event) throws IOException {

        // -------- Like doubleclick -------- //
        if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
            // A double click selects the row first, so this returns the clicked owner; it is null
            // when nothing is selected, and then no window opens.
            UmundurowanieWlascicielFx wybranyWlasciciel = tabelaWlascicieli.getSelectionModel().getSelectedItem();
            if (wybranyWlasciciel == null) {
                return;
            }
            // Pobranie ID właściciela (referencja)
            int wybranyWiersz = wybranyWlasciciel.getIdentyfikatorWlasciciela();
            // Laduj podgląd strażaka
            try {
                // A new loader is needed for each window, because one FXMLLoader builds a single
                // scene and controller.
                FXMLLoader fxmlLoader = new FXMLLoader();
                fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyPodglad_Wyglad.fxml"));
                // Przejdz do sceny
                Scene scene = new Scene(fxmlLoader.load());
                // Opens a separate window, so this preview stays open next to the firefighter
                // preview.
                Stage stage = new Stage();
                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                // Pobierz styl okien podglądu
                URL url = this.getClass().getResource(Stale.stylOkienPodgladu);

                if (url == null) {
                    log.error("Resource not found. Aborting.");
                    System.exit(-1);
                }

                String css = url.toExternalForm();
                // The preview stylesheet is attached to the scene, not the stage, so it applies to
                // every node the loaded FXML built.
                scene.getStylesheets().add(css);
                // Przejdz dalej
                stage.setTitle("Podgląd Strażaka");
                stage.setScene(scene);
                // Pobierz kontroler fxml podglądu strażaka i wywołaj metodę
                StrazacyPodgladKontroler controller = fxmlLoader.getController();
                // The controller only exists after load(), so the id is passed here, after its
                // initialize has already run and before the window is shown.
                controller.przekazanieParametrow(wybranyWiersz);    // Przesyłanie ID
                // show does not block, so the handler returns as soon as the window appears.
                stage.show();
            } catch (IOException e) {
                // A failed FXML load is only logged; no window opens and the table stays as it
                // was.
                log.error(e);
            }
            // -------- /Like doubleclick -------- //
        }

    }


    /**
     * Metoda standardowo obsługuje przejście do edycji. Do formularza przekazywany jest identyfikator
     * pozycji umundurowania.
     */
    private void przejdzDoEdycji() {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            // The edit form is a separate FXML whose controller takes the same item identifier.
            fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Umundurowanie/UmundurowanieFormularz.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            // Pobieranie pól
            UmundurowanieFormularzKontroler controller = fxmlLoader.getController();
            // The id is passed after load, when the form's initialize has already run, and before
            // its window is shown.
            int id = identyfikator;
            controller.przekazIdentyfikator(id);
            // Przejdz do sceny
            Stage stage = new Stage();
            // Pobierz styl okien edycji
            URL url = this.getClass().getResource(Stale.stylOkienEdycji);
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            // Przejdz dalej
            stage.setTitle("Edytuj Umundurowanie");
            // The icon is read from the classpath on each call.
            stage.getIcons().add(new Image(UmundurowaniePodgladKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            // The edit window has a fixed size.
            stage.setResizable(false);
            stage.show();
        } catch (IOException e) {
            // Load errors are only logged.
            log.error(e);
        }
        // Ukrycie ekranu podglądu
        Stage stage = (Stage) przyciskEdycja.getScene().getWindow();
        // This runs after the try block, so the preview window closes whether or not the edit form
        // opened.
        stage.close();
    }

    /**
     * Metoda domyślna, wywoływana z innej klasy kontrolera.
     *
     * @param id Identyfikator pozycji umundurowania
     */
    public void przekazanieParametrow(int id) {

        // The identifier must be set first, because the three loaders below build their SQL from
        // it.
        identyfikator = id;
        // Wykonuje wszystkie czynności wymagane do składu informacji
        pobierzIWyswietlPodstawoweDaneUmundurowania();
        wyswietlTabeleRozmiary();
        wyswietlTabeleUzytkownicy();
        // Must run last: it reads the archive flag loaded by the first call and appends to the
        // label text that call set.
        sprawdzCzyZarchiwizowany();
    }

    /**
     * Pojedyncza pozycja umundurowania która jest archiwalna nie może być edytowana.
     */
    private void sprawdzCzyZarchiwizowany() {
        // Only an archive value equal to TAK turns on the archived view.
        if (umundurowanieFx.getArchiwum().equals("TAK")) {
            przyciskEdycja.setDisable(true);
            // Appends to the name the loader has just put in the label, for example "Kurtka"
            // becomes "Kurtka (Archiwum)".
            labelNazwaPozycji.setText(labelNazwaPozycji.getText() + " (Archiwum)");
            // Dodanie do toolbar przycisku, zwiazanego z przywroceniem z archiwum
            Button przywroc = new Button("Przywróc z archiwum");
            // The handler is built once per archived preview; the dialog is created fresh on each
            // click.
            przywroc.setOnAction(event -> {
                // Potwierdzenie
                Alert alert = new Alert(Alert.AlertType.WARNING);
                alert.setTitle("Dokonaj wyboru");
                alert.setHeaderText("Przywrócona pozycja będzie widoczna w Panelu głównym");
                alert.setContentText("Czy na pewno chcesz przywrócić wybraną pozycję:");
                ButtonType buttonTypeOne = new ButtonType("Potwierdzam przywrócenie pozcyji z archiwum");
                ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce przywracać", ButtonBar.ButtonData.CANCEL_CLOSE);
                alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
                // showAndWait blocks until the user picks a button or closes the dialog.
                Optional<ButtonType> wynik = alert.showAndWait();
                // Only the confirm button restores; the cancel button, marked CANCEL_CLOSE, does
                // nothing.
                if (wynik.get() == buttonTypeOne) {
                    // Wywołaj metodę przywracania z klasy archiwum
                    ArchiwumUmundurowanieFx archiwumUmundurowanieFx = new ArchiwumUmundurowanieFx();
                    // Takes the id from the loaded record rather than from the identifier field;
                    // they match whenever the item row was found.
                    archiwumUmundurowanieFx.setIdentyfikatorPozycji(umundurowanieFx.getIdentyfikator());
                    // Nothing here refreshes the preview, so the edit button stays disabled and
                    // the label keeps its archive suffix after a restore.
                    archiwumUmundurowanieFx.restoreFromArchive();
                }
            });
            // The restore button is added at the end of the toolbar, after the buttons from FXML.
            toolBar.getItems().add(przywroc);
        }
    }

    /// -------- Metody prywatne ładujące dane do formularza -------- //

    private void pobierzIWyswietlPodstawoweDaneUmundurowania() {

        // Starting both at null lets the finally block close only what was actually opened.
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // Selects the item's row by its identifier; only the first row returned is read.
            String sqlAkcja = "SELECT *FROM UMUNDUROWANIE WHERE UMUNDUROWANIE_ID=" + identyfikator;

            ResultSet resultSet = statement.executeQuery(sqlAkcja);

            // Each column is copied into umundurowanieFx, which sprawdzCzyZarchiwizowany and the
            // restore action read later.
            if (resultSet.next()) {
                umundurowanieFx.setIdentyfikator(resultSet.getInt("UMUNDUROWANIE_ID"));
                umundurowanieFx.setNazwa(resultSet.getString("NAZWA"));
                umundurowanieFx.setPrzeznaczenie(resultSet.getString("PRZEZNACZENIE"));
                umundurowanieFx.setRodzaj(resultSet.getString("RODZAJ"));
                // Dates are read as text and converted to LocalDate, then back to text for display
                // below.
                umundurowanieFx.setDataZakupu(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_ZAKUPU")));
                umundurowanieFx.setStan(resultSet.getString("STAN"));
                umundurowanieFx.setLokalizacjaUmundurowania(resultSet.getString("LOKALIZACJA"));
                umundurowanieFx.setLiczbaUmundurowania(resultSet.getInt("ILOSC"));
                umundurowanieFx.setNotatkaOUmundurowaniu(resultSet.getString("NOTATKA"));
                umundurowanieFx.setArchiwum(resultSet.getString("ARCHIWUM"));
                umundurowanieFx.setNumerInwentarzowy(resultSet.getString("NUMER_INWENTARZOWY"));
                umundurowanieFx.setDataProdukcji(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_PRODUKCJI")));
            } // W razie braku wpisu wyświetlony zostaje pusty formularz (if bez else).
            // These setText calls run whether or not a row was found, so the fields always show
            // the current state of umundurowanieFx.
            tekstNazwa.setText(umundurowanieFx.getNazwa());
            labelNazwaPozycji.setText(umundurowanieFx.getNazwa());
            tekstPrzeznaczenie.setText(umundurowanieFx.getPrzeznaczenie());
            tekstRodzaj.setText(umundurowanieFx.getRodzaj());
            tekstLokalizacja.setText(umundurowanieFx.getLokalizacjaUmundurowania());
            tekstDataZakupu.setText(KonwerterDatyICzasu.convertLocalDateToString(umundurowanieFx.getDataZakupu()));
            tekstDataprodukcji.setText(KonwerterDatyICzasu.convertLocalDateToString(umundurowanieFx.getDataProdukcji()));
            tekstStan.setText(umundurowanieFx.getStan());
            tekstNotatka.setText(umundurowanieFx.getNotatkaOUmundurowaniu());
            tekstNumerInwentarzowy.setText(umundurowanieFx.getNumerInwentarzowy());
            // The count is an int, so it shows as digits such as "0" and never as an empty field.
            tekstLiczbaSztuk.setText(Integer.toString(umundurowanieFx.getLiczbaUmundurowania()));
        } catch (SQLException s) {
            // Errors are logged and the fields keep what was set before the failure; the
            // connection is still closed in finally.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(statement, connection);
        }

    }

    private void wyswietlTabeleRozmiary() {

        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // Joins sizes to the item so that only sizes of this identifier come back, one row per
            // size record.
            String sql = "SELECT UMUNDUROWANIE_ROZMIAR.ROZMIAR_ID as identyfikator, UMUNDUROWANIE_ROZMIAR.NAZWA as \"Nazwa rozmiaru\", UMUNDUROWANIE_ROZMIAR.WARTOSC as \"Wartość\" FROM UMUNDUROWANIE_ROZMIAR, UMUNDUROWANIE WHERE UMUNDUROWANIE.UMUNDUROWANIE_ID=" + identyfikator +
                    " AND UMUNDUROWANIE.UMUNDUROWANIE_ID=UMUNDUROWANIE_ROZMIAR.UMUNDUROWANIE_ID";
            // The full query text is written at debug level.
            log.debug("SQL (Podgląd rozmiarów umundurowania): " + sql);
            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {

                UmundurowanieRozmiarFx rozmiar = new UmundurowanieRozmiarFx();
                rozmiar.setIdentyfikator(resultSet.getInt("identyfikator"));
                rozmiar.setNazwaWymiaru(resultSet.getString("Nazwa rozmiaru"));
                // The size value is read as a number.
                rozmiar.setWartoscWymiaru(resultSet.getInt("Wartość"));
                rozmiaryUmundurowania.add(rozmiar);
            }

            // The same list that initialize bound, so the table already shows the new rows; this
            // call keeps that binding.
            tabelaRazmiary.setItems(rozmiaryUmundurowania);

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(statement, connection);
        }

    }


    private void wyswietlTabeleUzytkownicy() {

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // Joins owner records, the item and firefighters; date() || ' ' || time() turns each
            // timestamp into "date time" text, and the firefighter's id is returned as
            // identyfikatorStrazaka.
            String sql = "SELECT UMUNDUROWANIE_WLASC.WLASCICEL_ID as identyfikator, STRAZACY.Strazak_Id as identyfikatorStrazaka, STRAZACY.IMIE as \"Imię\", STRAZACY. NAZWISKO as \"Nazwisko\", date(UMUNDUROWANIE_WLASC.DATA_PRZYZNANIA) || ' ' || time(UMUNDUROWANIE_WLASC.DATA_PRZYZNANIA) as \"Data przyznania\", date(UMUNDUROWANIE_WLASC.DATA_ODEBRANIA) || ' ' || time(UMUNDUROWANIE_WLASC.DATA_ODEBRANIA) as \"Data odebrania\", UMUNDUROWANIE_WLASC.UWAGI as \"Uwagi\" FROM UMUNDUROWANIE_WLASC, UMUNDUROWANIE, STRAZACY" +
                    " WHERE UMUNDUROWANIE.UMUNDUROWANIE_ID=" + identyfikator + " AND UMUNDUROWANIE.UMUNDUROWANIE_ID=UMUNDUROWANIE_WLASC.UMUNDUROWANIE_ID AND UMUNDUROWANIE_WLASC.STRAZAK_ID=STRAZACY.STRAZAK_ID";

            log.debug("SQL (Podgląd użytkownicy umundurowania): " + sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {

                UmundurowanieWlascicielFx uzytkownikUmundurowania = new UmundurowanieWlascicielFx();
                uzytkownikUmundurowania.setIdentyfikator(resultSet.getInt("identyfikator"));
                // The firefighter's id, which the double-click handler passes to the firefighter
                // preview.
                uzytkownikUmundurowania.setIdentyfikatorWlasciciela(resultSet.getInt("identyfikatorStrazaka"));
                // First and last name are joined with one space for the single owner column.
                uzytkownikUmundurowania.setImieNazwisko(resultSet.getString("Imię") + " " + resultSet.getString("Nazwisko"));
                // The grant date is parsed back into a Timestamp, while the return date is kept as
                // the raw text of the query.
                uzytkownikUmundurowania.setDataWydania(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Data przyznania")));
                uzytkownikUmundurowania.setDataZwrotuS(resultSet.getString("Data odebrania"));
                uzytkownikUmundurowania.setUwagi(resultSet.getString("Uwagi"));
                wlascicieleUmundurowania.add(uzytkownikUmundurowania);

            }
            // As with the sizes table, this keeps the list bound in initialize.
            tabelaWlascicieli.setItems(wlascicieleUmundurowania);


        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(statement, connection);
        }

    }

    // Zamknięcie statement zamyka również jego ResultSet.
    private void zamknijPolaczenie(Statement statement, Connection connection) {
        // Each close has its own try, so a failure closing the statement still lets the connection
        // close.
        try {
            if (statement != null) {
                statement.close();
            }
        } catch (SQLException s) {
            log.error(s);
        }
        try {
            if (connection != null) {
                // Closing here ends the connection that each loader opened for its one query.
                connection.close();
            }
        } catch (SQLException s) {
            log.error(s);
        }
    }

    /// -------- Metody raportów -------- //

    /**
     * Metoda drukuje raport z pozycji umundurowania
     *
     * @see UmundurowanieRaport
     */
    public void drukujRaport() {
        // A new report object is built on each call, so the report always reflects the current
        // identifier.
        UmundurowanieRaport umundurowanieRaport = new UmundurowanieRaport(identyfikator);
        umundurowanieRaport.drukujRaport();
    }

    // -------- Metoda ustawiająca cały wyglad GUI -------- //

    /**
     * Metoda konfiguruje tabele rozmiarów i właścicieli
     */
    private void ustawienieTabel() {
        // Binds the columns and lists before any data is loaded, so later appends show up at once.
        konfigurujTabeleRozmiary();
        konfigurujTabeleUzytkownicy();
    }

    private void ustawStyle(){
        // These IDs are CSS selectors that the stylesheets can target.
        przyciskRaport.setId("przycisk-raport");
        przyciskEdycja.setId("przycisk-edytuj");
    }

    // -------- Metody prywatne konfigurujące każdą tabelę -------- //

    private void konfigurujTabeleRozmiary() {
        // PropertyValueFactory finds the property by name at runtime; if the name no longer
        // matches a property or getter, the column shows empty cells instead of failing.
        kolumnaRozmiaryNazwa.setCellValueFactory(new PropertyValueFactory("nazwaWymiaru"));
        kolumnaRozmiaryWartosc.setCellValueFactory(new PropertyValueFactory("wartoscWymiaru"));
        // Binds the list once here; the loaders only add to it.
        tabelaRazmiary.setItems(rozmiaryUmundurowania);
        // Shown when an item has no sizes.
        tabelaRazmiary.setPlaceholder(new Label("Brak pozycji"));
    }

    private void konfigurujTabeleUzytkownicy() {
        kolumnaWlascicielWlasciciel.setCellValueFactory(new PropertyValueFactory("imieNazwisko"));
        // The grant column reads czasPrzyznaniaDoWyswietlenia, not the dataWydania property that
        // the loader sets.
        kolumnaWlascicielDataPrzyznania.setCellValueFactory(new PropertyValueFactory("czasPrzyznaniaDoWyswietlenia"));
        kolumnaWlascicielDataOdebrania.setCellValueFactory(new PropertyValueFactory("dataZwrotuS"));
        kolumnaWlascicielUwagi.setCellValueFactory(new PropertyValueFactory("uwagi"));
        // Same binding pattern as the sizes table: the list is bound once and rows are appended
        // later.
        tabelaWlascicieli.setItems(wlascicieleUmundurowania);
        // Shown when the item has no owner records.
        tabelaWlascicieli.setPlaceholder(new Label("Brak pozycji"));
    }

    // -------- Metody wiążace -------- //

    /**
     * Metoda czyści listy rozmiarów i właścicieli umundurowania
     */
    private void wyczyscListy() {
        // Emptying the lists here, before any table is bound, means each preview starts with no
        // rows.
        rozmiaryUmundurowania.clear();
        wlascicieleUmundurowania.clear();
    }

    // -------- initialize -------- //

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Czyszczenie z pozostałych wartości wszystkie listy. Zapobiega łaczenie wcześniejszych danych z tymi aktualnymi
        wyczyscListy();
        // Runs after the lists are cleared, so the tables are bound to empty lists.
        ustawienieTabel();
        // Button IDs are set here, before the window is shown, so the stylesheet rules apply from
        // the start.
        ustawStyle();
    }
}
