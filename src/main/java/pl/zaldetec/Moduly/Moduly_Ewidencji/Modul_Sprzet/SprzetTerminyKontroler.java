/*
 * Drives a dialog for adding or editing a dated term for an equipment item, with a reminder flag
 * and the number of days before the term that the reminder applies. initialize fills the TAK/NIE
 * reminder choices, loads term-name suggestions from SPRZET_TERMINY and sets up the controls and
 * defaults. The opener then calls a przekazObiekt overload to pick add or edit mode. On submit,
 * the date picker and the hour and minute fields are joined into a "yyyy-MM-dd HH:mm:ss" string,
 * which is checked and converted to a timestamp. The SprzetTerminFx is then passed to the parent
 * SprzetFormularzKontroler.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Sprzet;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.Spinner;
import javafx.scene.control.SpinnerValueFactory;
import javafx.scene.control.TextField;
import javafx.scene.control.TextFormatter;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Komponenty.OknaInne.OknoWprowadzeniaDaty;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetTerminFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class SprzetTerminyKontroler {

    private static final Logger log = Logger.getLogger(SprzetTerminyKontroler.class);

    /**
     * Either "DODAWANIE" or "EDYTOWANIE", set only by przekazObiekt; dodajTermin calls equals on
     * it, so an overload must run before the add button is used.
     */
    private String rodzajAkcji;
    private int index;

    private SprzetFormularzKontroler sprzetFormularzKontroler;
    private SprzetTerminFx sprzetTerminFx = new SprzetTerminFx();

    @FXML private ComboBox<String> wyborNazwaTerminu;
    @FXML private DatePicker dataTermin;
    @FXML private TextField tekstGodziny;
    @FXML private TextField tekstMinuty;
    @FXML private ComboBox<String> wyborAktywnoscPrzypomnien;
    @FXML private Spinner<Integer> spinLiczbaDniPrzed;
    @FXML private Label labelNazwaSprzetu;
    @FXML private Button przyciskDodajTermin;
    @FXML private Button przyciskZamknijOkno;

    @FXML
    void wpisujeGodzinyRozpoczecie(KeyEvent event) {
        boolean flaga = true;
        KeyCode key=event.getCode();
        /* Bloczek AUTOKOREKCJI
        --------------------------------------*/
        if(tekstGodziny.getText().length()==1 && key == KeyCode.TAB){
            String tekst=  tekstGodziny.getText();
            tekst= "0".concat(tekst);
            tekstGodziny.setText(tekst);
        }
        /* Bloczek PRZENOSZENIA FOCUSU
        --------------------------------------*/
        if(tekstGodziny.getCaretPosition()==2)tekstMinuty.requestFocus();
        /* Bloczek PRZENOSZENIA KURSORA
        --------------------------------------*/
        if(tekstGodziny.getCaretPosition()==0 && key!=KeyCode.RIGHT_PARENTHESIS && key!=KeyCode.LEFT_PARENTHESIS){
            tekstGodziny.positionCaret(1);
            flaga = false;}
        if(tekstGodziny.getCaretPosition()==1 && key!=KeyCode.RIGHT_PARENTHESIS && key!=KeyCode.LEFT_PARENTHESIS && flaga){
            tekstGodziny.positionCaret(2);
        }
    }

    @FXML
    void wybranoTermin(ActionEvent event) {
    }

    @FXML
    void wyliczCzasUdzialu(KeyEvent event) {
    }

    @FXML
    void dodajTermin(ActionEvent event) {
        dodajTermin();
    }

    /**
     * Reads the name, builds the full date-time string and validates, collecting every problem
     * into one alert.
     */
    private void dodajTermin(){
        boolean zgodaNaDodanie = true;

        String nazwaTerminu = null;
        if (wyborNazwaTerminu.getValue() != null) nazwaTerminu = wyborNazwaTerminu.getValue();

        // The yyyy-MM-dd pattern gives 10 characters. Adding a space, two hour digits, a colon,
        // two minute digits and ":00" makes the full string 19 long.
        String terminData = dataTermin.getValue().format((DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        String terminPelny = terminData+" "+tekstGodziny.getText()+":"+tekstMinuty.getText()+":00";

        String trescBledu = "";
        if ("".equals(nazwaTerminu) || nazwaTerminu == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ nazwę terminu"+System.lineSeparator();}

        // Length 19 is the only shape check. An empty or single-digit hour or minute shortens the
        // string, so minutes "5" give 18 characters and the term is rejected. Digit values are not
        // range-checked here.
        if ("".equals(terminPelny) || terminPelny == null || terminPelny.length()!=19) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ termin (datę i czas)"+System.lineSeparator();}

        if (spinLiczbaDniPrzed.getValue() == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ na ile dni przed terminem ma być przypomnienie"+System.lineSeparator();}

        if (zgodaNaDodanie){
            if (rodzajAkcji.equals("DODAWANIE")) {
                // Identifier 0 marks a new record. The equipment id comes from the parent's
                // SprzetFx, and the reminder flag is whichever of TAK/NIE is selected.
                sprzetTerminFx.setIdentyfikator(0);
                sprzetTerminFx.setIdentyfikatorSprzetu(sprzetFormularzKontroler.getSprzetFx().getIdentyfikator());
                sprzetTerminFx.setNazwa(nazwaTerminu);
                sprzetTerminFx.setDataTerminu(KonwerterDatyICzasu.convertStringToTimestamp(terminPelny));
                sprzetTerminFx.setPrzypomnienie(wyborAktywnoscPrzypomnien.getValue());
                sprzetTerminFx.setPrzypominajNaDniPrzed(spinLiczbaDniPrzed.getValue());

                sprzetFormularzKontroler.dodajTermin(sprzetTerminFx);

                // A new instance follows each hand-off, so the next addition does not modify the
                // object the parent received; the window stays open for further terms.
                sprzetTerminFx = new SprzetTerminFx();
                wyczyscFormularz(1);
            }
            else if (rodzajAkcji.equals("EDYTOWANIE")) {
                // Updates the object obtained in przekazObiekt and returns it to the parent at the
                // same index; the identifier and equipment id are kept.
                sprzetTerminFx.setNazwa(nazwaTerminu);
                sprzetTerminFx.setDataTerminu(KonwerterDatyICzasu.convertStringToTimestamp(terminPelny));
                sprzetTerminFx.setPrzypomnienie(wyborAktywnoscPrzypomnien.getValue());
                sprzetTerminFx.setPrzypominajNaDniPrzed(spinLiczbaDniPrzed.getValue());

                sprzetFormularzKontroler.edytujTermin(index, sprzetTerminFx);
            }
        }else {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            alert.showAndWait();
        }
    }

    /**
     * Offers TAK and NIE and preselects TAK, so the reminder flag starts with a value on a fresh
     * form.
     */
    private void opcjeAktywnosc(){
        List opcjeAktywnosc = new ArrayList();
        opcjeAktywnosc.add("TAK");
        opcjeAktywnosc.add("NIE");
        wyborAktywnoscPrzypomnien.getItems().addAll(opcjeAktywnosc);
        wyborAktywnoscPrzypomnien.getSelectionModel().selectFirst();
    }

    /**
     * Fills the name suggestions with each distinct NAZWA_TERMINU across all stored terms, not
     * only this item's, sorted case-insensitively through LOWER. The item list is cleared first,
     * so the calls from both initialize and przekazObiekt do not duplicate entries. Exceptions are
     * logged and swallowed, and the connection is closed in finally.
     */
    public void pobierzOpcjeWyboruZBazyDanych() {
        List opcjeNazwaTerminu = new ArrayList();
        opcjeNazwaTerminu.clear();
        wyborNazwaTerminu.getItems().clear();

        String elementSlownika="";
        ResultSet rec;
        String sql;

        Connection connection=null;
        try{
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            sql = "SELECT DISTINCT NAZWA_TERMINU FROM SPRZET_TERMINY ORDER BY LOWER(NAZWA_TERMINU)";
            rec = statement.executeQuery(sql);
            while(rec.next()){
                elementSlownika = rec.getString("NAZWA_TERMINU");
                opcjeNazwaTerminu.add(elementSlownika);
            }

            wyborNazwaTerminu.getItems().addAll(opcjeNazwaTerminu);

        } catch (SQLException s) {
            log.error(s);
        }catch (Exception e) {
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

    private void ustawStyle(){
        // The hour and minute fields take at most two characters each, digits only.
        Metody.dodajLimitZnakow(tekstGodziny, 2);
        Metody.dodajLimitZnakow(tekstMinuty, 2);

        Metody.walidacjaPolaTekstowego(tekstGodziny, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstMinuty, "[1234567890]*");

        // Days before the term for the reminder: 1 to 400, default 30. The TextFormatter and the
        // bidirectional binding keep the typed text and the spinner value in step.
        SpinnerValueFactory<Integer> valueFactory = new SpinnerValueFactory.IntegerSpinnerValueFactory(1, 400, 30);
        spinLiczbaDniPrzed.setValueFactory(valueFactory);
        TextFormatter<Integer> formatter = new TextFormatter<>(valueFactory.getConverter(), valueFactory.getValue());
        spinLiczbaDniPrzed.getEditor().setTextFormatter(formatter);
        valueFactory.valueProperty().bindBidirectional(formatter.valueProperty());

        przyciskDodajTermin.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");

        // The default time is 12:00 and the default date is one year from today, so a new term
        // passes the length check without any edits.
        tekstGodziny.setText("12");
        tekstMinuty.setText("00");

        dataTermin.setValue(LocalDate.now().plusYears(1));
        // Pressing the mouse in the date editor opens an OknoWprowadzeniaDaty built around this
        // picker.
        dataTermin.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                System.out.println("event:: " + event);
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataTermin);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });

    }

    public void zamknijOkno(){
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }

    /**
     * Option 1 clears only the name; the date, time, reminder flag and day count stay, so
     * consecutive terms start from the last values. Any other option does nothing.
     */
    private void wyczyscFormularz(int opcja){
        if (opcja==1) {
            wyborNazwaTerminu.getSelectionModel().clearSelection();
        }
    }

    public void przekazObiekt(SprzetFormularzKontroler sprzetFormularzKontroler){
        rodzajAkcji = "DODAWANIE";
        this.sprzetFormularzKontroler = sprzetFormularzKontroler;
        labelNazwaSprzetu.setText("Dodaj termin - "+this.sprzetFormularzKontroler.getSprzetFx().getNazwa());
        pobierzOpcjeWyboruZBazyDanych();
    }

    /**
     * Edit mode: takes the term at index from the parent and reloads suggestions. It then writes
     * the term's name, date, hour, minute, reminder flag and day count into the controls, and sets
     * the title last with the item's name.
     */
    public void przekazObiekt(SprzetFormularzKontroler sprzetFormularzKontroler, int index){
        rodzajAkcji = "EDYTOWANIE";
        this.sprzetFormularzKontroler = sprzetFormularzKontroler;
        this.index = index;
        sprzetTerminFx = this.sprzetFormularzKontroler.getTermin(index);
        pobierzOpcjeWyboruZBazyDanych();
        wyborNazwaTerminu.setValue(sprzetTerminFx.getNazwa());
        dataTermin.setValue(KonwerterDatyICzasu.convertTimestampToLocalDate(sprzetTerminFx.getDataTerminu()));
        tekstGodziny.setText(KonwerterDatyICzasu.convertTimestampToGG(sprzetTerminFx.getDataTerminu()));
        tekstMinuty.setText(KonwerterDatyICzasu.convertTimestampToMM(sprzetTerminFx.getDataTerminu()));
        labelNazwaSprzetu.setText(sprzetTerminFx.getNazwa());
        wyborAktywnoscPrzypomnien.setValue(sprzetTerminFx.getPrzypomnienie());
        spinLiczbaDniPrzed.getValueFactory().setValue(sprzetTerminFx.getPrzypominajNaDniPrzed());
        labelNazwaSprzetu.setText("Edytuj termin - "+this.sprzetFormularzKontroler.getSprzetFx().getNazwa());
    }

    /**
     * Runs after FXML injection. Suggestions load here and again in either przekazObiekt overload.
     */
    public void initialize(){
        opcjeAktywnosc();
        pobierzOpcjeWyboruZBazyDanych();
        ustawStyle();
    }


}
