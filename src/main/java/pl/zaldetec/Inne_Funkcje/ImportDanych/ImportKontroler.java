/*
 * Lets the user choose a file and then import it: wybierzPlik stores the chosen path in
 * sciezkaDoPliku, and importuj hands that path to a new Importer, which reads the records. The
 * field is the only state the two handlers share, so a file has to be chosen first, or the
 * Importer is given the empty path.
 */
package pl.zaldetec.Inne_Funkcje.ImportDanych;

import java.util.Objects;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.ToolBar;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;

public class ImportKontroler {
    private static final Logger log = Logger.getLogger(ImportKontroler.class);

    private String sciezkaDoPliku = "";
    @FXML
    private BorderPane borderPane;

    @FXML
    private ToolBar toolBarTop;

    @FXML
    private ToolBar toolBarBottom;

    @FXML
    private Button przyciskImportuj;

    @FXML
    private Button przyciskWybierzPlik;

    @FXML
    void importuj(ActionEvent event)
    {
        Importer importer
            = new Importer(sciezkaDoPliku);

        importer.PobierzDaneStrazakow();
    }

    @FXML
    void wybierzPlik(ActionEvent event)
    {
        // The dialog's owner is the window holding the import button, so the view must already be
        // shown in a Stage when this runs.
        Stage stage
            = (Stage) przyciskImportuj.getScene().getWindow();

        // a cancelled choice keeps the file chosen before
        sciezkaDoPliku = Objects.requireNonNullElse(Metody.pobierzPlik(stage), sciezkaDoPliku);

        log.debug(sciezkaDoPliku);

    }

}
