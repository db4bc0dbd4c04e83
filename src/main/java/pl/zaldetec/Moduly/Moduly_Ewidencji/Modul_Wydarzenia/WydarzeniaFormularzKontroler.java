/*
 * Drives a JavaFX form that adds a new event or edits an existing one. The form holds a name, a
 * kind, start and end date and time, a computed duration and a note, plus tables of participants
 * and attached files. The mode string tryb picks the write path. In "DODAWANIE" mode participants
 * and files wait in memory and are written together when the form is submitted.
 * przekazIdentyfikator switches to "EDYTOWANIE", loads the stored event, and from then on each
 * participant or file change is written at once. Event and participant rows use the Derby
 * connection, while file contents go to a PLIKI table over a separate SQLite connection.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Wydarzenia;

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
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputDialog;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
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
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Pliki.WydarzeniePlikFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class WydarzeniaFormularzKontroler implements Initializable {

    private static final Logger log = Logger.getLogger(WydarzeniaFormularzKontroler.class);
    /**
     * Mode flag, "DODAWANIE" by default and set to "EDYTOWANIE" by przekazIdentyfikator.
     * zatwierdzZmiany treats any value other than "DODAWANIE" as an update. The participant and
     * file methods write to the database only when the value is exactly "EDYTOWANIE".
     */
    private String tryb="DODAWANIE";
    /**
     * Model of the edited event, filled from the database in edit mode and from the form on
     * submit. binding() ties its name property to tekstNazwa, so that link is made with whatever
     * instance is held when initialize runs.
     */
    private WydarzenieFx wydarzenieFx=new WydarzenieFx();
    /**
     * Backing list of tabelaUczestnicy. The participant window reads and replaces entries by
     * position through getUczestnik and edytujUczestnika. In add mode this list is the only copy
     * until dodajDoBazyDanych inserts each entry.
     */
    private ObservableList<WydarzenieUczestnikFx> uczestnicy = FXCollections.observableArrayList();
    /**
     * Backing list of tabelaPlikiIZdjecia. In add mode its entries carry a local path to be read
     * on save. Entries loaded in edit mode carry only id, name, format and information.
     */
    private ObservableList<WydarzeniePlikFx> pliki = FXCollections.observableArrayList();
    /**
     * Set to true only by a successful save in zaktualizujWBazieDanych or dodajDoBazyDanych.
     * zatwierdzIZamknij resets it before submitting and reads it afterwards to decide whether to
     * close the window.
     */
    private boolean flagaZamknijOkno=false;

    @FXML
    private AnchorPane panelDaneOsobowe;

    @FXML
    private Label labelCzasRozpoczecia;

    @FXML
    private Label labelRodzaj;

    @FXML
    private TextField tekstNazwa;

    @FXML
    private ComboBox<String> wyborRodzaj;

    @FXML
    private DatePicker dataRozpoczecia;

    @FXML
    private TextField tekstCzasRozpoczeciaGodziny;

    @FXML
    private TextField tekstCzasRozpoczeciaMinuty;

    @FXML
    private Label labelNazwa;

    @FXML
    private DatePicker dataZakonczenia;

    @FXML
    private TextField tekstCzasZakonczeniaGodziny;

    @FXML
    private TextField tekstCzasZakonczeniaMinuty;

    @FXML
    private Label labelCzasZakonczenia;

    @FXML
    private TextField tekstCzasTrwania;

    @FXML
    private Label labelCzasTrwania;

    @FXML
    private TableView<WydarzenieUczestnikFx> tabelaUczestnicy;

    @FXML
    private TableColumn<WydarzenieUczestnikFx, String> kolumnaUczestnicyImie;

    @FXML
    private TableColumn<WydarzenieUczestnikFx, String> kolumnaUczestnicyNazwisko;

    @FXML
    private TableColumn<WydarzenieUczestnikFx, String> kolumnaUczestnicyFunkcja;

    @FXML
    private TableColumn<WydarzenieUczestnikFx, WydarzenieUczestnikFx> kolumnaUczestnicyAkcja;

    @FXML
    private Button przyciskDodajUczestnika;

    @FXML
    private TableView<WydarzeniePlikFx> tabelaPlikiIZdjecia;

    @FXML
    private TableColumn<WydarzeniePlikFx, String> kolumnaPlikiNazwaPliku;

    @FXML
    private TableColumn<WydarzeniePlikFx, String> kolumnaPlikiFormat;

    @FXML
    private TableColumn<WydarzeniePlikFx, String> kolumnaPlikiInformacje;

    @FXML
    private TableColumn<WydarzeniePlikFx, WydarzeniePlikFx> kolumnaPlikiUsun;

    @FXML
    private Button przyciskDodajPlik;

    @FXML
    private TextArea tekstNotatka;

    @FXML
    private Button przyciskZatwierdz;

    @FXML
    private Label labelBlad;

    @FXML
    private Label labellNazwaWydarzenia;

    @FXML
    private Button przyciskZatwierdzIZamknij;

    /**
     * Keystroke helper for the start-hour field that moves the caret forward and, after two
     * characters, moves focus to the minutes field. Every keystroke ends by recomputing the
     * duration.
     */
    @FXML
    void wpisujeGodziny(KeyEvent event) {

        boolean flaga = true;

        KeyCode key = event.getCode();

        // A single digit left when TAB is pressed gets a leading zero, so "7" becomes "07" and the
        // stored time keeps two-digit hours.
        if(tekstCzasRozpoczeciaGodziny.getText().length() == 1){
            if(key==KeyCode.TAB){
                String tekst = tekstCzasRozpoczeciaGodziny.getText();
                tekst ="0"+tekst;
                tekstCzasRozpoczeciaGodziny.setText(tekst);
            }

        }

        // The field is limited to two characters in ustawStyle, so a caret at position 2 means the
        // hour is complete.
        if(tekstCzasRozpoczeciaGodziny.getCaretPosition()==2) {
            tekstCzasRozpoczeciaMinuty.requestFocus();
        }
        // flaga records that the caret was just moved from 0 to 1, so the next check cannot push
        // it on to 2 in the same event. Parenthesis key codes are left alone.
        if(tekstCzasRozpoczeciaGodziny.getCaretPosition() == 0 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS) {
            tekstCzasRozpoczeciaGodziny.positionCaret(1);
            flaga = false;
        }
        if (tekstCzasRozpoczeciaGodziny.getCaretPosition() == 1 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS && flaga==true){
            tekstCzasRozpoczeciaGodziny.positionCaret(2);

        }

        odejmowanieCzasu();



    }
    @FXML
    void wpisujeGodzinyZakonczenie(KeyEvent event) {
        boolean flaga = true;

        KeyCode key = event.getCode();

        if(tekstCzasZakonczeniaGodziny.getText().length() == 1){
            if(key==KeyCode.TAB){
                String tekst = tekstCzasZakonczeniaGodziny.getText();
                tekst ="0"+tekst;
                tekstCzasZakonczeniaGodziny.setText(tekst);
            }

        }

        if(tekstCzasZakonczeniaGodziny.getCaretPosition()==2) {
            tekstCzasZakonczeniaMinuty.requestFocus();
        }
        if(tekstCzasZakonczeniaGodziny.getCaretPosition() == 0 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS) {
            tekstCzasZakonczeniaGodziny.positionCaret(1);
            flaga = false;
        }
        if (tekstCzasZakonczeniaGodziny.getCaretPosition() == 1 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS && flaga==true){
            tekstCzasZakonczeniaGodziny.positionCaret(2);

        }

        odejmowanieCzasu();
    }
    @FXML
    void wyliczCzasUdzialu(KeyEvent event) {

        odejmowanieCzasu();
    }
    @FXML
    void zmienionoDate(ActionEvent event) {

        odejmowanieCzasu();
    }
    @FXML
    void zatwierdzIZamknij(ActionEvent event) {
        flagaZamknijOkno=false;
        zatwierdzZmiany();
        if(flagaZamknijOkno){
            // The window is taken from przyciskZatwierdz, which sits in the same scene as the
            // button that raised this event.
            Stage stage = (Stage) przyciskZatwierdz.getScene().getWindow();
            stage.close();
        }

    }

    @FXML
    void dodajUczestnika(ActionEvent event) {

        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Wydarzenia/WydarzeniaUczestnicyDodaj_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            WydarzeniaUczestnicyKontroler kontroler = fxmlLoader.getController();
            kontroler.przekazObiekt(this);
            Stage stage = new Stage();
            URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            // A missing stylesheet resource is logged and the process exits with status -1 before
            // the window is shown.
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Dodaj uczestnika");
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
    void zatwierdz(ActionEvent event) {
        zatwierdzZmiany();
    }

    @FXML
    void dodajPlik(ActionEvent event) {
        wybierzPlikIDodaj();
    }

    @FXML
    void generujNazwe(KeyEvent event) {
        String nazwaWydarzenia = tekstNazwa.getText();
        labellNazwaWydarzenia.setText(nazwaWydarzenia);
        if (nazwaWydarzenia.length() > 3) {

                LocalDate sugerowanaData = Metody.pobierzDateNaPodstawieNazwy(nazwaWydarzenia);
                dataRozpoczecia.setValue(sugerowanaData);
                dataZakonczenia.setValue(sugerowanaData);


        }

    }

    /**
     * Lets the user pick a file and describe it, then either stores it at once (edit mode) or
     * queues it in pliki (add mode). Cancelling either the chooser or the text dialog returns
     * without adding anything.
     */
    private void wybierzPlikIDodaj(){
        Stage stage = (Stage) przyciskDodajPlik.getScene().getWindow();
        FileChooser fileChooser = new FileChooser();
        File recordsDir = new File(Stale.sciezkaDoFolderu);
        fileChooser.setInitialDirectory(recordsDir);
        fileChooser.setTitle("Wybierz wybrany Plik");
        fileChooser.getExtensionFilters().addAll(
                new FileChooser.ExtensionFilter("Rozszerzenia", "*.png", "*.jpg", "*.gif","*.png","*.txt",
                        "*.pdf","*.docx","*.doc"));
        File wybranyPlik = fileChooser.showOpenDialog(stage);
        /* uzytkownik zamknal okno wyboru bez wskazania pliku */
        if (wybranyPlik == null) {
            return;
        }
        String nazwa = wybranyPlik.getName();
        String sciezkaDoZdjecia = wybranyPlik.getPath();
        // Remembers the chosen file's folder in the shared static Stale.sciezkaDoFolderu, so the
        // next chooser opened anywhere starts there.
        Stale.sciezkaDoFolderu = wybranyPlik.getAbsoluteFile().getParent();
        // The extension is taken from the path without its dot, so "raport.pdf" gives "pdf". A
        // file with no extension gives an empty string.
        String formatPliku = FilenameUtils.getExtension(sciezkaDoZdjecia);
        String informacje="";
        TextInputDialog dialog = new TextInputDialog("");
        dialog.setTitle("Wiadomość");
        dialog.setHeaderText("Podaj informacje");
        dialog.setContentText("Napisz kilka słów o dodawanym pliku");
        Optional<String> result = dialog.showAndWait();
        if (!result.isPresent()) {
            return;
        }
        // Pressing OK with an empty text still adds the file with an empty description.
        informacje=result.get();

        WydarzeniePlikFx plik = new WydarzeniePlikFx();
        // In add mode the event has no database id yet, so dodajDoBazyDanych later overwrites this
        // value with the generated key.
        plik.setIdentyfikatorWydarzenia(wydarzenieFx.getIdentyfikator());
        plik.setNazwa(nazwa);
        plik.setSciezka(sciezkaDoZdjecia);
        plik.setFormat(formatPliku);
        plik.setInformacje(informacje);
        // w trybie dodawania plik trafia do bazy dopiero z wydarzeniem (dodajDoBazyDanych)
        if (tryb.equals("EDYTOWANIE")) {
            dodajPlikDoBazyDanychSQLite(plik);
        } else {
            pliki.add(plik);
        }


    }

    /**
     * Loads one WYDARZENIA row by the id already set on wydarzenieFx into the model. It then
     * copies the model into the controls, splitting each timestamp into a date, a two-part hour
     * and a minute string.
     */
    private void pobierzIWyswietlPodstawoweDaneWydarzenia() {

        Connection connection=null;
        Statement statement=null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            /* definiuję zapytanie SQL do bazy danych i wysłanie go do bazy */
            String sqlAkcja = "SELECT *FROM WYDARZENIA WHERE WYDARZENIE_ID="+wydarzenieFx.getIdentyfikator();
            ResultSet resultSet = statement.executeQuery(sqlAkcja);
            if(resultSet.next()){
                wydarzenieFx.setIdentyfikator(resultSet.getInt("WYDARZENIE_ID"));
                wydarzenieFx.setNazwa(resultSet.getString("NAZWA"));
                wydarzenieFx.setRodzaj(resultSet.getString("RODZAJ"));
                wydarzenieFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));
                wydarzenieFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));
                wydarzenieFx.setNotatka(resultSet.getString("NOTATKA"));
                wydarzenieFx.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));
                wydarzenieFx.setArchiwum(resultSet.getString("ARCHIWUM"));
            }
            /*UZUPELNIAM POLA TEKSTOWE WYGLADU */
            tekstNazwa.setText(wydarzenieFx.getNazwa());
            labellNazwaWydarzenia.setText(wydarzenieFx.getNazwa());
            wyborRodzaj.setValue(wydarzenieFx.getRodzaj());
            dataRozpoczecia.setValue(KonwerterDatyICzasu.convertTimestampToLocalDate(wydarzenieFx.getCzasRozpoczecia()));
            tekstCzasRozpoczeciaGodziny.setText(KonwerterDatyICzasu.convertTimestampToGG(wydarzenieFx.getCzasRozpoczecia()));
            tekstCzasRozpoczeciaMinuty.setText(KonwerterDatyICzasu.convertTimestampToMM(wydarzenieFx.getCzasRozpoczecia()));
            dataZakonczenia.setValue(KonwerterDatyICzasu.convertTimestampToLocalDate(wydarzenieFx.getCzasZakonczenia()));
            tekstCzasZakonczeniaGodziny.setText(KonwerterDatyICzasu.convertTimestampToGG(wydarzenieFx.getCzasZakonczenia()));
            tekstCzasZakonczeniaMinuty.setText(KonwerterDatyICzasu.convertTimestampToMM(wydarzenieFx.getCzasZakonczenia()));
            tekstCzasTrwania.setText(wydarzenieFx.getCzasTrwania());
            tekstNotatka.setText(wydarzenieFx.getNotatka());

        } catch(SQLException s) {
           log.error(s);
        } catch(Exception e) {
            log.error(e);
        }
    }
    /**
     * Joins STRAZACY, WYDARZENIA_UCZESTNICY and WYDARZENIA on the event and person ids to list
     * this event's participants with their names and functions. The column aliases are the names
     * read back from the result set below.
     */
    private void wyswietlTabeleUczestnicy(){
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
                String sql="SELECT " +
                        "WYDARZENIA_UCZESTNICY.UCZESTNIK_ID as identyfikator," +
                        "WYDARZENIA_UCZESTNICY.STRAZAK_ID as identyfikatorUczestnika," +
                        "WYDARZENIA_UCZESTNICY.WYDARZENIE_ID as identyfikatorWydarzenia," +
                        "STRAZACY.IMIE AS Imie, " +
                        "STRAZACY.NAZWISKO AS \"Nazwisko\", " +
                        "WYDARZENIA_UCZESTNICY.FUNKCJA as \"Funkcja\" " +
                        "FROM " +
                        "STRAZACY, " +
                        "WYDARZENIA_UCZESTNICY, " +
                        "WYDARZENIA " +
                        "where " +
                        "WYDARZENIA.WYDARZENIE_ID="+wydarzenieFx.getIdentyfikator()+" " +
                        "AND WYDARZENIA.WYDARZENIE_ID=WYDARZENIA_UCZESTNICY.WYDARZENIE_ID " +
                        "AND STRAZACY.STRAZAK_ID = WYDARZENIA_UCZESTNICY.STRAZAK_ID";
            log.debug("SQL (Podgląd uczestników wydarzenia): "+sql);

            /* definiuję zapytanie SQL do bazy danych i wysłanie go do bazy */
            ResultSet resultSet = statement.executeQuery(sql);
            // Rows are appended to uczestnicy. The list is not cleared here; initialize has
            // already emptied it before this runs.
            while(resultSet.next()){
                WydarzenieUczestnikFx uczestnikWydarzenia = new WydarzenieUczestnikFx();
                uczestnikWydarzenia.setIdentyfikator(resultSet.getInt("identyfikator"));
                uczestnikWydarzenia.setIdentyfikatorUczestnika(resultSet.getInt("identyfikatorUczestnika"));
                uczestnikWydarzenia.setIdentyfikatorWydarzenia(resultSet.getInt("identyfikatorWydarzenia"));
                uczestnikWydarzenia.setImie(resultSet.getString("Imie"));
                uczestnikWydarzenia.setNazwisko(resultSet.getString("Nazwisko"));
                uczestnikWydarzenia.setFunkcja(resultSet.getString("Funkcja"));
                uczestnicy.add(uczestnikWydarzenia);
            }
            tabelaUczestnicy.setItems(uczestnicy);

        } catch(SQLException s) {
            log.error(s);
        } catch(Exception e) {
            log.error(e);
        }
    }

    /**
     * Reads this event's rows from the SQLite PLIKI table. A row links to an event through the
     * literal 'WYDARZENIE_ID' in NAZWA_ID and the event id stored as text in POLACZENIE_ID. The
     * PLIK blob is not selected, so these entries have no path or content.
     */
    private void wyswietlTabelePliki(){

        try {
            Connection connectionSQLite = DbManager.getConnectionToSQLite();
            String sql = "SELECT PLIK_ID, NAZWA, FORMAT, INFORMACJE FROM PLIKI WHERE NAZWA_ID='WYDARZENIE_ID' AND POLACZENIE_ID='" + wydarzenieFx.getIdentyfikator() + "'";
            log.debug("SQL (Podgląd plików wydarzenia): "+sql);
            PreparedStatement statementSqlite = connectionSQLite.prepareStatement(sql);
            ResultSet resultSet = statementSqlite.executeQuery();
            while (resultSet.next()) {
                WydarzeniePlikFx plik = new WydarzeniePlikFx();
                // PLIK_ID is read as text and parsed. A non-numeric value throws, the generic
                // catch below logs it, and the rows added before it stay in the list.
                plik.setIdentyfikator(Integer.parseInt(resultSet.getString("PLIK_ID")));
                plik.setNazwa(resultSet.getString("NAZWA"));
                plik.setFormat(resultSet.getString("FORMAT"));
                plik.setInformacje(resultSet.getString("INFORMACJE"));
                pliki.add(plik);

            }
            tabelaPlikiIZdjecia.setItems(pliki);
        } catch(SQLException s) {
            log.error(s);
        } catch(Exception e) {
            log.error(e);
        }


    }

    /**
     * Passes both date pickers and the four hour and minute fields to Metody.odejmowanieCzasow and
     * shows its text result. zatwierdzZmiany later stores that text unchanged as the duration.
     */
    private void odejmowanieCzasu(){

        String wynik = Metody.odejmowanieCzasow(dataRozpoczecia,dataZakonczenia,tekstCzasRozpoczeciaGodziny,tekstCzasRozpoczeciaMinuty,tekstCzasZakonczeniaGodziny,tekstCzasZakonczeniaMinuty);
        tekstCzasTrwania.setText(wynik);

    }

    private void konfigurujTabeleUczestnicy(){
        /* Konfiguruję kolumny i wysyłam do tabeli z których dane pobrać*/
        kolumnaUczestnicyImie.setCellValueFactory(new PropertyValueFactory<WydarzenieUczestnikFx,String>("Imie"));
        kolumnaUczestnicyNazwisko.setCellValueFactory(new PropertyValueFactory<WydarzenieUczestnikFx,String>("Nazwisko"));
        kolumnaUczestnicyFunkcja.setCellValueFactory(new PropertyValueFactory<WydarzenieUczestnikFx,String>("Funkcja"));
        // The action column's value is the whole row object, so the cell factory below receives
        // the participant it acts on.
        kolumnaUczestnicyAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty<>(cellData.getValue()));
        tabelaUczestnicy.setItems(uczestnicy);

        // Each cell builds its menu button once and reuses it. Because JavaFX reuses cells for
        // different rows, updateItem reassigns both menu handlers every time, so they act on the
        // row currently shown.
        kolumnaUczestnicyAkcja.setCellFactory(kolumna -> {
            return new TableCell<WydarzenieUczestnikFx, WydarzenieUczestnikFx>() {
                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

                @Override
                protected void updateItem(WydarzenieUczestnikFx item, boolean empty) {
                    super.updateItem(item, empty);

                    // Cleared cells (rows past the end of the list) must drop the button, or a
                    // reused cell would keep showing it.
                    if (empty) {
                        setGraphic(null);
                        return;
                    }

                    if (!empty) {
                        setGraphic(menuButton);
                    /*AKCJA PRZYCISKU MENU - kliknięcie*/
                        MenuItem menuItem = menuButton.getItems().get(0);
                        menuItem.setOnAction((ActionEvent event) -> {

                            try {

                                FXMLLoader fxmlLoader = new FXMLLoader();
                                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Wydarzenia/WydarzeniaUczestnicyDodaj_Wyglad.fxml"));
                                Scene scene = new Scene(fxmlLoader.load());
                                WydarzeniaUczestnicyKontroler controller = fxmlLoader.getController();
                                // The row's position is looked up at click time with indexOf.
                                // edytujUczestnika later replaces the entry at that same position.
                                controller.przekazObiekt(WydarzeniaFormularzKontroler.this, uczestnicy.indexOf(item));
                                Stage stage = new Stage();

                                URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                                if (url == null) {
                                    log.error("Resource not found. Aborting.");
                                    System.exit(-1);
                                }
                                String css = url.toExternalForm();
                                scene.getStylesheets().add(css);
                                stage.setTitle("Edytuj uczestnika");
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

                        // The second menu entry removes the participant, and also deletes it from
                        // the database when the form is in edit mode.
                        MenuItem menuItem2 = menuButton.getItems().get(1);
                        menuItem2.setOnAction((ActionEvent event) -> {

                            usunUczestnikaZBazyDanych(item);

                        });
                    }
                }
            };
        });
        /*ZMIENIAM KOMUNIKAT PLACEHOLDERA*/
        tabelaUczestnicy.setPlaceholder(new Label("Nie dodałeś jeszcze uczestników"));
    }


    /**
     * Same arrangement as the participant table: column values by property name, and a reused
     * per-cell menu button whose single entry asks for confirmation before deleting the file.
     */
    private void konfigurujTabelePliki() {
        /* Konfiguruję kolumny i wysyłam do tabeli z których dane pobrać*/
        kolumnaPlikiNazwaPliku.setCellValueFactory(new PropertyValueFactory<WydarzeniePlikFx, String>("nazwa"));
        kolumnaPlikiFormat.setCellValueFactory(new PropertyValueFactory<WydarzeniePlikFx, String>("format"));
        kolumnaPlikiInformacje.setCellValueFactory(new PropertyValueFactory<WydarzeniePlikFx, String>("informacje"));
        // The delete column's value is the row object itself, so the cell receives the file entry
        // it acts on.
        kolumnaPlikiUsun.setCellValueFactory(cellData -> new SimpleObjectProperty<>(cellData.getValue()));
        tabelaPlikiIZdjecia.setItems(pliki);

        kolumnaPlikiUsun.setCellFactory(kolumna -> {
            return new TableCell<WydarzeniePlikFx, WydarzeniePlikFx>() {
                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuUsun("");

                @Override
                protected void updateItem(WydarzeniePlikFx item, boolean empty) {
                    super.updateItem(item, empty);

                    if (empty) {
                        setGraphic(null);
                        return;
                    }

                    if (!empty) {
                        setGraphic(menuButton);
                    /*AKCJA PRZYCISKU MENU - kliknięcie*/
                        MenuItem menuItem = menuButton.getItems().get(0);
                        menuItem.setOnAction((ActionEvent event) -> {

                            /*UTWORZENIE ALERTU TAK/NIE*/
                            Alert alert = new Alert(Alert.AlertType.WARNING);
                            alert.setTitle("Podejmij decyzję");

                            Label label = new Label("Czy na pewno chcesz usunąć wybrany plik ?");
                            label.setWrapText(true);

                            alert.setHeaderText("Usunięcie pliku");
                            alert.initStyle(StageStyle.UTILITY);
                            alert.getDialogPane().setContent(label);

                            // Two custom buttons replace the defaults. The cancel one is tagged
                            // CANCEL_CLOSE so the dialog has a cancel result.
                            ButtonType buttonTypeOne = new ButtonType("Potwierdzam usunięcie");
                            ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce usuwać", ButtonBar.ButtonData.CANCEL_CLOSE);
                            alert.getButtonTypes().setAll( buttonTypeOne, buttonTypeCancel);

                            Optional<ButtonType> result2 = alert.showAndWait();
                            // The result is compared by identity with the confirm button. Any
                            // other outcome leaves the file in place.
                            if (result2.get() == buttonTypeOne){
                                usunWybranyPlikBazyDanychSQLite(item);
                            }

                        });
                    }
                }
            };
        });
        /*ZMIENIAM KOMUNIKAT PLACEHOLDERA*/
        tabelaPlikiIZdjecia.setPlaceholder(new Label("Nie dodałeś jeszcze plików"));
    }


    /**
     * Deletes a PLIKI row by its id, bound as text, on a fresh SQLite connection. The entry is
     * removed from pliki only after execute returns without an SQLException.
     */
    private void usunWybranyPlikBazyDanychSQLite(WydarzeniePlikFx wydarzeniePlikFx) {
        Connection connectionSQLite = DbManager.getConnectionToSQLite();
        PreparedStatement preparedStatementSQLite = null;
        String sql = "DELETE FROM PLIKI WHERE PLIK_ID=?";
        try {
                preparedStatementSQLite =  connectionSQLite.prepareStatement(sql);
                preparedStatementSQLite.setString(1, Integer.toString(wydarzeniePlikFx.getIdentyfikator()));
                preparedStatementSQLite.execute();
                preparedStatementSQLite.close();
                connectionSQLite.close();
                pliki.remove(wydarzeniePlikFx);

        } catch (SQLException e) {

        } finally {
            try {
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Files table first, then participants. Each call binds its table to its list and installs the
     * cell factories before any rows are loaded.
     */
    private void ustawieniaTabel() {
        konfigurujTabelePliki();

        konfigurujTabeleUczestnicy();
    }

    /**
     * Fills the kind combo box with the distinct NAZWA values from SLOWNIK_WYDARZENIA rows whose
     * RODZAJ is 'RODZAJ'. Items are appended, so this relies on being called once, from
     * initialize.
     */
    private void pobierzOpcjeWyboruZBazyDanych() {
        List opcjeFunkcja = new ArrayList();


        Connection connection=null;
        Statement statement=null;
        try{
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            /* definiuję zapytanie SQL do bazy danych i wysłanie go do bazy */
            String slownikFunkcjaUczestnika = "select DISTINCT NAZWA from SLOWNIK_WYDARZENIA WHERE RODZAJ='RODZAJ'";
            ResultSet rec = statement.executeQuery(slownikFunkcjaUczestnika);
            while (rec.next()) {
                String nazwa = rec.getString("NAZWA");
                opcjeFunkcja.add(nazwa);
            }
            wyborRodzaj.getItems().addAll(opcjeFunkcja);
        } catch(SQLException s) {
            log.error(s);
        } catch(Exception e) {
            log.error(e);
        }

    }

    /**
     * Edit-mode path for a new file. It reads the whole file into memory, inserts it with its
     * name, format, description and event link, and asks for the generated key. The key becomes
     * the entry's id, which later lets usunWybranyPlikBazyDanychSQLite delete the row.
     */
    private void dodajPlikDoBazyDanychSQLite(WydarzeniePlikFx wydarzeniePlikFx){
        byte[] plikDoDodania = null;
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;
        try{
            connectionSQLite = DbManager.getConnectionToSQLite();
            preparedStatementSQLite = connectionSQLite.prepareStatement("insert into PLIKI(NAZWA,FORMAT,INFORMACJE,PLIK,NAZWA_ID,POLACZENIE_ID) values(?,?,?,?,?,?)", Statement.RETURN_GENERATED_KEYS);
            try{
                File zdjecie1 = new File(wydarzeniePlikFx.getSciezka());
                FileInputStream fis = new FileInputStream(zdjecie1);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                // Reads in 1024-byte chunks until read returns -1. A 2500-byte file arrives as
                // 1024, 1024 and 452 bytes.
                for(int readNum; (readNum = fis.read(buf)) != -1;)
                {
                    bos.write(buf, 0, readNum);
                }

                plikDoDodania=bos.toByteArray();
            }catch (Exception e){
               log.error(e);
            }

            preparedStatementSQLite.setString(1,wydarzeniePlikFx.getNazwa());
            preparedStatementSQLite.setString(2,wydarzeniePlikFx.getFormat());
            preparedStatementSQLite.setString(3,wydarzeniePlikFx.getInformacje());
            preparedStatementSQLite.setBytes(4,plikDoDodania);
            // The literal 'WYDARZENIE_ID' plus the event id in POLACZENIE_ID is the link that
            // wyswietlTabelePliki filters on.
            preparedStatementSQLite.setString(5,"WYDARZENIE_ID");
            preparedStatementSQLite.setInt(6,wydarzeniePlikFx.getIdentyfikatorWydarzenia());
            preparedStatementSQLite.execute();
            resultSetSQLite = preparedStatementSQLite.getGeneratedKeys();
            if (resultSetSQLite.next()) {
                wydarzeniePlikFx.setIdentyfikator(resultSetSQLite.getInt(1));
            }

            preparedStatementSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();

            // The entry reaches the table only after the insert succeeds. Any exception before
            // this point leaves pliki unchanged.
            pliki.add(wydarzeniePlikFx);
        }catch (Exception e){
            log.error(e);
        }finally {
            try{
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            }catch (Exception e){

            }
        }
    }


    /**
     * Checks the four required groups: name, kind, start date and time, and end date and time.
     * Each missing group turns its label red and adds a line to the message; a filled one turns it
     * back to black. Every check runs, so the alert lists all missing groups at once. Duration and
     * note are optional.
     */
    private void zatwierdzZmiany(){
        boolean flagaBlad=true;
        String komunikatBledu="";

        if ("".equals(tekstNazwa.getText())) {

            labelNazwa.setTextFill(Color.web("#ff0000"));
            flagaBlad=false;
            komunikatBledu = komunikatBledu + "- Określ nazwę wydarzenia"+System.lineSeparator();
        } else {
            labelNazwa.setTextFill(Color.web("#000000"));
        }
        if (wyborRodzaj.getValue() == null){

            labelRodzaj.setTextFill(Color.web("#ff0000"));
            flagaBlad=false;
            komunikatBledu = komunikatBledu + "- Określ rodzaj wydarzenia"+System.lineSeparator();
        } else {
            labelRodzaj.setTextFill(Color.web("#000000"));
        }

        // Only emptiness is checked here. The other limits on these fields are the digit-only
        // filter and the two-character limit set in ustawStyle.
        if("".equals(tekstCzasRozpoczeciaGodziny.getText()) || "".equals(tekstCzasRozpoczeciaMinuty.getText())
                || dataRozpoczecia.getValue()==null){

            labelCzasRozpoczecia.setTextFill(Color.web("#ff0000"));
            flagaBlad=false;
            komunikatBledu = komunikatBledu + "- Określ czas rozpoczęcia wydarzenia"+System.lineSeparator();
        } else {
            labelCzasRozpoczecia.setTextFill(Color.web("#000000"));
        }
        if("".equals(tekstCzasZakonczeniaGodziny.getText()) || "".equals(tekstCzasZakonczeniaMinuty.getText())
                || dataZakonczenia.getValue()==null){

            labelCzasZakonczenia.setTextFill(Color.web("#ff0000"));
            flagaBlad=false;
            komunikatBledu = komunikatBledu + "- Określ czas zakończenia wydarzenia"+System.lineSeparator();
        } else {
            labelCzasZakonczenia.setTextFill(Color.web("#000000"));
        }

        // flagaBlad stays true only while every check above passed.
        if(flagaBlad==true){
            labelBlad.setText("");

            String daneNazwa=tekstNazwa.getText();
            String daneRodzaj=wyborRodzaj.getValue();

            String daneCzasRozpoczecia=dataRozpoczecia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            // Builds text shaped "yyyy-MM-dd HH:mm.00" from the picker and the raw fields. Hour
            // "9" and minute "5" are inserted as typed, giving "9:5.00", unless TAB padding turned
            // the hour into "09".
            daneCzasRozpoczecia=daneCzasRozpoczecia+" "+tekstCzasRozpoczeciaGodziny.getText()+":"+tekstCzasRozpoczeciaMinuty.getText()+".00";
            String daneCzasZakonczenia=dataZakonczenia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            daneCzasZakonczenia=daneCzasZakonczenia+" "+tekstCzasZakonczeniaGodziny.getText()+":"+tekstCzasZakonczeniaMinuty.getText()+".00";
            String daneCzasTrwania = tekstCzasTrwania.getText();
            String daneNotatka=tekstNotatka.getText();


            // UZUPEŁNIAM OBIEKT WYDARZENIA

            wydarzenieFx.setNazwa(daneNazwa);
            wydarzenieFx.setRodzaj(daneRodzaj);
            wydarzenieFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(daneCzasRozpoczecia));
            wydarzenieFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(daneCzasZakonczenia));
            wydarzenieFx.setCzasTrwania(daneCzasTrwania);
            wydarzenieFx.setNotatka(daneNotatka);
            // "DODAWANIE" inserts a new event; every other mode value runs the update.
            if(tryb.equals("DODAWANIE")){
                dodajDoBazyDanych();
            }else{
                zaktualizujWBazieDanych();
            }

        }else{
            /*UZUPEŁNIJ POLAOBOWIAZKOWE - czerwone komunikat*/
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
     * Runs the UPDATE built by wydarzenieFx.getUpdateQuery(). Participants and files are not
     * written here, because in edit mode each of their changes was already saved when made.
     */
    private void zaktualizujWBazieDanych(){

    Connection connection=null;
    Statement statement=null;
        try {
        /*WYKONUJE ZAPYTANIE*/
        connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
        statement = connection.createStatement();
        statement.execute(wydarzenieFx.getUpdateQuery());
        Metody.wyswietlAlertZapisanoDane();
        // A shared static flag, raised so that whichever view reads it knows to reload its table.
        Stale.informacjaOPotrzebieOdswiezeniaTabeli=true;
        flagaZamknijOkno=true;

        } catch(SQLException s) {
        log.error(s);
        } catch(Exception e) {
            log.error(e);
        }

    }

    /**
     * Inserts the event with auto-commit off and reads its generated id. It stamps that id on
     * every queued participant and inserts them, then commits, so the event and its participants
     * are saved together. Files are written next, each through dodajPlikiDoBazy on its own SQLite
     * connection, outside that transaction.
     */
    private void dodajDoBazyDanych(){
        Connection connection=null;
        Statement statement=null; /* obiekt statement umożliwia przechowanie zapytań SQL */

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            connection.setAutoCommit(false);
            statement = connection.createStatement();
            // The second argument 1 is the value of Statement.RETURN_GENERATED_KEYS, so
            // getGeneratedKeys returns the new event id.
            statement.execute(wydarzenieFx.getInsertQuery(),1);
            ResultSet resultSet = statement.getGeneratedKeys();
            // If the driver returns no key, 0 is used as the event id for participants and files.
            int identyfikatorPozycji = 0;
            if (resultSet.next()) {
                identyfikatorPozycji = resultSet.getInt(1);
            }

            for(int i=0;i<uczestnicy.size();i++){
                uczestnicy.get(i).setIdentyfikatorWydarzenia(identyfikatorPozycji);
                statement.execute(uczestnicy.get(i).getInsertQuery());
            }
            connection.commit();

            // A failed file insert shows its own error dialog and does not stop the loop, the
            // success alert, or the already committed event.
            for(int i=0;i<pliki.size();i++){
                pliki.get(i).setIdentyfikatorWydarzenia(identyfikatorPozycji);
                dodajPlikiDoBazy(pliki.get(i));
            }

            /*WYŚWIETLAM KOMUNIKAT DODANIA DO BAZY*/
            Metody.wyswietlAlertZapisanoDane();
            // Clears the fields and both lists, so the next submit starts from an empty form.
            wyczyscFormularz();
            Stale.informacjaOPotrzebieOdswiezeniaTabeli=true;
            flagaZamknijOkno=true;

        } catch(SQLException s) {
           log.error(s);
            OknoDialogowe.errorDialog("Błąd! nie udało się zapisać wydarzenia" + System.lineSeparator() + s.getMessage());
        } catch(Exception e) {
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
     * Add-mode counterpart of dodajPlikDoBazyDanychSQLite. It inserts the same columns but does
     * not read back a key or touch pliki, and it reports failures in an error dialog. A file that
     * cannot be read is logged at debug level and stored with a null PLIK value.
     */
    private void dodajPlikiDoBazy(WydarzeniePlikFx plik){
        byte[] plikDoDodania = null;
        Connection connectionSQLite = null;
        PreparedStatement statementSQLite = null;
        try{
            connectionSQLite = DbManager.getConnectionToSQLite();
            statementSQLite = connectionSQLite.prepareStatement("INSERT INTO " +
                    "PLIKI(NAZWA,FORMAT,INFORMACJE,PLIK,NAZWA_ID,POLACZENIE_ID)" +
                    " values(?,?,?,?,?,?)");
            try{
                File zdjecie1 = new File(plik.getSciezka());
                FileInputStream fis = new FileInputStream(zdjecie1);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                for(int readNum; (readNum = fis.read(buf)) != -1;)
                {
                    bos.write(buf, 0, readNum);
                }

                plikDoDodania=bos.toByteArray();
            }catch (Exception e){
               log.debug(e.getMessage());
            }
            statementSQLite.setString(1,plik.getNazwa());
            statementSQLite.setString(2,plik.getFormat());
            statementSQLite.setString(3,plik.getInformacje());
            statementSQLite.setBytes(4,plikDoDodania);
            statementSQLite.setString(5,"WYDARZENIE_ID");
            statementSQLite.setInt(6,plik.getIdentyfikatorWydarzenia());
            statementSQLite.execute();

            statementSQLite.close();
            connectionSQLite.close();
        }catch (Exception e){
            OknoDialogowe.errorDialog("Błąd dodawania pliku: " + e.toString()+e.getMessage());
        }finally {
            try{
                statementSQLite.close();
                connectionSQLite.close();
            }catch (Exception e){

            }
        }
    }

    /**
     * Resets the text fields, the kind selection, the header label and both lists. The date
     * pickers keep their values. Clearing tekstNazwa also clears the model's name through the
     * bidirectional binding.
     */
    private void wyczyscFormularz() {
        wyborRodzaj.getSelectionModel().clearSelection();
        tekstCzasRozpoczeciaGodziny.clear();
        tekstCzasRozpoczeciaMinuty.clear();
        tekstCzasTrwania.clear();
        tekstCzasZakonczeniaGodziny.clear();
        tekstCzasZakonczeniaMinuty.clear();
        tekstNazwa.clear();
        tekstNotatka.clear();
        labellNazwaWydarzenia.setText("");
        wyczyscListy();
    }

    private void wyczyscListy(){
        uczestnicy.clear();
        pliki.clear();
    }

    /**
     * Restricts the four hour and minute fields to digits and at most two characters, which the
     * caret logic in wpisujeGodziny depends on. It then sets CSS ids on the buttons and opens a
     * custom date window when either date editor is pressed.
     */
    private void ustawStyle() {

        Metody.walidacjaPolaTekstowego(tekstCzasRozpoczeciaGodziny,"[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstCzasRozpoczeciaMinuty,"[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstCzasZakonczeniaGodziny,"[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstCzasZakonczeniaMinuty,"[1234567890]*");
        Metody.dodajLimitZnakow(tekstCzasRozpoczeciaGodziny,2);
        Metody.dodajLimitZnakow(tekstCzasRozpoczeciaMinuty,2);
        Metody.dodajLimitZnakow(tekstCzasZakonczeniaGodziny,2);
        Metody.dodajLimitZnakow(tekstCzasZakonczeniaMinuty,2);

        przyciskZatwierdz.setId("przycisk-zatwierdz");
        przyciskZatwierdzIZamknij.setId("przycisk-zatwierdz-zamknij");
        przyciskDodajPlik.setId("przycisk-dodaj-szkolenie-parametr");
        przyciskDodajUczestnika.setId("przycisk-dodaj-szkolenie-parametr");

        /* OBSŁUGUJĘ OKNO DATE PICKER - DATA ROZPOCZĘCIA */
        dataRozpoczecia.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataRozpoczecia);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });

        /* OBSŁUGUJĘ OKNO DATE PICKER - DATA ZAKOŃCZENIA */
        dataZakonczenia.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataZakonczenia);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });

    }
    /**
     * Removes the participant from the table first, so the row disappears in both modes. In edit
     * mode it also runs the participant's DELETE query and shows the removal alert once that
     * succeeds.
     */
    private void usunUczestnikaZBazyDanych(WydarzenieUczestnikFx wydarzenieUczestnikFx) {
        uczestnicy.remove(wydarzenieUczestnikFx);
        /*JESLI TRYB=EDYTOWANIE TO KASUJ Z BAZY DANYCH*/
        if(tryb.equals("EDYTOWANIE")){
            Connection connection=null;
            Statement statement=null; /* obiekt statement umożliwia przechowanie zapytań SQL */
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(wydarzenieUczestnikFx.getDeleteQuery());
                uczestnicy.remove(wydarzenieUczestnikFx);
                Metody.wyswietlAlertUsunietoDane();
            } catch(SQLException s) {
                log.error(s);
            } catch(Exception e) {
                log.error(e);
            }
        }
    }

    /**
     * Entry point for edit mode, to be called after FXML loading has run initialize. It sets the
     * mode and id, then loads the event fields, the participants and the files, in that order.
     */
    public void przekazIdentyfikator(int identyfikator) {
        tryb="EDYTOWANIE";
        wydarzenieFx.setIdentyfikator(identyfikator);
        pobierzIWyswietlPodstawoweDaneWydarzenia();
        wyswietlTabeleUczestnicy();
        wyswietlTabelePliki();
    }

    /**
     * Runs during FXML loading. It empties both lists, binds the tables to them, fills the kind
     * options, installs field limits and styles, and links the model's name to the name field.
     */
    @Override
    public void initialize(URL location, ResourceBundle resources) {
        wyczyscListy();
        ustawieniaTabel();
        pobierzOpcjeWyboruZBazyDanych();
        ustawStyle();
        binding();

    }
    private void binding(){
       // The binding is bidirectional, so typing updates the model's name, and setting the model's
       // name from the database updates the field.
       wydarzenieFx.nazwaProperty().bindBidirectional(tekstNazwa.textProperty());
    }

    public String getTryb() {
        return tryb;
    }

    public void setTryb(String tryb) {
        this.tryb = tryb;
    }

    WydarzenieFx getWydarzenieFx() {
        return wydarzenieFx;
    }

    public void setWydarzenieFx(WydarzenieFx wydarzenieFx) {
        this.wydarzenieFx = wydarzenieFx;
    }

    /**
     * Positions match the table order. An index outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public WydarzenieUczestnikFx getUczestnik(int index){
        return uczestnicy.get(index);
    }

    /**
     * Callback from the participant window. The entry is always appended to the table. In edit
     * mode it is also inserted at once, and the generated key becomes its id so later edits and
     * deletes target that row. If no key is returned, the id becomes 0.
     */
    public void dodajUczestnika(WydarzenieUczestnikFx wydarzenieUczestnikFx) {
        uczestnicy.add(wydarzenieUczestnikFx);
        if(tryb.equals("EDYTOWANIE")){
            Connection connection=null;
            Statement statement=null; /* obiekt statement umożliwia przechowanie zapytań SQL */
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(wydarzenieUczestnikFx.getInsertQuery(),1);
                ResultSet resultSet = statement.getGeneratedKeys();
                int identyfikatorPozycji = 0;
                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                }
                wydarzenieUczestnikFx.setIdentyfikator(identyfikatorPozycji);
                Metody.wyswietlAlertZapisanoDane();
            } catch(SQLException s) {
               log.error(s);
            } catch(Exception e) {
               log.error(e);
            }
        }
    }

    /**
     * Callback from the participant window for an edit. It replaces the entry at the index that
     * came from indexOf when the window was opened, and in edit mode it also runs the entry's
     * UPDATE query.
     */
    public void edytujUczestnika(int index, WydarzenieUczestnikFx wydarzenieUczestnikFx) {
        uczestnicy.set(index,wydarzenieUczestnikFx);
        if(tryb.equals("EDYTOWANIE")){
            Connection connection=null;
            Statement statement=null; /* obiekt statement umożliwia przechowanie zapytań SQL */
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(wydarzenieUczestnikFx.getUpdateQuery());
                Metody.wyswietlAlertZapisanoDane();
            } catch(SQLException s) {
                log.error(s);
            } catch(Exception e) {
                log.error(e);
            }
        }
    }
}
