/*
 * Backs a small dialog for adding a participant to an event, or editing one, where the event and
 * its participant list are held by WydarzeniaFormularzKontroler. On initialize it loads function
 * names and non-archived firefighters from the Derby database into two combo boxes. The opening
 * code must then call one of the two przekazObiekt overloads, which sets the mode and, for
 * editing, preloads the chosen participant. The add button checks both choices, then either hands
 * a new participant object to the parent form or writes the changes back at the stored index.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Wydarzenia;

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
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.SearchComboBox;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class WydarzeniaUczestnicyKontroler {

    private final static org.apache.log4j.Logger log = Logger.getLogger(WydarzeniaUczestnicyKontroler.class);
    /**
     * Mode string, either "DODAWANIE" or "EDYTOWANIE", set only by the przekazObiekt overloads;
     * dodajUczestnika calls equals on it, so one of them must run before the button is used.
     */
    private String rodzajAkcji;
    /**
     * Position of the edited participant in the parent form's list, used only in edit mode.
     */
    private int index;
    private WydarzeniaFormularzKontroler wydarzeniaFormularzKontroler;
    /**
     * In edit mode this is the object returned by getUczestnik, so the setters in dodajUczestnika
     * change that same object before edytujUczestnika is called.
     */
    private WydarzenieUczestnikFx wydarzenieUczestnikFx = new WydarzenieUczestnikFx();
    /**
     * Stays true until the first click on the participant combo box; in edit mode, while it is
     * true, the preloaded value is read straight from the combo box.
     */
    private boolean flagaWyborComboBoxaAutoUzupelniajacego = true;

    @FXML
    private ComboBox<StrazakFx> wyborUczestnik;

    @FXML
    private ComboBox<String> wyborFunkcja;

    @FXML
    private Label labelNazwaWydarzenia;

    @FXML
    private Button przyciskDodajUczestnika;

    @FXML
    private Button przyciskZamknijOkno;

    @FXML
    void dodajUczestnika(ActionEvent event) {
        dodajUczestnika();
    }

    @FXML
    void kliknietoComboBoxUczestnik() {
        // Runs only on the first click: it attaches the search filter and empties the editor so
        // typing starts from a blank field.
        if(flagaWyborComboBoxaAutoUzupelniajacego) {
            SearchComboBox.autoCompleteComboBoxPlus(wyborUczestnik, (typedText, itemToCompare) ->
                    itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase()) ||
                            itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase()) ||
                            itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase()));
            wyborUczestnik.getEditor().setText("");
            flagaWyborComboBoxaAutoUzupelniajacego = false;
        }
    }

    private void dodajUczestnika() {
        StrazakFx strazakFx;
        // Before any click in edit mode, the value is the StrazakFx set in przekazObiekt and is
        // read directly; otherwise SearchComboBox resolves the value from the autocomplete editor.
        if(rodzajAkcji.equals("EDYTOWANIE") && flagaWyborComboBoxaAutoUzupelniajacego) {
            strazakFx = wyborUczestnik.getValue();
        } else {
            strazakFx = SearchComboBox.getComboBoxValue(wyborUczestnik);
        }

        boolean zgodaNaDodanie = true;
        String idUczestnika = null;
        if (strazakFx != null) {
            idUczestnika = Integer.toString(strazakFx.getIdentyfikator());
        }

        String funkcja = null;
        if (wyborFunkcja.getValue() != null) {
            funkcja = wyborFunkcja.getValue();
        }

        // Messages are collected so one alert lists every missing field; with both fields empty it
        // shows two lines.
        String trescBledu = "";
        if ("".equals(idUczestnika) || idUczestnika == null) {
            zgodaNaDodanie = false;
            trescBledu += "- Określ uczestnika" + System.lineSeparator();
        }

        if ("".equals(funkcja) || funkcja == null) {
            zgodaNaDodanie = false;
            trescBledu += "- Określ funkcję uczestnika, dodatkowe funkcje dodasz w słowniku" + System.lineSeparator();
        }
        if (zgodaNaDodanie) {
            if (rodzajAkcji.equals("DODAWANIE")) {
                // Marks the entry as new with identifier 0 and links it to the event currently
                // open in the parent form.
                wydarzenieUczestnikFx.setIdentyfikator(0);
                wydarzenieUczestnikFx.setIdentyfikatorWydarzenia(wydarzeniaFormularzKontroler.getWydarzenieFx().getIdentyfikator());
                wydarzenieUczestnikFx.setIdentyfikatorUczestnika(strazakFx.getIdentyfikator());
                wydarzenieUczestnikFx.setImie(strazakFx.getImie());
                wydarzenieUczestnikFx.setNazwisko(strazakFx.getNazwisko());
                wydarzenieUczestnikFx.setFunkcja(wyborFunkcja.getValue());

                wydarzeniaFormularzKontroler.dodajUczestnika(wydarzenieUczestnikFx);
                // A fresh object is needed so the next add does not change the participant already
                // handed to the parent.
                wydarzenieUczestnikFx = new WydarzenieUczestnikFx();
                // Only the participant is cleared; the chosen function stays, so several people
                // can be added in a row with the same function.
                wyczyscFormularz();
            } else if (rodzajAkcji.equals("EDYTOWANIE")) {
                // The window stays open after editing, and the same object is updated again if the
                // button is pressed once more.
                wydarzenieUczestnikFx.setIdentyfikatorWydarzenia(wydarzeniaFormularzKontroler.getWydarzenieFx().getIdentyfikator());
                wydarzenieUczestnikFx.setIdentyfikatorUczestnika(strazakFx.getIdentyfikator());
                wydarzenieUczestnikFx.setImie(strazakFx.getImie());
                wydarzenieUczestnikFx.setNazwisko(strazakFx.getNazwisko());
                wydarzenieUczestnikFx.setFunkcja(wyborFunkcja.getValue());
                wydarzeniaFormularzKontroler.edytujUczestnika(index, wydarzenieUczestnikFx);
            }

        } else {
            // The alert blocks until closed, and nothing is added or changed.
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            alert.showAndWait();
        }
    }

    public void zamknijOkno() {
        // The window is reached through the close button's scene, so the method needs the dialog
        // to be shown.
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }

    private void wyczyscFormularz() {
        wyborUczestnik.getSelectionModel().clearSelection();
    }

    /**
     * Both queries run on one Statement; the function loop must finish before the second
     * executeQuery, which closes the first ResultSet.
     */
    public void pobierzOpcjeWyboruZBazyDanych() {
        List opcjeFunkcja = new ArrayList();
        ObservableList<StrazakFx> strazakFxWybor = FXCollections.observableArrayList();

        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            String slownikFunkcjaUczestnika = "select DISTINCT NAZWA from SLOWNIK_WYDARZENIA WHERE RODZAJ='FUNKCJA'";
            ResultSet rec = statement.executeQuery(slownikFunkcjaUczestnika);
            while (rec.next()) {
                String nazwa = rec.getString("NAZWA");
                opcjeFunkcja.add(nazwa);
            }
            // Only firefighters with ARCHIWUM='NIE' are offered, sorted by surname.
            String slownikUczestnicy = "SELECT IMIE, NAZWISKO, STRAZAK_ID FROM STRAZACY WHERE ARCHIWUM='NIE'" + " ORDER BY NAZWISKO";
            ResultSet resultSet = statement.executeQuery(slownikUczestnicy);
            while (resultSet.next()) {
                String id = resultSet.getString("STRAZAK_ID");
                String imieStrazaka = resultSet.getString("IMIE");
                String nazwiskoStrazaka = resultSet.getString("NAZWISKO");
                StrazakFx strazakFx = new StrazakFx();
                // A STRAZAK_ID that cannot be parsed as an int throws, and the exception is caught
                // by the general catch below.
                strazakFx.setIdentyfikator(Integer.parseInt(id));
                strazakFx.setImie(imieStrazaka);
                strazakFx.setNazwisko(nazwiskoStrazaka);

                strazakFxWybor.add(strazakFx);
            }
            // Items are set only after both loops finish, so any exception leaves both combo boxes
            // empty.
            wyborFunkcja.getItems().addAll(opcjeFunkcja);
            wyborUczestnik.setItems(strazakFxWybor);

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Separate try blocks let the connection close even when closing the statement throws.
            try {
                if (statement != null) {
                    statement.close();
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
    }

    private void ustawStyle() {
        // These ids let the stylesheet match the buttons.
        przyciskDodajUczestnika.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");
    }

    public void przekazObiekt(WydarzeniaFormularzKontroler wydarzeniaFormularzKontroler) {
        // Add mode attaches the search filter at once, while edit mode waits for the first click
        // on the combo box.
        rodzajAkcji = "DODAWANIE";
        this.wydarzeniaFormularzKontroler = wydarzeniaFormularzKontroler;
        labelNazwaWydarzenia.setText("Dodaj uczestnika - " + this.wydarzeniaFormularzKontroler.getWydarzenieFx().getNazwa());

        SearchComboBox.autoCompleteComboBoxPlus(wyborUczestnik, (typedText, itemToCompare) ->
                itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase()) ||
                        itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase()) ||
                        itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase()));
    }

    /**
     * Edit mode fills both combo boxes from the stored participant and turns the add button into a
     * confirm button.
     */
    public void przekazObiekt(WydarzeniaFormularzKontroler wydarzeniaFormularzKontrole, int index) {
        rodzajAkcji = "EDYTOWANIE";
        this.wydarzeniaFormularzKontroler = wydarzeniaFormularzKontrole;
        this.index = index;
        wydarzenieUczestnikFx = wydarzeniaFormularzKontroler.getUczestnik(index);

        // A new StrazakFx is built from the stored fields rather than taken from the loaded list,
        // so the combo box shows the participant even if they are no longer in that list.
        StrazakFx strazakFx = new StrazakFx();
        strazakFx.setIdentyfikator(wydarzenieUczestnikFx.getIdentyfikatorUczestnika());
        strazakFx.setImie(wydarzenieUczestnikFx.getImie());
        strazakFx.setNazwisko(wydarzenieUczestnikFx.getNazwisko());

        wyborUczestnik.setValue(strazakFx);
        wyborFunkcja.setValue(wydarzenieUczestnikFx.getFunkcja());
        labelNazwaWydarzenia.setText("Edytuj uczestika - " + wydarzenieUczestnikFx.getImie() + " " + wydarzenieUczestnikFx.getNazwisko());
        przyciskDodajUczestnika.setText("Zatwierdź");
    }

    /**
     * Called by the FXML loader after the fields are injected, so the lists are filled before
     * przekazObiekt runs.
     */
    public void initialize() {
        pobierzOpcjeWyboruZBazyDanych();
        ustawStyle();
    }
}
