/*
 * Backs a small window that adds hand equipment to, or edits an item of, the action held by an
 * AkcjaFormularzKontroler, set through one of the przekazObiekt overloads. initialize fills the
 * combo box from the SPRZET table, configures the quantity spinner and swaps button text for
 * icons. The combo box gets SearchComboBox filtering by case-insensitive name substring: at once
 * in add mode, but in edit mode only on the first click, so the saved value is shown unchanged
 * until then. Confirming reads the selection by the matching route, validates, fills the current
 * AkcjaSprzetRecznyFx and passes it to the form controller; add mode then clears the form and
 * starts a new object.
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
import javafx.scene.control.Spinner;
import javafx.scene.control.SpinnerValueFactory;
import javafx.scene.control.TextField;
import javafx.scene.control.TextFormatter;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.SearchComboBox;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetRecznyFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.SprzetFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class AkcjeSprzetRecznyKontroler {
    private static final Logger log = Logger.getLogger(AkcjeSprzetRecznyKontroler.class);

    /**
     * Either "DODAWANIE" or "EDYTOWANIE", set only by przekazObiekt, which must run before
     * confirming.
     */
    private String rodzajAkcji;
    private int index;
    private AkcjaFormularzKontroler akcjaFormularzKontroler;
    /**
     * In edit mode this is the object from getSprzetReczny, updated and passed back with index.
     */
    private AkcjaSprzetRecznyFx akcjaSprzetRecznyFx = new AkcjaSprzetRecznyFx();
    /**
     * True until kliknietoComboBoxSprzet attaches autocomplete; in edit mode zatwierdz uses it to
     * choose how the selection is read. Only that click handler clears it.
     */
    private boolean flagaWyborComboBoxaAutoUzupelniajacego = true;

    @FXML
    private ComboBox<SprzetFx> wyborSprzetu;

    @FXML
    private Spinner<Integer> spinLiczbaSztuk;

    @FXML
    private TextField tekstUwagi;

    @FXML
    private Button przyciskDodajSprzet;

    @FXML
    private Button przyciskZamknijOkno;

    @FXML
    void zatwierdz(ActionEvent event) {
        zatwierdz();
    }

    /**
     * On the first click the filter is attached and the editor text emptied so typing starts
     * blank; later clicks do nothing.
     */
    @FXML
    void kliknietoComboBoxSprzet(){
        if(flagaWyborComboBoxaAutoUzupelniajacego){
            // An item matches when its name contains the typed text ignoring case, e.g. "pomp"
            // matches "Pompa szlamowa".
            SearchComboBox.autoCompleteComboBoxPlus(wyborSprzetu, (typedText, itemToCompare) -> itemToCompare.getNazwa().toLowerCase().contains(typedText.toLowerCase()));
            wyborSprzetu.getEditor().setText("");
            flagaWyborComboBoxaAutoUzupelniajacego=false;
        }
    }

    private void zatwierdz(){
        SprzetFx sprzetFx;
        // Before any click in edit mode the combo box still holds the SprzetFx built in
        // przekazObiekt, so its value is read directly; otherwise SearchComboBox resolves it from
        // the autocomplete editor.
        if(rodzajAkcji.equals("EDYTOWANIE") && flagaWyborComboBoxaAutoUzupelniajacego){
            sprzetFx = wyborSprzetu.getValue();
        }else{
            sprzetFx = SearchComboBox.getComboBoxValue(wyborSprzetu);
        }

        boolean zgodaNaDodanie = true;
        String nazwaSprzetu = null;
        if(sprzetFx != null){
            nazwaSprzetu = sprzetFx.getNazwa();
        }
        String trescBledu = "";

        // Equipment counts as missing when none is resolved or its name is empty.
        if(("".equals(nazwaSprzetu)) || (nazwaSprzetu == null)){
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ sprzęt" + System.lineSeparator();
        }

        if(spinLiczbaSztuk.getValue() == null){
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ liczbę sztuk sprzętu" + System.lineSeparator();
        }

        String uwagi = tekstUwagi.getText();
        if(("".equals(uwagi) || (uwagi == null))){
            uwagi = "Brak";
        }

        if(zgodaNaDodanie){
            if(rodzajAkcji.equals("DODAWANIE")){
                // Identifier 0 marks a record not stored yet.
                akcjaSprzetRecznyFx.setIdentyfikator(0);
                akcjaSprzetRecznyFx.setIdentyfikatorAkcji(akcjaFormularzKontroler.getAkcjaFx().getIdentyfikator());
                akcjaSprzetRecznyFx.setIdentyfikatorSprzetu(sprzetFx.getIdentyfikator());
                akcjaSprzetRecznyFx.setNazwaSprzetu(sprzetFx.getNazwa());
                akcjaSprzetRecznyFx.setLiczbaSztuk(spinLiczbaSztuk.getValue());
                akcjaSprzetRecznyFx.setUwagi(uwagi);
                akcjaFormularzKontroler.dodajSprzetReczny(akcjaSprzetRecznyFx);
                // wyczyscFormularz does not touch akcjaSprzetRecznyFx, so clearing before
                // replacing the object is safe in either order.
                wyczyscFormularz();
                this.akcjaSprzetRecznyFx = new AkcjaSprzetRecznyFx();
            }else if(rodzajAkcji.equals("EDYTOWANIE")){
                // Edit mode leaves the record's own identifier as loaded; the form stays filled.
                akcjaSprzetRecznyFx.setIdentyfikatorAkcji(akcjaFormularzKontroler.getAkcjaFx().getIdentyfikator());
                akcjaSprzetRecznyFx.setIdentyfikatorSprzetu(sprzetFx.getIdentyfikator());
                akcjaSprzetRecznyFx.setNazwaSprzetu(sprzetFx.getNazwa());
                akcjaSprzetRecznyFx.setLiczbaSztuk(spinLiczbaSztuk.getValue());
                akcjaSprzetRecznyFx.setUwagi(uwagi);
                akcjaFormularzKontroler.edytujSprzetReczny(index,akcjaSprzetRecznyFx);
            }
        }else{
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            alert.showAndWait();
        }
    }

    /**
     * Add mode has no saved value to keep, so autocomplete is attached immediately.
     */
    public void przekazObiekt(AkcjaFormularzKontroler akcjaFormularzKontroler){
        this.rodzajAkcji = "DODAWANIE";
        this.akcjaFormularzKontroler = akcjaFormularzKontroler;
        SearchComboBox.autoCompleteComboBoxPlus(wyborSprzetu, (typedText, itemToCompare) -> itemToCompare.getNazwa().toLowerCase().contains(typedText.toLowerCase()));
    }

    /**
     * Edit mode shows a SprzetFx built from the saved id and name; autocomplete waits for the
     * first click on the combo box.
     */
    public void przekazObiekt(AkcjaFormularzKontroler akcjaFormularzKontroler,int index){
        this.rodzajAkcji = "EDYTOWANIE";
        this.akcjaFormularzKontroler = akcjaFormularzKontroler;
        this.index = index;
        akcjaSprzetRecznyFx = this.akcjaFormularzKontroler.getSprzetReczny(index);
        SprzetFx sprzetFx = new SprzetFx();
        sprzetFx.setIdentyfikator(akcjaSprzetRecznyFx.getIdentyfikatorSprzetu());
        sprzetFx.setNazwa(akcjaSprzetRecznyFx.getNazwaSprzetu());
        wyborSprzetu.setValue(sprzetFx);
        spinLiczbaSztuk.getValueFactory().setValue(akcjaSprzetRecznyFx.getLiczbaSztuk());
        tekstUwagi.setText(akcjaSprzetRecznyFx.getUwagi());
    }

    public void zamknijOkno(){
        Stage stage = (Stage)  przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }

    /**
     * Quantity returns to 1, the spinner minimum.
     */
    private void wyczyscFormularz(){
        wyborSprzetu.getSelectionModel().clearSelection();
        tekstUwagi.clear();
        spinLiczbaSztuk.getValueFactory().setValue(1);
    }

    /**
     * Loads non-archived equipment sorted by name; errors, including a non-numeric SPRZET_ID, are
     * logged and the combo box gets the rows read so far.
     */
    private void pobierzOpcjeWyboruZBazyDanych(){
        ObservableList<SprzetFx> sprzetFxDoWWyboru = FXCollections.observableArrayList();
        Connection connection = null;
        Statement statement = null;
        try{
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement=connection.createStatement();
            String slownikSprzet = "SELECT DISTINCT NAZWA, SPRZET_ID from SPRZET WHERE ARCHIWUM='NIE' ORDER BY NAZWA";
            ResultSet rec = statement.executeQuery(slownikSprzet);
            while(rec.next()) {
                String id = rec.getString("SPRZET_ID");
                String nazwaSprzetu = rec.getString("NAZWA");
                SprzetFx sprzetFx = new SprzetFx();
                sprzetFx.setIdentyfikator(Integer.parseInt(id));
                sprzetFx.setNazwa(nazwaSprzetu);
                sprzetFxDoWWyboru.add(sprzetFx);
            }
        }catch(SQLException s){
            log.error(s);
        }catch (Exception e) {
            log.error(e);
        }finally{
            // Closing the statement also closes its result set.
            try{
                if(statement != null) statement.close();
            }catch(SQLException s){
                log.error(s);
            }
            // Closed in its own try so a failure closing the statement cannot skip it.
            try{
                if(connection != null) connection.close();
            }catch(SQLException s){
                log.error(s);
            }
        }
        wyborSprzetu.setItems(sprzetFxDoWWyboru);
    }

    private void ustawStyle(){
        przyciskDodajSprzet.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");

        // Icons are read from classpath paths held in Stale.
        Image imageZapisz = new Image(getClass().getResourceAsStream(Stale.ikonaSave_20px));
        Image imageZamknij = new Image(getClass().getResourceAsStream(Stale.ikonaExit_20px));
        przyciskDodajSprzet.setGraphic(new ImageView(imageZapisz));
        przyciskZamknijOkno.setGraphic(new ImageView(imageZamknij));
        // Text is removed so only the icons show; tooltips describe each button instead.
        przyciskDodajSprzet.setText("");
        przyciskZamknijOkno.setText("");
        przyciskDodajSprzet.setMaxWidth(50);
        przyciskDodajSprzet.setTooltip(new Tooltip("Kliknij aby zapisać zmiany"));
        przyciskZamknijOkno.setMaxWidth(50);
        przyciskZamknijOkno.setTooltip(new Tooltip("Kliknij aby zamknąć okno"));
    }

    /**
     * FXMLLoader calls this after injecting fields; the list is loaded before the spinner and
     * styles are set.
     */
    public void initialize(){
        pobierzOpcjeWyboruZBazyDanych();

        // Quantity ranges from 1 to 500, starting at 1.
        SpinnerValueFactory<Integer> valueFactory = new SpinnerValueFactory.IntegerSpinnerValueFactory(1, 500, 1);
        spinLiczbaSztuk.setValueFactory(valueFactory);
        spinLiczbaSztuk.setEditable(true);
        // The formatter shares the spinner's converter and is bound both ways to its value, so
        // typed text becomes the quantity once the editor commits it, on Enter or focus loss.
        TextFormatter formatter = new TextFormatter(valueFactory.getConverter(), valueFactory.getValue());
        spinLiczbaSztuk.getEditor().setTextFormatter(formatter);
        valueFactory.valueProperty().bindBidirectional(formatter.valueProperty());
        ustawStyle();
    }
}
