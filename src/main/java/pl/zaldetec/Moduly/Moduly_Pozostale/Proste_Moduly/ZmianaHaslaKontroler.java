/*
 * Handles a password-change form. The two password fields are compared on each key press, and the
 * button is enabled only when they match and are not both empty. A confirmed change calls Apache
 * Derby's SYSCS_UTIL.SYSCS_MODIFY_PASSWORD procedure; zmienHaslo runs sprawdzenieZgodnosciHasel
 * again before it touches the database. After a successful call the shared DbManager.PASS is
 * updated, so later connections log in with the new password. The user is then told the password
 * cannot be recovered, and the form is cleared.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Proste_Moduly;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.image.Image;
import javafx.scene.input.KeyEvent;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class ZmianaHaslaKontroler implements Initializable {
    private static final Logger log = Logger.getLogger(ZmianaHaslaKontroler.class);

    @FXML
    private Button przyciskZmienHaslo;
    @FXML
    private PasswordField noweHaslo;
    @FXML
    private PasswordField powtorzHaslo;
    @FXML
    private Label etykietaStanZmiany;

    @FXML
    private void wykonajZmianeHasla(ActionEvent event) throws IOException {
        // Only the repeated field's text is passed on, which is enough because zmienHaslo checks
        // again that it equals the first field.
        zmienHaslo(powtorzHaslo.getText());
    }

    @FXML
    private void sprawdzZgodnoscHasel(KeyEvent event) throws IOException {
        sprawdzenieZgodnosciHasel();
    }

    /**
     * Updates the label colour and the button state on every key press. Returns true on a match
     * of non-empty fields.
     */
    public boolean sprawdzenieZgodnosciHasel() {
        // Both fields empty gets its own prompt; if only one field is empty, the equals test below
        // fails and the mismatch message is shown instead.
        if (noweHaslo.getText().isEmpty() && powtorzHaslo.getText().isEmpty()) {
            etykietaStanZmiany.setText("Wprowadź nowe hasło");
            etykietaStanZmiany.setTextFill(Color.web("#ff0000"));
            przyciskZmienHaslo.setDisable(true);
            return false;
        } else if (noweHaslo.getText().equals(powtorzHaslo.getText())) {
            etykietaStanZmiany.setText("Hasła zgodne");
            etykietaStanZmiany.setTextFill(Color.web("#008000"));
            przyciskZmienHaslo.setDisable(false);
            return true;
        } else {
            etykietaStanZmiany.setText("Wprowadziłeś różne hasła");
            etykietaStanZmiany.setTextFill(Color.web("#ff0000"));
            przyciskZmienHaslo.setDisable(true);
            return false;
        }
    }

    public void zmienHaslo(String haslo) {
        // Repeats the check so a direct call cannot skip it. On a mismatch or empty fields nothing
        // is sent and no dialog is shown.
        if (sprawdzenieZgodnosciHasel()) {
            try {
                // The procedure changes the password of the user this connection is logged in as,
                // so the connection is opened with the current USER and PASS.
                Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                PreparedStatement statement = connection.prepareStatement("CALL SYSCS_UTIL.SYSCS_MODIFY_PASSWORD(?)");
                statement.setString(1, haslo);
                statement.execute();
                // kolejne polaczenia programu loguja sie juz nowym haslem
                DbManager.PASS = haslo;
                //Informacja
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.initStyle(StageStyle.UTILITY);
                alert.setTitle("Informacja");
                alert.setHeaderText("Hasło zostało Zmienione");
                alert.setContentText("Hasło zostało zmienione. Nie istnieje możliwość odzyskania hasła w przypadku zapomnienia");
                Stage stage1 = (Stage) alert.getDialogPane().getScene().getWindow();
                // A path with no URL scheme is resolved as a classpath resource.
                stage1.getIcons().add(new Image("Wyglad/ikony/czarne/Fire_48px.png"));
                alert.showAndWait();
                // The fields are cleared only on success and only after the dialog closes; on
                // SQLException the typed values stay so the user can try again.
                wyczyscPola();
            } catch (SQLException ex) {
                log.error(ex);
                //Informacja
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.initStyle(StageStyle.UTILITY);
                alert.setTitle("Informacja");
                alert.setHeaderText("Bład zmiany hasła");
                alert.setContentText("Hasło niezostało zmienione. Spróbuj jeszcze raz");
                alert.showAndWait();

            }
        }

    }

    private void wyczyscPola() {
        noweHaslo.setText("");
        powtorzHaslo.setText("");
        etykietaStanZmiany.setText("");
    }

    private void ustawStyle() {
        przyciskZmienHaslo.setId("przycisk-1");
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // FXMLLoader calls this after the @FXML fields are injected, so przyciskZmienHaslo is
        // non-null here.
        ustawStyle();
    }
}
