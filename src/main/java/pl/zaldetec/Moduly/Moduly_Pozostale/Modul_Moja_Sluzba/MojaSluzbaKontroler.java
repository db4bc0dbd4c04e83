package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Moja_Sluzba;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.FTP.FTPKlient;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.MojaSluzbaUzytkownikFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Kontroler odpowiada za pobranie danych z bazy danych i wyświetlanie użytkowników serwisu Moja Służba
 */
public class MojaSluzbaKontroler implements Initializable {

    private static final Logger log = Logger.getLogger(MojaSluzbaKontroler.class);
    /**
     * Pasek postępu, który przedstawia procentowo postęp operacji wygenerowania plików
     */
    @FXML
    private ProgressBar progresBar;

    /**
     * Etykieta, znajdująca się pod ProgressBarem. Wyświetla aktualny postęp operacji
     */
    @FXML
    private Label labelAktualnyProces;

    /**
     * Przycisk służący do dodawania nowych użytkowników Mojej Służby
     */
    @FXML
    private Button przyciskDodajUzytkownika;
    /**
     * Tabela, w której wyświetlani są wszyscy użytkownicy Mojej Służby
     */
    @FXML
    private TableView<MojaSluzbaUzytkownikFx> tabelaUzytkownicy;

    /**
     * Kolumna, w której wyświetlane są imiona i nazwiska strażaków powiązanych z kontami FTP
     */
    @FXML
    private TableColumn<MojaSluzbaUzytkownikFx, String> kolumnaStrazak;

    /**
     * Kolumna, w której wyświetlany jest adres serwera FTP
     */
    @FXML
    private TableColumn<MojaSluzbaUzytkownikFx, String> kolumnaSerwerFTP;

    /**
     * Kolumna, reprezentująca nazwę użytkownika, do logowania się na serwer FTP Mojej Służby
     */
    @FXML
    private TableColumn<MojaSluzbaUzytkownikFx, String> kolumnaUzytkownik;

    /**
     * Kolumna, reprezentująca hasło do logowania się na serwer FTP Mojej Służby
     */
    @FXML
    private TableColumn<MojaSluzbaUzytkownikFx, String> kolumnaHaslo;

    /**
     * Kolumna, reprezentująca datę ostatniej zmiany w konfiguracji Mojej Służby
     */
    @FXML
    private TableColumn<MojaSluzbaUzytkownikFx, String> kolumnaDataOstatniejZmiany;

    /**
     * Kolumna, reprezentująca przyciski menu z akcjami dla użytkowników
     */
    @FXML
    private TableColumn<MojaSluzbaUzytkownikFx, MojaSluzbaUzytkownikFx> kolumnaAkcja;

    /**
     * ObservableList przechowująca obiekty wszystkich użytkowników Mojej Służby
     */
    public static ObservableList<MojaSluzbaUzytkownikFx> uzytkownicy = FXCollections.observableArrayList();

    /**
     * Przycisk, umożliwiający wygenerowanie danych dla wszystkich użytkowników
     */
    @FXML
    private Button przyciskWygenerujDaneDlaWszystkich;

    /**
     * Metoda odpowiada za otworzenie okna umożliwiającego wprowadzenie danych nowego użytkownika Mojej Służby
     */
    @FXML
    void dodajUzytkownika() {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Moja_Sluzba/MojaSluzbaUzytkownikDodajEdytuj.fxml"));
            // The controller is created during load(), so getController can only be called after
            // this line.
            Scene scene = new Scene(fxmlLoader.load());
            // przekazObiekt runs after loading, when the dialog controller's own initialization
            // has already happened.
            MojaSluzbaUzytkownikKontroler kontroler = fxmlLoader.getController();
            kontroler.przekazObiekt("dodawanie");
            Stage stage = new Stage();
            URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            // If the stylesheet is missing, the whole application ends with status -1 rather than
            // opening an unstyled window.
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Dodaj użytkownika Moja Służba");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            // An application-modal stage blocks input to the other windows of the application
            // until it is closed. show() returns at once, so this method does not wait for the
            // dialog.
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.show();
        }
        catch (IOException e) {
            // A failure to load the FXML is only logged, and no window opens.
            log.error(e);
        }
    }

    /**
     * Obsługa przycisku generowania danych dla wszystkich użytkowników serwisu Mojej Służby; obecnie nie wykonuje żadnej akcji
     */
    @FXML
    void wygenerujDaneDlaWszystkich() {

    }

    /**
     * Metoda odpowiada za przypisanie wszystkich kolumn tabeli odpowiednim właściwością. Przypisuje również dane z ObservableList do tabeli.
     * Funkcja konfiguruje również zawartość kolumny z przyciskiem menu, która umożliwia edycję i modyfikacje danych użytkowników
     */
    private void konfigurujTabele()
    {
        //Przypisuje odpowiednie kolumny właściwością
        kolumnaStrazak.setCellValueFactory(new PropertyValueFactory<>("strazak"));
        // Each PropertyValueFactory name must match a property or getter on
        // MojaSluzbaUzytkownikFx. If no match is found, the column shows empty cells instead of
        // failing.
        kolumnaSerwerFTP.setCellValueFactory(new PropertyValueFactory<>("serwerFTP"));
        kolumnaUzytkownik.setCellValueFactory(new PropertyValueFactory<>("uzytkownikFTP"));
        kolumnaHaslo.setCellValueFactory(new PropertyValueFactory<>("hasloFTP"));
        kolumnaDataOstatniejZmiany.setCellValueFactory(new PropertyValueFactory<>("dataOstatniejModyfikacji"));
        // This column's value is the whole row object, so the cell factory receives the user
        // itself rather than a single property.
        kolumnaAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty<MojaSluzbaUzytkownikFx>(cellData.getValue()));


        //Przypisuje ObservableList z użytkownikami do tabeli
        tabelaUzytkownicy.setItems(uzytkownicy);

        //Ustawia wygląd kolumny z przyciskiem MenuItem
        kolumnaAkcja.setCellFactory(param -> new TableCell<MojaSluzbaUzytkownikFx, MojaSluzbaUzytkownikFx>() {

            // One MenuButton is created per cell, not per row. Cells are reused as the table
            // scrolls, so the handlers below are reassigned on every updateItem call to capture
            // the row item now shown.
            MenuButton menuButton = utworzPrzyciskWTabeliMenuNew("");

            @Override
            protected void updateItem(MojaSluzbaUzytkownikFx item, boolean empty) {
                // The call to super must come first, so that TableCell records the new item and
                // empty state before the graphic is set.
                super.updateItem(item, empty);
                // Rows past the end of the data are empty cells. Clearing the graphic keeps a
                // reused cell from still showing the previous row's button.
                if (empty) {
                    setGraphic(null);
                    return;
                }

                //Metoda sprawdza, czy jakiś obiekt został przekazany do komórki odpowiadającej kolumnie "akcja"
                if (!empty) {
                    //Ustawia przycisk menu w komórce
                    setGraphic(menuButton);

                    //Przypisuje akcje do elementów menu
                    menuButton.getItems().get(0).setOnAction((ActionEvent event) -> {
                        try {
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Moja_Sluzba/MojaSluzbaUzytkownikDodajEdytuj.fxml"));
                            Scene scene = new Scene(fxmlLoader.load());
                            MojaSluzbaUzytkownikKontroler kontroler = fxmlLoader.getController();
                            // Editing passes the row object together with the mode "edycja", while
                            // adding passes only the mode "dodawanie".
                            kontroler.przekazObiekt("edycja", item);
                            Stage stage = new Stage();
                            URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                            if (url == null) {
                                log.error("Resource not found. Aborting.");
                                System.exit(-1);
                            }
                            String css = url.toExternalForm();
                            scene.getStylesheets().add(css);
                            stage.setTitle("Dodaj użytkownika Moja Służba");
                            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                            stage.setScene(scene);
                            stage.initModality(Modality.APPLICATION_MODAL);
                            stage.setResizable(false);
                            stage.show();
                        }
                        catch (IOException e) {
                            log.error(e);
                        }
                    });

                    // The indices 0 to 4 follow the order in which the items are passed to the
                    // MenuButton in utworzPrzyciskWTabeliMenuNew. Reordering the items there
                    // changes which action each entry triggers.
                    menuButton.getItems().get(1).setOnAction((ActionEvent event) -> {
                        // A new MojaSluzbaDane is created on each click. It reports progress
                        // through the controller's shared progress bar and label.
                        MojaSluzbaDane mojaSluzbaDane = new MojaSluzbaDane();
                        mojaSluzbaDane.przekazProgresBar(progresBar);
                        mojaSluzbaDane.przekazLabel(labelAktualnyProces);
                        mojaSluzbaDane.setMojaSluzbaUzytkownikFx(item);
                        mojaSluzbaDane.wygenerujDane();
                    });
                    menuButton.getItems().get(2).setOnAction((ActionEvent event) -> {

                    });

                    menuButton.getItems().get(3).setOnAction((ActionEvent event) -> {
                        log.debug("Usuń uzytkownika");
                    });

                    menuButton.getItems().get(4).setOnAction((ActionEvent event) -> {
                        // The check runs inside the click handler on the JavaFX thread, so the UI
                        // waits until sprawdzPolaczenie returns.
                        FTPKlient ftpKlient = new FTPKlient(item.getSerwerFTP(), item.getUzytkownikFTP(), item.getHasloFTP());
                        String wynik = ftpKlient.sprawdzPolaczenie();
                        // Only the exact string "OK" counts as success. Any other result from
                        // sprawdzPolaczenie shows the error dialog.
                        if(wynik.equals("OK")) {
                            Alert alert = new Alert(Alert.AlertType.INFORMATION);
                            alert.initStyle(StageStyle.UTILITY);
                            alert.setTitle("Informacja");
                            alert.setHeaderText("Powodzenie");
                            alert.initStyle(StageStyle.UTILITY);
                            alert.setContentText("Połączenie poprawne");
                            alert.showAndWait();
                        }
                        else {
                            Alert alert = new Alert(Alert.AlertType.ERROR);
                            alert.initStyle(StageStyle.UTILITY);
                            alert.setTitle("Informacja");
                            alert.setHeaderText("Problem");
                            alert.initStyle(StageStyle.UTILITY);
                            alert.setContentText("Nie można ustanowić połączenia na podstawie dostarczonych danych");
                            alert.showAndWait();
                        }
                    });
                }
            }
        });
    }

    /**
     * Metoda tworzy pojedynczy przycisk menu do komórki tabeli i niezbędną do jego działania listę pod-elementów
     * @param tekstPrzycisku Zmienna przechowująca tekst, który ma znaleźć się na przycisku w komórce tabeli.
     * @return Zwracany jest pojedynczy przycisk typu MenuButton.
     */
    private MenuButton utworzPrzyciskWTabeliMenuNew(String tekstPrzycisku)
    {
        //Tworzy pojedyncze elementy listy rozwijanej znajdującej się w każdej komórce tabeli w kolumnie Akcja
        MenuItem menuItem1 = new MenuItem("Edytuj");
        MenuItem menuItem2 = new MenuItem("Wygeneruj nowe dane");
        MenuItem menuItem3 = new MenuItem("Podgląd");
        MenuItem menuItem4 = new MenuItem("Usuń");
        MenuItem menuItem5 = new MenuItem("Sprawdź połączenie");

        //Przypisuje ikony do pod-elementów listy
        Image imageEdit = new Image(getClass().getResourceAsStream(Stale.ikonaEdit_15px));
        menuItem1.setGraphic(new ImageView(imageEdit));

        Image imageGenerate = new Image(getClass().getResourceAsStream(Stale.ikonaGenerate_20px));
        menuItem2.setGraphic(new ImageView(imageGenerate));

        Image imagePodglad = new Image(getClass().getResourceAsStream(Stale.ikonaPodgladPG_20px));
        menuItem3.setGraphic(new ImageView(imagePodglad));

        Image imageDelete = new Image(getClass().getResourceAsStream(Stale.ikonaDelete_20px));
        menuItem4.setGraphic(new ImageView(imageDelete));

        // The "Sprawdź połączenie" entry reuses the generate icon. One Image can back several
        // views, but each menu item needs its own ImageView, because a node can have only one
        // parent.
        menuItem5.setGraphic(new ImageView(imageGenerate));

        MenuButton menuButton = new MenuButton(tekstPrzycisku, null,
                menuItem1,
                menuItem2,
                menuItem3,
                menuItem4,
                menuItem5
        );

        // The settings icon is the only visible part of the cell button, since the text passed in
        // from the cell factory is empty.
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));

        //Ustawia kursor na ręke po najechaniu na przycisk w komórce tabeli
        menuButton.setCursor(Cursor.HAND);
        return menuButton;
    }

    /**
     * Metoda odpowiada za ustawienie wglądu dla przycisków i innych komponentów
     */
    private void ustawWygladKomponentow()
    {
        Image imageDodaj = new Image(getClass().getResourceAsStream(Stale.ikonaPlus_20px));
        przyciskDodajUzytkownika.setGraphic(new ImageView(imageDodaj));
        // The text is cleared so that both toolbar buttons show only their icons.
        przyciskDodajUzytkownika.setText("");

        Image imageGeneruj = new Image(getClass().getResourceAsStream(Stale.ikonaGenerate_20px));
        przyciskWygenerujDaneDlaWszystkich.setGraphic(new ImageView(imageGeneruj));
        przyciskWygenerujDaneDlaWszystkich.setText("");
    }

    /**
     * Metoda odpowiada za wyświetlenie tabeli z wszystkimi danymi użytkowników Mojej Służby
     */
    public void wyswietlTabele()
    {
        //Czyści ObservableList
        uzytkownicy.clear();

        //Przypisanie zmiennej treści zapytania do bazy danych
        String zapytanie = "SELECT MOJA_SLUZBA_UZYTKOWNICY.WIERSZ_ID as \"identyfikator\", STRAZACY.STRAZAK_ID AS \"identyfikatorStrazaka\", STRAZACY.IMIE AS \"Imię\", STRAZACY.NAZWISKO AS \"Nazwisko\", MOJA_SLUZBA_UZYTKOWNICY.SERWER_FTP AS \"SERWER_FTP\", MOJA_SLUZBA_UZYTKOWNICY.UZYTKOWNIK_FTP AS \"UZYTKOWNIK_FTP\", MOJA_SLUZBA_UZYTKOWNICY.HASLO_FTP AS \"HASLO_FTP\", MOJA_SLUZBA_UZYTKOWNICY.DATA_OSTATNIEJ_MODYFIKACJI AS \"DATA_OSTATNIEJ_MODYFIKACJI\" FROM MOJA_SLUZBA_UZYTKOWNICY, STRAZACY WHERE STRAZACY.STRAZAK_ID=MOJA_SLUZBA_UZYTKOWNICY.STRAZAK_ID";

        //Inicjuje obiekty niezbędne do pracy na bazie danych
        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;
        // uzytkownicy is static, so every table bound to it shares it. Clearing and refilling it
        // updates all of them, including tables in other instances of this controller.
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // The join in the WHERE clause lists only users whose STRAZAK_ID matches a row in
            // STRAZACY. Other users are left out.
            resultSet = statement.executeQuery(zapytanie);

            //Przeglądanie wyników zapytania
            while (resultSet.next()) {
                //Tworzenie obiektu
                MojaSluzbaUzytkownikFx mojaSluzbaUzytkownik = new MojaSluzbaUzytkownikFx();

                //Przypisanie wartości do obiektu
                mojaSluzbaUzytkownik.setIdentyfikator(resultSet.getInt("identyfikator"));
                mojaSluzbaUzytkownik.setIdentyfikatorStrazaka(resultSet.getInt("identyfikatorStrazaka"));
                // The displayed name is first name, one space, last name. A NULL column becomes
                // the text "null" through string concatenation.
                mojaSluzbaUzytkownik.setStrazak(resultSet.getString("Imię") + " " + resultSet.getString("Nazwisko"));
                mojaSluzbaUzytkownik.setSerwerFTP(resultSet.getString("SERWER_FTP"));
                mojaSluzbaUzytkownik.setUzytkownikFTP(resultSet.getString("UZYTKOWNIK_FTP"));
                mojaSluzbaUzytkownik.setHasloFTP(resultSet.getString("HASLO_FTP"));
                // The modification date is kept as the string the database returns and is not
                // parsed.
                mojaSluzbaUzytkownik.setDataOstatniejModyfikacji(resultSet.getString("DATA_OSTATNIEJ_MODYFIKACJI"));

                //Dodanie obiektu do ObservableList
                uzytkownicy.add(mojaSluzbaUzytkownik);
            }

            //Przypisanie ObservableList do tabeli
            tabelaUzytkownicy.setItems(uzytkownicy);
        }
        catch (SQLException s) {
            // Errors are only logged. Because the list was cleared at the start, the table then
            // keeps only the rows read before the failure, or none.
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        }
        finally {
            //Zamknięcie połączenia z bazą danych
            try {
                // The finally block closes the connection whether the query succeeded or threw.
                if (connection != null)
                    if (connection != null) {
                        connection.close();
                    }
            }
            catch (SQLException e) {
                log.error(e);
            }
        }
    }
    /**
     * Order matters here. The table is bound to the list before wyswietlTabele fills it, so the
     * rows appear as they are added.
     */
    public void initialize(URL url, ResourceBundle rb) {

        //Czyści ProgressBar
        progresBar.setProgress(0);
        //Konfiguruje tabele
        konfigurujTabele();
        //Wyświetla tabele z danymi
        wyswietlTabele();
        //Konfiguruje wygląd kompenentów
        ustawWygladKomponentow();

        //Testowy obiekt użytkownika do wypisania zapytania INSERT w logu
        MojaSluzbaUzytkownikFx mojaSluzbaUzytkownikFx = new MojaSluzbaUzytkownikFx();
        mojaSluzbaUzytkownikFx.setIdentyfikator(47);
        mojaSluzbaUzytkownikFx.setSerwerFTP("Sss");
        mojaSluzbaUzytkownikFx.setUzytkownikFTP("uzytkownik.straz.example");
        mojaSluzbaUzytkownikFx.setHasloFTP("haslo");
        log.debug(mojaSluzbaUzytkownikFx.getInsertQuery());
    }
}
