/*
 * Drives the uniform register through its JavaFX windows with TestFX and checks what each action
 * writes to the database. The setup seeds two firefighters, each with the contact and measurement
 * rows that the firefighter preview joins, and creates the report folders. Tests that need an
 * existing item insert their own through dodajUmundurowanie, so no test relies on another having
 * run first. Each test opens forms and sets controls inside robot.interact. It fires
 * dialog-opening buttons with Platform.runLater and dismisses message boxes by their button text.
 * Reports and printouts are read back as the text of the newest .docx file in their folder.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Umundurowanie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Date;
import java.sql.Timestamp;
import java.time.LocalDate;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.DialogPane;
import javafx.scene.control.MenuButton;
import javafx.scene.control.Spinner;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputControl;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;

import pl.zaldetec.TestProgramu;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;

/**
 * Umundurowanie od panelu glownego: dodawanie z rozmiarami i wlascicielami, edycja, podglad, raport, kreator tabel,
 * archiwizacja i przywrocenie z podgladu.
 */
class UmundurowanieTest extends TestProgramu {

    @BeforeAll
    static void przygotuj() throws Exception {
        przygotujBaze("BazaDanych_Umundurowanie");
        // The report and printout buttons write into these folders, so the folders must exist
        // before either is pressed.
        new File("ZarzadzanieOSP/Raporty/Umundurowanie").mkdirs();
        new File("ZarzadzanieOSP/Raporty/RaportyOgolne").mkdirs();
        // strazacy z kontaktem i wymiarami, jak po dodaniu z formularza (podglad strazaka laczy te tabele)
        wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, RODZAJ, PLEC, DATA_URODZENIA, DATA_WSTAPIENIA, ARCHIWUM) VALUES ('Jan', 'Kowalski', 'Zwyczajny', 'Mężczyzna', '1980-01-01', '2000-01-01', 'NIE')");
        wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, RODZAJ, PLEC, DATA_URODZENIA, DATA_WSTAPIENIA, ARCHIWUM) VALUES ('Anna', 'Nowak', 'Zwyczajny', 'Kobieta', '1990-05-05', '2010-01-01', 'NIE')");
        // INSERT ... SELECT over every firefighter gives each one a contact row, and the next line
        // does the same for measurement rows.
        wykonaj("INSERT INTO STRAZACY_KONTAKT(STRAZAK_ID) SELECT STRAZAK_ID FROM STRAZACY");
        wykonaj("INSERT INTO STRAZACY_WYMIARY(STRAZAK_ID) SELECT STRAZAK_ID FROM STRAZACY");
    }

    @Start
    void start(Stage stage) throws Exception {
        uruchom(stage);
    }

    /** Umundurowanie z jednym rozmiarem i wlascicielem (Kowalski, bez daty odebrania), wpisane do bazy. */
    private static int dodajUmundurowanie(String nazwa) throws Exception {
        // Only the header row goes in here; the size and owner rows follow, tied to it by the id
        // read back next.
        wykonaj("INSERT INTO UMUNDUROWANIE(NAZWA, PRZEZNACZENIE, RODZAJ, DATA_ZAKUPU, DATA_PRODUKCJI, STAN, LOKALIZACJA, ILOSC, NUMER_INWENTARZOWY, NOTATKA, ARCHIWUM) "
                + "VALUES (?, 'Akcje', 'Specjalne', ?, ?, 'Nowe', 'Garaż', 1, 'U/1', '', 'NIE')", nazwa, Date.valueOf("2024-03-15"), Date.valueOf("2020-02-01"));
        // The row with the highest id is taken to be the one just inserted.
        int id = liczba("SELECT MAX(UMUNDUROWANIE_ID) FROM UMUNDUROWANIE");
        // The kind is left empty, and the value 56 matches what the add test enters in the size
        // dialog.
        wykonaj("INSERT INTO UMUNDUROWANIE_ROZMIAR(NAZWA, WARTOSC, RODZAJ, UMUNDUROWANIE_ID) VALUES ('Obwód głowy', 56, '', ?)", id);
        // The owner row comes from an INSERT ... SELECT on the seeded firefighter's surname; its
        // far-future return date is the same value the form stores for an owner added with
        // "Obecnie", as the add test checks.
        wykonaj("INSERT INTO UMUNDUROWANIE_WLASC(UWAGI, DATA_PRZYZNANIA, DATA_ODEBRANIA, STRAZAK_ID, UMUNDUROWANIE_ID) SELECT 'Brak', ?, ?, STRAZAK_ID, ? FROM STRAZACY WHERE NAZWISKO='Kowalski'",
                Timestamp.valueOf("2024-04-01 08:30:00"), Timestamp.valueOf("2100-01-01 00:00:00"), id);
        return id;
    }

    private String trescOkna(FxRobot robot) {
        // Returns the content text of the first dialog pane found, so it should be called while
        // only the message in question is open.
        return robot.lookup(".dialog-pane").queryAs(DialogPane.class).getContentText();
    }

    @Test
    void dodanieZRozmiaremIWlascicielemBezDatyZakupuIProdukcji(FxRobot robot) throws Exception {
        // The count is taken before anything is added, so the final check holds however many items
        // other tests inserted.
        int przed = liczba("SELECT COUNT(*) FROM UMUNDUROWANIE");
        modul(robot, "Umundurowanie");
        panel(robot, "#przycisk-dodaj");
        Stage formularz = okno("Dodaj Umundurowanie");
        ComboBox<String> nazwa = wezel(formularz, "#wyborNazwaUmundurowania");
        ComboBox<String> rodzaj = wezel(formularz, "#wyborRodzaj");
        DatePicker zakup = wezel(formularz, "#dataZakupu");
        // The controls are kept in local variables so the second item can be entered into the same
        // form after it is cleared.
        Button zatwierdz = wezel(formularz, "#przycisk-zatwierdz");
        robot.interact(() -> nazwa.setValue("Mundur wyjściowy"));

        // bez rodzaju: komunikat formularza, nic nie zapisane
        Platform.runLater(zatwierdz::fire);
        // The test waits for the dialog header before reading the dialog text.
        czekaj(robot, "Błąd! uzupełnij wymagane pola");
        assertTrue(trescOkna(robot).contains("- Określ rodzaj umundurowania"));
        kliknijPrzycisk(robot, "OK");
        // An unchanged count proves that the failed validation wrote nothing.
        assertEquals(przed, liczba("SELECT COUNT(*) FROM UMUNDUROWANIE"));

        robot.interact(() -> {
            rodzaj.setValue("Wyjściowe");
            zakup.setValue(LocalDate.of(2024, 3, 15));
            // The generic call form lets wezel return a DatePicker without a cast.
            this.<DatePicker>wezel(formularz, "#dataProdukcji").setValue(LocalDate.of(2020, 2, 1));
        });
        robot.interact(przycisk(robot, formularz, "Dodaj rozmiar")::fire);
        Stage rozmiar = okno("Dodaj rozmiar");
        robot.interact(() -> {
            this.<ComboBox<String>>wezel(rozmiar, "#wyborRozmiar").setValue("Obwód głowy");
            this.<Spinner<Integer>>wezel(rozmiar, "#spinWartosc").getValueFactory().setValue(56);
        });
        // The size and owner dialogs share these button ids, so the buttons are found by id rather
        // than by text.
        robot.interact(this.<Button>wezel(rozmiar, "#przycisk-male-okno-dodaj")::fire);
        robot.interact(this.<Button>wezel(rozmiar, "#przycisk-male-okno-zamknij")::fire);

        robot.interact(przycisk(robot, formularz, "Dodaj właściciela")::fire);
        Stage wlasciciel = okno("Dodaj użytkownika");
        robot.interact(() -> {
            ComboBox<StrazakFx> wybor = wezel(wlasciciel, "#wyborWlasciciel");
            // The owner combo holds StrazakFx objects, so the firefighter is picked by surname;
            // get() throws if no item matches.
            wybor.setValue(wybor.getItems().stream().filter(s -> "Kowalski".equals(s.getNazwisko())).findFirst().get());
            this.<TextField>wezel(wlasciciel, "#tekstRozpoczecieGodziny").setText("08");
            this.<TextField>wezel(wlasciciel, "#tekstRozpoczecieMinuty").setText("30");
            // The time 08:30 is typed, then "Obecnie" is pressed; the saved grant is expected as
            // today's date with that time, and the return date as the far-future value.
            this.<Button>wezel(wlasciciel, "#przyciskObecnie").fire();
        });
        robot.interact(this.<Button>wezel(wlasciciel, "#przycisk-male-okno-dodaj")::fire);
        robot.interact(this.<Button>wezel(wlasciciel, "#przycisk-male-okno-zamknij")::fire);

        // runLater lets the test click OK on the success message while the save handler waits.
        Platform.runLater(zatwierdz::fire);
        kliknijPrzycisk(robot, "OK");
        int id = liczba("SELECT UMUNDUROWANIE_ID FROM UMUNDUROWANIE WHERE NAZWA='Mundur wyjściowy'");
        assertEquals("2024-03-15", tekst("SELECT DATA_ZAKUPU FROM UMUNDUROWANIE WHERE UMUNDUROWANIE_ID=?", id));
        assertEquals(1, liczba("SELECT COUNT(*) FROM UMUNDUROWANIE_ROZMIAR WHERE UMUNDUROWANIE_ID=? AND NAZWA='Obwód głowy' AND WARTOSC=56", id));
        // LocalDate.now() plus " 08:30:00" builds the expected grant timestamp: today's date
        // followed by the typed time.
        assertEquals(1, liczba("SELECT COUNT(*) FROM UMUNDUROWANIE_WLASC W, STRAZACY S WHERE W.STRAZAK_ID=S.STRAZAK_ID AND S.NAZWISKO='Kowalski' AND W.UMUNDUROWANIE_ID=? "
                + "AND W.DATA_PRZYZNANIA=? AND W.DATA_ODEBRANIA=?", id, Timestamp.valueOf(LocalDate.now() + " 08:30:00"), Timestamp.valueOf("2100-01-01 00:00:00")));

        // drugie umundurowanie w tym samym oknie, bez daty zakupu i produkcji: ostrzezenie i data 2100-01-01
        robot.interact(() -> {
            // The same form is reused: a new name and kind replace the old ones, and both dates
            // are cleared.
            nazwa.setValue("Pas bojowy");
            rodzaj.setValue("Specjalne");
            zakup.setValue(null);
            this.<DatePicker>wezel(formularz, "#dataProdukcji").setValue(null);
        });
        Platform.runLater(this.<Button>wezel(formularz, "#przycisk-zatwierdz-zamknij")::fire);
        // Saving without a production date raises a warning before the row is written.
        czekaj(robot, "Brak daty produkcji");
        kliknijPrzycisk(robot, "OK");
        // Two message boxes are closed in turn before the new row is checked.
        kliknijPrzycisk(robot, "OK");
        // With no dates chosen, both date columns hold the far-future value.
        assertEquals("2100-01-01", tekst("SELECT DATA_PRODUKCJI FROM UMUNDUROWANIE WHERE NAZWA='Pas bojowy'"));
        assertEquals("2100-01-01", tekst("SELECT DATA_ZAKUPU FROM UMUNDUROWANIE WHERE NAZWA='Pas bojowy'"));
        // This test adds exactly two rows: the first item and the one without dates.
        assertEquals(przed + 2, liczba("SELECT COUNT(*) FROM UMUNDUROWANIE"));
    }

    @Test
    void edycjaWlascicielaIPozycjiPodgladZPodwojnymKliknieciemWlascicielaIRaport(FxRobot robot) throws Exception {
        // The item is inserted directly, so the edit starts from known values.
        int id = dodajUmundurowanie("Hełm");
        modul(robot, "Umundurowanie");
        // A row must be selected before the toolbar's edit button acts on it.
        zaznaczWiersz(robot, tabela(robot), "Hełm");
        panel(robot, "#przycisk-edytuj");
        Stage formularz = okno("Edytuj Umundurowanie");
        TableView<?> wlasciciele = wezel(formularz, "#tabelaWlascicieli");
        MenuButton menu = robot.from(wlasciciele).lookup(".menu-button").queryAs(MenuButton.class);
        // Index 0 of the owner row's menu is the edit entry.
        robot.interact(menu.getItems().get(0)::fire);
        Stage wlasciciel = okno("Edytuj Właściciela");
        robot.interact(() -> this.<TextField>wezel(wlasciciel, "#tekstUwagi").setText("Wymiana paska"));
        // runLater lets the OK box be clicked while the dialog's save handler waits.
        Platform.runLater(this.<Button>wezel(wlasciciel, "#przycisk-male-okno-dodaj")::fire);
        kliknijPrzycisk(robot, "OK");
        // The edit changes the remark and keeps the stored return date.
        assertEquals(1, liczba("SELECT COUNT(*) FROM UMUNDUROWANIE_WLASC WHERE UMUNDUROWANIE_ID=? AND UWAGI='Wymiana paska' AND DATA_ODEBRANIA=?", id,
                Timestamp.valueOf("2100-01-01 00:00:00")));
        robot.interact(this.<Button>wezel(wlasciciel, "#przycisk-male-okno-zamknij")::fire);
        robot.interact(() -> this.<TextInputControl>wezel(formularz, "#tekstNotatka").setText("Po przeglądzie"));
        Platform.runLater(this.<Button>wezel(formularz, "#przycisk-zatwierdz-zamknij")::fire);
        kliknijPrzycisk(robot, "OK");
        assertEquals("Po przeglądzie", tekst("SELECT NOTATKA FROM UMUNDUROWANIE WHERE UMUNDUROWANIE_ID=?", id));
        // The purchase date set by dodajUmundurowanie survives an edit that only touched the note.
        assertEquals("2024-03-15", tekst("SELECT DATA_ZAKUPU FROM UMUNDUROWANIE WHERE UMUNDUROWANIE_ID=?", id));

        zaznaczWiersz(robot, tabela(robot), "Hełm");
        panel(robot, "#przycisk-podglad");
        Stage podglad = okno("Podgląd umundurowanie");
        assertEquals("Po przeglądzie", this.<TextInputControl>wezel(podglad, "#tekstNotatka").getText());
        // The size name must appear somewhere in the preview window.
        assertTrue(robot.from(podglad.getScene().getRoot()).lookup("Obwód głowy").tryQuery().isPresent());
        // podwojne klikniecie wlasciciela otwiera podglad tego strazaka
        robot.doubleClickOn(robot.from(podglad.getScene().getRoot()).lookup("Jan Kowalski").queryAs(Node.class));
        Stage strazak = okno("Podgląd Strażaka");
        // The preview opened by the double-click shows the seeded owner's surname.
        assertEquals("Kowalski", this.<TextInputControl>wezel(strazak, "#tekstNazwisko").getText());

        Platform.runLater(this.<Button>wezel(podglad, "#przycisk-raport")::fire);
        // After the report is written, a dialog is answered with "Nic nie rób", and the file is
        // then taken as the newest one in the folder.
        kliknijPrzycisk(robot, "Nic nie rób");
        String raport = tekstDocx(najnowszy("ZarzadzanieOSP/Raporty/Umundurowanie"));
        assertTrue(raport.contains("Raport umundurowania - Hełm"), raport);
        // The report carries the owner's full name, the edited remark and the size.
        assertTrue(raport.contains("Jan Kowalski") && raport.contains("Wymiana paska") && raport.contains("Obwód głowy"), raport);
    }

    @Test
    void kreatorTabelPokazujeWybraneKolumnyOtwieraPodgladIDrukuje(FxRobot robot) throws Exception {
        // The test inserts its own item so the double-click target always exists.
        dodajUmundurowanie("Rękawice");
        MenuButton tabele = robot.lookup((MenuButton m) -> "Tabele".equals(m.getText())).queryAs(MenuButton.class);
        robot.interact(tabele.getItems().stream().filter(p -> "Kreator tabel: Umundurowanie".equals(p.getText())).findFirst().get()::fire);
        Stage kreator = okno("Kreator tabel - umundurowanie");
        robot.interact(() -> {
            this.<CheckBox>wezel(kreator, "#checkNazwa").fire();
            this.<CheckBox>wezel(kreator, "#checkLokalizacja").fire();
        });
        TableView<?> tabela = wezel(kreator, "#tabela");
        assertEquals(liczba("SELECT COUNT(*) FROM UMUNDUROWANIE"), tabela.getItems().size());
        // Two ticked boxes give exactly two columns.
        assertEquals(2, tabela.getColumns().size());

        robot.doubleClickOn(robot.from(tabela).lookup("Rękawice").queryAs(Node.class));
        Stage podglad = okno("Podgląd Umundurowania");
        assertEquals("Rękawice", this.<TextInputControl>wezel(podglad, "#tekstNazwa").getText());

        // '#przycisk-1' asks for a column name, answered with "Podpis", and '#przycisk-2' prints.
        Platform.runLater(this.<Button>wezel(kreator, "#przycisk-1")::fire);
        wpisz(robot, "Dodaj kolumnę o nazwie:", "Podpis");
        Platform.runLater(this.<Button>wezel(kreator, "#przycisk-2")::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        String wydruk = tekstDocx(najnowszy("ZarzadzanieOSP/Raporty/RaportyOgolne"));
        assertTrue(wydruk.contains("Zestawienie umundurowania"), wydruk);
        // The extracted text separates cells with tabs, so the header reads Nazwa, Lokalizacja,
        // Podpis and the item's row starts with its name and then the location "Garaż" from
        // dodajUmundurowanie.
        assertTrue(wydruk.contains("Nazwa\tLokalizacja\tPodpis") && wydruk.contains("Rękawice\tGaraż"), wydruk);
    }

    @Test
    void archiwizacjaIPrzywrocenieZPodgladu(FxRobot robot) throws Exception {
        int id = dodajUmundurowanie("Czapka");
        modul(robot, "Umundurowanie");
        zaznaczWiersz(robot, tabela(robot), "Czapka");
        panel(robot, "#przycisk-archiwizuj");
        // The archive form is ready once its "#tekstDotyczy" field appears.
        czekaj(robot, "#tekstDotyczy");
        robot.clickOn("#wyborPowod").write("Zużycie");
        // The move button fires through runLater so the confirmation button can then be clicked.
        Platform.runLater(robot.lookup("#przyciskPrzenies").queryButton()::fire);
        kliknijPrzycisk(robot, "Potwierdzam archiwizację");
        assertEquals("TAK", tekst("SELECT ARCHIWUM FROM UMUNDUROWANIE WHERE UMUNDUROWANIE_ID=?", id));

        modul(robot, "Archiwum");
        Stage archiwum = okno("Archiwum");
        // Choosing "UMUNDUROWANIE" lists archived uniforms in the archive window.
        robot.interact(() -> this.<ComboBox<String>>wezel(archiwum, "#wyborArchiwum").setValue("UMUNDUROWANIE"));
        MenuButton menu = robot.from(archiwum.getScene().getRoot()).lookup(".table-row-cell .menu-button").queryAs(MenuButton.class);
        // Index 2 of the archive row menu opens the preview.
        robot.interact(menu.getItems().get(2)::fire);
        Stage podglad = okno("Podgląd umundurowanie");
        // An archived item opens read-only, so editing is disabled.
        assertTrue(this.<Button>wezel(podglad, "#przycisk-edytuj").isDisabled());
        Platform.runLater(przycisk(robot, podglad, "Przywróc z archiwum")::fire);
        kliknijPrzycisk(robot, "Potwierdzam przywrócenie pozcyji z archiwum");
        // Restoring sets the flag back to 'NIE' on the same row.
        assertEquals("NIE", tekst("SELECT ARCHIWUM FROM UMUNDUROWANIE WHERE UMUNDUROWANIE_ID=?", id));
    }
}
