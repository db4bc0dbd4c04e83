/*
 * Fills a JavaFX table with the CWICZENIA entries that one firefighter took part in within a date
 * range and that are flagged for statistics. Each row carries a menu button that opens a preview
 * of that entry. The FXML loader first calls initialize, which binds the columns and the action
 * cell to the shared dane list. The caller then passes the firefighter id and date bounds through
 * przekazParametry, which queries Derby and appends one model object per result row to that list.
 */
package pl.zaldetec.Komponenty.Tabele;

import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Cursor;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

import org.apache.log4j.Logger;

import pl.zaldetec.Komponenty.OknaPodgladu.PodgladInneDzialanie;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele.ModelTabelaStatystykiStrazakWInnychDzialaniachFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class TabelaStatystykiStrazakWInnychDzialaniach implements Initializable {
    private static final  Logger log = Logger.getLogger(TabelaStatystykiStrazakWInnychDzialaniach.class);


    /**
     * Single backing list shared by the query and the table; konfigurujTabele binds it once, and
     * pobierzIWyswietlTabele appends to it without clearing it.
     */
    private ObservableList<ModelTabelaStatystykiStrazakWInnychDzialaniachFx> dane = FXCollections.observableArrayList();
    private int identyfikatorStrazaka;
    /**
     * Date bounds are kept as text and bound as string parameters to the DATE comparisons in the
     * query, so they must be in a form the database accepts as a date.
     */
    private String dataOd;
    private String dataDo;
    @FXML
    private TableView<ModelTabelaStatystykiStrazakWInnychDzialaniachFx> tabela;

    @FXML
    private TableColumn<ModelTabelaStatystykiStrazakWInnychDzialaniachFx, String> kolumnaNazwaInnegoDzialania;

    @FXML
    private TableColumn<ModelTabelaStatystykiStrazakWInnychDzialaniachFx, String> kolumnaRodzaj;

    @FXML
    private TableColumn<ModelTabelaStatystykiStrazakWInnychDzialaniachFx, String> kolumnaCzasUdzialu;

    @FXML
    private TableColumn<ModelTabelaStatystykiStrazakWInnychDzialaniachFx, ModelTabelaStatystykiStrazakWInnychDzialaniachFx> kolumnaAkcja;


    /**
     * Stores the firefighter id and the inclusive date range, then loads rows at once; it uses the
     * injected table, so it must be called after the FXML loader has initialized this controller.
     */
    public void przekazParametry(int identyfikatorStrazaka,String dataOd,String dataDo) {
        this.identyfikatorStrazaka = identyfikatorStrazaka;
        this.dataOd = dataOd;
        this.dataDo = dataDo;
        pobierzIWyswietlTabele();
    }

    private void pobierzIWyswietlTabele(){
        // Returns one row per participation record: the join keeps only exercises this firefighter
        // took part in, STATYSTYKA='TAK' keeps those counted in statistics, and both bounds are
        // inclusive, so a participation that starts on the dataOd day is kept. The id is an int,
        // so it is spliced in as plain digits, while the dates go through placeholders 1 and 2.
        String sql = "SELECT CWICZENIA.CWICZENIE_ID AS IDENTYFIKATOR, CWICZENIA.NAZWA AS NAZWA," +
                "CWICZENIA.RODZAJ AS RODZAJ,CWICZENIA_UCZESTNICY.CZAS_TRWANIA AS CZAS_TRWANIA " +
                "FROM CWICZENIA JOIN CWICZENIA_UCZESTNICY ON CWICZENIA.CWICZENIE_ID = CWICZENIA_UCZESTNICY.CWICZENIA_ID " +
                "WHERE CWICZENIA_UCZESTNICY.STRAZAK_ID="+identyfikatorStrazaka+ " AND CWICZENIA.STATYSTYKA='TAK' AND "+
                "DATE(CWICZENIA_UCZESTNICY.CZAS_ROZPOCZECIA)>=? AND DATE(CWICZENIA_UCZESTNICY.CZAS_ZAKONCZENIA)<=? ";
        log.debug("SQL: "+sql);

        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try{
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.prepareStatement(sql);
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);
            resultSet = statement.executeQuery();
            // Each result row becomes one model object; CZAS_TRWANIA is read with getString and
            // shown as the driver returns it.
            while (resultSet.next()){
                ModelTabelaStatystykiStrazakWInnychDzialaniachFx dana = new ModelTabelaStatystykiStrazakWInnychDzialaniachFx();
                dana.setIdentyfikatorInnegoDzialania(resultSet.getInt("IDENTYFIKATOR"));
                dana.setNazwaInnegoDzialania(resultSet.getString("NAZWA"));
                dana.setRodzajInnegoDzialania(resultSet.getString("RODZAJ"));
                dana.setCzasUdzialu(resultSet.getString("CZAS_TRWANIA"));
                dane.add(dana);
            }
            // Assigns the same list that konfigurujTabele has already bound.
            tabela.setItems(dane);
        }
        catch (SQLException s){
            log.error(s);
        }
        catch (Exception e){
            log.error(e);
        }
        finally {
            // Closed in reverse order of opening; each close is attempted even if an earlier one
            // failed or the resource was never opened and is still null.
            zamknij(resultSet);
            zamknij(statement);
            zamknij(connection);
        }
    }

    /**
     * Takes any AutoCloseable so one helper serves the result set, statement and connection; a
     * failing close is logged and swallowed.
     */
    private void zamknij(AutoCloseable zasob) {
        if (zasob != null) {
            try {
                zasob.close();
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    /**
     * Konfiguruje kolumny tabeli i przypisuje im fabryki komórek
     */
    private void konfigurujTabele() {
        // Łączymy kolumny z modelem danych który będzie przechowywał dane
        kolumnaNazwaInnegoDzialania.setCellValueFactory(new PropertyValueFactory("nazwaInnegoDzialania"));
        kolumnaRodzaj.setCellValueFactory(new PropertyValueFactory("rodzajInnegoDzialania"));
        kolumnaCzasUdzialu.setCellValueFactory(new PropertyValueFactory("czasUdzialu"));

        // Zabieg potrzebny żeby korzystać z zewnętrznej klasy (MenuButton przycisk) do tworzenia kolumny z przyciskiem
        kolumnaAkcja.setCellValueFactory(
                cellData -> new SimpleObjectProperty<>(cellData.getValue()));

        tabela.setItems(dane);

        // Each cell builds one MenuButton and keeps it while the cell is reused for other rows
        // during scrolling, so updateItem reattaches the button and resets its action handler to
        // capture the row now shown; otherwise the menu would open the entry of an earlier row.
        kolumnaAkcja.setCellFactory(kolumna -> new TableCell<ModelTabelaStatystykiStrazakWInnychDzialaniachFx, ModelTabelaStatystykiStrazakWInnychDzialaniachFx>(){
            // Tworzymy przycisk do wstawienia w komórkę
            MenuButton menuButton = utworzPrzyciskWTabeli("");

            @Override
            protected void updateItem(ModelTabelaStatystykiStrazakWInnychDzialaniachFx item, boolean empty) {
                super.updateItem(item, empty);

                if(empty){
                    // Jeżeli pole przycisku będzie puste, to żeby nie było widać przycisku wystarczy go usunąć
                    setGraphic(null);
                    return;
                }
                if(!empty ){
                    // jeżeli pole przycisku nie będzie puste to wstawiamy mu go do graficznej zawartości komórki czyli tym samym go tworzymy
                    setGraphic(menuButton);

                    // Konfigurujemy funkjce przycisków

                    // Przycisk "Pokaż inne działanie"
                    menuButton.getItems().get(0).setOnAction((ActionEvent event) -> {
                        // get(0) above is the preview item, the only one utworzPrzyciskWTabeli
                        // places in the button; the preview opens for the exercise id of the row
                        // this cell currently shows.
                        PodgladInneDzialanie podgladInneDzialanie = new PodgladInneDzialanie(item.getIdentyfikatorInnegoDzialania());
                        podgladInneDzialanie.otworz();
                    });
                }
            }
        });
        tabela.setPlaceholder(new Label("Brak pozycji"));
    }

    /**
     * Tworzy przycisk menu wstawiany do komórki tabeli
     * @param tekstPrzycisku tekst przycisku
     */
    private MenuButton utworzPrzyciskWTabeli(String tekstPrzycisku) {
        MenuItem menuItem1 = new MenuItem("Pokaż inne działanie");
        MenuItem menuItem2 = new MenuItem("Usuń");
        Image imageEdit = new Image(getClass().getResourceAsStream(Stale.ikonaEdit_15px));
        menuItem1.setGraphic(new ImageView(imageEdit));
        Image imageDelete = new Image(getClass().getResourceAsStream(Stale.ikonaDelete_20px));
        menuItem2.setGraphic(new ImageView(imageDelete));
        // The null argument leaves the button without a graphic at first; the settings icon is set
        // as its graphic just below.
        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1);
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);

        return menuButton;
    }

    public void initialize(URL url, ResourceBundle rb)  {
        konfigurujTabele();
    }
}
