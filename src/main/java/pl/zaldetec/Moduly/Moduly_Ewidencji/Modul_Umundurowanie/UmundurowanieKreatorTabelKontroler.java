/*
 * Shows a JavaFX table over UMUNDUROWANIE whose columns follow the checked boxes, and exports what
 * the table shows to a Word .docx report. Toggling a column box runs wygenerujTabele, which builds
 * a SELECT with the id first, and then wyswietlTabele, which creates string columns and rows from
 * the result while hiding the id. A double click on a row opens a preview window for that row's
 * id. wydruk copies the table into a String array, adds the empty columns created through
 * dodajKolumne, and writes the document with Apache POI, adding per-person training tables when
 * training filters and matching ids are set. The column-name, filter-name and id lists are fields
 * shared by these methods and are cleared on every regeneration, so extra columns must be added
 * after the last reload.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Umundurowanie;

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
import javafx.scene.Parent;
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

public class UmundurowanieKreatorTabelKontroler implements Initializable {


    private static final Logger log = Logger.getLogger(UmundurowanieKreatorTabelKontroler.class);

    /**
     * JDBC objects shared by every query method; each method overwrites them and closes only the
     * connection in its finally block, so they hold just the most recent query's objects.
     */
    Connection connection = null;
    ResultSet resultSet = null;
    PreparedStatement preparedStatement = null;
    Statement statement = null;

    /**
     * Built by dodajCheckBoxFiltrSzkolen; pobierzIdAkcjiSpelniajacychFiltry reads its length, so
     * that method needs this array to exist first.
     */
    CheckBox[] checkBoxySzkolenia;
    /**
     * Ids of active firefighters that passed the training filters, as text; wydruk builds one set
     * of training tables per entry.
     */
    List idAkcjiSpelniajacychKryteria = new ArrayList<>();
    /**
     * Header texts of the checked columns, in the same order as their SELECT columns after the id,
     * so index a here matches column a + 1 of each table row.
     */
    List nazwyKolumnTabeliDoWydruku = new ArrayList<>();
    /**
     * Names typed in dodajKolumne, kept in the order they were added; wydruk prints them as empty
     * columns after the checked ones.
     */
    List nazwyKolumnTabeliDoWydrukuDodatkowe = new ArrayList<>();
    /**
     * Names of the checked training boxes; when non-empty, wydruk switches the report title and
     * lists each name.
     */
    List nazwyWymaganychSzkolen = new ArrayList<>();
    //Zmienna kontrolna filtrów.
    boolean czyKtosSpelniaKryteria = true;



    @FXML
    private CheckBox checkNazwa;

    @FXML
    private CheckBox checkPrzeznaczenie;

    @FXML
    private CheckBox checkRodzaj;

    @FXML
    private CheckBox checkDataZakupu;

    @FXML
    private CheckBox checkStan;

    @FXML
    private CheckBox checkLokalizacja;

    @FXML
    private CheckBox checkLiczbaSztuk;

    @FXML
    private CheckBox checkNotatka;

    @FXML
    private CheckBox checkArchiwum;

    @FXML
    private GridPane gridPanelUkonczoneSzkolenia;

    @FXML
    private TableView<?> tabela;

    @FXML
    private Button przyciskWydrukuj;

    @FXML
    private Button przyciskDodajKolumneDoWydruku;




    @FXML
    void dodajKolumne(ActionEvent event) {
        // If the dialog is cancelled, nazwa stays empty and a column with an empty header is still
        // added and recorded.
        String nazwa="";
        TextInputDialog dialog = new TextInputDialog("nazwa kolumny");
        dialog.setTitle("Wprowadź nazwę kolumny");
        dialog.setHeaderText("Dodaj kolumnę o nazwie:");
        dialog.setContentText("Wprowadź nazwę i kliknij ok");

        Optional<String> result = dialog.showAndWait();
        if (result.isPresent()){
            nazwa = result.get();
        }

        // No cell value factory is set, so the new column shows no values; it only reserves a
        // place that is blank in the printed table.
        TableColumn kolumna = new TableColumn(nazwa);
        tabela.getColumns().add(kolumna);
        // wygenerujTabele clears this list and every table column, so columns added here disappear
        // from both the view and the print after any checkbox toggle.
        nazwyKolumnTabeliDoWydrukuDodatkowe.add(nazwa);
    }

    @FXML
    void wydrukujZestawienie(ActionEvent event) {
        // Prints whatever the table holds now, including columns added by hand since the last
        // reload.
        wydruk();
    }




    @FXML
    void wybranoKolumnePrzeladuj(ActionEvent event) {
        // Every toggle rebuilds the whole query from the current checkbox states, not just the
        // changed column.
        wygenerujTabele();
    }


    @FXML
    private void kliknietoWTabele(MouseEvent event) throws IOException {

        // Only a primary-button double click opens the preview; single clicks only change the
        // selection.
        if(event.isPrimaryButtonDown())
        {
            if (event.getClickCount() == 2) {
                // A row is an ObservableList whose toString looks like "[12, Kurtka, ...]";
                // cutting from index 1 to the first comma leaves "12", the hidden id that
                // wyswietlTabele keeps at position 0.
                String wybranyWiersz = tabela.getSelectionModel().getSelectedItem().toString();
                wybranyWiersz = wybranyWiersz.substring(1,wybranyWiersz.indexOf(","));
                //wykonaj tylko w przypadku podwójnego kliknięcia

                try {
                    FXMLLoader fxmlLoader = new javafx.fxml.FXMLLoader();
                    // The FXML must be loaded before getController is called, because the
                    // controller only exists after load.
                    fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Umundurowanie/UmundurowaniePodglad_Wyglad.fxml"));
                    Scene scene = new Scene(fxmlLoader.load());
                    Stage stage = new Stage();
                    stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                    URL url = getClass().getResource(Stale.stylOkienPodgladu);
                    // A missing stylesheet ends the whole application with status -1, not just
                    // this window.
                    if (url == null) {
                        log.error("Resource not found. Aborting.");
                        System.exit(-1);
                    }
                    String css = url.toExternalForm();
                    scene.getStylesheets().add(css);
                    stage.setTitle("Podgląd Umundurowania");
                    stage.setScene(scene);

                    UmundurowaniePodgladKontroler controller = fxmlLoader.getController();
                    // The id is passed before show, so the preview controller can fill its fields
                    // before the window first appears.
                    controller.przekazanieParametrow(Integer.parseInt(wybranyWiersz));

                    stage.show();
                } catch (IOException e) {
                    log.error(e);
                }
            }
        }
    }


    /**
     * Builds the SELECT column list from the checkboxes in a fixed order, records each checked
     * column's label for printing, and hands the query to wyswietlTabele with column 0 hidden.
     */
    private void wygenerujTabele(){
        wyczyscListy();
        String wybraneKolumny = "";
        // Starts at 1 because the id column is always selected first, so every check sees a value
        // above 0 and every fragment gets a leading ", ".
        int liczbaWybranychKolumn = 1;





        if(checkNazwa.isSelected()){
            wybraneKolumny = wybraneKolumny + ", NAZWA AS \"Nazwa\"";
            // The checkbox text becomes the printed header; because it is added next to its SQL
            // fragment, header order matches column order.
            nazwyKolumnTabeliDoWydruku.add(checkNazwa.getText());
            liczbaWybranychKolumn++;

        }
        if(checkPrzeznaczenie.isSelected()){
            if(liczbaWybranychKolumn>0) {
                wybraneKolumny = wybraneKolumny + ", PRZEZNACZENIE AS \"Przeznaczenie\"";
            } else {
                wybraneKolumny = wybraneKolumny + "PRZEZNACZENIE AS \"Przeznaczenie\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkPrzeznaczenie.getText());
            liczbaWybranychKolumn++;
        }
        if(checkRodzaj.isSelected()){
            if(liczbaWybranychKolumn>0) {
                wybraneKolumny = wybraneKolumny + ", RODZAJ AS \"Rodzaj\"";
            } else {
                wybraneKolumny = wybraneKolumny + "RODZAJ AS \"Rodzaj\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkRodzaj.getText());
            liczbaWybranychKolumn++;
        }
        if(checkDataZakupu.isSelected()){
            if(liczbaWybranychKolumn>0) {
                wybraneKolumny = wybraneKolumny + ", DATA_ZAKUPU AS \"Data zakupu\"";
            } else {
                wybraneKolumny = wybraneKolumny + "DATA_ZAKUPU AS \"Data zakupu\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkDataZakupu.getText());
            liczbaWybranychKolumn++;
        }
        if(checkStan.isSelected()){
            if(liczbaWybranychKolumn>0) {
                wybraneKolumny = wybraneKolumny + ", STAN AS \"Stan\"";
            } else {
                wybraneKolumny = wybraneKolumny + "STAN AS \"Stan\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkStan.getText());
            liczbaWybranychKolumn++;
        }
        if(checkLokalizacja.isSelected()){
            if(liczbaWybranychKolumn>0) {
                wybraneKolumny = wybraneKolumny + ", LOKALIZACJA AS \"Lokalizacja\"";
            } else {
                wybraneKolumny = wybraneKolumny + "LOKALIZACJA AS \"Lokalizacja\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkLokalizacja.getText());
            liczbaWybranychKolumn++;
        }
        if(checkLiczbaSztuk.isSelected()){
            if(liczbaWybranychKolumn>0) {
                wybraneKolumny = wybraneKolumny + ", ILOSC AS \"Liczba sztuk\"";
            } else {
                wybraneKolumny = wybraneKolumny + "ILOSC AS \"Liczba sztuk\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkLiczbaSztuk.getText());
            liczbaWybranychKolumn++;
        }
        if(checkNotatka.isSelected()){
            if(liczbaWybranychKolumn>0) {
                wybraneKolumny = wybraneKolumny + ", NOTATKA AS \"Notatka\"";
            } else {
                wybraneKolumny = wybraneKolumny + "NOTATKA AS \"Notatka\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkNotatka.getText());
            liczbaWybranychKolumn++;
        }
        if(checkArchiwum.isSelected()){
            if(liczbaWybranychKolumn>0) {
                wybraneKolumny = wybraneKolumny + ", ARCHIWUM AS \"Archiwum\"";
            } else {
                wybraneKolumny = wybraneKolumny + "ARCHIWUM AS \"Archiwum\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkArchiwum.getText());
            liczbaWybranychKolumn++;
        }
        String zapytanieId = "";
        String zapytanieIdPrzed="";
        String zapytanieIdPo="";

        // With Nazwa and Stan checked the query reads SELECT UMUNDUROWANIE.UMUNDUROWANIE_ID, NAZWA
        // AS "Nazwa", STAN AS "Stan" FROM UMUNDUROWANIE; with nothing checked only the id is
        // selected.
        String zapytanie = "SELECT UMUNDUROWANIE.UMUNDUROWANIE_ID" + wybraneKolumny + " FROM UMUNDUROWANIE";

        log.debug("Zapytanie finalne: " + zapytanie);
        // Index 0 hides the id column from view, but each row still holds it, which the
        // double-click handler and wydruk rely on.
        wyswietlTabele(zapytanie, tabela, 0);

    }

    /**
     * Copies the table's rows into a String array and widens it by one empty cell per added
     * column; returns null when the table has no rows.
     */
    private String[][] pobranieDanychTabeliDoTablicy(TableView tabela) {
        ObservableList<ObservableList> daneTabeli = tabela.getItems();
        String[][] tabliczka;
        ObservableList<TableColumn> kolumnyTabeli =  tabela.getColumns();

        ObservableList<String> data1 = FXCollections.observableArrayList();
        // With no rows there is nothing to measure the width from, so null is returned and wydruk
        // skips the main table.
        if (daneTabeli.size()>0) {
            data1 = daneTabeli.get(0);
        } else return null;


        // Width is the row length plus the added columns; with two checked columns and one added
        // column each row has id + 2 values, so the width is 3 + 1 = 4.
        tabliczka = new String[daneTabeli.size()][data1.size() + nazwyKolumnTabeliDoWydrukuDodatkowe.size()];
        for (int i = 0; i < daneTabeli.size(); i++) {
            for (int l = 0; l <data1.size(); l++) {
                // The inner bound comes from the first row's length, which is the same for every
                // row because all rows come from one query.
                data1 = daneTabeli.get(i);
                tabliczka[i][l] = data1.get(l);
            }
        }
        for (int i = 0; i < tabliczka.length; i++) {
            }
            // Dodatkowe kolumny znajdują się za kolumną id i kolumnami wybranymi
            for (int i = 0; i < tabliczka.length; i++) {
                for (int a = 0; a < nazwyKolumnTabeliDoWydrukuDodatkowe.size(); a++) {
                    // The id takes index 0 and the checked columns take indexes 1..n, so added
                    // column a goes to n + 1 + a; with n = 2 the first added column lands at index
                    // 3.
                    tabliczka[i][nazwyKolumnTabeliDoWydruku.size()+1+a] = "";
                }
            }




        return tabliczka;
    }

    /**
     * Runs the query, creates one string column per result column (skipping index ukryjKolumne)
     * and loads every row as a list of strings.
     */
    private void wyswietlTabele(String zapytanie, TableView tabela, int ukryjKolumne){
        // Clearing columns here also removes any columns added through dodajKolumne.
        tabela.getItems().clear();
        tabela.getColumns().clear();//Czyszczenie tabeli
        ObservableList<ObservableList> data = FXCollections.observableArrayList();


        try{
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            preparedStatement = connection.prepareStatement(zapytanie);
            resultSet = preparedStatement.executeQuery();


            int liczbaKolumn = 0;
            for (int i = 0; i < resultSet.getMetaData().getColumnCount(); i++) {
                //We are using non property style for making dynamic table
                final int j = i;
                // A new array is created on each pass and only element i is used, so each column
                // stays reachable only through the table.
                TableColumn[] col = new TableColumn[resultSet.getMetaData().getColumnCount()];
                col[i] = new TableColumn(resultSet.getMetaData().getColumnName(i + 1));
                col[i].setCellValueFactory(new Callback<TableColumn.CellDataFeatures<ObservableList, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<ObservableList, String> param) {
                        // Each column reads position j of the row list, so SQL column order fixes
                        // which value appears where; SQL NULL is shown as an empty string.
                        return new SimpleStringProperty(param.getValue().get(j) == null ? "" : param.getValue().get(j).toString());
                    }
                });
                // The hidden column is only left out of the view; rows still contain its value, so
                // every j keeps pointing at the right SQL column.
                if (i!=ukryjKolumne) {
                    tabela.getColumns().addAll(col[i]);
                }
                liczbaKolumn++;
            }

            int wierszTablicy=0;
            while (resultSet.next()) {
                //Iterate Row
                ObservableList<String> row = FXCollections.observableArrayList();
                // JDBC columns are numbered from 1 while the row list starts at 0, so value i
                // lands at list index i - 1, matching j in the cell factories.
                for (int i = 1; i <=resultSet.getMetaData().getColumnCount(); i++) {
                    //Iterate Column
                    row.add(resultSet.getString(i));

                }

                data.add(row);
                wierszTablicy++;

            }

            // On any exception the items are not set, so the view stays empty because it was
            // cleared at the start.
            tabela.setItems(data);

        }catch(SQLException s){
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        } finally {
            try {
                // Only the connection is closed here; errors while closing are logged and not
                // rethrown.
                if (connection != null) connection.close();
            } catch (SQLException e) {
                log.error(e);
            }
        }

    }

    /**
     * Reads the distinct training names in two passes, one to count and one to fill an array of
     * that size, then places one checkbox per name in a two-column grid.
     */
    private void dodajCheckBoxFiltrSzkolen(){

        // The first pass only counts rows, so the arrays below can be sized before the second
        // query fills them.
        int liczbaFiltrowSzkolenia=0;
        int pozycjaGridPaneWiersz = 0;
        int pozycjaGridPaneKolumna = 0;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='SZKOLENIA'";
            ResultSet rec2 = statement.executeQuery(sql);

            while (rec2.next()) {
                String nazwa = rec2.getString("nazwa");
                liczbaFiltrowSzkolenia++;
            }

        }catch(SQLException s){
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) connection.close();
            } catch (SQLException e) {
                log.error(e);
            }
        }

        // Both arrays get the count from the first pass; if that query failed the count is 0 and
        // no checkboxes are created.
        String[] tablicaNazwSzkolen = new String[liczbaFiltrowSzkolenia];
        checkBoxySzkolenia = new CheckBox[liczbaFiltrowSzkolenia];

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='SZKOLENIA'";
            ResultSet rec2 = statement.executeQuery(sql);

            int a = 0;
            while (rec2.next()) {
                String nazwa = rec2.getString("nazwa");
                tablicaNazwSzkolen[a] = nazwa;
                a++;
            }

        }catch(SQLException s){
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) connection.close();
            } catch (SQLException e) {
                log.error(e);
            }
        }



        //dynamiczne tworzenie checkboxów
        for (int i=0; i < liczbaFiltrowSzkolenia; i++) {
            checkBoxySzkolenia[i] = new CheckBox(tablicaNazwSzkolen[i]);
            // Inline style sets font size and weight for each generated box; the tooltip repeats
            // the name for labels too long to show in full.
            checkBoxySzkolenia[i].setStyle("-fx-font-size:19px;-fx-font-weight:bold;");
            Tooltip tooltip = new Tooltip();
            tooltip.setText(checkBoxySzkolenia[i].getText());
            checkBoxySzkolenia[i].setTooltip(tooltip);

            // Toggling a training box rebuilds the table the same way a column box does.
            checkBoxySzkolenia[i].setOnAction(zdarzenie -> wygenerujTabele());

            // Rows 0 to 8 of column 0 are filled first, then the row counter resets and the next
            // boxes go into column 1.
            gridPanelUkonczoneSzkolenia.add(checkBoxySzkolenia[i], pozycjaGridPaneKolumna, pozycjaGridPaneWiersz);
            //Tworzenie szkoleń w dwóch kolumnach
            if(++pozycjaGridPaneWiersz==9){
                pozycjaGridPaneKolumna=1;
                pozycjaGridPaneWiersz=0;
            }
        }

    }

    /**
     * Collects the ids of non-archived firefighters who have records for the checked trainings,
     * filling nazwyWymaganychSzkolen and idAkcjiSpelniajacychKryteria.
     */
    private void pobierzIdAkcjiSpelniajacychFiltry(){
        List idWszystkichAkcji = new ArrayList<>();
        idAkcjiSpelniajacychKryteria.clear();
        nazwyWymaganychSzkolen.clear();


        //Wyluskanie id wszystkich aktywnych strażaków
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // Only firefighters with ARCHIWUM='NIE' are considered; ids are kept as strings in
            // ascending order.
            String sql = "select DISTINCT STRAZAK_ID FROM STRAZACY WHERE ARCHIWUM='NIE' ORDER BY STRAZAK_ID";
            ResultSet rec2 = statement.executeQuery(sql);

            int a = 0;
            while (rec2.next()) {
                String idStrazaka = rec2.getString("STRAZAK_ID");
                idWszystkichAkcji.add(idStrazaka);
            }

        }catch(SQLException s){
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) connection.close();
            } catch (SQLException e) {
                log.error(e);
            }
        }

        //Tworzenie list akcji spełniających kryteria.

        //Tworzenie listy aktywnych kategorii
        for (int i = 0; i < checkBoxySzkolenia.length; i++) {
            // Training names are taken in checkbox order, which also sets the order of the filter
            // list printed by wydruk.
            if(checkBoxySzkolenia[i].isSelected()){
                nazwyWymaganychSzkolen.add(checkBoxySzkolenia[i].getText());
            }
        }

        //Dla każdej strażaka
        for (int strazak = 0; strazak < idWszystkichAkcji.size(); strazak++) {
            // Reset for each person, then summed over all filter queries for that person rather
            // than per filter.
            int zmiennaKontrolnaLiczbaRekordow= 0;
            //Sprawdzić aktywne kategórie
            for (int numerFiltru = 0; numerFiltru < nazwyWymaganychSzkolen.size(); numerFiltru++) {
                //Dla jednego strażaka wyłuskana liczba szkoleń. Porównać z liczbą aktywnych kategórii.
                //Jeśli są takie same - dodaj id do listy.

                try {
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    // The id is joined into the SQL text while the training name is bound as a
                    // parameter.
                    String zapytanieWyluskajace = "Select *From STRAZACY_SZKOLENIA WHERE STRAZAK_ID="+idWszystkichAkcji.get(strazak) + " AND NAZWA=?";
                    preparedStatement = connection.prepareStatement(zapytanieWyluskajace);
                    preparedStatement.setString(1, (String) nazwyWymaganychSzkolen.get(numerFiltru));
                    ResultSet rec2 = preparedStatement.executeQuery();

                    int a = 0;
                    while (rec2.next()) {
                        String idStrazaka = rec2.getString("STRAZAK_ID");
                        zmiennaKontrolnaLiczbaRekordow++;
                    }

                }catch(SQLException s){
                    log.error(s);
                }
                catch (Exception e) {
                    log.error(e);
                } finally {
                    try {
                        if (connection != null) connection.close();
                    } catch (SQLException e) {
                        log.error(e);
                    }
                }
                // The running count is compared after every filter query; with two filters and one
                // record each the check fails after the first (1 ≠ 2) and passes after the second
                // (2 = 2).
                if(zmiennaKontrolnaLiczbaRekordow==nazwyWymaganychSzkolen.size()){
                    log.debug("Strażak o id spełnia wymagania: " + idWszystkichAkcji.get(strazak));
                    idAkcjiSpelniajacychKryteria.add(idWszystkichAkcji.get(strazak));
                    czyKtosSpelniaKryteria = true;
                }
                // The flag turns false whenever no id has been collected yet, and true again as
                // soon as one is.
                if(idAkcjiSpelniajacychKryteria.size() == 0) czyKtosSpelniaKryteria = false;
            }
        }





    }

    /**
     * Writes a .docx with a title, the training filter list, the table contents, and for each
     * matching person one table per required training, then opens the file.
     */
    private void wydruk(){

        Calendar cal = new GregorianCalendar();
        // Calendar.MONTH counts from 0, so 1 is added for the file name.
        int miesiac = cal.get(Calendar.MONTH) + 1;
        int rok = cal.get(Calendar.YEAR);
        int dzien = cal.get(Calendar.DAY_OF_MONTH);
        int godzina = cal.get(Calendar.HOUR_OF_DAY);
        int minuta = cal.get(Calendar.MINUTE);
        int sekunda = cal.get(Calendar.SECOND);

        // A snapshot of the rows as they are now; null when the table is empty, which skips the
        // main table below.
        String[][] tablicaUmundurowania = pobranieDanychTabeliDoTablicy(tabela);


        int czcionkaNaglowkow = Stale.czcionkaNaglowkow;
        int czcionkaParagrafow = Stale.czcionkaParagrafow;

        try {
            XWPFDocument document = new XWPFDocument();


            //Naglowek raportu
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            // The title depends only on whether any training filters are set, not on how many rows
            // were found.
            if(nazwyWymaganychSzkolen.size()>0) {
                runTytul.setText("Lista strażaków, którzy ukończyli następujące szkolenia:");
            } else {
                runTytul.setText("Zestawienie umundurowania");
            }
            runTytul.setFontSize(czcionkaNaglowkow);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.BOTH);
            tytulRaportuZarzadu.setSpacingAfter(150);


            //Dodawanie listy filtrów
            XWPFParagraph[] parafraf = new XWPFParagraph[nazwyWymaganychSzkolen.size()];
            XWPFRun[] run = new XWPFRun[nazwyWymaganychSzkolen.size()];
            for(int i=0; i<nazwyWymaganychSzkolen.size(); i++) {
                // Empty names are skipped, but numbering uses i + 1, so a skipped entry leaves a
                // gap in the numbers.
                if (!"".equals(nazwyWymaganychSzkolen.get(i)) ) {

                    parafraf[i] = document.createParagraph();
                    run[i] = parafraf[i].createRun();
                    run[i].setText((i + 1) + ". " + nazwyWymaganychSzkolen.get(i));
                    run[i].setFontSize(czcionkaParagrafow);
                    run[i].setFontFamily("Tahoma");

                    parafraf[i].setAlignment(ParagraphAlignment.LEFT);
                }
            }

            //Tabela z danymi zestawienia



            if(tablicaUmundurowania!=null) {
                // An empty bold paragraph with small spacing acts as a spacer above the table.
                XWPFParagraph szkolenia = document.createParagraph();
                XWPFRun runTabelaSzkolenia = szkolenia.createRun();
                runTabelaSzkolenia.setText("");
                runTabelaSzkolenia.setFontSize(czcionkaParagrafow);
                runTabelaSzkolenia.setFontFamily("Tahoma");
                runTabelaSzkolenia.setBold(true);
                szkolenia.setAlignment(ParagraphAlignment.LEFT);
                szkolenia.setSpacingAfter(10);

                //Nazwy kolumn tabeli


                //Create table
                XWPFTable table = document.createTable();
                //Set cell Margins for the table
                table.setCellMargins(20, 60, 20, 60);
                //create first row
                XWPFTableRow tableRowOne = table.getRow(0);
                // The header row reads "Lp." followed by the checked column names and then the
                // user-added names. This matches the column order in tablicaUmundurowania after the id.
                tableRowOne.getCell(0).setText("Lp.");


                // Header cells follow "Lp.": first the checked names, then the added ones; with
                // Nazwa, Stan and one added name X the row reads Lp., Nazwa, Stan, X.
                for (int a = 0; a < nazwyKolumnTabeliDoWydruku.size() + nazwyKolumnTabeliDoWydrukuDodatkowe.size(); a++) {
                    if (a < nazwyKolumnTabeliDoWydruku.size()) {
                        tableRowOne.addNewTableCell().setText((String) nazwyKolumnTabeliDoWydruku.get(a));
                    } else {
                        tableRowOne.addNewTableCell().setText((String) nazwyKolumnTabeliDoWydrukuDodatkowe.get(a - (nazwyKolumnTabeliDoWydruku.size())));
                    }
                }

                //Dodawanie pozostałych wierszy w tabeli
                for (int i = 0; i < tablicaUmundurowania.length; i++) {
                    XWPFTableRow tableRowTwo = table.createRow();
                    // The first cell holds a running number from 1 instead of the database id.
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    for (int a = 0; a < nazwyKolumnTabeliDoWydruku.size() + nazwyKolumnTabeliDoWydrukuDodatkowe.size(); a++) {
                        // a + 1 skips the id at index 0, so data cells line up with the headers
                        // from nazwyKolumnTabeliDoWydruku and then the added columns.
                        tableRowTwo.getCell(a + 1).setText(tablicaUmundurowania[i][a + 1]);
                    }
                }
            }
            // One slot per required training, with eight fields per slot: first name, surname,
            // training name, start date, end date, expiry date, certificate number, notes.
            String[][] tablicaSzkolenStrazaka = new String[nazwyWymaganychSzkolen.size()][8];
            // Six headers are printed and filled from slot indexes 2 to 7, so the first name and
            // surname appear only in the heading above each table.
            String[] nazwyKolumnSzkolenia = {"Nazwa","Data rozpoczęcia", "Data zakończenia", "Data ważności", "Uwagi", "Numer zaświadczenia"};

            for(int strazak = 0; strazak < idAkcjiSpelniajacychKryteria.size(); strazak++) {
                for(int licznikFiltru = 0; licznikFiltru < nazwyWymaganychSzkolen.size(); licznikFiltru++) {




                    try {
                        connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                        // Joins training records to people so names come from the same row; the id
                        // is joined into the text and the training name bound as a parameter.
                        String zapytanieWyluskajace = "Select *From STRAZACY_SZKOLENIA, STRAZACY WHERE STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND STRAZACY_SZKOLENIA.STRAZAK_ID=" + idAkcjiSpelniajacychKryteria.get(strazak) + " AND STRAZACY_SZKOLENIA.NAZWA=?";
                        log.debug("zap:***"+zapytanieWyluskajace);
                        preparedStatement = connection.prepareStatement(zapytanieWyluskajace);
                        preparedStatement.setString(1, (String) nazwyWymaganychSzkolen.get(licznikFiltru));
                        ResultSet rec2 = preparedStatement.executeQuery();

                        int licznik = 0;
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
                        //Tworzenie tabeli szkoleń

                        XWPFParagraph odznaczenia = document.createParagraph();
                        XWPFRun runTabelaOdznaczenia = odznaczenia.createRun();
                        // The heading takes its name from slot 0, so it shows the first record's
                        // first name and surname.
                        runTabelaOdznaczenia.setText(tablicaSzkolenStrazaka[0][0] + " " + tablicaSzkolenStrazaka[0][1] + ": ");
                        runTabelaOdznaczenia.setFontSize(czcionkaParagrafow);
                        runTabelaOdznaczenia.setFontFamily("Tahoma");
                        runTabelaOdznaczenia.setBold(true);
                        odznaczenia.setAlignment(ParagraphAlignment.LEFT);
                        odznaczenia.setSpacingAfter(10);
                        //Create table
                        XWPFTable table1 = document.createTable();
                        //Set cell Margins for the table
                        table1.setCellMargins(20, 60, 20, 60);
                        //create first row
                        XWPFTableRow tableRowOne1 = table1.getRow(0);
                        tableRowOne1.getCell(0).setText("Lp.");

                        for (int a = 0; a < nazwyKolumnSzkolenia.length; a++) {
                            tableRowOne1.addNewTableCell().setText(nazwyKolumnSzkolenia[a]);
                        }

                        //Dodawanie pozostałych wierszy w tabeli
                        for (int i = 0; i < tablicaSzkolenStrazaka.length; i++) {
                            // One document row is created per slot of tablicaSzkolenStrazaka, so
                            // each training table has as many rows as there are required
                            // trainings.
                            XWPFTableRow tableRowTwo = table1.createRow();
                            tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                            for (int a = 0; a < nazwyKolumnSzkolenia.length ; a++) {
                                tableRowTwo.getCell(a + 1).setText(tablicaSzkolenStrazaka[i][a+2]);
                            }
                        }
                        //Koniec tabeli szkoleń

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





            //Write the Document in file system
            String sciezka = Stale.lokalizacjaFolderRaporty + godzina + "-" + minuta + "-" + sekunda + "_" + rok + "-" + miesiac + "-" + dzien + "_ListaAkcji.docx";
            // The name is built from unpadded numbers, so minute 5 appears as "5" rather than
            // "05"; reports from the same second share a file name.
            FileOutputStream output = new FileOutputStream(sciezka);
            document.write(output);
            output.close();
            // Opens the written file once the stream is closed, so the viewer sees the finished
            // document.
            Metody.otworzDokumentDocxLubFolder(sciezka);




        } catch (IOException ex) {
            log.error(ex);
        }
    }

    /**
     * Clears every list the print relies on, including hand-added column names; the training
     * checkboxes and czyKtosSpelniaKryteria keep their state.
     */
    private void wyczyscListy(){
        idAkcjiSpelniajacychKryteria.clear();
        nazwyKolumnTabeliDoWydruku.clear();
        nazwyWymaganychSzkolen.clear();
        nazwyKolumnTabeliDoWydrukuDodatkowe.clear();
    }

    private void ustawStyle(){
        // The ids let the stylesheet pick out these two buttons.
        przyciskDodajKolumneDoWydruku.setId("przycisk-1");
        przyciskWydrukuj.setId("przycisk-2");
    }

    @Override
    public void initialize(URL url, ResourceBundle resourceBundle) {
        // No data is loaded here, so the placeholder shows until wygenerujTabele first runs.
        tabela.setPlaceholder(new Label("Brak pozycji"));


        ustawStyle();
    }
}
