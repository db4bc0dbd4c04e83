package pl.zaldetec.Inne_Funkcje.Ustawienia;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.Optional;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.Cursor;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.PasswordField;
import javafx.scene.control.Spinner;
import javafx.scene.control.SpinnerValueFactory;
import javafx.scene.control.TextField;
import javafx.scene.control.TextFormatter;
import javafx.scene.control.TextInputDialog;
import javafx.scene.control.TitledPane;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.DirectoryChooser;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPConnectionClosedException;
import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Komponenty.OknaInne.OknoZInformacja;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Kontroler odpowiedzialny za zarządzanie ustawieniami programu.<br><br>
 * <i>Controller for the menu with the program settings.</i><br><br>
 */

public class UstawieniaProgramuKontroler {

    private static final Logger log = Logger.getLogger(UstawieniaProgramuKontroler.class);

    private UstawieniaProgramu ustawieniaProgramu;

    /**
     * Paths picked in the dialogs are held here until saving. They are filled from the stored
     * settings in wyswietlUstawienia and written back only by zapiszUstawienia.
     */
    private String sciezkaBazyDanychApacheDerby;
    private String sciezkaBazyDanychSQLite;

    @FXML
    private TitledPane panelUstawieniaBazDanych;

    /**
     * Przycisk do zapisywania ustawień.
     *
     */
    @FXML
    private Button przyciskZapiszUstawienia;

    /**
     * Przycisk, który otwiera okno pomocy dla pracy wielostanowiskowej.
     *
     */
    @FXML
    private Button przyciskPomocWersjaWielostanowiskowa;

    /**
     * Przycisk, który otwiera okno pomocy dla ustwienia nazwy użytkownika.
     *
     */
    @FXML
    private Button przyciskPomocWersjaWielostanowiskowaNazwaUzytkownika;

    /**
     * Przycisk do otwarcia lokalizacji bazy danych Apache Derby.
     *
     */
    @FXML
    private Button przyciskOtworzLokalizacjeBazyDerby;

    /**
     * Przycisk do otwarcia lokalizacji bazy danych SQLite
     *
     */
    @FXML
    private Button przyciskOtworzLokalizacjeBazySQLite;

    /**
     * Przycisk, który otwiera okno pomocy dla rezerwowych kopii bazy plików
     *
     */
    @FXML
    private Button przyciskPomocWysylajBazePlikow;

    /**
     * Spinner określający częstotliwość wykonywania kopii.
     *
     */
    @FXML
    private Spinner<Integer> spinCzestotliwoscKopii;

    /**
     * Pole przeznaczone na serwer FTP.
     *
     */
    @FXML
    private TextField tekstSerwerFtp;

    /**
     * Pole przeznaczone na użytkownika FTP.
     *
     */
    @FXML
    private TextField tekstUzytkownikFtp;

    /**
     * Pole przeznaczone na hasło FTP.
     *
     */
    @FXML
    private PasswordField tekstHasloFtp;

    /**
     * Checkbox, który ma określać czy program ma działać w wersji na więcej niż 1 stanowisko.
     *
     */
    @FXML
    private CheckBox checkPracaWielostanowiskowa;

    /**
     * Checkbox, pozwalający na ustalenie czy pliki maja byc wysyłane na konto FTP (wersja wielostanowiskowa).
     *
     */
    @FXML
    private CheckBox checkWysylajBazePlikow;

    /**
     * Pole przeznaczone na nazwę użytkownika korzystającego z aplikacji w wersji wielostanowiskowej.
     *
     */
    @FXML
    private TextField tekstNazwaUzytkownikaWersjiWielostanowiskowej;

    @FXML
    void wybierzLokalizacjeBazyDerby(ActionEvent event) {
        // A cancelled folder dialog returns the current Derby path, so cancelling leaves it
        // unchanged.
        sciezkaBazyDanychApacheDerby = pobierzSciezkeDoWskazanegoFolderu();
    }

    @FXML
    void wybierzLokalziacjeBazySQLite(ActionEvent event) {
        // A cancelled file dialog returns the current SQLite path, so cancelling leaves it
        // unchanged.
        sciezkaBazyDanychSQLite = pobierzSciezkeDoWskazanegoPliku();
    }

    @FXML
    void otworzLokalizacjeDerby(ActionEvent event) {
        // The path must not be null, because otworzWskazanaLokalizacje calls contains on it.
        otworzWskazanaLokalizacje(sciezkaBazyDanychApacheDerby);
    }

    @FXML
    void otworzLokalizacjeSQLite(ActionEvent event) {
        otworzWskazanaLokalizacje(sciezkaBazyDanychSQLite);
    }


    /**
     * Przycisk, który uruchamia proces zapisywania ustawień.
     *
     * @param event Zdarzenie przy którym przycisk będzie uruchamiany.
     */
    @FXML
    void zapiszUstawienia(ActionEvent event) {
        zapiszUstawienia();
    }

    /**
     * Przycisk, otwierający informację na temat pracy wielostanowiskowej.
     *
     * @param event Zdarzenie przy którym przycisk będzie uruchamiany.
     */
    @FXML
    void otworzPomocWersjaWielostanowiskowa(ActionEvent event) {
        OknoZInformacja oknoZInformacja = new OknoZInformacja();
        oknoZInformacja.otworzInfoPracaWielostanowiskowa();
    }

    /**
     * Przycisk, otwierający informację na temat nazwy użytkownika dla wersji wielostanowiskwoej.
     *
     * @param event Zdarzenie przy którym przycisk będzie uruchamiany.
     */
    @FXML
    void otworzPomocWersjaWielostanowiskowaNazwaUzytkownika(ActionEvent event) {
        OknoZInformacja oknoZInformacja = new OknoZInformacja();
        oknoZInformacja.otworzInfoNazwaUzytkownikaWersjaWielostanowiskowa();
    }

    /**
     * Przycisk, otwierający informację na temat opcji wysylania plików na serwer FTP.
     *
     * @param event Zdarzenie przy którym przycisk będzie uruchamiany.
     */
    @FXML
    void otworzPomocWysylajBazePlikow(ActionEvent event) {
        OknoZInformacja oknoZInformacja = new OknoZInformacja();
        oknoZInformacja.otworzInfoWysylajBazePlikowNaFTP();
    }

    @FXML
    void kliknietoCheckWysylajBazePlikow(ActionEvent event) {

    }


    /**
     * Zaznaczenie checbox-a 'Wersja wielostanowiskowa' uruchomi sprawdzanie czy połączenie z serwerem FTP jest
     * aktywne.
     *
     * @param event Zdarzenie po którym uruchomi się metoda.
     */
    @FXML
    void kliknietoCheckWersjaWielostanowiskowa(ActionEvent event) {
        // A missing or empty stored password opens a prompt first. If the prompt is confirmed, it
        // saves all fields before the check below runs.
        if (ustawieniaProgramu.getHasloFtp() == null || ustawieniaProgramu.getHasloFtp().equals("")) {
            wyswietlOknoDialogoweDoWpisaniaHasla();
        }
        // The check uses the values in ustawieniaProgramu, not the text fields. Edits that are not
        // yet saved are not tested. On failure the box is unchecked again.
        if(!sprawdzPolaczenieDoKontaFTP()) {
            checkPracaWielostanowiskowa.setSelected(false);
            Alert alert1 = new Alert(Alert.AlertType.ERROR);
            alert1.setTitle("Problem");
            alert1.setHeaderText("Brak uwierzytelnienia");
            alert1.initStyle(StageStyle.UTILITY);
            alert1.setContentText("Dane do konta FTP są błędne lub nie masz połączenia z internetem.");
            alert1.show();
        }

    }

    /**
     * Metoda przeznaczona dla zapisu ustawień programu.
     *
     */
    private void zapiszUstawienia() {
        // The frequency is stored as text. wyswietlUstawienia reads it back with Integer.parseInt,
        // so it must stay a plain integer.
        ustawieniaProgramu.ustawCzestotliwoscKopii(Integer.toString(spinCzestotliwoscKopii.getValue()));
        ustawieniaProgramu.ustawLokalizacjaBazyDanychDerby(sciezkaBazyDanychApacheDerby);
        ustawieniaProgramu.ustawLokalizacjaBazyDanychSQLite(sciezkaBazyDanychSQLite);
        ustawieniaProgramu.ustawSerwerFtp(tekstSerwerFtp.getText());
        ustawieniaProgramu.ustawUzytkownikFtp(tekstUzytkownikFtp.getText());
        ustawieniaProgramu.ustawHasloFtp(tekstHasloFtp.getText());

        // Flags are stored as "TAK" or "NIE". On reading, only "TAK" checks the box.
        String wersjaWielostanowiskowa = "";
        if (checkPracaWielostanowiskowa.isSelected()) {
            wersjaWielostanowiskowa = "TAK";
        } else {
            wersjaWielostanowiskowa = "NIE";
        }
        ustawieniaProgramu.ustawPracaWielostanowiskowa(wersjaWielostanowiskowa);
        ustawieniaProgramu.ustawNazwaUzytkownikaWersjiWielostanowiskowej(tekstNazwaUzytkownikaWersjiWielostanowiskowej.getText());
        String wysylajBazePlikow = "";
        if (checkWysylajBazePlikow.isSelected()) {
            wysylajBazePlikow = "TAK";
        } else {
            wysylajBazePlikow = "NIE";
        }
        ustawieniaProgramu.ustawWysylajBazePlikow(wysylajBazePlikow);

        Metody.wyswietlAlertZapisanoDane();

        // The settings are reloaded so the stored Derby and SQLite locations are copied into the
        // static fields of DbManager, which other code reads.
        ustawieniaProgramu.pobierzUstawienia();
        DbManager.DERBY_DATABASE_LOCALIZATION = ustawieniaProgramu.getLokalizacjaBazyDanychDerby();
        DbManager.SQLITE_DATABASE_LOCALIZATION = ustawieniaProgramu.getLokalizacjaBazyDanychSQLite();
        ustawieniaProgramu.pobierzUstawienia();
    }

    /**
     * Metoda przeznaczona dla wyświetlenia okna dialogowego do wpisania hasła z FTP.
     *
     */
    private void wyswietlOknoDialogoweDoWpisaniaHasla() {
        TextInputDialog dialog = new TextInputDialog("");
        dialog.setTitle("Hasło do konta FTP");
        dialog.setHeaderText("Hasło do konta FTP");
        dialog.setContentText("Proszę, wprowadź hasło do FTP:");
        Optional<String> result = dialog.showAndWait();
        // Cancelling leaves the password unchanged, so the following FTP check fails. Confirming
        // saves every field on the screen, not only the password.
        if (result.isPresent()){
            ustawieniaProgramu.ustawHasloFtp(result.get());
            tekstHasloFtp.setText(result.get());
            zapiszUstawienia();
        }
    }

    /**
     * Metoda przeznaczona dla sprawdzenia czy połączenie z serwerem FTP jest stabilne.
     *
     * @return Zwraca <i>false</i> w przypadku braku połączenia, <i>true</i> gdy polączeie ze serwerem FTP jest stabilne.
     *
     */
    private boolean sprawdzPolaczenieDoKontaFTP() {
        // Every failure returns false. This includes a NullPointerException during connect or
        // login. The port is always 21; the result needs the login and the reply to NOOP (servers
        // answer NOOP also before a login).
        try {
            FTPClient ftpClient = new FTPClient();
            ftpClient.connect(ustawieniaProgramu.getSerwerFtp(), 21);
            boolean zalogowano = ftpClient.login(ustawieniaProgramu.getUzytkownikFtp(), ustawieniaProgramu.getHasloFtp());
            ftpClient.enterLocalPassiveMode();
            boolean poprawnePolaczenie = zalogowano && ftpClient.sendNoOp();
            return poprawnePolaczenie;
        } catch (FTPConnectionClosedException e) {
            log.debug("Server connection is closed!");
        } catch (IOException e) {
            log.debug("Server connection failed!");
        } catch (NullPointerException e) {
            log.debug("Server connection is closed!");
        }
        return false;
    }

    /**
     * Metoda, która otwiera wskazaną lokalizację w systemie przez użytkownika.
     *
     * @param sciezka Lokalizacja, którą ma otworzyć system.
     */
    private void otworzWskazanaLokalizacje(String sciezka) {
        log.debug("Lokalizacjka:  " + sciezka);
        // For a database file, the file name is cut off so the containing folder opens. For
        // example, "bazy/dane.db" becomes "bazy". Both separator styles are checked. A path with
        // no separator is kept whole.
        if (sciezka.contains("sqlite") || sciezka.contains(".db")) {
            // ścieżka może zawierać separatory w obu postaciach
            int koniecFolderu = Math.max(sciezka.lastIndexOf("\\"), sciezka.lastIndexOf("/"));
            if (koniecFolderu >= 0) {
                sciezka = sciezka.substring(0, koniecFolderu);
            }
        }
        try {
            // An IOException from the desktop is only logged, and nothing is shown to the user.
            Desktop.getDesktop().browse(new File(sciezka).toURI());
        } catch (IOException ex) {
            log.error(ex);
        }
    }

    /**
     * Metoda przeznaczona dla pobrania ścieżki wskazanego pliku bazy danych, względnej wobec katalogu programu.
     *
     * @return Zwraca względną ścieżkę do wybranego pliku.
     */
    private String pobierzSciezkeDoWskazanegoPliku() {
        // The owner window comes from the scene of the FTP field, so this works only while the
        // screen is shown.
        Stage stage = (Stage) tekstSerwerFtp.getScene().getWindow();
        FileChooser fileChooser = new FileChooser();
        File recordsDir = new File(System.getProperty("user.dir"));
        fileChooser.setInitialDirectory(recordsDir);
        fileChooser.setTitle("Wybierz bazę");
        fileChooser.getExtensionFilters().addAll(
                new FileChooser.ExtensionFilter("Rozszerzenia", "*.sqlite", "*.db")
        );
        File wybranyPlik = fileChooser.showOpenDialog(stage);
        if (wybranyPlik == null) {
            return sciezkaBazyDanychSQLite;
        }
        wybranyPlik.getAbsoluteFile().getParent();
        String pelnaSciezkaDoPliku = wybranyPlik.getPath();
        // The path is made relative to the working directory. With a working directory of /app and
        // a chosen /app/bazy/x.db, the result is "bazy/x.db". A file outside the working directory
        // is not relativized, so its absolute path is returned.
        String sciezgaBezwzglednaDoPliku = new File(System.getProperty("user.dir")).toURI().relativize(
                new File(pelnaSciezkaDoPliku).toURI()).getPath();
        return sciezgaBezwzglednaDoPliku;
    }

    /**
     * Metoda przeznaczona dla pobrania ścieżki wskazanego folderu, względnej wobec katalogu programu.
     *
     * @return Zwraca względną ścieżkę do wybranego folderu lub dotychczasową ścieżkę, gdy nic nie wybrano.
     *
     */
    private String pobierzSciezkeDoWskazanegoFolderu() {
        Stage stage = (Stage) tekstSerwerFtp.getScene().getWindow();
        DirectoryChooser directoryChooser = new DirectoryChooser();
        // The dialog starts in the stored Derby location. If the dialog rejects it with
        // IllegalArgumentException (the folder does not exist), it starts in the working directory.
        File recordsDir = new File(ustawieniaProgramu.getLokalizacjaBazyDanychDerby());
        directoryChooser.setInitialDirectory(recordsDir);
        File selectedDirectory = null;
        try {
            selectedDirectory = directoryChooser.showDialog(stage);
        } catch (IllegalArgumentException e) {
            log.error(e);
            directoryChooser.setInitialDirectory(new File(System.getProperty("user.dir")));
            selectedDirectory = directoryChooser.showDialog(stage);
        }
        String relative = sciezkaBazyDanychApacheDerby;

        if (selectedDirectory != null) {
            log.debug(selectedDirectory.getAbsolutePath());
            log.debug("Path " + selectedDirectory.getPath());
            String path = selectedDirectory.getAbsolutePath();
            String base = System.getProperty("user.dir");
            // A directory URI ends with "/". So /app/bazy under a working directory of /app gives
            // "bazy/".
            relative = new File(base).toURI().relativize(new File(path).toURI()).getPath();
            log.debug("Relative path: " + relative);
        }
        return relative;
    }

    /**
     * Metoda, która przeznaczona jest dla obsługi Spinnera wraz z określonymi warotściami liczb.<br>
     * Czas jest obsługiwany w minutach.
     *
     */
    private void ustawieniaSpin() {
        // The range is 1 to 500 minutes, and the starting value is 10.
        SpinnerValueFactory<Integer> valueFactory = new SpinnerValueFactory.IntegerSpinnerValueFactory(1, 500, 10);
        spinCzestotliwoscKopii.setValueFactory(valueFactory);
        // The value of the editor formatter is bound both ways to the factory. Typed text then
        // reaches the spinner value, and arrow changes reach the text.
        TextFormatter formatter = new TextFormatter(valueFactory.getConverter(), valueFactory.getValue());
        spinCzestotliwoscKopii.getEditor().setTextFormatter(formatter);
        valueFactory.valueProperty().bindBidirectional(formatter.valueProperty());
    }

    /**
     * Wyświetla ustawienia ustawione przez użytkownika.
     *
     */
    private void wyswietlUstawienia() {
        // The stored frequency must parse as an integer, otherwise NumberFormatException is thrown
        // here.
        spinCzestotliwoscKopii.getValueFactory().setValue(Integer.parseInt(ustawieniaProgramu.getCzestotliwoscKopi()));
        tekstUzytkownikFtp.setText(ustawieniaProgramu.getUzytkownikFtp());
        tekstSerwerFtp.setText(ustawieniaProgramu.getSerwerFtp());
        tekstHasloFtp.setText(ustawieniaProgramu.getHasloFtp());
        sciezkaBazyDanychApacheDerby = ustawieniaProgramu.getLokalizacjaBazyDanychDerby();
        sciezkaBazyDanychSQLite = ustawieniaProgramu.getLokalizacjaBazyDanychSQLite();
        // The stored flags must not be null, since equals is called on them.
        if (ustawieniaProgramu.getPracaWielostanowiskowa().equals("TAK")) {
            checkPracaWielostanowiskowa.setSelected(true);
        } else {
            checkPracaWielostanowiskowa.setSelected(false);
        }
        if (ustawieniaProgramu.getWysylajBazePlikow().equals("TAK")) {
            checkWysylajBazePlikow.setSelected(true);
        } else {
            checkWysylajBazePlikow.setSelected(false);
        }
        tekstNazwaUzytkownikaWersjiWielostanowiskowej.setText(ustawieniaProgramu.getNazwaUzytkownikaWersjiWielostanowiskowej());
    }

    private void ustawIkonyPrzyciskow() {
        final Image imagePodglad = new Image(getClass().getResourceAsStream(Stale.ikonaPodglad_15px));
        final Image imageZapisz = new Image(getClass().getResourceAsStream(Stale.ikonaSave_15px));

        przyciskOtworzLokalizacjeBazyDerby.setGraphic(new ImageView(imagePodglad));
        przyciskOtworzLokalizacjeBazySQLite.setGraphic(new ImageView(imagePodglad));
        przyciskZapiszUstawienia.setGraphic(new ImageView(imageZapisz));
        przyciskOtworzLokalizacjeBazyDerby.setCursor(Cursor.HAND);
        przyciskOtworzLokalizacjeBazySQLite.setCursor(Cursor.HAND);

    }

    /**
     * Metoda, która inicjalizuje kontroler odpowiedzialny za ekran Ustawień programu.
     *
     */
    public void initialize() {
        // The spinner factory must exist before wyswietlUstawienia calls
        // getValueFactory().setValue. Otherwise that call meets a null factory.
        ustawIkonyPrzyciskow();
        ustawieniaSpin();
        // Each time the screen opens, a new settings object is created and loaded.
        ustawieniaProgramu = new UstawieniaProgramu();
        ustawieniaProgramu.pobierzUstawienia();
        wyswietlUstawienia();
    }

}
