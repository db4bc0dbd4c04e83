/*
 * Shows applications for decorations in a JavaFX table, loaded from a Derby database by joining
 * WNIOSKI_ODZNACZENIA with STRAZACY and filtering by a date range and a surname fragment.
 * initialize sets the date pickers, binds the columns, runs the first load and styles the add
 * button, in that order, because the load is skipped while either picker is empty. Each row
 * carries a menu button whose items open the status editor, the edit form or the preview, print
 * through the preview controller, delete the row after confirmation, or show a notice. The static
 * list daneWnioskowDoWyswietleniaWTabeli backs the table, and every reload clears and refills it
 * in place.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Odznaczenia;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Cursor;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Aktywnosc;
import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Wnioski.WniosekOOdznaczenieFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class OdznaczeniaZospRpKontroler implements Initializable {

    private static final Logger log = Logger.getLogger(OdznaczeniaZospRpKontroler.class);
    /**
     * The table is given this exact list instance, so clearing or adding here changes the visible
     * rows at once. Being static, one list is shared by every instance of this controller and by
     * any code that reaches it through the class.
     */
    public static ObservableList<WniosekOOdznaczenieFx> daneWnioskowDoWyswietleniaWTabeli = FXCollections.observableArrayList();
    @FXML
    private TableView<WniosekOOdznaczenieFx> tabelaWnioskow;
    @FXML
    private TableColumn<WniosekOOdznaczenieFx, String> kolumnaImie;
    @FXML
    private TableColumn<WniosekOOdznaczenieFx, String> kolumnaNazwisko;
    @FXML
    private TableColumn<WniosekOOdznaczenieFx, String> kolumnaWnioskowaneOdznaczenie;
    @FXML
    private TableColumn<WniosekOOdznaczenieFx, String> kolumnaStatus;
    @FXML
    private TableColumn<WniosekOOdznaczenieFx, String> kolumnaDataWniosku;
    /**
     * The action column's value is the whole row object rather than one property, so its cell can
     * hand that object to the menu handlers.
     */
    @FXML
    private TableColumn<WniosekOOdznaczenieFx, WniosekOOdznaczenieFx> kolumnaAkcja;
    @FXML
    private Button przyciskDodaj;
    @FXML
    private TextField tekstWyszukiwarka;
    @FXML
    private DatePicker dataOd;
    @FXML
    private DatePicker dataDo;

    @FXML
    void kliknietoWierszTabeli(MouseEvent event) {

    }

    /**
     * Opens the same form FXML as the Edit menu item, but with no przekazObiekt call, so the form
     * gets no existing application to fill in. The window is modal, unlike the windows opened from
     * the row menu.
     */
    @FXML
    private void dodajWniosek(ActionEvent event) throws IOException {
        Aktywnosc aktywnoscDodajWniosek = new Aktywnosc();
        aktywnoscDodajWniosek.setFxml("/Fxml/Moduly/Moduly_Pozostale/Modul_Odznaczenia/OdznaczeniaZospRpEdytuj_Wyglad.fxml");
        aktywnoscDodajWniosek.setStylCss(Stale.stylOkienEdycji);
        aktywnoscDodajWniosek.setTytulOkna("Dodaj wniosek o odznaczenie");
        aktywnoscDodajWniosek.setPelnyEkran(false);
        aktywnoscDodajWniosek.setZmianaRozmiaru(true);
        aktywnoscDodajWniosek.setModalWindow(true);
        aktywnoscDodajWniosek.otworzOkno();

    }

    /**
     * Fired by either date picker; the reload reads both pickers and the search field together, so
     * the three filters always apply at once.
     */
    @FXML
    private void zmieonionoFiltrDat(ActionEvent event) throws IOException {
        wyswietlTabeleWnioski();
    }

    /**
     * Each key event this handler is bound to runs a full database query with the current search
     * text.
     */
    @FXML
    private void wyszukajWniosek(KeyEvent event) throws IOException {
        wyswietlTabeleWnioski();
    }

    /**
     * Sets the default range from the first of January of the current year up to today, both
     * bounds included by the query. These values must be in place before the first
     * wyswietlTabeleWnioski call, or that call returns without loading anything.
     */
    public void ustawienieDatDlaFiltrow() {
        LocalDate now = LocalDate.now();
        dataOd.setValue(now.with(TemporalAdjusters.firstDayOfYear()));
        dataDo.setValue(now);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataOd);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataDo);
    }

    private void ustawStyle() {
        // The CSS id lets the stylesheet rule for #przycisk-2 style this button.
        przyciskDodaj.setId("przycisk-2");
    }

    /**
     * PropertyValueFactory looks up each property by name on WniosekOOdznaczenieFx; a misspelled
     * name leaves the column's cells empty rather than failing.
     */
    private void konfigurujTabeleWnioski() {
        kolumnaImie.setCellValueFactory(new PropertyValueFactory("imie"));
        kolumnaNazwisko.setCellValueFactory(new PropertyValueFactory("nazwisko"));
        kolumnaWnioskowaneOdznaczenie.setCellValueFactory(new PropertyValueFactory("nazwaOdznaczenia"));
        kolumnaDataWniosku.setCellValueFactory(new PropertyValueFactory("dataWniosku"));
        kolumnaStatus.setCellValueFactory(new PropertyValueFactory("status"));
        // Wraps the row object itself in a property so the cell factory below receives the whole
        // application.
        kolumnaAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty<>(cellData.getValue()));
        tabelaWnioskow.setItems(daneWnioskowDoWyswietleniaWTabeli);

        // The table creates a limited number of cells and reuses them while scrolling. Each cell
        // builds its MenuButton once, and updateItem reassigns every handler on each call so that
        // the handlers act on the row the cell currently shows.
        kolumnaAkcja.setCellFactory(kolumna -> {
            TableCell<WniosekOOdznaczenieFx, WniosekOOdznaczenieFx> komorka;
            komorka = new TableCell<WniosekOOdznaczenieFx, WniosekOOdznaczenieFx>() {
                MenuButton menuButton = utworzPrzyciskWTabeliMenuNew("");

                @Override
                protected void updateItem(WniosekOOdznaczenieFx item, boolean empty) {
                    super.updateItem(item, empty);
                    // Empty cells are the filler rows below the data; removing the graphic stops a
                    // reused cell from still showing a menu for a row it no longer holds.
                    if (empty) {
                        setGraphic(null);
                        return;
                    }
                    if (!empty) {
                        setGraphic(menuButton);
                        // Pressing the button first selects its own row, so the selected row
                        // always matches the row the menu acts on, and then opens the menu.
                        menuButton.setOnMousePressed(new EventHandler<MouseEvent>() {
                            @Override
                            public void handle(MouseEvent event) {
                                tabelaWnioskow.getSelectionModel().clearSelection();
                                tabelaWnioskow.getSelectionModel().select(item);
                                menuButton.show();

                            }
                        });

                        //Zmien status wniosku
                        menuButton.getItems().get(0).setOnAction(event -> {

                            // Menu items are reached by position 0 to 6, which must match the
                            // order in which utworzPrzyciskWTabeliMenuNew passes them to the
                            // MenuButton.
                            try {
                                FXMLLoader fxmlLoader = new FXMLLoader();
                                fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Odznaczenia/OdznaczeniaZospRpEdytujStatus.fxml"));
                                // load must run before getController, because the controller only
                                // exists once the FXML has been loaded.
                                Scene scene = new Scene(fxmlLoader.load());
                                OdznaczeniaZospRPEdytujStatusKontroler controller = fxmlLoader.getController();
                                // The status editor receives this controller, to reload its table, and the application's identifier.
                                controller.przekazIdentyfikator(OdznaczeniaZospRpKontroler.this, item.getIdentyfikator());
                                Stage stage = new Stage();
                                // A missing stylesheet is logged and ends the whole process with
                                // exit code -1 instead of opening an unstyled window.
                                URL url = this.getClass().getResource(Stale.stylOkienEdycji);
                                if (url == null) {
                                    log.error("Resource not found. Aborting.");
                                    System.exit(-1);
                                }

                                String css = url.toExternalForm();
                                scene.getStylesheets().add(css);

                                stage.setTitle("Edytuj status wniosku");
                                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                                stage.setScene(scene);
                                stage.setResizable(false);
                                // show does not block and the window is not modal, so the list
                                // stays usable while the status editor is open.
                                stage.show();
                            } catch (IOException e) {
                                log.error(e);
                            }
                        });

                        //Edytuj wniosek
                        menuButton.getItems().get(1).setOnAction(event -> {

                            try {
                                FXMLLoader fxmlLoader = new FXMLLoader();
                                fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Odznaczenia/OdznaczeniaZospRpEdytuj_Wyglad.fxml"));
                                Scene scene = new Scene(fxmlLoader.load());
                                OdznaczeniaZospRpEdytujKontroler controller = fxmlLoader.getController();
                                // The edit form receives the row object itself instead of just its
                                // identifier, unlike the status editor and the preview.
                                controller.przekazObiekt(item);
                                Stage stage = new Stage();
                                URL url = this.getClass().getResource(Stale.stylOkienEdycji);
                                if (url == null) {
                                    log.error("Resource not found. Aborting.");
                                    System.exit(-1);
                                }

                                String css = url.toExternalForm();
                                scene.getStylesheets().add(css);

                                stage.setTitle("Edytuj Wniosek");
                                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                                stage.setScene(scene);
                                stage.setResizable(true);
                                stage.show();
                            } catch (IOException e) {
                                log.error(e);
                            }
                        });

                        // Drukuj wniosek A4
                        menuButton.getItems().get(2).setOnAction(event -> {


                            // Printing goes through the preview controller without showing the
                            // preview window; the format string picks the page size.
                            wydrukujWniosek("A4", item.getIdentyfikator());
                        });

                        //Drukuj wniosek A5
                        menuButton.getItems().get(3).setOnAction(event -> {

                            wydrukujWniosek("A5", item.getIdentyfikator());
                        });

                        //Podgląd wniosku
                        menuButton.getItems().get(4).setOnAction(event -> {

                            try {
                                FXMLLoader fxmlLoader = new FXMLLoader();
                                fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Odznaczenia/OdznaczeniaZospRpPodglad_Wyglad.fxml"));
                                Scene scene = new Scene(fxmlLoader.load());
                                OdznaczeniaZospRPPodglad controller = fxmlLoader.getController();
                                // The preview receives only the identifier.
                                controller.przekazIdentyfikator(item.getIdentyfikator());
                                Stage stage = new Stage();
                                URL url = this.getClass().getResource(Stale.stylOkienEdycji);
                                if (url == null) {
                                    log.error("Resource not found. Aborting.");
                                    System.exit(-1);
                                }

                                String css = url.toExternalForm();
                                scene.getStylesheets().add(css);

                                stage.setTitle("Podgląd wniosku");
                                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                                stage.setScene(scene);
                                stage.setResizable(true);
                                stage.show();
                            } catch (IOException e) {
                                log.error(e);
                            }
                        });

                        //Usuń wniosek
                        menuButton.getItems().get(5).setOnAction(event -> {

                            // The delete action asks for confirmation first, because the row is
                            // removed from the database permanently.
                            Alert alert = new Alert(Alert.AlertType.WARNING);
                            alert.setTitle("Dokonaj wyboru");
                            alert.setHeaderText("Usunięcie wniosku jest nieodwracalne");
                            alert.setContentText("Czy na pewno chcesz usunąć wybrany wniosek:");

                            ButtonType buttonTypeOne = new ButtonType("Potwierdzam usunięcie wniosku");
                            ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce usuwać", ButtonBar.ButtonData.CANCEL_CLOSE);
                            alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);

                            Optional<ButtonType> result = alert.showAndWait();
                            // The delete runs only when the confirm button was chosen. The cancel
                            // button, marked CANCEL_CLOSE, is also what the dialog returns when it
                            // is closed from its title bar.
                            if (result.get() == buttonTypeOne) {
                                int idWniosku = item.getIdentyfikator();
                                Connection connection = null;
                                try {
                                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                                    Statement statement = connection.createStatement();
                                    // Removes every row whose WNIOSEK_ID equals this row's
                                    // identifier; the identifier is an int, so only digits and an
                                    // optional minus sign reach the SQL text.
                                    String sql = "delete FROM WNIOSKI_ODZNACZENIA WHERE WNIOSEK_ID=" + idWniosku;
                                    statement.execute(sql);
                                    // The reload sits inside the try, so the table is refreshed
                                    // only after the delete statement ran without an exception.
                                    wyswietlTabeleWnioski();
                                } catch (SQLException s) {
                                    log.error(s);
                                } catch (Exception e) {
                                    log.error(e);
                                } finally {
                                    try {
                                        if (connection != null) {
                                            // The finally block closes the connection whether the
                                            // delete succeeded or failed.
                                            connection.close();
                                        }
                                    } catch (SQLException e) {
                                        log.error(e);
                                    }
                                }
                            }
                        });

                        //Zobacz strażaków, którzy mają odznaczenie
                        menuButton.getItems().get(6).setOnAction(event -> {

                            String trescWiadomosci
                                    = "Szanowny Użytkowniku! "
                                    + System.lineSeparator()
                                    + "Już niedługo wybrana funkcja będzie dostępna";

                            Alert alert = new Alert(Alert.AlertType.INFORMATION);
                            alert.setTitle("Wiadomość");
                            alert.setHeaderText("Jeszczę trzeba poczekać");
                            alert.initStyle(StageStyle.UTILITY);
                            alert.setContentText(trescWiadomosci);
                            alert.showAndWait();
                        });
                    }
                }
            };
            return komorka;
        });
        // The placeholder label appears whenever the backing list is empty, including after a
        // reload that found no rows or failed.
        tabelaWnioskow.setPlaceholder(new Label("Brak wnisoków do wyświetlenia"));
    }

    /**
     * Builds one row's action menu. The text argument becomes the button's label, and with the
     * empty string passed in this controller only the settings icon shows. Every call loads the
     * icons again from the Stale resource paths, so each cell gets its own Image objects.
     */
    private MenuButton utworzPrzyciskWTabeliMenuNew(String tekstPrzycisku) {
        MenuItem menuItem1 = new MenuItem("Zmień status");
        MenuItem menuItem2 = new MenuItem("Edytuj");
        MenuItem menuItem3 = new MenuItem("Drukuj A4");
        MenuItem menuItem4 = new MenuItem("Drukuj A5");
        MenuItem menuItem5 = new MenuItem("Podgląd");
        MenuItem menuItem6 = new MenuItem("Usuń");
        MenuItem menuItem7 = new MenuItem("Zobacz strażaków, którzy mają odznaczenie");

        Image imageEdit = new Image(this.getClass().getResourceAsStream(Stale.ikonaEdit_15px));
        menuItem1.setGraphic(new ImageView(imageEdit));
        menuItem2.setGraphic(new ImageView(imageEdit));
        Image imageDrukuj = new Image(this.getClass().getResourceAsStream(Stale.ikonaPrint_20px));
        menuItem3.setGraphic(new ImageView(imageDrukuj));
        menuItem4.setGraphic(new ImageView(imageDrukuj));
        Image imagePodglad = new Image(this.getClass().getResourceAsStream(Stale.ikonaPodgladPG_20px));
        menuItem5.setGraphic(new ImageView(imagePodglad));
        Image imageDelete = new Image(this.getClass().getResourceAsStream(Stale.ikonaDelete_20px));
        menuItem6.setGraphic(new ImageView(imageDelete));
        Image imagePodgladOdznaczenia = new Image(this.getClass().getResourceAsStream(Stale.ikonaPodgladPG_20px));
        menuItem7.setGraphic(new ImageView(imagePodgladOdznaczenia));

        // The order of the items here fixes the indexes the cell factory uses: 0 change status, 1
        // edit, 2 print A4, 3 print A5, 4 preview, 5 delete, 6 show firefighters.
        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6, menuItem7);
        Image imagePlus = new Image(this.getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);
        return menuButton;
    }

    /**
     * Reloads the table from the database using the two pickers and the search text. Besides the
     * handlers in this class, it is package-private so the status editor can call it on the
     * instance it was given.
     */
    void wyswietlTabeleWnioski() {
        // If either picker is empty, the reload is skipped and the current rows stay.
        // ustawienieDatDlaFiltrow sets them before the first call from initialize.
        LocalDate filtrOdL = dataOd.getValue();
        LocalDate filtrDoL = dataDo.getValue();
        if (filtrOdL == null || filtrDoL == null) {
            return;
        }
        // An empty search field gives the pattern "%%", which matches every non-null surname, so
        // only the dates filter the rows.
        String wyszukiwanaFraza = tekstWyszukiwarka.getText();

        // The list is cleared before the query runs, so if the connection or the query fails the
        // table stays empty.
        daneWnioskowDoWyswietleniaWTabeli.clear();
        // The bounds are written as yyyy-MM-dd text and compared with >= and <=, so applications
        // dated exactly on either bound are included.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        String filtrOd = filtrOdL.format(formatter);
        String filtrDo = filtrDoL.format(formatter);

        // The comma join with STRAZAK_ID equality keeps only applications that have a matching
        // firefighter. The surname test is LIKE with the phrase wrapped in %, so a search for "ak"
        // matches every surname that contains "ak" anywhere; the dates are written into the text
        // while the phrase is bound as parameter 1.
        String zapytanieWnioskiOOdznaczenia = "SELECT WNIOSKI_ODZNACZENIA.WNIOSEK_ID as \"Wniosek id\", STRAZACY.IMIE AS \"Imię\", STRAZACY.NAZWISKO AS \"Nazwisko\", WNIOSKI_ODZNACZENIA.NAZWA_ODZNACZENIA AS \"Wnioskowane odznaczenie\", WNIOSKI_ODZNACZENIA.STATUS AS \"Status\", WNIOSKI_ODZNACZENIA.DATA_WNIOSKU as \"Data wniosku\" FROM WNIOSKI_ODZNACZENIA, STRAZACY WHERE STRAZACY.STRAZAK_ID=WNIOSKI_ODZNACZENIA.STRAZAK_ID AND WNIOSKI_ODZNACZENIA.DATA_WNIOSKU>='" + filtrOd + "' AND WNIOSKI_ODZNACZENIA.DATA_WNIOSKU<='" + filtrDo + "' and STRAZACY.NAZWISKO LIKE ?";

        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // Szukana fraza przekazywana jako parametr zapytania
            PreparedStatement statement = connection.prepareStatement(zapytanieWnioskiOOdznaczenia);
            statement.setString(1, "%" + wyszukiwanaFraza + "%");
            ResultSet resultSet = statement.executeQuery();

            while (resultSet.next()) {
                WniosekOOdznaczenieFx wniosekOOdznaczenieFx = new WniosekOOdznaczenieFx();
                // Values are read by the column aliases set in the query, so each label here,
                // including "Imię" with its diacritic, must match its alias exactly.
                wniosekOOdznaczenieFx.setIdentyfikator(resultSet.getInt("Wniosek id"));
                wniosekOOdznaczenieFx.setNazwaOdznaczenia(resultSet.getString("Wnioskowane odznaczenie"));
                wniosekOOdznaczenieFx.setImie(resultSet.getString("Imię"));
                wniosekOOdznaczenieFx.setNazwisko(resultSet.getString("Nazwisko"));
                wniosekOOdznaczenieFx.setStatus(resultSet.getString("Status"));
                // The date is read as a string and turned into a LocalDate by KonwerterDatyICzasu
                // before it is stored on the row.
                wniosekOOdznaczenieFx.setDataWniosku(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("Data wniosku")));
                daneWnioskowDoWyswietleniaWTabeli.add(wniosekOOdznaczenieFx);
            }
            // The table already holds this list from konfigurujTabeleWnioski; setting it again
            // leaves the same rows shown.
            tabelaWnioskow.setItems(daneWnioskowDoWyswietleniaWTabeli);

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                // The connection is closed in finally on both the success and the failure path; a
                // failure while closing is only logged.
                if (connection != null && connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * Prints without showing anything: the preview FXML is loaded only so that its controller
     * exists, it receives the identifier and then prints in the given format ("A4" or "A5" from
     * the row menu).
     */
    private void wydrukujWniosek(String format, int id) {

        FXMLLoader fxmlLoader = new FXMLLoader();
        fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Odznaczenia/OdznaczeniaZospRpPodglad_Wyglad.fxml"));
        try {
            // The Scene places the loaded root in a scene but is never shown or kept; if the load
            // throws, the error is only logged.
            new Scene(fxmlLoader.<Parent>load());
        } catch (IOException ex) {
            log.error(ex);
        }

        OdznaczeniaZospRPPodglad kontroler = fxmlLoader.getController();
        kontroler.przekazIdentyfikator(id);
        kontroler.wydrukujWniosek(format);
    }

    /**
     * The order matters: the pickers must hold dates before the first load, the columns and the
     * backing list are bound before rows arrive, and clearing the add button's text after setting
     * its icon leaves only the icon on the button.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        ustawienieDatDlaFiltrow();
        konfigurujTabeleWnioski();
        wyswietlTabeleWnioski();
        ustawStyle();
        Image imageDodaj = new Image(this.getClass().getResourceAsStream(Stale.ikonaPlus_20px));
        przyciskDodaj.setGraphic(new ImageView(imageDodaj));
        przyciskDodaj.setText("");
    }

}
