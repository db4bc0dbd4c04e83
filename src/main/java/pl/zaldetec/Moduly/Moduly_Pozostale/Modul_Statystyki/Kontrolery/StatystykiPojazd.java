/*
 * A JavaFX screen with statistics for one vehicle, read from an Apache Derby database. At start it
 * fills a searchable vehicle list. When the vehicle or a date changes,
 * pobierzDaneStatystyczneZBazyDanych stores the chosen vehicle in pojazdFx. It then fills three
 * tables: uses in actions, uses in other activities, and work cards. Last, daneStatystyczne runs
 * nine aggregate queries, shows them as tiles and stores them in wartosci for the docx printout. A
 * separate tab draws twelve monthly usage totals for a chosen year. The chart and the printout
 * both reuse the pojazdFx and wartosci left by the most recent load rather than reading the
 * controls again.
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
import javafx.scene.control.MenuItem;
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
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladPojazd;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Karty_Pracy.KartaPracyPojazduFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.PojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazanePojazdyUzyciaAkcjeFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazanePojazdyUzyciaInneDzialaniaFx;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Obiekty.MonthPeriod;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Controller bound by FXML; initialize runs once after injection and only prepares the controls,
 * so no statistics are loaded until the user picks a vehicle.
 */
public class StatystykiPojazd implements Initializable {
    private static final Logger log = Logger.getLogger(StatystykiPojazd.class);

    /**
     * Backing list for the actions table; the same instance is set on the table in
     * konfigurujTabeleUzyciaWAkcjach, so clearing and refilling it updates the table in place.
     */
    private ObservableList<TabelaPowiazanePojazdyUzyciaAkcjeFx> uzyciaWAkcjach = FXCollections.observableArrayList();
    /**
     * Backing list for the other-activities table; like the actions list it is cleared by
     * pobierzDaneStatystyczneZBazyDanych before each reload.
     */
    private ObservableList<TabelaPowiazanePojazdyUzyciaInneDzialaniaFx> uzyciaWInnychDzialaniach = FXCollections.observableArrayList();
    /**
     * Backing list for the work-card table; unlike the other two lists it is cleared inside
     * wyswietlTabeleKartyPracy itself.
     */
    private ObservableList<KartaPracyPojazduFx> daneKartyPojazdow = FXCollections.observableArrayList();

    /**
     * Vehicle used by every query, the chart and the print title. It stays null until
     * pobierzDaneStatystyczneZBazyDanych reads the combo box.
     */
    private PojazdFx pojazdFx;
    /**
     * Created in code, not in FXML; ustawStyle appends it to toolBarGora and it is visible only
     * while the chart tab is selected.
     */
    private Label labelWybierzRok = new Label("Wybierz rok: ");
    /**
     * Year choices as strings, from the current year down to 1990; the chart parses the selected
     * value with Integer.parseInt.
     */
    private ComboBox<String> wyborRok = new ComboBox<>();
    /**
     * Holds nine values whose order must match the nine labels built in wydrukujStatystyki,
     * because the two lists are paired by index.
     */
    private ArrayList<String> wartosci = new ArrayList<>();//służy do statystyk wydruku na dokumencie docx

    @FXML
    private ToolBar toolBarGora;

    @FXML
    private ComboBox<PojazdFx> wyborPojazd;

    /**
     * Holds the date filters; hidden and removed from layout while the chart tab is active, where
     * the year combo box replaces it.
     */
    @FXML
    private HBox hBoxFiltrDaty;

    /**
     * Its first item gets the preview icon and its second the print icon in ustawStyle, so the
     * FXML must define at least two items in that order.
     */
    @FXML
    private MenuButton menuButtonUstawienia;

    @FXML
    private MenuItem menuItemPowiekszPomniejsz1;

    @FXML
    private DatePicker filtrDataOd;

    @FXML
    private DatePicker filtrDataDo;

    /**
     * When selected, daneStatystyczne switches to query variants without date limits; the three
     * tables still use the picker values.
     */
    @FXML
    private ToggleButton toggleButtonCalyOkres;

    /**
     * Tab text is compared literally in kliknietoWZakladke to decide whether the chart controls
     * are shown.
     */
    @FXML
    private TabPane panelZakladek;

    /**
     * Its center is replaced with a new tile pane on every successful daneStatystyczne run.
     */
    @FXML
    private BorderPane panelStatystyka;

    /**
     * Rows come from uzyciaWAkcjach; columns are bound by property name in
     * konfigurujTabeleUzyciaWAkcjach.
     */
    @FXML
    private TableView<TabelaPowiazanePojazdyUzyciaAkcjeFx> tabelaUzyciaAkcje;

    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeNazwa;

    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeRodzaj;

    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeCzasZaalarmowania;


    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeCzasRozpoczecia;

    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeCzasZakonczenia;

    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeCzasTrwania;

    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaAkcjeFx, String> kolumnaUzyciaAkcjePrzebyteKilometry;

    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaAkcjeFx, String> kolumnaUzyciaAkcjeZuzytePaliwo;

    /**
     * Rows come from uzyciaWInnychDzialaniach; the column bindings are set in
     * konfigurujTabeleUzyciaWInnychDzialaniach.
     */
    @FXML
    private TableView<TabelaPowiazanePojazdyUzyciaInneDzialaniaFx> tabelaUzyciaInneDzialania;

    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaNazwa;


    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaRodzaj;

    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaCzasRozpoczecia;

    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaCzasZakonczenia;

    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaCzasTrwania;

    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaPrzebyteKilometry;

    @FXML
    private TableColumn<TabelaPowiazanePojazdyUzyciaInneDzialaniaFx, String> kolumnaUzyciaInneDzialaniaZuzytePaliwo;

    /**
     * Rows come from daneKartyPojazdow and show five of the many fields loaded for each work card.
     */
    @FXML
    private TableView<KartaPracyPojazduFx> tabelakartyPracyPojazdu;

    @FXML
    private TableColumn<KartaPracyPojazduFx, String> kolumnakartyPracyCzasRozpoczecia;

    @FXML
    private TableColumn<KartaPracyPojazduFx, String> kolumnakartyPracyCzasZakonczenia;

    @FXML
    private TableColumn<KartaPracyPojazduFx, String> kolumnakartyPracyCzasPracy;

    @FXML
    private TableColumn<KartaPracyPojazduFx, String> kolumnakartyPracyLiczbaKilometrow;


    @FXML
    private TableColumn<KartaPracyPojazduFx, String> kolumnakartyPracySumaZuzytePaliwo;

    /**
     * Chart with month names on the x axis and usage counts on the y axis; it holds at most one
     * series, for the current vehicle.
     */
    @FXML
    private LineChart<String, Number> wykres;

    @FXML
    private Button przyciskOdswiez;

    /**
     * Switches between a date-limited and a whole-period view, updates the pickers and the button
     * icon, then reloads all data.
     */
    @FXML
    void kliknietoToggleButton(ActionEvent event) {
        // Both icons are loaded from classpath resources on every click; only one of them is shown
        // afterwards.
        Image imageClear = new Image(this.getClass().getResourceAsStream(Stale.ikonaFilterClear_20px));
        Image imageFilter = new Image(this.getClass().getResourceAsStream(Stale.ikonaFilter_20px));
        // Selected means whole period: the pickers are disabled but keep their values, which the
        // three tables still read.
        if (toggleButtonCalyOkres.isSelected() == true) {
            filtrDataOd.setDisable(true);
            filtrDataDo.setDisable(true);
            toggleButtonCalyOkres.setGraphic(new ImageView(imageFilter));
        } else {
            filtrDataOd.setDisable(false);
            filtrDataDo.setDisable(false);
            toggleButtonCalyOkres.setGraphic(new ImageView(imageClear));
        }
        // Reload runs in both branches, so the tiles always reflect the new toggle state.
        pobierzDaneStatystyczneZBazyDanych();
    }

    /**
     * Runs on a mouse click on the tab pane, not on a selection change, and reads whichever tab is
     * selected at that moment.
     */
    @FXML
    void kliknietoWZakladke(MouseEvent event) {
        // A literal text match; if the tab is renamed in FXML, every tab falls into the else
        // branch and the year controls never appear.
        if (panelZakladek.getSelectionModel().getSelectedItem().getText().equals("Wykres wykorzystania")) {
            // setManaged(false) with setVisible(false) also frees the hidden controls' space in
            // the toolbar, so the date filters and the year picker do not leave a gap.
            hBoxFiltrDaty.setVisible(false);
            hBoxFiltrDaty.setManaged(false);
            labelWybierzRok.setVisible(true);
            labelWybierzRok.setManaged(true);
            wyborRok.setVisible(true);
            wyborRok.setManaged(true);
            // Redrawn on each entry to the tab so the chart matches the vehicle from the latest
            // load; it returns at once if none has been loaded.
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

    /**
     * Reloads the tables and tiles first, so pojazdFx is current before the chart redraw reads it.
     */
    @FXML
    void odswiez(ActionEvent event) {
        pobierzDaneStatystyczneZBazyDanych();
        wyrysujWykresLiniowy();
    }

    @FXML
    void pokazPodgladPojazdu(ActionEvent event) {
        // Reads the combo box directly rather than pojazdFx, so the preview follows the current
        // selection even before a reload.
        PojazdFx wybranyPojazd = SearchComboBox.getComboBoxValue(wyborPojazd);
        // With nothing selected the menu action does nothing.
        if (wybranyPojazd == null) {
            return;
        }
        PodgladPojazd podgladPojazd = new PodgladPojazd(wybranyPojazd.getIdentyfikator());
        podgladPojazd.otworz();
    }

    /**
     * Any change of vehicle triggers a full reload of tables and tiles; the chart is redrawn only
     * by refresh, a year change or entering its tab.
     */
    @FXML
    void wybranoPojazd(ActionEvent event) {
        pobierzDaneStatystyczneZBazyDanych();
    }

    /**
     * Delegates to the private method, which prints the values from the last daneStatystyczne run.
     */
    @FXML
    void wydrukujStatystyki(ActionEvent event) {
        wydrukujStatystyki();
    }

    /**
     * Bound to both date pickers; each change reruns every query with the new range.
     */
    @FXML
    void zmienionoDate(ActionEvent event) {
        pobierzDaneStatystyczneZBazyDanych();
    }

    /**
     * Central reload path shared by the vehicle, date, toggle and refresh handlers. Each of the
     * four steps opens its own connection and catches and logs its own errors, so one failing step
     * does not stop the others.
     */
    private void pobierzDaneStatystyczneZBazyDanych() {
        // Cleared here rather than in the loaders, so a loader that fails leaves its table empty
        // instead of showing the previous vehicle's rows.
        uzyciaWAkcjach.clear();
        uzyciaWInnychDzialaniach.clear();
        // Stored in the field so the chart and print use the same vehicle as the tables. If
        // nothing is selected, each loader fails on the identifier read inside its try, only logs
        // it, and the tables stay empty.
        pojazdFx = SearchComboBox.getComboBoxValue(wyborPojazd);
        wyswietlTabeleUzyciaWAkcjach();
        wyswietlTabeleUzyciaWInnychDzialaniach();
        wyswietlTabeleKartyPracy();
        daneStatystyczne();
    }

    /**
     * Pairs each label below with the value at the same index in wartosci and passes both to the
     * docx generator.
     */
    private void wydrukujStatystyki() {
        // The order of these nine labels must stay in step with the order of wartosci.add calls in
        // daneStatystyczne.
        ArrayList<String> nazwyWartosci = new ArrayList<>();
        nazwyWartosci.add("Liczba użyć w akcjach");
        nazwyWartosci.add("Liczba użyć w innych działaniach");
        nazwyWartosci.add("Liczba kilometrów w akcjach");
        nazwyWartosci.add("Liczba kilometrów w innych działaniach");
        nazwyWartosci.add("Zużyte paliwo w akcjach");
        nazwyWartosci.add("Zużyte paliwo w innych działaniach");
        nazwyWartosci.add("Liczba wypisanych kart");
        nazwyWartosci.add("Liczba kilometrów według kart");
        nazwyWartosci.add("Zużycie paliwa według kart");
        // The dates appear in LocalDate's ISO form year-month-day, for example a vehicle named X
        // gives X statystyki od: followed by the start date, do: and the end date.
        String tytul = pojazdFx.getNazwa() + " statystyki od: " + filtrDataOd.getValue() + " do: " + filtrDataDo.getValue();
        // In whole-period mode the dates are dropped from the title, matching the unfiltered
        // queries used for the values.
        if (toggleButtonCalyOkres.isSelected() == true) {
            tytul = pojazdFx.getNazwa() + " statystyki";
        }
        ProstyDokumentNazwaWartosc prostyDokumentNazwaWartosc = new ProstyDokumentNazwaWartosc(tytul, nazwyWartosci, wartosci);
        prostyDokumentNazwaWartosc.setInformacjaOProcentachWartosci(false);
        prostyDokumentNazwaWartosc.wydrukuj();
    }

    /**
     * Builds one series of twelve points for the selected year: for each month it runs two count
     * queries, each on a fresh connection (24 in all), and plots their sum.
     */
    private void wyrysujWykresLiniowy() {
        if (pojazdFx == null) {
            return;
        }
        // Declared outside the month loop, so if a month's query throws, the point reuses the
        // count left from the previous month.
        int liczbaUzycAkcje = 0;
        int liczbaUzycInneDzialania = 0;
        wykres.setTitle("Wykres wykorzystania zq rok " + wyborRok.getValue());
        // Removes the previous series so changing year or vehicle replaces the line instead of
        // adding another.
        wykres.getData().clear();
        XYChart.Series<String, Number> series = new XYChart.Series<>();
        // pojazdFx is read here outside any try. It is set by pobierzDaneStatystyczneZBazyDanych;
        // before a vehicle is chosen the method returns above.
        series.setName(pojazdFx.getNazwa());
        // The year list holds only digit strings and ustawStyle selects its first entry, so
        // parsing has a value from the start.
        int rok = Integer.parseInt(wyborRok.getValue());
        for (int i = 1; i <= 12; i++) {
            // The period's start and end values are used as inclusive bounds on the DATE
            // comparisons below.
            MonthPeriod monthPeriod = new MonthPeriod(rok, i);
            // Counts this vehicle's links to non-archived actions with STATYSTYKA='TAK' whose
            // alarm date falls in the month. The tiles use no STATYSTYKA filter, so their totals
            // can differ from the sum of the chart.
            String sql = "SELECT COUNT(AKCJE_POJAZDY.AKCJE_POJAZDY_ID) from AKCJE_POJAZDY, AKCJE " +
                    "WHERE DATE(CZAS_ALARMU)>='" + monthPeriod.getStartMonth() + "' " +
                    "AND DATE(CZAS_ALARMU)<='" + monthPeriod.getEndMonth() + "' " +
                    "AND AKCJE.ARCHIWUM='NIE' AND STATYSTYKA='TAK' " +
                    "AND AKCJE_POJAZDY.AKCJA_ID=AKCJE.AKCJA_ID " +
                    "AND AKCJE_POJAZDY.POJAZD_ID = " + pojazdFx.getIdentyfikator();
            // Try-with-resources closes the result set, statement and connection in reverse order
            // after each monthly query.
            try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                 Statement statement = connection.createStatement();
                 ResultSet resultSet = statement.executeQuery(sql)) {
                if (resultSet.next()) {
                    // Reads the unnamed COUNT column by the label Derby gives it, its position 1;
                    // COUNT always returns exactly one row.
                    liczbaUzycAkcje = resultSet.getInt("1");
                }
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
            // An other activity counts for a month only if it starts on or after the month start
            // and ends on or before the month end, so one that crosses a month boundary counts in
            // neither month.
            String sql2 = "SELECT COUNT(CWICZENIA_POJAZDY.CWICZENIA_POJAZDY_ID) from CWICZENIA_POJAZDY, CWICZENIA " +
                    "WHERE DATE(CZAS_ROZPOCZECIA)>='" + monthPeriod.getStartMonth() + "' " +
                    "AND DATE(CZAS_ZAKONCZENIA)<='" + monthPeriod.getEndMonth() + "' " +
                    "AND CWICZENIA.ARCHIWUM='NIE' AND STATYSTYKA='TAK' " +
                    "AND CWICZENIA_POJAZDY.CWICZENIE_ID=CWICZENIA.CWICZENIE_ID " +
                    "AND CWICZENIA_POJAZDY.POJAZD_ID=" + pojazdFx.getIdentyfikator();
            try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                 Statement statement = connection.createStatement();
                 ResultSet resultSet = statement.executeQuery(sql2)) {
                if (resultSet.next()) {
                    liczbaUzycInneDzialania = resultSet.getInt("1");
                }
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
            // Example: 3 action uses and 2 other-activity uses in March give a March point of 5.
            int liczbaUzyc = liczbaUzycAkcje + liczbaUzycInneDzialania;
            // Raw-type construction; the String month name and int count are set through the typed
            // setters below.
            XYChart.Data<String, Number> dana = new XYChart.Data();
            dana.setXValue(monthPeriod.getNameOfMonth());
            dana.setYValue(liczbaUzyc);
            series.getData().add(dana);
        }
        // Added once after the loop, so the chart shows all twelve points together.
        wykres.getData().add(series);
    }

    /**
     * Fills the actions table with every action linked to the vehicle whose alarm date lies in the
     * picker range, both ends included. This table ignores the whole-period toggle and the archive
     * flag.
     */
    private void wyswietlTabeleUzyciaWAkcjach() {
        // LocalDate turns into ISO text when concatenated, which Derby compares against DATE
        // values.
        LocalDate dataOd = filtrDataOd.getValue();
        LocalDate dataDo = filtrDataDo.getValue();
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // Date and time are joined as date, space, time into one string so KonwerterDatyICzasu
            // can parse each one back into a timestamp.
            String sql = "SELECT A.AKCJA_ID as identyfikatorAkcji, A.NAZWA as nazwaAkcji, A.Rodzaj as rodzajAkcji, " +
                    "date(A.CZAS_ALARMU) || ' ' || TIME(A.CZAS_ALARMU) AS czasZaalarmowania, " +
                    "date(A.CZAS_ROZPOCZECIA) || ' ' || TIME(A.CZAS_ROZPOCZECIA) AS czasRozpoczecia, " +
                    "date(A.CZAS_ZAKONCZENIA) || ' ' || TIME(A.CZAS_ZAKONCZENIA) AS czasZakonczenia, " +
                    "A.CZAS_TRWANIA AS czasTrwania, AP.LICZBA_KILOMETROW as przebyteKilometry, " +
                    "AP.ZUZYCIE_PALIWA_OBLICZONE as zuzytePaliwo " +
                    "FROM POJAZDY AS P, AKCJE AS A, AKCJE_POJAZDY AS AP " +
                    "WHERE P.POJAZD_ID=" + pojazdFx.getIdentyfikator() + " AND P.POJAZD_ID=AP.POJAZD_ID " +
                    "AND AP.AKCJA_ID=A.AKCJA_ID AND DATE(A.CZAS_ALARMU)>='" + dataOd + "' " +
                    "AND DATE(A.CZAS_ALARMU)<='" + dataDo + "' ";
            // The result set is closed along with the statement in zamknij, since closing a JDBC
            // statement closes its open result set.
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                TabelaPowiazanePojazdyUzyciaAkcjeFx danePowiazane = new TabelaPowiazanePojazdyUzyciaAkcjeFx();
                // Setter name used as the model defines it; it receives the action identifier.
                danePowiazane.setIdentyfikatorInnegoAkcji(resultSet.getInt("identyfikatorAkcji"));
                danePowiazane.setNazwaAkcji(resultSet.getString("nazwaAkcji"));
                danePowiazane.setRodzaj(resultSet.getString("rodzajAkcji"));
                danePowiazane.setCzasZaalarmowania(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasZaalarmowania")));
                danePowiazane.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasRozpoczecia")));
                danePowiazane.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasZakonczenia")));
                danePowiazane.setCzasTrwania(resultSet.getString("czasTrwania"));
                danePowiazane.setPrzejechaneKilometry(resultSet.getString("przebyteKilometry"));
                danePowiazane.setZuzytePaliwo(resultSet.getString("zuzytePaliwo"));
                uzyciaWAkcjach.add(danePowiazane);
            }
            // Sets the same list instance again; the rows are already visible because the table
            // observes this list.
            tabelaUzyciaAkcje.setItems(uzyciaWAkcjach);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Runs on success and on failure, closing the statement and then the connection.
            zamknij(connection, statement);
        }
    }

    /**
     * Fills the other-activities table; an entry must start on or after the start date and end on
     * or before the end date, both read from the pickers regardless of the toggle.
     */
    private void wyswietlTabeleUzyciaWInnychDzialaniach() {
        LocalDate dataOd = filtrDataOd.getValue();
        LocalDate dataDo = filtrDataDo.getValue();
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // Three aliases are quoted with spaces and Polish letters; Derby keeps quoted names
            // exactly, so the getString labels below must match them character for character.
            String sql = "SELECT C.CWICZENIE_ID as identyfikatorInnegoDzialania, C.NAZWA as nazwaInnegoDzialania, " +
                    "C.RODZAJ as rodzaj, date(C.CZAS_ROZPOCZECIA) || ' ' || TIME(C.CZAS_ROZPOCZECIA) AS \"Czas rozpoczęcia\", " +
                    "date(C.CZAS_ZAKONCZENIA) || ' ' || TIME(C.CZAS_ZAKONCZENIA) AS " +
                    "\"Czas zakończenia\", C.CZAS_TRWANIA AS \"Czas trwania\", CP.LICZBA_KILOMETROW as " +
                    "przebyteKilometry, CP.ZUZYCIE_PALIWA_OBLICZONE as zuzytePaliwo " +
                    "FROM POJAZDY AS P, CWICZENIA AS C, CWICZENIA_POJAZDY AS CP " +
                    "WHERE P.POJAZD_ID=" + pojazdFx.getIdentyfikator() + " AND P.POJAZD_ID=CP.POJAZD_ID " +
                    "AND CP.CWICZENIE_ID=C.CWICZENIE_ID AND DATE(C.CZAS_ROZPOCZECIA)>='" + dataOd + "' " +
                    "AND DATE(C.CZAS_ZAKONCZENIA)<='" + dataDo + "' ";
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                TabelaPowiazanePojazdyUzyciaInneDzialaniaFx danePowiazane = new TabelaPowiazanePojazdyUzyciaInneDzialaniaFx();
                // Values are read by alias; the unquoted ones are matched ignoring case, the
                // quoted ones only exactly.
                danePowiazane.setIdentyfikatorInnegoDzialania(resultSet.getInt("identyfikatorInnegoDzialania"));
                danePowiazane.setNazwaInnegoDzialania(resultSet.getString("nazwaInnegoDzialania"));
                danePowiazane.setRodzajInnegoDzialania(resultSet.getString("rodzaj"));
                danePowiazane.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
                danePowiazane.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
                danePowiazane.setCzasTrwania(resultSet.getString("Czas trwania"));
                danePowiazane.setPrzejechaneKilometry(resultSet.getString("przebyteKilometry"));
                danePowiazane.setZuzytePaliwo(resultSet.getString("zuzytePaliwo"));
                uzyciaWInnychDzialaniach.add(danePowiazane);
            }
            tabelaUzyciaInneDzialania.setItems(uzyciaWInnychDzialaniach);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(connection, statement);
        }
    }

    /**
     * Loads work cards for the vehicle whose start date is on or after the From date and whose end
     * date is on or before the To date, newest end time first.
     */
    private void wyswietlTabeleKartyPracy() {
        // Cleared here because pobierzDaneStatystyczneZBazyDanych clears only the two other lists.
        daneKartyPojazdow.clear();
        Connection connection = null;
        Statement statement = null;
        try {
            // Selects every card column even though the table shows five, so each row's model
            // object is complete.
            String sql = "SELECT KARTY_PRACY_POJAZDY.WIERSZ_ID AS wierszId, " +
                    "KARTY_PRACY_POJAZDY.POJAZD_ID AS identyfikatorPojazdu, " +
                    "KARTY_PRACY_POJAZDY.CZAS_ROZPOCZECIE_PRACY AS czasRozpoczeciaPracy, " +
                    "KARTY_PRACY_POJAZDY.CZAS_ZAKONCZENIE_PRACY AS czasZakonczeniaPracy, " +
                    "KARTY_PRACY_POJAZDY.CZAS_PRACY AS czasPracy, " +
                    "KARTY_PRACY_POJAZDY.STAN_LICZNIKA_WYJAZD AS stanLicznikaWyjazd, " +
                    "KARTY_PRACY_POJAZDY.STAN_LICZNIKA_POWROT AS stanLicznikaPowrot, " +
                    "KARTY_PRACY_POJAZDY.LICZBA_KILOMETROW AS liczbaKilometrow, " +
                    "KARTY_PRACY_POJAZDY.ADRES_Z AS adresZ, " +
                    "KARTY_PRACY_POJAZDY.ADRES_DO AS adresDo, " +
                    "KARTY_PRACY_POJAZDY.CEL AS cel, " +
                    "KARTY_PRACY_POJAZDY.ZUZYTE_PALIWO_JAZDA AS zuzytePaliwoJazda, " +
                    "KARTY_PRACY_POJAZDY.ZUZYTE_PALIWO_POSTOJ AS zuzytePaliwoPostoj, " +
                    "KARTY_PRACY_POJAZDY.ZUZYTE_PALIWO_AUTOPOMPA AS zuzytePaliwoAutopompa, " +
                    "KARTY_PRACY_POJAZDY.ZUZYTE_PALIWO_OGRZEWANIE AS zuzytePaliwoOgrzewanie, " +
                    "KARTY_PRACY_POJAZDY.ZUZYTE_PALIWO_INNE AS zuzytePaliwoInne, " +
                    "KARTY_PRACY_POJAZDY.ZUZYTE_PALIWO_SUMA AS zuzytePaliwoSuma, " +
                    "KARTY_PRACY_POJAZDY.OPIS AS opis, POJAZDY.NAZWA AS nazwaPojazdu " +
                    "FROM KARTY_PRACY_POJAZDY, POJAZDY " +
                    "WHERE KARTY_PRACY_POJAZDY.POJAZD_ID=POJAZDY.POJAZD_ID " +
                    "AND DATE(KARTY_PRACY_POJAZDY.CZAS_ROZPOCZECIE_PRACY)>='" + filtrDataOd.getValue() + "' " +
                    "AND DATE(KARTY_PRACY_POJAZDY.CZAS_ZAKONCZENIE_PRACY)<='" + filtrDataDo.getValue() + "' " +
                    "AND KARTY_PRACY_POJAZDY.POJAZD_ID=" + pojazdFx.getIdentyfikator() + "" +
                    "ORDER BY KARTY_PRACY_POJAZDY.CZAS_ZAKONCZENIE_PRACY DESC";
            // The connection is opened only after the SQL text is built; both are closed in the
            // finally block.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                KartaPracyPojazduFx kartaPracyPojazduFx = new KartaPracyPojazduFx();
                kartaPracyPojazduFx.setIdentyfikator(resultSet.getInt("wierszId"));
                kartaPracyPojazduFx.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                kartaPracyPojazduFx.setNazwaPojazdu(resultSet.getString("nazwaPojazdu"));
                kartaPracyPojazduFx.setCzasRozpoczeciePracy(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasRozpoczeciaPracy")));
                kartaPracyPojazduFx.setCzasZakonczeniePracy(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasZakonczeniaPracy")));
                kartaPracyPojazduFx.setCzasPracy(resultSet.getString("czasPracy"));
                // JDBC getInt and getDouble return 0 for SQL NULL, so blank odometer, distance and
                // fuel fields show as zero.
                kartaPracyPojazduFx.setStanLicznikaWyjazd(resultSet.getInt("stanLicznikaWyjazd"));
                kartaPracyPojazduFx.setStanLicznikaPowrot(resultSet.getInt("stanLicznikaPowrot"));
                kartaPracyPojazduFx.setLiczbaKilometrow(resultSet.getInt("liczbaKilometrow"));
                kartaPracyPojazduFx.setAdresZ(resultSet.getString("adresZ"));
                kartaPracyPojazduFx.setAdresDo(resultSet.getString("adresDo"));
                kartaPracyPojazduFx.setCel(resultSet.getString("cel"));
                kartaPracyPojazduFx.setZuzytePaliwoJazda(resultSet.getDouble("zuzytePaliwoJazda"));
                kartaPracyPojazduFx.setZuzytePaliwoPostoj(resultSet.getDouble("zuzytePaliwoPostoj"));
                kartaPracyPojazduFx.setZuzytePaliwoAutompompa(resultSet.getDouble("zuzytePaliwoAutopompa"));
                kartaPracyPojazduFx.setZuzytePaliwoOgrzewanie(resultSet.getDouble("zuzytePaliwoOgrzewanie"));
                kartaPracyPojazduFx.setZuzytePaliwoInne(resultSet.getDouble("zuzytePaliwoInne"));
                kartaPracyPojazduFx.setZuzytePaliwoSuma(resultSet.getDouble("zuzytePaliwoSuma"));
                kartaPracyPojazduFx.setOpis(resultSet.getString("opis"));
                daneKartyPojazdow.add(kartaPracyPojazduFx);
            }
            // Same list instance as in konfigurujTabelaKartyPracy, so the table already shows the
            // new rows.
            tabelakartyPracyPojazdu.setItems(daneKartyPojazdow);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(connection, statement);
        }
    }

    /**
     * Runs nine queries in sequence on one statement, each in a dated or an undated form chosen by
     * the toggle. It then stores the results in wartosci for printing and lays them out as a
     * three-by-three grid of tiles.
     */
    private void daneStatystyczne() {
        LocalDate dataOd = filtrDataOd.getValue();
        LocalDate dataDo = filtrDataDo.getValue();
        // Zero defaults remain when a query returns no row or the block fails before reaching it.
        int liczbaUzycAkcje = 0;
        int liczbaUzycInneDzialania = 0;
        int liczbaKilometrowAkcje = 0;
        int liczbaKilometrowInneDzialania = 0;
        double zuzytePaliwoNaAkcjach = 0.0;
        double zuzytePaliwoWInnychDzialaniach = 0.0;
        int liczbaWpisowWkartachPojazdu = 0;
        int liczbakilometrowWKartachPojazdu = 0;
        double zuzytePaliwoWedlugKartPojazdu = 0.0;
        String czasPracyWKartachPojazdu = "";
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            //Liczba użyć w akcji
            String sql = "SELECT count(AKCJE_POJAZDY.AKCJE_POJAZDY_ID) from AKCJE_POJAZDY, AKCJE " +
                    "where AKCJE.ARCHIWUM='NIE' AND AKCJE_POJAZDY.AKCJA_ID=AKCJE.AKCJA_ID " +
                    "AND DATE(AKCJE.CZAS_ALARMU)>='" + dataOd + "' AND DATE(AKCJE.CZAS_ALARMU)<='" + dataDo + "' AND AKCJE_POJAZDY.POJAZD_ID=" + pojazdFx.getIdentyfikator() + "";
            // Whole-period mode drops both date conditions but keeps the archive and vehicle
            // filters.
            if (toggleButtonCalyOkres.isSelected() == true) {
                sql = "SELECT count(AKCJE_POJAZDY.AKCJE_POJAZDY_ID) from AKCJE_POJAZDY, AKCJE " +
                        "where AKCJE.ARCHIWUM='NIE' AND AKCJE_POJAZDY.AKCJA_ID=AKCJE.AKCJA_ID AND " +
                        "AKCJE_POJAZDY.POJAZD_ID=" + pojazdFx.getIdentyfikator() + "";
            }
            ResultSet rec1 = statement.executeQuery(sql);
            // Each executeQuery on the same statement closes the previous result set, so each one
            // must be read fully, as here, before the next query runs.
            while (rec1.next()) {
                liczbaUzycAkcje = rec1.getInt("1");
            }
            //Liczba użyć w innych działaniach
            String sql1 = "SELECT count(CWICZENIA_POJAZDY.CWICZENIA_POJAZDY_ID) from CWICZENIA_POJAZDY, " +
                    "CWICZENIA where CWICZENIA.ARCHIWUM='NIE' AND CWICZENIA_POJAZDY.CWICZENIE_ID=CWICZENIA.CWICZENIE_ID " +
                    "AND DATE(CWICZENIA.CZAS_ROZPOCZECIA)>='" + dataOd + "' AND DATE(CWICZENIA.CZAS_ZAKONCZENIA)<='" + dataDo + "' " +
                    "AND CWICZENIA_POJAZDY.POJAZD_ID=" + pojazdFx.getIdentyfikator() + "";
            if (toggleButtonCalyOkres.isSelected() == true) {
                sql1 = "SELECT count(CWICZENIA_POJAZDY.CWICZENIA_POJAZDY_ID) from CWICZENIA_POJAZDY, " +
                        "CWICZENIA where CWICZENIA.ARCHIWUM='NIE' AND CWICZENIA_POJAZDY.CWICZENIE_ID=CWICZENIA.CWICZENIE_ID " +
                        "AND CWICZENIA_POJAZDY.POJAZD_ID=" + pojazdFx.getIdentyfikator() + "";
            }
            ResultSet rec2 = statement.executeQuery(sql1);
            while (rec2.next()) {
                liczbaUzycInneDzialania = rec2.getInt("1");
            }
            //Liczba kilometrów w akcjach
            String sql3 = "SELECT SUM(AKCJE_POJAZDY.LICZBA_KILOMETROW) from AKCJE_POJAZDY, AKCJE " +
                    "where AKCJE.ARCHIWUM='NIE' AND AKCJE_POJAZDY.AKCJA_ID=AKCJE.AKCJA_ID " +
                    "AND DATE(AKCJE.CZAS_ALARMU)>='" + dataOd + "' AND DATE(AKCJE.CZAS_ALARMU)<='" + dataDo + "' " +
                    "AND AKCJE_POJAZDY.POJAZD_ID=" + pojazdFx.getIdentyfikator() + "";
            if (toggleButtonCalyOkres.isSelected() == true) {
                sql3 = "SELECT SUM(AKCJE_POJAZDY.LICZBA_KILOMETROW) from AKCJE_POJAZDY, AKCJE " +
                        "where AKCJE.ARCHIWUM='NIE' AND AKCJE_POJAZDY.AKCJA_ID=AKCJE.AKCJA_ID " +
                        "AND AKCJE_POJAZDY.POJAZD_ID=" + pojazdFx.getIdentyfikator() + "";
            }
            // Action kilometres, like the other action figures, are limited by the alarm date
            // only, not by start or end time.
            ResultSet rec3 = statement.executeQuery(sql3);
            while (rec3.next()) {
                liczbaKilometrowAkcje = rec3.getInt("1");
            }
            // liczba kilometrów w innych działaniach
            String sql4 = "SELECT SUM(CWICZENIA_POJAZDY.LICZBA_KILOMETROW) from CWICZENIA_POJAZDY, " +
                    "CWICZENIA where CWICZENIA.ARCHIWUM='NIE' AND CWICZENIA_POJAZDY.CWICZENIE_ID=CWICZENIA.CWICZENIE_ID " +
                    "AND DATE(CWICZENIA.CZAS_ROZPOCZECIA)>='" + dataOd + "' AND DATE(CWICZENIA.CZAS_ZAKONCZENIA)<='" + dataDo + "' " +
                    "AND CWICZENIA_POJAZDY.POJAZD_ID=" + pojazdFx.getIdentyfikator() + "";
            if (toggleButtonCalyOkres.isSelected() == true) {
                sql4 = "SELECT SUM(CWICZENIA_POJAZDY.LICZBA_KILOMETROW) from CWICZENIA_POJAZDY, " +
                        "CWICZENIA where CWICZENIA.ARCHIWUM='NIE' AND CWICZENIA_POJAZDY.CWICZENIE_ID=CWICZENIA.CWICZENIE_ID " +
                        "AND CWICZENIA_POJAZDY.POJAZD_ID=" + pojazdFx.getIdentyfikator() + "";
            }
            ResultSet rec4 = statement.executeQuery(sql4);
            while (rec4.next()) {
                liczbaKilometrowInneDzialania = rec4.getInt("1");
            }
            // zużycie paliwa w akcjach
            String sql5 = "SELECT AKCJE_POJAZDY.ZUZYCIE_PALIWA_OBLICZONE from AKCJE_POJAZDY, AKCJE " +
                    "where AKCJE.ARCHIWUM='NIE' AND AKCJE_POJAZDY.AKCJA_ID=AKCJE.AKCJA_ID AND DATE(AKCJE.CZAS_ALARMU)>='" + dataOd + "' " +
                    "AND DATE(AKCJE.CZAS_ALARMU)<='" + dataDo + "' AND AKCJE_POJAZDY.POJAZD_ID=" + pojazdFx.getIdentyfikator() + "";
            if (toggleButtonCalyOkres.isSelected() == true) {
                sql5 = "SELECT AKCJE_POJAZDY.ZUZYCIE_PALIWA_OBLICZONE from AKCJE_POJAZDY, AKCJE " +
                        "where AKCJE.ARCHIWUM='NIE' AND AKCJE_POJAZDY.AKCJA_ID=AKCJE.AKCJA_ID AND AKCJE_POJAZDY.POJAZD_ID=" + pojazdFx.getIdentyfikator() + "";
            }
            ResultSet rec5 = statement.executeQuery(sql5);
            while (rec5.next()) {
                double zuzytePaliwo = rec5.getDouble("ZUZYCIE_PALIWA_OBLICZONE");
                zuzytePaliwoNaAkcjach += zuzytePaliwo;
            }
            // zużycie paliwa w innych działaniach
            String sql6 = "SELECT CWICZENIA_POJAZDY.ZUZYCIE_PALIWA_OBLICZONE from CWICZENIA_POJAZDY, CWICZENIA " +
                    "where CWICZENIA.ARCHIWUM='NIE' AND CWICZENIA_POJAZDY.CWICZENIE_ID=CWICZENIA.CWICZENIE_ID AND " +
                    "DATE(CWICZENIA.CZAS_ROZPOCZECIA)>='" + dataOd + "' AND DATE(CWICZENIA.CZAS_ZAKONCZENIA)<='" + dataDo + "' AND CWICZENIA_POJAZDY.POJAZD_ID=" + pojazdFx.getIdentyfikator() + "";
            if (toggleButtonCalyOkres.isSelected() == true) {
                sql6 = "SELECT CWICZENIA_POJAZDY.ZUZYCIE_PALIWA_OBLICZONE from CWICZENIA_POJAZDY, CWICZENIA " +
                        "where CWICZENIA.ARCHIWUM='NIE' AND CWICZENIA_POJAZDY.CWICZENIE_ID=CWICZENIA.CWICZENIE_ID AND CWICZENIA_POJAZDY.POJAZD_ID=" + pojazdFx.getIdentyfikator() + "";
            }
            ResultSet rec6 = statement.executeQuery(sql6);
            while (rec6.next()) {
                double zuzytePaliwo = rec6.getDouble("ZUZYCIE_PALIWA_OBLICZONE");
                zuzytePaliwoWInnychDzialaniach += zuzytePaliwo;
            }
            // liczba wpisów w kartach Pracy pojazdu
            String sql7 = "SELECT COUNT(WIERSZ_ID) from KARTY_PRACY_POJAZDY where " +
                    "DATE(CZAS_ROZPOCZECIE_PRACY)>='" + dataOd + "' AND DATE(CZAS_ZAKONCZENIE_PRACY)<='" + dataDo + "'" +
                    " AND POJAZD_ID=" + pojazdFx.getIdentyfikator() + "";
            if (toggleButtonCalyOkres.isSelected() == true) {
                sql7 = "SELECT COUNT(WIERSZ_ID) from KARTY_PRACY_POJAZDY where POJAZD_ID=" + pojazdFx.getIdentyfikator() + "";
            }
            ResultSet rec7 = statement.executeQuery(sql7);
            while (rec7.next()) {
                liczbaWpisowWkartachPojazdu = rec7.getInt("1");
            }
            // liczba kilometrów w kartach Pracy pojazdu
            String sql8 = "SELECT SUM(LICZBA_KILOMETROW) from KARTY_PRACY_POJAZDY where " +
                    "DATE(CZAS_ROZPOCZECIE_PRACY)>='" + dataOd + "' AND DATE(CZAS_ZAKONCZENIE_PRACY)<='" + dataDo + "'" +
                    " AND POJAZD_ID=" + pojazdFx.getIdentyfikator() + "";
            if (toggleButtonCalyOkres.isSelected() == true) {
                sql8 = "SELECT SUM(LICZBA_KILOMETROW) from KARTY_PRACY_POJAZDY where POJAZD_ID=" + pojazdFx.getIdentyfikator() + "";
            }
            ResultSet rec8 = statement.executeQuery(sql8);
            while (rec8.next()) {
                liczbakilometrowWKartachPojazdu = rec8.getInt("1");
            }
            // zużycie paliwa wg kart pracy pojazdów
            String sql9 = "SELECT SUM(ZUZYTE_PALIWO_SUMA) from KARTY_PRACY_POJAZDY where " +
                    "DATE(CZAS_ROZPOCZECIE_PRACY)>='" + dataOd + "' AND DATE(CZAS_ZAKONCZENIE_PRACY)<='" + dataDo + "'" +
                    " AND POJAZD_ID=" + pojazdFx.getIdentyfikator() + "";
            if (toggleButtonCalyOkres.isSelected() == true) {
                sql9 = "SELECT SUM(ZUZYTE_PALIWO_SUMA) from KARTY_PRACY_POJAZDY where POJAZD_ID=" + pojazdFx.getIdentyfikator() + "";
            }
            ResultSet rec9 = statement.executeQuery(sql9);
            while (rec9.next()) {
                zuzytePaliwoWedlugKartPojazdu = rec9.getDouble("1");
            }
            // dane statystyczne do wydruku
            wartosci.clear();
            wartosci.add(liczbaUzycAkcje + "");//liczba użyc w akcjach
            wartosci.add(liczbaUzycInneDzialania + "");//liczba użyc w innych działaniach
            wartosci.add(liczbaKilometrowAkcje + "");// liczba przebytych kilometrów w akcjach
            wartosci.add(liczbaKilometrowInneDzialania + "");// liczba przebytych kilometrów w innych działaniach
            // Double concatenation keeps the decimal part, so 20 litres becomes the text 20.0.
            wartosci.add(zuzytePaliwoNaAkcjach + "");//zużyte paliwo w akcjach
            wartosci.add(zuzytePaliwoWInnychDzialaniach + "");// zużyte paliwo w innych działaniach
            wartosci.add(liczbaWpisowWkartachPojazdu + "");// liczba wpisów w kartach pracy pojazdu
            wartosci.add(liczbakilometrowWKartachPojazdu + "");// liczba kilometrów w kartach pracy pojazdu
            wartosci.add(zuzytePaliwoWedlugKartPojazdu + "");// zużycie paliwa wg kart pracy pojazdów
            //style statystyki
            // liczba użyć w akcji
            KafelekStatystyka kafelek1 = new KafelekStatystyka();
            kafelek1.setTytyl("Liczba użyć (Akcje)");
            kafelek1.setWartosc(liczbaUzycAkcje + "");
            kafelek1.setDodatkowaInformacja("");
            kafelek1.setWysokosc(90);
            // zbuduj returns a Pane that is placed by absolute coordinates; this works because the
            // parent below is a plain Pane, which does not relocate its children.
            Pane panelLiczbaAkcji = kafelek1.zbuduj();
            panelLiczbaAkcji.setLayoutX(30);
            panelLiczbaAkcji.setLayoutY(30);
            // liczba kilometrów w akcji
            KafelekStatystyka kafelek3 = new KafelekStatystyka();
            kafelek3.setTytyl("kilometry (Akcje)");
            kafelek3.setWartosc(liczbaKilometrowAkcje + "");
            kafelek3.setDodatkowaInformacja("");
            kafelek3.setWysokosc(90);
            Pane panelLiczbaKilometrowAkcje = kafelek3.zbuduj();
            panelLiczbaKilometrowAkcje.setLayoutX(350);
            panelLiczbaKilometrowAkcje.setLayoutY(30);
            //zużyte paliwo w akcjach
            KafelekStatystyka kafelek5 = new KafelekStatystyka();
            kafelek5.setTytyl("Zużyte paliwo (Akcje)");
            // Litre suffix is added to the fuel tiles for actions and other activities, but not to
            // the work-card fuel tile.
            kafelek5.setWartosc(zuzytePaliwoNaAkcjach + " l");
            kafelek5.setDodatkowaInformacja("");
            kafelek5.setWysokosc(90);
            Pane panelZuzytePaliwoAkcje = kafelek5.zbuduj();
            panelZuzytePaliwoAkcje.setLayoutX(680);
            panelZuzytePaliwoAkcje.setLayoutY(30);
            // liczba użyć w innym działaniu
            KafelekStatystyka kafelek2 = new KafelekStatystyka();
            kafelek2.setTytyl("Liczba użyć (Inne)");
            kafelek2.setWartosc(liczbaUzycInneDzialania + "");
            kafelek2.setDodatkowaInformacja("");
            // Second and third rows set two colour values; the first row keeps whatever
            // KafelekStatystyka uses by default.
            kafelek2.setColor1("4cbeff");
            kafelek2.setColor2("00517f");
            kafelek2.setWysokosc(90);
            Pane panelLiczbaInneDzialania = kafelek2.zbuduj();
            panelLiczbaInneDzialania.setLayoutX(30);
            panelLiczbaInneDzialania.setLayoutY(160);
            //liczba kilometrów w innych działaniach
            KafelekStatystyka kafelek4 = new KafelekStatystyka();
            kafelek4.setTytyl("Kilometry (Inne)");
            kafelek4.setWartosc(liczbaKilometrowInneDzialania + "");
            kafelek4.setDodatkowaInformacja("");
            kafelek4.setColor1("4cbeff");
            kafelek4.setColor2("00517f");
            kafelek4.setWysokosc(90);
            Pane panelLiczbaKilometrowInneDzialania = kafelek4.zbuduj();
            panelLiczbaKilometrowInneDzialania.setLayoutX(350);
            panelLiczbaKilometrowInneDzialania.setLayoutY(160);
            //zużyte paliwo innych działaniach
            KafelekStatystyka kafelek6 = new KafelekStatystyka();
            kafelek6.setTytyl("Zużyte paliwo (Inne)");
            kafelek6.setWartosc(zuzytePaliwoWInnychDzialaniach + " l");
            kafelek6.setDodatkowaInformacja("");
            kafelek6.setColor1("4cbeff");
            kafelek6.setColor2("00517f");
            kafelek6.setWysokosc(90);
            Pane panelZuzytePaliwoInneDzialania = kafelek6.zbuduj();
            panelZuzytePaliwoInneDzialania.setLayoutX(680);
            panelZuzytePaliwoInneDzialania.setLayoutY(160);
            // liczba wpisów w kartach pracy
            KafelekStatystyka kafelek7 = new KafelekStatystyka();
            kafelek7.setTytyl("Karty pracy liczba:");
            kafelek7.setWartosc(liczbaWpisowWkartachPojazdu + "");
            kafelek7.setDodatkowaInformacja("");
            kafelek7.setColor1("4cbeff");
            kafelek7.setColor2("00517f");
            kafelek7.setWysokosc(90);
            Pane panelKartyPracy = kafelek7.zbuduj();
            panelKartyPracy.setLayoutX(30);
            panelKartyPracy.setLayoutY(290);
            //Liczba kilometrów w kartach pracy
            KafelekStatystyka kafelek8 = new KafelekStatystyka();
            kafelek8.setTytyl("Karty pracy km:");
            kafelek8.setWartosc(liczbakilometrowWKartachPojazdu + "");
            kafelek8.setDodatkowaInformacja("");
            kafelek8.setColor1("4cbeff");
            kafelek8.setColor2("00517f");
            kafelek8.setWysokosc(90);
            Pane panelKartyPracyKilometry = kafelek8.zbuduj();
            panelKartyPracyKilometry.setLayoutX(350);
            panelKartyPracyKilometry.setLayoutY(290);
            //zużyte paliwo według kart pracy
            KafelekStatystyka kafelek9 = new KafelekStatystyka();
            kafelek9.setTytyl("Karty pracy paliwo:");
            kafelek9.setWartosc(zuzytePaliwoWedlugKartPojazdu + "");
            kafelek9.setDodatkowaInformacja("");
            kafelek9.setColor1("4cbeff");
            kafelek9.setColor2("00517f");
            kafelek9.setWysokosc(90);
            Pane panelKartyPracyZuzytePaliwo = kafelek9.zbuduj();
            panelKartyPracyZuzytePaliwo.setLayoutX(680);
            panelKartyPracyZuzytePaliwo.setLayoutY(290);
            // A new pane is built on each run and replaces the center, so the previous tiles are
            // dropped rather than piling up.
            Pane panel = new Pane();
            panel.getChildren().add(panelLiczbaAkcji);
            panel.getChildren().add(panelLiczbaInneDzialania);
            panel.getChildren().add(panelLiczbaKilometrowAkcje);
            panel.getChildren().add(panelLiczbaKilometrowInneDzialania);
            panel.getChildren().add(panelZuzytePaliwoAkcje);
            panel.getChildren().add(panelZuzytePaliwoInneDzialania);
            panel.getChildren().add(panelKartyPracy);
            panel.getChildren().add(panelKartyPracyKilometry);
            panel.getChildren().add(panelKartyPracyZuzytePaliwo);
            panelStatystyka.setCenter(panel);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(connection, statement);
        }
    }

    /**
     * Closes statement then connection, each in its own try, so a failure while closing the
     * statement still lets the connection close; null arguments are skipped when the connection
     * failed to open.
     */
    private static void zamknij(Connection connection, Statement statement) {
        try {
            if (statement != null) {
                statement.close();
            }
        } catch (SQLException s) {
            log.error(s);
        }
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException s) {
            log.error(s);
        }
    }

    /**
     * PropertyValueFactory looks up each name as a property or getter on the row model; a name
     * with no match leaves that column blank without any error.
     */
    private void konfigurujTabeleUzyciaWAkcjach() {
        kolumnaUzyciaAkcjeNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaAkcji"));
        kolumnaUzyciaAkcjeRodzaj.setCellValueFactory(new PropertyValueFactory<>("rodzaj"));
        kolumnaUzyciaAkcjeCzasZaalarmowania.setCellValueFactory(new PropertyValueFactory<>("czasZaalarmowania"));
        kolumnaUzyciaAkcjeCzasRozpoczecia.setCellValueFactory(new PropertyValueFactory<>("czasRozpoczecia"));
        kolumnaUzyciaAkcjeCzasZakonczenia.setCellValueFactory(new PropertyValueFactory<>("czasZakonczenia"));
        kolumnaUzyciaAkcjeCzasTrwania.setCellValueFactory(new PropertyValueFactory<>("czasTrwania"));
        // Bound to przejechaneKilometry, the property the loader fills through
        // setPrzejechaneKilometry, not to the SQL alias przebyteKilometry.
        kolumnaUzyciaAkcjePrzebyteKilometry.setCellValueFactory(new PropertyValueFactory<>("przejechaneKilometry"));
        kolumnaUzyciaAkcjeZuzytePaliwo.setCellValueFactory(new PropertyValueFactory<>("zuzytePaliwo"));
        tabelaUzyciaAkcje.setItems(uzyciaWAkcjach);
        // Placeholder text appears whenever the backing list is empty, including when no vehicle
        // is selected.
        tabelaUzyciaAkcje.setPlaceholder(new Label("Brak użyc w akcjach"));
    }

    private void konfigurujTabeleUzyciaWInnychDzialaniach() {
        kolumnaUzyciaInneDzialaniaNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaInnegoDzialania"));
        // Must match the setRodzajInnegoDzialania used by the loader, not the SQL alias rodzaj.
        kolumnaUzyciaInneDzialaniaRodzaj.setCellValueFactory(new PropertyValueFactory<>("rodzajInnegoDzialania"));
        kolumnaUzyciaInneDzialaniaCzasRozpoczecia.setCellValueFactory(new PropertyValueFactory<>("czasRozpoczecia"));
        kolumnaUzyciaInneDzialaniaCzasZakonczenia.setCellValueFactory(new PropertyValueFactory<>("czasZakonczenia"));
        kolumnaUzyciaInneDzialaniaCzasTrwania.setCellValueFactory(new PropertyValueFactory<>("czasTrwania"));
        kolumnaUzyciaInneDzialaniaPrzebyteKilometry.setCellValueFactory(new PropertyValueFactory<>("przejechaneKilometry"));
        kolumnaUzyciaInneDzialaniaZuzytePaliwo.setCellValueFactory(new PropertyValueFactory<>("zuzytePaliwo"));
        tabelaUzyciaInneDzialania.setItems(uzyciaWInnychDzialaniach);
        tabelaUzyciaInneDzialania.setPlaceholder(new Label("Brak użyć w innych działaniach"));
    }

    private void konfigurujTabelaKartyPracy() {
        // Bound to display properties of the model rather than to the timestamps the loader sets
        // directly.
        kolumnakartyPracyCzasRozpoczecia.setCellValueFactory(new PropertyValueFactory<>("czasRozpoczeciaDoWyswietlenia"));
        kolumnakartyPracyCzasZakonczenia.setCellValueFactory(new PropertyValueFactory<>("czasZakonczeniaDoWyswietlenia"));
        kolumnakartyPracyCzasPracy.setCellValueFactory(new PropertyValueFactory<>("czasPracy"));
        kolumnakartyPracyLiczbaKilometrow.setCellValueFactory(new PropertyValueFactory<>("liczbaKilometrow"));
        kolumnakartyPracySumaZuzytePaliwo.setCellValueFactory(new PropertyValueFactory<>("zuzytePaliwoSuma"));
        tabelakartyPracyPojazdu.setItems(daneKartyPojazdow);
        tabelakartyPracyPojazdu.setPlaceholder(new Label("Brak wypisanych kart pojazdów"));
    }

    /**
     * One-time setup called from initialize: binds the three tables, adds the hidden year
     * controls, enables vehicle search, sets the default dates, builds the year list and sets the
     * icons.
     */
    private void ustawStyle() {
        konfigurujTabeleUzyciaWAkcjach();
        konfigurujTabeleUzyciaWInnychDzialaniach();
        konfigurujTabelaKartyPracy();
        // The year controls are appended after the FXML toolbar items and start hidden, because
        // the first selected tab is not the chart.
        toolBarGora.getItems().add(labelWybierzRok);
        toolBarGora.getItems().add(wyborRok);
        labelWybierzRok.setVisible(false);
        labelWybierzRok.setManaged(false);
        wyborRok.setVisible(false);
        wyborRok.setManaged(false);
        // Filters the vehicle list by a substring match that ignores case; typing abc matches a
        // vehicle named XAbCd.
        SearchComboBox.autoCompleteComboBoxPlus(wyborPojazd, (typedText, itemToCompare) -> {
            return itemToCompare.getNazwa().toLowerCase().contains(typedText.toLowerCase());
        });
        // Default range runs from January 1 of the current year to today.
        filtrDataOd.setValue(LocalDate.of(LocalDate.now().getYear(), 1, 1));
        filtrDataDo.setValue(LocalDate.now());
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(filtrDataOd);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(filtrDataDo);
        Image imagePodglad = new Image(this.getClass().getResourceAsStream(Stale.ikonaPodglad_20px));
        Image imagePrint = new Image(this.getClass().getResourceAsStream(Stale.ikonaPrint_20px));
        menuButtonUstawienia.getItems().get(0).setGraphic(new ImageView(imagePodglad));
        menuButtonUstawienia.getItems().get(1).setGraphic(new ImageView(imagePrint));
        // Lists years from the current one down to 1990 inclusive, newest first, so selectFirst
        // picks the current year.
        for (int year = LocalDate.now().getYear(); year >= 1990; year--) {
            wyborRok.getItems().add(year + "");
        }
        // Selected before the action handler is attached, so this initial choice does not trigger
        // a chart draw while no vehicle is loaded.
        wyborRok.getSelectionModel().selectFirst();
        wyborRok.setOnAction(event -> {
            wyrysujWykresLiniowy();
        });
        // The clear icon matches the unselected toggle state, the same icon kliknietoToggleButton
        // sets when the toggle is cleared.
        Image imageClear = new Image(this.getClass().getResourceAsStream(Stale.ikonaFilterClear_20px));
        toggleButtonCalyOkres.setGraphic(new ImageView(imageClear));
        toggleButtonCalyOkres.setText("");
        Image imageUstawienia = new Image(this.getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButtonUstawienia.setGraphic(new ImageView(imageUstawienia));
        menuButtonUstawienia.setMaxHeight(25);
        Image imageRefresh = new Image(this.getClass().getResourceAsStream(Stale.ikonaOdswiez_20px));
        przyciskOdswiez.setGraphic(new ImageView(imageRefresh));
    }

    /**
     * Loads non-archived vehicles sorted by name into the vehicle combo box; each entry carries
     * the id that every statistics query uses.
     */
    private void pobierzOpcjeWyboruZBazyDanych() {
        ObservableList<PojazdFx> wyborPojazdFx = FXCollections.observableArrayList();
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String slownikPojazdy = "SELECT DISTINCT NAZWA, POJAZD_ID FROM POJAZDY WHERE " +
                    "ARCHIWUM='NIE' ORDER BY NAZWA";
            // DISTINCT over name and id together still returns one row per vehicle id, so two
            // vehicles with the same name both appear.
            ResultSet resultSet2 = statement.executeQuery(slownikPojazdy);
            while (resultSet2.next()) {
                String id = resultSet2.getString("POJAZD_ID");
                String nazwa = resultSet2.getString("NAZWA");
                // This local variable hides the field of the same name; the field is not changed
                // here.
                PojazdFx pojazdFx = new PojazdFx();
                // The id is read as a string and parsed; a value that is not a number would throw
                // and be logged by the generic catch below.
                pojazdFx.setIdentyfikator(Integer.parseInt(id));
                pojazdFx.setNazwa(nazwa);
                wyborPojazdFx.add(pojazdFx);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
        // Outside the try, so the combo box always gets a list; if the query fails it holds
        // whatever rows were read before the failure, possibly none.
        wyborPojazd.setItems(wyborPojazdFx);
    }

    /**
     * Loads the vehicle list first and then configures the controls; no statistics are queried
     * until a vehicle is chosen.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        pobierzOpcjeWyboruZBazyDanych();
        ustawStyle();
    }
}
