/*
 * JavaFX controller for a small window that records one hand-held equipment entry (equipment,
 * piece count, remarks) for the form held by InneDzialaniaFormularzKontroler. initialize fills the
 * equipment combo box from the Derby table and configures the spinner. The caller must then call
 * one of the przekazObiekt overloads, which picks add or edit mode and stores the parent
 * controller that dodajSprzetReczny relies on. On confirmation the input is validated and the
 * entry is handed to the parent, either appended or written back at the stored index.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_InneDzialania;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.Spinner;
import javafx.scene.control.SpinnerValueFactory;
import javafx.scene.control.TextField;
import javafx.scene.control.TextFormatter;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.SearchComboBox;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetRecznyFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.SprzetFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class InneDzialaniaSprzetRecznyKontroler {
    private static final Logger log = Logger.getLogger(InneDzialaniaSprzetRecznyKontroler.class);
    /**
     * Null until a przekazObiekt overload runs; dodajSprzetReczny calls equals on it, so
     * confirming before that throws a NullPointerException.
     */
    private String rodzajAkcji;
    /**
     * Position of the edited entry in the parent's list; set only by the edit overload and passed
     * back unchanged to edytujSprzetReczny.
     */
    private int index;
    private InneDzialaniaFormularzKontroler inneDzialaniaFormularzKontroler;
    /**
     * In add mode this starts empty and is replaced after each hand-off. In edit mode it is the
     * parent's own object, returned by getSprzetReczny.
     */
    private InneDzialanieSprzetRecznyFx inneDzialanieSprzetRecznyFx = new InneDzialanieSprzetRecznyFx();
    /**
     * Stays true until the combo box is first clicked. While true in edit mode, the combo box
     * still holds the preset value and has no autocomplete installed.
     */
    private boolean flagaWyborComboBoxaAutoUzupelniajacego = true;

    @FXML
    private ComboBox<SprzetFx> wyborSprzetu;
    @FXML
    private Spinner<Integer> spinLiczbaSztuk;
    @FXML
    private TextField tekstUwagi;
    @FXML
    private Label labelNazwaAkcji;
    @FXML
    private Button przyciskDodajSprzet;
    @FXML
    private Button przyciskZamknijOkno;

    @FXML
    void skorygujZuzycie(ActionEvent event) {
    }

    @FXML
    void dodajSprzet(ActionEvent event) {
        dodajSprzetReczny();
    }

    @FXML
    void kliknietoComboBoxSprzet(){
        // Installs the autocomplete filter only once and clears the editor text so typing starts
        // from an empty field. The filter is a case-insensitive substring match on the name, so
        // "pIł" matches "Piła".
        if (flagaWyborComboBoxaAutoUzupelniajacego) {
            SearchComboBox.autoCompleteComboBoxPlus(wyborSprzetu, (typedText, itemToCompare) -> itemToCompare.getNazwa().toLowerCase().contains(typedText.toLowerCase()));
            wyborSprzetu.getEditor().setText("");
            flagaWyborComboBoxaAutoUzupelniajacego = false;
        }
    }

    private void dodajSprzetReczny() {
        SprzetFx sprzetFx;

        // An edit that was never clicked has no autocomplete, so the preset value is read
        // directly. Every other case reads it through SearchComboBox.getComboBoxValue.
        if (rodzajAkcji.equals("EDYTOWANIE") && flagaWyborComboBoxaAutoUzupelniajacego) {
            sprzetFx = wyborSprzetu.getValue();
        } else {
            sprzetFx = SearchComboBox.getComboBoxValue(wyborSprzetu);
        }

        boolean zgodaNaDodanie = true;
        String nazwaSprzetu = null;
        if (sprzetFx != null) {
            nazwaSprzetu = sprzetFx.getNazwa();
        }
        // Messages accumulate, so one alert lists every missing field. With no equipment and no
        // count, it shows two lines.
        String trescBledu = "";

        if ("".equals(nazwaSprzetu) || nazwaSprzetu == null) {
            zgodaNaDodanie = false;
            trescBledu += "- Określ sprzęt" + System.lineSeparator();
        }

        if (spinLiczbaSztuk.getValue() == null) {
            zgodaNaDodanie = false;
            trescBledu += "- Określ liczbę sztuk sprzętu" + System.lineSeparator();
        }

        String uwagi = tekstUwagi.getText();
        // Empty or null remarks are stored as "Brak".
        if ("".equals(uwagi) || (uwagi == null)) {
            uwagi = "Brak";
        }

        if (zgodaNaDodanie) {
            if (rodzajAkcji.equals("DODAWANIE")) {
                inneDzialanieSprzetRecznyFx.setIdentyfikator(0);
                inneDzialanieSprzetRecznyFx.setIdentyfikatorInnegoDzialania(inneDzialaniaFormularzKontroler.getInneDzialanieFx().getIdentyfikator());
                inneDzialanieSprzetRecznyFx.setIdentyfikatorSprzetu(sprzetFx.getIdentyfikator());
                inneDzialanieSprzetRecznyFx.setNazwaSprzetu(sprzetFx.getNazwa());
                inneDzialanieSprzetRecznyFx.setLiczbaSztuk(spinLiczbaSztuk.getValue());
                inneDzialanieSprzetRecznyFx.setUwagi(uwagi);
                inneDzialaniaFormularzKontroler.dodajSprzetReczny(inneDzialanieSprzetRecznyFx);
                // A fresh object keeps the next added entry from overwriting the one just given to
                // the parent. Clearing the form leaves the window open for another entry.
                inneDzialanieSprzetRecznyFx = new InneDzialanieSprzetRecznyFx();
                wyczyscFormularz();
            } else if (rodzajAkcji.equals("EDYTOWANIE")) {
                // Mutates the parent's own object and then reports the index, so the parent can
                // refresh that row.
                inneDzialanieSprzetRecznyFx.setIdentyfikatorInnegoDzialania(inneDzialaniaFormularzKontroler.getInneDzialanieFx().getIdentyfikator());
                inneDzialanieSprzetRecznyFx.setIdentyfikatorSprzetu(sprzetFx.getIdentyfikator());
                inneDzialanieSprzetRecznyFx.setNazwaSprzetu(sprzetFx.getNazwa());
                inneDzialanieSprzetRecznyFx.setLiczbaSztuk(spinLiczbaSztuk.getValue());
                inneDzialanieSprzetRecznyFx.setUwagi(uwagi);
                inneDzialaniaFormularzKontroler.edytujSprzetReczny(index, inneDzialanieSprzetRecznyFx);
            }
        } else {
            // Validation failed, so nothing is passed on. The modal alert blocks until dismissed,
            // and the form keeps its input.
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            alert.showAndWait();
        }
    }

    public void zamknijOkno() {
        // The window is found through the close button's scene, so this needs the view to be
        // shown.
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }

    //Czyszczenie formularza po dodaniu sprzętu
    private void wyczyscFormularz() {
        wyborSprzetu.getSelectionModel().clearSelection();
        tekstUwagi.clear();
        // 1 is the minimum of the factory set in ustawStyle.
        spinLiczbaSztuk.getValueFactory().setValue(1);
    }

    //pobieranie z bazy danych opcji wyboru sprzętu
    private void pobierzOpcjeWyboruZBazyDanych() {
        ObservableList<SprzetFx> wyborSprzetFx = FXCollections.observableArrayList();
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            Statement statement = connection.createStatement();
            // Only rows with ARCHIWUM='NIE' are offered, deduplicated on the name and id pair.
            String slownikSprzet = "SELECT DISTINCT NAZWA, SPRZET_ID from SPRZET WHERE ARCHIWUM='NIE'";
            ResultSet rec = statement.executeQuery(slownikSprzet);
            while (rec.next()) {
                String id = rec.getString("SPRZET_ID");
                String nazwaSprzetu = rec.getString("NAZWA");
                SprzetFx sprzetFx = new SprzetFx();
                // A non-numeric SPRZET_ID throws NumberFormatException, which the generic catch
                // logs. Rows read before it stay in the list.
                sprzetFx.setIdentyfikator(Integer.parseInt(id));
                sprzetFx.setNazwa(nazwaSprzetu);
                wyborSprzetFx.add(sprzetFx);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Closing the connection also closes its statement and result set.
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException s) {
                    log.error(s);
                }
            }
        }
        // Runs even after an exception, so the combo box may receive a partial or empty list.
        wyborSprzetu.setItems(wyborSprzetFx);
    }

    private void ustawStyle() {
        // ustawianie formatera spinnera
        SpinnerValueFactory<Integer> valueFactory = new SpinnerValueFactory.IntegerSpinnerValueFactory(1, 500, 1);
        spinLiczbaSztuk.setValueFactory(valueFactory);
        spinLiczbaSztuk.setEditable(true);
        // The formatter uses the factory's converter, and the bidirectional binding commits typed
        // text to the spinner value without pressing the arrows.
        TextFormatter formatter = new TextFormatter(valueFactory.getConverter(), valueFactory.getValue());
        spinLiczbaSztuk.getEditor().setTextFormatter(formatter);
        valueFactory.valueProperty().bindBidirectional(formatter.valueProperty());

        // These ids let the stylesheet style both buttons.
        przyciskDodajSprzet.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");
    }

    /**
     * Add mode. The autocomplete is installed at once, so the value is always read through
     * SearchComboBox.
     */
    public void przekazObiekt(InneDzialaniaFormularzKontroler inneDzialaniaFormularzKontroler) {
        rodzajAkcji = "DODAWANIE";
        this.inneDzialaniaFormularzKontroler = inneDzialaniaFormularzKontroler;
        labelNazwaAkcji.setText("Dodaj sprzęt ręczny - " + this.inneDzialaniaFormularzKontroler.getInneDzialanieFx().getNazwa());
        SearchComboBox.autoCompleteComboBoxPlus(wyborSprzetu, (typedText, itemToCompare) -> itemToCompare.getNazwa().toLowerCase().contains(typedText.toLowerCase()));
    }

    public void przekazObiekt(InneDzialaniaFormularzKontroler inneDzialaniaFormularzKontroler, int index) {
        rodzajAkcji = "EDYTOWANIE";
        this.inneDzialaniaFormularzKontroler = inneDzialaniaFormularzKontroler;
        this.index = index;
        // Later changes go straight into the parent's stored object.
        inneDzialanieSprzetRecznyFx = this.inneDzialaniaFormularzKontroler.getSprzetReczny(index);

        // A new SprzetFx built from the stored id and name shows the current choice. It is a
        // separate instance from any item loaded into the list.
        SprzetFx sprzetFx = new SprzetFx();
        sprzetFx.setIdentyfikator(inneDzialanieSprzetRecznyFx.getIdentyfikatorSprzetu());
        sprzetFx.setNazwa(inneDzialanieSprzetRecznyFx.getNazwaSprzetu());

        wyborSprzetu.setValue(sprzetFx);
        spinLiczbaSztuk.getValueFactory().setValue(inneDzialanieSprzetRecznyFx.getLiczbaSztuk());
        tekstUwagi.setText(inneDzialanieSprzetRecznyFx.getUwagi());

        labelNazwaAkcji.setText("Edytuj sprzęt - " + this.inneDzialaniaFormularzKontroler.getInneDzialanieFx().getNazwa());
        // The same button confirms both modes; only its label changes.
        przyciskDodajSprzet.setText("Zatwierdź");
    }

    /**
     * Fills the items and creates the spinner factory. The edit overload of przekazObiekt needs
     * that factory to set the stored count.
     */
    public void initialize() {
        // Automatycznie wywoływana metoda initialize()
        pobierzOpcjeWyboruZBazyDanych();
        ustawStyle();
    }
}
