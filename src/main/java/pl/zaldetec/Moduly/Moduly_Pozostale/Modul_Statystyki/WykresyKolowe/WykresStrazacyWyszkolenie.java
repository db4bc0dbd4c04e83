/*
 * Builds the data for a pie chart of trainings among non-archived firefighters. It reads the
 * chosen date range and sets the title, then fills two inherited lists in step: nazwyWartosci gets
 * each distinct training name and wartosci gets that name's record count. One connection serves
 * the name query and every per-name count query. utworzPrzyciskMenu runs this load before the base
 * class builds its button.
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

public class WykresStrazacyWyszkolenie extends WykresKolowy {
    private static final Logger log = Logger.getLogger( WykresStrazacyWyszkolenie.class );
    public WykresStrazacyWyszkolenie() {
        super();
        title = "Statystyki Strażaków (Wyszkolenie)";
    }
    public void pobierzDaneStatystykiZBazyDanych(){
        this.dataOd = datePickerDataOd.getValue();
        this.dataDo = datePickerDataDo.getValue();
        // The title is set before any query runs, so it shows the range even when the database
        // later fails.
        title = "Wyszkolenie Strażaków od "+dataOd+" do "+dataDo;
        if(wylaczonyFiltrDat){
            title = "Wyszkolenie Strażaków za cały okres";
        }
        Connection con = null;
        Statement stmt = null;

        try{
            con = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            stmt = con.createStatement();
            // A training counts only when DATA_ROZPOCZECIA is on or after dataOd and
            // DATA_ZAKONCZENIA is on or before dataDo. The row must also join a firefighter whose
            // ARCHIWUM is 'NIE'.
            String statystykiSzkolenNazwy = "SELECT DISTINCT NAZWA from STRAZACY, STRAZACY_SZKOLENIA where DATA_ROZPOCZECIA>='"+dataOd+"' AND DATA_ZAKONCZENIA<='"+dataDo+"' AND STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND STRAZACY.ARCHIWUM='NIE'";
            if (wylaczonyFiltrDat){
                statystykiSzkolenNazwy = "SELECT DISTINCT NAZWA from STRAZACY, STRAZACY_SZKOLENIA where STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND STRAZACY.ARCHIWUM='NIE'";
            }
            ResultSet rec1 = stmt.executeQuery(statystykiSzkolenNazwy);
            while (rec1.next()) {
                String elementSlownika = rec1.getString("NAZWA");
                nazwyWartosci.add(elementSlownika);
            }
            rec1.close();
            // Position i pairs each name with the count appended for it. The lists are only
            // appended to here and never cleared, so repeated calls add to what is already there.
            for (int i = 0; i < nazwyWartosci.size(); i++) {
                // Counts training rows, not distinct people: one firefighter with two in-range
                // rows of the same NAZWA adds 2.
                String sql = "SELECT count(STRAZACY_SZKOLENIA.STRAZAK_ID) from STRAZACY, STRAZACY_SZKOLENIA where NAZWA=? AND DATA_ROZPOCZECIA>='"+dataOd+"' AND DATA_ZAKONCZENIA<='"+dataDo+"' AND STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND STRAZACY.ARCHIWUM='NIE'";
                if (wylaczonyFiltrDat) {
                    sql = "SELECT count(STRAZACY_SZKOLENIA.STRAZAK_ID) from STRAZACY, STRAZACY_SZKOLENIA where NAZWA=? AND STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND STRAZACY.ARCHIWUM='NIE'";
                }
                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, nazwyWartosci.get(i));
                ResultSet rec2 = ps.executeQuery();
                if (rec2.next()) {
                    // An aggregate without GROUP BY returns exactly one row, so one value is
                    // appended per name, read by the column label "1".
                    wartosci.add(rec2.getInt("1"));
                }
                rec2.close();
                ps.close();
            }
        }catch(SQLException s){
            // Errors are only logged. Names added before a failure stay in nazwyWartosci without
            // matching counts in wartosci.
            log.error( s );
        }catch(Exception e) {
            log.error(e);
        }finally{
            try { if (stmt != null) stmt.close(); } catch (SQLException s) { log.error(s); }
            try { if (con != null) con.close(); } catch (SQLException s) { log.error(s); }
        }

    }
    public MenuButton utworzPrzyciskMenu(String tekstPrzycisku) {
        pobierzDaneStatystykiZBazyDanych();
        return super.utworzPrzyciskMenu(tekstPrzycisku);
    }
}
