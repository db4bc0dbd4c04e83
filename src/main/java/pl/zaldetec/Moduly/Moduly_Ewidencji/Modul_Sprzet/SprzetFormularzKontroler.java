/*
 * Backs the equipment add/edit form. In add mode, parameters and deadlines are collected only in
 * memory, and one transaction later inserts the equipment row together with every child row. In
 * edit mode, przekazIdentyfikator loads an existing record with its child rows, and each parameter
 * or deadline added, changed or deleted afterwards is written to the database straight away.
 * initialize prepares the tables, dropdowns, quantity spinner, styles and property bindings, and
 * it must run before przekazIdentyfikator. The two ObservableLists are shared by the tables and by
 * the small dialogs opened from here, which receive this controller. zatwierdzZmiany validates the
 * fields, copies them into sprzetFx and chooses insert or update from the tryb string.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Sprzet;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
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
import javafx.scene.Parent;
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
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.util.Callback;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Inne_Funkcje.Utils.OknoDialogowe;
import pl.zaldetec.Komponenty.Menu.PrzyciskMenuWTabeli;
import pl.zaldetec.Komponenty.OknaInne.OknoWprowadzeniaDaty;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetParametrFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetTerminFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Kontroler widoku dodawania i edycji sprzętu.
 * Obsługuje tryb "DODAWANIE" i "EDYTOWANIE".
 */
public class SprzetFormularzKontroler implements Initializable {

    private static final org.apache.log4j.Logger log = Logger.getLogger(SprzetFormularzKontroler.class);

    /**
     * Tryb formularza - domyślnie dodawanie.
     */
    private String tryb = "DODAWANIE";

    /**
     * Obiekt przechowujący dane edytowanego sprzętu.
     */
    private SprzetFx sprzetFx = new SprzetFx();

    /**
     * Lista parametrów technicznych sprzętu.
     */
    private ObservableList<SprzetParametrFx> parametrySprzetu = FXCollections.observableArrayList();

    /**
     * Lista terminów sprzętu.
     */
    private ObservableList<SprzetTerminFx> terminySprzetu = FXCollections.observableArrayList();

    /**
     * Flaga informująca o konieczności zamknięcia okna.
     */
    private boolean flagaZamknijOkno = false;

    @FXML
    private AnchorPane panelDaneOsobowe;

    @FXML
    private Label labelMarka;

    @FXML
    private Label labelLiczbaSztuk;

    @FXML
    private Label labelNumerSeryjny;

    @FXML
    private Label labelZrodloFinansowania;

    @FXML
    private Label labelCnbop;

    @FXML
    private Label labelLokalizacja;

    @FXML
    private Label labelStan;

    @FXML
    private ComboBox<String> wyborMarka;

    @FXML
    private TextField tekstNumerSeryjny;

    @FXML
    private TextField tekstCnbop;

    /**
     * Shows a one-line summary when validation fails and is emptied again once every required
     * field passes.
     */
    @FXML
    private Label labelBlad;

    @FXML
    private Label labelRodzaj;

    @FXML
    private DatePicker dataZakupu;

    @FXML
    private Label labelPodRodzaj;

    @FXML
    private Label labelPrzeznaczenie;

    @FXML
    private Label labelNazwa;

    @FXML
    private TextField tekstNazwa;

    @FXML
    private ComboBox<String> wyborRodzaj;

    @FXML
    private ComboBox<String> wyborPodRodzaj;

    @FXML
    private ComboBox<String> wyborPrzeznaczenie;

    @FXML
    private ComboBox<String> wyborLokalizacja;

    @FXML
    private ComboBox<String> wyborStan;

    @FXML
    private ComboBox<String> wyborZrodloFinansowania;

    /**
     * Quantity input; its value factory is created in ustawieniaSpin, so any code that calls
     * getValueFactory on it must run after initialize.
     */
    @FXML
    private Spinner<Integer> spinLiczba;

    @FXML
    private TableView<SprzetParametrFx> tabelaParametry;

    @FXML
    private TableColumn<SprzetParametrFx, String> kolumnaParametryNazwa;

    @FXML
    private TableColumn<SprzetParametrFx, String> kolumnaParametryWartosc;

    @FXML
    private TableColumn<SprzetParametrFx, String> kolumnaParametryJednostka;

    /**
     * Cell value is the whole row object, so each cell of this column can open edit or delete
     * actions for its own parameter.
     */
    @FXML
    private TableColumn<SprzetParametrFx, SprzetParametrFx> kolumnaParametryAkcja;

    @FXML
    private Button przyciskDodajParametr;

    @FXML
    private TableView<SprzetTerminFx> tabelaTerminy;

    @FXML
    private TableColumn<SprzetTerminFx, String> kolumnaTerminyNazwa;

    @FXML
    private TableColumn<SprzetTerminFx, String> kolumnaTerminyData;

    @FXML
    private TableColumn<SprzetTerminFx, String> kolumnaTerminyPrzypominaj;

    @FXML
    private TableColumn<SprzetTerminFx, String> kolumnaTerminyPrzypomnijDniPrzed;

    /**
     * Holds the row object itself, like the parameter action column, so its menu acts on the
     * deadline shown in that row.
     */
    @FXML
    private TableColumn<SprzetTerminFx, SprzetTerminFx> kolumnaTerminyAkcja;

    @FXML
    private Button przyciskDodajTermin;

    @FXML
    private TextArea tekstNotatka;

    @FXML
    private Button przyciskZatwierdz;

    /**
     * Header label that mirrors the name field; generujNazwe and the loading code both keep it in
     * step with the text.
     */
    @FXML
    private Label labelNazwaSprzetu;

    @FXML
    private TextField tekstNumerInwentarzowy;

    @FXML
    private Button przyciskZatwierdzIZamknij;

    /**
     * Saves the form and closes the window only when the save reported success through
     * flagaZamknijOkno.
     */
    @FXML
    void zatwierdzIZamknij(ActionEvent event) {
        // Reset first so a flag left over from an earlier save cannot close the window after this
        // save fails validation or throws.
        flagaZamknijOkno = false;
        // Only dodajDoBazyDanych and zaktualizujWBazieDanych set the flag, and only after their
        // SQL has run; a validation failure returns early and leaves it false.
        zatwierdzZmiany();
        if (flagaZamknijOkno) {
            // Any control in this form gives the same window, so the plain save button is used to
            // reach the Stage to close.
            Stage stage = (Stage) przyciskZatwierdz.getScene().getWindow();
            stage.close();
        }
    }

    /**
     * Opens the small dialog for a new technical parameter; the loaded controller receives this
     * form through przekazObiekt without a row index, unlike the edit path in the table menu.
     */
    @FXML
    void dodajParametr(ActionEvent event) {
        try {

            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Sprzet/SprzetParametryDodaj_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());

            SprzetParametryKontroler kontroler = fxmlLoader.getController();
            // Must be called after load(), because the controller instance exists only once the
            // FXML has been loaded.
            kontroler.przekazObiekt(this);

            Stage stage = new Stage();

            URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);

            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }

            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Dodaj parametr");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);

            // APPLICATION_MODAL blocks input to other windows of the application, but show() does
            // not wait, so this handler returns while the dialog is still open.
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.show();
            Metody.dodajMonitOZamknieciOkna(stage);
        } catch (IOException e) {
            log.error(e);
        }
    }

    /**
     * Saves without closing; whatever flagaZamknijOkno ends up as is ignored on this path.
     */
    @FXML
    void edytujSprzet(ActionEvent event) {
        zatwierdzZmiany();
    }

    /**
     * Runs on each key event in the name field and copies its current text into the header label.
     */
    @FXML
    void generujNazwe(KeyEvent event) {
        labelNazwaSprzetu.setText(tekstNazwa.getText());
    }

    /**
     * Same dialog setup as dodajParametr, but for a deadline row handled by
     * SprzetTerminyKontroler.
     */
    @FXML
    void dodajTermin(ActionEvent event) {
        try {

            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Sprzet/SprzetTerminyDodaj_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());

            SprzetTerminyKontroler kontroler = fxmlLoader.getController();
            kontroler.przekazObiekt(this);

            Stage stage = new Stage();

            URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);

            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }

            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Dodaj termin");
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
     * Subtypes depend on the chosen type, so the subtype list is emptied and reloaded each time a
     * type is picked.
     */
    @FXML
    void wybranoRodzaj(ActionEvent event) {
        wyborPodRodzaj.getItems().clear();
        // Passes the current type value to a parameterised query that lists the distinct subtypes
        // already stored for that type.
        pobierzOpcjeWyboruPodrodzajZBazyDanych(wyborRodzaj.getValue());
    }

    /**
     * Pobiera dane ze sprzętu z bazy i wyświetla je w formularzu.
     */
    private void pobierzIWyswietlPodstawoweDaneSprzetu() {

        // Reads one SPRZET row by the identifier already set on sprzetFx, copies its columns into
        // sprzetFx and then fills every control from sprzetFx.
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            // The identifier comes from sprzetFx, so przekazIdentyfikator must set it before this
            // runs.
            String sqlAkcja = "SELECT *" + "FROM SPRZET " + "WHERE SPRZET_ID=" + sprzetFx.getIdentyfikator();

            ResultSet resultSet = statement.executeQuery(sqlAkcja);

            // With no matching row, sprzetFx keeps whatever values it already had, and the
            // controls below are still filled from them.
            if (resultSet.next()) {

                sprzetFx.setIdentyfikator(resultSet.getInt("SPRZET_ID"));
                sprzetFx.setNazwa(resultSet.getString("NAZWA"));
                sprzetFx.setPrzeznaczenie(resultSet.getString("PRZEZNACZENIE"));
                sprzetFx.setMarka(resultSet.getString("MARKA"));

                // A null purchase date leaves the previous date on sprzetFx untouched instead of
                // clearing it.
                if (resultSet.getString("DATA_ZAKUPU") == null) {
                    log.debug("Data zakończenia null");
                } else {
                    sprzetFx.setDataZakupu(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_ZAKUPU")));
                }

                sprzetFx.setStan(resultSet.getString("STAN"));
                sprzetFx.setLiczbaSztuk(resultSet.getInt("ILOSC"));
                sprzetFx.setNumerSeryjny(resultSet.getString("NR_SERYJNY"));
                sprzetFx.setCnbop(resultSet.getString("CNBOP"));
                sprzetFx.setHistoriaSprzetu(resultSet.getString("HISTORIA_SPRZETU"));
                sprzetFx.setLokalizacjaSprzetuNazwa(resultSet.getString("LOKALIZACJA"));
                sprzetFx.setRodzaj(resultSet.getString("RODZAJ"));
                sprzetFx.setPodRodzaj(resultSet.getString("PODRODZAJ"));
                sprzetFx.setArchiwum(resultSet.getString("ARCHIWUM"));
                sprzetFx.setNumerInwentarzowy(resultSet.getString("NUMER_INWENTARZOWY"));
                sprzetFx.setZrodloFinansowania(resultSet.getString("ZRODLO_FINANSOWANIA"));
            }

            // Name, type and subtype are also bound to sprzetFx in binding(), so the setters above
            // already updated those three controls; these lines set them again.
            tekstNazwa.setText(sprzetFx.getNazwa());
            labelNazwaSprzetu.setText(sprzetFx.getNazwa());
            wyborRodzaj.setValue(sprzetFx.getRodzaj());
            wyborPodRodzaj.setValue(sprzetFx.getPodRodzaj());
            wyborPrzeznaczenie.setValue(sprzetFx.getPrzeznaczenie());
            dataZakupu.setValue(sprzetFx.getDataZakupu());
            wyborMarka.setValue(sprzetFx.getMarka());
            wyborStan.setValue(sprzetFx.getStan());
            // Goes through the value factory built in ustawieniaSpin; the spinner value factory
            // limits the count to 1 through 500.
            spinLiczba.getValueFactory().setValue(sprzetFx.getLiczbaSztuk());
            tekstNumerSeryjny.setText(sprzetFx.getNumerSeryjny());
            tekstCnbop.setText(sprzetFx.getCnbop());
            wyborLokalizacja.setValue(sprzetFx.getLokalizacjaSprzetuNazwa());
            wyborZrodloFinansowania.setValue(sprzetFx.getZrodloFinansowania());
            tekstNumerInwentarzowy.setText(sprzetFx.getNumerInwentarzowy());
            tekstNotatka.setText(sprzetFx.getHistoriaSprzetu());

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Loads every parameter row for the current equipment identifier and appends it to
     * parametrySprzetu.
     */
    private void wyswietlTabeleParametry() {

        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();


            // The column aliases (two of them quoted, with spaces or Polish letters) are the exact
            // labels read back by getInt, getDouble and getString below.
            String sql = "SELECT SPRZET_PARAMETRY.PARAMETR_ID as identyfikator, " +
                    "SPRZET_PARAMETRY.SPRZET_ID as identyfikatorSprzetu, " +
                    "SPRZET_PARAMETRY.NAZWA AS \"Nazwa parametru\", " +
                    "SPRZET_PARAMETRY.WARTOSC AS \"Wartość\", " +
                    "SPRZET_PARAMETRY.JEDNOSTKA AS \"Jednostka\"" +
                    "from SPRZET_PARAMETRY " +
                    "where SPRZET_PARAMETRY.SPRZET_ID=" + sprzetFx.getIdentyfikator() + "";

            log.debug("SQL (Podgląd parametrow sprzętu): " + sql);

            ResultSet resultSet = statement.executeQuery(sql);

            //Extract data from result set
            while (resultSet.next()) {

                SprzetParametrFx parametr = new SprzetParametrFx();

                parametr.setIdentyfikator(resultSet.getInt("identyfikator"));
                parametr.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
                parametr.setNazwa(resultSet.getString("Nazwa parametru"));
                parametr.setWartosc(resultSet.getDouble("Wartość"));
                parametr.setJednostka(resultSet.getString("Jednostka"));

                // Appends without clearing, so callers must empty the list first or rows appear
                // twice; pobierzDane and initialize both clear it.
                parametrySprzetu.add(parametr);
            }

            // The same list was already attached in konfigurujTabeleParametry, so this line
            // re-attaches the same instance.
            tabelaParametry.setItems(parametrySprzetu);

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Loads every deadline row for the current equipment identifier and appends it to
     * terminySprzetu.
     */
    private void wyswietlTabeleTerminy() {

        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            // The Termin column joins the date part and the time part of TERMIN with one space,
            // and convertStringToTimestamp parses that combined string back into a timestamp.
            String sql = "SELECT SPRZET_TERMINY.TERMINY_ID as identyfikator, " +
                    "SPRZET_TERMINY.SPRZET_ID as identyfikatorSprzetu, " +
                    "SPRZET_TERMINY.NAZWA_TERMINU AS \"Nazwa Terminu\", " +
                    "DATE(SPRZET_TERMINY.TERMIN) ||' '||TIME(SPRZET_TERMINY.TERMIN) AS \"Termin\", " +
                    "SPRZET_TERMINY.PRZYPOMNIENIE AS \"Przypominaj\", " +
                    "SPRZET_TERMINY.PRZYPOMNIENIE_ILEDNI AS \"Przypomnij (...) dni przed\" " +
                    "from SPRZET_TERMINY " +
                    "where SPRZET_TERMINY.SPRZET_ID=" + sprzetFx.getIdentyfikator();

            log.debug("SQL (Podgląd terminow sprzętu): " + sql);

            ResultSet resultSet = statement.executeQuery(sql);

            //Extract data from result set
            while (resultSet.next()) {

                SprzetTerminFx termin = new SprzetTerminFx();

                termin.setIdentyfikator(resultSet.getInt("identyfikator"));
                termin.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
                termin.setNazwa(resultSet.getString("Nazwa Terminu"));
                termin.setDataTerminu(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Termin")));
                termin.setPrzypomnienie(resultSet.getString("Przypominaj"));
                termin.setPrzypominajNaDniPrzed(resultSet.getInt("Przypomnij (...) dni przed"));

                // Like the parameter loader, this appends, so the list has to be cleared
                // beforehand to avoid duplicates.
                terminySprzetu.add(termin);

            }

            tabelaTerminy.setItems(terminySprzetu);

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Waliduje formularz i przekazuje dane do bazy.
     */
    private void zatwierdzZmiany() {

        // true means no error: each failing check sets it to false, so it stays true only when all
        // four checks pass.
        boolean flagaBlad = true;
        // Collects one line per missing field; for example, an empty name and no location give two
        // lines, one for the name and one for the location, shown together in the alert.
        String komunikatBledu = "";

        // Only an empty string counts as missing here; a name made only of spaces passes.
        if ("".equals(tekstNazwa.getText())) {
            labelNazwa.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ nazwę sprzętu" + System.lineSeparator();
        } else {
            labelNazwa.setTextFill(Color.web("#000000"));
        }

        if (wyborRodzaj.getValue() == null) {
            labelRodzaj.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ rodzaj sprzętu" + System.lineSeparator();
        } else {
            labelRodzaj.setTextFill(Color.web("#000000"));
        }

        // A missing purchase date is reported in the message, but no label turns red for it.
        if (dataZakupu.getValue() == null) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ date zakupu sprzętu" + System.lineSeparator();
        } else {
            labelRodzaj.setTextFill(Color.web("#000000"));
        }

        // Location is missing when nothing is chosen or the editor holds an empty string.
        if (wyborLokalizacja.getValue() == null || "".equals(wyborLokalizacja.getValue())) {
            labelLokalizacja.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ lokalizację sprzętu" + System.lineSeparator();
        } else {
            labelLokalizacja.setTextFill(Color.web("#000000"));
        }

        // Label colours were already set above, so this branch only chooses the summary text.
        if (flagaBlad) {
            labelBlad.setText("");
        } else {
            labelBlad.setText("Wymagane pola nie zostały uzupełnione!");

            //Okno z listą brakujących pól
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(komunikatBledu);
            // showAndWait blocks until the user closes the alert, and the method then returns
            // without touching sprzetFx or the database.
            alert.showAndWait();

            return;
        }

        String daneNazwa = tekstNazwa.getText();
        String daneNumerSeryjny = tekstNumerSeryjny.getText();
        String daneRodzaj = wyborRodzaj.getValue();
        String danePodRodzaj = wyborPodRodzaj.getValue();
        String danePrzeznaczenie = wyborPrzeznaczenie.getValue();
        LocalDate daneDataZakupu = dataZakupu.getValue();
        String daneMarka = wyborMarka.getValue();
        String daneStan = wyborStan.getValue();
        // Boxed spinner value turned into text and parsed back with Integer.parseInt further down;
        // with the 1 to 500 factory it is always a whole number.
        String daneLiczbaSztuk = spinLiczba.getValue().toString();
        String daneCnbop = tekstCnbop.getText();
        String daneHistoriaSprzetu = tekstNotatka.getText();
        String daneLokalizacja = wyborLokalizacja.getValue();
        String daneNumerInwentarzowy = tekstNumerInwentarzowy.getText();
        String daneZroloFinansowania = wyborZrodloFinansowania.getValue();


        // Null values and the literal text "null" are both stored as an empty string; for example,
        // a serial-number field holding the four letters n-u-l-l is saved as empty. Name, type,
        // date and note are not normalised this way.
        if ("null".equals(daneNumerSeryjny) || daneNumerSeryjny == null) {
            daneNumerSeryjny = "";
        }

        if ("null".equals(danePodRodzaj) || danePodRodzaj == null) {
            danePodRodzaj = "";
        }

        if ("null".equals(danePrzeznaczenie) || danePrzeznaczenie == null) {
            danePrzeznaczenie = "";
        }

        if ("null".equals(daneMarka) || daneMarka == null) {
            daneMarka = "";
        }

        if ("null".equals(daneStan) || daneStan == null) {
            daneStan = "";
        }

        if ("null".equals(daneCnbop) || daneCnbop == null) {
            daneCnbop = "";
        }

        if ("null".equals(daneLokalizacja) || daneLokalizacja == null) {
            daneLokalizacja = "";
        }

        if ("null".equals(daneNumerInwentarzowy) || daneNumerInwentarzowy == null) {
            daneNumerInwentarzowy = "";
        }

        if ("null".equals(daneZroloFinansowania) || daneZroloFinansowania == null) {
            daneZroloFinansowania = "";
        }

        // Copies the normalised values into sprzetFx, whose insert and update queries are built
        // from these properties.
        sprzetFx.setNazwa(daneNazwa);
        sprzetFx.setNumerSeryjny(daneNumerSeryjny);
        sprzetFx.setRodzaj(daneRodzaj);
        sprzetFx.setPodRodzaj(danePodRodzaj);
        sprzetFx.setPrzeznaczenie(danePrzeznaczenie);
        sprzetFx.setDataZakupu(daneDataZakupu);
        sprzetFx.setMarka(daneMarka);
        sprzetFx.setStan(daneStan);
        sprzetFx.setLiczbaSztuk(Integer.parseInt(daneLiczbaSztuk));
        sprzetFx.setCnbop(daneCnbop);
        sprzetFx.setHistoriaSprzetu(daneHistoriaSprzetu);
        sprzetFx.setLokalizacjaSprzetuNazwa(daneLokalizacja);
        sprzetFx.setNumerInwentarzowy(daneNumerInwentarzowy);
        sprzetFx.setZrodloFinansowania(daneZroloFinansowania);

        // Any tryb other than exactly "DODAWANIE", including "EDYTOWANIE", takes the update path.
        if (tryb.equals("DODAWANIE")) {
            dodajDoBazyDanych();
        } else {
            zaktualizujWBazieDanych();
        }
    }

    /**
     * Aktualizuje rekord sprzętu w bazie danych.
     */
    private void zaktualizujWBazieDanych() {
        // Runs the update query built by sprzetFx. Child rows in edit mode are already written by
        // the parameter and deadline methods, so only the main record is sent here.
        String sqlAkcja = "";
        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            sqlAkcja = sprzetFx.getUpdateQuery();

            statement.execute(sqlAkcja);

            // Success alert, close flag and refresh flag are set only after execute returns
            // without an exception.
            Metody.wyswietlAlertZapisanoDane();
            flagaZamknijOkno = true;

            // Shared static flag that another screen can read to know its table of equipment needs
            // reloading.
            Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
            // Reloads the form and both tables from the database, so they show what was actually
            // stored.
            pobierzDane();


        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Dodaje nowy rekord sprzętu i powiązane obiekty do bazy danych.
     */
    private void dodajDoBazyDanych() {
        // Inserts the new equipment row, then every deadline and parameter row linked to it, all
        // in one transaction.
        String sqlAkcja = "";
        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // With auto-commit off, the equipment row and its child rows are committed together or
            // not at all.
            connection.setAutoCommit(false);
            statement = connection.createStatement();

            sqlAkcja = sprzetFx.getInsertQuery();

            // RETURN_GENERATED_KEYS asks the driver to return the identifier that the database
            // assigned to the new equipment row.
            statement.execute(sqlAkcja, Statement.RETURN_GENERATED_KEYS);

            // The key is read before the child inserts because running the same Statement again
            // closes the ResultSet it produced earlier.
            ResultSet resultSet = statement.getGeneratedKeys();

            // Stays 0 if the driver returns no key, and every child row then gets 0 as its
            // equipment identifier.
            int identyfikatorPozycji = 0;
            if (resultSet.next()) {
                identyfikatorPozycji = resultSet.getInt(1);
            }

            // Each in-memory deadline receives the new equipment identifier before its insert
            // query is built, because the query is generated from the object's current properties.
            for (int i = 0; i < terminySprzetu.size(); i++) {
                terminySprzetu.get(i).setIdentyfikatorSprzetu(identyfikatorPozycji);
                sqlAkcja = terminySprzetu.get(i).getInsertQuery();
                statement.execute(sqlAkcja);
            }

            for (int i = 0; i < parametrySprzetu.size(); i++) {
                parametrySprzetu.get(i).setIdentyfikatorSprzetu(identyfikatorPozycji);
                sqlAkcja = parametrySprzetu.get(i).getInsertQuery();
                statement.execute(sqlAkcja);
            }
            // Reached only if every insert above succeeded; an exception skips it and goes to the
            // catch and the rollback in finally.
            connection.commit();

            Metody.wyswietlAlertZapisanoDane();
            // Empties the form and both lists so another item can be entered into the same window.
            wyczyscFormularz();

            Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
            flagaZamknijOkno = true;

            // Reloads the dropdowns so values saved just now, such as a newly typed brand, show up
            // in the lists.
            pobierzOpcjeWyboruZBazyDanych();

        } catch (SQLException s) {
            log.error(s);
            // Only SQL failures are shown to the user; any other exception is only logged.
            OknoDialogowe.errorDialog("Błąd! nie udało się zapisać sprzętu" + System.lineSeparator() + s.getMessage());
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
     * Configures both tables; initialize calls it before any data is loaded into the lists.
     */
    private void ustawieniaTabel() {
        konfigurujTabeleParametry();
        konfigurujTabeleTerminy();
    }

    //------------------------------------------------------------------------------------------

    /**
     * Konfiguruje tabelę parametrów technicznych.
     * Dodaje kolumnę edycji z menu kontekstowym (edytuj/usuń).
     */
    private void konfigurujTabeleParametry() {
        // PropertyValueFactory looks up the named property, or its getter, on each row object by
        // reflection, so these strings must match the property names of SprzetParametrFx.
        kolumnaParametryNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
        kolumnaParametryWartosc.setCellValueFactory(new PropertyValueFactory<>("wartosc"));
        kolumnaParametryJednostka.setCellValueFactory(new PropertyValueFactory<>("jednostka"));
        // Wraps the row itself as the cell value so updateItem gets the whole parameter object,
        // not one of its fields.
        kolumnaParametryAkcja.setCellValueFactory(daneKomorki -> new SimpleObjectProperty(daneKomorki.getValue()));

        // Attaches the shared list, so later add, set and remove calls on parametrySprzetu show up
        // in the table without another setItems.
        tabelaParametry.setItems(parametrySprzetu);

        kolumnaParametryAkcja.setCellFactory(new Callback<TableColumn<SprzetParametrFx, SprzetParametrFx>, TableCell<SprzetParametrFx, SprzetParametrFx>>() {
            @Override
            public TableCell<SprzetParametrFx, SprzetParametrFx> call(TableColumn<SprzetParametrFx, SprzetParametrFx> kolumna) {
                return new TableCell<SprzetParametrFx, SprzetParametrFx>() {

                    // Each cell creates its own menu button once, and then reuses it for whichever
                    // row the cell happens to show.
                    PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                    MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

                    @Override
                    protected void updateItem(SprzetParametrFx item, boolean empty) {
                        super.updateItem(item, empty);

                        // Recycled empty cells must drop the graphic, otherwise blank rows would
                        // still show a menu.
                        if (empty) {
                            setGraphic(null);
                            return;
                        }

                        if (!empty) {

                            setGraphic(menuButton);

                            // Handlers are replaced on every updateItem so they capture the item
                            // the cell shows now; the first menu entry edits and the second
                            // deletes.
                            menuButton.getItems().get(0).setOnAction(event -> {
                                try {

                                    FXMLLoader fxmlLoader = new FXMLLoader();
                                    fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Sprzet/SprzetParametryDodaj_Wyglad.fxml"));
                                    Scene scene = new Scene(fxmlLoader.load());

                                    SprzetParametryKontroler controller = fxmlLoader.getController();
                                    // Passes the row position found with indexOf, which
                                    // edytujParametr later uses to replace that element of the
                                    // list.
                                    controller.przekazObiekt(SprzetFormularzKontroler.this, parametrySprzetu.indexOf(item));

                                    Stage stage = new Stage();

                                    // Inside this lambda, this refers to the anonymous cell, so
                                    // getClass() is the cell class, not the form controller.
                                    URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);

                                    if (url == null) {
                                        log.error("Resource not found. Aborting.");
                                        System.exit(-1);
                                    }

                                    String css = url.toExternalForm();
                                    scene.getStylesheets().add(css);
                                    stage.setTitle("Edytuj Parametr");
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

                            // Deletion goes through usunParametrZBazy, which only removes from
                            // memory in add mode and also deletes the database row in edit mode.
                            menuButton.getItems().get(1).setOnAction(event -> {
                                usunParametrZBazy(item);
                            });
                        }
                    }
                };
            }
        });

        // Shown while parametrySprzetu is empty.
        tabelaParametry.setPlaceholder(new Label("Nie dodałeś jeszcze parametrów"));
    }

    /**
     * Mirror of konfigurujTabeleParametry for deadlines, using SprzetTerminyKontroler for the edit
     * dialog and usunTerminZBazy for deletion.
     */
    private void konfigurujTabeleTerminy() {
        kolumnaTerminyNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
        // Reads a display-oriented property of SprzetTerminFx instead of the raw deadline
        // timestamp set by the loader.
        kolumnaTerminyData.setCellValueFactory(new PropertyValueFactory<>("dataTerminuDoWyswietlenia"));
        kolumnaTerminyPrzypominaj.setCellValueFactory(new PropertyValueFactory<>("przypomnienie"));
        kolumnaTerminyPrzypomnijDniPrzed.setCellValueFactory(new PropertyValueFactory<>("przypominajNaDniPrzed"));
        kolumnaTerminyAkcja.setCellValueFactory(daneKomorki -> new SimpleObjectProperty(daneKomorki.getValue()));

        tabelaTerminy.setItems(terminySprzetu);

        kolumnaTerminyAkcja.setCellFactory(new Callback<TableColumn<SprzetTerminFx, SprzetTerminFx>, TableCell<SprzetTerminFx, SprzetTerminFx>>() {
            @Override
            public TableCell<SprzetTerminFx, SprzetTerminFx> call(TableColumn<SprzetTerminFx, SprzetTerminFx> kolumna) {
                return new TableCell<SprzetTerminFx, SprzetTerminFx>() {

                    PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                    MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

                    @Override
                    protected void updateItem(SprzetTerminFx item, boolean empty) {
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
                                    fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Sprzet/SprzetTerminyDodaj_Wyglad.fxml"));
                                    Scene scene = new Scene(fxmlLoader.load());

                                    SprzetTerminyKontroler controller = fxmlLoader.getController();
                                    // Row position passed so edytujTermin can replace the element
                                    // at that index.
                                    controller.przekazObiekt(SprzetFormularzKontroler.this, terminySprzetu.indexOf(item));

                                    Stage stage = new Stage();

                                    URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);

                                    if (url == null) {
                                        log.error("Resource not found. Aborting.");
                                        System.exit(-1);
                                    }

                                    String css = url.toExternalForm();
                                    scene.getStylesheets().add(css);
                                    stage.setTitle("Edytuj Termin");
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
                                usunTerminZBazy(item);
                            });
                        }
                    }
                };
            }
        });

        // Shown while terminySprzetu is empty.
        tabelaTerminy.setPlaceholder(new Label("Nie dodałeś jeszcze terminów"));
    }

    /**
     * Pobiera listy rozwijane dla formularza z bazy danych.
     */
    private void pobierzOpcjeWyboruZBazyDanych() {
        // Raw lists gather each result set first and are copied into the combo boxes only after
        // all queries succeed, so a failing query leaves those boxes empty.
        List opcjeRodzaj = new ArrayList();
        List opcjeStan = new ArrayList();
        List opcjePrzeznaczenie = new ArrayList();
        List opcjeLokalizacja = new ArrayList();
        List opcjeMarka = new ArrayList();
        List opcjeZrodloFinansowania = new ArrayList();

        // Clears the items but not the selected value of each combo box.
        wyborRodzaj.getItems().clear();
        opcjeRodzaj.clear();

        wyborStan.getItems().clear();
        opcjeStan.clear();

        wyborPrzeznaczenie.getItems().clear();
        opcjePrzeznaczenie.clear();

        wyborLokalizacja.getItems().clear();
        opcjeLokalizacja.clear();

        opcjeMarka.clear();

        wyborZrodloFinansowania.getItems().clear();
        opcjeZrodloFinansowania.clear();

        String nazwaRodzaju = "";

        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // One Statement serves every query below; each executeQuery closes the previous
            // ResultSet, so each loop finishes reading before the next query runs.
            Statement statement = connection.createStatement();

            // RODZAJE SPRZĘTU (Formularz)
            String slownikRodzaj = "select DISTINCT NAZWA from SLOWNIK_SPRZET WHERE RODZAJ='RODZAJ'";
            // Each dictionary category is one value of the RODZAJ column of SLOWNIK_SPRZET;
            // DISTINCT drops repeated names inside a category.
            ResultSet rekordRodzaj = statement.executeQuery(slownikRodzaj);

            //Extract data from result set
            while (rekordRodzaj.next()) {

                nazwaRodzaju = rekordRodzaj.getString("NAZWA");
                opcjeRodzaj.add(nazwaRodzaju);
            }
            //------------------- KONIEC RODZAJ --------------------------------------*/

            // STAN SPRZĘTU (Formularz)
            String slownikStan = "select DISTINCT NAZWA from SLOWNIK_SPRZET WHERE RODZAJ='STAN'";

            ResultSet rekordStan = statement.executeQuery(slownikStan);

            //Extract data from result set
            while (rekordStan.next()) {

                String elementSlownika = rekordStan.getString("NAZWA");
                opcjeStan.add(elementSlownika);
            }
            //------------------- KONIEC STAN --------------------------------------*/

            // PRZEZNACZENIE SPRZĘTU (Formularz)
            String slownikPrzeznaczenie = "select DISTINCT NAZWA from SLOWNIK_SPRZET WHERE RODZAJ='PRZEZNACZENIE'";

            ResultSet rekordPrzeznaczenie = statement.executeQuery(slownikPrzeznaczenie);

            //Extract data from result set
            while (rekordPrzeznaczenie.next()) {

                String elementSlownika = rekordPrzeznaczenie.getString("NAZWA");
                opcjePrzeznaczenie.add(elementSlownika);
            }
            //------------------- KONIEC PRZEZNACZENIE --------------------------------------*/

            // LOKALIZACJA SPRZĘTU (Formularz)
            String slownikLokalizacjaa = "select DISTINCT NAZWA from SLOWNIK_SPRZET WHERE RODZAJ='LOKALIZACJA'";

            ResultSet rekordLokalizacjaSlownik = statement.executeQuery(slownikLokalizacjaa);

            //Extract data from result set
            while (rekordLokalizacjaSlownik.next()) {

                String elementSlownika = rekordLokalizacjaSlownik.getString("NAZWA");
                opcjeLokalizacja.add(elementSlownika);
            }

            // ŹRÓDŁO FINANSOWANIA SPRZĘTU (Formularz)
            String slownikZrodloFinansowania = "select DISTINCT NAZWA from SLOWNIK_SPRZET WHERE RODZAJ='ŹRÓDŁO FINANSOWANIA'";
            // The category string is matched exactly, including its Polish capital letters.
            ResultSet rekordZrodloFinansowania = statement.executeQuery(slownikZrodloFinansowania);

            //Extract data from result set
            while (rekordZrodloFinansowania.next()) {

                String elementSlownika = rekordZrodloFinansowania.getString("NAZWA");
                opcjeZrodloFinansowania.add(elementSlownika);
            }

            // POJAZDY (Formularz) - nazwy pojazdów trafiają do listy lokalizacji
            String slownikLokalizacja = "select DISTINCT POJAZD_ID, NAZWA from POJAZDY";

            // Vehicle names are appended to the location list, so a vehicle can be chosen as where
            // the equipment is kept. DISTINCT covers the identifier and name pair, so two vehicles
            // with the same name both appear.
            ResultSet rekordPojazd = statement.executeQuery(slownikLokalizacja);

            //Extract data from result set
            while (rekordPojazd.next()) {

                rekordPojazd.getString("POJAZD_ID");
                String elementSlownika = rekordPojazd.getString("NAZWA");
                opcjeLokalizacja.add(elementSlownika);
            }
            // KONIEC POJAZDÓW

            // MARKA SPRZĘTU (Formularz)
            String slownikMarka = "select DISTINCT MARKA from SPRZET ORDER BY LOWER(MARKA)";

            // Brands are taken from equipment already saved, ordered without regard to case, so
            // the brand list grows as new brands are saved.
            ResultSet rekordMarka = statement.executeQuery(slownikMarka);

            //Extract data from result set
            while (rekordMarka.next()) {

                String elementSlownika = rekordMarka.getString("MARKA");
                opcjeMarka.add(elementSlownika);
            }
            //------------------- KONIEC MARKA --------------------------------------*/

            wyborRodzaj.getItems().addAll(opcjeRodzaj);
            wyborPrzeznaczenie.getItems().addAll(opcjePrzeznaczenie);
            wyborStan.getItems().addAll(opcjeStan);
            wyborLokalizacja.getItems().addAll(opcjeLokalizacja);
            wyborZrodloFinansowania.getItems().addAll(opcjeZrodloFinansowania);
            // setAll replaces the brand items, which is why wyborMarka was not cleared with the
            // other boxes above.
            wyborMarka.getItems().setAll(opcjeMarka);

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Fills the subtype box with the distinct PODRODZAJ values already stored for the given type.
     */
    private void pobierzOpcjeWyboruPodrodzajZBazyDanych(String rodzaj) {
        List opcjePodRodzaj = new ArrayList();

        wyborPodRodzaj.getItems().clear();
        // Clears the selection as well, so a subtype left over from the previous type is not kept.
        wyborPodRodzaj.getSelectionModel().clearSelection();

        String nazwaRodzaju = "";

        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            // Pobierz opcje PODRODZAJU SPRZĘTU (Formularz)
            String slownikPodrodzaj = "select DISTINCT PODRODZAJ from SPRZET WHERE RODZAJ=?";

            // A prepared statement binds the type as a parameter instead of joining it into the
            // SQL text.
            PreparedStatement statement = connection.prepareStatement(slownikPodrodzaj);
            statement.setString(1, rodzaj);
            ResultSet rekord = statement.executeQuery();

            //Extract data from result set
            while (rekord.next()) {

                nazwaRodzaju = rekord.getString("PODRODZAJ");
                opcjePodRodzaj.add(nazwaRodzaju);
            }
            //------------------- KONIEC PODRODZAJ --------------------------------------*/

            wyborPodRodzaj.getItems().addAll(opcjePodRodzaj);

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    //------------------------------------------------------------------------------------------
    /**
     * Konfiguruje spinner ilości.
     */
    private void ustawieniaSpin() {
        // Quantity range 1 to 500 with a starting value of 1.
        SpinnerValueFactory<Integer> valueFactory =
                new SpinnerValueFactory.IntegerSpinnerValueFactory(1, 500, 1);

        spinLiczba.setValueFactory(valueFactory);

        // TextFormatter converts typed text with the factory's own converter, so a number typed
        // into the editor becomes an Integer value.
        TextFormatter formatter = new TextFormatter(valueFactory.getConverter(), valueFactory.getValue());

        spinLiczba.getEditor().setTextFormatter(formatter);

        // Two-way binding keeps the formatter and the spinner value in step in both directions,
        // whether the user types or uses the arrows.
        valueFactory.valueProperty().bindBidirectional(formatter.valueProperty());

    }

    //------------------------------------------------------------------------------------------

    private void wyczyscFormularz() {
        // Resets the form after a successful insert or before a reload. The quantity spinner,
        // inventory number and funding source keep their values here.
        wyborLokalizacja.getSelectionModel().clearSelection();
        wyborPodRodzaj.getSelectionModel().clearSelection();
        // Subtype and brand are set to an empty string rather than null after the selection is
        // cleared.
        wyborPodRodzaj.setValue("");
        wyborPrzeznaczenie.getSelectionModel().clearSelection();
        wyborRodzaj.getSelectionModel().clearSelection();
        wyborStan.getSelectionModel().clearSelection();
        tekstCnbop.clear();
        // The brand box is given an editor here, whose text is reset separately from its value so
        // no typed text is left behind.
        wyborMarka.setValue("");
        wyborMarka.getEditor().setText("");
        tekstNazwa.clear();
        tekstNotatka.clear();
        dataZakupu.setValue(null);
        tekstNumerSeryjny.clear();
        labelNazwaSprzetu.setText("");
        // Also empties both child lists, which clears both tables because they display these
        // lists.
        wyczyscListy();
    }

    //------------------------------------------------------------------------------------------

    /*
    Metoda odpwiadająca za ustawienia stylów CSS na poszczegolnych komponentach
     */
    private void ustawStyle() {

        // CSS IDs are the hooks the loaded stylesheets use to style these buttons.
        przyciskZatwierdz.setId("przycisk-zatwierdz");
        przyciskZatwierdzIZamknij.setId("przycisk-zatwierdz-zamknij");
        przyciskDodajParametr.setId("przycisk-dodaj-szkolenie-parametr");
        // Both add buttons share one ID and therefore one style rule.
        przyciskDodajTermin.setId("przycisk-dodaj-szkolenie-parametr");


        // Datapickers
        dataZakupu.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                // Pressing the mouse in the date editor opens a separate date-entry window tied to
                // this picker, which can then set its value.
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataZakupu);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });
    }

    //------------------------------------------------------------------------------------------

    private void usunParametrZBazy(SprzetParametrFx sprzetParametrFx) {

        // In add mode nothing about the parameter is stored yet, so it is removed from memory
        // without asking.
        if (tryb.equals("DODAWANIE")) {
            parametrySprzetu.remove(sprzetParametrFx);
        } else if (tryb.equals("EDYTOWANIE")) {
            // In edit mode the user must confirm, because the database row is deleted at once.
            boolean czyUsunac = Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji();

            if (czyUsunac) {
                Connection connection = null;

                try {
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    Statement statement = connection.createStatement();
                    statement.execute(sprzetParametrFx.getDeleteQuery());
                    // The list entry is removed only after the delete query ran, so a failed
                    // delete leaves the row visible.
                    parametrySprzetu.remove(sprzetParametrFx);
                    Metody.wyswietlAlertUsunietoDane();
                } catch (SQLException s) {
                    log.error(s);
                } catch (Exception e) {
                    log.error(e);
                }
            }
        }
    }

    //------------------------------------------------------------------------------------------

    private void usunTerminZBazy(SprzetTerminFx sprzetTerminFx) {

        // Same rule as for parameters: silent in-memory removal in add mode, confirmed database
        // delete in edit mode; any other tryb value does nothing.
        if (tryb.equals("DODAWANIE")) {
            terminySprzetu.remove(sprzetTerminFx);
        } else if (tryb.equals("EDYTOWANIE")) {
            boolean czyUsunac = Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji();

            if (czyUsunac) {
                Connection connection = null;

                try {
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    Statement statement = connection.createStatement();
                    statement.execute(sprzetTerminFx.getDeleteQuery());
                    terminySprzetu.remove(sprzetTerminFx);
                    Metody.wyswietlAlertUsunietoDane();
                } catch (SQLException s) {
                    log.error(s);
                } catch (Exception e) {
                    log.error(e);
                }
            }
        }
    }

    //------------------------------------------------------------------------------------------

    private void wyczyscListy() {
        // Both lists are cleared in place, so the tables stay attached to the same instances.
        parametrySprzetu.clear();
        terminySprzetu.clear();
    }

    //------------------------------------------------------------------------------------------

    public void przekazIdentyfikator(int identyfikator) {
        // Switches to edit mode and loads the record. It uses the controls, so it must be called
        // after the FXML is loaded and initialize has run.
        tryb = "EDYTOWANIE";
        sprzetFx.setIdentyfikator(identyfikator);
        pobierzIWyswietlPodstawoweDaneSprzetu();

        // Relies on the lists being empty, which initialize ensures, since both loaders append.
        wyswietlTabeleParametry();
        wyswietlTabeleTerminy();
    }

    /**
     * Full reload used after an update: empty the form and lists, then read the record and both
     * child tables again.
     */
    private void pobierzDane() {
        wyczyscFormularz();
        wyczyscListy();
        pobierzIWyswietlPodstawoweDaneSprzetu();
        wyswietlTabeleParametry();
        wyswietlTabeleTerminy();
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Order matters: lists are emptied and attached to the tables, dropdowns and the spinner
        // factory are prepared, and only then are the bindings to sprzetFx made.
        wyczyscListy();
        ustawieniaTabel();
        pobierzOpcjeWyboruZBazyDanych();
        ustawieniaSpin();
        ustawStyle();
        binding();
    }

    private void binding() {
        // Two-way bindings: typing in these controls updates sprzetFx and setting these sprzetFx
        // properties updates the controls, which the loading code relies on.
        sprzetFx.nazwaProperty().bindBidirectional(tekstNazwa.textProperty());
        sprzetFx.rodzajProperty().bindBidirectional(wyborRodzaj.valueProperty());
        sprzetFx.podRodzajProperty().bindBidirectional(wyborPodRodzaj.valueProperty());
    }

    //------------------------------------------------------------------------------------------

    public String getTryb() {
        return tryb;
    }

    /**
     * Only the exact strings "DODAWANIE" and "EDYTOWANIE" are recognised; saving treats anything
     * other than "DODAWANIE" as an update, while delete and immediate child writes act only on the
     * two known strings.
     */
    public void setTryb(String tryb) {
        this.tryb = tryb;
    }

    public SprzetFx getSprzetFx() {
        return sprzetFx;
    }

    /**
     * binding() runs only from initialize, so an object set here after initialize is not bound to
     * the name, type and subtype controls.
     */
    public void setSprzetFx(SprzetFx sprzetFx) {
        this.sprzetFx = sprzetFx;
    }
    //------------------------------------------------------------------------------------------

    SprzetParametrFx getParametr(int index) {
        // Returns the parameter at a list position, such as the index given to the edit dialog.
        return parametrySprzetu.get(index);
    }

    /**
     * Always adds to the list. In edit mode the parameter is also inserted at once; in add mode it
     * waits for dodajDoBazyDanych to insert it with the new equipment identifier.
     */
    void dodajParametr(SprzetParametrFx sprzetParametrFx) {
        parametrySprzetu.add(sprzetParametrFx);
        if (tryb.equals("EDYTOWANIE")) {
            // DODAJ DO BAZY
            String sqlAkcja = "";
            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                sqlAkcja = sprzetParametrFx.getInsertQuery();
                // The generated key becomes the parameter's identifier, so later update or delete
                // queries built from this object can find its row.
                statement.execute(sqlAkcja, Statement.RETURN_GENERATED_KEYS);

                ResultSet resultSet = statement.getGeneratedKeys();

                // Stays 0 if no key is returned; the parameter also stays in the list when the
                // insert throws.
                int identyfikatorPozycji = 0;
                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                }

                sprzetParametrFx.setIdentyfikator(identyfikatorPozycji);
                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    void edytujParametr(int index, SprzetParametrFx sprzetParametrFx) {
        // Replacing the element at the index makes the table show the new values; the database is
        // updated only in edit mode.
        parametrySprzetu.set(index, sprzetParametrFx);

        if (tryb.equals("EDYTOWANIE")) {
            // ZAKTUALIZUJ W BAZIE
            String sqlAkcja = "";
            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                sqlAkcja = sprzetParametrFx.getUpdateQuery();
                statement.execute(sqlAkcja);
                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    //------------------------------------------------------------------------------------------

    public SprzetTerminFx getTermin(int index) {
        // Returns the deadline at a list position, such as the index given to the edit dialog.
        return terminySprzetu.get(index);
    }

    void dodajTermin(SprzetTerminFx sprzetTerminFx) {
        // Same pattern as dodajParametr: always kept in memory, inserted at once only in edit
        // mode, with the generated key saved as its identifier.
        terminySprzetu.add(sprzetTerminFx);
        if (tryb.equals("EDYTOWANIE")) {
            // DODAJ DO BAZY
            String sqlAkcja = "";
            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                sqlAkcja = sprzetTerminFx.getInsertQuery();
                statement.execute(sqlAkcja, Statement.RETURN_GENERATED_KEYS);

                ResultSet resultSet = statement.getGeneratedKeys();

                int identyfikatorPozycji = 0;
                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                }

                sprzetTerminFx.setIdentyfikator(identyfikatorPozycji);
                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    void edytujTermin(int index, SprzetTerminFx sprzetTerminFx) {
        // Replaces the deadline at the index shown in the table and, in edit mode, runs its update
        // query.
        terminySprzetu.set(index, sprzetTerminFx);

        if (tryb.equals("EDYTOWANIE")) {
            // ZAKTUALIZUJ W BAZIE
            String sqlAkcja = "";
            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                sqlAkcja = sprzetTerminFx.getUpdateQuery();
                statement.execute(sqlAkcja);
                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

}
