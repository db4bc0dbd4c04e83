/*
 * UI tests for the statistics screens opened from the side menu's "Statystyki" button. They run
 * against one database, seeded once in przygotuj with three firefighters, three actions (two this
 * month, one a year earlier), equipment, a vehicle, an exercise, a competition, an event, a duty,
 * a uniform, trainings and decorations. Each test opens a window through statystyki and waits for
 * its nodes with gdy or znajdz, because the windows lay out asynchronously. It then reads charts,
 * tiles and table rows and compares them with counts derived from that seed. Saved documents are
 * checked by deleting older matching files, running the steps that save one, answering "Nic nie
 * rób" and reading the single new .docx or .xlsx with Apache POI. Tests that add or shift rows
 * undo that in finally, because all tests in the class share the seeded data.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.sql.Date;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import javafx.application.Platform;
import javafx.embed.swing.SwingFXUtils;
import javafx.scene.Node;
import javafx.scene.SnapshotParameters;
import javafx.scene.chart.BarChart;
import javafx.scene.chart.LineChart;
import javafx.scene.chart.PieChart;
import javafx.scene.chart.XYChart;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToolBar;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

import pl.zaldetec.TestProgramu;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.StatystykaFx;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Statystyki z menu bocznego: wykresy ogolne, tabele statystyk, szybkie zestawienie, statystyki strazaka, sprzetu i
 * pojazdu oraz zbior wszystkich statystyk z wykresami, zestawieniami i dokumentami. Systemowych okien wyboru pliku
 * testy nie otwieraja (zapis wykresu do PNG: zob. ogolneWykresy...).
 */
class StatystykiTest extends TestProgramu {

    /**
     * Fixed once when the class loads, so every seeded date and expected value is derived from the
     * same day.
     */
    private static final LocalDate DZIS = LocalDate.now();
    /** Zdarzenia biezacego roku: 1. dzien biezacego miesiaca o polnocy, wiec mieszcza sie w kazdym domyslnym zakresie. */
    private static final Timestamp PIERWSZY = Timestamp.valueOf(DZIS.withDayOfMonth(1).atStartOfDay());
    /**
     * First day of this month one year back: outside the current year's range but inside "Za cały
     * okres". The action dated here raises the Pożar slice from 1 to 2 and is the only row for
     * last year's filter.
     */
    private static final Timestamp ROK_TEMU = Timestamp.valueOf(DZIS.minusYears(1).withDayOfMonth(1).atStartOfDay());
    /**
     * Folder where the .xlsx reports land; xlsx looks only here, by file-name prefix.
     */
    private static final String RAPORTY = "ZarzadzanieOSP/Raporty";
    /**
     * Folder of the per-statistic documents such as Statystyka.docx and indywidualne.docx.
     */
    private static final String RAPORTY_STATYSTYKI = "ZarzadzanieOSP/Raporty/Statystyki";
    /**
     * Folder of the printed tables and summaries, each saved under the name typed into the
     * program's name dialog.
     */
    private static final String RAPORTY_OGOLNE = "ZarzadzanieOSP/Raporty/RaportyOgolne";
    /**
     * Subquery for the highest vehicle id, used where seed rows are linked to the vehicle inserted
     * just before them.
     */
    private static final String POJAZD = "(SELECT MAX(POJAZD_ID) FROM POJAZDY)";
    /**
     * Same kind of subquery for the exercise, so participants, equipment and vehicle rows attach
     * to "Ćwiczenia gaśnicze".
     */
    private static final String CWICZENIE = "(SELECT MAX(CWICZENIE_ID) FROM CWICZENIA)";

    /**
     * Runs once before every test in the class; the tests see these rows plus whatever they add
     * and later remove themselves.
     */
    @BeforeAll
    static void przygotuj() throws Exception {
        przygotujBaze("BazaDanych_Statystyki");
        // Creates each folder in the program's list of required folders, so saving documents has a
        // target; mkdirs does nothing for a folder that already exists.
        for (String folder : Stale.listaWymaganychFolderow()) {
            new File(folder).mkdirs();
        }
        // The quick summary starts with this unit name: "Nasza jednostka OSP Testowo".
        wykonaj("UPDATE JEDNOSTKA_OSP SET NAZWA=?", "OSP Testowo");
        // Shared insert for the three firefighters, all with ARCHIWUM 'NIE'. Two men and one woman
        // give the gender pie "Kobiety 1", "Mężczyźni 2".
        String strazak = "INSERT INTO STRAZACY(IMIE, NAZWISKO, PLEC, FUNKCJA, RODZAJ, STOPIEN, DATA_WSTAPIENIA, DATA_URODZENIA, ARCHIWUM) VALUES (?, ?, ?, ?, ?, ?, ?, '1980-01-01', 'NIE')";
        // Kowalski is the firefighter the firefighter statistics window opens with, and the one
        // linked to nearly every activity below; his join date is what "Dokładny czas służby"
        // reports.
        wykonaj(strazak, "Jan", "Kowalski", "Mężczyzna", "Naczelnik", "Zwyczajny", "Strażak", Date.valueOf("2010-05-01"));
        // bez stopnia i daty wstapienia: pusta kolumna grupowana i brak roku wstapienia
        wykonaj(strazak, "Anna", "Nowak", "Kobieta", "Członek", "Zwyczajny", null, null);
        // Zieliński takes part in no activity; he counts only in the gender pie and holds the
        // older decoration.
        wykonaj(strazak, "Piotr", "Zieliński", "Mężczyzna", "Prezes", "Honorowy", "Dowódca", Date.valueOf("2015-03-01"));
        // kontakt i wymiary, jak po dodaniu formularzem: podglad strazaka je czyta
        wykonaj("INSERT INTO STRAZACY_KONTAKT(STRAZAK_ID) SELECT STRAZAK_ID FROM STRAZACY");
        // Both this insert and the previous one select every row of STRAZACY, so they must run
        // after all three firefighters exist.
        wykonaj("INSERT INTO STRAZACY_WYMIARY(STRAZAK_ID) SELECT STRAZAK_ID FROM STRAZACY");
        // Subquery reused to link the exercise, competition, event and duty rows to Kowalski.
        String kowalski = "(SELECT STRAZAK_ID FROM STRAZACY WHERE NAZWISKO='Kowalski')";

        // Every seeded action has STATYSTYKA 'TAK' and ARCHIWUM 'NIE'; one timestamp argument
        // fills alarm, start and end alike.
        String akcja = "INSERT INTO AKCJE(NAZWA, RODZAJ, TEREN_AKCJI, CZAS_ALARMU, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, STATYSTYKA, ARCHIWUM) VALUES (?, ?, ?, ?, ?, ?, ?, 'TAK', 'NIE')";
        // The only action of the current range with TEREN_AKCJI 'Gmina', hence "Gmina: 1" in the
        // terrain chart; it also carries Kowalski, Nowak, the Pilarka and the vehicle.
        wykonaj(akcja, "Pożar stodoły", "Pożar", "Gmina", PIERWSZY, PIERWSZY, PIERWSZY, "03:00");
        // No terrain value, so it adds nothing to the terrain chart but gives the "Miejscowe
        // zagrożenie 1" slice.
        wykonaj(akcja, "Wypadek drogowy", "Miejscowe zagrożenie", null, PIERWSZY, PIERWSZY, PIERWSZY, "02:00");
        // Second Pożar, a year back: visible only with "Za cały okres", last year's filter or a
        // range starting last year.
        wykonaj(akcja, "Pożar lasu", "Pożar", "Gmina", ROK_TEMU, ROK_TEMU, ROK_TEMU, "03:00");
        // Cross join of AKCJE and STRAZACY narrowed by action name and surname, so each call adds
        // one row and copies the action's start and end; only the participation time comes from
        // the argument.
        String uczestnik = "INSERT INTO AKCJE_UCZESTNICY(AKCJA_ID, STRAZAK_ID, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_UDZIALU) SELECT A.AKCJA_ID, S.STRAZAK_ID, A.CZAS_ROZPOCZECIA, A.CZAS_ZAKONCZENIA, ? FROM AKCJE A, STRAZACY S WHERE A.NAZWA=? AND S.NAZWISKO=?";
        // Kowalski's current-range times add up as 02:30 + 01:45 = 04:15, the value in his table
        // row and time tile.
        wykonaj(uczestnik, "02:30", "Pożar stodoły", "Kowalski");
        wykonaj(uczestnik, "01:45", "Wypadek drogowy", "Kowalski");
        // Nowak's only action: her row "Anna Nowak|1|02:30|" and her tile "1 na 2".
        wykonaj(uczestnik, "02:30", "Pożar stodoły", "Nowak");
        // Last year's 02:00, the single row once the year filter is set to the previous year.
        wykonaj(uczestnik, "02:00", "Pożar lasu", "Kowalski");

        // Both items are bought on the first of this month, so "Sprzęt - zakup" lists two rows in
        // its default range.
        String sprzet = "INSERT INTO SPRZET(NAZWA, RODZAJ, STAN, DATA_ZAKUPU, ARCHIWUM) VALUES (?, ?, 'Sprawny', ?, 'NIE')";
        wykonaj(sprzet, "Pilarka", "Sprzęt burzący", Date.valueOf(PIERWSZY.toLocalDateTime().toLocalDate()));
        wykonaj(sprzet, "Drabina", "Drabiny pożarnicze", Date.valueOf(PIERWSZY.toLocalDateTime().toLocalDate()));
        // Timed use of the Pilarka with fuel stored with a decimal comma as '2,5'; the tiles show
        // it as "01:30" and "2.5 l".
        wykonaj("INSERT INTO AKCJE_SPRZET(AKCJA_ID, SPRZET_ID, CZAS_UZYCIA, ZUZYCIE_PALIWA) SELECT A.AKCJA_ID, S.SPRZET_ID, '01:30', '2,5' FROM AKCJE A, SPRZET S WHERE A.NAZWA='Pożar stodoły' AND S.NAZWA='Pilarka'");
        // Hand-equipment use without time or fuel; together with the timed use it makes "Liczba
        // użyć (Akcje)" equal 2 and the action table hold two rows.
        wykonaj("INSERT INTO AKCJE_SPRZET_RECZNY(AKCJA_ID, SPRZET_ID, SZTUK) SELECT A.AKCJA_ID, S.SPRZET_ID, 1 FROM AKCJE A, SPRZET S WHERE A.NAZWA='Wypadek drogowy' AND S.NAZWA='Pilarka'");
        wykonaj("INSERT INTO POJAZDY(NAZWA, TYP, ARCHIWUM) VALUES (?, ?, 'NIE')", "GBA 2/16", "Gaśniczy");
        // The vehicle's only action use: 25 km and 10.5 fuel, shown as tiles "25" and "10.5 l".
        wykonaj("INSERT INTO AKCJE_POJAZDY(AKCJA_ID, POJAZD_ID, LICZBA_KILOMETROW, ZUZYCIE_PALIWA_OBLICZONE) SELECT AKCJA_ID, " + POJAZD + ", 25, '10.5' FROM AKCJE WHERE NAZWA='Pożar stodoły'");
        // One work card with 40 km and 12.0 fuel: tiles "40", "12.0" and one row in the work-card
        // table.
        wykonaj("INSERT INTO KARTY_PRACY_POJAZDY(POJAZD_ID, CZAS_ROZPOCZECIE_PRACY, CZAS_ZAKONCZENIE_PRACY, CZAS_PRACY, LICZBA_KILOMETROW, ZUZYTE_PALIWO_SUMA) VALUES (" + POJAZD + ", ?, ?, '02:00', 40, 12.0)", PIERWSZY, PIERWSZY);

        // The exercise is the "other activity" counted for Kowalski: his "1 na 1" tile and the
        // 02:00 row.
        wykonaj("INSERT INTO CWICZENIA(NAZWA, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, STATYSTYKA, ARCHIWUM) VALUES (?, ?, ?, ?, '02:00', 'TAK', 'NIE')", "Ćwiczenia gaśnicze", "Ćwiczenia", PIERWSZY, PIERWSZY);
        wykonaj("INSERT INTO CWICZENIA_UCZESTNICY(CWICZENIA_ID, STRAZAK_ID, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA) VALUES (" + CWICZENIE + ", " + kowalski + ", ?, ?, '02:00')", PIERWSZY, PIERWSZY);
        // Pilarka in the exercise: 00:45 and fuel '1', shown as "1.0 l"; with its two action uses
        // it gives 3 in this month's point of the equipment chart.
        wykonaj("INSERT INTO CWICZENIA_SPRZET(CWICZENIA_ID, SPRZET_ID, CZAS_UZYCIA, ZUZYCIE_PALIWA) VALUES (" + CWICZENIE + ", (SELECT SPRZET_ID FROM SPRZET WHERE NAZWA='Pilarka'), '00:45', '1')");
        // puste paliwo: okno sprzetu zapisuje je, gdy czas wpisano przed wyborem sprzetu
        wykonaj("INSERT INTO CWICZENIA_SPRZET(CWICZENIA_ID, SPRZET_ID, CZAS_UZYCIA, ZUZYCIE_PALIWA) VALUES (" + CWICZENIE + ", (SELECT SPRZET_ID FROM SPRZET WHERE NAZWA='Drabina'), '00:20', '')");
        // Vehicle in the exercise: 10 km and '4', shown as "10" and "4.0 l".
        wykonaj("INSERT INTO CWICZENIA_POJAZDY(CWICZENIE_ID, POJAZD_ID, LICZBA_KILOMETROW, ZUZYCIE_PALIWA_OBLICZONE) VALUES (" + CWICZENIE + ", " + POJAZD + ", 10, '4')");
        // One competition, which fills each of the four competition charts with a single entry
        // (CTiF, A, Gminne, place 1) and gives Kowalski 05:00.
        wykonaj("INSERT INTO ZAWODY(NAZWA, RODZAJ, GRUPA, SZCZEBEL, MIEJSCE, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, ARCHIWUM) VALUES (?, 'CTiF', 'A', 'Gminne', 1, ?, ?, '05:00', 'NIE')", "Zawody gminne", PIERWSZY, PIERWSZY);
        wykonaj("INSERT INTO ZAWODY_ZAWODNICY(ZAWODY_ID, STRAZAK_ID) VALUES ((SELECT MAX(ZAWODY_ID) FROM ZAWODY), " + kowalski + ")");
        // One event, 02:00, in Kowalski's event row and in the activity totals.
        wykonaj("INSERT INTO WYDARZENIA(NAZWA, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, ARCHIWUM) VALUES (?, 'Uroczystość', ?, ?, '02:00', 'NIE')", "Dzień Strażaka", PIERWSZY, PIERWSZY);
        wykonaj("INSERT INTO WYDARZENIA_UCZESTNICY(WYDARZENIE_ID, STRAZAK_ID) VALUES ((SELECT MAX(WYDARZENIE_ID) FROM WYDARZENIA), " + kowalski + ")");
        // One duty "1/D" of 08:00, found again in the duty list window.
        wykonaj("INSERT INTO DYZURY(NUMER, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, ARCHIWUM) VALUES (?, 'Weekend', ?, ?, '08:00', 'NIE')", "1/D", PIERWSZY, PIERWSZY);
        // The duty's id column in DYZURY is WIERSZ_ID, so the link takes its maximum.
        wykonaj("INSERT INTO DYZURY_DYZURUJACY(DYZUR_ID, STRAZAK_ID) VALUES ((SELECT MAX(WIERSZ_ID) FROM DYZURY), " + kowalski + ")");
        // Three uniforms meant for 'Strażak', summed in the Umundurowanie document as "Strażak:
        // 3".
        wykonaj("INSERT INTO UMUNDUROWANIE(NAZWA, RODZAJ, PRZEZNACZENIE, STAN, ILOSC, DATA_ZAKUPU, ARCHIWUM) VALUES (?, 'Wyjściowe', 'Strażak', 'Nowe', 3, ?, 'NIE')", "Mundur wyjściowy", Date.valueOf(PIERWSZY.toLocalDateTime().toLocalDate()));

        // Kowalski's training starts and ends this month: the only row of the current-year
        // summary.
        wykonaj("INSERT INTO STRAZACY_SZKOLENIA(STRAZAK_ID, NAZWA, DATA_ROZPOCZECIA, DATA_ZAKONCZENIA, DATA_WAZNOSCI) SELECT STRAZAK_ID, ?, ?, ?, '2099-12-31' FROM STRAZACY WHERE NAZWISKO='Kowalski'",
                "Szkolenie podstawowe", Date.valueOf(DZIS.withDayOfMonth(1)), Date.valueOf(DZIS.withDayOfMonth(1)));
        // Nowak's KPP, two years back: appears only over the whole period, bringing the summary to
        // 2 rows.
        wykonaj("INSERT INTO STRAZACY_SZKOLENIA(STRAZAK_ID, NAZWA, DATA_ROZPOCZECIA, DATA_ZAKONCZENIA, DATA_WAZNOSCI) SELECT STRAZAK_ID, ?, ?, ?, '2099-12-31' FROM STRAZACY WHERE NAZWISKO='Nowak'",
                "KPP", Date.valueOf(DZIS.minusYears(2)), Date.valueOf(DZIS.minusYears(2)));
        // This year's decoration: the single row of the current-year decoration summary.
        wykonaj("INSERT INTO STRAZACY_ODZNACZENIA(STRAZAK_ID, NAZWA, DATA_NADANIA) SELECT STRAZAK_ID, ?, ? FROM STRAZACY WHERE NAZWISKO='Kowalski'", "Brązowy medal", Date.valueOf(DZIS.withDayOfMonth(1)));
        // Older decoration, so "Srebrny medal" appears only in whole-period results.
        wykonaj("INSERT INTO STRAZACY_ODZNACZENIA(STRAZAK_ID, NAZWA, DATA_NADANIA) SELECT STRAZAK_ID, ?, ? FROM STRAZACY WHERE NAZWISKO='Zieliński'", "Srebrny medal", Date.valueOf(DZIS.minusYears(2)));
    }

    /**
     * TestFX calls this before each test with its stage, so each test starts with the program
     * freshly started on it.
     */
    @Start
    void start(Stage stage) throws Exception {
        uruchom(stage);
    }

    // ---------------------------------------------------------------- pomocnicze

    /** Kroki testu, po ktorych program zapisuje dokument. */
    private interface Kroki {
        /**
         * Allowed to throw, so steps may call the waiting helpers; plik runs it after deleting old
         * files and before answering the save question.
         */
        void wykonaj() throws Exception;
    }

    /**
     * Odczyt, gdy spelnia warunek. Odczyt powtarza sie do 60 s: wezly paskow narzedzi, komorki tabel i kafelki sa w
     * scenie dopiero po rozlozeniu okna, a pod obciazeniem to trwa. Potem zwraca ostatni odczyt dla asercji.
     */
    private static <T> T gdy(Callable<T> odczyt, Predicate<T> warunek) {
        // Single-slot list used as a holder the lambda can write to, since captured locals must be
        // effectively final; it starts as null.
        List<T> ostatni = new ArrayList<>(Arrays.asList((T) null));
        try {
            // waitFor re-runs the check until it returns true or 60 s pass.
            WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> {
                try {
                    ostatni.set(0, odczyt.call());
                    // Null never passes, so znajdz, whose condition is always true, keeps polling
                    // until the read finds something.
                    return ostatni.get(0) != null && warunek.test(ostatni.get(0));
                } catch (Exception e) {
                    // graf sceny wlasnie zmieniany przez program: kolejna proba
                    return false;
                }
            });
        } catch (TimeoutException e) {
            // asercja po odczycie pokaze, co bylo
        }
        // After a timeout this is the last read, possibly null or one failing the condition;
        // callers assert on it, so the failure message shows what was there.
        return ostatni.get(0);
    }

    /** Wezel (albo inna wartosc), gdy juz jest; bez niego test konczy sie komunikatem, czego brak. */
    private static <T> T znajdz(String opis, Callable<T> odczyt) {
        // Accepts any non-null read, so the wait ends as soon as the thing exists.
        T wartosc = gdy(odczyt, w -> true);
        assertNotNull(wartosc, "brak po 60 s: " + opis);
        return wartosc;
    }

    /** Odczyt w watku JavaFX, wiec graf sceny nie zmienia sie w jego trakcie. */
    private static <T> T wFx(Callable<T> odczyt) throws Exception {
        // asyncFx queues the read on the FX thread; get waits at most 10 s and throws otherwise,
        // which gdy counts as one failed try.
        return WaitForAsyncUtils.asyncFx(odczyt).get(10, TimeUnit.SECONDS);
    }

    /** Pozycja menu bocznego "Statystyki"; zwraca okno o tytule. */
    private Stage statystyki(FxRobot robot, String pozycja, String tytul) throws Exception {
        // Null until both the "Statystyki" menu button and its item with exactly this text exist,
        // so znajdz keeps waiting through start-up.
        MenuItem item = znajdz(pozycja, () -> robot.lookup((MenuButton m) -> "Statystyki".equals(m.getText())).tryQuery()
                .flatMap(m -> ((MenuButton) m).getItems().stream().filter(i -> pozycja.equals(i.getText())).findFirst()).orElse(null));
        // interact fires the item on the FX thread and waits for pending FX events before
        // returning.
        robot.interact(item::fire);
        return okno(tytul);
    }

    /** Pokazane okno, ktorego tytul spelnia warunek. */
    private Stage okno(Predicate<String> tytul) {
        // The title is checked for null before the predicate sees it; null is returned while no
        // matching window shows, so znajdz polls again.
        return znajdz("okno", () -> (Stage) Window.getWindows().stream()
                .filter(w -> w.isShowing() && w instanceof Stage && ((Stage) w).getTitle() != null && tytul.test(((Stage) w).getTitle())).findFirst().orElse(null));
    }

    private static <T extends Node> T wezelGdyJest(Stage okno, String id) {
        // The id is a CSS selector such as "#tabela"; the cast is unchecked, so a wrong expected
        // type fails only where the node is used.
        return znajdz(id, () -> (T) okno.getScene().getRoot().lookup(id));
    }

    /** Pierwszy wezel klasy w oknie, gdy juz jest w scenie. */
    private static <T extends Node> T pierwszy(FxRobot robot, Stage okno, Class<T> klasa) {
        // Takes the first match in lookup order; windows built in code have no ids, so the node
        // class is the only handle.
        return znajdz(klasa.getSimpleName(), () -> robot.from(okno.getScene().getRoot()).lookup((Node n) -> klasa.isInstance(n)).tryQuery().map(klasa::cast).orElse(null));
    }

    /** Przelacznik "Za cały okres" okna zbudowanego w kodzie. */
    private static ToggleButton przelacznik(FxRobot robot, Stage okno) {
        // Works only while the "Za cały okres" toggle is the first ToggleButton in the window.
        return pierwszy(robot, okno, ToggleButton.class);
    }

    /** Klikniecie widocznej etykiety (np. zakladki) o tekscie. */
    private static void kliknijWOknie(FxRobot robot, Stage okno, String tekst) {
        // Exact text plus visibility, so a hidden label with the same text is not picked.
        Node etykieta = znajdz(tekst, () -> robot.from(okno.getScene().getRoot()).lookup((Labeled l) -> tekst.equals(l.getText())).match(TestProgramu::widoczny).tryQuery().orElse(null));
        // clickOn moves the mouse and clicks, so the program sees a real click on the tab rather
        // than a programmatic selection.
        robot.clickOn(etykieta);
    }

    private static List<String> plasterki(PieChart wykres) {
        // Slice names carry their counts, for example "Pożar 2"; sorting makes comparisons
        // independent of the order in the chart data.
        return wykres.getData().stream().map(PieChart.Data::getName).sorted().collect(Collectors.toList());
    }

    /** Posortowane wiersze tabeli (teksty komorek rozdzielone "|"), gdy spelniaja warunek. */
    private static List<String> wiersze(FxRobot robot, Supplier<Node> tabela, Predicate<List<String>> warunek) {
        // The whole read runs on the FX thread so rows cannot change halfway; gdy repeats it until
        // the condition holds.
        return gdy(() -> wFx(() -> {
            List<String> wynik = new ArrayList<>();
            for (Node wiersz : robot.from(tabela.get()).lookup(".table-row-cell").queryAll()) {
                // A null cell text becomes "", so columns keep their places; name, count, time and
                // an empty fourth cell give "Jan Kowalski|2|04:15|".
                String tekst = robot.from(wiersz).lookup(".table-cell").queryAllAs(Labeled.class).stream()
                        .map(c -> c.getText() == null ? "" : c.getText()).collect(Collectors.joining("|"));
                // TableView fills its viewport with empty row cells; rows made only of separators
                // are dropped.
                if (!tekst.replace("|", "").isEmpty()) {
                    wynik.add(tekst);
                }
            }
            // Natural order, so "Anna Nowak…" comes before "Jan Kowalski…" whatever order the
            // table shows.
            wynik.sort(null);
            return wynik;
        }), warunek);
    }

    private static void sprawdzWiersze(FxRobot robot, Supplier<Node> tabela, Predicate<List<String>> warunek) {
        List<String> wiersze = wiersze(robot, tabela, warunek);
        // The message is the rows last read, so a timeout shows what the table held.
        assertTrue(warunek.test(wiersze), String.valueOf(wiersze));
    }

    /** Pozycja menu w wierszu tabeli o danym tekscie (okna z showAndWait otwierane poza robotem). */
    private static void menuWiersza(FxRobot robot, Supplier<Node> tabela, String tekst, int pozycja) {
        // Finds the first row in which lookup by the text matches, then that row's menu button;
        // everything is read on the FX thread and retried until found.
        MenuButton menu = znajdz(tekst, () -> wFx(() -> robot.from(tabela.get()).lookup(".table-row-cell").match((Node w) -> robot.from(w).lookup(tekst).tryQuery().isPresent())
                .tryQuery().flatMap(w -> robot.from(w).lookup(".menu-button").tryQuery()).map(MenuButton.class::cast).orElse(null)));
        // runLater returns at once; the item may open a window with showAndWait, and waiting for
        // it on the FX thread would block until that window closes.
        Platform.runLater(menu.getItems().get(pozycja)::fire);
    }

    private static List<File> pliki(String folder, Predicate<String> nazwa) {
        // listFiles gives null for a missing folder; that becomes an empty list, so deleting and
        // counting work before the first save.
        File[] pliki = new File(folder).listFiles((katalog, plik) -> nazwa.test(plik));
        return pliki == null ? List.of() : Arrays.asList(pliki);
    }

    /**
     * Plik, ktory program zapisal po krokach (jego okno "Co chcesz zrobić..." zamyka "Nic nie rób"). Wczesniejsze pliki
     * tego rodzaju w folderze sa usuwane, wiec odczytany jest ten jeden, a nie plik innego kroku czy innej klasy testow.
     */
    private File plik(FxRobot robot, String folder, Predicate<String> nazwa, Kroki kroki) throws Exception {
        // Deleting first makes the later count of exactly one prove that these steps wrote a new
        // file.
        pliki(folder, nazwa).forEach(File::delete);
        kroki.wykonaj();
        // The program asks what to do with the saved file only after saving, so answering it first
        // means the folder is listed after the save.
        kliknijPrzycisk(robot, "Nic nie rób");
        List<File> zapisane = pliki(folder, nazwa);
        // Zero files means nothing was saved; more than one means another step's file matched the
        // same name test.
        assertEquals(1, zapisane.size(), zapisane.toString());
        return zapisane.get(0);
    }

    private String docx(FxRobot robot, String folder, String koncowka, Kroki kroki) throws Exception {
        // The extractor returns the text of the whole document; try-with-resources closes it after
        // reading.
        try (XWPFWordExtractor tekst = new XWPFWordExtractor(new XWPFDocument(new FileInputStream(plik(robot, folder, n -> n.endsWith(koncowka), kroki))))) {
            return tekst.getText();
        }
    }

    private String xlsx(FxRobot robot, String prefiks, Kroki kroki) throws Exception {
        StringBuilder tekst = new StringBuilder();
        // Reports are looked for only in RAPORTY, by file-name prefix.
        try (XSSFWorkbook arkusz = new XSSFWorkbook(new FileInputStream(plik(robot, RAPORTY, n -> n.startsWith(prefiks), kroki)))) {
            for (Row wiersz : arkusz.getSheetAt(0)) {
                for (Cell komorka : wiersz) {
                    // Each cell is followed by "|", so a row's first cell is the text before its
                    // first "|": a row "Nazwa Akcji|Jan Kowalski|" starts with "Nazwa Akcji".
                    tekst.append(komorka.toString()).append("|");
                }
                tekst.append("\n");
            }
        }
        return tekst.toString();
    }

    private static void wybierz(FxRobot robot, ComboBox<?> pole, Predicate<Object> wartosc) {
        // Takes the first item the predicate accepts; get throws when none matches, which fails
        // the test at this step.
        robot.interact(() -> ((ComboBox<Object>) pole).setValue(pole.getItems().stream().filter(wartosc).findFirst().get()));
    }

    /** Kontroler okna FXML, ktorego metode wywoluje przycisk (onAction="#metoda": obsluga z FXMLLoader trzyma kontroler). */
    private static Object kontroler(Button przycisk) throws Exception {
        // The action handler FXMLLoader sets for onAction="#method" keeps the controller in a
        // private field, reached here in two reflective steps: handler, then controller.
        return pole(pole(przycisk.getOnAction(), "handler"), "controller");
    }

    private static Object pole(Object obiekt, String nazwa) throws Exception {
        // getDeclaredField looks only at the object's own class, so the field must be declared
        // there and not in a superclass; setAccessible lifts the private access.
        Field pole = obiekt.getClass().getDeclaredField(nazwa);
        pole.setAccessible(true);
        return pole.get(obiekt);
    }

    // ---------------------------------------------------------------- zadania

    @Test
    void ogolneWykresyZaOkresICalyOkresZapisDoPngIDocx(FxRobot robot) throws Exception {
        // strazaczka bez stopnia nie blokuje okna; jej stopien jest nieokreslony
        Stage okno = statystyki(robot, "Ogólne", "Statystyki");
        // The window opens although Nowak has no rank, and the rank chart has a "Nie określono"
        // slice with count 0.
        assertTrue(plasterki(wezelGdyJest(okno, "#wykresStrazacyStopien")).contains("Nie określono 0"));
        assertEquals(List.of("Kobiety 1", "Mężczyźni 2"), plasterki(wezelGdyJest(okno, "#wykresStrazacyPlec")));
        // Default range: only this month's two actions, one of each kind.
        assertEquals(List.of("Miejscowe zagrożenie 1", "Pożar 1"), plasterki(wezelGdyJest(okno, "#wykresAkcjeRodzaj")));
        robot.interact(((ToggleButton) wezelGdyJest(okno, "#toggleZaCalyOkres"))::fire);
        // Whole period adds the action a year back, so Pożar grows from 1 to 2.
        assertEquals(List.of("Miejscowe zagrożenie 1", "Pożar 2"), plasterki(wezelGdyJest(okno, "#wykresAkcjeRodzaj")));

        // dokumenty liczb wykresow: stopien z nieokreslonym i zakladka Umundurowanie
        kliknijWOknie(robot, okno, "Stopień");
        // The Stopień tab's document lands as plik.docx in Tymczasowe and keeps the undetermined
        // rank as "Nie określono: 0".
        assertTrue(docx(robot, "Tymczasowe", "plik.docx", () -> Platform.runLater(przycisk(robot, okno, "Wygeneruj dokument (docx)")::fire)).contains("Nie określono: 0"));
        kliknijWOknie(robot, okno, "Umundurowanie");
        // The Umundurowanie tab's document sums quantities by purpose: the three seeded uniforms
        // give "Strażak: 3".
        assertTrue(docx(robot, RAPORTY_STATYSTYKI, "Statystyka.docx", () -> Platform.runLater(przycisk(robot, okno, "Wygeneruj dokument (docx)")::fire)).contains("Strażak: 3"));

        // wykres z zakladki Odznaczenia do PNG. "Zapisz wykres do pliku (PNG)" (zapiszDoPng) otwiera systemowe okno
        // zapisu, ktorego testy nie otwieraja; zapiszDoPng wybiera wykres wedlug zakladek zapamietanych przy kliknieciu
        // (kliknietoNaPanelZakladek), a zapiszWykresDoJpg zapisuje jego obraz do pliku wskazanego w oknie. Pominiete jest
        // tylko wskazanie pliku w oknie zapisu (i zamkniecie okna bez nazwy, po ktorym nic nie powstaje).
        kliknijWOknie(robot, okno, "Odznaczenia");
        // The PNG button belongs to the same controller that keeps the remembered tabs and charts.
        Object kontroler = kontroler(przycisk(robot, okno, "Zapisz wykres do pliku (PNG)"));
        // Clicking the Odznaczenia tab stored both the main tab and its inner "Wykres kołowy" tab,
        // which is how the PNG save would pick its chart.
        assertEquals(List.of("Odznaczenia", "Wykres kołowy"), List.of(pole(kontroler, "wybranaZakladka"), pole(kontroler, "wybranaZakladkaOdznaczenia")));
        PieChart odznaczenia = (PieChart) pole(kontroler, "wykresOdznaczenia");
        // Kowalski's decoration is one slice of the chart the PNG save would use.
        assertTrue(plasterki(odznaczenia).contains("Brązowy medal 1"), plasterki(odznaczenia).toString());
        File png = new File("odznaczenia.png");
        // The file sits in the working directory; deleting it first makes a non-zero length prove
        // this write.
        png.delete();
        // obraz i zapis jak w zapiszWykresDoJpg, do pliku "wybranego w oknie"
        ImageIO.write(SwingFXUtils.fromFXImage(wFx(() -> odznaczenia.snapshot(new SnapshotParameters(), null)), null), "png", png);
        assertTrue(png.length() > 0);
    }

    @Test
    void wykresOtwartyPonownieZaCalyOkresMaPrzelacznikDoFiltraDat(FxRobot robot) throws Exception {
        // "Za cały okres", zamkniecie i ponowne otwarcie: przelacznik jest w oknie i wlacza filtr dat z powrotem
        TableView<StatystykaFx> tabela = wezelGdyJest(statystyki(robot, "Zbior wszystkich statystyk", "Statystyki"), "#tabela");
        // Item 0 of the row's menu opens the chart window; the window title only starts with the
        // statistic name.
        statystyka(tabela, "Statystyki akcji (Rodzaj)", 0);
        Stage rodzaj = okno(t -> t.startsWith("Statystyki akcji (Rodzaj)"));
        // Switches the chart to the whole period before closing.
        robot.interact(przelacznik(robot, rodzaj)::fire);
        robot.interact(rodzaj::close);
        statystyka(tabela, "Statystyki akcji (Rodzaj)", 0);
        rodzaj = okno(t -> t.startsWith("Statystyki akcji (Rodzaj)"));
        // The reopened window keeps the whole-period choice; firing its toggle must bring the date
        // filter back, shown by Pożar dropping to 1 as the action a year back leaves the range.
        robot.interact(przelacznik(robot, rodzaj)::fire);
        assertEquals(List.of("Miejscowe zagrożenie 1", "Pożar 1"), plasterki(pierwszy(robot, rodzaj, PieChart.class)));
        robot.interact(rodzaj::close);
        // to samo w wykresie liniowym
        statystyka(tabela, "Aktywność OSP", 0);
        Stage aktywnosc = okno("Aktywność OSP");
        robot.interact(przelacznik(robot, aktywnosc)::fire);
        robot.interact(aktywnosc::close);
        statystyka(tabela, "Aktywność OSP", 0);
        aktywnosc = okno("Aktywność OSP");
        robot.interact(przelacznik(robot, aktywnosc)::fire);
        // After the second toggle the date field of the line chart is usable again.
        assertTrue(!pierwszy(robot, aktywnosc, DatePicker.class).isDisabled());
    }

    @Test
    void wykresyZbioruLiczaCalyOstatniDzienOkresu(FxRobot robot) throws Exception {
        // akcje i zawody w ciagu dnia (do 10:00), okres od i do tego dnia
        wykonaj("UPDATE AKCJE SET CZAS_ALARMU={fn TIMESTAMPADD(SQL_TSI_HOUR, 10, CZAS_ALARMU)}");
        // Same for competitions, whose charts use the end time.
        wykonaj("UPDATE ZAWODY SET CZAS_ZAKONCZENIA={fn TIMESTAMPADD(SQL_TSI_HOUR, 10, CZAS_ZAKONCZENIA)}");
        try {
            TableView<StatystykaFx> tabela = wezelGdyJest(statystyki(robot, "Zbior wszystkich statystyk", "Statystyki"), "#tabela");
            // Expected document lines for one day: only the barn fire has terrain "Gmina", and the
            // competition gives one entry in each competition chart.
            for (String[] wykres : new String[][] {{"Statystyki akcji (Teren akcji)", "Gmina: 1"}, {"Udział w zawodach (kategoria)", "CTiF: 1"},
                    {"Udział w zawodach (grupa)", "A: 1"}, {"Udział w zawodach (szczebel)", "Gminne: 1"}, {"Udział w zawodach (zajęte miejsce)", "1: 1"}}) {
                statystyka(tabela, wykres[0], 0);
                Stage okno = okno(t -> t.startsWith(wykres[0]));
                // Sets both from and to to the first of the month, the day of all current events.
                ustawDzien(robot, okno);
                // The code-built chart windows save through "Zapisz jako dokument" into Tymczasowe
                // as plik.docx.
                String dokument = docx(robot, "Tymczasowe", "plik.docx", () -> Platform.runLater(przycisk(robot, okno, "Zapisz jako dokument")::fire));
                assertTrue(dokument.contains(wykres[1]), dokument);
                robot.interact(okno::close);
            }
            // aktywnosc OSP tego dnia: dwie akcje, wydarzenie, zawody i inne dzialanie
            statystyka(tabela, "Aktywność OSP", 0);
            Stage aktywnosc = okno("Aktywność OSP");
            ustawDzien(robot, aktywnosc);
            // One day in range gives one point: 2 actions + event + competition + exercise = 5;
            // the duty is not part of this count.
            assertEquals(5, ((LineChart<String, Number>) pierwszy(robot, aktywnosc, LineChart.class)).getData().get(0).getData().get(0).getYValue().intValue());
        } finally {
            // Undoes both shifts in finally, so the other tests see midnight again even when an
            // assertion failed.
            wykonaj("UPDATE AKCJE SET CZAS_ALARMU={fn TIMESTAMPADD(SQL_TSI_HOUR, -10, CZAS_ALARMU)}");
            wykonaj("UPDATE ZAWODY SET CZAS_ZAKONCZENIA={fn TIMESTAMPADD(SQL_TSI_HOUR, -10, CZAS_ZAKONCZENIA)}");
        }
    }

    /** Obie daty (od i do) okna wykresu zbudowanego w kodzie na dzien zdarzen biezacego miesiaca. */
    private static void ustawDzien(FxRobot robot, Stage okno) {
        // Waits until at least one date field exists before collecting them all.
        pierwszy(robot, okno, DatePicker.class);
        // Every date field of the window gets the same day, which covers both from and to.
        robot.from(okno.getScene().getRoot()).lookup((DatePicker d) -> true).queryAllAs(DatePicker.class)
                .forEach(pole -> robot.interact(() -> pole.setValue(PIERWSZY.toLocalDateTime().toLocalDate())));
    }

    @Test
    void tabeleStatystykWszystkichRodzajowZFiltramiWydrukiemIMenuWiersza(FxRobot robot) throws Exception {
        // Default table: action work time per firefighter in the default range.
        Stage okno = statystyki(robot, "Tabele statystyk (Czas pracy, zakup sprzetu itp.)", "Statystyki - tabele");
        ComboBox<String> rodzaj = wezelGdyJest(okno, "#wyborRodzajuStatystyk");
        BorderPane srodek = wezelGdyJest(okno, "#borderPaneWewnetrzne");
        // tabela kazdego rodzaju statystyk staje w srodku panelu
        Supplier<Node> tabela = srodek::getCenter;
        assertEquals("Czas pracy strażaków w akcjach", rodzaj.getValue());
        // Nowak 1 action 02:30, Kowalski 2 actions 02:30 + 01:45 = 04:15, sorted by name.
        sprawdzWiersze(robot, tabela, List.of("Anna Nowak|1|02:30|", "Jan Kowalski|2|04:15|")::equals);

        // akcje ujete w zestawieniu strazaka
        menuWiersza(robot, tabela, "Jan Kowalski", 1);
        Stage akcje = okno("Statystyka - lista akcji, w których brał udział Jan Kowalski");
        TableView<?> tabelaAkcji = pierwszy(robot, akcje, TableView.class);
        sprawdzWiersze(robot, () -> tabelaAkcji, w -> w.size() == 2);
        robot.interact(akcje::close);
        // podglad strazaka z wiersza
        menuWiersza(robot, tabela, "Jan Kowalski", 0);
        robot.interact(okno("Podgląd Strażaka")::close);

        // filtr roku: zeszly rok to jedna akcja Kowalskiego
        ComboBox<String> rok = znajdz("rok", () -> (ComboBox<String>) robot.from((Node) wezelGdyJest(okno, "#panelFiltrow")).lookup((ComboBox<?> c) -> true).tryQuery().orElse(null));
        // Last year holds only the action a year back, so Kowalski's row becomes one action of
        // 02:00.
        robot.interact(() -> rok.setValue(Integer.toString(DZIS.getYear() - 1)));
        sprawdzWiersze(robot, tabela, List.of("Jan Kowalski|1|02:00|")::equals);

        // wydruk: pusta nazwa pliku nie przechodzi, okno pyta ponownie
        assertTrue(docx(robot, RAPORTY_OGOLNE, "czas_pracy_w_akcjach.docx", () -> {
            Platform.runLater(((Button) wezelGdyJest(okno, "#przyciskWydrukuj"))::fire);
            wpisz(robot, "Proszę, wprowadź tytuł:", "Czas pracy w akcjach");
            wpisz(robot, "Proszę, wprowadź nazwę:", "");
            wpisz(robot, "Proszę, wprowadź nazwę:", "czas_pracy_w_akcjach");
        }).contains("Jan Kowalski"));

        robot.interact(() -> rodzaj.setValue("Czas pracy strażaków w Innych działaniach"));
        // Other activities: the exercise, 02:00, is Kowalski's only row.
        sprawdzWiersze(robot, tabela, List.of("Jan Kowalski|1|02:00|")::equals);
        menuWiersza(robot, tabela, "Jan Kowalski", 1);
        // The list window's title starts with the name and "inne działania od" followed by the
        // range.
        Stage inne = okno(t -> t.startsWith("Jan Kowalski inne działania od"));
        TableView<?> tabelaInnych = pierwszy(robot, inne, TableView.class);
        sprawdzWiersze(robot, () -> tabelaInnych, List.of("Ćwiczenia gaśnicze|Ćwiczenia|02:00|")::equals);
        robot.interact(inne::close);

        robot.interact(() -> rodzaj.setValue("Czas pracy sprzętu w akcjach"));
        // Equipment time in actions: one row, the Pilarka with its 01:30.
        sprawdzWiersze(robot, tabela, List.of("Pilarka|Sprzęt burzący|01:30|")::equals);

        robot.interact(() -> rodzaj.setValue("Sprzęt - zakup"));
        // Both purchases of this month appear before the equipment-type filter is set.
        sprawdzWiersze(robot, tabela, w -> w.size() == 2);
        // The type filter is recognised by holding "Drabiny pożarnicze", not by its position in
        // the panel.
        ComboBox<?> rodzajSprzetu = znajdz("rodzaj sprzętu", () -> (ComboBox<?>) robot.from((Node) wezelGdyJest(okno, "#panelFiltrow")).lookup((ComboBox<?> c) -> c.getItems().contains("Drabiny pożarnicze")).tryQuery().orElse(null));
        wybierz(robot, rodzajSprzetu, "Drabiny pożarnicze"::equals);
        // With the type set, only the ladder row is left.
        sprawdzWiersze(robot, tabela, w -> w.size() == 1 && w.get(0).startsWith("Drabina|Drabiny pożarnicze|"));

        robot.interact(() -> rodzaj.setValue("Umundurowanie - zakup"));
        // One uniform purchase, this month.
        sprawdzWiersze(robot, tabela, w -> w.size() == 1 && w.get(0).startsWith("Mundur wyjściowy|Wyjściowe|"));
        robot.interact(() -> rodzaj.setValue("Czas udziału strażaków w wydarzeniach"));
        // Event row: one event, 02:00.
        sprawdzWiersze(robot, tabela, List.of("Jan Kowalski|1|02:00|")::equals);
        robot.interact(() -> rodzaj.setValue("Czas udziału strażaków w zawodach"));
        // Competition row: one competition, 05:00.
        sprawdzWiersze(robot, tabela, List.of("Jan Kowalski|1|05:00|")::equals);

        robot.interact(() -> rodzaj.setValue("Czas udziału strażaków w dyżurach"));
        // Duty row: one duty, 08:00.
        sprawdzWiersze(robot, tabela, List.of("Jan Kowalski|1|08:00|")::equals);
        menuWiersza(robot, tabela, "Jan Kowalski", 1);
        // The duty list window is titled "Tabela" and lists the seeded "1/D".
        Stage dyzury = okno("Tabela");
        TableView<?> tabelaDyzurow = pierwszy(robot, dyzury, TableView.class);
        sprawdzWiersze(robot, () -> tabelaDyzurow, w -> w.size() == 1 && w.get(0).contains("1/D"));
        robot.interact(dyzury::close);
        // The duty table printed through the same title and name dialogs must contain its 08:00.
        assertTrue(docx(robot, RAPORTY_OGOLNE, "dyzury_statystyka.docx", () -> {
            Platform.runLater(((Button) wezelGdyJest(okno, "#przyciskWydrukuj"))::fire);
            wpisz(robot, "Proszę, wprowadź tytuł:", "Dyżury");
            wpisz(robot, "Proszę, wprowadź nazwę:", "dyzury_statystyka");
        }).contains("08:00"));
    }

    @Test
    void szybkieZestawienieJakoTekstIDocx(FxRobot robot) throws Exception {
        Stage okno = statystyki(robot, "Szybkie zestawienia", "Statystyki - szybkie zestawienia");
        // "Wyświetl" fires through runLater, so a preview opened with showAndWait cannot block the
        // test thread.
        Platform.runLater(przycisk(robot, okno, "Wyświetl")::fire);
        String tekst = pierwszy(robot, okno("Podgląd szybkiej statystyki"), TextArea.class).getText();
        // The summary text begins with the unit name set in przygotuj.
        assertTrue(tekst.startsWith("Nasza jednostka OSP Testowo"), tekst);
        // Two actions fall in the default range; the one a year back is outside it.
        assertTrue(tekst.contains("uczestniczyła w 2 akcjach"), tekst);
        // Per-kind line: one Pożar in range.
        assertTrue(tekst.contains("Pożar : 1"), tekst);

        // This box adds the program's closing credit line to the document, checked below.
        robot.interact(((CheckBox) wezelGdyJest(okno, "#checkDolaczInformacjeOOSPiko"))::fire);
        String dokument = docx(robot, "Tymczasowe", "plik.docx", () -> Platform.runLater(przycisk(robot, okno, "Wydrukuj (docx)")::fire));
        assertTrue(dokument.contains("uczestniczyła w 2 akcjach"), dokument);
        assertTrue(dokument.contains("Statystyka wygenerowana przy użyciu programu ZaldeTec"), dokument);

        // bez zaznaczonych akcji: zestawienie bez akcji
        robot.interact(okno("Podgląd szybkiej statystyki")::close);
        // Firing toggles the actions box off, after which the summary has no action lines and no
        // action kinds.
        robot.interact(((CheckBox) wezelGdyJest(okno, "#checkAkcje"))::fire);
        Platform.runLater(przycisk(robot, okno, "Wyświetl")::fire);
        tekst = pierwszy(robot, okno("Podgląd szybkiej statystyki"), TextArea.class).getText();
        assertTrue(tekst.startsWith("Nasza jednostka OSP Testowo") && !tekst.contains("akcjach") && !tekst.contains("Pożar"), tekst);
    }

    @Test
    void statystykiStrazakaKafelkiWykresRocznyAkcjeCzasSluzbyIDocx(FxRobot robot) throws Exception {
        // okno otwiera sie od razu z pierwszym strazakiem (Kowalski)
        Stage okno = statystyki(robot, "Statystyki strażaka", "Statystyki Strażaka");
        // "X na Y" is the firefighter's actions out of all counted actions in range: Kowalski was
        // at both.
        assertEquals("2 na 2", ((Label) wezelGdyJest(okno, "#labelLiczbaAkcji")).getText());
        // 02:30 + 01:45 = 04:15 for his two current actions.
        assertEquals("04:15", ((Label) wezelGdyJest(okno, "#labelCzasAkcji")).getText());
        // Exercise and competition: he took part in the only one of each.
        assertEquals("1 na 1", ((Label) wezelGdyJest(okno, "#labelLiczbaInnychDzialan")).getText());
        assertEquals("1 na 1", ((Label) wezelGdyJest(okno, "#labelLiczbaZawodow")).getText());
        assertTrue(((Label) wezelGdyJest(okno, "#labelLatWSluzbie")).getText().endsWith(" lat"));

        // wykres roczny od 2015: kazdy rok raz, w tym roku akcje, zawody, wydarzenie i inne dzialanie
        kliknijWOknie(robot, okno, "Wykres aktywności");
        // One series of yearly activity totals.
        XYChart.Series<String, Number> seria = ((LineChart<String, Number>) wezelGdyJest(okno, "#wykres")).getData().get(0);
        List<String> lata = seria.getData().stream().map(XYChart.Data::getXValue).collect(Collectors.toList());
        // One point per year from 2015 to the current year inclusive, so the count is the current
        // year minus 2015 plus one.
        assertEquals(DZIS.getYear() - 2015 + 1, lata.size(), lata.toString());
        // Equal sizes mean no year label repeats.
        assertEquals(lata.size(), lata.stream().distinct().count());
        // Current year: 2 actions + competition + event + exercise = 5.
        assertEquals(5, seria.getData().get(lata.size() - 1).getYValue().intValue());
        // Previous year: only the action a year back, so 1.
        assertEquals(1, seria.getData().get(lata.size() - 2).getYValue().intValue());
        kliknijWOknie(robot, okno, "Statystyki");

        Platform.runLater(przycisk(robot, okno, "Sprawdź akcje")::fire);
        Stage akcje = okno("Statystyka - lista akcji, w których brał udział Jan Kowalski");
        TableView<?> tabelaAkcji = pierwszy(robot, akcje, TableView.class);
        // The list behind "Sprawdź akcje" shows Kowalski's two current actions.
        sprawdzWiersze(robot, () -> tabelaAkcji, w -> w.size() == 2);
        robot.interact(akcje::close);

        Platform.runLater(przycisk(robot, okno, "Dokładny czas służby")::fire);
        // Reads the text of the visible dialog's content once it shows.
        String sluzba = znajdz("czas służby", () -> robot.lookup(".dialog-pane .content").match(TestProgramu::widoczny).tryQuery().map(n -> ((Labeled) n).getText()).orElse(null));
        // The dialog starts with Kowalski's join date.
        assertTrue(sluzba.startsWith("W służbie od 2010-05-01"), sluzba);
        kliknijPrzycisk(robot, "OK");

        // Item 1 of the settings menu saves indywidualne.docx in RAPORTY_STATYSTYKI.
        String dokument = docx(robot, RAPORTY_STATYSTYKI, "indywidualne.docx", () -> Platform.runLater(((MenuButton) wezelGdyJest(okno, "#menuButtonUstawienia")).getItems().get(1)::fire));
        assertTrue(dokument.contains("Udział w akcjach (ile razy): 2 na 2"), dokument);

        // strazaczka bez daty wstapienia: kafelki liczone dla niej mimo braku roku na wykresie
        wybierz(robot, wezelGdyJest(okno, "#wyborStrazak"), s -> s.toString().contains("Nowak"));
        // She was at one of the two actions in range, for 02:30.
        assertEquals("1 na 2", ((Label) wezelGdyJest(okno, "#labelLiczbaAkcji")).getText());
        assertEquals("02:30", ((Label) wezelGdyJest(okno, "#labelCzasAkcji")).getText());
    }

    /** Teksty kafelkow (KafelekStatystyka) panelu statystyk, gdy spelniaja warunek. */
    private static List<String> kafelki(FxRobot robot, Stage okno, Predicate<List<String>> warunek) {
        BorderPane panel = wezelGdyJest(okno, "#panelStatystyka");
        // Every Label in the panel's centre, read on the FX thread and re-read until the condition
        // holds.
        return gdy(() -> wFx(() -> robot.from(panel.getCenter()).lookup((Label l) -> true).queryAllAs(Label.class)
                .stream().map(Label::getText).collect(Collectors.toList())), warunek);
    }

    @Test
    void statystykiSprzetuIPojazduKafelkiTabeleWykresMiesiecznyIDocx(FxRobot robot) throws Exception {
        Stage sprzet = statystyki(robot, "Statystyki sprzętu", "Statystyki Sprzętu");
        wybierz(robot, wezelGdyJest(sprzet, "#wyborSprzet"), s -> s.toString().contains("Pilarka"));
        // Action uses 1 timed + 1 hand = 2, time 01:30 and fuel 2.5; exercise 1 use, 00:45 and 1.0
        // l.
        List<String> oczekiwane = List.of("Liczba użyć (Akcje)", "2", "01:30", "2.5 l", "Liczba użyć (Inne)", "1", "00:45", "1.0 l");
        List<String> kafelki = kafelki(robot, sprzet, k -> k.containsAll(oczekiwane));
        assertTrue(kafelki.containsAll(oczekiwane), kafelki.toString());
        // Two rows for the two action uses, one for the exercise.
        assertEquals(2, ((TableView<?>) wezelGdyJest(sprzet, "#tabelaUzyciaAkcje")).getItems().size());
        assertEquals(1, ((TableView<?>) wezelGdyJest(sprzet, "#tabelaUzyciaInneDzialania")).getItems().size());
        kliknijWOknie(robot, sprzet, "Wykres wykorzystania");
        List<XYChart.Data<String, Number>> miesiace = ((LineChart<String, Number>) wezelGdyJest(sprzet, "#wykres")).getData().get(0).getData();
        // The monthly chart always has twelve points.
        assertEquals(12, miesiace.size());
        // This month's point sits at month value minus one: 2 action uses + 1 exercise use = 3.
        assertEquals(3, miesiace.get(DZIS.getMonthValue() - 1).getYValue().intValue());
        // caly okres obejmuje te same uzycia
        kliknijWOknie(robot, sprzet, "Statystyki");
        robot.interact(((ToggleButton) wezelGdyJest(sprzet, "#toggleButtonCalyOkres"))::fire);
        // Whole period adds no older Pilarka use, so the fuel stays 2.5 l.
        assertTrue(kafelki(robot, sprzet, k -> k.contains("2.5 l")).contains("2.5 l"));
        // Item 1 of the settings menu saves the equipment document.
        assertTrue(docx(robot, "Tymczasowe", "plik.docx", () -> Platform.runLater(((MenuButton) wezelGdyJest(sprzet, "#menuButtonUstawienia")).getItems().get(1)::fire))
                .contains("Liczba użyć w akcjach: 2"));
        // sprzet z pustym paliwem: kafelki tego sprzetu, paliwo 0
        wybierz(robot, wezelGdyJest(sprzet, "#wyborSprzet"), s -> s.toString().contains("Drabina"));
        kafelki = kafelki(robot, sprzet, k -> k.containsAll(List.of("00:20", "0.0 l")));
        assertTrue(kafelki.containsAll(List.of("00:20", "0.0 l")), kafelki.toString());
        robot.interact(sprzet::close);

        Stage pojazd = statystyki(robot, "Statystyki pojazdu", "Statystyki Pojazdu");
        wybierz(robot, wezelGdyJest(pojazd, "#wyborPojazd"), p -> p.toString().contains("GBA"));
        // Action 25 km and 10.5 l, exercise 10 km and 4.0 l, one work card with 40 km and 12.0.
        List<String> oczekiwanePojazdu = List.of("25", "10.5 l", "10", "4.0 l", "Karty pracy liczba:", "40", "12.0");
        kafelki = kafelki(robot, pojazd, k -> k.containsAll(oczekiwanePojazdu));
        assertTrue(kafelki.containsAll(oczekiwanePojazdu), kafelki.toString());
        // One action row for the vehicle and one work-card row.
        assertEquals(1, ((TableView<?>) wezelGdyJest(pojazd, "#tabelaUzyciaAkcje")).getItems().size());
        assertEquals(1, ((TableView<?>) wezelGdyJest(pojazd, "#tabelakartyPracyPojazdu")).getItems().size());
        kliknijWOknie(robot, pojazd, "Wykres wykorzystania");
        miesiace = ((LineChart<String, Number>) wezelGdyJest(pojazd, "#wykres")).getData().get(0).getData();
        // This month's point of the vehicle chart is 2.
        assertEquals(2, miesiace.get(DZIS.getMonthValue() - 1).getYValue().intValue());
        assertTrue(docx(robot, "Tymczasowe", "plik.docx", () -> Platform.runLater(((MenuButton) wezelGdyJest(pojazd, "#menuButtonUstawienia")).getItems().get(1)::fire))
                .contains("GBA 2/16"));
    }

    /** Pozycja menu wiersza zbioru statystyk o tytule zaczynajacym sie od tekstu. */
    private static void statystyka(TableView<StatystykaFx> tabela, String tytul, int pozycja) {
        // First row whose title starts with the text; get throws when none does, failing the test.
        MenuButton menu = tabela.getItems().stream().filter(s -> s.getTytulStatystyki().startsWith(tytul)).findFirst().get().getMenuButton();
        // runLater returns at once, so items opening a window with showAndWait do not block the
        // test thread.
        Platform.runLater(menu.getItems().get(pozycja)::fire);
    }

    /** Data "od" okna wykresu zbudowanego w kodzie. */
    private static void ustawDateOd(FxRobot robot, Stage okno, LocalDate data) {
        // In these windows the first date field is the "from" date.
        DatePicker pole = pierwszy(robot, okno, DatePicker.class);
        robot.interact(() -> pole.setValue(data));
    }

    /** Przycisk "Zatwierdź" okna parametrow zestawienia (okno z showAndWait, wiec bez czekania na jego zamkniecie). */
    private void zatwierdz(FxRobot robot) throws Exception {
        // The parameters window is looked up fresh each time, since each item opens a new one.
        Platform.runLater(przycisk(robot, okno("Określ parametry zestawienia"), "Zatwierdź")::fire);
    }

    @Test
    void zbiorStatystykWykresyKoloweLiniowySlupkowyIDokumenty(FxRobot robot) throws Exception {
        Stage okno = statystyki(robot, "Zbior wszystkich statystyk", "Statystyki");
        TableView<StatystykaFx> tabela = wezelGdyJest(okno, "#tabela");
        // The full list holds 20 statistics.
        assertEquals(20, tabela.getItems().size());
        robot.clickOn((Node) wezelGdyJest(okno, "#tekstWyszukiwarka")).write("zawod");
        // Typing "zawod" narrows it to the 4 statistics whose titles contain it in any case.
        assertEquals(4, gdy(() -> tabela.getItems().size(), n -> n == 4));
        assertTrue(tabela.getItems().stream().allMatch(s -> s.getTytulStatystyki().toLowerCase().contains("zawod")));
        // The search button brings back all 20.
        robot.interact(((Button) wezelGdyJest(okno, "#przycisk"))::fire);
        assertEquals(20, gdy(() -> tabela.getItems().size(), n -> n == 20));

        // wykres bez filtra dat: okno bez pol dat w paskach narzedzi (ich elementy, nie wezly sceny: te pojawiaja sie
        // dopiero po rozlozeniu paska), dokument z liczbami
        statystyka(tabela, "Statystyki Strażaków (Płeć)", 0);
        Stage plec = okno("Statystyki Strażaków (Płeć)");
        assertEquals(List.of("Kobiety 1", "Mężczyźni 2"), plasterki(pierwszy(robot, plec, PieChart.class)));
        // ToolBar items, not scene nodes, are checked, because a toolbar's item nodes join the
        // scene only after it is laid out.
        List<Node> paski = robot.from(plec.getScene().getRoot()).lookup((ToolBar t) -> true).queryAllAs(ToolBar.class).stream()
                .flatMap(t -> t.getItems().stream()).collect(Collectors.toList());
        // A chart without a date filter has buttons but no date field.
        assertTrue(paski.stream().anyMatch(Button.class::isInstance) && paski.stream().noneMatch(DatePicker.class::isInstance), paski.toString());
        // The gender document lists "Mężczyźni: 2".
        assertTrue(docx(robot, "Tymczasowe", "plik.docx", () -> Platform.runLater(przycisk(robot, plec, "Zapisz jako dokument")::fire)).contains("Mężczyźni: 2"));
        robot.interact(plec::close);

        // po dokumencie zmiana daty nie podwaja plasterkow; dokument przy "Za cały okres" liczy caly okres
        statystyka(tabela, "Statystyki akcji (Rodzaj)", 0);
        Stage rodzaj = okno(t -> t.startsWith("Statystyki akcji (Rodzaj)"));
        PieChart wykres = pierwszy(robot, rodzaj, PieChart.class);
        assertEquals(List.of("Miejscowe zagrożenie 1", "Pożar 1"), plasterki(wykres));
        // Saves a document first, so the date change below also tests that saving did not leave
        // extra slices.
        docx(robot, "Tymczasowe", "plik.docx", () -> Platform.runLater(przycisk(robot, rodzaj, "Zapisz jako dokument")::fire));
        // Moving the start to January of last year takes in the action a year back: still exactly
        // two slices, Pożar now 2.
        ustawDateOd(robot, rodzaj, DZIS.minusYears(1).withDayOfYear(1));
        assertEquals(List.of("Miejscowe zagrożenie 1", "Pożar 2"), plasterki(wykres));
        robot.interact(przelacznik(robot, rodzaj)::fire);
        // With the toggle on, the document title names the whole period.
        assertTrue(docx(robot, "Tymczasowe", "plik.docx", () -> Platform.runLater(przycisk(robot, rodzaj, "Zapisz jako dokument")::fire))
                .startsWith("Statystyki akcji (Rodzaj) za cały okres"));
        robot.interact(rodzaj::close);

        // aktywnosc OSP w zakresie jednego roku: jeden punkt
        statystyka(tabela, "Aktywność OSP", 0);
        Stage aktywnosc = okno("Aktywność OSP");
        // A range starting this January makes a single point labelled with the current year.
        ustawDateOd(robot, aktywnosc, DZIS.withDayOfYear(1));
        XYChart.Series<String, Number> punkty = ((LineChart<String, Number>) pierwszy(robot, aktywnosc, LineChart.class)).getData().get(0);
        assertEquals(List.of(Integer.toString(DZIS.getYear())), punkty.getData().stream().map(XYChart.Data::getXValue).collect(Collectors.toList()));
        robot.interact(aktywnosc::close);

        // akcje w miesiacach: ostatni miesiac liczony od 1. dnia do dzis; dwa dokumenty i ponowny wykres bez podwojen
        statystyka(tabela, "Akcje w roku z rozbiciem na miesiące", 0);
        Stage miesiace = okno(t -> t.startsWith("Liczba akcji w poszczególnych miesiącach"));
        BarChart<String, Number> slupki = pierwszy(robot, miesiace, BarChart.class);
        // The bar chart has one series, for the current year.
        assertEquals(1, slupki.getData().size());
        List<XYChart.Data<String, Number>> biezacyRok = slupki.getData().get(0).getData();
        // Months run from January to the current month, so there are as many bars as the month's
        // number.
        assertEquals(DZIS.getMonthValue(), biezacyRok.size());
        // This month's bar holds the two current actions, counted from the first of the month to
        // today.
        assertEquals(2, biezacyRok.get(biezacyRok.size() - 1).getYValue().intValue());
        robot.interact(miesiace::close);
        List<String> dokumenty = new ArrayList<>();
        // Item 1 asks for parameters and saves a document; it runs twice and both texts must
        // match, so repeated runs do not add data.
        for (int i = 0; i < 2; i++) {
            dokumenty.add(docx(robot, "Tymczasowe", "plik.docx", () -> {
                statystyka(tabela, "Akcje w roku z rozbiciem na miesiące", 1);
                zatwierdz(robot);
            }));
        }
        assertEquals(dokumenty.get(0), dokumenty.get(1));
        // One line per month plus one more, hence the month's number plus one.
        assertEquals(DZIS.getMonthValue() + 1, dokumenty.get(0).split("\n").length, dokumenty.get(0));
        statystyka(tabela, "Akcje w roku z rozbiciem na miesiące", 0);
        miesiace = okno(t -> t.startsWith("Liczba akcji w poszczególnych miesiącach"));
        // Reopening the chart after the documents still gives a single series.
        assertEquals(1, pierwszy(robot, miesiace, BarChart.class).getData().size());
        // poczatek zakresu w roku po jego koncu: pusty wykres z wybranymi datami, jak inne wykresy
        ustawDateOd(robot, miesiace, DZIS.plusYears(1));
        assertEquals(0, slupki.getData().size());
        // The title still shows the chosen dates: "od:" the start a year ahead, "do:" today.
        assertEquals("Liczba akcji w poszczególnych miesiącach od: " + DZIS.plusYears(1) + " do: " + DZIS, slupki.getTitle());
    }

    @Test
    void zbiorStatystykZestawieniaUdzialuSzkolenIOdznaczen(FxRobot robot) throws Exception {
        Stage okno = statystyki(robot, "Zbior wszystkich statystyk", "Statystyki");
        TableView<StatystykaFx> tabela = wezelGdyJest(okno, "#tabela");

        // udzial w akcjach od 2000 roku do dzis, poziomo
        String poziome = xlsx(robot, "Dyzury_", () -> statystyka(tabela, "Zestawienie udziału Strażaków w akcjach", 0));
        assertTrue(poziome.contains("Pożar stodoły"), poziome);
        // Kowalski's cell for his action is marked OBECNY.
        assertTrue(poziome.contains("Jan Kowalski|OBECNY|"), poziome);
        // pionowo bez akcji w zakresie (wszystkie koncza sie za 10 lat): arkusz z samym naglowkiem i podsumowaniem
        wykonaj("UPDATE AKCJE SET CZAS_ZAKONCZENIA={fn TIMESTAMPADD(SQL_TSI_YEAR, 10, CZAS_ZAKONCZENIA)}");
        try {
            String pionowe = xlsx(robot, "Dyzury_", () -> statystyka(tabela, "Zestawienie udziału Strażaków w akcjach", 1));
            // First cell of each row: only the header "Nazwa Akcji" and "Podsumowanie" remain.
            assertEquals(List.of("Nazwa Akcji", "Podsumowanie"), Arrays.stream(pionowe.split("\n")).map(w -> w.substring(0, w.indexOf('|'))).collect(Collectors.toList()), pionowe);
        } finally {
            // Restores the end times even when the assertion fails.
            wykonaj("UPDATE AKCJE SET CZAS_ZAKONCZENIA={fn TIMESTAMPADD(SQL_TSI_YEAR, -10, CZAS_ZAKONCZENIA)}");
        }

        // szkolenia: domyslny okres (biezacy rok) i "Za cały okres" (przelacznik zostaje wlaczony dla kolejnych pozycji)
        statystyka(tabela, "Zestawienie ukończonych szkoleń", 0);
        // Confirms the parameters with the default period, the current year.
        zatwierdz(robot);
        Stage zestawienie = okno("Zestawienie");
        // Current year: only Kowalski's training.
        assertEquals(1, pierwszy(robot, zestawienie, TableView.class).getItems().size());
        robot.interact(zestawienie::close);
        statystyka(tabela, "Zestawienie ukończonych szkoleń", 0);
        // Whole period adds Nowak's KPP from two years back; the toggle stays on for the next
        // items.
        robot.interact(przelacznik(robot, okno("Określ parametry zestawienia"))::fire);
        zatwierdz(robot);
        zestawienie = okno("Zestawienie");
        assertEquals(2, pierwszy(robot, zestawienie, TableView.class).getItems().size());
        robot.interact(zestawienie::close);
        // Item 1 prints the summary through the title and name dialogs; the toggle kept from
        // before lets KPP in.
        assertTrue(docx(robot, RAPORTY_OGOLNE, "szkolenia_zestawienie.docx", () -> {
            statystyka(tabela, "Zestawienie ukończonych szkoleń", 1);
            zatwierdz(robot);
            wpisz(robot, "Proszę, wprowadź tytuł:", "Szkolenia");
            wpisz(robot, "Proszę, wprowadź nazwę:", "szkolenia_zestawienie");
        }).contains("KPP"));
        // Item 2 saves it as an .xlsx with prefix "zestawienieSzkolen_".
        assertTrue(xlsx(robot, "zestawienieSzkolen_", () -> {
            statystyka(tabela, "Zestawienie ukończonych szkoleń", 2);
            zatwierdz(robot);
        }).contains("KPP"));

        // odznaczenia: w biezacym roku jedno, za caly okres dwa
        statystyka(tabela, "Zestawienie nadanych odznaczeń", 0);
        zatwierdz(robot);
        zestawienie = okno("Zestawienie");
        // Current year: only Kowalski's decoration.
        assertEquals(1, pierwszy(robot, zestawienie, TableView.class).getItems().size());
        robot.interact(zestawienie::close);
        String odznaczenia = xlsx(robot, "zestawienieNadanychOdznaczen", () -> {
            statystyka(tabela, "Zestawienie nadanych odznaczeń", 2);
            // The toggle is switched on here for the export, so both decorations are included.
            robot.interact(przelacznik(robot, okno("Określ parametry zestawienia"))::fire);
            zatwierdz(robot);
        });
        assertTrue(odznaczenia.contains("Srebrny medal") && odznaczenia.contains("Brązowy medal"), odznaczenia);
    }

    @Test
    void ogolneOdznaczeniaZaCalyOkresBezArchiwalnychIWydrukAkcjiZDniaKoncowego(FxRobot robot) throws Exception {
        // odznaczenie strazaczki z archiwum i alarm dzis w poludnie (dzien koncowy domyslnego zakresu)
        wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, ARCHIWUM) VALUES ('Ewa', 'Archiwalna', 'TAK')");
        wykonaj("INSERT INTO STRAZACY_ODZNACZENIA(STRAZAK_ID, NAZWA, DATA_NADANIA) SELECT STRAZAK_ID, ?, ? FROM STRAZACY WHERE NAZWISKO='Archiwalna'", "Brązowy medal", Date.valueOf(DZIS.minusYears(2)));
        // An action at noon today, the end day of the default range.
        Timestamp poludnie = Timestamp.valueOf(DZIS.atTime(12, 0));
        wykonaj("INSERT INTO AKCJE(NAZWA, RODZAJ, TEREN_AKCJI, CZAS_ALARMU, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, STATYSTYKA, ARCHIWUM) VALUES ('Pożar trawy', 'Pożar', 'Gmina', ?, ?, ?, '01:00', 'TAK', 'NIE')", poludnie, poludnie, poludnie);
        try {
            Stage okno = statystyki(robot, "Ogólne", "Statystyki");
            kliknijWOknie(robot, okno, "Akcje");
            String dokument = docx(robot, RAPORTY_STATYSTYKI, "Statystyka.docx", () -> Platform.runLater(przycisk(robot, okno, "Wygeneruj dokument (docx)")::fire));
            // 3 = the two actions on the first of the month plus today's noon one, so the end day
            // counts past midnight.
            assertTrue(dokument.contains("W sumie: 3"), dokument);
            robot.interact(((ToggleButton) wezelGdyJest(okno, "#toggleZaCalyOkres"))::fire);
            List<String> odznaczenia = plasterki(wezelGdyJest(okno, "#wykresOdznaczenia"));
            // Over the whole period the bronze medal stays at 1: Kowalski's counts, the archived
            // firefighter's does not.
            assertTrue(odznaczenia.contains("Brązowy medal 1"), odznaczenia.toString());
        } finally {
            // Cleanup runs in finally, and removes the decorations before the firefighter they
            // point to.
            wykonaj("DELETE FROM AKCJE WHERE NAZWA='Pożar trawy'");
            wykonaj("DELETE FROM STRAZACY_ODZNACZENIA WHERE STRAZAK_ID IN (SELECT STRAZAK_ID FROM STRAZACY WHERE NAZWISKO='Archiwalna')");
            wykonaj("DELETE FROM STRAZACY WHERE NAZWISKO='Archiwalna'");
        }
    }

    @Test
    void statystykiStrazakaListaAkcjiBezAkcjiSpozaStatystyk(FxRobot robot) throws Exception {
        // akcja wylaczona ze statystyk z udzialem Kowalskiego: kafelek jej nie liczy, lista akcji tez nie
        wykonaj("INSERT INTO AKCJE(NAZWA, RODZAJ, CZAS_ALARMU, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, STATYSTYKA, ARCHIWUM) VALUES ('Alarm ćwiczebny', 'Alarm fałszywy', ?, ?, ?, '01:00', 'NIE', 'NIE')", PIERWSZY, PIERWSZY, PIERWSZY);
        wykonaj("INSERT INTO AKCJE_UCZESTNICY(AKCJA_ID, STRAZAK_ID, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_UDZIALU) SELECT A.AKCJA_ID, S.STRAZAK_ID, A.CZAS_ROZPOCZECIA, A.CZAS_ZAKONCZENIA, '01:00' FROM AKCJE A, STRAZACY S WHERE A.NAZWA='Alarm ćwiczebny' AND S.NAZWISKO='Kowalski'");
        try {
            Stage okno = statystyki(robot, "Statystyki strażaka", "Statystyki Strażaka");
            // The tile still shows 2 of 2; the excluded action is missing from both numbers.
            assertEquals("2 na 2", ((Label) wezelGdyJest(okno, "#labelLiczbaAkcji")).getText());
            Platform.runLater(przycisk(robot, okno, "Sprawdź akcje")::fire);
            Stage akcje = okno("Statystyka - lista akcji, w których brał udział Jan Kowalski");
            TableView<?> tabelaAkcji = pierwszy(robot, akcje, TableView.class);
            // The action list also leaves the excluded action out.
            sprawdzWiersze(robot, () -> tabelaAkcji, w -> w.size() == 2 && w.stream().noneMatch(r -> r.contains("Alarm ćwiczebny")));
            robot.interact(akcje::close);
        } finally {
            // Participants are removed before the action they point to.
            wykonaj("DELETE FROM AKCJE_UCZESTNICY WHERE AKCJA_ID IN (SELECT AKCJA_ID FROM AKCJE WHERE NAZWA='Alarm ćwiczebny')");
            wykonaj("DELETE FROM AKCJE WHERE NAZWA='Alarm ćwiczebny'");
        }
    }
}
