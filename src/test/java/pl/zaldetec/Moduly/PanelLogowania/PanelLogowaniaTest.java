/*
 * Runs the program's login window under TestFX and drives it with a robot to check its look, a
 * failed login, a first login with the database structure check, and opening and closing the side
 * panels. The one-time setup creates empty files for the required libraries, builds the shared
 * database only if its folder is missing, and writes that database's location into the program
 * settings. Each test starts the application on the stage TestFX supplies. Dialogs are closed
 * through a helper that keeps clicking a button until it disappears.
 */
package pl.zaldetec.Moduly.PanelLogowania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import javafx.scene.Node;
import javafx.geometry.Point2D;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.framework.junit5.Start;
import org.testfx.util.NodeQueryUtils;
import org.testfx.util.WaitForAsyncUtils;

import pl.zaldetec.BazyDanych.ApacheDerby.BazaDanychDerby;
import pl.zaldetec.Inne_Funkcje.Ustawienia.UstawieniaProgramu;

/**
 * Start programu i logowanie (Main, PanelLogowaniaKontroler) na bazie z BazaDanychDerby.main.
 */
@ExtendWith(ApplicationExtension.class)
class PanelLogowaniaTest {

    /**
     * Kept from the start method so the tests can read the window title, which changes after a
     * successful login.
     */
    private Stage stage;

    @BeforeAll
    static void przygotuj() throws Exception {
        // biblioteki sa na miejscu, wiec start nie pobiera ich z FTP
        new File("lib").mkdirs();
        for (String biblioteka : Stale.listaWymaganychBibliotek()) {
            new File(biblioteka).createNewFile();
        }
        // The database is built only when its folder is missing, so later runs reuse it, including
        // any changes earlier runs made.
        if (!new File("BazaDanych_v1").exists()) {
            BazaDanychDerby.main(null);
        }
        // Settings are initialised before the database location is written into them, and all
        // tests share this one setting.
        UstawieniaProgramu ustawienia = new UstawieniaProgramu();
        ustawienia.zainicjujUstawienia();
        ustawienia.ustawLokalizacjaBazyDanychDerby("BazaDanych_v1");
    }

    /**
     * ApplicationExtension calls this before each test with a stage, so every test begins at the
     * login window.
     */
    @Start
    void start(Stage stage) throws Exception {
        this.stage = stage;
        new Main().start(stage);
    }

    /**
     * The structure-check setting is written before the login click, so that attempt runs with the
     * value passed in ("TAK" or "NIE").
     */
    private void zaloguj(FxRobot robot, String haslo, String sprawdzStrukture) {
        new UstawieniaProgramu().ustawSprawdzStruktureBazyDanych(sprawdzStrukture);
        robot.clickOn("#tekstLogin").write("Admin");
        robot.clickOn("#tekstHaslo").write(haslo);
        robot.clickOn("#przyciskZalogujSie");
    }

    /** Widocznosc sprawdzana poza watkiem FX: wezel moze wlasnie zniknac ze sceny zamykanego okna. */
    private static boolean widoczny(Node wezel) {
        try {
            return NodeQueryUtils.isVisible().test(wezel);
        } catch (NullPointerException e) {
            // A lookup of a node that is leaving its scene can throw here; that case counts as not
            // visible.
            return false;
        }
    }

    private void kliknijGdyWidoczny(FxRobot robot, String tekst) throws Exception {
        // okno dialogowe jest juz w scenie, zanim zostanie rozlozone i pokazane, a pokazane moze sie jeszcze przesunac:
        // klikniecie powtarza sie, az przycisk zniknie razem z oknem
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> {
            // Only visible buttons whose text matches exactly are used; the first match is taken.
            Optional<Node> przycisk = robot.lookup((Button b) -> tekst.equals(b.getText())).match(PanelLogowaniaTest::widoczny).tryQuery();
            if (przycisk.isEmpty()) {
                return false;
            }
            robot.clickOn(przycisk.get());
            // The click is handled on the FX thread before the check, so the condition is true
            // only once the button (and its dialog) is gone. After 60 s, waitFor throws.
            WaitForAsyncUtils.waitForFxEvents();
            return !widoczny(przycisk.get());
        });
    }

    @Test
    void oknoLogowaniaPokazujeSieZeStylemIIkonami(FxRobot robot) {
        assertEquals("ZaldeTec Panel Logowania", stage.getTitle());
        assertEquals("Witaj w programie ZaldeTec1.5.37", robot.lookup("#labelWitajWProgramie").queryAs(Label.class).getText());
        Pane panelBoczny = robot.lookup("#panelBocznyLogowania").queryAs(Pane.class);
        // Compares the string form of the side panel's first background fill with the expected
        // colour string.
        assertEquals("0x800000ff", panelBoczny.getBackground().getFills().get(0).getFill().toString());
        assertTrue(robot.lookup("#przyciskZalogujSie").queryButton().getGraphic() != null);
    }

    @Test
    void bledneHasloPokazujeKomunikatAPotemOknoZmianyLokalizacji(FxRobot robot) throws Exception {
        zaloguj(robot, "zle", "NIE");
        assertEquals("Błędny login lub hasło", robot.lookup("#bladLabel").queryAs(Label.class).getText());
        // A second attempt after the error message leads to a dialog; Cancel must close it and
        // leave no node with that text.
        robot.clickOn("#przyciskZalogujSie");
        kliknijGdyWidoczny(robot, "Anuluj");
        assertTrue(robot.lookup("Zmień lokalizacje").tryQuery().isEmpty());
    }

    @Test
    void pierwszeLogowanieDiagnozujeStruktureADrugieLadujePanelGlowny(FxRobot robot) throws Exception {
        // With the check set to "TAK", the first login shows an OK dialog and then the Execute
        // step. The run may take up to 120 s, until "Powodzenie" appears.
        zaloguj(robot, "PASSWORD_PLACEHOLDER", "TAK");
        kliknijGdyWidoczny(robot, "OK");
        kliknijGdyWidoczny(robot, "Wykonaj");
        WaitForAsyncUtils.waitFor(120, TimeUnit.SECONDS, () -> robot.lookup("Powodzenie").tryQuery().isPresent());
        kliknijGdyWidoczny(robot, "OK");
        UstawieniaProgramu ustawienia = new UstawieniaProgramu();
        ustawienia.pobierzUstawienia();
        // After the check, the setting is read back from storage and must be reset to "NIE", so
        // the next login skips the check.
        assertEquals("NIE", ustawienia.getSprawdzStruktureBazyDanych());
        assertTrue(new File("zdjecia/ZaldeTecZdjecia.sqlite").exists());

        // This second click now logs in fully. The main panel counts as loaded once
        // #borderPanelDlaTabeli can be found.
        robot.clickOn("#przyciskZalogujSie");
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> robot.lookup("#borderPanelDlaTabeli").tryQuery().isPresent());
        assertEquals("ZaldeTec1.5.37 - Panel Główny", stage.getTitle());
    }

    @Test
    void paneleBoczneOtwierajaIZamykajaSie(FxRobot robot) {
        Pane panelBoczny = robot.lookup("#panelBocznyLogowania").queryAs(Pane.class);
        robot.clickOn("#przyciskUstawienia");
        assertTrue(robot.lookup("Ustawienia Programu").tryQuery().isPresent());
        robot.clickOn("Zamknij");
        // Closing a side panel removes all of its children, so an empty list means it is closed.
        assertEquals(0, panelBoczny.getChildren().size());

        robot.clickOn("#przyciskImportExport");
        assertTrue(robot.lookup("Import danych").tryQuery().isPresent());
        // klikniecie ponizej panelu (y > 160) tez go chowa
        robot.clickOn(robot.point("#panelGLowny").atPosition(Pos.TOP_LEFT).atOffset(new Point2D(350, 300)));
        assertEquals(0, panelBoczny.getChildren().size());
    }
}
