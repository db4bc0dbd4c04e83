/*
 * Opens a resizable window previewing one event, chosen by an integer identifier. otworz loads the
 * view from an FXML resource, adds the shared preview stylesheet and the application icon, then
 * passes the identifier to the view's controller before showing the window. The identifier is read
 * only when otworz runs, so the setter affects later calls and not a window already open.
 */
package pl.zaldetec.Komponenty.OknaPodgladu;

import java.io.IOException;
import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Wydarzenia.WydarzeniaPodgladKontroler;

/**
 * Klasa otwierająca podgląd wydarzenia.
 */

public class PodgladWydarzenie {

    private static final Logger log = Logger.getLogger(PodgladWydarzenie.class);

    private int identyfikator;
    private String tytulOkna = "Podgląd wydarzenie";
    private boolean resizdable = true;

    public PodgladWydarzenie(int identyfikator) {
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
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Wydarzenia/" +
                    "WydarzeniaPodglad_Wyglad.fxml"));

            Scene scene = new Scene(fxmlLoader.load());
            Stage stage = new Stage();

            // If the stylesheet path from Stale does not resolve, the method logs and returns
            // here, so no window is shown.
            URL url = this.getClass().getResource(pl.zaldetec.Moduly.PanelLogowania.Stale.stylOkienPodgladu);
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

            // The loader creates the controller during load(), so this lookup only works after
            // that call.
            WydarzeniaPodgladKontroler controller = fxmlLoader.getController();
            controller.przekazanieParametrow(identyfikator);

            stage.show();
        } catch (IOException e) {
            // A failed FXML load is only logged; the caller gets no signal and no window opens.
            log.error(e);
        }
    }
}
