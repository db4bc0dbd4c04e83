/*
 * Shows a competition record in its own resizable preview window, picked by an integer identifier.
 * Calling otworz loads the FXML view, applies the common preview stylesheet and window icon, and
 * passes the identifier to the view's controller before the stage is shown. Each call builds a new
 * stage, so repeated calls open separate windows.
 */
package pl.zaldetec.Komponenty.OknaPodgladu;

import java.io.IOException;
import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Zawody.ZawodyPodgladKontroler;

/**
 * Klasa otwierająca podgląd zawodów.
 */

public class PodgladZawody {

    private static final Logger log = Logger.getLogger(PodgladZawody.class);

    /**
     * Only the value held when otworz runs is passed to the controller.
     */
    private int identyfikator;
    private String tytulOkna = "Podgląd zawody";
    private boolean resizdable = true;

    public PodgladZawody(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    /**
     * Metoda otwierająca okno.
     */

    public void otworz() {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Zawody/" +
                    "ZawodyPodglad_Wyglad.fxml"));

            Scene scene = new Scene(fxmlLoader.load());
            Stage stage = new Stage();

            URL url = this.getClass().getResource(pl.zaldetec.Moduly.PanelLogowania.Stale.stylOkienPodgladu);
            // A missing stylesheet ends the method here without showing the stage, after the view
            // has already been loaded.
            if (url == null) {
                log.error("Resource not found. Aborting.");
                return;
            }

            String css = url.toExternalForm();

            scene.getStylesheets().add(css);

            stage.setTitle(tytulOkna);
            stage.setResizable(resizdable);
            stage.getIcons().add(new Image(pl.zaldetec.Moduly.PanelLogowania.Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));

            stage.setScene(scene);

            // The controller exists only once fxmlLoader.load() has run, so this must follow it.
            ZawodyPodgladKontroler controller = fxmlLoader.getController();
            controller.przekazanieParametrow(identyfikator);

            stage.show();
        } catch (IOException e) {
            // An IOException from loading the FXML is logged and swallowed, leaving no window.
            log.error(e);
        }
    }
}
