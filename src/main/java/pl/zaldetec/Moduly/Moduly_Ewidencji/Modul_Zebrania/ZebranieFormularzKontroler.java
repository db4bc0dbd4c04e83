/*
 * Drives a JavaFX form for creating or editing a meeting record: its name, type, date and note,
 * plus tables of participants, guests and attached files. The mode string tryb starts as
 * DODAWANIE. In that mode participants, guests and files are held only in the observable lists,
 * and dodajDoBazyDanych writes them in one pass once the meeting insert returns its generated key.
 * przekazIdentyfikator switches to EDYTOWANIE and reloads everything for one identifier; from then
 * on each add, edit or delete of a child row goes straight to the database. Meeting, participant
 * and guest rows use the Apache Derby connection, while file contents go as bytes into the SQLite
 * table PLIKI_ZEBRANIE. Saving runs through edytujZebranie, which validates first, and
 * flagaZamknijOkno tells zatwierdzIZamknij whether that save succeeded.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Zebrania;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputDialog;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.stage.FileChooser;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Inne_Funkcje.Utils.OknoDialogowe;
import pl.zaldetec.Komponenty.Menu.PrzyciskMenuWTabeli;
import pl.zaldetec.Komponenty.OknaInne.OknoWprowadzeniaDaty;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieGoscFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Pliki.ZebraniePlikFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ZebranieFormularzKontroler implements Initializable {
    private static final Logger log = Logger.getLogger(ZebranieFormularzKontroler.class);
    /**
     * Exact values drive every branch: "DODAWANIE" keeps child rows in memory, "EDYTOWANIE" writes
     * them immediately. Comparisons use equals, so any other string set through setTryb falls into
     * whichever else-branch each method has.
     */
    private String tryb="DODAWANIE";
    /**
     * Holds the identifier and field values of the meeting being edited. Its name property is
     * bound to tekstNazwa in binding(), so typing in the field updates it directly.
     */
    private ZebranieFx zebranieFx = new ZebranieFx();

    //List do przechowywania
    private ObservableList<ZebranieUczestnikFx> uczestnicy = FXCollections.observableArrayList();
    /**
     * Backing list for tabelaGoscie, filled from the database in edit mode or by dodajGoscia.
     * Guest dialogs are opened with an index into this list.
     */
    private ObservableList<ZebranieGoscFx> goscie = FXCollections.observableArrayList();
    /**
     * Backing list for the files table. In add mode its entries carry a local path and no database
     * key; entries loaded from SQLite carry a key but no path.
     */
    private ObservableList<ZebraniePlikFx> pliki = FXCollections.observableArrayList();
    /**
     * Set to true only at the end of a successful insert or update, and reset by zatwierdzIZamknij
     * before each save, so a failed validation or database error keeps the window open.
     */
    private boolean flagaZamknijOkno=false;

    @FXML
    private AnchorPane panelDaneOsobowe;

    @FXML
    private Label labelData;

    @FXML
    private Label labelRodzaj;

    @FXML
    private TextField tekstNazwa;

    @FXML
    private ComboBox<String> wyborRodzaj;

    @FXML
    private Label labelNazwa;

    @FXML
    private DatePicker dataZebrania;

    @FXML
    private Label labelNotatka;

    @FXML
    private TextArea tekstNotatka;

    @FXML
    private Button przyciskInfo;

    @FXML
    private TableView<ZebranieUczestnikFx> tabelaUczestnicy;

    @FXML
    private TableColumn<ZebranieUczestnikFx, String> kolumnaUczestnicyImie;

    @FXML
    private TableColumn<ZebranieUczestnikFx, String> kolumnaUczestnicyNazwisko;

    @FXML
    private TableColumn<ZebranieUczestnikFx, String> kolumnaUczestnicyFunkcja;

    @FXML
    private TableColumn<ZebranieUczestnikFx, ZebranieUczestnikFx> kolumnaUczestnicyAkcja;

    @FXML
    private Button przyciskDodajUczestnika;

    @FXML
    private TableView<ZebranieGoscFx> tabelaGoscie;

    @FXML
    private TableColumn<ZebranieGoscFx, String> kolumnaGoscieImie;

    @FXML
    private TableColumn<ZebranieGoscFx, String> kolumnaGoscieNazwisko;

    @FXML
    private TableColumn<ZebranieGoscFx, String> kolumnaGoscieFunkcja;

    @FXML
    private TableColumn<ZebranieGoscFx, ZebranieGoscFx> kolumnaGoscieUsun;

    @FXML
    private TableColumn<ZebranieGoscFx, ZebranieGoscFx> kolumnaGoscieEdytuj;

    @FXML
    private Button przyciskDodajGoscia;

    @FXML
    private TableView<ZebraniePlikFx> tabelaPlikiIZdjecia;

    @FXML
    private TableColumn<ZebraniePlikFx, String> kolumnaPlikiNazwaPliku;

    @FXML
    private TableColumn<ZebraniePlikFx, String> kolumnaPlikiFormat;

    @FXML
    private TableColumn<ZebraniePlikFx, String> kolumnaPlikiInformacje;

    @FXML
    private TableColumn<ZebraniePlikFx, ZebraniePlikFx> kolumnaPlikiUsun;

    @FXML
    private Button przyciskDodajPlik;

    @FXML
    private Button przyciskZatwierdz;

    @FXML
    private Button przyciskZatwierdzIZamknij;

    /**
     * Shows a one-line summary when validation fails and is cleared on the next valid save.
     */
    @FXML
    private Label labelBlad;

    /**
     * Mirrors the typed meeting name, updated by generujNazwe on each key event and when an
     * existing meeting is loaded.
     */
    @FXML
    private Label labellNazwaZebrania;

    /**
     * Saves but never closes the window and leaves flagaZamknijOkno untouched.
     */
    @FXML
    void edytujZebranie(ActionEvent event) {
edytujZebranie();
    }

    @FXML
    void zatwierdzIZamknij(ActionEvent event) {
        // Reset first so a success from an earlier save cannot close the window after this attempt
        // fails.
        flagaZamknijOkno=false;
edytujZebranie();
        if(flagaZamknijOkno){
            // The window to close is found through przyciskZatwierdz's scene, not through the
            // button that fired the event.
            Stage stage = (Stage) przyciskZatwierdz.getScene().getWindow();
            stage.close();
        }
    }

    @FXML
    void dodajUczestnika(ActionEvent event) {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Zebrania/ZebraniaUczestnicyDodaj_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            ZebranieUczestnicyKontroler kontroler = fxmlLoader.getController();
            kontroler.przekazObiekt(this);
            Stage stage = new Stage();
            java.net.URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            // A missing stylesheet resource is logged and then ends the whole application through
            // System.exit(-1), not just this dialog.
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Dodaj uczestnika");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            // APPLICATION_MODAL blocks the other windows of the application. show() returns at
            // once, so this method finishes before the dialog is filled in.
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.show();
            Metody.dodajMonitOZamknieciOkna(stage);
        } catch (IOException e) {
            log.error(e);
        }
    }

    @FXML
    void dodajGoscia(ActionEvent event) {
        otworzOknoGoscia("Dodaj gościa", -1);
    }

    /** Okno gościa: dodanie (indeks -1) albo edycja gościa o indeksie w tabeli gości. */
    private void otworzOknoGoscia(String tytul, int indeks) {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Zebrania/ZebraniaGoscieDodaj_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            ZebranieGoscieKontroler kontroler = fxmlLoader.getController();
            // A negative index selects add mode. goscie.indexOf returns -1 for an item no longer
            // in the list, so an edit request for such an item also opens an empty add dialog.
            if (indeks < 0) {
                kontroler.przekazObiekt(this);
            } else {
                kontroler.przekazObiekt(this, indeks);
            }
            Stage stage = new Stage();
            java.net.URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle(tytul);
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.show();
            Metody.dodajMonitOZamknieciOkna(stage);
        } catch (IOException e) {
            log.error(e);
        }

    }

    @FXML
    void dodajPlik(ActionEvent event) {
        Stage stage = (Stage) przyciskDodajPlik.getScene().getWindow();
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Wybierz wybrany Plik");
        //Ustaw rozszerzenia filtra
        fileChooser.getExtensionFilters().addAll(
                new FileChooser.ExtensionFilter("Rozszerzenia", "*.png", "*.jpg", "*.gif", "*.png", "*.txt", "*.pdf", "*.docx", "*.doc")
        );
        // null means the chooser was cancelled.
        File wybranyPlik = fileChooser.showOpenDialog(stage);
        if (wybranyPlik == null) {
            return;
        }
        String nazwa = wybranyPlik.getName();
        String sciezkaDoZdjecia = wybranyPlik.getPath();
        // Extension is taken from the path without the dot, e.g. "protokol.pdf" gives "pdf"; a
        // name with no extension gives an empty string.
        String formatPliku = FilenameUtils.getExtension(sciezkaDoZdjecia);
        String informacje = "";

        //Pobierz opis pliku
        TextInputDialog dialog = new TextInputDialog("");
        dialog.setTitle("Wiadomość");
        dialog.setHeaderText("Podaj informacje");
        dialog.setContentText("Napisz kilka słów o dodawanym pliku");
        Optional<String> result = dialog.showAndWait();
        // Pressing OK with an empty box still yields a present, empty string, so only Cancel or
        // closing the dialog aborts here.
        if (!result.isPresent()) {
            return;
        }
        informacje = result.get();
        ZebraniePlikFx plik = new ZebraniePlikFx();
        plik.setNazwa(nazwa);
        plik.setFormat(formatPliku);
        plik.setInformacje(informacje);
        plik.setSciezka(sciezkaDoZdjecia);
        // In add mode this identifier is not final yet; dodajDoBazyDanych overwrites it with the
        // new meeting key before the file is written.
        plik.setIdentyfikatorZebrania(zebranieFx.getIdentyfikator());
        // nowe zebranie zapisuje pliki razem z sobą (dodajDoBazyDanych)
        if (tryb.equals("EDYTOWANIE")) {
            // The entry reaches the table only if the SQLite insert inside this call succeeds; in
            // add mode it is only queued in the list.
            dodajPlikDoBazyDanychSQLite(plik);
        } else {
            pliki.add(plik);
        }
    }

    @FXML
    void generujNazwe(KeyEvent event) {
        // Runs on every key event in the name field, so the label follows the text as it is typed.
        String nazwaZebrania = tekstNazwa.getText();
        labellNazwaZebrania.setText(nazwaZebrania);
        //ustaw date domyśłą w dataZebrania na podstawie nazwy
        if (nazwaZebrania.length() > 3) {
            LocalDate sugerowanaData = Metody.pobierzDateNaPodstawieNazwy(nazwaZebrania);
            dataZebrania.setValue(sugerowanaData);
        }
    }

    @FXML
    void otworzInfo(ActionEvent event) {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.initStyle(StageStyle.UTILITY);
        alert.setTitle("Informacja");
        alert.setHeaderText("Pole wybierz lub wpisz");
        alert.initStyle(StageStyle.UTILITY);
        String trescBledu = "Pole umozliwia na własne wprowadzenie dancyh lub wybranie z listy" + System.lineSeparator() +
                "Lista uzupełniana jest na podstawie wpisanych wcześniej wartości," + System.lineSeparator() +
                "jeżeli wprowadzasz zebranie bez zamknięcia okna lista może nie zostać odświeżona i pozostać pusta";
        Label label = new Label(trescBledu);
        label.setWrapText(true);
        alert.getDialogPane().setContent(label);
        alert.showAndWait();
    }

    /**
     * Loads the single ZEBRANIA row for zebranieFx's identifier and copies it into the form. If no
     * row matches, the fields are filled from whatever zebranieFx already held.
     */
    private void podgladDanychZebrania() {
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String sql = "SELECT *FROM ZEBRANIA WHERE ZEBRANIE_ID=" + zebranieFx.getIdentyfikator();
            ResultSet resultSet = statement.executeQuery(sql);
            if (resultSet.next()) {
                zebranieFx.setIdentyfikator(resultSet.getInt("ZEBRANIE_ID"));
                // Because the name property is bound to tekstNazwa, this already updates the text
                // field before the explicit setText below.
                zebranieFx.setNazwa(resultSet.getString("NAZWA"));
                zebranieFx.setRodzaj(resultSet.getString("RODZAJ"));
                zebranieFx.setData(resultSet.getString("DATA"));
                zebranieFx.setNotatka(resultSet.getString("NOTATKA"));
            }
            //Wyświetlanie danych w formularzu
            tekstNazwa.setText(zebranieFx.getNazwa());
            labellNazwaZebrania.setText(zebranieFx.getNazwa());
            wyborRodzaj.setValue(zebranieFx.getRodzaj());
            // DATA is stored as text and converted back to a LocalDate for the picker, the reverse
            // of the yyyy-MM-dd formatting in edytujZebranie.
            dataZebrania.setValue(KonwerterDatyICzasu.convertToLocalDate(zebranieFx.getData()));
            tekstNotatka.setText(zebranieFx.getNotatka());
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Fills uczestnicy from an inner join of STRAZACY, ZEBRANIA_UCZESTNICY and ZEBRANIA. A
     * participant row whose ID_UCZESTNIKA has no matching STRAZACY row does not appear at all.
     */
    private void wyswietlTabeleUczestnicy() {
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // The aliases match the column labels read below; renaming one side without the other
            // makes getInt or getString fail, and the error is only logged.
            String sql = "SELECT ZEBRANIA_UCZESTNICY.UCZESTNIK_ZEBRANIA_ID as identyfikator," +
                    "ZEBRANIA_UCZESTNICY.ID_UCZESTNIKA as identyfikatorUczestnika," +
                    "ZEBRANIA_UCZESTNICY.ZEBRANIE_ID as identyfikatorZebrania," +
                    "STRAZACY.IMIE AS imie, " +
                    "STRAZACY.NAZWISKO AS nazwisko, " +
                    "ZEBRANIA_UCZESTNICY.FUNKCJA as funkcja " +
                    "FROM STRAZACY, " +
                    "ZEBRANIA_UCZESTNICY, " +
                    "ZEBRANIA " +
                    "WHERE ZEBRANIA.ZEBRANIE_ID=" + zebranieFx.getIdentyfikator() +
                    " AND ZEBRANIA.ZEBRANIE_ID=ZEBRANIA_UCZESTNICY.ZEBRANIE_ID AND STRAZACY.STRAZAK_ID = ZEBRANIA_UCZESTNICY.ID_UCZESTNIKA";
            log.debug("SQL (Podgląd uczestników zebrania): " + sql);
            ResultSet resultSet = statement.executeQuery(sql);
            // Rows are appended, not replacing the list, so callers clear uczestnicy first, as
            // przekazIdentyfikator does, to avoid duplicates.
            while (resultSet.next()) {
                ZebranieUczestnikFx uczestnikZebrania = new ZebranieUczestnikFx();
                uczestnikZebrania.setIdentyfikator(resultSet.getInt("identyfikator"));
                uczestnikZebrania.setIdentyfikatorUczestnika(resultSet.getInt("identyfikatorUczestnika"));
                uczestnikZebrania.setIdentyfikatorZebrania(resultSet.getInt("identyfikatorZebrania"));
                uczestnikZebrania.setImie(resultSet.getString("imie"));
                uczestnikZebrania.setNazwisko(resultSet.getString("nazwisko"));
                uczestnikZebrania.setFunkcja(resultSet.getString("funkcja"));
                uczestnicy.add(uczestnikZebrania);
            }
            tabelaUczestnicy.setItems(uczestnicy);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Same join pattern as the participants query: guests are also looked up in STRAZACY by
     * ID_GOSCIA, with names taken from there and the function from ZEBRANIA_GOSCIE.
     */
    private void wyswietlTabeleGoscie() {
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String sql = "SELECT ZEBRANIA_GOSCIE.GOSC_ZEBRANIA_ID as identyfikator," +
                    "ZEBRANIA_GOSCIE.ID_GOSCIA identyfikatorGoscia," +
                    "ZEBRANIA_GOSCIE.ZEBRANIE_ID identyfikatorZebrania," +
                    "STRAZACY.IMIE AS imie, " +
                    "STRAZACY.NAZWISKO AS nazwisko, " +
                    "ZEBRANIA_GOSCIE.FUNKCJA as funkcja " +
                    "FROM STRAZACY, " +
                    "ZEBRANIA_GOSCIE, " +
                    "ZEBRANIA " +
                    "WHERE ZEBRANIA.ZEBRANIE_ID=" + zebranieFx.getIdentyfikator() +
                    " AND ZEBRANIA.ZEBRANIE_ID=ZEBRANIA_GOSCIE.ZEBRANIE_ID AND STRAZACY.STRAZAK_ID = ZEBRANIA_GOSCIE.ID_GOSCIA";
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
        }
    }

    /**
     * Loads file metadata for the meeting from SQLite without the stored bytes. Entries get
     * PLIK_ID as their identifier, which usunPlikZBazyDanych later uses to delete them, but no
     * local path.
     */
    private void wyswietlTabelePliki() {
        Connection connectionSQLite = null;
        try {
            String sql = "SELECT PLIK_ID as identyfikator, NAZWA as Nazwa, FORMAT as Format, OPIS as opis FROM PLIKI_ZEBRANIE WHERE ZEBRANIE_ID='"+zebranieFx.getIdentyfikator()+"'";
            connectionSQLite = DbManager.getConnectionToSQLite();
            PreparedStatement preparedStatement = connectionSQLite.prepareStatement(sql);
            log.debug("SQL (Podgląd plików zebrania): " + sql);
            ResultSet resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                ZebraniePlikFx plik = new ZebraniePlikFx();
                plik.setIdentyfikator(resultSet.getInt("identyfikator"));
                plik.setNazwa(resultSet.getString("Nazwa"));
                plik.setFormat(resultSet.getString("Format"));
                plik.setInformacje(resultSet.getString("opis"));
                pliki.add(plik);
                log.debug("Plik: " + plik);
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
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    /**
     * Entry point for editing an existing meeting, called with its ZEBRANIE_ID after the form is
     * loaded.
     */
    public void przekazIdentyfikator(int identyfikator) {
        // The identifier must be set before the loads below, since every one of their queries
        // reads it.
        zebranieFx.setIdentyfikator(identyfikator);
        // Switching the mode before loading means later child changes are written immediately
        // instead of queued.
        tryb = "EDYTOWANIE";
        // Clears rows from any previous load or from add mode, because each loader appends to its
        // list.
        wyczyscListy();
        podgladDanychZebrania();
        wyswietlTabeleGoscie();
        wyswietlTabelePliki();
        wyswietlTabeleUczestnicy();
    }

    /**
     * Binds the participant columns and builds an edit/delete menu in the action column.
     */
    private void konfigurujTabeleUczestnicy() {
        kolumnaUczestnicyImie.setCellValueFactory(new PropertyValueFactory<>("Imie"));
        kolumnaUczestnicyNazwisko.setCellValueFactory(new PropertyValueFactory<>("Nazwisko"));
        kolumnaUczestnicyFunkcja.setCellValueFactory(new PropertyValueFactory<>("Funkcja"));
        // The action column's value is the row object itself, so each cell receives the whole
        // participant.
        kolumnaUczestnicyAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty<>(cellData.getValue()));
        tabelaUczestnicy.setItems(uczestnicy);
        // Each cell creates one menu button and reuses it. Its handlers are reassigned on every
        // updateItem, so they always act on the row currently shown, since TableView recycles
        // cells.
        kolumnaUczestnicyAkcja.setCellFactory(param -> new TableCell<ZebranieUczestnikFx, ZebranieUczestnikFx>() {
            PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
            MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

            @Override
            protected void updateItem(ZebranieUczestnikFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    // The code treats menu item 0 as edit and item 1 as delete; this depends on
                    // the order utworzPrzyciskWTabeliMenuEdytujUsun creates them in.
                    menuButton.getItems().get(0).setOnAction(event -> {
                        try {
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Zebrania/ZebraniaUczestnicyDodaj_Wyglad.fxml"));
                            Scene scene = new Scene(fxmlLoader.load());
                            ZebranieUczestnicyKontroler controller = fxmlLoader.getController();
                            // The dialog gets the participant's current position in uczestnicy,
                            // which edytujUczestnika later uses to replace that entry.
                            controller.przekazObiekt(ZebranieFormularzKontroler.this, uczestnicy.indexOf(item));
                            Stage stage = new Stage();
                            java.net.URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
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
                        usunUczestnikaZBazyDanych(item);
                    });
                }
            }
        });
    }

    /**
     * In add mode the participant is only removed from the list. In edit mode it is removed after
     * a confirmation and a successful execution of its delete query. Any other tryb value does
     * nothing.
     */
    private void usunUczestnikaZBazyDanych(ZebranieUczestnikFx uczestnikZebrania) {
        if (tryb.equals("DODAWANIE")) {
            uczestnicy.remove(uczestnikZebrania);
        } else if (tryb.equals("EDYTOWANIE")) {
            if (Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji()) {
                Connection connection;
                Statement statement = null;
                try {
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    statement = connection.createStatement();
                    statement.execute(uczestnikZebrania.getDeleteQuery());
                    // Removal happens only after execute returns, so a failed delete leaves the
                    // row visible and only logs the error.
                    uczestnicy.remove(uczestnikZebrania);
                    Metody.wyswietlAlertUsunietoDane();
                } catch (SQLException s) {
                    log.error(s);
                } catch (Exception e) {
                    log.error(e);
                }
            }
        }
    }

    /**
     * Guests use two separate action columns, one with a single delete item and one with a single
     * edit item, each with its own button per cell.
     */
    private void konfigurujTabeleGoscie() {
        kolumnaGoscieImie.setCellValueFactory(new PropertyValueFactory<>("Imie"));
        kolumnaGoscieNazwisko.setCellValueFactory(new PropertyValueFactory<>("Nazwisko"));
        kolumnaGoscieFunkcja.setCellValueFactory(new PropertyValueFactory<>("Funkcja"));
        kolumnaGoscieUsun.setCellValueFactory(cellData -> new SimpleObjectProperty<>(cellData.getValue()));
        kolumnaGoscieEdytuj.setCellValueFactory(cellData -> new SimpleObjectProperty<>(cellData.getValue()));

        tabelaGoscie.setItems(goscie);
        kolumnaGoscieUsun.setCellFactory(param -> new TableCell<ZebranieGoscFx, ZebranieGoscFx>() {
            MenuButton menuButton = new PrzyciskMenuWTabeli().utworzPrzyciskWTabeliMenuUsun("");

            @Override
            protected void updateItem(ZebranieGoscFx item, boolean empty) {
                super.updateItem(item, empty);
                setGraphic(empty ? null : menuButton);
                if (!empty) {
                    menuButton.getItems().get(0).setOnAction(event -> usunGosciaZBazyDanych(item));
                }
            }
        });
        kolumnaGoscieEdytuj.setCellFactory(param -> new TableCell<ZebranieGoscFx, ZebranieGoscFx>() {
            MenuButton menuButton = new PrzyciskMenuWTabeli().utworzPrzyciskMenuWTabeliJednaOpcja("", "Edytuj", Stale.ikonaEdit_20px);

            @Override
            protected void updateItem(ZebranieGoscFx item, boolean empty) {
                super.updateItem(item, empty);
                setGraphic(empty ? null : menuButton);
                if (!empty) {
                    // Edit opens the guest dialog with the guest's index in goscie; edytujGoscia
                    // later replaces the entry at that index.
                    menuButton.getItems().get(0).setOnAction(event -> otworzOknoGoscia("Edytuj gościa", goscie.indexOf(item)));
                }
            }
        });
    }

    /**
     * Unlike participants, every mode other than DODAWANIE goes the database route, after the user
     * confirms.
     */
    private void usunGosciaZBazyDanych(ZebranieGoscFx goscZebrania) {
        if (tryb.equals("DODAWANIE")) {
            goscie.remove(goscZebrania);
        } else if (Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji()) {
            try {
                // The delete query gets exactly one parameter, the guest row's own identifier,
                // bound as INTEGER.
                wykonajZapytanieGoscia(goscZebrania.getDeleteQuery(), goscZebrania.getIdentyfikator());
                goscie.remove(goscZebrania);
                Metody.wyswietlAlertUsunietoDane();
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    /**
     * Wykonuje zapytanie gościa z ZebranieGoscFx z podanymi wartościami parametrów; zwraca klucz dodanego wiersza (0, gdy
     * nie dodano).
     */
    private int wykonajZapytanieGoscia(String zapytanie, Object... wartosci) throws SQLException {
        return wykonajZapytanieGoscia(DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS), zapytanie, wartosci);
    }

    /**
     * Binds the values to placeholders 1..n in order. An Integer is sent as INTEGER and anything
     * else, including null, as VARCHAR; e.g. (5, "Prezes", 12) becomes INTEGER, VARCHAR, INTEGER.
     */
    private int wykonajZapytanieGoscia(Connection connection, String zapytanie, Object... wartosci) throws SQLException {
        // Keys are requested for every statement; for updates and deletes the key set is empty, so
        // the method returns 0.
        PreparedStatement preparedStatement = connection.prepareStatement(zapytanie, Statement.RETURN_GENERATED_KEYS);
        for (int i = 0; i < wartosci.length; i++) {
            preparedStatement.setObject(i + 1, wartosci[i], wartosci[i] instanceof Integer ? Types.INTEGER : Types.VARCHAR);
        }
        preparedStatement.execute();
        ResultSet resultSet = preparedStatement.getGeneratedKeys();
        return resultSet != null && resultSet.next() ? resultSet.getInt(1) : 0;
    }

    /**
     * Binds the file columns and puts a single-item delete menu in the last column.
     */
    private void konfigurujTabelePliki() {
        kolumnaPlikiNazwaPliku.setCellValueFactory(new PropertyValueFactory<>("Nazwa"));
        kolumnaPlikiFormat.setCellValueFactory(new PropertyValueFactory<>("Format"));
        kolumnaPlikiInformacje.setCellValueFactory(new PropertyValueFactory<>("Informacje"));
        kolumnaPlikiUsun.setCellValueFactory(cellData -> new SimpleObjectProperty<>(cellData.getValue()));
        tabelaPlikiIZdjecia.setItems(pliki);
        kolumnaPlikiUsun.setCellFactory(param -> new TableCell<ZebraniePlikFx, ZebraniePlikFx>() {
            PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
            MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuUsun("");

            @Override
            protected void updateItem(ZebraniePlikFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    menuButton.getItems().get(0).setOnAction(event -> {
                        usunPlikZBazyDanych(item);
                    });
                }
            }
        });
    }

    /**
     * Every mode except EDYTOWANIE only removes the entry from the list. In edit mode the &&
     * short-circuits: no delete is sent when the user declines, and the entry leaves the table
     * only if the SQLite delete reports success.
     */
    private void usunPlikZBazyDanych(ZebraniePlikFx plik) {
        if (!tryb.equals("EDYTOWANIE")) {
            pliki.remove(plik);
        } else if (Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji()
                && DbManager.wykonajZapytanieDeleteSqlite("DELETE FROM PLIKI_ZEBRANIE WHERE PLIK_ID=?", Integer.toString(plik.getIdentyfikator()))) {
            pliki.remove(plik);
            Metody.wyswietlAlertUsunietoDane();
        }
    }

    /**
     * Column setup must run before any rows load; the placeholders give each empty table its own
     * message.
     */
    private void ustawieniaTabel() {
        konfigurujTabeleUczestnicy();
        konfigurujTabeleGoscie();
        konfigurujTabelePliki();
        tabelaPlikiIZdjecia.setPlaceholder(new Label("Nie dodałeś jeszcze plików"));
        tabelaUczestnicy.setPlaceholder(new Label("Nie dodałeś jeszcze uczestników"));
        tabelaGoscie.setPlaceholder(new Label("Nie dodałeś jeszcze gości"));
    }

    /**
     * Offers every distinct RODZAJ already stored as a choice for the type combo box. Values are
     * appended to the existing items, so a second call duplicates them. A NULL type in the table
     * becomes a null item.
     */
    public void pobierzOpcjeWyboruZBazyDanych() {
        List opcjeFunkcja = new ArrayList();
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String slownikFunkcjaUczestnika = "select DISTINCT RODZAJ from ZEBRANIA";
            ResultSet rec = statement.executeQuery(slownikFunkcjaUczestnika);
            while (rec.next()) {
                String nazwa = rec.getString("RODZAJ");
                opcjeFunkcja.add(nazwa);
            }
            wyborRodzaj.getItems().addAll(opcjeFunkcja);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Validates name, type and date, then inserts or updates depending on tryb. Each failed check
     * turns its label red and adds a line to the error message, so all missing fields are reported
     * together.
     */
    private void edytujZebranie() {
        // Despite its name, this stays true only while every check passes; any failed check sets
        // it to false.
        boolean flagaBlad = true;
        String komunikatBledu = "";
        // Only an exactly empty name fails; a name of spaces passes.
        if ("".equals(tekstNazwa.getText())) {
            labelNazwa.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu += "- Określ nazwę zebrania" + System.lineSeparator();
        } else {
            labelNazwa.setTextFill(Color.web("#000000"));
        }
        if (wyborRodzaj.getValue() == null) {
            labelRodzaj.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu += "- Określ rodzaj zebrania" + System.lineSeparator();
        } else {
            labelRodzaj.setTextFill(Color.web("#000000"));
        }
        if (dataZebrania.getValue() == null) {
            labelData.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu += "- Określ datę zebrania" + System.lineSeparator();
        } else {
            labelData.setTextFill(Color.web("#000000"));
        }
        if (flagaBlad) {
            labelBlad.setText("");
            String daneNazwa = tekstNazwa.getText();
            String daneRodzaj = wyborRodzaj.getValue();
            // Stored as four-digit year, two-digit month and two-digit day separated by dashes,
            // the text podgladDanychZebrania converts back when loading.
            String daneDataZebrania = dataZebrania.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            String daneNotatka = tekstNotatka.getText();
            zebranieFx.setNazwa(daneNazwa);
            zebranieFx.setRodzaj(daneRodzaj);
            zebranieFx.setData(daneDataZebrania);
            zebranieFx.setNotatka(daneNotatka);
            // Any mode other than DODAWANIE is treated as an update of the existing row.
            if(tryb.equals("DODAWANIE")){
            dodajDoBazyDanych();
            }else{
                zaktualizujWBazieDanych();
            }
        } else {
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
 * Writes only the meeting row. In edit mode child rows were already written as they changed, so
 * nothing else needs saving here. The close flag is set only if the update throws nothing.
 */
private void zaktualizujWBazieDanych(){
    Connection connection = null;
    Statement statement = null;
    try {
        connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
        statement = connection.createStatement();
        statement.execute(zebranieFx.getUpdateQuery());
        Metody.wyswietlAlertZapisanoDane();
         flagaZamknijOkno=true;

    } catch (SQLException s) {
        log.error(s);
    } catch (Exception e) {
        log.error(e);
    }
}

    /**
     * Inserts the meeting and all queued child rows. The meeting, participants and guests share
     * one Derby transaction, while files are written afterwards through separate SQLite
     * connections.
     */
    private void dodajDoBazyDanych() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // With autocommit off, a failure anywhere before commit leaves the meeting,
            // participants and guests unwritten once the finally block rolls back.
            connection.setAutoCommit(false);
            statement = connection.createStatement();
            statement.execute(zebranieFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
            ResultSet resultSet = statement.getGeneratedKeys();
            // Stays 0 if the driver returns no generated key, and children are then linked to 0.
            int identyfikatorPozycji = 0;
            if (resultSet.next()) {
                identyfikatorPozycji = resultSet.getInt(1);
            }
            //dodaj uczestników zebrania do bazy danych
            for (int i = 0; i < uczestnicy.size(); i++) {
                // The new meeting key is stored on each participant before its insert query is
                // fetched.
                uczestnicy.get(i).setIdentyfikatorZebrania(identyfikatorPozycji);
                statement.execute(uczestnicy.get(i).getInsertQuery());
                log.debug("SQL (dodaj uczestnika zebrania) " + uczestnicy.get(i).getInsertQuery());

            }
            //dodaj gości zebrania do bazy danych
            for (int i = 0; i < goscie.size(); i++) {
                goscie.get(i).setIdentyfikatorZebrania(identyfikatorPozycji);
                // Guest parameters go in the order guest id, function, meeting id, matching the
                // order dodajGoscia uses for the same insert query.
                wykonajZapytanieGoscia(connection, goscie.get(i).getInsertQuery(), goscie.get(i).getIdentyfikatorGoscia(), goscie.get(i).getFunkcja(), identyfikatorPozycji);
            }
            // Files are written only after this commit, so a file failure cannot undo the meeting;
            // dodajPlikiDoBazy reports its own errors and never throws here.
            connection.commit();
            // dodaj pliki zebrania
            for (int i = 0; i < pliki.size(); i++) {
                pliki.get(i).setIdentyfikatorZebrania(identyfikatorPozycji);
                dodajPlikiDoBazy(pliki.get(i));
            }
            Metody.wyswietlAlertZapisanoDane();
            // Clearing the fields and lists after a successful insert leaves the form ready for
            // another meeting; the date picker keeps its value.
            wyczyscPola();
            // Shared static flag in Stale, set so other code can tell its table needs reloading.
            Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
            flagaZamknijOkno=true;
        } catch (SQLException s) {
            log.error(s);
            // Only SQL failures show an error dialog; other exceptions are just logged. In both
            // cases the close flag stays false.
            OknoDialogowe.errorDialog("Błąd! nie udało się zapisać zebrania" + System.lineSeparator() + s.getMessage());
        } catch (Exception e) {
            log.error(e);
        } finally {
            // po zatwierdzeniu nic nie wycofuje; po błędzie wycofuje wszystkie wiersze zapisu
            try {
                if (connection != null) connection.rollback();
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    /**
     * Reads the file at the entry's path fully into memory and inserts it with its metadata into
     * PLIKI_ZEBRANIE under the entry's meeting id.
     */
    private void dodajPlikiDoBazy(ZebraniePlikFx plik) {
        byte[] plikDoDodania = null;
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            preparedStatementSQLite = connectionSQLite.prepareStatement("INSERT INTO PLIKI_ZEBRANIE(NAZWA,FORMAT,OPIS,PLIK,ZEBRANIE_ID) values(?,?,?,?,?)");
            try {
                File zdjecie1 = new File(plik.getSciezka());
                FileInputStream fis = new FileInputStream(zdjecie1);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int readNum;
                // Copies in 1024-byte chunks until read returns -1; e.g. a 2500-byte file is read
                // as 1024, 1024 and 452 bytes.
                while ((readNum = fis.read(buf)) != -1) {
                    bos.write(buf, 0, readNum);
                }
                plikDoDodania = bos.toByteArray();
            } catch (Exception e) {
                // If the path cannot be read, this is logged only at debug level and the row is
                // still inserted, with null bytes.
                log.debug(e.getMessage());
            }
            preparedStatementSQLite.setString(1, plik.getNazwa());
            preparedStatementSQLite.setString(2, plik.getFormat());
            preparedStatementSQLite.setString(3, plik.getInformacje());
            preparedStatementSQLite.setBytes(4, plikDoDodania);
            preparedStatementSQLite.setInt(5, plik.getIdentyfikatorZebrania());
            preparedStatementSQLite.execute();
            preparedStatementSQLite.close();
            connectionSQLite.close();
        } catch (Exception e) {
            // Any failure shows an error dialog and is not rethrown, so the caller continues with
            // the next file.
            OknoDialogowe.errorDialog("Błąd dodawania pliku: " + e.toString() + e.getMessage());
        } finally {
            // Closes again in case the early close was skipped by an exception; failures here,
            // including closing an already closed connection, are ignored.
            try {
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Resets the form after an insert; the type selection and the combo editor text are both
     * cleared, since an editable combo keeps typed text separately.
     */
    private void wyczyscPola() {
        wyborRodzaj.getSelectionModel().clearSelection();
        wyborRodzaj.getEditor().clear();
        tekstNazwa.clear();
        tekstNotatka.clear();
        labellNazwaZebrania.setText("");
        // Also drops queued participants, guests and files so they are not inserted again with the
        // next meeting.
        wyczysczenieList();
    }

    private void wyczysczenieList() {
        uczestnicy.clear();
        goscie.clear();
        pliki.clear();
    }

    /**
     * Edit-mode counterpart of dodajPlikiDoBazy. It also reads back PLIK_ID into the entry, which
     * usunPlikZBazyDanych needs to delete it.
     */
    private void dodajPlikDoBazyDanychSQLite(ZebraniePlikFx zebraniePlikFx) {
        byte[] plikDoDodania = null;
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;
        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            preparedStatementSQLite = connectionSQLite.prepareStatement("INSERT INTO PLIKI_ZEBRANIE(NAZWA,FORMAT,OPIS,PLIK,ZEBRANIE_ID) values(?,?,?,?,?)", Statement.RETURN_GENERATED_KEYS);
            try {
                File zdjecie1 = new File(zebraniePlikFx.getSciezka());
                FileInputStream fis = new FileInputStream(zdjecie1);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int readNum;
                while ((readNum = fis.read(buf)) != -1) {
                    bos.write(buf, 0, readNum);

                }
                plikDoDodania = bos.toByteArray();
            } catch (Exception e) {
                log.debug(e.getMessage());
            }
            preparedStatementSQLite.setString(1, zebraniePlikFx.getNazwa());
            preparedStatementSQLite.setString(2, zebraniePlikFx.getFormat());
            preparedStatementSQLite.setString(3, zebraniePlikFx.getInformacje());
            preparedStatementSQLite.setBytes(4, plikDoDodania);
            preparedStatementSQLite.setInt(5, zebraniePlikFx.getIdentyfikatorZebrania());
            preparedStatementSQLite.execute();
            resultSetSQLite = preparedStatementSQLite.getGeneratedKeys();
            if (resultSetSQLite != null && resultSetSQLite.next()) {
                zebraniePlikFx.setIdentyfikator(resultSetSQLite.getInt(1));
            }
            if (resultSetSQLite != null) {
                resultSetSQLite.close();
            }
            preparedStatementSQLite.close();
            connectionSQLite.close();
            // The entry joins the table only after the insert and key read succeed; on any
            // exception it is logged and not added.
            pliki.add(zebraniePlikFx);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (resultSetSQLite != null) {
                    resultSetSQLite.close();
                }
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Pre-fills the date so a new meeting passes the date check unless the user clears it.
     */
    private void ustawPoczatkoweDaty() {
        dataZebrania.setValue(Metody.getNowLocalDate());
    }

    private void ustawStyle() {
        przyciskZatwierdz.setId("przycisk-zatwierdz");
        przyciskZatwierdzIZamknij.setId("przycisk-zatwierdz-zamknij");
        // The add-file and add-participant buttons share one CSS id, and the add-guest button gets
        // none here.
        przyciskDodajPlik.setId("przycisk-dodaj-szkolenie-parametr");
        przyciskDodajUczestnika.setId("przycisk-dodaj-szkolenie-parametr");
        //Utworz i ustaw ikone Info
        Image imagePlus = new javafx.scene.image.Image(getClass().getResourceAsStream(Stale.ikonaInfo_20px));
        przyciskInfo.setGraphic(new javafx.scene.image.ImageView(imagePlus));
        // Pressing the mouse in the date editor opens OknoWprowadzeniaDaty for the picker instead
        // of relying only on typing.
        dataZebrania.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataZebrania);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });
    }

    private void wyczyscListy() {
        uczestnicy.clear();
        goscie.clear();
        pliki.clear();
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        ustawieniaTabel();
        pobierzOpcjeWyboruZBazyDanych();
        ustawPoczatkoweDaty();
        ustawStyle();
        binding();
    }

    private void binding() {
    // bindBidirectional first copies the text field's current value into zebranieFx's name, then
    // keeps both in step in either direction.
    zebranieFx.nazwaProperty().bindBidirectional(tekstNazwa.textProperty());
    }

    public String getTryb() {
        return tryb;
    }

    /**
     * Accepts any string; only exactly "DODAWANIE" or "EDYTOWANIE" match the mode comparisons
     * elsewhere.
     */
    public void setTryb(String tryb) {
        this.tryb = tryb;
    }

    ZebranieFx getZebranieFx() {
        return zebranieFx;
    }

    public void setZebranieFx(ZebranieFx zebranieFx) {
        this.zebranieFx = zebranieFx;
    }
    /**
     * Index is a position in uczestnicy; an out-of-range index throws IndexOutOfBoundsException.
     */
    public ZebranieUczestnikFx getUczestnik(int index) {
        return uczestnicy.get(index);
    }

    /**
     * Adds the participant to the table at once, before and whatever happens with the database
     * write that follows in edit mode.
     */
    public void dodajUczestnika(ZebranieUczestnikFx zebranieUczestnikFx) {
        uczestnicy.add(zebranieUczestnikFx);
        if(tryb.equals("EDYTOWANIE")){
            Connection connection = null;
            Statement statement = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(zebranieUczestnikFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
                ResultSet resultSet = statement.getGeneratedKeys();
                int identyfikatorPozycji = 0;
                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                }
                // Stores the generated key, or 0 if none came back, as the row identifier later
                // edits and deletes use.
                zebranieUczestnikFx.setIdentyfikator(identyfikatorPozycji);
                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    public ZebranieGoscFx getGosc(int index) {
        return goscie.get(index);
    }

    /**
     * In edit mode inserts the guest with parameters guest id, function and the meeting id already
     * on the guest object, then keeps the generated key as its identifier.
     */
    public void dodajGoscia(ZebranieGoscFx zebranieGoscFx) {
        goscie.add(zebranieGoscFx);
        if (tryb.equals("EDYTOWANIE")) {
            try {
                zebranieGoscFx.setIdentyfikator(wykonajZapytanieGoscia(zebranieGoscFx.getInsertQuery(), zebranieGoscFx.getIdentyfikatorGoscia(), zebranieGoscFx.getFunkcja(), zebranieGoscFx.getIdentyfikatorZebrania()));
                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    /**
     * Replaces the entry at the dialog's index. In edit mode it sends an update with parameters
     * guest id, function and the guest row's own identifier, in that order.
     */
    public void edytujGoscia(int index, ZebranieGoscFx zebranieGoscFx) {
        goscie.set(index, zebranieGoscFx);
        if (tryb.equals("EDYTOWANIE")) {
            try {
                wykonajZapytanieGoscia(zebranieGoscFx.getUpdateQuery(), zebranieGoscFx.getIdentyfikatorGoscia(), zebranieGoscFx.getFunkcja(), zebranieGoscFx.getIdentyfikator());
                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    /**
     * Replaces the entry at the given index. In edit mode it runs the participant's own update
     * query, which takes no extra parameters here.
     */
    public void edytujUczestnika(int index, ZebranieUczestnikFx zebranieUczestnikFx) {
        uczestnicy.set(index,zebranieUczestnikFx);
        if(tryb.equals("EDYTOWANIE")){
            Connection connection = null;
            Statement statement = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(zebranieUczestnikFx.getUpdateQuery());
                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }
}
