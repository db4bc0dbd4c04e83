/*
 * Tests the Skarbnik module on a fresh BazaDanych_Skarbnik database with three firefighters, only
 * one of whom has the Skarbnik function. It covers membership fees, stored in the SKLADKI table
 * through the main database, and invoice files, stored in the PLIKI_FAKTURY table of a separate
 * SQLite connection. Helpers find windows, nodes, buttons and row menu items by visible text or
 * id. The file chooser is bypassed by writing the chosen path straight into the form's controller
 * through reflection. Tests clear SKLADKI or PLIKI_FAKTURY themselves where they need exact
 * counts. Buttons that lead to a message are fired through Platform.runLater, so the robot can
 * wait for the message and answer it.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Skarbnika;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.Spinner;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

import pl.zaldetec.TestProgramu;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Skarbnik.SkladkaFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Skarbnik.FakturaFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Skarbnik z menu bocznego: skladki czlonkowskie (dodawanie z wyborem skarbnika, filtry, liczba i suma, +5/-5 zl,
 * potwierdzenie wplaty, podglad z edycja, usuwanie, zestawienie) i faktury w bazie SQLite.
 */
class SkarbnikTest extends TestProgramu {

    /**
     * The current year as text. It is compared with SKLADKI.ROK and used as the value of the year
     * filter.
     */
    private static final String ROK = Integer.toString(LocalDate.now().getYear());

    @BeforeAll
    static void przygotuj() throws Exception {
        przygotujBaze("BazaDanych_Skarbnik");
        // Creates every folder the program needs, so saving reports and temporary files cannot
        // fail because a path is missing.
        for (String folder : Stale.listaWymaganychFolderow()) {
            new File(folder).mkdirs();
        }
        // Kowalski is the only Skarbnik, which is why the treasurer list offers one name until
        // "Wszyscy strażacy" widens it to all three.
        wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, FUNKCJA, RODZAJ, ARCHIWUM) VALUES ('Jan', 'Kowalski', 'Skarbnik', 'Zwyczajny', 'NIE')");
        wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, FUNKCJA, RODZAJ, ARCHIWUM) VALUES ('Anna', 'Nowak', 'Członek', 'Zwyczajny', 'NIE')");
        wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, FUNKCJA, RODZAJ, ARCHIWUM) VALUES ('Piotr', 'Wiśniewski', 'Prezes', 'Zwyczajny', 'NIE')");
    }

    @Start
    void start(Stage stage) throws Exception {
        uruchom(stage);
    }

    private static int strazak(String nazwisko) throws Exception {
        // Looks up the id of the firefighter with this surname; the data set has each surname only
        // once.
        return liczba("SELECT STRAZAK_ID FROM STRAZACY WHERE NAZWISKO=?", nazwisko);
    }

    private static void skladka(String imieNazwisko, String nazwisko, int kwota, String rok, String rodzaj) throws Exception {
        // Inserts a paid fee dated 1 March of the given year. Kowalski is recorded as the receiver
        // twice: as text in KOWTE_OTRZYMAL and as KSIEGOWY_ID.
        wykonaj("INSERT INTO SKLADKI(WYSOKOSC_SKLADKI, DATA_OPLACENIA, ROK, KOWTE_OTRZYMAL, IMIE_NAZWISKO, RODZAJ, KSIEGOWY_ID, STRAZAK_ID) VALUES (?, ?, ?, 'Jan Kowalski', ?, ?, ?, ?)",
                kwota, java.sql.Date.valueOf(rok + "-03-01"), rok, imieNazwisko, rodzaj, strazak("Kowalski"), strazak(nazwisko));
    }

    /** Okno modulu z pozycji przycisku menu bocznego (np. Skarbnik - Skladki). */
    private Parent otworzZMenuBocznego(FxRobot robot, String menu, String pozycja, String tytul) throws Exception {
        // Finds the side-menu button by its text, fires the named item, and returns the root of
        // the window that opens with the given title. get() throws if the item does not exist.
        MenuButton przycisk = robot.lookup((MenuButton b) -> menu.equals(b.getText())).query();
        MenuItem element = przycisk.getItems().stream().filter(m -> pozycja.equals(m.getText())).findFirst().get();
        robot.interact(element::fire);
        return okno(tytul).getScene().getRoot();
    }

    @SuppressWarnings("unchecked")
    private <T> T wezel(FxRobot robot, Parent okno, String id) {
        // Unchecked cast: the type is taken from the variable the result is assigned to, and a
        // wrong type fails with ClassCastException where the value is used.
        return (T) robot.from(okno).lookup(id).query();
    }

    private Button przycisk(FxRobot robot, Parent okno, String tekst) {
        // Matches the button text exactly, so labels with accents or trailing punctuation must be
        // given in full.
        return robot.from(okno).lookup((Button b) -> tekst.equals(b.getText())).queryButton();
    }

    private void wybierz(FxRobot robot, ComboBox<?> lista, String tekst) {
        // Selects by index the first item whose toString equals the text, so matching does not
        // depend on the item class.
        robot.interact(() -> lista.getSelectionModel().select(lista.getItems().indexOf(lista.getItems().stream().filter(e -> tekst.equals(e.toString())).findFirst().get())));
    }

    /** Pozycja menu z kolumny Akcja w wierszu tabeli z podanym tekstem w pierwszej kolumnie. */
    private MenuItem pozycjaWiersza(FxRobot robot, Parent okno, String wiersz, String pozycja) throws Exception {
        // Table cells are filled asynchronously, so this waits up to 60 seconds for a non-empty
        // row whose first cell shows the text and already holds its menu button.
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> robot.from(okno).lookup(".table-row-cell").match((TableRow<?> r) -> !r.isEmpty()
                && wiersz.equals(((Labeled) r.lookup(".table-cell")).getText()) && r.lookup(".menu-button") != null).tryQuery().isPresent());
        // The first ".table-cell" inside a row is taken as its first column. The row's
        // ".menu-button" is the Akcja column menu.
        MenuButton menu = (MenuButton) robot.from(okno).lookup(".table-row-cell").match((TableRow<?> r) -> !r.isEmpty()
                && wiersz.equals(((Labeled) r.lookup(".table-cell")).getText())).query().lookup(".menu-button");
        // The item is chosen by its exact text; get() throws if the row menu lacks it.
        return menu.getItems().stream().filter(m -> pozycja.equals(m.getText())).findFirst().get();
    }

    @Test
    void skladkiDodawanieZWyboremSkarbnikaFiltryLiczbaISuma(FxRobot robot) throws Exception {
        wykonaj("DELETE FROM SKLADKI");
        // A 2025 row is seeded. The opening view must list none of it, and it comes back only when
        // the year filter is set to 2025.
        skladka("Jan Kowalski", "Kowalski", 40, "2025", "Składka roczna");
        Parent skladki = otworzZMenuBocznego(robot, "Skarbnik", "Składki", "Składki członkowskie");
        TableView<SkladkaFx> tabela = wezel(robot, skladki, "#tabelaSkladek");
        assertEquals(0, tabela.getItems().size());

        robot.interact(przycisk(robot, skladki, "Zaksięguj wpłatę")::fire);
        Parent dodaj = okno("Dodaj składkę").getScene().getRoot();
        ComboBox<?> ksiegowy = wezel(robot, dodaj, "#wyborKsiegowy");
        Spinner<Integer> kwota = wezel(robot, dodaj, "#spinerKwota");
        ComboBox<String> rodzaj = wezel(robot, dodaj, "#wyborRodzajWplaty");
        Button zatwierdz = wezel(robot, dodaj, "#przyciskZatwierdz");
        wybierz(robot, wezel(robot, dodaj, "#wyborStrazaka"), "Anna Nowak");
        robot.interact(() -> {
            kwota.getValueFactory().setValue(50);
            ((DatePicker) wezel(robot, dodaj, "#dataZaplacenia")).setValue(LocalDate.now());
        });
        // domyslnie do wyboru sa tylko skarbnicy
        assertEquals(1, ksiegowy.getItems().size());
        wybierz(robot, ksiegowy, "Jan Kowalski");
        // bez rodzaju wplaty: komunikat formularza, nic nie zapisano
        Platform.runLater(zatwierdz::fire);
        czekajNaTekst(robot, "- Określ rodzaj wpłaty");
        kliknijPrzycisk(robot, "OK");
        // The failed check must not have added any row for the current year.
        assertEquals(0, liczba("SELECT COUNT(*) FROM SKLADKI WHERE ROK=?", ROK));

        robot.interact(() -> rodzaj.setValue("Składka roczna"));
        Platform.runLater(zatwierdz::fire);
        czekajNaTekst(robot, "Dane zostały zapisane w bazie danych");
        kliknijPrzycisk(robot, "OK");

        // The form stays open after a successful save, so the second fee is entered in the same
        // window.
        wybierz(robot, wezel(robot, dodaj, "#wyborStrazaka"), "Piotr Wiśniewski");
        robot.interact(() -> {
            kwota.getValueFactory().setValue(30);
            rodzaj.setValue("Darowizna");
            ((DatePicker) wezel(robot, dodaj, "#dataZaplacenia")).setValue(LocalDate.now());
        });
        // The info button asks which list of receivers to show; "Wszyscy strażacy" widens it to
        // all three firefighters.
        Platform.runLater(((Button) wezel(robot, dodaj, "#przyciskInfo"))::fire);
        kliknijPrzycisk(robot, "Wszyscy strażacy");
        assertEquals(3, ksiegowy.getItems().size());
        wybierz(robot, ksiegowy, "Anna Nowak");
        Platform.runLater(zatwierdz::fire);
        czekajNaTekst(robot, "Dane zostały zapisane w bazie danych");
        kliknijPrzycisk(robot, "OK");
        assertEquals(2, liczba("SELECT COUNT(*) FROM SKLADKI WHERE ROK=?", ROK));
        // The receiver chosen from the widened list is the one stored for the donation.
        assertEquals("Anna Nowak", tekst("SELECT KOWTE_OTRZYMAL FROM SKLADKI WHERE RODZAJ='Darowizna'"));

        TextField liczbaWplat = wezel(robot, skladki, "#tekstLiczbaWplat");
        TextField suma = wezel(robot, skladki, "#tekstSumaWplaty");
        assertEquals(2, tabela.getItems().size());
        assertEquals("2", liczbaWplat.getText());
        // Both payments from this year are listed: 50 + 30 = 80.
        assertEquals("80", suma.getText());

        ComboBox<String> filtrRodzaj = wezel(robot, skladki, "#wyborFiltrRodzajWplaty");
        ComboBox<String> filtrRok = wezel(robot, skladki, "#wyborFiltrRok");
        robot.interact(() -> filtrRodzaj.setValue("Darowizna"));
        assertEquals(1, tabela.getItems().size());
        assertEquals("1", liczbaWplat.getText());
        // Filtering by Darowizna leaves only the 30 zł payment, and the count and sum follow the
        // filter.
        assertEquals("30", suma.getText());
        robot.interact(() -> {
            filtrRodzaj.setValue("Wszystkie");
            filtrRok.setValue("2025");
        });
        assertEquals(1, tabela.getItems().size());
        assertEquals("Jan Kowalski", tabela.getItems().get(0).getImieINazwisko());
        // Switching to year 2025 with all kinds shows only the seeded Kowalski payment of 40.
        assertEquals("40", suma.getText());
        robot.interact(() -> filtrRok.setValue(ROK));
        // Searching "Nowak" within the current year leaves Anna's 50 zł payment.
        robot.clickOn((TextField) wezel(robot, skladki, "#tekstWyszukiwarka")).write("Nowak");
        assertEquals(1, tabela.getItems().size());
        assertEquals(50, tabela.getItems().get(0).getWysokoscSkladki());
    }

    @Test
    void skladkaBezStrazakaLubNiezapisanaZostajeWOknie(FxRobot robot) throws Exception {
        Parent skladki = otworzZMenuBocznego(robot, "Skarbnik", "Składki", "Składki członkowskie");
        // The count taken before the attempts is compared at the end, so no rows are deleted here.
        int przed = liczba("SELECT COUNT(*) FROM SKLADKI");
        robot.interact(przycisk(robot, skladki, "Zaksięguj wpłatę")::fire);
        Stage okno = okno("Dodaj składkę");
        Parent dodaj = okno.getScene().getRoot();
        ComboBox<String> rodzaj = wezel(robot, dodaj, "#wyborRodzajWplaty");
        wybierz(robot, wezel(robot, dodaj, "#wyborKsiegowy"), "Jan Kowalski");
        robot.interact(() -> rodzaj.setValue("Składka roczna"));
        // bez strazaka: komunikat formularza, okno zostaje
        Platform.runLater(przycisk(robot, dodaj, "Zatwierdź i zamknij")::fire);
        // Without a firefighter the form shows this line in its message and stays open.
        czekajNaTekst(robot, "- Wybierz strażaka");
        kliknijPrzycisk(robot, "OK");
        assertTrue(okno.isShowing());
        // bez daty wplaty: komunikat formularza, okno zostaje
        wybierz(robot, wezel(robot, dodaj, "#wyborStrazaka"), "Anna Nowak");
        Platform.runLater(przycisk(robot, dodaj, "Zatwierdź i zamknij")::fire);
        // With the firefighter chosen, the missing payment date is the next error.
        czekajNaTekst(robot, "- Określ datę wpłaty");
        kliknijPrzycisk(robot, "OK");
        assertTrue(okno.isShowing());
        // Neither failed attempt may have saved a row.
        assertEquals(przed, liczba("SELECT COUNT(*) FROM SKLADKI"));
    }

    @Test
    void skladkiPlusMinusPotwierdzeniePodgladZEdycjaUsuwanieIZestawienie(FxRobot robot) throws Exception {
        wykonaj("DELETE FROM SKLADKI");
        skladka("Anna Nowak", "Nowak", 50, ROK, "Składka roczna");
        skladka("Piotr Wiśniewski", "Wiśniewski", 30, ROK, "Składka roczna");
        Parent skladki = otworzZMenuBocznego(robot, "Skarbnik", "Składki", "Składki członkowskie");
        TableView<SkladkaFx> tabela = wezel(robot, skladki, "#tabelaSkladek");
        String kwotaAnny = "SELECT WYSOKOSC_SKLADKI FROM SKLADKI WHERE IMIE_NAZWISKO='Anna Nowak'";

        robot.interact(pozycjaWiersza(robot, skladki, "Anna Nowak", "Zwiększ o 5zł")::fire);
        // +5 zł changes the stored amount directly: 50 becomes 55, and −5 brings it back to 50.
        assertEquals(55, liczba(kwotaAnny));
        robot.interact(pozycjaWiersza(robot, skladki, "Anna Nowak", "Zmniejsz o 5zł")::fire);
        assertEquals(50, liczba(kwotaAnny));
        // The sum is shown after the changes: 50 + 30 = 80.
        assertEquals("80", ((TextField) wezel(robot, skladki, "#tekstSumaWplaty")).getText());

        // One second of slack before the click, so the proof written by this step passes the
        // lastModified check while older proofs for the same person are skipped.
        long przed = System.currentTimeMillis() - 1000;
        Platform.runLater(pozycjaWiersza(robot, skladki, "Anna Nowak", "Drukuj potwierdzenie")::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        // Matches proof files for Anna written since przed; exactly one must have been written by
        // this step.
        File[] dowody = new File("ZarzadzanieOSP/Raporty/DowodyWplat").listFiles((k, n) -> n.endsWith("_Anna Nowak_DowodWplaty.docx") && new File(k, n).lastModified() >= przed);
        assertEquals(1, dowody.length);
        String dowod = tekstDocx(dowody[0]);
        // The proof names the payer, gives the amount and names the treasurer recorded as the
        // receiver.
        assertTrue(dowod.contains("Druh/Druhna Anna Nowak") && dowod.contains("50zł") && dowod.contains("Jan Kowalski"), dowod);

        // podglad -> edycja: zapis odswieza liste okna skladek
        robot.interact(pozycjaWiersza(robot, skladki, "Anna Nowak", "Podgląd")::fire);
        Parent podglad = okno("Podgląd Składki").getScene().getRoot();
        assertEquals("Anna Nowak", ((TextField) wezel(robot, podglad, "#tekstImieNazwisko")).getText());
        assertEquals("Jan Kowalski", ((TextField) wezel(robot, podglad, "#tekstKwoteOtrzymal")).getText());
        robot.interact(((Button) wezel(robot, podglad, "#przyciskEdytuj"))::fire);
        Stage oknoEdycji = okno("Edytuj Wniosek");
        Parent edycja = oknoEdycji.getScene().getRoot();
        // The amount is changed in the edit window from 50 to 70.
        robot.interact(() -> ((Spinner<Integer>) wezel(robot, edycja, "#spinerKwota")).getValueFactory().setValue(70));
        Platform.runLater(przycisk(robot, edycja, "Zatwierdź i zamknij")::fire);
        czekajNaTekst(robot, "Dane zostały zapisane w bazie danych");
        kliknijPrzycisk(robot, "OK");
        assertEquals(70, liczba(kwotaAnny));
        // The fees window's table is read only after the edit window has closed and the queued FX
        // work has run.
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> !oknoEdycji.isShowing());
        WaitForAsyncUtils.waitForFxEvents();
        assertTrue(tabela.getItems().stream().anyMatch(s -> "Anna Nowak".equals(s.getImieINazwisko()) && s.getWysokoscSkladki() == 70));

        // Fired later on the FX thread so that the robot can answer the delete confirmation.
        Platform.runLater(pozycjaWiersza(robot, skladki, "Piotr Wiśniewski", "Usuń")::fire);
        kliknijPrzycisk(robot, "Potwierdzam usunięcie wpłaty");
        assertEquals(1, liczba("SELECT COUNT(*) FROM SKLADKI"));
        // The row is gone from the database and from the table, leaving only Anna's payment.
        assertEquals(1, tabela.getItems().size());

        // The old file is removed first, so the file read below must be the one written by this
        // step.
        new File("ZarzadzanieOSP/Raporty/RaportyOgolne/skladki_test.docx").delete();
        Platform.runLater(przycisk(robot, skladki, "Zestawienie")::fire);
        // The two prompts give the report title and the file name; the name becomes
        // skladki_test.docx in RaportyOgolne.
        wpisz(robot, "Proszę, wprowadź tytuł:", "Składki");
        wpisz(robot, "Proszę, wprowadź nazwę:", "skladki_test");
        kliknijPrzycisk(robot, "Nic nie rób");
        String zestawienie = tekstDocx(new File("ZarzadzanieOSP/Raporty/RaportyOgolne/skladki_test.docx"));
        // The summary reflects the edit to 70 and leaves out the deleted payment.
        assertTrue(zestawienie.contains("Anna Nowak") && zestawienie.contains("70") && !zestawienie.contains("Piotr"), zestawienie);
    }

    /**
     * Plik wybrany w oknie systemu: kontroler (z obslugi przycisku wczytanego widoku) dostaje sciezke i format tak, jak
     * po wyborze w oknie wyboru pliku, ktorego robot testow nie obsluzy.
     */
    private void podajPlik(FxRobot robot, Parent okno, File plik) throws Exception {
        ButtonBase wybierz = wezel(robot, okno, "#przyciskWybierzPlik");
        // The button's action object holds a private "handler" field, which in turn holds the
        // "controller". Both are read through reflection, so renaming either field or using
        // another kind of handler breaks this helper.
        Object obsluga = wybierz.getOnAction();
        Field pole = obsluga.getClass().getDeclaredField("handler");
        pole.setAccessible(true);
        Object metoda = pole.get(obsluga);
        Field kontroler = metoda.getClass().getDeclaredField("controller");
        kontroler.setAccessible(true);
        Object faktura = kontroler.get(metoda);
        // Writes the path and the extension into the controller's sciezkaDoPliku and formatPliku.
        // The regex drops everything up to the last dot, so "faktura.pdf" gives "pdf" and a name
        // without a dot is kept whole.
        for (String[] wartosc : new String[][]{{"sciezkaDoPliku", plik.getPath()}, {"formatPliku", plik.getName().replaceAll(".*\\.", "")}}) {
            Field f = faktura.getClass().getDeclaredField(wartosc[0]);
            f.setAccessible(true);
            f.set(faktura, wartosc[1]);
        }
        // The label is updated on the FX thread, as a real choice would update it.
        robot.interact(() -> ((Label) wezel(robot, okno, "#labelNazwaPliku")).setText(plik.getPath()));
    }

    private void dodajFakture(FxRobot robot, Parent okno, File plik, String numer, String kategoria) throws Exception {
        podajPlik(robot, okno, plik);
        ComboBox<String> kat = wezel(robot, okno, "#wyborKategoria");
        robot.interact(() -> {
            ((TextField) wezel(robot, okno, "#tekstNumerFaktury")).setText(numer);
            ((TextArea) wezel(robot, okno, "#tekstSzczegoly")).setText("Zakup: " + kategoria);
            // The combo box is set through both its editor text and its value, so the chosen
            // category is there whichever of the two the form reads.
            kat.getEditor().setText(kategoria);
            kat.setValue(kategoria);
        });
        Platform.runLater(((Button) wezel(robot, okno, "#przyciskDodaj"))::fire);
        czekajNaTekst(robot, "Dane zostały zapisane w bazie danych");
        kliknijPrzycisk(robot, "OK");
    }

    private static int liczbaFaktur() throws Exception {
        // Counts invoices through the separate SQLite connection, not through the main database
        // used by liczba and tekst.
        try (Connection sqlite = DbManager.getConnectionToSQLite(); ResultSet wynik = sqlite.createStatement().executeQuery("SELECT COUNT(*) FROM PLIKI_FAKTURY")) {
            return wynik.getInt(1);
        }
    }

    @Test
    void fakturaZUsunietymPlikiemNieJestZapisana(FxRobot robot) throws Exception {
        int przed = liczbaFaktur();
        Parent faktury = otworzZMenuBocznego(robot, "Skarbnik", "Faktury", "Skarbnik - Moduł Faktur");
        robot.interact(przycisk(robot, faktury, "Dodaj fakturę")::fire);
        Parent dodaj = okno("Dodaj Fakturę").getScene().getRoot();
        // plik usuniety po wybraniu, przed zapisem
        podajPlik(robot, dodaj, new File("pliki_testow/usunieta.pdf"));
        robot.interact(() -> {
            ((TextField) wezel(robot, dodaj, "#tekstNumerFaktury")).setText("FV/9/2026");
            ((TextArea) wezel(robot, dodaj, "#tekstSzczegoly")).setText("Zakup: Paliwo");
            ((ComboBox<String>) wezel(robot, dodaj, "#wyborKategoria")).getEditor().setText("Paliwo");
            ((ComboBox<String>) wezel(robot, dodaj, "#wyborKategoria")).setValue("Paliwo");
        });
        Platform.runLater(((Button) wezel(robot, dodaj, "#przyciskDodaj"))::fire);
        czekajNaTekst(robot, "Błąd dodawania pliku");
        kliknijPrzycisk(robot, "OK");
        // The failed file read must leave the invoice count unchanged.
        assertEquals(przed, liczbaFaktur());
    }

    @Test
    void fakturyZPlikiemWSqliteWyszukiwanieEdycjaPodgladIUsuwanie(FxRobot robot) throws Exception {
        try (Connection sqlite = DbManager.getConnectionToSQLite()) {
            // Starts from an empty invoice table, so the exact counts below hold.
            sqlite.createStatement().execute("DELETE FROM PLIKI_FAKTURY");
        }
        File folder = new File("pliki_testow");
        folder.mkdirs();
        File pdf = new File(folder, "faktura.pdf");
        // A short text beginning with a PDF header stands in as the document. It is compared byte
        // for byte after saving.
        Files.write(pdf.toPath(), "%PDF-1.4 faktura testowa".getBytes(StandardCharsets.UTF_8));
        File png = new File(folder, "paragon.png");
        // A real PNG from the program's resources, so the image preview can decode it and report a
        // width.
        Files.write(png.toPath(), Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png").readAllBytes());
        // The old temporary copy is removed, so the isFile check below proves that the preview
        // wrote it.
        new File("ZarzadzanieOSP/Tymczasowe/FV_1_2026.pdf").delete();

        Parent faktury = otworzZMenuBocznego(robot, "Skarbnik", "Faktury", "Skarbnik - Moduł Faktur");
        TableView<FakturaFx> tabela = wezel(robot, faktury, "#tabelaFaktury");
        robot.interact(przycisk(robot, faktury, "Dodaj fakturę")::fire);
        Parent dodaj = okno("Dodaj Fakturę").getScene().getRoot();
        Platform.runLater(((Button) wezel(robot, dodaj, "#przyciskDodaj"))::fire);
        // Adding with no file chosen fails validation, and nothing is stored.
        czekajNaTekst(robot, "- Wybierz plik");
        kliknijPrzycisk(robot, "OK");
        assertEquals(0, liczbaFaktur());

        dodajFakture(robot, dodaj, pdf, "FV/1/2026", "Paliwo");
        dodajFakture(robot, dodaj, png, "FV2", "Sprzęt");
        // After two saves in the same window, "add and close" must not store a third invoice,
        // because the count stays at 2.
        robot.interact(((Button) wezel(robot, dodaj, "#przyciskDodajIZamknij"))::fire);
        assertEquals(2, liczbaFaktur());
        try (Connection sqlite = DbManager.getConnectionToSQLite();
                ResultSet wynik = sqlite.createStatement().executeQuery("SELECT PLIK, FORMAT FROM PLIKI_FAKTURY WHERE NUMER_FAKTURY='FV/1/2026'")) {
            // The file's bytes are stored in the PLIK column, and its extension in FORMAT.
            assertArrayEquals(Files.readAllBytes(pdf.toPath()), wynik.getBytes(1));
            assertEquals("pdf", wynik.getString(2));
        }
        assertEquals(2, tabela.getItems().size());
        robot.clickOn((TextField) wezel(robot, faktury, "#tekstWyszukiwarka")).write("FV2");
        assertEquals(1, tabela.getItems().size());
        // Erasing the three typed characters of "FV2" clears the search, and both invoices are
        // listed again.
        robot.eraseText(3);
        assertEquals(2, tabela.getItems().size());

        robot.interact(pozycjaWiersza(robot, faktury, "FV/1/2026", "Edytuj")::fire);
        Parent edycja = okno("Edytuj fakturę").getScene().getRoot();
        ComboBox<String> sprzedajacy = wezel(robot, edycja, "#wyborSprzedajacy");
        // Changes the seller in the edit form; the new value is then read back from SQLite.
        robot.interact(() -> sprzedajacy.setValue("Hurtownia PSP"));
        Platform.runLater(((Button) wezel(robot, edycja, "#przyciskDodaj"))::fire);
        czekajNaTekst(robot, "Dane zostały zapisane w bazie danych");
        kliknijPrzycisk(robot, "OK");
        try (Connection sqlite = DbManager.getConnectionToSQLite();
                ResultSet wynik = sqlite.createStatement().executeQuery("SELECT SPRZEDAJACY FROM PLIKI_FAKTURY WHERE NUMER_FAKTURY='FV/1/2026'")) {
            assertEquals("Hurtownia PSP", wynik.getString(1));
        }

        // podglad dokumentu: plik tymczasowy z rozszerzeniem (i bez "/" numeru) w folderze Tymczasowe, otwierany przez system
        robot.interact(pozycjaWiersza(robot, faktury, "FV/1/2026", "Podgląd pliku")::fire);
        // "FV/1/2026" becomes "FV_1_2026" with the stored format as extension, giving
        // FV_1_2026.pdf.
        File tymczasowy = new File("ZarzadzanieOSP/Tymczasowe/FV_1_2026.pdf");
        assertTrue(tymczasowy.isFile());
        // The temporary copy must be identical to the original file.
        assertTrue(Arrays.equals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(tymczasowy.toPath())));
        // podglad obrazu: okno podgladu zdjecia
        robot.interact(pozycjaWiersza(robot, faktury, "FV2", "Podgląd pliku")::fire);
        ImageView zdjecie = wezel(robot, okno("Podgląd Zdjęcia").getScene().getRoot(), "#zdjecie");
        assertNotNull(zdjecie.getImage());
        // A width above 0 shows the stored PNG was decoded into an image.
        assertTrue(zdjecie.getImage().getWidth() > 0);

        // Fired later on the FX thread so that the robot can answer the confirmation; afterwards
        // the database and the table each hold one invoice.
        Platform.runLater(pozycjaWiersza(robot, faktury, "FV/1/2026", "Usuń Plik")::fire);
        kliknijPrzycisk(robot, "Potwierdzam usunięcie");
        assertEquals(1, liczbaFaktur());
        assertEquals(1, tabela.getItems().size());
    }
}
