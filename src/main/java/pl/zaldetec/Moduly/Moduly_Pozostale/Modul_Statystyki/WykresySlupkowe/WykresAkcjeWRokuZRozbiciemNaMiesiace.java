/*
 * Builds a bar chart of counted actions (AKCJE rows) per calendar month between two picked dates,
 * with one series per year. The fetch method splits the picked range into MonthPeriod entries year
 * by year. It runs one COUNT query per period and adds each result both as a bar in that year's
 * series and as a name/value pair in the inherited lists that the docx export reads. For the docx
 * path it first shows a modal window holding the same two date pickers, and only after that window
 * closes does it fetch, so the query uses the dates chosen there.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresySlupkowe;

import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.chart.XYChart;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ToolBar;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.stage.Modality;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Obiekty.MonthPeriod;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Only sets the three titles; the inherited chart, pickers and value lists do the rest.
 */
public class WykresAkcjeWRokuZRozbiciemNaMiesiace extends WykresSlupkowy {
    private static final Logger log = Logger.getLogger(WykresAkcjeWRokuZRozbiciemNaMiesiace.class);

    public WykresAkcjeWRokuZRozbiciemNaMiesiace() {
        title = "Akcje w roku z rozbiciem na miesiące";
        xAxisTitle = "Miesiąc roku";
        yAxisTitle = "Liczba akcji";
    }

    @Override
    public void pobierzDaneStatystykiZBazyDanych() {
        System.out.println("Data od " + datePickerDataOd.getValue());
        System.out.println("Data do " + datePickerDataDo.getValue());
        // When Od's year is after Do's year the year loop never runs and no period is built, so
        // the chart stays empty, as the other charts do for a reversed range.
        LocalDate dataFiltruOd = datePickerDataOd.getValue();
        LocalDate dataFiltruDo = datePickerDataDo.getValue();
        List<MonthPeriod> datyMiesiecy = new ArrayList<>();
        datyMiesiecy.clear();
        // Each pass covers one year: it adds that year's periods to datyMiesiecy, then queries
        // only that slice. Example with both dates in one year, Od on day 15 of month 3 and Do on
        // day 10 of month 5: the periods are the one built from Od, month 4 whole, and month 5
        // from its 1st to day 10, so three bars.
        for (int year = dataFiltruOd.getYear(); year <= dataFiltruDo.getYear(); year++) {
            // okresy danego roku zaczynaja sie od tego indeksu listy
            int poczatekRoku = datyMiesiecy.size();
            if (dataFiltruOd.getYear() == year) {
                // The first year always begins with a period built from Od's year, month and day,
                // before any whole months are added.
                datyMiesiecy.add(new MonthPeriod(dataFiltruOd.getYear(), dataFiltruOd.getMonthValue(),
                        dataFiltruOd.getDayOfMonth()));
            }
            //jesli do i od lata sie rownaja
            if (dataFiltruOd.getYear() == dataFiltruDo.getYear()) {
                // Whole months strictly between Od's and Do's months; none when the two months are
                // equal or adjacent.
                for (int i = dataFiltruOd.getMonthValue() + 1; i <= dataFiltruDo.getMonthValue() - 1; i++) {
                    datyMiesiecy.add(new MonthPeriod(year, i));
                }
                // the last month runs from its 1st to dataDo; a range within one month is one period
                if (dataFiltruOd.getMonthValue() == dataFiltruDo.getMonthValue())
                    datyMiesiecy.set(poczatekRoku, new MonthPeriod(dataFiltruOd, dataFiltruDo));
                else
                    datyMiesiecy.add(new MonthPeriod(dataFiltruDo.withDayOfMonth(1), dataFiltruDo));
            }
            //jesli do ma duzy rok i jesli od lata sa rozne (dodajemy MonthPeriod dla kazdego roku)
            else if (dataFiltruOd.getYear() < dataFiltruDo.getYear()) {
                //jesli od ma ten sam rok
                if (dataFiltruOd.getYear() == year) {
                    // Od's year continues from the month after Od's month through December.
                    for (int i = dataFiltruOd.getMonthValue() + 1; i <= 12; i++) {
                        datyMiesiecy.add(new MonthPeriod(year, i));
                    }
                }
                //jesli od ma mniejszy rok a do ma rok wiekszy
                if ((dataFiltruOd.getYear() < year) && (dataFiltruDo.getYear() > year)) {
                    // A year strictly between the two gets all twelve months.
                    for (int i = 1; i <= 12; i++) {
                        datyMiesiecy.add(new MonthPeriod(year, i));
                    }
                }

                //jesli do ma dany rok
                if (dataFiltruDo.getYear() == year) {
                    // Do's year gets the whole months before Do's month, then a partial month
                    // ending on Do. With three years, say Od in month 11 of the first and Do in
                    // month 2 of the third, the years hold 2, 12 and 2 periods.
                    for (int i = 1; i < dataFiltruDo.getMonthValue(); i++) {
                        datyMiesiecy.add(new MonthPeriod(year, i));
                    }
                    datyMiesiecy.add(new MonthPeriod(dataFiltruDo.withDayOfMonth(1), dataFiltruDo));
                }
            }
        // One series per year, named by the year number, with bars keyed by month name.
        XYChart.Series seria = new XYChart.Series();
        seria.getData().clear();
        seria.setName(year + "");
        // subList limits the queries to the periods added in this pass, starting at poczatekRoku.
        for (MonthPeriod monthPeriod : datyMiesiecy.subList(poczatekRoku, datyMiesiecy.size())) {
            // Counts non-archived rows marked for statistics whose alarm date falls within the
            // period, both ends inclusive.
            String sql = "SELECT COUNT(AKCJE.AKCJA_ID) from AKCJE WHERE DATE(CZAS_ALARMU)>='" + monthPeriod.getStartMonth() + "' AND DATE(CZAS_ALARMU)<='"
                    + monthPeriod.getEndMonth() + "'" + " AND AKCJE.ARCHIWUM='NIE' AND STATYSTYKA='TAK'";
            // A fresh connection per period; try-with-resources closes the result set, statement
            // and connection even when the query fails.
            try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                 Statement statement = connection.createStatement();
                 ResultSet resultSet = statement.executeQuery(sql)) {
                // When there is no result row, nothing is added, so that month gets no bar and no
                // docx line.
                if (resultSet.next()) {
                    XYChart.Data<String, Number> dana = new XYChart.Data<>();
                    dana.setXValue(monthPeriod.getNameOfMonth());
                    dana.setYValue(resultSet.getInt("1"));
                    // The docx name adds the year because the month name alone would repeat across
                    // years.
                    nazwyWartosci.add(monthPeriod.getNameOfMonth() + " " + year);
                    wartosci.add(resultSet.getInt("1"));
                    seria.getData().add(dana);
                }
            } catch (SQLException s) {
                // A failed query is only logged and the loop goes on, so that month is missing
                // from both the chart and the document.
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
            // The series is added even if every query failed, leaving an empty series for that
            // year.
            serieDanych.add(seria);
    }
        // Replaces the constructor title with the span actually queried; the first period starts
        // on dataFiltruOd and the last one ends on dataFiltruDo.
        title = "Liczba akcji w poszczególnych miesiącach od: " + dataFiltruOd
        + " do: " + dataFiltruDo;

    }

    /**
     * Shows the parameter window first. showAndWait blocks there, so the fetch below reads the
     * dates set in it. The lists it fills are printed and cleared by the base class menu handler.
     */
    public void wydrukujDaneDocx() {
        ustawParametry();
        pobierzDaneStatystykiZBazyDanych();

    }

    /**
     * Builds a modal, fixed-size window around the shared pickers. A JavaFX node has one parent,
     * so adding them here takes them out of any chart toolbar they were in.
     */
    private void ustawParametry() {
                // okno ustawienia parametrów zestawienia
                BorderPane borderPane = new BorderPane();
                ToolBar toolBar = new ToolBar();

                HBox hBox = new HBox();
                // Non-editable pickers take dates from the calendar popup, not from typed text.
                datePickerDataOd.setEditable(false);
                datePickerDataDo.setEditable(false);
                datePickerDataOd.setMaxWidth(125);
                datePickerDataDo.setMaxWidth(125);
                Metody.dodajUlepszenieWyboruDatyOnMousePressed(datePickerDataOd);
                Metody.dodajUlepszenieWyboruDatyOnMousePressed(datePickerDataDo);
                hBox.setPadding(new Insets(24, 16, 24, 16));
                hBox.getChildren().add(new Label("Filtruj od: "));
                hBox.getChildren().add(datePickerDataOd);
                hBox.getChildren().add(new Label(" do: "));
                hBox.getChildren().add(datePickerDataDo);


                Stage stage = new Stage();

                Image ikonaWylaczoneFiltrowanieDat = new Image(getClass().getResourceAsStream(Stale.ikonaFilterClear_20px));
                Image ikonaWlaczoneFiltrowaniDat = new Image(getClass().getResourceAsStream(Stale.ikonaFilter_20px));



                Button acceptButton = new Button("Zatwierdź");
                // Accept only closes the window, because the picked values already sit in the
                // pickers.
                acceptButton.setOnAction(event -> stage.close());

                toolBar.getItems().add(acceptButton);

                borderPane.setCenter(hBox);
                borderPane.setBottom(toolBar);


                // wygląd okna edycji
                URL url = this.getClass().getResource(Stale.stylOkienEdycji);
                // Without the stylesheet the whole application exits, not just this window.
                if (url == null) {
                    log.error("Resource not found. Aborting.");
                    System.exit(-1);
                }

                String css = url.toExternalForm();
                stage.initModality(Modality.APPLICATION_MODAL);

                Scene scene = new Scene(borderPane);
                scene.addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>() {
                    @Override
                    public void handle(KeyEvent keyEvent) {
                        if (keyEvent.getCode().equals(KeyCode.ENTER)) {

                        }
                        // Escape closes the window the same way as Accept, so the fetch still runs
                        // afterwards.
                        if (keyEvent.getCode().equals(KeyCode.ESCAPE)) {
                            stage.close();
                        }

                    }
                });
                scene.getStylesheets().add(css);

                stage.setScene(scene);
                stage.setWidth(450);
                stage.setHeight(150);
                stage.setResizable(false);

                stage.getIcons().add(new Image("/Wyglad/grafika/Ikona.png"));
                stage.setTitle("Określ parametry zestawienia");
                // Blocks until the window closes, which wydrukujDaneDocx depends on.
                stage.showAndWait();
    }
}
