/*
 * Backs a small date-range dialog: on initialize the start picker defaults to January 1 of the
 * current year and the end picker to today, and accepting copies both pickers' editor texts into
 * static fields of DokumentyKontroler and closes the window. The caller sets the heading through
 * przekazanieParametrow after loading.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Dokumenty;

import java.net.URL;
import java.time.LocalDate;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.stage.Stage;

public class DokumentyOkreslZakresDatKontroler implements Initializable {


    @FXML
    private DatePicker dataOd;

    @FXML
    private DatePicker dataDo;

    @FXML
    private Label labelTytul;

    @FXML
    private Button przyciskAkceptuj;

    @FXML
    void akceptujDate(ActionEvent event) {
        // The editor text is stored rather than the picked LocalDate, so the static fields receive
        // the date as the picker displays it, in its text format.
        DokumentyKontroler.zakresDataOd=dataOd.getEditor().getText();
        DokumentyKontroler.zakresDataDo=dataDo.getEditor().getText();
        Stage stage = (Stage) przyciskAkceptuj.getScene().getWindow();
        stage.close();
    }

    void przekazanieParametrow(String tytul) {
        labelTytul.setText(tytul);
    }

    private void ustawStyle() {
        dataOd.setValue(LocalDate.of(LocalDate.now().getYear(), 1, 1));
        dataDo.setValue(LocalDate.now());
        przyciskAkceptuj.setId("przycisk-male-okno-dodaj");
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {

        ustawStyle();

    }

}
