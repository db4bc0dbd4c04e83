/*
 * Backs a small dialog that adds a participant to a meeting, or replaces one, while the meeting
 * form that opened it is still open. initialize binds the confirm button to a chosen firefighter
 * and fills the firefighter and function combo boxes from the Derby database. The opener then
 * calls one of the two przekazObiekt overloads, which sets the mode and stores the form
 * controller; for editing it also preloads the chosen row. On confirm, the selections are copied
 * into a ZebranieUczestnikFx and handed back through dodajUczestnika or edytujUczestnika on that
 * form controller, so this class writes nothing to the database itself.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Zebrania;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class ZebranieUczestnicyKontroler {
    private static final Logger log = Logger.getLogger(ZebranieUczestnicyKontroler.class);

    /**
     * Holds "DODAWANIE" or "EDYTOWANIE", set only by the przekazObiekt overloads. One of them must
     * run before the confirm button is used, and any other value makes dodajUczestnika do nothing.
     */
    private String rodzajAkcji;
    /**
     * Position of the edited participant in the form controller's list; it is read only in edit
     * mode.
     */
    private int index;
    private ZebranieFormularzKontroler zebranieFormularzKontroler;
    /**
     * The participant being built or edited. In add mode it is replaced by a fresh object after
     * each hand-off, so the next add does not change the object already passed to the form.
     */
    private ZebranieUczestnikFx zebranieUczestnikFx = new ZebranieUczestnikFx();

    @FXML
    private ComboBox<StrazakFx> wyborUczestnik;

    @FXML
    private ComboBox<String> wyborFunkcja;

    @FXML
    private Label labelNazwaZebrania;

    @FXML
    private Button przyciskDodajUczestnika;

    @FXML
    private Button przyciskZamknijOkno;

    @FXML
    void dodajUczestnika(ActionEvent event) {
        dodajUczestnika();
    }

    /**
     * Copies into zebranieUczestnikFx the selected firefighter's id and names, the meeting id
     * taken from the form's ZebranieFx, and the chosen function. The function may still be null,
     * because only the firefighter choice gates the button.
     */
    private void dodajUczestnika(){
        if (rodzajAkcji.equals("DODAWANIE")) {
            zebranieUczestnikFx.setIdentyfikator(0);
            zebranieUczestnikFx.setIdentyfikatorUczestnika(wyborUczestnik.getValue().getIdentyfikator());
            zebranieUczestnikFx.setIdentyfikatorZebrania(zebranieFormularzKontroler.getZebranieFx().getIdentyfikator());
            zebranieUczestnikFx.setImie(wyborUczestnik.getValue().getImie());
            zebranieUczestnikFx.setNazwisko(wyborUczestnik.getValue().getNazwisko());
            zebranieUczestnikFx.setFunkcja(wyborFunkcja.getValue());

            zebranieFormularzKontroler.dodajUczestnika(zebranieUczestnikFx);
            // Clears only the firefighter choice, which disables the button again through the
            // binding; the function selection is kept for the next entry.
            wyczyscFormularz();
            zebranieUczestnikFx = new ZebranieUczestnikFx();

        } else if (rodzajAkcji.equals("EDYTOWANIE")) {
            // Writes the id from the existing row back unchanged, so the edited entry keeps its
            // identity.
            zebranieUczestnikFx.setIdentyfikator(zebranieUczestnikFx.getIdentyfikator());
            zebranieUczestnikFx.setIdentyfikatorUczestnika(wyborUczestnik.getValue().getIdentyfikator());
            zebranieUczestnikFx.setIdentyfikatorZebrania(zebranieFormularzKontroler.getZebranieFx().getIdentyfikator());
            zebranieUczestnikFx.setImie(wyborUczestnik.getValue().getImie());
            zebranieUczestnikFx.setNazwisko(wyborUczestnik.getValue().getNazwisko());
            zebranieUczestnikFx.setFunkcja(wyborFunkcja.getValue());

            // The dialog stays filled after an edit; only add mode clears the form.
            zebranieFormularzKontroler.edytujUczestnika(index, zebranieUczestnikFx);
        }


    }

    public void zamknijOkno() {
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }


    private void validation() {
        // The button stays disabled while no firefighter is selected, which is what lets
        // dodajUczestnika read wyborUczestnik.getValue() without a null check.
        przyciskDodajUczestnika.disableProperty().bind(wyborUczestnik.valueProperty().isNull());
    }

    private void wyczyscFormularz() {
        wyborUczestnik.getSelectionModel().clearSelection();
    }

    /**
     * Loads both lists through one Statement: active firefighters (ARCHIWUM='NIE') sorted by
     * surname, then distinct function names from SLOWNIK_WYDARZENIA. Running the second query
     * closes the first ResultSet, so the first loop must finish before it. On any error it logs
     * and still sets whatever was read, so either list may be empty or partial.
     */
    private void pobierzOpcjeWyboruZBazyDanych() {

        ObservableList<StrazakFx> opcjeUczestnicy = FXCollections.observableArrayList(); //lista do wyboru
        List opcjeFunkcja = new ArrayList();


        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            //pobieranie opcji komboboxa - uczestnik
            String slownikUczestnicy = "SELECT STRAZAK_ID, IMIE, NAZWISKO FROM STRAZACY WHERE ARCHIWUM='NIE' ORDER BY NAZWISKO";
            ResultSet rec = statement.executeQuery(slownikUczestnicy);
            while (rec.next()) {
                //Retrieve by column name
                String id = rec.getString("STRAZAK_ID");
                String imieStrazaka = rec.getString("IMIE");
                String nazwiskoStrazaka = rec.getString("NAZWISKO");

                StrazakFx strazakFx = new StrazakFx();
                // STRAZAK_ID is read as text and parsed. A non-integer value throws, which ends
                // loading and is caught by the generic handler below.
                strazakFx.setIdentyfikator(Integer.parseInt(id));
                strazakFx.setImie(imieStrazaka);
                strazakFx.setNazwisko(nazwiskoStrazaka);
                opcjeUczestnicy.add(strazakFx);
            }


            //pobieranie opcji komboboxa - funkcja
            String slownikFunkcjaUczestnika = "SELECT DISTINCT NAZWA from SLOWNIK_WYDARZENIA WHERE RODZAJ='FUNKCJA'";
            ResultSet resultSet = statement.executeQuery(slownikFunkcjaUczestnika);


            while (resultSet.next()) {
                String nazwa = resultSet.getString("NAZWA");
                opcjeFunkcja.add(nazwa);
            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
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

        //ustawienie wart w liscie combobox
        wyborUczestnik.setItems(opcjeUczestnicy);
        // Functions are appended to the existing items rather than replacing them, so a second
        // call would add duplicates.
        wyborFunkcja.getItems().addAll(opcjeFunkcja);


    }


    /**
     * Sets CSS ids so the stylesheet can target these buttons as #przycisk-male-okno-dodaj and
     * #przycisk-male-okno-zamknij.
     */
    private void ustawStyle() {
        przyciskDodajUczestnika.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");
    }


    //do dodawania nowego uczestnika
    public void przekazObiekt(ZebranieFormularzKontroler zebranieFormularzKontroler){
        // Add mode needs only the form controller, whose meeting supplies the title here and the
        // meeting id later.
        rodzajAkcji = "DODAWANIE";
        this.zebranieFormularzKontroler = zebranieFormularzKontroler;
        labelNazwaZebrania.setText("Dodaj uczestnika - " + this.zebranieFormularzKontroler.getZebranieFx().getNazwa());

    }

    //do nadpisywania istniejącego uczestnika (na etapie formularza zebrania)
    public void przekazObiekt(ZebranieFormularzKontroler zebranieFormularzKontroler, int index){
        // Edit mode: the participant returned by getUczestnik(index) is the object that
        // dodajUczestnika later fills in and passes to edytujUczestnika with the same index.
        rodzajAkcji = "EDYTOWANIE";
        this.zebranieFormularzKontroler = zebranieFormularzKontroler;
        this.index = index;
        zebranieUczestnikFx = this.zebranieFormularzKontroler.getUczestnik(index);

        // A StrazakFx is rebuilt from the participant's stored id and names to preselect the
        // firefighter. Setting it as the value also enables the confirm button through the
        // binding.
        StrazakFx strazakFx = new StrazakFx();
        strazakFx.setIdentyfikator(zebranieUczestnikFx.getIdentyfikatorUczestnika());
        strazakFx.setImie(zebranieUczestnikFx.getImie());
        strazakFx.setNazwisko(zebranieUczestnikFx.getNazwisko());

        wyborUczestnik.setValue(strazakFx);
        wyborFunkcja.setValue(zebranieUczestnikFx.getFunkcja());

        labelNazwaZebrania.setText("Edytuj uczestnika - " + this.zebranieFormularzKontroler.getZebranieFx().getNazwa());
        przyciskDodajUczestnika.setText("Zatwierdź");
    }

    /**
     * FXMLLoader calls this while loading, so the binding, lists and styles are ready before the
     * opener can reach przekazObiekt.
     */
    public void initialize() {
        validation();
        pobierzOpcjeWyboruZBazyDanych();
        ustawStyle();
    }


}
