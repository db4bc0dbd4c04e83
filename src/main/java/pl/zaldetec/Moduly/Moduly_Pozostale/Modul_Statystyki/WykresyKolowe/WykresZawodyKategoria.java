/*
 * Counts non-archived competitions per category, taken from the RODZAJ column, for a pie chart. It
 * first reads the distinct categories into nazwyWartosci. Then one count query per category
 * appends its count to wartosci at the matching index. With the date filter on, only competitions
 * inside the chosen range count; otherwise all of them do. utworzPrzyciskMenu runs this load
 * before delegating to the base class.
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

public class WykresZawodyKategoria extends WykresKolowy {
    private static final Logger log = Logger.getLogger( WykresZawodyKategoria.class );
    public WykresZawodyKategoria() {
        super();
        title = "Udział w zawodach (kategoria)";
    }
    public void pobierzDaneStatystykiZBazyDanych(){
        this.dataOd = datePickerDataOd.getValue();
        this.dataDo = datePickerDataDo.getValue();
        // Built before querying, so a database failure still leaves the range in the title.
        title = "Udział w zawodach (kategoria) w okresie od "+dataOd+" do "+dataDo;
        if(wylaczonyFiltrDat){
            title = "Udział w zawodach (kategoria) za cały okres";
        }
        Connection con = null;
        PreparedStatement ps = null;
        Statement stmt = null;
        ResultSet rs = null;
        try{
            con = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            stmt = con.createStatement();
            // Only competitions lying wholly inside the range count. The end is compared by
            // DATE(), as in WykresAkcjeRodzaj, so one ending later on dataDo counts.
            String statystykiSzkolenNazwy = "SELECT DISTINCT RODZAJ from ZAWODY where CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
            if (wylaczonyFiltrDat){
                statystykiSzkolenNazwy = "SELECT DISTINCT RODZAJ from ZAWODY where ARCHIWUM='NIE'";
            }
            ResultSet rec1 = stmt.executeQuery(statystykiSzkolenNazwy);
            while (rec1.next()) {
                String elementSlownika = rec1.getString("RODZAJ");
                nazwyWartosci.add(elementSlownika);
            }
            for (int i = 0; i < nazwyWartosci.size(); i++) {
                // The bounds mirror the distinct query. For example, dataOd 2023-06-01 becomes
                // '2023-06-01-00.00.00' for the start, while the end is compared by date alone.
                String sql = "SELECT count(ZAWODY_ID) from ZAWODY where RODZAJ=? AND CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
                if (wylaczonyFiltrDat) {
                    sql = "SELECT count(ZAWODY_ID) from ZAWODY where RODZAJ=? AND ARCHIWUM='NIE'";
                }
                // Each category gets a fresh prepared statement, closed at the end of its
                // iteration.
                ps = con.prepareStatement(sql);
                ps.setString(1, nazwyWartosci.get(i));
                ResultSet rec2 = ps.executeQuery();
                if (rec2.next()) {
                    // One row comes back from an aggregate without GROUP BY, so each category
                    // receives exactly one count, 0 when no rows match.
                    wartosci.add(rec2.getInt("1"));
                }
                ps.close();
            }
        }catch(SQLException s){
            log.error( s );
        }catch(Exception e) {
            log.error(e);
        }finally{
            try{
                // By JDBC rules, closing a statement that is already closed has no effect, so this
                // second close of the last ps is harmless.
                if (ps != null) ps.close();
                if (stmt != null) stmt.close();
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
