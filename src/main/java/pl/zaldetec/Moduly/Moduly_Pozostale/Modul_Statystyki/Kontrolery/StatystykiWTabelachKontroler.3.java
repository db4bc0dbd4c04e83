package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Kontrolery;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;

import org.apache.log4j.Logger;
import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasPracyStrazakaWAkcjiFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasPracyStrazakaWInnymDzialaniuFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class StatystykiWTabelachKontroler {

    @FXML private BorderPane borderPaneWewnetrzne;

    private static final Logger log = Logger.getLogger(StatystykiWTabelachKontroler.class);

    /**
     * Both lists stay bound to the tables built from them, and they are refilled on every reload.
     */
    private ObservableList<CzasPracyStrazakaWAkcjiFx> daneStatystykiPracyStrazakowWAkcji = FXCollections.observableArrayList();
    private ObservableList<CzasPracyStrazakaWInnymDzialaniuFx> daneStatystykiPracyStrazakowWInnychDzialaniach = FXCollections.observableArrayList();


    @FXML private Pane panelFiltrow;

    /**
     * This rebuilds the filter panel from scratch. Changing either date, or picking a year,
     * reloads the table for the chosen range.
     */
    private void utworzPanelFiltrowDlaStatystykCzasUdzialuStrazakowWDyzurach(){
        panelFiltrow.getChildren().clear();
        // The height fits two rows of controls, at y 15 and y 55.
        panelFiltrow.setPrefHeight(125.0);

        Pane pane = new Pane();

        Label dataOdLabel = new Label("Data od:");
        Label dataDoLabel = new Label("Data do:");
        Label dataFiltrujWedlugRoku = new Label("Filtruj według roku:");

        DatePicker dataOd = new DatePicker();
        DatePicker dataDo = new DatePicker();
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataOd);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataDo);

        ComboBox<String> wyborFiltrRok = new ComboBox<>();
        wyborFiltrRok.getItems().addAll(Stale.listaLatWyswietlanychWFiltrComboBox());
        // The selection is made before the handler is attached, so it does not trigger a reload.
        // The starting range comes from the calendar below, not from this selection.
        wyborFiltrRok.getSelectionModel().selectLast();

        dataOd.setPrefWidth(130.0);
        dataDo.setPrefWidth(130.0);

        // Domyślny zakres: od początku bieżącego roku do dziś
        Calendar cal = new GregorianCalendar();
        int rok = cal.get(Calendar.YEAR);
        if(dataOd.getValue() == null){
            dataOd.setValue(LocalDate.of(rok, 1, 1));
        }
        if(dataDo.getValue() == null){
            dataDo.setValue(LocalDate.now());
        }

        dataOdLabel.setLayoutX(15.0);
        dataOdLabel.setLayoutY(15.0);
        dataOd.setLayoutX(120.0);
        dataOd.setLayoutY(15.0);
        dataDoLabel.setLayoutX(15.0);
        dataDoLabel.setLayoutY(55.0);
        dataDo.setLayoutX(120.0);
        dataDo.setLayoutY(55.0);
        dataFiltrujWedlugRoku.setLayoutX(280.0);
        dataFiltrujWedlugRoku.setLayoutY(15.0);
        wyborFiltrRok.setLayoutX(280.0);
        wyborFiltrRok.setLayoutY(55.0);

        dataOd.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                utworzTabeleDlaStatystykCzasPracyStrazakowDyzury(KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()),
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()));
            }
        });

        dataDo.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                utworzTabeleDlaStatystykCzasPracyStrazakowDyzury(KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()),
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()));
            }
        });

        wyborFiltrRok.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Combo items must be year strings. Each setValue fires the picker's onAction, so
                // the table is rebuilt once with the new start date and the old end date, then
                // again with both new dates.
                int rok = Integer.parseInt(wyborFiltrRok.getValue());
                dataOd.setValue(LocalDate.of(rok, 1, 1));
                dataDo.setValue(LocalDate.of(rok, 12, 31));
            }
        });

        pane.getChildren().addAll(dataOdLabel, dataDoLabel, dataOd, dataDo, dataFiltrujWedlugRoku, wyborFiltrRok);
        panelFiltrow.getChildren().add(pane);

        // The first load runs after the handlers are attached and uses the default range.
        utworzTabeleDlaStatystykCzasPracyStrazakowDyzury(KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()),
                KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()));
    }

    /**
     * This builds a fresh table of per-firefighter action time for the given date strings and
     * places it in the centre of the inner pane.
     */
    private void utworzTabeleDlaStatystykCzasPracyStrazakowAkcje(String dataOd, String dataDo){
        // The list is a field reused on every rebuild. It is cleared first so that rows from an
        // earlier range are not kept.
        daneStatystykiPracyStrazakowWAkcji.clear();


        // CZAS_UDZIALU is read as "GG:MM", with hours in characters 1-2 and minutes in 4-5. Whole
        // hours from the summed minutes are added to the hours, and the remainder is kept as
        // minutes. For example, "01:45" and "02:30" give 3 + 75/60 = 4 hours and 75 mod 60 = 15
        // minutes.
        final String sql = "SELECT STRAZACY.STRAZAK_ID as identyfikator, STRAZACY.IMIE as imie, STRAZACY.NAZWISKO as nazwisko, ((sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,1,2) AS integer))))+(sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,4,2) AS integer))))/60) as Godziny, MOD((sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,4,2) AS integer)))), 60) as minuty " +
                "FROM STRAZACY, AKCJE_UCZESTNICY, AKCJE where AKCJE_UCZESTNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID AND " +
                "AKCJE_UCZESTNICY.AKCJA_ID=AKCJE.AKCJA_ID " +
                "AND AKCJE.STATYSTYKA='TAK' " +
                "AND DATE(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA)>=? " +
                "AND DATE(AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA)<=? " +
                "GROUP BY STRAZACY.IMIE, STRAZACY.NAZWISKO, STRAZACY.STRAZAK_ID";

        TableView<CzasPracyStrazakaWAkcjiFx> tabela = new TableView<>();
        tabela.getItems().clear();
        tabela.getColumns().clear();

        TableColumn<CzasPracyStrazakaWAkcjiFx,String> kolumnaImieINazwisko = new TableColumn("Strażak");
        TableColumn<CzasPracyStrazakaWAkcjiFx,String> kolumnaLiczbaAkcji = new TableColumn("Liczba akcji");
        TableColumn<CzasPracyStrazakaWAkcjiFx,String> kolumnaLacznyCzasWAkcji = new TableColumn("Łączny czas udziału");
        TableColumn<CzasPracyStrazakaWAkcjiFx, CzasPracyStrazakaWAkcjiFx> kolumnaAkcja = new TableColumn("Akcja");

        ustawTabele(tabela);

        kolumnaImieINazwisko.setCellValueFactory(new PropertyValueFactory("ImieINazwisko"));
        kolumnaLiczbaAkcji.setCellValueFactory(new PropertyValueFactory("LiczbaAkcji"));
        kolumnaLacznyCzasWAkcji.setCellValueFactory(new PropertyValueFactory("czasWAkcjiDoWyswietlenia"));
        kolumnaAkcja.setCellValueFactory(cellData -> _lambda$utworzTabeleDlaStatystykCzasPracyStrazakowAkcje$0(cellData));


        tabela.getColumns().addAll(kolumnaImieINazwisko, kolumnaLiczbaAkcji, kolumnaLacznyCzasWAkcji, kolumnaAkcja);

        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement statement = connection.prepareStatement(sql);
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);

            ResultSet resultSet = statement.executeQuery();

            while(resultSet.next()){
                CzasPracyStrazakaWAkcjiFx dana = new CzasPracyStrazakaWAkcjiFx();
                dana.setIdentyfikatorStrazaka(resultSet.getInt("identyfikator"));
                dana.setImieINazwisko(resultSet.getString("imie")+" "+resultSet.getString("nazwisko"));
                dana.setGodzinyWAkcji(resultSet.getString("Godziny"));
                dana.setMinutyWAkcji(resultSet.getString("Minuty"));
                // This runs a separate query per firefighter for the action count, within the same
                // date range.
                pobierzLiczbeAkcji(dataOd, dataDo, dana.getIdentyfikatorStrazaka(), dana);

                daneStatystykiPracyStrazakowWAkcji.add(dana);
            }

        } catch (SQLException sqlEx) {
            // Errors are only logged. The table then shows the rows read so far, or the "Brak
            // danych" placeholder if none were read.
            log.error(sqlEx);
        } catch (Exception ex){
            log.error(ex);
        }

        // The cell factory is set after loading and captures the same dataOd and dataDo, so the
        // action column works on the range shown.
        kolumnaAkcja.setCellFactory(column -> _lambda$utworzTabeleDlaStatystykCzasPracyStrazakowAkcje$1(dataOd, dataDo, column));

        // Uzupełnienie godzin i minut do dwóch cyfr i złożenie czasu w formacie GG:MM
        for(int i=0; i < daneStatystykiPracyStrazakowWAkcji.size(); i++){

            if(daneStatystykiPracyStrazakowWAkcji.get(i).getGodzinyWAkcji().length()==1){
                daneStatystykiPracyStrazakowWAkcji.get(i).setGodzinyWAkcji("0"+daneStatystykiPracyStrazakowWAkcji.get(i).getGodzinyWAkcji());
            }

            if(daneStatystykiPracyStrazakowWAkcji.get(i).getMinutyWAkcji().length()==1){
                daneStatystykiPracyStrazakowWAkcji.get(i).setMinutyWAkcji("0"+daneStatystykiPracyStrazakowWAkcji.get(i).getMinutyWAkcji());
            }

            daneStatystykiPracyStrazakowWAkcji.get(i).setCzasWAkcjiDoWyswietlenia(daneStatystykiPracyStrazakowWAkcji.get(i).getGodzinyWAkcji()+":"+daneStatystykiPracyStrazakowWAkcji.get(i).getMinutyWAkcji());

        }

        tabela.setItems(daneStatystykiPracyStrazakowWAkcji);

        tabela.setPlaceholder(new Label("Brak danych"));

        // This replaces whatever table was shown before.
        borderPaneWewnetrzne.setCenter(tabela);

    }

    /**
     * This builds a fresh table of per-firefighter time in other activities for the given date
     * range and places it in the centre of the inner pane.
     */
    private void utworzTabeleDlaStatystykCzasPracyStrazakowInneDzialania(String dataOd, String dataDo){

        // The list is cleared so that each rebuild holds only rows for the current range.
        daneStatystykiPracyStrazakowWInnychDzialaniach.clear();

        // This uses the same "GG:MM" arithmetic as the action query, applied to CZAS_TRWANIA. Only
        // entries that start and end inside the range are counted, so an entry crossing either
        // boundary is left out.
        final String sql = "SELECT STRAZACY.STRAZAK_ID as identyfikator, STRAZACY.IMIE as imie, STRAZACY.NAZWISKO as nazwisko, ((sum((CAST (SUBSTR(CWICZENIA_UCZESTNICY.CZAS_TRWANIA,1,2) AS integer))))+(sum((CAST (SUBSTR(CWICZENIA_UCZESTNICY.CZAS_TRWANIA,4,2) AS integer))))/60) as Godziny, MOD((sum((CAST (SUBSTR(CWICZENIA_UCZESTNICY.CZAS_TRWANIA,4,2) AS integer)))), 60) as minuty "+
                "FROM STRAZACY, CWICZENIA_UCZESTNICY, CWICZENIA where CWICZENIA_UCZESTNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID AND "+
                "CWICZENIA_UCZESTNICY.CWICZENIA_ID=CWICZENIA.CWICZENIE_ID "+
                "AND CWICZENIA.STATYSTYKA='TAK' "+
                "AND DATE(CWICZENIA_UCZESTNICY.CZAS_ROZPOCZECIA)>=? "+
                "AND DATE(CWICZENIA_UCZESTNICY.CZAS_ZAKONCZENIA)<=? "+
                "GROUP BY STRAZACY.IMIE, STRAZACY.NAZWISKO, STRAZACY.STRAZAK_ID";

        log.info("SQL: " + sql);

        TableView<CzasPracyStrazakaWInnymDzialaniuFx> tabela = new TableView<>();
        tabela.getItems().clear();
        tabela.getColumns().clear();

        TableColumn<CzasPracyStrazakaWInnymDzialaniuFx,String> kolumnaImieINazwisko = new TableColumn("Strażak");
        TableColumn<CzasPracyStrazakaWInnymDzialaniuFx,String> kolumnaLiczbaInnychDzialan = new TableColumn("Liczba Innych działań");
        TableColumn<CzasPracyStrazakaWInnymDzialaniuFx,String> kolumnaLacznyCzasWInnymDzialaniu = new TableColumn("Łączny czas udziału");
        TableColumn<CzasPracyStrazakaWInnymDzialaniuFx, CzasPracyStrazakaWInnymDzialaniuFx> kolumnaAkcja = new TableColumn("Akcja");

        ustawTabele(tabela);

        kolumnaImieINazwisko.setCellValueFactory(new PropertyValueFactory("ImieINazwisko"));
        kolumnaLiczbaInnychDzialan.setCellValueFactory(new PropertyValueFactory("liczbaInnychDzialan"));
        kolumnaLacznyCzasWInnymDzialaniu.setCellValueFactory(new PropertyValueFactory("czasWInnychDzialaniachDoWyswietlenia"));
        kolumnaAkcja.setCellValueFactory(cellData ->
                _lambda$utworzTabeleDlaStatystykCzasPracyStrazakowInneDzialania$2(cellData));

        tabela.getColumns().addAll(kolumnaImieINazwisko, kolumnaLiczbaInnychDzialan, kolumnaLacznyCzasWInnymDzialaniu, kolumnaAkcja);

        Connection connection = null;
        PreparedStatement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.prepareStatement(sql);
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);

            ResultSet resultSet = statement.executeQuery();

            while(resultSet.next()){
                CzasPracyStrazakaWInnymDzialaniuFx dana = new CzasPracyStrazakaWInnymDzialaniuFx();
                dana.setIdentyfikatorStrazaka(resultSet.getInt("identyfikator"));
                dana.setImieINazwisko(resultSet.getString("imie")+" "+resultSet.getString("nazwisko"));
                dana.setGodzinyWInnymDzialaniu(resultSet.getString("Godziny"));
                dana.setMinutyWInnymDzialaniu(resultSet.getString("Minuty"));
                // This runs a separate query per firefighter for the count of other activities.
                pobierzLiczbeInnychDzialan(dataOd, dataDo, dana.getIdentyfikatorStrazaka(), dana);

                daneStatystykiPracyStrazakowWInnychDzialaniach.add(dana);
            }

        } catch (SQLException sqlEx) {
            // Errors are only logged, and the table shows whatever was read before the failure.
            log.error(sqlEx);
        } catch (Exception ex){
            log.error(ex);
        }

        // This captures the same date range that was used for loading.
        kolumnaAkcja.setCellFactory(column -> _lambda$utworzTabeleDlaStatystykCzasPracyStrazakowInneDzialania$3(dataOd, dataDo, column));

        // Uzupełnienie godzin i minut do dwóch cyfr i złożenie czasu w formacie GG:MM
        for(int i=0; i < daneStatystykiPracyStrazakowWInnychDzialaniach.size(); i++){

            if(daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).getGodzinyWInnymDzialaniu().length()==1){
                daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).setGodzinyWInnymDzialaniu("0"+daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).getGodzinyWInnymDzialaniu());
            }

            if(daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).getMinutyWInnymDzialaniu().length()==1){
                daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).setMinutyWInnymDzialaniu("0"+daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).getMinutyWInnymDzialaniu());
            }

            daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).setCzasWInnychDzialaniachDoWyswietlenia(daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).getGodzinyWInnymDzialaniu()+":"+daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).getMinutyWInnymDzialaniu());


        }



        tabela.setItems(daneStatystykiPracyStrazakowWInnychDzialaniach);

        tabela.setPlaceholder(new Label("Brak danych"));

        borderPaneWewnetrzne.setCenter(tabela);

    }
}
