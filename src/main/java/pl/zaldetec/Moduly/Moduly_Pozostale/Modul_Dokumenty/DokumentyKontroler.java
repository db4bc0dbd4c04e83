/*
 * Produces the unit's paper documents as DOCX files. Two handlers let the user pick an action, and
 * one lets the user pick a firefighter, from a ChoiceDialog filled by a Derby query; the chosen id
 * then goes to another module's preview controller, which prints the document. Four handlers open
 * a modal date-range window, read the static zakresDataOd and zakresDataDo after it closes,
 * reorder them to yyyy-mm-dd and call a generator. The generators run their own queries and then
 * either fill a Velocity template, padding the numbered keys to 30 slots, or build the paragraphs
 * with POI. Each generator logs the SQL and I/O exceptions it catches instead of rethrowing them,
 * so a failed query leaves empty strings or zero totals in the output. initialize embeds the
 * template-download panel when the view loads.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Dokumenty;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.TemplateEngineKind;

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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Optional;
import java.util.ResourceBundle;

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
import javafx.scene.control.ChoiceDialog;
import javafx.scene.image.Image;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.stage.Modality;
import javafx.stage.Stage;

import org.apache.log4j.Logger;
import org.apache.poi.xwpf.usermodel.Borders;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_JednostkaOSP.JednostkaOSPM;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Dokumenty.AkcjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.StrazakWAkcjiFx;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Akcje.AkcjePodgladKontroler;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy.StrazacyPodgladKontroler;
import pl.zaldetec.Moduly.Moduly_Pozostale.Proste_Moduly.PodgladTabeliKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Controller of the documents module. Each button either collects a choice or a date range, then
 * writes a DOCX. Some documents are built directly with POI; others fill Velocity templates from
 * WzoryWnioskow through XDocReport. All paths are relative to the working directory.
 */
public class DokumentyKontroler implements Initializable {

    private static final Logger log = Logger.getLogger(DokumentyKontroler.class);

    /**
     * Range bounds as dd.mm.yyyy text. They are static and package-visible, so their values
     * outlive any one controller instance. This class only reads them, each time right after the
     * modal range window closes. zbiorczyWniosek also reads zakresDataDo directly to take its
     * month and year.
     */
    static String zakresDataOd;
    static String zakresDataDo;

    /**
     * Injected by FXMLLoader by matching fx:id; no method in this class reads these button fields.
     */
    @FXML private Button przyciskDrukujEkwiwalent;
    @FXML private Button przyciskDrukujZbiorczyEkwiwalent;
    @FXML private Button przyciskDrukujOswiadczenieNrKont;
    @FXML private Button przyciskDrukujWniosekWyslugaLat;
    @FXML private Button przyciskDrukujWniosekMedale;
    @FXML private Button przyciskDrukujZgodaDaneOsobowe;
    @FXML private Button przyciskDrukujIzz;
    @FXML private Button przyciskDrukujRaport;
    @FXML private Button przyciskDrukujUzycieSprzetu;
    @FXML private Button przyciskDrukujKarteWstapieniaDaneOsobbbowe;
    /**
     * Container whose centre receives the template-download view loaded in
     * dodajPanelPobierzWzoryWnioskow during initialize.
     */
    @FXML private BorderPane panelPobierzWnioski;

    /**
     * Prints the equivalent application for a single action. It lists all actions in order of
     * alarm time, lets the user pick one, and hands the parsed id to the action preview
     * controller, which does the printing.
     */
    @FXML
    private void drukujEkwiwalent(ActionEvent event) throws IOException {



        // Filled from the query. If the connection or the query fails, both catches only log, the
        // list stays empty, and the dialog then offers nothing but the placeholder.
        List<AkcjaFx> choices = new ArrayList<>();


        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // Ids are kept as text because AkcjaFx is built from two strings. They are parsed to
            // int only after the user has chosen an action.
            String slownikAkcja = "select akcja_id, nazwa from AKCJE ORDER BY CZAS_ALARMU";
            ResultSet rec = statement.executeQuery(slownikAkcja);
            while (rec.next()) {
                String id = rec.getString("akcja_id");
                String nazwa = rec.getString("NAZWA");
                AkcjaFx akcjaFx = new AkcjaFx(id, nazwa);
                choices.add(akcjaFx);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception es) {
            log.error(es);
        }//koniec lacza sie z baza danych i pobieraniem z niej

        // Preselected placeholder with an empty id and name. It comes from no database row, so
        // choosing it passes an id that is not numeric.
        AkcjaFx akcjaFx = new AkcjaFx("", "");
        ChoiceDialog<AkcjaFx> dialog = new ChoiceDialog(akcjaFx, choices);
        dialog.setTitle("Wybierz akcję");
        dialog.setHeaderText("Wybierz akcję, dla której chcesz wydrukować wniosek");
        dialog.setContentText("");

        // Blocks until the dialog closes. The Optional is empty when the user cancels, and then
        // nothing is printed; pressing OK returns whatever item is selected.
        Optional<AkcjaFx> result = dialog.showAndWait();
        if (result.isPresent()) {

            // The preview FXML is loaded only to create its controller. The scene built from it is
            // never placed on a stage.
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjePodglad_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            AkcjePodgladKontroler controller = fxmlLoader.getController();
            // Parameters are passed before the print call, the same order drukujIzz uses with the
            // same controller.
            controller.przekazanieParametrow(Integer.parseInt(result.get().getId()));
            controller.wydrukujWniosekOEkwiwalent();

        }

    }//drukujEkwiwalent

    /**
     * Collects a date range in the shared modal range window, reorders both bounds and builds the
     * combined equivalent application for every participant in that range.
     */
    @FXML
    private void drukujZbiorczyEkwiwalent(ActionEvent event) throws IOException, ParseException {


                // The same range FXML serves four handlers. Only the text passed to
                // przekazanieParametrow and the generator called afterwards differ.
                try {
                    FXMLLoader fxmlLoader = new FXMLLoader();
                    fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Dokumenty/DokumentyOkreslZakresDat_Wyglad.fxml"));
                    Scene scene = new Scene(fxmlLoader.load());
                    DokumentyOkreslZakresDatKontroler controller = fxmlLoader.getController();
                    controller.przekazanieParametrow("Zbiorczy wniosek o ekwiwalent");
                    Stage stage = new Stage();

                    //Stylesheet
                    URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                    // A missing stylesheet resource is logged and then ends the whole application
                    // through System.exit(-1), rather than opening an unstyled window.
                    if (url == null) {
                        log.error("Resource not found. Aborting.");
                        System.exit(-1);
                    }
                    String css = url.toExternalForm();
                    scene.getStylesheets().add(css);

                    stage.setTitle("Wybierz zakres");
                    stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                    stage.setScene(scene);
                    // APPLICATION_MODAL together with showAndWait blocks this handler until the
                    // range window closes. The static range fields are therefore read only after
                    // the user has finished with it.
                    stage.initModality(Modality.APPLICATION_MODAL);
                    stage.setResizable(false);
                    stage.showAndWait();

                } catch (IOException e) {
                    log.error(e);
                }

                // Converts dd.mm.yyyy to yyyy-mm-dd for the SQL comparisons. For example, text
                // with day 05 and month 03 comes out as yyyy-03-05, with the year unchanged.
                String dataOdPoFormacie = formatDate(zakresDataOd, "dd.mm.yyyy", "yyyy-mm-dd");
                String dataDoPoFormacie = formatDate(zakresDataDo, "dd.mm.yyyy", "yyyy-mm-dd");

                // Runs even when the range window failed to load, because that IOException is only
                // logged. The bounds are then whatever the static fields already held.
                zbiorczyWniosek(dataOdPoFormacie, dataDoPoFormacie);


    }//drukujZbiorczyEkwiwalent

    /**
     * Opens the ZOSP RP medal applications window without modality. The handler returns as soon as
     * show() is called, and that window handles the printing itself.
     */
    @FXML
    private void drukujMedal(ActionEvent event) throws IOException {

        try{
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Odznaczenia/OdznaczeniaZospRp_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            Stage stage = new Stage();


            //Stylesheet
            URL url = getClass().getResource(Stale.stylModulow);
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);

            // The window icon is loaded from the classpath through Stale's class loader, the same
            // resource every window in this class uses.
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setTitle("Wnioski o medale ZOSP RP");
            stage.setScene(scene);
            stage.show();
        } catch (IOException e){
            log.error(e);
        }









    }//drukujMedal

    /**
     * Opens the long-service window the same way as drukujMedal: module stylesheet, classpath icon
     * and a non-modal show().
     */
    @FXML
    private void drukujWyslugeLat(ActionEvent event) throws IOException {

        try{
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Odznaczenia/OdznaczeniaWyslugaLat_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            Stage stage = new Stage();


            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));

            //Stylesheet
            URL url = getClass().getResource(Stale.stylModulow);
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);

            stage.setTitle("Wysługa Lat");
            stage.setScene(scene);
            stage.show();

        } catch (IOException e){
            log.error(e);
        }




    }//drukujWyslugeLat

    /**
     * Same range flow as the combined application. It ends in oswiadczeniaNrKonta, which writes
     * one statement file per distinct participant in the range.
     */
    @FXML
    private void drukujOswiadczenieNrKonta(ActionEvent event) throws IOException, ParseException {

        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Dokumenty/DokumentyOkreslZakresDat_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            DokumentyOkreslZakresDatKontroler controller = fxmlLoader.getController();

            // The text shown in or used by the range window for this document. The bounds come
            // back only through the static fields.
            controller.przekazanieParametrow("Oświadczenia Numer Konta");

            Stage stage = new Stage();

            //Stylesheet
            URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);

            stage.setTitle("Wybierz zakres");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.showAndWait();

        } catch (IOException e) {
            log.error(e);
        }

        // Both bounds go through the same reordering, so the statements receive yyyy-mm-dd text
        // for their od and do keys.
        String dataOdPoFormacie = formatDate(zakresDataOd, "dd.mm.yyyy", "yyyy-mm-dd");
        String dataDoPoFormacie = formatDate(zakresDataDo, "dd.mm.yyyy", "yyyy-mm-dd");

        oswiadczeniaNrKonta(dataOdPoFormacie, dataDoPoFormacie);


    }//drukujOswiadczenieNrKonta



    /**
     * Prints the personal-data consent for one firefighter. It lists all firefighters by surname,
     * lets the user pick one, and delegates to the firefighter preview controller's ochronaDanych.
     */
    @FXML
    private void drukujZgodaDaneOsobowe(ActionEvent event) throws IOException {


        List<StrazakFx> choices = new ArrayList<>();


        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // Only id, first name and surname are needed to label the choices; the preview
            // controller loads the rest by id.
            String zapytanieStrazacy = "select strazak_id, imie, nazwisko from STRAZACY ORDER BY nazwisko";
            ResultSet rec = statement.executeQuery(zapytanieStrazacy);
            while (rec.next()) {
                String id = rec.getString("strazak_id");
                String imie = rec.getString("imie");
                String nazwisko = rec.getString("nazwisko");
                StrazakFx strazakFx = new StrazakFx();
                // strazak_id is read as text and parsed into the int identifier. A value that does
                // not parse throws NumberFormatException, which the generic catch logs, so the
                // list ends at that row.
                strazakFx.setIdentyfikator(Integer.parseInt(id));
                strazakFx.setImie(imie);
                strazakFx.setNazwisko(nazwisko);
                choices.add(strazakFx);
            }
        } catch (SQLException s) {
            log.error(s);                                                                                                                            //wyswietlenie typu wyjątku
        } catch (Exception es) {
            log.error(es);                                                                                                                            //wyświetlenie typu wyjątku
        }//koniec lacza sie z baza danych i pobieraniem z niej


        // Default choice built with the no-argument constructor rather than from a row. If the
        // user presses OK with it still selected, its identifier is passed unchanged.
        StrazakFx strazakFx = new StrazakFx();
        ChoiceDialog<StrazakFx> dialog = new ChoiceDialog(strazakFx, choices);
        dialog.setTitle("Wybierz strażaka");
        dialog.setHeaderText("Wybierz strażaka, dla którego chcesz wydrukować oświadczenie");
        dialog.setContentText("");


        Optional<StrazakFx> result = dialog.showAndWait();
        if (result.isPresent()) {

            // The view is loaded only to get its controller, as in drukujEkwiwalent. Nothing is
            // shown before ochronaDanych runs.
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyPodglad_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            StrazacyPodgladKontroler controller = fxmlLoader.getController();
            controller.przekazanieParametrow(result.get().getIdentyfikator());
            controller.ochronaDanych();

        }

    }//drukujZgodaDaneOsobowe

    /**
     * Same action picker as drukujEkwiwalent, but the chosen action goes to
     * wydrukujInformacjeZeZdarzenia to produce the event information document.
     */
    @FXML
    private void drukujIzz(ActionEvent event) throws IOException {


        List<AkcjaFx> choices = new ArrayList<>();


        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String slownikAkcja = "select akcja_id, nazwa from AKCJE ORDER BY CZAS_ALARMU";
            ResultSet rec = statement.executeQuery(slownikAkcja);
            while (rec.next()) {
                String id = rec.getString("akcja_id");
                String nazwa = rec.getString("NAZWA");
                AkcjaFx akcjaFx = new AkcjaFx(id, nazwa);
                choices.add(akcjaFx);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }//koniec lacza sie z baza danych i pobieraniem z niej

        AkcjaFx akcjaFx = new AkcjaFx("", "");
        ChoiceDialog<AkcjaFx> dialog = new ChoiceDialog(akcjaFx, choices);
        dialog.setTitle("Wybierz akcję");
        dialog.setHeaderText("Wybierz akcję, dla której chcesz wydrukować wniosek");
        dialog.setContentText("");

        Optional<AkcjaFx> result = dialog.showAndWait();
        if (result.isPresent()) {

            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjePodglad_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            AkcjePodgladKontroler controller = fxmlLoader.getController();
            // The selected AkcjaFx id text is parsed here, so only a choice loaded from AKCJE
            // carries a usable number.
            controller.przekazanieParametrow(Integer.parseInt(result.get().getId()));
            controller.wydrukujInformacjeZeZdarzenia();

        }


    }//drukujIzz


    /**
     * Collects a range in the shared modal window and builds the activity summary with raport.
     */
    @FXML
    private void drukujRaport(ActionEvent event) throws IOException, ParseException {

        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Dokumenty/DokumentyOkreslZakresDat_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            DokumentyOkreslZakresDatKontroler controller = fxmlLoader.getController();

            controller.przekazanieParametrow("Raport");


            Stage stage = new Stage();

            //Stylesheet
            URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);

            stage.setTitle("Wybierz zakres");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.showAndWait();

        } catch (IOException e) {
            log.error(e);
        }

        // raport receives yyyy-mm-dd text and also prints it unchanged in the document title.
        String dataOdPoFormacie = formatDate(zakresDataOd, "dd.mm.yyyy", "yyyy-mm-dd");
        String dataDoPoFormacie = formatDate(zakresDataDo, "dd.mm.yyyy", "yyyy-mm-dd");

        raport(dataOdPoFormacie, dataDoPoFormacie);

    }//drukujRaport

    /**
     * Collects a range in the shared modal window and builds the equipment usage report with
     * pracaSprzetuZaOkres.
     */
    @FXML
    private void drukujUzycieSprzetu(ActionEvent event) throws IOException, ParseException {

        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Dokumenty/DokumentyOkreslZakresDat_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            DokumentyOkreslZakresDatKontroler controller = fxmlLoader.getController();

            controller.przekazanieParametrow("Raport użycia sprzętu");

            Stage stage = new Stage();

            //Stylesheet
            URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);

            stage.setTitle("Wybierz zakres");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.showAndWait();

        } catch (IOException e) {
            log.error(e);
        }

        String dataOdPoFormacie = formatDate(zakresDataOd, "dd.mm.yyyy", "yyyy-mm-dd");
        String dataDoPoFormacie = formatDate(zakresDataDo, "dd.mm.yyyy", "yyyy-mm-dd");

        pracaSprzetuZaOkres(dataOdPoFormacie, dataDoPoFormacie);

    }//drukujUzycieSprzetu

    /**
     * FXML entry point. It only delegates to the no-argument overload, which builds the form
     * without needing the event.
     */
    @FXML
    void drukujKarteWstapieniaDaneOsobowe(ActionEvent event) {

        drukujKarteWstapieniaDaneOsobowe();

    }//drukujKarteWstapieniaDaneOsobowe

    /**
     * Builds a blank personal questionnaire with POI. The document has a bordered title followed
     * by one paragraph per label, each with a dotted line to fill in by hand. It is saved under
     * ZarzadzanieOSP with a name taken from the current time, and the user is then offered the
     * file or its folder.
     */
    private void drukujKarteWstapieniaDaneOsobowe(){

        // Timestamp with seconds precision. A run at 14:07:09 produces a name ending in
        // _14-07-09-Ankieta_osobowa.docx, so two runs within the same second produce the same
        // name.
        String czasWygenerowaniaRaportu = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss"));
        int czcionkaNaglowkow = 16;
        int czcionkaParagrafow = 14;

        try {
            XWPFDocument document = new XWPFDocument();

            //title
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            runTytul.setText("Informacje o kandydacie");
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            // POI spacing is given in twentieths of a point, so 400 leaves 20 pt below the title.
            tytulRaportuZarzadu.setSpacingAfter(400);

            //personalia
            String[] tablicaNazw = {
                    "Tytuł1",
                    "Imię: ",
                    "Drugie imię: ",
                    "Nazwisko: ",
                    "Data urodzenia: ",
                    "Wiek: ",
                    "Miejsce ",
                    "urodzenia: ",
                    "Pesel: ",
                    "Imię ojca: ",
                    "Płeć: ",
                    "Zawód: ",
                    "Wykształcenie: ",
                    "Miejsce pracy: ",
                    "Tytuł2",
                    "Nr kom. 1: ",
                    "Nr kom. 2: ",
                    "Nr stacjonarny: ",
                    "Adres E-mail: ",
                    "Numer Rachunku: ",
                    "Kod pocztowy: ",
                    "Miejscowość: ",
                    "Ulica: ",
                    "Nr domu: ",
                    "Tytuł3",
                    "Obwód głowy: ",
                    "Obwód klatki piersiowej: ",
                    "Kołnierzyk: ",
                    "Obwód dłoni: ",
                    "Wzrost: ",
                    "Numer buta (cm): ",
                    "Obwód pasa: ",
                    "Długość rękawa: ",
                    "Krótki rękaw: ",
                    "Długość pleców: ",
                    "Obwód bioder: "
            };

            XWPFParagraph[] parafraf = new XWPFParagraph[tablicaNazw.length];
            // Sized at twice the number of labels, so index i+1 still exists for the last label.
            // Each slot only holds a reference while its paragraph is being built; the runs
            // already belong to the document.
            XWPFRun[] run = new XWPFRun[tablicaNazw.length * 2];
            // The entries Tytuł1, Tytuł2 and Tytuł3 are markers, not labels. Each one produces a
            // bold section heading and no fill-in line. Every other entry becomes a paragraph with
            // a plain label run followed by a bold dotted run.
            for (int i = 0; i < tablicaNazw.length; i++) {
                if (tablicaNazw[i].equals("Tytuł1")){
                    XWPFParagraph tytul1 = document.createParagraph();
                    XWPFRun runTytul1 = tytul1.createRun();
                    runTytul1.setText("Dane podstawowe");
                    runTytul1.setFontSize(Stale.czcionkaTytul);
                    runTytul1.setFontFamily("Tahoma");
                    runTytul1.setBold(true);
                } else if (tablicaNazw[i].equals("Tytuł2")) {
                    XWPFParagraph tytul2 = document.createParagraph();
                    XWPFRun runTytul2 = tytul2.createRun();
                    runTytul2.setText("Dane kontaktowe: ");
                    runTytul2.setFontSize(Stale.czcionkaNaglowkow);
                    runTytul2.setFontFamily("Tahoma");
                    runTytul2.setBold(true);
                } else if (tablicaNazw[i].equals("Tytuł3")) {
                    XWPFParagraph tytul3 = document.createParagraph();
                    XWPFRun runTytul3 = tytul3.createRun();
                    runTytul3.setText("Wymiary");
                    runTytul3.setFontSize(Stale.czcionkaNaglowkow);
                    runTytul3.setFontFamily("Tahoma");
                    runTytul3.setBold(true);
                } else {
                    // parafraf is indexed by the label position, so the marker positions stay null
                    // in the array.
                    parafraf[i] = document.createParagraph();
                    run[i] = parafraf[i].createRun();
                    run[i].setText(tablicaNazw[i]);
                    run[i].setFontSize(czcionkaParagrafow);
                    run[i].setFontFamily("Tahoma");
                    parafraf[i].setAlignment(ParagraphAlignment.LEFT);
                    run[i + 1] = parafraf[i].createRun();
                    run[i + 1].setText("....................................................");
                    run[i + 1].setFontSize(czcionkaParagrafow);
                    run[i + 1].setFontFamily("Tahoma");
                    run[i + 1].setBold(true);
                    parafraf[i].setAlignment(ParagraphAlignment.LEFT);
                    // 280 twentieths of a point, or 14 pt, separates the fill-in lines.
                    parafraf[i].setSpacingAfter(280);
                }

            }

            // The path is relative to the working directory. If the ZarzadzanieOSP folder does not
            // exist, FileOutputStream throws, and the catch below logs it; the alert is then never
            // shown.
            String sciezka = "ZarzadzanieOSP/" + czasWygenerowaniaRaportu + "-Ankieta_osobowa.docx";
            FileOutputStream output = new FileOutputStream(sciezka);
            document.write(output);
            output.close();

            Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
            alert.setTitle("Co chcesz zrobić z wygenerowanym dokumentem");
            alert.setHeaderText("Dokument w formacie DOCX został pomyślnie wygenerowany.");
            alert.setContentText("Co chcesz z nim zrobić:");

            ButtonType buttonTypeOne = new ButtonType("Otwórz dokument");
            ButtonType buttonTypeTwo = new ButtonType("Pokaż w folderze");
            ButtonType buttonTypeCancel = new ButtonType("Nic nie rób", ButtonBar.ButtonData.CANCEL_CLOSE);

            alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeTwo, buttonTypeCancel);

            Optional<ButtonType> result2 = alert.showAndWait();
            // The alert includes a CANCEL_CLOSE button, so closing the window returns that button
            // and get() has a value. Only the first two choices do anything.
            if (result2.get() == buttonTypeOne) {
                // Desktop.browse passes the file URI to the system's default handler for DOCX
                // files.
                Desktop.getDesktop().browse(new File(sciezka).toURI());
            } else if (result2.get() == buttonTypeTwo) {
                Desktop.getDesktop().browse(new File("ZarzadzanieOSP/").toURI());
            }//otwarcie wygenerowanego dokumentu albo folderu

        } catch (IOException ex) {
            log.error(ex);
        }

    }




    /**
     * Reparses date text from one SimpleDateFormat pattern into another. With the patterns the
     * handlers pass, the middle number is read and written through the same pattern letter, so its
     * digits reappear unchanged in the middle of the output. Text that does not match the input
     * pattern throws ParseException, which goes back to the calling handler.
     */
    private String formatDate(String date, String initDateFormat, String endDateFormat) throws ParseException {

        Date initDate = new SimpleDateFormat(initDateFormat).parse(date);
        SimpleDateFormat formatter = new SimpleDateFormat(endDateFormat);
        String parsedDate = formatter.format(initDate);

        return parsedDate;
    }//formatDate





    /**
     * Builds the combined equivalent application for every firefighter who took part in
     * statistics-flagged actions in the range. SQL sums each person's participation time; one
     * further query per person counts their actions. The time is then priced at the unit's action
     * rate in two ways, the rows are shown in a modal preview, and finally the template is filled
     * and written. The arrays hold at most 30 firefighters, matching the 30 numbered template
     * slots.
     */
    private void zbiorczyWniosek(String dataOd, String dataDo){
        String[][] tablicaStrazakow = new String[4][30]; //[0] imie, [1] nazwisko, [2] godziny, [3] minuty; drugi indeks to pozycja strażaka na liście
        float[] tablicaWyliczonegoWynagrodzeniaTrybMinutowy = new float[30]; //wynagrodzenie wg pozycji strażaka na liście
        float[] tablicaWyliczonegoWynagrodzeniaTrybPelneGodziny = new float[30];
        int sumaGodzin = 0;
        int sumaMinut = 0;
        String[][] tablicaIdStrazakow = new String[2][30]; //[0] id strażaka, [1] liczba akcji; drugi indeks to pozycja strażaka na liście
        String zaokraglonaSuma = "";
        String zaokraglonaSumaPelne = "";
        float sumaWynagrodzenia=0;
        float sumaWynagrodzeniaPelne=0;
        // Number of filled slots. It rises together with l and bounds every later loop over the
        // arrays.
        int faktacznaLiczbaStrazakow = 0;
        // Drops the day part of the dd.mm.yyyy end date. For example, 31.03.yyyy becomes 03.yyyy,
        // which is used for the m key.
        String miesiacIRok = zakresDataDo.substring(3);

        // Stays "0" if the action count query fails, so the w key still gets a value.
        String liczbaWszystkichAkcji = "0";

        Connection connection = null;
        try {
        connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
        Statement statement = connection.createStatement();

        //pobieranie strazakow + ich czasow w podanym okresie
        String zapytanieStrazacy = "SELECT STRAZACY.STRAZAK_ID, STRAZACY.IMIE, STRAZACY.NAZWISKO, ((sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,1,2) AS integer))))+(sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,4,2) AS integer))))/60) as Godziny, MOD((sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,4,2) AS integer)))), 60) as minuty FROM STRAZACY, AKCJE_UCZESTNICY, AKCJE where AKCJE_UCZESTNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID AND AKCJE_UCZESTNICY.AKCJA_ID=AKCJE.AKCJA_ID AND AKCJE.STATYSTYKA='TAK' AND DATE(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA)>='" + dataOd + "' AND DATE(AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA)<='" + dataDo + "' GROUP BY STRAZACY.IMIE, STRAZACY.NAZWISKO, STRAZACY.STRAZAK_ID";
        log.debug("Zapytanie pobierajace strażaków do ekiwalentu: " + zapytanieStrazacy);
        ResultSet rec = statement.executeQuery(zapytanieStrazacy);
        int l = 0;
        // Rows fill slot l from 0 upward. A 31st row overflows the 30-slot arrays with
        // ArrayIndexOutOfBoundsException; the outer generic catch logs it, and the counting and
        // pricing steps are skipped.
        while (rec.next()) {
            tablicaStrazakow[0][l] = rec.getString("IMIE");
            tablicaStrazakow[1][l] = rec.getString("NAZWISKO");
            tablicaStrazakow[2][l] = rec.getString("Godziny");
            tablicaStrazakow[3][l] = rec.getString("minuty");
            tablicaIdStrazakow[0][l] = rec.getString("STRAZAK_ID");
            l++;
            faktacznaLiczbaStrazakow++;
        }//koniec lacza sie z baza danych i pobieraniem z niej

        //zliczanie ilosci akcji jakie wykonal strazak w analizowanym okresie czasu
        int s=0;
        // One count query per firefighter, reusing the same Statement, which closes each earlier
        // ResultSet under JDBC rules. Each query groups by a single id, so it returns one row when
        // that firefighter has a matching participation. The index s advances once per row
        // returned, storing the counts in the order of the first query.
        for (int i = 0; i < faktacznaLiczbaStrazakow; i++) {
            String liczbaAkcji = "SELECT COUNT(AKCJE_UCZESTNICY.STRAZAK_ID) FROM AKCJE_UCZESTNICY, AKCJE WHERE STRAZAK_ID=" + tablicaIdStrazakow[0][i] + " AND DATE(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA)>='" + dataOd + "' AND DATE(AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA)<='" + dataDo + "' AND ARCHIWUM='NIE' AND AKCJE.STATYSTYKA='TAK' AND AKCJE.AKCJA_ID=AKCJE_UCZESTNICY.AKCJA_ID GROUP BY AKCJE_UCZESTNICY.STRAZAK_ID";
            ResultSet rec11 = statement.executeQuery(liczbaAkcji);
            while (rec11.next()) {
                // Derby names an unaliased expression column "1", so getString("1") reads the
                // count.
                tablicaIdStrazakow[1][s] = rec11.getString("1");
                s++;
            }
        }//koniec zlicznia liczby akcji

        String stawkaAkcje = "";
        String stawkaInne = "";

        //liczba wszystkich akcji w podanym okresie
            try {
                // Counts every non-archived action alarmed in the range, regardless of
                // participants, for the w key. It uses a fresh connection, and its own catches
                // mean a failure here leaves w at "0" without stopping the pricing.
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                Statement statement1 = connection.createStatement();
                String zapytanieoOStawki = "select count(AKCJA_ID) from AKCJE where Date(CZAS_ALARMU)>='" + dataOd + " ' AND Date(CZAS_ALARMU)<='" + dataDo + "' AND ARCHIWUM='NIE'";
                ResultSet rec12A = statement1.executeQuery(zapytanieoOStawki);
                while (rec12A.next()) {
                    liczbaWszystkichAkcji = rec12A.getString("1");
                }
            } catch (SQLException s1) {
                log.error(s1);                                                                                                                            //wyswietlenie typu wyjątku
            } catch (Exception e) {
                log.error(e);                                                                                                                            //wyświetlenie typu wyjątku
            }//koniec lacza sie z baza danych i pobieraniem z niej

        // Both rates come from the unit record loaded by pobierzDane. Only the action rate is used
        // for the amounts below.
        JednostkaOSPM jednostkaOSPM = new JednostkaOSPM();
        jednostkaOSPM.pobierzDane();
        stawkaAkcje = jednostkaOSPM.getStawkaEkwiwalentZaAkcje();
        stawkaInne = jednostkaOSPM.getStawkaEkwiwalentZaInneDzialania();


        //blad braku stawki ekwiwalentu
        if ("".equals(stawkaAkcje) || stawkaAkcje == null || "".equals(stawkaInne)){
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Błąd");
            alert.setHeaderText("Stawka ekwiwalentu nie została ustalona, dlatego nie wydrukujesz wniosku:");
            alert.setContentText("Co chcesz z tym zrobić:");

            ButtonType buttonTypeOne = new ButtonType("Określić stawkę");
            ButtonType buttonTypeCancel = new ButtonType("Nic, niech tak zstanie", ButtonBar.ButtonData.CANCEL_CLOSE);

            alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);

            Stage stage1 = (Stage) alert.getDialogPane().getScene().getWindow(); //pobieranie informacji o aktualnej scenie w okienku powiadomienia
            stage1.getIcons().add(new Image("Wyglad/ikony/czarne/Fire_48px.png"));	//ikona okna powiadomienia

            Optional<ButtonType> result2 = alert.showAndWait();

            if (result2.get() == buttonTypeOne){

                try{
                    FXMLLoader fxmlLoader = new FXMLLoader();
                    fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/InformacjeOJednostce_Wyglad.fxml"));
                    Scene scene = new Scene(fxmlLoader.load());

                    Stage stage = new Stage();

                    //Stylesheet
                    URL url = getClass().getResource(Stale.stylModulow);
                    if (url == null) {
                        log.error("Resource not found. Aborting.");
                        System.exit(-1);
                    }
                    String css = url.toExternalForm();
                    scene.getStylesheets().add(css);

                    stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                    stage.setTitle("Informacje o Jednostce");
                    stage.setScene(scene);
                    stage.show();

                } catch (IOException e){
                    log.error(e);
                }

            }//jesli zostanie wybrana opcja aktualizacji stawki ekwiwalentu

        }//end blad braku stawki ekwiwalentu


        // The rate is stored as text. It is parsed once here and reused for every firefighter.
        float stawkaAkcjeF = Float.parseFloat(stawkaAkcje);

        for (int i = 0; i < faktacznaLiczbaStrazakow; i++) {
            // Minute mode pays the exact time: rate × hours + minutes/60 × rate. At rate 20, a
            // time of 4:15 gives 80 + 0.25 × 20 = 85.00.
            tablicaWyliczonegoWynagrodzeniaTrybMinutowy[i] = ((stawkaAkcjeF * Float.parseFloat(tablicaStrazakow[2][i])) + (Float.parseFloat(tablicaStrazakow[3][i]) / 60) * stawkaAkcjeF);
            // Full-hour mode rounds any leftover minutes up to a whole hour. At rate 20, 4:15 pays
            // 20 × 5 = 100.00, while 4:00 pays 20 × 4 = 80.00.
            if (Float.parseFloat(tablicaStrazakow[3][i]) > 0) {
                tablicaWyliczonegoWynagrodzeniaTrybPelneGodziny[i] = stawkaAkcjeF * (Float.parseFloat(tablicaStrazakow[2][i]) + 1);
            } else if (Float.parseFloat(tablicaStrazakow[3][i]) == 0) {
                tablicaWyliczonegoWynagrodzeniaTrybPelneGodziny[i] = stawkaAkcjeF * (Float.parseFloat(tablicaStrazakow[2][i]));
            }
            // Running totals of both modes feed the s and r keys once they are formatted.
            sumaWynagrodzenia = sumaWynagrodzenia + tablicaWyliczonegoWynagrodzeniaTrybMinutowy[i];
            sumaWynagrodzeniaPelne = sumaWynagrodzeniaPelne + tablicaWyliczonegoWynagrodzeniaTrybPelneGodziny[i];
        }

        // Hours and minutes are summed separately and normalised afterwards. For example, 4:15 and
        // 2:50 give 6 h 65 min, which becomes 7 h 5 min.
        for (int i = 0; i < faktacznaLiczbaStrazakow; i++) {
            sumaGodzin = sumaGodzin + Integer.parseInt(tablicaStrazakow[2][i]);
            sumaMinut = sumaMinut + Integer.parseInt(tablicaStrazakow[3][i]);
        }
        sumaGodzin = sumaGodzin + (sumaMinut / 60);
        sumaMinut = sumaMinut % 60;
        log.debug("Godziny: " + sumaGodzin);
        log.debug("Minuty: " + sumaMinut);

        // %.02f gives two decimals using the JVM default locale, so the decimal separator follows
        // that locale.
        zaokraglonaSuma = String.format("%.02f", sumaWynagrodzenia);
        zaokraglonaSumaPelne = String.format("%.02f", sumaWynagrodzeniaPelne);
        log.debug("Suma wynagrodzenia tryb minutowy: " + zaokraglonaSuma);
        log.debug("Suma wynagrodzenia tryb godzinowy: " + zaokraglonaSumaPelne);

    } catch (SQLException s) {
        log.error(s);
    } catch (Exception es) {
        log.error(es);
    }//koniec lacza sie z baza danych i pobieraniem z niej


        // The current time supplies both the generation date for the a key and the parts of the
        // output file name.
        Calendar cal = new GregorianCalendar();
        int godzina = cal.get(Calendar.HOUR_OF_DAY);
        int minuta = cal.get(Calendar.MINUTE);
        int sekunda = cal.get(Calendar.SECOND);
        int miesiac = cal.get(Calendar.MONTH);
        int rok = cal.get(Calendar.YEAR);
        int dzien = cal.get(Calendar.DATE);
        //data wygenerowania w formacie rrrr-mm-dd
        String Data = rok + "-" + (miesiac + 1) + "-" + dzien;
        // Pads the day and the zero-based month to two digits. When both already have two digits,
        // the first assignment is kept unchanged. Day 5 of month index 2 gives rok-03-05.
        if (dzien <= 9 && miesiac <= 8) {
            Data = rok + "-" + "0" + (miesiac + 1) + "-" + "0" + dzien;
        }
        if (dzien <= 9 && miesiac > 8) {
            Data = rok + "-" + (miesiac + 1) + "-" + "0" + dzien;
        }
        if (dzien > 9 && miesiac <= 8) {
            Data = rok + "-" + "0" + (miesiac + 1) + "-" + dzien;
        }

        // Adds a leading zero to one-digit hours and minutes for display, so 4 and 5 become 04 and
        // 05. This runs after pricing, which parsed the unpadded text, and before the row keys and
        // preview are built.
        for (int i = 0; i < faktacznaLiczbaStrazakow; i++) {
            if (tablicaStrazakow[2][i].length() == 1) {
                tablicaStrazakow[2][i] = "0" + tablicaStrazakow[2][i];
            }
            if (tablicaStrazakow[3][i].length() == 1) {
                tablicaStrazakow[3][i] = "0" + tablicaStrazakow[3][i];
            }
        }

        try {
            // The template path comes from Stale and is opened relative to the working directory.
            String sciezkaWzoru = Stale.wzorZbiorczyWniosekOEkwiwalent;

                if ("".equals("M 2016/3/6")) {
                    for (int i = 0; i < tablicaIdStrazakow.length; i++) {
                        if (Integer.parseInt(liczbaWszystkichAkcji) <= 9) {
                            sciezkaWzoru = "WzoryWnioskow\\ZbiorczyEkwiwalentRozszerzony.docx";
                        }
                    }
                }

            InputStream in = new FileInputStream(new File(sciezkaWzoru)); //wybor wzoru wniosku
            // XDocReport loads the DOCX as a Velocity template. The keys put into the context
            // below must match the placeholder names in that template.
            IXDocReport report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);

            IContext context = report.createContext();
            // Header keys: od and do hold the yyyy-mm-dd range, a the generation date, s and r the
            // two pay totals with zł appended, p the total time as hours:minutes without padding,
            // m the month and year, and w the action count.
            context.put("od", dataOd);
            context.put("a", Data);
            context.put("do", dataDo);
            context.put("s", zaokraglonaSuma + "zł");
            context.put("r", zaokraglonaSumaPelne + "zł");
            context.put("p", sumaGodzin + ":" + sumaMinut);
            context.put("m", miesiacIRok);
            log.debug("Liczba wszystkich akcji: " + liczbaWszystkichAkcji);
            context.put("w", liczbaWszystkichAkcji);

            // Row keys are numbered from 1: a is the name, b the padded time, c the action count,
            // d the minute-mode pay and e the full-hour pay.
            for (int i = 0; i < faktacznaLiczbaStrazakow; i++) {
                context.put("a" + (i + 1), tablicaStrazakow[0][i] + " " + tablicaStrazakow[1][i]);
                context.put("b" + (i + 1), tablicaStrazakow[2][i] + ":" + tablicaStrazakow[3][i]);
                context.put("c" + (i + 1), tablicaIdStrazakow[1][i]);
                String zaokraglonaPensjaTrymMinutowy = String.format("%.02f", tablicaWyliczonegoWynagrodzeniaTrybMinutowy[i]);
                String zaokraglonaPensjaTrybPelneGodizny = String.format("%.02f", tablicaWyliczonegoWynagrodzeniaTrybPelneGodziny[i]);
                context.put("d" + (i + 1), zaokraglonaPensjaTrymMinutowy + "zł");
                context.put("e" + (i + 1), zaokraglonaPensjaTrybPelneGodizny + "zł");
            }

            // Slots after the last firefighter, up to 30, get a single space, so every row
            // placeholder in the template has a value.
            for (int i = 0; i < 30; i++) {
                if (i >= faktacznaLiczbaStrazakow) {
                    context.put("a" + (i + 1), " ");
                    context.put("b" + (i + 1), " ");
                    context.put("c" + (i + 1), " ");
                    context.put("d" + (i + 1), " ");
                    context.put("e" + (i + 1), " ");
                }
            }


            // The same rows as observable objects, for the table in the modal preview.
            ObservableList<StrazakWAkcjiFx> listaStrazacyWAkcji = FXCollections.observableArrayList();;
            for(int i = 0; i < faktacznaLiczbaStrazakow; i++){
                StrazakWAkcjiFx strazak = new StrazakWAkcjiFx();
                strazak.setIdentyfikatorStrazak(Integer.parseInt(tablicaIdStrazakow[0][i]));
                strazak.setImie(tablicaStrazakow[0][i]);
                strazak.setNazwisko(tablicaStrazakow[1][i]);
                strazak.setCzasWAkcji(tablicaStrazakow[2][i] + ":" + tablicaStrazakow[3][i]);
                strazak.setLiczbaAkcji(tablicaIdStrazakow[1][i]);

                listaStrazacyWAkcji.add(strazak);
            }


            // Blocks on a modal window. The file below is written only after the preview closes,
            // however it was closed.
            pokazTabeleKtoraMaZostacWydrukowana(listaStrazacyWAkcji, dataOd, dataDo);


            // The name is built from the current time fields. The Raporty/WnioskiOEkwiwalent
            // folder must exist, or FileOutputStream throws and the catch logs it.
            String sciezka = "ZarzadzanieOSP/Raporty/WnioskiOEkwiwalent/" + godzina + "-" + minuta + "-" + sekunda + "_" + rok + "-" + miesiac + "-" + dzien + "_Wniosek.docx";
            OutputStream out = new FileOutputStream(new File(sciezka));
            report.process(context, out);


            // The written path goes to Metody.otworzDokumentDocxLubFolder for the open-or-show
            // choice, instead of the inline alert used by the other generators.
            Metody.otworzDokumentDocxLubFolder(sciezka);

        } catch (IOException e) {
            log.error(e);
        } catch (XDocReportException e) {
            log.error(e);
        }

    }//zbiorczyWniosek



    /**
     * Writes one bank-account statement for each distinct participant of any action in the range.
     * Every statement is filled from the same template into its own numbered file. The user is
     * then offered the last file written or its folder.
     */
    private void oswiadczeniaNrKonta(String dataOd, String dataDo){
        String[][] tablicaStrazakow = new String[30][5];//strażak[0] imie, strażak[1] nazwisko, strażak[2] pesel, strażak[3] numer konta, strażak[4] adres
        int faktyczanLiczbaOswiadczen=0;

        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            //pobieranie uczestników akcji z podanego okresu
            String zapytanieStrazacy = "SELECT DISTINCT STRAZACY.IMIE, STRAZACY.NAZWISKO, STRAZACY.PESEL, STRAZACY_KONTAKT.NUMERKONTA, STRAZACY_KONTAKT.MIEJSCOWOSC, STRAZACY_KONTAKT.NUMER_DOMU, STRAZACY_KONTAKT.KOD_POCZTOWY, STRAZACY_KONTAKT.ULICA from STRAZACY, STRAZACY_KONTAKT, AKCJE_UCZESTNICY where AKCJE_UCZESTNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID AND STRAZACY.STRAZAK_ID=STRAZACY_KONTAKT.STRAZAK_ID AND DATE(CZAS_ROZPOCZECIA)>='" + dataOd + "' AND DATE(CZAS_ZAKONCZENIA)<='" + dataDo + "' ";
            ResultSet rec = statement.executeQuery(zapytanieStrazacy);

            int l = 0;
            while (rec.next()) {
                tablicaStrazakow[l][0] = rec.getString("IMIE");
                tablicaStrazakow[l][1] = rec.getString("NAZWISKO");
                tablicaStrazakow[l][2] = rec.getString("PESEL");
                tablicaStrazakow[l][3] = rec.getString("NUMERKONTA");

                String miejscowosc = rec.getString("MIEJSCOWOSC");
                String numer = rec.getString("NUMER_DOMU");
                String kodPocztowy = rec.getString("KOD_POCZTOWY");
                String ulica = rec.getString("ULICA");

                // The address is assembled as "ul. street number, postcode town" for the a1 key.
                tablicaStrazakow[l][4] = "ul. " + ulica + " " + numer + ", " + kodPocztowy + " " + miejscowosc;
                l++;
                faktyczanLiczbaOswiadczen++;
            }//koniec lacza sie z baza danych i pobieraniem z niej

            // Unused rows up to 30 get empty strings in their first four fields. The output loop
            // only reads the filled rows.
            for (int i = 0; i < 30; i++) {
                if (i >= faktyczanLiczbaOswiadczen) {
                    tablicaStrazakow[i][0] = "";
                    tablicaStrazakow[i][1] = "";
                    tablicaStrazakow[i][2] = "";
                    tablicaStrazakow[i][3] = "";
                }
            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception es) {
            log.error(es);
        }

        Calendar cal = new GregorianCalendar();
        int godzina = cal.get(Calendar.HOUR_OF_DAY);
        int minuta = cal.get(Calendar.MINUTE);
        int sekunda = cal.get(Calendar.SECOND);
        int miesiac = cal.get(Calendar.MONTH);
        int rok = cal.get(Calendar.YEAR);
        int dzien = cal.get(Calendar.DATE);
        //data wygenerowania w formacie rrrr-mm-dd
        String Data = rok + "-" + (miesiac + 1) + "-" + dzien;
        if (dzien <= 9 && miesiac <= 8) {
            Data = rok + "-" + "0" + (miesiac + 1) + "-" + "0" + dzien;
        }
        if (dzien <= 9 && miesiac > 8) {
            Data = rok + "-" + (miesiac + 1) + "-" + "0" + dzien;
        }
        if (dzien > 9 && miesiac <= 8) {
            Data = rok + "-" + "0" + (miesiac + 1) + "-" + dzien;
        }

        //data wygenerowania w formacie dd-mm-rrrr
        String DataOdwrotna = dzien + "-" + (miesiac + 1) + "-" + rok;
        if (dzien <= 9 && miesiac <= 8) {
            Data = rok + "-" + "0" + (miesiac + 1) + "-" + "0" + dzien;
            DataOdwrotna = "0" + dzien + "-" + "0" + (miesiac + 1) + "-" + rok;
        }
        if (dzien <= 9 && miesiac > 8) {
            Data = rok + "-" + (miesiac + 1) + "-" + "0" + dzien;
            DataOdwrotna = "0" + dzien + "-" + (miesiac + 1) + "-" + rok;
        }
        if (dzien > 9 && miesiac <= 8) {
            Data = rok + "-" + "0" + (miesiac + 1) + "-" + dzien;
            DataOdwrotna = dzien + "-" + "0" + (miesiac + 1) + "-" + rok;
        }

        try {
            InputStream in = new FileInputStream(new File("WzoryWnioskow/Oswiadczenie_Ekwiwalent.docx"));
            IXDocReport report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);

            log.debug("Data odwtorna: " + DataOdwrotna);

            // Kazdy uczestnik dostaje wlasne oswiadczenie (wlasny kontekst i plik).
            String sciezka = "";
            // Each participant gets a new context and an output file; the loaded report object is
            // reused for every process call.
            for (int i = 0; i < faktyczanLiczbaOswiadczen; i++) {

                IContext context = report.createContext();
                context.put("a1", tablicaStrazakow[i][4]); //adres
                context.put("b1", tablicaStrazakow[i][0] + " " + tablicaStrazakow[i][1]); //imię nazwisko
                context.put("c1", DataOdwrotna); //data
                context.put("od", dataOd);
                context.put("do", dataDo);
                // m is set to an empty string so the shared placeholder resolves in this template.
                context.put("m", "");
                context.put("p", tablicaStrazakow[i][2]);
                context.put("nrkonta", tablicaStrazakow[i][3]);

                // The PESEL is split into one character per key, h1–h9 then i1 and i2. A non-empty
                // value therefore needs at least 11 characters. A shorter one throws
                // ArrayIndexOutOfBoundsException, which none of this method's catches handles.
                if (!"".equals(tablicaStrazakow[i][2])) {
                    char[] tablicaPesel = tablicaStrazakow[i][2].toCharArray();
                    context.put("h1", tablicaPesel[0]);
                    context.put("h2", tablicaPesel[1]);
                    context.put("h3", tablicaPesel[2]);
                    context.put("h4", tablicaPesel[3]);
                    context.put("h5", tablicaPesel[4]);
                    context.put("h6", tablicaPesel[5]);
                    context.put("h7", tablicaPesel[6]);
                    context.put("h8", tablicaPesel[7]);
                    context.put("h9", tablicaPesel[8]);
                    context.put("i1", tablicaPesel[9]);
                    context.put("i2", tablicaPesel[10]);
                }

                // The account number is split into 26 single-character keys: e1–e9, f1–f9 and
                // g1–g8. A non-empty value needs at least 26 characters, and the characters are
                // read as stored, with no spaces removed.
                if (!"".equals(tablicaStrazakow[i][3])) {
                    char[] tablicaNrKonta = tablicaStrazakow[i][3].toCharArray();
                    context.put("e1", tablicaNrKonta[0]);
                    context.put("e2", tablicaNrKonta[1]);
                    context.put("e3", tablicaNrKonta[2]);
                    context.put("e4", tablicaNrKonta[3]);
                    context.put("e5", tablicaNrKonta[4]);
                    context.put("e6", tablicaNrKonta[5]);
                    context.put("e7", tablicaNrKonta[6]);
                    context.put("e8", tablicaNrKonta[7]);
                    context.put("e9", tablicaNrKonta[8]);
                    context.put("f1", tablicaNrKonta[9]);
                    context.put("f2", tablicaNrKonta[10]);
                    context.put("f3", tablicaNrKonta[11]);
                    context.put("f4", tablicaNrKonta[12]);
                    context.put("f5", tablicaNrKonta[13]);
                    context.put("f6", tablicaNrKonta[14]);
                    context.put("f7", tablicaNrKonta[15]);
                    context.put("f8", tablicaNrKonta[16]);
                    context.put("f9", tablicaNrKonta[17]);
                    context.put("g1", tablicaNrKonta[18]);
                    context.put("g2", tablicaNrKonta[19]);
                    context.put("g3", tablicaNrKonta[20]);
                    context.put("g4", tablicaNrKonta[21]);
                    context.put("g5", tablicaNrKonta[22]);
                    context.put("g6", tablicaNrKonta[23]);
                    context.put("g7", tablicaNrKonta[24]);
                    context.put("g8", tablicaNrKonta[25]);
                }

                // The index suffix keeps files from the same second apart. After the loop, sciezka
                // holds the last file written, which Otwórz dokument opens.
                sciezka = "ZarzadzanieOSP/Raporty/WnioskiOEkwiwalent/" + godzina + "-" + minuta + "-" + sekunda + "_" + rok + "-" + miesiac + "-" + dzien + "_Wniosek_" + (i + 1) + ".docx";
                OutputStream out = new FileOutputStream(new File(sciezka));
                report.process(context, out);
            }//pelna petla po liczbie uczestnikow akcji


            Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
            alert.setTitle("Co chcesz zrobić z wygenerowanym dokumentem");
            alert.setHeaderText("Oświadczenie w formacie DOCX zostało pomyślnie wygenerowane.");
            alert.setContentText("Co chcesz z nim zrobić:");

            ButtonType buttonTypeOne = new ButtonType("Otwórz dokument");
            ButtonType buttonTypeTwo = new ButtonType("Pokaż w folderze");
            ButtonType buttonTypeCancel = new ButtonType("Nic nie rób", ButtonBar.ButtonData.CANCEL_CLOSE);

            alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeTwo, buttonTypeCancel);

            Optional<ButtonType> result2 = alert.showAndWait();
            if (result2.get() == buttonTypeOne) {

                Desktop.getDesktop().browse(new File(sciezka).toURI());

            } else if (result2.get() == buttonTypeTwo) {

                // The folder choice opens the same folder the statements were written to.
                Desktop.getDesktop().browse(new File("ZarzadzanieOSP/Raporty/WnioskiOEkwiwalent/").toURI());
            }

        } catch (IOException e) {
            log.error(e);
        } catch (XDocReportException e) {
            log.error(e);
        }

    }//oswiadczeniaNrKonta



    /**
     * Builds the activity summary for a range with POI. The document contains unit details, member
     * statistics, and counts of actions, events, competitions and exercises, each broken down by
     * RODZAJ. The data comes from five separate try blocks, each of which logs its own failures.
     * One failed block leaves its values at "" or its type counter at 0, while the other sections
     * still print.
     */
    public void raport(String dataOd, String dataDo) {


        String rNazwaJednostki = "";
        String rWojewodztwo = "";
        String rPowiat = "";
        String rGmina = "";
        String rKodPocztowy = "";
        String rMiejscowosc = "";
        String rUlica = "";
        String rNumerPosesji = "";
        String rAdresEMail = "";
        String rStronaWww = "";
        String rNumerRachuku = "";
        String rNumerKRS = "";
        String rNip = "";
        String rksrg = "";

        String rNajstarszyStrazak = "";
        String rNajmlodszyStrazak = "";
        String rSredniaWieku = "";
        String rLiczbaKobiet = "";
        String rLiczbaMezczyzn = "";
        String rLiczbaStrazakow = "";
        String rLiczbaAkcji= "";
        // Up to 30 distinct types per category. Each licznik counter gives how many slots are
        // filled, and the name and value arrays match by index.
        String[] wTablicaNazwAkcje = new String[30];
        String[] wTablicaWartosciAkcje = new String[30];
        String rLiczbaWydarzen= "";
        String[] wTablicaNazwWydarzen = new String[30];
        String[] wTablicaWartosciWydarzen = new String[30];
        String rLiczbaZawodow = "";
        String[] wTablicaNazwZawodow = new String[30];
        String[] wTablicaWartosciZawodow = new String[30];
        String rLiczbaInnychDzialan = "";
        String[] wTablicaNazwInnychDzialan = new String[30];
        String[] wTablicaWartosciInnychDzialan = new String[30];

        String rLiczbaWstapien = "";
        String rLiczbaOdbytychSzkolen = "";
        String rLiczbaNadanychOdznaczen = "";
        String rLiczbaSkladek = "";
        String rSumaWplat = "";

        int licznikRodzajeAkcji = 0;
        int licznikRodzajeWydarzenia = 0;
        int licznikRodzajeZawody = 0;
        int licznikRodzajeInneDzialania = 0;


        //========INFORMACJE O JEDNOSTCE=========
        try {

            // Unit fields come from the JednostkaOSPM getters after pobierzDane has loaded the
            // record.
            JednostkaOSPM jednostkaOSPM = new JednostkaOSPM();
            jednostkaOSPM.pobierzDane();

            rNazwaJednostki = jednostkaOSPM.getNazwaJednostki();
            rWojewodztwo = jednostkaOSPM.getWojewodztwo();
            rPowiat = jednostkaOSPM.getPowiat();
            rGmina = jednostkaOSPM.getGmina();
            rKodPocztowy = jednostkaOSPM.getKodPocztowy();
            rMiejscowosc = jednostkaOSPM.getMiejscowosc();
            rUlica = jednostkaOSPM.getUlica();
            rNumerPosesji = jednostkaOSPM.getNumerPosesji();
            rStronaWww = jednostkaOSPM.getStronaInternetowa();
            rksrg = jednostkaOSPM.getKsrg();
            rNumerRachuku = jednostkaOSPM.getNumerRachunkuBankowego();
            rAdresEMail = jednostkaOSPM.getAdresEmail();
            rNumerKRS = jednostkaOSPM.getKrs();
            rNip = jednostkaOSPM.getNip();


            // Ages are whole years between DATA_URODZENIA and now, computed with the JDBC
            // TIMESTAMPDIFF escape. MAX gives the oldest member, MIN the youngest and AVG the
            // average, all over non-archived members.
            String statystykiNajstarszyStrazak = "select MAX({fn TIMESTAMPDIFF(SQL_TSI_YEAR, DATA_URODZENIA, CURRENT_TIMESTAMP)}) from STRAZACY WHERE ARCHIWUM='NIE'";
            Connection connection = null;//tworzenie obiektu połączenia
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet rec2 = statement.executeQuery(statystykiNajstarszyStrazak);
            while (rec2.next()) {
                rNajstarszyStrazak = rec2.getString("1");
            }

            String statystykiNajmlodszyStrazak = "select MIN({fn TIMESTAMPDIFF(SQL_TSI_YEAR, DATA_URODZENIA, CURRENT_TIMESTAMP)}) from STRAZACY WHERE ARCHIWUM='NIE'";
            ResultSet rec3 = statement.executeQuery(statystykiNajmlodszyStrazak);
            while (rec3.next()) {
                rNajmlodszyStrazak = rec3.getString("1");
            }
            String statystykiSredniaWieku = "select AVG({fn TIMESTAMPDIFF(SQL_TSI_YEAR, DATA_URODZENIA, CURRENT_TIMESTAMP)}) from STRAZACY WHERE ARCHIWUM='NIE'";
            ResultSet rec4 = statement.executeQuery(statystykiSredniaWieku);
            while (rec4.next()) {
                rSredniaWieku = rec4.getString("1");
            }

            // The quoted alias "1" names the column so that getString("1") finds it. An aggregate
            // without GROUP BY returns exactly one row, so a single next() is enough.
            String statystykiLiczbaStrazakow = "select count(STRAZAK_ID) as \"1\" from STRAZACY where ARCHIWUM='NIE'";
            ResultSet rec5a = statement.executeQuery(statystykiLiczbaStrazakow);
            if (rec5a.next()) {
                rLiczbaStrazakow = rec5a.getString("1");
            }
            String statystykiLiczbaKobiet = "select count(STRAZAK_ID) as \"1\" from STRAZACY where PLEC='Kobieta' AND ARCHIWUM='NIE'";
            ResultSet rec5 = statement.executeQuery(statystykiLiczbaKobiet);
            if (rec5.next()) {
                rLiczbaKobiet = rec5.getString("1");
            }
            String statystykiLiczbaMezczyzn = "select count(STRAZAK_ID) as \"1\" from STRAZACY where PLEC='Mężczyzna' AND ARCHIWUM='NIE'";
            ResultSet rec6 = statement.executeQuery(statystykiLiczbaMezczyzn);
            if (rec6.next()) {
                rLiczbaMezczyzn = rec6.getString("1");
            }
            // Joins, trainings, decorations and fees are counted within the range using the
            // yyyy-mm-dd text placed into the SQL. Trainings must start and end inside the range.
            String statystykiLiczbaWstapien = "select count(STRAZAK_ID) as \"1\" from STRAZACY where DATA_WSTAPIENIA>='" + dataOd + "' AND DATA_WSTAPIENIA<='" + dataDo + "' AND ARCHIWUM='NIE'";
            ResultSet rec7 = statement.executeQuery(statystykiLiczbaWstapien);
            if (rec7.next()) {
                rLiczbaWstapien = rec7.getString("1");
            }
            String statystykiLiczbaSzkolen = "select count(SZKOLENIE_ID) as \"1\" from STRAZACY, STRAZACY_SZKOLENIA where STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND DATA_ROZPOCZECIA>='" + dataOd + "' AND DATA_ZAKONCZENIA<='" + dataDo + "' AND ARCHIWUM='NIE'";
            ResultSet rec8 = statement.executeQuery(statystykiLiczbaSzkolen);
            if (rec8.next()) {
                rLiczbaOdbytychSzkolen = rec8.getString("1");
            }
            String statystykiLiczbaOdznaczen = "select count(ODZNACZENIE_ID) as \"1\" from STRAZACY, STRAZACY_ODZNACZENIA where STRAZACY.STRAZAK_ID=STRAZACY_ODZNACZENIA.STRAZAK_ID AND DATA_NADANIA>='" + dataOd + "' AND DATA_NADANIA<='" + dataDo + "' AND ARCHIWUM='NIE'";
            ResultSet rec9 = statement.executeQuery(statystykiLiczbaOdznaczen);
            if (rec9.next()) {
                rLiczbaNadanychOdznaczen = rec9.getString("1");
            }
            // count(2) counts every matching row, because the constant is never null.
            String statystykiLiczbaWplaconychSkaldek = "select count(2) as \"1\" from SKLADKI where DATA_OPLACENIA>='" + dataOd + "' AND DATA_OPLACENIA<='" + dataDo + "'";
            ResultSet rec10 = statement.executeQuery(statystykiLiczbaWplaconychSkaldek);
            if (rec10.next()) {
                rLiczbaSkladek = rec10.getString("1");
            }
            String statystykiSumaWplat = "select SUM(WYSOKOSC_SKLADKI) as \"1\" from SKLADKI where DATA_OPLACENIA>='" + dataOd + "' AND DATA_OPLACENIA<='" + dataDo + "'";
            ResultSet rec11 = statement.executeQuery(statystykiSumaWplat);
            if (rec11.next()) {
                rSumaWplat = rec11.getString("1");
            }

            // These four counts are assigned again by the category blocks below whenever those
            // count queries return a row, and the later values are the ones printed in the
            // headers.
            String statystykiLiczbaAkcji= "select COUNT(AKCJA_ID) as \"1\" from AKCJE where DATE(CZAS_ALARMU)<='" + dataOd + "' AND DATE(CZAS_ALARMU)>='" + dataDo + "'";
            ResultSet rec12 = statement.executeQuery(statystykiLiczbaAkcji);
            if (rec12.next()) {
                rLiczbaAkcji = rec12.getString("1");
            }
            String statystykiLiczbaWydarzen = "select COUNT(WYDARZENIE_ID) as \"1\" from WYDARZENIA where DATE(CZAS_ROZPOCZECIA)<='" + dataOd + "' AND DATE(CZAS_ZAKONCZENIA)>='" + dataDo + "'";
            ResultSet rec13 = statement.executeQuery(statystykiLiczbaWydarzen);
            if (rec13.next()) {
                rLiczbaWydarzen = rec13.getString("1");
            }
            String statystykiLiczbaZawodow = "select COUNT(ZAWODY_ID) as \"1\" from ZAWODY where DATE(CZAS_ROZPOCZECIA)<='" + dataOd + "' AND DATE(CZAS_ZAKONCZENIA)>='" + dataDo + "'";
            ResultSet rec14 = statement.executeQuery(statystykiLiczbaZawodow);
            if (rec14.next()) {
                rLiczbaZawodow = rec14.getString("1");
            }
            String statystykiLiczbaDzialan = "select COUNT(CWICZENIE_ID) as \"1\" from CWICZENIA where DATE(CZAS_ROZPOCZECIA)<='" + dataOd + "' AND DATE(CZAS_ZAKONCZENIA)>='" + dataDo + "'";
            ResultSet rec15 = statement.executeQuery(statystykiLiczbaDzialan);
            if (rec15.next()) {
                rLiczbaInnychDzialan = rec15.getString("1");
            }



        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }





       //===================akcje===============================
        Connection connection = null;
        try {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            // Total for the actions header: non-archived actions alarmed on any day from dataOd to
            // dataDo inclusive.
            String statystykiLiczbaAkcji="select COUNT(AKCJE.AKCJA_ID) as \"1\" from AKCJE WHERE DATE(AKCJE.CZAS_ALARMU)>='" + dataOd + "' AND DATE(AKCJE.CZAS_ALARMU)<='" + dataDo + "' AND ARCHIWUM='NIE'";
            ResultSet rec2a = statement.executeQuery(statystykiLiczbaAkcji);
            while (rec2a.next()) {
                rLiczbaAkcji = rec2a.getString("1");
            }

            // Comparing the timestamp with dataOd + "-00.00.00" uses Derby's dashed timestamp text
            // form. The range runs from midnight of dataOd to the end of dataDo, the same days as
            // the DATE-based total above.
            String statystykiAkcjeRodzaje = "select DISTINCT RODZAJ from AKCJE where CZAS_ALARMU>='" + dataOd + "-00.00.00' AND CZAS_ALARMU<='" + dataDo + "-23.59.59.999999' AND ARCHIWUM='NIE'";
            // Collects each distinct type first and then counts per type. The per-type counts
            // therefore line up with wTablicaNazwAkcje by index, using the same range and archive
            // filter as the total.
            ResultSet rec1 = statement.executeQuery(statystykiAkcjeRodzaje);
            while (rec1.next()) {
                String elementSlownika = rec1.getString("RODZAJ");
                wTablicaNazwAkcje[licznikRodzajeAkcji] = elementSlownika; //zapamietanie rodzaju do zliczenia
                licznikRodzajeAkcji++;
            }
            for (int i = 0; i < licznikRodzajeAkcji; i++) {
                // The type is bound as a parameter, so any RODZAJ text matches exactly; the range
                // is still placed in the text. A new PreparedStatement is created for each type.
                String statystykiLiczbaRodzaju = "select count(AKCJA_ID) as \"1\" from AKCJE where RODZAJ=? AND CZAS_ALARMU>='" + dataOd + "-00.00.00' AND CZAS_ALARMU<='" + dataDo + "-23.59.59.999999' AND ARCHIWUM='NIE'";
                PreparedStatement zapytanieRodzaju = connection.prepareStatement(statystykiLiczbaRodzaju);
                zapytanieRodzaju.setString(1, wTablicaNazwAkcje[i]);
                ResultSet rec2 = zapytanieRodzaju.executeQuery();
                if (rec2.next()) {
                    String elementSlownika = rec2.getString("1");
                    wTablicaWartosciAkcje[i] = elementSlownika;
                }

            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }


        try {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            // An event counts as in range only when it starts on or after dataOd and ends on or
            // before dataDo. The per-type queries below use the same start and end bounds.
            String statystykiLiczbaWydarzen="select COUNT(WYDARZENIE_ID) as \"1\" from WYDARZENIA WHERE DATE(CZAS_ROZPOCZECIA)>='" + dataOd + "' AND DATE(CZAS_ZAKONCZENIA)<='" + dataDo + "' AND ARCHIWUM='NIE'";
            ResultSet rec2a = statement.executeQuery(statystykiLiczbaWydarzen);
            while (rec2a.next()) {
                rLiczbaWydarzen = rec2a.getString("1");
            }

            String statystykiAkcjeRodzaje = "select DISTINCT RODZAJ from WYDARZENIA where CZAS_ROZPOCZECIA>='" + dataOd + "-00.00.00' AND CZAS_ZAKONCZENIA<='" + dataDo + "-23.59.59.999999' AND ARCHIWUM='NIE'";
            ResultSet rec1 = statement.executeQuery(statystykiAkcjeRodzaje);
            while (rec1.next()) {
                String elementSlownika = rec1.getString("RODZAJ");
                wTablicaNazwWydarzen[licznikRodzajeWydarzenia] = elementSlownika; //zapamietanie rodzaju do zliczenia
                licznikRodzajeWydarzenia++;
            }
            for (int i = 0; i < licznikRodzajeWydarzenia; i++) {
                String statystykiLiczbaRodzaju = "select count(WYDARZENIE_ID) as \"1\" from WYDARZENIA where RODZAJ=? AND CZAS_ROZPOCZECIA>='" + dataOd + "-00.00.00' AND CZAS_ZAKONCZENIA<='" + dataDo + "-23.59.59.999999' AND ARCHIWUM='NIE'";
                PreparedStatement zapytanieRodzaju = connection.prepareStatement(statystykiLiczbaRodzaju);
                zapytanieRodzaju.setString(1, wTablicaNazwWydarzen[i]);
                ResultSet rec2 = zapytanieRodzaju.executeQuery();
                if (rec2.next()) {
                    String elementSlownika = rec2.getString("1");
                    wTablicaWartosciWydarzen[i] = elementSlownika;
                }

            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }


        try {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            // Competitions use the same start-and-end rule as events, with non-archived rows only.
            String statystykiLiczbaZawodow="select COUNT(ZAWODY_ID) as \"1\" from ZAWODY WHERE DATE(CZAS_ROZPOCZECIA)>='" + dataOd + "' AND DATE(CZAS_ZAKONCZENIA)<='" + dataDo + "' AND ARCHIWUM='NIE'";
            ResultSet rec2a = statement.executeQuery(statystykiLiczbaZawodow);
            while (rec2a.next()) {
                rLiczbaZawodow = rec2a.getString("1");
            }

            String statystykiAkcjeRodzaje = "select DISTINCT RODZAJ from ZAWODY where CZAS_ROZPOCZECIA>='" + dataOd + "-00.00.00' AND CZAS_ZAKONCZENIA<='" + dataDo + "-23.59.59.999999' AND ARCHIWUM='NIE'";
            ResultSet rec1 = statement.executeQuery(statystykiAkcjeRodzaje);
            while (rec1.next()) {
                String elementSlownika = rec1.getString("RODZAJ");
                wTablicaNazwZawodow[licznikRodzajeZawody] = elementSlownika; //zapamietanie rodzaju do zliczenia
                licznikRodzajeZawody++;
            }
            for (int i = 0; i < licznikRodzajeZawody; i++) {
                String statystykiLiczbaRodzaju = "select count(ZAWODY_ID) as \"1\" from ZAWODY where RODZAJ=? AND CZAS_ROZPOCZECIA>='" + dataOd + "-00.00.00' AND CZAS_ZAKONCZENIA<='" + dataDo + "-23.59.59.999999' AND ARCHIWUM='NIE'";
                PreparedStatement zapytanieRodzaju = connection.prepareStatement(statystykiLiczbaRodzaju);
                zapytanieRodzaju.setString(1, wTablicaNazwZawodow[i]);
                ResultSet rec2 = zapytanieRodzaju.executeQuery();
                if (rec2.next()) {
                    String elementSlownika = rec2.getString("1");
                    wTablicaWartosciZawodow[i] = elementSlownika;
                }

            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

        // Exercises use their own connection variable but follow the same pattern. Their count
        // feeds the line about other activities.
        Connection connection1 = null;
        try {

            connection1 = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection1.createStatement();

            String statystykiLiczbaDzialan="select COUNT(CWICZENIE_ID) as \"1\" from CWICZENIA WHERE DATE(CZAS_ROZPOCZECIA)>='" + dataOd + "' AND DATE(CZAS_ZAKONCZENIA)<='" + dataDo + "' AND ARCHIWUM='NIE'";
            ResultSet rec2a = statement.executeQuery(statystykiLiczbaDzialan);
            while (rec2a.next()) {
                rLiczbaInnychDzialan = rec2a.getString("1");
            }

            String statystykiAkcjeRodzaje = "select DISTINCT RODZAJ from CWICZENIA where CZAS_ROZPOCZECIA>='" + dataOd + "-00.00.00' AND CZAS_ZAKONCZENIA<='" + dataDo + "-23.59.59.999999' AND ARCHIWUM='NIE'";
            ResultSet rec1 = statement.executeQuery(statystykiAkcjeRodzaje);
            while (rec1.next()) {
                String elementSlownika = rec1.getString("RODZAJ");
                wTablicaNazwInnychDzialan[licznikRodzajeInneDzialania] = elementSlownika; //zapamietanie rodzaju do zliczenia
                licznikRodzajeInneDzialania++;
            }
            for (int i = 0; i < licznikRodzajeInneDzialania; i++) {
                String statystykiLiczbaRodzaju = "select count(CWICZENIE_ID) as \"1\" from CWICZENIA where RODZAJ=? AND CZAS_ROZPOCZECIA>='" + dataOd + "-00.00.00' AND CZAS_ZAKONCZENIA<='" + dataDo + "-23.59.59.999999' AND ARCHIWUM='NIE'";
                PreparedStatement zapytanieRodzaju = connection1.prepareStatement(statystykiLiczbaRodzaju);
                zapytanieRodzaju.setString(1, wTablicaNazwInnychDzialan[i]);
                ResultSet rec2 = zapytanieRodzaju.executeQuery();
                if (rec2.next()) {
                    String elementSlownika = rec2.getString("1");
                    wTablicaWartosciInnychDzialan[i] = elementSlownika;
                }

            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }



        // The current time is used only for the file name; the period in the title comes from the
        // arguments.
        Calendar cal = new GregorianCalendar();
        //deklaracja miesiaca
        int miesiac = cal.get(Calendar.MONTH);
        //deklaracja roku
        int rok = cal.get(Calendar.YEAR);
        //deklaracja dnia miesiaca
        int dzien = cal.get(Calendar.DATE);
        //deklaracja czasu otrzymania statystyk
        int godzina = cal.get(Calendar.HOUR_OF_DAY);
        int minuta = cal.get(Calendar.MINUTE);
        int sekunda = cal.get(Calendar.SECOND);
        //deklaracja wielkosci czcionek w dokumencie docx
        int czcionkaNaglowkow = 16;
        // Font sizes in points for section headings and body lines. The title uses
        // Stale.czcionkaTytul instead.
        int czcionkaParagrafow = 13;
        try {
            XWPFDocument document = new XWPFDocument();

            //title
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            runTytul.setText("Podsumowanie działalności za okres od " + dataOd + " do " + dataDo + " Jednostki " + rNazwaJednostki);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(400);

            //dane osobowe jednostki
            XWPFParagraph daneOsoboweTekst = document.createParagraph();
            XWPFRun run1 = daneOsoboweTekst.createRun();
            run1.setText("Dane jednostki");
            run1.setFontSize(czcionkaNaglowkow);
            run1.setFontFamily("Tahoma");
            run1.setBold(true);
            daneOsoboweTekst.setAlignment(ParagraphAlignment.LEFT);
            daneOsoboweTekst.setSpacingAfter(10);

            // The address is built as one line. Parts left empty still show as gaps between the
            // fixed words.
            String adres = "Ulica " + rUlica + " " + rNumerPosesji + ", " + rKodPocztowy + " " +rMiejscowosc + ", Woj. " + rWojewodztwo + " Powiat " + rPowiat + " Gmina " + rGmina;
            String[] tablicaNazw = {
                    "Nazwa jednostki: ",
                    "Adres: ",
                    "KRS: ",
                    "NIP: ",
                    "Numer rachunku bankowego: ",
                    "E-mail: ",
                    "Strona www: ",
                    "KSRG: "
            };
            String[] tablicaWartosci = {
                    rNazwaJednostki,
                    adres,
                    rNumerKRS,
                    rNip,
                    rNumerRachuku,
                    rAdresEMail,
                    rStronaWww,
                    rksrg
            };
            XWPFParagraph[] parafraf = new XWPFParagraph[tablicaNazw.length];
            XWPFRun[] run = new XWPFRun[tablicaNazw.length * 2];
            // Labels and values are matched by index. A pair is written only when its value is not
            // the empty string, so unit fields still at their "" default are left out.
            for (int i = 0; i < tablicaNazw.length; i++) {
                if (!"".equals(tablicaWartosci[i])) {
                    parafraf[i] = document.createParagraph();
                    run[i] = parafraf[i].createRun();
                    run[i].setText(tablicaNazw[i]);
                    run[i].setFontSize(czcionkaParagrafow);
                    run[i].setFontFamily("Tahoma");
                    parafraf[i].setAlignment(ParagraphAlignment.LEFT);
                    run[i + 1] = parafraf[i].createRun();
                    run[i + 1].setText(tablicaWartosci[i]);
                    run[i + 1].setFontSize(czcionkaParagrafow);
                    run[i + 1].setFontFamily("Tahoma");
                    run[i + 1].setBold(true);
                    parafraf[i].setAlignment(ParagraphAlignment.LEFT);
                    parafraf[i].setSpacingAfter(10);
                }
            }
            //koniec dane osobowe jednostki

            //jednostka w liczbach
            XWPFParagraph ukonczoneSzkoleniaTekst = document.createParagraph();
            XWPFRun runUkonczoneSzkolenia = ukonczoneSzkoleniaTekst.createRun();
            runUkonczoneSzkolenia.setText("Jednostka w liczbach");
            runUkonczoneSzkolenia.setFontSize(czcionkaNaglowkow);
            runUkonczoneSzkolenia.setFontFamily("Tahoma");
            runUkonczoneSzkolenia.setBold(true);
            ukonczoneSzkoleniaTekst.setAlignment(ParagraphAlignment.LEFT);
            ukonczoneSzkoleniaTekst.setSpacingAfter(10);

            // Labels for the member and fee statistics, matched by index to
            // tablicaWartosciKontakt.
            String[] tablicaNazwKontakt = {
                    "Liczba strażaków: ",
                    "- Mężczyzn: ",
                    "- Kobiet: ",
                    "Najstarszy strażak: ",
                    "Najmłodszy strażak: ",
                    "Średnia wieku: ",
                    "Liczba odbytych szkoleń w podanym okresie: ",
                    "Liczba nadanych odznaczeń w podanym okresie: ",
                    "Liczba wstąpień do OSP podanym okresie: ",
                    "Liczba wpłaconych składek: ",
                    "Suma wpłaconych składek: "
            };

            String[] tablicaWartosciKontakt = {
                    rLiczbaStrazakow,
                    rLiczbaMezczyzn,
                    rLiczbaKobiet,
                    rNajstarszyStrazak,
                    rNajmlodszyStrazak,
                    rSredniaWieku,
                    rLiczbaOdbytychSzkolen,
                    rLiczbaNadanychOdznaczen,
                    rLiczbaWstapien,
                    rLiczbaSkladek,
                    rSumaWplat
            };

            XWPFParagraph[] parafrafKontakt = new XWPFParagraph[tablicaNazwKontakt.length];
            XWPFRun[] runKontakt = new XWPFRun[tablicaNazwKontakt.length * 2];
            // Same rule as the unit details: a statistic that stayed at "" because its query
            // failed or returned no row is skipped.
            for (int i = 0; i < tablicaNazwKontakt.length; i++) {
                if (!"".equals(tablicaWartosciKontakt[i])) {
                    parafrafKontakt[i] = document.createParagraph();
                    runKontakt[i] = parafrafKontakt[i].createRun();
                    runKontakt[i].setText(tablicaNazwKontakt[i]);
                    runKontakt[i].setFontSize(czcionkaParagrafow);
                    runKontakt[i].setFontFamily("Tahoma");
                    parafrafKontakt[i].setAlignment(ParagraphAlignment.LEFT);
                    runKontakt[i + 1] = parafrafKontakt[i].createRun();
                    runKontakt[i + 1].setText(tablicaWartosciKontakt[i]);
                    runKontakt[i + 1].setFontSize(czcionkaParagrafow);
                    runKontakt[i + 1].setFontFamily("Tahoma");
                    runKontakt[i + 1].setBold(true);
                    parafrafKontakt[i].setAlignment(ParagraphAlignment.LEFT);
                    parafrafKontakt[i].setSpacingAfter(10);
                }
            }
            //koniec jednostka w liczbach

            //aktywnosc jednostki
            XWPFParagraph aktywnoscTekst = document.createParagraph();
            XWPFRun runAktywnoscNaglowek = aktywnoscTekst.createRun();
            runAktywnoscNaglowek.setText("Aktywność jednostki: ");
            runAktywnoscNaglowek.setFontSize(czcionkaNaglowkow);
            runAktywnoscNaglowek.setFontFamily("Tahoma");
            runAktywnoscNaglowek.setBold(true);
            aktywnoscTekst.setAlignment(ParagraphAlignment.LEFT);
            aktywnoscTekst.setSpacingAfter(10);

            //akcje
            XWPFParagraph wymiaryTekst = document.createParagraph();
            XWPFRun runWymiaryNaglowek = wymiaryTekst.createRun();
            // The header shows the category total. The paragraphs after it list each type with its
            // own count.
            runWymiaryNaglowek.setText("Udział jednostki w akcjach " + rLiczbaAkcji + " razy, w tym:");
            runWymiaryNaglowek.setFontSize(czcionkaNaglowkow);
            runWymiaryNaglowek.setFontFamily("Tahoma");
            runWymiaryNaglowek.setBold(true);
            wymiaryTekst.setAlignment(ParagraphAlignment.LEFT);
            wymiaryTekst.setSpacingAfter(10);


            // Arrays are sized by the type counters, so a category with no types, or a block that
            // failed, prints only its header.
            XWPFParagraph[] akcje = new XWPFParagraph[licznikRodzajeAkcji];
            XWPFRun[] run2 = new XWPFRun[licznikRodzajeAkcji * 2];

            for (int i = 0; i < licznikRodzajeAkcji; i++) {
                akcje[i] = document.createParagraph();
                run2[i] = akcje[i].createRun();
                run2[i].setText(wTablicaNazwAkcje[i] + ": ");
                run2[i].setFontSize(czcionkaParagrafow);
                run2[i].setFontFamily("Tahoma");
                akcje[i].setAlignment(ParagraphAlignment.LEFT);
                run2[i + 1] = akcje[i].createRun();
                run2[i + 1].setText(wTablicaWartosciAkcje[i]);
                run2[i + 1].setFontSize(czcionkaParagrafow);
                run2[i + 1].setFontFamily("Tahoma");
                run2[i + 1].setBold(true);
                akcje[i].setAlignment(ParagraphAlignment.LEFT);
                akcje[i].setSpacingAfter(10);
            }
            //koniec akcje

            //wydarzenia
            XWPFParagraph wymiaryTekst1 = document.createParagraph();
            XWPFRun runWymiaryNaglowek1 = wymiaryTekst1.createRun();
            runWymiaryNaglowek1.setText("Udział jednostki w wydarzeniach " + rLiczbaWydarzen + " razy, w tym:");
            runWymiaryNaglowek1.setFontSize(czcionkaNaglowkow);
            runWymiaryNaglowek1.setFontFamily("Tahoma");
            runWymiaryNaglowek1.setBold(true);
            wymiaryTekst1.setAlignment(ParagraphAlignment.LEFT);
            wymiaryTekst1.setSpacingAfter(10);


            XWPFParagraph[] akcje1 = new XWPFParagraph[licznikRodzajeWydarzenia];
            XWPFRun[] run2a = new XWPFRun[licznikRodzajeWydarzenia * 2];

            for (int i = 0; i < licznikRodzajeWydarzenia; i++) {
                akcje1[i] = document.createParagraph();
                run2a[i] = akcje1[i].createRun();
                run2a[i].setText(wTablicaNazwWydarzen[i] + ": ");
                run2a[i].setFontSize(czcionkaParagrafow);
                run2a[i].setFontFamily("Tahoma");
                akcje1[i].setAlignment(ParagraphAlignment.LEFT);
                run2a[i + 1] = akcje1[i].createRun();
                run2a[i + 1].setText(wTablicaWartosciWydarzen[i]);
                run2a[i + 1].setFontSize(czcionkaParagrafow);
                run2a[i + 1].setFontFamily("Tahoma");
                run2a[i + 1].setBold(true);
                akcje1[i].setAlignment(ParagraphAlignment.LEFT);
                akcje1[i].setSpacingAfter(10);
            }
            //koniec wydarzenia

            //zawody
            XWPFParagraph wymiaryTekst2 = document.createParagraph();
            XWPFRun runWymiaryNaglowek2 = wymiaryTekst2.createRun();
            runWymiaryNaglowek2.setText("Udział jednostki w zawodach " + rLiczbaZawodow + " razy, w tym:");
            runWymiaryNaglowek2.setFontSize(czcionkaNaglowkow);
            runWymiaryNaglowek2.setFontFamily("Tahoma");
            runWymiaryNaglowek2.setBold(true);
            wymiaryTekst2.setAlignment(ParagraphAlignment.LEFT);
            wymiaryTekst2.setSpacingAfter(10);


            XWPFParagraph[] akcje2 = new XWPFParagraph[licznikRodzajeZawody];
            XWPFRun[] run2ab = new XWPFRun[licznikRodzajeZawody * 2];

            for (int i = 0; i < licznikRodzajeZawody; i++) {
                akcje2[i] = document.createParagraph();
                run2ab[i] = akcje2[i].createRun();
                run2ab[i].setText(wTablicaNazwZawodow[i] + ": ");
                run2ab[i].setFontSize(czcionkaParagrafow);
                run2ab[i].setFontFamily("Tahoma");
                akcje2[i].setAlignment(ParagraphAlignment.LEFT);
                run2ab[i + 1] = akcje2[i].createRun();
                run2ab[i + 1].setText(wTablicaWartosciZawodow[i]);
                run2ab[i + 1].setFontSize(czcionkaParagrafow);
                run2ab[i + 1].setFontFamily("Tahoma");
                run2ab[i + 1].setBold(true);
                akcje2[i].setAlignment(ParagraphAlignment.LEFT);
                akcje2[i].setSpacingAfter(10);
            }
            //zawody

            //inne działania
            XWPFParagraph wymiaryTekst3 = document.createParagraph();
            XWPFRun runWymiaryNaglowek3 = wymiaryTekst3.createRun();
            runWymiaryNaglowek3.setText("Udział jednostki w innych działaniach " + rLiczbaInnychDzialan + " razy, w tym:");
            runWymiaryNaglowek3.setFontSize(czcionkaNaglowkow);
            runWymiaryNaglowek3.setFontFamily("Tahoma");
            runWymiaryNaglowek3.setBold(true);
            wymiaryTekst3.setAlignment(ParagraphAlignment.LEFT);
            wymiaryTekst3.setSpacingAfter(10);

            XWPFParagraph[] akcje3 = new XWPFParagraph[licznikRodzajeInneDzialania];
            XWPFRun[] run2abc = new XWPFRun[licznikRodzajeInneDzialania * 2];

            for (int i = 0; i < licznikRodzajeInneDzialania; i++) {
                akcje3[i] = document.createParagraph();
                run2abc[i] = akcje3[i].createRun();
                run2abc[i].setText(wTablicaNazwInnychDzialan[i] + ": ");
                run2abc[i].setFontSize(czcionkaParagrafow);
                run2abc[i].setFontFamily("Tahoma");
                akcje3[i].setAlignment(ParagraphAlignment.LEFT);
                run2abc[i + 1] = akcje3[i].createRun();
                run2abc[i + 1].setText(wTablicaWartosciInnychDzialan[i]);
                run2abc[i + 1].setFontSize(czcionkaParagrafow);
                run2abc[i + 1].setFontFamily("Tahoma");
                run2abc[i + 1].setBold(true);
                akcje3[i].setAlignment(ParagraphAlignment.LEFT);
                akcje3[i].setSpacingAfter(10);
            }
            //inne działania

            String sciezka = "ZarzadzanieOSP/Raporty/" + godzina + "-" + minuta + "-" + sekunda + "_" + rok + "-" + miesiac + "-" + dzien + ".docx";
            FileOutputStream output = new FileOutputStream(sciezka);
            document.write(output);
            output.close();

            Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
            alert.setTitle("Co chcesz zrobić z wygenerowanym dokumentem");
            alert.setHeaderText("Raport w formacie DOCX został pomyślnie wygenerowany.");
            alert.setContentText("Co chcesz z nim zrobić:");

            Stage stage1 = (Stage) alert.getDialogPane().getScene().getWindow(); //pobieranie informacji o aktualnej scenie w okienku powiadomienia
            stage1.getIcons().add(new Image("Wyglad/ikony/czarne/Fire_48px.png"));	//ikona okna powiadomienia


            ButtonType buttonTypeOne = new ButtonType("Otwórz dokument");
            ButtonType buttonTypeTwo = new ButtonType("Pokaż w folderze");
            ButtonType buttonTypeCancel = new ButtonType("Nic nie rób", ButtonBar.ButtonData.CANCEL_CLOSE);

            alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeTwo, buttonTypeCancel);


            Optional<ButtonType> result2 = alert.showAndWait();
            if (result2.get() == buttonTypeOne) {
                Desktop.getDesktop().browse(new File(sciezka).toURI());
            } else if (result2.get() == buttonTypeTwo) {
                Desktop.getDesktop().browse(new File("ZarzadzanieOSP/Raporty/").toURI());
            }//otwarcie wygenerowanego dokumentu albo folderu


        } catch (IOException ex) {
            log.error(ex);
        }
    }//raport


    /**
     * Builds the equipment usage report. It sums each item's CZAS_UZYCIA over actions alarmed in
     * the range and counts those actions per item. It then fills the UzycieSprzetu template with
     * up to 30 numbered rows and offers the file or its folder.
     */
    private void pracaSprzetuZaOkres(String dataOd, String dataDo){
        String[][] tablicaSprzetow = new String[4][30]; //[0] nazwa, [1] rodzaj, [2] godziny, [3] minuty; drugi indeks to pozycja sprzętu na liście
        String[][] tablicaIdSprzetow = new String[2][30]; //[0] id sprzętu, [1] liczba akcji; drugi indeks to pozycja sprzętu na liście
        int faktacznaLiczbaSprzetow = 0;


        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            // Same HH:MM arithmetic as the participant query. For example, 00:50 plus 01:20 gives
            // Godziny 1 + 70/60 = 2 and minuty 10. The range filters on the alarm date of the
            // action.
            String zapytanieSprzet = "SELECT SPRZET.SPRZET_ID, SPRZET.NAZWA, SPRZET.RODZAJ, ((sum((CAST (SUBSTR(AKCJE_SPRZET.CZAS_UZYCIA,1,2) AS integer))))+(sum((CAST (SUBSTR(AKCJE_SPRZET.CZAS_UZYCIA,4,2) AS integer))))/60) as Godziny, MOD((sum((CAST (SUBSTR(AKCJE_SPRZET.CZAS_UZYCIA,4,2) AS integer)))), 60) as minuty from SPRZET, AKCJE_SPRZET, AKCJE where AKCJE_SPRZET.SPRZET_ID=SPRZET.SPRZET_ID AND AKCJE.AKCJA_ID=AKCJE_SPRZET.AKCJA_ID AND AKCJE_SPRZET.SPRZET_ID=SPRZET.SPRZET_ID AND DATE(CZAS_ALARMU)>='" + dataOd + "' AND DATE(CZAS_ALARMU)<='" + dataDo + "' GROUP BY SPRZET.NAZWA, SPRZET.RODZAJ, SPRZET.SPRZET_ID";
            ResultSet rec = statement.executeQuery(zapytanieSprzet);
            int l = 0;
            // More than 30 items throw ArrayIndexOutOfBoundsException, which the generic catch
            // logs. The earlier rows are kept and the counting step does not run.
            while (rec.next()) {
                tablicaSprzetow[0][l] = rec.getString("NAZWA");
                tablicaSprzetow[1][l] = rec.getString("RODZAJ");
                tablicaSprzetow[2][l] = rec.getString("Godziny");
                tablicaSprzetow[3][l] = rec.getString("minuty");
                tablicaIdSprzetow[0][l] = rec.getString("SPRZET_ID");
                l++;
                faktacznaLiczbaSprzetow++;
            }//koniec lacza sie z baza danych i pobieraniem z niej
            //zliczanie ilosci akcji w jakich uzyto sprzetu w analizowanym okresie czasu
            int s=0;
            // Per-item action counts, stored at index s in result order, as in zbiorczyWniosek.
            // This count query keeps only non-archived actions.
            for (int i = 0; i < faktacznaLiczbaSprzetow; i++) {
                String liczbaAkcji = "select COUNT(AKCJE_SPRZET.SPRZET_ID) as \"1\" from AKCJE_SPRZET, AKCJE WHERE SPRZET_ID=" + tablicaIdSprzetow[0][i] + " AND DATE(CZAS_ALARMU)>='" + dataOd + "' AND DATE(CZAS_ALARMU)<='" + dataDo + "' AND ARCHIWUM='NIE' AND AKCJE.AKCJA_ID=AKCJE_SPRZET.AKCJA_ID GROUP BY AKCJE_SPRZET.SPRZET_ID";
                ResultSet rec11 = statement.executeQuery(liczbaAkcji);
                while (rec11.next()) {
                    tablicaIdSprzetow[1][s] = rec11.getString("1");
                    s++;
                }
            }//koniec zlicznia liczby akcji

        } catch (SQLException s) {
            log.error(s);                                                                                                                            //wyswietlenie typu wyjątku
        } catch (Exception es) {
            log.error(es);                                                                                                                            //wyświetlenie typu wyjątku
        }//koniec lacza sie z baza danych i pobieraniem z niej

        Calendar cal = new GregorianCalendar();
        int godzina = cal.get(Calendar.HOUR_OF_DAY);
        int minuta = cal.get(Calendar.MINUTE);
        int sekunda = cal.get(Calendar.SECOND);
        int miesiac = cal.get(Calendar.MONTH);
        int rok = cal.get(Calendar.YEAR);
        int dzien = cal.get(Calendar.DATE);
        //data wygenerowania w formacie rrrr-mm-dd
        String Data = rok + "-" + (miesiac + 1) + "-" + dzien;
        if (dzien <= 9 && miesiac <= 8) {
            Data = rok + "-" + "0" + (miesiac + 1) + "-" + "0" + dzien;
        }
        if (dzien <= 9 && miesiac > 8) {
            Data = rok + "-" + (miesiac + 1) + "-" + "0" + dzien;
        }
        if (dzien > 9 && miesiac <= 8) {
            Data = rok + "-" + "0" + (miesiac + 1) + "-" + dzien;
        }

        try {
            InputStream in = new FileInputStream(new File("WzoryWnioskow/UzycieSprzetu.docx"));
            IXDocReport report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);

            IContext context = report.createContext();
            context.put("od", dataOd);
            context.put("a", Data);
            context.put("do", dataDo);
            context.put("m", "");

            // Row keys: a holds the item name, b the hours:minutes exactly as returned, and c the
            // action count.
            for (int i = 0; i < faktacznaLiczbaSprzetow; i++) {
                context.put("a" + (i + 1), tablicaSprzetow[0][i]);
                context.put("b" + (i + 1), tablicaSprzetow[2][i] + ":" + tablicaSprzetow[3][i]);
                context.put("c" + (i + 1), tablicaIdSprzetow[1][i]);
            }

            // Unused slots up to 30 get a space, so every row placeholder in the template
            // resolves.
            for (int i = 0; i < 30; i++) {
                if (i >= faktacznaLiczbaSprzetow) {
                    context.put("a" + (i + 1), " ");
                    context.put("b" + (i + 1), " ");
                    context.put("c" + (i + 1), " ");
                }
            }

            // Same name shape as the combined application, but written under Raporty. Both outputs
            // share the _Wniosek suffix.
            String sciezka = "ZarzadzanieOSP/Raporty/" + godzina + "-" + minuta + "-" + sekunda + "_" + rok + "-" + miesiac + "-" + dzien + "_Wniosek.docx";
            OutputStream out = new FileOutputStream(new File(sciezka));
            report.process(context, out);
            //=============================koniec generowanie wniosku===========

            Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
            alert.setTitle("Co chcesz zrobić z wygenerowanym dokumentem");
            alert.setHeaderText("Raport użycia sprzętu w formacie DOCX został pomyślnie wygenerowany.");
            alert.setContentText("Co chcesz z nim zrobić:");

            ButtonType buttonTypeOne = new ButtonType("Otwórz dokument");
            ButtonType buttonTypeTwo = new ButtonType("Pokaż w folderze");
            ButtonType buttonTypeCancel = new ButtonType("Nic nie rób", ButtonBar.ButtonData.CANCEL_CLOSE);

            alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeTwo, buttonTypeCancel);

            Optional<ButtonType> result2 = alert.showAndWait();
            if (result2.get() == buttonTypeOne) {

                Desktop.getDesktop().browse(new File(sciezka).toURI());

            } else if (result2.get() == buttonTypeTwo) {

                Desktop.getDesktop().browse(new File("ZarzadzanieOSP/Raporty/").toURI());
            }

        } catch (IOException e) {
            log.error(e);
        } catch (XDocReportException e) {
            log.error(e);
        }

    }//pracaSprzetuZaOkres


    /**
     * Shows the firefighter rows in the PodgladTabeli window, modal and not resizable, and returns
     * only when that window closes. If loading fails, it logs the error and the caller continues
     * to write the document.
     */
    private void pokazTabeleKtoraMaZostacWydrukowana(ObservableList<StrazakWAkcjiFx> lista, String dataOd, String dataDo){

        try{
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/PodgladTabeli.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            PodgladTabeliKontroler controller = fxmlLoader.getController();
            // The range is passed along with the rows, so the preview can show the same period as
            // the document.
            controller.przekazDane(lista, dataOd, dataDo);

            Stage stage = new Stage();

            //Stylesheet
            URL url = getClass().getResource(Stale.stylModulow);
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);


            stage.setTitle("Zbiorczy wniosek o ekwiwalent - podgląd");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.showAndWait();

        } catch (IOException e) {
            log.error(e);
            log.debug(e.getMessage());
        }

    }//pokazTabeleKtoraMaZostacWydrukowana




    /**
     * Loads the template-download view into the centre of panelPobierzWnioski. If loading fails,
     * the stack trace is printed and the centre is set to null.
     */
    private void dodajPanelPobierzWzoryWnioskow(){

        Pane newLoadedPane =  null;
        try {
            newLoadedPane = FXMLLoader.load(getClass().getResource("/Fxml/Inne_Funkcje/WzoryDokumentow/WzoryDokumentow.fxml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        panelPobierzWnioski.setCenter(newLoadedPane);

    }



    @Override
    public void initialize(URL url, ResourceBundle rb) {
        //dodanie panelu pobierania projektow dokumentow
        dodajPanelPobierzWzoryWnioskow();


    }




}
