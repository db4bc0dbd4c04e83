/*
 * Backs a small window that adds a vehicle to, or edits a vehicle of, the action held by an
 * AkcjaFormularzKontroler, which must be passed in through one of the two przekazObiekt overloads
 * before the user confirms. On initialize the vehicle combo box is filled from the POJAZDY table
 * and the kilometre spinner is set up. Fuel used is computed from the spinner's kilometres and the
 * vehicle's per-100 km norm read from the database, either on demand by the mouse, key and action
 * handlers or while confirming unless a manual value was entered. Confirming validates the fields,
 * copies them into the current AkcjaPojazdFx and passes it to the form controller; add mode then
 * starts a fresh object and clears the fields so several vehicles can be added in a row.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Akcje;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import javafx.scene.control.Spinner;
import javafx.scene.control.SpinnerValueFactory;
import javafx.scene.control.TextField;
import javafx.scene.control.TextFormatter;
import javafx.scene.control.TextInputDialog;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaPojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.PojazdFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class AkcjePojazdyKontroler {
    private static final Logger log = Logger.getLogger(AkcjePojazdyKontroler.class);

    /**
     * Either "DODAWANIE" or "EDYTOWANIE", set only by przekazObiekt; zatwierdz calls equals on it,
     * so one overload must run before the first confirmation.
     */
    private String rodzajAkcji;
    /**
     * Position of the edited vehicle in the form controller's list, used only in edit mode.
     */
    private int index;
    private AkcjaFormularzKontroler akcjaFormularzKontroler;
    /**
     * The record being filled: in add mode a new object, replaced after every successful add; in
     * edit mode the object returned by getPojazd, updated and passed back with its index.
     */
    private AkcjaPojazdFx akcjaPojazdFx = new AkcjaPojazdFx();
    /**
     * While true, confirming recomputes the fuel from kilometres and the stored norm, overwriting
     * the text field. Only a manual correction sets it to false, and clearing the form for the next
     * vehicle sets it back to true.
     */
    private boolean wyliczSpalonePaliwoPrzedDodaniemDanych = true;

    @FXML
    private ComboBox<PojazdFx> wyborPojazd;

    @FXML
    private TextField tekstZuzytePaliwo;

    @FXML
    private Button przyciskZmienss;

    @FXML
    private TextField tekstUwagi;

    @FXML
    private Spinner<Integer> spinPrzebyteKilometry;

    @FXML
    private Label labelNazwaAkcji;

    @FXML
    private Button przyciskDodajPojazd;

    @FXML
    private Button przyciskZamknijOkno;

    @FXML
    void zatwierdz(ActionEvent event) {
        zatwierdz();
    }

    @FXML
    void skorygujZuzytePaliwo(ActionEvent event) {
        TextInputDialog dialog = new TextInputDialog("");
        dialog.setTitle("Wprowadź zuzyte paliwo");
        dialog.setHeaderText("Wymagany format 0,00 np. 5,45");
        dialog.setContentText("Wprowadź wartość zgodną z formatem:");
        Optional<String> result = dialog.showAndWait();
        if(result.isPresent()){
            // A comma becomes a dot, so "5,45" is stored as "5.45", the same form
            // wyliczSpalonePaliwo writes.
            tekstZuzytePaliwo.setText(result.get().replace(',','.'));
        }
        // Cleared even when the dialog is cancelled, so the current field text is kept until the
        // form is cleared for the next vehicle.
        wyliczSpalonePaliwoPrzedDodaniemDanych = false;
    }

    /**
     * The mouse, key and action handlers all recompute and overwrite the fuel field regardless of
     * the manual-correction flag.
     */
    @FXML
    void wylicz(MouseEvent event) {
        wyliczSpalonePaliwo();
    }

    @FXML
    void wyliczZKlawiatury(KeyEvent event) {wyliczSpalonePaliwo();}

    @FXML
    void wyliczPaliwo() {
        wyliczSpalonePaliwo();
    }

    /**
     * Every missing field adds one line to trescBledu, so a single alert lists all problems; empty
     * remarks are stored as "Brak".
     */
    private void zatwierdz(){
        boolean zgodaNaDodanie = true;
        String nazwaPojazdu = null;
        if(wyborPojazd.getValue() != null){
            nazwaPojazdu = wyborPojazd.getValue().getNazwa();
        }
        String trescBledu = "";

        if(("".equals(nazwaPojazdu)) || (nazwaPojazdu == null)){
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ pojazd" + System.lineSeparator();
        }

        if(spinPrzebyteKilometry.getValue() == null){
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ liczbę przebytych kilometrów" + System.lineSeparator();
        }

        String uwagi = tekstUwagi.getText();
        if(("".equals(uwagi) || (uwagi == null))){
            uwagi = "Brak";
        }

        // Runs before the validity check; with no vehicle selected the lookup fails inside the
        // try, the error is logged and the field is set to 0.00 before the alert appears.
        if(wyliczSpalonePaliwoPrzedDodaniemDanych){
            wyliczSpalonePaliwo();
        }

        if(zgodaNaDodanie){
            if(rodzajAkcji.equals("DODAWANIE")){
                // Identifier 0 marks a record not stored yet.
                akcjaPojazdFx.setIdentyfikator(0);
                akcjaPojazdFx.setIdentyfikatorAkcji(akcjaFormularzKontroler.getAkcjaFx().getIdentyfikator());
                akcjaPojazdFx.setIdentyfikatorPojazdu(wyborPojazd.getValue().getIdentyfikator());
                akcjaPojazdFx.setNazwaPojazdu(wyborPojazd.getValue().getNazwa());
                akcjaPojazdFx.setKilometry(spinPrzebyteKilometry.getValue());
                akcjaPojazdFx.setZuzytePaliwo(tekstZuzytePaliwo.getText());
                akcjaPojazdFx.setUwagi(uwagi);
                akcjaFormularzKontroler.dodajPojazd(akcjaPojazdFx);
                // A new object is made so the next add never writes into the object just passed to
                // dodajPojazd.
                akcjaPojazdFx = new AkcjaPojazdFx();
                wyczyscPola();
            }else if(rodzajAkcji.equals("EDYTOWANIE")){
                // Edit mode keeps the identifier the record was loaded with; the fields stay
                // filled and the window stays open afterwards.
                akcjaPojazdFx.setIdentyfikator(akcjaPojazdFx.getIdentyfikator());
                akcjaPojazdFx.setIdentyfikatorAkcji(akcjaFormularzKontroler.getAkcjaFx().getIdentyfikator());
                akcjaPojazdFx.setIdentyfikatorPojazdu(wyborPojazd.getValue().getIdentyfikator());
                akcjaPojazdFx.setNazwaPojazdu(wyborPojazd.getValue().getNazwa());
                akcjaPojazdFx.setKilometry(spinPrzebyteKilometry.getValue());
                akcjaPojazdFx.setZuzytePaliwo(tekstZuzytePaliwo.getText());
                akcjaPojazdFx.setUwagi(uwagi);
                akcjaFormularzKontroler.edytujPojazd(index,akcjaPojazdFx);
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
     * Add mode; the confirm button keeps its FXML text.
     */
    public void przekazObiekt(AkcjaFormularzKontroler akcjaFormularzKontroler){
        this.rodzajAkcji = "DODAWANIE";
        this.akcjaFormularzKontroler = akcjaFormularzKontroler;
        labelNazwaAkcji.setText("Dodaj pojazd - " + this.akcjaFormularzKontroler.getAkcjaFx().getNazwa());
    }

    /**
     * Edit mode: the combo box gets a new PojazdFx built from the saved id and name rather than an
     * item looked up in the loaded list.
     */
    public void przekazObiekt(AkcjaFormularzKontroler akcjaFormularzKontroler,int index){
        this.akcjaFormularzKontroler = akcjaFormularzKontroler;
        this.rodzajAkcji = "EDYTOWANIE";
        this.index = index;
        this.akcjaPojazdFx = this.akcjaFormularzKontroler.getPojazd(index);
        PojazdFx pojazdFx = new PojazdFx();
        pojazdFx.setIdentyfikator(akcjaPojazdFx.getIdentyfikatorPojazdu());
        pojazdFx.setNazwa(akcjaPojazdFx.getNazwaPojazdu());
        wyborPojazd.setValue(pojazdFx);
        spinPrzebyteKilometry.getValueFactory().setValue(akcjaPojazdFx.getKilometry());
        tekstZuzytePaliwo.setText(akcjaPojazdFx.getZuzytePaliwo());
        tekstUwagi.setText(akcjaPojazdFx.getUwagi());
        labelNazwaAkcji.setText("Edytuj pojazd - " + this.akcjaFormularzKontroler.getAkcjaFx().getNazwa());
        przyciskDodajPojazd.setText("Zatwierdź");
    }


    /**
     * Closes whichever window holds the close button.
     */
    public void zamknijOkno(){
        Stage stage = (Stage)  przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }

    /**
     * Resets the form for the next vehicle; kilometres return to 0, the spinner minimum.
     */
    private void wyczyscPola() {
        wyborPojazd.getSelectionModel().clearSelection();
        tekstUwagi.clear();
        tekstZuzytePaliwo.clear();
        spinPrzebyteKilometry.getValueFactory().setValue(0);
        // a manual correction applies only to the vehicle it was made for
        wyliczSpalonePaliwoPrzedDodaniemDanych = true;
    }

    /**
     * Loads non-archived vehicles sorted by name; any error, including a non-numeric POJAZD_ID
     * failing parseInt, is logged, and the combo box receives the rows read so far.
     */
    private void opcjeWyborPojazdu(){
        ObservableList<PojazdFx> wyborPojazdy = FXCollections.observableArrayList();
        Connection connection = null;
        try{
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String slownikPojazdy = "select DISTINCT NAZWA, POJAZD_ID from POJAZDY WHERE ARCHIWUM='NIE' ORDER BY NAZWA";
            ResultSet rec = statement.executeQuery(slownikPojazdy);
            while (rec.next()) {
                String id = rec.getString("POJAZD_ID");
                String nazwaPojazdu = rec.getString("NAZWA");
                PojazdFx pojazdFx = new PojazdFx();
                pojazdFx.setIdentyfikator(Integer.parseInt(id));
                pojazdFx.setNazwa(nazwaPojazdu);
                wyborPojazdy.add(pojazdFx);
            }
        }catch(SQLException s){
            log.error(s);
        }catch (Exception e) {
            log.error(e);
        }
        wyborPojazd.setItems(wyborPojazdy);
    }

    /**
     * Fuel = kilometres / 100 (two decimals) × norm, then rounded half-up to two decimals.
     * Example: 137 km with norm 8.5 gives 1.37 × 8.5 = 11.645, shown as "11.65".
     */
    private void wyliczSpalonePaliwo() {
        BigDecimal liczbaKilometrow = BigDecimal.valueOf(spinPrzebyteKilometry.getValue());
        BigDecimal normaSpalania = new BigDecimal(0);
        BigDecimal zuzyciePaliwa = new BigDecimal(0);
        Connection connection = null;
        try{
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String sql = "SELECT ZUZYCIE_NA_100KM FROM POJAZDY WHERE POJAZD_ID="+wyborPojazd.getValue().getIdentyfikator()+"";
            ResultSet rec = statement.executeQuery(sql);
            // With no matching row, or any error, the norm stays 0 and the result is 0.00.
            if (rec.next()) {
                normaSpalania = BigDecimal.valueOf(rec.getDouble("ZUZYCIE_NA_100KM"));
            }
        }catch(SQLException s){
            log.error(s);
        }catch (Exception e) {
            log.error(e);
        }finally{
            if(connection != null){
                try{
                    connection.close();
                }catch(SQLException s){
                    log.error(s);
                }
            }
        }

        //wyliczenie
        zuzyciePaliwa = (liczbaKilometrow.divide(new BigDecimal(100), 2,RoundingMode.HALF_UP)).multiply(normaSpalania);
        // The product's scale is 2 plus the norm's scale; this brings it back to two decimals for
        // the text field.
        zuzyciePaliwa = zuzyciePaliwa.setScale(2,RoundingMode.HALF_UP);
        tekstZuzytePaliwo.setText(zuzyciePaliwa.toString());
    }

    private void ustawStyle(){
        // Kilometres range from 0 to 1000, starting at 0.
        SpinnerValueFactory<Integer> valueFactory = new SpinnerValueFactory.IntegerSpinnerValueFactory(0, 1000, 0);
        spinPrzebyteKilometry.setValueFactory(valueFactory);
        spinPrzebyteKilometry.setEditable(true);
        // The formatter uses the spinner's converter and is bound both ways to its value, so text
        // typed into the editor becomes the spinner value once the field commits it, on Enter or
        // focus loss.
        TextFormatter formatter = new TextFormatter(valueFactory.getConverter(), valueFactory.getValue());
        spinPrzebyteKilometry.getEditor().setTextFormatter(formatter);
        valueFactory.valueProperty().bindBidirectional(formatter.valueProperty());

        // These ids are CSS selectors that a stylesheet can target.
        przyciskDodajPojazd.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");
    }

    public void initialize(){
        opcjeWyborPojazdu();
        ustawStyle();
    }
}
