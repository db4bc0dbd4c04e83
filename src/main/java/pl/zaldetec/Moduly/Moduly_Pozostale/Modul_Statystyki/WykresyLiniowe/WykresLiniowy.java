/*
 * Provides the shared window, date filter and menu button for line charts, and leaves the data
 * query to subclasses through pobierzDaneStatystykiZBazyDanych. A subclass fetch appends series to
 * serieDanych; wypelnijWykres then moves them into the chart and empties the list, so every
 * refresh must run the fetch before the fill. The menu item fetches and then opens a modal window.
 * In that window, changing either date or the whole-period toggle repeats fetch and fill on the
 * same chart. The chart, pickers and toggle are fields, so every window opened by one instance
 * shares them.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyLiniowe;

import java.net.URL;
import java.time.LocalDate;
import java.util.ArrayList;

import javafx.event.EventHandler;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.chart.CategoryAxis;
import javafx.scene.chart.LineChart;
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
import javafx.stage.Modality;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Komponenty.OknaInne.OknoWprowadzeniaDaty;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.StatystykaFx;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class WykresLiniowy {

    private static final Logger log = Logger.getLogger(WykresLiniowy.class);
    public String title="Tytuł";
    /**
     * Set by odswiezDane from the toggle; each subclass decides whether to honour it when
     * fetching.
     */
    public boolean wylaczonyFiltrDat = false;
    public LocalDate dataOd;
    public LocalDate dataDo;

    /**
     * The range defaults to January 1 of the current year through today.
     */
    public DatePicker datePickerDataOd = new DatePicker(LocalDate.of(LocalDate.now().getYear(), 1, 1));
    public DatePicker datePickerDataDo = new DatePicker(LocalDate.now());
    public ToggleButton toggleZaCalyOkres = new ToggleButton();

    /**
     * Holds the series produced by the last fetch until wypelnijWykres moves them into wykres.
     */
    public ArrayList<XYChart.Series<String,Number>> serieDanych = new ArrayList<>();
    final CategoryAxis xAxis = new CategoryAxis();
    final NumberAxis yAxis = new NumberAxis();
    LineChart<String,Number> wykres = new LineChart<String, Number>(xAxis,yAxis);

    /**
     * Empty here; a subclass overrides it to read the pickers and add series to serieDanych.
     */
    public void pobierzDaneStatystykiZBazyDanych() {

    }
    public void wypelnijWykres(){
        // Clearing the chart first makes each refresh replace the old lines instead of drawing
        // beside them.
        wykres.getData().clear();
            for(XYChart.Series<String,Number> seriaDanych: serieDanych){
                wykres.getData().add(seriaDanych);
            }
        // Emptying the pending list stops the next fetch from adding its series alongside ones
        // already shown.
        serieDanych.clear();
    }
    private void pokazKomponent() {

        wypelnijWykres();
        //Wyświetlenie komponentu
        Stage stage = new Stage();
        //Toolbar od dołu ekranu
        ToolBar toolBarDol = new ToolBar();
        ToolBar toolBarGora = new ToolBar();
        //Przycisk zapisywania komponentu
        Button zapiszJakoPlik = new Button("Zapisz jako plik");
        zapiszJakoPlik.setOnAction(event -> {
            Metody.zapiszKomponentDoPNG(wykres);
        });
        toolBarDol.getItems().add(zapiszJakoPlik);
        Button zapiszJakoDokument = new Button("Zapisz jako dokument");
        zapiszJakoDokument.setOnAction(event -> {
        });
        toolBarDol.getItems().add(zapiszJakoDokument);

        //Dodawanie do ToolBar elementu filtrowania poprzez daty
        if(!wylaczonyFiltrDat || toggleZaCalyOkres.isSelected()) {
            // The label offers the opposite of the toggle's current state.
            toggleZaCalyOkres.setText(toggleZaCalyOkres.isSelected() ? "Włącz filtr daty" : "Za cały okres");
            toolBarGora.getItems().add(new Label("Statystyka od: "));
            // A JavaFX node has one parent, so adding the shared pickers here moves them out of
            // any earlier window.
            toolBarGora.getItems().add(datePickerDataOd);
            toolBarGora.getItems().add(new Label("do: "));
            toolBarGora.getItems().add(datePickerDataDo);
            toolBarGora.getItems().add(toggleZaCalyOkres);
            datePickerDataOd.setMaxWidth(125);
            datePickerDataDo.setMaxWidth(125);

                // setOnAction replaces any earlier handler, so reopening the window does not stack
                // refreshes.
                datePickerDataOd.setOnAction(event -> {
                    pobierzDaneStatystykiZBazyDanych();
                    wypelnijWykres();
                });
                datePickerDataDo.setOnAction(event -> {
                    pobierzDaneStatystykiZBazyDanych();
                    wypelnijWykres();
                });
            toggleZaCalyOkres.setOnAction(event -> {
                odswiezDane();
            });

            // Pressing the mouse in the text field opens a separate date-entry window tied to this
            // picker.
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
                    OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(datePickerDataDo);
                    oknoWprowadzeniaDaty.pokazKomponent();
                }
            });
        }


        //Ustalenie rozkładu na komponence
        BorderPane borderPane = new BorderPane();
        borderPane.setCenter(wykres);
        borderPane.setTop(toolBarGora);
        borderPane.setBottom(toolBarDol);

        //Wygląd
        URL url = getClass().getResource(Stale.stylKomponent);
        // A missing stylesheet ends the whole application with exit status -1 rather than showing
        // an unstyled window.
        if (url == null) {
            log.error("Resource not found. Aborting.");
            System.exit(-1);
        }

        String css = url.toExternalForm();

        //Inicjalizacja
        stage.initModality(Modality.APPLICATION_MODAL);
        Scene scene = new Scene(borderPane);
        //Nasłuchiwanie na zdarzenia na scenie
        scene.addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent keyEvent) {

                if (keyEvent.getCode().equals(KeyCode.ENTER)) {
                }
                //Zamknij okno, jeśli naciśnięto ESC
                if (keyEvent.getCode().equals(KeyCode.ESCAPE)) {
                    stage.close();
                }
            }
        });

        //Nadanie stylu do okna
        scene.getStylesheets().add(css);
        //Wyświetlenie
        stage.setScene(scene);
        stage.setWidth(800);
        stage.setResizable(true);
        stage.getIcons().add(new Image("/Wyglad/grafika/Ikona.png"));
        stage.setTitle(title);
        stage.show();
    }

    /**
     * Syncs the flag, the label and the pickers' enabled state with the toggle, then repeats fetch
     * and fill so the chart shows the chosen mode.
     */
    private void odswiezDane(){
        if(toggleZaCalyOkres.isSelected()) {
            toggleZaCalyOkres.setText("Włącz filtr daty");
            wylaczonyFiltrDat=true;
            datePickerDataOd.setDisable(true);
            datePickerDataDo.setDisable(true);
        }else{
            toggleZaCalyOkres.setText("Za cały okres");
            wylaczonyFiltrDat=false;
            datePickerDataOd.setDisable(false);
            datePickerDataDo.setDisable(false);
        }
        pobierzDaneStatystykiZBazyDanych();
        wypelnijWykres();
    }

    public MenuButton utworzPrzyciskMenu(String tekstPrzycisku){
        MenuItem menuItem1 = new MenuItem("Pokaż wykres");
        Image imagePodglad = new Image(getClass().getResourceAsStream(Stale.ikonaStatistic_20px));
        menuItem1.setGraphic(new ImageView(imagePodglad));

        // The menu has a single item, which is why index 0 is wired below.
        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1);
        //Dodanie ikony
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);

        //Nasłuchiwanie na wybór opcji z menu
        //Wybrano wyświetlenie komponentu
        menuButton.getItems().get(0).setOnAction(event -> {
            // The fetch runs before pokazKomponent, because the window fills its chart from
            // serieDanych straight away.
            pobierzDaneStatystykiZBazyDanych();
            pokazKomponent();
        });

        return menuButton;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    //Pobranie wykresu jako obiektu statystyki do wyświetlenia w panelu statystyk
    public StatystykaFx getStatystykaFx(){
        // The title is read before the button is built. The base button does no fetch, so this is
        // the title set at construction.
        StatystykaFx statystykaFx = new StatystykaFx();
       statystykaFx.setTytulStatystyki(getTitle());
        statystykaFx.setMenuButton(this.utworzPrzyciskMenu("Akcja"));
        return statystykaFx;
    }
}
