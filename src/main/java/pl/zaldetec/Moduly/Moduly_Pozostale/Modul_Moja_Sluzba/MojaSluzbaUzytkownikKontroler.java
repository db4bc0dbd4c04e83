/*
 * Controller for a small JavaFX form that adds or edits one FTP account (server, user, password)
 * linked to a firefighter picked from a combo box. initialize fills the combo box with
 * non-archived rows from STRAZACY and styles the buttons. The caller must then call one of the
 * przekazObiekt overloads to set the mode, because zatwierdz reads rodzajAkcji. On submit the form
 * is validated and the values are copied into the MojaSluzbaUzytkownikFx model. The model is then
 * inserted, with the generated key written back, or updated, in which case its entry in
 * MojaSluzbaKontroler.uzytkownicy is replaced at the index remembered by przekazObiekt.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Moja_Sluzba;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Inne_Funkcje.Utils.SearchComboBox;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.MojaSluzbaUzytkownikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class MojaSluzbaUzytkownikKontroler {

    private static final Logger log = Logger.getLogger( MojaSluzbaUzytkownikKontroler.class );


    /**
     * Model filled by zatwierdz; in edit mode it is replaced by the instance passed to
     * przekazObiekt, so the object held in the shared list is the one mutated and then set back.
     */
    private MojaSluzbaUzytkownikFx mojaSluzbaUzytkownikFx = new MojaSluzbaUzytkownikFx();

    /**
     * Holds "dodawanie" or "edycja", set only by przekazObiekt; zatwierdz compares against exactly
     * these literals, and with any other value nothing is saved.
     */
    private String rodzajAkcji;

    /**
     * Stays true until the first click on the firefighter combo box attaches autocomplete;
     * zatwierdz reads it to decide how to get the selected firefighter.
     */
    private boolean flagaWyborComboBoxaAutoUzupelniajacego = true;

    /**
     * Position of the edited model in MojaSluzbaKontroler.uzytkownicy, taken in edit mode and used
     * by the update to replace that entry.
     */
    private int indexWierszaWObserwableList;
    

    /*  --------------------------------------- WSTRZYKNIETE ELEMENTY ZE SCENE BUILDER  ---------------------------------------*/

    /**
     * Pole wyboru z dostępnymi strażakami
     */
    @FXML
    private ComboBox<StrazakFx> wyborStrazak;


    /**
     * Pole tekstowe serwera FTP przypisanego do strażaka
     */
    @FXML
    private TextField tekstSerwerFTP;


    /**
     * Pole tekstowe nazwy użytkownika FTP przypisanego do strażaka
     */
    @FXML
    private TextField tekstUzytkownikFTP;


    /**
     * Pole tekstowe hasła do konta FTP przypisanego do strażaka
     */
    @FXML
    private PasswordField tekstHasloFTP;


    /**
     * Przycisk zatwierdzenia danych
     */
    @FXML
    private Button przyciskZatwierdz;


    /**
     * Przycisk zamknięcia okna
     */
    @FXML
    private Button przyciskZamknijOkno;
    

    /*  --------------------------------------- KONTROLKI ---------------------------------------*/

    /**
     * Przy pierwszym kliknięciu w wyborStrazak włącza autouzupełnianie
     */
    @FXML
    void kliknietoComboBoxStrazak() {

        // The flag makes the autocomplete wiring happen once per window, no matter how many times
        // the combo box is clicked.
        if (flagaWyborComboBoxaAutoUzupelniajacego) {

            // Matching is case-insensitive substring search on first name, last name or full name,
            // e.g. typing "KOW" matches a firefighter whose last name is "Kowalski".
            SearchComboBox.autoCompleteComboBoxPlus( wyborStrazak, (typedText, itemToCompare) ->
                    itemToCompare.getImie().toLowerCase().contains( typedText.toLowerCase() ) ||
                            itemToCompare.getNazwisko().toLowerCase().contains( typedText.toLowerCase() ) ||
                            itemToCompare.getImieINazwisko().toLowerCase().contains( typedText.toLowerCase() ) );
            // Empties the editor right after autocomplete is attached, so a name or the "Strażak
            // nie istnieje" note put there in edit mode is gone before typing starts.
            wyborStrazak.getEditor().setText( "" );

            flagaWyborComboBoxaAutoUzupelniajacego = false;

        }

    }


    /**
     * Uruchamia przycisk zamknij okno
     */
    @FXML
    void zamknijOkno(ActionEvent event) {

        zamknijOkno();

    }


    /**
     * Wykonuje zapisanie danych z formularza
     */
    @FXML
    void zatwierdz(ActionEvent event) {

        StrazakFx strazakFx;

        /**
         * Deklaracja zmiannych niezbednych do walidacji
         */

        boolean zgodaNaDodanie = true;


        // In edit mode with autocomplete never attached, the combo box still holds the value set
        // by przekazObiekt, so getValue is read directly; after autocomplete is attached, or when
        // adding, the choice is read through SearchComboBox.getComboBoxValue.
        if (rodzajAkcji.equals( "edycja" ) && flagaWyborComboBoxaAutoUzupelniajacego) {
            strazakFx = wyborStrazak.getValue();
        } else {
            strazakFx = SearchComboBox.getComboBoxValue( wyborStrazak );
        }


        /**
         * Pobranie danych z formularza
         */

        String serwerFTP = tekstSerwerFTP.getText();
        String uzytkownikFTP = tekstUzytkownikFTP.getText();
        String hasloFTP = tekstHasloFTP.getText();

        String trescBledu = "";


        /**
         * Walidacja danych z formularza
         */

        if ("".equals( serwerFTP ) || serwerFTP == null) {
            zgodaNaDodanie = false;
            trescBledu += "- Określ serwer FTP" + System.lineSeparator();
        }

        if ("".equals( uzytkownikFTP ) || uzytkownikFTP == null) {
            zgodaNaDodanie = false;
            trescBledu += "- Określ użytkownika FTP" + System.lineSeparator();
        }

        if ("".equals( hasloFTP ) || hasloFTP == null) {
            zgodaNaDodanie = false;
            trescBledu += "- Określ hasło FTP" + System.lineSeparator();
        }

        // Null when no firefighter was chosen, or in edit mode when the stored firefighter was not
        // found and none was picked.
        if (strazakFx == null) {
            zgodaNaDodanie = false;
            trescBledu += "- Określ strażaka" + System.lineSeparator();
        }


        // Past validation strazakFx is non-null, so getIdentyfikator can be called in both
        // branches below.
        if (zgodaNaDodanie) {

            // Both branches fill the model the same way and differ only in the database call that
            // follows.
            if (rodzajAkcji.equals( "edycja" )) {

                mojaSluzbaUzytkownikFx.setIdentyfikatorStrazaka( strazakFx.getIdentyfikator() );
                mojaSluzbaUzytkownikFx.setSerwerFTP( serwerFTP );
                mojaSluzbaUzytkownikFx.setUzytkownikFTP( uzytkownikFTP );
                mojaSluzbaUzytkownikFx.setHasloFTP( hasloFTP );

                // The modification date is stored as Timestamp.toString text, in the form
                // yyyy-mm-dd hh:mm:ss.fffffffff.
                Timestamp timestamp = new Timestamp( System.currentTimeMillis() );
                mojaSluzbaUzytkownikFx.setDataOstatniejModyfikacji( timestamp.toString() );

                edytujUzytkownikaMojaSluzbaWBazie();


            } else if (rodzajAkcji.equals( "dodawanie" )) {

                mojaSluzbaUzytkownikFx.setIdentyfikatorStrazaka( strazakFx.getIdentyfikator() );
                mojaSluzbaUzytkownikFx.setSerwerFTP( serwerFTP );
                mojaSluzbaUzytkownikFx.setUzytkownikFTP( uzytkownikFTP );
                mojaSluzbaUzytkownikFx.setHasloFTP( hasloFTP );

                Timestamp timestamp = new Timestamp( System.currentTimeMillis() );
                mojaSluzbaUzytkownikFx.setDataOstatniejModyfikacji( timestamp.toString() );

                dodajUzytkownikaMojaSluzbaDoBazy();

            }


        } else {

            // Nothing is written and the window stays open, so the listed fields can be corrected
            // and submitted again.
            Alert alert = new Alert( Alert.AlertType.ERROR );
            alert.setTitle( "Wiadomość" );
            alert.setHeaderText( "Błąd! uzupełnij wymagane pola" );
            alert.initStyle( StageStyle.UTILITY );
            alert.setContentText( trescBledu );
            alert.showAndWait();
        }

    }


    /*  ---------------------------------------  METODY  ---------------------------------------*/

    private void dodajUzytkownikaMojaSluzbaDoBazy() {

        Connection connection = null;
        Statement statement = null;

        try {

            // Runs the INSERT text built by the model and asks the driver for the generated keys.
            connection = DbManager.getConnectionToApacheDerby( DbManager.USER, DbManager.PASS );
            statement = connection.createStatement();
            statement.execute( mojaSluzbaUzytkownikFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS );
            ResultSet resultSet = statement.getGeneratedKeys();

            // Stays 0 if the driver returns no key row.
            int identyfikatorPozycji = 0;

            if (resultSet.next()) {
                identyfikatorPozycji = resultSet.getInt( 1 );
            }

            // Writes the new database key back into the model, so code holding this object sees
            // the id.
            mojaSluzbaUzytkownikFx.setIdentyfikator( identyfikatorPozycji );

            Metody.wyswietlAlertZapisanoDane();

        } catch (SQLException s) {
            // Errors are only logged; the save confirmation alert is then not shown.
            log.error( s );

        } catch (Exception e) {
            log.error( e );
        }


    }



    private void edytujUzytkownikaMojaSluzbaWBazie() {

        Connection connection = null;
        Statement statement = null;

        try {

            connection = DbManager.getConnectionToApacheDerby( DbManager.USER, DbManager.PASS );
            statement = connection.createStatement();
            // The UPDATE text is built by the model from the fields set in zatwierdz.
            statement.execute( mojaSluzbaUzytkownikFx.getUpdateQuery() );
            
            // Setting the element at the stored index fires a change on the ObservableList, so
            // views bound to uzytkownicy refresh even though the object itself was already
            // mutated.
            MojaSluzbaKontroler.uzytkownicy.set(indexWierszaWObserwableList, mojaSluzbaUzytkownikFx);

            Metody.wyswietlAlertZapisanoDane();

        } catch (SQLException s) {
            log.error( s );

        } catch (Exception e) {
            log.error( e );
        }

    }


    public void zamknijOkno() {
        // The stage is reached through the close button's scene, so this works in whatever window
        // the form was loaded into.
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
    }


    /*  --------------------------------------- METODY  DO PRZEKAZYWANIA OBIEKTOW  ---------------------------------------*/


    /**
     * Ustawia tryb dodawania nowego użytkownika
     *
     * @param przekazanyTryb
     */

    public void przekazObiekt(String przekazanyTryb) {

        // The mode argument is not read; this overload selects add mode.
        rodzajAkcji = "dodawanie";
    }


    /**
     * Enters edit mode: keeps the given model, fills the fields from it and remembers its position
     * in the shared list.
     */
    public void przekazObiekt(String przekazanyTryb, MojaSluzbaUzytkownikFx mojaSluzbaUzytkownikFx) {

        this.mojaSluzbaUzytkownikFx = mojaSluzbaUzytkownikFx;

        rodzajAkcji = "edycja";

        // The lookup returns null for a missing or archived firefighter and also on a database
        // error; then the editor shows a note instead of a value, and submit fails validation
        // unless a firefighter is picked.
        if (pobierzStrazakaOIdentyfikatorze( mojaSluzbaUzytkownikFx.getIdentyfikatorStrazaka() ) != null) {
            wyborStrazak.setValue( pobierzStrazakaOIdentyfikatorze( mojaSluzbaUzytkownikFx.getIdentyfikatorStrazaka() ) );
        } else {
            wyborStrazak.getEditor().setText( "Strażak nie istnieje" );
        }

        tekstSerwerFTP.setText( mojaSluzbaUzytkownikFx.getSerwerFTP() );
        tekstUzytkownikFTP.setText( mojaSluzbaUzytkownikFx.getUzytkownikFTP() );
        tekstHasloFTP.setText( mojaSluzbaUzytkownikFx.getHasloFTP() );
        
        // indexOf finds the entry by equals on the model; the result is used later by the update.
        indexWierszaWObserwableList = MojaSluzbaKontroler.uzytkownicy.indexOf( this.mojaSluzbaUzytkownikFx );

    }

    /*  ---------------------------------------  STYLE  ---------------------------------------*/


    /**
     * Ustawia style w kontrolkach
     */
    private void ustawStyle() {


        /** Identyfikatory stylów przycisków */

        przyciskZatwierdz.setId( "przycisk-male-okno-dodaj" );
        // CSS ids that give these buttons their look.
        przyciskZamknijOkno.setId( "przycisk-male-okno-zamknij" );


        /** Stylizacja przycisków */

        Image imageZapisz = new Image( getClass().getResourceAsStream( Stale.ikonaSave_20px ) );
        // Icon paths come from constants in Stale and are loaded from the classpath.
        Image imageZamknij = new Image( getClass().getResourceAsStream( Stale.ikonaExit_20px ) );

        przyciskZatwierdz.setGraphic( new ImageView( imageZapisz ) );
        przyciskZamknijOkno.setGraphic( new ImageView( imageZamknij ) );

        // Text is cleared so the buttons show only icons; the tooltips carry the meaning and the
        // width is capped at 50.
        przyciskZatwierdz.setText( "" );
        przyciskZamknijOkno.setText( "" );

        przyciskZatwierdz.setMaxWidth( 50 );
        przyciskZatwierdz.setTooltip( new Tooltip( "Kliknij aby zapisać zmiany" ) );

        przyciskZamknijOkno.setMaxWidth( 50 );
        przyciskZamknijOkno.setTooltip( new Tooltip( "Kliknij aby zamknąć okno" ) );

    }


    /*  ---------------------------------------  OPCJE WYBORU  ---------------------------------------*/


    private void opcjeWyborStrazaka() {
        // Loads non-archived firefighters sorted by last name into a new list for the combo box.
        ObservableList<StrazakFx> daneUczesticy = FXCollections.observableArrayList();

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby( DbManager.USER, DbManager.PASS );
            statement = connection.createStatement();

            String slownikUczestnicy = "SELECT IMIE, NAZWISKO, STRAZAK_ID FROM STRAZACY WHERE ARCHIWUM='NIE' ORDER BY NAZWISKO";

            ResultSet rec = statement.executeQuery( slownikUczestnicy );


            while (rec.next()) {

                String id = rec.getString( "STRAZAK_ID" );
                String imieStrazaka = rec.getString( "IMIE" );
                String nazwiskoStrazaka = rec.getString( "NAZWISKO" );


                StrazakFx strazakFx = new StrazakFx();

                // STRAZAK_ID is read as text and parsed; a parse failure goes to the generic catch
                // and stops the loop, leaving the rows read so far.
                strazakFx.setIdentyfikator( Integer.parseInt( id ) );
                strazakFx.setImie( imieStrazaka );
                strazakFx.setNazwisko( nazwiskoStrazaka );

                daneUczesticy.add( strazakFx );

            }

        } catch (SQLException s) {
            log.error( s );

        } catch (Exception e) {
            log.error( e );
        }

        // Items are set even after an error, so the combo box gets whatever rows were read before
        // it, possibly none.
        wyborStrazak.setItems( daneUczesticy );
    }


    /**
     * Returns the firefighter with this id only if it is not archived; otherwise null.
     */
    private StrazakFx pobierzStrazakaOIdentyfikatorze(int identyfikatorStrazaka) {
        ObservableList<StrazakFx> daneUczesticy = FXCollections.observableArrayList();

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby( DbManager.USER, DbManager.PASS );
            statement = connection.createStatement();

            // The ARCHIWUM='NIE' filter makes an archived firefighter produce no row, the same as
            // a missing id.
            String slownikUczestnicy = "SELECT IMIE, NAZWISKO, STRAZAK_ID FROM STRAZACY WHERE ARCHIWUM='NIE' AND STRAZAK_ID=" + identyfikatorStrazaka + " ORDER BY NAZWISKO";

            ResultSet rec = statement.executeQuery( slownikUczestnicy );


            // Only the first row is read.
            if (rec.next()) {

                String id = rec.getString( "STRAZAK_ID" );
                String imieStrazaka = rec.getString( "IMIE" );
                String nazwiskoStrazaka = rec.getString( "NAZWISKO" );


                StrazakFx strazakFx = new StrazakFx();

                strazakFx.setIdentyfikator( Integer.parseInt( id ) );
                strazakFx.setImie( imieStrazaka );
                strazakFx.setNazwisko( nazwiskoStrazaka );

                return strazakFx;
            } else {
                return null;
            }

        } catch (SQLException s) {
            log.error( s );

        } catch (Exception e) {
            log.error( e );
        }

        // Reached only after an exception was logged.
        return null;
    }


    /*  ---------------------------------------  INICJALIZACJA  ---------------------------------------*/


    /**
     * Metoda inicjalizacyjna uruchamiana przy ładowaniu okna
     */
    public void initialize() {

        // Runs after FXML injection, since both calls use the injected controls.
        opcjeWyborStrazaka();
        ustawStyle();

    }

}
