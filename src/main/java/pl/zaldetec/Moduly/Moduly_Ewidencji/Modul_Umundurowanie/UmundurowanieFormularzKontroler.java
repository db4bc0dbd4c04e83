/*
 * Backs the form that adds or edits one uniform record in an Apache Derby database, together with
 * its child lists of sizes and owners. The FXML loader runs initialize, which fills the combo
 * boxes from dictionary tables and sets up the spinner, both tables, the styles and the name
 * binding. The form starts in DODAWANIE mode, where sizes and owners live only in the observable
 * lists until dodajDoBazyDanych writes them with the main row in one transaction.
 * przekazIdentyfikator, called after loading, switches to EDYTOWANIE, loads the stored row and its
 * children, and from then on each child add, edit or delete is written to the database at once.
 * Child dialogs receive this controller through przekazObiekt and work with the lists through the
 * package-private accessors at the end.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Umundurowanie;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.Spinner;
import javafx.scene.control.SpinnerValueFactory;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.TextFormatter;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Inne_Funkcje.Utils.OknoDialogowe;
import pl.zaldetec.Komponenty.Menu.PrzyciskMenuWTabeli;
import pl.zaldetec.Komponenty.OknaInne.OknoWprowadzeniaDaty;
import pl.zaldetec.Komponenty.OknaInne.OknoZInformacja;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieRozmiarFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieWlascicielFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class UmundurowanieFormularzKontroler implements Initializable {
    private static final Logger log = org.apache.log4j.Logger.getLogger(UmundurowanieFormularzKontroler.class);

    //PARAMETRY
    private String tryb = "DODAWANIE";
    /**
     * Model shared by loading and saving: its name property is bound both ways to the name combo
     * in binding(), edytujUmundurowanie copies every field into it, and its insert and update
     * queries are the SQL that gets executed.
     */
    private UmundurowanieFx umundurowanieFx = new UmundurowanieFx();
    /**
     * Backing list of the sizes table; dialogs address entries by their index in this list through
     * getRozmiar and edytujRozmiar.
     */
    private ObservableList<UmundurowanieRozmiarFx> rozmiary = FXCollections.observableArrayList();
    /**
     * Backing list of the owners table, addressed by index through getWlasciciel and
     * edytujWlasciciela.
     */
    private ObservableList<UmundurowanieWlascicielFx> wlasciciele = FXCollections.observableArrayList();

    //DODAWANIE
    private boolean flagaZamknijOkno = false;

    //FXML
    @FXML
    private ComboBox<String> wyborNazwaUmundurowania;
    @FXML
    private ComboBox<String> wyborPrzeznaczenie;
    @FXML
    private ComboBox<String> wyborRodzaj;
    @FXML
    private DatePicker dataZakupu;
    @FXML
    private DatePicker dataProdukcji;
    @FXML
    private ComboBox<String> wyborStan;
    @FXML
    private Spinner<Integer> spinLiczbaSztuk;
    @FXML
    private ComboBox<String> wyborLokalizacja;
    @FXML
    private TextField tekstNumerInwentarzowy;

    @FXML
    private TableView<UmundurowanieRozmiarFx> tabelaRazmiary;
    @FXML
    private TableColumn<UmundurowanieRozmiarFx, String> kolumnaRozmiaryNazwa;
    @FXML
    private TableColumn<UmundurowanieRozmiarFx, String> kolumnaRozmiaryWartosc;
    @FXML
    private TableColumn<UmundurowanieRozmiarFx, UmundurowanieRozmiarFx> kolumnaRozmiaryAkcja;
    @FXML
    private Button przyciskDodajRozmiar;

    @FXML
    private TableView<UmundurowanieWlascicielFx> tabelaWlascicieli;
    @FXML
    private TableColumn<UmundurowanieWlascicielFx, String> kolumnaWlascicielWlasciciel;
    @FXML
    private TableColumn<UmundurowanieWlascicielFx, String> kolumnaWlascicielDataPrzyznania;
    @FXML
    private TableColumn<UmundurowanieWlascicielFx, String> kolumnaWlascicielDataOdebrania;
    @FXML
    private TableColumn<UmundurowanieWlascicielFx, String> kolumnaWlascicielUwagi;
    @FXML
    private TableColumn<UmundurowanieWlascicielFx, UmundurowanieWlascicielFx> kolumnaWlascicielAkcja;
    @FXML
    private Button przyciskDodajWlasciciela;

    @FXML
    private TextArea tekstNotatka;

    @FXML
    private Label labellNazwaUmundurowania;
    @FXML
    private Label labelNazwa;
    @FXML
    private Label labelRodzaj;
    @FXML
    private Label labelBlad;
    @FXML
    private Button przyciskZatwierdzIZamknij;
    @FXML
    private Button przyciskZatwierdz;
    @FXML
    private Button przyciskInfo;

    /**
     * Resets the flag first so a value left from an earlier save cannot close the window; it turns
     * true only when the insert or update succeeds, so a failed validation or an SQL error keeps
     * the window open.
     */
    @FXML
    void zatwierdzIZamknij(ActionEvent event) {
        flagaZamknijOkno = false;
        edytujUmundurowanie();
        if (flagaZamknijOkno) {
            Stage stage = (Stage) przyciskZatwierdzIZamknij.getScene().getWindow();
            stage.close();
        }

    }

    @FXML
    void otworzInfo(ActionEvent event) {
        OknoZInformacja oknoZInformacja = new OknoZInformacja();
        oknoZInformacja.otworzInfoComboBoxEdytowalny();
    }

    /**
     * Mirrors the combo's current value into the header label on each key event.
     */
    @FXML
    void generujNazwe(KeyEvent event) {
        labellNazwaUmundurowania.setText(wyborNazwaUmundurowania.getValue());
    }

    /**
     * Opens the size dialog modally and hands it this controller through the one-argument
     * przekazObiekt, with no row index.
     */
    @FXML
    void dodajRozmiar(ActionEvent event) {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Umundurowanie/UmundurowanieRozmiaryDodaj_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            //PRZEKAZYWANIE OBIEKTU - POCZĄTEK
            UmundurowanieRozmiaryKontroler kontroler = fxmlLoader.getController();
            kontroler.przekazObiekt(this);
            //PRZEKAZYWANIE OBIEKTU - FINISH
            Stage stage = new Stage();

            //STYL OKNA
            URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            // A missing stylesheet ends the whole JVM with exit code -1 instead of opening the
            // window unstyled.
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);

            stage.setTitle("Dodaj rozmiar");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            // APPLICATION_MODAL blocks input to every other window of the application until this
            // one closes; show() itself returns at once, so nothing after it waits for the dialog.
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.show();
            Metody.dodajMonitOZamknieciOkna(stage);

        } catch (IOException e) {
            log.error(e);
        }
    }

    /**
     * Same steps as dodajRozmiar, but for the owner dialog.
     */
    @FXML
    void dodajWlasciciela(ActionEvent event) {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Umundurowanie/UmundurowanieWlascicieleDodaj_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());

            //PRZEKAZYWANIE OBIEKTU - POCZĄTEK
            UmundurowanieWlascicieleKontroler kontroler = fxmlLoader.getController();
            kontroler.przekazObiekt(this);
            //PRZEKAZYWANIE OBIEKTU - FINISH
            Stage stage = new Stage();

            //STYL OKNA
            URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);

            stage.setTitle("Dodaj użytkownika");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.show();
            Metody.dodajMonitOZamknieciOkna(stage);

        } catch (IOException e) {
            log.error(e);
        }
    }

    /**
     * Runs the same validation and save as zatwierdzIZamknij but never closes the window; in
     * DODAWANIE mode a successful save clears the form, so the next item can be entered straight
     * away.
     */
    @FXML
    void dodajUmundurowanie(ActionEvent event) {
        edytujUmundurowanie();

    }

    /**
     * In DODAWANIE mode the size exists only in the list, so removing it from the list is enough.
     * In EDYTOWANIE mode the user must confirm, and the entry leaves the list only after its
     * DELETE has run, so a failed statement leaves the table unchanged. Any other mode value does
     * nothing.
     */
    private void usunRozmiarZBazyDanych(UmundurowanieRozmiarFx umundurowanieRozmiarFx){
        if(tryb.equals("DODAWANIE")){
            rozmiary.remove(umundurowanieRozmiarFx);
        }else if(tryb.equals("EDYTOWANIE")) {
            boolean potwierdz = Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji();
            if (potwierdz) {
                Connection connection = null;
                Statement statement = null;
                try {
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    statement = connection.createStatement();
                    statement.execute(umundurowanieRozmiarFx.getDeleteQuery());
                    rozmiary.remove(umundurowanieRozmiarFx);
                    Metody.wyswietlAlertUsunietoDane();
                } catch (SQLException s) {
                    log.error(s);
                } catch (Exception e) {
                    log.error(e);
                }
            }
        }
    }

    /**
     * Mirrors usunRozmiarZBazyDanych for owners: list-only removal while adding, confirmed DELETE
     * followed by list removal while editing.
     */
    private void usunWlascicielaZBazyDanych(UmundurowanieWlascicielFx umundurowanieWlascicielFx) {
        if (tryb.equals("DODAWANIE")) {
            wlasciciele.remove(umundurowanieWlascicielFx);
        } else if (tryb.equals("EDYTOWANIE")) {
            boolean potwierdz = Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji();
            if (potwierdz) {
                Connection connection = null;
                Statement statement = null;
                try {
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    statement = connection.createStatement();
                    statement.execute(umundurowanieWlascicielFx.getDeleteQuery());
                    wlasciciele.remove(umundurowanieWlascicielFx);
                    Metody.wyswietlAlertUsunietoDane();
                } catch (SQLException s) {
                    log.error(s);
                } catch (Exception e) {
                    log.error(e);
                }
            }
        }
    }

    //METODY
    private void konfigurujTabeleUzytkownicyUmundurowania() {
        //POWIĄZANIE ATRYBUTÓW Z MODELU DO KOLUMN W TABELI
        kolumnaWlascicielWlasciciel.setCellValueFactory(new PropertyValueFactory<>("imieNazwisko"));
        // PropertyValueFactory looks for a nameProperty() method and then a getName() getter on
        // the model, so each string here must match a member of UmundurowanieWlascicielFx or the
        // column stays empty.
        kolumnaWlascicielDataPrzyznania.setCellValueFactory(new PropertyValueFactory<>("czasPrzyznaniaDoWyswietlenia"));
        kolumnaWlascicielDataOdebrania.setCellValueFactory(new PropertyValueFactory<>("dataZwrotuS"));
        kolumnaWlascicielUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));

        // The action column's value is the row object itself, so the cell factory below receives
        // the whole owner and not a single field.
        kolumnaWlascicielAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue()));
        //WSTAWIANIE DANYCH DO TABLEVIEW
        tabelaWlascicieli.setItems(wlasciciele);
        //KONFIGURACJA KOLUMNY AKCJI
        kolumnaWlascicielAkcja.setCellFactory(column -> {
            // Each cell builds one MenuButton and keeps it; cells are reused across rows, so
            // updateItem re-binds both menu actions to the current item every time, and empty
            // cells drop the graphic.
            return new TableCell<UmundurowanieWlascicielFx, UmundurowanieWlascicielFx>() {
                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

                @Override
                protected void updateItem(UmundurowanieWlascicielFx item, boolean empty) {
                    super.updateItem(item, empty);
                    if (empty) {
                        setGraphic(null);
                        return;
                    }

                    if (!empty) {
                        setGraphic(menuButton);
                        // The first menu entry opens the edit dialog and the second one deletes,
                        // so this depends on the order of entries built by
                        // utworzPrzyciskWTabeliMenuEdytujUsun.
                        menuButton.getItems().get(0).setOnAction(event -> {
                            try {
                                //ŁADOWANIE LAYOUTU
                                FXMLLoader fxmlLoader = new FXMLLoader();
                                fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Umundurowanie/UmundurowanieWlascicieleDodaj_Wyglad.fxml"));
                                Scene scene = new Scene(fxmlLoader.load());
                                //PRZEKAZYWANIE OBIEKTU - POCZĄTEK
                                UmundurowanieWlascicieleKontroler controller = fxmlLoader.getController();
                                // The dialog receives the row's position in wlasciciele; indexOf
                                // compares with equals, so it gives the first equal entry, or -1
                                // when the item is no longer in the list.
                                controller.przekazObiekt(UmundurowanieFormularzKontroler.this,wlasciciele.indexOf(item));
                                //PRZEKAZYWANIE OBIEKTU - FINISH
                                Stage stage = new Stage();

                                //STYL OKNA
                                URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                                if (url == null) {
                                    log.error("Resource not found. Aborting.");
                                    System.exit(-1);
                                }
                                String css = url.toExternalForm();
                                scene.getStylesheets().add(css);

                                stage.setTitle("Edytuj Właściciela");
                                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                                stage.setScene(scene);
                                stage.initModality(Modality.APPLICATION_MODAL);
                                stage.setResizable(false);
                                stage.show();
                                Metody.dodajMonitOZamknieciOkna(stage);

                            } catch (IOException e) {
                                log.error(e);
                            }
                        });
                        // Deletion follows the mode rules of usunWlascicielaZBazyDanych.
                        menuButton.getItems().get(1).setOnAction(event -> usunWlascicielaZBazyDanych(item));
                    }
                }

            };
        });
        // Shown whenever the owners list is empty.
        tabelaWlascicieli.setPlaceholder(new Label("Nie dodałeś elementów"));
    }

    /**
     * Sets up the sizes table in the same way as the owners table: bound columns, a per-row edit
     * and delete menu, and a placeholder.
     */
    private void konfigurujTabeleRozmiary() {
        //POWIĄZANIE ATRYBUTÓW Z MODELU DO KOLUMN W TABELI
        kolumnaRozmiaryNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaWymiaru"));
        kolumnaRozmiaryWartosc.setCellValueFactory(new PropertyValueFactory<>("wartoscWymiaru"));
        // Passes the whole size object to the action column so each row's menu knows which entry
        // it acts on.
        kolumnaRozmiaryAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue()));

        //WSTAWIANIE DANYCH DO TABLEVIEW
        tabelaRazmiary.setItems(rozmiary);
        //KONFIGURACJA KOLUMNY AKCJI
        kolumnaRozmiaryAkcja.setCellFactory(column -> {
            // One menu button per reused cell; handlers are re-bound to the current item on each
            // updateItem, and empty rows show nothing.
            return new TableCell<UmundurowanieRozmiarFx, UmundurowanieRozmiarFx>() {
                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

                @Override
                protected void updateItem(UmundurowanieRozmiarFx item, boolean empty) {
                    super.updateItem(item, empty);
                    if (empty) {
                        setGraphic(null);
                        return;
                    }

                    if (!empty) {
                        setGraphic(menuButton);
                        menuButton.getItems().get(0).setOnAction(event -> {
                            try {
                                //ŁADOWANIE LAYOUTU
                                FXMLLoader fxmlLoader = new FXMLLoader();
                                fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Umundurowanie/UmundurowanieRozmiaryDodaj_Wyglad.fxml"));
                                Scene scene = new Scene(fxmlLoader.load());
                                //PRZEKAZYWANIE OBIEKTU - POCZĄTEK
                                UmundurowanieRozmiaryKontroler controller = fxmlLoader.getController();
                                // The edit dialog gets the row index in rozmiary, which it can
                                // later pass back to getRozmiar and edytujRozmiar.
                                controller.przekazObiekt(UmundurowanieFormularzKontroler.this,rozmiary.indexOf(item));
                                //PRZEKAZYWANIE OBIEKTU - FINISH
                                Stage stage = new Stage();

                                //STYL OKNA
                                URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                                if (url == null) {
                                    log.error("Resource not found. Aborting.");
                                    System.exit(-1);
                                }
                                String css = url.toExternalForm();
                                scene.getStylesheets().add(css);

                                stage.setTitle("Edytuj Rozmiar");
                                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                                stage.setScene(scene);
                                stage.initModality(Modality.APPLICATION_MODAL);
                                stage.setResizable(false);
                                stage.show();
                                Metody.dodajMonitOZamknieciOkna(stage);

                            } catch (IOException e) {
                                log.error(e);
                            }
                        });
                        // Deletion follows the mode rules of usunRozmiarZBazyDanych.
                        menuButton.getItems().get(1).setOnAction(event -> usunRozmiarZBazyDanych(item));

                    }
                }

            };
        });
        // Text shown while rozmiary is empty.
        tabelaRazmiary.setPlaceholder(new Label("Nie dodałeś elementów"));
    }

    /**
     * Fills five combo boxes through one statement. Names are the distinct names already stored in
     * UMUNDUROWANIE, purpose, state and kind come from dictionary rows filtered by RODZAJ, and
     * locations are the dictionary locations followed by all vehicle names. Only the name combo is
     * cleared first; the other four keep any items they already hold, and the new ones are
     * appended after them.
     */
    public void pobierzOpcjeWyboruZBazyDanych(){
        List<String>opcjeNazwa = new ArrayList<>();
        List<String>opcjeRodzaj = new ArrayList<>();
        List<String>opcjeStan = new ArrayList<>();
        List<String>opcjePrzeznaczenie = new ArrayList<>();
        List<String>opcjeLokalizacja = new ArrayList<>();

        wyborNazwaUmundurowania.getItems().clear();
        opcjeNazwa.clear();

        Connection connection = null;
        Statement statement = null;

        try{
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            ResultSet rec;

            // Sorting on LOWER(NAZWA) orders names without regard to case, so "kurtka" and
            // "Kurtka" sit next to each other.
            String sqlNazwa = "SELECT DISTINCT NAZWA from UMUNDUROWANIE ORDER BY LOWER(NAZWA)";
            rec = statement.executeQuery(sqlNazwa);

            while(rec.next()){
                String elementSlownika = rec.getString("NAZWA");
                opcjeNazwa.add(elementSlownika);
            }

            // The dictionary queries have no ORDER BY, so these options appear in whatever order
            // the database returns them.
            String slownikPrzeznaczenie = "select DISTINCT NAZWA from SLOWNIK_UMUNDUROWANIE WHERE RODZAJ='PRZEZNACZENIE'";
            rec = statement.executeQuery(slownikPrzeznaczenie);

            while(rec.next()){
                String elementSlownika = rec.getString("NAZWA");
                opcjePrzeznaczenie.add(elementSlownika);
            }

            String slownikStan = "select DISTINCT NAZWA from SLOWNIK_UMUNDUROWANIE WHERE RODZAJ='STAN'";
            rec = statement.executeQuery(slownikStan);

            while(rec.next()){
                String elementSlownika = rec.getString("NAZWA");
                opcjeStan.add(elementSlownika);
            }

            String slownikRodzaj = "select DISTINCT NAZWA from SLOWNIK_UMUNDUROWANIE WHERE RODZAJ='RODZAJ'";
            rec = statement.executeQuery(slownikRodzaj);

            while(rec.next()){
                String elementSlownika = rec.getString("NAZWA");
                opcjeRodzaj.add(elementSlownika);
            }

            String slownikLokalizacjaa = "select DISTINCT NAZWA from SLOWNIK_UMUNDUROWANIE WHERE RODZAJ='LOKALIZACJA'";
            rec = statement.executeQuery(slownikLokalizacjaa);

            while(rec.next()){
                String elementSlownika = rec.getString("NAZWA");
                opcjeLokalizacja.add(elementSlownika);
            }

            // Vehicle names are appended to the same location list, so a vehicle can be chosen as
            // the place where an item is kept.
            String slownikLokalizacja = "select DISTINCT NAZWA from POJAZDY";
            rec = statement.executeQuery(slownikLokalizacja);

            while(rec.next()){
                String elementSlownika = rec.getString("NAZWA");
                opcjeLokalizacja.add(elementSlownika);
            }

            // The combos receive items only after every query has succeeded; if any query throws,
            // all five stay empty, and the name combo has already been cleared.
            wyborNazwaUmundurowania.getItems().addAll(opcjeNazwa);
            wyborRodzaj.getItems().addAll(opcjeRodzaj);
            wyborPrzeznaczenie.getItems().addAll(opcjePrzeznaczenie);
            wyborStan.getItems().addAll(opcjeStan);
            wyborLokalizacja.getItems().addAll(opcjeLokalizacja);


        } catch(SQLException s){
            log.error(s);
        } catch(Exception e){
            log.error(e);
        }
    }

    /**
     * The spinner takes whole numbers from 1 to 500 and starts at 1.
     */
    private void ustawieniaSpin() {
        //TWORZENIE WARTOŚCI FACTORY
        SpinnerValueFactory<Integer> valueFactory=
                new SpinnerValueFactory.IntegerSpinnerValueFactory(1,500,1);
        spinLiczbaSztuk.setValueFactory(valueFactory);

        //DOPUSZCZENIE TYLKO LICZB W SPINNER
        TextFormatter formatter = new TextFormatter(valueFactory.getConverter(),valueFactory.getValue());
        spinLiczbaSztuk.getEditor().setTextFormatter(formatter);
        valueFactory.valueProperty().bindBidirectional(formatter.valueProperty());


    }

    /**
     * Both tables must be configured before przekazIdentyfikator fills their lists, which is why
     * initialize calls this.
     */
    private void ustawieniaTabel(){
        konfigurujTabeleRozmiary();
        konfigurujTabeleUzytkownicyUmundurowania();
    }

    /**
     * Reads the single UMUNDUROWANIE row whose id is set on the model, copies its columns into the
     * model and then into the controls. If no row matches, the controls are filled from whatever
     * the model already holds.
     */
    private void pobierzIWyswietlPodstawoweDaneUmundurowania() {
        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            String sqlAkcja = "SELECT *FROM UMUNDUROWANIE WHERE UMUNDUROWANIE_ID=" +umundurowanieFx.getIdentyfikator();

            ResultSet resultSet = statement.executeQuery(sqlAkcja);
            if (resultSet.next()) {
                umundurowanieFx.setIdentyfikator(resultSet.getInt("UMUNDUROWANIE_ID"));
                umundurowanieFx.setNazwa(resultSet.getString("NAZWA"));
                umundurowanieFx.setPrzeznaczenie(resultSet.getString("PRZEZNACZENIE"));
                umundurowanieFx.setRodzaj(resultSet.getString("RODZAJ"));
                umundurowanieFx.setDataZakupu(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_ZAKUPU")));
                umundurowanieFx.setStan(resultSet.getString("STAN"));
                umundurowanieFx.setLokalizacjaUmundurowania(resultSet.getString("LOKALIZACJA"));
                // JDBC getInt returns 0 when ILOSC is SQL NULL.
                umundurowanieFx.setLiczbaUmundurowania(resultSet.getInt("ILOSC"));
                umundurowanieFx.setNotatkaOUmundurowaniu(resultSet.getString("NOTATKA"));
                umundurowanieFx.setArchiwum(resultSet.getString("ARCHIWUM"));
                umundurowanieFx.setNumerInwentarzowy(resultSet.getString("NUMER_INWENTARZOWY"));
                umundurowanieFx.setDataProdukcji(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_PRODUKCJI")));
            }

            // Through the two-way binding, setNazwa above has already updated this combo; setting
            // the value again leaves the same result.
            wyborNazwaUmundurowania.setValue(umundurowanieFx.getNazwa());
            labellNazwaUmundurowania.setText(umundurowanieFx.getNazwa());
            wyborPrzeznaczenie.setValue(umundurowanieFx.getPrzeznaczenie());
            wyborRodzaj.setValue(umundurowanieFx.getRodzaj());
            dataZakupu.setValue(umundurowanieFx.getDataZakupu());
            dataProdukcji.setValue(umundurowanieFx.getDataProdukcji());
            wyborStan.setValue(umundurowanieFx.getStan());
            spinLiczbaSztuk.getValueFactory().setValue(umundurowanieFx.getLiczbaUmundurowania());
            wyborLokalizacja.setValue(umundurowanieFx.getLokalizacjaUmundurowania());
            tekstNotatka.setText(umundurowanieFx.getNotatkaOUmundurowaniu());
            tekstNumerInwentarzowy.setText(umundurowanieFx.getNumerInwentarzowy());

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Adds one entry to rozmiary for each size row that joins to the current uniform id. The
     * quoted aliases contain spaces and Polish letters, and the getString and getInt labels must
     * match them exactly. The list is appended to, not cleared, so this relies on initialize
     * having emptied it.
     */
    private void wyswietlTabeleRozmiary(){
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String sql = "SELECT " +
                    "UMUNDUROWANIE_ROZMIAR.ROZMIAR_ID as identyfikator, " +
                    "UMUNDUROWANIE_ROZMIAR.NAZWA as \"Nazwa rozmiaru\", " +
                    "UMUNDUROWANIE_ROZMIAR.WARTOSC as \"Wartość\" " +
                    "FROM UMUNDUROWANIE_ROZMIAR, UMUNDUROWANIE " +
                    "WHERE UMUNDUROWANIE.UMUNDUROWANIE_ID=" + umundurowanieFx.getIdentyfikator() +" " +
                    "AND UMUNDUROWANIE.UMUNDUROWANIE_ID=UMUNDUROWANIE_ROZMIAR.UMUNDUROWANIE_ID";
            //SPRAWDZENIE W LOGU POPRAWNOŚCI ZAPYTANIA SQL
            log.debug("SQL (Podgląd rozmiarów umundurowania): " + sql);

            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                UmundurowanieRozmiarFx rozmiar = new UmundurowanieRozmiarFx();
                rozmiar.setIdentyfikator(resultSet.getInt("identyfikator"));
                rozmiar.setNazwaWymiaru(resultSet.getString("Nazwa rozmiaru"));
                // The size value is read as an int, so the WARTOSC column is taken as a number.
                rozmiar.setWartoscWymiaru(resultSet.getInt("Wartość"));
                rozmiary.add(rozmiar);
            }

            tabelaRazmiary.setItems(rozmiary);


        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }


    /**
     * Adds an owner entry for each UMUNDUROWANIE_WLASC row of this uniform, joined to STRAZACY for
     * the person's name. Each date column is rebuilt as date text, a space and time text; when
     * DATA_ODEBRANIA is NULL the whole concatenation is NULL, so dataZwrotuS ends up null for
     * items not yet returned.
     */
    private void wyswietlTabeleWlascicieleUmundurowania(){
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String sql = "SELECT " +
                    "UMUNDUROWANIE_WLASC.WLASCICEL_ID as identyfikator, " +
                    "STRAZACY.Strazak_Id as identyfikatorStrazaka, " +
                    "STRAZACY.IMIE as \"Imię\", " +
                    "STRAZACY. NAZWISKO as \"Nazwisko\", " +
                        "date(UMUNDUROWANIE_WLASC.DATA_PRZYZNANIA) || ' ' || time(UMUNDUROWANIE_WLASC.DATA_PRZYZNANIA) as \"Data przyznania\", " +
                        "date(UMUNDUROWANIE_WLASC.DATA_ODEBRANIA) || ' ' || time(UMUNDUROWANIE_WLASC.DATA_ODEBRANIA) as \"Data odebrania\", " +
                    "UMUNDUROWANIE_WLASC.UWAGI as \"Uwagi\" " +
                    "FROM UMUNDUROWANIE_WLASC, UMUNDUROWANIE, STRAZACY " +
                    "WHERE UMUNDUROWANIE.UMUNDUROWANIE_ID=" + umundurowanieFx.getIdentyfikator() +" " +
                    "AND UMUNDUROWANIE.UMUNDUROWANIE_ID=UMUNDUROWANIE_WLASC.UMUNDUROWANIE_ID " +
                    "AND UMUNDUROWANIE_WLASC.STRAZAK_ID=STRAZACY.STRAZAK_ID";
            //SPRAWDZENIE W LOGU POPRAWNOŚCI ZAPYTANIA SQL
            log.debug("SQL (Podgląd właścicieli umundurowania): " + sql);

            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                UmundurowanieWlascicielFx uzytkownikUmundurowania = new UmundurowanieWlascicielFx();
                uzytkownikUmundurowania.setIdentyfikator(resultSet.getInt("identyfikator"));
                uzytkownikUmundurowania.setIdentyfikatorWlasciciela(resultSet.getInt("identyfikatorStrazaka"));
                // String concatenation turns a null first or last name into the literal text
                // "null" in the displayed name.
                uzytkownikUmundurowania.setImieNazwisko(resultSet.getString("Imię")+" "+resultSet.getString("Nazwisko"));
                // The grant time is converted back into a Timestamp, while the return time is kept
                // as display text only.
                uzytkownikUmundurowania.setDataWydania(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Data przyznania")));
                uzytkownikUmundurowania.setDataZwrotuS(resultSet.getString("Data odebrania"));
                uzytkownikUmundurowania.setUwagi(resultSet.getString("Uwagi"));
                wlasciciele.add(uzytkownikUmundurowania);
            }

            tabelaWlascicieli.setItems(wlasciciele);


        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Validates the form and then saves it. flagaBlad stays true only while every check passes;
     * each failed check colours its label red and adds one line to the message shown in the error
     * dialog.
     */
    private void edytujUmundurowanie(){
        boolean flagaBlad = true;
        String komunikatBledu = "";
        // An editable combo can hold an empty string as well as null, so both count as a missing
        // name.
        if (wyborNazwaUmundurowania.getValue() == null || "".equals(wyborNazwaUmundurowania.getValue())) {
            labelNazwa.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu += "- Określ nazwę umundurowania" + System.lineSeparator();
        } else {
            labelNazwa.setTextFill(Color.web("#000000"));
        }

        if (wyborRodzaj.getValue() == null) {
            labelRodzaj.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu += "- Określ rodzaj umundurowania" + System.lineSeparator();
        } else {
            labelRodzaj.setTextFill(Color.web("#000000"));
        }

        // This compares the editor text, not the picker value, so it rejects the stored
        // placeholder date described below when it is shown again after a record is loaded for
        // editing.
        if (dataProdukcji.getEditor().getText().equals("2100-01-01")){
            flagaBlad=false;
            komunikatBledu += "- Określ datę produkcji" + System.lineSeparator();
        }

        if (spinLiczbaSztuk.getValue() == null) {
            flagaBlad = false;
            komunikatBledu += "- Określ liczbę sztuk" + System.lineSeparator();
        }

        if (flagaBlad) {
            labelBlad.setText("");
            String daneNazwa = wyborNazwaUmundurowania.getValue();
            String danePrzeznaczenie = wyborPrzeznaczenie.getValue();
            String daneRodzaj = wyborRodzaj.getValue();
            // The purchase date is optional; with no date picked, null goes to the converter.
            String daneDataZakupu = dataZakupu.getValue() != null ? dataZakupu.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) : null;
            // bez daty produkcji zapisywana jest data 2100-01-01 (KonwerterDatyICzasu.convertToLocalDate(null))
            String daneDataProdukcji = null;

            // A missing production date only shows a warning here; the save still continues, with
            // daneDataProdukcji left null.
            if(dataProdukcji.getEditor().getText()!=null&&dataProdukcji.getEditor().getText()!=""&&dataProdukcji.getValue()!=null) {
                daneDataProdukcji = dataProdukcji.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            }else{
                Alert alert = new Alert(Alert.AlertType.WARNING);
                alert.setTitle("Wiadomość");
                alert.setHeaderText("Brak daty produkcji");
                alert.initStyle(StageStyle.UTILITY);
                alert.setContentText("Określ datę produkcji");
                alert.showAndWait();
            }

            String daneStan = wyborStan.getValue();
            String daneLiczbaSztuk = spinLiczbaSztuk.getValue().toString();
            String daneLokalizacja = wyborLokalizacja.getValue();
            String daneNotatka = tekstNotatka.getText();
            String daneNumerInwentarzowy = tekstNumerInwentarzowy.getText();


            // A null value and the literal text "null" are both stored as an empty string.
            if ("null".equals(danePrzeznaczenie) || danePrzeznaczenie == null) {
                danePrzeznaczenie = "";
            }

            if ("null".equals(daneStan) || daneStan == null) {
                daneStan = "";
            }

            // daneLiczbaSztuk comes from Integer.toString of a value already checked for null, so
            // it is never null or "null" here.
            if ("null".equals(daneLiczbaSztuk) || daneLiczbaSztuk == null) {
                daneLiczbaSztuk = "";
            }

            if ("null".equals(daneLokalizacja) || daneLokalizacja == null) {
                daneLokalizacja = "";
            }

            if ("null".equals(daneNotatka) || daneNotatka == null) {
                daneNotatka = "";
            }

            if ("null".equals(daneNumerInwentarzowy) || daneNumerInwentarzowy == null) {
                daneNumerInwentarzowy = "";
            }

            umundurowanieFx.setNazwa(daneNazwa);
            umundurowanieFx.setPrzeznaczenie(danePrzeznaczenie);
            umundurowanieFx.setRodzaj(daneRodzaj);
            umundurowanieFx.setDataZakupu(KonwerterDatyICzasu.convertToLocalDate(daneDataZakupu));
            umundurowanieFx.setDataProdukcji(KonwerterDatyICzasu.convertToLocalDate(daneDataProdukcji));
            umundurowanieFx.setStan(daneStan);
            // Reparsing the spinner's own toString output gives back the same number, for example
            // 12 becomes "12" and then 12 again.
            umundurowanieFx.setLiczbaUmundurowania(Integer.parseInt(daneLiczbaSztuk));
            umundurowanieFx.setLokalizacjaUmundurowania(daneLokalizacja);
            umundurowanieFx.setNotatkaOUmundurowaniu(daneNotatka);
            umundurowanieFx.setNumerInwentarzowy(daneNumerInwentarzowy);

                // Any mode other than DODAWANIE takes the update path.
                if (tryb.equals("DODAWANIE")) {
                    dodajDoBazyDanych();
                    } else {
                    zaktualizujWBazieDanych();
            }
        } else {
            labelBlad.setText("Wymagane pola nie zostały uzupełnione!");
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(komunikatBledu);
            alert.showAndWait();
        }
    }

    /**
     * Runs the model's UPDATE on its own with auto-commit. On success it shows the saved alert,
     * sets the shared refresh flag in Stale and allows the window to close; on any exception it
     * only logs, so both flags stay as they were.
     */
    private void zaktualizujWBazieDanych(){
        Connection connection = null;
        Statement statement = null;

        try{
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement = connection.createStatement();

            statement.execute(umundurowanieFx.getUpdateQuery());

            Metody.wyswietlAlertZapisanoDane();
            Stale.informacjaOPotrzebieOdswiezeniaTabeli=true;
            flagaZamknijOkno =true;

        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
        }
    }

    /**
     * Inserts the main row, reads its generated id, stamps that id on every size and owner, and
     * inserts them all before one commit. For example, two sizes and one owner make four INSERTs
     * that are committed or rolled back together. If no key comes back, the children are given id
     * 0.
     */
    private void dodajDoBazyDanych(){
        Connection connection = null;
        Statement statement = null;
        int identyfikatorPozycji = 0;

        try{
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            connection.setAutoCommit(false);
            statement = connection.createStatement();

            // RETURN_GENERATED_KEYS makes the identity value of the new row readable from
            // getGeneratedKeys, column 1.
            statement.execute(umundurowanieFx.getInsertQuery(),Statement.RETURN_GENERATED_KEYS);
            ResultSet resultSet = statement.getGeneratedKeys();
            if (resultSet.next()){
                identyfikatorPozycji = resultSet.getInt(1);
            }

            //DODAWANIE ROZMIARÓW
            for(int i=0; i<rozmiary.size();i++){
                rozmiary.get(i).setIdentyfikatorUmundurowania(identyfikatorPozycji);
                statement.execute(rozmiary.get(i).getInsertQuery());
            }
            //DODAWANIE WŁAŚCICIELI
            for(int i=0; i<wlasciciele.size();i++){
                wlasciciele.get(i).setIdentyfikatorUmundurowania(identyfikatorPozycji);
                log.debug(wlasciciele.get(i).getInsertQuery());
                statement.execute(wlasciciele.get(i).getInsertQuery());
            }
            // The commit is reached only after every child insert has succeeded; any exception
            // skips it, and the finally block rolls the whole batch back.
            connection.commit();

            Metody.wyswietlAlertZapisanoDane();
            // Clearing after the commit empties rozmiary and wlasciciele, so the next item added
            // in this window starts with no children.
            wyczyscFormularz();
            Stale.informacjaOPotrzebieOdswiezeniaTabeli=true;
            flagaZamknijOkno =true;
        }catch (SQLException s){
            log.error(s);
            // Only SQL errors reach the user as a dialog; any other exception is just logged.
            OknoDialogowe.errorDialog("Błąd! nie udało się zapisać umundurowania" + System.lineSeparator() + s.getMessage());
        }catch (Exception e){
            log.error(e);
        }finally {
            // po zatwierdzeniu nic nie wycofuje; po błędzie wycofuje wszystkie wiersze zapisu
            try {
                if (connection != null) connection.rollback();
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    /**
     * Resets the fields back to their starting state for the next item; both date pickers keep
     * their values.
     */
    private void wyczyscFormularz(){
        wyborLokalizacja.getSelectionModel().clearSelection();
        wyborPrzeznaczenie.getSelectionModel().clearSelection();
        wyborRodzaj.getSelectionModel().clearSelection();
        wyborStan.getSelectionModel().clearSelection();

        wyborNazwaUmundurowania.getSelectionModel().clearSelection();
        // The typed text in the editable name combo is cleared as well as its selection.
        wyborNazwaUmundurowania.getEditor().setText("");
        tekstNotatka.clear();
        tekstNumerInwentarzowy.clear();
        // The spinner goes back to 1, its starting value.
        spinLiczbaSztuk.getValueFactory().setValue(1);
        labellNazwaUmundurowania.setText("");

        wyczyscListy();
    }

    /**
     * Both tables display these lists, so clearing them empties the tables at once.
     */
    private void wyczyscListy(){
        rozmiary.clear();
        wlasciciele.clear();
    }


    //UWAGA!
    //IDENTYFIKATORY PRZYCISKÓW TRZEBA USTAWIĆ W KODZIE!
    private void ustawStyle(){
        // The ids are what the stylesheet rules select on; both add buttons share one id, so they
        // look the same.
        labellNazwaUmundurowania.setText("");
        przyciskZatwierdz.setId("przycisk-zatwierdz");
        przyciskZatwierdzIZamknij.setId("przycisk-zatwierdz-zamknij");
        przyciskDodajRozmiar.setId("przycisk-dodaj-szkolenie-parametr");
        przyciskDodajWlasciciela.setId("przycisk-dodaj-szkolenie-parametr");

        Image imageInfo = new Image(getClass().getResourceAsStream(Stale.ikonaInfo_20px));
        przyciskInfo.setGraphic(new ImageView(imageInfo));

        // Pressing the mouse in either date picker's text field opens OknoWprowadzeniaDaty for
        // that picker.
        dataZakupu.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataZakupu);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });
        dataProdukcji.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataProdukcji);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });

    }

//METODY

    //PRZEKAZYWANIE OBIEKTU
    public void przekazIdentyfikator(int identyfikator) {
        // Must be called after the FXML has loaded, since it uses the controls and the cleared
        // lists. The mode changes before anything loads, so every later child change goes straight
        // to the database.
        tryb = "EDYTOWANIE";
        umundurowanieFx.setIdentyfikator(identyfikator);
        pobierzIWyswietlPodstawoweDaneUmundurowania();
        wyswietlTabeleRozmiary();
        wyswietlTabeleWlascicieleUmundurowania();

    }


    /**
     * Order matters: the lists are emptied before the tables are bound to them, and binding runs
     * last, after the name combo has its options.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        wyczyscListy();
        pobierzOpcjeWyboruZBazyDanych();
        ustawieniaSpin();
        ustawieniaTabel();
        ustawStyle();
        binding();
    }


    /**
     * The two-way binding makes a typed or selected name update the model, and setNazwa update the
     * combo. It binds the model held at initialize time; a model passed in later through
     * setUmundurowanieFx is not bound here.
     */
    private void binding(){
        umundurowanieFx.nazwaProperty().bindBidirectional(wyborNazwaUmundurowania.valueProperty());

    }

    //GETTERY I SETTERY
    public String getTryb() {
        return tryb;
    }

    /**
     * Accepts any text; deletions act only on DODAWANIE or EDYTOWANIE, while saving treats every
     * value other than DODAWANIE as an update.
     */
    public void setTryb(String tryb) {
        this.tryb = tryb;
    }

    UmundurowanieFx getUmundurowanieFx() {
        return umundurowanieFx;
    }

    public void setUmundurowanieFx(UmundurowanieFx umundurowanieFx) {
        this.umundurowanieFx = umundurowanieFx;
    }

    /**
     * List.get throws IndexOutOfBoundsException for an index outside rozmiary, including the -1
     * that indexOf returns for a missing row.
     */
    UmundurowanieRozmiarFx getRozmiar(int index){
        return rozmiary.get(index);
    }

    /**
     * The size is always added to the list. In EDYTOWANIE mode it is also inserted, and its new
     * database id is stored on it so a later edit or delete can find the row. The list is updated
     * before the insert, so a failed insert leaves the entry shown but not stored.
     */
    void dodajRozmiar(UmundurowanieRozmiarFx umundurowanieRozmiarFx) {
        this.rozmiary.add(umundurowanieRozmiarFx);

        if (tryb.equals("EDYTOWANIE")) {
            Connection connection = null;
            Statement statement = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();

                statement.execute(umundurowanieRozmiarFx.getInsertQuery(),Statement.RETURN_GENERATED_KEYS);
                ResultSet resultSet = statement.getGeneratedKeys();
                int identyfikatorPozycji = 0;

                if(resultSet.next()){
                    identyfikatorPozycji = resultSet.getInt(1);
                }
                umundurowanieRozmiarFx.setIdentyfikator(identyfikatorPozycji);

                Metody.wyswietlAlertZapisanoDane();

            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    /**
     * Replaces the entry at index in the list and, in EDYTOWANIE mode, runs its UPDATE; while
     * adding, the change stays in memory until dodajDoBazyDanych.
     */
    void edytujRozmiar(int index, UmundurowanieRozmiarFx umundurowanieRozmiarFx) {
        this.rozmiary.set(index, umundurowanieRozmiarFx);

        if (tryb.equals("EDYTOWANIE")) {
            Connection connection = null;
            Statement statement = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();

                statement.execute(umundurowanieRozmiarFx.getUpdateQuery());

                Metody.wyswietlAlertZapisanoDane();

            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    /**
     * Returns the owner at a row index taken from the table; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public UmundurowanieWlascicielFx getWlasciciel(int index){
        return wlasciciele.get(index);
    }

    /**
     * Same steps as dodajRozmiar for owners: the list is updated first, then in EDYTOWANIE mode
     * the row is inserted and its generated id is stored on the object.
     */
    void dodajWlasciciela(UmundurowanieWlascicielFx umundurowanieWlascicielFx) {
        this.wlasciciele.add(umundurowanieWlascicielFx);

        if (tryb.equals("EDYTOWANIE")) {
            Connection connection = null;
            Statement statement = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();

                statement.execute(umundurowanieWlascicielFx.getInsertQuery(),Statement.RETURN_GENERATED_KEYS);
                ResultSet resultSet = statement.getGeneratedKeys();
                int identyfikatorPozycji = 0;

                if(resultSet.next()){
                    identyfikatorPozycji = resultSet.getInt(1);
                }
                umundurowanieWlascicielFx.setIdentyfikator(identyfikatorPozycji);

                Metody.wyswietlAlertZapisanoDane();

            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    /**
     * Replaces the owner at index and, in EDYTOWANIE mode, runs its UPDATE; any exception is only
     * logged, and the list keeps the new values.
     */
    void edytujWlasciciela(int index,UmundurowanieWlascicielFx umundurowanieWlascicielFx) {
        this.wlasciciele.set(index,umundurowanieWlascicielFx);

        if (tryb.equals("EDYTOWANIE")) {
            Connection connection = null;
            Statement statement = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();

                statement.execute(umundurowanieWlascicielFx.getUpdateQuery());

                Metody.wyswietlAlertZapisanoDane();

            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }
}
