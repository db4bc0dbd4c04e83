/*
 * Plots a line of yearly activity totals for the unit over the picked dates, one point per
 * calendar year. The fetch splits the range into per-year sub-ranges, clips the first and last
 * years to the picked dates, and asks liczbaAktywnosciJednostkiWZadanymOkresie for each. That
 * helper sums five separate counts from AKCJE, WYDARZENIA, ZAWODY, CWICZENIA and ZEBRANIA, opening
 * and closing its own connection for each. The finished series goes into serieDanych for the base
 * class to plot.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyLiniowe;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;

import javafx.scene.chart.XYChart;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class WykresLiniowyAktywnoscJednostki extends WykresLiniowy {

    private static final Logger log = Logger.getLogger(WykresLiniowyAktywnoscJednostki.class);

    public WykresLiniowyAktywnoscJednostki(){
            this.title="Aktywność OSP";
            // Widens the default start to January 1 five years back. With today's year Y, the
            // points run from Y-5 to Y, six in all.
            datePickerDataOd.setValue(LocalDate.of(LocalDate.now().getYear()-5,1,1));
    }
    @Override
    public void pobierzDaneStatystykiZBazyDanych() {
        // The range always comes from the pickers, and wylaczonyFiltrDat plays no part here. Both
        // pickers must hold a date, since getYear is called on them without a check.
        this.dataOd = this.datePickerDataOd.getValue();
        this.dataDo= this.datePickerDataDo.getValue();

        XYChart.Series<String,Number> series = new XYChart.Series<String, Number>();
        series.setName("Aktywność");
        // If the start year is after the end year, the loop does not run and an empty series is
        // still added.
        for(int year = dataOd.getYear();year<=dataDo.getYear();year++) {
            int liczbaAktywnosci=0;
            // When both dates share a year, the loop runs once and that single point covers
            // exactly dataOd to dataDo.
            if(dataOd.getYear()==dataDo.getYear()){
                series.getData().add(new XYChart.Data<String, Number>(year + "", liczbaAktywnosciJednostkiWZadanymOkresie(dataOd, dataDo)));
            }
            // Across several years, e.g. 15 March of year Y to 30 June of Y+2: Y counts 15 March
            // to 31 December, Y+1 counts the full year, and Y+2 counts 1 January to 30 June.
            if( dataOd.getYear()<dataDo.getYear()) {
                //Wyznaczenie same dla roku djod
                if(year==dataOd.getYear()){
                    liczbaAktywnosci=liczbaAktywnosciJednostkiWZadanymOkresie(dataOd,LocalDate.of(year,12,31));
                    XYChart.Data<String,Number> dana = new XYChart.Data<String, Number>();
                    dana.setXValue(year + "");
                    dana.setYValue(liczbaAktywnosci);
                    series.getData().add(dana);
                }
                if(year>dataOd.getYear() && year<dataDo.getYear()) {
                    liczbaAktywnosci = liczbaAktywnosciJednostkiWZadanymOkresie(LocalDate.of(year,1, 1), LocalDate.of(year,12, 31));
                    XYChart.Data<String,Number> dana = new XYChart.Data<String, Number>();
                    dana.setXValue(year + "");
                    dana.setYValue(liczbaAktywnosci);
                    series.getData().add(dana);
                }
                if(year==dataDo.getYear()){
                    liczbaAktywnosci=liczbaAktywnosciJednostkiWZadanymOkresie(LocalDate.of(year,1,1),dataDo);
                    XYChart.Data<String,Number> dana = new XYChart.Data<String, Number>();
                    dana.setXValue(year + "");
                    dana.setYValue(liczbaAktywnosci);
                    series.getData().add(dana);
                }
            }
        }
        // Adds one series per fetch; wypelnijWykres empties serieDanych after plotting, so
        // refreshes do not pile up.
        serieDanych.add(series);
    }

    /**
     * Metoda zwraca liczbę aktywności OSP w zadanym okresie czasowym
     * (akcje, wydarzenia, zawody, ćwiczenia i zebrania łącznie)
     */
    private int liczbaAktywnosciJednostkiWZadanymOkresie(LocalDate dataOd, LocalDate dataDo){
        String wartosc = "";
        int liczbaAkcji=0;
        int liczbaWydarzen=0;
        int liczbaZawodow = 0;
        int liczbaInnychDzialan=0;
        int liczbaZebran=0;
        Connection connection = null;
        // Each count runs in its own try with its own connection. A failure is logged and leaves
        // that count at 0, while the others still add to the sum.
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // Alarm times are compared against date + "-00.00.00". For a year ending 2021-12-31,
            // the exclusive upper bound is therefore '2022-01-01-00.00.00'.
            String sql = "SELECT COUNT(1) AS LICZBA FROM AKCJE WHERE CZAS_ALARMU>='"+dataOd+"-00.00.00' AND CZAS_ALARMU<'"+dataDo.plusDays(1)+"-00.00.00'";
            ResultSet resultSet = statement.executeQuery(sql);
            // COUNT returns a single row, so the loop reads it once.
            while (resultSet.next()) {
                liczbaAkcji = resultSet.getInt("LICZBA");
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(connection);
        }
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // Events, competitions and drills count only if they start on or after dataOd and end
            // before the day after dataDo. One that spans a year boundary lands in neither year.
            String sql = "SELECT COUNT(1) AS LICZBA FROM WYDARZENIA WHERE CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND CZAS_ZAKONCZENIA<'"+dataDo.plusDays(1)+"-00.00.00'";
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                liczbaWydarzen = resultSet.getInt("LICZBA");
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(connection);
        }
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String sql = "SELECT COUNT(1) AS LICZBA FROM ZAWODY WHERE CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND CZAS_ZAKONCZENIA<'"+dataDo.plusDays(1)+"-00.00.00'";
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                liczbaZawodow = resultSet.getInt("LICZBA");
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(connection);
        }
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // The drill count is stored in liczbaInnychDzialan and enters the sum like the rest.
            String sql = "SELECT COUNT(1) AS LICZBA FROM CWICZENIA WHERE CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND CZAS_ZAKONCZENIA<'"+dataDo.plusDays(1)+"-00.00.00'";
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                liczbaInnychDzialan = resultSet.getInt("LICZBA");
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(connection);
        }
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // Meetings compare the DATA column with plain dates, inclusive at both ends and with
            // no time suffix.
            String sql = "SELECT COUNT(1) AS LICZBA FROM ZEBRANIA WHERE DATA>='"+dataOd+"' AND DATA<='"+dataDo+"'";
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                liczbaZebran = resultSet.getInt("LICZBA");
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(connection);
        }
        // All five counts weigh the same; e.g. 12 actions, 3 events, 1 competition, 4 drills and 2
        // meetings give 22.
        int suma = liczbaAkcji+liczbaWydarzen+liczbaZawodow+liczbaInnychDzialan+liczbaZebran;
        return suma;
    }

    /**
     * Closes without throwing and logs any failure, so the caller can go on to the next query. A
     * null connection from a failed open is skipped.
     */
    private static void zamknij(Connection connection) {
        if (connection != null) {
            try {
                connection.close();
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }


}
