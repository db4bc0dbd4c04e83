/*
 * Shows one equipment record from the Derby database in a read-only window: the main text fields,
 * its parameters and deadlines, and the actions and other activities it was used in. JavaFX calls
 * initialize after the FXML fields are injected; it binds each table's columns to row properties
 * and attaches the four observable lists. The opener must then call przekazanieParametrow with the
 * record id, which fills sprzetFx and the text fields, then fills the lists (the tables update as
 * rows arrive), and finally checks the archive flag. Each query opens its own connection and
 * closes it through zamknij. Buttons and double-clicks open the edit form (closing this window),
 * the report, or preview windows for linked actions and activities.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Sprzet;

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
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladInneDzialanie;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetParametrFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetTerminFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum.ArchiwumSprzetFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazaneSprzetUzyciaAkcjeFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazaneSprzetUzyciaInneDzialaniaFx;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Akcje.AkcjePodgladKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Klasa kontrolera  SprzetPodglad
 */

public class SprzetPodgladKontroler  implements Initializable {

    /**
     * Errors from queries, window loading and resource closing are only written here and not shown
     * to the user; the generated SQL text is logged at debug level.
     */
    private static final Logger log = Logger.getLogger(SprzetPodgladKontroler.class);

    /**
     * Holds the single SPRZET row read by pobierzIWyswietlPodstawoweDaneSprzetu.
     * sprawdzCzyZarchiwizowany and the restore button read its archive flag and id, so it has to
     * be filled before they run.
     */
    private SprzetFx sprzetFx = new SprzetFx();

    /**
     * SPRZET_ID of the shown record. It stays 0 until przekazanieParametrow sets it, and every
     * query, the edit form and the report read it.
     */
    private int identyfikator = 0;
    /**
     * This list is the same instance that konfigurujTabeleParametry binds to tabelaParametry, so
     * rows added by the loader appear without rebinding.
     */
    private ObservableList<SprzetParametrFx> parametrySprzetu = FXCollections.observableArrayList();
    /**
     * Bound to tabelaTerminy in konfigurujTabeleTerminy and filled by wyswietlTabeleTerminy.
     */
    private ObservableList<SprzetTerminFx> terminySprzetu = FXCollections.observableArrayList();


    /**
     * Collects rows from two link tables, AKCJE_SPRZET and AKCJE_SPRZET_RECZNY, into one table; an
     * action linked to this record through both appears twice.
     */
    private ObservableList<TabelaPowiazaneSprzetUzyciaAkcjeFx> uzyciaWAkcjach = FXCollections.observableArrayList();
    /**
     * Collects rows from CWICZENIA_SPRZET and CWICZENIA_SPRZET_RECZNY into one table, in the same
     * way as uzyciaWAkcjach.
     */
    private ObservableList<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx> uzyciaWInnychDzialaniach = FXCollections.observableArrayList();


    @FXML
    private AnchorPane panelDaneOsobowe;

    /**
     * For archived records sprawdzCzyZarchiwizowany appends the restore button to this toolbar.
     */
    @FXML
    private ToolBar toolBar;

    @FXML
    private TextField tekstMarka;

    @FXML
    private TextField tekstStan;

    @FXML
    private TextField tekstLiczba;

    @FXML
    private TextField tekstNumerSeryjny;

    @FXML
    private TextField tekstCnbop;

    @FXML
    private TextField tekstLokalizacja;

    @FXML
    private TextField tekstNumerInwentarzowy;

    @FXML
    private TextField tekstZrodloFinansowania;

    @FXML
    private TextField tekstNazwa;

    @FXML
    private TextField tekstPrzeznaczenie;

    @FXML
    private TextField tekstDataZakupu;

    @FXML
    private TextField tekstPodrodzaj;

    @FXML
    private TextField tekstRodzaj;

    @FXML
    private TableView<SprzetParametrFx> tabelaParametry;

    @FXML
    private TableColumn<SprzetParametrFx, String> kolumnaParametryNazwa;

    @FXML
    private TableColumn<SprzetParametrFx, String> kolumnaParametryWartosc;

    @FXML
    private TableColumn<SprzetParametrFx, String> kolumnaParametryJednostka;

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
     * Its double-click handler reads the action id from the selected row to open that action's
     * preview.
     */
    @FXML
    private TableView<TabelaPowiazaneSprzetUzyciaAkcjeFx> tabelaUzyciaAkcje;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeNazwa;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeRodzaj;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeCzasZaalarmowania;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeCzasRozpoczecia;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeCzasZakonczenia;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeCzasTrwania;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeUwagi;


    /**
     * Its double-click handler reads the activity id from the selected row and hands it to
     * PodgladInneDzialanie.
     */
    @FXML
    private TableView<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx> tabelaUzyciaInneDzialania;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaNazwaDzialania;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaRodzaj;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaCzasRozpoczecia;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaCzasZakonczenia;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaCzasTrwania;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaUwagi;



    @FXML
    private TextArea tekstNotatka;

    @FXML
    private Button przyciskRaport;

    /**
     * Disabled for archived records; its scene's window is the one przejdzDoEdycji closes after
     * opening the form.
     */
    @FXML
    private Button przyciskEdycja;

    /**
     * Set to the record's name when data loads, then given the " (Archiwum)" suffix if the record
     * is archived.
     */
    @FXML
    private Label labelNazwaPozycji;


    /**
     * Metoda powiązana z edycją
     */

    @FXML
    void edytujSprzet(ActionEvent event) {
        // Handler of the edit button; this preview window closes afterwards, see przejdzDoEdycji.
        przejdzDoEdycji();
    }


    /**
     * Metoda powiązana z drukowaniem raportu
     */

    @FXML
    void wydrukujRaport(ActionEvent event) {
        // The handler goes through the public drukujRaport, so the report is built for the current
        // identyfikator.
        drukujRaport();
    }

    /**
     * Metoda otwierająca dodatkowe informacje o akcji w wierszu w tabeli uzyciaAkcje
     */

    @FXML
    private void kliknietoWierszTabeliUzyciaAkcje(MouseEvent event) throws IOException {

        // Only a double click with the primary button opens a preview; single clicks just select a
        // row.
        if(event.isPrimaryButtonDown() && event.getClickCount() == 2) {
            // The action id comes from the row model, not from the displayed columns.
            int wybranyWiersz = tabelaUzyciaAkcje.getSelectionModel().getSelectedItem().getIdentyfikatorInnegoAkcji();

            FXMLLoader fxmlLoader;

            try {
                fxmlLoader= new FXMLLoader();
                // The leading slash resolves the FXML from the classpath root.
                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjePodglad_Wyglad.fxml"));
                // load() creates the controller and injects its fields, so getController below is
                // only valid after this call.
                Scene scene = new Scene(fxmlLoader.load());
                Stage stage = new Stage();

                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));

                // The preview stylesheet named in Stale.stylOkienPodgladu is added to the new
                // scene.
                URL url = getClass().getResource(Stale.stylOkienPodgladu);
                if(url==null) System.exit(-1);
                String css = url.toExternalForm();
                scene.getStylesheets().add(css);

                stage.setTitle("Podgląd Akcji");
                stage.setScene(scene);
                AkcjePodgladKontroler controller = fxmlLoader.getController();
                // The id is passed after loading and before show, so the preview fills its data
                // before it becomes visible.
                controller.przekazanieParametrow(wybranyWiersz);

                stage.show();

            } catch (IOException e) {
                // If the FXML cannot be loaded the error is logged and no window opens.
                log.error(e);
            }
        }
    }

    /**
     * Metoda otwierająca dodatkowe informacje o ćwiczeniu/imprezie w wierszu w tabeli uzyciaInneDzialania
     */

    @FXML
    private void kliknietoWierszTabeliUzyciaInneDzialania(MouseEvent event) throws IOException {

        if(event.isPrimaryButtonDown() && event.getClickCount() == 2) {
            // The activity id comes from the row model filled by
            // wyswietlTabeleUzyciaWInnychDzialaniach.
            int wybranyWiersz = tabelaUzyciaInneDzialania.getSelectionModel().getSelectedItem().getIdentyfikatorInnegoDzialania();

            // PodgladInneDzialanie opens its own window for this CWICZENIE_ID.
            PodgladInneDzialanie podgladInneDzialanie = new PodgladInneDzialanie(wybranyWiersz);
            podgladInneDzialanie.otworz();

        }
    }



    /**
     * Metoda otwierająca formularz edycji
     */

    private void przejdzDoEdycji() {
        FXMLLoader fxmlLoader;

        try {

            fxmlLoader= new FXMLLoader();
            // Loads the edit form FXML from the classpath root.
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Sprzet/SprzetFormularz.fxml"));

            Scene scene = new Scene(fxmlLoader.load());

            SprzetFormularzKontroler controller = fxmlLoader.getController();
            // The id is handed over before show, so the form opens already bound to this record.
            controller.przekazIdentyfikator(identyfikator);

            Stage stage = new Stage();

            // The edit form uses a different stylesheet, Stale.stylOkienEdycji, from the preview
            // windows.
            URL url = getClass().getResource(Stale.stylOkienEdycji);
            if(url==null) System.exit(-1);
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);

            stage.setTitle("Edytuj Sprzęt");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            // The edit window has a fixed size.
            stage.setResizable(false);
            stage.show();

        } catch(IOException e) {
            // A load failure is only logged, and no form window appears.
            log.error(e);
        }

        // This runs after the try block, so the preview window closes whether or not the form
        // opened. It is found through the edit button's scene, so only this window is closed.
        Stage stage = (Stage) przyciskEdycja.getScene().getWindow();
        stage.close();

    }


    /**
     * Metoda otrzymująca potrzebne dane z widoku głównego do poprawenego wyświetlenia dancyh
     * Oraz przekazująca zebrane dane do funkcji wypełniających tabele i pola
     */

    public void przekazanieParametrow(int id) {
        // The id is stored first because all three loaders below build their queries from it.
        identyfikator = id;
        // Basic data must load before sprawdzCzyZarchiwizowany, which reads the archive flag from
        // sprzetFx and appends to the label text set here.
        pobierzIWyswietlPodstawoweDaneSprzetu();
        // The four tables do not depend on sprzetFx; they query by identyfikator directly.
        pobierzIWyswietlDaneWTabelach();
        sprawdzCzyZarchiwizowany();
    }


    /**
     * Metoda sprawdzajaca czy pozycja znajduje sie w archiwum, jesli tak dodaje przycisk przywroc z archwium
     */

    private void sprawdzCzyZarchiwizowany() {

        // Only the exact value "TAK" marks the record as archived; any other value leaves the edit
        // button enabled and adds no restore button.
        if(sprzetFx.getArchiwum().equals("TAK")) {

            przyciskEdycja.setDisable(true);

            // Appends to the name already written into the label by
            // pobierzIWyswietlPodstawoweDaneSprzetu.
            labelNazwaPozycji.setText(labelNazwaPozycji.getText()+" (Archiwum)");

            // The restore button exists only in archived views; it is built here and added to the
            // toolbar at the end of this block.
            Button przywroc = new Button("Przywróc z archiwum");

            przywroc.setOnAction(event -> {
                // create a alert
                Alert alert = new Alert(Alert.AlertType.WARNING);
                alert.setTitle("Dokonaj wyboru");
                alert.setHeaderText("Przywrócona pozycja będzie widoczna w Panelu głównym");
                alert.setContentText("Czy na pewno chcesz przywrócić wybraną pozycję:");

                ButtonType buttonTypeOne = new ButtonType("Potwierdzam przywrócenie pozcyji z archiwum");
                // CANCEL_CLOSE makes closing the dialog from its window frame or with Escape count
                // as this button.
                ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce przywracać", ButtonBar.ButtonData.CANCEL_CLOSE);

                // add button
                alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);

                // show the dialog
                Optional<ButtonType> result2 = alert.showAndWait();
                // Only the confirm button restores; cancelling or closing the dialog does nothing,
                // and the view itself is left as it is.
                if(result2.get() == buttonTypeOne) {
                    ArchiwumSprzetFx archiwumSprzetFx = new ArchiwumSprzetFx();
                    // The id comes from the loaded row, which matches identyfikator when a row was
                    // found.
                    archiwumSprzetFx.setIdentyfikatorPozycji(sprzetFx.getIdentyfikator());
                    archiwumSprzetFx.restoreFromArchive();
                }

            });

            toolBar.getItems().add(przywroc);

        }

    }



    /**
     * Metoda pobierająca dane z bazy i wyświetlająca dane w polach tekstowych
     */

    private void pobierzIWyswietlPodstawoweDaneSprzetu() {

        Connection connection = null;
        Statement statement = null;

        try {
            // Each loader opens its own connection with the DbManager credentials; zamknij in the
            // finally block releases it.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // Selects every column; the values are read below by column name.
            String sqlAkcja ="SELECT *FROM SPRZET WHERE SPRZET_ID="+identyfikator;

            ResultSet resultSet = statement.executeQuery(sqlAkcja);

            // Only the first row is used. If none matches, sprzetFx keeps its earlier values and
            // the fields below are still filled from them.
            if (resultSet.next()) {
                sprzetFx.setIdentyfikator(resultSet.getInt("SPRZET_ID"));
                sprzetFx.setNazwa(resultSet.getString("NAZWA"));
                sprzetFx.setPrzeznaczenie(resultSet.getString("PRZEZNACZENIE"));

                // A NULL purchase date is logged and left unset, so the null check further down
                // leaves tekstDataZakupu empty.
                if(resultSet.getString("DATA_ZAKUPU")==null)  log.error("Data DATA_ZAKUPU null");
                else sprzetFx.setDataZakupu(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_ZAKUPU")));

                sprzetFx.setMarka(resultSet.getString("MARKA"));
                sprzetFx.setStan(resultSet.getString("STAN"));
                // JDBC getInt returns 0 for SQL NULL, so a missing quantity is shown as "0".
                sprzetFx.setLiczbaSztuk(resultSet.getInt("ILOSC"));
                sprzetFx.setNumerSeryjny(resultSet.getString("NR_SERYJNY"));
                sprzetFx.setCnbop(resultSet.getString("CNBOP"));
                sprzetFx.setHistoriaSprzetu(resultSet.getString("HISTORIA_SPRZETU"));
                sprzetFx.setLokalizacjaSprzetuNazwa(resultSet.getString("LOKALIZACJA"));
                sprzetFx.setRodzaj(resultSet.getString("RODZAJ"));
                sprzetFx.setPodRodzaj(resultSet.getString("PODRODZAJ"));
                sprzetFx.setArchiwum(resultSet.getString("ARCHIWUM"));
                sprzetFx.setZrodloFinansowania(resultSet.getString("ZRODLO_FINANSOWANIA"));

                // A NULL inventory number is logged and shown as "Brak".
                if(resultSet.getString("NUMER_INWENTARZOWY")==null)  {
                    log.error("NUMER_INWENTARZOWY null");
                    sprzetFx.setNumerInwentarzowy("Brak");
                }
                else sprzetFx.setNumerInwentarzowy(resultSet.getString("NUMER_INWENTARZOWY"));
            }

            // Filling the fields happens outside the if, so it runs even when no row matched.
            tekstNazwa.setText(sprzetFx.getNazwa());
            labelNazwaPozycji.setText(sprzetFx.getNazwa());
            tekstRodzaj.setText(sprzetFx.getRodzaj());
            tekstPodrodzaj.setText(sprzetFx.getPodRodzaj());
            tekstPrzeznaczenie.setText(sprzetFx.getPrzeznaczenie());
            // Guards the date formatting against the unset purchase date described above.
            if( sprzetFx.getDataZakupu()!=null)
                tekstDataZakupu.setText(KonwerterDatyICzasu.convertLocalDateToString(sprzetFx.getDataZakupu()));
            tekstMarka.setText(sprzetFx.getMarka());
            tekstStan.setText(sprzetFx.getStan());
            tekstLiczba.setText(Integer.toString(sprzetFx.getLiczbaSztuk()));
            tekstNumerSeryjny.setText(sprzetFx.getNumerSeryjny());
            tekstCnbop.setText(sprzetFx.getCnbop());
            tekstLokalizacja.setText(sprzetFx.getLokalizacjaSprzetuNazwa());
            tekstZrodloFinansowania.setText(sprzetFx.getZrodloFinansowania());
            tekstNotatka.setText(sprzetFx.getHistoriaSprzetu());
            tekstNumerInwentarzowy.setText(sprzetFx.getNumerInwentarzowy());

        }

        catch(SQLException s) {
            log.error(s);
        }
        catch(Exception e) {
            log.error(e);
        }
        finally {
            // Runs on success and on failure; zamknij skips whichever of the two is still null.
            zamknij(statement, connection);
        }
    }

    /**
     * Metoda wypełniająca i wyświetlająca dane w tabeli parametry
     */
    private void wyswietlTabeleParametry() {

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // Derby upper-cases unquoted aliases, but JDBC column lookup is case-insensitive, so
            // the lower-case labels still match. The quoted aliases keep their spaces and Polish
            // letters and must be read back with exactly the same text.
            String sql ="SELECT SPRZET_PARAMETRY.PARAMETR_ID as identyfikator, " +
                    "SPRZET_PARAMETRY.SPRZET_ID as identyfikatorSprzetu, " +
                    "SPRZET_PARAMETRY.NAZWA AS \"Nazwa parametru\", " +
                    "SPRZET_PARAMETRY.WARTOSC AS \"Wartość\", " +
                    "SPRZET_PARAMETRY.JEDNOSTKA AS \"Jednostka\"" +
                    "from SPRZET_PARAMETRY where SPRZET_PARAMETRY.SPRZET_ID="+identyfikator+""   ;

            log.debug("SQL: "+sql);

            ResultSet resultSet = statement.executeQuery(sql);
            // One SprzetParametrFx per row is added to the bound list, so the table grows as rows
            // are read.
            while (resultSet.next()) {

                SprzetParametrFx parametr = new SprzetParametrFx();

                parametr.setIdentyfikator(resultSet.getInt("identyfikator"));
                parametr.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
                parametr.setNazwa(resultSet.getString("Nazwa parametru"));
                // WARTOSC is read as a double; SQL NULL becomes 0.0.
                parametr.setWartosc(resultSet.getDouble("Wartość"));
                parametr.setJednostka(resultSet.getString("Jednostka"));
                parametrySprzetu.add(parametr);
            }

            // Rebinding the same list instance that initialize already attached.
            tabelaParametry.setItems(parametrySprzetu);

        }

        catch(SQLException s) {
            log.error(s);
        }
        catch(Exception e) {
            log.error(e);
        }
        finally {
            zamknij(statement, connection);
        }
    }


    /**
     * Metoda wypełniająca i wyświetlająca dane w tabeli terminy
     */

    private void wyswietlTabeleTerminy() {

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // DATE() || ' ' || TIME() turns the TERMIN timestamp into one string with the date and
            // time parts separated by a space, which convertStringToTimestamp parses back. The
            // quoted aliases must match the getString labels below exactly.
            String sql ="SELECT SPRZET_TERMINY.TERMINY_ID as identyfikator, " +
                    "SPRZET_TERMINY.SPRZET_ID as identyfikatorSprzetu, " +
                    "SPRZET_TERMINY.NAZWA_TERMINU AS \"Nazwa Terminu\", " +
                    "DATE(SPRZET_TERMINY.TERMIN) ||' '||TIME(SPRZET_TERMINY.TERMIN) AS \"Termin\", " +
                    "SPRZET_TERMINY.PRZYPOMNIENIE AS \"Przypominaj\", " +
                    "SPRZET_TERMINY.PRZYPOMNIENIE_ILEDNI AS \"Przypomnij (...) dni przed\" "+
                    "from SPRZET_TERMINY where SPRZET_TERMINY.SPRZET_ID="+identyfikator;

            log.debug("SQL: "+sql);

            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {

                SprzetTerminFx termin = new SprzetTerminFx();

                termin.setIdentyfikator(resultSet.getInt("identyfikator"));
                termin.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
                termin.setNazwa(resultSet.getString("Nazwa Terminu"));
                termin.setDataTerminu( KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Termin")) );
                termin.setPrzypomnienie(resultSet.getString("Przypominaj"));
                // PRZYPOMNIENIE_ILEDNI is read with getInt, so NULL becomes 0 days.
                termin.setPrzypominajNaDniPrzed(resultSet.getInt("Przypomnij (...) dni przed"));
                terminySprzetu.add(termin);
            }

            tabelaTerminy.setItems(terminySprzetu);

        }

        catch(SQLException s) {
            log.error(s);
        }
        catch(Exception e) {
            log.error(e);
        }
        finally {
            zamknij(statement, connection);
        }
    }


    /**
     * Metoda wypełniająca i wyświetlająca dane w tabeli uzyciaAkcje (tabela z danymi o akcjach w których użyto tej pozycji)
     */

    private void wyswietlTabeleUzyciaWAkcjach() {

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // Joins SPRZET to AKCJE through AKCJE_SPRZET, giving one row per link. The three time
            // columns use the same date-space-time string form as the deadline query.
            String sql ="SELECT AKCJE.AKCJA_ID as identyfikatorAkcji, " +
                    "AKCJE.NAZWA AS \"Nazwa akcji\", " +
                    "AKCJE.RODZAJ AS \"Rodzaj\", " +
                    "DATE(AKCJE.CZAS_ALARMU) ||' ' ||TIME(AKCJE.CZAS_ALARMU) AS \"Czas Zaalarmowania\", " +
                    "DATE(AKCJE.CZAS_ROZPOCZECIA) ||' ' ||TIME(AKCJE.CZAS_ROZPOCZECIA) AS \"Czas rozpoczecia\", " +
                    "DATE(AKCJE.CZAS_ZAKONCZENIA) ||' ' ||TIME(AKCJE.CZAS_ZAKONCZENIA) AS \"Czas zakonczenia\", " +
                    "AKCJE.CZAS_TRWANIA AS \"Czas trwania\", " +
                    "AKCJE_SPRZET.UWAGI as \"Uwagi\" " +
                    "FROM SPRZET, AKCJE, AKCJE_SPRZET " +
                    "WHERE SPRZET.SPRZET_ID="+identyfikator+" AND SPRZET.SPRZET_ID=AKCJE_SPRZET.SPRZET_ID " +
                    "AND AKCJE.AKCJA_ID=AKCJE_SPRZET.AKCJA_ID";

            // Unlike the other loaders, this method does not log its SQL text.
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {

                TabelaPowiazaneSprzetUzyciaAkcjeFx danePowiazane = new TabelaPowiazaneSprzetUzyciaAkcjeFx();

                danePowiazane.setIdentyfikatorInnegoAkcji(resultSet.getInt("identyfikatorAkcji"));
                danePowiazane.setNazwaAkcji(resultSet.getString("Nazwa akcji"));
                danePowiazane.setRodzaj(resultSet.getString("Rodzaj"));
                danePowiazane.setCzasZaalarmowania(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas Zaalarmowania")));
                danePowiazane.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczecia")));
                danePowiazane.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakonczenia")));
                danePowiazane.setCzasTrwania(resultSet.getString("Czas trwania"));
                danePowiazane.setUwagi(resultSet.getString("Uwagi"));

                // Rows from this first query are added before those of the second query below.
                uzyciaWAkcjach.add(danePowiazane);
            }

        }

        catch(SQLException s) {
            log.error(s);
        }
        catch(Exception e) {
            log.error(e);
        }
        finally {
            // Closes the first connection; the same local variables are reused for the second
            // query.
            zamknij(statement, connection);
        }


        // Same columns against AKCJE_SPRZET_RECZNY. Its rows are appended after the first query's
        // rows with nothing marking which link table they came from, and a failure in one query
        // does not stop the other.
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            String sql ="SELECT AKCJE.AKCJA_ID as identyfikatorAkcji, " +
                    "AKCJE.NAZWA AS \"Nazwa akcji\", " +
                    "AKCJE.RODZAJ AS \"Rodzaj\", " +
                    "DATE(AKCJE.CZAS_ALARMU) ||' ' ||TIME(AKCJE.CZAS_ALARMU) AS \"Czas Zaalarmowania\", " +
                    "DATE(AKCJE.CZAS_ROZPOCZECIA) ||' ' ||TIME(AKCJE.CZAS_ROZPOCZECIA) AS \"Czas rozpoczecia\", " +
                    "DATE(AKCJE.CZAS_ZAKONCZENIA) ||' ' ||TIME(AKCJE.CZAS_ZAKONCZENIA) AS \"Czas zakonczenia\", " +
                    "AKCJE.CZAS_TRWANIA AS \"Czas trwania\", " +
                    "AKCJE_SPRZET_RECZNY.UWAGI as \"Uwagi\" " +
                    "FROM SPRZET, AKCJE, AKCJE_SPRZET_RECZNY " +
                    "WHERE SPRZET.SPRZET_ID="+identyfikator+" AND SPRZET.SPRZET_ID=AKCJE_SPRZET_RECZNY.SPRZET_ID " +
                    "AND AKCJE.AKCJA_ID=AKCJE_SPRZET_RECZNY.AKCJA_ID";

            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {

                TabelaPowiazaneSprzetUzyciaAkcjeFx danePowiazane = new TabelaPowiazaneSprzetUzyciaAkcjeFx();

                danePowiazane.setIdentyfikatorInnegoAkcji(resultSet.getInt("identyfikatorAkcji"));
                danePowiazane.setNazwaAkcji(resultSet.getString("Nazwa akcji"));
                danePowiazane.setRodzaj(resultSet.getString("Rodzaj"));
                danePowiazane.setCzasZaalarmowania(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas Zaalarmowania")));
                danePowiazane.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczecia")));
                danePowiazane.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakonczenia")));
                danePowiazane.setCzasTrwania(resultSet.getString("Czas trwania"));
                danePowiazane.setUwagi(resultSet.getString("Uwagi"));

                // This row model has the same type as in the first query, so the table and
                // double-click handler treat both sources alike.
                uzyciaWAkcjach.add(danePowiazane);
            }

        }

        catch(SQLException s) {
            log.error(s);
        }
        catch(Exception e) {
            log.error(e);
        }
        finally {
            zamknij(statement, connection);
        }




        // Bound only after both queries, though it is the same list initialize already attached.
        tabelaUzyciaAkcje.setItems(uzyciaWAkcjach);
    }




    /**
     * Metoda wypełniająca i wyświetlająca dane w tabeli uzyciaInneDzialania czyli w ćwiczeniach/imprezach
     */

    private void wyswietlTabeleUzyciaWInnychDzialaniach() {

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // Joins CWICZENIA through CWICZENIA_SPRZET, whose activity key column is named
            // CWICZENIA_ID; the second query's link table uses CWICZENIE_ID instead.
            String sql ="SELECT CWICZENIA.CWICZENIE_ID as identyfikatorInnegoDzialania, " +
                    "CWICZENIA.NAZWA as \"Nazwa działania\", " +
                    "CWICZENIA.RODZAJ as \"Rodzaj\",  " +
                    "DATE(CWICZENIA.CZAS_ROZPOCZECIA) ||' '|| TIME(CWICZENIA.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", " +
                    "DATE(CWICZENIA.CZAS_ZAKONCZENIA) ||' '|| TIME(CWICZENIA.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", " +
                    "CWICZENIA.CZAS_TRWANIA as \"Czas trwania\", " +
                    "CWICZENIA_SPRZET.UWAGI as \"Uwagi\" " +
                    "FROM SPRZET, CWICZENIA, CWICZENIA_SPRZET " +
                    "WHERE SPRZET.SPRZET_ID="+identyfikator+" AND SPRZET.SPRZET_ID=CWICZENIA_SPRZET.SPRZET_ID " +
                    "AND CWICZENIA.CWICZENIE_ID=CWICZENIA_SPRZET.CWICZENIA_ID";

            log.debug("SQL: "+sql);

            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {

                TabelaPowiazaneSprzetUzyciaInneDzialaniaFx danePowiazane = new TabelaPowiazaneSprzetUzyciaInneDzialaniaFx();

                danePowiazane.setIdentyfikatorInnegoDzialania(resultSet.getInt("identyfikatorInnegoDzialania"));
                danePowiazane.setNazwaInnegoDzialania(resultSet.getString("Nazwa działania"));
                danePowiazane.setRodzajInnegoDzialania(resultSet.getString("Rodzaj"));
                danePowiazane.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
                danePowiazane.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
                danePowiazane.setCzasTrwania(resultSet.getString("Czas trwania"));
                danePowiazane.setUwagi(resultSet.getString("Uwagi"));

                uzyciaWInnychDzialaniach.add(danePowiazane);
            }

        }

        catch(SQLException s) {
            log.error(s);
        }
        catch(Exception e) {
            log.error(e);
        }
        finally {
            // Closes the first connection before the variables are reused below.
            zamknij(statement, connection);
        }


        // Same columns against CWICZENIA_SPRZET_RECZNY. Its rows are appended to the same list
        // after the first query's rows.
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            String sql ="SELECT CWICZENIA.CWICZENIE_ID as identyfikatorInnegoDzialania, " +
                    "CWICZENIA.NAZWA as \"Nazwa działania\", " +
                    "CWICZENIA.RODZAJ as \"Rodzaj\",  " +
                    "DATE(CWICZENIA.CZAS_ROZPOCZECIA) ||' '|| TIME(CWICZENIA.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", " +
                    "DATE(CWICZENIA.CZAS_ZAKONCZENIA) ||' '|| TIME(CWICZENIA.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", " +
                    "CWICZENIA.CZAS_TRWANIA as \"Czas trwania\", " +
                    "CWICZENIA_SPRZET_RECZNY.UWAGI as \"Uwagi\" " +
                    "FROM SPRZET, CWICZENIA, CWICZENIA_SPRZET_RECZNY " +
                    "WHERE SPRZET.SPRZET_ID="+identyfikator+" AND SPRZET.SPRZET_ID=CWICZENIA_SPRZET_RECZNY.SPRZET_ID " +
                    "AND CWICZENIA.CWICZENIE_ID=CWICZENIA_SPRZET_RECZNY.CWICZENIE_ID";


            log.debug("SQL: "+sql);

            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {

                TabelaPowiazaneSprzetUzyciaInneDzialaniaFx danePowiazane = new TabelaPowiazaneSprzetUzyciaInneDzialaniaFx();

                danePowiazane.setIdentyfikatorInnegoDzialania(resultSet.getInt("identyfikatorInnegoDzialania"));
                danePowiazane.setNazwaInnegoDzialania(resultSet.getString("Nazwa działania"));
                danePowiazane.setRodzajInnegoDzialania(resultSet.getString("Rodzaj"));
                danePowiazane.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
                danePowiazane.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
                danePowiazane.setCzasTrwania(resultSet.getString("Czas trwania"));
                danePowiazane.setUwagi(resultSet.getString("Uwagi"));

                uzyciaWInnychDzialaniach.add(danePowiazane);
            }

        }

        catch(SQLException s) {
            log.error(s);
        }
        catch(Exception e) {
            log.error(e);
        }
        finally {
            zamknij(statement, connection);
        }

        // Binds the list holding rows from both link tables.
        tabelaUzyciaInneDzialania.setItems(uzyciaWInnychDzialaniach);
    }

    /**
     * Metoda wypełnijąca wszystkie tabele funkcjami pomocniczymi
     */

    private void pobierzIWyswietlDaneWTabelach() {
        // Each loader uses its own connection and catches its own exceptions, so a failure in one
        // is logged and the next still runs.
        wyswietlTabeleParametry();
        wyswietlTabeleTerminy();
        wyswietlTabeleUzyciaWAkcjach();
        wyswietlTabeleUzyciaWInnychDzialaniach();
    }

    /**
     * Closes the statement before the connection, each in its own try, so a failed statement close
     * still lets the connection close. Closing the statement also closes its ResultSet under JDBC
     * rules. The null checks cover a connection or statement that was never created because an
     * earlier call threw.
     */
    private void zamknij(Statement statement, Connection connection) {
        try { if (statement != null) statement.close(); } catch (SQLException e) { log.error(e); }
        try { if (connection != null) connection.close(); } catch (SQLException e) { log.error(e); }
    }


    /**
     * Metoda przekazująca potrzebne dane do klasy drukującej raport
     */

    public void drukujRaport() {
        // SprzetRaport receives only the id; it is 0 if this runs before przekazanieParametrow.
        SprzetRaport sprzetRaport = new SprzetRaport(identyfikator);
        sprzetRaport.drukujRaport();
    }

    /**
     * Metoda ustawiająca style FX dla przycisków
     */

    private void ustawStyle() {
        // These ids let stylesheet rules with matching id selectors style the two buttons.
        przyciskRaport.setId("przycisk-raport");
        przyciskEdycja.setId("przycisk-edytuj");
    }

    /**
     * Metoda ustwiająca odpowiednie ustawienia dla każdej z tabel
     */

    private void ustawieniaTabel() {
        // Runs from initialize, before any data is loaded, so the lists are attached while still
        // empty.
        konfigurujTabeleParametry();
        konfigurujTabeleTerminy();
        konfigurujTabelePowiazaneUzyciaWAkcjach();
        konfigurujTabelePowiazaneUzyciaWInnychDzialanaich();
    }


    /**
     * Metoda konfigurująca tabele dla wyświetlanych danych typu sprzetParametr
     */

    private void konfigurujTabeleParametry(){

        // PropertyValueFactory uses reflection to find a property method or getter with this name
        // on each row object; a name that matches nothing leaves the column blank instead of
        // failing.
        kolumnaParametryNazwa.setCellValueFactory(new PropertyValueFactory<SprzetParametrFx,String>("nazwa"));
        kolumnaParametryWartosc.setCellValueFactory(new PropertyValueFactory<SprzetParametrFx,String>("wartosc"));
        kolumnaParametryJednostka.setCellValueFactory(new PropertyValueFactory<SprzetParametrFx,String>("jednostka"));
        // Binding the list here means rows added later by the loaders appear without further
        // calls.
        tabelaParametry.setItems(parametrySprzetu);
        // The placeholder is shown whenever the list is empty, including when the load query
        // fails.
        tabelaParametry.setPlaceholder(new Label("Brak parametrów"));

    }


    /**
     * Metoda konfigurująca tabele dla wyświetlanych danych typu sprzetTermin
     */


    private void konfigurujTabeleTerminy(){

        kolumnaTerminyNazwa.setCellValueFactory(new PropertyValueFactory<SprzetTerminFx,String>("nazwa"));
        // Reads the property named dataTerminuDoWyswietlenia, not dataTerminu, which is the value
        // wyswietlTabeleTerminy sets.
        kolumnaTerminyData.setCellValueFactory(new PropertyValueFactory<SprzetTerminFx,String>("dataTerminuDoWyswietlenia"));
        kolumnaTerminyPrzypominaj.setCellValueFactory(new PropertyValueFactory<SprzetTerminFx,String>("przypomnienie"));
        kolumnaTerminyPrzypomnijDniPrzed.setCellValueFactory(new PropertyValueFactory<SprzetTerminFx,String>("przypominajNaDniPrzed"));
        tabelaTerminy.setItems(terminySprzetu);
        tabelaTerminy.setPlaceholder(new Label("Brak terminów"));
    }


    /**
     * Metoda konfigurująca tabele dla wyświetlanych danych typu TabelaPowiazaneSprzetUzyciaAkcjeFx
     */


    private void konfigurujTabelePowiazaneUzyciaWAkcjach() {

        kolumnaUzyciaAkcjeNazwa.setCellValueFactory(new PropertyValueFactory<TabelaPowiazaneSprzetUzyciaAkcjeFx,String>("nazwaAkcji"));
        kolumnaUzyciaAkcjeRodzaj.setCellValueFactory(new PropertyValueFactory<TabelaPowiazaneSprzetUzyciaAkcjeFx,String>("rodzaj"));
        // The three time columns read properties that the loader sets from the parsed timestamps.
        kolumnaUzyciaAkcjeCzasZaalarmowania.setCellValueFactory(new PropertyValueFactory<TabelaPowiazaneSprzetUzyciaAkcjeFx,String>("czasZaalarmowania"));
        kolumnaUzyciaAkcjeCzasRozpoczecia.setCellValueFactory(new PropertyValueFactory<TabelaPowiazaneSprzetUzyciaAkcjeFx,String>("czasRozpoczecia"));
        kolumnaUzyciaAkcjeCzasZakonczenia.setCellValueFactory(new PropertyValueFactory<TabelaPowiazaneSprzetUzyciaAkcjeFx,String>("czasZakonczenia"));
        kolumnaUzyciaAkcjeCzasTrwania.setCellValueFactory(new PropertyValueFactory<TabelaPowiazaneSprzetUzyciaAkcjeFx,String>("czasTrwania"));
        kolumnaUzyciaAkcjeUwagi.setCellValueFactory(new PropertyValueFactory<TabelaPowiazaneSprzetUzyciaAkcjeFx,String>("uwagi"));

        // The list is attached here; rows from both link tables are added to it later.
        tabelaUzyciaAkcje.setItems(uzyciaWAkcjach);
        tabelaUzyciaAkcje.setPlaceholder(new Label("Brak użyc w akcjach"));

    }


    /**
     * Metoda konfigurująca tabele dla wyświetlanych danych typu TabelaPowiazaneSprzetUzyciaInneDzialaniaFx
     */

    private void konfigurujTabelePowiazaneUzyciaWInnychDzialanaich() {

        // The property names here differ from the action table's, matching the setter names used
        // in wyswietlTabeleUzyciaWInnychDzialaniach.
        kolumnaUzyciaInneDzialaniaNazwaDzialania.setCellValueFactory(new PropertyValueFactory<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx,String>("nazwaInnegoDzialania"));
        kolumnaUzyciaInneDzialaniaRodzaj.setCellValueFactory(new PropertyValueFactory<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx,String>("rodzajInnegoDzialania"));
        kolumnaUzyciaInneDzialaniaCzasRozpoczecia.setCellValueFactory(new PropertyValueFactory<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx,String>("czasRozpoczecia"));
        kolumnaUzyciaInneDzialaniaCzasZakonczenia.setCellValueFactory(new PropertyValueFactory<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx,String>("czasZakonczenia"));
        kolumnaUzyciaInneDzialaniaCzasTrwania.setCellValueFactory(new PropertyValueFactory<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx,String>("czasTrwania"));
        kolumnaUzyciaInneDzialaniaUwagi.setCellValueFactory(new PropertyValueFactory<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx,String>("uwagi"));

        tabelaUzyciaInneDzialania.setItems(uzyciaWInnychDzialaniach);
        tabelaUzyciaInneDzialania.setPlaceholder(new Label("Brak użyć w innych działaniach"));

    }


    /**
     * Metoda czyszcząca wszystkie listy z danymi pobranymi dla tabel
     */

    private void wyczyscListyPowiazanychDanych() {
        // Empties the parameter and deadline lists so the tables bind to empty lists.
        parametrySprzetu.clear();
        terminySprzetu.clear();
    }


    /**
     * Metoda dodająca do czyszczenia pozostałe listy
     */

    private void wyczyscListyPodstawowe() {
        // Empties the two lists of linked actions and activities.
        uzyciaWAkcjach.clear();
        uzyciaWInnychDzialaniach.clear();
    }


    /**
     * Metoda głowna wykonująca się przy każdym uruchomieniu strony
     */

    public void initialize(URL url, ResourceBundle rb) {
        // JavaFX calls this after injecting the @FXML fields and before load() returns, so the
        // columns and lists are ready by the time the opener calls przekazanieParametrow. The
        // lists are cleared first, then the buttons are styled, then the tables are configured.
        wyczyscListyPowiazanychDanych();
        wyczyscListyPodstawowe();
        ustawStyle();
        ustawieniaTabel();
    }
}
