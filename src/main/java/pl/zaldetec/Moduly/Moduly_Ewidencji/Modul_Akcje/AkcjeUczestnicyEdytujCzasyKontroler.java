/*
 * Drives a window that sets one start time, end time and participation duration on every
 * participant of an action at once. initialize restricts the hour and minute fields to two digits,
 * and makes a mouse press on either date editor open a date entry dialog. przekazObiekt then
 * prefills the fields from the action held by the form controller. Key presses in the time fields
 * and date changes recompute the duration through Metody.odejmowanieCzasow into tekstCzasUdzialu.
 * zatwierdz builds yyyy-MM-dd HH:mm:00 strings, checks them, and writes the values into each
 * AkcjaUczestnikFx through the form controller's edytujUczestnika.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Akcje;

import java.net.URL;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ResourceBundle;

import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.DatePicker;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Komponenty.OknaInne.OknoWprowadzeniaDaty;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikFx;

public class AkcjeUczestnicyEdytujCzasyKontroler implements Initializable {

    /**
     * Source of the action and of the participant list; set by przekazObiekt, which must run
     * before zatwierdz.
     */
    private AkcjaFormularzKontroler akcjaFormularzKontroler;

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
    private TextField tekstCzasUdzialu;

    @FXML
    private Button przyciskDodajUczestnika;

    @FXML
    private Button przyciskZamknijOkno;

    /**
     * Start-hour helper: pads a lone digit with a leading zero on TAB, moves focus to minutes once
     * the caret reaches position 2, otherwise nudges the caret forward, and then refreshes the
     * duration.
     */
    @FXML
    void wpisujeGodzinyRozpoczecie(KeyEvent event) {

        boolean flaga = true;
        KeyCode key = event.getCode();

        // uzupelnienie jednocyfrowej godziny zerem i przejscie do pola minut
        if(tekstRozpoczecieGodziny.getText().length()==1 && key==KeyCode.TAB){
            String tekst = tekstRozpoczecieGodziny.getText();
            tekst = "0" + tekst;
            tekstRozpoczecieGodziny.setText(tekst);
        }
        // Two characters typed means the hour is complete, so focus jumps to the minutes field;
        // the two-character limit keeps the field from growing further.
        if(tekstRozpoczecieGodziny.getCaretPosition()==2){
            tekstRozpoczecieMinuty.requestFocus();
        }
        // For any key other than the two parenthesis codes, a caret at 0 is moved to 1; flaga then
        // stops the next check from pushing it on to 2 within the same event.
        if(tekstRozpoczecieGodziny.getCaretPosition()==0 && key!=KeyCode.RIGHT_PARENTHESIS && key!=KeyCode.LEFT_PARENTHESIS){
            tekstRozpoczecieGodziny.positionCaret(1);
            flaga = false;
        }
        // A caret at 1 is moved to 2 unless the previous step has just placed it there.
        if(tekstRozpoczecieGodziny.getCaretPosition()==1 && key!=KeyCode.RIGHT_PARENTHESIS && key!=KeyCode.LEFT_PARENTHESIS && flaga){
            tekstRozpoczecieGodziny.positionCaret(2);
        }
        // Recomputed on every key, so the duration shown also follows partial input.
        odejmowanieCzasu();

    }

    @FXML
    void wpisujeGodzinyZakonczenie(KeyEvent event) {

        boolean flaga = true;
        KeyCode key = event.getCode();

        if(tekstZakonczenieGodziny.getText().length()==1 && key==KeyCode.TAB){
            String tekst = tekstZakonczenieGodziny.getText();
            tekst = "0" + tekst;
            tekstZakonczenieGodziny.setText(tekst);
        }
        if(tekstZakonczenieGodziny.getCaretPosition()==2){
            tekstZakonczenieMinuty.requestFocus();
        }
        if(tekstZakonczenieGodziny.getCaretPosition()==0 && key!=KeyCode.RIGHT_PARENTHESIS && key!=KeyCode.LEFT_PARENTHESIS){
            tekstZakonczenieGodziny.positionCaret(1);
            flaga = false;
        }
        if(tekstZakonczenieGodziny.getCaretPosition()==1 && key!=KeyCode.RIGHT_PARENTHESIS && key!=KeyCode.LEFT_PARENTHESIS && flaga){
            tekstZakonczenieGodziny.positionCaret(2);
        }
        odejmowanieCzasu();

    }

    @FXML
    void wyliczCzasUdzialu(KeyEvent event) {
        odejmowanieCzasu();

    }

    @FXML
    void zamknijOkno(ActionEvent event) {
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();

    }

    @FXML
    void zatwierdz(ActionEvent event) {
        zaktualizujCzasyUdzialuWszystkimUczestnikom();
    }

    @FXML
    void zmienionoDate(ActionEvent event) {
        odejmowanieCzasu();
    }

    /**
     * Each time field is capped at two characters and limited to digits; each press on a date
     * editor opens an OknoWprowadzeniaDaty bound to that picker.
     */
    private void ustawStyle(){

        Metody.dodajLimitZnakow(tekstRozpoczecieGodziny, 2);
        Metody.dodajLimitZnakow(tekstRozpoczecieMinuty, 2);
        Metody.dodajLimitZnakow(tekstZakonczenieGodziny, 2);
        Metody.dodajLimitZnakow(tekstZakonczenieMinuty, 2);

        Metody.walidacjaPolaTekstowego(tekstRozpoczecieGodziny, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstRozpoczecieMinuty, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstZakonczenieGodziny, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstZakonczenieMinuty, "[1234567890]*");

        przyciskDodajUczestnika.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");

        dataRozpoczecia.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataRozpoczecia);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });

        dataZakonczenia.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataZakonczenia);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });

    }

    private void odejmowanieCzasu(){

        // The string returned by Metody.odejmowanieCzasow is shown as it is, and zatwierdz later
        // rejects it only when it is empty.
        String wynik = Metody.odejmowanieCzasow(dataRozpoczecia, dataZakonczenia, tekstRozpoczecieGodziny, tekstRozpoczecieMinuty, tekstZakonczenieGodziny, tekstZakonczenieMinuty);

        tekstCzasUdzialu.setText(wynik);

    }

    /**
     * Prefills the fields only when the action has both a start and an end time; otherwise they
     * stay empty and must be filled by hand. The duration is copied from getCzasTrwania, not
     * recalculated.
     */
    public void przekazObiekt(AkcjaFormularzKontroler akcjaFormularzKontroler){

        this.akcjaFormularzKontroler = akcjaFormularzKontroler;

        AkcjaFx akcjaFx = this.akcjaFormularzKontroler.getAkcjaFx();

        if(akcjaFx.getCzasRozpoczecia()!=null && akcjaFx.getCzasZakonczenia()!=null){
            dataRozpoczecia.setValue(KonwerterDatyICzasu.convertTimestampToLocalDate(akcjaFx.getCzasRozpoczecia()));

            tekstRozpoczecieGodziny.setText(KonwerterDatyICzasu.convertTimestampToGG(akcjaFx.getCzasRozpoczecia()));
            tekstRozpoczecieMinuty.setText(KonwerterDatyICzasu.convertTimestampToMM(akcjaFx.getCzasRozpoczecia()));

            dataZakonczenia.setValue(KonwerterDatyICzasu.convertTimestampToLocalDate(akcjaFx.getCzasZakonczenia()));

            tekstZakonczenieGodziny.setText(KonwerterDatyICzasu.convertTimestampToGG(akcjaFx.getCzasZakonczenia()));
            tekstZakonczenieMinuty.setText(KonwerterDatyICzasu.convertTimestampToMM(akcjaFx.getCzasZakonczenia()));

            tekstCzasUdzialu.setText(akcjaFx.getCzasTrwania());

        }

    }

    private void zaktualizujCzasyUdzialuWszystkimUczestnikom(){

        ObservableList<AkcjaUczestnikFx> uczestnicy = akcjaFormularzKontroler.getUczestnicy();

        boolean zgodaNaDodanie = true;
        LocalDate wybranaDataRozpoczecia = dataRozpoczecia.getValue();
        LocalDate wybranaDataZakonczenia = dataZakonczenia.getValue();
        // A missing date becomes an empty string, which the checks below report as an error.
        String dataRozp = wybranaDataRozpoczecia == null ? "" : wybranaDataRozpoczecia.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        String dataZako = wybranaDataZakonczenia == null ? "" : wybranaDataZakonczenia.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        // A 10-character date, a 2-digit hour and a 2-digit minute give exactly 19 characters; an
        // hour typed as 7 gives 18 and fails the length check below, while two empty time fields
        // give 15.
        String czasRozpoczecia = dataRozp + " " + tekstRozpoczecieGodziny.getText() + ":" + tekstRozpoczecieMinuty.getText() + ":00";
        String czasZakonczenia = dataZako + " " + tekstZakonczenieGodziny.getText() + ":" + tekstZakonczenieMinuty.getText() + ":00";
        String czasUdzialu = tekstCzasUdzialu.getText();

        String trescBledu = "";

        // Each failing check appends its own line, so one alert can list all three problems.
        if("".equals(dataRozp) || dataRozp==null || czasRozpoczecia.length()!=19 || czasRozpoczecia==null){
            zgodaNaDodanie = false;
            trescBledu = (trescBledu + "- Określ czas rozpoczęcia akcji poprawny format to 00:00 " + System.lineSeparator());
        }
        if("".equals(dataZako) || dataZako==null || czasZakonczenia.length()!=19 || czasZakonczenia==null){
            zgodaNaDodanie = false;
            trescBledu = (trescBledu + "- Określ czas zakończenia akcji poprawny format to 00:00 " + System.lineSeparator());
        }
        // The duration is checked only for emptiness, not for its format.
        if("".equals(czasUdzialu)){
            zgodaNaDodanie = false;
            trescBledu = (trescBledu + "- Określ czas udziału " + System.lineSeparator());
        }

        if(zgodaNaDodanie){

            // Every participant gets the same parsed timestamps and duration string; indexOf
            // supplies the list position passed to edytujUczestnika, which receives the object
            // already changed here. The window stays open afterwards.
            for(AkcjaUczestnikFx akcjaUczestnikFx : uczestnicy){
                int index = uczestnicy.indexOf(akcjaUczestnikFx);

                akcjaUczestnikFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(czasRozpoczecia));
                akcjaUczestnikFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(czasZakonczenia));
                akcjaUczestnikFx.setCzasUdzialu(czasUdzialu);

                akcjaFormularzKontroler.edytujUczestnika(index, akcjaUczestnikFx);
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

    @Override
    public void initialize(URL url, ResourceBundle resourceBundle) {
        ustawStyle();
    }
}
