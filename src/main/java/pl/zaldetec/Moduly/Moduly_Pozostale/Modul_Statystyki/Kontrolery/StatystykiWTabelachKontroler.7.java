package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Kontrolery;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Modality;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorDocx.DokumentTabela;
import pl.zaldetec.Komponenty.Tabele.TabelaUniwersalna;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasPracyStrazakaWAkcjiFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasPracyStrazakaWInnymDzialaniuFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasUdzialuStrazakaWDyzurachFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasUdzialuStrazakaWWydarzeniuFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasUdzialuStrazakaWZawodachFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.AkcjeStrazakaFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.ModelUniwersalnyTabeliFx;
import pl.zaldetec.Moduly.Moduly_Pozostale.Proste_Moduly.PodgladTabeliKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class StatystykiWTabelachKontroler {

    private static final Logger log = Logger.getLogger(StatystykiWTabelachKontroler.class);

    /*----------------------------------TABELA STATYSTYKI: Czas udziału strazaków w danym okresie w ZAWODACH----------------------------------*/

    private ObservableList<CzasUdzialuStrazakaWZawodachFx> daneStatystykiUdzialuStrazakowWZawodach = FXCollections.observableArrayList();

    private void wydrukujTabeleDlaStatystykCzasUdzialuStrazakowWZawodach(){
        // descriptions of the columns (names)
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("Imię i nazwisko");
        nazwyKolumn.add("Liczba zawodów");
        nazwyKolumn.add("Czas udziału w zawodach");

        // gathering values from the statistics list
        ObservableList<ModelUniwersalnyTabeliFx> dane = FXCollections.observableArrayList();

        for(CzasUdzialuStrazakaWZawodachFx wartosc : daneStatystykiUdzialuStrazakowWZawodach)
        {
            ModelUniwersalnyTabeliFx dana = new ModelUniwersalnyTabeliFx();
            dana.setWartosc1(wartosc.getImieINazwisko());
            dana.setWartosc2(Integer.toString(wartosc.getLiczbaZawodow()));
            dana.setWartosc3(wartosc.getCzasWZawodachDoWyswietlenia());
            dane.add(dana);
        }

        // generating document
        DokumentTabela dokumentTabela = new DokumentTabela("", nazwyKolumn, dane);
        dokumentTabela.wydrukujTabelePojedyncza();
    }

    /*----------------------------------TABELA STATYSTYKI: Czas udziału strazaków w danym okresie w DYZURACH----------------------------------*/

    private ObservableList<CzasUdzialuStrazakaWDyzurachFx> daneStatystykiUdzialuStrazakowWDyzurach = FXCollections.observableArrayList();

    private void wydrukujTabeleDlaStatystykCzasUdzialuStrazakowWDyzurach(){
        // descriptions of the columns (names)
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("Imię i nazwisko");
        nazwyKolumn.add("Liczba dyżurów");
        nazwyKolumn.add("Czas udziału w dyżurach");

        // gathering values from the statistics list
        ObservableList<ModelUniwersalnyTabeliFx> dane = FXCollections.observableArrayList();

        for(CzasUdzialuStrazakaWDyzurachFx wartosc : daneStatystykiUdzialuStrazakowWDyzurach)
        {
            ModelUniwersalnyTabeliFx dana = new ModelUniwersalnyTabeliFx();
            dana.setWartosc1(wartosc.getImieINazwisko());
            dana.setWartosc2(Integer.toString(wartosc.getLiczbaDyzurow()));
            dana.setWartosc3(wartosc.getCzasWDyzurachDoWyswietlenia());
            dane.add(dana);
        }

        // generating document
        DokumentTabela dokumentTabela = new DokumentTabela("", nazwyKolumn, dane);
        dokumentTabela.wydrukujTabelePojedyncza();
    }

// ------------------------------------------------------------------------------------------------------------------------------
    private void pobierzLiczbeAkcji(String dataOd, String dataDo, int identyfikatorStrazaka, CzasPracyStrazakaWAkcjiFx dana){
        String sql = "SELECT COUNT(AKCJE.AKCJA_ID) as liczbaAkcji "
                + "FROM STRAZACY, AKCJE_UCZESTNICY, AKCJE "
                + "where AKCJE_UCZESTNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID "
                + "AND AKCJE_UCZESTNICY.AKCJA_ID=AKCJE.AKCJA_ID "
                + "AND AKCJE.STATYSTYKA=\'TAK\' "
                + "AND DATE(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA)>=? "
                + "AND DATE(AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA)<=? "
                + "AND STRAZACY.STRAZAK_ID=" + identyfikatorStrazaka +"";

        Connection connection = null;

        try
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement statement = connection.prepareStatement(sql);
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);

            ResultSet resultSet = statement.executeQuery();

            while (resultSet.next()) {

                dana.setLiczbaAkcji(resultSet.getInt("liczbaAkcji"));
            }
        } catch(SQLException s) {
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        }
    }

// ------------------------------------------------------------------------------------------------------------------------------
    private void pobierzLiczbeInnychDzialan(String dataOd, String dataDo, int identyfikatorStrazaka, CzasPracyStrazakaWInnymDzialaniuFx dana){
        String sql = "SELECT COUNT(CWICZENIA.CWICZENIE_ID) as liczbaInnychDzialan "
                + "FROM STRAZACY, CWICZENIA_UCZESTNICY, CWICZENIA "
                + "where CWICZENIA_UCZESTNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID "
                + "AND CWICZENIA_UCZESTNICY.CWICZENIA_ID=CWICZENIA.CWICZENIE_ID "
                + "AND CWICZENIA.STATYSTYKA=\'TAK\' "
                + "AND DATE(CWICZENIA_UCZESTNICY.CZAS_ROZPOCZECIA)>=? "
                + "AND DATE(CWICZENIA_UCZESTNICY.CZAS_ZAKONCZENIA)<=? "
                + "AND STRAZACY.STRAZAK_ID=" + identyfikatorStrazaka +"";

        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.prepareStatement(sql);
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);
            ResultSet resultSet = statement.executeQuery();

            while (resultSet.next()){

                dana.setLiczbaInnychDzialan(resultSet.getInt("liczbaInnychDzialan"));
            }
        } catch(SQLException s)
        {
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        }
    }

// ------------------------------------------------------------------------------------------------------------------------------

    private void pobierzLiczbeWydarzen(String dataOd, String dataDo, int identyfikatorStrazaka, CzasUdzialuStrazakaWWydarzeniuFx dana){
        String sql = "SELECT COUNT(WYDARZENIA.WYDARZENIE_ID) as liczbaWydarzen "
                + "FROM WYDARZENIA, WYDARZENIA_UCZESTNICY, STRAZACY "
                + "WHERE WYDARZENIA_UCZESTNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID "
                + "AND WYDARZENIA_UCZESTNICY.WYDARZENIE_ID=WYDARZENIA.WYDARZENIE_ID "
                + "AND DATE(WYDARZENIA.CZAS_ROZPOCZECIA)>=? "
                + "AND DATE(WYDARZENIA.CZAS_ZAKONCZENIA)<=? "
                + "AND STRAZACY.STRAZAK_ID=" + identyfikatorStrazaka +"";

        Connection connection = null;

        try
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement statement = connection.prepareStatement(sql);
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);

            ResultSet resultSet = statement.executeQuery();

            while (resultSet.next()) {

                dana.setLiczbaWydarzen(resultSet.getInt("liczbaWydarzen"));
            }
        } catch(SQLException s) {
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        }
    }

// ------------------------------------------------------------------------------------------------------------------------------
    private void pobierzLiczbeZawodow(String dataOd, String dataDo, int identyfikatorStrazaka, CzasUdzialuStrazakaWZawodachFx dana){
        String sql = "SELECT COUNT(ZAWODY.ZAWODY_ID) as liczbaZawodow "
                + "FROM ZAWODY, ZAWODY_ZAWODNICY, STRAZACY "
                + "WHERE ZAWODY_ZAWODNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID "
                + "AND ZAWODY_ZAWODNICY.ZAWODY_ID=ZAWODY.ZAWODY_ID "
                + "AND DATE(ZAWODY.CZAS_ROZPOCZECIA)>=? "
                + "AND DATE(ZAWODY.CZAS_ZAKONCZENIA)<=? "
                + "AND STRAZACY.STRAZAK_ID=" + identyfikatorStrazaka +"";

        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.prepareStatement(sql);
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);
            ResultSet resultSet = statement.executeQuery();

            while (resultSet.next()){

                dana.setLiczbaZawodow(resultSet.getInt("liczbaZawodow"));
            }
        } catch(SQLException s)
        {
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        }
    }

// ------------------------------------------------------------------------------------------------------------------------------
    // getting values from database - duty shifts
    private void pobierzLiczbeDyzurow(String dataOd, String dataDo, int identyfikatorStrazaka, CzasUdzialuStrazakaWDyzurachFx dana){
        String sql = "SELECT COUNT(DYZURY.WIERSZ_ID) as liczbaDyzurow "
                + "FROM DYZURY, DYZURY_DYZURUJACY, STRAZACY "
                + "WHERE DYZURY_DYZURUJACY.STRAZAK_ID=STRAZACY.STRAZAK_ID "
                + "AND DYZURY_DYZURUJACY.DYZUR_ID=DYZURY.WIERSZ_ID "
                + "AND DATE(DYZURY.CZAS_ROZPOCZECIA)>=? "
                + "AND DATE(DYZURY.CZAS_ZAKONCZENIA)<=? "
                + "AND STRAZACY.STRAZAK_ID=" + identyfikatorStrazaka +"";

        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.prepareStatement(sql);
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);
            ResultSet resultSet = statement.executeQuery();

            while (resultSet.next()){

                dana.setLiczbaDyzurow(resultSet.getInt("liczbaDyzurow"));
            }
        } catch(SQLException s)
        {
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        }
    }

    private void podgladDyzurowUwzglednionychWstatystykach(int idStrazaka, String dataOd, String dataDo, String strazak){
        String tytul = strazak + " udział w dyzurach za okres od " + dataOd + " do " + dataDo;
        // descriptions of the columns (names)
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("Numer dyżuru");
        nazwyKolumn.add("Rodzaj");
        nazwyKolumn.add("Czas rozpoczęcia");
        nazwyKolumn.add("Czas zakoczenia");
        nazwyKolumn.add("Czas trwania");

        // rows of the table
        ObservableList<ModelUniwersalnyTabeliFx> dane = FXCollections.observableArrayList();

        // SQL query, getting data about firefighter who take part in duty shifts
        String sql = "SELECT DYZURY_DYZURUJACY.STRAZAK_ID, " +
                "DYZURY.NUMER AS numer, " +
                "DYZURY.RODZAJ AS rodzaj, " +
                "DYZURY.CZAS_ROZPOCZECIA AS czasRozpoczecia, " +
                "DYZURY.CZAS_ZAKONCZENIA AS czasZakonczenia, " +
                "DYZURY.CZAS_TRWANIA AS czasTrwania " +
                "FROM DYZURY, DYZURY_DYZURUJACY WHERE " +
                "DYZURY.WIERSZ_ID=DYZURY_DYZURUJACY.DYZUR_ID " +
                "AND DYZURY_DYZURUJACY.STRAZAK_ID=" + idStrazaka + " "
                + "AND DATE(DYZURY.CZAS_ROZPOCZECIA)>=? "
                + "AND DATE(DYZURY.CZAS_ZAKONCZENIA)<=?";
        log.debug("SQL:" + sql);
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.prepareStatement(sql);
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);

            ResultSet resultSet = statement.executeQuery();
            // gathering values from ResultSet
            while (resultSet.next()){
                ModelUniwersalnyTabeliFx dana = new ModelUniwersalnyTabeliFx();
                dana.setWartosc1(resultSet.getString("numer"));
                dana.setWartosc2(resultSet.getString("rodzaj"));
                dana.setWartosc3(resultSet.getString("czasRozpoczecia"));
                dana.setWartosc4(resultSet.getString("czasZakonczenia"));
                dana.setWartosc5(resultSet.getString("czasTrwania"));
                dane.add(dana);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch (Exception es) {
            log.error(es);
        }

        TabelaUniwersalna tabelaUniwersalna = new TabelaUniwersalna(nazwyKolumn, dane);
        tabelaUniwersalna.pokaz();
    }
// ------------------------------------------------------------------------------------------------------------------------------
    // getting data from database - main actions
    private void podgladAkcjiUwzglednionychWstatystykach(int idStrazaka, String dataOd, String dataDo, String strazak){

        // period part of the panel title
        String okres = "za okres od " + dataOd + " do " + dataDo;

        String zapytanieAkcjeStrazaka = "SELECT U.STRAZAK_ID, " +
                "A.NAZWA AS \"Nazwa\", " +
                "A.RODZAJ AS \"Rodzaj\", " +
                "U.CZAS_UDZIALU AS \"Czas udziału\"" +
                "FROM AKCJE AS A, AKCJE_UCZESTNICY AS U " +
                "WHERE A.AKCJA_ID=U.AKCJA_ID AND U.STRAZAK_ID=" + idStrazaka + " "
                + "AND DATE(U.CZAS_ROZPOCZECIA)>='" + dataOd + "' "
                + "AND DATE(U.CZAS_ZAKONCZENIA)<='" + dataDo + "' "
                + "AND A.ARCHIWUM='NIE' AND A.STATYSTYKA='TAK'";
        log.debug("SQL: " + zapytanieAkcjeStrazaka);

        String zapytanieAkcjeStrazakaZParametrami = "SELECT U.STRAZAK_ID, " +
                "A.NAZWA AS \"Nazwa\", " +
                "A.RODZAJ AS \"Rodzaj\", " +
                "U.CZAS_UDZIALU AS \"Czas udziału\"" +
                "FROM AKCJE AS A, AKCJE_UCZESTNICY AS U " +
                "WHERE A.AKCJA_ID=U.AKCJA_ID AND U.STRAZAK_ID=" + idStrazaka + " "
                + "AND DATE(U.CZAS_ROZPOCZECIA)>=? "
                + "AND DATE(U.CZAS_ZAKONCZENIA)<=? "
                + "AND A.ARCHIWUM='NIE' AND A.STATYSTYKA='TAK'";

        // creating empty list for data
        ObservableList<AkcjeStrazakaFx> listaAkcji = FXCollections.observableArrayList();


        // list from database - actions
        Connection connection = null;
        PreparedStatement statement = null;

        // gathering data from database - actions
        try
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.prepareStatement(zapytanieAkcjeStrazakaZParametrami);
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);
            ResultSet rec = statement.executeQuery();
            int l = 0;
            while (rec.next())
            {
                String idAkcji = rec.getString("NAZWA");
                String nazwaAkcji = rec.getString("NAZWA");
                String rodzajAkcji = rec.getString("RODZAJ");
                String czasUdzialu = rec.getString(4);

                // writing to list temp values
                listaAkcji.add(new AkcjeStrazakaFx(idAkcji, nazwaAkcji, rodzajAkcji, czasUdzialu));
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch (Exception es) {
            log.error(es);
        }

        // opening window - actions
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/PodgladTabeli.fxml"));

            Scene scene = new Scene(fxmlLoader.load());

            PodgladTabeliKontroler controller = fxmlLoader.getController();

            controller.wyswietlAkcjeWybranegoStrazaka(zapytanieAkcjeStrazaka, dataOd,dataDo, strazak, strazak + " wykaz akcji liczonych w statytykach " + okres);

            Stage stage = new Stage();
            URL url = getClass().getResource(Stale.stylModulow);
            if (url == null) {
               log.debug("Resource not found. Aborting.");
               System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Statystyka - lista akcji, w których brał udział " + strazak);
            stage.getIcons().add(new Image(StatystykiWTabelachKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable (false);
            stage.showAndWait();
        }
        catch (IOException e) {
            log.error(e);
        }
    }
}
