package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Komponenty.OknaInne.OknoWprowadzeniaDaty;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakSzkolenieFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Controller of the window for adding or editing one training entry of the firefighter open in
 * StrazacyFormularzKontroler. One of the przekazObiekt methods must be called before the add
 * button is used, since it sets the mode and the parent controller.
 */
public class StrazacySzkoleniaKontroler {
    // PRIVATE VARIABLES
    private static final Logger log = Logger.getLogger(StrazacySzkoleniaKontroler.class);
    private String rodzajAkcji;
    private int index;

    private StrazacyFormularzKontroler strazacyFormularzKontroler;

    private StrazakSzkolenieFx strazakSzkolenieFx = new StrazakSzkolenieFx();

    // FXML VARIABLES
    @FXML
    public ComboBox wyborNazwaSzkolenia;

    @FXML
    public DatePicker dataRozpoczecia;

    @FXML
    public DatePicker dataZakonczenia;

    @FXML
    public DatePicker dataWaznosci;

    @FXML
    public TextField tekstUwagi;

    @FXML
    public TextField tekstNumerZaswiadczenia;

    @FXML
    private Button przyciskDodajSzkolenie;

    @FXML
    private Button przyciskZamknijOkno;

    @FXML
    private Button przyciskNieDotyczy;

    @FXML
    private Label labelImieNazwisko;
    //METHODS
    // ustawienie w polu daty ważności wartości "Nie dotyczy"
    @FXML
    void ustawNieDotyczyDataWaznosci(ActionEvent event) {
        dataWaznosci.getEditor().setText("Nie dotyczy");
    }

    @FXML
    public void dodajSzkolenie(ActionEvent event) {
        dodajSzkolenie();
    }

    private void dodajSzkolenie(){
        boolean zgodaNaDodanie = true;
        //przechwycenie warotści przed walidacją
        String nazwaSzkolenia=(String) wyborNazwaSzkolenia.getValue();
        String dataRozpoczeciaWartosc = dataRozpoczecia.getEditor().getText();
        String dataZakonczeniaWartosc = dataZakonczenia.getEditor().getText();
        String dataWaznosciWartosc = dataWaznosci.getEditor().getText();
        String uwagi = tekstUwagi.getText();
        String numerZaswiadczenia = tekstNumerZaswiadczenia.getText();
        //obsługa błędów
        String trescBledu = "";

        // POCZĄTEK WALIDACJI
        // zapisanie wartości pola data ważności
        if (("".equals(dataWaznosci.getEditor().getText())) || ("Nie dotyczy".equals(dataWaznosci.getEditor().getText()))) {
            dataWaznosciWartosc = "Nie dotyczy";
        } else if (dataWaznosci.getValue() == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu+"- Określ datę ważności szkolenia"+System.lineSeparator();
        } else {
            // Any other text with a selected date is stored as a year-month-day string with zero padding, which is the
            // form przekazObiekt later converts back to a date.
            dataWaznosciWartosc = dataWaznosci.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        }
        // sprawdzenie czy pole z nazwą szkolenia jest puste
        if ("".equals(nazwaSzkolenia)||nazwaSzkolenia==null)
        {
            // Each failed check only adds a line to trescBledu, so all missing fields are listed
            // together in one alert.
            zgodaNaDodanie = false;
            trescBledu = trescBledu+"- Określ nazwę szkolenia"+System.lineSeparator();
        }
        //sprawdzenie czy data rozpoczęcai nie jest pusta
        if ( ("".equals(dataRozpoczeciaWartosc))||dataRozpoczeciaWartosc==null)
        {
            zgodaNaDodanie = false;
            trescBledu = trescBledu+"- Określ datę rozpoczęcia szkolenia"+System.lineSeparator();
        }
        //sprawdzenie czy data zakończenia nie jest pusta
        if ( ("".equals(dataZakonczeniaWartosc))||dataZakonczeniaWartosc==null)
        {
            zgodaNaDodanie = false;
            trescBledu = trescBledu+"- Określ datę zakończenia szkolenia"+System.lineSeparator();
        }
        //sprawdzenie czy uwagi nie są puste
        if ("".equals(uwagi)||uwagi==null)
        {
            // Empty optional fields are stored as "Brak" instead of an empty string.
            uwagi="Brak";
        }
        //sprawdzenie czy numer zaświadczenia jest pusty
        if ("".equals(numerZaswiadczenia)||numerZaswiadczenia==null)
        {
            numerZaswiadczenia="Brak";
        }
        //KONIEC WALIDACJI


        if(zgodaNaDodanie) {

            // Sprawdzenie w którym trybie został uruchomiony formularz jeśli w skutek kliknięcia w przyciusk dodaj w formularzu strażaka to konstruuj obiekt szkolenia dla metody dodaj szkolenie
            if (rodzajAkcji.equals("DODAWANIE")) {

                // A new entry gets identifier 0.
                strazakSzkolenieFx.setIdentyfikator(0);
                strazakSzkolenieFx.setIdentyfikatorStrazaka(strazacyFormularzKontroler.getStrazak().getIdentyfikator());
                strazakSzkolenieFx.setNazwa(nazwaSzkolenia);
                strazakSzkolenieFx.setDataRozpoczecia(dataRozpoczecia.getValue());
                strazakSzkolenieFx.setDataZakonczenia(dataZakonczenia.getValue());
                strazakSzkolenieFx.setDataWaznosci(dataWaznosciWartosc);
                strazakSzkolenieFx.setUwagi(uwagi);
                strazakSzkolenieFx.setNumerZaswiadczenia(numerZaswiadczenia);
                // przekazanie skonstruowanego obiektu do listy w kontrolerze strażaka
                strazacyFormularzKontroler.dodajSzkolenie(strazakSzkolenieFx);
                // wyczyckenie formularza po dodaniu szkolenia i inicjalizacja nowego obiektu
                wyczyscFormularz();
                // The next add gets a separate instance from the one just passed on, so filling in
                // the form again does not change it.
                strazakSzkolenieFx = new StrazakSzkolenieFx();
            } // Sprawdzenie w którym trybie został uruchomiony formularz jeśli w skutek kliknięcia w przyciusk edytuj w formularzu strażaka to edytuj obiekt szkolenia
            else if (rodzajAkcji.equals("EDYTOWANIE")) {

                // This keeps the identifier loaded in przekazObiekt, so the edited entry keeps its
                // own identifier.
                strazakSzkolenieFx.setIdentyfikator(strazakSzkolenieFx.getIdentyfikator());
                strazakSzkolenieFx.setIdentyfikatorStrazaka(strazacyFormularzKontroler.getStrazak().getIdentyfikator());
                strazakSzkolenieFx.setNazwa(nazwaSzkolenia);
                strazakSzkolenieFx.setDataRozpoczecia(dataRozpoczecia.getValue());
                strazakSzkolenieFx.setDataZakonczenia(dataZakonczenia.getValue());
                strazakSzkolenieFx.setDataWaznosci(dataWaznosciWartosc);
                strazakSzkolenieFx.setUwagi(uwagi);
                strazakSzkolenieFx.setNumerZaswiadczenia(numerZaswiadczenia);
                // In edit mode the form is not cleared, and the window stays open after saving.
                strazacyFormularzKontroler.edytujSzkolenie(index, strazakSzkolenieFx);
            }
        } else {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            alert.showAndWait();
        }
    }




    private void pobierzOpcjeWyboruZBazyDanych() {
        List opcjeSzkolenia = new ArrayList();
        //pobranie nazw szkoleń i zapisanie ich do listy
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // DISTINCT makes each training name appear once in the list, even if the dictionary
            // holds it more than once.
            String sql = "SELECT DISTINCT NAZWA FROM SLOWNIK_STRAZACY WHERE RODZAJ='SZKOLENIA'";
            ResultSet rec = statement.executeQuery(sql);
            while (rec.next()) {
                String elementSlownika = rec.getString("NAZWA");
                opcjeSzkolenia.add(elementSlownika);
            }
        } catch (SQLException s) {
            // A database error is only logged. The list then gets whatever names were read before
            // the failure, or none.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException e) {
                    log.error(e);
                }
            }
        }
        // addAll appends to the existing items, so this must run only once per window, as it does
        // from initialize.
        wyborNazwaSzkolenia.getItems().addAll(opcjeSzkolenia);
    }


    /**
     * Metoda do zamykania okna
     */
    public void zamknijOkno() {
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }


    // Metoda prywatna czyścząca wszystkie pola z wybranymi danymi

    /**
     * Metoda do czyszczeni formularza
     */
    private void wyczyscFormularz() {
        wyborNazwaSzkolenia.getSelectionModel().clearSelection();
        dataRozpoczecia.setValue(null);
        dataZakonczenia.setValue(null);
        dataWaznosci.setValue(null);
        // The editor text is cleared as well, because "Nie dotyczy" lives only in the text and
        // setting the value to null does not remove it.
        dataWaznosci.getEditor().setText("");
        tekstUwagi.clear();
        tekstNumerZaswiadczenia.clear();
    }

    /**
     * Metoda do ustawienia styli z css oraz przechwycenia zdarzenia kliknięcia i zwrócenia okna kalendarza
     */
    private void ustawStyle() {
        przyciskDodajSzkolenie.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");
        // zdarzenie kliknięcia pola dataRozpoczecia
        dataRozpoczecia.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataRozpoczecia);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });
        // zdarzenie kliknięcia pola dataZakonczenia
        dataZakonczenia.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataZakonczenia);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });
        // zdarzenie kliknięcia pola dataWaznosci
        dataWaznosci.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataWaznosci);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });

    }

    // metoda przekazująca obiekt do okna w trybie DODAJ
    public void przekazObiekt(StrazacyFormularzKontroler strazacyFormularzKontroler) {
        this.rodzajAkcji = "DODAWANIE";
        this.strazacyFormularzKontroler = strazacyFormularzKontroler;

        labelImieNazwisko.setText("Dodaj szkolenie - " + this.strazacyFormularzKontroler.getStrazak().getImieINazwisko());
    }

    // metoda przekazująca obiekt do okna w trybie EDYTUJ
    public void przekazObiekt(StrazacyFormularzKontroler strazacyFormularzKontroler, int index) {
        this.rodzajAkcji = "EDYTOWANIE";
        this.strazacyFormularzKontroler = strazacyFormularzKontroler;
        this.index = index;
        // przekazanie do lokalnego obiektu szkolenia obiektu z tabeli
        strazakSzkolenieFx = this.strazacyFormularzKontroler.getSzkolenie(index);
        //ustawienie wartości pol formularza na wartości pobrane
        wyborNazwaSzkolenia.setValue(strazakSzkolenieFx.getNazwa());
        dataRozpoczecia.setValue(strazakSzkolenieFx.getDataRozpoczecia());
        dataZakonczenia.setValue(strazakSzkolenieFx.getDataZakonczenia());
        // The expiry date is kept as a string. Only a real date is converted back for the picker,
        // while "Nie dotyczy" goes back into the editor text.
        if (!strazakSzkolenieFx.getDataWaznosci().equals("Nie dotyczy")) {
            dataWaznosci.setValue(KonwerterDatyICzasu.convertToLocalDate(strazakSzkolenieFx.getDataWaznosci()));
        } else {
            dataWaznosci.getEditor().setText(strazakSzkolenieFx.getDataWaznosci());
        }
        tekstNumerZaswiadczenia.setText(strazakSzkolenieFx.getNumerZaswiadczenia());
        tekstUwagi.setText(strazakSzkolenieFx.getUwagi());
        labelImieNazwisko.setText("Edytuj szkolenie - " + this.strazacyFormularzKontroler.getStrazak().getImieINazwisko());
        przyciskDodajSzkolenie.setText("Zatwierdź");
    }


    /**
     * meoda uruchamiana w momencie otwarcia okna i pobierająca danz z bazy danych oraz nadająca wygląd
     */
    public void initialize() {
        // The names are loaded before przekazObiekt can set a value in the combo box.
        pobierzOpcjeWyboruZBazyDanych();
        ustawStyle();
    }
}
