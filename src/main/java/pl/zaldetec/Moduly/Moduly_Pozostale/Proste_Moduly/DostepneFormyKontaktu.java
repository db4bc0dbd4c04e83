/*
 * JavaFX controller whose four button handlers each pass a fixed web address to one shared helper,
 * which opens it in the system's default browser. If opening fails for any reason, an error dialog
 * saying there is no internet connection is shown instead.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Proste_Moduly;

import java.awt.Desktop;
import java.net.URI;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.stage.StageStyle;

/**
 * Prosty moduł - okno z dostępnymi formami kontaktu z twórcą/firmą.
 */
public class DostepneFormyKontaktu implements Initializable
{
    @FXML
    void otworzGrupeNaFb(ActionEvent event)
    {
        otworzStrone("https://www.facebook.com/groups/100000000000000");
    }

    @FXML
    void otworzStroneFb(ActionEvent event)
    {
        otworzStrone("https://www.facebook.com/example-page/");
    }

    @FXML
    void otworzStroneWww(ActionEvent event)
    {
        otworzStrone("https://contact.example/");
    }

    @FXML
    void otworzStronePomyslySugestie(ActionEvent event)
    {
        otworzStrone("https://contact.example/pomysly-sugestie-problemy");
    }

    /**
     * Every exception ends up in the same message, including an unsupported desktop or a malformed
     * address rejected by URI.create.
     */
    private void otworzStrone(String adres)
    {
        try
        {
            Desktop.getDesktop().browse(URI.create(adres));
        } catch (Exception e)
        {
            wyswietlInformacjeBrakPoalczeniaZInternetem();
        }
    }

    private void wyswietlInformacjeBrakPoalczeniaZInternetem()
    {
        Alert alert = new Alert(Alert.AlertType.ERROR);
        alert.setTitle("Wiadomość");
        alert.setHeaderText("Błąd!");
        // The utility style gives the dialog a minimal window frame.
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText("Brak połączenia z internetem");
        // The handler stays blocked here until the user closes the dialog.
        alert.showAndWait();
    }

    /**
     * Left empty because the controller holds no state to prepare.
     */
    @Override
    public void initialize(URL location, ResourceBundle resources)
    {
    }
}
