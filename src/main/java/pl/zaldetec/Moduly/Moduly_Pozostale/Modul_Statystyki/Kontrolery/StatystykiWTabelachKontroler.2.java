package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Kontrolery;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;
import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;

/**
 * Controller that swaps the content of panelFiltrow for the chosen statistic. Every builder below
 * follows the same order: clear the panel, create fresh controls with defaults, position them,
 * attach handlers, add them, then build the table once. Filter choices are never kept between
 * calls, because each call creates new controls.
 */
public class StatystykiWTabelachKontroler {
    
    /**
     * Injected from FXML, so the builders may only run after loading. It holds exactly one child
     * pane at a time, since each builder clears it before adding its own.
     */
    @FXML
    private Pane panelFiltrow;

    //panel filtrów dla statystyk sprzętu z modułu Statystyki
    private void utworzPanelFiltrowDlaStatystykSprzetZakup()
    {
        //czyszcenie aktualnego panelu filtrów
        panelFiltrow.getChildren().clear();
        // Height fits four rows placed 40 px apart at Y 15, 55, 95 and 135. The three-row panel
        // uses 170 and the date-only panels use 125.
        panelFiltrow.setPrefHeight(210);
        
        // A plain Pane does not reposition its children, so the layoutX/layoutY values set below
        // are the final positions.
        Pane pane = new Pane();
        
        Label dataOdLabel = new Label("Data od");
        Label dataDoLabel = new Label("Data do");
        DatePicker dataOd = new DatePicker();
        DatePicker dataDo = new DatePicker();
        
        // --- dodaj ulepszenie wyboru daty
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataOd);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataDo);
        // ---
        
        Label rodzajLabel = new Label("Rodzaj: ");
        Label stanLabel = new Label("Stan: ");
        Label przeznaczenieLabel = new Label("Przeznaczenie: ");
        Label zrodloFinansowaniaLabel = new Label("Źródło finansowania: ");
        ComboBox<String> wyborRodzaj = new ComboBox<String>();
        ComboBox<String> wyborStan = new ComboBox<String>();
        ComboBox<String> wyborPrzeznaczenie = new ComboBox<String>();
        ComboBox<String> wyborZrodloFinansowania = new ComboBox<String>();
        
        // Date pickers start at X 110 and are 130 wide, so they end at 240, leaving 30 px before
        // the second column of labels at 270.
        dataOd.setPrefWidth(130);
        dataDo.setPrefWidth(130);
        
        // Only the year is read, so the "from" default is 1 January of the current year. With the
        // "to" default of today, the initial range covers the year so far. Both come from the
        // system clock in the default time zone.
        Calendar cal = new GregorianCalendar();
        int rok = cal.get(cal.YEAR);
        
        /* ustawianie aktualnych dat jako domyślnych */
        if (dataOd.getValue() == null)
            dataOd.setValue(LocalDate.of(rok, 1, 1));
        // Defaults are set before any onAction handler is attached. DatePicker fires onAction when
        // its value changes, so setting them after the handlers would rebuild the table for each
        // default.
        if (dataDo.getValue() == null)
            dataDo.setValue(LocalDate.now());
        
        /* ustalanie pozycji kontrolek */
        dataOdLabel.setLayoutX(15);
        dataOdLabel.setLayoutY(15);
        dataOd.setLayoutX(110);
        dataOd.setLayoutY(15);
        
        dataDoLabel.setLayoutX(15);
        dataDoLabel.setLayoutY(55);
        dataDo.setLayoutX(110);
        dataDo.setLayoutY(55);
        
        rodzajLabel.setLayoutX(270);
        rodzajLabel.setLayoutY(15);
        wyborRodzaj.setLayoutX(350);
        wyborRodzaj.setLayoutY(15);
        
        stanLabel.setLayoutX(270);
        stanLabel.setLayoutY(55);
        wyborStan.setLayoutX(350);
        wyborStan.setLayoutY(55);
        
        przeznaczenieLabel.setLayoutX(270);
        przeznaczenieLabel.setLayoutY(95);
        // Placed at 470 rather than 350 so this combo lines up with the financing-source combo,
        // whose label is the longest in the column.
        wyborPrzeznaczenie.setLayoutX(470);
        wyborPrzeznaczenie.setLayoutY(95);
        
        zrodloFinansowaniaLabel.setLayoutX(270);
        zrodloFinansowaniaLabel.setLayoutY(135);
        wyborZrodloFinansowania.setLayoutX(470);
        wyborZrodloFinansowania.setLayoutY(135);
        
        /* podpinanie słowników */
        pobierzSlowniki(wyborRodzaj, wyborStan, wyborPrzeznaczenie, wyborZrodloFinansowania);
        
        // Same reason as the date defaults: values are assigned before the handlers exist, so
        // choosing "Wszystkie" here does not trigger a table rebuild. ComboBox also fires onAction
        // when its value is changed from code.
        wyborRodzaj.setValue("Wszystkie");
        wyborStan.setValue("Wszystkie");
        wyborPrzeznaczenie.setValue("Wszystkie");
        wyborZrodloFinansowania.setValue("Wszystkie");
        
        // --- wydarzenia ---
        dataOd.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        // Every handler reads all six controls at event time, so changing one
                        // filter rebuilds the table with the current values of the others. The six
                        // handlers are identical, so a change to the argument list must be made in
                        // each of them and in the initial call below.
                        utworzTabeleDlaStatystykSprzetZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue(),
                        wyborZrodloFinansowania.getValue());
                    }
        });
        
        dataDo.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykSprzetZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue(),
                        wyborZrodloFinansowania.getValue());
                    }
        });
        
        wyborRodzaj.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykSprzetZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue(),
                        wyborZrodloFinansowania.getValue());
                    }
        });
        
        wyborStan.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykSprzetZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue(),
                        wyborZrodloFinansowania.getValue());
                    }
        });
        
        wyborPrzeznaczenie.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykSprzetZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue(),
                        wyborZrodloFinansowania.getValue());
                    }
        });
        
        wyborZrodloFinansowania.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykSprzetZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue(),
                        wyborZrodloFinansowania.getValue());
                    }
        });
        
        pane.getChildren().addAll(dataOdLabel, dataDoLabel, dataOd, dataDo,
                rodzajLabel, wyborRodzaj, stanLabel, wyborStan, przeznaczenieLabel,
                wyborPrzeznaczenie, zrodloFinansowaniaLabel, wyborZrodloFinansowania);
        
        // The pane is attached only after all handlers are in place and all controls are added in
        // one batch.
        panelFiltrow.getChildren().add(pane);
        
        // Initial build with the defaults. Because the defaults were set before the handlers, this
        // is the only build during setup.
        utworzTabeleDlaStatystykSprzetZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue(),
                        wyborZrodloFinansowania.getValue());
    };
    
    /**
     * Same order as the equipment panel, but with three dictionaries and no financing-source
     * filter, so the height drops to 170 for rows at Y 15, 55 and 95.
     */
    private void utworzPanelFiltrowDlaStatystykUmundurowanieZakup()
    {
        //czyszcenie aktualnego panelu filtrów
        panelFiltrow.getChildren().clear();
        panelFiltrow.setPrefHeight(170);
        
        Pane pane = new Pane();
        
        Label dataOdLabel = new Label("Data od");
        Label dataDoLabel = new Label("Data do");
        DatePicker dataOd = new DatePicker();
        DatePicker dataDo = new DatePicker();
        
        // --- dodaj ulepszenie wyboru daty
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataOd);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataDo);
        // ---
        
        Label rodzajLabel = new Label("Rodzaj: ");
        Label stanLabel = new Label("Stan: ");
        Label przeznaczenieLabel = new Label("Przeznaczenie: ");
        ComboBox<String> wyborRodzaj = new ComboBox<String>();
        ComboBox<String> wyborStan = new ComboBox<String>();
        ComboBox<String> wyborPrzeznaczenie = new ComboBox<String>();
        
        dataOd.setPrefWidth(130);
        dataDo.setPrefWidth(130);
        
        Calendar cal = new GregorianCalendar();
        int rok = cal.get(cal.YEAR);
        
        /* ustawianie aktualnych dat jako domyślnych */
        if (dataOd.getValue() == null)
            dataOd.setValue(LocalDate.of(rok, 1, 1));
        if (dataDo.getValue() == null)
            dataDo.setValue(LocalDate.now());
        
        /* ustalanie pozycji kontrolek */
        dataOdLabel.setLayoutX(15);
        dataOdLabel.setLayoutY(15);
        dataOd.setLayoutX(110);
        dataOd.setLayoutY(15);
        
        dataDoLabel.setLayoutX(15);
        dataDoLabel.setLayoutY(55);
        dataDo.setLayoutX(110);
        dataDo.setLayoutY(55);
        
        rodzajLabel.setLayoutX(270);
        rodzajLabel.setLayoutY(15);
        wyborRodzaj.setLayoutX(350);
        wyborRodzaj.setLayoutY(15);
        
        stanLabel.setLayoutX(270);
        stanLabel.setLayoutY(55);
        wyborStan.setLayoutX(350);
        wyborStan.setLayoutY(55);
        
        przeznaczenieLabel.setLayoutX(270);
        przeznaczenieLabel.setLayoutY(95);
        // With no financing-source row, the purpose combo sits at 410, closer to its label than in
        // the equipment panel.
        wyborPrzeznaczenie.setLayoutX(410);
        wyborPrzeznaczenie.setLayoutY(95);
        
        /* podpinanie słowników */
        pobierzSlownikiUmundurowanie(wyborRodzaj, wyborStan, wyborPrzeznaczenie);
        
        wyborRodzaj.setValue("Wszystkie");
        wyborStan.setValue("Wszystkie");
        // Set before the handlers below, so these defaults do not fire a rebuild.
        wyborPrzeznaczenie.setValue("Wszystkie");
        
        // --- wydarzenia ---
        dataOd.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykUmundurowanieZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue());
                    }
        });
        
        dataDo.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykUmundurowanieZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue());
                    }
        });
        
        wyborRodzaj.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykUmundurowanieZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue());
                    }
        });
        
        wyborStan.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykUmundurowanieZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue());
                    }
        });
        
        wyborPrzeznaczenie.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykUmundurowanieZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue());
                    }
        });
        
        pane.getChildren().addAll(dataOdLabel, dataDoLabel, dataOd, dataDo,
                rodzajLabel, wyborRodzaj, stanLabel, wyborStan, przeznaczenieLabel,
                wyborPrzeznaczenie);
        
        panelFiltrow.getChildren().add(pane);
        
        // Only build during setup. It must take the same five arguments, in the same order, as the
        // handlers above.
        utworzTabeleDlaStatystykUmundurowanieZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue());
    };
    
    /**
     * Date-only panel with two rows and height 125. Either date change rebuilds the table with
     * just the two formatted dates.
     */
    private void utworzPanelFiltrowDlaStatystykCzasUdzialuStrazakowWWydarzeniach()
    {
        //czyszcenie aktualnego panelu filtrów
        panelFiltrow.getChildren().clear();
        panelFiltrow.setPrefHeight(125);
        
        Pane pane = new Pane();
        
        Label dataOdLabel = new Label("Data od");
        Label dataDoLabel = new Label("Data do");
        DatePicker dataOd = new DatePicker();
        DatePicker dataDo = new DatePicker();
        
        // --- dodaj ulepszenie wyboru daty
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataOd);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataDo);
        // ---
        
        dataOd.setPrefWidth(130);
        dataDo.setPrefWidth(130);
        
        Calendar cal = new GregorianCalendar();
        int rok = cal.get(cal.YEAR);
        
        /* ustawianie aktualnych dat jako domyślnych */
        if (dataOd.getValue() == null)
            dataOd.setValue(LocalDate.of(rok, 1, 1));
        if (dataDo.getValue() == null)
            dataDo.setValue(LocalDate.now());
        
        /* ustalanie pozycji kontrolek */
        dataOdLabel.setLayoutX(15);
        dataOdLabel.setLayoutY(15);
        // Pickers sit at 120 here rather than 110. At 130 wide they end at 250, and no second
        // column follows.
        dataOd.setLayoutX(120);
        dataOd.setLayoutY(15);
        
        dataDoLabel.setLayoutX(15);
        dataDoLabel.setLayoutY(55);
        dataDo.setLayoutX(120);
        dataDo.setLayoutY(55);
        
        // --- wydarzenia ---
        dataOd.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykCzasUdzialuStrazakowWWydarzeniach(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()),
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()));
                    }
        });
        
        dataDo.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykCzasUdzialuStrazakowWWydarzeniach(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()),
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()));
                    }
        });
        
        pane.getChildren().addAll(dataOdLabel, dataDoLabel, dataOd, dataDo);
        
        panelFiltrow.getChildren().add(pane);
        
        utworzTabeleDlaStatystykCzasUdzialuStrazakowWWydarzeniach(
        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()),
        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()));
    };
    
    /**
     * Same layout and order as the events panel, but it feeds the competitions table. Keep the two
     * in step when either changes.
     */
    private void utworzPanelFiltrowDlaStatystykCzasUdzialuStrazakowWZawodach()
    {
        //czyszcenie aktualnego panelu filtrów
        panelFiltrow.getChildren().clear();
        panelFiltrow.setPrefHeight(125);
        
        Pane pane = new Pane();
        
        Label dataOdLabel = new Label("Data od");
        Label dataDoLabel = new Label("Data do");
        DatePicker dataOd = new DatePicker();
        DatePicker dataDo = new DatePicker();
        
        // --- dodaj ulepszenie wyboru daty
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataOd);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataDo);
        // ---
        
        dataOd.setPrefWidth(130);
        dataDo.setPrefWidth(130);
        
        Calendar cal = new GregorianCalendar();
        int rok = cal.get(cal.YEAR);
        
        /* ustawianie aktualnych dat jako domyślnych */
        if (dataOd.getValue() == null)
            dataOd.setValue(LocalDate.of(rok, 1, 1));
        if (dataDo.getValue() == null)
            dataDo.setValue(LocalDate.now());
        
        /* ustalanie pozycji kontrolek */
        dataOdLabel.setLayoutX(15);
        dataOdLabel.setLayoutY(15);
        dataOd.setLayoutX(120);
        dataOd.setLayoutY(15);
        
        dataDoLabel.setLayoutX(15);
        dataDoLabel.setLayoutY(55);
        dataDo.setLayoutX(120);
        dataDo.setLayoutY(55);
        
        // --- wydarzenia ---
        dataOd.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykCzasUdzialuStrazakowWZawodach(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()),
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()));
                    }
        });
        
        dataDo.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykCzasUdzialuStrazakowWZawodach(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()),
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()));
                    }
        });
        
        pane.getChildren().addAll(dataOdLabel, dataDoLabel, dataOd, dataDo);
        
        panelFiltrow.getChildren().add(pane);
        
        utworzTabeleDlaStatystykCzasUdzialuStrazakowWZawodach(
        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()),
        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()));
    };
}
