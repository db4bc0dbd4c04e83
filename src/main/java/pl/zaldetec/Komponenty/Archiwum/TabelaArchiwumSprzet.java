/*
 * Builds a JavaFX table of equipment records flagged as archived, each row with an action menu to
 * delete it permanently, restore it or preview it. getTabela sets up the columns, applies
 * ustawTabele, installs the action-column cell factory and fills the rows from pobierzDane.
 * pobierzDane reads a join of SPRZET and ARCHIWUM from the Derby database into ArchiwumSprzetFx
 * objects. After a confirmed delete or restore, the handlers call pobierzArchiwum on the
 * controller passed to the constructor. Each getTabela call builds a new table and runs the query
 * again.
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
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum.ArchiwumSprzetFx;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Archiwum.ArchiwumKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class TabelaArchiwumSprzet {
    private final static Logger log = Logger.getLogger(TabelaArchiwumSprzet.class);

    /**
     * Used only by the delete and restore handlers, once the change has been made; it is stored as
     * given with no null check.
     */
    private ArchiwumKontroler archiwumKontroler;

    public TabelaArchiwumSprzet(ArchiwumKontroler archiwumKontroler) {
        this.archiwumKontroler = archiwumKontroler;
    }

    /**
     * Builds and returns a new, filled table; the database query runs synchronously inside this
     * call, so the caller's thread waits for it.
     */
    public TableView getTabela() {

        TableView<ArchiwumSprzetFx> tabela = new TableView();
        tabela.getItems().clear();
        tabela.getColumns().clear();

        TableColumn<ArchiwumSprzetFx, String> kolumnaNazwaPozycji = new TableColumn("Nazwa");
        TableColumn<ArchiwumSprzetFx, String> kolumnauwagiArchiwizacji = new TableColumn("Uwagi");
        TableColumn<ArchiwumSprzetFx, String> kolumnaPowodArchiwizacji = new TableColumn("Powód archiwizacji");
        TableColumn<ArchiwumSprzetFx, String> kolumnaCzasArchiwizacji = new TableColumn("Czas zarchiwizowania");
        TableColumn<ArchiwumSprzetFx, ArchiwumSprzetFx> kolumnaAkcja = new TableColumn<>("Akcja");


        ustawTabele(tabela);
        // PropertyValueFactory looks each name up by reflection on ArchiwumSprzetFx (a
        // ...Property() method or a getter), so renaming those members there leaves the matching
        // column blank without any error.
        kolumnaNazwaPozycji.setCellValueFactory(new PropertyValueFactory<ArchiwumSprzetFx, String>("nazwaPozycji"));
        kolumnauwagiArchiwizacji.setCellValueFactory(new PropertyValueFactory<ArchiwumSprzetFx, String>("uwagiArchiwizacji"));
        kolumnaPowodArchiwizacji.setCellValueFactory(new PropertyValueFactory<ArchiwumSprzetFx, String>("powodArchiwizacji"));
        kolumnaCzasArchiwizacji.setCellValueFactory(new PropertyValueFactory<ArchiwumSprzetFx, String>("czasArchiwizacji"));
        // The action column's value is the whole row object, so updateItem below receives the
        // ArchiwumSprzetFx that the menu acts on.
        kolumnaAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty<ArchiwumSprzetFx>(cellData.getValue()));
        tabela.getColumns().addAll(kolumnaNazwaPozycji, kolumnauwagiArchiwizacji, kolumnaPowodArchiwizacji, kolumnaCzasArchiwizacji, kolumnaAkcja);


        // Each cell made here owns one MenuButton created when the cell is built. JavaFX reuses
        // cells for different rows while scrolling, so the handlers are rebound on every
        // updateItem to act on the item the cell currently shows.
        kolumnaAkcja.setCellFactory(param -> new TableCell<ArchiwumSprzetFx, ArchiwumSprzetFx>() {
            PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
            // The handlers below fetch menu items 0, 1 and 2 by index, so the menu returned here
            // needs at least three items, ordered delete, restore, preview.
            MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliArchiwum("");

            @Override
            protected void updateItem(ArchiwumSprzetFx item, boolean empty) {

                super.updateItem(item, empty);

                // Empty cells, such as rows below the last record, show no button, so no visible
                // menu refers to an item the cell no longer holds.
                if (empty) {
                    setGraphic(null);
                } else {
                    if (!empty) {
                        setGraphic(menuButton);


                        //ActionEvent - usuwanie ostateczne
                        menuButton.getItems().get(0).setOnAction(event -> {

                            // showAndWait blocks until the dialog closes; only the confirm button
                            // leads to permamentDelete and then pobierzArchiwum, and any other
                            // outcome changes nothing.
                            Alert alert = new Alert(Alert.AlertType.WARNING);
                            alert.setTitle("Dokonaj wyboru");
                            Label label = new Label("Usunięcie pozycji jest nieodwracalne. Potwierdź usunięcie pozycji, usunięcie pozycji "
                                    + System.lineSeparator() + "może spowodować błędy w innych odwołaniach np. usunięcie strażaka,"
                                    + System.lineSeparator() + "który przypisany jest do akcji spowoduje"
                                    + "odwołanie się do nieistniejącej pozycji");
                            label.setWrapText(true);
                            alert.setHeaderText("Trwałe usuwanie pozycji");
                            alert.initStyle(StageStyle.UTILITY);
                            alert.getDialogPane().setContent(label);

                            ButtonType buttonTypeOne = new ButtonType("Potwierdzam usunięcie");
                            // CANCEL_CLOSE ties this button to the dialog's close and escape
                            // actions.
                            ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce usuwać", ButtonBar.ButtonData.CANCEL_CLOSE);

                            alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
                            Optional<ButtonType> result2 = alert.showAndWait();

                            // The check compares by identity with the ButtonType instance created
                            // above for this dialog.
                            if (result2.get() == buttonTypeOne) {
                                item.permamentDelete();
                                archiwumKontroler.pobierzArchiwum();
                            }
                        });

                        //ActionEvent - przywracanie z archiwum
                        menuButton.getItems().get(1).setOnAction(event -> {

                            // Restore confirmation follows the same pattern: restoreFromArchive
                            // runs only on the confirm button, followed by pobierzArchiwum.
                            Alert alert = new Alert(Alert.AlertType.WARNING);
                            alert.setTitle("Dokonaj wyboru");
                            alert.setHeaderText("Przywrócona pozycja będzie widoczna w Panelu głównym");
                            alert.setContentText("Czy na pewno chcesz przywrócić wybraną pozycję:");
                            ButtonType buttonTypeOne = new ButtonType("Potwierdzam przywrócenie pozcyji z archiwum");
                            ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce przywracać", ButtonBar.ButtonData.CANCEL_CLOSE);
                            alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
                            Optional<ButtonType> result2 = alert.showAndWait();
                            if (result2.get() == buttonTypeOne) {
                                item.restoreFromArchive();
                                archiwumKontroler.pobierzArchiwum();
                            }
                        });

                        //ActionEvent - podgląd danych wybranego wiersza
                        menuButton.getItems().get(2).setOnAction(event -> item.podgladPozycji());
                    }

                }
            }
        });


        // pobierzDane returns null when the query fails, and that null is then set as the table's
        // items.
        tabela.setItems(pobierzDane());
        tabela.setPlaceholder(new Label("Brak zarchiwizowanych pozycji"));

        return tabela;
    }


    private ObservableList<ArchiwumSprzetFx> pobierzDane() {

        ObservableList<ArchiwumSprzetFx> daneZarchiwizowane = FXCollections.observableArrayList();
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            // Joins each archive entry to its equipment row through NUMER_ID. Only rows flagged
            // ARCHIWUM='TAK' whose entry names table SPRZET are kept, so entries for other tables
            // that share a numeric id are excluded. The time column joins DATE, a space and TIME
            // into one string, which convertStringToTimestamp turns back into a timestamp.
            String sql = "SELECT "
                    + "SPRZET.SPRZET_ID as identyfikator, "
                    + "ARCHIWUM.ARCHIWUM_ID as identyfikatorRekorduArchiwum, "
                    + "SPRZET.NAZWA as nazwaPozycji, "
                    + "ARCHIWUM.POWOD as powodArchiwizacji, "
                    + "ARCHIWUM.UWAGI as uwagi, "
                    + "DATE(ARCHIWUM.CZAS) || ' ' || time(ARCHIWUM.CZAS) as czasZarchiwizowania "
                    + "FROM SPRZET, ARCHIWUM where SPRZET.SPRZET_ID=ARCHIWUM.NUMER_ID "
                    + "AND SPRZET.ARCHIWUM='TAK' "
                    + "AND ARCHIWUM.NAZWA_TABELI='SPRZET'";
            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                final ArchiwumSprzetFx dana = new ArchiwumSprzetFx();

                // Each row keeps two ids: the ARCHIWUM record's own id and the SPRZET id it points
                // to.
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
            // Any failure is logged and control falls through to return null instead of a partial
            // list; finally still closes the connection.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // connection is still null if getConnectionToApacheDerby threw, and this check keeps
            // finally from failing on it.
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

    /**
     * Metoda nadaje tabeli domyślne ustawienia.
     *
     * @param tabela obiekt TableView
     */
    private void ustawTabele(TableView tabela) {

        // Constrained resizing shares the table width among the five columns with no spare filler
        // column. MULTIPLE lets several rows be selected, but each action menu acts only on its
        // own row.
        tabela.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        tabela.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
    }
}
