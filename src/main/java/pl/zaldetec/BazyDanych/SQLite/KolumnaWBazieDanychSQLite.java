/*
 * Describes one column by table, name and type, and applies schema changes to it through an Apache
 * Derby connection. Each operation opens its own connection from DbManager. Where it needs to know
 * whether the column exists or what type it has, it first looks the column up in the ZALDETEC
 * schema through JDBC metadata. It then runs plain SQL built by concatenating the three fields.
 * Errors are logged and not rethrown, so a caller cannot learn whether a change took effect.
 */
package pl.zaldetec.BazyDanych.SQLite;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Despite the class name, every method works on the Apache Derby connection, in schema ZALDETEC.
 */
public class KolumnaWBazieDanychSQLite {
    private static final Logger log = Logger.getLogger(KolumnaWBazieDanychSQLite.class);

    /**
     * Used verbatim as an SQL identifier and as a metadata pattern, so it must match the name as
     * Derby stores it, which is uppercase for unquoted identifiers.
     */
    private String nazwaKolmny;
    /**
     * Inserted verbatim after the column name, for example INTEGER or VARCHAR(50), and compared
     * with metadata TYPE_NAME in zmienTypKolumnyWTabeli.
     */
    private String typKolumny;
    /**
     * Also passed to getColumns as a pattern, where under JDBC rules '_' and '%' act as wildcards.
     */
    private String nazwaTabeli;

    /**
     * Tworzy nową encję kolumny w bazie danych
     */
    private KolumnaWBazieDanychSQLite(String nazwaKolmny, String typKolumny, String nazwaTabeli){
        this.nazwaKolmny=nazwaKolmny;
        this.typKolumny=typKolumny;
        this.nazwaTabeli=nazwaTabeli;
    }

    /**
     * Jest to metoda Dodająca kolumnę do tabeli, jeżeli jeszcze nie istnieje
     */
    private void dodajKolumneDoTabeli() {

        Connection connection=null;
        ResultSet resultSet=null;

        try {
            connection= DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);

            DatabaseMetaData metaData = connection.getMetaData();


            // A null catalog ignores catalogs; any returned row is taken to mean the column
            // exists.
            resultSet = metaData.getColumns(null,"ZALDETEC",nazwaTabeli,nazwaKolmny);

            if (resultSet.next()){
                log.debug("istnieje kolumna ");
            } else {
                // Both are closed before delegating because dodajKolumneDoTabeli1 opens its own
                // connection. The finally block then closes this connection again, which JDBC
                // defines as a no-op on a closed connection.
                resultSet.close();
                connection.close();
                dodajKolumneDoTabeli1();
            }


        } catch (SQLException ex){
            log.error(ex);
        }finally {
            try {
                if (connection!=null){
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * Jest to metoda dodająca kolumnę do tabeli
     */
    private void dodajKolumneDoTabeli1() {
        Connection connection=null;
        Statement statement=null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            log.debug("Nieistnieje kolumna ");
            statement = connection.createStatement();
            log.debug("Nieistnieje kolumna 1");
            // Makes the unqualified table name in the ALTER below resolve in ZALDETEC.
            statement.execute("SET SCHEMA 'ZALDETEC'");
            log.debug("Nieistnieje kolumna 2 ALTER TABLE " + nazwaTabeli + " ADD " + nazwaKolmny + " " + typKolumny);
            // With nazwaTabeli POJAZDY, nazwaKolmny PRZEBIEG and typKolumny INTEGER this runs
            // ALTER TABLE POJAZDY ADD PRZEBIEG INTEGER.
            statement.execute("ALTER TABLE " + nazwaTabeli + " ADD " + nazwaKolmny + " " + typKolumny);
            log.debug("Nieistnieje kolumna 3");

        } catch (SQLException ex){
            log.error(ex);
        }finally {
            try {
                if (statement!=null){
                    statement.close();
                }
                if (connection!=null){
                    connection.close();
                }

            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * Usuwa kolumnę z tabeli, jeżeli istnieje
     */
    private void usunKolumneZTabeli(){
        Connection connection=null;

        ResultSet resultSet = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            DatabaseMetaData databaseMetaData = connection.getMetaData();
            resultSet = databaseMetaData.getColumns(null,"ZALDETEC",nazwaTabeli,nazwaKolmny);

            // The column is dropped only when metadata finds it, so calling this for a missing
            // column does nothing. The DROP names the table with its schema, so it does not depend
            // on the SET SCHEMA before it.
            if (resultSet.next()){
                Statement statement = connection.createStatement();
                statement.execute("SET SCHEMA 'ZALDETEC'");
                connection.createStatement()
                        .execute("ALTER TABLE ZALDETEC."+
                                nazwaTabeli+
                                " DROP COLUMN "+
                                nazwaKolmny);

            }

        } catch (SQLException ex){
            log.error(ex);
        }finally {
            try {
                if (resultSet!=null){
                    resultSet.close();
                }

                if (connection!=null){
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * Metoda wstawiająca podaną wartość tam, gdzie kolumna ma wartość null
     */
    private void wypelnijKolumneJezeliMaWartoscNull(String wartoscDoWstawienia) {
        Connection connection = null;
        Statement statement = null;
        String zapytanieZapisujace;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // wartoscDoWstawienia is pasted in as SQL text, so a string value must carry its own
            // quotes. Passing 'brak' with the quotes, for table SPRZET and column OPIS, gives
            // UPDATE SPRZET SET OPIS='brak' WHERE OPIS IS NULL. No SET SCHEMA runs here, so the
            // unqualified table name resolves in the connection's default schema.
            zapytanieZapisujace = "UPDATE " + nazwaTabeli + " SET " +
                    nazwaKolmny + "=" + wartoscDoWstawienia +
                    " WHERE " +
                    nazwaKolmny + " IS NULL";
            statement.execute(zapytanieZapisujace);
            log.debug("Usuwam wartości Null z data_produkcji");
        } catch (SQLException e) {
            log.error(e);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }

                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * Metoda zmieniająca typ kolumny, jeżeli kolumna ma jeszcze poprzedni typ
     */
    private void zmienTypKolumnyWTabeli(String poprzedniTypKolumny){
        // Stays empty when metadata finds no column; then neither branch below runs unless
        // poprzedniTypKolumny is itself empty.
        String pobranyTypKolumny = "";

        Connection connection = null;
        ResultSet resultSet = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            DatabaseMetaData databaseMetaData = connection.getMetaData();
            resultSet = databaseMetaData.getColumns(null,"ZALDETEC",nazwaTabeli,nazwaKolmny);

            // If several rows match the pattern, the type of the last one is kept.
            while (resultSet.next()) {
                pobranyTypKolumny = resultSet.getString("TYPE_NAME");
                log.debug("Typ kolumny; " + resultSet.getString("TYPE_NAME"));
            }

            // TYPE_NAME holds the database's bare type name, for example VARCHAR without a length,
            // so poprzedniTypKolumny is compared in that form. The type is replaced by copying:
            // for column CENA going from INTEGER to DOUBLE, CENAA DOUBLE is added, filled from
            // CENA, CENA is dropped, and CENAA is renamed to CENA. The copy must come before the
            // drop, and the rename must come after it to free the name.
            if (pobranyTypKolumny.equals(poprzedniTypKolumny)){
                connection.createStatement().execute("ALTER TABLE ZALDETEC."+nazwaTabeli
                        +" ADD COLUMN "+nazwaKolmny+"A "+typKolumny+"");
                connection.createStatement().execute("UPDATE ZALDETEC."+nazwaTabeli
                        +" SET "+nazwaKolmny+"A="+nazwaKolmny+"");
                connection.createStatement().execute("ALTER TABLE ZALDETEC."+nazwaTabeli
                        +" DROP COLUMN "+nazwaKolmny+"");
                connection.createStatement().execute("RENAME COLUMN ZALDETEC."+nazwaTabeli
                        +"."+nazwaKolmny+"A TO "+nazwaKolmny+"");
            } else if (pobranyTypKolumny.equals(typKolumny)){
                log.debug("Typ kolumny jest poprawny");
            }
        } catch (SQLException ex){
            // A failure in any of the four statements skips the rest, so a run can stop after the
            // temporary column has been added or filled.
            log.error(ex);
        }finally {
            try {
                if (resultSet!=null){
                    resultSet.close();
                }

                if (connection!=null){
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    @Override
    public String toString() {
        return "KolumnaWBazieDanych{" +
                "nazwaKolmny='" + nazwaKolmny + '\'' +
                ", typKolumny='" + typKolumny + '\'' +
                ", nazwaTabeli='" + nazwaTabeli + '\'' +
                '}';
    }
}
