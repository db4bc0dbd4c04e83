/*
 * Drives a small dialog for adding or editing one numeric parameter (name, value, unit) of the
 * equipment item held by a SprzetFormularzKontroler. After FXML injection, initialize configures
 * the spinner. The opener must then call one of the przekazObiekt overloads, which sets the mode,
 * fills the title and loads name and unit suggestions from SPRZET_PARAMETRY for the item's kind.
 * The add button validates the form and hands the built SprzetParametrFx back to the parent
 * controller, which holds the parameter list.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Sprzet;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.Spinner;
import javafx.scene.control.SpinnerValueFactory;
import javafx.scene.control.TextFormatter;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetParametrFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class SprzetParametryKontroler {

    private static final Logger log = Logger.getLogger(SprzetParametryKontroler.class);

    /**
     * Either "DODAWANIE" or "EDYTOWANIE", set only by przekazObiekt; dodajParametr calls equals on
     * it, so one of the overloads must run before the add button is used.
     */
    private String rodzajAkcji;
    /**
     * Position of the edited parameter in the parent's list; it has meaning only in edit mode.
     */
    private int index;
    private SprzetFormularzKontroler sprzetFormularzKontroler;
    /**
     * In add mode this is a fresh object filled on each submit; in edit mode przekazObiekt
     * replaces it with what getParametr(index) returns.
     */
    private SprzetParametrFx sprzetParametrFx = new SprzetParametrFx();

    @FXML private ComboBox<String> wyborParametr;
    @FXML private Spinner<Double> spinWartosc;
    @FXML private ComboBox<String> wyborJednostka;
    @FXML private Label labelNazwaSprzetu;
    @FXML private Button przyciskDodajParametr;
    @FXML private Button przyciskZamknijOkno;

    @FXML
    void dodajParametr(ActionEvent event) {
        dodajParametr();
    }

    @FXML
    void wybranoParametr(ActionEvent event) {
    }

    /**
     * Checks all three fields before acting and gathers every missing one into one message, so a
     * form lacking both name and unit yields one alert with two lines.
     */
    private void dodajParametr(){
        boolean zgodaNaDodanie = true;

        String nazwaParametr = null;
        // A ComboBox value stays null until something is chosen, so the checks below reject both
        // null and "".
        if (wyborParametr.getValue() != null) nazwaParametr = wyborParametr.getValue();
        String nazwaJednostka = null;
        if (wyborJednostka.getValue() != null) nazwaJednostka = wyborJednostka.getValue();

        String trescBledu = "";

        if ("".equals(nazwaParametr) || nazwaParametr == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ nazwę parametru"+System.lineSeparator();}

        if (spinWartosc.getValue() == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ wartość parametru"+System.lineSeparator();}

        if ("".equals(nazwaJednostka) || nazwaJednostka == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ jednostkę parametru"+System.lineSeparator();}

        if (zgodaNaDodanie){
            if (rodzajAkcji.equals("DODAWANIE")) {
                // Identifier 0 marks a record not yet stored; the equipment id, kind and sub-kind
                // are copied from the parent's current SprzetFx.
                sprzetParametrFx.setIdentyfikator(0);
                sprzetParametrFx.setIdentyfikatorSprzetu(sprzetFormularzKontroler.getSprzetFx().getIdentyfikator());
                sprzetParametrFx.setJednostka(nazwaJednostka);
                sprzetParametrFx.setNazwa(nazwaParametr);
                sprzetParametrFx.setRodzajParametru(sprzetFormularzKontroler.getSprzetFx().getRodzaj());
                sprzetParametrFx.setPodRodzajParametru(sprzetFormularzKontroler.getSprzetFx().getPodRodzaj());
                sprzetParametrFx.setWartosc(spinWartosc.getValue());

                sprzetFormularzKontroler.dodajParametr(sprzetParametrFx);

                // A new instance is created after the filled one is handed to the parent, so the
                // next addition does not modify it; the window stays open with a cleared form for
                // another parameter.
                sprzetParametrFx = new SprzetParametrFx();
                wyczyscFormularz();
            }
            else if (rodzajAkcji.equals("EDYTOWANIE")) {
                // Updates the object loaded in przekazObiekt and passes it back with its index;
                // the identifier and equipment id are left as they were, and the form is not
                // cleared.
                sprzetParametrFx.setJednostka(nazwaJednostka);
                sprzetParametrFx.setNazwa(nazwaParametr);
                sprzetParametrFx.setWartosc(spinWartosc.getValue());

                sprzetParametrFx.setRodzajParametru(sprzetFormularzKontroler.getSprzetFx().getRodzaj());
                sprzetParametrFx.setPodRodzajParametru(sprzetFormularzKontroler.getSprzetFx().getPodRodzaj());

                sprzetFormularzKontroler.edytujParametr(index, sprzetParametrFx);

            }
        }else {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            alert.showAndWait();
        }
    }

    /**
     * Loads suggestions: the distinct names and, separately, the distinct units already stored for
     * parameters of the given kind. Both lists reach the combo boxes only after both queries
     * succeed; any exception is logged and swallowed, leaving the boxes without new items. Items
     * are appended to whatever the boxes hold. The connection is closed in finally either way.
     */
    public void pobierzOpcjeWyboruZBazyDanych(String rodzaj) {
        List opcjeParametr = new ArrayList();
        List opcjeJednsotkaParametru = new ArrayList();
        opcjeParametr.clear();
        opcjeJednsotkaParametru.clear();
        String elementSlownika="";
        ResultSet rec3;
        ResultSet rec4;
        String slownikParametry;
        String slownikParametryJednostki;

        Connection connection=null;
        try{
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            //  ====================        Parametry
            slownikParametry = "SELECT DISTINCT NAZWA FROM SPRZET_PARAMETRY WHERE RODZAJ=?";
            PreparedStatement statementParametry = connection.prepareStatement(slownikParametry);
            statementParametry.setString(1, rodzaj);
            rec3 = statementParametry.executeQuery();
            while(rec3.next()){
                elementSlownika = rec3.getString("NAZWA");
                opcjeParametr.add(elementSlownika);
            }
            rec3.close();
            statementParametry.close();
            //  ====================        Jednostki parametru
            slownikParametryJednostki = "SELECT DISTINCT JEDNOSTKA FROM SPRZET_PARAMETRY WHERE RODZAJ=?";
            PreparedStatement statementJednostki = connection.prepareStatement(slownikParametryJednostki);
            statementJednostki.setString(1, rodzaj);
            rec4 = statementJednostki.executeQuery();
            while(rec4.next()){
                elementSlownika = rec4.getString("JEDNOSTKA");
                opcjeJednsotkaParametru.add(elementSlownika);
            }
            rec4.close();
            statementJednostki.close();

            wyborParametr.getItems().addAll(opcjeParametr);
            wyborJednostka.getItems().addAll(opcjeJednsotkaParametru);

        }catch (SQLException s) {
            log.error(s);
        }catch (Exception e) {
            log.error(e);
        }finally {
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException s) {
                    log.error(s);
                }
            }
        }
    }

    /**
     * Resets the form for the next addition: both combo boxes get no value and the spinner goes to
     * 1, whereas ustawStyle starts it at 0.
     */
    private void wyczyscFormularz(){
        wyborParametr.getSelectionModel().clearSelection();
        wyborParametr.valueProperty().set(null);

        wyborJednostka.getSelectionModel().clearSelection();
        wyborJednostka.valueProperty().set(null);

        spinWartosc.getValueFactory().setValue(1d);
    }

    public void zamknijOkno(){
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }

    /**
     * The spinner accepts 0 to 1,000,000 in steps of 0.1, starting at 0. Its editor gets a
     * TextFormatter built on the factory's converter, and the bidirectional binding makes typed
     * text commit to the spinner value and arrow changes update the text. The ids tie the buttons
     * to stylesheet rules.
     */
    private void ustawStyle(){
        SpinnerValueFactory<Double> valueFactory = new SpinnerValueFactory.DoubleSpinnerValueFactory(0, 1000000, 0, .1);
        spinWartosc.setValueFactory(valueFactory);
        spinWartosc.setEditable(true);
        TextFormatter<Double> formatter = new TextFormatter<>(valueFactory.getConverter(), valueFactory.getValue());
        spinWartosc.getEditor().setTextFormatter(formatter);
        valueFactory.valueProperty().bindBidirectional(formatter.valueProperty());

        przyciskDodajParametr.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");
    }

    /**
     * Add mode: stores the parent, titles the window with the item's name and loads suggestions
     * for the item's kind.
     */
    public void przekazObiekt(SprzetFormularzKontroler sprzetFormularzKontroler){
        rodzajAkcji = "DODAWANIE";
        this.sprzetFormularzKontroler = sprzetFormularzKontroler;
        labelNazwaSprzetu.setText("Dodaj parametr - "+this.sprzetFormularzKontroler.getSprzetFx().getNazwa());
        pobierzOpcjeWyboruZBazyDanych(this.sprzetFormularzKontroler.getSprzetFx().getRodzaj());
    }

    /**
     * Edit mode: takes the parameter at index from the parent and copies its name, value and unit
     * into the controls, then loads suggestions. A ComboBox value can be set before its items
     * exist.
     */
    public void przekazObiekt(SprzetFormularzKontroler sprzetFormularzKontroler, int index){
        rodzajAkcji = "EDYTOWANIE";
        this.sprzetFormularzKontroler = sprzetFormularzKontroler;
        this.index = index;
        sprzetParametrFx = this.sprzetFormularzKontroler.getParametr(index);
        wyborParametr.setValue(sprzetParametrFx.getNazwa());
        spinWartosc.getValueFactory().setValue(sprzetParametrFx.getWartosc());
        wyborJednostka.setValue(sprzetParametrFx.getJednostka());
        labelNazwaSprzetu.setText("Edytuj parametr - "+this.sprzetFormularzKontroler.getSprzetFx().getNazwa());
        pobierzOpcjeWyboruZBazyDanych(this.sprzetFormularzKontroler.getSprzetFx().getRodzaj());
    }

    public void initialize(){
        ustawStyle();
    }
}
