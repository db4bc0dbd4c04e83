/*
 * Drives the duty register through its UI end to end, against a database seeded once for the class
 * with two firefighters, one action at 21:00 today and one duty, D-ARCH. The first test fills the
 * add form twice: D-1 with two participants and D-2 without any. It checks both against DYZURY and
 * DYZURY_DYZURUJACY, edits D-1 and one participant, then opens the preview and checks the report
 * text. The second test archives D-ARCH from its row menu and restores it from the preview opened
 * in the Archive module. The two tests work on different duties, so neither relies on the other's
 * changes.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Dyzury;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Timestamp;
import java.time.LocalDate;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;

import pl.zaldetec.TestProgramu;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;

/**
 * Rejestr dyzurow od panelu glownego: formularz z uczestnikami, edycja, podglad z akcjami w czasie dyzuru, raport,
 * archiwum.
 */
class DyzuryTest extends TestProgramu {

    @BeforeAll
    static void przygotuj() throws Exception {
        // Prepares the class database once; every insert below needs it in place.
        przygotujBaze("BazaDanych_Dyzury");
        // The report folder must exist before the first test, which reads the generated report
        // back from this directory.
        new File("ZarzadzanieOSP/Raporty/Dyzury").mkdirs();
        // These two active firefighters are the selectable participants, and their display texts
        // "Jan Kowalski" and "Anna Nowak" are what dodajUczestnika matches.
        wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, RODZAJ, PLEC, DATA_URODZENIA, ARCHIWUM) VALUES ('Jan', 'Kowalski', 'Zwyczajny', 'Mężczyzna', '1980-01-01', 'NIE')");
        wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, RODZAJ, PLEC, DATA_URODZENIA, ARCHIWUM) VALUES ('Anna', 'Nowak', 'Zwyczajny', 'Kobieta', '1985-02-02', 'NIE')");
        // akcja dzisiaj: dyzur z dzisiejsza data pokazuje ja w podgladzie
        Timestamp dzis = Timestamp.valueOf(LocalDate.now().atTime(21, 0));
        wykonaj("INSERT INTO AKCJE(NAZWA, RODZAJ, CZAS_ALARMU, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, ARCHIWUM) VALUES ('Pożar sadzy', 'Pożar', ?, ?, ?, 'NIE')", dzis, dzis, dzis);
        // D-ARCH is used only by the archive test; it starts and ends at 21:00 today with duration
        // 00:00.
        wykonaj("INSERT INTO DYZURY(NUMER, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, OPIS, ARCHIWUM) VALUES ('D-ARCH', 'Weekend', ?, ?, '00:00', 'Brak', 'NIE')", dzis, dzis);
    }

    @Start
    void start(Stage stage) throws Exception {
        uruchom(stage);
    }

    /**
     * Opens the duty module and fires the given row-menu item for the row showing numer; the tests
     * use 0 for preview, 1 for edit and 3 for archiving.
     */
    private void menuWierszaDyzuru(FxRobot robot, String numer, int pozycja) throws Exception {
        modul(robot, "Dyżury");
        menuWiersza(robot, tabela(robot), numer, pozycja);
    }

    /**
     * The prefix picks the field pair, so "Rozpoczecie" targets #tekstRozpoczecieGodziny and
     * #tekstRozpoczecieMinuty; the typed text is added to whatever the field already holds.
     */
    private void wpiszCzas(FxRobot robot, Stage okno, String przedrostek, String godziny, String minuty) {
        robot.clickOn((Node) wezel(okno, "#tekst" + przedrostek + "Godziny")).write(godziny);
        robot.clickOn((Node) wezel(okno, "#tekst" + przedrostek + "Minuty")).write(minuty);
    }

    private void dodajUczestnika(FxRobot robot, Stage okno, String strazak, String uwagi) throws Exception {
        // The combo values are set on the FX thread because JavaFX controls may only be changed
        // there.
        robot.interact(() -> {
            ComboBox<StrazakFx> uczestnik = wezel(okno, "#wyborUczestnik");
            // findFirst().get() throws NoSuchElementException when no item's text equals the given
            // name, so a missing firefighter fails the test here.
            uczestnik.setValue(uczestnik.getItems().stream().filter(s -> strazak.equals(s.toString())).findFirst().get());
            ((ComboBox<String>) wezel(okno, "#wyborUwagi")).setValue(uwagi);
        });
        // The dialog stays open after Dodaj, so several participants can be added before it is
        // closed.
        robot.clickOn(przycisk(robot, okno, "Dodaj"));
    }

    @Test
    void dyzurDodanyZUczestnikamiEdytowanyPodgladanyIDrukowany(FxRobot robot) throws Exception {
        modul(robot, "Dyżury");
        robot.moveTo("#tekstWyszukiwarka");
        Stage formularz = otworz(robot, "#przycisk-dodaj", "Dodaj Dyżur");

        // pusty formularz: komunikat o wymaganych polach, nic nie zapisane
        robot.clickOn(przycisk(robot, formularz, "Zatwierdź"));
        // The error dialog must be dismissed before the form can be used again.
        kliknijPrzycisk(robot, "OK");
        assertEquals("Wymagane pola nie zostały uzupełnione!", ((Label) wezel(formularz, "#labelBlad")).getText());

        robot.clickOn((Node) wezel(formularz, "#tekstNumer")).write("D-1");
        // The header label follows the number field as it is typed.
        assertEquals("D-1", ((Label) wezel(formularz, "#labellNumerDyzuru")).getText());
        robot.interact(() -> ((ComboBox<String>) wezel(formularz, "#wyborRodzaj")).setValue("Nocny"));
        wpiszCzas(robot, formularz, "Rozpoczecie", "20", "00");
        wpiszCzas(robot, formularz, "Zakonczenie", "23", "30");
        // The duration is derived from start and end: 23:30 minus 20:00 gives 03:30.
        assertEquals("03:30", ((TextField) wezel(formularz, "#tekstCzasTrwania")).getText());
        robot.clickOn((Node) wezel(formularz, "#tekstOpis")).write("Dyżur w remizie");

        robot.clickOn((Node) wezel(formularz, "#przycisk-dodaj-szkolenie-parametr"));
        Stage uczestnik = okno("Dodaj uczestnika");
        // The participant dialog's title carries the duty number already typed into the form.
        assertEquals("Dodaj uczestnika - D-1", ((Label) wezel(uczestnik, "#labelNazwaDyzuru")).getText());
        dodajUczestnika(robot, uczestnik, "Jan Kowalski", "Dowódca zmiany");
        // bez uwag zapisuje sie "Brak"
        dodajUczestnika(robot, uczestnik, "Anna Nowak", "");
        robot.clickOn(przycisk(robot, uczestnik, "Zamknij"));
        // Both participants sit in the form's table, and they are written together with the duty
        // on Zatwierdź, as the join check below confirms.
        assertEquals(2, ((TableView<?>) wezel(formularz, "#tabelaUczestnicy")).getItems().size());
        robot.clickOn(przycisk(robot, formularz, "Zatwierdź"));
        kliknijPrzycisk(robot, "OK");

        // formularz po zapisie jest pusty: drugi dyzur bez uczestnikow
        assertEquals("", ((TextField) wezel(formularz, "#tekstNumer")).getText());
        assertEquals(0, ((TableView<?>) wezel(formularz, "#tabelaUczestnicy")).getItems().size());
        robot.clickOn((Node) wezel(formularz, "#tekstNumer")).write("D-2");
        robot.interact(() -> ((ComboBox<String>) wezel(formularz, "#wyborRodzaj")).setValue("Dzienny"));
        wpiszCzas(robot, formularz, "Rozpoczecie", "08", "00");
        // 16:00 minus 08:00 gives 08:00, which is asserted in the database below.
        wpiszCzas(robot, formularz, "Zakonczenie", "16", "00");
        robot.clickOn(przycisk(robot, formularz, "Zatwierdź i zamknij"));
        kliknijPrzycisk(robot, "OK");
        // "Zatwierdź i zamknij" saves and closes, while Zatwierdź above kept the form open and
        // cleared.
        assertFalse(formularz.isShowing());

        assertEquals(1, liczba("SELECT COUNT(*) FROM DYZURY WHERE NUMER='D-1' AND RODZAJ='Nocny' AND CZAS_TRWANIA='03:30' AND OPIS='Dyżur w remizie' AND ARCHIWUM='NIE'"));
        // D-2 was given no description, so OPIS holds "Brak", the same placeholder used for empty
        // remarks.
        assertEquals(1, liczba("SELECT COUNT(*) FROM DYZURY WHERE NUMER='D-2' AND RODZAJ='Dzienny' AND CZAS_TRWANIA='08:00' AND OPIS='Brak'"));
        // Participants join duties through DYZUR_ID = WIERSZ_ID, and exactly two must belong to
        // D-1.
        assertEquals(2, liczba("SELECT COUNT(*) FROM DYZURY_DYZURUJACY U, DYZURY D WHERE U.DYZUR_ID=D.WIERSZ_ID AND D.NUMER='D-1'"));
        assertEquals(1, liczba("SELECT COUNT(*) FROM DYZURY_DYZURUJACY U, STRAZACY S WHERE U.STRAZAK_ID=S.STRAZAK_ID AND S.NAZWISKO='Nowak' AND U.UWAGI='Brak'"));

        // edycja z menu wiersza: uczestnik zmieniany od razu w bazie, dyzur po zatwierdzeniu
        menuWierszaDyzuru(robot, "D-1", 1);
        Stage edycja = okno("Edytuj dyżur");
        // The edit form is loaded from the stored row.
        assertEquals("D-1", ((TextField) wezel(edycja, "#tekstNumer")).getText());
        assertEquals("Nocny", ((ComboBox<String>) wezel(edycja, "#wyborRodzaj")).getValue());
        // Position 0 of the participant row menu opens the participant edit dialog.
        menuWiersza(robot, wezel(edycja, "#tabelaUczestnicy"), "Anna Nowak", 0);
        Stage edycjaUczestnika = okno("Edytuj uczestnika");
        robot.interact(() -> ((ComboBox<String>) wezel(edycjaUczestnika, "#wyborUwagi")).setValue("Kierowca"));
        robot.clickOn(przycisk(robot, edycjaUczestnika, "Zatwierdź"));
        // The participant change is confirmed by a dialog and stored at once, before the duty
        // itself is confirmed.
        kliknijPrzycisk(robot, "OK");
        robot.clickOn(przycisk(robot, edycjaUczestnika, "Zamknij"));
        TextField minuty = wezel(edycja, "#tekstZakonczenieMinuty");
        // The double-click selects the existing minutes so "45" replaces them; the end becomes
        // 23:45, and minus 20:00 that gives 03:45.
        robot.doubleClickOn(minuty).write("45");
        assertEquals("03:45", ((TextField) wezel(edycja, "#tekstCzasTrwania")).getText());
        robot.clickOn(przycisk(robot, edycja, "Zatwierdź i zamknij"));
        kliknijPrzycisk(robot, "OK");
        assertEquals(1, liczba("SELECT COUNT(*) FROM DYZURY WHERE NUMER='D-1' AND CZAS_TRWANIA='03:45'"));
        // Nowak's remark must now be the edited value, not the earlier "Brak".
        assertEquals("Kierowca", tekst("SELECT U.UWAGI FROM DYZURY_DYZURUJACY U, STRAZACY S WHERE U.STRAZAK_ID=S.STRAZAK_ID AND S.NAZWISKO='Nowak'"));

        // podglad: uczestnicy i akcje z okresu dyzuru, raport do folderu dyzurow
        menuWierszaDyzuru(robot, "D-1", 0);
        Stage podglad = okno("Podgląd dyżuru");
        // An active duty shows only its number; the archived one in the next test gets the "
        // (Archiwum)" suffix.
        assertEquals("D-1", ((Label) wezel(podglad, "#labellNazwaDyzuru")).getText());
        assertEquals(2, ((TableView<?>) wezel(podglad, "#tabelaUczestnicy")).getItems().size());
        AnchorPane akcje = wezel(podglad, "#panelTabelaAkcjePodczasDyzuru");
        // The action table is the panel's first child; exactly one row is expected, the action
        // seeded at 21:00 today, which lies inside D-1's 20:00–23:45 span.
        assertEquals(1, ((TableView<?>) akcje.getChildren().get(0)).getItems().size());
        // Firing through runLater returns at once; the report is then read from the folder created
        // in setup.
        Platform.runLater(przycisk(robot, podglad, "Raport")::fire);
        String raport = dokument(robot, "ZarzadzanieOSP/Raporty/Dyzury");
        // The report must hold the titled number, the edited duration, a participant and the
        // edited remark; the full text becomes the failure message.
        assertTrue(raport.contains("Raport z dyżuru - D-1") && raport.contains("03:45") && raport.contains("Jan Kowalski") && raport.contains("Kierowca"), raport);
    }

    @Test
    void zarchiwizowanyDyzurPrzywracanyZPodgladu(FxRobot robot) throws Exception {
        menuWierszaDyzuru(robot, "D-ARCH", 3);
        // Waits for the archive dialog's move button before typing a reason.
        czekaj(robot, "#przyciskPrzenies");
        robot.clickOn("#wyborPowod").write("Odwołany");
        robot.clickOn("#przyciskPrzenies");
        kliknijPrzycisk(robot, "Potwierdzam archiwizację");
        // Archiving switches ARCHIWUM from NIE to TAK.
        assertEquals("TAK", tekst("SELECT ARCHIWUM FROM DYZURY WHERE NUMER='D-ARCH'"));

        modul(robot, "Archiwum");
        czekaj(robot, "#wyborArchiwum");
        // Later lookups start from the archive scene's root, so matching nodes in other open
        // windows are not picked up.
        Node archiwum = robot.lookup("#wyborArchiwum").query().getScene().getRoot();
        // Selecting DYZURY lists the archived duties; D-ARCH is the only one, so the first row's
        // menu belongs to it.
        robot.interact(() -> robot.from(archiwum).lookup("#wyborArchiwum").queryComboBox().setValue("DYZURY"));
        MenuButton menu = robot.from(archiwum).lookup(".table-row-cell .menu-button").queryAs(MenuButton.class);
        // Item 2 of the archive row menu opens the preview.
        Platform.runLater(menu.getItems().get(2)::fire);
        Stage podglad = okno("Podgląd dyżuru");
        assertEquals("D-ARCH (Archiwum)", ((Label) wezel(podglad, "#labellNazwaDyzuru")).getText());
        // An archived duty cannot be edited from its preview.
        assertTrue(przycisk(robot, podglad, "Edytuj").isDisabled());
        Platform.runLater(przycisk(robot, podglad, "Przywróc z archiwum")::fire);
        kliknijPrzycisk(robot, "Potwierdzam przywrócenie pozcyji z archiwum");
        assertEquals("NIE", tekst("SELECT ARCHIWUM FROM DYZURY WHERE NUMER='D-ARCH'"));
        // Restoring also removes the ARCHIWUM entry, leaving none for DYZURY.
        assertEquals(0, liczba("SELECT COUNT(*) FROM ARCHIWUM WHERE NAZWA_TABELI='DYZURY'"));
    }
}
