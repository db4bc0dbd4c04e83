/*
 * Builds a dashboard of counters and yearly line charts on one root pane, with each part switched
 * on or off by flags read from PreferencjeFx. rysujDashboard draws the enabled charts first and
 * then the enabled counter tiles in a fixed order. Each builder reads the shared kursorX/kursorY
 * cursor for its own top-left corner and then moves the cursor on, so the order of calls sets the
 * layout. The values come from DbManager connections, each opened for one lookup and closed
 * afterwards. A tile's menu can show an information alert, or clear that tile's flag, save the
 * preferences and rebuild the whole pane through generujDashboardPane.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Dashboard;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javafx.scene.chart.CategoryAxis;
import javafx.scene.chart.LineChart;
import javafx.scene.chart.NumberAxis;
import javafx.scene.chart.XYChart;
import javafx.scene.control.Alert;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.PreferencjeFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * One instance owns the root pane and the layout cursor. Every rebuild reuses the same pane
 * object, so a caller that has already placed the returned pane in a scene sees the new content
 * without attaching it again.
 */
public class DashBoard
{
    private static final Logger log = Logger.getLogger(DashBoard.class);
    /**
     * Cursor for the next component's top-left corner. generujDashboardPane resets it to (15, 10),
     * and each tile or chart builder reads it and then advances it.
     */
    private double kursorX = 15;
    private double kursorY = 10;
    /**
     * Kept equal to the root pane's current width and height by the listeners added in
     * generujDashboardPane.
     */
    private double rozmiarX = 10;
    private double rozmiarY = 10;
    /**
     * The one pane returned by every call to generujDashboardPane. Its children are cleared and
     * refilled on each rebuild.
     */
    private Pane panelGlowny = new Pane();    
    /**
     * Source of the show/hide flags. Tile menu actions change it and persist it with
     * zaktualizujPreferencje.
     */
    private PreferencjeFx preferencjeFx;
    /**
     * Each tile and chart pane is appended here as it is built. generujDashboardPane clears only
     * the root pane's children, so entries from earlier builds stay in this list.
     */
    private List<Pane> listaKomponentowDashBoardu = new ArrayList<>();

    /**
     * Loads the preferences once at construction. generujDashboardPane reloads them on every call
     * anyway.
     */
    public DashBoard()
    {
        this.preferencjeFx = new PreferencjeFx();
        this.preferencjeFx.pobierzPreferencje();
    }
    
    
    /**
     * Rebuilds the dashboard and returns the same root pane each time. The menu "hide" actions on
     * tiles also call it, so it must be safe to run repeatedly on a pane that is already shown.
     */
    public Pane generujDashboardPane()
    {
        // Without this clear, a rebuild would stack the new tiles on top of the old ones,
        // including any tile that was just hidden.
        this.panelGlowny.getChildren().clear();

        // Resetting the cursor makes each rebuild start its layout at the same corner instead of
        // continuing below the previous build.
        this.kursorX = 15;
        this.kursorY = 10;
        
        // Re-reading the preferences picks up flags changed by a menu action just before this
        // call, so a hidden tile is really left out.
        preferencjeFx.pobierzPreferencje();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        double screenWidth = screenSize.getWidth();
        double screenHeight = screenSize.getHeight();
        Double rozmiarX = 0.0;
        Double rozmiarY = 0.0;
        
        // The lambdas write the fields this.rozmiarX and this.rozmiarY, not the local Double
        // variables of the same name declared just above.
        this.panelGlowny.widthProperty().addListener((obs, oldVal, newVal) -> { this.rozmiarX = newVal.doubleValue(); });
        this.panelGlowny.heightProperty().addListener((obs, oldVal, newVal) -> { this.rozmiarY = newVal.doubleValue(); });
        
        rysujDashboard();
        
        
        return panelGlowny;
    }
    
    
    /**
     * Lays out the components in a fixed order: the activity chart, then the joinings chart, then
     * up to twelve counter tiles. The counter licznikMalychOkien goes up only for tiles that are
     * shown, so it numbers the visible tiles 1, 2, 3 and so on. Hiding one tile therefore
     * renumbers every tile after it.
     */
    private void rysujDashboard()
    {
        //stwóz oknka z informacjami
        int licznikMalychOkien = 0;
        // Only the second value reaches the tiles as their background colour. kolor2 is passed
        // through to the tile builder as well.
        String kolor1 = "#66b92e";
        kolor1 = "#8b0000";
        String kolor2 = "#006600";
        
        // wykresy liniowe
        Pane wykresLiniowyAktywnoscJednostki;
        Pane wykresLiniowyWstapieniaStrazakow;
        
        
        // Must run before the tile blocks. The chart builders move the cursor down past the chart
        // row, so the tiles start below it.
        if(this.preferencjeFx.isFlagaPokazOknoAktywnoscJednostki())
        {
            wykresLiniowyAktywnoscJednostki = rysujWykresLiniowyAktywnoscJednostki();
        }
        
        // The activity chart reads this same flag to decide whether to keep the cursor on its row.
        // That way the joinings chart sits to its right when both are shown.
        if(this.preferencjeFx.isFlagaPokazOknoWstapieniaStrazakow())
        {
            wykresLiniowyWstapieniaStrazakow = rysujWykresLiniowyWstapieniaStrazakow();
        }
        
        if(this.preferencjeFx.isFlagaPokazOknoModulRocznic())
        {
        }     
        
        // Each enabled block increments the counter before building, so the first visible tile
        // gets 1. The tile is added to panelGlowny inside the builder, so the returned Pane does
        // not need to be stored here.
        if(this.preferencjeFx.isFlagaPokazOknoSumaWplaconychSkladek())
        {
            licznikMalychOkien++;
            // The sum lookup returns "0" when the table has no rows, so an empty table shows
            // "0zł".
            Pane sumaWplaconychSkladek = utworzKafelZLiczba1("Suma składek", "A", pobierzSumeWplaconychSkladek() + "zł", "A", kolor1, kolor2, okreslPolozenieX(licznikMalychOkien), okreslPolozenieY(licznikMalychOkien));
        }
        if(this.preferencjeFx.isFlagaPokazOknoLiczbaWplaconychSkladek())
        {
            licznikMalychOkien++;
            Pane liczbaWplaconychSkladek = utworzKafelZLiczba1("Liczba składek", "A", pobierzLiczbeWplaconychSkladek(), "A", kolor1, kolor2, okreslPolozenieX(licznikMalychOkien), okreslPolozenieY(licznikMalychOkien));
        }
        if(this.preferencjeFx.isFlagaPokazOknoLiczbaNadanychOdznaczen())
        {
            licznikMalychOkien++;
            Pane liczbaNadanychOdznaczen = utworzKafelZLiczba1("Liczba odznaczeń", "A", pobierzLiczbeNadanychOdznaczen(), "A", kolor1, kolor2, okreslPolozenieX(licznikMalychOkien), okreslPolozenieY(licznikMalychOkien));
        }        
        if(this.preferencjeFx.isFlagaPokazOknoLiczbaStrazakow())
        {
            licznikMalychOkien++;
            Pane liczbaStrazakow = utworzKafelZLiczba1("Liczba strażaków", "A", pobierzLiczbeStrazakow(), "A", kolor1, kolor2, okreslPolozenieX(licznikMalychOkien), okreslPolozenieY(licznikMalychOkien));
        }
        if(this.preferencjeFx.isFlagaPokazOknoLiczbaAkcji())
        {
            licznikMalychOkien++;
            Pane liczbaAkcji = utworzKafelZLiczba1("Liczba Akcji", "A", pobierzLiczbeAkcji(), "A", kolor1, kolor2, okreslPolozenieX(licznikMalychOkien), okreslPolozenieY(licznikMalychOkien));
        }
        if(this.preferencjeFx.isFlagaPokazOknoLiczbaSprzetu())
        {
            licznikMalychOkien++;
            Pane liczbaSprzetu = utworzKafelZLiczba1("Liczba Sprzętu", "", pobierzLiczbeSprzetu(), "A", kolor1, kolor2, okreslPolozenieX(licznikMalychOkien), okreslPolozenieY(licznikMalychOkien));
        }
        if(this.preferencjeFx.isFlagaPokazOknoLiczbaPojazdow())
        {
            licznikMalychOkien++;
            Pane liczbaPojazdow = utworzKafelZLiczba1("Liczba Pojazdów", "", pobierzLiczbePojazdow(), "A", kolor1, kolor2, okreslPolozenieX(licznikMalychOkien), okreslPolozenieY(licznikMalychOkien));
        }
        if(this.preferencjeFx.isFlagaPokazOknoLiczbaUmundurowania())
        {
            licznikMalychOkien++;
            Pane liczbaUmundurowania = utworzKafelZLiczba1("Liczba Umundurowania", "", pobierzLiczbeUmundurowania(), "A", kolor1, kolor2, okreslPolozenieX(licznikMalychOkien), okreslPolozenieY(licznikMalychOkien));
        }
        if(this.preferencjeFx.isFlagaPokazOknoLiczbaWydarzen())
        {
            licznikMalychOkien++;
            Pane liczbaWydarzen = utworzKafelZLiczba1("Liczba Wydarzeń", "", pobierzLiczbeWydarzen(), "A", kolor1, kolor2, okreslPolozenieX(licznikMalychOkien), okreslPolozenieY(licznikMalychOkien));
        }
        if(this.preferencjeFx.isFlagaPokazOknoLiczbaZawodow())
        {
            licznikMalychOkien++;
            Pane liczbaZawodow = utworzKafelZLiczba1("Liczba zawodów", "A", pobierzLiczbeZawodow(), "A", kolor1, kolor2, okreslPolozenieX(licznikMalychOkien), okreslPolozenieY(licznikMalychOkien));
        }
        if(this.preferencjeFx.isFlagaPokazOknoLiczbaInnychDzialan())
        {
            licznikMalychOkien++;
            Pane liczbaInnychDzialan = utworzKafelZLiczba1("Liczba Innych Działań", "A", pobierzLiczbeInnychDzialan(), "", kolor1, kolor2, okreslPolozenieX(licznikMalychOkien), okreslPolozenieY(licznikMalychOkien));
        }
        if(this.preferencjeFx.isFlagaPokazOknoLiczbaZebran())
        {
            licznikMalychOkien++;
            Pane liczbaZebran;
            liczbaZebran = utworzKafelZLiczba1("Liczba zebrań", "A", pobierzLiczbeZebran(), "A", kolor1, kolor2, okreslPolozenieX(licznikMalychOkien), okreslPolozenieY(licznikMalychOkien));
        }
    }
    
    /**
     * Maps the visible-tile number to a row's Y coordinate. Numbers 1–3 give 20, 4–6 give 280 and
     * 7–9 give 580. Anything else, including 0 or 10 and above, falls through to 0. For example,
     * tile 5 gives 280.
     */
    private double okreslPolozenieY(int licznikMalychOkien)
    {
        double odstep = 10.0;
        double polozenieY = 0.0;
        
        if(licznikMalychOkien <= 3)
        {
            polozenieY = 20;
        }
        else if(licznikMalychOkien > 3 && licznikMalychOkien <= 6)
        {
            polozenieY = 280;
        }
        else if(licznikMalychOkien > 6 && licznikMalychOkien <= 9)
        {
            polozenieY = 580;
        }
        
        return polozenieY;
    }
    
    /**
     * Starts from 10 + n × 300, so tiles 1, 2 and 3 give 310, 610 and 910. A number outside 1–9
     * keeps that starting value, so 10 gives 3010.
     */
    private double okreslPolozenieX(int licznikMalychOkien)
    {
        int numer = licznikMalychOkien;
        double polozenieX = 10.0 + numer * 300;
        
        if(licznikMalychOkien == 1)
        {
            polozenieX = 10.0 + numer * 300;
        }
        else if(licznikMalychOkien == 2)
        {
            polozenieX = 10.0 + numer * 300;
        }
        else if(licznikMalychOkien == 3)
        {
            polozenieX = 10.0 + numer * 300;
        }
        else if(licznikMalychOkien == 4)
        {
            polozenieX = 10.0 + numer - 900;
        }
        else if(licznikMalychOkien == 5)
        {
            polozenieX = 10.0 + numer - 900;
        }
        else if(licznikMalychOkien == 6)
        {
            polozenieX = 10.0 + numer - 900;
        }
        else if(licznikMalychOkien == 7)
        {
            polozenieX = 10.0 + numer - 1800;
        }
        else if(licznikMalychOkien == 8)
        {
            polozenieX = 10.0 + numer - 1800;
        }
        else if(licznikMalychOkien == 9)
        {
            polozenieX = 10.0 + numer - 1800;
        }
        return polozenieX;
    }
    
    
    
    /**
     * Builds the tile and chart menu: a transparent button with a settings icon and two items.
     * Callers attach their handlers by index, with get(0) for "Informacje" and get(1) for the
     * hide-by-preference item. Adding an item in front of these two, or reordering them, would
     * shift every handler.
     */
    private MenuButton utworzPrzyciskMenu()
    {
        MenuButton menuButton = new MenuButton("");
        menuButton.setStyle("-fx-background-color: transparent");
        MenuItem menuItem = new MenuItem("Informacje");
        MenuItem menuItem1 = new MenuItem("Nie wyświetlaj - zmień preferencje");
        MenuItem menuItem2 = new MenuItem("Nie wyświetlaj (tymczasowo) do czasu ponownego uruchomienia programu");
        
        // The info icon goes on the hide-by-preference item (menuItem1), not on the "Informacje"
        // item. The icon paths come from Stale and are loaded as class-path resources.
        Image imageInformation = new Image(getClass().getResourceAsStream(Stale.ikonaInfo_15px));
        menuItem1.setGraphic(new ImageView(imageInformation));
        
        Image imageDelete = new Image(getClass().getResourceAsStream(Stale.ikonaDelete_20px));
        menuItem2.setGraphic(new ImageView(imageDelete));
        
        
        Image imageSettings = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imageSettings));
        
        
        // Only these two items are added, and this order fixes the indices 0 and 1 that every
        // caller uses.
        menuButton.getItems().addAll(menuItem, menuItem1);

        return menuButton;
    }
    
    
    
    /**
     * Ta metoda zwraca pane'a z przygotowaną szablonowo zawartością, z liczbą
     */
    private Pane utworzKafelZLiczba(String tytul, String podTytul, String wartosc, String ikona, String kolor1, String kolor2, double x, double y)
    {
        double szeorokoscPanel1 = 300;
        double wysokosc = 200;
        double wysoksocPanel2 = 35;
        double poloxenieXDlaWartosci = 100;
        double poloxenieYDlaWartosci = 60;
        
        Label labelTytul = new Label(tytul);
        Label labelPodtytul = new Label(podTytul);
        Label labelWartosc = new Label(wartosc);
        Pane panel = new Pane();
        Pane panel2 = new Pane();
                
        labelTytul.setStyle("-fx-font-size: 20px;" + "-fx-font-color: #FFFFFF;");
        labelWartosc.setStyle("-fx-font-size: 50px;" + "-fx-font-color: #FFFFFF;");
        
        panel.setPrefWidth(szeorokoscPanel1);
        panel2.setPrefWidth(szeorokoscPanel1);
        panel.setPrefHeight(wysokosc);
        panel2.setPrefHeight(wysoksocPanel2);
        
        panel.setStyle("-fx-background-color: "+ kolor1 + ";" + "-fx-border-color: #000000" + ";" +"-fx-border-width: 1px;");
                
        
        // The tile is placed at the current cursor, and the cursor is then advanced for the next
        // tile.
        panel.setLayoutX(kursorX);
        panel.setLayoutY(kursorY);
        
        //wygeneruj kolejne położenie
        this.kursorX += 320;
        if(kursorX > 700)
        {
           this.kursorX = 15;
        }
        // Reaching exactly 15 right after adding 320 is only possible through the wrap above, so
        // this test works as "a new row was started".
        if(kursorX == 15)
        {
            this.kursorY += 300;
        }

        // A title strip of height 35 in kolor2, holding the title and the menu button side by side
        // with 40 px spacing.
        panel2.setStyle("-fx-background-color: "+ kolor2 + ";" + "-fx-margin: 52px, 52px, 52px, 52px;");
        
        HBox hBoxWTytuleOkna = new HBox(40);
        hBoxWTytuleOkna.getChildren().add(labelTytul);
        hBoxWTytuleOkna.getChildren().add(utworzPrzyciskMenu());
        
        panel2.getChildren().add(hBoxWTytuleOkna);
        labelWartosc.setLayoutX(poloxenieXDlaWartosci);
        labelWartosc.setLayoutY(poloxenieYDlaWartosci);
        
        panel.getChildren().add(labelWartosc);
        panel.getChildren().add(panel2);
        
        // The tile is attached to the root pane here as a side effect. The return value is only a
        // handle for the caller.
        this.panelGlowny.getChildren().add(panel);
        
        return panel;
    }
    
    
    /**
     * Builds a 300×160 counter tile in kolor1 with a white title, a white separator line, a
     * settings menu and a large white value. It places the tile at the cursor, moves the cursor
     * on, attaches the tile to the root pane and wires the menu actions by matching the tile's
     * title.
     */
    private Pane utworzKafelZLiczba1(String tytul, String podTytul, String wartosc, String ikona, String kolor1, String kolor2, double x, double y)
    {
        double szeorokoscPanel1 = 300;
        double wysokosc = 160;
        double wysoksocPanel2 = 35;
        double poloxenieXDlaWartosci = 50;
        double poloxenieYDlaWartosci = 60;
        
        Label labelTytul = new Label(tytul);
        labelTytul.setTextFill(Color.web("#ffffff"));
        Label labelPodtytul = new Label(podTytul);
        Label labelWartosc = new Label(wartosc);
        labelWartosc.setTextFill(Color.web("#ffffff"));

        Pane panel = new Pane();
                
        labelTytul.setStyle("-fx-font-size: 20px;" + "-fx-font-color: #FFFFFF;");
        labelWartosc.setStyle("-fx-font-size: 50px;" + "-fx-font-color: #FFFFFF;");
        
        panel.setPrefWidth(szeorokoscPanel1);
        panel.setPrefHeight(wysokosc);
        
        // The line runs from x 0 to 260 and is shifted 20 px right, so it spans 20–280. That
        // leaves a 20 px margin on each side of the 300 px tile. It sits at y 40, just under the
        // title placed at y 8.
        Line line = new Line();
        line.setStartX(0.0f);
        line.setStartY(0.0f);
        line.setEndX(260.0f);
        line.setEndY(0.0f);
        line.setLayoutX(20);
        line.setLayoutX(20);
        line.setLayoutY(40);
        line.setStroke(Color.WHITE);
        line.setStrokeWidth(2);

        panel.getChildren().addAll(line);

        // kolor1 is the tile background, with a 1 px black border.
        panel.setStyle("-fx-background-color: "+ kolor1 + ";" + "-fx-border-color: #000000" + ";" +"-fx-border-width: 1px;");
        
        panel.setLayoutX(kursorX);
        panel.setLayoutY(kursorY);
        
        //wygeneruj kolejne położenie
        this.kursorX += 320;
        if(kursorX > 700)
        {
           this.kursorX = 15;
        }
        // Only a wrap can bring the cursor back to exactly 15, so the row advances once per three
        // tiles.
        if(kursorX == 15)
        {
            this.kursorY += 180;
        }
        
        labelTytul.setLayoutX(15);
        labelTytul.setLayoutY(8);
        
        // Placed at x 245, inside the 300 px width, on the same line as the title.
        MenuButton bEdytujRecznie = utworzPrzyciskMenu();
        bEdytujRecznie.setLayoutX(245);
        bEdytujRecznie.setLayoutY(8);
        
        labelWartosc.setLayoutX(poloxenieXDlaWartosci);
        labelWartosc.setLayoutY(poloxenieYDlaWartosci);
        
        panel.getChildren().add(labelTytul);
        panel.getChildren().add(bEdytujRecznie);
        panel.getChildren().add(labelWartosc);
        
        this.panelGlowny.getChildren().add(panel);
        
        
        // The handler picks its text by comparing the tile title with literal strings. A title
        // must match the text passed in rysujDashboard exactly, including case, or the item does
        // nothing. Because the alert uses showAndWait, the dashboard waits until the dialog is
        // closed.
        bEdytujRecznie.getItems().get(0).setOnAction(event ->
        {
            if(tytul.equals("Liczba strażaków"))
            {
                String informacje = "Liczba strażaków wprowadzonych do systemu ZaldeTec";
                wyswietlSzczegoloweInformacje("Informacja", "", informacje);
            }
            else if(tytul.equals("Liczba Akcji"))
            {
                String informacje = "Liczba akcji wprowadzonych do systemu ZaldeTec";
                wyswietlSzczegoloweInformacje("Informacja", "", informacje);
            }
            else if(tytul.equals("Liczba Sprzętu"))
            {
                String informacje = "Liczba sprzętów wprowadzonych do systemu ZaldeTec";
                wyswietlSzczegoloweInformacje("Informacja", "", informacje);
            }
            else if(tytul.equals("Liczba Pojazdów"))
            {
                String informacje = "Liczba pojazdów wprowadzonych do systemu ZaldeTec";
                wyswietlSzczegoloweInformacje("Informacja", "", informacje);
            }
            else if(tytul.equals("Liczba Umundurowania"))
            {
                String informacje = "Liczba umundurowania wprowadzonego do systemu ZaldeTec";
                wyswietlSzczegoloweInformacje("Informacja", "", informacje);
            }
            else if(tytul.equals("Liczba Wydarzeń"))
            {
                String informacje = "Liczba wydarzeń wprowadzonych do systemu ZaldeTec";
                wyswietlSzczegoloweInformacje("Informacja", "", informacje);
            }
            else if(tytul.equals("Liczba zawodów"))
            {
                String informacje = "Liczba zawodów wprowadzonych do systemu ZaldeTec";
                wyswietlSzczegoloweInformacje("Informacja", "", informacje);
            }
            else if(tytul.equals("Liczba Innych Działań"))
            {
                String informacje = "Liczba innych działań wprowadzonych do systemu ZaldeTec";
                wyswietlSzczegoloweInformacje("Informacja", "", informacje);
            }
            else if(tytul.equals("Liczba zebrań"))
            {
                String informacje = "Liczba zebrań wprowadzonych do systemu ZaldeTec";
                wyswietlSzczegoloweInformacje("Informacja", "", informacje);
            }
            else if(tytul.equals("Suma składek"))
            {
                String informacje = "Suma wpłat ze składek wprowadzonych do systemu ZaldeTec";
                wyswietlSzczegoloweInformacje("Informacja", "", informacje);
            }      
            else if(tytul.equals("Liczba składek"))
            {
                String informacje = "Liczba składek wprowadzonych w module skarbnika";
                wyswietlSzczegoloweInformacje("Informacja", "", informacje);
            } 
            else if(tytul.equals("Liczba odznaczeń"))
            {
                String informacje = "Liczba odznaczeń nadanych strażakom w systemie ZaldeTec";
                wyswietlSzczegoloweInformacje("Informacja", "", informacje);
            } 
        });
        
        // Hiding clears the matching preference flag, saves it and rebuilds the whole dashboard.
        // The rebuild re-reads the flags, so this tile is left out and the tiles after it move up
        // one slot. An unmatched title makes this item do nothing.
        bEdytujRecznie.getItems().get(1).setOnAction(event ->
        {
            if(tytul.equals("Liczba strażaków"))
            {
                this.preferencjeFx.setFlagaPokazOknoLiczbaStrazakow(false);
                this.preferencjeFx.zaktualizujPreferencje();
                generujDashboardPane();                
            }
            else if(tytul.equals("Liczba Akcji"))
            {
                this.preferencjeFx.setFlagaPokazOknoLiczbaAkcji(false);
                this.preferencjeFx.zaktualizujPreferencje();
                generujDashboardPane();                 
            }
            else if(tytul.equals("Liczba Sprzętu"))
            {
                this.preferencjeFx.setFlagaPokazOknoLiczbaSprzetu(false);
                this.preferencjeFx.zaktualizujPreferencje();
                generujDashboardPane();
            }
            else if(tytul.equals("Liczba Pojazdów"))
            {
                this.preferencjeFx.setFlagaPokazOknoLiczbaPojazdow(false);
                this.preferencjeFx.zaktualizujPreferencje();
                generujDashboardPane();                 
            }
            else if(tytul.equals("Liczba Umundurowania"))
            {
                this.preferencjeFx.setFlagaPokazOknoLiczbaUmundurowania(false);
                this.preferencjeFx.zaktualizujPreferencje();
                generujDashboardPane();                  
            }
            else if(tytul.equals("Liczba Wydarzeń"))
            {
                this.preferencjeFx.setFlagaPokazOknoLiczbaWydarzen(false);
                this.preferencjeFx.zaktualizujPreferencje();
                generujDashboardPane();                   
            }
            else if(tytul.equals("Liczba zawodów"))
            {
                this.preferencjeFx.setFlagaPokazOknoLiczbaZawodow(false);
                this.preferencjeFx.zaktualizujPreferencje();
                generujDashboardPane();                   
            }
            else if(tytul.equals("Liczba Innych Działań"))
            {
                this.preferencjeFx.setFlagaPokazOknoLiczbaInnychDzialan(false);
                this.preferencjeFx.zaktualizujPreferencje();
                generujDashboardPane();                   
            }
            else if(tytul.equals("Liczba zebrań"))
            {
                this.preferencjeFx.setFlagaPokazOknoLiczbaZebran(false);
                this.preferencjeFx.zaktualizujPreferencje();
                generujDashboardPane();                   
            }
            else if(tytul.equals("Suma składek"))
            {
                this.preferencjeFx.setFlagaPokazOknoSumaWplaconychSkladek(false);
                this.preferencjeFx.zaktualizujPreferencje();
                generujDashboardPane();                                 
            }
            else if(tytul.equals("Liczba składek"))
            {
                this.preferencjeFx.setFlagaPokazOknoLiczbaWplaconychSkladek(false);
                this.preferencjeFx.zaktualizujPreferencje();
                generujDashboardPane();                                 
            }    
            else if(tytul.equals("Liczba odznaczeń"))
            {
                this.preferencjeFx.setFlagaPokazOknoLiczbaNadanychOdznaczen(false);
                this.preferencjeFx.zaktualizujPreferencje();
                generujDashboardPane();                                 
            }             
        });
        
        // The list records only the tile, not its menu or labels.
        listaKomponentowDashBoardu.add(panel);
        
        return panel;
    }
    
    /**
     * Counts STRAZACY rows whose ARCHIWUM column is 'NIE' and returns the count as text for the
     * tile. COUNT always yields one row, so the loop assigns once. If the connection or query
     * fails, the error is logged and the empty string is returned, so the tile shows no number.
     */
    private String pobierzLiczbeStrazakow()
    {
        String wartosc = "";
        Statement statement;
        ResultSet resultSet;
        Connection connection = null;
        try 
        {

            // Each lookup opens its own connection, so one failing lookup does not stop the others
            // in rysujDashboard.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT COUNT(1) AS LICZBA FROM STRAZACY WHERE ARCHIWUM='NIE'";

            resultSet = statement.executeQuery(sql);
            while (resultSet.next())
            {             
                wartosc = resultSet.getString("LICZBA");
            }
        } catch (SQLException s) 
        {
            log.error(s);
        } 
        catch (Exception e) 
        {
            log.error(e);
        }
        finally
        {
            // Runs on success and failure alike. connection stays null if
            // getConnectionToApacheDerby threw, which zamknijPolaczenie allows.
            zamknijPolaczenie(connection);
        }
        
        return wartosc;
    }
    
    /**
     * Same pattern as the firefighter count, applied to AKCJE rows with ARCHIWUM = 'NIE'. The
     * empty string is returned on any failure.
     */
    private String pobierzLiczbeAkcji()
    {
        String wartosc = "";
        Statement statement;
        ResultSet resultSet;
        Connection connection = null;
        try 
        {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            //AKCJE
            String sql = "SELECT COUNT(1) AS LICZBA FROM AKCJE WHERE ARCHIWUM='NIE'";

            resultSet = statement.executeQuery(sql);
            while (resultSet.next())
            {             
                wartosc = resultSet.getString("LICZBA");
            }
        } catch (SQLException s) 
        {
            log.error(s);
        } 
        catch (Exception e) 
        {
            log.error(e);
        }
        finally
        {
            zamknijPolaczenie(connection);
        }
        
        return wartosc;
    }
    
    /**
     * Same pattern over SPRZET rows with ARCHIWUM = 'NIE'. This backs the equipment tile.
     */
    private String pobierzLiczbeSprzetu()
    {
        String wartosc = "";
        Statement statement;
        ResultSet resultSet;
        Connection connection = null;
        try 
        {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT COUNT(1) AS LICZBA FROM SPRZET WHERE ARCHIWUM='NIE'";

            resultSet = statement.executeQuery(sql);
            while (resultSet.next())
            {             
                wartosc = resultSet.getString("LICZBA");
            }
        } catch (SQLException s) 
        {
            log.error(s);
        } 
        catch (Exception e) 
        {
            log.error(e);
        }
        finally
        {
            zamknijPolaczenie(connection);
        }
        
        return wartosc;
    }
    
    /**
     * Same pattern over POJAZDY rows with ARCHIWUM = 'NIE'. This backs the vehicles tile.
     */
    private String pobierzLiczbePojazdow()
    {
        String wartosc = "";
        Statement statement;
        ResultSet resultSet;
        Connection connection = null;
        try 
        {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT COUNT(1) AS LICZBA FROM POJAZDY WHERE ARCHIWUM='NIE'";

            resultSet = statement.executeQuery(sql);
            while (resultSet.next())
            {             
                wartosc = resultSet.getString("LICZBA");
            }
        } catch (SQLException s) 
        {
            log.error(s);
        } 
        catch (Exception e) 
        {
            log.error(e);
        }
        finally
        {
            zamknijPolaczenie(connection);
        }
        
        return wartosc;
    }
    
    /**
     * Same pattern over UMUNDUROWANIE rows with ARCHIWUM = 'NIE'. This backs the uniform tile.
     */
    private String pobierzLiczbeUmundurowania()
    {
        String wartosc = "";
        Statement statement;
        ResultSet resultSet;
        Connection connection = null;
        try 
        {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT COUNT(1) AS LICZBA FROM UMUNDUROWANIE WHERE ARCHIWUM='NIE'";

            resultSet = statement.executeQuery(sql);
            while (resultSet.next())
            {             
                wartosc = resultSet.getString("LICZBA");
            }
        } catch (SQLException s) 
        {
            log.error(s);
        } 
        catch (Exception e) 
        {
            log.error(e);
        }
        finally
        {
            zamknijPolaczenie(connection);
        }
        
        return wartosc;
    }
  
    /**
     * Same pattern over WYDARZENIA rows with ARCHIWUM = 'NIE'. This backs the events tile.
     */
    private String pobierzLiczbeWydarzen()
    {
        String wartosc = "";
        Statement statement;
        ResultSet resultSet;
        Connection connection = null;
        try 
        {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT COUNT(1) AS LICZBA FROM WYDARZENIA WHERE ARCHIWUM='NIE'";

            resultSet = statement.executeQuery(sql);
            while (resultSet.next())
            {             
                wartosc = resultSet.getString("LICZBA");
            }
        } catch (SQLException s) 
        {
            log.error(s);
        } 
        catch (Exception e) 
        {
            log.error(e);
        }
        finally
        {
            zamknijPolaczenie(connection);
        }
        
        return wartosc;
    }
  
    /**
     * Same pattern over ZAWODY rows with ARCHIWUM = 'NIE'. This backs the competitions tile.
     */
    private String pobierzLiczbeZawodow()
    {
        String wartosc = "";
        Statement statement;
        ResultSet resultSet;
        Connection connection = null;
        try 
        {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT COUNT(1) AS LICZBA FROM ZAWODY WHERE ARCHIWUM='NIE'";

            resultSet = statement.executeQuery(sql);
            while (resultSet.next())
            {             
                wartosc = resultSet.getString("LICZBA");
            }
        } catch (SQLException s) 
        {
            log.error(s);
        } 
        catch (Exception e) 
        {
            log.error(e);
        }
        finally
        {
            zamknijPolaczenie(connection);
        }
        
        return wartosc;
        
    }  
    
    /**
     * The "Liczba Innych Działań" tile takes its number from the CWICZENIA table, counting rows
     * with ARCHIWUM = 'NIE'.
     */
    private String pobierzLiczbeInnychDzialan()
    {
        String wartosc = "";
        Statement statement;
        ResultSet resultSet;
        Connection connection = null;
        try 
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT COUNT(1) AS LICZBA FROM CWICZENIA WHERE ARCHIWUM='NIE'";

            resultSet = statement.executeQuery(sql);
            while (resultSet.next())
            {             
                wartosc = resultSet.getString("LICZBA");
            }
        } catch (SQLException s) 
        {
            log.error(s);
        } 
        catch (Exception e) 
        {
            log.error(e);
        }
        finally
        {
            zamknijPolaczenie(connection);
        }
        
        return wartosc;
    
    }
    
    
    /**
     * Same pattern over ZEBRANIA rows with ARCHIWUM = 'NIE'. This backs the meetings tile.
     */
    private String pobierzLiczbeZebran()
    {
        String wartosc = "";
        Statement statement;
        ResultSet resultSet;
        Connection connection = null;
        try 
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT COUNT(1) AS LICZBA FROM ZEBRANIA WHERE ARCHIWUM='NIE'";

            resultSet = statement.executeQuery(sql);
            while (resultSet.next())
            {             
                wartosc = resultSet.getString("LICZBA");
            }
        } catch (SQLException s) 
        {
            log.error(s);
        } 
        catch (Exception e) 
        {
            log.error(e);
        }
        finally
        {
            zamknijPolaczenie(connection);
        }
        
        return wartosc;
        
    }
        
    /**
     * Counts every SKLADKI row. There is no ARCHIWUM condition here, unlike the other counters.
     */
    private String pobierzLiczbeWplaconychSkladek()
    {
        String wartosc = "";
        Statement statement;
        ResultSet resultSet;
        Connection connection = null;
        try 
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT COUNT(1) AS LICZBA FROM SKLADKI";

            resultSet = statement.executeQuery(sql);
            while (resultSet.next())
            {             
                wartosc = resultSet.getString("LICZBA");
            }
        } catch (SQLException s) 
        {
            log.error(s);
        } 
        catch (Exception e) 
        {
            log.error(e);
        }
        finally
        {
            zamknijPolaczenie(connection);
        }
        
        return wartosc;
        
    }
        
    /**
     * Sums WYSOKOSC_SKLADKI over all SKLADKI rows. The caller appends "zł" to the returned text.
     */
    private String pobierzSumeWplaconychSkladek()
    {
        String wartosc = "";
        Statement statement;
        ResultSet resultSet;
        Connection connection = null;
        try 
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT SUM(WYSOKOSC_SKLADKI) AS SUMA_WPLAT FROM SKLADKI";

            resultSet = statement.executeQuery(sql);
            while (resultSet.next())
            {             
                // On an empty table SUM still returns one row, but its value is SQL NULL, so
                // getString returns null here.
                wartosc = resultSet.getString("SUMA_WPLAT");
            }
        } catch (SQLException s) 
        {
            log.error(s);
        } 
        catch (Exception e) 
        {
            log.error(e);
        }
        finally
        {
            zamknijPolaczenie(connection);
        }
        // Turns that null into "0". A failed query leaves wartosc as the empty string instead,
        // which the tile then shows as just "zł".
        if(wartosc == null)
        {
            wartosc = "0";
        }
        return wartosc;
        
    }

    
    /**
     * Counts decoration records joined to their firefighter, keeping only firefighters whose
     * ARCHIWUM is 'NIE'. Each STRAZACY_ODZNACZENIA row counts once, so a firefighter with three
     * decorations adds three. Decorations whose STRAZAK_ID has no match in STRAZACY are not
     * counted.
     */
    private String pobierzLiczbeNadanychOdznaczen()
    {
        String wartosc = "";
        Statement statement;
        ResultSet resultSet;
        Connection connection = null;
        try 
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT COUNT(1) AS LICZBA FROM STRAZACY_ODZNACZENIA, STRAZACY WHERE STRAZACY.ARCHIWUM='NIE' AND STRAZACY_ODZNACZENIA.STRAZAK_ID=STRAZACY.STRAZAK_ID";

            resultSet = statement.executeQuery(sql);
            while (resultSet.next())
            {             
                wartosc = resultSet.getString("LICZBA");
            }
        } catch (SQLException s) 
        {
            log.error(s);
        } 
        catch (Exception e) 
        {
            log.error(e);
        }
        finally
        {
            zamknijPolaczenie(connection);
        }
        
        return wartosc;
        
    }

    
    /**
     * Closes a connection if there is one and logs, rather than throws, a close failure. That
     * makes it usable from finally blocks and between queries without hiding the original error.
     */
    private void zamknijPolaczenie(Connection connection)
    {
        if(connection != null)
        {
            try
            {
                connection.close();
            }
            catch (SQLException s)
            {
                log.error(s);
            }
        }
    }
    
    private void pobierzRocznice()
    {
    }
    
    
    /**
     * Builds a line chart with one point per year for the last six calendar years, counting the
     * current year as the last. Each point is the combined activity count from
     * liczbaAktywnosciJednostkiWZadanymOkresie. The chart is placed at the cursor, and the cursor
     * is then moved according to whether the joinings chart will follow on the same row.
     */
    private Pane rysujWykresLiniowyAktywnoscJednostki()
    {
        Pane panelNaWykres = new Pane();
        panelNaWykres.getChildren().clear();
        panelNaWykres.setStyle("-fx-background-color: white;" + "-fx-border-color: #000000" + ";" +"-fx-border-width: 1px;");
        
        CategoryAxis xAxis = new CategoryAxis();
        NumberAxis yAxis = new NumberAxis();
        
        xAxis.setLabel("Rok");
        yAxis.setLabel("Liczba");
        
        LineChart<String, Number> lineChart = new LineChart<>(xAxis, yAxis);
        lineChart.setTitle("Aktywność OSP: "); 
        XYChart.Series series = new XYChart.Series();
        series.setName("Aktywnosc");
        
        // Six slots hold the years from five years ago up to the current one.
        int[] lataUwzglednianeWWykresie = new int[6]; // domyslnie działanie jednostki wyświetlane są dane od 6 lat od bieżącego
        // The year comes from Calendar in the default time zone, so on New Year's Eve two machines
        // in different zones can chart different year ranges.
        int obecnyRok = Calendar.getInstance().get(Calendar.YEAR);
        
        for(int licznik = 0; licznik < lataUwzglednianeWWykresie.length; licznik++)
        {
            // Slot i holds current − (5 − i). So slot 0 is current − 5 and slot 5 is the current
            // year, in ascending order.
            lataUwzglednianeWWykresie[licznik] = obecnyRok - (5 - licznik);
        }

        // A TreeMap keyed by the year string keeps the points in ascending year order. Four-digit
        // years sort the same as text and as numbers.
        TreeMap<String, Integer> data = new TreeMap<>();
        
        // The outer loop repeats the whole pass six times, and each pass queries all six years
        // again. Because the map overwrites each year's value, the series still ends with exactly
        // six points.
        for(int i = 0; i < lataUwzglednianeWWykresie.length; i++)
        {
            for(int indeks = 0; indeks < lataUwzglednianeWWykresie.length; indeks++)
            {
                // The bounds cover the whole calendar year from 1 January to 31 December. The
                // activity query turns the end date into an exclusive bound at the start of the
                // next day.
                LocalDate dataPoczatekRoku = LocalDate.of(lataUwzglednianeWWykresie[indeks], 1, 01);
                LocalDate dataZakonczenieRoku = LocalDate.of(lataUwzglednianeWWykresie[indeks], 12, 31);

                int liczbaAktywnosci = liczbaAktywnosciJednostkiWZadanymOkresie(dataPoczatekRoku, dataZakonczenieRoku);
                series.getData().add(new XYChart.Data(Integer.toString(lataUwzglednianeWWykresie[indeks]), liczbaAktywnosci));
                data.put(Integer.toString(lataUwzglednianeWWykresie[indeks]), liczbaAktywnosci);
            }
            // Drops the points just added directly and rebuilds the series from the map, so the
            // final data comes from the sorted map.
            series.getData().clear();
      
            Set set = data.entrySet();
            Iterator iterator = set.iterator();
            while(iterator.hasNext())
            {
                Map.Entry me = (Map.Entry)iterator.next();
                // wyswietl linie
                series.getData().add(new XYChart.Data(me.getKey(), me.getValue()));
            }
        }
        
        // The legend is hidden because there is one series.
        lineChart.setLegendVisible(false);
        lineChart.getData().add(series);
        // The chart is fixed at 500 px wide, and the cursor step after it relies on that width.
        lineChart.setMaxWidth(500);
        lineChart.setMinWidth(500);
        lineChart.setMaxHeight(300);
        
        
        MenuButton menuButton = utworzPrzyciskMenu();
        // At x 450 the menu button sits at the top-right of the 500 px chart.
        menuButton.setLayoutX(450);
        menuButton.setLayoutY(6);
        
        panelNaWykres.getChildren().add(lineChart);
        panelNaWykres.getChildren().add(menuButton);
        
        panelNaWykres.setLayoutX(kursorX);
        panelNaWykres.setLayoutY(kursorY);
        
        // 565 is the 15 px start plus the 500 px chart plus a 50 px gap, which is where the
        // joinings chart goes.
        this.kursorX = 565;
        if(kursorX > 700)
        {
           this.kursorX = 15;
        }
        // If the joinings chart follows, the cursor stays on this row. Otherwise it moves down 350
        // px and back to x 15 so the tiles start below the chart. From the start (15, 10) that
        // means (15, 360).
        if(this.preferencjeFx.isFlagaPokazOknoWstapieniaStrazakow())
        {
            this.kursorY = kursorY;
        }
        else
        {
            this.kursorY += 350;
            this.kursorX = 15;
        }
        

        
        this.panelGlowny.getChildren().add(panelNaWykres);
        
        // Shows a fixed description of what the activity count is made of, in a modal alert.
        menuButton.getItems().get(0).setOnAction(event ->
        {
            String informacje = "Wykres pokazuje aktywność jednostki OSP " + System.lineSeparator() + "Na aktywność składa się:" + System.lineSeparator() + "- liczba akcji," + System.lineSeparator() + "- liczba wydarzeń," + System.lineSeparator() + "- liczba zawodów," + System.lineSeparator() + "- liczba Innych działań," + System.lineSeparator() + "- liczba zebrań." + System.lineSeparator() + "Wykres obejmuje okres 5 lat";
            wyswietlSzczegoloweInformacje("Wykres wstąpień", "", informacje);
        });
        
        // Only clears and saves the flag, with no rebuild. The chart stays on screen until
        // generujDashboardPane runs again.
        menuButton.getItems().get(1).setOnAction(event ->
        {
            this.preferencjeFx.setFlagaPokazOknoAktywnoscJednostki(false);
            this.preferencjeFx.zaktualizujPreferencje();
        });        
        
                
        listaKomponentowDashBoardu.add(panelNaWykres);
        
        return panelNaWykres;
    }
    
    /**
     * Builds a line chart of how many firefighters joined in each of the last six calendar years.
     * It uses the same year range and sorted-map logic as the activity chart. It is placed at the
     * cursor, which the activity chart leaves at x 565 on its own row when both are shown.
     */
    private Pane rysujWykresLiniowyWstapieniaStrazakow()
    {
        Pane panelNaWykres = new Pane();
        panelNaWykres.getChildren().clear();
        panelNaWykres.setStyle("-fx-background-color: white;" + "-fx-border-color: #000000" + ";" +"-fx-border-width: 1px;");
        
        CategoryAxis xAxis = new CategoryAxis();
        NumberAxis yAxis = new NumberAxis();
        
        xAxis.setLabel("Rok");
        yAxis.setLabel("Liczba");
        
        LineChart<String, Number> lineChart = new LineChart<>(xAxis, yAxis);
        lineChart.setTitle("Wstąpienia strażaków: "); 
        XYChart.Series series = new XYChart.Series();
        series.setName("Wstąpienia");
        
        int[] lataUwzglednianeWWykresie = new int[6]; // domyslnie działanie jednostki wyświetlane są dane od 6 lat od bieżącego
        int obecnyRok = Calendar.getInstance().get(Calendar.YEAR);
        
        for(int licznik = 0; licznik < lataUwzglednianeWWykresie.length; licznik++)
        {
            lataUwzglednianeWWykresie[licznik] = obecnyRok - (5 - licznik);
        }

        TreeMap<String, Integer> data = new TreeMap<>();
        
        for(int i = 0; i < lataUwzglednianeWWykresie.length; i++)
        {
            for(int indeks = 0; indeks < lataUwzglednianeWWykresie.length; indeks++)
            {
                LocalDate dataPoczatekRoku = LocalDate.of(lataUwzglednianeWWykresie[indeks], 1, 01);
                LocalDate dataZakonczenieRoku = LocalDate.of(lataUwzglednianeWWykresie[indeks], 12, 31);
                
                // The count arrives as text and is parsed here. If the lookup failed and returned
                // the empty string, Integer.parseInt throws NumberFormatException, and that
                // escapes through rysujDashboard out of generujDashboardPane.
                int liczbaWstapien = Integer.parseInt(liczbaWstapienWZadanymOkresie(dataPoczatekRoku, dataZakonczenieRoku));
                series.getData().add(new XYChart.Data(Integer.toString(lataUwzglednianeWWykresie[indeks]), liczbaWstapien));
                data.put(Integer.toString(lataUwzglednianeWWykresie[indeks]), liczbaWstapien);
            }
            series.getData().clear();
      
            Set set = data.entrySet();
            Iterator iterator = set.iterator();
            while(iterator.hasNext())
            {
                Map.Entry me = (Map.Entry)iterator.next();
                // wyswietl linie
                series.getData().add(new XYChart.Data(me.getKey(), me.getValue()));
            }
        }
        
        lineChart.setLegendVisible(false);
        lineChart.getData().add(series);
        lineChart.setMaxWidth(500);
        lineChart.setMinWidth(500);
        lineChart.setMaxHeight(300);
        
        
        MenuButton menuButton = utworzPrzyciskMenu();
        menuButton.setLayoutX(450);
        menuButton.setLayoutY(6);
        
        panelNaWykres.getChildren().add(lineChart);
        panelNaWykres.getChildren().add(menuButton);
        
        panelNaWykres.setLayoutX(kursorX);
        panelNaWykres.setLayoutY(kursorY);
        
        // The cursor always returns to x 15, and Y grows by 50 here and then by 300 in the test
        // below, 350 in total. From a chart row at y 10, the tiles start at y 360, matching the
        // activity chart's own step when it is shown alone.
        this.kursorX = 15;
        this.kursorY += 50;
        
        if(kursorX > 700)
        {
           this.kursorX = 15;
        }
        if(kursorX == 15)
        {
            this.kursorY += 300;
        }

        
        this.panelGlowny.getChildren().add(panelNaWykres);
        
        // Shows a fixed description of the joinings chart in a modal alert.
        menuButton.getItems().get(0).setOnAction(event ->
        {
            String informacje = "Wykres pokazuje liczbę nowych strażakówWykres obejmuje okres 5 lat";
            wyswietlSzczegoloweInformacje("Wykres wstąpień", "", informacje);
        });
        
        // Like the activity chart's menu, this only saves the flag, and the chart stays until the
        // next rebuild.
        menuButton.getItems().get(1).setOnAction(event ->
        {
            this.preferencjeFx.setFlagaPokazOknoWstapieniaStrazakow(false);
            this.preferencjeFx.zaktualizujPreferencje();
        });        
        
        listaKomponentowDashBoardu.add(panelNaWykres);
        
        return panelNaWykres;
    }

    
    /**
     * Counts STRAZACY rows whose DATA_WSTAPIENIA falls between the two dates, inclusive at both
     * ends. The dates are written into the SQL as LocalDate text (yyyy-MM-dd). No ARCHIWUM
     * condition is applied, so archived firefighters are counted too. The result comes back as
     * text, and the empty string is returned on failure.
     */
    private String liczbaWstapienWZadanymOkresie(LocalDate dataOd, LocalDate dataDo)
    {
        String wartosc = "";
        Statement statement;
        ResultSet resultSet;
        Connection connection = null;
        try 
        {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT COUNT(1) AS LICZBA FROM STRAZACY WHERE DATA_WSTAPIENIA>='" + dataOd + "' AND DATA_WSTAPIENIA<='" + dataDo + "'";

            resultSet = statement.executeQuery(sql);
            while (resultSet.next())
            {             
                wartosc = resultSet.getString("LICZBA");
            }
        } catch (SQLException s) 
        {
            log.error(s);
        } 
        catch (Exception e) 
        {
            log.error(e);
        }
        finally
        {
            zamknijPolaczenie(connection);
        }
        
        return wartosc;
    }

    
    /**
     * Sums five counts for the period: actions, events, competitions, CWICZENIA rows and meetings.
     * Each count runs in its own try block on a fresh connection, so a failing query leaves only
     * its count at 0 and the rest still run. For example, 4 actions, 2 events, 1 competition, 0
     * others and 3 meetings give a point value of 10.
     */
    private int liczbaAktywnosciJednostkiWZadanymOkresie(LocalDate dataOd, LocalDate dataDo)
    {
        String wartosc = "";
        Statement statement;
        ResultSet resultSet;
        int liczbaAkcji = 0;
        int liczbaWydarzen = 0;
        int liczbaZawodow = 0;
        int liczbaInnychDzialan = 0;
        int liczbaZebran = 0;
        
        Connection connection = null;
        try 
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            //AKCJE
            String sql = "SELECT COUNT(1) AS LICZBA FROM AKCJE WHERE CZAS_ALARMU>='" + dataOd + "-00.00.00' AND CZAS_ALARMU<'" + dataDo.plusDays(1) + "-00.00.00'";
            // Each bound is LocalDate's yyyy-MM-dd text followed by "-00.00.00", Derby's timestamp
            // form for midnight. The exclusive upper bound is the start of the day after dataDo, so
            // the whole of 31 December is counted.
            resultSet = statement.executeQuery(sql);
            while (resultSet.next())
            {             
                liczbaAkcji = resultSet.getInt("LICZBA");
            }
        } catch (SQLException s) 
        {
            log.error(s);
        } 
        catch (Exception e) 
        {
            log.error(e);
        }
        
        try 
        {
            // Closes the previous query's connection before opening the next, so at most one
            // connection is open at a time.
            zamknijPolaczenie(connection);
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // An event counts only if it starts on or after dataOd and ends before the day after
            // dataDo. So an event that starts in late December and ends in January counts in
            // neither year.
            String sql = "SELECT COUNT(1) AS LICZBA FROM WYDARZENIA WHERE CZAS_ROZPOCZECIA>='" + dataOd + "-00.00.00' AND CZAS_ZAKONCZENIA<'" + dataDo.plusDays(1) + "-00.00.00'";
            resultSet = statement.executeQuery(sql);
            while (resultSet.next())
            {             
                liczbaWydarzen = resultSet.getInt("LICZBA");
            }
        } catch (SQLException s) 
        {
            log.error(s);
        } 
        catch (Exception e) 
        {
            log.error(e);
        }
        
        try 
        {
            zamknijPolaczenie(connection);
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // Competitions use the same start-and-end rule as events, so one that crosses the year
            // boundary is not counted.
            String sql = "SELECT COUNT(1) AS LICZBA FROM ZAWODY WHERE CZAS_ROZPOCZECIA>='" + dataOd + "-00.00.00' AND CZAS_ZAKONCZENIA<'" + dataDo.plusDays(1) + "-00.00.00'";
            resultSet = statement.executeQuery(sql);
            while (resultSet.next())
            {             
                liczbaZawodow = resultSet.getInt("LICZBA");
            }
        } catch (SQLException s) 
        {
            log.error(s);
        } 
        catch (Exception e) 
        {
            log.error(e);
        }
        
        try 
        {
            zamknijPolaczenie(connection);
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // CWICZENIA rows also need both their start and their end inside the period.
            String sql = "SELECT COUNT(1) AS LICZBA FROM CWICZENIA WHERE CZAS_ROZPOCZECIA>='" + dataOd + "-00.00.00' AND CZAS_ZAKONCZENIA<'" + dataDo.plusDays(1) + "-00.00.00'";
            resultSet = statement.executeQuery(sql);
            while (resultSet.next())
            {             
                liczbaInnychDzialan = resultSet.getInt("LICZBA");
            }
        } catch (SQLException s) 
        {
            log.error(s);
        } 
        catch (Exception e) 
        {
            log.error(e);
        }
        
        try 
        {
            zamknijPolaczenie(connection);
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // Meetings are matched on the date-only DATA column, inclusive at both ends, so no
            // time-of-day suffix is added here.
            String sql = "SELECT COUNT(1) AS LICZBA FROM ZEBRANIA WHERE DATA>='" + dataOd + "' AND DATA<='" + dataDo + "'";
            resultSet = statement.executeQuery(sql);
            while (resultSet.next())
            {             
                liczbaZebran = resultSet.getInt("LICZBA");
            }
        } catch (SQLException s) 
        {
            log.error(s);
        } 
        catch (Exception e) 
        {
            log.error(e);
        }
        
        // Closes the connection left open by the last query, whether or not that query failed.
        zamknijPolaczenie(connection);
        
        int suma = liczbaAkcji + liczbaWydarzen + liczbaZawodow + liczbaInnychDzialan + liczbaZebran;
        
        return suma;
    }

    
    /**
     * Shows a modal information dialog and blocks until the user closes it. The utility style must
     * be set before the dialog is shown. The callers pass the empty string as the header, which
     * leaves only the title and the text.
     */
    private void wyswietlSzczegoloweInformacje(String tytulOkna, String podTytul, String tresc)
    {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.initStyle(StageStyle.UTILITY);
        alert.setTitle(tytulOkna);
        alert.setHeaderText(podTytul);
        alert.setContentText(tresc);
        alert.initStyle(StageStyle.UTILITY);

        alert.showAndWait();
    }
}
