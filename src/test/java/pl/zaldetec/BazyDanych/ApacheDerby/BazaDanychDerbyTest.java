package pl.zaldetec.BazyDanych.ApacheDerby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Utworzenie bazy danych przez BazaDanychDerby.main w folderze BazaDanych_v1 katalogu roboczego
 */
class BazaDanychDerbyTest {

    @Test
    void mainTworzyBazeZeSchematemIWypelnionymiSlownikami() throws Exception {
        // This creates the database in the working directory, so the test leaves the BazaDanych_v1
        // folder behind after it runs.
        BazaDanychDerby.main(new String[0]);

        assertTrue(new File("BazaDanych_v1", "service.properties").isFile());

        // Logowanie jak w programie: main zostawia w DbManager folder, uzytkownika i haslo bazy
        Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
        // The schema name is uppercase because Derby stores unquoted names in upper case, and this
        // pattern matches case-sensitively.
        ResultSet tabele = connection.getMetaData().getTables(null, "ZALDETEC", "%", new String[]{"TABLE"});
        int liczbaTabel = 0;
        while (tabele.next()) {
            liczbaTabel++;
        }
        // This is the same count as the entries in
        // Stale.tabele_i_klucz_glowny_w_bazie_apache_derby.
        assertEquals(56, liczbaTabel);

        for (String slownik : new String[]{"AKCJE", "CWICZENIA", "POJAZDY", "SPRZET", "STRAZACY", "UMUNDUROWANIE", "WYDARZENIA", "ZAWODY"}) {
            ResultSet wynik = connection.createStatement().executeQuery("SELECT COUNT(*) FROM SLOWNIK_" + slownik);
            wynik.next();
            assertTrue(wynik.getInt(1) > 0, "SLOWNIK_" + slownik);
        }
    }
}
