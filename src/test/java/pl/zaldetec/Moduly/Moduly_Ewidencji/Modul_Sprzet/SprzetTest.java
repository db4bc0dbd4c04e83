/*
 * Drives the equipment register through its JavaFX windows with TestFX and checks each step
 * against the database rows it writes. A class-wide setup seeds one database for all three tests.
 * It holds a fully described saw with one parameter and one use in an action and one in an
 * exercise, plus a bare ladder kept for the archiving test, and it creates the report folders the
 * report buttons write into. Each test reaches windows from the module table's row menu, the
 * toolbar or the side "Tabele" menu. It sets controls inside robot.interact and fires
 * dialog-opening buttons with Platform.runLater, then queries the tables or reads the newest
 * report text. No test deletes the seeded rows, so each can rely on them whatever order the tests
 * run in.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Sprzet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.List;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.Spinner;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;

import pl.zaldetec.TestProgramu;

/**
 * Rejestr sprzetu od panelu glownego: formularz (rodzaj podpowiada podrodzaje, marki z bazy), parametry i terminy,
 * edycja, podglad z uzyciami, raport, kreator tabel, archiwum.
 */
class SprzetTest extends TestProgramu {

    @BeforeAll
    static void przygotuj() throws Exception {
        przygotujBaze("BazaDanych_Sprzet");
        // Both report buttons used below write into these folders, so the folders have to exist
        // before any test presses "Raport" or "Wydrukuj".
        new File("ZarzadzanieOSP/Raporty/Sprzet").mkdirs();
        new File("ZarzadzanieOSP/Raporty/RaportyOgolne").mkdirs();

        // The kind, subtype and brand of this row are what the add form later offers as
        // suggestions: choosing the same kind lists its subtype, and the brand list starts from
        // brands already stored.
        wykonaj("INSERT INTO SPRZET(NAZWA, RODZAJ, PODRODZAJ, MARKA, LOKALIZACJA, DATA_ZAKUPU, ILOSC, ARCHIWUM) VALUES ('Pilarka Seed', 'Sprzęt burzący', 'Pilarki', 'Stihl', 'Garaż', '2020-01-01', 1, 'NIE')");
        // This row has no brand or subtype and starts outside the archive; the archiving test
        // moves it in and back, and nothing else touches it.
        wykonaj("INSERT INTO SPRZET(NAZWA, RODZAJ, LOKALIZACJA, DATA_ZAKUPU, ILOSC, ARCHIWUM) VALUES ('Drabina Archiwalna', 'Drabiny pożarnicze', 'Garaż', '2020-01-01', 1, 'NIE')");
        // The generated id of the seeded saw is read back by name so that the parameter and both
        // use rows can point at it.
        int pilarka = liczba("SELECT SPRZET_ID FROM SPRZET WHERE NAZWA='Pilarka Seed'");
        // The parameter copies the item's kind and subtype, which is what lets the add form
        // suggest "Norma spalania" as the only parameter name for a new item of the same kind.
        wykonaj("INSERT INTO SPRZET_PARAMETRY(NAZWA, WARTOSC, JEDNOSTKA, RODZAJ, PODRODZAJ, SPRZET_ID) VALUES ('Norma spalania', 1.5, 'l/h', 'Sprzęt burzący', 'Pilarki', ?)", pilarka);
        // akcja o roznych czasach zaalarmowania, rozpoczecia i zakonczenia
        wykonaj("INSERT INTO AKCJE(NAZWA, RODZAJ, CZAS_ALARMU, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, ARCHIWUM) VALUES ('Pożar lasu', 'Pożar', ?, ?, ?, '135', 'NIE')",
                Timestamp.valueOf("2026-03-01 10:00:00"), Timestamp.valueOf("2026-03-01 10:15:00"), Timestamp.valueOf("2026-03-01 12:30:00"));
        // The INSERT ... SELECT picks up the action's id by its name, so the use row needs no
        // separate lookup; the preview's action table is then expected to hold exactly this one
        // row.
        wykonaj("INSERT INTO AKCJE_SPRZET(SPRZET_ID, AKCJA_ID, UWAGI) SELECT ?, AKCJA_ID, 'cięcie drzew' FROM AKCJE WHERE NAZWA='Pożar lasu'", pilarka);
        wykonaj("INSERT INTO CWICZENIA(NAZWA, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, ARCHIWUM) VALUES ('Ćwiczenie C', 'Szkolenie', ?, ?, 'NIE')",
                Timestamp.valueOf("2026-04-01 10:00:00"), Timestamp.valueOf("2026-04-01 12:00:00"));
        // The exercise use is linked the same way and feeds the preview's other-activities table,
        // which the second test expects to hold one row.
        wykonaj("INSERT INTO CWICZENIA_SPRZET(SPRZET_ID, CWICZENIA_ID, UWAGI) SELECT ?, CWICZENIE_ID, 'pokaz' FROM CWICZENIA WHERE NAZWA='Ćwiczenie C'", pilarka);
    }

    @Start
    void start(Stage stage) throws Exception {
        uruchom(stage);
    }

    /** Pozycja menu wiersza tabeli glownej (0 podglad, 1 edycja, 2 raport, 3 archiwizacja). */
    private void menuWiersza(FxRobot robot, String nazwa, int pozycja) throws Exception {
        // Switching to the module first makes the main table the equipment table before a row is
        // searched in it.
        modul(robot, "Sprzęt");
        // A row matches when any node inside it is found by the given text, so the name must
        // appear as the exact text of a cell; query() throws when no row matches.
        Node wiersz = robot.from(tabela(robot)).lookup(".table-row-cell").match(w -> robot.from(w).lookup(nazwa).tryQuery().isPresent()).query();
        MenuButton menu = robot.from(wiersz).lookup(".menu-button").queryAs(MenuButton.class);
        // runLater returns at once, so if the menu item opens a window that blocks its caller, the
        // test thread keeps running and can wait for that window itself.
        Platform.runLater(menu.getItems().get(pozycja)::fire);
    }

    private void ustaw(FxRobot robot, Stage okno, String id, Object wartosc) {
        // The cast to ComboBox<Object> lets one helper set values of any type; the setValue call
        // goes through interact so it runs on the FX thread.
        robot.interact(() -> ((ComboBox<Object>) wezel(okno, id)).setValue(wartosc));
    }

    @Test
    void sprzetDodanyZParametramiITerminamiEdytowanyPodgladanyDrukowanyIWKreatorze(FxRobot robot) throws Exception {
        modul(robot, "Sprzęt");
        robot.moveTo("#tekstWyszukiwarka");
        Stage formularz = otworz(robot, "#przycisk-dodaj", "Dodaj Sprzęt");

        // marki juz zapisane sa podpowiadane, rodzaj wybiera podpowiedzi podrodzaju
        assertTrue(((ComboBox<String>) wezel(formularz, "#wyborMarka")).getItems().contains("Stihl"));
        // The name goes in first and the kind before the subtype, because choosing the kind
        // refills the subtype suggestions.
        robot.clickOn((Node) wezel(formularz, "#tekstNazwa")).write("Piła do betonu");
        ustaw(robot, formularz, "#wyborRodzaj", "Sprzęt burzący");
        // Only the seeded saw has this kind, so its single subtype is the whole list; another
        // seeded item of the same kind with a different subtype would lengthen it.
        assertEquals(List.of("Pilarki"), ((ComboBox<String>) wezel(formularz, "#wyborPodRodzaj")).getItems());
        ustaw(robot, formularz, "#wyborPodRodzaj", "Pilarki");
        // This brand is not in the database yet; after saving it is expected among the
        // suggestions.
        ustaw(robot, formularz, "#wyborMarka", "Husqvarna");

        // bez daty zakupu i lokalizacji formularz odmawia zapisu
        robot.clickOn(przycisk(robot, formularz, "Zatwierdź"));
        // The validation dialog lists each missing field as a "- ..." line; only the purchase-date
        // line is checked, although the location is missing too.
        assertTrue(robot.lookup((Label l) -> l.getText() != null && l.getText().contains("- Określ date zakupu sprzętu")).tryQuery().isPresent());
        kliknijPrzycisk(robot, "OK");
        // A count of zero proves that a failed validation writes no row.
        assertEquals(0, liczba("SELECT COUNT(*) FROM SPRZET WHERE NAZWA='Piła do betonu'"));
        // With the date and the location set directly on the controls, the form becomes complete.
        robot.interact(() -> ((DatePicker) wezel(formularz, "#dataZakupu")).setValue(LocalDate.of(2024, 5, 10)));
        ustaw(robot, formularz, "#wyborLokalizacja", "Garaż");

        // nazwy parametrow podpowiadane z parametrow sprzetu tego samego rodzaju
        robot.clickOn(przycisk(robot, formularz, "Dodaj parametr"));
        Stage parametr = okno("Dodaj parametr");
        // Parameter names are offered from parameters of items of the same kind, so the seeded
        // name is the single suggestion.
        assertEquals(List.of("Norma spalania"), ((ComboBox<String>) wezel(parametr, "#wyborParametr")).getItems());
        ustaw(robot, parametr, "#wyborParametr", "Norma spalania");
        robot.interact(() -> ((Spinner<Double>) wezel(parametr, "#spinWartosc")).getValueFactory().setValue(2.5));
        ustaw(robot, parametr, "#wyborJednostka", "l/h");
        // "Dodaj" then "Zamknij" leaves the parameter in the form; the database check for it comes
        // only after the form is confirmed.
        robot.clickOn(przycisk(robot, parametr, "Dodaj"));
        robot.clickOn(przycisk(robot, parametr, "Zamknij"));
        robot.clickOn(przycisk(robot, formularz, "Dodaj termin"));
        Stage termin = okno("Dodaj termin");
        // Only the term name is set here; the saved row is still expected with PRZYPOMNIENIE
        // 'TAK', so the reminder ends up switched on without the test touching it.
        ustaw(robot, termin, "#wyborNazwaTerminu", "Przegląd roczny");
        robot.clickOn(przycisk(robot, termin, "Dodaj"));
        robot.clickOn(przycisk(robot, termin, "Zamknij"));
        robot.clickOn(przycisk(robot, formularz, "Zatwierdź"));
        kliknijPrzycisk(robot, "OK");

        // Every value chosen in the form is part of the WHERE clause, so a single field saved
        // wrongly makes the lookup match no row at all.
        int pila = liczba("SELECT SPRZET_ID FROM SPRZET WHERE NAZWA='Piła do betonu' AND RODZAJ='Sprzęt burzący' AND PODRODZAJ='Pilarki' AND MARKA='Husqvarna' AND LOKALIZACJA='Garaż' AND DATA_ZAKUPU='2024-05-10'");
        // The value 2.5 comes from the spinner, while the kind and subtype on the parameter row
        // must match those of the item.
        assertEquals(1, liczba("SELECT COUNT(*) FROM SPRZET_PARAMETRY WHERE SPRZET_ID=? AND NAZWA='Norma spalania' AND WARTOSC=2.5 AND JEDNOSTKA='l/h' AND RODZAJ='Sprzęt burzący' AND PODRODZAJ='Pilarki'", pila));
        assertEquals(1, liczba("SELECT COUNT(*) FROM SPRZET_TERMINY WHERE SPRZET_ID=? AND NAZWA_TERMINU='Przegląd roczny' AND PRZYPOMNIENIE='TAK'", pila));

        // formularz po zapisie jest pusty, a nowa marka jest juz podpowiadana: drugi sprzet
        assertEquals("", ((TextField) wezel(formularz, "#tekstNazwa")).getText());
        // containsAll rather than equals is used, because the list may hold more brands than these
        // two.
        assertTrue(((ComboBox<String>) wezel(formularz, "#wyborMarka")).getItems().containsAll(List.of("Husqvarna", "Stihl")));
        // pusty formularz po udanym zapisie: blad walidacji nie zamyka okna
        robot.clickOn(przycisk(robot, formularz, "Zatwierdź i zamknij"));
        // OK only dismisses the validation error; the emptied form fails validation, so the window
        // has to stay open.
        kliknijPrzycisk(robot, "OK");
        assertTrue(formularz.isShowing());
        robot.clickOn((Node) wezel(formularz, "#tekstNazwa")).write("Drabina D10");
        ustaw(robot, formularz, "#wyborRodzaj", "Drabiny pożarnicze");
        robot.interact(() -> ((DatePicker) wezel(formularz, "#dataZakupu")).setValue(LocalDate.of(2023, 1, 2)));
        ustaw(robot, formularz, "#wyborLokalizacja", "Szatnia");
        // This time the form is complete, so "Zatwierdź i zamknij" saves and closes the window.
        robot.clickOn(przycisk(robot, formularz, "Zatwierdź i zamknij"));
        kliknijPrzycisk(robot, "OK");
        assertFalse(formularz.isShowing());
        assertEquals(1, liczba("SELECT COUNT(*) FROM SPRZET WHERE NAZWA='Drabina D10' AND LOKALIZACJA='Szatnia'"));

        // edycja z menu wiersza
        menuWiersza(robot, "Piła do betonu", 1);
        // The edit form loads the stored subtype and brand back into the combos.
        Stage edycja = okno("Edytuj Sprzęt");
        assertEquals("Pilarki", ((ComboBox<String>) wezel(edycja, "#wyborPodRodzaj")).getValue());
        assertEquals("Husqvarna", ((ComboBox<String>) wezel(edycja, "#wyborMarka")).getValue());
        // Only the serial number changes; the query after saving also checks that the brand and
        // subtype survived the edit.
        robot.clickOn((Node) wezel(edycja, "#tekstNumerSeryjny")).write("SN-1");
        robot.clickOn(przycisk(robot, edycja, "Zatwierdź i zamknij"));
        kliknijPrzycisk(robot, "OK");
        assertEquals(1, liczba("SELECT COUNT(*) FROM SPRZET WHERE NAZWA='Piła do betonu' AND NR_SERYJNY='SN-1' AND MARKA='Husqvarna' AND PODRODZAJ='Pilarki'"));

        // podglad i raport
        menuWiersza(robot, "Piła do betonu", 0);
        Stage podglad = okno("Podgląd sprzęt");
        // The preview shows the edited serial number and exactly the one parameter and one term
        // added in the form.
        assertEquals("SN-1", ((TextField) wezel(podglad, "#tekstNumerSeryjny")).getText());
        assertEquals(1, ((TableView<?>) wezel(podglad, "#tabelaParametry")).getItems().size());
        assertEquals(1, ((TableView<?>) wezel(podglad, "#tabelaTerminy")).getItems().size());
        // The report button fires through runLater so the test is free to wait for the document
        // that appears in the equipment report folder.
        Platform.runLater(przycisk(robot, podglad, "Raport")::fire);
        String raport = dokument(robot, "ZarzadzanieOSP/Raporty/Sprzet");
        // Passing the report text as the assertion message prints the whole report whenever a
        // phrase is missing.
        assertTrue(raport.contains("Piła do betonu") && raport.contains("Norma spalania") && raport.contains("Przegląd roczny") && raport.contains("Husqvarna"), raport);

        // kreator tabel z menu bocznego
        MenuButton tabele = robot.lookup((MenuButton m) -> "Tabele".equals(m.getText())).queryAs(MenuButton.class);
        // The creator is found by its item text in the side "Tabele" menu; get() throws if that
        // text changes.
        robot.interact(tabele.getItems().stream().filter(p -> "Kreator tabel: Sprzęt".equals(p.getText())).findFirst().get()::fire);
        Stage kreator = okno("Kreator tabel - sprzet");
        // Ticking the name and location boxes picks the columns shown and later printed.
        robot.interact(((CheckBox) wezel(kreator, "#checkNazwa"))::fire);
        robot.interact(((CheckBox) wezel(kreator, "#checkLokalizacja"))::fire);
        TableView<?> tabela = wezel(kreator, "#tabela");
        // The expected count has no ARCHIWUM filter, so the creator must list every row the table
        // holds at this point, whatever its archive flag.
        assertEquals(liczba("SELECT COUNT(*) FROM SPRZET"), tabela.getItems().size());
        // Double-clicking a cell of the second item opens its preview, identified by the location
        // typed into the form.
        robot.doubleClickOn(znajdz(robot, tabela, TableCell.class, "Drabina D10"));
        Stage podgladZKreatora = okno("Podgląd Akcji");
        assertEquals("Szatnia", ((TextField) wezel(podgladZKreatora, "#tekstLokalizacja")).getText());
        // Printing runs through runLater as well, and the summary lands in the general-reports
        // folder.
        Platform.runLater(przycisk(robot, kreator, "Wydrukuj")::fire);
        String zestawienie = dokument(robot, "ZarzadzanieOSP/Raporty/RaportyOgolne");
        assertTrue(zestawienie.contains("Zestawienie sprzętu") && zestawienie.contains("Drabina D10") && zestawienie.contains("Szatnia"), zestawienie);
    }

    @Test
    void podgladOtwieraAkcjeZUzyciaARaportPodajeCzasyRozpoczeciaIZakonczenia(FxRobot robot) throws Exception {
        // Menu index 0 is the preview.
        menuWiersza(robot, "Pilarka Seed", 0);
        Stage podglad = okno("Podgląd sprzęt");
        TableView<?> akcje = wezel(podglad, "#tabelaUzyciaAkcje");
        // One row in each table, matching the two use rows seeded for the saw.
        assertEquals(1, akcje.getItems().size());

        TableView<?> inne = wezel(podglad, "#tabelaUzyciaInneDzialania");
        assertEquals(1, inne.getItems().size());

        // dwuklik w wiersz uzycia otwiera podglad tej akcji i tego dzialania (identyfikator z wiersza, nie z toString)
        robot.doubleClickOn(znajdz(robot, akcje, TableCell.class, "Pożar lasu"));
        Stage akcja = okno("Podgląd Akcji");
        assertTrue(((Label) wezel(akcja, "#labelNazwaPozycji")).getText().startsWith("Pożar lasu"));
        // The action preview is hidden before the next double-click.
        robot.interact(akcja::hide);
        robot.doubleClickOn(znajdz(robot, inne, TableCell.class, "Ćwiczenie C"));
        Stage dzialanie = okno("Podgląd inne działanie");
        assertTrue(((Label) wezel(dzialanie, "#labelNazwaPozycji")).getText().startsWith("Ćwiczenie C"));

        Platform.runLater(przycisk(robot, podglad, "Raport")::fire);
        String raport = dokument(robot, "ZarzadzanieOSP/Raporty/Sprzet");
        // The seeded alarm, start and end times differ (10:00, 10:15 and 12:30), so finding all
        // three strings proves the report prints each time separately.
        assertTrue(raport.contains("2026-03-01 10:00:00") && raport.contains("2026-03-01 10:15:00") && raport.contains("2026-03-01 12:30:00"), raport);
    }

    @Test
    void zarchiwizowanySprzetPrzywracanyZPodgladu(FxRobot robot) throws Exception {
        // Menu index 3 archives; it opens a form whose move button is awaited before the reason is
        // typed.
        menuWiersza(robot, "Drabina Archiwalna", 3);
        czekaj(robot, "#przyciskPrzenies");
        // The reason is typed into the combo's editor.
        robot.clickOn("#wyborPowod").write("Zużycie");
        robot.clickOn("#przyciskPrzenies");
        kliknijPrzycisk(robot, "Potwierdzam archiwizację");
        // Archiving flips ARCHIWUM to 'TAK' and keeps the row in SPRZET.
        assertEquals("TAK", tekst("SELECT ARCHIWUM FROM SPRZET WHERE NAZWA='Drabina Archiwalna'"));

        modul(robot, "Archiwum");
        czekaj(robot, "#wyborArchiwum");
        // The scene root of the archive window confines the later lookups to that window, away
        // from the main table.
        Node archiwum = robot.lookup("#wyborArchiwum").query().getScene().getRoot();
        // Choosing "SPRZET" lists archived equipment; only the seeded ladder is archived in this
        // class, so the first row menu found belongs to it.
        robot.interact(() -> robot.from(archiwum).lookup("#wyborArchiwum").queryComboBox().setValue("SPRZET"));
        MenuButton menu = robot.from(archiwum).lookup(".table-row-cell .menu-button").queryAs(MenuButton.class);
        // Index 2 of the archive row menu opens the preview.
        Platform.runLater(menu.getItems().get(2)::fire);
        Stage podglad = okno("Podgląd sprzęt");
        assertEquals("Drabina Archiwalna (Archiwum)", ((Label) wezel(podglad, "#labelNazwaPozycji")).getText());
        // An archived item opens read-only, with editing disabled.
        assertTrue(przycisk(robot, podglad, "Edytuj").isDisabled());
        Platform.runLater(przycisk(robot, podglad, "Przywróc z archiwum")::fire);
        kliknijPrzycisk(robot, "Potwierdzam przywrócenie pozcyji z archiwum");
        assertEquals("NIE", tekst("SELECT ARCHIWUM FROM SPRZET WHERE NAZWA='Drabina Archiwalna'"));
        // Restoring also removes the archive entry, and with no other archived equipment in this
        // class the count drops to zero.
        assertEquals(0, liczba("SELECT COUNT(*) FROM ARCHIWUM WHERE NAZWA_TABELI='SPRZET'"));
    }
}
