/*
 * Feeds a pie chart with uniform quantities summed per kind (RODZAJ), counting non-archived items
 * bought within the chosen dates or, with the filter off, over all time. The distinct kinds go
 * into nazwyWartosci first. Each kind's sum is then appended to wartosci at the matching position,
 * using one connection for every query. utworzPrzyciskMenu performs this load and then calls the
 * base version.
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

public class WykresUmundurowanieRodzaj extends WykresKolowy {
    private static final Logger log = Logger.getLogger( WykresUmundurowanieRodzaj.class );
    public WykresUmundurowanieRodzaj() {
        super();
        title = "Statystyki umundurowania (Rodzaj) ";

    }
    public void pobierzDaneStatystykiZBazyDanych(){
        this.dataOd = datePickerDataOd.getValue();
        this.dataDo = datePickerDataDo.getValue();
        // Built from the raw date values, so a missing date appears in the text as "null".
        title = "Statystyki umundurowania (Rodzaj) zakupionego w okresie od "+dataOd+" do "+dataDo;
        if(wylaczonyFiltrDat){
            title = "Statystyki umundurowania (Rodzaj) ";
        }
        Connection con = null;
        Statement stmt = null;

        try{
            con = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            stmt = con.createStatement();
            // The date bounds carry a "-00.00.00" time suffix, so a date of 2022-01-10 is compared
            // as '2022-01-10-00.00.00'. The same range must be used in the per-kind sum below, or
            // kinds and sums would disagree.
            String statystykiAkcjeRodzaje = "SELECT DISTINCT RODZAJ from UMUNDUROWANIE where DATA_ZAKUPU>='"+dataOd+"-00.00.00' AND DATA_ZAKUPU<='"+dataDo+"-00.00.00' AND Archiwum='NIE'";
            if (wylaczonyFiltrDat){
                statystykiAkcjeRodzaje = "SELECT DISTINCT RODZAJ from UMUNDUROWANIE where Archiwum='NIE'";
            }
            ResultSet rec1 = stmt.executeQuery(statystykiAkcjeRodzaje);
            while (rec1.next()) {
                String elementSlownika = rec1.getString("RODZAJ");
                nazwyWartosci.add(elementSlownika);
            }
            rec1.close();
            // Nothing clears the inherited lists here, so each call appends another set of kinds
            // and sums.
            for (int i = 0; i < nazwyWartosci.size(); i++) {
                String sql = "SELECT SUM(ILOSC) from UMUNDUROWANIE where RODZAJ=? AND DATA_ZAKUPU>='"+dataOd+"-00.00.00' AND DATA_ZAKUPU<='"+dataDo+"-00.00.00' AND Archiwum='NIE'";
                if (wylaczonyFiltrDat) {
                    sql = "SELECT SUM(ILOSC) from UMUNDUROWANIE where RODZAJ=? AND Archiwum='NIE'";
                }
                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, nazwyWartosci.get(i));
                ResultSet rec2 = ps.executeQuery();
                if (rec2.next()) {
                    // An aggregate with no GROUP BY returns one row. A NULL sum is read as 0, so
                    // each kind gets exactly one value.
                    wartosci.add(rec2.getInt("1"));
                }
                rec2.close();
                ps.close();
            }
        }catch(SQLException s){
            log.error( s );
        }catch(Exception e) {
            log.error(e);
        }finally {
            // Each close has its own try, so the connection still closes if closing the statement
            // throws.
            try { if (stmt != null) stmt.close(); } catch (SQLException s) { log.error(s); }
            try { if (con != null) con.close(); } catch (SQLException s) { log.error(s); }
        }

    }
    public MenuButton utworzPrzyciskMenu(String tekstPrzycisku) {
        pobierzDaneStatystykiZBazyDanych();
        return super.utworzPrzyciskMenu(tekstPrzycisku);
    }
}
