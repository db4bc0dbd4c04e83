/*
 * Drives the competitions module of the JavaFX program through a TestFX robot and checks each step
 * against the database and the generated .docx files. Setup seeds two firefighters once per class.
 * The helper dodajZawody inserts a competition straight into the tables, so the edit and archive
 * tests do not depend on the add form. Button presses that raise a modal dialog are posted with
 * Platform.runLater, not robot.interact. That way the test thread is not held while the dialog
 * waits, and it can click the dialog's button.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Zawody;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Timestamp;
import java.time.LocalDate;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DialogPane;
import javafx.scene.control.MenuButton;
import javafx.scene.control.Spinner;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;

import pl.zaldetec.TestProgramu;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;

/**
 * Zawody od panelu glownego: dodawanie z zawodnikami i wynikami, edycja, podglad (zawodnik otwiera podglad strazaka),
 * raport, kreator tabel, archiwizacja i przywrocenie z podgladu.
 */
class ZawodyTest extends TestProgramu {

    /**
     * Runs once before any test, so every test in this class shares the same two firefighters and
     * both report folders.
     */
    @BeforeAll
    static void przygotuj() throws Exception {
        przygotujBaze("BazaDanych_Zawody");
        // The report tests take the newest file in these folders, so the folders must exist before
        // any report is written. mkdirs simply returns false when they already exist.
        new File("ZarzadzanieOSP/Raporty/Zawody").mkdirs();
        new File("ZarzadzanieOSP/Raporty/RaportyOgolne").mkdirs();
        // strazacy z kontaktem i wymiarami, jak po dodaniu z formularza (podglad strazaka laczy te tabele)
        wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, RODZAJ, PLEC, DATA_URODZENIA, DATA_WSTAPIENIA, ARCHIWUM) VALUES ('Adam', 'Kowalski', 'Zwyczajny', 'Mężczyzna', '1980-01-01', '2000-01-01', 'NIE')");
        wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, RODZAJ, PLEC, DATA_URODZENIA, DATA_WSTAPIENIA, ARCHIWUM) VALUES ('Ewa', 'Nowak', 'Zwyczajny', 'Kobieta', '1990-05-05', '2010-01-01', 'NIE')");
        // INSERT ... SELECT adds one row for every row in STRAZACY, so here two contact rows and,
        // on the next line, two dimension rows.
        wykonaj("INSERT INTO STRAZACY_KONTAKT(STRAZAK_ID) SELECT STRAZAK_ID FROM STRAZACY");
        wykonaj("INSERT INTO STRAZACY_WYMIARY(STRAZAK_ID) SELECT STRAZAK_ID FROM STRAZACY");
    }

    /**
     * TestFX calls this before each test with the stage that the program is started on.
     */
    @Start
    void start(Stage stage) throws Exception {
        uruchom(stage);
    }

    /** Zawody z dzisiejsza data, wynikiem i zawodnikiem (Kowalski), wpisane do bazy. */
    private static int dodajZawody(String nazwa, int punkty) throws Exception {
        // Midnight today serves as both start and end time. The ? values bind in order: name,
        // points, start, end.
        Timestamp dzis = Timestamp.valueOf(LocalDate.now().atStartOfDay());
        wykonaj("INSERT INTO ZAWODY(NAZWA, RODZAJ, GRUPA, SZCZEBEL, NOTATKA, ILOSC_PUNKTOW, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, MIEJSCOWOSC, MIEJSCE, "
                + "CZAS_SZTAFETA, CZAS_BOJOWKA, PKT_KARNE_SZTAFETA, PKT_KARNE_BOJOWKA, ARCHIWUM) VALUES (?, 'CTiF', '', '', '', ?, ?, ?, '00:00', 'Dobra', 2, '65.3', '44.9', 5, 0, 'NIE')",
                nazwa, punkty, dzis, dzis);
        // Takes the largest id as the row just inserted, which holds because ids grow and nothing
        // else inserts in between.
        int id = liczba("SELECT MAX(ZAWODY_ID) FROM ZAWODY");
        // Adds one participant row for each firefighter named Kowalski, which is exactly one with
        // the seeded data.
        wykonaj("INSERT INTO ZAWODY_ZAWODNICY(ZAWODY_ID, STRAZAK_ID, FUNKCJA_BOJOWKA, FUNKCJA_SZTAFETA, UWAGI) SELECT ?, STRAZAK_ID, 'Dowódca', 'Zmiana I', 'Brak' FROM STRAZACY WHERE NAZWISKO='Kowalski'", id);
        return id;
    }

    /**
     * Runs inside robot.interact because it changes controls, which must happen on the FX thread.
     * findFirst().get() throws if no listed firefighter has the surname, and get(0) throws if a
     * function list is empty.
     */
    private void zawodnik(FxRobot robot, Stage okno, String nazwisko) {
        robot.interact(() -> {
            ComboBox<StrazakFx> wybor = wezel(okno, "#wyborZawodnik");
            wybor.setValue(wybor.getItems().stream().filter(s -> nazwisko.equals(s.getNazwisko())).findFirst().get());
            for (String funkcja : new String[]{"#wyborFunkcjaBojowka", "#wyborFunkcjaSztafeta"}) {
                ComboBox<String> lista = wezel(okno, funkcja);
                lista.setValue(lista.getItems().get(0));
            }
        });
    }

    @Test
    void dodanieZZawodnikamiIWynikami(FxRobot robot) throws Exception {
        // A baseline is needed because other tests in this class also add competitions, and test
        // order is not fixed.
        int przed = liczba("SELECT COUNT(*) FROM ZAWODY");
        modul(robot, "Zawody");
        panel(robot, "#przycisk-dodaj");
        Stage formularz = okno("Dodaj Zawody");
        Button zatwierdz = wezel(formularz, "#przycisk-zatwierdz");

        // bez nazwy, rodzaju i godzin: komunikat formularza, nic nie zapisane
        Platform.runLater(zatwierdz::fire);
        czekaj(robot, "Błąd! uzupełnij wymagane pola");
        // The dialog text lists each missing field on its own line starting with "- ". Here only
        // the name line is checked.
        assertTrue(robot.lookup(".dialog-pane").queryAs(DialogPane.class).getContentText().contains("- Określ nazwę zawodów"));
        kliknijPrzycisk(robot, "OK");
        assertEquals(przed, liczba("SELECT COUNT(*) FROM ZAWODY"));

        // Sets the kind to the first list entry and the times to 10:00 and 12:30. It is reused for
        // the second competition and must be called inside interact.
        Runnable dane = () -> {
            ComboBox<String> rodzaj = wezel(formularz, "#wyborRodzaj");
            rodzaj.setValue(rodzaj.getItems().get(0));
            this.<TextField>wezel(formularz, "#tekstRozpoczecieGodziny").setText("10");
            this.<TextField>wezel(formularz, "#tekstRozpoczecieMinuty").setText("00");
            this.<TextField>wezel(formularz, "#tekstZakonczenieGodziny").setText("12");
            this.<TextField>wezel(formularz, "#tekstZakonczenieMinuty").setText("30");
        };
        robot.interact(() -> {
            this.<TextField>wezel(formularz, "#tekstNazwa").setText("Zawody gminne");
            dane.run();
            // A Spinner's value is set through its value factory. The saved MIEJSCE must come back
            // as 3.
            this.<Spinner<Integer>>wezel(formularz, "#spinUzyskaneMiejsce").getValueFactory().setValue(3);
            this.<TextField>wezel(formularz, "#tekstWynikiCzasSztafety").setText("65.3");
            this.<TextField>wezel(formularz, "#tekstWynikiSumaPunktow").setText("1085");
        });

        // Opening the participant window raises no blocking dialog, so interact is enough.
        robot.interact(przycisk(robot, formularz, "Dodaj zawodnika")::fire);
        Stage dodaj = okno("Dodaj zawodnika");
        // bez zawodnika i funkcji: komunikat okna
        Platform.runLater(przycisk(robot, dodaj, "Dodaj")::fire);
        czekaj(robot, "Błąd! uzupełnij wymagane pola");
        assertTrue(robot.lookup(".dialog-pane").queryAs(DialogPane.class).getContentText().contains("- Określ zawodnika"));
        kliknijPrzycisk(robot, "OK");
        // The window stays open between additions, so each pass adds one participant and both end
        // up in the form's table.
        for (String nazwisko : new String[]{"Kowalski", "Nowak"}) {
            zawodnik(robot, dodaj, nazwisko);
            robot.interact(przycisk(robot, dodaj, "Dodaj")::fire);
        }
        robot.interact(przycisk(robot, dodaj, "Zamknij")::fire);
        // Both participants sit only in the form's table until the competition is saved.
        assertEquals(2, this.<TableView<?>>wezel(formularz, "#tabelaZawodnicy").getItems().size());

        Platform.runLater(zatwierdz::fire);
        kliknijPrzycisk(robot, "OK");
        // Looked up by name, which works only while no other row has the same name.
        int id = liczba("SELECT ZAWODY_ID FROM ZAWODY WHERE NAZWA='Zawody gminne'");
        assertEquals(1085, liczba("SELECT ILOSC_PUNKTOW FROM ZAWODY WHERE ZAWODY_ID=?", id));
        assertEquals(3, liczba("SELECT MIEJSCE FROM ZAWODY WHERE ZAWODY_ID=?", id));
        assertEquals(2, liczba("SELECT COUNT(*) FROM ZAWODY_ZAWODNICY WHERE ZAWODY_ID=?", id));

        // drugie zawody w tym samym oknie
        robot.interact(() -> {
            // The second competition reuses the open form. Only its name changes, and the kind and
            // times are set again.
            this.<TextField>wezel(formularz, "#tekstNazwa").setText("Zawody powiatowe");
            dane.run();
        });
        // This button saves and closes the form, and its OK dialog must be dismissed before the
        // count is checked.
        Platform.runLater(this.<Button>wezel(formularz, "#przycisk-zatwierdz-zamknij")::fire);
        kliknijPrzycisk(robot, "OK");
        assertEquals(przed + 2, liczba("SELECT COUNT(*) FROM ZAWODY"));
    }

    @Test
    void edycjaZachowujePunktyPodgladZawodnikRaportIKreatorTabel(FxRobot robot) throws Exception {
        // The helper stores 45 points. The form must show "45", and saving only a note change must
        // leave the points at 45.
        int id = dodajZawody("Zawody do edycji", 45);
        modul(robot, "Zawody");
        zaznaczWiersz(robot, tabela(robot), "Zawody do edycji");
        panel(robot, "#przycisk-edytuj");
        Stage formularz = okno("Edytuj Zawody");
        assertEquals("45", this.<TextField>wezel(formularz, "#tekstWynikiSumaPunktow").getText());
        robot.interact(() -> this.<TextArea>wezel(formularz, "#tekstNotatka").setText("Drugie miejsce w sztafecie"));
        Platform.runLater(this.<Button>wezel(formularz, "#przycisk-zatwierdz-zamknij")::fire);
        kliknijPrzycisk(robot, "OK");
        assertEquals("Drugie miejsce w sztafecie", tekst("SELECT NOTATKA FROM ZAWODY WHERE ZAWODY_ID=?", id));
        assertEquals(45, liczba("SELECT ILOSC_PUNKTOW FROM ZAWODY WHERE ZAWODY_ID=?", id));

        // podglad: dwuklik zawodnika otwiera podglad tego strazaka
        zaznaczWiersz(robot, tabela(robot), "Zawody do edycji");
        panel(robot, "#przycisk-podglad");
        Stage podglad = okno("Podgląd zawody");
        TableView<?> zawodnicy = wezel(podglad, "#tabelaZawodnicy");
        assertEquals(1, zawodnicy.getItems().size());
        // Selects the third tab first, so the participant cell is on screen for the double click.
        robot.interact(() -> this.<TabPane>wezel(podglad, ".tab-pane").getSelectionModel().select(2));
        // The participant cell shows first name and surname together, here "Adam Kowalski".
        robot.doubleClickOn(robot.from(zawodnicy).lookup("Adam Kowalski").<Node>query());
        assertEquals("Kowalski", this.<TextField>wezel(okno("Podgląd Strażaka"), "#tekstNazwisko").getText());

        // The time check allows 1000 ms of slack for coarse file timestamps. For example, a file
        // stamped at start-400 still passes.
        long start = System.currentTimeMillis();
        Platform.runLater(this.<Button>wezel(podglad, "#przycisk-raport")::fire);
        // Dismisses the dialog shown after the report is written by choosing the option that does
        // nothing further.
        kliknijPrzycisk(robot, "Nic nie rób");
        File raport = najnowszy("ZarzadzanieOSP/Raporty/Zawody");
        // The expected name ends with "_" + competition name + "-Zawody.docx". The second argument
        // shows the actual name if the check fails.
        assertTrue(raport.getName().endsWith("_Zawody do edycji-Zawody.docx") && raport.lastModified() >= start - 1000, raport.getName());
        String tresc = tekstDocx(raport);
        assertTrue(tresc.contains("Adam Kowalski") && tresc.contains("Drugie miejsce w sztafecie"), tresc);

        // kreator tabel z menu bocznego: kolumny, dwuklik wiersza (podglad zawodow), dodatkowa kolumna, wydruk
        MenuButton tabele = robot.from(stage.getScene().getRoot()).lookup((MenuButton m) -> "Tabele".equals(m.getText())).queryAs(MenuButton.class);
        robot.interact(tabele.getItems().stream().filter(p -> "Kreator tabel: Zawody".equals(p.getText())).findFirst().get()::fire);
        Stage kreator = okno("Kreator tabel - zawody");
        // Firing the two check boxes makes name and points the columns that the printout is
        // expected to hold.
        robot.interact(this.<CheckBox>wezel(kreator, "#checkNazwa")::fire);
        robot.interact(this.<CheckBox>wezel(kreator, "#checkLiczbaPunktow")::fire);
        TableView<?> tabela = wezel(kreator, "#tabela");
        // COUNT(*) has no ARCHIWUM filter, so the creator table must list every competition row in
        // the database.
        assertEquals(liczba("SELECT COUNT(*) FROM ZAWODY"), tabela.getItems().size());
        robot.doubleClickOn(robot.from(tabela).lookup("Zawody do edycji").<Node>query());
        // Double-clicking a creator row opens a preview titled "Podgląd Akcji" that shows the
        // competition's name.
        assertEquals("Zawody do edycji", this.<TextField>wezel(okno("Podgląd Akcji"), "#tekstNazwa").getText());

        // The first button asks for the name of an extra column in a text-input dialog, so it is
        // posted with runLater.
        Platform.runLater(this.<Button>wezel(kreator, "#przycisk-1")::fire);
        czekaj(robot, "Dodaj kolumnę o nazwie:");
        robot.interact(() -> robot.lookup(".dialog-pane .text-field").queryAs(TextField.class).setText("Podpis"));
        kliknijPrzycisk(robot, "OK");
        // Reset so that the time check refers to the second printout, not the report above.
        start = System.currentTimeMillis();
        Platform.runLater(this.<Button>wezel(kreator, "#przycisk-2")::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        File zestawienie = najnowszy("ZarzadzanieOSP/Raporty/RaportyOgolne");
        assertTrue(zestawienie.getName().endsWith("_ListaAkcji.docx") && zestawienie.lastModified() >= start - 1000, zestawienie.getName());
        tresc = tekstDocx(zestawienie);
        // The expected text has name and points separated by a tab, so the two checked columns
        // must appear next to each other in that order.
        assertTrue(tresc.contains("Zestawienie zawodów") && tresc.contains("Podpis") && tresc.contains("Zawody do edycji\t45"), tresc);
    }

    @Test
    void archiwizacjaIPrzywrocenieZPodgladu(FxRobot robot) throws Exception {
        // Ten points is arbitrary. Only the ARCHIWUM flag and the archive rows are checked.
        int id = dodajZawody("Zawody archiwalne", 10);
        modul(robot, "Zawody");
        zaznaczWiersz(robot, tabela(robot), "Zawody archiwalne");
        panel(robot, "#przycisk-archiwizuj");
        // Waits for the archive dialog's field before typing the reason.
        czekaj(robot, "#tekstDotyczy");
        robot.clickOn("#wyborPowod").write("Odwołane");
        robot.clickOn("#przyciskPrzenies");
        kliknijPrzycisk(robot, "Potwierdzam archiwizację");
        assertEquals("TAK", tekst("SELECT ARCHIWUM FROM ZAWODY WHERE ZAWODY_ID=?", id));

        modul(robot, "Archiwum");
        czekaj(robot, "#wyborArchiwum");
        ComboBox<String> archiwum = robot.lookup("#wyborArchiwum").queryComboBox();
        robot.interact(() -> archiwum.setValue("ZAWODY"));
        // Takes the menu button of the first matching row in the archive table. Item 2 is the one
        // that opens the competition preview.
        MenuButton menu = robot.from(archiwum.getScene().getRoot()).lookup(".table-row-cell .menu-button").queryAs(MenuButton.class);
        robot.interact(menu.getItems().get(2)::fire);
        Stage podglad = okno("Podgląd zawody");
        // An archived competition opens read-only, so editing is disabled in its preview.
        assertTrue(this.<Button>wezel(podglad, "#przycisk-edytuj").isDisabled());
        Platform.runLater(przycisk(robot, podglad, "Przywróc z archiwum")::fire);
        // The confirmation text must match the dialog's button text exactly.
        kliknijPrzycisk(robot, "Potwierdzam przywrócenie pozcyji z archiwum");
        assertEquals("NIE", tekst("SELECT ARCHIWUM FROM ZAWODY WHERE ZAWODY_ID=?", id));
        // Restoring must both reset the flag and delete the competition's ARCHIWUM entry.
        assertEquals(0, liczba("SELECT COUNT(*) FROM ARCHIWUM WHERE NAZWA_TABELI='ZAWODY' AND NUMER_ID=?", id));
    }
}
