package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy;

import java.awt.Desktop;
import java.io.ByteArrayOutputStream;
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
import java.time.LocalDate;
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
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Alert.AlertType;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar.ButtonData;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ChoiceDialog;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.Tab;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputDialog;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.stage.FileChooser;
import javafx.stage.FileChooser.ExtensionFilter;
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
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakBadanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakKontaktFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakOdznaczenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakPrzebiegSluzbyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakSzkolenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakWymiaryFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Pliki.StrazakPlikFx;
import pl.zaldetec.Moduly.Moduly_Pozostale.Proste_Moduly.PodgladZdjeciaKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Kontroler formularza dodawania/edycji strażaka.
 * Po przekazaniu identyfikatora ("przekazIdentyfikator") zmienia tryb na "EDYTOWANIE".
 */
public class StrazacyFormularzKontroler implements Initializable {
    /**
     * Class-wide log4j logger; most database and file failures in this controller are only logged
     * here, with no message to the user.
     */
    private static final Logger log = Logger.getLogger(StrazacyFormularzKontroler.class);
    
    /**
     * Compared by string equality everywhere: "DODAWANIE" sends a save to dodajDoBazyDanych and
     * keeps child-list changes in memory, any other value sends a save to zaktualizujWBazieDanych
     * and makes the add and edit callbacks write at once. The delete helpers test for "EDYTOWANIE"
     * explicitly, so a third value would make them do nothing.
     */
    private String tryb = "DODAWANIE"; // możliwe wartości: "DODAWANIE", "EDYTOWANIE"
    /**
     * Main record model; its identifier is the key used by every STRAZAK_ID filter in this class,
     * set by przekazIdentyfikator in edit mode or from the generated key after an insert. Its
     * first name and surname are bound both ways to the text fields in binding().
     */
    private StrazakFx strazakFx = new StrazakFx();
    /**
     * Contact model; in edit mode its own row id is looked up by STRAZAK_ID just before each
     * update, since loading does not keep it.
     */
    private StrazakKontaktFx strazakKontakt = new StrazakKontaktFx();
    /**
     * Dimensions model; handled like the contact model, with its row id looked up by STRAZAK_ID
     * before each update.
     */
    private StrazakWymiaryFx strazakWymiary = new StrazakWymiaryFx();
    /**
     * Backing list of the trainings table; in add mode it holds entries not yet in the database,
     * in edit mode it mirrors rows already stored.
     */
    private ObservableList<StrazakSzkolenieFx> szkolenia = FXCollections.observableArrayList();
    /**
     * Backing list of the decorations table, with the same add-mode and edit-mode roles as the
     * trainings list.
     */
    private ObservableList<StrazakOdznaczenieFx> odznaczenia = FXCollections.observableArrayList();
    /**
     * Backing list of the medical exams table, with the same add-mode and edit-mode roles as the
     * trainings list.
     */
    private ObservableList<StrazakBadanieFx> badania = FXCollections.observableArrayList();
    /**
     * Backing list of the service history table, with the same add-mode and edit-mode roles as the
     * trainings list.
     */
    private ObservableList<StrazakPrzebiegSluzbyFx> przebiegiSluzby = FXCollections.observableArrayList();
    /**
     * Backing list of the files table; entries added in add mode carry a path on disk, and the
     * file's bytes are read from that path only when the entry is inserted into SQLite.
     */
    private ObservableList<StrazakPlikFx> pliki = FXCollections.observableArrayList();
    
    /**
     * Set to false by zatwierdzIZamknij before saving and to true only at the end of a save that
     * got through, so the window closes only after a save that completed.
     */
    private boolean flagaZamknijOkno = false;

    /**
     * Raw bytes of the photo to store; null until a photo is chosen, in which case the stored
     * image falls back to the default file when a photo row is inserted.
     */
    private byte[] zdjecieStrazaka = null;
    /**
     * File extension stored next to the photo bytes in the FORMAT column; set from the chosen file
     * or to "jpg" when the default image is used.
     */
    private String formatPliku;
    /**
     * Set once a photo file has been read completely; while true every save in edit mode runs an
     * UPDATE of the photo row.
     */
    private boolean zmienionoZdjecie = false;
    private boolean flagaNieDodanoWczesniejZdjecia = false;   // flaga używana do rozpoznania, czy nowe zdjęcie jest dodawane/edytowane
    

    @FXML
    private AnchorPane panelDaneOsobowe;

    @FXML
    private Tab tabStrazackie;

    @FXML
    private TextField tekstImie;

    @FXML
    private TextField tekstDrugieImie;

    @FXML
    private TextField tekstNazwisko;

    @FXML
    private DatePicker dataUrodzenia;

    @FXML
    private TextField tekstPesel;

    @FXML
    private TextField tekstImieOjca;

    /**
     * Declared as a raw ComboBox, so its value comes back as Object and is cast to String in
     * zatwierdzZmiany.
     */
    @FXML
    private ComboBox wyborPlec;

    @FXML
    private ComboBox wyborWyksztalcenie;

    @FXML
    private ImageView ramkaZdjecia;

    @FXML
    private Button przyciskWybierzZdjecie;

    @FXML
    private TextField tekstNrTel1;

    @FXML
    private TextField tekstNrTel2;

    @FXML
    private TextField tekstNrStacjonarny;

    @FXML
    private TextField tekstEMail;

    @FXML
    private TextField tekstNrKonta;

    @FXML
    private TextField tekstUlica;

    @FXML
    private TextField tekstNrDomu;

    @FXML
    private TextField tekstKodPocztowy;

    @FXML
    private ComboBox wyborRodzaj;

    @FXML
    private ComboBox wyborStopien;

    @FXML
    private ComboBox wyborFunkcja;

    @FXML
    private TextField tekstNrLegitymacji;

    @FXML
    private DatePicker dataWstapienia;

    @FXML
    private ComboBox wyborUdzialWAkcjach;

    @FXML
    private TextField tekstObwodGlowy;

    @FXML
    private TextField tekstObwodKlatki;

    @FXML
    private TextField tekstKolenirzyk;

    @FXML
    private TextField tekstObwodDloni;

    @FXML
    private TextField tekstWzrost;

    @FXML
    private TextField tekstNrButa;

    @FXML
    private TextField tekstObwodPasa;

    @FXML
    private TextField tekstObwodBioder;

    @FXML
    private TextField tekstDlugiRekaw;

    @FXML
    private TextField tekstKrotkiRekaw;

    @FXML
    private TextField tekstDlugoscPlecow;

    /**
     * Typed combo boxes like this one are cleared through both selection model and editor in
     * wyczyscFormularz, because typed text sits in the editor apart from the selection.
     */
    @FXML
    private ComboBox<String> wyborMiejscePracy;

    @FXML
    private ComboBox<String> wyborZawod;

    @FXML
    private ComboBox<String> wyborMiejsceUrodzenia;

    @FXML
    private ComboBox<String> wyborAdresMiejscowosc;

    @FXML
    public TableView<StrazakSzkolenieFx> tabelaSzkolenia;

    @FXML
    public TableColumn<StrazakSzkolenieFx, String> kolumnaSzkoleniaNazwa;

    @FXML
    public TableColumn<StrazakSzkolenieFx, String> kolumnaSzkoleniaDataRozp;

    @FXML
    public TableColumn<StrazakSzkolenieFx, String> kolumnaSzkoleniaDataZak;

    @FXML
    public TableColumn<StrazakSzkolenieFx, String> kolumnaSzkoleniaDataWaznosci;

    @FXML
    public TableColumn<StrazakSzkolenieFx, String> kolumnaSzkoleniaUwagi;

    @FXML
    public TableColumn<StrazakSzkolenieFx, String> kolumnaSzkoleniaNumerZaswiadczenia;

    /**
     * Action column whose cell value is the row object itself, so each cell's menu knows which
     * entry it acts on.
     */
    @FXML
    public TableColumn<StrazakSzkolenieFx, StrazakSzkolenieFx> kolumnaSzkoleniaAkcja;

    @FXML
    private Button przyciskDodajSzkolenie;

    @FXML
    private TableView<StrazakOdznaczenieFx> tabelaOdznaczenia;

    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaNazwa;

    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaDataNadania;

    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaNumerLegity;

    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaUwagi;

    @FXML
    public TableColumn<StrazakOdznaczenieFx, StrazakOdznaczenieFx> kolumnaOdznaczeniaAkcja;

    @FXML
    private Button przyciskDodajOdznaczenie;

    @FXML
    private TableView<StrazakBadanieFx> tabelaBadania;

    @FXML
    private TableColumn<StrazakBadanieFx, String> kolumnaBadaniaNazwa;

    @FXML
    private TableColumn<StrazakBadanieFx, String> kolumnaBadaniaDataBadania;

    @FXML
    private TableColumn<StrazakBadanieFx, String> kolumnaBadaniaDataWaznosci;

    @FXML
    private TableColumn<StrazakBadanieFx, String> kolumnaBadaniaNrZaswiadczenia;

    @FXML
    private TableColumn<StrazakBadanieFx, String> kolumnaBadaniaUwagi;

    @FXML
    public TableColumn<StrazakBadanieFx, StrazakBadanieFx> kolumnaBadaniaAkcja;

    @FXML
    private Button przyciskDodajBadanie;

    @FXML
    private Tab przyciskDodajPrzebiegSluzby;

    @FXML
    private TableView<StrazakPrzebiegSluzbyFx> tabelaPrzebiegSluzby;

    @FXML
    private TableColumn<StrazakPrzebiegSluzbyFx, String> kolumnaPrzebiegStanowisko;

    @FXML
    private TableColumn<StrazakPrzebiegSluzbyFx, String> kolumnaPrzebiegDataRozp;

    @FXML
    private TableColumn<StrazakPrzebiegSluzbyFx, String> kolumnaPrzebiegDataZak;

    @FXML
    private TableColumn<StrazakPrzebiegSluzbyFx, String> kolumnaPrzebiegOpis;

    @FXML
    public TableColumn<StrazakPrzebiegSluzbyFx, StrazakPrzebiegSluzbyFx> kolumnaPrzebiegAkcja;

    @FXML
    private Button przyciskDodajPrzebieg;

    @FXML
    private Button przyciskZatwierdz;

    /**
     * Shows first name and surname together; refreshed on key presses in either field and on load,
     * and reset directly when the form is cleared.
     */
    @FXML
    private Label labelImieNazwisko;

    @FXML
    private Label labelNazwisko;

    @FXML
    private Label labelImie;

    @FXML
    private Label labelDataUrodzenia;

    @FXML
    private Label labelPlec;

    @FXML
    private Label labelWyksztalcenie;

    @FXML
    private Label labelStopien;

    @FXML
    private Label labelRodzaj;

    @FXML
    private Label labelDataWstapienia;

    @FXML
    private Label labelFunkcja;

    @FXML
    private Label labelUdzialWAkcjach;

    /**
     * Shows a one-line error text after failed validation and is emptied when validation passes.
     */
    @FXML
    private Label labelBlad;

    @FXML
    private Button przyciskZatwierdzIZamknij;

    @FXML
    private TableView<StrazakPlikFx> tabelaPliki;

    @FXML
    private TableColumn<StrazakPlikFx, String> kolumnaPlikiNazwa;

    @FXML
    private TableColumn<StrazakPlikFx, String> kolumnaPlikiFormat;

    @FXML
    private TableColumn<StrazakPlikFx, String> kolumnaPlikiDataDodania;

    @FXML
    private TableColumn<StrazakPlikFx, String> kolumnaPlikiSzczegoly;

    @FXML
    private TableColumn<StrazakPlikFx, String> kolumnaPlikiKategoria;

    @FXML
    private TableColumn<StrazakPlikFx, StrazakPlikFx> kolumnaPlikiAkcja;

    @FXML
    private Button przyciskDodajPlik;
    
    /**
     * Button handler for "save and close": saves, then closes only if the save set the close flag.
     */
    @FXML
    void zatwierdzIZamknij(ActionEvent event) {
        // Resetting first keeps a flag left true by an earlier save from closing the window after
        // this save fails validation.
        flagaZamknijOkno = false;
        zatwierdzZmiany();
        if(flagaZamknijOkno) {
        // Both save buttons sit in the same scene, so the window is taken from przyciskZatwierdz's
        // scene.
        Stage stage = (Stage) przyciskZatwierdz.getScene().getWindow();
        stage.close();
        }
    }

    /**
     * Button handler for "save": runs the same save without closing; in add mode a save that
     * completes clears the form for the next entry.
     */
    @FXML
    void zatwierdz(ActionEvent event) {
        zatwierdzZmiany();

    }

    /**
     * Lets the user pick an image, shows it in the photo frame and reads the whole file into
     * zdjecieStrazaka for the next save.
     */
    @FXML
    void wybierzZdjecie(ActionEvent event) {
        Stage stage = (Stage) przyciskWybierzZdjecie.getScene().getWindow();
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Open Resource File");
        fileChooser.getExtensionFilters().addAll(
                new ExtensionFilter("Image Files", "*.png", "*.jpg", "*.gif"));
        // showOpenDialog returns null when the dialog is cancelled, so the current photo and flags
        // stay as they were.
        File wybraneZdjecie = fileChooser.showOpenDialog(stage);
        if (wybraneZdjecie == null) {
            return;
        }
        String sciezkaDoZdjecia = wybraneZdjecie.getPath();
        // The preview is loaded at most 200 by 250 with ratio kept and smooth scaling; for example
        // a 400 by 1000 image scales by min(200/400, 250/1000) = 0.25 to 100 by 250.
        Image obrazeczek = new Image(wybraneZdjecie.toURI().toString(), 200, 250, true,true);
        ramkaZdjecia.setImage(obrazeczek);
        
        // FilenameUtils.getExtension gives the text after the last dot with its case kept, so
        // "foto.JPG" yields "JPG" and that text is stored as the photo format.
        formatPliku = FilenameUtils.getExtension(sciezkaDoZdjecia);
        
        try {
            File zdjecie1 = new File(sciezkaDoZdjecia);
            FileInputStream fis = new FileInputStream(zdjecie1);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            
            // Copies the file in 1024-byte chunks; read returns -1 at end of file, and only the
            // bytes actually read are written each pass.
            byte[] buf = new byte[1024];
            for (int readNum; (readNum = fis.read(buf)) != -1;) {
                bos.write(buf, 0, readNum);
            }
            // The bytes and the changed flag are set only after the full read, so if reading
            // throws, the preview already shows the new image but the next save still stores the
            // old photo data.
            zdjecieStrazaka = bos.toByteArray();
            zmienionoZdjecie = true;
            
        } catch (Exception e) {
            log.debug(e.getMessage());
        }
        
  }


    /**
     * Opens the add-training dialog as an application-modal window and hands it this controller,
     * whose package-level dodajSzkolenie and edytujSzkolenie overloads take an entry and put it
     * into the list.
     */
    @FXML
    void dodajSzkolenie(ActionEvent event) {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacySzkoleniaDodaj_Wyglad.fxml"));
            // Loading the FXML creates the dialog's controller, which is then fetched from the
            // loader and given this form.
            Scene scene = new Scene(fxmlLoader.load());

            StrazacySzkoleniaKontroler kontroler = fxmlLoader.getController();
            kontroler.przekazObiekt(this);

            Stage stage = new Stage();
            // The stylesheet is resolved from the classpath; if it cannot be found the whole
            // application is stopped with exit code -1.
            URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            if (url == null) {
                // Invalid URL
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }

            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Dodaj szkolenie");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);

            // APPLICATION_MODAL blocks input to every other window of the application while the
            // dialog is open, though show() itself returns at once.
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.show();
            
            Metody.dodajMonitOZamknieciOkna(stage);

        } catch (IOException e) {
            log.error(e);
        }
    }


    /**
     * Opens the add-decoration dialog the same way as the training dialog, with dodajOdznaczenie
     * and edytujOdznaczenie as the entry points that take the result.
     */
    @FXML
    void dodajOdznaczenie(ActionEvent event) {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyOdznaczeniaDodaj_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());

            // The decoration dialog's controller receives this form so it can call back when the
            // user confirms.
            StrazacyOdznaczeniaKontroler kontroler = fxmlLoader.getController();
            kontroler.przekazObiekt(this);

            Stage stage = new Stage();
            URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            if (url == null) {
                // Invalid URL
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }

            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Dodaj odznaczenie");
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
     * Opens the add-medical-exam dialog the same way, with dodajBadanie and edytujBadanie as the
     * entry points that take the result.
     */
    @FXML
    void dodajBadanie(ActionEvent event) {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyBadaniaDodaj_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());

            StrazacyBadaniaKontroler kontroler = fxmlLoader.getController();
            kontroler.przekazObiekt(this);

            Stage stage = new Stage();
            URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            if (url == null) {
                // Invalid URL
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }

            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Dodaj badanie");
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
     * Opens the add-service-history dialog the same way, with dodajPrzebiegSluzby and
     * edytujPrzebiegSluzby as the entry points that take the result.
     */
    @FXML
    void dodajPrzebieg(ActionEvent event) {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyPrzebiegSluzbyDodaj_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());

            StrazacyPrzebiegSluzbyKontroler kontroler = fxmlLoader.getController();
            kontroler.przekazObiekt(this);

            Stage stage = new Stage();
            URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            if (url == null) {
                // Invalid URL
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }

            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Dodaj przebieg s\u0142u\u017cby");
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
     * Opens the add-file dialog; the public dodajPlik(StrazakPlikFx) overload is the entry point
     * that takes its result, and unlike the other add dialogs this one gets no
     * Metody.dodajMonitOZamknieciOkna call.
     */
    @FXML
    void dodajPlik(ActionEvent event) {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyPlikDodaj_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());

            StrazacyPlikiKontroler kontroler = fxmlLoader.getController();
            kontroler.przekazObiekt(this);

            Stage stage = new Stage();
            URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            if (url == null) {
                // Invalid URL
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }

            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Dodaj Plik");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);

            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.show();

        } catch (IOException e) {
            log.error(e);
        }
    }

    /**
     * Key handler on the name fields; builds the header text as first name, one space, surname, so
     * with only "Jan" typed the label reads "Jan ".
     */
    @FXML
    void generujImieNazwisko(KeyEvent event) {
        labelImieNazwisko.setText(tekstImie.getText() + " " + tekstNazwisko.getText());
    }

    /**
     * Key handler that inserts the dash of a postal code: when the text reaches two characters it
     * becomes, for example, "00-" with the caret moved after the dash.
     */
    @FXML
    void wpisujeKodPocztowy(KeyEvent event) {

        String a = tekstKodPocztowy.getText();
        // Runs on every key event, so deleting back to two characters puts the dash back at once;
        // the six-character limit set in ustawienieWymaganPolTekstowych matches the "00-000" form.
        if (a.length() == 2) {
            a = a + "-";
            tekstKodPocztowy.setText(a);
            tekstKodPocztowy.positionCaret(3);
        }
    }

    /**
     * Validates the required fields, then copies all form values into the three models and hands
     * off to the insert or update path chosen by tryb.
     */
    private void zatwierdzZmiany() {
        // Walidacja wymaganych pól
        boolean flagaBlad = true;
        // Collects one line per missing field so a single alert can list all of them.
        String komunikatBledu = "";
        
     // walidacja pola IMIE    
        if("".equals(tekstImie.getText())){
            labelImie.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Okre\u015bl imi\u0119 stra\u017caka" + System.lineSeparator();
        }
        else {labelImie.setTextFill(Color.web("#000000"));}
    // walidacja pola NAZWISKO    
         if("".equals(tekstNazwisko.getText())){
            labelNazwisko.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Okre\u015bl nazwisko stra\u017caka" + System.lineSeparator();
        }
        else {labelNazwisko.setTextFill(Color.web("#000000"));}
    // walidacja pola DATA URODZENIA    
        if(dataUrodzenia.getValue() == null){
            labelDataUrodzenia.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Okre\u015bl dat\u0119 urodzenia stra\u017caka " + System.lineSeparator();
        }
        else {labelDataUrodzenia.setTextFill(Color.web("#000000"));}
        
         // walidacja pola PLEC
         if(wyborPlec.getValue() == null){
            labelPlec.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Okre\u015bl p\u0142e\u0107 stra\u017caka" + System.lineSeparator();
        }
        else {labelPlec.setTextFill(Color.web("#000000"));}
     // walidacja RODZAJ    
        if(wyborRodzaj.getValue() == null){
            labelRodzaj.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Okre\u015bl rodzaj stra\u017caka (Zak\u0142adka \"Stra\u017cackie\")" + System.lineSeparator();
        }
        else {labelRodzaj.setTextFill(Color.web("#000000"));}
        
        // walidacja FUNKCJA    
        if(wyborFunkcja.getValue() == null){
            labelFunkcja.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Okre\u015bl funkcje stra\u017caka (Zak\u0142adka \"Stra\u017cackie\")" + System.lineSeparator();
        }
        else {labelFunkcja.setTextFill(Color.web("#000000"));}
        
        // walidacja STOPIEN    
        if(wyborStopien.getValue() == null){
            labelStopien.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Okre\u015bl stopie\u0144 stra\u017caka (Zak\u0142adka \"Stra\u017cackie\")" + System.lineSeparator();
        }
        else {labelStopien.setTextFill(Color.web("#000000"));}
        
       // walidacja UDZIAL W AKCJACH    
        if(wyborUdzialWAkcjach.getValue() == null){
            labelUdzialWAkcjach.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Okre\u015bl udzia\u0142 w akcjach stra\u017caka (Zak\u0142adka \"Stra\u017cackie\")" + System.lineSeparator();
        }
        else {labelUdzialWAkcjach.setTextFill(Color.web("#000000"));}
        
        // walidacja DATA WSTAPIENIA    
        if(dataWstapienia.getValue() == null){
            labelDataWstapienia.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Okre\u015bl dat\u0119 wst\u0105pienia stra\u017caka (Zak\u0142adka \"Stra\u017cackie\")" + System.lineSeparator();
        }
        else {labelDataWstapienia.setTextFill(Color.web("#000000"));
        
        }
       
        // STEROWANIE PRZEPŁYWEM
        if (flagaBlad) {
            labelBlad.setText("");
            
            String daneImie = tekstImie.getText();
            String daneDrugieImie = tekstDrugieImie.getText();
            String daneNazwisko = tekstNazwisko.getText();
            LocalDate daneDataUrodzenia = dataUrodzenia.getValue();
            String daneMiejsceUrodzenia = wyborMiejsceUrodzenia.getValue();
            String danePesel = tekstPesel.getText();
            String daneImieOjca = tekstImieOjca.getText();
            // The raw combo boxes return Object, hence the casts to String.
            String danePlec = (String) wyborPlec.getValue();
            String daneZawod = wyborZawod.getValue();
            String daneWyksztalcenie = (String) wyborWyksztalcenie.getValue();
            String daneMiejscePracy = wyborMiejscePracy.getValue();
            String  daneNumerTel1 = tekstNrTel1.getText();
            String  daneNumerTel2 = tekstNrTel2.getText();
            String  daneNumerStacjonarny = tekstNrStacjonarny.getText();
            String  daneAdresEmail = tekstEMail.getText();
            String  daneNumerRachunku = tekstNrKonta.getText();
            String  daneUlica = tekstUlica.getText();
            String  daneNumerDomu = tekstNrDomu.getText();
            // For typed combo boxes getValue can hold text the user typed that is not among the
            // items.
            String  daneMiejscowosc = wyborAdresMiejscowosc.getValue();
            String  daneKodPocztowy = tekstKodPocztowy.getText();
            String  daneRodzaj = (String) wyborRodzaj.getValue();
            String  daneStopien = (String) wyborStopien.getValue();
            String  daneFunkcje = (String) wyborFunkcja.getValue();
            String  daneNumerLegitymacji = tekstNrLegitymacji.getText();
            LocalDate daneDataWstapienia = dataWstapienia.getValue();
            String daneUdzialWAkcjach = (String) wyborUdzialWAkcjach.getValue();
            
            String daneObwodGlowy = tekstObwodGlowy.getText();
            String daneKlatkaPiersiowa = tekstObwodKlatki.getText();
            String daneKolnierzyk = tekstKolenirzyk.getText();
            String daneObwodDloni = tekstObwodDloni.getText();
            String daneWzrost = tekstWzrost.getText();
            String daneNumerButa = tekstNrButa.getText();
            String daneObwodPasa = tekstObwodPasa.getText();
            String daneObwodBioder = tekstObwodBioder.getText();
            String daneDlugiRekaw = tekstDlugiRekaw.getText();
            String daneKrotkiRekaw = tekstKrotkiRekaw.getText();
            String daneDlugoscPlecow = tekstDlugoscPlecow.getText();
        
            // Each optional value is turned into an empty string when it is null or is the literal
            // text "null", so the models never receive either form of null.
            if (("null").equals(daneDrugieImie) || daneDrugieImie == null) {
                daneDrugieImie = "";
            }
            
            if (("null").equals(daneMiejsceUrodzenia) || daneMiejsceUrodzenia == null) {
                daneMiejsceUrodzenia = "";
            }
            
            if ("null".equals(danePesel) || danePesel == null) {
                danePesel = "";
            }
            
            if ("null".equals(daneImieOjca) || daneImieOjca == null) {
                daneImieOjca = "";
            }
            
            if ("null".equals(danePlec) || danePlec == null) {
                danePlec = "";
            }
            
            if ("null".equals(daneZawod) || daneZawod == null) {
                daneZawod = "";
            }
            
            if ("null".equals(daneWyksztalcenie) || daneWyksztalcenie == null) {
                daneWyksztalcenie = "";
            }
            
            if ("null".equals(daneMiejscePracy) || daneMiejscePracy == null) {
                daneMiejscePracy = "";
            }
            
            
            if ("null".equals(daneNumerLegitymacji) || daneNumerLegitymacji == null) {
                daneNumerLegitymacji = "";
            }
            
            if ("null".equals(daneNumerTel1) || daneNumerTel1 == null) {
                daneNumerTel1 = "";
            }
            
            if ("null".equals(daneNumerTel2) || daneNumerTel2 == null) {
                daneNumerTel2 = "";
            }
            
            if ("null".equals(daneNumerStacjonarny) || daneNumerStacjonarny == null) {
                daneNumerStacjonarny = "";
            }
            
            if ("null".equals(daneAdresEmail) || daneAdresEmail == null) {
                daneAdresEmail = "";
            }
            
            if ("null".equals(daneNumerRachunku) || daneNumerRachunku == null) {
                daneNumerRachunku = "";
            }
            
            if ("null".equals(daneUlica) || daneUlica == null) {
                daneUlica = "";
            }
            
            if ("null".equals(daneNumerDomu) || daneNumerDomu == null) {
                daneNumerDomu = "";
            }
            
            if ("null".equals(daneMiejscowosc) || daneMiejscowosc == null) {
                daneMiejscowosc = "";
            }
            
            if ("null".equals(daneKodPocztowy) || daneKodPocztowy == null) {
                daneKodPocztowy = "";
            }
            
            if ("null".equals(daneObwodGlowy) || daneObwodGlowy == null) {
                daneObwodGlowy = "";
            }
            
            if ("null".equals(daneKlatkaPiersiowa) || daneKlatkaPiersiowa == null) {
                daneKlatkaPiersiowa = "";
            }
            
            if ("null".equals(daneKolnierzyk) || daneKolnierzyk == null) {
                daneKolnierzyk = "";
            }
            
            if ("null".equals(daneObwodDloni) || daneObwodDloni == null) {
                daneObwodDloni = "";
            }
            
            if ("null".equals(daneWzrost) || daneWzrost == null) {
                daneWzrost = "";
            }
            
            if ("null".equals(daneNumerButa) || daneNumerButa == null) {
                daneNumerButa = "";
            }
            
            if ("null".equals(daneObwodPasa) || daneObwodPasa == null) {
                daneObwodPasa = "";
            }
                        
            if ("null".equals(daneObwodBioder) || daneObwodBioder == null) {
                daneObwodBioder = "";
            }
            
            if ("null".equals(daneDlugiRekaw) || daneDlugiRekaw == null) {
                daneDlugiRekaw = "";
            }
            
            if ("null".equals(daneKrotkiRekaw) || daneKrotkiRekaw == null) {
                daneKrotkiRekaw = "";
            }
            
            if ("null".equals(daneDlugoscPlecow) || daneDlugoscPlecow == null) {
                daneDlugoscPlecow = "";
            }

            // Copies the form into the main model; first name and surname are already kept in sync
            // by the binding but are set again here.
            strazakFx.setImie(daneImie);
            strazakFx.setDrugieImie(daneDrugieImie);
            strazakFx.setNazwisko(daneNazwisko);
            strazakFx.setPesel(danePesel);
            strazakFx.setDataUrodzenia(daneDataUrodzenia);
            strazakFx.setDataWstapienia(daneDataWstapienia);

            strazakFx.setStopien(daneStopien);
            strazakFx.setFunkcja(daneFunkcje);
            strazakFx.setWyksztalcenie(daneWyksztalcenie);
            strazakFx.setImieOjca(daneImieOjca);
            strazakFx.setMiejsceUrodzenia(daneMiejsceUrodzenia);
            strazakFx.setPlec(danePlec);
            strazakFx.setZawod(daneZawod);
            strazakFx.setMiejscePracy(daneMiejscePracy);
            strazakFx.setUdzialWAkcjach(daneUdzialWAkcjach);
            strazakFx.setRodzaj(daneRodzaj);
            strazakFx.setNumerLegitymacji(daneNumerLegitymacji);

            strazakWymiary.setObwodGlowy(daneObwodGlowy);
            strazakWymiary.setObwodKlatkiPiersiowej(daneKlatkaPiersiowa);
            strazakWymiary.setObwodKolnierzyka(daneKolnierzyk);
            strazakWymiary.setObwodDloni(daneObwodDloni);
            strazakWymiary.setWzrost(daneWzrost);
            strazakWymiary.setNumerButa(daneNumerButa);
            strazakWymiary.setObwodPasa(daneObwodPasa);
            strazakWymiary.setObwodBioder(daneObwodBioder);
            strazakWymiary.setDlugiRekaw(daneDlugiRekaw);
            strazakWymiary.setKrotkiRekaw(daneKrotkiRekaw);
            strazakWymiary.setDlugoscPlecow(daneDlugoscPlecow);
            // Ties the dimensions to the current firefighter id; in add mode dodajDoBazyDanych
            // overwrites this with the generated key before inserting.
            strazakWymiary.setIdentyfikatorStrazaka(strazakFx.getIdentyfikator());     

            // Contact values go only into the contact model; its own row id is filled in later on
            // the update path.
            strazakKontakt.setNumerKomorkowy1(daneNumerTel1);
            strazakKontakt.setNumerKomorkowy2(daneNumerTel2);
            strazakKontakt.setNumerStacjonarny(daneNumerStacjonarny);
            strazakKontakt.setKodPocztowy(daneKodPocztowy);
            strazakKontakt.setMiejscowosc(daneMiejscowosc);
            strazakKontakt.setUlica(daneUlica);
            strazakKontakt.setNumerDomu(daneNumerDomu);
            strazakKontakt.setNumerKonta(daneNumerRachunku);
            strazakKontakt.setAdresEmail(daneAdresEmail);
            
            // "DODAWANIE" inserts a new record with all collected child entries; any other mode
            // updates the existing record.
            if(tryb.equals("DODAWANIE")) {
                dodajDoBazyDanych();
            }
            else {
                zaktualizujWBazieDanych();
            }
            
        }
        else {
            // On failed validation nothing is saved, the close flag stays false and a blocking
            // error alert lists every missing field.
            labelBlad.setText("Wymagane pola nie zosta\u0142y uzupe\u0142nione!");
            Alert alert = new Alert(AlertType.ERROR);
                alert.setTitle("Wiadomo\u015b\u0107");
                alert.setHeaderText("B\u0142\u0105d! uzupe\u0142nij wymagane pola");
                alert.initStyle(StageStyle.UTILITY);
                alert.setContentText(komunikatBledu);
                alert.showAndWait();
                
        }
        
    }

    /**
     * Updates the main, contact and dimensions rows in Derby, then inserts or updates the photo in
     * SQLite, shows a saved alert and reloads the whole form from the databases.
     */
    private void zaktualizujWBazieDanych() {
        Connection connection = null;
        Statement statement = null;

        try {
            // This path does not turn off auto-commit, so with the JDBC default each UPDATE is
            // committed as soon as it runs.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            statement.execute(strazakFx.getUpdateQuery());
            // zapamiętuję identyfikator_STRAZAK_KONTAKT
            int numerIdKontakt = 0;
            // The contact row id is not held after loading, so it is looked up here by firefighter
            // id; with no matching row it stays 0 and 0 is passed to the model.
            String zapytanieKontaktID = "SELECT KONTAKT_ID FROM STRAZACY_KONTAKT WHERE STRAZAK_ID="+strazakFx.getIdentyfikator()+"";   
            ResultSet resultSet = statement.executeQuery(zapytanieKontaktID);
                    
                   
                    if (resultSet.next()) {
                        numerIdKontakt = resultSet.getInt("KONTAKT_ID");

                        
                    }
            strazakKontakt.setIdentyfikator(numerIdKontakt);
            statement.execute(strazakKontakt.getUpdateQuery());
            
            // zapamiętuję identyfikator_STRAZAK_WYMIARY
            int numerIdWymiary = 0;
            String zapytanieWymiaryID = "select WYMIAR_ID from STRAZACY_WYMIARY where STRAZAK_ID="+strazakFx.getIdentyfikator()+"";
            // Reuses the same Statement, which closes the previous ResultSet; the contact id was
            // already read from it, so that is harmless here.
            ResultSet rec1 = statement.executeQuery(zapytanieWymiaryID);
                    
                    // As with the contact, a missing dimensions row leaves the id at 0.
                    if (rec1.next()) {
                        numerIdWymiary = rec1.getInt("WYMIAR_ID");
                    }
            
           strazakWymiary.setIdentyfikator(numerIdWymiary);
                    
           statement.execute(strazakWymiary.getUpdateQuery());
           
        String sciezkaDoZdjecia="";
        
        // Dodanie zdjęcia do SQLite
            if (flagaNieDodanoWczesniejZdjecia) {
                //POŁĄCZENIE Z BAZĄ
                Connection connectionSQLite= null;
                PreparedStatement preparedStatementSQLite= null;
                ResultSet resultSetSQLite= null;

                try {
                    connectionSQLite = DbManager.getConnectionToSQLite();
                    preparedStatementSQLite = connectionSQLite.prepareStatement("INSERT INTO STRAZACY(STRAZAK_ID, ZDJECIE, FORMAT) values(?,?,?)");
                    preparedStatementSQLite.setInt(1,strazakFx.getIdentyfikator());
                         
                      // With no photo chosen, the default image is read from
                      // Zdjecia/BrakFotografii.jpg relative to the working directory; if that read
                      // fails the bytes stay null and the row is inserted with a null image.
                      if (zdjecieStrazaka == null) {
                        try {
                            formatPliku="jpg";
                            File zdjecie1 = new File("Zdjecia/BrakFotografii.jpg");
                            FileInputStream fis = new FileInputStream(zdjecie1);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            
                            byte[] buf = new byte[1024];
                            for (int readNum; (readNum = fis.read(buf)) != -1;) {
                                bos.write(buf, 0, readNum);
                            }
                            zdjecieStrazaka = bos.toByteArray();
                       
                        } catch (Exception e) {
                            log.debug(e.getMessage());
                        }
                    }
                    preparedStatementSQLite.setBytes(2, zdjecieStrazaka);
                    preparedStatementSQLite.setString(3, formatPliku);
                               
                    preparedStatementSQLite.execute();
                    preparedStatementSQLite.close();

                    connectionSQLite.close();
                } catch (Exception e) {
                    log.error(e);
                } finally {
                    try {
                        preparedStatementSQLite.close();
                        connectionSQLite.close();
                    } catch (Exception e) {
                    }
                }
            }    
                    
      //AKTUALIZACJA ZDJECIA strażaka  
        if (zmienionoZdjecie) {
            //POŁĄCZENIE Z BAZĄ
            Connection connectionSQLite= null;
            PreparedStatement preparedStatementSQLite= null;
            ResultSet resultSetSQLite= null;

            try {
                connectionSQLite = DbManager.getConnectionToSQLite();
                // The firefighter id is joined into the SQL text, while the image bytes and format
                // go in as bound parameters.
                preparedStatementSQLite = connectionSQLite.prepareStatement("UPDATE STRAZACY set ZDJECIE= ?, FORMAT=? WHERE STRAZAK_ID="+strazakFx.getIdentyfikator()+"");
                
                log.debug("SCIE\u017bKA   "+sciezkaDoZdjecia);
                
                preparedStatementSQLite.setBytes(1, zdjecieStrazaka);
                preparedStatementSQLite.setString(2, formatPliku);
                preparedStatementSQLite.execute();
                   
                preparedStatementSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch ( SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                try {
                    preparedStatementSQLite.close();
                    connectionSQLite.close();
                } catch (Exception e) {
                }
            }
             
        }
            
          // The remaining steps run only if no exception was thrown earlier in this method; on an
          // exception the error is logged and the window stays open.
          Metody.wyswietlAlertZapisanoDane();
          
          flagaZamknijOkno = true;
          // Sets a shared static flag in Stale; it is set after each insert or update that
          // completes.
          Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
          
          // Pobrać dane i wyświetlić je na nowo
          pobierzDane();

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } 

    }

    /**
     * Inserts the firefighter and all collected child entries into Derby under one transaction,
     * then writes files and the photo to SQLite, shows a saved alert and resets the form for the
     * next entry.
     */
    private void dodajDoBazyDanych() {
        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // Turning off auto-commit groups the main row, contact, dimensions and every child row
            // so they are committed together at connection.commit().
            connection.setAutoCommit(false);
            statement = connection.createStatement();
            // RETURN_GENERATED_KEYS is needed so getGeneratedKeys can return the new STRAZAK_ID;
            // if no key comes back, the id stays 0 and every child row gets STRAZAK_ID 0.
            statement.execute(strazakFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
            //    getGeneratedKeys = zapamiętuje wygenerowane przez bazę klucze.
                ResultSet resultSet = statement.getGeneratedKeys();
                    int identyfikatorPozycji = 0;


                    if(resultSet.next()) {
                        identyfikatorPozycji = resultSet.getInt(1);
                    }     
                    //Ustawiam identyfikator strażaka aby dane szkolenia przypisać do konkretnego strażaka.
                    strazakFx.setIdentyfikator(identyfikatorPozycji);
                    strazakKontakt.setIdentyfikatorStrazaka(identyfikatorPozycji);
                    strazakWymiary.setIdentyfikatorStrazaka(identyfikatorPozycji);
                    
                    statement.execute(strazakKontakt.getInsertQuery());
                    statement.execute(strazakWymiary.getInsertQuery());

                    //Dodawanie wszystkich szkoleń do BD                
                    for(StrazakSzkolenieFx szkolenieFx : szkolenia) {
                        szkolenieFx.setIdentyfikatorStrazaka(identyfikatorPozycji);
                        statement.execute(szkolenieFx.getInsertQuery());
                    }

                    for(int i=0;i<odznaczenia.size();i++) {   
                        odznaczenia.get(i).setIdentyfikatorStrazaka(identyfikatorPozycji);
                        statement.execute(odznaczenia.get(i).getInsertQuery());

                    }

                    for(int i=0;i<badania.size();i++) {   
                        badania.get(i).setIdentyfikatorStrazaka(identyfikatorPozycji);
                        statement.execute(badania.get(i).getInsertQuery());

                    }

                    for(int i=0;i<przebiegiSluzby.size();i++) {   
                        przebiegiSluzby.get(i).setIdentyfikatorStrazaka(identyfikatorPozycji);
                        statement.execute(przebiegiSluzby.get(i).getInsertQuery());

                    }
                    // Commits only the Derby work; the SQLite writes below use other connections,
                    // so a failing file or photo insert does not undo the firefighter already
                    // committed.
                    connection.commit();
                    
                    // Each file is inserted through its own SQLite connection, reading its bytes
                    // from the path it was added with.
                    for(int i=0;i<pliki.size();i++) {    
                        //Przypisanie identyfikatora strażaka do wszystkich plików, gdyż wcześniej nie był znany
                        pliki.get(i).setIdentyfikatorStrazaka(identyfikatorPozycji);
                        dodajPlikiDoBazy(pliki.get(i));

                    }  
                    //Dodanie zdjęcia strażaka do SQLite
                    dodajZdjecieStrazaka();
                    
                    Metody.wyswietlAlertZapisanoDane();
                    // Resets every field, list and the photo so the same window can take the next
                    // firefighter; tryb stays "DODAWANIE".
                    wyczyscFormularz();

                    Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;

                    // With the Stale.wersjaDemoTakNie flag set, the window is closed right after
                    // the first saved firefighter.
                    if(Stale.wersjaDemoTakNie) {
                        Stage stage = (Stage) przyciskZatwierdz.getScene().getWindow();
                        stage.close();
                    }
                    flagaZamknijOkno = true;
                    
                   // AKTUALIZACJA OPCJI WYBORU PO DODANIU STRAZAKA
                    pobierzOpcjeWyboruZBazyDanych();


        } catch (SQLException s) {
            log.error(s);
            // Only SQL errors reach the user as a dialog with the driver's message; other
            // exceptions are logged only.
            OknoDialogowe.errorDialog("Błąd! nie udało się zapisać strażaka" + System.lineSeparator() + s.getMessage());
        } catch (Exception e) {
            log.error(e);
        } finally {
            // po zatwierdzeniu nic nie wycofuje; po błędzie wycofuje wszystkie wiersze zapisu
            try {
                // The rollback runs in every case: after a commit there is nothing pending so
                // nothing is undone, and after a failure before the commit it discards all rows
                // written in this method.
                if (connection != null) connection.rollback();
            } catch (SQLException s) {
                log.error(s);
            }
        } 

    
    }
    
    /**
     * Inserts one photo row for the current firefighter id into SQLite, using the default image
     * when no photo was chosen.
     */
    private void dodajZdjecieStrazaka() {
        //POŁĄCZENIE Z BAZĄ
        Connection connectionSQLite= null;
        Statement statementSQLite = null;
        PreparedStatement preparedStatement= null;
        ResultSet resultSetSQLite= null;
        
            
        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            preparedStatement = connectionSQLite.prepareStatement("INSERT INTO STRAZACY(STRAZAK_ID,ZDJECIE,FORMAT) VALUES(?,?,?)");
            // Uses the id assigned just before from the generated key, so this must run after the
            // Derby insert in dodajDoBazyDanych.
            preparedStatement.setInt(1,strazakFx.getIdentyfikator());
                      
                       // Same fallback as on the update path: default image, format "jpg", and a
                       // null image if the default file cannot be read.
                       if (zdjecieStrazaka == null) {
                        try {
                            formatPliku="jpg";
                            File zdjecie1 = new File("Zdjecia/BrakFotografii.jpg");
                            FileInputStream fis = new FileInputStream(zdjecie1);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            
                            byte[] buf = new byte[1024];
                            for (int readNum; (readNum = fis.read(buf)) != -1;) {
                                bos.write(buf, 0, readNum);
                            }
                            zdjecieStrazaka = bos.toByteArray();
                       
                        } catch (Exception e) {
                            log.debug(e.getMessage());
                        }
                    }
                    
                    preparedStatement.setBytes(2, zdjecieStrazaka);
                    preparedStatement.setString(3, formatPliku);
                               
                    preparedStatement.execute();

             

            preparedStatement.close();

            connectionSQLite.close();
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                preparedStatement.close();
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }

    }
    
    /**
     * Inserts one file entry into SQLite, reading its content from the entry's path at this moment
     * rather than when it was added to the list.
     */
    private void dodajPlikiDoBazy(StrazakPlikFx plik) {
           
        byte[] plikDoDodania = null;
        //Połączenie z bazą
        Connection connectionSQLite= null;
        PreparedStatement preparedStatementSQLite= null;
        ResultSet resultSetSQLite= null;

        try {
                connectionSQLite = DbManager.getConnectionToSQLite();
                preparedStatementSQLite = connectionSQLite.prepareStatement("INSERT INTO PLIKI_STRAZAKA(NAZWA,FORMAT,OPIS,PLIK,DATA_DODANIA,KATEGORIA, ID_STRAZAKA) values(?,?,?,?,?,?,?)");
                
                try {
                    
                    // If the file was moved or deleted since it was chosen, the read fails,
                    // plikDoDodania stays null and the row is still inserted with a null PLIK.
                    File zdjecie1 = new File(plik.getSciezka());
                    log.debug("\u015bcie\u017cka dodawanego Pliku");
                    
                    FileInputStream fis = new FileInputStream(zdjecie1);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();

                    byte[] buf = new byte[1024];
                    for (int readNum; (readNum = fis.read(buf)) != -1;) {
                        bos.write(buf, 0, readNum);
                    }
                    plikDoDodania = bos.toByteArray();
           
                } catch (Exception e) {
                    log.debug(e.getMessage());
                }
                    preparedStatementSQLite.setString(1, plik.getNazwa());
                    preparedStatementSQLite.setString(2, plik.getFormat());
                    preparedStatementSQLite.setString(3, plik.getInformacje());
                    preparedStatementSQLite.setBytes(4, plikDoDodania);
                    // The date is stored as its toString() text; a null date throws here, the
                    // outer catch logs it and no row is inserted.
                    preparedStatementSQLite.setString(5, plik.getDataDodania().toString());
                    preparedStatementSQLite.setString(6, plik.getKategoria());
                    // The firefighter id comes from the entry, which dodajDoBazyDanych sets just
                    // before calling this method.
                    preparedStatementSQLite.setInt(7, plik.getIdentyfikatorStrazaka());
                 
                    preparedStatementSQLite.execute();

                preparedStatementSQLite.close();

                connectionSQLite.close();
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    /**
     * Empties every input, the five lists and the photo so the form is ready for a new entry.
     */
    private void wyczyscFormularz() {
        wyborFunkcja.getSelectionModel().clearSelection();
        wyborPlec.getSelectionModel().clearSelection();
        wyborRodzaj.getSelectionModel().clearSelection();
        wyborStopien.getSelectionModel().clearSelection();
        wyborUdzialWAkcjach.getSelectionModel().clearSelection();
        wyborWyksztalcenie.getSelectionModel().clearSelection();
        
          
        // Editable combo boxes keep typed text in their editor apart from the selection, so both
        // are cleared.
        wyborMiejsceUrodzenia.getSelectionModel().clearSelection();
        wyborMiejsceUrodzenia.getEditor().clear();
        
        wyborZawod.getSelectionModel().clearSelection();
        wyborZawod.getEditor().clear();
        
        wyborAdresMiejscowosc.getSelectionModel().clearSelection();
        wyborAdresMiejscowosc.getEditor().clear();

        
        dataUrodzenia.setValue(null);
        dataWstapienia.setValue(null);

        tekstDlugiRekaw.clear();
        tekstDlugoscPlecow.clear();
        tekstDrugieImie.clear();
        tekstEMail.clear();
        tekstImie.clear();
        tekstImieOjca.clear();
        tekstKodPocztowy.clear();
        tekstKolenirzyk.clear();
        tekstKrotkiRekaw.clear();

        wyborMiejscePracy.getSelectionModel().clearSelection();
        wyborMiejscePracy.getEditor().clear();
        
        tekstNazwisko.clear();
        tekstNrButa.clear();
        tekstNrDomu.clear();
        tekstNrKonta.clear();
        tekstNrLegitymacji.clear();
        tekstPesel.clear();
        wyborZawod.getSelectionModel().clearSelection();
        wyborZawod.getEditor().clear();
        
        
        tekstNrTel1.clear();
        tekstNrTel2.clear();
        tekstNrStacjonarny.clear();
        tekstUlica.clear();
        tekstObwodDloni.clear();
        tekstObwodGlowy.clear();
        tekstObwodKlatki.clear();

        tekstObwodPasa.clear();
        tekstObwodBioder.clear();
        tekstWzrost.clear();
        
        //Wyczyść labele
        labelImieNazwisko.setText("");
        
        // Wyczyść listy z danymi
        szkolenia.clear();
        odznaczenia.clear();
        badania.clear();
        przebiegiSluzby.clear();
        pliki.clear();
        
        // Wyczyść ramkę fotografii
          ramkaZdjecia.setImage(null);
          // Only the photo bytes are cleared; formatPliku and zmienionoZdjecie keep their values.
          zdjecieStrazaka = null;
        
    }
    
    /**
     * Gives the buttons CSS ids used by the loaded stylesheets and replaces direct typing in the
     * two date pickers with a date entry window.
     */
    private void ustawStyle() {
        
        //Ustawianie ID
        przyciskZatwierdz.setId("przycisk-zatwierdz");
        przyciskZatwierdzIZamknij.setId("przycisk-zatwierdz-zamknij");
        przyciskDodajBadanie.setId("przycisk-dodaj-szkolenie-parametr");
        przyciskDodajOdznaczenie.setId("przycisk-dodaj-szkolenie-parametr");
        przyciskDodajPrzebieg.setId("przycisk-dodaj-szkolenie-parametr");
        przyciskDodajSzkolenie.setId("przycisk-dodaj-szkolenie-parametr");
        przyciskWybierzZdjecie.setId("przycisk-zdjecie");
        
        //Okno wprowadzania daty dla daty urodzenia
        dataUrodzenia.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataUrodzenia);
                oknoWprowadzeniaDaty.pokazKomponent();
                
            }
        });
        //Okno wprowadzania daty dla daty wstąpienia
        dataWstapienia.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataWstapienia);
                oknoWprowadzeniaDaty.pokazKomponent();
                
            }
        });
        
    }
    
    /**
     * Restricts the numeric fields with a digit pattern and sets character limits through Metody
     * helpers.
     */
    private void ustawienieWymaganPolTekstowych() {
        
        // "[1234567890]*" matches any run of digits including none, so an empty field matches
        // while any letter, space or dash does not.
        Metody.walidacjaPolaTekstowego(tekstPesel, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstDlugiRekaw, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstDlugoscPlecow, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstKolenirzyk, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstKrotkiRekaw, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstNrButa, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstNrKonta, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstNrStacjonarny, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstNrTel1, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstNrTel2, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstPesel, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstObwodDloni, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstObwodGlowy, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstObwodKlatki, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstObwodPasa, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstObwodBioder, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstWzrost, "[1234567890]*");
        
        // Limits follow the data's size: 11 for PESEL, 6 for a postal code written as "00-000", 9
        // for phone numbers and 26 for the account number; the postal code gets no digit pattern
        // so its dash can stay.
        Metody.dodajLimitZnakow(tekstPesel, 11);
        Metody.dodajLimitZnakow(tekstKodPocztowy, 6);
        Metody.dodajLimitZnakow(tekstDlugiRekaw, 3);
        Metody.dodajLimitZnakow(tekstDlugoscPlecow, 3);
        Metody.dodajLimitZnakow(tekstKolenirzyk, 2);
        Metody.dodajLimitZnakow(tekstKrotkiRekaw, 3);
        Metody.dodajLimitZnakow(tekstNrButa, 2);
        Metody.dodajLimitZnakow(tekstObwodDloni, 2);
        Metody.dodajLimitZnakow(tekstObwodGlowy, 2);
        Metody.dodajLimitZnakow(tekstObwodKlatki, 3);
        Metody.dodajLimitZnakow(tekstObwodPasa, 3);
        Metody.dodajLimitZnakow(tekstObwodBioder, 3);
        Metody.dodajLimitZnakow(tekstWzrost, 3);
        Metody.dodajLimitZnakow(tekstNrTel1, 9);
        Metody.dodajLimitZnakow(tekstNrTel2, 9);
        Metody.dodajLimitZnakow(tekstNrStacjonarny, 9);
        Metody.dodajLimitZnakow(tekstNrKonta, 26);
    }
    
    /**
     * In add mode the training exists only in the list and is just removed; in edit mode the user
     * must confirm, then the row is deleted and the entry is removed from the list only if the
     * DELETE did not throw.
     */
    private void usunSzkolenieZBazyDanych(StrazakSzkolenieFx strazakSzkolenieFx) {
        if(tryb.equals("DODAWANIE")) {
            szkolenia.remove(strazakSzkolenieFx);
        }
        else if(tryb.equals("EDYTOWANIE")) {
            if(Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji()) {
                Connection connection = null;
                try {
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    Statement statement = connection.createStatement();
                    // The DELETE text comes from the model's getDeleteQuery, so the row it targets
                    // depends on the identifier the entry holds.
                    statement.execute(strazakSzkolenieFx.getDeleteQuery());
                    szkolenia.remove(strazakSzkolenieFx);
                    Metody.wyswietlAlertUsunietoDane();
                } catch ( SQLException s) {
                    log.error(s);
                } catch (Exception e) {
                    log.error(e);
                } 
            
            }

        }

    }
    
    /**
     * Same flow as the training removal, for medical exams.
     */
    private void usunBadanieZBazyDanych(StrazakBadanieFx strazakBadanieFx) {
        if(tryb.equals("DODAWANIE")) {
            badania.remove(strazakBadanieFx);
        }
        else if(tryb.equals("EDYTOWANIE")) {
            if(Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji()) {
                Connection connection = null;
                try {
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    Statement statement = connection.createStatement();
                    statement.execute(strazakBadanieFx.getDeleteQuery());
                    badania.remove(strazakBadanieFx);
                    Metody.wyswietlAlertUsunietoDane();
                } catch ( SQLException s) {
                    log.error(s);
                } catch (Exception e) {
                    log.error(e);
                } 
            
            }

        }

    }
    
    /**
     * Same flow as the training removal, for decorations.
     */
    private void usunOdznaczenieZBazyDanych(StrazakOdznaczenieFx strazakOdznaczenieFx) {
        if(tryb.equals("DODAWANIE")) {
            odznaczenia.remove(strazakOdznaczenieFx);
        }
        else if(tryb.equals("EDYTOWANIE")) {
            if(Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji()) {
                Connection connection = null;
                try {
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    Statement statement = connection.createStatement();
                    statement.execute(strazakOdznaczenieFx.getDeleteQuery());
                    odznaczenia.remove(strazakOdznaczenieFx);
                    Metody.wyswietlAlertUsunietoDane();
                } catch ( SQLException s) {
                    log.error(s);
                } catch (Exception e) {
                    log.error(e);
                } 
            
            }

        }

    }
    
    /**
     * Same flow as the training removal, for service history entries.
     */
    private void usunPrzebieSluzbyZBazyDanych(StrazakPrzebiegSluzbyFx strazakPrzebiegSluzbyFx) {
        if(tryb.equals("DODAWANIE")) {
            przebiegiSluzby.remove(strazakPrzebiegSluzbyFx);
        }
        else if(tryb.equals("EDYTOWANIE")) {
            if(Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji()) {
                Connection connection = null;
                try {
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    Statement statement = connection.createStatement();
                    statement.execute(strazakPrzebiegSluzbyFx.getDeleteQuery());
                    przebiegiSluzby.remove(strazakPrzebiegSluzbyFx);
                    Metody.wyswietlAlertUsunietoDane();
                } catch ( SQLException s) {
                    log.error(s);
                } catch (Exception e) {
                    log.error(e);
                } 
            
            }

        }

    }
    
    
    
    /**
     * Binds the trainings table's columns to model properties and builds an edit/delete menu into
     * each row's action cell.
     */
    private void konfigurujTabeleSzkolenia() {
        // PropertyValueFactory looks the name up by reflection, so "nazwa" needs a nazwaProperty()
        // or getNazwa() on the model; renaming a model property breaks the column without a
        // compile error.
        kolumnaSzkoleniaNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
        kolumnaSzkoleniaDataRozp.setCellValueFactory(new PropertyValueFactory<>("dataRozpoczecia"));
        kolumnaSzkoleniaDataZak.setCellValueFactory(new PropertyValueFactory<>("dataZakonczenia"));
        kolumnaSzkoleniaDataWaznosci.setCellValueFactory(new PropertyValueFactory<>("dataWaznosci"));
        kolumnaSzkoleniaUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));
        kolumnaSzkoleniaNumerZaswiadczenia.setCellValueFactory(new PropertyValueFactory<>("numerZaswiadczenia"));
        // The action column's value is the row object itself, which is what updateItem receives as
        // item.
        kolumnaSzkoleniaAkcja.setCellValueFactory(cellData ->
                    new SimpleObjectProperty<>(cellData.getValue())
                );
        tabelaSzkolenia.setItems(szkolenia); 
        
        // Each cell builds its menu button once; the same cell is later reused for other rows.
        kolumnaSzkoleniaAkcja.setCellFactory(column ->
            new TableCell<StrazakSzkolenieFx, StrazakSzkolenieFx>() {
                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");
                
                @Override
                protected void updateItem(StrazakSzkolenieFx item, boolean empty) {
                    super.updateItem(item, empty);

                    // Empty cells, including reused cells below the last row, must drop the
                    // graphic or they would still show an old menu.
                    if (empty) {
                        setGraphic(null);
                        return;
                    }
                    if (!empty) {
                        setGraphic(menuButton);
                        
                        // AKCJA NA PRZYCISK "EDYTUJ"
                         menuButton.getItems().get(0).setOnAction(event -> {
                         
                         try {
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacySzkoleniaDodaj_Wyglad.fxml"));
                            Scene scene = new Scene(fxmlLoader.load());

                            StrazacySzkoleniaKontroler kontroler = fxmlLoader.getController();
                            // The dialog gets the entry's position in the list; indexOf uses
                            // equals, so with two equal entries the first position is returned.
                            kontroler.przekazObiekt(StrazacyFormularzKontroler.this, szkolenia.indexOf(item));
                            log.debug(item.getIdentyfikator());
                            
                            Stage stage = new Stage();
                            // Inside the anonymous cell, this is the cell, but its class is in the
                            // same package as the controller, so the resource resolves the same
                            // way.
                            URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                            if (url == null) {
                                // Invalid URL
                                log.error("Resource not found. Aborting.");
                                System.exit(-1);
                            }

                            String css = url.toExternalForm();
                            scene.getStylesheets().add(css);
                            stage.setTitle("Edytuj Szkolenie");
                            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                            stage.setScene(scene);

                            stage.initModality(Modality.APPLICATION_MODAL);
                            stage.setResizable(false);
                            stage.show();

                        } catch (IOException e) {
                            log.error(e);
                        }
                        
                    });
                            
                        // AKCJA NA PRZYCISK USUN
                        menuButton.getItems().get(1).setOnAction(event -> {
                            // Delete goes through the mode-aware helper, so add mode removes from
                            // the list only.
                            usunSzkolenieZBazyDanych( item);
                        });                                
         
                    }
                }
                });
        tabelaSzkolenia.setPlaceholder(new Label("Nie doda\u0142e\u015b jeszcze szkole\u0144"));
        
    }
    
    /**
     * Sets up the decorations table the same way as the trainings table, with its own edit dialog
     * and delete helper.
     */
    private void konfigurujTabeleOdznaczenia() {
        kolumnaOdznaczeniaNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
        kolumnaOdznaczeniaDataNadania.setCellValueFactory(new PropertyValueFactory<>("dataNadania"));
        kolumnaOdznaczeniaNumerLegity.setCellValueFactory(new PropertyValueFactory<>("numerLegitymacji"));
        kolumnaOdznaczeniaUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));
        kolumnaOdznaczeniaAkcja.setCellValueFactory(cellData ->
                    new SimpleObjectProperty<>(cellData.getValue())
                );
        tabelaOdznaczenia.setItems(odznaczenia); 
        
        kolumnaOdznaczeniaAkcja.setCellFactory(column ->
            new TableCell<StrazakOdznaczenieFx, StrazakOdznaczenieFx>() {
                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");
                
                @Override
                protected void updateItem(StrazakOdznaczenieFx item, boolean empty) {
                    super.updateItem(item, empty);

                    if (empty) {
                        setGraphic(null);
                        return;
                    }
                    if (!empty) {
                        setGraphic(menuButton);
                        
                        // AKCJA NA PRZYCISK "EDYTUJ"
                         menuButton.getItems().get(0).setOnAction(event -> {
                         
                         try {
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyOdznaczeniaDodaj_Wyglad.fxml"));
                            Scene scene = new Scene(fxmlLoader.load());

                            StrazacyOdznaczeniaKontroler kontroler = fxmlLoader.getController();
                            // Passes the row's list index so the dialog can read the entry with
                            // getOdznaczenie and write it back with edytujOdznaczenie.
                            kontroler.przekazObiekt(StrazacyFormularzKontroler.this, odznaczenia.indexOf(item));
                            
                            Stage stage = new Stage();
                            URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                            if (url == null) {
                                // Invalid URL
                                log.error("Resource not found. Aborting.");
                                System.exit(-1);
                            }

                            String css = url.toExternalForm();
                            scene.getStylesheets().add(css);
                            stage.setTitle("Edytuj Odznaczenie");
                            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                            stage.setScene(scene);

                            stage.initModality(Modality.APPLICATION_MODAL);
                            stage.setResizable(false);
                            stage.show();

                        } catch (IOException e) {
                            log.error(e);
                        }
                        
                    });
                            
                        // AKCJA NA PRZYCISK USUN
                        menuButton.getItems().get(1).setOnAction(event -> {
                            usunOdznaczenieZBazyDanych( item);
                        });                                
         
                    }
                }
                });
        tabelaOdznaczenia.setPlaceholder(new Label("Nie doda\u0142e\u015b jeszcze odznacze\u0144"));
        
    }
    
    /**
     * Sets up the medical exams table the same way as the trainings table.
     */
    private void konfigurujTabeleBadania() {
        kolumnaBadaniaNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
        kolumnaBadaniaDataBadania.setCellValueFactory(new PropertyValueFactory<>("dataBadania"));
        kolumnaBadaniaDataWaznosci.setCellValueFactory(new PropertyValueFactory<>("dataWaznosci"));
        kolumnaBadaniaNrZaswiadczenia.setCellValueFactory(new PropertyValueFactory<>("numerZaswiadczenia"));
        kolumnaBadaniaUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));
        kolumnaBadaniaAkcja.setCellValueFactory(cellData ->
                new SimpleObjectProperty<>(cellData.getValue())
        );
        tabelaBadania.setItems(badania);

        kolumnaBadaniaAkcja.setCellFactory(column ->
                new TableCell<StrazakBadanieFx, StrazakBadanieFx>() {
                    PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                    MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

                    @Override
                    protected void updateItem(StrazakBadanieFx item, boolean empty) {
                        super.updateItem(item, empty);

                        if (empty) {
                            setGraphic(null);
                            return;
                        }
                        if (!empty) {
                            setGraphic(menuButton);

                            // AKCJA NA PRZYCISK "EDYTUJ"
                            menuButton.getItems().get(0).setOnAction(event -> {

                                try {
                                    FXMLLoader fxmlLoader = new FXMLLoader();
                                    fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyBadaniaDodaj_Wyglad.fxml"));
                                    Scene scene = new Scene(fxmlLoader.load());

                                    StrazacyBadaniaKontroler kontroler = fxmlLoader.getController();
                                    // Passes the row's list index so the dialog can read and write
                                    // back the same entry.
                                    kontroler.przekazObiekt(StrazacyFormularzKontroler.this, badania.indexOf(item));

                                    Stage stage = new Stage();
                                    URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                                    if (url == null) {
                                        // Invalid URL
                                        log.error("Resource not found. Aborting.");
                                        System.exit(-1);
                                    }

                                    String css = url.toExternalForm();
                                    scene.getStylesheets().add(css);
                                    stage.setTitle("Edytuj Badanie");
                                    stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                                    stage.setScene(scene);

                                    stage.initModality(Modality.APPLICATION_MODAL);
                                    stage.setResizable(false);
                                    stage.show();

                                } catch (IOException e) {
                                    log.error(e);
                                }
                            });

                            // AKCJA NA PRZYCISK USUN
                            menuButton.getItems().get(1).setOnAction(event -> {
                                usunBadanieZBazyDanych(item);
                            });

                        }
                    }
                });
        tabelaBadania.setPlaceholder(new Label("Nie doda\u0142e\u015b jeszcze bada\u0144"));

    }
    
    /**
     * Sets up the service history table the same way as the trainings table.
     */
    private void konfigurujTabelePrzebiegSluzby() {
        kolumnaPrzebiegStanowisko.setCellValueFactory(new PropertyValueFactory<>("stanowiskoFunkcja"));
        kolumnaPrzebiegDataRozp.setCellValueFactory(new PropertyValueFactory<>("dataRozpoczecia"));
        kolumnaPrzebiegDataZak.setCellValueFactory(new PropertyValueFactory<>("dataZakonczenia"));
        kolumnaPrzebiegOpis.setCellValueFactory(new PropertyValueFactory<>("opis"));
        kolumnaPrzebiegAkcja.setCellValueFactory(cellData ->
                new SimpleObjectProperty<>(cellData.getValue())
        );
        tabelaPrzebiegSluzby.setItems(przebiegiSluzby);

        kolumnaPrzebiegAkcja.setCellFactory(column ->
                new TableCell<StrazakPrzebiegSluzbyFx, StrazakPrzebiegSluzbyFx>() {
                    PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                    MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

                    @Override
                    protected void updateItem(StrazakPrzebiegSluzbyFx item, boolean empty) {
                        super.updateItem(item, empty);

                        if (empty) {
                            setGraphic(null);
                            return;
                        }
                        if (!empty) {
                            setGraphic(menuButton);

                            // AKCJA NA PRZYCISK "EDYTUJ"
                            menuButton.getItems().get(0).setOnAction(event -> {

                                try {
                                    FXMLLoader fxmlLoader = new FXMLLoader();
                                    fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyPrzebiegSluzbyDodaj_Wyglad.fxml"));
                                    Scene scene = new Scene(fxmlLoader.load());

                                    StrazacyPrzebiegSluzbyKontroler kontroler = fxmlLoader.getController();
                                    // Passes the row's list index so the dialog can read and write
                                    // back the same entry.
                                    kontroler.przekazObiekt(StrazacyFormularzKontroler.this, przebiegiSluzby.indexOf(item));

                                    Stage stage = new Stage();
                                    URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                                    if (url == null) {
                                        // Invalid URL
                                        log.error("Resource not found. Aborting.");
                                        System.exit(-1);
                                    }

                                    String css = url.toExternalForm();
                                    scene.getStylesheets().add(css);
                                    stage.setTitle("Edytuj wybrany przebieg s\u0142u\u017cby");
                                    stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                                    stage.setScene(scene);

                                    stage.initModality(Modality.APPLICATION_MODAL);
                                    stage.setResizable(false);
                                    stage.show();

                                } catch (IOException e) {
                                    log.error(e);
                                }
                            });

                            // AKCJA NA PRZYCISK USUN
                            menuButton.getItems().get(1).setOnAction(event -> {
                                usunPrzebieSluzbyZBazyDanych(item);
                            });

                        }
                    }
                });
        tabelaPrzebiegSluzby.setPlaceholder(new Label("Nie doda\u0142e\u015b jeszcze stanowisk"));

    }
    
    /**
     * Sets up the files table, whose action menu has six items wired by position to rename,
     * recategorise, describe, preview, save to disk and delete.
     */
    private void konfigurujTabelePliki() {
        kolumnaPlikiNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
        kolumnaPlikiFormat.setCellValueFactory(new PropertyValueFactory<>("format"));
        kolumnaPlikiKategoria.setCellValueFactory(new PropertyValueFactory<>("kategoria"));
        kolumnaPlikiSzczegoly.setCellValueFactory(new PropertyValueFactory<>("informacje"));
        kolumnaPlikiDataDodania.setCellValueFactory(new PropertyValueFactory<>("dataDodania"));
        kolumnaPlikiAkcja.setCellValueFactory(cellData ->
                new SimpleObjectProperty<>(cellData.getValue())
        );
        tabelaPliki.setItems(pliki);

        kolumnaPlikiAkcja.setCellFactory(column ->
            new TableCell<StrazakPlikFx, StrazakPlikFx>() {
                // The menu comes from utworzPrzyciskWTabeliDokumentyMenu, whose item order fixes
                // which index does what below.
                MenuButton menuButton = utworzPrzyciskWTabeliDokumentyMenu("");
         
                @Override
                protected void updateItem(StrazakPlikFx item, boolean empty) {
                    super.updateItem(item, empty);

                    if (empty) {
                        setGraphic(null);
                        return;
                    }
                    if (!empty) {
                        setGraphic(menuButton);            
                    // AKCJA NA PRZYCISK "Edytuj nazwę"
                        menuButton.getItems().get(0).setOnAction(event -> {
                            edytujNazwePliku(item);                   
                        });
                                
                    // AKCJA NA PRZYCISK "Edytuj kategorię"
                        menuButton.getItems().get(1).setOnAction(event -> {
                            edytujKategoriePliku(item);
                        });
                                
                    // AKCJA NA PRZYCISK "Edytuj opis"
                        menuButton.getItems().get(2).setOnAction(event -> {
                            edytujOpis(item);                      
                        });
                     
                    // AKCJA NA PRZYCISK "Podgląd pliku"
                        menuButton.getItems().get(3).setOnAction(event -> {
                            // The format test is exact and case-sensitive: "png", "jpg" and "gif"
                            // open the built-in image window, anything else, including "JPG", is
                            // opened with the system's default application.
                            if (!"png".equals(item.getFormat()) && !"jpg".equals(item.getFormat()) && !"gif".equals(item.getFormat())) {
                                // The identifier is passed as text because both preview methods
                                // join it into their SQL.
                                podgladDokument(Integer.toString(item.getIdentyfikator()), item.getFormat(), item.getNazwa());
                            }
                            else {
                                podgladZdjecia(Integer.toString(item.getIdentyfikator()), item.getFormat(), item.getNazwa());
                            }
                        });
                                
                    // AKCJA NA PRZYCISK "Zapisz plik na dysku"
                        menuButton.getItems().get(4).setOnAction(event -> {
                            zapiszPlikNaDysku(item);
                        });
                                
                    // AKCJA NA PRZYCISK "Usuń plik"
                        menuButton.getItems().get(5).setOnAction(event -> {
                                    
                            // Deletion asks first; only the "Potwierdzam" button counts as yes,
                            // and the cancel button or closing the alert does nothing.
                            Alert alert = new Alert(AlertType.WARNING);
                            alert.setTitle("Podejmij decyzj\u0119");
                            Label label = new Label("Czy na pewno chcesz usun\u0105\u0107 plik: " +item.getNazwa()+" ?");
                            label.setWrapText(true);

                            alert.setHeaderText("Usuni\u0119cie pliku");
                            alert.initStyle(StageStyle.UTILITY);
                            alert.getDialogPane().setContent(label);

                            ButtonType buttonTypeOne = new ButtonType("Potwierdzam usuni\u0119cie");
                            ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce usuwa\u0107", ButtonData.CANCEL_CLOSE);

                            alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
                            Optional<ButtonType> result2 = alert.showAndWait();
                            if (result2.get() == buttonTypeOne){            
                                            //Usuń plik z listy
                                pliki.remove(item);
                                                
                                            //Usuń z bazy danych
                                usunWybranyPlikZBazy(item);
                            } 
                                    
                        });                                
         
                    }
                }
            });
        tabelaPliki.setPlaceholder(new Label("Nie doda\u0142e\u015b jeszcze plik\u00f3w"));
        
    }
    
    /**
     * Configures all five tables; each method is independent, so their order does not matter.
     */
    private void ustawieniaTabel() {
        konfigurujTabeleSzkolenia();
        konfigurujTabeleOdznaczenia();
        konfigurujTabeleBadania();
        konfigurujTabelePrzebiegSluzby();
        konfigurujTabelePliki();
    }
    
    /**
     * Loads the firefighter's photo from SQLite into the frame, or marks that no photo row exists
     * so the next save inserts one.
     */
    private void podgladZdjeciaStrazaka() {
        //POŁĄCZENIE Z BAZĄ
        Connection connectionSQLite= null;
        PreparedStatement preparedStatementSQLite= null;
        ResultSet resultSetSQLite= null;

        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            String sql = "SELECT * FROM STRAZACY where STRAZAK_ID=" + strazakFx.getIdentyfikator() + " ";
            PreparedStatement preparedStatement = preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            ResultSet resultSet = resultSetSQLite = preparedStatement.executeQuery();

            if (resultSet.next()) {
                // The BLOB is copied to zdjecie.jpg in the working directory whatever its stored
                // format, overwriting that file each time, and is then loaded from there.
                InputStream is = resultSet.getBinaryStream("zdjecie");
                OutputStream os = new FileOutputStream(new File("zdjecie.jpg"));
                byte[] content = new byte[1024];
                int size = 150;
                while ((size = is.read(content)) != -1) {
                    os.write(content, 0, size);
                }
                os.close();
                is.close();
                
                // Loaded into the same 200 by 250 box with ratio kept as a newly chosen photo.
                Image images = new Image("file:zdjecie.jpg", 200, 250, true,true);
                
                ramkaZdjecia.setImage(images);
                log.debug(images.getRequestedHeight());
                resultSet.close();
                preparedStatement.close();

                connectionSQLite.close();
            } else {
                // Once set, this flag makes the next save in edit mode insert a photo row; nothing
                // here sets it back to false.
                flagaNieDodanoWczesniejZdjecia = true;
            }
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }
    }
    
    /**
     * Clears and refills the eight database-driven combo boxes: four from distinct values already
     * stored for firefighters, four from the SLOWNIK_STRAZACY dictionary.
     */
    private void pobierzOpcjeWyboruZBazyDanych() {
        List<String> opcjeMiejsceUrodzenia= new ArrayList<>();
        List<String> opcjeMiejscePracy = new ArrayList<>();
        List<String> opcjeZawod = new ArrayList<>();
        List<String> opcjeMiejsceZamieszkania = new ArrayList<>();
        List<String> opcjeFunkcja = new ArrayList<>();
        List<String> opcjeRodzaj = new ArrayList<>();
        List<String> opcjeWyksztalcenie = new ArrayList<>();
        List<String> opcjeStopien = new ArrayList<>();
        
        wyborMiejsceUrodzenia.getItems().clear();
        wyborMiejscePracy.getItems().clear();
        wyborZawod.getItems().clear();
        wyborAdresMiejscowosc.getItems().clear();
        wyborFunkcja.getItems().clear();
        wyborRodzaj.getItems().clear();
        wyborWyksztalcenie.getItems().clear();
        wyborStopien.getItems().clear();
        
        opcjeMiejsceUrodzenia.clear();
        opcjeMiejscePracy.clear();
        opcjeZawod.clear();
        opcjeMiejsceZamieszkania.clear();
        opcjeFunkcja.clear();
        opcjeRodzaj.clear();
        opcjeWyksztalcenie.clear();
        opcjeStopien.clear();
        
        Connection connection = null;
        
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // DISTINCT with ORDER BY LOWER sorts case-insensitively, so "kraków" and "Kraków" sit
            // side by side as two separate entries; a NULL column value appears as a null item.
            String slownikMiejsceUrodzenia = "select DISTINCT MIEJSCEURODZENIA from STRAZACY ORDER BY LOWER(MIEJSCEURODZENIA)";
            ResultSet rec9 = statement.executeQuery(slownikMiejsceUrodzenia);
            
            while (rec9.next()) {
                String elementSlownika;
                elementSlownika = rec9.getString("MIEJSCEURODZENIA");
                
                opcjeMiejsceUrodzenia.add(elementSlownika);
                
            }
            
            String slownikMiejscePracy = "select DISTINCT MIEJSCEPRACY from STRAZACY ORDER BY LOWER(MIEJSCEPRACY)";
            ResultSet rec10 = statement.executeQuery(slownikMiejscePracy);
            
            while (rec10.next()) {
                String elementSlownika;
                elementSlownika = rec10.getString("MIEJSCEPRACY");
                
                opcjeMiejscePracy.add(elementSlownika);
                
            }
            
            String slownikZawod = "select DISTINCT ZAWOD from STRAZACY ORDER BY LOWER(ZAWOD)";
            ResultSet rec11 = statement.executeQuery(slownikZawod);
            
            while (rec11.next()) {
                String elementSlownika;
                elementSlownika = rec11.getString("ZAWOD");
                
                opcjeZawod.add(elementSlownika);
                
            }
            
            String slownikMiejsceZamieszkania = "select DISTINCT MIEJSCOWOSC from STRAZACY_KONTAKT ORDER BY LOWER(MIEJSCOWOSC)";
            ResultSet rec12 = statement.executeQuery(slownikMiejsceZamieszkania);
            
            while (rec12.next()) {
                String elementSlownika;
                elementSlownika = rec12.getString("MIEJSCOWOSC");
                
                opcjeMiejsceZamieszkania.add(elementSlownika);
                
            }
            
            // The dictionary queries have no ORDER BY, so the options come in whatever order the
            // database returns them.
            String slownikFunkcje = "select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='FUNKCJA'";
            ResultSet rec1 = statement.executeQuery(slownikFunkcje);
            
            while (rec1.next()) {
                String elementSlownika;
                elementSlownika = rec1.getString("NAZWA");
                
                opcjeFunkcja.add(elementSlownika);
                
            }

            String slownikRodzaj = "select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='RODZAJ'";
            ResultSet rec2 = statement.executeQuery(slownikRodzaj);
            
            while (rec2.next()) {
                String elementSlownika;
                elementSlownika = rec2.getString("NAZWA");
                
                opcjeRodzaj.add(elementSlownika);
                
            }
            
            String slownikWyksztalcenie = "select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='WYKSZTA\u0141C"
                    + "ENIE'";
            ResultSet rec3 = statement.executeQuery(slownikWyksztalcenie);
            
            while (rec3.next()) {
                String elementSlownika;
                elementSlownika = rec3.getString("NAZWA");
                
                opcjeWyksztalcenie.add(elementSlownika);
                
            }
  
            String slownikStopnie = "select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='STOPIE\u0143'";
            ResultSet rec4 = statement.executeQuery(slownikStopnie);
            
            while (rec4.next()) {
                String elementSlownika;
                elementSlownika = rec4.getString("NAZWA");
                
                opcjeStopien.add(elementSlownika);
                
            }

            // All lists are added only after every query ran, so one failing query leaves all
            // eight combo boxes empty.
            wyborMiejsceUrodzenia.getItems().addAll(opcjeMiejsceUrodzenia);
            wyborMiejscePracy.getItems().addAll(opcjeMiejscePracy);
            wyborZawod.getItems().addAll(opcjeZawod);
            wyborAdresMiejscowosc.getItems().addAll(opcjeMiejsceZamieszkania);
            wyborFunkcja.getItems().addAll(opcjeFunkcja);
            wyborRodzaj.getItems().addAll(opcjeRodzaj);
            wyborStopien.getItems().addAll(opcjeStopien);
            wyborWyksztalcenie.getItems().addAll(opcjeWyksztalcenie);
            
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } 
    
    }
    
    /**
     * Fills the fixed options for taking part in actions; it appends without clearing, so it must
     * run only once, as initialize does.
     */
    private void opcjeUdzialWAkcjach() {
        
        List<String> opcjeUdzialWAkcjach = new ArrayList<>();
        
        opcjeUdzialWAkcjach.add("Stra\u017cak");
        opcjeUdzialWAkcjach.add("Kierowca");
        opcjeUdzialWAkcjach.add("Dow\u00f3dca");
        opcjeUdzialWAkcjach.add("Dow\u00f3dca + Kierowca");
        opcjeUdzialWAkcjach.add("Nie bierze");
        
        wyborUdzialWAkcjach.getItems().addAll(opcjeUdzialWAkcjach);
        
    }
    
    /**
     * Fills the fixed sex options; it also appends without clearing and runs once from initialize.
     */
    private void opcjePlec() {
        
        List<String> opcjePlec = new ArrayList<>();
        
        opcjePlec.add("Kobieta");
        opcjePlec.add("M\u0119\u017cczyzna");
        
        wyborPlec.getItems().addAll(opcjePlec);
        
    }
    
    //================METODY ŚCIĄGNIĘCIA DANYCH Z BAZY I WYŚWIETLENIA ICH W FORMULARZU=========================
    private void pobierzDane() {
        
        wyczyscListy();
        pobierzIWyswietlPodstawoweDaneStrazaka();
        wyswietlTabeleSzkolenia();
        wyswietlTabeleOdznaczenia();
        wyswietlTabeleBadania();
        wyswietlTabelePrzebiegSluzby();
        wyswietlTabelePliki();
        podgladZdjeciaStrazaka();
        
    }
    
    /**
     * Reads the main, contact and dimensions rows in one joined query and copies them into the
     * models and then into the form fields.
     */
    private void pobierzIWyswietlPodstawoweDaneStrazaka() {
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
 //łączę trzy tabele w jednym zapytaniu
            String sqlStrazak = "SELECT *"
            + "FROM STRAZACY, STRAZACY_KONTAKT, STRAZACY_WYMIARY "
    + "WHERE STRAZACY.STRAZAK_ID=STRAZACY_KONTAKT.STRAZAK_ID "
    + "AND STRAZACY.STRAZAK_ID=STRAZACY_WYMIARY.STRAZAK_ID "
    + "AND STRAZACY.STRAZAK_ID=" + this.strazakFx.getIdentyfikator();

            ResultSet resultSet = statement.executeQuery(sqlStrazak);
           

            if (resultSet.next()) {
                strazakFx.setIdentyfikator(resultSet.getInt("STRAZAK_ID"));
                strazakFx.setImie(resultSet.getString("IMIE"));
                strazakFx.setNazwisko(resultSet.getString("NAZWISKO"));
                // Dates are stored as text and turned into LocalDate by KonwerterDatyICzasu.
                strazakFx.setDataUrodzenia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_URODZENIA")));
                strazakFx.setDataWstapienia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_WSTAPIENIA")));
                strazakFx.setPesel(resultSet.getString("PESEL"));
                  
                strazakFx.setStopien(resultSet.getString("STOPIEN"));
                strazakFx.setFunkcja(resultSet.getString("FUNKCJA"));
                strazakFx.setWyksztalcenie(resultSet.getString("WYKSZTALCENIE"));
                strazakFx.setImieOjca(resultSet.getString("IMIEOJCA"));
                strazakFx.setMiejsceUrodzenia(resultSet.getString("MIEJSCEURODZENIA"));
                strazakFx.setPlec(resultSet.getString("PLEC"));
                strazakFx.setZawod(resultSet.getString("ZAWOD"));
                strazakFx.setMiejscePracy(resultSet.getString("MIEJSCEPRACY"));
                strazakFx.setUdzialWAkcjach(resultSet.getString("UDZIALWAKCJACH"));
                strazakFx.setNumerLegitymacji(resultSet.getString("NUMER_LEGITYMACJI"));
                strazakFx.setDrugieImie(resultSet.getString("DRUGIE_IMIE"));
                strazakFx.setRodzaj(resultSet.getString("RODZAJ"));
                strazakFx.setArchiwum(resultSet.getString("ARCHIWUM"));
                
                strazakKontakt.setNumerKomorkowy1(resultSet.getString("NR_KOM_1"));
                strazakKontakt.setNumerKomorkowy2(resultSet.getString("NR_KOM_2"));
                strazakKontakt.setNumerStacjonarny(resultSet.getString("NR_STAC"));
                strazakKontakt.setAdresEmail(resultSet.getString("EMAIL"));
                strazakKontakt.setNumerKonta(resultSet.getString("NUMERKONTA"));
                strazakKontakt.setUlica(resultSet.getString("ULICA"));
                strazakKontakt.setNumerDomu(resultSet.getString("NUMER_DOMU"));
                strazakKontakt.setMiejscowosc(resultSet.getString("MIEJSCOWOSC"));
                strazakKontakt.setKodPocztowy(resultSet.getString("KOD_POCZTOWY"));
                // The contact model's firefighter id is not read from the row but copied from the
                // main model.
                this.strazakKontakt.setIdentyfikatorStrazaka(this.strazakFx.getIdentyfikator());
                
                strazakWymiary.setObwodGlowy(resultSet.getString("OBWOD_GLOWY"));
                strazakWymiary.setObwodKlatkiPiersiowej(resultSet.getString("KLATKA_PIERSIOWA"));
                strazakWymiary.setObwodKolnierzyka(resultSet.getString("KOLNIERZYK"));
                strazakWymiary.setObwodDloni(resultSet.getString("OBWOD_DLONI"));
                strazakWymiary.setWzrost(resultSet.getString("WZROST"));
                strazakWymiary.setNumerButa(resultSet.getString("NUMER_BUTA"));
                strazakWymiary.setObwodPasa(resultSet.getString("OBWOD_PASA"));
                strazakWymiary.setDlugiRekaw(resultSet.getString("DLUGI_REKAW"));
                strazakWymiary.setKrotkiRekaw(resultSet.getString("KROTKI_REKAW"));
                strazakWymiary.setDlugoscPlecow(resultSet.getString("DLUGOSC_PLECOW"));
                strazakWymiary.setObwodBioder(resultSet.getString("OBWOD_BIODER"));
                strazakWymiary.setIdentyfikatorStrazaka(strazakFx.getIdentyfikator());     

                
            }
            
            // These fields are filled even when the query found no row, from whatever the models
            // already held.
            tekstImie.setText(strazakFx.getImie());
            tekstDrugieImie.setText(strazakFx.getDrugieImie());
            labelImieNazwisko.setText(strazakFx.getImie()+" "+strazakFx.getNazwisko());
            tekstNazwisko.setText(strazakFx.getNazwisko());
            dataUrodzenia.setValue( strazakFx.getDataUrodzenia());           
            // A combo box shows a value even when it is not among its items, so stored places and
            // jobs still appear.
            wyborMiejsceUrodzenia.setValue(strazakFx.getMiejsceUrodzenia());
            tekstPesel.setText(strazakFx.getPesel());
            tekstImieOjca.setText(strazakFx.getImieOjca());
            
            wyborPlec.setValue(strazakFx.getPlec());
            wyborZawod.setValue(strazakFx.getZawod());
            wyborWyksztalcenie.setValue(strazakFx.getWyksztalcenie());
            wyborMiejscePracy.setValue(strazakFx.getMiejscePracy());          
            wyborStopien.setValue(strazakFx.getStopien());
            wyborFunkcja.setValue(strazakFx.getFunkcja());
            wyborRodzaj.setValue(strazakFx.getRodzaj());
            
          
            tekstNrLegitymacji.setText(strazakFx.getNumerLegitymacji());
            wyborUdzialWAkcjach.setValue(strazakFx.getUdzialWAkcjach());
            dataWstapienia.setValue(strazakFx.getDataWstapienia());
            
            
            tekstNrTel1.setText(strazakKontakt.getNumerKomorkowy1());
            tekstNrTel2.setText(strazakKontakt.getNumerKomorkowy2());
            tekstNrStacjonarny.setText(strazakKontakt.getNumerStacjonarny());
            tekstEMail.setText(strazakKontakt.getAdresEmail());
            tekstNrKonta.setText(strazakKontakt.getNumerKonta());
            tekstUlica.setText(strazakKontakt.getUlica());
            tekstNrDomu.setText(strazakKontakt.getNumerDomu());
            wyborAdresMiejscowosc.setValue(strazakKontakt.getMiejscowosc());
            tekstKodPocztowy.setText(strazakKontakt.getKodPocztowy());
            
            
            tekstObwodGlowy.setText(strazakWymiary.getObwodGlowy());
            tekstObwodKlatki.setText(strazakWymiary.getObwodKlatkiPiersiowej());
            tekstKolenirzyk.setText(strazakWymiary.getObwodKolnierzyka());
            tekstObwodDloni.setText(strazakWymiary.getObwodDloni());
            tekstWzrost.setText(strazakWymiary.getWzrost());
            tekstNrButa.setText(strazakWymiary.getNumerButa());
            tekstObwodPasa.setText(strazakWymiary.getObwodPasa());
            tekstDlugiRekaw.setText(strazakWymiary.getDlugiRekaw());
            tekstKrotkiRekaw.setText(strazakWymiary.getKrotkiRekaw());
            tekstDlugoscPlecow.setText(strazakWymiary.getDlugoscPlecow());
            tekstObwodBioder.setText(strazakWymiary.getObwodBioder());
            
        } catch ( SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } 

    
    }
    
    /**
     * Appends every stored training of the current firefighter to the list and shows it in the
     * table.
     */
    private void wyswietlTabeleSzkolenia() {
        Connection connection = null;
        
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            
            // "SELECT *FROM" is still valid SQL because the asterisk ends the select list without
            // a space.
            String zapytanieSzkolenia = "SELECT *FROM STRAZACY_SZKOLENIA WHERE STRAZAK_ID=" + strazakFx.getIdentyfikator();
            log.debug("SQL (Podgl\u0105d szkole\u0144): " + zapytanieSzkolenia);
            ResultSet resultSet = statement.executeQuery(zapytanieSzkolenia);
            
            while (resultSet.next()) {
                StrazakSzkolenieFx szkolenie = new StrazakSzkolenieFx();
                szkolenie.setIdentyfikator(resultSet.getInt("SZKOLENIE_ID"));
                szkolenie.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                szkolenie.setNazwa(resultSet.getString("NAZWA"));
                szkolenie.setDataRozpoczecia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_ROZPOCZECIA")));
                szkolenie.setDataZakonczenia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_ZAKONCZENIA")));
                // The expiry date is passed on as raw text, while the start and end dates go
                // through the date converter.
                szkolenie.setDataWaznosci(resultSet.getString("DATA_WAZNOSCI"));
                szkolenie.setNumerZaswiadczenia(resultSet.getString("NUMER_ZASWIADCZENIA"));
                szkolenie.setUwagi(resultSet.getString("UWAGI"));
                          
            szkolenia.add(szkolenie);
                  
            }
            
            tabelaSzkolenia.setItems(szkolenia);
            
        } catch ( SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } 
        
    }
    
    /**
     * Appends every stored decoration of the current firefighter to the list.
     */
    private void wyswietlTabeleOdznaczenia() {
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            String zapytanieOdznaczenia = "SELECT *FROM STRAZACY_ODZNACZENIA WHERE STRAZAK_ID=" + strazakFx.getIdentyfikator();
            ResultSet resultSet = statement.executeQuery(zapytanieOdznaczenia);

            while (resultSet.next()) {
                StrazakOdznaczenieFx odznaczenie = new StrazakOdznaczenieFx();
                odznaczenie.setIdentyfikator(resultSet.getInt("ODZNACZENIE_ID"));
                odznaczenie.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                odznaczenie.setNazwa(resultSet.getString("NAZWA"));
                odznaczenie.setDataNadania(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_NADANIA")));
                odznaczenie.setNumerLegitymacji(resultSet.getString("NUMER_LEGITYMACJI"));
                odznaczenie.setUwagi(resultSet.getString("UWAGI"));
                odznaczenia.add(odznaczenie);

            }

            tabelaOdznaczenia.setItems(odznaczenia);

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

    }
  
    /**
     * Appends every stored medical exam of the current firefighter to the list.
     */
    private void wyswietlTabeleBadania() {
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            String zapytanieBadania= "SELECT *FROM STRAZACY_BADANIA WHERE STRAZAK_ID=" + strazakFx.getIdentyfikator();
            ResultSet resultSet = statement.executeQuery(zapytanieBadania);

            while (resultSet.next()) {
                StrazakBadanieFx badanie = new StrazakBadanieFx();
                badanie.setIdentyfikator(resultSet.getInt("BADANIA_ID"));
                badanie.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                badanie.setNazwa(resultSet.getString("NAZWA"));
                badanie.setDataBadania(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_BADANIA")));
                badanie.setDataWaznosci(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_WAZNOSCI")));
                badanie.setNumerZaswiadczenia(resultSet.getString("NR_ZASWIADCZENIA"));
                badanie.setUwagi(resultSet.getString("UWAGI"));
                badania.add(badanie);

            }

            tabelaBadania.setItems(badania);

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

    }
    
    /**
     * Appends every stored service history entry of the current firefighter to the list.
     */
    private void wyswietlTabelePrzebiegSluzby() {
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            String zapytaniePrzebiegSluzby = "SELECT *FROM STRAZACY_PRZEBIEGSLUZBY WHERE STRAZAK_ID=" + strazakFx.getIdentyfikator();
            ResultSet resultSet = statement.executeQuery(zapytaniePrzebiegSluzby);

            while (resultSet.next()) {
                StrazakPrzebiegSluzbyFx przebiegSluzby = new StrazakPrzebiegSluzbyFx();
                przebiegSluzby.setIdentyfikator(resultSet.getInt("SLUZBA_ID"));
                przebiegSluzby.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                przebiegSluzby.setStanowiskoFunkcja(resultSet.getString("RODZAJ"));
                przebiegSluzby.setOpis(resultSet.getString("OPIS"));
                przebiegSluzby.setDataRozpoczecia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_ROZPOCZECIA")));
                // The end date is kept as raw text, while the start date is converted to
                // LocalDate.
                przebiegSluzby.setDataZakonczenia(resultSet.getString("DATA_ZAKONCZENIA"));

                przebiegiSluzby.add(przebiegSluzby);

            }

            tabelaPrzebiegSluzby.setItems(przebiegiSluzby);

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

    }
    
    /**
     * Loads the file entries from SQLite without their content; the BLOB is fetched only when a
     * file is previewed or saved.
     */
    private void wyswietlTabelePliki() {
        
        Connection connectionSQLite= null;
        ResultSet resultSetSQLite= null;
        PreparedStatement preparedStatementSQLite= null;

        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            String zapytaniePliki = "SELECT *FROM PLIKI_STRAZAKA WHERE ID_STRAZAKA=" + strazakFx.getIdentyfikator();
            preparedStatementSQLite = connectionSQLite.prepareStatement(zapytaniePliki);
            
            resultSetSQLite = preparedStatementSQLite.executeQuery();
            
            while (resultSetSQLite.next()) {
                StrazakPlikFx plik = new StrazakPlikFx();
                plik.setIdentyfikator(resultSetSQLite.getInt("PLIK_ID"));
                plik.setIdentyfikatorStrazaka(resultSetSQLite.getInt("ID_STRAZAKA"));
                plik.setNazwa(resultSetSQLite.getString("NAZWA"));
                plik.setFormat(resultSetSQLite.getString("FORMAT"));
                plik.setInformacje(resultSetSQLite.getString("OPIS"));
                plik.setKategoria(resultSetSQLite.getString("KATEGORIA"));
                plik.setDataDodania(KonwerterDatyICzasu.convertToLocalDate(resultSetSQLite.getString("DATA_DODANIA")));

                pliki.add(plik);

            }

            tabelaPliki.setItems(pliki);

        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                resultSetSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }
    }
    
    /**
     * Lets the user choose a target path, fetches the file's BLOB and format by id and writes it
     * to disk.
     */
    private void zapiszPlikNaDysku(StrazakPlikFx plikPrzekazany) {
       
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Zapisz plik");
        fileChooser.setInitialFileName(plikPrzekazany.getNazwa());
        
        Stage stage = (Stage) przyciskZatwierdz.getScene().getWindow();
        // A null result means the save dialog was cancelled, and nothing more happens.
        File plik =  fileChooser.showSaveDialog(stage);
        if (plik == null) {
            return;
        }
        String filename = plik.getAbsolutePath();
       
            byte[] imagedata = null;
            // This local variable hides the formatPliku field, so saving a file never changes the
            // photo format.
            String formatPliku = "";
                   
        //POŁĄCZENIE Z BAZĄ
        Connection connectionSQLite= null;
        PreparedStatement preparedStatementSQLite= null;
        ResultSet resultSetSQLite = null;

        connectionSQLite = DbManager.getConnectionToSQLite();

        try {
                            String sql = "SELECT * FROM PLIKI_STRAZAKA WHERE PLIK_ID='"+plikPrzekazany.getIdentyfikator()+"'";
                            log.debug(sql);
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
                            try {
                                resultSetSQLite.close();
                                preparedStatementSQLite.close();
                                connectionSQLite.close();
                            } catch (Exception e) {
                            }
                        }
              
        // The stored format is always appended: choosing "raport" for a "pdf" file writes
        // "raport.pdf", while choosing "raport.pdf" writes "raport.pdf.pdf".
        File file = new File(filename+"."+formatPliku);

        // try-with-resources closes the stream even when the write throws; FileOutputStream
        // creates the file when it opens it.
        try (FileOutputStream fop = new FileOutputStream(file)) {

            // if file doesn't exists, then create it
            if (!file.exists()) {
                file.createNewFile();
            }


            fop.write(imagedata);
            fop.flush();
            fop.close();

            Alert alert = new Alert(AlertType.INFORMATION);
                alert.setTitle("Wiadomo\u015b\u0107");
                alert.setHeaderText("Powodzenie!");
       
                alert.setContentText("Plik zosta\u0142 zapisany we wskazanym miejscu.");
                alert.showAndWait();

        } catch (IOException e) {
            log.error(e);
        }
    
    }
    
    /**
     * Writes the file's BLOB to a file named after the entry, moves it into the
     * ZarzadzanieOSP\Tymczasowe folder and opens it with the desktop's default handler.
     */
    private void podgladDokument( String numerId, String format, String nazwa) {
        
        //POŁĄCZENIE Z BAZĄ
        Connection connectionSQLite= null;
        PreparedStatement preparedStatementSQLite= null;
        ResultSet resultSetSQLite= null;

        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            // numerId is joined into the SQL text, so it must be the integer identifier as text.
            String sql = "SELECT *FROM PLIKI_STRAZAKA WHERE PLIK_ID=" + numerId + "";
            
            preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            
            resultSetSQLite = preparedStatementSQLite.executeQuery();
            if (resultSetSQLite.next()) {
                InputStream is = resultSetSQLite.getBinaryStream("PLIK");
                // The first copy goes into the working directory under the entry's name, so an
                // entry name with path separators leads to another location.
                OutputStream os = new FileOutputStream(new File(nazwa));
                
                byte[] content = new byte[1024];
                int size = 150;
                while ((size = is.read(content)) != -1) {
                    os.write(content, 0, size);
                }
                os.close();
                is.close();
                Image images = new Image("file:"+nazwa , 200, 250, true, true);
                
                // The copy helper deletes its source, so this works as a move; the target uses
                // Windows backslashes and its folder must already exist or the exception is logged
                // and nothing opens.
                fileCopyUsingFileStreams(nazwa, "ZarzadzanieOSP\\Tymczasowe\\"+nazwa);
                String sciezka = "ZarzadzanieOSP\\Tymczasowe\\"+nazwa;
                // Desktop.browse opens the file URI with the system's default application for that
                // file type.
                Desktop.getDesktop().browse(new File(sciezka).toURI());
                
            }
            
            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }
        
    }
    

    /**
     * Builds the six-item menu for the files table; the item order must match the index-based
     * handlers in konfigurujTabelePliki.
     */
    private MenuButton utworzPrzyciskWTabeliDokumentyMenu(String tekstPrzycisku) {
        
        MenuItem menuItem1 = new MenuItem("Edytuj nazw\u0119");
        MenuItem menuItem2 = new MenuItem("Edytuj kategori\u0119");
        MenuItem menuItem3 = new MenuItem("Edytuj opis");
        MenuItem menuItem4 = new MenuItem("Podgl\u0105d pliku");
        MenuItem menuItem5 = new MenuItem("Zapisz plik na dysku");
        MenuItem menuItem6 = new MenuItem("Usu\u0144 Plik");
        
        // One Image is shared by three ImageViews, which works because an Image can be shown by
        // many views while each ImageView node can sit in only one place.
        Image imageEdit = new Image(getClass().getResourceAsStream(Stale.ikonaEdit_15px));
        menuItem1.setGraphic(new ImageView(imageEdit));
        menuItem2.setGraphic(new ImageView(imageEdit));
        menuItem3.setGraphic(new ImageView(imageEdit));
      
        Image imagePodglad = new Image(getClass().getResourceAsStream(Stale.ikonaPodglad_20px));
        menuItem4.setGraphic(new ImageView(imagePodglad));

        Image imageZapisz = new Image(getClass().getResourceAsStream(Stale.ikonaSave_15px));
        menuItem5.setGraphic(new ImageView(imageZapisz));
        
        Image imageDelete = new Image(getClass().getResourceAsStream(Stale.ikonaDelete_20px));
        menuItem6.setGraphic(new ImageView(imageDelete));
        
        // The null argument means no graphic is set through the constructor; it is set just below.
        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6);
        
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));

        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);
        
        return menuButton;
        
    }
    
    /**
     * Writes an image file's BLOB to the working directory, loads it full size and shows it in a
     * separate preview window.
     */
    private void podgladZdjecia(String numerId, String format, String nazwa) {
        
        //POŁĄCZENIE Z BAZĄ
        Connection connectionSQLite= null;
        PreparedStatement preparedStatementSQLite= null;
        ResultSet resultSetSQLite= null;

        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            String sql = "SELECT *FROM PLIKI_STRAZAKA WHERE PLIK_ID=" + numerId + "";
            
            preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            
            resultSetSQLite = preparedStatementSQLite.executeQuery();
            if (resultSetSQLite.next()) {
                InputStream is = resultSetSQLite.getBinaryStream("PLIK");
                OutputStream os = new FileOutputStream(new File(nazwa));
                
                byte[] content = new byte[1024];
                int size = 150;
                while ((size = is.read(content)) != -1) {
                    os.write(content, 0, size);
                }
                os.close();
                is.close();
                // Loaded without size limits, so the preview window receives the image at its
                // stored resolution.
                Image images = new Image("file:"+nazwa);
                
//=====OKNO PODGLĄDU ZDJĘCIA===========================================================================================
                try {
                    FXMLLoader fxmlLoader = new FXMLLoader();
                    fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/PodgladZdjecia.fxml"));
                    Scene scene = new Scene(fxmlLoader.load());

                    Stage stage = new Stage();
                    URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                    if (url == null) {
                        // Invalid URL
                        log.error("Resource not found. Aborting.");
                        System.exit(-1);
                    }

                    String css = url.toExternalForm();
                    scene.getStylesheets().add(css);
                    stage.setTitle("Podgl\u0105d Zdj\u0119cia");
                    stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                    stage.setScene(scene);
                    
                    // The controller exists only after fxmlLoader.load(), so the image is passed
                    // after the scene has been built.
                    PodgladZdjeciaKontroler kontroler = fxmlLoader.getController();
                    kontroler.przekazanieParametrow(images);

                    // The preview window is not modal, and its temporary file stays in the working
                    // directory.
                    stage.show();
            
                } catch (IOException e) {
                    log.error(e);
                
                }
                
                
            }
            
            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }
        
    }
    
    /**
     * Copies a file in 1024-byte chunks and then deletes the source, so it moves the file.
     */
    private static void fileCopyUsingFileStreams(String plikDoSkopiowania, String miejsceDocelowe) throws IOException {
        File fileToCopy = new File(plikDoSkopiowania);
        FileInputStream input = new FileInputStream(fileToCopy);

        File newFile = new File(miejsceDocelowe);
       FileOutputStream output = new FileOutputStream(newFile);

        byte[] buf = new byte[1024];
        int bytesRead;
        // Tests for greater than zero; with a non-empty buffer read returns 0 only for a
        // zero-length request, so this stops at the -1 end-of-file result as well.
        while ((bytesRead = input.read(buf)) > 0) {
            output.write(buf, 0, bytesRead);
        }
        input.close();
        output.close();
        
        File plikDoUsuniecia = new File(plikDoSkopiowania);
        plikDoUsuniecia.delete();
    }
    
    /**
     * Asks for a new file name, updates the list entry and then writes NAZWA for the entry's
     * PLIK_ID in SQLite.
     */
    private void edytujNazwePliku(StrazakPlikFx item) {
    
        List<String> choices = new ArrayList<>();

        //POŁĄCZENIE Z BAZĄ
        Connection connectionSQLite= null;
        PreparedStatement preparedStatementSQLite= null;
        ResultSet resultSetSQLite= null;

        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            String sqlKategoria = "SELECT DISTINCT NAZWA FROM PLIKI_STRAZAKA";
            preparedStatementSQLite = connectionSQLite.prepareStatement(sqlKategoria);
         
            resultSetSQLite = preparedStatementSQLite.executeQuery();

            while (resultSetSQLite.next()) {

                String nazwa;
                nazwa = resultSetSQLite.getString("NAZWA");               
                
                choices.add(nazwa);

            }
           
            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();

        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }

        
        // The text dialog starts with the current name filled in.
        TextInputDialog dialogKategoria = new TextInputDialog(item.getNazwa());
        dialogKategoria.setTitle("Okno wyboru");
        dialogKategoria.setHeaderText("Zmiana nazwy");
        dialogKategoria.setContentText("Wybierz now\u0105 nazw\u0119 dla pliku");

        // Traditional way to get the response value.
        Optional<String> resultKategoria = dialogKategoria.showAndWait();
        if (resultKategoria.isPresent()) {
            item.setNazwa(resultKategoria.get());
            // Putting the same object back at its own index fires a replace change on the backing
            // list, which makes the table redraw that row.
            pliki.set(pliki.indexOf(item), item);
        }

        
        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            // Name and id go in as bound parameters, so quotes in the name are stored as typed.
            PreparedStatement preparedStatement = connectionSQLite.prepareStatement("UPDATE PLIKI_STRAZAKA SET NAZWA = ? WHERE PLIK_ID=?");
            preparedStatement.setString(1, item.getNazwa());
            preparedStatement.setInt(2, item.getIdentyfikator());
            preparedStatement.execute();

            preparedStatement.close();

            connectionSQLite.close();
        } catch (Exception e) {
            OknoDialogowe.errorDialog("B\u0142\u0105d dodawania pliku: " + e.toString() + e.getMessage());

        } finally {
            try {
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }
    }
    
    /**
     * Offers a choice of categories already used and writes the chosen one to KATEGORIA for this
     * file's PLIK_ID.
     */
    private void edytujKategoriePliku(StrazakPlikFx item){
        List<String> choices = getChoicesKategoriaPliku();

        // The dialog starts with an empty selection, so the user must pick one of the listed
        // categories.
        ChoiceDialog<String> dialogKategoria = new ChoiceDialog<>("", choices);
        dialogKategoria.setTitle("Okno wyboru");
        dialogKategoria.setHeaderText("Zmiana kategori");
        dialogKategoria.setContentText("Wybierz now\u0105 kategori\u0119");

        // Traditional way to get the response value.
        Optional<String> resultKategoria = dialogKategoria.showAndWait();
        if (resultKategoria.isPresent()) {
            item.setKategoria(resultKategoria.get());
            // Replacing the entry with itself makes the table show the new category.
            pliki.set(pliki.indexOf(item), item);
        }

        //Połączenie z bazą
        Connection connectionSQLite= null;
        PreparedStatement preparedStatementSQLite= null;
        ResultSet resultSetSQLite= null;

        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            preparedStatementSQLite = connectionSQLite.prepareStatement("UPDATE PLIKI_STRAZAKA SET KATEGORIA = ? WHERE PLIK_ID=?");
            preparedStatementSQLite.setString(1, item.getKategoria());
            preparedStatementSQLite.setInt(2, item.getIdentyfikator());
            preparedStatementSQLite.execute();

            preparedStatementSQLite.close();
            connectionSQLite.close();
        } catch (Exception e) {
            OknoDialogowe.errorDialog("B\u0142\u0105d dodawania pliku: " + e.toString() + e.getMessage());

        } finally {
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }

    }
    
    /**
     * Collects every distinct category in the files table, across all firefighters; on a failure
     * it returns whatever was read before it, possibly an empty list.
     */
    private List<String> getChoicesKategoriaPliku() {
        List<String> choices = new ArrayList<>();

        //POŁĄCZENIE Z BAZĄ
        Connection connectionSQLite= null;
        PreparedStatement preparedStatementSQLite= null;
        ResultSet resultSetSQLite= null;

        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            String sqlKategoria = "SELECT DISTINCT KATEGORIA FROM PLIKI_STRAZAKA";
            preparedStatementSQLite = connectionSQLite.prepareStatement(sqlKategoria);
         
            resultSetSQLite = preparedStatementSQLite.executeQuery();

            while (resultSetSQLite.next()) {

                String nazwa;
                nazwa = resultSetSQLite.getString("KATEGORIA");               
                
                choices.add(nazwa);

            }
           
            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();

        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }

        return choices;
    }
    
    /**
     * Asks for a new description and writes it to OPIS; cancelling returns before anything
     * changes.
     */
    private void edytujOpis(StrazakPlikFx item){
        
        // The dialog starts empty, not with the current description.
        TextInputDialog dialogNazwaPliku = new TextInputDialog("");
        dialogNazwaPliku.setTitle("Edycja");

        dialogNazwaPliku.setHeaderText("Opis");
        dialogNazwaPliku.setContentText("Podaj nowy opis pliku");

// Traditional way to get the response value.
        Optional<String> resultNazwa = dialogNazwaPliku.showAndWait();
        if (!resultNazwa.isPresent()) {
            return;
        }
        item.setInformacje(resultNazwa.get());
        // Replacing the entry with itself makes the table show the new description.
        pliki.set(pliki.indexOf(item), item);

//POŁĄCZENIE Z BAZĄ
        Connection connectionSQLite= null;
        PreparedStatement statementSQLite = null;
        ResultSet resultSetSQLite= null;

        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            statementSQLite = connectionSQLite.prepareStatement("UPDATE PLIKI_STRAZAKA SET OPIS = ? WHERE PLIK_ID=?");
            statementSQLite.setString(1, item.getInformacje());
            statementSQLite.setInt(2, item.getIdentyfikator());
            statementSQLite.execute();

            statementSQLite.close();
            connectionSQLite.close();
        } catch (Exception e) {
            OknoDialogowe.errorDialog("B\u0142\u0105d dodawania pliku: " + e.toString() + e.getMessage());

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
     * Deletes one file row by PLIK_ID and shows a success alert once the DELETE has run.
     */
    private void usunWybranyPlikZBazy(StrazakPlikFx plik) {
        String sql = "DELETE FROM PLIKI_STRAZAKA WHERE PLIK_ID=?";

        Connection connectionSQLite= null;
        PreparedStatement preparedStatementSQLite= null;
        ResultSet resultSetSQLite= null;

        // The connection is opened before the try, so a failure to open it is not caught by the
        // SQLException handler below.
        connectionSQLite = DbManager.getConnectionToSQLite();

        //POŁĄCZENIE Z BAZĄ
        try {

            preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            preparedStatementSQLite.setInt(1, plik.getIdentyfikator());
                
            
            preparedStatementSQLite.execute();

            preparedStatementSQLite.close();
            connectionSQLite.close();

            Alert alert = new Alert(AlertType.INFORMATION);
            alert.setTitle("Wiadomo\u015b\u0107");
            alert.setHeaderText("Powodzenie");
            alert.initStyle(StageStyle.UTILITY);
                
            alert.setContentText("Usuni\u0119to wybrany plik");
            alert.showAndWait();

        } catch (SQLException e) {
            log.error(e);
        } finally {
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }
    }
    
     /**
      * Empties the five backing lists and with them the five tables.
      */
     private void wyczyscListy() {
        // Wyczyść listy z danymi
        szkolenia.clear();
        badania.clear();
        odznaczenia.clear();
        przebiegiSluzby.clear();
        pliki.clear();
    }

    /**
     * Public entry point that switches the form to edit mode for the given firefighter; it must be
     * called after FXMLLoader has run initialize, because it fills combo boxes and tables set up
     * there.
     */
    public void przekazIdentyfikator(int identyfikator) {
        // From here on saves update existing rows and every child add, edit or delete is written
        // at once.
        tryb = "EDYTOWANIE";
        strazakFx.setIdentyfikator(identyfikator);
        // Refreshes the choice lists before loading so the stored values match current options.
        pobierzOpcjeWyboruZBazyDanych();
        pobierzDane();

    }
    //=========================================
     private void detekcjaZmian() {
        //Nasłuchiwacz zdarzeń wykrywający zmianę imienia
        tekstImie.textProperty().addListener((observable, oldValue, newValue) -> {
            log.debug("Zmiana warto\u015bci!");
            log.debug("Stara warto\u015b\u0107: " + oldValue);
            log.debug("Nowa warto\u015b\u0107: " + newValue);
        });
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {

        // Binding comes first, so the model's names follow the fields from the start.
        binding();

        labelImieNazwisko.setText(tekstImie.getText()+" "+tekstNazwisko.getText());
     
        detekcjaZmian();
        
        // Starts from empty lists, then wires the tables to them, loads options, adds fixed
        // options, input limits and styles.
        wyczyscListy();
        ustawieniaTabel();
        pobierzOpcjeWyboruZBazyDanych();
        opcjePlec();
        opcjeUdzialWAkcjach();
        ustawienieWymaganPolTekstowych();
        ustawStyle();
        
    }

    /**
     * bindBidirectional first copies the text field's value into the model property, then keeps
     * both in sync either way.
     */
    private void binding() {
        strazakFx.imieProperty().bindBidirectional(tekstImie.textProperty());
        strazakFx.nazwiskoProperty().bindBidirectional(tekstNazwisko.textProperty());
        
        
    }

    public String getTryb() {
        return tryb;
    }

    /**
     * Only "DODAWANIE" and "EDYTOWANIE" are handled by the rest of this class.
     */
    public void setTryb(String tryb) {
        this.tryb = tryb;
    }
    
    public StrazakFx getStrazak() {
        return strazakFx;
    }

    /**
     * The bindings from binding() stay attached to the model that was in place during initialize,
     * not to one passed here.
     */
    public void setStrazak(StrazakFx strazakFx) {
        this.strazakFx = strazakFx;
    }
    
    public StrazakKontaktFx getStrazakKontakt() {
        return this.strazakKontakt;
    }

    public void setStrazakKontakt(StrazakKontaktFx strazakKontakt) {
        this.strazakKontakt = strazakKontakt;
    }
    
    public StrazakWymiaryFx getStrazakWymiary() {
        return this.strazakWymiary;
    }

    public void setStrazakWymiary(StrazakWymiaryFx strazakWymiary) {
        this.strazakWymiary = strazakWymiary;
    }

    /**
     * Returns the entry at the index a dialog received; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    StrazakSzkolenieFx getSzkolenie(int index) {
        return szkolenia.get(index);
    }

    /**
     * Callback for the training dialog: always adds to the list; in edit mode also inserts the row
     * and stores the generated key so later edits and deletes target it.
     */
    void dodajSzkolenie(StrazakSzkolenieFx strazakSzkolenieFx) {
        szkolenia.add(strazakSzkolenieFx);
        if (tryb.equals("EDYTOWANIE")) {
            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                // RETURN_GENERATED_KEYS makes the new SZKOLENIE key available; if none comes back
                // the entry gets identifier 0.
                statement.execute(strazakSzkolenieFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
                //    getGeneratedKeys = zapamiętuje wygenerowane przez bazę klucze.
                    ResultSet resultSet = statement.getGeneratedKeys();
                        int identyfikatorPozycji = 0;


                        if(resultSet.next()) {
                            identyfikatorPozycji = resultSet.getInt(1);
                        }
                        strazakSzkolenieFx.setIdentyfikator(identyfikatorPozycji);
                    
                    Metody.wyswietlAlertZapisanoDane();

            } catch (SQLException s) {

                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }

        }
    }
    
    /**
     * Callback for an edited training: replaces the list entry at index and, in edit mode, runs
     * the model's UPDATE.
     */
    void edytujSzkolenie(int index, StrazakSzkolenieFx strazakSzkolenieFx) {
        // Replacing the element refreshes the table row even when the dialog returned the same
        // object.
        szkolenia.set(index, strazakSzkolenieFx);
        if (tryb.equals("EDYTOWANIE")) {
            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(strazakSzkolenieFx.getUpdateQuery());
                
                Metody.wyswietlAlertZapisanoDane();

            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }

        }

    }
    
    //===================ODZNACZENIA==========================
    
    StrazakOdznaczenieFx getOdznaczenie(int index) {
        return odznaczenia.get(index);
    }
    
    /**
     * Callback for the decoration dialog, working like the training one: list first, then in edit
     * mode an INSERT with the generated key stored.
     */
    void dodajOdznaczenie(StrazakOdznaczenieFx strazakOdznaczenieFx) {
        odznaczenia.add(strazakOdznaczenieFx);
        if (tryb.equals("EDYTOWANIE")) {
            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(strazakOdznaczenieFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
                //    getGeneratedKeys = zapamiętuje wygenerowane przez bazę klucze.
                    ResultSet resultSet = statement.getGeneratedKeys();
                        int identyfikatorPozycji = 0;


                        if(resultSet.next()) {
                            identyfikatorPozycji = resultSet.getInt(1);
                        }
                        strazakOdznaczenieFx.setIdentyfikator(identyfikatorPozycji);

                    Metody.wyswietlAlertZapisanoDane();

            } catch (SQLException s) {

                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }

        }
    }
    
    /**
     * Callback for an edited decoration: replaces it in the list and, in edit mode, updates the
     * row.
     */
    void edytujOdznaczenie(int index, StrazakOdznaczenieFx strazakOdznaczenieFx) {
        odznaczenia.set(index, strazakOdznaczenieFx);
        if (tryb.equals("EDYTOWANIE")) {
            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(strazakOdznaczenieFx.getUpdateQuery());

                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }

        }

    }
    
    //=================BADANIA===============================
    
    StrazakBadanieFx getBadanie(int index) {
        return badania.get(index);
    }
    
    /**
     * Callback for the medical exam dialog, working like the training one.
     */
    void dodajBadanie(StrazakBadanieFx strazakBadanieFx) {
        badania.add(strazakBadanieFx);
        if (tryb.equals("EDYTOWANIE")) {
            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(strazakBadanieFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
                //    getGeneratedKeys = zapamiętuje wygenerowane przez bazę klucze.
                    ResultSet resultSet = statement.getGeneratedKeys();
                        int identyfikatorPozycji = 0;


                        if(resultSet.next()) {
                            identyfikatorPozycji = resultSet.getInt(1);
                        }
                        strazakBadanieFx.setIdentyfikator(identyfikatorPozycji);
                   
                        Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {

                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }

        }
    }
     
    /**
     * Callback for an edited medical exam: replaces it in the list and, in edit mode, updates the
     * row.
     */
    void edytujBadanie(int index, StrazakBadanieFx strazakBadanieFx) {
        badania.set(index, strazakBadanieFx);
        if (tryb.equals("EDYTOWANIE")) {
            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(strazakBadanieFx.getUpdateQuery());

                 Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }

        }

    }
    
    //=================PRZEBIEG SŁUŻBY===============================
    
    StrazakPrzebiegSluzbyFx getPrzebiegSluzby(int index) {
        return przebiegiSluzby.get(index);
    }

    /**
     * Callback for the service history dialog, working like the training one.
     */
    void dodajPrzebiegSluzby(StrazakPrzebiegSluzbyFx strazakPrzebiegSluzbyFx) {
        przebiegiSluzby.add(strazakPrzebiegSluzbyFx);
        if (tryb.equals("EDYTOWANIE")) {
            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(strazakPrzebiegSluzbyFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
                //    getGeneratedKeys = zapamiętuje wygenerowane przez bazę klucze.
                    ResultSet resultSet = statement.getGeneratedKeys();
                        int identyfikatorPozycji = 0;


                        if(resultSet.next()) {
                            identyfikatorPozycji = resultSet.getInt(1);
                        }
                        strazakPrzebiegSluzbyFx.setIdentyfikator(identyfikatorPozycji);
                      Metody.wyswietlAlertZapisanoDane();

            } catch (SQLException s) {

                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }

        }
    }
     
    /**
     * Callback for an edited service history entry: replaces it in the list and, in edit mode,
     * updates the row.
     */
    void edytujPrzebiegSluzby(int index, StrazakPrzebiegSluzbyFx strazakPrzebiegSluzbyFx) {
        przebiegiSluzby.set(index, strazakPrzebiegSluzbyFx);
        if (tryb.equals("EDYTOWANIE")) {
            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(strazakPrzebiegSluzbyFx.getUpdateQuery());

                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }

        }

    }
    
    //=======================PLIKI===========================
    public StrazakPlikFx getPlik(int index) {
        // Returns the file entry at the given index; out of range throws
        // IndexOutOfBoundsException.
        return pliki.get(index);
    }
    
    /**
     * Callback for the add-file dialog, told apart from the FXML handler dodajPlik(ActionEvent) by
     * its parameter type; in add mode it only buffers the entry, in edit mode it inserts it into
     * SQLite at once.
     */
    public void dodajPlik(StrazakPlikFx strazakPlikFx) {
        pliki.add(strazakPlikFx);
        if (tryb.equals("EDYTOWANIE")) {
            
            byte[] plikDoDodania = null;
            //Połączenie z bazą
            Connection connectionSQLite= null;
            PreparedStatement preparedStatementSQLite= null;

            try {
                connectionSQLite = DbManager.getConnectionToSQLite();
                preparedStatementSQLite = connectionSQLite.prepareStatement("INSERT INTO PLIKI_STRAZAKA(NAZWA,FORMAT,OPIS,PLIK,DATA_DODANIA,KATEGORIA, ID_STRAZAKA) values(?,?,?,?,?,?,?)", Statement.RETURN_GENERATED_KEYS);
                
                try {
                    
                    // The file content is read from the entry's path now; if that fails the row is
                    // inserted with a null PLIK.
                    File zdjecie1 = new File(strazakPlikFx.getSciezka());
                    log.debug("\u015bcie\u017cka dodawanego Pliku");
            
                    FileInputStream fis = new FileInputStream(zdjecie1);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();

                    byte[] buf = new byte[1024];
                    for (int readNum; (readNum = fis.read(buf)) != -1;) {
                        bos.write(buf, 0, readNum);
                    }
                    plikDoDodania = bos.toByteArray();
           
                } catch (Exception e) {
                    log.debug(e.getMessage());
                }
                    preparedStatementSQLite.setString(1, strazakPlikFx.getNazwa());
                    preparedStatementSQLite.setString(2, strazakPlikFx.getFormat());
                    preparedStatementSQLite.setString(3, strazakPlikFx.getInformacje());
                    preparedStatementSQLite.setBytes(4, plikDoDodania);
                    preparedStatementSQLite.setString(5, strazakPlikFx.getDataDodania().toString());
                    preparedStatementSQLite.setString(6, strazakPlikFx.getKategoria());
                    // The owner id comes from the main model rather than from the entry, since in
                    // edit mode the firefighter id is already known.
                    preparedStatementSQLite.setInt(7, strazakFx.getIdentyfikator());
                 
                    preparedStatementSQLite.execute();
                    // The new PLIK_ID is stored on the entry so rename, preview, save and delete
                    // from the table find its row.
                    ResultSet kluczePliku = preparedStatementSQLite.getGeneratedKeys();
                    if (kluczePliku.next()) {
                        strazakPlikFx.setIdentyfikator(kluczePliku.getInt(1));
                    }
                
                    Metody.wyswietlAlertZapisanoDane();
                preparedStatementSQLite.close();

                connectionSQLite.close();
            } catch (Exception e) {
                        log.debug(e);
            } finally {
                        try {
                                preparedStatementSQLite.close();
                                connectionSQLite.close();
                        } catch (Exception e) {
                            log.debug(e);
                        }
                }

        }
   }

   
  }
