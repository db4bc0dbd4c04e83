/*
 * A JavaFX dialog controller that adds or edits one "other service" entry for an action. The entry
 * is held by the AkcjaFormularzKontroler passed in. When the FXML is loaded, initialize fills the
 * three combo boxes with distinct values from an Apache Derby database. The caller must then
 * choose a mode by calling one of the two przekazObiekt overloads, because zatwierdz reads
 * rodzajAkcji and the parent controller that those calls set. On confirm, the chosen values are
 * checked, then either handed to the parent as a new entry or written back into the entry at the
 * stored index.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Akcje;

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

import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaInnaSluzbaFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class AkcjeInneSlubyKontroler {

    private static final Logger log = Logger.getLogger(AkcjeInneSlubyKontroler.class);
    /**
     * Holds "DODAWANIE" or "EDYTOWANIE", set only by przekazObiekt, and stays null before that
     * call, so confirming first would fail at the equals check.
     */
    private String rodzajAkcji;
    /**
     * Position of the entry in the parent's list; it is set and read only in edit mode.
     */
    private int index;
    private AkcjaFormularzKontroler akcjaFormularzKontroler;
    /**
     * In add mode this is a fresh object filled on each confirm. In edit mode it is the object the
     * parent returned for index.
     */
    private AkcjaInnaSluzbaFx akcjaInnaSluzbaFx;
    @FXML
    private ComboBox<String> wyborNazwa;
    @FXML
    private ComboBox<String> wyborRodzaj;
    @FXML
    private ComboBox<String> wyborNumerOperacyjny;
    @FXML
    private Label labelNazwaAkcji;
    @FXML
    private Button przyciskDodajSluzbe;
    @FXML
    private Button przyciskZamknijOkno;

    public AkcjeInneSlubyKontroler() {
        this.akcjaInnaSluzbaFx = new AkcjaInnaSluzbaFx();
    }

    @FXML
    void zatwierdz(ActionEvent event) {
        dodajInnaSluzbeUczestniczacaWAkcji();
    }

    /**
     * Reads the three combo boxes, collects one error line per missing required field, and acts
     * only when both name and type are filled. The operational number is optional.
     */
    private void dodajInnaSluzbeUczestniczacaWAkcji() {
        boolean zgodaNaDodanie = true;
        String nazwaSluzby = null;
        String rodzajSluzby = null;
        String numerOperacyjny = null;
        if (wyborNazwa.getValue() != null) {
            nazwaSluzby = wyborNazwa.getValue();
        }
        if (wyborRodzaj.getValue() != null) {
            rodzajSluzby = wyborRodzaj.getValue();
        }
        if (wyborNumerOperacyjny.getValue() != null) {
            numerOperacyjny = wyborNumerOperacyjny.getValue();
        }
        // Error messages are appended here so one alert can list every missing field at once.
        String trescBledu = "";
        // An empty string and null are both rejected, so a name is required in either case.
        if ("".equals(nazwaSluzby) || nazwaSluzby == null) {
            zgodaNaDodanie = false;
            trescBledu += "- Określ nazwę służby" + System.lineSeparator();
        }
        if ("".equals(rodzajSluzby) || rodzajSluzby == null) {
            zgodaNaDodanie = false;
            // This message has no trailing line separator because it is the last one that can be
            // added.
            trescBledu += "- Określ rodzaj służby" + System.lineSeparator() +
                    " możesz określić własny rodzaj w słownikach";
        }

        // A missing operational number is not an error: it is stored as the text "Brak", so the
        // entry always carries some value in that field.
        if ("".equals(numerOperacyjny) || numerOperacyjny == null) {
            numerOperacyjny = "Brak";
        }

        if (zgodaNaDodanie) {
            if (rodzajAkcji.equals("DODAWANIE")) {
                // A new entry is given identifier 0 here, while edit mode below leaves the
                // existing identifier untouched.
                akcjaInnaSluzbaFx.setIdentyfikator(0);
                akcjaInnaSluzbaFx.setIdentyfikatorAkcji(akcjaFormularzKontroler.getAkcjaFx().getIdentyfikator());
                akcjaInnaSluzbaFx.setNazwaSluzby(nazwaSluzby);
                akcjaInnaSluzbaFx.setRodzajSluzby(rodzajSluzby);
                akcjaInnaSluzbaFx.setNumerOperacyjnySluzby(numerOperacyjny);
                akcjaFormularzKontroler.dodajInneSluzby(akcjaInnaSluzbaFx);
                // Swapped for a new instance after handing the object to the parent, so the next
                // add fills a different object instead of reusing the one just passed on.
                akcjaInnaSluzbaFx = new AkcjaInnaSluzbaFx();
                // Add mode keeps the window open, clearing the fields and reloading the options so
                // that several services can be added in a row.
                wyczyscFormularz();
            } else if (rodzajAkcji.equals("EDYTOWANIE")) {

                akcjaInnaSluzbaFx.setIdentyfikatorAkcji(akcjaFormularzKontroler.getAkcjaFx().getIdentyfikator());
                akcjaInnaSluzbaFx.setNazwaSluzby(nazwaSluzby);
                akcjaInnaSluzbaFx.setRodzajSluzby(rodzajSluzby);
                akcjaInnaSluzbaFx.setNumerOperacyjnySluzby(numerOperacyjny);
                akcjaFormularzKontroler.edytujInneSluzby(index, akcjaInnaSluzbaFx);
            }
        } else {
            // Shown only when validation fails, with the collected lines as its body; showAndWait
            // blocks until the user closes it.
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            alert.showAndWait();
        }
    }


    /**
     * Puts the dialog into add mode; the combo boxes keep their loaded options and start empty.
     */
    public void przekazObiekt(AkcjaFormularzKontroler akcjaFormularzKontroler) {
        this.rodzajAkcji = "DODAWANIE";
        this.akcjaFormularzKontroler = akcjaFormularzKontroler;
        this.labelNazwaAkcji.setText("Dodaj służbę - " + this.akcjaFormularzKontroler.getAkcjaFx().getNazwa());
    }

    /**
     * Puts the dialog into edit mode by fetching the entry at index from the parent and showing
     * its current values. The confirm button is relabelled to match.
     */
    public void przekazObiekt(AkcjaFormularzKontroler akcjaFormularzKontroler, int index) {
        this.rodzajAkcji = "EDYTOWANIE";
        this.akcjaFormularzKontroler = akcjaFormularzKontroler;
        this.index = index;
        this.akcjaInnaSluzbaFx = this.akcjaFormularzKontroler.getInnaSluzba(index);
        this.wyborNazwa.setValue(this.akcjaInnaSluzbaFx.getNazwaSluzby());
        this.wyborRodzaj.setValue(this.akcjaInnaSluzbaFx.getRodzajSluzby());
        this.wyborNumerOperacyjny.setValue(this.akcjaInnaSluzbaFx.getNumerOperacyjnySluzby());
        this.labelNazwaAkcji.setText("Edytuj pozycję - " + this.akcjaFormularzKontroler.getAkcjaFx().getNazwa());
        this.przyciskDodajSluzbe.setText("Zatwierdź");
    }

    /**
     * Finds the window through the close button's scene, so it only works once the dialog is
     * shown.
     */
    public void zamknijOkno() {
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }

    /**
     * Clears the selection of all three boxes and the typed text of the name and number editors,
     * then reloads every option list.
     */
    private void wyczyscFormularz() {
        wyborNazwa.getSelectionModel().clearSelection();
        wyborRodzaj.getSelectionModel().clearSelection();
        wyborNumerOperacyjny.getSelectionModel().clearSelection();
        wyborNazwa.getEditor().setText("");
        wyborNumerOperacyjny.getEditor().setText("");
        pobierzOpcjeWyboruZBazyDanych();
    }

    /**
     * Runs three separate queries, each on its own connection, so a failure in one is logged and
     * leaves only that list empty or partly filled. Names and operational numbers come from
     * entries already saved in AKCJE_INNE_SLUZBY, while types come from the action dictionary rows
     * of one kind. ORDER BY LOWER sorts regardless of letter case.
     */
    private void pobierzOpcjeWyboruZBazyDanych() {
        List<String> opcjeNazwa = new ArrayList<>();
        // Each box is emptied first so that a reload replaces the options instead of appending
        // duplicates.
        wyborNazwa.getItems().clear();
        opcjeNazwa.clear();
        List<String> opcjeRodzaj = new ArrayList<>();
        wyborRodzaj.getItems().clear();
        opcjeRodzaj.clear();
        List<String> opcjeNumerOperacyjny = new ArrayList<>();
        wyborNumerOperacyjny.getItems().clear();
        opcjeNumerOperacyjny.clear();

        // pobiera opcje wyboru list rozwijanych z bazy danych
        try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
             Statement statement = connection.createStatement()) {
            String slownikNazwa = "SELECT DISTINCT NAZWA FROM AKCJE_INNE_SLUZBY ORDER BY LOWER(NAZWA)";
            ResultSet resultSet = statement.executeQuery(slownikNazwa);
            while (resultSet.next()) {
                String elementSlownika = resultSet.getString("NAZWA");
                opcjeNazwa.add(elementSlownika);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

        try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
             Statement statement = connection.createStatement()) {
            String slownikRodzaj = "SELECT DISTINCT NAZWA FROM SLOWNIK_AKCJE WHERE RODZAJ='INNE SLUŻBY RODZAJ' ORDER BY LOWER(NAZWA)";
            ResultSet resultSet = statement.executeQuery(slownikRodzaj);
            while (resultSet.next()) {
                String elementSlownika = resultSet.getString("NAZWA");
                opcjeRodzaj.add(elementSlownika);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

        try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
             Statement statement = connection.createStatement()) {
            String slownikNumerOperacyjny = "SELECT DISTINCT NUMER_OPERACYJNY from AKCJE_INNE_SLUZBY ORDER BY " +
                    "LOWER(NUMER_OPERACYJNY)";
            ResultSet resultSet = statement.executeQuery(slownikNumerOperacyjny);
            while (resultSet.next()) {
                String elementSlownika = resultSet.getString("NUMER_OPERACYJNY");
                opcjeNumerOperacyjny.add(elementSlownika);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
        // Options are added to the boxes only after all three queries have run.
        wyborNazwa.getItems().addAll(opcjeNazwa);
        wyborRodzaj.getItems().addAll(opcjeRodzaj);
        wyborNumerOperacyjny.getItems().addAll(opcjeNumerOperacyjny);
    }

    /**
     * Sets node ids that a stylesheet can select to style the two buttons.
     */
    private void ustawStyle() {
        przyciskDodajSluzbe.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");
    }

    public void initialize() {
        pobierzOpcjeWyboruZBazyDanych();
        ustawStyle();
    }
}
