/*
 * Builds an attendance matrix of firefighters against actions held in a date range, read from the
 * Apache Derby database through DbManager, and exports it as a one-sheet xlsx file through
 * ExcelGenerator. The horizontal layout puts one firefighter per row and one action per column,
 * and the vertical layout the reverse. Each cell is OBECNY or Brak, a trailing cell holds the
 * row's count, and a summary row goes under the data. Every lookup opens its own connection and
 * closes it with zamknij, and the constructor's date range filters only the actions.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Zestawienia;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.Cursor;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.Arkusz;
import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.ExcelGenerator;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ZestawienieUdzialuStrazakowWAkcjach {
    private static final Logger log = Logger.getLogger(ZestawienieUdzialuStrazakowWAkcjach.class);
    private String title="Zestawienie udziału Strażaków w akcjach";
    /**
     * These bounds of the action filter are inserted into the SQL as yyyy-MM-dd text, and both
     * ends are inclusive.
     */
    private LocalDate dataOd,dataDo;

    public ZestawienieUdzialuStrazakowWAkcjach(LocalDate dataOd, LocalDate dataDo) {
        this.dataOd = dataOd;
        this.dataDo = dataDo;

    }
    /**
     * Closes the statement and the connection in separate try blocks, so a failure on the first is
     * logged and the connection is still closed. Null arguments are skipped, which covers a
     * connection that never opened. Under JDBC, closing the statement also closes its ResultSet.
     */
    private static void zamknij(Statement statement, Connection connection) {
        try { if (statement != null) statement.close(); } catch (SQLException e) { log.error(e); }
        try { if (connection != null) connection.close(); } catch (SQLException e) { log.error(e); }
    }
    /**
     * Keeps only actions whose start date is on or after dataOd and whose end date is on or before
     * dataDo, using the date part of both columns. An action that started inside the range but
     * ends after dataDo is left out. Returns null instead of a list if the connection or the query
     * throws.
     */
    private ObservableList<AkcjaFx> pobierzWszystkieAkcjeWDanymOkresie(){
        ObservableList<AkcjaFx> wszystkieAkcje= FXCollections.observableArrayList();
        String sql="SELECT *FROM AKCJE WHERE DATE(CZAS_ROZPOCZECIA)>='"+dataOd+"' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"'";

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            log.debug( sql);

            ResultSet resultSet = statement
                    .executeQuery(sql);
            while (resultSet.next()) {

                AkcjaFx dana=new AkcjaFx();
                // Only the id, name, type and duration are filled. The loops below use the id for
                // lookups and the name for headers.
                dana.setIdentyfikator(resultSet.getInt("AKCJA_ID"));
                dana.setNazwa(resultSet.getString("NAZWA"));
                dana.setRodzaj(resultSet.getString("RODZAJ"));
                dana.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));
                wszystkieAkcje.add(dana);
            }
            return wszystkieAkcje;
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(statement, connection);
        }
        return null;
    }
    /**
     * Reads every row of STRAZACY without looking at actions or the date range, so a firefighter
     * with no attendance still gets a full row or column of Brak. Returns null if the connection
     * or the query throws.
     */
    private ObservableList<StrazakFx> pobierzWszystkichStrazakowKtorzyByliNaAkcjiWDanymOkresie(){
        ObservableList<StrazakFx> wyszyscyStrazacy=FXCollections.observableArrayList();
        String sql="SELECT *FROM STRAZACY";

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            log.debug( sql);

            ResultSet resultSet = statement
                    .executeQuery(sql);
            while (resultSet.next()) {

                StrazakFx dana=new StrazakFx();
                dana.setIdentyfikator(resultSet.getInt("STRAZAK_ID"));
                dana.setImie(resultSet.getString("IMIE"));
                dana.setNazwisko(resultSet.getString("NAZWISKO"));
                dana.setFunkcja(resultSet.getString("FUNKCJA"));

                wyszyscyStrazacy.add(dana);
            }
            return wyszyscyStrazacy;
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(statement, connection);
        }
        return null;
    }
    /**
     * Makes one row per firefighter: the name, then one cell per action in the order the action
     * query returns them, then the number of OBECNY cells. The action list is queried again for
     * each firefighter, and each pair gets its own connection, so 10 firefighters and 5 actions
     * open 1 + 10 + 50 connections.
     */
    private ArrayList<ArrayList<String>> sprawdzCzyStrazakBylNaAkcji(){
        Connection connection = null;
        Statement statement = null;
        ArrayList<ArrayList<String>> listaWynikow=new ArrayList<>();
        for(StrazakFx strazakFx:pobierzWszystkichStrazakowKtorzyByliNaAkcjiWDanymOkresie()){
            ArrayList<String> wynikDlaPojedynczegoStrazaka = new ArrayList<>();
            wynikDlaPojedynczegoStrazaka.add(strazakFx.getImieINazwisko());
            int licznik=0;
            for(AkcjaFx akcjaFx:pobierzWszystkieAkcjeWDanymOkresie()){
                String sql="SELECT *FROM AKCJE_UCZESTNICY WHERE STRAZAK_ID="+strazakFx.getIdentyfikator()+" AND AKCJA_ID = "+akcjaFx.getIdentyfikator()+" ";
                log.debug("Zestawienie udziału strażaków w akcjach " + sql);
                try {
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    statement = connection.createStatement();

                    ResultSet resultSet = statement.executeQuery(sql);
                    // Any matching row counts as present, and several rows for the same pair still
                    // add only one.
                    if(resultSet.next()){
                        wynikDlaPojedynczegoStrazaka.add("OBECNY");
                        licznik++;
                    }else{
                        wynikDlaPojedynczegoStrazaka.add("Brak");
                    }

                } catch (SQLException s) {
                    // When the lookup fails, the error is logged and this pair gets neither OBECNY
                    // nor Brak, and the counter is not raised.
                    log.error(s);
                } catch (Exception e) {
                    log.error(e);
                } finally {
                    zamknij(statement, connection);
                }
            }
            // The count goes last, which is why the summary methods skip the final column.
            wynikDlaPojedynczegoStrazaka.add(String.valueOf(licznik));
            listaWynikow.add(wynikDlaPojedynczegoStrazaka);

        }
        return listaWynikow;
    }
    /**
     * Runs the same check as sprawdzCzyStrazakBylNaAkcji with the loops swapped: one row per
     * action holding its name, one cell per firefighter and the number present. The firefighter
     * list is read again for each action.
     */
    private ArrayList<ArrayList<String>> sprawdzCzyWAkcjiBralUdzialStrazak(){
        Connection connection = null;
        Statement statement = null;
        ArrayList<ArrayList<String>> listaWynikow=new ArrayList<>();
        for(AkcjaFx akcjaFx:pobierzWszystkieAkcjeWDanymOkresie()){
            ArrayList<String> wynikDlaPojedynczegoStrazaka = new ArrayList<>();
            wynikDlaPojedynczegoStrazaka.add(akcjaFx.getNazwa());
            int licznik=0;
            for(StrazakFx strazakFx:pobierzWszystkichStrazakowKtorzyByliNaAkcjiWDanymOkresie()){
                String sql="SELECT *FROM AKCJE_UCZESTNICY WHERE STRAZAK_ID="+strazakFx.getIdentyfikator()+" AND AKCJA_ID = "+akcjaFx.getIdentyfikator()+" ";
                log.debug("Zestawienie udziału strażaków w akcjach " + sql);
                try {
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    statement = connection.createStatement();

                    ResultSet resultSet = statement.executeQuery(sql);
                    if(resultSet.next()){
                        wynikDlaPojedynczegoStrazaka.add("OBECNY");
                        licznik++;
                    }else{
                        wynikDlaPojedynczegoStrazaka.add("Brak");
                    }

                } catch (SQLException s) {
                    log.error(s);
                } catch (Exception e) {
                    log.error(e);
                } finally {
                    zamknij(statement, connection);
                }
            }
            wynikDlaPojedynczegoStrazaka.add(String.valueOf(licznik));
            listaWynikow.add(wynikDlaPojedynczegoStrazaka);

        }
        return listaWynikow;
    }
    /**
     * The column count comes from the first row; with no rows the summary is the label alone. The first and
     * last columns are skipped, so the result is one cell shorter than a data row. For example,
     * [A,OBECNY,Brak,1] and [B,OBECNY,OBECNY,2] give [Podsumowanie,2,1].
     */
    private ArrayList<String> wyliczWierszPodsumowaniaPoziomo(ArrayList<ArrayList<String>> dane) {
        int liczbaWierszy = dane.size();

        int liczbaKolumn = dane.isEmpty() ? 0 : dane.get(0).size();

        ArrayList<String> wierszPodsumowania = new ArrayList<>();
        wierszPodsumowania.add("Podsumowanie"); // Pierwszy element to "Podsumowanie"

        for (int i = 1; i < liczbaKolumn - 1; i++) { // Pierwsza i ostatnia kolumna są pomijane
            int licznik = 0; // Licznik dla kolumny i

            for (ArrayList<String> lista : dane) {
                // Sprawdź, czy wartość w danej kolumnie nie jest "Brak"
                if (!lista.get(i).equals("Brak")) {
                    licznik++;
                }
            }

            // Dodaj wartość licznika do wiersza podsumowania
            wierszPodsumowania.add(String.valueOf(licznik));
        }

        return wierszPodsumowania;
    }
    /**
     * Counts the non-Brak cells in each firefighter column like the horizontal version, but writes
     * each count over the number of action rows. For example, [A,OBECNY,Brak,1] and
     * [B,OBECNY,OBECNY,2] give [Podsumowanie,2/2,1/2]. With no rows, the result is the label
     * alone.
     */
    private ArrayList<String> wyliczWierszPodsumowaniaPionowo(ArrayList<ArrayList<String>> dane) {
        int liczbaList = dane.size();

        int liczbaKolumn = dane.isEmpty() ? 0 : dane.get(0).size();

        ArrayList<String> wierszPodsumowania = new ArrayList<>();
        wierszPodsumowania.add("Podsumowanie"); // Pierwszy element to "Podsumowanie"

        for (int i = 1; i < liczbaKolumn - 1; i++) { // Pierwsza i ostatnia kolumna są pomijane
            int licznik = 0; // Licznik dla kolumny i

            for (ArrayList<String> lista : dane) {
                // Sprawdż, czy wartosc w danej kolumnie nie jest "Brak"
                if (!lista.get(i).equals("Brak")) {
                    licznik++;
                }
            }

            // Dodaj wartość licznika do wiersza podsumowania
            wierszPodsumowania.add(String.valueOf(licznik)+"/"+liczbaList);
        }

        return wierszPodsumowania;
    }

    /**
     * Only Poziomo and Pionowo do anything, and any other value returns with no output. In both
     * branches the header columns come from their own query, run before the data is built, and one
     * sheet titled Test is written through ExcelGenerator with the path setting Dyzury.
     */
    private void przygotujZestawienie(String tryb){
        if(tryb.equals("Poziomo")){
            String tytul="Test";
            ArrayList<String> kolumny=new ArrayList<>();
            kolumny.add("Imię i Nazwisko");
            for(AkcjaFx akcjaFx:pobierzWszystkieAkcjeWDanymOkresie()){
                kolumny.add(akcjaFx.getNazwa());
            }
            // This header column holds each row's count. The summary row is one cell shorter than
            // the header, so it has no cell here.
            kolumny.add("Liczba akcji");



            ArrayList<ArrayList<String>> dane=sprawdzCzyStrazakBylNaAkcji();
            // The summary is computed from the data rows before it is appended, so it does not
            // count itself.
            dane.add(wyliczWierszPodsumowaniaPoziomo(dane));
            Arkusz arkusz=new Arkusz(tytul,kolumny,dane);
            ArrayList<Arkusz> arkusze=new ArrayList<>();
            arkusze.add(arkusz);
            ExcelGenerator excelGenerator=new ExcelGenerator(arkusze);
            excelGenerator.setSciezka("Dyzury");
            excelGenerator.wygeneruj();

        }else if(tryb.equals("Pionowo")){

            String tytul="Test";
            ArrayList<String> kolumny=new ArrayList<>();
            kolumny.add("Nazwa Akcji");
            for(StrazakFx strazakFx:pobierzWszystkichStrazakowKtorzyByliNaAkcjiWDanymOkresie()){
                kolumny.add(strazakFx.getImieINazwisko());
            }
            kolumny.add("Liczba strażaków");



            ArrayList<ArrayList<String>> dane=sprawdzCzyWAkcjiBralUdzialStrazak();
            // The denominator in each n/m cell is the number of action rows, taken before this
            // summary row is added.
            dane.add(wyliczWierszPodsumowaniaPionowo(dane));
            Arkusz arkusz=new Arkusz(tytul,kolumny,dane);
            ArrayList<Arkusz> arkusze=new ArrayList<>();
            arkusze.add(arkusz);
            ExcelGenerator excelGenerator=new ExcelGenerator(arkusze);
            excelGenerator.setSciezka("Dyzury");
            excelGenerator.wygeneruj();

        }

    }
    public MenuButton utworzPrzyciskMenu(String tekstPrzycisku){
        // The item order must match the indexes used below, with 0 for the horizontal layout and 1
        // for the vertical. Unlike the decorations menu, no dialog opens here: the export runs at
        // once with the constructor's dates.
        MenuItem menuItem1=new MenuItem("Zestawienie Poziome");
        MenuItem menuItem2=new MenuItem("Zestawienie Pionowe");
        Image imagePodglad=new Image(getClass().getResourceAsStream(Stale.ikonaStatistic_20px));
        menuItem1.setGraphic(new ImageView(imagePodglad));
        Image imageEdytuj=new Image(getClass().getResourceAsStream(Stale.ikonaStatistic_20px));
        menuItem2.setGraphic(new ImageView(imageEdytuj));

        MenuButton menuButton=new MenuButton(tekstPrzycisku,null,menuItem1,menuItem2);
        Image imagePlus=new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);

        menuButton.getItems().get(0).setOnAction(event -> {
            przygotujZestawienie("Poziomo");
        });
        menuButton.getItems().get(1).setOnAction(event -> {
            przygotujZestawienie("Pionowo");
        });

        return menuButton;
    }


    public String getTitle() {return title;}
    public void setTitle(String title) {this.title = title;}
}
