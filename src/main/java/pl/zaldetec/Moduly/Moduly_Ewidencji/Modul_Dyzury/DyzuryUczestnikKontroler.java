/*
 * JavaFX controller for a small dialog that adds or edits one participant of a duty held by the
 * parent DyzurFormularzKontroler. When the view loads, initialize fills two combo boxes from the
 * database: firefighters who are not archived, sorted by surname, and every distinct remark
 * already used for duty participants. One of the two przekazObiekt overloads must then be called
 * to set the mode and the parent. That call must come before the add button is pressed, because
 * dodajUczestnika calls equals on rodzajAkcji, which would throw a NullPointerException if it were
 * still null. On confirm, the chosen firefighter and remark are copied into a DyzurUczestnikFx,
 * which is passed to the parent's dodajUczestnika or edytujUczestnika.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Dyzury;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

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
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Dyzury.DyzurFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Dyzury.DyzurUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class DyzuryUczestnikKontroler {

    private static final Logger log = Logger.getLogger(DyzuryUczestnikKontroler.class);
    private String rodzajAkcji;
    private int index;
    private DyzurFormularzKontroler dyzurFormularzKontroler;
    /**
     * In edit mode this holds the object returned by the parent's getUczestnik and is changed in
     * place. In add mode a new instance is created after each add, so the next add fills a fresh
     * object instead of the one just handed to the parent.
     */
    private DyzurUczestnikFx dyzurUczestnikFx = new DyzurUczestnikFx(); //obiekt pobierany z okna glownego
    /**
     * Cleared the first time the participant combo is clicked. In edit mode, while it is still
     * true, dodajUczestnika reads the value preset by przekazObiekt directly instead of going
     * through SearchComboBox.
     */
    private boolean flagaWyborComboBoxaAutoUzupelniajacego = true;

    //komponenty GUI
    @FXML
    private ComboBox<StrazakFx> wyborUczestnik;

    @FXML
    private ComboBox<String> wyborUwagi;

    @FXML
    private Label labelNazwaDyzuru;

    @FXML
    private Button przyciskDodajUczestnika;

    @FXML
    private Button przyciskZamknijOkno;

    @FXML
    void dodajUczestnika(ActionEvent event) {
        dodajUczestnika();
    }

    /**
     * Attaches the search filter only once. Typed text is matched case-insensitively as a
     * substring of the first name, the surname or the full name. The editor text is then emptied
     * so that filtering starts from an empty query.
     */
    @FXML
    void kliknietoComboBoxUczestnik() {
        if (flagaWyborComboBoxaAutoUzupelniajacego) {
            SearchComboBox.autoCompleteComboBoxPlus(wyborUczestnik, (typedText, itemToCompare) ->
                    itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase()) ||
                            itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase()) ||
                            itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase()));
            wyborUczestnik.getEditor().setText("");
            flagaWyborComboBoxaAutoUzupelniajacego = false;
        }
    }

    /**
     * Resolves the chosen firefighter, defaults the remark, then either sends a filled
     * DyzurUczestnikFx to the parent or shows an error alert. The only blocking error is a missing
     * participant. An empty remark is never rejected.
     */
    private void dodajUczestnika() {
        StrazakFx uczestnikStrazakFx;

        //pobranie obiektu

        if ((rodzajAkcji.equals("EDYTOWANIE") && flagaWyborComboBoxaAutoUzupelniajacego)) {
            uczestnikStrazakFx = wyborUczestnik.getValue();
        } else {
            uczestnikStrazakFx = SearchComboBox.getComboBoxValue(wyborUczestnik);
        }


        //wyzerowanie flagi
        boolean zgodaNaDodanie = true;
        String trescBledu = "";

        if (uczestnikStrazakFx == null) {
            zgodaNaDodanie = false;
            trescBledu = "Wybierz uczestnika";
        }

        //pobranie obiektów:
        String uwagi= wyborUwagi.getValue();

        //zabezpieczenie przed zerową wartością
        if ("".equals(uwagi) || uwagi==null) {
            uwagi="Brak";
            wyborUwagi.setValue(uwagi);
        }


        //warunek dodawania lub blokowanie
        if (zgodaNaDodanie) {
            if (rodzajAkcji.equals("DODAWANIE")) {
                // New participants are given identifier 0. In the edit branch the identifier
                // already held by the object is left unchanged.
                dyzurUczestnikFx.setIdentyfikator(0);
                dyzurUczestnikFx.setIdentyfikatorStrazaka(uczestnikStrazakFx.getIdentyfikator());
                dyzurUczestnikFx.setIdentyfikatorDyzuru(dyzurFormularzKontroler.getDyzurFx().getIdentyfikator());
                dyzurUczestnikFx.setImie(uczestnikStrazakFx.getImie());
                dyzurUczestnikFx.setNazwisko(uczestnikStrazakFx.getNazwisko());
                // The full name is the first name, one space, then the surname. It is the same
                // text the search filter compares against.
                dyzurUczestnikFx.setImieINazwisko(uczestnikStrazakFx.getImie()+" "+uczestnikStrazakFx.getNazwisko());
                dyzurUczestnikFx.setUwagi(uwagi);
                dyzurFormularzKontroler.dodajUczestnika(dyzurUczestnikFx);
                //wyczyszczenie okna
                wyczyscFormularz();
                dyzurUczestnikFx = new DyzurUczestnikFx();

            } else if (rodzajAkcji.equals("EDYTOWANIE")) {
                dyzurUczestnikFx.setIdentyfikator(dyzurUczestnikFx.getIdentyfikator());
                dyzurUczestnikFx.setIdentyfikatorStrazaka(uczestnikStrazakFx.getIdentyfikator());
                dyzurUczestnikFx.setIdentyfikatorDyzuru(dyzurFormularzKontroler.getDyzurFx().getIdentyfikator());
                dyzurUczestnikFx.setImie(uczestnikStrazakFx.getImie());
                dyzurUczestnikFx.setNazwisko(uczestnikStrazakFx.getNazwisko());
                dyzurUczestnikFx.setImieINazwisko(uczestnikStrazakFx.getImie()+" "+uczestnikStrazakFx.getNazwisko());
                dyzurUczestnikFx.setUwagi(uwagi);
                // The index saved by przekazObiekt tells the parent which row of its list to
                // replace.
                dyzurFormularzKontroler.edytujUczestnika(index, dyzurUczestnikFx);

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

    public void zamknijOkno() {
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }

    private void wyczyscFormularz() {
        wyborUczestnik.getSelectionModel().clearSelection(); //opcje wyboru

    }

    /**
     * Both queries run on one Statement. Executing the second query closes the first ResultSet, so
     * the first must be read to the end beforehand. Any failure is only logged, and the combos
     * still receive whatever rows were read before it. STRAZAK_ID is read as text and parsed with
     * Integer.parseInt, so a non-numeric value ends in the generic Exception catch.
     */
    private void pobierzOpcjeWyboruZBazyDanych() {
        List<StrazakFx> opcjeUczestnicy = new ArrayList<>();
        List opcjeUwagi = new ArrayList<>();

        Connection connection = null;
        Statement statement = null;

        //połączenie
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // TWORZENIE SŁOWNIKÓW
            // Słownik strażaków
            String slownikUczestnicy = "SELECT STRAZAK_ID, IMIE, NAZWISKO FROM STRAZACY WHERE ARCHIWUM='NIE' ORDER BY NAZWISKO";
            ResultSet rec = statement.executeQuery(slownikUczestnicy);
            while (rec.next()) {
                String id = rec.getString("STRAZAK_ID");
                String imieStrazaka = rec.getString("IMIE");
                String nazwiskoStrazaka = rec.getString("NAZWISKO");
                StrazakFx strazakFx = new StrazakFx();
                strazakFx.setIdentyfikator(Integer.parseInt(id));
                strazakFx.setImie(imieStrazaka);
                strazakFx.setNazwisko(nazwiskoStrazaka);
                opcjeUczestnicy.add(strazakFx);
            }

            // Słownik funkcji
            String slownikFunkcjaUczestnika = "SELECT DISTINCT UWAGI FROM DYZURY_DYZURUJACY";
            ResultSet resultSet = statement.executeQuery(slownikFunkcjaUczestnika);
            while (resultSet.next()) {
                String nazwa = resultSet.getString("UWAGI");
                opcjeUwagi.add(nazwa);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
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
        // addAll appends to the existing items rather than replacing them. It runs once, from
        // initialize.
        wyborUczestnik.getItems().addAll(opcjeUczestnicy);
        wyborUwagi.getItems().addAll(opcjeUwagi);
    }

    /**
     * Switches to add mode, shows the duty number in the title label and attaches the same search
     * filter used by kliknietoComboBoxUczestnik.
     */
    public void przekazObiekt(DyzurFormularzKontroler dyzurFormularzKontroler) {

        rodzajAkcji = "DODAWANIE";
        this.dyzurFormularzKontroler = dyzurFormularzKontroler;

        DyzurFx dyzurFx = this.dyzurFormularzKontroler.getDyzurFx();
        labelNazwaDyzuru.setText("Dodaj uczestnika - " + dyzurFx.getNumer());

        //funkcja wyboru strażaków
        SearchComboBox.autoCompleteComboBoxPlus(wyborUczestnik, (typedText, itemToCompare) ->
                itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase()) ||
                        itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase()) ||
                        itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase()));

    }

    /**
     * Switches to edit mode and preloads the dialog from the participant stored at index. The
     * StrazakFx placed in the combo is built new from the stored id and names, not taken from the
     * loaded items.
     */
    public void przekazObiekt(DyzurFormularzKontroler dyzurFormularzKontroler, int index) {
        rodzajAkcji = "EDYTOWANIE";
        this.dyzurFormularzKontroler = dyzurFormularzKontroler;
        this.index = index;
        this.dyzurUczestnikFx = this.dyzurFormularzKontroler.getUczestnik(index);

        StrazakFx strazakFx = new StrazakFx();
        strazakFx.setIdentyfikator(dyzurUczestnikFx.getIdentyfikatorStrazaka());

        strazakFx.setImie(dyzurUczestnikFx.getImie());
        strazakFx.setNazwisko(dyzurUczestnikFx.getNazwisko());

        wyborUczestnik.setValue(strazakFx);
        wyborUwagi.setValue(dyzurUczestnikFx.getUwagi());

        labelNazwaDyzuru.setText("Edytuj uczestnika - " + this.dyzurFormularzKontroler.getDyzurFx().getNumer());

        przyciskDodajUczestnika.setText("Zatwierdź");
    }

    /**
     * The ids act as CSS selectors for the two buttons.
     */
    private void ustawStyle() {
        //przyciski
        przyciskDodajUczestnika.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");
    }

    public void initialize() {
        pobierzOpcjeWyboruZBazyDanych();
        ustawStyle();
    }


}
