/*
 * Runs the JavaFX form that creates a duty record (table DYZURY) with its participants
 * (DYZURY_DYZURUJACY), or edits an existing one, in the Apache Derby database. initialize sets up
 * the participant table, loads the duty types already in use, sets both dates to today, adds input
 * limits and binds the number field to the model `dyzurFx`. In add mode, participants collect only
 * in the in-memory list `uczestnicy`, and on submit the duty and then every participant are
 * inserted in one transaction under the duty's generated key. Edit mode starts with
 * przekazIdentyfikator, which fills the form from the database; from then on each participant
 * added, changed or confirmed for deletion is written at once, and submit updates only the duty
 * row. The fields `tryb` and `flagaZamknijOkno` are shared state: the first selects the add or
 * edit path, and the second reports a successful save to zatwierdzIZamknij.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Dyzury;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Inne_Funkcje.Utils.OknoDialogowe;
import pl.zaldetec.Komponenty.Menu.PrzyciskMenuWTabeli;
import pl.zaldetec.Komponenty.OknaInne.OknoWprowadzeniaDaty;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Dyzury.DyzurFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Dyzury.DyzurUczestnikFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Kontroler obsługuje formularz wprowadzania danych do ewidencji dyżurów,
 * formularz obsługuje dodawanie nowych dyżurów oraz edytowanie istniejących
 */
public class DyzurFormularzKontroler implements Initializable {

    private static final Logger log = Logger.getLogger(DyzurFormularzKontroler.class);
    /**
     * Only "DODAWANIE" and "EDYTOWANIE" are compared anywhere. zatwierdzZmiany sends every value
     * other than "DODAWANIE" to the update path, while the participant methods touch the database
     * only for exactly "EDYTOWANIE".
     */
    private String tryb = "DODAWANIE"; //Tryb pracy kontrolera (dodawanie lub edycja)

    /**
     * Filled from the form on submit, or from the database in edit mode. binding() ties its number
     * property to tekstNumer while the view loads, so an object passed later through setDyzurFx is
     * not bound to the field.
     */
    private DyzurFx dyzurFx = new DyzurFx();

    /**
     * The same list backs tabelaUczestnicy, so every add, set or remove here shows in the table at
     * once. In add mode it holds rows not yet saved; in edit mode it holds rows loaded from or
     * already written to DYZURY_DYZURUJACY.
     */
    private ObservableList<DyzurUczestnikFx> uczestnicy
            = FXCollections.observableArrayList();


    /**
     * Set to true only after a save succeeds, in dodajDoBazyDanych or zaktualizujWBazieDanych.
     */
    private boolean flagaZamknijOkno = false; // flaga sprawdzajaca czy mozna zamknac okno

    @FXML
    private AnchorPane panelDaneOsobowe;

    @FXML
    private Label labelRodzaj;

    @FXML
    private TextField tekstNumer;

    @FXML
    private ComboBox<String> wyborRodzaj;

    @FXML
    private Label labelNumer;

    @FXML
    private Button przyciskInfo;

    @FXML
    private DatePicker dataRozpoczecia;

    @FXML
    private TextField tekstRozpoczecieGodziny;

    @FXML
    private TextField tekstRozpoczecieMinuty;

    @FXML
    private DatePicker dataZakonczenia;

    @FXML
    private TextField tekstZakonczenieGodziny;

    @FXML
    private TextField tekstZakonczenieMinuty;

    @FXML
    private TextField tekstCzasTrwania;

    @FXML
    private Label labelCzasRozpoczecia;

    @FXML
    private Label labelCzasZakonczenia;

    @FXML
    private Label labelNotatka;

    @FXML
    private TextArea tekstOpis;

    @FXML
    private TableView<DyzurUczestnikFx> tabelaUczestnicy;

    @FXML
    private TableColumn<DyzurUczestnikFx, String> kolumnaUczestnicyStrazak;

    @FXML
    private TableColumn<DyzurUczestnikFx, String> kolumnaUczestnicyUwagi;

    @FXML
    private TableColumn<DyzurUczestnikFx, DyzurUczestnikFx> kolumnaUczestnicyAkcja;

    @FXML
    private Button przyciskDodajUczestnika;

    @FXML
    private Button przyciskZatwierdz;

    @FXML
    private Button przyciskZatwierdzIZamknij;

    @FXML
    private Label labelBlad;

    @FXML
    private Label labellNumerDyzuru;

    //===========  obsluga metod zdarzeniowych
    @FXML
    void dodajUczestnika(ActionEvent event) {
        // Opens the participant dialog for a new entry. The one-argument przekazObiekt gives it
        // this controller without an index, while the edit path in the table also passes the row
        // index.
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Dyzury/DyzurUczestnik.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            DyzuryUczestnikKontroler kontroler = fxmlLoader.getController();
            kontroler.przekazObiekt(this);
            Stage stage = new Stage();
            URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            // If the stylesheet resource is missing, the error is logged and the whole application
            // ends, not just this dialog.
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Dodaj uczestnika");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            // The dialog is application-modal, but show() returns at once, so this method ends
            // while the dialog is still open and any result comes back later through this
            // controller's public methods.
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.show();
            Metody.dodajMonitOZamknieciOkna(stage);
        } catch (IOException e) {
            log.error(e);
        }
    }

    @FXML
    void zatwierz(ActionEvent event) {
        // Saves without closing the window. After a successful insert the form is cleared, so the
        // next duty can be typed straight away.
        zatwierdzZmiany();
    }

    @FXML
    void generujNazweDyzuru(KeyEvent event) {
        // Copies the number into the heading label on every key event, so the label follows the
        // field as it is typed.
        labellNumerDyzuru.setText(tekstNumer.getText());
    }

    @FXML
    void otworzInfo(ActionEvent event) {
        // The warning in this message applies because the type list is read from the database only
        // once, in initialize. Types saved while this window stays open are not added to the list.
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.initStyle(StageStyle.UTILITY);
        alert.setTitle("Informacja");
        alert.setHeaderText("Pole wybierz lub wpisz");
        alert.initStyle(StageStyle.UTILITY);
        String trescBledu = "Pole umozliwia na własne wprowadzenie dancyh lub wybranie z listy"
                + System.lineSeparator()
                + "Lista uzupełniana jest na podstawie wpisanych wcześniej wartości,"
                + System.lineSeparator() + "jeżeli wprowadzasz dyżur bez zamknięcia okna lista może nie zostać odświeżona i pozostać pusta";
        Label label = new Label(trescBledu);
        label.setWrapText(true);
        alert.getDialogPane().setContent(label);
        alert.showAndWait();
    }

    //    Pola tekstowe formularza sa wypelniane przez uzytkownika
    @FXML
    void wpisujeGodzinyRozpoczecie(KeyEvent event) {
        // flaga stops the caret from being advanced twice in one event. Once the caret has moved
        // from 0 to 1 below, the check for position 1 must not also push it to 2.
        boolean flaga = true;
        KeyCode key = event.getCode();
        // A single digit left on TAB is padded with a leading zero, so "7" becomes "07" and the
        // hour always has two characters.
        if (tekstRozpoczecieGodziny.getText().length() == 1 && key == KeyCode.TAB) {
            String tekst = tekstRozpoczecieGodziny.getText();
            tekst = "0" + tekst;
            tekstRozpoczecieGodziny.setText(tekst);
        }
        // Focus moves to the minutes field only when the caret is already at 2. The caret moves
        // below come after this check, so a caret pushed to 2 there changes focus on this field's
        // next key event.
        if (tekstRozpoczecieGodziny.getCaretPosition() == 2) {
            tekstRozpoczecieMinuty.requestFocus();
        }
        // Keys reported as parenthesis codes are excluded from the caret jumps; any other key with
        // the caret at 0 moves it to 1.
        if ((tekstRozpoczecieGodziny.getCaretPosition() == 0) && !(key == KeyCode.RIGHT_PARENTHESIS || key == KeyCode.LEFT_PARENTHESIS)) {
            tekstRozpoczecieGodziny.positionCaret(1);
            flaga = false;
        }
        if ((tekstRozpoczecieGodziny.getCaretPosition() == 1) && !(key == KeyCode.RIGHT_PARENTHESIS || key == KeyCode.LEFT_PARENTHESIS) && flaga) {
            tekstRozpoczecieGodziny.positionCaret(2);
        }
        // The duration is recomputed after every key, so tekstCzasTrwania stays in step with what
        // has been typed.
        odejmowanieCzasu();

    }

    @FXML
    void wpisujeGodzinyZakonczenie(KeyEvent event) {

        // Same steps as wpisujeGodzinyRozpoczecie, applied to the end hour: zero-padding on TAB, a
        // jump to the end minutes at caret 2, caret moves, then recomputing the duration.
        boolean flaga = true;
        KeyCode key = event.getCode();
        //uzupelnianie danych o 0 gdy uzytkownik wpisze tylko jedna cyfre
        if (tekstZakonczenieGodziny.getText().length() == 1 && key == KeyCode.TAB) {
            String tekst = tekstZakonczenieGodziny.getText();
            tekst = "0" + tekst;
            tekstZakonczenieGodziny.setText(tekst);
        }
        if (tekstZakonczenieGodziny.getCaretPosition() == 2) {
            tekstZakonczenieMinuty.requestFocus();
        }
        if ((tekstZakonczenieGodziny.getCaretPosition() == 0) && !(key == KeyCode.RIGHT_PARENTHESIS || key == KeyCode.LEFT_PARENTHESIS)) {
            tekstZakonczenieGodziny.positionCaret(1);
            flaga = false;
        }
        if ((tekstZakonczenieGodziny.getCaretPosition() == 1) && !(key == KeyCode.RIGHT_PARENTHESIS || key == KeyCode.LEFT_PARENTHESIS) && flaga) {
            tekstZakonczenieGodziny.positionCaret(2);
        }
        odejmowanieCzasu();
    }

    @FXML
    void wyliczCzasUdzialu(KeyEvent event) {
        // Bound in the view to key events of other time fields. It only recomputes the duration
        // shown in tekstCzasTrwania.
        odejmowanieCzasu();
    }

    @FXML
    void zatwierdzIZamknij(ActionEvent event) {
        // Reset before saving, so a true left by an earlier save cannot close the window after
        // failed validation or a database error.
        flagaZamknijOkno = false;
        zatwierdzZmiany();
        if (flagaZamknijOkno) {
            // Both submit buttons sit in the same scene, so the window is reached through
            // przyciskZatwierdz.
            Stage stage = (Stage) przyciskZatwierdz.getScene().getWindow();
            stage.close();
        }
    }

    @FXML
    void zmienionoDate(ActionEvent event) {
        // A date change also changes the duration, because it can cross days.
        odejmowanieCzasu();
    }

    //==================== metody obslugujace tabele
    //Konfigurowanie tabeli uczestnicy
    private void konfigurujTabeleUczestnicy() {
        // PropertyValueFactory looks up the properties "imieINazwisko" and "uwagi" by name at run
        // time. If either is renamed in DyzurUczestnikFx, the column shows empty cells instead of
        // failing to compile.
        kolumnaUczestnicyStrazak.setCellValueFactory(new PropertyValueFactory<>("imieINazwisko"));
        kolumnaUczestnicyUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));
        // The action column's value is the row object itself, so the cell factory below gets the
        // whole participant as its item.
        kolumnaUczestnicyAkcja.setCellValueFactory(
                cellData -> new SimpleObjectProperty<>(cellData.getValue()));
        tabelaUczestnicy.setItems(uczestnicy);
        kolumnaUczestnicyAkcja.setCellFactory(
                column -> new TableCell<DyzurUczestnikFx, DyzurUczestnikFx>() {
                    // przygotowanie przycisku w tabeli
                    PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                    // Each cell builds one menu button and reuses it as the cell is recycled. Item
                    // 0 opens the edit dialog and item 1 deletes, so that menu must keep at least
                    // these two entries in this order.
                    MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

                    @Override
                    protected void updateItem(DyzurUczestnikFx item, boolean empty) {
                        super.updateItem(item, empty);
                        // Empty rows show no button. Filled rows set their handlers again on every
                        // update, so the handlers always refer to the participant the recycled
                        // cell currently shows.
                        if (empty) {
                            setGraphic(null);
                            return;
                        }
                        if (!empty) {
                            setGraphic(menuButton);
                            // edytowanie danych w tabeli
                            menuButton.getItems().get(0).setOnAction(event -> {
                                try {
                                    FXMLLoader fxmlLoader = new FXMLLoader();
                                    fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Dyzury/DyzurUczestnik.fxml"));
                                    Scene scene = new Scene(fxmlLoader.load());
                                    DyzuryUczestnikKontroler controller = fxmlLoader.getController();
                                    // indexOf gives the position of the first equal element in
                                    // uczestnicy, or -1 if the item is no longer in the list. The
                                    // dialog later uses this index with getUczestnik and
                                    // edytujUczestnika.
                                    controller.przekazObiekt(DyzurFormularzKontroler.this, uczestnicy.indexOf(item)); // przekazanie kontrolera
                                    Stage stage = new Stage();
                                    // Here `this` is the anonymous cell, whose class lives in the
                                    // same package, so the stylesheet path resolves as it does in
                                    // dodajUczestnika.
                                    URL url = this.getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                                    if (url == null) {
                                        log.error("Resource not found. Aborting.");
                                        System.exit(-1);
                                    }
                                    String css = url.toExternalForm();
                                    scene.getStylesheets().add(css);
                                    stage.setTitle("Edytuj uczestnika");
                                    stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                                    stage.setScene(scene);
                                    stage.initModality(Modality.APPLICATION_MODAL);
                                    stage.setResizable(false);
                                    stage.show();
                                    Metody.dodajMonitOZamknieciOkna(stage);
                                } catch (IOException e) {
                                    log.error(e);
                                }
                            });
                            menuButton.getItems().get(1).setOnAction(event -> {
                                // The removal is handled by mode: in add mode the row is removed
                                // from memory; in edit mode it is deleted from the database after
                                // confirmation.
                                usunUczestnikaZBazyDanych(item);
                            });
                        }
                    }
                });
        tabelaUczestnicy.setPlaceholder(new Label("Nie dodałeś jeszcze uczestników"));
    }

    /**
     * In add mode the row is removed from the list with no prompt, because it exists only in
     * memory. In edit mode it leaves the list only after the delete statement has run. If the user
     * declines, or the statement throws, the list is unchanged and the error is only logged. Any
     * other value of tryb does nothing.
     */
    private void usunUczestnikaZBazyDanych(DyzurUczestnikFx uczestnikDyzuru) {
        if (tryb.equals("DODAWANIE")) {
            uczestnicy.remove(uczestnikDyzuru);
        } else if(tryb.equals("EDYTOWANIE")){
            if (Metody.wyswietlOknoPotwierdzajaceUsunieciePozycji()) {
                Connection connection;
                Statement statement;
                try {
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    statement = connection.createStatement();
                    statement.execute(uczestnikDyzuru.getDeleteQuery());
                    uczestnicy.remove(uczestnikDyzuru);
                    Metody.wyswietlAlertUsunietoDane();
                } catch (SQLException s) {
                    log.error(s);
                } catch (Exception e) {
                    log.error(e);
                }
            }
        }
    }

    //Konfiguruje tabele formularza
    private void ustawieniaTabel() {
        konfigurujTabeleUczestnicy();
    }

    //==============  Metody logiki aplikacji
    public void pobierzOpcjeWyboruZBazyDanych() {
//        uzupelnianie opcji rodzaju dyzuru
        List opcjeFunkcja = new ArrayList<String>();
        // Loads every distinct RODZAJ already stored into the combo box. addAll appends, so the
        // method is meant to run once, from initialize; another call would add each type a second
        // time.
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String slownikFunkcjaUczestnika = "SELECT DISTINCT RODZAJ FROM DYZURY";
            ResultSet rec = statement.executeQuery(slownikFunkcjaUczestnika);
            while (rec.next()) {
                String nazwa = rec.getString("RODZAJ");
                opcjeFunkcja.add(nazwa);
            }
            wyborRodzaj.getItems().addAll(opcjeFunkcja);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    private void zatwierdzZmiany() {
        // flagaBlad stays true only while no required field is missing. All four checks always
        // run, so the message lists every missing field and not just the first.
        boolean flagaBlad = true;
        String komunikatBledu = "";
        // Only an exactly empty number counts as missing; a number of spaces passes.
        if ("".equals(tekstNumer.getText())) {
            labelNumer.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ numer dyżuru" + System.lineSeparator();
        } else {
            labelNumer.setTextFill(Color.web("#000000"));
        }
        // getValue is null when nothing has been chosen or typed in the editable combo box.
        if (wyborRodzaj.getValue() == null) {
            labelRodzaj.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ rodzaj dyżuru" + System.lineSeparator();
        } else {
            labelRodzaj.setTextFill(Color.web("#000000"));
        }
        // The start counts as missing if the hour, the minutes or the date is empty. The end check
        // below follows the same rule.
        if ("".equals(tekstRozpoczecieGodziny.getText()) || "".equals(tekstRozpoczecieMinuty.getText()) || dataRozpoczecia.getValue() == null) {
            labelCzasRozpoczecia.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ czas rozpoczęcia dyżuru" + System.lineSeparator();
        } else {
            labelCzasRozpoczecia.setTextFill(Color.web("#000000"));
        }
        if ("".equals(tekstZakonczenieGodziny.getText()) || "".equals(tekstZakonczenieMinuty.getText()) || dataZakonczenia.getValue() == null) {
            labelCzasZakonczenia.setTextFill(Color.web("#ff0000"));
            flagaBlad = false;
            komunikatBledu = komunikatBledu + "- Określ czas zakończenia dyzuru" + System.lineSeparator();
        } else {
            labelCzasZakonczenia.setTextFill(Color.web("#000000"));
        }
        if (flagaBlad) {
            labelBlad.setText("");
            // formatowanie daty rozpoczecia
            String daneNumer = tekstNumer.getText();
            String daneRodzaj = wyborRodzaj.getValue();
            String daneCzasRozpoczecia = dataRozpoczecia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            // The time text is added exactly as typed. With hours "08" and minutes "30" the
            // converter receives the date, a space, then "08:30.00". The minutes are not padded
            // here.
            daneCzasRozpoczecia = daneCzasRozpoczecia + " " + tekstRozpoczecieGodziny.getText() + ":" + tekstRozpoczecieMinuty.getText() + ".00";
            String daneCzasZakonczenia = dataZakonczenia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            daneCzasZakonczenia = daneCzasZakonczenia + " " + tekstZakonczenieGodziny.getText() + ":" + tekstZakonczenieMinuty.getText() + ".00";
            // The duration is taken from the field as last computed by odejmowanieCzasu, not
            // worked out again at this point.
            String daneCzasTrwania = tekstCzasTrwania.getText();
            String daneOpis = tekstOpis.getText();
            // "".equals(null) is false, so a null text also reaches the second test; an empty or
            // null description is stored as "Brak".
            if ("".equals(daneOpis) || daneOpis == null) {
                daneOpis = "Brak";
            }
            // tekstNumer is also bound both ways to this property, so this line sets the same
            // value again.
            dyzurFx.setNumer(daneNumer);
            dyzurFx.setRodzaj(daneRodzaj);
            dyzurFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(daneCzasRozpoczecia));
            dyzurFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(daneCzasZakonczenia));
            dyzurFx.setCzasTrwania(daneCzasTrwania);
            dyzurFx.setOpisDyzuru(daneOpis);

            // Any mode other than "DODAWANIE" leads to an update of the row whose identifier
            // przekazIdentyfikator stored.
            if (tryb.equals("DODAWANIE")) {
                dodajDoBazyDanych();
            } else {
                zaktualizujWBazieDanych();
            }
        } else {
            labelBlad.setText("Wymagane pola nie zostały uzupełnione!");
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(komunikatBledu);
            alert.showAndWait();
        }
    }

    /**
     * Updates only the duty row. In edit mode, participants have already been written one by one
     * as they changed. Auto-commit is left as it is, and the form is neither cleared nor marked
     * for a table refresh.
     */
    private void zaktualizujWBazieDanych(){
        Connection connection;
        Statement statement;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            log.debug(dyzurFx.getUpdateQuery());
            statement.execute(dyzurFx.getUpdateQuery());
            Metody.wyswietlAlertZapisanoDane();
            flagaZamknijOkno = true;
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }


    /**
     * The duty is inserted first because each participant row needs its generated key. Auto-commit
     * is off, so either the duty and all its participants are committed together or everything is
     * rolled back. For example, a returned key of 17 with three participants gives three
     * participant inserts with duty identifier 17.
     */
    private void dodajDoBazyDanych() {
        Connection connection = null;
        Statement statement;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            connection.setAutoCommit(false);
            statement = connection.createStatement();
            // RETURN_GENERATED_KEYS makes the new duty's key available from getGeneratedKeys. If
            // no key is returned, identyfikatorPozycji stays 0.
            statement.execute(dyzurFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
            ResultSet resultSet = statement.getGeneratedKeys();
            int identyfikatorPozycji = 0;
            if (resultSet.next()) {
                identyfikatorPozycji = resultSet.getInt(1);
            }
            for (int i = 0; i < uczestnicy.size(); i++) {
                // The key is stored on each participant before its insert query is requested.
                uczestnicy.get(i).setIdentyfikatorDyzuru(identyfikatorPozycji);
                statement.execute(uczestnicy.get(i).getInsertQuery());
                log.debug("SQL (dodaj uczestnika dyżuru) " + uczestnicy.get(i).getInsertQuery());
            }
            connection.commit();
            Metody.wyswietlAlertZapisanoDane();
            // Clearing happens only after commit. It empties uczestnicy as well, so saved
            // participants leave the table and are not carried into the next duty.
            wyczyscFormularz();
            Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
            flagaZamknijOkno = true;
        } catch (SQLException s) {
            log.error(s);
            // An SQL error rolls back and shows the database message in a dialog. Any other
            // exception rolls back but is only logged.
            wycofajTransakcje(connection);
            OknoDialogowe.errorDialog("Błąd! nie udało się zapisać dyżuru" + System.lineSeparator() + s.getMessage());
        } catch (Exception e) {
            log.error(e);
            wycofajTransakcje(connection);
        } finally {
            // Auto-commit is switched back on whatever the outcome. The other write methods here
            // never call commit and rely on auto-commit being on.
            if (connection != null) {
                try {
                    connection.setAutoCommit(true);
                } catch (SQLException s) {
                    log.error(s);
                }
            }
        }

    }

    private void wycofajTransakcje(Connection connection) {
        // connection is null when opening it failed, so there is nothing to roll back.
        if (connection == null) {
            return;
        }
        try {
            connection.rollback();
        } catch (SQLException s) {
            log.error(s);
        }
    }

    private void wyczyscListy() {
        uczestnicy.clear();
    }

    private void ustawPoczatkoweDaty() {
        // Both pickers start on today's date. wyczyscFormularz leaves the dates unchanged.
        dataRozpoczecia.setValue(Metody.getNowLocalDate());
        dataZakonczenia.setValue(Metody.getNowLocalDate());
    }

    private void ustawStyle() {
        //Przyciski
        przyciskZatwierdz.setId("przycisk-zatwierdz");
        przyciskZatwierdzIZamknij.setId("przycisk-zatwierdz-zamknij");
        przyciskDodajUczestnika.setId("przycisk-dodaj-szkolenie-parametr");
        //        Pola tekstowe
        Metody.dodajLimitZnakow(tekstRozpoczecieGodziny, 2);
        Metody.dodajLimitZnakow(tekstRozpoczecieMinuty, 2);
        Metody.dodajLimitZnakow(tekstZakonczenieGodziny, 2);
        Metody.dodajLimitZnakow(tekstZakonczenieMinuty, 2);
        Metody.walidacjaPolaTekstowego(tekstRozpoczecieGodziny, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstRozpoczecieMinuty, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstZakonczenieGodziny, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstZakonczenieMinuty, "[1234567890]*");
        //grafiki przyciskow
        Image ikona = new Image(getClass().getResourceAsStream(Stale.ikonaPlus_20px));
        przyciskDodajUczestnika.setTooltip(new Tooltip("Dodaj uczestnika"));
        przyciskDodajUczestnika.setText("");
        przyciskDodajUczestnika.setGraphic(new ImageView(ikona));

        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaInfo_20px));
        przyciskInfo.setGraphic(new ImageView(imagePlus));
        //obsluga zdarzen okna z kalendarzem
        dataRozpoczecia.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataRozpoczecia);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });
        dataZakonczenia.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(dataZakonczenia);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });

    }

    private void odejmowanieCzasu() {
        // Metody.odejmowanieCzasow reads both dates and all four time fields and returns the text
        // shown as the duration. It runs after every key in the time fields and after each date
        // change.
        String wynik = Metody.odejmowanieCzasow(dataRozpoczecia, dataZakonczenia, tekstRozpoczecieGodziny, tekstRozpoczecieMinuty, tekstZakonczenieGodziny, tekstZakonczenieMinuty);
        tekstCzasTrwania.setText(wynik);
    }

    /**
     * Metoda przyjmuje wartość identyfikatora i wywołuje metody wypleniające
     * formularz
     *
     * @param identyfikator identyfikator dyzuru w Tabeli
     */
    public void przekazIdentyfikator(int identyfikator) {
        // The steps run in a fixed order. The mode is set first, so later participant changes go
        // to the database. The identifier is set before loading, because both queries are built
        // from it. The list is cleared first, so loaded participants replace earlier rows instead
        // of being appended to them.
        tryb = "EDYTOWANIE"; // zmiana trybu pracy kontrolera
        dyzurFx.setIdentyfikator(identyfikator);
        wyczyscListy(); // czyszczenie list uczestnikow
        pobierzIWyswietlDane();  // uzupelnianie pol formularuza
        wyswietlTabeleUczestnicy(); // wyswietlanie uczestnikow
    }

    private void pobierzIWyswietlDane() {
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String sql = ("SELECT *FROM DYZURY WHERE WIERSZ_ID=" + dyzurFx.getIdentyfikator());
            ResultSet resultSet = statement.executeQuery(sql);
            // If no row matches, the model keeps its earlier values and the form is filled from
            // those. Any exception while filling stops the method and is only logged.
            if (resultSet.next()) {
                dyzurFx.setIdentyfikator(resultSet.getInt("WIERSZ_ID"));
                dyzurFx.setNumer(resultSet.getString("NUMER"));
                dyzurFx.setRodzaj(resultSet.getString("RODZAJ"));
                dyzurFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));
                dyzurFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));
                dyzurFx.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));
                dyzurFx.setOpisDyzuru(resultSet.getString("OPIS"));
            }

            labellNumerDyzuru.setText(dyzurFx.getNumer());
            tekstNumer.setText(dyzurFx.getNumer());
            wyborRodzaj.setValue(dyzurFx.getRodzaj());

            // The substrings assume the value's text begins as yyyy-MM-dd HH:mm: characters 0–10
            // are the date, 11–13 the hour and 14–16 the minutes. A text beginning with the date
            // and then " 08:30" gives hour "08" and minutes "30".
            dataRozpoczecia.setValue(LocalDate.parse(dyzurFx.getCzasRozpoczecia().toString().substring(0, 10)));
            tekstRozpoczecieGodziny.setText(dyzurFx.getCzasRozpoczecia().toString().substring(11, 13));
            tekstRozpoczecieMinuty.setText(dyzurFx.getCzasRozpoczecia().toString().substring(14, 16));

            dataZakonczenia.setValue(LocalDate.parse(dyzurFx.getCzasZakonczenia().toString().substring(0, 10)));
            tekstZakonczenieGodziny.setText(dyzurFx.getCzasZakonczenia().toString().substring(11, 13));
            tekstZakonczenieMinuty.setText(dyzurFx.getCzasZakonczenia().toString().substring(14, 16));

            // The stored duration is shown as saved. Setting text in code fires no key events, so
            // odejmowanieCzasu does not run here.
            tekstCzasTrwania.setText(dyzurFx.getCzasTrwania());
            tekstOpis.setText(dyzurFx.getOpisDyzuru());

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    private void wyswietlTabeleUczestnicy() {
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // An inner join across STRAZACY, DYZURY_DYZURUJACY and DYZURY limited to this duty. A
            // participant row with no matching STRAZACY row is not listed. The column aliases
            // match the names read by the getters below.
            String sql = ("SELECT DYZURY_DYZURUJACY.WIERSZ_ID as identyfikator,DYZURY_DYZURUJACY.STRAZAK_ID as identyfikatorUczestnika,DYZURY_DYZURUJACY.UWAGI as uwagi," +
                    "DYZURY_DYZURUJACY.DYZUR_ID as identyfikatorDyzuru," +
                    "STRAZACY.IMIE AS imie, STRAZACY.NAZWISKO AS nazwisko FROM STRAZACY, DYZURY_DYZURUJACY, DYZURY " +
                    "WHERE DYZURY.WIERSZ_ID=" + dyzurFx.getIdentyfikator() + " AND DYZURY.WIERSZ_ID=DYZURY_DYZURUJACY.DYZUR_ID AND STRAZACY.STRAZAK_ID = DYZURY_DYZURUJACY.STRAZAK_ID");
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                DyzurUczestnikFx uczestnikDyzuru = new DyzurUczestnikFx();
                uczestnikDyzuru.setIdentyfikator(resultSet.getInt("identyfikator"));
                uczestnikDyzuru.setIdentyfikatorStrazaka(resultSet.getInt("identyfikatorUczestnika"));
                uczestnikDyzuru.setIdentyfikatorDyzuru(resultSet.getInt("identyfikatorDyzuru"));
                uczestnikDyzuru.setImie(resultSet.getString("imie"));
                uczestnikDyzuru.setNazwisko(resultSet.getString("nazwisko"));
                // The combined "imie nazwisko" text fills the column bound to imieINazwisko.
                uczestnikDyzuru.setImieINazwisko(resultSet.getString("imie") + " " + resultSet.getString("nazwisko"));
                uczestnikDyzuru.setUwagi(resultSet.getString("uwagi"));
                uczestnicy.add(uczestnikDyzuru);
            }
            tabelaUczestnicy.setItems(uczestnicy);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    private void wyczyscFormularz() {
        // The combo box is editable, so both the selection and the typed editor text are cleared.
        // Clearing tekstNumer also empties dyzurFx's number through the two-way binding.
        wyborRodzaj.getSelectionModel().clearSelection();
        wyborRodzaj.getEditor().clear();
        tekstNumer.clear();
        tekstOpis.clear();
        tekstRozpoczecieGodziny.clear();
        tekstRozpoczecieMinuty.clear();
        tekstZakonczenieGodziny.clear();
        tekstZakonczenieMinuty.clear();
        tekstCzasTrwania.clear();
        tekstOpis.clear();
        labellNumerDyzuru.setText("");
        wyczyscListy();
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // The table is configured before any data can arrive. The duty types are loaded once, and
        // the binding is made last, after the fields are set up.
        ustawieniaTabel(); //metoda konfiguruje kolumny tabeli uczestnikow
        pobierzOpcjeWyboruZBazyDanych(); //metoda pobiera opcje z bazy dancyh i przkazuje je do comboboxa
        ustawPoczatkoweDaty();  //metoda ustawia formularz aby widział dzisiejszy dzień
        ustawStyle(); //metoda ustawia style przyciskow, dodaje limity oraz walidacje do pol tekstowych
        binding();  //metoda podtrzymuje (bind) pola z formularza z pola klasy Dyzur
    }

    private void binding() {
        // The binding runs both ways. Typing updates dyzurFx, and setNumer during loading updates
        // the field.
        dyzurFx.numerProperty().bindBidirectional(tekstNumer.textProperty());
    }

    //  =================== GETTERY i SETTERY
    public String getTryb() {
        return tryb;
    }

    public void setTryb(String tryb) {
        // Only "DODAWANIE" and "EDYTOWANIE" are recognised by the methods of this class.
        this.tryb = tryb;
    }

    DyzurFx getDyzurFx() {
        return this.dyzurFx;
    }

    public void setDyzurFx(DyzurFx dyzurFx) {
        this.dyzurFx = dyzurFx;
    }

    public DyzurUczestnikFx getUczestnik(int index) {
        // Expects an index taken from uczestnicy, such as the one passed to the edit dialog. An
        // index of -1 or one past the end throws IndexOutOfBoundsException.
        return uczestnicy.get(index);
    }

    public void dodajUczestnika(DyzurUczestnikFx dyzurUczestnikFx) {
        // The row is added to the table first. In edit mode it is then inserted, and the generated
        // key becomes its identifier (0 if none is returned), which its later update and delete
        // queries can use. A failed insert is only logged, and the row stays in the table.
        uczestnicy.add(dyzurUczestnikFx);
        if (this.tryb.equals("EDYTOWANIE")) {
            // zapisz dane w bazie
            Connection connection;
            Statement statement;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(dyzurUczestnikFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
                ResultSet resultSet = statement.getGeneratedKeys();
                int identyfikatorPozycji = 0;
                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                }
                dyzurUczestnikFx.setIdentyfikator(identyfikatorPozycji);
                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    public void edytujUczestnika(int index, DyzurUczestnikFx dyzurUczestnikFx) {
        // Replaces the element at the given position, so the table shows the new object in place
        // of the old one. In edit mode the new object's update query is then executed; a failure
        // is only logged.
        uczestnicy.set(index, dyzurUczestnikFx);
        if (this.tryb.equals("EDYTOWANIE")) {
            // zapisz dane w bazie
            Connection connection;
            Statement statement;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(dyzurUczestnikFx.getUpdateQuery());
                Metody.wyswietlAlertZapisanoDane();
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }
}
