/*
 * Lets the user pick columns of the ZAWODY table with check boxes, shows the matching rows in a
 * JavaFX table, and writes them to a Word document through Apache POI. Each column check box adds
 * one aliased SQL fragment and, in the same order, its own label to a header list. wyswietlTabele
 * then runs the query and keeps ZAWODY_ID at index 0 of every row while hiding its column.
 * User-added columns appear as blank view columns and as empty cells that
 * pobranieDanychTabeliDoTablicy appends. Training check boxes built from SLOWNIK_STRAZACY feed a
 * per-firefighter filter whose result lists drive an extra section of the printout. A double-click
 * on a row opens a preview window for that row's id.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Zawody;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputDialog;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;
import javafx.util.Callback;

import org.apache.log4j.Logger;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ZawodyKreatorTabelKontroler implements Initializable {

    private static final Logger log = Logger.getLogger(ZawodyKreatorTabelKontroler.class);
    /**
     * Training filter boxes created by dodajCheckBoxFiltrSzkolen; the field is null until that
     * method runs, and pobierzIdAkcjiSpelniajacychFiltry loops over it, so the builder must run
     * first.
     */
    private CheckBox[] checkBoxySzkolenia;
    /**
     * STRAZAK_ID values, as strings, that passed the training filter; wydruk writes one section
     * per id for each required training.
     */
    private List idAkcjiSpelniajacychKryteria = new ArrayList<>();
    /**
     * Print headers for the query columns, taken from the check box labels in the same order as
     * the SQL fragments, so header a matches row value a+1 (index 0 is ZAWODY_ID).
     */
    private List nazwyKolumnTabeliDoWydruku = new ArrayList<>();
    /**
     * Names typed in dodajKolumne; in print they follow the query headers, and their cells are
     * always blank.
     */
    private List nazwyKolumnTabeliDoWydrukuDodatkowe = new ArrayList<>();
    /**
     * Labels of the selected training boxes; a non-empty list switches the document title and adds
     * the numbered training list and the per-firefighter tables.
     */
    private List nazwyWymaganychSzkolen = new ArrayList<>();
    /**
     * Set to false while no id has passed the filter and to true as soon as one passes.
     */
    private boolean czyKtosSpelniaKryteria = true;

    /**
     * Each column box stands for one ZAWODY column, and its text becomes the print header, so
     * changing a box label in FXML changes the document header too.
     */
    @FXML
    private CheckBox checkNazwa;

    @FXML
    private CheckBox checkRodzaj;

    @FXML
    private CheckBox checkGrupa;

    @FXML
    private CheckBox checkSzczebel;

    @FXML
    private CheckBox checkMiejscowosc;

    @FXML
    private CheckBox checkCzasRozpoczecia;

    @FXML
    private CheckBox checkCzasZakonczenia;

    @FXML
    private CheckBox checkCzasTrwania;

    @FXML
    private CheckBox checkLiczbaPunktow;

    @FXML
    private CheckBox checkUzyskaneMiejsce;

    @FXML
    private CheckBox checkCzasSztafety;

    @FXML
    private CheckBox checkPunktyKarneSztafety;

    @FXML
    private CheckBox checkCzasCwiczeniaBojowego;

    @FXML
    private CheckBox checkPunktyKarneCwiczeniaBojowego;

    @FXML
    private CheckBox checkNotatka;

    @FXML
    private CheckBox checkArchiwum;

    /**
     * Holds the generated training boxes, nine rows per grid column.
     */
    @FXML
    private GridPane gridPanelUkonczoneSzkolenia;

    /**
     * Raw TableView whose items are ObservableList rows of strings, one value per query column,
     * including the hidden id.
     */
    @FXML
    private TableView tabela;

    @FXML
    private Button przyciskWydrukuj;

    @FXML
    private Button przyciskDodajKolumneDoWydruku;

    @FXML
    void dodajKolumne(ActionEvent event) {
        String nazwa="";
        // The argument only pre-fills the input field.
        TextInputDialog dialog = new TextInputDialog("nazwa kolumny"); //domyslnie
        dialog.setTitle("Wprowadź nazwę kolumny");
        dialog.setHeaderText("Dodaj kolumnę o nazwie:");
        dialog.setContentText("Wprowadź nazwę i kliknij ok");

        // Traditional way to get the response value.
        Optional<String> result = dialog.showAndWait();
        // If the dialog is cancelled or closed, nazwa stays empty, and a column with a blank
        // header is still added.
        if (result.isPresent()) {
            nazwa=result.get();
        }

        // No cell value factory is set, so the column shows empty cells. Both the column and its
        // name are wiped by the next wygenerujTabele, so extra columns must be added after the
        // last reload.
        TableColumn kolumna=new TableColumn(nazwa);
        tabela.getColumns().add(kolumna);

        // The name's position in this list sets its column order in print, after all query
        // columns.
        nazwyKolumnTabeliDoWydrukuDodatkowe.add(nazwa);
    }

    @FXML
    void wydrukujZestawienie(ActionEvent event) {
        // Prints what the table currently holds; no new query runs.
        wydruk();
    }

    @FXML
    void wybranoKolumnePrzeladuj(ActionEvent event) {
        // Rebuilds columns and rows from scratch and drops any columns added by dodajKolumne.
        wygenerujTabele();
    }

    @FXML
    private void kliknietoWTabele(MouseEvent event) throws IOException {
        // Reacts only to a double-click made with the primary button held.
        if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
            // A row's toString is the list form, e.g. [7, X, Y]. Taking the text from index 1 up
            // to the first comma yields the hidden ZAWODY_ID, here 7.
            String wybranyWiersz = tabela.getSelectionModel().getSelectedItem().toString();
            wybranyWiersz = wybranyWiersz.substring(1, wybranyWiersz.indexOf(","));
            try {
                FXMLLoader fxmlLoader = new FXMLLoader();
                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Zawody/ZawodyPodglad_Wyglad.fxml"));
                Scene scene = new Scene(fxmlLoader.load());
                Stage stage = new Stage();
                // The window icon is loaded from the classpath through the Stale class.
                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                URL url = this.getClass().getResource(Stale.stylOkienPodgladu);
                // A missing stylesheet logs an error and ends the whole application with exit code
                // -1, not just this window.
                if (url == null) {
                    log.error("Resource not found. Aborting.");
                    System.exit(-1);
                }
                String css = url.toExternalForm();
                scene.getStylesheets().add(css);

                stage.setTitle("Podgląd Akcji");
                stage.setScene(scene);
                // The controller exists only after load(). The id is passed before show(), so the
                // preview has it when it first appears.
                ZawodyPodgladKontroler controller = fxmlLoader.<ZawodyPodgladKontroler>getController();
                controller.przekazanieParametrow(Integer.parseInt(wybranyWiersz));
                stage.show();
            } catch (IOException e) {
                // Load failures are only logged, and no window appears.
                log.error(e);
            }

        }
    }

    /**
     * Builds the SELECT list from the column boxes in a fixed order and fills the table through
     * wyswietlTabele.
     */
    private void wygenerujTabele() {

        // Clearing first keeps the header list equal to the current selection. It also drops extra
        // column names and the filter result lists.
        wyczyscListy();

        String wybraneKolumny="";
        // Because the counter starts at 1, the test liczbaWybranychKolumn>0 is true for every box,
        // and each fragment gets a leading comma that joins it onto ZAWODY.ZAWODY_ID.
        int liczbaWybranychKolumn=1;
        // Example: with Nazwa and Rodzaj ticked, the list becomes , NAZWA AS "Nazwa", RODZAJ AS
        // "Rodzaj" and the header list becomes the two box texts.
        if (checkNazwa.isSelected()){
            wybraneKolumny=wybraneKolumny+", NAZWA AS \"Nazwa\"";
            // The header is appended in the same position its column takes in the SELECT list. The
            // order of these blocks fixes the column order in both the table and the print.
            nazwyKolumnTabeliDoWydruku.add(checkNazwa.getText());
            liczbaWybranychKolumn++;
        }
        if (checkRodzaj.isSelected()){
            if (liczbaWybranychKolumn>0)
                wybraneKolumny=wybraneKolumny+", RODZAJ AS \"Rodzaj\"";
            else
                wybraneKolumny=wybraneKolumny+"RODZAJ AS \"Rodzaj\"";
            nazwyKolumnTabeliDoWydruku.add(checkRodzaj.getText());
            liczbaWybranychKolumn++;
        }
        if (checkGrupa.isSelected()){
            if (liczbaWybranychKolumn>0)
                wybraneKolumny=wybraneKolumny+", GRUPA AS \"Grupa\"";
            else
                wybraneKolumny=wybraneKolumny+"GRUPA AS \"Grupa\"";
            nazwyKolumnTabeliDoWydruku.add(checkGrupa.getText());
            liczbaWybranychKolumn++;
        }
        if (checkSzczebel.isSelected()){
            if (liczbaWybranychKolumn>0)
                wybraneKolumny=wybraneKolumny+", SZCZEBEL AS \"Szczebel\"";
            else
                wybraneKolumny=wybraneKolumny+"SZCZEBEL AS \"Szczebel\"";
            nazwyKolumnTabeliDoWydruku.add(checkSzczebel.getText());
            liczbaWybranychKolumn++;
        }
        if (checkMiejscowosc.isSelected()){
            if (liczbaWybranychKolumn>0)
                wybraneKolumny=wybraneKolumny+", MIEJSCOWOSC AS \"Miejscowość\"";
            else
                wybraneKolumny=wybraneKolumny+"MIEJSCOWOSC AS \"Miejscowość\"";
            nazwyKolumnTabeliDoWydruku.add(checkMiejscowosc.getText());
            liczbaWybranychKolumn++;
        }

        // The time columns are fetched like the others; JDBC getString later turns each value into
        // text for the view.
        if (checkCzasRozpoczecia.isSelected()){
            if (liczbaWybranychKolumn>0)
                wybraneKolumny=wybraneKolumny+", CZAS_ROZPOCZECIA AS \"Czas rozpoczęcia\"";
            else
                wybraneKolumny=wybraneKolumny+"CZAS_ROZPOCZECIA AS \"Czas rozpoczęcia\"";
            nazwyKolumnTabeliDoWydruku.add(checkCzasRozpoczecia.getText());
            liczbaWybranychKolumn++;
        }
        if (checkCzasZakonczenia.isSelected()){
            if (liczbaWybranychKolumn>0)
                wybraneKolumny=wybraneKolumny+", CZAS_ZAKONCZENIA AS \"Czas zakończenia\"";
            else
                wybraneKolumny=wybraneKolumny+"CZAS_ZAKONCZENIA AS \"Czas zakończenia\"";
            nazwyKolumnTabeliDoWydruku.add(checkCzasZakonczenia.getText());
            liczbaWybranychKolumn++;
        }

        if (checkCzasTrwania.isSelected()){
            if (liczbaWybranychKolumn>0)
                wybraneKolumny=wybraneKolumny+", CZAS_TRWANIA AS \"Czas trwania\"";
            else
                wybraneKolumny=wybraneKolumny+"CZAS_TRWANIA AS \"Czas trwania\"";
            nazwyKolumnTabeliDoWydruku.add(checkCzasTrwania.getText());
            liczbaWybranychKolumn++;
        }

        // The alias text sets the label the query reports for the column; the print header still
        // comes from the box text.
        if (checkLiczbaPunktow.isSelected()){
            if (liczbaWybranychKolumn>0)
                wybraneKolumny=wybraneKolumny+", ILOSC_PUNKTOW AS \"Liczba punktów\"";
            else
                wybraneKolumny=wybraneKolumny+"ILOSC_PUNKTOW AS \"Liczba punktów\"";
            nazwyKolumnTabeliDoWydruku.add(checkLiczbaPunktow.getText());
            liczbaWybranychKolumn++;
        }

        if (checkUzyskaneMiejsce.isSelected()){
            if (liczbaWybranychKolumn>0)
                wybraneKolumny=wybraneKolumny+", MIEJSCE AS \"Uzyskane miejsce\"";
            else
                wybraneKolumny=wybraneKolumny+"MIEJSCE AS \"Uzyskane miejsce\"";
            nazwyKolumnTabeliDoWydruku.add(checkUzyskaneMiejsce.getText());
            liczbaWybranychKolumn++;
        }
        if (checkCzasSztafety.isSelected()){
            if (liczbaWybranychKolumn>0)
                wybraneKolumny=wybraneKolumny+", CZAS_SZTAFETA AS \"Czas sztafeta\"";
            else
                wybraneKolumny=wybraneKolumny+"CZAS_SZTAFETA AS \"Czas sztafeta\"";
            nazwyKolumnTabeliDoWydruku.add(checkCzasSztafety.getText());
            liczbaWybranychKolumn++;
        }
        if (checkPunktyKarneSztafety.isSelected()){
            if (liczbaWybranychKolumn>0)
                wybraneKolumny=wybraneKolumny+", PKT_KARNE_SZTAFETA AS \"Punkty karne sztafeta\"";
            else
                wybraneKolumny=wybraneKolumny+"PKT_KARNE_SZTAFETA AS \"Punkty karne sztafeta\"";
            nazwyKolumnTabeliDoWydruku.add(checkPunktyKarneSztafety.getText());
            liczbaWybranychKolumn++;
        }
        if (checkCzasCwiczeniaBojowego.isSelected()){
            if (liczbaWybranychKolumn>0)
                wybraneKolumny=wybraneKolumny+", CZAS_BOJOWKA AS \"Czas ćwiczenie bojowe\"";
            else
                wybraneKolumny=wybraneKolumny+"CZAS_BOJOWKA AS \"Czas ćwiczenie bojowe\"";
            nazwyKolumnTabeliDoWydruku.add(checkCzasCwiczeniaBojowego.getText());
            liczbaWybranychKolumn++;
        }
        if (checkPunktyKarneCwiczeniaBojowego.isSelected()){
            if (liczbaWybranychKolumn>0)
                wybraneKolumny=wybraneKolumny+", PKT_KARNE_BOJOWKA AS \"Punkty karne ćw. bojowe\"";
            else
                wybraneKolumny=wybraneKolumny+"PKT_KARNE_BOJOWKA AS \"Punkty karne ćw. bojowe\"";
            nazwyKolumnTabeliDoWydruku.add(checkPunktyKarneCwiczeniaBojowego.getText());
            liczbaWybranychKolumn++;
        }

        if (checkNotatka.isSelected()){
            if (liczbaWybranychKolumn>0)
                wybraneKolumny=wybraneKolumny+", NOTATKA AS \"Notatka\"";
            else
                wybraneKolumny=wybraneKolumny+"NOTATKA AS \"Notatka\"";
            nazwyKolumnTabeliDoWydruku.add(checkNotatka.getText());
            liczbaWybranychKolumn++;
        }
        // ARCHIWUM is only a selectable column here; no WHERE clause filters on it.
        if (checkArchiwum.isSelected()){
            if (liczbaWybranychKolumn>0)
                wybraneKolumny=wybraneKolumny+", ARCHIWUM AS \"Archiwum\"";
            else
                wybraneKolumny=wybraneKolumny+"ARCHIWUM AS \"Archiwum\"";
            nazwyKolumnTabeliDoWydruku.add(checkArchiwum.getText());
            liczbaWybranychKolumn++;
        }

        String zapytanieId="";
        String zapytanieIdPrzed="";
        String zapytanieIdPo="";


        // There is no WHERE clause, so every ZAWODY row is listed with the id first. Example:
        // SELECT ZAWODY.ZAWODY_ID, NAZWA AS "Nazwa" FROM ZAWODY.
        String zapytanie="SELECT ZAWODY.ZAWODY_ID"+wybraneKolumny+" FROM ZAWODY";

        log.debug("Zapytanie finalne: "+zapytanie);

        // Index 0 hides the id column in the view, while its value stays in each row for
        // kliknietoWTabele and for the print copy.
        wyswietlTabele(zapytanie, tabela, 0);
    }

    /**
     * Copies the table rows into a string grid and appends one empty slot per extra column for
     * wydruk.
     */
    private String[][] pobranieDanychTabeliDoTablicy(TableView tabela) {

        ObservableList<ObservableList> daneTabeli = tabela.getItems(); // pobranie wszystkich danych z tabeli wyszukiwarki
        ObservableList<TableColumn> daneNaglowki = tabela.getColumns(); // pobranie wszystkich danych z nagłówków tabeli wyszukiwarki

        ObservableList<String> data1 = FXCollections.observableArrayList();

        // Returns null for an empty table, and wydruk then skips the main table.
        if (daneTabeli.size() > 0) {
            data1 = daneTabeli.get(0);

            // The width comes from the first row: all query values plus one slot per extra column.
            // Example: id, Nazwa, Rodzaj and one extra name give 4 slots.
            String[][] tabliczka = new String[daneTabeli.size()][data1.size()+nazwyKolumnTabeliDoWydrukuDodatkowe.size()];

            for (int i = 0; i < daneTabeli.size(); i++) {
                // Values are copied as they are, so a null database value stays null here, while
                // the view shows it as empty text.
                for (int l = 0; l < data1.size(); l++) {
                    data1 = daneTabeli.get(i);
                    tabliczka[i][l] = data1.get(l);

                }
            }
            for (int i = 0; i < tabliczka.length; i++) {
            }
            // Extra slots get empty strings placed after the last query value. Example: row [7, X,
            // Y] becomes [7, X, Y, ""].
            for (int i = 0; i < tabliczka.length; i++) {
                for (int a = 0; a < nazwyKolumnTabeliDoWydrukuDodatkowe.size(); a++) {
                    tabliczka[i][data1.size()+a]="";
                }
            }


            return tabliczka;
        } else {
            return null;
        }
    }

    /**
     * Runs the given query and replaces the table's columns and rows. The column at index
     * ukryjKolumne is left out of the view, but its value is kept in the data.
     */
    private void wyswietlTabele(String zapytanie, TableView tabela, int ukryjKolumne) {

        // Both are cleared before querying, so a failed query leaves the table with no columns and
        // no rows.
        tabela.getItems().clear();
        tabela.getColumns().clear();

        ObservableList<ObservableList> data = FXCollections.observableArrayList();
        Connection connection = null;
        try {
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement preparedStatement = connection.prepareStatement(zapytanie);
            ResultSet resultSet = preparedStatement.executeQuery(); // uruchomienie zapytania SQL i przypisanie wyniku zapytania do rs
            int liczbaKolumn=0;
            // Creates one TableColumn per result column, with the header taken from the metadata
            // column name.
            for (int i = 0; i < resultSet.getMetaData().getColumnCount(); i++) { // pzretworzenie kolekcji kolumn na tabele naglówków pod zmiennym nagłówkiem col
                TableColumn col[] = new TableColumn[resultSet.getMetaData().getColumnCount()];
                // The callback needs a final copy of the index to read the matching value from
                // each row list.
                final int j = i; // j nie zmienia się w wywołaniu zwrotnym
                col[i] = new TableColumn(resultSet.getMetaData().getColumnName(i + 1)); // przypisywanie nazw nagłówków wg. wyciągniętych wartości z bazy danych
                col[i].setCellValueFactory(new Callback<TableColumn.CellDataFeatures<ObservableList, String>, ObservableValue<String>>() {
                    @Override
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<ObservableList, String> param) {
                        // Null database values display as empty text.
                        return new SimpleStringProperty(param.getValue().get(j) == null ? "" : param.getValue().get(j).toString());
                        // zwrot do nagłówka elementu 'param' pod właściwy indeks kolumny j
                    }
                });
                // The skipped column is still counted and its value stays in each row list, so row
                // index i keeps matching column index i.
                if (i == ukryjKolumne) {

                } else {
                    tabela.getColumns().addAll(col[i]); // dodanie nagłówków do widoku tabeli
                }
                liczbaKolumn++;
            }

            int wierszTablicy=0;
            while (resultSet.next()) { // wybranie wierszy tabeli, które spełniają warunek zapytania, wyświetlenie rekordów
                ObservableList<String> row = FXCollections.observableArrayList();
                // JDBC columns are 1-based, so value i lands at list index i-1, the same index the
                // cell factory of column i-1 reads.
                for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {

                    row.add(resultSet.getString(i));
                }
                data.add(row); // dodanie 'wiersza'/'rekordu' do obserwowalnej listy

                wierszTablicy++;
            }
            // The table shows rows only after all of them are read; an exception before this line
            // leaves the table empty.
            tabela.setItems(data); // wypełnienie tabeli danymi/wierszami

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                // The connection is closed whether the query succeeded or failed.
                if (connection != null) connection.close();
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * Builds one check box per distinct training name and lays them out in the grid.
     */
    private void dodajCheckBoxFiltrSzkolen() {

        int liczbaFiltrowSzkolenia=0;
        int pozycjaGridPaneWiersz=0;// pozycja w tabelce kontener gridpane do filtrowania
        int pozycjaGridPaneKolumna=0;


        Connection connection = null;
        try {

            connection=DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // The first pass only counts the distinct training names, to size the arrays below.
            String sql = "select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='SZKOLENIA'";
            ResultSet rec2 = statement.executeQuery(sql);


            while (rec2.next()) {
                String nazwa= rec2.getString("nazwa");
                liczbaFiltrowSzkolenia++;

            }


        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) connection.close();
            } catch (SQLException e) {
                log.error(e);
            }
        }

        String [] tablicaNazwSzkolen= new String [liczbaFiltrowSzkolenia];
        checkBoxySzkolenia=new CheckBox[liczbaFiltrowSzkolenia];

        try {

            connection=DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // The second pass runs the same query again and stores each name in the order it comes
            // back.
            String sql = "select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='SZKOLENIA'";
            ResultSet rec2 = statement.executeQuery(sql);


            int a=0;
            while (rec2.next()) {
                String nazwa= rec2.getString("nazwa");
                tablicaNazwSzkolen[a]=nazwa;
                a++;

            }


        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) connection.close();
            } catch (SQLException e) {
                log.error(e);
            }
        }


        for (int i = 0; i < liczbaFiltrowSzkolenia; i++) {
            checkBoxySzkolenia[i] = new CheckBox(tablicaNazwSzkolen[i]);
            checkBoxySzkolenia[i].setStyle("-fx-font-size:19px;-fx-font-weight:bold;");
            Tooltip tooltip = new Tooltip();
            tooltip.setText(checkBoxySzkolenia[i].getText());
            checkBoxySzkolenia[i].setTooltip(tooltip);
            // Toggling any training box rebuilds the table, which also clears the filter lists.
            checkBoxySzkolenia[i].setOnAction((event) ->  {
                wygenerujTabele();
            });

            // Boxes fill rows 0 to 8 of grid column 0, then the wrap below moves to column 1.
            // Example: 12 names fill column 0 rows 0 to 8 and column 1 rows 0 to 2.
            gridPanelUkonczoneSzkolenia.add(checkBoxySzkolenia[i],
                    pozycjaGridPaneKolumna, pozycjaGridPaneWiersz);
            pozycjaGridPaneWiersz++;

            if (pozycjaGridPaneWiersz == 9) {
                pozycjaGridPaneKolumna = 1;
                pozycjaGridPaneWiersz = 0;
            }

        }

    }

    /**
     * Finds the firefighters who hold every selected training and stores their ids in
     * idAkcjiSpelniajacychKryteria.
     */
    private void pobierzIdAkcjiSpelniajacychFiltry(){

        List idWszystkichAkcji=new ArrayList<>();
        // Results from a previous run are cleared before they are recomputed.
        idAkcjiSpelniajacychKryteria.clear();
        nazwyWymaganychSzkolen.clear();
        int zmiennaKontrolnaLiczbaRekordow=0;
        String idStrazaka="";
        Connection connection = null;
        try {

            connection=DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // The candidates are non-archived firefighters, in STRAZAK_ID order, with duplicates
            // removed.
            String sql = "select DISTINCT STRAZAK_ID FROM STRAZACY WHERE ARCHIWUM='NIE' ORDER BY STRAZAK_ID";
            ResultSet rec2 = statement.executeQuery(sql);


            int a=0;
            while (rec2.next()) {
                idStrazaka= rec2.getString("STRAZAK_ID");
                idWszystkichAkcji.add(idStrazaka);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) connection.close();
            } catch (SQLException e) {
                log.error(e);
            }
        }

        // Requires checkBoxySzkolenia to be built; the labels of the ticked boxes become the
        // required training names.
        for(int i=0; i<checkBoxySzkolenia.length;i++){
            if (checkBoxySzkolenia[i].isSelected()){
                nazwyWymaganychSzkolen.add(checkBoxySzkolenia[i].getText());
            }
        }

        // With no training selected, the inner loop never runs, so no id is added.
        for (int strazak=0; strazak<idWszystkichAkcji.size();strazak++){
            // The counter restarts for each firefighter and adds up matching rows across all
            // required trainings.
            zmiennaKontrolnaLiczbaRekordow=0;
            for (int numerFiltru=0;numerFiltru<nazwyWymaganychSzkolen.size();numerFiltru++){
                connection = null;
                try {
                    connection=DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    // The id from the first query is written into the SQL text, and the training
                    // name is bound to the only placeholder.
                    String zapytanieWyluskajace="Select *From STRAZACY_SZKOLENIA WHERE STRAZAK_ID="+idWszystkichAkcji.get(strazak)+" AND NAZWA=?";
                    PreparedStatement statement = connection.prepareStatement(zapytanieWyluskajace);
                    statement.setString(1, (String) nazwyWymaganychSzkolen.get(numerFiltru));

                    ResultSet rec2 = statement.executeQuery();

                    int a=0;
                    while (rec2.next()) {
                        String nazwa= rec2.getString("STRAZAK_ID");
                        zmiennaKontrolnaLiczbaRekordow++;


                    }
                } catch (SQLException s) {
                    log.error(s);
                } catch (Exception e) {
                    log.error(e);
                } finally {
                    try {
                        if (connection != null) connection.close();
                    } catch (SQLException e) {
                        log.error(e);
                    }
                }
                // This check runs after every training query, and the id is added once the running
                // count equals the number of required trainings. Example: two trainings with one
                // record each give counts 1 and then 2, so the id is added after the second query.
                if (zmiennaKontrolnaLiczbaRekordow==nazwyWymaganychSzkolen.size()) {
                    log.debug("Strażak o id spełnia wymagania: "+idWszystkichAkcji.get(strazak));
                    idAkcjiSpelniajacychKryteria.add(idWszystkichAkcji.get(strazak));
                    czyKtosSpelniaKryteria=true;
                }
                if (idAkcjiSpelniajacychKryteria.size()==0){
                    czyKtosSpelniaKryteria=false;

                }
            }
        }
    }

    /**
     * Builds a .docx with a title, the optional training list, the copied table and the
     * per-firefighter training tables, then saves it under a time-stamped name.
     */
    private void wydruk() {


        Calendar cal = new GregorianCalendar();
        // Calendar.MONTH counts from 0, so 1 is added.
        int miesiac = cal.get(Calendar.MONTH) + 1;
        int rok = cal.get(Calendar.YEAR);
        int dzien = cal.get(Calendar.DATE);
        int godzina = cal.get(Calendar.HOUR_OF_DAY);
        int minuta = cal.get(Calendar.MINUTE);
        int sekunda = cal.get(Calendar.SECOND);

        // A snapshot of what the view shows, including the blank extra columns; it is null when
        // the table has no rows.
        String[][] tablicaZawodow = pobranieDanychTabeliDoTablicy(tabela);

        int czcionkaNaglowkow = Stale.czcionkaNaglowkow;
        int czcionkaParagrafow = Stale.czcionkaParagrafow;
        try {
            XWPFDocument document = new XWPFDocument();

            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            // The title depends on whether any training was required.
            if (nazwyWymaganychSzkolen.size()>0) {
                runTytul.setText("Lista strażaków, którzy ukończyli następujące szkolenia:");
            }
            else {
                runTytul.setText("Zestawienie zawodów");
            }
            runTytul.setFontSize(czcionkaNaglowkow);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.BOTH);
            tytulRaportuZarzadu.setSpacingAfter(150);

            // wyswietlanie filtrow
            XWPFParagraph parafraf[] = new XWPFParagraph[nazwyWymaganychSzkolen.size()];
            XWPFRun run[] = new XWPFRun[nazwyWymaganychSzkolen.size()];
            // Each item is numbered from its list position plus 1, so an empty name is skipped but
            // its number is not reused.
            for (int i = 0; i < nazwyWymaganychSzkolen.size(); i++) {

                if (!"".equals(nazwyWymaganychSzkolen.get(i))) {
                    parafraf[i] = document.createParagraph();
                    run[i] = parafraf[i].createRun();
                    run[i].setText((i + 1) + ". " + nazwyWymaganychSzkolen.get(i));
                    run[i].setFontSize(czcionkaParagrafow);
                    run[i].setFontFamily("Tahoma");
                    parafraf[i].setAlignment(ParagraphAlignment.LEFT);

                }
            }

            if (tablicaZawodow != null) {

                XWPFParagraph szkolenia = document.createParagraph();
                XWPFRun runTabelaSzkolenia = szkolenia.createRun();
                // An empty bold paragraph with spacing separates the heading block from the table.
                runTabelaSzkolenia.setText("");
                runTabelaSzkolenia.setFontSize(czcionkaParagrafow);
                runTabelaSzkolenia.setFontFamily("Tahoma");
                runTabelaSzkolenia.setBold(true);
                szkolenia.setAlignment(ParagraphAlignment.LEFT);
                szkolenia.setSpacingAfter(10);

                //create table
                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);

                //create first row
                XWPFTableRow tableRowOne = table.getRow(0);
                // A new POI table starts with one row holding one cell. That cell gets Lp., and
                // addNewTableCell appends the headers after it.
                tableRowOne.getCell(0).setText("Lp.");

                // Query headers come first, then the extra names, matching the slot order in
                // tablicaZawodow.
                for (int a = 0; a < (nazwyKolumnTabeliDoWydruku.size()+nazwyKolumnTabeliDoWydrukuDodatkowe.size()); a++) {
                    if (a<nazwyKolumnTabeliDoWydruku.size())
                        tableRowOne.addNewTableCell().setText((String) nazwyKolumnTabeliDoWydruku.get(a));
                    else{
                        tableRowOne.addNewTableCell().setText((String) nazwyKolumnTabeliDoWydrukuDodatkowe.get(a-nazwyKolumnTabeliDoWydruku.size()));
                    }
                }

                for (int i = 0; i < tablicaZawodow.length; i++) {
                    XWPFTableRow tableRowTwo = table.createRow();
                    // Lp. is the 1-based row number.
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));

                    for (int a = 0; a < (nazwyKolumnTabeliDoWydruku.size()+nazwyKolumnTabeliDoWydrukuDodatkowe.size()); a++) {
                        // The +1 offset skips ZAWODY_ID at index 0. Example: row [7, X, Y, ""]
                        // prints as 1, X, Y and an empty cell.
                        tableRowTwo.getCell(a + 1).setText(tablicaZawodow[i][a+1]);
                    }
                }
            }

            // One row per required training with 8 fields: first name, surname, then six values
            // for the per-training table.
            String[][] tablicaSzkolenStrazaka = new String[nazwyWymaganychSzkolen.size()][8];

            String[] nazwyKolumnSzkolenia = {"Nazwa", "Data rozpoczęcia", "Data zakończenia",
                    "Data ważności", "Uwagi", "Numer zaświadczenia"};

            // This section appears only when both the id list and the training name list are
            // non-empty. Each id and training pair produces a heading paragraph and its own table.
            for (int strazak=0;strazak<idAkcjiSpelniajacychKryteria.size();strazak++) {
                for (int licznikFiltru = 0; licznikFiltru < nazwyWymaganychSzkolen.size(); licznikFiltru++) {
                    Connection connection = null;
                    try {
                        connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                        // Joins training records to STRAZACY to get the person's name. The id is
                        // written into the SQL text, and the training name is bound to the
                        // placeholder.
                        String zapytanieWyluskajace = "Select *From STRAZACY_SZKOLENIA, STRAZACY WHERE STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND STRAZACY_SZKOLENIA.STRAZAK_ID=" + idAkcjiSpelniajacychKryteria.get(strazak) + " AND STRAZACY_SZKOLENIA.NAZWA=?";
                        log.debug("zap:***"+zapytanieWyluskajace);
                        PreparedStatement statement = connection.prepareStatement(zapytanieWyluskajace);
                        statement.setString(1, (String) nazwyWymaganychSzkolen.get(licznikFiltru));
                        ResultSet rec2 = statement.executeQuery();

                        int licznik = 0;
                        // Each record returned is stored in the next row of the shared array.
                        while (rec2.next()) {
                            String imie = rec2.getString("IMIE");
                            String nazwisko = rec2.getString("NAZWISKO");
                            String nazwaSzkolenia = rec2.getString("NAZWA");
                            String dataRozpoczecia = rec2.getString("DATA_ROZPOCZECIA");
                            String dataZakonczenia = rec2.getString("DATA_ZAKONCZENIA");
                            String dataWaznosci = rec2.getString("DATA_WAZNOSCI");
                            String numerZaswiadczenia = rec2.getString("NUMER_ZASWIADCZENIA");
                            String uwagi = rec2.getString("UWAGI");
                            tablicaSzkolenStrazaka[licznik][0] = imie;
                            tablicaSzkolenStrazaka[licznik][1] = nazwisko;
                            tablicaSzkolenStrazaka[licznik][2] = nazwaSzkolenia;
                            tablicaSzkolenStrazaka[licznik][3] = dataRozpoczecia;
                            tablicaSzkolenStrazaka[licznik][4] = dataZakonczenia;
                            tablicaSzkolenStrazaka[licznik][5] = dataWaznosci;
                            tablicaSzkolenStrazaka[licznik][6] = numerZaswiadczenia;
                            tablicaSzkolenStrazaka[licznik][7] = uwagi;

                            licznik++;
                        }

                        XWPFParagraph odznaczenia = document.createParagraph();
                        XWPFRun runTabelaOdznaczenia = odznaczenia.createRun();
                        // The heading uses the name stored in the array's first row.
                        runTabelaOdznaczenia.setText(tablicaSzkolenStrazaka[0][0] + " " + tablicaSzkolenStrazaka[0][1] + ": ");
                        runTabelaOdznaczenia.setFontSize(czcionkaParagrafow);
                        runTabelaOdznaczenia.setFontFamily("Tahoma");
                        runTabelaOdznaczenia.setBold(true);
                        odznaczenia.setAlignment(ParagraphAlignment.LEFT);
                        odznaczenia.setSpacingAfter(10);

                        //create table
                        XWPFTable table1 = document.createTable();
                        table1.setCellMargins(20, 60, 20, 60);

                        //create first row
                        XWPFTableRow tableRowOne1 = table1.getRow(0);
                        tableRowOne1.getCell(0).setText("Lp.");

                        for (int a = 0; a < nazwyKolumnSzkolenia.length; a++) {
                            tableRowOne1.addNewTableCell().setText(nazwyKolumnSzkolenia[a]);
                        }

                        // The table gets one data row per array row, which is one per required
                        // training name.
                        for (int i = 0; i < tablicaSzkolenStrazaka.length; i++) {
                            XWPFTableRow tableRowTwo = table1.createRow();
                            tableRowTwo.getCell(0).setText(Integer.toString(i + 1));

                            for (int a = 0; a < nazwyKolumnSzkolenia.length; a++) {
                                // The +2 offset skips the first name and surname stored in the
                                // first two fields.
                                tableRowTwo.getCell(a + 1).setText(tablicaSzkolenStrazaka[i][a + 2]);
                            }
                        }
                    } catch (SQLException s) {
                        log.error(s);
                    } catch (Exception e) {
                        log.error(e);
                    } finally {
                        try {
                            if (connection != null) connection.close();
                        } catch (SQLException e) {
                            log.error(e);
                        }
                    }
                }
            }

            // The file name is the time followed by the date, with no zero padding, so 9:05:07
            // gives 9-5-7 before the date part. Two prints in the same second share a name.
            String sciezka = Stale.lokalizacjaFolderRaporty + godzina + "-" + minuta + "-" + sekunda + "_" + rok + "-" + miesiac + "-" + dzien + "_ListaAkcji.docx";

            // The stream is written and closed before the path is handed on.
            FileOutputStream out = new FileOutputStream(sciezka);
            document.write(out);
            out.close();

            // The path of the finished file is passed to Metody.otworzDokumentDocxLubFolder.
            Metody.otworzDokumentDocxLubFolder(sciezka);

        } catch (IOException ex) {
            // I/O errors are only logged, and no file path is handed on.
            log.error(ex);
        }
    }

    /**
     * Resets the four lists; checkBoxySzkolenia and czyKtosSpelniaKryteria keep their values.
     */
    private void wyczyscListy(){

        idAkcjiSpelniajacychKryteria.clear();
        nazwyKolumnTabeliDoWydruku.clear();
        nazwyWymaganychSzkolen.clear();
        nazwyKolumnTabeliDoWydrukuDodatkowe.clear();
    }

    private void ustawStyle(){
        // These ids let stylesheet ID selectors style the two buttons.
        przyciskDodajKolumneDoWydruku.setId("przycisk-1");
        przyciskWydrukuj.setId("przycisk-2");
    }

    public void initialize(URL url, ResourceBundle rb) {

        tabela.setPlaceholder(new Label("Brak pozycji"));


        ustawStyle();
    }

}
