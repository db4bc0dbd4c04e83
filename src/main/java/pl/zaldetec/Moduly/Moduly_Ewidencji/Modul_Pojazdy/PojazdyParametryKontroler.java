/*
 * Runs a small JavaFX dialog that adds or edits one vehicle parameter (name, numeric value, unit)
 * for the owning PojazdyFormularzKontroler. initialize sets up the value spinner and fills both
 * combo boxes with the distinct names and units already stored in POJAZDY_PARAMETRY. One of the
 * przekazObiekt overloads must then be called before the button is used, because dodajParametr
 * reads the mode string and the parent controller they set. On a valid submit the values are
 * written into pojazdParametrFx and handed to the parent through its dodajParametr or
 * edytujParametr(index, ...) method.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Pojazdy;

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
import javafx.scene.control.Spinner;
import javafx.scene.control.SpinnerValueFactory;
import javafx.scene.control.TextFormatter;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdParametrFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class PojazdyParametryKontroler {

    private static final Logger log = Logger.getLogger(PojazdyParametryKontroler.class);

    /**
     * Holds "DODAWANIE" or "EDYTOWANIE". It is set only by the przekazObiekt overloads and decides
     * which branch dodajParametr takes.
     */
    private String rodzajAkcji;
    /**
     * Position of the edited parameter in the parent's list, passed back to edytujParametr; it is
     * used only in edit mode.
     */
    private int index;

    private PojazdyFormularzKontroler pojazdyFormularzKontroler;
    /**
     * In add mode this is a blank object that is filled and handed over. In edit mode it is
     * replaced by the object returned from the parent's getParametr(index).
     */
    private PojazdParametrFx pojazdParametrFx = new PojazdParametrFx();


    @FXML
    private ComboBox<String> wyborParametr;

    @FXML
    private Spinner<Double> spinWartosc;

    @FXML
    private ComboBox<String> wyborJednostka;

    @FXML
    private Label labelNazwaPojazdu;

    @FXML
    private Button przyciskDodajParametr;

    @FXML
    private Button przyciskZamknijOkno;


    @FXML
    void dodajParametr(ActionEvent event) {
        this.dodajParametr();
    }

    @FXML
    void wybranoParametr(ActionEvent event) {

    }

    /**
     * Every check runs before anything is saved, so one alert lists all missing fields at once,
     * each on its own line.
     */
    private void dodajParametr(){

        boolean zgodaNaDodanie = true;
        String nazwaParametr = null;
        if(wyborParametr.getValue()!=null){
            nazwaParametr = wyborParametr.getValue();
        }

        String nazwaJednostka = null;
        if(wyborJednostka.getValue()!=null){
            nazwaJednostka = wyborJednostka.getValue();
        }

        String trescBledu = "";

        if ("".equals(nazwaParametr) || nazwaParametr == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ nazwę parametru" + System.lineSeparator();
        }
        if (spinWartosc.getValue()==null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ wartość parametru" + System.lineSeparator();
        }
        if ("".equals(nazwaJednostka) || nazwaJednostka == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ jednostkę parametru" + System.lineSeparator();
        }


        if (zgodaNaDodanie) {
            if(rodzajAkcji.equals("DODAWANIE")){
             // A new parameter gets identifier 0, and takes the vehicle id and
             // getRodzajPojazduSpec from the parent's current vehicle.
             pojazdParametrFx.setIdentyfikator(0);
                pojazdParametrFx.setIdentyfikatorPojazdu(pojazdyFormularzKontroler.getPojazdFx().getIdentyfikator());
                pojazdParametrFx.setNazwa(nazwaParametr);
                pojazdParametrFx.setWartosc(spinWartosc.getValue());
                pojazdParametrFx.setJednostka(nazwaJednostka);
                pojazdParametrFx.setRodzajParametru(pojazdyFormularzKontroler.getPojazdFx().getRodzajPojazduSpec());

                pojazdyFormularzKontroler.dodajParametr(pojazdParametrFx);

                // A fresh object is created so the next addition does not overwrite the one just
                // handed to the parent; the form is then cleared for another entry.
                pojazdParametrFx = new PojazdParametrFx();

                wyczyscFormularz();
            } else if (rodzajAkcji.equals("EDYTOWANIE")) {

                // Edit mode keeps the existing identifier and leaves the dialog filled, so no new
                // object and no clearing.
                pojazdParametrFx.setIdentyfikatorPojazdu(pojazdyFormularzKontroler.getPojazdFx().getIdentyfikator());
                pojazdParametrFx.setNazwa(nazwaParametr);
                pojazdParametrFx.setWartosc(spinWartosc.getValue());
                pojazdParametrFx.setJednostka(nazwaJednostka);
                pojazdParametrFx.setRodzajParametru(pojazdyFormularzKontroler.getPojazdFx().getRodzajPojazduSpec());

                pojazdyFormularzKontroler.edytujParametr(index, pojazdParametrFx);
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

    public void zamknijOkno() {
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();

    }

    /**
     * Both the selection and the value are reset, so the combo box really shows no value. The
     * spinner goes back to 0.0, its minimum.
     */
    private void wyczyscFormularz() {
        wyborParametr.getSelectionModel().clearSelection();
        wyborParametr.valueProperty().set(null);

        wyborJednostka.getSelectionModel().clearSelection();
        wyborJednostka.valueProperty().set(null);

        spinWartosc.getValueFactory().setValue(0.0);

    }

    /**
     * The combo items are cleared first because this runs from initialize and again from the
     * add-mode przekazObiekt; without that the entries would appear twice. Errors are only logged,
     * leaving the lists empty.
     */
    public void pobierzOpcjeWyboruZBazyDanych() {
        List opcjeParametr = new ArrayList();
        List opcjeJednsotkaParametru = new ArrayList();

        opcjeParametr.clear();
        opcjeJednsotkaParametru.clear();
        wyborParametr.getItems().clear();
        wyborJednostka.getItems().clear();

        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            String slownikParametry = "SELECT DISTINCT NAZWA FROM POJAZDY_PARAMETRY";
            ResultSet resultSet = statement.executeQuery(slownikParametry);

            while (resultSet.next()) {

                String elementSlownika = resultSet.getString("NAZWA");

                opcjeParametr.add(elementSlownika);
            }


            // Running a second query on the same Statement closes the first ResultSet under JDBC
            // rules, so the name rows must be read fully before this.
            String slownikParametryJednostki = "SELECT DISTINCT JEDNOSTKA FROM POJAZDY_PARAMETRY";
            ResultSet resultSet1 = statement.executeQuery(slownikParametryJednostki);

            while (resultSet1.next()) {

                String elementSlownika = resultSet1.getString("JEDNOSTKA");

                opcjeJednsotkaParametru.add(elementSlownika);
            }

            // Items are added only after both queries succeed, so a failure in either leaves both
            // combo boxes empty.
            wyborParametr.getItems().addAll(opcjeParametr);
            wyborJednostka.getItems().addAll(opcjeJednsotkaParametru);

            resultSet1.close();
            statement.close();

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException s) {
                    log.error(s);
                }
            }
        }

    }

    private void ustawStyle(){
        przyciskDodajParametr.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");
    }

    /**
     * Add mode. It reloads the choices from the database and labels the dialog with the vehicle's
     * name.
     */
    public void przekazObiekt(PojazdyFormularzKontroler pojazdyFormularzKontroler) {
        this.rodzajAkcji = "DODAWANIE";

        this.pojazdyFormularzKontroler = pojazdyFormularzKontroler;

        labelNazwaPojazdu.setText("Dodaj parametr - "+this.pojazdyFormularzKontroler.getPojazdFx().getNazwa());

        this.pobierzOpcjeWyboruZBazyDanych();
    }

    /**
     * Edit mode. It loads the chosen parameter's current values into the controls and renames the
     * button to "Zatwierdź". It does not reload the choices, so it relies on initialize having
     * filled them.
     */
    public void przekazObiekt(PojazdyFormularzKontroler pojazdyFormularzKontroler, int index){
        this.rodzajAkcji = "EDYTOWANIE";

        this.pojazdyFormularzKontroler = pojazdyFormularzKontroler;
        this.index = index;
        this.pojazdParametrFx = this.pojazdyFormularzKontroler.getParametr(index);


       wyborParametr.setValue(pojazdParametrFx.getNazwa());
        spinWartosc.getValueFactory().setValue(pojazdParametrFx.getWartosc());
        wyborJednostka.setValue(pojazdParametrFx.getJednostka());

        labelNazwaPojazdu.setText("Edytuj parametr - "+this.pojazdyFormularzKontroler.getPojazdFx().getNazwa());
        przyciskDodajParametr.setText("Zatwierdź");


    }

    public void initialize(){

        // Range 0 to 1,000,000 in steps of 0.1, starting at 0.
        SpinnerValueFactory<Double> valueFactory =
                new SpinnerValueFactory.DoubleSpinnerValueFactory(0, 1000000, 0, 0.1);

        spinWartosc.setValueFactory(valueFactory);
        spinWartosc.setEditable(true);

        // The formatter shares the factory's converter, and its value is bound both ways to the
        // spinner value. A number typed into the editor therefore reaches the spinner value when
        // the formatter commits it, not only through the arrow buttons.
        TextFormatter<Double> formatter = new TextFormatter<Double>(valueFactory.getConverter(), valueFactory.getValue());
        spinWartosc.getEditor().setTextFormatter(formatter);
        valueFactory.valueProperty().bindBidirectional(formatter.valueProperty());


        this.pobierzOpcjeWyboruZBazyDanych();

        this.ustawStyle();

    }



}
