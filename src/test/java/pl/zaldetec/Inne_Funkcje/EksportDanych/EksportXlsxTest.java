/*
 * Tests EksportXlsx on two prepared Derby databases: a source with a row in several tables and an
 * older target without NUMER_LEGITYMACJI. The export test starts the whole-database export on the
 * JavaFX thread and answers its closing dialog through TestFX. It then finds the new .xlsx among
 * the report files and checks that each sheet holds as many data rows as its table. The copy test
 * reads data from the source, switches DbManager to the older database and expects copying to stop
 * with an exception, leaving no contact rows there.
 */
package pl.zaldetec.Inne_Funkcje.EksportDanych;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.control.Button;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;
import org.testfx.util.WaitForAsyncUtils;

import pl.zaldetec.TestProgramu;
import pl.zaldetec.Inne_Funkcje.EksportDanych.xlsx.EksportXlsx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Cala baza do jednego pliku xlsx: arkusz na tabele, wiersz arkusza na wiersz tabeli. Na koniec program pyta, co
 * zrobic z dokumentem (okno JavaFX), wiec eksport idzie w watku JavaFX.
 */
class EksportXlsxTest {

    /** Pomocnicze kroki bazy z TestProgramu (bez startu programu). */
    static class Baza extends TestProgramu {
        /**
         * Each helper only forwards to the inherited step, so the outer test class, which does not
         * extend TestProgramu, can use them.
         */
        static void przygotuj(String folder) throws Exception {
            przygotujBaze(folder);
        }

        static void sql(String zapytanie) throws Exception {
            wykonaj(zapytanie);
        }

        static int ile(String zapytanie) throws Exception {
            return liczba(zapytanie);
        }
    }

    @BeforeAll
    static void przygotuj() throws Exception {
        // baza docelowa przepisania sprzed kolumny NUMER_LEGITYMACJI (dodaje ja sprawdzenie struktury), z wlasnym strazakiem
        Baza.przygotuj("BazaDanych_PrzepisanieStarsza");
        // Dropping the column leaves this database with an older structure than the export source,
        // and the inserted firefighter occupies the target before any copy.
        Baza.sql("ALTER TABLE STRAZACY DROP COLUMN NUMER_LEGITYMACJI");
        Baza.sql("INSERT INTO STRAZACY(IMIE, NAZWISKO, ARCHIWUM) VALUES ('Anna', 'Obecna', 'NIE')");
        Baza.przygotuj("BazaDanych_EksportXlsx");
        Baza.sql("INSERT INTO STRAZACY(IMIE, NAZWISKO, ARCHIWUM) VALUES ('Jan', 'Eksportowy', 'NIE')");
        // The rows here and in AKCJE_POJAZDY and WNIOSKI_ODZNACZENIA point at id 1, taken to be
        // the first row inserted into the referenced table.
        Baza.sql("INSERT INTO STRAZACY_KONTAKT(STRAZAK_ID, MIEJSCOWOSC) VALUES (1, 'Kontakt Jana')");
        Baza.sql("INSERT INTO POJAZDY(NAZWA, ARCHIWUM) VALUES ('GBA', 'NIE')");
        Baza.sql("INSERT INTO AKCJE(NAZWA, RODZAJ, ARCHIWUM, STATYSTYKA, CZAS_ALARMU, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA) VALUES ('Pożar', 'Pożar', 'NIE', 'TAK', '2024-01-01 10:00:00', '2024-01-01 10:00:00', '2024-01-01 11:00:00', '01:00')");
        Baza.sql("INSERT INTO AKCJE_POJAZDY(POJAZD_ID, LICZBA_KILOMETROW, AKCJA_ID) VALUES (1, 12, 1)");
        Baza.sql("INSERT INTO SPRZET(NAZWA, ILOSC, ARCHIWUM) VALUES ('Pilarka', 1, 'NIE')");
        Baza.sql("INSERT INTO UMUNDUROWANIE(NAZWA, RODZAJ, ILOSC, ARCHIWUM) VALUES ('Mundur koszarowy', 'Ubranie', 2, 'NIE')");
        // wniosek bez daty wniosku
        Baza.sql("INSERT INTO WNIOSKI_ODZNACZENIA(STRAZAK_ID, NAZWA_ODZNACZENIA, STATUS) VALUES (1, 'Brązowy medal', 'Złożony')");
        // foldery, ktore program zaklada przy sprawdzeniu struktury
        for (String folder : Stale.listaWymaganychFolderow()) {
            new File(folder).mkdirs();
        }
        // Registers a primary stage so the JavaFX toolkit is running for Platform.runLater and the
        // FxRobot lookups in the tests.
        FxToolkit.registerPrimaryStage();
    }

    @Test
    void kazdaTabelaBazyTrafiaDoWlasnegoArkusza() throws Exception {
        // DbManager settings are static and shared, so each test sets user, password and database
        // folder itself and does not depend on test order.
        DbManager.USER = "Admin";
        DbManager.PASS = TestProgramu.HASLO;
        DbManager.DERBY_DATABASE_LOCALIZATION = "BazaDanych_EksportXlsx";
        File folder = new File("ZarzadzanieOSP/Raporty");
        // Files already in the reports folder are remembered so the file created by this export
        // can be told apart from them.
        List<File> wczesniej = Arrays.asList(folder.listFiles());

        Platform.runLater(() -> new EksportXlsx().wygenerujCalaBazeDanychDoXlsx());
        FxRobot robot = new FxRobot();
        // Polls for up to 120 seconds until the dialog's do-nothing button exists, then fires it
        // inside interact on the FX thread.
        WaitForAsyncUtils.waitFor(120, TimeUnit.SECONDS, () -> robot.lookup("Nic nie rób").tryQuery().isPresent());
        robot.interact(() -> robot.lookup("Nic nie rób").queryAs(Button.class).fire());

        File plik = Arrays.stream(folder.listFiles()).filter(f -> !wczesniej.contains(f) && f.getName().endsWith(".xlsx")).findFirst().orElse(null);
        assertNotNull(plik);
        try (Workbook skoroszyt = WorkbookFactory.create(plik)) {
            assertEquals(54, skoroszyt.getNumberOfSheets());
            for (Sheet arkusz : skoroszyt) {
                // The sheet name is used as the table name; getLastRowNum is zero-based, so a
                // header in row 0 plus n data rows gives n, and a table with one row gives 1.
                assertEquals(Baza.ile("SELECT COUNT(*) FROM " + arkusz.getSheetName()), arkusz.getLastRowNum(), arkusz.getSheetName());
            }
            // Row 1 holds the first data row; the id in AKCJE_POJAZDY is read as the text "1", so
            // values are expected as string cells.
            assertEquals("Eksportowy", skoroszyt.getSheet("STRAZACY").getRow(1).getCell(2).getStringCellValue());
            assertEquals("1", skoroszyt.getSheet("AKCJE_POJAZDY").getRow(1).getCell(1).getStringCellValue());
            assertEquals("Mundur koszarowy", skoroszyt.getSheet("UMUNDUROWANIE").getRow(1).getCell(1).getStringCellValue());
            assertEquals("Ubranie", skoroszyt.getSheet("UMUNDUROWANIE").getRow(1).getCell(3).getStringCellValue());
        }
    }

    @Test
    void nieudanyZapisStrazakaKonczyPrzepisanieBledemZamiastDopisacJegoKontaktDoInnegoStrazaka() throws Exception {
        DbManager.USER = "Admin";
        DbManager.PASS = TestProgramu.HASLO;
        DbManager.DERBY_DATABASE_LOCALIZATION = "BazaDanych_EksportXlsx";
        EksportXlsx eksport = new EksportXlsx();
        // Data is read while DbManager points at the export source; the switch below makes the
        // copy write into the older database.
        eksport.pobierzDaneDoKontenerow();
        DbManager.DERBY_DATABASE_LOCALIZATION = "BazaDanych_PrzepisanieStarsza";

        // The copy must end in an exception, and the count after it shows no contact row was
        // written to the target.
        assertThrows(RuntimeException.class, eksport::przepiszDoNowejBazyDanych);
        try (Connection nowa = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS)) {
            ResultSet kontakty = nowa.createStatement().executeQuery("SELECT COUNT(*) FROM STRAZACY_KONTAKT");
            kontakty.next();
            assertEquals(0, kontakty.getInt(1));
        }
    }
}
