/*
 * Builds a maroon strip, 160 px tall and as wide as a given stage, holding an import button at the
 * top left and a close button near the right edge. zbudujPanel stores the given login and
 * password, creates both buttons and returns the pane for the caller to place in its window.
 * Clicking the import button opens the import window, described by an FXML resource, through
 * Aktywnosc. The close button gets no action here, so a caller must attach one through
 * getPrzyciskZamknij after zbudujPanel has run.
 */
package pl.zaldetec.Komponenty.PanelLogowania;

import javafx.scene.Cursor;
import javafx.scene.control.Button;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

import pl.zaldetec.Inne_Funkcje.FTP.WersjaWielostanowiskowaFTP;
import pl.zaldetec.Inne_Funkcje.Ustawienia.UstawieniaProgramu;
import pl.zaldetec.Inne_Funkcje.Utils.Aktywnosc;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Panel modułu logowanie wyświetlający górne menu z opcją importu danych
 */
public class PanelWPaneluLogowaniaImportEksport {
    private WersjaWielostanowiskowaFTP wersjaWielostanowiskowaFTP;
    /**
     * Filled only by initialize, so it stays null until a caller invokes that method.
     */
    private UstawieniaProgramu ustawieniaProgramu;
    /**
     * Set each time utworzPrzyciskZamknij runs, so after a second zbudujPanel call the getter
     * returns the newer button.
     */
    private Button przyciskZamknij;
    /**
     * Both credentials start empty rather than null and are overwritten by every zbudujPanel call.
     */
    private String uzytkownik="";
    private String haslo="";

    /**
     * Konstruktor bezparametrowy
     */
    public PanelWPaneluLogowaniaImportEksport() {
        wersjaWielostanowiskowaFTP = new WersjaWielostanowiskowaFTP();
    }

    /**
     * Tworzy kompletny panel,na którym umieszczone będą przycisk importu danych oraz przycisk zamknij
     * @param btZamknij   aktualny stage
     * @return   panel,którego można dodać do istniejącego okna
     */
    public Pane zbudujPanel(Stage btZamknij, String uzytkownik, String haslo){
        this.uzytkownik=uzytkownik;
        this.haslo=haslo;
        Pane panel=new Pane();
        panel.setMinHeight(160);
        panel.setPrefHeight(160);
        // The width is read once at build time and is not bound, so the panel does not follow
        // later resizing of the stage.
        panel.setPrefWidth(btZamknij.getWidth());

        Button przyciskImport=utworzPrzyciskImportDanych();
        // The same stage width places the close button 110 px left of the right edge.
        Button przyciskZamknij=utworzPrzyciskZamknij(btZamknij.getWidth());

        //Dodaje przyciski do panelu
        panel.getChildren().add(przyciskImport);
        panel.getChildren().add(przyciskZamknij);
        panel.setStyle("-fx-background-color: #800000;");
        return panel;
    }

    /**
     * Tworzy przycisk importu
     * @return    przycisk importu
     */
    private Button utworzPrzyciskImportDanych() {
        Button przyciskImport=new Button("Import danych");
        przyciskImport.setTooltip(new Tooltip("Kliknij aby przejść do modułu importu"));
        przyciskImport.setStyle("-fx-background-color: #800000; -fx-text-fill: white;");
        przyciskImport.setLayoutX(20);
        przyciskImport.setLayoutY(20);
        Image imageInformation = new Image(getClass().getResourceAsStream(Stale.ikonaImport_white_45px));
        przyciskImport.setGraphic(new ImageView(imageInformation));

        // Each click builds a fresh Aktywnosc, so repeated clicks open separate import windows.
        przyciskImport.setOnAction(event -> otworzModulImport());
        przyciskImport.setCursor(Cursor.HAND);
        return przyciskImport;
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
        // Pane does not position its children, so absolute coordinates are needed; a stage 800 px
        // wide puts the button at x = 690.
        przyciskZamknij.setLayoutX(szerokosc-110);
        przyciskZamknij.setLayoutY(8);
        Image imageFTPDownload = new Image(getClass().getResourceAsStream(Stale.ikonaBialaCloseWindow_15px));
        przyciskZamknij.setGraphic(new ImageView(imageFTPDownload));
        przyciskZamknij.setCursor(Cursor.HAND);
        przyciskZamknij.setText("Zamknij");
        return przyciskZamknij;
    }


    /**
     * Otwiera nowe okno modułu importu danych
     */
    private void otworzModulImport() {
            // All window settings are applied before otworzOkno, which is called last.
            Aktywnosc aktywnosc = new Aktywnosc();
            aktywnosc.setFxml("/Fxml/Inne_Funkcje/ImportDanych/ModulImport.fxml");
            aktywnosc.setTytulOkna("Import danych");
            aktywnosc.setZmianaRozmiaru(false);
            aktywnosc.setPelnyEkran(false);
            aktywnosc.setStylCss(Stale.stylModulow);
            aktywnosc.otworzOkno();
    }


    /**
     * Nothing in this class calls it, so the settings stay unloaded unless a caller does.
     */
    public void initialize(){
        ustawieniaProgramu = new UstawieniaProgramu();
        ustawieniaProgramu.pobierzUstawienia();
    }

    /**
     * Returns null until zbudujPanel has built the button.
     */
    public Button getPrzyciskZamknij() {
        return przyciskZamknij;
    }
}
