/*
 * Lets a user change the status of one application row in the Derby table WNIOSKI_ODZNACZENIA from
 * a JavaFX dialog. During FXML loading, initialize fills the combo box with the distinct statuses
 * already stored in the table. The caller must then call przekazIdentyfikator with the parent
 * controller and the application id, which preselects that row's current status. Confirming writes
 * the chosen status with an UPDATE, has the parent reload its table, shows a confirmation and
 * closes the window only when the save succeeded. Each database method opens and closes its own
 * connection.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Odznaczenia;

import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.OknoDialogowe;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class OdznaczeniaZospRPEdytujStatusKontroler implements Initializable {

    private static final Logger log = Logger.getLogger(OdznaczeniaZospRPEdytujStatusKontroler.class);

    /**
     * Set only by przekazIdentyfikator and used as the WNIOSEK_ID key of both the status read and
     * the update.
     */
    private int idGlobalneWniosku;

    /**
     * Parent controller whose table is reloaded after a save; it must be set before edytujStatus
     * runs, because odswiezTabeleWnioski calls it directly.
     */
    private OdznaczeniaZospRpKontroler odznaczeniaZospRpKontroler;

    @FXML
    private ComboBox<String> wyborStatus;

    @FXML
    private Button przyciskZatwierdz;

    @FXML
    void zmienionoStatus(ActionEvent event) {
        // On a failed save the window stays open, so the user can read the error and choose again.
        if (edytujStatus()) {
            Stage stage = (Stage) przyciskZatwierdz.getScene().getWindow();
            stage.close();
        }
    }

    /**
     * Options come only from statuses already stored, so with an empty table the combo box has no
     * items.
     */
    private void pobranieSlownikow() {
        List opcjeStatus = new ArrayList();
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String status = "SELECT DISTINCT STATUS FROM WNIOSKI_ODZNACZENIA";
            ResultSet rec3 = statement.executeQuery(status);
            while (rec3.next()) {
                String elementSlownika = rec3.getString("STATUS"); // w wyniku zapytania

                opcjeStatus.add(elementSlownika);
            }
            // Items are appended, not replaced, so a second call would list every status twice.
            wyborStatus.getItems().addAll(opcjeStatus);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * Returns true only after the update, the table refresh and the alert have all completed. An
     * SQLException is logged and shown in an error dialog, while any other exception is only
     * logged; both return false.
     */
    private boolean edytujStatus() {
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // Wartosc nowego statusu
            String wStatus = wyborStatus.getValue();
            // Zapytanie
            String aktualizacjaDaneOgolne = "UPDATE WNIOSKI_ODZNACZENIA set STATUS=? WHERE WNIOSEK_ID=?";
            PreparedStatement statement = connection.prepareStatement(aktualizacjaDaneOgolne);
            statement.setString(1, wStatus);
            statement.setInt(2, idGlobalneWniosku);
            // A WHERE clause that matches no row still completes without an exception, so it is
            // reported as success.
            statement.execute();

            //  Odswieza zawartosc tabeli
            odswiezTabeleWnioski();
            //Komunikat
            Alert alert = new Alert(Alert.AlertType.INFORMATION);
            alert.initStyle(StageStyle.UTILITY);
            alert.setTitle("Informacja");
            alert.setHeaderText("Powodzenie");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText("Status wniosku został zaktualizowany.");
            alert.showAndWait();
            return true;

        } catch (SQLException s) {
            log.error(s);
            OknoDialogowe.errorDialog("Nie udało się zapisać statusu: " + s.getMessage());
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
        return false;
    }

    /**
     * If no row matches, the combo box keeps whatever value it had.
     */
    private void pobranieAktualnegoStatusu(int id) {
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // Zapytanie
            String zapytanieAktualnyStatus = "SELECT *FROM WNIOSKI_ODZNACZENIA WHERE WNIOSEK_ID=" + idGlobalneWniosku + "";
            ResultSet rec3 = statement.executeQuery(zapytanieAktualnyStatus);

            if (rec3.next()) {
                String aktualnyStatus = rec3.getString("STATUS");
                wyborStatus.setValue(aktualnyStatus);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * This is the required second step after loading the FXML. wyborStatus must already be
     * injected, and its options filled, before the current status is selected.
     */
    public void przekazIdentyfikator(OdznaczeniaZospRpKontroler odznaczeniaZospRpKontroler, int id) {
        this.odznaczeniaZospRpKontroler = odznaczeniaZospRpKontroler;
        idGlobalneWniosku = id;
        pobranieAktualnegoStatusu(idGlobalneWniosku);
    }

    private void odswiezTabeleWnioski() {
        odznaczeniaZospRpKontroler.wyswietlTabeleWnioski();
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        pobranieSlownikow();

        Image imageZatwierdz = new Image(getClass().getResourceAsStream(Stale.ikonaCheck_15px));
        przyciskZatwierdz.setGraphic(new ImageView(imageZatwierdz));
    }
}
