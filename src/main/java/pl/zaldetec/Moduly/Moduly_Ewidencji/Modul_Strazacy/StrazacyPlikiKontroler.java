/*
 * Collects one file attachment for the firefighter open in StrazacyFormularzKontroler and hands it
 * back to that parent form. initialize fills the name and category combo boxes with values already
 * stored in the SQLite table PLIKI_STRAZAKA. wybierzPlik records the chosen path and its
 * extension. dodajPlik validates the typed fields, fills the shared StrazakPlikFx and passes it to
 * the parent. przekazObiekt must supply the parent before any add, since dodajPlik reads the
 * firefighter identifier from it.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy;

import java.io.File;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;

import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Pliki.StrazakPlikFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class StrazacyPlikiKontroler implements Initializable
    {
    private static final Logger log = Logger.getLogger(StrazacyPlikiKontroler.class);

    /**
     * Parent form that receives each added file and supplies the firefighter's identifier; it
     * stays null until przekazObiekt is called.
     */
    private StrazacyFormularzKontroler strazacyFormularzKontroler;
    /**
     * Filled and passed on by each add; a new instance follows, so a passed file keeps its data.
     */
    private StrazakPlikFx strazakPlikFx = new StrazakPlikFx();
    /**
     * Full path of the last file the chooser returned; it is set only when the dialog returns a
     * file.
     */
    private String sciezkaDoPliku = "";
    /**
     * Extension without the dot, recomputed from sciezkaDoPliku after every chooser dialog, e.g.
     * "pdf" for a path ending in kurs.pdf.
     */
    private String formatPliku = "";

    @FXML
    private Button przyciskDodaj;

    @FXML
    private Button przyciskDodajIZamknij;

    @FXML
    private ComboBox<String> wyborWlasnaNazwaPliku;

    @FXML
    private ComboBox<String> wyborKategoria;

    @FXML
    private Button przyciskWybierzPlik;

    @FXML
    private Label labelNazwaPliku;

    @FXML
    private TextArea tekstSzczegoly;

    @FXML
    void dodajIZamknij(ActionEvent event)
        {
        // dodajPlik swaps strazakPlikFx for a new instance only after a successful add, so a
        // changed reference means success; on a validation failure the error alert has already
        // been shown and the window stays open.
        StrazakPlikFx dodawanyPlik = strazakPlikFx;
        dodajPlik(event);
        if (strazakPlikFx != dodawanyPlik)
            {
            Stage stage = (Stage) przyciskDodajIZamknij.getScene().getWindow();
            stage.close();
            }
        }

    @FXML
    void dodajPlik(ActionEvent event)
        {
        // Every check runs even after one fails, so the alert lists all missing fields at once,
        // one per line; e.g. no file and no category gives two lines.
        boolean zgodaNaDodanie = true;
        String wybranyPlik = labelNazwaPliku.getText();
        String nazwaWlasnaPliku = wyborWlasnaNazwaPliku.getEditor().getText();
        String kategoria = wyborKategoria.getEditor().getText();
        String opis = tekstSzczegoly.getText();

        String trescBledu = "";

        // The label holds the full chosen path, so an empty label means no file was picked or the
        // form was just cleared.
        if ("".equals(wybranyPlik) || wybranyPlik == null)
            {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Wybierz plik" + System.lineSeparator();
            }

        // Validation reads the typed editor text. The saved name comes from the same editor text above.
        if ("".equals(wyborWlasnaNazwaPliku.getEditor().getText()) || wyborWlasnaNazwaPliku.getEditor().getText() == null)
            {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ nazwę własną dla pliku" + System.lineSeparator();
            }

        if ("".equals(wyborKategoria.getEditor().getText()) || wyborKategoria.getEditor().getText() == null)
            {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ kategorię pliku np. zaświadczenie ukończenia kursu" + System.lineSeparator();
            }

        // The description is optional; an empty one is stored as a fixed placeholder rather than
        // blocking the add.
        if ("".equals(opis) || opis == null)
            {
            opis = "Brak szczegółów";
            }

        if (zgodaNaDodanie)
            {
            // New records carry identifier 0; the owning firefighter comes from the parent form's
            // current strazak.
            strazakPlikFx.setIdentyfikator(0);
            strazakPlikFx.setIdentyfikatorStrazaka(strazacyFormularzKontroler.getStrazak().getIdentyfikator());
            strazakPlikFx.setNazwa(nazwaWlasnaPliku);
            strazakPlikFx.setFormat(formatPliku);
            strazakPlikFx.setDataDodania(LocalDate.now());
            strazakPlikFx.setInformacje(opis);
            strazakPlikFx.setKategoria(kategoria);
            strazakPlikFx.setSciezka(sciezkaDoPliku);

            // The reference swap right after this call is the success signal that dodajIZamknij
            // checks.
            strazacyFormularzKontroler.dodajPlik(strazakPlikFx);
            strazakPlikFx = new StrazakPlikFx();

            // Clearing lets the window stay open for the next file when plain add was used.
            wyczyscFormularz();
            }
           else
            {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            alert.showAndWait();
            }
        }

    @FXML
    void wybierzPlik(ActionEvent event)
        {
        wybierzPlik();
        }

    private void wybierzPlik()
        {
        // The chooser is shown over this window, which is reached through the add-and-close
        // button's scene.
        Stage stage = (Stage) przyciskDodajIZamknij.getScene().getWindow();

        FileChooser fileChooser = new FileChooser();

        File recordsDir = new File(Stale.sciezkaDoFolderu);
        fileChooser.setInitialDirectory(recordsDir);
        fileChooser.setTitle("Wybierz wybrany Plik");
        fileChooser.getExtensionFilters().addAll(new FileChooser.ExtensionFilter("Rozszerzenia", "*.png", "*.jpg", "*.gif", "*.png",
                "*.txt", "*.pdf", "*.docx", "*.doc"));

        File wybranyPlik = fileChooser.showOpenDialog(stage);

        // Dialog cancelled: keep the previously chosen file
        if (wybranyPlik != null)
            {
            sciezkaDoPliku = wybranyPlik.getPath();
            // Stores the folder in the shared Stale field, so the next chooser opens in the folder
            // of the last picked file.
            Stale.sciezkaDoFolderu = wybranyPlik.getAbsoluteFile().getParent();
            }
        // This also runs on cancel, showing the kept path again, and the extension is recomputed
        // from that path.
        labelNazwaPliku.setText(sciezkaDoPliku);

        formatPliku = FilenameUtils.getExtension(sciezkaDoPliku);
        }

    private void pobierzSlownikKategoria()
        {
        List<String> opcjeKategoria = new ArrayList<String>();

        // Items are cleared first so that loading again cannot duplicate entries.
        wyborKategoria.getItems().clear();

        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;

        try
            {
            connectionSQLite = DbManager.getConnectionToSQLite();

            // DISTINCT turns earlier entries into suggestions; the combo box still takes free
            // text, which dodajPlik reads from its editor.
            String sqlKategoria = "SELECT DISTINCT KATEGORIA FROM PLIKI_STRAZAKA";
            preparedStatementSQLite = connectionSQLite.prepareStatement(sqlKategoria);
            resultSetSQLite = preparedStatementSQLite.executeQuery();

            while (resultSetSQLite.next())
                {
                String kategoria = resultSetSQLite.getString("KATEGORIA");

                opcjeKategoria.add(kategoria);
                }

            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();

            // Items are added only after the whole query succeeds, so on any error the list stays
            // empty and the error is only logged.
            wyborKategoria.getItems().addAll(opcjeKategoria);
            }
        catch (Exception e)
            {
            log.error(e);
            }
        finally
            {
            try
                {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
                }
            catch (Exception e)
                {
                log.error(e);
                }
            }
        }

    private void pobierzSlownikNazwa()
        {
        List<String> opcjeNazwa = new ArrayList<String>();

        wyborWlasnaNazwaPliku.getItems().clear();

        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;

        try
            {
            connectionSQLite = DbManager.getConnectionToSQLite();

            String sqlKategoria = "SELECT DISTINCT NAZWA FROM PLIKI_STRAZAKA";
            preparedStatementSQLite = connectionSQLite.prepareStatement(sqlKategoria);
            resultSetSQLite = preparedStatementSQLite.executeQuery();

            while (resultSetSQLite.next())
                {
                String nazwa = resultSetSQLite.getString("NAZWA");

                opcjeNazwa.add(nazwa);
                }

            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();

            // As with categories, a failed query leaves the name suggestions empty.
            wyborWlasnaNazwaPliku.getItems().addAll(opcjeNazwa);
            }
        catch (Exception e)
            {
            log.error(e);
            }
        finally
            {
            try
                {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
                }
            catch (Exception e)
                {
                }
            }
        }

    /**
     * Must be called after the FXML is loaded and before the user adds a file.
     */
    public void przekazObiekt(StrazacyFormularzKontroler strazacyFormularzKontroler)
        {
        this.strazacyFormularzKontroler = strazacyFormularzKontroler;
        }

    /**
     * Resets the label, the description and both combo boxes, including their editor text, which
     * is what validation reads.
     */
    private void wyczyscFormularz()
        {
        labelNazwaPliku.setText("");
        tekstSzczegoly.setText("");

        wyborWlasnaNazwaPliku.getSelectionModel().clearSelection();
        wyborWlasnaNazwaPliku.getEditor().setText("");

        wyborKategoria.getSelectionModel().clearSelection();
        wyborKategoria.getEditor().setText("");
        }

    @Override
    public void initialize(URL location, ResourceBundle resources)
        {
        // Both suggestion lists are loaded once, when FXML injection finishes; they are not
        // reloaded after adds.
        pobierzSlownikNazwa();
        pobierzSlownikKategoria();
        }
    }
