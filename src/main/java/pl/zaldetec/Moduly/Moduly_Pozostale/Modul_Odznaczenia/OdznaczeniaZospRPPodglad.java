/*
 * Shows one decoration request in a read-only JavaFX window and can print it or pass it on for
 * editing. przekazIdentyfikator must be called after FXML injection; it clears the window and
 * loads the request row by id. It then loads the firefighter's personal data, name and two award
 * lists, each list filtered by its dictionary kind. The request model and the two observable lists
 * are shared state: the loaders fill them, the tables display the lists, and printing reads the
 * lists. Printing takes the remaining values from the on-screen fields, fills a docx template
 * through XDocReport with Velocity and opens the result.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Odznaczenia;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.TemplateEngineKind;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakOdznaczenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Wnioski.WniosekOOdznaczenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * FXML Controller class
 *
 */
public class OdznaczeniaZospRPPodglad implements Initializable {

    private static final Logger log = Logger.getLogger(OdznaczeniaZospRPPodglad.class);

    /**
     * Created fresh by przekazIdentyfikator with only its id set, filled from the database by
     * pobranieDanych, and handed unchanged to the edit controller.
     */
    private WniosekOOdznaczenieFx wniosekOOdznaczenieFx;

    /**
     * Backs the ZOSP RP awards table and is the source of the awards text in the printout;
     * wyczyscPola empties it before each load because the loader only appends.
     */
    private ObservableList<StrazakOdznaczenieFx> daneOdznaczeniaZospRp = FXCollections.observableArrayList();

    /**
     * Same role as daneOdznaczeniaZospRp, for state awards.
     */
    private ObservableList<StrazakOdznaczenieFx> daneOdznaczeniaPanstwowe = FXCollections.observableArrayList();

    /**
     * Blank after initialize; set to the firefighter's full name only when the STRAZACY row is
     * found.
     */
    @FXML
    private Label labelNaglowek;
    @FXML
    private TextField tekstImieOjca;

    @FXML
    private TextField tekstStopien;

    @FXML
    private TextField tekstFunkcja;

    @FXML
    private TextField tekstDataUrodzenia;

    @FXML
    private TextField tekstAdres;

    @FXML
    private TextField tekstMiejscePracy;

    @FXML
    private TextField tekstZawod;

    /**
     * Holds the name text that wydrukujWniosek splits at its first space, and its scene is used to
     * find the window to close. wyczyscPola does not reset it.
     */
    @FXML
    private TextField tekstStrazak;

    @FXML
    private TextField tekstWnioskowaneOdznaczenie;

    @FXML
    private TextField tekstStatus;

    @FXML
    private TextField tekstDataWniosku;
    @FXML
    private TableView<StrazakOdznaczenieFx> tabelaOdznaczeniaZospRp;
    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaZospRpNazwa;
    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaZospRpDataNadania;
    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaZospRpNumerLegity;
    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaZospRpUwagi;
    @FXML
    private TableView<StrazakOdznaczenieFx> tabelaOdznaczeniaPanstwowe;
    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaPanstwoweNazwa;
    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaPanstwoweDataNadania;
    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaPanstwoweNumerLegity;
    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaPanstwoweUwagi;
    @FXML
    private TextArea tekstAreaUzasadnienie;

    @FXML
    void drukujWniosekA4(ActionEvent event) {
        // The format string selects the A4 template path in wydrukujWniosek.
        wydrukujWniosek("A4");
    }

    @FXML
    void drukujWniosekA5(ActionEvent event) {
        // The format string selects the A5 template path in wydrukujWniosek.
        wydrukujWniosek("A5");
    }

    @FXML
    void edytujWniosek(ActionEvent event) {

        // Opens the edit window on the same request object, then closes this preview window.
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Odznaczenia/OdznaczeniaZospRpEdytuj_Wyglad.fxml"));
            Scene scene = new Scene((Parent) fxmlLoader.load());
            // The controller exists only after load(), so the request can be handed over only at
            // this point.
            OdznaczeniaZospRpEdytujKontroler controller = fxmlLoader.getController();
            controller.przekazObiekt(wniosekOOdznaczenieFx);
            Stage stage = new Stage();
            
            URL url1 = getClass().getResource(Stale.stylOkienEdycji);
            // If the edit-window stylesheet is missing, the error is logged and the whole
            // application exits with status -1.
            if (url1==null){
                log.error("Resource not found. Aborting.");
				System.exit(-1);
            }
            String css = url1.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Edytuj Wniosek");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.setResizable(false);
            stage.show();
        } catch (IOException e) {
            log.error(e);
        }
        // This runs after the try block, so the preview window closes even when loading the edit
        // window threw an IOException that was only logged.
        Stage stage;
        stage = (Stage) tekstStrazak.getScene().getWindow();
        //Zamykamy okno formularza
        stage.close();
    }

    @FXML
    void zamknijOkno(ActionEvent event) {
        Stage stage;
        // The window is found through a field's scene, so this works only while that field is
        // attached to a shown scene.
        stage = (Stage) tekstStrazak.getScene().getWindow();
        stage.close();
    }

    private void pobranieDanych() {
        // Fields are cleared first so that nothing from an earlier request stays visible if a
        // query finds no row.
        wyczyscPola();
        Statement stmt;
        ResultSet rec3, rec3a;
        Connection connection = null;
        try {
            // One connection serves the three queries here; the two award loaders open their own
            // connections while this one is still open.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // The int id is concatenated into the SQL text. Only the first matching row is read,
            // and the later queries need the STRAZAK_ID it supplies.
            String sql = "SELECT *FROM WNIOSKI_ODZNACZENIA WHERE WNIOSEK_ID=" + wniosekOOdznaczenieFx.getIdentyfikator() + "";
            stmt = connection.createStatement();
            rec3 = stmt.executeQuery(sql);

            if (rec3.next()) {
                wniosekOOdznaczenieFx.setIdentyfikator(rec3.getInt("WNIOSEK_ID"));
                wniosekOOdznaczenieFx.setIdentyfikatorStrazaka(rec3.getInt("STRAZAK_ID"));
                wniosekOOdznaczenieFx.setNazwaOdznaczenia(rec3.getString("NAZWA_ODZNACZENIA"));
                wniosekOOdznaczenieFx.setObecnyStopien(rec3.getString("OBECNY_STOPIEN"));
                wniosekOOdznaczenieFx.setStatus(rec3.getString("STATUS"));
                wniosekOOdznaczenieFx.setObecnaFunkcja(rec3.getString("OBECNA_FUNKCJA"));
                wniosekOOdznaczenieFx.setObecneMiejscePracy(rec3.getString("OBECNA_PRACA"));
                wniosekOOdznaczenieFx.setUzasadnienie(rec3.getString("UZASADNIENIE"));
                // DATA_WNIOSKU is read as text and converted to LocalDate, then converted back to
                // text for the field further down.
                wniosekOOdznaczenieFx.setDataWniosku(KonwerterDatyICzasu.convertToLocalDate(rec3.getString("DATA_WNIOSKU")));
                wniosekOOdznaczenieFx.setObecnyZawod(rec3.getString("OBECNY_ZAWOD"));
                wniosekOOdznaczenieFx.setAdres(rec3.getString("ADRES"));
                wniosekOOdznaczenieFx.setOdznaczeniaPanstwowe(rec3.getString("ODZNACZENIA_PANSTWOWE"));
                wniosekOOdznaczenieFx.setOdznaczeniaZOSPRP(rec3.getString("ODZNACZENIA_ZOSP"));
            }
            // The fields are filled from the model outside the if, so when no row matched they
            // show whatever the model holds apart from the id.
            tekstWnioskowaneOdznaczenie.setText(wniosekOOdznaczenieFx.getNazwaOdznaczenia());
            tekstStopien.setText(wniosekOOdznaczenieFx.getObecnyStopien());
            tekstStatus.setText(wniosekOOdznaczenieFx.getStatus());
            tekstFunkcja.setText(wniosekOOdznaczenieFx.getObecnaFunkcja());
            tekstMiejscePracy.setText(wniosekOOdznaczenieFx.getObecneMiejscePracy());
            tekstAreaUzasadnienie.setText(wniosekOOdznaczenieFx.getUzasadnienie());
            tekstDataWniosku.setText(KonwerterDatyICzasu.convertLocalDateToString(wniosekOOdznaczenieFx.getDataWniosku()));
            tekstZawod.setText(wniosekOOdznaczenieFx.getObecnyZawod());
            tekstAdres.setText(wniosekOOdznaczenieFx.getAdres());
            //dane strazaka
            stmt = connection.createStatement();
            // This inner join needs a row in both STRAZACY and STRAZACY_KONTAKT; without a contact
            // row, birth date and father's name stay empty.
            String sql1 = "SELECT *FROM STRAZACY, STRAZACY_KONTAKT WHERE STRAZACY.STRAZAK_ID="
                    + wniosekOOdznaczenieFx.getIdentyfikatorStrazaka() + ""
                    + " AND STRAZACY.STRAZAK_ID=STRAZACY_KONTAKT.STRAZAK_ID";
            rec3a = stmt.executeQuery(sql1);

            if (rec3a.next()) {
                tekstDataUrodzenia.setText(rec3a.getString("DATA_URODZENIA"));
                tekstImieOjca.setText(rec3a.getString("IMIEOJCA"));
            }
            ResultSet resultSet;
            stmt = connection.createStatement();
            // A separate query on STRAZACY alone, so the name still appears when the contact row
            // is missing.
            String sql2 = "select *FROM STRAZACY where STRAZAK_ID=" + wniosekOOdznaczenieFx.getIdentyfikatorStrazaka() + " ";
            resultSet = stmt.executeQuery(sql2);
            if (resultSet.next()) {
                String imie = resultSet.getString("IMIE");
                String nazwisko = resultSet.getString("NAZWISKO");
                StrazakFx strazakFx = new StrazakFx();
                strazakFx.setIdentyfikator(wniosekOOdznaczenieFx.getIdentyfikatorStrazaka());
                strazakFx.setImie(imie);
                strazakFx.setNazwisko(nazwisko);
                // The same text fills tekstStrazak, which printing later splits at the first
                // space, and the header label.
                tekstStrazak.setText(strazakFx.getImieINazwisko());
                labelNaglowek.setText(strazakFx.getImieINazwisko());
            }
            // Both award loaders append to the lists that were emptied at the start of this
            // method.
            pobierzOdznaczeniaZospRpDlaWybranegoStrazaka(wniosekOOdznaczenieFx.getIdentyfikatorStrazaka());
            pobierzOdznaczeniaPanstwoweDlaWybranegoStrazaka(wniosekOOdznaczenieFx.getIdentyfikatorStrazaka());

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                // The connection is closed on every path; a failure to close is only logged.
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    public void przekazIdentyfikator(int id) {
        // Replacing the model ensures no value from a previously shown request carries over into
        // the new load.
        wniosekOOdznaczenieFx = new WniosekOOdznaczenieFx();
        wniosekOOdznaczenieFx.setIdentyfikator(id);
        // This writes to the injected controls, so it must run after initialize.
        pobranieDanych();
    }

    private void wyczyscPola() {
        tekstAdres.setText("");
        tekstDataUrodzenia.setText("");
        tekstFunkcja.setText("");
        tekstImieOjca.setText("");
        tekstMiejscePracy.setText("");
        tekstStopien.setText("");
        tekstZawod.setText("");
        tekstAreaUzasadnienie.setText("");
        tekstDataWniosku.setText("");
        tekstStatus.setText("");
        tekstWnioskowaneOdznaczenie.setText("");
        // The award loaders append, so without these two clears a reload would show every award
        // twice.
        daneOdznaczeniaZospRp.clear();
        daneOdznaczeniaPanstwowe.clear();
    }

    void wydrukujWniosek(String format) {
        // The current clock supplies both the spoken date on the document and the time parts of
        // the output file name.
        Calendar cal = new GregorianCalendar();
        int godzina = cal.get(Calendar.HOUR_OF_DAY);
        int minuta = cal.get(Calendar.MINUTE);
        int sekunda = cal.get(Calendar.SECOND);
        // Calendar.MONTH is zero-based (0 to 11), which is why the month is shifted by one when
        // formatted as a number.
        int miesiac = cal.get(Calendar.MONTH);
        int rok = cal.get(Calendar.YEAR);
        int dzien = cal.get(Calendar.DAY_OF_MONTH);
        String Data = rok + "-" + (miesiac + 1) + "-" + dzien;
        String dataslowna = "";
        // The month index picks the Polish genitive month name; for example, index 2 with day 5
        // gives "5 marca " + rok + "r.". Exactly one of the twelve branches matches.
        if (miesiac == 0) {
            dataslowna = dzien + " stycznia " + rok + "r.";
        }
        if (miesiac == 1) {
            dataslowna = dzien + " lutego " + rok + "r.";
        }
        if (miesiac == 2) {
            dataslowna = dzien + " marca " + rok + "r.";
        }
        if (miesiac == 3) {
            dataslowna = dzien + " kwietnia " + rok + "r.";
        }
        if (miesiac == 4) {
            dataslowna = dzien + " maja " + rok + "r.";
        }
        if (miesiac == 5) {
            dataslowna = dzien + " czerwca " + rok + "r.";
        }
        if (miesiac == 6) {
            dataslowna = dzien + " lipca " + rok + "r.";
        }
        if (miesiac == 7) {
            dataslowna = dzien + " sierpnia " + rok + "r.";
        }
        if (miesiac == 8) {
            dataslowna = dzien + " września " + rok + "r.";
        }
        if (miesiac == 9) {
            dataslowna = dzien + " października " + rok + "r.";
        }
        if (miesiac == 10) {
            dataslowna = dzien + " listopada " + rok + "r.";
        }
        if (miesiac == 11) {
            dataslowna = dzien + " grudnia " + rok + "r.";
        }
        // Zero-pads the numeric date. Day 5 with index 2 becomes rok-03-05, and day 7 with index
        // 10 becomes rok-11-07. When both values are above 9, none of the three branches runs and
        // the unpadded form stays, for example rok-12-15.
        if (dzien <= 9 && miesiac <= 8) {
            Data = rok + "-0" + (miesiac + 1) + "-0" + dzien;
        }
        if (dzien <= 9 && miesiac > 8) {
            Data = rok + "-" + (miesiac + 1) + "-0" + dzien;
        }
        if (dzien > 9 && miesiac <= 8) {
            Data = rok + "-0" + (miesiac + 1) + "-" + dzien;
        }
        String odznaczeniaPanstwoweTekst = "";
        String odznaczeniaZospTekst = "";
        // Each award becomes a leading space, its name, a space, its grant date and the platform
        // line separator. An empty list leaves the text empty.
        for(StrazakOdznaczenieFx odznaczenie: daneOdznaczeniaZospRp){
            odznaczeniaZospTekst = odznaczeniaZospTekst + " "+odznaczenie.getNazwa()+" "+odznaczenie.getDataNadania()+""+System.lineSeparator();
        }
        for(StrazakOdznaczenieFx odznaczenie: daneOdznaczeniaPanstwowe){
            odznaczeniaPanstwoweTekst = odznaczeniaPanstwoweTekst + " "+odznaczenie.getNazwa()+" "+odznaczenie.getDataNadania()+""+System.lineSeparator();
        }
        // Values come from the displayed fields rather than the model, so the printout matches
        // what pobranieDanych put on screen.
        String wniosekDataUrodzenia = tekstDataUrodzenia.getText();
        String wniosekDataWniosku = tekstDataWniosku.getText();
        String wniosekImieOjca = tekstImieOjca.getText();
        String imieINazwisko = tekstStrazak.getText();
        log.debug("Imię i nazwisko: " + imieINazwisko);
        // The text is split at its first space. For "A B C", imie is "A" and nazwisko is " B C";
        // the surname keeps the leading space because the substring starts at the space index.
        String wniosekNazwisko = imieINazwisko.substring(imieINazwisko.indexOf(" "), imieINazwisko.length());
        log.debug("Nazwisko: " + wniosekNazwisko);
        String wniosekImie = imieINazwisko.substring(0, imieINazwisko.indexOf(" "));
        log.debug("Imię: " + wniosekImie);
        String wniosekObecnyStopien = tekstStopien.getText();
        String wniosekFunkcja = tekstFunkcja.getText();
        String wniosekAdresZamieszkania = tekstAdres.getText();
        String wniosekMiejscePracy = tekstMiejscePracy.getText();
        String wniosekZawod = tekstZawod.getText();
        String wniosekWnioskowaneOdznaczenie = tekstWnioskowaneOdznaczenie.getText();
        String wniosekUzasadnienie = tekstAreaUzasadnienie.getText();
        //Generowanie wniosku o odznaczenie ZOSP RP z szablonu docx
        try {
            InputStream in = null;
            // The template file is picked by the format string passed from the A4 or A5 handler.
            if(format.equals("A4")){
                in = new FileInputStream(new File(Stale.wzorOdznaczenieZospRpA4));
            }else if(format.equals("A5")){
                in = new FileInputStream(new File(Stale.wzorOdznaczenieZospRpA5));
            }
            // The docx template is loaded with the Velocity engine. Each context key below must
            // match a placeholder name in the template exactly, or that value does not appear in
            // the document.
            IXDocReport report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
            IContext context = report.createContext();
            context.put("imie", wniosekImie);
            context.put("nazwisko", wniosekNazwisko);
            context.put("odznaczenie", wniosekWnioskowaneOdznaczenie);
            context.put("g5hczx83z", wniosekImieOjca);
            context.put("funkcja", wniosekFunkcja);
             context.put("v71jcsf", wniosekDataUrodzenia);
            context.put("adres", wniosekAdresZamieszkania);
            context.put("t5sagfa", wniosekMiejscePracy);
            context.put("m6agcd3", wniosekZawod);
            context.put("o7wfns", odznaczeniaZospTekst);
            context.put("ib63adc", odznaczeniaPanstwoweTekst);
            context.put("uzasadnienie", wniosekUzasadnienie);
            // The date reaches the document already prefixed with ", dnia ".
            context.put("data", ", dnia "+dataslowna);
            // The path is relative to the working directory. Hour,
            // minute, second, month and day are not padded here, so prints of the same person get
            // distinct names only when made in different seconds.
            String sciezka = "ZarzadzanieOSP/Raporty/WnioskiOOdznaczenia/" + godzina + "-" + minuta + "-" + sekunda + "_" + rok + "-" + (miesiac + 1) + "-" + dzien + "_" + imieINazwisko + "_Wniosek.docx";
            // FileOutputStream throws FileNotFoundException, an IOException, if the report
            // directory does not exist; the catch below then logs it and no document is opened.
            OutputStream out = new FileOutputStream(new File(sciezka));
            report.process(context, out);
            // Only reached after report.process finished writing, so the opened file is complete.
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException e) {
            // Both template-loading and template-filling failures end here, are only logged and
            // give no feedback in the window.
            log.error(e);
        } catch (XDocReportException e) {
            log.error(e);
        }

    }
    
    /**
     * Loads the awards whose name matches a SLOWNIK_STRAZACY entry of kind ODZNACZENIA. An award
     * with no such dictionary entry appears in neither table, and a name listed twice under that
     * kind produces two rows.
     */
    private void pobierzOdznaczeniaZospRpDlaWybranegoStrazaka(int identyfikatorStrazaka) {
        ResultSet resultSet;
        Connection connection = null;
        try {
            // Opens its own connection, which the finally block closes, independent of the
            // caller's connection.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String zapytanieOdznaczenia = "SELECT *FROM STRAZACY_ODZNACZENIA, SLOWNIK_STRAZACY "
                    + "WHERE STRAZAK_ID=" + identyfikatorStrazaka + " AND STRAZACY_ODZNACZENIA.NAZWA "
                    + "=SLOWNIK_STRAZACY.NAZWA AND SLOWNIK_STRAZACY.RODZAJ = 'ODZNACZENIA'";
            resultSet = statement.executeQuery(zapytanieOdznaczenia);
            while (resultSet.next()) {
                StrazakOdznaczenieFx odznaczenie = new StrazakOdznaczenieFx();
                odznaczenie.setIdentyfikator(resultSet.getInt("ODZNACZENIE_ID"));
                odznaczenie.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                odznaczenie.setNazwa(resultSet.getString("NAZWA"));
                // DATA_NADANIA is stored as text and converted to LocalDate; the table column and
                // the printout both read this converted value.
                odznaczenie.setDataNadania(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_NADANIA")));
                odznaczenie.setNumerLegitymacji(resultSet.getString("NUMER_LEGITYMACJI"));
                odznaczenie.setUwagi(resultSet.getString("UWAGI"));
                daneOdznaczeniaZospRp.add(odznaczenie);
            }
            // The same list was already bound in konfigurujTabeleOdznaczeniaZospRp; binding it
            // again keeps the table on this list.
            tabelaOdznaczeniaZospRp.setItems(daneOdznaczeniaZospRp);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }
    
    /**
     * Same query and mapping as the ZOSP RP loader, except the dictionary kind is 'ODZNACZENIA
     * PAŃSTWOWE', so each award goes to at most one of the two lists.
     */
    private void pobierzOdznaczeniaPanstwoweDlaWybranegoStrazaka(int identyfikatorStrazaka) {
        ResultSet resultSet;
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String zapytanieOdznaczenia = "SELECT *FROM STRAZACY_ODZNACZENIA, SLOWNIK_STRAZACY "
                    + "WHERE STRAZAK_ID=" + identyfikatorStrazaka + " AND STRAZACY_ODZNACZENIA.NAZWA "
                    + "=SLOWNIK_STRAZACY.NAZWA AND SLOWNIK_STRAZACY.RODZAJ = 'ODZNACZENIA PAŃSTWOWE'";
            resultSet = statement.executeQuery(zapytanieOdznaczenia);
            while (resultSet.next()) {
                StrazakOdznaczenieFx odznaczenie = new StrazakOdznaczenieFx();
                odznaczenie.setIdentyfikator(resultSet.getInt("ODZNACZENIE_ID"));
                odznaczenie.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                odznaczenie.setNazwa(resultSet.getString("NAZWA"));
                odznaczenie.setDataNadania(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_NADANIA")));
                odznaczenie.setNumerLegitymacji(resultSet.getString("NUMER_LEGITYMACJI"));
                odznaczenie.setUwagi(resultSet.getString("UWAGI"));
                daneOdznaczeniaPanstwowe.add(odznaczenie);
            }
            // Rebinds the list that konfigurujTabeleOdznaczeniaPanstwowe already bound.
            tabelaOdznaczeniaPanstwowe.setItems(daneOdznaczeniaPanstwowe);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }
    
  private void konfigurujTabeleOdznaczeniaZospRp() {
        // PropertyValueFactory finds each value by property name on StrazakOdznaczenieFx, so these
        // strings must match the model's property names or the cells stay empty.
        kolumnaOdznaczeniaZospRpNazwa.setCellValueFactory(new PropertyValueFactory<StrazakOdznaczenieFx, String>("nazwa"));
        kolumnaOdznaczeniaZospRpDataNadania.setCellValueFactory(new PropertyValueFactory<StrazakOdznaczenieFx, String>("dataNadania"));
        kolumnaOdznaczeniaZospRpNumerLegity.setCellValueFactory(new PropertyValueFactory<StrazakOdznaczenieFx, String>("numerLegitymacji"));
        kolumnaOdznaczeniaZospRpUwagi.setCellValueFactory(new PropertyValueFactory<StrazakOdznaczenieFx, String>("uwagi"));
        tabelaOdznaczeniaZospRp.setItems(daneOdznaczeniaZospRp);
        // The placeholder is shown whenever the bound list is empty, including before any data is
        // loaded.
        tabelaOdznaczeniaZospRp.setPlaceholder(new Label("Strażak nie posiada odznaczeń ZOSP RP"));
    }

    private void konfigurujTabeleOdznaczeniaPanstwowe() {
        // Same property-name binding as the ZOSP RP table, applied to the state awards columns.
        kolumnaOdznaczeniaPanstwoweNazwa.setCellValueFactory(new PropertyValueFactory<StrazakOdznaczenieFx, String>("nazwa"));
        kolumnaOdznaczeniaPanstwoweDataNadania.setCellValueFactory(new PropertyValueFactory<StrazakOdznaczenieFx, String>("dataNadania"));
        kolumnaOdznaczeniaPanstwoweNumerLegity.setCellValueFactory(new PropertyValueFactory<StrazakOdznaczenieFx, String>("numerLegitymacji"));
        kolumnaOdznaczeniaPanstwoweUwagi.setCellValueFactory(new PropertyValueFactory<StrazakOdznaczenieFx, String>("uwagi"));
        tabelaOdznaczeniaPanstwowe.setItems(daneOdznaczeniaPanstwowe);
        // Shown while the state awards list is empty.
        tabelaOdznaczeniaPanstwowe.setPlaceholder(new Label("Strażak nie posiada odznaczeń państwowych"));
    }
    
    private void ustawStyle() {
        // The header stays blank until pobranieDanych finds the firefighter.
        labelNaglowek.setText("");
        konfigurujTabeleOdznaczeniaZospRp();
        konfigurujTabeleOdznaczeniaPanstwowe();
    }

    /**
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Sets up only the table bindings; no data is loaded until przekazIdentyfikator is called.
        ustawStyle();
    }

    
}
