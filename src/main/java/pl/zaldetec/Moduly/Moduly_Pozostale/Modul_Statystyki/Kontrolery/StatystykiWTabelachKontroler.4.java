package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Kontrolery;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.BorderPane;

import org.apache.log4j.Logger;
import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasPracySprzetuWAkcjiFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.StatystykiZakupuSprzetuFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.StatystykiZakupuUmundurowaniaFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Controller that builds one of three statistics tables for a chosen date range and puts it in the
 * centre of borderPaneWewnetrzne. The three tables cover equipment working time in actions,
 * equipment purchases and uniform purchases.
 */
public class StatystykiWTabelachKontroler {

    private static final Logger log =
            Logger.getLogger(StatystykiWTabelachKontroler.class);

    @FXML
    private BorderPane borderPaneWewnetrzne;

    /**
     * There is one list per table kind. Each list is reused by every call of its method and is
     * shown by the table without copying.
     */
    private ObservableList<CzasPracySprzetuWAkcjiFx> daneStatystykiPracySprzetuWAkcji =
            FXCollections.observableArrayList();
    private ObservableList<StatystykiZakupuSprzetuFx> daneStatystykiZakupSprzetu =
            FXCollections.observableArrayList();

    private ObservableList<StatystykiZakupuUmundurowaniaFx> daneStatystykiZakupUmundurowania =
            FXCollections.observableArrayList();


    //*************************TABELA WYŚWIETLAJĄCA INFORMACJE O CZASIE PRACY W AKCJACH********************
    private void utworzTabeleDlaStatystykCzasPracySprzetuWAkcji(String dataOd, String dataDo) {
        // This list is a field reused on every call and handed directly to the new table, so
        // clearing it first keeps rows from an earlier date range out of the result.
        daneStatystykiPracySprzetuWAkcji.clear();

        // Each CZAS_UZYCIA is read as "HH:MM", with characters 1-2 as hours and 4-5 as minutes.
        // Whole hours carried over from the minute sum are added to Godziny by integer division,
        // and minuty keeps only the remainder. For "01:45" and "02:30" the sums are 3 h and 75
        // min, giving Godziny 4 and minuty 15. SPRZET_ID is in the GROUP BY so items that share a
        // name and kind stay separate rows. Both date bounds are inclusive.
        String sql = "SELECT SPRZET.SPRZET_ID as identyfikator, SPRZET.NAZWA as nazwa, SPRZET.RODZAJ as rodzaj, ((sum((CAST (SUBSTR(AKCJE_SPRZET.CZAS_UZYCIA,1,2) AS integer))))+(sum((CAST (SUBSTR(AKCJE_SPRZET.CZAS_UZYCIA,4,2) AS integer))))/60) as Godziny, MOD((sum((CAST (SUBSTR(AKCJE_SPRZET.CZAS_UZYCIA,4,2) AS integer)))), 60) as minuty " +
                "from SPRZET, AKCJE_SPRZET, AKCJE where AKCJE_SPRZET.SPRZET_ID=SPRZET.SPRZET_ID AND AKCJE.AKCJA_ID=AKCJE_SPRZET.AKCJA_ID AND AKCJE_SPRZET.SPRZET_ID=SPRZET.SPRZET_ID AND DATE(CZAS_ALARMU)>=? AND DATE(CZAS_ALARMU)<=? GROUP BY SPRZET.NAZWA, SPRZET.RODZAJ, SPRZET.SPRZET_ID";
        Connection connection = null;

        TableView<CzasPracySprzetuWAkcjiFx> tabela = new TableView<CzasPracySprzetuWAkcjiFx>();
        tabela.getItems().clear();
        tabela.getColumns().clear();


        TableColumn<CzasPracySprzetuWAkcjiFx, String> kolumnaNazwa = new TableColumn<>("Nazwa sprzętu");
        TableColumn<CzasPracySprzetuWAkcjiFx, String> kolumnaRodzaj = new TableColumn<>("Rodzaj");
        TableColumn<CzasPracySprzetuWAkcjiFx, String> kolumnaLiczbaAkcji = new TableColumn<>("Liczba akcji");
        TableColumn<CzasPracySprzetuWAkcjiFx, String> kolumnaLacznyCzasWAkcji = new TableColumn<>("Łączny czas pracy");
        TableColumn<CzasPracySprzetuWAkcjiFx, CzasPracySprzetuWAkcjiFx> kolumnaAkcja = new TableColumn<>("Akcja");

        ustawTabele(tabela);

        kolumnaNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaSprzetu"));
        kolumnaRodzaj.setCellValueFactory(new PropertyValueFactory<>("rodzajSprzetu"));
        kolumnaLiczbaAkcji.setCellValueFactory(new PropertyValueFactory<>("LiczbaAkcji"));
        kolumnaLacznyCzasWAkcji.setCellValueFactory(new PropertyValueFactory<>("czasPracyWAkcjiDoWyswietlenia"));
        kolumnaAkcja.setCellValueFactory((dane) -> _lambda$utworzTabeleDlaStatystykCzasPracySprzetuWAkcji$4(dane));


        tabela.getColumns().addAll(kolumnaNazwa, kolumnaRodzaj, kolumnaLacznyCzasWAkcji, kolumnaAkcja);

        //Wyciągnięcie danych z bazy danych
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement statement = connection.prepareStatement(sql);
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);
            ResultSet resultSet = statement.executeQuery();

            while (resultSet.next()) {
                CzasPracySprzetuWAkcjiFx dana = new CzasPracySprzetuWAkcjiFx();
                dana.setIdentyfikatorSprzetu(resultSet.getInt("identyfikator"));
                dana.setNazwaSprzetu(resultSet.getString("nazwa"));
                dana.setRodzajSprzetu(resultSet.getString("rodzaj"));
                dana.setGodzinyPracyWAkcji(resultSet.getString("Godziny"));
                dana.setMinutyPracyWAkcji(resultSet.getString("Minuty"));
                daneStatystykiPracySprzetuWAkcji.add(dana);
            }
        } catch (SQLException s) {
            // A failed query is only logged. The table is still shown with the rows read before
            // the failure, or with the "Brak danych" placeholder when none were read.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

        kolumnaAkcja.setCellFactory(kolumna ->
                _lambda$utworzTabeleDlaStatystykCzasPracySprzetuWAkcji$5(kolumna)
        );

        /**Sprowadzanie do reprezentacji 2-cyfrowej (np. 01, 02 ...), jeżeli w zmiennej jest 1-znakowa liczba */
        for (int i = 0; i < daneStatystykiPracySprzetuWAkcji.size(); i++) {
            // Padding must happen here, after all rows are read and before the joined text is
            // built, because the time column shows only czasPracyWAkcjiDoWyswietlenia. Godziny "4"
            // and minuty "15" become "04:15". Values of two or more digits, such as 120 hours, are
            // left as they are.
            if (daneStatystykiPracySprzetuWAkcji.get(i).getGodzinyPracyWAkcji().length() == 1)
                daneStatystykiPracySprzetuWAkcji.get(i).setGodzinyPracyWAkcji("0" + daneStatystykiPracySprzetuWAkcji.get(i).getGodzinyPracyWAkcji());
            if (daneStatystykiPracySprzetuWAkcji.get(i).getMinutyPracyWAkcji().length() == 1)
                daneStatystykiPracySprzetuWAkcji.get(i).setMinutyPracyWAkcji("0" + daneStatystykiPracySprzetuWAkcji.get(i).getMinutyPracyWAkcji());
            /**dodatkowa zmienna, która przechowa zapis godzin połączonych z minutami*/
            daneStatystykiPracySprzetuWAkcji.get(i).setCzasPracyWAkcjiDoWyswietlenia(daneStatystykiPracySprzetuWAkcji.get(i).getGodzinyPracyWAkcji()
            + ":" + daneStatystykiPracySprzetuWAkcji.get(i).getMinutyPracyWAkcji());
        }

        tabela.setItems(daneStatystykiPracySprzetuWAkcji);
        tabela.setPlaceholder(new Label("Brak danych"));

        // Replaces whatever table the pane showed before, so only the most recently built
        // statistic is visible.
        borderPaneWewnetrzne.setCenter(tabela);
    }

    //*********************TABELA ZAKUPÓW SPRZĘTU*****************************
    private void utworzTabeleDlaStatystykSprzetZakup(String dataOd, String dataDo, String rodzaj, String stan,
                                                     String przeznaczenie, String zrodloFinansowania) {
        daneStatystykiZakupSprzetu.clear();

        // Both purchase-date bounds are inclusive. The optional filters below are appended as
        // further AND conditions.
        String sql = "SELECT SPRZET_ID as identyfikator , NAZWA as nazwa , RODZAJ as rodzaj , DATA_ZAKUPU as dataZakupu , STAN as stan , PRZEZNACZENIE as przeznaczenie, ZRODLO_FINANSOWANIA as zrodloFinansowania FROM SPRZET " +
                "WHERE DATA_ZAKUPU>=? AND DATA_ZAKUPU<=? ";
        // Wartości parametrów w kolejności znaków '?' w zapytaniu
        List<String> parametry = new ArrayList<>();
        // The order of this list must match the order of '?' in sql: the two dates first, then
        // each optional filter in the order it is appended below.
        parametry.add(dataOd);
        parametry.add(dataDo);

        //Oraz warunki dla kontrolek z rodzajem, stanem, przeznaczeniem i źródłem finansowania
        if (!rodzaj.equals("Wszystkie")) {
            sql += "AND RODZAJ=? ";
            parametry.add(rodzaj);
        }
        if (!stan.equals("Wszystkie")) {
            sql += "AND STAN=? ";
            parametry.add(stan);
        }
        if (!przeznaczenie.equals("Wszystkie")) {
            sql += "AND PRZEZNACZENIE=? ";
            parametry.add(przeznaczenie);
        }
        if (!zrodloFinansowania.equals("Wszystkie")) {
            sql += "AND ZRODLO_FINANSOWANIA=? ";
            parametry.add(zrodloFinansowania);
        }

        Connection connection = null;

        TableView<StatystykiZakupuSprzetuFx> tabela = new TableView<StatystykiZakupuSprzetuFx>();
        tabela.getItems().clear();
        tabela.getColumns().clear();


        TableColumn<StatystykiZakupuSprzetuFx, String> kolumnaNazwa = new TableColumn<>("Nazwa");
        TableColumn<StatystykiZakupuSprzetuFx, String> kolumnaRodzaj = new TableColumn<>("Rodzaj");
        TableColumn<StatystykiZakupuSprzetuFx, String> kolumnaDataZakupu = new TableColumn<>("Data zakupu");
        TableColumn<StatystykiZakupuSprzetuFx, String> kolumnaStan = new TableColumn<>("Stan");
        TableColumn<StatystykiZakupuSprzetuFx, String> kolumnaPrzeznaczenie = new TableColumn<>("Przeznaczenie");
        TableColumn<StatystykiZakupuSprzetuFx, String> kolumnaZrodloFinansowania = new TableColumn<>("Źródło finansowania");
        TableColumn<StatystykiZakupuSprzetuFx, StatystykiZakupuSprzetuFx> kolumnaAkcja = new TableColumn<>("Akcja");

        ustawTabele(tabela);

        kolumnaNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaSprzetu"));
        kolumnaRodzaj.setCellValueFactory(new PropertyValueFactory<>("rodzajSprzetu"));
        kolumnaDataZakupu.setCellValueFactory(new PropertyValueFactory<>("dataZakupu"));
        kolumnaStan.setCellValueFactory(new PropertyValueFactory<>("stanSprzetu"));
        kolumnaPrzeznaczenie.setCellValueFactory(new PropertyValueFactory<>("przeznaczenieSprzetu"));
        kolumnaZrodloFinansowania.setCellValueFactory(new PropertyValueFactory<>("zrodloFinansowania"));
        kolumnaAkcja.setCellValueFactory((dane) -> _lambda$utworzTabeleDlaStatystykSprzetZakup$6(dane));


        tabela.getColumns().addAll(kolumnaNazwa, kolumnaRodzaj, kolumnaDataZakupu, kolumnaStan, kolumnaPrzeznaczenie, kolumnaZrodloFinansowania, kolumnaAkcja);

        //Wyciągnięcie danych z bazy danych
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement statement = connection.prepareStatement(sql);
            // Binds the values in list order, using index i + 1 because JDBC parameter indexes
            // start at 1.
            for (int i = 0; i < parametry.size(); i++)
                statement.setString(i + 1, parametry.get(i));
            ResultSet resultSet = statement.executeQuery();

            while (resultSet.next()) {
                StatystykiZakupuSprzetuFx dana = new StatystykiZakupuSprzetuFx();
                dana.setIdentyfikatorSprzetu(resultSet.getInt("identyfikator"));
                dana.setNazwaSprzetu(resultSet.getString("nazwa"));
                dana.setRodzajSprzetu(resultSet.getString("rodzaj"));
                /**
                 * - Sprawdzenie czy z bazy zmienna data jest null
                 */
                if (resultSet.getString("dataZakupu") != null) {
                    dana.setDataZakupu(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("dataZakupu")));
                } else
                    log.info("Data zakończenia null");

                dana.setStanSprzetu(resultSet.getString("stan"));
                dana.setPrzeznaczenieSprzetu(resultSet.getString("przeznaczenie"));
                dana.setZrodloFinansowania(resultSet.getString("zrodloFinansowania"));
                daneStatystykiZakupSprzetu.add(dana);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

        kolumnaAkcja.setCellFactory(kolumna ->
                _lambda$utworzTabeleDlaStatystykSprzetZakup$7(kolumna)
        );
        tabela.setItems(daneStatystykiZakupSprzetu);
        tabela.setPlaceholder(new Label("Brak danych"));

        borderPaneWewnetrzne.setCenter(tabela);
    }

    //***********************TABELA ZAKUPÓW UMUNDUROWANIA**************************
    private void utworzTabeleDlaStatystykUmundurowanieZakup(String dataOd, String dataDo, String rodzaj, String stan, String przeznaczenie) {
        // Cleared for the same reason as the other lists: it is reused and shown directly by the
        // new table.
        daneStatystykiZakupUmundurowania.clear();

        String sql = "SELECT UMUNDUROWANIE_ID as identyfikator , NAZWA as nazwa , RODZAJ as rodzaj , DATA_ZAKUPU as dataZakupu , STAN as stan , PRZEZNACZENIE as przeznaczenie FROM UMUNDUROWANIE " +
                "WHERE DATA_ZAKUPU>=? AND DATA_ZAKUPU<=? ";
        // Wartości parametrów w kolejności znaków '?' w zapytaniu
        List<String> parametry = new ArrayList<>();
        parametry.add(dataOd);
        parametry.add(dataDo);

        //Oraz warunki dla kontrolek z rodzajem, stanem i przeznaczeniem
        if (!rodzaj.equals("Wszystkie")) {
            sql += "AND RODZAJ=? ";
            parametry.add(rodzaj);
        }
        if (!stan.equals("Wszystkie")) {
            sql += "AND STAN=? ";
            parametry.add(stan);
        }
        if (!przeznaczenie.equals("Wszystkie")) {
            sql += "AND PRZEZNACZENIE=? ";
            parametry.add(przeznaczenie);
        }


        Connection connection = null;

        TableView<StatystykiZakupuUmundurowaniaFx> tabela = new TableView<StatystykiZakupuUmundurowaniaFx>();
        tabela.getItems().clear();
        tabela.getColumns().clear();


        TableColumn<StatystykiZakupuUmundurowaniaFx, String> kolumnaNazwa = new TableColumn<>("Nazwa");
        TableColumn<StatystykiZakupuUmundurowaniaFx, String> kolumnaRodzaj = new TableColumn<>("Rodzaj");
        TableColumn<StatystykiZakupuUmundurowaniaFx, String> kolumnaDataZakupu = new TableColumn<>("Data zakupu");
        TableColumn<StatystykiZakupuUmundurowaniaFx, String> kolumnaStan = new TableColumn<>("Stan");
        TableColumn<StatystykiZakupuUmundurowaniaFx, String> kolumnaPrzeznaczenie = new TableColumn<>("Przeznaczenie");
        TableColumn<StatystykiZakupuUmundurowaniaFx, StatystykiZakupuUmundurowaniaFx> kolumnaAkcja = new TableColumn<>("Akcja");

        ustawTabele(tabela);

        kolumnaNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaUmundurowania"));
        kolumnaRodzaj.setCellValueFactory(new PropertyValueFactory<>("rodzajUmundurowania"));
        kolumnaDataZakupu.setCellValueFactory(new PropertyValueFactory<>("dataZakupu"));
        kolumnaStan.setCellValueFactory(new PropertyValueFactory<>("stanUmundurowania"));
        kolumnaPrzeznaczenie.setCellValueFactory(new PropertyValueFactory<>("przeznaczenieUmundurowania"));
        kolumnaAkcja.setCellValueFactory((dane) -> _lambda$utworzTabeleDlaStatystykUmundurowanieZakup$8(dane));


        tabela.getColumns().addAll(kolumnaNazwa, kolumnaRodzaj, kolumnaDataZakupu, kolumnaStan, kolumnaPrzeznaczenie, kolumnaAkcja);

        //Wyciągnięcie danych z bazy danych
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement statement = connection.prepareStatement(sql);
            for (int i = 0; i < parametry.size(); i++)
                statement.setString(i + 1, parametry.get(i));
            ResultSet resultSet = statement.executeQuery();

            while (resultSet.next()) {
                StatystykiZakupuUmundurowaniaFx dana = new StatystykiZakupuUmundurowaniaFx();
                dana.setIdentyfikatorUmundurowania(resultSet.getInt("identyfikator"));
                dana.setNazwaUmundurowania(resultSet.getString("nazwa"));
                dana.setRodzajUmundurowania(resultSet.getString("rodzaj"));
                dana.setDataZakupu(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("dataZakupu")));
                dana.setStanUmundurowania(resultSet.getString("stan"));
                dana.setPrzeznaczenieUmundurowania(resultSet.getString("przeznaczenie"));
                daneStatystykiZakupUmundurowania.add(dana);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

        kolumnaAkcja.setCellFactory(kolumna ->
                _lambda$utworzTabeleDlaStatystykUmundurowanieZakup$9(kolumna)
        );

        tabela.setItems(daneStatystykiZakupUmundurowania);
        tabela.setPlaceholder(new Label("Brak danych"));

        borderPaneWewnetrzne.setCenter(tabela);
    }

}
