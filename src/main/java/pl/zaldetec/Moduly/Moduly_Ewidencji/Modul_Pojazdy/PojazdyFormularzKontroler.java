/*
 * Drives the JavaFX form for adding or editing one vehicle, with its parameters and dated
 * deadlines, against an Apache Derby database. The `tryb` string picks the mode: in "DODAWANIE"
 * mode parameters and deadlines only collect in the two observable lists until `dodajDoBazyDanych`
 * inserts the vehicle and all of them in one transaction. In "EDYTOWANIE" mode, set by
 * `przekazIdentyfikator`, the vehicle row and its child rows are loaded from the database, and
 * every later child add, edit or delete is written at once. The parameter and deadline dialogs
 * receive this controller and call back `dodajParametr`, `edytujParametr`, `dodajTermin` or
 * `edytujTermin`, addressing rows by list index. FXML loading must run `initialize` first;
 * `przekazIdentyfikator` is called afterwards, because it fills spinners whose value factories
 * `initialize` creates.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Pojazdy;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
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
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Inne_Funkcje.Utils.OknoDialogowe;
import pl.zaldetec.Komponenty.Menu.PrzyciskMenuWTabeli;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdParametrFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdTerminFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class PojazdyFormularzKontroler implements Initializable {

    /**
     * One log4j logger per class. Every database and dialog-loading failure in this controller is
     * only logged here; the user sees no message for it, except in `dodajDoBazyDanych`.
     */
    private static final Logger log = Logger.getLogger(PojazdyFormularzKontroler.class);

    @FXML private AnchorPane panelOPojezdzie;
    @FXML private Label labelNrRejestracyjny;
    @FXML private Label labelObsada;
    @FXML private Label labelMarka;
    @FXML private Label labelRodzajPaliwa;
    @FXML private Label labelPojemnoscZbiornika;
    @FXML private Label labelNrOperacyjny;
    @FXML private Label labelKlasaWagowa;
    @FXML private Label labelTyp;
    @FXML private Label labelRodzajPojazdu;
    @FXML private Label labelNazwa;
    @FXML private TextField tekstNazwa;
    @FXML private TextField tekstMarka;
    @FXML private ComboBox<String> wyborKlasaWagowa;
    @FXML private ComboBox<String> wyborTyp;
    @FXML private ComboBox<String> wyborRodzajPojazdu;
    @FXML private TextField tekstNrRejestracyjny;
    @FXML private TextField tekstNrOperacyjny;
    @FXML private Spinner<Integer> spinObsada;
    @FXML private ComboBox<String> wyborRodzajPaliwa;
    @FXML private Spinner<Integer> spinPojemnoscZbiornika;
    @FXML private ComboBox<String> wyborNaped;
    @FXML private Label labelNaped;
    @FXML private TableView<PojazdParametrFx> tabelaParametry;
    @FXML private TableColumn<PojazdParametrFx, String> kolumnaParametryNazwa;
    @FXML private TableColumn<PojazdParametrFx, String> kolumnaParametryWartosc;
    @FXML private TableColumn<PojazdParametrFx, String> kolumnaParametryJednostka;
    @FXML private TableColumn<PojazdParametrFx, PojazdParametrFx> kolumnaParametryAkcja;
    @FXML private Button przyciskDodajParametr;
    @FXML private TableView<PojazdTerminFx> tabelaTerminy;
    @FXML private TableColumn<PojazdTerminFx, String> kolumnaTerminyNazwa;
    @FXML private TableColumn<PojazdTerminFx, String> kolumnaTerminyData;
    @FXML private TableColumn<PojazdTerminFx, String> kolumnaTerminyPrzypominaj;
    @FXML private TableColumn<PojazdTerminFx, String> kolumnaTerminyPrzypomnijDniPrzed;
    @FXML private TableColumn<PojazdTerminFx, PojazdTerminFx> kolumnaTerminyAkcja;
    @FXML private Button przyciskDodajTermin;
    @FXML private TextArea tekstNotatka;
    @FXML private Button przyciskZatwierdz;
    @FXML private Label labelBlad;
    @FXML private Label labelNazwaPojazdu;
    @FXML private Button przyciskZatwierdzIZamknij;
    @FXML private Spinner<Double> spinnerNormaZuzycia100Km;
    @FXML private Spinner<Double> spinnerNormaZuzycia1HPostoj;
    @FXML private Spinner<Double> spinnerNormaZuzycia1HAutopompa;
    @FXML private Spinner<Double> spinnerNormaZuzycia1HOgrzewanie;
    @FXML private Spinner<Double> spinnerNormaZuzyciaRozruch;

    /**
     * Mode flag, compared with `equals` against "DODAWANIE" and "EDYTOWANIE". Any other value
     * makes `zatwierdzZmiany` take the update branch, and makes both delete methods and the child
     * callbacks do no database work.
     */
    private String tryb = "DODAWANIE";
    /**
     * Model that holds the form's values. In edit mode its identifier selects the vehicle row for
     * loading and for the update query. Only this instance gets the name binding from
     * `initialize`, so an object passed to `setPojazdFx` later is not bound to the text field.
     */
    private PojazdFx pojazdFx = new PojazdFx();
    /**
     * Backing list of `tabelaParametry`, so any change to it redraws the table. In add mode it
     * holds unsaved rows until `dodajDoBazyDanych` inserts them. The dialogs address its rows by
     * index through `getParametr` and `edytujParametr`.
     */
    private ObservableList<PojazdParametrFx> parametryPojazdu = FXCollections.observableArrayList();
    /**
     * Backing list of `tabelaTerminy`, used the same way as `parametryPojazdu`: unsaved rows in
     * add mode, database-mirrored rows in edit mode.
     */
    private ObservableList<PojazdTerminFx> terminyPojazdu = FXCollections.observableArrayList();

    /**
     * Set true only at the end of a successful insert or update. `zatwierdzIZamknij` reads it to
     * decide whether to close the window.
     */
    private boolean flagaZamknijOkno = false;

    /**
     * Saves the form, then closes the window only if the save succeeded. The flag is reset first,
     * so an earlier successful save cannot close the window after a failed validation or a failed
     * database write.
     */
    @FXML
    void zatwierdzIZamknij(ActionEvent event) {
        flagaZamknijOkno = false;
        zatwierdzZmiany();
        if (flagaZamknijOkno) {
            // The stage is found through `przyciskZatwierdz`'s scene, so that button must belong
            // to the form's own window.
            Stage stage = (Stage) przyciskZatwierdz.getScene().getWindow();
            stage.close();
        }
    }

    /**
     * Opens the parameter dialog in add mode. Passing `this` without an index lets the dialog call
     * `dodajParametr(PojazdParametrFx)`, the overload of the same name, when the user confirms.
     */
    @FXML
    void dodajParametr(ActionEvent event) {

        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Pojazdy/PojazdyParametryDodaj_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            PojazdyParametryKontroler kontroler = fxmlLoader.getController();
            // The single-argument `przekazObiekt` means a new row. The two-argument form used in
            // the table's edit action passes a list index instead.
            kontroler.przekazObiekt(this);

            Stage stage = new Stage();

            // The same small-window stylesheet is used by all four dialogs opened here. If the
            // resource is missing, the error is logged and the whole JVM exits with status -1
            // instead of showing an unstyled window.
            URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            if(url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);

            stage.setTitle("Dodaj parametr");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            // The dialog blocks input to the other windows, but `show()` returns at once. The
            // dialog's result therefore arrives later through the callback, not as a return value
            // here.
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.show();
            Metody.dodajMonitOZamknieciOkna(stage);
        } catch (IOException e) {
            log.error(e);
        }

    }

    /**
     * Opens the deadline dialog in add mode. On confirm the dialog calls back
     * `dodajTermin(PojazdTerminFx)`.
     */
    @FXML
    void dodajTermin(ActionEvent event) {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Pojazdy/PojazdyTerminyDodaj_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            PojazdyTerminyKontroler kontroler = fxmlLoader.getController();
            kontroler.przekazObiekt(this);

            Stage stage = new Stage();

            URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            if(url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);

            stage.setTitle("Dodaj termin");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.show();
            Metody.dodajMonitOZamknieciOkna(stage);
        } catch(IOException e) {
            log.error(e);
        }
    }

    /**
     * Copies the name field into the header label on each key event from the name field, so the
     * header follows what the user types.
     */
    @FXML
    void generujNazwe(KeyEvent event) {

        labelNazwaPojazdu.setText(tekstNazwa.getText());
    }

    /**
     * Saves without closing. `flagaZamknijOkno` may become true here, but nothing reads it on this
     * path.
     */
    @FXML
    void edytujPojazd(ActionEvent event) {
        zatwierdzZmiany();
    }

    /**
     * Sets up both tables. It must run before any rows are loaded, because it attaches the
     * observable lists to the tables.
     */
    private void ustawieniaTabel() {
        konfigurujTabeleParametry();
        konfigurujTabeleTerminy();
    }

    /**
     * `PropertyValueFactory` finds the named properties on `PojazdParametrFx` by reflection, so
     * the strings must match that class's property names. The action column instead receives the
     * whole row object, for the edit and delete menu.
     */
    private void konfigurujTabeleParametry() {
        kolumnaParametryNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
        kolumnaParametryWartosc.setCellValueFactory(new PropertyValueFactory<>("wartosc"));
        kolumnaParametryJednostka.setCellValueFactory(new PropertyValueFactory<>("jednostka"));
        // Wraps the row object itself as the cell value, so `updateItem` in the action cell
        // receives the `PojazdParametrFx` it should act on.
        kolumnaParametryAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue()));
        tabelaParametry.setItems(parametryPojazdu);

        // Each cell builds one menu button once and keeps it. Because JavaFX reuses cells for
        // different rows while scrolling, the menu handlers are reassigned on every `updateItem`
        // so they always capture the row the cell is showing now.
        kolumnaParametryAkcja.setCellFactory(kolumna -> {
            return new TableCell<PojazdParametrFx, PojazdParametrFx>() {
                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                // The menu's first item (index 0) opens the edit dialog and the second (index 1)
                // deletes the row, as wired below.
                MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

                @Override
                protected void updateItem(PojazdParametrFx item, boolean empty) {
                    super.updateItem(item, empty);

                    // Empty cells, such as blank rows under the data or a recycled cell, drop the
                    // button so no stale menu is shown for a missing row.
                    if (empty) {
                        setGraphic(null);
                        return;
                    }

                    if (!empty) {
                        setGraphic(menuButton);

                        // Edit action for this row: it reopens the add dialog in edit form.
                        menuButton.getItems().get(0).setOnAction(event -> {
                            try {
                                FXMLLoader fxmlLoader = new FXMLLoader();
                                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Pojazdy/PojazdyParametryDodaj_Wyglad.fxml"));
                                Scene scene = new Scene(fxmlLoader.load());
                                PojazdyParametryKontroler controller = fxmlLoader.getController();
                                // The index is looked up when the menu is clicked, not when the
                                // cell was built, so it matches the row's current position. The
                                // dialog later passes this index back to `edytujParametr`, which
                                // replaces that slot.
                                controller.przekazObiekt(PojazdyFormularzKontroler.this, parametryPojazdu.indexOf(item));
                                Stage stage = new Stage();

                                URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                                if (url == null) {
                                    log.error("Resource not found. Aborting.");
                                    System.exit(-1);
                                }
                                String css = url.toExternalForm();
                                scene.getStylesheets().add(css);

                                stage.setTitle("Edytuj Parametr");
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

                        // Delete goes through `usunParametrZBazyDanych`, which decides by mode
                        // whether the database is touched.
                        menuButton.getItems().get(1).setOnAction(event -> {
                            usunParametrZBazyDanych(item);
                        });

                    }
                }
            };
        });

        // Text shown while `parametryPojazdu` is empty.
        tabelaParametry.setPlaceholder(new Label("Nie dodałeś jeszcze parametrów"));
    }

    /**
     * Same setup for deadlines. The date column shows the display property
     * `dataTerminuDoWyswietlenia`, not the stored timestamp, and the action column again carries
     * the whole row.
     */
    private void konfigurujTabeleTerminy() {
        kolumnaTerminyNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
        kolumnaTerminyData.setCellValueFactory(new PropertyValueFactory<>("dataTerminuDoWyswietlenia"));
        kolumnaTerminyPrzypominaj.setCellValueFactory(new PropertyValueFactory<>("przypomnienie"));
        kolumnaTerminyPrzypomnijDniPrzed.setCellValueFactory(new PropertyValueFactory<>("przypominajNaDniPrzed"));
        kolumnaTerminyAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue()));
        tabelaTerminy.setItems(terminyPojazdu);

        kolumnaTerminyAkcja.setCellFactory(kolumna -> {
            return new TableCell<PojazdTerminFx, PojazdTerminFx>() {
                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

                @Override
                protected void updateItem(PojazdTerminFx item, boolean empty) {
                    super.updateItem(item, empty);

                    if (empty) {
                        setGraphic(null);
                        return;
                    }

                    if (!empty) {
                        setGraphic(menuButton);

                        menuButton.getItems().get(0).setOnAction(event -> {
                            try {
                                FXMLLoader fxmlLoader = new FXMLLoader();
                                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Pojazdy/PojazdyTerminyDodaj_Wyglad.fxml"));
                                Scene scene = new Scene(fxmlLoader.load());
                                PojazdyTerminyKontroler controller = fxmlLoader.getController();
                                // Passes the deadline's current index in `terminyPojazdu`;
                                // `edytujTermin` later uses it with `set` to replace the row in
                                // place.
                                controller.przekazObiekt(PojazdyFormularzKontroler.this, terminyPojazdu.indexOf(item));
                                Stage stage = new Stage();

                                URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                                if (url == null) {
                                    log.error("Resource not found. Aborting.");
                                    System.exit(-1);
                                }
                                String css = url.toExternalForm();
                                scene.getStylesheets().add(css);

                                stage.setTitle("Edytuj Termin");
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

                        // Delete for a deadline row. The mode check happens inside
                        // `usunTerminZBazyDanych`.
                        menuButton.getItems().get(1).setOnAction(event -> {
                            usunTerminZBazyDanych(item);
                        });

                    }
                }
            };
        });

        // Text shown while `terminyPojazdu` is empty.
        tabelaTerminy.setPlaceholder(new Label("Nie dodałeś jeszcze terminów"));
    }

    /**
     * In add mode the row exists only in memory, so it is removed at once without asking. In edit
     * mode the user must confirm, then the row's own delete query runs. The row leaves the list
     * only after the query succeeds, so after an SQL error it stays visible in the table.
     */
    private void usunParametrZBazyDanych(PojazdParametrFx pojazdParametrFx) {
        if (tryb.equals("DODAWANIE")) {
            parametryPojazdu.remove(pojazdParametrFx);
        } else if (tryb.equals("EDYTOWANIE")) {
            if(Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji()) {
                Connection connection = null;
                try {
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    Statement statement = connection.createStatement();
                    statement.execute(pojazdParametrFx.getDeleteQuery());
                    parametryPojazdu.remove(pojazdParametrFx);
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
     * Same rule as for parameters: removal from memory only in add mode, confirmed database delete
     * followed by list removal in edit mode.
     */
    private void usunTerminZBazyDanych(PojazdTerminFx pojazdTerminFx) {
        if ( tryb.equals("DODAWANIE")) {
            terminyPojazdu.remove(pojazdTerminFx);
        } else if ( tryb.equals("EDYTOWANIE") ) {
            if(Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji()) {
                Connection connection = null;
                try {
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    Statement statement = connection.createStatement();
                    statement.execute(pojazdTerminFx.getDeleteQuery());
                    terminyPojazdu.remove(pojazdTerminFx);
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
     * Loads the vehicle row whose id is already set in `pojazdFx`, then copies every field into
     * the controls. If no row matches, the model keeps its earlier values and the controls are
     * still filled from them.
     */
    private void pobierzIWyswietlPodstawoweDanePojazdu() {

        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            // The integer id is joined straight into the SQL text. `*FROM` without a space is
            // still valid, because `*` ends the token.
            String sqlAkcja = "SELECT *FROM POJAZDY WHERE POJAZD_ID="+pojazdFx.getIdentyfikator();

            ResultSet resultSet = statement.executeQuery(sqlAkcja);

            if (resultSet.next()) {
                pojazdFx.setIdentyfikator(resultSet.getInt("POJAZD_ID"));
                pojazdFx.setNazwa(resultSet.getString("NAZWA"));
                pojazdFx.setMarka(resultSet.getString("MARKA"));
                pojazdFx.setTyp(resultSet.getString("TYP"));
                pojazdFx.setKlasaWagowa(resultSet.getString("KLASA_WAGOWA"));
                pojazdFx.setRodzajPojazduSpec(resultSet.getString("RODZAJ_POJ_SPEC"));
                pojazdFx.setNumerRejestracyjny(resultSet.getString("NR_REJESTRACYJNY"));
                pojazdFx.setNumerOperacyjny(resultSet.getString("NR_OPERACYJNY"));
                pojazdFx.setObsada(resultSet.getInt("OBSADA"));
                pojazdFx.setRodzajPaliwa(resultSet.getString("RODZAJ_PALIWA"));
                pojazdFx.setPojemnoscZbiornikaPaliwa(resultSet.getDouble("POJ_ZBIORNIKA"));
                pojazdFx.setHistoriaPojazdu(resultSet.getString("HISTORIA_POJAZDU"));
                pojazdFx.setNaped(resultSet.getString("NAPED"));
                pojazdFx.setArchiwum(resultSet.getString("ARCHIWUM"));
                pojazdFx.setZuzycieNa100Km(resultSet.getDouble("ZUZYCIE_NA_100KM"));
                pojazdFx.setZuzycieNa1HPostoju(resultSet.getDouble("ZUZYCIE_NA_1H_POSTOJ"));
                pojazdFx.setZuzycieNa1HPracyAutopompy(resultSet.getDouble("ZUZYCIE_NA_1H_AUTOPOMPA"));
                pojazdFx.setZuzycieNa1HOgrzewania(resultSet.getDouble("ZUZYCIE_NA_1H_OGRZEWANIE"));
                pojazdFx.setZuzycieNaRozruch(resultSet.getDouble("ZUZYCIE_NA_ROZRUCH"));
            }

            // Setting the name field also writes the name back into `pojazdFx`, through the
            // two-way binding made in `initialize`.
            tekstNazwa.setText(pojazdFx.getNazwa());
            labelNazwaPojazdu.setText(pojazdFx.getNazwa());
            tekstMarka.setText(pojazdFx.getMarka());
            wyborTyp.setValue(pojazdFx.getTyp());
            wyborKlasaWagowa.setValue(pojazdFx.getKlasaWagowa());
            wyborRodzajPojazdu.setValue(pojazdFx.getRodzajPojazduSpec());
            tekstNrRejestracyjny.setText(pojazdFx.getNumerRejestracyjny());
            tekstNrOperacyjny.setText(pojazdFx.getNumerOperacyjny());
            // The spinners' value factories are created in `ustawieniaSpin`, so this method only
            // works after `initialize` has run.
            spinObsada.getValueFactory().setValue(pojazdFx.getObsada());
            wyborRodzajPaliwa.setValue(pojazdFx.getRodzajPaliwa());
            // The capacity is stored as a double but shown in an integer spinner, so the cast
            // drops the fraction; for example, 55.7 becomes 55.
            spinPojemnoscZbiornika.getValueFactory().setValue((int) pojazdFx.getPojemnoscZbiornikaPaliwa());
            wyborNaped.setValue(pojazdFx.getNaped());
            tekstNotatka.setText(pojazdFx.getHistoriaPojazdu());
            spinnerNormaZuzycia100Km.getValueFactory().setValue(pojazdFx.getZuzycieNa100Km());
            spinnerNormaZuzycia1HPostoj.getValueFactory().setValue(pojazdFx.getZuzycieNa1HPostoju());
            spinnerNormaZuzycia1HAutopompa.getValueFactory().setValue(pojazdFx.getZuzycieNa1HPracyAutopompy());
            spinnerNormaZuzycia1HOgrzewanie.getValueFactory().setValue(pojazdFx.getZuzycieNa1HOgrzewania());
            spinnerNormaZuzyciaRozruch.getValueFactory().setValue(pojazdFx.getZuzycieNaRozruch());

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e){
            log.error(e);
        }
    }

    /**
     * Reads every parameter of the current vehicle and appends it to `parametryPojazdu`. Rows are
     * appended, not replaced; the list starts empty here only because `initialize` clears it, so a
     * second call would repeat the rows.
     */
    private void wyswietlTabeleParametry() {
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            // Quoted aliases keep their case and spaces, while unquoted ones such as
            // `identyfikator` are upper-cased by Derby. The `getInt("identyfikator")` lookups
            // below still match, because JDBC matches column labels without regard to case.
            String sql = "SELECT POJAZDY_PARAMETRY.NAZWA AS \"Nazwa parametru\", POJAZDY_PARAMETRY.WARTOSC as \"Wartość parametru\", POJAZDY_PARAMETRY.POJAZD_ID as identyfikatorPojazdu, POJAZDY_PARAMETRY.P_PARAMETRY_ID as identyfikator, POJAZDY_PARAMETRY.JEDNOSTKA as \"Jednostka parametru\" FROM POJAZDY, POJAZDY_PARAMETRY WHERE POJAZDY.POJAZD_ID="+pojazdFx.getIdentyfikator()+" AND POJAZDY.POJAZD_ID=POJAZDY_PARAMETRY.POJAZD_ID";
            log.debug("SQL (Podgląd parametrow pojazdu): "+sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                PojazdParametrFx parametr = new PojazdParametrFx();
                parametr.setIdentyfikator(resultSet.getInt("identyfikator"));
                parametr.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                parametr.setNazwa(resultSet.getString("Nazwa parametru"));
                // The parameter value is read as a number, so the `WARTOSC` column must hold
                // numeric data.
                parametr.setWartosc(resultSet.getDouble("Wartość parametru"));
                parametr.setJednostka(resultSet.getString("Jednostka parametru"));

                parametryPojazdu.add(parametr);
            }
            tabelaParametry.setItems(parametryPojazdu);

        } catch(SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    private void wyswietlTabeleTerminy() {
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            // Date and time are joined in SQL into one text column, separated by a space, and
            // parsed back below by `KonwerterDatyICzasu.convertStringToTimestamp`. The two parts
            // must stay in the layout that converter accepts.
            String sql = "SELECT NAZWA_TERMINU as \"Nazwa terminu\", POJAZD_ID as identyfikatorPojazdu, TERMIN_ID as identyfikator, DATE(TERMIN) ||' '||TIME(TERMIN) AS \"Termin\", PRZYPOMNIENIE as \"Przypomnienia\", PRZYPOMNIENIE_ILEDNI as przypomnijXDniPrzed FROM POJAZDY_TERMINY WHERE POJAZD_ID=" + pojazdFx.getIdentyfikator() + "";
            log.debug("SQL (Podgląd terminow pojazdu): "+sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                PojazdTerminFx termin = new PojazdTerminFx();
                termin.setIdentyfikator(resultSet.getInt("identyfikator"));
                termin.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                // The label here is "Nazwa Terminu" while the alias is "Nazwa terminu". It still
                // resolves, because JDBC column label lookup ignores case.
                termin.setNazwa(resultSet.getString("Nazwa Terminu"));
                termin.setDataTerminu(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Termin")));
                termin.setPrzypomnienie(resultSet.getString("Przypomnienia"));
                termin.setPrzypominajNaDniPrzed(resultSet.getInt("przypomnijXDniPrzed"));

                terminyPojazdu.add(termin);
            }
            tabelaTerminy.setItems(terminyPojazdu);

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Crew and tank spinners both allow whole numbers from 1 to 500, starting at 1. Each editable
     * editor gets a `TextFormatter`, and its value property is bound both ways to the factory's
     * value, so a committed number in the text field becomes the spinner value.
     */
    private void ustawieniaSpin() {
        SpinnerValueFactory<Integer> valueFactory =  new SpinnerValueFactory.IntegerSpinnerValueFactory(1, 500, 1);
        spinObsada.setValueFactory(valueFactory);
        spinObsada.setEditable(true);
        TextFormatter formatter = new TextFormatter(valueFactory.getConverter(), valueFactory.getValue());
        spinObsada.getEditor().setTextFormatter(formatter);
        valueFactory.valueProperty().bindBidirectional(formatter.valueProperty());

        SpinnerValueFactory<Integer> valueFactoryPojemnosc =  new SpinnerValueFactory.IntegerSpinnerValueFactory(1, 500, 1);
        spinPojemnoscZbiornika.setValueFactory(valueFactoryPojemnosc);
        spinPojemnoscZbiornika.setEditable(true);
        TextFormatter formatterPojemnosc = new TextFormatter(valueFactory.getConverter(), valueFactory.getValue());
        spinPojemnoscZbiornika.getEditor().setTextFormatter(formatterPojemnosc);
        valueFactoryPojemnosc.valueProperty().bindBidirectional(formatterPojemnosc.valueProperty());

        // The five fuel-norm spinners all share one setup from `ustawSpiner`.
        ustawSpiner(spinnerNormaZuzycia100Km);
        ustawSpiner(spinnerNormaZuzycia1HPostoj);
        ustawSpiner(spinnerNormaZuzycia1HAutopompa);
        ustawSpiner(spinnerNormaZuzycia1HOgrzewanie);
        ustawSpiner(spinnerNormaZuzyciaRozruch);
    }

    /**
     * Decimal spinner from 0 to 1,000,000, starting at 0 and moving in steps of 0.1; for example,
     * one click up from 0.0 gives 0.1. The formatter and the value factory are bound both ways
     * before the factory is attached, so typed values reach `getValue()`.
     */
    private void ustawSpiner(Spinner<Double> spiner) {
        SpinnerValueFactory<Double> valueFactoryNormy = new SpinnerValueFactory.DoubleSpinnerValueFactory(0d, 1000000, 0, 0.1);
        TextFormatter formatterNormy = new TextFormatter(valueFactoryNormy.getConverter(), valueFactoryNormy.getValue());
        valueFactoryNormy.valueProperty().bindBidirectional(formatterNormy.valueProperty());
        spiner.setValueFactory(valueFactoryNormy);
        spiner.setEditable(true);
        spiner.getEditor().setTextFormatter(formatterNormy);
    }

    /**
     * Fills four combo boxes from the `SLOWNIK_POJAZDY` dictionary, one `RODZAJ` value per query,
     * with `DISTINCT` removing repeated names. All four queries reuse one `Statement`; running a
     * new query closes the previous `ResultSet`, so each loop must finish before the next query
     * starts.
     */
    private void pobierzOpcjeWyboruZBazyDanych(){
        List opcjeRodzajPojazdu = new ArrayList();
        List opcjeNaped = new ArrayList();
        List opcjeTyp = new ArrayList();
        List opcjeRodzajPaliwa = new ArrayList();

        String nazwaRodzaju = "";
        Connection connection = null;
        try {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            String slownikRodzajPojazdu = "select DISTINCT NAZWA from SLOWNIK_POJAZDY WHERE RODZAJ='RODZAJ POJAZDU'";
            ResultSet rec = statement.executeQuery(slownikRodzajPojazdu);

            while(rec.next()) {
                nazwaRodzaju = rec.getString("NAZWA");

                opcjeRodzajPojazdu.add(nazwaRodzaju);
            }

            String slownikFunkcja = "select DISTINCT NAZWA from SLOWNIK_POJAZDY WHERE RODZAJ='TYP'";
            ResultSet rec3 = statement.executeQuery(slownikFunkcja);

            while (rec3.next()) {
                String elementSlownika = rec3.getString("NAZWA");
                opcjeTyp.add(elementSlownika);
            }

            String slownikRodzajPaliwa = "select DISTINCT NAZWA from SLOWNIK_POJAZDY WHERE RODZAJ='RODZAJ PALIWA'";
            ResultSet rec9 = statement.executeQuery(slownikRodzajPaliwa);

            while (rec9.next()) {
                String elementSlownika = rec9.getString("NAZWA");
                opcjeRodzajPaliwa.add(elementSlownika);
            }

            String slownikRodzajNapedu = "select DISTINCT NAZWA from SLOWNIK_POJAZDY WHERE RODZAJ='NAPED'";
            ResultSet rec9a = statement.executeQuery(slownikRodzajNapedu);

            while (rec9a.next()) {
                String elementSlownika = rec9a.getString("NAZWA");
                opcjeNaped.add(elementSlownika);
            }

            // Options are added only after all four queries succeed. If any query throws, every
            // one of these combo boxes stays empty.
            wyborRodzajPojazdu.getItems().addAll(opcjeRodzajPojazdu);
            wyborRodzajPaliwa.getItems().addAll(opcjeRodzajPaliwa);
            wyborNaped.getItems().addAll(opcjeNaped);
            wyborTyp.getItems().addAll(opcjeTyp);

        } catch (SQLException s) {
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Weight class comes from a fixed list of three options, not from the database.
     */
    private void opcjeKlasaWagowa() {
        List opcjeKlasaWagowa = new ArrayList();
        opcjeKlasaWagowa.add("Lekki");
        opcjeKlasaWagowa.add("Średni");
        opcjeKlasaWagowa.add("Ciężki");

        wyborKlasaWagowa.getItems().addAll(opcjeKlasaWagowa);
    }

    /**
     * Checks the required fields, then copies the form into `pojazdFx` and saves by mode.
     * `flagaBlad` starts true and any failed check sets it false. Each failure adds one line to
     * the message; for example, an empty name and no type give two lines.
     */
    private void zatwierdzZmiany() {

        boolean flagaBlad = true;
        String komunikatBledu = "";

        // Only an exactly empty name fails; a name made of spaces passes.
        if ("".equals(tekstNazwa.getText())) {
            labelNazwa.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ nazwę pojazdu" + System.lineSeparator();
        } else {
            labelNazwa.setTextFill(Color.web("#000000"));
        }

        // Type is the only combo box that is required. The other combo boxes may stay empty and
        // are turned into "" further down.
        if (wyborTyp.getValue() == null) {
            labelTyp.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ typ pojazdu" + System.lineSeparator();
        } else {
            labelTyp.setTextFill(Color.web("#000000"));
        }

        if (spinObsada.getValue() == null) {
            labelObsada.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ obsadę pojazdu" + System.lineSeparator();
        } else {
            labelObsada.setTextFill(Color.web("#000000"));
        }

        if (spinPojemnoscZbiornika.getValue() == null) {
            labelPojemnoscZbiornika.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ pojemność zbiornika" + System.lineSeparator();
        } else {
            labelPojemnoscZbiornika.setTextFill(Color.web("#000000"));
        }

        // All five fuel norms are checked together with one shared message, and no label is
        // colored for them.
        if (spinnerNormaZuzycia100Km.getValue() == null || spinnerNormaZuzycia1HPostoj.getValue() == null || spinnerNormaZuzycia1HAutopompa.getValue() == null
                || spinnerNormaZuzycia1HOgrzewanie.getValue() == null || spinnerNormaZuzyciaRozruch.getValue() == null) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ normy zużycia paliwa" + System.lineSeparator();
        }

        if (! flagaBlad) {
            labelBlad.setText("Wymagane pola nie zostały uzupełnione!");
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(komunikatBledu);
            // `showAndWait` blocks until the user closes the alert, and nothing is saved on this
            // path.
            alert.showAndWait();

            labelBlad.setText("Wymagane pola nie zostały uzupełnione!");
        } else {

            labelBlad.setText("");
            String daneNazwa = tekstNazwa.getText();
            String daneMarka = tekstMarka.getText();
            String daneKlasaWagowa = wyborKlasaWagowa.getValue();
            String daneTyp = wyborTyp.getValue();
            String daneRodzajPojazdu = wyborRodzajPojazdu.getValue();
            String daneNrRejestracyjny = tekstNrRejestracyjny.getText();
            String daneNrOperacyjny = tekstNrOperacyjny.getText();
            // The integer spinners' values are turned into text here and parsed back when copied
            // into the model; for example, a crew of 6 becomes "6" and then 6, and a tank of 60
            // becomes "60" and then 60.0.
            String daneObsada = spinObsada.getValue().toString();
            String daneRodzajPaliwa = wyborRodzajPaliwa.getValue();
            String danePojemnoscZbiornika = spinPojemnoscZbiornika.getValue().toString();
            String daneNaped = wyborNaped.getValue();
            String daneHistoriaPojazdu = tekstNotatka.getText();
            double zuzycieNa100Km = spinnerNormaZuzycia100Km.getValue();
            double zuzycieNa1HPostoju = spinnerNormaZuzycia1HPostoj.getValue();
            double zuzycieNa1HPracyAutopompy = spinnerNormaZuzycia1HAutopompa.getValue();
            double zuzycieNa1HOgrzewania = spinnerNormaZuzycia1HOgrzewanie.getValue();
            double zuzycieNaRozruch = spinnerNormaZuzyciaRozruch.getValue();

            // A null value, or the literal text "null", is stored as an empty string for every
            // optional field. `daneTyp` needs no such step, because validation already required
            // it.
            if ("null".equals(daneKlasaWagowa) || daneKlasaWagowa == null) {
                daneKlasaWagowa = "";
            }
            if ("null".equals(daneMarka) || daneMarka == null) {
                daneMarka = "";
            }
            if ("null".equals(daneRodzajPojazdu) || daneRodzajPojazdu == null) {
                daneRodzajPojazdu = "";
            }
            if ("null".equals(daneNrRejestracyjny) || daneNrRejestracyjny == null) {
                daneNrRejestracyjny = "";
            }
            if ("null".equals(daneNrOperacyjny) || daneNrOperacyjny == null) {
                daneNrOperacyjny = "";
            }
            if ("null".equals(daneObsada) || daneObsada == null) {
                daneObsada = "";
            }
            if ("null".equals(daneRodzajPaliwa) || daneRodzajPaliwa == null) {
                daneRodzajPaliwa = "";
            }
            if ("null".equals(danePojemnoscZbiornika) || danePojemnoscZbiornika == null) {
                danePojemnoscZbiornika = "";
            }
            if ("null".equals(daneNaped) || daneNaped == null) {
                daneNaped = "";
            }
            if ("null".equals(daneHistoriaPojazdu) || daneHistoriaPojazdu == null) {
                daneHistoriaPojazdu = "";
            }

            // The model is updated only after validation passes, so a failed check leaves
            // `pojazdFx` as it was, apart from the name, which the binding updates.
            pojazdFx.setNazwa(daneNazwa);
            pojazdFx.setMarka(daneMarka);
            pojazdFx.setKlasaWagowa(daneKlasaWagowa);
            pojazdFx.setTyp(daneTyp);
            pojazdFx.setRodzajPojazduSpec(daneRodzajPojazdu);
            pojazdFx.setNumerRejestracyjny(daneNrRejestracyjny);
            pojazdFx.setNumerOperacyjny(daneNrOperacyjny);
            pojazdFx.setObsada(Integer.parseInt(daneObsada));
            pojazdFx.setRodzajPaliwa(daneRodzajPaliwa);
            pojazdFx.setPojemnoscZbiornikaPaliwa(Double.parseDouble(danePojemnoscZbiornika));
            pojazdFx.setNaped(daneNaped);
            pojazdFx.setHistoriaPojazdu(daneHistoriaPojazdu);
            pojazdFx.setZuzycieNa100Km(zuzycieNa100Km);
            pojazdFx.setZuzycieNa1HPostoju(zuzycieNa1HPostoju);
            pojazdFx.setZuzycieNa1HOgrzewania(zuzycieNa1HOgrzewania);
            pojazdFx.setZuzycieNa1HPracyAutopompy(zuzycieNa1HPracyAutopompy);
            pojazdFx.setZuzycieNaRozruch(zuzycieNaRozruch);

            // Any mode other than "DODAWANIE" goes to the update path.
            if (tryb.equals("DODAWANIE")) {
                dodajDoBazyDanych();
            } else {
                zaktualizujWBazieDanych();
            }
        }
    }

    /**
     * Runs the model's update query for the existing row. Only on success does it show the saved
     * alert, allow the window to close, and raise the shared refresh flag in `Stale`.
     */
    private void zaktualizujWBazieDanych() {
        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            statement.execute(pojazdFx.getUdateQuery());
            Metody.wyswietlAlertZapisanoDane();
            flagaZamknijOkno = true;
            Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
        }  catch(SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Inserts the vehicle, then every deadline and every parameter, on one connection with
     * auto-commit off, so they are stored together or not at all. The vehicle's generated key is
     * read first and written into each child row before its insert. If no key comes back, the
     * children are inserted with vehicle id 0.
     */
    private void dodajDoBazyDanych() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            connection.setAutoCommit(false);
            statement = connection.createStatement();
            statement.execute(pojazdFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
            ResultSet resultSet = statement.getGeneratedKeys();
            int identyfikatorPozycji = 0;
            if (resultSet.next()) {
                identyfikatorPozycji = resultSet.getInt(1);
            }

            // Deadlines are inserted before parameters. Both loops run in list order, using the
            // list's current contents.
            for (int i = 0; i < terminyPojazdu.size(); i++) {
                terminyPojazdu.get(i).setIdentyfikatorPojazdu(identyfikatorPozycji);
                statement.execute(terminyPojazdu.get(i).getInsertQuery());
            }

            for (int i = 0; i<parametryPojazdu.size(); i++) {
                parametryPojazdu.get(i).setIdentyfikatorPojazdu(identyfikatorPozycji);
                statement.execute(parametryPojazdu.get(i).getInsertQuery());
            }
            // The commit comes before the form is cleared, so the children are written while the
            // lists still hold them.
            connection.commit();
            Metody.wyswietlAlertZapisanoDane();
            // Clearing after a successful insert leaves the form empty for the next vehicle, even
            // though `zatwierdzIZamknij` may close the window right after.
            wyczyscFormularz();
            Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
            flagaZamknijOkno = true;


        } catch (SQLException s) {
            log.error(s);
            // This method shows the user an error dialog with the SQL message, in addition to
            // writing the log.
            OknoDialogowe.errorDialog("Błąd! nie udało się zapisać pojazdu" + System.lineSeparator() + s.getMessage());
        } finally {
            // po zatwierdzeniu nic nie wycofuje; po błędzie wycofuje wszystkie wiersze zapisu
            try {
                if (connection != null) connection.rollback();
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    /**
     * Resets every control after a successful insert. The norm spinners go back to 1.0, not to the
     * 0 that `ustawSpiner` starts them with. Both lists are also emptied, so their tables empty
     * too.
     */
    private void wyczyscFormularz() {
        wyborKlasaWagowa.getSelectionModel().clearSelection();
        wyborNaped.getSelectionModel().clearSelection();
        wyborRodzajPaliwa.getSelectionModel().clearSelection();
        wyborRodzajPojazdu.getSelectionModel().clearSelection();
        wyborTyp.getSelectionModel().clearSelection();
        tekstMarka.clear();
        tekstNazwa.clear();
        tekstNotatka.clear();
        tekstNrOperacyjny.clear();
        tekstNrRejestracyjny.clear();
        labelNazwaPojazdu.setText("");
        spinObsada.getValueFactory().setValue(0);
        spinPojemnoscZbiornika.getValueFactory().setValue(0);
        spinnerNormaZuzycia100Km.getValueFactory().setValue(1d);
        spinnerNormaZuzycia1HPostoj.getValueFactory().setValue(1d);
        spinnerNormaZuzycia1HAutopompa.getValueFactory().setValue(1d);
        spinnerNormaZuzycia1HOgrzewanie.getValueFactory().setValue(1d);
        spinnerNormaZuzyciaRozruch.getValueFactory().setValue(1d);
        wyczyscListy();
    }
    /**
     * Sets the CSS ids the stylesheets use to style the buttons. Both add buttons share one id, so
     * they get the same style.
     */
    private void ustawStyle (){
        przyciskZatwierdz.setId("przycisk-zatwierdz");
        przyciskZatwierdzIZamknij.setId("przycisk-zatwierdz-zamknij");
        przyciskDodajParametr.setId("przycisk-dodaj-szkolenie-parametr");
        przyciskDodajTermin.setId("przycisk-dodaj-szkolenie-parametr");
    }

    /**
     * Shows a blocking information alert saying that an item was deleted.
     */
    private void pokazInformacjeOUsunieciuPozycji() {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("Wiadomość");
        alert.setHeaderText("Powodzenie");
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText("Z powodzeniem usunięto pozycję");
        alert.showAndWait();
    }

    /**
     * Empties both backing lists, so both tables become empty and show their placeholders.
     */
    private void wyczyscListy() {
        parametryPojazdu.clear();
        terminyPojazdu.clear();
    }

    /**
     * Entry point for edit mode, called after the FXML has been loaded. The mode is switched
     * before any data is loaded, so every later child dialog callback writes to the database. The
     * id must be set in the model first, because all three loaders build their queries from it.
     */
    public void przekazIdentyfikator(int identyfikator) {
        tryb = "EDYTOWANIE";
        pojazdFx.setIdentyfikator(identyfikator);
        pobierzIWyswietlPodstawoweDanePojazdu();
        wyswietlTabeleParametry();
        wyswietlTabeleTerminy();
    }

    /**
     * Two-way binding: typing changes `pojazdFx`'s name, and setting the model's name, as when the
     * vehicle is loaded, changes the text field.
     */
    private void binding(){
        pojazdFx.nazwaProperty().bindBidirectional(tekstNazwa.textProperty());
    }

    /**
     * Called by the FXML loader once the controls are injected. Tables, combo options, spinners
     * and the name binding must be ready before `przekazIdentyfikator` loads data into them.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        wyczyscListy();
        ustawieniaTabel();
        pobierzOpcjeWyboruZBazyDanych();
        opcjeKlasaWagowa();
        ustawStyle();
        ustawieniaSpin();
        binding();
    }

    public String getTryb() {
        return tryb;
    }

    /**
     * Lets a caller switch the mode directly. This changes both how `zatwierdzZmiany` saves and
     * whether the child callbacks write to the database.
     */
    public void setTryb(String tryb) {
        this.tryb = tryb;
    }

    public PojazdFx getPojazdFx() {
        return pojazdFx;
    }

    public void setPojazdFx(PojazdFx pojazdFx) {
        this.pojazdFx = pojazdFx;
    }

    /**
     * Used by the parameter dialog to read the row it was opened for. The index must be valid for
     * `parametryPojazdu`.
     */
    public PojazdParametrFx getParametr(int index) {
        return parametryPojazdu.get(index);
    }

    /**
     * Callback from the parameter dialog. The row is always added to the table. In edit mode it is
     * also inserted at once, and the generated key is stored back into the object so that later
     * updates and deletes target that row. If the insert fails, the row stays listed without that
     * key.
     */
    public void dodajParametr(PojazdParametrFx pojazdParametrFx) {
        parametryPojazdu.add(pojazdParametrFx);
        if (tryb.equals("EDYTOWANIE")) {
            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(pojazdParametrFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
                ResultSet resultSet = statement.getGeneratedKeys();
                int identyfikatorPozycji = 0;
                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                }
                pojazdParametrFx.setIdentyfikator(identyfikatorPozycji);
                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }

    }

    /**
     * Replaces the row at the given index, so the table shows the new object. In edit mode it runs
     * the object's update query; no new key is fetched, so the object must already carry the row's
     * identifier.
     */
    public void edytujParametr(int index, PojazdParametrFx pojazdParametrFx) {
        parametryPojazdu.set(index, pojazdParametrFx);
        if (tryb.equals("EDYTOWANIE")) {
            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(pojazdParametrFx.getUpdateQuery());
                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    /**
     * Used by the deadline dialog to read the row it edits. The index must be valid for
     * `terminyPojazdu`.
     */
    public PojazdTerminFx getTermin(int index) {
        return terminyPojazdu.get(index);
    }

    /**
     * Callback from the deadline dialog. It works like `dodajParametr`: the row is always added to
     * the list, and in edit mode it is inserted at once with its generated key stored back into
     * the object.
     */
    public void dodajTermin(PojazdTerminFx pojazdTerminFx) {
        terminyPojazdu.add(pojazdTerminFx);
        if (tryb.equals("EDYTOWANIE")) {
            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(pojazdTerminFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
                ResultSet resultSet = statement.getGeneratedKeys();
                int identyfikatorPozycji = 0;
                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                }
                pojazdTerminFx.setIdentyfikator(identyfikatorPozycji);
                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    /**
     * Replaces the deadline at the given index, and in edit mode runs the object's update query,
     * which relies on the identifier the object already carries.
     */
    public void edytujTermin(int index, PojazdTerminFx pojazdTerminFx) {
        terminyPojazdu.set(index, pojazdTerminFx);
        if (tryb.equals("EDYTOWANIE")) {
            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(pojazdTerminFx.getUpdateQuery());
                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }
}
