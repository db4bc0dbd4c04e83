/*
 * Dialog controller for recording one piece of motorised equipment used in an action: the user
 * picks the equipment and its operator from database-filled combo boxes, enters the usage time as
 * hours and minutes, and gets a fuel estimate from that equipment's stored consumption norm. After
 * loading, the parent form calls one of the two przekazObiekt overloads: the one-argument version
 * sets add mode, and the two-argument version loads the entry at an index for editing. Submitting
 * checks the fields, fills the shared model object and passes it back to the parent through
 * dodajSprzetSilnikowy or edytujSprzetSilnikowy. rodzajAkcji selects the mode, and the two flags
 * record whether the click handlers have attached autocomplete yet.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_InneDzialania;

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
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputDialog;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Inne_Funkcje.Utils.SearchComboBox;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetSilnikowyFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.SprzetFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class InneDzialaniaSprzetSilnikowyKontroler {

    private static final Logger log = Logger.getLogger(InneDzialaniaSprzetSilnikowyKontroler.class);
    /**
     * Read with equals() by the submit and fuel paths, so a przekazObiekt overload must set it
     * before any of those handlers run.
     */
    private String rodzajAkcji; //DODAWANIE albo EDYTOWANIE
    /**
     * Position of the edited entry in the parent's list; set only in edit mode and passed back
     * unchanged to edytujSprzetSilnikowy.
     */
    private int index;

    private InneDzialaniaFormularzKontroler inneDzialaniaFormularzKontroler;
    /**
     * In add mode this is a fresh object that is replaced after each handoff; in edit mode it is
     * replaced with the object returned by getSprzetSilnikowy(index), and the setters write into
     * that object.
     */
    private InneDzialanieSprzetSilnikowyFx inneDzialanieSprzetSilnikowyFx = new InneDzialanieSprzetSilnikowyFx();

    /**
     * True until the first click attaches autocomplete. In edit mode, while it is still true, the
     * preset value is read with getValue() because it never went through SearchComboBox.
     */
    private boolean flagaWyborComboBoxaSprzetAutoUzupelniajacego = true;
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
    private Label labelNazwaAkcji;
    @FXML
    private Button przyciskDodajSprzet;
    @FXML
    private Button przyciskZamknijOkno;

    //###########################################################################################
    //METODY WYWOLYWANE PRZEZ PRZYCISKI I INNE KONTROLKI
    //###########################################################################################
    @FXML
    void skorygujZuzycie(ActionEvent event) {
        TextInputDialog dialog = new TextInputDialog("");
        dialog.setTitle("Wprowadź zuzyte paliwo");
        dialog.setHeaderText("Wymagany format 0,00 np. 5,45");
        dialog.setContentText("Wprowadź wartość zgodną z formatem:");
        // Cancel gives an empty Optional and leaves the field unchanged; confirmed text is copied
        // as typed, without a format check.
        Optional<String> result = dialog.showAndWait();
        if (result.isPresent()) {
            tekstZuzytePaliwo.setText(result.get());
        }
    }

    @FXML
    void wyliczZuzycie(KeyEvent event) {
        // Recomputes the estimate on every key event from the bound control.
        wyliczenieSpalonegoPaliwa();
    }

    @FXML
    void wyliczZuzycie2(ActionEvent event) {
        wyliczenieSpalonegoPaliwa();
    }

    @FXML
    void wpisujeGodzinyZakonczenie(KeyEvent event) {
        boolean flaga = true;
        KeyCode key = event.getCode();

        // Tab after a single digit pads it to two, so "7" becomes "07" and the joined time reaches
        // the five characters that validation requires.
        if(tekstCzasUzyciaGodziny.getText().length() == 1 && key == KeyCode.TAB){
            String tekst = tekstCzasUzyciaGodziny.getText();
            tekst = "0" + tekst;
            tekstCzasUzyciaGodziny.setText(tekst);
        }

        // The focus check runs before the caret adjustments below, so a caret pushed to 2 here
        // causes the jump to minutes on the next key event.
        if (tekstCzasUzyciaGodziny.getCaretPosition() == 2)
            tekstCzasUzyciaMinuty.requestFocus();


        // flaga stops the next check from pushing a caret that was just moved from 0 straight on
        // to 2 in the same event.
        if (tekstCzasUzyciaGodziny.getCaretPosition() == 0 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS) {
            tekstCzasUzyciaGodziny.positionCaret(1);
            flaga = false;
        }


        if (tekstCzasUzyciaGodziny.getCaretPosition() == 1 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS && flaga != false)
            tekstCzasUzyciaGodziny.positionCaret(2);

        wyliczenieSpalonegoPaliwa();

    }

    @FXML
    void dodajSprzet(ActionEvent event) {
        dodaSprzetSilnikowy();
    }

    @FXML
    void kliknietoComboBoxSprzet() {
        // Autocomplete is attached only on the first click. The editor is emptied so filtering
        // starts from nothing, and clearing the flag makes later reads go through
        // SearchComboBox.getComboBoxValue.
        if (flagaWyborComboBoxaSprzetAutoUzupelniajacego) {
            SearchComboBox.autoCompleteComboBoxPlus(
                    wyborSprzetu, (typedText, itemToCompare) -> itemToCompare.getNazwa().toLowerCase().contains(typedText.toLowerCase()));
            wyborSprzetu.getEditor().setText("");
            flagaWyborComboBoxaSprzetAutoUzupelniajacego = false;
        }
    }

    @FXML
    void kliknietoComboBoxObslugujacy() {
        if (flagaWyborComboBoxaStrazakAutoUzupelniajacego) {
            // A match on first name, surname or full name counts, using case-insensitive contains:
            // typing "ow" matches any of the three containing it.
            SearchComboBox.autoCompleteComboBoxPlus(
                    wyborObslugujacy, (typedText, itemToCompare) -> itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase())
                            || itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase())
                            || itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase()));
            wyborObslugujacy.getEditor().setText("");
            flagaWyborComboBoxaStrazakAutoUzupelniajacego = false;
        }
    }

    //###########################################################################################
    //METODY POMOCNICZE
    //###########################################################################################

    private void dodaSprzetSilnikowy() {

        SprzetFx sprzetFx;
        // In add mode the flag plays no part and the value always comes from SearchComboBox.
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

        // The operator is judged present by first name alone.
        String nazwaObslugujacego = null;
        if (strazakFx != null) {
            nazwaObslugujacego = strazakFx.getImie();
        }

        String nazwaSprzetu = null;
        if (sprzetFx != null) {
            nazwaSprzetu = sprzetFx.getNazwa();
        }

        String czasUzycia = tekstCzasUzyciaGodziny.getText() + ":" + tekstCzasUzyciaMinuty.getText();

        // Every failed check adds its own line, so a single alert lists all missing fields
        // together.
        String trescBledu = "";
        if ("".equals(nazwaSprzetu) || nazwaSprzetu == null) {
            zgodaNaDodanie = false;
            trescBledu += "- Określ sprzęt" + System.lineSeparator();
        }
        if ("".equals(nazwaObslugujacego) || nazwaObslugujacego == null) {
            zgodaNaDodanie = false;
            trescBledu += "- Określ obsługującego" + System.lineSeparator();
        }
        // The hours and minutes texts are joined with a colon, and a length below 5 rejects
        // anything that lacks two characters on each side: "7:30" has 4 and fails, "07:30" passes.
        if(":".equals(czasUzycia) || czasUzycia == null || czasUzycia.length() < 5){
            zgodaNaDodanie = false;
            trescBledu += "- Określ czas użycia poprawny format to 00:00 " + System.lineSeparator();
        }

        String uwagi = tekstUwagi.getText();
        // Empty remarks are stored as "Brak".
        if ("".equals(uwagi) || uwagi == null) {
            uwagi = "Brak";
        }

        if (zgodaNaDodanie) {
            if (rodzajAkcji.equals("DODAWANIE")) {

                // Both modes fill the same fields; only a new entry gets identifier 0, and the call
                // to the parent form differs.
                inneDzialanieSprzetSilnikowyFx.setIdentyfikator(0);
                inneDzialanieSprzetSilnikowyFx.setIdentyfikatorInnegoDzialania(inneDzialaniaFormularzKontroler.getInneDzialanieFx().getIdentyfikator());
                inneDzialanieSprzetSilnikowyFx.setIdentyfikatorObslugujacego(strazakFx.getIdentyfikator());
                inneDzialanieSprzetSilnikowyFx.setIdentyfikatorSprzetu(sprzetFx.getIdentyfikator());
                inneDzialanieSprzetSilnikowyFx.setNazwaSprzetu(sprzetFx.getNazwa());
                inneDzialanieSprzetSilnikowyFx.setObslugujacyImieNazwisko(strazakFx.getImieINazwisko());
                inneDzialanieSprzetSilnikowyFx.setUwagi(uwagi);
                // The fuel text is stored as displayed, whether it was computed or typed into the
                // correction dialog.
                inneDzialanieSprzetSilnikowyFx.setZuzytePaliwo(tekstZuzytePaliwo.getText());
                inneDzialanieSprzetSilnikowyFx.setCzasUzycia(czasUzycia);


                inneDzialaniaFormularzKontroler.dodajSprzetSilnikowy(inneDzialanieSprzetSilnikowyFx);
                // A new object is created so the next addition does not write into the one just
                // given to the parent. The form is cleared and the window stays open for another
                // entry.
                inneDzialanieSprzetSilnikowyFx = new InneDzialanieSprzetSilnikowyFx();
                wyczyscFormularz();
            } else if (rodzajAkcji.equals("EDYTOWANIE")) {
                // The identifier is left alone here, so the edited entry keeps its own.
                inneDzialanieSprzetSilnikowyFx.setIdentyfikatorInnegoDzialania(inneDzialaniaFormularzKontroler.getInneDzialanieFx().getIdentyfikator());
                inneDzialanieSprzetSilnikowyFx.setIdentyfikatorObslugujacego(strazakFx.getIdentyfikator());
                inneDzialanieSprzetSilnikowyFx.setIdentyfikatorSprzetu(sprzetFx.getIdentyfikator());
                inneDzialanieSprzetSilnikowyFx.setNazwaSprzetu(sprzetFx.getNazwa());
                inneDzialanieSprzetSilnikowyFx.setObslugujacyImieNazwisko(strazakFx.getImieINazwisko());
                inneDzialanieSprzetSilnikowyFx.setUwagi(uwagi);
                inneDzialanieSprzetSilnikowyFx.setZuzytePaliwo(tekstZuzytePaliwo.getText());
                inneDzialanieSprzetSilnikowyFx.setCzasUzycia(czasUzycia);

                inneDzialaniaFormularzKontroler.edytujSprzetSilnikowy(index, inneDzialanieSprzetSilnikowyFx);

            }

        } else {
            // The dialog stays open with its input intact so the user can fill the listed fields.
            Alert alert = new Alert(Alert.AlertType.ERROR);

            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            alert.showAndWait();
        }
    }

    public void zamknijOkno() {
        // The window is found through the close button's scene.
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }

    private void wyliczenieSpalonegoPaliwa(){
        //1 pobieram nr_id samochodu
        //2 pobieram dane na temat samochodu
        //3 wyliczenie spalonego paliwa na podstawie parametrów
        //4 wstawienie do tekstZuzytePaliwo
        String czasUzycia = tekstCzasUzyciaGodziny.getText() + ":" + tekstCzasUzyciaMinuty;
        // The same value reader as in dodaSprzetSilnikowy, so the estimate uses whatever equipment
        // submission would use.
        SprzetFx sprzetFx;
        if (rodzajAkcji.equals("EDYTOWANIE") && flagaWyborComboBoxaSprzetAutoUzupelniajacego) {
            sprzetFx = wyborSprzetu.getValue();
        } else {
            sprzetFx = SearchComboBox.getComboBoxValue(wyborSprzetu);
        }

        // With no equipment chosen, the fuel field is left as it is.
        if (sprzetFx == null) {
            return;
        }
        int identyfikatorSprzetu = sprzetFx.getIdentyfikator();
        // Stays 0 if no parameter row exists or the query fails, and the estimate then comes out
        // as 0.00.
        double normaSpalania = 0;


        Connection connection = null;
        Statement statement = null;
        try {
                // A new connection is opened for each recomputation and closed in finally.
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

                statement = connection.createStatement();
                String zapytanieNormaSpalania = "SELECT WARTOSC FROM SPRZET_PARAMETRY WHERE NAZWA='Norma spalania' AND SPRZET_ID="+identyfikatorSprzetu+"";
                ResultSet rec = statement.executeQuery(zapytanieNormaSpalania);

                // If several rows match, the last one read wins.
                while (rec.next()) {
                    normaSpalania = rec.getDouble("WARTOSC");
                }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (statement != null) statement.close();
                if (connection != null) connection.close();
            } catch (SQLException s) {
                log.error(s);
            }
        }

        String godziny = tekstCzasUzyciaGodziny.getText();
        String minuty = tekstCzasUzyciaMinuty.getText();

        // An empty field counts as 0. A non-numeric field makes the parse throw
        // NumberFormatException, which this method does not catch.
        int godzinyInt = godziny.isEmpty() ? 0 : Integer.parseInt(godziny);
        float minutyInt = minuty.isEmpty() ? 0 : Float.parseFloat(minuty);


        // Worked example: norm 4.0, hours "02", minutes "30" gives 2 × 4 = 8 plus 30 / 60 × 4 = 2,
        // so 10.00.
        float spalanie1 = (float) godzinyInt * (float)normaSpalania;
        float spalanie2 = ((minutyInt/(float)60)*(float)normaSpalania);
        log.debug(normaSpalania);
        log.debug(godziny);
        log.debug(minuty);
        log.debug(spalanie2);

        spalanie1 = spalanie1+spalanie2;



        // String.format uses the default locale, so the decimal separator follows it; the
        // correction dialog asks for a comma.
        tekstZuzytePaliwo.setText(String.format("%.2f", spalanie1));

    }

    private void wyczyscFormularz() {
        // Only the controls are reset; the model object was already replaced by the caller.
        wyborSprzetu.getSelectionModel().clearSelection();
        wyborObslugujacy.getSelectionModel().clearSelection();
        tekstCzasUzyciaGodziny.clear();
        tekstCzasUzyciaMinuty.clear();
        tekstUwagi.clear();
        tekstZuzytePaliwo.clear();
    }

    private void pobierzOpcjeWyboruZBazyDanych() {

        ObservableList<SprzetFx> sprzetFxDoWWyboru = FXCollections.observableArrayList();
        ObservableList<StrazakFx> wyborStrazaka = FXCollections.observableArrayList();

        //INICJALIZACJA ZMIENNYCH
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            statement = connection.createStatement();
            // Only people who are not archived and have one of the four listed roles can be chosen
            // as operator.
            String slownikUczestnicy = "SELECT IMIE, NAZWISKO, STRAZAK_ID from STRAZACY WHERE (UDZIALWAKCJACH='Strażak' OR UDZIALWAKCJACH='Kierowca' OR UDZIALWAKCJACH='Dowódca' OR UDZIALWAKCJACH='Dowódca + Kierowca') AND ARCHIWUM='NIE'";
            ResultSet rec = statement.executeQuery(slownikUczestnicy);

            while (rec.next()) {
                String id, imieStrazaka, nazwiskoStrazaka;
                id = rec.getString("STRAZAK_ID");
                imieStrazaka = rec.getString("IMIE");
                nazwiskoStrazaka = rec.getString("NAZWISKO");

                StrazakFx strazakFx = new StrazakFx();
                // Ids are read as strings and parsed, so a non-numeric value is caught by the
                // generic handler below and stops the load.
                strazakFx.setIdentyfikator(Integer.parseInt(id));
                strazakFx.setImie(imieStrazaka);
                strazakFx.setNazwisko(nazwiskoStrazaka);
                wyborStrazaka.add(strazakFx);
            }

            // The same Statement runs this second query, which under JDBC closes the first
            // ResultSet, so the firefighter loop has to finish before this point.
            String slownikSprzet = "select DISTINCT NAZWA, SPRZET_ID from SPRZET WHERE ARCHIWUM='NIE'";
            ResultSet resultSet = statement.executeQuery(slownikSprzet);

            while (resultSet.next()) {
                String id, nazwaSprzetu;
                id = resultSet.getString("SPRZET_ID");
                nazwaSprzetu = resultSet.getString("NAZWA");

                SprzetFx sprzetFx = new SprzetFx();
                sprzetFx.setIdentyfikator(Integer.parseInt(id));
                sprzetFx.setNazwa(nazwaSprzetu);
                sprzetFxDoWWyboru.add(sprzetFx);
            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
        // Runs even after an exception, so the boxes get whatever rows were read before the
        // failure.
        wyborObslugujacy.setItems(wyborStrazaka);
        wyborSprzetu.setItems(sprzetFxDoWWyboru);
    }

    private void ustawStyle() {
        //INICJALIZACJA STYLE
        przyciskDodajSprzet.setId("przycisk-male-okno-dodaj");
        // Gives the buttons ids that stylesheet rules can select on.
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");
    }

    //###########################################################################################
    //POBRANIE OBIEKTU KTORY WYWIOLUJE TO OKNO
    //###########################################################################################

    public void przekazObiekt(InneDzialaniaFormularzKontroler inneDzialaniaFormularzKontroler) {
        // Autocomplete is attached here right away, but the flags stay true, so the first click on
        // each box attaches it again and clears the editor.
        this.rodzajAkcji = "DODAWANIE";
        this.inneDzialaniaFormularzKontroler = inneDzialaniaFormularzKontroler;
        // The header shows the name of the parent's action.
        labelNazwaAkcji.setText("Dodaj sprzęt silnikowy - " + this.inneDzialaniaFormularzKontroler.getInneDzialanieFx().getNazwa());
        SearchComboBox.autoCompleteComboBoxPlus(
                wyborSprzetu, (typedText, itemToCompare) -> itemToCompare.getNazwa().toLowerCase().contains(typedText.toLowerCase()));
        SearchComboBox.autoCompleteComboBoxPlus(
                wyborObslugujacy, (typedText, itemToCompare) -> itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase())
                        || itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase())
                        || itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase()));
    }

    public void przekazObiekt(InneDzialaniaFormularzKontroler inneDzialaniaFormularzKontroler, int index) {
        this.rodzajAkcji = "EDYTOWANIE";
        this.inneDzialaniaFormularzKontroler = inneDzialaniaFormularzKontroler;
        this.index = index;
        // From here on the setters in dodaSprzetSilnikowy write into the object returned for this
        // index.
        this.inneDzialanieSprzetSilnikowyFx = this.inneDzialaniaFormularzKontroler.getSprzetSilnikowy(index);

        // The stored entry keeps only ids and names, so combo-box items are rebuilt from them
        // instead of being looked up in the loaded lists.
        SprzetFx sprzetFx = new SprzetFx();
        sprzetFx.setIdentyfikator(inneDzialanieSprzetSilnikowyFx.getIdentyfikatorSprzetu());
        sprzetFx.setNazwa(inneDzialanieSprzetSilnikowyFx.getNazwaSprzetu());
        wyborSprzetu.setValue(sprzetFx);

        StrazakFx strazakFx = new StrazakFx();
        strazakFx.setIdentyfikator(inneDzialanieSprzetSilnikowyFx.getIdentyfikatorObslugujacego());
        // The full name is split at its first space: for "X Y Z", imie becomes "X" and nazwisko "Y
        // Z". A name with no space makes indexOf return -1, and substring then throws.
        strazakFx.setImie(inneDzialanieSprzetSilnikowyFx.getObslugujacyImieNazwisko()
                .substring(0, inneDzialanieSprzetSilnikowyFx.getObslugujacyImieNazwisko().indexOf(" ")));
        strazakFx.setNazwisko(inneDzialanieSprzetSilnikowyFx.getObslugujacyImieNazwisko()
                .substring(inneDzialanieSprzetSilnikowyFx.getObslugujacyImieNazwisko().indexOf(" ") + 1
                        , inneDzialanieSprzetSilnikowyFx.getObslugujacyImieNazwisko().length()));
        wyborObslugujacy.setValue(strazakFx);
        // Assumes the stored time is "HH:MM", the only form validation accepts, so characters 0–1
        // are hours and 3–4 are minutes.
        tekstCzasUzyciaGodziny.setText(inneDzialanieSprzetSilnikowyFx.getCzasUzycia().substring(0, 2));
        tekstCzasUzyciaMinuty.setText(inneDzialanieSprzetSilnikowyFx.getCzasUzycia().substring(3, 5));
        tekstZuzytePaliwo.setText(inneDzialanieSprzetSilnikowyFx.getZuzytePaliwo());
        tekstUwagi.setText(inneDzialanieSprzetSilnikowyFx.getUwagi());
        labelNazwaAkcji.setText("Edytuj sprzęt - " + this.inneDzialaniaFormularzKontroler.getInneDzialanieFx().getNazwa());
        // The same submit button confirms the edit.
        przyciskDodajSprzet.setText("Zatwierdź");

    }

    //###########################################################################################
    //INICJALIZACJA
    //###########################################################################################

    public void initialize() {
        // The lists are loaded here, before the parent calls przekazObiekt, so edit mode sets
        // values into boxes that already have items.
        pobierzOpcjeWyboruZBazyDanych();
        // With two characters allowed in each part, the length-5 check accepts only two characters
        // on each side, which the edit overload's substring indexes depend on.
        Metody.dodajLimitZnakow(tekstCzasUzyciaGodziny, 2);
        Metody.dodajLimitZnakow(tekstCzasUzyciaMinuty, 2);
        ustawStyle();
    }

}
