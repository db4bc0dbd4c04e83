package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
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

import pl.zaldetec.Komponenty.OknaInne.OknoWprowadzeniaDaty;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakOdznaczenieFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Window for adding or editing one decoration of a firefighter. As with the examination window,
 * przekazObiekt must run before the user confirms, since it sets rodzajAkcji and the form
 * controller.
 */
public class StrazacyOdznaczeniaKontroler {

    private static final Logger log = Logger.getLogger(StrazacyOdznaczeniaKontroler.class);

    /**
     * Holds "DODAWANIE" or "EDYTOWANIE" and stays null until przekazObiekt runs.
     */
    private String rodzajAkcji;
    /**
     * Meaningful only in edit mode; it is returned to edytujOdznaczenie as the position of the
     * edited decoration.
     */
    private int index;
    private StrazacyFormularzKontroler strazacyFormularzKontroler;
    /**
     * A fresh object in add mode; in edit mode, whatever getOdznaczenie(index) returned.
     */
    private StrazakOdznaczenieFx strazakOdznaczenieFx = new StrazakOdznaczenieFx();

    @FXML
    public ComboBox<String> wyborNazwaOdznaczenia;
    @FXML
    public DatePicker dataNadania;
    @FXML
    public TextField tekstNumerLegitymacji, tekstUwagi;
    @FXML
    private Button przyciskDodajOdznaczenie, przyciskZamknijOkno;
    @FXML
    private Label labelImieNazwisko;

    /**
     * Handler bound from FXML. It only forwards to the private method, and the event is not used.
     */
    @FXML
    void dodajOdznaczenie(ActionEvent event) {
        dodajOdznaczenie();
    }

    private void dodajOdznaczenie() {
        // Wartość-flaga określająca czy dodać komponent (odznaczenie do tabeli) - czy wymagane pola są wypełnione
        boolean zgodaNaDodanie = true;
        // Inicjalizacja zmiennych przechowujących dane wpisane w formularz
        String nazwaOdznaczenia = wyborNazwaOdznaczenia.getValue();
        // Only the name and the award date are required. The date is checked on the editor text,
        // while the object receives getValue().
        String dataNadaniaWartosc = dataNadania.getEditor().getText();
        String numerLegitymacji = tekstNumerLegitymacji.getText();
        String uwagi = tekstUwagi.getText();
        // Inicjalizacja zmiennej przechowującej treść wiadomości o błędnie wypełnionych polach
        String trescBledu = "";
        // Sprawdzenie czy wymagane pola są wypełnione
        if ("".equals(nazwaOdznaczenia) || nazwaOdznaczenia == null) {
            // All checks run, so the alert names every missing field on its own line.
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ nazwę odznaczenia" + System.lineSeparator();
        }
        if ("".equals(dataNadaniaWartosc) || dataNadaniaWartosc == null) {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ datę nadania odznaczenia" + System.lineSeparator();
        }
        if ("".equals(numerLegitymacji) || numerLegitymacji == null) {
            // Optional fields default to "Brak", which the edit form later shows in their place.
            numerLegitymacji = "Brak";
        }
        if ("".equals(uwagi) || uwagi == null) {
            uwagi = "Brak";
        }
        // Sprawdzenie czy wymagane pola są wypełnione
        if (zgodaNaDodanie) {
            // Jeśli okno zostało wywołane z opcją 'DODAJ' - zwykłe dodawanie do listy
            if (rodzajAkcji.equals("DODAWANIE")) {
                // Uzupełnienie obiektu odznaczenie - przesyłanego do kontrolera za pomocą funkcji dodajOdznaczenie() za pomocą zebranych z formularza danych
                strazakOdznaczenieFx.setIdentyfikator(0);
                // A new decoration gets identifier 0 and the current firefighter's identifier.
                // Afterwards the form is cleared and the object replaced, so the next entry does
                // not write into the one already handed over.
                strazakOdznaczenieFx.setIdentyfikatorStrazaka(strazacyFormularzKontroler.getStrazak().getIdentyfikator());
                strazakOdznaczenieFx.setNazwa(nazwaOdznaczenia);
                strazakOdznaczenieFx.setDataNadania(dataNadania.getValue());
                strazakOdznaczenieFx.setNumerLegitymacji(numerLegitymacji);
                strazakOdznaczenieFx.setUwagi(uwagi);
                // Wywołanie funkcji dodającej odznaczenie jako komponent do tabeli w oknie typu 'Strażak - formularz' (StrazacyFormularzKontroler)
                strazacyFormularzKontroler.dodajOdznaczenie(strazakOdznaczenieFx);
                // Czyszczenie pól formularza
                wyczyscFormularz();
                //  Czyszczenie zmiennej typu obiekt przechowującej odznaczenie
                strazakOdznaczenieFx = new StrazakOdznaczenieFx();
                // Po przekazaniu obiektu - jeżeli okno typu 'Strażak - odznaczenie' (StrazacyOdznaczeniaKontroler) zostało otworzone w trybie edycji
            } else if (rodzajAkcji.equals("EDYTOWANIE")) {
                // Uzupełnienie obiektu odznaczenie - przesyłanego do kontrolera za pomocą funkcji edytujOdznaczenie()
                strazakOdznaczenieFx.setIdentyfikator(strazakOdznaczenieFx.getIdentyfikator());
                // Edit keeps the existing identifier, overwrites the rest, and leaves the form
                // filled and open.
                strazakOdznaczenieFx.setIdentyfikatorStrazaka(strazacyFormularzKontroler.getStrazak().getIdentyfikator());
                strazakOdznaczenieFx.setNazwa(nazwaOdznaczenia);
                strazakOdznaczenieFx.setDataNadania(dataNadania.getValue());
                strazakOdznaczenieFx.setNumerLegitymacji(numerLegitymacji);
                strazakOdznaczenieFx.setUwagi(uwagi);
                // Wywołanie funkcji przesyłającej obiekt do okna typu 'Strażak - formularz' (StrazacyFormularzKontroler)
                strazacyFormularzKontroler.edytujOdznaczenie(index, strazakOdznaczenieFx);
            }
            // Jeżeli wymagane pola nie zostały wypełnione
        } else {
            // No data is passed on while a required field is empty. The alert waits for the user,
            // and the entered values stay in place.
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            alert.showAndWait();
        }
    }

    /**
     * Names come from both dictionary kinds, 'ODZNACZENIA' and 'ODZNACZENIA PAŃSTWOWE'. DISTINCT
     * shows a name stored under both kinds only once. Items are appended, so a repeated call would
     * duplicate them.
     */
    private void pobierzOpcjeWyboruZBazyDanych() {
        // Inicjalizacja zmiennej typu listy przechowującej nazwy odznaczeń - pobranych z bazy danych
        List<String> opcjeOdznaczenia = new ArrayList<>();
        // Inicjalizacja połączenia do bazy danych
        Connection connection = null;
        // Any error is only logged, and the list gets the names read before it, possibly none.
        try {
            // Nawiązanie połączenia z bazą danych za pomocą klasy DbManager
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            //  Utworzenie obiektu Statement służącego do wykonywania zapytań
            Statement statement = connection.createStatement();
            // Utworzenie zmiennej przechowującej zapytanie SQL
            String sql = "SELECT DISTINCT NAZWA FROM SLOWNIK_STRAZACY WHERE RODZAJ='ODZNACZENIA' OR RODZAJ='ODZNACZENIA PAŃSTWOWE'";
            // Wykonanie zapytania przechowującego w zmiennej zapytanie SQL
            ResultSet rec = statement.executeQuery(sql);
            // Wykonanie tak długo dopóki istnieją wiersze w wyniku zapytania
            while (rec.next()) {
                // Inicjalizacja oraz zapisanie do zmiennej danych z wiersza przekazanych do kolumny 'NAZWA'
                String elementSlownika = rec.getString("NAZWA");
                // Dodanie elementu do listy
                opcjeOdznaczenia.add(elementSlownika);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Zamknięcie połączenia zamyka również obiekty Statement i ResultSet
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException s) {
                    log.error(s);
                }
            }
        }
        // Przekazanie opcji do listy typu 'ComboBox'
        wyborNazwaOdznaczenia.getItems().addAll(opcjeOdznaczenia);
    }

    private void ustawStyle() {
        // Ustawienie stylu komponentów
        przyciskDodajOdznaczenie.setId("przycisk-male-okno-dodaj");
        // These ids serve as CSS selectors for the button styles.
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");

        // Ustawienie metody reagującej na kliknięcie kursorem na polu dataNadania
        dataNadania.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                // Otwarcie nowego okna typu kalendarz
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataNadania);
                // A mouse press in the date text opens a separate calendar window bound to
                // dataNadania.
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });
    }

    /**
     * Called only in add mode, so decorations can be entered one after another.
     */
    private void wyczyscFormularz() {
        wyborNazwaOdznaczenia.getSelectionModel().clearSelection();
        dataNadania.setValue(null);
        tekstNumerLegitymacji.clear();
        tekstUwagi.clear();
    }

    public void zamknijOkno() {
        // Closes the window holding the close button; nothing is handed back.
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }

    public void przekazObiekt(StrazacyFormularzKontroler strazacyFormularzKontroler) {
        // Ustawienie rodzaju akcji - okno zostało otworzone z opcją typu 'DODAJ'
        rodzajAkcji = "DODAWANIE";
        // Zapamiętanie kontrolera okna formularza strażaka
        this.strazacyFormularzKontroler = strazacyFormularzKontroler;
        // Uzupełnienie wartości tekstu etykiety okna imieniem i nazwiskiem strażaka
        labelImieNazwisko.setText("Dodaj odznaczenie - " + this.strazacyFormularzKontroler.getStrazak().getImieINazwisko());
    }

    /**
     * The index must be valid for getOdznaczenie. The form is pre-filled from that entry, and the
     * button is relabelled while keeping the same handler.
     */
    public void przekazObiekt(StrazacyFormularzKontroler strazacyFormularzKontroler, int index) {
        // Ustawienie rodzaju akcji - okno zostało otworzone z opcją typu 'EDYTUJ' - przekazany dodatkowo 'index' (indeks zaznaczonego odznaczenia)
        rodzajAkcji = "EDYTOWANIE";
        // Zapamiętanie kontrolera okna formularza strażaka
        this.strazacyFormularzKontroler = strazacyFormularzKontroler;
        // Zapamiętanie indeksu edytowanego odznaczenia
        this.index = index;
        // Pobranie obiektu z indexu przekazanego z okna 'StrazacyFormularz'
        strazakOdznaczenieFx = this.strazacyFormularzKontroler.getOdznaczenie(index);
        // Uzupełnienie formularza edycji danymi wybranego odznaczenia
        wyborNazwaOdznaczenia.setValue(strazakOdznaczenieFx.getNazwa());
        dataNadania.setValue(strazakOdznaczenieFx.getDataNadania());
        tekstUwagi.setText(strazakOdznaczenieFx.getUwagi());
        tekstNumerLegitymacji.setText(strazakOdznaczenieFx.getNumerLegitymacji());
        // Ustawienie wartości tekstu etykiety okna
        labelImieNazwisko.setText("Edytuj odznaczenie - " + this.strazacyFormularzKontroler.getStrazak().getImieINazwisko());
        // Zamiana tekstu na przycisku, do naniesienia zmian
        przyciskDodajOdznaczenie.setText("Zatwierdź");
    }

    public void initialize() {
        pobierzOpcjeWyboruZBazyDanych();
        ustawStyle();
    }
}
