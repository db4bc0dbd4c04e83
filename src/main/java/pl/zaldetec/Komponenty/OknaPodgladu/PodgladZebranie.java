/*
 * Opens a preview window for a single meeting record identified by an integer. otworz builds the
 * scene from an FXML resource, attaches the shared preview stylesheet and the application icon,
 * and hands the identifier to the view's controller so it can fill in the record before the window
 * appears. The setter changes which record the next otworz call shows.
 */
package pl.zaldetec.Komponenty.OknaPodgladu;

import java.io.IOException;
import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Zebrania.ZebraniaPodgladKontroler;

/**
 * Klasa otwierająca podgląd zebrań.
 */

public class PodgladZebranie {

    private static final Logger log = Logger.getLogger(PodgladZebranie.class);

    /**
     * Read at each otworz call and passed to the controller; a change does not reach windows
     * already open.
     */
    private int identyfikator;
    private String tytulOkna = "Podgląd zebrania";
    private boolean resizdable = true;

    public PodgladZebranie(int identyfikator) {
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
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Zebrania/" +
                    "ZebraniePodglad_Wyglad.fxml"));

            Scene scene = new Scene(fxmlLoader.load());
            Stage stage = new Stage();

            URL url = this.getClass().getResource(pl.zaldetec.Moduly.PanelLogowania.Stale.stylOkienPodgladu);
            // Without the stylesheet the method logs and returns, so the window is never shown.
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

            // Valid only after load(), which is where the loader instantiates the controller.
            ZebraniaPodgladKontroler controller = fxmlLoader.getController();
            controller.przekazanieParametrow(identyfikator);

            stage.show();
        } catch (IOException e) {
            // Load failures are only logged; otworz returns normally and no window is opened.
            log.error(e);
        }
    }
}
