/*
 * Controller for a small window where the user enters one size of a uniform item: a measurement
 * name from a combo box and a whole-number value from a spinner. After FXML loading, `initialize`
 * fills the name list and sets up the spinner. The opener then calls one of the two
 * `przekazObiekt` overloads, which choose add or edit mode and store the parent form controller.
 * Both are needed before the confirm button is used. On confirm, `dodaRozmiar` validates the
 * inputs, fills a `UmundurowanieRozmiarFx` and passes it to the parent's `dodajRozmiar` or
 * `edytujRozmiar`.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Umundurowanie;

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

import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieRozmiarFx;

/**
 * ************************************************************************************************
 * KLASA KONTROLER DO OKNA DODAWANIA/EDYCJI ROZMIAROW POSZCZEGOLNYCH CZESCI UMUNDUROWANIA
 */

public class UmundurowanieRozmiaryKontroler {
    private final static Logger log = Logger.getLogger(UmundurowanieRozmiaryKontroler.class);

    /**
     * Mode marker, either "DODAWANIE" or "EDYTOWANIE". It is set only by the `przekazObiekt`
     * overloads, and `dodaRozmiar` branches on it.
     */
    private String rodzajAkcji;
    /**
     * Position of the edited size in the parent form's list; it is read only in edit mode.
     */
    private int index;
    private UmundurowanieFormularzKontroler umundurowanieFormularzKontroler;
    /**
     * In add mode this is a fresh object that is filled, handed over and then replaced. In edit
     * mode it is the object returned by the parent's `getRozmiar`, which is changed in place.
     */
    private UmundurowanieRozmiarFx umundurowanieRozmiarFx = new UmundurowanieRozmiarFx();

    @FXML
    private ComboBox<String>      wyborRozmiar;
    @FXML
    private Spinner<Integer>      spinWartosc;
    @FXML
    private Label                 labelNazwaUmundurowania;
    @FXML
    private Button                przyciskDodajRozmiar;
    @FXML
    private Button                przyciskZamknijOkno;

    @FXML
    void wybranoParametr(ActionEvent event) {

    }

    @FXML
    void dodajRozmiar(ActionEvent event) {
        dodaRozmiar();
    }


    /**
     * Both checks always run, so the alert lists every missing field at once. For example, no
     * selection with a spinner value of 5 gives only the name message. The spinner minimum is 1,
     * so a value of 0 only remains when the spinner value is null.
     */
    private void dodaRozmiar() {
        boolean zgodaNaDodanie = true;
        String  nazwaRozmiaru  = null;
        int     wartosc        = 0;
        String  trescBledu     = "";

        if(wyborRozmiar.getValue() != null){
            nazwaRozmiaru = wyborRozmiar.getValue();
        }

        if(spinWartosc.getValue() != null){
            wartosc = spinWartosc.getValue();
        }


        if ("".equals(nazwaRozmiaru) || nazwaRozmiaru == null) {
            zgodaNaDodanie = false;
            trescBledu += "- Określ nazwę rozmiaru" + System.lineSeparator();
        }

        if (wartosc == 0) {
            zgodaNaDodanie = false;
            trescBledu += "- Określ wartość rozmiaru" + System.lineSeparator();
        }

        if (zgodaNaDodanie) {
            //Dodajemy nowy rozmiar do listy rozmiarów
            if(rodzajAkcji.equals("DODAWANIE")) {
                // A new size always gets identifier 0. The owning uniform's identifier comes from
                // the parent form, and unit and type are stored as empty strings.
                umundurowanieRozmiarFx.setIdentyfikator(0);
                umundurowanieRozmiarFx.setIdentyfikatorUmundurowania(umundurowanieFormularzKontroler.getUmundurowanieFx().getIdentyfikator());
                umundurowanieRozmiarFx.setNazwaWymiaru(nazwaRozmiaru);
                umundurowanieRozmiarFx.setWartoscWymiaru(wartosc);
                umundurowanieRozmiarFx.setJednostkaWymiaru("");
                umundurowanieRozmiarFx.setRodzajWymiaru("");

                umundurowanieFormularzKontroler.dodajRozmiar(umundurowanieRozmiarFx);

                wyczyscFormularz();
                // A new object replaces the one just handed over, so further additions from the
                // same open window do not alter the instance the parent already holds.
                umundurowanieRozmiarFx = new UmundurowanieRozmiarFx();


            } else if (rodzajAkcji.equals("EDYTOWANIE")) {
                // Editing keeps the existing identifier and overwrites only the fields below. The
                // parent then receives the same object together with its list index.
                umundurowanieRozmiarFx.setIdentyfikatorUmundurowania(umundurowanieFormularzKontroler.getUmundurowanieFx().getIdentyfikator());
                umundurowanieRozmiarFx.setNazwaWymiaru(nazwaRozmiaru);
                umundurowanieRozmiarFx.setWartoscWymiaru(wartosc);
                umundurowanieRozmiarFx.setJednostkaWymiaru("");
                umundurowanieRozmiarFx.setRodzajWymiaru("");

                umundurowanieFormularzKontroler.edytujRozmiar(index, umundurowanieRozmiarFx);

            }
        } else {
            // `showAndWait` blocks until the alert is dismissed, and the size window stays open so
            // the input can be corrected.
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            alert.showAndWait();
        }
    }

    public void zamknijOkno() {
        // The window is found through the close button's scene, so the button must belong to a
        // shown scene.
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }

    private void wyczyscFormularz() {
        // Resets the form for the next entry: the selection is cleared and the spinner returns to
        // 1, the factory minimum.
        wyborRozmiar.getSelectionModel().clearSelection();
        spinWartosc.getValueFactory().setValue(1);
    }

    /**
     * The options are a fixed list of ten measurement names appended to the combo box items.
     * Calling this twice would list each name twice.
     */
    private void pobierzOpcjeWyboruZBazyDanych(){
        List<String> opcjeRozmiar = new ArrayList<>();

        opcjeRozmiar.add("Obwód głowy");
        opcjeRozmiar.add("Klatka piersiowa");
        opcjeRozmiar.add("Kolnierzyk");
        opcjeRozmiar.add("Obwod dłoni");
        opcjeRozmiar.add("Wzrost");
        opcjeRozmiar.add("Numer buta");
        opcjeRozmiar.add("Obwód pasa");
        opcjeRozmiar.add("Długi rękaw");
        opcjeRozmiar.add("Krótki rękaw");
        opcjeRozmiar.add("Długość pleców");

        wyborRozmiar.getItems().addAll(opcjeRozmiar);
    }

    private void ustawStyle(){
        // These ids let a stylesheet style the two buttons through id selectors.
        przyciskDodajRozmiar.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");
    }

    /**
     * Metoda ta jest stosowana w przypadku dodawania nowego rozmiaru do umundurowania.
     * Przekazuje kontroler formularza umundurowania
     *
     * @param umundurowanieFormularzKontroler Kontroler formularza obecnie wybranego umundurowania
     */
    public void przekazObiekt(UmundurowanieFormularzKontroler umundurowanieFormularzKontroler) {
        rodzajAkcji = "DODAWANIE";
        this.umundurowanieFormularzKontroler = umundurowanieFormularzKontroler;
        labelNazwaUmundurowania.setText("Dodaj rozmiar - " + this.umundurowanieFormularzKontroler.getUmundurowanieFx().getNazwa() );


    }

    /**
     * Metoda ta jest stosowana w przypadku edycji rozmiaru
     *
     * @param umundurowanieFormularzKontroler Kontroler formularza obecnie wybranego umundurowania
     * @param index Indeks obecnie wybranego rozmiaru na liscie rozmiarow
     */
    public void przekazObiekt(UmundurowanieFormularzKontroler umundurowanieFormularzKontroler, int index) {
        // Edit mode pre-fills both controls from the parent's size at `index` and relabels the
        // confirm button.
        rodzajAkcji = "EDYTOWANIE";
        this.umundurowanieFormularzKontroler = umundurowanieFormularzKontroler;
        this.index = index;
        umundurowanieRozmiarFx = this.umundurowanieFormularzKontroler.getRozmiar(index);

        wyborRozmiar.setValue(umundurowanieRozmiarFx.getNazwaWymiaru());
        spinWartosc.getValueFactory().setValue(umundurowanieRozmiarFx.getWartoscWymiaru());
        labelNazwaUmundurowania.setText("Edytuj rozmiar - " + this.umundurowanieFormularzKontroler.getUmundurowanieFx().getNazwa());
        przyciskDodajRozmiar.setText("Zatwierdź");

    }

    public void initialize() {
        pobierzOpcjeWyboruZBazyDanych();

        // Allowed range is 1 to 1,000,000, starting at 1.
        SpinnerValueFactory<Integer> valueFactory =
                new SpinnerValueFactory.IntegerSpinnerValueFactory(1, 1000000, 1);
        spinWartosc.setValueFactory(valueFactory);
        spinWartosc.setEditable(true);
        // The formatter parses typed text with the factory's converter. The bidirectional binding
        // then keeps committed editor text and the spinner value in step in both directions.
        TextFormatter formatter = new TextFormatter(valueFactory.getConverter(), valueFactory.getValue());
        spinWartosc.getEditor().setTextFormatter(formatter);
        valueFactory.valueProperty().bindBidirectional(formatter.valueProperty());

        ustawStyle();



    }
}
