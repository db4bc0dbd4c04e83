/*
 * JavaFX controller for a form that either adds a new invoice file record or edits an existing one
 * in the SQLite table PLIKI_FAKTURY. On initialize it fills the category and seller combo boxes
 * with the distinct values already stored in that table. The caller must then call one of the
 * przekazObiekt overloads to set the mode to "dodawanie" or "edycja"; with any other mode
 * dodajFakture validates the form but saves nothing. In add mode the chosen file is read whole
 * into bytes and inserted together with the form fields. In edit mode only the text columns of the
 * row with the given PLIK_ID are updated, and after either save a fresh instance of the invoice
 * list view is loaded and its controller asked to display the table.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Skarbnika;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Inne_Funkcje.Utils.OknoDialogowe;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Skarbnik.FakturaFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class FakturaDodajEdytujKontroler implements Initializable {

    private static final Logger log = Logger.getLogger(FakturaDodajEdytujKontroler.class);
    /**
     * Holds the invoice being worked on: in edit mode it is replaced by the object passed to
     * przekazObiekt, in add mode it is filled from the form just before insertion and its path is
     * what dodajFaktureDoBazy reads the file from.
     */
    private FakturaFx fakturaFx = new FakturaFx();
    /**
     * Full path of the file picked in wybierzPlik; stays empty until a file is chosen and is not
     * reset by wyczyscPola.
     */
    private String sciezkaDoPliku = "";
    /**
     * File extension without the dot, as returned by FilenameUtils, for example "pdf" for a path
     * ending in "skan.pdf"; empty when the name has no extension.
     */
    private String formatPliku = "";
    /**
     * Mode set by przekazObiekt; stays empty until one of those overloads is called.
     */
    private String rodzajAkcji = "";
    /**
     * PLIK_ID of the row being edited, used as the WHERE key in edytujDaneFaktury.
     */
    private String idGlobalnyFaktury = "";

    @FXML
    private Button przyciskDodaj;

    @FXML
    private Button przyciskDodajIZamknij;

    @FXML
    private ComboBox<String> wyborSprzedajacy;

    @FXML
    private Button przyciskWybierzPlik;

    @FXML
    private Label labelNazwaPliku;

    @FXML
    private DatePicker dataOplacenia;

    @FXML
    private ComboBox<String> wyborKategoria;

    @FXML
    private TextField tekstNumerFaktury;

    @FXML
    private TextArea tekstSzczegoly;

    /**
     * Any control would do for finding the window; przyciskDodaj is used only to reach its Stage.
     */
    @FXML
    void zamknij(ActionEvent event) {
        Stage stage = (Stage) przyciskDodaj.getScene().getWindow();
        stage.close();
    }

    @FXML
    void wybierzPlik(ActionEvent event) {
        wybierzPlik();
    }

    @FXML
    void dodajFakture(ActionEvent event) {
        dodajFakture();
    }

    /**
     * Checks every required field and gathers all missing ones into one message, so the user sees
     * every problem in a single alert instead of one at a time.
     */
    private void dodajFakture() {
        //pobieranie danych z pól
        boolean zgodaNaDodanie = true;

        String wybranyPlik = labelNazwaPliku.getText();
        String numerFaktury = tekstNumerFaktury.getText();
        String sprzedajacy = wyborSprzedajacy.getValue();
        String kategoria = wyborKategoria.getValue();
        String szczegoly = tekstSzczegoly.getText();
        LocalDate dataOplaceniaFaktury = dataOplacenia.getValue();
        String dataOplaceniaFakturySpr = dataOplacenia.getEditor().getText();// get text from DatePicker to prevent null exception

        //generacja tresci bledu
        String trescBledu = "";
        // A file is required only when adding, because edit mode cannot change the stored file.
        if (!rodzajAkcji.equals("edycja")) {
            // The label is the indicator of a chosen file; after wyczyscPola empties it, a new
            // file must be picked even though sciezkaDoPliku still holds the old path.
            if ("".equals(wybranyPlik) || wybranyPlik == null) {
                zgodaNaDodanie = false;
                trescBledu = trescBledu + "- Wybierz plik" + System.lineSeparator();
            }
        }
        if ("".equals(numerFaktury) || numerFaktury == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ numer faktury" + System.lineSeparator();
        }
        // The combo's editor text is tested rather than getValue, so a category typed into the
        // editable box counts as filled. The seller has no check here and may be saved empty.
        if ("".equals(wyborKategoria.getEditor().getText()) || wyborKategoria.getEditor().getText() == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ kategorię faktury np. imprezy" + System.lineSeparator();
        }
        if ("".equals(szczegoly) || szczegoly == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ szczegóły faktury" + System.lineSeparator();
        }
        if ("".equals(dataOplaceniaFakturySpr) || dataOplaceniaFakturySpr == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ datę opłacenia faktury" + System.lineSeparator();
        }

        //dodajemy fakture jeśli wszystkie wymagane dane zostaly wypelnione
        if (zgodaNaDodanie) {
            // Edit mode reads the controls directly inside edytujDaneFaktury rather than
            // fakturaFx, and the form is left filled after saving.
            if (rodzajAkcji.equals("edycja")) {
                edytujDaneFaktury(idGlobalnyFaktury);
                odswiezTabeleFaktury();
            } else if (rodzajAkcji.equals("dodawanie")) {
                // Dates are stored as text in ISO form (four-digit year, two-digit month and day,
                // dash separated), the same form LocalDate.parse expects when przekazObiekt loads
                // a row for editing.
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                String dataOplaceniaFakturyS = dataOplaceniaFaktury.format(formatter);
                String dataDzisiejsza = LocalDate.now().format(formatter);

                this.fakturaFx.setDataDodania(dataDzisiejsza);
                this.fakturaFx.setDataOplacenia(dataOplaceniaFakturyS);
                this.fakturaFx.setFormat(formatPliku);
                this.fakturaFx.setKategoria(kategoria);
                this.fakturaFx.setNazwaFaktury(numerFaktury);
                this.fakturaFx.setSciezka(sciezkaDoPliku);
                this.fakturaFx.setSprzedajacy(sprzedajacy);
                this.fakturaFx.setSzczegoly(szczegoly);

                dodajFaktureDoBazy();
                odswiezTabeleFaktury();
                // Clearing after a successful insert lets the same window add another invoice
                // straight away.
                wyczyscPola();
            }
        } else {
            // Shown only when validation failed; the content lists each missing field on its own
            // line.
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);

            alert.setContentText(trescBledu);
            alert.showAndWait();
        }
    }

    /**
     * The chooser opens in the folder stored in the static Stale.sciezkaDoFolderu, and after a
     * pick that folder is updated, so the next chooser anywhere that uses it starts where the user
     * last was.
     */
    private void wybierzPlik() {
        Stage stage = (Stage) przyciskDodajIZamknij.getScene().getWindow();
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Wybierz wybrany Plik");
        File recordsDir = new File(Stale.sciezkaDoFolderu);
        fileChooser.setInitialDirectory(recordsDir);
        fileChooser.getExtensionFilters().addAll(//definiowanie filtrow
                new FileChooser.ExtensionFilter("Rozszerzenia", "*.png", "*.jpg", "*.gif", "*.png", "*.txt", "*.pdf", "*.docx", "*.doc")
        );
        File wybranyPlik = fileChooser.showOpenDialog(stage);
        // Cancelling the dialog returns null and leaves the previous selection untouched.
        if (wybranyPlik == null) {
            return;
        }
        sciezkaDoPliku = wybranyPlik.getPath();
        Stale.sciezkaDoFolderu = wybranyPlik.getAbsoluteFile().getParent();//przekazywanie last path to Stale
        labelNazwaPliku.setText(sciezkaDoPliku);
        formatPliku = FilenameUtils.getExtension(sciezkaDoPliku);//pobiera format pliku
    }

    /**
     * Replaces the seller list with the distinct SPRZEDAJACY values. Any failure is only logged,
     * leaving the list empty; the finally block closes everything a second time and silently
     * ignores errors from that, including nulls when the connection was never opened.
     */
    private void pobierzSlownikSprzedajacy() {
        List opcjeSprzedajacy = new ArrayList<String>();
        wyborSprzedajacy.getItems().clear();
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;

        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            String sqlSprzedajacy = "SELECT DISTINCT SPRZEDAJACY FROM PLIKI_FAKTURY";
            preparedStatementSQLite = connectionSQLite.prepareStatement(sqlSprzedajacy);
            resultSetSQLite = preparedStatementSQLite.executeQuery();
            while (resultSetSQLite.next()) {
                String kategoria = resultSetSQLite.getString("SPRZEDAJACY");
                opcjeSprzedajacy.add(kategoria);
            }
            wyborSprzedajacy.getItems().addAll(opcjeSprzedajacy);

            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Resets the entered values but keeps the combo box item lists; the date goes back to today
     * rather than to empty, so the date check still passes afterwards.
     */
    private void wyczyscPola() {
        labelNazwaPliku.setText("");
        tekstNumerFaktury.setText("");
        tekstSzczegoly.setText("");
        wyborSprzedajacy.getSelectionModel().clearSelection();
        wyborSprzedajacy.getEditor().setText("");
        wyborKategoria.getSelectionModel().clearSelection();
        wyborKategoria.getEditor().setText("");
        dataOplacenia.setValue(LocalDate.now());
    }

    /**
     * Replaces the category list with the distinct KATEGORIA values, and also empties the seller
     * list, which is why initialize must call pobierzSlownikSprzedajacy after this method and not
     * before.
     */
    private void pobierzSlownikKategorie() {
        List opcjeKategoria = new ArrayList<String>();
        wyborKategoria.getItems().clear();
        wyborSprzedajacy.getItems().clear();// AUTOMATYCZNE ODSWIEZENIE SPRZEDAJACY
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;

        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            String sqlKategoria = "SELECT DISTINCT KATEGORIA FROM PLIKI_FAKTURY";
            preparedStatementSQLite = connectionSQLite.prepareStatement(sqlKategoria);
            resultSetSQLite = preparedStatementSQLite.executeQuery();
            while (resultSetSQLite.next()) {
                String nazwa = resultSetSQLite.getString("KATEGORIA");
                opcjeKategoria.add(nazwa);
            }
            wyborKategoria.getItems().addAll(opcjeKategoria);

            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }

    }

    /**
     * Add-mode entry point; must be called after the FXML has been loaded so the date picker
     * exists, and it defaults the payment date to today.
     */
    public void przekazObiekt(String przekazanyTryb) {
        rodzajAkcji = przekazanyTryb;
        dataOplacenia.setValue(LocalDate.now());
    }

    /**
     * Edit-mode entry point: the file button is disabled and the form cleared before the stored
     * values are copied in. LocalDate.parse throws if the stored payment date is not in ISO form,
     * which stops the rest of the filling.
     */
    public void przekazObiekt(String przekazanyTryb, FakturaFx fakturaFx) {
        rodzajAkcji = przekazanyTryb;
        this.fakturaFx = fakturaFx;

        przyciskWybierzPlik.setDisable(true);
        wyczyscPola();
        labelNazwaPliku.setText("Nie mozna zmienić pliku w trybie edycji");

        tekstNumerFaktury.setText(fakturaFx.getNazwaFaktury());
        dataOplacenia.setValue(LocalDate.parse(fakturaFx.getDataOplacenia()));
        wyborKategoria.setValue(fakturaFx.getKategoria());
        wyborSprzedajacy.setValue(fakturaFx.getSprzedajacy());
        tekstSzczegoly.setText(fakturaFx.getSzczegoly());
        idGlobalnyFaktury = fakturaFx.getIdentyfikator();
    }

    /**
     * Inserts a new row from fakturaFx, leaving PLIK_ID to the database. On success it shows the
     * saved alert and refreshes the list; any exception, including a file read failure, ends in an
     * error dialog and no row is added.
     */
    private void dodajFaktureDoBazy() {
        byte[] plikDoDodania = null;
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;
        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            preparedStatementSQLite = connectionSQLite.prepareStatement("insert into PLIKI_FAKTURY(NUMER_FAKTURY,FORMAT,OPIS,PLIK,DATA_DODANIA,KATEGORIA,DATA_OPLACENIA, SPRZEDAJACY) values(?,?,?,?,?,?,?,?)");
            // The file is stored whole in the database as bytes. It is read in 1024-byte chunks,
            // so a 2500-byte file takes reads of 1024, 1024 and 452. If reading fails, the error
            // is logged and passed on, so no row is inserted.
            try {
                File zdjecie1 = new File(fakturaFx.getSciezka());
                log.debug("ścieżka dodawanego Pliku");
                // wczytanie zawartosci pliku do tablicy bajtow
                FileInputStream fis = new FileInputStream(zdjecie1);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                for (int readNum; (readNum = fis.read(buf)) != -1;) {
                    bos.write(buf, 0, readNum);
                }
                plikDoDodania = bos.toByteArray();
            } catch (Exception e) {
                log.error(e);
                throw e;
            }
            // Parameter positions follow the column list in the insert statement, so the two must
            // be changed together.
            preparedStatementSQLite.setString(1, fakturaFx.getNazwaFaktury());
            preparedStatementSQLite.setString(2, fakturaFx.getFormat());
            preparedStatementSQLite.setString(3, fakturaFx.getSzczegoly());
            preparedStatementSQLite.setBytes(4, plikDoDodania);
            preparedStatementSQLite.setString(5, fakturaFx.getDataDodania());
            preparedStatementSQLite.setString(6, fakturaFx.getKategoria());
            preparedStatementSQLite.setString(7, fakturaFx.getDataOplacenia());
            preparedStatementSQLite.setString(8, fakturaFx.getSprzedajacy());
            preparedStatementSQLite.execute();
            Metody.wyswietlAlertZapisanoDane();
            // dodajFakture also calls the refresh after this method returns, so a successful
            // insert refreshes twice.
            odswiezTabeleFaktury();
            //---------------------------------CLOSING CONNECTIONS
            if (resultSetSQLite != null) {
                resultSetSQLite.close();
            }
            preparedStatementSQLite.close();
            connectionSQLite.close();

        } catch (Exception e) {
            // Shows the exception's type together with its message so the user sees why the save
            // failed.
            OknoDialogowe.errorDialog("Błąd dodawania pliku: " + e.toString() + e.getMessage());
        } finally {
            try {
                connectionSQLite.close();
                if (resultSetSQLite != null) {
                    resultSetSQLite.close();
                }
                preparedStatementSQLite.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Updates number, description, category, payment date and seller of one row by PLIK_ID; the
     * stored file, its format and its adding date are not touched.
     */
    private void edytujDaneFaktury(String idFaktury) {
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;
        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            String sql = "UPDATE PLIKI_FAKTURY SET NUMER_FAKTURY = ?, OPIS = ?, KATEGORIA = ?, DATA_OPLACENIA = ?, SPRZEDAJACY = ? WHERE PLIK_ID = ?";
            preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            preparedStatementSQLite.setString(1, tekstNumerFaktury.getText());
            preparedStatementSQLite.setString(2, tekstSzczegoly.getText());
            preparedStatementSQLite.setString(3, wyborKategoria.getValue());
            // String.valueOf on a LocalDate gives the same ISO text that the insert path writes.
            preparedStatementSQLite.setString(4, String.valueOf(dataOplacenia.getValue()));
            preparedStatementSQLite.setString(5, wyborSprzedajacy.getValue());
            preparedStatementSQLite.setString(6, idFaktury);
            preparedStatementSQLite.execute();
            
            // execute does not report how many rows changed here, so this alert follows any
            // statement that runs without an exception.
            Metody.wyswietlAlertZapisanoDane();
            //---------------------------------CLOSING CONNECTIONS
            if (resultSetSQLite != null) {
                resultSetSQLite.close();
            }
            preparedStatementSQLite.close();
            connectionSQLite.close();

        } catch (Exception e) {
            OknoDialogowe.errorDialog("Błąd dodawania pliku: " + e.toString() + e.getMessage());
        } finally {
            try {
                if (resultSetSQLite != null) {
                    resultSetSQLite.close();
                }
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Loads a new copy of the invoice list FXML and asks that copy's controller to display the
     * table; the wrapping Scene is created but never shown.
     */
    private void odswiezTabeleFaktury() {
        FXMLLoader fxmlLoader = new FXMLLoader();
        fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Skarbnika/Skarbnik_Faktury.fxml"));
        try {
            new Scene((Parent) fxmlLoader.load());
        } catch (IOException ex) {
            // A failed load is only logged, after which the controller lookup below has nothing
            // loaded to return.
            log.error(ex);
        }
        ModulFakturKontroler kontroler = fxmlLoader.getController();
        kontroler.wyswietlTabeleFaktury();
    }
    
    /**
     * Adds the shared date-picker behaviour from Metody to the payment date field.
     */
    private void ustawStyle(){
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataOplacenia);
    }

    /**
     * Order matters: categories first, because that method empties the seller list, then sellers
     * to refill it.
     */
    @Override
    public void initialize(URL location, ResourceBundle resources) {
        pobierzSlownikKategorie();
        pobierzSlownikSprzedajacy();
        ustawStyle();
    }

}
