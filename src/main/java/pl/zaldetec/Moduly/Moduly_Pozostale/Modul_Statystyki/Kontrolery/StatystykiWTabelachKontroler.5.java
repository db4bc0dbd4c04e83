package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Kontrolery;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.BorderPane;

import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasUdzialuStrazakaWDyzurachFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasUdzialuStrazakaWWydarzeniuFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasUdzialuStrazakaWZawodachFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Builds the firefighter time statistics tables for a date range. Each table is shown in the
 * centre of borderPaneWewnetrzne and replaces whatever table was shown there before.
 */
public class StatystykiWTabelachKontroler {

    private static final org.apache.log4j.Logger log =
            org.apache.log4j.Logger.getLogger(StatystykiWTabelachKontroler.class);



    /**
     * These lists live as long as the controller and are reused on every call. Each builder clears
     * its own list first, so a repeated call replaces the rows instead of adding to them.
     */
    private ObservableList<CzasUdzialuStrazakaWWydarzeniuFx> daneStatystykiUdzialuStrazakowWWydarzeniach =
            FXCollections.observableArrayList();

    private ObservableList<CzasUdzialuStrazakaWZawodachFx> daneStatystykiUdzialuStrazakowWZawodach =
            FXCollections.observableArrayList();

    private ObservableList<CzasUdzialuStrazakaWDyzurachFx> daneStatystykiUdzialuStrazakowWDyzurach =
            FXCollections.observableArrayList();



    /**
     * Injected from FXML. It must be set before any builder runs, because every builder ends by
     * placing its table in this pane.
     */
    @FXML
    private BorderPane borderPaneWewnetrzne;



    /**
     * Lists each firefighter with their event count and total event time in HH:MM form, for events
     * that both start on or after dataOd and end on or before dataDo. Events that only partly
     * overlap the range are left out.
     */
    private void utworzTabeleDlaStatystykCzasUdzialuStrazakowWWydarzeniach(String dataOd, String dataDo) {

        daneStatystykiUdzialuStrazakowWWydarzeniach.clear();
        // Each CZAS_TRWANIA is read as HH:MM. Hours come from characters 1-2 and minutes from
        // characters 4-5 (SUBSTR counts from 1). Minutes above 60 carry into hours by integer
        // division, and the remainder is kept. For example, 01:45 and 02:30 give 1+2+75/60 = 4
        // hours and 75 mod 60 = 15 minutes. The ID is part of the GROUP BY, so two firefighters
        // with the same name stay on separate rows.
        String sql = "SELECT STRAZACY.STRAZAK_ID as identyfikator, STRAZACY.IMIE as imie, STRAZACY.NAZWISKO " +
                "as nazwisko, ((sum((CAST (SUBSTR(WYDARZENIA.CZAS_TRWANIA,1,2) AS integer))))+" +
                "(sum((CAST (SUBSTR(WYDARZENIA.CZAS_TRWANIA,4,2) AS integer))))/60) as " +
                "Godziny, MOD((sum((CAST (SUBSTR(WYDARZENIA.CZAS_TRWANIA,4,2) AS integer)))), 60) " +
                "as minuty " +
                "FROM STRAZACY, WYDARZENIA, WYDARZENIA_UCZESTNICY " +
                "WHERE WYDARZENIA_UCZESTNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID " +
                "AND WYDARZENIA_UCZESTNICY.WYDARZENIE_ID=WYDARZENIA.WYDARZENIE_ID " +
                "AND DATE(WYDARZENIA.CZAS_ROZPOCZECIA)>=? " +
                "AND DATE(WYDARZENIA.CZAS_ZAKONCZENIA)<=? " +
                "GROUP BY STRAZACY.IMIE, STRAZACY.NAZWISKO, STRAZACY.STRAZAK_ID";

        // Only the SQL text is logged here. The date values are bound later as parameters.
        log.info("SQL (Czas uczestnictwa w wydarzeniach):  " + sql);

        TableView<CzasUdzialuStrazakaWWydarzeniuFx> tabela = new TableView<CzasUdzialuStrazakaWWydarzeniuFx>();
        tabela.getItems().clear();
        tabela.getColumns().clear();


        // Tworzymy kolumny.
        TableColumn<CzasUdzialuStrazakaWWydarzeniuFx, String> kolumnaImieINazwisko =
                new TableColumn<CzasUdzialuStrazakaWWydarzeniuFx, String>("Strażak");

        TableColumn<CzasUdzialuStrazakaWWydarzeniuFx, String> kolumnaLiczbaWydarzen =
                new TableColumn<CzasUdzialuStrazakaWWydarzeniuFx, String>("Liczba wydarzeń");

        TableColumn<CzasUdzialuStrazakaWWydarzeniuFx, String> kolumnaLacznyCzasWWydarzeniach =
                new TableColumn<CzasUdzialuStrazakaWWydarzeniuFx, String>("Łączny czas udziału");

        TableColumn<CzasUdzialuStrazakaWWydarzeniuFx, CzasUdzialuStrazakaWWydarzeniuFx> kolumnaAkcja =
                new TableColumn<CzasUdzialuStrazakaWWydarzeniuFx, CzasUdzialuStrazakaWWydarzeniuFx>("Akcja");

        // Nazwy powiązanych właściwości modelu danych.
        ustawTabele(tabela);
        // These names must match properties or getters of the model. A name that does not match
        // leaves the column empty and raises no compile error.
        kolumnaImieINazwisko.setCellValueFactory(new PropertyValueFactory<CzasUdzialuStrazakaWWydarzeniuFx, String>(
                "ImieINazwisko"));
        kolumnaLiczbaWydarzen.setCellValueFactory(new PropertyValueFactory<CzasUdzialuStrazakaWWydarzeniuFx, String>(
                "LiczbaWydarzen"));
        kolumnaLacznyCzasWWydarzeniach.setCellValueFactory(
                new PropertyValueFactory<CzasUdzialuStrazakaWWydarzeniuFx, String>(
                "czasWWydarzeniuDoWyswietlenia"));

        kolumnaAkcja.setCellValueFactory(cechy ->
                _lambda$utworzTabeleDlaStatystykCzasUdzialuStrazakowWWydarzeniach$10(cechy));

        tabela.getColumns().addAll(kolumnaImieINazwisko, kolumnaLiczbaWydarzen,
                kolumnaLacznyCzasWWydarzeniach, kolumnaAkcja);


        // Kwerenda do bazy danych.
        Connection connection = null;
        try {
            // Any failure from here on is only logged. The table is still shown with the rows
            // added before the failure, or with the "Brak danych" placeholder if no rows were
            // added.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement statement = connection.prepareStatement(sql);
            // Both dates are bound as strings, and the database compares them against DATE(...)
            // values.
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);
            ResultSet resultSet = statement.executeQuery();

            // Przypisanie wartości do obiektów (informacji o czasie uczestnictwa strażakow w wydarzeniach).
            while(resultSet.next()) {
                CzasUdzialuStrazakaWWydarzeniuFx dana = new CzasUdzialuStrazakaWWydarzeniuFx();
                // The alias "identyfikator" is unquoted, so the database stores the column label
                // in upper case. JDBC matches column labels without regard to case, which is why
                // "Godziny" and "Minuty" also resolve.
                dana.setIdentyfikatorStrazaka(resultSet.getInt("identyfikator"));
                dana.setImieINazwisko(resultSet.getString("imie") + " " + resultSet.getString("nazwisko"));
                dana.setGodzinyWWydarzeniu(resultSet.getString("Godziny"));
                dana.setMinutyWWydarzeniu(resultSet.getString("Minuty"));
                // Liczba wydarzeń, w których uczestniczył strażak.
                pobierzLiczbeWydarzen(dataOd, dataDo, dana.getIdentyfikatorStrazaka(), dana);
                // Dodanie obiektu danych strażaka do listy.
                daneStatystykiUdzialuStrazakowWWydarzeniach.add(dana);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

        // Fabryka komórek kolumny 'Akcja'.
        kolumnaAkcja.setCellFactory(komorka ->
                _lambda$utworzTabeleDlaStatystykCzasUdzialuStrazakowWWydarzeniach$11(komorka));

        // Uzupełnia dziesiątki.
        for(int i = 0; i < daneStatystykiUdzialuStrazakowWWydarzeniach.size(); i++){

            // Pads single-digit values with a leading zero, so 4 h 5 min shows as "04:05". Minutes
            // are always below 60, so they end up with exactly two digits. Hours of 100 or more
            // are left unchanged. The loop runs after the try block, so it also pads rows loaded
            // before a failure.
            if (daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).getGodzinyWWydarzeniu().length() == 1) {
                daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).setGodzinyWWydarzeniu("0" +
                        daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).getGodzinyWWydarzeniu());
            }

            if (daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).getMinutyWWydarzeniu().length() == 1) {
                daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).setMinutyWWydarzeniu("0" +
                        daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).getMinutyWWydarzeniu());
            }

            // Do wyświetlenia łącznego czasu.
            daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).setCzasWWydarzeniuDoWyswietlenia(
                    daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).getGodzinyWWydarzeniu() + ":" +
                            daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).getMinutyWWydarzeniu());
        }

        // W kontrolce do tabeli wstawiane są dane strażaków i przypisana jest całej tabelce kontrolka z wyświetlanym
        //   tekstem, gdy brak danych. Na koniec tabelka umieszczana jest w środku panelu (widoczna na formularzu).
        tabela.setItems(daneStatystykiUdzialuStrazakowWWydarzeniach);
        // The placeholder only appears when the list is empty, either because no firefighter
        // matched or because the query failed before the first row.
        tabela.setPlaceholder(new Label("Brak danych"));
        borderPaneWewnetrzne.setCenter(tabela);
    }


    /**
     * Same as the events table, but built from ZAWODY and ZAWODY_ZAWODNICY. Only competitions that
     * lie entirely within the date range are counted, and the time is totalled as HH:MM.
     */
    private void utworzTabeleDlaStatystykCzasUdzialuStrazakowWZawodach(String dataOd, String dataDo) {

        daneStatystykiUdzialuStrazakowWZawodach.clear();
        // Carries minutes into hours the same way as the events query. For example, 00:50 and
        // 00:20 give 1 hour and 10 minutes.
        String sql = "SELECT STRAZACY.STRAZAK_ID as identyfikator, STRAZACY.IMIE as imie, STRAZACY.NAZWISKO " +
                "as nazwisko, ((sum((CAST (SUBSTR(ZAWODY.CZAS_TRWANIA,1,2) AS integer))))+" +
                "(sum((CAST (SUBSTR(ZAWODY.CZAS_TRWANIA,4,2) AS integer))))/60) as " +
                "Godziny, MOD((sum((CAST (SUBSTR(ZAWODY.CZAS_TRWANIA,4,2) AS integer)))), 60) " +
                "as minuty " +
                "FROM STRAZACY, ZAWODY, ZAWODY_ZAWODNICY " +
                "WHERE ZAWODY_ZAWODNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID " +
                "AND ZAWODY_ZAWODNICY.ZAWODY_ID=ZAWODY.ZAWODY_ID " +
                "AND DATE(ZAWODY.CZAS_ROZPOCZECIA)>=? " +
                "AND DATE(ZAWODY.CZAS_ZAKONCZENIA)<=? " +
                "GROUP BY STRAZACY.IMIE, STRAZACY.NAZWISKO, STRAZACY.STRAZAK_ID";

        log.debug("SQL (Czas uczestnictwa w zawodach):  " + sql);

        TableView<CzasUdzialuStrazakaWZawodachFx> tabela = new TableView<CzasUdzialuStrazakaWZawodachFx>();
        tabela.getItems().clear();
        tabela.getColumns().clear();


        // Kolumny.
        TableColumn<CzasUdzialuStrazakaWZawodachFx, String> kolumnaImieINazwisko =
                new TableColumn<CzasUdzialuStrazakaWZawodachFx, String>("Strażak");

        TableColumn<CzasUdzialuStrazakaWZawodachFx, String> kolumnaLiczbaZawodow =
                new TableColumn<CzasUdzialuStrazakaWZawodachFx, String>("Liczba zawodów");

        TableColumn<CzasUdzialuStrazakaWZawodachFx, String> kolumnaLacznyCzasWZawodach =
                new TableColumn<CzasUdzialuStrazakaWZawodachFx, String>("Łączny czas udziału");

        TableColumn<CzasUdzialuStrazakaWZawodachFx, CzasUdzialuStrazakaWZawodachFx> kolumnaAkcja =
                new TableColumn<CzasUdzialuStrazakaWZawodachFx, CzasUdzialuStrazakaWZawodachFx>("Akcja");

        // Nazwy powiązanych właściwości modelu danych.
        ustawTabele(tabela);
        kolumnaImieINazwisko.setCellValueFactory(new PropertyValueFactory<CzasUdzialuStrazakaWZawodachFx, String>(
                "ImieINazwisko"));
        kolumnaLiczbaZawodow.setCellValueFactory(new PropertyValueFactory<CzasUdzialuStrazakaWZawodachFx, String>(
                "LiczbaZawodow"));
        kolumnaLacznyCzasWZawodach.setCellValueFactory(
                new PropertyValueFactory<CzasUdzialuStrazakaWZawodachFx, String>(
                "czasWZawodachDoWyswietlenia"));

        kolumnaAkcja.setCellValueFactory(cechy ->
                _lambda$utworzTabeleDlaStatystykCzasUdzialuStrazakowWZawodach$12(cechy));

        tabela.getColumns().addAll(kolumnaImieINazwisko, kolumnaLiczbaZawodow,
                kolumnaLacznyCzasWZawodach, kolumnaAkcja);


        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement statement = connection.prepareStatement(sql);
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);
            ResultSet resultSet = statement.executeQuery();

            while(resultSet.next()) {
                CzasUdzialuStrazakaWZawodachFx dana = new CzasUdzialuStrazakaWZawodachFx();
                dana.setIdentyfikatorStrazaka(resultSet.getInt("identyfikator"));
                dana.setImieINazwisko(resultSet.getString("imie") + " " + resultSet.getString("nazwisko"));
                dana.setGodzinyWZawodach(resultSet.getString("Godziny"));
                dana.setMinutyWZawodach(resultSet.getString("Minuty"));
                // Receives the same date range as the main query, so the count covers the same
                // period as the summed time.
                pobierzLiczbeZawodow(dataOd, dataDo, dana.getIdentyfikatorStrazaka(), dana);
                daneStatystykiUdzialuStrazakowWZawodach.add(dana);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

        kolumnaAkcja.setCellFactory(komorka ->
                _lambda$utworzTabeleDlaStatystykCzasUdzialuStrazakowWZawodach$13(komorka));


        // Pads hours and minutes to two digits before the display text is built.
        for(int i = 0; i < daneStatystykiUdzialuStrazakowWZawodach.size(); i++){

            if (daneStatystykiUdzialuStrazakowWZawodach.get(i).getGodzinyWZawodach().length() == 1) {
                daneStatystykiUdzialuStrazakowWZawodach.get(i).setGodzinyWZawodach("0" +
                        daneStatystykiUdzialuStrazakowWZawodach.get(i).getGodzinyWZawodach());
            }

            if (daneStatystykiUdzialuStrazakowWZawodach.get(i).getMinutyWZawodach().length() == 1) {
                daneStatystykiUdzialuStrazakowWZawodach.get(i).setMinutyWZawodach("0" +
                        daneStatystykiUdzialuStrazakowWZawodach.get(i).getMinutyWZawodach());
            }

            // Do wyświetlenia łącznego czasu.
            daneStatystykiUdzialuStrazakowWZawodach.get(i).setCzasWZawodachDoWyswietlenia(
                    daneStatystykiUdzialuStrazakowWZawodach.get(i).getGodzinyWZawodach() + ":" +
                            daneStatystykiUdzialuStrazakowWZawodach.get(i).getMinutyWZawodach());
        }

        tabela.setItems(daneStatystykiUdzialuStrazakowWZawodach);
        tabela.setPlaceholder(new Label("Brak danych"));
        borderPaneWewnetrzne.setCenter(tabela);
    }


    /**
     * Same as the other tables, but built from DYZURY and DYZURY_DYZURUJACY. Only duties that lie
     * entirely within the date range are counted.
     */
    private void utworzTabeleDlaStatystykCzasPracyStrazakowDyzury(String dataOd, String dataDo) {

        daneStatystykiUdzialuStrazakowWDyzurach.clear();
        // The link table's DYZUR_ID is joined to DYZURY.WIERSZ_ID rather than to a column named
        // like the key in the link table. Keep these two columns paired if either one changes.
        String sql = "SELECT STRAZACY.STRAZAK_ID as identyfikator, STRAZACY.IMIE as imie, STRAZACY.NAZWISKO " +
                "as nazwisko, ((sum((CAST (SUBSTR(DYZURY.CZAS_TRWANIA,1,2) AS integer))))+" +
                "(sum((CAST (SUBSTR(DYZURY.CZAS_TRWANIA,4,2) AS integer))))/60) as " +
                "Godziny, MOD((sum((CAST (SUBSTR(DYZURY.CZAS_TRWANIA,4,2) AS integer)))), 60) " +
                "as minuty " +
                "FROM STRAZACY, DYZURY, DYZURY_DYZURUJACY " +
                "WHERE DYZURY_DYZURUJACY.STRAZAK_ID=STRAZACY.STRAZAK_ID " +
                "AND DYZURY_DYZURUJACY.DYZUR_ID=DYZURY.WIERSZ_ID " +
                "AND DATE(DYZURY.CZAS_ROZPOCZECIA)>=? " +
                "AND DATE(DYZURY.CZAS_ZAKONCZENIA)<=? " +
                "GROUP BY STRAZACY.IMIE, STRAZACY.NAZWISKO, STRAZACY.STRAZAK_ID";

        log.debug("SQL: " + sql);

        TableView<CzasUdzialuStrazakaWDyzurachFx> tabela = new TableView<CzasUdzialuStrazakaWDyzurachFx>();
        tabela.getItems().clear();
        tabela.getColumns().clear();


        // Kolumny.
        TableColumn<CzasUdzialuStrazakaWDyzurachFx, String> kolumnaImieINazwisko =
                new TableColumn<CzasUdzialuStrazakaWDyzurachFx, String>("Strażak");

        TableColumn<CzasUdzialuStrazakaWDyzurachFx, String> kolumnaLiczbaDyzurow =
                new TableColumn<CzasUdzialuStrazakaWDyzurachFx, String>("Liczba dyżurów");

        TableColumn<CzasUdzialuStrazakaWDyzurachFx, String> kolumnaLacznyCzasWDyzurach =
                new TableColumn<CzasUdzialuStrazakaWDyzurachFx, String>("Łączny czas udziału");

        TableColumn<CzasUdzialuStrazakaWDyzurachFx, CzasUdzialuStrazakaWDyzurachFx> kolumnaAkcja =
                new TableColumn<CzasUdzialuStrazakaWDyzurachFx, CzasUdzialuStrazakaWDyzurachFx>("Akcja");

        // Nazwy powiązanych właściwości modelu danych.
        ustawTabele(tabela);
        // These property names start with a lower-case letter, unlike the names used for the other
        // two tables. Each name must still match a property or getter of
        // CzasUdzialuStrazakaWDyzurachFx.
        kolumnaImieINazwisko.setCellValueFactory(new PropertyValueFactory<CzasUdzialuStrazakaWDyzurachFx, String>(
                "imieINazwisko"));
        kolumnaLiczbaDyzurow.setCellValueFactory(new PropertyValueFactory<CzasUdzialuStrazakaWDyzurachFx, String>(
                "liczbaDyzurow"));
        kolumnaLacznyCzasWDyzurach.setCellValueFactory(
                new PropertyValueFactory<CzasUdzialuStrazakaWDyzurachFx, String>(
                "czasWDyzurachDoWyswietlenia"));

        kolumnaAkcja.setCellValueFactory(cechy ->
                _lambda$utworzTabeleDlaStatystykCzasPracyStrazakowDyzury$14(cechy));

        tabela.getColumns().addAll(kolumnaImieINazwisko, kolumnaLiczbaDyzurow,
                kolumnaLacznyCzasWDyzurach, kolumnaAkcja);


        // Kwerenda do bazy danych.
        Connection connection = null;
        PreparedStatement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.prepareStatement(sql);
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);
            ResultSet resultSet = statement.executeQuery();

            // Przypisanie wartości do obiektów (informacji o czasie dyżurowania strażakow w kolejnych dyżurach).
            while (resultSet.next()) {
                CzasUdzialuStrazakaWDyzurachFx dana = new CzasUdzialuStrazakaWDyzurachFx();
                dana.setIdentyfikatorStrazaka(resultSet.getInt("identyfikator"));
                dana.setImieINazwisko(resultSet.getString("imie") + " " + resultSet.getString("nazwisko"));
                dana.setGodzinyWDyzurach(resultSet.getString("Godziny"));
                dana.setMinutyWDyzurach(resultSet.getString("Minuty"));
                // Receives the same date range as the main query, so the duty count and the summed
                // duty time describe the same period.
                pobierzLiczbeDyzurow(dataOd, dataDo, dana.getIdentyfikatorStrazaka(), dana);
                daneStatystykiUdzialuStrazakowWDyzurach.add(dana);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }


        // Unlike the other two tables, this cell factory also receives dataOd and dataDo. The
        // per-row action therefore works on the same date range that produced the row.
        kolumnaAkcja.setCellFactory(komorka ->
                _lambda$utworzTabeleDlaStatystykCzasPracyStrazakowDyzury$15(dataOd, dataDo, komorka));

        // Uzupełnia dziesiątki.
        for(int i = 0; i < daneStatystykiUdzialuStrazakowWDyzurach.size(); i++){

            // Pads hours and minutes to two digits, so "7" and "3" give "07:03".
            if (daneStatystykiUdzialuStrazakowWDyzurach.get(i).getGodzinyWDyzurach().length() == 1) {
                daneStatystykiUdzialuStrazakowWDyzurach.get(i).setGodzinyWDyzurach("0" +
                        daneStatystykiUdzialuStrazakowWDyzurach.get(i).getGodzinyWDyzurach());
            }

            if (daneStatystykiUdzialuStrazakowWDyzurach.get(i).getMinutyWDyzurach().length() == 1) {
                daneStatystykiUdzialuStrazakowWDyzurach.get(i).setMinutyWDyzurach("0" +
                        daneStatystykiUdzialuStrazakowWDyzurach.get(i).getMinutyWDyzurach());
            }

            // Do wyświetlenia łącznego czasu.
            daneStatystykiUdzialuStrazakowWDyzurach.get(i).setCzasWDyzurachDoWyswietlenia(
                    daneStatystykiUdzialuStrazakowWDyzurach.get(i).getGodzinyWDyzurach() + ":" +
                            daneStatystykiUdzialuStrazakowWDyzurach.get(i).getMinutyWDyzurach());
        }

        // W kontrolce do tabeli wstawiane są dane strażaków i przypisana jest całej tabelce kontrolka z wyświetlanym
        //   tekstem, gdy brak danych. Na koniec tabelka umieszczana jest w środku panelu (widoczna na formularzu).
        tabela.setItems(daneStatystykiUdzialuStrazakowWDyzurach);
        tabela.setPlaceholder(new Label("Brak danych"));
        borderPaneWewnetrzne.setCenter(tabela);
    }
}
