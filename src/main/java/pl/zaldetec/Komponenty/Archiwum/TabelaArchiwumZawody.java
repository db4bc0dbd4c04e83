/*
 * Builds a JavaFX table of ZAWODY records that are marked as archived, with a menu on each row to
 * delete, restore or preview the record. getTabela sets up five columns and fills the table from
 * pobierzDane. It also installs a cell factory for the Akcja column. pobierzDane opens a Derby
 * connection through DbManager, joins ZAWODY with ARCHIWUM and maps each result row to an
 * ArchiwumZawodyFx. After a confirmed delete or restore, the controller passed to the constructor
 * reloads the archive through pobierzArchiwum. Each call to getTabela builds a new table and runs
 * a new query.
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
import javafx.event.ActionEvent;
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
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum.ArchiwumZawodyFx;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Archiwum.ArchiwumKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Klasa tworzy modul tabeli archiwum zawody
 *
 */
public class TabelaArchiwumZawody {

    /**
     * Shared class logger: exceptions caught while loading rows are written here and are not
     * rethrown.
     */
    private static final Logger log = Logger.getLogger(TabelaArchiwumZawody.class);
    /**
     * Used only to reload the archive after a confirmed delete or restore, so it must be non-null
     * by the time such a dialog is confirmed.
     */
    private ArchiwumKontroler archiwumKontroler;

    /**
     * Konstruktor klasy
     *
     * @param archiwumKontroler - przekazanie obiektu archiwumKontroler do klasy
     */
    public TabelaArchiwumZawody(ArchiwumKontroler archiwumKontroler) {

        this.archiwumKontroler = archiwumKontroler;
    }

    /**
     * Metoda pobierająca tabelę archiwum
     *
     *
     * @return tabela
     *
     */
    public TableView getTabela() {

        // A new table is built on every call, and the clears leave it with no items or columns
        // before the five columns below are added.
        TableView<ArchiwumZawodyFx> tabela = new TableView<>();
        tabela.getItems().clear();
        tabela.getColumns().clear();

        TableColumn<ArchiwumZawodyFx, String> kolumnaNazwaPozycji = new TableColumn<>("Nazwa");
        TableColumn<ArchiwumZawodyFx, String> kolumnauwagiArchiwizacji = new TableColumn<>("Uwagi");
        TableColumn<ArchiwumZawodyFx, String> kolumnaPowodArchiwizacji = new TableColumn<>("Powód archiwizacji");
        TableColumn<ArchiwumZawodyFx, String> kolumnaCzasArchiwizacji = new TableColumn<>("Czas zarchiwizowania");
        // The Akcja column holds the whole row object rather than a text field, so its cells can
        // call delete, restore and preview on the row they show.
        TableColumn<ArchiwumZawodyFx, ArchiwumZawodyFx> kolumnaAkcja = new TableColumn<>("Akcja");

        this.ustawTabele(tabela);
        // Each PropertyValueFactory name must match a property of ArchiwumZawodyFx, whose values
        // are filled by the setters in pobierzDane rather than read straight from the SQL aliases.
        kolumnaNazwaPozycji.setCellValueFactory(new PropertyValueFactory("nazwaPozycji"));
        kolumnauwagiArchiwizacji.setCellValueFactory(new PropertyValueFactory("uwagiArchiwizacji"));
        kolumnaPowodArchiwizacji.setCellValueFactory(new PropertyValueFactory("powodArchiwizacji"));
        kolumnaCzasArchiwizacji.setCellValueFactory(new PropertyValueFactory("czasArchiwizacji"));
        // Wraps the row model itself in a property, so the Akcja cell's item is the same
        // ArchiwumZawodyFx object that is held in the table's items.
        kolumnaAkcja.setCellValueFactory((CellData) -> new SimpleObjectProperty<ArchiwumZawodyFx>(CellData.getValue()));

        tabela.getColumns().addAll(kolumnaNazwaPozycji, kolumnauwagiArchiwizacji, kolumnaPowodArchiwizacji, kolumnaCzasArchiwizacji, kolumnaAkcja);

        // Each cell made here builds one menu button once and keeps it as the cell is reused for
        // different rows.
        kolumnaAkcja.setCellFactory(column -> {
            return new TableCell<ArchiwumZawodyFx, ArchiwumZawodyFx>() {
                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                // The handlers below rely on this menu having items at indexes 0, 1 and 2, used
                // for delete, restore and preview in that order.
                MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliArchiwum("");

                @Override
                protected void updateItem(ArchiwumZawodyFx item, boolean empty) {
                    // The superclass update runs first so the cell's item and empty state match
                    // the arguments before the graphic is chosen.
                    super.updateItem(item, empty);

                    // Empty rows, such as filler rows below the last record, show no button.
                    if (empty) {
                        setGraphic(null);


                    } else {

                        if (empty == false) {
                            // Handlers are set again on every update so that each lambda captures
                            // the item shown now; a reused cell would otherwise act on a row it no
                            // longer displays.
                            setGraphic(menuButton);


                            //FUNKCJA USUWANIA POZYCJI NA STAŁE
                            menuButton.getItems().get(0).setOnAction((ActionEvent event) -> {
                                Alert alert = new Alert(Alert.AlertType.WARNING);
                                alert.setTitle("Dokonaj wyboru");
                                // The long warning goes into a wrapping Label set as the dialog
                                // content, so it wraps over several lines instead of being cut
                                // off.
                                Label label = new Label("Usunięcie pozycji jest nieodwracalne. Potwierdź usunięcie pozycji, usunięcie pozycji " + System.lineSeparator()
                                        + "może spowodować błędy w innych odwołaniach np. usunięcie strażaka," + System.lineSeparator()
                                        + "który przypisany jest do akcji spowoduje" + "odwołanie się do nieistniejącej pozycji");
                                label.setWrapText(true);                          
                                alert.setHeaderText("Trwałe usuwanie pozycji");
                                alert.initStyle(StageStyle.UTILITY);
                                alert.getDialogPane().setContent(label);
                                ButtonType buttonTypeOne = new ButtonType("Potwierdzam usunięcie");
                                ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce usuwać", ButtonBar.ButtonData.CANCEL_CLOSE);

                                alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
                                // showAndWait blocks this handler until a button is chosen or the
                                // dialog is closed.
                                Optional<ButtonType> result2 = alert.showAndWait();

                                // Buttons are compared by identity, so only the confirm button
                                // created above deletes the row. Any other result leaves the row
                                // as it is.
                                if (result2.get() == buttonTypeOne) {
                                    // Runs the deletion on the row model, then the controller
                                    // reloads the archive so the table shows the change.
                                    item.permamentDelete();

                                    //ODŚWIEŻENIE TABELI
                                    archiwumKontroler.pobierzArchiwum();
                                }

                            });

                            //FUNKCJA PRZYWRACANIA POZYCJI Z ARCHIWUM
                            menuButton.getItems().get(1).setOnAction((ActionEvent event) -> {
                                // Restore follows the same confirm-then-reload pattern as delete,
                                // with its own texts and buttons.
                                Alert alert = new Alert(Alert.AlertType.WARNING);
                                alert.setTitle("Dokonaj wyboru");
                                alert.setHeaderText("Przywrócona pozycja będzie widoczna w Panelu głównym");
                                alert.setContentText("Czy na pewno chcesz przywrócić wybraną pozycję:");
                                ButtonType buttonTypeOne = new ButtonType("Potwierdzam przywrócenie pozcyji z archiwum");
                                ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce przywracać", ButtonBar.ButtonData.CANCEL_CLOSE);

                                alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
                                Optional<ButtonType> result2 = alert.showAndWait();

                                // Only the confirm button restores. After restoreFromArchive the
                                // controller reloads the archive.
                                if (result2.get() == buttonTypeOne) {
                                    item.restoreFromArchive();

                                    //ODŚWIEŻENIE TABELI
                                    archiwumKontroler.pobierzArchiwum();
                                }

                            });

                            //FUNKCJA PODGLĄDU POZYCJI
                            menuButton.getItems().get(2).setOnAction((ActionEvent event) -> {
                                // Preview runs directly, without a dialog and without a reload
                                // afterwards.
                                item.podgladPozycji();

                            });

                        }

                    }
                }
            };
        });

        // pobierzDane gives null instead of a list when loading fails, and that null is what the
        // table then receives as its items.
        tabela.setItems(this.pobierzDane());
        // Shown when the list is empty, for example when no ZAWODY row marked TAK has a matching
        // ARCHIWUM entry.
        tabela.setPlaceholder(new Label("Brak zarchiwizowanych pozycji"));

        return tabela;
    }

    /**
     * Metoda pobierająca dane z tabeli ZAWODY i ARCHIWUM
     *
     *
     * @return daneZarchiwizowane - ObservableList danych z tabeli
     *
     */
    private ObservableList<ArchiwumZawodyFx> pobierzDane() {

        ObservableList<ArchiwumZawodyFx> daneZarchiwizowane = FXCollections.observableArrayList();
        Connection connection = null;
        Statement statement = null;

        try {

            // An exception here skips the query, and the method ends by returning null.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // Inner join on ZAWODY_ID = NUMER_ID, limited to ZAWODY rows marked ARCHIWUM='TAK' and
            // to archive entries whose NAZWA_TABELI is 'ZAWODY'. This skips entries for other
            // tables that carry the same number. The archive time is rebuilt as its date text, a
            // space and its time text.
            String sql = "SELECT ZAWODY.ZAWODY_ID as identyfikator, ARCHIWUM.ARCHIWUM_ID as identyfikatorRekorduArchiwum, ZAWODY.NAZWA as nazwaPozycji, ARCHIWUM.POWOD as powodArchiwizacji, ARCHIWUM.UWAGI as uwagi, DATE(ARCHIWUM.CZAS) || ' ' || time(ARCHIWUM.CZAS) as czasZarchiwizowania FROM ZAWODY, ARCHIWUM "
                    + "where ZAWODY.ZAWODY_ID=ARCHIWUM.NUMER_ID AND ZAWODY.ARCHIWUM='TAK' AND ARCHIWUM.NAZWA_TABELI='ZAWODY'";

            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {

                ArchiwumZawodyFx dana = new ArchiwumZawodyFx();
                // Two ids are kept: the archive record's own id and the id of the ZAWODY row it
                // points to.
                dana.setIdentyfikatorWArchiwum(resultSet.getInt("identyfikatorRekorduArchiwum"));
                dana.setIdentyfikatorPozycji(resultSet.getInt("identyfikator"));
                dana.setNazwaPozycji(resultSet.getString("nazwaPozycji"));
                dana.setUwagiArchiwizacji(resultSet.getString("uwagi"));
                dana.setPowodArchiwizacji(resultSet.getString("powodArchiwizacji"));
                // The combined date and time text is turned back into a timestamp by
                // KonwerterDatyICzasu for the time column.
                dana.setCzasArchiwizacji(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasZarchiwizowania")));
                daneZarchiwizowane.add(dana);

            }
            // The finally block still runs after this return, so the statement and the connection
            // are closed before the list reaches the caller.
            return daneZarchiwizowane;

        } catch (SQLException s) {
            // Errors are only logged; control then falls through to return null.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Closing the statement also closes its result set.
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException s) {
                log.error(s);
            }
            // Uses its own try, so a failure while closing the statement does not stop the
            // connection from being closed.
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException s) {
                log.error(s);
            }
        }

        // Reached only after an exception was caught in the try block.
        return null;
    }

    /**
     * Metoda ustawiająca tabelę
     *
     * @param tabela - referencja do obiektu tabela
     */
    private void ustawTabele(TableView tabela) {
        // Columns share the table width instead of scrolling sideways.
        tabela.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        // Several rows can be selected at once. Each row action still works on the one row whose
        // button was used.
        tabela.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
    }
}
