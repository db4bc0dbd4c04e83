/*
 * Computes pie-chart data: how many non-archived competitions fall under each SZCZEBEL value,
 * within the picked dates or over all time. One query lists the distinct SZCZEBEL values into
 * nazwyWartosci. A prepared count query for each value then appends to wartosci in the same order,
 * so index i of both lists describes one slice. The menu button override runs this fetch before
 * delegating to WykresKolowy.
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

public class WykresZawodySzczebel extends WykresKolowy {

    private static final Logger log = Logger.getLogger(WykresZawodySzczebel.class);

    public WykresZawodySzczebel(){
        this.title="Udział w zawodach (szczebel)";
    }
    @Override
    public void pobierzDaneStatystykiZBazyDanych() {
        this.dataOd = this.datePickerDataOd.getValue();
        this.dataDo= this.datePickerDataDo.getValue();
        // The title is rebuilt on every fetch, and with the filter off it drops the dates.
        this.title="Udział w zawodach (szczebel) w okresie od "+dataOd+" do "+dataDo;
        if(wylaczonyFiltrDat){title="Udział w zawodach (szczebel) za cały okres";}
        Connection connection = null;
        Statement statement = null;
        try {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // A start date such as 2024-06-30 becomes '2024-06-30-00.00.00'. The end is compared
            // by DATE(CZAS_ZAKONCZENIA), so the whole of dataDo counts.
            String statystykiSzkolenNazwy = "SELECT DISTINCT SZCZEBEL from ZAWODY where CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
            // Dropping the date conditions here and in the count query together keeps the list of
            // levels and their counts consistent.
            if(wylaczonyFiltrDat){statystykiSzkolenNazwy = "SELECT DISTINCT SZCZEBEL from ZAWODY where ARCHIWUM='NIE'";}
            ResultSet rec1 = statement.executeQuery(statystykiSzkolenNazwy);
            while (rec1.next()) {
                String elementSlownika = rec1.getString("SZCZEBEL");
                nazwyWartosci.add(elementSlownika);
            }
            for(int i=0;i<nazwyWartosci.size();i++){
                    // The bounds match the distinct query, so each level found above is counted
                    // over the same rows. A NULL SZCZEBEL is listed but counts 0, because
                    // SZCZEBEL=? never matches NULL.
                    String sql = "SELECT count(ZAWODY_ID) from ZAWODY where SZCZEBEL=? AND CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
                    if(wylaczonyFiltrDat){sql = "SELECT count(ZAWODY_ID) from ZAWODY where SZCZEBEL=? AND ARCHIWUM='NIE'";}

                    PreparedStatement zapytanieLiczby = connection.prepareStatement(sql);
                    zapytanieLiczby.setString(1, nazwyWartosci.get(i));
                    ResultSet rec2 = zapytanieLiczby.executeQuery();
                    if (rec2.next()) {
                        // Reads the COUNT by its column label "1", since the query gives the
                        // column no alias.
                        wartosci.add(rec2.getInt("1"));
                    }
                    zapytanieLiczby.close();
            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try { if (statement != null) { statement.close(); } } catch (SQLException s) { log.error(s); }
            try { if (connection != null) { connection.close(); } } catch (SQLException s) { log.error(s); }
        }
    }
    @Override
    public MenuButton utworzPrzyciskMenu(String tekstPrzycisku) {
        // Fetching here means both lists are filled before the parent builds the button.
        pobierzDaneStatystykiZBazyDanych();
        return super.utworzPrzyciskMenu(tekstPrzycisku);
    }

}
