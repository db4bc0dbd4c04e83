/*
 * Builds the archived-event table: a five-column TableView whose rows come from a join of
 * WYDARZENIA with ARCHIWUM, plus an action column with a menu button in each row. getTabela sets
 * up the columns and cells, applies ustawTabele, and loads the rows through pobierzDane. Confirmed
 * delete and restore call the row's ArchiwumWydarzenieFx and then ask the shared ArchiwumKontroler
 * to reload the archive with pobierzArchiwum. A new table is built and the query rerun on each
 * getTabela call.
 */
package pl.zaldetec.Komponenty.Archiwum;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Optional;

import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Komponenty.Menu.PrzyciskMenuWTabeli;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum.ArchiwumWydarzenieFx;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Archiwum.ArchiwumKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class TabelaArchiwumWydarzenia {

    private static final Logger log = Logger.getLogger(TabelaArchiwumWydarzenia.class);
    /**
     * Set once in the constructor. The row menu handlers use it only to reload the archive after a
     * confirmed delete or restore.
     */
    private ArchiwumKontroler archiwumKontroler;

    //KONSTRUKTRY:
    public TabelaArchiwumWydarzenia(ArchiwumKontroler archiwumKontroler) {
        this.archiwumKontroler = archiwumKontroler;
    }

    //MEDOTY FUNKCYJNE:
    public TableView getTabela() {
        // Each call produces a fresh table with its own columns, cell factory and rows from
        // pobierzDane. Callers receive it as the raw TableView type.
        TableView<ArchiwumWydarzenieFx> tabela = new TableView<>(); //główna tabela
        tabela.getItems().clear(); //wyszyczenie(dla pewności) tabeli
        tabela.getColumns().clear(); //wyszyczenie kolumn
        TableColumn<ArchiwumWydarzenieFx, String> kolumnaNazwaPozycji = new TableColumn<>("Nazwa");
        TableColumn<ArchiwumWydarzenieFx, String> kolumnauwagiArchiwizacji = new TableColumn<>("Uwagi");
        TableColumn<ArchiwumWydarzenieFx, String> kolumnaPowodArchiwizacji = new TableColumn<>("Powód archiwizacji");
        TableColumn<ArchiwumWydarzenieFx, String> kolumnaCzasArchiwizacji = new TableColumn<>("Czas zarchiwizowania");
        TableColumn<ArchiwumWydarzenieFx, ArchiwumWydarzenieFx> kolumnaAkcja = new TableColumn<>("Akcja");

        // Sets only the resize policy and the selection mode, so it does not matter that the
        // columns are added after it.
        ustawTabele(tabela);

        //ustawienie zmiennych kolumn
        kolumnaNazwaPozycji.setCellValueFactory(new PropertyValueFactory<>("nazwaPozycji")); //powiązanie kolumny ze zminnymi obiektu
        // Each name passed to PropertyValueFactory is looked up by reflection on
        // ArchiwumWydarzenieFx, as xxxProperty() or as a getter. A misspelled name compiles but
        // shows blank cells. uwagiArchiwizacji holds the value pobierzDane reads from the SQL
        // alias uwagi.
        kolumnauwagiArchiwizacji.setCellValueFactory(new PropertyValueFactory<>("uwagiArchiwizacji")); //powiązanie kolumny ze zminnymi obiektu
        kolumnaPowodArchiwizacji.setCellValueFactory(new PropertyValueFactory<>("powodArchiwizacji")); //powiązanie kolumny ze zminnymi obiektu
        kolumnaCzasArchiwizacji.setCellValueFactory(new PropertyValueFactory<>("czasArchiwizacji")); //powiązanie kolumny ze zminnymi obiektu

        // Passing the row object as the column value gives updateItem the whole
        // ArchiwumWydarzenieFx for the menu handlers.
        kolumnaAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue())); //powiązanie wartości kolumny z obiektem wiersza

        //dodanie nowych kolumn
        tabela.getColumns().addAll(kolumnaNazwaPozycji, kolumnauwagiArchiwizacji, kolumnaPowodArchiwizacji, kolumnaCzasArchiwizacji, kolumnaAkcja);

        //ustawienie komórek tabeli
        kolumnaAkcja.setCellFactory(column -> {
            // The cell builds its MenuButton once, when the cell is created, and the TableView
            // reuses that cell, and so its button, for different rows.
            return new TableCell<ArchiwumWydarzenieFx, ArchiwumWydarzenieFx>() {

                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                // Menu items are accessed by position (0 delete, 1 restore, 2 preview), so the
                // order produced by utworzPrzyciskMenuWTabeliArchiwum must stay the same.
                MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliArchiwum("");
                @Override
                protected void updateItem(ArchiwumWydarzenieFx item, boolean empty) {
                    // Has to come before anything else so that the cell's item and empty flag are
                    // updated first.
                    super.updateItem(item, empty); //"wysłanie" obiektu w celu pobrania i ustawienia zmiennych
                    // Empty cells, those past the last data row, lose the button a reused cell may
                    // still hold from an earlier row.
                    if (empty) {
                        setGraphic(null);
                        return;
                    }

                    //co zrobić dla kliknięcia każdego elementu kontextMenu
                    if (!empty) {


                        // Each updateItem sets the three handlers again, and setOnAction replaces
                        // the old ones, so the actions always target the event this cell displays
                        // now.
                        setGraphic(menuButton); //ustawienie przyciku w komórce w tabeli
                        //menu: Usuń
                        menuButton.getItems().get(0).setOnAction(event -> {
                            // This dialog shows its long warning in a wrapping Label set as the
                            // pane content, so none of the text is cut off.
                            Alert alert = new Alert(Alert.AlertType.WARNING);
                            alert.setTitle("Dokonaj wyboru");
                            Label label = new Label("Usunięcie pozycji jest nieodwracalne. Potwierdź usunięcie pozycji, usunięcie pozycji " + System.lineSeparator() +
                                    "może spowodować błędy w innych odwołaniach np. usunięcie strażaka," + System.lineSeparator() +
                                    "który przypisany jest do akcji spowodujeodwołanie się do nieistniejącej pozycji");
                            label.setWrapText(true);
                            alert.setHeaderText("Trwałe usuwanie pozycji");
                            alert.initStyle(StageStyle.UTILITY);
                            alert.getDialogPane().setContent(label);
                            ButtonType buttonTypeOne = new ButtonType("Potwierdzam usunięcie");
                            // With CANCEL_CLOSE the dialog may be closed from its window, and that
                            // counts as this button.
                            ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce usuwać", ButtonBar.ButtonData.CANCEL_CLOSE);
                            alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
                            // The dialog blocks until it is closed. Only an identical match with
                            // buttonTypeOne leads to deletion.
                            Optional<ButtonType> result = alert.showAndWait();
                            if (result.get() == buttonTypeOne) {
                                // The model performs the delete, and the table is refreshed only
                                // by the controller's reload, not by removing the row here.
                                item.permamentDelete();
                                archiwumKontroler.pobierzArchiwum();
                            }
                        });
                        //menu: Przywróc pozycję
                        menuButton.getItems().get(1).setOnAction(event -> {
                            // The restore confirmation uses plain header and content text and the
                            // default dialog style.
                            Alert alert = new Alert(Alert.AlertType.WARNING);
                            alert.setTitle("Dokonaj wyboru");
                            alert.setHeaderText("Przywrócona pozycja będzie widoczna w Panelu głównym");
                            alert.setContentText("Czy na pewno chcesz przywrócić wybraną pozycję:");
                            ButtonType buttonTypeOne = new ButtonType("Potwierdzam przywrócenie pozcyji z archiwum");
                            ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce przywracać", ButtonBar.ButtonData.CANCEL_CLOSE);
                            alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
                            Optional<ButtonType> result = alert.showAndWait();
                            if (result.get() == buttonTypeOne) {
                                // After the restore the query is rerun. It keeps only events
                                // flagged ARCHIWUM='TAK', so what remains visible depends on what
                                // restoreFromArchive saved.
                                item.restoreFromArchive();
                                archiwumKontroler.pobierzArchiwum();
                            }
                        });
                        //menu: Podgląd pozycji
                        menuButton.getItems().get(2).setOnAction(event -> {
                            // Preview has no confirmation and causes no reload.
                            item.podgladPozycji();
                        });

                    }
                }
            };
        });

        // Data loads on the calling thread before the table is returned. A null from pobierzDane
        // becomes the table's item list.
        tabela.setItems(pobierzDane()); //ustawienie danych
        // Shown instead of rows whenever the table is empty.
        tabela.setPlaceholder(new Label("Brak zarchiwizowanych pozycji")); //tekst domyślny na wypadek braku danych

        return tabela;
    }

    /**
     * Connects with the DbManager credentials, runs the join once, and builds one
     * ArchiwumWydarzenieFx per result row. It returns that list, or null after logging any
     * exception.
     */
    private ObservableList<ArchiwumWydarzenieFx> pobierzDane() {
        ObservableList<ArchiwumWydarzenieFx> daneZarchiwizowane = FXCollections.observableArrayList(); //potrzebne do wstawienia danych do tabeli w oknie archiwum
        Connection connection = null;
        try {
            //połączenie z bazą
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // utworzenie statement, zapytania SQL oraz wykonanie zapytania
            Statement statement = connection.createStatement();
            // A row appears only when the event id equals ARCHIWUM.NUMER_ID, the event has
            // ARCHIWUM='TAK', and the archive record's NAZWA_TABELI is 'WYDARZENIA'. So event 3
            // paired with an archive row NUMER_ID=3 for table 'UMUNDUROWANIE' is skipped. The time
            // text is the date, a space, and the time.
            String sql = "SELECT WYDARZENIA.WYDARZENIE_ID as identyfikator, ARCHIWUM.ARCHIWUM_ID as identyfikatorRekorduArchiwum, " +
                    "WYDARZENIA.NAZWA as nazwaPozycji, ARCHIWUM.POWOD as powodArchiwizacji, ARCHIWUM.UWAGI as uwagi, " +
                    "DATE(ARCHIWUM.CZAS) || ' ' || time(ARCHIWUM.CZAS) as czasZarchiwizowania " +
                    "FROM WYDARZENIA, ARCHIWUM " +
                    "where WYDARZENIA.WYDARZENIE_ID=ARCHIWUM.NUMER_ID AND WYDARZENIA.ARCHIWUM='TAK' AND ARCHIWUM.NAZWA_TABELI='WYDARZENIA'";
            ResultSet resultSet = statement.executeQuery(sql);

            //iteracja
            while (resultSet.next()) {
                //pobranie z DataBase do zmiennych obiektu

                ArchiwumWydarzenieFx dana = new ArchiwumWydarzenieFx();
                dana.setIdentyfikatorWArchiwum(resultSet.getInt("identyfikatorRekorduArchiwum")); //identyfikator pozycji w tabeli Archiwum
                dana.setIdentyfikatorPozycji(resultSet.getInt("identyfikator"));//identyfikator pozycji przetrzymywanej w tym archiwum
                dana.setNazwaPozycji(resultSet.getString("nazwaPozycji"));
                dana.setUwagiArchiwizacji(resultSet.getString("uwagi"));
                dana.setPowodArchiwizacji(resultSet.getString("powodArchiwizacji"));
                // The joined date-and-time text is parsed back into a timestamp by
                // KonwerterDatyICzasu, which must accept the text this query produces.
                dana.setCzasArchiwizacji(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasZarchiwizowania")));

                //wsadzenie obiektu do listy
                daneZarchiwizowane.add(dana);
            }
            // finally still runs after this return, closing the connection before the caller gets
            // the list.
            return daneZarchiwizowane;
        } catch (SQLException s) {
            //wyłapanie wyjątków
            log.error(s);
        } catch (Exception e) {
            // Covers any other exception from the connection or the loop. After logging, execution
            // continues to the last return.
            log.error(e);

        } finally {
            // Closing the connection also releases its statement and result set.
            if (connection != null) {
                try {
                    // Errors while closing are logged only and leave the returned value as it was.
                    connection.close();
                } catch (SQLException s) {
                    log.error(s);
                }
            }
        }
        // Reached only after an exception, so the caller receives null, not a partial list.
        return null;
    }


    //USTAWIENIA INICJALIZUJĄCE:
    private void ustawTabele(TableView tabela) {
        // Column widths are kept within the table's width so no extra filler column appears.
        // Multiple selection allows several rows at once, while each menu action still works on
        // its own row.
        tabela.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        // ustawienie selection mode na "MULTIPLE"
        tabela.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
    }




}
