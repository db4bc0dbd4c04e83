/*
 * Counts non-archived actions in the AKCJE table between two date strings, both in total and per
 * RODZAJ value. pobierzDaneStatystyczne lists the distinct types in the range and runs one count
 * query per type. It then copies names and counts into mapaStatystyki and returns that map.
 * getLiczbaWszystkichAkcjiBySql asks the database for the total directly, while
 * getLiczbaWszystkichAkcjiByHashMap only sums what is already in the map, so it reflects the
 * database only after pobierzDaneStatystyczne has filled it. Each query method opens its own
 * connection and releases it through zamknij in a finally block.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Obiekty;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class StatystykaAkcje {

    private static final Logger log = Logger.getLogger(StatystykaAkcje.class);
    /**
     * dataOd is spliced into the SQL with "-00.00.00" appended, so that bound is midnight of that
     * day. dataDo is compared with DATE(CZAS_ALARMU), so every action of the dataDo day counts.
     */
    private String dataOd;
    private String dataDo;

    /**
     * Keyed by action type. Neither pobierzDaneStatystyczne nor dodajRodzajZLiczbaAkcji clears it,
     * so entries build up across calls, and a repeated key overwrites the earlier count.
     */
    private Map<String, Integer> mapaStatystyki = new HashMap<String, Integer>();

    public StatystykaAkcje(String dataOd, String dataDo) {
        this.dataOd = dataOd;
        this.dataDo = dataDo;
    }

    public String getDataOd() {
        return dataOd;
    }

    public void setDataOd(String dataOd) {
        this.dataOd = dataOd;
    }

    public String getDataDo() {
        return dataDo;
    }

    public void setDataDo(String dataDo) {
        this.dataDo = dataDo;
    }

    public Map<String, Integer> getMapaStatystyki() {
        return mapaStatystyki;
    }

    public void setMapaStatystyki(Map<String, Integer> mapaStatystyki) {
        this.mapaStatystyki = mapaStatystyki;
    }

    /**
     * put replaces any count already stored for rodzaj instead of adding to it.
     */
    public void dodajRodzajZLiczbaAkcji(String rodzaj, int liczba){
        mapaStatystyki.put(rodzaj,liczba);
    }

    /**
     * Sums the counts currently in the map, with no database access; for {A=3, B=5} the result is
     * 8, and an empty map gives 0.
     */
    public int getLiczbaWszystkichAkcjiByHashMap() {
        int liczbaWszystkichAkcji = 0;
        for (Entry<String, Integer> entry : mapaStatystyki.entrySet()) {
            liczbaWszystkichAkcji += entry.getValue();
        }
        return liczbaWszystkichAkcji;
    }

    /**
     * Returns 0 when the query fails, with the exception only logged, so a failure looks the same
     * as an empty range.
     */
    public int getLiczbaWszystkichAkcjiBySql() {
        int liczbaWszystkichAkcji = 0;
        Statement statement = null;
        ResultSet resultSet;
        String sqlSuma;
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // ARCHIWUM='NIE' keeps archived actions out of the count; the date strings are spliced
            // into the SQL text as they are.
            sqlSuma = "SELECT count(AKCJA_ID) from AKCJE where CZAS_ALARMU>='" + this.dataOd + "-00.00.00' AND DATE(CZAS_ALARMU)<='" + this.dataDo + "' AND ARCHIWUM='NIE'";
            resultSet = statement.executeQuery(sqlSuma);
            if (resultSet.next()) {
                // The unnamed count column is read by the label "1".
                liczbaWszystkichAkcji = resultSet.getInt("1");
            }
            // The finally block still runs after this return, so the connection is closed before
            // the caller gets the value.
            return liczbaWszystkichAkcji;
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(statement, connection);
        }
        // Reached only after an exception was caught and logged.
        return liczbaWszystkichAkcji;
    }

    /**
     * Returns the shared mapaStatystyki on success and null on any failure, so callers must check
     * for null rather than an empty map.
     */
    public Map<String, Integer> pobierzDaneStatystyczne() {

        String sql;
        ArrayList<String> wTablicaNazw = new ArrayList<String>();
        ArrayList<Integer> wTablicaWartosci = new ArrayList<Integer>();
        Statement statement = null;
        ResultSet resultSet;
        String sqlLiczby;
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // Collects the type names first; the counts are fetched afterwards in a separate query
            // per name.
            sql = "SELECT DISTINCT RODZAJ from AKCJE where CZAS_ALARMU>='" + this.dataOd + "-00.00.00' AND DATE(CZAS_ALARMU)<='" + this.dataDo + "' AND ARCHIWUM='NIE'";
            resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                String elementSlownika = resultSet.getString("RODZAJ");
                wTablicaNazw.add(elementSlownika);
            }
            // Each count query uses the same date and archive filter as the name query, and an
            // aggregate with no GROUP BY always yields one row, so wTablicaWartosci stays aligned
            // index by index with wTablicaNazw.
            for (int i = 0; i < wTablicaNazw.size(); i++) {
                sqlLiczby = "SELECT count(AKCJA_ID) from AKCJE where RODZAJ=? AND CZAS_ALARMU>='" + this.dataOd + "-00.00.00' AND DATE(CZAS_ALARMU)<='" + this.dataDo + "' AND ARCHIWUM='NIE'";
                // the type name is bound as a parameter so quotes in it do not break the query
                PreparedStatement preparedStatement = connection.prepareStatement(sqlLiczby);
                preparedStatement.setString(1, wTablicaNazw.get(i));
                resultSet = preparedStatement.executeQuery();
                if (resultSet.next()) {
                    int elementSlownika = resultSet.getInt("1");
                    wTablicaWartosci.add(elementSlownika);
                }
                // Closing each prepared statement inside the loop also closes its result set, so
                // only one is open at a time.
                preparedStatement.close();
            }
            // Merges into the existing map rather than replacing it, so types from an earlier
            // range keep their old counts unless this range contains them again.
            wypelnijHashMape(wTablicaNazw, wTablicaWartosci);
            printHashMap();
            return mapaStatystyki;
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(statement, connection);
        }
        // Reached only after an exception; the map is not returned even if some counts were
        // already gathered.
        return null;
    }

    /**
     * Each close has its own try, so a failure closing the statement still lets the connection be
     * closed.
     */
    private void zamknij(Statement statement, Connection connection) {
        try {
            if (statement != null) {
                statement.close();
            }
        } catch (SQLException e) {
            log.error(e);
        }
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException e) {
            log.error(e);
        }
    }

    /**
     * Pairs names and counts by position and stops at the shorter list, so any unmatched trailing
     * names are dropped.
     */
    private void wypelnijHashMape(ArrayList<String> nazwy, ArrayList<Integer> wartosci) {
        Iterator<String> stringIterator = nazwy.iterator();
        Iterator<Integer> integerIterator = wartosci.iterator();

        while (stringIterator.hasNext() && integerIterator.hasNext()) {
            mapaStatystyki.put(stringIterator.next(), integerIterator.next());
        }
    }

    /**
     * Writes one "type : count" line per entry at debug level.
     */
    public void printHashMap() {

        for (Entry<String, Integer> entry : mapaStatystyki.entrySet()) {
            log.debug(entry.getKey() + " : " + entry.getValue());
        }
    }
}
