/*
 * Confirms and records the archiving of one record from another module. The opener passes the
 * module name, record id and label to przekazanieParametrow, which chooses the table and id
 * column; initialize has already filled the reason box with reasons used before. The confirm
 * button first shows a warning dialog, then edytowanieWBazie inserts an ARCHIWUM row with the
 * reason and notes and flags the record ARCHIWUM='TAK'. Only full success closes the window and
 * raises the shared refresh flag in Stale; a failure shows an error dialog and leaves the window
 * open.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Archiwum;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.OknoDialogowe;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ArchiwizujKontroler implements Initializable {
    private static final Logger log = Logger.getLogger(ArchiwizujKontroler.class);
    @FXML
    private Button przyciskPrzenies;
    @FXML
    private TextField tekstDotyczy;
    @FXML
    private TextField tekstUwagi;
    /**
     * Raw ComboBox, so its value is an Object stored through String.valueOf. With no reason
     * chosen, that stores the text "null".
     */
    @FXML
    private ComboBox wyborPowod;
    private ObservableList<String> wyborPowodOpcje = FXCollections.observableArrayList();
    /**
     * Id column of the target table; it stays empty if the module name matches none of the known
     * names.
     */
    private String nazwaKolumnyId = "";
    /**
     * Table name written both into the ARCHIWUM row and into the UPDATE.
     */
    private String nazwaModuluGlobalna = "";
    private int numerIDGlobalny = 0;
    /**
     * Outcome of the last edytowanieWBazie call; przeniesDoArchiwum reads it right afterwards to
     * decide whether to close the window.
     */
    private boolean zapisanoWBazie = false;

    @FXML
    private void przeniesDoArchiwum(ActionEvent event) throws IOException {
        //okno z potwierdzeniem:
        Alert alert = new Alert(Alert.AlertType.WARNING);
        // The dialog uses the shared edit-window stylesheet. If that resource is missing, the
        // error is logged and the whole application exits with -1.
        URL url = this.getClass().getResource(Stale.stylOkienEdycji);

        if (url == null) {
            log.error("Resource not found. Aborting. + ");
            System.exit(-1);
        }
        String css = url.toExternalForm();

        DialogPane dialogPane = alert.getDialogPane();
        dialogPane.getStylesheets().add(css);

        alert.setTitle("Podejmij decyzję");
        Label label = new Label(
                "Potwierdź archiwizacje, archiwzacja pozycji spowoduje: " + System.lineSeparator() +
                                "- nie uwzględnianie pozycji w statystykach,"+ System.lineSeparator() +
                                "- brak widoczności pozycji w panelu głównym," + System.lineSeparator() +
                                "Zarchiwizowana pozycja będzie dostępna w module archiwum");
        label.setWrapText(true);
        alert.setHeaderText("Archiwizacja pozycji");
        alert.initStyle(StageStyle.UTILITY);

        alert.getDialogPane().setContent(label);

        ButtonType buttonTypeOne = new ButtonType("Potwierdzam archiwizację");
        // CANCEL_CLOSE makes closing the dialog window return this button. That way result2 always
        // holds a value, and only buttonTypeOne leads to archiving.
        ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce archiwizować", ButtonBar.ButtonData.CANCEL_CLOSE);

        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);

        Optional<ButtonType> result2 = alert.showAndWait();
        if (result2.get() == buttonTypeOne){
            edytowanieWBazie(numerIDGlobalny, nazwaKolumnyId);
            if (!zapisanoWBazie) {
                return;
            }
            //zamknij okno
            Stage stage = (Stage) przyciskPrzenies.getScene().getWindow();
            stage.close();
        }

    }

    /**
     * Maps the module name to a table and id column. "INNE DZIALANIA" is the only name whose table
     * differs: it becomes CWICZENIA, with column CWICZENIE_ID. Any other name is used as the table
     * name as given. Example: ("AKCJE", 12, label) gives table AKCJE, column AKCJA_ID and id 12.
     */
    public void przekazanieParametrow(String nazwaModulu, int numerId, String nazwaPozycji) {

        if(nazwaModulu.equals("INNE DZIALANIA")){
            nazwaModuluGlobalna = "CWICZENIA";
        } else {
            nazwaModuluGlobalna = nazwaModulu;
        }

        numerIDGlobalny = numerId;
        tekstDotyczy.setText(nazwaPozycji);

        if("STRAZACY".equals(nazwaModulu)){
            nazwaKolumnyId = "STRAZAK_ID";
        } else if("AKCJE".equals(nazwaModulu)){
            nazwaKolumnyId = "AKCJA_ID";
        } else if("SPRZET".equals(nazwaModulu)){
            nazwaKolumnyId = "SPRZET_ID";
        } else if("WYDARZENIA".equals(nazwaModulu)){
            nazwaKolumnyId = "WYDARZENIE_ID";
        } else if("POJAZDY".equals(nazwaModulu)){
            nazwaKolumnyId = "POJAZD_ID";
        } else if("UMUNDUROWANIE".equals(nazwaModulu)){
            nazwaKolumnyId = "UMUNDUROWANIE_ID";
        } else if("ZAWODY".equals(nazwaModulu)){
            nazwaKolumnyId = "ZAWODY_ID";
        } else if("INNE DZIALANIA".equals(nazwaModulu)){
            nazwaKolumnyId = "CWICZENIE_ID";
        } else if("DYZURY".equals(nazwaModulu)){
            nazwaKolumnyId = "WIERSZ_ID";
        } else if("ZEBRANIA".equals(nazwaModulu)){
            nazwaKolumnyId = "ZEBRANIE_ID";
        }
    }



    /**
     * Runs the INSERT as a PreparedStatement with bound parameters, then the UPDATE as a plain
     * Statement. The insert reads numerIDGlobalny and the update reads numerID; the caller passes
     * the same value for both. Example: table AKCJE, column AKCJA_ID and id 12 give UPDATE AKCJE
     * SET ARCHIWUM='TAK' WHERE AKCJA_ID=12.
     */
    private void edytowanieWBazie(int numerID, String nazwaKolumnyId) {

        // Reset first, so an exception in either statement leaves false and the caller keeps the
        // window open.
        zapisanoWBazie = false;
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();



            //tutaj jeszcze do tabeli ARCHIWUM trzeba wstawić dodatkowe dane
            String zapytanieArchiwum = "INSERT INTO ARCHIWUM(NAZWA_TABELI, NUMER_ID, POWOD, UWAGI) VALUES (?, ?, ?, ? )";
            // Logs the SQL with its placeholders, not the bound values.
            log.debug("SQL dodaj do archiwum: " + zapytanieArchiwum);
            PreparedStatement preparedStatement = connection.prepareStatement(zapytanieArchiwum);
            preparedStatement.setString(1, nazwaModuluGlobalna);
            preparedStatement.setInt(2, numerIDGlobalny);
            preparedStatement.setString(3, String.valueOf(wyborPowod.getValue()));
            preparedStatement.setString(4, tekstUwagi.getText());
            preparedStatement.execute();

            // Marked only after the ARCHIWUM row is stored, so a rejected note keeps the row in place.
            // Table, column and id are joined straight into the SQL. The table and column must
            // therefore come only from the fixed mapping in przekazanieParametrow.
            String zapytanie = "UPDATE " + nazwaModuluGlobalna + " SET ARCHIWUM='TAK' WHERE " + nazwaKolumnyId + "=" + numerID;
            statement.execute(zapytanie);
            zapisanoWBazie = true;



        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
        // The error dialog is shown here, so przeniesDoArchiwum only has to return.
        if (!zapisanoWBazie) {
            OknoDialogowe.errorDialog("Nie udało się zarchiwizować pozycji.");
            return;
        }
        // This is set only when the insert and update both succeeded.
        Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
    }

    /**
     * Fills the reason list with each distinct POWOD already stored in ARCHIWUM, sorted, so
     * earlier reasons can be picked again. An empty table gives an empty list, and on error the
     * combo box gets no items.
     */
    private void pobierzSlownikPowodArchiwizacjiZBazyDanych() {
        //słownik powodów archiwizacji - unikalne pozycje z bazy


        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();


            String sql = "SELECT DISTINCT POWOD From ARCHIWUM ORDER BY POWOD";

            ResultSet rec2 = statement.executeQuery(sql);
            while (rec2.next()) {
                //Retrieve by column name
                String elementSlownika = rec2.getString("POWOD");
                wyborPowodOpcje.add(elementSlownika);

            }

            wyborPowod.setItems(wyborPowodOpcje);

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

    }


    /**
     * Only the reason list is loaded here; the target record arrives later through
     * przekazanieParametrow.
     */
    public void initialize(URL url, ResourceBundle rb) {
       pobierzSlownikPowodArchiwizacjiZBazyDanych();
    }

}
