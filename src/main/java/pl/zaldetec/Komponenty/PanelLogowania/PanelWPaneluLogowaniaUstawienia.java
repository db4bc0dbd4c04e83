/*
 * Builds the settings strip of the login screen: a maroon pane, 160 px tall, with four action
 * buttons in a two-by-two grid and a close button near the right edge. The constructor creates the
 * FTP helper and loads program settings, and the button handlers share both.
 * zbudujPanelZUstawieniami stores the login and password from the login screen. The diagnose
 * handler copies them into the static DbManager.USER and DbManager.PASS, asks for confirmation,
 * and runs the structure check only when those credentials open a Derby connection. The upload
 * handler asks for a description and always runs one upload, adding a second one when a setting
 * equals TAK.
 */
package pl.zaldetec.Komponenty.PanelLogowania;

import java.util.Optional;

import javafx.scene.Cursor;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import pl.zaldetec.Inne_Funkcje.Aktualizacja.StrukturaZaldeTec;
import pl.zaldetec.Inne_Funkcje.FTP.WersjaWielostanowiskowaFTP;
import pl.zaldetec.Inne_Funkcje.Ustawienia.UstawieniaProgramu;
import pl.zaldetec.Inne_Funkcje.Utils.Aktywnosc;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Panel modułu logowanie wyświetlający górne menu z opcjami ustawień modułu
 */
public class PanelWPaneluLogowaniaUstawienia {
    private WersjaWielostanowiskowaFTP wersjaWielostanowiskowaFTP;
    /**
     * The settings are not reloaded after construction, so the upload handler sees the values as
     * they were when this panel was created.
     */
    private UstawieniaProgramu ustawieniaProgramu;
    private Button przyciskZamknij;
    /**
     * Held only to be copied into the DbManager statics when diagnosis starts.
     */
    private String uzytkownik="";
    private String haslo="";

    /**
     * Konstruktor bezparametrowy
     */
    public PanelWPaneluLogowaniaUstawienia() {
        // Settings are loaded once here, so the upload handler can read this instance from the
        // start.
        wersjaWielostanowiskowaFTP = new WersjaWielostanowiskowaFTP();
        ustawieniaProgramu = new UstawieniaProgramu();
        ustawieniaProgramu.pobierzUstawienia();
    }

    /**
     * Tworzy kompletny panel ustawień,na którym umieszczone będą przyciski pobierania bazy danych z serwera FTP, wysyłki na serwer FTP
     * oraz diagnozy i ewentualnej naprawy struktury programu
     * @param btZamknij   aktualny stage
     * @return   panel,którego można dodać do istniejącego okna
     */
    public Pane zbudujPanelZUstawieniami(Stage btZamknij, String uzytkownik, String haslo){
        this.uzytkownik=uzytkownik;
        this.haslo=haslo;
        Pane panel=new Pane();
        panel.setMinHeight(160);
        panel.setPrefHeight(160);
        // The width is taken once from the stage and is not bound to later resizing.
        panel.setPrefWidth(btZamknij.getWidth());

        // The buttons form a grid: settings at (20,20), diagnose at (17,80), upload at (250,20)
        // and download at (250,80).
        Button przyciskUstawieniaProgramu=utworzPrzyciskUstawieniaProgramu();
        Button przyciskSprawdzStrukturePlikow=utworzPrzyciskSprawdzStrukturePlikow();
        Button przyciskWyslijNaFTP=utworzPrzyciskWyslijNaFTP();
        Button przyciskPobierzZFTP=utworzPrzyciskPobierzZFTP();
        Button przyciskZamknij=utworzPrzyciskZamknij(btZamknij.getWidth());

        //Dodaje przyciski do panelu
        panel.getChildren().add(przyciskUstawieniaProgramu);
        panel.getChildren().add(przyciskSprawdzStrukturePlikow);
        panel.getChildren().add(przyciskWyslijNaFTP);
        panel.getChildren().add(przyciskPobierzZFTP);
        panel.getChildren().add(przyciskZamknij);
        panel.setStyle("-fx-background-color: #800000;");
        panel.setStyle("-fx-background-color: #800000;");
        return panel;
    }

    /**
     * Tworzy przycisk pobierania bazy danych z serwera FTP
     * @return   przycisk pobierania bazy danych z serwera FTP
     */
    private Button utworzPrzyciskPobierzZFTP() {
        Button przyciskPobierzZFTP=new Button("Pobierz dane z FTP");
        przyciskPobierzZFTP.setTooltip(new Tooltip("Kliknij aby pobrać bazę danych z konta FTP"));
        przyciskPobierzZFTP.setStyle("-fx-background-color: #800000; -fx-text-fill: white;");
        przyciskPobierzZFTP.setLayoutX(250);
        przyciskPobierzZFTP.setLayoutY(80);
        Image imageFTPDownload = new Image(getClass().getResourceAsStream(Stale.ikonaDownloadFTP45px));
        przyciskPobierzZFTP.setGraphic(new ImageView(imageFTPDownload));

        // The lambda reads the field at click time and calls wyswietlTabeleZBazamiDanychDoPobrania
        // on the shared FTP helper.
        przyciskPobierzZFTP.setOnAction(event -> wersjaWielostanowiskowaFTP.wyswietlTabeleZBazamiDanychDoPobrania());

        przyciskPobierzZFTP.setText("Pobierz dane z FTP");
        przyciskPobierzZFTP.setCursor(Cursor.HAND);
        return przyciskPobierzZFTP;
    }

    /**
     * Tworzy przycisk wysyłki na serwer FTP
     * @return   przycisk wysyłki na serwer FTP
     */
    private Button utworzPrzyciskWyslijNaFTP() {
        Button przyciskWyslijNaFTP=new Button("Wyślij dane na FTP");
        przyciskWyslijNaFTP.setTooltip(new Tooltip("Kliknij aby wysłać bazę danych na konto FTP"));
        przyciskWyslijNaFTP.setStyle("-fx-background-color: #800000; -fx-text-fill: white;");
        przyciskWyslijNaFTP.setLayoutX(250);
        przyciskWyslijNaFTP.setLayoutY(20);
        Image imageFTP = new Image(getClass().getResourceAsStream(Stale.ikonaUploadFTP45px));
        przyciskWyslijNaFTP.setGraphic(new ImageView(imageFTP));

        //Action
        przyciskWyslijNaFTP.setOnAction(event -> {
            // The same description goes unchanged to both uploads below.
            String pobranyOpis=Metody.pobierzWartoscOdUzytkownika("Wprowadz opis do wysyłanej bazy danych","opis","Proszę wprowadź opis, opis pomoże innym użytkownikom: ");
            // This upload runs on every click, whatever the setting, and uses the user name from
            // program settings, not the login typed on the screen.
            wersjaWielostanowiskowaFTP.wyslijBazeDanychNaFTP(ustawieniaProgramu.getNazwaUzytkownikaWersjiWielostanowiskowej(),pobranyOpis);
            // The comparison is case-sensitive, so only the exact value TAK triggers the second
            // upload; for example, tak does not.
            if(ustawieniaProgramu.getWysylajBazePlikow().equals("TAK")){
                // The second upload reuses the same user name and description as the first.
                wersjaWielostanowiskowaFTP.wyslijBazeDanychSQLiteNaFTP(ustawieniaProgramu.getNazwaUzytkownikaWersjiWielostanowiskowej(),pobranyOpis);
            }
        });
        przyciskWyslijNaFTP.setCursor(Cursor.HAND);
        return przyciskWyslijNaFTP;
    }

    /**
     * Tworzy przycisk diagnozy i ewentualnej naprawy struktury programu
     * @return   przycisk diagnozy i ewentualnej naprawy struktury programu
     */
    private Button utworzPrzyciskSprawdzStrukturePlikow() {
        Button przyciskSprawdzStrukturePlikow=new Button("Diagnozuj program");
        przyciskSprawdzStrukturePlikow.setTooltip(new Tooltip("Kliknij aby zbadać, czy program zawiera wszystkie pliki wymagane do prawidłowgo działania, jeżeli " +
                "test będzie negatywny program doda niezbędne elementy"));
        przyciskSprawdzStrukturePlikow.setStyle("-fx-background-color: #800000; -fx-text-fill: white;");
        przyciskSprawdzStrukturePlikow.setLayoutX(17);
        przyciskSprawdzStrukturePlikow.setLayoutY(80);
        Image imageStrukturaPlikow = new Image(getClass().getResourceAsStream(Stale.ikonaDiagnostic45px));
        przyciskSprawdzStrukturePlikow.setGraphic(new ImageView(imageStrukturaPlikow));
        przyciskSprawdzStrukturePlikow.setOnAction(event -> diagnozujStruktureProgramu());
        przyciskSprawdzStrukturePlikow.setCursor(Cursor.HAND);
        return przyciskSprawdzStrukturePlikow;
    }

    /**
     * Tworzy przycisk ustawień programu
     * @return   przycisk ustawień programu
     */
    private Button utworzPrzyciskUstawieniaProgramu() {
        Button przyciskUstawieniaProgramu=new Button("Ustawienia Programu");
        przyciskUstawieniaProgramu.setTooltip(new Tooltip("Kliknij aby przejść do ustawień"));
        przyciskUstawieniaProgramu.setStyle("-fx-background-color: #800000; -fx-text-fill: white;");
        przyciskUstawieniaProgramu.setLayoutX(20);
        przyciskUstawieniaProgramu.setLayoutY(20);
        Image imageInformation = new Image(getClass().getResourceAsStream(Stale.ikonaDatabaseSetting45px));
        przyciskUstawieniaProgramu.setGraphic(new ImageView(imageInformation));

        przyciskUstawieniaProgramu.setOnAction(event -> otworzOknoZUstawieniamiProgramu());
        przyciskUstawieniaProgramu.setCursor(Cursor.HAND);
        return przyciskUstawieniaProgramu;
    }

    /**
     * Tworzy przycisk zamknij
     * @param szerokosc   szerokość aktualnego stage
     * @return   przycisk zamknij
     */
    private Button utworzPrzyciskZamknij(double szerokosc) {
        przyciskZamknij = new Button("Zamknij");
        przyciskZamknij.setTooltip(new Tooltip("Kliknij aby zamknąć ustawienia"));
        przyciskZamknij.setStyle("-fx-background-color: #800000; -fx-text-fill: white;");
        // The position is relative to the stage width, so a width of 800 puts the button at x =
        // 690.
        przyciskZamknij.setLayoutX(szerokosc-110);
        przyciskZamknij.setLayoutY(8);
        Image imageFTPDownload = new Image(getClass().getResourceAsStream(Stale.ikonaBialaCloseWindow_15px));
        przyciskZamknij.setGraphic(new ImageView(imageFTPDownload));
        przyciskZamknij.setCursor(Cursor.HAND);
        przyciskZamknij.setText("Zamknij");
        return przyciskZamknij;
    }

    /**
     * Metoda diagnozuje strukturę programu i ewentualnie naprawia pliki
     */
    private void diagnozujStruktureProgramu() {
        // The statics are overwritten before the dialog appears, so they keep the panel's
        // credentials even if the user cancels; any other code that reads DbManager.USER and PASS
        // sees these values.
        DbManager.USER=uzytkownik;
        DbManager.PASS=haslo;
        Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
        alert.setTitle("Dokonaj wyboru");
        alert.setHeaderText("Dostosowywanie, naprawa struktury programu");
        alert.setContentText("Proces może zająć do kilku minut, czy na pewno chcesz teraz wykonać naprawę:");
        alert.initStyle(StageStyle.UTILITY);
        ButtonType buttonTypeOne = new ButtonType("Wykonaj");
        ButtonType buttonTypeCancel = new ButtonType("Anuluj", ButtonBar.ButtonData.CANCEL_CLOSE);
        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
        // Blocks until the dialog closes, so the checks below use the user's final choice.
        Optional<ButtonType> wynik = alert.showAndWait();
        // The result is compared by identity with buttonTypeOne, so Anuluj skips both the
        // diagnosis and the error alert.
        if (wynik.get() == buttonTypeOne){
            // Both login and password must be non-null, non-empty and open the database. Otherwise an
            // error alert asks for them and nothing is diagnosed.
            if (DbManager.USER!=null && !DbManager.USER.equals("") && DbManager.PASS!=null && !DbManager.PASS.equals("")
                    && DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS)!=null) {
                // The && chain tries a connection only after both strings pass, so empty
                // credentials never reach Derby. diagnozujProgram then runs synchronously inside
                // the click handler, on the JavaFX thread, so the window handles no other events
                // until it returns.
                StrukturaZaldeTec strukturaZaldeTec = new StrukturaZaldeTec();
                strukturaZaldeTec.diagnozujProgram();
            }else{
                // Shown when a credential is missing or empty or no connection was returned; after
                // it closes nothing else happens.
                Alert alert1 = new Alert(Alert.AlertType.ERROR);
                alert1.setTitle("Wiadomość");
                alert1.setHeaderText("Wprowadz login i hasło!");
                alert1.initStyle(StageStyle.UTILITY);
                alert1.setContentText("Aby dokonać diagnozy programu wprowadz najpierw poprawny login i hasło w powyższych polach.");
                alert1.showAndWait();
            }
        }
    }

    /**
     * Otwiera nowe okno ustawień programu
     */
    private void otworzOknoZUstawieniamiProgramu() {
            // Same pattern as the other windows: a fresh Aktywnosc per click, with every setting
            // applied before otworzOkno.
            Aktywnosc aktywnosc = new Aktywnosc();
            aktywnosc.setFxml("/Fxml/Inne_Funkcje/Ustawienia/UstawieniaProgramu.fxml");
            aktywnosc.setTytulOkna("Ustawienia programu");
            aktywnosc.setZmianaRozmiaru(false);
            aktywnosc.setPelnyEkran(false);
            aktywnosc.setStylCss(Stale.stylModulow);
            aktywnosc.otworzOkno();
    }

    /**
     * Returns null until zbudujPanelZUstawieniami has built the button; a caller must attach its
     * own close action to it.
     */
    public Button getPrzyciskZamknij() {
        return przyciskZamknij;
    }
}
