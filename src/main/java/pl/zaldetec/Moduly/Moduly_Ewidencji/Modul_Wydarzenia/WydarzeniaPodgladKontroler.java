/*
 * Controller for a read-only preview window showing one event, its participants and its attached
 * files. FXMLLoader runs initialize first, which clears the two lists, wires the table columns and
 * sets style ids; the caller must then call przekazanieParametrow with the event id. That method
 * stores the id in identyfikator, which every query here builds from. It loads the event row and
 * participants from the Derby database and the file list from SQLite, then applies the archive
 * check. Per-row menus in the files table extract a stored file to disk, either to preview it or
 * to save it where the user chooses.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Wydarzenia;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Optional;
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
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.ToolBar;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Komponenty.Menu.PrzyciskMenuWTabeli;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum.ArchiwumWydarzenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Pliki.WydarzeniePlikFx;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy.StrazacyPodgladKontroler;
import pl.zaldetec.Moduly.Moduly_Pozostale.Proste_Moduly.PodgladZdjeciaKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class WydarzeniaPodgladKontroler implements Initializable {
    /**
     * Shared logger. Every database, file and window-loading failure in this controller is only
     * logged here, so the window stays open with whatever was filled before the failure.
     */
    private static final Logger log = Logger.getLogger(WydarzeniaPodgladKontroler.class);

    /* Na podstawie danych pobieranych z bazy tworzy się obiekt typu WydarzenieFx */
    private WydarzenieFx wydarzenieFx = new WydarzenieFx();

    // Id zaznaczonej pozycji
    private int identyfikator = 0;

    // Lista przechowywująca pobrane dane
    private ObservableList<WydarzenieUczestnikFx> uczestnicyWydarzenia =
            FXCollections.observableArrayList();

    /**
     * Backs the files table. konfigurujTabelePliki sets this same instance on the table, so rows
     * added in wyswietlTabelePliki appear without another setItems call.
     */
    private ObservableList<WydarzeniePlikFx> plikiWydarzenia =
            FXCollections.observableArrayList();


    // Panel danych osobowych (tło)
    @FXML
    private AnchorPane panelDaneOsobowe;

    // Pasek narzędzi
    @FXML
    private ToolBar toolBar;

    // Pola tekstowe do wyświetlenia informacji na temat wydarzeń
    @FXML
    private TextField tekstCzasTrwania, tekstNazwa, tekstCzasZakonczenia,
            tekstCzasRozpoczecia, tekstRodzaj;

    // Tabela wyświetlająca Uczestników wydarzenia
    @FXML
    private TableView<WydarzenieUczestnikFx> tabelaUczestnicy;
    /**
     * Bound to the participant model by property name in konfigurujTabeleUczestnicy; these columns
     * hold text only and have no custom cells.
     */
    @FXML
    private TableColumn<WydarzenieUczestnikFx, String>
            kolumnaUczestnicyImie,
            kolumnaUczestnicyNazwisko,
            kolumnaUczestnicyFunkcja;

    // Tabela wyświetlająca pliki i zdjęcia
    @FXML
    private TableView<WydarzeniePlikFx> tabelaPlikiIZdjecia;
    /**
     * Text columns for a file's name, format and description, bound by the lowercase property
     * names in konfigurujTabelePliki.
     */
    @FXML
    private TableColumn<WydarzeniePlikFx, String>
            kolumnaPlikiNazwaPliku,
            kolumnaPlikiFormat,
            kolumnaPlikiInformacje;
    /**
     * Its value is the whole file row rather than a single field, so each cell's menu can pass
     * that file's id, format and name to the preview and save methods.
     */
    @FXML
    private TableColumn<WydarzeniePlikFx, WydarzeniePlikFx> kolumnaPlikiAkcja;

    // Pole tekstowe 'notatka'
    @FXML
    private TextArea tekstNotatka;

    // Przycisk Raport
    @FXML
    private Button przyciskRaport;

    // Przycisk Edycja
    @FXML
    private Button przyciskEdycja;

    // Etykieta z nazwą pozycji
    @FXML
    private Label labelNazwaPozycji;

    /**
     * Handler for the Raport button; the report uses whatever identyfikator holds at click time.
     */
    @FXML
    void wydrukujRaport() {
        drukujRaport();
    }

    /**
     * Handler for the Edycja button. The button is disabled for archived events by
     * sprawdzCzyZarchiwizowany, so this runs only for active ones.
     */
    @FXML
    void edytujWydarzenie() {
        przejdzDoEdycji();
    }

    /**
     * Po kliknięciu przycisku myszki w wiersz tabeli na scenie zostaje
     * załadowane nowe okno z podglądem strażaka. Wymagane jest
     * wykonanie podwójnego kliknięcia
     *
     * Pobranie id kliknietej pozycji w tabeli (wybranyWiersz). Przekazuje się je
     * do metody przekazanieParametrow kontrolera podglądu. Po czym wyświetlenie nowego okna.
     *
     * @param event
     * @throws IOException
     */
    @FXML
    private void kliknietoWierszTabeliUczestnicy(MouseEvent event) throws IOException {
        // Only a double click with the primary button acts; single clicks just change the
        // selection.
        if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
            WydarzenieUczestnikFx wybranyWierszObiekt = tabelaUczestnicy.getSelectionModel().getSelectedItem();
            // A double click on the table's empty area leaves no selection, so there is nothing to
            // open.
            if (wybranyWierszObiekt == null) {
                return;
            }
            // The value passed on is the participant's firefighter id (identyfikatorUczestnika,
            // read from STRAZAK_ID), not the participation row's own UCZESTNIK_ID. It is turned
            // into text here and parsed back into a number before the call.
            String wybranyWiersz = Integer.toString(wybranyWierszObiekt.getIdentyfikatorUczestnika());
            try {
                FXMLLoader fxmlLoader = new FXMLLoader();
                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyPodglad_Wyglad.fxml"));
                Scene scene = new Scene(fxmlLoader.load());
                Stage stage = new Stage();
                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                URL url = this.getClass().getResource(Stale.stylOkienPodgladu);
                // A missing stylesheet ends the whole application with exit code -1 instead of
                // opening an unstyled window.
                if (url == null) {
                    log.error("Resource not found. Aborting.");
                    System.exit(-1);
                }
                String css = url.toExternalForm();
                scene.getStylesheets().add(css);
                stage.setTitle("Podgląd Strażaka");
                stage.setScene(scene);
                // The controller exists only after load(), and it receives the id before show(),
                // so the firefighter preview opens already filled.
                StrazacyPodgladKontroler controller = fxmlLoader.getController();
                controller.przekazanieParametrow(Integer.parseInt(wybranyWiersz));
                stage.show();
            } catch (IOException e) {
                log.error(e);
            }
        }
    }

    // Po naciśnięciu przycisku 'Edycja' następuje przejście do formularza edycji
    private void przejdzDoEdycji() {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Wydarzenia/WydarzeniaFormularz.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            // The form controller gets the current event id right after loading, before its window
            // is shown.
            WydarzeniaFormularzKontroler controller = fxmlLoader.getController();
            int id = identyfikator;
            controller.przekazIdentyfikator(id);
            Stage stage = new Stage();
            URL url = this.getClass().getResource(Stale.stylOkienEdycji);
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Edytuj Wydarzenie");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.setResizable(true);
            stage.show();
        } catch (IOException e) {
            log.error(e);
        }
        // The preview window closes outside the try block, so it closes even when loading the edit
        // form failed and no form window was opened.
        Stage stage = (Stage) przyciskEdycja.getScene().getWindow();
        stage.close();
    }

    /**
     * Metoda w której następuje: Przekazanie do zmiennej identyfikator id, metody pobierające
     * oraz wyświetlające dane oraz weryfikująca czy pozycja jest zarchiwizowana.
     *
     * @param id
     */
    public void przekazanieParametrow( int id ) {
        // identyfikator must be set before the loads because each query reads it. The archive
        // check runs last because it reads wydarzenieFx, which the first load fills.
        identyfikator = id;
        pobierzIWyswietlPodstawoweDaneWydarzenia();
        wyswietlTabeleUczestnicy();
        wyswietlTabelePliki();
        sprawdzCzyZarchiwizowany();
    }

    /**
     * W przypadku gdy pozycja jest archiwum następuje wyłączenie przycisku 'Edycja'
     * oraz informacja o tym fakcie umieszczony zostaje w nazwie strony. Dodatkowo
     * dodany zostaje przycisk pozwalający pozycję przywrócić
     */
    private void sprawdzCzyZarchiwizowany() {
        // Only the exact text TAK marks the event as archived. The suffix is added after the name
        // label was set during loading; for example, "Pożar" is shown as "Pożar (Archiwum)".
        if (wydarzenieFx.getArchiwum().equals("TAK")) {
            przyciskEdycja.setDisable(true);
            labelNazwaPozycji.setText(labelNazwaPozycji.getText() + " " + "(Archiwum)");
            Button przywroc = new Button("Przywróc z archiwum");
            przywroc.setOnAction((ActionEvent event) -> {
                Alert alert = new Alert(Alert.AlertType.WARNING);
                alert.setTitle("Dokonaj wyboru");
                alert.setHeaderText("Przywrócona pozycja będzie widoczna w Panelu głównym");
                alert.setContentText("Czy na pewno chcesz przywrócić wybraną pozycję:");
                ButtonType buttonTypeOne = new ButtonType("Potwierdzam przywrócenie pozcyji z archiwum");
                ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce przywracać", ButtonBar.ButtonData.CANCEL_CLOSE);
                alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
                Optional<ButtonType> result2 = alert.showAndWait();
                // The event is restored only when the confirm button was chosen. This window is
                // not refreshed afterwards, so the Edit button stays disabled and the label keeps
                // its suffix.
                if (result2.get() == buttonTypeOne)  {
                    ArchiwumWydarzenieFx archiwumWydarzenieFx = new ArchiwumWydarzenieFx();
                    // The restore targets the id read from the database row, not the id passed in,
                    // although both match whenever the row was found.
                    archiwumWydarzenieFx.setIdentyfikatorPozycji(wydarzenieFx.getIdentyfikator());
                    archiwumWydarzenieFx.restoreFromArchive();
                }
            });
            toolBar.getItems().add(przywroc);
        }
    }

    /**
     * Pobranie oraz wyświetlenie podstawowych informacji na temat wydarzenia
     */
    private void pobierzIWyswietlPodstawoweDaneWydarzenia() {
        Connection connection = null;
        Statement statement = null;
        try {

            /* Otwarcie połączenia do bazy oraz nawiązanie połączenia */
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // Uses a plain Statement because the id is put straight into the SQL text as a number.
            statement = connection.createStatement();

            // Zapytanie SQL
            String sqlAkcja = "SELECT *FROM WYDARZENIA WHERE WYDARZENIE_ID=" + identyfikator;
            // At most one row is used because of the if below; when no row matches, the model
            // keeps its initial values.
            ResultSet resultSet = statement.executeQuery(sqlAkcja);



            /* Przetwarzanie zapytań */
            if (resultSet.next()) {
                // The start and end times are stored as text and turned into timestamps. The
                // fields below show them through the model's display getters, not as raw database
                // text.
                wydarzenieFx.setIdentyfikator(resultSet.getInt("WYDARZENIE_ID"));
                wydarzenieFx.setNazwa(resultSet.getString("NAZWA"));
                wydarzenieFx.setRodzaj(resultSet.getString("RODZAJ"));
                wydarzenieFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));
                wydarzenieFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));
                wydarzenieFx.setNotatka(resultSet.getString("NOTATKA"));
                wydarzenieFx.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));
                wydarzenieFx.setArchiwum(resultSet.getString("ARCHIWUM"));
            }

            // The fields and label are filled even when no row matched, so they show the empty
            // model's values.
            tekstNazwa.setText(wydarzenieFx.getNazwa());
            labelNazwaPozycji.setText(wydarzenieFx.getNazwa());
            tekstRodzaj.setText(wydarzenieFx.getRodzaj());
            tekstCzasRozpoczecia.setText(wydarzenieFx.getCzasRozpoczeciaDoWyswietlenia());
            tekstCzasZakonczenia.setText(wydarzenieFx.getCzasZakonczeniaDoWyswietlenia());
            tekstCzasTrwania.setText(wydarzenieFx.getCzasTrwania());
            tekstNotatka.setText(wydarzenieFx.getNotatka());

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Pobranie danych z tabeli Uczestnicy oraz wyświetlenie ich w tabeli
     */
    private void wyswietlTabeleUczestnicy() {
        Connection connection = null;
        Statement statement = null;
        try {

            /* Otwarcie połączenia do bazy oraz nawiązanie połączenia */
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // Zapytanie SQL
            String sql = "SELECT WYDARZENIA_UCZESTNICY.UCZESTNIK_ID as identyfikator," +
                    "WYDARZENIA_UCZESTNICY.STRAZAK_ID as identyfikatorUczestnika," +
                    "WYDARZENIA_UCZESTNICY.WYDARZENIE_ID as identyfikatorWydarzenia," +
                    "STRAZACY.IMIE AS Imie, STRAZACY.NAZWISKO AS \"Nazwisko\", " +
                    "WYDARZENIA_UCZESTNICY.FUNKCJA as \"Funkcja\" FROM STRAZACY, WYDARZENIA_UCZESTNICY, WYDARZENIA where WYDARZENIA.WYDARZENIE_ID="
                    + identyfikator + " AND " +
                    "WYDARZENIA.WYDARZENIE_ID=WYDARZENIA_UCZESTNICY.WYDARZENIE_ID AND "+
                    "STRAZACY.STRAZAK_ID = WYDARZENIA_UCZESTNICY.STRAZAK_ID";
            log.debug("SQL (Podgląd uczestników wydarzenia): " + sql);
            // Three-table join: participation rows for this event, matched to firefighters for
            // name and surname. The aliases given in the SQL are the names read back in the loop
            // below.
            ResultSet resultSet = statement.executeQuery(sql);

            /* Przetwarzanie zapytań */
            while (resultSet.next()) {
                WydarzenieUczestnikFx uczestnikWydarzenia = new WydarzenieUczestnikFx();
                uczestnikWydarzenia.setIdentyfikator(resultSet.getInt("identyfikator"));
                uczestnikWydarzenia.setIdentyfikatorUczestnika(resultSet.getInt("identyfikatorUczestnika"));
                uczestnikWydarzenia.setIdentyfikatorWydarzenia(resultSet.getInt("identyfikatorWydarzenia"));
                uczestnikWydarzenia.setImie(resultSet.getString("Imie"));
                uczestnikWydarzenia.setNazwisko(resultSet.getString("Nazwisko"));
                uczestnikWydarzenia.setFunkcja(resultSet.getString("Funkcja"));
                // Each row is added to the shared list that is already bound to the table, so it
                // shows once rendering happens.
                uczestnicyWydarzenia.add(uczestnikWydarzenia);
            }
            tabelaUczestnicy.setItems(uczestnicyWydarzenia);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     *  Pobranie i wyświetlenie plików / zdjęć w tabeli
     */
    private void wyswietlTabelePliki() {
        // These start as null so the finally block can refer to them whichever step failed.
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;
        try {
            // Nawiązanie połączenia z bazą SQLite
            connectionSQLite = DbManager.getConnectionToSQLite();

            // Zapytanie SQL
            String sql = "SELECT PLIK_ID, NAZWA, FORMAT, INFORMACJE FROM PLIKI WHERE NAZWA_ID='WYDARZENIE_ID' AND POLACZENIE_ID='" + identyfikator + "'";
            // Files live in a separate SQLite PLIKI table. Rows belong to this event when NAZWA_ID
            // holds the text WYDARZENIE_ID and POLACZENIE_ID holds the event id as quoted text.
            preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            resultSetSQLite = preparedStatementSQLite.executeQuery();

            // Przetwarzanie zapytania
            while (resultSetSQLite.next()) {
                WydarzeniePlikFx plik = new WydarzeniePlikFx();
                // PLIK_ID is read as text and parsed. A non-numeric value throws, and the generic
                // catch ends the loop, so later files are not listed.
                plik.setIdentyfikator(Integer.parseInt(resultSetSQLite.getString("PLIK_ID")));
                plik.setNazwa(resultSetSQLite.getString("NAZWA"));
                plik.setFormat(resultSetSQLite.getString("FORMAT"));
                plik.setInformacje(resultSetSQLite.getString("INFORMACJE"));
                plikiWydarzenia.add(plik);
            }
            tabelaPlikiIZdjecia.setItems(plikiWydarzenia);
        } catch (SQLException s) {
            log.error(s);;
        } catch (Exception e) {
            log.error(e);;
        } finally {
            // The result set, statement and connection are closed in that order; an exception in
            // one close skips the closes after it.
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
                log.error(e);;
            }
        }
    }

    /**
     * Saves one stored file to a path the user chooses. The SQLite connection opens before the
     * dialog, so cancelling has to close it before returning.
     */
    private void ZapiszZdjecieDoPliku(String idPliku) {
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;
        connectionSQLite = DbManager.getConnectionToSQLite();

        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Zapisz plik");
        // The save dialog is owned by this preview window, found through the edit button's scene.
        Stage stage = (Stage) przyciskEdycja.getScene().getWindow();
        File plik = fileChooser.showSaveDialog(stage);
        // Anulowanie okna zapisu
        if (plik == null) {
            try {
                connectionSQLite.close();
            } catch (Exception e) {
                log.error(e);
            }
            return;
        }
        // The chosen path has no extension yet; the stored format is added later.
        String filename = plik.getAbsolutePath();

        byte [] imagedata = null;
        String formatPliku1 = "";
        try {
            // The row must match the file id, this event's id and the event tag, so a file id from
            // another record kind returns nothing.
            String sql = "select * from PLIKI where PLIK_ID='" + idPliku + "' AND POLACZENIE_ID='" + identyfikator + "' and NAZWA_ID='WYDARZENIE_ID'";
            preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            resultSetSQLite = preparedStatementSQLite.executeQuery();

            // Only the first matching row is read; the whole content is loaded into memory as one
            // byte array.
            if(resultSetSQLite.next()){
                imagedata = resultSetSQLite.getBytes("PLIK");
                formatPliku1 = resultSetSQLite.getString("FORMAT");
            }
            // These are closed here and again in finally. For JDBC objects, closing an already
            // closed object does nothing.
            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();
        } catch (Exception e) {
            log.error(e);;
        } finally {
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
                log.error(e);;
            }
        }
        // The stored format is appended after a dot: choosing "C:\raport" with format "pdf" writes
        // "C:\raport.pdf", and choosing "raport.pdf" gives "raport.pdf.pdf".
        File file = new File(filename + "." + formatPliku1);
        try (FileOutputStream fop = new FileOutputStream(file)) {

            // jesli plik nie istnieje, stworz go
            if (!file.exists()) {
                file.createNewFile();
            }

            fop.write(imagedata);
            fop.flush();
            fop.close();
            // The confirmation appears only when opening and writing the file raised no
            // IOException.
            Alert alert = new Alert(Alert.AlertType.INFORMATION);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Powodzenie!");
            alert.setContentText("Plik został zapisany.");
            alert.showAndWait();

        } catch (IOException e) {
            log.error(e);
        }
    }

    /**
     * Extracts a stored image to the working directory under its bare name, loads it from there
     * and shows it in a separate preview window.
     */
    private void podgladZdjecia(String numerId, String format, String nazwa) {
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;
        try {
            // The stored name is reduced to a bare file name first, so the copy below is written
            // directly into the working directory.
            nazwa = nazwaPlikuBezSciezki(nazwa);
            connectionSQLite = DbManager.getConnectionToSQLite();
            String sql = "select * from PLIKI where PLIK_ID='" + numerId + "' AND POLACZENIE_ID='" + identyfikator+"' and NAZWA_ID='WYDARZENIE_ID'";
            preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            resultSetSQLite = preparedStatementSQLite.executeQuery();

            if(resultSetSQLite.next()){
                // Copies the blob in 1024-byte chunks until read returns -1; each write uses only
                // the bytes actually read in that pass.
                InputStream is = resultSetSQLite.getBinaryStream("PLIK");
                OutputStream os = new FileOutputStream(new File(nazwa));
                byte[] content = new byte[1024];
                int size = 150;
                while ((size = is.read(content)) != -1) {
                    os.write(content, 0, size);
                }
                os.close();
                is.close();
                // The image is loaded from the file written above, so the output stream has to be
                // closed first, which the lines before do.
                Image images = new Image("file:" + nazwa );
                try{
                    FXMLLoader fxmlLoader = new FXMLLoader();
                    fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/PodgladZdjecia.fxml"));
                    Scene scene;
                    scene = new Scene(fxmlLoader.load());
                    Stage stage = new Stage();
                    // This window uses the small-window stylesheet constant; if it is missing, the
                    // application exits as in the other window-opening methods.
                    URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                    if (url == null) {
                        log.error("Resource not found. Aborting.");
                        System.exit(-1);
                    }
                    String css = url.toExternalForm();
                    scene.getStylesheets().add(css);
                    stage.setTitle("Podgląd Zdjęcia");
                    stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                    stage.setScene(scene);
                    // The controller receives the loaded image before the window is shown.
                    PodgladZdjeciaKontroler controller = fxmlLoader.getController();
                    controller.przekazanieParametrow(images);
                    stage.show();

                }catch (IOException e){
                    log.error(e);
                }

            }
            // Closed here on success and again in finally, where any close error is ignored.
            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();
        } catch (Exception e) {
            log.error(e);;
        } finally {
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
                /* do nothing */
            }
        }
    }

    /**
     * Returns the part after the last '/', '\' or ':'. For "C:\dane\foto.png" the last '\' is at
     * index 7, so the result starts at 8 and is "foto.png". With no separator, -1 + 1 gives 0 and
     * the whole name.
     */
    private static String nazwaPlikuBezSciezki(String nazwa) {
        int poczatek = Math.max(Math.max(nazwa.lastIndexOf('/'), nazwa.lastIndexOf('\\')), nazwa.lastIndexOf(':')) + 1;
        String wynik = nazwa.substring(poczatek);
        // A name ending in a separator, such as "dane/", leaves an empty string. That case, and
        // "." or "..", is rejected, so the result is a plain name that cannot refer to a
        // directory.
        if (wynik.isEmpty() || ".".equals(wynik) || "..".equals(wynik)) {
            throw new IllegalArgumentException("Niepoprawna nazwa pliku: " + nazwa);
        }
        return wynik;
    }

    /**
     * Copies the source file to the destination and then deletes the source, which amounts to a
     * move. The destination's directory must already exist, or FileOutputStream throws, and that
     * error reaches the caller.
     */
    private static void fileCopyUsingFileStreams(String plikDoSkopiowania, String miejsceDocelowe) throws IOException {
        File fileToCopy = new File (plikDoSkopiowania);

        FileInputStream input = new FileInputStream(fileToCopy);

        File newFile = new File(miejsceDocelowe);

        FileOutputStream output = new FileOutputStream(newFile);

        byte[] buf = new byte[1024];

        int bytesRead;

        // read returns at least one byte until end of stream, where it gives -1, so this condition
        // ends the loop at end of file.
        while ((bytesRead = input.read(buf)) > 0){

            output.write(buf, 0, bytesRead);
        }
        input.close();
        output.close();
        File plikDoUsuniecia = new File(plikDoSkopiowania);
        plikDoUsuniecia.delete();
    }

    /**
     * Extracts a stored non-image file to the working directory, moves it into the temporary
     * folder and opens it through the desktop's default handling.
     */
    private void podgladDokument(String numerId, String format, String nazwa) {
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;
        try {
            // Stripping the path keeps both the extracted copy and the temporary-folder target
            // under one plain file name.
            nazwa = nazwaPlikuBezSciezki(nazwa);
            connectionSQLite = DbManager.getConnectionToSQLite();
            String sql = "select * from PLIKI where PLIK_ID='" + numerId + "' AND POLACZENIE_ID='" + identyfikator+"' and NAZWA_ID='WYDARZENIE_ID'";
            preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            resultSetSQLite = preparedStatementSQLite.executeQuery();
            if(resultSetSQLite.next()){
                InputStream is = resultSetSQLite.getBinaryStream("PLIK");
                OutputStream os = new FileOutputStream(new File(nazwa));
                byte[] content = new byte[1024];
                int size = 150;
                while ((size = is.read(content)) != -1) {
                    os.write(content, 0, size);
                }
                os.close();
                is.close();
                new Image("file:" + nazwa, 200, 250, true, true);
                /*
                    Wewnątrz folderu z programem potrzebne będą foldery ZarzadzanieOSP
                    i w niej Tymczasowe aby wszystko działało.
                 */
                fileCopyUsingFileStreams(nazwa, "ZarzadzanieOSP/Tymczasowe/" + nazwa);
                // The path is relative to the working directory: "umowa.pdf" becomes
                // "ZarzadzanieOSP/Tymczasowe/umowa.pdf", the same place the copy above moved the
                // file to.
                String sciezka = "ZarzadzanieOSP/Tymczasowe/" + nazwa;
                // The file is handed to the system as a file URI. On a platform without desktop
                // support this throws, and the generic catch only logs it.
                Desktop.getDesktop().browse(new File(sciezka).toURI());

            }
            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();
        } catch (Exception e) {
            log.error(e);;
        } finally {
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
                /* do nothing */
            }
        }
    }


    /**
     * Called once from initialize, before any data is loaded, so both tables are bound to their
     * lists while those lists are still empty.
     */
    private void ustawieniaTabel() {
        konfigurujTabeleUczestnicy();
        konfigurujTabelePliki();
    }

    /**
     * Builds and prints the report for the current event id; before przekazanieParametrow runs,
     * that id is still 0.
     */
    public void drukujRaport() {
        WydarzenieRaport wydarzenieRaport = new WydarzenieRaport(identyfikator);
        wydarzenieRaport.drukujRaport();
    }

    /**
     * Ustawienia style podglądu
     */
    private void ustawStyle() {
        // These ids act as CSS selectors for the stylesheets added to the window.
        przyciskRaport.setId("przycisk-raport");
        przyciskEdycja.setId("przycisk-edytuj");
    }

    private void konfigurujTabeleUczestnicy() {
        // PropertyValueFactory looks each name up on the row class when cells render. A name
        // matching no property or getter gives an empty cell, not an exception.
        kolumnaUczestnicyImie.setCellValueFactory(
                new PropertyValueFactory<WydarzenieUczestnikFx, String>("Imie"));
        kolumnaUczestnicyNazwisko.setCellValueFactory(
                new PropertyValueFactory<WydarzenieUczestnikFx, String>("Nazwisko"));
        kolumnaUczestnicyFunkcja.setCellValueFactory(
                new PropertyValueFactory<WydarzenieUczestnikFx, String>("Funkcja"));
        // Binds the shared participant list, which wyswietlTabeleUczestnicy fills later.
        tabelaUczestnicy.setItems(uczestnicyWydarzenia);
        tabelaUczestnicy.setPlaceholder(new Label("Brak pozycji"));
    }

    private void konfigurujTabelePliki() {
        kolumnaPlikiNazwaPliku.setCellValueFactory(new PropertyValueFactory<WydarzeniePlikFx, String>("nazwa"));
        kolumnaPlikiFormat.setCellValueFactory(new PropertyValueFactory<WydarzeniePlikFx, String>("format"));
        kolumnaPlikiInformacje.setCellValueFactory(new PropertyValueFactory<WydarzeniePlikFx, String>("informacje"));
        // Wraps the row object itself, so the action cell's item is the full file model.
        kolumnaPlikiAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty<>(cellData.getValue()));

        tabelaPlikiIZdjecia.setItems(plikiWydarzenia);
        // Cells are reused for different rows, so each cell builds its two-option menu once and
        // resets the handlers on every updateItem so they act on the row it currently shows.
        kolumnaPlikiAkcja.setCellFactory(column -> new TableCell<WydarzeniePlikFx, WydarzeniePlikFx>() {
            PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
            MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliDwieOpcje("", "Podgląd", "Zapisz na dysku", Stale.ikonaPodglad_20px, Stale.ikonaSave_20px);

            @Override
            protected void updateItem(WydarzeniePlikFx item, boolean empty) {
                super.updateItem(item, empty);

                // Empty rows show no menu button.
                if (empty) {
                    setGraphic(null);
                    return;
                }

                if (!empty) {
                    setGraphic(menuButton);
                    menuButton.getItems().get(0).setOnAction(event -> {
                        // Only the lowercase formats png, jpg and gif open in the image window.
                        // Anything else, including "PNG" or "jpeg", goes through the document
                        // path.
                        if (("png".equals(item.getFormat())) || ("jpg".equals(item.getFormat()) || ("gif".equals(item.getFormat()))))
                        {
                            podgladZdjecia(Integer.toString(item.getIdentyfikator()), item.getFormat(), item.getNazwa());
                        } else {
                            podgladDokument(Integer.toString(item.getIdentyfikator()), item.getFormat(), item.getNazwa());
                        }
                    });
                    // The second option saves the file's stored bytes through a save dialog.
                    menuButton.getItems().get(1).setOnAction(event -> {
                        ZapiszZdjecieDoPliku(Integer.toString(item.getIdentyfikator()));
                    });
                }
            }
        });
        // Shown while the files list is empty, such as when the event has no files or the SQLite
        // query failed.
        tabelaPlikiIZdjecia.setPlaceholder(new Label("Brak pozycji"));
    }

    /**
     * Runs from initialize so both tables start empty.
     */
    private void wyczyscListy() {
        uczestnicyWydarzenia.clear();
        plikiWydarzenia.clear();
    }

    /**
     * Runs during FXML loading, so these steps finish before any caller can pass in an event id.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        wyczyscListy();
        ustawieniaTabel();
        ustawStyle();
    }

}
