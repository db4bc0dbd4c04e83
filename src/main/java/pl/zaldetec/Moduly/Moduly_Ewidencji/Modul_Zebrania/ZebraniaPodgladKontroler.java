/*
 * Shows one meeting record read-only and lets the user open, save, edit, report on or restore it.
 * After FXMLLoader has run initialize, which binds the table columns to three observable lists,
 * the caller passes an id to przekazanieParametrow. That method clears the lists, loads the
 * meeting row from Derby into zebranieFx and the text fields, and fills the participant and guest
 * lists from joins with STRAZACY. It then fills the file list from SQLite metadata and last checks
 * the archive flag. File rows carry a two-option menu that reads the stored blob again by PLIK_ID
 * to preview it or write it to disk, and the edit and participant actions open other windows.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Zebrania;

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
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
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

import pl.zaldetec.Komponenty.Menu.PrzyciskMenuWTabeli;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieGoscFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum.ArchiwumZebranieFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Pliki.ZebraniePlikFx;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy.StrazacyPodgladKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ZebraniaPodgladKontroler implements Initializable {

    private static final Logger log = Logger.getLogger(ZebraniaPodgladKontroler.class);
    /**
     * Holds the meeting row most recently read by podgladDanychZebrania; sprawdzCzyZarchiwizowany
     * reads its archive flag, so it must run after that load.
     */
    private ZebranieFx zebranieFx = new ZebranieFx();
    /**
     * Stays 0 until przekazanieParametrow sets it; every query, the edit form and the report use
     * this value.
     */
    private int identyfikator = 0;
    /**
     * These three list instances are bound to the tables in initialize and never replaced, only
     * cleared and refilled, so the tables see every later add.
     */
    private ObservableList<ZebranieUczestnikFx> uczestnicy = FXCollections.observableArrayList();
    private ObservableList<ZebranieGoscFx> goscie = FXCollections.observableArrayList();
    private ObservableList<ZebraniePlikFx> pliki = FXCollections.observableArrayList();
    @FXML
    private AnchorPane panelDaneOsobowe;
    @FXML
    private ToolBar toolBar;
    @FXML
    private Label labelData;
    @FXML
    private Label labelRodzaj;
    @FXML
    private TextField tekstNazwa;
    @FXML
    private Label labelNazwa;
    @FXML
    private TextField tekstRodzaj;
    @FXML
    private TextField tekstData;
    @FXML
    private Label labelCzasRozpoczecia1;
    @FXML
    private TextArea tekstNotatka;
    @FXML
    private TableView<ZebranieUczestnikFx> tabelaUczestnicy;
    @FXML
    private TableColumn<ZebranieUczestnikFx, String> kolumnaUczestnicyImie;
    @FXML
    private TableColumn<ZebranieUczestnikFx, String> kolumnaUczestnicyNazwisko;
    @FXML
    private TableColumn<ZebranieUczestnikFx, String> kolumnaUczestnicyFunkcja;
    @FXML
    private TableView<ZebranieGoscFx> tabelaGoscie;
    @FXML
    private TableColumn<ZebranieGoscFx, String> kolumnaGoscieImie;
    @FXML
    private TableColumn<ZebranieGoscFx, String> kolumnaGoscieNazwisko;
    @FXML
    private TableColumn<ZebranieGoscFx, String> kolumnaGoscieFunkcja;
    @FXML
    private TableColumn<ZebranieGoscFx, String> kolumnaGoscieAkcja;
    @FXML
    private TableView<ZebraniePlikFx> tabelaPlikiIZdjecia;
    @FXML
    private TableColumn<ZebraniePlikFx, String> kolumnaPlikiNazwaPliku;
    @FXML
    private TableColumn<ZebraniePlikFx, String> kolumnaPlikiFormat;
    @FXML
    private TableColumn<ZebraniePlikFx, String> kolumnaPlikiInformacje;
    @FXML
    private TableColumn<ZebraniePlikFx, ZebraniePlikFx> kolumnaPlikiAkcja;
    @FXML
    private Button przyciskRaport;
    @FXML
    private Button przyciskEdytuj;
    @FXML
    private Label labelBlad;
    @FXML
    private Label labellNazwaZebrania;

    /**
     * Button handler; the report is built for whatever identyfikator currently holds.
     */
    @FXML
    void wydrukujRaport(ActionEvent event) {
        drukujRaport();
    }

    @FXML
    void edytujZebranie(ActionEvent event) {
        przejdzDoEdycji();
    }

    /**
     * Opens the selected participant's firefighter view on a double click, only when the primary
     * button is down and the click count is exactly 2.
     */
    @FXML
    private void kliknietoWierszTabeliUczestnicy(MouseEvent event) throws IOException {
        if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
            ZebranieUczestnikFx wybranyWierszObiekt = tabelaUczestnicy.getSelectionModel()
                    .getSelectedItem();
            // A double click with no selected row does nothing.
            if (wybranyWierszObiekt == null) {
                return;
            }
            // The participant id goes to String here and back through parseInt below, so it
            // reaches the next view unchanged, e.g. 17 → "17" → 17.
            String wybranyWiersz = Integer.toString(wybranyWierszObiekt.getIdentyfikatorUczestnika());
            try {
                FXMLLoader fxmlLoader = new FXMLLoader();
                fxmlLoader.setLocation(getClass().getResource(
                        "/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyPodglad_Wyglad.fxml"));
                Scene scene = new Scene(fxmlLoader.load());
                Stage stage = new Stage();
                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                // A missing stylesheet ends the whole application through System.exit(-1), not
                // just this window.
                URL url = getClass().getResource(Stale.stylOkienPodgladu);
                if (url == null) {
                    log.error("Resource not found. Aborting.");
                    System.exit(-1);
                }
                String css = url.toExternalForm();
                scene.getStylesheets().add(css);
                stage.setTitle("Podgląd Strażaka");
                stage.setScene(scene);
                // The controller exists only after load(); parameters are passed before show so
                // the view is already filled when it appears.
                StrazacyPodgladKontroler controller = fxmlLoader.getController();
                controller.przekazanieParametrow(Integer.parseInt(wybranyWiersz));
                stage.show();
            } catch (IOException e) {
                // A load failure is only logged and no window opens.
                log.error(e);
            }
        }
    }

    /**
     * Opens the meeting form for the same id and then closes this window; the close runs after the
     * try, so it also happens when loading the form throws.
     */
    private void przejdzDoEdycji() {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Zebrania/ZebranieFormularz.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            ZebranieFormularzKontroler controller = fxmlLoader.getController();
            // The form receives the id loaded here, so editing targets the meeting being viewed.
            int id = identyfikator;
            controller.przekazIdentyfikator(id);
            Stage stage = new Stage();
            URL url = getClass().getResource(Stale.stylOkienEdycji);
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Edytuj Zebranie");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.setResizable(true);
            stage.show();
        } catch (IOException e) {
            log.error(e);
        }
        Stage stage = (Stage) przyciskEdytuj.getScene().getWindow();
        stage.close();
    }

    /**
     * Entry point for the opener. Lists are cleared first so a repeated call does not duplicate
     * rows, and the archive check runs last because it reads zebranieFx and appends to the label
     * text that podgladDanychZebrania sets.
     */
    public void przekazanieParametrow(int id) {
        identyfikator = id;
        wyczyscListy();
        podgladDanychZebrania();
        wyswietlTabeleUczestnicy();
        wyswietlTabeleGoscie();
        wyswietlTabelePliki();
        sprawdzCzyZarchiwizowany();
    }

    /**
     * Only the exact string "TAK" in ARCHIWUM counts as archived. That case disables editing,
     * marks the title and adds a restore button to the toolbar.
     */
    private void sprawdzCzyZarchiwizowany() {
        if (zebranieFx.getArchiwum().equals("TAK")) {
            przyciskEdytuj.setDisable(true);
            labellNazwaZebrania.setText(labellNazwaZebrania.getText() + " (Archiwum)");
            Button przywroc = new Button("Przywróc z archiwum");
            przywroc.setOnAction((ActionEvent event) -> {
                Alert alert = new Alert(Alert.AlertType.WARNING);
                alert.setTitle("Dokonaj wyboru");
                alert.setHeaderText("Przywrócona pozycja będzie widoczna w Panelu głównym");
                alert.setContentText("Czy na pewno chcesz przywrócić wybraną pozycję:");
                ButtonType buttonTypeOne = new ButtonType("Potwierdzam przywrócenie pozcyji z archiwum");
                ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce przywracać", ButtonBar.ButtonData.CANCEL_CLOSE);
                alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
                // The cancel button has CANCEL_CLOSE data, so closing the dialog window also
                // returns it, and the Optional holds a value.
                Optional<ButtonType> result = alert.showAndWait();
                // Only the confirm button restores the record; this view is not reloaded
                // afterwards.
                if (result.get() == buttonTypeOne) {
                    ArchiwumZebranieFx archiwumZebranieFx = new ArchiwumZebranieFx();
                    archiwumZebranieFx.setIdentyfikatorPozycji(zebranieFx.getIdentyfikator());
                    archiwumZebranieFx.restoreFromArchive();
                }
            });
            toolBar.getItems().add(przywroc);
        }
    }

    private void podgladDanychZebrania() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // The id is an int, so the query text is built straight from its digits, e.g. id 5
            // gives "...WHERE ZEBRANIE_ID=5".
            String sql = "SELECT *FROM ZEBRANIA WHERE ZEBRANIE_ID=" + identyfikator;
            ResultSet resultSet = statement.executeQuery(sql);
            // Only the first matching row is used; with no match zebranieFx keeps its earlier
            // values and the fields below show them.
            if (resultSet.next()) {
                zebranieFx.setIdentyfikator(resultSet.getInt("ZEBRANIE_ID"));
                zebranieFx.setNazwa(resultSet.getString("NAZWA"));
                zebranieFx.setRodzaj(resultSet.getString("RODZAJ"));
                zebranieFx.setData(resultSet.getString("DATA"));
                zebranieFx.setNotatka(resultSet.getString("NOTATKA"));
                // This flag decides later in sprawdzCzyZarchiwizowany whether the view becomes
                // read-only with a restore option.
                zebranieFx.setArchiwum(resultSet.getString("ARCHIWUM"));
            }
            tekstNazwa.setText(zebranieFx.getNazwa());
            labellNazwaZebrania.setText(zebranieFx.getNazwa());
            tekstRodzaj.setText(zebranieFx.getRodzaj());
            tekstData.setText(zebranieFx.getData());
            tekstNotatka.setText(zebranieFx.getNotatka());
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    private void wyswietlTabeleUczestnicy() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // Inner join over three tables: a participant row appears only when its ID_UCZESTNIKA
            // matches a STRAZACY.STRAZAK_ID, and the names come from STRAZACY while FUNKCJA comes
            // from the link table. The aliases must match the column names read below.
            String sql = "SELECT ZEBRANIA_UCZESTNICY.UCZESTNIK_ZEBRANIA_ID as identyfikator,ZEBRANIA_UCZESTNICY.ID_UCZESTNIKA as identyfikatorUczestnika,ZEBRANIA_UCZESTNICY.ZEBRANIE_ID as identyfikatorZebrania,"
                    + "STRAZACY.IMIE AS imie, STRAZACY.NAZWISKO AS nazwisko, ZEBRANIA_UCZESTNICY.FUNKCJA as funkcja "
                    + "FROM STRAZACY, ZEBRANIA_UCZESTNICY, ZEBRANIA "
                    + "WHERE ZEBRANIA.ZEBRANIE_ID=" + identyfikator + " AND ZEBRANIA.ZEBRANIE_ID=ZEBRANIA_UCZESTNICY.ZEBRANIE_ID "
                    + "AND STRAZACY.STRAZAK_ID = ZEBRANIA_UCZESTNICY.ID_UCZESTNIKA";
            log.debug("SQL (Podgląd uczestników zebrania): " + sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                ZebranieUczestnikFx uczestnikZebrania = new ZebranieUczestnikFx();
                uczestnikZebrania.setIdentyfikator(resultSet.getInt("identyfikator"));
                uczestnikZebrania.setIdentyfikatorUczestnika(resultSet.getInt("identyfikatorUczestnika"));
                uczestnikZebrania.setIdentyfikatorZebrania(resultSet.getInt("identyfikatorZebrania"));
                uczestnikZebrania.setImie(resultSet.getString("imie"));
                uczestnikZebrania.setNazwisko(resultSet.getString("nazwisko"));
                uczestnikZebrania.setFunkcja(resultSet.getString("funkcja"));
                // Rows are appended to the shared list, so przekazanieParametrow must clear it
                // before this runs.
                uczestnicy.add(uczestnikZebrania);
            }
            tabelaUczestnicy.setItems(uczestnicy);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    private void wyswietlTabeleGoscie() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // Same shape as the participant query but over ZEBRANIA_GOSCIE. Some aliases omit AS,
            // which SQL allows, and guests are also matched against STRAZACY.
            String sql = "SELECT ZEBRANIA_GOSCIE.GOSC_ZEBRANIA_ID as identyfikator,ZEBRANIA_GOSCIE.ID_GOSCIA identyfikatorGoscia,ZEBRANIA_GOSCIE.ZEBRANIE_ID identyfikatorZebrania,"
                    + "STRAZACY.IMIE AS imie, STRAZACY.NAZWISKO AS nazwisko, ZEBRANIA_GOSCIE.FUNKCJA as funkcja "
                    + "FROM STRAZACY, ZEBRANIA_GOSCIE, ZEBRANIA "
                    + "WHERE ZEBRANIA.ZEBRANIE_ID=" + identyfikator + " AND ZEBRANIA.ZEBRANIE_ID=ZEBRANIA_GOSCIE.ZEBRANIE_ID "
                    + "AND STRAZACY.STRAZAK_ID = ZEBRANIA_GOSCIE.ID_GOSCIA";
            log.debug("SQL (Podgląd gości zebrania): " + sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                ZebranieGoscFx goscZebrania = new ZebranieGoscFx();
                goscZebrania.setIdentyfikator(resultSet.getInt("identyfikator"));
                goscZebrania.setIdentyfikatorGoscia(resultSet.getInt("identyfikatorGoscia"));
                goscZebrania.setIdentyfikatorZebrania(resultSet.getInt("identyfikatorZebrania"));
                goscZebrania.setImie(resultSet.getString("imie"));
                goscZebrania.setNazwisko(resultSet.getString("nazwisko"));
                goscZebrania.setFunkcja(resultSet.getString("funkcja"));

                goscie.add(goscZebrania);
            }
            tabelaGoscie.setItems(goscie);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * Loads only file metadata (id, name, format, description) from SQLite; the blob itself is
     * read later, per file, when the user previews or saves it.
     */
    private void wyswietlTabelePliki() {
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;

        try {
            String sql = "SELECT PLIK_ID as identyfikator, NAZWA as Nazwa, FORMAT as Format, OPIS as opis FROM PLIKI_ZEBRANIE WHERE ZEBRANIE_ID='" + identyfikator + "'";
            connectionSQLite = DbManager.getConnectionToSQLite();
            preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            resultSetSQLite = preparedStatementSQLite.executeQuery();
            while (resultSetSQLite.next()) {
                ZebraniePlikFx plik = new ZebraniePlikFx();
                plik.setIdentyfikator(resultSetSQLite.getInt("identyfikator"));
                plik.setNazwa(resultSetSQLite.getString("Nazwa"));
                plik.setFormat(resultSetSQLite.getString("Format"));
                plik.setInformacje(resultSetSQLite.getString("opis"));
                pliki.add(plik);
            }
            tabelaPlikiIZdjecia.setItems(pliki);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connectionSQLite != null) {
                    connectionSQLite.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * PropertyValueFactory finds values through the model's accessors, capitalising the first
     * letter for the getter, so "Imie" reads getImie().
     */
    private void konfigurujTabeleUczestnicy() {
        kolumnaUczestnicyImie.setCellValueFactory(new PropertyValueFactory("Imie"));
        kolumnaUczestnicyNazwisko.setCellValueFactory(new PropertyValueFactory("Nazwisko"));
        kolumnaUczestnicyFunkcja.setCellValueFactory(new PropertyValueFactory("Funkcja"));
        tabelaUczestnicy.setItems(uczestnicy);
    }

    private void konfigurujTabeleGoscie() {
        kolumnaGoscieImie.setCellValueFactory(new PropertyValueFactory("Imie"));
        kolumnaGoscieNazwisko.setCellValueFactory(new PropertyValueFactory("Nazwisko"));
        kolumnaGoscieFunkcja.setCellValueFactory(new PropertyValueFactory("Funkcja"));
        tabelaGoscie.setItems(goscie);
    }

    private void konfigurujTabelePliki() {
        kolumnaPlikiNazwaPliku.setCellValueFactory(new PropertyValueFactory("Nazwa"));
        // Lower-case names work too: "format" resolves to getFormat() in the same way.
        kolumnaPlikiFormat.setCellValueFactory(new PropertyValueFactory("format"));
        kolumnaPlikiInformacje.setCellValueFactory(new PropertyValueFactory("informacje"));
        // The action column's value is the whole row object, so the cell below receives the file
        // it acts on.
        kolumnaPlikiAkcja.setCellValueFactory(
                cellData -> new SimpleObjectProperty<>(cellData.getValue())
        );
        tabelaPlikiIZdjecia.setItems(pliki);
        // Each cell builds its menu button once and reuses it. Cells are recycled across rows, so
        // updateItem rebinds both actions to the current item every time.
        kolumnaPlikiAkcja.setCellFactory(column -> new TableCell<ZebraniePlikFx, ZebraniePlikFx>() {
            PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
            MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliDwieOpcje("", "Podgląd", "Zapisz na dysku",
                    Stale.ikonaPodglad_20px, Stale.ikonaSave_20px);

            @Override
            protected void updateItem(ZebraniePlikFx item, boolean empty) {
                super.updateItem(item, empty);

                // Empty rows, such as the padding below the last file, show no menu.
                if (empty) {
                    setGraphic(null);
                    return;
                }

                if (!empty) {
                    setGraphic(menuButton);
                    // Item 0 and item 1 are taken to be the two options in the order they were
                    // passed, preview first and save second.
                    menuButton.getItems().get(0).setOnAction(event -> podgladDokument(item.getIdentyfikator(), item.getFormat(), item.getNazwa()));
                    menuButton.getItems().get(1).setOnAction(event -> zapiszPlikNaDysku(item));
                }
            }
        });
    }

    /**
     * Asks for a target path, then reads the blob and FORMAT for this PLIK_ID and writes them to
     * that path with "." and the format appended. For example, a choice of C:\doc\raport with
     * FORMAT pdf writes C:\doc\raport.pdf. The connection is opened before the dialog, so the
     * cancel branch closes it.
     */
    private void zapiszPlikNaDysku(ZebraniePlikFx plikPrzekazany) {
        Connection connectionSQLite = DbManager.getConnectionToSQLite();
        final FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Zapisz plik");
        fileChooser.setInitialFileName(plikPrzekazany.getNazwa());
        // The dialog's owner is this view's window, taken from the report button's scene.
        Stage stage = (Stage) przyciskRaport.getScene().getWindow();
        File plik = fileChooser.showSaveDialog(stage);
        // the dialog was cancelled
        if (plik == null) {
            try {
                connectionSQLite.close();
            } catch (Exception e) {
            }
            return;
        }

        String filename = plik.getAbsolutePath();
        byte[] imagedata = null;
        String formatPliku = "";
        ResultSet resultSetSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        try {
            // Reads the full row so both the PLIK bytes and FORMAT are available.
            String sql = "SELECT *FROM PLIKI_ZEBRANIE WHERE PLIK_ID='" + plikPrzekazany.getIdentyfikator() + "'";
            preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            resultSetSQLite = preparedStatementSQLite.executeQuery();
            if (resultSetSQLite.next()) {
                imagedata = resultSetSQLite.getBytes("PLIK");
                formatPliku = resultSetSQLite.getString("FORMAT");
            }
            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Closes again in finally; exceptions from closing already-closed resources are
            // swallowed.
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }

        // The extension is always appended, so a chosen name already ending in .pdf becomes
        // name.pdf.pdf.
        File file = new File(filename + "." + formatPliku);
        // Try-with-resources closes the stream, and the success alert only appears after the write
        // did not throw.
        try (FileOutputStream fop = new FileOutputStream(file)) {
            if (!file.exists()) {
                file.createNewFile();
            }
            fop.write(imagedata);

            fop.flush();
            fop.close();
            Alert alert = new Alert(Alert.AlertType.INFORMATION);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Powodzenie!");
            alert.setContentText("Plik został zapisany we wskazanym miejscu.");
            alert.showAndWait();
        } catch (IOException e) {
            log.error(e);
        }

    }

    /**
     * Copies the source to the target in 1024-byte chunks and then deletes the source, so the net
     * effect is a move. read returns -1 at end of stream, which ends the loop.
     */
    private static void fileCopyUsingFileStreams(String plikDoSkopiowania, String miejsceDocelowe) throws IOException {
        File fileToCopy = new File(plikDoSkopiowania);
        FileInputStream input = new FileInputStream(fileToCopy);
        File newFile = new File(miejsceDocelowe);
        FileOutputStream output = new FileOutputStream(newFile);
        byte[] buf = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buf)) > 0) {
            output.write(buf, 0, bytesRead);
        }
        input.close();
        output.close();
        File plikDoUsuniecia = new File(plikDoSkopiowania);
        plikDoUsuniecia.delete();
    }

    /**
     * Streams the stored blob into a file named after the record in the working directory, moves
     * it into the temporary folder and hands it to the desktop's default handler through its file
     * URI.
     */
    private void podgladDokument(int numerId, String format, String nazwa) {
        Connection connectionSQLite = null;
        PreparedStatement statementSQLite = null;
        ResultSet resultSetSQLite = null;
        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            String sql = "SELECT * from PLIKI_ZEBRANIE where PLIK_ID='" + numerId + "'";
            statementSQLite = connectionSQLite.prepareStatement(sql);
            resultSetSQLite = statementSQLite.executeQuery();
            if (resultSetSQLite.next()) {
                //pobieranie ze sql
                InputStream is = resultSetSQLite.getBinaryStream("PLIK");
                //tworzę obiekt do zapisu
                OutputStream os = new FileOutputStream(new File(nazwa));

                int size = 150;
                byte[] content = new byte[1024];
                //zapis w buforze
                while ((size = is.read(content)) != -1) {
                    os.write(content, 0, size);
                }

                os.close();
                is.close();
                new Image("file:" + nazwa, 200d, 250d, true, true);
                // Both paths are relative to the working directory and use backslash separators;
                // if ZarzadzanieOSP\Tymczasowe does not exist, opening the target stream throws
                // and the exception is only logged.
                fileCopyUsingFileStreams(nazwa, "ZarzadzanieOSP\\Tymczasowe\\" + nazwa);
                String sciezka = "ZarzadzanieOSP\\Tymczasowe\\" + nazwa;
                // browse is given a file: URI, so the platform picks the program registered for
                // that file type.
                Desktop.getDesktop().browse(new File(sciezka).toURI());
            }
            resultSetSQLite.close();
            statementSQLite.close();
            connectionSQLite.close();
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                resultSetSQLite.close();
                statementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Binds columns and lists once. The placeholder label is what each table shows while its list
     * is empty, including when a query returns no rows.
     */
    private void ustawieniaTabel() {
        konfigurujTabeleUczestnicy();
        konfigurujTabeleGoscie();
        konfigurujTabelePliki();
        tabelaPlikiIZdjecia.setPlaceholder(new Label("Brak pozycji"));
        tabelaUczestnicy.setPlaceholder(new Label("Brak pozycji"));
        tabelaGoscie.setPlaceholder(new Label("Brak pozycji"));
    }

    /**
     * Public so the opener can print without this window's button; before przekazanieParametrow
     * the id is 0.
     */
    public void drukujRaport() {
        ZebranieRaport zebranieRaport = new ZebranieRaport(identyfikator);
        zebranieRaport.drukujRaport();
    }

    /**
     * These ids let the applied stylesheet target the buttons as #przycisk-raport and
     * #przycisk-edytuj.
     */
    private void ustawStyle() {
        przyciskRaport.setId("przycisk-raport");
        przyciskEdytuj.setId("przycisk-edytuj");
    }

    /**
     * Called at the start of each przekazanieParametrow so reloading the same or another meeting
     * starts from empty tables.
     */
    private void wyczyscListy() {
        uczestnicy.clear();
        goscie.clear();
        pliki.clear();
    }

    /**
     * Runs inside FXMLLoader.load, before any caller can pass an id, so only binding and styling
     * happen here and data loading waits for przekazanieParametrow.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        ustawieniaTabel();
        ustawStyle();
    }
}
