/*
 * Copies data from an old Derby database into a new one and checks that every foreign key follows
 * the new identifiers. Baza extends TestProgramu only to reach its static database helpers without
 * starting the program. The test fills the old database with linked rows and prepares the new one
 * so its identities start at 2. DbManager is then pointed at the old folder for
 * EksportXlsx.pobierzDaneDoKontenerow and at the new folder for przepiszDoNowejBazyDanych, so one
 * EksportXlsx instance reads one database and writes the other.
 */
package pl.zaldetec.Maintance;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import pl.zaldetec.TestProgramu;
import pl.zaldetec.Inne_Funkcje.EksportDanych.xlsx.EksportXlsx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Kroki PrzepisanieBazyDanychApacheZJednejDoDrugiej.main w tej samej kolejnosci, ze stara i nowa baza w katalogu
 * roboczym zamiast folderow z main.
 */
class PrzepisanieBazyDanychTest {

    /** Pomocnicze kroki baz z TestProgramu (bez startu programu). */
    static class Baza extends TestProgramu {
        /**
         * Static delegates make the protected helpers callable from the enclosing test class.
         */
        static void przygotuj(String folder) throws Exception {
            przygotujBaze(folder);
        }

        /**
         * Values are passed through for the ? placeholders.
         */
        static void sql(String zapytanie, Object... wartosci) throws Exception {
            wykonaj(zapytanie, wartosci);
        }

        /**
         * Used both for COUNT(*) queries and for single-identifier look-ups.
         */
        static int id(String zapytanie) throws Exception {
            return liczba(zapytanie);
        }
    }

    @Test
    void strazacyAkcjePojazdySprzetTrafiajaDoNowejBazyZPowiazaniamiNaNoweIdentyfikatory() throws Exception {
        Baza.przygotuj("BazaDanych_PrzepisanieStara");
        // Two firefighters; the child rows below refer to identifier 1 of each parent table.
        Baza.sql("INSERT INTO STRAZACY(IMIE, NAZWISKO, ARCHIWUM) VALUES ('Jan', 'Pierwszy', 'NIE')");
        Baza.sql("INSERT INTO STRAZACY(IMIE, NAZWISKO, ARCHIWUM) VALUES ('Adam', 'Drugi', 'NIE')");
        Baza.sql("INSERT INTO STRAZACY_KONTAKT(STRAZAK_ID, MIEJSCOWOSC) VALUES (1, 'Kontakt Jana')");
        Baza.sql("INSERT INTO STRAZACY_SZKOLENIA(STRAZAK_ID, NAZWA, DATA_ROZPOCZECIA, DATA_ZAKONCZENIA, DATA_WAZNOSCI) VALUES (1, 'Szkolenie Jana', '2020-01-01', '2020-01-02', '2025-01-01')");
        Baza.sql("INSERT INTO POJAZDY(NAZWA, ARCHIWUM) VALUES ('GBA', 'NIE')");
        Baza.sql("INSERT INTO POJAZDY_TERMINY(POJAZD_ID, NAZWA_TERMINU, TERMIN, PRZYPOMNIENIE, PRZYPOMNIENIE_ILEDNI) VALUES (1, 'Przegląd', '2030-01-01 00:00:00', 'TAK', 7)");
        Baza.sql("INSERT INTO AKCJE(NAZWA, RODZAJ, ARCHIWUM, STATYSTYKA, CZAS_ALARMU, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA) VALUES ('Pożar', 'Pożar', 'NIE', 'TAK', '2024-01-01 10:00:00', '2024-01-01 10:00:00', '2024-01-01 11:00:00', '01:00')");
        Baza.sql("INSERT INTO AKCJE_POJAZDY(POJAZD_ID, LICZBA_KILOMETROW, AKCJA_ID) VALUES (1, 12, 1)");
        // akcja bez czasu rozpoczecia i zakonczenia (jak wiersz sprzed tych kolumn)
        Baza.sql("INSERT INTO AKCJE(NAZWA, RODZAJ, ARCHIWUM, STATYSTYKA, CZAS_ALARMU) VALUES ('Wypadek', 'Miejscowe zagrożenie', 'NIE', 'TAK', '2023-05-01 08:00:00')");
        // One participant row links firefighter, vehicle and action 1, so three remappings are
        // checked on a single row.
        Baza.sql("INSERT INTO AKCJE_UCZESTNICY(STRAZAK_ID, POJAZD_ID, FUNKCJA, AKCJA_ID, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_UDZIALU) VALUES (1, 1, 'Kierowca', 1, '2024-01-01 10:00:00', '2024-01-01 11:00:00', '01:00')");
        Baza.sql("INSERT INTO SPRZET(NAZWA, ILOSC, ARCHIWUM) VALUES ('Pilarka', 1, 'NIE')");
        Baza.sql("INSERT INTO SPRZET_TERMINY(SPRZET_ID, NAZWA_TERMINU, TERMIN, PRZYPOMNIENIE, PRZYPOMNIENIE_ILEDNI) VALUES (1, 'Legalizacja', '2030-01-01 00:00:00', 'TAK', 7)");

        // w nowej bazie identyfikatory zaczynaja sie od 2: nowe numery pokrywaja sie ze starymi (1 -> 2, 2 -> 3)
        Baza.przygotuj("BazaDanych_PrzepisanieNowa");
        // Derby does not reuse identity values after DELETE, so one inserted and deleted row per
        // table makes the next row in each table get 2.
        Baza.sql("INSERT INTO STRAZACY(IMIE) VALUES ('x')");
        Baza.sql("INSERT INTO POJAZDY(NAZWA) VALUES ('x')");
        Baza.sql("INSERT INTO AKCJE(NAZWA) VALUES ('x')");
        Baza.sql("INSERT INTO SPRZET(NAZWA) VALUES ('x')");
        for (String tabela : new String[]{"STRAZACY", "POJAZDY", "AKCJE", "SPRZET"}) {
            Baza.sql("DELETE FROM " + tabela);
        }

        // Static connection settings in DbManager, set here because no login runs in this test.
        DbManager.USER = "Admin";
        DbManager.PASS = TestProgramu.HASLO;
        DbManager.DERBY_DATABASE_LOCALIZATION = "BazaDanych_PrzepisanieStara";
        EksportXlsx eksport = new EksportXlsx();
        eksport.pobierzDaneDoKontenerow();
        DbManager.DERBY_DATABASE_LOCALIZATION = "BazaDanych_PrzepisanieNowa";
        eksport.przepiszDoNowejBazyDanych();

        // New identifiers are looked up by unique values, not by the old numbers.
        int jan = Baza.id("SELECT STRAZAK_ID FROM STRAZACY WHERE NAZWISKO='Pierwszy'");
        int pojazd = Baza.id("SELECT POJAZD_ID FROM POJAZDY WHERE NAZWA='GBA'");
        int akcja = Baza.id("SELECT AKCJA_ID FROM AKCJE WHERE NAZWA='Pożar'");
        int sprzet = Baza.id("SELECT SPRZET_ID FROM SPRZET WHERE NAZWA='Pilarka'");
        // The first firefighter, old id 1, becomes 2; child rows still holding the old 1 would
        // fail the comparisons below.
        assertEquals(2, jan);
        // Both firefighters copied, with no leftover throw-away row.
        assertEquals(2, Baza.id("SELECT COUNT(*) FROM STRAZACY"));
        assertEquals(jan, Baza.id("SELECT STRAZAK_ID FROM STRAZACY_KONTAKT WHERE MIEJSCOWOSC='Kontakt Jana'"));
        assertEquals(jan, Baza.id("SELECT STRAZAK_ID FROM STRAZACY_SZKOLENIA WHERE NAZWA='Szkolenie Jana'"));
        assertEquals(pojazd, Baza.id("SELECT POJAZD_ID FROM POJAZDY_TERMINY WHERE NAZWA_TERMINU='Przegląd'"));
        assertEquals(akcja, Baza.id("SELECT AKCJA_ID FROM AKCJE_POJAZDY"));
        assertEquals(pojazd, Baza.id("SELECT POJAZD_ID FROM AKCJE_POJAZDY"));
        assertEquals(akcja, Baza.id("SELECT AKCJA_ID FROM AKCJE_UCZESTNICY"));
        assertEquals(jan, Baza.id("SELECT STRAZAK_ID FROM AKCJE_UCZESTNICY"));
        assertEquals(pojazd, Baza.id("SELECT POJAZD_ID FROM AKCJE_UCZESTNICY"));
        assertEquals(sprzet, Baza.id("SELECT SPRZET_ID FROM SPRZET_TERMINY WHERE NAZWA_TERMINU='Legalizacja'"));
        // The action without start and end times is copied with NULLs, and OBIEKT, never set in
        // the old row, stays NULL.
        assertEquals(1, Baza.id("SELECT COUNT(*) FROM AKCJE WHERE NAZWA='Wypadek' AND CZAS_ROZPOCZECIA IS NULL AND OBIEKT IS NULL"));
        // DRUGIE_IMIE, never set in the old row, stays NULL after the copy.
        assertEquals(1, Baza.id("SELECT COUNT(*) FROM STRAZACY WHERE NAZWISKO='Pierwszy' AND DRUGIE_IMIE IS NULL"));
    }
}
