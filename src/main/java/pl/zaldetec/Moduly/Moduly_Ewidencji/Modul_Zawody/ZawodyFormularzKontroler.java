/*
 * Backs a JavaFX form that adds a new competition or edits an existing one, together with the
 * competitors taking part, stored in an Apache Derby database through plain JDBC statements. The
 * string tryb chooses the path. In adding mode, competitors live only in the observable list
 * zawodnicy and are written in one transaction after the competition row gets its generated key.
 * In editing mode, entered through przekazIdentyfikator, each competitor add, edit or confirmed
 * delete reaches the database at once. Submission runs through zatwierzZmiany, which validates,
 * copies the controls into zawodyFx and then inserts or updates; closing depends on
 * flagaZamknijOkno being set by a successful save.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Zawody;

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
import javafx.scene.control.Spinner;
import javafx.scene.control.SpinnerValueFactory;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.TextFormatter;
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
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zawody.ZawodyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zawody.ZawodyZawodnikFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Kontroler do obsługi widoku który umożliwia dodanie/edycję zawodów
 */
public class ZawodyFormularzKontroler implements Initializable {

    /**
     * Errors from database work and from loading the competitor dialog are written here; apart
     * from the dialog shown when the transactional insert fails, the user is not told about them.
     */
    private static final Logger log = Logger.getLogger(ZawodyFormularzKontroler.class);

    //FLAGI kontrolne
    private String tryb = "DODAWANIE";

    //OBIEKTY FX
    private ZawodyFx zawodyFx = new ZawodyFx();

    /**
     * This is the very list shown by tabelaZawodnicy, so adding, setting or removing entries
     * updates the table directly. In adding mode it is the only store of competitors until
     * dodajDoBazyDanych writes them.
     */
    private ObservableList<ZawodyZawodnikFx> zawodnicy = FXCollections.observableArrayList();

    /**
     * Only the two save paths set this true, and only after their database work succeeds.
     * zatwierdzIZamknij resets it before saving and closes the window only if it came back true.
     */
    private boolean flagaZamknijOkno = false;

    @FXML
    private AnchorPane panelDaneOsobowe;

    @FXML
    private Label labelMiejscowosc;

    @FXML
    private Label labelCzasZakonczenia;

    @FXML
    private Label labelBlad;

    @FXML
    private Label labelCzasRozpoczecia;

    @FXML
    private Label labelRodzaj;

    @FXML
    private Label labelGrupa;

    @FXML
    private Label labelSzczebel;

    @FXML
    private Label labelNazwa;

    @FXML
    private TextField tekstNazwa;

    @FXML
    private ComboBox<String> wyborRodzaj;

    @FXML
    private ComboBox<String> wyborGrupa;

    @FXML
    private ComboBox<String> wyborSzczebel;

    @FXML
    private ComboBox<String> wyborMiejscowosc;

    @FXML
    private DatePicker dataRozpoczecia;

    @FXML
    private TextField tekstRozpoczecieGodziny;

    @FXML
    private TextField tekstRozpoczecieMinuty;

    @FXML
    private DatePicker dataZakonczenia;

    @FXML
    private TextField tekstZakonczenieGodziny;

    @FXML
    private TextField tekstZakonczenieMinuty;

    @FXML
    private TextField tekstCzasTrwania;

    @FXML
    private Spinner<Integer> spinUzyskaneMiejsce;

    @FXML
    private TextField tekstWynikiCzasSztafety;

    @FXML
    private Spinner<Integer> spinPunktyKarneSztafeta;

    @FXML
    private TextField tekstWynikiCzasBojowki;

    @FXML
    private Spinner<Integer> spinPunktyKarneBojowka;

    @FXML
    private TextField tekstWynikiSumaPunktow;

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
    private TableColumn<ZawodyZawodnikFx, ZawodyZawodnikFx> kolumnaZawodnicyAkcja;

    @FXML
    private Button przyciskDodajZawodnika;

    @FXML
    private TextArea tekstNotatka;

    @FXML
    private Button przyciskZatwierdz;

    @FXML
    private Label labelNazwaZawodow;

    @FXML
    private Button przyciskZatwierdzIZamknij;

    /**
     * Saves and then closes. A failed validation or a database exception leaves the flag false, so
     * the window stays open with the user's input intact.
     */
    @FXML
    void zatwierdzIZamknij(ActionEvent event) {
        flagaZamknijOkno = false;
        zatwierzZmiany();
        if (flagaZamknijOkno){
            Stage stage = (Stage) przyciskZatwierdz.getScene().getWindow();
            stage.close();
        }
    }

    /**
     * Recomputes the duration whenever a date picker bound to this handler fires its action.
     */
    @FXML
    void zmienionoDate(ActionEvent event) {
        odejmowanieCzasu();
    }

    /**
     * Same recomputation for key events on whichever fields the view binds to this handler.
     */
    @FXML
    void wyliczCzasUdzialu(KeyEvent event) {
        odejmowanieCzasu();
    }

    /**
     * Keyboard helper for the start-hour field. It pads a single digit with a leading zero on TAB
     * and moves focus to the minutes field once the caret reaches position 2, so typing two digits
     * jumps straight on.
     */
    @FXML
    void wpisujeGodzinyRozpoczecie(KeyEvent event) {

        // flaga stops the second caret step from running in the same event right after the caret
        // was moved from 0 to 1; without it the caret would jump from 0 straight to 2.
        boolean flaga = true;
        KeyCode key = event.getCode();

        // Example: text "7" with TAB becomes "07", so the stored time keeps two hour digits.
        if (tekstRozpoczecieGodziny.getText().length() == 1 && key == KeyCode.TAB) {
            String tekst = tekstRozpoczecieGodziny.getText();
            tekst = "0" + tekst;
            tekstRozpoczecieGodziny.setText(tekst);

        }

        // The limit of 2 characters is set in ustawStyle, so caret position 2 means the hour is
        // complete.
        if (tekstRozpoczecieGodziny.getCaretPosition() == 2) {
            tekstRozpoczecieMinuty.requestFocus();
        }

        // For any key other than the two parenthesis keys, a caret at 0 is pushed to 1.
        if (tekstRozpoczecieGodziny.getCaretPosition() == 0 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS) {
            tekstRozpoczecieGodziny.positionCaret(1);
            flaga = false;
        }

        if (tekstRozpoczecieGodziny.getCaretPosition() == 1 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS && flaga) {
            tekstRozpoczecieGodziny.positionCaret(2);
        }
        // Runs on every key event, even ones that changed nothing, so the duration always reflects
        // the current text.
        odejmowanieCzasu();
    }

    /**
     * Mirror of wpisujeGodzinyRozpoczecie for the end-hour field, handing focus to the end-minutes
     * field; keep both in step when changing the caret rules.
     */
    @FXML
    void wpisujeGodzinyZakonczenie(KeyEvent event) {
        boolean flaga = true;
        KeyCode key = event.getCode();

        if (tekstZakonczenieGodziny.getText().length() == 1 && key == KeyCode.TAB) {
            String tekst = tekstZakonczenieGodziny.getText();
            tekst = "0" + tekst;
            tekstZakonczenieGodziny.setText(tekst);
        }

        if (tekstZakonczenieGodziny.getCaretPosition() == 2) {
            tekstZakonczenieMinuty.requestFocus();
        }

        if (tekstZakonczenieGodziny.getCaretPosition() == 0 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS) {
            tekstZakonczenieGodziny.positionCaret(1);
            flaga = false;
        }

        if (tekstZakonczenieGodziny.getCaretPosition() == 1 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS && flaga) {
            tekstZakonczenieGodziny.positionCaret(2);
        }
        odejmowanieCzasu();

    }

    /**
     * Saves without closing; a successful save still sets flagaZamknijOkno, but nothing on this
     * path reads it.
     */
    @FXML
    void zatwierz(ActionEvent event) {
        zatwierzZmiany();
    }

    /**
     * Copies the typed name into the header label on each key event. Names longer than 3
     * characters also overwrite both date pickers with the date Metody.pobierzDateNaPodstawieNazwy
     * derives from the name, so dates chosen earlier are replaced while typing.
     */
    @FXML
    void generujNazwe(KeyEvent event) {
        String nazwaZawodow = tekstNazwa.getText();
        labelNazwaZawodow.setText(nazwaZawodow);

        if (nazwaZawodow.length() > 3) {
            LocalDate sugerowanaData = Metody.pobierzDateNaPodstawieNazwy(nazwaZawodow);
            dataRozpoczecia.setValue(sugerowanaData);
            dataZakonczenia.setValue(sugerowanaData);
        }
    }

    /**
     * Opens the competitor dialog for adding, passing only this controller with no row index,
     * unlike the edit action in the table. The stage is application-modal, but show() does not
     * block, so this method returns at once.
     */
    @FXML
    void dodajZawodnika(ActionEvent event) {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            // The path is absolute, so it resolves from the classpath root regardless of this
            // class's package.
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Zawody/ZawodyZawodnicyDodaj_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());

            //obiekt kontrolera
            ZawodyZawodnicyKontroler kontroler = fxmlLoader.getController();
            // The dialog gets its reference back to this controller before it is shown.
            kontroler.przekazObiekt(this);

            Stage stage = new Stage();

            // A missing stylesheet logs the error and ends the whole JVM with status -1 instead of
            // opening the dialog unstyled.
            URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }

            String css = url.toExternalForm();
            scene.getStylesheets().add(css);

            stage.setTitle("Dodaj zawodnika");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.show();

            Metody.dodajMonitOZamknieciOkna(stage);

        } catch (IOException e) {
            // A failed FXML load is only logged; no window opens and the user sees nothing.
            log.error(e);
        }
    }

    /**
     * Służy do walidacji danych i wysłania ich do bazy danych
     */
    private void zatwierzZmiany(){
        // flagaBlad stays true only if every required check passes. Each failing check turns its
        // label red, sets the flag false and appends one line to komunikatBledu, so all missing
        // fields are reported at once. Passing checks reset their label to black, clearing red
        // left by an earlier attempt.
        boolean flagaBlad = true;
        String komunikatBledu = "";

        if("".equals(tekstNazwa.getText())){
            labelNazwa.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ nazwę zawodów " + System.lineSeparator();
        } else {
            labelNazwa.setTextFill(Color.web("#000000"));
        }

        if(wyborRodzaj.getValue() == null){
            labelRodzaj.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ rodzaj zawodów " + System.lineSeparator();
        } else {
            labelRodzaj.setTextFill(Color.web("#000000"));
        }

        // The start time counts as missing if the hour text, the minute text or the date is empty.
        // The text is only tested for emptiness, so this check accepts "99".
        if( ("".equals(tekstRozpoczecieGodziny.getText())) ||
            ("".equals(tekstRozpoczecieMinuty.getText())) ||
            (dataRozpoczecia.getValue() == null)){

            labelCzasRozpoczecia.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ czas rozpoczęcia zawodów " + System.lineSeparator();
        } else {
            labelCzasRozpoczecia.setTextFill(Color.web("#000000"));
        }

        // Same three-part emptiness check for the end time.
        if( ("".equals(tekstZakonczenieGodziny.getText())) ||
            ("".equals(tekstZakonczenieMinuty.getText())) ||
            (dataZakonczenia.getValue() == null)){

            labelCzasZakonczenia.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ czas zakończenia zawodów " + System.lineSeparator();
        } else {
            labelCzasZakonczenia.setTextFill(Color.web("#000000"));
        }

        // Group, level, place, note and the result fields are optional; they are only normalised
        // below.
        if(flagaBlad){
            labelBlad.setText("");

            String daneNazwa = tekstNazwa.getText();
            String daneRodzaj = wyborRodzaj.getValue();
            String daneGrupa = wyborGrupa.getValue();
            String daneSzczebel = wyborSzczebel.getValue();
            String daneMiejscowosc = wyborMiejscowosc.getValue();

            //Pobieranie daty i godziny do formularza i scalanie jej
            String daneCzasRozpoczecia = dataRozpoczecia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            // Joins date and time into one string. For example, hour "09" and minute "05" give the
            // picker's yyyy-MM-dd date followed by " 09:05.00". A single digit typed without TAB,
            // such as "9", stays unpadded and gives " 9:05.00". The string is then handed to
            // KonwerterDatyICzasu.convertStringToTimestamp.
            daneCzasRozpoczecia = daneCzasRozpoczecia + " "+tekstRozpoczecieGodziny.getText() + ":" + tekstRozpoczecieMinuty.getText()+".00";

            String daneCzasZakonczenia = dataZakonczenia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            daneCzasZakonczenia = daneCzasZakonczenia + " "+tekstZakonczenieGodziny.getText() + ":" + tekstZakonczenieMinuty.getText()+".00";


            String daneNotatka = tekstNotatka.getText();

            String daneCzasTrwania = tekstCzasTrwania.getText();

            // The place spinner's Integer value is unboxed into an int here.
            int daneUzyskaneMiejsce = spinUzyskaneMiejsce.getValue();

            String daneCzasSztafety = tekstWynikiCzasSztafety.getText();
            String danePunktyKarneSztafety = spinPunktyKarneSztafeta.getValue().toString();

            String daneCzasBojowki = tekstWynikiCzasBojowki.getText();
            String danePunktyKarneBojowki = spinPunktyKarneBojowka.getValue().toString();

            String daneLiczbaPunktow = tekstWynikiSumaPunktow.getText();

            //zastępowanie pustych wartości
            if("null".equals(daneGrupa) || daneGrupa == null){
                // Combo boxes give null when nothing is chosen; both null and the literal text
                // "null" become empty text for group, level, place and note.
                daneGrupa = "";
            }
            if("null".equals(daneSzczebel) || daneSzczebel == null){
                daneSzczebel = "";
            }
            if("null".equals(daneMiejscowosc) || daneMiejscowosc == null){
                daneMiejscowosc = "";
            }
            if("null".equals(daneNotatka) || daneNotatka == null){
                daneNotatka = "";
            }
            // Empty result fields become "0". For the points sum this keeps Integer.parseInt below
            // from throwing NumberFormatException on "": a blank sum field is saved as 0 points.
            if("".equals(daneCzasSztafety)){
                daneCzasSztafety = "0";
            }
            if("".equals(daneCzasBojowki)){
                daneCzasBojowki = "0";
            }
            if("".equals(daneLiczbaPunktow)){
                daneLiczbaPunktow = "0";
            }

            //Ustawianie rekordów w obiektach fx
            zawodyFx.setNazwaZawodow(daneNazwa);
            // zawodyFx is the object whose getInsertQuery or getUpdateQuery supplies the SQL text
            // run by the save methods.
            zawodyFx.setRodzaj(daneRodzaj);
            zawodyFx.setGrupa(daneGrupa);
            zawodyFx.setSzczebel(daneSzczebel);
            zawodyFx.setMiejscowosc(daneMiejscowosc);
            zawodyFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(daneCzasRozpoczecia));
            zawodyFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(daneCzasZakonczenia));
            zawodyFx.setCzasTrwania(daneCzasTrwania);
            zawodyFx.setCzasBojowka(daneCzasBojowki);
            zawodyFx.setPunktyKarneBojowka(Integer.parseInt(danePunktyKarneBojowki));
            zawodyFx.setCzasSztafeta(daneCzasSztafety);
            zawodyFx.setPunktyKarneSztafeta(Integer.parseInt(danePunktyKarneSztafety));
            zawodyFx.setLiczbaPunktow(Integer.parseInt(daneLiczbaPunktow));
            zawodyFx.setMiejsce(daneUzyskaneMiejsce);
            zawodyFx.setNotatka(daneNotatka);

            //Wysyłanie do bazy danych
            if(tryb.equals("DODAWANIE")){
                // Any tryb other than "DODAWANIE" takes the update path below, including values
                // set through setTryb.
                dodajDoBazyDanych();
            }
            else{
                zaktualizujWBazieDanych();
            }

        } else {
            // On validation failure the red labels, the short text in labelBlad and a blocking
            // alert listing every missing item are shown; nothing is written and zawodyFx is not
            // changed.
            labelBlad.setText("Wymagane pola nie zostały uzupełnione!");
            //Pokazywanie komunikatu błędu
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(komunikatBledu);
            alert.showAndWait();
        }
    }

    /**
     * Służy do wykonywania aktualizacji rekordu w bazie danych
     */
    private void zaktualizujWBazieDanych(){
        // Runs the single update from zawodyFx on an auto-commit connection. Competitors are not
        // part of it, because in editing mode each one was already written when it changed. On
        // success it sets the shared flag in Stale, allows closing and reloads the record so the
        // form shows what the database holds. Any exception is only logged, leaving
        // flagaZamknijOkno false.
        Connection connection = null;
        Statement statement = null;
        try{
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            statement.execute(zawodyFx.getUpdateQuery());

            Metody.wyswietlAlertZapisanoDane();

            // Stale.informacjaOPotrzebieOdswiezeniaTabeli is a static field shared through Stale;
            // this class only ever sets it to true.
            Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
            flagaZamknijOkno = true;
            pobierzIWyswietlDane();
        }
        catch(SQLException s){
            log.error(s);
        }
        catch(Exception e){
            log.error(e);
        }
    }

    /**
     * Metoda do wysyłania rekordów do bazy danych SQL
     */
    private void dodajDoBazyDanych(){

        // Inserts the competition and every listed competitor in one transaction. Auto-commit is
        // off, the competition insert asks for generated keys, and that key is stamped on each
        // competitor before its own insert. If the driver returns no key, 0 is used as the
        // competition id. Only after commit does it alert, clear the form and reload the
        // dictionaries.
        Connection connection = null;
        Statement statement = null;
        try{
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // Without this, each insert would commit on its own, and a failed competitor insert
            // would leave the competition stored with only part of its team.
            connection.setAutoCommit(false);
            statement = connection.createStatement();

            //zapisanie rekordu zawodów
            statement.execute(zawodyFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);

            // The first column of the generated-key result holds the new competition id; only its
            // first row is read.
            ResultSet resultSet = statement.getGeneratedKeys();
            int identyfikatorPozycji = 0;

            if (resultSet.next()){
                identyfikatorPozycji = resultSet.getInt(1);
            }
            //wstawienie zawodników
            for(int i=0; i<zawodnicy.size(); i++){
                // Each competitor gets the new id before its insert, so that insert refers to this
                // competition. With an empty list, only the competition row is written.
                zawodnicy.get(i).setIdentyfikatorZawodow(identyfikatorPozycji);
                statement.execute(zawodnicy.get(i).getInsertQuery());
            }
            connection.commit();

            Metody.wyswietlAlertZapisanoDane();
            // Clearing also empties zawodnicy, leaving the form ready for another competition; the
            // close flag is set only after this.
            wyczyscFormularz();

            Stale.informacjaOPotrzebieOdswiezeniaTabeli=true;
            flagaZamknijOkno = true;
            // The kind, group and level options are fetched again after the save.
            pobierzOpcjeWyboruZBazyDanych();
        }
        catch(SQLException s){
            log.error(s);
            // Only SQL errors reach the user, as a dialog carrying the driver's message; other
            // exceptions are only logged.
            OknoDialogowe.errorDialog("Błąd! nie udało się zapisać zawodów" + System.lineSeparator() + s.getMessage());
        }
        catch(Exception e){
            log.error(e);
        }
        finally {
            // po zatwierdzeniu nic nie wycofuje; po błędzie wycofuje wszystkie wiersze zapisu
            try {
                if (connection != null) connection.rollback();
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    /**
     * służy do czyszczenia formularza
     */
    private void wyczyscFormularz(){
        // Resets every input to its empty state, including the spinners back to the start values
        // set in ustawStyle (penalties 0, place 1) and the competitor list. tryb and zawodyFx are
        // left as they are, so a further save still takes the same path.
        wyborGrupa.getSelectionModel().clearSelection();
        wyborRodzaj.getSelectionModel().clearSelection();
        wyborSzczebel.getSelectionModel().clearSelection();

        tekstCzasTrwania.clear();

        wyborMiejscowosc.getSelectionModel().clearSelection();
        // The place combo is set to empty text as well as losing its selection; zatwierzZmiany
        // stores either empty text or null as "".
        wyborMiejscowosc.setValue("");

        tekstNazwa.clear();
        tekstNotatka.clear();
        tekstRozpoczecieGodziny.clear();
        tekstRozpoczecieMinuty.clear();
        tekstWynikiCzasBojowki.clear();
        tekstWynikiCzasSztafety.clear();
        tekstWynikiSumaPunktow.clear();
        tekstZakonczenieGodziny.clear();
        tekstZakonczenieMinuty.clear();

        spinPunktyKarneBojowka.getValueFactory().setValue(0);
        spinPunktyKarneSztafeta.getValueFactory().setValue(0);
        spinUzyskaneMiejsce.getValueFactory().setValue(1);

        labelNazwaZawodow.setText("");

        wyczyscListy();
    }

    /**
     * Służy do pobierania danych z bazy danych
     */
    private void pobierzIWyswietlDane(){
        // Reads the row whose id is in zawodyFx back into zawodyFx, then fills every control from
        // zawodyFx. If no row matches, the fill still runs with whatever zawodyFx already held. An
        // exception midway is logged and leaves the controls partly filled.
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String sql = "SELECT *FROM ZAWODY WHERE ZAWODY_ID="+zawodyFx.getIdentyfikator();
            ResultSet resultSet = statement.executeQuery(sql);

            if (resultSet.next()) {

                zawodyFx.setIdentyfikator(resultSet.getInt("ZAWODY_ID"));
                zawodyFx.setRodzaj(resultSet.getString("RODZAJ"));
                zawodyFx.setGrupa(resultSet.getString("GRUPA"));
                zawodyFx.setSzczebel(resultSet.getString("SZCZEBEL"));
                zawodyFx.setNotatka(resultSet.getString("NOTATKA"));
                zawodyFx.setLiczbaPunktow(resultSet.getInt("ILOSC_PUNKTOW"));
                // The timestamp column is read as a string and parsed by the same converter the
                // save path uses.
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
            labelNazwaZawodow.setText(zawodyFx.getNazwaZawodow());
            wyborRodzaj.setValue(zawodyFx.getRodzaj());
            wyborGrupa.setValue(zawodyFx.getGrupa());
            wyborSzczebel.setValue(zawodyFx.getSzczebel());
            wyborMiejscowosc.setValue(zawodyFx.getMiejscowosc());
            tekstNotatka.setText(zawodyFx.getNotatka());
            dataRozpoczecia.setValue(KonwerterDatyICzasu.convertTimestampToLocalDate(zawodyFx.getCzasRozpoczecia()));
            // KonwerterDatyICzasu splits hours and minutes out of the timestamp into the separate
            // hour and minute fields, which zatwierzZmiany joins again on save.
            tekstRozpoczecieGodziny.setText(KonwerterDatyICzasu.convertTimestampToGG(zawodyFx.getCzasRozpoczecia()));
            tekstRozpoczecieMinuty.setText(KonwerterDatyICzasu.convertTimestampToMM(zawodyFx.getCzasRozpoczecia()));

            dataZakonczenia.setValue(KonwerterDatyICzasu.convertTimestampToLocalDate(zawodyFx.getCzasZakonczenia()));
            tekstZakonczenieGodziny.setText(KonwerterDatyICzasu.convertTimestampToGG(zawodyFx.getCzasZakonczenia()));
            tekstZakonczenieMinuty.setText(KonwerterDatyICzasu.convertTimestampToMM(zawodyFx.getCzasZakonczenia()));

            tekstCzasTrwania.setText(zawodyFx.getCzasTrwania());

            // Values go through the value factories created in ustawStyle, so this needs that
            // setup to have run first.
            spinUzyskaneMiejsce.getValueFactory().setValue(zawodyFx.getMiejsce());

            tekstWynikiCzasSztafety.setText(zawodyFx.getCzasSztafeta());
            spinPunktyKarneSztafeta.getValueFactory().setValue(zawodyFx.getPunktyKarneSztafeta());
            tekstWynikiCzasBojowki.setText(zawodyFx.getCzasBojowka());
            spinPunktyKarneBojowka.getValueFactory().setValue(zawodyFx.getPunktyKarneBojowka());

            // The points total is shown as plain integer text.
            tekstWynikiSumaPunktow.setText(Integer.toString((int) zawodyFx.getLiczbaPunktow()));

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Pobiera i wyświetla zawodników biorących udział w zawodach
     */
    private void wyswietlTabeleZawodnicy(){

        // Loads the competitors of the current competition by joining ZAWODY, ZAWODY_ZAWODNICY and
        // STRAZACY, and appends one ZawodyZawodnikFx per row to zawodnicy. The list is not cleared
        // here; przekazIdentyfikator is its only caller.
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // First and last name are joined with Derby's || operator into one column. The quoted
            // aliases keep their spaces, case and Polish letters, so the getString calls below
            // find them by exactly the same names, such as "Funkcja bojówka".
            String sql = "SELECT ZAWODY_ZAWODNICY.ZAWODNIK_ID as identyfikator, STRAZACY.STRAZAK_ID as identyfikatorZawodnika, ZAWODY_ZAWODNICY.ZAWODY_ID as identyfikatorZawodow, STRAZACY.IMIE || ' ' || STRAZACY.NAZWISKO AS \"Zawodnik\", ZAWODY_ZAWODNICY.FUNKCJA_BOJOWKA as \"Funkcja bojówka\", ZAWODY_ZAWODNICY.FUNKCJA_SZTAFETA as \"Funkcja sztafeta\", ZAWODY_ZAWODNICY.UWAGI as \"Uwagi\" FROM ZAWODY, ZAWODY_ZAWODNICY, STRAZACY WHERE ZAWODY.ZAWODY_ID="+
                    zawodyFx.getIdentyfikator()+
                    " AND ZAWODY.ZAWODY_ID=ZAWODY_ZAWODNICY.ZAWODY_ID AND ZAWODY_ZAWODNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID";

            log.debug("SQL (Podgląd zawodników): " + sql);
            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                ZawodyZawodnikFx zawodyZawodnikFx = new ZawodyZawodnikFx();
                zawodyZawodnikFx.setIdentyfikator(resultSet.getInt("identyfikator"));
                zawodyZawodnikFx.setIdentyfikatorZawodnika(resultSet.getInt("identyfikatorZawodnika"));
                zawodyZawodnikFx.setIdentyfikatorZawodow(resultSet.getInt("identyfikatorZawodow"));
                zawodyZawodnikFx.setImieNazwisko(resultSet.getString("Zawodnik"));
                zawodyZawodnikFx.setFunkcjaBojowka(resultSet.getString("Funkcja bojówka"));
                zawodyZawodnikFx.setFunkcjaSztafeta(resultSet.getString("Funkcja sztafeta"));
                zawodyZawodnikFx.setUwagi(resultSet.getString("Uwagi"));
                zawodnicy.add(zawodyZawodnikFx);
            }
            // The same list instance that konfigurujTabeleZawodnicy already set on the table.
            tabelaZawodnicy.setItems(zawodnicy);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Metoda do odejmowania informacji o godzinie i dacie
     */
    private void odejmowanieCzasu(){

        // Duration comes from Metody.odejmowanieCzasow, which is given all six date and time
        // controls. The returned string goes as-is into tekstCzasTrwania, which zatwierzZmiany
        // saves without further checks.
        String wynik = Metody.odejmowanieCzasow(dataRozpoczecia, dataZakonczenia, tekstRozpoczecieGodziny, tekstRozpoczecieMinuty, tekstZakonczenieGodziny, tekstZakonczenieMinuty);
        tekstCzasTrwania.setText(wynik);
    }

    /**
     * Służy do ustawienia początkowej daty
     */
    private void ustawPoczatkoweDaty(){
        // Both pickers start at today's date from Metody.getNowLocalDate; generujNazwe may
        // overwrite them later.
        dataRozpoczecia.setValue(Metody.getNowLocalDate());
        dataZakonczenia.setValue(Metody.getNowLocalDate());
    }

    /**
     * Fills the kind, group and level combo boxes from SLOWNIK_ZAWODY with one DISTINCT query per
     * dictionary type, all on one statement. Each query runs only after the previous result set
     * has been fully read, since executing a new query on a JDBC statement closes its open result
     * set. setAll replaces earlier options, so reloading after a save does not duplicate entries.
     */
    private void pobierzOpcjeWyboruZBazyDanych(){
        List opcjeRodzaj = new ArrayList();
        List opcjeGrupa = new ArrayList();
        List opcjeSzczebel = new ArrayList();

        Connection connection = null;
        Statement statement = null;
        try{
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            String slownikRodzajZawodow = "select DISTINCT NAZWA from SLOWNIK_ZAWODY WHERE RODZAJ='RODZAJ ZAWODÓW'";

            ResultSet rec = statement.executeQuery(slownikRodzajZawodow);

            while(rec.next()){
                String nazwaRodzaju = rec.getString("NAZWA");
                opcjeRodzaj.add(nazwaRodzaju);
            }

            String slownikGrupa = "select DISTINCT NAZWA from SLOWNIK_ZAWODY WHERE RODZAJ='GRUPA'";

            ResultSet rec3 = statement.executeQuery(slownikGrupa);

            while(rec3.next()){
                String elementSlownika = rec3.getString("NAZWA");
                opcjeGrupa.add(elementSlownika);
            }

            String slownikSzczebel = "select DISTINCT NAZWA from SLOWNIK_ZAWODY WHERE RODZAJ='SZCZEBEL'";

            ResultSet rec9 = statement.executeQuery(slownikSzczebel);

            while(rec9.next()){
                String elementSlownika = rec9.getString("NAZWA");
                opcjeSzczebel.add(elementSlownika);
            }

            wyborRodzaj.getItems().setAll(opcjeRodzaj);
            wyborGrupa.getItems().setAll(opcjeGrupa);
            wyborSzczebel.getItems().setAll(opcjeSzczebel);
        }
        catch(SQLException s){
            log.error(s);
        }
        catch(Exception e){
            log.error(e);
        }
    }

    /**
     * Ustawienia Spinnera
     * @param spin - spinner
     * @param krok - wartosc minimalna
     * @param max - wartosc maksymalna
     * @param min - wartosc startowa
     * @param step - krok zmiany
     */
    @SuppressWarnings("unchecked")
    private void ustawieniaSpin(Spinner spin, int krok, int max, int min, int step){
        // The IntegerSpinnerValueFactory arguments are, in order, minimum, maximum, initial value
        // and step, so krok acts as the minimum and min as the start value. For example, (0, 500,
        // 0, 5) gives 0 to 500, starting at 0, in steps of 5. A TextFormatter using the factory's
        // converter is set on the editor, and its value is bound both ways to the factory so typed
        // text and spinner value stay in step.
        SpinnerValueFactory<Integer> valueFactory = new SpinnerValueFactory.IntegerSpinnerValueFactory(krok, max, min, step);
        spin.setValueFactory(valueFactory);
        TextFormatter formatter = new TextFormatter(valueFactory.getConverter(), valueFactory.getValue());
        spin.getEditor().setTextFormatter(formatter);
        valueFactory.valueProperty().bindBidirectional(formatter.valueProperty());
    }

    /**
     * Ustawienia tabeli dynamicznej
     */
    private void konfigurujTabeleZawodnicy(){
        // PropertyValueFactory looks up the named property on each row object by reflection; a
        // name matching no getter or property method leaves the column's cells empty.
        kolumnaZawodnicyImieNazwisko.setCellValueFactory(new PropertyValueFactory<>("ImieNazwisko"));
        kolumnaZawodnicyFunkcjaSztafeta.setCellValueFactory(new PropertyValueFactory<>("FunkcjaSztafeta"));
        kolumnaZawodnicyFunkcjaBojowka.setCellValueFactory(new PropertyValueFactory<>("FunkcjaBojowka"));
        kolumnaZawodnicyUwagi.setCellValueFactory(new PropertyValueFactory<>("Uwagi"));
        // The action column's value is the row object itself wrapped in a property, so updateItem
        // receives the competitor its menu acts on.
        kolumnaZawodnicyAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue()));
        tabelaZawodnicy.setItems(zawodnicy);

        // Each cell builds its own PrzyciskMenuWTabeli menu once and reuses it. Both menu item
        // handlers are reassigned on every updateItem, so a cell recycled for another row acts on
        // that row's item. Item 0 opens the edit dialog and item 1 deletes.
        kolumnaZawodnicyAkcja.setCellFactory(column -> new TableCell<ZawodyZawodnikFx, ZawodyZawodnikFx>(){

            PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
            MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

            @Override
            protected void updateItem(ZawodyZawodnikFx item, boolean empty){
                super.updateItem(item, empty);
                // Empty cells drop the button, so rows past the data, or left after a removal,
                // show no stale menu.
                if(empty){
                    setGraphic(null);
                    return;
                }

                if(!empty){
                    setGraphic(menuButton);

                    menuButton.getItems().get(0).setOnAction(event -> {

                        try{
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Zawody/ZawodyZawodnicyDodaj_Wyglad.fxml"));
                            Scene scene = new Scene(fxmlLoader.load());

                            ZawodyZawodnicyKontroler controller = fxmlLoader.getController();
                            // The dialog gets this controller and the row's position from indexOf,
                            // which edytujZawodnika later uses with set.
                            // ZawodyFormularzKontroler.this is needed because plain this inside
                            // the cell means the TableCell.
                            controller.przekazObiekt(ZawodyFormularzKontroler.this, zawodnicy.indexOf(item));

                            Stage stage = new Stage();

                            // Same styling, icon and JVM exit on a missing stylesheet as in
                            // dodajZawodnika, with an edit title.
                            URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                            if (url == null) {
                                log.error("Resource not found. Aborting.");
                                System.exit(-1);
                            }

                            String css = url.toExternalForm();
                            scene.getStylesheets().add(css);

                            stage.setTitle("Edytuj zawodnika");
                            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                            stage.setScene(scene);
                            stage.initModality(Modality.APPLICATION_MODAL);
                            stage.setResizable(false);
                            stage.show();

                            Metody.dodajMonitOZamknieciOkna(stage);

                        } catch(IOException e){
                            log.error(e);
                        }
                    });

                    menuButton.getItems().get(1).setOnAction(event -> {
                        // usunZawodnikaZBazyDanych decides by tryb whether the database is
                        // touched.
                        usunZawodnikaZBazyDanych(item);
                    });

                }
            }

        });

        // Shown while zawodnicy is empty.
        tabelaZawodnicy.setPlaceholder(new Label("Nie dodałeś jeszcze zawodników"));

    }

    /**
     * Single entry point for table setup, called from ustawStyle.
     */
    private void ustawieniaTabel(){
        konfigurujTabeleZawodnicy();
    }

    /**
     * Ustawia style początkowe komponentów
     */
    private void ustawStyle(){
        // Sets up the table, the two-character digit-only time fields, spinner ranges, CSS ids and
        // date-picker handlers. pobierzIWyswietlDane writes spinner values through the factories
        // created here, so this must run before any record is loaded.
        ustawieniaTabel();
        //Ograniczenia liczby wpisywanych znaków
        Metody.dodajLimitZnakow(tekstRozpoczecieGodziny, 2);
        Metody.dodajLimitZnakow(tekstRozpoczecieMinuty, 2);
        Metody.dodajLimitZnakow(tekstZakonczenieGodziny, 2);
        Metody.dodajLimitZnakow(tekstZakonczenieMinuty, 2);

        //walidacji pola czasowe
        Metody.walidacjaPolaTekstowego(tekstRozpoczecieGodziny, "[1234567890]*");
        // The pattern accepts any run of digits, including none, so a field can still be cleared;
        // with the limit of 2 this allows 00 to 99.
        Metody.walidacjaPolaTekstowego(tekstRozpoczecieMinuty, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstZakonczenieGodziny, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstZakonczenieMinuty, "[1234567890]*");

        // Digits only for the points sum, which zatwierzZmiany passes to Integer.parseInt after
        // turning empty text into "0".
        Metody.walidacjaPolaTekstowego(tekstWynikiSumaPunktow, "[1234567890]*");

        //Ustawianie Spinnerów
        ustawieniaSpin(spinPunktyKarneBojowka, 0, 500, 0, 5);
        // The penalty spinners run from 0 to 500, starting at 0 in steps of 5. The place spinner
        // runs from 1 to 500, starting at 1 in steps of 1, which matches the reset values in
        // wyczyscFormularz.
        ustawieniaSpin(spinPunktyKarneSztafeta, 0, 500, 0, 5);
        ustawieniaSpin(spinUzyskaneMiejsce, 1, 500, 1, 1);

        //Okno nagłówka
        labelNazwaZawodow.setText("");

        //Identyfikatory
        przyciskZatwierdz.setId("przycisk-zatwierdz");
        // The ids let stylesheet rules target these buttons.
        przyciskZatwierdzIZamknij.setId("przycisk-zatwierdz-zamknij");
        przyciskDodajZawodnika.setId("przycisk-dodaj-szkolenie-parametr");

        //Obsługa zdarzeń

        //dataRozpoczecia
        dataRozpoczecia.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            // Any mouse press on the picker's text editor opens an OknoWprowadzeniaDaty window
            // built around that same picker.
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataRozpoczecia);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });

        //dataZakonczenia
        dataZakonczenia.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataZakonczenia);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });
    }

    /**
     * Metoda do usuwania wpisu z bazy danych lub z poziomu listy
     * @param zawodyZawodnikFx - obiekt zawodnika
     */
    private void usunZawodnikaZBazyDanych(ZawodyZawodnikFx zawodyZawodnikFx){
        // In adding mode the competitor exists only in the list, so it is removed locally with no
        // confirmation. In editing mode the user must confirm; the delete runs first, and the row
        // leaves the list only if it succeeded. Any other tryb does nothing.
        if(tryb.equals("DODAWANIE")){
            zawodnicy.remove(zawodyZawodnikFx);
        } else if(tryb.equals("EDYTOWANIE")){
            //Wyświetlanie alertów
            if (Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji()){
                Connection connection = null;
                try{
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    Statement statement = connection.createStatement();
                    statement.execute(zawodyZawodnikFx.getDeleteQuery());
                    zawodnicy.remove(zawodyZawodnikFx);
                    Metody.wyswietlAlertUsunietoDane();
                }
                catch(SQLException s){
                    log.error(s);
                }
                catch(Exception e){
                    log.error(e);
                }
            }
        }
    }

    /**
     * Empties the shared competitor list, and with it the table bound to that list.
     */
    private void wyczyscListy(){
        zawodnicy.clear();
    }
    //METODY OGÓLNODOSTĘPNE

    /**
     * Metoda do przekazywania identyfikatora wybranej pozycji zawodów
     * @param identyfikator Identyfikator pozycji
     */
    public void przekazIdentyfikator(int identyfikator){
        // Entry point for editing: switches tryb so later saves and competitor changes reach the
        // database, then loads the record and its competitors. It relies on the injected controls
        // and the table setup from initialize.
        tryb = "EDYTOWANIE";
        zawodyFx.setIdentyfikator(identyfikator);
        pobierzIWyswietlDane();
        wyswietlTabeleZawodnicy();
    }

    /**
     * Metoda inicjalizująca kontroler
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // The order matters: the list is emptied, default dates are set and dictionaries loaded,
        // then ustawStyle builds the table and spinner factories, and the name binding is made
        // last.
        wyczyscListy();
        ustawPoczatkoweDaty();
        pobierzOpcjeWyboruZBazyDanych();

        ustawStyle();
        binding();
    }

    private void binding(){
        // Two-way binding: typing into tekstNazwa updates zawodyFx, and setNazwaZawodow calls in
        // zatwierzZmiany and pobierzIWyswietlDane write back into the field.
        zawodyFx.nazwaZawodowProperty().bindBidirectional(tekstNazwa.textProperty());
    }

    public String getTryb() {
        return tryb;
    }

    /**
     * tryb is compared against "DODAWANIE" and "EDYTOWANIE"; saving treats anything other than
     * "DODAWANIE" as an update.
     */
    public void setTryb(String tryb) {
        this.tryb = tryb;
    }

    ZawodyFx getZawodyFx() {
        return zawodyFx;
    }

    public void setZawodyFx(ZawodyFx zawodyFx) {
        this.zawodyFx = zawodyFx;
    }
    //METODY Z OBIEKTU ZAWODY ZAWODNICY KONTROLER

    /**
     * Metoda zwracająca informację o zawodnikach
     * @param index index wybranego elementu
     * @return obiekt zawodnika
     */
    ZawodyZawodnikFx getZawodnik(int index) {
        // Returns the competitor at that position in zawodnicy; an out-of-range index throws
        // IndexOutOfBoundsException.
        return zawodnicy.get(index);
    }

    /**
     * Metoda do dodawania zawodnika
     * @param zawodyZawodnikFx - obiekt zawodnika
     */
    void dodajZawodnika(ZawodyZawodnikFx zawodyZawodnikFx) {
        // Appends to the list at once in both modes. In editing mode it also inserts the row
        // immediately and stores the generated key as its identifier, or 0 if none came back. In
        // adding mode the row waits for dodajDoBazyDanych to set its competition id and insert it.
        // A failed insert is only logged, and the competitor stays in the list.
        zawodnicy.add(zawodyZawodnikFx);

        if (tryb.equals("EDYTOWANIE")) {
            Connection connection = null;
            Statement statement = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();

                statement.execute(zawodyZawodnikFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);

                ResultSet resultSet = statement.getGeneratedKeys();
                int identyfikatorPozycji = 0;

                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                }
                zawodyZawodnikFx.setIdentyfikator(identyfikatorPozycji);

                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    /**
     * Metoda do edytowania zawodnika z listy i bazy danych
     * @param index index zawodnika
     * @param zawodyZawodnikFx - obiekt zawodnika
     */
    void edytujZawodnika(int index, ZawodyZawodnikFx zawodyZawodnikFx) {
        // Replaces the entry at index, which refreshes that table row. In editing mode the update
        // follows; a failure is only logged, and the list keeps showing the new values.
        zawodnicy.set(index, zawodyZawodnikFx);

        if (tryb.equals("EDYTOWANIE")) {
            Connection connection = null;
            Statement statement = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();

                statement.execute(zawodyZawodnikFx.getUpdateQuery());

                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }
}
