/*
 * Backs a JavaFX form for adding or editing a request for a firefighter's decoration, reading and
 * writing the Apache Derby database through DbManager connections. During the FXML load,
 * initialize fills the firefighter, decoration and status choices and binds the two decoration
 * tables to shared observable lists. Picking a firefighter, or passing an existing request through
 * przekazObiekt, clears the form and reloads personal data plus the firefighter's ZOSP RP and
 * state decorations into those lists. On confirm, zatwierdz validates the required choices, copies
 * the form and a text summary of both lists into wniosekOOdznaczenieFx, inserts or updates
 * depending on tryb, and asks the request list controller to redisplay its table.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Odznaczenia;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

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
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Inne_Funkcje.Utils.OknoDialogowe;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakOdznaczenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Wnioski.WniosekOOdznaczenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class OdznaczeniaZospRpEdytujKontroler implements Initializable {
    private static final Logger log = Logger.getLogger(OdznaczeniaZospRpEdytujKontroler.class);
    /**
     * Selects the save path in zatwierdz: the default DODAWANIE runs an insert, and any other
     * value, set to EDYTOWANIE by przekazObiekt, runs an update.
     */
    private String tryb = "DODAWANIE";

    /**
     * Holds the request being saved; in add mode it starts empty and is refilled from the form on
     * every confirm, so after one insert the same instance is reused for the next one.
     */
    private WniosekOOdznaczenieFx wniosekOOdznaczenieFx = new WniosekOOdznaczenieFx();

    /**
     * Rebuilt by walidacjaUzupelnionychPol on each confirm, one line per missing required field,
     * and shown as the content of the error alert.
     */
    private String komunikatBledu = "";
    /**
     * Set true only after a save finishes without an exception; zatwierdzIZamknij resets it before
     * saving and closes the window only when it comes back true.
     */
    private boolean flagaZamknijOkno = false;

    /**
     * Row lists for the two decoration tables, bound once in the table setup. The fetch methods
     * append to them and wyczyscFormularz empties them, so clearing must come before a fetch or
     * rows of two firefighters would mix. zatwierdz also reads them to build the text summaries.
     */
    private ObservableList<StrazakOdznaczenieFx> daneOdznaczeniaZospRp = FXCollections.observableArrayList();
    private ObservableList<StrazakOdznaczenieFx> daneOdznaczeniaPanstwowe = FXCollections.observableArrayList();

    @FXML
    private Button przyciskZatwierdz;

    @FXML
    private Button przyciskZatwierdzIZamknij;

    @FXML
    private Label labelNaglowek;

    @FXML
    private ComboBox<StrazakFx> wyborStrazaka;

    @FXML
    private TextField tekstImieOjca;

    @FXML
    private TextField tekstStopien;

    @FXML
    private TextField tekstFunkcja;

    @FXML
    private TextField tekstDataUrodzenia;

    @FXML
    private TextField tekstAdres;

    @FXML
    private TextField tekstMiejscePracy;

    @FXML
    private TextField tekstZawod;

    @FXML
    private ComboBox<String> wyborMedal;

    @FXML
    private DatePicker dataWniosku;

    @FXML
    private ComboBox<String> wyborStatus;

    @FXML
    private TextArea tekstAreaUzasadnienie;

    @FXML
    private Button przyciskOtworzStatystykiStrazaka;

    @FXML
    private TableView<StrazakOdznaczenieFx> tabelaOdznaczeniaZospRp;

    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaZospRpNazwa;

    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaZospRpDataNadania;

    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaZospRpNumerLegity;

    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaZospRpUwagi;

    @FXML
    private TableView<StrazakOdznaczenieFx> tabelaOdznaczeniaPanstwowe;

    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaPanstwoweNazwa;

    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaPanstwoweDataNadania;

    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaPanstwoweNumerLegity;

    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaPanstwoweUwagi;

    /**
     * @param event Obsluga zdarzenia zatwierdzenia okna wniosku i jego zamkniecia
     */
    @FXML
    void zatwierdzIZamknij(ActionEvent event) {

        // Reset first so a success flag left by an earlier save does not close the window when
        // this save fails validation or hits a database error.
        flagaZamknijOkno = false;
        zatwierdz();

        if (flagaZamknijOkno) {
            Stage stage = (Stage) przyciskZatwierdz.getScene().getWindow();
            stage.close();
        }

    }

    @FXML
    void zatwierdzWniosek(ActionEvent event) {
        // Saves without closing the window.
        zatwierdz();
    }

    @FXML
    void wybranoStrazaka(ActionEvent event) {
        // Clearing comes first because the two decoration fetches append to the shared lists; it
        // also resets the date to today and blanks the medal and status choices.
        wyczyscFormularz();
        pobierzInformacjeOStrazaku(wyborStrazaka.getValue().getIdentyfikator());
        labelNaglowek.setText(wyborStrazaka.getValue().getImieINazwisko());
    }

    /**
     * Metoda zatwierdzania zmian w oknie edycji wniosku o odznaczenie
     */
    private void zatwierdz() {
        // Starts true because the validator only ever lowers it; true after validation means all
        // four required choices are present.
        boolean flagaBlad = true;

        flagaBlad = walidacjaUzupelnionychPol(flagaBlad);

        if (flagaBlad) {

            String daneOdznaczeniaZospTekst = "";
            String daneOdznaczeniaPanstwoweTekst = "";
            // Each decoration becomes one line "name - date" ending with the platform line
            // separator, e.g. two rows give "A - d1", separator, "B - d2", separator; with no rows
            // the summary stays an empty string.
            for (StrazakOdznaczenieFx odznaczenie : daneOdznaczeniaZospRp) {
                daneOdznaczeniaZospTekst = daneOdznaczeniaZospTekst + odznaczenie.getNazwa() + " - " + odznaczenie.getDataNadania()
                        + System.lineSeparator();
            }
            for (StrazakOdznaczenieFx odznaczenie : daneOdznaczeniaPanstwowe) {
                daneOdznaczeniaPanstwoweTekst = daneOdznaczeniaPanstwoweTekst + odznaczenie.getNazwa() + " - " + odznaczenie.getDataNadania()
                        + System.lineSeparator();
            }

            String daneNazwa = wyborMedal.getValue();
            String daneStatus = wyborStatus.getValue();
            String daneStopien = tekstStopien.getText();
            String daneFunkcja = tekstFunkcja.getText();
            String daneAdres = tekstAdres.getText();
            String daneMiejscePracy = tekstMiejscePracy.getText();
            String daneZawod = tekstZawod.getText();
            String daneUzasadnienie = tekstAreaUzasadnienie.getText();
            LocalDate daneDataWniosku = dataWniosku.getValue();

            // Each value is normalised: a real null or the whole text "null" becomes a default,
            // while text merely containing null is kept. Medal and status fall back to an empty
            // string, the descriptive fields to "Brak informacji" and the justification to "Nie
            // uzupełniono"; an empty string is kept as is.
            if ("null".equals(daneNazwa) || daneNazwa == null) {
                daneNazwa = "";

            }
            if ("null".equals(daneStatus) || daneStatus == null) {
                daneStatus = "";

            }
            if ("null".equals(daneStopien) || daneStopien == null) {
                daneStopien = "Brak informacji";

            }

            if ("null".equals(daneFunkcja) || daneFunkcja == null) {
                daneFunkcja = "Brak informacji";

            }

            if ("null".equals(daneAdres) || daneAdres == null) {
                daneAdres = "Brak informacji";

            }

            if ("null".equals(daneMiejscePracy) || daneMiejscePracy == null) {
                daneMiejscePracy = "Brak informacji";

            }

            if ("null".equals(daneZawod) || daneZawod == null) {
                daneZawod = "Brak informacji";

            }
            if ("null".equals(daneUzasadnienie) || daneUzasadnienie == null) {
                daneUzasadnienie = "Nie uzupełniono";
            }

            /**
             * Uzupelnienie pól obiektu
             */
            wniosekOOdznaczenieFx.setIdentyfikatorStrazaka(wyborStrazaka.getValue().getIdentyfikator());
            // The firefighter id comes straight from the combo, which validation required to be
            // non-null; the request date is passed on unchanged because validation required it
            // too.
            wniosekOOdznaczenieFx.setNazwaOdznaczenia(daneNazwa);
            wniosekOOdznaczenieFx.setStatus(daneStatus);
            wniosekOOdznaczenieFx.setObecnyStopien(daneStopien);
            wniosekOOdznaczenieFx.setObecnaFunkcja(daneFunkcja);
            wniosekOOdznaczenieFx.setAdres(daneAdres);
            wniosekOOdznaczenieFx.setObecneMiejscePracy(daneMiejscePracy);
            wniosekOOdznaczenieFx.setObecnyZawod(daneZawod);
            wniosekOOdznaczenieFx.setUzasadnienie(daneUzasadnienie);
            wniosekOOdznaczenieFx.setDataWniosku(daneDataWniosku);
            wniosekOOdznaczenieFx.setOdznaczeniaPanstwowe(daneOdznaczeniaPanstwoweTekst);
            wniosekOOdznaczenieFx.setOdznaczeniaZOSPRP(daneOdznaczeniaZospTekst);

            // Both save paths catch their own exceptions, so the list refresh below runs even when
            // a save only logged an error or showed a dialog.
            if (tryb.equals("DODAWANIE")) {
                dodajDoBazyDanych();
            } else {
                zaktualizujWBazieDanych();
            }
            odswiezTabeleWnioski();
        } else {
            // The alert lists every missing field at once, since validation checks all four
            // instead of stopping at the first.
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(komunikatBledu);
            alert.showAndWait();
        }
    }

    private void dodajDoBazyDanych() {
        Connection connection = null;
        Statement statement = null;
        try {
            // A new connection is opened per save; the finally block closes it whether the insert
            // succeeds or throws.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // getInsertQuery builds the SQL text from the object's current fields, so the setters
            // in zatwierdz must have run first; RETURN_GENERATED_KEYS makes the new key readable
            // below.
            statement.execute(wniosekOOdznaczenieFx.getInsertQuery(),
                    Statement.RETURN_GENERATED_KEYS);

            // Only the first generated-key row is read; with no row the id stays 0.
            ResultSet resultSet = statement.getGeneratedKeys();
            int identyfikatorPozycji = 0;
            if (resultSet.next()) {
                identyfikatorPozycji = resultSet.getInt(1);
            }

            Metody.wyswietlAlertZapisanoDane();
            // After an insert the form is cleared for another entry; the firefighter combo is not
            // part of the clearing, so it stays selected.
            wyczyscFormularz();
            flagaZamknijOkno = true;

        } catch (SQLException s) {
            // A database error leaves flagaZamknijOkno false, so the window stays open and the
            // user sees the driver's message; other exceptions are only logged.
            log.error(s);
            OknoDialogowe.errorDialog("Nie udało się zapisać wniosku: " + s.getMessage());
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);;
            }
        }
    }

    private void zaktualizujWBazieDanych() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // getUpdateQuery builds the statement from the object, whose id came from
            // przekazObiekt and pobierzIWyswietlDane; unlike the insert path the form is not
            // cleared, so the edited values stay visible.
            statement.execute(wniosekOOdznaczenieFx.getUpdateQuery());
            Metody.wyswietlAlertZapisanoDane();
            flagaZamknijOkno = true;

        } catch (SQLException s) {
            log.error(s);;
            OknoDialogowe.errorDialog("Nie udało się zapisać wniosku: " + s.getMessage());
        } catch (Exception e) {
            log.error(e);;
        }
    }

    /**
     * Metoda sprawdzajaca czy wszystkie wymagane pola zostaly uzupelnione
     */
    private boolean walidacjaUzupelnionychPol(boolean flagaBlad) {
        // Cleared first so messages from the previous confirm do not pile up.
        komunikatBledu = "";
        // The four checks run independently; e.g. with no firefighter and no status the result is
        // false and the message has two lines.
        if (wyborStrazaka.getValue() == null) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- wybierz strażaka" + System.lineSeparator();
        }
        if (wyborMedal.getValue() == null) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- wybierz wnioskwoane odznaczenie" + System.lineSeparator();
        }
        if (dataWniosku.getValue() == null) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ datę wniosku " + System.lineSeparator();
        }
        if (wyborStatus.getValue() == null) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- wybierz status wniosku" + System.lineSeparator();
        }

        // Returns the incoming flag unchanged when everything is filled, so a caller passing true
        // gets true back.
        return flagaBlad;

    }

    /**
     * @param id identyfikator strażaka. Metoda pobierająca informacje o strażaku i wyświetlająca je w wyglądzie
     */
    private void pobierzInformacjeOStrazaku(int id) {
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // The inner join with STRAZACY_KONTAKT returns a row only when the firefighter has a
            // contact record; without one the cleared fields stay empty but the decoration tables
            // still load below.
            String sql = "SELECT *FROM STRAZACY, STRAZACY_KONTAKT WHERE STRAZACY.STRAZAK_ID=" + id +
                    " and STRAZACY.STRAZAK_ID=STRAZACY_KONTAKT.STRAZAK_ID";

            ResultSet rec3 = statement.executeQuery(sql);

            if (rec3.next()) {
                String add3 = rec3.getString("STOPIEN");
                tekstStopien.setText(add3);
                String add4 = rec3.getString("FUNKCJA");
                tekstFunkcja.setText(add4);
                String add5 = rec3.getString("DATA_URODZENIA");
                tekstDataUrodzenia.setText(add5);
                String add6 = rec3.getString("IMIEOJCA");
                tekstImieOjca.setText(add6);
                String add7 = rec3.getString("ZAWOD");
                tekstZawod.setText(add7);
                String add8 = rec3.getString("MIEJSCEPRACY");
                tekstMiejscePracy.setText(add8);
                String add9 = rec3.getString("ULICA");
                String add10 = rec3.getString("NUMER_DOMU");
                String add11 = rec3.getString("MIEJSCOWOSC");
                String add12 = rec3.getString("KOD_POCZTOWY");
                // The address is assembled as "Ul. street number, postal-code town"; a NULL column
                // comes back as null from getString and is printed as the text null by the
                // concatenation.
                tekstAdres.setText("Ul. " + add9 + " " + add10 + ", " + add12 + " " + add11);
            }
            // The decoration fetches run inside the same try after the personal data, so an
            // exception in the first query skips them.
            pobierzOdznaczeniaZospRpDlaWybranegoStrazaka(id);
            pobierzOdznaczeniaPanstwoweDlaWybranegoStrazaka(id);

        } catch (SQLException s) {
            log.error(s);;
        } catch (Exception e) {
            log.error(e);;
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);;
            }
        }
    }

    /**
     * @param identyfikatorStrazaka identyfikator wybranego strażaka. Metoda pobierająca i wyświetlająca odznaki ZOSP RP dla wybranego strażaka
     */
    private void pobierzOdznaczeniaZospRpDlaWybranegoStrazaka(int identyfikatorStrazaka) {
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // Joins on the decoration name and keeps only names whose dictionary kind is
            // ODZNACZENIA, which separates ZOSP RP decorations from state ones held in the same
            // STRAZACY_ODZNACZENIA table.
            String zapytanieOdznaczenia = "SELECT *FROM STRAZACY_ODZNACZENIA, SLOWNIK_STRAZACY WHERE STRAZAK_ID="
                    + identyfikatorStrazaka +
                    " AND STRAZACY_ODZNACZENIA.NAZWA =SLOWNIK_STRAZACY.NAZWA AND SLOWNIK_STRAZACY.RODZAJ = 'ODZNACZENIA'";
            ResultSet resultSet = statement.executeQuery(zapytanieOdznaczenia);
            while (resultSet.next()) {
                StrazakOdznaczenieFx odznaczenie = new StrazakOdznaczenieFx();
                odznaczenie.setIdentyfikator(resultSet.getInt("ODZNACZENIE_ID"));
                odznaczenie.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                odznaczenie.setNazwa(resultSet.getString("NAZWA"));
                // DATA_NADANIA is read as text and turned into a LocalDate by the shared
                // converter.
                odznaczenie.setDataNadania(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_NADANIA")));
                odznaczenie.setNumerLegitymacji(resultSet.getString("NUMER_LEGITYMACJI"));
                odznaczenie.setUwagi(resultSet.getString("UWAGI"));

                // Rows are appended, so the list must have been cleared beforehand to show only
                // this firefighter's decorations.
                daneOdznaczeniaZospRp.add(odznaczenie);
            }
            // Re-binds the list the table already shows; as an observable list it updates the
            // table as rows are added.
            tabelaOdznaczeniaZospRp.setItems(daneOdznaczeniaZospRp);
        } catch (SQLException s) {
            log.error(s);

        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * @param identyfikatorStrazaka identyfikator wybranego strażaka. Metoda pobierająca i wyświetlająca odznaki państwowe dla wybranego strażaka
     */
    private void pobierzOdznaczeniaPanstwoweDlaWybranegoStrazaka(int identyfikatorStrazaka) {
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // Same query as the ZOSP RP fetch except for the dictionary kind 'ODZNACZENIA
            // PAŃSTWOWE'; the rows go to the second list and table.
            String zapytanieOdznaczenia = "SELECT *FROM STRAZACY_ODZNACZENIA, SLOWNIK_STRAZACY WHERE STRAZAK_ID="
                    + identyfikatorStrazaka +
                    " AND STRAZACY_ODZNACZENIA.NAZWA =SLOWNIK_STRAZACY.NAZWA AND SLOWNIK_STRAZACY.RODZAJ = 'ODZNACZENIA PAŃSTWOWE'";
            ResultSet resultSet = statement.executeQuery(zapytanieOdznaczenia);
            while (resultSet.next()) {
                StrazakOdznaczenieFx odznaczenie = new StrazakOdznaczenieFx();
                odznaczenie.setIdentyfikator(resultSet.getInt("ODZNACZENIE_ID"));
                odznaczenie.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                odznaczenie.setNazwa(resultSet.getString("NAZWA"));
                odznaczenie.setDataNadania(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_NADANIA")));
                odznaczenie.setNumerLegitymacji(resultSet.getString("NUMER_LEGITYMACJI"));
                odznaczenie.setUwagi(resultSet.getString("UWAGI"));

                daneOdznaczeniaPanstwowe.add(odznaczenie);
            }
            tabelaOdznaczeniaPanstwowe.setItems(daneOdznaczeniaPanstwowe);
        } catch (SQLException s) {
            log.error(s);

        } catch (Exception e) {
            log.error(e);
        }
    }

    private void pobranieSlownikow() {
        // Firefighter items are replaced through setItems, while medal and status items are
        // appended with addAll, so a second call would repeat those; initialize is its only
        // caller.
        ObservableList<StrazakFx> daneStrazakow = FXCollections.observableArrayList();
        daneStrazakow.clear();
        List<String> opcjeMedale = new ArrayList<>();
        List<String> opcjeStatus = new ArrayList<>();

        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // Ordered by surname so the firefighter combo lists people alphabetically by surname.
            String zapytanieStrazacy = "SELECT STRAZAK_ID, IMIE, NAZWISKO FROM STRAZACY ORDER BY NAZWISKO";
            ResultSet rec = statement.executeQuery(zapytanieStrazacy);
            while (rec.next()) {
                int identyfikator = rec.getInt("STRAZAK_ID");
                String imie = rec.getString("IMIE");
                String nazwisko = rec.getString("NAZWISKO");

                StrazakFx strazakFx = new StrazakFx();
                strazakFx.setIdentyfikator(identyfikator);
                strazakFx.setImie(imie);
                strazakFx.setNazwisko(nazwisko);

                daneStrazakow.add(strazakFx);
            }
            wyborStrazaka.setItems(daneStrazakow);

            // The same Statement is reused for each query; under JDBC a new execute closes the
            // previous ResultSet, so each loop must finish reading before the next query runs.
            String slownikOdznaczenia = "SELECT DISTINCT NAZWA FROM SLOWNIK_STRAZACY WHERE RODZAJ='ODZNACZENIA'";
            ResultSet rec2 = statement.executeQuery(slownikOdznaczenia);

            while (rec2.next()) {
                String elementSlownika = rec2.getString("NAZWA");
                opcjeMedale.add(elementSlownika);
            }
            wyborMedal.getItems().addAll(opcjeMedale);

            // Status choices are the distinct statuses already stored on requests, so with no
            // requests in the table the status combo stays empty.
            String status = "SELECT DISTINCT STATUS FROM WNIOSKI_ODZNACZENIA";
            ResultSet rec3 = statement.executeQuery(status);

            while (rec3.next()) {
                String elementSlownika = rec3.getString("STATUS");
                opcjeStatus.add(elementSlownika);
            }
            wyborStatus.getItems().addAll(opcjeStatus);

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
     * Metoda czyszczaca caly formularz
     */
    private void wyczyscFormularz() {
        // Text fields are emptied, medal and status are set to an empty string and the date to
        // today; the firefighter combo and the header label are left as they are.
        tekstAdres.setText("");
        tekstDataUrodzenia.setText("");
        tekstFunkcja.setText("");
        tekstImieOjca.setText("");
        tekstMiejscePracy.setText("");
        tekstStopien.setText("");
        tekstZawod.setText("");
        wyborMedal.setValue("");
        wyborStatus.setValue("");
        tekstAreaUzasadnienie.setText("");
        dataWniosku.setValue(LocalDate.now());

        // Emptying the shared lists also empties both tables, which display these lists.
        daneOdznaczeniaZospRp.clear();
        daneOdznaczeniaPanstwowe.clear();

    }

    private void odswiezTabeleWnioski() {
        // Loads a fresh copy of the request list view to obtain its controller; the loader creates
        // a new OdznaczeniaZospRpKontroler instance, and the Scene built here is dropped after the
        // call.
        FXMLLoader fxmlLoader = new FXMLLoader();
        fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Odznaczenia/OdznaczeniaZospRp_Wyglad.fxml"));

        try {
            new Scene((Parent) fxmlLoader.load());
        } catch (IOException ex) {
            log.error(ex);;
        }
        // Calls the list's redisplay method on that new controller, after both the insert and the
        // update path.
        OdznaczeniaZospRpKontroler kontroler = fxmlLoader.getController();
        kontroler.wyswietlTabeleWnioski();

    }

    /* Metoda pobierajaca i wyswietla informacje na temat wniosku*/
    private void pobierzIWyswietlDane() {
        // Clearing first empties the shared decoration lists before they are refetched at the end.
        wyczyscFormularz();

        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // Reloads the request by the id carried in the passed object, overwriting its fields
            // with the stored values; if no row matches, the form shows whatever the passed object
            // already held.
            String sql = "SELECT *FROM WNIOSKI_ODZNACZENIA WHERE WNIOSEK_ID="
                    + wniosekOOdznaczenieFx.getIdentyfikator() + "";

            Statement statement = connection.createStatement();
            ResultSet rec3 = statement.executeQuery(sql);
            if (rec3.next()) {

                wniosekOOdznaczenieFx.setIdentyfikator(rec3.getInt("WNIOSEK_ID"));
                wniosekOOdznaczenieFx.setIdentyfikatorStrazaka(rec3.getInt("STRAZAK_ID"));
                wniosekOOdznaczenieFx.setNazwaOdznaczenia(rec3.getString("NAZWA_ODZNACZENIA"));
                wniosekOOdznaczenieFx.setObecnyStopien(rec3.getString("OBECNY_STOPIEN"));
                wniosekOOdznaczenieFx.setStatus(rec3.getString("STATUS"));
                wniosekOOdznaczenieFx.setObecnaFunkcja(rec3.getString("OBECNA_FUNKCJA"));
                wniosekOOdznaczenieFx.setObecneMiejscePracy(rec3.getString("OBECNA_PRACA"));
                wniosekOOdznaczenieFx.setUzasadnienie(rec3.getString("UZASADNIENIE"));
                wniosekOOdznaczenieFx.setDataWniosku(KonwerterDatyICzasu.convertToLocalDate(rec3.getString("DATA_WNIOSKU")));
                wniosekOOdznaczenieFx.setObecnyZawod(rec3.getString("OBECNY_ZAWOD"));
                wniosekOOdznaczenieFx.setAdres(rec3.getString("ADRES"));
                wniosekOOdznaczenieFx.setOdznaczeniaPanstwowe(rec3.getString("ODZNACZENIA_PANSTWOWE"));
                wniosekOOdznaczenieFx.setOdznaczeniaZOSPRP(rec3.getString("ODZNACZENIA_ZOSP"));

            }

            /* Wyswietlenie pobranych danych w polach formularza*/
            wyborMedal.setValue(wniosekOOdznaczenieFx.getNazwaOdznaczenia());
            // The controls are filled after the if, so they are set whether or not the row was
            // found.
            tekstStopien.setText(wniosekOOdznaczenieFx.getObecnyStopien());
            wyborStatus.setValue(wniosekOOdznaczenieFx.getStatus());
            tekstFunkcja.setText(wniosekOOdznaczenieFx.getObecnaFunkcja());
            tekstMiejscePracy.setText(wniosekOOdznaczenieFx.getObecneMiejscePracy());
            tekstAreaUzasadnienie.setText(wniosekOOdznaczenieFx.getUzasadnienie());
            dataWniosku.setValue(wniosekOOdznaczenieFx.getDataWniosku());
            tekstZawod.setText(wniosekOOdznaczenieFx.getObecnyZawod());
            tekstAdres.setText(wniosekOOdznaczenieFx.getAdres());

            // Birth date and father's name are not stored on the request, so they are read live
            // from the firefighter's record, again needing a contact row for the join to match.
            statement = connection.createStatement();
            String sql1 = "SELECT *FROM STRAZACY, STRAZACY_KONTAKT WHERE STRAZACY.STRAZAK_ID="
                    + wniosekOOdznaczenieFx.getIdentyfikatorStrazaka() + " AND STRAZACY.STRAZAK_ID=STRAZACY_KONTAKT.STRAZAK_ID";
            ResultSet rec3a = statement.executeQuery(sql1);
            if (rec3a.next()) {
                tekstDataUrodzenia.setText(rec3a.getString("DATA_URODZENIA"));
                tekstImieOjca.setText(rec3a.getString("IMIEOJCA"));
            }

            statement = connection.createStatement();
            // Builds a new StrazakFx for the combo from the stored id and name instead of picking
            // one from the loaded items, and sets the header label as wybranoStrazaka does.
            String sql2 = "select *FROM STRAZACY where STRAZAK_ID="
                    + wniosekOOdznaczenieFx.getIdentyfikatorStrazaka() + " ";
            ResultSet resultSet = statement.executeQuery(sql2);
            if (resultSet.next()) {
                String imie = resultSet.getString("IMIE");
                String nazwisko = resultSet.getString("NAZWISKO");


                StrazakFx strazakFx = new StrazakFx();
                strazakFx.setIdentyfikator(wniosekOOdznaczenieFx.getIdentyfikatorStrazaka());
                strazakFx.setImie(imie);
                strazakFx.setNazwisko(nazwisko);

                wyborStrazaka.setValue(strazakFx);
                labelNaglowek.setText(strazakFx.getImieINazwisko());
            }

            // The tables show the firefighter's current decorations from the database, not the
            // text summaries stored on the request; those summaries are rewritten from these lists
            // on the next confirm.
            pobierzOdznaczeniaZospRpDlaWybranegoStrazaka(wniosekOOdznaczenieFx.getIdentyfikatorStrazaka());
            pobierzOdznaczeniaPanstwoweDlaWybranegoStrazaka(wniosekOOdznaczenieFx.getIdentyfikatorStrazaka());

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
     * Entry point for editing: it must be called after the FXML load has run initialize, since it
     * fills controls that injection and pobranieSlownikow prepared. It keeps the caller's object,
     * switches the save path to update and loads the stored request into the form.
     */
    public void przekazObiekt(WniosekOOdznaczenieFx wniosekOOdznaczenieFx) {
        this.wniosekOOdznaczenieFx = wniosekOOdznaczenieFx;
        tryb = "EDYTOWANIE";
        pobierzIWyswietlDane();
    }

    /**
     * The header stays blank until a firefighter is chosen or a request is loaded.
     */
    private void ustawStyle() {
        labelNaglowek.setText("");

        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataWniosku);
        konfigurujTabeleOdznaczeniaZospRp();
        konfigurujTabeleOdznaczeniaPanstwowe();

    }

    private void konfigurujTabeleOdznaczeniaZospRp() {
        // PropertyValueFactory looks up each named property on StrazakOdznaczenieFx by reflection,
        // so these strings must match its property names; a misspelt name leaves the column blank
        // instead of failing.
        kolumnaOdznaczeniaZospRpNazwa.setCellValueFactory(new PropertyValueFactory<StrazakOdznaczenieFx, String>("nazwa"));
        kolumnaOdznaczeniaZospRpDataNadania.setCellValueFactory(new PropertyValueFactory<StrazakOdznaczenieFx, String>("dataNadania"));
        kolumnaOdznaczeniaZospRpNumerLegity.setCellValueFactory(new PropertyValueFactory<StrazakOdznaczenieFx, String>("numerLegitymacji"));
        kolumnaOdznaczeniaZospRpUwagi.setCellValueFactory(new PropertyValueFactory<StrazakOdznaczenieFx, String>("uwagi"));

        // Binding the shared list here means later appends and clears show up without further
        // calls; the placeholder appears while the list is empty.
        tabelaOdznaczeniaZospRp.setItems(daneOdznaczeniaZospRp);
        tabelaOdznaczeniaZospRp.setPlaceholder(new Label("Strażak nie posiada odznaczeń ZOSP RP"));
    }

    private void konfigurujTabeleOdznaczeniaPanstwowe() {
        // Mirrors the ZOSP RP table setup for the state decorations list.
        kolumnaOdznaczeniaPanstwoweNazwa.setCellValueFactory(new PropertyValueFactory<StrazakOdznaczenieFx, String>("nazwa"));
        kolumnaOdznaczeniaPanstwoweDataNadania.setCellValueFactory(new PropertyValueFactory<StrazakOdznaczenieFx, String>("dataNadania"));
        kolumnaOdznaczeniaPanstwoweNumerLegity.setCellValueFactory(new PropertyValueFactory<StrazakOdznaczenieFx, String>("numerLegitymacji"));
        kolumnaOdznaczeniaPanstwoweUwagi.setCellValueFactory(new PropertyValueFactory<StrazakOdznaczenieFx, String>("uwagi"));

        tabelaOdznaczeniaPanstwowe.setItems(daneOdznaczeniaPanstwowe);
        tabelaOdznaczeniaPanstwowe.setPlaceholder(new Label("Strażak nie posiada odznaczeń państwowych"));
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Runs during the FXML load, before przekazObiekt can be called, so the choices are
        // present when an edited request sets the combo values.
        pobranieSlownikow();
        ustawStyle();
    }

}
