/*
 * Builds a table of archived call-outs read from the Derby database, with one action menu per row.
 * Each row's menu can delete the entry permanently, restore it from the archive, or preview it.
 * Delete and restore first ask for confirmation and then call pobierzArchiwum on the controller,
 * so the table reflects the change. The rows are loaded once, when getTabela creates the table.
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
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum.ArchiwumAkcjaFx;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Archiwum.ArchiwumKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Builds the table of archived call-outs. Each row shows the name, notes, reason and time of
 * archiving, plus an action menu to delete, restore or preview the entry.
 */
public class TabelaArchiwumAkcje {

    private static final Logger log = Logger.getLogger(TabelaArchiwumAkcje.class);
    /**
     * Supplied by the caller and used only to reload the archive after a delete or restore.
     */
    private ArchiwumKontroler archiwumKontroler;

    //KONSTRUKTRY:
    public TabelaArchiwumAkcje(ArchiwumKontroler archiwumKontroler) {
        this.archiwumKontroler = archiwumKontroler;
    }

    //MEDOTY FUNKCYJNE:
    public TableView getTabela() {
        // Every call builds a new table and queries the database again, so the caller holds the
        // only reference to it.
        TableView<ArchiwumAkcjaFx> tabela = new TableView<>(); //główna tabela
        TableColumn<ArchiwumAkcjaFx, String> kolumnaNazwaPozycji = new TableColumn<>("Nazwa");
        TableColumn<ArchiwumAkcjaFx, String> kolumnauwagiArchiwizacji = new TableColumn<>("Uwagi");
        TableColumn<ArchiwumAkcjaFx, String> kolumnaPowodArchiwizacji = new TableColumn<>("Powód archiwizacji");
        TableColumn<ArchiwumAkcjaFx, String> kolumnaCzasArchiwizacji = new TableColumn<>("Czas zarchiwizowania");
        TableColumn<ArchiwumAkcjaFx, ArchiwumAkcjaFx> kolumnaAkcja = new TableColumn<>("Akcja");

        // Multiple rows can be selected, and the constrained resize policy spreads the table width
        // across the columns.
        ustawTabele(tabela);

        //ustawienie zmiennych kolumn
        kolumnaNazwaPozycji.setCellValueFactory(new PropertyValueFactory<>("nazwaPozycji"));
        // PropertyValueFactory finds the value by the property name, so each string must match a
        // property of ArchiwumAkcjaFx or the column stays blank.
        kolumnauwagiArchiwizacji.setCellValueFactory(new PropertyValueFactory<>("uwagiArchiwizacji"));
        kolumnaPowodArchiwizacji.setCellValueFactory(new PropertyValueFactory<>("powodArchiwizacji"));
        kolumnaCzasArchiwizacji.setCellValueFactory(new PropertyValueFactory<>("czasArchiwizacji"));
        // The action column's value is the row object itself, so each cell's updateItem receives
        // the whole item its menu acts on.
        kolumnaAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty<>(cellData.getValue())); //powiązanie wartości kolumny z obiektem wiersza

        tabela.getColumns().addAll(kolumnaNazwaPozycji, kolumnauwagiArchiwizacji, kolumnaPowodArchiwizacji, kolumnaCzasArchiwizacji, kolumnaAkcja);

        //ustawienie komórek tabeli
        kolumnaAkcja.setCellFactory(column -> new TableCell<ArchiwumAkcjaFx, ArchiwumAkcjaFx>() {

            // Each cell creates one menu button and reuses it. Cells are recycled for different
            // rows as the table scrolls.
            PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
            MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliArchiwum("");

            @Override
            protected void updateItem(ArchiwumAkcjaFx item, boolean empty) {
                super.updateItem(item, empty);
                // Empty rows show no graphic and return before binding handlers, because there is
                // no item for the menu to act on.
                if (empty) {
                    setGraphic(null);
                    return;
                }
                // The handlers below are set again on every update, so the menu always acts on the
                // row the cell now shows rather than an earlier one.
                setGraphic(menuButton); //ustawienie przyciku w komórce w tabeli
                //menu: Usuń
                menuButton.getItems().get(0).setOnAction(event -> {
                    Alert alert = new Alert(Alert.AlertType.WARNING);
                    alert.setTitle("Dokonaj wyboru");
                    Label label = new Label("Usunięcie pozycji jest nieodwracalne. Potwierdź usunięcie pozycji, usunięcie pozycji " + System.lineSeparator() +
                            "może spowodować błędy w innych odwołaniach np. usunięcie strażaka," + System.lineSeparator() +
                            "który przypisany jest do akcji spowoduje odwołanie się do nieistniejącej pozycji");
                    label.setWrapText(true);
                    alert.setHeaderText("Trwałe usuwanie pozycji");
                    alert.initStyle(StageStyle.UTILITY);
                    alert.getDialogPane().setContent(label);
                    ButtonType buttonTypeOne = new ButtonType("Potwierdzam usunięcie");
                    ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce usuwać", ButtonBar.ButtonData.CANCEL_CLOSE);
                    alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
                    Optional<ButtonType> result = alert.showAndWait();
                    // The cancel button carries CANCEL_CLOSE, so closing the dialog counts as
                    // cancel. Only the confirm button deletes the entry.
                    if (result.get() == buttonTypeOne) {
                        item.permamentDelete();
                        archiwumKontroler.pobierzArchiwum(); //odświeżenie tabeli
                    }
                });
                //menu: Przywróć pozycję
                menuButton.getItems().get(1).setOnAction(event -> {
                    Alert alert = new Alert(Alert.AlertType.WARNING);
                    alert.setTitle("Dokonaj wyboru");
                    alert.setHeaderText("Przywrócona pozycja będzie widoczna w Panelu głównym");
                    alert.setContentText("Czy na pewno chcesz przywrócić wybraną pozycję:");
                    ButtonType buttonTypeOne = new ButtonType("Potwierdzam przywrócenie pozcyji z archiwum");
                    ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce przywracać", ButtonBar.ButtonData.CANCEL_CLOSE);
                    alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
                    Optional<ButtonType> result = alert.showAndWait();
                    // Restoring follows the same rule: nothing changes unless the confirm button
                    // is chosen, and the table is reloaded only after a restore.
                    if (result.get() == buttonTypeOne) {
                        item.restoreFromArchive();
                        archiwumKontroler.pobierzArchiwum(); //odświeżenie tabeli
                    }
                });
                //menu: Podgląd pozycji
                menuButton.getItems().get(2).setOnAction(event -> item.podgladPozycji());
            }
        });

        tabela.setItems(pobierzDane()); //ustawienie danych
        tabela.setPlaceholder(new Label("Brak zarchiwizowanych pozycji")); //tekst domyślny na wypadek braku danych

        return tabela;
    }

    /**
     * Reads the archived call-outs joined with their archive records. If any exception occurs, it is
     * logged and null is returned.
     */
    private ObservableList<ArchiwumAkcjaFx> pobierzDane() {
        ObservableList<ArchiwumAkcjaFx> daneZarchiwizowane = FXCollections.observableArrayList();
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // The date and the time of the archive timestamp are joined with a space into one text
            // value, which is converted back to a timestamp below. Only call-outs flagged as
            // archived are selected, and only when their archive record belongs to the AKCJE
            // table.
            String sql = "SELECT AKCJE.AKCJA_ID as identyfikator, ARCHIWUM.ARCHIWUM_ID as identyfikatorRekorduArchiwum, " +
                    "AKCJE.NAZWA as nazwaPozycji, ARCHIWUM.POWOD as powodArchiwizacji, ARCHIWUM.UWAGI as uwagi, " +
                    "DATE(ARCHIWUM.CZAS) || ' ' || time(ARCHIWUM.CZAS) as czasZarchiwizowania " +
                    "FROM AKCJE, ARCHIWUM " +
                    "where AKCJE.AKCJA_ID=ARCHIWUM.NUMER_ID AND AKCJE.ARCHIWUM='TAK' AND ARCHIWUM.NAZWA_TABELI='AKCJE'";
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                ArchiwumAkcjaFx dana = new ArchiwumAkcjaFx();
                // Two ids are kept. One is the archive record itself and the other is the archived
                // call-out, so delete and restore can reach both tables.
                dana.setIdentyfikatorWArchiwum(resultSet.getInt("identyfikatorRekorduArchiwum")); //identyfikator pozycji w tabeli Archiwum
                dana.setIdentyfikatorPozycji(resultSet.getInt("identyfikator")); //identyfikator pozycji przetrzymywanej w tym archiwum
                dana.setNazwaPozycji(resultSet.getString("nazwaPozycji"));
                // The column alias is uwagi, but the value goes into the uwagiArchiwizacji
                // property shown in the Uwagi column.
                dana.setUwagiArchiwizacji(resultSet.getString("uwagi"));
                dana.setPowodArchiwizacji(resultSet.getString("powodArchiwizacji"));
                // Each row's text is parsed again into a timestamp, so the time column holds a
                // timestamp rather than the raw text.
                dana.setCzasArchiwizacji(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasZarchiwizowania")));
                daneZarchiwizowane.add(dana);
            }
            return daneZarchiwizowane;
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // The connection is closed whether the query succeeded or failed. An error while
            // closing is only logged.
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException s) {
                    log.error(s);
                }
            }
        }
        return null;
    }

    //USTAWIENIA INICJALIZUJĄCE:
    private void ustawTabele(TableView tabela) {
        // The constrained policy resizes columns to fill the table width, so no empty filler
        // column appears on the right.
        tabela.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        tabela.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
    }

}
