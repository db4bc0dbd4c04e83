/*
 * Loads the call-out form from FXML, gives its controller the stored identifier, then styles and
 * titles a new Stage and shows it without blocking. The controller exists only after load, so the
 * identifier is passed between loading and showing.
 */
package pl.zaldetec.Komponenty.OknaEdycji;

import java.io.IOException;
import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.Modul_PanelGlowny.PanelGlownyKontroler;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Akcje.AkcjaFormularzKontroler;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Opens the call-out edit form in its own window and hands the record identifier to the form's
 * controller.
 */
public class EdytujAkcje {

    private static final Logger log = Logger.getLogger(EdytujAkcje.class);
    /**
     * Fixed at construction and sent unchanged to the form on every otworz call.
     */
    private int identyfikator;

    private String tytulOkna = "Edytuj Akcję";

    private String fxml = "/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjaFormularz.fxml";

    public EdytujAkcje(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public void otworz() {

        try {

            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource(fxml));

            // load creates the controller and runs its initialize, so the identifier passed next
            // is not yet available inside initialize.
            Scene scene = new Scene((Parent) fxmlLoader.load());
            AkcjaFormularzKontroler controller = fxmlLoader.getController();
            controller.przekazIdentyfikator(identyfikator);

            Stage stage = new Stage();

            URL url = getClass().getResource(Stale.stylOkienEdycji); // styl okien edycji
            // A missing stylesheet stops the application with exit code -1 instead of opening an
            // unstyled window.
            if (url == null) { // test czy styl został wczytany
                log.error("Resource not found. Aborting. + " + fxml);// wyjątek i zakończenie działania programu
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css); // dodanie stylu do sceny

            stage.setTitle(tytulOkna);// tytuł okna

            stage.getIcons()
                    .add(new Image(PanelGlownyKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));

            stage.setScene(scene);
            // show returns at once and no owner or modality is set, so each call opens another
            // independent window.
            stage.show();

        } catch (IOException e) {
            log.error(e);
        }
    }

}
