/*
 * Drives a JavaFX dialog that adds one participant to an action record or edits one already
 * listed, and hands the result to an AkcjaFormularzKontroler. When the dialog is created,
 * initialize loads the function and vehicle choices from the Derby database, sets both dates to
 * today and installs input limits. The caller must then call one overload of przekazObiekt: the
 * one-argument overload enters adding mode and copies the action's own times into the form, and
 * the two-argument overload enters editing mode and loads the participant at the given index. The
 * participant list is queried from STRAZACY and filtered by the chosen function. Participation
 * time is recalculated on every key press in the hour fields and on every date change. Submitting
 * validates all fields and then calls either dodajUczestnika or edytujUczestnika on the form
 * controller.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Akcje;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ChoiceDialog;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Inne_Funkcje.Utils.SearchComboBox;
import pl.zaldetec.Komponenty.OknaInne.OknoWprowadzeniaDaty;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.PojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class AkcjeUczestnicyKontroler {
    
    private final static Logger log = Logger.getLogger(AkcjeUczestnicyKontroler.class);
    /**
     * Holds "DODAWANIE" or "EDYTOWANIE", set only by the przekazObiekt overloads; zatwierdz
     * branches on it, so one overload must run before the user can submit.
     */
    private String rodzajAkcji;
    /**
     * Position of the edited participant in the form controller's list; set and used only in
     * editing mode, where it is passed back to edytujUczestnika.
     */
    private int index;
    private AkcjaFormularzKontroler akcjaFormularzKontroler;
    /**
     * In adding mode this is a fresh object that is filled, handed over and then replaced; in
     * editing mode it is the object returned by getUczestnik(index) and is changed in place.
     */
    private AkcjaUczestnikFx akcjaUczestnikFx = new AkcjaUczestnikFx();
    /**
     * Stays true until the participant combo box is first clicked. While it is true in editing
     * mode, zatwierdz reads the combo's plain value, because przekazObiekt put the participant
     * there with setValue.
     */
    private boolean flagaWyborComboBoxaAutoUzupelniajacego = true;
    @FXML
    private ComboBox<StrazakFx> wyborUczestnik;
    @FXML
    private TextField tekstCzasUdzialu;
    @FXML
    private ComboBox<String> wyborFunkcja;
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
    private TextField tekstZakonczenieGodziny;
    @FXML
    private TextField tekstZakonczenieMinuty;
    @FXML
    private Button przyciskDodajUczestnika;
    @FXML
    private Button przyciskZmienCzas;
    @FXML
    private Button przyciskRozszerzListe;
    @FXML
    private Button przyciskZamknijOkno;

    @FXML
    void zatwierdz(ActionEvent event) {
        zatwierdz();
    }

    /**
     * A new function narrows the participant list, so the list is queried again with the function
     * filter.
     */
    @FXML
    void wybranoFunkcje(ActionEvent event) {
        pobierzOpcjeWyboruUczestnikZBazyDanych("Funkcja");
    }

    /**
     * Fired by key events in the minute fields as well as the duration field, so any edit
     * recalculates the duration at once.
     */
    @FXML
    void wyliczCzasUdzialu(KeyEvent event) {
        odejmowanieCzasu();
    }

    @FXML
    void zmienionoDate(ActionEvent event) {
        odejmowanieCzasu();
    }

    /**
     * Lets the user pick between every non-archived firefighter ("All") and only those matching
     * the selected function ("Funkcja"); the message names the current function, or a placeholder
     * text when none is chosen.
     */
    @FXML
    void rozszerzListeStrazakowKtorychMoznaDodacJakoUczestnikow(ActionEvent event) {
        
        String wybranaFunkcja = "";
        
        if (wyborFunkcja.getValue()== null) {
            wybranaFunkcja = "Nie wybrano funkcji";
        } else {
            wybranaFunkcja = wyborFunkcja.getValue();
        }
        
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("Informacja");
        alert.setHeaderText("Szanowny Użytkowniku! ");
        alert.setContentText("W tym polu dostępni są tlko strażacy, którzy biorą udział w akcjach jako " + wybranaFunkcja + " " + System.lineSeparator() + "Jeżeli chcesz mogą zostać wyświetleni wszyscy strażacy");
        ButtonType buttonTypeOne = new ButtonType("Wszyscy strażacy");
        ButtonType buttonTypeCancel = new ButtonType("O określonej funkcji");
        alert.initStyle(StageStyle.UTILITY);
        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);

        Optional<ButtonType> result2 = alert.showAndWait();
        // The two buttons are compared by identity with the ButtonType objects created above, so
        // exactly one branch runs for a button press.
        if (result2.get() == buttonTypeOne) {
            pobierzOpcjeWyboruUczestnikZBazyDanych("All");
        }
        
        if (result2.get() == buttonTypeCancel) {
            pobierzOpcjeWyboruUczestnikZBazyDanych("Funkcja");
        }
    }

    /**
     * Replaces the calculated duration with a value picked from two dialogs: hours 0 to 99, then
     * minutes 0 to 60. Both parts are zero-padded, so picking 7 and 5 gives "07:05". This value
     * lasts only until the next key or date event recalculates the duration.
     */
    @FXML
    void zmienCzas(ActionEvent event) {
        String nowyCzas = "";

        List<String> choices = new ArrayList<>();
        for (int i = 0; i <= 99; i++) {
            choices.add(Integer.toString(i));
        }
        ChoiceDialog<String> dialog = new ChoiceDialog<>("0", choices);
        dialog.setTitle("Liczba godzin");
        dialog.setHeaderText("Zmiana wyliczonego czasu. Godziny akcji pozostana takie same.");
        dialog.setContentText("Wybierz liczbę godzin:");

        Optional<String> result = dialog.showAndWait();
        if (result.isPresent()) {
            nowyCzas = result.get();
            // Pads single-digit hours so the result keeps the HH:MM shape, for example "7" becomes
            // "07".
            if (nowyCzas.length() == 1) {
                nowyCzas = "0" + nowyCzas;
            }
        }

        List<String> wyborMinuty = new ArrayList<>();
        for (int i = 0; i <= 60; i++) {
            wyborMinuty.add(Integer.toString(i));
        }
        ChoiceDialog<String> dialogMinuty = new ChoiceDialog<>("0", wyborMinuty);
        dialogMinuty.setTitle("Liczba minut");
        dialogMinuty.setHeaderText("Zmiana wyliczonego czasu. Godziny akcji pozostana takie same.");
        dialogMinuty.setContentText("Wybierz liczbę minut:");

        Optional<String> resultMinuty = dialogMinuty.showAndWait();
        // If the minutes dialog is cancelled, only the hour part is written. If both dialogs are
        // cancelled, the field becomes empty, and zatwierdz then reports the duration as missing.
        if (resultMinuty.isPresent()) {
            if (resultMinuty.get().length() == 1) {
                nowyCzas = nowyCzas + ":0" + resultMinuty.get();
            } else {
                nowyCzas = nowyCzas + ":" + resultMinuty.get();
            }

        }
        tekstCzasUdzialu.setText(nowyCzas);
    }

    /**
     * Key handler that moves input through the start-hour field. Tab on a single digit pads it
     * ("9" becomes "09"). The caret is pushed forward, and focus jumps to the minute field once
     * the caret reaches position 2. After that the duration is recalculated.
     */
    @FXML
    void wpisujeGodzinyRozpoczecie(KeyEvent event) {

        boolean flaga = true;
        KeyCode key = event.getCode();

        if (tekstRozpoczecieGodziny.getText().length() == 1 && key == KeyCode.TAB) {
            String tekst = tekstRozpoczecieGodziny.getText();
            tekst = "0" + tekst;
            tekstRozpoczecieGodziny.setText(tekst);
        }

        // This check runs before the caret is moved below, so the jump to the minutes field
        // happens on the key event after the caret has reached position 2.
        if (tekstRozpoczecieGodziny.getCaretPosition() == 2) {
            tekstRozpoczecieMinuty.requestFocus();
        }

        // flaga stops the next check from also moving the caret from 1 to 2 within the same event,
        // so a caret at 0 advances only one step per key.
        if (tekstRozpoczecieGodziny.getCaretPosition() == 0 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS) {
            tekstRozpoczecieGodziny.positionCaret(1);
            flaga = false;
        }

        if (tekstRozpoczecieGodziny.getCaretPosition() == 1 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS && flaga) {
            tekstRozpoczecieGodziny.positionCaret(2);
        }
        
        odejmowanieCzasu ();
    }

    /**
     * Same caret and focus handling as wpisujeGodzinyRozpoczecie, applied to the end-hour field
     * and its minute field.
     */
    @FXML
    void wpisujeGodzinyZakonczenie(KeyEvent event) {

        boolean flaga = true;
        KeyCode key = event.getCode();

        if (tekstZakonczenieGodziny.getText().length() == 1 && key == KeyCode.TAB) {
            String tekst = tekstZakonczenieGodziny.getText();
            tekst = "0" + tekst;
            tekstZakonczenieGodziny.setText(tekst);
        }

        if (tekstZakonczenieGodziny.getCaretPosition() == 2) {
            tekstZakonczenieMinuty.requestFocus();
        }

        if (tekstZakonczenieGodziny.getCaretPosition() == 0 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS) {
            tekstZakonczenieGodziny.positionCaret(1);
            flaga = false;
        }

        if (tekstZakonczenieGodziny.getCaretPosition() == 1 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS && flaga) {
            tekstZakonczenieGodziny.positionCaret(2);
        }
        
        odejmowanieCzasu ();
        
    }
    
    /**
     * Runs its body only on the first click. It installs autocompletion that matches the typed
     * text case-insensitively against first name, surname or full name. It clears the editor text,
     * clears the flag and loads the participants allowed for the current function.
     */
    @FXML
    void kliknietoComboBoxUczestnikAkcji() {
        
        if (flagaWyborComboBoxaAutoUzupelniajacego) {
            SearchComboBox.autoCompleteComboBoxPlus(wyborUczestnik, (typedText, itemToCompare) -> itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase())
                  || itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase())
                  || itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase()));
          wyborUczestnik.getEditor().setText("");
          flagaWyborComboBoxaAutoUzupelniajacego = false;
          pobierzOpcjeWyboruUczestnikZBazyDanych("Funkcja");
        }
          
    }

    /**
     * Collects every field, checks that none is missing, and then builds or updates the
     * participant object for the form controller. All failed checks are gathered into one error
     * alert.
     */
    private void zatwierdz() {
        
        StrazakFx strazakFx;
        
        // In editing mode, before the combo box has been clicked, the preset StrazakFx is only in
        // the combo's value. Every other time the value comes through SearchComboBox's
        // autocompletion handling.
        if (rodzajAkcji.equals("EDYTOWANIE") && flagaWyborComboBoxaAutoUzupelniajacego ) {
            strazakFx= wyborUczestnik.getValue();
        } else {
         strazakFx = SearchComboBox.getComboBoxValue(wyborUczestnik);
        }
        
        boolean zgodaNaDodanie = true;

        String funkcja = wyborFunkcja.getValue();
        String nazwaUczestnika = null;
        if (strazakFx != null) {
            // Only the first name is used for the emptiness check below; the full name is copied
            // later from getImieINazwisko.
            nazwaUczestnika = strazakFx.getImie();
        }
        String dataRozp = dataRozpoczecia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        String dataZako = dataZakonczenia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        // Builds "yyyy-MM-dd HH:mm:00". The length check below needs exactly 19 characters: 10 for
        // the date, 1 space, 2 for the hour, a colon, 2 for the minute and ":00". A one-digit hour
        // such as "7" gives 18 characters and is rejected.
        String czasRozpoczecia = dataRozp + " " + tekstRozpoczecieGodziny.getText() + ":" + tekstRozpoczecieMinuty.getText() + ":00";
        String czasZakonczenia = dataZako + " " + tekstZakonczenieGodziny.getText() + ":" + tekstZakonczenieMinuty.getText() + ":00";
        String czasUdzialu = tekstCzasUdzialu.getText();
        String pojazd = null;
        if (wyborPojazd.getValue() != null) {
            pojazd = wyborPojazd.getValue().getNazwa();
        }

        // Each failed check appends its own line, so one alert lists every missing field rather
        // than only the first.
        String trescBledu = "";
        if ("".equals(funkcja) || funkcja == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ funkcję strażaka" + System.lineSeparator();
        }

        if ("".equals(nazwaUczestnika) || nazwaUczestnika == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ uczestnika" + System.lineSeparator();
        }

        if ("".equals(dataRozp) || dataRozp == null || (czasRozpoczecia.length() != 19) || czasRozpoczecia == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ czas rozpoczęcia akcji poprawny format to 00:00 " + System.lineSeparator();
        }

        if ("".equals(dataZako) || dataZako == null || (czasZakonczenia.length() != 19) || czasZakonczenia == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ czas zakończenia akcji poprawny format to 00:00 " + System.lineSeparator();
        }

        if ("".equals(czasUdzialu) || czasUdzialu == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ czas udziału " + System.lineSeparator();
        }
        
        if ("".equals(pojazd) || pojazd == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ pojazd" + System.lineSeparator();
        }

        if (zgodaNaDodanie) {

            // Identifier 0 marks a row that is new. The action identifier comes from the form's
            // current action, and both times are converted from the 19-character strings built
            // above.
            if (rodzajAkcji.equals("DODAWANIE")) {
                akcjaUczestnikFx.setIdentyfikator(0);
                akcjaUczestnikFx.setIdentyfikatorAkcji(akcjaFormularzKontroler.getAkcjaFx().getIdentyfikator());
                akcjaUczestnikFx.setIdentyfikatorPojazdu(wyborPojazd.getValue().getIdentyfikator());
                akcjaUczestnikFx.setIdentyfikatorUczestnika(strazakFx.getIdentyfikator());
                akcjaUczestnikFx.setImieNazwisko(strazakFx.getImieINazwisko());
                akcjaUczestnikFx.setNazwaPojazdu(wyborPojazd.getValue().getNazwa());
                akcjaUczestnikFx.setFunkcja(wyborFunkcja.getValue());
                akcjaUczestnikFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(czasRozpoczecia));
                akcjaUczestnikFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(czasZakonczenia));
                akcjaUczestnikFx.setCzasUdzialu(czasUdzialu);
                
                // After the hand-off, only the participant selection is cleared, and the field
                // gets a new object so the next addition does not change the one just passed. The
                // dialog is not closed here, so other fields keep their values for the next
                // participant.
                akcjaFormularzKontroler.dodajUczestnika(akcjaUczestnikFx);
                wyczyscFormularz(1);
                akcjaUczestnikFx = new AkcjaUczestnikFx();

            } else if (rodzajAkcji.equals("EDYTOWANIE")) {
                
                akcjaUczestnikFx.setIdentyfikatorAkcji(akcjaFormularzKontroler.getAkcjaFx().getIdentyfikator());
                akcjaUczestnikFx.setIdentyfikatorPojazdu(wyborPojazd.getValue().getIdentyfikator());
                akcjaUczestnikFx.setIdentyfikatorUczestnika(strazakFx.getIdentyfikator());
                akcjaUczestnikFx.setImieNazwisko(strazakFx.getImieINazwisko());
                akcjaUczestnikFx.setNazwaPojazdu(wyborPojazd.getValue().getNazwa());
                akcjaUczestnikFx.setFunkcja(wyborFunkcja.getValue());
                akcjaUczestnikFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(czasRozpoczecia));
                akcjaUczestnikFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(czasZakonczenia));
                akcjaUczestnikFx.setCzasUdzialu(czasUdzialu);
                akcjaFormularzKontroler.edytujUczestnika(index, akcjaUczestnikFx);
            }

        } else {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            alert.showAndWait();
        }
    }

    /**
     * Enters adding mode. When the action has both a start and an end timestamp, their date, hour,
     * minute and the action's total duration are copied into the form. Otherwise the dates stay at
     * today, as set in initialize. Autocompletion is installed on the participant combo here; the
     * first click installs it again, because the flag is still true.
     */
    public void przekazObiekt(AkcjaFormularzKontroler akcjaFormularzKontroler) {
        rodzajAkcji = "DODAWANIE";
        this.akcjaFormularzKontroler = akcjaFormularzKontroler;
        AkcjaFx akcjaFx = this.akcjaFormularzKontroler.getAkcjaFx();
        
        if (akcjaFx.getCzasRozpoczecia() == null || akcjaFx.getCzasZakonczenia() == null) {
            
        } else {
            dataRozpoczecia.setValue(KonwerterDatyICzasu.convertTimestampToLocalDate(akcjaFx.getCzasRozpoczecia()));
        tekstRozpoczecieGodziny.setText(KonwerterDatyICzasu.convertTimestampToGG(akcjaFx.getCzasRozpoczecia()));
        tekstRozpoczecieMinuty.setText(KonwerterDatyICzasu.convertTimestampToMM(akcjaFx.getCzasRozpoczecia()));
        dataZakonczenia.setValue(KonwerterDatyICzasu.convertTimestampToLocalDate(akcjaFx.getCzasZakonczenia()));
        tekstZakonczenieGodziny.setText(KonwerterDatyICzasu.convertTimestampToGG(akcjaFx.getCzasZakonczenia()));
        tekstZakonczenieMinuty.setText(KonwerterDatyICzasu.convertTimestampToMM(akcjaFx.getCzasZakonczenia()));
        tekstCzasUdzialu.setText(akcjaFx.getCzasTrwania());            
        }
        
         SearchComboBox.autoCompleteComboBoxPlus(wyborUczestnik,(typedText, itemToCompare) -> itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase())
                  || itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase())
                  || itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase()));
    }

    /**
     * Enters editing mode and fills every field from the participant stored at index. The combo
     * boxes get new StrazakFx and PojazdFx objects built from the stored identifiers and names,
     * not items from their loaded lists.
     */
    public void przekazObiekt(AkcjaFormularzKontroler akcjaFormularzKontroler, int index) {
        rodzajAkcji = "EDYTOWANIE";
        this.akcjaFormularzKontroler = akcjaFormularzKontroler;
        this.index = index;
        akcjaUczestnikFx = this.akcjaFormularzKontroler.getUczestnik(index);
        StrazakFx strazakFx = new StrazakFx();
        strazakFx.setIdentyfikator(akcjaUczestnikFx.getIdentyfikatorUczestnika());
        // Splits the stored full name at its first space, so the stored name must contain one. For
        // example, "X Y Z" gives first name "X" and surname "Y Z".
        strazakFx.setImie(akcjaUczestnikFx.getImieNazwisko().substring(0, akcjaUczestnikFx.getImieNazwisko().indexOf(" ")));
        strazakFx.setNazwisko(akcjaUczestnikFx.getImieNazwisko().substring(akcjaUczestnikFx.getImieNazwisko().indexOf(" ") + 1, akcjaUczestnikFx.getImieNazwisko().length()));
        wyborUczestnik.setValue(strazakFx);

        // The substrings below expect each timestamp string to start with yyyy-MM-dd HH:mm.
        // Characters 0–10 give the date, 11–13 the hour and 14–16 the minute.
        String czasRozpoczecia = akcjaUczestnikFx.getCzasRozpoczecia().toString();
        String czasZakonczenia = akcjaUczestnikFx.getCzasZakonczenia().toString();
        String dataRozpoczecia = czasRozpoczecia.substring(0, 10);
        String dataZakonczenia = czasZakonczenia.substring(0, 10);
        this.dataRozpoczecia.setValue(LocalDate.parse(dataRozpoczecia));
        this.dataZakonczenia.setValue(LocalDate.parse(dataZakonczenia));
        tekstRozpoczecieGodziny.setText(czasRozpoczecia.substring(11, 13));
        tekstRozpoczecieMinuty.setText(czasRozpoczecia.substring(14, 16));
        tekstZakonczenieGodziny.setText(czasZakonczenia.substring(11, 13));
        tekstZakonczenieMinuty.setText(czasZakonczenia.substring(14, 16));
        tekstCzasUdzialu.setText(akcjaUczestnikFx.getCzasUdzialu());
        PojazdFx pojazdFx = new PojazdFx();
        pojazdFx.setIdentyfikator(akcjaUczestnikFx.getIdentyfikatorPojazdu());
        pojazdFx.setNazwa(akcjaUczestnikFx.getNazwaPojazdu());
        wyborPojazd.setValue(pojazdFx);
        wyborFunkcja.setValue(akcjaUczestnikFx.getFunkcja());
        // Relabels the submit button so it reads as confirming an edit rather than adding.
        przyciskDodajUczestnika.setText("Zatwierdź");
    }                     

    /**
     * Only option 1 does anything: it clears the participant selection, and every other field
     * keeps its value.
     */
    private void wyczyscFormularz(int opcja) {
        if (opcja == 1) {
            wyborUczestnik.getSelectionModel().clearSelection();
        }
    }

    /**
     * Closes whatever window holds the close button, so it works without a stored Stage reference.
     */
    public void zamknijOkno() {
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }

    /**
     * Runs two queries on two separate connections: distinct function names from SLOWNIK_AKCJE,
     * then the non-archived vehicles. Each connection is closed in its own finally. Errors are
     * only logged, so either list can come back partial or empty. Results are appended to the
     * combo items, not put in place of them, which relies on this running once, from initialize.
     */
    private void pobierzOpcjeWyboruZBazyDanych() {
        List opcjeFunkcja = new ArrayList<>();
        List<PojazdFx> opcjePojazdy = new ArrayList<>();
        opcjeFunkcja.clear();
        opcjePojazdy.clear();

        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String slownikFunkcje = "SELECT DISTINCT NAZWA from SLOWNIK_AKCJE WHERE RODZAJ='FUNKCJA W AKCJI'";
            ResultSet rec1 = statement.executeQuery(slownikFunkcje);
            while (rec1.next()) {
                String elementSlownika = rec1.getString("NAZWA");
                opcjeFunkcja.add(elementSlownika);
            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // The statement and connection variables are reused for the second query, so they must
            // be closed here first; closing the statement also closes its result set.
            zamknijPolaczenie(statement, connection);
        }
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String slownikPojazdy = "SELECT DISTINCT NAZWA, POJAZD_ID from POJAZDY WHERE ARCHIWUM='NIE'";
            ResultSet rec = statement.executeQuery(slownikPojazdy);
            while (rec.next()) {
                int identyfikator = rec.getInt("POJAZD_ID");
                String nazwaPojazdu = rec.getString("NAZWA");
                PojazdFx pojazdFx = new PojazdFx();
                pojazdFx.setIdentyfikator(identyfikator);
                pojazdFx.setNazwa(nazwaPojazdu);
                opcjePojazdy.add(pojazdFx);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(statement, connection);
        }
        // Items are added only after both connections are closed, so the combo boxes never see
        // half-read rows.
        wyborFunkcja.getItems().addAll(opcjeFunkcja);
        wyborPojazd.getItems().addAll(opcjePojazdy);
    }

    /**
     * Refills the participant combo with non-archived firefighters ordered by surname. The default
     * query takes the four participation roles. "Dowódca" narrows it to Dowódca and Dowódca +
     * Kierowca, and "Kierowca" narrows it to Kierowca and Dowódca + Kierowca. rodzaj "All" drops
     * every role filter and so ignores the function.
     */
    private void pobierzOpcjeWyboruUczestnikZBazyDanych(String rodzaj) {

        ObservableList<StrazakFx> opcjeUczestnicy = FXCollections.observableArrayList();
        opcjeUczestnicy.clear();
        // The combo is emptied before querying, so a failed query leaves it empty rather than
        // showing stale entries.
        wyborUczestnik.getItems().clear();
        String wybranaFunkcja = wyborFunkcja.getValue();

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String slownikUczestnicy = "select IMIE, NAZWISKO, STRAZAK_ID from STRAZACY " + "WHERE (UDZIALWAKCJACH='Strażak' OR UDZIALWAKCJACH='Kierowca' OR " + "UDZIALWAKCJACH='Dowódca' OR UDZIALWAKCJACH='Dowódca + Kierowca') AND ARCHIWUM='NIE' " + "ORDER BY nazwisko";
            if ("Dowódca".equals(wybranaFunkcja)) {
                slownikUczestnicy = "select IMIE, NAZWISKO, STRAZAK_ID from STRAZACY " + "WHERE (UDZIALWAKCJACH='Dowódca' OR UDZIALWAKCJACH='Dowódca + Kierowca') AND ARCHIWUM='NIE' " + "ORDER BY nazwisko";
            } else if ("Kierowca".equals(wybranaFunkcja)) {
                slownikUczestnicy = "select IMIE, NAZWISKO, STRAZAK_ID from STRAZACY " + "WHERE (UDZIALWAKCJACH='Kierowca' OR UDZIALWAKCJACH='Dowódca + Kierowca') AND ARCHIWUM='NIE' " + "ORDER BY nazwisko";
            }
            
            // Checked after the function branches so that "All" always wins, for example with
            // function "Kierowca" and rodzaj "All" every non-archived firefighter is listed.
            if (rodzaj.equals("All")) {
                slownikUczestnicy = "select IMIE, NAZWISKO, STRAZAK_ID from STRAZACY WHERE ARCHIWUM='NIE' ORDER BY nazwisko";
            }
            ResultSet rec = statement.executeQuery(slownikUczestnicy);
            while (rec.next()) {
                int identyfikator = rec.getInt("STRAZAK_ID");
                String imieStrazaka = rec.getString("IMIE");
                String nazwiskoStrazaka = rec.getString("NAZWISKO");
                StrazakFx strazakFx = new StrazakFx();
                strazakFx.setIdentyfikator(identyfikator);
                strazakFx.setImie(imieStrazaka);
                strazakFx.setNazwisko(nazwiskoStrazaka);
                opcjeUczestnicy.add(strazakFx);
                }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(statement, connection);
        }
        wyborUczestnik.getItems().addAll(opcjeUczestnicy);
    }

    /**
     * Closes the statement and the connection in separate try blocks, so a failure closing the
     * statement still lets the connection close; either may be null when opening failed.
     */
    private void zamknijPolaczenie(Statement statement, Connection connection) {
        try {
            if (statement != null) {
                statement.close();
            }
        } catch (SQLException e) {
            log.error(e);
        }
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException e) {
            log.error(e);
        }
    }

    /**
     * The calculation is delegated to Metody.odejmowanieCzasow with both dates and all four hour
     * and minute fields. Its result overwrites the duration field, including any value picked in
     * zmienCzas.
     */
    private void odejmowanieCzasu() {
        String wynik = Metody.odejmowanieCzasow(dataRozpoczecia, dataZakonczenia, tekstRozpoczecieGodziny, tekstRozpoczecieMinuty, tekstZakonczenieGodziny, tekstZakonczenieMinuty);
        tekstCzasUdzialu.setText(wynik);
    }

    /**
     * Both dates start at today; przekazObiekt may overwrite them afterwards.
     */
    private void ustawPoczatkoweDaty() {
        dataRozpoczecia.setValue(Metody.getNowLocalDate());
        dataZakonczenia.setValue(Metody.getNowLocalDate());
    }

    /**
     * Limits each hour and minute field to two digit characters, which the 19-character check in
     * zatwierdz relies on. It also sets CSS ids and the list-button icon, and opens an
     * OknoWprowadzeniaDaty bound to a picker when that picker's text editor is pressed.
     */
    private void ustawStyle() {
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
        Image imageAdd = new Image(getClass().getResourceAsStream(Stale.ikonaAdd_20px));
        przyciskRozszerzListe.setGraphic(new ImageView(imageAdd));
        
        
          dataRozpoczecia.getEditor().setOnMousePressed(new EventHandler<MouseEvent> () {

           @Override
           public void handle(MouseEvent event) {
               System.out.println("event:: "+event);
               OknoWprowadzeniaDaty oknoWprowadzeniaDaty =  new OknoWprowadzeniaDaty(dataRozpoczecia);
               oknoWprowadzeniaDaty.pokazKomponent();
           }
            
        });
          
          dataZakonczenia.getEditor().setOnMousePressed(new EventHandler<MouseEvent> () {

           @Override
           public void handle(MouseEvent event) {
               System.out.println("event:: "+event);
               OknoWprowadzeniaDaty oknoWprowadzeniaDaty =  new OknoWprowadzeniaDaty(dataZakonczenia);
               oknoWprowadzeniaDaty.pokazKomponent();
           }
            
        });
    }

    public void initialize() {
        pobierzOpcjeWyboruZBazyDanych();
        ustawPoczatkoweDaty();
        ustawStyle();
    }
}
