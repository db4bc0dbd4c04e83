/*
 * End-to-end GUI tests of the action register. TestFX drives the running application window, and
 * each test checks the result in the UI, in the database through SQL and in the generated Word
 * files. One database is seeded once in przygotuj with four firefighters, one vehicle, two pieces
 * of equipment and five actions. Every test reads or changes that shared data, so a test that
 * alters shared rows or settings undoes the change in a finally block. Widgets are found by
 * helpers that wait up to 60 seconds for a node inside the window with a given title. Buttons that
 * lead to a dialog are fired with Platform.runLater, so the test thread is free to answer the
 * dialog with kliknijPrzycisk. Generated documents are read by dokument, which polls a report
 * folder for the newest matching .docx written since a recorded time and extracts its text with
 * Apache POI.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Akcje;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Labeled;
import javafx.scene.control.MenuButton;
import javafx.scene.control.Spinner;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputControl;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

import pl.zaldetec.TestProgramu;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikFx;

/**
 * Rejestr akcji od startu programu: formularz z oknami wpisow, edycja, podglad, raport, wniosek o ekwiwalent,
 * informacja ze zdarzenia, kreator tabel, archiwizacja i przywrocenie.
 */
class AkcjeTest extends TestProgramu {

    /**
     * Relative path, so it resolves against the working directory; dokument appends a subfolder
     * name to it.
     */
    private static final String RAPORTY = "ZarzadzanieOSP/Raporty/";

    /**
     * Runs once for the whole class, so every test sees the same seeded rows, and a change made by
     * one test stays visible to the tests after it unless that test reverts it.
     */
    @BeforeAll
    static void przygotuj() throws Exception {
        przygotujBaze("BazaDanych_Akcje");
        // The folders are created up front because dokument lists them with File.listFiles, which
        // returns null for a directory that does not exist; mkdirs leaves existing folders as they
        // are.
        for (String folder : new String[]{"WnioskiOEkwiwalent", "IZZ", "RaportyOgolne", "Akcje"}) {
            new File(RAPORTY + folder).mkdirs();
        }
        // Each entry holds first name, surname and the value stored in UDZIALWAKCJACH; all four
        // firefighters get the same birth date and PESEL.
        String[][] strazacy = {{"Adam", "Kowalski", "Dowódca"}, {"Bartosz", "Nowak", "Kierowca"}, {"Cezary", "Wiśniewski", "Strażak"}, {"Dariusz", "Wójcik", "Strażak"}};
        for (String[] s : strazacy) {
            wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, RODZAJ, PLEC, DATA_URODZENIA, ARCHIWUM, UDZIALWAKCJACH, PESEL) VALUES (?, ?, 'Zwyczajny', 'Mężczyzna', '1980-01-01', 'NIE', ?, '80010112345')",
                    s[0], s[1], s[2]);
        }
        // INSERT ... SELECT gives every seeded firefighter a contact row; this address is what the
        // information document prints as "Polna 1 Lipno".
        wykonaj("INSERT INTO STRAZACY_KONTAKT(STRAZAK_ID, MIEJSCOWOSC, ULICA, NUMER_DOMU, KOD_POCZTOWY, NUMERKONTA) SELECT STRAZAK_ID, 'Lipno', 'Polna', '1', '87-600', '11112222333344445555666677' FROM STRAZACY");
        wykonaj("INSERT INTO STRAZACY_WYMIARY(STRAZAK_ID) SELECT STRAZAK_ID FROM STRAZACY");
        // The only vehicle at setup time: 30 l per 100 km later gives 12.60 for 42 km and 15.00
        // for 50 km, and the scalar subquery in dodajAkcje relies on POJAZDY holding this single
        // row.
        wykonaj("INSERT INTO POJAZDY(NAZWA, TYP, NR_OPERACYJNY, ZUZYCIE_NA_100KM, ARCHIWUM) VALUES ('GBA Star', 'Gaśniczy', '301-21', 30.0, 'NIE')");
        wykonaj("INSERT INTO SPRZET(NAZWA, RODZAJ, LOKALIZACJA, ARCHIWUM) VALUES ('Pilarka Stihl', 'Sprzęt burzący', 'Garaż', 'NIE')");
        wykonaj("INSERT INTO SPRZET(NAZWA, RODZAJ, LOKALIZACJA, ARCHIWUM) VALUES ('Tłumica', 'Sprzęt gaśniczy', 'Garaż', 'NIE')");
        // The 48.5 l/h norm is what the engine equipment dialog multiplies by the time of use,
        // giving 121,25 for 2 h 30 min.
        wykonaj("INSERT INTO SPRZET_PARAMETRY(SPRZET_ID, NAZWA, JEDNOSTKA, WARTOSC) SELECT SPRZET_ID, 'Norma spalania', 'l/h', 48.5 FROM SPRZET WHERE NAZWA='Pilarka Stihl'");
        // Makes "Policja" selectable as the kind of another service in the service dialog.
        wykonaj("INSERT INTO SLOWNIK_AKCJE(NAZWA, RODZAJ) VALUES ('Policja', 'INNE SLUŻBY RODZAJ')");
        // The action rate of 15.50 per hour gives 38,75 for a 2.5 h participation, the amount the
        // request and information documents are checked against.
        wykonaj("UPDATE JEDNOSTKA_OSP SET NAZWA='OSP Lipno', STAWKA_AKCJE='15.50', STAWKA_INNE='10'");

        // akcje z wpisami: do podgladu i wydrukow, do edycji, z 25 uczestnikami (wniosek ponad 24), do archiwizacji
        // i z zastepem bez dowodcy i kierowcy (raport z wzoru)
        dodajAkcje("Wypadek drogowy", 3);
        dodajAkcje("Kolizja do edycji", 3);
        dodajAkcje("Powódź", 25);
        dodajAkcje("Zabezpieczenie imprezy", 0);
        dodajAkcje("Pożar bez dowódcy i kierowcy", 3);
        // Turns all three participants of this action into Strażak, so its crew has neither
        // commander nor driver; liczba supplies the action id for the WHERE clause.
        wykonaj("UPDATE AKCJE_UCZESTNICY SET FUNKCJA='Strażak' WHERE AKCJA_ID=?", liczba("SELECT AKCJA_ID FROM AKCJE WHERE NAZWA='Pożar bez dowódcy i kierowcy'"));
    }

    /**
     * Inserts one action dated today, plus the given number of participants; an action with
     * participants also gets one entry in each of the other sub-tables.
     */
    private static void dodajAkcje(String nazwa, int uczestnicy) throws Exception {
        // Alarm 7:55, start 8:00, end 10:30: the 2 h 30 min between start and end matches the
        // stored duration '02:30'.
        Timestamp alarm = Timestamp.valueOf(LocalDate.now().atTime(7, 55));
        Timestamp od = Timestamp.valueOf(LocalDate.now().atTime(8, 0));
        Timestamp doCzasu = Timestamp.valueOf(LocalDate.now().atTime(10, 30));
        wykonaj("INSERT INTO AKCJE(NAZWA, RODZAJ, NUMER_MELDUNKU, NOTATKA, MIEJSCOWOSC, ULICA, NUMER_POSESJI, STATYSTYKA, CZAS_ALARMU, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, TEREN_AKCJI, UWAGI, ILOSC_POSZKODOWANYCH, OBIEKT, WLASCICIEL, ARCHIWUM) "
                + "VALUES (?, 'Wypadek', '7/2026', 'Notatka', 'Lipno', 'Polna', '3', 'TAK', ?, ?, ?, '02:30', 'Gmina', 'Uwagi', 1, 'Droga', 'Gmina Lipno', 'NIE')", nazwa, alarm, od, doCzasu);
        // The id is found by name, so seeded action names must stay unique.
        int akcja = liczba("SELECT AKCJA_ID FROM AKCJE WHERE NAZWA=?", nazwa);
        String[] funkcje = {"Dowódca", "Kierowca", "Strażak"};
        // Function and surname cycle independently: i=0 Dowódca Kowalski, i=1 Kierowca Nowak, i=2
        // Strażak Wiśniewski, i=3 Strażak Kowalski again. With 25 participants that gives one
        // Dowódca, one Kierowca and 23 Strażak rows for the same three people, while Wójcik is
        // never a participant.
        for (int i = 0; i < uczestnicy; i++) {
            wykonaj("INSERT INTO AKCJE_UCZESTNICY(STRAZAK_ID, FUNKCJA, POJAZD_ID, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_UDZIALU, AKCJA_ID) "
                    + "SELECT STRAZAK_ID, ?, (SELECT POJAZD_ID FROM POJAZDY), ?, ?, '02:30', ? FROM STRAZACY WHERE NAZWISKO=?",
                    funkcje[Math.min(i, 2)], od, doCzasu, akcja, new String[]{"Kowalski", "Nowak", "Wiśniewski"}[i % 3]);
        }
        // With zero participants the action gets no alarm, equipment, vehicle or service rows, so
        // "Zabezpieczenie imprezy" has only its main row.
        if (uczestnicy > 0) {
            // Wójcik is recorded only as having arrived on the alarm; the preview test expects
            // exactly one such row.
            wykonaj("INSERT INTO AKCJE_ALARM(STRAZAK_ID, AKCJA_ID) SELECT STRAZAK_ID, ? FROM STRAZACY WHERE NAZWISKO='Wójcik'", akcja);
            // Fuel is stored as text with a comma here ('48,50') but with a dot in AKCJE_POJAZDY
            // ('6.00'), matching the formats the assertions read back.
            wykonaj("INSERT INTO AKCJE_SPRZET(SPRZET_ID, OBSLUGUJACY_ID, ZUZYCIE_PALIWA, UWAGI, CZAS_UZYCIA, AKCJA_ID) "
                    + "SELECT SPRZET_ID, (SELECT STRAZAK_ID FROM STRAZACY WHERE NAZWISKO='Kowalski'), '48,50', 'Brak', '01:00', ? FROM SPRZET WHERE NAZWA='Pilarka Stihl'", akcja);
            wykonaj("INSERT INTO AKCJE_SPRZET_RECZNY(SPRZET_ID, SZTUK, UWAGI, AKCJA_ID) SELECT SPRZET_ID, 2, 'Brak', ? FROM SPRZET WHERE NAZWA='Tłumica'", akcja);
            // 20 km at 30 l per 100 km gives 6.00.
            wykonaj("INSERT INTO AKCJE_POJAZDY(POJAZD_ID, LICZBA_KILOMETROW, ZUZYCIE_PALIWA_OBLICZONE, UWAGI, AKCJA_ID) SELECT POJAZD_ID, 20, '6.00', 'Brak', ? FROM POJAZDY", akcja);
            wykonaj("INSERT INTO AKCJE_INNE_SLUZBY(NAZWA, AKCJA_ID, RODZAJ, NUMER_OPERACYJNY) VALUES ('KPP Lipno', ?, 'Policja', '997')", akcja);
        }
    }

    /**
     * TestFX calls this with a fresh stage before each test, and uruchom starts the application on
     * it.
     */
    @Start
    void start(Stage stage) throws Exception {
        uruchom(stage);
    }

    /** Wezel okna o tytule. */
    private <T extends Node> T w(FxRobot robot, String okno, String zapytanie) throws Exception {
        // Waits up to 60 s until a node matching the CSS query (such as "#id" or ".class") exists
        // under the titled window's root, then returns it cast to the caller's type. A timeout
        // ends the test with an exception, and a node of the wrong type fails at the call site
        // with ClassCastException.
        Parent korzen = okno(okno).getScene().getRoot();
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> robot.from(korzen).lookup(zapytanie).tryQuery().isPresent());
        return robot.from(korzen).lookup(zapytanie).query();
    }

    private Button przycisk(FxRobot robot, String okno, String tekst) throws Exception {
        Parent korzen = okno(okno).getScene().getRoot();
        // Unlike w this does not wait: the button must already be in the window, and it is matched
        // by its exact text.
        return robot.from(korzen).lookup((Button b) -> tekst.equals(b.getText())).queryButton();
    }

    /** Pozycja listy o tekscie (toString) jako wartosc listy. */
    @SuppressWarnings("unchecked")
    private void wybierz(FxRobot robot, ComboBox<?> lista, String tekst) {
        // Sets the value directly on the FX thread without opening the popup. findFirst().get()
        // throws NoSuchElementException when no item's toString equals the text.
        robot.interact(() -> ((ComboBox<Object>) lista).setValue(lista.getItems().stream().filter(p -> tekst.equals(p.toString())).findFirst().get()));
    }

    private void wpiszW(FxRobot robot, Node pole, String tekst) {
        robot.clickOn(pole);
        // Selecting all existing text on the FX thread after the click means the typed text
        // replaces the old content instead of being appended; pole must be a TextInputControl.
        robot.interact(((TextInputControl) pole)::selectAll);
        robot.write(tekst);
    }

    /** Przycisk menu wiersza tabeli, ktorego pozycja pasuje. */
    private MenuButton menuWiersza(FxRobot robot, Node tabela, java.util.function.Predicate<Object> wiersz) throws Exception {
        // A row counts only when it holds an item, the predicate accepts that item and the row
        // already shows its menu button, so empty or half-built rows are skipped.
        java.util.function.Predicate<TableRow<?>> szukany = r -> r.getItem() != null && wiersz.test(r.getItem()) && robot.from(r).lookup(".menu-button").tryQuery().isPresent();
        // przycisk brany w tym samym sprawdzeniu, bo tabela moze w miedzyczasie przerysowac wiersze
        MenuButton[] przycisk = new MenuButton[1];
        // The one-element array lets the lambda hand the button out, since a lambda may only
        // capture effectively final variables; waitFor throws if no row matches within 60 s.
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> robot.from(tabela).lookup(szukany).tryQuery()
                .flatMap(r -> robot.from(r).lookup(".menu-button").tryQuery()).map(p -> przycisk[0] = (MenuButton) p).isPresent());
        return przycisk[0];
    }

    private MenuButton menuAkcji(FxRobot robot, String nazwa) throws Exception {
        // Matches the register row by action name, so the first row with that name is used.
        return menuWiersza(robot, tabela(robot), p -> nazwa.equals(((AkcjaFx) p).getNazwa()));
    }

    /** Tekst najnowszego pliku .docx folderu (zapisanego po chwili od), gdy nazwa pasuje. */
    private String dokument(String folder, long od, String koncowka) throws Exception {
        File[] pliki = {null};
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> {
            // Keeps files with the suffix modified no earlier than one second before od and takes
            // the newest. For example, with od = 10 000 ms a file stamped 9 000 ms still
            // qualifies.
            pliki[0] = Arrays.stream(new File(RAPORTY + folder).listFiles()).filter(p -> p.getName().endsWith(koncowka) && p.lastModified() >= od - 1000)
                    .max(Comparator.comparingLong(File::lastModified)).orElse(null);
            return pliki[0] != null;
        });
        // try-with-resources closes both the stream and the extractor; the returned plain text of
        // the document body is what the tests search.
        try (FileInputStream in = new FileInputStream(pliki[0]); XWPFWordExtractor tekst = new XWPFWordExtractor(new XWPFDocument(in))) {
            return tekst.getText();
        }
    }

    private boolean oknoZawiera(FxRobot robot, String tytul, String tekst) throws Exception {
        Parent korzen = okno(tytul).getScene().getRoot();
        // String.valueOf turns a null text into "null", so contains never throws. Only labels and
        // text fields are checked, and there is no waiting: a node not shown yet gives false.
        return robot.from(korzen).lookup((Node n) -> (n instanceof Labeled && String.valueOf(((Labeled) n).getText()).contains(tekst))
                || (n instanceof TextInputControl && String.valueOf(((TextInputControl) n).getText()).contains(tekst))).tryQuery().isPresent();
    }

    private void zamknijOkno(FxRobot robot, String tytul) throws Exception {
        Stage okno = okno(tytul);
        // Closes the stage on the FX thread rather than through a window button.
        robot.interact(okno::close);
    }

    /**
     * Fills the add form and every sub-entry dialog, checks the values each dialog derives, then
     * checks the saved rows with SQL and waits for the register to show the new action.
     */
    @Test
    void dodanieAkcjiZUczestnikamiIWpisamiPokazujeJaWRejestrze(FxRobot robot) throws Exception {
        modul(robot, "Akcje");
        otworz(robot, "#przycisk-dodaj", "Dodaj Akcję");
        String forma = "Dodaj Akcję";
        czekaj(robot, "#tekstNazwa");

        // zatwierdzenie pustego formularza: komunikat o wymaganych polach, nic nie zapisane
        Button zatwierdz = w(robot, forma, "#przycisk-zatwierdz");
        // runLater instead of interact, so the test thread can go on to the message window that
        // follows.
        Platform.runLater(zatwierdz::fire);
        czekaj(robot, "Błąd! uzupełnij wymagane pola");
        kliknijPrzycisk(robot, "OK");
        // After the message is dismissed the form stays open with its error label set.
        assertEquals("Wymagane pola nie zostały uzupełnione!", ((Labeled) w(robot, forma, "#labelBlad")).getText());

        robot.clickOn((Node) w(robot, forma, "#tekstNazwa")).write("Pożar stodoły");
        wybierz(robot, w(robot, forma, "#wyborRodzaj"), "Pożar");
        robot.clickOn((Node) w(robot, forma, "#tekstCzasAlarmuGodziny")).write("14");
        robot.clickOn((Node) w(robot, forma, "#tekstCzasAlarmuMinuty")).write("05");
        robot.clickOn((Node) w(robot, forma, "#tekstCzasRozpoczeciaGodziny")).write("14");
        robot.clickOn((Node) w(robot, forma, "#tekstCzasRozpoczeciaMinuty")).write("10");
        robot.clickOn((Node) w(robot, forma, "#tekstCzasZakonczeniaGodziny")).write("16");
        robot.clickOn((Node) w(robot, forma, "#tekstCzasZakonczeniaMinuty")).write("40");
        // Start 14:10 and end 16:40 give 02:30, filled in by the form itself.
        assertEquals("02:30", ((TextInputControl) w(robot, forma, "#tekstCzasTrwania")).getText());

        // uczestnicy: funkcja zaweza liste strazakow, czasy przychodza z akcji
        robot.clickOn(przycisk(robot, forma, "Dodaj uczestnika"));
        String[][] uczestnicy = {{"Dowódca", "Adam Kowalski"}, {"Kierowca", "Bartosz Nowak"}, {"Strażak", "Cezary Wiśniewski"}};
        for (String[] u : uczestnicy) {
            // The participant dialog stays open across all three passes and is closed once after
            // the loop.
            wybierz(robot, w(robot, "Dodaj Uczestnika", "#wyborFunkcja"), u[0]);
            wybierz(robot, w(robot, "Dodaj Uczestnika", "#wyborUczestnik"), u[1]);
            wybierz(robot, w(robot, "Dodaj Uczestnika", "#wyborPojazd"), "GBA Star");
            robot.clickOn((Node) w(robot, "Dodaj Uczestnika", "#przycisk-male-okno-dodaj"));
        }
        robot.clickOn((Node) w(robot, "Dodaj Uczestnika", "#przycisk-male-okno-zamknij"));

        // te same czasy wszystkim uczestnikom
        robot.clickOn(przycisk(robot, forma, "Edytuj czasy wszystkim uczestnikom"));
        // Moving the end to 16:50 gives 14:10 to 16:50 = 02:40, which the SQL check later expects
        // on all three participant rows.
        wpiszW(robot, w(robot, "Edytuj czasy wszystkim uczestnikom", "#tekstZakonczenieMinuty"), "50");
        assertEquals("02:40", ((TextInputControl) w(robot, "Edytuj czasy wszystkim uczestnikom", "#tekstCzasUdzialu")).getText());
        robot.clickOn((Node) w(robot, "Edytuj czasy wszystkim uczestnikom", "#przycisk-male-okno-dodaj"));
        robot.clickOn((Node) w(robot, "Edytuj czasy wszystkim uczestnikom", "#przycisk-male-okno-zamknij"));

        // przybyli na alarm: lista otwierana kliknieciem
        robot.clickOn(przycisk(robot, forma, "Dodaj"));
        Node alarm = w(robot, "Dodaj Pozostałych Uczestników", "#wyborUczestnik");
        // Opens the popup with its arrow button, then clicks the entry by its visible text.
        robot.clickOn(robot.from(alarm).lookup(".arrow-button").queryAs(Node.class)).clickOn("Dariusz Wójcik");
        robot.clickOn((Node) w(robot, "Dodaj Pozostałych Uczestników", "#przycisk-male-okno-dodaj"));
        robot.clickOn((Node) w(robot, "Dodaj Pozostałych Uczestników", "#przycisk-male-okno-zamknij"));

        // sprzet silnikowy: paliwo z normy spalania (2,5 h x 48,5 l/h)
        robot.clickOn(przycisk(robot, forma, "Dodaj sprzęt silnikowy"));
        String silnikowy = "Dodaj Sprzęt silnikowy";
        wybierz(robot, w(robot, silnikowy, "#wyborSprzetu"), "Pilarka Stihl");
        wybierz(robot, w(robot, silnikowy, "#wyborObslugujacy"), "Adam Kowalski");
        TextInputControl godziny = w(robot, silnikowy, "#tekstCzasUzyciaGodziny");
        robot.interact(() -> godziny.setText("02"));
        robot.clickOn((Node) w(robot, silnikowy, "#tekstCzasUzyciaMinuty")).write("30");
        // 2 h 30 min is 2.5 h; 2.5 × 48.5 l/h = 121.25, shown with a decimal comma.
        assertEquals("121,25", ((TextInputControl) w(robot, silnikowy, "#tekstZuzytePaliwo")).getText());
        robot.clickOn((Node) w(robot, silnikowy, "#przycisk-male-okno-dodaj"));
        robot.clickOn((Node) w(robot, silnikowy, "#przycisk-male-okno-zamknij"));

        robot.clickOn(przycisk(robot, forma, "Dodaj sprzęt ręczny"));
        wybierz(robot, w(robot, "Dodaj Sprzęt ręczny", "#wyborSprzetu"), "Tłumica");
        Spinner<Integer> sztuk = w(robot, "Dodaj Sprzęt ręczny", "#spinLiczbaSztuk");
        robot.interact(() -> sztuk.getValueFactory().setValue(3));
        robot.clickOn((Node) w(robot, "Dodaj Sprzęt ręczny", "#przycisk-male-okno-dodaj"));
        robot.clickOn((Node) w(robot, "Dodaj Sprzęt ręczny", "#przycisk-male-okno-zamknij"));

        // pojazd: paliwo z normy na 100 km (42 km x 30 l), takze po recznej poprawce paliwa poprzedniego wpisu
        robot.clickOn(przycisk(robot, forma, "Dodaj pojazd"));
        wybierz(robot, w(robot, "Dodaj Pojazd", "#wyborPojazd"), "GBA Star");
        // First vehicle entry: Skoryguj opens an input dialog that wpisz answers with "1,00",
        // replacing the computed fuel before this entry is added.
        robot.clickOn(przycisk(robot, "Dodaj Pojazd", "Skoryguj"));
        wpisz(robot, "Wprowadź wartość zgodną z formatem:", "1,00");
        robot.clickOn((Node) w(robot, "Dodaj Pojazd", "#przycisk-male-okno-dodaj"));
        wybierz(robot, w(robot, "Dodaj Pojazd", "#wyborPojazd"), "GBA Star");
        Spinner<Integer> km = w(robot, "Dodaj Pojazd", "#spinPrzebyteKilometry");
        // Second entry: 42 km × 30 l / 100 km = 12.60, which must still be computed after the
        // corrected entry.
        wpiszW(robot, km.getEditor(), "42");
        robot.clickOn((Node) w(robot, "Dodaj Pojazd", "#przycisk-male-okno-dodaj"));
        robot.clickOn((Node) w(robot, "Dodaj Pojazd", "#przycisk-male-okno-zamknij"));

        robot.clickOn(przycisk(robot, forma, "Dodaj służbę"));
        // The service dialog is looked up under the same "Dodaj Pojazd" title as the vehicle
        // dialog.
        robot.clickOn((Node) w(robot, "Dodaj Pojazd", "#wyborNazwa")).write("KPP Lipno");
        wybierz(robot, w(robot, "Dodaj Pojazd", "#wyborRodzaj"), "Policja");
        robot.clickOn((Node) w(robot, "Dodaj Pojazd", "#wyborNumerOperacyjny")).write("998");
        robot.clickOn((Node) w(robot, "Dodaj Pojazd", "#przycisk-male-okno-dodaj"));
        robot.clickOn((Node) w(robot, "Dodaj Pojazd", "#przycisk-male-okno-zamknij"));

        Button zatwierdzIZamknij = w(robot, forma, "#przycisk-zatwierdz-zamknij");
        Platform.runLater(zatwierdzIZamknij::fire);
        kliknijPrzycisk(robot, "OK");

        // The action is found by both name and kind, so the kind chosen in the form is checked
        // too.
        int akcja = liczba("SELECT AKCJA_ID FROM AKCJE WHERE NAZWA='Pożar stodoły' AND RODZAJ='Pożar'");
        assertEquals(3, liczba("SELECT COUNT(*) FROM AKCJE_UCZESTNICY WHERE AKCJA_ID=? AND CZAS_UDZIALU='02:40'", akcja));
        assertEquals(1, liczba("SELECT COUNT(*) FROM AKCJE_ALARM WHERE AKCJA_ID=?", akcja));
        // zuzyte paliwo zapisane bez znaku konca wiersza
        assertEquals("121,25", tekst("SELECT ZUZYCIE_PALIWA FROM AKCJE_SPRZET WHERE AKCJA_ID=?", akcja));
        assertEquals(3, liczba("SELECT SZTUK FROM AKCJE_SPRZET_RECZNY WHERE AKCJA_ID=?", akcja));
        // Two vehicle rows exist for this action; the 42 km filter picks the computed one.
        assertEquals("12.60", tekst("SELECT ZUZYCIE_PALIWA_OBLICZONE FROM AKCJE_POJAZDY WHERE AKCJA_ID=? AND LICZBA_KILOMETROW=42", akcja));
        assertEquals("998", tekst("SELECT NUMER_OPERACYJNY FROM AKCJE_INNE_SLUZBY WHERE AKCJA_ID=? AND RODZAJ='Policja'", akcja));

        // rejestr odswieza sie, gdy kursor wejdzie na tabele
        robot.moveTo("#tekstWyszukiwarka").moveTo(tabela(robot));
        // Waits up to 60 s for the reloaded list to contain the new action.
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> tabela(robot).getItems().stream().anyMatch(a -> "Pożar stodoły".equals(((AkcjaFx) a).getNazwa())));
    }

    /**
     * Edits an action from the register row menu and again from its preview, checking that
     * sub-entries are saved as soon as their dialogs confirm and that an empty name keeps the form
     * open.
     */
    @Test
    void edycjaZRejestruIZPodgladuZapisujeAkcjeIWpisy(FxRobot robot) throws Exception {
        modul(robot, "Akcje");
        int akcja = liczba("SELECT AKCJA_ID FROM AKCJE WHERE NAZWA='Kolizja do edycji'");
        // Item 1 of the row menu opens the edit form, titled "Edytuj Akcję".
        Platform.runLater(menuAkcji(robot, "Kolizja do edycji").getItems().get(1)::fire);
        String forma = "Edytuj Akcję";
        czekaj(robot, "#tekstNazwa");
        assertEquals("Kolizja do edycji", ((TextInputControl) w(robot, forma, "#tekstNazwa")).getText());
        // The three participants come from dodajAkcje.
        assertEquals(3, ((TableView<?>) w(robot, forma, "#tabelaUczestnicy")).getItems().size());

        // wpis podrzedny zapisuje sie od razu: pojazd 50 km
        Platform.runLater(menuWiersza(robot, w(robot, forma, "#tabelaPojazdy"), p -> true).getItems().get(0)::fire);
        Spinner<Integer> km = w(robot, "Edytuj Pojazd", "#spinPrzebyteKilometry");
        robot.interact(() -> km.getValueFactory().setValue(50));
        Button zatwierdzPojazd = w(robot, "Edytuj Pojazd", "#przycisk-male-okno-dodaj");
        Platform.runLater(zatwierdzPojazd::fire);
        kliknijPrzycisk(robot, "OK");
        // 50 km × 30 l / 100 km = 15.00, already in the database before the main form is
        // confirmed.
        assertEquals("15.00", tekst("SELECT ZUZYCIE_PALIWA_OBLICZONE FROM AKCJE_POJAZDY WHERE AKCJA_ID=? AND LICZBA_KILOMETROW=50", akcja));
        zamknijOkno(robot, "Edytuj Pojazd");

        // usuniecie sprzetu recznego z potwierdzeniem
        TabPane sprzet = w(robot, forma, "#panelZakladekSprzet");
        // The hand equipment table is on the second tab, which is selected first so its rows are
        // shown before they are searched.
        robot.interact(() -> sprzet.getSelectionModel().select(1));
        // Item 1 of the row menu deletes the entry after a confirmation dialog.
        Platform.runLater(menuWiersza(robot, w(robot, forma, "#tabelaSprzetReczny"), p -> true).getItems().get(1)::fire);
        kliknijPrzycisk(robot, "Potwierdzam usunięcie");
        kliknijPrzycisk(robot, "OK");
        assertEquals(0, liczba("SELECT COUNT(*) FROM AKCJE_SPRZET_RECZNY WHERE AKCJA_ID=?", akcja));

        wpiszW(robot, w(robot, forma, "#tekstUwagi"), "Poprawione z rejestru");
        Button zatwierdz = w(robot, forma, "#przycisk-zatwierdz-zamknij");
        Platform.runLater(zatwierdz::fire);
        kliknijPrzycisk(robot, "OK");
        assertEquals("Poprawione z rejestru", tekst("SELECT UWAGI FROM AKCJE WHERE AKCJA_ID=?", akcja));

        // z podgladu: Edytuj otwiera formularz i zamyka podglad
        robot.interact(menuAkcji(robot, "Kolizja do edycji").getItems().get(0)::fire);
        Button edytuj = w(robot, "Podgląd akcji", "#przycisk-edytuj");
        robot.interact(edytuj::fire);
        wpiszW(robot, w(robot, forma, "#tekstNumerMeldunku"), "8/2026");
        // The preview window must no longer be showing once Edit has opened the form.
        assertFalse(Window.getWindows().stream().anyMatch(o -> o.isShowing() && "Podgląd akcji".equals(((Stage) o).getTitle())));
        Button zatwierdzZPodgladu = w(robot, forma, "#przycisk-zatwierdz");
        Platform.runLater(zatwierdzZPodgladu::fire);
        kliknijPrzycisk(robot, "OK");
        assertEquals("8/2026", tekst("SELECT NUMER_MELDUNKU FROM AKCJE WHERE AKCJA_ID=?", akcja));

        // po zapisie: Zatwierdz i zamknij z pusta nazwa pokazuje blad i nie zamyka formularza
        TextInputControl nazwa = w(robot, forma, "#tekstNazwa");
        // The form stays open after the previous save, so its name field can be emptied here.
        robot.interact(nazwa::clear);
        Button zatwierdzIZamknij = w(robot, forma, "#przycisk-zatwierdz-zamknij");
        Platform.runLater(zatwierdzIZamknij::fire);
        czekaj(robot, "Błąd! uzupełnij wymagane pola");
        kliknijPrzycisk(robot, "OK");
        assertTrue(okno(forma).isShowing());
    }

    /**
     * Checks the preview's six tables and the double-click previews, then checks that a
     * participant whose vehicle row no longer exists still counts in the preview, the request, the
     * report and the edit form.
     */
    @Test
    void podgladPokazujeTabeleAPodwojneKlikniecieOtwieraPodgladStrazakaSprzetuIPojazdu(FxRobot robot) throws Exception {
        modul(robot, "Akcje");
        robot.interact(menuAkcji(robot, "Wypadek drogowy").getItems().get(0)::fire);
        String podglad = "Podgląd akcji";
        assertEquals("Wypadek drogowy", ((Labeled) w(robot, podglad, "#labelNazwaPozycji")).getText());
        String[] tabele = {"#tabelaUczestnicy", "#tabelaPrzybyliNaAlarm", "#tabelaSprzetSilnikowy", "#tabelaSprzetReczny", "#tabelaPojazdy", "#tabelaInneSluzby"};
        // Three participants and one entry of every other kind, as dodajAkcje inserts them.
        int[] wiersze = {3, 1, 1, 1, 1, 1};
        for (int i = 0; i < tabele.length; i++) {
            assertEquals(wiersze[i], ((TableView<?>) w(robot, podglad, tabele[i])).getItems().size(), tabele[i]);
        }

        // podwojne klikniecie wiersza otwiera podglad strazaka, sprzetu lub pojazdu z tego wiersza
        String pierwszy = ((AkcjaUczestnikFx) ((TableView<?>) w(robot, podglad, "#tabelaUczestnicy")).getItems().get(0)).getImieNazwisko();
        // Each entry holds the table, the title of the window it should open and text that window
        // must show; the surname is the part after the first space, so "Adam Kowalski" gives
        // "Kowalski".
        String[][] klikniecia = {{"#tabelaUczestnicy", "Podgląd Strażaka", pierwszy.substring(pierwszy.indexOf(' ') + 1)}, {"#tabelaPrzybyliNaAlarm", "Podgląd Strażaka", "Wójcik"},
                {"#tabelaSprzetSilnikowy", "Podgląd Sprzętu", "Pilarka Stihl"}, {"#tabelaSprzetReczny", "Podgląd Sprzętu", "Tłumica"},
                {"#tabelaPojazdy", "Podgląd Pojazdu", "GBA Star"}};
        for (String[] k : klikniecia) {
            // The hand equipment table sits on the second tab of the preview.
            if ("#tabelaSprzetReczny".equals(k[0])) {
                TabPane zakladki = w(robot, podglad, ".tab-pane");
                robot.interact(() -> zakladki.getSelectionModel().select(1));
            }
            Node tabela = w(robot, podglad, k[0]);
            dwuklik(robot, robot.from(tabela).lookup(".table-row-cell").nth(0).queryAs(Node.class), k[1]);
            assertTrue(oknoZawiera(robot, k[1], k[2]), k[0]);
            zamknijOkno(robot, k[1]);
        }

        // uczestnik, ktorego pojazd usunieto trwale z archiwum: podglad, wniosek, raport i edycja dalej go licza
        int akcja = liczba("SELECT AKCJA_ID FROM AKCJE WHERE NAZWA='Wypadek drogowy'");
        // The vehicle is inserted and deleted again, so the participant row added next keeps a
        // POJAZD_ID that no longer matches any vehicle.
        wykonaj("INSERT INTO POJAZDY(NAZWA, TYP, ARCHIWUM) VALUES ('GLM Lublin', 'Gaśniczy', 'TAK')");
        wykonaj("INSERT INTO AKCJE_UCZESTNICY(STRAZAK_ID, FUNKCJA, POJAZD_ID, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_UDZIALU, AKCJA_ID) "
                + "SELECT STRAZAK_ID, 'Strażak', (SELECT POJAZD_ID FROM POJAZDY WHERE NAZWA='GLM Lublin'), CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, '02:30', AKCJA_ID "
                + "FROM AKCJE, STRAZACY WHERE AKCJA_ID=? AND NAZWISKO='Wójcik'", akcja);
        wykonaj("DELETE FROM POJAZDY WHERE NAZWA='GLM Lublin'");
        try {
            zamknijOkno(robot, podglad);
            robot.interact(menuAkcji(robot, "Wypadek drogowy").getItems().get(0)::fire);
            // 3 seeded participants + 1 inserted = 4.
            assertEquals(4, ((TableView<?>) w(robot, podglad, "#tabelaUczestnicy")).getItems().size());
            long od = System.currentTimeMillis();
            Platform.runLater(((Button) w(robot, podglad, "#przycisk-wniosek"))::fire);
            kliknijPrzycisk(robot, "Nic nie rób");
            // 4 participants × 38.75 = 155.00.
            assertTrue(dokument("WnioskiOEkwiwalent", od, "_Wniosek.docx").contains("155.00 zł"));
            // raport: jako uczestnik, nie tylko przybyly na alarm
            Thread.sleep(1000);
            long od2 = System.currentTimeMillis();
            Platform.runLater(((Button) w(robot, podglad, "#przycisk-raport"))::fire);
            kliknijPrzycisk(robot, "Nic nie rób");
            String raport = dokument("WnioskiOEkwiwalent", od2, "_Wniosek.docx");
            // split with limit -1 keeps trailing empty parts, so a length above 2 means the name
            // appears at least twice; no "$" means no unfilled template field is left.
            assertTrue(raport.split("Dariusz Wójcik", -1).length > 2 && !raport.contains("$"), raport);
            Platform.runLater(((Button) w(robot, podglad, "#przycisk-edytuj"))::fire);
            assertEquals(4, ((TableView<?>) w(robot, "Edytuj Akcję", "#tabelaUczestnicy")).getItems().size());
        } finally {
            // Removes only the inserted row: the seeded data never makes Wójcik a participant.
            wykonaj("DELETE FROM AKCJE_UCZESTNICY WHERE AKCJA_ID=? AND CZAS_UDZIALU='02:30' AND STRAZAK_ID=(SELECT STRAZAK_ID FROM STRAZACY WHERE NAZWISKO='Wójcik')", akcja);
        }
    }

    /**
     * Generates the report for the action whose crew was stripped of commander and driver, then
     * again after one participant's function is cleared.
     */
    @Test
    void raportZWzoruNieZostawiaPolZaloguPustychZastepow(FxRobot robot) throws Exception {
        modul(robot, "Akcje");
        robot.interact(menuAkcji(robot, "Pożar bez dowódcy i kierowcy").getItems().get(0)::fire);
        long od = System.currentTimeMillis();
        Button raport = w(robot, "Podgląd akcji", "#przycisk-raport");
        Platform.runLater(raport::fire);
        kliknijPrzycisk(robot, "Nic nie rób");

        // The report is looked for in the same folder and under the same suffix as the request.
        String tekst = dokument("WnioskiOEkwiwalent", od, "_Wniosek.docx");
        assertTrue(tekst.contains("Raport z akcji: Pożar bez dowódcy i kierowcy"));
        // pojazd zastepu bez dowodcy podany
        assertTrue(tekst.contains("Zastęp 1: pojazd GBA Star"), tekst);
        assertTrue(tekst.contains("Ratownik 1: Strażak, GBA Star"));
        // pola dowodcy i kierowcy (brak w zastepie) i zastepow 2 i 3 (jeden pojazd) wyczyszczone, zadnego surowego $pola
        assertFalse(tekst.contains("$"), tekst);

        // uczestnik zapisany bez funkcji: raport powstaje i wymienia go
        wykonaj("UPDATE AKCJE_UCZESTNICY SET FUNKCJA=NULL WHERE STRAZAK_ID=(SELECT STRAZAK_ID FROM STRAZACY WHERE NAZWISKO='Wiśniewski') AND AKCJA_ID=?",
                liczba("SELECT AKCJA_ID FROM AKCJE WHERE NAZWA='Pożar bez dowódcy i kierowcy'"));
        // A longer pause than elsewhere keeps the first report's file clear of the one-second
        // slack in dokument.
        Thread.sleep(2000);
        long od2 = System.currentTimeMillis();
        Platform.runLater(raport::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        String bezFunkcji = dokument("WnioskiOEkwiwalent", od2, "_Wniosek.docx");
        assertTrue(bezFunkcji.contains("Cezary Wiśniewski") && !bezFunkcji.contains("$"), bezFunkcji);
    }

    /**
     * Generates the request from the preview for three participants, then from the register menu
     * for the 25-participant action.
     */
    @Test
    void wniosekOEkwiwalentDlaKilkuIDlaPonad24Uczestnikow(FxRobot robot) throws Exception {
        modul(robot, "Akcje");
        robot.interact(menuAkcji(robot, "Wypadek drogowy").getItems().get(0)::fire);
        long od = System.currentTimeMillis();
        Button wniosek = w(robot, "Podgląd akcji", "#przycisk-wniosek");
        Platform.runLater(wniosek::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        String kilku = dokument("WnioskiOEkwiwalent", od, "_Wniosek.docx");
        assertTrue(kilku.contains("Akcja: Wypadek drogowy"));
        assertTrue(kilku.contains("Cezary Wiśniewski"));
        // 2,5 h po 15,50 zł, razem trzech uczestnikow
        assertTrue(kilku.contains("38,75 zł"));
        // 3 × 38.75 = 116.25; the total is formatted with a dot while the per-person amount uses a
        // comma.
        assertTrue(kilku.contains("116.25 zł"));
        assertFalse(kilku.contains("$"), kilku);

        // ponad 24 uczestnikow: wzor bez liczby w nazwie
        Thread.sleep(1000);
        long od2 = System.currentTimeMillis();
        // Item 4 of the row menu generates the request directly from the register.
        Platform.runLater(menuAkcji(robot, "Powódź").getItems().get(4)::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        String wielu = dokument("WnioskiOEkwiwalent", od2, "_Wniosek.docx");
        assertTrue(wielu.contains("Akcja: Powódź"));
        // 25 × 38.75 = 968.75.
        assertTrue(wielu.contains("968.75 zł"));
        // The number of parts minus one is the count of occurrences: 50 for the 25 participants.
        assertEquals(50, wielu.split("38,75 zł", -1).length - 1);
    }

    /**
     * Item 5 of the row menu writes the information document into the IZZ folder, with the action
     * name in the file name.
     */
    @Test
    void informacjaZeZdarzeniaZRejestru(FxRobot robot) throws Exception {
        modul(robot, "Akcje");
        long od = System.currentTimeMillis();
        Platform.runLater(menuAkcji(robot, "Wypadek drogowy").getItems().get(5)::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        String tekst = dokument("IZZ", od, "_Wypadek drogowy_Wniosek.docx");
        assertTrue(tekst.contains("Informacja ze zdarzenia"));
        assertTrue(tekst.contains("Numer meldunku: 7/2026"));
        assertTrue(tekst.contains("Adam Kowalski 80010112345, Polna 1 Lipno"));
        // The same 3 × 38.75 total, written here with a comma.
        assertTrue(tekst.contains("Razem ekwiwalent: 116,25 zł"));
        assertFalse(tekst.contains("$"), tekst);
    }

    /**
     * With both rates cleared, the request and the information document must each end with a
     * message window, and no exception may escape on the FX thread.
     */
    @Test
    void bezStawkiEkwiwalentuWniosekIInformacjaKonczaSieKomunikatem(FxRobot robot) throws Exception {
        modul(robot, "Akcje");
        // nowa baza nie ma stawki
        wykonaj("UPDATE JEDNOSTKA_OSP SET STAWKA_AKCJE=NULL, STAWKA_INNE=NULL");
        AtomicReference<Throwable> blad = new AtomicReference<>();
        // Installed on the FX thread, so any exception thrown there while handling the menu items
        // is stored instead of being lost.
        robot.interact(() -> Thread.currentThread().setUncaughtExceptionHandler((watek, wyjatek) -> blad.set(wyjatek)));
        try {
            Platform.runLater(menuAkcji(robot, "Wypadek drogowy").getItems().get(4)::fire);
            kliknijPrzycisk(robot, "Nie teraz");
            Platform.runLater(menuAkcji(robot, "Wypadek drogowy").getItems().get(5)::fire);
            kliknijPrzycisk(robot, "Nic, niech tak zstanie");
            // Waits until the queued FX events have run, so a late exception would be recorded
            // before the check.
            WaitForAsyncUtils.waitForFxEvents();
            assertNull(blad.get());
        } finally {
            // Restores the default handling, and the original rates are put back so later tests
            // still compute 38,75 per participant.
            robot.interact(() -> Thread.currentThread().setUncaughtExceptionHandler(null));
            wykonaj("UPDATE JEDNOSTKA_OSP SET STAWKA_AKCJE='15.50', STAWKA_INNE='10'");
        }
    }

    /**
     * Opens the table builder from the "Tabele" menu, checks columns and rows, prints with an
     * extra column and opens a preview by double-click.
     */
    @Test
    void kreatorTabelKolumnyWydrukIPodwojneKlikniecie(FxRobot robot) throws Exception {
        // Looked up in every window without waiting, so the main window must already show the
        // menu.
        MenuButton tabele = robot.lookup((MenuButton b) -> "Tabele".equals(b.getText())).queryAs(MenuButton.class);
        robot.interact(tabele.getItems().stream().filter(p -> "Kreator tabel: Akcje".equals(p.getText())).findFirst().get()::fire);
        String kreator = "Kreator tabel - akcje";
        robot.clickOn((Node) w(robot, kreator, "#checkNazwa"));
        robot.clickOn((Node) w(robot, kreator, "#checkMiejscowsoc"));
        TableView<?> tabela = w(robot, kreator, "#tabela");
        // Columns appear in the order their boxes were ticked.
        assertEquals(Arrays.asList("Nazwa", "Miejscowość"), tabela.getColumns().stream().map(k -> k.getText()).toList());
        // One row for every row of AKCJE, including actions added by other tests.
        assertEquals(liczba("SELECT COUNT(*) FROM AKCJE"), tabela.getItems().size());

        // dodatkowa kolumna do wydruku
        Button dodajKolumne = przycisk(robot, kreator, "Dodaj kolumnę");
        Platform.runLater(dodajKolumne::fire);
        czekaj(robot, "Dodaj kolumnę o nazwie:");
        // The only text field of the dialog asking for the column name.
        TextInputControl nazwa = robot.lookup(".dialog-pane .text-field").queryTextInputControl();
        robot.interact(() -> nazwa.setText("Podpis"));
        kliknijPrzycisk(robot, "OK");
        // Two ticked columns plus the added one.
        assertEquals(3, tabela.getColumns().size());

        long od = System.currentTimeMillis();
        Platform.runLater(przycisk(robot, kreator, "Wydrukuj")::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        String wydruk = dokument("RaportyOgolne", od, "_ListaAkcji.docx");
        assertTrue(wydruk.contains("Wypadek drogowy"));
        assertTrue(wydruk.contains("Podpis"));

        // podwojne klikniecie otwiera podglad akcji z wiersza (program dziala dalej)
        Node wiersz = robot.from(tabela).lookup((TableRow<?> r) -> r.getItem() != null && r.getItem().toString().contains("Wypadek drogowy")).query();
        robot.doubleClickOn(wiersz);
        // This preview window is titled with a capital A, unlike the one opened from the register.
        assertEquals("Wypadek drogowy", ((Labeled) w(robot, "Podgląd Akcji", "#labelNazwaPozycji")).getText());
    }

    /**
     * Archives an action from the register with a reason, then opens it from the archive module
     * and restores it from the read-only preview.
     */
    @Test
    void archiwizacjaZRejestruIPrzywrocenieZPodgladu(FxRobot robot) throws Exception {
        modul(robot, "Akcje");
        String nazwa = "Zabezpieczenie imprezy";
        TableRow<?> wiersz = robot.from(tabela(robot)).lookup((TableRow<?> r) -> r.getItem() != null && nazwa.equals(((AkcjaFx) r.getItem()).getNazwa())).query();
        // Clicking the first cell selects the row that the archive button then acts on.
        robot.clickOn(robot.from(wiersz).lookup(".table-cell").nth(0).queryAs(Node.class));
        robot.clickOn("#przycisk-archiwizuj");
        czekaj(robot, "#wyborPowod");
        robot.clickOn("#wyborPowod").write("Pomyłka");
        robot.clickOn("#przyciskPrzenies");
        kliknijPrzycisk(robot, "Potwierdzam archiwizację");
        assertEquals("TAK", tekst("SELECT ARCHIWUM FROM AKCJE WHERE NAZWA=?", nazwa));

        modul(robot, "Archiwum");
        ComboBox<String> wybor = w(robot, "Archiwum", "#wyborArchiwum");
        // Chooses which archived table the archive module lists.
        robot.interact(() -> wybor.setValue("AKCJE"));
        Parent archiwumOkno = okno("Archiwum").getScene().getRoot();
        // Item 2 of the archive row menu opens the action preview; the first row is used because
        // only one action is archived at this point.
        robot.interact(menuWiersza(robot, archiwumOkno, p -> true).getItems().get(2)::fire);

        String podglad = "Podgląd akcji";
        assertEquals(nazwa + " (Archiwum)", ((Labeled) w(robot, podglad, "#labelNazwaPozycji")).getText());
        // An archived action can be previewed but not edited.
        assertTrue(((Button) w(robot, podglad, "#przycisk-edytuj")).isDisabled());
        Platform.runLater(przycisk(robot, podglad, "Przywróc z archiwum")::fire);
        kliknijPrzycisk(robot, "Potwierdzam przywrócenie pozcyji z archiwum");
        assertEquals("NIE", tekst("SELECT ARCHIWUM FROM AKCJE WHERE NAZWA=?", nazwa));
        // Restoring also removes the archive record, so no AKCJE entries remain there.
        assertEquals(0, liczba("SELECT COUNT(*) FROM ARCHIWUM WHERE NAZWA_TABELI='AKCJE'"));
    }
}
