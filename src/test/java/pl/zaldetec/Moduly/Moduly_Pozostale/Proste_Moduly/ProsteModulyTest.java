/*
 * GUI tests for the smaller modules, each started from the running program through its menus. They
 * check dictionaries, the secretary's stored files, Moja służba accounts with a local fake FTP
 * server, unit details, users and roles with password changes, and the informational windows. Most
 * checks pair a window action with an SQL count or value. Actions that open a confirmation or
 * message dialog are fired with Platform.runLater and answered afterwards, while plain actions go
 * through robot.interact. Shared data comes from przygotuj; tests that add rows another test might
 * count either clear the table first or clean up in finally.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Proste_Moduly;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileSystem;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

import pl.zaldetec.TestProgramu;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.MojaSluzbaUzytkownikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.SlownikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.PlikZarzadFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.UzytkownicySystemuFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Slowniki, pliki sekretarza, Moja Sluzba, informacje o jednostce, uzytkownicy i role ze zmiana hasla oraz male okna
 * (licencja, o programie, misja, wskazowki, kontakt) od startu programu.
 */
class ProsteModulyTest extends TestProgramu {

    /** Adres petli zwrotnej tylko dla serwera FTP tego testu (klient programu laczy sie na porcie 21). */
    private static final String SERWER_FTP = "127.0.0.12";

    /**
     * Prepares the base, creates every folder the program requires, and inserts two active
     * firefighters and one fee for the current year. The fee is the single row the cashier role
     * later sees in the fee list; the year is passed as a string.
     */
    @BeforeAll
    static void przygotuj() throws Exception {
        przygotujBaze("BazaDanych_ProsteModuly");
        for (String folder : Stale.listaWymaganychFolderow()) {
            // mkdirs returns false for folders that already exist; the result is ignored because
            // only their presence matters.
            new File(folder).mkdirs();
        }
        wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, FUNKCJA, RODZAJ, PLEC, DATA_WSTAPIENIA, ARCHIWUM) VALUES ('Jan', 'Kowalski', 'Skarbnik', 'Zwyczajny', 'Mężczyzna', '2000-05-01', 'NIE')");
        wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, FUNKCJA, RODZAJ, PLEC, DATA_WSTAPIENIA, ARCHIWUM) VALUES ('Anna', 'Nowak', 'Członek', 'Zwyczajny', 'Kobieta', '2010-05-01', 'NIE')");
        wykonaj("INSERT INTO SKLADKI(WYSOKOSC_SKLADKI, DATA_OPLACENIA, ROK, KOWTE_OTRZYMAL, IMIE_NAZWISKO, RODZAJ, KSIEGOWY_ID, STRAZAK_ID) SELECT 50, CURRENT_DATE, ?, 'Jan Kowalski', 'Anna Nowak', 'Składka roczna', 1, STRAZAK_ID FROM STRAZACY WHERE NAZWISKO='Nowak'",
                Integer.toString(java.time.LocalDate.now().getYear()));
    }

    @Start
    void start(Stage stage) throws Exception {
        uruchom(stage);
    }

    /**
     * The cast is unchecked and erased, so a wrong target type fails with ClassCastException at
     * the caller's assignment, not inside this method.
     */
    @SuppressWarnings("unchecked")
    private <T> T wezel(FxRobot robot, Parent okno, String id) {
        return (T) robot.from(okno).lookup(id).query();
    }

    private ButtonBase przycisk(FxRobot robot, Parent okno, String tekst) {
        // Matches the exact button text within okno; TestFX query() fails when nothing matches and
        // returns the first node found when several do.
        return robot.from(okno).lookup((ButtonBase b) -> tekst.equals(b.getText())).query();
    }

    /**
     * Fires the main menu item pozycja and returns the root of the window titled tytul.
     */
    private Parent otworzZMenu(FxRobot robot, String pozycja, String tytul) throws Exception {
        robot.interact(pozycjaMenu(robot, pozycja)::fire);
        return okno(tytul).getScene().getRoot();
    }

    /** Wiersz tabeli z podanym tekstem w pierwszej kolumnie. */
    private TableRow<?> wiersz(FxRobot robot, Parent okno, String tekst) throws Exception {
        // Waits up to 60 seconds for a non-empty row whose first cell shows tekst, because rows
        // can be filled after the window opens. Empty rows are skipped because TableView pads its
        // viewport with empty row cells. r.lookup returns the first matching cell, which is the
        // first column.
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> robot.from(okno).lookup(".table-row-cell")
                .match((TableRow<?> r) -> !r.isEmpty() && tekst.equals(((Labeled) r.lookup(".table-cell")).getText())).tryQuery().isPresent());
        return robot.from(okno).lookup(".table-row-cell").match((TableRow<?> r) -> !r.isEmpty() && tekst.equals(((Labeled) r.lookup(".table-cell")).getText())).query();
    }

    private MenuItem pozycjaWiersza(FxRobot robot, Parent okno, String tekst, String pozycja) throws Exception {
        // The row's first menu button holds the row actions; get() throws when the action text is
        // missing.
        MenuButton menu = (MenuButton) wiersz(robot, okno, tekst).lookup(".menu-button");
        return menu.getItems().stream().filter(m -> pozycja.equals(m.getText())).findFirst().get();
    }

    @Test
    void slownikiRodzajeDodanieSlowaWidocznegoWFiltrachUsuniecieIPomoc(FxRobot robot) throws Exception {
        // Removing the word first makes the later counts start from zero whatever data the base
        // was prepared with.
        wykonaj("DELETE FROM SLOWNIK_STRAZACY WHERE NAZWA='Honorowy'");
        Parent slownik = otworzZMenu(robot, "Słowniki", "Słownik");
        for (String tabela : new String[]{"Strazacy", "Akcje", "Sprzet", "Pojazdy", "Umundurowanie", "Wydarzenia", "Zawody", "InneDzialania"}) {
            assertFalse(((TableView<?>) wezel(robot, slownik, "#tabela" + tabela)).getItems().isEmpty(), tabela);
        }
        TableView<SlownikFx> strazacy = wezel(robot, slownik, "#tabelaStrazacy");
        ComboBox<String> rodzaj = wezel(robot, slownik, "#wyborRodzaj");
        // Choosing a kind in #wyborRodzaj filters the firefighters' dictionary, so the table size
        // must equal the database count for that kind.
        robot.interact(() -> rodzaj.setValue("FUNKCJA"));
        assertEquals(liczba("SELECT COUNT(*) FROM SLOWNIK_STRAZACY WHERE RODZAJ='FUNKCJA'"), strazacy.getItems().size());
        assertTrue(strazacy.getItems().stream().allMatch(s -> "FUNKCJA".equals(s.getRodzaj())));

        // zakladka wybiera slownik, do ktorego trafi nowe slowo
        TabPane zakladki = wezel(robot, slownik, "#panelZakladek");
        // Selecting a tab switches the kinds offered to that dictionary; going back to the
        // firefighters' tab makes the add button target it.
        robot.clickOn(robot.from(zakladki).lookup((Labeled l) -> "Akcje".equals(l.getText())).queryLabeled());
        assertTrue(rodzaj.getItems().contains("RODZAJ AKCJI"));
        robot.clickOn(robot.from(zakladki).lookup((Labeled l) -> "Strażacy".equals(l.getText())).queryLabeled());
        ButtonBase dodajSlowo = robot.from(slownik).lookup((ButtonBase b) -> b.getText() != null && b.getText().endsWith("STRAŻACY")).query();
        robot.interact(dodajSlowo::fire);
        Parent dodaj = okno("Dodaj słowo").getScene().getRoot();
        ComboBox<String> rodzajSlowa = wezel(robot, dodaj, "#wyborRodzaj");
        ButtonBase zapisz = przycisk(robot, dodaj, "Dodaj słowo");
        // bez rodzaju slowa nie mozna dodac
        robot.interact(() -> rodzajSlowa.getSelectionModel().clearSelection());
        assertTrue(zapisz.isDisabled());
        robot.interact(() -> {
            rodzajSlowa.getSelectionModel().select("RODZAJ");
            ((TextField) wezel(robot, dodaj, "#tekstSlowo")).setText("Honorowy");
        });
        Platform.runLater(zapisz::fire);
        czekajNaTekst(robot, "Dane zostały zapisane w bazie danych");
        kliknijPrzycisk(robot, "OK");
        assertEquals(1, liczba("SELECT COUNT(*) FROM SLOWNIK_STRAZACY WHERE NAZWA='Honorowy' AND RODZAJ='RODZAJ'"));
        assertTrue(strazacy.getItems().stream().anyMatch(s -> "Honorowy".equals(s.getNazwa())));
        robot.interact(przycisk(robot, dodaj, "Zamknij")::fire);

        // rodzaje strazakow ze slownika sa filtrami rejestru strazakow
        modul(robot, "Strażacy");
        assertTrue(robot.lookup((CheckBox c) -> "Honorowy".equals(c.getText())).tryQuery().isPresent());

        // The filter is set back to RODZAJ so the new word's row is shown and wiersz can find it;
        // that row's first button deletes it after confirmation.
        robot.interact(() -> rodzaj.setValue("RODZAJ"));
        Platform.runLater(((ButtonBase) wiersz(robot, slownik, "Honorowy").lookup(".button"))::fire);
        kliknijPrzycisk(robot, "Potwierdzam usunięcie słowa");
        assertEquals(0, liczba("SELECT COUNT(*) FROM SLOWNIK_STRAZACY WHERE NAZWA='Honorowy'"));
        assertFalse(strazacy.getItems().stream().anyMatch(s -> "Honorowy".equals(s.getNazwa())));

        robot.interact(przycisk(robot, slownik, "Pomoc")::fire);
        assertNotNull(okno("Pomoc słowniki"));
    }

    /**
     * Inserts one file row into the SQLite store with a fixed date and author. Placeholder 3 is
     * OPIS and 4 is PLIK, which differs from this method's parameter order.
     */
    private static void plikSekretarza(Connection sqlite, String nazwa, String format, byte[] plik, String opis, String kategoria) throws Exception {
        try (PreparedStatement wstaw = sqlite.prepareStatement("INSERT INTO PLIKI_SEKRETARZ(NAZWA, FORMAT, OPIS, PLIK, DATA_DODANIA, AUTOR, KATEGORIA) VALUES (?, ?, ?, ?, '2026-01-10', 'Sekretarz', ?)")) {
            wstaw.setString(1, nazwa);
            wstaw.setString(2, format);
            wstaw.setString(3, opis);
            wstaw.setBytes(4, plik);
            wstaw.setString(5, kategoria);
            wstaw.execute();
        }
    }

    @Test
    void plikiSekretarzaListaWyszukiwaniePodgladIUsuwanie(FxRobot robot) throws Exception {
        byte[] protokol = "Protokół z zebrania".getBytes(StandardCharsets.UTF_8);
        try (Connection sqlite = DbManager.getConnectionToSQLite()) {
            // Emptying the table makes the expected count exactly 2.
            sqlite.createStatement().execute("DELETE FROM PLIKI_SEKRETARZ");
            plikSekretarza(sqlite, "Protokol zebrania", "txt", protokol, "Zebranie sprawozdawcze", "Dokumenty z zebrań");
            plikSekretarza(sqlite, "Remiza", "png", Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png").readAllBytes(), "Remiza po remoncie", "Zdjęcia remizy");
        }
        // The temporary file is removed first, so its presence after preview proves the preview
        // wrote it.
        new File("ZarzadzanieOSP/Tymczasowe/Protokol zebrania.txt").delete();
        MenuButton inne = robot.lookup((MenuButton b) -> "Inne Moduły".equals(b.getText())).query();
        robot.interact(inne.getItems().stream().filter(m -> "Pliki".equals(m.getText())).findFirst().get()::fire);
        Parent pliki = okno("Plik").getScene().getRoot();
        TableView<PlikZarzadFx> tabela = wezel(robot, pliki, "#tabelaPlikiIZdjecia");
        assertEquals(2, tabela.getItems().size());
        // Only one of the two files contains "remiz" in a searched field; eraseText(5) restores
        // the full list.
        robot.clickOn((TextField) wezel(robot, pliki, "#tekstWyszukiwarka")).write("remiz");
        assertEquals(1, tabela.getItems().size());
        assertEquals("Zdjęcia remizy", tabela.getItems().get(0).getKategoria());
        robot.eraseText(5);

        // podglad dokumentu: plik tymczasowy z rozszerzeniem w folderze Tymczasowe, otwierany przez system
        robot.interact(pozycjaWiersza(robot, pliki, "Protokol zebrania", "Podgląd")::fire);
        File tymczasowy = new File("ZarzadzanieOSP/Tymczasowe/Protokol zebrania.txt");
        assertTrue(tymczasowy.isFile());
        assertTrue(Arrays.equals(protokol, Files.readAllBytes(tymczasowy.toPath())));
        // An image preview opens its own window, whose image view must hold a loaded image.
        robot.interact(pozycjaWiersza(robot, pliki, "Remiza", "Podgląd")::fire);
        assertNotNull(((ImageView) wezel(robot, okno("Podgląd Zdjęcia").getScene().getRoot(), "#zdjecie")).getImage());

        Platform.runLater(pozycjaWiersza(robot, pliki, "Remiza", "Usuń")::fire);
        kliknijPrzycisk(robot, "Potwierdzam usunięcie");
        assertEquals(1, tabela.getItems().size());
        try (Connection sqlite = DbManager.getConnectionToSQLite(); ResultSet wynik = sqlite.createStatement().executeQuery("SELECT COUNT(*) FROM PLIKI_SEKRETARZ")) {
            assertEquals(1, wynik.getInt(1));
        }
    }

    /** Serwer FTP w tescie na porcie 21 (stalym w kliencie programu) pod adresem tylko dla tego testu. */
    private static FakeFtpServer serwerFtp() {
        // The instance initializer replaces the server's socket factory so the listening socket is
        // bound to the SERWER_FTP address with a backlog of 50.
        FakeFtpServer serwer = new FakeFtpServer() {
            {
                serverSocketFactory = port -> new ServerSocket(port, 50, InetAddress.getByName(SERWER_FTP));
            }
        };
        serwer.setServerControlPort(21);
        // A single account whose home is the root directory; the root entry is added to the file
        // system so that home exists.
        serwer.addUserAccount(new UserAccount("druh", "haslo", "/"));
        FileSystem pliki = new UnixFakeFileSystem();
        pliki.add(new DirectoryEntry("/"));
        serwer.setFileSystem(pliki);
        return serwer;
    }

    /**
     * Finds the menu bar menu "Moja służba" and its item of the same name.
     */
    private MenuItem pozycjaMenuMojaSluzba(FxRobot robot) {
        Menu menu = robot.lookup(".menu-bar").queryAs(MenuBar.class).getMenus().stream().filter(m -> "Moja służba".equals(m.getText())).findFirst().get();
        return menu.getItems().stream().filter(m -> "Moja służba".equals(m.getText())).findFirst().get();
    }

    @Test
    void mojaSluzbaUzytkownikFtpPolaczenieIWyslanieDanychStrazaka(FxRobot robot) throws Exception {
        // The table is emptied so the counts below start from zero; the server is started before
        // the try so finally always has something to stop.
        wykonaj("DELETE FROM MOJA_SLUZBA_UZYTKOWNICY");
        FakeFtpServer serwer = serwerFtp();
        serwer.start();
        try {
            robot.interact(pozycjaMenuMojaSluzba(robot)::fire);
            Parent sluzba = okno("Moja służba").getScene().getRoot();
            robot.interact(((Button) wezel(robot, sluzba, "#przyciskDodajUzytkownika"))::fire);
            Parent dodaj = okno("Dodaj użytkownika Moja Służba").getScene().getRoot();
            ComboBox<?> strazak = wezel(robot, dodaj, "#wyborStrazak");
            Button zatwierdz = wezel(robot, dodaj, "#przycisk-male-okno-dodaj");
            // The firefighter is selected by the index of the first item whose text is "Anna
            // Nowak".
            robot.interact(() -> strazak.getSelectionModel().select(strazak.getItems().indexOf(strazak.getItems().stream().filter(s -> "Anna Nowak".equals(s.toString())).findFirst().get())));
            // bez danych konta FTP: komunikat, nic nie zapisano
            Platform.runLater(zatwierdz::fire);
            czekajNaTekst(robot, "- Określ serwer FTP");
            kliknijPrzycisk(robot, "OK");
            assertEquals(0, liczba("SELECT COUNT(*) FROM MOJA_SLUZBA_UZYTKOWNICY"));
            // A wrong password is still saved, because saving does not connect; the later
            // connection check is what fails.
            robot.interact(() -> {
                ((TextField) wezel(robot, dodaj, "#tekstSerwerFTP")).setText(SERWER_FTP);
                ((TextField) wezel(robot, dodaj, "#tekstUzytkownikFTP")).setText("druh");
                ((PasswordField) wezel(robot, dodaj, "#tekstHasloFTP")).setText("zle");
            });
            Platform.runLater(zatwierdz::fire);
            czekajNaTekst(robot, "Dane zostały zapisane w bazie danych");
            kliknijPrzycisk(robot, "OK");
            assertEquals(1, liczba("SELECT COUNT(*) FROM MOJA_SLUZBA_UZYTKOWNICY WHERE SERWER_FTP=? AND HASLO_FTP='zle'", SERWER_FTP));
            robot.interact(((Button) wezel(robot, dodaj, "#przycisk-male-okno-zamknij"))::fire);

            // nowy uzytkownik jest na liscie po ponownym otwarciu okna; kolumna ostatniej zmiany ma date
            robot.interact(pozycjaMenuMojaSluzba(robot)::fire);
            TableView<MojaSluzbaUzytkownikFx> tabela = wezel(robot, sluzba, "#tabelaUzytkownicy");
            WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> tabela.getItems().size() == 1);
            // Column 4 holds the last-change value, which must be set for the new row.
            assertNotNull(tabela.getColumns().get(4).getCellData(0));

            // The connection check reports failure while the stored password is wrong; after
            // editing the password it reports success.
            Platform.runLater(pozycjaWiersza(robot, sluzba, "Anna Nowak", "Sprawdź połączenie")::fire);
            czekajNaTekst(robot, "Nie można ustanowić połączenia");
            kliknijPrzycisk(robot, "OK");

            robot.interact(pozycjaWiersza(robot, sluzba, "Anna Nowak", "Edytuj")::fire);
            Parent edycja = okno("Dodaj użytkownika Moja Służba").getScene().getRoot();
            robot.interact(() -> ((PasswordField) wezel(robot, edycja, "#tekstHasloFTP")).setText("haslo"));
            Platform.runLater(((Button) wezel(robot, edycja, "#przycisk-male-okno-dodaj"))::fire);
            czekajNaTekst(robot, "Dane zostały zapisane w bazie danych");
            kliknijPrzycisk(robot, "OK");
            assertEquals("haslo", tekst("SELECT HASLO_FTP FROM MOJA_SLUZBA_UZYTKOWNICY"));

            Platform.runLater(pozycjaWiersza(robot, sluzba, "Anna Nowak", "Sprawdź połączenie")::fire);
            czekajNaTekst(robot, "Połączenie poprawne");
            kliknijPrzycisk(robot, "OK");

            // akcja, w ktorej pojazdu strazaka juz nie ma (usuniety z archiwum), tez trafia do pliku
            wykonaj("INSERT INTO AKCJE(NAZWA, RODZAJ, CZAS_ALARMU) VALUES ('Pożar trawy', 'Pożar', CURRENT_TIMESTAMP)");
            // The participation is tied to the action just inserted through MAX(AKCJA_ID).
            wykonaj("INSERT INTO AKCJE_UCZESTNICY(STRAZAK_ID, AKCJA_ID, FUNKCJA, POJAZD_ID, CZAS_UDZIALU) SELECT STRAZAK_ID, (SELECT MAX(AKCJA_ID) FROM AKCJE), 'Strażak', 999, '01:00' FROM STRAZACY WHERE NAZWISKO='Nowak'");
            // plik danych strazaka powstaje w folderze Tymczasowe/MojaSluzba (czyszczonym przy starcie) i trafia na jego konto FTP
            robot.interact(pozycjaWiersza(robot, sluzba, "Anna Nowak", "Wygeneruj nowe dane")::fire);
            // The generated file must reach the FTP root under the firefighter's name prefix;
            // waiting on the server means upload has finished before the local copy is read.
            WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> serwer.getFileSystem().listNames("/").stream().anyMatch(n -> n.toString().startsWith("Anna Nowak_BazaDanych_")));
            // Exactly one local file with that prefix is expected; it is opened as a SQLite
            // database to read the firefighter and the action.
            File[] lokalne = new File("Tymczasowe/MojaSluzba").listFiles((k, n) -> n.startsWith("Anna Nowak_BazaDanych_"));
            assertEquals(1, lokalne.length);
            try (Connection dane = DriverManager.getConnection("jdbc:sqlite:" + lokalne[0].getPath());
                    ResultSet wynik = dane.createStatement().executeQuery("SELECT IMIE, NAZWISKO FROM STRAZAK")) {
                assertEquals("Nowak", wynik.getString(2));
            }
            try (Connection dane = DriverManager.getConnection("jdbc:sqlite:" + lokalne[0].getPath());
                    ResultSet wynik = dane.createStatement().executeQuery("SELECT NAZWA FROM STRAZAK_AKCJE")) {
                assertEquals("Pożar trawy", wynik.getString(1));
            }
        } finally {
            // Stopping the server and deleting the actions runs even after a failure, so other
            // tests see no extra actions.
            serwer.stop();
            wykonaj("DELETE FROM AKCJE_UCZESTNICY");
            wykonaj("DELETE FROM AKCJE");
        }
    }

    @Test
    void mojaSluzbaUzytkownikBezStrazakaKomunikatINicNieZapisano(FxRobot robot) throws Exception {
        robot.interact(pozycjaMenuMojaSluzba(robot)::fire);
        Parent sluzba = okno("Moja służba").getScene().getRoot();
        robot.interact(((Button) wezel(robot, sluzba, "#przyciskDodajUzytkownika"))::fire);
        Parent dodaj = okno("Dodaj użytkownika Moja Służba").getScene().getRoot();
        robot.interact(() -> {
            ((TextField) wezel(robot, dodaj, "#tekstSerwerFTP")).setText(SERWER_FTP);
            ((TextField) wezel(robot, dodaj, "#tekstUzytkownikFTP")).setText("bez_strazaka");
            ((PasswordField) wezel(robot, dodaj, "#tekstHasloFTP")).setText("haslo");
        });
        Platform.runLater(((Button) wezel(robot, dodaj, "#przycisk-male-okno-dodaj"))::fire);
        czekajNaTekst(robot, "- Określ strażaka");
        kliknijPrzycisk(robot, "OK");
        // The count is filtered by the FTP user name entered here, so rows from other tests do not
        // affect it.
        assertEquals(0, liczba("SELECT COUNT(*) FROM MOJA_SLUZBA_UZYTKOWNICY WHERE UZYTKOWNIK_FTP='bez_strazaka'"));
    }

    @Test
    void informacjeOJednostcePodgladOdblokowanieZapisIWydruk(FxRobot robot) throws Exception {
        Parent jednostka = otworzZMenu(robot, "Informacje o jednostce", "Informacje o Jednostce");
        TextField nazwa = wezel(robot, jednostka, "#tekstNazwaJednostki");
        ButtonBase zapisz = wezel(robot, jednostka, "#przycisk-2");
        // The form opens read-only with saving disabled; the button with id przycisk-3 unlocks it.
        assertFalse(nazwa.isEditable());
        assertTrue(zapisz.isDisabled());
        robot.interact(((ButtonBase) wezel(robot, jednostka, "#przycisk-3"))::fire);
        robot.interact(() -> nazwa.setText("OSP Testowo"));
        robot.clickOn((TextField) wezel(robot, jednostka, "#tekstStawkaAkcje")).write("25,50");
        // pole NIP przyjmuje tylko cyfry
        robot.clickOn((TextField) wezel(robot, jednostka, "#tekstNip")).write("12a3");
        // Typing "12a3" leaves "123", so the letter is rejected on input.
        assertEquals("123", ((TextField) wezel(robot, jednostka, "#tekstNip")).getText());
        robot.interact(((CheckBox) wezel(robot, jednostka, "#checkKsrg"))::fire);
        Platform.runLater(zapisz::fire);
        czekajNaTekst(robot, "Dane zostały zapisane w bazie danych");
        kliknijPrzycisk(robot, "OK");
        assertEquals("OSP Testowo", tekst("SELECT NAZWA FROM JEDNOSTKA_OSP WHERE JEDNOSTKA_ID=1"));
        // The amount typed with a decimal comma, "25,50", is stored with a dot as "25.50";
        // toggling the checkbox stores "TAK".
        assertEquals("25.50", tekst("SELECT STAWKA_AKCJE FROM JEDNOSTKA_OSP WHERE JEDNOSTKA_ID=1"));
        assertEquals("TAK", tekst("SELECT KSRG FROM JEDNOSTKA_OSP WHERE JEDNOSTKA_ID=1"));
        assertEquals("OSP Testowo", ((Label) wezel(robot, jednostka, "#labelNazwajednostki")).getText());
        // After saving, the header label shows the new name and the fields are locked again.
        assertFalse(nazwa.isEditable());

        // The one-second margin covers file timestamps that are coarser than the clock; exactly
        // one matching printout modified since then is expected.
        long przed = System.currentTimeMillis() - 1000;
        Platform.runLater(((ButtonBase) wezel(robot, jednostka, "#przycisk-1"))::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        File[] wydruki = new File("ZarzadzanieOSP/Raporty").listFiles((k, n) -> n.endsWith("-DaneJednostki.docx") && new File(k, n).lastModified() >= przed);
        assertEquals(1, wydruki.length);
        assertTrue(tekstDocx(wydruki[0]).contains("OSP Testowo"));
    }

    /** Wylogowanie i logowanie: okna modulow sa zamykane, by nie zaslanialy panelu logowania. */
    private void zaloguj(FxRobot robot, String login, String haslo) throws Exception {
        robot.interact(() -> new ArrayList<>(Window.getWindows()).stream().filter(w -> w != stage).forEach(Window::hide));
        robot.interact(pozycjaMenu(robot, "Wyloguj")::fire);
        robot.clickOn("#tekstLogin").write(login);
        robot.clickOn("#tekstHaslo").write(haslo);
        robot.clickOn("#przyciskZalogujSie");
        czekaj(robot, "#borderPanelDlaTabeli");
    }

    private boolean wMenuBocznym(FxRobot robot, String pozycja) {
        // True only when a button with exactly this text exists and TestProgramu.widoczny accepts
        // it.
        return robot.lookup((ButtonBase b) -> pozycja.equals(b.getText())).match(TestProgramu::widoczny).tryQuery().isPresent();
    }

    @Test
    void uzytkownikZRolaWidziMenuSwojejRoliAZmienioneHasloDzialaOdRazuIPrzyLogowaniu(FxRobot robot) throws Exception {
        // Checking only action preview, statistics and fees gives the role KASA the stored values
        // STRAZACY '0-0-0', AKCJE '1-0-0', STATYSTYKI '1', SKLADKI '1' and JEDNOSTKA '0'. The
        // typed lowercase name is stored in uppercase.
        Parent panel = otworzZMenu(robot, "Panel Użytkownika - Admin", "Panel użytkownika systemu");
        // rola bez uprawnien do strazakow: podglad akcji, statystyki i skladki
        robot.interact(() -> {
            for (String pole : new String[]{"#checkAkcjaPodglad", "#checkModulStatystyki", "#checkModulSkladkiCzlonkowskie"}) {
                ((CheckBox) wezel(robot, panel, pole)).setSelected(true);
            }
            ((TextField) wezel(robot, panel, "#tekstNazwaRoli")).setText("kasa");
        });
        Platform.runLater(((ButtonBase) wezel(robot, panel, "#przycisk-3"))::fire);
        czekajNaTekst(robot, "Rola o nazwie: KASA została utworzona");
        kliknijPrzycisk(robot, "OK");
        assertEquals(1, liczba("SELECT COUNT(*) FROM ROLE WHERE NAZWA='KASA' AND STRAZACY='0-0-0' AND AKCJE='1-0-0' AND STATYSTYKI='1' AND SKLADKI='1' AND JEDNOSTKA='0'"));

        // sprawdzenie uprawnien roli wczytuje je do pol wyboru
        robot.interact(() -> {
            for (String pole : new String[]{"#checkAkcjaPodglad", "#checkModulStatystyki", "#checkModulSkladkiCzlonkowskie"}) {
                ((CheckBox) wezel(robot, panel, pole)).setSelected(false);
            }
            ComboBox<?> sprawdz = wezel(robot, panel, "#wyborRolaDoSprawdzenia");
            sprawdz.getSelectionModel().select(sprawdz.getItems().indexOf(sprawdz.getItems().stream().filter(r -> "KASA".equals(r.toString())).findFirst().get()));
        });
        assertTrue(((CheckBox) wezel(robot, panel, "#checkAkcjaPodglad")).isSelected());
        assertTrue(((CheckBox) wezel(robot, panel, "#checkModulStatystyki")).isSelected());
        assertTrue(((CheckBox) wezel(robot, panel, "#checkModulSkladkiCzlonkowskie")).isSelected());
        assertFalse(((CheckBox) wezel(robot, panel, "#checkModulJednostka")).isSelected());
        assertFalse(((CheckBox) wezel(robot, panel, "#checkStrazacyPodglad")).isSelected());

        ComboBox<?> rola = wezel(robot, panel, "#wyborRolaWSystemie");
        robot.interact(() -> {
            ((TextField) wezel(robot, panel, "#tekstLogin")).setText("druh");
            ((TextField) wezel(robot, panel, "#tekstNazwaWlasnaUzytkownika")).setText("Druh Kasjer");
            ((PasswordField) wezel(robot, panel, "#tekstHaslo")).setText("haslo1");
            ((PasswordField) wezel(robot, panel, "#tekstPowtorzHaslo")).setText("haslo2");
            rola.getSelectionModel().select(rola.getItems().indexOf(rola.getItems().stream().filter(r -> "KASA".equals(r.toString())).findFirst().get()));
        });
        ButtonBase dodaj = wezel(robot, panel, "#przycisk-1");
        // Mismatched passwords are refused and no database user DRUH exists; after correcting the
        // repeat field the user is created.
        Platform.runLater(dodaj::fire);
        czekajNaTekst(robot, "Wprowadzone hasła różnią się od siebie");
        kliknijPrzycisk(robot, "OK");
        assertEquals(0, liczba("SELECT COUNT(*) FROM SYS.SYSUSERS WHERE USERNAME='DRUH'"));
        robot.interact(() -> ((PasswordField) wezel(robot, panel, "#tekstPowtorzHaslo")).setText("haslo1"));
        Platform.runLater(dodaj::fire);
        czekajNaTekst(robot, "Z powodzeniem dodano Użytkownika");
        kliknijPrzycisk(robot, "OK");
        // PREFERENCJE keeps the login as typed, lowercase, while the users table lists it as DRUH.
        assertEquals(1, liczba("SELECT COUNT(*) FROM PREFERENCJE WHERE NAZWA_UZYTKOWNIKA='druh' AND NAZWA_WLASNA_UZYTKOWNIKA='Druh Kasjer' AND ROLA_W_SYSTEMIE='KASA'"));
        TableView<UzytkownicySystemuFx> uzytkownicy = wezel(robot, panel, "#tabelaUzytkownicy");
        assertTrue(uzytkownicy.getItems().stream().anyMatch(u -> "DRUH".equals(u.getNazwaUzytkownika()) && "Druh Kasjer".equals(u.getNazwaWlasnaUzytkownika()) && "KASA".equals(u.getRola())));

        // After login, the side menu shows only the modules the role allows.
        zaloguj(robot, "druh", "haslo1");
        assertTrue(wMenuBocznym(robot, "Akcje"));
        assertTrue(wMenuBocznym(robot, "Statystyki"));
        assertTrue(wMenuBocznym(robot, "Skarbnik"));
        assertFalse(wMenuBocznym(robot, "Strażacy"));
        assertFalse(wMenuBocznym(robot, "Tablica"));

        Parent haslo = otworzZMenu(robot, "Zmiana hasła", "Okno zmiany hasła dostępu");
        ButtonBase zmien = wezel(robot, haslo, "#przycisk-1");
        robot.clickOn((PasswordField) wezel(robot, haslo, "#noweHaslo")).write("nowe2");
        robot.clickOn((PasswordField) wezel(robot, haslo, "#powtorzHaslo")).write("nowe3");
        assertEquals("Wprowadziłeś różne hasła", ((Label) wezel(robot, haslo, "#etykietaStanZmiany")).getText());
        assertTrue(zmien.isDisabled());
        // Erasing the last character and typing "2" turns "nowe3" into "nowe2", so both fields
        // match and the button enables.
        robot.eraseText(1).write("2");
        Platform.runLater(zmien::fire);
        czekajNaTekst(robot, "Hasło zostało zmienione");
        kliknijPrzycisk(robot, "OK");

        // od razu: kolejne polaczenia programu dzialaja (lista skladek z bazy)
        MenuButton skarbnik = robot.lookup((MenuButton b) -> "Skarbnik".equals(b.getText())).query();
        robot.interact(skarbnik.getItems().get(0)::fire);
        TableView<?> skladki = wezel(robot, okno("Składki członkowskie").getScene().getRoot(), "#tabelaSkladek");
        assertEquals(1, skladki.getItems().size());

        zaloguj(robot, "druh", "nowe2");
        assertTrue(wMenuBocznym(robot, "Skarbnik"));

        // zmiana uprawnien roli: usuniecie i ponowne utworzenie z tablica i podgladem strazakow zamiast skladek
        zaloguj(robot, "Admin", HASLO);
        Parent panel2 = otworzZMenu(robot, "Panel Użytkownika - Admin", "Panel użytkownika systemu");
        robot.interact(() -> {
            // The role is deleted and recreated under the same name with different rights; the
            // existing user picks them up at the next login without being edited.
            ComboBox<?> usun = wezel(robot, panel2, "#wyborRolaDoUsuniecia");
            usun.getSelectionModel().select(usun.getItems().indexOf(usun.getItems().stream().filter(r -> "KASA".equals(r.toString())).findFirst().get()));
        });
        Platform.runLater(((ButtonBase) wezel(robot, panel2, "#przycisk-2"))::fire);
        czekajNaTekst(robot, "Operacja została pomyślnie wykonana");
        kliknijPrzycisk(robot, "OK");
        robot.interact(() -> {
            ((CheckBox) wezel(robot, panel2, "#checkStrazacyPodglad")).setSelected(true);
            ((CheckBox) wezel(robot, panel2, "#checkModulTablica")).setSelected(true);
            ((TextField) wezel(robot, panel2, "#tekstNazwaRoli")).setText("kasa");
        });
        Platform.runLater(((ButtonBase) wezel(robot, panel2, "#przycisk-3"))::fire);
        czekajNaTekst(robot, "Rola o nazwie: KASA została utworzona");
        kliknijPrzycisk(robot, "OK");
        zaloguj(robot, "druh", "nowe2");
        assertTrue(wMenuBocznym(robot, "Strażacy"));
        assertTrue(wMenuBocznym(robot, "Tablica"));
        assertFalse(wMenuBocznym(robot, "Skarbnik"));
        assertFalse(wMenuBocznym(robot, "Akcje"));
        modul(robot, "Strażacy");
        // Both firefighters inserted in przygotuj are visible under the new role.
        assertEquals(2, tabela(robot).getItems().size());
    }

    @Test
    void maleOknaLicencjaOProgramieMisjaWskazowkiKontaktIOpisMojejSluzby(FxRobot robot) throws Exception {
        // The licence table is replaced so the labels show exactly the inserted holder and number.
        wykonaj("DELETE FROM LICENCJA");
        wykonaj("INSERT INTO LICENCJA(LICENCJOBIORCA, NUMER_LICENCJI) VALUES ('OSP Testowo', 'TEST-1')");
        Parent licencja = otworzZMenu(robot, "Licencja", "Licencja");
        assertEquals("OSP Testowo", ((Label) wezel(robot, licencja, "#labelLicencjobiorca")).getText());
        assertEquals("TEST-1", ((Label) wezel(robot, licencja, "#labelNumerLicencji")).getText());
        assertEquals("Wersja: ZaldeTec1.5.37", ((Label) wezel(robot, otworzZMenu(robot, "O programie", "O programie"), "#labelWersja")).getText());
        otworzZMenu(robot, "Misja", "Misja ZaldeTec");
        otworzZMenu(robot, "Wskazówki", "Wskazówki");
        Parent kontakt = otworzZMenu(robot, "Kontakt", "Kontakt");
        // The contact window must have four buttons with an action set.
        assertEquals(4, robot.from(kontakt).lookup((Button b) -> b.getOnAction() != null).queryAll().size());
        otworzZMenu(robot, "Czym jest Moja służba", "Moja służba");
        czekajNaTekst(robot, "Czym jest Moja służba?");
    }

    @Test
    void uzytkownikZLoginemZWielkimiIMalymiLiteramiJestWTabeliUzytkownikow(FxRobot robot) throws Exception {
        // The role is created directly in SQL so it is offered in the role combo box without going
        // through the role panel.
        wykonaj("CREATE ROLE ZARZAD");
        Parent panel = otworzZMenu(robot, "Panel Użytkownika - Admin", "Panel użytkownika systemu");
        ComboBox<?> rola = wezel(robot, panel, "#wyborRolaWSystemie");
        robot.interact(() -> {
            ((TextField) wezel(robot, panel, "#tekstLogin")).setText("JanKowalski");
            ((TextField) wezel(robot, panel, "#tekstNazwaWlasnaUzytkownika")).setText("Jan Kowalski");
            ((PasswordField) wezel(robot, panel, "#tekstHaslo")).setText("haslo1");
            ((PasswordField) wezel(robot, panel, "#tekstPowtorzHaslo")).setText("haslo1");
            rola.getSelectionModel().select(rola.getItems().indexOf(rola.getItems().stream().filter(r -> "ZARZAD".equals(r.toString())).findFirst().get()));
        });
        Platform.runLater(((ButtonBase) wezel(robot, panel, "#przycisk-1"))::fire);
        czekajNaTekst(robot, "Z powodzeniem dodano Użytkownika");
        kliknijPrzycisk(robot, "OK");
        // Derby zapisuje login wielkimi literami, preferencje tak, jak go wpisano
        TableView<UzytkownicySystemuFx> uzytkownicy = wezel(robot, panel, "#tabelaUzytkownicy");
        // The users table is filled asynchronously, so it is polled for up to 10 seconds for the
        // uppercased login paired with the display name as typed.
        WaitForAsyncUtils.waitFor(10, TimeUnit.SECONDS, () -> uzytkownicy.getItems().stream()
                .anyMatch(u -> "JANKOWALSKI".equals(u.getNazwaUzytkownika()) && "Jan Kowalski".equals(u.getNazwaWlasnaUzytkownika())));
    }

    @Test
    void zmianaHaslaNaPusteNieJestMozliwa(FxRobot robot) throws Exception {
        Parent haslo = otworzZMenu(robot, "Zmiana hasła", "Okno zmiany hasła dostępu");
        // Typing one character and erasing it leaves each field empty but fires its change
        // handling, so the label reflects empty input and the change button stays disabled.
        robot.clickOn((PasswordField) wezel(robot, haslo, "#noweHaslo")).write("a").eraseText(1);
        robot.clickOn((PasswordField) wezel(robot, haslo, "#powtorzHaslo")).write("a").eraseText(1);
        assertEquals("Wprowadź nowe hasło", ((Label) wezel(robot, haslo, "#etykietaStanZmiany")).getText());
        assertTrue(((ButtonBase) wezel(robot, haslo, "#przycisk-1")).isDisabled());
    }
}
