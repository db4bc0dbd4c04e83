/*
 * Loads upcoming and overdue deadlines from the database into four tabbed tables (STRAZACY,
 * SPRZET, POJAZDY and PRZYPOMNIENIA_WLASNE), lets the user open preview or edit windows from a
 * menu in each row, and prints all four lists as one document. pobierzPrzypomnienia is the one
 * full reload path: it empties the shared static lists, runs one query per tab, and builds the
 * STRAZACY list in two stages, a raw query into daneTerminowStrazakow followed by two correction
 * passes that copy surviving rows into daneTerminowStrazakowPoKorekcie, the list the table shows.
 * A deadline is selected by the number of days between now and its date, compared against either
 * the spinner value or a per-deadline PRZYPOMNIENIE_ILEDNI column, as chosen in the combo box.
 * initialize must set up the spinner, the filter options and the two name dictionaries before the
 * first reload, because the queries and correction passes read them. Each reload ends by copying
 * the four row counts into static fields of Stale.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Przypomnienia;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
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
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.Spinner;
import javafx.scene.control.SpinnerValueFactory;
import javafx.scene.control.Tab;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextFormatter;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorDocx.DokumentTabela;
import pl.zaldetec.Komponenty.Menu.PrzyciskMenuWTabeli;
import pl.zaldetec.Komponenty.OknaEdycji.EdytujPojazd;
import pl.zaldetec.Komponenty.OknaEdycji.EdytujSprzet;
import pl.zaldetec.Komponenty.OknaEdycji.EdytujStrazaka;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladPojazd;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladSprzet;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladStrazak;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.PrzypomnienieWlasneFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Przypomnienia.PrzypomnieniaPojazdyFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Przypomnienia.PrzypomnieniaSprzetFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Przypomnienia.PrzypomnieniaStrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.ModelUniwersalnyTabeliFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class PrzypomnieniaKontroler implements Initializable {
    /**
     * Every database and dialog failure in this controller is written here and not rethrown, so a
     * failed query leaves its table with whatever rows were added before the failure.
     */
    private final static Logger log = Logger.getLogger(PrzypomnieniaKontroler.class);
    
    private boolean pokazWszystkieTerminyWlasne=false;
    
    /**
     * Distinct NAZWA values from SLOWNIK_STRAZACY with RODZAJ='BADANIA', filled once by
     * opcjeWyborBadania; a STRAZACY deadline survives the BADANIA correction pass only if its name
     * equals one of these strings. Raw type, but only String values are ever added.
     */
    private List opcjeBadania=new ArrayList();
    /**
     * Distinct NAZWA values with RODZAJ='SZKOLENIA', filled once by opcjeWyborSzkolenia and used
     * in the same way by the SZKOLENIA correction pass; if the dictionary is empty, no training
     * deadline reaches the table.
     */
    private List opcjeSzkolenia=new ArrayList<>();
    
    /**
     * The five row lists are static, so every instance of this controller shares them and a reload
     * clears and refills them for all. This one holds the raw STRAZACY query result and is never
     * bound to a table; it is only the input of the two correction passes.
     */
    private static ObservableList<PrzypomnieniaStrazakFx> daneTerminowStrazakow = FXCollections.observableArrayList();
    /**
     * The rows of daneTerminowStrazakow that passed a correction pass; this is the list
     * tabelaStrazacy displays and drukujPrzypomnienia prints.
     */
    private static ObservableList<PrzypomnieniaStrazakFx> daneTerminowStrazakowPoKorekcie=FXCollections.observableArrayList();
    /**
     * Bound directly to tabelaSprzet, so rows added here appear in the table without another
     * setItems call.
     */
    private static ObservableList<PrzypomnieniaSprzetFx> daneTerminySprzetu = FXCollections.observableArrayList();
    private static ObservableList<PrzypomnieniaPojazdyFx> daneTerminyPojazdow = FXCollections.observableArrayList();
    private static ObservableList<PrzypomnienieWlasneFx> daneTerminyWlasne = FXCollections.observableArrayList();
    
    @FXML
    private Button przyciskDodajPrzypomnienieWlasne;
    
    @FXML
    private Tab zakladkaStrazacy;

    @FXML
    private TableView<PrzypomnieniaStrazakFx> tabelaStrazacy;

    @FXML
    private TableColumn<PrzypomnieniaStrazakFx, String> kolumnaStrazacyImieINazwisko;

    @FXML
    private TableColumn<PrzypomnieniaStrazakFx, String> kolumnaStrazacyTermin;

    @FXML
    private TableColumn<PrzypomnieniaStrazakFx, String> kolumnaStrazacyNazwaTerminu;
    
    @FXML
    private TableColumn<PrzypomnieniaStrazakFx, PrzypomnieniaStrazakFx> kolumnaStrazacyAkcja;

    @FXML
    private Tab zakladkaSprzet;

    @FXML
    private TableView<PrzypomnieniaSprzetFx> tabelaSprzet;

    @FXML
    private TableColumn<PrzypomnieniaSprzetFx, String> kolumnaSprzetNazwa;

    @FXML
    private TableColumn<PrzypomnieniaSprzetFx, String> kolumnaSprzetTermin;

    @FXML
    private TableColumn<PrzypomnieniaSprzetFx, String> kolumnaSprzetNazwaTerminu;
    
    @FXML
    private TableColumn<PrzypomnieniaSprzetFx, PrzypomnieniaSprzetFx> kolumnaSprzetAkcja;

    @FXML
    private Tab zakladkaPojazdy;

    @FXML
    private TableView<PrzypomnieniaPojazdyFx> tabelaPojazdy;

    @FXML
    private TableColumn<PrzypomnieniaPojazdyFx, String> kolumnaPojazdyNazwa;

    @FXML
    private TableColumn<PrzypomnieniaPojazdyFx, String> kolumnaPojazdyTermin;

    @FXML
    private TableColumn<PrzypomnieniaPojazdyFx, String> kolumnaPojazdyNazwaTerminu;
    
    @FXML
    private TableColumn<PrzypomnieniaPojazdyFx, PrzypomnieniaPojazdyFx> kolumnaPojazdyAkcja;

    @FXML
    private Tab zakladkaPrzypomnieniaWlasne;

    @FXML
    private TableView<PrzypomnienieWlasneFx> tabelaPrzypomnieniaWlasne;

    @FXML
    private TableColumn<PrzypomnienieWlasneFx, String> kolumnaPrzypomnieniaWlasneNazwa;

    @FXML
    private TableColumn<PrzypomnienieWlasneFx, String> kolumnaPrzypomnieniaWlasneTermin;

    @FXML
    private TableColumn<PrzypomnienieWlasneFx, String> kolumnaPrzypomnieniaWlasneOpis;
    
    @FXML
    private TableColumn<PrzypomnienieWlasneFx, PrzypomnienieWlasneFx> kolumnaPrzypomnieniaWlasneAkcja;
    
    @FXML
    private Button przyciskDrukuj;
    
    @FXML
    private Button przyciskOdswiezDane;
    
    /**
     * Holds exactly the two option strings added in opcjeFiltru; the second string is compared
     * verbatim in dostepnoscOpcji and in both queries of pobierzPrzypomnienia, so changing its
     * text means changing all three places.
     */
    @FXML
    private ComboBox<String> wyborFiltrPrzypomnien;

    /**
     * Day window used in every query; its value is concatenated into the SQL as text, and
     * ustawieniaSpin limits it to 1..2500.
     */
    @FXML
    private Spinner<Integer> spinLiczbaDni;
    /**
     * The own-reminders query reads this button's selected state directly, so the state here, not
     * the pokazWszystkieTerminyWlasne field, decides whether that query is limited to the spinner
     * window.
     */
    @FXML
    private ToggleButton toggleButtonPokazWszystkieTerminyWlasne;

    /**
     * Full reload of all four tabs with the current filter and spinner values.
     */
    @FXML
    void odswiezDane(ActionEvent event) {
        pobierzPrzypomnienia();
    }
    /**
     * The spinner is enabled or disabled before the reload, so the control matches the filter mode
     * that the reload uses.
     */
    @FXML
    void wybranoFiltr(ActionEvent event) {
        dostepnoscOpcji();
        pobierzPrzypomnienia();
    }
    
    @FXML
    void wydrukujPrzypomnienia(ActionEvent event) {
        drukujPrzypomnienia();
    }
    
    /**
     * Reloads on a mouse event on the spinner, which covers changes made with its arrow buttons.
     */
    @FXML
    void zmienionoLiczbeDni(MouseEvent event) {
        pobierzPrzypomnienia();
    }

    /**
     * A double click with the primary button opens the preview window for the STRAZAK_ID of the
     * selected row; the selection is read from the table rather than from the event.
     */
    @FXML
    private void kliknietoWierszTabeliStrazacy(MouseEvent event) throws IOException {
        if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
            PrzypomnieniaStrazakFx wybranyWierszObiekt = tabelaStrazacy.getSelectionModel().getSelectedItem(); 
            PodgladStrazak podgladStrazak = new PodgladStrazak(wybranyWierszObiekt.getIdentyfikatorStrazaka());
                podgladStrazak.otworz();
        }
    }
    /**
     * Same double-click rule as the STRAZACY table, using the SPRZET_ID of the selected row.
     */
    @FXML
    private void kliknietoWierszTabeliSprzet(MouseEvent event) throws IOException {
        if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
                PodgladSprzet podgladSprzet = new PodgladSprzet(tabelaSprzet.getSelectionModel().getSelectedItem().getIdentyfikatorSprzetu());
                podgladSprzet.otworz();
        }
    }
    /**
     * Same double-click rule, using the POJAZD_ID of the selected row.
     */
    @FXML
    private void kliknietoWierszTabeliPojazdy(MouseEvent event) throws IOException {
        if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
                PodgladPojazd podgladPojazd = new PodgladPojazd(tabelaPojazdy.getSelectionModel().getSelectedItem().getIdentyfikatorPojazdu());
                podgladPojazd.otworz();
        }
    }
    
    /**
     * Reloads on a key event in the spinner so that typed values are also applied; the reload
     * reads spinLiczbaDni.getValue(), not the editor text.
     */
    @FXML
    void zmienionoLiczbeDniWpisano(KeyEvent event) {
        pobierzPrzypomnienia();
    }
    /**
     * Opens the add/edit dialog in "Dodaj" mode as an application-modal window and passes this
     * controller to it, so the dialog holds a reference back to this screen. A failure to load the
     * FXML is only logged and no window opens.
     */
    @FXML
    void dodajPrzypomnienieWlasne(ActionEvent event) {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Przypomnienia/PrzypomnienieWlasneDodajEdytuj.fxml"));
            Scene scene = new Scene((Parent) fxmlLoader.load());

            PrzypomnieniaWlasneDodajEdytuj controller = fxmlLoader.getController();
            controller.przekazParametr("Dodaj", this);
            Stage stage = new Stage();
            URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            // A missing stylesheet resource ends the whole application through System.exit(-1)
            // instead of opening an unstyled window.
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Dodaj przypomnienie");
            stage.getIcons().add(new Image("/Wyglad/grafika/Ikona.png"));
            stage.setScene(scene);
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(true);
            stage.show();
        } catch (IOException e) {
            log.error(e);
        }
    }
    
    /**
     * Switches the own-reminders tab between all entries and only those inside the spinner window.
     * Because wyswietlTabelePrzypomnieniaWlasne reads the button state itself, the reload gives
     * the correct list in both branches even though the field is assigned after the reload in the
     * else branch. The icon and text describe what the next click will do.
     */
    @FXML
    void pokazUkryjWszystkieTerminyWlasne(ActionEvent event) {
        Image imageClear = new Image(getClass().getResourceAsStream(Stale.ikonaFilterClear_20px));
        Image imageFilter = new Image(getClass().getResourceAsStream(Stale.ikonaFilter_20px));
        if(toggleButtonPokazWszystkieTerminyWlasne.isSelected()){
            pokazWszystkieTerminyWlasne=true;
            toggleButtonPokazWszystkieTerminyWlasne.setGraphic(new ImageView(imageFilter));
            wyswietlTabelePrzypomnieniaWlasne();
            toggleButtonPokazWszystkieTerminyWlasne.setText("Pokaż tylko przypomnienia");
        }
        else{
            toggleButtonPokazWszystkieTerminyWlasne.setText("Pokaż wszystkie terminy");
            wyswietlTabelePrzypomnieniaWlasne();
            pokazWszystkieTerminyWlasne=false;
            toggleButtonPokazWszystkieTerminyWlasne.setGraphic(new ImageView(imageClear));
        }
    }
    /**
     * Empties all five static lists; needed because the SPRZET, POJAZDY and STRAZACY loaders only
     * add rows and would otherwise stack a new result onto the old one.
     */
    private void wyczysczenieList() {
        daneTerminowStrazakow.clear();
        daneTerminowStrazakowPoKorekcie.clear();
        daneTerminySprzetu.clear();
        daneTerminyPojazdow.clear();
        daneTerminyWlasne.clear();
    }
    /**
     * Accepts null because each caller declares its connection as null and an exception in
     * getConnectionToApacheDerby leaves it unassigned; a failure while closing is logged and not
     * propagated.
     */
    private void zamknijPolaczenie(Connection connection) {
        if (connection != null) {
            try {
                connection.close();
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }
    /**
     * Public entry point for a full reload. The order matters: the lists are cleared first, the
     * raw STRAZACY query must run before the two correction passes that read its rows, and the tab
     * title is set only after the corrections, so it counts the rows actually shown. All
     * exceptions are logged and the Stale counts are written even after a failure.
     */
    public void pobierzPrzypomnienia(){
        wyczysczenieList();
        Connection connection = null;
        try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                Statement statement;
                statement = connection.createStatement();  
                // Read once and reused in the STRAZACY query, which always uses the spinner value,
                // whatever filter mode is selected.
                String liczbaDniPrzed = spinLiczbaDni.getValue().toString();

                // Two halves joined with UNION ALL, so duplicate rows are kept. The first takes
                // every STRAZACY_BADANIA row; the second takes STRAZACY_SZKOLENIA rows only for
                // the four listed UDZIALWAKCJACH values and ARCHIWUM='NIE'. CONCAT appends
                // '-00.00.00' as a midnight time part so that timestamp() can take the date-only
                // DATA_WAZNOSCI, and TIMESTAMPDIFF with SQL_TSI_DAY counts days from now. With the
                // spinner at 30, a date 10 days ahead (10 <= 30) is listed, one 45 days ahead is
                // not, and one 5 days past (-5) is listed, so expired dates always stay in.
                String sqlPrzypomnieniaStrazacy="SELECT S.STRAZAK_ID as identyfikatorStrazaka, S.IMIE AS imie, S.NAZWISKO AS nazwisko, (B.DATA_WAZNOSCI) as termin, B.NAZWA AS nazwaTerminu FROM STRAZACY as S, STRAZACY_BADANIA as B WHERE S.STRAZAK_ID=B.STRAZAK_ID AND ((values ({fn TIMESTAMPDIFF(SQL_TSI_DAY, current_timestamp, timestamp({fn CONCAT(B.DATA_WAZNOSCI, '-00.00.00')}"+")"+")}"+"))<="+liczbaDniPrzed+") " +
                                                "UNION ALL " + 
                                                "select S.STRAZAK_ID as identyfikatorStrazaka, S.IMIE AS imie, S.NAZWISKO AS nazwisko, (Sz.DATA_WAZNOSCI) as termin, Sz.NAZWA AS nazwaTerminu FROM STRAZACY as S, STRAZACY_SZKOLENIA as Sz " +
                                                "WHERE (S.UDZIALWAKCJACH='Strażak' OR S.UDZIALWAKCJACH='Kierowca' OR S.UDZIALWAKCJACH='Dowódca' OR S.UDZIALWAKCJACH='Dowódca + Kierowca') AND S.STRAZAK_ID=Sz.STRAZAK_ID AND S.ARCHIWUM='NIE' AND ((values ({fn TIMESTAMPDIFF(SQL_TSI_DAY, current_timestamp, timestamp({fn CONCAT(Sz.DATA_WAZNOSCI, '-00.00.00')}"+")"+")}"+"))<="+liczbaDniPrzed+")";

                log.debug("SQL: "+sqlPrzypomnieniaStrazacy);
                // Fills only the raw list and binds the table to the still-empty corrected list;
                // the next two calls decide which raw rows become visible.
                wyswietlTabelePrzypomnieniaStrazacy(sqlPrzypomnieniaStrazacy);
                korektaTerminowSzkolenStrazakow();
                korektaTerminowStrazakowBadania();
                // Counts tabelaStrazacy, which is bound to the corrected list, so the title shows
                // the visible rows and not the raw query size.
                zakladkaStrazacy.setText("Strażacy ("+tabelaStrazacy.getItems().size()+")");

                String sqlPrzypomieniaSprzet="";
                // Uniform mode compares the day difference with the spinner value. Both modes keep
                // only rows with PRZYPOMNIENIE='TAK' whose SPRZET row has ARCHIWUM='NIE'.
                if("Ujednolicona liczba dni wybrana poniżej".equals(wyborFiltrPrzypomnien.getValue())){
                    sqlPrzypomieniaSprzet="SELECT S.SPRZET_ID as identyfikatorSprzetu, S.NAZWA AS nazwaSprzetu, T.NAZWA_TERMINU AS nazwaTerminu, T.TERMIN AS termin from SPRZET as S, SPRZET_TERMINY as T "
                            + "WHERE S.SPRZET_ID=T.SPRZET_ID and ((values ({fn TIMESTAMPDIFF(SQL_TSI_DAY, current_timestamp, timestamp(T.TERMIN))}"+"))<="+liczbaDniPrzed+") "
                            + "AND PRZYPOMNIENIE='TAK' AND S.ARCHIWUM='NIE'";
                }
                else{
                    // Per-deadline mode compares each row with its own PRZYPOMNIENIE_ILEDNI: a
                    // deadline 20 days ahead with a value of 14 is left out (20 > 14) and appears
                    // once it is 14 days or fewer away; overdue dates give negative differences
                    // and always pass.
                    sqlPrzypomieniaSprzet="select S.SPRZET_ID as identyfikatorSprzetu, S.NAZWA AS nazwaSprzetu, T.NAZWA_TERMINU AS nazwaTerminu, T.TERMIN AS termin from SPRZET as S, SPRZET_TERMINY as T "
                            + "where S.SPRZET_ID=T.SPRZET_ID and ((values ({fn TIMESTAMPDIFF(SQL_TSI_DAY, current_timestamp, timestamp(T.TERMIN))}"+"))<=T.PRZYPOMNIENIE_ILEDNI) "
                            + "AND PRZYPOMNIENIE='TAK' AND S.ARCHIWUM='NIE'";
                }
                wyswietlTabelePrzypomnieniaSprzet(sqlPrzypomieniaSprzet);

                String sqlPrzypomnieniaPojazdy="";
                // Same choice between the spinner value and the per-deadline PRZYPOMNIENIE_ILEDNI
                // as for SPRZET, applied to POJAZDY_TERMINY joined with POJAZDY.
                if("Ujednolicona liczba dni wybrana poniżej".equals(wyborFiltrPrzypomnien.getValue())){
                    sqlPrzypomnieniaPojazdy="SELECT P.POJAZD_ID as identyfikatorPojazdu, P.NAZWA AS nazwaPojazdu, T.NAZWA_TERMINU AS nazwaTerminu, T.TERMIN AS termin from POJAZDY as P, POJAZDY_TERMINY as T "
                            + "where P.POJAZD_ID=T.POJAZD_ID and ((values ({fn TIMESTAMPDIFF(SQL_TSI_DAY, current_timestamp, timestamp(T.TERMIN))}"+"))<="+liczbaDniPrzed+") "
                            + "AND PRZYPOMNIENIE='TAK'AND P.ARCHIWUM='NIE'";
                }
                else{
                    sqlPrzypomnieniaPojazdy="select P.POJAZD_ID as identyfikatorPojazdu, P.NAZWA AS nazwaPojazdu, T.NAZWA_TERMINU AS nazwaTerminu, T.TERMIN AS termin from POJAZDY as P, POJAZDY_TERMINY as T "
                            + "where P.POJAZD_ID=T.POJAZD_ID and ((values ({fn TIMESTAMPDIFF(SQL_TSI_DAY, current_timestamp, timestamp(T.TERMIN))}"+"))<=T.PRZYPOMNIENIE_ILEDNI) "
                            + "AND PRZYPOMNIENIE='TAK'AND P.ARCHIWUM='NIE'";
                }
                
                wyswietlTabelePrzypomnieniaPojazdy(sqlPrzypomnieniaPojazdy);
                // Clears and reloads its own list, and applies the toggle button state as well as
                // the spinner value.
                wyswietlTabelePrzypomnieniaWlasne();
            
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                zamknijPolaczenie(connection);
            }
        // These static counts are taken from the tables' current items after the load, so after a
        // failed query they hold whatever the tables hold at that point, possibly zero.
        Stale.liczbaPrzypomnienStrazacy=tabelaStrazacy.getItems().size();
        Stale.liczbaPrzypomnienSprzet=tabelaSprzet.getItems().size();
        Stale.liczbaPrzypomnienPojazdy=tabelaPojazdy.getItems().size();
        Stale.liczbaPrzypomnienWlasne=tabelaPrzypomnieniaWlasne.getItems().size();
    }
    /**
     * Integer range 1..2500 with a starting value of 30. The TextFormatter uses the factory's own
     * converter, and the bidirectional binding keeps the formatter value and the spinner value in
     * step in both directions, so a value committed from the editor becomes the spinner value that
     * the queries read.
     */
    private void ustawieniaSpin() {
        SpinnerValueFactory<Integer> valueFactory = 
        new SpinnerValueFactory.IntegerSpinnerValueFactory(1, 2500, 30);
        spinLiczbaDni.setValueFactory(valueFactory);
        TextFormatter<Integer> formatter = new TextFormatter<>(valueFactory.getConverter(), valueFactory.getValue());
        spinLiczbaDni.getEditor().setTextFormatter(formatter);
        valueFactory.valueProperty().bindBidirectional(formatter.valueProperty());
    }
    /**
     * The first option, the per-deadline mode, is selected at start, so dostepnoscOpcji disables
     * the spinner on the first run; the order of the two strings decides that default.
     */
    private void opcjeFiltru() {
        List opcjeFiltr=new ArrayList();
        opcjeFiltr.add("Liczba dni okreslona indywidualnie dla terminu");
        opcjeFiltr.add("Ujednolicona liczba dni wybrana poniżej");
        wyborFiltrPrzypomnien.getItems().addAll(opcjeFiltr);
        wyborFiltrPrzypomnien.getSelectionModel().selectFirst();
    }
    /**
     * The spinner is editable only in uniform mode; the STRAZACY and own-reminders queries still
     * read its current value when it is disabled.
     */
    private void dostepnoscOpcji() {
        if("Ujednolicona liczba dni wybrana poniżej".equals(wyborFiltrPrzypomnien.getValue())){
           spinLiczbaDni.setDisable(false);
        }
        else{
            spinLiczbaDni.setDisable(true);
        }
    }
    /**
     * Prints the four current lists as one multi-table document without querying the database
     * again, so the output matches the last reload.
     */
    private void drukujPrzypomnienia() {
        ArrayList<String> podTytuly=new ArrayList();
        podTytuly.add("Strażacy");
        podTytuly.add("Sprzęt");
        podTytuly.add("Pojazdy");
        podTytuly.add("Własne przypomnienia");
        
        ArrayList<String> lista1=new ArrayList();
        lista1.add("Imię i nazwisko");
        lista1.add("Termin");
        lista1.add("Nazwa terminu");

        ArrayList<String> lista2=new ArrayList();
        lista2.add("Nazwa sprzętu");
        lista2.add("Nazwa terminu");
        lista2.add("Termin");

        ArrayList<String> lista3=new ArrayList();
        lista3.add("Nazwa pojazdu");
        lista3.add("Nazwa terminu");
        lista3.add("Termin");
        
        ArrayList<String> lista4=new ArrayList();
        lista4.add("Nazwa");
        lista4.add("Termin");
        lista4.add("Opis");
        
        // podTytuly, this header list and listaWszystkichDanychTabel are matched by position:
        // index 0 is STRAZACY, 1 SPRZET, 2 POJAZDY and 3 the own reminders, so all three must keep
        // the same order.
        ArrayList<ArrayList<String>> listaNazwKolumnWszystkichTabel=new ArrayList<>();
        listaNazwKolumnWszystkichTabel.add(lista1);
        listaNazwKolumnWszystkichTabel.add(lista2);
        listaNazwKolumnWszystkichTabel.add(lista3);
        listaNazwKolumnWszystkichTabel.add(lista4);
        
        ObservableList<ModelUniwersalnyTabeliFx> przypomnieniaStrazacyDoDruku=FXCollections.observableArrayList();
        // Uses the corrected list, the one the table shows, so rows dropped by the correction
        // passes are not printed.
        for (PrzypomnieniaStrazakFx dana : daneTerminowStrazakowPoKorekcie) {
            ModelUniwersalnyTabeliFx model=new ModelUniwersalnyTabeliFx();
            model.setWartosc1(dana.getImieINazwisko());
            model.setWartosc2(dana.getTermin());
            model.setWartosc3(dana.getNazwaTerminu());
            przypomnieniaStrazacyDoDruku.add(model);
        }
        ObservableList<ModelUniwersalnyTabeliFx> przypomnieniaSprzetDoDruku=FXCollections.observableArrayList();
        // wartosc2 gets the deadline name and wartosc3 the date, matching the order of the headers
        // in lista2.
        for (PrzypomnieniaSprzetFx dana : daneTerminySprzetu) {
            ModelUniwersalnyTabeliFx model=new ModelUniwersalnyTabeliFx();
            model.setWartosc1(dana.getNazwa());
            model.setWartosc2(dana.getNazwaTerminu());
            model.setWartosc3(dana.getTermin());
            przypomnieniaSprzetDoDruku.add(model);
        }
        ObservableList<ModelUniwersalnyTabeliFx> przypomnieniaPojazdyDoDruku=FXCollections.observableArrayList();
        for (PrzypomnieniaPojazdyFx dana : daneTerminyPojazdow) {
            ModelUniwersalnyTabeliFx model=new ModelUniwersalnyTabeliFx();
            model.setWartosc1(dana.getNazwa());
            model.setWartosc2(dana.getNazwaTerminu());
            model.setWartosc3(dana.getTermin());
            przypomnieniaPojazdyDoDruku.add(model);
        }
        ObservableList<ModelUniwersalnyTabeliFx> przypomnieniaWlasneDoDruku=FXCollections.observableArrayList();
        // Prints the raw termin value, not the terminDoWyswietlenia property that the table column
        // shows.
        for (PrzypomnienieWlasneFx dana : daneTerminyWlasne) {
            ModelUniwersalnyTabeliFx model=new ModelUniwersalnyTabeliFx();
            model.setWartosc1(dana.getNazwaTerminu());
            model.setWartosc2(dana.getTermin());
            model.setWartosc3(dana.getOpis());
            przypomnieniaWlasneDoDruku.add(model);
        }
        
        ArrayList <ObservableList<ModelUniwersalnyTabeliFx>> listaWszystkichDanychTabel=new ArrayList();
        listaWszystkichDanychTabel.add(przypomnieniaStrazacyDoDruku);
        listaWszystkichDanychTabel.add(przypomnieniaSprzetDoDruku);
        listaWszystkichDanychTabel.add(przypomnieniaPojazdyDoDruku);
        listaWszystkichDanychTabel.add(przypomnieniaWlasneDoDruku);
        
        // All four sections go into one document titled "Przypomnienia"; the subtitles come from
        // podTytuly in the same order as the data.
        DokumentTabela dokumentTabela=new DokumentTabela("Przypomnienia", listaNazwKolumnWszystkichTabel,listaWszystkichDanychTabel,podTytuly);
        dokumentTabela.wydrukujTabeleWielokrotna();
    }
    
    /**
     * Walks every raw STRAZACY row and keeps a training deadline only when the same person has no
     * other entry with the same NAZWA dated beyond the spinner window. Example with the spinner at
     * 30: if a training appears with dates 10 and 400 days ahead, the 10-day row finds the 400-day
     * entry and is dropped; with only the 10-day row it is kept.
     */
    private void korektaTerminowSzkolenStrazakow() {
       String liczbaDniPrzed = spinLiczbaDni.getValue().toString();
        for(int i=0; i<daneTerminowStrazakow.size(); i++){
            // The STRAZAK_ID is concatenated into the text, and NAZWA is bound as parameter 1. The
            // day window uses the strict > so that only dates outside the window count as a later
            // entry, the opposite of the <= in the raw query.
            String sql="SELECT *FROM STRAZACY, STRAZACY_SZKOLENIA  WHERE (STRAZACY.UDZIALWAKCJACH='Strażak' OR STRAZACY.UDZIALWAKCJACH='Kierowca' OR STRAZACY.UDZIALWAKCJACH='Dowódca' OR STRAZACY.UDZIALWAKCJACH='Dowódca + Kierowca') "
                    + "AND STRAZACY_SZKOLENIA.STRAZAK_ID="+daneTerminowStrazakow.get(i).getIdentyfikatorStrazaka()+" "
                    + "AND ((values ({fn TIMESTAMPDIFF(SQL_TSI_DAY, current_timestamp, timestamp({fn CONCAT(DATA_WAZNOSCI, '-00.00.00')}"+")"+")}"+"))>"+liczbaDniPrzed+") "
                    + "AND STRAZACY_SZKOLENIA.NAZWA=?";
           // A new connection is opened and closed for every raw row, so a list of N rows costs N
           // connections; an error on one row is logged and the loop goes on to the next.
           Connection connection = null;
        try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                PreparedStatement statement;
                statement = connection.prepareStatement(sql);
                statement.setString(1, daneTerminowStrazakow.get(i).getNazwaTerminu());
                ResultSet rec = statement.executeQuery();
                // No later entry was found, so a copy of the raw row is considered for display;
                // when a later entry exists the row is skipped.
                if(!rec.next()){
                    PrzypomnieniaStrazakFx termin=new PrzypomnieniaStrazakFx();
                    termin.setIdentyfikatorStrazaka(daneTerminowStrazakow.get(i).getIdentyfikatorStrazaka());
                    termin.setImieINazwisko(daneTerminowStrazakow.get(i).getImieINazwisko());
                    termin.setNazwaTerminu(daneTerminowStrazakow.get(i).getNazwaTerminu());
                    termin.setTermin(daneTerminowStrazakow.get(i).getTermin());
                    // Only names from the SZKOLENIA dictionary pass, so BADANIA rows checked in
                    // this pass are never added here. The SELECT DISTINCT that fills the
                    // dictionary keeps each name once, so a row is added at most once by this
                    // loop.
                    for(int n=0; n<opcjeSzkolenia.size(); n++){
                        if(termin.getNazwaTerminu().equals(opcjeSzkolenia.get(n))){
                           daneTerminowStrazakowPoKorekcie.add(termin);
                        }
                    }
                }
        }
        catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection);
        }
        }  
    }

    
    /**
     * Same rule as the SZKOLENIA pass but against STRAZACY_BADANIA and the BADANIA dictionary: a
     * medical deadline is kept only if no entry with the same NAZWA for this STRAZAK_ID lies
     * beyond the spinner window.
     */
    private void korektaTerminowStrazakowBadania() {
        String liczbaDniPrzed = spinLiczbaDni.getValue().toString();
        for(int i=0; i<daneTerminowStrazakow.size(); i++){
            String sql="SELECT *FROM STRAZACY, STRAZACY_BADANIA  WHERE (STRAZACY.UDZIALWAKCJACH='Strażak' OR STRAZACY.UDZIALWAKCJACH='Kierowca' OR STRAZACY.UDZIALWAKCJACH='Dowódca' OR STRAZACY.UDZIALWAKCJACH='Dowódca + Kierowca') "
                    + "AND STRAZACY_BADANIA.STRAZAK_ID="+daneTerminowStrazakow.get(i).getIdentyfikatorStrazaka()+" "
                    + "AND ((values ({fn TIMESTAMPDIFF(SQL_TSI_DAY, current_timestamp, timestamp({fn CONCAT(DATA_WAZNOSCI, '-00.00.00')}"+")"+")}"+"))>"+liczbaDniPrzed+") "
                    + "AND STRAZACY_BADANIA.NAZWA=?";
           Connection connection = null;
        try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                PreparedStatement statement;
                statement = connection.prepareStatement(sql);
                statement.setString(1, daneTerminowStrazakow.get(i).getNazwaTerminu());
                ResultSet rec = statement.executeQuery();
                if(!rec.next()){
                    PrzypomnieniaStrazakFx termin=new PrzypomnieniaStrazakFx();
                    termin.setIdentyfikatorStrazaka(daneTerminowStrazakow.get(i).getIdentyfikatorStrazaka());
                    termin.setImieINazwisko(daneTerminowStrazakow.get(i).getImieINazwisko());
                    termin.setNazwaTerminu(daneTerminowStrazakow.get(i).getNazwaTerminu());
                    termin.setTermin(daneTerminowStrazakow.get(i).getTermin());
                    // Only names from the BADANIA dictionary pass, so training rows examined in
                    // this pass are not added.
                    for(int n=0; n<opcjeBadania.size(); n++){
                        if(termin.getNazwaTerminu().equals(opcjeBadania.get(n))){
                            daneTerminowStrazakowPoKorekcie.add(termin);
                        }
                    }
                }
        }
        catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection);
        }
        }  
    }
    /**
     * Also called on its own by the toggle button and after a delete, so it clears its list first
     * instead of relying on wyczysczenieList. Rows come back sorted by TERMIN with the latest date
     * first.
     */
    private void wyswietlTabelePrzypomnieniaWlasne() {
        daneTerminyWlasne.clear();
        
        String sql="SELECT WIERSZ_ID as identyfikator, NAZWA_TERMINU as nazwaTerminu, TERMIN as termin, OPIS as opis "
            + "FROM PRZYPOMNIENIA_WLASNE "
            + "WHERE ((values ({fn TIMESTAMPDIFF(SQL_TSI_DAY, current_timestamp, timestamp(TERMIN))}"+"))<="+spinLiczbaDni.getValue().toString()+") "
            + "ORDER BY TERMIN DESC";
        // With the button selected the day filter is dropped entirely and every stored reminder is
        // loaded, past and future.
        if(toggleButtonPokazWszystkieTerminyWlasne.isSelected()){
            sql="SELECT WIERSZ_ID as identyfikator, NAZWA_TERMINU as nazwaTerminu, TERMIN as termin, OPIS as opis "
            + "FROM PRZYPOMNIENIA_WLASNE "
            + "ORDER BY TERMIN DESC";
        }
        
        log.debug(sql);
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement preparedStatement;
            preparedStatement = connection.prepareStatement(sql);
            ResultSet resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                PrzypomnienieWlasneFx daneOTerminach=new PrzypomnienieWlasneFx();
                daneOTerminach.setIdentyfikator(resultSet.getInt("identyfikator"));
                daneOTerminach.setOpis(resultSet.getString("opis"));
                daneOTerminach.setTermin(resultSet.getString("termin"));
                daneOTerminach.setNazwaTerminu(resultSet.getString("nazwaTerminu"));
                daneTerminyWlasne.add(daneOTerminach);
            }
            // The table observes this same static list, so the call only rebinds it; the tab title
            // then shows the new row count.
            tabelaPrzypomnieniaWlasne.setItems(daneTerminyWlasne);
            zakladkaPrzypomnieniaWlasne.setText("Własne ("+tabelaPrzypomnieniaWlasne.getItems().size()+")");
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection);
        }
    }
    /**
     * Only reads rows into daneTerminowStrazakow and builds each display name as imie and nazwisko
     * joined by one space.
     */
    private void wyswietlTabelePrzypomnieniaStrazacy(String zapytanie) {
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement preparedStatement;
            preparedStatement = connection.prepareStatement(zapytanie);
            ResultSet resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                PrzypomnieniaStrazakFx daneOTerminach=new PrzypomnieniaStrazakFx();
                daneOTerminach.setIdentyfikatorStrazaka(resultSet.getInt("identyfikatorStrazaka"));
                daneOTerminach.setImieINazwisko(resultSet.getString("imie")+" "+resultSet.getString("nazwisko")); 
                daneOTerminach.setTermin(resultSet.getString("termin"));
                daneOTerminach.setNazwaTerminu(resultSet.getString("nazwaTerminu"));
                daneTerminowStrazakow.add(daneOTerminach);
            }
            // The corrected list bound here is still empty at this point; it fills during the two
            // correction passes that pobierzPrzypomnienia runs next, and the table updates because
            // it observes that list.
            tabelaStrazacy.setItems(daneTerminowStrazakowPoKorekcie);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection);
        }
    }
    /**
     * Adds one row per result to daneTerminySprzetu without clearing it first, relying on
     * wyczysczenieList at the start of pobierzPrzypomnienia, then updates the tab title with the
     * count.
     */
    private void wyswietlTabelePrzypomnieniaSprzet(String zapytanie) {
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement preparedStatement;
            preparedStatement = connection.prepareStatement(zapytanie);
            ResultSet resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                PrzypomnieniaSprzetFx dane=new PrzypomnieniaSprzetFx();
                dane.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
                dane.setNazwa(resultSet.getString("nazwaSprzetu")); 
                dane.setTermin(resultSet.getString("termin"));
                dane.setNazwaTerminu(resultSet.getString("nazwaTerminu"));
                daneTerminySprzetu.add(dane);
            }
            tabelaSprzet.setItems(daneTerminySprzetu);
            zakladkaSprzet.setText("Sprzęt ("+tabelaSprzet.getItems().size()+")");
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection);
        }

    }
    /**
     * Same pattern as the SPRZET loader: append rows, rebind and retitle the tab; it also depends
     * on the earlier clear.
     */
    private void wyswietlTabelePrzypomnieniaPojazdy(String zapytanie) {
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement preparedStatement;
            preparedStatement = connection.prepareStatement(zapytanie);
            ResultSet resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                PrzypomnieniaPojazdyFx dane=new PrzypomnieniaPojazdyFx();
                dane.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                dane.setNazwa(resultSet.getString("nazwaPojazdu")); 
                dane.setTermin(resultSet.getString("termin"));
                dane.setNazwaTerminu(resultSet.getString("nazwaTerminu"));
                daneTerminyPojazdow.add(dane);
            }
            tabelaPojazdy.setItems(daneTerminyPojazdow);
            zakladkaPojazdy.setText("Pojazdy ("+tabelaPojazdy.getItems().size()+")");
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection);
        }

    }
    
    /**
     * The three text columns read properties of PrzypomnieniaStrazakFx by name through
     * PropertyValueFactory, so renaming a getter there breaks the column silently.
     */
    private void konfigurujTabeleTerminyStrazacy() {

        kolumnaStrazacyImieINazwisko.setCellValueFactory(new PropertyValueFactory<>("imieINazwisko"));
        kolumnaStrazacyTermin.setCellValueFactory(new PropertyValueFactory<>("termin"));
        kolumnaStrazacyNazwaTerminu.setCellValueFactory(new PropertyValueFactory<>("nazwaTerminu"));
        // Wraps the whole row object as the cell value so that updateItem in the action column
        // receives the row and can read its STRAZAK_ID.
        kolumnaStrazacyAkcja.setCellValueFactory(
            cellData -> new SimpleObjectProperty(cellData.getValue()));
        tabelaStrazacy.setItems(daneTerminowStrazakowPoKorekcie);
        
        // Each cell builds one MenuButton when the cell is created and reuses it; since JavaFX
        // reuses cells for different rows, the handlers are reassigned on every update so they act
        // on the row currently shown.
        kolumnaStrazacyAkcja.setCellFactory(column -> {
            return new TableCell<PrzypomnieniaStrazakFx, PrzypomnieniaStrazakFx>() {
                
                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                MenuButton menuButton=przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliDwieOpcje("", "Podgląd strażaka", "Edytuj strażaka", Stale.ikonaPodglad_20px, Stale.ikonaEdit_20px);
                
                @Override
                protected void updateItem(PrzypomnieniaStrazakFx item, boolean empty) {
                    super.updateItem(item, empty);

                    // An empty cell has its graphic removed, so rows below the data show no menu.
                    if (empty) {
                        setGraphic(null);
                        return;
                    }
                    if (!empty) {
                        setGraphic(menuButton);
                        // Menu item 0 opens the preview and item 1 the edit window, both for the
                        // STRAZAK_ID of this cell's current row.
                        menuButton.getItems().get(0).setOnAction((event) -> {
                            PodgladStrazak podgladStrazak = new PodgladStrazak(item.getIdentyfikatorStrazaka());
                            podgladStrazak.otworz();
                        });
                        menuButton.getItems().get(1).setOnAction((event) -> {
                                EdytujStrazaka edytujStrazaka=new EdytujStrazaka(item.getIdentyfikatorStrazaka());
                                edytujStrazaka.otworz();
                        });
                    }
                }
            };
        });
}
    
    /**
     * Same column setup as the STRAZACY table; the action menu opens the preview or edit window
     * for the SPRZET_ID of the row.
     */
    private void konfigurujTabeleTerminySprzet() {

        kolumnaSprzetNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
        kolumnaSprzetTermin.setCellValueFactory(new PropertyValueFactory<>("termin"));
        kolumnaSprzetNazwaTerminu.setCellValueFactory(new PropertyValueFactory<>("nazwaTerminu"));
        
        kolumnaSprzetAkcja.setCellValueFactory(
            cellData -> new SimpleObjectProperty(cellData.getValue()));
        tabelaSprzet.setItems(daneTerminySprzetu);
        
        kolumnaSprzetAkcja.setCellFactory(column -> {
            return new TableCell<PrzypomnieniaSprzetFx, PrzypomnieniaSprzetFx>() {
                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                MenuButton menuButton=przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliDwieOpcje("", "Podgląd sprzętu", "Edytuj sprzęt", Stale.ikonaPodglad_20px, Stale.ikonaEdit_20px);
                @Override
                protected void updateItem(PrzypomnieniaSprzetFx item, boolean empty) {
                    super.updateItem(item, empty);

                    if (empty) {
                        setGraphic(null);
                        return;
                    }

                    if (!empty) {
                        setGraphic(menuButton);
                        // Handlers are replaced on each update so they use the SPRZET_ID of the
                        // row now shown in the reused cell.
                        menuButton.getItems().get(0).setOnAction((event) -> {
                            PodgladSprzet podgladSprzet = new PodgladSprzet(item.getIdentyfikatorSprzetu());
                            podgladSprzet.otworz();
                        });
                        menuButton.getItems().get(1).setOnAction((event) -> {
                            EdytujSprzet edytujSprzet = new EdytujSprzet(item.getIdentyfikatorSprzetu());
                            edytujSprzet.otworz();
                        });
                        
                    }
                }
            };
        });
    } 
    /**
     * Same column setup for POJAZDY; the action menu uses the POJAZD_ID of the row.
     */
    private void konfigurujTabeleTerminyPojazdy() {
        kolumnaPojazdyNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
        kolumnaPojazdyTermin.setCellValueFactory(new PropertyValueFactory<>("termin"));
        kolumnaPojazdyNazwaTerminu.setCellValueFactory(new PropertyValueFactory<>("nazwaTerminu"));
        
        kolumnaPojazdyAkcja.setCellValueFactory(
            cellData -> new SimpleObjectProperty(cellData.getValue()));
        tabelaPojazdy.setItems(daneTerminyPojazdow);
        
        kolumnaPojazdyAkcja.setCellFactory(column -> {
            return new TableCell<PrzypomnieniaPojazdyFx, PrzypomnieniaPojazdyFx>() {
                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                MenuButton menuButton=przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliDwieOpcje("", "Podgląd pojazdu", "Edytuj pojazd", Stale.ikonaPodglad_20px, Stale.ikonaEdit_20px);
                @Override
                protected void updateItem(PrzypomnieniaPojazdyFx item, boolean empty) {
                    super.updateItem(item, empty);

                    if (empty) {
                        setGraphic(null);
                        return;
                    }

                    if (!empty) {
                        setGraphic(menuButton);
                        menuButton.getItems().get(0).setOnAction((event) -> {
                            PodgladPojazd podgladPojazd=new PodgladPojazd(item.getIdentyfikatorPojazdu());
                            podgladPojazd.otworz();
                        });
                        menuButton.getItems().get(1).setOnAction((event) -> {
                            EdytujPojazd edytujPojazd=new EdytujPojazd(item.getIdentyfikatorPojazdu());
                            edytujPojazd.otworz();
                        });
                    }
                }
            };
        });
        
} 
    /**
     * The date column reads terminDoWyswietlenia, not termin, so the shown text comes from that
     * property of PrzypomnienieWlasneFx.
     */
    private void konfigurujTabeleTerminyWlasne() {
        kolumnaPrzypomnieniaWlasneNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaTerminu"));
        kolumnaPrzypomnieniaWlasneTermin.setCellValueFactory(new PropertyValueFactory<>("terminDoWyswietlenia"));
        kolumnaPrzypomnieniaWlasneOpis.setCellValueFactory(new PropertyValueFactory<>("opis"));
        
        kolumnaPrzypomnieniaWlasneAkcja.setCellValueFactory(
        cellData -> new SimpleObjectProperty(cellData.getValue()));
        tabelaPrzypomnieniaWlasne.setItems(daneTerminyWlasne);
        

        kolumnaPrzypomnieniaWlasneAkcja.setCellFactory(column -> {
            return new TableCell<PrzypomnienieWlasneFx, PrzypomnienieWlasneFx>() {
                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                // This menu has three items: preview, edit and delete, at indexes 0, 1 and 2,
                // which the handlers below rely on.
                MenuButton menuButton=przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliTrzy("", "Podgląd", "Edytuj przypomnienie", "Usuń przypomnien",Stale.ikonaPodglad_20px, Stale.ikonaEdit_20px, Stale.ikonaDelete_20px);
                
                @Override
                protected void updateItem(PrzypomnienieWlasneFx item, boolean empty) {
                    super.updateItem(item, empty);

                    if (empty) {
                        setGraphic(null);
                        return;
                    }
                    if (!empty) {
                        setGraphic(menuButton);
                        // Opens the shared add/edit dialog in "Podglad" mode, passing this
                        // controller through PrzypomnieniaKontroler.this (plain this would be the
                        // cell) together with the row object.
                        menuButton.getItems().get(0).setOnAction((event) -> {
                            try {
                                FXMLLoader fxmlLoader = new FXMLLoader();
                                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Przypomnienia/PrzypomnienieWlasneDodajEdytuj.fxml"));
                                Scene scene = new Scene((Parent) fxmlLoader.load());

                                PrzypomnieniaWlasneDodajEdytuj controller = fxmlLoader.getController();
                                controller.przekazObiekt("Podglad", PrzypomnieniaKontroler.this, item);
                                Stage stage = new Stage();
                                URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                                if (url == null) {
                                        log.error("Resource not found. Aborting.");
                                        System.exit(-1);
                                }
                                String css = url.toExternalForm();
                                scene.getStylesheets().add(css);
                                stage.setTitle("Podgląd przypomnienie");
                                stage.getIcons().add(new Image("/Wyglad/grafika/Ikona.png"));
                                stage.setScene(scene);
                                stage.initModality(Modality.APPLICATION_MODAL);
                                stage.setResizable(true);
                                stage.show();
                            } catch (IOException e) {
                                log.error(e);
                            }
                        });
                        // Same dialog in "Edytuj" mode with the row object; a missing stylesheet
                        // again ends the application and an FXML load error is only logged.
                        menuButton.getItems().get(1).setOnAction((event) -> {
                                try {
                                    FXMLLoader fxmlLoader = new FXMLLoader();
                                    fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Przypomnienia/PrzypomnienieWlasneDodajEdytuj.fxml"));
                                    Scene scene = new Scene((Parent) fxmlLoader.load());

                                    PrzypomnieniaWlasneDodajEdytuj controller = fxmlLoader.getController();
                                    controller.przekazObiekt("Edytuj", PrzypomnieniaKontroler.this,item);
                                    Stage stage = new Stage();
                                    URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                                    if (url == null) {
                                            log.error("Resource not found. Aborting.");
                                            System.exit(-1);
                                    }
                                    String css = url.toExternalForm();
                                    scene.getStylesheets().add(css);
                                    stage.setTitle("Edytuj przypomnienie");
                                    stage.getIcons().add(new Image("/Wyglad/grafika/Ikona.png"));
                                    stage.setScene(scene);
                                    stage.initModality(Modality.APPLICATION_MODAL);
                                    stage.setResizable(true);
                                    stage.show();
                                } catch (IOException e) {
                                    log.error(e);
                                }
                        });
                        // Asks for confirmation before deleting; the row name is shown in a
                        // wrapping label because the alert's default content text does not wrap.
                        menuButton.getItems().get(2).setOnAction((event) -> {
                            Alert alert = new Alert(Alert.AlertType.WARNING);
                            alert.setTitle("Pytanie");
                            Label label = new Label("Czy na pewno chcesz usunąć przypomnienie: "+item.getNazwaTerminu()+" ?");
                            label.setWrapText(true);
                            alert.setHeaderText("Usunięcie danych");
                            alert.initStyle(StageStyle.UTILITY);
                            alert.getDialogPane().setContent(label);

                            //Potwierdzono usunięcie ze strony użytkownika
                            ButtonType buttonTypeOne = new ButtonType("Potwierdzam usunięcie");
                            //Anulowano usunięcie ze strony użytkownika
                            ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce usuwać", ButtonBar.ButtonData.CANCEL_CLOSE);
                            // The cancel button carries CANCEL_CLOSE, so closing the dialog
                            // returns that button and the Optional is not empty when get() is
                            // called.
                            alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
                            //Wyświetlenie komunikatu
                            Optional< ButtonType > result2 = alert.showAndWait();
                            // Only the explicit confirm button deletes; any other result leaves
                            // the database unchanged.
                            if (result2.get() == buttonTypeOne) {
                                   usunWybranyDyzur(item);
                            }
                        });
                    }
                }
            };
        });
}
    /**
     * Runs the row's own delete statement, shows a success message, and reloads the own-reminders
     * tab afterwards in every case, so the table reflects the database even when the delete failed
     * and was only logged.
     */
    private void usunWybranyDyzur(PrzypomnienieWlasneFx przypomnienieWlasneFx){
        Connection connection = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                Statement statement = connection.createStatement();
                // The SQL text comes from getDeleteQuery of the row object and is executed as is.
                statement.execute(przypomnienieWlasneFx.getDeleteQuery());
                Alert alert1 = new Alert(Alert.AlertType.INFORMATION);
                alert1.initStyle(StageStyle.UTILITY);
                alert1.setTitle("Informacja");
                alert1.setHeaderText("Powodzenie");
                alert1.initStyle(StageStyle.UTILITY);
                alert1.setContentText("Pozycja została trwale usunięta z bazy danych");
                alert1.showAndWait();  
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                zamknijPolaczenie(connection);
            }
            // Reloads only the own-reminders list; the other tabs and the Stale counts stay as
            // they were.
            wyswietlTabelePrzypomnieniaWlasne();
    } 
    /**
     * Fills opcjeBadania once at start; DISTINCT keeps each name once, so the correction pass adds
     * a row at most once per name.
     */
    private void opcjeWyborBadania() {
        Connection connection = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                Statement statement;
                statement = connection.createStatement();
                String slownikBadania="SELECT DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='BADANIA'";
                ResultSet rec = statement.executeQuery(slownikBadania);
                while(rec.next()){
                    String elementSlownika=rec.getString("NAZWA");
                    opcjeBadania.add(elementSlownika);
                }
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                zamknijPolaczenie(connection);
            }
    }
    /**
     * Fills opcjeSzkolenia in the same way; it must run before the first reload or no training
     * deadline passes the SZKOLENIA correction.
     */
    private void opcjeWyborSzkolenia() {
        Connection connection = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                Statement statement;
                statement = connection.createStatement();
                String slownikSzkolenia="SELECT DISTINCT NAZWA FROM SLOWNIK_STRAZACY WHERE RODZAJ='SZKOLENIA'";
                ResultSet rec = statement.executeQuery(slownikSzkolenia);
                while(rec.next()){
                    String elementSlownika=rec.getString("NAZWA");
                    opcjeSzkolenia.add(elementSlownika);
                }
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                zamknijPolaczenie(connection);
            }
    }
    /**
     * The ids give the two buttons their CSS rules; the refresh button keeps only its icon and a
     * narrow 35 px width.
     */
    private void ustawStyle() {
        przyciskDrukuj.setId("przycisk-1");
        przyciskOdswiezDane.setId("przycisk-2");
        
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaPlus_20px));
        przyciskDodajPrzypomnienieWlasne.setGraphic(new ImageView(imagePlus));
        
        Image imageWydrukujTabele = new Image(getClass().getResourceAsStream(Stale.ikonaPrint_20px)); 
        przyciskDrukuj.setGraphic(new ImageView(imageWydrukujTabele));
        przyciskDrukuj.setPrefWidth(130);
        przyciskDrukuj.setText("Drukuj");
        
        Image imageRefresh = new Image(getClass().getResourceAsStream(Stale.ikonaOdswiez_20px)); 
        przyciskOdswiezDane.setGraphic(new ImageView(imageRefresh));
        przyciskOdswiezDane.setText("");
        przyciskOdswiezDane.setPrefWidth(35);
        
        // Sets the initial icon and text to the ones that the else branch of
        // pokazUkryjWszystkieTerminyWlasne uses, matching the unselected button at start.
        Image imageFilter = new Image(getClass().getResourceAsStream(Stale.ikonaFilterClear_20px));
        toggleButtonPokazWszystkieTerminyWlasne.setGraphic(new ImageView(imageFilter));
        toggleButtonPokazWszystkieTerminyWlasne.setText("Pokaż wszystkie terminy");
    }
    /**
     * Binds each table to its static list and sets its column factories; a table with no rows
     * shows its placeholder text.
     */
    private void ustawieniaTabel() {
        konfigurujTabeleTerminyStrazacy();
        konfigurujTabeleTerminySprzet();
        konfigurujTabeleTerminyPojazdy();
        konfigurujTabeleTerminyWlasne();
        tabelaPojazdy.setPlaceholder(new Label("Brak przypomnień dotyczących pojazdów"));
        tabelaSprzet.setPlaceholder(new Label("Brak przypomnień dotyczących sprzętu"));
        tabelaStrazacy.setPlaceholder(new Label("Brak przypomnień dotyczących strażaków"));
        tabelaPrzypomnieniaWlasne.setPlaceholder(new Label("Brak przypomnień, dodaj pierwszy termin"));
    }
    
    /**
     * Order matters: the spinner and filter must hold values before pobierzPrzypomnienia reads
     * them, and the dictionaries must be loaded before its correction passes. ustawieniaTabel runs
     * after the first load; that works because the loaders bind each table to the same static
     * lists that ustawieniaTabel binds again.
     */
    @Override
     public void initialize(URL url, ResourceBundle rb) {
        ustawieniaSpin();
        opcjeFiltru();
        dostepnoscOpcji();
        opcjeWyborBadania();
        opcjeWyborSzkolenia();
        pobierzPrzypomnienia();
        ustawieniaTabel();
        ustawStyle();
     }
}
