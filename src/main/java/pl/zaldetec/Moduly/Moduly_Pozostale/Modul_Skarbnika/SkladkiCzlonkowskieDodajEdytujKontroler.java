/*
 * Backs a form for adding or editing one row of the SKLADKI table. It fills its combo boxes from
 * the STRAZACY table and from the payment kinds already stored, checks the required fields, copies
 * the control values into a SkladkaFx, and runs that object's insert or update query. On success
 * it refreshes the list controller's table and total. initialize runs first and fills the lists
 * and spinners. The caller then picks the mode with one of the przekazObiekt overloads, and the
 * edit overload also loads the chosen record into the controls.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Skarbnika;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Spinner;
import javafx.scene.control.SpinnerValueFactory;
import javafx.scene.control.TextFormatter;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Inne_Funkcje.Utils.OknoDialogowe;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Skarbnik.SkladkaFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Controller for the add/edit dialog; the state it shares between methods is the mode string, the
 * SkladkaFx being written, the list controller to refresh and the result of the last save.
 */
public class SkladkiCzlonkowskieDodajEdytujKontroler implements Initializable {

    private static final Logger log = Logger.getLogger(SkladkiCzlonkowskieDodajEdytujKontroler.class);
    /**
     * Only the exact value "DODAWANIE" makes a save insert; any other value makes it update. The
     * przekazObiekt overloads set it.
     */
    private String tryb = "DODAWANIE";

    /**
     * In add mode one instance is reused, and each save overwrites all of its fields before the
     * insert. In edit mode the caller's object replaces it, and its identifier drives both the
     * loading query and the update query.
     */
    private SkladkaFx skladkaFx = new SkladkaFx();
    /**
     * Stays null unless a przekazObiekt overload supplied it; odswiezTabeleSkladki then falls back
     * to the controller of a freshly loaded list view.
     */
    private SkladkiCzlonkowskieKontroler skladkiCzlonkowskieKontroler;
    /**
     * Built again on each validation as one line per missing field, and shown in the error alert.
     */
    private String komunikatBledu = "";
    /**
     * Reset at the start of every save and set to true only after the database statement returned
     * without an exception; zatwierdzIZamknij reads it to decide whether to close.
     */
    private boolean zapisano = false;

    @FXML
    private ComboBox<StrazakFx> wyborStrazaka;

    @FXML
    private Spinner<Integer> spinerKwota;

    @FXML
    private DatePicker dataZaplacenia;

    @FXML
    private ComboBox<String> wyborRodzajWplaty;

    @FXML
    private ComboBox<StrazakFx> wyborKsiegowy;

    @FXML
    private Spinner<Integer> spinWyborRok;

    @FXML
    private Button przyciskZatwierdz;

    @FXML
    private Button przyciskInfo;

    /**
     * Saves and keeps the window open; after a successful insert the form is cleared so another
     * payment can be entered straight away.
     */
    @FXML
    void zatwierdzSkladke(ActionEvent event) {
        zapiszSkladke();
    }

    /**
     * The window closes only when the save reached the database; after a validation error or a
     * failed statement it stays open with the alert shown.
     */
    @FXML
    void zatwierdzIZamknij(ActionEvent event) {
        zapiszSkladke();
        if (zapisano) {
            Stage stage = (Stage) przyciskZatwierdz.getScene().getWindow();
            stage.close();
        }
    }

    /**
     * Lets the user switch the receiver list between only firefighters whose FUNKCJA is 'Skarbnik'
     * and all non-archived firefighters; each reload clears the current receiver selection.
     */
    @FXML
    void pokazInfoOPoluKwoteOtrzymal(ActionEvent event) {

        Alert alert = new Alert(Alert.AlertType.WARNING);
        alert.setTitle("Informacja");
        alert.setHeaderText("Szanowny Użytkowniku! ");
        alert.setContentText("W tym plu dostępni są tlko strażacy, którzy pełnią funkcję skarbnika. " + System.lineSeparator()
                + "Jeżeli to za mało masz wybór:");

        ButtonType buttonTypeOne = new ButtonType("Wszyscy strażacy");
        ButtonType buttonTypeCancel = new ButtonType("Tylko skarbnik");

        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);

        Optional<ButtonType> wybor = alert.showAndWait();
        // For example, choosing "Wszyscy strażacy" reloads with "All", which drops the FUNKCJA
        // filter from the query.
        if (wybor.get() == buttonTypeOne) {
            pobierzKsiegowychZBazyDanych("All");                                                                                //uzywam odpowiedniej metoda ktora pobiera wszytkich strazakow
        }
        if (wybor.get() == buttonTypeCancel) {
            pobierzKsiegowychZBazyDanych("Skarbnik");                                                                                //uzywam odpowiedniej metoda ktora pobiera tylko skarbnikow
        }
    }

    /**
     * Validates first; only when all required fields are set does it copy the controls into
     * skladkaFx, insert or update according to tryb, and refresh the list after a successful save.
     */
    private void zapiszSkladke() {

        boolean flagaBlad = true;
        zapisano = false;
        // The true passed in comes back unchanged only if every required combo box and the date
        // are filled.
        flagaBlad = walidacjaUzupelnionychPol(flagaBlad);

        if (flagaBlad == true) {
            // Validation has already ensured that the firefighter, receiver, kind and date are
            // non-null, so the getValue() chains below can be dereferenced; the spinners are not
            // checked there.
            Integer daneWysokoscSkladki = spinerKwota.getValue();
            LocalDate daneDataZaplacenia = dataZaplacenia.getValue();
            Integer daneSkladkaZaRok = spinWyborRok.getValue();
            String daneImieNazwiskoKsiegowy = wyborKsiegowy.getValue().getImie() + " " + wyborKsiegowy.getValue().getNazwisko();
            int daneIdentyfikatorKsiegowego = wyborKsiegowy.getValue().getIdentyfikator();
            String daneImieNazwiskoStrazaka = wyborStrazaka.getValue().getImie() + " " + wyborStrazaka.getValue().getNazwisko();
            int daneIdentyfikatorStrazaka = wyborStrazaka.getValue().getIdentyfikator();
            String daneRodzajSkladki = wyborRodzajWplaty.getValue();

            // An empty amount spinner falls back to 0.
            if ("null".equals(daneWysokoscSkladki) || daneWysokoscSkladki == null) {
                daneWysokoscSkladki = 0;
            }

            if (!"null".equals(daneDataZaplacenia) && daneDataZaplacenia == null) {

            }

            // An empty year spinner falls back to 2019.
            if ("null".equals(daneSkladkaZaRok) || daneSkladkaZaRok == null) {
                daneSkladkaZaRok = 2019;
            }

            if ("null".equals(daneImieNazwiskoKsiegowy) || daneImieNazwiskoKsiegowy == null) {
                daneImieNazwiskoKsiegowy = "";
            }

            if ("null".equals(daneImieNazwiskoStrazaka) || daneImieNazwiskoStrazaka == null) {
                daneImieNazwiskoStrazaka = "";
            }

            if ("null".equals(daneRodzajSkladki) || daneRodzajSkladki == null) {
                daneRodzajSkladki = "";
            }

            // The amount is passed through as an Integer, while the date and year are stored as
            // strings.
            skladkaFx.setWysokoscSkladki(daneWysokoscSkladki);
            // LocalDate prints in ISO form, e.g. 5 March 2023 becomes "2023-03-05", which is the
            // same yyyy-MM-dd pattern pobierzDaneZBazyDanych parses back.
            skladkaFx.setDataOplacenia(String.valueOf(daneDataZaplacenia));
            skladkaFx.setSkladkaZaRok(String.valueOf(daneSkladkaZaRok));
            skladkaFx.setKwoteOtrzymal(daneImieNazwiskoKsiegowy);
            skladkaFx.setIdentyfikatorKsiegowego(daneIdentyfikatorKsiegowego);
            skladkaFx.setImieINazwisko(daneImieNazwiskoStrazaka);
            skladkaFx.setIdentyfikatorStrazaka(daneIdentyfikatorStrazaka);
            skladkaFx.setRodzaj(daneRodzajSkladki);

            if (tryb.equals("DODAWANIE")) {
                dodajDoBazyDanych();
            } else {
                zaktualizujWBazieDanych();
            }

            // The list is refreshed only when the insert or update succeeded, so a failed save
            // leaves the table as it was.
            if (zapisano) {
                odswiezTabeleSkladki();
            }
        } else {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(komunikatBledu);
            alert.showAndWait();
        }
    }

    /**
     * Each check is independent, so every missing field is reported at once; for example, no
     * firefighter and no date give two lines in komunikatBledu and a false result.
     */
    private boolean walidacjaUzupelnionychPol(boolean flagaBlad) {
        komunikatBledu = "";
        if (wyborRodzajWplaty.getValue() == null) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ rodzaj wpłaty" + System.lineSeparator();
        }
        if (wyborStrazaka.getValue() == null) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Wybierz strażaka" + System.lineSeparator();
        }
        if (wyborKsiegowy.getValue() == null) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Wybierz osobę, która otrzymała kwotę" + System.lineSeparator();
        }
        if (dataZaplacenia.getValue() == null) {
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ datę wpłaty" + System.lineSeparator();
        }
        return flagaBlad;
    }

    /**
     * Opens a Derby connection and runs skladkaFx's insert query with generated keys requested,
     * reading the first key if one is returned. It then marks the save, confirms it to the user
     * and clears the form. An SQLException shows an error dialog; any other exception is only
     * logged, and the connection is closed in finally.
     */
    private void dodajDoBazyDanych() {

        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            statement = connection.createStatement();
            statement.execute(skladkaFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
            ResultSet resultSet = statement.getGeneratedKeys();
            int identyfikatorPozycji = 0;
            if (resultSet.next()) {
                identyfikatorPozycji = resultSet.getInt(1);
            }

            // Set only after execute returned, so the confirmation and the form clearing happen
            // only for an insert that went through.
            zapisano = true;
            Metody.wyswietlAlertZapisanoDane();
            wyczyscFormularz();

        } catch (SQLException wyjatekSql) {
            log.error(wyjatekSql);
            OknoDialogowe.errorDialog("Błąd! Nie udało się zapisać danych");
        } catch (Exception wyjatek) {
            log.error(wyjatek);
        } finally {
            try {
                connection.close();
            } catch (SQLException wyjatek) {
                log.error(wyjatek);
            }
        }
    }

    /**
     * Runs skladkaFx's update query, which relies on the identifier given by the edit overload of
     * przekazObiekt. The form is not cleared here, so the edited values stay visible. Failures are
     * handled as in dodajDoBazyDanych: a dialog for SQL errors, only a log entry for others.
     */
    private void zaktualizujWBazieDanych() {

        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            statement = connection.createStatement();
            statement.execute(skladkaFx.getUpdateQuery());
            zapisano = true;

            Metody.wyswietlAlertZapisanoDane();

        } catch (SQLException wyjatekSql) {
            log.error(wyjatekSql);
            OknoDialogowe.errorDialog("Błąd! Nie udało się zapisać danych");
        } catch (Exception wyjatek) {
            log.error(wyjatek);
        }
    }

    /**
     * Puts the dialog into edit mode for an existing record and fills the controls from the
     * database.
     */
    public void przekazObiekt(SkladkaFx skladkaFx, SkladkiCzlonkowskieKontroler skladkiCzlonkowskieKontroler) {

        tryb = "EDYTOWANIE";
        this.skladkaFx = skladkaFx;
        this.skladkiCzlonkowskieKontroler = skladkiCzlonkowskieKontroler;
        // Must run after skladkaFx is replaced, because the loading query uses its identifier.
        pobierzDaneZBazyDanych();
    }

    /**
     * Puts the dialog into add mode and preselects the year given as text.
     */
    public void przekazObiekt(String rokSkladki, SkladkiCzlonkowskieKontroler skladkiCzlonkowskieKontroler) {

        tryb = "DODAWANIE";

        this.skladkiCzlonkowskieKontroler = skladkiCzlonkowskieKontroler;
        // parseInt throws NumberFormatException for non-numeric text. The year factory is
        // installed in initialize, so this call is meant for after the FXML has been loaded. The
        // integer factory clamps values outside 1900–2100 to the nearest bound.
        spinWyborRok.getValueFactory().setValue(Integer.parseInt(rokSkladki));
    }

    /**
     * Clears and refills the firefighter list with non-archived rows (ARCHIWUM='NIE') and the kind
     * list with the distinct RODZAJ values already present in SKLADKI, so an empty table offers no
     * kinds.
     */
    private void pobierzStrazakowZBazyDanych() {

        wyborStrazaka.getSelectionModel().clearSelection();
        wyborRodzajWplaty.getSelectionModel().clearSelection();
        wyborStrazaka.getItems().clear();
        wyborRodzajWplaty.getItems().clear();

        List<StrazakFx> opcjeStrazak = new ArrayList<>();
        List<String> opcjeRodzajWplaty = new ArrayList<>();
        opcjeStrazak.clear();
        opcjeRodzajWplaty.clear();

        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            Statement statement = connection.createStatement();
            String zapytanieStrazacy = "select *from STRAZACY WHERE ARCHIWUM='NIE'";
            ResultSet wynikStrazakow = statement.executeQuery(zapytanieStrazacy);
            // Each row becomes a StrazakFx holding only the id, first name and surname.
            while (wynikStrazakow.next()) {
                int identyfikator = wynikStrazakow.getInt("STRAZAK_ID");
                String imie = wynikStrazakow.getString("IMIE");
                String nazwisko = wynikStrazakow.getString("NAZWISKO");

                StrazakFx strazakFx = new StrazakFx();
                strazakFx.setIdentyfikator(identyfikator);
                strazakFx.setImie(imie);
                strazakFx.setNazwisko(nazwisko);
                opcjeStrazak.add(strazakFx);
            }
            wyborStrazaka.getItems().addAll(opcjeStrazak);

            String zapytanieRodzaj = "SELECT DISTINCT RODZAJ FROM SKLADKI";
            // Running the second query on the same Statement closes the first ResultSet under JDBC
            // rules, which is fine here because that ResultSet has already been read to the end.
            ResultSet wynikRodzaj = statement.executeQuery(zapytanieRodzaj);
            while (wynikRodzaj.next()) {
                String rodzajWplaty = wynikRodzaj.getString("RODZAJ");
                opcjeRodzajWplaty.add(rodzajWplaty);
            }
            wyborRodzajWplaty.getItems().addAll(opcjeRodzajWplaty);

        } catch (SQLException wyjatekSql) {
            log.error(wyjatekSql);
        } catch (Exception wyjatek) {
            log.error(wyjatek);
        }
    }

    /**
     * The argument "All" lists every non-archived firefighter; any other value keeps the default
     * query limited to FUNKCJA='Skarbnik'.
     */
    private void pobierzKsiegowychZBazyDanych(String rodzaj) {

        wyborKsiegowy.getSelectionModel().clearSelection();
        wyborKsiegowy.getItems().clear();

        List<StrazakFx> opcjeStrazakKsiegowy = new ArrayList<>();
        opcjeStrazakKsiegowy.clear();

        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            Statement statement = connection.createStatement();
            String sql = "select *from STRAZACY WHERE ARCHIWUM='NIE' AND FUNKCJA='Skarbnik'";

            if (rodzaj.equals("All")) {
                sql = "select *from STRAZACY WHERE ARCHIWUM='NIE'";
            }

            ResultSet wynikKsiegowych = statement.executeQuery(sql);
            while (wynikKsiegowych.next()) {
                int identyfikator = wynikKsiegowych.getInt("STRAZAK_ID");
                String imie = wynikKsiegowych.getString("IMIE");
                String nazwisko = wynikKsiegowych.getString("NAZWISKO");

                StrazakFx strazakFx = new StrazakFx();
                strazakFx.setIdentyfikator(identyfikator);
                strazakFx.setImie(imie);
                strazakFx.setNazwisko(nazwisko);
                opcjeStrazakKsiegowy.add(strazakFx);
            }
            wyborKsiegowy.getItems().addAll(opcjeStrazakKsiegowy);

        } catch (SQLException wyjatekSql) {
            log.error(wyjatekSql);
        } catch (Exception wyjatek) {
            log.error(wyjatek);
        }
    }

    /**
     * Loads the record in three separate try blocks, so a failure in one step is logged and the
     * later steps still run. The first step fills the kind, amount, year and date and stores both
     * person ids on skladkaFx. The second and third steps look up those ids in STRAZACY and set
     * the receiver and firefighter combo boxes to new StrazakFx objects.
     */
    private void pobierzDaneZBazyDanych() {


        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            Statement statement = connection.createStatement();
            String sql = "SELECT RODZAJ, WYSOKOSC_SKLADKI, ROK, DATA_OPLACENIA, KSIEGOWY_ID, STRAZAK_ID FROM SKLADKI where skladka_id="
                    + skladkaFx.getIdentyfikator() + " ";

            ResultSet wynikSkladki = statement.executeQuery(sql);

            if (wynikSkladki.next()) {
                String rodzaj = wynikSkladki.getString("RODZAJ");
                wyborRodzajWplaty.setValue(rodzaj);

                String wysokoscTekst = wynikSkladki.getString("WYSOKOSC_SKLADKI");
                // WYSOKOSC_SKLADKI is read as text and parsed; text that is not an integer throws,
                // which the generic catch logs, leaving the later fields of this step unset.
                int wysokosc = Integer.parseInt(wysokoscTekst);
                spinerKwota.getValueFactory().setValue(wysokosc);

                String rokTekst = wynikSkladki.getString("ROK");
                int rok = Integer.parseInt(rokTekst);
                spinWyborRok.getValueFactory().setValue(rok);

                String dataTekst = wynikSkladki.getString("DATA_OPLACENIA");
                // Matches the ISO text written on save, e.g. "2023-03-05" parses to 5 March 2023.
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                LocalDate date = LocalDate.parse(dataTekst, formatter);
                dataZaplacenia.setValue(date);

                // The next two lookups use these ids; if no record matched, skladkaFx keeps the
                // ids it already had.
                skladkaFx.setIdentyfikatorKsiegowego(wynikSkladki.getInt("KSIEGOWY_ID"));
                skladkaFx.setIdentyfikatorStrazaka(wynikSkladki.getInt("STRAZAK_ID"));
            }
        } catch (SQLException wyjatekSql) {
            log.error(wyjatekSql);
        } catch (Exception wyjatek) {
            log.error(wyjatek);
        }

        // Second step: find the receiver's name by KSIEGOWY_ID and show it in wyborKsiegowy.
        try {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            Statement statement = connection.createStatement();
            String sql = "select *FROM STRAZACY where STRAZAK_ID=" + skladkaFx.getIdentyfikatorKsiegowego() + " ";

            ResultSet wynikKsiegowy = statement.executeQuery(sql);

            if (wynikKsiegowy.next()) {
                String imie = wynikKsiegowy.getString("IMIE");
                String nazwisko = wynikKsiegowy.getString("NAZWISKO");

                StrazakFx strazakFxKsiegowy = new StrazakFx();
                strazakFxKsiegowy.setIdentyfikator(skladkaFx.getIdentyfikatorKsiegowego());
                strazakFxKsiegowy.setImie(imie);
                strazakFxKsiegowy.setNazwisko(nazwisko);
                wyborKsiegowy.setValue(strazakFxKsiegowy);
            }
        } catch (SQLException wyjatekSql) {
            log.error(wyjatekSql);
        } catch (Exception wyjatek) {
            log.error(wyjatek);
        }

        // Third step: find the firefighter's name by STRAZAK_ID and show it in wyborStrazaka.
        try {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            Statement statement = connection.createStatement();
            String sql = "select *FROM STRAZACY where STRAZAK_ID=" + skladkaFx.getIdentyfikatorStrazaka() + " ";
            log.debug("Zapytanie uzyskujace imie i nazwisko strazaka: " + sql);

            ResultSet wynikStrazaka = statement.executeQuery(sql);

            if (wynikStrazaka.next()) {
                String imie = wynikStrazaka.getString("IMIE");
                String nazwisko = wynikStrazaka.getString("NAZWISKO");

                StrazakFx strazakFx = new StrazakFx();
                strazakFx.setIdentyfikator(skladkaFx.getIdentyfikatorStrazaka());
                strazakFx.setImie(imie);
                strazakFx.setNazwisko(nazwisko);
                wyborStrazaka.setValue(strazakFx);
            }
        } catch (SQLException wyjatekSql) {
            log.error(wyjatekSql);
        } catch (Exception wyjatek) {
            log.error(wyjatek);
        }
    }

    /**
     * Loads the list view's FXML on every call, but uses its controller only when no list
     * controller was passed in; it then reloads that controller's table and recomputes the sum of
     * paid dues.
     */
    private void odswiezTabeleSkladki() {

        FXMLLoader fxmlLoader = new FXMLLoader();
        fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Skarbnika/SkladkiCzlonkowskie_Wyglad.fxml"));

        try {
            Scene tableViewScene = new Scene((Parent) fxmlLoader.load());
        } catch (IOException ex) {
            log.error(ex);
        }
        // okno edycji otwarte z podgladu skladki nie zna okna listy: odswieza je wczytany kontroler (lista jest wspolna)
        if (skladkiCzlonkowskieKontroler == null) {
            skladkiCzlonkowskieKontroler = fxmlLoader.getController();
        }

        skladkiCzlonkowskieKontroler.wyswietlTabeleSkladki();
        skladkiCzlonkowskieKontroler.sumaWplaconychSkladek();

    }

    /**
     * Sets up the amount spinner (1–5000, starting at 1, editable) and the year spinner
     * (1900–2100, starting at the current calendar year).
     */
    private void inicjalizacjaSpinerow() {

        String[] styleClasses = {"", "arrows-on-right-horizontal", "arrows-on-left-vertical",
                "arrows-on-left-horizontal", "split-arrows-vertical", "split-arrows-horizontal"};

        SpinnerValueFactory<Integer> valueFactory = new SpinnerValueFactory.IntegerSpinnerValueFactory(1, 5000, 1);
        // The formatter uses the factory's own converter; the two-way binding below means
        // committed typed text updates the spinner value, and arrow changes update the text.
        TextFormatter<Integer> formatter = new TextFormatter<>(valueFactory.getConverter(), valueFactory.getValue());

        // Index 1 selects "arrows-on-right-horizontal"; both spinners use the same style class.
        spinerKwota.getStyleClass().add(styleClasses[Integer.parseInt(("1"))]);
        spinerKwota.setValueFactory(valueFactory);
        spinerKwota.setEditable(true);
        spinerKwota.getEditor().setTextFormatter(formatter);
        valueFactory.valueProperty().bindBidirectional(formatter.valueProperty());


        // The year comes from the default-time-zone Calendar, so the starting value follows the
        // machine clock.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        SpinnerValueFactory<Integer> valueFactory1 = new SpinnerValueFactory.IntegerSpinnerValueFactory(1900, 2100, year);

        spinWyborRok.getStyleClass().add(styleClasses[Integer.parseInt(("1"))]);
        spinWyborRok.setValueFactory(valueFactory1);
    }

    /**
     * Clears the three combo selections, the kind editor and the date, but leaves the spinners and
     * tryb alone, so the amount and year carry over to the next entry.
     */
    private void wyczyscFormularz() {
        wyborStrazaka.getSelectionModel().clearSelection();
        wyborKsiegowy.getSelectionModel().clearSelection();
        wyborRodzajWplaty.getSelectionModel().clearSelection();
        // The editor is cleared as well so that typed text does not remain after the selection is
        // cleared.
        wyborRodzajWplaty.getEditor().clear(); //wyczysc jak ma konrtolke edytowalna
        dataZaplacenia.setValue(null);
    }

    /**
     * Prepares the spinners and the date picker, and puts the info icon on the button next to the
     * receiver field.
     */
    private void ustawStyle() {
        inicjalizacjaSpinerow();
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataZaplacenia);
        //PRZYCISK INFO
        Image imageInfo = new Image(getClass().getResourceAsStream(Stale.ikonaInfo_20px));
        przyciskInfo.setGraphic(new ImageView(imageInfo));
    }

    /**
     * FXMLLoader calls this while loading, before the caller can reach a przekazObiekt overload,
     * so the lists and spinner factories are in place when the mode is chosen; the receiver list
     * starts limited to Skarbnik.
     */
    @Override
    public void initialize(URL location, ResourceBundle resources) {
        pobierzStrazakowZBazyDanych();
        pobierzKsiegowychZBazyDanych("Skarbnik");
        ustawStyle();
    }
}
