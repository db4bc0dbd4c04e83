/*
 * Drives the reminders window through its menu button and checks that window against the seeded
 * data. The menu button's label carries a total count, and each of the four tabs shows its own
 * count in parentheses. The tests check that these counts follow the day filter. They also check
 * the row context menus and double-clicks, the add, edit and delete flow for custom reminders, and
 * the generated .docx report. Every test starts by firing the menu button, so the window is opened
 * fresh. Form submissions use Platform.runLater, because the dialogs they open would block a
 * robot.interact call.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Spinner;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;

import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.PrzypomnienieWlasneFx;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Przypomnienia z menu bocznego: cztery zakladki terminow, wlasne przypomnienia, menu i dwuklik wierszy, wydruk,
 * liczba przypomnien na przycisku menu.
 */
class PrzypomnieniaTest extends TestModulowPozostalych {

    @BeforeAll
    static void przygotuj() throws Exception {
        przygotujDane("BazaDanych_Przypomnienia");
    }

    @Start
    void start(Stage stage) throws Exception {
        uruchom(stage);
    }

    /**
     * The label starts with "Przypomnienia" and ends with the total in parentheses, so matching by
     * prefix finds the button whatever the count is.
     */
    private Button przyciskMenu(FxRobot robot) {
        return robot.lookup((Button b) -> b.getText() != null && b.getText().startsWith("Przypomnienia")).queryButton();
    }

    private Parent przypomnienia(FxRobot robot) throws Exception {
        // The button is fired on the FX thread; the window with that title is then fetched and its
        // scene root is returned.
        robot.interact(przyciskMenu(robot)::fire);
        return okno("Przypomnienia").getScene().getRoot();
    }

    private List<String> zakladki(FxRobot robot, Parent okno) {
        // Returns the tab titles in tab order, each with its count in parentheses, so one list
        // comparison checks all four counts.
        return robot.from(okno).lookup(".tab-pane").queryAs(TabPane.class).getTabs().stream().map(Tab::getText).collect(Collectors.toList());
    }

    private void pokazZakladke(FxRobot robot, Parent okno, int zakladka) {
        // The tab index is 0 for firefighters, 1 for equipment, 2 for vehicles and 3 for custom
        // reminders, matching the order of the titles.
        robot.interact(() -> robot.from(okno).lookup(".tab-pane").queryAs(TabPane.class).getSelectionModel().select(zakladka));
    }

    /** Dwuklik pierwszego wiersza tabeli (zakladka moze sie jeszcze ukladac). */
    private Stage dwuklik(FxRobot robot, Parent okno, String tabela, String tytul) throws Exception {
        // orElse(null) yields null instead of throwing while the row with index 0 does not exist
        // yet; the value goes through znajdz and is then passed with the title to the inherited
        // dwuklik overload.
        return dwuklik(robot, znajdz(() -> robot.from(okno).lookup(tabela + " .table-row-cell").match((TableRow<?> r) -> r.getIndex() == 0).<Node>tryQuery().orElse(null)), tytul);
    }

    @Test
    void zakladkiTerminowWLiczbieDniMenuIDwuklikWierszy(FxRobot robot) throws Exception {
        // badanie za 5 dni, zalegle szkolenie, przeglad sprzetu i pojazdu za 5 dni, wlasne za 5 dni
        assertEquals("Przypomnienia (5)", przyciskMenu(robot).getText());
        Parent okno = przypomnienia(robot);
        assertEquals(List.of("Strażacy (2)", "Sprzęt (1)", "Pojazdy (1)", "Własne (1)"), zakladki(robot, okno));

        // jedna liczba dni dla wszystkich: 3 dni zostawiaja tylko zalegle szkolenie
        robot.interact(() -> {
            // The string must equal the combo item text exactly, including the Polish diacritics.
            robot.from(okno).lookup("#wyborFiltrPrzypomnien").queryAs(ComboBox.class).setValue("Ujednolicona liczba dni wybrana poniżej");
            robot.from(okno).lookup("#spinLiczbaDni").queryAs(Spinner.class).getValueFactory().setValue(3);
            // Firing #przycisk-2 applies the filter; the assertion below depends on it recounting
            // the tabs.
            robot.from(okno).lookup("#przycisk-2").queryButton().fire();
        });
        // With 3 days, only the training that expired 3 days ago is still within range; every item
        // due in 5 days drops out.
        assertEquals(List.of("Strażacy (1)", "Sprzęt (0)", "Pojazdy (0)", "Własne (0)"), zakladki(robot, okno));
        robot.interact(() -> {
            robot.from(okno).lookup("#spinLiczbaDni").queryAs(Spinner.class).getValueFactory().setValue(30);
            robot.from(okno).lookup("#przycisk-2").queryButton().fire();
        });
        // A 30-day window covers the 5-day deadlines again, so the original counts return.
        assertEquals(List.of("Strażacy (2)", "Sprzęt (1)", "Pojazdy (1)", "Własne (1)"), zakladki(robot, okno));

        // dwuklik wiersza sprzetu i pojazdu otwiera podglad tej pozycji
        pokazZakladke(robot, okno, 1);
        Stage sprzet = dwuklik(robot, okno, "#tabelaSprzet", "Podgląd sprzęt");
        assertTrue(robot.from(sprzet.getScene().getRoot()).lookup("Pilarka").tryQuery().isPresent());
        // The preview is hidden before the next step, so that only one preview window is open at a
        // time.
        robot.interact(sprzet::hide);
        pokazZakladke(robot, okno, 2);
        Stage pojazd = dwuklik(robot, okno, "#tabelaPojazdy", "Podgląd pojazd");
        assertTrue(robot.from(pojazd.getScene().getRoot()).lookup("SLRt").tryQuery().isPresent());
        robot.interact(pojazd::hide);

        // menu wierszy: edycja pojazdu, podglad strazaka
        wybierzZMenuWiersza(robot, robot.from(okno).lookup("#tabelaPojazdy").queryParent(), 0, "Edytuj pojazd");
        assertTrue(okno("Edytuj Pojazd").isShowing());
        robot.interact(okno("Edytuj Pojazd")::hide);
        pokazZakladke(robot, okno, 0);
        wybierzZMenuWiersza(robot, robot.from(okno).lookup("#tabelaStrazacy").queryParent(), 0, "Podgląd strażaka");
        assertTrue(okno("Podgląd Strażaka").isShowing());
    }

    @Test
    void wlasnePrzypomnienieNiezapisaneZostajeWFormularzuZKomunikatem(FxRobot robot) throws Exception {
        Parent okno = przypomnienia(robot);
        // The row count is read before the attempt, so the test holds no matter how many custom
        // reminders earlier tests left behind.
        int przed = liczba("SELECT COUNT(*) FROM PRZYPOMNIENIA_WLASNE");
        robot.interact(robot.from(okno).lookup("#przyciskDodajPrzypomnienieWlasne").queryButton()::fire);
        Parent formularz = okno("Dodaj przypomnienie").getScene().getRoot();
        ComboBox<String> nazwa = robot.from(formularz).lookup("#wyborNazwaTerminu").queryAs(ComboBox.class);
        // godzina 25: baza odrzuca termin
        robot.interact(() -> {
            nazwa.setValue("Przegląd gaśnic");
            robot.from(formularz).lookup("#tekstRozpoczecieGodziny").queryAs(TextField.class).setText("25");
        });
        // The click is queued with runLater, because the error dialog would keep robot.interact
        // waiting until the dialog closed.
        Platform.runLater(robot.from(formularz).lookup("#przyciskZatwierdz").queryButton()::fire);
        czekajNaTekst(robot, "Błąd! nie zapisano danych");
        kliknijPrzycisk(robot, "OK");
        // After the rejected save, the count is unchanged and the form still holds the typed name,
        // so the user's input is not lost.
        assertEquals(przed, liczba("SELECT COUNT(*) FROM PRZYPOMNIENIA_WLASNE"));
        assertEquals("Przegląd gaśnic", nazwa.getValue());
    }

    @Test
    void wlasnePrzypomnieniaDodajEdytujUsunDrukujILicznikWMenu(FxRobot robot) throws Exception {
        Parent okno = przypomnienia(robot);
        pokazZakladke(robot, okno, 3);
        TableView<PrzypomnienieWlasneFx> wlasne = robot.from(okno).lookup("#tabelaPrzypomnieniaWlasne").queryAs(TableView.class);
        int przed = liczba("SELECT COUNT(*) FROM PRZYPOMNIENIA_WLASNE");

        // bez nazwy terminu: komunikat; potem przypomnienie na dzis
        robot.interact(robot.from(okno).lookup("#przyciskDodajPrzypomnienieWlasne").queryButton()::fire);
        Parent formularz = okno("Dodaj przypomnienie").getScene().getRoot();
        // The form is submitted with no term name, which must fail validation.
        Platform.runLater(robot.from(formularz).lookup("#przyciskZatwierdz").queryButton()::fire);
        czekaj(robot, "Błąd! uzupełnij wymagane pola");
        kliknijPrzycisk(robot, "OK");
        assertEquals(przed, liczba("SELECT COUNT(*) FROM PRZYPOMNIENIA_WLASNE"));
        robot.interact(() -> {
            robot.from(formularz).lookup("#wyborNazwaTerminu").queryAs(ComboBox.class).setValue("Przegląd gaśnic");
            robot.from(formularz).lookup("#tekstOpis").queryAs(TextArea.class).setText("Remiza");
        });
        Platform.runLater(robot.from(formularz).lookup("#przyciskZatwierdz").queryButton()::fire);
        kliknijPrzycisk(robot, "OK");
        // After a successful save the form is hidden explicitly, before the row count and the tab
        // title are checked.
        robot.interact(formularz.getScene().getWindow()::hide);
        assertEquals(przed + 1, liczba("SELECT COUNT(*) FROM PRZYPOMNIENIA_WLASNE"));
        // Index 3 is the custom tab; with the one seeded reminder, przed is 1 and the title
        // becomes "Własne (2)".
        assertEquals("Własne (" + (przed + 1) + ")", zakladki(robot, okno).get(3));

        // edycja wybranego
        int wiersz = wlasne.getItems().stream().map(PrzypomnienieWlasneFx::getNazwaTerminu).collect(Collectors.toList()).indexOf("Przegląd gaśnic");
        wybierzZMenuWiersza(robot, wlasne, wiersz, "Edytuj przypomnienie");
        Parent edycja = okno("Edytuj przypomnienie").getScene().getRoot();
        robot.interact(() -> robot.from(edycja).lookup("#tekstOpis").queryAs(TextArea.class).setText("Remiza i GBA"));
        Platform.runLater(robot.from(edycja).lookup("#przyciskZatwierdz").queryButton()::fire);
        kliknijPrzycisk(robot, "OK");
        assertEquals("Remiza i GBA", tekst("SELECT OPIS FROM PRZYPOMNIENIA_WLASNE WHERE NAZWA_TERMINU='Przegląd gaśnic'"));

        // wydruk czterech zakladek
        new java.io.File(Stale.lokalizacjaFolderRaporty, "przypomnienia_test.docx").delete();
        Platform.runLater(robot.from(okno).lookup("#przycisk-1").queryButton()::fire);
        wpisz(robot, "Proszę, wprowadź nazwę:", "przypomnienia_test");
        kliknijPrzycisk(robot, "Nic nie rób");
        String wydruk = tekstDocx(new java.io.File(Stale.lokalizacjaFolderRaporty, "przypomnienia_test.docx"));
        // One name from each tab must appear in the report: Pilarka (equipment), SLRt (vehicle),
        // Anna Nowak (overdue training) and the new custom reminder. The report text is the
        // failure message.
        assertTrue(wydruk.contains("Pilarka") && wydruk.contains("SLRt") && wydruk.contains("Anna Nowak") && wydruk.contains("Przegląd gaśnic"), wydruk);

        // licznik przy przycisku menu po przejsciu do modulu
        modul(robot, "Tablica");
        // 4 non-custom entries plus przed+1 custom ones give 5+przed; with the seeded reminder
        // alone, that is "Przypomnienia (6)".
        assertEquals("Przypomnienia (" + (5 + przed) + ")", przyciskMenu(robot).getText());

        // usuniecie
        wiersz = wlasne.getItems().stream().map(PrzypomnienieWlasneFx::getNazwaTerminu).collect(Collectors.toList()).indexOf("Przegląd gaśnic");
        // The item text must match the menu entry exactly, since the lookup uses equals.
        wybierzZMenuWiersza(robot, wlasne, wiersz, "Usuń przypomnien");
        kliknijPrzycisk(robot, "Potwierdzam usunięcie");
        kliknijPrzycisk(robot, "OK");
        assertEquals(przed, liczba("SELECT COUNT(*) FROM PRZYPOMNIENIA_WLASNE"));
        // The table's items must shrink along with the database, not just the stored rows.
        assertEquals(przed, wlasne.getItems().size());
    }
}
