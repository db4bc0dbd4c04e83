/*
 * Drives a JavaFX statistics screen for one piece of equipment picked from a searchable combo box,
 * reading all figures from the Apache Derby database through DbManager. Each change of equipment,
 * date range or the whole-period toggle, and each refresh, goes through
 * pobierzDaneStatystyczneZBazyDanych. That method empties the two shared row lists, stores the
 * selection in sprzetFx, refills the action and other-activity tables and rebuilds six summary
 * tiles. On the chart tab the date filter gives way to a year combo box, and wyrysujWykresLiniowy
 * plots twelve monthly usage totals for sprzetFx. Printing reuses the four strings the last tile
 * build left in wartosci, while initialize only fills the equipment list and sets up controls, so
 * nothing shows until a reload runs.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Kontrolery;

import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.chart.LineChart;
import javafx.scene.chart.XYChart;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToolBar;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorDocx.ProstyDokumentNazwaWartosc;
import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Inne_Funkcje.Utils.SearchComboBox;
import pl.zaldetec.Komponenty.Kafelki.KafelekStatystyka;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladSprzet;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.SprzetFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazaneSprzetUzyciaAkcjeFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazaneSprzetUzyciaInneDzialaniaFx;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Obiekty.MonthPeriod;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class StatystykiSprzet implements Initializable {
    private static final Logger log = Logger.getLogger(StatystykiSprzet.class);
    /**
     * Rows shown in tabelaUzyciaAkcje. The table is bound to this same list object, so clearing or
     * adding here changes the view directly. pobierzDaneStatystyczneZBazyDanych empties it before
     * every reload, and wyswietlTabeleUzyciaWAkcjach then appends rows from both AKCJE_SPRZET and
     * AKCJE_SPRZET_RECZNY.
     */
    private ObservableList<TabelaPowiazaneSprzetUzyciaAkcjeFx> uzyciaWAkcjach = FXCollections.observableArrayList();
    /**
     * Rows shown in tabelaUzyciaInneDzialania, bound and refilled the same way, from
     * CWICZENIA_SPRZET and CWICZENIA_SPRZET_RECZNY.
     */
    private ObservableList<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx> uzyciaWInnychDzialaniach = FXCollections.observableArrayList();
    /**
     * Equipment captured at the last reload. The chart, the tiles and the printout read this field
     * rather than the combo box, so they follow the last reload, not the live selection. It stays
     * null until the first reload, and wyrysujWykresLiniowy returns early in that case.
     */
    private SprzetFx sprzetFx;
    /**
     * The year label and combo box are built in code, not in FXML; ustawStyle adds both to
     * toolBarGora and hides them, and kliknietoWZakladke shows them only on the chart tab.
     */
    private Label labelWybierzRok = new Label("Wybierz rok: ");
    private ComboBox<String> wyborRok = new ComboBox<String>();
    /**
     * Values for the printout, in the fixed order: uses in actions, uses in other activities,
     * working time in actions, working time in other activities. The order must match the names
     * built in wydrukujStatystyki, since the two lists are paired by position.
     */
    private ArrayList<String> wartosci = new ArrayList<>();

    @FXML
    private ComboBox<SprzetFx> wyborSprzet;

    @FXML
    private BorderPane panelStatystyka;

    @FXML
    private DatePicker filtrDataOd;

    @FXML
    private DatePicker filtrDataDo;

    @FXML
    private HBox hBoxFiltrDaty;

    @FXML
    private TabPane panelZakladek;

    @FXML
    private ToggleButton toggleButtonCalyOkres;

    @FXML
    private TableView<TabelaPowiazaneSprzetUzyciaAkcjeFx> tabelaUzyciaAkcje;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeNazwa;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeRodzaj;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeCzasZaalarmowania;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeCzasRozpoczecia;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeCzasZakonczenia;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeCzasTrwania;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeUwagi;

    @FXML
    private TableView<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx> tabelaUzyciaInneDzialania;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaNazwaDzialania;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaRodzaj;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaCzasRozpoczecia;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaCzasZakonczenia;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaCzasTrwania;

    @FXML
    private TableColumn<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaUwagi;

    @FXML
    private LineChart<String, Number> wykres;

    @FXML
    private Button przyciskOdswiez;

    @FXML
    private MenuButton menuButtonUstawienia;

    @FXML
    private ToolBar toolBarGora;

    /**
     * Switches the tiles between the picked date range and the whole period, then reloads
     * everything.
     */
    @FXML
    void kliknietoToggleButton(ActionEvent event) {
        // Both icons are loaded on every click; the filter icon marks the whole-period state and
        // the clear-filter icon the date-range state, the same clear icon ustawStyle sets at
        // startup.
        Image imageClear = new Image(getClass().getResourceAsStream(Stale.ikonaFilterClear_20px));
        Image imageFilter = new Image(getClass().getResourceAsStream(Stale.ikonaFilter_20px));
        // When selected, each query in daneStatystyczneSprzet uses its undated variant, so the
        // pickers are disabled to show they no longer shape the tiles. The two tables still read
        // the pickers' values in either state.
        if (toggleButtonCalyOkres.isSelected()) {
            filtrDataOd.setDisable(true);
            filtrDataDo.setDisable(true);
            toggleButtonCalyOkres.setGraphic(new ImageView(imageFilter));
        } else {
            filtrDataOd.setDisable(false);
            filtrDataDo.setDisable(false);
            toggleButtonCalyOkres.setGraphic(new ImageView(imageClear));
        }
        // Reload runs after the icon change so it sees the new toggle state when choosing between
        // dated and undated queries.
        pobierzDaneStatystyczneZBazyDanych();
    }

    @FXML
    void wybranoSprzet(ActionEvent event) {
        pobierzDaneStatystyczneZBazyDanych();
    }

    @FXML
    void wydrukujStatystyki(ActionEvent event) {
        // Delegates to the private overload, which builds the document from wartosci and sprzetFx.
        wydrukujStatystyki();
    }

    @FXML
    void odswiez(ActionEvent event) {
        // Reload must come first: wyrysujWykresLiniowy reads sprzetFx, which only the reload
        // assigns. The chart is redrawn even when its tab is not showing.
        pobierzDaneStatystyczneZBazyDanych();
        wyrysujWykresLiniowy();
    }

    @FXML
    void zmienionoDate(ActionEvent event) {
        // Any edit of either date picker reloads tables and tiles; the chart uses the year combo
        // box instead and ignores these dates.
        pobierzDaneStatystyczneZBazyDanych();
    }

    @FXML
    void kliknietoWZakladke(MouseEvent event) {
        // Tabs are told apart by their exact title text, so renaming the chart tab in FXML makes
        // every tab take the date-filter branch. setManaged(false) next to setVisible(false) also
        // removes the hidden node from toolbar layout, so it leaves no gap.
        if (panelZakladek.getSelectionModel().getSelectedItem().getText().equals("Wykres wykorzystania")) {
            hBoxFiltrDaty.setVisible(false);
            hBoxFiltrDaty.setManaged(false);
            labelWybierzRok.setVisible(true);
            labelWybierzRok.setManaged(true);
            wyborRok.setVisible(true);
            wyborRok.setManaged(true);
            // The chart is redrawn on every click on its tab, picking up the current sprzetFx and
            // year.
            wyrysujWykresLiniowy();
        } else {
            hBoxFiltrDaty.setVisible(true);
            hBoxFiltrDaty.setManaged(true);
            labelWybierzRok.setVisible(false);
            labelWybierzRok.setManaged(false);
            wyborRok.setVisible(false);
            wyborRok.setManaged(false);
        }
    }

    @FXML
    void pokazPodgladSprzetu(ActionEvent event) {
        // Reads the live combo box value, not sprzetFx, so the preview opens for whatever is
        // selected now, even before a reload; with no selection nothing opens.
        SprzetFx wybranySprzet = SearchComboBox.getComboBoxValue(wyborSprzet);
        if (wybranySprzet == null) {
            return;
        }
        PodgladSprzet podgladSprzet = new PodgladSprzet(wybranySprzet.getIdentyfikator());
        podgladSprzet.otworz();
    }

    private void pobierzDaneStatystyczneZBazyDanych() {
        // Both lists are emptied first because the table methods only append to them; without this
        // each reload would stack new rows under the old ones.
        uzyciaWAkcjach.clear();
        uzyciaWInnychDzialaniach.clear();

        // The selection is stored before the tile step because daneStatystyczneSprzet reads
        // sprzetFx, not the combo box.
        this.sprzetFx = SearchComboBox.getComboBoxValue(wyborSprzet);
        wyswietlTabeleUzyciaWAkcjach();
        wyswietlTabeleUzyciaWInnychDzialaniach();
        // Tiles are rebuilt last; they run their own queries and do not depend on the table rows
        // just loaded.
        daneStatystyczneSprzet();
    }

    /**
     * Builds one series of twelve points, one per month of the year picked in wyborRok. For each
     * month it runs four COUNT queries, over AKCJE_SPRZET, AKCJE_SPRZET_RECZNY, CWICZENIA_SPRZET
     * and CWICZENIA_SPRZET_RECZNY, and plots their sum. Each query opens and closes its own
     * connection, so one drawing makes 48 round trips.
     */
    private void wyrysujWykresLiniowy() {
        if (sprzetFx == null) {
            return;
        }

        int liczbaUzycAkcjeSilnikowy = 0;
        int liczbaUzycAkcjeReczny = 0;
        int liczbaUzycInneDzialaniaSilnikowy = 0;
        int liczbaUzycInneDzialaniaReczny = 0;

        wykres.setTitle("Wykres wykorzystania zq rok " + wyborRok.getValue());
        // Existing data is cleared so the chart always holds exactly one series, the one added at
        // the end.
        wykres.getData().clear();
        XYChart.Series<String, Number> series = new XYChart.Series<>();
        series.setName(sprzetFx.getNazwa());

        // wyborRok only holds year strings added in ustawStyle, and selectFirst picks the current
        // year, so this parse gets a plain number such as 2024 → 2024.
        int rok = Integer.parseInt(wyborRok.getValue());
        for (int i = 1; i <= 12; i++) {
            // MonthPeriod supplies the first and last bound of month i in that year, plus the
            // month name used as the x label.
            MonthPeriod monthPeriod = new MonthPeriod(rok, i);

            // Actions are counted by alarm date (CZAS_ALARMU) falling between the month's bounds,
            // and only rows with AKCJE.ARCHIWUM='NIE' and STATYSTYKA='TAK' count. The tile queries
            // in daneStatystyczneSprzet have no STATYSTYKA filter, so a year's chart total can
            // differ from the tiles.
            String sql = "SELECT COUNT(AKCJE_SPRZET.AKCJA_ID) from AKCJE_SPRZET, AKCJE WHERE DATE(CZAS_ALARMU)>='" + monthPeriod.getStartMonth() +
                    "' AND DATE(CZAS_ALARMU)<='" + monthPeriod.getEndMonth() + "' AND AKCJE.ARCHIWUM='NIE' AND STATYSTYKA='TAK' AND AKCJE_SPRZET.AKCJA_ID=AKCJE.AKCJA_ID AND AKCJE_SPRZET.SPRZET_ID = " + sprzetFx.getIdentyfikator() +"";

            // Try-with-resources closes result set, statement and connection in reverse order even
            // when the query fails; a failure is only logged.
            try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                 Statement statement = connection.createStatement();
                 ResultSet resultSet = statement.executeQuery(sql)) {
                if(resultSet.next()){
                    // The COUNT column has no alias, so it is read by the name Derby gives an
                    // unnamed expression column, its position "1".
                    liczbaUzycAkcjeSilnikowy = resultSet.getInt("1");
                }
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }

            String sql1 = "SELECT COUNT(AKCJE_SPRZET_RECZNY.AKCJA_ID) from AKCJE_SPRZET_RECZNY, AKCJE WHERE DATE(CZAS_ALARMU)>='" + monthPeriod.getStartMonth() +
                    "' AND DATE(CZAS_ALARMU)<='" + monthPeriod.getEndMonth() + "' AND AKCJE.ARCHIWUM='NIE' AND STATYSTYKA='TAK' AND AKCJE_SPRZET_RECZNY.AKCJA_ID=AKCJE.AKCJA_ID AND AKCJE_SPRZET_RECZNY.SPRZET_ID = " + sprzetFx.getIdentyfikator() +"";

            try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                 Statement statement = connection.createStatement();
                 ResultSet resultSet = statement.executeQuery(sql1)) {
                if(resultSet.next()){
                    liczbaUzycAkcjeReczny = resultSet.getInt("1");
                }
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }

            // Exercises are counted only when the start date is on or after the month's first
            // bound and the end date on or before its last bound, so an exercise that starts in
            // one month and ends in the next counts in neither month.
            String sql2 = "SELECT COUNT(CWICZENIA_SPRZET.SPRZET_CWICZENIE_ID) from CWICZENIA_SPRZET, CWICZENIA WHERE DATE(CZAS_ROZPOCZECIA)>='" + monthPeriod.getStartMonth() +
                    "' AND DATE(CZAS_ZAKONCZENIA)<='" + monthPeriod.getEndMonth() + "' AND CWICZENIA.ARCHIWUM='NIE' AND STATYSTYKA='TAK' AND CWICZENIA_SPRZET.CWICZENIA_ID=CWICZENIA.CWICZENIE_ID AND CWICZENIA_SPRZET.SPRZET_ID=" + sprzetFx.getIdentyfikator() +"";

            try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                 Statement statement = connection.createStatement();
                 ResultSet resultSet = statement.executeQuery(sql2)) {
                if(resultSet.next()){
                    liczbaUzycInneDzialaniaSilnikowy = resultSet.getInt("1");
                }
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }

            String sql3 = "SELECT COUNT(CWICZENIA_SPRZET_RECZNY.SPRZET_CWICZENIA_ID) from CWICZENIA_SPRZET_RECZNY, CWICZENIA WHERE DATE(CZAS_ROZPOCZECIA)>='" + monthPeriod.getStartMonth() +
                    "' AND DATE(CZAS_ZAKONCZENIA)<='" + monthPeriod.getEndMonth() + "' AND CWICZENIA.ARCHIWUM='NIE' AND STATYSTYKA='TAK' AND CWICZENIA_SPRZET_RECZNY.CWICZENIE_ID=CWICZENIA.CWICZENIE_ID AND CWICZENIA_SPRZET_RECZNY.SPRZET_ID=" + sprzetFx.getIdentyfikator() +"";

            try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                 Statement statement = connection.createStatement();
                 ResultSet resultSet = statement.executeQuery(sql3)) {
                if(resultSet.next()){
                    liczbaUzycInneDzialaniaReczny = resultSet.getInt("1");
                }
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }

            System.out.println();
            System.out.println();
            System.out.println(monthPeriod.getNameOfMonth());
            // Worked example: counts 3, 1, 2 and 0 from the four queries give a point of 6 for
            // that month.
            int liczbaUzyc = (liczbaUzycAkcjeSilnikowy + liczbaUzycAkcjeReczny + liczbaUzycInneDzialaniaSilnikowy + liczbaUzycInneDzialaniaReczny);
            System.out.println(liczbaUzycAkcjeSilnikowy + "-" + liczbaUzycAkcjeReczny + "-" + liczbaUzycInneDzialaniaSilnikowy + "-" + liczbaUzycInneDzialaniaReczny);

            XYChart.Data<String, Number> dana = new XYChart.Data<>();
            // The month name is the category on the string x axis, so points appear in loop order,
            // January first.
            dana.setXValue(monthPeriod.getNameOfMonth());
            dana.setYValue(liczbaUzyc);
            series.getData().add(dana);
        }
        // The series is attached only after all twelve points exist, so the chart gets the whole
        // year in one change.
        wykres.getData().add(series);
    }

    /**
     * Fills uzyciaWAkcjach from two queries run one after another: AKCJE_SPRZET first, then
     * AKCJE_SPRZET_RECZNY. Each query is sorted by start time on its own, so the table lists all
     * AKCJE_SPRZET rows in time order followed by all AKCJE_SPRZET_RECZNY rows, not one merged
     * timeline.
     */
    private void wyswietlTabeleUzyciaWAkcjach(){
        // Read fresh from the pickers on each call, whatever the whole-period toggle says.
        LocalDate dataOd = filtrDataOd.getValue();
        LocalDate dataDo = filtrDataDo.getValue();
        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // An action is listed only if its start date is on or after dataOd and its end date on
            // or before dataDo, so it must lie wholly inside the range. Timestamps come back as
            // DATE || ' ' || TIME text, which KonwerterDatyICzasu turns back into timestamps for
            // the row.
            String sql = "SELECT AKCJE.AKCJA_ID as identyfikatorAkcji, AKCJE.NAZWA AS \"Nazwa akcji\", AKCJE.RODZAJ AS \"Rodzaj\", DATE(AKCJE.CZAS_ALARMU) ||' ' ||TIME(AKCJE.CZAS_ALARMU) AS \"Czas Zaalarmowania\", DATE(AKCJE.CZAS_ROZPOCZECIA) ||' ' ||TIME(AKCJE.CZAS_ROZPOCZECIA) AS \"Czas rozpoczecia\", DATE(AKCJE.CZAS_ZAKONCZENIA) ||' ' ||TIME(AKCJE.CZAS_ZAKONCZENIA) AS \"Czas zakonczenia\", AKCJE.CZAS_TRWANIA AS \"Czas trwania\", AKCJE_SPRZET.UWAGI as \"Uwagi\" FROM SPRZET, AKCJE, AKCJE_SPRZET WHERE SPRZET.SPRZET_ID=" + SearchComboBox.getComboBoxValue(wyborSprzet).getIdentyfikator() + " AND SPRZET.SPRZET_ID=AKCJE_SPRZET.SPRZET_ID AND AKCJE.AKCJA_ID=AKCJE_SPRZET.AKCJA_ID AND DATE(AKCJE.CZAS_ROZPOCZECIA)>='" + dataOd + "' AND DATE(AKCJE.CZAS_ZAKONCZENIA)<='" + dataDo + "' ORDER BY AKCJE.CZAS_ROZPOCZECIA";

            ResultSet resultSet = statement.executeQuery(sql);
            while(resultSet.next()){
                TabelaPowiazaneSprzetUzyciaAkcjeFx danePowiazane = new TabelaPowiazaneSprzetUzyciaAkcjeFx();
                // Column labels passed to getString must match the quoted aliases in the SQL
                // exactly, including case and spaces.
                danePowiazane.setIdentyfikatorInnegoAkcji(resultSet.getInt("identyfikatorAkcji"));
                danePowiazane.setNazwaAkcji(resultSet.getString("Nazwa akcji"));
                danePowiazane.setRodzaj(resultSet.getString("Rodzaj"));
                danePowiazane.setCzasZaalarmowania(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas Zaalarmowania")));
                danePowiazane.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczecia")));
                danePowiazane.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakonczenia")));
                danePowiazane.setCzasTrwania(resultSet.getString("Czas trwania"));
                danePowiazane.setUwagi(resultSet.getString("Uwagi"));

                uzyciaWAkcjach.add(danePowiazane);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // The first connection is closed here before the shared local variables are reused for
            // the second query.
            zamknijPolaczenie(connection, statement);
        }

        // Second pass over AKCJE_SPRZET_RECZNY with the same columns and date rule; its rows are
        // appended after the first pass's rows.
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT AKCJE.AKCJA_ID as identyfikatorAkcji, AKCJE.NAZWA AS \"Nazwa akcji\", AKCJE.RODZAJ AS \"Rodzaj\", DATE(AKCJE.CZAS_ALARMU) ||' ' ||TIME(AKCJE.CZAS_ALARMU) AS \"Czas Zaalarmowania\", DATE(AKCJE.CZAS_ROZPOCZECIA) ||' ' ||TIME(AKCJE.CZAS_ROZPOCZECIA) AS \"Czas rozpoczecia\", DATE(AKCJE.CZAS_ZAKONCZENIA) ||' ' ||TIME(AKCJE.CZAS_ZAKONCZENIA) AS \"Czas zakonczenia\", AKCJE.CZAS_TRWANIA AS \"Czas trwania\", AKCJE_SPRZET_RECZNY.UWAGI as \"Uwagi\" FROM SPRZET, AKCJE, AKCJE_SPRZET_RECZNY WHERE SPRZET.SPRZET_ID=" + SearchComboBox.getComboBoxValue(wyborSprzet).getIdentyfikator() + " AND SPRZET.SPRZET_ID=AKCJE_SPRZET_RECZNY.SPRZET_ID AND AKCJE.AKCJA_ID=AKCJE_SPRZET_RECZNY.AKCJA_ID AND DATE(AKCJE.CZAS_ROZPOCZECIA)>='" + dataOd + "' AND DATE(AKCJE.CZAS_ZAKONCZENIA)<='" + dataDo + "' ORDER BY AKCJE.CZAS_ROZPOCZECIA";

            ResultSet resultSet = statement.executeQuery(sql);
            while(resultSet.next()){
                TabelaPowiazaneSprzetUzyciaAkcjeFx danePowiazane = new TabelaPowiazaneSprzetUzyciaAkcjeFx();
                danePowiazane.setIdentyfikatorInnegoAkcji(resultSet.getInt("identyfikatorAkcji"));
                danePowiazane.setNazwaAkcji(resultSet.getString("Nazwa akcji"));
                danePowiazane.setRodzaj(resultSet.getString("Rodzaj"));
                danePowiazane.setCzasZaalarmowania(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas Zaalarmowania")));
                danePowiazane.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczecia")));
                danePowiazane.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakonczenia")));
                danePowiazane.setCzasTrwania(resultSet.getString("Czas trwania"));
                danePowiazane.setUwagi(resultSet.getString("Uwagi"));

                uzyciaWAkcjach.add(danePowiazane);
            }
            // The table is already bound to this list in konfigurujTabelePowiazaneUzyciaWAkcjach,
            // so rows from the first pass show even if this second query fails before this line.
            tabelaUzyciaAkcje.setItems(uzyciaWAkcjach);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection, statement);
        }
    }

    /**
     * Same two-pass pattern as wyswietlTabeleUzyciaWAkcjach, for exercises joined through
     * CWICZENIA_SPRZET and then CWICZENIA_SPRZET_RECZNY, with the same start-on-or-after and
     * end-on-or-before date rule.
     */
    private void wyswietlTabeleUzyciaWInnychDzialaniach() {
        LocalDate dataOd = filtrDataOd.getValue();
        LocalDate dataDo = filtrDataDo.getValue();
        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT CWICZENIA.CWICZENIE_ID as identyfikatorInnegoDzialania, CWICZENIA.NAZWA as \"Nazwa dzia\u0142ania\", CWICZENIA.RODZAJ as \"Rodzaj\",  DATE(CWICZENIA.CZAS_ROZPOCZECIA) ||\' \'|| TIME(CWICZENIA.CZAS_ROZPOCZECIA) as \"Czas rozpocz\u0119cia\", DATE(CWICZENIA.CZAS_ZAKONCZENIA) ||\' \'|| TIME(CWICZENIA.CZAS_ZAKONCZENIA) as \"Czas zako\u0144czenia\", CWICZENIA.CZAS_TRWANIA as \"Czas trwania\", CWICZENIA_SPRZET.UWAGI as \"Uwagi\" FROM SPRZET, CWICZENIA, CWICZENIA_SPRZET WHERE SPRZET.SPRZET_ID=" + SearchComboBox.getComboBoxValue(wyborSprzet).getIdentyfikator() + " AND SPRZET.SPRZET_ID=CWICZENIA_SPRZET.SPRZET_ID AND CWICZENIA.CWICZENIE_ID=CWICZENIA_SPRZET.CWICZENIA_ID AND DATE(CWICZENIA.CZAS_ROZPOCZECIA)>='" + dataOd + "' AND DATE(CWICZENIA.CZAS_ZAKONCZENIA)<='" + dataDo + "'";

            // Logs the full query text at debug level, handy for checking the date bounds built
            // from the pickers.
            log.debug("SQL: " + sql);

            ResultSet resultSet = statement.executeQuery(sql);
            while(resultSet.next()){
                TabelaPowiazaneSprzetUzyciaInneDzialaniaFx danePowiazane = new TabelaPowiazaneSprzetUzyciaInneDzialaniaFx();
                danePowiazane.setIdentyfikatorInnegoDzialania(resultSet.getInt("identyfikatorInnegoDzialania"));
                danePowiazane.setNazwaInnegoDzialania(resultSet.getString("Nazwa dzia\u0142ania"));
                danePowiazane.setRodzajInnegoDzialania(resultSet.getString("Rodzaj"));
                danePowiazane.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpocz\u0119cia")));
                danePowiazane.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zako\u0144czenia")));
                danePowiazane.setCzasTrwania(resultSet.getString("Czas trwania"));
                danePowiazane.setUwagi(resultSet.getString("Uwagi"));

                uzyciaWInnychDzialaniach.add(danePowiazane);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection, statement);
        }

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // The link column here is CWICZENIA_SPRZET_RECZNY.CWICZENIE_ID, while the first query
            // uses CWICZENIA_SPRZET.CWICZENIA_ID; the two link tables name it differently.
            String sql = "SELECT CWICZENIA.CWICZENIE_ID as identyfikatorInnegoDzialania, CWICZENIA.NAZWA as \"Nazwa dzia\u0142ania\", CWICZENIA.RODZAJ as \"Rodzaj\",  DATE(CWICZENIA.CZAS_ROZPOCZECIA) ||\' \'|| TIME(CWICZENIA.CZAS_ROZPOCZECIA) as \"Czas rozpocz\u0119cia\", DATE(CWICZENIA.CZAS_ZAKONCZENIA) ||\' \'|| TIME(CWICZENIA.CZAS_ZAKONCZENIA) as \"Czas zako\u0144czenia\", CWICZENIA.CZAS_TRWANIA as \"Czas trwania\", CWICZENIA_SPRZET_RECZNY.UWAGI as \"Uwagi\" FROM SPRZET, CWICZENIA, CWICZENIA_SPRZET_RECZNY WHERE SPRZET.SPRZET_ID=" + SearchComboBox.getComboBoxValue(wyborSprzet).getIdentyfikator() + " AND SPRZET.SPRZET_ID=CWICZENIA_SPRZET_RECZNY.SPRZET_ID AND CWICZENIA.CWICZENIE_ID=CWICZENIA_SPRZET_RECZNY.CWICZENIE_ID AND DATE(CWICZENIA.CZAS_ROZPOCZECIA)>='" + dataOd + "' AND DATE(CWICZENIA.CZAS_ZAKONCZENIA)<='" + dataDo + "'";

            log.debug("SQL: " + sql);

            ResultSet resultSet = statement.executeQuery(sql);
            while(resultSet.next()){
                TabelaPowiazaneSprzetUzyciaInneDzialaniaFx danePowiazane = new TabelaPowiazaneSprzetUzyciaInneDzialaniaFx();
                danePowiazane.setIdentyfikatorInnegoDzialania(resultSet.getInt("identyfikatorInnegoDzialania"));
                danePowiazane.setNazwaInnegoDzialania(resultSet.getString("Nazwa dzia\u0142ania"));
                danePowiazane.setRodzajInnegoDzialania(resultSet.getString("Rodzaj"));
                danePowiazane.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpocz\u0119cia")));
                danePowiazane.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zako\u0144czenia")));
                danePowiazane.setCzasTrwania(resultSet.getString("Czas trwania"));
                danePowiazane.setUwagi(resultSet.getString("Uwagi"));

                uzyciaWInnychDzialaniach.add(danePowiazane);
            }
            tabelaUzyciaInneDzialania.setItems(uzyciaWInnychDzialaniach);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection, statement);
        }
    }

    private void konfigurujTabelePowiazaneUzyciaWAkcjach() {
        // PropertyValueFactory finds each cell value by reflection on the row class, looking for a
        // property method or getter that matches the given name. A renamed property therefore
        // leaves its column blank without any error.
        kolumnaUzyciaAkcjeNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaAkcji"));
        kolumnaUzyciaAkcjeRodzaj.setCellValueFactory(new PropertyValueFactory<>("rodzaj"));
        kolumnaUzyciaAkcjeCzasZaalarmowania.setCellValueFactory(new PropertyValueFactory<>("czasZaalarmowania"));
        kolumnaUzyciaAkcjeCzasRozpoczecia.setCellValueFactory(new PropertyValueFactory<>("czasRozpoczecia"));
        kolumnaUzyciaAkcjeCzasZakonczenia.setCellValueFactory(new PropertyValueFactory<>("czasZakonczenia"));
        kolumnaUzyciaAkcjeCzasTrwania.setCellValueFactory(new PropertyValueFactory<>("czasTrwania"));
        kolumnaUzyciaAkcjeUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));

        // Binding the list object once lets later clear and add calls update the table without
        // calling setItems again.
        tabelaUzyciaAkcje.setItems(uzyciaWAkcjach);
        // The placeholder text shows whenever the list is empty, including when a query failed and
        // was only logged.
        tabelaUzyciaAkcje.setPlaceholder(new Label("Brak u\u017cyc w akcjach"));
    }


    private void konfigurujTabelePowiazaneUzyciaWInnychDzialanaich(){
        // Same reflection-based binding as the action table, using the property names of
        // TabelaPowiazaneSprzetUzyciaInneDzialaniaFx.
        kolumnaUzyciaInneDzialaniaNazwaDzialania.setCellValueFactory(new PropertyValueFactory<>("nazwaInnegoDzialania"));
        kolumnaUzyciaInneDzialaniaRodzaj.setCellValueFactory(new PropertyValueFactory<>("rodzajInnegoDzialania"));
        kolumnaUzyciaInneDzialaniaCzasRozpoczecia.setCellValueFactory(new PropertyValueFactory<>("czasRozpoczecia"));
        kolumnaUzyciaInneDzialaniaCzasZakonczenia.setCellValueFactory(new PropertyValueFactory<>("czasZakonczenia"));
        kolumnaUzyciaInneDzialaniaCzasTrwania.setCellValueFactory(new PropertyValueFactory<>("czasTrwania"));
        kolumnaUzyciaInneDzialaniaUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));

        tabelaUzyciaInneDzialania.setItems(uzyciaWInnychDzialaniach);
        tabelaUzyciaInneDzialania.setPlaceholder(new Label("Brak u\u017cy\u0107 w innych dzia\u0142aniach"));
    }

    /**
     * Loads every non-archived equipment item, sorted by name, into the combo box as SprzetFx
     * objects holding only id and name. The list is set even when the query fails, leaving the
     * combo box empty.
     */
    private void pobierzOpcjeWyboruZBazyDanych() {
        ObservableList<SprzetFx> wyborSprzetFx = FXCollections.observableArrayList();
        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // DISTINCT applies to the NAZWA and SPRZET_ID pair, so two items sharing a name but
            // with different ids both appear.
            String slownikSprzet = "SELECT DISTINCT NAZWA, SPRZET_ID FROM SPRZET WHERE ARCHIWUM='NIE' ORDER BY NAZWA";
            ResultSet resultSet2 = statement.executeQuery(slownikSprzet);
            while (resultSet2.next()) {
                String id = resultSet2.getString("SPRZET_ID");
                String nazwaSprzetu = resultSet2.getString("NAZWA");
                SprzetFx sprzetFx = new SprzetFx();
                // SPRZET_ID is read as text and parsed; a value such as "17" becomes the
                // identifier 17.
                sprzetFx.setIdentyfikator(Integer.parseInt(id));
                sprzetFx.setNazwa(nazwaSprzetu);
                wyborSprzetFx.add(sprzetFx);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
        wyborSprzet.setItems(wyborSprzetFx);
    }

    /**
     * One-time setup run from initialize: places the hidden year controls, turns on search in the
     * equipment combo box, sets default dates, icons and table bindings, and fills the year list.
     */
    private void ustawStyle() {
        toolBarGora.getItems().add(labelWybierzRok);
        toolBarGora.getItems().add(wyborRok);
        labelWybierzRok.setVisible(false);
        labelWybierzRok.setManaged(false);
        wyborRok.setVisible(false);
        wyborRok.setManaged(false);

        // Matching is a case-insensitive substring test on the name, so typing "ab" matches an
        // item named "xAbc".
        SearchComboBox.autoCompleteComboBoxPlus(wyborSprzet, (typedText, itemToCompare) -> itemToCompare.getNazwa().toLowerCase().contains(typedText.toLowerCase()));

        // Default range runs from January 1 of the current year to today, so the first reload
        // covers the year so far.
        filtrDataOd.setValue(LocalDate.of(LocalDate.now().getYear(),1,1));
        filtrDataDo.setValue(LocalDate.now());

        Metody.dodajUlepszenieWyboruDatyOnMousePressed(filtrDataOd);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(filtrDataDo);


        Image imagePodglad = new Image(getClass().getResourceAsStream(Stale.ikonaPodglad_20px));
        Image imagePrint = new Image(getClass().getResourceAsStream(Stale.ikonaPrint_20px));
        // Icons are assigned by position, so the first two menu items in the FXML must stay the
        // preview and print entries.
        menuButtonUstawienia.getItems().get(0).setGraphic(new ImageView(imagePodglad));
        menuButtonUstawienia.getItems().get(1).setGraphic(new ImageView(imagePrint));

        konfigurujTabelePowiazaneUzyciaWAkcjach();
        konfigurujTabelePowiazaneUzyciaWInnychDzialanaich();

        // Years run from the current year down to 1990 inclusive, newest first, so index 0 is the
        // current year.
        for (int year = LocalDate.now().getYear(); year >= 1990; year--) {
            wyborRok.getItems().add(year+"");
        }

        // The current year is selected before the action handler is attached, so this initial pick
        // does not trigger a chart drawing.
        wyborRok.getSelectionModel().selectFirst();
        // Each later year change redraws the chart for that year using the current sprzetFx.
        wyborRok.setOnAction(event -> {
            wyrysujWykresLiniowy();
        });

        // ustawienie obrazkow
        Image imageClear = new Image(getClass().getResourceAsStream(Stale.ikonaFilterClear_20px));
        // Startup icon matches the unselected toggle state set in kliknietoToggleButton; the
        // button text is cleared so only the icon shows.
        toggleButtonCalyOkres.setGraphic(new ImageView(imageClear));
        toggleButtonCalyOkres.setText("");

        Image imageUstawienia = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButtonUstawienia.setGraphic(new ImageView(imageUstawienia));
        menuButtonUstawienia.setMaxHeight(25);

        Image imageRefresh = new Image(getClass().getResourceAsStream(Stale.ikonaOdswiez_20px));
        przyciskOdswiez.setGraphic(new ImageView(imageRefresh));
    }

    /**
     * Computes six figures for sprzetFx: use counts, summed fuel and summed working time, each for
     * actions and for other activities, then rebuilds the tile pane. All eight queries share one
     * connection and statement. Every query has a dated and an undated variant, chosen by the
     * whole-period toggle.
     */
    private void daneStatystyczneSprzet() {
        LocalDate dataOd = filtrDataOd.getValue();
        LocalDate dataDo = filtrDataDo.getValue();
        int liczbaUzycAkcjeSilnikowy = 0;
        int liczbaUzycAkcjeReczny = 0;
        int liczbaUzycInneDzialaniaSilnikowy = 0;
        int liczbaUzycInneDzialaniaReczny = 0;

        double zuzytePaliwoNaAkcjach = 0;
        double zuzytePaliwoWInnychDzialaniach = 0;

        int liczbaUzycWAkcji = 0;
        String czasPracyWAkcji = "";
        int liczbaUzycInneDzialania = 0;
        String czasPracyWInnychDzialaniach = "";

        Connection connection = null;
        Statement statement = null;

        // If any query throws, the catch skips the rest: the old tiles stay on screen and wartosci
        // keeps its previous values, since it is cleared only after all queries succeed.
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // Actions are filtered by alarm date, and count() counts link rows, so an action
            // linked to this equipment twice adds 2.
            String sql = "SELECT count(AKCJE_SPRZET.SPRZET_ID) from AKCJE_SPRZET, AKCJE where AKCJE.ARCHIWUM='NIE' AND AKCJE_SPRZET.AKCJA_ID=AKCJE.AKCJA_ID AND DATE(AKCJE.CZAS_ALARMU)>='" + dataOd + "' AND DATE(AKCJE.CZAS_ALARMU)<='" + dataDo + "' AND AKCJE_SPRZET.SPRZET_ID=" + sprzetFx.getIdentyfikator() + "";
            // The undated variant keeps the archive and equipment conditions and drops only the
            // two date conditions.
            if (toggleButtonCalyOkres.isSelected()) {
                sql = "SELECT count(AKCJE_SPRZET.SPRZET_ID) from AKCJE_SPRZET, AKCJE where AKCJE.ARCHIWUM='NIE' AND AKCJE_SPRZET.AKCJA_ID=AKCJE.AKCJA_ID AND AKCJE_SPRZET.SPRZET_ID=" + sprzetFx.getIdentyfikator() + "";
            }
            // Each executeQuery on the same Statement closes the previous ResultSet, so every
            // result must be read fully before the next query runs, as each while loop does.
            ResultSet rec1 = statement.executeQuery(sql);
            while (rec1.next()) {
                liczbaUzycAkcjeSilnikowy = rec1.getInt("1");
            }

            // Fuel is fetched row by row and summed in Java instead of with SUM, because the
            // stored values are text that needs the conversion below.
            String sqlB = "SELECT ZUZYCIE_PALIWA from AKCJE_SPRZET, AKCJE where AKCJE.ARCHIWUM='NIE' AND AKCJE_SPRZET.AKCJA_ID=AKCJE.AKCJA_ID AND DATE(AKCJE.CZAS_ALARMU)>='" + dataOd + "' AND DATE(AKCJE.CZAS_ALARMU)<='" + dataDo + "' AND AKCJE_SPRZET.SPRZET_ID=" + sprzetFx.getIdentyfikator() + "";
            if (toggleButtonCalyOkres.isSelected()) {
                sqlB = "SELECT ZUZYCIE_PALIWA from AKCJE_SPRZET, AKCJE where AKCJE.ARCHIWUM='NIE' AND AKCJE_SPRZET.AKCJA_ID=AKCJE.AKCJA_ID AND AKCJE_SPRZET.SPRZET_ID=" + sprzetFx.getIdentyfikator() + "";
            }
            ResultSet rec1B = statement.executeQuery(sqlB);
            while (rec1B.next()) {
                // ZUZYCIE_PALIWA is stored as text that may use a decimal comma, so "12,5" becomes
                // 12.5. The equipment window saves an empty text when the time was typed before the
                // equipment was chosen; it counts as 0, as an empty time field does there.
                String zuzytePaliwo = rec1B.getString("ZUZYCIE_PALIWA").replace(',', '.');
                zuzytePaliwoNaAkcjach += zuzytePaliwo.isBlank() ? 0 : Double.parseDouble(zuzytePaliwo);
            }

            String sqlA = "SELECT count(AKCJE_SPRZET_RECZNY.SPRZET_ID) from AKCJE_SPRZET_RECZNY, AKCJE where AKCJE.ARCHIWUM='NIE' AND AKCJE_SPRZET_RECZNY.AKCJA_ID=AKCJE.AKCJA_ID AND DATE(AKCJE.CZAS_ALARMU)>='" + dataOd + "' AND DATE(AKCJE.CZAS_ALARMU)<='" + dataDo + "' AND AKCJE_SPRZET_RECZNY.SPRZET_ID=" + sprzetFx.getIdentyfikator() + "";
            if (toggleButtonCalyOkres.isSelected()) {
                sqlA = "SELECT count(AKCJE_SPRZET_RECZNY.SPRZET_ID) from AKCJE_SPRZET_RECZNY, AKCJE where AKCJE.ARCHIWUM='NIE' AND AKCJE_SPRZET_RECZNY.AKCJA_ID=AKCJE.AKCJA_ID AND AKCJE_SPRZET_RECZNY.SPRZET_ID=" + sprzetFx.getIdentyfikator() + "";
            }
            ResultSet rec1A = statement.executeQuery(sqlA);
            while (rec1A.next()) {
                liczbaUzycAkcjeReczny = rec1A.getInt("1");
            }

            // Exercises are filtered by start and end date together, unlike actions, which use the
            // alarm date only.
            String sql1 = "SELECT count(CWICZENIA_SPRZET.SPRZET_ID) from CWICZENIA_SPRZET, CWICZENIA where CWICZENIA.ARCHIWUM='NIE' AND CWICZENIA_SPRZET.CWICZENIA_ID=CWICZENIA.CWICZENIE_ID AND DATE(CWICZENIA.CZAS_ROZPOCZECIA)>='" + dataOd + "' AND DATE(CWICZENIA.CZAS_ZAKONCZENIA)<='" + dataDo + "' AND CWICZENIA_SPRZET.SPRZET_ID=" + sprzetFx.getIdentyfikator() + "";
            if (toggleButtonCalyOkres.isSelected()) {
                sql1 = "SELECT count(CWICZENIA_SPRZET.SPRZET_ID) from CWICZENIA_SPRZET, CWICZENIA where CWICZENIA.ARCHIWUM='NIE' AND CWICZENIA_SPRZET.CWICZENIA_ID=CWICZENIA.CWICZENIE_ID AND CWICZENIA_SPRZET.SPRZET_ID=" + sprzetFx.getIdentyfikator() + "";
            }
            ResultSet rec3 = statement.executeQuery(sql1);
            while (rec3.next()) {
                liczbaUzycInneDzialaniaSilnikowy = rec3.getInt("1");
            }

            String sql1B = "SELECT ZUZYCIE_PALIWA from CWICZENIA_SPRZET, CWICZENIA where CWICZENIA.ARCHIWUM='NIE' AND CWICZENIA_SPRZET.CWICZENIA_ID=CWICZENIA.CWICZENIE_ID AND DATE(CWICZENIA.CZAS_ROZPOCZECIA)>='" + dataOd + "' AND DATE(CWICZENIA.CZAS_ZAKONCZENIA)<='" + dataDo + "' AND CWICZENIA_SPRZET.SPRZET_ID=" + sprzetFx.getIdentyfikator() + "";
            if (toggleButtonCalyOkres.isSelected()) {
                sql1B = "SELECT ZUZYCIE_PALIWA from CWICZENIA_SPRZET, CWICZENIA where CWICZENIA.ARCHIWUM='NIE' AND CWICZENIA_SPRZET.CWICZENIA_ID=CWICZENIA.CWICZENIE_ID AND CWICZENIA_SPRZET.SPRZET_ID=" + sprzetFx.getIdentyfikator() + "";
            }
            ResultSet rec3B = statement.executeQuery(sql1B);
            while (rec3B.next()) {
                // Same comma-to-dot and blank-as-zero handling as for action fuel, summed into the
                // other-activities total.
                String zuzytePaliwo = rec3B.getString("ZUZYCIE_PALIWA").replace(',', '.');
                zuzytePaliwoWInnychDzialaniach += zuzytePaliwo.isBlank() ? 0 : Double.parseDouble(zuzytePaliwo);
            }

            String sql1A = "SELECT count(CWICZENIA_SPRZET_RECZNY.SPRZET_ID) from CWICZENIA_SPRZET_RECZNY, CWICZENIA where CWICZENIA.ARCHIWUM='NIE' AND CWICZENIA_SPRZET_RECZNY.CWICZENIE_ID=CWICZENIA.CWICZENIE_ID AND DATE(CWICZENIA.CZAS_ROZPOCZECIA)>='" + dataOd + "' AND DATE(CWICZENIA.CZAS_ZAKONCZENIA)<='" + dataDo + "' AND CWICZENIA_SPRZET_RECZNY.SPRZET_ID=" + sprzetFx.getIdentyfikator() + "";
            if (toggleButtonCalyOkres.isSelected()) {
                sql1A = "SELECT count(CWICZENIA_SPRZET_RECZNY.SPRZET_ID) from CWICZENIA_SPRZET_RECZNY, CWICZENIA where CWICZENIA.ARCHIWUM='NIE' AND CWICZENIA_SPRZET_RECZNY.CWICZENIE_ID=CWICZENIA.CWICZENIE_ID AND CWICZENIA_SPRZET_RECZNY.SPRZET_ID=" + sprzetFx.getIdentyfikator() + "";
            }
            ResultSet rec3A = statement.executeQuery(sql1A);
            while (rec3A.next()) {
                liczbaUzycInneDzialaniaReczny = rec3A.getInt("1");
            }

            // CZAS_UZYCIA is read as HH:MM text: characters 1–2 are hours, 4–5 minutes. Whole
            // hours hidden in the minute sum are carried into Godziny by integer division, and MOD
            // keeps the rest. Example: rows "01:50" and "02:30" give hours 3, minutes 80, 80/60 =
            // 1, so Godziny 4 and minuty 20.
            String sql2 = "SELECT ((sum((CAST (SUBSTR(AKCJE_SPRZET.CZAS_UZYCIA,1,2) AS integer))))+(sum((CAST (SUBSTR(AKCJE_SPRZET.CZAS_UZYCIA,4,2) AS integer))))/60) as \"Godziny\", MOD((sum((CAST (SUBSTR(AKCJE_SPRZET.CZAS_UZYCIA,4,2) AS integer)))), 60) as \"minuty\" from AKCJE_SPRZET, AKCJE where AKCJE.ARCHIWUM='NIE' AND AKCJE_SPRZET.AKCJA_ID=AKCJE.AKCJA_ID AND DATE(AKCJE.CZAS_ALARMU)>='" + dataOd + "' AND DATE(AKCJE.CZAS_ALARMU)<='" + dataDo + "' AND AKCJE_SPRZET.SPRZET_ID=" + sprzetFx.getIdentyfikator() + "";
            if (toggleButtonCalyOkres.isSelected()) {
                sql2 = "SELECT ((sum((CAST (SUBSTR(AKCJE_SPRZET.CZAS_UZYCIA,1,2) AS integer))))+(sum((CAST (SUBSTR(AKCJE_SPRZET.CZAS_UZYCIA,4,2) AS integer))))/60) as \"Godziny\", MOD((sum((CAST (SUBSTR(AKCJE_SPRZET.CZAS_UZYCIA,4,2) AS integer)))), 60) as \"minuty\" from AKCJE_SPRZET, AKCJE where AKCJE.ARCHIWUM='NIE' AND AKCJE_SPRZET.AKCJA_ID=AKCJE.AKCJA_ID AND AKCJE_SPRZET.SPRZET_ID=" + sprzetFx.getIdentyfikator() + "";
            }
            ResultSet rec2 = statement.executeQuery(sql2);
            while (rec2.next()) {
                String godziny = rec2.getString("Godziny");
                String minuty = rec2.getString("minuty");
                // SUM over no rows yields SQL NULL, read back as null; both null and the text
                // "null" fall back to "00", so an unused item shows "00:00".
                if ("null".equals(godziny) || godziny == null) {
                    godziny = "00";
                }
                if ("null".equals(minuty) || minuty == null) {
                    minuty = "00";
                }
                // One-digit parts get a leading zero, so 4 and 20 become "04:20". Longer hour
                // totals stay as they are, for example "123:05".
                if (godziny != null && godziny.length() == 1) {
                    godziny = "0" + godziny;
                }
                if (minuty != null && minuty.length() == 1) {
                    minuty = "0" + minuty;
                }
                czasPracyWAkcji = godziny + ":" + minuty;
            }

            String sql3 = "SELECT ((sum((CAST (SUBSTR(CWICZENIA_SPRZET.CZAS_UZYCIA,1,2) AS integer))))+(sum((CAST (SUBSTR(CWICZENIA_SPRZET.CZAS_UZYCIA,4,2) AS integer))))/60) as \"Godziny\", MOD((sum((CAST (SUBSTR(CWICZENIA_SPRZET.CZAS_UZYCIA,4,2) AS integer)))), 60) as \"minuty\" from CWICZENIA_SPRZET, CWICZENIA where CWICZENIA.ARCHIWUM='NIE' AND CWICZENIA_SPRZET.CWICZENIA_ID=CWICZENIA.CWICZENIE_ID AND DATE(CWICZENIA.CZAS_ROZPOCZECIA)>='" + dataOd + "' AND DATE(CWICZENIA.CZAS_ZAKONCZENIA)<='" + dataDo + "' AND CWICZENIA_SPRZET.SPRZET_ID=" + sprzetFx.getIdentyfikator() + "";
            if (toggleButtonCalyOkres.isSelected()) {
                sql3 = "SELECT ((sum((CAST (SUBSTR(CWICZENIA_SPRZET.CZAS_UZYCIA,1,2) AS integer))))+(sum((CAST (SUBSTR(CWICZENIA_SPRZET.CZAS_UZYCIA,4,2) AS integer))))/60) as \"Godziny\", MOD((sum((CAST (SUBSTR(CWICZENIA_SPRZET.CZAS_UZYCIA,4,2) AS integer)))), 60) as \"minuty\" from CWICZENIA_SPRZET, CWICZENIA where CWICZENIA.ARCHIWUM='NIE' AND CWICZENIA_SPRZET.CWICZENIA_ID=CWICZENIA.CWICZENIE_ID AND CWICZENIA_SPRZET.SPRZET_ID=" + sprzetFx.getIdentyfikator() + "";
            }
            ResultSet rec4 = statement.executeQuery(sql3);
            while (rec4.next()) {
                String godziny = rec4.getString("Godziny");
                if ("null".equals(godziny) || godziny == null) {
                    godziny = "00";
                }
                String minuty = rec4.getString("minuty");
                if ("null".equals(minuty) || minuty == null) {
                    minuty = "00";
                }
                if (godziny != null && godziny.length() == 1) {
                    godziny = "0" + godziny;
                }
                if (minuty != null && minuty.length() == 1) {
                    minuty = "0" + minuty;
                }
                czasPracyWInnychDzialaniach = godziny + ":" + minuty;
            }

            // Each total adds both link tables: 5 rows in AKCJE_SPRZET and 2 in
            // AKCJE_SPRZET_RECZNY give 7 uses in actions.
            liczbaUzycWAkcji = liczbaUzycAkcjeSilnikowy + liczbaUzycAkcjeReczny;
            liczbaUzycInneDzialania = liczbaUzycInneDzialaniaSilnikowy + liczbaUzycInneDzialaniaReczny;

            // wartosci do wydruku odpowiadaja tylko ostatnio wyliczonym statystykom
            wartosci.clear();
            // Fuel totals are not stored here, so the printout has four entries while the screen
            // shows six tiles.
            wartosci.add(liczbaUzycWAkcji + "");
            wartosci.add(liczbaUzycInneDzialania + "");
            wartosci.add(czasPracyWAkcji);
            wartosci.add(czasPracyWInnychDzialaniach);

            // Tiles are placed by absolute coordinates in a plain Pane: the row at y 30 holds the
            // action figures and the row at y 180 the other-activity figures, with count, working
            // time and fuel in columns at x 30, 350 and 680.
            KafelekStatystyka kafelek1 = new KafelekStatystyka();
            kafelek1.setTytyl("Liczba u\u017cy\u0107 (Akcje)");
            kafelek1.setWartosc(liczbaUzycWAkcji + "");
            kafelek1.setDodatkowaInformacja("");
            Pane panelLiczbaAkcji = kafelek1.zbuduj();
            panelLiczbaAkcji.setLayoutX(30);
            panelLiczbaAkcji.setLayoutY(30);


            KafelekStatystyka kafelek3 = new KafelekStatystyka();
            kafelek3.setTytyl("Czas pracy (Akcje)");
            kafelek3.setWartosc(czasPracyWAkcji + "");
            kafelek3.setDodatkowaInformacja("");
            Pane panelCzasPracyAkcje = kafelek3.zbuduj();
            panelCzasPracyAkcje.setLayoutX(350);
            panelCzasPracyAkcje.setLayoutY(30);

            KafelekStatystyka kafelek5 = new KafelekStatystyka();
            kafelek5.setTytyl("Zu\u017cyte paliwo (Akcje)");
            // The double is appended as is, so 12.5 shows as "12.5 l" and no fuel as "0.0 l".
            kafelek5.setWartosc(zuzytePaliwoNaAkcjach + " l");
            kafelek5.setDodatkowaInformacja("");
            Pane panelZuzytePaliwoAkcje = kafelek5.zbuduj();
            panelZuzytePaliwoAkcje.setLayoutX(680);
            panelZuzytePaliwoAkcje.setLayoutY(30);


            KafelekStatystyka kafelek2 = new KafelekStatystyka();
            kafelek2.setTytyl("Liczba u\u017cy\u0107 (Inne)");
            kafelek2.setWartosc(liczbaUzycInneDzialania + "");
            kafelek2.setDodatkowaInformacja("");
            // The second-row tiles get their own colour pair to set them apart from the action
            // row, which keeps KafelekStatystyka's default colours.
            kafelek2.setColor1("4cbeff");
            kafelek2.setColor2("00517f");
            Pane panelLiczbaInneDzialania = kafelek2.zbuduj();
            panelLiczbaInneDzialania.setLayoutX(30);
            panelLiczbaInneDzialania.setLayoutY(180);

            KafelekStatystyka kafelek4 = new KafelekStatystyka();
            kafelek4.setTytyl("Czas pracy (Inne)");
            kafelek4.setWartosc(czasPracyWInnychDzialaniach + "");
            kafelek4.setDodatkowaInformacja("");
            kafelek4.setColor1("4cbeff");
            kafelek4.setColor2("00517f");
            Pane panelCzasPracyInneDzialania = kafelek4.zbuduj();
            panelCzasPracyInneDzialania.setLayoutX(350);
            panelCzasPracyInneDzialania.setLayoutY(180);

            KafelekStatystyka kafelek6 = new KafelekStatystyka();
            kafelek6.setTytyl("Zu\u017cyte paliwo (Inne)");
            kafelek6.setWartosc(zuzytePaliwoWInnychDzialaniach + " l");
            kafelek6.setDodatkowaInformacja("");
            kafelek6.setColor1("4cbeff");
            kafelek6.setColor2("00517f");
            Pane panelZuzytePaliwoInneDzialania = kafelek6.zbuduj();
            panelZuzytePaliwoInneDzialania.setLayoutX(680);
            panelZuzytePaliwoInneDzialania.setLayoutY(180);

            // A new pane replaces the old centre on each successful run, so tiles never pile up
            // across reloads.
            Pane panel = new Pane();
            panel.getChildren().add(panelLiczbaAkcji);
            panel.getChildren().add(panelLiczbaInneDzialania);
            panel.getChildren().add(panelCzasPracyAkcje);
            panel.getChildren().add(panelCzasPracyInneDzialania);
            panel.getChildren().add(panelZuzytePaliwoAkcje);
            panel.getChildren().add(panelZuzytePaliwoInneDzialania);
            panelStatystyka.setCenter(panel);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection, statement);
        }
    }

    /**
     * Prints the four values from wartosci paired by position with the names below. It reads
     * sprzetFx and wartosci as the last reload left them, so it reflects the last computed
     * figures, not any later change to the pickers.
     */
    private void wydrukujStatystyki(){
        ArrayList<String> nazwyWartosci = new ArrayList<>();
        nazwyWartosci.add("Liczba u\u017cy\u0107 w akcjach");
        nazwyWartosci.add("Liczba u\u017cy\u0107 w innych dzia\u0142aniach");
        nazwyWartosci.add("Czas pracy w akcjach");
        nazwyWartosci.add("Czas pracy w innych dzia\u0142aniach");

        // The title shows the picker values, which in date-range mode are the range the tiles were
        // computed for.
        String tytul = sprzetFx.getNazwa() + " statystyki od: " + filtrDataOd.getValue() + " do: " + filtrDataDo.getValue();
        if (toggleButtonCalyOkres.isSelected()) {
            // In whole-period mode the picker dates are ignored, matching the undated tile
            // queries.
            tytul = sprzetFx.getNazwa() + " statystyki od daty zakupu";
        }

        ProstyDokumentNazwaWartosc prostyDokumentNazwaWartosc = new ProstyDokumentNazwaWartosc(tytul, nazwyWartosci, wartosci);
        // Turns off the document's percentage information for the values.
        prostyDokumentNazwaWartosc.setInformacjaOProcentachWartosci(false);
        prostyDokumentNazwaWartosc.wydrukuj();
    }

    /**
     * Shared cleanup for the manual try blocks; each reference is checked for null because opening
     * the connection or creating the statement may have failed before it was assigned.
     */
    private void zamknijPolaczenie(Connection connection, Statement statement) {
        try {
            if (statement != null) {
                statement.close();
            }
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException s) {
            log.error(s);
        }
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        pobierzOpcjeWyboruZBazyDanych();
        ustawStyle();
    }
}
