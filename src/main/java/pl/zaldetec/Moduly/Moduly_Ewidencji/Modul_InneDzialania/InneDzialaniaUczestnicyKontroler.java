/*
 * Runs the dialog for adding or editing one participant of an action record: the firefighter,
 * function, vehicle, start and end time, participation time and remarks. initialize loads the
 * participant, vehicle and function choices from the database and sets up the time fields. After
 * that, one of the two przekazObiekt overloads must run to choose add or edit mode and link the
 * parent form controller. Key and date handlers recompute the participation time as the user
 * types. On confirm, zatwierdz checks the fields, copies them into an InneDzialanieUczestnikFx and
 * passes it to the parent's dodajUczestnika or edytujUczestnika, leaving the window open.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_InneDzialania;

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
import javafx.scene.control.ChoiceDialog;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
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
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.PojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class InneDzialaniaUczestnicyKontroler {

    private static final Logger log = Logger.getLogger(InneDzialaniaUczestnicyKontroler.class);

    /**
     * Holds "DODAWANIE" or "EDYTOWANIE", set only by the przekazObiekt overloads; zatwierdz calls
     * equals on it, so it must be set before the user confirms.
     */
    private String rodzajAkcji; //czy dodajemy czy edytujemy uczestnika w obrebie akcji
    /**
     * Only meaningful in edit mode, where it is the position passed to getUczestnik and later to
     * edytujUczestnika, so the same list entry is read and replaced.
     */
    private int index; //zmienna potrzebna przy okesleniu pozycji na liscie do zmiany
    private InneDzialaniaFormularzKontroler inneDzialaniaFormularzKontroler;
    /**
     * In edit mode this is replaced by the object taken from the parent; in add mode it is filled
     * on confirm and then swapped for a new instance after each addition.
     */
    private InneDzialanieUczestnikFx inneDzialanieUczestnikFx = new InneDzialanieUczestnikFx();

    @FXML
    private Label labelUwagi;
    @FXML
    private Label labelCzasUdzialu;
    @FXML
    private Label labelPojazd;

    @FXML
    private Label labelCzasZakonczenia;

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
    private TextField tekstUwagi;

    @FXML
    private TextField tekstZakonczenieGodziny;

    @FXML
    private TextField tekstZakonczenieMinuty;

    @FXML
    private Label labelNazwaAkcji;

    @FXML
    private Button przyciskDodajUczestnika;

    @FXML
    private Button przyciskZamknijOkno;

    /**
     * Stays true until the participant combo box is first clicked; it prevents installing
     * autocomplete twice, and in edit mode it tells zatwierdz whether to read the value set by
     * przekazObiekt directly.
     */
    private boolean flagaWyborComboBoxaAutoUzupelniajacego = true;  //potzrzebne do ustalenia czy uzytkownik w ogole dotknal combobxa

    @FXML
    void wpisujeGodziny(KeyEvent event) {
        //testowanie
    }

    @FXML
    void wybranoFunkcje(ActionEvent event) {

        //przy wyborze czegos z listy
    }

    @FXML
    void wybranoUczestnika(ActionEvent event) {

        //przy wyborze czegos z listy
    }

    /**
     * Shared by both modes: the button's label changes to "Zatwierdź" in edit mode, but the same
     * zatwierdz path decides between adding and replacing.
     */
    @FXML
    void dodajUczestnika(ActionEvent event) {

        zatwierdz();
    }

    @FXML
    void wpisujeGodzinyRozpoczecie(KeyEvent event) {

        // Set to false when the caret was just moved from 0 to 1, so the later block that also
        // sees position 1 does not move it on to 2 in the same event.
        boolean flaga = true;


        KeyCode key = event.getCode();


        //jesli cos jest w co gram godzin i zdarzneiem jest TAB wtedy 0 sie dodaje by bylo cos typu 05
        //w normalnym przypadku wpisynajme formatuje sie samymi zerami jak trzeba
        if( tekstRozpoczecieGodziny.getText().length()==1 && key==KeyCode.TAB) {
            String tekst = tekstRozpoczecieGodziny.getText();
            tekst = "0"+tekst;
            tekstRozpoczecieGodziny.setText(tekst);
        }

        //jesli juz godziny rozpoczecia sa dwucyfrowe to skacze do minut
        if (tekstRozpoczecieGodziny.getCaretPosition() == 2) {
            tekstRozpoczecieMinuty.requestFocus();

        }

        //Jesli cyfra jest wpisywana na poczatku wtedy przechodrzy kursor o try
        if (tekstRozpoczecieGodziny.getCaretPosition() == 0) {

            // The two parenthesis key codes leave the caret where it is; any other key at position
            // 0 moves it past the first character.
            if((key!=KeyCode.RIGHT_PARENTHESIS) && (key!=KeyCode.LEFT_PARENTHESIS)) {

                tekstRozpoczecieGodziny.positionCaret(1); //przesuwa kursor a stringu
                flaga = false;
            }
        }

        //Jesli cyfra jest prowadzna po dwoch wtedy skacze dalej po try
        if (tekstRozpoczecieGodziny.getCaretPosition() == 1) {
            if((key!=KeyCode.RIGHT_PARENTHESIS) && (key!=KeyCode.LEFT_PARENTHESIS) ) {
                if (flaga) {
                    tekstRozpoczecieGodziny.positionCaret(2); //przesuwa kursor a stringu
                }
            }
        }

        // Runs on every key event, so the participation time follows each change to the hour
        // field.
        odejmowanieCzasu();
    }

    @FXML
    void wpisujeGodzinyZakonczenie(KeyEvent event) {
        // Same caret logic as the start-hour handler, applied to the end-hour and end-minute
        // fields.
        boolean flaga = true;


        KeyCode key = event.getCode();


        //jesli cos jest w co gram godzin i zdarzneiem jest TAB wtedy 0 sie dodaje by bylo cos typu 05
        //w normalnym przypadku wpisynajme formatuje sie samymi zerami jak trzeba
        if( tekstZakonczenieGodziny.getText().length()==1 && key==KeyCode.TAB) {
            String tekst = tekstZakonczenieGodziny.getText();
            tekst = "0"+tekst;
            tekstZakonczenieGodziny.setText(tekst);
        }

        //jesli juz godziny zakonczenia sa dwucyfrowe to skacze do minut
        if (tekstZakonczenieGodziny.getCaretPosition() == 2) {
            tekstZakonczenieMinuty.requestFocus();

        }

        //Jesli cyfra jest wpisywana na poczatku wtedy przechodrzy kursor o try
        if (tekstZakonczenieGodziny.getCaretPosition() == 0) {

            if((key!=KeyCode.RIGHT_PARENTHESIS) && (key!=KeyCode.LEFT_PARENTHESIS)) {

                tekstZakonczenieGodziny.positionCaret(1); //przesuwa kursor a stringu
                flaga = false;
            }
        }

        //Jesli cyfra jest prowadzna po dwoch wtedy skacze dalej po try
        if (tekstZakonczenieGodziny.getCaretPosition() == 1) {
            if((key!=KeyCode.RIGHT_PARENTHESIS) && (key!=KeyCode.LEFT_PARENTHESIS) ) {
                if (flaga) {
                    tekstZakonczenieGodziny.positionCaret(2); //przesuwa kursor a stringu
                }
            }
        }

        // Recomputes after the end hour changes, overwriting any value set through zmienCzas.
        odejmowanieCzasu();
    }


    /**
     * Shared key handler for the other time fields; it only recomputes the participation time.
     */
    @FXML
    void wyliczCzasUdzialu(KeyEvent event) {
        odejmowanieCzasu();
    }

    /**
     * A date change in either picker can move the result across days, so the time is recalculated.
     */
    @FXML
    void zmienionoDate(ActionEvent event) {
        odejmowanieCzasu();
    }

    /**
     * Lets the user override the computed participation time with two choice dialogs (hours, then
     * minutes), each defaulting to "0". The start and end fields are left unchanged. For example,
     * choosing 7 and 45 writes "07:45". Each part is padded to two digits separately. Any later
     * key or date event recomputes the value and replaces it.
     */
    @FXML
    void zmienCzas(ActionEvent event) {
        String nowyCzas="";
        List<String> choices = new ArrayList<>();

        for(int i=0; i<=99; i++) {
            choices.add(Integer.toString(i));
        }

        ChoiceDialog<String> dialog = new ChoiceDialog<>("0", choices);
        dialog.setTitle("Liczba godzin");
        dialog.setHeaderText("Zmiana wyliczonego czasu. Godziny akcji pozostana takie same.");
        dialog.setContentText("Wybierz liczbę godzin:");

        // If the hours dialog is cancelled nowyCzas stays empty, so only the ":MM" part is
        // written; if both dialogs are cancelled the field is cleared.
        Optional<String> result = dialog.showAndWait();
        if (result.isPresent()){
            nowyCzas = result.get();
            if(nowyCzas.length()==1) {
                nowyCzas="0"+nowyCzas;
            }
        }

        List<String> wyborMinuty = new ArrayList<>();

        for(int i=0; i<=60; i++) {
            wyborMinuty.add(Integer.toString(i));
        }

        ChoiceDialog<String> dialogMinuty = new ChoiceDialog<>("0", wyborMinuty);
        dialogMinuty.setTitle("Liczba minut");
        dialogMinuty.setHeaderText("Zmiana wyliczonego czasu. Godziny akcji pozostana takie same.");
        dialogMinuty.setContentText("Wybierz liczbę minut:");

        Optional<String> resultMinuty = dialogMinuty.showAndWait();
        if (resultMinuty.isPresent()){
            // A one-character minute choice gets a zero after the colon, so "5" becomes ":05".
            if(resultMinuty.get().length()==1) {
                nowyCzas=nowyCzas+":0"+resultMinuty.get();
            } else {
                nowyCzas=nowyCzas+":"+resultMinuty.get();
            }

        }


        tekstCzasUdzialu.setText(nowyCzas);

    }

    /**
     * Installs autocomplete only on the first click. The predicate matches typed text, ignoring
     * case, against the first name, the surname or the full name. The editor text is then cleared
     * so filtering starts from nothing.
     */
    @FXML
    void kliknietoComboBoxUczestnik() {
        if(flagaWyborComboBoxaAutoUzupelniajacego) {
            SearchComboBox.autoCompleteComboBoxPlus(wyborUczestnik, (typedText, itemToCompare) -> itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase())
                    || itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase()) ||
                    itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase())); //uruchomienie funkcji automatycznie wpisujacej slowa
            wyborUczestnik.getEditor().setText("");
            flagaWyborComboBoxaAutoUzupelniajacego = false;
        }
    }


    /**
     * Reads every field, collects one message per missing or malformed field, and either shows
     * them all in one error alert or writes the data into inneDzialanieUczestnikFx for the parent.
     * Remarks are optional and become "Brak" when empty. Function, participant, vehicle and both
     * times are required.
     */
    private void zatwierdz() {

        StrazakFx strazakFx;
        // In edit mode, before the combo box is touched, the participant is the StrazakFx built by
        // przekazObiekt, so getValue is used; in every other case the value is resolved through
        // SearchComboBox.getComboBoxValue.
        if(rodzajAkcji.equals("EDYTOWANIE") && flagaWyborComboBoxaAutoUzupelniajacego) {
            strazakFx = wyborUczestnik.getValue();
        } else {
            strazakFx = SearchComboBox.getComboBoxValue(wyborUczestnik);
        }
        boolean zgodaNaDodanie = true;
        String funkcja = wyborFunkcja.getValue();
        // Only the first name is taken, as a presence check for the selected participant; the
        // stored name comes later from getImieINazwisko.
        String nazwaUczestnika = null;
        if(strazakFx!=null) {
            nazwaUczestnika = strazakFx.getImie();
        }
        // Both pickers must hold a date here, since getValue is formatted without a null check;
        // they are set at initialize and in both przekazObiekt overloads.
        String dataRozp = dataRozpoczecia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        String dataZako = dataZakonczenia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        // Builds "yyyy-MM-dd HH:mm:00". The date is 10 characters, plus a space, two hour digits,
        // a colon, two minute digits and ":00", for 19 in total. So "8" as the hour gives 18 and
        // is rejected below.
        String czasRozp = dataRozp+" "+tekstRozpoczecieGodziny.getText()+":"+tekstRozpoczecieMinuty.getText()+":00";
        String czasZako = dataZako+" "+tekstZakonczenieGodziny.getText()+":"+tekstZakonczenieMinuty.getText().concat(":00");
        String pojazd = null;
        if(wyborPojazd.getValue()!=null) {
             pojazd = wyborPojazd.getValue().getNazwa();
        }
        String uwagi = tekstUwagi.getText();


        //sprawdzanie czy zawartosc pol zawiera odpowiednie dane
        String trescBledu = "";

        if(("").equals(funkcja) || funkcja==null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ funkcję strażaka"+System.lineSeparator();
        }


        if(("").equals(nazwaUczestnika) || nazwaUczestnika==null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ uczestnika"+System.lineSeparator();
        }


        log.debug("==========Dugść:  " + czasRozp.length());
        if(("").equals(dataRozp) || dataRozp==null || czasRozp.length()!= 19 || czasRozp==null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ czas rozpoczęcia akcji poprawny format to 00:00 "+System.lineSeparator();
        }


        if(("").equals(dataZako) || dataZako==null || czasZako.length()!=19 || czasZako==null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ czas zakończenia akcji poprawny format to 00:00 "+System.lineSeparator();
        }


        if(("").equals(pojazd) ||pojazd==null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ pojazd"+System.lineSeparator();
        }

        if(("").equals(uwagi) || uwagi==null) {

            uwagi = "Brak";
        }



        if(zgodaNaDodanie) {

            if (rodzajAkcji.equals("DODAWANIE")) {      //Przy dodanai nowego uczestnika do bazy danyc
                // Identifier 0 marks a record not yet stored in the database.
                inneDzialanieUczestnikFx.setIdentyfikator(0);  //poniewaz w bazie danyc po zapisaniu

                inneDzialanieUczestnikFx.setIdentyfikatorInnegoDzialania(inneDzialaniaFormularzKontroler.getInneDzialanieFx().getIdentyfikator());
                inneDzialanieUczestnikFx.setIdentyfikatorPojazdu(wyborPojazd.getValue().getIdentyfikator());
                inneDzialanieUczestnikFx.setIdentyfikatorUczestnika(strazakFx.getIdentyfikator());
                inneDzialanieUczestnikFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(czasRozp));
                inneDzialanieUczestnikFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(czasZako));
                inneDzialanieUczestnikFx.setCzasUdzialu(tekstCzasUdzialu.getText());
                inneDzialanieUczestnikFx.setFunkcja(wyborFunkcja.getValue());
                inneDzialanieUczestnikFx.setImieNazwisko(strazakFx.getImieINazwisko());
                inneDzialanieUczestnikFx.setNazwaPojazdu(wyborPojazd.getValue().getNazwa());
                inneDzialanieUczestnikFx.setUwagi(uwagi);


                // The parent receives this very instance, which is why a new one is created right
                // after: later setter calls from the same window must not change the participant
                // already handed over.
                inneDzialaniaFormularzKontroler.dodajUczestnika(inneDzialanieUczestnikFx);

                inneDzialanieUczestnikFx = new InneDzialanieUczestnikFx(); //tworze nowy obiekt jakby byl jeszcz edytowany ponownie to nie jest ten sam co poprzednio i dadje kolejnego uczestnika. Jest to wazne gdy ktos wpise kolego uczestnikow. A te same adresy sie wszedzie nadpisuja

                // Only the participant selection is cleared, so times, vehicle and function stay
                // filled for entering the next participant.
                wyczyscFormularz(1); //po dodaniu czyscimi okno zeby razem z przyciskiem zapisz nie bylo gonienia sie za czyms innym co troche niedobre

                //Przy edycji istnieniego uczestnika sa przypadkii
            } else if (rodzajAkcji.equals("EDYTOWANIE")) {

                // Edits the object obtained from getUczestnik(index) in place and then hands it
                // back under the same index. Unlike add mode, its identifier is not reset.
                inneDzialanieUczestnikFx.setIdentyfikatorInnegoDzialania(inneDzialaniaFormularzKontroler.getInneDzialanieFx().getIdentyfikator());
                inneDzialanieUczestnikFx.setIdentyfikatorPojazdu(wyborPojazd.getValue().getIdentyfikator());
                inneDzialanieUczestnikFx.setIdentyfikatorUczestnika(strazakFx.getIdentyfikator());
                inneDzialanieUczestnikFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(czasRozp));
                inneDzialanieUczestnikFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(czasZako));
                inneDzialanieUczestnikFx.setCzasUdzialu(tekstCzasUdzialu.getText());
                inneDzialanieUczestnikFx.setFunkcja(wyborFunkcja.getValue());
                inneDzialanieUczestnikFx.setImieNazwisko(strazakFx.getImieINazwisko());
                inneDzialanieUczestnikFx.setNazwaPojazdu(wyborPojazd.getValue().getNazwa());
                inneDzialanieUczestnikFx.setUwagi(uwagi);

                inneDzialaniaFormularzKontroler.edytujUczestnika(index, inneDzialanieUczestnikFx);


            }

            //Gdy nie wloayta jakichs wymaganych danych
        } else {
            // One alert lists every failed check, each on its own line, and nothing is passed to
            // the parent.
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            alert.showAndWait();
        }
    }


    /**
     * Closes the window that holds the close button, so the button must already be in a shown
     * scene.
     */
    public void zamknijOkno() {
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }




    /**
     * Only option 1 is handled and it clears just the participant selection; any other value does
     * nothing.
     */
    private void wyczyscFormularz(int opcja) {
        if(opcja==1) {
            wyborUczestnik.getSelectionModel().clearSelection();

        }
    }


    /**
     * Fills the participant combo box with non-archived firefighters ordered by surname, and the
     * vehicle combo box with non-archived vehicles. On any failure, including a non-numeric id,
     * the error is logged and whatever was collected before it is still set. So the lists can be
     * partial or empty.
     */
    private void pobierzOpcjeWyboruUczestnikZBazyDanych(){


        ObservableList<StrazakFx> uczestnicyWybor = FXCollections.observableArrayList();
        ObservableList<PojazdFx> wyborPojazdy = FXCollections.observableArrayList();
        wyborUczestnik.getItems().clear();
        wyborPojazd.getItems().clear();
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            statement = connection.createStatement();
            String slownikUczestnicy = "SELECT IMIE, NAZWISKO, STRAZAK_ID from STRAZACY WHERE ARCHIWUM='NIE' ORDER BY nazwisko";


            // The participant loop has to finish before the vehicle query runs. Under JDBC,
            // executing another query on the same Statement closes this ResultSet.
            ResultSet rec = statement.executeQuery(slownikUczestnicy);

            while (rec.next()) {
                String id = rec.getString("STRAZAK_ID");
                String imieStrazaka = rec.getString("IMIE");
                String nazwiskoStrazaka = rec.getString("NAZWISKO");

                StrazakFx strazakFx = new StrazakFx();
                strazakFx.setIdentyfikator(Integer.parseInt(id));
                strazakFx.setImie(imieStrazaka);
                strazakFx.setNazwisko(nazwiskoStrazaka);

                uczestnicyWybor.add(strazakFx);
            }


            String slownikPojazdy = "SELECT DISTINCT NAZWA, POJAZD_ID FROM POJAZDY WHERE ARCHIWUM='NIE'";


            ResultSet resultSet = statement.executeQuery(slownikPojazdy);

            while (resultSet.next()) {
                String id = resultSet.getString("POJAZD_ID");
                String nazwaPojazdu = resultSet.getString("NAZWA");

                PojazdFx pojazdFx = new PojazdFx();
                pojazdFx.setIdentyfikator(Integer.parseInt(id));
                pojazdFx.setNazwa(nazwaPojazdu);

                wyborPojazdy.add(pojazdFx);
            }


        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Closing the Statement also closes both result sets, so they need no separate close.
            zamknijZasoby(statement, connection);
        }



        wyborUczestnik.setItems(uczestnicyWybor);



        wyborPojazd.setItems(wyborPojazdy);


    }


    /**
     * Appends the distinct function names of RODZAJ 'FUNKCJA' to the function combo box. Items are
     * added, not replaced, so calling this twice would duplicate entries. A database error is
     * logged and leaves the list as far as it got.
     */
    private void opcjeWyboru() {



        List opcjeFunkcja = new ArrayList<>();


        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            statement = connection.createStatement();
            String slownikFunkcje = "select DISTINCT NAZWA from SLOWNIK_CWICZENIA WHERE RODZAJ='FUNKCJA'";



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
            zamknijZasoby(statement, connection);
        }

        wyborFunkcja.getItems().addAll(opcjeFunkcja);

    }


    /**
     * Each resource is closed in its own try, so a failure closing the statement still lets the
     * connection close. Either argument may be null when opening failed.
     */
    private void zamknijZasoby(Statement statement, Connection connection) {
        try {
            if (statement != null) {
                statement.close(); //zamyka tez wszystkie ResultSet tego zapytania
            }
        } catch (SQLException s) {
            log.error(s);
        }
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException s) {
            log.error(s);
        }
    }


    /**
     * Passes both date pickers and all four hour and minute fields to Metody.odejmowanieCzasow and
     * shows its text in the participation time field. This is the single place where the computed
     * value is written.
     */
    private void odejmowanieCzasu() {

        String wynik = Metody.odejmowanieCzasow(dataRozpoczecia,dataZakonczenia,tekstRozpoczecieGodziny,tekstRozpoczecieMinuty,tekstZakonczenieGodziny,tekstZakonczenieMinuty);
        tekstCzasUdzialu.setText(wynik);

    }


    /**
     * Both pickers start at Metody.getNowLocalDate(); in add mode these are replaced by the
     * action's own times when it has both.
     */
    private void ustawPoczatkoweDaty() {

        dataRozpoczecia.setValue(Metody.getNowLocalDate());
        dataZakonczenia.setValue(Metody.getNowLocalDate());

    }


    /**
     * The ids let stylesheet rules pick these buttons by id. Pressing the mouse in either date
     * editor opens an OknoWprowadzeniaDaty bound to that picker.
     */
    private void ustawStyle() {
        przyciskDodajUczestnika.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");

        dataRozpoczecia.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                System.out.println("event:: " + event);

                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataRozpoczecia);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });

        dataZakonczenia.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                System.out.println("event:: " + event);

                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataZakonczenia);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });

    }


    /**
     * Add-mode setup, called after FXML loading. If the parent action already has both a start and
     * an end time, their dates, hours, minutes and duration are copied in as suggestions.
     * Otherwise the initialize defaults stay. Autocomplete is installed here as well, while the
     * flag stays true.
     */
    public void przekazObiekt(InneDzialaniaFormularzKontroler inneDzialaniaFormularzKontroler) {
        rodzajAkcji = "DODAWANIE";
        this.inneDzialaniaFormularzKontroler = inneDzialaniaFormularzKontroler;
        labelNazwaAkcji.setText("Dodaj uczestnika - "+this.inneDzialaniaFormularzKontroler.getInneDzialanieFx().getNazwa());

        //Gdy dla akcji juz sa okresloen czasy to jako sugestia do uzupelnienia ustawiam wartsoci skopiowane
        InneDzialanieFx inneDzialanieFx = this.inneDzialaniaFormularzKontroler.getInneDzialanieFx();

        if(inneDzialanieFx.getCzasRozpoczecia()!=null && inneDzialanieFx.getCzasZakonczenia()!=null) {
            dataRozpoczecia.setValue(KonwerterDatyICzasu.convertTimestampToLocalDate(inneDzialanieFx.getCzasRozpoczecia()));
            tekstRozpoczecieGodziny.setText(KonwerterDatyICzasu.convertTimestampToGG(inneDzialanieFx.getCzasRozpoczecia()));
            tekstRozpoczecieMinuty.setText(KonwerterDatyICzasu.convertTimestampToMM(inneDzialanieFx.getCzasRozpoczecia()));

            dataZakonczenia.setValue(KonwerterDatyICzasu.convertTimestampToLocalDate(inneDzialanieFx.getCzasZakonczenia()));
            tekstZakonczenieGodziny.setText(KonwerterDatyICzasu.convertTimestampToGG(inneDzialanieFx.getCzasZakonczenia()));
            tekstZakonczenieMinuty.setText(KonwerterDatyICzasu.convertTimestampToMM(inneDzialanieFx.getCzasZakonczenia()));


            tekstCzasUdzialu.setText(inneDzialanieFx.getCzasTrwania());

        }

        SearchComboBox.autoCompleteComboBoxPlus(wyborUczestnik, (typedText, itemToCompare) -> itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase())
                || itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase()) ||
                itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase())); //uruchomienie funkcji automatycznie wpisujacej slowa

    }


    /**
     * Edit-mode setup. It loads the participant at index from the parent and fills every field
     * from it. It expects the stored full name to contain a space: the first name is the text
     * before the first space, the surname everything after it, so "Imie Nazwisko" splits into
     * "Imie" and "Nazwisko".
     */
    public void przekazObiekt(InneDzialaniaFormularzKontroler inneDzialaniaFormularzKontroler, int index) {
        rodzajAkcji = "EDYTOWANIE";
        this.inneDzialaniaFormularzKontroler = inneDzialaniaFormularzKontroler;
        this.index = index; //Wazne gdy chce sie edytowac inneko uczenstika. Zeby wiedzial ktorego ma zmienic
        inneDzialanieUczestnikFx = this.inneDzialaniaFormularzKontroler.getUczestnik(index);

        //Tworze i wypelniam obiekt formularza uznajac ze jest edytowany i juz jakies wartosci ma z bazy danych
        StrazakFx strazakFx = new StrazakFx();
        strazakFx.setIdentyfikator(inneDzialanieUczestnikFx.getIdentyfikatorUczestnika());
        strazakFx.setImie(inneDzialanieUczestnikFx.getImieNazwisko().substring(0,inneDzialanieUczestnikFx.getImieNazwisko().indexOf(" ")));
        strazakFx.setNazwisko(inneDzialanieUczestnikFx.getImieNazwisko().substring(inneDzialanieUczestnikFx.getImieNazwisko().indexOf(" ")+1, inneDzialanieUczestnikFx.getImieNazwisko().length()));

        // This StrazakFx is built here, not taken from the loaded items, and holds only the
        // identifier and the two name parts.
        wyborUczestnik.setValue(strazakFx);


        // Relies on the text form "yyyy-MM-dd HH:mm:ss…": characters 0 to 9 are the date, 11 and
        // 12 the hours, 14 and 15 the minutes, which is what the substrings below take.
        String czasRozpoczecia = inneDzialanieUczestnikFx.getCzasRozpoczecia().toString();
        String czasZakonczenia = inneDzialanieUczestnikFx.getCzasZakonczenia().toString();

        String dataRozpoczecia = czasRozpoczecia.substring(0,10);
        String dataZakonczenia = czasZakonczenia.substring(0,10);



        this.dataRozpoczecia.setValue(LocalDate.parse(dataRozpoczecia));
        this.dataZakonczenia.setValue(LocalDate.parse(dataZakonczenia));
        tekstRozpoczecieGodziny.setText(czasRozpoczecia.substring(11,13));
        tekstRozpoczecieMinuty.setText(czasRozpoczecia.substring(14,16));
        tekstZakonczenieGodziny.setText(czasZakonczenia.substring(11,13));
        tekstZakonczenieMinuty.setText(czasZakonczenia.substring(14,16));
        tekstCzasUdzialu.setText(inneDzialanieUczestnikFx.getCzasUdzialu());


        // Like the participant, the vehicle is a new PojazdFx with only the identifier and name,
        // so zatwierdz can read both without the user picking again.
        PojazdFx pojazdFx = new PojazdFx();
        pojazdFx.setIdentyfikator(inneDzialanieUczestnikFx.getIdentyfikatorPojazdu());
        pojazdFx.setNazwa(inneDzialanieUczestnikFx.getNazwaPojazdu());
        wyborPojazd.setValue(pojazdFx);

        wyborFunkcja.setValue(inneDzialanieUczestnikFx.getFunkcja());
        tekstUwagi.setText(inneDzialanieUczestnikFx.getUwagi());


        labelNazwaAkcji.setText("Edytuj uczestnika - "+this.inneDzialaniaFormularzKontroler.getInneDzialanieFx().getNazwa());
        przyciskDodajUczestnika.setText("Zatwierdź");

    }



    /**
     * Called by the FXML loader after the fields are injected, and before either przekazObiekt
     * overload. It loads the choices, sets today's dates, limits each hour and minute field to two
     * characters that must be digits, and attaches styles and date-window handlers. The digit
     * pattern accepts an empty text, so blank fields pass here and are caught by the length check
     * in zatwierdz.
     */
    public void initialize() {

        pobierzOpcjeWyboruUczestnikZBazyDanych();
        opcjeWyboru();

        ustawPoczatkoweDaty();


        Metody.dodajLimitZnakow(tekstRozpoczecieGodziny,2);
        Metody.dodajLimitZnakow(tekstRozpoczecieMinuty,2);
        Metody.dodajLimitZnakow(tekstZakonczenieGodziny,2);
        Metody.dodajLimitZnakow(tekstZakonczenieMinuty,2);


        Metody.walidacjaPolaTekstowego(tekstRozpoczecieGodziny,"[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstRozpoczecieMinuty,"[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstZakonczenieGodziny,"[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstZakonczenieMinuty,"[1234567890]*");

        ustawStyle();
    }





}
