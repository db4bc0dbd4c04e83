/*
 * Runs the small window where one owner (a firefighter) is added to, or edited in, the owner list
 * of the uniform item open in the parent form. After FXML injection, initialize fills the owner
 * combo box from the STRAZACY table and sets up the time fields, and then one of the two
 * przekazObiekt overloads picks add or edit mode. When saved, dodajWlasciciela reads the owner,
 * the dates and the times, checks them, and hands an UmundurowanieWlascicielFx back to the parent
 * controller. A flag switches the return date between a real value and "Nie dotyczy", and a second
 * flag makes owner autocomplete install only once.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Umundurowanie;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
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
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieWlascicielFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class UmundurowanieWlascicieleKontroler {

    private static final Logger log = Logger.getLogger(UmundurowanieWlascicieleKontroler.class);

    /**
     * Holds "DODAWANIE" or "EDYTOWANIE". Only the przekazObiekt overloads set it, so one of them
     * must run before saving, since dodajWlasciciela calls equals on it.
     */
    private String rodzajAkcji;
    /**
     * Position of the edited entry in the parent's owner list. It is used only in edit mode.
     */
    private int index;
    private UmundurowanieFormularzKontroler umundurowanieFormularzKontroler;
    /**
     * The entry being built or edited. In add mode a fresh instance replaces it after each
     * handoff. In edit mode it is the object returned by the parent's getWlasciciel.
     */
    private UmundurowanieWlascicielFx umundurowanieWlascicielFx = new UmundurowanieWlascicielFx();
    /**
     * Stays true until the owner combo box is first clicked. While true in edit mode, saving reads
     * the prefilled combo value directly instead of going through SearchComboBox.
     */
    private boolean flagaWyborComboBoxaAutoUzupelniajacego = true;
    /**
     * Toggle state for the return date. While true, the next toggle disables the return date ("Nie
     * dotyczy"). While false, it turns the date back on.
     */
    private boolean flagaObecnie = true;

    @FXML
    private ComboBox<StrazakFx> wyborWlasciciel;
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
    private TextField tekstUwagi;
    @FXML
    private Label labelNazwaUmundurowania;
    @FXML
    private Button przyciskDodajWlasciciela;
    @FXML
    private Button przyciskZamknijOkno;
    @FXML
    private Button przyciskObecnie;

    /**
     * Key handler for the start hour field that pads, moves the caret and jumps focus.
     */
    @FXML
    void wpisujeGodzinyRozpoczecie(KeyEvent event) {
        boolean flaga = true;
        KeyCode key = event.getCode();
        // A single digit followed by TAB is zero-padded, so "7" becomes "07" and the time string
        // keeps its two-digit hour.
        if (tekstRozpoczecieGodziny.getText().length() == 1 && key == KeyCode.TAB) {
            String tekst = tekstRozpoczecieGodziny.getText();
            tekst = "0" + tekst;
            tekstRozpoczecieGodziny.setText(tekst);
        }
        // A full two-digit hour moves focus to the minutes field.
        if (tekstRozpoczecieGodziny.getCaretPosition() == 2) {
            tekstRozpoczecieMinuty.requestFocus();
        }
        // Parenthesis key codes are left out of the caret moves. Setting flaga to false stops the
        // next check from also firing in the same event: the caret moved to 1 would otherwise be
        // pushed on to 2 at once.
        if (tekstRozpoczecieGodziny.getCaretPosition() == 0
                && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS) {
            tekstRozpoczecieGodziny.positionCaret(1);
            flaga = false;
        }
        if (tekstRozpoczecieGodziny.getCaretPosition() == 1
                && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS && flaga) {
            tekstRozpoczecieGodziny.positionCaret(2);
        }
    }


    /**
     * Same caret, padding and focus logic as the start hour handler, applied to the return hour
     * and minute fields.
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
        if (tekstZakonczenieGodziny.getCaretPosition() == 0
                && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS) {
            tekstZakonczenieGodziny.positionCaret(1);
            flaga = false;
        }
        if (tekstZakonczenieGodziny.getCaretPosition() == 1
                && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS && flaga) {
            tekstZakonczenieGodziny.positionCaret(2);
        }
    }

    /**
     * Odswieza liste strazakow z bazy danych
     */
    @FXML
    void wybranoFunkcje(ActionEvent event) {
        pobierzOpcjeWyboruZBazyDanych();
    }

    /**
     * Zapisuje wlasciciela po kliknieciu przycisku
     */
    @FXML
    void dodajWlasciciela(ActionEvent event) {
        dodajWlasciciela();
    }

    @FXML
    void ustawObecnie() {
        // Each click flips the return date between "Nie dotyczy" and an editable date and time.
        ustawKomponentyDataZakonczenia();
    }

    /**
     * Picking a return date makes the hour fields editable again and relabels the toggle button.
     * Neither flagaObecnie nor the disabled state of the fields changes here.
     */
    @FXML
    void wybranoDateZwrotu() {
        tekstZakonczenieGodziny.setEditable(true);
        tekstZakonczenieMinuty.setEditable(true);
        przyciskObecnie.setText("Nie dotyczy");
    }

    /**
     * Wywolywane gdy kliknieto w combobox wlasciciela
     */
    @FXML
    void kliknietoComboBoxWlasciciel() {
        // The first click installs autocomplete that keeps a firefighter when the typed text
        // appears, ignoring case, in the first name, the surname or the full name. It then clears
        // the editor and drops the flag so this runs only once.
        if (flagaWyborComboBoxaAutoUzupelniajacego) {
            SearchComboBox.autoCompleteComboBoxPlus(wyborWlasciciel, (typedText, itemToCompare) -> itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase())
                    || itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase())
                    || itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase()));
            wyborWlasciciel.getEditor().setText("");
            flagaWyborComboBoxaAutoUzupelniajacego = false;
        }
    }

    /**
     * Ustawia komponenty dotyczace daty zakonczenia uzywania umundurowania
     */
    private void ustawKomponentyDataZakonczenia() {
        // The disabling branch puts "Nie dotyczy" into the date editor. On save, that text
        // together with non-editable hour fields makes the fixed far-future timestamp be stored.
        if (flagaObecnie) {
            dataZakonczenia.getEditor().setText("Nie dotyczy");
            dataZakonczenia.getEditor().setDisable(true);
            dataZakonczenia.setEditable(false);
            dataZakonczenia.setDisable(true);
            tekstZakonczenieGodziny.setEditable(false);
            tekstZakonczenieGodziny.setDisable(true);
            tekstZakonczenieMinuty.setEditable(false);
            tekstZakonczenieMinuty.setDisable(true);
            przyciskObecnie.setText("Zmień");
            flagaObecnie = false;
        } else {
            dataZakonczenia.getEditor().setDisable(false);
            dataZakonczenia.setEditable(true);
            dataZakonczenia.setDisable(false);
            tekstZakonczenieGodziny.setEditable(true);
            tekstZakonczenieGodziny.setDisable(false);
            tekstZakonczenieMinuty.setEditable(true);
            tekstZakonczenieMinuty.setDisable(false);
            przyciskObecnie.setText("Nie dotyczy");
            // On re-enabling, the time resets to 12:00 so the return time always has two-digit
            // parts.
            tekstZakonczenieGodziny.setText("12");
            tekstZakonczenieMinuty.setText("00");
            flagaObecnie = true;
        }
    }

    /**
     * Metoda odpowiedzialna za zapis podanych danych do listy
     */
    private void dodajWlasciciela() {
        //pobieranie i sprawdzanie czy dobrze wpisane komponenty
        StrazakFx wlasciciel;
        // In edit mode, before any click on the combo box, its value is the StrazakFx built in
        // przekazObiekt. Otherwise the selection is resolved through SearchComboBox.
        if (rodzajAkcji.equals("EDYTOWANIE") && flagaWyborComboBoxaAutoUzupelniajacego) {
            wlasciciel = wyborWlasciciel.getValue();
        } else {
            wlasciciel = SearchComboBox.getComboBoxValue(wyborWlasciciel);
        }
        boolean zgodaNaDodanie = true;
        String idWlasciciela = null;
        if (wlasciciel != null) {
            idWlasciciela = Integer.toString(wlasciciel.getIdentyfikator());
        }
        // Both pickers need a value here. initialize sets today's date in both, and edit mode
        // overwrites them.
        String dataRozp = dataRozpoczecia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        String dataZako = dataZakonczenia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        // The timestamp is built as "yyyy-MM-dd HH:mm:00". A 10-character date, a space, two hour
        // digits, a colon, two minute digits and ":00" give 19 characters, so a one-digit hour or
        // minute gives 18 and fails the length check below.
        String czasRozp = dataRozp + " " + tekstRozpoczecieGodziny.getText() + ":" + tekstRozpoczecieMinuty.getText() + ":00";
        String czasZako = dataZako + " " + tekstZakonczenieGodziny.getText() + ":" + tekstZakonczenieMinuty.getText() + ":00";
        String uwagi = tekstUwagi.getText();
        String trescBledu = "";

        // Each failed check adds one dash-prefixed line to the error text, so the alert lists
        // every problem at once rather than only the first.
        if ("".equals(idWlasciciela) || idWlasciciela == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ właściciela" + System.lineSeparator();
        }
        if ("".equals(dataRozp) || dataRozpoczecia.getEditor().getText() == null || czasRozp.length() != 19 || czasRozp == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ czas przyznania umundurowania poprawny format godziny to 00:00 " + System.lineSeparator();
        }
        // The entered return time is used when the editor holds a date, or when "Nie dotyczy" is
        // shown but an hour field is still editable. An empty editor, or "Nie dotyczy" with locked
        // hour fields, falls back to the fixed far-future timestamp.
        if (!"".equals(dataZakonczenia.getEditor().getText()) && (!"Nie dotyczy".equals(dataZakonczenia.getEditor().getText()) || tekstZakonczenieGodziny.isEditable() || tekstZakonczenieMinuty.isEditable())) {
            czasZako = dataZako + " " + tekstZakonczenieGodziny.getText() + ":" + tekstZakonczenieMinuty.getText() + ":00";
        } else {
            czasZako = "2100-01-01 00:00:00";
        }
        if ("".equals(dataZako) || dataZakonczenia.getEditor().getText() == null || czasZako.length() != 19 || czasZako == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ czas odebrania umundurowania poprawny format godziny to 00:00 " + System.lineSeparator();
        }
        // Empty remarks are stored as "Brak".
        if ("".equals(uwagi) || uwagi == null) {
            uwagi = "Brak";
        }

        //jezeli wszystko dobrze to przekazuje obiekt do listy formularza
        if (zgodaNaDodanie) {
            if (rodzajAkcji.equals("DODAWANIE")) {

                // A new entry gets identifier 0. Its issue date is converted to a timestamp, while
                // the return date stays a string.
                umundurowanieWlascicielFx.setIdentyfikator(0);
                umundurowanieWlascicielFx.setIdentyfikatorUmundurowania(umundurowanieFormularzKontroler.getUmundurowanieFx().getIdentyfikator());
                umundurowanieWlascicielFx.setIdentyfikatorWlasciciela(wlasciciel.getIdentyfikator());
                umundurowanieWlascicielFx.setImieNazwisko(wlasciciel.getImieINazwisko());
                umundurowanieWlascicielFx.setUwagi(uwagi);
                umundurowanieWlascicielFx.setDataWydania(KonwerterDatyICzasu.convertStringToTimestamp(czasRozp));
                umundurowanieWlascicielFx.setDataZwrotuS(czasZako);

                // The instance is given to the parent and then replaced. Without the new instance,
                // the next add would change the entry already in the parent's list.
                umundurowanieFormularzKontroler.dodajWlasciciela(umundurowanieWlascicielFx);
                umundurowanieWlascicielFx = new UmundurowanieWlascicielFx();

                // Only the owner choice is cleared, and the window stays open. This allows several
                // owners to be added in a row with the same dates.
                this.wyczyscFormularz(1);
            } else if (rodzajAkcji.equals("EDYTOWANIE")) {

                // In edit mode the existing object keeps its identifier and is updated in place,
                // then passed back with its original index.
                umundurowanieWlascicielFx.setIdentyfikatorUmundurowania(umundurowanieFormularzKontroler.getUmundurowanieFx().getIdentyfikator());
                umundurowanieWlascicielFx.setIdentyfikatorWlasciciela(wlasciciel.getIdentyfikator());
                umundurowanieWlascicielFx.setImieNazwisko(wlasciciel.getImieINazwisko());
                umundurowanieWlascicielFx.setUwagi(uwagi);
                umundurowanieWlascicielFx.setDataWydania(KonwerterDatyICzasu.convertStringToTimestamp(czasRozp));
                umundurowanieWlascicielFx.setDataZwrotuS(czasZako);

                umundurowanieFormularzKontroler.edytujWlasciciela(index, umundurowanieWlascicielFx);
            }
        } else {
            // When any check fails, nothing reaches the parent. A modal alert shows the collected
            // lines instead.
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            alert.showAndWait();
        }
    }

    /**
     * Zamyka okno
     */
    public void zamknijOkno() {
        // The window is found through the close button's scene, so the button must already be
        // attached to a shown stage.
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }

    /**
     * Metoda sluzaca do czyszczenia formularza
     *
     * @param opcja 1 - czysci wybor wlasciciela
     */
    private void wyczyscFormularz(int opcja) {
        // Only option 1 does anything. Other values leave the form unchanged.
        if (opcja == 1) {
            wyborWlasciciel.getSelectionModel().clearSelection();
        }
    }

    /**
     * Metoda pobierajaca z bazy danych strazakow i wpisujaca ich do comboboxa wlasciciela
     */
    private void pobierzOpcjeWyboruZBazyDanych() {
        // The list starts empty, so on a query error the combo box still gets whatever rows were
        // read before the failure, possibly none.
        ObservableList<StrazakFx> wyborStrazaka = FXCollections.observableArrayList();
        StrazakFx strazakFx;
        String slownikUczestnicy;
        Connection connection = null;
        Statement statement = null;
        ResultSet rec = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            //pobiera id, imie i nazwisko aktywnych strazakow
            slownikUczestnicy = "select IMIE, NAZWISKO, STRAZAK_ID from STRAZACY WHERE ARCHIWUM='NIE' ORDER BY nazwisko";
            //wysyłka do bazy danych z powyższym zapytaniem
            rec = statement.executeQuery(slownikUczestnicy);
            // Each row becomes a StrazakFx. Only firefighters with ARCHIWUM='NIE' are read, sorted
            // by surname, and STRAZAK_ID is parsed from text to int.
            while (rec.next()) {
                String id = rec.getString("STRAZAK_ID");
                String imieStrazaka = rec.getString("IMIE");
                String nazwiskoStrazaka = rec.getString("NAZWISKO");
                //tworzenie obiektu klasy StrazakFx
                strazakFx = new StrazakFx();
                strazakFx.setIdentyfikator(Integer.parseInt(id));
                strazakFx.setImie(imieStrazaka);
                strazakFx.setNazwisko(nazwiskoStrazaka);
                //wpisywanie obiektu do obserwowalnej listy
                wyborStrazaka.add(strazakFx);
            }

        } catch (SQLException s) {
            log.error(s);

        } catch (Exception e) {
            log.error(e);
        } finally {
            // The result set, statement and connection are closed in that order, each in its own
            // try. A failing close is logged and does not stop the later ones.
            try {
                if (rec != null) {
                    rec.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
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
        //wpisywanie obserwowalnej listy z zawartoscia  do comboboxa
        wyborWlasciciel.setItems(wyborStrazaka);
    }

    /**
     * Wpisuje poczatkowe daty
     */
    private void ustawPoczatkoweDaty() {
        // Both dates start at today's date as given by Metody, which also ensures that getValue in
        // dodajWlasciciela has a value.
        dataRozpoczecia.setValue(Metody.getNowLocalDate());
        dataZakonczenia.setValue(Metody.getNowLocalDate());
    }

    private void ustawStyle() {
        //przypisanie styli do przyciskow
        przyciskDodajWlasciciela.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");
        //ustawienie ikon w przyciskach
        Image imageZapisz = new Image(getClass().getResourceAsStream(Stale.ikonaSave_20px));
        Image imageZamknij = new Image(getClass().getResourceAsStream(Stale.ikonaExit_20px));
        przyciskDodajWlasciciela.setGraphic(new ImageView(imageZapisz));
        przyciskZamknijOkno.setGraphic(new ImageView(imageZamknij));
        przyciskDodajWlasciciela.setText("");
        przyciskZamknijOkno.setText("");
        //ustawienie rozmiaru przyciskow
        przyciskDodajWlasciciela.setMaxWidth(50);
        przyciskDodajWlasciciela.setTooltip(new Tooltip("Kliknij aby zapisać zmiany"));
        przyciskZamknijOkno.setMaxWidth(50);
        przyciskZamknijOkno.setTooltip(new Tooltip("Kliknij aby zamknąć okno"));

        // Pressing the mouse in the date text opens the OknoWprowadzeniaDaty window bound to that
        // picker.
        dataRozpoczecia.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            /**
             * Otwiera okno do wybierania daty
             * @param event zdarzenie
             */
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataRozpoczecia);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });

        dataZakonczenia.getEditor().setOnMousePressed(new EventHandler<>() {
            /**
             * Otwiera okno do wybierania daty
             * @param event zdarzenie
             */
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataZakonczenia);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });
    }

    /**
     * Sets add mode and links the parent form. It also installs owner autocomplete at once, with
     * the same first name, surname or full name filter.
     */
    public void przekazObiekt(UmundurowanieFormularzKontroler umundurowanieFormularzKontroler) {
        this.rodzajAkcji = "DODAWANIE";
        this.umundurowanieFormularzKontroler = umundurowanieFormularzKontroler;
        labelNazwaUmundurowania.setText("Dodaj użytkownika - " + this.umundurowanieFormularzKontroler.getUmundurowanieFx().getNazwa());
        SearchComboBox.autoCompleteComboBoxPlus(wyborWlasciciel, (typedText, itemToCompare) -> itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase())
                || itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase())
                || itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase()));
    }

    public void przekazObiekt(UmundurowanieFormularzKontroler umundurowanieFormularzKontroler, int index) {
        this.rodzajAkcji = "EDYTOWANIE";
        this.umundurowanieFormularzKontroler = umundurowanieFormularzKontroler;
        this.index = index;
        // The entry is taken from the parent's list, and its full name is split at the first
        // space. For "X Y Z" this gives first name "X" and surname "Y Z", so the stored name must
        // contain a space.
        this.umundurowanieWlascicielFx = this.umundurowanieFormularzKontroler.getWlasciciel(index);

        StrazakFx strazakFx = new StrazakFx();
        strazakFx.setIdentyfikator(umundurowanieWlascicielFx.getIdentyfikatorWlasciciela());
        strazakFx.setImie(umundurowanieWlascicielFx.getImieNazwisko().substring(0, umundurowanieWlascicielFx.getImieNazwisko().indexOf(" ")));
        strazakFx.setNazwisko(umundurowanieWlascicielFx.getImieNazwisko().substring(umundurowanieWlascicielFx.getImieNazwisko().indexOf(" ") + 1, umundurowanieWlascicielFx.getImieNazwisko().length()));

        wyborWlasciciel.setValue(strazakFx);
        // A stored "Nie dotyczy" shows the disabled return date. For any other value, flagaObecnie
        // is set to false first so the toggle takes its enabling branch before the fields are
        // filled.
        if (umundurowanieWlascicielFx.getDataZwrotuS().equals("Nie dotyczy")) {
            this.dataZakonczenia.getEditor().setText("Nie dotyczy");
            ustawKomponentyDataZakonczenia();
        } else {
            this.flagaObecnie = false;
            ustawKomponentyDataZakonczenia();
            String czasZwrotuUmundurowania = umundurowanieWlascicielFx.getDataZwrotuS();
            // The return string is read in the "yyyy-MM-dd HH:mm" layout: characters 0 to 10 are
            // the date, 11 to 13 the hour and 14 to 16 the minutes.
            String dataZakonczenia = czasZwrotuUmundurowania.substring(0, 10);
            tekstZakonczenieGodziny.setText(czasZwrotuUmundurowania.substring(11, 13));
            tekstZakonczenieMinuty.setText(czasZwrotuUmundurowania.substring(14, 16));
            this.dataZakonczenia.setValue(LocalDate.parse(dataZakonczenia));
        }

        // The same positions are read from the issue date's string form, which must therefore
        // begin with "yyyy-MM-dd HH:mm".
        String czasRozpoczecia = umundurowanieWlascicielFx.getDataWydania().toString();
        String dataRozpoczecia = czasRozpoczecia.substring(0, 10);
        this.dataRozpoczecia.setValue(LocalDate.parse(dataRozpoczecia));
        tekstRozpoczecieGodziny.setText(czasRozpoczecia.substring(11, 13));
        tekstRozpoczecieMinuty.setText(czasRozpoczecia.substring(14, 16));

        tekstUwagi.setText(umundurowanieWlascicielFx.getUwagi());

        labelNazwaUmundurowania.setText("Edytuj właściciela - " + this.umundurowanieFormularzKontroler.getUmundurowanieFx().getNazwa());
        przyciskDodajWlasciciela.setText("Zatwierdź");
    }

    /**
     * FXML calls this after injection and before either przekazObiekt overload, so the values
     * filled in edit mode overwrite the starting dates set here.
     */
    public void initialize() {
        ustawPoczatkoweDaty();
        pobierzOpcjeWyboruZBazyDanych();

        // Each time field takes at most two characters and digits only. That keeps the fields in
        // the layout the timestamp builder and its length check expect.
        Metody.dodajLimitZnakow(tekstRozpoczecieGodziny, 2);
        Metody.dodajLimitZnakow(tekstRozpoczecieMinuty, 2);
        Metody.dodajLimitZnakow(tekstZakonczenieGodziny, 2);
        Metody.dodajLimitZnakow(tekstZakonczenieMinuty, 2);

        Metody.walidacjaPolaTekstowego(tekstRozpoczecieGodziny, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstRozpoczecieMinuty, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstZakonczenieGodziny, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstZakonczenieMinuty, "[1234567890]*");

        ustawStyle();
    }
}
