/*
 * Tests the vehicle work-card window reached from the "Inne Moduły" menu, using the
 * BazaDanych_KartyPracy data set and a TestFX robot. Entries are created from the "suggested"
 * table, which fills the form with the vehicle's norms and the action's distance. The robot then
 * types times and odometer readings, and the test checks the fuel figures that the form
 * recalculates. Results are checked in three places: the form fields, the KARTY_PRACY_POJAZDY
 * table and the generated .docx files. The main test expects the table to hold nothing but its own
 * entry, and the other tests delete what they add or restore what they change.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;
import java.util.List;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Labeled;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

import pl.zaldetec.Inne_Funkcje.Utils.Aktywnosc;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Karty_Pracy.KartaPracyPojazduFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_KartyPracy.PracaPojazduSugerowaneFx;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Karty pracy pojazdow z menu "Inne Moduły": wpisy pojazdu w okresie, sugestie z akcji i innych dzialan, paliwo z norm
 * pojazdu, podglad, raport, edycja, wydruk karty i usuniecie.
 */
class KartyPracyTest extends TestModulowPozostalych {

    /**
     * Shared tail for queries on KARTY_PRACY_POJAZDY. The leading space lets it follow "SELECT …",
     * "SELECT COUNT(*)" or "DELETE" directly.
     */
    private static final String WARUNEK = " FROM KARTY_PRACY_POJAZDY";

    @BeforeAll
    static void przygotuj() throws Exception {
        przygotujDane("BazaDanych_KartyPracy");
    }

    @Start
    void start(Stage stage) throws Exception {
        uruchom(stage);
    }

    /** Pisanie w pole formularza, tak jak uzytkownik: obliczenia ruszaja po zwolnieniu klawisza. */
    private void pisz(FxRobot robot, Parent okno, String pole, String tekst) {
        robot.clickOn(robot.from(okno).lookup(pole).queryAs(TextField.class));
        // Ctrl+A selects the field's current text, so typing replaces it. This also lets a field
        // be overwritten with a new value later on.
        robot.push(KeyCode.CONTROL, KeyCode.A).write(tekst);
    }

    private String pole(FxRobot robot, Parent okno, String pole) {
        // Returns the field's text as currently shown, which is the formatted result of the form's
        // own calculation.
        return robot.from(okno).lookup(pole).queryAs(TextField.class).getText();
    }

    @Test
    void kartaPracyPojazduWpisZSugestiiPodgladRaportEdycjaWydrukUsuniecie(FxRobot robot) throws Exception {
        // The menu button and its item are found by their visible text. get() throws if the item
        // is renamed.
        MenuButton inne = robot.lookup((MenuButton m) -> "Inne Moduły".equals(m.getText())).query();
        MenuItem karty = inne.getItems().stream().filter(m -> "Karty pracy pojazdów".equals(m.getText())).findFirst().get();
        robot.interact(karty::fire);
        Parent okno = okno("Karty Pracy pojazdów").getScene().getRoot();
        // With no choice made, the window's filter is set to this vehicle from the data set.
        assertEquals("GBA 2,5/16", robot.from(okno).lookup("#wyborFiltrPojazd").queryAs(ComboBox.class).getValue().toString());
        TableView<KartaPracyPojazduFx> dodane = robot.from(okno).lookup("#tabelaDodane").queryAs(TableView.class);
        TableView<PracaPojazduSugerowaneFx> sugerowane = robot.from(okno).lookup("#tabelaSugerowane").queryAs(TableView.class);
        assertEquals(0, dodane.getItems().size());
        List<String> cele = sugerowane.getItems().stream().map(PracaPojazduSugerowaneFx::getCel).collect(Collectors.toList());
        // The suggestions are compared sorted, but the unsorted cele list is kept, because its
        // indexOf gives the row number in the table as shown.
        assertEquals(List.of("PożarPożar stodoły", "ĆwiczeniaĆwiczenia gminne"), cele.stream().sorted().collect(Collectors.toList()));

        // pusty formularz: komunikat o wymaganych polach, nic nie zapisane
        robot.interact(robot.from(okno).lookup("#przyciskDodaj").queryButton()::fire);
        Stage pusty = okno("Dodaj pozycję");
        nacisnijPrzycisk(robot, "Zapisz");
        czekaj(robot, "Błąd! uzupełnij wymagane pola");
        kliknijPrzycisk(robot, "OK");
        robot.interact(pusty::hide);
        assertEquals(0, liczba("SELECT COUNT(*)" + WARUNEK));

        // wpis na podstawie akcji: paliwo z norm pojazdu (autopompa 8 l/h, ogrzewanie 3 l/h, postoj 2 l/h, 30 l/100 km)
        robot.interact(() -> robot.from(okno).lookup("#panelZakladek").queryAs(TabPane.class).getSelectionModel().select(1));
        wybierzZMenuWiersza(robot, sugerowane, cele.indexOf("PożarPożar stodoły"), "Dodaj wpis na podstawie");
        Parent formularz = okno("Dodaj pozycję").getScene().getRoot();
        // The norms and the 12 km distance arrive already filled in from the vehicle and the
        // suggested action.
        assertEquals("8.0", pole(robot, formularz, "#tekstNorma1hPracyAutopompa"));
        assertEquals("3.0", pole(robot, formularz, "#tekstNorma1HOgrzewanie"));
        assertEquals("12", pole(robot, formularz, "#tekstLiczbaKilometrow"));
        pisz(robot, formularz, "#tekstStanLicznikaWyjazd", "1000");
        pisz(robot, formularz, "#tekstStanLicznikaPowrot", "1012");
        pisz(robot, formularz, "#tekstPaliwoPostojGodziny", "00");
        pisz(robot, formularz, "#tekstPaliwoPostojMinuty", "15");
        pisz(robot, formularz, "#tekstPaliwoAutopompaGodziny", "01");
        pisz(robot, formularz, "#tekstPaliwoAutopompaMinuty", "30");
        pisz(robot, formularz, "#tekstPaliwoOgrzewanieGodziny", "00");
        pisz(robot, formularz, "#tekstPaliwoOgrzewanieMinuty", "30");
        pisz(robot, formularz, "#tekstZuzytePaliwoInne", "0");
        // Driving 12 km × 30 l / 100 km = 3.60. Idle time is 0.25 h × 2 = 0.50, the pump 1.5 h × 8
        // = 12.00 and heating 0.5 h × 3 = 1.50.
        assertEquals("3.60", pole(robot, formularz, "#tekstZuzytePaliwoJazda"));
        assertEquals("0.50", pole(robot, formularz, "#tekstZuzytePaliwoPostoj"));
        assertEquals("12.00", pole(robot, formularz, "#tekstZuzytePaliwoAutopompa"));
        assertEquals("1.50", pole(robot, formularz, "#tekstZuzytePaliwoOgrzewanie"));
        // 3.60 + 0.50 + 12.00 + 1.50 + 0 = 17.60.
        assertEquals("17.60", pole(robot, formularz, "#tekstSumaZuzytegoPaliwa"));
        nacisnijPrzycisk(robot, "Zapisz");
        kliknijPrzycisk(robot, "OK");
        robot.interact(formularz.getScene().getWindow()::hide);
        // The query has no WHERE clause and relies on this being the only row, since the count was
        // 0 before. The database holds 12.0 where the form showed 12.00.
        assertEquals("12.0", tekst("SELECT ZUZYTE_PALIWO_AUTOPOMPA" + WARUNEK));
        assertEquals("1.5", tekst("SELECT ZUZYTE_PALIWO_OGRZEWANIE" + WARUNEK));
        assertEquals("17.6", tekst("SELECT ZUZYTE_PALIWO_SUMA" + WARUNEK));
        assertEquals(1, dodane.getItems().size());
        // The window's summary label adds " l" to the total of the listed entries.
        assertEquals("17.60 l", robot.from(okno).lookup("#labelPodsumowanieZuzyciePaliwa").queryAs(Labeled.class).getText());

        // podglad: raport wpisu i przejscie do edycji (autopompa 1 h zamiast 1,5 h)
        wybierzZMenuWiersza(robot, dodane, 0, "Podgląd");
        Parent podglad = okno("Podgląd pozycji").getScene().getRoot();
        assertEquals("8.0", pole(robot, podglad, "#tekstNorma1hPracyAutopompa"));
        wyczysc(Stale.lokalizacjaFolderRaporty);
        nacisnijPrzycisk(robot, "Raport");
        kliknijPrzycisk(robot, "Nic nie rób");
        String raport = tekstDocx(dokumenty(Stale.lokalizacjaFolderRaporty).get(0));
        // The report prints the pump line as time × norm = litres, along with an address taken
        // from the data set.
        assertTrue(raport.contains("01:30 x 8.0 = 12.0") && raport.contains("Testowo Polna 7"), raport);
        nacisnijPrzycisk(robot, "Przejdź do edycji");
        Parent edycja = okno("Edytuj pozycję").getScene().getRoot();
        // Pump time drops from 1:30 to 1:00, so its share falls from 12.00 to 8.00 and the total
        // from 17.60 to 13.60.
        pisz(robot, edycja, "#tekstPaliwoAutopompaMinuty", "00");
        assertEquals("13.60", pole(robot, edycja, "#tekstSumaZuzytegoPaliwa"));
        nacisnijPrzycisk(robot, "Zapisz");
        kliknijPrzycisk(robot, "OK");
        assertEquals("13.6", tekst("SELECT ZUZYTE_PALIWO_SUMA" + WARUNEK));

        // wydruk karty pojazdu za okres
        wyczysc("ZarzadzanieOSP/KartyPojazdow");
        // Fired later on the FX thread so that the robot can answer the save question that
        // follows.
        Platform.runLater(robot.from(okno).lookup("#przyciskDrukuj").queryButton()::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        String karta = tekstDocx(dokumenty("ZarzadzanieOSP/KartyPojazdow").get(0));
        // The card must show the entry's purpose and the new total, with no "$" character left in
        // the text.
        assertTrue(karta.contains("PożarPożar stodoły") && karta.contains("13.6") && !karta.contains("$"), karta);

        // usuniecie
        wybierzZMenuWiersza(robot, dodane, 0, "Usuń");
        // After the confirmation both the database and the table must be empty again, leaving
        // nothing for other tests.
        kliknijPrzycisk(robot, "Potwierdzam usunięcie");
        kliknijPrzycisk(robot, "OK");
        assertEquals(0, liczba("SELECT COUNT(*)" + WARUNEK));
        assertEquals(0, dodane.getItems().size());
    }

    @Test
    void kartaPracyPojazduGodzinyBezMinutPustyLicznikISumaPoZmianieLicznika(FxRobot robot) throws Exception {
        MenuButton inne = robot.lookup((MenuButton m) -> "Inne Moduły".equals(m.getText())).query();
        robot.interact(inne.getItems().stream().filter(m -> "Karty pracy pojazdów".equals(m.getText())).findFirst().get()::fire);
        Parent okno = okno("Karty Pracy pojazdów").getScene().getRoot();
        TableView<PracaPojazduSugerowaneFx> sugerowane = robot.from(okno).lookup("#tabelaSugerowane").queryAs(TableView.class);
        robot.interact(() -> robot.from(okno).lookup("#panelZakladek").queryAs(TabPane.class).getSelectionModel().select(1));
        // Row index of the fire action among the suggestions, used to open that row's menu.
        int pozar = sugerowane.getItems().stream().map(PracaPojazduSugerowaneFx::getCel).collect(Collectors.toList()).indexOf("PożarPożar stodoły");
        wybierzZMenuWiersza(robot, sugerowane, pozar, "Dodaj wpis na podstawie");
        Parent formularz = okno("Dodaj pozycję").getScene().getRoot();
        try {
            // same godziny, bez minut: paliwo z norm (postoj 2 l/h, autopompa 8 l/h, ogrzewanie 3 l/h), suma od razu
            pisz(robot, formularz, "#tekstZuzytePaliwoInne", "0");
            pisz(robot, formularz, "#tekstPaliwoPostojGodziny", "01");
            pisz(robot, formularz, "#tekstPaliwoAutopompaGodziny", "02");
            pisz(robot, formularz, "#tekstPaliwoOgrzewanieGodziny", "01");
            assertEquals("16.00", pole(robot, formularz, "#tekstZuzytePaliwoAutopompa"));
            assertEquals("3.00", pole(robot, formularz, "#tekstZuzytePaliwoOgrzewanie"));
            // The odometer is still empty, so driving uses the prefilled 12 km: 2.00 + 16.00 +
            // 3.00 + 3.60 = 24.60.
            assertEquals("24.60", pole(robot, formularz, "#tekstSumaZuzytegoPaliwa"));

            // bez stanu licznika: komunikat o wymaganych polach, nic nie zapisane
            nacisnijPrzycisk(robot, "Zapisz");
            // A filled fuel calculation is not enough to save; the odometer readings are still
            // required.
            czekajNaTekst(robot, "- Określ stan licznika");
            kliknijPrzycisk(robot, "OK");
            assertEquals(0, liczba("SELECT COUNT(*)" + WARUNEK));

            // zmiana stanu licznika po wyliczeniu: 22 km zamiast 12, suma liczona na nowo
            pisz(robot, formularz, "#tekstStanLicznikaWyjazd", "1000");
            pisz(robot, formularz, "#tekstStanLicznikaPowrot", "1012");
            // Overwrites the return reading after the sum has already been computed, to check that
            // the sum is calculated again.
            pisz(robot, formularz, "#tekstStanLicznikaPowrot", "1022");
            // 1022 − 1000 = 22 km × 30 / 100 = 6.60, and 2 + 16 + 3 + 6.60 = 27.60.
            assertEquals("27.60", pole(robot, formularz, "#tekstSumaZuzytegoPaliwa"));
            nacisnijPrzycisk(robot, "Zapisz");
            kliknijPrzycisk(robot, "OK");
            assertEquals("27.6", tekst("SELECT ZUZYTE_PALIWO_SUMA" + WARUNEK));
        } finally {
            // Removes the saved entry even when an assertion fails, so tests that expect an empty
            // table still pass.
            wykonaj("DELETE" + WARUNEK);
        }
    }

    @Test
    void kartyPracyBezPojazdowKomunikatIZamkniecieOknaBezBledu(FxRobot robot) throws Exception {
        // Archives every vehicle, so the module has none to offer.
        wykonaj("UPDATE POJAZDY SET ARCHIWUM='TAK'");
        StringWriter log = new StringWriter();
        Logger logger = Logger.getLogger(Aktywnosc.class);
        // Collects everything logged through Aktywnosc's log4j logger during the run into the
        // StringWriter.
        WriterAppender dopisywanie = new WriterAppender(new SimpleLayout(), log);
        logger.addAppender(dopisywanie);
        try {
            MenuButton inne = robot.lookup((MenuButton m) -> "Inne Moduły".equals(m.getText())).query();
            // Fired later on the FX thread so that the robot can wait for the message and close
            // it.
            Platform.runLater(inne.getItems().stream().filter(m -> "Karty pracy pojazdów".equals(m.getText())).findFirst().get()::fire);
            czekajNaTekst(robot, "Najpierw dodaj pojazd");
            kliknijPrzycisk(robot, "OK");
            WaitForAsyncUtils.waitForFxEvents();
        } finally {
            // The appender is removed and the vehicles are restored in finally, so other tests are
            // not affected by this setup.
            logger.removeAppender(dopisywanie);
            wykonaj("UPDATE POJAZDY SET ARCHIWUM='NIE'");
        }
        // An empty log means the window was closed without anything being written to that logger.
        assertEquals("", log.toString());
        // No stage with the module's title may remain open after the message.
        assertTrue(Window.getWindows().stream().noneMatch(o -> o instanceof Stage && "Karty Pracy pojazdów".equals(((Stage) o).getTitle())));
    }
}
