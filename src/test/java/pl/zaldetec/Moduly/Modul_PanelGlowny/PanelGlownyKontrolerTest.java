/*
 * UI tests of the main panel after logging in as Admin, all on one database that przygotuj fills.
 * It tops STRAZACY up to six rows and, only when AKCJE is empty, adds one row dated today to each
 * of nine other tables. The tests can therefore count on at least one visible row per register and
 * on the six-firefighter demo limit being reached. Tests that archive rows or switch views put
 * them back, through SQL or through the UI. Helpers read the row-count label, look for a column
 * header, and fire menu items that open modal dialogs through runLater.
 */
package pl.zaldetec.Moduly.Modul_PanelGlowny;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.ArrayList;

import javafx.application.Platform;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.chart.LineChart;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Labeled;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableColumn;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;

import pl.zaldetec.TestProgramu;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Panel główny po zalogowaniu jako Admin: rejestry, tablica, archiwum, wydruki, ustawienia widoku i skróty.
 */
class PanelGlownyKontrolerTest extends TestProgramu {

    @BeforeAll
    static void przygotuj() throws Exception {
        przygotujBaze("BazaDanych_PanelGlowny");
        // Folder the docx printout is written to, created in case it is missing.
        new File("ZarzadzanieOSP/Raporty/RaportyOgolne").mkdirs();

        // po jednym wierszu z dzisiejsza data w kazdym rejestrze, strazakow 6 (limit wersji demo)
        Timestamp dzis = Timestamp.valueOf(LocalDate.now().atStartOfDay());
        // Starts from the current count, so reruns never go past six: from 0 it adds Testowy0 to
        // Testowy5, from 4 only Testowy4 and Testowy5.
        for (int i = liczba("SELECT COUNT(*) FROM STRAZACY"); i < 6; i++) {
            wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, RODZAJ, PLEC, DATA_URODZENIA, ARCHIWUM) VALUES (?, ?, 'Zwyczajny', 'Mężczyzna', '1980-01-01', 'NIE')",
                    "Jan", "Testowy" + i);
        }
        // An empty AKCJE stands for a fresh database; all nine inserts run together or not at all.
        if (liczba("SELECT COUNT(*) FROM AKCJE") == 0) {
            wykonaj("INSERT INTO AKCJE(NAZWA, RODZAJ, CZAS_ALARMU, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, ARCHIWUM) VALUES ('Pożar', 'Pożar', ?, ?, ?, 'NIE')", dzis, dzis, dzis);
            wykonaj("INSERT INTO SPRZET(NAZWA, RODZAJ, LOKALIZACJA, ARCHIWUM) VALUES ('Pilarka', 'Sprzęt burzący', 'Garaż', 'NIE')");
            wykonaj("INSERT INTO POJAZDY(NAZWA, TYP, ARCHIWUM) VALUES ('GBA', 'Gaśniczy', 'NIE')");
            wykonaj("INSERT INTO UMUNDUROWANIE(NAZWA, RODZAJ, ARCHIWUM) VALUES ('Mundur', 'Wyjściowe', 'NIE')");
            wykonaj("INSERT INTO WYDARZENIA(NAZWA, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, ARCHIWUM) VALUES ('Święto', 'Święto państwowe', ?, ?, 'NIE')", dzis, dzis);
            wykonaj("INSERT INTO ZAWODY(NAZWA, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, ARCHIWUM) VALUES ('Zawody', 'CTiF', ?, ?, 'NIE')", dzis, dzis);
            wykonaj("INSERT INTO CWICZENIA(NAZWA, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, ARCHIWUM) VALUES ('Szkolenie', 'Szkolenie', ?, ?, 'NIE')", dzis, dzis);
            // The OPIS text is what wyborKolumnZmieniaKolumnyTabeli looks for once the Opis column
            // is shown.
            wykonaj("INSERT INTO DYZURY(NUMER, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, OPIS, ARCHIWUM) VALUES ('1/D', 'Weekend', ?, ?, 'Opis dyżuru', 'NIE')", dzis, dzis);
            wykonaj("INSERT INTO ZEBRANIA(NAZWA, RODZAJ, DATA, ARCHIWUM) VALUES ('Zebranie', 'Walne', ?, 'NIE')", java.sql.Date.valueOf(LocalDate.now()));
        }
    }

    @Start
    void start(Stage stage) throws Exception {
        uruchom(stage);
    }

    private String liczbaWierszy(FxRobot robot) {
        // The panel's row-count label, compared as a string.
        return robot.lookup("#labelLiczbaWierszyWTabeli").queryLabeled().getText();
    }

    private boolean kolumna(FxRobot robot, String naglowek) {
        // Exact header match over the table's top-level columns.
        return tabela(robot).getColumns().stream().anyMatch(k -> naglowek.equals(k.getText()));
    }

    /** Pozycja menu otwierajaca okno dialogowe (showAndWait) jest wywolywana poza robotem. */
    private void wybierzZOknem(FxRobot robot, String tekst, String oczekiwaneOkno) throws Exception {
        MenuItem pozycja = pozycjaMenu(robot, tekst);
        // runLater returns at once; czekaj then waits for the dialog.
        Platform.runLater(pozycja::fire);
        czekaj(robot, oczekiwaneOkno);
    }

    @Test
    void rejestryPokazujaWierszeWyszukiwanieFiltryIZakresDat(FxRobot robot) throws Exception {
        // For each of the ten registers: rows are shown, and the count label equals the table's
        // item count.
        for (String nazwa : new String[]{"Strażacy", "Akcje", "Sprzęt", "Pojazdy", "Umundurowanie", "Wydarzenia", "Zawody", "Inne działania", "Dyżury", "Zebrania"}) {
            modul(robot, nazwa);
            assertTrue(tabela(robot).getItems().size() > 0, nazwa);
            assertEquals(Integer.toString(tabela(robot).getItems().size()), liczbaWierszy(robot), nazwa);
        }

        modul(robot, "Strażacy");
        // Only firefighters not archived are listed.
        assertEquals(liczba("SELECT COUNT(*) FROM STRAZACY WHERE ARCHIWUM='NIE'"), tabela(robot).getItems().size());
        // Testowy3 matches one of the seeded surnames, so one row remains.
        robot.clickOn("#tekstWyszukiwarka").write("Testowy3");
        assertEquals("1", liczbaWierszy(robot));
        // Erases the eight characters of Testowy3, which brings the full list back.
        robot.eraseText(8);
        // wszystkie rodzaje sa zaznaczone, odznaczenie "Zwyczajny" ukrywa tych strazakow
        robot.interact(robot.lookup((CheckBox c) -> "Zwyczajny".equals(c.getText())).queryAs(CheckBox.class)::fire);
        // Expected count comes from SQL, so it holds whatever RODZAJ other rows have.
        assertEquals(liczba("SELECT COUNT(*) FROM STRAZACY WHERE ARCHIWUM='NIE' AND RODZAJ<>'Zwyczajny'"), tabela(robot).getItems().size());

        modul(robot, "Akcje");
        // The one seeded action, dated today.
        assertEquals("1", liczbaWierszy(robot));
        DatePicker od = robot.lookup("#filtrDatyOd").queryAs(DatePicker.class);
        // A start date of tomorrow excludes today's action, so the label drops to 0.
        robot.interact(() -> od.setValue(LocalDate.now().plusDays(1)));
        assertEquals("0", liczbaWierszy(robot));
    }

    @Test
    void tablicaPokazujeKafelkiAUstawieniaTablicyUkrywajaWybrany(FxRobot robot) throws Exception {
        modul(robot, "Tablica");
        assertTrue(robot.lookup("Liczba strażaków").tryQuery().isPresent());
        assertTrue(robot.lookup("Aktywność OSP: ").tryQuery().isPresent());

        // The same menu entry clicked twice hides the tile and shows it again, leaving the setting
        // as it was.
        robot.clickOn("Ustawienia").clickOn("Ustawienia Tablicy").clickOn("Pokaż liczbę strażaków");
        assertFalse(robot.lookup("Liczba strażaków").tryQuery().isPresent());
        robot.clickOn("Ustawienia").clickOn("Ustawienia Tablicy").clickOn("Pokaż liczbę strażaków");
        assertTrue(robot.lookup("Liczba strażaków").tryQuery().isPresent());
    }

    @Test
    void wykresyTablicyMajaJedenPunktNaRok(FxRobot robot) throws Exception {
        modul(robot, "Tablica");
        // szesc lat wykresu, kazdy raz
        for (String tytul : new String[]{"Aktywność OSP: ", "Wstąpienia strażaków: "}) {
            LineChart<?, ?> wykres = robot.lookup((LineChart<?, ?> w) -> tytul.equals(w.getTitle())).queryAs(LineChart.class);
            // Only the first series of each chart is checked.
            assertEquals(6, wykres.getData().get(0).getData().size(), tytul);
        }
    }

    @Test
    void dodawanieBlokujeLimitDemoAArchiwizacjaZapisujePowodIUwagi(FxRobot robot) throws Exception {
        modul(robot, "Strażacy");
        // Row picked by surname; #tekstDotyczy must then end with that surname.
        zaznaczWiersz(robot, tabela(robot), "Testowy1");
        String nazwisko = "Testowy1";
        robot.clickOn("#przycisk-archiwizuj");
        czekaj(robot, "#tekstDotyczy");
        assertTrue(robot.lookup("#tekstDotyczy").queryTextInputControl().getText().endsWith(nazwisko));
        robot.clickOn("#wyborPowod").write("Rezygnacja");
        robot.clickOn("#tekstUwagi").write("na własną prośbę");
        robot.clickOn("#przyciskPrzenies");
        kliknijPrzycisk(robot, "Potwierdzam archiwizację");
        // Both the firefighter's flag and an ARCHIWUM row with the typed reason and remarks are
        // checked.
        assertEquals(1, liczba("SELECT COUNT(*) FROM STRAZACY WHERE NAZWISKO=? AND ARCHIWUM='TAK'", nazwisko));
        assertEquals(1, liczba("SELECT COUNT(*) FROM ARCHIWUM WHERE NAZWA_TABELI='STRAZACY' AND POWOD='Rezygnacja' AND UWAGI='na własną prośbę'"));
        // Archiving is undone by SQL, so six active firefighters remain for the demo limit and for
        // other tests.
        wykonaj("UPDATE STRAZACY SET ARCHIWUM='NIE' WHERE NAZWISKO=?", nazwisko);
        wykonaj("DELETE FROM ARCHIWUM WHERE NAZWA_TABELI='STRAZACY'");

        // 6 strazakow: dodawanie zablokowane komunikatem wersji demo (Dodaj jest aktywne, gdy kursor jest poza tabela)
        robot.moveTo("#tekstWyszukiwarka");
        // The register is opened again after the SQL restore.
        modul(robot, "Strażacy");
        robot.clickOn("#przycisk-dodaj");
        // Declining the demo-limit dialog leaves Dodaj disabled.
        kliknijPrzycisk(robot, "Nie odwiedzaj strony");
        assertTrue(robot.lookup("#przycisk-dodaj").queryButton().isDisabled());
    }

    @Test
    void nieudanaArchiwizacjaZostawiaOknoIWiersz(FxRobot robot) throws Exception {
        modul(robot, "Strażacy");
        zaznaczWiersz(robot, tabela(robot), "Testowy4");
        robot.clickOn("#przycisk-archiwizuj");
        czekaj(robot, "#tekstDotyczy");
        // uwagi dluzsze niz kolumna ARCHIWUM.UWAGI (26 znakow): zapis sie nie udaje
        robot.interact(() -> robot.lookup("#tekstUwagi").queryTextInputControl().setText("na własną prośbę, po rozmowie z zarządem"));
        robot.clickOn("#przyciskPrzenies");
        kliknijPrzycisk(robot, "Potwierdzam archiwizację");
        // OK closes the error message; the archive window stays open with its remarks field
        // visible.
        kliknijPrzycisk(robot, "OK");
        assertTrue(robot.lookup("#tekstUwagi").match(TestProgramu::widoczny).tryQuery().isPresent());
        // The firefighter is not marked as archived.
        assertEquals(0, liczba("SELECT COUNT(*) FROM STRAZACY WHERE NAZWISKO='Testowy4' AND ARCHIWUM='TAK'"));
    }

    @Test
    void tabelaDrukujeSieDoDocxIEksportujeDoXlsx(FxRobot robot) throws Exception {
        modul(robot, "Zebrania");
        // kolumna przeciagnieta przez uzytkownika na poczatek: wartosci wydruku ida za naglowkami
        ObservableList<TableColumn<?, ?>> kolumny = (ObservableList) tabela(robot).getColumns();
        TableColumn<?, ?> rodzaj = kolumny.stream().filter(k -> "Rodzaj".equals(k.getText())).findFirst().get();
        robot.interact(() -> {
            // Removing and re-inserting at index 0 moves Rodzaj to the front, as a drag would.
            kolumny.remove(rodzaj);
            kolumny.add(0, rodzaj);
        });
        Button docx = robot.lookup((Button b) -> b.getTooltip() != null && "Wydrukuj tabelę (docx)".equals(b.getTooltip().getText())).queryButton();
        // runLater, since the printout asks for a title and a file name in dialogs before writing.
        Platform.runLater(docx::fire);
        wpisz(robot, "Proszę, wprowadź tytuł:", "Zebrania");
        wpisz(robot, "Proszę, wprowadź nazwę:", "zebrania_test");
        kliknijPrzycisk(robot, "Nic nie rób");
        // Expected row text: a leading 1, then the moved Rodzaj value Walne, tab-separated, so the
        // values follow the reordered headers.
        assertTrue(tekstDocx(new File("ZarzadzanieOSP/Raporty/RaportyOgolne/zebrania_test.docx")).contains("1\tWalne\t"));

        Button xlsx = robot.lookup((Button b) -> b.getTooltip() != null && "Eksportuj tabelę (xlsx)".equals(b.getTooltip().getText())).queryButton();
        // Time before the export; the file must be modified no earlier than one second before it.
        long przed = System.currentTimeMillis();
        Platform.runLater(xlsx::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        // Both the working directory and ZarzadzanieOSP/Raporty are searched for the exported
        // file.
        ArrayList<File> pliki = new ArrayList<>(java.util.Arrays.asList(new File(".").listFiles()));
        pliki.addAll(java.util.Arrays.asList(new File("ZarzadzanieOSP/Raporty").listFiles()));
        // Matches names ending in Zebrania_, digits and .xlsx, such as Zebrania_12.xlsx.
        assertTrue(pliki.stream().anyMatch(p -> p.getName().matches(".*Zebrania_\\d+\\.xlsx") && p.lastModified() >= przed - 1000));
    }

    @Test
    void archiwumPokazujeIPrzywracaPozycje(FxRobot robot) throws Exception {
        // One archived firefighter prepared by SQL: earlier STRAZACY archive rows removed,
        // Testowy0 flagged, and an ARCHIWUM row built from its id.
        wykonaj("DELETE FROM ARCHIWUM WHERE NAZWA_TABELI='STRAZACY'");
        wykonaj("UPDATE STRAZACY SET ARCHIWUM='TAK' WHERE NAZWISKO='Testowy0'");
        wykonaj("INSERT INTO ARCHIWUM(NAZWA_TABELI, NUMER_ID, POWOD, UWAGI) SELECT 'STRAZACY', STRAZAK_ID, 'Zgon', '' FROM STRAZACY WHERE NAZWISKO='Testowy0'");
        modul(robot, "Archiwum");
        czekaj(robot, "#wyborArchiwum");
        // Lookups go through the archive window's root, so the main panel's own count label is not
        // matched.
        Node archiwum = robot.lookup("#wyborArchiwum").query().getScene().getRoot();
        assertEquals("1", robot.from(archiwum).lookup("#labelLiczbaWierszyWTabeli").queryLabeled().getText());
        assertTrue(robot.from(archiwum).lookup("Jan Testowy0").tryQuery().isPresent());

        // menuWiersza is called on the Jan Testowy0 row with index 1; the next dialog confirms the
        // restore.
        menuWiersza(robot, archiwum, "Jan Testowy0", 1);
        kliknijPrzycisk(robot, "Potwierdzam przywrócenie pozcyji z archiwum");
        // Restored in the database and gone from the archive list.
        assertEquals(0, liczba("SELECT COUNT(*) FROM STRAZACY WHERE NAZWISKO='Testowy0' AND ARCHIWUM='TAK'"));
        assertEquals("0", robot.from(archiwum).lookup("#labelLiczbaWierszyWTabeli").queryLabeled().getText());
    }

    @Test
    void wyborKolumnZmieniaKolumnyTabeli(FxRobot robot) throws Exception {
        modul(robot, "Dyżury");
        // The current state is read first, so the test passes whether Opis starts shown or hidden;
        // it flips it once.
        boolean opisByl = kolumna(robot, "Opis");
        robot.interact(pozycjaMenu(robot, "Ustawienia tabeli głównej")::fire);
        czekaj(robot, "#panelZakladek");
        TabPane zakladki = robot.lookup("#panelZakladek").queryAs(TabPane.class);
        Tab dyzury = zakladki.getTabs().stream().filter(t -> "Dyżury".equals(t.getText())).findFirst().get();
        robot.interact(() -> zakladki.getSelectionModel().select(dyzury));
        // The checkbox is looked up only inside the Dyżury grid, so a checkbox with the same text
        // on another tab is not picked.
        robot.interact(robot.lookup("#gridDyzury").lookup((CheckBox c) -> "Opis".equals(c.getText())).queryAs(CheckBox.class)::fire);
        // runLater: saving ends in a dialog closed with OK.
        Platform.runLater(robot.lookup("Zapisz ustawienia").queryButton()::fire);
        kliknijPrzycisk(robot, "OK");

        modul(robot, "Dyżury");
        assertEquals(!opisByl, kolumna(robot, "Opis"));
        // When the column has just been shown, the seeded OPIS text appears in it.
        if (!opisByl) {
            assertTrue(robot.lookup("Opis dyżuru").tryQuery().isPresent());
        }
    }

    @Test
    void motywIPrzelacznikiWidoku(FxRobot robot) throws Exception {
        // Each theme change ends in a confirmation dialog, which wybierzZOknem waits for.
        wybierzZOknem(robot, "Ciemny", "Zapisno zmiane motywu");
        kliknijPrzycisk(robot, "OK");
        // The module stylesheet path in Stale follows the theme, and the choice is stored per user
        // in PREFERENCJE.
        assertEquals("/Wyglad/Motyw_Dark/dark_styl_modul.css", Stale.stylModulow);
        assertEquals(1, liczba("SELECT COUNT(*) FROM PREFERENCJE WHERE NAZWA_UZYTKOWNIKA='Admin' AND MOTYW='Motyw Dark'"));
        // Switched back to light, so later tests see the light stylesheet.
        wybierzZOknem(robot, "Jasny", "Zapisno zmiane motywu");
        kliknijPrzycisk(robot, "OK");
        assertEquals("/Wyglad/Motyw_Light/motyw1_styl_modul.css", Stale.stylModulow);

        modul(robot, "Strażacy");
        BorderPane panel = robot.lookup("#borderPanelDlaTabeli").queryAs(BorderPane.class);
        // Each toggle is fired twice, checking both directions and leaving the view as it was.
        robot.interact(robot.lookup("#przyciskPokazUkryjMenu").queryButton()::fire);
        assertFalse(panel.getLeft().isVisible());
        robot.interact(robot.lookup("#przyciskPokazUkryjMenu").queryButton()::fire);
        assertTrue(panel.getLeft().isVisible());
        robot.interact(robot.lookup("#przyciskPokazUkryjFiltry").queryButton()::fire);
        assertFalse(robot.lookup("#panelLewyKryteria").query().isVisible());
        // The Kolumna Akcja menu item removes and then restores the Akcja column.
        robot.interact(pozycjaMenu(robot, "Kolumna Akcja")::fire);
        assertFalse(kolumna(robot, "Akcja"));
        robot.interact(pozycjaMenu(robot, "Kolumna Akcja")::fire);
        assertTrue(kolumna(robot, "Akcja"));
    }

    @Test
    void aktualizacjaBezSieciMowiOBrakuInternetuAWylogowaniePokazujeLogowanie(FxRobot robot) throws Exception {
        // With no network access the no-internet dialog appears and no update notice is shown.
        wybierzZOknem(robot, "Sprawdź aktualizacje", "Brak internetu");
        assertFalse(robot.lookup("Aktualizacja dostępna").tryQuery().isPresent());
        kliknijPrzycisk(robot, "OK");

        // After logout the test's own stage shows the login panel.
        robot.interact(pozycjaMenu(robot, "Wyloguj")::fire);
        assertEquals("ZaldeTec Panel Logowania", stage.getTitle());
        assertTrue(robot.lookup("#przyciskZalogujSie").tryQuery().isPresent());
    }

    @Test
    void skrotyKlawiszowe(FxRobot robot) throws Exception {
        modul(robot, "Strażacy");
        zaznaczWiersz(robot, tabela(robot), "Testowy2");
        // Ctrl+2 switches to the register recognised by its Numer meldunku column.
        robot.press(KeyCode.CONTROL, KeyCode.DIGIT2).release(KeyCode.DIGIT2, KeyCode.CONTROL);
        assertTrue(kolumna(robot, "Numer meldunku"));
        // Ctrl+F puts focus in the search field.
        robot.press(KeyCode.CONTROL, KeyCode.F).release(KeyCode.F, KeyCode.CONTROL);
        assertTrue(robot.lookup("#tekstWyszukiwarka").query().isFocused());
        // sama cyfra w wyszukiwarce nie przelacza modulu
        robot.write("1");
        assertTrue(kolumna(robot, "Numer meldunku"));
        // The digit is erased, then Ctrl+1 returns to the register with the Nazwisko column.
        robot.eraseText(1);
        robot.press(KeyCode.CONTROL, KeyCode.DIGIT1).release(KeyCode.DIGIT1, KeyCode.CONTROL);
        assertTrue(kolumna(robot, "Nazwisko"));
    }

    @Test
    void menuBoczneIGorneOtwierajaOknaModulow(FxRobot robot) throws Exception {
        // Each of the 19 entries must be a labeled control whose text starts with the name, so
        // text after the name does not matter.
        for (String pozycja : new String[]{"Tablica", "Strażacy", "Akcje", "Sprzęt", "Pojazdy", "Umundurowanie", "Wydarzenia", "Zawody", "Inne działania",
                "Dyżury", "Zebrania", "Przypomnienia", "Archiwum", "Statystyki", "Dokumenty", "Odznaczenia", "Tabele", "Skarbnik", "Inne Moduły"}) {
            assertTrue(robot.lookup((Labeled l) -> l.getText() != null && l.getText().startsWith(pozycja)).tryQuery().isPresent(), pozycja);
        }
        modul(robot, "Archiwum");
        czekaj(robot, "#wyborArchiwum");
        // With the archive window open, the table settings window opens too; both stages must
        // exist at once, found by title.
        robot.interact(pozycjaMenu(robot, "Ustawienia tabeli głównej")::fire);
        czekaj(robot, "#panelZakladek");
        assertTrue(Window.getWindows().stream().anyMatch(w -> "Archiwum".equals(((Stage) w).getTitle())));
        assertTrue(Window.getWindows().stream().anyMatch(w -> "Ustawienia Tabeli Głównej".equals(((Stage) w).getTitle())));
    }
}
