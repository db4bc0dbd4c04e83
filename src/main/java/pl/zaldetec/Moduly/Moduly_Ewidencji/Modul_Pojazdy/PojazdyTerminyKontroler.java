/*
 * Runs a JavaFX dialog that adds or edits one vehicle deadline for the owning
 * PojazdyFormularzKontroler: a name, a date with hour and minute, whether a reminder is active,
 * and how many days before the deadline it fires. initialize fills the TAK/NIE reminder choices,
 * limits the time fields to two digits, sets up the days spinner, loads the distinct deadline
 * names from POJAZDY_TERMINY and sets defaults. A przekazObiekt overload then sets the mode and
 * the parent, and in edit mode it overwrites those defaults with the existing deadline. On submit
 * the date and time are joined into a "yyyy-MM-dd HH:mm:00" string, turned into a timestamp by
 * KonwerterDatyICzasu, and passed to the parent's dodajTermin or edytujTermin.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Pojazdy;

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
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdTerminFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class PojazdyTerminyKontroler {

    private static final Logger log = Logger.getLogger(PojazdyTerminyKontroler.class);

    /**
     * Holds "DODAWANIE" or "EDYTOWANIE", set only by przekazObiekt. dodajTermin chooses its branch
     * by it.
     */
    private String rodzajAkcji;
    /**
     * Position of the edited deadline in the parent's list, used only in edit mode.
     */
    private int index;

    private PojazdyFormularzKontroler pojazdyFormularzKontroler;
    /**
     * In add mode this is a blank object that is filled and handed over. In edit mode it is
     * replaced by the parent's getTermin(index) result.
     */
    private PojazdTerminFx pojazdTerminFx = new PojazdTerminFx();


    @FXML
    private ComboBox<String> wyborNazwaTerminu;

    @FXML
    private DatePicker dataTermin;

    @FXML
    private TextField tekstGodziny;

    @FXML
    private TextField tekstMinuty;

    @FXML
    private ComboBox<String> wyborAktywnoscPrzypomnien;

    @FXML
    private Spinner<Integer> spinLiczbaDniPrzed;

    @FXML
    private Label labelNazwaPojazdu;

    @FXML
    private Button przyciskDodajTermin;

    @FXML
    private Button przyciskZamknijOkno;


    /**
     * Key handler that steers typing in the hour field. Tab after a single digit pads it, so "7"
     * becomes "07". The caret is then moved one step forward, from 0 to 1 or from 1 to 2. Once the
     * caret sits at 2, focus jumps to the minutes field; because that check runs before the caret
     * moves, the jump happens on the following key event.
     */
    @FXML
    void wpisujeGodzinyRozpoczecie(KeyEvent event) {
        boolean flaga = true;

        final KeyCode key = event.getCode();

        if ((tekstGodziny.getText().length() == 1) && (key == KeyCode.TAB)) {
            String tekst = tekstGodziny.getText();

            //dodanie 0 na początek
            tekst = "0" + tekst;

            tekstGodziny.setText(tekst);
        }

        if (tekstGodziny.getCaretPosition() == 2) {
            tekstMinuty.requestFocus();

        }

        // The flag stops the next check from moving the caret again in the same event after it has
        // just gone from 0 to 1. Each key event therefore advances the caret at most one place.
        if ((tekstGodziny.getCaretPosition() == 0) && !(key == KeyCode.RIGHT_PARENTHESIS) && !(key == KeyCode.LEFT_PARENTHESIS)) {
            tekstGodziny.positionCaret(1);
            flaga = false;
        }

        if ((tekstGodziny.getCaretPosition() == 1) && !(key == KeyCode.RIGHT_PARENTHESIS) && !(key == KeyCode.LEFT_PARENTHESIS) && (flaga) == true) {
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
        this.dodajTermin();
    }

    /**
     * Every check runs before anything is saved, so the alert lists all missing fields together.
     */
    private void dodajTermin(){

        boolean zgodaNaDodanie = true;
        String nazwaTerminu = wyborNazwaTerminu.getValue();
        String aktywnoscPrzypomnienia = wyborAktywnoscPrzypomnien.getValue();

        String trescBledu = "";

        String terminPelny = null;
        // A single digit is padded, so hours "9" and minutes "5" become "09" and "05". An empty
        // field stays empty and is reported by the hour check below.
        String godziny = tekstGodziny.getText().length() == 1 ? "0" + tekstGodziny.getText() : tekstGodziny.getText();
        String minuty = tekstMinuty.getText().length() == 1 ? "0" + tekstMinuty.getText() : tekstMinuty.getText();
        if (dataTermin.getValue() != null) {
            // This builds "yyyy-MM-dd HH:mm:00" for convertStringToTimestamp, with a single hour or
            // minute digit padded to two. For example, hours "12" and minutes "00" give "<date>
            // 12:00:00".
            String terminData = dataTermin.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            terminPelny = terminData+" "+godziny+":"+minuty+":00";
        }

        if (godziny.isEmpty() || minuty.isEmpty()) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ godzinę terminu" + System.lineSeparator();
        }


        if ("".equals(nazwaTerminu) || nazwaTerminu == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ nazwę terminu" + System.lineSeparator();
        }

        if ("".equals(aktywnoscPrzypomnienia) || aktywnoscPrzypomnienia == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ aktywność przypomnienia" + System.lineSeparator();
        }

        // terminPelny is null only when no date is picked. It always contains the date when it is
        // set, so only the date is checked here; the hours and minutes are checked above.
        if ("".equals(terminPelny) || terminPelny== null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ datę terminu" + System.lineSeparator();
        }

        // The days spinner is checked for a value as well, because its text editor can be edited.
        if (spinLiczbaDniPrzed.getValue()==null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ na ile dni przed terminem ma być przypomnienie" + System.lineSeparator();
        }

        if (zgodaNaDodanie) {

            if(rodzajAkcji.equals("DODAWANIE")){
                // A new deadline gets identifier 0 and the parent's current vehicle id. The
                // reminder flag is read straight from its combo box.
                pojazdTerminFx.setIdentyfikator(0);
                pojazdTerminFx.setIdentyfikatorPojazdu(pojazdyFormularzKontroler.getPojazdFx().getIdentyfikator());
                pojazdTerminFx.setNazwa(nazwaTerminu);
                pojazdTerminFx.setDataTerminu(KonwerterDatyICzasu.convertStringToTimestamp(terminPelny));
                pojazdTerminFx.setPrzypomnienie(wyborAktywnoscPrzypomnien.getValue());
                pojazdTerminFx.setPrzypominajNaDniPrzed(spinLiczbaDniPrzed.getValue());

                pojazdyFormularzKontroler.dodajTermin(pojazdTerminFx);

                // A fresh object keeps the next addition from changing the one just handed over.
                pojazdTerminFx = new PojazdTerminFx();

                // Only the name is cleared, so the date, time, reminder flag and day count carry
                // over to the next deadline.
                wyczyscFormularz(1);
            }
            else if (rodzajAkcji.equals("EDYTOWANIE")) {

                // Edit mode keeps the existing identifier and leaves the dialog filled.
                pojazdTerminFx.setIdentyfikatorPojazdu(pojazdyFormularzKontroler.getPojazdFx().getIdentyfikator());
                pojazdTerminFx.setNazwa(nazwaTerminu);
                pojazdTerminFx.setDataTerminu(KonwerterDatyICzasu.convertStringToTimestamp(terminPelny));
                pojazdTerminFx.setPrzypomnienie(wyborAktywnoscPrzypomnien.getValue());
                pojazdTerminFx.setPrzypominajNaDniPrzed(spinLiczbaDniPrzed.getValue());

                pojazdyFormularzKontroler.edytujTermin(index, pojazdTerminFx);
            }

        }
        else {
            Alert alert = new Alert(Alert.AlertType.ERROR);

            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            alert.showAndWait();
        }

    }

    public void zamknijOkno() {
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();

    }

    /**
     * Only option 1 does anything, and it clears just the deadline-name selection; other values
     * leave the form untouched.
     */
    private void wyczyscFormularz(int opcja){

        if(opcja==1){
            wyborNazwaTerminu.getSelectionModel().clearSelection();
        }

    }

    /**
     * Fixed reminder choices "TAK" and "NIE". initialize must call this before it selects the
     * first entry, so the default is "TAK".
     */
    private void opcjeAktywnosc(){
        List opcjeAktywnosc = new ArrayList();

        opcjeAktywnosc.add("TAK");
        opcjeAktywnosc.add("NIE");

        wyborAktywnoscPrzypomnien.getItems().addAll(opcjeAktywnosc);

    }

    /**
     * The list is cleared first because this runs from initialize and again from the add-mode
     * przekazObiekt. Without that, names would appear twice. SQL errors are only logged and leave
     * the combo box empty. The connection is always closed in finally.
     */
    public void pobierzOpcjeWyboruZBazyDanych() {
        List opcjeNazwaTerminu = new ArrayList();

        opcjeNazwaTerminu.clear();
        wyborNazwaTerminu.getItems().clear();

        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            //0, Nazwa terminu
            String slownikNazwaTerminu = "SELECT DISTINCT NAZWA_TERMINU FROM POJAZDY_TERMINY";
            ResultSet rec9 = statement.executeQuery(slownikNazwaTerminu);

            while (rec9.next()) {

                String elementSlownika = rec9.getString("NAZWA_TERMINU");

                opcjeNazwaTerminu.add(elementSlownika);
            }

            wyborNazwaTerminu.getItems().addAll(opcjeNazwaTerminu);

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

    /**
     * Sets the CSS ids of the buttons. A mouse press in the date picker's text editor opens an
     * OknoWprowadzeniaDaty window, which is given the picker.
     */
    private void ustawStyle(){
        przyciskDodajTermin.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");
        dataTermin.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                System.out.println("event:: " + event);
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataTermin);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });

    }

    /**
     * Add mode. It reloads the deadline names and labels the dialog with the vehicle's name.
     */
    public void przekazObiekt(PojazdyFormularzKontroler pojazdyFormularzKontroler) {
        this.rodzajAkcji = "DODAWANIE";

        this.pojazdyFormularzKontroler = pojazdyFormularzKontroler;

        labelNazwaPojazdu.setText("Dodaj termin - "+this.pojazdyFormularzKontroler.getPojazdFx().getNazwa());

        this.pobierzOpcjeWyboruZBazyDanych();
    }

    /**
     * Edit mode. Date, hour and minute are taken from the stored timestamp, replacing the 12:00
     * and one-year-ahead defaults set in initialize. The button is renamed to "Zatwierdź".
     */
    public void przekazObiekt(PojazdyFormularzKontroler pojazdyFormularzKontroler, int index){
        this.rodzajAkcji = "EDYTOWANIE";

        this.pojazdyFormularzKontroler = pojazdyFormularzKontroler;
        this.index = index;
        this.pojazdTerminFx = this.pojazdyFormularzKontroler.getTermin(index);


        dataTermin.setValue(KonwerterDatyICzasu.convertTimestampToLocalDate(pojazdTerminFx.getDataTerminu()));
        wyborNazwaTerminu.setValue(pojazdTerminFx.getNazwa());
        wyborAktywnoscPrzypomnien.setValue(pojazdTerminFx.getPrzypomnienie());
        spinLiczbaDniPrzed.getValueFactory().setValue(pojazdTerminFx.getPrzypominajNaDniPrzed());
        tekstGodziny.setText(KonwerterDatyICzasu.convertTimestampToGG(pojazdTerminFx.getDataTerminu()));
        tekstMinuty.setText(KonwerterDatyICzasu.convertTimestampToMM(pojazdTerminFx.getDataTerminu()));


        labelNazwaPojazdu.setText("Edytuj termin - "+this.pojazdyFormularzKontroler.getPojazdFx().getNazwa());
        przyciskDodajTermin.setText("Zatwierdź");


    }

    public void initialize(){

        this.opcjeAktywnosc();

        Metody.dodajLimitZnakow(tekstGodziny, 2);
        Metody.dodajLimitZnakow(tekstMinuty, 2);

        // Together with the two-character limit, only up to two digits can be entered in each time
        // field.
        Metody.walidacjaPolaTekstowego(tekstGodziny, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstMinuty, "[1234567890]*");

        // Reminder lead time ranges from 1 to 400 days, with a default of 30.
        SpinnerValueFactory<Integer> valueFactory =
                new SpinnerValueFactory.IntegerSpinnerValueFactory(1, 400, 30);

        spinLiczbaDniPrzed.setValueFactory(valueFactory);

        // The formatter shares the factory's converter and is bound both ways to the spinner
        // value, so a typed number reaches the spinner when it is committed.
        TextFormatter<Integer> formatter = new TextFormatter<>(valueFactory.getConverter(), valueFactory.getValue());
        spinLiczbaDniPrzed.getEditor().setTextFormatter(formatter);
        valueFactory.valueProperty().bindBidirectional(formatter.valueProperty());

        this.pobierzOpcjeWyboruZBazyDanych();
        this.ustawStyle();

        // Defaults for a new deadline: 12:00 on the same date one year from today, with the
        // reminder set to its first option.
        tekstGodziny.setText("12");
        tekstMinuty.setText("00");
        dataTermin.setValue(LocalDate.now().plusYears(1));
        wyborAktywnoscPrzypomnien.getSelectionModel().selectFirst();


    }




}
