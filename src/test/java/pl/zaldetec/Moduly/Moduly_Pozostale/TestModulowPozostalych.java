/*
 * Seeds the shared test database once per class, before the window starts, for the modules
 * Dokumenty, Odznaczenia, Karty pracy and Przypomnienia. Every seeded date is derived from DZIS,
 * which is read once, so relative expectations such as "due in 5 days" or "3 days overdue" stay
 * fixed. Several inserts are cross joins over the tables already filled, so the order of the steps
 * decides how many rows are created. The file also supplies helpers to list and delete generated
 * .docx files. Its other helpers fire buttons and row menu items with Platform.runLater, so that
 * dialogs opened by showAndWait do not block the robot.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale;

import java.io.File;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableRow;

import org.testfx.api.FxRobot;
import org.testfx.util.WaitForAsyncUtils;

import pl.zaldetec.TestProgramu;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Wspolne dane modulow Dokumenty, Odznaczenia, Karty pracy i Przypomnienia: strazacy z kontaktem, dwie akcje dzisiaj i
 * sprzed 3 dni, sprzet, pojazdy z normami, cwiczenia, terminy za 5 dni; oraz odczyt wygenerowanych dokumentow.
 */
abstract class TestModulowPozostalych extends TestProgramu {

    /**
     * Every seeded timestamp and date is computed from this single value, so they all stay
     * consistent with one another.
     */
    protected static final LocalDate DZIS = LocalDate.now();

    protected static void przygotujDane(String baza) throws Exception {
        // The base is prepared first, so that every later wykonaj statement writes into it.
        przygotujBaze(baza);
        // Creates each required folder; mkdirs does nothing for a folder that already exists, so
        // reruns work.
        for (String folder : Stale.listaWymaganychFolderow()) {
            new File(folder).mkdirs();
        }
        wykonaj("UPDATE JEDNOSTKA_OSP SET NAZWA='OSP Testowo', MIEJSCOWOSC='Testowo', STAWKA_AKCJE='20', STAWKA_INNE='10'");
        // The arguments are age and years of service: Jan is born DZIS−46y−10d and joined
        // DZIS−26y−10d, which makes him 46 with 26 full years of service.
        strazak("Jan", "Kowalski", "80010112345", 46, 26, "Strażak");
        strazak("Anna", "Nowak", "90020254321", 36, 16, "Kierowca");
        strazak("Piotr", "Wiśniewski", "70030311111", 56, 31, "Strażak");
        // wstapil w wieku 10 lat: wg aktualnego regulaminu sluzba liczy sie od 16. urodzin
        strazak("Adam", "Zieliński", "96040422222", 30, 20, "Strażak");
        // Runs after all four firefighters exist, so each one gets exactly one row here, and one
        // contact row below.
        wykonaj("INSERT INTO STRAZACY_WYMIARY(STRAZAK_ID) SELECT STRAZAK_ID FROM STRAZACY");
        wykonaj("INSERT INTO STRAZACY_KONTAKT(STRAZAK_ID, KOD_POCZTOWY, MIEJSCOWOSC, ULICA, NUMER_DOMU, NUMERKONTA) SELECT STRAZAK_ID, '00-001', 'Testowo', 'Polna', '5', '12345678901234567890123456' FROM STRAZACY");

        Timestamp dzis8 = Timestamp.valueOf(DZIS.atTime(8, 0));
        Timestamp przed3 = Timestamp.valueOf(DZIS.minusDays(3).atTime(14, 0));
        wykonaj("INSERT INTO AKCJE(NAZWA, RODZAJ, MIEJSCOWOSC, ULICA, NUMER_POSESJI, CZAS_ALARMU, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, STATYSTYKA, ARCHIWUM) VALUES ('Pożar stodoły', 'Pożar', 'Testowo', 'Polna', '7', ?, ?, ?, 'TAK', 'NIE')",
                dzis8, dzis8, Timestamp.valueOf(DZIS.atTime(10, 30)));
        wykonaj("INSERT INTO AKCJE(NAZWA, RODZAJ, MIEJSCOWOSC, ULICA, NUMER_POSESJI, CZAS_ALARMU, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, STATYSTYKA, ARCHIWUM) VALUES ('Plama oleju', 'Miejscowe zagrożenie', 'Testowo', 'Leśna', '2', ?, ?, ?, 'TAK', 'NIE')",
                przed3, przed3, Timestamp.valueOf(DZIS.minusDays(3).atTime(15, 0)));
        wykonaj("INSERT INTO SPRZET(NAZWA, RODZAJ, LOKALIZACJA, ARCHIWUM) VALUES ('Pilarka', 'Sprzęt burzący', 'GBA', 'NIE')");
        // Cross join of 1 equipment item with 2 actions gives 2 rows, each with 45 minutes of use.
        wykonaj("INSERT INTO AKCJE_SPRZET(SPRZET_ID, AKCJA_ID, CZAS_UZYCIA) SELECT S.SPRZET_ID, A.AKCJA_ID, '00:45' FROM SPRZET S, AKCJE A");
        wykonaj("INSERT INTO POJAZDY(NAZWA, TYP, ARCHIWUM, ZUZYCIE_NA_100KM, ZUZYCIE_NA_1H_POSTOJ, ZUZYCIE_NA_1H_OGRZEWANIE, ZUZYCIE_NA_1H_AUTOPOMPA, ZUZYCIE_NA_ROZRUCH) VALUES ('GBA 2,5/16', 'Gaśniczy', 'NIE', 30, 2, 3, 8, 0.5)");
        wykonaj("INSERT INTO POJAZDY(NAZWA, TYP, ARCHIWUM, ZUZYCIE_NA_100KM, ZUZYCIE_NA_1H_POSTOJ, ZUZYCIE_NA_1H_OGRZEWANIE, ZUZYCIE_NA_1H_AUTOPOMPA, ZUZYCIE_NA_ROZRUCH) VALUES ('SLRt', 'Ratownictwo', 'NIE', 15, 1, 1.5, 0, 0.2)");
        // 2 firefighters × 2 actions × 1 vehicle give 4 rows; the fire gets '02:30' of
        // participation and the other action '01:00'.
        wykonaj("INSERT INTO AKCJE_UCZESTNICY(STRAZAK_ID, AKCJA_ID, POJAZD_ID, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_UDZIALU, FUNKCJA) SELECT S.STRAZAK_ID, A.AKCJA_ID, P.POJAZD_ID, A.CZAS_ROZPOCZECIA, A.CZAS_ZAKONCZENIA, CASE WHEN A.RODZAJ='Pożar' THEN '02:30' ELSE '01:00' END, 'Ratownik' FROM STRAZACY S, AKCJE A, POJAZDY P WHERE S.NAZWISKO IN ('Kowalski', 'Nowak') AND P.NAZWA='GBA 2,5/16'");
        // Only the fire action gets a vehicle row; the stored '3,6' equals 30 per 100 km × 12 km /
        // 100, written with a comma.
        wykonaj("INSERT INTO AKCJE_POJAZDY(POJAZD_ID, AKCJA_ID, LICZBA_KILOMETROW, ZUZYCIE_PALIWA_OBLICZONE) SELECT P.POJAZD_ID, A.AKCJA_ID, 12, '3,6' FROM POJAZDY P, AKCJE A WHERE P.NAZWA='GBA 2,5/16' AND A.RODZAJ='Pożar'");
        wykonaj("INSERT INTO CWICZENIA(NAZWA, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, STATYSTYKA, ARCHIWUM) VALUES ('Ćwiczenia gminne', 'Ćwiczenia', ?, ?, 'TAK', 'NIE')",
                Timestamp.valueOf(DZIS.atTime(17, 0)), Timestamp.valueOf(DZIS.atTime(19, 0)));
        // As above, 30 per 100 km × 20 km / 100 gives the stored '6'.
        wykonaj("INSERT INTO CWICZENIA_POJAZDY(POJAZD_ID, CWICZENIE_ID, LICZBA_KILOMETROW, ZUZYCIE_PALIWA_OBLICZONE) SELECT P.POJAZD_ID, C.CWICZENIE_ID, 20, '6' FROM POJAZDY P, CWICZENIA C WHERE P.NAZWA='GBA 2,5/16'");

        Timestamp za5 = Timestamp.valueOf(DZIS.plusDays(5).atStartOfDay());
        // Pilarka is the only equipment item, so it gets the one equipment deadline, due in 5 days
        // with a 30-day reminder window.
        wykonaj("INSERT INTO SPRZET_TERMINY(SPRZET_ID, NAZWA_TERMINU, TERMIN, PRZYPOMNIENIE, PRZYPOMNIENIE_ILEDNI) SELECT SPRZET_ID, 'Przegląd', ?, 'TAK', 30 FROM SPRZET", za5);
        // Only SLRt gets a deadline, so the GBA vehicle adds nothing to the vehicles tab, and its
        // count is 1.
        wykonaj("INSERT INTO POJAZDY_TERMINY(POJAZD_ID, NAZWA_TERMINU, TERMIN, PRZYPOMNIENIE, PRZYPOMNIENIE_ILEDNI) SELECT POJAZD_ID, 'Przegląd techniczny', ?, 'TAK', 30 FROM POJAZDY WHERE NAZWA='SLRt'", za5);
        // Kowalski's exam expires in 5 days, which is one of the two firefighter entries.
        wykonaj("INSERT INTO STRAZACY_BADANIA(STRAZAK_ID, NAZWA, DATA_BADANIA, DATA_WAZNOSCI) SELECT STRAZAK_ID, 'Okresowe', ?, ? FROM STRAZACY WHERE NAZWISKO='Kowalski'",
                java.sql.Date.valueOf(DZIS.minusYears(1)), java.sql.Date.valueOf(DZIS.plusDays(5)));
        // Nowak's training expired 3 days ago; it is the only entry still inside a 3-day window.
        wykonaj("INSERT INTO STRAZACY_SZKOLENIA(STRAZAK_ID, NAZWA, DATA_ROZPOCZECIA, DATA_ZAKONCZENIA, DATA_WAZNOSCI) SELECT STRAZAK_ID, 'Kwalifikowana pierwsza pomoc', ?, ?, ? FROM STRAZACY WHERE NAZWISKO='Nowak'",
                java.sql.Date.valueOf(DZIS.minusYears(3)), java.sql.Date.valueOf(DZIS.minusYears(3)), java.sql.Date.valueOf(DZIS.minusDays(3)));
        wykonaj("INSERT INTO STRAZACY_ODZNACZENIA(STRAZAK_ID, NAZWA, DATA_NADANIA, NUMER_LEGITYMACJI) SELECT STRAZAK_ID, 'Brązowy Medal \"Za Zasługi dla Pożarnictwa\"', '2015-05-04', '123/15' FROM STRAZACY WHERE NAZWISKO='Kowalski'");
        wykonaj("INSERT INTO STRAZACY_ODZNACZENIA(STRAZAK_ID, NAZWA, DATA_NADANIA) SELECT STRAZAK_ID, 'Za Wysługę Lat - 30', '2021-05-04' FROM STRAZACY WHERE NAZWISKO='Wiśniewski'");
        // The one seeded custom reminder, due in 5 days at 18:00.
        wykonaj("INSERT INTO PRZYPOMNIENIA_WLASNE(NAZWA_TERMINU, TERMIN, OPIS) VALUES ('Zebranie zarządu', ?, 'Sala OSP')", Timestamp.valueOf(DZIS.plusDays(5).atTime(18, 0)));
    }

    private static void strazak(String imie, String nazwisko, String pesel, int wiek, int lataSluzby, String udzial) throws Exception {
        // Subtracting 10 days puts the birthday and the joining anniversary just past, so full
        // years equal wiek and lataSluzby exactly.
        wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, PESEL, DATA_URODZENIA, DATA_WSTAPIENIA, FUNKCJA, STOPIEN, IMIEOJCA, PLEC, ZAWOD, MIEJSCEPRACY, UDZIALWAKCJACH, RODZAJ, ARCHIWUM) VALUES (?, ?, ?, ?, ?, 'Członek', 'Druh', 'Piotr', 'Mężczyzna', 'Stolarz', 'Tartak', ?, 'Zwyczajny', 'NIE')",
                imie, nazwisko, pesel, java.sql.Date.valueOf(DZIS.minusYears(wiek).minusDays(10)), java.sql.Date.valueOf(DZIS.minusYears(lataSluzby).minusDays(10)), udzial);
    }

    /** Dokumenty .docx w folderze, wg nazwy. */
    protected static List<File> dokumenty(String folder) {
        // listFiles returns null when the folder does not exist, and that case becomes an empty
        // list below.
        File[] pliki = new File(folder).listFiles((katalog, nazwa) -> nazwa.endsWith(".docx"));
        // Files are sorted by the natural order of File, which compares path names, so the order
        // is the same on every call.
        return Arrays.stream(pliki == null ? new File[0] : pliki).sorted().collect(Collectors.toList());
    }

    protected static void wyczysc(String folder) {
        // Only .docx files are removed; other files in the folder stay.
        dokumenty(folder).forEach(File::delete);
    }

    /**
     * Przycisk okna programu (nie okna dialogowego), gdy jest widoczny: nacisniecie poza robotem, bo okno moze otworzyc
     * kolejne przez showAndWait, a zamkniete okno Stage zostaje z przyciskiem w scenie.
     */
    protected void nacisnijPrzycisk(FxRobot robot, String tekst) throws Exception {
        // The reference carries the button found inside the polling lambda out to the code that
        // follows.
        AtomicReference<Button> przycisk = new AtomicReference<>();
        // Polls for up to 60 seconds; waitFor throws a timeout exception if no visible button
        // appears in that time.
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> {
            try {
                robot.lookup((Button b) -> tekst.equals(b.getText())).match(TestProgramu::widoczny).tryQuery().ifPresent(b -> przycisk.set((Button) b));
            } catch (RuntimeException e) {
                // graf sceny zmieniany wlasnie przez program
            }
            return przycisk.get() != null;
        });
        // Queued rather than run through the robot, so a dialog opened with showAndWait does not
        // stall the test thread.
        Platform.runLater(przycisk.get()::fire);
    }

    /** Pozycja menu z kolumny Akcja w wierszu tabeli (albo jedynej tabeli okna), wywolywana poza robotem (okna otwierane przez showAndWait). */
    protected void wybierzZMenuWiersza(FxRobot robot, Parent tabela, int wiersz, String pozycja) throws Exception {
        // Both the index and !isEmpty are required, because the table can hold empty filler rows;
        // query throws if no row matches.
        TableRow<?> rzad = robot.from(tabela).lookup(".table-row-cell").match((TableRow<?> r) -> r.getIndex() == wiersz && !r.isEmpty()).query();
        // Takes the first menu button inside that row, which is the menu in the action column.
        MenuButton menu = (MenuButton) rzad.lookup(".menu-button");
        // get() throws NoSuchElementException when no item's text equals the requested entry
        // exactly.
        MenuItem element = menu.getItems().stream().filter(m -> pozycja.equals(m.getText())).findFirst().get();
        Platform.runLater(element::fire);
    }
}
