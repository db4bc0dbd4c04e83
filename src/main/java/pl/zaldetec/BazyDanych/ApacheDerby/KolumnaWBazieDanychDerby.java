/*
 * Holds one column's name, SQL type and table, and applies schema changes to that column in the
 * ZALDETEC schema of an Apache Derby database: adding it when absent, dropping it, renaming it,
 * converting its type and filling its null values. Each operation picks its connection from the
 * nowaBazaDanych flag, using BazaDanychDerby when true and DbManager with its stored user and
 * password otherwise. Most operations first look the column up through DatabaseMetaData.getColumns
 * and issue DDL only on the result. Errors are logged or silently absorbed; only
 * dodajKolumneDoTabeli returns a result, false when its lookup throws.
 */
package pl.zaldetec.BazyDanych.ApacheDerby;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Describes one column of a table in the ZALDETEC schema and changes it in place. Every method opens
 * its own connection (a new database when nowaBazaDanych is true) and closes it in finally, so
 * calls share no state.
 */
public class KolumnaWBazieDanychDerby {
    /**
     * Receives debug traces of each change and the SQLExceptions that the methods catch instead of
     * rethrowing.
     */
    private final static Logger log = Logger.getLogger(KolumnaWBazieDanychDerby.class);
    /**
     * Used both as a getColumns pattern and as raw SQL text. As a pattern it is case-sensitive
     * against Derby's catalog, which stores unquoted names in upper case, and '_' matches any one
     * character, so DATA_PRODUKCJI would also match DATAXPRODUKCJI.
     */
    private String nazwaKolmny;
    /**
     * SQL type text appended verbatim after the column name, for example VARCHAR(50), and compared
     * in zmienTypKolumnyWTabeli with the metadata TYPE_NAME.
     */
    private String typKolumny;
    /**
     * Some statements qualify this name with ZALDETEC; others rely on a preceding SET SCHEMA on
     * the same connection.
     */
    private String nazwaTabeli;

    /**
     * Stores the three values as given, with no validation or case conversion.
     */
    KolumnaWBazieDanychDerby(String nazwaKolmny, String typKolumny, String nazwaTabeli) {
        this.nazwaKolmny = nazwaKolmny;
        this.typKolumny = typKolumny;
        this.nazwaTabeli = nazwaTabeli;
    }

    /**
     * Adds the column only when the metadata lookup finds no row for it. It returns true once that
     * lookup succeeds, because the helper absorbs its own errors and does not pass back a result.
     */
    boolean dodajKolumneDoTabeli(boolean nowaBazaDanych) {
        Connection conn = null;
        ResultSet rs = null;
        try {
            if (nowaBazaDanych) {
                conn = BazaDanychDerby.getConnectionToApacheDerby(true);
            } else {
                conn = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            }
            DatabaseMetaData dbmd = conn.getMetaData();
            //ZALDETEC is the schema name
            rs = dbmd.getColumns(null, "ZALDETEC", nazwaTabeli, this.nazwaKolmny);
            // A single row is enough, because any row means a column matching the pattern already
            // exists in the table.
            if (rs.next()) {
                log.debug("istnieje kolumna: " + this.nazwaKolmny + " w tabeli: " + this.nazwaTabeli);
            } else {
                // Both are closed before delegating, since the helper opens its own connection.
                // The later close in finally is then a no-op, which JDBC allows on a closed
                // connection.
                rs.close();
                conn.close();
                log.debug("dodawanie kolumny: " + this.nazwaKolmny + " do tabeli: " + this.nazwaTabeli);
                dodajKolumneDoTabeli1(nowaBazaDanych);

            }
            return true;
        } catch (SQLException ex) {
            log.error(ex);
            return false;
        } finally {

            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }

        }
    }

    /**
     * Builds the DDL by plain concatenation. For example, table AKCJE, column UUID and type
     * VARCHAR(36) give ALTER TABLE AKCJE ADD UUID VARCHAR(36).
     */
    private void dodajKolumneDoTabeli1(boolean nowaBazaDanych) {
        Connection conn = null;
        try {
            if (nowaBazaDanych) {
                conn = BazaDanychDerby.getConnectionToApacheDerby(true);
            } else {
                conn = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            }
            Statement dbStatement = conn.createStatement();
            // Must run on this same connection before the ALTER, because the table name that
            // follows is unqualified and has to resolve in ZALDETEC.
            dbStatement.execute("SET SCHEMA 'ZALDETEC'");
            dbStatement = conn.createStatement();
            dbStatement.execute("ALTER TABLE " + this.nazwaTabeli + " ADD " + this.nazwaKolmny + " " + this.typKolumny);
        } catch (SQLException ex) {
            log.error(ex);
        } finally {

            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * Drops the column only when metadata reports it, so a call for an absent column changes
     * nothing. The DROP names the table as ZALDETEC.table.
     */
    void usunKolumneZTabeli(boolean nowaBazaDanych) {
        Connection conn = null;
        ResultSet resultSet = null;
        try {
            if (nowaBazaDanych) {
                conn = BazaDanychDerby.getConnectionToApacheDerby(true);
            } else {
                conn = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            }
            DatabaseMetaData dbmd = conn.getMetaData();

            //ZALDETEC is the schema name
            resultSet = dbmd.getColumns(null, "ZALDETEC", this.nazwaTabeli, this.nazwaKolmny);
            if (resultSet.next()) {
                Statement dbStatement = conn.createStatement();
                dbStatement.execute("SET SCHEMA 'ZALDETEC'");
                log.debug("usuwam kolumne: " + this.nazwaKolmny + " z tabeli " + this.nazwaTabeli);
                dbStatement = conn.createStatement();
                dbStatement.execute("ALTER TABLE ZALDETEC." + this.nazwaTabeli + " DROP COLUMN " + this.nazwaKolmny);
            }

        } catch (SQLException ex) {
            log.error(ex);
        } finally {

            try {
                if (resultSet != null) {
                    resultSet.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * Renames only an existing column, resolving the table through SET SCHEMA. For example,
     * AKCJE.OPIS becomes OPIS_AKCJI. The object keeps the old nazwaKolmny, so later calls on it
     * still look for the old name.
     */
    void zmienNazweKolumny(String nowaNazwaKolumny, boolean nowaBazaDanych) {
        Connection conn = null;
        ResultSet resultSet = null;
        try {
            if (nowaBazaDanych) {
                conn = BazaDanychDerby.getConnectionToApacheDerby(true);
            } else {
                conn = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            }
            DatabaseMetaData dbmd = conn.getMetaData();

            //ZALDETEC is the schema name
            resultSet = dbmd.getColumns(null, "ZALDETEC", this.nazwaTabeli, this.nazwaKolmny);
            if (resultSet.next()) {

                Statement dbStatement = conn.createStatement();
                dbStatement.execute("SET SCHEMA 'ZALDETEC'");
                dbStatement = conn.createStatement();
                // Derby's RENAME COLUMN takes the table.column form rather than ALTER TABLE
                // syntax.
                dbStatement.execute("RENAME COLUMN " + this.nazwaTabeli + "." + this.nazwaKolmny + " TO " + nowaNazwaKolumny);

            }
        } catch (SQLException ex) {
            log.error(ex);
        } finally {

            try {
                if (resultSet != null) {
                    resultSet.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * Sets every null cell of the column to wartoscDoWstawienia, which is inserted as raw SQL. A
     * text value must therefore carry its own quotes: passing 'brak' gives UPDATE T SET C='brak'
     * WHERE C IS NULL. No SET SCHEMA is issued, so the table resolves in the connection's current
     * schema.
     */
    void wypelnijKolumneJezeliMaWartoscNull(String wartoscDoWstawienia, boolean nowaBazaDanych) {
        Connection conn = null;
        Statement stmt = null;
        String zapytanieZapisujace;
        try {
            if (nowaBazaDanych) {
                conn = BazaDanychDerby.getConnectionToApacheDerby(true);
            } else {
                conn = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            }
            stmt = conn.createStatement();
            zapytanieZapisujace = "UPDATE " + this.nazwaTabeli + " SET " + this.nazwaKolmny + "=" + wartoscDoWstawienia + " WHERE " + this.nazwaKolmny + " IS NULL";
            stmt.execute(zapytanieZapisujace);
            // The message is the same whatever table or column is being updated.
            log.debug("Usuwam wartości Null z data_produkcji");
        } catch (SQLException e) {
            // errors are deliberately ignored
        } catch (Exception e) {
            // errors are deliberately ignored
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }

        }
    }

    /**
     * Does the same as wypelnijKolumneJezeliMaWartoscNull but narrows the update to one key. For
     * example, nazwaKolumnyIdentyfikatora ID with value 5 appends AND ID=5 to the WHERE clause.
     */
    private void wypelnijKolumneJezeliMaWartoscNullIPodanyIdentyfikator(String wartoscDoWstawienia, boolean nowaBazaDanych, String nazwaKolumnyIdentyfikatora, int wartoscIdentyfikatora) {
        Connection conn = null;
        Statement stmt = null;
        String zapytanieZapisujace;
        try {
            if (nowaBazaDanych) {
                conn = BazaDanychDerby.getConnectionToApacheDerby(true);
            } else {
                conn = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            }
            stmt = conn.createStatement();
            zapytanieZapisujace = "UPDATE " + this.nazwaTabeli + " SET " + this.nazwaKolmny + "=" + wartoscDoWstawienia + " WHERE " + this.nazwaKolmny + " IS NULL AND " + nazwaKolumnyIdentyfikatora + "=" + wartoscIdentyfikatora;
            stmt.execute(zapytanieZapisujace);
            log.debug("Usuwam wartości Null z data_produkcji");
        } catch (SQLException e) {
            // errors are deliberately ignored
        } catch (Exception e) {
            // errors are deliberately ignored
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }

        }
    }

    /**
     * Writes wartoscDoWstawienia into the fixed UUID column, ignoring nazwaKolmny, for the row
     * with the smallest key among rows whose UUID is null. With null UUIDs at ID 3 and 7, one call
     * fills ID 3 and the next fills ID 7. The value is bound as a parameter, so it needs no
     * quotes.
     */
    void wypelnijKolumneDlaPierwszegoWierszaJezeliMaWartoscNull(String wartoscDoWstawienia, boolean nowaBazaDanych, String nazwaKolumnyIdentyfikatora) {
        Connection conn = null;
        PreparedStatement stmt = null;
        String zapytanieZapisujace;
        try {
            if (nowaBazaDanych) {
                conn = BazaDanychDerby.getConnectionToApacheDerby(true);
            } else {
                conn = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            }
            // Derby's FETCH FIRST 1 ROWS ONLY makes the subquery yield at most one key. The outer
            // update therefore touches only the rows holding that key.
            zapytanieZapisujace = "UPDATE " + this.nazwaTabeli + " SET UUID=? WHERE " + nazwaKolumnyIdentyfikatora + " =(SELECT " + nazwaKolumnyIdentyfikatora + " FROM " + this.nazwaTabeli + " WHERE UUID is null ORDER BY " + nazwaKolumnyIdentyfikatora + " fetch first 1 rows only)";
            stmt = conn.prepareStatement(zapytanieZapisujace);
            stmt.setString(1, wartoscDoWstawienia);
            stmt.execute();
            log.debug("Zaktualizowałem UUID dla " + this.nazwaTabeli + "");
        } catch (SQLException e) {
            // errors are deliberately ignored
        } catch (Exception e) {
            // errors are deliberately ignored
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }

        }
    }

    /**
     * Converts the column's type only when its current metadata type equals poprzedniTypKolumny. A
     * type equal to typKolumny is only logged, and any other type leaves the table untouched.
     */
    void zmienTypKolumnyWTabeli(String poprzedniTypKolumny, boolean nowaBazaDanych) {
        String pobranyTypKolumny = "";
        Connection conn = null;
        ResultSet resultSet = null;
        try {
            if (nowaBazaDanych) {
                conn = BazaDanychDerby.getConnectionToApacheDerby(true);
            } else {
                conn = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            }
            DatabaseMetaData dbmd = conn.getMetaData();

            //ZALDETEC is the schema name
            resultSet = dbmd.getColumns(null, "ZALDETEC", this.nazwaTabeli, this.nazwaKolmny);
            // If the pattern matches several columns, the type of the last row read is the one
            // compared.
            while (resultSet.next()) {
                pobranyTypKolumny = resultSet.getString("TYPE_NAME");
                log.debug("Typ kolumny; " + resultSet.getString("TYPE_NAME"));
            }
            // TYPE_NAME is the bare type name, for example VARCHAR without a length. A match
            // therefore needs poprzedniTypKolumny written the same way.
            if (pobranyTypKolumny.equals(poprzedniTypKolumny)) {
                // The conversion is done by copying, since the type is not altered in place. For
                // column CENA, it adds CENAA with the new type, copies the values, drops CENA and
                // renames CENAA back to CENA, which leaves the column last in the table's column
                // order. The order matters, because dropping before copying would lose the data.
                conn.createStatement().execute("ALTER TABLE ZALDETEC." + this.nazwaTabeli + " ADD COLUMN " + this.nazwaKolmny + "A " + this.typKolumny + "");
                conn.createStatement().execute("UPDATE ZALDETEC." + this.nazwaTabeli + " SET " + this.nazwaKolmny + "A=" + this.nazwaKolmny + "");
                conn.createStatement().execute("ALTER TABLE ZALDETEC." + this.nazwaTabeli + " DROP COLUMN " + this.nazwaKolmny + "");
                conn.createStatement().execute("RENAME COLUMN ZALDETEC." + this.nazwaTabeli + "." + this.nazwaKolmny + "A TO " + this.nazwaKolmny + "");
            } else if (pobranyTypKolumny.equals(this.typKolumny)) {
                log.debug("Typ kolumny jest poprawny");
            }

        } catch (SQLException ex) {
            log.error(ex);
        } finally {

            try {
                if (resultSet != null) {
                    resultSet.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    @Override
    public String toString() {
        // Labels the output KolumnaWBazieDanych, without the Derby suffix of the class name.
        return "KolumnaWBazieDanych{" +
                "nazwaKolmny='" + nazwaKolmny + '\'' +
                ", typKolumny='" + typKolumny + '\'' +
                ", nazwaTabeli='" + nazwaTabeli + '\'' +
                '}';
    }
}
