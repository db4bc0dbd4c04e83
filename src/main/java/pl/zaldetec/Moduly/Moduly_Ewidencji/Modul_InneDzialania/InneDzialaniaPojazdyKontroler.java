/*
 * JavaFX controller for a dialog that adds or edits one vehicle entry of an activity held by the
 * parent InneDzialaniaFormularzKontroler. initialize loads vehicles that are not archived into the
 * combo and limits the kilometre spinner to 0..1000. The first przekazObiekt overload sets add
 * mode, and the second loads an existing entry by index for editing. Fuel used is normally
 * calculated from the kilometres and the vehicle's consumption per 100 km, read from POJAZDY. It
 * can instead be typed by hand through skorygujZuzytePaliwo, and the flag
 * wyliczSpalonePaliwoPrzedDodaniemDanych decides which of the two values is saved. dodajPojazd
 * validates the form, fills an InneDzialaniePojazdFx and passes it to the parent's dodajPojazd or
 * edytujPojazd.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_InneDzialania;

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
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialaniePojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.PojazdFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class InneDzialaniaPojazdyKontroler {

    private static final Logger log = Logger.getLogger(InneDzialaniaPojazdyKontroler.class);

    private String rodzajAkcji;
    private int index;
    private InneDzialaniaFormularzKontroler inneDzialaniaFormularzKontroler;
    /**
     * In edit mode this is the object returned by the parent's getPojazd and is changed in place.
     * After each add it is replaced, so the parent's new entry is not overwritten by the next add.
     */
    private InneDzialaniePojazdFx inneDzialaniePojazdFx = new InneDzialaniePojazdFx(); //obiekt pobierany z okna glownego

    /**
     * Stays true until the user opens the manual fuel dialog, and is set back to true when the form
     * is cleared for the next vehicle. While true, saving recalculates fuel from kilometres and
     * overwrites the field.
     */
    private boolean wyliczSpalonePaliwoPrzedDodaniemDanych = true; // flaga

    //komponenty GUI
    @FXML
    private ComboBox<PojazdFx> wyborPojazd;

    @FXML
    private TextField tekstZuzytePaliwo;

    @FXML
    private Button przyciskZmienCzas;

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
    void skorygujZuzytePaliwo(ActionEvent event) {
        TextInputDialog dialog = new TextInputDialog("");
        dialog.setTitle("Wprowadź zuzyte paliwo");
        dialog.setHeaderText("Wymagany format 0,00 np. 5,45");
        dialog.setContentText("Wprowadź wartość zgodną z formatem:");

        // Traditional way to get the response value.
        Optional<String> result = dialog.showAndWait();
        if (result.isPresent()) {
            tekstZuzytePaliwo.setText(result.get().replace(',', '.'));
        }
        // Cleared even when the dialog is cancelled. Until the form is cleared for the next vehicle,
        // saving keeps the field's text.
        wyliczSpalonePaliwoPrzedDodaniemDanych = false;
    }

    @FXML
    void wylicz(MouseEvent event) {
        wyliczSpalonePaliwo();
    }

    @FXML
    void wyliczPaliwo() {
        wyliczSpalonePaliwo();
    }

    @FXML
    void dodajPojazd(ActionEvent event) {
        dodajPojazd();
    }

    /**
     * Errors are collected one per line, so a form with no vehicle and no kilometres shows two
     * lines in a single alert. A missing remark is not an error and becomes "Brak".
     */
    private void dodajPojazd() {
        //wyzerowanie flagi
        boolean zgodaNaDodanie = true;

        //pobranie obiektów:
        String nazwaPojazdu = null;
        if (wyborPojazd.getValue() != null) {
            nazwaPojazdu = wyborPojazd.getValue().getNazwa();
        }

        String trescBledu = "";

        //eliminacja wybranych przypadków
        if ("".equals(nazwaPojazdu) || nazwaPojazdu == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ pojazd" + System.lineSeparator();
        }
        if (spinPrzebyteKilometry.getValue() == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ liczbę przebytych kilometrów" + System.lineSeparator();
        }

        String uwagi = tekstUwagi.getText();
        if ("".equals(uwagi) || uwagi == null) {
            uwagi = "Brak";
        }

        // The fuel field is recalculated before the validation result is checked. With no vehicle
        // chosen, the lookup inside wyliczSpalonePaliwo throws and is logged, so the field shows
        // 0.00 before the alert appears.
        if (wyliczSpalonePaliwoPrzedDodaniemDanych && spinPrzebyteKilometry.getValue() != null) {
            wyliczSpalonePaliwo();
        }

        //warunek dodawania lub blokowanie
        if (zgodaNaDodanie) {
            if (rodzajAkcji.equals("DODAWANIE")) {
                // New entries are given identifier 0. The edit branch below never sets the
                // identifier, so the stored one is kept.
                inneDzialaniePojazdFx.setIdentyfikator(0);
                inneDzialaniePojazdFx.setIdentyfikatorInnegoDzialania(inneDzialaniaFormularzKontroler.getInneDzialanieFx().getIdentyfikator());
                inneDzialaniePojazdFx.setIdentyfikatorPojazdu(wyborPojazd.getValue().getIdentyfikator());
                inneDzialaniePojazdFx.setNazwaPojazdu(wyborPojazd.getValue().getNazwa());
                inneDzialaniePojazdFx.setKilometry(spinPrzebyteKilometry.getValue());
                // The fuel value is stored as the field's text, not as a number.
                inneDzialaniePojazdFx.setZuzytePaliwo(tekstZuzytePaliwo.getText());
                inneDzialaniePojazdFx.setUwagi(uwagi);
                inneDzialaniaFormularzKontroler.dodajPojazd(inneDzialaniePojazdFx);

                //wyczyszczenie okna
                wyczyscFormularz();
                inneDzialaniePojazdFx = new InneDzialaniePojazdFx();


            } else if (rodzajAkcji.equals("EDYTOWANIE")) {
                inneDzialaniePojazdFx.setIdentyfikatorInnegoDzialania(inneDzialaniaFormularzKontroler.getInneDzialanieFx().getIdentyfikator());
                inneDzialaniePojazdFx.setIdentyfikatorPojazdu(wyborPojazd.getValue().getIdentyfikator());
                inneDzialaniePojazdFx.setNazwaPojazdu(wyborPojazd.getValue().getNazwa());
                inneDzialaniePojazdFx.setKilometry(spinPrzebyteKilometry.getValue());
                inneDzialaniePojazdFx.setZuzytePaliwo(tekstZuzytePaliwo.getText());
                inneDzialaniePojazdFx.setUwagi(uwagi);
                // The index saved by przekazObiekt tells the parent which entry to replace.
                inneDzialaniaFormularzKontroler.edytujPojazd(index, inneDzialaniePojazdFx);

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
        wyborPojazd.getSelectionModel().clearSelection(); //opcje wyboru
        tekstUwagi.clear(); //tekst
        tekstZuzytePaliwo.clear();
        // The kilometres are reset to the spinner's minimum of 0, not left empty, so the next add
        // passes the kilometre check.
        spinPrzebyteKilometry.getValueFactory().setValue(0);
        // a manual correction applies only to the vehicle it was made for
        wyliczSpalonePaliwoPrzedDodaniemDanych = true;
    }

    /**
     * DISTINCT covers both name and id, so two vehicles with the same name still appear
     * separately. setItems replaces the combo's list, and any failure leaves the list empty or
     * partly filled, with the error only logged.
     */
    private void pobierzOpcjeWyboruZBazyDanych() {
        ObservableList<PojazdFx> wyborPojazdy = FXCollections.observableArrayList();
        Connection connection = null;

        //połączenie
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            // TWORZENIE SŁOWNIKÓW
            // Słownik pojazdów
            String slownikPojazdy = "SELECT DISTINCT NAZWA, POJAZD_ID from POJAZDY WHERE ARCHIWUM='NIE'";
            ResultSet rec = statement.executeQuery(slownikPojazdy);
            while (rec.next()) {
                String id = rec.getString("POJAZD_ID");
                String nazwaPojazdu = rec.getString("NAZWA");
                PojazdFx pojazdFx = new PojazdFx();
                pojazdFx.setIdentyfikator(Integer.parseInt(id));
                pojazdFx.setNazwa(nazwaPojazdu);
                wyborPojazdy.add(pojazdFx);

            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection);
        }

        wyborPojazd.setItems(wyborPojazdy);
    }

    /**
     * Fuel equals kilometres divided by 100, times the consumption per 100 km, rounded half-up to
     * 2 decimals. For 150 km at 12.5, 150/100 = 1.50, times 12.5 gives 18.750, which becomes
     * 18.75. Kilometres are a whole number, so dividing by 100 at scale 2 is exact. The kilometre
     * value must not be null, because BigDecimal.valueOf is called outside the try.
     */
    private void wyliczSpalonePaliwo() {
        //pobranie danych dotyczących spalania z bazy danych
        BigDecimal liczbaKilometrow = BigDecimal.valueOf(spinPrzebyteKilometry.getValue());
        BigDecimal normaSpalania = new BigDecimal(0);
        BigDecimal zuzyciePaliwa = new BigDecimal(0);

        Connection connection = null;
        //połączenie
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            String sql = "SELECT ZUZYCIE_NA_100KM FROM POJAZDY WHERE POJAZD_ID=" + wyborPojazd.getValue().getIdentyfikator() + "";
            ResultSet rec = statement.executeQuery(sql);
            // If there is no row for the vehicle, or the lookup fails, the consumption stays 0 and
            // the result is 0.00. getDouble also returns 0 for a SQL NULL.
            if (rec.next()) {
                normaSpalania = BigDecimal.valueOf(rec.getDouble("ZUZYCIE_NA_100KM"));
            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection);
        }

        //wyliczenie
        zuzyciePaliwa = (liczbaKilometrow.divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)).multiply(normaSpalania);

        //ograniczenie ostatecznej wartości
        zuzyciePaliwa = zuzyciePaliwa.setScale(2, RoundingMode.HALF_UP);

        tekstZuzytePaliwo.setText(zuzyciePaliwa.toString());

    }

    /**
     * Null-safe, so it can be called from finally blocks whose connection was never opened.
     */
    private void zamknijPolaczenie(Connection connection) {
        if (connection != null) {
            try {
                connection.close(); // zamyka też statement i result set
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    private void ustawStyle() {
        //Spinnery

        //1) Przypisuje walidator liczb 0..maxWartosc to spinera - ważne by najpierw została należycie sprecyzowana wartość domyślna:
        SpinnerValueFactory<Integer> valueFactory = new SpinnerValueFactory.IntegerSpinnerValueFactory(0, 1000, 0);
        spinPrzebyteKilometry.setValueFactory(valueFactory);
        spinPrzebyteKilometry.setEditable(true); // umożliwia samodzielny zapis liczby

        //2) Ustawiam formater tekstu
        TextFormatter formatter = new TextFormatter(valueFactory.getConverter(), valueFactory.getValue());
        spinPrzebyteKilometry.getEditor().setTextFormatter(formatter);

        // 3) Aby szybciej zaktualizować spinnerValueFactory, należy powiązać z nim spinnerTextFormatter:
        valueFactory.valueProperty().bindBidirectional(formatter.valueProperty());

        //przyciski
        przyciskDodajPojazd.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");

    }

    public void przekazObiekt(InneDzialaniaFormularzKontroler inneDzialaniaFormularzKontroler) {
        rodzajAkcji = "DODAWANIE";
        this.inneDzialaniaFormularzKontroler = inneDzialaniaFormularzKontroler;
        labelNazwaAkcji.setText("Dodaj pojazd - " + this.inneDzialaniaFormularzKontroler.getInneDzialanieFx().getNazwa());

    }

    /**
     * Fills every field from the stored entry. The fuel flag is still true at this point, so
     * saving recalculates fuel and overwrites the stored value unless the correction dialog has
     * been opened first.
     */
    public void przekazObiekt(InneDzialaniaFormularzKontroler inneDzialaniaFormularzKontroler, int index) {
        rodzajAkcji = "EDYTOWANIE";
        this.inneDzialaniaFormularzKontroler = inneDzialaniaFormularzKontroler;
        this.index = index;
        this.inneDzialaniePojazdFx = this.inneDzialaniaFormularzKontroler.getPojazd(index);

        PojazdFx pojazdFx = new PojazdFx();
        pojazdFx.setIdentyfikator(this.inneDzialaniePojazdFx.getIdentyfikatorPojazdu());
        pojazdFx.setNazwa(this.inneDzialaniePojazdFx.getNazwaPojazdu());

        spinPrzebyteKilometry.getValueFactory().setValue(this.inneDzialaniePojazdFx.getKilometry());
        tekstZuzytePaliwo.setText(this.inneDzialaniePojazdFx.getZuzytePaliwo());
        tekstUwagi.setText(this.inneDzialaniePojazdFx.getUwagi());
        wyborPojazd.setValue(pojazdFx);

        // Unlike add mode, the title shows the vehicle name rather than the activity name.
        labelNazwaAkcji.setText("Edytuj pojazd - " + pojazdFx.getNazwa());
        przyciskDodajPojazd.setText("Zatwierdź");

    }

    /**
     * Vehicle options are loaded before the spinner's value factory is set up, which happens in
     * ustawStyle.
     */
    public void initialize() {
        pobierzOpcjeWyboruZBazyDanych();
        ustawStyle();
    }

}
