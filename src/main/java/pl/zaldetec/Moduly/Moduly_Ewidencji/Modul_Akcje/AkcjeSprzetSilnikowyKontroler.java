/*
 * A JavaFX dialog controller that adds or edits one engine-equipment usage entry for an action
 * form, handing the result to the AkcjaFormularzKontroler that opened it. initialize fills the
 * equipment and operator combo boxes from Apache Derby and sets up the buttons. The opener must
 * then call one of the przekazObiekt overloads, which fixes the add or edit mode before any
 * handler runs. While the user types the usage time, the fuel used is recomputed from the
 * equipment's consumption norm stored in the database. On submit the input is validated, copied
 * into an AkcjaSprzetSilnikowyFx and passed back to the parent controller.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Akcje;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Optional;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputDialog;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Inne_Funkcje.Utils.SearchComboBox;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetSilnikowyFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.SprzetFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class AkcjeSprzetSilnikowyKontroler {
    /**
     * Both database methods write SQL and other exceptions here instead of showing them to the
     * user.
     */
    private final static Logger log = Logger.getLogger(AkcjeSprzetSilnikowyKontroler.class);


    /**
     * Holds "DODAWANIE" or "EDYTOWANIE" and stays null until przekazObiekt runs, so handlers that
     * call rodzajAkcji.equals need that call first.
     */
    private String rodzajAkcji;//zmienna definiujaca formularz w jakim trybie jest uruchomiony czy dodawania czy edycji
    /**
     * Set only by the edit overload of przekazObiekt and passed back unchanged to
     * edytujSprzetSilnikowy.
     */
    private int index;//przechowanie indexu na liscie edytowanego elementu
    private AkcjaFormularzKontroler akcjaFormularzKontroler;
    /**
     * In add mode a fresh object is filled on submit and replaced after it is handed over; in edit
     * mode it is the entry returned by getSprzetSilnikowy(index).
     */
    private AkcjaSprzetSilnikowyFx akcjaSprzetSilnikowyFx = new AkcjaSprzetSilnikowyFx();

    // flagi do autoUzupełniania kombo box
    private boolean flagaWyborComboBoxaSprzetAutoUzupelniajacego = true;
    /**
     * Each flag stays true until the first click on its combo box installs autocomplete from the
     * click handler; while it is true in edit mode, the preset value is read with getValue()
     * instead of through SearchComboBox.
     */
    private boolean flagaWyborComboBoxaStrazakAutoUzupelniajacego = true;


    @FXML
    private ComboBox<SprzetFx> wyborSprzetu;

    @FXML
    private TextField tekstZuzytePaliwo;

    @FXML
    private Button przyciskSkorygujZuzycie;

    @FXML
    private TextField tekstCzasUzyciaGodziny;

    @FXML
    private TextField tekstCzasUzyciaMinuty;

    @FXML
    private TextField tekstUwagi;

    @FXML
    private ComboBox<StrazakFx> wyborObslugujacy;

    @FXML
    private Button przyciskDodajSprzet;

    @FXML
    private Button przyciskZamknijOkno;

    /**
     * Lets the user type the fuel amount by hand; the text is copied without checking, and any
     * later time keystroke recalculates and overwrites it.
     */
    @FXML
    void skorygujZuzycie(ActionEvent event) {
        TextInputDialog dialog = new TextInputDialog("");
        dialog.setTitle("Wprowadź zuzyte paliwo");
        dialog.setHeaderText("Wymagany format 0,00 np. 5,45");
        dialog.setContentText("Wprowadź wartość zgodną z formatem:");
        // An empty Optional means the dialog was cancelled, which leaves the field unchanged.
        Optional<String> result = dialog.showAndWait();
        if (result.isPresent()) {
            tekstZuzytePaliwo.setText(result.get());
        }
    }

    /**
     * Recomputes fuel on each key event of the field that wires it; wyliczZuzycie2 covers action
     * events that key events miss.
     */
    @FXML
    void wyliczZuzycie(KeyEvent event) {
        wyliczenieSpalonegoPaliwa();
    }

    @FXML
    void wyliczZuzycie2(ActionEvent event) {//potrzebne gdy klikniemy myszka podczas pisania
        wyliczenieSpalonegoPaliwa();
    }

    /**
     * Handles key events in the hours field: it pads a single digit, moves the caret to the right
     * and jumps to the minutes field, then recomputes the fuel.
     */
    @FXML
    void wpisujeGodzinyZakonczenie(KeyEvent event) {
        boolean flaga = true;
        KeyCode key = event.getCode();
        // On TAB a single digit is padded, so "7" becomes "07" and the combined time reaches the
        // five characters that zatwierdz requires.
        if (tekstCzasUzyciaGodziny.getText().length() == 1 && key == KeyCode.TAB) {//dopisanie 0 gdy podano tylko 1 cyfre
            String tekst = tekstCzasUzyciaGodziny.getText();
            tekst = "0" + tekst;
            tekstCzasUzyciaGodziny.setText(tekst);
        }
        // Two characters typed means the hours are complete, so focus moves to the minutes field.
        if (tekstCzasUzyciaGodziny.getCaretPosition() == 2) {//przejscie na minuty
            tekstCzasUzyciaMinuty.requestFocus();
        }
        if (tekstCzasUzyciaGodziny.getCaretPosition() == 0 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS) {//przeniesienie kursora o jedno pole na prawo przy np shift alt 2 itp.
            tekstCzasUzyciaGodziny.positionCaret(1);
            // Clearing the flag stops the next check from also moving the caret from 1 to 2 during
            // the same event.
            flaga = false;
        }
        if (tekstCzasUzyciaGodziny.getCaretPosition() == 1 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS && flaga) {
            tekstCzasUzyciaGodziny.positionCaret(2);
        }

        wyliczenieSpalonegoPaliwa();
    }

    @FXML
    void zatwierdz(ActionEvent event) {
        zatwierdz();
    }

    /**
     * Installs the name filter only on the first click; the editor text is cleared so the filter
     * starts from an empty query.
     */
    @FXML
    void kliknietoComboBoxSprzet() {
        if (flagaWyborComboBoxaSprzetAutoUzupelniajacego == true) {
            SearchComboBox.autoCompleteComboBoxPlus(wyborSprzetu, (typedText, itemToCompare) -> itemToCompare.getNazwa().toLowerCase().contains(typedText.toLowerCase()));
            wyborSprzetu.getEditor().setText("");
            flagaWyborComboBoxaSprzetAutoUzupelniajacego = false;
        }
    }

    /**
     * Same as for equipment, but a typed fragment matches first name, surname or the combined full
     * name, ignoring case.
     */
    @FXML
    void kliknietoComboBoxObslugujacy() {
        if (flagaWyborComboBoxaStrazakAutoUzupelniajacego == true) {
            SearchComboBox.autoCompleteComboBoxPlus(wyborObslugujacy, (typedText, itemToCompare) ->
                    itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase()) ||
                            itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase()) ||
                            itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase()));
            wyborObslugujacy.getEditor().setText("");
            flagaWyborComboBoxaStrazakAutoUzupelniajacego = false;
        }
    }

    /**
     * Reads both selections, checks that equipment, operator and a complete time are set, and
     * collects one line per missing item for the error alert. When the input is valid, it fills
     * the entry and hands it to the parent controller. The window stays open afterwards.
     */
    private void zatwierdz() {
        SprzetFx sprzetFx;
        // In edit mode before any click, the combo box holds the object preset by przekazObiekt,
        // so it is read directly.
        if (rodzajAkcji.equals("EDYTOWANIE") && flagaWyborComboBoxaSprzetAutoUzupelniajacego) {
            sprzetFx = wyborSprzetu.getValue();
        } else {
            sprzetFx = SearchComboBox.getComboBoxValue(wyborSprzetu);
        }
        StrazakFx strazakFx;
        if (rodzajAkcji.equals("EDYTOWANIE") && flagaWyborComboBoxaStrazakAutoUzupelniajacego) {
            strazakFx = wyborObslugujacy.getValue();
        } else {
            strazakFx = SearchComboBox.getComboBoxValue(wyborObslugujacy);
        }

        boolean zgodaNaDodanie = true;

        String nazwaObslugujacego = null;
        if (strazakFx != null) {
            // Only the first name is checked, so an operator with an empty first name fails
            // validation.
            nazwaObslugujacego = strazakFx.getImie();
        }
        String nazwaSprzetu = null;
        if (sprzetFx != null) {
            nazwaSprzetu = sprzetFx.getNazwa();
        }
        String czasUzycia = tekstCzasUzyciaGodziny.getText() + ":" + tekstCzasUzyciaMinuty.getText();
        String trescBledu = "";
        if ("".equals(nazwaSprzetu) || nazwaSprzetu == null) {
            zgodaNaDodanie = false;
            trescBledu += "- Określ sprzęt"+System.lineSeparator();
        }
        if ("".equals(nazwaObslugujacego) || nazwaObslugujacego == null) {
            zgodaNaDodanie = false;
            trescBledu += "- Określ obsługującego"+System.lineSeparator();
        }
        // The time is hours + ":" + minutes, so the length check rejects any field with fewer than
        // two characters; for example "7:30" has length 4 and is refused, while "07:30" passes.
        if (":".equals(czasUzycia) || czasUzycia == null || czasUzycia.length() < 5) {
            zgodaNaDodanie = false;
            trescBledu += "- Określ czas użycia poprawny format to 00:00 "+System.lineSeparator();
        }

        String uwagi = tekstUwagi.getText();
        // An empty remarks field is stored as "Brak".
        if ("".equals(uwagi) || uwagi == null) {
            uwagi = "Brak";
        }
        if (zgodaNaDodanie) {
            if (rodzajAkcji.equals("DODAWANIE")) {
                // Identifier 0 marks an entry with no database row of its own yet.
                akcjaSprzetSilnikowyFx.setIdentyfikator(0);
                akcjaSprzetSilnikowyFx.setIdentyfikatorAkcji(akcjaFormularzKontroler.getAkcjaFx().getIdentyfikator());
                akcjaSprzetSilnikowyFx.setIdentyfikatorSprzetu(sprzetFx.getIdentyfikator());
                akcjaSprzetSilnikowyFx.setIdentyfikatorObslugujacego(strazakFx.getIdentyfikator());
                akcjaSprzetSilnikowyFx.setNazwaSprzetu(sprzetFx.getNazwa());
                akcjaSprzetSilnikowyFx.setObslugujacyImieNazwisko(strazakFx.getImieINazwisko());
                akcjaSprzetSilnikowyFx.setUwagi(uwagi);
                akcjaSprzetSilnikowyFx.setCzasUzycia(czasUzycia);
                akcjaSprzetSilnikowyFx.setZuzytePaliwo(tekstZuzytePaliwo.getText());
                akcjaFormularzKontroler.dodajSprzetSilnikowy(akcjaSprzetSilnikowyFx);
                // A new instance is created so that a second add from the same open dialog does
                // not reuse the object already passed to the parent.
                akcjaSprzetSilnikowyFx = new AkcjaSprzetSilnikowyFx();
            } else if (rodzajAkcji.equals("EDYTOWANIE")) {
                // The entry keeps its existing identifier; only the action, equipment and operator
                // links and the entered values are overwritten.
                akcjaSprzetSilnikowyFx.setIdentyfikatorAkcji(akcjaFormularzKontroler.getAkcjaFx().getIdentyfikator());
                akcjaSprzetSilnikowyFx.setIdentyfikatorSprzetu(sprzetFx.getIdentyfikator());
                akcjaSprzetSilnikowyFx.setIdentyfikatorObslugujacego(strazakFx.getIdentyfikator());
                akcjaSprzetSilnikowyFx.setNazwaSprzetu(sprzetFx.getNazwa());
                akcjaSprzetSilnikowyFx.setObslugujacyImieNazwisko(strazakFx.getImieINazwisko());
                akcjaSprzetSilnikowyFx.setUwagi(uwagi);
                akcjaSprzetSilnikowyFx.setCzasUzycia(czasUzycia);
                akcjaSprzetSilnikowyFx.setZuzytePaliwo(tekstZuzytePaliwo.getText());
                akcjaFormularzKontroler.edytujSprzetSilnikowy(index, akcjaSprzetSilnikowyFx);
            }

        } else {
            // Lists every failed check at once, one per line, in a utility-style error window.
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            alert.showAndWait();
        }
    }

    /**
     * Starts add mode and installs autocomplete on both combo boxes at once. The click flags stay
     * true, so the first click on a combo box installs autocomplete again and clears its editor
     * text.
     */
    public void przekazObiekt(AkcjaFormularzKontroler akcjaFormularzKontroler) {
        this.rodzajAkcji = "DODAWANIE";
        this.akcjaFormularzKontroler = akcjaFormularzKontroler;
        SearchComboBox.autoCompleteComboBoxPlus(wyborSprzetu, (typedText, itemToCompare) -> itemToCompare.getNazwa().toLowerCase().contains(typedText.toLowerCase()));
        SearchComboBox.autoCompleteComboBoxPlus(wyborObslugujacy, (typedText, itemToCompare) ->
                itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase()) ||
                        itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase()) ||
                        itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase()));
    }

    /**
     * Starts edit mode by loading the entry at index from the parent and copying it into the
     * controls.
     */
    public void przekazObiekt(AkcjaFormularzKontroler akcjaFormularzKontroler, int index) {
        this.rodzajAkcji = "EDYTOWANIE";
        this.akcjaFormularzKontroler = akcjaFormularzKontroler;
        this.index = index;
        // Every later read of the form's entity in edit mode works on this object.
        akcjaSprzetSilnikowyFx = this.akcjaFormularzKontroler.getSprzetSilnikowy(index);
        SprzetFx sprzetFx = new SprzetFx();
        sprzetFx.setIdentyfikator(akcjaSprzetSilnikowyFx.getIdentyfikatorSprzetu());
        sprzetFx.setNazwa(akcjaSprzetSilnikowyFx.getNazwaSprzetu());
        // The combo box gets a new SprzetFx built from the stored id and name, not an item from
        // the loaded list.
        wyborSprzetu.setValue(sprzetFx);
        StrazakFx strazakFx = new StrazakFx();
        strazakFx.setIdentyfikator(akcjaSprzetSilnikowyFx.getIdentyfikatorObslugujacego());
        // Splits the stored full name at the first space, so "Jan Kowalski" gives first name "Jan"
        // and surname "Kowalski"; a name with no space makes substring(0, -1) throw.
        strazakFx.setImie(akcjaSprzetSilnikowyFx.getObslugujacyImieNazwisko().substring(0, akcjaSprzetSilnikowyFx.getObslugujacyImieNazwisko().indexOf(" ")));
        strazakFx.setNazwisko(akcjaSprzetSilnikowyFx.getObslugujacyImieNazwisko().substring(akcjaSprzetSilnikowyFx.getObslugujacyImieNazwisko().indexOf(" ") + 1, akcjaSprzetSilnikowyFx.getObslugujacyImieNazwisko().length()));
        wyborObslugujacy.setValue(strazakFx);
        // Expects the stored time in "HH:MM" form: "02:30" gives hours "02" and minutes "30".
        tekstCzasUzyciaGodziny.setText(akcjaSprzetSilnikowyFx.getCzasUzycia().substring(0, 2));
        tekstCzasUzyciaMinuty.setText(akcjaSprzetSilnikowyFx.getCzasUzycia().substring(3, 5));
        tekstZuzytePaliwo.setText(akcjaSprzetSilnikowyFx.getZuzytePaliwo());
        tekstUwagi.setText(akcjaSprzetSilnikowyFx.getUwagi());

    }

    /**
     * Closes whichever stage contains the close button.
     */
    public void zamknijOkno() {
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }

    // Obliczanie spalonego paliwa
    private void wyliczenieSpalonegoPaliwa() {
        String czasUzycia = tekstCzasUzyciaGodziny.getText() + ":" + tekstCzasUzyciaMinuty;
        SprzetFx sprzetFx;
        if (rodzajAkcji.equals("EDYTOWANIE") && flagaWyborComboBoxaSprzetAutoUzupelniajacego) {
            sprzetFx = wyborSprzetu.getValue();
        } else {
            sprzetFx = SearchComboBox.getComboBoxValue(wyborSprzetu);
        }
        // With no equipment chosen there is no norm to look up, and the fuel field is left as it
        // is.
        if (sprzetFx == null) {
            return;
        }
        int identyfikatorSprzetu = sprzetFx.getIdentyfikator();
        double normaSpalania = 0;
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            //pobranie współczynni spalania
            String sql = "SELECT WARTOSC FROM SPRZET_PARAMETRY WHERE NAZWA='Norma spalania' AND SPRZET_ID=" + identyfikatorSprzetu + "";
            ResultSet rec = statement.executeQuery(sql);
            // If several rows match, the last one wins; if none match or the query fails, the norm
            // stays 0 and the result is 0,00.
            while (rec.next()) {
                normaSpalania = rec.getDouble("WARTOSC");
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Closing the Statement also closes its ResultSet under JDBC rules, and the connection
            // is closed even after an error.
            try {
                if (statement != null) {
                    statement.close();
                }
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException s) {
                log.error(s);
            }
        }
        String godziny = tekstCzasUzyciaGodziny.getText();
        String minuty = tekstCzasUzyciaMinuty.getText();
        // An empty field counts as 0. Example: 2 h 30 min with a norm of 4.0 gives
        // 2*4 + (30/60)*4 = 10.00.
        int godzinyInt = godziny.isEmpty() ? 0 : Integer.parseInt(godziny);
        // Minutes are parsed as a float, so minutes / 60 keeps its fraction instead of becoming an
        // integer division.
        float minutyInt = minuty.isEmpty() ? 0 : Float.parseFloat(minuty);
        double spalanie1 = (float) godzinyInt * normaSpalania;
        double spalanie2 = (minutyInt / 60) * normaSpalania;
        spalanie1 += spalanie2;
        // String.format uses the default locale, so in a Polish locale the result has a decimal
        // comma, such as "10,00".
        tekstZuzytePaliwo.setText(String.format("%.2f", spalanie1));
    }

    /**
     * Clears both selections and all four text fields.
     */
    private void wyczyscPola() {
        wyborSprzetu.getSelectionModel().clearSelection();
        wyborObslugujacy.getSelectionModel().clearSelection();
        tekstCzasUzyciaGodziny.clear();
        tekstCzasUzyciaMinuty.clear();
        tekstUwagi.clear();
        tekstZuzytePaliwo.clear();
    }

    /**
     * Builds the operator and equipment lists from two queries and sets them as the combo box
     * items. If a query fails, whatever was read so far is still shown.
     */
    private void pobierzOpcjeWyboruZBazyDanych() {
        ObservableList<StrazakFx> wyborStrazakFx = FXCollections.observableArrayList();
        ObservableList<SprzetFx> wyborSprzetFx = FXCollections.observableArrayList();

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // Only non-archived people with one of four roles in actions are offered, sorted by
            // surname.
            String slownikUczestnicy = "SELECT IMIE, NAZWISKO, STRAZAK_ID FROM STRAZACY WHERE (UDZIALWAKCJACH='Strażak' OR UDZIALWAKCJACH='Kierowca' OR UDZIALWAKCJACH='Dowódca' OR UDZIALWAKCJACH='Dowódca + Kierowca') AND ARCHIWUM='NIE' ORDER BY NAZWISKO";
            ResultSet rec = statement.executeQuery(slownikUczestnicy);
            while (rec.next()) {
                String id = rec.getString("STRAZAK_ID");
                String imieStrazaka = rec.getString("IMIE");
                String nazwiskoStrazaka = rec.getString("NAZWISKO");
                StrazakFx strazakFx = new StrazakFx();
                strazakFx.setIdentyfikator(Integer.parseInt(id));
                strazakFx.setImie(imieStrazaka);
                strazakFx.setNazwisko(nazwiskoStrazaka);
                wyborStrazakFx.add(strazakFx);
            }

            String slownikSprzet = "SELECT DISTINCT NAZWA, SPRZET_ID FROM SPRZET WHERE ARCHIWUM='NIE' ORDER BY NAZWA";
            // Running a second query on the same Statement closes the first ResultSet under JDBC
            // rules, which is why the operator rows are all read before this line.
            ResultSet resultSet2 = statement.executeQuery(slownikSprzet);
            while (resultSet2.next()) {
                String id = resultSet2.getString("SPRZET_ID");
                String nazwaSprzetu = resultSet2.getString("NAZWA");
                SprzetFx sprzetFx = new SprzetFx();
                sprzetFx.setIdentyfikator(Integer.parseInt(id));
                sprzetFx.setNazwa(nazwaSprzetu);
                wyborSprzetFx.add(sprzetFx);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
        // The items are set even after an exception, so the combo boxes hold empty or partial
        // lists.
        wyborObslugujacy.setItems(wyborStrazakFx);
        wyborSprzetu.setItems(wyborSprzetFx);
    }

    /**
     * Turns both buttons into icon-only buttons about 50 pixels wide, each with a tooltip.
     */
    private void ustawStyle() {
        // Node ids let stylesheets style these buttons with #id selectors.
        przyciskDodajSprzet.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");

        // The icons are loaded from classpath resources whose paths are held in Stale.
        Image imageZapisz = new Image(getClass().getResourceAsStream(Stale.ikonaSave_20px));
        Image imageZamknij = new Image(getClass().getResourceAsStream(Stale.ikonaExit_20px));
        przyciskDodajSprzet.setGraphic(new ImageView(imageZapisz));
        przyciskZamknijOkno.setGraphic(new ImageView(imageZamknij));
        // The text is removed so that only the icon shows.
        przyciskDodajSprzet.setText("");
        przyciskZamknijOkno.setText("");

        przyciskDodajSprzet.setMaxWidth(50);
        przyciskDodajSprzet.setTooltip(new Tooltip("Kliknij aby zapisać zmiany"));
        przyciskZamknijOkno.setMaxWidth(50);
        przyciskZamknijOkno.setTooltip(new Tooltip("Kliknij aby zamknąć okno"));
    }



    public void initialize() {
        pobierzOpcjeWyboruZBazyDanych();
        Metody.dodajLimitZnakow(tekstCzasUzyciaGodziny, 2);
        Metody.dodajLimitZnakow(tekstCzasUzyciaMinuty, 2);
        ustawStyle();
    }
}
