/*
 * GUI tests for the medals part of the side menu. They drive real windows through TestFX and check
 * each step both in the visible tables and in the database. Every test opens its window through
 * zMenuOdznaczen and then addresses rows by their index in the table's current items. Data is
 * prepared once in przygotuj and adjusted per test with SQL, and tests that add rows which other
 * tests could count delete them again in a finally block. Printouts are checked by clearing the
 * WNIOSKI folder, triggering a print, answering the follow-up dialog and reading the text of the
 * resulting docx.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Wnioski.WniosekOOdznaczenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Wnioski.PropozycjeWyslugaLatFx;

/**
 * Odznaczenia z menu bocznego: wnioski o medale ZOSP RP i propozycje odznak za wysluge lat.
 */
class OdznaczeniaTest extends TestModulowPozostalych {

    /**
     * Folder the printed applications land in. Tests clear it before each print, so the document
     * they then read is the one just produced.
     */
    private static final String WNIOSKI = "ZarzadzanieOSP/Raporty/WnioskiOOdznaczenia";

    @BeforeAll
    static void przygotuj() throws Exception {
        przygotujDane("BazaDanych_Odznaczenia");
    }

    @Start
    void start(Stage stage) throws Exception {
        uruchom(stage);
    }

    /**
     * Fires the item with text pozycja of the side menu button labelled "Odznaczenia" and returns
     * the root of the window titled tytul.
     */
    private Parent zMenuOdznaczen(FxRobot robot, String pozycja, String tytul) throws Exception {
        MenuButton odznaczenia = robot.lookup((MenuButton m) -> "Odznaczenia".equals(m.getText())).query();
        // findFirst().get() throws NoSuchElementException when no item has exactly this text, so a
        // renamed menu entry fails here and not at a later lookup.
        MenuItem element = odznaczenia.getItems().stream().filter(m -> pozycja.equals(m.getText())).findFirst().get();
        // interact runs the action on the FX thread and waits for pending FX events, so the window
        // should already be open when okno looks it up.
        robot.interact(element::fire);
        return okno(tytul).getScene().getRoot();
    }

    /**
     * Index of the first application with this surname among the table's current items, which
     * reflect any active filter; returns -1 when no row matches, and only the first of duplicate
     * surnames is found.
     */
    private static int wiersz(TableView<WniosekOOdznaczenieFx> tabela, String nazwisko) {
        return tabela.getItems().stream().map(WniosekOOdznaczenieFx::getNazwisko).collect(Collectors.toList()).indexOf(nazwisko);
    }

    @Test
    void wnioskiOMedaleDodajFiltrujEdytujStatusPodgladDrukUsun(FxRobot robot) throws Exception {
        // Emptying the table first makes the counts below exact: one seeded application, then two
        // after the add, then one after the delete.
        wykonaj("DELETE FROM WNIOSKI_ODZNACZENIA");
        wykonaj("INSERT INTO WNIOSKI_ODZNACZENIA(STRAZAK_ID, NAZWA_ODZNACZENIA, STATUS, DATA_WNIOSKU, UZASADNIENIE) SELECT STRAZAK_ID, 'Brązowy Medal \"Za Zasługi dla Pożarnictwa\"', 'Złożony', ?, 'Aktywność' FROM STRAZACY WHERE NAZWISKO='Nowak'",
                java.sql.Date.valueOf(DZIS));
        // The seeded application is dated DZIS, which keeps it inside the list's default date
        // filter, so the table is expected to show exactly that one row.
        Parent lista = zMenuOdznaczen(robot, "Odznaki i odznaczenia", "Wnioski o medale ZOSP RP");
        TableView<WniosekOOdznaczenieFx> tabela = robot.from(lista).lookup("#tabelaWnioskow").queryAs(TableView.class);
        assertEquals(1, tabela.getItems().size());

        // dodanie: najpierw bez wymaganych pol (komunikat), potem wniosek Kowalskiego
        robot.interact(robot.from(lista).lookup("#przycisk-2").queryButton()::fire);
        Parent formularz = okno("Dodaj wniosek o odznaczenie").getScene().getRoot();
        // Submitting with nothing chosen must show the required-fields message and must not insert
        // a row, which the unchanged count of one confirms.
        nacisnijPrzycisk(robot, "Zatwierdź");
        czekaj(robot, "Błąd! uzupełnij wymagane pola");
        kliknijPrzycisk(robot, "OK");
        assertEquals(1, liczba("SELECT COUNT(*) FROM WNIOSKI_ODZNACZENIA"));
        ComboBox<StrazakFx> strazak = robot.from(formularz).lookup("#wyborStrazaka").queryAs(ComboBox.class);
        // Choosing a firefighter fills the workplace field from stored data; the next assertion
        // reads it without anything having been typed.
        robot.interact(() -> strazak.setValue(strazak.getItems().stream().filter(s -> "Kowalski".equals(s.getNazwisko())).findFirst().get()));
        assertEquals("Tartak", robot.from(formularz).lookup("#tekstMiejscePracy").queryAs(TextField.class).getText());
        robot.interact(() -> {
            robot.from(formularz).lookup("#wyborMedal").queryAs(ComboBox.class).setValue("Srebrny Medal \"Za Zasługi dla Pożarnictwa\"");
            robot.from(formularz).lookup("#wyborStatus").queryAs(ComboBox.class).setValue("Złożony");
            robot.from(formularz).lookup("#tekstAreaUzasadnienie").queryAs(TextArea.class).setText("Wzorowa służba");
        });
        nacisnijPrzycisk(robot, "Zatwierdź i zamknij");
        kliknijPrzycisk(robot, "OK");
        assertEquals(2, tabela.getItems().size());
        // Saving the application also checks the ODZNACZENIA_ZOSP text stored for the firefighter:
        // exactly one entry, medal name and date joined by " - ", ending with the platform line
        // separator. Changing that joining format breaks this assertion.
        assertEquals("Brązowy Medal \"Za Zasługi dla Pożarnictwa\" - 2015-05-04" + System.lineSeparator(),
                tekst("SELECT W.ODZNACZENIA_ZOSP FROM WNIOSKI_ODZNACZENIA W, STRAZACY S WHERE W.STRAZAK_ID=S.STRAZAK_ID AND S.NAZWISKO='Kowalski'"));

        // filtr nazwiska i dat
        robot.clickOn(robot.from(lista).lookup("#tekstWyszukiwarka").queryAs(TextField.class)).write("Kowal");
        assertEquals(List.of("Kowalski"), tabela.getItems().stream().map(WniosekOOdznaczenieFx::getNazwisko).collect(Collectors.toList()));
        robot.eraseText(5);
        assertEquals(2, tabela.getItems().size());

        // edycja i zmiana statusu
        wybierzZMenuWiersza(robot, lista, wiersz(tabela, "Kowalski"), "Edytuj");
        Parent edycja = okno("Edytuj Wniosek").getScene().getRoot();
        // The edit window must open with the stored status already selected.
        assertEquals("Złożony", robot.from(edycja).lookup("#wyborStatus").queryAs(ComboBox.class).getValue());
        robot.interact(() -> robot.from(edycja).lookup("#tekstAreaUzasadnienie").queryAs(TextArea.class).setText("Wzorowa służba i szkolenia"));
        nacisnijPrzycisk(robot, "Zatwierdź i zamknij");
        kliknijPrzycisk(robot, "OK");
        assertEquals("Wzorowa służba i szkolenia", tekst("SELECT W.UZASADNIENIE FROM WNIOSKI_ODZNACZENIA W, STRAZACY S WHERE W.STRAZAK_ID=S.STRAZAK_ID AND S.NAZWISKO='Kowalski'"));

        // The status window saves only the status; both the database and the item behind the table
        // row are checked afterwards.
        wybierzZMenuWiersza(robot, lista, wiersz(tabela, "Kowalski"), "Zmień status");
        Parent status = okno("Edytuj status wniosku").getScene().getRoot();
        robot.interact(() -> robot.from(status).lookup("#wyborStatus").queryAs(ComboBox.class).setValue("Przyznany"));
        nacisnijPrzycisk(robot, "Zatwierdź");
        kliknijPrzycisk(robot, "OK");
        assertEquals("Przyznany", tekst("SELECT W.STATUS FROM WNIOSKI_ODZNACZENIA W, STRAZACY S WHERE W.STRAZAK_ID=S.STRAZAK_ID AND S.NAZWISKO='Kowalski'"));
        assertEquals("Przyznany", tabela.getItems().get(wiersz(tabela, "Kowalski")).getStatus());

        // podglad i wydruk A4 i A5
        wybierzZMenuWiersza(robot, lista, wiersz(tabela, "Kowalski"), "Podgląd");
        Parent podglad = okno("Podgląd wniosku").getScene().getRoot();
        assertEquals("Przyznany", robot.from(podglad).lookup("#tekstStatus").queryAs(TextField.class).getText());
        // Each pass clears the folder, prints in one format and reads the first document found, so
        // get(0) always refers to this pass's printout.
        for (String format : List.of("A4", "A5")) {
            wyczysc(WNIOSKI);
            nacisnijPrzycisk(robot, "Drukuj " + format);
            kliknijPrzycisk(robot, "Nic nie rób");
            String wniosek = tekstDocx(dokumenty(WNIOSKI).get(0));
            // The printout must name its format in brackets, contain the applicant's first name
            // and the medal, and carry the edited justification with no '$' left in the text.
            assertTrue(wniosek.contains("(" + format + ")") && wniosek.contains("Imię: Jan") && wniosek.contains("Srebrny Medal"), wniosek);
            assertTrue(wniosek.contains("Uzasadnienie wniosku: Wzorowa służba i szkolenia") && !wniosek.contains("$"), wniosek);
        }

        // usuniecie
        wybierzZMenuWiersza(robot, lista, wiersz(tabela, "Nowak"), "Usuń");
        kliknijPrzycisk(robot, "Potwierdzam usunięcie wniosku");
        assertEquals(List.of("Kowalski"), tabela.getItems().stream().map(WniosekOOdznaczenieFx::getNazwisko).collect(Collectors.toList()));
        assertEquals(1, liczba("SELECT COUNT(*) FROM WNIOSKI_ODZNACZENIA"));
    }

    @Test
    void wniosekOMedalNiezapisanyZostajeWOknie(FxRobot robot) throws Exception {
        // The count is taken first so the final check does not depend on rows left behind by other
        // tests.
        int przed = liczba("SELECT COUNT(*) FROM WNIOSKI_ODZNACZENIA");
        Parent lista = zMenuOdznaczen(robot, "Odznaki i odznaczenia", "Wnioski o medale ZOSP RP");
        robot.interact(robot.from(lista).lookup("#przycisk-2").queryButton()::fire);
        Stage okno = okno("Dodaj wniosek o odznaczenie");
        Parent formularz = okno.getScene().getRoot();
        ComboBox<StrazakFx> strazak = robot.from(formularz).lookup("#wyborStrazaka").queryAs(ComboBox.class);
        robot.interact(() -> {
            strazak.setValue(strazak.getItems().stream().filter(s -> "Kowalski".equals(s.getNazwisko())).findFirst().get());
            robot.from(formularz).lookup("#wyborMedal").queryAs(ComboBox.class).setValue("Srebrny Medal \"Za Zasługi dla Pożarnictwa\"");
            robot.from(formularz).lookup("#wyborStatus").queryAs(ComboBox.class).setValue("Złożony");
            // miejsce pracy dluzsze niz kolumna OBECNA_PRACA (50 znakow): baza odrzuca zapis
            robot.from(formularz).lookup("#tekstMiejscePracy").queryAs(TextField.class).setText("Zakład Usług Komunalnych i Mieszkaniowych w Testowie Sp. z o.o.");
        });
        nacisnijPrzycisk(robot, "Zatwierdź i zamknij");
        czekajNaTekst(robot, "Nie udało się zapisać wniosku");
        kliknijPrzycisk(robot, "OK");
        // A rejected save keeps the add window open with its input, and the row count stays
        // unchanged.
        assertTrue(okno.isShowing());
        assertEquals(przed, liczba("SELECT COUNT(*) FROM WNIOSKI_ODZNACZENIA"));
    }

    @Test
    void wnioskiOMedaleZostajaPoWyczyszczeniuDaty(FxRobot robot) throws Exception {
        wykonaj("INSERT INTO WNIOSKI_ODZNACZENIA(STRAZAK_ID, NAZWA_ODZNACZENIA, STATUS, DATA_WNIOSKU, UZASADNIENIE) SELECT STRAZAK_ID, 'Złoty Medal', 'Złożony', ?, 'Aktywność' FROM STRAZACY WHERE NAZWISKO='Nowak'",
                java.sql.Date.valueOf(DZIS));
        Parent lista = zMenuOdznaczen(robot, "Odznaki i odznaczenia", "Wnioski o medale ZOSP RP");
        TableView<WniosekOOdznaczenieFx> tabela = robot.from(lista).lookup("#tabelaWnioskow").queryAs(TableView.class);
        int wnioski = tabela.getItems().size();
        assertTrue(wnioski > 0);
        // Clearing the lower date bound must not hide applications: the row count before and after
        // setting it to null has to match.
        robot.interact(() -> robot.from(lista).lookup("#dataOd").queryAs(DatePicker.class).setValue(null));
        assertEquals(wnioski, tabela.getItems().size());
    }

    @Test
    void wnioskiOMedaleZachowujaFiltrPoZmianieStatusu(FxRobot robot) throws Exception {
        // One application per firefighter is inserted, so a reload that ignored the name filter
        // would bring back the other firefighter's row.
        wykonaj("INSERT INTO WNIOSKI_ODZNACZENIA(STRAZAK_ID, NAZWA_ODZNACZENIA, STATUS, DATA_WNIOSKU, UZASADNIENIE) SELECT STRAZAK_ID, 'Medal za filtr', 'Złożony', ?, 'Aktywność' FROM STRAZACY WHERE NAZWISKO IN ('Kowalski', 'Nowak')",
                java.sql.Date.valueOf(DZIS));
        // The inserted rows are removed in finally, so other tests' counts stay correct even when
        // an assertion here fails.
        try {
            Parent lista = zMenuOdznaczen(robot, "Odznaki i odznaczenia", "Wnioski o medale ZOSP RP");
            TableView<WniosekOOdznaczenieFx> tabela = robot.from(lista).lookup("#tabelaWnioskow").queryAs(TableView.class);
            robot.clickOn(robot.from(lista).lookup("#tekstWyszukiwarka").queryAs(TextField.class)).write("Kowal");
            // The index is taken from the filtered items after typing "Kowal", because that is the
            // list the row menu is addressed in.
            int kowalski = tabela.getItems().stream().map(WniosekOOdznaczenieFx::getNazwaOdznaczenia).collect(Collectors.toList()).indexOf("Medal za filtr");
            wybierzZMenuWiersza(robot, lista, kowalski, "Zmień status");
            Parent status = okno("Edytuj status wniosku").getScene().getRoot();
            robot.interact(() -> robot.from(status).lookup("#wyborStatus").queryAs(ComboBox.class).setValue("Przyznany"));
            nacisnijPrzycisk(robot, "Zatwierdź");
            kliknijPrzycisk(robot, "OK");
            // tabela okna przeladowana z jego filtrem nazwiska: wniosek Nowaka sie nie pojawia
            assertTrue(tabela.getItems().stream().allMatch(w -> "Kowalski".equals(w.getNazwisko())));
            assertEquals(List.of("Przyznany"), tabela.getItems().stream().filter(w -> "Medal za filtr".equals(w.getNazwaOdznaczenia())).map(WniosekOOdznaczenieFx::getStatus).collect(Collectors.toList()));
        } finally {
            wykonaj("DELETE FROM WNIOSKI_ODZNACZENIA WHERE NAZWA_ODZNACZENIA='Medal za filtr'");
        }
    }

    /**
     * Each proposal becomes "name surname badge", for example "Jan Kowalski 25"; sorting makes the
     * comparison independent of table order.
     */
    private static List<String> propozycje(TableView<PropozycjeWyslugaLatFx> tabela) {
        return tabela.getItems().stream().map(p -> p.getImieNazwisko() + " " + p.getOdznakaDoNadania()).sorted().collect(Collectors.toList());
    }

    @Test
    void wyslugaLatWedlugObuRegulaminowUsunieciePropozycjiIWydruk(FxRobot robot) throws Exception {
        Parent okno = zMenuOdznaczen(robot, "Wysługa lat", "Wysługa Lat");
        TableView<PropozycjeWyslugaLatFx> tabela = robot.from(okno).lookup("#tabelaWnioski").queryAs(TableView.class);
        // aktualny regulamin: bez odznak 5 i 15, wstapienie przed 16. rokiem zycia liczone od 16. urodzin,
        // Wisniewski ma juz odznake za 30 lat
        assertEquals(List.of("Adam Zieliński 10", "Jan Kowalski 25"), propozycje(tabela));
        Button drukuj = robot.from(okno).lookup("#przycisk-1").queryButton();
        wyczysc(WNIOSKI);
        // The print is started with Platform.runLater and not interact, because the action waits
        // for an answer in a dialog that interact would otherwise wait on.
        Platform.runLater(drukuj::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        // The print run yields more than one docx; the one whose name does not end in "_.docx" is
        // the one checked.
        String wniosek = tekstDocx(dokumenty(WNIOSKI).stream().filter(p -> !p.getName().endsWith("_.docx")).findFirst().get());
        assertTrue(wniosek.contains("od 1.01.2019") && wniosek.contains("Adam Zieliński") && !wniosek.contains("$"), wniosek);

        ComboBox<String> schemat = robot.from(okno).lookup("#wyborSchemat").queryAs(ComboBox.class);
        // Switching the scheme recalculates the proposals: every badge value changes and a third
        // person qualifies.
        robot.interact(() -> schemat.setValue("Przed 1.01.2019r."));
        assertEquals(List.of("Adam Zieliński 20", "Anna Nowak 15", "Jan Kowalski 25"), propozycje(tabela));
        int nowak = tabela.getItems().stream().map(PropozycjeWyslugaLatFx::getImieNazwisko).collect(Collectors.toList()).indexOf("Anna Nowak");
        // Removing a proposal takes effect without a confirmation dialog; waitForFxEvents lets the
        // count label update before it is read.
        wybierzZMenuWiersza(robot, okno, nowak, "Usuń propozycję odznaczenia");
        WaitForAsyncUtils.waitForFxEvents();
        // Three proposals minus the removed one leave the label at 2.
        assertEquals("2", robot.from(okno).lookup("#labelLiczbaPozycji").queryLabeled().getText());

        wyczysc(WNIOSKI);
        Platform.runLater(drukuj::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        wniosek = tekstDocx(dokumenty(WNIOSKI).stream().filter(p -> !p.getName().endsWith("_.docx")).findFirst().get());
        assertTrue(wniosek.contains("do 31.12.2018") && wniosek.contains("Jan Kowalski") && wniosek.contains("Adam Zieliński"), wniosek);
        // The removed proposal must be missing from the printout, so removal changes the printed
        // list and not just the table.
        assertFalse(wniosek.contains("Anna Nowak") || wniosek.contains("$"), wniosek);
    }

    @Test
    void wyslugaLatZostajePoWyczyszczeniuDatyOdniesienia(FxRobot robot) throws Exception {
        Parent okno = zMenuOdznaczen(robot, "Wysługa lat", "Wysługa Lat");
        TableView<PropozycjeWyslugaLatFx> tabela = robot.from(okno).lookup("#tabelaWnioski").queryAs(TableView.class);
        List<String> przed = propozycje(tabela);
        // A null reference date must keep the proposals unchanged and must not empty or break the
        // table.
        robot.interact(() -> robot.from(okno).lookup("#dataOdniesienia").queryAs(DatePicker.class).setValue(null));
        assertEquals(przed, propozycje(tabela));
    }

    @Test
    void wyslugaLatBezOdznakiPrzyMniejNiz5LatachZaliczonych(FxRobot robot) throws Exception {
        // wstapili w wieku 10 i 5 lat: od 16. urodzin zaliczone 2 lata i -6 lat, wiec zadnej odznaki (ani 0, ani -5)
        wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, DATA_URODZENIA, DATA_WSTAPIENIA, FUNKCJA, RODZAJ, ARCHIWUM) VALUES ('Ola', 'Młoda', ?, ?, 'Członek', 'Zwyczajny', 'NIE'), ('Ela', 'Mała', ?, ?, 'Członek', 'Zwyczajny', 'NIE')",
                java.sql.Date.valueOf(DZIS.minusYears(18)), java.sql.Date.valueOf(DZIS.minusYears(8)), java.sql.Date.valueOf(DZIS.minusYears(10)), java.sql.Date.valueOf(DZIS.minusYears(5)));
        try {
            Parent okno = zMenuOdznaczen(robot, "Wysługa lat", "Wysługa Lat");
            assertEquals(List.of("Adam Zieliński 10", "Jan Kowalski 25"), propozycje(robot.from(okno).lookup("#tabelaWnioski").queryAs(TableView.class)));
        } finally {
            // The two firefighters inserted for this test are deleted in finally, so other tests
            // see only the prepared people.
            wykonaj("DELETE FROM STRAZACY WHERE NAZWISKO IN ('Młoda', 'Mała')");
        }
    }
}
