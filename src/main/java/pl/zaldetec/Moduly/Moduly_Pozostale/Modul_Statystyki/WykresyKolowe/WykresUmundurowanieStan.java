/*
 * Prepares pie-chart data on uniform quantities per condition (STAN), limited to non-archived
 * items and, while the date filter is on, to purchases between the two chosen dates. Condition
 * values come first into nazwyWartosci, then a SUM query for each appends its total to wartosci at
 * the same index. Everything runs on one connection. utworzPrzyciskMenu triggers the load before
 * the inherited method runs.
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

public class WykresUmundurowanieStan extends WykresKolowy {
    private static final Logger log = Logger.getLogger( WykresUmundurowanieStan.class );
    public WykresUmundurowanieStan() {
        super();
        title = "Statystyki umundurowania (Stan)";

    }
    public void pobierzDaneStatystykiZBazyDanych(){
        this.dataOd = datePickerDataOd.getValue();
        this.dataDo = datePickerDataDo.getValue();
        // Chosen before querying. The filter flag then swaps in the all-time wording.
        title = "Statystyki umundurowania (Stan) zakupionego w okresie od "+dataOd+" do "+dataDo;
        if(wylaczonyFiltrDat){
            title = "Statystyki umundurowania (Stan)";
        }
        Connection con = null;
        Statement stmt = null;

        try{
            con = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            stmt = con.createStatement();
            // Purchase dates are compared against the chosen dates with "-00.00.00" appended. For
            // example, dataOd 2020-01-01 becomes '2020-01-01-00.00.00'.
            String statystykiAkcjeRodzaje = "SELECT DISTINCT STAN from UMUNDUROWANIE where DATA_ZAKUPU>='"+dataOd+"-00.00.00' AND DATA_ZAKUPU<='"+dataDo+"-00.00.00' AND Archiwum='NIE'";
            if (wylaczonyFiltrDat){
                statystykiAkcjeRodzaje = "SELECT DISTINCT STAN from UMUNDUROWANIE where Archiwum='NIE'";
            }
            ResultSet rec1 = stmt.executeQuery(statystykiAkcjeRodzaje);
            while (rec1.next()) {
                String elementSlownika = rec1.getString("STAN");
                nazwyWartosci.add(elementSlownika);
            }
            // Values from earlier calls are still in nazwyWartosci, since nothing clears it here,
            // so they are summed and appended again.
            for (int i = 0; i < nazwyWartosci.size(); i++) {
                String sql = "SELECT SUM(ILOSC) from UMUNDUROWANIE where STAN=? AND DATA_ZAKUPU>='"+dataOd+"-00.00.00' AND DATA_ZAKUPU<='"+dataDo+"-00.00.00' AND Archiwum='NIE'";
                if (wylaczonyFiltrDat) {
                    sql = "SELECT SUM(ILOSC) from UMUNDUROWANIE where STAN=? AND Archiwum='NIE'";
                }
                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, nazwyWartosci.get(i));
                ResultSet rec2 = ps.executeQuery();
                if (rec2.next()) {
                    // One row always comes back from SUM without GROUP BY. A NULL condition, or no
                    // quantities, gives NULL, read as 0.
                    wartosci.add(rec2.getInt("1"));
                }
                ps.close();
            }
        }catch(SQLException s){
            log.error( s );
        }catch(Exception e) {
            log.error(e);
        }finally{
            // Separate try blocks let the connection close even when closing the statement fails.
            // Errors are logged, not rethrown, so callers see partly filled lists rather than an
            // exception.
            try{
                if (stmt != null) stmt.close();
            }catch(SQLException s){
                log.error( s );
            }
            try{
                if (con != null) con.close();
            }catch(SQLException s){
                log.error( s );
            }
        }

    }
    public MenuButton utworzPrzyciskMenu(String tekstPrzycisku) {
        pobierzDaneStatystykiZBazyDanych();
        return super.utworzPrzyciskMenu(tekstPrzycisku);
    }
}
