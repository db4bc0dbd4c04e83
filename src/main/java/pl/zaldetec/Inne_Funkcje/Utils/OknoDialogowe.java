/*
 * Shows a blocking error alert for a message, logging the message first and applying the
 * editing-window stylesheet to the dialog.
 */
package pl.zaldetec.Inne_Funkcje.Utils;

import java.net.URL;

import javafx.scene.control.Alert;
import javafx.scene.control.DialogPane;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Okna dialogowe z komunikatem dla użytkownika.
 */
public class OknoDialogowe {

    private static final Logger log = Logger.getLogger(OknoDialogowe.class);

    /**
     * Wyświetla okno z informacją o błędzie, styl jak w alertach klasy Metody.
     */
    public static void errorDialog(String tresc) {
        // Logged before anything else, so the message is recorded even when the stylesheet lookup
        // below ends the program.
        log.error(tresc);
        Alert alert = new Alert(Alert.AlertType.ERROR);
        URL url = OknoDialogowe.class.getResource(Stale.stylOkienEdycji);
        // A missing stylesheet resource is logged and ends the whole program with status -1 before
        // any dialog appears.
        if (url == null) {
            log.error("Resource not found. Aborting. + ");
            System.exit(-1);
        }
        String css = url.toExternalForm();

        DialogPane dialogPane = alert.getDialogPane();
        dialogPane.getStylesheets().add(css);
        alert.setTitle("Wiadomość");
        alert.setHeaderText("Błąd");
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText(tresc);
        // showAndWait blocks until the user closes the alert and must be called on the JavaFX
        // application thread.
        alert.showAndWait();
    }
}
