/*
 * Gathers counts of non-archived actions per TEREN_AKCJI value for a WykresKolowy. The load method
 * reads the range from the inherited date pickers, sets the title, and lists the distinct areas.
 * For each area it runs one parameterised count, appending names to nazwyWartosci and counts to
 * wartosci in matching order. utworzPrzyciskMenu performs this load before calling the superclass.
 * Setting wylaczonyFiltrDat removes the date conditions from both queries and switches the title
 * to the whole-period wording.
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

public class WykresAkcjeTeren extends WykresKolowy {
    private static final Logger log = Logger.getLogger(WykresAkcjeTeren.class);

    public WykresAkcjeTeren() {
        // Placeholder title until the first load replaces it.
        this.title = "Statystyki akcji (Teren akcji)";
    }

    @Override
    public void pobierzDaneStatystykiZBazyDanych() {

        String statystykiAkcjeRodzaje;
        // The picker values feed both the title text and the date bounds spliced into the SQL.
        dataOd = datePickerDataOd.getValue();
        dataDo = datePickerDataDo.getValue();
        title = "Statystyki akcji (Teren akcji) od " + dataOd + " do " + dataDo;

        if (wylaczonyFiltrDat){
            // With the filter off, the title stops naming the picker range, since the queries
            // ignore it.
            title = "Statystyki akcji (Teren akcji) za cały okres";
        }

        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            statement = connection.createStatement();

            // Compares the raw timestamp against midnight of dataOd, and the DATE() of it against
            // dataDo, as in WykresAkcjeRodzaj, so actions on the whole dataDo day are counted.
            statystykiAkcjeRodzaje = "SELECT DISTINCT TEREN_AKCJI from AKCJE where CZAS_ALARMU>='" + dataOd + "-00.00.00' AND DATE(CZAS_ALARMU)<='" + dataDo + "' AND ARCHIWUM='NIE'";
            if(wylaczonyFiltrDat){
                // With the filter off, all areas of non-archived actions are listed, whatever
                // their time.
                statystykiAkcjeRodzaje = "SELECT DISTINCT TEREN_AKCJI from AKCJE where ARCHIWUM='NIE'";
            }
            ResultSet resultSetNazwy = statement.executeQuery(statystykiAkcjeRodzaje);
            // Appends to nazwyWartosci without clearing it, so repeated loads add duplicate
            // entries after the earlier ones.
            while (resultSetNazwy.next()) {
                String elementSlownika = resultSetNazwy.getString("TEREN_AKCJI");
                nazwyWartosci.add(elementSlownika);
            }

            // Both queries use the same date condition, and count with no GROUP BY always returns
            // one row, so every name gets exactly one value at the same index.
            for (int i = 0; i < nazwyWartosci.size(); i++) {
                String sql = "SELECT count(AKCJA_ID) from AKCJE where TEREN_AKCJI=? AND CZAS_ALARMU>='" + dataOd + "-00.00.00' AND DATE(CZAS_ALARMU)<='" + dataDo + "' AND ARCHIWUM='NIE'";
                if(wylaczonyFiltrDat){
                    sql = "SELECT count(AKCJA_ID) from AKCJE where TEREN_AKCJI=? AND ARCHIWUM='NIE'";
                }
                // the area name is bound as a parameter so quotes in it do not break the query
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                preparedStatement.setString(1, nazwyWartosci.get(i));
                ResultSet resultSetLiczba = preparedStatement.executeQuery();
                if(resultSetLiczba.next()){
                    resultSetLiczba.getInt("1");
                    wartosci.add(resultSetLiczba.getInt("1"));
                }
                // Closing the prepared statement here also closes its result set before the next
                // area's query.
                preparedStatement.close();
            }

        }catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Each resource is closed in its own try so one failed close does not skip the other;
            // errors are only logged.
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
        // The query runs before the superclass builds the menu, so the lists and title are filled
        // when it reads them.
        pobierzDaneStatystykiZBazyDanych();
        return super.utworzPrzyciskMenu(tekstPrzycisku);
    }
}
