/*
 * Builds the local SQLite schema step by step. dostosujBazeSQLite runs each table creation or
 * alteration in a fixed order and logs a line after each one. Every step opens its own connection
 * from DbManager and runs one CREATE TABLE or ALTER TABLE. Any SQLException is logged instead of
 * thrown, so a step that fails, for example because the table or column already exists, does not
 * stop later steps. Column additions come after table creation because they alter PLIKI and
 * WYDARZENIA, which the first step creates.
 */
package pl.zaldetec.BazyDanych.SQLite;

import java.awt.HeadlessException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Holds no instance state; each call to dostosujBazeSQLite repeats the whole sequence against the
 * database that DbManager connects to.
 */
public class DostosowywanieBazyDanychSQLite {
    private static final Logger log = Logger.getLogger(DostosowywanieBazyDanychSQLite.class);

    /**
     * Order matters here: utworzBazeSqlite must run before dodanieKolumnDoSqlitePliki, since the
     * ALTER statements target PLIKI and WYDARZENIA, which are created there. Each log line follows
     * its call unconditionally, so it appears even when that step's SQL was rejected and only
     * logged.
     */
    public void dostosujBazeSQLite(){
        utworzBazeSqlite();
        log.info("utworzBazeSqlite");
        dodajTabelePlikiSekretarzaSqlite();
        log.info("dodajTabelePlikiSekretarzaSqlite");
        dodajTabelePlikiZebraniaSqlite();
        log.info("dodajTabelePlikiZebraniaSqlite");
        dodanieKolumnDoSqlitePliki();
        log.info("dodanieKolumnDoSqlitePliki");
        dodajTabelePlikiStrazakaSqlite();
        log.info("dodajTabelePlikiStrazakaSqlite");
        dodajTabeleFakturySqlite();
        log.info("dodajTabeleFakturySqlite");
    }

    /**
     * Creates the eight photo tables first and then PLIKI; the two calls do not depend on each
     * other.
     */
    private void utworzBazeSqlite() {
        utworzTabele();
        utworzTabelPliki();
    }

    private void utworzTabele() {
        Connection polaczenieSQLite = null;
        ResultSet resultSetSQLite = null;
        PreparedStatement statementSQLite = null;

        // The two arrays are paired by index, so they must keep the same length and order. Entry i
        // of tablicaNazwId becomes the last column of table i; for example, index 3 gives table
        // SPRZET with column SPRZET_ID.
        String[] tablicaNazwTabel = {"AKCJE","INNE_DZIALANIA","POJAZDY","SPRZET","STRAZACY","UMUNDUROWANIE","WYDARZENIA","ZAWODY"};
        String[] tablicaNazwId = {"AKCJA_ID","INNE_DZIALANIE_ID","POJAZD_ID","SPRZET_ID","STRAZAK_ID","UMUNDUROWANIE_ID","WYDARZENIE_ID","ZAWODY_ID"};
        // The try sits inside the loop and a new connection is opened for each table. A failure on
        // one table, such as it already existing, is logged and the loop goes on to the next.
        for (int i = 0; i < tablicaNazwTabel.length; i++) {
            try {
                // For i = 0 this yields CREATE TABLE `AKCJE` with columns ZDJECIE_ID, ZDJECIE,
                // FORMAT and AKCJA_ID.
                String sql = "CREATE TABLE `"+tablicaNazwTabel[i]+"` (" +
                        "`ZDJECIE_ID` INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "`ZDJECIE`	BLOB," +
                        "`FORMAT`	TEXT," +
                        "`"+tablicaNazwId[i]+"`	INTEGER)";
                polaczenieSQLite = DbManager.getConnectionToSQLite();
                statementSQLite = polaczenieSQLite.prepareStatement(sql);
                statementSQLite.execute();
            } catch (SQLException e) {
                log.error(e);
            } finally {
                // Errors while closing are caught and logged, so cleanup never lets an exception
                // escape the loop.
                try {
                    polaczenieSQLite.close();
                    resultSetSQLite.close();
                    statementSQLite.close();
                } catch (Exception e) {
                    log.error(e);
                }
            }
        }
    }

    private void utworzTabelPliki() {
        Connection polaczenieSQLite = null;
        ResultSet resultSetSQLite = null;
        PreparedStatement statementSQLite = null;

        try {
            // PLIKI gets the same id/BLOB/FORMAT layout as the photo tables, plus NAZWA_ID and
            // POLACZENIE_ID. Its INFORMACJE and NAZWA columns are added later by ALTER TABLE, not
            // here.
            String sql = "CREATE TABLE `PLIKI` (`PLIK_ID` INTEGER PRIMARY KEY AUTOINCREMENT,`PLIK`	BLOB,`FORMAT`	TEXT,`NAZWA_ID`	TEXT,`POLACZENIE_ID`	INTEGER)";
            polaczenieSQLite = DbManager.getConnectionToSQLite();
            statementSQLite = polaczenieSQLite.prepareStatement(sql);
            statementSQLite.execute();
        } catch (SQLException e) {
            log.error(e);
        } finally {
            try {
                polaczenieSQLite.close();
                resultSetSQLite.close();
                statementSQLite.close();
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    private void dodajTabelePlikiSekretarzaSqlite() {
        Connection polaczenieSQLite = null;
        ResultSet resultSetSQLite = null;
        PreparedStatement statementSQLite = null;
        try {
            // DATA_DODANIA is declared TEXT, so dates are kept as whatever string the writing code
            // stores.
            String sql = "CREATE TABLE `PLIKI_SEKRETARZ` (" +
                    "`PLIK_ID` INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "`PLIK`	BLOB," +
                    "`NAZWA`	TEXT," +
                    "`FORMAT`	TEXT," +
                    "`OPIS`	TEXT," +
                    "`KATEGORIA`	TEXT," +
                    "`DATA_DODANIA`	TEXT," +
                    "`AUTOR`	TEXT)";
            polaczenieSQLite = DbManager.getConnectionToSQLite();
            statementSQLite = polaczenieSQLite.prepareStatement(sql);
            statementSQLite.execute();
        } catch (SQLException e) {
            log.error(e);
        } finally {
            try {
                polaczenieSQLite.close();
                resultSetSQLite.close();
                statementSQLite.close();
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    private void dodajTabelePlikiZebraniaSqlite() {
        Connection polaczenieSQLite = null;
        ResultSet resultSetSQLite = null;
        PreparedStatement statementSQLite = null;
        try {
            // ZEBRANIE_ID ties a file to a meeting by number. No constraint is declared, so SQLite
            // does not check that the id exists anywhere.
            String sql = "CREATE TABLE `PLIKI_ZEBRANIE` (" +
                    "`PLIK_ID` INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "`PLIK`	BLOB," +
                    "`NAZWA`	TEXT," +
                    "`FORMAT`	TEXT," +
                    "`ZEBRANIE_ID`	INTEGER," +
                    "`OPIS`	TEXT)";
            polaczenieSQLite = DbManager.getConnectionToSQLite();
            statementSQLite = polaczenieSQLite.prepareStatement(sql);
            statementSQLite.execute();
        } catch (SQLException e) {
            log.error(e);
        } finally {
            try {
                polaczenieSQLite.close();
                resultSetSQLite.close();
                statementSQLite.close();
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    /**
     * Adds INFORMACJE to PLIKI, then calls the two other column additions after its own connection
     * is closed, so each ALTER runs on a separate connection. Those two calls sit outside the try,
     * so they still run when this ALTER fails, for example because the column already exists.
     */
    private void dodanieKolumnDoSqlitePliki() {
        Connection polaczenieSQLite = null;
        ResultSet resultSetSQLite = null;
        PreparedStatement statementSQLite = null;

        try {
            String zapis1="ALTER TABLE 'PLIKI' ADD COLUMN 'INFORMACJE' TEXT;";
            polaczenieSQLite = DbManager.getConnectionToSQLite();

            statementSQLite = polaczenieSQLite.prepareStatement(zapis1);
            statementSQLite.execute();

        } catch (SQLException|HeadlessException e) {
            log.error(e);
        } finally {
            try {
                polaczenieSQLite.close();
                resultSetSQLite.close();
                statementSQLite.close();
            } catch (Exception e) {
                log.error(e);
            }
        }
        dodanieKolumnyNazwaDoTabeliPliki();
        dodanieKolumnyInformacjeDoTabeliWydarzenia();
    }

    /**
     * WYDARZENIA is one of the tables created in utworzTabele. SQLite appends the new column after
     * the existing ones, and existing rows get NULL in it.
     */
    private void dodanieKolumnyInformacjeDoTabeliWydarzenia() {
        Connection polaczenieSQLite = null;
        ResultSet resultSetSQLite = null;
        PreparedStatement statementSQLite = null;

        try {
            String zapis1="ALTER TABLE 'WYDARZENIA' ADD COLUMN 'INFORMACJE' TEXT;";
            polaczenieSQLite = DbManager.getConnectionToSQLite();

            statementSQLite = polaczenieSQLite.prepareStatement(zapis1);
            statementSQLite.execute();

        } catch (SQLException|HeadlessException e) {
            log.error(e);
        } finally {
            try {
                polaczenieSQLite.close();
                resultSetSQLite.close();
                statementSQLite.close();
            } catch (Exception e) {
                log.error(e);
            }
        }

    }

    /**
     * NAZWA is a separate column from NAZWA_ID, which PLIKI already has from its CREATE statement.
     */
    private void dodanieKolumnyNazwaDoTabeliPliki(){

        Connection polaczenieSQLite = null;
        ResultSet resultSetSQLite = null;
        PreparedStatement statementSQLite = null;

        try {
            String zapis1="ALTER TABLE 'PLIKI' ADD COLUMN 'NAZWA' TEXT;";
            polaczenieSQLite = DbManager.getConnectionToSQLite();

            statementSQLite = polaczenieSQLite.prepareStatement(zapis1);
            statementSQLite.execute();

        } catch (SQLException|HeadlessException e) {
            log.error(e);
        } finally {
            try {
                polaczenieSQLite.close();
                resultSetSQLite.close();
                statementSQLite.close();
            } catch (Exception e) {
                log.error(e);
            }
        }

    }

    private void dodajTabelePlikiStrazakaSqlite() {
        Connection polaczenieSQLite = null;
        ResultSet resultSetSQLite = null;
        PreparedStatement statementSQLite = null;
        try {
            // Same layout as PLIKI_SEKRETARZ, but with ID_STRAZAKA in place of AUTOR.
            String sql = "CREATE TABLE `PLIKI_STRAZAKA` (" +
                    "`PLIK_ID` INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "`PLIK`	BLOB," +
                    "`NAZWA`	TEXT," +
                    "`FORMAT`	TEXT," +
                    "`OPIS`	TEXT," +
                    "`KATEGORIA`	TEXT," +
                    "`DATA_DODANIA`	TEXT," +
                    "`ID_STRAZAKA` INTEGER)";
            polaczenieSQLite = DbManager.getConnectionToSQLite();
            statementSQLite = polaczenieSQLite.prepareStatement(sql);
            statementSQLite.execute();
        } catch (SQLException e) {
            log.error(e);
        } finally {
            try {
                polaczenieSQLite.close();
                resultSetSQLite.close();
                statementSQLite.close();
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    private void dodajTabeleFakturySqlite() {
        Connection polaczenieSQLite = null;
        ResultSet resultSetSQLite = null;
        PreparedStatement statementSQLite = null;
        try {
            // Invoice files use NUMER_FAKTURY instead of NAZWA and add DATA_OPLACENIA and
            // SPRZEDAJACY; both date columns are TEXT, like the others.
            String sql = "CREATE TABLE `PLIKI_FAKTURY` (" +
                    "`PLIK_ID` INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "`PLIK`	BLOB," +
                    "`NUMER_FAKTURY`	TEXT," +
                    "`FORMAT`	TEXT," +
                    "`OPIS`	TEXT," +
                    "`KATEGORIA`	TEXT," +
                    "`DATA_DODANIA`	TEXT," +
                    "`DATA_OPLACENIA`	TEXT," +
                    "`SPRZEDAJACY`	TEXT)";
            polaczenieSQLite = DbManager.getConnectionToSQLite();
            statementSQLite = polaczenieSQLite.prepareStatement(sql);
            statementSQLite.execute();
        } catch (SQLException e) {
            log.error(e);
        } finally {
            try {
                polaczenieSQLite.close();
                resultSetSQLite.close();
                statementSQLite.close();
            } catch (Exception e) {
                log.error(e);
            }
        }
    }
}
