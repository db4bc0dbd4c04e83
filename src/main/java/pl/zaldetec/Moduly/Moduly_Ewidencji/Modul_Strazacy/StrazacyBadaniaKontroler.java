package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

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

import pl.zaldetec.Komponenty.OknaInne.OknoWprowadzeniaDaty;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakBadanieFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Window for adding or editing one examination of a firefighter. The opener must call one of the
 * przekazObiekt methods before the user confirms, because dodajBadanie reads rodzajAkcji and
 * strazacyFormularzKontroler, and both are set only there.
 */
public class StrazacyBadaniaKontroler {

    private static final Logger log = Logger.getLogger(StrazacyBadaniaKontroler.class);

    /**
     * Holds either "DODAWANIE" or "EDYTOWANIE" and stays null until przekazObiekt runs.
     */
    private String rodzajAkcji;
    /**
     * Position of the edited examination in the form controller's list. It is used only in edit
     * mode and is passed back to edytujBadanie as received.
     */
    private int index;
    private StrazacyFormularzKontroler strazacyFormularzKontroler;
    /**
     * In add mode this is a fresh object, filled on each confirm. In edit mode it holds whatever
     * getBadanie(index) returned.
     */
    private StrazakBadanieFx strazakBadanieFx = new StrazakBadanieFx();

    @FXML
    private ComboBox<String> wyborNazwaBadania;
    @FXML
    private DatePicker dataBadania, dataWaznosci;
    @FXML
    private TextField tekstNumerZaswiadczenia, tekstUwagi;
    @FXML
    private Label labelImieNazwisko;
    @FXML
    private Button przyciskDodajBadanie, przyciskZamknijOkno;

    @FXML
    void dodajBadanie() {
        // Wartość-flaga określająca czy dodać komponent (badanie do tabeli) - czy wymagane pola są wypełnione
        boolean zgodaNaDodanie = true;
        // Inicjalizacja zmiennych przechowujących dane wpisane w formularz
        String nazwaBadania = wyborNazwaBadania.getValue();
        // The required dates are checked on the editor text, so a picker with empty text counts as
        // missing. The object later receives getValue() instead.
        String dataBadaniaWartosc = dataBadania.getEditor().getText();;
        String dataWaznosciWartosc = dataWaznosci.getEditor().getText();
        String uwagi = tekstUwagi.getText();
        String numerZaswiadczenia = tekstNumerZaswiadczenia.getText();
        // Inicjalizacja zmiennej przechowującej treść wiadomości o błędnie wypełnionych polach
        String trescBledu = "";
        // Sprawdzenie czy wymagane pola są wypełnione
        if ("".equals(nazwaBadania) || nazwaBadania == null) {
            // Every check runs instead of stopping at the first gap, so the alert lists all
            // missing fields, one per line.
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ nazwę badania" + System.lineSeparator();
        }
        if ("".equals(dataBadaniaWartosc) || dataBadaniaWartosc == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ datę badania" + System.lineSeparator();
        }
        if ("".equals(dataWaznosciWartosc) || dataWaznosciWartosc == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ datę ważności badania" + System.lineSeparator();
        }
        // Sprawdzenie czy nie wymagane pola są wypełnione - przypisanie domyślnej wartości
        if ("".equals(uwagi) || uwagi == null) {
            // Empty optional fields are stored as "Brak". An edited entry therefore shows "Brak"
            // in these boxes instead of an empty field.
            uwagi = "Brak";
        }
        if ("".equals(numerZaswiadczenia) || numerZaswiadczenia == null) {
            numerZaswiadczenia = "Brak";
        }
        // Sprawdzenie czy wymagane pola są wypełnione
        if (zgodaNaDodanie) {
            // Jeśli okno zostało wywołane z opcją 'DODAJ' - zwykłe dodawanie do listy
            if (rodzajAkcji.equals("DODAWANIE")) {
                // Uzupełnienie obiektu badanie - przesyłanego do kontrolera za pomocą funkcji dodajBadanie() za pomocą zebranych z formularza danych
                strazakBadanieFx.setIdentyfikator(0);
                // A new examination gets identifier 0 and is tied to the firefighter shown in the
                // form window. After the hand-over the form is cleared and a new object is
                // created. The window stays open for the next entry, and that entry does not write
                // into the object already passed on.
                strazakBadanieFx.setIdentyfikatorStrazaka(strazacyFormularzKontroler.getStrazak().getIdentyfikator());
                strazakBadanieFx.setNazwa(nazwaBadania);
                strazakBadanieFx.setDataBadania(dataBadania.getValue());
                strazakBadanieFx.setDataWaznosci(dataWaznosci.getValue());
                strazakBadanieFx.setNumerZaswiadczenia(numerZaswiadczenia);
                strazakBadanieFx.setUwagi(uwagi);
                // Wywołanie funkcji dodającej badanie jako komponent do tabeli w oknie typu 'Strażak - formularz' (StrazacyFormularzKontroler)
                strazacyFormularzKontroler.dodajBadanie(strazakBadanieFx);
                // Czyszczenie pól formularza
                wyczyscFormularz();
                //  Czyszczenie zmiennej typu obiekt przechowującej badanie
                strazakBadanieFx = new StrazakBadanieFx();
            // Po przekazaniu obiektu - jeżeli okno typu 'Strażak - badanie' (StrazacyBadaniaKontroler) zostało otworzone w trybie edycji
            } else if (rodzajAkcji.equals("EDYTOWANIE")) {
                // Uzupełnienie obiektu badanie - przesyłanego do kontrolera za pomocą funkcji edytujBadanie()
                strazakBadanieFx.setIdentyfikator(strazakBadanieFx.getIdentyfikator());
                // Edit keeps the identifier the object already holds and overwrites every other
                // field. The form is neither cleared nor closed afterwards.
                strazakBadanieFx.setIdentyfikatorStrazaka(strazacyFormularzKontroler.getStrazak().getIdentyfikator());
                strazakBadanieFx.setNazwa(nazwaBadania);
                strazakBadanieFx.setDataBadania(dataBadania.getValue());
                strazakBadanieFx.setDataWaznosci(dataWaznosci.getValue());
                strazakBadanieFx.setNumerZaswiadczenia(numerZaswiadczenia);
                strazakBadanieFx.setUwagi(uwagi);
                // Wywołanie funkcji przesyłającej obiekt do okna typu 'Strażak - formularz' (StrazacyFormularzKontroler)
                strazacyFormularzKontroler.edytujBadanie(index, strazakBadanieFx);
            }
        // Jeżeli wymagane pola nie zostały wypełnione
        } else {
            // When a required field is empty, nothing is handed to the form window. The modal
            // alert blocks until dismissed, and the entered values stay in place.
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            alert.showAndWait();
        }
    }

    public void zamknijOkno() {
        // Closes the window holding the close button without handing anything back.
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }

    /**
     * Only add mode clears the form, so several examinations can be entered one after another.
     */
    private void wyczyscFormularz() {
        wyborNazwaBadania.getSelectionModel().clearSelection();
        dataBadania.setValue(null);
        dataWaznosci.setValue(null);
        tekstUwagi.clear();
        tekstNumerZaswiadczenia.clear();
    }

    /**
     * Fills the name list from dictionary rows of kind 'BADANIA'. DISTINCT stops a name stored in
     * several rows from showing twice. Names are appended to the existing items, so a second call
     * would list them again; initialize calls it once.
     */
    private void pobierzOpcjeWyboruZBazyDanych() {
        // Inicjalizacja zmiennej typu listy przechowującej nazwy badań z bazy danych
        List opcjeBadania = new ArrayList();
        // Inicjalizacja połączenia do bazy danych
        Connection connection = null;
        // On any failure the error is only logged and the list receives the names read so far,
        // possibly none, so the window still opens.
        try {
            // Nawiązanie połączenia z bazą danych za pomocą klasy DbManager
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            //  Utworzenie obiektu Statement służącego do wykonywania zapytań
            Statement statement = connection.createStatement();
            // Utworzenie zmiennej przechowującej zapytanie SQL
            String slownikBadania = "SELECT DISTINCT NAZWA FROM SLOWNIK_STRAZACY WHERE RODZAJ='BADANIA'";
            // Wykonanie zapytania przechowującego w zmiennej zapytanie SQL
            ResultSet rec = statement.executeQuery(slownikBadania);
            // Wykonanie tak długo dopóki istnieją wiersze w wyniku zapytania
            while (rec.next()) {
                // Inicjalizacja oraz zapisanie do zmiennej danych z wiersza przekazanych do kolumny 'NAZWA'
                String elementSlownika = rec.getString("NAZWA");
                // Dodanie elementu do listy
                opcjeBadania.add(elementSlownika);
            }
        } catch (SQLException s) {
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
        // Przekazanie opcji do listy typu 'ComboBox'
        wyborNazwaBadania.getItems().addAll(opcjeBadania);
    }

    /**
     * These ids act as CSS selectors for the button styles.
     */
    private void ustawStyle() {
        // Ustawienie stylu komponentów
        przyciskDodajBadanie.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");

        // Ustawienie metod reagujących na kliknięcie kursorem na polu dataBadania
        dataBadania.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                // Ustawienie metody reagującej na kliknięcie kursorem na polu dataBadania (otwarcie nowego okna typu kalendarz)
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataBadania);
                // A mouse press in the date text opens a separate calendar window bound to this
                // picker.
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });

        // Ustawienie metod reagujących na kliknięcie kursorem na polu dataWaznosci
        dataWaznosci.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                // Ustawienie metody reagującej na kliknięcie kursorem na polu dataWaznosci (otwarcie nowego okna typu kalendarz)
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataWaznosci);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });
    }

    /**
     * Add mode. The label shows the firefighter taken from the form controller.
     */
    public void przekazObiekt(StrazacyFormularzKontroler strazacyFormularzKontroler) {
        // Ustawienie rodzaju akcji - okno zostało otworzone z opcją typu 'DODAJ'
        rodzajAkcji = "DODAWANIE";
        // Zapamiętanie kontrolera okna formularza strażaka
        this.strazacyFormularzKontroler = strazacyFormularzKontroler;
        // Ustawienie wartości tekstu etykiety okna
        labelImieNazwisko.setText("Dodaj badanie - " + this.strazacyFormularzKontroler.getStrazak().getImieINazwisko());
    }

    /**
     * Edit mode. The index must be valid for getBadanie. The form is pre-filled from that entry,
     * and the stored name is set even if it is not among the loaded names. The confirm button is
     * relabelled, while the same dodajBadanie handler serves both modes.
     */
    public void przekazObiekt(StrazacyFormularzKontroler strazacyFormularzKontroler, int index) {
        // Ustawienie rodzaju akcji - okno zostało otworzone z opcją typu 'EDYTUJ' - przekazany dodatkowo 'index' (indeks zaznaczonego badania)
        rodzajAkcji = "EDYTOWANIE";
        // Zapamiętanie kontrolera okna formularza strażaka
        this.strazacyFormularzKontroler = strazacyFormularzKontroler;
        // Zapamiętanie indeksu edytowanego badania
        this.index = index;
        // Pobranie obiektu z indexu przekazanego z okna 'StrazacyFormularz'
        strazakBadanieFx = this.strazacyFormularzKontroler.getBadanie(index);
        // Uzupełnienie formularza edycji danymi wybranego badania
        wyborNazwaBadania.setValue(strazakBadanieFx.getNazwa());
        dataBadania.setValue(strazakBadanieFx.getDataBadania());
        dataWaznosci.setValue(strazakBadanieFx.getDataWaznosci());
        tekstUwagi.setText(strazakBadanieFx.getUwagi());
        tekstNumerZaswiadczenia.setText(strazakBadanieFx.getNumerZaswiadczenia());
        // Ustawienie wartości tekstu etykiety okna
        labelImieNazwisko.setText("Edytuj badanie - " + this.strazacyFormularzKontroler.getStrazak().getImieINazwisko());
        // Zamiana tekstu na przycisku, do naniesienia zmian
        przyciskDodajBadanie.setText("Zatwierdź");
    }

    public void initialize() {
        pobierzOpcjeWyboruZBazyDanych();
        ustawStyle();
    }
}
