/*
 * Drives the add and edit form for one inne działanie record: header fields (name, kind, start and
 * end time, duration, statistics flag, note) and four child tables of participants, motor
 * equipment, hand equipment and vehicles. During FXML loading, initialize fills the combo boxes,
 * sets up the tables and input rules, and binds the name field to the model. The window that opens
 * the form may then call przekazIdentyfikator, which switches tryb to EDYTOWANIE and loads the
 * record and its children from the database. Small child windows receive this controller and call
 * back into its dodaj and edytuj methods. In DODAWANIE the children stay in memory and are written
 * together with the header in one transaction on save; in EDYTOWANIE each child change goes to the
 * database at once, and saving only updates the header row.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_InneDzialania;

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
import javafx.scene.input.MouseEvent;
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
import pl.zaldetec.Komponenty.OknaInne.OknoWprowadzeniaDaty;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialaniePojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetRecznyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetSilnikowyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieUczestnikFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Every list, the tryb flag and the shared model live in this instance. Child windows get a
 * reference to it through przekazObiekt, so they read and change this state directly rather than
 * through a copy.
 */
public class InneDzialaniaFormularzKontroler implements Initializable {

    private static final Logger log = Logger.getLogger(InneDzialaniaFormularzKontroler.class);

    /**
     * Mode switch that decides where data goes. It starts as DODAWANIE, and przekazIdentyfikator
     * sets EDYTOWANIE. With any other value, saving takes the update branch, child dodaj and
     * edytuj calls only touch the lists, and the usun methods do nothing.
     */
    private String tryb = "DODAWANIE";
    /**
     * Header model shared with the child windows. Its nazwa property is bound both ways to
     * tekstNazwa in binding(), and edytujInneDzialanie copies the other form values into it before
     * building an insert or update query.
     */
    private InneDzialanieFx inneDzialanieFx = new InneDzialanieFx();
    /**
     * Backing list of the participants table. In DODAWANIE it holds rows not yet saved, which
     * dodajDoBazyDanych inserts. In EDYTOWANIE it mirrors the database rows loaded by
     * wyswietlTabeleUczestnicy.
     */
    private ObservableList<InneDzialanieUczestnikFx> uczestnicy = FXCollections.observableArrayList();
    /**
     * Backing list of the motor equipment table. It follows the same add-mode and edit-mode rules
     * as uczestnicy and is cleared together with the other three lists.
     */
    private ObservableList<InneDzialanieSprzetSilnikowyFx> cwiczeniaSprzetSilnikowy = FXCollections.observableArrayList();
    private ObservableList<InneDzialanieSprzetRecznyFx> cwiczeniaSprzetReczny = FXCollections.observableArrayList();
    private ObservableList<InneDzialaniePojazdFx> pojazdy = FXCollections.observableArrayList();
    /**
     * Set to true only by a successful zaktualizujWBazieDanych or dodajDoBazyDanych.
     * zatwierdzIZamknij resets it before saving and closes the window only if it became true.
     */
    private boolean flagaZamknijOkno=false;

    @FXML
    private AnchorPane panelDaneOsobowe;

    @FXML
    private Label labelStatystyka;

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

    /**
     * Holds the duration text produced by odejmowanieCzasu. That text is saved as entered and is
     * not parsed again here.
     */
    @FXML
    private TextField tekstCzasTrwania;

    @FXML
    private ComboBox<String> wyborStatystyka;

    @FXML
    private Label labelCzasTrwania;

    @FXML
    private TableView<InneDzialanieUczestnikFx> tabelaUczestnicy;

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

    @FXML
    private TableColumn<InneDzialanieUczestnikFx, InneDzialanieUczestnikFx> kolumnaUczestnicyAkcja;

    @FXML
    private Button przyciskDodajUczestnika;

    @FXML
    private TabPane panelZakladekSprzet;

    @FXML
    private Tab zakladkaSprzetSilnikowy;

    @FXML
    private TableView<InneDzialanieSprzetSilnikowyFx> tabelaSprzetSilnikowy;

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

    @FXML
    private TableColumn<InneDzialanieSprzetSilnikowyFx, InneDzialanieSprzetSilnikowyFx> kolumnSprzetSilnikowyAkcja;

    @FXML
    private Tab zakladkaSprzetReczny;

    @FXML
    private TableView<InneDzialanieSprzetRecznyFx> tabelaSprzetReczny;

    @FXML
    private TableColumn<InneDzialanieSprzetRecznyFx, String> kolumnSprzetRecznyNazwa;

    @FXML
    private TableColumn<InneDzialanieSprzetRecznyFx, String> kolumnSprzetRecznyLiczbaSztuk;

    @FXML
    private TableColumn<InneDzialanieSprzetRecznyFx, String> kolumnSprzetRecznyUwagi;

    @FXML
    private TableColumn<InneDzialanieSprzetRecznyFx, InneDzialanieSprzetRecznyFx> kolumnSprzetRecznyAkcja;

    @FXML
    private Button przyciskDodajSprzetSilnikowy;

    @FXML
    private Button przyciskDodajSprzetReczny;

    @FXML
    private TableView<InneDzialaniePojazdFx> tabelaPojazdy;

    @FXML
    private TableColumn<InneDzialaniePojazdFx, String> kolumnaPojazdyNazwa;

    @FXML
    private TableColumn<InneDzialaniePojazdFx, String> kolumnaPojazdyKilometry;

    @FXML
    private TableColumn<InneDzialaniePojazdFx, String> kolumnaPojazdyZuzytePaliwo;

    @FXML
    private TableColumn<InneDzialaniePojazdFx, String> kolumnaPojazdyUwagi;

    @FXML
    private TableColumn<InneDzialaniePojazdFx, InneDzialaniePojazdFx> kolumnaPojazdyAkcja;

    @FXML
    private Button przyciskDodajPojazd;

    @FXML
    private TextArea tekstNotatka;

    @FXML
    private Button przyciskZatwierdz;

    @FXML
    private Button przyciskZatwierdzIZamknij;

    /**
     * Cleared on a successful validation and set to a summary message when any required field is
     * missing.
     */
    @FXML
    private Label labelBlad;

    /**
     * Heading label that mirrors the name as it is typed; generujNazwe, the load path and
     * wyczyscFormularz each set it.
     */
    @FXML
    private Label labellNazwaDzialania;

    /**
     * Handles the plain save button. It validates and saves through edytujInneDzialanie and leaves
     * the window open whatever the result.
     */
    @FXML
    void zatwierdzInneDzialanie(ActionEvent event) {
        edytujInneDzialanie();
    }

    @FXML
    void zatwierdzIZamknij(ActionEvent event) {
        flagaZamknijOkno = false;
        edytujInneDzialanie();
        if (flagaZamknijOkno == true) {
            // The window is reached through the plain save button. Both buttons sit in the same
            // scene, so it is the same stage.
            Stage stage = (Stage) przyciskZatwierdz.getScene().getWindow();
            stage.close();
        }
    }

    /**
     * Runs on key events in the name field. It copies the text to the heading label and, once the
     * name is longer than three characters, asks Metody for a date derived from the name and puts
     * it into both date pickers. For example, a three-character name only updates the label, and
     * the fourth character also triggers the date suggestion.
     */
    @FXML
    void generujNazwe(KeyEvent event) {
        String nazwaInnegoDzialania = tekstNazwa.getText();
        labellNazwaDzialania.setText(nazwaInnegoDzialania);
        if (nazwaInnegoDzialania.length() > 3) {
            LocalDate sugerowanaData = Metody.pobierzDateNaPodstawieNazwy(nazwaInnegoDzialania);
            dataRozpoczecia.setValue(sugerowanaData);
            dataZakonczenia.setValue(sugerowanaData);
        }
    }

    /**
     * Opens the modal window for adding a vehicle. The new window's controller gets this form
     * through przekazObiekt without an index, and the new vehicle comes back through
     * dodajPojazd(InneDzialaniePojazdFx).
     */
    @FXML
    void dodajPojazd(ActionEvent event) {

        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_InneDzialania/InneDzialaniaPojazdyDodaj_Wyglad.fxml"));

            Scene scene = new Scene(fxmlLoader.load());
            InneDzialaniaPojazdyKontroler kontroler = fxmlLoader.getController();
            // This hand-over must follow fxmlLoader.load(), because the controller object only
            // exists once the FXML has been loaded.
            kontroler.przekazObiekt(this);

            Stage stage = new Stage();

            // All child windows share one stylesheet constant. A missing resource is logged and
            // the process exits with status -1 before the stage is shown.
            URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);

            stage.setTitle("Dodaj Pojazd");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            // APPLICATION_MODAL blocks input to every other window of the application until this
            // one closes, so the lists cannot be changed from the form while the child window is
            // open.
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.show();
            // Metody.dodajMonitOZamknieciOkna is applied to every child stage after it is shown,
            // in the same way in each opener here.
            Metody.dodajMonitOZamknieciOkna(stage);

        } catch (IOException e) {
            log.error(e);
        }
    }

    /**
     * Switches the equipment tab pane to the hand equipment tab first, so the row about to be
     * added lands in the visible table, and then opens the hand equipment window the same way as
     * dodajPojazd.
     */
    @FXML
    void dodajSprzetReczny(ActionEvent event) {

        panelZakladekSprzet.getSelectionModel().select(zakladkaSprzetReczny);

        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_InneDzialania/InneDzialaniaSprzetRecznyDodaj_Wyglad.fxml"));

            Scene scene = new Scene(fxmlLoader.load());
            InneDzialaniaSprzetRecznyKontroler kontroler = fxmlLoader.getController();
            kontroler.przekazObiekt(this);

            Stage stage = new Stage();

            URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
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

        } catch (IOException e) {
            log.error(e);
        }
    }

    /**
     * Same flow as dodajSprzetReczny, but for the motor equipment tab, FXML and controller. The
     * FXML file name here contains "Dodajc", and the edit action in
     * konfigurujTabeleSprzetSilnikowy uses the same name.
     */
    @FXML
    void dodajSprzetSilnikowy(ActionEvent event) {

        panelZakladekSprzet.getSelectionModel().select(zakladkaSprzetSilnikowy);
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_InneDzialania/InneDzialaniaSprzetSilnikowyDodajc_Wyglad.fxml"));

            Scene scene = new Scene(fxmlLoader.load());
            InneDzialaniaSprzetSilnikowyKontroler kontroler = fxmlLoader.getController();
            kontroler.przekazObiekt(this);

            Stage stage = new Stage();

            URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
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

        } catch (IOException e) {
            log.error(e);
        }
    }

    /**
     * Before opening the participant window, it rebuilds the header start and end timestamps from
     * the form and stores them, together with the duration text, on the shared model. This way the
     * model holds the current times while the participant window, which receives this controller,
     * is open. Both date pickers must hold a value: a null date throws here before any window
     * opens.
     */
    @FXML
    void dodajUczestnika(ActionEvent event) {

        // Tworzę daty na podstawie danych z formularza
        // Czas rozpoczęcia
        String daneCzasRozpoczecia = dataRozpoczecia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        // The text has the form date, space, hours, colon, minutes, then ".00". For example, hour
        // 8 and minutes 30 typed as "08" and "30" give a suffix of " 08:30.00", which
        // KonwerterDatyICzasu.convertStringToTimestamp then parses.
        daneCzasRozpoczecia = daneCzasRozpoczecia + " " + tekstCzasRozpoczeciaGodziny.getText() + ":" + tekstCzasRozpoczeciaMinuty.getText() + ".00";
        // Czas zakończenia
        String daneCzasZakonczenia = dataZakonczenia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        daneCzasZakonczenia = daneCzasZakonczenia + " " + tekstCzasZakonczeniaGodziny.getText() + ":" + tekstCzasZakonczeniaMinuty.getText() + ".00";
        // Zapisuję daty do bindowanego ich obiektu
        inneDzialanieFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(daneCzasRozpoczecia));
        inneDzialanieFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(daneCzasZakonczenia));
        inneDzialanieFx.setCzasTrwania(tekstCzasTrwania.getText());

        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_InneDzialania/InneDzialaniaUczestnicyDodaj_Wyglad.fxml"));

            Scene scene = new Scene(fxmlLoader.load());
            InneDzialaniaUczestnicyKontroler kontroler = fxmlLoader.getController();
            kontroler.przekazObiekt(this);

            Stage stage = new Stage();

            URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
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

        } catch (IOException e) {
            log.error(e);
        }
    }

    /**
     * Key handler for the start hour field. It pads a single digit with a leading zero on TAB,
     * moves focus to the minutes once the caret reaches position 2, and otherwise nudges the caret
     * forward. It recomputes the duration on every key.
     */
    @FXML
    void wpisujeGodziny(KeyEvent event) {

        boolean flaga = true;
        // Obsługa automatycznego dopisywania do godzin zera jeżeli zapisano tylko jedną cyfrę
        KeyCode key = event.getCode();
        // Example: typing "7" and pressing TAB turns the field into "07". With two characters
        // already present, TAB leaves the text as it is.
        if (tekstCzasRozpoczeciaGodziny.getText().length() == 1 && key == KeyCode.TAB) {
            String tekst = tekstCzasRozpoczeciaGodziny.getText();
            tekst = "0" + tekst;
            tekstCzasRozpoczeciaGodziny.setText(tekst);
        }
        // Obsługa przechodzenia na pole minut jeżeli w godzinach wpisano dwie cyfry

        if (tekstCzasRozpoczeciaGodziny.getCaretPosition() == 2) {
            tekstCzasRozpoczeciaMinuty.requestFocus();
        }

        // Keys reported as parenthesis codes are excluded from the caret nudging. A caret at 0 is
        // pushed to 1, and flaga is cleared so the next check cannot push it on to 2 in the same
        // event.
        if (tekstCzasRozpoczeciaGodziny.getCaretPosition() == 0 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS) {
            tekstCzasRozpoczeciaGodziny.positionCaret(1);
            flaga = false;
        }
        // Przesunięcie kursora za wpisaną cyfrę
        if (tekstCzasRozpoczeciaGodziny.getCaretPosition() == 1 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS && flaga) {
            tekstCzasRozpoczeciaGodziny.positionCaret(2);
        }
        odejmowanieCzasu();
    }

    /**
     * Mirror of wpisujeGodziny for the end hour field: the same padding, focus move and caret
     * rules, applied to the end hour and end minute fields, followed by a duration recomputation.
     */
    @FXML
    void wpisujeGodzinyZakonczenie(KeyEvent event) {

        boolean flaga = true;
        KeyCode key = event.getCode();
        // Obsługa automatycznego dopisywania do godzin zera jeżeli zapisano tylko jedną cyfrę
        if (tekstCzasZakonczeniaGodziny.getText().length() == 1 && key == KeyCode.TAB) {
            String tekst = tekstCzasZakonczeniaGodziny.getText();
            tekst = "0" + tekst;
            tekstCzasZakonczeniaGodziny.setText(tekst);
        }
        // Obsługa przechodzenia na pole minut jeżeli w godzinach wpisano dwie cyfry
        if (tekstCzasZakonczeniaGodziny.getCaretPosition() == 2) {
            tekstCzasZakonczeniaMinuty.requestFocus();
        }
        // Przesunięcie kursora za wpisaną cyfrę
        if (tekstCzasZakonczeniaGodziny.getCaretPosition() == 0 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS) {
            tekstCzasZakonczeniaGodziny.positionCaret(1);
            flaga = false;
        }
        // Przesunięcie kursora za wpisaną cyfrę
        if (tekstCzasZakonczeniaGodziny.getCaretPosition() == 1 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS && flaga) {
            tekstCzasZakonczeniaGodziny.positionCaret(2);
        }

        odejmowanieCzasu();

    }

    /**
     * Key handler that only refreshes the duration. The hour handlers and zmienionoDate call the
     * same odejmowanieCzasu, so the duration field follows every time or date change.
     */
    @FXML
    void wyliczCzasUdzialu(KeyEvent event) {

        odejmowanieCzasu();
    }

    @FXML
    void zmienionoDate(ActionEvent event) {

        odejmowanieCzasu();
    }

    /**
     * Gives both date pickers and all four hour and minute fields to Metody.odejmowanieCzasow and
     * writes the returned string into the duration field, replacing any text typed there by hand.
     */
    private void odejmowanieCzasu() {

        String wynik = Metody.odejmowanieCzasow(dataRozpoczecia, dataZakonczenia, tekstCzasRozpoczeciaGodziny, tekstCzasRozpoczeciaMinuty, tekstCzasZakonczeniaGodziny, tekstCzasZakonczeniaMinuty);
        tekstCzasTrwania.setText(wynik);
    }

    /**
     * Wires the participants table to the uczestnicy list. PropertyValueFactory looks up each
     * named property on the row object, for example "imieNazwisko" through imieNazwiskoProperty()
     * or getImieNazwisko(). The action column carries the row object itself, so its cells can act
     * on that row.
     */
    private void konfigurujTabeleUczestnicy() {

        kolumnaUczestnicyImieNazwisko.setCellValueFactory(new PropertyValueFactory<>("imieNazwisko"));
        kolumnaUczestnicyCzasRozp.setCellValueFactory(new PropertyValueFactory<>("czasRozpoczeciaDoWyswietlenia"));
        kolumnaUczestnicyCzasZako.setCellValueFactory(new PropertyValueFactory<>("czasZakonczeniaDoWyswietlenia"));
        kolumnaUczestnicyCzasUdzialu.setCellValueFactory(new PropertyValueFactory<>("czasUdzialu"));
        kolumnaUczestnicyPojazd.setCellValueFactory(new PropertyValueFactory<>("nazwaPojazdu"));
        kolumnaUczestnicyFunkcja.setCellValueFactory(new PropertyValueFactory<>("funkcja"));
        kolumnaUczestnicyUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));
        // Wrapping the row object in a property gives the action cell the whole participant as its
        // item rather than a single field.
        kolumnaUczestnicyAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty<>(cellData.getValue()));
        tabelaUczestnicy.setItems(uczestnicy);
        // Each cell keeps one menu button for its whole life. The edit and delete handlers are set
        // again on every updateItem, so they always act on the row the cell shows at that moment,
        // even after the table reuses the cell.
        kolumnaUczestnicyAkcja.setCellFactory(column -> new TableCell<InneDzialanieUczestnikFx, InneDzialanieUczestnikFx>() {

            PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
            // The returned menu is expected to hold the edit entry at index 0 and the delete entry
            // at index 1; the handlers below depend on that order.
            MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

            @Override
            protected void updateItem(InneDzialanieUczestnikFx item, boolean empty) {
                super.updateItem(item, empty);

                // Empty rows, such as the filler below the last participant, must show no button.
                // Without this the reused cell would keep showing its menu.
                if (empty) {
                    setGraphic(null);
                    return;
                }

                if (!empty) {

                    setGraphic(menuButton);

                    menuButton.getItems().get(0).setOnAction(event -> {

                        try {
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_InneDzialania/InneDzialaniaUczestnicyDodaj_Wyglad.fxml"));

                            Scene scene = new Scene(fxmlLoader.load());
                            InneDzialaniaUczestnicyKontroler controller = fxmlLoader.getController();
                            // The edit window receives the row's position from indexOf, which
                            // finds the first element equal to item. edytujUczestnika later
                            // replaces the list entry at that index.
                            controller.przekazObiekt(InneDzialaniaFormularzKontroler.this, uczestnicy.indexOf(item));

                            Stage stage = new Stage();

                            URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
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
                    }); // zdarzenie dla przycisku Edytuj

                    menuButton.getItems().get(1).setOnAction(event -> {

                        // Deletion depends on tryb. In DODAWANIE the row is only dropped from the
                        // list; in EDYTOWANIE the user must confirm and the database row is
                        // deleted first.
                        usunUczestnikaZBazy(item);
                    }); // zdarzenie dla przycisku Usuń

                }
            }
        });
        tabelaUczestnicy.setPlaceholder(new Label("Nie dodałeś uczestników"));
    }

    /**
     * Vehicle table set-up with the same pattern as the participants table: named property
     * columns, a row-object action column with an edit and delete menu, and a placeholder for the
     * empty list.
     */
    private void konfigurujTabelePojazdy() {

        kolumnaPojazdyNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaPojazdu"));
        kolumnaPojazdyKilometry.setCellValueFactory(new PropertyValueFactory<>("kilometry"));
        kolumnaPojazdyZuzytePaliwo.setCellValueFactory(new PropertyValueFactory<>("zuzytePaliwo"));
        kolumnaPojazdyUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));
        kolumnaPojazdyAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty<>(cellData.getValue()));
        tabelaPojazdy.setItems(pojazdy);
        kolumnaPojazdyAkcja.setCellFactory(column -> new TableCell<InneDzialaniePojazdFx, InneDzialaniePojazdFx>() {

            PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
            MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

            @Override
            protected void updateItem(InneDzialaniePojazdFx item, boolean empty) {
                super.updateItem(item, empty);

                if (empty) {
                    setGraphic(null);
                    return;
                }

                if (!empty) {

                    setGraphic(menuButton);

                    menuButton.getItems().get(0).setOnAction(event -> {

                        try {
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_InneDzialania/InneDzialaniaPojazdyDodaj_Wyglad.fxml"));

                            Scene scene = new Scene(fxmlLoader.load());
                            InneDzialaniaPojazdyKontroler controller = fxmlLoader.getController();
                            // Passes the vehicle's list position so the edit window can call
                            // edytujPojazd with the same index.
                            controller.przekazObiekt(InneDzialaniaFormularzKontroler.this, pojazdy.indexOf(item));

                            Stage stage = new Stage();

                            URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                            if (url == null) {
                                log.error("Resource not found. Aborting.");
                                System.exit(-1);
                            }
                            String css = url.toExternalForm();
                            scene.getStylesheets().add(css);

                            stage.setTitle("Edytuj Pojazd");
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

                        usunPojazdZBazy(item);

                    });
                }
            }
        });
        tabelaPojazdy.setPlaceholder(new Label("Nie dodałeś pojazdów"));
    }

    /**
     * Motor equipment table set-up with the same pattern. The operator column shows the combined
     * name that wyswietlTabeleSprzetSilnikowy builds from first name and surname.
     */
    private void konfigurujTabeleSprzetSilnikowy() {

        kolumnSprzetSilnikowyNazwaSprzetu.setCellValueFactory(new PropertyValueFactory<>("nazwaSprzetu"));
        kolumnSprzetSilnikowyObslugujacy.setCellValueFactory(new PropertyValueFactory<>("obslugujacyImieNazwisko"));
        kolumnSprzetSilnikowyCzasUzycia.setCellValueFactory(new PropertyValueFactory<>("czasUzycia"));
        kolumnSprzetSilnikowyZuzytePaliwo.setCellValueFactory(new PropertyValueFactory<>("zuzytePaliwo"));
        kolumnSprzetSilnikowyUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));
        kolumnSprzetSilnikowyAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty<>(cellData.getValue()));
        tabelaSprzetSilnikowy.setItems(cwiczeniaSprzetSilnikowy);
        kolumnSprzetSilnikowyAkcja.setCellFactory(column -> new TableCell<InneDzialanieSprzetSilnikowyFx, InneDzialanieSprzetSilnikowyFx>() {

            PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
            MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

            @Override
            protected void updateItem(InneDzialanieSprzetSilnikowyFx item, boolean empty) {
                super.updateItem(item, empty);

                if (empty) {
                    setGraphic(null);
                    return;
                }

                if (!empty) {

                    setGraphic(menuButton);

                    menuButton.getItems().get(0).setOnAction(event -> {

                        try {
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_InneDzialania/InneDzialaniaSprzetSilnikowyDodajc_Wyglad.fxml"));

                            Scene scene = new Scene(fxmlLoader.load());
                            InneDzialaniaSprzetSilnikowyKontroler controller = fxmlLoader.getController();
                            // The edit window opens in the motor equipment FXML and gets the row
                            // index, which it hands back to edytujSprzetSilnikowy.
                            controller.przekazObiekt(InneDzialaniaFormularzKontroler.this, cwiczeniaSprzetSilnikowy.indexOf(item));

                            Stage stage = new Stage();

                            URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                            if (url == null) {
                                log.error("Resource not found. Aborting.");
                                System.exit(-1);
                            }
                            String css = url.toExternalForm();
                            scene.getStylesheets().add(css);

                            stage.setTitle("Edytuj dodany sprzęt");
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

                        usunSprzetSilnikowyZBazy(item);
                    });

                }
            }
        });

        tabelaSprzetSilnikowy.setPlaceholder(new Label("Nie dodałeś sprzętu silnikowgo"));
    }

    /**
     * Hand equipment table set-up with the same pattern, showing name, piece count and remarks.
     */
    private void konfigurujTabeleSprzetReczny() {

        kolumnSprzetRecznyNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaSprzetu"));
        kolumnSprzetRecznyLiczbaSztuk.setCellValueFactory(new PropertyValueFactory<>("liczbaSztuk"));
        kolumnSprzetRecznyUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));
        kolumnSprzetRecznyAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty<>(cellData.getValue()));
        tabelaSprzetReczny.setItems(cwiczeniaSprzetReczny);
        kolumnSprzetRecznyAkcja.setCellFactory(column -> new TableCell<InneDzialanieSprzetRecznyFx, InneDzialanieSprzetRecznyFx>() {

            PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
            MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

            @Override
            protected void updateItem(InneDzialanieSprzetRecznyFx item, boolean empty) {
                super.updateItem(item, empty);

                if (empty) {
                    setGraphic(null);
                    return;
                }

                if (!empty) {

                    setGraphic(menuButton);

                    menuButton.getItems().get(0).setOnAction(event -> {

                        try {
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_InneDzialania/InneDzialaniaSprzetRecznyDodaj_Wyglad.fxml"));

                            Scene scene = new Scene(fxmlLoader.load());
                            InneDzialaniaSprzetRecznyKontroler controller = fxmlLoader.getController();
                            // The hand equipment edit window gets this form and the row index,
                            // which it hands back to edytujSprzetReczny.
                            controller.przekazObiekt(InneDzialaniaFormularzKontroler.this, cwiczeniaSprzetReczny.indexOf(item));

                            Stage stage = new Stage();

                            URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                            if (url == null) {
                                log.error("Resource not found. Aborting.");
                                System.exit(-1);
                            }
                            String css = url.toExternalForm();
                            scene.getStylesheets().add(css);

                            stage.setTitle("Edytuj Dodany Sprzęt");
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

                        usunSprzetRecznyZBazy(item);
                    });
                }
            }
        });

        tabelaSprzetReczny.setPlaceholder(new Label("Nie dodałeś sprzętu ręcznego"));
    }

    /**
     * Empties all four child lists. This runs first in initialize, so the tables start empty
     * before any data is loaded.
     */
    private void wyczyscListy() {

        uczestnicy.clear();
        cwiczeniaSprzetSilnikowy.clear();
        cwiczeniaSprzetReczny.clear();
        pojazdy.clear();

    }

    /**
     * Fills the kind combo box with the distinct names stored in SLOWNIK_CWICZENIA under
     * RODZAJ='RODZAJ' and preselects the first one. If the query fails, the error is logged and
     * the combo stays empty; selectFirst then selects nothing, and a later save fails validation
     * with the missing-kind message.
     */
    private void pobierzOpcjeWyboruZBazyDanych() {

        // Poniżej pobieram listę rodzajów z bazy danych i wypełniam nią
        // listę (combo) do wyboru
        List opcjeRodzaj = new ArrayList();
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String slownikRodzaj = "SELECT DISTINCT NAZWA from SLOWNIK_CWICZENIA WHERE RODZAJ='RODZAJ'";
            ResultSet rec = statement.executeQuery(slownikRodzaj);

            while (rec.next()) {

                String elementSlownika = rec.getString("NAZWA");
                opcjeRodzaj.add(elementSlownika);
            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
        // The items are added after the try block, so a failure part way through still adds the
        // names read before the error.
        wyborRodzaj.getItems().addAll(opcjeRodzaj);
        wyborRodzaj.getSelectionModel().selectFirst();
    }

    /**
     * Offers TAK and NIE for the statistics flag, with TAK preselected so the value is never null
     * on a first save.
     */
    private void opcjeStatystyka() {

        List opcjeStatystyka = new ArrayList();
        opcjeStatystyka.add("TAK");
        opcjeStatystyka.add("NIE");

        wyborStatystyka.getItems().addAll(opcjeStatystyka);
        wyborStatystyka.getSelectionModel().selectFirst();
    }

    /**
     * Sets up all four tables. This must run before przekazIdentyfikator loads any rows, because
     * the setItems calls connect the lists to their tables.
     */
    private void ustawieniaTabel() {

        konfigurujTabeleUczestnicy();
        konfigurujTabeleSprzetSilnikowy();
        konfigurujTabeleSprzetReczny();
        konfigurujTabelePojazdy();
    }

    /**
     * Both pickers start at the date Metody.getNowLocalDate returns. wyczyscFormularz calls this
     * again after a successful add.
     */
    private void ustawPoczatkoweDaty() {

        dataRozpoczecia.setValue(Metody.getNowLocalDate());
        dataZakonczenia.setValue(Metody.getNowLocalDate());
    }

    /**
     * Loads the header row whose id is already set on the model, copies the columns into the model
     * and then fills every form control from the model. If no row matches, the model keeps the
     * values it already had and the form shows those.
     */
    private void pobierzIWyswietlPodstawoweDaneInnegoDzialania() {

        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            // The id is concatenated into the SQL text; it is an int from the model, so the text
            // is just digits.
            String sqlAkcja = "SELECT *FROM CWICZENIA WHERE CWICZENIE_ID=" + inneDzialanieFx.getIdentyfikator();
            ResultSet resultSet = statement.executeQuery(sqlAkcja);

            if (resultSet.next()) {

                inneDzialanieFx.setIdentyfikator(resultSet.getInt("CWICZENIE_ID"));
                inneDzialanieFx.setNazwa(resultSet.getString("NAZWA"));
                inneDzialanieFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));
                inneDzialanieFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));
                inneDzialanieFx.setOpis(resultSet.getString("OPIS"));
                inneDzialanieFx.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));
                inneDzialanieFx.setStatystyka(resultSet.getString("STATYSTYKA"));
                inneDzialanieFx.setRodzaj(resultSet.getString("RODZAJ"));
                inneDzialanieFx.setArchiwum(resultSet.getString("ARCHIWUM"));
            }
            // Setting the name field also updates the model through the two-way binding, so nazwa
            // ends up the same from both sides.
            tekstNazwa.setText(inneDzialanieFx.getNazwa());
            labellNazwaDzialania.setText(inneDzialanieFx.getNazwa());
            wyborRodzaj.setValue(inneDzialanieFx.getRodzaj());
            // Each timestamp is split into three controls: a LocalDate for the picker and separate
            // hour and minute strings, produced by convertTimestampToGG and convertTimestampToMM.
            dataRozpoczecia.setValue(KonwerterDatyICzasu.convertTimestampToLocalDate(inneDzialanieFx.getCzasRozpoczecia()));
            tekstCzasRozpoczeciaGodziny.setText(KonwerterDatyICzasu.convertTimestampToGG(inneDzialanieFx.getCzasRozpoczecia()));
            tekstCzasRozpoczeciaMinuty.setText(KonwerterDatyICzasu.convertTimestampToMM(inneDzialanieFx.getCzasRozpoczecia()));
            dataZakonczenia.setValue(KonwerterDatyICzasu.convertTimestampToLocalDate(inneDzialanieFx.getCzasZakonczenia()));
            tekstCzasZakonczeniaGodziny.setText(KonwerterDatyICzasu.convertTimestampToGG(inneDzialanieFx.getCzasZakonczenia()));
            tekstCzasZakonczeniaMinuty.setText(KonwerterDatyICzasu.convertTimestampToMM(inneDzialanieFx.getCzasZakonczenia()));
            tekstNotatka.setText(inneDzialanieFx.getOpis());
            tekstCzasTrwania.setText(inneDzialanieFx.getCzasTrwania());
            // Setting a combo value works even for text that is not among the items, so a stored
            // kind missing from the dictionary still shows.
            wyborStatystyka.setValue(inneDzialanieFx.getStatystyka());

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Reads the participants of the current record and appends them to uczestnicy. The list is not
     * cleared here, so it relies on being empty beforehand, as initialize leaves it.
     */
    private void wyswietlTabeleUczestnicy() {

        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // The four tables are joined in the WHERE clause, which acts as an inner join: a
            // participant row without a matching firefighter or vehicle is left out. The start and
            // end columns join date() and time() with a space into text that
            // convertStringToTimestamp accepts. The quoted aliases keep their case and Polish
            // letters, and getString reads them back by exactly those names.
            String sql = "SELECT CWICZENIA_UCZESTNICY.UCZESTNIK_ID as identyfikator, STRAZACY.IMIE AS \"Imię\", "
                    + "STRAZACY.NAZWISKO AS \"Nazwisko\",CWICZENIA_UCZESTNICY.STRAZAK_ID as identyfikatorUczestnika,"
                    + "CWICZENIA_UCZESTNICY.POJAZD_ID identyfikatorPojazdu, CWICZENIA_UCZESTNICY.CWICZENIA_ID identyfikatorInnegoDzialania, "
                    + "date(CWICZENIA_UCZESTNICY.CZAS_ROZPOCZECIA) || ' ' || time(CWICZENIA_UCZESTNICY.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", "
                    + "date(CWICZENIA_UCZESTNICY.CZAS_ZAKONCZENIA) || ' ' || time(CWICZENIA_UCZESTNICY.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", "
                    + "CWICZENIA_UCZESTNICY.CZAS_TRWANIA as \"Czas udziału\", "
                    + "POJAZDY.NAZWA AS \"nazwaPojazdu\", "
                    + "CWICZENIA_UCZESTNICY.FUNKCJA as \"Funkcja\", "
                    + "CWICZENIA_UCZESTNICY.UWAGI as \"Uwagi\" from STRAZACY, CWICZENIA, CWICZENIA_UCZESTNICY, POJAZDY "
                    + "where CWICZENIA_UCZESTNICY.CWICZENIA_ID=" + inneDzialanieFx.getIdentyfikator()
                    + " AND CWICZENIA.CWICZENIE_ID=CWICZENIA_UCZESTNICY.CWICZENIA_ID "
                    + "AND STRAZACY.STRAZAK_ID = CWICZENIA_UCZESTNICY.STRAZAK_ID and CWICZENIA_UCZESTNICY.POJAZD_ID=POJAZDY.POJAZD_ID";
            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {

                final InneDzialanieUczestnikFx uczestnikInnegoDzialania = new InneDzialanieUczestnikFx();

                uczestnikInnegoDzialania.setIdentyfikator(resultSet.getInt("identyfikator"));
                uczestnikInnegoDzialania.setIdentyfikatorUczestnika(resultSet.getInt("identyfikatorUczestnika"));
                uczestnikInnegoDzialania.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                uczestnikInnegoDzialania.setIdentyfikatorInnegoDzialania(resultSet.getInt("identyfikatorInnegoDzialania"));
                // The display name is first name, a space and surname, so a null part shows as the
                // text "null".
                uczestnikInnegoDzialania.setImieNazwisko(resultSet.getString("Imię") + " " + resultSet.getString("Nazwisko"));
                uczestnikInnegoDzialania.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
                uczestnikInnegoDzialania.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
                uczestnikInnegoDzialania.setCzasUdzialu(resultSet.getString("Czas udziału"));
                uczestnikInnegoDzialania.setNazwaPojazdu(resultSet.getString("nazwaPojazdu"));
                uczestnikInnegoDzialania.setFunkcja(resultSet.getString("Funkcja"));
                uczestnikInnegoDzialania.setUwagi(resultSet.getString("Uwagi"));

                uczestnicy.add(uczestnikInnegoDzialania);
            }
            tabelaUczestnicy.setItems(uczestnicy);

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

    }

    /**
     * Loads the motor equipment rows of the current record into cwiczeniaSprzetSilnikowy. The join
     * through OBSLUGUJACY_ID means rows whose operator has no firefighter record are not returned.
     */
    private void wyswietlTabeleSprzetSilnikowy() {

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT CWICZENIA_SPRZET.SPRZET_CWICZENIE_ID as identyfikator, CWICZENIA_SPRZET.SPRZET_ID as identyfikatorSprzetu, "
                    + "CWICZENIA_SPRZET.CWICZENIA_ID as identyfikatorInnegoDzialania, SPRZET.NAZWA AS \"nazwaSprzetu\", "
                    + "STRAZACY.imie AS \"Imię\", STRAZACY.NAZWISKO as \"Nazwisko\", CWICZENIA_SPRZET.CZAS_UZYCIA as \"Czas użycia\", "
                    + "CWICZENIA_SPRZET.ZUZYCIE_PALIWA as \"Zużycie paliwa\", CWICZENIA_SPRZET.uwagi as uwagi, CWICZENIA_SPRZET.OBSLUGUJACY_ID as identyfikatorObslugujacego "
                    + "FROM STRAZACY, CWICZENIA, SPRZET, CWICZENIA_SPRZET where CWICZENIA.CWICZENIE_ID=" + inneDzialanieFx.getIdentyfikator()
                    + " AND SPRZET.SPRZET_ID=CWICZENIA_SPRZET.SPRZET_ID and CWICZENIA.CWICZENIE_ID=CWICZENIA_SPRZET.CWICZENIA_ID AND STRAZACY.STRAZAK_ID = CWICZENIA_SPRZET.OBSLUGUJACY_ID";
            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {

                // The local variable has the same name as the field, which is why the list is
                // reached through this.cwiczeniaSprzetSilnikowy below.
                InneDzialanieSprzetSilnikowyFx cwiczeniaSprzetSilnikowy = new InneDzialanieSprzetSilnikowyFx();

                cwiczeniaSprzetSilnikowy.setIdentyfikator(resultSet.getInt("identyfikator"));
                cwiczeniaSprzetSilnikowy.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
                cwiczeniaSprzetSilnikowy.setIdentyfikatorInnegoDzialania(resultSet.getInt("identyfikatorInnegoDzialania"));
                cwiczeniaSprzetSilnikowy.setIdentyfikatorObslugujacego(resultSet.getInt("identyfikatorObslugujacego"));
                cwiczeniaSprzetSilnikowy.setNazwaSprzetu(resultSet.getString("nazwaSprzetu"));
                cwiczeniaSprzetSilnikowy.setObslugujacyImieNazwisko(resultSet.getString("Imię") + " " + resultSet.getString("Nazwisko"));
                cwiczeniaSprzetSilnikowy.setCzasUzycia(resultSet.getString("Czas użycia"));
                cwiczeniaSprzetSilnikowy.setZuzytePaliwo(resultSet.getString("Zużycie paliwa"));
                cwiczeniaSprzetSilnikowy.setUwagi(resultSet.getString("uwagi"));

                this.cwiczeniaSprzetSilnikowy.add(cwiczeniaSprzetSilnikowy);
            }
            tabelaSprzetSilnikowy.setItems(this.cwiczeniaSprzetSilnikowy);

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

    }

    /**
     * Loads the hand equipment rows of the current record: equipment name, ids, the piece count
     * read as an int, and remarks. The rows are appended to cwiczeniaSprzetReczny.
     */
    private void wyswietlTabeleSprzetReczny() {

        Connection connection = null;

        // SQL do wyświetlenia pobrania z bazy danych i wyświetlenia
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            final Statement statement = connection.createStatement();
            final String sql = "SELECT CWICZENIA_SPRZET_RECZNY.SPRZET_CWICZENIA_ID as identyfikator, SPRZET.NAZWA AS \"nazwaSprzetu\", "
                    + "CWICZENIA_SPRZET_RECZNY.SPRZET_ID as identyfikatorSprzetu, CWICZENIA_SPRZET_RECZNY.CWICZENIE_ID as identyfikatorInnegoDzialania, "
                    + "CWICZENIA_SPRZET_RECZNY.SZTUK as \"Użyto sztuk\", CWICZENIA_SPRZET_RECZNY.uwagi as \"Uwagi\" FROM CWICZENIA, "
                    + "SPRZET, CWICZENIA_SPRZET_RECZNY where CWICZENIA.CWICZENIE_ID=" + inneDzialanieFx.getIdentyfikator()
                    + " AND SPRZET.SPRZET_ID=CWICZENIA_SPRZET_RECZNY.SPRZET_ID and CWICZENIA.CWICZENIE_ID=CWICZENIA_SPRZET_RECZNY.CWICZENIE_ID";
            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {

                final InneDzialanieSprzetRecznyFx cwiczeniaSprzetReczny = new InneDzialanieSprzetRecznyFx();
                cwiczeniaSprzetReczny.setIdentyfikator(resultSet.getInt("identyfikator"));
                cwiczeniaSprzetReczny.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
                cwiczeniaSprzetReczny.setIdentyfikatorInnegoDzialania(resultSet.getInt("identyfikatorInnegoDzialania"));
                cwiczeniaSprzetReczny.setNazwaSprzetu(resultSet.getString("nazwaSprzetu"));
                // getInt returns 0 for a SQL NULL piece count, so such a row shows 0 pieces.
                cwiczeniaSprzetReczny.setLiczbaSztuk(resultSet.getInt("Użyto sztuk"));
                cwiczeniaSprzetReczny.setUwagi(resultSet.getString("Uwagi"));

                this.cwiczeniaSprzetReczny.add(cwiczeniaSprzetReczny);
            }
            tabelaSprzetReczny.setItems(this.cwiczeniaSprzetReczny);

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

    }

    /**
     * Loads the vehicles of the current record. The operational number is kept on each row object,
     * even though no table column shows it; kilometres are read as an int, and a NULL becomes 0.
     */
    private void wyswietlTabelePojazdy() {

        Connection connection = null;

        // SQL do wyświetlenia pobrania z bazy danych i wyświetlenia
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            final Statement statement = connection.createStatement();
            final String sql = "SELECT CWICZENIA_POJAZDY.CWICZENIA_POJAZDY_ID as identyfikator, POJAZDY.NAZWA AS \"nazwaPojazdu\", "
                    + "POJAZDY.NR_OPERACYJNY AS \"Nr operacyjny\", CWICZENIA_POJAZDY.LICZBA_KILOMETROW as \"Kilometry\", "
                    + "CWICZENIA_POJAZDY.ZUZYCIE_PALIWA_OBLICZONE as \"Zuzycie paliwa\", CWICZENIA_POJAZDY.UWAGI as \"Uwagi\", "
                    + "CWICZENIA_POJAZDY.CWICZENIE_ID as \"identyfikatorInnegoDzialania\", CWICZENIA_POJAZDY.POJAZD_ID as \"identyfikatorPojazdu\" "
                    + "FROM POJAZDY, CWICZENIA, CWICZENIA_POJAZDY "
                    + "where CWICZENIA.CWICZENIE_ID=" + inneDzialanieFx.getIdentyfikator()
                    + " AND POJAZDY.POJAZD_ID=CWICZENIA_POJAZDY.POJAZD_ID and CWICZENIA.CWICZENIE_ID=CWICZENIA_POJAZDY.CWICZENIE_ID ";
            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {

                final InneDzialaniePojazdFx pojazdWInnymDzialaniu = new InneDzialaniePojazdFx();
                pojazdWInnymDzialaniu.setIdentyfikator(resultSet.getInt("identyfikator"));
                pojazdWInnymDzialaniu.setNazwaPojazdu(resultSet.getString("nazwaPojazdu"));
                pojazdWInnymDzialaniu.setNumerOperacyjnyPojazdu(resultSet.getString("Nr operacyjny"));
                pojazdWInnymDzialaniu.setKilometry(resultSet.getInt("Kilometry"));
                pojazdWInnymDzialaniu.setZuzytePaliwo(resultSet.getString("Zuzycie paliwa"));
                pojazdWInnymDzialaniu.setUwagi(resultSet.getString("Uwagi"));
                pojazdWInnymDzialaniu.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                pojazdWInnymDzialaniu.setIdentyfikatorInnegoDzialania(resultSet.getInt("identyfikatorInnegoDzialania"));

                this.pojazdy.add(pojazdWInnymDzialaniu);
            }
            tabelaPojazdy.setItems(pojazdy);

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

    }

    /**
     * Save entry point for both buttons. It checks the name, both date and time groups and the
     * kind, colouring each label red or black. Then either all values go into the model and to the
     * insert or update path chosen by tryb, or one error alert lists every missing item. flagaBlad
     * stays true only when no check failed.
     */
    private void edytujInneDzialanie() {

        boolean flagaBlad = true;
        String komunikatBledu = "";

        // The name check only catches an empty string. A name made of spaces passes.
        if ("".equals(tekstNazwa.getText())) {
            labelNazwa.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            // Messages accumulate one per line. Example: an empty name and an empty start minute
            // field produce the two lines for the name and for the start time, in that order.
            komunikatBledu = komunikatBledu + "- Określ nazwę " + System.lineSeparator();
        } else {
            labelNazwa.setTextFill(Color.web("#000000"));
        }

        // The time fields accept digits only and at most two characters, but an empty field must
        // still be caught here. Otherwise the timestamp text would have an empty hour or minute
        // part.
        if ("".equals(tekstCzasRozpoczeciaGodziny.getText()) || "".equals(tekstCzasRozpoczeciaMinuty.getText()) || dataRozpoczecia.getValue() == null) {
            labelCzasRozpoczecia.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ czas rozpoczęcia " + System.lineSeparator();
        } else {
            labelCzasRozpoczecia.setTextFill(Color.web("#000000"));
        }

        if ("".equals(tekstCzasZakonczeniaGodziny.getText()) || "".equals(tekstCzasZakonczeniaMinuty.getText()) || dataZakonczenia.getValue() == null) {
            labelCzasZakonczenia.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ czas zakończenia " + System.lineSeparator();
        } else {
            labelCzasZakonczenia.setTextFill(Color.web("#000000"));
        }

        if (wyborRodzaj.getValue() == null) {
            labelRodzaj.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ rodzaj " + System.lineSeparator();
        } else {
            labelRodzaj.setTextFill(Color.web("#000000"));
        }

        if (flagaBlad == true) {

            labelBlad.setText("");

            // pozyskuję dane z formularza
            String daneNazwa = tekstNazwa.getText();
            String daneRodzaj = wyborRodzaj.getValue();

            String daneCzasRozpoczecia = dataRozpoczecia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            daneCzasRozpoczecia = daneCzasRozpoczecia + " " + tekstCzasRozpoczeciaGodziny.getText() + ":"
                    + tekstCzasRozpoczeciaMinuty.getText() + ".00";
            String daneCzasZakonczenia = dataZakonczenia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            daneCzasZakonczenia = daneCzasZakonczenia + " " + tekstCzasZakonczeniaGodziny.getText() + ":"
                    + tekstCzasZakonczeniaMinuty.getText() + ".00";

            String daneCzasTrwania = tekstCzasTrwania.getText();
            String daneStatystyka = wyborStatystyka.getValue();
            String daneNotatka = tekstNotatka.getText();

            inneDzialanieFx.setNazwa(daneNazwa);
            inneDzialanieFx.setRodzaj(daneRodzaj);
            inneDzialanieFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(daneCzasRozpoczecia));
            inneDzialanieFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(daneCzasZakonczenia));
            inneDzialanieFx.setCzasTrwania(daneCzasTrwania);
            inneDzialanieFx.setStatystyka(daneStatystyka);
            inneDzialanieFx.setOpis(daneNotatka);

            // Only the exact string DODAWANIE inserts; every other tryb value takes the update
            // path.
            if (tryb.equals("DODAWANIE")) {
                dodajDoBazyDanych();
            } else {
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
     * Runs the model's own update query for the header only. Child rows are not touched here,
     * because in EDYTOWANIE each child change was already written when it was made. On success it
     * shows the saved alert, raises the shared refresh flag in Stale and allows zatwierdzIZamknij
     * to close.
     */
    private void zaktualizujWBazieDanych() {

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            statement.execute(inneDzialanieFx.getUpdateQuery());
            Metody.wyswietlAlertZapisanoDane();
            // Raises a static flag shared through Stale. It is left set here, and this controller
            // never resets it.
            Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
            flagaZamknijOkno = true;
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

    }

    /**
     * Inserts the header and all children as one unit. Auto-commit is switched off, the header
     * insert returns its generated key, and each child in the four lists gets that key as its
     * parent id before its own insert. A commit at the end makes everything visible at once.
     */
    private void dodajDoBazyDanych() {

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            connection.setAutoCommit(false);
            statement = connection.createStatement();
            // inne działanie
            statement.execute(inneDzialanieFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
            ResultSet resultSet = statement.getGeneratedKeys();
            // Stays 0 if the driver returns no generated key; every child would then be given
            // parent id 0.
            int identyfikatorPozycji = 0;

            if (resultSet.next()) {
                identyfikatorPozycji = resultSet.getInt(1);
            }

            // uczestnicy

            for (int i = 0; i < uczestnicy.size(); i++) {
                // The parent id must be set on the child before getInsertQuery is called, since
                // the query is built from the object's current fields.
                uczestnicy.get(i).setIdentyfikatorInnegoDzialania(identyfikatorPozycji);
                statement.execute(uczestnicy.get(i).getInsertQuery());
            }

            // Sprzęt silnikowy
            for (int i = 0; i < cwiczeniaSprzetSilnikowy.size(); i++) {
                cwiczeniaSprzetSilnikowy.get(i).setIdentyfikatorInnegoDzialania(identyfikatorPozycji);
                statement.execute(cwiczeniaSprzetSilnikowy.get(i).getInsertQuery());
            }

            // Sprzęt ręczny
            for (int i = 0; i < cwiczeniaSprzetReczny.size(); i++) {
                cwiczeniaSprzetReczny.get(i).setIdentyfikatorInnegoDzialania(identyfikatorPozycji);
                statement.execute(cwiczeniaSprzetReczny.get(i).getInsertQuery());
            }

            // Pojazdy
            for (int i = 0; i < pojazdy.size(); i++) {
                pojazdy.get(i).setIdentyfikatorInnegoDzialania(identyfikatorPozycji);
                statement.execute(pojazdy.get(i).getInsertQuery());

            }
            // The commit comes after the last vehicle insert. An exception in any earlier insert
            // skips it and leads to the rollback in finally.
            connection.commit();

            Metody.wyswietlAlertZapisanoDane();
            // Resetting the form after a successful add leaves it ready for the next record; the
            // four lists are cleared as well.
            wyczyscFormularz();
            Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
            flagaZamknijOkno = true;

        } catch (SQLException s) {
            log.error(s);
            // Only SQL errors are shown to the user, with the driver's message on a second line.
            // Other exceptions are only logged.
            OknoDialogowe.errorDialog("Błąd! nie udało się zapisać działania" + System.lineSeparator() + s.getMessage());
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
     * Resets every header control and all four lists after a successful insert. The kind combo
     * loses its selection, so the next save fails validation until a kind is chosen again. The
     * statistics combo keeps its value.
     */
    private void wyczyscFormularz() {

        wyborRodzaj.getSelectionModel().clearSelection();
        // The pickers are set to null first and then filled again by ustawPoczatkoweDaty, so both
        // end at today's date rather than at the saved dates.
        dataRozpoczecia.setValue(null);
        dataZakonczenia.setValue(null);
        ustawPoczatkoweDaty();
        tekstCzasRozpoczeciaGodziny.clear();
        tekstCzasZakonczeniaGodziny.clear();
        tekstCzasRozpoczeciaMinuty.clear();
        tekstCzasZakonczeniaMinuty.clear();
        tekstNazwa.clear();
        tekstNotatka.clear();
        tekstCzasTrwania.clear();
        labellNazwaDzialania.setText("");
        wyczyscTabele();

    }

    /**
     * Same effect as wyczyscListy: all four child lists are emptied, and because they are the
     * tables' items, the tables show empty at once.
     */
    private void wyczyscTabele() {

        uczestnicy.clear();
        cwiczeniaSprzetSilnikowy.clear();
        cwiczeniaSprzetReczny.clear();
        pojazdy.clear();
    }

    /**
     * Applies input rules and styling. The four time fields take at most two characters each, and
     * only digits through the pattern "[1234567890]*", which also accepts an empty field. The
     * buttons get CSS ids, with all four add buttons sharing one. The date editors open a custom
     * date-entry window on mouse press.
     */
    private void ustawStyle() {
        SpinnerValueFactory<Integer> valueFactoryWysokosc = new SpinnerValueFactory.IntegerSpinnerValueFactory(0, 100, 0);

        Metody.dodajLimitZnakow(tekstCzasRozpoczeciaGodziny, 2);
        Metody.dodajLimitZnakow(tekstCzasRozpoczeciaMinuty, 2);
        Metody.dodajLimitZnakow(tekstCzasZakonczeniaGodziny, 2);
        Metody.dodajLimitZnakow(tekstCzasZakonczeniaMinuty, 2);

        przyciskZatwierdz.setId("przycisk-zatwierdz");
        przyciskZatwierdzIZamknij.setId("przycisk-zatwierdz-zamknij");
        przyciskDodajPojazd.setId("przycisk-dodaj-szkolenie-parametr");
        przyciskDodajSprzetReczny.setId("przycisk-dodaj-szkolenie-parametr");
        przyciskDodajSprzetSilnikowy.setId("przycisk-dodaj-szkolenie-parametr");
        przyciskDodajUczestnika.setId("przycisk-dodaj-szkolenie-parametr");

        // The pattern allows zero or more digits, so clearing a field is allowed, and
        // edytujInneDzialanie catches the empty value.
        Metody.walidacjaPolaTekstowego(tekstCzasRozpoczeciaGodziny, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstCzasRozpoczeciaMinuty, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstCzasZakonczeniaGodziny, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstCzasZakonczeniaMinuty, "[1234567890]*");

        // A mouse press on the picker's text editor opens OknoWprowadzeniaDaty for that picker, in
        // place of typing directly.
        dataRozpoczecia.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataRozpoczecia);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });

        dataZakonczenia.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataZakonczenia);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });
    }

    /**
     * In DODAWANIE the participant exists only in the list, so removing it needs no confirmation
     * or query. In EDYTOWANIE the user must confirm, the delete query runs, and the row leaves the
     * list only after the query succeeded; on an exception it stays.
     */
    private void usunUczestnikaZBazy(InneDzialanieUczestnikFx inneDzialanieUczestnikFx) {

        if (tryb.equals("DODAWANIE")) {
            uczestnicy.remove(inneDzialanieUczestnikFx);
        } else if (tryb.equals("EDYTOWANIE")) {

            if (Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji() == true) {

                try {
                    final Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    final Statement statement = connection.createStatement();
                    statement.execute(inneDzialanieUczestnikFx.getDeleteQuery());
                    // Usuń z listy dane
                    uczestnicy.remove(inneDzialanieUczestnikFx);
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
     * Same rules as usunUczestnikaZBazy, for a motor equipment row: the list only in DODAWANIE,
     * and a confirmed database delete before the list removal in EDYTOWANIE.
     */
    private void usunSprzetSilnikowyZBazy(InneDzialanieSprzetSilnikowyFx inneDzialanieSprzetSilnikowyFx) {

        if (tryb.equals("DODAWANIE")) {
            cwiczeniaSprzetSilnikowy.remove(inneDzialanieSprzetSilnikowyFx);
        } else if (tryb.equals("EDYTOWANIE")) {

            if (Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji() == true) {

                Connection connection = null;

                try {
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    final Statement statement = connection.createStatement();
                    statement.execute(inneDzialanieSprzetSilnikowyFx.getDeleteQuery());
                    cwiczeniaSprzetSilnikowy.remove(inneDzialanieSprzetSilnikowyFx);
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
     * Same rules for a hand equipment row. remove drops the first element equal to the given
     * object.
     */
    private void usunSprzetRecznyZBazy(InneDzialanieSprzetRecznyFx inneDzialanieSprzetRecznyFx) {

        if (tryb.equals("DODAWANIE")) {
            cwiczeniaSprzetReczny.remove(inneDzialanieSprzetRecznyFx);
        } else if (tryb.equals("EDYTOWANIE")) {

            if (Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji() == true) {

                Connection connection = null;

                try {
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    final Statement statement = connection.createStatement();
                    statement.execute(inneDzialanieSprzetRecznyFx.getDeleteQuery());
                    cwiczeniaSprzetReczny.remove(inneDzialanieSprzetRecznyFx);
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
     * Same rules for a vehicle row. A tryb other than DODAWANIE or EDYTOWANIE makes this method do
     * nothing.
     */
    private void usunPojazdZBazy(InneDzialaniePojazdFx inneDzialaniePojazdFx) {

        if (tryb.equals("DODAWANIE")) {
            pojazdy.remove(inneDzialaniePojazdFx);
        } else if (tryb.equals("EDYTOWANIE")) {

            if (Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji() == true) {

                Connection connection = null;

                try {
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    final Statement statement = connection.createStatement();
                    statement.execute(inneDzialaniePojazdFx.getDeleteQuery());
                    pojazdy.remove(inneDzialaniePojazdFx);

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
     * Turns the form into edit mode for an existing record. It must be called after FXML loading,
     * when initialize has already wired the tables and emptied the lists, and only once: each load
     * appends to the lists, so a second call would show every row twice. The id set on the model
     * is what all five loading queries filter on.
     */
    public void przekazIdentyfikator(int identyfikator) {
        // Dzięki tej metodzie dane są przekazywane z okna bierzącego do okna formularza
        tryb = "EDYTOWANIE";
        // zapisuję w bindownym obiekcie identyfikator innego działania
        inneDzialanieFx.setIdentyfikator(identyfikator);
        // Pobieram i wyświetlam dane na podstawie przekazanego identyfikatora
        pobierzIWyswietlPodstawoweDaneInnegoDzialania();
        // wyświetlam uczestników, sprzęt i pojazdy innego działania

        wyswietlTabeleUczestnicy();
        wyswietlTabeleSprzetSilnikowy();
        wyswietlTabeleSprzetReczny();
        wyswietlTabelePojazdy();
    }

    /**
     * The FXMLLoader calls this while loading, before any opener can call przekazIdentyfikator.
     * The order matters: the lists are emptied before the tables are bound to them, and the
     * starting dates are set before the input rules are added.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {

        wyczyscListy();
        pobierzOpcjeWyboruZBazyDanych();
        opcjeStatystyka();
        ustawieniaTabel();
        ustawPoczatkoweDaty();
        ustawStyle();
        binding();
    }

    /**
     * Two-way binding, so typing changes the model's nazwa and setNazwa changes the field. It is
     * bound to the model present during initialize.
     */
    private void binding() {

        inneDzialanieFx.nazwaProperty().bindBidirectional(tekstNazwa.textProperty());
    }

    public String getTryb() {
        return tryb;
    }

    /**
     * Changes where saves and child changes go, without loading any data. przekazIdentyfikator is
     * the path that sets EDYTOWANIE together with loading the record.
     */
    public void setTryb(String tryb) {
        this.tryb = tryb;
    }

    /**
     * Package-private access to the shared header model for the child windows in this package.
     */
    InneDzialanieFx getInneDzialanieFx() {
        return inneDzialanieFx;
    }

    public void setInneDzialanieFx(InneDzialanieFx inneDzialanieFx) {
        this.inneDzialanieFx = inneDzialanieFx;
    }

    // Poniżej metody pracy na listach w tym innym działaniu
    // Dział uczestnicy
    public InneDzialanieUczestnikFx getUczestnik(int index) {

        // Throws IndexOutOfBoundsException for an index outside the list. The edit windows get a
        // valid index from indexOf on an existing row.
        return uczestnicy.get(index);
    }

    /**
     * Called back by the participant window. The object is always appended to the list. In
     * EDYTOWANIE its insert query also runs at once, and the generated key is stored back on the
     * object, or 0 if none is returned.
     */
    public void dodajUczestnika(InneDzialanieUczestnikFx inneDzialanieUczestnikFx) {
        // W trybie dodawania uczestnicy trafiają tylko do listy, a do bazy danych są zapisywani dopiero razem z całym innym działaniem

        uczestnicy.add(inneDzialanieUczestnikFx);

        if (tryb.equals("EDYTOWANIE")) {
            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(inneDzialanieUczestnikFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
                ResultSet resultSet = statement.getGeneratedKeys();
                int identyfikatorPozycji = 0;

                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                }
                inneDzialanieUczestnikFx.setIdentyfikator(identyfikatorPozycji);

                Metody.wyswietlAlertZapisanoDane();

            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    /**
     * Replaces the participant at the given position with the edited object, then in EDYTOWANIE
     * runs that object's update query. The index comes from indexOf in the table's edit action.
     */
    public void edytujUczestnika(int index, InneDzialanieUczestnikFx inneDzialanieUczestnikFx) {

        uczestnicy.set(index, inneDzialanieUczestnikFx);

        if (tryb.equals("EDYTOWANIE")) {

            Connection connection = null;
            Statement statement = null;

            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(inneDzialanieUczestnikFx.getUpdateQuery());
                Metody.wyswietlAlertZapisanoDane();

            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    // Dział wyliczenia sprzętu silnikowego
    InneDzialanieSprzetSilnikowyFx getSprzetSilnikowy(int index) {

        // Returns the motor equipment row at the given position. The index must lie within the
        // list.
        return cwiczeniaSprzetSilnikowy.get(index);
    }

    /**
     * Called back by the motor equipment window. It always appends to the list, and in EDYTOWANIE
     * it also inserts the row and stores the generated key on the object, or 0 if none is
     * returned.
     */
    void dodajSprzetSilnikowy(InneDzialanieSprzetSilnikowyFx inneDzialanieSprzetSilnikowyFx) {
        // W trybie dodawania sprzęt trafia tylko do listy, a do bazy danych jest zapisywany dopiero razem z całym innym działaniem

        cwiczeniaSprzetSilnikowy.add(inneDzialanieSprzetSilnikowyFx);

        if (tryb.equals("EDYTOWANIE")) {

            Connection connection = null;
            Statement statement = null;

            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(inneDzialanieSprzetSilnikowyFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
                ResultSet resultSet = statement.getGeneratedKeys();
                int identyfikatorPozycji = 0;
                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                }
                inneDzialanieSprzetSilnikowyFx.setIdentyfikator(identyfikatorPozycji);
                Metody.wyswietlAlertZapisanoDane();

            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }

        }
    }

    /**
     * Puts the edited object at the same list position, then in EDYTOWANIE writes it with its
     * update query.
     */
    void edytujSprzetSilnikowy(int index, InneDzialanieSprzetSilnikowyFx inneDzialanieSprzetSilnikowyFx) {

        cwiczeniaSprzetSilnikowy.set(index, inneDzialanieSprzetSilnikowyFx);

        if (tryb.equals("EDYTOWANIE")) {

            Connection connection = null;
            Statement statement = null;

            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(inneDzialanieSprzetSilnikowyFx.getUpdateQuery());
                Metody.wyswietlAlertZapisanoDane();

            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    // Dział Wyliczenia dla sprzętu ręcznego

    InneDzialanieSprzetRecznyFx getSprzetReczny(int index) {

        // Returns the hand equipment row at the given index. An index out of range throws.
        return cwiczeniaSprzetReczny.get(index);

    }

    /**
     * Called back by the hand equipment window. It appends to the list, and in EDYTOWANIE it
     * inserts the row at once and stores the generated key on the object.
     */
    void dodajSprzetReczny(InneDzialanieSprzetRecznyFx inneDzialanieSprzetRecznyFx) {

        cwiczeniaSprzetReczny.add(inneDzialanieSprzetRecznyFx);

        if (tryb.equals("EDYTOWANIE")) {

            Connection connection = null;
            Statement statement = null;

            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(inneDzialanieSprzetRecznyFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
                ResultSet resultSet = statement.getGeneratedKeys();
                int identyfikatorPozycji = 0;
                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                }
                inneDzialanieSprzetRecznyFx.setIdentyfikator(identyfikatorPozycji);
                Metody.wyswietlAlertZapisanoDane();

            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    /**
     * Replaces the hand equipment row at the index, then in EDYTOWANIE runs the object's update
     * query and shows the saved alert.
     */
    void edytujSprzetReczny(int index, InneDzialanieSprzetRecznyFx inneDzialanieSprzetRecznyFx) {

        cwiczeniaSprzetReczny.set(index, inneDzialanieSprzetRecznyFx);

        if (tryb.equals("EDYTOWANIE")) {

            Connection connection = null;
            Statement statement = null;

            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(inneDzialanieSprzetRecznyFx.getUpdateQuery());
                Metody.wyswietlAlertZapisanoDane();

            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    // Dział pojazdy isniejące dla innego działania
    public InneDzialaniePojazdFx getPojazd(int index) {

        // Returns the vehicle at the given position for the vehicle edit window. The index must be
        // valid.
        return pojazdy.get(index);
    }

    /**
     * Called back by the vehicle window. It always appends, and in EDYTOWANIE it inserts at once
     * and keeps the generated key on the object, or 0 without one.
     */
    void dodajPojazd(InneDzialaniePojazdFx inneDzialaniePojazdFx) {

        pojazdy.add(inneDzialaniePojazdFx);

        if (tryb.equals("EDYTOWANIE")) {

            Connection connection = null;
            Statement statement = null;

            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(inneDzialaniePojazdFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
                ResultSet resultSet = statement.getGeneratedKeys();
                int identyfikatorPozycji = 0;
                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                }
                inneDzialaniePojazdFx.setIdentyfikator(identyfikatorPozycji);
                Metody.wyswietlAlertZapisanoDane();

            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    /**
     * Replaces the vehicle at the index, then in EDYTOWANIE writes the change with the object's
     * update query.
     */
    public void edytujPojazd(int index, InneDzialaniePojazdFx inneDzialaniePojazdFx) {

        pojazdy.set(index, inneDzialaniePojazdFx);

        if (tryb.equals("EDYTOWANIE")) {

            Connection connection = null;
            Statement statement = null;

            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(inneDzialaniePojazdFx.getUpdateQuery());

                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }

        }
    }
}
