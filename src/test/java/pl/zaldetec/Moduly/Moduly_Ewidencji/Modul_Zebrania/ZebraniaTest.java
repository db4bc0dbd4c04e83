/*
 * Drives the meetings module through a TestFX robot and checks results in the main database and in
 * a separate SQLite database of meeting files. Choosing a file would open a native chooser. To
 * avoid it, the tests reach the form's controller by reflection, starting from the "Dodaj plik"
 * button handler. In add mode a prepared ZebraniePlikFx is put into the controller's private list,
 * and saving the meeting stores it. In edit mode the private method dodajPlikDoBazyDanychSQLite is
 * called directly. Table rows and row menu items are found by polling for up to 60 seconds,
 * because reloads rebuild the cells. File descriptions carry System.nanoTime, so counts in the
 * shared SQLite file are not affected by rows left from earlier runs.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Zebrania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

import pl.zaldetec.TestProgramu;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieGoscFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Pliki.ZebraniePlikFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Zebrania od panelu glownego: dodawanie z uczestnikami, goscmi i plikiem, edycja, podglad, raport, okno zebran
 * sprawozdawczych, archiwizacja i przywrocenie z podgladu. Testy nie otwieraja systemowych okien wyboru pliku.
 */
class ZebraniaTest extends TestProgramu {

    /**
     * A relative name, so the file is written to the working directory. Entries store its absolute
     * path.
     */
    private static final String PLIK = "protokol.txt";

    @BeforeAll
    static void przygotuj() throws Exception {
        // Creates the folder that the meeting report is later read from, and the text file whose
        // entries the tests insert.
        przygotujBaze("BazaDanych_Zebrania");
        new File("ZarzadzanieOSP/Zebrania").mkdirs();
        Files.writeString(new File(PLIK).toPath(), "Protokół zebrania");
        wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, RODZAJ, PLEC, DATA_URODZENIA, ARCHIWUM) VALUES ('Adam', 'Kowalski', 'Zwyczajny', 'Mężczyzna', '1980-01-01', 'NIE')");
        wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, RODZAJ, PLEC, DATA_URODZENIA, ARCHIWUM) VALUES ('Ewa', 'Nowak', 'Zwyczajny', 'Kobieta', '1990-05-05', 'NIE')");
    }

    @Start
    void start(Stage stage) throws Exception {
        uruchom(stage);
    }

    /** Zebranie z dzisiejsza data i uczestnikiem (Kowalski), wpisane do bazy. */
    private static int dodajZebranie(String nazwa) throws Exception {
        // DATA is today's date as java.sql.Date, and the name is the only bound value that varies.
        wykonaj("INSERT INTO ZEBRANIA(NAZWA, RODZAJ, DATA, NOTATKA, ARCHIWUM) VALUES (?, 'Zarządu', ?, 'Plan pracy', 'NIE')", nazwa, java.sql.Date.valueOf(LocalDate.now()));
        // The largest id is taken as the meeting just inserted. Its only participant is Kowalski,
        // as Prowadzący.
        int id = liczba("SELECT MAX(ZEBRANIE_ID) FROM ZEBRANIA");
        wykonaj("INSERT INTO ZEBRANIA_UCZESTNICY(ID_UCZESTNIKA, FUNKCJA, ZEBRANIE_ID) SELECT STRAZAK_ID, 'Prowadzący', ? FROM STRAZACY WHERE NAZWISKO='Kowalski'", id);
        return id;
    }

    /** Wiersze bazy plikow (SQLite), wspolnej dla klas testowych i przebiegow: liczba albo usuniecie. */
    private static int plikiZebran(String zapytanie, Object... wartosci) throws Exception {
        // Opens a new connection for each call. Try-with-resources closes it and the statement,
        // even when execute throws.
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + DbManager.SQLITE_DATABASE_LOCALIZATION);
                PreparedStatement statement = connection.prepareStatement(zapytanie)) {
            // JDBC parameters are 1-based, so wartosci[0] binds to the first ?.
            for (int i = 0; i < wartosci.length; i++) {
                statement.setObject(i + 1, wartosci[i]);
            }
            // execute returns false for DELETE, and the number of deleted rows is returned. For a
            // query, the first column of the first row is returned, which is always present for
            // COUNT(*).
            if (!statement.execute()) {
                return statement.getUpdateCount();
            }
            ResultSet wynik = statement.getResultSet();
            wynik.next();
            return wynik.getInt(1);
        }
    }

    /** Kontroler formularza: FXMLLoader trzyma go w obsludze onAction ("#dodajPlik") przycisku "Dodaj plik". */
    private ZebranieFormularzKontroler kontroler(FxRobot robot, Stage formularz) throws Exception {
        // The onAction handler that FXMLLoader builds keeps the target method in a field named
        // "handler", and that object keeps the controller in "controller". Each getDeclaredField
        // throws NoSuchFieldException if that field is absent.
        Object obsluga = przycisk(robot, formularz, "Dodaj plik").getOnAction();
        Field metoda = obsluga.getClass().getDeclaredField("handler");
        metoda.setAccessible(true);
        Object metodaKontrolera = metoda.get(obsluga);
        Field kontroler = metodaKontrolera.getClass().getDeclaredField("controller");
        kontroler.setAccessible(true);
        return (ZebranieFormularzKontroler) kontroler.get(metodaKontrolera);
    }

    /**
     * "Dodaj plik" (dodajPlik) otwiera systemowe okno wyboru pliku, a po nim w tej samej metodzie okno opisu: ten krok
     * jest pominiety. Wpis pliku powstaje tak jak w tej metodzie po wyborze, z numerem zebrania z formularza.
     */
    private static ZebraniePlikFx wybranyPlik(ZebranieFormularzKontroler kontroler, String opis) {
        // Fills the entry the way the file choice would, with name, format, description and
        // absolute path. The meeting id is whatever the form's ZebranieFx holds at that moment.
        ZebraniePlikFx plik = new ZebraniePlikFx();
        plik.setNazwa(PLIK);
        plik.setFormat("txt");
        plik.setInformacje(opis);
        plik.setSciezka(new File(PLIK).getAbsolutePath());
        plik.setIdentyfikatorZebrania(kontroler.getZebranieFx().getIdentyfikator());
        return plik;
    }

    /**
     * Modul z menu bocznego z kursorem na jego przycisku, jak po kliknieciu: przyciski paska przyjmuja stan zaznaczonego
     * wiersza (bez "Dodaj"), gdy przy przeladowaniu kursor stoi nad tabela.
     */
    private void otworzModul(FxRobot robot, String nazwa) {
        // Puts the cursor on the module's side button first. Reloading the module then sees the
        // cursor away from the main table.
        robot.moveTo(robot.lookup((Button b) -> nazwa.equals(b.getText())).queryButton());
        modul(robot, nazwa);
    }

    /**
     * Klikniecie wiersza tabeli glownej: zaznacza go i wlacza przyciski paska (panel sprawdza kursor nad tabela).
     * Wejscie kursora moze przeladowac tabele (odswiezenie po zapisie), wiec klikniecie powtarza sie, az wiersz biezacej
     * tabeli jest zaznaczony.
     */
    private void zaznacz(FxRobot robot, String nazwa) throws Exception {
        // The condition is polled until it is true. After 60 seconds waitFor throws a
        // TimeoutException and the test fails.
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> {
            try {
                // Only visible cells count. An empty result means the table is not filled yet, so
                // the poll tries again.
                Optional<Node> komorka = robot.from(tabela(robot)).lookup((TableCell<?, ?> c) -> nazwa.equals(c.getText())).match(TestProgramu::widoczny).tryQuery();
                if (komorka.isEmpty()) {
                    return false;
                }
                robot.clickOn(komorka.get());
                // Lets pending FX events, including the selection, finish before checking the
                // selection.
                WaitForAsyncUtils.waitForFxEvents();
                // Success needs a matching cell whose row is selected. getTableRow is checked for
                // null because a cell may not be attached to a row.
                return robot.from(tabela(robot)).lookup((TableCell<?, ?> c) -> nazwa.equals(c.getText()) && c.getTableRow() != null && c.getTableRow().isSelected()).tryQuery().isPresent();
            } catch (RuntimeException e) {
                // A lookup can fail while the table is being rebuilt. Returning false turns that
                // into another attempt.
                return false;
            }
        });
    }

    /** Pozycja menu z przycisku w wierszu tabeli: komorki powstaja dopiero po rozlozeniu tabeli i przy odswiezeniu. */
    private MenuItem pozycjaWiersza(FxRobot robot, Node tabela, String tekst) throws Exception {
        // A lambda cannot assign a local variable, so the match is passed out through an
        // AtomicReference.
        AtomicReference<MenuItem> pozycja = new AtomicReference<>();
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> {
            try {
                // Collects the menu items of every visible row and keeps the first with the text.
                // With several rows, the first row's item is the one used.
                robot.from(tabela).lookup(".table-row-cell .menu-button").match(TestProgramu::widoczny).queryAllAs(MenuButton.class).stream()
                        .flatMap(m -> m.getItems().stream()).filter(p -> tekst.equals(p.getText())).findFirst().ifPresent(pozycja::set);
            } catch (RuntimeException e) {
                return false;
            }
            return pozycja.get() != null;
        });
        return pozycja.get();
    }

    /** Okno wyboru osoby (uczestnik albo gosc): osoba o nazwisku, funkcja, Dodaj/Zatwierdz. */
    private void wybierzOsobe(FxRobot robot, Stage okno, String nazwisko, String funkcja) {
        // Both the participant and guest windows use #wyborUczestnik and #wyborFunkcja. The
        // function is set by value rather than picked by index, and findFirst().get() throws if
        // the surname is not listed.
        robot.interact(() -> {
            ComboBox<StrazakFx> osoba = wezel(okno, "#wyborUczestnik");
            osoba.setValue(osoba.getItems().stream().filter(s -> nazwisko.equals(s.getNazwisko())).findFirst().get());
            this.<ComboBox<String>>wezel(okno, "#wyborFunkcja").setValue(funkcja);
        });
    }

    @Test
    void dodanieZUczestnikamiGoscmiIPlikiem(FxRobot robot) throws Exception {
        int przed = liczba("SELECT COUNT(*) FROM ZEBRANIA");
        otworzModul(robot, "Zebrania");
        panel(robot, "#przycisk-dodaj");
        Stage formularz = okno("Dodaj Zebranie");
        Button zatwierdz = wezel(formularz, "#przycisk-zatwierdz");

        // bez nazwy i rodzaju: komunikat formularza, nic nie zapisane
        Platform.runLater(zatwierdz::fire);
        czekaj(robot, "Błąd! uzupełnij wymagane pola");
        kliknijPrzycisk(robot, "OK");
        // The form's label keeps the error after the dialog closes, and no row is stored.
        assertEquals("Wymagane pola nie zostały uzupełnione!", this.<Label>wezel(formularz, "#labelBlad").getText());
        assertEquals(przed, liczba("SELECT COUNT(*) FROM ZEBRANIA"));

        robot.interact(() -> {
            this.<TextField>wezel(formularz, "#tekstNazwa").setText("Zebranie zarządu");
            this.<ComboBox<String>>wezel(formularz, "#wyborRodzaj").setValue("Zarządu");
            this.<TextArea>wezel(formularz, "#tekstNotatka").setText("Plan na rok");
        });
        robot.interact(przycisk(robot, formularz, "Dodaj uczestnika")::fire);
        Stage uczestnik = okno("Dodaj uczestnika");
        // The window stays open, so two participants with different functions are added before it
        // is closed.
        wybierzOsobe(robot, uczestnik, "Kowalski", "Prowadzący");
        robot.interact(przycisk(robot, uczestnik, "Dodaj")::fire);
        wybierzOsobe(robot, uczestnik, "Nowak", "Fotograf");
        robot.interact(przycisk(robot, uczestnik, "Dodaj")::fire);
        robot.interact(przycisk(robot, uczestnik, "Zamknij")::fire);

        robot.interact(przycisk(robot, formularz, "Dodaj gościa")::fire);
        Stage gosc = okno("Dodaj gościa");
        // Nowak is also a participant. The guest has its own function and must be stored in
        // ZEBRANIA_GOSCIE.
        wybierzOsobe(robot, gosc, "Nowak", "Wójt gminy");
        robot.interact(przycisk(robot, gosc, "Dodaj")::fire);
        robot.interact(przycisk(robot, gosc, "Zamknij")::fire);

        // wybrany plik nowego zebrania czeka w liscie plikow formularza (jak w dodajPlik w trybie dodawania), az zapis
        // zebrania (dodajDoBazyDanych) zapisze go pod jego numerem
        String opis = "Protokół " + System.nanoTime();
        ZebranieFormularzKontroler kontroler = kontroler(robot, formularz);
        ZebraniePlikFx plik = wybranyPlik(kontroler, opis);
        Field pole = ZebranieFormularzKontroler.class.getDeclaredField("pliki");
        pole.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<ZebraniePlikFx> pliki = (List<ZebraniePlikFx>) pole.get(kontroler);
        // The private list is changed on the FX thread, and the files table shows one row straight
        // after.
        robot.interact(() -> pliki.add(plik));
        assertEquals(1, this.<TableView<?>>wezel(formularz, "#tabelaPlikiIZdjecia").getItems().size());

        Platform.runLater(zatwierdz::fire);
        kliknijPrzycisk(robot, "OK");
        // Both name and kind are matched, since helper-made meetings have other names and kind
        // Zarządu.
        int id = liczba("SELECT ZEBRANIE_ID FROM ZEBRANIA WHERE NAZWA='Zebranie zarządu' AND RODZAJ='Zarządu'");
        assertEquals(2, liczba("SELECT COUNT(*) FROM ZEBRANIA_UCZESTNICY WHERE ZEBRANIE_ID=?", id));
        assertEquals(1, liczba("SELECT COUNT(*) FROM ZEBRANIA_GOSCIE G, STRAZACY S WHERE G.ID_GOSCIA=S.STRAZAK_ID AND S.NAZWISKO='Nowak' AND G.FUNKCJA='Wójt gminy' AND G.ZEBRANIE_ID=?", id));
        // plik zapisany raz, pod nowym zebraniem (bez kopii pod zebraniem 0)
        assertEquals(1, plikiZebran("SELECT COUNT(*) FROM PLIKI_ZEBRANIE WHERE OPIS=?", opis));
        // The stored entry must carry the id assigned on save and the file's name.
        assertEquals(1, plikiZebran("SELECT COUNT(*) FROM PLIKI_ZEBRANIE WHERE OPIS=? AND ZEBRANIE_ID=? AND NAZWA=?", opis, id, PLIK));

        // drugie zebranie w tym samym oknie
        robot.interact(() -> {
            // The second meeting sets only name and kind. The participant check below expects
            // none, so saving the first meeting must leave the participant list empty.
            this.<TextField>wezel(formularz, "#tekstNazwa").setText("Walne zebranie");
            this.<ComboBox<String>>wezel(formularz, "#wyborRodzaj").setValue("Walne");
        });
        Platform.runLater(this.<Button>wezel(formularz, "#przycisk-zatwierdz-zamknij")::fire);
        kliknijPrzycisk(robot, "OK");
        assertEquals(przed + 2, liczba("SELECT COUNT(*) FROM ZEBRANIA"));
        assertEquals(0, liczba("SELECT COUNT(*) FROM ZEBRANIA_UCZESTNICY U, ZEBRANIA Z WHERE U.ZEBRANIE_ID=Z.ZEBRANIE_ID AND Z.NAZWA='Walne zebranie'"));
    }

    @Test
    void edycjaGosciIPlikuPodgladRaportIZebraniaSprawozdawcze(FxRobot robot) throws Exception {
        // The SQLite file outlives the main database. Deleting any entries already under this id
        // keeps the preview's file count at exactly 1.
        int id = dodajZebranie("Zebranie do edycji");
        plikiZebran("DELETE FROM PLIKI_ZEBRANIE WHERE ZEBRANIE_ID=?", id);
        otworzModul(robot, "Zebrania");
        zaznacz(robot, "Zebranie do edycji");
        panel(robot, "#przycisk-edytuj");
        Stage formularz = okno("Edytuj Zebranie");
        // The only participant is the one inserted by dodajZebranie.
        assertEquals(1, this.<TableView<?>>wezel(formularz, "#tabelaUczestnicy").getItems().size());

        // gosc w trybie edycji trafia od razu do bazy
        robot.interact(przycisk(robot, formularz, "Dodaj gościa")::fire);
        Stage gosc = okno("Dodaj gościa");
        wybierzOsobe(robot, gosc, "Kowalski", "Sołtys");
        // In edit mode "Dodaj" saves at once and shows an OK dialog, so the press is posted with
        // runLater.
        Platform.runLater(przycisk(robot, gosc, "Dodaj")::fire);
        kliknijPrzycisk(robot, "OK");
        robot.interact(przycisk(robot, gosc, "Zamknij")::fire);
        assertEquals(1, liczba("SELECT COUNT(*) FROM ZEBRANIA_GOSCIE WHERE ZEBRANIE_ID=? AND FUNKCJA='Sołtys'", id));

        TableView<ZebranieGoscFx> goscie = wezel(formularz, "#tabelaGoscie");
        // The guest row's menu exists only after the table has laid out its cells, which
        // pozycjaWiersza waits for.
        robot.interact(pozycjaWiersza(robot, goscie, "Edytuj")::fire);
        Stage edycjaGoscia = okno("Edytuj gościa");
        robot.interact(() -> this.<ComboBox<String>>wezel(edycjaGoscia, "#wyborFunkcja").setValue("Wójt gminy"));
        Platform.runLater(przycisk(robot, edycjaGoscia, "Zatwierdź")::fire);
        kliknijPrzycisk(robot, "OK");
        robot.interact(przycisk(robot, edycjaGoscia, "Zamknij")::fire);
        assertEquals("Wójt gminy", tekst("SELECT FUNKCJA FROM ZEBRANIA_GOSCIE WHERE ZEBRANIE_ID=?", id));
        // Both the database row and the form's table item must show the new function.
        assertEquals("Wójt gminy", goscie.getItems().get(0).getFunkcja());

        // plik wybrany w istniejacym zebraniu trafia od razu do bazy (jak w dodajPlik w trybie edycji:
        // dodajPlikDoBazyDanychSQLite), pod jego numerem
        String opis = "Uchwała " + System.nanoTime();
        ZebranieFormularzKontroler kontroler = kontroler(robot, formularz);
        ZebraniePlikFx plik = wybranyPlik(kontroler, opis);
        // The method is private, so it is made accessible and invoked on the FX thread. A checked
        // exception cannot leave the lambda, so it is kept in blad and reported by the next
        // assertion.
        Method zapis = ZebranieFormularzKontroler.class.getDeclaredMethod("dodajPlikDoBazyDanychSQLite", ZebraniePlikFx.class);
        zapis.setAccessible(true);
        AtomicReference<Exception> blad = new AtomicReference<>();
        robot.interact(() -> {
            try {
                zapis.invoke(kontroler, plik);
            } catch (Exception e) {
                blad.set(e);
            }
        });
        assertEquals(null, blad.get());
        // The call also adds the entry to the form's files table.
        assertEquals(1, this.<TableView<?>>wezel(formularz, "#tabelaPlikiIZdjecia").getItems().size());
        assertEquals(1, plikiZebran("SELECT COUNT(*) FROM PLIKI_ZEBRANIE WHERE OPIS=?", opis));
        assertEquals(1, plikiZebran("SELECT COUNT(*) FROM PLIKI_ZEBRANIE WHERE OPIS=? AND ZEBRANIE_ID=?", opis, id));

        robot.interact(() -> this.<TextArea>wezel(formularz, "#tekstNotatka").setText("Plan przyjęty"));
        Platform.runLater(this.<Button>wezel(formularz, "#przycisk-zatwierdz-zamknij")::fire);
        kliknijPrzycisk(robot, "OK");
        assertEquals("Plan przyjęty", tekst("SELECT NOTATKA FROM ZEBRANIA WHERE ZEBRANIE_ID=?", id));
        // Waits until the form has closed. Otherwise the next row click could land before the main
        // table is refreshed.
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> !formularz.isShowing());

        // usuniecie goscia z potwierdzeniem
        zaznacz(robot, "Zebranie do edycji");
        panel(robot, "#przycisk-edytuj");
        Stage ponownie = okno("Edytuj Zebranie");
        // "Usuń" asks for confirmation and then shows an OK dialog, so the press is posted with
        // runLater.
        Platform.runLater(pozycjaWiersza(robot, wezel(ponownie, "#tabelaGoscie"), "Usuń")::fire);
        kliknijPrzycisk(robot, "Potwierdzam usunięcie");
        kliknijPrzycisk(robot, "OK");
        // After the earlier edit there is only one guest, so no guest rows remain for this
        // meeting.
        assertEquals(0, liczba("SELECT COUNT(*) FROM ZEBRANIA_GOSCIE WHERE ZEBRANIE_ID=?", id));
        robot.interact(ponownie::close);

        // podglad: uczestnik, plik; raport
        zaznacz(robot, "Zebranie do edycji");
        panel(robot, "#przycisk-podglad");
        Stage podglad = okno("Podgląd zebrania");
        assertEquals(1, this.<TableView<?>>wezel(podglad, "#tabelaUczestnicy").getItems().size());
        // One file only, because entries left from earlier runs under this id were deleted at the
        // start.
        assertEquals(1, this.<TableView<?>>wezel(podglad, "#tabelaPlikiIZdjecia").getItems().size());
        assertEquals("Plan przyjęty", this.<TextArea>wezel(podglad, "#tekstNotatka").getText());
        long start = System.currentTimeMillis();
        Platform.runLater(this.<Button>wezel(podglad, "#przycisk-raport")::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        // Takes the newest file in the folder. listFiles would return null if the folder were
        // missing, but setup creates it.
        File raport = Arrays.stream(new File("ZarzadzanieOSP/Zebrania").listFiles()).max(Comparator.comparingLong(File::lastModified)).get();
        assertTrue(raport.getName().endsWith("_Zebranie do edycji-Raport_Zebranie.docx") && raport.lastModified() >= start - 1000, raport.getName());
        String tresc = tekstDocx(raport);
        // The report must list the participant and the description of the file added in this test.
        assertTrue(tresc.contains("Adam Kowalski") && tresc.contains(opis), tresc);

        // menu boczne: Inne Moduly -> Zebrania sprawozdawcze
        MenuButton inne = robot.from(stage.getScene().getRoot()).lookup((MenuButton m) -> "Inne Moduły".equals(m.getText())).queryAs(MenuButton.class);
        MenuItem sprawozdawcze = inne.getItems().stream().filter(p -> "Zebrania sprawozdawcze".equals(p.getText())).findFirst().get();
        robot.interact(sprawozdawcze::fire);
        // Firing the menu item must open a window titled "Zebrania sprawozdawcze".
        assertTrue(okno("Zebrania sprawozdawcze").isShowing());
    }

    @Test
    void usunieciePlikuWEdycjiUsuwaGoZBazy(FxRobot robot) throws Exception {
        // Entries left under this id are not cleared here, so the counts rely only on the unique
        // description.
        int id = dodajZebranie("Zebranie z plikiem");
        otworzModul(robot, "Zebrania");
        zaznacz(robot, "Zebranie z plikiem");
        panel(robot, "#przycisk-edytuj");
        Stage formularz = okno("Edytuj Zebranie");
        // plik dodany w tym oknie (jak w dodajPlik w trybie edycji), potem usuniety z tabeli plikow
        String opis = "Lista obecności " + System.nanoTime();
        ZebranieFormularzKontroler kontroler = kontroler(robot, formularz);
        Method zapis = ZebranieFormularzKontroler.class.getDeclaredMethod("dodajPlikDoBazyDanychSQLite", ZebraniePlikFx.class);
        zapis.setAccessible(true);
        ZebraniePlikFx plik = wybranyPlik(kontroler, opis);
        // Reflection errors are rethrown unchecked, so they escape interact and fail the test.
        robot.interact(() -> {
            try {
                zapis.invoke(kontroler, plik);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals(1, plikiZebran("SELECT COUNT(*) FROM PLIKI_ZEBRANIE WHERE OPIS=? AND ZEBRANIE_ID=?", opis, id));
        // Deleting the row asks for confirmation and then shows an OK dialog, so the press is
        // posted with runLater.
        Platform.runLater(pozycjaWiersza(robot, wezel(formularz, "#tabelaPlikiIZdjecia"), "Usuń")::fire);
        kliknijPrzycisk(robot, "Potwierdzam usunięcie");
        kliknijPrzycisk(robot, "OK");
        assertEquals(0, this.<TableView<?>>wezel(formularz, "#tabelaPlikiIZdjecia").getItems().size());
        // Removing the row from the table must also delete its entry from the SQLite database.
        assertEquals(0, plikiZebran("SELECT COUNT(*) FROM PLIKI_ZEBRANIE WHERE OPIS=?", opis));
    }

    @Test
    void archiwizacjaIPrzywrocenieZPodgladu(FxRobot robot) throws Exception {
        int id = dodajZebranie("Zebranie archiwalne");
        otworzModul(robot, "Zebrania");
        zaznacz(robot, "Zebranie archiwalne");
        panel(robot, "#przycisk-archiwizuj");
        czekaj(robot, "#wyborPowod");
        robot.clickOn("#wyborPowod").write("Pomyłka");
        // Przenieś raises a confirmation dialog, so it is posted with runLater instead of being
        // clicked.
        Platform.runLater(robot.lookup("#przyciskPrzenies").queryButton()::fire);
        kliknijPrzycisk(robot, "Potwierdzam archiwizację");
        assertEquals("TAK", tekst("SELECT ARCHIWUM FROM ZEBRANIA WHERE ZEBRANIE_ID=?", id));

        modul(robot, "Archiwum");
        Stage archiwum = okno("Archiwum");
        robot.interact(() -> this.<ComboBox<String>>wezel(archiwum, "#wyborArchiwum").setValue("ZEBRANIA"));
        // The archive table fills only after the ZEBRANIA choice. pozycjaWiersza polls until a row
        // offers "Podgląd".
        robot.interact(pozycjaWiersza(robot, archiwum.getScene().getRoot(), "Podgląd")::fire);
        Stage podglad = okno("Podgląd zebrania");
        // The preview of an archived meeting disables editing but offers restoring.
        assertTrue(this.<Button>wezel(podglad, "#przycisk-edytuj").isDisabled());
        Platform.runLater(przycisk(robot, podglad, "Przywróc z archiwum")::fire);
        kliknijPrzycisk(robot, "Potwierdzam przywrócenie pozcyji z archiwum");
        assertEquals("NIE", tekst("SELECT ARCHIWUM FROM ZEBRANIA WHERE ZEBRANIE_ID=?", id));
        // Restoring must clear the flag and delete the meeting's ARCHIWUM entry.
        assertEquals(0, liczba("SELECT COUNT(*) FROM ARCHIWUM WHERE NAZWA_TABELI='ZEBRANIA' AND NUMER_ID=?", id));
    }
}
