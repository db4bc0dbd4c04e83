/*
 * Builds a JavaFX table listing exercise records (CWICZENIA rows) that sit in the archive, each
 * row with a menu for permanent deletion, restoring and preview. getTabela creates the columns,
 * binds four text columns to properties of ArchiwumInneDzialanieFx by name, gives the last column
 * a cell holding the whole row object, then fills the table from pobierzDane. pobierzDane opens
 * its own Derby connection per call, joins CWICZENIA with ARCHIWUM and maps every row into a model
 * object. After a confirmed delete or restore the row's model performs the change, then
 * pobierzArchiwum is called on the ArchiwumKontroler given to the constructor.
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
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum.ArchiwumInneDzialanieFx;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Archiwum.ArchiwumKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class TabelaArchiwumInneDzialania {
    private static final Logger log = Logger.getLogger(TabelaArchiwumInneDzialania.class);

    /**
     * Controller whose pobierzArchiwum is called after each confirmed delete or restore; it is set
     * once in the constructor.
     */
    private ArchiwumKontroler archiwumKontroler;

    public TabelaArchiwumInneDzialania(ArchiwumKontroler archiwumKontroler){
        this.archiwumKontroler = archiwumKontroler;
    }

    /**
     * Builds a new table on every call, so every call also runs the database query once; the raw
     * return type hides the element type from callers.
     */
    public TableView getTabela() {

        //Utworzenie tabeli i podstawowych kolumn w tabeli
        TableView<ArchiwumInneDzialanieFx> tabela = new TableView<ArchiwumInneDzialanieFx>();
        tabela.getItems().clear();
        tabela.getColumns().clear();
        final TableColumn<ArchiwumInneDzialanieFx, String> kolumnaNazwaPozycji = new TableColumn<>("Nazwa");
        final TableColumn<ArchiwumInneDzialanieFx, String> kolumnauwagiArchiwizacji = new TableColumn<>("Uwagi");
        final TableColumn<ArchiwumInneDzialanieFx, String> kolumnaPowodArchiwizacji = new TableColumn<>("Powód archiwizacji");
        final TableColumn<ArchiwumInneDzialanieFx, String> kolumnaCzasArchiwizacji = new TableColumn<>("Czas zarchiwizowania");
        final TableColumn<ArchiwumInneDzialanieFx, ArchiwumInneDzialanieFx> kolumnaAkcja = new TableColumn<>("Akcja");

        //ustawienie tabeli
        ustawTabele(tabela);

        //ustawienie uniwersalnego formatowania komórek
        kolumnaNazwaPozycji.setCellValueFactory(new PropertyValueFactory<>("nazwaPozycji"));
        // PropertyValueFactory looks the named property up on the model by reflection, so these
        // strings must match the model's property or getter names exactly.
        kolumnauwagiArchiwizacji.setCellValueFactory(new PropertyValueFactory<>("uwagiArchiwizacji"));
        kolumnaPowodArchiwizacji.setCellValueFactory(new PropertyValueFactory<>("powodArchiwizacji"));
        kolumnaCzasArchiwizacji.setCellValueFactory(new PropertyValueFactory<>("czasArchiwizacji"));

        // The action column's value is the row object itself, so each cell's menu can act on the
        // whole record rather than on one field.
        kolumnaAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue()));

        tabela.getColumns().addAll(kolumnaNazwaPozycji, kolumnauwagiArchiwizacji, kolumnaPowodArchiwizacji, kolumnaCzasArchiwizacji, kolumnaAkcja);

        //Ustawienie sposobu formatowania komórek z przyciskami
        kolumnaAkcja.setCellFactory(
                new Callback<TableColumn<ArchiwumInneDzialanieFx, ArchiwumInneDzialanieFx>, TableCell<ArchiwumInneDzialanieFx, ArchiwumInneDzialanieFx>>() {
                    @Override
                    public TableCell<ArchiwumInneDzialanieFx, ArchiwumInneDzialanieFx> call(TableColumn<ArchiwumInneDzialanieFx, ArchiwumInneDzialanieFx> column) {
                        return new TableCell<ArchiwumInneDzialanieFx, ArchiwumInneDzialanieFx>() {

                            PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();

                            // One MenuButton per cell, created once and reused as JavaFX recycles
                            // the cell for other rows; the handlers below bind its items 0, 1 and
                            // 2 by index as delete, restore and preview.
                            MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliArchiwum("");
                            @Override
                            protected void updateItem(ArchiwumInneDzialanieFx item, boolean empty) {
                                super.updateItem(item, empty);

                                // Empty cells, such as rows past the end of the data, show no
                                // button, so no handler is bound to a null item.
                                if (empty) {
                                    setGraphic(null);
                                    return;
                                }

                                if (!empty) {
                                    // Handlers are set again on every update; setOnAction replaces
                                    // the previous one, so each lambda captures the item this
                                    // recycled cell currently shows.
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

                                        // The action runs only when the returned button is the
                                        // same buttonTypeOne instance added above, compared by
                                        // reference; any other choice leaves the record as it is.
                                        Optional<ButtonType> result2 = alert.showAndWait();
                                        if (result2.get() == buttonTypeOne){
                                            // The model object performs the deletion itself;
                                            // pobierzArchiwum is called only afterwards, so it
                                            // sees the changed data.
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
                                        if (result2.get() == buttonTypeOne){
                                            // Same order as for deletion: restore first, then
                                            // pobierzArchiwum.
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

        // With zero rows loaded, JavaFX shows the placeholder label instead of blank rows.
        return tabela;
    }

    //metoda pobierajaca dane z bazy danych
    private ObservableList<ArchiwumInneDzialanieFx> pobierzDane() {

        ObservableList<ArchiwumInneDzialanieFx> daneZarchiwizowane = FXCollections.observableArrayList();
        Connection connection = null;
        Statement statement = null;

        try {
            // A new connection is opened per call and closed in the finally block below.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // NUMER_ID is matched with the exercise id, and the NAZWA_TABELI filter keeps archive
            // entries of other tables with an equal NUMER_ID out; ARCHIWUM='TAK' keeps only
            // exercises flagged as archived. The time column is the date part, a space, then the
            // time part.
            String sql = "SELECT CWICZENIA.CWICZENIE_ID as identyfikator, " +
                    "ARCHIWUM.ARCHIWUM_ID as identyfikatorRekorduArchiwum, " +
                    "CWICZENIA.NAZWA as nazwaPozycji, " +
                    "ARCHIWUM.POWOD as powodArchiwizacji, " +
                    "ARCHIWUM.UWAGI as uwagi, " +
                    "DATE(ARCHIWUM.CZAS) || ' ' || time(ARCHIWUM.CZAS) AS czasZarchiwizowania " +
                    "FROM CWICZENIA, ARCHIWUM " +
                    "where CWICZENIA.CWICZENIE_ID=ARCHIWUM.NUMER_ID " +
                    "AND CWICZENIA.ARCHIWUM='TAK' " +
                    "AND ARCHIWUM.NAZWA_TABELI='CWICZENIA'";
            ResultSet resultSet = statement.executeQuery(sql);
            // Each result row becomes one model object; ids are read with getInt, so a NULL id
            // comes back as 0.
            while (resultSet.next()) {
                ArchiwumInneDzialanieFx dana = new ArchiwumInneDzialanieFx();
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
            // Any exception is logged and the method falls through to return null, so callers get
            // null instead of a list.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Statement and connection are closed in separate try blocks, so a failure closing the
            // statement still lets the connection close.
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
        return null;
    }


    //ustawienie wybranych wlasciwosci tabeli
    private void ustawTabele(TableView tabela) {
        // Columns share the table's full width, and several rows can be selected at once.
        tabela.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        tabela.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
    }
}
