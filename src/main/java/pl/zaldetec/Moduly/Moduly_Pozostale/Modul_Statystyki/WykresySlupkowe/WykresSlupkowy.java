/*
 * Holds a reusable bar chart and the buffers that subclasses fill, and offers a menu button that
 * either shows the chart in a window or exports it as a docx. A fetch hook, empty here, is
 * expected to append series to serieDanych and name/value pairs to nazwyWartosci and wartosci.
 * wypelnijWykres then moves the series into the chart and empties all three buffers. The show path
 * fetches, fills and opens a window where changing a date picker refetches and refills. The docx
 * path calls wydrukujDaneDocx and prints whatever the name/value lists then hold.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresySlupkowe;

import java.net.URL;
import java.time.LocalDate;
import java.util.ArrayList;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.geometry.Bounds;
import javafx.scene.Cursor;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.chart.BarChart;
import javafx.scene.chart.CategoryAxis;
import javafx.scene.chart.NumberAxis;
import javafx.scene.chart.XYChart;
import javafx.scene.control.Button;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToolBar;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.text.Text;
import javafx.stage.Modality;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorDocx.ProstyDokumentNazwaWartosc;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Komponenty.OknaInne.OknoWprowadzeniaDaty;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.StatystykaFx;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/*
    Bazowy wykres slupkowy. Klasy pochodne pobieraja dane do serieDanych
    i ustawiaja title, xAxisTitle oraz yAxisTitle.
 */


public class WykresSlupkowy {
    private static final Logger log = Logger.getLogger(WykresSlupkowy.class);
    /**
     * Shown on the chart, the window and the docx. A subclass may change it during a fetch, and
     * the window title is read after that fetch.
     */
    public String title = "";
    public String xAxisTitle = "";
    public String yAxisTitle = "";
    /**
     * The axes stay private; only wypelnijWykres sets their labels.
     */
    private CategoryAxis xAxis = new CategoryAxis();
    private NumberAxis yAxis = new NumberAxis();
    /**
     * One chart instance per object, reused by every window this object opens.
     */
    public BarChart wykres = new BarChart(xAxis, yAxis);
    /**
     * Filled by a fetch and emptied by wypelnijWykres or the docx handler; a second fetch before
     * either of those appends to what is already there.
     */
    public ArrayList<XYChart.Series> serieDanych = new ArrayList<>();
    public ArrayList<String> nazwyWartosci = new ArrayList<>();
    public ArrayList<Integer> wartosci = new ArrayList<>();
    /**
     * Set from the whole-period toggle. When it is true as pokazKomponent runs, the top toolbar
     * gets no date pickers.
     */
    public boolean wylaczonyFiltrDat = false;
    public LocalDate dataOd;
    public LocalDate dataDo;
    /**
     * The default range runs from 1 January of the current year to today. The pickers are public
     * and shared with subclasses' own windows.
     */
    public DatePicker datePickerDataOd = new DatePicker(LocalDate.of(LocalDate.now().getYear(), 1,
            1));
    public DatePicker datePickerDataDo = new DatePicker(LocalDate.now());
    public ToggleButton toggleZaCalyOkres = new ToggleButton();


    /**
     * Hook for subclasses; here it adds nothing, so the chart stays empty.
     */
    public void pobierzDaneStatystykiZBazyDanych() {

    }

    /**
     * Call after each fetch. The chart keeps the added series, while clearing the buffers keeps
     * the next fetch from stacking on top of them. It also empties the docx lists, so a docx needs
     * its own fetch.
     */
    public void wypelnijWykres() {
        // Drops the previous series, so a refetch replaces the bars instead of adding to them.
        wykres.getData().clear();
        wykres.setTitle(title);
        xAxis.setLabel(xAxisTitle);
        yAxis.setLabel(yAxisTitle);
        for (XYChart.Series seria : serieDanych) {
            wykres.getData().add(seria);
        }
        serieDanych.clear();
        nazwyWartosci.clear();
        wartosci.clear();
    }

    /**
     * Expects a fetch just before it, as the menu handler does.
     */
    private void pokazKomponent() {
        wypelnijWykres();
        Stage stage = new Stage();

        ToolBar toolBarDol = new ToolBar();
        ToolBar toolBarGora = new ToolBar();

        Button zapiszJakoPlik = new Button("Zapisz jako plik");
        zapiszJakoPlik.setOnAction(event -> {
            Metody.zapiszKomponentDoPNG(wykres);
        });

        toolBarDol.getItems().add(zapiszJakoPlik);

        // setOnAction and setOnMousePressed replace any earlier handler, so opening the window
        // again does not make one date change fetch twice.
        if (!wylaczonyFiltrDat) {
            toggleZaCalyOkres.setText("Za cały okres");
            toolBarGora.getItems().add(new Label("Statystyka od: "));
            toolBarGora.getItems().add(datePickerDataOd);
            toolBarGora.getItems().add(new Label("do: "));
            toolBarGora.getItems().add(datePickerDataDo);
            datePickerDataOd.setMaxWidth(125);
            datePickerDataDo.setMaxWidth(125);
            // A picked date refetches and redraws at once. The order matters because
            // wypelnijWykres reads the buffers and then empties them.
            datePickerDataOd.setOnAction(event -> {
                pobierzDaneStatystykiZBazyDanych();
                wypelnijWykres();
            });
            datePickerDataDo.setOnAction(event -> {
                pobierzDaneStatystykiZBazyDanych();
                wypelnijWykres();
            });

            // The toggle updates the whole-period flag before refetching.
            toggleZaCalyOkres.setOnAction(event -> {
                odswiezDane();
            });

            // Pressing in the text part of the picker opens a separate date entry window bound to
            // that picker.
            datePickerDataOd.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
                @Override
                public void handle(MouseEvent event) {
                    OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(datePickerDataOd);
                    oknoWprowadzeniaDaty.pokazKomponent();

                }
            });

            datePickerDataDo.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
                @Override
                public void handle(MouseEvent event) {
                    OknoWprowadzeniaDaty oknoFiltruWyboruDat = new OknoWprowadzeniaDaty(datePickerDataDo);
                    oknoFiltruWyboruDat.pokazKomponent();
                }
            });
        }

        BorderPane borderPaneWykres = new BorderPane();
        // Putting the shared chart in this pane moves it out of any earlier window's pane.
        borderPaneWykres.setCenter(wykres);
        borderPaneWykres.setTop(toolBarGora);
        borderPaneWykres.setBottom(toolBarDol);

        URL url = this.getClass().getResource(Stale.stylKomponent);
        // Without the stylesheet the whole application exits.
        if (url == null) {
            log.error("Resource not found. Aborting.");
            System.exit(-1);
        }

        String css = url.toExternalForm();
        // show() below returns at once, yet the window still blocks input to the application's
        // other windows until it closes.
        stage.initModality(Modality.APPLICATION_MODAL);

        final Scene scene = new Scene(borderPaneWykres);
        scene.addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent keyEvent) {
                if (keyEvent.getCode().equals(KeyCode.ENTER)) {

                }
                // Escape closes the window.
                if (keyEvent.getCode().equals(KeyCode.ESCAPE)) {
                    stage.close();
                }
            }
        });
        scene.getStylesheets().add(css);

        stage.setScene(scene);
        // Width starts at 800, while height comes from the scene's preferred size.
        stage.setWidth(800);
        stage.setResizable(true);

        stage.getIcons().add(new Image("/Wyglad/grafika/Ikona.png"));
        stage.setTitle(title);
        stage.show();
    }

    public void wydrukujDaneDocx() {
    }

    private void displayLabelForData(final XYChart.Data data) {
        final Node node = data.getNode();
        final Text dataText = new Text(data.getYValue() + "");
        node.parentProperty().addListener(new ChangeListener<Parent>() {
            @Override public void changed(ObservableValue<? extends Parent> ov, Parent oldParent, Parent parent) {
                Group parentGroup = (Group) parent;
                parentGroup.getChildren().add(dataText);
            }
        });

        node.boundsInParentProperty().addListener(new ChangeListener<Bounds>() {
            @Override public void changed(ObservableValue<? extends Bounds> ov, Bounds oldBounds, Bounds bounds) {
                dataText.setLayoutX(
                        Math.round(
                                bounds.getMinX() + bounds.getWidth() / 2 - dataText.prefWidth(-1) / 2
                        )
                );
                dataText.setLayoutY(
                        Math.round(
                                bounds.getMinY() - dataText.prefHeight(-1) * 0.5
                        )
                );
            }
        });
    }

    /**
     * The flag, the picker state and the toggle text follow the toggle's selection. The refetch
     * then runs with the new flag value, which fetch code may read.
     */
    private void odswiezDane() {
        if (toggleZaCalyOkres.isSelected()) {
            toggleZaCalyOkres.setText("Włącz filtr daty");
            wylaczonyFiltrDat = true;
            datePickerDataOd.setDisable(true);
            datePickerDataDo.setDisable(true);
        } else {
            toggleZaCalyOkres.setText("Za cały okres");
            wylaczonyFiltrDat = false;
            datePickerDataOd.setDisable(false);
            datePickerDataDo.setDisable(false);
        }
        pobierzDaneStatystykiZBazyDanych();
        wypelnijWykres();
    }

    /**
     * Builds the entry point for one statistic: item 0 shows the chart and item 1 exports a docx.
     * The handlers are wired by index, so the order of the items in the constructor matters.
     */
    public MenuButton utworzPrzyciskMenu(String tekstPrzycisku) {
        MenuItem menuItem1 = new MenuItem("Poka\u017C wykres");
        MenuItem menuItem2 = new MenuItem("Wygeneruj docx");

        Image imagePodglad = new Image(getClass().getResourceAsStream(Stale.ikonaStatistic_20px));
        menuItem1.setGraphic(new ImageView(imagePodglad));
        Image imageDocx = new Image(getClass().getResourceAsStream(Stale.ikonaDocx_20px));
        menuItem2.setGraphic(new ImageView(imageDocx));

        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1, menuItem2);
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);

        // The fetch comes first because pokazKomponent fills the chart from the buffers.
        menuButton.getItems().get(0).setOnAction(event -> {
            pobierzDaneStatystykiZBazyDanych();
            pokazKomponent();
        });

        // Relies on wydrukujDaneDocx to fill nazwyWartosci and wartosci. The base version is
        // empty, so the document gets whatever the lists still hold. They are emptied after
        // printing, so the next chart or document does not show them twice.
        menuButton.getItems().get(1).setOnAction(event -> {
            wydrukujDaneDocx();

            // The document takes strings, so each count becomes its decimal text; for example 7
            // becomes "7".
            ArrayList<String> listaPrzekonwerterowana = new ArrayList<>();
            for (int wartosc : wartosci) {
                listaPrzekonwerterowana.add(String.valueOf(wartosc));
            }

            ProstyDokumentNazwaWartosc prostyDokumentNazwaWartosc =
                    new ProstyDokumentNazwaWartosc(title, nazwyWartosci, listaPrzekonwerterowana);
            prostyDokumentNazwaWartosc.wydrukuj();
            serieDanych.clear();
            nazwyWartosci.clear();
            wartosci.clear();
        });

        return menuButton;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds the row model for the statistics list, using the title as it is now, before any fetch
     * changes it, and a menu button labelled Akcja.
     */
    public StatystykaFx getStatystykaFx() {
        StatystykaFx statystykaFx = new StatystykaFx();
        statystykaFx.setTytulStatystyki(getTitle());
        statystykaFx.setMenuButton(utworzPrzyciskMenu("Akcja"));
        return statystykaFx;
    }
}
