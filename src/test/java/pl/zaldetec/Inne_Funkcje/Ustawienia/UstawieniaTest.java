/*
 * UI tests for the settings panel, structure diagnosis, backups, the update check and startup with
 * a missing library, all on the BazaDanych_Ustawienia database. przygotuj also deletes this
 * class's SQLite file and saves its path as the SQLite location; zakoncz saves the
 * zdjecia/ZaldeTecZdjecia.sqlite path once all tests are done. The FTP test runs against
 * SerwerFtpTestowy and resets the settings file in finally. The diagnosis test breaks the
 * structure with zepsujStrukture and checks the repair with sprawdzStrukture twice, once from each
 * panel. The backup test copies the databases itself, and the last test starts a second Main
 * window, putting back the library it removed.
 */
package pl.zaldetec.Inne_Funkcje.Ustawienia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Spinner;
import javafx.scene.control.TextInputControl;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.mockftpserver.fake.FakeFtpServer;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

import pl.zaldetec.TestProgramu;
import pl.zaldetec.Inne_Funkcje.FTP.SerwerFtpTestowy;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Main;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Ustawienia programu, diagnoza struktury (z panelu logowania i z panelu glownego), kopia zapasowa, sprawdzenie aktualizacji
 * bez internetu i biblioteki przy starcie.
 */
class UstawieniaTest extends TestProgramu {

    /**
     * Derby folder used by every test here; the FTP test also asserts that saving settings leaves
     * it as the Derby location.
     */
    private static final String BAZA = "BazaDanych_Ustawienia";
    /**
     * SQLite file of this class only; the diagnosis test deletes it and expects it recreated with
     * 13 tables.
     */
    private static final String SQLITE = "zdjecia/Ustawienia.sqlite";

    @BeforeAll
    static void przygotuj() throws Exception {
        przygotujBaze(BAZA);
        // Deleted before the location is saved, so the program starts with no SQLite file at this
        // path.
        new File(SQLITE).delete();
        new UstawieniaProgramu().ustawLokalizacjaBazyDanychSQLite(SQLITE);
    }

    @AfterAll
    static void zakoncz() throws Exception {
        // Runs once after every test of the class, so classes that run later do not open SQLITE.
        new UstawieniaProgramu().ustawLokalizacjaBazyDanychSQLite("zdjecia/ZaldeTecZdjecia.sqlite");
    }

    @Start
    void start(Stage stage) throws Exception {
        uruchom(stage);
    }

    private void wyloguj(FxRobot robot) throws Exception {
        // Wyloguj is fired inside interact; the login panel counts as ready once its settings
        // button exists.
        robot.interact(pozycjaMenu(robot, "Wyloguj")::fire);
        czekaj(robot, "#przyciskUstawienia");
    }

    private void zapiszUstawienia(FxRobot robot) throws Exception {
        // runLater, because saving shows a confirmation dialog; the helper waits for its text and
        // closes it with OK.
        Platform.runLater(robot.lookup("#przyciskZapiszUstawienia").queryButton()::fire);
        czekajNaTekst(robot, "Dane zostały zapisane w bazie danych");
        kliknijPrzycisk(robot, "OK");
    }

    @Test
    void ustawieniaZapisanePrzyNastepnymLogowaniuSprawdzenieKontaFtp(FxRobot robot) throws Exception {
        // Started before the settings are opened and stopped in finally, so the port is released
        // even when an assertion fails.
        FakeFtpServer serwer = SerwerFtpTestowy.uruchom();
        try {
            robot.interact(pozycjaMenu(robot, "Ustawienia programu")::fire);
            czekaj(robot, "#tekstSerwerFtp");
            CheckBox praca = robot.lookup("#checkPracaWielostanowiskowa").queryAs(CheckBox.class);
            robot.interact(() -> {
                robot.lookup("#tekstSerwerFtp").queryAs(TextInputControl.class).setText(SerwerFtpTestowy.ADRES);
                robot.lookup("#tekstUzytkownikFtp").queryAs(TextInputControl.class).setText(SerwerFtpTestowy.UZYTKOWNIK);
                // A wrong password at first, to check that multi-station work is refused with it.
                robot.lookup("#tekstHasloFtp").queryAs(TextInputControl.class).setText("zle");
                robot.lookup("#tekstNazwaUzytkownikaWersjiWielostanowiskowej").queryAs(TextInputControl.class).setText("Stacja1");
                // Backup frequency 7, read back later as the string "7".
                robot.lookup("#spinCzestotliwoscKopii").<Spinner<Integer>>query().getValueFactory().setValue(7);
            });
            // This save puts the wrong password into the settings that the checkbox then uses.
            zapiszUstawienia(robot);
            // zaznaczenie pracy wielostanowiskowej loguje sie na konto z zapisanych ustawien: zle haslo
            Platform.runLater(praca::fire);
            // The fake server rejects the login, the program shows this message, and the checkbox
            // is left unticked.
            czekajNaTekst(robot, "Dane do konta FTP są błędne");
            kliknijPrzycisk(robot, "OK");
            assertFalse(praca.isSelected());

            // The correct password is saved first; then the box is fired with interact, since no
            // error dialog is expected and the robot may wait for the action to finish.
            robot.interact(() -> robot.lookup("#tekstHasloFtp").queryAs(TextInputControl.class).setText(SerwerFtpTestowy.HASLO));
            zapiszUstawienia(robot);
            robot.interact(praca::fire);
            assertTrue(praca.isSelected());
            // The third save stores pracaWielostanowiskowa as TAK along with the account.
            zapiszUstawienia(robot);

            // A fresh settings object reads the stored values, so the assertions check what was
            // written, not what the form shows.
            UstawieniaProgramu ustawienia = new UstawieniaProgramu();
            ustawienia.pobierzUstawienia();
            assertEquals(SerwerFtpTestowy.ADRES, ustawienia.getSerwerFtp());
            assertEquals(SerwerFtpTestowy.UZYTKOWNIK, ustawienia.getUzytkownikFtp());
            assertEquals(SerwerFtpTestowy.HASLO, ustawienia.getHasloFtp());
            assertEquals("7", ustawienia.getCzestotliwoscKopi());
            assertEquals("TAK", ustawienia.getPracaWielostanowiskowa());
            assertEquals("Stacja1", ustawienia.getNazwaUzytkownikaWersjiWielostanowiskowej());
            // lokalizacje baz zmienia tylko okno wyboru (systemowe); bez wyboru zostaja
            assertEquals(BAZA, ustawienia.getLokalizacjaBazyDanychDerby());
            assertEquals(SQLITE, ustawienia.getLokalizacjaBazyDanychSQLite());

            // nastepne logowanie pracuje wielostanowiskowo na zapisanym koncie: zajmuje program na serwerze
            robot.interact(() -> new java.util.ArrayList<>(Window.getWindows()).stream().filter(w -> w != stage).forEach(Window::hide));
            wyloguj(robot);
            robot.clickOn("#tekstLogin").write("Admin");
            robot.clickOn("#tekstHaslo").write(HASLO);
            robot.clickOn("#przyciskZalogujSie");
            czekaj(robot, "#borderPanelDlaTabeli");
            // plik reads the file the program uploaded at login straight from the fake file
            // system; its entries are in Properties XML form.
            String blokada = SerwerFtpTestowy.plik(serwer, "ustawieniaFTP.xml");
            assertTrue(blokada.contains("<entry key=\"zajetoscProgramu\">TAK</entry>"), blokada);
            assertTrue(blokada.contains("<entry key=\"uzytkownikKorzystajacyObecnieZProgramu\">Stacja1</entry>"), blokada);
        } finally {
            // Resets the six multi-station keys, the backup frequency and the local
            // ustawieniaFTPLokalne.xml, so later tests see first-start values.
            SerwerFtpTestowy.ustawPraceWielostanowiskowa(false);
            new UstawieniaProgramu().ustawCzestotliwoscKopii("15");
            new File("ustawieniaFTPLokalne.xml").delete();
            serwer.stop();
        }
    }

    /** Baza starszej wersji: brak tabeli i kolumny, przestarzala tabela; brak bazy plikow i folderu; zbedna biblioteka. */
    private void zepsujStrukture() throws Exception {
        // Each step removes something the diagnosis is expected to restore or adds something it is
        // expected to remove; sprawdzStrukture checks each one.
        wykonaj("DROP TABLE PRZYPOMNIENIA_WLASNE");
        wykonaj("ALTER TABLE STRAZACY DROP COLUMN NUMER_LEGITYMACJI");
        // The INSERT in sprawdzStrukture needs SPRZET.NAZWA again, so it fails if this column is
        // not restored.
        wykonaj("ALTER TABLE SPRZET DROP COLUMN NAZWA");
        wykonaj("CREATE TABLE SPRZET_WYCOFANY (ID INT)");
        // sprawdzStrukture then expects the file back with 13 named tables.
        new File(SQLITE).delete();
        // sprawdzStrukture expects every folder listed by Stale.listaWymaganychFolderow to exist
        // again.
        FileUtils.deleteDirectory(new File("ZarzadzanieOSP/Raporty/IZZ"));
        // An extra jar in lib, which the diagnosis is expected to delete.
        new File("lib/zbedna.jar").createNewFile();
    }

    private void sprawdzStrukture() throws Exception {
        // Derby's system catalogue: PRZYPOMNIENIA_WLASNE back with its NAZWA_TERMINU column,
        // STRAZACY.NUMER_LEGITYMACJI back, SPRZET_WYCOFANY gone.
        assertEquals(1, liczba("SELECT COUNT(*) FROM SYS.SYSTABLES WHERE TABLENAME='PRZYPOMNIENIA_WLASNE'"));
        assertEquals(1, liczba("SELECT COUNT(*) FROM SYS.SYSCOLUMNS C JOIN SYS.SYSTABLES T ON C.REFERENCEID=T.TABLEID WHERE T.TABLENAME='PRZYPOMNIENIA_WLASNE' AND C.COLUMNNAME='NAZWA_TERMINU'"));
        assertEquals(1, liczba("SELECT COUNT(*) FROM SYS.SYSCOLUMNS C JOIN SYS.SYSTABLES T ON C.REFERENCEID=T.TABLEID WHERE T.TABLENAME='STRAZACY' AND C.COLUMNNAME='NUMER_LEGITYMACJI'"));
        assertEquals(0, liczba("SELECT COUNT(*) FROM SYS.SYSTABLES WHERE TABLENAME='SPRZET_WYCOFANY'"));
        // Parameter passed for the single placeholder; the insert errors out if NAZWA was not
        // restored.
        wykonaj("INSERT INTO SPRZET(NAZWA, ILOSC, ARCHIWUM) VALUES (?, 1, 'NIE')", "Motopompa pływająca");
        // Counts how many of the 13 listed tables exist in the recreated SQLite file; 13 means
        // every one is present.
        try (Connection sqlite = DriverManager.getConnection("jdbc:sqlite:" + SQLITE);
             ResultSet tabele = sqlite.createStatement().executeQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name IN "
                     + "('AKCJE','INNE_DZIALANIA','POJAZDY','SPRZET','STRAZACY','UMUNDUROWANIE','WYDARZENIA','ZAWODY','PLIKI','PLIKI_SEKRETARZ','PLIKI_ZEBRANIE','PLIKI_STRAZAKA','PLIKI_FAKTURY')")) {
            assertEquals(13, tabele.getInt(1));
        }
        // Every required folder and library exists afterwards, and the extra jar is gone.
        for (String folder : Stale.listaWymaganychFolderow()) {
            assertTrue(new File(folder).isDirectory(), folder);
        }
        assertFalse(new File("lib/zbedna.jar").exists());
        for (String biblioteka : Stale.listaWymaganychBibliotek()) {
            assertTrue(new File(biblioteka).exists(), biblioteka);
        }
    }

    @Test
    void diagnozaZPaneluLogowaniaIZPaneluGlownegoNaprawiaStarszaBaze(FxRobot robot) throws Exception {
        // Break, repair from the login panel, check; then break again while logged in and repair
        // from the main panel's menu.
        zepsujStrukture();
        wyloguj(robot);
        // panel ustawien bierze login i haslo wpisane przed jego otwarciem
        robot.clickOn("#tekstLogin").write("Admin");
        robot.clickOn("#tekstHaslo").write(HASLO);
        robot.clickOn("#przyciskUstawienia");
        // runLater: the button opens a dialog that waits for Wykonaj.
        Platform.runLater(robot.lookup((Button b) -> "Diagnozuj program".equals(b.getText())).queryButton()::fire);
        kliknijPrzycisk(robot, "Wykonaj");
        czekajNaTekst(robot, "Z powodzeniem wykonano diagnozę i naprawiono strukturę programu!");
        kliknijPrzycisk(robot, "OK");
        sprawdzStrukture();

        // After Zamknij, the login and password typed earlier are still in place, so the login
        // needs no retyping.
        robot.clickOn("Zamknij");
        robot.clickOn("#przyciskZalogujSie");
        czekaj(robot, "#borderPanelDlaTabeli");
        // Broken again after login, so the second diagnosis has the same work to do.
        zepsujStrukture();
        // runLater, since the menu action ends in a result dialog.
        Platform.runLater(pozycjaMenu(robot, "Weryfikacja poprawności instalacji")::fire);
        czekajNaTekst(robot, "Z powodzeniem wykonano diagnozę i naprawiono strukturę programu!");
        kliknijPrzycisk(robot, "OK");
        sprawdzStrukture();
    }

    /**
     * Kopia zapasowa przy logowaniu i z panelu glownego idzie przez systemowe okno wyboru folderu, ktorego nie da sie
     * obsluzyc pod Xvfb: test wykonuje krok po wyborze folderu (kopie folderu Derby i pliku SQLite zalogowanego programu)
     * i sprawdza, ze kopie daja sie otworzyc.
     */
    @Test
    void kopiaZapasowaBazDanychWWybranymFolderze(FxRobot robot) throws Exception {
        // The target folder is emptied and recreated each run.
        File wybrany = new File("KopieTestow/Ustawienia_kopia");
        FileUtils.deleteDirectory(wybrany);
        wybrany.mkdirs();
        // Marker row, looked for in the copy and deleted from the live database in finally.
        wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, ARCHIWUM) VALUES ('Jan', 'Kopiowany', 'NIE')");
        String kopia = wybrany.getAbsolutePath() + "//Kopia_Zapasowa_Baza_Danych_ZaldeTec_test";
        // Copies the running program's Derby folder and SQLite file; the SQLite copy is named
        // after the Derby copy plus a suffix.
        Metody.skopiujFolder(new File(DbManager.DERBY_DATABASE_LOCALIZATION), new File(kopia));
        Metody.skopiujFolder(new File(DbManager.SQLITE_DATABASE_LOCALIZATION), new File(kopia + "_ZdjecicaPliki.sqlite"));

        // Opening the copy as its own Derby database shows it is usable; the marker is read
        // through the ZALDETEC schema.
        try (Connection derby = DriverManager.getConnection("jdbc:derby:" + kopia, "Admin", HASLO);
             ResultSet wynik = derby.createStatement().executeQuery("SELECT COUNT(*) FROM ZALDETEC.STRAZACY WHERE NAZWISKO='Kopiowany'")) {
            wynik.next();
            assertEquals(1, wynik.getInt(1));
        } finally {
            try {
                // Shuts down only the copied database, so its folder is released while the live
                // database stays open.
                DriverManager.getConnection("jdbc:derby:" + kopia + ";shutdown=true", "Admin", HASLO);
            } catch (java.sql.SQLException zamknieta) {
                // zamkniecie bazy Derby konczy sie zawsze wyjatkiem
            }
            // Marker removed, so the counts in other tests are not affected.
            wykonaj("DELETE FROM STRAZACY WHERE NAZWISKO='Kopiowany'");
        }
        // The copied SQLite file must contain the PLIKI table.
        try (Connection sqlite = DriverManager.getConnection("jdbc:sqlite:" + kopia + "_ZdjecicaPliki.sqlite");
             ResultSet tabele = sqlite.createStatement().executeQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name='PLIKI'")) {
            assertEquals(1, tabele.getInt(1));
        }
    }

    @Test
    void aktualizacjaBezInternetuIStartZBrakujacaBiblioteka(FxRobot robot) throws Exception {
        // runLater: the check ends in a dialog that is read with czekajNaTekst and closed with OK.
        Platform.runLater(pozycjaMenu(robot, "Sprawdź aktualizacje")::fire);
        czekajNaTekst(robot, "Nie można sprawdzić aktualizacji - brak połączenia z internetem");
        assertFalse(robot.lookup("Aktualizacja dostępna").tryQuery().isPresent());
        kliknijPrzycisk(robot, "OK");

        // brak biblioteki przy starcie: pobieranie ze stalego serwera producenta nie udaje sie, start trwa dalej
        File brakujaca = new File(Stale.listaWymaganychBibliotek().get(0));
        brakujaca.delete();
        String[] przed = new File("lib").list();
        Arrays.sort(przed);
        // One-element array, so the lambda on the FX thread can hand the new stage back to the
        // test thread.
        Stage[] okno = new Stage[1];
        try {
            Platform.runLater(() -> {
                try {
                    // A second Main starts in its own stage beside the test's stage; checked
                    // exceptions are rethrown unchecked because Runnable cannot throw them.
                    okno[0] = new Stage();
                    new Main().start(okno[0]);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            // Startup counts as finished once the new stage is showing, within 60 seconds.
            WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> okno[0] != null && okno[0].isShowing());
            assertEquals("ZaldeTec Panel Logowania", okno[0].getTitle());
            // The library is still missing: startup went on without it.
            assertFalse(brakujaca.exists());
            String[] po = new File("lib").list();
            Arrays.sort(po);
            assertTrue(Arrays.equals(przed, po), Arrays.toString(po));
        } finally {
            // An empty file puts the library name back, which is enough for the exists checks; the
            // extra window is closed on the FX thread.
            brakujaca.createNewFile();
            if (okno[0] != null) {
                robot.interact(okno[0]::close);
            }
        }
    }
}
