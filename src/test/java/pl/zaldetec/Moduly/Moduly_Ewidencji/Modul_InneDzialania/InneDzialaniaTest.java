/*
 * Drives the "Inne działania" module through TestFX on a database that przygotuj seeds once. The
 * seed holds three firefighters, two vehicles, three pieces of equipment and two activities, and
 * one of those activities, "Przegląd sprzętu", has a row in every link table. One test builds an
 * activity through the form and its sub-windows, checks the stored rows, then edits, previews,
 * reports and opens it from the table creator. Another double-clicks each preview tab's row into
 * the linked preview. A third archives "Zbiórka archiwalna" and restores it. All three share the
 * seeded rows and read results back with SQL.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_InneDzialania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Timestamp;
import java.time.LocalDate;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.Spinner;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;

import pl.zaldetec.TestProgramu;

/**
 * Rejestr innych dzialan od panelu glownego: formularz z uczestnikami, pojazdami i sprzetem, edycja, podglad z
 * przejsciem do strazaka, sprzetu i pojazdu, raport, kreator tabel, archiwum.
 */
class InneDzialaniaTest extends TestProgramu {

    /**
     * Runs once per class, before TestFX starts the application for each test, so every row and
     * folder below already exists when the module first loads.
     */
    @BeforeAll
    static void przygotuj() throws Exception {
        przygotujBaze("BazaDanych_InneDzialania");
        // The report check reads its document from this folder and the creator printout from
        // RaportyOgolne, so both folders are made up front.
        new File("ZarzadzanieOSP/Raporty/InneDzialania").mkdirs();
        new File("ZarzadzanieOSP/Raporty/RaportyOgolne").mkdirs();
        // strazacy, pojazd i sprzet dodane tak, ze ich klucze roznia sie od kluczy wierszy powiazan
        for (String[] s : new String[][]{{"Piotr", "Zapasowy"}, {"Jan", "Kowalski"}, {"Anna", "Nowak"}}) {
            // Every row gets the same fixed birth date and ARCHIWUM 'NIE'; the pickers later find
            // these firefighters by their shown text, e.g. "Jan Kowalski".
            wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, RODZAJ, PLEC, DATA_URODZENIA, UDZIALWAKCJACH, ARCHIWUM) VALUES (?, ?, 'Zwyczajny', 'Mężczyzna', '1980-01-01', 'Strażak', 'NIE')", s[0], s[1]);
        }
        // jak po formularzu strazaka: wiersze kontaktu i wymiarow, ktore czyta jego podglad
        wykonaj("INSERT INTO STRAZACY_KONTAKT(STRAZAK_ID) SELECT STRAZAK_ID FROM STRAZACY");
        // INSERT ... SELECT adds one empty row for every STRAZACY row at once, so the three
        // firefighters each get exactly one.
        wykonaj("INSERT INTO STRAZACY_WYMIARY(STRAZAK_ID) SELECT STRAZAK_ID FROM STRAZACY");
        // No ZUZYCIE_NA_100KM is given here, so this vehicle's fuel can only come from the manual
        // "Skoryguj" value; GBA Star's norm of 30 is the one used in the calculation.
        wykonaj("INSERT INTO POJAZDY(NAZWA, TYP, ARCHIWUM) VALUES ('SLRt Zapasowy', 'Specjalny', 'NIE')");
        wykonaj("INSERT INTO POJAZDY(NAZWA, TYP, ZUZYCIE_NA_100KM, ARCHIWUM) VALUES ('GBA Star', 'Gaśniczy', 30, 'NIE')");
        wykonaj("INSERT INTO SPRZET(NAZWA, RODZAJ, LOKALIZACJA, ARCHIWUM) VALUES ('Drabina', 'Drabiny', 'Garaż', 'NIE')");
        wykonaj("INSERT INTO SPRZET(NAZWA, RODZAJ, LOKALIZACJA, ARCHIWUM) VALUES ('Pilarka Stihl', 'Sprzęt burzący', 'Garaż', 'NIE')");
        wykonaj("INSERT INTO SPRZET(NAZWA, RODZAJ, LOKALIZACJA, ARCHIWUM) VALUES ('Wąż W52', 'Węże', 'Garaż', 'NIE')");
        // The chainsaw's only parameter, 2.5; the motor equipment window multiplies it by the time
        // of use, so 2 h 30 min gives 2.5 * 2.5 = 6,25.
        wykonaj("INSERT INTO SPRZET_PARAMETRY(SPRZET_ID, NAZWA, WARTOSC) SELECT SPRZET_ID, 'Norma spalania', 2.5 FROM SPRZET WHERE NAZWA='Pilarka Stihl'");

        // One timestamp, today at 09:00, is used for the start and end of both seeded activities
        // and of their participant row.
        Timestamp dzis = Timestamp.valueOf(LocalDate.now().atTime(9, 0));
        // Has no link rows; it exists only for the archive and restore test.
        wykonaj("INSERT INTO CWICZENIA(NAZWA, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, STATYSTYKA, OPIS, ARCHIWUM) VALUES ('Zbiórka archiwalna', 'Szkolenie', ?, ?, '00:00', 'TAK', 'Brak', 'NIE')", dzis, dzis);
        // Source of the four rows the double-click test opens: one participant, one vehicle, one
        // motor entry and one hand entry, all added below.
        wykonaj("INSERT INTO CWICZENIA(NAZWA, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, STATYSTYKA, OPIS, ARCHIWUM) VALUES ('Przegląd sprzętu', 'Szkolenie', ?, ?, '01:00', 'TAK', 'Brak', 'NIE')", dzis, dzis);
        // The cross join yields exactly one row because each WHERE term matches one seeded name;
        // the participant is Nowak, riding in GBA Star.
        wykonaj("INSERT INTO CWICZENIA_UCZESTNICY(CWICZENIA_ID, STRAZAK_ID, POJAZD_ID, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, FUNKCJA, UWAGI) "
                + "SELECT C.CWICZENIE_ID, S.STRAZAK_ID, P.POJAZD_ID, ?, ?, '01:00', 'Prowadzący', 'Brak' FROM CWICZENIA C, STRAZACY S, POJAZDY P WHERE C.NAZWA='Przegląd sprzętu' AND S.NAZWISKO='Nowak' AND P.NAZWA='GBA Star'", dzis, dzis);
        // Vehicle fuel is stored as text with a dot ('3.00'), the same format the form writes (the
        // later check expects '7.50'), while equipment fuel below uses a comma.
        wykonaj("INSERT INTO CWICZENIA_POJAZDY(CWICZENIE_ID, POJAZD_ID, LICZBA_KILOMETROW, ZUZYCIE_PALIWA_OBLICZONE, UWAGI) "
                + "SELECT C.CWICZENIE_ID, P.POJAZD_ID, 10, '3.00', 'Brak' FROM CWICZENIA C, POJAZDY P WHERE C.NAZWA='Przegląd sprzętu' AND P.NAZWA='GBA Star'");
        wykonaj("INSERT INTO CWICZENIA_SPRZET(CWICZENIA_ID, SPRZET_ID, OBSLUGUJACY_ID, CZAS_UZYCIA, ZUZYCIE_PALIWA, UWAGI) "
                + "SELECT C.CWICZENIE_ID, SP.SPRZET_ID, S.STRAZAK_ID, '00:30', '1,00', 'Brak' FROM CWICZENIA C, SPRZET SP, STRAZACY S WHERE C.NAZWA='Przegląd sprzętu' AND SP.NAZWA='Pilarka Stihl' AND S.NAZWISKO='Nowak'");
        // Hand equipment is stored only as a count of pieces, here 2 hoses, with no time or fuel.
        wykonaj("INSERT INTO CWICZENIA_SPRZET_RECZNY(CWICZENIE_ID, SPRZET_ID, SZTUK, UWAGI) "
                + "SELECT C.CWICZENIE_ID, SP.SPRZET_ID, 2, 'Brak' FROM CWICZENIA C, SPRZET SP WHERE C.NAZWA='Przegląd sprzętu' AND SP.NAZWA='Wąż W52'");
    }

    @Start
    void start(Stage stage) throws Exception {
        // TestFX calls this before each test with a new stage, so each test starts from the
        // application shown by uruchom.
        uruchom(stage);
    }

    /**
     * Opens the module and fires the menu item at index pozycja in the row named nazwa; the tests
     * use 0 for preview, 1 for edit and 3 for archiving.
     */
    private void menuWierszaDzialania(FxRobot robot, String nazwa, int pozycja) throws Exception {
        modul(robot, "Inne działania");
        menuWiersza(robot, tabela(robot), nazwa, pozycja);
    }

    /** Pozycja listy wyboru o danym tekscie. */
    private <T> void wybierz(Stage okno, String id, String tekst) {
        ComboBox<T> lista = wezel(okno, id);
        // Must run on the FX thread, so every caller wraps it in interact. Items match by
        // toString, so a firefighter is found as "Anna Nowak"; when nothing matches, get() throws
        // NoSuchElementException and the test fails.
        lista.setValue(lista.getItems().stream().filter(p -> tekst.equals(p.toString())).findFirst().get());
    }

    /**
     * Button text and window title differ in case ("Dodaj uczestnika" opens "Dodaj Uczestnika"),
     * so both are passed.
     */
    private Stage otworz(FxRobot robot, Stage formularz, String przyciskTekst, String tytul) throws Exception {
        robot.clickOn(przycisk(robot, formularz, przyciskTekst));
        return okno(tytul);
    }

    /**
     * One long scenario whose steps depend on each other: the activity saved first is the one
     * later edited, previewed, reported and found in the creator.
     */
    @Test
    void inneDzialanieDodaneZUczestnikamiPojazdemISprzetemEdytowanePodgladaneDrukowaneIWKreatorze(FxRobot robot) throws Exception {
        modul(robot, "Inne działania");
        robot.moveTo("#tekstWyszukiwarka");
        Stage formularz = otworz(robot, "#przycisk-dodaj", "Dodaj Inne Działania");

        // bez nazwy i godzin formularz odmawia zapisu
        robot.clickOn(przycisk(robot, formularz, "Zatwierdź"));
        // The OK closes the dialog raised by the refused save before the error label is read.
        kliknijPrzycisk(robot, "OK");
        assertEquals("Wymagane pola nie zostały uzupełnione!", ((Label) wezel(formularz, "#labelBlad")).getText());

        robot.clickOn((Node) wezel(formularz, "#tekstNazwa")).write("Szkolenie z pilarek");
        // The heading label follows the name field while it is typed.
        assertEquals("Szkolenie z pilarek", ((Label) wezel(formularz, "#labellNazwaDzialania")).getText());
        robot.interact(() -> ((ComboBox<String>) wezel(formularz, "#wyborRodzaj")).setValue("Szkolenie"));
        robot.clickOn((Node) wezel(formularz, "#tekstCzasRozpoczeciaGodziny")).write("10");
        robot.clickOn((Node) wezel(formularz, "#tekstCzasRozpoczeciaMinuty")).write("00");
        robot.clickOn((Node) wezel(formularz, "#tekstCzasZakonczeniaGodziny")).write("14");
        robot.clickOn((Node) wezel(formularz, "#tekstCzasZakonczeniaMinuty")).write("30");
        // Duration comes from the four time fields as they change: 10:00 to 14:30 gives 04:30.
        assertEquals("04:30", ((TextField) wezel(formularz, "#tekstCzasTrwania")).getText());

        // uczestnicy: czasy podpowiedziane z formularza
        Stage uczestnik = otworz(robot, formularz, "Dodaj uczestnika", "Dodaj Uczestnika");
        // The participant window starts with the form's duration already filled in.
        assertEquals("04:30", ((TextField) wezel(uczestnik, "#tekstCzasUdzialu")).getText());
        // Two participants with the same vehicle and role; the database check later expects two
        // rows with 04:30 and "Prowadzący".
        for (String strazak : new String[]{"Jan Kowalski", "Anna Nowak"}) {
            robot.interact(() -> {
                wybierz(uczestnik, "#wyborUczestnik", strazak);
                wybierz(uczestnik, "#wyborPojazd", "GBA Star");
                wybierz(uczestnik, "#wyborFunkcja", "Prowadzący");
            });
            // "Dodaj" keeps the window open, so one window adds both participants before
            // "Zamknij".
            robot.clickOn(przycisk(robot, uczestnik, "Dodaj"));
        }
        robot.clickOn(przycisk(robot, uczestnik, "Zamknij"));

        // pojazd: paliwo z kilometrow i normy na 100 km (25 km po 30 l), takze po recznej poprawce paliwa poprzedniego pojazdu
        Stage pojazd = otworz(robot, formularz, "Dodaj pojazd", "Dodaj Pojazd");
        robot.interact(() -> wybierz(pojazd, "#wyborPojazd", "SLRt Zapasowy"));
        // This vehicle has no norm, so its fuel comes only from the 1,50 typed into the correction
        // prompt.
        robot.clickOn(przycisk(robot, pojazd, "Skoryguj"));
        wpisz(robot, "Wprowadź wartość zgodną z formatem:", "1,50");
        robot.clickOn(przycisk(robot, pojazd, "Dodaj"));
        robot.interact(() -> {
            wybierz(pojazd, "#wyborPojazd", "GBA Star");
            ((Spinner<Integer>) wezel(pojazd, "#spinPrzebyteKilometry")).getValueFactory().setValue(25);
        });
        // 25 km at 30 l per 100 km gives 25 * 30 / 100 = 7.50, stored as '7.50'.
        robot.clickOn(przycisk(robot, pojazd, "Dodaj"));
        robot.clickOn(przycisk(robot, pojazd, "Zamknij"));

        // sprzet silnikowy: paliwo z czasu i normy spalania (2 h 30 min po 2,5 l)
        Stage silnikowy = otworz(robot, formularz, "Dodaj sprzęt silnikowy", "Dodaj Sprzęt silnikowy");
        robot.interact(() -> {
            wybierz(silnikowy, "#wyborSprzetu", "Pilarka Stihl");
            wybierz(silnikowy, "#wyborObslugujacy", "Jan Kowalski");
        });
        // wyliczenie po kazdym klawiszu potrzebuje obu pol, wiec minuty sa wpisane przed godzinami
        robot.interact(() -> ((TextField) wezel(silnikowy, "#tekstCzasUzyciaMinuty")).setText("30"));
        robot.clickOn((Node) wezel(silnikowy, "#tekstCzasUzyciaGodziny")).write("02");
        // 2 h 30 min is 2.5 h; multiplied by the 2.5 norm it gives 6,25, shown with a comma.
        assertEquals("6,25", ((TextField) wezel(silnikowy, "#tekstZuzytePaliwo")).getText());
        robot.clickOn(przycisk(robot, silnikowy, "Dodaj"));
        robot.clickOn(przycisk(robot, silnikowy, "Zamknij"));

        Stage reczny = otworz(robot, formularz, "Dodaj sprzęt ręczny", "Dodaj Sprzęt ręczny");
        robot.interact(() -> {
            // The spinner is set to 3 below, the value the later SZTUK check expects.
            wybierz(reczny, "#wyborSprzetu", "Wąż W52");
            ((Spinner<Integer>) wezel(reczny, "#spinLiczbaSztuk")).getValueFactory().setValue(3);
        });
        robot.clickOn(przycisk(robot, reczny, "Dodaj"));
        robot.clickOn(przycisk(robot, reczny, "Zamknij"));

        // Plain "Zatwierdź" saves and leaves the form open, which the next steps rely on.
        robot.clickOn(przycisk(robot, formularz, "Zatwierdź"));
        kliknijPrzycisk(robot, "OK");

        // formularz po zapisie jest pusty: drugie dzialanie, daty z nazwy, bez ponownego wyboru statystyki
        assertEquals(0, ((TableView<?>) wezel(formularz, "#tabelaUczestnicy")).getItems().size());
        // okno uczestnika otwiera sie tez na wyczyszczonym formularzu
        robot.clickOn(przycisk(robot, otworz(robot, formularz, "Dodaj uczestnika", "Dodaj Uczestnika"), "Zamknij"));
        // The second activity gets only name, kind and times, with no participants or equipment.
        robot.clickOn((Node) wezel(formularz, "#tekstNazwa")).write("Zbiórka porządkowa");
        robot.interact(() -> ((ComboBox<String>) wezel(formularz, "#wyborRodzaj")).setValue("Prace gospodarcze"));
        robot.clickOn((Node) wezel(formularz, "#tekstCzasRozpoczeciaGodziny")).write("16");
        robot.clickOn((Node) wezel(formularz, "#tekstCzasRozpoczeciaMinuty")).write("00");
        robot.clickOn((Node) wezel(formularz, "#tekstCzasZakonczeniaGodziny")).write("18");
        robot.clickOn((Node) wezel(formularz, "#tekstCzasZakonczeniaMinuty")).write("00");
        // "Zatwierdź i zamknij" saves and then closes the form, checked next through isShowing.
        robot.clickOn(przycisk(robot, formularz, "Zatwierdź i zamknij"));
        kliknijPrzycisk(robot, "OK");
        assertFalse(formularz.isShowing());
        // 16:00 to 18:00 gives CZAS_TRWANIA '02:00'; STATYSTYKA is still 'TAK', and the start date
        // is today.
        assertEquals(1, liczba("SELECT COUNT(*) FROM CWICZENIA WHERE NAZWA='Zbiórka porządkowa' AND CZAS_TRWANIA='02:00' AND STATYSTYKA='TAK' AND DATE(CZAS_ROZPOCZECIA)=CURRENT_DATE"));

        // liczba returns the first column as a number, here the id of the first activity, found by
        // the values the form entered.
        int id = liczba("SELECT CWICZENIE_ID FROM CWICZENIA WHERE NAZWA='Szkolenie z pilarek' AND RODZAJ='Szkolenie' AND CZAS_TRWANIA='04:30' AND STATYSTYKA='TAK'");
        assertEquals(2, liczba("SELECT COUNT(*) FROM CWICZENIA_UCZESTNICY WHERE CWICZENIA_ID=? AND CZAS_TRWANIA='04:30' AND FUNKCJA='Prowadzący'", id));
        // Only the GBA Star row has 25 km and '7.50'; the corrected SLRt row does not match this
        // query.
        assertEquals(1, liczba("SELECT COUNT(*) FROM CWICZENIA_POJAZDY WHERE CWICZENIE_ID=? AND LICZBA_KILOMETROW=25 AND ZUZYCIE_PALIWA_OBLICZONE='7.50'", id));
        // zuzyte paliwo bez znaku konca wiersza
        assertEquals("6,25", tekst("SELECT ZUZYCIE_PALIWA FROM CWICZENIA_SPRZET WHERE CWICZENIA_ID=? AND CZAS_UZYCIA='02:30'", id));
        assertEquals(1, liczba("SELECT COUNT(*) FROM CWICZENIA_SPRZET_RECZNY WHERE CWICZENIE_ID=? AND SZTUK=3", id));

        // edycja z menu wiersza: sprzet silnikowy zmieniony od razu w bazie, notatka po zatwierdzeniu
        menuWierszaDzialania(robot, "Szkolenie z pilarek", 1);
        // The edit form loads both participants saved earlier.
        Stage edycja = okno("Edytuj Inne Działanie");
        assertEquals(2, ((TableView<?>) wezel(edycja, "#tabelaUczestnicy")).getItems().size());
        // Index 0 of the equipment row's menu opens that entry's own edit window.
        menuWiersza(robot, wezel(edycja, "#tabelaSprzetSilnikowy"), "Pilarka Stihl", 0);
        Stage edycjaSprzetu = okno("Edytuj dodany sprzęt");
        assertEquals("30", ((TextField) wezel(edycjaSprzetu, "#tekstCzasUzyciaMinuty")).getText());
        // The double-click selects "30", so "00" replaces it: 2 h * 2.5 = 5,00.
        robot.doubleClickOn((Node) wezel(edycjaSprzetu, "#tekstCzasUzyciaMinuty")).write("00");
        assertEquals("5,00", ((TextField) wezel(edycjaSprzetu, "#tekstZuzytePaliwo")).getText());
        robot.clickOn(przycisk(robot, edycjaSprzetu, "Zatwierdź"));
        kliknijPrzycisk(robot, "OK");
        robot.clickOn(przycisk(robot, edycjaSprzetu, "Zamknij"));
        // The note reaches the database only when the edit form is confirmed; OPIS is read after
        // it closes.
        robot.clickOn((TextArea) wezel(edycja, "#tekstNotatka")).write("Cięcie drewna");
        robot.clickOn(przycisk(robot, edycja, "Zatwierdź i zamknij"));
        kliknijPrzycisk(robot, "OK");
        assertEquals("Cięcie drewna", tekst("SELECT OPIS FROM CWICZENIA WHERE CWICZENIE_ID=?", id));
        // The equipment row keeps the edited 02:00 and 5,00 after the whole edit form is closed.
        assertEquals(1, liczba("SELECT COUNT(*) FROM CWICZENIA_SPRZET WHERE CWICZENIA_ID=? AND CZAS_UZYCIA='02:00' AND ZUZYCIE_PALIWA='5,00'", id));

        // podglad i raport
        menuWierszaDzialania(robot, "Szkolenie z pilarek", 0);
        Stage podglad = okno("Podgląd inne działanie");
        assertEquals("Szkolenie z pilarek", ((Label) wezel(podglad, "#labelNazwaPozycji")).getText());
        assertEquals(2, ((TableView<?>) wezel(podglad, "#tabelaUczestnicy")).getItems().size());
        // Two vehicles: the manually corrected SLRt Zapasowy and GBA Star.
        assertEquals(2, ((TableView<?>) wezel(podglad, "#tabelaPojazdy")).getItems().size());
        assertEquals(1, ((TableView<?>) wezel(podglad, "#tabelaSprzetSilnikowy")).getItems().size());
        assertEquals(1, ((TableView<?>) wezel(podglad, "#tabelaSprzetReczny")).getItems().size());
        // runLater fires the button without the test thread waiting for its handler; dokument then
        // reads the written report.
        Platform.runLater(przycisk(robot, podglad, "Raport")::fire);
        String raport = dokument(robot, "ZarzadzanieOSP/Raporty/InneDzialania");
        // The report keeps each stored format: '7.50' with a dot for the vehicle and 5,00 with a
        // comma for the equipment.
        assertTrue(raport.contains("Raport inne działania - Szkolenie z pilarek") && raport.contains("Anna Nowak") && raport.contains("GBA Star")
                && raport.contains("7.50") && raport.contains("5,00") && raport.contains("Wąż W52") && raport.contains("Cięcie drewna"), raport);

        // kreator tabel z menu bocznego: kolumny z pol wyboru, podglad po dwukliku, wydruk
        MenuButton tabele = robot.lookup((MenuButton m) -> "Tabele".equals(m.getText())).queryAs(MenuButton.class);
        robot.interact(tabele.getItems().stream().filter(p -> "Kreator tabel: Inne działania".equals(p.getText())).findFirst().get()::fire);
        Stage kreator = okno("Kreator tabel - inne działania");
        // Ticking name and duration adds those two columns; the printout check below expects the
        // name and "04:30".
        robot.interact(((CheckBox) wezel(kreator, "#checkNazwa"))::fire);
        robot.interact(((CheckBox) wezel(kreator, "#checkCzasTrwania"))::fire);
        TableView<?> tabela = wezel(kreator, "#tabela");
        // No filter is set, so the table must list as many rows as CWICZENIA holds right now.
        assertEquals(liczba("SELECT COUNT(*) FROM CWICZENIA"), tabela.getItems().size());
        // The earlier preview is closed so that the preview opened by the double-click is the only
        // window with that title.
        robot.interact(podglad::close);
        robot.doubleClickOn(znajdz(robot, tabela, TableCell.class, "Szkolenie z pilarek"));
        assertEquals("Szkolenie z pilarek", ((Label) wezel(okno("Podgląd inne działanie"), "#labelNazwaPozycji")).getText());
        Platform.runLater(przycisk(robot, kreator, "Wydrukuj")::fire);
        String zestawienie = dokument(robot, "ZarzadzanieOSP/Raporty/RaportyOgolne");
        assertTrue(zestawienie.contains("Zestawienie inne działania") && zestawienie.contains("Szkolenie z pilarek") && zestawienie.contains("04:30"), zestawienie);
    }

    /** Dwuklik w wiersz zakladki podgladu otwiera podglad pozycji z tego wiersza (identyfikator z wiersza, nie z toString). */
    private void dwuklik(FxRobot robot, Stage podglad, int zakladka, String tabela, String wiersz, String tytul) throws Exception {
        // The lookup starts at this preview's root, so tabs of another open window are not picked
        // up.
        TabPane zakladki = robot.from(podglad.getScene().getRoot()).lookup(".tab-pane").queryAs(TabPane.class);
        robot.interact(() -> {
            // toFront keeps the preview above the other windows so the double-click reaches its
            // cell.
            podglad.toFront();
            // Selecting the tab first puts its table on screen, so its cell can be found and
            // clicked.
            zakladki.getSelectionModel().select(zakladka);
        });
        Stage okno = dwuklik(robot, znajdz(robot, wezel(podglad, tabela), TableCell.class, wiersz), tytul);
        // The opened preview's heading equals the clicked row's text, which shows the item came
        // from that row.
        assertEquals(wiersz, ((Label) wezel(okno, "#labelNazwaPozycji")).getText());
        // Closing matters because the next call may wait for the same title ("Podgląd Sprzętu"
        // comes twice) and must get the new window.
        robot.interact(okno::close);
    }

    @Test
    void dwuklikWierszaPodgladuOtwieraPodgladStrazakaPojazduISprzetu(FxRobot robot) throws Exception {
        menuWierszaDzialania(robot, "Przegląd sprzętu", 0);
        Stage podglad = okno("Podgląd inne działanie");
        // Tabs 0 to 3 hold participants, vehicles, motor and hand equipment; each row checked here
        // is one seeded in przygotuj.
        dwuklik(robot, podglad, 0, "#tabelaUczestnicy", "Anna Nowak", "Podgląd Strażaka");
        dwuklik(robot, podglad, 1, "#tabelaPojazdy", "GBA Star", "Podgląd Pojazdu");
        dwuklik(robot, podglad, 2, "#tabelaSprzetSilnikowy", "Pilarka Stihl", "Podgląd Sprzętu");
        dwuklik(robot, podglad, 3, "#tabelaSprzetReczny", "Wąż W52", "Podgląd Sprzętu");
    }

    @Test
    void zarchiwizowaneDzialaniePrzywracaneZPodgladu(FxRobot robot) throws Exception {
        // Index 3 of the row menu opens the archive form with the reason field and the
        // #przyciskPrzenies button.
        menuWierszaDzialania(robot, "Zbiórka archiwalna", 3);
        czekaj(robot, "#przyciskPrzenies");
        robot.clickOn("#wyborPowod").write("Odwołane");
        robot.clickOn("#przyciskPrzenies");
        kliknijPrzycisk(robot, "Potwierdzam archiwizację");
        // The activity row stays in CWICZENIA; only its ARCHIWUM flag changes to 'TAK'.
        assertEquals("TAK", tekst("SELECT ARCHIWUM FROM CWICZENIA WHERE NAZWA='Zbiórka archiwalna'"));

        modul(robot, "Archiwum");
        czekaj(robot, "#wyborArchiwum");
        // The scene root holding the combo is kept so the following lookups stay inside the
        // archive module.
        Node archiwum = robot.lookup("#wyborArchiwum").query().getScene().getRoot();
        robot.interact(() -> robot.from(archiwum).lookup("#wyborArchiwum").queryComboBox().setValue("INNE DZIAŁANIA"));
        // The first row with a menu button is taken; the test expects it to be the activity just
        // archived.
        MenuButton menu = robot.from(archiwum).lookup(".table-row-cell .menu-button").queryAs(MenuButton.class);
        // Item index 2 of the row menu opens the preview; runLater keeps the test thread from
        // waiting on the handler.
        Platform.runLater(menu.getItems().get(2)::fire);
        Stage podglad = okno("Podgląd inne działanie");
        // An archived record shows " (Archiwum)" after its name, and its edit button is disabled.
        assertEquals("Zbiórka archiwalna (Archiwum)", ((Label) wezel(podglad, "#labelNazwaPozycji")).getText());
        assertTrue(przycisk(robot, podglad, "Edytuj").isDisabled());
        Platform.runLater(przycisk(robot, podglad, "Przywróc z archiwum")::fire);
        kliknijPrzycisk(robot, "Potwierdzam przywrócenie pozcyji z archiwum");
        assertEquals("NIE", tekst("SELECT ARCHIWUM FROM CWICZENIA WHERE NAZWA='Zbiórka archiwalna'"));
        // Restoring also removes the activity's ARCHIWUM entry, so no row for CWICZENIA is left
        // there.
        assertEquals(0, liczba("SELECT COUNT(*) FROM ARCHIWUM WHERE NAZWA_TABELI='CWICZENIA'"));
    }
}
