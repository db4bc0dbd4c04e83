/*
 * Small window that adds one word to a chosen dictionary table. FXMLLoader first calls initialize,
 * which binds the add button and sets styles; the caller then calls przekazTryb, which maps the
 * short name to a SLOWNIK_ table and fills the kind combo with that dictionary's sorted kinds.
 * dodajSlowo inserts the typed word and the selected kind into that table, clears the text field
 * and refills the matching static word list of SlownikKontroler. nazwaSlownikaGlobalna links the
 * steps: przekazTryb sets it, opcjePolaWyboruRodzaju rewrites it, and dodajSlowo reads it.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Slownik;

import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.SlownikFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class SlownikDodajSlowoKontroler {

    private static final Logger log = Logger.getLogger(SlownikDodajSlowoKontroler.class);

   /*-----------------------------------------------------------------------------------------------------------
    Deklaracja zmiennych FXML
    ---------------------------------------------------------------------------------------------------------

    Wszystkie zmienne z dopiskiem @FXML to zmienne wczytywane z Widoku FXML.
    Jest to połączenie widoku FXML i kontrolera. Takie zmienne wiążą się z elementami FXML

    -------------------------------------------------------------------------------------------------------*/
    @FXML private ComboBox<?> wyborRodzaj;
    @FXML private TextField tekstSlowo;
    @FXML private Label labelNazwaSlownika;
    @FXML private Button przyciskDodajSlowo;
    @FXML private Button przyciskZamknijOkno;

    private String tryb;
    private String podTryb;
    private int index;
    /**
     * Kept apart from nazwaSlownikaGlobalna: this one keeps the short name passed in, such as
     * AKCJE, and chooses the list to refresh, while the other becomes the table name, such as
     * SLOWNIK_AKCJE.
     */
    private String nazwaAktualnegoSlownika = "";
    private String nazwaSlownikaGlobalna = "";
    private ObservableList<SlownikFx> przekazanaLista;

    /*-----------------------------------------------------------------------------------------------------------
    Dodanie słowa do słownika w bazie danych
    ---------------------------------------------------------------------------------------------------------
    Po kliknięciu zapisuje słowo z wybranym rodzajem do tabeli aktualnego słownika, czyści pole tekstowe
    i odświeża listę słów w widoku słownika
    -------------------------------------------------------------------------------------------------------*/
    @FXML
    void dodajSlowo(ActionEvent event) {

        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            // Only the table name is concatenated into the SQL; it is a SLOWNIK_ table for the
            // known dictionaries and otherwise stays the name given to przekazTryb. The word and
            // the kind are bound as parameters.
            String zapytanieParametry = "INSERT INTO " + nazwaSlownikaGlobalna + " (NAZWA, RODZAJ) " +
                    "VALUES(?, ? )";
            PreparedStatement statement = connection.prepareStatement(zapytanieParametry);
            statement.setString(1, tekstSlowo.getText());
            // String.valueOf would turn a null selection into the text null, but the add button is
            // disabled while the combo has no value.
            statement.setString(2, String.valueOf(wyborRodzaj.getValue()));

            statement.execute();


            // The alert and the clearing run only after a successful insert, because an
            // SQLException jumps straight to the catch; an empty text field is inserted as an
            // empty string.
            Metody.wyswietlAlertZapisanoDane();
            //metoda czyszcząca pola tekstowe
            wyczyscPola();

            // A fresh Slownik_Wyglad view is loaded only to reach a SlownikKontroler; this scene
            // is not shown here. The lists passed below are static fields of that class, so
            // refilling them with the argument Wszystkie affects every user of those lists.
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Slownik/Slownik_Wyglad.fxml"));

            Scene scene = new Scene((Parent) fxmlLoader.load());

            //Dołączenie arkusza stylów
            final URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            // A missing stylesheet ends the application with status -1, even though the word has
            // already been saved.
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets()
                    .add(css);

            SlownikKontroler kontroler = fxmlLoader.<SlownikKontroler>getController(); //pobranie kontrolera widoku słownika
            // Branches on the short name, not the table name; CWICZENIA refreshes
            // daneSlownikFxInneDzialania, and a name that matches no branch refreshes nothing.
            if (nazwaAktualnegoSlownika.equals("STRAZACY")) {
                kontroler.pobranieSlowek(nazwaSlownikaGlobalna, SlownikKontroler.daneSlownikFxStrazacy, "Wszystkie");
            } else if (nazwaAktualnegoSlownika.equals("AKCJE")) {
                kontroler.pobranieSlowek(nazwaSlownikaGlobalna, SlownikKontroler.daneSlownikFxAkcje, "Wszystkie");
            } else if (nazwaAktualnegoSlownika.equals("SPRZET")) {
                kontroler.pobranieSlowek(nazwaSlownikaGlobalna, SlownikKontroler.daneSlownikFxSprzet, "Wszystkie");
            } else if (nazwaAktualnegoSlownika.equals("POJAZDY")) {
                kontroler.pobranieSlowek(nazwaSlownikaGlobalna, SlownikKontroler.daneSlownikFxPojazdy, "Wszystkie");
            } else if (nazwaAktualnegoSlownika.equals("WYDARZENIA")) {
                kontroler.pobranieSlowek(nazwaSlownikaGlobalna, SlownikKontroler.daneSlownikFxWydarzenia, "Wszystkie");
            } else if (nazwaAktualnegoSlownika.equals("ZAWODY")) {
                kontroler.pobranieSlowek(nazwaSlownikaGlobalna, SlownikKontroler.daneSlownikFxZawody, "Wszystkie");
            } else if (nazwaAktualnegoSlownika.equals("UMUNDUROWANIE")) {
                kontroler.pobranieSlowek(nazwaSlownikaGlobalna, SlownikKontroler.daneSlownikFxUmundurowanie, "Wszystkie");
            } else if (nazwaAktualnegoSlownika.equals("CWICZENIA")) {
                kontroler.pobranieSlowek(nazwaSlownikaGlobalna, SlownikKontroler.daneSlownikFxInneDzialania, "Wszystkie");
            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Only the connection is closed here; a failure while closing is logged and the
            // handler returns normally.
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }

    }

    /*-----------------------------------------------------------------------------------------------------------
    Metoda zamykająca okno
    ---------------------------------------------------------------------------------------------------------
    Po kliknięciu na przycisk z id przyciskZamknijOkno metoda zamyka okno
    -------------------------------------------------------------------------------------------------------*/
    public void zamknijOkno() {
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }

    /*-----------------------------------------------------------------------------------------------------------
    Metoda walidująca formularz
    ---------------------------------------------------------------------------------------------------------
    Przycisk dodawania słowa jest nieaktywny, dopóki nie wybrano rodzaju.
    -------------------------------------------------------------------------------------------------------*/
    private void validation() {
        // This is a binding, not a one-off check: the button is enabled whenever the combo holds a
        // value, such as the one set by selectFirst in opcjePolaWyboruRodzaju, and disabled again
        // if the value becomes null.
        przyciskDodajSlowo.disableProperty().bind(wyborRodzaj.valueProperty().isNull());
    }

    /*-----------------------------------------------------------------------------------------------------------
    Metoda czyszcząca pola z formularza
    ---------------------------------------------------------------------------------------------------------
    Metoda czyści pole tekstowe po dodaniu nowego słowa.
    -------------------------------------------------------------------------------------------------------*/
    private void wyczyscPola() {
        tekstSlowo.clear();
    }


    /**
     * Both names start as the passed database name, and opcjePolaWyboruRodzaju then rewrites
     * nazwaSlownikaGlobalna to the SLOWNIK_ table. Must run after FXML injection, because it
     * writes to the label and the combo.
     */
    public void przekazTryb(String nazwaSlownikaWBazie, String nazwaLadna) {
        nazwaSlownikaGlobalna = nazwaSlownikaWBazie;
        nazwaAktualnegoSlownika = nazwaSlownikaWBazie;
        labelNazwaSlownika.setText("Slownik - " + nazwaLadna);
        opcjePolaWyboruRodzaju();
    }

    /*-----------------------------------------------------------------------------------------------------------
       Metoda podmieniająca nazwy opcji dla pola wyboru rodzaju (przeznacznia)
       ---------------------------------------------------------------------------------------------------------
       Ustawia tabelę słownika w bazie i wypełnia komponent ComboBox posortowanymi rodzajami
    -------------------------------------------------------------------------------------------------------*/
    private void opcjePolaWyboruRodzaju() {

        // The raw List lets addAll put the strings into the items of the wildcard ComboBox<?>,
        // which a List<String> would not compile against.
        List opcjeRodzaj = new ArrayList();
        // Matches the short name against the known dictionaries; when none matches, as in the call
        // from initialize where the name is still empty, the table name is left as it is and the
        // combo gets no options.
        if (nazwaAktualnegoSlownika == "STRAZACY") {
            nazwaSlownikaGlobalna = "SLOWNIK_STRAZACY";
            String[] tablicaelementow = {"RODZAJ", "FUNKCJA", "WYKSZTAŁCENIE", "SZKOLENIA", "ODZNACZENIA", "BADANIA", "STOPIEŃ", "STANOWISKO", "ODZNACZENIA PAŃSTWOWE"};
            Arrays.sort(tablicaelementow);

            for (int i = 0; i < tablicaelementow.length; i++) {
                opcjeRodzaj.add(tablicaelementow[i]);                             // dla wyjściowej listy obiektowej wprowadzane poszczególne obiekty z posortowanej tablicy
            }

        } else if (nazwaAktualnegoSlownika == "AKCJE") {
            nazwaSlownikaGlobalna = "SLOWNIK_AKCJE";
            String[] tablicaelementow = {"RODZAJ AKCJI", "TEREN AKCJI", "FUNKCJA W AKCJI", "INNE SLUŻBY RODZAJ"};
            Arrays.sort(tablicaelementow);
            for (int i = 0; i < tablicaelementow.length; i++) {
                opcjeRodzaj.add(tablicaelementow[i]);                             // dla wyjściowej listy obiektowej wprowadzane poszczególne obiekty z posortowanej tablicy
            }

        } else if (nazwaAktualnegoSlownika == "SPRZET") {
            nazwaSlownikaGlobalna = "SLOWNIK_SPRZET";
            String[] tablicaelementow = {"PRZEZNACZENIE", "STAN", "RODZAJ", "LOKALIZACJA", "ŹRÓDŁO FINANSOWANIA"};
            // Arrays.sort orders by char code, so a label starting with a Polish letter comes
            // after every plain A–Z label: ŹRÓDŁO FINANSOWANIA ends up last, after STAN.
            Arrays.sort(tablicaelementow);
            for (int i = 0; i < tablicaelementow.length; i++) {
                opcjeRodzaj.add(tablicaelementow[i]);                             // dla wyjściowej listy obiektowej wprowadzane poszczególne obiekty z posortowanej tablicy
            }

        } else if (nazwaAktualnegoSlownika == "POJAZDY") {
            nazwaSlownikaGlobalna = "SLOWNIK_POJAZDY";
            String[] tablicaelementow = {"TYP", "RODZAJ POJAZDU", "RODZAJ PALIWA", "NAPED"};
            Arrays.sort(tablicaelementow);
            for (int i = 0; i < tablicaelementow.length; i++) {
                opcjeRodzaj.add(tablicaelementow[i]);                             // dla wyjściowej listy obiektowej wprowadzane poszczególne obiekty z posortowanej tablicy
            }

        } else if (nazwaAktualnegoSlownika == "WYDARZENIA") {
            nazwaSlownikaGlobalna = "SLOWNIK_WYDARZENIA";
            String[] tablicaelementow = {"RODZAJ", "FUNKCJA"};
            Arrays.sort(tablicaelementow);
            for (int i = 0; i < tablicaelementow.length; i++) {
                opcjeRodzaj.add(tablicaelementow[i]);                             // dla wyjściowej listy obiektowej wprowadzane poszczególne obiekty z posortowanej tablicy
            }

        } else if (nazwaAktualnegoSlownika == "ZAWODY") {
            nazwaSlownikaGlobalna = "SLOWNIK_ZAWODY";
            String[] tablicaelementow = {"RODZAJ ZAWODÓW", "GRUPA", "FUNKCJA SZTAFETA", "SZCZEBEL", "FUNKCJA BOJÓWKA"};
            Arrays.sort(tablicaelementow);
            for (int i = 0; i < tablicaelementow.length; i++) {
                opcjeRodzaj.add(tablicaelementow[i]);                             // dla wyjściowej listy obiektowej wprowadzane poszczególne obiekty z posortowanej tablicy
            }

        } else if (nazwaAktualnegoSlownika == "UMUNDUROWANIE") {
            nazwaSlownikaGlobalna = "SLOWNIK_UMUNDUROWANIE";
            String[] tablicaelementow = {"RODZAJ", "PRZEZNACZENIE", "STAN", "LOKALIZACJA"};
            Arrays.sort(tablicaelementow);
            for (int i = 0; i < tablicaelementow.length; i++) {
                opcjeRodzaj.add(tablicaelementow[i]);                             // dla wyjściowej listy obiektowej wprowadzane poszczególne obiekty z posortowanej tablicy
            }

        } else if (nazwaAktualnegoSlownika == "CWICZENIA") {
            nazwaSlownikaGlobalna = "SLOWNIK_CWICZENIA";
            String[] tablicaelementow = {"RODZAJ", "FUNKCJA",};
            Arrays.sort(tablicaelementow);
            for (int i = 0; i < tablicaelementow.length; i++) {
                opcjeRodzaj.add(tablicaelementow[i]);                             // dla wyjściowej listy obiektowej wprowadzane poszczególne obiekty z posortowanej tablicy
            }

        }

        // Appends to the existing items rather than replacing them; initialize and przekazTryb
        // both call this method, but only the second call adds options, since the first matches
        // nothing.
        wyborRodzaj.getItems().addAll(opcjeRodzaj);
        // Selecting the first option gives the combo a value, which through the validation binding
        // enables the add button; on an empty list nothing is selected and the button stays
        // disabled.
        wyborRodzaj.getSelectionModel().selectFirst();
    }

    private void ustawStyle() {
        // Sets the CSS ids the buttons are styled by, replacing any id they had after loading.
        przyciskDodajSlowo.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");
    }

    /**
     * Called by FXMLLoader after injection, when no dictionary name is known yet, so the options
     * are filled only by the later przekazTryb call.
     */
    public void initialize() {
        validation();

        opcjePolaWyboruRodzaju();
        ustawStyle();
    }

}
