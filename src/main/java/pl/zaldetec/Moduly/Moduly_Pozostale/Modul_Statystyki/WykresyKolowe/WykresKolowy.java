/*
 * Builds a pie chart from paired names and counts and shows it in a modal window with save buttons
 * and optional date-range controls. Subclasses override pobierzDaneStatystykiZBazyDanych to append
 * names to nazwyWartosci and counts to wartosci at matching indexes. wypelnijWykres turns those
 * lists into slices and then empties them, so every fill must be preceded by a fresh fetch. The
 * menu button from utworzPrzyciskMenu opens the window. The date pickers and the toggle re-run
 * fetch and fill, and they share dataOd, dataDo and wylaczonyFiltrDat with the subclass queries.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyKolowe;

import java.net.URL;
import java.time.LocalDate;
import java.util.ArrayList;

import javafx.beans.binding.Bindings;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.chart.PieChart;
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

import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorDocx.ProstyDokumentNazwaWartosc;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Komponenty.OknaInne.OknoWprowadzeniaDaty;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.StatystykaFx;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class WykresKolowy
{
    private final static Logger log = Logger.getLogger(WykresKolowy.class);

    /**
     * Used as the chart title, the window title and the printed document title; hovering a slice
     * appends that slice's label to the chart title.
     */
    public String title = "";
    public PieChart wykres = new PieChart();
    /**
     * Parallel lists: name i belongs to count i. Fetches append to them, and wypelnijWykres and
     * the document button clear them.
     */
    public ArrayList<String> nazwyWartosci = new ArrayList<>();
    public ArrayList<Integer> wartosci = new ArrayList<>();
    /**
     * When true, the date controls are left out of the window unless the toggle is selected;
     * subclasses read it to drop the date condition from their queries.
     */
    public boolean wylaczonyFiltrDat = false;

    /**
     * Not set here; subclasses that filter by date copy the picker values into these before
     * querying.
     */
    public LocalDate dataOd;
    public LocalDate dataDo;
    /**
     * The default range runs from 1 January of the current year to today.
     */
    public DatePicker datePickerDataOd = new DatePicker(LocalDate.of(LocalDate.now().getYear(), 1, 1));
    public DatePicker datePickerDataDo = new DatePicker(LocalDate.now());

    public ToggleButton toggleZaCalyOkres = new ToggleButton();

    /**
     * Base hook that adds nothing, so on the base class wypelnijWykres finds no values and leaves
     * the chart as it was.
     */
    public void pobierzDaneStatystykiZBazyDanych()
    {

    }

    /**
     * If wartosci is empty, the chart keeps its previous slices, but both lists are still cleared.
     * Values are read by index into nazwyWartosci, so the names list must be at least as long as
     * the values list.
     */
    public void wypelnijWykres()
    {
        if (wartosci.size() > 0)
        {
            for (int i = 0; i < nazwyWartosci.size(); i++)
            {
                // Null or empty names become "Nie określono", so such a category still gets a
                // visible label.
                if (nazwyWartosci.get(i) == null || nazwyWartosci.get(i).equals(""))
                {
                    nazwyWartosci.set(i, "Nie określono");
                }
            }
            ObservableList<PieChart.Data> daneStatystyczne = FXCollections.observableArrayList();
            for (int i = 0; i < wartosci.size(); i++)
            {
                daneStatystyczne.add(new PieChart.Data(nazwyWartosci.get(i), wartosci.get(i)));
            }
            wykres.setData(daneStatystyczne);
            wykres.setTitle(title);
            // The count is read once when the binding is made, so a slice named Kobiety with value
            // 12 is labelled "Kobiety 12".
            daneStatystyczne.forEach(data -> data.nameProperty().bind(Bindings.concat(data.getName(), " ", data.pieValueProperty().intValue(), "")));
            // Any mouse event on a slice sets the chart title to the base title plus that slice's
            // label, for example "title (Kobiety 12)".
            wykres.getData().stream().forEach(data -> data.getNode().addEventHandler(MouseEvent.ANY, event -> wykres.setTitle(title + " (" + data.getName() + ")")));
        }
        // Clearing here lets the next fetch start from empty lists; otherwise repeated fetches
        // would append duplicate slices.
        nazwyWartosci.clear();
        wartosci.clear();
    }

    /**
     * Fills the shared chart from the lists that the subclass fetched before the menu was built,
     * then builds a new Stage around it on every opening.
     */
    private void pokazKomponent()
    {
        //Opakowanie wykresu w komponent
        wypelnijWykres();
        Stage stage = new Stage();
        ToolBar toolBarDol = new ToolBar();
        ToolBar toolBarGora = new ToolBar();

        Button zapiszJakoPlik = new Button("Zapisz jako plik");
        // Saves the chart node as an image through Metody.zapiszKomponentDoPNG.
        zapiszJakoPlik.setOnAction(event -> Metody.zapiszKomponentDoPNG(wykres));
        toolBarDol.getItems().add(zapiszJakoPlik);

        Button zapiszJakoDokument = new Button("Zapisz jako dokument");
        // Fetches again because wypelnijWykres emptied the lists after the last fill; the lists are
        // emptied again after printing, so the next fill does not show them twice.
        zapiszJakoDokument.setOnAction(event ->
        {
            // Fills the lists, copies the counts as strings in the same order as the names, and
            // passes both to ProstyDokumentNazwaWartosc for printing.
            pobierzDaneStatystykiZBazyDanych();
            ArrayList<String> listaPrzekonwerterowana = new ArrayList<>();
            for (int wartosc : wartosci)
            {
                listaPrzekonwerterowana.add(String.valueOf(wartosc));
            }
            ProstyDokumentNazwaWartosc prostyDokumentNazwaWartosc = new ProstyDokumentNazwaWartosc(title, nazwyWartosci, listaPrzekonwerterowana);
            prostyDokumentNazwaWartosc.wydrukuj();
            nazwyWartosci.clear();
            wartosci.clear();
        });
        toolBarDol.getItems().add(zapiszJakoDokument);

        // The date controls are added when the date filter is on or was switched off with the toggle.
        if (!wylaczonyFiltrDat || toggleZaCalyOkres.isSelected())
        {
            // The label follows the current toggle state, so a window reopened after switching to
            // the whole period offers to switch the filter back on.
            toggleZaCalyOkres.setText(toggleZaCalyOkres.isSelected() ? "Włącz filtr daty" : "Za cały okres");
            toolBarGora.getItems().add(new Label("Statystyka od: "));
            toolBarGora.getItems().add(datePickerDataOd);
            toolBarGora.getItems().add(new Label("do: "));
            toolBarGora.getItems().add(datePickerDataDo);
            toolBarGora.getItems().add(toggleZaCalyOkres);
            datePickerDataOd.setMaxWidth(125);
            datePickerDataDo.setMaxWidth(125);
            // Changing either date re-runs fetch and fill; subclasses that filter read the pickers
            // during the fetch.
            datePickerDataOd.setOnAction(event ->
            {
                pobierzDaneStatystykiZBazyDanych();
                wypelnijWykres();
            });
            datePickerDataDo.setOnAction(event ->
            {
                pobierzDaneStatystykiZBazyDanych();
                wypelnijWykres();
            });
            toggleZaCalyOkres.setOnAction(event -> odswiezDane());

            // Pressing the picker's text field opens OknoWprowadzeniaDaty with that picker.
            datePickerDataOd.getEditor().setOnMousePressed(new EventHandler<MouseEvent>()
            {
                @Override
                public void handle(MouseEvent event)
                {
                    OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(datePickerDataOd);
                    oknoWprowadzeniaDaty.pokazKomponent();
                }
            });
            datePickerDataDo.getEditor().setOnMousePressed(new EventHandler<MouseEvent>()
            {
                @Override
                public void handle(MouseEvent event)
                {
                    OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(datePickerDataDo);
                    oknoWprowadzeniaDaty.pokazKomponent();
                }
            });
        }

        BorderPane borderPane = new BorderPane();
        borderPane.setCenter(wykres);
        borderPane.setTop(toolBarGora);
        borderPane.setBottom(toolBarDol);

        // The stylesheet comes from Stale.stylKomponent; if that resource is not found, the error
        // is logged and the whole application exits with status -1.
        URL url = this.getClass().getResource(Stale.stylKomponent);
        if (url == null)
        {
            log.error("Resource not found. Aborting.");
            System.exit(-1);
        }
        String css = url.toExternalForm();
        stage.initModality(Modality.APPLICATION_MODAL);
        Scene scene = new Scene(borderPane);
        // Only Escape has an effect here: it closes this window.
        scene.addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>()
        {
            public void handle(KeyEvent keyEvent)
            {
                if (keyEvent.getCode().equals(KeyCode.ENTER))
                {
                }
                if (keyEvent.getCode().equals(KeyCode.ESCAPE))
                {
                    stage.close();
                }
            }
        });
        scene.getStylesheets().add(css);
        stage.setScene(scene);
        stage.setWidth(800);
        stage.setResizable(true);
        stage.getIcons().add(new Image("/Wyglad/grafika/Ikona.png"));
        stage.setTitle(title);
        stage.show();

    }

    /**
     * Keeps the flag and the pickers in step with the toggle. When selected, the flag is true and
     * both pickers are disabled; when not, both are re-enabled. In both cases the chart is then
     * re-fetched and refilled.
     */
    private void odswiezDane()
    {
        if (toggleZaCalyOkres.isSelected())
        {
            toggleZaCalyOkres.setText("Włącz filtr daty");
            wylaczonyFiltrDat = true;
            datePickerDataOd.setDisable(true);
            datePickerDataDo.setDisable(true);
        }
        else
        {
            toggleZaCalyOkres.setText("Za cały okres");
            wylaczonyFiltrDat = false;
            datePickerDataOd.setDisable(false);
            datePickerDataDo.setDisable(false);
        }
        pobierzDaneStatystykiZBazyDanych();
        wypelnijWykres();
    }

    /**
     * Gives one menu item, "Pokaż wykres", whose action opens the chart window. Subclasses fetch
     * before calling this, so the lists are full when the window first opens.
     */
    public MenuButton utworzPrzyciskMenu(String tekstPrzycisku)
    {
        MenuItem menuItem1 = new MenuItem("Pokaż wykres");
        Image imagePodglad = new Image(getClass().getResourceAsStream(Stale.ikonaStatistic_20px));
        menuItem1.setGraphic(new ImageView(imagePodglad));

        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1);
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));

        menuButton.setCursor(Cursor.HAND);

        menuButton.getItems().get(0).setOnAction(event ->
        {
            pokazKomponent();
        });

        return menuButton;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * Pairs the current title with a new menu button labelled "Akcja"; every call builds another
     * button and, in the subclasses, runs another fetch.
     */
    public StatystykaFx getStatystykaFx()
    {
        StatystykaFx statystykaFx = new StatystykaFx();
        statystykaFx.setTytulStatystyki(getTitle());
        statystykaFx.setMenuButton(utworzPrzyciskMenu("Akcja"));
        return statystykaFx;
    }

}
