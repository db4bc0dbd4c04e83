/*
 * Runs BazaDanychDerby.main against the working directory and checks the BazaDanych_v1 database it
 * leaves: that the folder is a Derby database, how many ZALDETEC tables it has, and that each
 * listed dictionary table has rows. The second test makes a Derby backup of that database, moves
 * it to its own folder and points DbManager at it. It then gives the copy an older layout and runs
 * the structure check and the repair in their login order. Each test calls main itself rather than
 * using the other's output.
 */
package pl.zaldetec.BazyDanych.ApacheDerby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Utworzenie bazy danych przez BazaDanychDerby.main w folderze BazaDanych_v1 katalogu roboczego
 */
class BazaDanychDerbyTest {

    @Test
    void mainTworzyBazeZeSchematemIWypelnionymiSlownikami() throws Exception {
        BazaDanychDerby.main(new String[0]);

        // Derby keeps service.properties inside every database folder, so this shows main created
        // a database and not just an empty folder.
        assertTrue(new File("BazaDanych_v1", "service.properties").isFile());

        // Logowanie jak w programie: main zostawia w DbManager folder, uzytkownika i haslo bazy
        Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
        // The ZALDETEC schema and the TABLE type filter count base tables only, leaving out views
        // and system tables.
        ResultSet tabele = connection.getMetaData().getTables(null, "ZALDETEC", "%", new String[]{"TABLE"});
        int liczbaTabel = 0;
        while (tabele.next()) {
            liczbaTabel++;
        }
        assertEquals(56, liczbaTabel);

        for (String slownik : new String[]{"AKCJE", "CWICZENIA", "POJAZDY", "SPRZET", "STRAZACY", "UMUNDUROWANIE", "WYDARZENIA", "ZAWODY"}) {
            ResultSet wynik = connection.createStatement().executeQuery("SELECT COUNT(*) FROM SLOWNIK_" + slownik);
            wynik.next();
            assertTrue(wynik.getInt(1) > 0, "SLOWNIK_" + slownik);
        }
    }

    @Test
    void sprawdzenieStrukturyStarejBazyZachowujeUprawnieniaWTabeliRole() throws Exception {
        BazaDanychDerby.main(new String[0]);
        // sprawdzenie struktury zmienia baze, wiec dziala na kopii zapasowej BazaDanych_v1
        File kopia = new File("KopieTestow", "BazaDanychDerbyTest");
        // Files.move below is called without REPLACE_EXISTING and throws if its target exists, so
        // leftovers from an earlier run are removed first.
        FileUtils.deleteDirectory(kopia);
        FileUtils.deleteDirectory(new File("BazaDanychDerbyTest"));
        try (Connection connection = BazaDanychDerby.getConnectionToApacheDerby(false);
                CallableStatement statement = connection.prepareCall("CALL SYSCS_UTIL.SYSCS_BACKUP_DATABASE(?)")) {
            statement.setString(1, kopia.getPath());
            statement.execute();
        }
        // The backup procedure writes the database into a subfolder named after it, and that
        // subfolder becomes the standalone test database.
        Files.move(new File(kopia, "BazaDanych_v1").toPath(), new File("BazaDanychDerbyTest").toPath());
        // From here on, DbManager connections and both structure steps open the copy; the last
        // line resets the folder only if the assertion before it passes.
        DbManager.DERBY_DATABASE_LOCALIZATION = "BazaDanychDerbyTest";

        // stara baza: uprawnienia z wierszem w tabeli UPRAWNIENIA, bez tabeli ROLE
        Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
        connection.createStatement().execute("RENAME TABLE ROLE TO UPRAWNIENIA");
        connection.createStatement().execute("INSERT INTO UPRAWNIENIA(NAZWA, STRAZACY) VALUES ('KASA', '1-0-0')");
        connection.close();

        // kolejnosc jak w StrukturaZaldeTec przy pierwszym logowaniu
        new DostosowywanieBazyDanychDerby().checkTableExistIFNotExistCreate();
        new DostosowywanieBazyDanychDerby().repairDataBase();

        connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
        ResultSet wynik = connection.createStatement().executeQuery("SELECT COUNT(*) FROM ROLE WHERE NAZWA='KASA' AND STRAZACY='1-0-0'");
        wynik.next();
        assertEquals(1, wynik.getInt(1));
        connection.close();
        DbManager.DERBY_DATABASE_LOCALIZATION = "BazaDanych_v1";
    }
}
