/*
 * Builds a JavaFX table of vehicles (POJAZDY rows) that are in the archive, where each row's menu
 * offers permanent deletion, restoring and a preview. getTabela sets up five columns, four read by
 * property name from ArchiwumPojazdFx and one whose cells carry the row object and an action menu,
 * and loads the rows through pobierzDane. pobierzDane opens a Derby connection for the call, joins
 * POJAZDY with ARCHIWUM, maps each row to a model object and closes result set, statement and
 * connection in that order. Confirmed actions are carried out by the model object, after which the
 * ArchiwumKontroler from the constructor gets pobierzArchiwum called.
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
import javafx.util.Callback;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Komponenty.Menu.PrzyciskMenuWTabeli;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum.ArchiwumPojazdFx;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Archiwum.ArchiwumKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class TabelaArchiwumPojazdy  {
    private static final Logger log = Logger.getLogger(TabelaArchiwumPojazdy.class);

    /**
     * Set once in the constructor; used only to call pobierzArchiwum after a confirmed delete or
     * restore.
     */
    private ArchiwumKontroler archiwumKontroler;

    public TabelaArchiwumPojazdy(ArchiwumKontroler archiwumKontroler){
        this.archiwumKontroler = archiwumKontroler;
    }

    /**
     * Each call creates a fresh table and queries the database again; callers receive a raw
     * TableView.
     */
    public TableView getTabela() {

        //Utworzenie tabeli i podstawowych kolumn w tabeli
        TableView<ArchiwumPojazdFx> tabela = new TableView<ArchiwumPojazdFx>();
        tabela.getItems().clear();
        tabela.getColumns().clear();
        final TableColumn<ArchiwumPojazdFx, String> kolumnaNazwaPozycji = new TableColumn<>("Nazwa");
        final TableColumn<ArchiwumPojazdFx, String> kolumnauwagiArchiwizacji = new TableColumn<>("Uwagi");
        final TableColumn<ArchiwumPojazdFx, String> kolumnaPowodArchiwizacji = new TableColumn<>("Powód archiwizacji");
        final TableColumn<ArchiwumPojazdFx, String> kolumnaCzasArchiwizacji = new TableColumn<>("Czas zarchiwizowania");
        final TableColumn<ArchiwumPojazdFx, ArchiwumPojazdFx> kolumnaAkcja = new TableColumn<>("Akcja");

        //ustawienie tabeli
        ustawTabele(tabela);

        //ustawienie uniwersalnego formatowania komórek
        kolumnaNazwaPozycji.setCellValueFactory(new PropertyValueFactory<>("nazwaPozycji"));
        // The property names are resolved on ArchiwumPojazdFx by reflection when cells are drawn,
        // so a misspelt name leaves that column empty rather than failing at compile time.
        kolumnauwagiArchiwizacji.setCellValueFactory(new PropertyValueFactory<>("uwagiArchiwizacji"));
        kolumnaPowodArchiwizacji.setCellValueFactory(new PropertyValueFactory<>("powodArchiwizacji"));
        kolumnaCzasArchiwizacji.setCellValueFactory(new PropertyValueFactory<>("czasArchiwizacji"));

        // Wrapping the whole row object as the cell value gives each action cell direct access to
        // the vehicle record it shows.
        kolumnaAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue()));

        tabela.getColumns().addAll(kolumnaNazwaPozycji, kolumnauwagiArchiwizacji, kolumnaPowodArchiwizacji, kolumnaCzasArchiwizacji, kolumnaAkcja);

        //Ustawienie sposobu formatowania komórek z przyciskami
        kolumnaAkcja.setCellFactory(
                new Callback<TableColumn<ArchiwumPojazdFx, ArchiwumPojazdFx>, TableCell<ArchiwumPojazdFx, ArchiwumPojazdFx>>() {
                    @Override
                    public TableCell<ArchiwumPojazdFx, ArchiwumPojazdFx> call(TableColumn<ArchiwumPojazdFx, ArchiwumPojazdFx> column) {

                        return new TableCell<ArchiwumPojazdFx, ArchiwumPojazdFx>() {

                            PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();

                            // Built once per cell and kept while JavaFX reuses the cell for
                            // different rows; menu items are addressed by index 0, 1 and 2 below.
                            MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliArchiwum("");
                            @Override
                            protected void updateItem(ArchiwumPojazdFx item, boolean empty) {
                                super.updateItem(item, empty);

                                // Cells without a row show nothing and bind no handlers, so the
                                // menu never acts on a null item.
                                if (empty) {
                                    setGraphic(null);
                                    return;
                                }

                                if (!empty) {
                                    // Rebinding on each update replaces the old handlers, keeping
                                    // them tied to the vehicle this cell shows now rather than the
                                    // one it showed before reuse.
                                    setGraphic(menuButton);
                                    //obsluga przycisku usun z tabeli
                                    menuButton.getItems().get(0).setOnAction(event -> {
                                        Alert alert = new Alert(Alert.AlertType.WARNING);
                                        alert.setTitle("Dokonaj wyboru");
                                        Label label = new Label("Usunięcie pozycji jest nieodwracalne. Potwierdź usunięcie pozycji, usunięcie pozycji " + System.lineSeparator() +
                                                "może spowodować błędy w innych odwołaniach np. usunięcie strażaka," + System.lineSeparator() +
                                                "który przypisany jest do akcji spowoduje" +
                                                "odwołanie się do nieistniejącej pozycji");

                                        label.setWrapText(true);
                                        alert.setHeaderText("Trwałe usuwanie pozycji");
                                        alert.initStyle(StageStyle.UTILITY);

                                        alert.getDialogPane().setContent(label);

                                        ButtonType buttonTypeOne = new ButtonType("Potwierdzam usunięcie");
                                        ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce usuwać", ButtonBar.ButtonData.CANCEL_CLOSE);

                                        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);

                                        Optional<ButtonType> result2 = alert.showAndWait();
                                        // Only the confirm button, matched by reference to the
                                        // instance added to the alert, triggers deletion.
                                        if (result2.get() == buttonTypeOne){
                                            // The model deletes its own record; pobierzArchiwum
                                            // runs only after that call returns.
                                            item.permamentDelete();
                                            archiwumKontroler.pobierzArchiwum();
                                        }
                                    });

                                    //obsluga przycisku przywroc z archiwum
                                    menuButton.getItems().get(1).setOnAction(event -> {
                                        Alert alert = new Alert(Alert.AlertType.WARNING);
                                        alert.setTitle("Dokonaj wyboru");
                                        alert.setHeaderText("Przywrócona pozycja będzie widoczna w Panelu głównym");
                                        alert.setContentText("Czy na pewno chcesz przywrócić wybraną pozycję:");

                                        ButtonType buttonTypeOne = new ButtonType("Potwierdzam przywrócenie pozcyji z archiwum");
                                        ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce przywracać", ButtonBar.ButtonData.CANCEL_CLOSE);

                                        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);

                                        Optional<ButtonType> result2 = alert.showAndWait();
                                        // Restoring follows the same confirm-then-call pattern as
                                        // deletion.
                                        if (result2.get() == buttonTypeOne){
                                            item.restoreFromArchive();
                                            archiwumKontroler.pobierzArchiwum();
                                        }
                                    });

                                    //obsluga przycisku podglad
                                    menuButton.getItems().get(2).setOnAction(event -> item.podgladPozycji());
                                }

                            }
                        };
                    }
                }
        );

        //pobranie danych i wypelnienie nimi tabeli
        tabela.setItems(pobierzDane());
        //informacja wyswietlana gdy nie ma zarchiwizowanych pozycji
        tabela.setPlaceholder(new Label("Brak zarchiwizowanych pozycji"));

        // If no vehicles are archived, the table shows the placeholder label.
        return tabela;
    }

    //metoda pobierajaca dane z bazy danych
    private ObservableList<ArchiwumPojazdFx> pobierzDane() {

        // Observable list, so the TableView follows later changes made to it.
        ObservableList<ArchiwumPojazdFx> daneZarchiwizowane = FXCollections.observableArrayList();
        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;

        try  {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // Vehicles are joined to their archive entries by POJAZD_ID = NUMER_ID;
            // NAZWA_TABELI='POJAZDY' stops entries of other tables with the same number from
            // matching, and ARCHIWUM='TAK' limits results to archived vehicles.
            String sql = "SELECT POJAZDY.POJAZD_ID as identyfikator, " +
                    "ARCHIWUM.ARCHIWUM_ID as identyfikatorRekorduArchiwum, " +
                    "POJAZDY.NAZWA as nazwaPozycji, " +
                    "ARCHIWUM.POWOD as powodArchiwizacji, " +
                    "ARCHIWUM.UWAGI as uwagi, " +
                    "DATE(ARCHIWUM.CZAS) || ' ' || time(ARCHIWUM.CZAS) as czasZarchiwizowania " +
                    "FROM POJAZDY, ARCHIWUM " +
                    "where POJAZDY.POJAZD_ID=ARCHIWUM.NUMER_ID " +
                    "AND POJAZDY.ARCHIWUM='TAK' " +
                    "AND ARCHIWUM.NAZWA_TABELI='POJAZDY'";
            resultSet = statement.executeQuery(sql);
            // One ArchiwumPojazdFx per result row; getInt yields 0 for a NULL id, and the
            // date-time text goes through KonwerterDatyICzasu before reaching the time column.
            while (resultSet.next()) {
                ArchiwumPojazdFx dana = new ArchiwumPojazdFx();
                dana.setIdentyfikatorWArchiwum(resultSet.getInt("identyfikatorRekorduArchiwum"));
                dana.setIdentyfikatorPozycji(resultSet.getInt("identyfikator"));
                dana.setNazwaPozycji(resultSet.getString("nazwaPozycji"));
                dana.setUwagiArchiwizacji(resultSet.getString("uwagi"));
                dana.setPowodArchiwizacji(resultSet.getString("powodArchiwizacji"));
                dana.setCzasArchiwizacji(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasZarchiwizowania")));
                daneZarchiwizowane.add(dana);
            }
            return daneZarchiwizowane;
        } catch (SQLException s) {
            // On any exception the error is logged and execution continues to the final return
            // null.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Result set, statement and connection are each closed in their own try, so one
            // failing close does not skip the others.
            try {
                if (resultSet != null) resultSet.close();
            } catch (SQLException e) {
                log.error(e);
            }
            try {
                if (statement != null) statement.close();
            } catch (SQLException e) {
                log.error(e);
            }
            try {
                if (connection != null) connection.close();
            } catch (SQLException e) {
                log.error(e);
            }
        }
        return null;
    }


    //ustawienie wybranych wlasciwosci tabeli
    private void ustawTabele(TableView tabela) {
        // Columns stretch to fill the table's width, and multiple rows may be selected together.
        tabela.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        tabela.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
    }
}
