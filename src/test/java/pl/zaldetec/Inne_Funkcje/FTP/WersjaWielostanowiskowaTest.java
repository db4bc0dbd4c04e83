/*
 * Drives the running program through TestFX while a FakeFtpServer started by SerwerFtpTestowy
 * serves the FTP account, and checks both the screens and the files on the server. Server settings
 * are read by copying ustawieniaFTP.xml into a temp file and loading it with
 * UstawieniaWersjaWielostanowiskowa, and written the same way in reverse. After each test the
 * account is emptied, the local multi-station file is deleted and the local database location is
 * reset, so no test sees another's leftovers. One test calls FTPKlient directly, without the UI,
 * to check what a missing remote file does to a local one.
 */
package pl.zaldetec.Inne_Funkcje.FTP;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputControl;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.mockftpserver.fake.FakeFtpServer;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

import pl.zaldetec.TestProgramu;
import pl.zaldetec.Inne_Funkcje.Ustawienia.UstawieniaProgramu;
import pl.zaldetec.Inne_Funkcje.Ustawienia.UstawieniaWersjaWielostanowiskowa;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele.TabelaBazaDanychFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Praca wielostanowiskowa na koncie FTP z ustawien (serwer FTP w tescie): wysylka bazy z opisem z panelu logowania, lista baz,
 * szczegoly, pobranie i polaczenie, usuniecie, pobranie najnowszej bazy przy logowaniu, blokada programu przy logowaniu i wyjsciu.
 */
class WersjaWielostanowiskowaTest extends TestProgramu {

    /**
     * Prepared once for the class and set back as the local Derby location after every test.
     */
    private static final String BAZA = "BazaDanych_WersjaWielostanowiskowa";

    private static FakeFtpServer serwer;

    @BeforeAll
    static void przygotuj() throws Exception {
        przygotujBaze(BAZA);
        // Removed so the first login starts with no locally stored send data from an earlier run.
        new File("ustawieniaFTPLokalne.xml").delete();
        serwer = SerwerFtpTestowy.uruchom();
        SerwerFtpTestowy.ustawPraceWielostanowiskowa(true);
    }

    @AfterAll
    static void zakoncz() throws Exception {
        // Multi-station mode is switched off and the local file deleted before the server stops,
        // so later test classes do not start in that mode.
        SerwerFtpTestowy.ustawPraceWielostanowiskowa(false);
        new File("ustawieniaFTPLokalne.xml").delete();
        serwer.stop();
    }

    @Start
    void start(Stage stage) throws Exception {
        uruchom(stage);
    }

    /** Kazdy test zaczyna od pustego konta FTP i bez lokalnego pliku pracy wielostanowiskowej. */
    @AfterEach
    void wyczyscKontoFtp() throws Exception {
        // listNames on the root gives bare names, hence the slash added when deleting.
        for (Object nazwa : serwer.getFileSystem().listNames("/")) {
            serwer.getFileSystem().delete("/" + nazwa);
        }
        new File("ustawieniaFTPLokalne.xml").delete();
        // The download test switches the local location to the downloaded copy, so it is set back
        // to BAZA here.
        new UstawieniaProgramu().ustawLokalizacjaBazyDanychDerby(BAZA);
    }

    private static UstawieniaWersjaWielostanowiskowa ustawieniaNaSerwerze() throws Exception {
        // UstawieniaWersjaWielostanowiskowa reads from a local path, so the server text goes to a
        // new temp file on every call and each read shows the server's current state.
        File kopia = File.createTempFile("ustawieniaFTP", ".xml");
        Files.writeString(kopia.toPath(), SerwerFtpTestowy.plik(serwer, "ustawieniaFTP.xml"), StandardCharsets.UTF_8);
        UstawieniaWersjaWielostanowiskowa ustawienia = new UstawieniaWersjaWielostanowiskowa(kopia.getPath());
        ustawienia.wczytajparametryZXML();
        return ustawienia;
    }

    /**
     * Builds a whole settings file: the lock flag, the current user and the last send data are
     * set, with fixed login and send times, and the result replaces ustawieniaFTP.xml on the
     * server.
     */
    private static void zapiszUstawieniaNaSerwerze(String zajetosc, String uzytkownik, String nazwaBazy, String wyslal) throws Exception {
        File kopia = File.createTempFile("ustawieniaFTP", ".xml");
        UstawieniaWersjaWielostanowiskowa ustawienia = new UstawieniaWersjaWielostanowiskowa(kopia.getPath());
        ustawienia.setZajetoscProgramu(zajetosc);
        ustawienia.setUzytkownikKorzystajacyObecnieZProgramu(uzytkownik);
        ustawienia.setDataZalogowania("01.01.2020_08:00:00");
        ustawienia.setDataWyslaniaBazyApache("01.01.2020 10:00:00");
        ustawienia.setNazwaNajnowszejBazyDanychApache(nazwaBazy);
        ustawienia.setUzytkownikWysylajacyBazeApache(wyslal);
        ustawienia.zapiszParametryJakoXML();
        SerwerFtpTestowy.zapiszPlik(serwer, "ustawieniaFTP.xml", Files.readString(kopia.toPath(), StandardCharsets.UTF_8));
    }

    /**
     * Wyjscie (zamkniecie okna panelu glownego); System.exit z tej obslugi nie moze zamknac JVM testu, wiec wywolywana jest
     * metoda kontrolera, ktora ta obsluga wykonuje najpierw.
     */
    private void wyjdz() throws Exception {
        // The close handler's synthetic this$0 field holds the enclosing controller, whose exit
        // method is then called by reflection.
        Object obsluga = stage.getOnCloseRequest();
        java.lang.reflect.Field kontroler = obsluga.getClass().getDeclaredField("this$0");
        kontroler.setAccessible(true);
        java.lang.reflect.Method wyjscie = kontroler.getType().getDeclaredMethod("wykonajOperacjeZwiazaneZWyjsciemZWersjiWielostanowiskowej");
        wyjscie.setAccessible(true);
        wyjscie.invoke(kontroler.get(obsluga));
    }

    private void wyloguj(FxRobot robot) throws Exception {
        // Fires the logout menu item and waits for the login panel's settings button.
        robot.interact(pozycjaMenu(robot, "Wyloguj")::fire);
        czekaj(robot, "#przyciskUstawienia");
    }

    /** Logowanie z panelu logowania po wylogowaniu (pola moze zaslaniac panel boczny, okna dialogowe czekaja na odpowiedz). */
    private void zalogujPonownie(FxRobot robot) {
        robot.interact(() -> {
            robot.lookup("#tekstLogin").queryAs(TextInputControl.class).setText("Admin");
            robot.lookup("#tekstHaslo").queryAs(TextInputControl.class).setText(HASLO);
        });
        // runLater returns at once, leaving the robot free to answer the dialogs that login may
        // show.
        Platform.runLater(robot.lookup("#przyciskZalogujSie").queryButton()::fire);
    }

    private void przyciskPaneluUstawien(FxRobot robot, String tekst) {
        // Settings panel buttons are found by exact text; fire runs later on the FX thread so a
        // dialog it opens does not block the test.
        Button przycisk = robot.lookup((Button b) -> tekst.equals(b.getText())).queryButton();
        Platform.runLater(przycisk::fire);
    }

    /** Pozycja menu w wierszu tabeli baz na koncie FTP: 0 pobierz i polacz, 1 usun, 2 szczegoly. */
    private MenuItem pozycjaWiersza(FxRobot robot, Parent okno, String poczatekNazwy, int pozycja) throws Exception {
        // znajdz gets a lookup that yields null until a table cell holds a menu button whose row's
        // database name starts with the prefix; the first match is used.
        MenuButton przycisk = znajdz(() -> robot.from(okno).lookup((MenuButton m) -> m.getParent() instanceof TableCell
                && ((TabelaBazaDanychFx) ((TableCell<?, ?>) m.getParent()).getItem()).getNazwaBazyDanych().startsWith(poczatekNazwy))
                .<MenuButton>tryQuery().orElse(null));
        return przycisk.getItems().get(pozycja);
    }

    /** Pokazane komunikaty o wyniku wysylki bazy na konto FTP (null, gdy wyszukiwanie trzeba powtorzyc). */
    private List<DialogPane> komunikatyWysylki(FxRobot robot) {
        try {
            // Only visible dialog panes whose text mentions the FTP account count, so other
            // dialogs never stop the waits.
            return robot.lookup(".dialog-pane").match(TestProgramu::widoczny).queryAllAs(DialogPane.class).stream()
                    .filter(p -> p.getContentText() != null && p.getContentText().contains("na konto FTP")).toList();
        } catch (RuntimeException e) {
            // wyszukiwanie trafilo na graf sceny zmieniany wlasnie przez program: nastepna proba
            return null;
        }
    }

    private String plikNaSerwerze(String poczatek, String koniec) {
        return ((List<?>) serwer.getFileSystem().listNames("/")).stream().map(Object::toString)
                .filter(n -> n.startsWith(poczatek) && n.endsWith(koniec)).findFirst().orElse(null);
    }

    @Test
    void wyslanieListaSzczegolyUsunieciePobranieIPobranieNajnowszejPrzyLogowaniu(FxRobot robot) throws Exception {
        wyloguj(robot);
        robot.clickOn("#przyciskUstawienia");
        przyciskPaneluUstawien(robot, "Wyślij dane na FTP");
        wpisz(robot, "Proszę wprowadź opis, opis pomoże innym użytkownikom: ", "Baza po zebraniu");
        // baza danych i baza plikow (wysylajBazePlikow=TAK): po komunikacie o kazdej; drugi pokazuje sie nad pierwszym, w tym
        // samym miejscu, wiec zamykane sa dopiero oba naraz pokazane, klikaniem OK az znikna
        WaitForAsyncUtils.waitFor(120, TimeUnit.SECONDS, () -> {
            List<DialogPane> komunikaty = komunikatyWysylki(robot);
            // A null list means the lookup failed while the scene changed, so polling goes on.
            return komunikaty != null && komunikaty.size() == 2;
        });
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> {
            List<DialogPane> komunikaty = komunikatyWysylki(robot);
            // Each pass clicks OK on the first remaining message and returns false to poll again;
            // the wait ends only when a lookup succeeds and finds none left.
            if (komunikaty == null || komunikaty.isEmpty()) {
                return komunikaty != null;
            }
            try {
                robot.clickOn(komunikaty.get(0).lookupButton(ButtonType.OK));
            } catch (RuntimeException e) {
                // okno zamkniete w trakcie klikniecia: nastepna proba
            }
            WaitForAsyncUtils.waitForFxEvents();
            return false;
        });
        // Names have a generated middle part, so files are found by prefix and suffix; the
        // database zip has an .xml with the same base name holding the description.
        String bazaDanych = plikNaSerwerze("BazaDanych_", ".zip");
        String bazaPlikow = plikNaSerwerze("BazaPlikow_", ".zip");
        assertTrue(SerwerFtpTestowy.plik(serwer, bazaDanych.replace(".zip", ".xml")).contains("Baza po zebraniu"));
        // The server settings must name both files just sent as the newest ones.
        assertEquals(bazaDanych, ustawieniaNaSerwerze().getNazwaNajnowszejBazyDanychApache());
        assertEquals(bazaPlikow, ustawieniaNaSerwerze().getNazwaNajnowszejBazyDanychSQLite());

        przyciskPaneluUstawien(robot, "Pobierz dane z FTP");
        Parent okno = okno("Bazy danych na koncie FTP").getScene().getRoot();
        TableView<?> tabela = robot.from(okno).lookup("#tabela").queryTableView();
        // Both uploaded zips appear as rows in the account's list.
        assertEquals(2, tabela.getItems().size());

        // Item 2 opens the details, which must show the description typed at upload and the
        // sending station.
        Platform.runLater(pozycjaWiersza(robot, okno, "BazaDanych_", 2)::fire);
        czekajNaTekst(robot, "Opis: Baza po zebraniu");
        czekajNaTekst(robot, "Wysłana przez: Stacja1");
        kliknijPrzycisk(robot, "OK");

        // Item 1 deletes the file base after confirmation; the file leaves the server and the
        // table drops to one row.
        Platform.runLater(pozycjaWiersza(robot, okno, "BazaPlikow_", 1)::fire);
        kliknijPrzycisk(robot, "Potwierdzam");
        czekajNaTekst(robot, "Baza danych została usunięta");
        kliknijPrzycisk(robot, "OK");
        assertNull(plikNaSerwerze("BazaPlikow_", ""));
        assertEquals(1, tabela.getItems().size());

        // Item 0 downloads and connects: the database lands under Dane/BazyDanych in a folder
        // named after the zip, with BAZA inside, and that path becomes the saved Derby location.
        Platform.runLater(pozycjaWiersza(robot, okno, "BazaDanych_", 0)::fire);
        czekajNaTekst(robot, "Z powodzeniem pobrano bazę danych");
        kliknijPrzycisk(robot, "OK");
        String pobrana = "Dane/BazyDanych/" + bazaDanych.replace(".zip", "") + "/" + BAZA;
        UstawieniaProgramu ustawienia = new UstawieniaProgramu();
        ustawienia.pobierzUstawienia();
        assertEquals(pobrana, ustawienia.getLokalizacjaBazyDanychDerby());
        assertTrue(new File(pobrana, "service.properties").isFile());
        robot.interact(((Stage) okno.getScene().getWindow())::close);

        // inne stanowisko wyslalo baze pozniej: logowanie pobiera najnowsza i zapamietuje jej date
        UstawieniaWersjaWielostanowiskowa lokalnie = new UstawieniaWersjaWielostanowiskowa("ustawieniaFTPLokalne.xml");
        lokalnie.wczytajparametryZXML();
        // A fixed send time that differs from the server's makes the next login see a newer
        // database there, and renaming the downloaded folder away shows that the login really
        // downloads it again.
        lokalnie.setDataWyslaniaBazyApache("01.01.2020 10:00:00");
        lokalnie.zapiszParametryJakoXML();
        new File(pobrana).renameTo(new File(pobrana + "_stara"));
        zalogujPonownie(robot);
        czekajNaTekst(robot, "Z powodzeniem pobrano bazę danych");
        kliknijPrzycisk(robot, "OK");
        czekaj(robot, "#borderPanelDlaTabeli");
        assertTrue(new File(pobrana, "service.properties").isFile());
        assertEquals(pobrana, DbManager.DERBY_DATABASE_LOCALIZATION);
        lokalnie.wczytajparametryZXML();
        // After the download the local send time matches the server's.
        assertEquals(ustawieniaNaSerwerze().getDataWyslaniaBazyApache(), lokalnie.getDataWyslaniaBazyApache());
    }

    @Test
    void blokadaInnegoStanowiskaPotwierdzenieIZwolnienieNaWyjsciuBezNadpisaniaDanychWysylki(FxRobot robot) throws Exception {
        // lokalny plik ma stare dane wysylki (ta sama data, wiec bez pobierania bazy)
        UstawieniaWersjaWielostanowiskowa lokalnie = new UstawieniaWersjaWielostanowiskowa("ustawieniaFTPLokalne.xml");
        // The local send time equals the one written to the server below, so login downloads
        // nothing; the server file says the other station holds the lock.
        lokalnie.setDataWyslaniaBazyApache("01.01.2020 10:00:00");
        lokalnie.setNazwaNajnowszejBazyDanychApache("BazaDanych_stara.zip");
        lokalnie.setUzytkownikWysylajacyBazeApache("Stacja1");
        lokalnie.zapiszParametryJakoXML();
        zapiszUstawieniaNaSerwerze("TAK", "Stacja2", "BazaDanych_nowa.zip", "Stacja2");

        wyloguj(robot);
        zalogujPonownie(robot);
        czekajNaTekst(robot, "Stacja2 korzysta obecnie z programu.");
        kliknijPrzycisk(robot, "OK");
        czekaj(robot, "#borderPanelDlaTabeli");
        // Logging in despite the warning does not take over the other station's lock.
        assertEquals("TAK", ustawieniaNaSerwerze().getZajetoscProgramu());
        assertEquals("Stacja2", ustawieniaNaSerwerze().getUzytkownikKorzystajacyObecnieZProgramu());

        // wyjscie nie zwalnia blokady, ktorej to stanowisko nie zajelo: Stacja2 nadal pracuje
        wyjdz();
        assertEquals("TAK", ustawieniaNaSerwerze().getZajetoscProgramu());
        assertEquals("Stacja2", ustawieniaNaSerwerze().getUzytkownikKorzystajacyObecnieZProgramu());
        assertEquals("BazaDanych_nowa.zip", ustawieniaNaSerwerze().getNazwaNajnowszejBazyDanychApache());

        // Stacja2 wychodzi; wolny program: logowanie zajmuje go, dane ostatniej wysylki na serwerze zostaja
        zapiszUstawieniaNaSerwerze("NIE", "Stacja2", "BazaDanych_nowa.zip", "Stacja2");
        wyloguj(robot);
        zalogujPonownie(robot);
        czekaj(robot, "#borderPanelDlaTabeli");
        UstawieniaWersjaWielostanowiskowa naSerwerze = ustawieniaNaSerwerze();
        assertEquals("TAK", naSerwerze.getZajetoscProgramu());
        // Login takes the lock under this station's name, while the send fields written by the
        // other station stay as they were.
        assertEquals("Stacja1", naSerwerze.getUzytkownikKorzystajacyObecnieZProgramu());
        assertEquals("BazaDanych_nowa.zip", naSerwerze.getNazwaNajnowszejBazyDanychApache());
        assertEquals("Stacja2", naSerwerze.getUzytkownikWysylajacyBazeApache());

        // wyjscie zwalnia blokade zajeta przez to stanowisko
        wyjdz();
        // Only the lock flag is released; the current user field keeps the last name set.
        assertEquals("NIE", ustawieniaNaSerwerze().getZajetoscProgramu());
        assertEquals("Stacja1", ustawieniaNaSerwerze().getUzytkownikKorzystajacyObecnieZProgramu());
        assertEquals("BazaDanych_nowa.zip", ustawieniaNaSerwerze().getNazwaNajnowszejBazyDanychApache());

        // konto bez baz: komunikat przy otwarciu listy
        wyloguj(robot);
        robot.clickOn("#przyciskUstawienia");
        przyciskPaneluUstawien(robot, "Pobierz dane z FTP");
        // With the account emptied after the earlier tests and no upload in this one, opening the
        // list shows the no-database message.
        czekajNaTekst(robot, "Nie masz żanej bazy danych do pobrania na tym koncie");
        kliknijPrzycisk(robot, "OK");
    }

    /** Pobranie pliku, ktorego brak na koncie FTP, zostawia plik lokalny o tej nazwie; udane pobranie go zastepuje. */
    @Test
    void pobranieBrakujacegoPlikuZostawiaPlikLokalny() throws Exception {
        File plik = new File("WzoryWnioskow/WzorZFtp.docx");
        // Known local content lets the test tell whether the failed download touched the file.
        Files.writeString(plik.toPath(), "wzor lokalny");
        FTPKlient klient = new FTPKlient(SerwerFtpTestowy.ADRES, SerwerFtpTestowy.UZYTKOWNIK, SerwerFtpTestowy.HASLO);
        // The account has no such file yet, so retrieval fails; pobierz writes into a .tmp beside
        // the target and deletes it, leaving the original untouched.
        assertFalse(klient.pobierzPlikZFTP("WzorZFtp.docx", plik.getPath()));
        assertEquals("wzor lokalny", Files.readString(plik.toPath()));
        SerwerFtpTestowy.zapiszPlik(serwer, "WzorZFtp.docx", "wzor z serwera");
        // Once the server has the file, the download replaces the local content through the same
        // temp file.
        assertTrue(klient.pobierzPlikZFTP("WzorZFtp.docx", plik.getPath()));
        assertEquals("wzor z serwera", Files.readString(plik.toPath()));
        plik.delete();
    }

    @Test
    void bledneHasloNieZostawiaZajetejBlokady(FxRobot robot) throws Exception {
        wyloguj(robot);
        robot.interact(() -> {
            robot.lookup("#tekstLogin").queryAs(TextInputControl.class).setText("Admin");
            robot.lookup("#tekstHaslo").queryAs(TextInputControl.class).setText("zle");
        });
        Platform.runLater(robot.lookup("#przyciskZalogujSie").queryButton()::fire);
        czekajNaTekst(robot, "Błędny login lub hasło");
        // Waiting for FX events lets the login handling after the error message finish before the
        // server file is read.
        WaitForAsyncUtils.waitForFxEvents();
        // blokada zajeta przed uwierzytelnieniem jest wolna dla innych stanowisk, takze gdy teraz zamknie sie okno logowania
        assertEquals("NIE", ustawieniaNaSerwerze().getZajetoscProgramu());
    }
}
