/*
 * Opens a separate window for editing one meeting record, chosen by the stored identifier. otworz
 * loads the meeting form layout and hands the identifier to the form's controller. It then applies
 * the edit-window stylesheet and the application icon and shows the window without waiting for it
 * to close. The identifier can be changed with the setter before otworz is called, and each call
 * opens a new window.
 */
package pl.zaldetec.Komponenty.OknaEdycji;

import java.io.IOException;
import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Modality;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.Modul_PanelGlowny.PanelGlownyKontroler;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Zebrania.ZebranieFormularzKontroler;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class EdytujZebranie {

    private static final Logger log = Logger.getLogger(EdytujZebranie.class);
    /**
     * Passed to the form controller on every otworz call, so a setter change affects only windows
     * opened afterwards.
     */
    private int identyfikator;

    private String tytulOkna = "Edytuj Zebranie";

    private String fxml = "/Fxml/Moduly/Moduly_Ewidencji/Modul_Zebrania/ZebranieFormularz.fxml";

    private boolean resizdable = true;
    /**
     * With the default false the window is not modal, so the main window stays usable while
     * editing.
     */
    private boolean modalWindow = false;

    public EdytujZebranie(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public void otworz() {

        try {

            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource(fxml));

            Scene scene = new Scene((Parent) fxmlLoader.load());

            ZebranieFormularzKontroler controller = fxmlLoader.getController();
            // Must come after load(), because the controller object exists only once the layout
            // has been loaded.
            controller.przekazIdentyfikator(identyfikator);

            Stage stage = new Stage();

            URL url = getClass().getResource(Stale.stylOkienEdycji); // styl okien edycji
            // A missing stylesheet ends the whole process with status -1 instead of showing an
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

            if (modalWindow) {// jesli ma otworzyc okno modalne
                stage.initModality(Modality.APPLICATION_MODAL);// to zablokuj głowne okno
            }

            stage.setResizable(resizdable);

            stage.show();

        } catch (IOException e) {
            // Layout loading failures are only logged: no window appears and the caller is not
            // told.
            log.error(e);
        }
    }

}
