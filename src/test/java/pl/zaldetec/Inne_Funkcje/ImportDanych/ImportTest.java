/*
 * Drives the CSV import window opened from the login panel and checks both its result table and
 * the database. przygotuj prepares the BazaDanych_Import database and writes two CSV files into
 * Import: one with two complete firefighter rows, one with a single row whose surname is empty.
 * otworzImport logs out, opens the import window, and stores the CSV path by reflection in the
 * window controller's field, after which each test fires Importuj. The first test checks the shown
 * rows, the STRAZACY and STRAZACY_KONTAKT rows and the register after logging in again. The second
 * checks that the empty surname raises an error and inserts nothing.
 */
package pl.zaldetec.Inne_Funkcje.ImportDanych;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputControl;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

import pl.zaldetec.TestProgramu;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.ModelUniwersalnyTabeliFx;

/**
 * Import strazakow z pliku CSV z panelu logowania (Import danych): wiersze pokazane w tabeli i zapisane w rejestrze.
 * Okna wyboru pliku (systemowego) nie da sie obsluzyc pod Xvfb: test wpisuje sciezke tam, gdzie wybierzPlik ja zapisuje
 * (pole kontrolera okna importu), i dalej klika Importuj.
 */
class ImportTest extends TestProgramu {

    @BeforeAll
    static void przygotuj() throws Exception {
        przygotujBaze("BazaDanych_Import");
        // mkdirs does nothing if the folder already exists; writeString truncates, so each run
        // starts with exactly these rows.
        new File("Import").mkdirs();
        // Header plus two rows carrying every column; the second row's surname is later looked up
        // through its contact record.
        Files.writeString(new File("Import/strazacy.csv").toPath(),
                "imie,nazwisko,pesel,data urodzenia,płeć,rodzaj\n"
                        + "Jan,Kowalski,80010112345,1980-01-01,Mężczyzna,Zwyczajny\n"
                        + "Anna,Nowak,85020254321,1985-02-02,Kobieta,Zwyczajny\n", StandardCharsets.UTF_8);
        // Only three columns and an empty surname field: the second test expects the import to
        // reject this row.
        Files.writeString(new File("Import/bez_nazwiska.csv").toPath(),
                "imie,nazwisko,pesel\n"
                        + "Ewa,,91040412345\n", StandardCharsets.UTF_8);
    }

    @Start
    void start(Stage stage) throws Exception {
        uruchom(stage);
    }

    /** Okno importu otwarte z panelu logowania; wynik: przycisk Importuj. */
    private Button otworzImport(FxRobot robot, String plikCsv) throws Exception {
        // Fired inside interact, so the menu action runs on the FX thread and the robot waits for
        // it before looking for the login panel's button.
        robot.interact(pozycjaMenu(robot, "Wyloguj")::fire);
        czekaj(robot, "#przyciskImportExport");
        robot.clickOn("#przyciskImportExport");
        // runLater instead of interact: the test thread does not wait on an action that opens a
        // window; the window is then looked up by its title.
        Platform.runLater(robot.lookup((Button b) -> "Import danych".equals(b.getText())).queryButton()::fire);
        Parent okno = okno("Import danych").getScene().getRoot();
        czekaj(robot, "#przyciskImportuj");
        // Looked up from the import window's root, so a button with the same id in another window
        // is not picked.
        Button importuj = robot.from(okno).lookup("#przyciskImportuj").queryButton();
        // kontroler okna (z obslugi przycisku nadanej przez FXMLLoader) i sciezka wybranego pliku
        Object obsluga = importuj.getOnAction();
        // Two reflective hops: the private handler field of the onAction object, then that value's
        // controller field, which is the ImportKontroler whose sciezkaDoPliku gets the path.
        Field metoda = obsluga.getClass().getDeclaredField("handler");
        metoda.setAccessible(true);
        Object metodaKontrolera = metoda.get(obsluga);
        Field kontroler = metodaKontrolera.getClass().getDeclaredField("controller");
        kontroler.setAccessible(true);
        Field sciezka = ImportKontroler.class.getDeclaredField("sciezkaDoPliku");
        sciezka.setAccessible(true);
        // A relative path, resolved against the working directory where przygotuj wrote the files.
        sciezka.set(kontroler.get(metodaKontrolera), plikCsv);
        return importuj;
    }

    @Test
    void importPokazujeWierszeIZapisujeJeWRejestrzeStrazakow(FxRobot robot) throws Exception {
        // otworzImport runs on the test thread; only the returned button's fire goes through
        // runLater, so the result window can open without blocking the test.
        Platform.runLater(otworzImport(robot, "Import/strazacy.csv")::fire);
        Parent tabela = okno("Tabela").getScene().getRoot();
        TableView<?> wiersze = robot.from(tabela).lookup(".table-view").queryTableView();
        // Two CSV rows give two table rows; getWartosc2 holds the surname, the second CSV column.
        assertEquals(2, wiersze.getItems().size());
        assertEquals("Kowalski", ((ModelUniwersalnyTabeliFx) wiersze.getItems().get(0)).getWartosc2());
        // Waits for the title showing the row count, 2, before the database is queried.
        czekaj(robot, "Tabela tytuł (Pozycji: 2)");

        // Surname, PESEL and birth date must sit together in one row; the next query joins the
        // contact table on STRAZAK_ID to the second row's firefighter.
        assertEquals(1, liczba("SELECT COUNT(*) FROM STRAZACY WHERE NAZWISKO='Kowalski' AND PESEL='80010112345' AND DATA_URODZENIA='1980-01-01'"));
        assertEquals(1, liczba("SELECT COUNT(*) FROM STRAZACY_KONTAKT K JOIN STRAZACY S ON K.STRAZAK_ID=S.STRAZAK_ID WHERE S.NAZWISKO='Nowak'"));

        // The window list is copied first because hiding changes the live list; every window
        // except the main stage is hidden.
        robot.interact(() -> new ArrayList<>(Window.getWindows()).stream().filter(w -> w != stage).forEach(Window::hide));
        robot.clickOn("Zamknij");
        // Login fields are set on the FX thread; Admin with the shared test password opens the
        // main panel.
        robot.interact(() -> {
            robot.lookup("#tekstLogin").queryAs(TextInputControl.class).setText("Admin");
            robot.lookup("#tekstHaslo").queryAs(TextInputControl.class).setText(HASLO);
        });
        robot.clickOn("#przyciskZalogujSie");
        czekaj(robot, "#borderPanelDlaTabeli");
        modul(robot, "Strażacy");
        assertTrue(robot.lookup("Kowalski").tryQuery().isPresent());
        assertTrue(robot.lookup("Nowak").tryQuery().isPresent());
    }

    @Test
    void wierszBezNazwiskaNieTrafiaDoRejestru(FxRobot robot) throws Exception {
        // Baseline count, because the database is shared with the other test in this class, whose
        // rows may already be there.
        int przed = liczba("SELECT COUNT(*) FROM STRAZACY");
        Button importuj = otworzImport(robot, "Import/bez_nazwiska.csv");
        // opencsv odrzuca wiersz bez wymaganego nazwiska wyjatkiem w watku JavaFX
        AtomicReference<Throwable> blad = new AtomicReference<>();
        // The handler is installed on the FX thread itself, since the import's exception is thrown
        // there, not on the test thread.
        robot.interact(() -> Thread.currentThread().setUncaughtExceptionHandler((watek, wyjatek) -> blad.set(wyjatek)));
        try {
            Platform.runLater(importuj::fire);
            // Waits up to 60 seconds for an exception; if none arrives, waitFor throws and the
            // test fails.
            WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> blad.get() != null);
        } finally {
            // Reset in finally, so uncaught exceptions on the FX thread are handled as before in
            // later tests.
            robot.interact(() -> Thread.currentThread().setUncaughtExceptionHandler(null));
        }
        Throwable przyczyna = blad.get();
        // Walks to the innermost cause, whose message is expected to name the nazwisko column.
        while (przyczyna.getCause() != null) {
            przyczyna = przyczyna.getCause();
        }
        assertTrue(przyczyna.getMessage().contains("nazwisko"), przyczyna.toString());
        // Nothing was inserted: the total count is unchanged and no row carries this row's PESEL.
        assertEquals(przed, liczba("SELECT COUNT(*) FROM STRAZACY"));
        assertEquals(0, liczba("SELECT COUNT(*) FROM STRAZACY WHERE PESEL='91040412345'"));
    }
}
