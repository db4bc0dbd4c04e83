/*
 * Drives the vehicle register through its UI against a database seeded once for the class. The
 * seed holds vehicles GCBA Seed and GLM Archiwalny, one action and two exercises, and GCBA Seed is
 * linked to the action and to the second exercise only. One test adds two vehicles, the first with
 * fuel norms, a parameter and a deadline. It then edits the second, previews and prints the first,
 * and drives the table creator, confirming each step with SQL. Another checks that GCBA Seed's
 * preview lists and opens exactly its own uses and that its report names the right exercise. The
 * third archives GLM Archiwalny and restores it from the preview opened in the Archive module.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Pojazdy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Timestamp;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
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
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdParametrFx;

/**
 * Rejestr pojazdow od panelu glownego: formularz z parametrami, terminami i normami zuzycia paliwa, edycja, podglad z
 * uzyciami w akcjach i innych dzialaniach, raport, kreator tabel, archiwum.
 */
class PojazdyTest extends TestProgramu {

    @BeforeAll
    static void przygotuj() throws Exception {
        // Prepares the class database once; every seed row below needs it.
        przygotujBaze("BazaDanych_Pojazdy");
        // Both folders must exist in advance, because the tests read the vehicle report and the
        // table-creator summary back from them.
        new File("ZarzadzanieOSP/Raporty/Pojazdy").mkdirs();
        new File("ZarzadzanieOSP/Raporty/RaportyOgolne").mkdirs();

        // pojazd z uzyciem w akcji i w drugim z dwoch innych dzialan: wiersz CWICZENIA_POJAZDY ma wlasny klucz rowny
        // identyfikatorowi pierwszego dzialania, wiec zle zlaczenie pokazaloby "Ćwiczenie A"
        Timestamp czas = Timestamp.valueOf("2026-03-01 10:00:00");
        wykonaj("INSERT INTO POJAZDY(NAZWA, TYP, ARCHIWUM) VALUES ('GCBA Seed', 'Gaśniczy', 'NIE')");
        wykonaj("INSERT INTO POJAZDY(NAZWA, TYP, ARCHIWUM) VALUES ('GLM Archiwalny', 'Specjalny', 'NIE')");
        // CZAS_TRWANIA is stored as the text '60'; all three timestamps share one instant.
        wykonaj("INSERT INTO AKCJE(NAZWA, RODZAJ, CZAS_ALARMU, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, ARCHIWUM) VALUES ('Pożar stodoły', 'Pożar', ?, ?, ?, '60', 'NIE')",
                czas, czas, czas);
        wykonaj("INSERT INTO CWICZENIA(NAZWA, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, ARCHIWUM) VALUES ('Ćwiczenie A', 'Szkolenie', ?, ?, 'NIE')", czas, czas);
        wykonaj("INSERT INTO CWICZENIA(NAZWA, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, ARCHIWUM) VALUES ('Ćwiczenie B', 'Szkolenie', ?, ?, 'NIE')", czas, czas);
        // GCBA Seed's id links it in both use tables below.
        int pojazd = liczba("SELECT POJAZD_ID FROM POJAZDY WHERE NAZWA='GCBA Seed'");
        // INSERT…SELECT takes AKCJA_ID from the named action; the fuel value '7,00' is text with a
        // decimal comma.
        wykonaj("INSERT INTO AKCJE_POJAZDY(AKCJA_ID, POJAZD_ID, LICZBA_KILOMETROW, ZUZYCIE_PALIWA_OBLICZONE) SELECT AKCJA_ID, ?, 20, '7,00' FROM AKCJE WHERE NAZWA='Pożar stodoły'", pojazd);
        // Only Ćwiczenie B is linked, so any appearance of Ćwiczenie A in the preview or report
        // would come from a wrong join.
        wykonaj("INSERT INTO CWICZENIA_POJAZDY(CWICZENIE_ID, POJAZD_ID, LICZBA_KILOMETROW, ZUZYCIE_PALIWA_OBLICZONE) SELECT CWICZENIE_ID, ?, 10, '3,50' FROM CWICZENIA WHERE NAZWA='Ćwiczenie B'", pojazd);
        // This confirms the trap described above really exists: the use row's own key equals
        // Ćwiczenie A's id, so the later assertion that A is absent proves something.
        assertEquals(1, liczba("SELECT COUNT(*) FROM CWICZENIA_POJAZDY CP, CWICZENIA C WHERE CP.CWICZENIA_POJAZDY_ID=C.CWICZENIE_ID AND C.NAZWA='Ćwiczenie A'"));
    }

    @Start
    void start(Stage stage) throws Exception {
        uruchom(stage);
    }

    /** Pozycja menu wiersza tabeli glownej (0 podglad, 1 edycja, 2 raport, 3 archiwizacja). */
    private void menuWiersza(FxRobot robot, String nazwa, int pozycja) throws Exception {
        modul(robot, "Pojazdy");
        // Takes the first table row whose subtree has a node matching the name; query() fails the
        // test when no row matches.
        Node wiersz = robot.from(tabela(robot)).lookup(".table-row-cell").match(w -> robot.from(w).lookup(nazwa).tryQuery().isPresent()).query();
        MenuButton menu = robot.from(wiersz).lookup(".menu-button").queryAs(MenuButton.class);
        // Because the item fires through runLater, the method returns before the chosen window
        // opens, and callers then look that window up.
        Platform.runLater(menu.getItems().get(pozycja)::fire);
    }

    /**
     * Opens the parameter dialog, sets name, value and unit on the FX thread and presses Dodaj;
     * the dialog stays open and callers close it.
     */
    private void dodajParametr(FxRobot robot, Stage formularz, String nazwa, double wartosc, String jednostka) throws Exception {
        robot.clickOn(przycisk(robot, formularz, "Dodaj parametr"));
        Stage okno = okno("Dodaj parametr");
        robot.interact(() -> {
            ((ComboBox<String>) wezel(okno, "#wyborParametr")).setValue(nazwa);
            ((Spinner<Double>) wezel(okno, "#spinWartosc")).getValueFactory().setValue(wartosc);
            ((ComboBox<String>) wezel(okno, "#wyborJednostka")).setValue(jednostka);
        });
        robot.clickOn(przycisk(robot, okno, "Dodaj"));
    }

    @Test
    void pojazdDodanyZParametramiTerminamiINormamiEdytowanyPodgladanyDrukowanyIWKreatorze(FxRobot robot) throws Exception {
        modul(robot, "Pojazdy");
        robot.moveTo("#tekstWyszukiwarka");
        Stage formularz = otworz(robot, "#przycisk-dodaj", "Dodaj Pojazd");

        // bez nazwy i typu formularz odmawia zapisu
        robot.clickOn(przycisk(robot, formularz, "Zatwierdź"));
        // The error dialog must be dismissed before the form is used again.
        kliknijPrzycisk(robot, "OK");
        assertEquals("Wymagane pola nie zostały uzupełnione!", ((Label) wezel(formularz, "#labelBlad")).getText());

        robot.clickOn((Node) wezel(formularz, "#tekstNazwa")).write("GBA 2,5/16");
        // The header label mirrors the name as it is typed.
        assertEquals("GBA 2,5/16", ((Label) wezel(formularz, "#labelNazwaPojazdu")).getText());
        robot.interact(() -> {
            ((ComboBox<String>) wezel(formularz, "#wyborTyp")).setValue("Gaśniczy");
            ((Spinner<Double>) wezel(formularz, "#spinnerNormaZuzycia100Km")).getValueFactory().setValue(35.5);
            ((Spinner<Double>) wezel(formularz, "#spinnerNormaZuzycia1HAutopompa")).getValueFactory().setValue(12.0);
            ((Spinner<Double>) wezel(formularz, "#spinnerNormaZuzyciaRozruch")).getValueFactory().setValue(0.5);
        });
        // In the add form no dialog follows Dodaj, whereas in the edit form below a confirmation
        // must be dismissed.
        dodajParametr(robot, formularz, "Moc silnika", 250, "KM");
        robot.clickOn(przycisk(robot, okno("Dodaj parametr"), "Zamknij"));
        robot.clickOn(przycisk(robot, formularz, "Dodaj termin"));
        Stage termin = okno("Dodaj termin");
        // The hour is entered as the single digit "9", and the database check below expects
        // HOUR(TERMIN)=9.
        robot.interact(() -> {
            ((ComboBox<String>) wezel(termin, "#wyborNazwaTerminu")).setValue("Przegląd techniczny");
            ((TextField) wezel(termin, "#tekstGodziny")).setText("9");
        });
        robot.clickOn(przycisk(robot, termin, "Dodaj"));
        robot.clickOn(przycisk(robot, termin, "Zamknij"));
        // One parameter and one deadline are held in the form before saving and are written with
        // the vehicle.
        assertEquals(1, ((TableView<?>) wezel(formularz, "#tabelaParametry")).getItems().size());
        assertEquals(1, ((TableView<?>) wezel(formularz, "#tabelaTerminy")).getItems().size());
        robot.clickOn(przycisk(robot, formularz, "Zatwierdź"));
        kliknijPrzycisk(robot, "OK");

        // Returns the new id only when the name, the type and all three fuel norms were stored as
        // entered; the parameter and deadline checks use it.
        int gba = liczba("SELECT POJAZD_ID FROM POJAZDY WHERE NAZWA='GBA 2,5/16' AND TYP='Gaśniczy' AND ZUZYCIE_NA_100KM=35.5 AND ZUZYCIE_NA_1H_AUTOPOMPA=12 AND ZUZYCIE_NA_ROZRUCH=0.5");
        assertEquals(1, liczba("SELECT COUNT(*) FROM POJAZDY_PARAMETRY WHERE POJAZD_ID=? AND NAZWA='Moc silnika' AND WARTOSC=250 AND JEDNOSTKA='KM'", gba));
        // The test never sets the reminder, so TAK with 30 days is what the form stores by
        // default.
        assertEquals(1, liczba("SELECT COUNT(*) FROM POJAZDY_TERMINY WHERE POJAZD_ID=? AND NAZWA_TERMINU='Przegląd techniczny' AND PRZYPOMNIENIE='TAK' AND PRZYPOMNIENIE_ILEDNI=30", gba));
        // godzina wpisana jedna cyfra: termin zapisany z data i ta godzina
        assertEquals(1, liczba("SELECT COUNT(*) FROM POJAZDY_TERMINY WHERE POJAZD_ID=? AND HOUR(TERMIN)=9", gba));

        // formularz po zapisie jest pusty: drugi pojazd
        assertEquals("", ((TextField) wezel(formularz, "#tekstNazwa")).getText());
        robot.clickOn((Node) wezel(formularz, "#tekstNazwa")).write("SLRt");
        robot.interact(() -> ((ComboBox<String>) wezel(formularz, "#wyborTyp")).setValue("Specjalny"));
        robot.clickOn(przycisk(robot, formularz, "Zatwierdź i zamknij"));
        kliknijPrzycisk(robot, "OK");
        assertFalse(formularz.isShowing());
        // SLRt has no parameters, which shows that the parameter table was cleared along with the
        // form after the first save.
        assertEquals(0, liczba("SELECT COUNT(*) FROM POJAZDY_PARAMETRY P, POJAZDY WHERE P.POJAZD_ID=POJAZDY.POJAZD_ID AND POJAZDY.NAZWA='SLRt'"));

        // edycja z menu wiersza: dane wczytane, parametr dodany w edycji trafia od razu do bazy
        menuWiersza(robot, "SLRt", 1);
        Stage edycja = okno("Edytuj Pojazd");
        assertEquals("SLRt", ((TextField) wezel(edycja, "#tekstNazwa")).getText());
        assertEquals("Specjalny", ((ComboBox<String>) wezel(edycja, "#wyborTyp")).getValue());
        robot.clickOn((Node) wezel(edycja, "#tekstMarka")).write("Ford");
        dodajParametr(robot, edycja, "Moc silnika", 170, "KM");
        // In edit mode the parameter is stored at once, and a dialog confirms it.
        kliknijPrzycisk(robot, "OK");
        robot.clickOn(przycisk(robot, okno("Dodaj parametr"), "Zamknij"));
        robot.clickOn(przycisk(robot, edycja, "Zatwierdź i zamknij"));
        kliknijPrzycisk(robot, "OK");
        assertEquals(1, liczba("SELECT COUNT(*) FROM POJAZDY WHERE NAZWA='SLRt' AND MARKA='Ford' AND TYP='Specjalny'"));
        // The parameter added during the edit belongs to SLRt with value 170.
        assertEquals(1, liczba("SELECT COUNT(*) FROM POJAZDY_PARAMETRY P, POJAZDY WHERE P.POJAZD_ID=POJAZDY.POJAZD_ID AND POJAZDY.NAZWA='SLRt' AND WARTOSC=170"));

        // podglad i raport
        menuWiersza(robot, "GBA 2,5/16", 0);
        Stage podglad = okno("Podgląd pojazd");
        // The preview shows the 100 km norm as 35.5, with a dot.
        assertEquals("35.5", ((TextField) wezel(podglad, "#tekstNorma100km")).getText());
        assertEquals("Moc silnika", ((TableView<PojazdParametrFx>) wezel(podglad, "#tabelaParametry")).getItems().get(0).getNazwa());
        assertEquals(1, ((TableView<?>) wezel(podglad, "#tabelaTerminy")).getItems().size());
        Platform.runLater(przycisk(robot, podglad, "Raport")::fire);
        String raport = dokument(robot, "ZarzadzanieOSP/Raporty/Pojazdy");
        // The report must contain the name, the parameter, the deadline and the norm; the full
        // text becomes the failure message.
        assertTrue(raport.contains("GBA 2,5/16") && raport.contains("Moc silnika") && raport.contains("Przegląd techniczny") && raport.contains("35.5"), raport);

        // kreator tabel z menu bocznego: kolumny z pol wyboru, podglad po dwukliku, wydruk
        MenuButton tabele = robot.lookup((MenuButton m) -> "Tabele".equals(m.getText())).queryAs(MenuButton.class);
        // The side menu button is found by its text "Tabele"; the item is fired inside interact so
        // its action runs on the FX thread, and get() throws when the item is absent.
        robot.interact(tabele.getItems().stream().filter(p -> "Kreator tabel: Pojazdy".equals(p.getText())).findFirst().get()::fire);
        Stage kreator = okno("Kreator tabel - pojazdy");
        // Each checkbox fired adds its column to the creator table.
        robot.interact(((CheckBox) wezel(kreator, "#checkNazwa"))::fire);
        robot.interact(((CheckBox) wezel(kreator, "#checkTyp"))::fire);
        TableView<?> tabela = wezel(kreator, "#tabela");
        // The expected row count is read from POJAZDY at this moment rather than fixed.
        assertEquals(liczba("SELECT COUNT(*) FROM POJAZDY"), tabela.getItems().size());
        robot.doubleClickOn(znajdz(robot, tabela, TableCell.class, "SLRt"));
        // Double-clicking SLRt's cell opens a preview whose title is "Podgląd Akcji", and it must
        // show the brand entered during the edit.
        Stage podgladZKreatora = okno("Podgląd Akcji");
        assertEquals("Ford", ((TextField) wezel(podgladZKreatora, "#tekstMarka")).getText());
        // Printing fires through runLater; the summary is read from the RaportyOgolne folder
        // created in setup.
        Platform.runLater(przycisk(robot, kreator, "Wydrukuj")::fire);
        String zestawienie = dokument(robot, "ZarzadzanieOSP/Raporty/RaportyOgolne");
        assertTrue(zestawienie.contains("Zestawienie Pojazdów") && zestawienie.contains("SLRt") && zestawienie.contains("Specjalny"), zestawienie);
    }

    @Test
    void podgladPokazujeUzyciaIOtwieraAkcjeARaportWymieniaWlasciweInneDzialanie(FxRobot robot) throws Exception {
        menuWiersza(robot, "GCBA Seed", 0);
        Stage podglad = okno("Podgląd pojazd");
        TableView<?> akcje = wezel(podglad, "#tabelaUzyciaAkcje");
        TableView<?> inne = wezel(podglad, "#tabelaUzyciaInneDzialania");
        // One action use and one other-activity use match the two seeded links.
        assertEquals(1, akcje.getItems().size());
        assertEquals(1, inne.getItems().size());

        // dwuklik w wiersz uzycia otwiera podglad tej akcji i tego dzialania (identyfikator z wiersza, nie z toString)
        robot.doubleClickOn(znajdz(robot, akcje, TableCell.class, "Pożar stodoły"));
        Stage akcja = okno("Podgląd Akcji");
        // startsWith allows a suffix after the name, like the " (Archiwum)" marker asserted in the
        // last test.
        assertTrue(((Label) wezel(akcja, "#labelNazwaPozycji")).getText().startsWith("Pożar stodoły"));
        // The action preview is hidden before the exercise row is double-clicked.
        robot.interact(akcja::hide);
        robot.doubleClickOn(znajdz(robot, inne, TableCell.class, "Ćwiczenie B"));
        Stage dzialanie = okno("Podgląd inne działanie");
        assertTrue(((Label) wezel(dzialanie, "#labelNazwaPozycji")).getText().startsWith("Ćwiczenie B"));

        Platform.runLater(przycisk(robot, podglad, "Raport")::fire);
        String raport = dokument(robot, "ZarzadzanieOSP/Raporty/Pojazdy");
        assertTrue(raport.contains("Pożar stodoły") && raport.contains("Ćwiczenie B"), raport);
        // Ćwiczenie A must be absent; setup showed that joining on the use row's own key would
        // have picked it.
        assertFalse(raport.contains("Ćwiczenie A"), raport);
    }

    @Test
    void zarchiwizowanyPojazdPrzywracanyZPodgladu(FxRobot robot) throws Exception {
        menuWiersza(robot, "GLM Archiwalny", 3);
        czekaj(robot, "#przyciskPrzenies");
        // A reason is typed into the archive dialog before moving.
        robot.clickOn("#wyborPowod").write("Sprzedaż");
        robot.clickOn("#przyciskPrzenies");
        kliknijPrzycisk(robot, "Potwierdzam archiwizację");
        // Archiving switches ARCHIWUM to TAK.
        assertEquals("TAK", tekst("SELECT ARCHIWUM FROM POJAZDY WHERE NAZWA='GLM Archiwalny'"));

        modul(robot, "Archiwum");
        czekaj(robot, "#wyborArchiwum");
        Node archiwum = robot.lookup("#wyborArchiwum").query().getScene().getRoot();
        // Selecting POJAZDY lists the archived vehicles; GLM Archiwalny is the only one, so the
        // first row's menu belongs to it.
        robot.interact(() -> robot.from(archiwum).lookup("#wyborArchiwum").queryComboBox().setValue("POJAZDY"));
        MenuButton menu = robot.from(archiwum).lookup(".table-row-cell .menu-button").queryAs(MenuButton.class);
        Platform.runLater(menu.getItems().get(2)::fire);
        Stage podglad = okno("Podgląd pojazd");
        // An archived vehicle's name carries the " (Archiwum)" suffix.
        assertEquals("GLM Archiwalny (Archiwum)", ((Label) wezel(podglad, "#labelNazwaPozycji")).getText());
        // An archived vehicle cannot be edited from its preview.
        assertTrue(przycisk(robot, podglad, "Edytuj").isDisabled());
        Platform.runLater(przycisk(robot, podglad, "Przywróc z archiwum")::fire);
        kliknijPrzycisk(robot, "Potwierdzam przywrócenie pozcyji z archiwum");
        assertEquals("NIE", tekst("SELECT ARCHIWUM FROM POJAZDY WHERE NAZWA='GLM Archiwalny'"));
        // Restoring also removes the ARCHIWUM entry, leaving none for POJAZDY.
        assertEquals(0, liczba("SELECT COUNT(*) FROM ARCHIWUM WHERE NAZWA_TABELI='POJAZDY'"));
    }
}
