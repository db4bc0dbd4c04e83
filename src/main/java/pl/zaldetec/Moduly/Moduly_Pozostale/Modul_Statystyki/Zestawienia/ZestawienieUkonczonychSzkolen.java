/*
 * Builds a statistics entry for completed training: getStatystykaFx wraps the title and a menu
 * button into a StatystykaFx, and each of the button's three items opens the modal parameter
 * window and then builds a TabelaWyszkolenieStrazakow from the chosen dates and flag, to show it,
 * write a docx or write an xlsx. The date pickers, the period toggle and the flag are fields, so
 * their values persist between menu clicks. They are read only after ustawParametry returns,
 * because showAndWait blocks until the window closes. Any way of closing that window (accept,
 * Escape or the title bar) leads on to producing the report.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Zestawienia;

import java.net.URL;
import java.time.LocalDate;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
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
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.StatystykaFx;
import pl.zaldetec.Moduly.Moduly_Pozostale.Zestawienia.Strazacy.TabelaWyszkolenieStrazakow;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Klasa tworząca zestawienie ukończonych szkoleń wraz z przyciskiem menu
 */
public class ZestawienieUkonczonychSzkolen {

    private static final Logger log = Logger.getLogger(ZestawienieUkonczonychSzkolen.class);
    public String title = "Zestawienie ukończonych szkoleń";
    /**
     * The default range runs from the first of January of the current year up to today, computed
     * once when the object is created rather than each time the window opens.
     */
    public DatePicker datePickerDataOd = new DatePicker(LocalDate.of(LocalDate.now().getYear(), 1, 1));
    public DatePicker datePickerDataDo = new DatePicker(LocalDate.now());
    /**
     * Selected means the whole period and the date pickers are disabled; the button's text names
     * what the next click switches to, not the current state.
     */
    private ToggleButton toggleButtonWlaczWylaczFiltrDaty = new ToggleButton("Za cały okres");
    /**
     * Copy of the toggle's selected state, taken after the parameter window closes and passed to
     * each report constructor.
     */
    private boolean flaga;

    /**
     * Okno odpowiedzialne za ustawienie parametrów wyszkolenia. Ustawić można:
     * - zakres dat
     * - po  wyniku stąd przekazujemy parametry do wydrukowania
     */
    private void ustawParametry(){

        BorderPane borderPane = new BorderPane();
        ToolBar toolBar = new ToolBar();

        HBox hBox = new HBox();
       //WALIDACJA pól dat

        datePickerDataOd.setEditable(false);
        datePickerDataDo.setEditable(false);
        datePickerDataOd.setMaxWidth(125);
        datePickerDataDo.setMaxWidth(125);

        Metody.dodajUlepszenieWyboruDatyOnMousePressed(datePickerDataOd);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(datePickerDataDo);

        toggleButtonWlaczWylaczFiltrDaty.setMinWidth(200);


        hBox.setPadding(new Insets(24,16,24,16));
        // The same picker nodes are added to a new HBox on every call; JavaFX moves a node out of
        // its previous parent, so reopening shows the last chosen dates.
        hBox.getChildren().add(new Label("Filtruj od: "));
        hBox.getChildren().add(datePickerDataOd);
        hBox.getChildren().add(new Label(" do: "));
        hBox.getChildren().add(datePickerDataDo);

        // Created before the handlers so the accept button and the Escape filter can close it.
        Stage stage = new Stage();
        Image imageClear = new Image(getClass().getResourceAsStream(Stale.ikonaFilterClear_20px));
        Image imageFilter = new Image(getClass().getResourceAsStream(Stale.ikonaFilter_20px));


    //toggler
        toggleButtonWlaczWylaczFiltrDaty.setOnAction(event -> {
            if(toggleButtonWlaczWylaczFiltrDaty.isSelected()){
                datePickerDataOd.setDisable(true);
                datePickerDataDo.setDisable(true);
                toggleButtonWlaczWylaczFiltrDaty.setGraphic(new ImageView(imageFilter));
                toggleButtonWlaczWylaczFiltrDaty.setText("Wybierz okres");
            }else{
                datePickerDataOd.setDisable(false);
                datePickerDataDo.setDisable(false);
                toggleButtonWlaczWylaczFiltrDaty.setGraphic(new ImageView(imageClear));
                toggleButtonWlaczWylaczFiltrDaty.setText("Za cały okres");
            }
        });

        Button acceptButton = new Button("Zatwierdź");
        // Accepting only closes the window; the caller reads the values after showAndWait returns.
        acceptButton.setOnAction(event -> {
            stage.close();
        });

        toolBar.getItems().add(acceptButton);
        toolBar.getItems().add(toggleButtonWlaczWylaczFiltrDaty);

        borderPane.setCenter(hBox);
        borderPane.setBottom(toolBar);

        URL url = this.getClass().getResource(Stale.stylOkienEdycji);
        // A missing stylesheet is treated as fatal: the error is logged and the JVM exits with -1
        // before any window is shown.
        if (url == null) {
            log.error("Resource not found. Aborting.");
            System.exit(-1);
        }
        String css = url.toExternalForm();

        // Blocks input to the other application windows while the parameters are being chosen.
        stage.initModality(Modality.APPLICATION_MODAL);

        Scene scene = new Scene(borderPane);
        // An event filter runs in the capturing phase, so Escape reaches it even when a focused
        // control such as a date picker would handle the key itself.
        scene.addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent keyEvent) {
                if (keyEvent.getCode().equals(KeyCode.ENTER)) {
                }
                if (keyEvent.getCode().equals(KeyCode.ESCAPE)) {
                    stage.close();
                }}
        });

        scene.getStylesheets().add(css);
        stage.setScene(scene);

        stage.setWidth(450.0);
        stage.setHeight(150.0);
        stage.setResizable(false);
        stage.getIcons().add(new Image("/Wyglad/grafika/Ikona.png"));
        stage.setTitle("Określ parametry zestawienia");
        stage.showAndWait();
        // Read after showAndWait so it holds the toggle's final state when the window closed.
        flaga = toggleButtonWlaczWylaczFiltrDaty.isSelected();
    }

    /**
     * Metoda drukująca zestawienie szkoleń i odznaczeń w docx
     */
    private void docxZestawienieSzkolen() {
        // LocalDate.toString gives ISO yyyy-MM-dd strings; the dates are passed even when flaga is
        // true, and the table class decides what to do with them.
        TabelaWyszkolenieStrazakow tabelaWyszkolenieStrazakow = new TabelaWyszkolenieStrazakow(datePickerDataOd.getValue().toString(),datePickerDataDo.getValue().toString(),flaga);
        tabelaWyszkolenieStrazakow.wydrukujTabele();

    }
    /**
     * Metoda drukująca zestawienie szkoleń i odznaczeń w xlsx
     */
    private void excelZestawienieSzkolen() {
        TabelaWyszkolenieStrazakow tabelaWyszkolenieStrazakow = new TabelaWyszkolenieStrazakow(datePickerDataOd.getValue().toString(),datePickerDataDo.getValue().toString(),flaga);
        // Same parameters as the other two reports, only the output goes to xlsx.
        tabelaWyszkolenieStrazakow.wydrukujExcel();
    }

    /**
     * Metoda pokazująca zestawienie szkoleń i odznaczeń
     */
    private void pokazZestawienieSzkolen() {

        TabelaWyszkolenieStrazakow tabelaWyszkolenieStrazakow = new TabelaWyszkolenieStrazakow(datePickerDataOd.getValue().toString(),datePickerDataDo.getValue().toString(),flaga);
            // Shows the table instead of writing a file.
            tabelaWyszkolenieStrazakow.pokazTabele();
    }

    /**
     * Okno informacyjne podpowiadające, co znajdziemy w naszym zestawieniu
     */
    private void pokazInformacjeCoRobiFiltr(){
        Alert alert1 = new Alert(Alert.AlertType.INFORMATION);
        alert1.initStyle(StageStyle.UTILITY);
        alert1.setTitle("Informacja");
        alert1.setHeaderText("Wybierz okres");
        alert1.initStyle(StageStyle.UTILITY);

        // Explains that with a period set, only decorations and training granted or completed
        // within it appear, and that dropping the filter gives the overall state.
        String trescBledu = "Jeżeli podasz okres to w zestawieniu widoczne będą" + System.lineSeparator() +
                "Odznaczenia/szkolenia nadane/ukoczone w wybranym okresie,"+ System.lineSeparator() +
                "Jeżeli chcesz uzyskać ogólny stan wyszkolenia lub stan odznaczeń zrezygnuj z filtru";
        Label label = new Label (trescBledu);
        label.setWrapText(true);
        alert1.getDialogPane().setContent(label);
        alert1.showAndWait();
    }

    /**
     * Metoda tworzaca przycisk menuButton do pobierania zestawienia z bazy
     * @param tekstPrzycisku nazwa przycisku
     * @return MenuButton
     */
    public MenuButton utworzPrzyciskMenu(final String tekstPrzycisku) {

        // Handlers below are attached by index 0, 1 and 2, so the order these items are passed to
        // the MenuButton decides which action each one runs.
        MenuItem menuItem1 = new MenuItem("Pokaż zestawienie");
        MenuItem menuItem2 = new MenuItem("Wygeneruj docx");
        MenuItem menuItem3 = new MenuItem("Wygeneruj xlsx (Excel)");
        Image imageStatistc = new Image(getClass().getResourceAsStream(Stale.ikonaStatistic_20px));
        menuItem1.setGraphic(new ImageView(imageStatistc));
        Image imageDocx = new Image(getClass().getResourceAsStream(Stale.ikonaDocx_20px));
        menuItem2.setGraphic(new ImageView(imageDocx));
        Image imageXlsx = new Image(getClass().getResourceAsStream(Stale.ikonaXlsx_20px));
        menuItem3.setGraphic(new ImageView(Stale.ikonaXlsx_20px));

        // The null graphic is replaced a few lines below.
        MenuButton menuButton = new MenuButton(tekstPrzycisku,null,menuItem1,menuItem2,menuItem3);
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);

        //pokaż zestawienie
        menuButton.getItems().get(0).setOnAction(event -> {
                ustawParametry();
                pokazZestawienieSzkolen();
        });

        //zestawienie docx
        menuButton.getItems().get(1).setOnAction(event -> {
                ustawParametry();
                docxZestawienieSzkolen();
        });
        //zestawienie xlsx (excel)
        menuButton.getItems().get(2).setOnAction(event -> {
            ustawParametry();
            excelZestawienieSzkolen();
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
     * Each call builds a new menu button with its own handlers, but every button shares this
     * object's pickers, toggle and flag.
     */
    public StatystykaFx getStatystykaFx() {
        StatystykaFx statystykaFx = new StatystykaFx();
        statystykaFx.setTytulStatystyki(getTitle());
        statystykaFx.setMenuButton(utworzPrzyciskMenu("Akcja"));

        return statystykaFx;
    }

}
