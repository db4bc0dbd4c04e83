/*
 * These tests exercise event synchronisation. Rows of a source Derby database are exported as ADD
 * events into a PostgreSQL events table, those events are replayed into a second Derby database,
 * and an event is also read from a JSON file. The static DbManager fields USER, PASS and
 * DERBY_DATABASE_LOCALIZATION are state shared by every call. The location must be set before rows
 * are counted, exported or replayed, because each of those steps works on whichever database is
 * currently selected. The events table is emptied before each test, so counts reflect a single
 * export.
 */
package pl.zaldetec.SynchronizacjaDanych;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pl.zaldetec.TestProgramu;
import pl.zaldetec.Inne_Funkcje.EksportDanych.JSON.EksportJSON;
import pl.zaldetec.Inne_Funkcje.FTP.SerwerFtpTestowy;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Zdarzenia w PostgreSQL (127.0.0.1:5432/ospikoevents, tabela public.eventy_v2 z PostgreSQL/eventy_v2.sql): eksport
 * kazdego wiersza bazy jako "ADD", odtworzenie zdarzen w innej bazie Derby i odczyt zdarzenia z pliku JSON.
 */
class EventyTest {

    /**
     * These folder names are assigned to DbManager.DERBY_DATABASE_LOCALIZATION to switch between
     * the exporting database and the replaying database.
     */
    private static final String ZRODLO = "BazaDanych_EventyZrodlo";
    private static final String CEL = "BazaDanych_EventyCel";

    /** Pomocnicze kroki baz z TestProgramu (bez startu programu). */
    static class Baza extends TestProgramu {
        /**
         * This delegates to the inherited przygotujBaze helper, so the static setup can call it
         * through the nested class without starting the program.
         */
        static void przygotuj(String folder) throws Exception {
            przygotujBaze(folder);
        }

        /**
         * This runs one SQL statement through the inherited wykonaj helper.
         */
        static void sql(String zapytanie) throws Exception {
            wykonaj(zapytanie);
        }
    }

    @BeforeAll
    static void przygotuj() throws Exception {
        // The target is prepared first and the source last, and the seed inserts follow the source
        // preparation.
        Baza.przygotuj(CEL);
        Baza.przygotuj(ZRODLO);
        Baza.sql("INSERT INTO STRAZACY(IMIE, NAZWISKO, ARCHIWUM) VALUES ('Jan', 'Zdarzeniowy', 'NIE')");
        // STRAZAK_ID 1 relies on the firefighter inserted just above getting id 1 in the freshly
        // prepared database.
        Baza.sql("INSERT INTO STRAZACY_KONTAKT(STRAZAK_ID, MIEJSCOWOSC) VALUES (1, 'Kontakt Jana')");
        Baza.sql("INSERT INTO POJAZDY(NAZWA, ARCHIWUM) VALUES ('GBA', 'NIE')");
        // This action has every time set and a duration of '01:00', which the replay test later
        // reads back.
        Baza.sql("INSERT INTO AKCJE(NAZWA, RODZAJ, ARCHIWUM, STATYSTYKA, CZAS_ALARMU, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA) VALUES ('Pożar', 'Pożar', 'NIE', 'TAK', '2024-01-01 10:00:00', '2024-01-01 10:00:00', '2024-01-01 11:00:00', '01:00')");
        // akcja bez czasu rozpoczecia i zakonczenia: odtworzona takze, z czasami NULL
        Baza.sql("INSERT INTO AKCJE(NAZWA, ARCHIWUM, CZAS_ALARMU) VALUES ('Bez czasow', 'NIE', '2024-01-02 10:00:00')");
        // POJAZD_ID 1 and AKCJA_ID 1 refer to the first vehicle and the first action inserted
        // above.
        Baza.sql("INSERT INTO AKCJE_POJAZDY(POJAZD_ID, LICZBA_KILOMETROW, AKCJA_ID) VALUES (1, 12, 1)");
        Baza.sql("INSERT INTO SPRZET(NAZWA, ILOSC, ARCHIWUM) VALUES ('Pilarka', 1, 'NIE')");
    }

    @BeforeEach
    void pustaTabelaZdarzen() throws Exception {
        // The credentials are set before every test because wierszeTabel opens Derby with
        // DbManager.USER and DbManager.PASS.
        DbManager.USER = "Admin";
        DbManager.PASS = TestProgramu.HASLO;
        try (Connection postgres = DbManager.getConnectionToPostgresSQL("postgres", "DB_PASSWORD_PLACEHOLDER")) {
            // The table is emptied so each per-category count equals the rows of one export, with
            // nothing left over from earlier tests or runs.
            postgres.createStatement().execute("TRUNCATE public.eventy_v2");
        }
    }

    /**
     * This points DbManager at the source, fills the export containers, and then generates and
     * stores the events, in that order.
     */
    private static void eksportZeZrodla() {
        DbManager.DERBY_DATABASE_LOCALIZATION = ZRODLO;
        EksportJSON eksport = new EksportJSON();
        eksport.pobierzDaneDoKontenerow();
        eksport.wygenerujCalaBazeDanychDoJSONiZapiszWBazie();
    }

    /** Liczba wierszy kazdej tabeli aktualnej bazy DbManager. */
    private static Map<String, Integer> wierszeTabel() throws Exception {
        // The counts come from whichever database DERBY_DATABASE_LOCALIZATION currently selects,
        // keyed by each table name in the Stale list.
        Map<String, Integer> wiersze = new HashMap<>();
        try (Connection derby = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS)) {
            for (String tabela : Stale.tabele_w_bazie_apache_derby()) {
                ResultSet wynik = derby.createStatement().executeQuery("SELECT COUNT(*) FROM " + tabela);
                // COUNT(*) always returns exactly one row, so next() is called once without
                // checking its result.
                wynik.next();
                wiersze.put(tabela, wynik.getInt(1));
            }
        }
        return wiersze;
    }

    @Test
    void eksportZapisujeKazdyWierszBazyJakoZdarzenieAdd() throws Exception {
        eksportZeZrodla();

        // These counts are taken from the source, because eksportZeZrodla left the location
        // pointing there.
        Map<String, Integer> wiersze = wierszeTabel();
        try (Connection postgres = DbManager.getConnectionToPostgresSQL("postgres", "DB_PASSWORD_PLACEHOLDER")) {
            for (String tabela : Stale.tabele_w_bazie_apache_derby()) {
                // For each table the number of ADD events must equal its row count. For example,
                // if AKCJE holds the two seeded actions, two ADD rows with category AKCJE are
                // expected.
                ResultSet wynik = postgres.createStatement().executeQuery("SELECT COUNT(*) FROM public.eventy_v2 WHERE event_type='ADD' AND event_category='" + tabela + "'");
                wynik.next();
                assertEquals(wiersze.get(tabela), wynik.getInt(1), tabela);
            }
            // Only the first STRAZACY event is checked, and its JSON must use the lowercase field
            // name nazwisko.
            ResultSet strazak = postgres.createStatement().executeQuery("SELECT event_data, jednostka_osp FROM public.eventy_v2 WHERE event_category='STRAZACY'");
            strazak.next();
            assertTrue(strazak.getString(1).contains("\"nazwisko\":\"Zdarzeniowy\""), strazak.getString(1));
            assertEquals("Jednostka Przykladowa", strazak.getString(2));
        }
    }

    @Test
    void zdarzeniaOdtwarzaneSaWInnejBazieJakoNoweWiersze() throws Exception {
        eksportZeZrodla();
        // The source counts are captured before the location is switched to the target.
        Map<String, Integer> zrodlo = wierszeTabel();
        DbManager.DERBY_DATABASE_LOCALIZATION = CEL;
        // This baseline lets the check hold even if the target was prepared with existing rows.
        Map<String, Integer> przed = wierszeTabel();

        // Replay reads the events from PostgreSQL into the currently selected target.
        new PobierzEventy().pobierzEventyDoKontenerow();

        Map<String, Integer> po = wierszeTabel();
        // Each listed table must grow by exactly the source count, so replayed events become new
        // rows. For example, 2 source actions turn before into before+2.
        for (String tabela : new String[]{"STRAZACY", "STRAZACY_KONTAKT", "POJAZDY", "AKCJE", "AKCJE_POJAZDY", "SPRZET", "SLOWNIK_AKCJE", "SLOWNIK_ZAWODY"}) {
            assertEquals(przed.get(tabela) + zrodlo.get(tabela), po.get(tabela), tabela);
        }
        try (Connection derby = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS)) {
            ResultSet akcja = derby.createStatement().executeQuery("SELECT NAZWA, CZAS_TRWANIA, NUMER_MELDUNKU FROM AKCJE");
            akcja.next();
            assertEquals("Pożar", akcja.getString(1));
            assertEquals("01:00", akcja.getString(2));
            assertNull(akcja.getString(3));
            // PESEL pusty w zrodle (NULL) zostaje NULL, nie tekstem 'null'
            ResultSet strazak = derby.createStatement().executeQuery("SELECT PESEL FROM STRAZACY WHERE NAZWISKO='Zdarzeniowy'");
            strazak.next();
            assertNull(strazak.getString(1));
        }
    }

    @Test
    void brakPolaczeniaZPostgreSQLKonczyEksportIOdtworzenieBledem() throws Exception {
        // haslo w ustawieniach inne niz na serwerze: zadne zdarzenie nie zostaje zapisane ani odczytane
        SerwerFtpTestowy.ustaw("hasloPostgres", "inne haslo");
        try {
            assertThrows(RuntimeException.class, EventyTest::eksportZeZrodla);
            // The location is switched between the two asserts because the failed export left it
            // at the source.
            DbManager.DERBY_DATABASE_LOCALIZATION = CEL;
            assertThrows(RuntimeException.class, () -> new PobierzEventy().pobierzEventyDoKontenerow());
        } finally {
            // The setting is restored in finally so later tests can still connect.
            SerwerFtpTestowy.ustaw("hasloPostgres", "DB_PASSWORD_PLACEHOLDER");
        }
    }

    @Test
    void czytanieEventowOdczytujeStrazakaZPliku() throws Exception {
        new File("Eventy").mkdirs();
        Files.write(new File("Eventy/strazak.json").toPath(),
                "{\"event_category\":\"STRAZACY\",\"event_type\":\"ADD\",\"imie\":\"Anna\",\"nazwisko\":\"Zpliku\"}".getBytes(StandardCharsets.UTF_8));
        // Deleting the output first means the final assertion proves that this run wrote it.
        new File("D:\\staffss.json").delete();
        StringWriter log = new StringWriter();
        // The reader's log output is captured in memory at DEBUG level so the parsed name fields
        // can be asserted. The appender is removed in finally so the logger is left unchanged.
        Logger logger = Logger.getLogger(CzytanieEventow.class);
        WriterAppender dopisywanie = new WriterAppender(new SimpleLayout(), log);
        logger.addAppender(dopisywanie);
        logger.setLevel(Level.DEBUG);
        try {
            CzytanieEventow.main(new String[0]);
        } finally {
            logger.removeAppender(dopisywanie);
        }

        assertTrue(log.toString().contains("First name = Anna"), log.toString());
        assertTrue(log.toString().contains("Last name = Zpliku"), log.toString());
        // zapis pod sciezka z main (na Linuksie plik o tej nazwie w katalogu roboczym)
        assertTrue(new String(Files.readAllBytes(new File("D:\\staffss.json").toPath()), StandardCharsets.UTF_8).contains("\"imie\":\"Imieeeeeee\""));
    }
}
