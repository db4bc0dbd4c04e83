/*
 * Backs a JavaFX window where medical examinations, trainings and decorations are recorded for
 * firefighters and listed in three tables, one per kind, all read from an Apache Derby database.
 * At start-up initialize fills the dictionary and firefighter combo boxes, sets up the table
 * columns and per-row action menus, and then loads all three tables. Every add and delete handler
 * writes to the database and then calls pobranieDanych, which clears the three shared observable
 * lists and refills them from fresh SELECT queries. Each add handler first validates its form,
 * collecting one line per missing required field into a single error alert, and stores "Brak" for
 * blank optional text. Training expiry is not required: a blank or "Nie dotyczy" entry is stored
 * as the date 2100-01-01 and shown again as "Nie dotyczy" when the table is read back.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy;

import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Inne_Funkcje.Utils.SearchComboBox;
import pl.zaldetec.Komponenty.Menu.PrzyciskMenuWTabeli;
import pl.zaldetec.Komponenty.OknaEdycji.EdytujStrazaka;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladStrazak;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Dodawanie_Szkolen_Badan_Odznaczen.BadaniaDodajWieleFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Dodawanie_Szkolen_Badan_Odznaczen.OdznaczeniaDodajWieleFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Dodawanie_Szkolen_Badan_Odznaczen.SzkoleniaDodajWieleFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Kontroler okna dodania wielu szkoleń, badań oraz odznaczeń
 */
public class StrazacyDodajWieleKontroler implements Initializable {

    /**
     * Database exceptions in every handler are written here and nowhere else, so a failed query
     * shows the user no message.
     */
    private static final Logger log = Logger.getLogger(StrazacyDodajWieleKontroler.class);

    /**
     * Zbiory danych
     **/
    private ObservableList<OdznaczeniaDodajWieleFx> daneOdznaczenia = FXCollections.observableArrayList(); // Przechowuje dane w postaci obiektów
    /**
     * Training rows shown by tabelaSzkolenia; the same list instance is cleared and refilled on
     * each reload, so the table updates in place.
     */
    private ObservableList<SzkoleniaDodajWieleFx> daneSzkolenia = FXCollections.observableArrayList();
    /**
     * Examination rows shown by tabelaBadania; emptied by wyczysczenieList and refilled by
     * wyswietlTabeleBadania.
     */
    private ObservableList<BadaniaDodajWieleFx> daneBadania = FXCollections.observableArrayList();

    @FXML
    private Label labelCzasRozpoczecia;

    @FXML
    private Label labelCzasRozpoczecia1;

    @FXML
    private Label labelCzasRozpoczecia2;

    @FXML
    private Label labelCzasRozpoczecia3;

    @FXML
    private Label labelCzasRozpoczecia4;

    /**
     * ODZNACZENIA
     **/
    @FXML
    private ComboBox<StrazakFx> wyborOdznaczeniaStrazak;

    /**
     * Filled in pobranieSlownikow with distinct SLOWNIK_STRAZACY names of kind ODZNACZENIA; its
     * selected value is inserted as the decoration name.
     */
    @FXML
    private ComboBox<String> wyborOdznaczeniaOdznaczenie;

    /**
     * Validation looks at this picker's editor text, while the value written to the database is
     * the picker's LocalDate converted to text.
     */
    @FXML
    private DatePicker dataOdznaczeniaNadanie;

    @FXML
    private TextField tekstOdznaczeniaNumerLegitymacji;

    @FXML
    private TextField tekstOdznaczeniaUwagi;

    @FXML
    private Button przyciskDodajOdznaczenie;

    @FXML
    private TableView<OdznaczeniaDodajWieleFx> tabelaOdznaczenia;

    @FXML
    private TableColumn<OdznaczeniaDodajWieleFx, String> tabelaOdznaczeniaImieNazwisko;

    @FXML
    private TableColumn<OdznaczeniaDodajWieleFx, String> tabelaOdznaczeniaNazwa;

    @FXML
    private TableColumn<OdznaczeniaDodajWieleFx, String> tabelaOdznaczeniaDataNadania;

    @FXML
    private TableColumn<OdznaczeniaDodajWieleFx, String> tabelaOdznaczeniaNumerLegitymacji;

    @FXML
    private TableColumn<OdznaczeniaDodajWieleFx, String> tabelaOdznaczeniaUwagi;

    /**
     * Typed with the row class twice because the cell value is the whole row object, so the action
     * menu can reach the record's ids.
     */
    @FXML
    private TableColumn<OdznaczeniaDodajWieleFx, OdznaczeniaDodajWieleFx> tabelaOdznaczeniaKolumnaAkcja;

    @FXML
    private Label labelCzasRozpoczecia11;

    @FXML
    private Label labelCzasRozpoczecia21;

    @FXML
    private Label labelCzasRozpoczecia31;

    @FXML
    private Label labelCzasRozpoczecia41;
    /**
     * SZKOLENIA
     **/
    @FXML
    private ComboBox<StrazakFx> wyborSzkoleniaStrazak;

    @FXML
    private ComboBox<String> wyborSzkoleniaSzkolenie;

    @FXML
    private DatePicker dataSzkoleniaRozpoczecie;

    @FXML
    private DatePicker dataSzkoleniaZakonczenie;

    /**
     * May hold the literal text "Nie dotyczy" instead of a date after ustawNieDotyczyDataWaznosci
     * runs; dodajSzkolenie checks for that text.
     */
    @FXML
    private DatePicker dataSzkoleniaDataWaznosci;

    @FXML
    private TextField tekstSzkoleniaNumerZaswiadczenia;

    @FXML
    private TextField tekstSzkoleniaUwagi;

    @FXML
    private Label labelCzasRozpoczecia311;

    @FXML
    private Label labelCzasRozpoczecia312;

    @FXML
    private Button przyciskDodajSzkolenie;

    @FXML
    private TableView<SzkoleniaDodajWieleFx> tabelaSzkolenia;

    @FXML
    private TableColumn<SzkoleniaDodajWieleFx, String> tabelaSzkoleniaImieNazwisko;

    @FXML
    private TableColumn<SzkoleniaDodajWieleFx, String> tabelaSzkoleniaNazwaSzkolenia;

    @FXML
    private TableColumn<SzkoleniaDodajWieleFx, String> tabelaSzkoleniaDataRozpoczecia;

    @FXML
    private TableColumn<SzkoleniaDodajWieleFx, String> tabelaSzkoleniaDataZakonczenia;

    @FXML
    private TableColumn<SzkoleniaDodajWieleFx, String> tabelaSzkoleniaDataWaznosci;

    @FXML
    private TableColumn<SzkoleniaDodajWieleFx, String> tabelaSzkoleniaNumerZaswiadczenia;

    @FXML
    private TableColumn<SzkoleniaDodajWieleFx, String> tabelaSzkoleniaUwagi;

    @FXML
    private TableColumn<SzkoleniaDodajWieleFx, SzkoleniaDodajWieleFx> tabelaSzkoleniaKolumnaAkcja;

    @FXML
    private Label labelCzasRozpoczecia321;
    /**
     * BADANIA
     **/
    @FXML
    private Label labelCzasRozpoczecia12;

    @FXML
    private Label labelCzasRozpoczecia22;

    @FXML
    private Label labelCzasRozpoczecia32;

    @FXML
    private Label labelCzasRozpoczecia42;

    @FXML
    private ComboBox<StrazakFx> wyborBadaniaStrazak;

    /**
     * Filled with distinct SLOWNIK_STRAZACY names of kind BADANIA; the chosen name is inserted as
     * the examination name.
     */
    @FXML
    private ComboBox<String> wyborBadaniaBadanie;

    @FXML
    private DatePicker dataBadania;

    @FXML
    private DatePicker dataBadaniaDataWaznosci;

    @FXML
    private TextField tekstBadaniaNumerZaswiadczenia;

    @FXML
    private TextField tekstBadaniaUwagi;

    @FXML
    private Button przyciskDodajBadanie;

    @FXML
    private TableView<BadaniaDodajWieleFx> tabelaBadania;

    @FXML
    private TableColumn<BadaniaDodajWieleFx, String> tabelaBadaniaImieNazwisko;

    @FXML
    private TableColumn<BadaniaDodajWieleFx, String> tabelaBadaniaNazwaBadania;

    @FXML
    private TableColumn<BadaniaDodajWieleFx, String> tabelaBadaniaDataBadania;

    @FXML
    private TableColumn<BadaniaDodajWieleFx, String> tabelaBadaniaDataWaznosci;

    @FXML
    private TableColumn<BadaniaDodajWieleFx, String> tabelaBadaniaNumerZaswiadczenia;

    @FXML
    private TableColumn<BadaniaDodajWieleFx, String> tabelaBadaniaUwagi;

    @FXML
    private TableColumn<BadaniaDodajWieleFx, BadaniaDodajWieleFx> tabelaBadaniaKolumnaAkcja;

    @FXML
    private Button przyciskNieDotyczy;


    /**
     * Marks the training expiry as not applicable by writing text into the picker's editor only;
     * no LocalDate value is set, and dodajSzkolenie turns this exact text into the sentinel date
     * when saving.
     */
    @FXML
    void ustawNieDotyczyDataWaznosci() {
        dataSzkoleniaDataWaznosci.getEditor().setText("Nie dotyczy");
    }

    @FXML
    void dodajBadanie(ActionEvent event) {
        // Starts true and is switched off by any failed required-field check; the insert runs only
        // if it is still true after all checks.
        boolean zgodaNaDodanie = true;
        int identyfikatorStrakaza;
        String nazwaBadania = wyborBadaniaBadanie.getValue();
        String dataBadaniaWartosc = dataBadania.getEditor().getText();
        String dataWaznosciWartosc = dataBadaniaDataWaznosci.getEditor().getText();
        String uwagi = tekstBadaniaUwagi.getText();
        String numerZaswiadczenia = tekstBadaniaNumerZaswiadczenia.getText();
        // Stays 0 unless a firefighter is resolved below, and the insert is skipped in that case,
        // so 0 is never bound as STRAZAK_ID.
        identyfikatorStrakaza = 0;
        // Collects one line per missing field. Example: with no firefighter and no expiry date the
        // alert shows two lines, "- Określ strażaka" and "- Określ datę ważności badania", and
        // nothing is written.
        String trescBledu = "";

        // The firefighter is read through SearchComboBox.getComboBoxValue; a null result fails
        // validation, otherwise its identifier becomes the STRAZAK_ID of the new row.
        if (!"".equals(SearchComboBox.getComboBoxValue(wyborBadaniaStrazak)) && SearchComboBox.getComboBoxValue(wyborBadaniaStrazak) != null) {
            identyfikatorStrakaza = SearchComboBox.getComboBoxValue(wyborBadaniaStrazak).getIdentyfikator();
        } else {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ strażaka" + System.lineSeparator();
        }
        // The equals test comes first but cannot throw, since "".equals(null) is simply false; the
        // null test then catches an unselected combo box.
        if ("".equals(nazwaBadania) || nazwaBadania == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ nazwę badania" + System.lineSeparator();
        }
        // Both dates are checked through the editors' text, not the pickers' values.
        if ("".equals(dataBadaniaWartosc) || dataBadaniaWartosc == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ datę badania" + System.lineSeparator();
        }
        if ("".equals(dataWaznosciWartosc) || dataWaznosciWartosc == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ datę ważności badania" + System.lineSeparator();
        }
        // Optional fields are stored as "Brak" rather than as empty strings, so rows added here
        // never show blank remarks or certificate numbers.
        if ("".equals(uwagi) || uwagi == null) {
            uwagi = "Brak";
        }
        if ("".equals(numerZaswiadczenia) || numerZaswiadczenia == null) {
            numerZaswiadczenia = "Brak";
        }
        if (zgodaNaDodanie) {
            Connection connection = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                // Six placeholders filled in column order by the setters below; adding a column
                // means changing both the list and the setter indices.
                String zapytanieBdania = "INSERT INTO STRAZACY_BADANIA(NAZWA, " +
                        "DATA_BADANIA, " +
                        "DATA_WAZNOSCI, " +
                        "NR_ZASWIADCZENIA, " +
                        "UWAGI, " +
                        "STRAZAK_ID)" +
                        "VALUES(?, ?, ?, ?, ?, ? )";
                PreparedStatement statement = connection.prepareStatement(zapytanieBdania);
                statement.setString(1, wyborBadaniaBadanie.getValue());
                // String.valueOf on a LocalDate gives ISO yyyy-MM-dd text, the same form the table
                // loaders read back as plain strings.
                statement.setString(2, String.valueOf(dataBadania.getValue()));
                statement.setString(3, String.valueOf(dataBadaniaDataWaznosci.getValue()));
                statement.setString(4, numerZaswiadczenia);
                statement.setString(5, uwagi);
                // The id resolved during validation, tying the examination to the chosen
                // firefighter.
                statement.setInt(6, identyfikatorStrakaza);
                statement.execute();
                // Reloads all three tables, not only examinations, then shows the shared
                // saved-data alert; if the insert throws, neither happens and the exception is
                // only logged.
                pobranieDanych();
                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {

                log.error(e);
            }
        } else {
            // Validation failed: the gathered lines are shown in one modal error alert; the form
            // fields are not cleared here or after a successful insert.
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            // The dialog's own Stage is reached through its scene so the window icon can be
            // replaced before showing.
            Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
            stage.getIcons().add(new Image("Wyglad/ikony/czarne/Fire_48px.png"));
            alert.showAndWait();
        }
    }

    @FXML
    void dodajSzkolenie(ActionEvent event) {
        // Same flow as dodajBadanie for STRAZACY_SZKOLENIA: firefighter, name, start and end dates
        // are required, while the expiry date is optional and falls back to a sentinel.
        boolean zgodaNaDodanie = true;
        int identyfikatorStrazka;
        String nazwaSzkolenia = wyborSzkoleniaSzkolenie.getValue();
        String dataRozpoczeciaWartosc = dataSzkoleniaRozpoczecie.getEditor().getText();
        String dataZakonczeniaWartosc = dataSzkoleniaZakonczenie.getEditor().getText();
        // Starts as the picker's value in text form and is replaced below when the editor is blank
        // or shows the not-applicable text.
        String dataWaznosciWartosc = String.valueOf(dataSzkoleniaDataWaznosci.getValue());
        identyfikatorStrazka = 0;
        String uwagi = tekstSzkoleniaUwagi.getText();
        String numerZaswiadczenia = tekstSzkoleniaNumerZaswiadczenia.getText();
        String trescBledu = "";
        // A null firefighter from SearchComboBox fails validation; otherwise its identifier is
        // kept for STRAZAK_ID.
        if (!"".equals(SearchComboBox.getComboBoxValue(wyborSzkoleniaStrazak)) && SearchComboBox.getComboBoxValue(wyborSzkoleniaStrazak) != null) {
            identyfikatorStrazka = SearchComboBox.getComboBoxValue(wyborSzkoleniaStrazak).getIdentyfikator();
        } else {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ strażaka" + System.lineSeparator();
        }

        // Brak daty ważności zapisywany jest jako data umowna 2100-01-01
        if ("".equals(dataSzkoleniaDataWaznosci.getEditor().getText())||"Nie dotyczy".equals(dataSzkoleniaDataWaznosci.getEditor().getText())) {
            // Example: after ustawNieDotyczyDataWaznosci the editor reads "Nie dotyczy", so
            // 2100-01-01 is bound to DATA_WAZNOSCI, and wyswietlTabeleSzkolenia shows that row's
            // expiry as "Nie dotyczy" again.
            dataWaznosciWartosc = "2100-01-01";
        }

        // No check follows for the expiry date, so a training can be saved without one; only the
        // examination form requires it.
        if ("".equals(nazwaSzkolenia) || nazwaSzkolenia == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ nazwę szkolenia" + System.lineSeparator();
        }
        if ("".equals(dataRozpoczeciaWartosc) || dataRozpoczeciaWartosc == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ datę rozpoczęcia szkolenia" + System.lineSeparator();
        }
        if ("".equals(dataZakonczeniaWartosc) || dataZakonczeniaWartosc == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ datę zakończenia szkolenia" + System.lineSeparator();
        }

        // Blank optional fields become "Brak", as in the other two forms.
        if ("".equals(uwagi) || uwagi == null) {
            uwagi = "Brak";
        }
        if ("".equals(numerZaswiadczenia) || numerZaswiadczenia == null) {
            numerZaswiadczenia = "Brak";
        }
        if (zgodaNaDodanie) {
            Connection connection = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                // Seven placeholders, matched one to one by setter indices 1 to 7 below.
                String zapytanieSzkolenia = "INSERT INTO STRAZACY_SZKOLENIA(NAZWA, " +
                        "DATA_ROZPOCZECIA, " +
                        "DATA_ZAKONCZENIA, " +
                        "DATA_WAZNOSCI, " +
                        "NUMER_ZASWIADCZENIA, " +
                        "UWAGI, " +
                        "STRAZAK_ID) " +
                        "VALUES(?, ?, ?, ?, ?, ?, ? )";
                // Logs the SQL with its question marks; the bound values do not appear in the log.
                log.debug("Zapytanie dodaj szkolenie: " + zapytanieSzkolenia);
                PreparedStatement statement = connection.prepareStatement(zapytanieSzkolenia);
                statement.setString(1, wyborSzkoleniaSzkolenie.getValue());
                statement.setString(2, String.valueOf(dataSzkoleniaRozpoczecie.getValue()));
                statement.setString(3, String.valueOf(dataSzkoleniaZakonczenie.getValue()));
                // The start and end dates are bound from the pickers' LocalDate values. The expiry
                // is bound from its picker's value too, unless replaced by the sentinel above, so
                // the text "Nie dotyczy" itself never reaches the table.
                statement.setString(4, dataWaznosciWartosc);
                statement.setString(5, numerZaswiadczenia);
                statement.setString(6, uwagi);
                statement.setInt(7, identyfikatorStrazka);
                statement.execute();
                // Reloads every table so the new training appears, then shows the saved-data
                // alert; on an exception only the log entry is made.
                pobranieDanych();
                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        } else {
            // Shows all collected validation messages at once, with the same title, header and
            // icon as the other forms.
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
            stage.getIcons().add(new Image("Wyglad/ikony/czarne/Fire_48px.png"));
            alert.showAndWait();
        }
    }

    @FXML
    void dodajOdznaczenie(ActionEvent event) {
        // Same validate-then-insert flow for STRAZACY_ODZNACZENIA: firefighter, decoration name
        // and award date are required, while the identity-card number and remarks fall back to
        // "Brak".
        boolean zgodaNaDodanie = true;
        String nazwaOdznaczenia = wyborOdznaczeniaOdznaczenie.getValue();
        // Only bound when validation passed, so the initial 0 is never written.
        int identyfikatorStrazka = 0;
        String dataNadaniaWartosc = dataOdznaczeniaNadanie.getEditor().getText();
        String numerLegitymacji = tekstOdznaczeniaNumerLegitymacji.getText();
        String uwagi = tekstOdznaczeniaUwagi.getText();
        String trescBledu = "";

        if (!"".equals(SearchComboBox.getComboBoxValue(wyborOdznaczeniaStrazak)) && SearchComboBox.getComboBoxValue(wyborOdznaczeniaStrazak) != null) {
            identyfikatorStrazka = SearchComboBox.getComboBoxValue(wyborOdznaczeniaStrazak).getIdentyfikator();
        } else {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ strażaka" + System.lineSeparator();
        }
        if ("".equals(nazwaOdznaczenia) || nazwaOdznaczenia == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ nazwę odznaczenia" + System.lineSeparator();
        }
        // The award date is checked through the editor text; the stored value comes from the
        // picker's LocalDate.
        if ("".equals(dataNadaniaWartosc) || dataNadaniaWartosc == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ datę nadania odznaczenia" + System.lineSeparator();
        }
        if ("".equals(numerLegitymacji) || numerLegitymacji == null) {
            numerLegitymacji = "Brak";
        }
        if ("".equals(uwagi) || uwagi == null) {
            uwagi = "Brak";
        }
        if (zgodaNaDodanie) {
            Connection connection = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                // Five placeholders, matched by setter indices 1 to 5 below.
                String zapytanieOdznaczenia = "INSERT INTO STRAZACY_ODZNACZENIA(NAZWA, " +
                        "DATA_NADANIA, " +
                        "NUMER_LEGITYMACJI, " +
                        "UWAGI, " +
                        "STRAZAK_ID) " +
                        "VALUES(?, ?, ?, ?, ? )";
                log.debug("SQL (Dodaj odznaczenie): " + zapytanieOdznaczenia);
                PreparedStatement statement = connection.prepareStatement(zapytanieOdznaczenia);
                statement.setString(1, wyborOdznaczeniaOdznaczenie.getValue());
                // Converted with String.valueOf, giving ISO yyyy-MM-dd text for a selected date.
                statement.setString(2, String.valueOf(dataOdznaczeniaNadanie.getValue()));
                statement.setString(3, numerLegitymacji);
                statement.setString(4, uwagi);
                statement.setInt(5, identyfikatorStrazka);
                statement.execute();
                // Refreshes all three tables and then confirms with the shared saved-data alert.
                pobranieDanych();
                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        } else {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
            stage.getIcons().add(new Image("Wyglad/ikony/czarne/Fire_48px.png"));
            alert.showAndWait();
        }

    }

    /**
     * A row click in the examination table has no effect; per-row actions go through the menu in
     * the action column.
     */
    @FXML
    void kliknietoWierszTabeliBadania(MouseEvent event) {

    }

    /**
     * A row click in the decorations table has no effect; the action-column menu carries preview,
     * edit and delete.
     */
    @FXML
    void kliknietoWierszTabeliOdznaczenia(MouseEvent event) {

    }

    /**
     * A row click in the training table has no effect; actions are in the row menu.
     */
    @FXML
    void kliknietoWierszTabeliSzkolenia(MouseEvent event) {

    }

    /* ---------------------------------------------------------------------------------- */
    /**
     * Opróżnienie list
     */
    private void wyczysczenieList() {
        // Clears all three lists before a reload so rows are not appended twice; because the
        // tables show these same lists, they empty at once and refill as each query runs.
        daneBadania.clear();
        daneOdznaczenia.clear();
        daneSzkolenia.clear();
    }

    /**
     * Pobranie danych z Apache DERBY i wstawienie do tableView
     */
    public void pobranieDanych() {
        // Clearing must come first, since each loader below only appends to its list.
        wyczysczenieList();
        wyswietlTabeleOdznaczenia();
        wyswietlTabeleSzkolenia();
        wyswietlTabeleBadania();
    }

    /**
     * Wyswietla informacje o odznaczeniach
     */
    private void wyswietlTabeleOdznaczenia() {
        // Joins firefighters to decorations on STRAZAK_ID, so a decoration appears only when its
        // firefighter row exists; Derby's || operator builds the "first last" name, and rows are
        // sorted by surname.
        String zapytanie = "SELECT STRAZACY_ODZNACZENIA.ODZNACZENIE_ID as identyfikatorOdznaczenia, " +
                "STRAZACY.STRAZAK_ID as identyfikatorStrazaka, " +
                "STRAZACY.IMIE ||' '|| STRAZACY.NAZWISKO as imieINazwisko, " +
                "STRAZACY_ODZNACZENIA.NAZWA  as nazwaOdznaczenia, " +
                "STRAZACY_ODZNACZENIA.DATA_NADANIA as dataNadania, " +
                "STRAZACY_ODZNACZENIA.NUMER_LEGITYMACJI as numerLegitymacji, " +
                "STRAZACY_ODZNACZENIA.UWAGI as uwagi " +
                "from STRAZACY, STRAZACY_ODZNACZENIA " +
                "where STRAZACY.STRAZAK_ID = STRAZACY_ODZNACZENIA.STRAZAK_ID ORDER BY STRAZACY.NAZWISKO";
        Connection connection = null;
        try {
            // Each loader opens its own connection and closes it in finally, whether or not the
            // query succeeded.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement preparedStatement = connection.prepareStatement(zapytanie);
            ResultSet resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                OdznaczeniaDodajWieleFx odznaczenie = new OdznaczeniaDodajWieleFx();
                // The decoration id is kept as text and later placed into the DELETE statement
                // built by usunOdznaczenieZBazy.
                odznaczenie.setId(resultSet.getString("identyfikatorOdznaczenia"));
                // Kept so the row menu can open the preview or edit window for the firefighter who
                // owns the decoration.
                odznaczenie.setIdentyfikatorStrazaka(resultSet.getInt("identyfikatorStrazaka"));
                odznaczenie.setImieNazwisko(resultSet.getString("imieINazwisko"));
                odznaczenie.setNazwa(resultSet.getString("nazwaOdznaczenia"));
                odznaczenie.setDataNadania(resultSet.getString("dataNadania"));
                odznaczenie.setNumerLegitymacji(resultSet.getString("numerLegitymacji"));
                odznaczenie.setUwagi(resultSet.getString("uwagi"));
                daneOdznaczenia.add(odznaczenie);
            }
            // Reassigns the same list the table already shows, so the items stay as they are if
            // the query fails partway.
            tabelaOdznaczenia.setItems(daneOdznaczenia);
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
     * Wyswietla informacje o szkoleniach
     */
    private void wyswietlTabeleSzkolenia() {
        // Same join pattern for trainings; there is no ORDER BY here, so row order is whatever
        // Derby returns.
        String zapytanie = "select STRAZACY_SZKOLENIA.SZKOLENIE_ID as identyfikatorSzkolenia, " +
                "STRAZACY.STRAZAK_ID as identyfikatorStrazaka, " +
                "STRAZACY.IMIE ||' '|| STRAZACY.NAZWISKO as imieINazwisko, " +
                "STRAZACY_SZKOLENIA.NAZWA as nazwaSzkolenia, " +
                " STRAZACY_SZKOLENIA.DATA_ROZPOCZECIA as dataRozpoczecia, " +
                "STRAZACY_SZKOLENIA.DATA_ZAKONCZENIA as dataZakonczenia, " +
                "STRAZACY_SZKOLENIA.DATA_WAZNOSCI as dataWaznosci, " +
                "STRAZACY_SZKOLENIA.UWAGI as uwagi, " +
                "STRAZACY_SZKOLENIA.NUMER_ZASWIADCZENIA as numerZaswiadczenia " +
                "FROM STRAZACY, STRAZACY_SZKOLENIA " +
                "WHERE STRAZACY.STRAZAK_ID = STRAZACY_SZKOLENIA.STRAZAK_ID ";
        // Declared outside the loop but overwritten for every row before it is used, so no value
        // carries over from one row to the next.
        String dataWaznosciFormat = "";
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement preparedStatement = connection.prepareStatement(zapytanie);
            ResultSet resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {


                dataWaznosciFormat = resultSet.getString("dataWaznosci");
                // Turns the sentinel written by dodajSzkolenie back into display text; any other
                // expiry, including null, passes through unchanged.
                if ("2100-01-01".equals(dataWaznosciFormat)) {
                    dataWaznosciFormat = "Nie dotyczy";
                }

                SzkoleniaDodajWieleFx szkolenie = new SzkoleniaDodajWieleFx();
                // The id stays text and is used by usunSzkolenieZBazy to build its DELETE
                // statement.
                szkolenie.setId(resultSet.getString("identyfikatorSzkolenia"));
                szkolenie.setIdentyfikatorStrazaka(resultSet.getInt("identyfikatorStrazaka"));
                szkolenie.setImieNazwisko(resultSet.getString("imieINazwisko"));
                szkolenie.setNazwa(resultSet.getString("nazwaSzkolenia"));
                szkolenie.setDataRozpoczecia(resultSet.getString("dataRozpoczecia"));
                szkolenie.setDataZakonczenia(resultSet.getString("dataZakonczenia"));
                szkolenie.setDataWaznosci(dataWaznosciFormat);
                szkolenie.setUwagi(resultSet.getString("uwagi"));
                szkolenie.setNumerZaswiadczenia(resultSet.getString("numerZaswiadczenia"));
                daneSzkolenia.add(szkolenie);
            }
            // Rebinds the refilled list to the training table.
            tabelaSzkolenia.setItems(daneSzkolenia);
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
     * Wyswietla informacje o badaniach
     */
    private void wyswietlTabeleBadania() {
        // Examinations use the same join; no sentinel conversion is done here, as the examination
        // form requires an expiry date.
        String zapytanie = "select STRAZACY_BADANIA.BADANIA_ID as identyfikatorBadania, " +
                "STRAZACY.STRAZAK_ID as identyfikatorStrazaka, " +
                "STRAZACY.IMIE ||' '|| STRAZACY.NAZWISKO as imieINazwisko, " +
                "STRAZACY_BADANIA.NAZWA as nazwaBadania, " +
                " STRAZACY_BADANIA.DATA_BADANIA as dataBadania, " +
                "STRAZACY_BADANIA.DATA_WAZNOSCI as dataWaznosciBadania, " +
                "STRAZACY_BADANIA.UWAGI as uwagi, " +
                "STRAZACY_BADANIA.NR_ZASWIADCZENIA as numerZaswiadczenia " +
                "from STRAZACY, STRAZACY_BADANIA " +
                "where STRAZACY.STRAZAK_ID = STRAZACY_BADANIA.STRAZAK_ID";
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement preparedStatement = connection.prepareStatement(zapytanie);
            ResultSet resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                BadaniaDodajWieleFx badanie = new BadaniaDodajWieleFx();
                // Kept as text for the DELETE built in usunBadanieZBazy.
                badanie.setId(resultSet.getString("identyfikatorBadania"));
                badanie.setIdentyfikatorStrazaka(resultSet.getInt("identyfikatorStrazaka"));
                badanie.setImieNazwisko(resultSet.getString("imieINazwisko"));
                badanie.setNazwa(resultSet.getString("nazwaBadania"));
                badanie.setDataBadania(resultSet.getString("dataBadania"));
                badanie.setDataWaznosci(resultSet.getString("dataWaznosciBadania"));
                badanie.setUwagi(resultSet.getString("uwagi"));
                badanie.setNumerZaswiadczenia(resultSet.getString("numerZaswiadczenia"));
                daneBadania.add(badanie);
            }
            // Rebinds the refilled examination list to its table.
            tabelaBadania.setItems(daneBadania);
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
     * Konfiguruje kolumny tabeli odznaczeń.
     */
    private void konfigurujTabeleOdznaczenia() {
        // PropertyValueFactory looks each name up on the row class by reflection, so these strings
        // must match its property or getter names; a mismatch leaves the column's cells empty.
        tabelaOdznaczeniaImieNazwisko.setCellValueFactory(new PropertyValueFactory<OdznaczeniaDodajWieleFx, String>("imieNazwisko"));
        tabelaOdznaczeniaNazwa.setCellValueFactory(new PropertyValueFactory<OdznaczeniaDodajWieleFx, String>("nazwa"));
        tabelaOdznaczeniaDataNadania.setCellValueFactory(new PropertyValueFactory<OdznaczeniaDodajWieleFx, String>("dataNadania"));
        tabelaOdznaczeniaNumerLegitymacji.setCellValueFactory(new PropertyValueFactory<OdznaczeniaDodajWieleFx, String>("numerLegitymacji"));
        tabelaOdznaczeniaUwagi.setCellValueFactory(new PropertyValueFactory<OdznaczeniaDodajWieleFx, String>("uwagi"));

        // Wraps the row object itself in a property, so each action cell receives the whole record
        // rather than one field.
        tabelaOdznaczeniaKolumnaAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue()));
        tabelaOdznaczenia.setItems(daneOdznaczenia);
        /**
         * Tworzenie niestandardowej komórki
         */
        tabelaOdznaczeniaKolumnaAkcja.setCellFactory(kolumna -> new TableCell<OdznaczeniaDodajWieleFx, OdznaczeniaDodajWieleFx>() {

            // One menu button is built per cell and kept across reuse; TableView recycles cells,
            // so the handlers below are reattached on every updateItem to act on the row now
            // shown.
            PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
            MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliModuluDodajWiele("");

            @Override
            protected void updateItem(OdznaczeniaDodajWieleFx item, boolean empty) {
                super.updateItem(item, empty);
                // Empty rows below the last record get no graphic, so no menu appears there; the
                // return keeps recycled cells from showing a stale button.
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    // Entry 0 opens the read-only preview of this row's firefighter; entry 1 opens
                    // the edit window, and entry 2 deletes the decoration. The menu from
                    // PrzyciskMenuWTabeli must therefore hold at least three items.
                    menuButton.getItems().get(0).setOnAction((ActionEvent event) -> {
                        PodgladStrazak podgladStrazak = new PodgladStrazak(item.getIdentyfikatorStrazaka());
                        podgladStrazak.otworz();
                    });

                    menuButton.getItems().get(1).setOnAction((ActionEvent event) -> {
                        EdytujStrazaka edytujStrazaka = new EdytujStrazaka(item.getIdentyfikatorStrazaka());
                        edytujStrazaka.otworz();
                    });

                    // Deletion asks for confirmation first; only the explicit confirm button leads
                    // to usunOdznaczenieZBazy.
                    menuButton.getItems().get(2).setOnAction((ActionEvent event) -> {
                        Alert alert = new Alert(Alert.AlertType.WARNING);
                        alert.setTitle("Dokonaj wyboru");
                        alert.setHeaderText("Usunięcie odznaczenia");
                        alert.setContentText("Czy na pewno chcesz usunąć odznaczenie ?");

                        ButtonType buttonTypeOne = new ButtonType("Potwierdzam usunięcie odznaczenia");
                        // Giving this button CANCEL_CLOSE data lets closing the dialog or pressing
                        // Escape resolve to it, so showAndWait returns a button rather than an
                        // empty result.
                        ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce usuwać", ButtonBar.ButtonData.CANCEL_CLOSE);

                        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);

                        Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
                        stage.getIcons().add(new Image("Wyglad/ikony/czarne/Fire_48px.png"));

                        Optional<ButtonType> result2 = alert.showAndWait();
                        // Identity comparison works because the result is the very ButtonType
                        // instance created above.
                        if (result2.get() == buttonTypeOne) {
                            usunOdznaczenieZBazy(item);
                        }
                    });
                }
            }
        });
    }

    /**
     * Konfiguruje kolumny tabeli szkolenia.
     */
    private void konfigurujTabeleSzkolenia() {
        // Column names must match the training row class's properties, as with the decoration
        // table.
        tabelaSzkoleniaImieNazwisko.setCellValueFactory(new PropertyValueFactory<SzkoleniaDodajWieleFx, String>("imieNazwisko"));
        tabelaSzkoleniaNazwaSzkolenia.setCellValueFactory(new PropertyValueFactory<SzkoleniaDodajWieleFx, String>("nazwa"));
        tabelaSzkoleniaDataRozpoczecia.setCellValueFactory(new PropertyValueFactory<SzkoleniaDodajWieleFx, String>("dataRozpoczecia"));
        tabelaSzkoleniaDataZakonczenia.setCellValueFactory(new PropertyValueFactory<SzkoleniaDodajWieleFx, String>("dataZakonczenia"));
        tabelaSzkoleniaDataWaznosci.setCellValueFactory(new PropertyValueFactory<SzkoleniaDodajWieleFx, String>("dataWaznosci"));
        tabelaSzkoleniaNumerZaswiadczenia.setCellValueFactory(new PropertyValueFactory<SzkoleniaDodajWieleFx, String>("numerZaswiadczenia"));
        tabelaSzkoleniaUwagi.setCellValueFactory(new PropertyValueFactory<SzkoleniaDodajWieleFx, String>("uwagi"));

        // The action column again carries the whole training row.
        tabelaSzkoleniaKolumnaAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue()));
        tabelaOdznaczenia.setItems(daneOdznaczenia);
        /**
         * Tworzenie niestandardowej komórki
         */
        tabelaSzkoleniaKolumnaAkcja.setCellFactory(kolumna -> new TableCell<SzkoleniaDodajWieleFx, SzkoleniaDodajWieleFx>() {

            // One reusable menu button per cell; handlers are replaced on each update so they
            // always refer to the displayed training.
            PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
            MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliModuluDodajWiele("");

            @Override
            protected void updateItem(SzkoleniaDodajWieleFx item, boolean empty) {
                super.updateItem(item, empty);
                // Clears the graphic for empty rows before any handler is touched.
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    // Entries 0 and 1 open the preview and edit windows for the training's
                    // firefighter, using the id stored on the row.
                    menuButton.getItems().get(0).setOnAction((ActionEvent event) -> {
                        PodgladStrazak podgladStrazak = new PodgladStrazak(item.getIdentyfikatorStrazaka());
                        podgladStrazak.otworz();
                    });

                    menuButton.getItems().get(1).setOnAction((ActionEvent event) -> {
                        EdytujStrazaka edytujStrazaka = new EdytujStrazaka(item.getIdentyfikatorStrazaka());
                        edytujStrazaka.otworz();
                    });

                    // Entry 2 asks for confirmation before removing the training from the
                    // database.
                    menuButton.getItems().get(2).setOnAction((ActionEvent event) -> {
                        Alert alert = new Alert(Alert.AlertType.WARNING);
                        alert.setTitle("Dokonaj wyboru");
                        alert.setHeaderText("Usunięcie szkolenia");
                        alert.setContentText("Czy na pewno chcesz usunąć szkolenie ?");

                        ButtonType buttonTypeOne = new ButtonType("Potwierdzam usunięcie szkolenia");
                        ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce usuwać", ButtonBar.ButtonData.CANCEL_CLOSE);

                        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);

                        Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
                        stage.getIcons().add(new Image("Wyglad/ikony/czarne/Fire_48px.png"));

                        Optional<ButtonType> result2 = alert.showAndWait();
                        // Only the confirm button deletes; cancelling or closing the dialog leaves
                        // the row in place.
                        if (result2.get() == buttonTypeOne) {
                            usunSzkolenieZBazy(item);
                        }
                    });
                }
            }
        });
    }

    /**
     * Konfiguruje kolumny tabeli badan.
     */
    private void konfigurujTabeleBadania() {
        // Column names must match the examination row class's properties.
        tabelaBadaniaImieNazwisko.setCellValueFactory(new PropertyValueFactory<BadaniaDodajWieleFx, String>("imieNazwisko"));
        tabelaBadaniaNazwaBadania.setCellValueFactory(new PropertyValueFactory<BadaniaDodajWieleFx, String>("nazwa"));
        tabelaBadaniaDataBadania.setCellValueFactory(new PropertyValueFactory<BadaniaDodajWieleFx, String>("dataBadania"));
        tabelaBadaniaDataWaznosci.setCellValueFactory(new PropertyValueFactory<BadaniaDodajWieleFx, String>("dataWaznosci"));
        tabelaBadaniaNumerZaswiadczenia.setCellValueFactory(new PropertyValueFactory<BadaniaDodajWieleFx, String>("numerZaswiadczenia"));
        tabelaBadaniaUwagi.setCellValueFactory(new PropertyValueFactory<BadaniaDodajWieleFx, String>("uwagi"));
        // The action column's value is the whole examination row.
        tabelaBadaniaKolumnaAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue()));
        tabelaOdznaczenia.setItems(daneOdznaczenia);
        /**
         * Tworzenie niestandardowej komórki
         */
        tabelaBadaniaKolumnaAkcja.setCellFactory(kolumna -> new TableCell<BadaniaDodajWieleFx, BadaniaDodajWieleFx>() {

            // Per-cell menu button, reused as cells are recycled; the handlers below capture the
            // current item on each update.
            PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
            MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliModuluDodajWiele("");

            @Override
            protected void updateItem(BadaniaDodajWieleFx item, boolean empty) {
                super.updateItem(item, empty);
                // Empty rows show nothing and skip handler setup.
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    // Entries 0 and 1 act on the firefighter who owns this examination.
                    menuButton.getItems().get(0).setOnAction((ActionEvent event) -> {
                        PodgladStrazak podgladStrazak = new PodgladStrazak(item.getIdentyfikatorStrazaka());
                        podgladStrazak.otworz();
                    });

                    menuButton.getItems().get(1).setOnAction((ActionEvent event) -> {
                        EdytujStrazaka edytujStrazaka = new EdytujStrazaka(item.getIdentyfikatorStrazaka());
                        edytujStrazaka.otworz();
                    });

                    // Entry 2 confirms and then deletes the examination.
                    menuButton.getItems().get(2).setOnAction((ActionEvent event) -> {
                        Alert alert = new Alert(Alert.AlertType.WARNING);
                        alert.setTitle("Dokonaj wyboru");
                        alert.setHeaderText("Usunięcie badania");
                        alert.setContentText("Czy na pewno chcesz usunąć badanie ?");

                        ButtonType buttonTypeOne = new ButtonType("Potwierdzam usunięcie badania");
                        ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce usuwać", ButtonBar.ButtonData.CANCEL_CLOSE);

                        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);

                        Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
                        stage.getIcons().add(new Image("Wyglad/ikony/czarne/Fire_48px.png"));

                        Optional<ButtonType> result2 = alert.showAndWait();
                        // The examination is deleted only on the explicit confirm button.
                        if (result2.get() == buttonTypeOne) {
                            usunBadanieZBazy(item);
                        }
                    });
                }
            }
        });
    }

    /**
     * Usuwa badanie z bazy danych
     *
     * @param wybraneBadanie Obiekt wybranego badania
     */
    private void usunBadanieZBazy(BadaniaDodajWieleFx wybraneBadanie) {
        // Deletes by the id stored on the row, then reloads every table and shows the saved-data
        // alert; a failed delete is only logged, and the connection is closed in finally either
        // way.
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // The id is the text read in wyswietlTabeleBadania and is placed into the SQL as it
            // stands.
            String sql = "delete from STRAZACY_BADANIA where BADANIA_ID=" + wybraneBadanie.getId();
            statement.execute(sql);
            // Refreshing rebuilds all three lists, so the deleted row disappears from its table.
            pobranieDanych();
            Metody.wyswietlAlertZapisanoDane();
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
     * Usuwa odznaczenie z bazy danych
     *
     * @param wybraneOdznaczenie Obiekt wybranego odznaczenia
     */
    private void usunOdznaczenieZBazy(OdznaczeniaDodajWieleFx wybraneOdznaczenie) {
        // Same delete-and-reload flow for decorations, keyed on ODZNACZENIE_ID.
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // Uses the id text read in wyswietlTabeleOdznaczenia.
            String sql = "delete from STRAZACY_ODZNACZENIA where ODZNACZENIE_ID=" + wybraneOdznaczenie.getId();
            statement.execute(sql);
            pobranieDanych();
            Metody.wyswietlAlertZapisanoDane();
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
     * Usuwa szkolenie z bazy danych
     *
     * @param wybraneSzkolenie Obiekt wybranego szkolenia
     */
    private void usunSzkolenieZBazy(SzkoleniaDodajWieleFx wybraneSzkolenie) {
        // Same delete-and-reload flow for trainings, keyed on SZKOLENIE_ID.
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String sql = "delete from STRAZACY_SZKOLENIA where SZKOLENIE_ID=" + wybraneSzkolenie.getId();
            statement.execute(sql);
            pobranieDanych();
            // Unlike the other two deletes, this one shows its own success message instead of the
            // shared saved-data alert.
            Alert alert = new Alert(Alert.AlertType.INFORMATION);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Powodzenie");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText("Z powodzeniem usunięto szkolenie");
            alert.showAndWait();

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
     * Ustawienie tekstów wyświetlanych w pustych tabelach.
     */
    private void ustawieniaTabel() {
        // The placeholders appear whenever a list is empty, including after a failed query or
        // between the clearing and refilling steps of a reload.
        tabelaBadania.setPlaceholder(new Label("Brak badań"));
        tabelaOdznaczenia.setPlaceholder(new Label("Brak odznaczeń"));
        tabelaSzkolenia.setPlaceholder(new Label("Brak szkoleń"));
    }

    /**
     * Pobranie danych do słowników
     */
    public void pobranieSlownikow() {
        // Builds all option lists from one connection; on an exception the lists keep what was
        // read before the failure and are still added to the combo boxes below.
        ObservableList<StrazakFx> opcjeStrazakFx = FXCollections.observableArrayList();
        List opcjeBadania = new ArrayList();
        List opcjeSzkolenia = new ArrayList();
        List opcjeOdznaczenia = new ArrayList();
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // A single Statement runs all four queries; each executeQuery closes the previous
            // ResultSet, which is fine because every loop finishes reading before the next query
            // starts.
            Statement statement = connection.createStatement();
            // Pobierz elementy słownika szkoleń
            String slownikSzkolenia = "select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='SZKOLENIA'";
            ResultSet rec = statement.executeQuery(slownikSzkolenia);
            while (rec.next()) {
                String elementSlownika = rec.getString("NAZWA");
                opcjeSzkolenia.add(elementSlownika);
            }
            // Pobierz elementy słownika odznaczenia
            String slownikOdznaczenia = "select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='ODZNACZENIA'";
            ResultSet rec2 = statement.executeQuery(slownikOdznaczenia);
            while (rec2.next()) {
                String elementSlownika = rec2.getString("NAZWA");
                opcjeOdznaczenia.add(elementSlownika);
            }
            // Pobierz elementy słownika badania
            String slownikBadania = "select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='BADANIA'";
            ResultSet rec3 = statement.executeQuery(slownikBadania);
            while (rec3.next()) {
                String elementSlownika = rec3.getString("NAZWA");
                opcjeBadania.add(elementSlownika);
            }
            // Pobierz elementy strażaków
            String slownikStrazak = "select IMIE, NAZWISKO, STRAZAK_ID from STRAZACY ORDER BY NAZWISKO";
            ResultSet rec4 = statement.executeQuery(slownikStrazak);
            while (rec4.next()) {
                int identyfikator = rec4.getInt("STRAZAK_ID");
                String imieStrazaka = rec4.getString("IMIE");
                String nazwiskoStrazaka = rec4.getString("NAZWISKO");
                // Each firefighter becomes one StrazakFx carrying the id later used as STRAZAK_ID
                // and the names used by the autocomplete filter.
                StrazakFx strazakFx = new StrazakFx();
                strazakFx.setIdentyfikator(identyfikator);
                strazakFx.setImie(imieStrazaka);
                strazakFx.setNazwisko(nazwiskoStrazaka);
                opcjeStrazakFx.add(strazakFx);
            }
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


        /**
         * Uzupełnienie ComboBoxow
         */
        wyborBadaniaBadanie.getItems().addAll(opcjeBadania);
        // The same StrazakFx objects go into all three firefighter boxes. Items are appended, not
        // replaced, so each call adds to what the boxes already hold.
        wyborBadaniaStrazak.getItems().addAll(opcjeStrazakFx);
        wyborOdznaczeniaOdznaczenie.getItems().addAll(opcjeOdznaczenia);
        wyborOdznaczeniaStrazak.getItems().addAll(opcjeStrazakFx);
        wyborSzkoleniaStrazak.getItems().addAll(opcjeStrazakFx);
        wyborSzkoleniaSzkolenie.getItems().addAll(opcjeSzkolenia);
    }


    /* ---------------------------------------------------------------------------------- */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Placeholders come first, and the dictionaries are filled before the autocomplete setup
        // so the boxes already hold their items. Columns are configured before pobranieDanych so
        // rows render with their factories and menus.
        ustawieniaTabel();
        pobranieSlownikow();
        konfigurujTabeleOdznaczenia();
        konfigurujTabeleSzkolenia();
        konfigurujTabeleBadania();
        // First load of all three tables, through the same path the add and delete handlers use.
        pobranieDanych();

        /**
         * Dopasowanie do ComboBoxa listy rozwijalne
         */
        SearchComboBox.autoCompleteComboBoxPlus(wyborSzkoleniaStrazak, (typedText, itemToCompare) -> itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase()) ||
                itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase()) ||
                itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase()));
        // The filter keeps a firefighter when the typed text, ignoring case, appears in the first
        // name, the surname or the combined name. Example: typing "SKI" keeps any firefighter
        // whose surname contains "ski".
        SearchComboBox.autoCompleteComboBoxPlus(wyborOdznaczeniaStrazak, (typedText, itemToCompare) -> itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase()) ||
                itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase()) ||
                itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase()));
        SearchComboBox.autoCompleteComboBoxPlus(wyborBadaniaStrazak, (typedText, itemToCompare) -> itemToCompare.getImie().toLowerCase().contains(typedText.toLowerCase()) ||
                itemToCompare.getNazwisko().toLowerCase().contains(typedText.toLowerCase()) ||
                itemToCompare.getImieINazwisko().toLowerCase().contains(typedText.toLowerCase()));
    }
}
