/*
 * Gathers per-type counts of non-archived actions for a WykresKolowy.
 * pobierzDaneStatystykiZBazyDanych reads the range from the inherited date pickers and builds the
 * title. It lists the distinct RODZAJ values, then appends each name to nazwyWartosci and its
 * count to wartosci in the same order. utworzPrzyciskMenu runs this load before handing off to the
 * superclass, so the data and title are set first. When wylaczonyFiltrDat is set, both queries
 * drop their date conditions and the title names the whole period.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyKolowe;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javafx.scene.control.MenuButton;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class WykresAkcjeRodzaj extends WykresKolowy {

    private static final Logger log = Logger.getLogger(WykresAkcjeRodzaj.class);

    public WykresAkcjeRodzaj() {
        // Initial title only; every load replaces it with one that includes the range or the
        // whole-period wording.
        this.title = "Statystyki akcji (Rodzaj)";
    }

    @Override
    public void pobierzDaneStatystykiZBazyDanych() {

        String statystykiAkcjeRodzaje;
        dataOd = datePickerDataOd.getValue();
        dataDo = datePickerDataDo.getValue();
        title = "Statystyki akcji (Rodzaj) od " + dataOd + " do " + dataDo;

        // Overrides the dated title, because with the filter off the picker values play no part in
        // the queries.
        if (wylaczonyFiltrDat){
            title = "Statystyki akcji (Rodzaj) za cały okres";
        }

        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // DATE(CZAS_ALARMU) compares whole days, so every action on dataDo is counted.
            statystykiAkcjeRodzaje = "SELECT DISTINCT RODZAJ from AKCJE where DATE(CZAS_ALARMU)>='" + dataOd + "' AND DATE(CZAS_ALARMU)<='" + dataDo + "' AND ARCHIWUM='NIE'";

            if(wylaczonyFiltrDat){
                // Without the date filter, every type ever recorded in non-archived actions is
                // listed.
                statystykiAkcjeRodzaje = "SELECT DISTINCT RODZAJ from AKCJE where ARCHIWUM='NIE'";
            }

            ResultSet resultSetNazwy = statement.executeQuery(statystykiAkcjeRodzaje);
            // The lists are only appended to here, never cleared, so each call adds another set of
            // names and counts after any earlier ones.
            while (resultSetNazwy.next()) {
                String elementSlownika = resultSetNazwy.getString("RODZAJ");
                nazwyWartosci.add(elementSlownika);
            }

            // The count query is chosen with the same filter flag as the name query, which keeps
            // each count matched to the name at the same index.
            for (int i = 0; i < nazwyWartosci.size(); i++) {
                String sql = "SELECT count(AKCJA_ID) from AKCJE where RODZAJ=? AND DATE(CZAS_ALARMU)>='" + dataOd + "' AND DATE(CZAS_ALARMU)<='" + dataDo + "' AND ARCHIWUM='NIE'";
                if(wylaczonyFiltrDat){
                    sql = "SELECT count(AKCJA_ID) from AKCJE where RODZAJ=? AND ARCHIWUM='NIE'";
                }
                // the type name is bound as a parameter so quotes in it do not break the query
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                preparedStatement.setString(1, nazwyWartosci.get(i));
                ResultSet resultSetLiczba = preparedStatement.executeQuery();
                if(resultSetLiczba.next()){
                    wartosci.add(resultSetLiczba.getInt("1"));
                }
                // Closing each prepared statement closes its result set before the next query
                // runs.
                preparedStatement.close();
            }

        }catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Separate try blocks let the connection close even if closing the statement throws;
            // exceptions are logged, not rethrown.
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
    }

    @Override
    public MenuButton utworzPrzyciskMenu(String tekstPrzycisku) {
        // Loads the data first so the menu the superclass builds sees the filled lists and the
        // updated title.
        pobierzDaneStatystykiZBazyDanych();
        return super.utworzPrzyciskMenu(tekstPrzycisku);
    }
}
