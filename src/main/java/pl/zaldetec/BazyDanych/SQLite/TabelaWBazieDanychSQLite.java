/*
 * Creates, renames and drops one table in the ZALDETEC schema, described by a table name plus the
 * name and SQL type of its single column. Each public method gets its own connection from
 * DbManager with its USER and PASS credentials, asks DatabaseMetaData.getTables whether the table
 * exists, acts on the answer, and closes its resources in a finally block. The three fields are
 * set once in the private constructor and read by every method.
 */
package pl.zaldetec.BazyDanych.SQLite;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class TabelaWBazieDanychSQLite {

    private static final Logger log = Logger.getLogger(TabelaWBazieDanychSQLite.class);

    /**
     * Used both as the getTables pattern, where JDBC treats underscores and percent signs as
     * wildcards, and as literal SQL text.
     */
    private String nazwaTabeli;

    /**
     * Name of the only column the CREATE TABLE statement defines.
     */
    private String nazwaKluczaTabeli;

    /**
     * SQL type text copied as it stands into the column definition, for example INTEGER or
     * VARCHAR(50).
     */
    private String typKluczaTabeli;

    /**
     * Only stores the values, so a null argument becomes the word null once it is concatenated
     * into SQL.
     */
    private TabelaWBazieDanychSQLite(String nazwaTabeli, String nazwaKluczaTabeli, String typKluczaTabeli) {
        this.nazwaTabeli = nazwaTabeli;
        this.nazwaKluczaTabeli = nazwaKluczaTabeli;
        this.typKluczaTabeli = typKluczaTabeli;
    }

    /**
     * Checks for the table first, so calling this repeatedly creates the table at most once;
     * creation itself runs on a second connection opened by utworzTabele.
     */
    public void utworzTabeleJezeliNieIstnieje() {
        Connection connectionSQLite = null;
        ResultSet resultSetSQLite = null;
        try {
            connectionSQLite = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            DatabaseMetaData databaseMetaData = connectionSQLite.getMetaData();
            resultSetSQLite = databaseMetaData.getTables(null, "ZALDETEC", nazwaTabeli, null);
            // Any returned row means a table matching the name pattern exists in ZALDETEC.
            if (resultSetSQLite.next()) {
                log.debug("Tabela " + nazwaTabeli + " istnieje");
            } else {
                log.debug("Tabela " + nazwaTabeli + " nieistnieje");
                utworzTabele();
            }
        } catch (SQLException e) {
        } finally {
            try {
                if (resultSetSQLite != null)
                    resultSetSQLite.close();
                if (connectionSQLite != null)
                    connectionSQLite.close();
            } catch (SQLException e) {
            }
        }
    }

    private void utworzTabele() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // For nazwaTabeli OSOBY, nazwaKluczaTabeli ID and typKluczaTabeli INTEGER this builds
            // CREATE TABLE ZALDETEC.OSOBY (ID INTEGER).
            String zapytanieZapisujace = "CREATE TABLE ZALDETEC." + nazwaTabeli + " (" + nazwaKluczaTabeli + " " + typKluczaTabeli + ")";
            statement.execute(zapytanieZapisujace);
        } catch (SQLException e) {
            log.error(e);
        } finally {
            try {
                if (connection != null)
                    connection.close();
                if (statement != null)
                    statement.close();
            } catch (SQLException e) {
            }
        }
    }

    /**
     * Renames the table only when the metadata lookup finds it; otherwise it only logs.
     */
    public void zmienNazweTabeli(String nowaNazwaTabeli) {
        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            DatabaseMetaData databaseMetaData = connection.getMetaData();
            resultSet = databaseMetaData.getTables(null, "ZALDETEC", nazwaTabeli, null);
            if (resultSet.next()) {
                Statement preparedStatement = connection.createStatement();
                // The old name carries no ZALDETEC prefix, so it resolves against the connection's
                // default schema.
                preparedStatement.execute("RENAME TABLE " + nazwaTabeli + " TO " + nowaNazwaTabeli + "");
                log.debug("Tabela " + nazwaTabeli + " nieistnieje");
            } else {
                log.debug("Tabela " + nazwaTabeli + " już istnieje");
            }
        } catch (SQLException ex) {
            log.error(ex);
        } finally {
            try {
                if (connection != null)
                    connection.close();
                if (statement != null)
                    statement.close();
                if (resultSet != null)
                    resultSet.close();
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * Drops the table only when the lookup finds it, so calling this on a missing table does
     * nothing but log.
     */
    public void usunTabele() {
        Connection connection = null;
        ResultSet resultSet = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            DatabaseMetaData databaseMetaData = connection.getMetaData();
            resultSet = databaseMetaData.getTables(null, "ZALDETEC", nazwaTabeli, null);
            if (resultSet.next()) {
                Statement preparedStatement = connection.createStatement();
                preparedStatement.execute("DROP TABLE " + nazwaTabeli + "");
                log.debug("Usunięto tabele: " + nazwaTabeli);
            } else {
                log.debug("Tabela " + nazwaTabeli + " nieistnieje");
            }
        } catch (SQLException e) {
        } finally {
            try {
                if (connection != null)
                    connection.close();
                if (resultSet != null)
                    resultSet.close();
            } catch (SQLException e) {
            }
        }
    }

    @Override
    public String toString() {
        // For the example above this returns TabelaWBazieDanych{nazwaTabeli='OSOBY',
        // nazwaKluczaTabeli='ID', typKluczaTabeli='INTEGER'}.
        return "TabelaWBazieDanych{" +
                "nazwaTabeli='" + nazwaTabeli + '\'' +
                ", nazwaKluczaTabeli='" + nazwaKluczaTabeli + '\'' +
                ", typKluczaTabeli='" + typKluczaTabeli + '\'' +
                '}';
    }

}
