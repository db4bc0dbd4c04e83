/*
 * Builds a JavaFX table of firefighter records flagged as archived, each row with a menu to delete
 * permanently, restore or preview the record. getTabela defines the columns, applies ustawTabele,
 * installs the action-column cell factory and loads the rows through pobierzDane. pobierzDane
 * joins STRAZACY with ARCHIWUM in the Derby database and builds one ArchiwumStrazakFx per row,
 * combining first and last name into the displayed name. Confirmed deletes and restores call the
 * item's own method and then pobierzArchiwum on the controller given to the constructor.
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
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum.ArchiwumStrazakFx;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Archiwum.ArchiwumKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class TabelaArchiwumStrazacy {
    private final static Logger log = Logger.getLogger(TabelaArchiwumStrazacy.class);

    /**
     * Controller notified through pobierzArchiwum after each confirmed delete or restore; it is
     * not checked for null.
     */
    private ArchiwumKontroler archiwumKontroler;

    public TabelaArchiwumStrazacy(ArchiwumKontroler archiwumKontroler) {
        this.archiwumKontroler = archiwumKontroler;
    }

    /**
     * Returns a newly built table each time, with rows already queried from the database on the
     * calling thread.
     */
    public TableView getTabela() {

        TableView<ArchiwumStrazakFx> tabela = new TableView();
        tabela.getItems().clear();
        tabela.getColumns().clear();

        TableColumn<ArchiwumStrazakFx, String> kolumnaNazwaPozycji = new TableColumn("Nazwa");    
        TableColumn<ArchiwumStrazakFx, String> kolumnauwagiArchiwizacji = new TableColumn("Uwagi");
        TableColumn<ArchiwumStrazakFx, String> kolumnaPowodArchiwizacji = new TableColumn("Powód archiwizacji");
        TableColumn<ArchiwumStrazakFx, String> kolumnaCzasArchiwizacji = new TableColumn("Czas zarchiwizowania");
        TableColumn<ArchiwumStrazakFx, ArchiwumStrazakFx> kolumnaAkcja = new TableColumn<>("Akcja");


        ustawTabele(tabela);
        // Each name is resolved by reflection against ArchiwumStrazakFx, so it must match a
        // property or getter there exactly, or the column stays empty.
        kolumnaNazwaPozycji.setCellValueFactory(new PropertyValueFactory<ArchiwumStrazakFx, String>("nazwaPozycji"));
        kolumnauwagiArchiwizacji.setCellValueFactory(new PropertyValueFactory<ArchiwumStrazakFx, String>("uwagiArchiwizacji"));
        kolumnaPowodArchiwizacji.setCellValueFactory(new PropertyValueFactory<ArchiwumStrazakFx, String>("powodArchiwizacji"));
        kolumnaCzasArchiwizacji.setCellValueFactory(new PropertyValueFactory<ArchiwumStrazakFx, String>("czasArchiwizacji"));
        // The action column is given the row object itself as its value, which updateItem uses to
        // reach the record's methods.
        kolumnaAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty<ArchiwumStrazakFx>(cellData.getValue()));
	tabela.getColumns().addAll(kolumnaNazwaPozycji, kolumnauwagiArchiwizacji, kolumnaPowodArchiwizacji, kolumnaCzasArchiwizacji, kolumnaAkcja);

        // One MenuButton per cell, created with the cell. Because cells are recycled across rows,
        // every updateItem call rebinds the three handlers so they capture the current item.
        kolumnaAkcja.setCellFactory(param -> new TableCell<ArchiwumStrazakFx, ArchiwumStrazakFx>() {
            PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
            // Items are taken by index 0, 1 and 2 below, so this menu must supply at least three
            // items, in the order delete, restore, preview.
            MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliArchiwum("");

            @Override
            protected void updateItem(ArchiwumStrazakFx item, boolean empty) {

                super.updateItem(item, empty);

                // A blank cell drops its button so it cannot trigger actions for a row it no
                // longer displays.
                if (empty) {
                    setGraphic(null);
                } else {
                    if (!empty) {
                        setGraphic(menuButton);


                    //ActionEvent - usuwanie ostateczne
                    menuButton.getItems().get(0).setOnAction(event -> {
            
                        // The dialog blocks in showAndWait; permamentDelete and the following
                        // pobierzArchiwum run only when the confirm button was chosen.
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
                        ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce usuwać", ButtonBar.ButtonData.CANCEL_CLOSE);

                        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
                        Optional<ButtonType> result2 = alert.showAndWait();

                        // Identity comparison with the ButtonType created for this dialog; cancel
                        // or close skips both calls.
                        if (result2.get() == buttonTypeOne) {
                            item.permamentDelete();
                            archiwumKontroler.pobierzArchiwum();
                        }
                        });

                        //ActionEvent - przywracanie z archiwum
                        menuButton.getItems().get(1).setOnAction(event -> {
             
                            // Restore dialog; restoreFromArchive and then pobierzArchiwum run only
                            // on the confirm button.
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


        // If the query failed, pobierzDane has returned null, and the table receives null as its
        // items.
        tabela.setItems(pobierzDane());
        tabela.setPlaceholder(new Label("Brak zarchiwizowanych pozycji"));

        return tabela;
    }


    private ObservableList<ArchiwumStrazakFx> pobierzDane() {

        ObservableList<ArchiwumStrazakFx> daneZarchiwizowane = FXCollections.observableArrayList();
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            // Matches archive entries to firefighters by NUMER_ID, keeping rows flagged
            // ARCHIWUM='TAK' whose entry names table STRAZACY. The quoted aliases keep their case
            // and accented letter, and the loop reads them back by the same labels. The time value
            // joins DATE and TIME with a space for convertStringToTimestamp to parse.
            String sql = "SELECT "
                    + "STRAZACY.STRAZAK_ID as identyfikator, "
                    + "ARCHIWUM.ARCHIWUM_ID as identyfikatorRekorduArchiwum, "
                    + "STRAZACY.IMIE as \"Imię\", STRAZACY.NAZWISKO as \"Nazwisko\", "
                    + "ARCHIWUM.POWOD as powodArchiwizacji, "
                    + "ARCHIWUM.UWAGI as uwagi, "
                    + "DATE(ARCHIWUM.CZAS) || ' ' || time(ARCHIWUM.CZAS) as czasZarchiwizowania "
                    + "FROM STRAZACY, ARCHIWUM WHERE STRAZACY.STRAZAK_ID=ARCHIWUM.NUMER_ID "
                    + "AND STRAZACY.ARCHIWUM='TAK' "
                    + "AND ARCHIWUM.NAZWA_TABELI='STRAZACY'";
            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                final ArchiwumStrazakFx dana = new ArchiwumStrazakFx();

                // Stores both the ARCHIWUM record id and the STRAZACY id it refers to.
                dana.setIdentyfikatorWArchiwum(resultSet.getInt("identyfikatorRekorduArchiwum"));
                dana.setIdentyfikatorPozycji(resultSet.getInt("identyfikator"));
                // The name shown is first name, a space and last name; for example "X" and "Y"
                // give "X Y". A null part appears as the text "null" because of string
                // concatenation.
                dana.setNazwaPozycji(resultSet.getString("Imię") + " " + resultSet.getString("Nazwisko"));
                dana.setUwagiArchiwizacji(resultSet.getString("Uwagi"));
                dana.setPowodArchiwizacji(resultSet.getString("powodArchiwizacji"));

                dana.setCzasArchiwizacji(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasZarchiwizowania")));
                daneZarchiwizowane.add(dana);
            }

            return daneZarchiwizowane;

        } catch (SQLException s) {
            // Errors are only logged; the method then returns null, while finally still closes the
            // connection.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Skips closing when the connection was never opened because
            // getConnectionToApacheDerby threw.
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
     * Sets column resizing so the columns fill the table width, and allows multiple rows to be
     * selected at once.
     */
    private void ustawTabele(TableView tabela) {

        tabela.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        tabela.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
    }
}
