/*
 * Shows one stored vehicle work card read-only and lets the user print it or open it for editing.
 * A caller first passes the list controller and the card's row id through przekazIdentyfikator,
 * which stores both and triggers pobierzDane. That method reads the KARTY_PRACY_POJAZDY row into
 * the shared model object, calls pobierzPojazd to read the vehicle's name and consumption norms
 * from POJAZDY, then fills the text fields. wydrukujRaport builds its document only from the texts
 * currently on screen, and przejdzDoEdycji hands the stored controller and id to a new edit
 * window.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Karty_Pracy;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.ToolBar;
import javafx.scene.image.Image;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorDocx.ProstyDokumentNazwaWartosc;
import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.StringUtils;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Karty_Pracy.KartaPracyPojazduFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class KartyPracyPojazdPodgladKontroler {
    private final static Logger log = Logger.getLogger(KartyPracyPojazdPodgladKontroler.class);


    //Obiekt modelu FX.
    private KartaPracyPojazduFx kartaPracyPojazduFx = new KartaPracyPojazduFx();

    /**
     * Set only by przekazIdentyfikator and passed unchanged to the edit window; until that call
     * the reference is null and the id is 0, so przejdzDoEdycji depends on przekazIdentyfikator
     * having run first.
     */
    private KartyPracyPojazdyKontroler kartyPracyPojazdyKontroler;
    private int identyfikatorPozycji;


    @FXML
    private BorderPane borderPanel;

    @FXML
    private ToolBar toolBarTop;

    @FXML
    private Label labelTytul;

    @FXML
    private ToolBar toolBarBottom;

    @FXML
    private Button przyciskRaport;

    @FXML
    private Button przyciskPrzejdzDoEdycji;

    @FXML
    private TextField tekstNazwaPojazdu;

    @FXML
    private TextField tekstDataRozpoczecia;

    @FXML
    private TextField tekstCzasRozpoczecia;

    @FXML
    private TextField tekstDataZakonczenia;

    @FXML
    private TextField tekstCzasZakonczenia;

    @FXML
    private TextField tekstStanLicznikaWyjazd;

    @FXML
    private TextField tekstStanLicznikaPowrot;

    @FXML
    private TextField tekstLiczbaKilometrow;

    @FXML
    private TextField tekstAdresZ;

    @FXML
    private TextField tekstAdresDo;

    @FXML
    private TextField tekstCel;

    @FXML
    private TextField tekstCzasPracy;

    @FXML
    private TextField tekstZuzytePaliwoJazdakilometry;

    @FXML
    private TextField tekstNormaNa100Km;

    @FXML
    private TextField tekstZuzytePaliwoJazda;

    @FXML
    private TextField tekstPaliwoPostojGodziny;

    @FXML
    private TextField tekstPaliwoPostojMinuty;

    @FXML
    private TextField tekstNorma1hPostoju;

    @FXML
    private TextField tekstZuzytePaliwoPostoj;

    @FXML
    private TextField tekstPaliwoAutopompaGodziny;

    @FXML
    private TextField tekstPaliwoAutopompaMinuty;

    @FXML
    private TextField tekstNorma1hPracyAutopompa;

    @FXML
    private TextField tekstZuzytePaliwoAutopompa;

    @FXML
    private TextField tekstPaliwoOgrzewanieGodziny;

    @FXML
    private TextField tekstPaliwoOgrzewanieMinuty;

    @FXML
    private TextField tekstNorma1HOgrzewanie;

    @FXML
    private TextField tekstZuzytePaliwoOgrzewanie;

    @FXML
    private TextField tekstZuzytePaliwoInne;

    @FXML
    private TextField tekstSumaZuzytegoPaliwa;

    @FXML
    private TextArea tekstOpis;

    /**
     * Loads the edit form, gives its controller the same list controller and row id, and shows it
     * in a new resizable window; nothing here closes this view, so both windows stay open.
     */
    @FXML
    void przejdzDoEdycji(ActionEvent event) {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass()
                    .getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Karty_Pracy/KartyPracyDodajEdytujWpisDlaPojazdu.fxml"));
            Scene scene = new Scene((Parent) fxmlLoader.load());

            // getController returns the instance created by load, so this call has to come after
            // the load above.
            KartyPracyPojazdDodajEdytujKontroler controller = fxmlLoader.getController();
            controller.przekazParametr(kartyPracyPojazdyKontroler, identyfikatorPozycji,"Edycja");

            Stage stage = new Stage();
            // If the edit-window stylesheet cannot be found, the error is logged and the whole
            // process exits with status -1 instead of opening an unstyled window.
            URL url = this.getClass().getResource(Stale.stylOkienEdycji);
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Edytuj pozycj\u0119");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.setResizable(true);
            stage.show();

        } catch (IOException e) {
            log.error(e);
        }
    }

    /**
     * Button handler that delegates to the public overload, so the report can also be printed
     * without an event.
     */
    @FXML
    void wydrukujRaport(ActionEvent event) {
        wydrukujRaport();
    }

    /**
     * Builds three parallel lists in which index i of each holds the label, value text and unit of
     * one report row, in printing order; a new row needs an add to all three lists, or every later
     * row pairs the wrong label and unit. Values come from the field texts, not from the model
     * object, so the report shows exactly what pobierzDane put on screen.
     */
    public void wydrukujRaport() {
        ArrayList<String> nazwyWartosci = new ArrayList<>();
        ArrayList<String> wartosci = new ArrayList<>();
        ArrayList<String> jednostki = new ArrayList<>();
        String tytul = "Karta pracy";

        //warto\u015bci
        wartosci.add(tekstNazwaPojazdu.getText());
        nazwyWartosci.add("Pojazd");
        jednostki.add("");

        // Date and time texts are joined by a single space into one value, e.g. a date text and
        // "08:15" become "<date> 08:15".
        wartosci.add(tekstDataRozpoczecia.getText() + " " + tekstCzasRozpoczecia.getText());
        nazwyWartosci.add("Rozpocz\u0119cie pracy");
        jednostki.add("");

        wartosci.add(tekstDataZakonczenia.getText() + " " + tekstCzasZakonczenia.getText());
        nazwyWartosci.add("Zako\u0144czenie pracy");
        jednostki.add("");

        wartosci.add(tekstCzasPracy.getText());
        nazwyWartosci.add("Czas pracy");
        jednostki.add("");

        wartosci.add(tekstStanLicznikaWyjazd.getText());
        nazwyWartosci.add("Stan licznika wyjazd");
        jednostki.add(" km");

        wartosci.add(tekstStanLicznikaPowrot.getText());
        nazwyWartosci.add("Stan licznika powr\u00f3t");
        jednostki.add(" km");

        wartosci.add(tekstLiczbaKilometrow.getText());
        nazwyWartosci.add("Liczba kilometr\u00f3w");
        jednostki.add(" km");

        wartosci.add(tekstAdresZ.getText());
        nazwyWartosci.add("Adres z");
        jednostki.add("");

        wartosci.add(tekstAdresDo.getText());
        nazwyWartosci.add("Adres do");
        jednostki.add("");

        wartosci.add(tekstCel.getText());
        nazwyWartosci.add("Cel");
        jednostki.add("");

        // Fuel rows are rendered as a formula string: with kilometres "120", norm "10.5" and fuel
        // "12.6" the value reads "120 x 10.5 = 12.6", followed by the unit " l"; nothing is
        // recalculated here, every part is existing field text.
        wartosci.add(tekstZuzytePaliwoJazdakilometry.getText() + " x " + tekstNormaNa100Km.getText() + " = " + tekstZuzytePaliwoJazda.getText());
        nazwyWartosci.add("Zu\u017cyte paliwo jazda");
        jednostki.add(" l");

        // Time-based rows put hours and minutes around a colon: hours "1", minutes "30", norm
        // "2.0" and fuel "3.0" give "1:30 x 2.0 = 3.0".
        wartosci.add(tekstPaliwoPostojGodziny.getText() + ":" + tekstPaliwoPostojMinuty.getText() + " x " +  tekstNorma1hPostoju.getText() + " = " + tekstZuzytePaliwoPostoj.getText());
        nazwyWartosci.add("Zu\u017cyte paliwo post\u00f3j");
        jednostki.add(" l");

        wartosci.add(tekstPaliwoAutopompaGodziny.getText() + ":" + tekstPaliwoAutopompaMinuty.getText() + " x " +  tekstNorma1hPracyAutopompa.getText() + " = " + tekstZuzytePaliwoAutopompa.getText());
        nazwyWartosci.add("Zu\u017cyte paliwo autopompa");
        jednostki.add(" l");

        wartosci.add(tekstPaliwoOgrzewanieGodziny.getText() + ":" + tekstPaliwoOgrzewanieMinuty.getText() + " x " + tekstNorma1HOgrzewanie.getText() + " = " + tekstZuzytePaliwoOgrzewanie.getText());
        nazwyWartosci.add("Zu\u017cyte paliwo ogrzewanie");
        jednostki.add(" l");

        wartosci.add(tekstZuzytePaliwoInne.getText());
        nazwyWartosci.add("Zu\u017cyte paliwo inne");
        jednostki.add(" l");

        wartosci.add(tekstSumaZuzytegoPaliwa.getText());
        nazwyWartosci.add("Suma zu\u017cytego paliwa");
        jednostki.add(" l");

        wartosci.add(tekstOpis.getText());
        nazwyWartosci.add("Opis");
        jednostki.add("");

        ProstyDokumentNazwaWartosc prostyDokumentNazwaWartosc = new ProstyDokumentNazwaWartosc(tytul, nazwyWartosci, wartosci, jednostki);

        //sciezka i nazwa pliku
        prostyDokumentNazwaWartosc.setSciezka(Stale.lokalizacjaFolderRaporty, "kartaPracy.docx");

        //bez informacji o procentach warto\u015bci
        prostyDokumentNazwaWartosc.setInformacjaOProcentachWartosci(false);

        //wy\u015bwietl dokument
        prostyDokumentNazwaWartosc.wydrukuj();
    }

    //Zapami\u0119taj kontroler i identyfikator pozycji, a nast\u0119pnie pobierz dane z bazy.
    public void przekazIdentyfikator(KartyPracyPojazdyKontroler kartyPracyPojazdyKontroler, int identyfikatorPozycji) {
        // Both values are stored before loading, because pobierzDane reads identyfikatorPozycji
        // and przejdzDoEdycji later reuses both.
        this.kartyPracyPojazdyKontroler = kartyPracyPojazdyKontroler;
        this.identyfikatorPozycji = identyfikatorPozycji;
        pobierzDane();
    }


    /**
     * Opens its own connection, reads the card row by WIERSZ_ID, then fills the view. The model
     * object is the one field created with this controller, so a repeat call overwrites it with
     * fresh values. This connection stays open while pobierzPojazd opens a second one.
     */
    public void pobierzDane() {
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String sql = "SELECT *FROM KARTY_PRACY_POJAZDY WHERE WIERSZ_ID=" + identyfikatorPozycji;
            ResultSet resultSet = statement.executeQuery(sql);
            // Only the first matching row is read; with no match the model keeps whatever it
            // already held and the filling below still runs.
            if (resultSet.next()) {
                // POJAZD_ID links the card to the vehicle that pobierzPojazd queries below.
                kartaPracyPojazduFx.setIdentyfikatorPojazdu(resultSet.getInt("POJAZD_ID"));
                // Both timestamps are converted from the column's string form by
                // KonwerterDatyICzasu; the substrings taken further down depend on the text form
                // of the result.
                kartaPracyPojazduFx.setCzasRozpoczeciePracy(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIE_PRACY")));
                kartaPracyPojazduFx.setCzasZakonczeniePracy(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIE_PRACY")));
                kartaPracyPojazduFx.setCzasPracy(resultSet.getString("CZAS_PRACY"));
                kartaPracyPojazduFx.setStanLicznikaWyjazd(resultSet.getInt("STAN_LICZNIKA_WYJAZD"));
                kartaPracyPojazduFx.setStanLicznikaPowrot(resultSet.getInt("STAN_LICZNIKA_POWROT"));
                kartaPracyPojazduFx.setLiczbaKilometrow(resultSet.getInt("LICZBA_KILOMETROW"));
                kartaPracyPojazduFx.setAdresZ(resultSet.getString("ADRES_Z"));
                kartaPracyPojazduFx.setAdresDo(resultSet.getString("ADRES_DO"));
                kartaPracyPojazduFx.setCel(resultSet.getString("CEL"));
                kartaPracyPojazduFx.setZuzytePaliwoJazda(resultSet.getDouble("ZUZYTE_PALIWO_JAZDA"));
                kartaPracyPojazduFx.setZuzytePaliwoPostoj(resultSet.getDouble("ZUZYTE_PALIWO_POSTOJ"));
                kartaPracyPojazduFx.setZuzytePaliwoAutompompa(resultSet.getDouble("ZUZYTE_PALIWO_AUTOPOMPA"));
                kartaPracyPojazduFx.setZuzytePaliwoOgrzewanie(resultSet.getDouble("ZUZYTE_PALIWO_OGRZEWANIE"));
                kartaPracyPojazduFx.setZuzytePaliwoInne(resultSet.getDouble("ZUZYTE_PALIWO_INNE"));
                kartaPracyPojazduFx.setZuzytePaliwoSuma(resultSet.getDouble("ZUZYTE_PALIWO_SUMA"));
                // The three duration columns are stored as single strings and are split into hour
                // and minute fields further down.
                kartaPracyPojazduFx.setCzasPracyPostoj(resultSet.getString("CZAS_PRACY_POSTOJ"));
                kartaPracyPojazduFx.setCzasPracyAutopompa(resultSet.getString("CZAS_PRACY_AUTOPOMPA"));
                kartaPracyPojazduFx.setCzasPracyOgrzewanie(resultSet.getString("CZAS_PRACY_OGRZEWANIE"));
                kartaPracyPojazduFx.setOpis(resultSet.getString("OPIS"));
            }

            //Wywo\u0142aj metod\u0119 pobieraj\u0105c\u0105 pojazd o podanym identyfikatorze (wraz ze wsp\u00f3\u0142czynnikami, kt\u00f3rych nie ma w powy\u017cszym obiekcie modelu).
            pobierzPojazd(kartaPracyPojazduFx.getIdentyfikatorPojazdu());

            //Przyznaj pobrane dane polom widoku.
            tekstDataRozpoczecia.setText(kartaPracyPojazduFx.getCzasRozpoczeciePracy().toString().substring(0, 10));
            tekstCzasRozpoczecia.setText(kartaPracyPojazduFx.getCzasRozpoczeciePracy().toString().substring(11, 16));

            tekstDataZakonczenia.setText(kartaPracyPojazduFx.getCzasZakonczeniePracy().toString().substring(0, 10));
            tekstCzasZakonczenia.setText(kartaPracyPojazduFx.getCzasZakonczeniePracy().toString().substring(11, 16));

            tekstCzasPracy.setText(kartaPracyPojazduFx.getCzasPracy());
            tekstStanLicznikaWyjazd.setText(Integer.toString(kartaPracyPojazduFx.getStanLicznikaWyjazd()));
            tekstStanLicznikaPowrot.setText(Integer.toString(kartaPracyPojazduFx.getStanLicznikaPowrot()));
            tekstLiczbaKilometrow.setText(Integer.toString(kartaPracyPojazduFx.getLiczbaKilometrow()));
            // The kilometre count fills both the distance field and the kilometre factor of the
            // driving-fuel formula, so the two always show the same number.
            tekstZuzytePaliwoJazdakilometry.setText(Integer.toString(kartaPracyPojazduFx.getLiczbaKilometrow()));
            tekstAdresZ.setText(kartaPracyPojazduFx.getAdresZ());
            tekstAdresDo.setText(kartaPracyPojazduFx.getAdresDo());
            tekstCel.setText(kartaPracyPojazduFx.getCel());
            // Doubles are shown with Double.toString, so whole values keep a trailing ".0", e.g.
            // 12 becomes "12.0".
            tekstZuzytePaliwoJazda.setText(Double.toString(kartaPracyPojazduFx.getZuzytePaliwoJazda()));

            tekstZuzytePaliwoPostoj.setText(Double.toString(kartaPracyPojazduFx.getZuzytePaliwoPostoj()));
            tekstZuzytePaliwoAutopompa.setText(Double.toString(kartaPracyPojazduFx.getZuzytePaliwoAutompompa()));
            tekstZuzytePaliwoOgrzewanie.setText(Double.toString(kartaPracyPojazduFx.getZuzytePaliwoOgrzewanie()));
            tekstZuzytePaliwoInne.setText(Double.toString(kartaPracyPojazduFx.getZuzytePaliwoInne()));
            // The total is the stored ZUZYTE_PALIWO_SUMA value, not a sum of the fuel fields
            // above.
            tekstSumaZuzytegoPaliwa.setText(Double.toString(kartaPracyPojazduFx.getZuzytePaliwoSuma()));

            //czas pracy postoj
            tekstPaliwoPostojGodziny.setText(StringUtils.getGGFromGGMM(kartaPracyPojazduFx.getCzasPracyPostoj()));
            tekstPaliwoPostojMinuty.setText(StringUtils.getMMFromGGMM(kartaPracyPojazduFx.getCzasPracyPostoj()));
            //czas pracy autopompa
            tekstPaliwoAutopompaGodziny.setText(StringUtils.getGGFromGGMM(kartaPracyPojazduFx.getCzasPracyAutopompa()));
            tekstPaliwoAutopompaMinuty.setText(StringUtils.getMMFromGGMM(kartaPracyPojazduFx.getCzasPracyAutopompa()));
            //czas pracy ogrzewanie
            tekstPaliwoOgrzewanieGodziny.setText(StringUtils.getGGFromGGMM(kartaPracyPojazduFx.getCzasPracyOgrzewanie()));
            tekstPaliwoOgrzewanieMinuty.setText(StringUtils.getMMFromGGMM(kartaPracyPojazduFx.getCzasPracyOgrzewanie()));

            tekstOpis.setText(kartaPracyPojazduFx.getOpis());
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Closing in finally releases the connection whether the read succeeded or threw; a
            // failing close is logged too.
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException s) {
                    log.error(s);
                }
            }
        }
    }

    //Pobierz z bazy pojazd o podanym identyfikatorze.
    private void pobierzPojazd(int identyfikator) {
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // DISTINCT applies to the whole selected column list, so it removes only rows that are
            // identical in every column; rows for this id that differ in any norm stay separate.
            String slownikPojazdy =
                    "SELECT DISTINCT NAZWA, POJAZD_ID, ZUZYCIE_NA_100KM, ZUZYCIE_NA_1H_POSTOJ, ZUZYCIE_NA_1H_OGRZEWANIE, ZUZYCIE_NA_1H_AUTOPOMPA, ZUZYCIE_NA_ROZRUCH FROM POJAZDY WHERE POJAZD_ID=" + identyfikator + "";
            ResultSet resultSet = statement.executeQuery(slownikPojazdy);

            // Every returned row rewrites the same fields, so with several rows the last one
            // decides what is shown; with none, the name, heading and norm fields keep their
            // previous text.
            while (resultSet.next()) {
                PojazdFx pojazdFx = new PojazdFx();
                pojazdFx.setIdentyfikator(resultSet.getInt("POJAZD_ID"));
                pojazdFx.setNazwa(resultSet.getString("NAZWA"));
                pojazdFx.setZuzycieNa100Km(resultSet.getDouble("ZUZYCIE_NA_100KM"));
                pojazdFx.setZuzycieNa1HPostoju(resultSet.getDouble("ZUZYCIE_NA_1H_POSTOJ"));
                pojazdFx.setZuzycieNa1HPracyAutopompy(resultSet.getDouble("ZUZYCIE_NA_1H_AUTOPOMPA"));
                pojazdFx.setZuzycieNa1HOgrzewania(resultSet.getDouble("ZUZYCIE_NA_1H_OGRZEWANIE"));
                pojazdFx.setZuzycieNaRozruch(resultSet.getDouble("ZUZYCIE_NA_ROZRUCH"));

                tekstNazwaPojazdu.setText(pojazdFx.getNazwa());
                // The heading label shows the vehicle name too, so both change only when a vehicle
                // row is found.
                labelTytul.setText(pojazdFx.getNazwa());
                tekstNormaNa100Km.setText(Double.toString(pojazdFx.getZuzycieNa100Km()));
                tekstNorma1hPostoju.setText(Double.toString(pojazdFx.getZuzycieNa1HPostoju()));
                tekstNorma1hPracyAutopompa.setText(Double.toString(pojazdFx.getZuzycieNa1HPracyAutopompy()));
                tekstNorma1HOgrzewanie.setText(Double.toString(pojazdFx.getZuzycieNa1HOgrzewania()));

            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException s) {
                    log.error(s);
                }
            }
        }
    }
}
