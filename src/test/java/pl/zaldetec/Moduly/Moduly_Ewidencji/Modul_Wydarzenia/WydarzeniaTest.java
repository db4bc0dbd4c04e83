/*
 * Drives the events register through its JavaFX windows with TestFX and checks what each action
 * writes to the main database and to the separate SQLite file store reached through DbManager. The
 * setup seeds two firefighters with their contact and measurement rows, creates the report and
 * temporary folders, and copies the bundled icon into the working directory as the attachment
 * file. The file store outlives runs, so every test first deletes event files from it. Tests
 * insert their own events through dodajWydarzenie and find rows and row-menu items through
 * retrying waits that survive table reloads. Where attaching a file would need a system file
 * dialog, the test reaches the form controller's file list by reflection instead.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Wydarzenia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.DialogPane;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputControl;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

import pl.zaldetec.TestProgramu;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Pliki.WydarzeniePlikFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Wydarzenia od panelu glownego: dodawanie z uczestnikami i plikami, edycja, podglad (uczestnicy, podglad pliku),
 * raport, kreator tabel, archiwizacja i przywrocenie z podgladu. Testy nie otwieraja systemowych okien wyboru pliku.
 */
class WydarzeniaTest extends TestProgramu {

    /**
     * A relative path puts the copy in the working directory, and the name "zdjecie.png" is what
     * the file-store counts later match.
     */
    private static final File ZDJECIE = new File("zdjecie.png");

    @BeforeAll
    static void przygotuj() throws Exception {
        przygotujBaze("BazaDanych_Wydarzenia");
        new File("ZarzadzanieOSP/Raporty/Wydarzenia").mkdirs();
        new File("ZarzadzanieOSP/Raporty/RaportyOgolne").mkdirs();
        new File("ZarzadzanieOSP/Tymczasowe").mkdirs();
        // REPLACE_EXISTING overwrites a copy left by an earlier run; if the icon were missing from
        // the classpath, getResourceAsStream would return null and the copy would throw.
        Files.copy(WydarzeniaTest.class.getResourceAsStream("/Wyglad/grafika/Ikona.png"), ZDJECIE.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // strazacy z kontaktem i wymiarami, jak po dodaniu z formularza (podglad strazaka laczy te tabele)
        wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, RODZAJ, PLEC, DATA_URODZENIA, DATA_WSTAPIENIA, ARCHIWUM) VALUES ('Jan', 'Kowalski', 'Zwyczajny', 'Mężczyzna', '1980-01-01', '2000-01-01', 'NIE')");
        wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, RODZAJ, PLEC, DATA_URODZENIA, DATA_WSTAPIENIA, ARCHIWUM) VALUES ('Anna', 'Nowak', 'Zwyczajny', 'Kobieta', '1990-05-05', '2010-01-01', 'NIE')");
        wykonaj("INSERT INTO STRAZACY_KONTAKT(STRAZAK_ID) SELECT STRAZAK_ID FROM STRAZACY");
        wykonaj("INSERT INTO STRAZACY_WYMIARY(STRAZAK_ID) SELECT STRAZAK_ID FROM STRAZACY");
    }

    @Start
    void start(Stage stage) throws Exception {
        uruchom(stage);
    }

    /** Baza plikow (SQLite) jest wspolna dla uruchomien: pliki wydarzen z poprzednich sa usuwane. */
    @BeforeEach
    void usunPlikiWydarzen() throws Exception {
        // Only rows with NAZWA_ID 'WYDARZENIE_ID' are deleted, so files of other modules in the
        // same store stay.
        try (Connection connection = DbManager.getConnectionToSQLite()) {
            connection.createStatement().execute("DELETE FROM PLIKI WHERE NAZWA_ID='WYDARZENIE_ID'");
        }
    }

    private static int strazak(String nazwisko) throws Exception {
        // Looks up a firefighter id by surname; the two seeded surnames differ, so each lookup
        // finds one row.
        return liczba("SELECT STRAZAK_ID FROM STRAZACY WHERE NAZWISKO=?", nazwisko);
    }

    /** Wydarzenie z dzisiejsza data wpisane do bazy. */
    private static int dodajWydarzenie(String nazwa) throws Exception {
        // The seeded event runs from 10:00 to 12:00 today, and its stored duration of '02:00'
        // matches those two times.
        Timestamp dzis = Timestamp.valueOf(LocalDate.now().atTime(10, 0));
        wykonaj("INSERT INTO WYDARZENIA(NAZWA, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, NOTATKA, ARCHIWUM) VALUES (?, 'Święto państwowe', ?, ?, '02:00', '', 'NIE')",
                nazwa, dzis, Timestamp.valueOf(LocalDate.now().atTime(12, 0)));
        // The row with the highest id is taken to be the event just inserted.
        return liczba("SELECT MAX(WYDARZENIE_ID) FROM WYDARZENIA");
    }

    private static int plikiWydarzenia(String warunek, Object wartosc) throws Exception {
        try (Connection connection = DbManager.getConnectionToSQLite();
                PreparedStatement statement = connection.prepareStatement("SELECT COUNT(*) FROM PLIKI WHERE NAZWA_ID='WYDARZENIE_ID' AND " + warunek)) {
            statement.setObject(1, wartosc);
            ResultSet wynik = statement.executeQuery();
            // COUNT(*) always yields one row, so next() needs no check.
            wynik.next();
            return wynik.getInt(1);
        }
    }

    private static boolean pokazane(String tytul) {
        // Scans every JavaFX window for a showing Stage with exactly this title.
        return Window.getWindows().stream().anyMatch(w -> w.isShowing() && w instanceof Stage && tytul.equals(((Stage) w).getTitle()));
    }

    /**
     * Modul z menu bocznego z kursorem na jego przycisku, jak po kliknieciu: przyciski paska przyjmuja stan zaznaczonego
     * wiersza (bez "Dodaj"), gdy przy przeladowaniu kursor stoi nad tabela.
     */
    private void otworzModul(FxRobot robot, String nazwa) {
        // Moving the cursor onto the module's side button before switching reproduces the hover
        // state of a real click; queryButton throws if no button has that text.
        robot.moveTo(robot.lookup((Button b) -> nazwa.equals(b.getText())).queryButton());
        modul(robot, nazwa);
    }

    /**
     * Klikniecie wiersza tabeli glownej: przyciski paska zaleza od zaznaczenia i kursora nad tabela. Wejscie kursora
     * moze przeladowac tabele (odswiezenie po zapisie), wiec klikniecie powtarza sie, az wiersz biezacej tabeli jest
     * zaznaczony.
     */
    private void zaznacz(FxRobot robot, String nazwa) throws Exception {
        // waitFor repeats the lambda until it returns true and throws after 60 seconds, so a click
        // that lands during a reload is simply tried again.
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> {
            try {
                // Only visible cells count, which skips cells of a table being replaced and cells
                // scrolled out of view.
                Optional<Node> komorka = robot.from(tabela(robot)).lookup((TableCell<?, ?> c) -> nazwa.equals(c.getText())).match(TestProgramu::widoczny).tryQuery();
                if (komorka.isEmpty()) {
                    return false;
                }
                robot.clickOn(komorka.get());
                // FX events are flushed so the selection has been updated before it is checked.
                WaitForAsyncUtils.waitForFxEvents();
                // Selection is checked in whatever table is current now, because the click itself
                // may have triggered a reload.
                return robot.from(tabela(robot)).lookup((TableCell<?, ?> c) -> nazwa.equals(c.getText()) && c.getTableRow() != null && c.getTableRow().isSelected()).tryQuery().isPresent();
            } catch (RuntimeException e) {
                // A lookup on nodes detached by a reload can throw; that counts as one failed
                // attempt, not as a test error.
                return false;
            }
        });
    }

    /** Pozycja menu z przycisku w wierszu tabeli: komorki powstaja dopiero po rozlozeniu tabeli i przy odswiezeniu. */
    private MenuItem pozycjaWiersza(FxRobot robot, Node tabela, String tekst) throws Exception {
        // An AtomicReference carries the found item out of the lambda, which cannot assign to a
        // local variable.
        AtomicReference<MenuItem> pozycja = new AtomicReference<>();
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> {
            try {
                // The items of every visible row menu are searched, and the first one with the
                // wanted text is kept.
                robot.from(tabela).lookup(".table-row-cell .menu-button").match(TestProgramu::widoczny).queryAllAs(MenuButton.class).stream()
                        .flatMap(m -> m.getItems().stream()).filter(p -> tekst.equals(p.getText())).findFirst().ifPresent(pozycja::set);
            } catch (RuntimeException e) {
                return false;
            }
            // The wait ends once some row menu offers the item.
            return pozycja.get() != null;
        });
        return pozycja.get();
    }

    /** Kontroler okna: FXMLLoader trzyma go w obsludze onAction ("#metoda") przycisku z widoku. */
    private static Object kontroler(Button przycisk) throws Exception {
        // The handler of a button wired in FXML with "#method" holds the controller that owns the
        // method.
        Object obsluga = przycisk.getOnAction();
        // "handler" and "controller" are private fields of FXMLLoader's internal handler classes;
        // if their names differ, getDeclaredField throws NoSuchFieldException.
        Field metoda = obsluga.getClass().getDeclaredField("handler");
        metoda.setAccessible(true);
        Object metodaKontrolera = metoda.get(obsluga);
        Field kontroler = metodaKontrolera.getClass().getDeclaredField("controller");
        kontroler.setAccessible(true);
        // Returns the controller instance behind the button's handler.
        return kontroler.get(metodaKontrolera);
    }

    @Test
    void dodanieZUczestnikamiIPlikiem(FxRobot robot) throws Exception {
        // The count is taken first, so the final check holds however many events other tests
        // inserted.
        int przed = liczba("SELECT COUNT(*) FROM WYDARZENIA");
        otworzModul(robot, "Wydarzenia");
        panel(robot, "#przycisk-dodaj");
        Stage formularz = okno("Dodaj Wydarzenie");
        TextField nazwa = wezel(formularz, "#tekstNazwa");
        ComboBox<String> rodzaj = wezel(formularz, "#wyborRodzaj");
        Button zatwierdz = wezel(formularz, "#przycisk-zatwierdz");
        robot.interact(() -> {
            nazwa.setText("Dzień Strażaka");
            rodzaj.setValue("Święto państwowe");
        });

        // bez godzin: komunikat formularza, nic nie zapisane
        Platform.runLater(zatwierdz::fire);
        czekaj(robot, "Błąd! uzupełnij wymagane pola");
        // Only the missing start-time line is checked in the validation message.
        assertTrue(robot.lookup(".dialog-pane").queryAs(DialogPane.class).getContentText().contains("- Określ czas rozpoczęcia wydarzenia"));
        kliknijPrzycisk(robot, "OK");
        assertEquals(przed, liczba("SELECT COUNT(*) FROM WYDARZENIA"));

        // One fixed day for both dates means the duration comes from the hours alone.
        LocalDate dzien = LocalDate.of(2026, 5, 4);
        // The same steps are kept as a Runnable because the form is cleared after the first save
        // and the second event needs them again.
        Runnable godziny = () -> {
            this.<TextField>wezel(formularz, "#tekstCzasRozpoczeciaGodziny").setText("10");
            this.<TextField>wezel(formularz, "#tekstCzasRozpoczeciaMinuty").setText("00");
            this.<TextField>wezel(formularz, "#tekstCzasZakonczeniaGodziny").setText("14");
            this.<TextField>wezel(formularz, "#tekstCzasZakonczeniaMinuty").setText("30");
            this.<DatePicker>wezel(formularz, "#dataRozpoczecia").setValue(dzien);
            this.<DatePicker>wezel(formularz, "#dataZakonczenia").setValue(dzien);
        };
        robot.interact(godziny);
        robot.interact(przycisk(robot, formularz, "Dodaj uczestnika")::fire);
        Stage uczestnik = okno("Dodaj uczestnika");
        // The dialog opens once and adds two participants: each pair picks a firefighter by
        // surname and gives that firefighter's function, then "Dodaj" is pressed.
        for (String[] osoba : new String[][]{{"Nowak", "Sztandarowy"}, {"Kowalski", "Fotograf"}}) {
            robot.interact(() -> {
                ComboBox<StrazakFx> wybor = wezel(uczestnik, "#wyborUczestnik");
                // get() throws if no firefighter with that surname is offered.
                wybor.setValue(wybor.getItems().stream().filter(s -> osoba[0].equals(s.getNazwisko())).findFirst().get());
                this.<ComboBox<String>>wezel(uczestnik, "#wyborFunkcja").setValue(osoba[1]);
            });
            robot.interact(this.<Button>wezel(uczestnik, "#przycisk-male-okno-dodaj")::fire);
        }
        robot.interact(this.<Button>wezel(uczestnik, "#przycisk-male-okno-zamknij")::fire);

        // "Dodaj plik" (wybierzPlikIDodaj) otwiera systemowe okno wyboru pliku, a po nim w tej samej metodzie okno opisu:
        // ten krok jest pominiety. Wpis pliku powstaje jak w tej metodzie po wyborze i w trybie dodawania czeka w liscie
        // plikow formularza, az zapis wydarzenia (dodajDoBazyDanych) zapisze go z numerem nowego wydarzenia.
        WydarzeniaFormularzKontroler kontroler = (WydarzeniaFormularzKontroler) kontroler(przycisk(robot, formularz, "Dodaj plik"));
        WydarzeniePlikFx plik = new WydarzeniePlikFx();
        // The entry takes the form's event identifier from before the save; the later check that
        // no file stays under event 0 shows the save re-links it to the new id.
        plik.setIdentyfikatorWydarzenia(kontroler.getWydarzenieFx().getIdentyfikator());
        plik.setNazwa(ZDJECIE.getName());
        plik.setSciezka(ZDJECIE.getAbsolutePath());
        plik.setFormat("png");
        plik.setInformacje("Logo jednostki");
        // The private "pliki" field is read by reflection; the following size check shows this
        // list backs the form's file table.
        Field pole = WydarzeniaFormularzKontroler.class.getDeclaredField("pliki");
        pole.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<WydarzeniePlikFx> pliki = (List<WydarzeniePlikFx>) pole.get(kontroler);
        // The list change runs inside interact because it updates a TableView on the FX thread.
        robot.interact(() -> pliki.add(plik));
        assertEquals(1, this.<TableView<?>>wezel(formularz, "#tabelaPlikiIZdjecia").getItems().size());

        Platform.runLater(zatwierdz::fire);
        kliknijPrzycisk(robot, "OK");
        int id = liczba("SELECT WYDARZENIE_ID FROM WYDARZENIA WHERE NAZWA='Dzień Strażaka'");
        // The stored start is read as text and parsed with Timestamp.valueOf, so it must come back
        // in the 'yyyy-mm-dd hh:mm:ss' form.
        assertEquals(Timestamp.valueOf(dzien.atTime(10, 0)), Timestamp.valueOf(tekst("SELECT CZAS_ROZPOCZECIA FROM WYDARZENIA WHERE WYDARZENIE_ID=?", id)));
        // 10:00 to 14:30 on the same day gives 4 h 30 min, stored as "04:30".
        assertEquals("04:30", tekst("SELECT CZAS_TRWANIA FROM WYDARZENIA WHERE WYDARZENIE_ID=?", id));
        assertEquals(1, liczba("SELECT COUNT(*) FROM WYDARZENIA_UCZESTNICY WHERE WYDARZENIE_ID=? AND STRAZAK_ID=? AND FUNKCJA='Sztandarowy'", id, strazak("Nowak")));
        // Each participant is checked by firefighter id together with its own function.
        assertEquals(1, liczba("SELECT COUNT(*) FROM WYDARZENIA_UCZESTNICY WHERE WYDARZENIE_ID=? AND STRAZAK_ID=? AND FUNKCJA='Fotograf'", id, strazak("Kowalski")));
        // plik zapisany raz, z wydarzeniem (bez kopii pod wydarzeniem 0)
        assertEquals(1, plikiWydarzenia("POLACZENIE_ID=? AND NAZWA='zdjecie.png' AND INFORMACJE='Logo jednostki'", id));
        // No file row may remain tied to event 0, the form's identifier before the save.
        assertEquals(0, plikiWydarzenia("POLACZENIE_ID=?", 0));

        // drugie wydarzenie w tym samym oknie (formularz wyczyszczony po zapisie)
        robot.interact(() -> {
            // The form was cleared after the save, so participants from the first event are not
            // carried over, as the last check confirms.
            nazwa.setText("Zbiórka");
            rodzaj.setValue("Święto państwowe");
        });
        robot.interact(godziny);
        Platform.runLater(this.<Button>wezel(formularz, "#przycisk-zatwierdz-zamknij")::fire);
        kliknijPrzycisk(robot, "OK");
        assertEquals(przed + 2, liczba("SELECT COUNT(*) FROM WYDARZENIA"));
        // The second event, saved without adding anyone, has no participants.
        assertEquals(0, liczba("SELECT COUNT(*) FROM WYDARZENIA_UCZESTNICY U, WYDARZENIA W WHERE U.WYDARZENIE_ID=W.WYDARZENIE_ID AND W.NAZWA='Zbiórka'"));
    }

    @Test
    void edycjaUczestnikaPodgladPlikuIRaport(FxRobot robot) throws Exception {
        int id = dodajWydarzenie("Festyn rodzinny");
        // wiersz uczestnika ma inny numer niz strazak, ktorego dotyczy
        do {
            // Each pass replaces the single participant row; the loop ends once its generated id
            // differs from the firefighter's id and relies on a later insert getting a new id, so
            // an edit that confused the two ids would show up.
            wykonaj("DELETE FROM WYDARZENIA_UCZESTNICY WHERE WYDARZENIE_ID=?", id);
            wykonaj("INSERT INTO WYDARZENIA_UCZESTNICY(STRAZAK_ID, FUNKCJA, WYDARZENIE_ID) VALUES (?, 'Fotograf', ?)", strazak("Nowak"), id);
        } while (liczba("SELECT UCZESTNIK_ID FROM WYDARZENIA_UCZESTNICY WHERE WYDARZENIE_ID=?", id) == strazak("Nowak"));
        // These bytes are stored in the file store and later compared with the file the preview
        // writes out.
        byte[] bajty = Files.readAllBytes(ZDJECIE.toPath());
        try (Connection connection = DbManager.getConnectionToSQLite();
                PreparedStatement statement = connection.prepareStatement("INSERT INTO PLIKI(NAZWA, FORMAT, INFORMACJE, PLIK, NAZWA_ID, POLACZENIE_ID) VALUES ('logo.png', 'png', 'Logo', ?, 'WYDARZENIE_ID', ?)")) {
            statement.setBytes(1, bajty);
            statement.setInt(2, id);
            statement.execute();
        }

        otworzModul(robot, "Wydarzenia");
        zaznacz(robot, "Festyn rodzinny");
        panel(robot, "#przycisk-edytuj");
        Stage formularz = okno("Edytuj Wydarzenie");
        // The "Edit" item is found by text in the participant row's menu.
        robot.interact(pozycjaWiersza(robot, wezel(formularz, "#tabelaUczestnicy"), "Edytuj")::fire);
        Stage uczestnik = okno("Edytuj uczestnika");
        // zmiana samej funkcji zostawia tego samego strazaka
        robot.interact(() -> this.<ComboBox<String>>wezel(uczestnik, "#wyborFunkcja").setValue("Sztandarowy"));
        // runLater lets OK be clicked while the save handler waits.
        Platform.runLater(this.<Button>wezel(uczestnik, "#przycisk-male-okno-dodaj")::fire);
        kliknijPrzycisk(robot, "OK");
        // The row still points at the same firefighter, now with the new function.
        assertEquals(1, liczba("SELECT COUNT(*) FROM WYDARZENIA_UCZESTNICY WHERE WYDARZENIE_ID=? AND STRAZAK_ID=? AND FUNKCJA='Sztandarowy'", id, strazak("Nowak")));
        robot.interact(this.<Button>wezel(uczestnik, "#przycisk-male-okno-zamknij")::fire);
        robot.interact(() -> this.<TextInputControl>wezel(formularz, "#tekstNotatka").setText("Pokaz sprzętu"));
        Platform.runLater(this.<Button>wezel(formularz, "#przycisk-zatwierdz-zamknij")::fire);
        kliknijPrzycisk(robot, "OK");
        assertEquals("Pokaz sprzętu", tekst("SELECT NOTATKA FROM WYDARZENIA WHERE WYDARZENIE_ID=?", id));

        zaznacz(robot, "Festyn rodzinny");
        panel(robot, "#przycisk-podglad");
        Stage podglad = okno("Podgląd wydarzenie");
        assertEquals("Pokaz sprzętu", this.<TextInputControl>wezel(podglad, "#tekstNotatka").getText());
        // The double-click must open the firefighter behind the participant row, whose id the
        // setup loop made differ from the row's own id.
        Stage strazak = dwuklik(robot, znajdz(robot, wezel(podglad, "#tabelaUczestnicy"), TableCell.class, "Nowak"), "Podgląd Strażaka");
        assertEquals("Nowak", this.<TextInputControl>wezel(strazak, "#tekstNazwisko").getText());

        // podglad pliku wypisuje go z bazy plikow do katalogu roboczego i pokazuje; "Zapisz na dysku" (druga pozycja)
        // zaczyna od systemowego okna zapisu, w ktorym cala reszta tej metody (ZapiszZdjecieDoPliku) zalezy od
        // wskazanej sciezki: ten krok jest pominiety
        File wypisany = new File("logo.png");
        // Any copy left by an earlier run is removed, so the byte comparison sees only what this
        // preview writes.
        wypisany.delete();
        robot.interact(pozycjaWiersza(robot, wezel(podglad, "#tabelaPlikiIZdjecia"), "Podgląd")::fire);
        okno("Podgląd Zdjęcia");
        // The file written for the preview must match the stored bytes exactly.
        assertArrayEquals(bajty, Files.readAllBytes(wypisany.toPath()));

        Platform.runLater(this.<Button>wezel(podglad, "#przycisk-raport")::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        String raport = tekstDocx(najnowszy("ZarzadzanieOSP/Raporty/Wydarzenia"));
        // The report names the event, the participant with the function as edited, and the
        // attached file.
        assertTrue(raport.contains("Festyn rodzinny") && raport.contains("Nowak") && raport.contains("Sztandarowy") && raport.contains("logo.png"), raport);
    }

    @Test
    void raportWydarzeniaZUkosnikiemWNazwie(FxRobot robot) throws Exception {
        // This event name contains a slash.
        dodajWydarzenie("Zbiórka 1/2026");
        otworzModul(robot, "Wydarzenia");
        zaznacz(robot, "Zbiórka 1/2026");
        panel(robot, "#przycisk-podglad");
        Stage podglad = okno("Podgląd wydarzenie");
        Platform.runLater(this.<Button>wezel(podglad, "#przycisk-raport")::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        File raport = najnowszy("ZarzadzanieOSP/Raporty/Wydarzenia");
        // The slash becomes an underscore in the file name, so "1/2026" appears as "1_2026"; kept
        // as is, the slash would act as a path separator.
        assertTrue(raport.getName().endsWith("_Zbiórka 1_2026-Raport_Inne_Dzialania.docx"), raport.getName());
    }

    @Test
    void kreatorTabelOtwieraPodgladWydarzeniaIDrukujeZDodanaKolumna(FxRobot robot) throws Exception {
        dodajWydarzenie("Mistrzostwa gminne");
        MenuButton tabele = robot.lookup((MenuButton m) -> "Tabele".equals(m.getText())).queryAs(MenuButton.class);
        robot.interact(tabele.getItems().stream().filter(p -> "Kreator tabel: Wydarzenia".equals(p.getText())).findFirst().get()::fire);
        Stage kreator = okno("Kreator tabel - wydarzenia");
        robot.interact(() -> {
            this.<CheckBox>wezel(kreator, "#checkNazwa").fire();
            this.<CheckBox>wezel(kreator, "#checkRodzaj").fire();
        });
        TableView<?> tabela = wezel(kreator, "#tabela");
        // The creator lists every event row, with no filter on the archive flag.
        assertEquals(liczba("SELECT COUNT(*) FROM WYDARZENIA"), tabela.getItems().size());

        Stage podglad = dwuklik(robot, znajdz(robot, tabela, TableCell.class, "Mistrzostwa gminne"), "Podgląd Akcji");
        assertEquals("Mistrzostwa gminne", this.<TextInputControl>wezel(podglad, "#tekstNazwa").getText());

        // dodana kolumna wydruku jest pusta i nie zaslania ostatniej wybranej
        Platform.runLater(this.<Button>wezel(kreator, "#przycisk-1")::fire);
        wpisz(robot, "Dodaj kolumnę o nazwie:", "Podpis");
        Platform.runLater(this.<Button>wezel(kreator, "#przycisk-2")::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        String wydruk = tekstDocx(najnowszy("ZarzadzanieOSP/Raporty/RaportyOgolne"));
        assertTrue(wydruk.contains("Zestawienie wydarzeń"), wydruk);
        // The tab after the kind shows that the added column follows as an empty cell rather than
        // replacing the last chosen column.
        assertTrue(wydruk.contains("Nazwa\tRodzaj\tPodpis") && wydruk.contains("Mistrzostwa gminne\tŚwięto państwowe\t"), wydruk);
    }

    @Test
    void archiwizacjaIPrzywrocenieZPodgladu(FxRobot robot) throws Exception {
        int id = dodajWydarzenie("Capstrzyk");
        otworzModul(robot, "Wydarzenia");
        zaznacz(robot, "Capstrzyk");
        panel(robot, "#przycisk-archiwizuj");
        // The archive form is ready once its reason field appears.
        czekaj(robot, "#wyborPowod");
        robot.clickOn("#wyborPowod").write("Odwołane");
        // The move button fires through runLater so the confirmation can then be clicked.
        Platform.runLater(robot.lookup("#przyciskPrzenies").queryButton()::fire);
        kliknijPrzycisk(robot, "Potwierdzam archiwizację");
        assertEquals("TAK", tekst("SELECT ARCHIWUM FROM WYDARZENIA WHERE WYDARZENIE_ID=?", id));

        modul(robot, "Archiwum");
        Stage archiwum = okno("Archiwum");
        // Choosing "WYDARZENIA" lists archived events.
        robot.interact(() -> this.<ComboBox<String>>wezel(archiwum, "#wyborArchiwum").setValue("WYDARZENIA"));
        // The preview item is found by its text, with the same retrying lookup used for the main
        // table.
        robot.interact(pozycjaWiersza(robot, archiwum.getScene().getRoot(), "Podgląd")::fire);
        Stage podglad = okno("Podgląd wydarzenie");
        // An archived event opens read-only, so editing is disabled.
        assertTrue(this.<Button>wezel(podglad, "#przycisk-edytuj").isDisabled());
        Platform.runLater(przycisk(robot, podglad, "Przywróc z archiwum")::fire);
        kliknijPrzycisk(robot, "Potwierdzam przywrócenie pozcyji z archiwum");
        // Restoring sets the flag back to 'NIE' on the same row.
        assertEquals("NIE", tekst("SELECT ARCHIWUM FROM WYDARZENIA WHERE WYDARZENIE_ID=?", id));
    }
}
