/*
 * Sums uniform quantities per purpose for a pie chart. Only non-archived items count, and unless
 * the date filter is off, only items whose DATA_ZAKUPU lies between the two chosen dates. A
 * distinct-value query fills nazwyWartosci. Then one SUM query per value appends to wartosci in
 * the same order, all over a single connection. utworzPrzyciskMenu loads both lists before handing
 * over to the base class.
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

public class WykresUmundurowaniePrzeznaczenie extends WykresKolowy {
    private static final Logger log = Logger.getLogger( WykresUmundurowaniePrzeznaczenie.class );
    public WykresUmundurowaniePrzeznaczenie() {
        super();
        title = "Statystyki umundurowania (Przeznaczenie)";

    }
    public void pobierzDaneStatystykiZBazyDanych(){
        this.dataOd = datePickerDataOd.getValue();
        this.dataDo = datePickerDataDo.getValue();
        title = "Statystyki umundurowania (Przeznaczenie) zakupionego w okresie od "+dataOd+" do "+dataDo;
        if(wylaczonyFiltrDat){
            title = "Statystyki umundurowania (Przeznaczenie)";
        }
        Connection con = null;
        Statement stmt = null;

        try{
            con = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            stmt = con.createStatement();
            // Each bound is the date's string form with "-00.00.00" appended. For example, dataDo
            // 2021-05-31 becomes '2021-05-31-00.00.00', which is the very start of that day.
            String statystykiAkcjeRodzaje = "SELECT DISTINCT PRZEZNACZENIE from UMUNDUROWANIE where DATA_ZAKUPU>='"+dataOd+"-00.00.00' AND DATA_ZAKUPU<='"+dataDo+"-00.00.00' AND Archiwum='NIE'";
            if (wylaczonyFiltrDat){
                statystykiAkcjeRodzaje = "SELECT DISTINCT PRZEZNACZENIE from UMUNDUROWANIE where Archiwum='NIE'";
            }
            ResultSet rec1 = stmt.executeQuery(statystykiAkcjeRodzaje);
            while (rec1.next()) {
                String elementSlownika = rec1.getString("PRZEZNACZENIE");
                nazwyWartosci.add(elementSlownika);
            }
            // The bound is the list's current size, so names left from an earlier call are summed
            // again too.
            for (int i = 0; i < nazwyWartosci.size(); i++) {
                String sql = "SELECT SUM(ILOSC) from UMUNDUROWANIE where PRZEZNACZENIE=? AND DATA_ZAKUPU>='"+dataOd+"-00.00.00' AND DATA_ZAKUPU<='"+dataDo+"-00.00.00' AND Archiwum='NIE'";
                if (wylaczonyFiltrDat) {
                    sql = "SELECT SUM(ILOSC) from UMUNDUROWANIE where PRZEZNACZENIE=? AND Archiwum='NIE'";
                }
                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, nazwyWartosci.get(i));
                ResultSet rec2 = ps.executeQuery();
                if (rec2.next()) {
                    // SUM without GROUP BY yields one row. When nothing matches, that row holds
                    // SQL NULL, which getInt returns as 0. For example, a NULL purpose from
                    // DISTINCT never satisfies "=", so it gets 0.
                    wartosci.add(rec2.getInt("1"));
                }
                ps.close();
            }
        }catch(SQLException s){
            // Failures are only logged, so the two lists can end with different lengths.
            log.error( s );
        }catch(Exception e) {
            log.error(e);
        }finally{
            try {
                if (stmt != null) stmt.close();
                if (con != null) con.close();
            } catch (SQLException e) {
                log.error(e);
            }
        }

    }
    public MenuButton utworzPrzyciskMenu(String tekstPrzycisku) {
        pobierzDaneStatystykiZBazyDanych();
        return super.utworzPrzyciskMenu(tekstPrzycisku);
    }
}
