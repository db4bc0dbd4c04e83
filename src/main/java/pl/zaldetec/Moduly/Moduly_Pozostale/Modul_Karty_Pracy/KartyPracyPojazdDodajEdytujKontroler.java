/*
 * Drives a JavaFX form that adds or edits one vehicle work-card row in the Derby table
 * KARTY_PRACY_POJAZDY. FXML loading calls initialize, which fills the vehicle combo with
 * non-archived vehicles, installs the input filters and sets both dates to today. The caller must
 * then call przekazParametr or przekazParametrIDaneSugerowane to set the parent list controller,
 * the row id and the mode; pre-filling and saving depend on these. While the user types, key
 * handlers derive work time, distance, fuel used per category (driving, idle, pump, heating) and
 * the total. Those results are written into text fields, and later steps read the same fields
 * back. zatwierdz then validates the fields, copies them into the shared KartaPracyPojazduFx and
 * runs its insert or update query before asking the parent to reload.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Karty_Pracy;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.ToolBar;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.BorderPane;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Inne_Funkcje.Utils.StringUtils;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_JednostkaOSP.JednostkaOSPFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Karty_Pracy.KartaPracyPojazduFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_KartyPracy.PracaPojazduSugerowaneFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Holds no state besides the fields below, so each opened form needs its own instance, wired
 * through FXML and one of the przekazParametr methods.
 */
public class KartyPracyPojazdDodajEdytujKontroler implements Initializable {

    private static final Logger log = Logger.getLogger(KartyPracyPojazdDodajEdytujKontroler.class);
    /**
     * Record model whose getInsertQuery or getUpdateQuery produces the SQL. In add mode the same
     * instance is overwritten on each save and gets no row id. edytujPozycje replaces it with a
     * fresh instance that carries identyfikatorPozycji. pobierzDane fills it from the database
     * before copying it into the fields.
     */
    private KartaPracyPojazduFx kartaPracyPojazduFx = new KartaPracyPojazduFx();
    /**
     * Parent list controller, set only by the przekazParametr methods. After a successful insert
     * or update its pobierzIWyswietlDane is called, so it must be set before zatwierdz can run;
     * otherwise that call throws after the SQL has already run, and the error is only logged.
     */
    private KartyPracyPojazdyKontroler kartyPracyPojazdyKontroler;
    /**
     * zatwierdz updates only on the exact value "Edycja" and inserts for any other value, the
     * empty default included. przekazParametr loads extra data only for "Edycja" or "Dodawanie".
     */
    private String rodzajAkcji = ""; //jedynie okresla czy kontroler dziala w trybie dodawania czy edycji.
    /**
     * WIERSZ_ID of the row shown in edit mode. It is used in the SELECT of pobierzDane and set as
     * the identifier of the model before the update.
     */
    private int identyfikatorPozycji;
    /**
     * Fire-unit data loaded on demand by pobierzAdresZLokalizacjiJednostkiOSP; its address is the
     * default for the start-address field.
     */
    private JednostkaOSPFx jednostkaOSPFx = new JednostkaOSPFx();

    @FXML
    private BorderPane borderPanel;

    @FXML
    private ToolBar toolBarTop;

    @FXML
    private Label labelTytul;

    @FXML
    private ToolBar toolBarBottom;

    @FXML
    private Button przyciskZatwierdz;

    /**
     * Lists vehicles loaded by pobierzOpcjePojazdy. Its value supplies the vehicle id and name for
     * saving and for the last-odometer query.
     */
    @FXML
    private ComboBox<PojazdFx> wyborPojazd;

    @FXML
    private DatePicker dataRozpoczecia;

    @FXML
    private TextField tekstRozpoczecieGodziny;

    @FXML
    private TextField tekstRozpoczecieMinuty;

    @FXML
    private DatePicker dataZakonczenia;

    @FXML
    private TextField tekstZakonczeniaGodziny;

    @FXML
    private TextField tekstZakonczeniaMinuty;

    /**
     * Filled only by odejmowanieCzasu through Metody.odejmowanieCzasow, or from the stored row in
     * edit mode. Its text is saved as the work time, with "00:00" used when it reads null.
     */
    @FXML
    private TextField tekstCzasPracy;

    @FXML
    private Button przyciskZmienCzasPracy;

    @FXML
    private TextField tekstStanLicznikaWyjazd;

    @FXML
    private TextField tekstStanLicznikaPowrot;

    /**
     * Receives the computed distance as an integer string. It is required on save, where
     * Integer.parseInt reads it.
     */
    @FXML
    private TextField tekstLiczbaKilometrow;

    @FXML
    private TextField tekstAdresZ;

    @FXML
    private TextField tekstAdresDo;

    @FXML
    private TextField tekstCel;

    /**
     * Distance used for the driving-fuel formula. It is kept apart from tekstLiczbaKilometrow but
     * receives the same computed value whenever the odometer fields change.
     */
    @FXML
    private TextField tekstZuzytePaliwoJazdakilometry;

    /**
     * Fuel norm per 100 km. It is copied from the selected vehicle via Double.toString, so a
     * stored 30 appears as "30.0".
     */
    @FXML
    private TextField tekstNormaNa100Km;

    @FXML
    private TextField tekstZuzytePaliwoJazda;

    /**
     * Only fuel field the user types directly; its filter allows digits and dots. The total stays
     * 0.00 until this field holds a value.
     */
    @FXML
    private TextField tekstZuzytePaliwoInne;

    /**
     * Written only by wyliczSumeZuzycia, or from the stored row in edit mode. It is required on
     * save.
     */
    @FXML
    private TextField tekstSumaZuzytegoPaliwa;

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
    private TextArea tekstOpis;

    /**
     * Key handler for the start-hour field. It pads one digit to two on TAB, moves focus to
     * minutes once two characters are in, steers the caret forward, and then recomputes the work
     * time.
     */
    @FXML
    void wpisujeGodzinyRozpoczecie(KeyEvent event) {

        // Set false when the caret was just moved from 0 to 1. This keeps the next check from
        // pushing it on to 2 in the same event.
        boolean flaga = true;
        KeyCode key = event.getCode();
        // Pads a single digit before focus leaves, e.g. "7" becomes "07". The saved timestamp and
        // the two-character slices in pobierzDane expect two-digit hours.
        if(tekstRozpoczecieGodziny.getText().length() == 1 && key == KeyCode.TAB){
            String tekst = tekstRozpoczecieGodziny.getText();
            tekst = "0"+tekst;
            tekstRozpoczecieGodziny.setText(tekst);
        }
        // Caret at 2 means both allowed characters are present; the limit comes from
        // dodajLimitZnakow in ustawWygladIStyl, so focus jumps to minutes.
        if (tekstRozpoczecieGodziny.getCaretPosition()==2) {
            tekstRozpoczecieMinuty.requestFocus();
        }

        // Keys other than the two parenthesis codes push a caret at the start forward by one
        // position.
        if (tekstRozpoczecieGodziny.getCaretPosition()==0 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS) {
            tekstRozpoczecieGodziny.positionCaret(1);
            flaga = false;
        }
        // With flaga still true, a caret at 1 goes to the end of the field. After a move from 0,
        // it stays at 1 until the next key event.
        if (tekstRozpoczecieGodziny.getCaretPosition()==1 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS && flaga==true) {
            tekstRozpoczecieGodziny.positionCaret(2);
        }
        // Runs on every key, so the work-time field follows partial input as well.
        odejmowanieCzasu();
    }

    /**
     * Same padding, focus and caret handling as the start-hour handler, applied to the end hour.
     * It also recomputes the work time, because it depends on both ends.
     */
    @FXML
    void wpisujeGodzinyZakonczenia(KeyEvent event) {

        boolean flaga = true;
        KeyCode key = event.getCode();
        if(tekstZakonczeniaGodziny.getText().length() == 1 && key == KeyCode.TAB){
            String tekst = tekstZakonczeniaGodziny.getText();
            tekst = "0"+tekst;
            tekstZakonczeniaGodziny.setText(tekst);
        }
        if (tekstZakonczeniaGodziny.getCaretPosition()==2) {
            tekstZakonczeniaMinuty.requestFocus();
        }

        if (tekstZakonczeniaGodziny.getCaretPosition()==0 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS) {
            tekstZakonczeniaGodziny.positionCaret(1);
            flaga = false;
        }
        if (tekstZakonczeniaGodziny.getCaretPosition()==1 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS && flaga == true) {
            tekstZakonczeniaGodziny.positionCaret(2);
        }
        odejmowanieCzasu();
    }

    /**
     * Same hour-field handling for pump working time. It then recomputes pump fuel and the total
     * instead of the work time.
     */
    @FXML
    void wpisujeGodzinyRozpoczeciePaliwoAutopompa(KeyEvent event) {

        boolean flaga = true;
        KeyCode key = event.getCode();
        if(tekstPaliwoAutopompaGodziny.getText().length() == 1 && key == KeyCode.TAB){
            String tekst = tekstPaliwoAutopompaGodziny.getText();
            tekst = "0"+tekst;
            tekstPaliwoAutopompaGodziny.setText(tekst);
        }
        if (tekstPaliwoAutopompaGodziny.getCaretPosition()==2) {
            tekstPaliwoAutopompaMinuty.requestFocus();
        }

        if (tekstPaliwoAutopompaGodziny.getCaretPosition()==0 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS) {
            tekstPaliwoAutopompaGodziny.positionCaret(1);
            flaga = false;
        }
        if (tekstPaliwoAutopompaGodziny.getCaretPosition()==1) {
            if(key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS && flaga == true){
                tekstPaliwoAutopompaGodziny.positionCaret(2);
            }
        }
        // Category fuel is recomputed first because wyliczSumeZuzycia reads the category result
        // back from tekstZuzytePaliwoAutopompa; reversing these calls would add the stale value.
        wyliczZuzyciePaliwaZaPraceAutopompy();
        wyliczSumeZuzycia();
    }

    /**
     * Hour-field handling for heating time, followed by heating fuel and then the total, in the
     * same order as the pump handler.
     */
    @FXML
    void wpisujeGodzinyRozpoczeciePaliwoOgrzewania(KeyEvent event) {

        boolean flaga = true;
        KeyCode key = event.getCode();
        if(tekstPaliwoOgrzewanieGodziny.getText().length() == 1 && key == KeyCode.TAB){
            String tekst = tekstPaliwoOgrzewanieGodziny.getText();
            tekst = "0"+tekst;
            tekstPaliwoOgrzewanieGodziny.setText(tekst);
        }
        if (tekstPaliwoOgrzewanieGodziny.getCaretPosition()==2) {
            tekstPaliwoOgrzewanieMinuty.requestFocus();
        }

        if (tekstPaliwoOgrzewanieGodziny.getCaretPosition()==0 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS) {
            tekstPaliwoOgrzewanieGodziny.positionCaret(1);
            flaga = false;
        }
        if (tekstPaliwoOgrzewanieGodziny.getCaretPosition()==1) {
            if(key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS && flaga == true){
                tekstPaliwoOgrzewanieGodziny.positionCaret(2);
            }
        }
        wyliczZuzyciePaliwaZaPraceOgrzewania();
        wyliczSumeZuzycia();
    }

    /**
     * Hour-field handling for idle time, followed by idle fuel and then the total.
     */
    @FXML
    void wpisujeGodzinyRozpoczeciePaliwoPostoj(KeyEvent event) {

        boolean flaga = true;
        KeyCode key = event.getCode();
        if(tekstPaliwoPostojGodziny.getText().length() == 1 && key == KeyCode.TAB){
            String tekst = tekstPaliwoPostojGodziny.getText();
            tekst = "0"+tekst;
            tekstPaliwoPostojGodziny.setText(tekst);
        }
        if (tekstPaliwoPostojGodziny.getCaretPosition()==2) {
            tekstPaliwoPostojMinuty.requestFocus();
        }

        if (tekstPaliwoPostojGodziny.getCaretPosition()==0 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS) {
            tekstPaliwoPostojGodziny.positionCaret(1);
            flaga = false;
        }
        if (tekstPaliwoPostojGodziny.getCaretPosition()==1) {
            if(key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS && flaga == true){
                tekstPaliwoPostojGodziny.positionCaret(2);
            }
        }
        wyliczZuzyciePaliwaZaPostoj();
        wyliczSumeZuzycia();
    }

    /**
     * Recomputes the work time without any caret handling, for the fields wired to it in FXML.
     */
    @FXML
    void wyliczCzasPracy(KeyEvent event) {
        odejmowanieCzasu();
    }

    /**
     * Pump fuel first, then the total, for the same read-back reason as in the hour handlers.
     */
    @FXML
    void wyliczZuzyciePaliwaAutopompa(KeyEvent event) {
        wyliczZuzyciePaliwaZaPraceAutopompy();
        wyliczSumeZuzycia();
    }

    /**
     * Driving fuel reads tekstZuzytePaliwoJazdakilometry and the 100 km norm, then the total is
     * refreshed from the updated field.
     */
    @FXML
    void wyliczZuzyciePaliwaJazda(KeyEvent event) {
        wyliczZuzyciePaliwaZaJazde();
        wyliczSumeZuzycia();
    }

    /**
     * Heating fuel then total; the total reads the heating result field after it has been
     * rewritten.
     */
    @FXML
    void wyliczZuzyciePaliwaOgrzewania(KeyEvent event) {
        wyliczZuzyciePaliwaZaPraceOgrzewania();
        wyliczSumeZuzycia();
    }

    /**
     * Idle fuel then total, in the same order as the other category handlers.
     */
    @FXML
    void wyliczZuzyciePaliwaPostoj(KeyEvent event) {
        wyliczZuzyciePaliwaZaPostoj();
        wyliczSumeZuzycia();
    }

    /**
     * Only the total needs refreshing here, since no category result depends on the field that
     * fires it.
     */
    @FXML
    void wyliczSumeZuzycia(KeyEvent event) {
        wyliczSumeZuzycia();
    }

    /**
     * Chooses the save path by mode. Both paths validate the fields and show an error alert
     * instead of saving when a required field is empty.
     */
    @FXML
    void zatwierdz(ActionEvent event) {

        if (rodzajAkcji.equals("Edycja")){
            edytujPozycje();
        } else{
            dodajPozycje();
        }
    }

    /**
     * Date changes recompute nothing here; the work time is refreshed only by key events in the
     * time fields.
     */
    @FXML
    void zmienionoDate(ActionEvent event) { }

    /**
     * Odometer key handler. It writes the difference into both distance fields, then refreshes
     * driving fuel and the total, e.g. 12000 out and 12085 back gives "85" in both fields.
     */
    @FXML
    void wpisujeStanLicznika(KeyEvent event) {
        // wyliczPrzebyteKilometry runs twice, once per field; both calls read the same odometer
        // texts, so both fields get the same value.
        tekstLiczbaKilometrow.setText((wyliczPrzebyteKilometry()));
        tekstZuzytePaliwoJazdakilometry.setText((wyliczPrzebyteKilometry()));
        wyliczZuzyciePaliwaZaJazde();
        wyliczSumeZuzycia();
    }

    /**
     * Applies a newly chosen vehicle. It copies the vehicle's four norms into the norm fields and
     * sets the title. It pre-fills the departure odometer and recomputes every category and the
     * total, so the whole fuel section matches the new norms.
     */
    @FXML
    void wybranoPojazd(ActionEvent event) {
        PojazdFx pojazdFx = wyborPojazd.getValue() ;
        // Norms go into the fields before the calculations below because each calculator parses
        // its norm from these fields, not from the vehicle object.
        tekstNormaNa100Km.setText(Double.toString(pojazdFx.getZuzycieNa100Km()));
        tekstNorma1hPostoju.setText(Double.toString(pojazdFx.getZuzycieNa1HPostoju()));
        tekstNorma1hPracyAutopompa.setText(Double.toString(pojazdFx.getZuzycieNa1HPracyAutopompy()));
        tekstNorma1HOgrzewanie.setText(Double.toString(pojazdFx.getZuzycieNa1HOgrzewania()));
        labelTytul.setText(pojazdFx.getNazwa());
        // Overwrites whatever departure reading was typed with the newest stored return reading
        // for this vehicle. The distance fields are not recomputed here.
        pobierzStanLicznikaWyjazdNaPodstawieOstatniegoWpisu();
        wyliczZuzyciePaliwaZaJazde();
        wyliczZuzyciePaliwaZaPostoj();
        wyliczZuzyciePaliwaZaPraceAutopompy();
        wyliczZuzyciePaliwaZaPraceOgrzewania();
        wyliczSumeZuzycia();
    }

    /**
     * Takes the return odometer from the newest card of the selected vehicle and places it in the
     * departure field. Rows are ordered by end time, latest first, and only the first is read.
     * With no rows the field is cleared; on an exception it is left unchanged and the error is
     * logged.
     */
    private void pobierzStanLicznikaWyjazdNaPodstawieOstatniegoWpisu() {
        String sql = "SELECT STAN_LICZNIKA_POWROT FROM KARTY_PRACY_POJAZDY WHERE POJAZD_ID="+wyborPojazd.getValue().getIdentyfikator()+" ORDER BY CZAS_ZAKONCZENIE_PRACY DESC";
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql);
            if (resultSet.next()) {
                tekstStanLicznikaWyjazd.setText(resultSet.getString("STAN_LICZNIKA_POWROT"));
            }else{
                tekstStanLicznikaWyjazd.setText("");
            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Passes both dates and the four hour/minute fields to Metody.odejmowanieCzasow and shows its
     * string result as the work time. It is public, so the result is only as current as the last
     * call.
     */
    public void odejmowanieCzasu(){
        String wynik = Metody.odejmowanieCzasow(dataRozpoczecia, dataZakonczenia, tekstRozpoczecieGodziny, tekstRozpoczecieMinuty, tekstZakonczeniaGodziny, tekstZakonczeniaMinuty);
        tekstCzasPracy.setText(wynik);
    }

    /**
     * Distance as return minus departure, formatted as an integer string. An empty reading counts
     * as 0, so departure 12000 with an empty return gives "-12000". An empty departure with return
     * 500 gives "500". Text outside the int range makes Integer.parseInt throw.
     */
    private String wyliczPrzebyteKilometry(){
        int stanLicznikaWyjazd = 0;
        int stanLicznikaPowrot = 0;
        int przebyteKilometry = 0;

        if (tekstStanLicznikaWyjazd.getText() != null && !tekstStanLicznikaWyjazd.getText().equals("")){
            stanLicznikaWyjazd = Integer.parseInt(tekstStanLicznikaWyjazd.getText());
        }
        if (tekstStanLicznikaPowrot.getText() != null && !tekstStanLicznikaPowrot.getText().equals("")){
            stanLicznikaPowrot = Integer.parseInt(tekstStanLicznikaPowrot.getText());
        }

        if(tekstStanLicznikaWyjazd.getText() != null && tekstStanLicznikaPowrot.getText() != null){
            przebyteKilometry = stanLicznikaPowrot - stanLicznikaWyjazd;
        }
        return Integer.toString(przebyteKilometry);
    }

    /**
     * Pump fuel is hours × norm + (minutes / 60, rounded to two decimals HALF_UP) × norm, scaled
     * to two decimals. For example, 1 h 30 min at norm 12.5 gives 12.5 + 0.50 × 12.5 = 18.75.
     * Because the minute fraction is rounded first, 20 min at norm 12 gives 0.33 × 12 = 3.96, not
     * 4.00. The result is written into tekstZuzytePaliwoAutopompa and also returned.
     */
    private BigDecimal wyliczZuzyciePaliwaZaPraceAutopompy(){

        BigDecimal liczbaGodzin = new BigDecimal(0) ;
        BigDecimal liczbaMinut = new BigDecimal(0) ;
        BigDecimal normaZuzycia = new BigDecimal(0) ;
        BigDecimal zuzyciePaliwa = new BigDecimal(0);

        if (tekstPaliwoAutopompaGodziny.getText() != null && !tekstPaliwoAutopompaGodziny.getText().equals("")){
            liczbaGodzin = BigDecimal.valueOf(Integer.parseInt(tekstPaliwoAutopompaGodziny.getText())) ;
        }
        if (tekstPaliwoAutopompaMinuty.getText() != null && !tekstPaliwoAutopompaMinuty.getText().equals("")){
            liczbaMinut = BigDecimal.valueOf(Integer.parseInt(tekstPaliwoAutopompaMinuty.getText())) ;
        }
        if (tekstNorma1hPracyAutopompa.getText() != null && !tekstNorma1hPracyAutopompa.getText().equals("")){
            normaZuzycia = BigDecimal.valueOf(Double.parseDouble(tekstNorma1hPracyAutopompa.getText())) ;
        }
        // The formula runs only when hours or minutes are present and the norm is present; the
        // inner parentheses make the OR bind before the AND. Otherwise the field shows 0.00, e.g.
        // when no vehicle has set a norm yet.
        if ((tekstPaliwoAutopompaGodziny.getText() != null && !tekstPaliwoAutopompaGodziny.getText().equals("") ||
                tekstPaliwoAutopompaMinuty.getText() != null && !tekstPaliwoAutopompaMinuty.getText().equals("")) &&
                tekstNorma1hPracyAutopompa.getText() != null && !tekstNorma1hPracyAutopompa.getText().equals("")){
            zuzyciePaliwa = (liczbaGodzin.multiply(normaZuzycia)).add(((liczbaMinut.divide(new BigDecimal(60),2, RoundingMode.HALF_UP)).multiply(normaZuzycia)));
        }
        zuzyciePaliwa = zuzyciePaliwa.setScale(2, RoundingMode.HALF_UP);
        tekstZuzytePaliwoAutopompa.setText(zuzyciePaliwa.toString());
        return zuzyciePaliwa;
    }

    /**
     * Same formula as for the pump, using heating time and the heating norm. For example, 2 h 15
     * min at norm 4 gives 8 + 0.25 × 4 = 9.00.
     */
    private BigDecimal wyliczZuzyciePaliwaZaPraceOgrzewania(){

        BigDecimal liczbaGodzin = new BigDecimal(0) ;
        BigDecimal liczbaMinut = new BigDecimal(0) ;
        BigDecimal normaZuzycia = new BigDecimal(0) ;
        BigDecimal zuzyciePaliwa = new BigDecimal(0);

        if (tekstPaliwoOgrzewanieGodziny.getText() != null && !tekstPaliwoOgrzewanieGodziny.getText().equals("")){
            liczbaGodzin = BigDecimal.valueOf(Integer.parseInt(tekstPaliwoOgrzewanieGodziny.getText())) ;
        }
        if (tekstPaliwoOgrzewanieMinuty.getText() != null && !tekstPaliwoOgrzewanieMinuty.getText().equals("")){
            liczbaMinut = BigDecimal.valueOf(Integer.parseInt(tekstPaliwoOgrzewanieMinuty.getText())) ;
        }
        if (tekstNorma1HOgrzewanie.getText() != null && !tekstNorma1HOgrzewanie.getText().equals("")){
            normaZuzycia = BigDecimal.valueOf(Double.parseDouble(tekstNorma1HOgrzewanie.getText())) ;
        }

        // Same guard: some heating time plus a non-empty heating norm, otherwise the field shows
        // 0.00.
        if ((tekstPaliwoOgrzewanieGodziny.getText() != null && !tekstPaliwoOgrzewanieGodziny.getText().equals("") ||
                tekstPaliwoOgrzewanieMinuty.getText() != null && !tekstPaliwoOgrzewanieMinuty.getText().equals("")) &&
                tekstNorma1HOgrzewanie.getText() != null && !tekstNorma1HOgrzewanie.getText().equals("")){
            zuzyciePaliwa = (liczbaGodzin.multiply(normaZuzycia)).add(((liczbaMinut.divide(new BigDecimal(60),2, RoundingMode.HALF_UP)).multiply(normaZuzycia)));
        }

        zuzyciePaliwa = zuzyciePaliwa.setScale(2, RoundingMode.HALF_UP);
        tekstZuzytePaliwoOgrzewanie.setText(zuzyciePaliwa.toString());
        return zuzyciePaliwa;
    }

    /**
     * Same formula for idle time and the idle norm. For example, 0 h 45 min at norm 2 gives 0.75 ×
     * 2 = 1.50, written to tekstZuzytePaliwoPostoj.
     */
    private BigDecimal wyliczZuzyciePaliwaZaPostoj(){

        BigDecimal liczbaGodzin = new BigDecimal(0) ;
        BigDecimal liczbaMinut = new BigDecimal(0) ;
        BigDecimal normaZuzycia = new BigDecimal(0) ;
        BigDecimal zuzyciePaliwa = new BigDecimal(0);

        if (tekstPaliwoPostojGodziny.getText() != null && !tekstPaliwoPostojGodziny.getText().equals("")){
            liczbaGodzin = BigDecimal.valueOf(Integer.parseInt(tekstPaliwoPostojGodziny.getText())) ;
        }
        if (tekstPaliwoPostojMinuty.getText() != null && !tekstPaliwoPostojMinuty.getText().equals("")){
            liczbaMinut = BigDecimal.valueOf(Integer.parseInt(tekstPaliwoPostojMinuty.getText())) ;
        }
        if (tekstNorma1hPostoju.getText() != null && !tekstNorma1hPostoju.getText().equals("")){
            normaZuzycia = BigDecimal.valueOf(Double.parseDouble(tekstNorma1hPostoju.getText())) ;
        }
        // Computes only with some idle time and a non-empty idle norm; any other combination
        // yields 0.00.
        if ((tekstPaliwoPostojGodziny.getText() != null && !tekstPaliwoPostojGodziny.getText().equals("") ||
                tekstPaliwoPostojMinuty.getText() != null && !tekstPaliwoPostojMinuty.getText().equals("")) &&
                tekstNorma1hPostoju.getText() != null && !tekstNorma1hPostoju.getText().equals("")){
            zuzyciePaliwa = (liczbaGodzin.multiply(normaZuzycia)).add(((liczbaMinut.divide(new BigDecimal(60),2, RoundingMode.HALF_UP)).multiply(normaZuzycia)));
        }

        zuzyciePaliwa = zuzyciePaliwa.setScale(2, RoundingMode.HALF_UP);
        tekstZuzytePaliwoPostoj.setText(zuzyciePaliwa.toString());
        return zuzyciePaliwa;
    }

    /**
     * Driving fuel is (km / 100, rounded to two decimals HALF_UP) × norm per 100 km, scaled to two
     * decimals. For example, 85 km at 30.0 gives 0.85 × 30.0 = 25.50, and 123 km at 12.5 gives
     * 1.23 × 12.5 = 15.375, which rounds to 15.38.
     */
    private BigDecimal wyliczZuzyciePaliwaZaJazde(){
        BigDecimal liczbaKilometrow = new BigDecimal(0);
        BigDecimal normaZuzycia = new BigDecimal(0);
        BigDecimal zuzyciePaliwa = new BigDecimal(0);

        if (tekstZuzytePaliwoJazdakilometry.getText() != null && !tekstZuzytePaliwoJazdakilometry.getText().equals("")){
            liczbaKilometrow = BigDecimal.valueOf(Double.parseDouble(tekstZuzytePaliwoJazdakilometry.getText()));
        }

        if (tekstNormaNa100Km.getText() != null && !tekstNormaNa100Km.getText().equals("")){
            normaZuzycia = BigDecimal.valueOf(Double.parseDouble(tekstNormaNa100Km.getText()));
        }

        // Both the km field and the norm must be non-empty; otherwise the field shows 0.00 even if
        // one of them holds a value.
        if (tekstNormaNa100Km.getText() != null && !tekstNormaNa100Km.getText().equals("") &&
                tekstZuzytePaliwoJazdakilometry.getText() != null && !tekstZuzytePaliwoJazdakilometry.getText().equals("")){
            zuzyciePaliwa = ((liczbaKilometrow.divide(new BigDecimal(100),2, RoundingMode.HALF_UP)).multiply(normaZuzycia));
        }
        zuzyciePaliwa = zuzyciePaliwa.setScale(2, RoundingMode.HALF_UP);
        tekstZuzytePaliwoJazda.setText(zuzyciePaliwa.toString());
        return zuzyciePaliwa;
    }

    /**
     * Total of the five category fields, scaled to two decimals. If any field is empty the total
     * is 0.00 rather than a partial sum, so 25.50, 0.00, 18.75, 0.00 and an empty "other" field
     * give 0.00 until "other" is filled. With "other" set to 2 the total becomes 46.25. Text that
     * Double.parseDouble cannot read, such as a lone dot, makes it throw.
     */
    private void wyliczSumeZuzycia(){
        BigDecimal zuzycieJazda = new BigDecimal(0);
        BigDecimal zuzyciePostoj = new BigDecimal(0);
        BigDecimal zuzycieAutopompa = new BigDecimal(0);
        BigDecimal zuzycieOgrzewanie = new BigDecimal(0);
        BigDecimal zuzycieInne = new BigDecimal(0);
        BigDecimal zuzycieSuma = new BigDecimal(0);
        boolean flaga = true;

        if(tekstZuzytePaliwoJazda.getText().equals("") || tekstZuzytePaliwoJazda.getText() == null){
            flaga = false;

        }else{
            zuzycieJazda = BigDecimal.valueOf(Double.parseDouble(tekstZuzytePaliwoJazda.getText()));
        }
        if(tekstZuzytePaliwoPostoj.getText().equals("") || tekstZuzytePaliwoPostoj.getText() == null){
            flaga = false;

        }else{
            zuzyciePostoj = BigDecimal.valueOf(Double.parseDouble(tekstZuzytePaliwoPostoj.getText()));
        }
        if(tekstZuzytePaliwoAutopompa.getText().equals("") || tekstZuzytePaliwoAutopompa.getText() == null){
            flaga = false;

        }else{
            zuzycieAutopompa = BigDecimal.valueOf(Double.parseDouble(tekstZuzytePaliwoAutopompa.getText()));
        }
        if(tekstZuzytePaliwoOgrzewanie.getText().equals("") || tekstZuzytePaliwoOgrzewanie.getText() == null){
            flaga = false;

        }else{
            zuzycieOgrzewanie = BigDecimal.valueOf(Double.parseDouble(tekstZuzytePaliwoOgrzewanie.getText()));
        }
        if(tekstZuzytePaliwoInne.getText().equals("") || tekstZuzytePaliwoInne.getText() == null){
            flaga = false;

        }else{
            zuzycieInne = BigDecimal.valueOf(Double.parseDouble(tekstZuzytePaliwoInne.getText()));
        }

        // flaga is false as soon as one field was empty, so zuzycieSuma keeps its initial zero.
        if(flaga){
            zuzycieSuma = zuzycieJazda.add(zuzyciePostoj).add(zuzycieAutopompa).add(zuzycieOgrzewanie).add(zuzycieInne);
        }
        zuzycieSuma = zuzycieSuma.setScale(2, RoundingMode.HALF_UP);
        tekstSumaZuzytegoPaliwa.setText(zuzycieSuma.toString());
    }

    /**
     * Loads every vehicle with ARCHIWUM='NIE', sorted by name, with its id and consumption norms,
     * into the combo. The list is assigned after the try block, so after a database error the
     * combo still gets whatever rows were read, possibly none.
     */
    private void pobierzOpcjePojazdy() {

        ObservableList<PojazdFx> wyborPojazdy = FXCollections.observableArrayList();
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            String slownikPojazdy = "SELECT DISTINCT NAZWA, POJAZD_ID, ZUZYCIE_NA_100KM, ZUZYCIE_NA_1H_POSTOJ, ZUZYCIE_NA_1H_OGRZEWANIE, ZUZYCIE_NA_1H_AUTOPOMPA, ZUZYCIE_NA_ROZRUCH FROM POJAZDY WHERE ARCHIWUM='NIE' ORDER BY NAZWA";
            ResultSet resultSet = statement.executeQuery(slownikPojazdy);
            while (resultSet.next()) {
                PojazdFx pojazdFx = new PojazdFx();
                pojazdFx.setIdentyfikator(resultSet.getInt("POJAZD_ID"));
                pojazdFx.setNazwa(resultSet.getString("NAZWA"));
                pojazdFx.setZuzycieNa100Km(resultSet.getDouble("ZUZYCIE_NA_100KM"));
                pojazdFx.setZuzycieNa1HPostoju(resultSet.getDouble("ZUZYCIE_NA_1H_POSTOJ"));
                pojazdFx.setZuzycieNa1HPracyAutopompy(resultSet.getDouble("ZUZYCIE_NA_1H_AUTOPOMPA"));
                pojazdFx.setZuzycieNa1HOgrzewania(resultSet.getDouble("ZUZYCIE_NA_1H_OGRZEWANIE"));
                pojazdFx.setZuzycieNaRozruch(resultSet.getDouble("ZUZYCIE_NA_ROZRUCH"));
                wyborPojazdy.add(pojazdFx);
            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
        // Replaces the combo items in one step rather than adding to the existing list, so
        // repeated calls do not duplicate entries.
        wyborPojazd.setItems(wyborPojazdy);
    }

    /**
     * Loads one vehicle by id, writes its four norms into the norm fields and selects a newly
     * built PojazdFx in the combo. If the id matches no row, the fields and the combo keep their
     * previous values. Errors are logged and leave the form as it was.
     */
    private void pobierzPojazd(int identyfikator) {
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            String slownikPojazdy = "SELECT DISTINCT NAZWA, POJAZD_ID, ZUZYCIE_NA_100KM, ZUZYCIE_NA_1H_POSTOJ, ZUZYCIE_NA_1H_OGRZEWANIE, ZUZYCIE_NA_1H_AUTOPOMPA, ZUZYCIE_NA_ROZRUCH FROM POJAZDY WHERE POJAZD_ID="+identyfikator+"";
            ResultSet resultSet = statement.executeQuery(slownikPojazdy);
            while (resultSet.next()) {
                PojazdFx pojazdFx = new PojazdFx();
                pojazdFx.setIdentyfikator(resultSet.getInt("POJAZD_ID"));
                pojazdFx.setNazwa(resultSet.getString("NAZWA"));
                pojazdFx.setZuzycieNa100Km(resultSet.getDouble("ZUZYCIE_NA_100KM"));
                pojazdFx.setZuzycieNa1HPostoju(resultSet.getDouble("ZUZYCIE_NA_1H_POSTOJ"));
                pojazdFx.setZuzycieNa1HPracyAutopompy(resultSet.getDouble("ZUZYCIE_NA_1H_AUTOPOMPA"));
                pojazdFx.setZuzycieNa1HOgrzewania(resultSet.getDouble("ZUZYCIE_NA_1H_OGRZEWANIE"));
                pojazdFx.setZuzycieNaRozruch(resultSet.getDouble("ZUZYCIE_NA_ROZRUCH"));

                tekstNormaNa100Km.setText(Double.toString(pojazdFx.getZuzycieNa100Km()));
                tekstNorma1hPostoju.setText(Double.toString(pojazdFx.getZuzycieNa1HPostoju()));
                tekstNorma1hPracyAutopompa.setText(Double.toString(pojazdFx.getZuzycieNa1HPracyAutopompy()));
                tekstNorma1HOgrzewanie.setText(Double.toString(pojazdFx.getZuzycieNa1HOgrzewania()));
                wyborPojazd.setValue(pojazdFx);
            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Installs the input filters and length limits, sets both dates to today, puts the save icon
     * on the button and adds the date-picker helper. Counters, distances and all hour/minute
     * fields accept digits only; the "other fuel" field also accepts dots. Hour and minute fields
     * are limited to two characters, which the caret-jump handlers depend on.
     */
    private void ustawWygladIStyl() {

        Metody.walidacjaPolaTekstowego(tekstStanLicznikaWyjazd, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstStanLicznikaPowrot, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstLiczbaKilometrow, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstRozpoczecieGodziny, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstRozpoczecieMinuty, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstZakonczeniaGodziny, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstZakonczeniaMinuty, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstZuzytePaliwoJazdakilometry, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstPaliwoPostojGodziny, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstPaliwoPostojMinuty, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstPaliwoAutopompaGodziny, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstPaliwoAutopompaMinuty, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstPaliwoOgrzewanieGodziny, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstPaliwoOgrzewanieMinuty, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstZuzytePaliwoInne, "[1234567890.]*");

        Metody.dodajLimitZnakow(tekstRozpoczecieGodziny, 2);
        Metody.dodajLimitZnakow(tekstRozpoczecieMinuty, 2);
        Metody.dodajLimitZnakow(tekstZakonczeniaGodziny, 2);
        Metody.dodajLimitZnakow(tekstZakonczeniaMinuty, 2);
        Metody.dodajLimitZnakow(tekstPaliwoPostojGodziny, 2);
        Metody.dodajLimitZnakow(tekstPaliwoPostojMinuty, 2);
        Metody.dodajLimitZnakow(tekstPaliwoAutopompaGodziny, 2);
        Metody.dodajLimitZnakow(tekstPaliwoAutopompaMinuty, 2);
        Metody.dodajLimitZnakow(tekstPaliwoOgrzewanieGodziny, 2);
        Metody.dodajLimitZnakow(tekstPaliwoOgrzewanieMinuty, 2);

        ustawPoczatkoweDaty();

        Image image = new Image(getClass().getResourceAsStream(Stale.ikonaSave_20px));
        przyciskZatwierdz.setGraphic(new ImageView(image));

        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataRozpoczecia);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataZakonczenia);

    }

    /**
     * Both dates start as Metody.getNowLocalDate, so the work time before any edit covers a single
     * day.
     */
    private void ustawPoczatkoweDaty() {
        dataRozpoczecia.setValue(Metody.getNowLocalDate());
        dataZakonczenia.setValue(Metody.getNowLocalDate());
    }

    /**
     * Insert path. It checks the required fields, collecting one message line per failed check,
     * and saves only when all pass. Timestamps are built as "<yyyy-MM-dd> HH:MM.00" from the date
     * pickers and the hour/minute texts, e.g. hours "07" and minutes "30" give "<date> 07:30.00".
     * On success the new id is logged, the parent reloads, a saved alert is shown, the form is
     * cleared and the shared refresh flag is set.
     */
    private void dodajPozycje() {

        // flagaBlad stays true only while every check passes; any failed check sets it false and
        // appends its message.
        boolean flagaBlad = true;
        String komunikatBledu = "";
        if ("".equals(tekstStanLicznikaWyjazd.getText()) || "".equals(tekstStanLicznikaPowrot.getText()) || "".equals(tekstLiczbaKilometrow.getText())) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ stan licznika" + System.lineSeparator();
        }
        // Rejects both a missing selection and a selected vehicle whose name is empty.
        if (wyborPojazd.getValue() == null || "".equals(wyborPojazd.getValue().getNazwa())) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ pojazd" + System.lineSeparator();
        }
        if ("".equals(tekstRozpoczecieGodziny.getText()) || "".equals(tekstRozpoczecieMinuty.getText()) || dataRozpoczecia.getValue() == null) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ czas rozpoczęcia pracy" + System.lineSeparator();
        }
        if ("".equals(tekstZakonczeniaGodziny.getText()) || "".equals(tekstZakonczeniaMinuty.getText()) || dataZakonczenia.getValue() == null) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ czas zakończenia pracy" + System.lineSeparator();
        }
        // The category fields are normally filled by the calculators once a vehicle is chosen, so
        // these checks mostly catch a form that was never recalculated or was just cleared.
        if ("".equals(tekstZuzytePaliwoJazda.getText())) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ zużyte paliwo na jazdę" + System.lineSeparator();
        }
        if ("".equals(tekstZuzytePaliwoPostoj.getText())) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ zużytę paliwo na postój" + System.lineSeparator();
        }
        if ("".equals(tekstZuzytePaliwoAutopompa.getText())) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ zużyte paliwo na pracę autopompy" + System.lineSeparator();
        }
        if ("".equals(tekstZuzytePaliwoOgrzewanie.getText())) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ zużyte paliwo na ogrzewania" + System.lineSeparator();
        }
        // The "other" fuel has no calculator, so this check fails until the user types a value,
        // even 0.
        if ("".equals(tekstZuzytePaliwoInne.getText())) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ zużyte paliwo inne" + System.lineSeparator();
        }
        if ("".equals(tekstSumaZuzytegoPaliwa.getText())) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ sumę zużytego paliwa" + System.lineSeparator();
        }

        if (flagaBlad) {

            int daneIdentyfikatorPojazdu = wyborPojazd.getValue().getIdentyfikator();
            String daneNazwaPojazdu = wyborPojazd.getValue().getNazwa();
            String daneCzasRozpoczeciaPracy = dataRozpoczecia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            // The hour text is used as typed. Only the TAB handler pads it, so an unpadded hour
            // such as "7" reaches the converter as " 7:30.00".
            daneCzasRozpoczeciaPracy = daneCzasRozpoczeciaPracy + " " + tekstRozpoczecieGodziny.getText() + ":" + tekstRozpoczecieMinuty.getText() + ".00";
            String daneCzasZakonczeniaPracy = dataZakonczenia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            daneCzasZakonczeniaPracy = daneCzasZakonczeniaPracy + " " + tekstZakonczeniaGodziny.getText() + ":" + tekstZakonczeniaMinuty.getText() + ".00";
            String daneCzasPracy = tekstCzasPracy.getText();
            // The validation above guarantees these three texts are non-empty, and the filters
            // allow only digits, so parseInt fails only on values beyond the int range.
            int daneStanLicznikaWyjazd = Integer.parseInt(tekstStanLicznikaWyjazd.getText());
            int daneStanLicznikaPowrot = Integer.parseInt(tekstStanLicznikaPowrot.getText());
            int daneLiczbaKilometrow = Integer.parseInt(tekstLiczbaKilometrow.getText());
            String daneAdresZ = tekstAdresZ.getText();
            String daneAdresDo = tekstAdresDo.getText();
            String daneCel = tekstCel.getText();
            // Category times are stored as hours:minutes strings exactly as typed, e.g. "2" and
            // "15" give "2:15", and two empty fields give ":". pobierzDane splits them back with
            // StringUtils.
            String daneCzasPracyPostoj = tekstPaliwoPostojGodziny.getText() + ":" + tekstPaliwoPostojMinuty.getText();
            String daneCzasPracyAutopompa = tekstPaliwoAutopompaGodziny.getText() + ":" + tekstPaliwoAutopompaMinuty.getText();
            String daneCzasPracyOgrzewanie = tekstPaliwoOgrzewanieGodziny.getText() + ":" + tekstPaliwoOgrzewanieMinuty.getText();
            double daneZuzytePaliwoJazda = Double.parseDouble(tekstZuzytePaliwoJazda.getText());
            double daneZuzytePaliwoPostoj = Double.parseDouble(tekstZuzytePaliwoPostoj.getText());
            double daneZuzytePaliwoPracaAutopompy = Double.parseDouble(tekstZuzytePaliwoAutopompa.getText());
            double daneZuzytePaliwoOgrzewanie = Double.parseDouble(tekstZuzytePaliwoOgrzewanie.getText());
            double daneZuzytePaliwoInne = Double.parseDouble(tekstZuzytePaliwoInne.getText());
            double daneZuzytePaliwoSuma = Double.parseDouble(tekstSumaZuzytegoPaliwa.getText());
            String daneOpis = tekstOpis.getText();

            // Replaces a null text, or the literal text "null", with "00:00" for work time and
            // with an empty string for the free-text fields before they reach the model.
            if ("null".equals(daneCzasPracy) || daneCzasPracy==null){daneCzasPracy="00:00";}
            if ("null".equals(daneAdresZ) || daneAdresZ==null){daneAdresZ="";}
            if ("null".equals(daneAdresDo) || daneAdresDo==null){daneAdresDo="";}
            if ("null".equals(daneCel) || daneCel==null){daneCel="";}
            if ("null".equals(daneOpis) || daneOpis==null){daneOpis="";}

            // Every model field is overwritten on each save, so values from a previous add in this
            // form do not carry over.
            kartaPracyPojazduFx.setIdentyfikatorPojazdu(daneIdentyfikatorPojazdu);
            kartaPracyPojazduFx.setNazwaPojazdu(daneNazwaPojazdu);
            kartaPracyPojazduFx.setCzasRozpoczeciePracy(KonwerterDatyICzasu.convertStringToTimestamp(daneCzasRozpoczeciaPracy));
            kartaPracyPojazduFx.setCzasZakonczeniePracy(KonwerterDatyICzasu.convertStringToTimestamp(daneCzasZakonczeniaPracy));
            kartaPracyPojazduFx.setCzasPracy(daneCzasPracy);
            kartaPracyPojazduFx.setStanLicznikaWyjazd(daneStanLicznikaWyjazd);
            kartaPracyPojazduFx.setStanLicznikaPowrot(daneStanLicznikaPowrot);
            kartaPracyPojazduFx.setLiczbaKilometrow(daneLiczbaKilometrow);
            kartaPracyPojazduFx.setAdresZ(daneAdresZ);
            kartaPracyPojazduFx.setAdresDo(daneAdresDo);
            kartaPracyPojazduFx.setCel(daneCel);
            kartaPracyPojazduFx.setZuzytePaliwoJazda(daneZuzytePaliwoJazda);
            kartaPracyPojazduFx.setZuzytePaliwoPostoj(daneZuzytePaliwoPostoj);
            kartaPracyPojazduFx.setZuzytePaliwoAutompompa(daneZuzytePaliwoPracaAutopompy);
            kartaPracyPojazduFx.setZuzytePaliwoOgrzewanie(daneZuzytePaliwoOgrzewanie);
            kartaPracyPojazduFx.setZuzytePaliwoInne(daneZuzytePaliwoInne);
            kartaPracyPojazduFx.setZuzytePaliwoSuma(daneZuzytePaliwoSuma);
            kartaPracyPojazduFx.setCzasPracyPostoj(daneCzasPracyPostoj);
            kartaPracyPojazduFx.setCzasPracyAutopompa(daneCzasPracyAutopompa);
            kartaPracyPojazduFx.setCzasPracyOgrzewanie(daneCzasPracyOgrzewanie);
            kartaPracyPojazduFx.setOpis(daneOpis);

            Connection connection = null;

            try{
                connection=DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                Statement statement = connection.createStatement();
                // Runs the model's insert and asks for generated keys. The returned id is only
                // logged, and the model's own identifier is not set.
                statement.execute(kartaPracyPojazduFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
                ResultSet resultSet = statement.getGeneratedKeys();
                int identyfikatorPozycji = 0;
                if (resultSet.next()){
                    identyfikatorPozycji = resultSet.getInt(1);
                    log.debug("Id dodanej przed chwilą pozycji: "+identyfikatorPozycji);
                }
                // Reload, alert, clear and flag run only after the insert succeeded; an exception
                // at any step is logged and the form keeps its input.
                kartyPracyPojazdyKontroler.pobierzIWyswietlDane();
                Metody.wyswietlAlertZapisanoDane();
                wyczyscPola();
                // Static flag in Stale that tells other screens their table needs reloading.
                Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        } else {
            // Shows all collected messages at once and blocks until closed; nothing is saved and
            // the fields are kept.
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(komunikatBledu);
            alert.showAndWait(); }
    }

    /**
     * Update path with the same checks, message list and field-to-model copying as dodajPozycje.
     * It starts from a fresh model carrying identifikatorPozycji so the update query targets that
     * row. After saving, it reloads the parent and shows the saved alert, but does not clear the
     * form or set the shared refresh flag.
     */
    private void edytujPozycje() {

        // A new instance drops the values pobierzDane loaded, so only what the fields now hold is
        // written.
        kartaPracyPojazduFx = new KartaPracyPojazduFx();
        kartaPracyPojazduFx.setIdentyfikator(identyfikatorPozycji);

        boolean flagaBlad = true;
        String komunikatBledu = "";
        if ("".equals(tekstStanLicznikaWyjazd.getText()) || "".equals(tekstStanLicznikaPowrot.getText()) || "".equals(tekstLiczbaKilometrow.getText())) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ stan licznika" + System.lineSeparator();
        }
        if (wyborPojazd.getValue() == null || "".equals(wyborPojazd.getValue().getNazwa())) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ pojazd" + System.lineSeparator();
        }
        if ("".equals(tekstRozpoczecieGodziny.getText()) || "".equals(tekstRozpoczecieMinuty.getText()) || dataRozpoczecia.getValue() == null) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ czas rozpoczęcia pracy" + System.lineSeparator();
        }
        if ("".equals(tekstZakonczeniaGodziny.getText()) || "".equals(tekstZakonczeniaMinuty.getText()) || dataZakonczenia.getValue() == null) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ czas zakończenia pracy" + System.lineSeparator();
        }
        if ("".equals(tekstZuzytePaliwoJazda.getText())) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ zużyte paliwo na jazdę" + System.lineSeparator();
        }
        if ("".equals(tekstZuzytePaliwoPostoj.getText())) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ zużytę paliwo na postój" + System.lineSeparator();
        }
        if ("".equals(tekstZuzytePaliwoAutopompa.getText())) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ zużyte paliwo na pracę autopompy" + System.lineSeparator();
        }
        if ("".equals(tekstZuzytePaliwoOgrzewanie.getText())) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ zużyte paliwo na ogrzewania" + System.lineSeparator();
        }
        if ("".equals(tekstZuzytePaliwoInne.getText())) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ zużyte paliwo inne" + System.lineSeparator();
        }
        if ("".equals(tekstSumaZuzytegoPaliwa.getText())) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ sumę zużytego paliwa" + System.lineSeparator();
        }

        if (flagaBlad) {

            int daneIdentyfikatorPojazdu = wyborPojazd.getValue().getIdentyfikator();
            String daneNazwaPojazdu = wyborPojazd.getValue().getNazwa();
            String daneCzasRozpoczeciaPracy = dataRozpoczecia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            daneCzasRozpoczeciaPracy = daneCzasRozpoczeciaPracy + " " + tekstRozpoczecieGodziny.getText() + ":" + tekstRozpoczecieMinuty.getText() + ".00";
            String daneCzasZakonczeniaPracy = dataZakonczenia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            daneCzasZakonczeniaPracy = daneCzasZakonczeniaPracy + " " + tekstZakonczeniaGodziny.getText() + ":" + tekstZakonczeniaMinuty.getText() + ".00";
            String daneCzasPracy = tekstCzasPracy.getText();
            int daneStanLicznikaWyjazd = Integer.parseInt(tekstStanLicznikaWyjazd.getText());
            int daneStanLicznikaPowrot = Integer.parseInt(tekstStanLicznikaPowrot.getText());
            int daneLiczbaKilometrow = Integer.parseInt(tekstLiczbaKilometrow.getText());
            String daneAdresZ = tekstAdresZ.getText();
            String daneAdresDo = tekstAdresDo.getText();
            String daneCel = tekstCel.getText();
            String daneCzasPracyPostoj = tekstPaliwoPostojGodziny.getText() + ":" + tekstPaliwoPostojMinuty.getText();
            String daneCzasPracyAutopompa = tekstPaliwoAutopompaGodziny.getText() + ":" + tekstPaliwoAutopompaMinuty.getText();
            String daneCzasPracyOgrzewanie = tekstPaliwoOgrzewanieGodziny.getText() + ":" + tekstPaliwoOgrzewanieMinuty.getText();
            double daneZuzytePaliwoJazda = Double.parseDouble(tekstZuzytePaliwoJazda.getText());
            double daneZuzytePaliwoPostoj = Double.parseDouble(tekstZuzytePaliwoPostoj.getText());
            double daneZuzytePaliwoPracaAutopompy = Double.parseDouble(tekstZuzytePaliwoAutopompa.getText());
            double daneZuzytePaliwoOgrzewanie = Double.parseDouble(tekstZuzytePaliwoOgrzewanie.getText());
            double daneZuzytePaliwoInne = Double.parseDouble(tekstZuzytePaliwoInne.getText());
            double daneZuzytePaliwoSuma = Double.parseDouble(tekstSumaZuzytegoPaliwa.getText());
            String daneOpis = tekstOpis.getText();

            if ("null".equals(daneCzasPracy) || daneCzasPracy==null){daneCzasPracy="00:00";}
            if ("null".equals(daneAdresZ) || daneAdresZ==null){daneAdresZ="";}
            if ("null".equals(daneAdresDo) || daneAdresDo==null){daneAdresDo="";}
            if ("null".equals(daneCel) || daneCel==null){daneCel="";}
            if ("null".equals(daneOpis) || daneOpis==null){daneOpis="";}

            kartaPracyPojazduFx.setIdentyfikatorPojazdu(daneIdentyfikatorPojazdu);
            kartaPracyPojazduFx.setNazwaPojazdu(daneNazwaPojazdu);
            kartaPracyPojazduFx.setCzasRozpoczeciePracy(KonwerterDatyICzasu.convertStringToTimestamp(daneCzasRozpoczeciaPracy));
            kartaPracyPojazduFx.setCzasZakonczeniePracy(KonwerterDatyICzasu.convertStringToTimestamp(daneCzasZakonczeniaPracy));
            kartaPracyPojazduFx.setCzasPracy(daneCzasPracy);
            kartaPracyPojazduFx.setStanLicznikaWyjazd(daneStanLicznikaWyjazd);
            kartaPracyPojazduFx.setStanLicznikaPowrot(daneStanLicznikaPowrot);
            kartaPracyPojazduFx.setLiczbaKilometrow(daneLiczbaKilometrow);
            kartaPracyPojazduFx.setAdresZ(daneAdresZ);
            kartaPracyPojazduFx.setAdresDo(daneAdresDo);
            kartaPracyPojazduFx.setCel(daneCel);
            kartaPracyPojazduFx.setZuzytePaliwoJazda(daneZuzytePaliwoJazda);
            kartaPracyPojazduFx.setZuzytePaliwoPostoj(daneZuzytePaliwoPostoj);
            kartaPracyPojazduFx.setZuzytePaliwoAutompompa(daneZuzytePaliwoPracaAutopompy);
            kartaPracyPojazduFx.setZuzytePaliwoOgrzewanie(daneZuzytePaliwoOgrzewanie);
            kartaPracyPojazduFx.setZuzytePaliwoInne(daneZuzytePaliwoInne);
            kartaPracyPojazduFx.setZuzytePaliwoSuma(daneZuzytePaliwoSuma);
            kartaPracyPojazduFx.setCzasPracyPostoj(daneCzasPracyPostoj);
            kartaPracyPojazduFx.setCzasPracyAutopompa(daneCzasPracyAutopompa);
            kartaPracyPojazduFx.setCzasPracyOgrzewanie(daneCzasPracyOgrzewanie);
            kartaPracyPojazduFx.setOpis(daneOpis);

            Connection connection = null;

            try{
                connection=DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                Statement statement = connection.createStatement();
                // The update carries the complete set of values from the form, not just the fields
                // the user changed.
                statement.execute(kartaPracyPojazduFx.getUpdateQuery());
                kartyPracyPojazdyKontroler.pobierzIWyswietlDane();
                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        } else {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(komunikatBledu);
            alert.showAndWait(); }
    }

    /**
     * Returns the form to its add-mode starting state after an insert: no vehicle, today's dates,
     * empty texts, empty norms and an empty title. Nothing is recalculated, so the total and
     * category fields stay empty until the next vehicle selection.
     */
    private void wyczyscPola() {
        wyborPojazd.getSelectionModel().clearSelection();
        dataRozpoczecia.setValue(Metody.getNowLocalDate());
        dataZakonczenia.setValue(Metody.getNowLocalDate());
        tekstRozpoczecieGodziny.clear();
        tekstRozpoczecieMinuty.clear();
        tekstZakonczeniaGodziny.clear();
        tekstZakonczeniaMinuty.clear();
        tekstCzasPracy.clear();
        tekstStanLicznikaWyjazd.clear();
        tekstStanLicznikaPowrot.clear();
        tekstLiczbaKilometrow.clear();
        tekstAdresZ.clear();
        tekstAdresDo.clear();
        tekstCel.clear();
        tekstZuzytePaliwoJazda.clear();
        tekstZuzytePaliwoPostoj.clear();
        tekstZuzytePaliwoAutopompa.clear();
        tekstZuzytePaliwoOgrzewanie.clear();
        tekstZuzytePaliwoInne.clear();
        tekstSumaZuzytegoPaliwa.clear();
        tekstCel.clear();
        tekstZuzytePaliwoJazdakilometry.clear();
        tekstNormaNa100Km.clear();
        tekstNorma1hPostoju.clear();
        tekstNorma1hPracyAutopompa.clear();
        tekstNorma1HOgrzewanie.clear();
        tekstPaliwoPostojGodziny.clear();
        tekstPaliwoPostojMinuty.clear();
        tekstPaliwoOgrzewanieGodziny.clear();
        tekstPaliwoOgrzewanieMinuty.clear();
        tekstPaliwoAutopompaGodziny.clear();
        tekstPaliwoAutopompaMinuty.clear();
        tekstOpis.clear();
        labelTytul.setText("");
    }

    /**
     * Edit-mode loader. It reads the row with WIERSZ_ID = identyfikatorPozycji into the model,
     * selects its vehicle and copies every stored value into the fields. Date and time parts are
     * cut from Timestamp.toString, which has the form "yyyy-mm-dd hh:mm:ss.f…". Characters 0–10
     * give the date, 11–13 the hour and 14–16 the minutes, so "… 07:30:00.0" yields "07" and "30".
     */
    private void pobierzDane(){
        Connection connection = null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            Statement statement = connection.createStatement();
            String sql = "SELECT *FROM KARTY_PRACY_POJAZDY WHERE WIERSZ_ID="+identyfikatorPozycji;
            ResultSet resultSet = statement.executeQuery(sql);
            if(resultSet.next()){
                kartaPracyPojazduFx.setIdentyfikatorPojazdu(resultSet.getInt("POJAZD_ID"));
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
                kartaPracyPojazduFx.setCzasPracyPostoj(resultSet.getString("CZAS_PRACY_POSTOJ"));
                kartaPracyPojazduFx.setCzasPracyAutopompa(resultSet.getString("CZAS_PRACY_AUTOPOMPA"));
                kartaPracyPojazduFx.setCzasPracyOgrzewanie(resultSet.getString("CZAS_PRACY_OGRZEWANIE"));
                kartaPracyPojazduFx.setOpis(resultSet.getString("OPIS"));
            }
            // Sets the norm fields and the combo value from the stored vehicle id before the title
            // line below reads that value.
            pobierzPojazd(kartaPracyPojazduFx.getIdentyfikatorPojazdu());
            PojazdFx pojazdFx = wyborPojazd.getValue();
            labelTytul.setText(pojazdFx.getNazwa());
            // This fills the departure reading from the newest card, but the stored reading
            // written a few lines later replaces it, so the edited row keeps its own value.
            pobierzStanLicznikaWyjazdNaPodstawieOstatniegoWpisu();
            dataRozpoczecia.setValue(KonwerterDatyICzasu.convertToLocalDate(kartaPracyPojazduFx.getCzasRozpoczeciePracy().toString().substring(0, 10)));
            tekstRozpoczecieGodziny.setText(kartaPracyPojazduFx.getCzasRozpoczeciePracy().toString().substring(11, 13));
            tekstRozpoczecieMinuty.setText(kartaPracyPojazduFx.getCzasRozpoczeciePracy().toString().substring(14, 16));
            dataZakonczenia.setValue(KonwerterDatyICzasu.convertToLocalDate(kartaPracyPojazduFx.getCzasZakonczeniePracy().toString().substring(0, 10)));
            tekstZakonczeniaGodziny.setText(kartaPracyPojazduFx.getCzasZakonczeniePracy().toString().substring(11, 13));
            tekstZakonczeniaMinuty.setText(kartaPracyPojazduFx.getCzasZakonczeniePracy().toString().substring(14, 16));
            tekstCzasPracy.setText(kartaPracyPojazduFx.getCzasPracy());
            tekstStanLicznikaWyjazd.setText(Integer.toString(kartaPracyPojazduFx.getStanLicznikaWyjazd()));
            tekstStanLicznikaPowrot.setText(Integer.toString(kartaPracyPojazduFx.getStanLicznikaPowrot()));
            tekstLiczbaKilometrow.setText(Integer.toString(kartaPracyPojazduFx.getLiczbaKilometrow()));
            // The driving-fuel distance field is not stored separately, so it is restored from the
            // saved total distance.
            tekstZuzytePaliwoJazdakilometry.setText(Integer.toString(kartaPracyPojazduFx.getLiczbaKilometrow()));
            tekstAdresZ.setText(kartaPracyPojazduFx.getAdresZ());
            tekstAdresDo.setText(kartaPracyPojazduFx.getAdresDo());
            tekstCel.setText(kartaPracyPojazduFx.getCel());
            // Stored fuel amounts are shown through Double.toString, e.g. 25.5 appears as "25.5"
            // rather than the "25.50" the calculators produce.
            tekstZuzytePaliwoJazda.setText(Double.toString(kartaPracyPojazduFx.getZuzytePaliwoJazda()));
            tekstZuzytePaliwoPostoj.setText(Double.toString(kartaPracyPojazduFx.getZuzytePaliwoPostoj()));
            tekstZuzytePaliwoAutopompa.setText(Double.toString(kartaPracyPojazduFx.getZuzytePaliwoAutompompa()));
            tekstZuzytePaliwoOgrzewanie.setText(Double.toString(kartaPracyPojazduFx.getZuzytePaliwoOgrzewanie()));
            tekstZuzytePaliwoInne.setText(Double.toString(kartaPracyPojazduFx.getZuzytePaliwoInne()));
            tekstSumaZuzytegoPaliwa.setText(Double.toString(kartaPracyPojazduFx.getZuzytePaliwoSuma()));
            // Splits stored "hours:minutes" strings back into the separate fields with StringUtils
            // helpers.
            tekstPaliwoPostojGodziny.setText(StringUtils.getGGFromGGMM(kartaPracyPojazduFx.getCzasPracyPostoj()));
            tekstPaliwoPostojMinuty.setText(StringUtils.getMMFromGGMM(kartaPracyPojazduFx.getCzasPracyPostoj()));
            tekstPaliwoAutopompaGodziny.setText(StringUtils.getGGFromGGMM(kartaPracyPojazduFx.getCzasPracyAutopompa()));
            tekstPaliwoAutopompaMinuty.setText(StringUtils.getMMFromGGMM(kartaPracyPojazduFx.getCzasPracyAutopompa()));
            tekstPaliwoOgrzewanieGodziny.setText(StringUtils.getGGFromGGMM(kartaPracyPojazduFx.getCzasPracyOgrzewanie()));
            tekstPaliwoOgrzewanieMinuty.setText(StringUtils.getMMFromGGMM(kartaPracyPojazduFx.getCzasPracyOgrzewanie()));
            tekstOpis.setText(kartaPracyPojazduFx.getOpis());
        }catch(SQLException s){
            log.error(s);
        } catch(Exception e){
            log.error(e);
        }
    }

    /**
     * Entry point after FXML loading in plain add or edit mode. It stores the parent controller,
     * row id and mode. "Edycja" loads the row into the form, and "Dodawanie" pre-fills the start
     * address from the fire unit. Any other mode string loads nothing, and zatwierdz then inserts.
     */
    public void przekazParametr(KartyPracyPojazdyKontroler kartyPracyPojazdyKontroler, int identyfikatorPozycji, String rodzajAkcji ){
        this.kartyPracyPojazdyKontroler = kartyPracyPojazdyKontroler;
        this.identyfikatorPozycji = identyfikatorPozycji;
        this.rodzajAkcji = rodzajAkcji;
        if(this.rodzajAkcji.equals("Edycja")){
            pobierzDane();
        }
        if(this.rodzajAkcji.equals("Dodawanie")){
            pobierzAdresZLokalizacjiJednostkiOSP();
        }
    }

    /**
     * Opens the form with data from a PracaPojazduSugerowaneFx. It selects the suggested vehicle,
     * sets dates, times, distance, addresses and goal, then computes the work time. It fetches the
     * last odometer reading, derives the return reading from it plus the distance, and computes
     * driving fuel. Only driving fuel is recalculated; the other categories and the total stay
     * empty until their handlers run. The vehicle id must exist, because the title line reads the
     * combo value directly.
     */
    public void przekazParametrIDaneSugerowane(KartyPracyPojazdyKontroler kartyPracyPojazdyKontroler, int identyfikatorPozycji, String rodzajAkcji, PracaPojazduSugerowaneFx pracaPojazduSugerowaneFxPrzekazane){
        this.kartyPracyPojazdyKontroler = kartyPracyPojazdyKontroler;
        this.identyfikatorPozycji = identyfikatorPozycji;
        this.rodzajAkcji = rodzajAkcji;
        PracaPojazduSugerowaneFx pracaPojazduSugerowaneFx = pracaPojazduSugerowaneFxPrzekazane;
        pobierzPojazd(pracaPojazduSugerowaneFx.getIdentyfikatorPojazdu());
        labelTytul.setText(wyborPojazd.getValue().getNazwa());
        dataRozpoczecia.setValue(KonwerterDatyICzasu.convertTimestampToLocalDate(pracaPojazduSugerowaneFx.getCzasRozpoczeciePracy()));
        tekstRozpoczecieGodziny.setText(KonwerterDatyICzasu.convertTimestampToGG(pracaPojazduSugerowaneFx.getCzasRozpoczeciePracy()));
        tekstRozpoczecieMinuty.setText(KonwerterDatyICzasu.convertTimestampToMM(pracaPojazduSugerowaneFx.getCzasRozpoczeciePracy()));
        dataZakonczenia.setValue(KonwerterDatyICzasu.convertTimestampToLocalDate(pracaPojazduSugerowaneFx.getCzasZakonczeniePracy()));
        tekstZakonczeniaGodziny.setText(KonwerterDatyICzasu.convertTimestampToGG(pracaPojazduSugerowaneFx.getCzasZakonczeniePracy()));
        tekstZakonczeniaMinuty.setText(KonwerterDatyICzasu.convertTimestampToMM(pracaPojazduSugerowaneFx.getCzasZakonczeniePracy()));
        // Work time is computed after all four date and time inputs are set, since it reads every
        // one of them.
        odejmowanieCzasu();
        tekstLiczbaKilometrow.setText(Integer.toString(pracaPojazduSugerowaneFx.getLiczbaKilometrow()));
        tekstZuzytePaliwoJazdakilometry.setText(Integer.toString(pracaPojazduSugerowaneFx.getLiczbaKilometrow()));
        tekstAdresZ.setText(pracaPojazduSugerowaneFx.getAdresZ());
        tekstAdresDo.setText(pracaPojazduSugerowaneFx.getAdresDo());
        tekstCel.setText(pracaPojazduSugerowaneFx.getCel());
        // Called after the suggested start address is set, so the unit address is used only when
        // the suggestion left it empty.
        pobierzAdresZLokalizacjiJednostkiOSP();
        pobierzStanLicznikaWyjazdNaPodstawieOstatniegoWpisu();
        // Must follow the odometer fetch, because it adds the suggested distance to the departure
        // reading just loaded.
        wyliczStanLicznikaPowrotNaPodstawieLiczbyKilometrowIStanuPoczatkowego();
        wyliczZuzyciePaliwaZaJazde();
    }

    /**
     * Return reading equals departure plus distance, e.g. 12000 + 85 gives "12085". Nothing
     * changes unless both fields are non-empty, such as when the vehicle has no earlier card.
     */
    private void wyliczStanLicznikaPowrotNaPodstawieLiczbyKilometrowIStanuPoczatkowego() {
        if (tekstStanLicznikaWyjazd.getText() != null && !tekstStanLicznikaWyjazd.getText().equals("")){
            if(tekstLiczbaKilometrow.getText() != null && !tekstLiczbaKilometrow.getText().equals("")){
                int stanWyjazd = Integer.parseInt(tekstStanLicznikaWyjazd.getText());
                int liczbaKilometrow = Integer.parseInt(tekstLiczbaKilometrow.getText());
                int suma = stanWyjazd+liczbaKilometrow;
                tekstStanLicznikaPowrot.setText(Integer.toString(suma));
            }
        }
    }

    /**
     * Fetches the fire-unit data on each call and fills the start address only if that field is
     * empty, so an address already set by the user or a suggestion is kept.
     */
    private void pobierzAdresZLokalizacjiJednostkiOSP() {
        jednostkaOSPFx.pobierzDane();
        if (tekstAdresZ.getText() == null || tekstAdresZ.getText() .equals("")){
            tekstAdresZ.setText(jednostkaOSPFx.getAdres());
        }
    }

    /**
     * FXMLLoader calls this before either przekazParametr method. The vehicle list must therefore
     * be in the combo before edit or suggestion mode selects a vehicle, and the filters and dates
     * must be set before any data is loaded.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        pobierzOpcjePojazdy();
        ustawWygladIStyl();
    }
}
