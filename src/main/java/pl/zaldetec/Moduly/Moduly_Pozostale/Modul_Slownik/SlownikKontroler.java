/*
 * Manages eight editable word dictionaries, each shown on its own tab as a table bound to a static
 * observable list that is refilled from a matching Derby table. initialize reads the selected tab
 * to set the current dictionary key and display name, fills the kind filter combo box for that
 * dictionary, binds every table to its list with a delete-button column, and then loads all eight
 * lists using the combo box value. Re-checking the tab rebuilds the combo options and resets the
 * filter to "Wszystkie", and zmienionoFiltr reloads all lists with the current filter. Each row's
 * delete button asks for confirmation, deletes the row by SLOWNIK_ID and reloads all eight lists.
 * The add button opens a modal window that receives the current dictionary key and display name.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Slownik;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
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
import javafx.scene.control.ComboBox;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.input.MouseEvent;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.util.Callback;

import org.apache.log4j.Logger;

import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.SlownikFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class SlownikKontroler implements Initializable {

    private static final Logger log = Logger.getLogger(SlownikKontroler.class);

    private String id_globalny_pojazdu = "";
    /**
     * Key of the dictionary on the selected tab, set by sprawdzWybranaZakladke. For example, the
     * Inne Działania tab sets "CWICZENIA". opcjePolaWyboruRodzaju picks the filter options by this
     * key, and the add window receives it. Before any tab matches it stays empty.
     */
    private String globalnaNazwaSlownikaBrzydka = "";
    /**
     * Human-readable name of the current dictionary, set together with the key and passed as the
     * second argument to the add window controller.
     */
    private String globalnaNazwaSlownikaLadna = "";
    private String globalnaNazwaSlownikaWBazie = "";
    /**
     * Raw list of filter options, rebuilt from scratch by opcjePolaWyboruRodzaju and then copied
     * into wyborRodzaj.
     */
    private List opcjeRodzaj = new ArrayList();

    /**
     * Backing lists for the eight tables. Each is set once as the items of one table and later
     * refilled with clear and add by pobranieSlowek, so the table updates in place without calling
     * setItems again. Because they are static, every instance of this controller shares them, and
     * the clear at the start of each load keeps rows from piling up.
     */
    public static ObservableList<SlownikFx> daneSlownikFxStrazacy = FXCollections.observableArrayList();
    public static ObservableList<SlownikFx> daneSlownikFxAkcje = FXCollections.observableArrayList();
    public static ObservableList<SlownikFx> daneSlownikFxSprzet = FXCollections.observableArrayList();
    public static ObservableList<SlownikFx> daneSlownikFxZawody = FXCollections.observableArrayList();
    public static ObservableList<SlownikFx> daneSlownikFxWydarzenia = FXCollections.observableArrayList();
    public static ObservableList<SlownikFx> daneSlownikFxUmundurowanie = FXCollections.observableArrayList();
    public static ObservableList<SlownikFx> daneSlownikFxInneDzialania = FXCollections.observableArrayList();
    public static ObservableList<SlownikFx> daneSlownikFxPojazdy = FXCollections.observableArrayList();

    /**
     * Its label is rewritten by sprawdzWybranaZakladke to name the dictionary that a new word will
     * be added to.
     */
    @FXML
    private Button przyciskDodajSlowo;

    @FXML
    private TabPane panelZakladek;

    //  ========================= Tabela STRAZACY =========================
    @FXML
    private Tab zakladkaStrazacy;

    @FXML
    private TableView<SlownikFx> tabelaStrazacy;

    @FXML
    private TableColumn<SlownikFx, String> kolumnaStrazacyNazwa;

    @FXML
    private TableColumn<SlownikFx, String> kolumnaStrazacyRodzaj;

    /**
     * Delete column whose cell value is the whole row object rather than a text property, so the
     * button cell knows which SlownikFx to delete. Every tab has the same three-column layout.
     */
    @FXML
    private TableColumn<SlownikFx, SlownikFx> kolumnaStrazacyUsun;

    //  ========================= Tabela AKCJE =========================
    @FXML
    private Tab zakladkaAkcje;

    @FXML
    private TableView<SlownikFx> tabelaAkcje;

    @FXML
    private TableColumn<SlownikFx, String> kolumnaAkcjeNazwa;

    @FXML
    private TableColumn<SlownikFx, String> kolumnaAkcjeRodzaj;

    @FXML
    private TableColumn<SlownikFx, SlownikFx> kolumnaAkcjeUsun;

    //  ========================= Tabela SPRZET =========================
    @FXML
    private Tab zakladkaSprzet;

    @FXML
    private TableView<SlownikFx> tabelaSprzet;

    @FXML
    private TableColumn<SlownikFx, String> kolumnaSprzetNazwa;

    @FXML
    private TableColumn<SlownikFx, String> kolumnaSprzetRodzaj;

    @FXML
    private TableColumn<SlownikFx, SlownikFx> kolumnaSprzetUsun;

    //  ========================= Tabela Pojazdy =========================
    @FXML
    private Tab zakladkaPojazdy;

    @FXML
    private TableView<SlownikFx> tabelaPojazdy;

    @FXML
    private TableColumn<SlownikFx, String> kolumnaPojazdyNazwa;

    @FXML
    private TableColumn<SlownikFx, String> kolumnaPojazdyRodzaj;

    @FXML
    private TableColumn<SlownikFx, SlownikFx> kolumnaPojazdyUsun;

    //  ========================= Tabela Umundurowanie =========================
    @FXML
    private Tab zakladkaUmundurowanie;

    @FXML
    private TableView<SlownikFx> tabelaUmundurowanie;

    @FXML
    private TableColumn<SlownikFx, String> kolumnaUmundurowanieNazwa;

    @FXML
    private TableColumn<SlownikFx, String> kolumnaUmundurowanieRodzaj;

    @FXML
    private TableColumn<SlownikFx, SlownikFx> kolumnaUmundurowanieUsun;

    //  ========================= Tabela Wydarzenia =========================
    @FXML
    private Tab zakladkaWydarzenia;

    @FXML
    private TableView<SlownikFx> tabelaWydarzenia;

    @FXML
    private TableColumn<SlownikFx, String> kolumnaWydarzeniaNazwa;

    @FXML
    private TableColumn<SlownikFx, String> kolumnaWydarzeniaRodzaj;

    @FXML
    private TableColumn<SlownikFx, SlownikFx> kolumnaWydarzeniaUsun;

    //  ========================= Tabela Zawody =========================
    @FXML
    private Tab zakladkaZawody;

    @FXML
    private TableView<SlownikFx> tabelaZawody;

    @FXML
    private TableColumn<SlownikFx, String> kolumnaZawodyNazwa;

    @FXML
    private TableColumn<SlownikFx, String> kolumnaZawodyRodzaj;

    @FXML
    private TableColumn<SlownikFx, SlownikFx> kolumnaZawodyUsun;

    //  ========================= Tabela InneDzialania =========================
    @FXML
    private Tab zakladkaInneDzialania;

    @FXML
    private TableView<SlownikFx> tabelaInneDzialania;

    @FXML
    private TableColumn<SlownikFx, String> kolumnaInneDzialaniaNazwa;

    @FXML
    private TableColumn<SlownikFx, String> kolumnaInneDzialaniaRodzaj;

    @FXML
    private TableColumn<SlownikFx, SlownikFx> kolumnaInneDzialaniaUsun;

    /**
     * Filter of kind values for the current dictionary. The value "Wszystkie" means no filter, and
     * any other value becomes a RODZAJ condition in pobranieSlowek.
     */
    @FXML
    private ComboBox<String> wyborRodzaj;

    @FXML
    private Button przyciksPomoc;

    /**
     * Opens the add-word window for the dictionary chosen by the last tab check. show is used
     * instead of showAndWait, so this method returns right away and does not reload the lists
     * itself.
     */
    @FXML
    void otworzOknoDodawaniaSlowa(ActionEvent event) {

        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Slownik/SlownikDodajSlowo_Wyglad.fxml"));
            Scene scene = new Scene((Parent) fxmlLoader.load());

            // getController only returns the controller after load has run, so this call has to
            // come after the Scene is built from fxmlLoader.load().
            SlownikDodajSlowoKontroler kontroler = fxmlLoader.getController();
            // Passes the current key and display name. If no tab has matched yet, both are the
            // empty strings set at field initialisation.
            kontroler.przekazTryb(globalnaNazwaSlownikaBrzydka,globalnaNazwaSlownikaLadna);

            Stage stage = new Stage();

            // Uses the same stylesheet constant as the help window. Here a missing resource is
            // treated as fatal.
            URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            if (url == null) {
                log.error("Resource not found. Aborting.");
                // Ends the whole JVM with status -1 if the stylesheet cannot be found, so the
                // window is never shown.
                System.exit(-1);
            }

            String css = url.toExternalForm();
            scene.getStylesheets().add(css);

            stage.setTitle("Dodaj słowo");
            stage.getIcons().add(new Image("/Wyglad/grafika/Ikona.png"));
            stage.setScene(scene);
            // APPLICATION_MODAL blocks input to every other window of the application until this
            // one closes, so the dictionary screen cannot be edited while a word is being added.
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.show();
        } catch (IOException e) {
            log.error(e);
        }
    }

    /**
     * Opens the help window. It has no modality set, so it can stay open beside the dictionary
     * screen.
     */
    @FXML
    void kliknietoPomoc(ActionEvent event) {

        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Slownik/Pomoc_Slowniki.fxml"));
            Scene scene = new Scene((Parent) fxmlLoader.load());

            Stage stage = new Stage();

            URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            if (url == null) {
                log.error("Resource not found. Aborting.");
            }

            String css = url.toExternalForm();
            scene.getStylesheets().add(css);

            stage.setTitle("Pomoc słowniki");
            // Loads the icon as a stream through Stale's class, while the add window builds its
            // icon from a URL string for the same resource path.
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.setResizable(false);
            stage.show();
        } catch (IOException e) {
            log.error(e);
        }
    }

    //  Funkcja obsługująca przełączanie się zakładek - trzeba bo ma być inny opis przycisku "Dodaj słowo do słownik: - - - "
    @FXML
    void kliknietoWPanelZakladek(MouseEvent event) {
        sprawdzWybranaZakladke();
    }

    /**
     * Finds the selected tab by comparing object identity with each injected Tab and sets four
     * things from it: the button label, the dictionary key, the display name and the database
     * table name. If the selection matches no tab, all four keep their previous values.
     */
    private void sprawdzWybranaZakladke() {

        if (panelZakladek.getSelectionModel().getSelectedItem() == zakladkaAkcje) {

            przyciskDodajSlowo.setText("Dodaj słowo do słownik: AKCJE");
            globalnaNazwaSlownikaBrzydka = "AKCJE";
            globalnaNazwaSlownikaLadna = "Akcje";
            globalnaNazwaSlownikaWBazie = "SLOWNIK_AKCJE";
        } else if (panelZakladek.getSelectionModel().getSelectedItem() == zakladkaInneDzialania) {

            przyciskDodajSlowo.setText("Dodaj słowo do słownik: INNE DZIAŁANIA");
            globalnaNazwaSlownikaBrzydka = "CWICZENIA";
            globalnaNazwaSlownikaLadna = "Inne Dzialania";
            globalnaNazwaSlownikaWBazie = "SLOWNIK_CWICZENIA";
        } else if (panelZakladek.getSelectionModel().getSelectedItem() == zakladkaPojazdy) {

            przyciskDodajSlowo.setText("Dodaj słowo do słownik: POJAZDY");
            globalnaNazwaSlownikaBrzydka = "POJAZDY";
            globalnaNazwaSlownikaLadna = "Pojazdy";
            globalnaNazwaSlownikaWBazie = "SLOWNIK_POJAZDY";
        } else if (panelZakladek.getSelectionModel().getSelectedItem() == zakladkaSprzet) {

            przyciskDodajSlowo.setText("Dodaj słowo do słownik: SPRZĘT");
            globalnaNazwaSlownikaBrzydka = "SPRZET";
            globalnaNazwaSlownikaLadna = "Sprzęt";
            globalnaNazwaSlownikaWBazie = "SLOWNIK_SPRZET";
        } else if (panelZakladek.getSelectionModel().getSelectedItem() == zakladkaStrazacy) {

            przyciskDodajSlowo.setText("Dodaj słowo do słownik: STRAŻACY");
            globalnaNazwaSlownikaBrzydka = "STRAZACY";
            globalnaNazwaSlownikaLadna = "Strażacy";
            globalnaNazwaSlownikaWBazie = "SLOWNIK_STRAZACY";
        } else if (panelZakladek.getSelectionModel().getSelectedItem() == zakladkaUmundurowanie) {

            przyciskDodajSlowo.setText("Dodaj słowo do słownik: UMUNDUROWANIE");
            globalnaNazwaSlownikaBrzydka = "UMUNDUROWANIE";
            globalnaNazwaSlownikaLadna = "Umundurowanie";
            globalnaNazwaSlownikaWBazie = "SLOWNIK_UMUNDUROWANIE";
        } else if (panelZakladek.getSelectionModel().getSelectedItem() == zakladkaWydarzenia) {

            przyciskDodajSlowo.setText("Dodaj słowo do słownik: WYDARZENIA");
            globalnaNazwaSlownikaBrzydka = "WYDARZENIA";
            globalnaNazwaSlownikaLadna = "Wydarzenia";
            globalnaNazwaSlownikaWBazie = "SLOWNIK_WYDARZENIA";
        } else if (panelZakladek.getSelectionModel().getSelectedItem() == zakladkaZawody) {

            przyciskDodajSlowo.setText("Dodaj słowo do słownik: ZAWODY");
            globalnaNazwaSlownikaBrzydka = "ZAWODY";
            globalnaNazwaSlownikaLadna = "Zawody";
            globalnaNazwaSlownikaWBazie = "SLOWNIK_ZAWODY";
        }
        // Runs on every call, even when the tab has not changed, so each call clears the combo box
        // and selects "Wszystkie" again.
        opcjePolaWyboruRodzaju();
    }

    /**
     * Reloads all eight lists with the current value of wyborRodzaj, not just the list on the
     * visible tab.
     */
    @FXML
    void zmienionoFiltr(ActionEvent event) {
        pobranieSlownikow();
    }

    /**
     * Refills lista from table slownik. The list is cleared first, so if the query fails it stays
     * empty, or holds only the rows read before the error. Columns are read by position: 1 is
     * SLOWNIK_ID, 2 is Nazwa, 3 is Rodzaj. Rows come back ordered by RODZAJ.
     */
    void pobranieSlowek(String slownik, ObservableList lista, String filtr) {

        lista.clear();
        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            statement = connection.createStatement();

            String zapytanieParametry = "SELECT SLOWNIK_ID, Nazwa, Rodzaj From " + slownik + " ORDER BY RODZAJ";
            // With filtr "Wszystkie" the query has no WHERE clause. For example, slownik
            // SLOWNIK_AKCJE with filtr "TEREN AKCJI" builds "... From SLOWNIK_AKCJE WHERE
            // RODZAJ='TEREN AKCJI' ORDER BY RODZAJ".
            if (!"Wszystkie".equals(filtr)) {
                zapytanieParametry = "SELECT SLOWNIK_ID, Nazwa, Rodzaj From " + slownik + " WHERE RODZAJ='" + filtr + "' ORDER BY RODZAJ";
            }
            log.debug(zapytanieParametry);
            ResultSet rec = statement.executeQuery(zapytanieParametry);
            while (rec.next()) {
                SlownikFx slowko = new SlownikFx();

                // Keeps the database id on the row object, because usunSlowoZeSlownika later
                // deletes by this id.
                slowko.setIdentyfikator(rec.getInt(1));
                slowko.setNazwa(rec.getString(2));
                slowko.setRodzaj(rec.getString(3));

                lista.add(slowko);
            }
        } catch (SQLException s) {
            // Both catch blocks log and swallow the error, so callers such as pobranieSlownikow
            // carry on with the next dictionary.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // The connection is closed in finally, so it is released whether the query succeeded
            // or threw.
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    } //  Koniec: pobranieSlowek

    //  Połączenie tabeli STRAZACY z listą - czyli podpięcie daneSlownikFxStrazacy
    private void polaczenieTabeliStrazacyZLista() {

        // PropertyValueFactory finds the "nazwa" and "rodzaj" properties on SlownikFx by name
        // through reflection, so renaming those properties in the model would leave these columns
        // blank without any compile error.
        kolumnaStrazacyNazwa.setCellValueFactory(new PropertyValueFactory<SlownikFx, String>("nazwa"));
        kolumnaStrazacyRodzaj.setCellValueFactory(new PropertyValueFactory<SlownikFx, String>("rodzaj"));

        // Wraps the row itself as the cell value so that updateItem receives the SlownikFx for
        // that row.
        kolumnaStrazacyUsun.setCellValueFactory(CellData -> new SimpleObjectProperty<>(CellData.getValue()));
        tabelaStrazacy.setItems(daneSlownikFxStrazacy);
        //  --------------------------------------
        kolumnaStrazacyUsun.setCellFactory(column -> new TableCell<SlownikFx, SlownikFx>() {
            Button button = utworzPrzyciskWTabeli("Usuń");

            @Override
            protected void updateItem(SlownikFx item, boolean empty) {
                super.updateItem(item, empty);
                // Empty cells below the last data row must show no button. Without this, a
                // recycled cell would keep a button for a row that is no longer there.
                if (empty) {
                    setGraphic(null);
                    return;
                }

                if (!empty) {
                    setGraphic(button);
                    // The handler is set again on every update because a reused cell may now show
                    // a different row. The table name written here decides which Derby table the
                    // delete targets.
                    button.setOnAction(event -> usunSlowoZeSlownika(item, "SLOWNIK_STRAZACY"));
                }
            }
        });
    }

    //  Połączenie tabeli AKCJE z listą - czyli podpięcie daneSlownikFxAkcje
    private void polaczenieTabeliAkcjeZLista() {

        // Same binding as the Strażacy table, but for daneSlownikFxAkcje, with deletes going to
        // SLOWNIK_AKCJE.
        kolumnaAkcjeNazwa.setCellValueFactory(new PropertyValueFactory<SlownikFx, String>("nazwa"));
        kolumnaAkcjeRodzaj.setCellValueFactory(new PropertyValueFactory<SlownikFx, String>("rodzaj"));

        kolumnaAkcjeUsun.setCellValueFactory(CellData -> new SimpleObjectProperty<>(CellData.getValue()));
        tabelaAkcje.setItems(daneSlownikFxAkcje);
        //  --------------------------------------
        kolumnaAkcjeUsun.setCellFactory(column -> new TableCell<SlownikFx, SlownikFx>() {
            Button button = utworzPrzyciskWTabeli("Usuń");

            @Override
            protected void updateItem(SlownikFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }

                if (!empty) {
                    setGraphic(button);
                    // The handler is replaced on every update so that the button deletes the row
                    // the cell currently shows, from SLOWNIK_AKCJE.
                    button.setOnAction(event -> usunSlowoZeSlownika(item, "SLOWNIK_AKCJE"));
                }
            }
        });
    }

    //  Połączenie tabeli SPRZET z listą - czyli podpięcie daneSlownikFxSprzet
    private void polaczenieTabeliSprzetZLista() {

        // Same binding pattern for daneSlownikFxSprzet, with deletes going to SLOWNIK_SPRZET.
        kolumnaSprzetNazwa.setCellValueFactory(new PropertyValueFactory<SlownikFx, String>("nazwa"));
        kolumnaSprzetRodzaj.setCellValueFactory(new PropertyValueFactory<SlownikFx, String>("rodzaj"));

        kolumnaSprzetUsun.setCellValueFactory(CellData -> new SimpleObjectProperty<>(CellData.getValue()));
        tabelaSprzet.setItems(daneSlownikFxSprzet);
        //  --------------------------------------
        kolumnaSprzetUsun.setCellFactory(column -> new TableCell<SlownikFx, SlownikFx>() {
            Button button = utworzPrzyciskWTabeli("Usuń");

            @Override
            protected void updateItem(SlownikFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }

                if (!empty) {
                    setGraphic(button);
                    // The handler is replaced on every update so that the button deletes the row
                    // the cell currently shows, from SLOWNIK_SPRZET.
                    button.setOnAction(event -> usunSlowoZeSlownika(item, "SLOWNIK_SPRZET"));
                }
            }
        });
    }

    //  Połączenie tabeli ZAWODY z listą - czyli podpięcie daneSlownikFxZawody
    private void polaczenieTabeliZawodyZLista() {

        // Same binding pattern for daneSlownikFxZawody, with deletes going to SLOWNIK_ZAWODY.
        kolumnaZawodyNazwa.setCellValueFactory(new PropertyValueFactory<SlownikFx, String>("nazwa"));
        kolumnaZawodyRodzaj.setCellValueFactory(new PropertyValueFactory<SlownikFx, String>("rodzaj"));

        kolumnaZawodyUsun.setCellValueFactory(CellData -> new SimpleObjectProperty<>(CellData.getValue()));
        tabelaZawody.setItems(daneSlownikFxZawody);
        //  --------------------------------------
        kolumnaZawodyUsun.setCellFactory(column -> new TableCell<SlownikFx, SlownikFx>() {
            Button button = utworzPrzyciskWTabeli("Usuń");

            @Override
            protected void updateItem(SlownikFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }

                if (!empty) {
                    setGraphic(button);
                    // The handler is replaced on every update so that the button deletes the row
                    // the cell currently shows, from SLOWNIK_ZAWODY.
                    button.setOnAction(event -> usunSlowoZeSlownika(item, "SLOWNIK_ZAWODY"));
                }
            }
        });
    }

    //  Połączenie tabeli INNE DZIAŁANIA z listą - czyli podpięcie daneSlownikFxInneDzialania
    private void polaczenieTabeliInneDzialaniaZLista() {

        // Same binding pattern for daneSlownikFxInneDzialania. Its rows live in the table
        // SLOWNIK_CWICZENIA.
        kolumnaInneDzialaniaNazwa.setCellValueFactory(new PropertyValueFactory<SlownikFx, String>("nazwa"));
        kolumnaInneDzialaniaRodzaj.setCellValueFactory(new PropertyValueFactory<SlownikFx, String>("rodzaj"));

        kolumnaInneDzialaniaUsun.setCellValueFactory(CellData -> new SimpleObjectProperty<>(CellData.getValue()));
        tabelaInneDzialania.setItems(daneSlownikFxInneDzialania);
        //  --------------------------------------
        kolumnaInneDzialaniaUsun.setCellFactory(column -> new TableCell<SlownikFx, SlownikFx>() {
            Button button = utworzPrzyciskWTabeli("Usuń");

            @Override
            protected void updateItem(SlownikFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }

                if (!empty) {
                    setGraphic(button);
                    // Deletes from SLOWNIK_CWICZENIA, the table pobranieSlownikow loads into
                    // daneSlownikFxInneDzialania.
                    button.setOnAction(event -> usunSlowoZeSlownika(item, "SLOWNIK_CWICZENIA"));
                }
            }
        });
    }

    //  Połączenie tabeli UMUNDUROWANIE z listą - czyli podpięcie daneSlownikFxUmundurowanie
    private void polaczenieTabeliUmundurowanieZLista() {

        // Same binding pattern for daneSlownikFxUmundurowanie, with deletes going to
        // SLOWNIK_UMUNDUROWANIE.
        kolumnaUmundurowanieNazwa.setCellValueFactory(new PropertyValueFactory<SlownikFx, String>("nazwa"));
        kolumnaUmundurowanieRodzaj.setCellValueFactory(new PropertyValueFactory<SlownikFx, String>("rodzaj"));

        kolumnaUmundurowanieUsun.setCellValueFactory(CellData -> new SimpleObjectProperty<>(CellData.getValue()));
        tabelaUmundurowanie.setItems(daneSlownikFxUmundurowanie);
        //  --------------------------------------
        kolumnaUmundurowanieUsun.setCellFactory(column -> new TableCell<SlownikFx, SlownikFx>() {
            Button button = utworzPrzyciskWTabeli("Usuń");

            @Override
            protected void updateItem(SlownikFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }

                if (!empty) {
                    setGraphic(button);
                    // The handler is replaced on every update so that the button deletes the row
                    // the cell currently shows, from SLOWNIK_UMUNDUROWANIE.
                    button.setOnAction(event -> usunSlowoZeSlownika(item, "SLOWNIK_UMUNDUROWANIE"));
                }
            }
        });
    }

    //  Połączenie tabeli POJAZDY z listą - czyli podpięcie daneSlownikFxPojazdy
    private void polaczenieTabeliPojazdyZLista() {

        // Same binding pattern for daneSlownikFxPojazdy, with deletes going to SLOWNIK_POJAZDY.
        kolumnaPojazdyNazwa.setCellValueFactory(new PropertyValueFactory<SlownikFx, String>("nazwa"));
        kolumnaPojazdyRodzaj.setCellValueFactory(new PropertyValueFactory<SlownikFx, String>("rodzaj"));

        kolumnaPojazdyUsun.setCellValueFactory(CellData -> new SimpleObjectProperty<>(CellData.getValue()));
        tabelaPojazdy.setItems(daneSlownikFxPojazdy);
        //  --------------------------------------
        kolumnaPojazdyUsun.setCellFactory(column -> new TableCell<SlownikFx, SlownikFx>() {
            Button button = utworzPrzyciskWTabeli("Usuń");

            @Override
            protected void updateItem(SlownikFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }

                if (!empty) {
                    setGraphic(button);
                    // The handler is replaced on every update so that the button deletes the row
                    // the cell currently shows, from SLOWNIK_POJAZDY.
                    button.setOnAction(event -> usunSlowoZeSlownika(item, "SLOWNIK_POJAZDY"));
                }
            }
        });
    }

    //  Połączenie tabeli WYDARZENIA z listą - czyli podpięcie daneSlownikFxWydarzenia
    private void polaczenieTabeliWydarzeniaZLista() {

        // Same binding pattern for daneSlownikFxWydarzenia, with deletes going to
        // SLOWNIK_WYDARZENIA.
        kolumnaWydarzeniaNazwa.setCellValueFactory(new PropertyValueFactory<SlownikFx, String>("nazwa"));
        kolumnaWydarzeniaRodzaj.setCellValueFactory(new PropertyValueFactory<SlownikFx, String>("rodzaj"));

        kolumnaWydarzeniaUsun.setCellValueFactory(CellData -> new SimpleObjectProperty<>(CellData.getValue()));
        tabelaWydarzenia.setItems(daneSlownikFxWydarzenia);
        //  --------------------------------------
        kolumnaWydarzeniaUsun.setCellFactory(column -> new TableCell<SlownikFx, SlownikFx>() {
            Button button = utworzPrzyciskWTabeli("Usuń");

            @Override
            protected void updateItem(SlownikFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }

                if (!empty) {
                    setGraphic(button);
                    // The handler is replaced on every update so that the button deletes the row
                    // the cell currently shows, from SLOWNIK_WYDARZENIA.
                    button.setOnAction(event -> usunSlowoZeSlownika(item, "SLOWNIK_WYDARZENIA"));
                }
            }
        });
    }

    //  Pobieranie tabeli do tabliczki !!!!
    private String[][] pobranieDanychTabeliDoTablicy(TableView tabela) {

        ObservableList<ObservableList> daneTabeli = tabela.getItems();

        ObservableList<TableColumn> kolumny = tabela.getColumns();

        ObservableList<String> data1 = FXCollections.observableArrayList();

        if (daneTabeli.size() > 0) {
            data1 = daneTabeli.get(0);

            String[][] tabliczka = new String[daneTabeli.size()][data1.size()];

            for (int i = 0; i < daneTabeli.size(); i++) {
                for (int l = 0; l < data1.size(); l++) {
                    data1 = daneTabeli.get(i);
                    tabliczka[i][l] = data1.get(l);
                }
            }

            //  Wyświetlenie pierwszej kolumny
            for (int i = 0; i < tabliczka.length; i++) {
                log.debug("hura" + tabliczka[i][0]);
            }

            return tabliczka;
        } else {
            return null;
        }
    }

    /*  Wyświetlanie tabeli - funkcja ujednolicona dla wszystkich tabel TableView
    1 - String - zapytanie do bazy
    2 - TableView tblResults - w tym miejscu należy podać w jakim polu ma się wyświetlać tabela
    3 - int ukryjKolumne - informuje która kolumna ma być ukryta. Jeżeli nie ma to wpisać -1    */
    private void wyswietlTabele(String zapytanie, TableView tabela, int ukryjKolumne) {

        ObservableList<ObservableList> data = FXCollections.observableArrayList();
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        Statement statement = null;
        ResultSet resultSet = null;

        try {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            preparedStatement = connection.prepareStatement(zapytanie);

            resultSet = preparedStatement.executeQuery();

            //  W tej pętli for dynamicznie tworzone są kolumny
            int liczbaKolumn = 0;

            for (int i = 0; i < resultSet.getMetaData().getColumnCount(); i++) {

                final int j = i;
                TableColumn col[] = new TableColumn[resultSet.getMetaData().getColumnCount()];
                col[i] = new TableColumn(resultSet.getMetaData().getColumnName(i + 1));
                col[i].setCellValueFactory(new Callback<TableColumn.CellDataFeatures<ObservableList, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<ObservableList, String> param) {
                        return new SimpleStringProperty(param.getValue().get(j).toString());
                    }
                });

                if (i != ukryjKolumne) {
                    tabela.getColumns().addAll(col[i]);
                }
                liczbaKolumn++;
            }

            //  Tutaj mamy dane z bazy danych i są one zwracane do tabeli
            int wierszTablicy = 0;
            while (resultSet.next()) {

                ObservableList<String> row = FXCollections.observableArrayList();
                for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {

                    row.add(resultSet.getString(i));
                }

                data.add(row);
                wierszTablicy++;
            }

            //  Tutaj trafiają dane do tabeli
            tabela.setItems(data);

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * Builds the button used in each delete cell. It is called once per cell instance, not once
     * per row shown.
     */
    private Button utworzPrzyciskWTabeli(String tekstPrzycisku) {

        Button button = new Button(tekstPrzycisku);
        button.setCursor(Cursor.HAND);

        return button;
    }

    /**
     * Asks for confirmation and, if given, deletes one row from the named table and reloads every
     * dictionary list. showAndWait blocks until the user picks a button, so nothing is deleted
     * while the dialog is open.
     */
    private void usunSlowoZeSlownika(SlownikFx obiekt, String slownik) {

        Alert alert = new Alert(Alert.AlertType.WARNING);
        alert.setTitle("Dokonaj wyboru");
        alert.setHeaderText("Usunięcie słowa");
        alert.setContentText("Czy na pewno chcesz usunąć wybrane słowo ze słownika:");
        ButtonType buttonTypeOne = new ButtonType("Potwierdzam usunięcie słowa");
        // Because this button has CANCEL_CLOSE data, closing the dialog window returns it as the
        // result, so the Optional read below always holds a value.
        ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce usuwać", ButtonBar.ButtonData.CANCEL_CLOSE);
        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);

        Optional<ButtonType> result2 = alert.showAndWait();

        Connection connection = null;
        PreparedStatement preparedStatement = null;
        Statement statement = null;
        ResultSet resultSet = null;

        // Only the confirm button goes on to the delete. The cancel button, or closing the dialog,
        // leaves the database and the lists untouched.
        if (result2.get() == buttonTypeOne) {

            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

                statement = connection.createStatement();

                // Deletes by id. For example, a row with identifier 7 on the Zawody tab gives
                // "delete from SLOWNIK_ZAWODY where SLOWNIK_ID=7".
                String sql = "delete from " + slownik + " where SLOWNIK_ID=" + obiekt.getIdentyfikator();

                statement.execute(sql);

                //  Po udanym usunięciu odświeżenie wszystkich tabel
                pobranieSlownikow();

            } catch (SQLException s) {
                log.error(s);
            } catch (Exception ed) {
                log.error(ed);
            } finally {
                try {
                    if (connection != null) {
                        connection.close();
                    }
                } catch (SQLException e) {
                    log.error(e);
                }
            }
        }
    }

    //  Tutaj pobierane są - aktualizowane wszystkie tabele
    private void pobranieSlownikow() {

        // Each call reads the combo box value again and opens its own connection, so one refresh
        // makes eight queries. The same filter value goes to every dictionary, so tabs that have
        // no rows with that RODZAJ show empty until the filter is set back to "Wszystkie".
        pobranieSlowek("SLOWNIK_STRAZACY", daneSlownikFxStrazacy, wyborRodzaj.getValue());
        pobranieSlowek("SLOWNIK_AKCJE", daneSlownikFxAkcje, wyborRodzaj.getValue());
        pobranieSlowek("SLOWNIK_CWICZENIA", daneSlownikFxInneDzialania, wyborRodzaj.getValue());
        pobranieSlowek("SLOWNIK_POJAZDY", daneSlownikFxPojazdy, wyborRodzaj.getValue());
        pobranieSlowek("SLOWNIK_SPRZET", daneSlownikFxSprzet, wyborRodzaj.getValue());
        pobranieSlowek("SLOWNIK_UMUNDUROWANIE", daneSlownikFxUmundurowanie, wyborRodzaj.getValue());
        pobranieSlowek("SLOWNIK_WYDARZENIA", daneSlownikFxWydarzenia, wyborRodzaj.getValue());
        pobranieSlowek("SLOWNIK_ZAWODY", daneSlownikFxZawody, wyborRodzaj.getValue());

    }

    /**
     * Rebuilds the filter options for the current dictionary key. Each option set is sorted with
     * Arrays.sort in natural String order. For example, AKCJE gives "FUNKCJA W AKCJI", "RODZAJ
     * AKCJI", "TEREN AKCJI". An unmatched or empty key yields only "Wszystkie".
     */
    private void opcjePolaWyboruRodzaju() {

        // Both the option list and the combo items are cleared first. Without this, switching tabs
        // would add the new options on top of the old ones.
        opcjeRodzaj.clear();
        //  Czyścimy wartości comboboxa
        wyborRodzaj.getItems().clear();
        if (globalnaNazwaSlownikaBrzydka == "STRAZACY") {

            // After sorting, "ODZNACZENIA" comes just before "ODZNACZENIA PAŃSTWOWE", because a
            // prefix sorts first, and "STANOWISKO" comes before "STOPIEŃ".
            String[] tablicaelementow = {"RODZAJ", "FUNKCJA", "WYKSZTAŁCENIE", "SZKOLENIA", "ODZNACZENIA", "BADANIA","STOPIEŃ","STANOWISKO","ODZNACZENIA PAŃSTWOWE"};

            Arrays.sort(tablicaelementow);

            for (int i = 0; i < tablicaelementow.length; i++) {

                opcjeRodzaj.add(tablicaelementow[i]);
            }
        } else if (globalnaNazwaSlownikaBrzydka == "AKCJE") {

            String[] tablicaelementow = {"RODZAJ AKCJI", "TEREN AKCJI", "FUNKCJA W AKCJI"};

            Arrays.sort(tablicaelementow);

            for (int i = 0; i < tablicaelementow.length; i++) {

                opcjeRodzaj.add(tablicaelementow[i]);
            }
        } else if (globalnaNazwaSlownikaBrzydka == "SPRZET") {

            String[] tablicaelementow = {"PRZEZNACZENIE", "STAN", "RODZAJ", "LOKALIZACJA"};

            Arrays.sort(tablicaelementow);

            for (int i = 0; i < tablicaelementow.length; i++) {

                opcjeRodzaj.add(tablicaelementow[i]);
            }
        } else if (globalnaNazwaSlownikaBrzydka == "POJAZDY") {

            String[] tablicaelementow = {"TYP", "RODZAJ POJAZDU", "RODZAJ PALIWA", "NAPED"};

            Arrays.sort(tablicaelementow);

            for (int i = 0; i < tablicaelementow.length; i++) {

                opcjeRodzaj.add(tablicaelementow[i]);
            }
        } else if (globalnaNazwaSlownikaBrzydka == "WYDARZENIA") {

            String[] tablicaelementow = {"RODZAJ", "FUNKCJA"};

            Arrays.sort(tablicaelementow);

            for (int i = 0; i < tablicaelementow.length; i++) {

                opcjeRodzaj.add(tablicaelementow[i]);
            }
        } else if (globalnaNazwaSlownikaBrzydka == "ZAWODY") {

            // These sort to "FUNKCJA BOJÓWKA", "FUNKCJA SZTAFETA", "GRUPA", "RODZAJ ZAWODÓW",
            // "SZCZEBEL".
            String[] tablicaelementow = {"RODZAJ ZAWODÓW", "GRUPA", "FUNKCJA SZTAFETA", "SZCZEBEL", "FUNKCJA BOJÓWKA"};

            Arrays.sort(tablicaelementow);

            for (int i = 0; i < tablicaelementow.length; i++) {

                opcjeRodzaj.add(tablicaelementow[i]);
            }
        } else if (globalnaNazwaSlownikaBrzydka == "UMUNDUROWANIE") {

            String[] tablicaelementow = {"RODZAJ", "PRZEZNACZENIE", "STAN", "LOKALIZACJA"};

            Arrays.sort(tablicaelementow);

            for (int i = 0; i < tablicaelementow.length; i++) {

                opcjeRodzaj.add(tablicaelementow[i]);
            }
        }else if (globalnaNazwaSlownikaBrzydka == "CWICZENIA") {

            String[] tablicaelementow = {"RODZAJ", "FUNKCJA"};

            Arrays.sort(tablicaelementow);

            for (int i = 0; i < tablicaelementow.length; i++) {

                opcjeRodzaj.add(tablicaelementow[i]);
            }
        }  //  Tutaj dodajemy możliwość wyświetlenia wszystkich
        // "Wszystkie" is added after sorting, so it is always the last option. It is the exact
        // text pobranieSlowek checks for to skip the WHERE clause.
        opcjeRodzaj.add("Wszystkie");
        //  Przypisanie zawartości listy do pola wyboru rodzaju
        wyborRodzaj.getItems().addAll(opcjeRodzaj);
        // Selecting by value makes "Wszystkie" the current filter, so the next load returns every
        // row of each dictionary.
        wyborRodzaj.getSelectionModel().select("Wszystkie");
    }

    /**
     * Assigns CSS ids so the two buttons can be styled by id selectors in the screen's stylesheet.
     */
    private void ustawStyle() {
        przyciskDodajSlowo.setId("przycisk-male-okno-dodaj");
        przyciksPomoc.setId("przycisk-male-okno-zamknij");
    }

    /**
     * The order matters. sprawdzWybranaZakladke runs first so that wyborRodzaj already holds
     * "Wszystkie" when pobranieSlownikow reads it, and the tables are bound to their lists before
     * the lists are filled.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {

        sprawdzWybranaZakladke();
        //  Połączenie tabeli STRAZACY z listą
        polaczenieTabeliStrazacyZLista();
        //  Połączenie tabeli AKCJE z listą
        polaczenieTabeliAkcjeZLista();
        //  Połączenie tabeli INNE DZIAŁANIA z listą
        polaczenieTabeliInneDzialaniaZLista();
        //  Połączenie tabeli POJAZDY z listą
        polaczenieTabeliPojazdyZLista();
        //  Połączenie tabeli SPRZET z listą
        polaczenieTabeliSprzetZLista();
        //  Połączenie tabeli UMUNDUROWANIE z listą
        polaczenieTabeliUmundurowanieZLista();
        //  Połączenie tabeli WYDARZENIA z listą
        polaczenieTabeliWydarzeniaZLista();
        //  Połączenie tabeli ZAWODY z listą
        polaczenieTabeliZawodyZLista();

        //  Wyświetlamy zawartość ze słownika
        pobranieSlownikow();

        // Styling ids are set last. They do not affect the data, so this step could move without
        // changing what loads.
        ustawStyle();
    }
}
