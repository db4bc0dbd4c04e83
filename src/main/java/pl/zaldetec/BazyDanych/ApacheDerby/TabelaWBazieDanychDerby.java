package pl.zaldetec.BazyDanych.ApacheDerby;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * One table in schema ZALDETEC of the Derby database, with a single key column. The key type string
 * goes verbatim into CREATE TABLE, so it must be valid Derby SQL, e.g. "INT" or "VARCHAR(50)".
 */
public class TabelaWBazieDanychDerby {

    private static final Logger log = Logger.getLogger(TabelaWBazieDanychDerby.class);

    private String nazwaTabeli;
    private String nazwaKluczaTabeli;
    private String typKluczaTabeli;


    TabelaWBazieDanychDerby(String nazwaTabeli, String nazwaKluczaTabeli, String typKluczaTabeli) {
        this.nazwaTabeli = nazwaTabeli;
        this.nazwaKluczaTabeli = nazwaKluczaTabeli;
        this.typKluczaTabeli = typKluczaTabeli;
    }

    /**
     * Creates the table only when the metadata does not list it in ZALDETEC. nowaBazaDanych picks
     * the connection: true goes through BazaDanychDerby, false through DbManager with its stored
     * user and password. An SQLException is swallowed, so a failed check or create leaves no log
     * entry.
     */
    void utworzTabeleJezeliNieIstnieje(boolean nowaBazaDanych) {

        Connection connection = null;
        ResultSet resultSet = null;

        try {

            if (nowaBazaDanych) {
                connection = BazaDanychDerby.getConnectionToApacheDerby(true);
            } else {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            }

            DatabaseMetaData databaseMetaData = connection.getMetaData();
            // getTables matches the name as a pattern against the name as stored. Derby stores
            // unquoted identifiers in upper case, so "akcje" would not match a table created as
            // AKCJE.
            resultSet = databaseMetaData.getTables(null, "ZALDETEC", nazwaTabeli, null);

            if (resultSet.next()) {
                log.debug("Tabela " + nazwaTabeli + " istnieje");
            } else {
                log.debug("Tabela " + nazwaTabeli + " nieistnieje");
                utworzTabele(nowaBazaDanych);
            }

        } catch (SQLException ignored) {

        } finally {
            try {
                if (resultSet != null) {
                    resultSet.close();
                }
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException ignored) {
            }
        }
    }

    private void utworzTabele(boolean nowaBazaDanych) {

        Connection connection = null;
        Statement statement = null;

        try {

            if (nowaBazaDanych) {
                connection = BazaDanychDerby.getConnectionToApacheDerby(true);
            } else {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            }

            statement = connection.createStatement();

            // With name "AKCJE", key "ID" and type "INT" this gives "CREATE TABLE ZALDETEC.AKCJE (ID
            // INT)". The table always gets exactly one column.
            String zapytanieZapisujace = "CREATE TABLE ZALDETEC." + nazwaTabeli + " (" + nazwaKluczaTabeli + " " + typKluczaTabeli + ")";
            statement.execute(zapytanieZapisujace);

        } catch (SQLException ignored) {

        } finally {
            try {
                if (connection != null) {
                    connection.close();
                }
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException ignored) {
            }
        }
    }

    /**
     * The rename runs only when the table is listed in ZALDETEC. RENAME TABLE uses the unqualified
     * name, which Derby resolves in the connection's current schema. Unlike creation, errors here
     * are logged.
     */
    void zmienNazweTabeli(String nowaNazwaTabeli, boolean nowaBazaDanych) {

        Connection connection = null;
        Statement statement = null;

        ResultSet resultSet = null;

        try {

            if (nowaBazaDanych) {
                connection = BazaDanychDerby.getConnectionToApacheDerby(true);
            } else {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            }

            statement = connection.createStatement();

            DatabaseMetaData databaseMetaData = connection.getMetaData();
            resultSet = databaseMetaData.getTables(null, "ZALDETEC", nazwaTabeli, null);

            if (resultSet.next()) {
                connection.createStatement().execute("RENAME TABLE " + nazwaTabeli + " TO " + nowaNazwaTabeli + "");
                log.debug("Tabela " + nazwaTabeli + " nieistnieje");
            } else {
                log.debug("Tabela " + nazwaTabeli + " ju\u017c istnieje");
            }

        } catch (SQLException s) {
            log.error(s);

        } finally {
            try {
                if (connection != null) {
                    connection.close();
                }
                if (statement != null) {
                    statement.close();
                }

                if (resultSet != null) {
                    resultSet.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * The table is dropped only if the metadata lists it in ZALDETEC. The DROP uses the unqualified
     * name, which resolves in the connection's current schema. Errors are swallowed.
     */
    void usunTabele(boolean nowaBazaDanych) {

        Connection connection = null;
        ResultSet resultSet = null;

        try {

            if (nowaBazaDanych) {
                connection = BazaDanychDerby.getConnectionToApacheDerby(true);
            } else {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            }

            DatabaseMetaData databaseMetaData = connection.getMetaData();
            resultSet = databaseMetaData.getTables(null, "ZALDETEC", nazwaTabeli, null);

            if (resultSet.next()) {
                connection.createStatement().execute("DROP TABLE " + nazwaTabeli + "");
                log.debug("Usuni\u0119to tabele: " + nazwaTabeli);
            } else {
                log.debug("Tabela " + nazwaTabeli + " nieistnieje");
            }

        } catch (SQLException ignored) {

        } finally {
            try {
                if (connection != null) {
                    connection.close();
                }
                if (resultSet != null) {
                    resultSet.close();
                }
            } catch (SQLException ignored) {
            }
        }
    }

    @Override
    public String toString() {
        return "TabelaWBazieDanych{" +
                "nazwaTabeli='" + nazwaTabeli + '\'' +
                ", nazwaKluczaTabeli='" + nazwaKluczaTabeli + '\'' +
                ", typKluczaTabeli='" + typKluczaTabeli + '\'' +
                '}';
    }
}
