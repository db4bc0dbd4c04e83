/*
 * Shows a vehicle work-log screen: saved work entries for one vehicle in a date range, suggested
 * entries built from that vehicle's emergency actions and other activities in the same range, a
 * fuel total, and a printable summary. initialize sets the default dates and loads the vehicle
 * list. Only if at least one vehicle exists does it wire both tables and run the first load. Every
 * filter change goes through pobierzIWyswietlDane, which refills the shared static lists dane and
 * daneSugerowane from the Derby database and recomputes the fuel label from dane. Row menus open
 * add, edit and preview windows built from FXML, passing this controller and the row identifier to
 * their controllers, while printing merges dane into a DOCX template.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Karty_Pracy;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.TemplateEngineKind;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.ToolBar;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Inne_Funkcje.WzoryDokumentow.WzoryDokumentow;
import pl.zaldetec.Komponenty.Menu.PrzyciskMenuWTabeli;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Karty_Pracy.KartaPracyPojazduFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_KartyPracy.PracaPojazduSugerowaneFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

@SuppressWarnings("ALL")
public class KartyPracyPojazdyKontroler implements Initializable {

    /**
     * One logger for the class. Database, file and FXML failures are logged here and otherwise
     * swallowed, so the screen keeps whatever content it had or managed to load.
     */
    private static final Logger log = Logger.getLogger(KartyPracyPojazdyKontroler.class);
    /**
     * Saved entries shown in tabelaDodane. Being static, the list is shared by every instance of
     * this controller. pobierzIWyswietlDodane clears and refills it, while podsumowanie and
     * wydrukujZestawienie read it, so the total and the printout follow the last load.
     */
    public static ObservableList<KartaPracyPojazduFx> dane = FXCollections.observableArrayList();
    /**
     * Suggested entries shown in tabelaSugerowane, also static and shared. Two loaders append to
     * it and neither clears it. It is emptied only in pobierzIWyswietlDane, right before both run,
     * so calling a loader on its own would add duplicate rows.
     */
    private static ObservableList<PracaPojazduSugerowaneFx> daneSugerowane = FXCollections.observableArrayList();
    //panel główny
    @FXML
    private BorderPane borderPanel;
    @FXML
    private ToolBar toolBarTop;
    /**
     * Lower bound of the date filter. Together with filtrDataDo it must hold a value before any
     * query or placeholder text is built, which ustawStyle guarantees at start-up.
     */
    @FXML
    private DatePicker filtrDataOd;
    @FXML
    private DatePicker filtrDataDo;
    /**
     * Period presets. Picking one rewrites both date pickers through Metody.zastosujOkresDaty.
     */
    @FXML
    private ComboBox<String> wyborOkres;
    /**
     * Vehicle filter. Its identifier goes into every query and its name into both placeholder
     * labels. pobierzOpcjePojazdy selects the first vehicle, so a value is present whenever the
     * tables get configured.
     */
    @FXML
    private ComboBox<PojazdFx> wyborFiltrPojazd;
    @FXML
    private ToolBar toolBarBottom;
    @FXML
    private Button przyciskDodaj;
    @FXML
    private Button przyciskDrukuj;
    @FXML
    private TabPane panelZakladek;
    @FXML
    private Tab zakladkaDodane;
    /**
     * Shows the fuel total over dane, which podsumowanie formats with two decimals and a litre
     * suffix.
     */
    @FXML
    private Label labelPodsumowanieZuzyciePaliwa;
    @FXML
    private TableView<KartaPracyPojazduFx> tabelaDodane;
    @FXML
    private TableColumn<KartaPracyPojazduFx, String> kolumnaDodaneNazwaPojazdu;
    @FXML
    private TableColumn<KartaPracyPojazduFx, String> kolumnaDodaneCzasRozpoczecia;
    @FXML
    private TableColumn<KartaPracyPojazduFx, String> kolumnaDodaneCzasZakonczenia;
    @FXML
    private TableColumn<KartaPracyPojazduFx, String> kolumnaDodaneCzasPracy;
    @FXML
    private TableColumn<KartaPracyPojazduFx, String> kolumnaDodaneStanLicznikaWyjazd;
    @FXML
    private TableColumn<KartaPracyPojazduFx, String> kolumnaDodaneStanLicznikaPowrot;
    @FXML
    private TableColumn<KartaPracyPojazduFx, String> kolumnaDodaneLiczbaKilometrow;
    @FXML
    private TableColumn<KartaPracyPojazduFx, String> kolumnaDodaneAdresZ;
    @FXML
    private TableColumn<KartaPracyPojazduFx, String> kolumnaDodaneAdresDo;
    @FXML
    private TableColumn<KartaPracyPojazduFx, String> kolumnaDodaneCel;
    @FXML
    private TableColumn<KartaPracyPojazduFx, String> kolumnaDodaneSumaZuzytePaliwo;
    @FXML
    private TableColumn<KartaPracyPojazduFx, String> kolumnaDodaneOpis;
    /**
     * The action column carries the whole row object rather than one of its properties, so the
     * cell can reach the row's identifier and its delete query.
     */
    @FXML
    private TableColumn<KartaPracyPojazduFx, KartaPracyPojazduFx> kolumnaDodaneAkcja;
    @FXML
    private Tab zakladkaSugerowane;
    @FXML
    private TableView<PracaPojazduSugerowaneFx> tabelaSugerowane;
    @FXML
    private TableColumn<PracaPojazduSugerowaneFx, String> kolumnaSugerowaneNazwaPojazdu;
    @FXML
    private TableColumn<PracaPojazduSugerowaneFx, String> kolumnaSugerowaneCzasRozpoczecia;
    @FXML
    private TableColumn<PracaPojazduSugerowaneFx, String> kolumnaSugerowaneCzasZakonczenia;
    @FXML
    private TableColumn<PracaPojazduSugerowaneFx, String> kolumnaSugerowaneLiczbaKilometrow;
    @FXML
    private TableColumn<PracaPojazduSugerowaneFx, String> kolumnaSugerowaneZuzytePaliwo;
    @FXML
    private TableColumn<PracaPojazduSugerowaneFx, String> kolumnaSugerowaneAdresZ;
    @FXML
    private TableColumn<PracaPojazduSugerowaneFx, String> kolumnaSugerowaneAdresDo;
    @FXML
    private TableColumn<PracaPojazduSugerowaneFx, String> kolumnaSugerowaneCel;
    /**
     * Like the saved-entries action column, this carries the whole suggested row, which is handed
     * to the add form as a whole.
     */
    @FXML
    private TableColumn<PracaPojazduSugerowaneFx, PracaPojazduSugerowaneFx> kolumnaSugerowaneAkcja;

    /**
     * Opens the add form as a separate, non-modal window. Its controller receives this controller,
     * identifier 0 and the mode "Dodawanie", while editing passes a real row identifier with
     * "Edycja".
     */
    @FXML
    void dodajPozycje(ActionEvent event) {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Karty_Pracy/KartyPracyDodajEdytujWpisDlaPojazdu.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            KartyPracyPojazdDodajEdytujKontroler controller = fxmlLoader.getController();
            // This call must come after load(), because getController returns the controller only
            // once the FXML has been loaded.
            controller.przekazParametr(this, 0, "Dodawanie");
            Stage stage = new Stage();

            URL url = this.getClass().getResource(Stale.stylOkienEdycji);
            // If the edit-window stylesheet cannot be found, the application ends with status -1.
            // The same check precedes every window this class opens.
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Dodaj pozycję");

            // The window icon is read from the classpath each time a window is opened.
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.setResizable(true);
            // show() returns at once, so this handler ends while the form is still open, and
            // nothing here reloads the tables.
            stage.show();
        } catch (IOException e) {
            log.error(e);
        }

    }

    /**
     * Changing the vehicle reloads both tables and the fuel total for the newly selected vehicle.
     */
    @FXML
    void wybranoFiltrPojazd(ActionEvent event) {
        pobierzIWyswietlDane();
    }

    /**
     * The order matters. zastosujOkres first rewrites the date pickers from the chosen period, and
     * only then does the reload read them. In the reverse order the tables would show the previous
     * range.
     */
    @FXML
    void wybranoOkres(ActionEvent event) {
        zastosujOkres();
        pobierzIWyswietlDane();
    }

    @FXML
    void wydrukuj(ActionEvent event) {
        wydrukujZestawienie();
    }

    /**
     * An edit of either date picker triggers a full reload, with the vehicle selection left
     * unchanged.
     */
    @FXML
    void zmienionoFiltrData(ActionEvent event) {
        pobierzIWyswietlDane();
    }

    /**
     * Delegates to Metody, which gets the selected period label and both pickers and sets the
     * pickers to match that period.
     */
    private void zastosujOkres() {
        Metody.zastosujOkresDaty(wyborOkres.getValue(), filtrDataOd, filtrDataDo);
    }

    /**
     * Binds columns to KartaPracyPojazduFx by property name through PropertyValueFactory, which
     * looks for a nameProperty() method and then a getter. For example, "czasPracy" reads
     * czasPracyProperty or getCzasPracy. A name with no match leaves the column blank instead of
     * failing.
     */
    private void konfigurujTabelaDodane() {
        kolumnaDodaneNazwaPojazdu.setCellValueFactory(new PropertyValueFactory<>("nazwaPojazdu"));
        kolumnaDodaneCzasRozpoczecia.setCellValueFactory(new PropertyValueFactory<>("czasRozpoczeciaDoWyswietlenia"));
        kolumnaDodaneCzasZakonczenia.setCellValueFactory(new PropertyValueFactory<>("czasZakonczeniaDoWyswietlenia"));
        kolumnaDodaneCzasPracy.setCellValueFactory(new PropertyValueFactory<>("czasPracy"));
        kolumnaDodaneStanLicznikaWyjazd.setCellValueFactory(new PropertyValueFactory<>("stanLicznikaWyjazd"));
        kolumnaDodaneStanLicznikaPowrot.setCellValueFactory(new PropertyValueFactory<>("stanLicznikaPowrot"));
        kolumnaDodaneLiczbaKilometrow.setCellValueFactory(new PropertyValueFactory<>("liczbaKilometrow"));
        kolumnaDodaneAdresZ.setCellValueFactory(new PropertyValueFactory<>("adresZ"));
        kolumnaDodaneAdresDo.setCellValueFactory(new PropertyValueFactory<>("adresDo"));
        kolumnaDodaneCel.setCellValueFactory(new PropertyValueFactory<>("cel"));
        kolumnaDodaneSumaZuzytePaliwo.setCellValueFactory(new PropertyValueFactory<>("zuzytePaliwoSuma"));
        kolumnaDodaneOpis.setCellValueFactory(new PropertyValueFactory<>("opis"));
        kolumnaDodaneAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue()));
        // The table is bound to the static list once. Later loads only change the list's contents,
        // and the table follows them because it observes the list.
        tabelaDodane.setItems(dane);

        // Cells are reused as the table scrolls. Each cell builds its menu button once, and
        // updateItem rebinds the four actions to whichever row the cell shows at that moment.
        kolumnaDodaneAkcja.setCellFactory(column -> {
            return new TableCell<KartaPracyPojazduFx, KartaPracyPojazduFx>() {
                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                MenuButton menuButton;
                {
                    // The handlers below address menu items by position 0 to 3. They rely on the
                    // items being created in the order of these labels: preview, edit, delete,
                    // report.
                    this.menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliCztery("", "Podgląd", "Edytuj", "Usuń", "Raport", Stale.ikonaPodglad_20px, Stale.ikonaEdit_20px, Stale.ikonaDelete_20px, Stale.ikonaRaport_20px);
                }

                @Override
                protected void updateItem(KartaPracyPojazduFx item, boolean empty) {
                    super.updateItem(item, empty);

                    // An empty cell, such as a row below the data, gets no menu, so no action can
                    // fire with a null item.
                    if (empty) {
                        setGraphic(null);
                        return;
                    }

                    if (!empty) {
                        setGraphic(menuButton);
                        // Preview opens the preview window and hands it this controller and the
                        // row's identifier. The preview controller then works from the identifier
                        // alone.
                        menuButton.getItems().get(0).setOnAction((ActionEvent event) -> {
                            try {
                                FXMLLoader fxmlLoader = new FXMLLoader();
                                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Karty_Pracy/KartyPracyPojazdPodglad.fxml"));
                                Scene scene = new Scene(fxmlLoader.load());
                                KartyPracyPojazdPodgladKontroler controller = fxmlLoader.getController();
                                item.getIdentyfikator();
                                controller.przekazIdentyfikator(KartyPracyPojazdyKontroler.this, item.getIdentyfikator());
                                Stage stage = new Stage();
                                URL url = this.getClass().getResource(Stale.stylOkienEdycji);
                                if (url == null) {
                                    log.error("Resource not found. Aborting.");
                                    System.exit(-1);
                                }
                                String css = url.toExternalForm();
                                scene.getStylesheets().add(css);
                                stage.setTitle("Podgląd pozycji");

                                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                                stage.setScene(scene);
                                stage.setResizable(true);
                                stage.show();
                            } catch (IOException e) {
                                log.error(e);
                            }
                        });
                        // Edit reuses the add form, passing the row's identifier and the mode
                        // "Edycja".
                        menuButton.getItems().get(1).setOnAction((ActionEvent event) -> {
                            try {
                                FXMLLoader fxmlLoader = new FXMLLoader();
                                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Karty_Pracy/KartyPracyDodajEdytujWpisDlaPojazdu.fxml"));
                                Scene scene = new Scene(fxmlLoader.load());
                                KartyPracyPojazdDodajEdytujKontroler controller = fxmlLoader.getController();
                                controller.przekazParametr(KartyPracyPojazdyKontroler.this, item.getIdentyfikator(), "Edycja");
                                Stage stage = new Stage();
                                URL url = this.getClass().getResource(Stale.stylOkienEdycji);
                                if (url == null) {
                                    log.error("Resource not found. Aborting.");
                                    System.exit(-1);
                                }
                                String css = url.toExternalForm();
                                scene.getStylesheets().add(css);
                                stage.setTitle("Edytuj pozycję");

                                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                                stage.setScene(scene);
                                stage.setResizable(true);
                                stage.show();
                            } catch (IOException e) {
                                log.error(e);
                            }
                        });
                        // Delete runs only when the user confirms in the dialog. Declining leaves
                        // the row untouched.
                        menuButton.getItems().get(2).setOnAction((ActionEvent event) -> {
                            if (( Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji() == true )) {
                                usunWybranaPozycje(item);
                            }
                        });
                        // Report loads the preview FXML only to get its controller and never shows
                        // a window. The identifier must be passed before pobierzDane, and the data
                        // must be fetched before wydrukujRaport prints it.
                        menuButton.getItems().get(3).setOnAction((ActionEvent event) -> {
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Karty_Pracy/KartyPracyPojazdPodglad.fxml"));
                            Scene scene;
                            try {
                                scene = new Scene(fxmlLoader.load());
                            } catch (IOException ex) {
                                KartyPracyPojazdyKontroler.log.error(ex);
                            }
                            KartyPracyPojazdPodgladKontroler kontroler = fxmlLoader.getController();
                            kontroler.przekazIdentyfikator(KartyPracyPojazdyKontroler.this, item.getIdentyfikator());
                            kontroler.pobierzDane();
                            kontroler.wydrukujRaport();
                        });
                    }
                }
            };

        });
        // Sets an initial placeholder naming the selected vehicle and both dates.
        // pobierzIWyswietlDane replaces it on each load. The vehicle combo must have a value here,
        // which initialize ensures by calling this only when vehicles exist.
        tabelaDodane.setPlaceholder(new Label("Brak dodanych dla " + wyborFiltrPojazd.getValue().getNazwa() + " w okresie od " + filtrDataOd.getValue().toString() + " do " + filtrDataDo.getValue().toString()));
    }

    /**
     * Runs the row's own delete statement and tells the user it succeeded; any failure is only
     * logged. In both cases the saved entries are reloaded afterwards, so the table shows what the
     * database now holds.
     */
    private void usunWybranaPozycje(KartaPracyPojazduFx kartaPracyPojazduFx) {
        Statement statement;
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // The SQL text comes from the model object, so this method does not depend on the
            // table name or key column.
            statement.execute(kartaPracyPojazduFx.getDeleteQuery());
            Alert alert = new Alert(Alert.AlertType.INFORMATION);
            alert.initStyle(StageStyle.UTILITY);
            alert.setTitle("Informacja");
            alert.setHeaderText("Powodzenie");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText("Pozycja została trwale usunięta z bazy danych");
            alert.showAndWait();
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

        // Only the saved-entries list is reloaded here. pobierzIWyswietlDane is the method that
        // refreshes suggestions and the fuel label as well.
        pobierzIWyswietlDodane();
    }

    /**
     * Uses the same binding scheme as the saved-entries table, with property names of
     * PracaPojazduSugerowaneFx. This table has fewer columns: no work time, odometer readings or
     * description.
     */
    private void konfigurujTabelaSugerowane() {
        kolumnaSugerowaneNazwaPojazdu.setCellValueFactory(new PropertyValueFactory<>("nazwaPojazdu"));
        kolumnaSugerowaneCzasRozpoczecia.setCellValueFactory(new PropertyValueFactory<>("czasRozpoczeciaDoWyswietlenia"));
        kolumnaSugerowaneCzasZakonczenia.setCellValueFactory(new PropertyValueFactory<>("czasZakonczeniaDoWyswietlenia"));
        kolumnaSugerowaneLiczbaKilometrow.setCellValueFactory(new PropertyValueFactory<>("liczbaKilometrow"));
        kolumnaSugerowaneZuzytePaliwo.setCellValueFactory(new PropertyValueFactory<>("zuzytePaliwoSuma"));
        kolumnaSugerowaneAdresZ.setCellValueFactory(new PropertyValueFactory<>("adresZ"));
        kolumnaSugerowaneAdresDo.setCellValueFactory(new PropertyValueFactory<>("adresDo"));
        kolumnaSugerowaneCel.setCellValueFactory(new PropertyValueFactory<>("cel"));
        kolumnaSugerowaneAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue()));

        tabelaSugerowane.setItems(daneSugerowane);
        // Each reused cell builds one single-option menu and rebinds its action to the current
        // suggested row in updateItem.
        kolumnaSugerowaneAkcja.setCellFactory(column -> {
            return new TableCell<PracaPojazduSugerowaneFx, PracaPojazduSugerowaneFx>() {
                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();

                MenuButton menuButton;

                {
                    this.menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliJednaOpcja("", "Dodaj wpis na podstawie", Stale.ikonaAdd_20px);
                }

                @Override
                protected void updateItem(PracaPojazduSugerowaneFx item, boolean empty) {
                    super.updateItem(item, empty);

                    if (empty) {
                        setGraphic(null);
                        return;
                    }

                    if (!empty) {
                        setGraphic(menuButton);

                        // Opens the add form in mode "Dodawanie" and also passes the suggested
                        // row, so the form can start from its values. The identifier passed is
                        // that of the source action or activity link, not of a saved work entry.
                        menuButton.getItems().get(0).setOnAction((ActionEvent event) -> {
                            try {
                                FXMLLoader fxmlLoader = new FXMLLoader();
                                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Karty_Pracy/KartyPracyDodajEdytujWpisDlaPojazdu.fxml"));
                                Scene scene = new Scene(fxmlLoader.load());
                                KartyPracyPojazdDodajEdytujKontroler controller = fxmlLoader.getController();
                                controller.przekazParametrIDaneSugerowane(KartyPracyPojazdyKontroler.this, item.getIdentyfikator(), "Dodawanie", item);
                                Stage stage = new Stage();
                                URL url = this.getClass().getResource(Stale.stylOkienEdycji);
                                if (url == null) {
                                    log.error("Resource not found. Aborting.");
                                    System.exit(-1);
                                }
                                String css = url.toExternalForm();
                                scene.getStylesheets().add(css);
                                stage.setTitle("Dodaj pozycję");

                                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                                stage.setScene(scene);
                                stage.setResizable(true);

                                stage.show();
                            } catch (IOException e) {
                                log.error(e);
                            }
                        });
                    }
                }
            };

        });
        // Works like the saved-entries placeholder and has the same rule that a vehicle must be
        // selected.
        tabelaSugerowane.setPlaceholder(new Label("Brak sugerowanych pozycji dla " + wyborFiltrPojazd.getValue().getNazwa() + " w okresie od " + filtrDataOd.getValue().toString() + " do " + filtrDataDo.getValue().toString()));
    }

    /**
     * Refills dane with the saved entries for the selected vehicle, newest end time first. Each
     * entry's start date must be on or after filtrDataOd and its end date on or before
     * filtrDataDo. With no vehicle selected the identifier stays 0 and the query filters on
     * vehicle 0.
     */
    private void pobierzIWyswietlDodane() {
        int identyfikatorPojazdu = 0;

        if (wyborFiltrPojazd.getValue() != null) {
            identyfikatorPojazdu = wyborFiltrPojazd.getValue().getIdentyfikator();
        }

        // The list is cleared before the query runs, so a failed query leaves the table empty
        // rather than showing the old rows.
        dane.clear();

        try {
            // LocalDate.toString writes the dates in ISO year-month-day form, which the DATE()
            // values are compared with. An entry must lie wholly inside the range: one that starts
            // on the last day and ends after midnight is left out, because its end date is past
            // filtrDataDo.
            String sql = "SELECT KARTY_PRACY_POJAZDY.WIERSZ_ID AS wierszId, KARTY_PRACY_POJAZDY.POJAZD_ID AS identyfikatorPojazdu, KARTY_PRACY_POJAZDY.CZAS_ROZPOCZECIE_PRACY AS czasRozpoczeciaPracy, KARTY_PRACY_POJAZDY.CZAS_ZAKONCZENIE_PRACY AS czasZakonczeniaPracy, KARTY_PRACY_POJAZDY.CZAS_PRACY AS czasPracy, KARTY_PRACY_POJAZDY.STAN_LICZNIKA_WYJAZD AS stanLicznikaWyjazd, KARTY_PRACY_POJAZDY.STAN_LICZNIKA_POWROT AS stanLicznikaPowrot, KARTY_PRACY_POJAZDY.LICZBA_KILOMETROW AS liczbaKilometrow, KARTY_PRACY_POJAZDY.ADRES_Z AS adresZ, KARTY_PRACY_POJAZDY.ADRES_DO AS adresDo, KARTY_PRACY_POJAZDY.CEL AS cel, KARTY_PRACY_POJAZDY.ZUZYTE_PALIWO_JAZDA AS zuzytePaliwoJazda, KARTY_PRACY_POJAZDY.ZUZYTE_PALIWO_POSTOJ AS zuzytePaliwoPostoj, KARTY_PRACY_POJAZDY.ZUZYTE_PALIWO_AUTOPOMPA AS zuzytePaliwoAutopompa, KARTY_PRACY_POJAZDY.ZUZYTE_PALIWO_OGRZEWANIE AS zuzytePaliwoOgrzewanie, KARTY_PRACY_POJAZDY.ZUZYTE_PALIWO_INNE AS zuzytePaliwoInne," +
                    " KARTY_PRACY_POJAZDY.ZUZYTE_PALIWO_SUMA AS zuzytePaliwoSuma, KARTY_PRACY_POJAZDY.OPIS AS opis, POJAZDY.NAZWA AS nazwaPojazdu " +
                    "FROM KARTY_PRACY_POJAZDY, POJAZDY " +
                    "WHERE KARTY_PRACY_POJAZDY.POJAZD_ID=POJAZDY.POJAZD_ID " +
                    "AND DATE(KARTY_PRACY_POJAZDY.CZAS_ROZPOCZECIE_PRACY)>='" + filtrDataOd.getValue() + "' " +
                    "AND DATE(KARTY_PRACY_POJAZDY.CZAS_ZAKONCZENIE_PRACY)<='" + filtrDataDo.getValue() + "' " +
                    "AND KARTY_PRACY_POJAZDY.POJAZD_ID=" + identyfikatorPojazdu +
                    "ORDER BY KARTY_PRACY_POJAZDY.CZAS_ZAKONCZENIE_PRACY DESC";

            Connection connection = null;
            Statement statement;
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            ResultSet resultSet;
            log.debug("SQL: " + sql);
            resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                KartaPracyPojazduFx kartaPracyPojazduFx = new KartaPracyPojazduFx();
                kartaPracyPojazduFx.setIdentyfikator(resultSet.getInt("wierszId"));
                kartaPracyPojazduFx.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                kartaPracyPojazduFx.setNazwaPojazdu(resultSet.getString("nazwaPojazdu"));
                // Start and end times are read as text and turned into timestamps by
                // KonwerterDatyICzasu.
                kartaPracyPojazduFx.setCzasRozpoczeciePracy(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasRozpoczeciaPracy")));
                kartaPracyPojazduFx.setCzasZakonczeniePracy(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasZakonczeniaPracy")));
                kartaPracyPojazduFx.setCzasPracy(resultSet.getString("czasPracy"));
                // getInt and getDouble return 0 for SQL NULL, so a missing odometer reading or
                // fuel value shows as 0 rather than as an empty cell.
                kartaPracyPojazduFx.setStanLicznikaWyjazd(resultSet.getInt("stanLicznikaWyjazd"));
                kartaPracyPojazduFx.setStanLicznikaPowrot(resultSet.getInt("stanLicznikaPowrot"));
                kartaPracyPojazduFx.setLiczbaKilometrow(resultSet.getInt("liczbaKilometrow"));
                kartaPracyPojazduFx.setAdresZ(resultSet.getString("adresZ"));
                kartaPracyPojazduFx.setAdresDo(resultSet.getString("adresDo"));
                kartaPracyPojazduFx.setCel(resultSet.getString("cel"));
                kartaPracyPojazduFx.setZuzytePaliwoJazda(resultSet.getDouble("zuzytePaliwoJazda"));
                kartaPracyPojazduFx.setZuzytePaliwoPostoj(resultSet.getDouble("zuzytePaliwoPostoj"));
                kartaPracyPojazduFx.setZuzytePaliwoAutompompa(resultSet.getDouble("zuzytePaliwoAutopompa"));
                kartaPracyPojazduFx.setZuzytePaliwoOgrzewanie(resultSet.getDouble("zuzytePaliwoOgrzewanie"));
                kartaPracyPojazduFx.setZuzytePaliwoInne(resultSet.getDouble("zuzytePaliwoInne"));
                kartaPracyPojazduFx.setZuzytePaliwoSuma(resultSet.getDouble("zuzytePaliwoSuma"));
                kartaPracyPojazduFx.setOpis(resultSet.getString("opis"));

                // Rows go straight into the observed list, so the table updates as each row is
                // read.
                dane.add(kartaPracyPojazduFx);

            }
            tabelaDodane.setItems(dane);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

    }

    /**
     * Appends suggestions drawn from emergency actions. It joins the vehicle-to-action link table
     * with the actions and the vehicle names, keeping only non-archived actions that fall inside
     * the date range.
     */
    private void pobierzIWyswietlSugerowaneAkcje() {
        int identyfikatorPojazdu = 0;

        if (wyborFiltrPojazd.getValue() != null) {
            identyfikatorPojazdu = wyborFiltrPojazd.getValue().getIdentyfikator();
        }

        try {
            String sql = "SELECT AKCJE_POJAZDY.AKCJE_POJAZDY_ID AS identyfikatorWpisu, AKCJE_POJAZDY.POJAZD_ID AS identyfikatorPojazdu, AKCJE_POJAZDY.LICZBA_KILOMETROW AS liczbaKilometrow, AKCJE_POJAZDY.ZUZYCIE_PALIWA_OBLICZONE AS zuzytePaliwo, AKCJE_POJAZDY.UWAGI AS uwagi, AKCJE.NAZWA AS nazwaAkcji, AKCJE.RODZAJ AS rodzajAkcji, AKCJE.NUMER_MELDUNKU AS numerMeldunku, AKCJE.CZAS_ROZPOCZECIA AS czasRozpoczeciaAkcji, AKCJE.CZAS_ZAKONCZENIA AS czasZakonczeniaAkcji, AKCJE.CZAS_TRWANIA AS czasTrwania, AKCJE.MIEJSCOWOSC AS miejscowosc, AKCJE.ULICA AS ulica, AKCJE.NUMER_POSESJI AS numerPosesji, POJAZDY.NAZWA AS nazwaPojazdu " +
                    "FROM AKCJE_POJAZDY, AKCJE, POJAZDY " +
                    "WHERE AKCJE_POJAZDY.AKCJA_ID=AKCJE.AKCJA_ID " +
                    "AND AKCJE_POJAZDY.POJAZD_ID=POJAZDY.POJAZD_ID " +
                    "AND DATE(AKCJE.CZAS_ROZPOCZECIA)>='" + filtrDataOd.getValue() + "' " +
                    "AND DATE(AKCJE.CZAS_ZAKONCZENIA)<='" + filtrDataDo.getValue() + "' " +
                    "AND AKCJE.ARCHIWUM='NIE' " +
                    "ORDER BY AKCJE.CZAS_ZAKONCZENIA DESC";

            // With a vehicle selected, the query is replaced by one with an extra vehicle
            // condition. Identifier 0 means no selection and keeps the query for all vehicles.
            if ((identyfikatorPojazdu != 0)) {
                sql = "SELECT AKCJE_POJAZDY.AKCJE_POJAZDY_ID AS identyfikatorWpisu, AKCJE_POJAZDY.POJAZD_ID AS identyfikatorPojazdu, AKCJE_POJAZDY.LICZBA_KILOMETROW AS liczbaKilometrow, AKCJE_POJAZDY.ZUZYCIE_PALIWA_OBLICZONE AS zuzytePaliwo, AKCJE_POJAZDY.UWAGI AS uwagi, AKCJE.NAZWA AS nazwaAkcji, AKCJE.RODZAJ AS rodzajAkcji, AKCJE.NUMER_MELDUNKU AS numerMeldunku, AKCJE.CZAS_ROZPOCZECIA AS czasRozpoczeciaAkcji, AKCJE.CZAS_ZAKONCZENIA AS czasZakonczeniaAkcji, AKCJE.CZAS_TRWANIA AS czasTrwania, AKCJE.MIEJSCOWOSC AS miejscowosc, AKCJE.ULICA AS ulica, AKCJE.NUMER_POSESJI AS numerPosesji, POJAZDY.NAZWA AS nazwaPojazdu " +
                        "FROM AKCJE_POJAZDY, AKCJE, POJAZDY " +
                        "WHERE AKCJE_POJAZDY.AKCJA_ID=AKCJE.AKCJA_ID " +
                        "AND AKCJE_POJAZDY.POJAZD_ID=POJAZDY.POJAZD_ID " +
                        "AND DATE(AKCJE.CZAS_ROZPOCZECIA)>='" + filtrDataOd.getValue() + "' " +
                        "AND DATE(AKCJE.CZAS_ZAKONCZENIA)<='" + filtrDataDo.getValue() + "' " +
                        "AND AKCJE.ARCHIWUM='NIE' " +
                        "AND AKCJE_POJAZDY.POJAZD_ID=" + identyfikatorPojazdu + " " +
                        "ORDER BY AKCJE.CZAS_ZAKONCZENIA DESC";
            }
            Connection connection = null;
            Statement statement;
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            ResultSet resultSet;
            log.debug("SQL: " + sql);
            resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                PracaPojazduSugerowaneFx pracaPojazduSugerowaneFx = new PracaPojazduSugerowaneFx();
                pracaPojazduSugerowaneFx.setIdentyfikator(resultSet.getInt("identyfikatorWpisu"));
                pracaPojazduSugerowaneFx.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                pracaPojazduSugerowaneFx.setNazwaPojazdu(resultSet.getString("nazwaPojazdu"));
                pracaPojazduSugerowaneFx.setCzasRozpoczeciePracy(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasRozpoczeciaAkcji")));
                pracaPojazduSugerowaneFx.setCzasZakonczeniePracy(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasZakonczeniaAkcji")));
                pracaPojazduSugerowaneFx.setLiczbaKilometrow(resultSet.getInt("liczbaKilometrow"));
                // The computed fuel use is stored as text and may use a decimal comma: "12,5"
                // becomes "12.5" and parses to 12.5. A NULL or non-numeric value throws, the catch
                // logs it, and no rows after that one are added.
                pracaPojazduSugerowaneFx.setZuzytePaliwoSuma(Double.parseDouble(resultSet.getString("zuzytePaliwo").replaceAll(",", ".")));
                // The start address is the town alone. The destination joins town, street and
                // house number with single spaces, so "X", "Y" and "7" give "X Y 7".
                pracaPojazduSugerowaneFx.setAdresZ(resultSet.getString("miejscowosc"));
                pracaPojazduSugerowaneFx.setAdresDo(resultSet.getString("miejscowosc")+" "+resultSet.getString("ulica")+ " " +resultSet.getString("numerPosesji"));
                // The purpose joins the action type and name with no separator between them.
                pracaPojazduSugerowaneFx.setCel(resultSet.getString("rodzajAkcji")+resultSet.getString("nazwaAkcji"));
                // rodzaj records which source a suggestion came from: "AKCJE" here and
                // "INNE_DZIALANIA" for the other activities.
                pracaPojazduSugerowaneFx.setRodzaj("AKCJE");

                daneSugerowane.add(pracaPojazduSugerowaneFx);
            }
            tabelaDodane.setItems(dane);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

    }

    /**
     * Works like the action loader but reads the other-activities tables. These rows carry no
     * address, so fixed texts fill both address fields.
     */
    private void pobierzIWyswietlSugerowaneInneDzialania() {
        int identyfikatorPojazdu = 0;

        if (wyborFiltrPojazd.getValue() != null) {
            identyfikatorPojazdu = wyborFiltrPojazd.getValue().getIdentyfikator();
        }

        try {
            String sql = "SELECT CWICZENIA_POJAZDY.CWICZENIA_POJAZDY_ID AS identyfikatorWpisu, CWICZENIA_POJAZDY.POJAZD_ID AS identyfikatorPojazdu, CWICZENIA_POJAZDY.LICZBA_KILOMETROW AS liczbaKilometrow, CWICZENIA_POJAZDY.ZUZYCIE_PALIWA_OBLICZONE AS zuzytePaliwo, CWICZENIA_POJAZDY.UWAGI AS uwagi, CWICZENIA.NAZWA AS nazwaInnegoDzialania, CWICZENIA.RODZAJ AS rodzajInnegoDzialania, CWICZENIA.CZAS_ROZPOCZECIA AS czasRozpoczecia, CWICZENIA.CZAS_ZAKONCZENIA AS czasZakonczenia, CWICZENIA.CZAS_TRWANIA AS czasTrwania, CWICZENIA.OPIS AS opis, POJAZDY.NAZWA AS nazwaPojazdu " +
                    "FROM CWICZENIA_POJAZDY, CWICZENIA, POJAZDY " +
                    "WHERE CWICZENIA_POJAZDY.CWICZENIE_ID=CWICZENIA.CWICZENIE_ID " +
                    "AND CWICZENIA_POJAZDY.POJAZD_ID=POJAZDY.POJAZD_ID " +
                    "AND DATE(CWICZENIA.CZAS_ROZPOCZECIA)>='" + filtrDataOd.getValue() + "' " +
                    "AND DATE(CWICZENIA.CZAS_ZAKONCZENIA)<='" + filtrDataDo.getValue() + "' " +
                    "AND CWICZENIA.ARCHIWUM='NIE' " +
                    "ORDER BY CWICZENIA.CZAS_ZAKONCZENIA DESC";

            // The condition is on POJAZDY.POJAZD_ID, which the join makes equal to the link
            // table's vehicle column, so it selects the same rows as filtering the link table.
            if ((identyfikatorPojazdu != 0)) {
                sql = "SELECT CWICZENIA_POJAZDY.CWICZENIA_POJAZDY_ID AS identyfikatorWpisu, CWICZENIA_POJAZDY.POJAZD_ID AS identyfikatorPojazdu, CWICZENIA_POJAZDY.LICZBA_KILOMETROW AS liczbaKilometrow, CWICZENIA_POJAZDY.ZUZYCIE_PALIWA_OBLICZONE AS zuzytePaliwo, CWICZENIA_POJAZDY.UWAGI AS uwagi, CWICZENIA.NAZWA AS nazwaInnegoDzialania, CWICZENIA.RODZAJ AS rodzajInnegoDzialania, CWICZENIA.CZAS_ROZPOCZECIA AS czasRozpoczecia, CWICZENIA.CZAS_ZAKONCZENIA AS czasZakonczenia, CWICZENIA.CZAS_TRWANIA AS czasTrwania, CWICZENIA.OPIS AS opis, POJAZDY.NAZWA AS nazwaPojazdu " +
                        "FROM CWICZENIA_POJAZDY, CWICZENIA, POJAZDY " +
                        "WHERE CWICZENIA_POJAZDY.CWICZENIE_ID=CWICZENIA.CWICZENIE_ID " +
                        "AND CWICZENIA_POJAZDY.POJAZD_ID=POJAZDY.POJAZD_ID " +
                        "AND DATE(CWICZENIA.CZAS_ROZPOCZECIA)>='" + filtrDataOd.getValue() + "' " +
                        "AND DATE(CWICZENIA.CZAS_ZAKONCZENIA)<='" + filtrDataDo.getValue() + "' " +
                        "AND CWICZENIA.ARCHIWUM='NIE' " +
                        "AND POJAZDY.POJAZD_ID=" + identyfikatorPojazdu + " " +
                        "ORDER BY CWICZENIA.CZAS_ZAKONCZENIA DESC";
            }
            Connection connection = null;
            Statement statement;
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            ResultSet resultSet;
            log.debug("SQL: " + sql);
            resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                PracaPojazduSugerowaneFx pracaPojazduSugerowaneFx = new PracaPojazduSugerowaneFx();
                pracaPojazduSugerowaneFx.setIdentyfikator(resultSet.getInt("identyfikatorWpisu"));
                pracaPojazduSugerowaneFx.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                pracaPojazduSugerowaneFx.setNazwaPojazdu(resultSet.getString("nazwaPojazdu"));
                pracaPojazduSugerowaneFx.setCzasRozpoczeciePracy(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasRozpoczecia")));
                pracaPojazduSugerowaneFx.setCzasZakonczeniePracy(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasZakonczenia")));
                pracaPojazduSugerowaneFx.setLiczbaKilometrow(resultSet.getInt("liczbaKilometrow"));
                // Uses the same comma-to-dot parsing as the action loader, with the same stop on a
                // NULL or unparsable value.
                pracaPojazduSugerowaneFx.setZuzytePaliwoSuma(Double.parseDouble(resultSet.getString("zuzytePaliwo").replaceAll(",", ".")));
                pracaPojazduSugerowaneFx.setAdresZ("BRAK ADRESU");
                pracaPojazduSugerowaneFx.setAdresDo("Brak adresu");
                pracaPojazduSugerowaneFx.setCel(resultSet.getString("rodzajInnegoDzialania")+resultSet.getString("nazwaInnegoDzialania"));
                pracaPojazduSugerowaneFx.setRodzaj("INNE_DZIALANIA");
                daneSugerowane.add(pracaPojazduSugerowaneFx);
            }
            tabelaDodane.setItems(dane);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

    }

    /**
     * Full reload in a fixed order. First the saved entries load. Then the suggestion list is
     * cleared and refilled with actions followed by other activities, each group newest first by
     * end time. Finally both placeholders are reset and the fuel total recomputed. The method is
     * not private, so other classes in this package can call it.
     */
    void pobierzIWyswietlDane() {
        pobierzIWyswietlDodane();
daneSugerowane.clear();
        pobierzIWyswietlSugerowaneAkcje();
        pobierzIWyswietlSugerowaneInneDzialania();
        // A vehicle must be selected, because its name goes into both placeholder texts.
        tabelaDodane.setPlaceholder(new Label("Brak dodanych pozycji dla " + wyborFiltrPojazd.getValue().getNazwa() + " w okresie od " + filtrDataOd.getValue().toString() + " do " + filtrDataDo.getValue().toString()));
        tabelaSugerowane.setPlaceholder(new Label("Brak sugerowanych pozycji dla " + wyborFiltrPojazd.getValue().getNazwa() + " w okresie od " + filtrDataOd.getValue().toString() + " do " + filtrDataDo.getValue().toString()));
        // This must run after pobierzIWyswietlDodane, since it sums the freshly loaded dane.
        podsumowanie();
    }


    /**
     * Sets the starting filter state as well as the icons: a range from January 1 of the current
     * year to today, the period presets, and the toolbar button graphics. It must run before any
     * loader, because every loader reads both date pickers.
     */
    private void ustawStyle() {
        Calendar cal = new GregorianCalendar();
        int rok = cal.get(Calendar.YEAR);
        filtrDataOd.setValue(LocalDate.of(rok, 1, 1));
        filtrDataDo.setValue(LocalDate.now());
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(filtrDataOd);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(filtrDataDo);
        wyborOkres.getItems().addAll(Stale.listaOkresowWyswietlanychWFiltrComboBox());
        // The date pickers were set just above, before the last preset is selected.
        wyborOkres.getSelectionModel().selectLast();

        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaPlus_20px));
        przyciskDodaj.setGraphic(new ImageView(imagePlus));

        Image imageWydrukujTabele = new Image(getClass().getResourceAsStream(Stale.ikonaPrint_20px));
        przyciskDrukuj.setGraphic(new ImageView(imageWydrukujTabele));

    }

    /**
     * Loads non-archived vehicles, ordered by name and with their fuel rates, into the filter
     * combo and selects the first one. On a database error the list keeps the rows read so far,
     * possibly none, and initialize treats an empty list as having no vehicles.
     */
    private void pobierzOpcjePojazdy() {
        Connection connection = null;
        ObservableList<PojazdFx> wyborPojazdy = FXCollections.observableArrayList();
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            String slownikPojazdy = "SELECT DISTINCT NAZWA, POJAZD_ID, ZUZYCIE_NA_100KM, ZUZYCIE_NA_1H_POSTOJ, ZUZYCIE_NA_1H_OGRZEWANIE, ZUZYCIE_NA_1H_AUTOPOMPA, ZUZYCIE_NA_ROZRUCH FROM POJAZDY WHERE ARCHIWUM='NIE' ORDER BY NAZWA";
            ResultSet resultSet = statement.executeQuery(slownikPojazdy);
            while (resultSet.next()) {
                PojazdFx pojazdFx = new PojazdFx();
                pojazdFx.setIdentyfikator(resultSet.getInt("POJAZD_ID"));
                pojazdFx.setNazwa(resultSet.getString("NAZWA"));
                pojazdFx.setZuzycieNa100Km(resultSet.getDouble("ZUZYCIE_NA_100KM"));
                pojazdFx.setZuzycieNa1HPostoju(resultSet.getDouble("ZUZYCIE_NA_1H_POSTOJ"));
                pojazdFx.setZuzycieNa1HPracyAutopompy(resultSet.getDouble("ZUZYCIE_NA_1H_AUTOPOMPA"));
                pojazdFx.setZuzycieNa1HOgrzewania(resultSet.getDouble("ZUZYCIE_NA_1H_OGRZEWANIE"));
                pojazdFx.setZuzycieNaRozruch(resultSet.getDouble("ZUZYCIE_NA_ROZRUCH"));
                wyborPojazdy.add(pojazdFx);
            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }


        wyborFiltrPojazd.setItems(wyborPojazdy);
        // A vehicle is selected only when at least one was loaded. Otherwise the combo value stays
        // null.
        if (wyborPojazdy.size() > 0) {
            wyborFiltrPojazd.getSelectionModel().selectFirst();
        }
    }

    /**
     * If the template file exists, prints dane into the DOCX template. Otherwise it only fetches
     * the template, and the user has to choose print again.
     */
    private void wydrukujZestawienie() {
        String sciezkaWzoru = Stale.wzorKartaPracyPojazdow;

        if (Metody.fileExist(sciezkaWzoru)) {
            try {
                InputStream in = new FileInputStream(new File(sciezkaWzoru));
                IXDocReport report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
                IContext context = report.createContext();
                // Each row reaches the Velocity template under a field letter plus the row index.
                // For the third row, the start time is "a2", the kilometres "f2" and the total
                // fuel "p2". The template has to use exactly these names.
                for (int i = 0; i < dane.size(); i++) {
                    context.put("a" + i, dane.get(i).getCzasRozpoczeciePracy());
                    context.put("b" + i, dane.get(i).getCzasZakonczeniePracy());
                    context.put("c" + i, dane.get(i).getCzasPracy());
                    context.put("d" + i, dane.get(i).getStanLicznikaWyjazd());
                    context.put("e" + i, dane.get(i).getStanLicznikaPowrot());
                    context.put("f" + i, dane.get(i).getLiczbaKilometrow());
                    context.put("g" + i, dane.get(i).getAdresZ());
                    context.put("h" + i, dane.get(i).getAdresDo());
                    context.put("i" + i, dane.get(i).getCel());
                    context.put("j" + i, dane.get(i).getOpis());
                    context.put("k" + i, dane.get(i).getZuzytePaliwoAutompompa());
                    context.put("l" + i, dane.get(i).getZuzytePaliwoJazda());
                    context.put("m" + i, dane.get(i).getZuzytePaliwoOgrzewanie());
                    context.put("n" + i, dane.get(i).getZuzytePaliwoPostoj());
                    context.put("o" + i, dane.get(i).getZuzytePaliwoInne());
                    context.put("p" + i, dane.get(i).getZuzytePaliwoSuma());
                }

                // The file name uses the current time down to the second, so two prints within the
                // same second produce the same file name.
                SimpleDateFormat sdf = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss");
                Timestamp timestamp = new Timestamp(System.currentTimeMillis());
                String aktualnyCzas = sdf.format(timestamp);

                // The path is relative to the working directory. If
                // the folder does not exist, opening the stream throws an IOException, which is
                // logged.
                String sciezka = "ZarzadzanieOSP/KartyPojazdow/" + aktualnyCzas + "_KartaPojazdu.docx";
                OutputStream out = new FileOutputStream(new File(sciezka));
                // Merges the context into the loaded template and writes the resulting document to
                // the output stream.
                report.process(context, out);

                // Opens the new document, or its folder, once it has been written.
                Metody.otworzDokumentDocxLubFolder(sciezka);
            } catch (
                    IOException e) {
                log.error(e);
            } catch (
                    XDocReportException e) {
                log.error(e);
            }
        } else

        {
            WzoryDokumentow wzoryWnioskow = new WzoryDokumentow();
            // Both arguments are the same template path constant that fileExist checked above.
            wzoryWnioskow.pobierzWzor(Stale.wzorKartaPracyPojazdow, Stale.wzorKartaPracyPojazdow);
        }
    }

    /**
     * Sums the total fuel of every loaded entry. BigDecimal.valueOf goes through the double's
     * shortest decimal text, so 0.1 plus 0.2 gives exactly 0.3, not 0.30000000000000004. The sum
     * is rounded half up to two places, so 12.345 becomes 12.35, and an empty list shows "0.00 l".
     */
    private void podsumowanie () {
BigDecimal sumaZuzycia = new BigDecimal(0);
        for (KartaPracyPojazduFx kartaPracyPojazduFx : dane) {
            sumaZuzycia = sumaZuzycia.add(BigDecimal.valueOf(kartaPracyPojazduFx.getZuzytePaliwoSuma()));
        }
        sumaZuzycia=sumaZuzycia.setScale(2, RoundingMode.HALF_UP);
        labelPodsumowanieZuzyciePaliwa.setText(sumaZuzycia.toString()+" l");
    }
        /**
         * Runs once after FXML injection. ustawStyle must fill the date pickers and
         * pobierzOpcjePojazdy must select a vehicle before any table is configured, because both
         * the placeholders and the queries read them.
         */
        @Override
        public void initialize (URL url, ResourceBundle rb){
            ustawStyle();
            pobierzOpcjePojazdy();

            // With no vehicles, the tables are never configured and no query runs. The user is
            // warned and the window then closes.
            if (wyborFiltrPojazd.getItems().size() < 1) {
                Alert alert = new Alert(Alert.AlertType.WARNING);
                alert.initStyle(StageStyle.UTILITY);
                alert.setTitle("Informacja");
                alert.setHeaderText("Brak pojazdów,");
                alert.initStyle(StageStyle.UTILITY);
                alert.setContentText("Najpierw dodaj pojazd");
                alert.showAndWait();
                // The window is shown only after initialize returns, so it is closed once it exists.
                Platform.runLater(() -> {
                    Stage stage = (Stage) przyciskDodaj.getScene().getWindow();
                    stage.close();
                });
            } else {
                konfigurujTabelaDodane();
                konfigurujTabelaSugerowane();
                pobierzIWyswietlDane();
            }
        }
    }
