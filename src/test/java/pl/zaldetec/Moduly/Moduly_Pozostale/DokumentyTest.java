/*
 * Tests the Dokumenty side-menu module and the document templates window by driving the real
 * screens with a TestFX robot against the BazaDanych_Dokumenty data set. Most tests follow the
 * same path: open the module, clear the target output folder, fire a button, answer the dialogs
 * that follow, then read the newly written .docx with tekstDocx and check its text. Buttons that
 * open blocking windows are fired through runLater in nacisnij, so the test thread stays free to
 * answer those windows. Database rows, folders and template files changed by a test are put back
 * afterwards, because later tests share the same data.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TableView;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.StrazakWAkcjiFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.WzorDokumentu;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Modul Dokumenty (menu boczne) i okno wzorow dokumentow: wnioski i raporty za okres, ankieta, skroty do odznaczen,
 * przyciski przekazujace do dokumentow akcji i strazaka.
 */
class DokumentyTest extends TestModulowPozostalych {

    /**
     * Output folder for the ekwiwalent applications and the account-number statements. Tests clear
     * it first so that they can count and read only the files just produced.
     */
    private static final String WNIOSKI = "ZarzadzanieOSP/Raporty/WnioskiOEkwiwalent";
    /**
     * Exact text of the preview window's close button, looked up by label, so it must match the UI
     * string character for character.
     */
    private static final String ZAMKNIJ_PODGLAD = "Zamknij okno podglądu (po zamknięciu wniosek zostanie wydrukowany)";

    @BeforeAll
    static void przygotuj() throws Exception {
        // Loads the named data set once, before any test in this class runs. The names and times
        // asserted below come from that data set.
        przygotujDane("BazaDanych_Dokumenty");
    }

    @Start
    void start(Stage stage) throws Exception {
        uruchom(stage);
    }

    /**
     * Opens the module from the side menu and returns the root of the window titled "Dokumenty".
     * This is a different method from the one-argument dokumenty(String), which lists files in a
     * folder.
     */
    private Parent dokumenty(FxRobot robot) throws Exception {
        modul(robot, "Dokumenty");
        return okno("Dokumenty").getScene().getRoot();
    }

    /** Przyciski modulu otwieraja okna przez showAndWait, wiec sa wywolywane poza robotem. */
    private void nacisnij(FxRobot robot, Parent okno, String przycisk) {
        Button b = robot.from(okno).lookup(przycisk).queryButton();
        // fire runs later on the FX thread, so this method returns before the window opens. The
        // caller must wait for the next dialog itself, which nacisnijPrzycisk and kliknijPrzycisk
        // are used for.
        Platform.runLater(b::fire);
    }

    @Test
    void zbiorczyWniosekOEkwiwalentPokazujePodgladIZapisujeWniosek(FxRobot robot) throws Exception {
        Parent okno = dokumenty(robot);
        wyczysc(WNIOSKI);
        nacisnij(robot, okno, "#przyciskDrukujZbiorczyEkwiwalent");
        nacisnijPrzycisk(robot, "Akceptuj");
        Stage podglad = okno("Zbiorczy wniosek o ekwiwalent - podgląd");
        TableView<?> tabela = robot.from(podglad.getScene().getRoot()).lookup(".table-view").queryAs(TableView.class);
        // Each row becomes "surname number-of-actions time-in-action". The list is sorted so the
        // check does not depend on the table's row order.
        List<String> wiersze = tabela.getItems().stream().map(w -> ((StrazakWAkcjiFx) w).getNazwisko() + " " + ((StrazakWAkcjiFx) w).getLiczbaAkcji() + " " + ((StrazakWAkcjiFx) w).getCzasWAkcji())
                .sorted().collect(Collectors.toList());
        assertEquals(List.of("Kowalski 2 03:30", "Nowak 2 03:30"), wiersze);
        nacisnijPrzycisk(robot, ZAMKNIJ_PODGLAD);
        kliknijPrzycisk(robot, "Nic nie rób");
        // Exactly one file is expected, because the folder was cleared just before the button was
        // pressed.
        assertEquals(1, dokumenty(WNIOSKI).size());
        String wniosek = tekstDocx(dokumenty(WNIOSKI).get(0));
        // stawka 20 zl za godzine, 3 h 30 min: naliczanie minutowe 70 zl, pelne godziny 80 zl
        assertTrue(wniosek.contains("Jan Kowalski") && wniosek.contains("Anna Nowak"), wniosek);
        // Per minute, 210 min × 20 zł / 60 = 70 zł. With whole hours, 3 h 30 min counts as 4 h,
        // and 4 × 20 = 80 zł.
        assertTrue(wniosek.contains("70,00zł") && wniosek.contains("80,00zł"), wniosek);
        assertTrue(wniosek.contains("(miesiąc i rok: " + DZIS.format(DateTimeFormatter.ofPattern("MM.yyyy")) + ")"), wniosek);

        // bez stawki ekwiwalentu: komunikat, a wniosek powstaje bez kwot
        wykonaj("UPDATE JEDNOSTKA_OSP SET STAWKA_AKCJE='', STAWKA_INNE=''");
        wyczysc(WNIOSKI);
        nacisnij(robot, okno, "#przyciskDrukujZbiorczyEkwiwalent");
        nacisnijPrzycisk(robot, "Akceptuj");
        // With empty rates an extra message comes before the preview; this answer dismisses it and
        // lets the application be made without amounts.
        kliknijPrzycisk(robot, "Nic, niech tak zstanie");
        nacisnijPrzycisk(robot, ZAMKNIJ_PODGLAD);
        kliknijPrzycisk(robot, "Nic nie rób");
        // The rates are put back before the file is read, so later steps and tests see the seeded
        // values. The file on disk already holds the result of the run with empty rates.
        wykonaj("UPDATE JEDNOSTKA_OSP SET STAWKA_AKCJE='20', STAWKA_INNE='10'");
        wniosek = tekstDocx(dokumenty(WNIOSKI).get(0));
        // The name is still printed, but the 70,00 amount from the rated run must be absent.
        assertTrue(wniosek.contains("Jan Kowalski") && !wniosek.contains("70,00"), wniosek);
        // stawka nieustalona (NULL, jak w nowej bazie): ten sam komunikat
        wykonaj("UPDATE JEDNOSTKA_OSP SET STAWKA_AKCJE=NULL");
        nacisnij(robot, okno, "#przyciskDrukujZbiorczyEkwiwalent");
        nacisnijPrzycisk(robot, "Akceptuj");
        kliknijPrzycisk(robot, "Nic, niech tak zstanie");
        nacisnijPrzycisk(robot, ZAMKNIJ_PODGLAD);
        kliknijPrzycisk(robot, "Nic nie rób");
        // Restores the rate set to NULL above, so the data matches the seed again for other tests.
        wykonaj("UPDATE JEDNOSTKA_OSP SET STAWKA_AKCJE='20'");
    }

    @Test
    void oswiadczeniaZNumeremKontaSaOsobneDlaKazdegoUczestnika(FxRobot robot) throws Exception {
        Parent okno = dokumenty(robot);
        wyczysc(WNIOSKI);
        nacisnij(robot, okno, "#przyciskDrukujOswiadczenieNrKont");
        nacisnijPrzycisk(robot, "Akceptuj");
        kliknijPrzycisk(robot, "Nic nie rób");
        List<File> oswiadczenia = dokumenty(WNIOSKI);
        // One statement per participant: two people in the data set give two files.
        assertEquals(2, oswiadczenia.size());
        String pierwsze = tekstDocx(oswiadczenia.get(0));
        String drugie = tekstDocx(oswiadczenia.get(1));
        // assertNotEquals on two booleans means the name is in exactly one of the two files, never
        // in both or in neither.
        assertNotEquals(pierwsze.contains("Jan Kowalski"), drugie.contains("Jan Kowalski"));
        assertNotEquals(pierwsze.contains("Anna Nowak"), drugie.contains("Anna Nowak"));
        for (String oswiadczenie : List.of(pierwsze, drugie)) {
            assertTrue(oswiadczenie.contains("Data: " + DZIS.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))), oswiadczenie);
            // The same account-number string must appear in every statement.
            assertTrue(oswiadczenie.contains("12345678901234567890123456"), oswiadczenie);
        }
    }

    @Test
    void podsumowanieDzialalnosciLiczyRodzajeRazemZOstatnimDniemOkresu(FxRobot robot) throws Exception {
        Parent okno = dokumenty(robot);
        // Clears the whole Raporty folder, so the first file listed afterwards is the report from
        // this run.
        wyczysc("ZarzadzanieOSP/Raporty");
        nacisnij(robot, okno, "#przyciskDrukujRaport");
        nacisnijPrzycisk(robot, "Akceptuj");
        kliknijPrzycisk(robot, "Nic nie rób");
        String raport = tekstDocx(dokumenty("ZarzadzanieOSP/Raporty").get(0));
        // zakres konczy sie dzisiaj; dzisiejszy pozar i cwiczenia sa w sumach i w podziale na rodzaje
        assertTrue(raport.contains("Udział jednostki w akcjach 2 razy"), raport);
        assertTrue(raport.contains("Pożar: 1") && raport.contains("Miejscowe zagrożenie: 1"), raport);
        assertTrue(raport.contains("Ćwiczenia: 1"), raport);
    }

    @Test
    void uzycieSprzetuIAnkietaOsobowa(FxRobot robot) throws Exception {
        Parent okno = dokumenty(robot);
        wyczysc("ZarzadzanieOSP/Raporty");
        nacisnij(robot, okno, "#przyciskDrukujUzycieSprzetu");
        nacisnijPrzycisk(robot, "Akceptuj");
        kliknijPrzycisk(robot, "Nic nie rób");
        String raport = tekstDocx(dokumenty("ZarzadzanieOSP/Raporty").get(0));
        // pilarka w obu akcjach po 45 minut
        assertTrue(raport.contains("Pilarka") && raport.contains("1:30"), raport);

        // Clears the wider ZarzadzanieOSP folder, because the questionnaire is written there
        // rather than under Raporty.
        wyczysc("ZarzadzanieOSP");
        // No Akceptuj step here: this button goes straight to the save question.
        nacisnij(robot, okno, "#przyciskDrukujKarteWstapieniaDaneOsobbbowe");
        kliknijPrzycisk(robot, "Nic nie rób");
        assertTrue(tekstDocx(dokumenty("ZarzadzanieOSP").get(0)).contains("Informacje o kandydacie"));
    }

    @Test
    void skrotyOtwierajaWnioskiOMedaleIWyslugeLat(FxRobot robot) throws Exception {
        Parent okno = dokumenty(robot);
        // Fired inside interact and checked right away, which only works because these shortcut
        // windows do not block until they are closed.
        robot.interact(robot.from(okno).lookup("#przyciskDrukujWniosekMedale").queryButton()::fire);
        assertTrue(okno("Wnioski o medale ZOSP RP").isShowing());
        robot.interact(robot.from(okno).lookup("#przyciskDrukujWniosekWyslugaLat").queryButton()::fire);
        Stage wysluga = okno("Wysługa Lat");
        // The count label of the Wysługa Lat window must read 2 for this data set.
        assertEquals("2", robot.from(wysluga.getScene().getRoot()).lookup("#labelLiczbaPozycji").queryLabeled().getText());
    }

    /** Wybor w oknie wyboru (ChoiceDialog) pozycji o podanym tekscie. */
    private void wybierz(FxRobot robot, String tekst) throws Exception {
        // Waits until the ChoiceDialog's combo box is present before querying it.
        czekaj(robot, ".dialog-pane .combo-box");
        ComboBox<Object> wybor = robot.lookup(".dialog-pane .combo-box").queryAs(ComboBox.class);
        // Picks the first item whose toString equals the text. get() throws NoSuchElementException
        // if no item matches, which fails the test.
        robot.interact(() -> wybor.setValue(wybor.getItems().stream().filter(o -> tekst.equals(o.toString())).findFirst().get()));
        kliknijPrzycisk(robot, "OK");
    }

    @Test
    void przyciskiAkcjiIStrazakaPrzekazujaDoDokumentu(FxRobot robot) throws Exception {
        Parent okno = dokumenty(robot);
        wyczysc("ZarzadzanieOSP/Raporty/IZZ");
        nacisnij(robot, okno, "#przyciskDrukujIzz");
        wybierz(robot, "Pożar stodoły");
        kliknijPrzycisk(robot, "Nic nie rób");
        // The IZZ file name must carry the name of the chosen action.
        assertTrue(dokumenty("ZarzadzanieOSP/Raporty/IZZ").get(0).getName().contains("Pożar stodoły"));

        wyczysc(WNIOSKI);
        nacisnij(robot, okno, "#przyciskDrukujEkwiwalent");
        wybierz(robot, "Pożar stodoły");
        kliknijPrzycisk(robot, "Nic nie rób");
        // The single-action ekwiwalent goes to the same WNIOSKI folder, so exactly one new file is
        // expected there.
        assertEquals(1, dokumenty(WNIOSKI).size());

        nacisnij(robot, okno, "#przyciskDrukujZgodaDaneOsobowe");
        wybierz(robot, "Anna Nowak");
        kliknijPrzycisk(robot, "Nic nie rób");
        // zgoda trafia do folderu oswiadczen (albo, przy sciezce z ukosnikami Windows, do katalogu roboczego)
        assertTrue(Stream.concat(dokumenty(".").stream(), dokumenty("ZarzadzanieOSP/Oswiadczenia/OchronaDanychOsobowych").stream())
                .anyMatch(p -> p.getName().contains("Nowak_ZgodaPrzetwarzanieDanychOsobowych")));
    }

    @Test
    void oknoWzorowOznaczaBrakujacyWzorAPobieranieBezSerweraNicNiePsuje(FxRobot robot) throws Exception {
        // wzory innych czesci programu, jesli jeszcze ich brak, zastepuje kopia: pierwszy przypadek to komplet wzorow
        File karta = new File(Stale.wzorKartaPracyPojazdow);
        // The bytes of the vehicle work-card template serve two purposes: filler for other
        // templates that are missing, and the copy used to restore this file at the end.
        byte[] wzorKarty = Files.readAllBytes(karta.toPath());
        for (String wzor : List.of(Stale.wzorWniosekOEkwiwalentZPojedynczejAkcjiDla6, Stale.wzorWniosekOEkwiwalentZPojedynczejAkcjiDla12,
                Stale.wzorWniosekOEkwiwalentZPojedynczejAkcjiDla18, Stale.wzorWniosekOEkwiwalentZPojedynczejAkcjiDla24, Stale.wzorOswiadczenieOchronaDanychOsobowych)) {
            // Only missing files are written; templates that already exist are left as they are.
            if (!new File(wzor).exists()) {
                Files.write(new File(wzor).toPath(), wzorKarty);
            }
        }
        robot.interact(pozycjaMenu(robot, "Wzory dokumentów")::fire);
        Parent okno = okno("Wzory dokumentów").getScene().getRoot();
        TableView<WzorDokumentu> tabela = robot.from(okno).lookup("#tabela").queryAs(TableView.class);
        // The table lists 13 templates.
        assertEquals(13, tabela.getItems().size());
        Button pobierzBrakujace = robot.from(okno).lookup("Pobierz brakujące wzory").queryButton();
        // Fired later on the FX thread so that the robot can wait for, and close, the message that
        // follows.
        Platform.runLater(pobierzBrakujace::fire);
        czekaj(robot, "Wszystkie wzory są dostępne");
        kliknijPrzycisk(robot, "OK");

        // brak wzoru karty pracy pojazdow oznacza jego wiersz; serwera wzorow nie ma, wiec wzor nie wraca i nie ma komunikatu o sukcesie
        Files.delete(karta.toPath());
        try {
            Platform.runLater(pobierzBrakujace::fire);
            czekaj(robot, "Nie udało się pobrać wzoru: KartaPracyPojazdow.docx");
            kliknijPrzycisk(robot, "OK");
            // Waits up to 60 seconds for the table to refresh after the failed download and mark a
            // row as missing.
            WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> tabela.getItems().stream().anyMatch(w -> w.getNazwaWzoru().startsWith("Brak wzoru")));
            // Lets queued FX work finish before the table items are read.
            WaitForAsyncUtils.waitForFxEvents();
            // Exactly one row is marked, and it is the deleted template.
            assertEquals(List.of("Brak wzoru: KartaPracyPojazdow.docx"),
                    tabela.getItems().stream().map(WzorDokumentu::getNazwaWzoru).filter(n -> n.startsWith("Brak wzoru")).collect(Collectors.toList()));
            assertFalse(karta.exists());
            // tryQuery returns an empty Optional when no node carries the success text.
            assertFalse(robot.lookup("Operacja została pomyślnie wykonana").tryQuery().isPresent());
        } finally {
            // The template is written back in finally, so it exists for the step below and for
            // later tests even if an assertion failed.
            Files.write(karta.toPath(), wzorKarty);
        }

        // pobranie domyslnego wzoru bez serwera zostawia obecny wzor i mowi o bledzie
        File wzorSprzetu = new File(Stale.wzorUzyciaSprzetu);
        byte[] zawartosc = Files.readAllBytes(wzorSprzetu.toPath());
        // Opens the row menu of "Karta użycia sprzętu za okres" and fires its item at index 1;
        // Potwierdzam then confirms the dialog that follows.
        menuWiersza(robot, tabela, "Karta użycia sprzętu za okres", 1);
        kliknijPrzycisk(robot, "Potwierdzam");
        czekaj(robot, "Nie udało się pobrać wzoru: UzycieSprzetu.docx");
        kliknijPrzycisk(robot, "OK");
        // A byte-for-byte comparison shows the failed download left the existing template
        // untouched.
        assertArrayEquals(zawartosc, Files.readAllBytes(wzorSprzetu.toPath()));
    }
}
