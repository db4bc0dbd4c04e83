/*
 * Builds the SQLite schema for stored photos and files, each method taking a connection from
 * DbManager and sending fixed CREATE TABLE or ALTER TABLE text as a prepared statement with no
 * parameters. utworzBazeSqlite makes one photo table per record type plus PLIKI, two more methods
 * each add a single file table, and dodanieKolumnDoSqlite adds columns to PLIKI and WYDARZENIA. An
 * SQLException from any statement is swallowed, so a table or column that already exists gives no
 * error to the caller.
 */
package pl.zaldetec.BazyDanych.SQLite;

import java.awt.HeadlessException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class BazaDanychSqlite {


    public static void utworzBazeSqlite() {

        Connection polaczenieSQLite = DbManager.getConnectionToSQLite();
        ResultSet resultSetSQLite = null;
        PreparedStatement statementSQLite = null;

        // Parallel to tablicaNazwId: index i pairs a table name with its id column, so both arrays
        // must keep the same order and length.
        String[] tablicaNazwTabel = {
                "AKCJE",
                "INNE_DZIALANIA",
                "POJAZDY",
                "SPRZET",
                "STRAZACY",
                "UMUNDUROWANIE",
                "WYDARZENIA",
                "ZAWODY"
        };

        // The loop length comes from tablicaNazwTabel, so if this array were shorter an
        // ArrayIndexOutOfBoundsException would escape, since only SQLException is caught.
        String[] tablicaNazwId = {
                "AKCJA_ID",
                "INNE_DZIALANIE_ID",
                "POJAZD_ID",
                "SPRZET_ID",
                "STRAZAK_ID",
                "UMUNDUROWANIE_ID",
                "WYDARZENIE_ID",
                "ZAWODY_ID"
        };

        // The try sits inside the loop, so a failed CREATE for one name, such as a table that
        // already exists, does not stop the remaining names.
        for (int i = 0; i < tablicaNazwTabel.length; i++) {

            try {

                // For i = 0 this gives CREATE TABLE `AKCJE` with `ZDJECIE_ID` INTEGER PRIMARY KEY
                // AUTOINCREMENT, `ZDJECIE` BLOB, `FORMAT` TEXT and `AKCJA_ID` INTEGER. Every table
                // in the loop gets the same first three columns and differs only in the last one's
                // name. Backticks quote the names in SQLite, and the tabs are only whitespace.
                String sql = "CREATE TABLE `" + tablicaNazwTabel[i] + "` ("
                        + "`ZDJECIE_ID` INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "`ZDJECIE`\tBLOB,"
                        + "`FORMAT`\tTEXT,"
                        + "`" + tablicaNazwId[i] + "`\tINTEGER)";

                statementSQLite = polaczenieSQLite.prepareStatement(sql);
                statementSQLite.execute();
                statementSQLite.close();

            } catch (SQLException ignored) {


            } finally {
                try {
                    resultSetSQLite.close();
                    statementSQLite.close();
                    polaczenieSQLite.close();
                } catch (Exception ignored) {
                }
            }

        }

        try {

            // PLIKI differs from the photo tables: its key is PLIK_ID and it carries NAZWA_ID as
            // text and POLACZENIE_ID as an integer instead of one per-table id column.
            String sql = "CREATE TABLE `PLIKI` ("
                    + "`PLIK_ID` INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "`PLIK`\tBLOB,"
                    + "`FORMAT`\tTEXT,"
                    + "`NAZWA_ID`\tTEXT,"
                    + "`POLACZENIE_ID`\tINTEGER)";

            statementSQLite = polaczenieSQLite.prepareStatement(sql);
            statementSQLite.execute();
            statementSQLite.close();
            polaczenieSQLite.close();

        } catch (SQLException ignored) {


        } finally {
            try {
                resultSetSQLite.close();
                statementSQLite.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Adds the PLIKI_SEKRETARZ file table. DATA_DODANIA is a TEXT column, so the stored date
     * format is whatever the writer puts in.
     */
    public static void dodajTabelePlikiSekretarzaSqlite() {

        Connection polaczenieSQLite = DbManager.getConnectionToSQLite();
        ResultSet resultSetSQLite = null;
        PreparedStatement statementSQLite = null;

        try {

            String sql = "CREATE TABLE `PLIKI_SEKRETARZ` "
                    + "(`PLIK_ID` INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "`PLIK`\tBLOB,"
                    + "`NAZWA`\tTEXT,"
                    + "`FORMAT`\tTEXT,"
                    + "`OPIS`\tTEXT," +
                    "`KATEGORIA`\tTEXT," +
                    "`DATA_DODANIA`\tTEXT," +
                    "`AUTOR`\tTEXT)";

            statementSQLite = polaczenieSQLite.prepareStatement(sql);
            statementSQLite.execute();
            statementSQLite.close();
            polaczenieSQLite.close();


        } catch (SQLException ignored) {


        } finally {
            try {
                resultSetSQLite.close();
                statementSQLite.close();
                polaczenieSQLite.close();
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Adds the PLIKI_ZEBRANIE file table, whose ZEBRANIE_ID integer column ties a file to a row by
     * that id.
     */
    public static void dodajTabelePlikiZebraniaSqlite() {

        Connection polaczenieSQLite = DbManager.getConnectionToSQLite();
        ResultSet resultSetSQLite = null;
        PreparedStatement statementSQLite = null;

        try {

            String sql = "CREATE TABLE `PLIKI_ZEBRANIE` "
                    + "(`PLIK_ID` INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "`PLIK`\tBLOB,"
                    + "`NAZWA`\tTEXT,"
                    + "`FORMAT`\tTEXT,"
                    + "`ZEBRANIE_ID`\tINTEGER,"
                    + "`OPIS`\tTEXT)";

            statementSQLite = polaczenieSQLite.prepareStatement(sql);
            statementSQLite.execute();
            statementSQLite.close();
            polaczenieSQLite.close();


        } catch (SQLException ignored) {


        } finally {
            try {
                resultSetSQLite.close();
                statementSQLite.close();
                polaczenieSQLite.close();
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Runs three ALTER TABLE ADD COLUMN statements, each in its own try: SQLite rejects adding a
     * column that already exists, and since that SQLException is swallowed, the next statement
     * still runs.
     */
    public static void dodanieKolumnDoSqlite() {

        Connection polaczenieSQLite = DbManager.getConnectionToSQLite();
        ResultSet resultSetSQLite = null;
        PreparedStatement statementSQLite = null;

        try {

            String zapis1 = "ALTER TABLE 'PLIKI' ADD COLUMN 'INFORMACJE' TEXT;";

            statementSQLite = polaczenieSQLite.prepareStatement(zapis1);
            statementSQLite.execute();
            statementSQLite.close();


        } catch (SQLException | HeadlessException ignored) {


        } finally {
            try {
                resultSetSQLite.close();
                statementSQLite.close();
                polaczenieSQLite.close();
            } catch (Exception ignored) {
            }

        }

        try {

            // Adds NAZWA to PLIKI; tables made by the current utworzBazeSqlite do not have this
            // column.
            String zapis1 = "ALTER TABLE 'PLIKI' ADD COLUMN 'NAZWA' TEXT;";

            statementSQLite = polaczenieSQLite.prepareStatement(zapis1);
            statementSQLite.execute();
            statementSQLite.close();


        } catch (SQLException | HeadlessException ignored) {


        } finally {
            try {
                resultSetSQLite.close();
                statementSQLite.close();
                polaczenieSQLite.close();
            } catch (Exception ignored) {
            }

        }

        try {

            // WYDARZENIA is one of the photo tables made in the utworzBazeSqlite loop, so this
            // column is added there and not in PLIKI.
            String zapis1 = "ALTER TABLE 'WYDARZENIA' ADD COLUMN 'INFORMACJE' TEXT;";

            statementSQLite = polaczenieSQLite.prepareStatement(zapis1);
            statementSQLite.execute();
            statementSQLite.close();
            polaczenieSQLite.close();


        } catch (SQLException | HeadlessException ignored) {


        } finally {
            try {
                resultSetSQLite.close();
                statementSQLite.close();
            } catch (Exception ignored) {
            }

        }
    }
}
