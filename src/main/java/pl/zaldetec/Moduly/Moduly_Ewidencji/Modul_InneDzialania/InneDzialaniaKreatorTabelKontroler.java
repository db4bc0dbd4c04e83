/*
 * Builds a JavaFX view of records from the CWICZENIA table and exports the view to a Word
 * document. Ticking column checkboxes rebuilds a SELECT that always starts with CWICZENIE_ID, runs
 * it against Derby, and fills the TableView with that ID column hidden. A double click opens a
 * preview for the row's ID, and the user may add blank, named columns that appear only in the
 * printout. wydruk reads the table, the column-label lists and the training-filter lists, writes a
 * .docx with Apache POI into the report folder, and opens it. Each database step opens its own
 * connection, closes it in finally, and logs failures without rethrowing them.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_InneDzialania;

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
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputDialog;
import javafx.scene.control.Tooltip;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.util.Callback;

import org.apache.log4j.Logger;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladInneDzialanie;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class InneDzialaniaKreatorTabelKontroler implements Initializable {

    /**
     * One log4j logger for the class; query text goes to debug and every caught SQL or other
     * exception goes to error.
     */
    final private static Logger log = Logger.getLogger(InneDzialaniaKreatorTabelKontroler.class);


    /**
     * Training filter checkboxes, one per distinct training name, created and placed in
     * gridPanelUkonczoneSzkolenia by dodajCheckBoxFiltrSzkolen; pobierzIdAkcjiSpelniajacychFiltry
     * reads which of them are ticked.
     */
    private CheckBox[] checkBoxySzkolenia;
    /**
     * STRAZAK_ID values that passed every ticked training filter; wydruk writes one block of
     * training tables for each entry.
     */
    private List idAkcjiSpelniajacychKryteria = new ArrayList();
    /**
     * Labels of the ticked column checkboxes, in the same order as their expressions in the
     * SELECT, so index k here is column k + 1 of the result (column 0 is the ID). wydruk uses them
     * as printed headers.
     */
    private List nazwyKolumnTabeliDoWydruku = new ArrayList();
    /**
     * Headers of the columns added with dodajKolumne; they have no data source and are printed
     * after the query columns with empty cells.
     */
    private List nazwyKolumnTabeliDoWydrukuDodatkowe = new ArrayList();
    /**
     * Texts of the ticked training checkboxes; a non-empty list switches the printed title and
     * adds the numbered training list to the document.
     */
    private List nazwyWymaganychSzkolen = new ArrayList();


    //kontrola czy był jakikolwiek strażak spełniający wymagania
    private boolean czyKtosSpelniaKryteria = true;

    // parametry filtra
    @FXML
    private CheckBox checkNazwa;
    @FXML
    private CheckBox checkRodzaj;
    @FXML
    private CheckBox checkCzasRozpoczecia;
    @FXML
    private CheckBox checkCzasZakonczenia;
    @FXML
    private CheckBox checkCzasTrwania;
    @FXML
    private CheckBox checkOpis;
    @FXML
    private CheckBox checkStatystyka;
    @FXML
    private CheckBox checkArchiwum;




    /**
     * Grid that receives the training checkboxes in two columns of up to nine rows.
     */
    @FXML
    private GridPane gridPanelUkonczoneSzkolenia;
    /**
     * Declared with a wildcard type; at run time its items are ObservableList rows of String
     * values built in wyswietlTabele.
     */
    @FXML
    private TableView<?> tabela;
    @FXML
    private Button przyciskWydrukuj;
    @FXML
    private Button przyciskDodajKolumneDoWydruku;


    /**
     * Asks for a header with a text dialog, appends an empty TableColumn with that header, and
     * records the name so wydruk prints it as an extra blank column.
     */
    @FXML
    void dodajKolumne(ActionEvent event) {
        String nazwa = "";
        TextInputDialog dialog = new TextInputDialog("nazwa kolumny");
        dialog.setTitle("Wprowadź nazwę kolumny");
        dialog.setHeaderText("Dodaj kolumnę o nazwie:");
        dialog.setContentText("Wprowadź nazwę i kliknij ok");
// Pobiera wartość wprowadzoną przez użytkownika
        Optional<String> result = dialog.showAndWait();
        // showAndWait blocks until the dialog closes; a value is present only when the user
        // confirms.
        if (result.isPresent()) {
            nazwa = result.get();

        }

        // The new column gets no cell value factory, so it shows nothing for every row.
        TableColumn kolumna = new TableColumn(nazwa);
        tabela.getColumns().add(kolumna);
        // Only the header is stored; pobranieDanychTabeliDoTablicy fills the matching cells with
        // empty strings.
        nazwyKolumnTabeliDoWydrukuDodatkowe.add(nazwa);
    }

    /**
     * Button handler for export; all document building happens in wydruk.
     */
    @FXML
    void wydrukujZestawienie(ActionEvent event) {
        wydruk();
    }

    /**
     * Shared handler for the column checkboxes; any tick or untick rebuilds the query and reloads
     * the table from scratch.
     */
    @FXML
    void wybranoKolumnePrzeladuj(ActionEvent event) {
        wygenerujTabele();
    }

    /**
     * Opens the preview of an action on a primary-button double click on a row.
     */
    @FXML
    private void kliknietoWTabele(MouseEvent event) throws IOException {
        // Both conditions are needed, so single clicks and clicks with other buttons do nothing.
        if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
            // The selected item is the row list built in wyswietlTabele, whose toString gives the
            // values in brackets with the hidden ID first, for example "[12, Exercise, ...]".
            String wybranyWiersz = tabela.getSelectionModel().getSelectedItem().toString();
            // Takes the text between the opening bracket and the first comma; with "[12, Exercise,
            // ...]" this gives "12", which parseInt turns into 12.
            wybranyWiersz = wybranyWiersz.substring(1, wybranyWiersz.indexOf(",")); // wyciąga numer ID wybranego z tabeli działania
            // The preview receives the numeric CWICZENIE_ID and loads the record itself.
            PodgladInneDzialanie podgladInneDzialanie = new PodgladInneDzialanie(Integer.parseInt(wybranyWiersz));
            podgladInneDzialanie.otworz();

        }
    }


    /**
     * Rebuilds the SELECT column list from the checkboxes in a fixed order and reloads the table
     * with the ID column hidden.
     */
    private void wygenerujTabele() {
        // Clearing first keeps the header list in step with the new SELECT; it also drops columns
        // added with dodajKolumne and the training filter state, since wyswietlTabele removes all
        // table columns as well.
        wyczyscListy();
        String wybraneKolumny = "";
        // The counter starts at 1 because CWICZENIE_ID always comes first in the SELECT, so each
        // chosen expression is appended with a leading ", ".
        int liczbaWybranychKolumn = 1;// pierwsza kolumna (ID) jest zawsze wybrana

        // Each checked box appends one aliased expression and its own label, in the same order,
        // which is what lets wydruk pair headers with data columns by index.
        if (checkNazwa.isSelected()) {
            wybraneKolumny = wybraneKolumny + ", NAZWA AS \"Nazwa\"";
            nazwyKolumnTabeliDoWydruku.add(checkNazwa.getText());
            liczbaWybranychKolumn++;
        }
        if (checkRodzaj.isSelected()) {
            // The counter is at least 1 here, so this branch adds the separating comma after the
            // ID or an earlier column.
            if (liczbaWybranychKolumn > 0) {    // kontrola czy jest mininmum 1 kolumna wybrana
                wybraneKolumny = wybraneKolumny + ", RODZAJ AS \"Rodzaj\"";
            } else {
                wybraneKolumny = wybraneKolumny + "RODZAJ AS \"Rodzaj\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkRodzaj.getText());
            liczbaWybranychKolumn++;
        }
        if (checkCzasRozpoczecia.isSelected()) {
            if (liczbaWybranychKolumn > 0) {    // kontrola czy jest mininmum 1 kolumna wybrana
                // date() and time() of the timestamp joined with a space give one text column, so
                // the table and printout show one "date time" value instead of the raw timestamp.
                wybraneKolumny = wybraneKolumny + ", date(CZAS_ROZPOCZECIA) || ' ' || time(CZAS_ROZPOCZECIA) AS \"Czas rozpoczęcia\"";
            } else {
                wybraneKolumny = wybraneKolumny + "date(CZAS_ROZPOCZECIA) || ' ' || time(CZAS_ROZPOCZECIA) AS \"Czas rozpoczęcia\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkCzasRozpoczecia.getText());
            liczbaWybranychKolumn++;
        }
        if (checkCzasZakonczenia.isSelected()) {
            if (liczbaWybranychKolumn > 0) {    // kontrola czy jest mininmum 1 kolumna wybrana
                wybraneKolumny = wybraneKolumny + ", date(CZAS_ZAKONCZENIA) || ' ' || time(CZAS_ZAKONCZENIA) AS \"Czas zakończenia\"";
            } else {
                wybraneKolumny = wybraneKolumny + "date(CZAS_ZAKONCZENIA) || ' ' || time(CZAS_ZAKONCZENIA) AS \"Czas zakończenia\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkCzasZakonczenia.getText());
            liczbaWybranychKolumn++;
        }
        if (checkCzasTrwania.isSelected()) {
            if (liczbaWybranychKolumn > 0) {    // kontrola czy jest mininmum 1 kolumna wybrana
                wybraneKolumny = wybraneKolumny + ", CZAS_TRWANIA AS \"Czas trwania\"";
            } else {
                wybraneKolumny = wybraneKolumny + "CZAS_TRWANIA AS \"Czas trwania\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkCzasTrwania.getText());
            liczbaWybranychKolumn++;
        }
        if (checkOpis.isSelected()) {
            if (liczbaWybranychKolumn > 0) {    // kontrola czy jest mininmum 1 kolumna wybrana
                wybraneKolumny = wybraneKolumny + ", OPIS AS \"Opis\"";
            } else {
                wybraneKolumny = wybraneKolumny + "OPIS AS \"Opis\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkOpis.getText());
            liczbaWybranychKolumn++;
        }
        if (checkStatystyka.isSelected()) {
            if (liczbaWybranychKolumn > 0) {    // kontrola czy jest mininmum 1 kolumna wybrana
                wybraneKolumny = wybraneKolumny + ", STATYSTYKA AS \"Statystyka\"";
            } else {
                wybraneKolumny = wybraneKolumny + "STATYSTYKA AS \"Statystyka\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkStatystyka.getText());
            liczbaWybranychKolumn++;
        }
        if (checkArchiwum.isSelected()) {
            if (liczbaWybranychKolumn > 0) {    // kontrola czy jest mininmum 1 kolumna wybrana
                wybraneKolumny = wybraneKolumny + ", ARCHIWUM AS \"Archiwum\"";
            } else {
                wybraneKolumny = wybraneKolumny + "ARCHIWUM AS \"Archiwum\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkArchiwum.getText());
            liczbaWybranychKolumn++;
        }


        // These three strings are not used in building the query below.
        String zapytanieId = "";
        String zapytanieIdPrzed = "";
        String zapytanieIdPo = "";


        //konstrukcja finalnego zapytania
        String zapytanie = "SELECT CWICZENIA.CWICZENIE_ID" + wybraneKolumny + " FROM CWICZENIA";
        // Example: with only Nazwa and Opis ticked the query is SELECT CWICZENIA.CWICZENIE_ID,
        // NAZWA AS "Nazwa", OPIS AS "Opis" FROM CWICZENIA, and the counter ends at 3.
        log.debug("Zapytanie finalne: " + zapytanie);
        // Index 0 hides the ID column on screen; it stays in each row list so kliknietoWTabele and
        // the printout can still reach it.
        wyswietlTabele(zapytanie, tabela, 0);
    }


    /**
     * Copies the table rows into a String matrix whose width is the query columns plus the added
     * blank columns, or returns null when the table is empty.
     */
    private String[][] pobranieDanychTabeliDoTablicy(final TableView tabela) {
        //pobranie danych z tabeli do tablicy
        ObservableList<ObservableList> daneTabeli = tabela.getItems();
        tabela.getColumns();

        ObservableList<String> data1 = FXCollections.observableArrayList();


        // The first row sets the width, because every row from one query has the same number of
        // values.
        if (daneTabeli.size() > 0) {
            // data1 is reassigned inside the loop below, so this first assignment only sets the
            // column count.
            data1 = daneTabeli.get(0);

            // Example: ID plus two chosen columns and one added column give rows of 3 + 1 = 4
            // cells.
            String[][] tabliczka = new String[daneTabeli.size()][data1.size() + nazwyKolumnTabeliDoWydrukuDodatkowe.size()];

            // Copies the query values row by row; index 0 of each row is the hidden ID.
            for (int i = 0; i < daneTabeli.size(); i++) {
                for (int kolumnaDanych = 0; kolumnaDanych < data1.size(); kolumnaDanych++) {

                    // Picks up the current row before reading its cells, so each row's own values
                    // are copied.
                    data1 = daneTabeli.get(i);
                    tabliczka[i][kolumnaDanych] = data1.get(kolumnaDanych);
                }
            }
            for (int i = 0; i < tabliczka.length; i++) {
            }

            // Added columns start right after the query columns: with two chosen columns the first
            // added one goes to index 2 + 1 + 0 = 3 and is set to an empty string.
            for (int i = 0; i < tabliczka.length; i++) { // wypelnianie wartsoci dodatkowychkolumn, nowych i nie posiadajacych zrodla danych
                for (int dodatkowa = 0; dodatkowa < nazwyKolumnTabeliDoWydrukuDodatkowe.size(); dodatkowa++) {
                    // +1 pomija kolumnę ID, która jest pierwsza w danych
                    tabliczka[i][nazwyKolumnTabeliDoWydruku.size() + 1 + dodatkowa] = "";
                }

            }
            // Callers must handle a null result; wydruk skips the summary table in that case.
            return tabliczka;
        } else return null;
    }


    // parametry: zapytanie, tabela docelowa, indeks kolumny, która nie jest wyświetlana
    private void wyswietlTabele(String zapytanie, TableView tabela, int ukryjKolumne) {
        // Both items and columns are removed so the new query's shape replaces the old one
        // completely.
        tabela.getItems().clear();
        tabela.getColumns().clear();

        ObservableList<ObservableList> data = FXCollections.observableArrayList();
        Connection connection = null;

        try {

            // Each call opens a fresh Derby connection with the shared credentials; the finally
            // block closes it.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // The SQL is run as given; its column names come from the result metadata, so the
            // aliases in the SELECT become the column headers.
            PreparedStatement preparedStatement = connection.prepareStatement(zapytanie);
            ResultSet resultSet = preparedStatement.executeQuery();

            int liczbaKolumn = 0;

            // Makes one TableColumn per result column, with the header from getColumnName
            // (1-based, hence i + 1).
            for (int i = 0; i < resultSet.getMetaData().getColumnCount(); i++) {
                TableColumn[] col = new TableColumn[resultSet.getMetaData().getColumnCount()];
                // A final copy of the loop index is needed so the anonymous factory below can read
                // it; each column keeps its own index.
                final int indeksKolumny = i;
                col[i] = new TableColumn(resultSet.getMetaData().getColumnName(i + 1));

                // Cell values are read by position from the row list, so row lists must keep the
                // result column order.
                col[i].setCellValueFactory(new Callback<TableColumn.CellDataFeatures<ObservableList, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<ObservableList, String> param) {
                        // A null database value is shown as an empty string instead of "null".
                        Object wartosc = param.getValue().get(indeksKolumny);
                        return new SimpleStringProperty(wartosc == null ? "" : wartosc.toString());
                    }
                });

                // The hidden column is built but not added, so the row data keeps all indices
                // while the view skips that one.
                if (i != ukryjKolumne) {
                    tabela.getColumns().addAll(col[i]);
                }


                liczbaKolumn++;

            }

            /********************************
             * Data added to ObservableList *
             ********************************/
            int wierszTablicy = 0;
            // Each result row becomes an ObservableList of strings, read with getString in column
            // order from 1.
            while (resultSet.next()) {

                // The row is kept as text; later uses of the ID parse it back from this string
                // form.
                ObservableList<String> row = FXCollections.observableArrayList();

                //Iterate Row
                for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {
                    //Iterate Column
                    row.add(resultSet.getString(i));

                }


                // Rows are collected first and set on the table once after the loop.
                data.add(row);
                wierszTablicy++;


            }

            //FINALLY ADDED TO TableView
            tabela.setItems(data);

        } catch (SQLException s) {
            // SQL errors are only logged, which leaves the table cleared and empty when the query
            // fails.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                // The connection may still be null if opening it failed, hence the check before
                // closing.
                if (connection != null)
                    connection.close();
            } catch (SQLException e) {
                log.error(e);
            }

        }
    }


    //dodawanie check boxow
    private void dodajCheckBoxFiltrSzkolen() {
        // Counts distinct training names in a first query so the arrays can be sized, then reads
        // the names again in a second query.
        int liczbaFiltrowSzkolenia = 0;

        int pozycjaGridPaneWiersz = 0;
        int pozycjaGridPaneKolumna = 0;

        Connection connection = null;

        try {

            // First pass: only counts rows; the name read in the loop is not kept.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            // Training names come from the SLOWNIK_STRAZACY dictionary rows of kind SZKOLENIA,
            // without duplicates.
            String sql = "SELECT DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='SZKOLENIA'";
            ResultSet rec2 = statement.executeQuery(sql);

            // Each row adds one to the count, so the count equals the number of distinct names.
            while (rec2.next()) {
                String nazwa = rec2.getString("nazwa");
                liczbaFiltrowSzkolenia++;

            }


        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null)
                    connection.close();
            } catch (SQLException e) {
                log.error(e);
            }

        }
        //pobierz nazwy
        String[] tablicaNazwSzkolen = new String[liczbaFiltrowSzkolenia];
        // Arrays are sized from the first pass; the second pass fills them by index, so both
        // queries have to return the same number of rows.
        checkBoxySzkolenia = new CheckBox[liczbaFiltrowSzkolenia];

        try {

            // Second pass: reopens a connection, since the first one was closed in its finally
            // block.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            String sql = "SELECT DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='SZKOLENIA'";
            ResultSet rec2 = statement.executeQuery(sql);
            int indeks = 0;

            // Stores the names in result order; indeks runs from 0 up to the row count.
            while (rec2.next()) {
                String nazwa = rec2.getString("nazwa");
                tablicaNazwSzkolen[indeks] = nazwa;
                indeks++;
            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null)
                    connection.close();
            } catch (SQLException e) {
                log.error(e);
            }

        }

        // wypisz pobrane nazwy w checkbox
        for (int i = 0; i < liczbaFiltrowSzkolenia; i++) {
            // One checkbox per stored name, labelled with that name.
            checkBoxySzkolenia[i] = new CheckBox(tablicaNazwSzkolen[i]);
            checkBoxySzkolenia[i].setStyle("-fx-font-size:19px;-fx-font-weight:bold;");

            // The tooltip repeats the label, so a name cut off in the grid can still be read in
            // full.
            Tooltip tooltip = new Tooltip();
            tooltip.setText(checkBoxySzkolenia[i].getText());
            checkBoxySzkolenia[i].setTooltip(tooltip);

            // Any change of a training checkbox rebuilds the table, the same way the column
            // checkboxes do.
            checkBoxySzkolenia[i].setOnAction(event -> {//wyzwalacz uruchamiajacy wcisniecie
                        wygenerujTabele();
                    }
            );
            // Places the checkbox at the current column and row of the grid.
            gridPanelUkonczoneSzkolenia.add(checkBoxySzkolenia[i], pozycjaGridPaneKolumna, pozycjaGridPaneWiersz);
            // Fills rows 0 to 8 of column 0 first, then starts column 1 at row 0; with 12 names,
            // nine go in column 0 and three in column 1.
            if (++pozycjaGridPaneWiersz == 9) {
                pozycjaGridPaneKolumna = 1;
                pozycjaGridPaneWiersz = 0;
            } // wypisywanie w dwoch kolumnach

        }
    }


    /**
     * Selects the STRAZAK_ID values of non-archived firefighters who have a STRAZACY_SZKOLENIA
     * record for each ticked training, and stores them in idAkcjiSpelniajacychKryteria.
     */
    private void pobierzIdAkcjiSpelniajacychFiltry() { // wybiera id strażaków, którzy mają zaznaczone szkolenia

        // Local list of all non-archived firefighter IDs, ordered by STRAZAK_ID; each one is
        // tested against the filters below.
        List idWszystkichAkcji = new ArrayList();


        // Both result lists are cleared so an earlier run leaves nothing behind.
        idAkcjiSpelniajacychKryteria.clear();
        nazwyWymaganychSzkolen.clear();

        Connection connection = null;

        try {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            // Only firefighters with ARCHIWUM='NIE' are candidates.
            String sql = "SELECT DISTINCT STRAZAK_ID FROM STRAZACY WHERE ARCHIWUM='NIE' ORDER BY STRAZAK_ID";
            ResultSet rec2 = statement.executeQuery(sql);
            int indeks = 0;

            // IDs are kept as strings and later joined straight into the per-firefighter SQL text.
            while (rec2.next()) {
                String idStrazaka = rec2.getString("STRAZAK_ID");

                idWszystkichAkcji.add(idStrazaka);

            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null)
                    connection.close();
            } catch (SQLException e) {
                log.error(e);
            }

        }
        //////////////////  koniec wypelniania listy wszystkich akcji id ////
        /*konstrukcja listy kryteriów*/
        for (int i = 0; i < checkBoxySzkolenia.length; i++) { // wskazuje kolejne checkboxy
            // The required trainings are the labels of the ticked checkboxes, in grid order.
            if (checkBoxySzkolenia[i].isSelected()) {
                nazwyWymaganychSzkolen.add(checkBoxySzkolenia[i].getText());
            }
        }

        /***************************************************************
         * Dla kazdego strazaka jest robione tyle zapytan, ile kryteriów
         **************************************************************/

        for (int strazak = 0; strazak < idWszystkichAkcji.size(); strazak++) {
            // Counts matching training records across all filters for this firefighter; it is not
            // reset between filters.
            int zmiennaKontrolnaLiczbaRekordow = 0;
            // If no training is ticked this loop does not run, so no firefighter is added.
            for (int numerFiltru = 0; numerFiltru < nazwyWymaganychSzkolen.size(); numerFiltru++) { // a tu wskazuje aktywne paramtery filtra
                try {
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

                    // The firefighter ID is joined into the SQL text while the training name is
                    // bound as a parameter.
                    String zapytanieWyluskajace = "Select *From STRAZACY_SZKOLENIA WHERE STRAZAK_ID=" + idWszystkichAkcji.get(strazak) + " AND NAZWA=?";
                    PreparedStatement preparedStatement = connection.prepareStatement(zapytanieWyluskajace);
                    // Binds the training name of the current filter to the NAZWA placeholder.
                    preparedStatement.setString(1, (String) nazwyWymaganychSzkolen.get(numerFiltru));
                    ResultSet rec2 = preparedStatement.executeQuery();
                    int indeks = 0;


                    // Each matching record adds one to the firefighter's running count.
                    while (rec2.next()) {
                        String idStrazaka = rec2.getString("STRAZAK_ID");
                        zmiennaKontrolnaLiczbaRekordow++;


                    }

                } catch (SQLException s) {
                    log.error(s);
                } catch (Exception e) {
                    log.error(e);
                } finally {
                    try {
                        if (connection != null)
                            connection.close();
                    } catch (SQLException e) {
                        log.error(e);
                    }

                }
                ///// koniec zapytania *****

                if (zmiennaKontrolnaLiczbaRekordow == nazwyWymaganychSzkolen.size()) {
                    // The check runs after each filter; with two required trainings and one record
                    // each, the count is 1 after the first (no match) and 2 after the second, so
                    // the ID is added once.
                    log.debug("Strażak o id spełnia wymagania: " + idWszystkichAkcji.get(strazak));
                    idAkcjiSpelniajacychKryteria.add(idWszystkichAkcji.get(strazak));
                    czyKtosSpelniaKryteria = true;
                }


                // The flag turns false only while the list is still empty, and turns true again
                // once any firefighter is added.
                if (idAkcjiSpelniajacychKryteria.size() == 0) {
                    czyKtosSpelniaKryteria = false;
                }

            }


        }

    }


    /**
     * Writes the report: a title, an optional numbered training list, a table of the visible rows,
     * and one training table per qualified firefighter and training, then saves a timestamped
     * .docx and opens it.
     */
    private void wydruk() {


        // The current local time supplies the parts of the file name.
        Calendar cal = new GregorianCalendar();
        // Calendar.MONTH counts from 0, so 1 is added to get the usual month number.
        int miesiac = cal.get(Calendar.MONTH) + 1;
        int rok = cal.get(Calendar.YEAR);
        int dzien = cal.get(Calendar.DATE);
        int godzina = cal.get(Calendar.HOUR_OF_DAY);
        int minuta = cal.get(Calendar.MINUTE);
        int sekunda = cal.get(Calendar.SECOND);


        // Reads the rows as shown now; null means the table is empty and the summary table is
        // skipped.
        String[][] tablicaInnychDzialan = pobranieDanychTabeliDoTablicy(tabela);

        // Font sizes come from shared constants so all reports use the same header and paragraph
        // sizes.
        int czcionkaNaglowkow = Stale.czcionkaNaglowkow;
        int czcionkaParagrafow = Stale.czcionkaParagrafow;


        try {

            XWPFDocument document = new XWPFDocument();

            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            // The title depends on whether any training filter was recorded in
            // nazwyWymaganychSzkolen.
            if (nazwyWymaganychSzkolen.size() > 0) {
                runTytul.setText("Lista strażaków, którzy ukończyli następujące szkolenia:");
            } else {
                runTytul.setText("Zestawienie inne działania");
            }

            runTytul.setFontSize(czcionkaNaglowkow);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.BOTH);
            // Spacing after the title separates it from the training list or table below.
            tytulRaportuZarzadu.setSpacingAfter(150);

            /////////////Nagłowki szkoleń
            XWPFParagraph parafraf[] = new XWPFParagraph[nazwyWymaganychSzkolen.size()];

            XWPFRun run[] = new XWPFRun[nazwyWymaganychSzkolen.size()];

            // Lists the required trainings as "1. name", "2. name" and so on, numbered by their
            // position in the list.
            for (int i = 0; i < nazwyWymaganychSzkolen.size(); i++) {
                // Empty names are skipped, but the numbering still uses the list index.
                if (!"".equals(nazwyWymaganychSzkolen.get(i))) {
                    parafraf[i] = document.createParagraph();
                    run[i] = parafraf[i].createRun();

                    run[i].setText(((i + 1) + ". " + nazwyWymaganychSzkolen.get(i)));
                    run[i].setFontSize(czcionkaParagrafow);
                    run[i].setFontFamily("Tahoma");
                    parafraf[i].setAlignment(ParagraphAlignment.LEFT);

                }

            }

            // The summary table is written only when pobranieDanychTabeliDoTablicy returned rows.
            if (tablicaInnychDzialan != null) {

                XWPFParagraph szkolenia = document.createParagraph();
                XWPFRun runTabelaSzkolenia = szkolenia.createRun();

                runTabelaSzkolenia.setText("");
                runTabelaSzkolenia.setFontSize(czcionkaParagrafow);
                runTabelaSzkolenia.setFontFamily("Tahoma");
                runTabelaSzkolenia.setBold(true);
                szkolenia.setAlignment(ParagraphAlignment.LEFT);
                szkolenia.setSpacingAfter(10);

                // A new POI table starts with one row of one cell, which becomes the "Lp." header;
                // further header cells are appended.
                XWPFTable table = document.createTable();
                // Margins are top, left, bottom, right in twentieths of a point.
                table.setCellMargins(20, 60, 20, 60);

                //create first row
                XWPFTableRow tableRowOne = table.getRow(0);
                // The first column holds the row number, not the database ID.
                tableRowOne.getCell(0).setText("Lp.");


                // Headers are the chosen column labels followed by the added column names,
                // matching the matrix layout after its ID column.
                for (int kolumna = 0; kolumna < nazwyKolumnTabeliDoWydruku.size() + nazwyKolumnTabeliDoWydrukuDodatkowe.size(); kolumna++) {

                    if (kolumna < nazwyKolumnTabeliDoWydruku.size()) {
                        tableRowOne.addNewTableCell().setText((String) nazwyKolumnTabeliDoWydruku.get(kolumna));
                    } else {
                        // Added headers are indexed from the end of the chosen labels; with two
                        // labels, kolumna 2 reads added name 0.
                        tableRowOne.addNewTableCell().setText((String) nazwyKolumnTabeliDoWydrukuDodatkowe.get(kolumna - nazwyKolumnTabeliDoWydruku.size()));
                    }
                }

                //create second row
                for (int i = 0; i < tablicaInnychDzialan.length; i++) {

                    // createRow makes a row with as many cells as the header row, so getCell up to
                    // the header width exists.
                    XWPFTableRow tableRowTwo = table.createRow();
                    // Row numbers start at 1 for the "Lp." column.
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));

                    for (int kolumna = 0; kolumna < nazwyKolumnTabeliDoWydruku.size() + nazwyKolumnTabeliDoWydrukuDodatkowe.size(); kolumna++) {

                        // Matrix index kolumna + 1 skips the ID at index 0, so printed column 1
                        // shows the first chosen column.
                        tableRowTwo.getCell(kolumna + 1).setText(tablicaInnychDzialan[i][kolumna + 1]);
                    }

                }
            }


            ////////////////NOWA TABELA REALIZACJA JA SZKOLEŃ

            String[][] tablicaSzkolenStrazaka = new String[nazwyWymaganychSzkolen.size()][8];  // wiersze: liczba sprawdzanych szkoleń, kolumny: imię, nazwisko i 6 pól szkolenia
            // Six header labels for each training table; data cells are read from index kolumna +
            // 2 of the row array, after first name and surname at 0 and 1.
            String[] nazwyKolumnSzkolenia = {"Nazwa", "Data rozpoczęcia", "Data zakończenia", "Data ważności", "Uwagi", "Numer zaświadczenia"};


            // For each qualified firefighter and each required training, runs one joined query and
            // writes a heading and a table.
            for (int strazak = 0; strazak < idAkcjiSpelniajacychKryteria.size(); strazak++) {

                // Each pass opens its own connection, closed in this pass's finally block.
                for (int licznikFiltru = 0; licznikFiltru < nazwyWymaganychSzkolen.size(); licznikFiltru++) { // a tu wskazuje aktywne paramtery filtra

                    Connection connection = null;
                    try {

                        connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

                        // Joins STRAZACY for the name, fixes the firefighter ID in the text and
                        // binds the training name as a parameter.
                        String zapytanieWyluskajace = "Select *From STRAZACY_SZKOLENIA, STRAZACY WHERE STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND STRAZACY_SZKOLENIA.STRAZAK_ID=" + idAkcjiSpelniajacychKryteria.get(strazak) + " AND STRAZACY_SZKOLENIA.NAZWA=?";
                        log.debug("zap:***" + zapytanieWyluskajace);

                        PreparedStatement preparedStatement = connection.prepareStatement(zapytanieWyluskajace);
                        preparedStatement.setString(1, (String) nazwyWymaganychSzkolen.get(licznikFiltru));
                        ResultSet rec2 = preparedStatement.executeQuery();
                        // Row index into the shared training matrix; it restarts at 0 for every
                        // query, so each table starts from the matrix top.
                        int licznik = 0;

                        // Copies the firefighter's name and the training fields into matrix row
                        // licznik, one row per matching record.
                        while (rec2.next()) {

                            String imie = rec2.getString("IMIE");
                            String nazwisko = rec2.getString("NAZWISKO");
                            String nazwaSzkolenia = rec2.getString("NAZWA");
                            String dataRozpoczecia = rec2.getString("DATA_ROZPOCZECIA");
                            String dataZakonczenia = rec2.getString("DATA_ZAKONCZENIA");
                            String dataWaznosci = rec2.getString("DATA_WAZNOSCI");
                            String numerZaswiadczenia = rec2.getString("NUMER_ZASWIADCZENIA");
                            String uwagi = rec2.getString("UWAGI");

                            // Columns 0 and 1 hold first name and surname; they are used in the
                            // heading, not in the table.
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

                        ////////TWORZENIE NAGLOWKÓW SZKOLENIA


                        XWPFParagraph odznaczenia = document.createParagraph();
                        XWPFRun runTabelaOdznaczenia = odznaczenia.createRun();

                        // The heading uses the name from row 0, for example "Jan Kowalski: " when
                        // that row was filled by this query.
                        runTabelaOdznaczenia.setText(tablicaSzkolenStrazaka[0][0] + " " + tablicaSzkolenStrazaka[0][1] + ": ");
                        runTabelaOdznaczenia.setFontSize(czcionkaParagrafow);
                        runTabelaOdznaczenia.setFontFamily("Tahoma");
                        runTabelaOdznaczenia.setBold(true);
                        odznaczenia.setAlignment(ParagraphAlignment.LEFT);
                        odznaczenia.setSpacingAfter(10);

                        // A separate table follows the heading, so each firefighter and training
                        // pair gets its own block.
                        XWPFTable table = document.createTable();
                        table.setCellMargins(20, 60, 20, 60);

                        //create first row
                        XWPFTableRow tableRowOne = table.getRow(0);
                        tableRowOne.getCell(0).setText("Lp.");


                        // Adds the six training headers after "Lp.", giving seven columns.
                        for (int kolumna = 0; kolumna < nazwyKolumnSzkolenia.length; kolumna++) {

                            tableRowOne.addNewTableCell().setText(nazwyKolumnSzkolenia[kolumna]);

                        }

                        //create second row
                        for (int i = 0; i < tablicaSzkolenStrazaka.length; i++) {

                            // One printed row for each matrix row, so the table has as many rows
                            // as there are required trainings.
                            XWPFTableRow tableRowTwo = table.createRow();
                            tableRowTwo.getCell(0).setText(Integer.toString(i + 1));

                            for (int kolumna = 0; kolumna < nazwyKolumnSzkolenia.length; kolumna++) {

                                // Cell kolumna + 1 comes after "Lp." and matrix index kolumna + 2
                                // comes after the two name fields.
                                tableRowTwo.getCell(kolumna + 1).setText(tablicaSzkolenStrazaka[i][kolumna + 2]);
                            }

                        }

                    } catch (SQLException s) {
                        log.error(s);
                    } catch (Exception e) {
                        log.error(e);
                    } finally {
                        try {
                            if (connection != null)
                                connection.close();
                        } catch (SQLException e) {
                            log.error(e);
                        }

                    }
                }

            }

            // File name is the report folder plus
            // hour-minute-second_year-month-day_ListaAkcji.docx, with no zero padding, so 9:05:07
            // starts the name with "9-5-7".
            String sciezka = Stale.lokalizacjaFolderRaporty + godzina + "-" + minuta + "-" + sekunda + "_" + rok + "-" + miesiac + "-" + dzien + "_ListaAkcji.docx";
            FileOutputStream output = new FileOutputStream(sciezka);

            // The whole document is written in one step and the stream is closed before the file
            // is opened.
            document.write(output);
            output.close();
            // Opens the written file through the shared helper, once it is complete on disk.
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            log.error(ex);
        }
    }

    /**
     * Resets all four shared lists; wygenerujTabele calls it first so headers, added columns and
     * filter results start from empty each time.
     */
    private void wyczyscListy() {
        idAkcjiSpelniajacychKryteria.clear();
        nazwyKolumnTabeliDoWydruku.clear();
        nazwyWymaganychSzkolen.clear();
        nazwyKolumnTabeliDoWydrukuDodatkowe.clear();

    }

    /**
     * Sets the CSS ids the stylesheet uses to style the two buttons.
     */
    private void ustawStyle() {

        przyciskDodajKolumneDoWydruku.setId("przycisk-1");
        przyciskWydrukuj.setId("przycisk-2");
    }


    /**
     * Runs once after the FXML fields are injected, so tabela and the buttons are not null here.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // The placeholder label appears whenever the table has no rows, including after a failed
        // query.
        tabela.setPlaceholder(new Label("Brak pozycji"));
        ustawStyle();
    }

}
