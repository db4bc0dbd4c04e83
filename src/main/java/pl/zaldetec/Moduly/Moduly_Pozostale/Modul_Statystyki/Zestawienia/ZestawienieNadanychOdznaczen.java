/*
 * Offers a three-item menu whose choices each first open a modal dialog for a date range and a
 * whole-period toggle, then hand the chosen dates and toggle state to TabelaOdznaczeniaStrazakow
 * to show a table, write a docx or write an xlsx. The dialog leaves its result in this instance's
 * date pickers and in flaga, which the generating methods read afterwards, so ustawParametry has
 * to run before each of them. getStatystykaFx wraps the title and a fresh menu button for the
 * statistics module.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Zestawienia;

import java.time.LocalDate;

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
import pl.zaldetec.Moduly.Moduly_Pozostale.Zestawienia.Strazacy.TabelaOdznaczeniaStrazakow;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ZestawienieNadanychOdznaczen {

    private static final Logger log = Logger.getLogger(ZestawienieNadanychOdznaczen.class);
    public String title="Zestawienie nadanych odznaczeń";
    /**
     * Defaults to January 1 of the current year, so with the end picker the range is the year so
     * far. The same picker instances are put into every new dialog, so a chosen date carries over
     * to the next opening.
     */
    public DatePicker datePickerDataOd=new DatePicker(LocalDate.of(LocalDate.now().getYear(),1,1));
    public DatePicker datePickerDataDo=new DatePicker(LocalDate.now());
    /**
     * Selected means the whole period: the date pickers are disabled, and this state is copied
     * into flaga once the dialog closes.
     */
    private ToggleButton toggleButtonWlaczWylaczFiltrDaty=new ToggleButton("Za cały okres");
    /**
     * Copied from the toggle after the dialog closes and passed to every
     * TabelaOdznaczeniaStrazakow built here; it stays false until ustawParametry has run once.
     */
    private boolean flaga;

    /**
     * Builds and shows a new modal dialog on each call and blocks in showAndWait until it closes
     * by the accept button, Escape or the window frame. All three return the same way, so the
     * caller's report step runs whichever way the dialog was closed.
     */
    private void ustawParametry(){
        BorderPane borderPane=new BorderPane();
        ToolBar toolBar=new ToolBar();
        HBox hBox=new HBox();
        // With typing turned off, the values can only come from the calendar popup.
        datePickerDataOd.setEditable(false);datePickerDataDo.setEditable(false);datePickerDataOd.setMaxWidth(125);datePickerDataDo.setMaxWidth(125);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(datePickerDataOd);Metody.dodajUlepszenieWyboruDatyOnMousePressed(datePickerDataDo);
        toggleButtonWlaczWylaczFiltrDaty.setMinWidth(200);
        hBox.setPadding(new Insets(24, 16, 24, 16));
        hBox.getChildren().add(new Label("Filtruj od: "));hBox.getChildren().add(datePickerDataOd);hBox.getChildren().add(new Label(" do: "));hBox.getChildren().add(datePickerDataDo);
        Stage stage =new Stage();

        Image imageClear=new Image(getClass().getResourceAsStream(Stale.ikonaFilterClear_20px));
        Image imageFilter=new Image(getClass().getResourceAsStream(Stale.ikonaFilter_20px));
        toggleButtonWlaczWylaczFiltrDaty.setGraphic(new ImageView(imageClear));
        // Swaps the icon and caption to show what the next click will do. While selected, the
        // button offers to go back to choosing a period.
        toggleButtonWlaczWylaczFiltrDaty.setOnAction(event -> {if (toggleButtonWlaczWylaczFiltrDaty.isSelected()) {
            datePickerDataOd.setDisable(true);datePickerDataDo.setDisable(true);
            toggleButtonWlaczWylaczFiltrDaty.setGraphic(new ImageView(imageFilter));
            toggleButtonWlaczWylaczFiltrDaty.setText("Wybierz okres");

        } else {
            datePickerDataOd.setDisable(false);datePickerDataDo.setDisable(false);
            toggleButtonWlaczWylaczFiltrDaty.setGraphic(new ImageView(imageClear));
            toggleButtonWlaczWylaczFiltrDaty.setText("Za cały okres");
        }});
        Button acceptButton=new Button("Zatwierdź");
        // The accept button only closes the stage, and the values are read after showAndWait
        // returns.
        acceptButton.setOnAction(event -> stage.close());
        toolBar.getItems().add(acceptButton);
        toolBar.getItems().add(toggleButtonWlaczWylaczFiltrDaty);

        borderPane.setCenter(hBox);borderPane.setBottom(toolBar);



        java.net.URL url = getClass().getResource(Stale.stylOkienEdycji);
        // Without the edit-window stylesheet, the error is logged and the whole application exits
        // with status -1.
        if (url == null) {
            log.error("Resource not found. Aborting.");
            System.exit(-1);
        }
        String css = url.toExternalForm();


        stage.initModality(Modality.APPLICATION_MODAL);
        Scene scene=new Scene(borderPane);

        // An event filter runs before the focused control handles the key, so Escape closes the
        // dialog even while a date picker has focus.
        scene.addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent keyEvent) {
                if(keyEvent.getCode().equals(KeyCode.ENTER));
                if (keyEvent.getCode().equals(KeyCode.ESCAPE)) { stage.close(); }
            }
        });
        scene.getStylesheets().add(css);
        stage.setScene(scene);
        stage.setWidth(450);stage.setHeight(150);stage.setResizable(false);
        stage.getIcons().add(new Image("/Wyglad/grafika/Ikona.png"));
        stage.setTitle("Określ parametry zestawienia");
        stage.showAndWait();
        // The pickers keep their dates even while the toggle is on, so the dates are always passed
        // along with this flag.
        flaga = toggleButtonWlaczWylaczFiltrDaty.isSelected();
    }
    //----------------------------------------------------------------------------------------------------------------------------------
    //METODY GENERUJACE
    private void docxZestawienieOdznaczen(){
        // LocalDate.toString gives the dates as ISO yyyy-MM-dd text.
        TabelaOdznaczeniaStrazakow tabelaOdznaczeniaStrazakow=new TabelaOdznaczeniaStrazakow(datePickerDataOd.getValue().toString(),datePickerDataDo.getValue().toString(),flaga);
        tabelaOdznaczeniaStrazakow.wydrukujTabele();
    }
    private void excelZestawienieOdznaczen(){
        TabelaOdznaczeniaStrazakow tabelaOdznaczeniaStrazakow=new TabelaOdznaczeniaStrazakow(datePickerDataOd.getValue().toString(),datePickerDataDo.getValue().toString(),flaga);
        tabelaOdznaczeniaStrazakow.wydrukujExcel();
    }
    private void pokazZestawienieOdznaczen(){
        TabelaOdznaczeniaStrazakow tabelaOdznaczeniaStrazakow=new TabelaOdznaczeniaStrazakow(datePickerDataOd.getValue().toString(),datePickerDataDo.getValue().toString(),flaga);
        tabelaOdznaczeniaStrazakow.pokazTabele();
    }
    /**
     * Shows an information dialog saying that with a period only decorations and trainings granted
     * or completed in it are listed, and that dropping the filter gives the overall state.
     */
    private void pokazInformacjeCoRobiFiltr(){
        String trescBledu;
        Alert alert=new Alert(Alert.AlertType.INFORMATION);
        alert.initStyle(StageStyle.UTILITY);
        alert.setTitle("Informacja");
        alert.setHeaderText("Wybierz okres");
        alert.initStyle(StageStyle.UTILITY);
        trescBledu="Jeżeli podasz okres to w zestawieniu widoczne będą" + System.lineSeparator()+
                "Odznaczenia/szkolenia nadane/ukoczone w wybranym okresie" + "," + System.lineSeparator()+
                "Jeżeli chcesz uzyskać ogólny stan wyszkolenia lub stan odznaczeń zrezygnuj z filtru";
        Label textedit=new Label(trescBledu);
        textedit.setWrapText(true);
        alert.getDialogPane().setContent(textedit);
        alert.showAndWait();
    }



    //----------------------------------------------------------------------------------------------------------------------------------
    //Przycisk Menu
    public MenuButton utworzPrzyciskMenu(String tekstPrzycisku){
        // Each action opens the parameter dialog first and then runs its generator. The items are
        // looked up by position, so 0 show, 1 docx and 2 xlsx must match the constructor argument
        // order below.
        MenuItem menuItem1=new MenuItem("Pokaż zestawienie");
        MenuItem menuItem2=new MenuItem("Wygeneruj docx");
        MenuItem menuItem3=new MenuItem("Wygeneruj xlsx (Excel)");
        Image imageStatistc=new Image(getClass().getResourceAsStream(Stale.ikonaStatistic_20px));
        menuItem1.setGraphic(new ImageView(imageStatistc));
        Image imageDocx=new Image(getClass().getResourceAsStream(Stale.ikonaDocx_20px));
        menuItem2.setGraphic(new ImageView(imageDocx));
        Image imageXlsx=new Image(getClass().getResourceAsStream(Stale.ikonaXlsx_20px));
        menuItem3.setGraphic(new ImageView(Stale.ikonaXlsx_20px));

        // The null is the button's graphic, which is replaced right after by the settings icon.
        MenuButton menuButton=new MenuButton(tekstPrzycisku,null,menuItem1,menuItem2,menuItem3);
        Image imagePlus=new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);
        menuButton.getItems().get(0).setOnAction(event -> {ustawParametry();pokazZestawienieOdznaczen();});
        menuButton.getItems().get(1).setOnAction(event -> {ustawParametry();docxZestawienieOdznaczen();});
        menuButton.getItems().get(2).setOnAction(event -> {ustawParametry();excelZestawienieOdznaczen();});


        return menuButton;
    }

    //----------------------------------------------------------------------------------------------------------------------------------
    //getery setery

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds a new StatystykaFx with a new menu button labelled Akcja on every call, so each
     * caller gets its own button and handlers.
     */
    public StatystykaFx getStatystykaFx() {
        StatystykaFx statystykaFx=new StatystykaFx();
        statystykaFx.setTytulStatystyki(getTitle());
        statystykaFx.setMenuButton(utworzPrzyciskMenu("Akcja"));

        return statystykaFx;
    }


}
