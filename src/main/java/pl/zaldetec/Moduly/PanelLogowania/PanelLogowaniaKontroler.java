/*
 * Drives the JavaFX login window: initialize loads the program settings, copies the database
 * locations into the static DbManager fields, styles the controls and clears the temporary folder.
 * A login is started by the button or by Enter and runs through logowanieDoProgramu. When
 * multi-station work is "TAK", login first downloads a shared settings XML over FTP, then either
 * claims the busy flag held in it or lets the user accept a conflict, and fetches a newer database
 * when the upload dates differ. After that, either a structure diagnosis runs, or a backup check
 * and a Derby connection with the typed credentials decide between opening the main panel in the
 * same stage and releasing the claimed flag. The static blokadaPrzejetaPrzezTenProgram links
 * claiming and releasing, and the main window's close handler releases the flag before the JVM
 * exits. Two side panels are toggled into panelBocznyLogowania by their buttons, by their own
 * close buttons or by a click low in the window.
 */
package pl.zaldetec.Moduly.PanelLogowania;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXPasswordField;
import com.jfoenix.controls.JFXTextField;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Cursor;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.stage.WindowEvent;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Aktualizacja.StrukturaZaldeTec;
import pl.zaldetec.Inne_Funkcje.FTP.FTPKlient;
import pl.zaldetec.Inne_Funkcje.Ustawienia.UstawieniaProgramu;
import pl.zaldetec.Inne_Funkcje.Ustawienia.UstawieniaWersjaWielostanowiskowa;
import pl.zaldetec.Inne_Funkcje.Utils.Aktywnosc;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Komponenty.PanelLogowania.PanelWPaneluLogowaniaImportEksport;
import pl.zaldetec.Komponenty.PanelLogowania.PanelWPaneluLogowaniaUstawienia;
import pl.zaldetec.Komponenty.Tabele.TabelaDostepneBazyDanychNaKoncieFTP;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.PreferencjeFx;
import pl.zaldetec.Moduly.Modul_PanelGlowny.PanelGlownyKontroler;

/**
 * One instance serves one login window; all its state is per window except the static lock flag.
 */
public class PanelLogowaniaKontroler implements Initializable {
    private static final Logger log = Logger.getLogger(PanelLogowaniaKontroler.class);
    /**
     * Read in uruchomPanelGlowny after a successful login to choose the theme of the main panel.
     */
    private PreferencjeFx preferencjeFx = new PreferencjeFx();

    /**
     * Replaced by a fresh object each time pobierzUstawieniaProgramu runs (in initialize and at
     * each login), so later reads see the settings as loaded at that moment.
     */
    private UstawieniaProgramu ustawieniaProgramu;
    /**
     * Set only on the multi-station path of a login; it holds the server's settings file as
     * downloaded into Tymczasowe.
     */
    private UstawieniaWersjaWielostanowiskowa ustawieniaNaFTP;

    /**
     * Built lazily by the pokaz methods and null until a panel is first opened.
     */
    private Pane panelUstawien = null;
    private Pane panelExportImport = null;

    private Button przyciskZamknijPanelUstawien;
    private Button przyciskZamknijPanelEksportImport;

    /**
     * The visibility flags say whether the matching panel is currently a child of
     * panelBocznyLogowania; the two flags below say whether the next opening must build that panel
     * anew.
     */
    private boolean flagaWidocznoscPanelUstawien = false;
    private boolean flagaWidocznoscPanelEksportImport = false;
    private boolean flagaPanelUstawien = true;
    private boolean flagaPanelEksportImport = true;
    /**
     * Counts failed logins for this window and is never reset, so every failure from the second
     * one on brings up the database location dialog.
     */
    private int licznikPodaniaBlednegoHasla = 0;
    // Shared by every login screen of the program: the close handler set at an earlier login stays on the stage after logout.
    private static boolean blokadaPrzejetaPrzezTenProgram = false;


    @FXML
    private Label bladLabel;
    @FXML
    private Label labelWitajWProgramie;
    @FXML
    private JFXButton przyciskZalogujSie;
    @FXML
    private JFXButton przyciskImportExport;
    @FXML
    private JFXTextField tekstLogin;
    @FXML
    private JFXPasswordField tekstHaslo;
    @FXML
    private JFXButton przyciskUstawienia;
    @FXML
    private JFXButton przyciskWiecejInformacji;
    @FXML
    private JFXButton przyciskZamow;
    @FXML
    private BorderPane panelGLowny;
    @FXML
    private Pane panelBocznyLogowania;

    @FXML
    void otworzWiecejInformacji(ActionEvent event) {
        // A failure to open the browser is only logged, and the login window stays as it is.
        String url = "https://producent.example";
        try {
            Desktop.getDesktop().browse(URI.create(url));
        } catch (IOException e) {
            log.error(e);
        }
    }

    @FXML
    void otworzPanelUstawien() {
        pokazPanelUstawienia();
    }

    @FXML
    void otworzPanelImportEksport() {
        pokazPanelImportEksport();
    }

    @FXML
    void kliknietoKlawisz(KeyEvent event) {
    }

    @FXML
    void kliniecieZalogujSie() {
        logowanieDoProgramu();
    }

    @FXML
    void kliknietoNaPanelGlowny(MouseEvent event) {
        // Each pokaz method toggles, so calling it while the panel's visibility flag is set
        // removes that panel. With the settings panel open, a click at scene y 200 closes it,
        // while a click at y 120 leaves it open.
        log.info("click: " + event.getSceneY());
        // klikniecie ponizej gornej czesci okna chowa otwarte panele boczne
        if (event.getSceneY() > 160 && flagaWidocznoscPanelUstawien) {
            pokazPanelUstawienia();
        }
        if (event.getSceneY() > 160 && flagaWidocznoscPanelEksportImport) {
            pokazPanelImportEksport();
        }
    }

    public void skortyKlawiaturowe(Scene scene) {
        // A filter on the whole scene sees Enter before any control handles it, so Enter pressed
        // in any field, side panels included, starts a login. The caller must pass the scene once
        // it is built, because nothing in this class installs the filter.
        scene.addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent ke) {
                if (ke.getCode().equals(KeyCode.ENTER)) {
                    logowanieDoProgramu();
                }
            }
        });
    }

    private void logowanieDoProgramu() {
        // Settings are reloaded first. The multi-station step runs before the credentials are
        // checked, so even a wrong password can claim a free lock and download a database.
        pobierzUstawieniaProgramu();
        if (ustawieniaProgramu.getPracaWielostanowiskowa().equals("TAK")) {
            pobierzAutomatycznieNowaBazeDanychPracaWielostanowiskowa();
        }

        zalogujSieDoProgramuWersjaJednostanowiskowaPrzenosna();
    }

    private void pobierzAutomatycznieNowaBazeDanychPracaWielostanowiskowa() {
        FTPKlient ftpKlient = new FTPKlient();
        // The copy in the working folder is deleted before the download, and the fresh copy is
        // then read from Tymczasowe rather than from that path.
        File plikDoUsuniecia = new File("ustawieniaFTP.xml");

        plikDoUsuniecia.delete();
        ftpKlient.pobierzPlikZFTPZlozone("ustawieniaFTP.xml", "Tymczasowe", 1L);

        ustawieniaNaFTP = new UstawieniaWersjaWielostanowiskowa("Tymczasowe" + File.separator + "ustawieniaFTP.xml");
        ustawieniaNaFTP.wczytajparametryZXML();

        // The local file records the upload date of the database this station is using, and that
        // date is compared below with the server's.
        UstawieniaWersjaWielostanowiskowa ustawieniaFTPLokalnie = new UstawieniaWersjaWielostanowiskowa("ustawieniaFTPLokalne.xml");
        ustawieniaFTPLokalnie.wczytajparametryZXML();

        log.info("Czy program jest zajęty: " + ustawieniaNaFTP.getZajetoscProgramu());
        log.info("Użytkownik FTP: " + ustawieniaNaFTP.getUzytkownikKorzystajacyObecnieZProgramu());
        log.info("Użytkownik lokalny: " + ustawieniaProgramu.getNazwaUzytkownikaWersjiWielostanowiskowej());

        // When the flag is "TAK" under another user name, the user chooses: OK goes on without
        // claiming, so the exit code will not clear that user's flag, and any other answer ends
        // the JVM. A busy flag under this same user name, or any value other than "TAK", falls
        // through to the claiming branch.
        if (ustawieniaNaFTP.getZajetoscProgramu().equals("TAK") &&
                !ustawieniaNaFTP.getUzytkownikKorzystajacyObecnieZProgramu().equals(ustawieniaProgramu.getNazwaUzytkownikaWersjiWielostanowiskowej())) {
            blokadaPrzejetaPrzezTenProgram = false;

            Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
            alert.setTitle("Wiadomość");
            alert.initStyle(StageStyle.UTILITY);
            alert.setHeaderText(ustawieniaNaFTP.getUzytkownikKorzystajacyObecnieZProgramu() + " korzysta obecnie z programu.");
            alert.setContentText("Możesz zalogować się do bazy danych ale musisz mieć na uwadze, że jeżeli wprowadzisz zmiany w danych i uzytkownik który teraz korzysta z bazy, również wprowadzi swoje zmiany możewystąpić konfikt. Użytkownik jest zalogowany od: " +
                    ustawieniaNaFTP.getDataZalogowaniaDoWyswietlenia());

            Optional<ButtonType> result = alert.showAndWait();
            if (result.get() == ButtonType.OK) {
                //nic nie wykonuj - kontynuuj zalogowanie do bazy
            } else {
                //zamknij program
                System.exit(0);
            }
        } else {
            // The login time is stored in the server file as day.month.year_hour:minute:second,
            // the form used for the date shown to other users.
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy_HH:mm:ss");
            Timestamp timestamp = new Timestamp(System.currentTimeMillis());
            String aktualnyCzas = sdf.format(timestamp);

            // The claim goes into the copy downloaded from the server, so the upload fields of the
            // last database sent stay as they are on the server.
            ustawieniaNaFTP.setZajetoscProgramu("TAK");
            ustawieniaNaFTP.setDataZalogowania(aktualnyCzas);
            ustawieniaNaFTP.setUzytkownikKorzystajacyObecnieZProgramu(ustawieniaProgramu.getNazwaUzytkownikaWersjiWielostanowiskowej());

            ustawieniaNaFTP.zapiszParametryJakoXML();

            ftpKlient.nadpiszPlikNaFTP(ustawieniaNaFTP.getNazwaPlikuXML(), "ustawieniaFTPLokalne.xml", "ustawieniaFTP.xml");
            // From here on this program owns the busy flag and must clear it on exit or on a
            // failed login.
            blokadaPrzejetaPrzezTenProgram = true;
        }

        // This check runs whether the lock was claimed or the conflict accepted. Equal date
        // strings mean the local database is the last one uploaded, and any difference, in either
        // direction, triggers a download.
        if (ustawieniaNaFTP.getDataWyslaniaBazyApache().equals(ustawieniaFTPLokalnie.getDataWyslaniaBazyApache())) {
            log.info("Baza nie wymaga pobierania");
        } else {
            log.info("pobierz najnowszą bazę danych baze danych");
            TabelaDostepneBazyDanychNaKoncieFTP tabelaDostepneBazyDanychNaKoncieFTP = new TabelaDostepneBazyDanychNaKoncieFTP();
            tabelaDostepneBazyDanychNaKoncieFTP.pobierzNajnowszaBazeDanych();
            // the local date of the database in use follows the downloaded one
            ustawieniaFTPLokalnie.setDataWyslaniaBazyApache(ustawieniaNaFTP.getDataWyslaniaBazyApache());
            ustawieniaFTPLokalnie.zapiszParametryJakoXML();
        }
    }

    /**
     * Runs for every login. When the settings ask for a structure check, only the diagnosis runs,
     * and this call does not open the main panel.
     */
    private void zalogujSieDoProgramuWersjaJednostanowiskowaPrzenosna() {
        ustawieniaProgramu.pobierzUstawienia();
        if (ustawieniaProgramu.getSprawdzStruktureBazyDanych().equals("TAK")) {
            wykonajDiagnozeStrukturyProgramu();
        } else {
            // A new settings object is read here, so the backup check sees current values,
            // including a backup date or frequency written by earlier calls.
            pobierzUstawieniaProgramu();
            sprawdzPotrzebeWykonaniaKopiBazyDanych();
            boolean uzytkownikUwierzytelniony = uwierzytelnienie();
            if (uzytkownikUwierzytelniony) {
                uruchomPanelGlowny();
            } else {
                // A failed login gives back a busy flag claimed moments earlier, so the next
                // attempt claims it again from the start.
                wykonajOperacjeZwiazaneZWyjsciemZWersjiWielostanowiskowej();
            }
        }
    }

    private boolean uwierzytelnienie() {
        // Success depends only on whether DbManager returns a connection for the typed login and
        // password, and the values stay in the static DbManager fields whatever the result. The
        // first failure only sets the message and the counter to 1; the second makes it 2 and
        // opens the location dialog.
        DbManager.USER = tekstLogin.getText();
        DbManager.PASS = tekstHaslo.getText();
        Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
        if (connection != null) {
            return true;
        } else {
            bladLabel.setText("Błędny login lub hasło");
            licznikPodaniaBlednegoHasla++;
            if (licznikPodaniaBlednegoHasla > 1) {
                pokazOknoZLokalizacjaBazyDanychDoWeryfikacji();
            }
            return false;

        }
    }

    private void pokazOknoZLokalizacjaBazyDanychDoWeryfikacji() {
        ustawieniaProgramu.getLokalizacjaBazyDanychDerby();

        // The "Zmień lokalizacje" button opens the settings window, while Anuluj or closing the
        // dialog does nothing more.
        Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
        alert.setTitle("Błąd w logowaniu");
        alert.setHeaderText("Upewnij się, że lokalizacja bazy danych jest poprawna");
        alert.setContentText("Dane gormadzone są w bazie danych." + System.lineSeparator() +
                "Domyślna lokalizacja to podfolder BazaDanych w folderze programu." + System.lineSeparator() +
                "Upewnij się, że lokalizacja:" + System.lineSeparator() +
                ustawieniaProgramu.getLokalizacjaBazyDanychDerby() + "" + System.lineSeparator() + "jest poprawna.");
        alert.initStyle(StageStyle.UTILITY);

        ButtonType buttonTypeOne = new ButtonType("Zmień lokalizacje");
        ButtonType buttonTypeCancel = new ButtonType("Anuluj", ButtonBar.ButtonData.CANCEL_CLOSE);

        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);

        Optional<ButtonType> result = alert.showAndWait();
        if (result.get() == buttonTypeOne) {
            otworzOknoZUstawieniamiProgramu();
        }
    }

    private void otworzOknoZUstawieniamiProgramu() {
        // Opens the program settings window through Aktywnosc, fixed in size, not full screen, and
        // styled with the modules' stylesheet.
        Aktywnosc aktywnosc = new Aktywnosc();
        aktywnosc.setFxml("/Fxml/Inne_Funkcje/Ustawienia/UstawieniaProgramu.fxml");
        aktywnosc.setTytulOkna("Ustawienia programu");
        aktywnosc.setZmianaRozmiaru(false);
        aktywnosc.setPelnyEkran(false);
        aktywnosc.setStylCss(Stale.stylModulow);
        aktywnosc.otworzOkno();
    }

    private void wykonajDiagnozeStrukturyProgramu() {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("Wiadomość");
        alert.setHeaderText("To może zająć chwilę");
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText("To może chwilę zająć." + System.lineSeparator() +
                "Trwa pierwsze uruchamianie nowej wersji. Proszę o cierpliwość. Panel główny pojawi się po zakończeniu procedury." +
                System.lineSeparator() + "W przypadku problemów proszę o kontak.");

        // The information dialog is kept on top and blocks until it is dismissed; only then does
        // the diagnosis dialog follow.
        Stage stage1 = (Stage) alert.getDialogPane().getScene().getWindow();
        stage1.getIcons().add(new Image("Wyglad/ikony/czarne/Fire_48px.png"));
        stage1.setAlwaysOnTop(true);
        alert.showAndWait();

        diagnozujStruktureProgramu();
    }

    private void uruchomPanelGlowny() {
        try {
            //motyw
            preferencjeFx.pobierzPreferencje();
            // stylPanelGlowny briefly holds the theme name and is then overwritten with a
            // stylesheet path. Only "Motyw_1" gives black icons and the light sheet; any other
            // value, null included, gives white icons and the dark sheet.
            Stale.stylPanelGlowny = preferencjeFx.getMotyw();
            if ("Motyw_1".equals(Stale.stylPanelGlowny)) {
                Stale.kolorIkon = "czarne";
                Stale.zaktualizujIkonyDoMotywu();
                Stale.stylPanelGlowny = "/Wyglad/Motyw_Light/motyw1_styl_panel_glowny.css";
            } else {
                Stale.kolorIkon = "biale";
                Stale.zaktualizujIkonyDoMotywu();
                Stale.stylPanelGlowny = "/Wyglad/Motyw_Dark/dark_styl_panel_glowny.css";
            }

            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Modul_PanelGlowny/PanelGlowny_Wyglad.fxml"));
            Scene scene = new Scene((Parent) fxmlLoader.load());
            // The login window's stage is reused: its scene is swapped for the main panel, so
            // handlers already set on the stage carry over.
            Stage stage1 = (Stage) przyciskZalogujSie.getScene().getWindow();

            URL url = this.getClass().getResource(Stale.stylPanelGlowny);
            // A missing stylesheet ends the program with code -1 before the stage is changed.
            if (url == null) {
                log.error("Resource not found. Aborting. + /Fxml/Moduly/Modul_PanelGlowny/PanelGlowny_Wyglad.fxml " + Stale.stylPanelGlowny);
                System.exit(-1);
            }
            String css = url.toExternalForm();

            scene.getStylesheets().add(css);
            stage1.setScene(scene);
            stage1.setAlwaysOnTop(false);
            stage1.centerOnScreen();
            stage1.setMaximized(true);
            stage1.setTitle("ZaldeTec1.5.37 - Panel Główny");
            stage1.setResizable(true);

            // The main controller gets the new scene to install its own shortcuts. The Enter
            // filter of the login scene stops with that scene once it is replaced.
            PanelGlownyKontroler controller = fxmlLoader.getController();
            controller.skrotyKlawiaturowe(scene);

            stage1.show();

            // Closing the main window clears this program's busy flag on the server before the
            // platform and the JVM stop. Setting the handler replaces any earlier one on this
            // stage.
            stage1.setOnCloseRequest(new EventHandler<WindowEvent>() {
                @Override
                public void handle(WindowEvent we) {
                    wykonajOperacjeZwiazaneZWyjsciemZWersjiWielostanowiskowej();
                    Platform.exit();
                    System.exit(-1);
                }
            });

        } catch (IOException e) {
            // If the FXML fails to load, the error is only logged and the login window stays open.
            log.error(e.getStackTrace() + " " + e.getMessage());
        }
    }

    /**
     * Marks the shared lock as free under this user's name in the server's copy and uploads it.
     * This only happens when multi-station work is "TAK" in the settings read at the last login
     * and this program claimed the lock.
     */
    private void wykonajOperacjeZwiazaneZWyjsciemZWersjiWielostanowiskowej() {
        // Here the download's return value is used as the path to read. The user name is written
        // again with the flag set to "NIE", and the static flag is cleared so that a second call
        // does nothing.
        if (ustawieniaProgramu.getPracaWielostanowiskowa().equals("TAK") && blokadaPrzejetaPrzezTenProgram) {
            FTPKlient ftpKlient = new FTPKlient();
            UstawieniaWersjaWielostanowiskowa ustawieniaNaSerwerze = new UstawieniaWersjaWielostanowiskowa(ftpKlient.pobierzPlikZFTPZlozone("ustawieniaFTP.xml", "Tymczasowe", 1L));
            ustawieniaNaSerwerze.wczytajparametryZXML();

            ustawieniaNaSerwerze.setZajetoscProgramu("NIE");
            ustawieniaNaSerwerze.setUzytkownikKorzystajacyObecnieZProgramu(ustawieniaProgramu.getNazwaUzytkownikaWersjiWielostanowiskowej());
            ustawieniaNaSerwerze.zapiszParametryJakoXML();

            ftpKlient.nadpiszPlikNaFTP(ustawieniaNaSerwerze.getNazwaPlikuXML(), "ustawieniaFTPLokalne.xml",
                    "ustawieniaFTP.xml");
            blokadaPrzejetaPrzezTenProgram = false;
        }
    }

    private void sprawdzPotrzebeWykonaniaKopiBazyDanych() {
        // The backup date is written only after the backup call returns, so it changes only when a
        // backup was made.
        if (isNeedToMakeCopyDatabase(ustawieniaProgramu.getDataOstatniejKopii())) {
            Metody.wykonajKopieZapasowaBazDanychApacheOrazSqliteNaDysku();
            aktualizujCzasWykonaniaOstatniejKopiiZapasowej();
        }
    }

    private boolean isNeedToMakeCopyDatabase(String czasPobranyZPliku) {
        // A missing or empty frequency is saved as 15 days and the settings are reloaded before
        // use. The stored time must be milliseconds since the epoch as a decimal string; any other
        // value makes parseLong throw NumberFormatException.
        if (ustawieniaProgramu.getCzestotliwoscKopi() == null || ustawieniaProgramu.getCzestotliwoscKopi().equals("")) {
            ustawieniaProgramu.ustawCzestotliwoscKopii("15");
            ustawieniaProgramu.pobierzUstawienia();
        }
        int liczbaDniOdOstatniejKopii = Integer.parseInt(ustawieniaProgramu.getCzestotliwoscKopi());

        long roznica = System.currentTimeMillis() - Long.parseLong(czasPobranyZPliku);
        log.info("Różnica w czasach potrzebna do podjęcia decyzji o kopi zapasowej (milisekundy): " + roznica);
        // przeliczenie milisekund na pelne dni
        roznica = roznica / 1000 / 3600 / 24;
        log.info("Różnica w czasach potrzebna do podjęcia decyzji o kopi zapasowej (DNI): " + roznica);
        return (roznica >= liczbaDniOdOstatniejKopii);
    }

    /**
     * Toggles the settings side panel. It is built at each opening, with the login and password
     * text of that moment.
     */
    private void pokazPanelUstawienia() {
        // The stage goes to the panel builder, and the close button of each newly built panel is
        // wired back to this method so that it hides the panel.
        Stage stage = (Stage) przyciskWiecejInformacji.getScene().getWindow();
        PanelWPaneluLogowaniaUstawienia panelWPaneluLogowaniaUstawienia = new PanelWPaneluLogowaniaUstawienia();

        if (flagaPanelUstawien) {
            panelUstawien = panelWPaneluLogowaniaUstawienia.zbudujPanelZUstawieniami(stage, tekstLogin.getText(), tekstHaslo.getText());
            flagaPanelUstawien = false;
            przyciskZamknijPanelUstawien = panelWPaneluLogowaniaUstawienia.getPrzyciskZamknij();
            przyciskZamknijPanelUstawien.setOnAction(event -> pokazPanelUstawienia());
        }

        if (flagaWidocznoscPanelUstawien) {
            panelBocznyLogowania.getChildren().remove(panelUstawien);
            flagaWidocznoscPanelUstawien = false;
            // Resetting the build flag on hide makes the next opening build a fresh panel.
            flagaPanelUstawien = true;
        } else {
            panelBocznyLogowania.getChildren().add(panelUstawien);
            flagaWidocznoscPanelUstawien = true;
        }
    }

    private void pokazPanelImportEksport() {
        Stage stage = (Stage) przyciskWiecejInformacji.getScene().getWindow();
        PanelWPaneluLogowaniaImportEksport panel = new PanelWPaneluLogowaniaImportEksport();

        // Unlike the settings panel, this build flag is never set back, so the panel built at the
        // first opening, with the login and password typed then, is reused every later time it is
        // shown.
        if (flagaPanelEksportImport) {
            panelExportImport = panel.zbudujPanel(stage, tekstLogin.getText(), tekstHaslo.getText());
            flagaPanelEksportImport = false;
            przyciskZamknijPanelEksportImport = panel.getPrzyciskZamknij();
            przyciskZamknijPanelEksportImport.setOnAction(event -> pokazPanelImportEksport());
        }

        if (flagaWidocznoscPanelEksportImport) {
            panelBocznyLogowania.getChildren().remove(panelExportImport);
            flagaWidocznoscPanelEksportImport = false;
        } else {
            panelBocznyLogowania.getChildren().add(panelExportImport);
            flagaWidocznoscPanelEksportImport = true;
        }
    }


    private void aktualizujCzasWykonaniaOstatniejKopiiZapasowej() {
        log.info("Aktualna wartość czasu: " + System.currentTimeMillis());
        // The time is written in the same decimal millisecond form that isNeedToMakeCopyDatabase
        // parses back.
        ustawieniaProgramu.ustawDataOstatniejKopii(Long.toString(System.currentTimeMillis()));
    }

    private void diagnozujStruktureProgramu() {
        // Unlike uwierzytelnienie, a failed check here only shows an error dialog: it neither
        // counts toward the failed-login counter nor releases the lock.
        DbManager.USER = tekstLogin.getText();
        DbManager.PASS = tekstHaslo.getText();
        Alert alert2 = new Alert(Alert.AlertType.CONFIRMATION);
        alert2.setTitle("Aktualizacja");
        alert2.setHeaderText("Wymagane dostosowywanie struktury programu");
        alert2.setContentText("Proces może zająć do kilku minut");
        alert2.initStyle(StageStyle.UTILITY);

        ButtonType buttonTypeOne = new ButtonType("Wykonaj");
        ButtonType buttonTypeCancel = new ButtonType("Anuluj", ButtonBar.ButtonData.CANCEL_CLOSE);

        alert2.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);

        Optional<ButtonType> result2 = alert2.showAndWait();
        // The diagnosis runs only when the login and password are non-empty and a Derby connection
        // was opened; Anuluj or closing the dialog skips everything.
        if (result2.get() == buttonTypeOne) {
            Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            if (!DbManager.USER.equals("") && DbManager.USER != null &&
                    !DbManager.PASS.equals("") && DbManager.PASS != null &&
                    connection != null) {
                StrukturaZaldeTec strukturaZaldeTec = new StrukturaZaldeTec();
                strukturaZaldeTec.diagnozujProgram();
            } else {
                Alert alert1 = new Alert(Alert.AlertType.ERROR);
                alert1.setTitle("Wiadomość");
                alert1.setHeaderText("Wprowadz poprawny login i hasło!");
                alert1.initStyle(StageStyle.UTILITY);
                alert1.setContentText("Aby dokonać diagnozy programu wprowadz najpierw poprawny login i hasło.");
                alert1.showAndWait();
            }
        }
    }

    private void ustawWygladKomponentow() {
        panelBocznyLogowania.getStyleClass().add("panelBocznyLogowania");

        labelWitajWProgramie.setText("Witaj w programie ZaldeTec1.5.37");
        bladLabel.setText("");

        // The settings and import buttons lose their text and show only the icons set below.
        przyciskUstawienia.setText("");
        przyciskImportExport.setText("");

        Image imageInformation = new Image(getClass().getResourceAsStream(Stale.ikonaKonfiguracjaTrybik_15px));
        Image imageImportEksport = new Image(getClass().getResourceAsStream(Stale.ikonaCSV_15px));

        Image imageLogowanie = new Image(getClass().getResourceAsStream(Stale.ikonaKey_15px));
        przyciskUstawienia.setGraphic(new ImageView(imageInformation));
        przyciskImportExport.setGraphic(new ImageView(imageImportEksport));

        przyciskZalogujSie.setGraphic(new ImageView(imageLogowanie));
        przyciskUstawienia.setCursor(Cursor.HAND);
        przyciskImportExport.setCursor(Cursor.HAND);
        przyciskZalogujSie.setCursor(Cursor.HAND);
        przyciskWiecejInformacji.setCursor(Cursor.HAND);
        dodajPrzyciskZamowWWersjiDemonstracyjnej();
    }

    private void pobierzUstawieniaProgramu() {
        // Each call makes a new settings object and copies both database locations into
        // DbManager's static fields before any connection attempt in this class.
        ustawieniaProgramu = new UstawieniaProgramu();
        ustawieniaProgramu.pobierzUstawienia();
        DbManager.DERBY_DATABASE_LOCALIZATION = ustawieniaProgramu.getLokalizacjaBazyDanychDerby();
        DbManager.SQLITE_DATABASE_LOCALIZATION = ustawieniaProgramu.getLokalizacjaBazyDanychSQLite();
        log.info("Lokalizacja  Apache: " + DbManager.DERBY_DATABASE_LOCALIZATION);
        log.info("Lokalizacja  Bazy SQLITE: " + DbManager.SQLITE_DATABASE_LOCALIZATION);
    }

    private void dodajPrzyciskZamowWWersjiDemonstracyjnej() {
        // Outside the demo version the order button is hidden and gets no action.
        if (Stale.wersjaDemoTakNie) {
            przyciskZamow.setOnAction(event -> {
                try {
                    Desktop.getDesktop().browse(URI.create("https://www.producent.example/zloz-zamowienie"));
                } catch (Exception e) {
                    log.error(e);
                }
            });
        } else {
            przyciskZamow.setVisible(false);
        }
    }

    private void wyczyscKatalogTymczasowy() {
        Metody.wyczyscKatalogTymaczasowe();
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Settings are loaded first so that ustawieniaProgramu exists before any login or dialog
        // reads it.
        pobierzUstawieniaProgramu();
        ustawWygladKomponentow();
        wyczyscKatalogTymczasowy();
    }
}
