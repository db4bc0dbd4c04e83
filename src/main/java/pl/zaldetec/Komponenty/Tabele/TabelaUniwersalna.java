/*
 * Builds and shows a standalone window with a toolbar and a table whose columns come from a list
 * of names and whose rows are ModelUniwersalnyTabeliFx objects. The constructor only creates empty
 * components. Setters change the settings, and pokaz then calls zbudujOkno, which adds columns,
 * binds rows and fills the toolbar, before wrapping everything in a styled Stage. Size, title and
 * button settings are read only when pokaz or zbudujOkno runs, so they must be set before that
 * call, while the toolbar title updates its label at once.
 */
package pl.zaldetec.Komponenty.Tabele;

import java.net.URL;
import java.util.ArrayList;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.ToolBar;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.ModelUniwersalnyTabeliFx;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class TabelaUniwersalna {
    private static final  Logger log = Logger.getLogger(TabelaUniwersalna.class);

    // Ustawienia
    /**
     * Tytuł okna
     */
    private String tytulOkna = "Tabela";
    /**
     * Tytul w toolbar
     */
    private String tytulInToolBar = "Tabela tytuł";
    /**
     * Czy okno ma być resizowane
     */
    private boolean resizdable = true;
    /**
     * Czy okno ma być pełnoekranowe
     */
    private boolean fullScreen = false;
    /**
     * Czy okno ma być zmaksymalizowane
     */
    private boolean maximized = false;
    /**
     * Minimalna szerokość kolumny
     */
    private int minimalnaSzerokoscKolumny = 100;
    /**
     * Czy kolumna z pozycją porządkową ma zostać wyświetlona
     */
    private boolean liczbaPorzadkowa = true;

    // Komponenty
    private Stage stage;
    private BorderPane borderPane;
    private ToolBar toolBar;
    private Label labelInToolBar;
    /**
     * Created in the constructor with no columns; columns are added by zudujTabele.
     */
    private TableView<ModelUniwersalnyTabeliFx> tabela;
    /**
     * Column headers in display order; the name at position i, counted from 0, maps to the model
     * property wartosc(i+1).
     */
    private ArrayList<String> nazwyKolumn;
    /**
     * Replaced by the list passed to the constructor, so the table shows the caller's own list and
     * reflects changes the caller makes to it.
     */
    private ObservableList<ModelUniwersalnyTabeliFx> dane = FXCollections.observableArrayList();

    // Przyciski
    /**
     * Przycisk 1 w pasku narzędzi
     */
    private Button przycisk1;
    /**
     * Przycisk 2 w pasku narzędzi
     */
    private Button przycisk2;
    /**
     * Przycisk 3 w pasku narzędzi
     */
    private Button przycisk3;
    /**
     * Pokaż przycisk 1 w pasku narzędzi
     */
    private boolean pokazPrzycisk1 = false;
    /**
     * Pokaż przycisk 2 w pasku narzędzi
     */
    private boolean pokazPrzycisk2 = false;
    /**
     * Pokaż przycisk 3 w pasku narzędzi
     */
    private boolean pokazPrzycisk3 = false;

    /**
     * Konstruktor wymaga podania dynamicznej ilości kolumn
     * @param nazwyKolumn
     * @param dane
     */
    public TabelaUniwersalna(ArrayList<String> nazwyKolumn, ObservableList<ModelUniwersalnyTabeliFx> dane) {
        this.borderPane = new BorderPane();
        this.toolBar = new ToolBar();
        this.tabela = new TableView<>();
        // The count is taken now from the given list, so with 5 rows the label reads Tabela tytuł
        // (Pozycji: 5); only setTytulInToolBar recomputes it.
        this.labelInToolBar = new Label(this.tytulInToolBar+" (Pozycji: "+dane.size()+")");
        this.nazwyKolumn = nazwyKolumn;
        this.dane = dane;
    }

    /**
     * Zbudowanie tabeli na podstawie parametrów a następnie dodanie jej do obiektu tabela
     */
    private void zudujTabele(){
        // Column i reads property wartosc(i+1) of each row, so names [A, B, C] give columns bound
        // to wartosc1, wartosc2 and wartosc3; the model must expose matching properties or
        // getters, or those cells stay empty.
        for (int i = 0; i < this.nazwyKolumn.size(); i++) {
            TableColumn<ModelUniwersalnyTabeliFx,String> kolumna = new TableColumn<>(this.nazwyKolumn.get(i));
            kolumna.setCellValueFactory(new PropertyValueFactory("wartosc"+(i+1)));
            kolumna.setMinWidth(this.minimalnaSzerokoscKolumny);
            this.tabela.getColumns().add(kolumna);
        }

        this.tabela.setItems(this.dane);
        ustawieniaTabeli();
    }
    /**
     * Konfigurowanie tabeli
     */
    private void ustawieniaTabeli() {
        tabela.setPlaceholder(new Label("Brak danych"));
        // Constrained resizing spreads the table width over the columns, each still no narrower
        // than minimalnaSzerokoscKolumny.
        tabela.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
    }

    /**
     * Pokazuje okno zbudowane na podstawie wcześniejszych ustawień
     */
    public void pokaz(){
        // The layout is built first so the scene wraps the finished table and toolbar.
        zbudujOkno();

        // The stylesheet is looked up on the classpath; if it is missing the process exits with
        // status -1 instead of showing the window.
        URL url = getClass().getResource(Stale.stylOkienEdycji);
        if (url == null) {
            log.error("Resource not found. Aborting.");
            System.exit(-1);
        }
        String css = url.toExternalForm();
        Scene scene = new Scene(borderPane);
        scene.getStylesheets().add(css);
        this.stage= new Stage();
        stage.initStyle(StageStyle.DECORATED);
        stage.setScene(scene);
        // The icon path has no scheme, so Image resolves it as a classpath resource.
        stage.getIcons().add(new Image("/Wyglad/grafika/Ikona.png"));
        stage.setResizable(this.resizdable);
        // The size flags are applied before show, so the window opens in the requested state.
        stage.setFullScreen(this.fullScreen);
        stage.setMaximized(this.maximized);
        stage.setTitle(this.tytulOkna);

        stage.show();
    }

    /**
     * Public so a caller can build the layout without opening a window; pokaz also runs it. The
     * toolbar gets the label first, then buttons 1 to 3, each only if its pokazPrzycisk flag was
     * set before this call.
     */
    public void zbudujOkno(){
        zudujTabele();
        // Konfigurowanie okna
        this.borderPane.setCenter(this.tabela);

        this.toolBar.getItems().add(this.labelInToolBar);
        if(this.pokazPrzycisk1){
            // Buttons are created only here, so getPrzycisk1 to 3 return null until zbudujOkno has
            // run with the matching flag on; a button given through setPrzycisk is replaced when
            // its flag is on.
            this.przycisk1 = new Button("1");
            this.toolBar.getItems().add(this.przycisk1);
        }
        if(this.pokazPrzycisk2){
            this.przycisk2 = new Button("2");
            this.toolBar.getItems().add(this.przycisk2);
        }
        if(this.pokazPrzycisk3){
            this.przycisk3 = new Button("3");
            this.toolBar.getItems().add(this.przycisk3);
        }

        this.borderPane.setTop(this.toolBar);
    }

    public String getTytulOkna() {
        return tytulOkna;
    }

    public void setTytulOkna(String tytulOkna) {
        this.tytulOkna = tytulOkna;
    }

    public String getTytulInToolBar() {
        return tytulInToolBar;
    }

    public void setTytulInToolBar(String tytulInToolBar) {
        this.tytulInToolBar = tytulInToolBar;
        // Unlike the other setters, this one changes the visible label at once, counting the rows
        // currently in dane.
        this.labelInToolBar.setText(tytulInToolBar+" (Pozycji: "+dane.size()+")");
    }

    public boolean isResizdable() {
        return resizdable;
    }

    public void setResizdable(boolean resizdable) {
        this.resizdable = resizdable;
    }

    public int getMinimalnaSzerokoscKolumny() {
        return minimalnaSzerokoscKolumny;
    }

    public void setMinimalnaSzerokoscKolumny(int minimalnaSzerokoscKolumny) {
        // Affects only columns created after this call, that is, before zbudujOkno or getTabela
        // builds them.
        this.minimalnaSzerokoscKolumny = minimalnaSzerokoscKolumny;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isMaximized() {
        return maximized;
    }

    public void setMaximized(boolean maximized) {
        this.maximized = maximized;
    }

    public boolean isPokazPrzycisk1() {
        return pokazPrzycisk1;
    }

    public void setPokazPrzycisk1(boolean pokazPrzycisk1) {
        this.pokazPrzycisk1 = pokazPrzycisk1;
    }

    public boolean isPokazPrzycisk2() {
        return pokazPrzycisk2;
    }

    public void setPokazPrzycisk2(boolean pokazPrzycisk2) {
        this.pokazPrzycisk2 = pokazPrzycisk2;
    }

    public boolean isPokazPrzycisk3() {
        return pokazPrzycisk3;
    }

    public void setPokazPrzycisk3(boolean pokazPrzycisk3) {
        this.pokazPrzycisk3 = pokazPrzycisk3;
    }

    public Button getPrzycisk1() {
        return przycisk1;
    }

    public void setPrzycisk1(Button przycisk1) {
        this.przycisk1 = przycisk1;
    }

    public Button getPrzycisk2() {
        return przycisk2;
    }

    public void setPrzycisk2(Button przycisk2) {
        this.przycisk2 = przycisk2;
    }

    public Button getPrzycisk3() {
        return przycisk3;
    }

    public void setPrzycisk3(Button przycisk3) {
        this.przycisk3 = przycisk3;
    }

    public TableView<ModelUniwersalnyTabeliFx> getTabela() {
        // Builds the columns before returning when none exist yet, so the table is populated even
        // when pokaz is never called.
        if (this.tabela.getColumns().isEmpty()) {
            zudujTabele();
        }
        return tabela;
    }
}
