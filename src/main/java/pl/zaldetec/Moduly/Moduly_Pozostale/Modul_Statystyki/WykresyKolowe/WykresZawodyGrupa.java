/*
 * Counts non-archived competitions per group (GRUPA) for a pie chart, over the chosen dates or,
 * with the filter off, over all records. The distinct groups are read into nazwyWartosci. One
 * count query per group then appends to wartosci in the same order. A single connection and one
 * reused prepared-statement variable serve every query, and utworzPrzyciskMenu loads the data
 * before the base class builds its button.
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

public class WykresZawodyGrupa extends WykresKolowy {
    private static final Logger log = Logger.getLogger( WykresZawodyGrupa.class );
    public WykresZawodyGrupa() {
        super();
        title = "Udział w zawodach (grupa)";
    }
    public void pobierzDaneStatystykiZBazyDanych(){
        this.dataOd = datePickerDataOd.getValue();
        this.dataDo = datePickerDataDo.getValue();
        // Set before the database is touched, so the title shows the range even when loading
        // fails.
        title = "Udział w zawodach (grupa) w okresie od "+dataOd+" do "+dataDo;
        if(wylaczonyFiltrDat){
            title = "Udział w zawodach (grupa) za cały okres";
        }
        Connection con = null;
        PreparedStatement ps = null;
        Statement stmt = null;
        ResultSet rs = null;
        try{
            con = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            stmt = con.createStatement();
            // A competition counts only if it both starts and ends within the range. The end is
            // compared by DATE(), as in WykresAkcjeRodzaj, so one ending later on dataDo counts.
            String statystykiSzkolenNazwy = "SELECT DISTINCT GRUPA from ZAWODY where CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
            if (wylaczonyFiltrDat){
                statystykiSzkolenNazwy = "SELECT DISTINCT GRUPA from ZAWODY where ARCHIWUM='NIE'";
            }
            ResultSet rec1 = stmt.executeQuery(statystykiSzkolenNazwy);
            while (rec1.next()) {
                String elementSlownika = rec1.getString("GRUPA");
                nazwyWartosci.add(elementSlownika);
            }
            for (int i = 0; i < nazwyWartosci.size(); i++) {
                // Uses the same bounds as the distinct query, so every group listed is counted
                // under the same rule. count(ZAWODY_ID) counts rows whose id is not null.
                String sql = "SELECT count(ZAWODY_ID) from ZAWODY where GRUPA=? AND CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
                if (wylaczonyFiltrDat) {
                    sql = "SELECT count(ZAWODY_ID) from ZAWODY where GRUPA=? AND ARCHIWUM='NIE'";
                }
                // The statement from the previous group is closed before a new one is prepared.
                // The last one is closed in the finally block.
                if (ps != null) ps.close();
                ps = con.prepareStatement(sql);
                ps.setString(1, nazwyWartosci.get(i));
                ResultSet rec2 = ps.executeQuery();
                if (rec2.next()) {
                    // A count without GROUP BY returns one row, so each group gets exactly one
                    // value, read by the column label "1"; a group with no rows gets 0.
                    wartosci.add(rec2.getInt("1"));
                }
            }
        }catch(SQLException s){
            // Only logged. Lists keep whatever was appended, so nazwyWartosci may hold groups that
            // have no count.
            log.error( s );
        }catch(Exception e) {
            log.error(e);
        }finally{
            try { if (ps != null) ps.close(); } catch (SQLException e) { log.error(e); }
            try { if (stmt != null) stmt.close(); } catch (SQLException e) { log.error(e); }
            try { if (con != null) con.close(); } catch (SQLException e) { log.error(e); }
        }

    }
    public MenuButton utworzPrzyciskMenu(String tekstPrzycisku) {
        pobierzDaneStatystykiZBazyDanych();
        return super.utworzPrzyciskMenu(tekstPrzycisku);
    }
}
