/*
 * JavaFX controller for a small window that adds a competitor to a competition, or edits one
 * already listed in the parent competition form. FXML loading runs initialize first, which fills
 * the firefighter and function combo boxes from the Derby database. The opener must then call one
 * of the two przekazObiekt overloads, which sets the mode and links the parent controller. On
 * submit, dodajZawodnika checks the three required choices and fills the shared ZawodyZawodnikFx.
 * It then passes that object to the parent's dodajZawodnika or edytujZawodnika, or shows an alert
 * listing each missing field.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Zawody;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.SearchComboBox;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zawody.ZawodyZawodnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class ZawodyZawodnicyKontroler {

    private static final Logger log = Logger.getLogger(ZawodyZawodnicyKontroler.class);

    /**
     * Set only by przekazObiekt, to "DODAWANIE" or "EDYTOWANIE"; dodajZawodnika compares against
     * exactly these strings, so it must be set before the button is pressed.
     */
    private String rodzajAkcji;

    /**
     * Position of the edited entry in the parent's list; assigned only in edit mode and passed
     * back to edytujZawodnika.
     */
    private int index;

    private ZawodyFormularzKontroler zawodyFormularzKontroler;

    /**
     * Entry being filled; in add mode a fresh instance replaces it after each hand-off, so filling
     * the next competitor does not alter the object already given to the parent.
     */
    private ZawodyZawodnikFx zawodyZawodnikFx = new ZawodyZawodnikFx();

    /**
     * Stays true until the first click on the competitor combo box; in edit mode it also tells
     * dodajZawodnika whether the preset value is still untouched.
     */
    private boolean flagaWyborComboBoxaAutoUzupelniajacego = true;


    /*----PRZYCISKI/POLA INTERAKCJI Z UŻYTKOWNIKIEM-----*/

    @FXML
    private ComboBox<StrazakFx> wyborZawodnik;

    @FXML
    private ComboBox<String> wyborFunkcjaBojowka;

    @FXML
    private ComboBox<String> wyborFunkcjaSztafeta;

    @FXML
    private TextField tekstUwagi;

    @FXML
    private Label labelNazwaZawodow;

    @FXML
    private Button przyciskDodajZawodnika;

    @FXML
    private Button przyciskZamknijOkno;

    @FXML
    void dodajZawodnika(ActionEvent event) {
        dodajZawodnika();
    }

    @FXML
    void kliknietoComboBoxZawodnik() {
        // On the first click only, installs a case-insensitive filter that matches the typed text
        // against first name, surname or full name, so typing "kow" finds surname "Kowalski". It
        // then empties the editor so the list starts unfiltered.
        if (flagaWyborComboBoxaAutoUzupelniajacego) {
            SearchComboBox.autoCompleteComboBoxPlus(wyborZawodnik, (typedText, itemToCompare) -> itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase())
                    || itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase())
                    || itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase()));
            wyborZawodnik.getEditor().setText("");
            flagaWyborComboBoxaAutoUzupelniajacego = false;
        }
    }

    /*--------Funkcje dodające/edytujące zawodnika-------*/

    private void dodajZawodnika() {
        StrazakFx strazakFx;
        // In edit mode, before any click, the combo still holds the value preset by przekazObiekt,
        // so it is read directly. Otherwise it is read through SearchComboBox.getComboBoxValue,
        // the helper paired with the autocomplete.
        if (rodzajAkcji.equals("EDYTOWANIE") && flagaWyborComboBoxaAutoUzupelniajacego) {
            strazakFx = wyborZawodnik.getValue();
        } else
            strazakFx = SearchComboBox.getComboBoxValue(wyborZawodnik);
        boolean zgodaNaDodanie = true;
        // Zero stands for "no firefighter chosen" and also covers a null selection, which triggers
        // the first error line below.
        int idZawodnika = 0;
        if (strazakFx != null)
            idZawodnika = strazakFx.getIdentyfikator();
        String funkcjaWSztafecie = null;
        if (wyborFunkcjaSztafeta.getValue() != null)
            funkcjaWSztafecie = wyborFunkcjaSztafeta.getValue();
        String funkcjaWBojowce = null;
        if (wyborFunkcjaBojowka.getValue() != null)
            funkcjaWBojowce = wyborFunkcjaBojowka.getValue();
        String uwagi = tekstUwagi.getText();
        // Collects one line per missing field; leaving both functions empty yields two lines in
        // the alert.
        String trescBledu = "";
        //sprawdzenie poprawności danych wejściowych
        if (idZawodnika == 0) {
            zgodaNaDodanie = false;
            trescBledu += "- Określ zawodnika" + System.lineSeparator();
        }
        if ("".equals(funkcjaWBojowce) || funkcjaWBojowce == null) {
            zgodaNaDodanie = false;
            trescBledu += "- Określ funkcję w ćwiczeniu bojowym" + System.lineSeparator();
        }
        if ("".equals(funkcjaWSztafecie) || funkcjaWSztafecie == null) {
            zgodaNaDodanie = false;
            trescBledu += "- Określ funkcję w sztafecie" + System.lineSeparator();
        }
        // Empty notes are stored as "Brak" rather than left blank.
        if ("".equals(uwagi) || uwagi == null) {
            uwagi = "Brak";
        }
        if (zgodaNaDodanie) {
            if (rodzajAkcji.equals("DODAWANIE")) {
                // A new entry gets identifier 0; edit mode skips this so the existing identifier
                // is kept.
                zawodyZawodnikFx.setIdentyfikator(0);
                zawodyZawodnikFx.setIdentyfikatorZawodow(zawodyFormularzKontroler.getZawodyFx().getIdentyfikator());
                zawodyZawodnikFx.setIdentyfikatorZawodnika(strazakFx.getIdentyfikator());
                zawodyZawodnikFx.setImieNazwisko(strazakFx.getImieINazwisko());
                zawodyZawodnikFx.setFunkcjaBojowka(wyborFunkcjaBojowka.getValue());
                zawodyZawodnikFx.setFunkcjaSztafeta(wyborFunkcjaSztafeta.getValue());
                zawodyZawodnikFx.setUwagi(uwagi);
                zawodyFormularzKontroler.dodajZawodnika(zawodyZawodnikFx);
                // The form is cleared and the window stays open, so several competitors can be
                // added in a row.
                wyczyscFormularz();
                zawodyZawodnikFx = new ZawodyZawodnikFx();
            } else if (rodzajAkcji.equals("EDYTOWANIE")) {
                zawodyZawodnikFx.setIdentyfikatorZawodow(zawodyFormularzKontroler.getZawodyFx().getIdentyfikator());
                zawodyZawodnikFx.setIdentyfikatorZawodnika(strazakFx.getIdentyfikator());
                zawodyZawodnikFx.setImieNazwisko(strazakFx.getImieINazwisko());
                zawodyZawodnikFx.setFunkcjaBojowka(wyborFunkcjaBojowka.getValue());
                zawodyZawodnikFx.setFunkcjaSztafeta(wyborFunkcjaSztafeta.getValue());
                zawodyZawodnikFx.setUwagi(uwagi);
                // Replaces the entry at the remembered index; the form is not cleared after an
                // edit.
                zawodyFormularzKontroler.edytujZawodnika(index, zawodyZawodnikFx);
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
     * Closes whichever stage currently shows the close button.
     */
    public void zamknijOkno() {
        Stage stage;
        stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }

    private void wyczyscFormularz() {
        wyborZawodnik.getSelectionModel().clearSelection();
        wyborFunkcjaBojowka.getSelectionModel().clearSelection();
        wyborFunkcjaSztafeta.getSelectionModel().clearSelection();
        tekstUwagi.clear();
    }

    /**
     * Loads the active firefighters (ARCHIWUM='NIE') sorted by surname, plus the distinct names of
     * both function kinds. One Statement runs all three queries in turn. Any failure is logged,
     * and the combos get whatever rows were read before it, possibly none.
     */
    private void pobierzOpcjeWyboruZBazyDanych() {
        List<String> opcjeFunkcjaBojowka = new ArrayList<>();
        List<String> opcjeFunkcjaSztafeta = new ArrayList<>();
        ObservableList<StrazakFx> opcjeStrazacy = FXCollections.observableArrayList();

        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            String slownikUczestnicy = "select IMIE, NAZWISKO, STRAZAK_ID from STRAZACY WHERE ARCHIWUM='NIE' ORDER BY nazwisko";
            ResultSet rec = statement.executeQuery(slownikUczestnicy);
            while (rec.next()) {
                String id = rec.getString("STRAZAK_ID");
                String imieStrazaka = rec.getString("IMIE");
                String nazwiskoStrazaka = rec.getString("NAZWISKO");
                StrazakFx strazakFx = new StrazakFx();
                // STRAZAK_ID is read as text and parsed. A non-numeric value throws, is caught by
                // the generic handler, and stops all further loading.
                strazakFx.setIdentyfikator(Integer.parseInt(id));
                strazakFx.setImie(imieStrazaka);
                strazakFx.setNazwisko(nazwiskoStrazaka);
                opcjeStrazacy.add(strazakFx);
            }

            String slownikFunkcjaBojowka = "SELECT DISTINCT NAZWA FROM SLOWNIK_ZAWODY WHERE RODZAJ='FUNKCJA BOJÓWKA'";
            ResultSet rec1 = statement.executeQuery(slownikFunkcjaBojowka);
            while (rec1.next()) {
                String elementSlownika = rec1.getString("NAZWA");
                opcjeFunkcjaBojowka.add(elementSlownika);
            }

            String slownikFunkcjaSztafeta = "SELECT DISTINCT NAZWA FROM SLOWNIK_ZAWODY WHERE RODZAJ='FUNKCJA SZTAFETA'";
            ResultSet rec2 = statement.executeQuery(slownikFunkcjaSztafeta);
            while (rec2.next()) {
                String elementSlownika = rec2.getString("NAZWA");
                opcjeFunkcjaSztafeta.add(elementSlownika);
            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Statement and connection are closed separately, so a failure closing the first still
            // lets the second close.
            try {
                if (statement != null)
                    statement.close();
            } catch (SQLException s) {
                log.error(s);
            }
            try {
                if (connection != null)
                    connection.close();
            } catch (SQLException s) {
                log.error(s);
            }
        }
        // The firefighter list replaces the combo's items, while function names are appended to
        // the existing items.
        wyborZawodnik.setItems(opcjeStrazacy);
        wyborFunkcjaBojowka.getItems().addAll(opcjeFunkcjaBojowka);
        wyborFunkcjaSztafeta.getItems().addAll(opcjeFunkcjaSztafeta);
    }

    private void ustawStyle() {
        // Ids let the stylesheet target these two buttons.
        przyciskDodajZawodnika.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");
    }

    /**
     * Add mode: remembers the parent, shows the competition name in the header and installs the
     * autocomplete at once.
     */
    public void przekazObiekt(ZawodyFormularzKontroler zawodyFormularzKontroler) {
        rodzajAkcji = "DODAWANIE";
        this.zawodyFormularzKontroler = zawodyFormularzKontroler;
        labelNazwaZawodow.setText("Dodaj zawodnika - " + this.zawodyFormularzKontroler.getZawodyFx().getNazwaZawodow());
        SearchComboBox.autoCompleteComboBoxPlus(wyborZawodnik, (typedText, itemToCompare) -> itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase())
                || itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase())
                || itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase()));
    }

    public void przekazObiekt(ZawodyFormularzKontroler zawodyFormularzKontroler, int index) {
        rodzajAkcji = "EDYTOWANIE";
        this.zawodyFormularzKontroler = zawodyFormularzKontroler;
        this.index = index;
        // Edit mode rebuilds a StrazakFx from the stored full name by splitting at the first
        // space. "Jan Maria Nowak" gives first name "Jan" and surname "Maria Nowak", so the name
        // must contain a space.
        zawodyZawodnikFx = this.zawodyFormularzKontroler.getZawodnik(index);
        StrazakFx strazakFx = new StrazakFx();
        strazakFx.setIdentyfikator(zawodyZawodnikFx.getIdentyfikatorZawodnika());
        strazakFx.setImie(zawodyZawodnikFx.getImieNazwisko().substring(0, zawodyZawodnikFx.getImieNazwisko().indexOf(" ")));
        strazakFx.setNazwisko(zawodyZawodnikFx.getImieNazwisko().substring(zawodyZawodnikFx.getImieNazwisko().indexOf(" ") + 1, zawodyZawodnikFx.getImieNazwisko().length()));
        wyborZawodnik.setValue(strazakFx);
        wyborFunkcjaSztafeta.setValue(zawodyZawodnikFx.getFunkcjaSztafeta());
        wyborFunkcjaBojowka.setValue(zawodyZawodnikFx.getFunkcjaBojowka());
        tekstUwagi.setText(zawodyZawodnikFx.getUwagi());
        labelNazwaZawodow.setText("Edytuj zawodnika - " + this.zawodyFormularzKontroler.getZawodyFx().getNazwaZawodow());
        // The same button confirms the edit, so only its label changes.
        przyciskDodajZawodnika.setText("Zatwierdź");
    }

    /**
     * Runs after FXML injection and before przekazObiekt, so the combo items exist before edit
     * mode presets their values.
     */
    public void initialize() {
        pobierzOpcjeWyboruZBazyDanych();
        ustawStyle();
    }
}
