/*
 * Drives a small window for choosing one firefighter as an alarm participant of an action, either
 * adding a new entry or replacing an existing one in the form controller. initialize fills the
 * combo box from the STRAZACY table and styles the buttons. The caller then calls one of the
 * przekazObiekt overloads, which sets rodzajAkcji to DODAWANIE or EDYTOWANIE and, for editing,
 * preloads the chosen participant. On confirmation zatwierdz reads and checks the selection and
 * hands the filled AkcjaUczestnikAlarmuFx back through dodajUczestnikaAlarmu or
 * edytujUczestnikaAlarmu.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Akcje;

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
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.SearchComboBox;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikAlarmuFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class AkcjeUczestnicyAlarmuKontroler {

    private static final Logger log = Logger.getLogger(AkcjeUczestnicyAlarmuKontroler.class);
    
    /**
     * Mode string, DODAWANIE or EDYTOWANIE, set by the przekazObiekt overload; zatwierdz branches
     * on it, so calling zatwierdz before either overload would dereference null.
     */
    private String rodzajAkcji;
    /**
     * Position of the edited participant in the form controller's list; used only in EDYTOWANIE
     * mode.
     */
    private int index;

    private AkcjaFormularzKontroler akcjaFormularzKontroler;

    /**
     * Object handed to the form controller: a fresh instance while adding, or the existing entry
     * fetched by index while editing, which is then changed in place.
     */
    private AkcjaUczestnikAlarmuFx akcjaUczestnikAlarmuFx = new AkcjaUczestnikAlarmuFx();

    // true dopoki autouzupelnianie nie zostalo wlaczone po kliknieciu w liste
    private boolean flagaWyborComboBoxaAutoUzupelniajacego = true;


    @FXML
    private ComboBox<StrazakFx> wyborUczestnik;

    @FXML
    private Button przyciskDodajUczestnika;

    @FXML
    private Button przyciskZamknijOkno;

    @FXML
    void zatwierdz(ActionEvent event) {
        zatwierdz();
    }

    /**
     * Installs the autocomplete filter while the flag is still true; matching is a
     * case-insensitive substring test on first name, surname or getImieINazwisko, so typing kow
     * matches Kowalski.
     */
    @FXML
    void kliknietoComboBoxUczestnikAkcji() {
        if(flagaWyborComboBoxaAutoUzupelniajacego){
            SearchComboBox.autoCompleteComboBoxPlus(wyborUczestnik, (typedText, itemToCompare) -> itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase())
                    || itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase())
                    || itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase()));
            // Empties the editor so the search starts from blank text; clearing the flag keeps
            // later clicks from installing the filter again.
            wyborUczestnik.getEditor().setText("");
            flagaWyborComboBoxaAutoUzupelniajacego = false;
        }
    }

    private void zatwierdz(){
        StrazakFx strazakFx;

        // While editing and before the combo was clicked, autocomplete is not installed, so the
        // value set by przekazObiekt is read directly; otherwise the value is taken through
        // SearchComboBox.
        if (rodzajAkcji.equals("EDYTOWANIE") && flagaWyborComboBoxaAutoUzupelniajacego) {
            strazakFx = wyborUczestnik.getValue();
        }
        else {
            strazakFx = SearchComboBox.getComboBoxValue(wyborUczestnik);
        }

        boolean zgodaNaDodanie = true;

        String nazwaUczestnika = null;

        if(strazakFx!=null){
            nazwaUczestnika = strazakFx.getImie();

        }

        String trescBledu = "";

        // Only the first name is checked: a null selection or a firefighter with an empty first
        // name blocks saving, and the alert lists the missing field.
        if ("".equals(nazwaUczestnika) || nazwaUczestnika == null) {
            zgodaNaDodanie = false;
            trescBledu = (trescBledu + "- Określ uczestnika" + System.lineSeparator());
        }
        if (zgodaNaDodanie) {

            if (rodzajAkcji.equals("DODAWANIE")) {

                // New entries get identifier 0, whereas editing keeps the identifier of the loaded
                // entry.
                akcjaUczestnikAlarmuFx.setIdentyfikator(0);

                akcjaUczestnikAlarmuFx.setIdentyfikatorAkcji(akcjaFormularzKontroler.getAkcjaFx().getIdentyfikator());
                akcjaUczestnikAlarmuFx.setIdentyfikatorUczestnika(strazakFx.getIdentyfikator());
                akcjaUczestnikAlarmuFx.setImieNazwisko(strazakFx.getImieINazwisko());

                akcjaFormularzKontroler.dodajUczestnikaAlarmu(akcjaUczestnikAlarmuFx);
                // A fresh object is needed because the form controller now holds the previous one;
                // reusing it would let the next add overwrite the entry just added. The window
                // stays open for further additions.
                akcjaUczestnikAlarmuFx = new AkcjaUczestnikAlarmuFx();
                wyczyscFormularz();

            } else if (rodzajAkcji.equals("EDYTOWANIE")){

                akcjaUczestnikAlarmuFx.setIdentyfikatorAkcji(akcjaFormularzKontroler.getAkcjaFx().getIdentyfikator());
                akcjaUczestnikAlarmuFx.setIdentyfikatorUczestnika(strazakFx.getIdentyfikator());
                akcjaUczestnikAlarmuFx.setImieNazwisko(strazakFx.getImieINazwisko());

                // The entry at index is replaced by the same object, now carrying the newly chosen
                // firefighter; the window is not closed here.
                akcjaFormularzKontroler.edytujUczestnikaAlarmu(index, akcjaUczestnikAlarmuFx);
            }
        }
        else {

            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            alert.showAndWait();
        }
    }

    /**
     * Add mode: keeps the form controller and installs autocomplete at once, with the same matcher
     * as the click handler.
     */
    public void przekazObiekt(AkcjaFormularzKontroler akcjaFormularzKontroler) {

        this.akcjaFormularzKontroler = akcjaFormularzKontroler;

        rodzajAkcji = "DODAWANIE";



        SearchComboBox.autoCompleteComboBoxPlus(wyborUczestnik, (typedText, itemToCompare) -> itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase())
                || itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase())
                || itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase()));

    }

    /**
     * Edit mode: loads the participant at index and rebuilds a StrazakFx from its stored id and
     * name so the combo shows it; the button label becomes Zatwierdź.
     */
    public void przekazObiekt(AkcjaFormularzKontroler akcjaFormularzKontroler, int index) {

        rodzajAkcji = "EDYTOWANIE";

        this.akcjaFormularzKontroler = akcjaFormularzKontroler;

        this.index = index;

        akcjaUczestnikAlarmuFx = akcjaFormularzKontroler.getUczestnikAlarmu(index);

        StrazakFx strazakFx = new StrazakFx();

        strazakFx.setIdentyfikator(akcjaUczestnikAlarmuFx.getIdentyfikatorUczestnika());
        // The stored name is split at the first space: Jan Kowalski gives Jan and Kowalski, Anna
        // Maria Nowak gives Anna and Maria Nowak; a name without a space makes indexOf return -1
        // and substring throw.
        strazakFx.setImie(akcjaUczestnikAlarmuFx.getImieNazwisko().substring(0, akcjaUczestnikAlarmuFx.getImieNazwisko().indexOf(" ")));
        strazakFx.setNazwisko(akcjaUczestnikAlarmuFx.getImieNazwisko().substring(akcjaUczestnikAlarmuFx.getImieNazwisko().indexOf(" ") + 1, akcjaUczestnikAlarmuFx.getImieNazwisko().length()));

        wyborUczestnik.setValue(strazakFx);

        przyciskDodajUczestnika.setText("Zatwierdź");



    }




    public void zamknijOkno(){
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }

    private void wyczyscFormularz(){
        wyborUczestnik.getSelectionModel().clearSelection();
    }

    /**
     * Loads firefighters whose UDZIALWAKCJACH is one of four listed roles and whose ARCHIWUM is
     * NIE, sorted by surname, into the combo box.
     */
    private void pobierzOpcjeWyboruZBazyDanych(){

        ObservableList<StrazakFx> daneUczesticy = FXCollections.observableArrayList();

        Connection connection = null;
        Statement statement = null;

        try {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            statement = connection.createStatement();
            String slownikUczestnicy = "SELECT IMIE, NAZWISKO, STRAZAK_ID FROM STRAZACY WHERE (UDZIALWAKCJACH='Strażak' OR UDZIALWAKCJACH='Kierowca' OR UDZIALWAKCJACH='Dowódca' OR UDZIALWAKCJACH='Dowódca + Kierowca') AND ARCHIWUM='NIE' ORDER BY NAZWISKO";

            ResultSet rec = statement.executeQuery(slownikUczestnicy);

            while (rec.next()) {
                String id = rec.getString("STRAZAK_ID");
                String imieStrazaka = rec.getString("IMIE");
                String nazwiskoStrazaka = rec.getString("NAZWISKO");

                StrazakFx strazakFx = new StrazakFx();

                // A non-numeric STRAZAK_ID throws NumberFormatException, which is caught and
                // logged below; rows read before it stay in the list, and that list is still set
                // on the combo.
                strazakFx.setIdentyfikator(Integer.parseInt(id));
                strazakFx.setImie(imieStrazaka);
                strazakFx.setNazwisko(nazwiskoStrazaka);

                daneUczesticy.add(strazakFx);
            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Statement and connection are closed in separate try blocks so a failure closing one
            // does not skip the other.
            try {
                if (statement != null) statement.close();
            } catch (SQLException s) {
                log.error(s);
            }
            try {
                if (connection != null) connection.close();
            } catch (SQLException s) {
                log.error(s);
            }
        }


        // Runs even after a database error, leaving the combo with an empty or partial list.
        wyborUczestnik.setItems(daneUczesticy);
    }

    private void ustawStyle(){

        przyciskDodajUczestnika.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");

        Image imageZapisz = new Image(getClass().getResourceAsStream(Stale.ikonaSave_20px));
        Image imageZamknij = new Image(getClass().getResourceAsStream(Stale.ikonaExit_20px));

        przyciskDodajUczestnika.setGraphic(new ImageView(imageZapisz));
        przyciskZamknijOkno.setGraphic(new ImageView(imageZamknij));

        przyciskDodajUczestnika.setText("");
        przyciskZamknijOkno.setText("");

        przyciskDodajUczestnika.setMaxWidth(50);

        przyciskDodajUczestnika.setTooltip(new Tooltip("Kliknij aby zapisać zmiany"));

        przyciskZamknijOkno.setMaxWidth(50);

        przyciskZamknijOkno.setTooltip(new Tooltip("Kliknij aby zamknąć okno"));

    }

    /**
     * Called by FXMLLoader once the fields are injected, so the list and styles are in place
     * before a przekazObiekt overload can be reached.
     */
    public void initialize() {
        pobierzOpcjeWyboruZBazyDanych();
        ustawStyle();
    }
}
