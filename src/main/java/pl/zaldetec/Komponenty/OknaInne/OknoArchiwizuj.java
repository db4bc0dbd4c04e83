/*
 * Opens a window for archiving one item of a given module. The constructor stores the item
 * identifier, the item name and the module name. otworz loads the archive layout, styles it with
 * the module stylesheet and sets the icon and title. It then passes all three values to the
 * layout's controller before showing the window. The window is not modal and the call returns at
 * once, and changes made through the setters take effect on the next otworz call.
 */
package pl.zaldetec.Komponenty.OknaInne;

import java.io.IOException;
import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.Modul_PanelGlowny.PanelGlownyKontroler;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Archiwum.ArchiwizujKontroler;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class OknoArchiwizuj {
    private static final Logger log = Logger.getLogger(OknoArchiwizuj.class);
    private int identyfikatorArchiwizowanejPozycji;
    private String nazwaPozycji;
    /**
     * Has no setter, so it keeps the value given to the constructor and is always passed first to
     * the controller.
     */
    private String nazwaModulu;

    private String tytulOkna = "Archiwizuj";

    private boolean resizdable = true;

    public OknoArchiwizuj(int identyfikatorArchiwizowanejPozycji, String nazwaPozycji, String nazwaModulu) {
        this.identyfikatorArchiwizowanejPozycji = identyfikatorArchiwizowanejPozycji;
        this.nazwaPozycji = nazwaPozycji;
        this.nazwaModulu = nazwaModulu;
    }

    public int getIdentyfikatorArchiwizowanejPozycji() {
        return identyfikatorArchiwizowanejPozycji;
    }

    public void setIdentyfikatorArchiwizowanejPozycji(int identyfikatorArchiwizowanejPozycji) {
        this.identyfikatorArchiwizowanejPozycji = identyfikatorArchiwizowanejPozycji;
    }

    public String getNazwaPozycji() {
        return nazwaPozycji;
    }

    public void setNazwaPozycji(String nazwaPozycji) {
        this.nazwaPozycji = nazwaPozycji;
    }

    public void otworz() {

        Stage stage;
        try {

            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(
                    getClass().getResource(
                            "/Fxml/Moduly/Moduly_Pozostale/Modul_Archiwum/Archiwizuj_Wyglad" +
                                    ".fxml"));

            Scene scene = new Scene((Parent) fxmlLoader.load());

            stage = new Stage();

            URL url = getClass().getResource(Stale.stylModulow); // styl modułów
            // If the module stylesheet is not found, the error is logged and the process exits
            // with status -1.
            if (url == null) { // test czy styl został wczytany
                log.error("Resource not found. Aborting. + " + "/Fxml/Moduly/Moduly_Pozostale/Modul_Archiwum/Archiwizuj_Wyglad.fxml");// wyjątek
                                                                                                            // i
                                                                                                            // zakończenie
                                                                                                            // działania
                                                                                                            // programu
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css); // dodanie stylu do sceny

            stage.getIcons()
                    .add(new Image(PanelGlownyKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setTitle("Archiwuzuj");
            stage.setScene(scene);// ustaw scene dla okna

            // The controller is available only after load() above; the parameters are handed over
            // before show(), so the controller already holds them when the window is displayed.
            ArchiwizujKontroler controller = fxmlLoader.getController();
            controller.przekazanieParametrow(nazwaModulu, identyfikatorArchiwizowanejPozycji, nazwaPozycji);

            stage.show();// wyświetl okno
        } catch (IOException e1) {// wyjątek wejścia-wyjściowego
            // An I/O error while loading the layout is logged and no window is shown.
            log.error(e1);// zapisz błąd w logu
        }
    }

}
