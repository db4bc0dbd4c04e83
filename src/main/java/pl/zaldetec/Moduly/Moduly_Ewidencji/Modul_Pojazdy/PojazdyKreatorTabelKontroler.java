/*
 * JavaFX controller for a vehicle listing that the user builds and can export to a Word document.
 * Checked column checkboxes become aliased columns in a SELECT over POJAZDY. The result fills the
 * TableView, where a double click opens a detail window for that row's POJAZD_ID. wygenerujTabele
 * fills the header-name lists that wydruk later reads, so the printout headers match the query
 * columns only while both come from the same regeneration. Every database step stores a fresh
 * Derby connection in the shared connection field and closes it in its own finally block.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Pojazdy;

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

public class PojazdyKreatorTabelKontroler implements Initializable {
    private static final Logger log = Logger.getLogger(PojazdyKreatorTabelKontroler.class);

    /**
     * Shared by every query method. Each one opens a new Derby connection here and closes it in
     * finally, so no connection outlives a single method call.
     */
    private Connection connection = null;
    /**
     * One checkbox per distinct training name, built by dodajCheckBoxFiltrSzkolen.
     * pobierzIdAkcjiSpelniajacychFiltry iterates this array, so it must be built first.
     */
    private CheckBox[] checkBoxySzkolenia;
    /**
     * STRAZAK_ID values that have rows for every selected training name. wydruk writes one section
     * per id and per selected name.
     */
    private List idAkcjiSpelniajacychKryteria = new ArrayList();
    /**
     * Checkbox labels in the same fixed order in which wygenerujTabele appends their columns to
     * the SELECT. wydruk uses them as header cells and matches them by position to the data
     * columns that follow the ID.
     */
    private List nazwyKolumnTabeliDoWydruku = new ArrayList();
    /**
     * Names of columns the user added by hand. They are printed after the data columns, and
     * pobranieDanychTabeliDoTablicy gives them empty cells.
     */
    private List nazwyKolumnTabeliDoWydrukuDodatkowe = new ArrayList();
    /**
     * Training names whose checkboxes were ticked. A non-empty list switches the printout title
     * and adds the numbered name paragraphs.
     */
    private List nazwyWymaganychSzkolen = new ArrayList();
    /**
     * Set by pobierzIdAkcjiSpelniajacychFiltry: true when an id has been accepted, false while the
     * accepted list is still empty after a check.
     */
    private boolean czyKtosSpelniaKryteria = true;

    @FXML private CheckBox checkNazwa;
    @FXML private CheckBox checkMarka;
    @FXML private CheckBox checkTyp;
    @FXML private CheckBox checkKlasaWagowa;
    @FXML private CheckBox checkRodzajPojSpec;
    @FXML private CheckBox checkNumerRejestracyjny;
    @FXML private CheckBox checkNumerOperacyjny;
    @FXML private CheckBox checkObsada;
    @FXML private CheckBox checkRodzajPaliwa;
    @FXML private CheckBox checkPojemnoscZbiornika;
    @FXML private CheckBox checkNaped;
    @FXML private CheckBox checkHistoriaPojazdu;
    @FXML private CheckBox checkArchiwum;

    @FXML private GridPane gridPanelUkonczoneSzkolenia;
    @FXML private TableView tabela;
    @FXML private Button przyciskWydrukuj;
    @FXML private Button przyciskDodajKolumneDoWydruku;

    @FXML
    void dodajKolumne(ActionEvent event) {
        String nazwa="";
        TextInputDialog dialog = new TextInputDialog("nazwa kolumny");
        dialog.setTitle("Wprowadź nazwę kolumny");
        dialog.setHeaderText("Dodaj kolumnę o nazwie:");
        dialog.setContentText("Wprowadź nazwę i kliknij ok");
        Optional<String> result = dialog.showAndWait();
        if (result.isPresent()){
            nazwa = result.get();
        }
        TableColumn kolumna = new TableColumn(nazwa);
        tabela.getColumns().add(kolumna);
        nazwyKolumnTabeliDoWydrukuDodatkowe.add(nazwa);
    }
    @FXML
    void wydrukujZestawienie(ActionEvent event) {
      wydruk();
    }
    @FXML
    void wybranoKolumnePrzeladuj(ActionEvent event) {
        wygenerujTabele();
    }

    //Podgląd Pojazdu
    @FXML
    private void kliknietoWTabele(MouseEvent event) throws IOException {
        // Acts only on a double click with the primary button.
        if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
            // Each row item is the ObservableList built in wyswietlTabele, and its toString looks
            // like "[12, Jelcz, ...]". Index 0 is POJAZD_ID, which stays in the row even though
            // its column is hidden. Taking the text from after the "[" up to the first comma gives
            // "12".
            String wybranyWiersz = tabela.getSelectionModel().getSelectedItem().toString();
            wybranyWiersz = wybranyWiersz.substring(1, wybranyWiersz.indexOf(",")); //<---- zawiera ID wybranego pojazdu

            try {
                FXMLLoader fxmlLoader = new FXMLLoader();
                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Pojazdy/PojazdyPodglad_Wyglad.fxml"));
                Scene scene = new Scene((Parent) fxmlLoader.load());

                Stage stage = new Stage();
                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                // A missing stylesheet resource is treated as fatal: it is logged and the JVM
                // exits with status -1.
                URL url = this.getClass().getResource(Stale.stylOkienPodgladu);
                if (url == null) {
                    log.error("Resource not found. Aborting.");
                    System.exit(-1);
                }
                String css = url.toExternalForm();

                scene.getStylesheets().add(css);
                stage.setTitle("Podgląd Akcji");
                stage.setScene(scene);

                // The controller only exists after fxmlLoader.load(), so the id is passed after
                // the scene is built and before the window is shown.
                PojazdyPodgladKontroler controller = fxmlLoader.getController();
                controller.przekazanieParametrow(Integer.parseInt(wybranyWiersz));  //<---- przekazanie danych
                stage.show();

            } catch (IOException e) {
               log.error(e);
            }
        }
    }

    /**
     * Builds "SELECT POJAZDY.POJAZD_ID, ... FROM POJAZDY" from the checked boxes in a fixed order.
     * Each checked box also adds its label to nazwyKolumnTabeliDoWydruku. With Nazwa and Marka
     * checked, the query is SELECT POJAZDY.POJAZD_ID, NAZWA AS "Nazwa", MARKA AS "Marka" FROM
     * POJAZDY. Passing 0 to wyswietlTabele hides the ID column but keeps the ID as the first value
     * of each row.
     */
    private void wygenerujTabele() {
        // Clearing first keeps header names and filter results from piling up across reloads. It
        // also drops the names of hand-added columns, which wyswietlTabele removes from the view
        // anyway.
        wyczyscListy();
        String wybraneKolumny = "";
        // Starting at 1 stands for the always-present POJAZD_ID. Every later fragment therefore
        // takes the comma branch, and the comma is needed because each column follows at least the
        // ID.
        int liczbaWybranychKolumn = 1;

        if (checkNazwa.isSelected()) {
            wybraneKolumny += ", NAZWA AS \"Nazwa\"";
            nazwyKolumnTabeliDoWydruku.add(checkNazwa.getText());
            liczbaWybranychKolumn++;
        }
        if (checkMarka.isSelected()) {
            if (liczbaWybranychKolumn > 0) { wybraneKolumny += ", MARKA AS \"Marka\""; }
            else { wybraneKolumny += "MARKA AS \"Marka\""; }
            nazwyKolumnTabeliDoWydruku.add(checkMarka.getText());
            liczbaWybranychKolumn++;
        }
        if (checkTyp.isSelected()) {
            if (liczbaWybranychKolumn > 0) { wybraneKolumny += ", TYP AS \"Typ\""; }
            else { wybraneKolumny += "TYP AS \"Typ\""; }
            nazwyKolumnTabeliDoWydruku.add(checkTyp.getText());
            liczbaWybranychKolumn++;
        }
        if (checkKlasaWagowa.isSelected()) {
            if (liczbaWybranychKolumn > 0) { wybraneKolumny += ", KLASA_WAGOWA AS \"Klasa wagowa\""; }
            else { wybraneKolumny += "KLASA_WAGOWA AS \"Klasa wagowa\""; }
            nazwyKolumnTabeliDoWydruku.add(checkKlasaWagowa.getText());
            liczbaWybranychKolumn++;
        }
        if (checkRodzajPojSpec.isSelected()) {
            if (liczbaWybranychKolumn > 0) { wybraneKolumny += ", RODZAJ_POJ_SPEC AS \"Rodzaj pojazdu spec.\""; }
            else { wybraneKolumny += "RODZAJ_POJ_SPEC AS \"Rodzaj pojazdu spec.\""; }
            nazwyKolumnTabeliDoWydruku.add(checkRodzajPojSpec.getText());
            liczbaWybranychKolumn++;
        }
        if (checkNumerRejestracyjny.isSelected()) {
            if (liczbaWybranychKolumn > 0) { wybraneKolumny += ", NR_REJESTRACYJNY AS \"Numer rejestracyjny\""; }
            else { wybraneKolumny += "NR_REJESTRACYJNY AS \"Numer rejestracyjny\""; }
            nazwyKolumnTabeliDoWydruku.add(checkNumerRejestracyjny.getText());
            liczbaWybranychKolumn++;
        }
        if (checkNumerOperacyjny.isSelected()) {
            if (liczbaWybranychKolumn > 0) { wybraneKolumny += ", NR_OPERACYJNY AS \"Numer operacyjny\""; }
            else { wybraneKolumny += "NR_OPERACYJNY AS \"Numer operacyjny\""; }
            nazwyKolumnTabeliDoWydruku.add(checkNumerOperacyjny.getText());
            liczbaWybranychKolumn++;
        }
        if (checkObsada.isSelected()) {
            if (liczbaWybranychKolumn > 0) { wybraneKolumny += ", OBSADA AS \"Obsada\""; }
            else { wybraneKolumny += "OBSADA AS \"Obsada\""; }
            nazwyKolumnTabeliDoWydruku.add(checkObsada.getText());
            liczbaWybranychKolumn++;
        }
        if (checkRodzajPaliwa.isSelected()) {
            if (liczbaWybranychKolumn > 0) { wybraneKolumny += ", RODZAJ_PALIWA AS \"Rodzaj paliwa\""; }
            else { wybraneKolumny += "RODZAJ_PALIWA AS \"Rodzaj paliwa\""; }
            nazwyKolumnTabeliDoWydruku.add(checkRodzajPaliwa.getText());
            liczbaWybranychKolumn++;
        }
        if (checkPojemnoscZbiornika.isSelected()) {
            if (liczbaWybranychKolumn > 0) { wybraneKolumny += ", POJ_ZBIORNIKA AS \"Pojemność zbiornika\""; }
            else { wybraneKolumny += "POJ_ZBIORNIKA AS \"Pojemność zbiornika\""; }
            nazwyKolumnTabeliDoWydruku.add(checkPojemnoscZbiornika.getText());
            liczbaWybranychKolumn++;
        }
        if (checkNaped.isSelected()) {
            if (liczbaWybranychKolumn > 0) { wybraneKolumny += ", NAPED AS \"Napęd\""; }
            else { wybraneKolumny += "NAPED AS \"Napęd\""; }
            nazwyKolumnTabeliDoWydruku.add(checkNaped.getText());
            liczbaWybranychKolumn++;
        }
        if (checkHistoriaPojazdu.isSelected()) {
            if (liczbaWybranychKolumn > 0) { wybraneKolumny += ", HISTORIA_POJAZDU AS \"Historia pojazdu\""; }
            else { wybraneKolumny += "HISTORIA_POJAZDU AS \"Historia pojazdu\""; }
            nazwyKolumnTabeliDoWydruku.add(checkHistoriaPojazdu.getText());
            liczbaWybranychKolumn++;
        }
        if (checkArchiwum.isSelected()) {
            if (liczbaWybranychKolumn > 0) { wybraneKolumny += ", ARCHIWUM AS \"Archiwum\""; }
            else { wybraneKolumny += "ARCHIWUM AS \"Archiwum\""; }
            nazwyKolumnTabeliDoWydruku.add(checkArchiwum.getText());
            liczbaWybranychKolumn++;
        }
        String zapytanieId = "";
        String zapytanieIdPrzed = "";
        String zapytanieIdPo = "";

        // The column list is built only from fixed fragments chosen by the checkboxes. No user
        // text enters the SQL here.
        String zapytanie = "SELECT POJAZDY.POJAZD_ID" + wybraneKolumny + " FROM POJAZDY";
        log.debug("Zapytanie finalne: " + zapytanie);
        wyswietlTabele(zapytanie, tabela, 0);
    }

    /**
     * Copies the table rows into a String[rows][dataColumns + extraColumns] array, with the hidden
     * ID still at index 0. Returns null when the table has no rows, and wydruk checks for that.
     * For 3 rows of ID plus 2 data columns and 1 extra name, it returns a 3x4 array whose last
     * column is "".
     */
    private String[][] pobranieDanychTabeliDoTablicy(TableView tabela) {
        ObservableList<ObservableList> daneTabeli = tabela.getItems();
        ObservableList tabcolumns = tabela.getColumns();
        ObservableList<String> data1 = FXCollections.observableArrayList();
        if (daneTabeli.size() > 0) {
            data1 = daneTabeli.get(0);
            // The width comes from the first row. Every row built by wyswietlTabele has the same
            // column count, so it fits all rows.
            String[][] tabliczka = new String[daneTabeli.size()][data1.size() + nazwyKolumnTabeliDoWydrukuDodatkowe.size()];
            for (int i = 0; i < daneTabeli.size(); i++) {
                for (int indeksKolumny = 0; indeksKolumny < data1.size(); indeksKolumny++) {
                    data1 = daneTabeli.get(i);
                    tabliczka[i][indeksKolumny] = data1.get(indeksKolumny);
                }
            }
            for (int i = 0; i < tabliczka.length; i++) {

            }
            // Dodatkowe kolumny za kolumnami z danymi pozostają puste
            for (int i = 0; i < tabliczka.length; i++) {
               // The extra cells start right after the data cells at data1.size(). After the copy
               // loop, data1 is the last row, which has the same width as the others.
               for(int indeks=0;indeks<nazwyKolumnTabeliDoWydrukuDodatkowe.size();indeks++) {
                   tabliczka[i][data1.size() + indeks] = "";
               }
            }
            return tabliczka;
        } else {
            return null;
        }
    }

    /**
     * Replaces the table's columns and rows with the result of zapytanie. It creates one
     * TableColumn per result column. The column at index ukryjKolumne is kept out of the view, but
     * its values stay in every row, so row indices always match result column indices. On an SQL
     * or other error, the error is logged and the table is left cleared.
     */
    private void wyswietlTabele(String zapytanie, TableView tabela, int ukryjKolumne) {
        tabela.getItems().clear();
        tabela.getColumns().clear();
        ObservableList<ObservableList> data = FXCollections.observableArrayList();
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement preparedStatement = connection.prepareStatement(zapytanie);
            ResultSet resultSet = preparedStatement.executeQuery();

            int liczbaKolumn = 0;

            for (int i = 0; i < resultSet.getMetaData().getColumnCount(); i++) {
                // The cell factory runs later, for each cell, so it needs this effectively final
                // copy of the loop index to know which list element to show.
                final int j = i;
                TableColumn[] col = new TableColumn[resultSet.getMetaData().getColumnCount()];
                col[i] = new TableColumn(resultSet.getMetaData().getColumnName(i + 1));

                col[i].setCellValueFactory(new Callback<TableColumn.CellDataFeatures<ObservableList, String>,
                        ObservableValue<String>>() {
                    @Override
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<ObservableList, String> param) {
                        // NULL database values are shown as empty strings rather than the text
                        // "null".
                        return new SimpleStringProperty(param.getValue().get(j) == null ? "" : param.getValue().get(j).toString());
                    }
                });
                if (i != ukryjKolumne) {
                    tabela.getColumns().addAll(col[i]);
                }
                liczbaKolumn++;
            }
            int wierszTablicy = 0;
            while (resultSet.next()) {
                ObservableList<String> row = FXCollections.observableArrayList();
                // JDBC columns are 1-based while the row list is 0-based, so result column i ends
                // up at list index i-1, which is the j that column's cell factory reads.
                for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {
                    row.add(resultSet.getString(i));
                }
                data.add(row);
                wierszTablicy++;
            }
            tabela.setItems(data);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * Creates one checkbox per distinct training name in SLOWNIK_STRAZACY and places them in
     * gridPanelUkonczoneSzkolenia. It runs the same query twice: the first pass only counts rows
     * to size the arrays, and the second fills in the names. If the first query fails, the count
     * stays 0 and no checkboxes are created.
     */
    private void dodajCheckBoxFiltrSzkolen() {
        int liczbaFiltrowSzkolenia = 0;
        int pozycjaGridPaneWiersz = 0;
        int pozycjaGridPaneKolumna = 0;

        //POBIERANIE NAZW SZKOLEN ZE SŁOWNIKA
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String sql = "select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='SZKOLENIA'";
            ResultSet rec2 = statement.executeQuery(sql);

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
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }

        String[] tablicaNazwSzkolen = new String[liczbaFiltrowSzkolenia];
        checkBoxySzkolenia = new CheckBox[liczbaFiltrowSzkolenia];
        //POBIERANIE NAZW SZKOLEN DO TABLICY
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String sql = "select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='SZKOLENIA'";
            ResultSet rec2 = statement.executeQuery(sql);

            int indeks = 0;
            while (rec2.next()) {    //POBRANIE NAZW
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
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }


        // Each checkbox has a bold 19px font and a tooltip repeating its full name. Toggling any
        // checkbox regenerates the table.
        for (int i = 0; i < liczbaFiltrowSzkolenia; i++) {

            checkBoxySzkolenia[i] = new CheckBox(tablicaNazwSzkolen[i]);
            checkBoxySzkolenia[i].setStyle("-fx-font-size:19px;-fx-font-weight:bold;");
            Tooltip tooltip = new Tooltip();
            tooltip.setText(checkBoxySzkolenia[i].getText());
            checkBoxySzkolenia[i].setTooltip(tooltip);
            checkBoxySzkolenia[i].setOnAction((ActionEvent event) -> {  //action listener
                wygenerujTabele();
            });
            gridPanelUkonczoneSzkolenia.add(checkBoxySzkolenia[i], pozycjaGridPaneKolumna, pozycjaGridPaneWiersz);
            pozycjaGridPaneWiersz++;

            // Fills column 0 down rows 0–8, then continues in column 1 from row 0. With 12 names,
            // 9 go in column 0 and 3 in column 1 at rows 0–2.
            if (pozycjaGridPaneWiersz == 9) {
                pozycjaGridPaneKolumna = 1;
                pozycjaGridPaneWiersz = 0;
            }
        }
    }

    /**
     * Finds the firefighters (STRAZACY with ARCHIWUM='NIE') who have a STRAZACY_SZKOLENIA row for
     * each ticked training name. For each id it runs one query per name and adds up the rows
     * returned. With no names ticked, the inner loop never runs and no id is accepted.
     */
    private void pobierzIdAkcjiSpelniajacychFiltry() {
        List idWszystkichAkcji = new ArrayList();
        idAkcjiSpelniajacychKryteria.clear();
        nazwyWymaganychSzkolen.clear();
        //Pobierane wszyskich ID
//WYBIERANIE WSZYSZKICH ID STRAŻAKÓW
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String sql = "select DISTINCT STRAZAK_ID FROM STRAZACY WHERE ARCHIWUM='NIE' ORDER BY STRAZAK_ID";
            ResultSet rec2 = statement.executeQuery(sql);
            int indeks = 0;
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
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
        //Pobieranie nazw filtrów którymi użytkownik chce filtrować

        for (int i = 0; i < checkBoxySzkolenia.length; i++) {
            if (checkBoxySzkolenia[i].isSelected() == true) {
                nazwyWymaganychSzkolen.add(checkBoxySzkolenia[i].getText());
            }
        }

//Wyławianie Id tylko tych strażaków, którzy spełniają filtry
        for (int strazak = 0; strazak < idWszystkichAkcji.size(); strazak++) {
            int zmiennaKontrolnaLiczbaRekordow = 0;

            for (int numerFiltru = 0; numerFiltru < nazwyWymaganychSzkolen.size(); numerFiltru++) {
                try {
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    // The training name is bound as a parameter. The id is concatenated directly,
                    // and it comes from the STRAZAK_ID column read just above.
                    String zapytanieWyluskajace = "Select *From STRAZACY_SZKOLENIA WHERE STRAZAK_ID=" +
                            idWszystkichAkcji.get(strazak) + " AND NAZWA=?";
                    PreparedStatement statement = connection.prepareStatement(zapytanieWyluskajace);
                    statement.setString(1, (String) nazwyWymaganychSzkolen.get(numerFiltru));

                    ResultSet rec2 = statement.executeQuery();

                    int indeks = 0;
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
                        if (connection != null) {
                            connection.close();
                        }
                    } catch (SQLException e) {
                        log.error(e);
                    }
                }

                // Runs after each training query. An id is accepted once its accumulated row count
                // equals the number of ticked names. With 2 names and one matching row for each,
                // the count reaches 2 after the second query.
                if (zmiennaKontrolnaLiczbaRekordow == nazwyWymaganychSzkolen.size()) {  //Jeśli kolejny strażak spełnia wszystkie wymagania
                    log.debug("Strażak o id spełnia wymagania: " + idWszystkichAkcji.get(strazak));
                    idAkcjiSpelniajacychKryteria.add(idWszystkichAkcji.get(strazak));
                    czyKtosSpelniaKryteria = true;
                }
                if (idAkcjiSpelniajacychKryteria.size() == 0) {
                    czyKtosSpelniaKryteria = false;
                }
            }
        }
    }

    /**
     * Writes a .docx with a title, the numbered training names, the vehicle table, and one
     * training table per accepted firefighter id and name. It saves the file under
     * Stale.lokalizacjaFolderRaporty with a name built from the current time, then hands the path
     * to Metody.otworzDokumentDocxLubFolder. An IOException while saving is only logged.
     */
    private void wydruk() {
        Calendar cal = new GregorianCalendar();
        // Calendar.MONTH is zero-based, hence the +1.
        int miesiac = cal.get(Calendar.MONTH) + 1;
        int rok = cal.get(Calendar.YEAR);
        int dzien = cal.get(Calendar.DATE);
        int godzina = cal.get(Calendar.HOUR_OF_DAY);
        int minuta = cal.get(Calendar.MINUTE);
        int sekunda = cal.get(Calendar.SECOND);

        String[][] tablicaPojazdow = this.pobranieDanychTabeliDoTablicy(tabela);
        int czcionkaNaglowkow = Stale.czcionkaNaglowkow;
        int czcionkaParagrafow = Stale.czcionkaParagrafow;

        try {
            XWPFDocument document = new XWPFDocument();

            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            // The title depends only on whether any training names are in nazwyWymaganychSzkolen.
            if (nazwyWymaganychSzkolen.size() > 0) {
                runTytul.setText("Lista strażaków, którzy ukończyli następujące szkolenia:");
            } else {
                runTytul.setText("Zestawienie Pojazdów");
            }
            runTytul.setFontSize(czcionkaNaglowkow);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.BOTH);
            tytulRaportuZarzadu.setSpacingAfter(150);

            //Wypisz nazwy filtrów jako kolejne akapity.
            XWPFParagraph[] parafraf = new XWPFParagraph[nazwyWymaganychSzkolen.size()];
            XWPFRun[] run = new XWPFRun[nazwyWymaganychSzkolen.size()];

            for (int i = 0; i < nazwyWymaganychSzkolen.size(); i++) {
                // Empty names get no paragraph, but numbering still follows the list index, so the
                // remaining numbers keep their positions.
                if (!"".equals(nazwyWymaganychSzkolen.get(i))) {
                    parafraf[i] = document.createParagraph();
                    run[i] = parafraf[i].createRun();
                    run[i].setText((i + 1) + ". " + (String) nazwyWymaganychSzkolen.get(i));
                    run[i].setFontSize(czcionkaParagrafow);
                    run[i].setFontFamily("Tahoma");
                    parafraf[i].setAlignment(ParagraphAlignment.LEFT);
                }
            }

            // No vehicle table is written when the on-screen table is empty, because
            // pobranieDanychTabeliDoTablicy returned null.
            if (tablicaPojazdow != null) {
                XWPFParagraph szkolenia = document.createParagraph();
                XWPFRun runTabelaSzkolenia = szkolenia.createRun();
                runTabelaSzkolenia.setText("");
                runTabelaSzkolenia.setFontSize(czcionkaParagrafow);
                runTabelaSzkolenia.setFontFamily("Tahoma");
                runTabelaSzkolenia.setBold(true);
                szkolenia.setAlignment(ParagraphAlignment.LEFT);
                szkolenia.setSpacingAfter(10);

                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);
                // A new XWPFTable starts with one row of one cell. That cell becomes "Lp." and the
                // other headers are appended after it. Later createRow calls copy this header's
                // cell count, so getCell(indeks + 1) exists for every printed column.
                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for (int indeks = 0; indeks < nazwyKolumnTabeliDoWydruku.size() + nazwyKolumnTabeliDoWydrukuDodatkowe.size(); indeks++) {
                    if (indeks < nazwyKolumnTabeliDoWydruku.size()) {
                        tableRowOne.addNewTableCell().setText((String) nazwyKolumnTabeliDoWydruku.get(indeks));
                    } else {
                        tableRowOne.addNewTableCell().setText((String) nazwyKolumnTabeliDoWydrukuDodatkowe.get(indeks-nazwyKolumnTabeliDoWydruku.size()));
                    }
                }

                for (int i = 0; i < tablicaPojazdow.length; i++) {
                    XWPFTableRow tableRowTwo = table.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    for(int indeks=0;indeks<nazwyKolumnTabeliDoWydruku.size()+nazwyKolumnTabeliDoWydrukuDodatkowe.size();indeks++) {
                        // The +1 skips the hidden POJAZD_ID at array index 0. For names [Nazwa,
                        // Marka], extra [Uwagi] and row [12, Jelcz, X, ""], cells 1–3 get Jelcz, X
                        // and "".
                        tableRowTwo.getCell(indeks + 1).setText(tablicaPojazdow[i][indeks + 1]);
                    }
                }
            }

            //Tworzenie Tabeli Szkoleń Strażaków
            String[][] tablicaSzkolenStrazaka = new String[nazwyWymaganychSzkolen.size()][8];
            String[] nazwyKolumnSzkolenia = {"Nazwa", "Data rozpoczęcia", "Data zakończenia", "Data ważności", "Uwagi", "Numer zaświadczenia"};

                for (int strazak = 0; strazak < idAkcjiSpelniajacychKryteria.size(); strazak++) {

                    //Przechodzi wszystkie wybrane szkolenia.
                    for (int licznikFiltru = 0; licznikFiltru < nazwyWymaganychSzkolen.size(); licznikFiltru++) {
                        try {
                            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                            // The id is concatenated from idAkcjiSpelniajacychKryteria, while the
                            // training name is bound as a parameter. The join with STRAZACY
                            // supplies IMIE and NAZWISKO.
                            String zapytanieWyluskajace = "Select *From STRAZACY_SZKOLENIA, STRAZACY WHERE " +
                                    "STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND " +
                                    "STRAZACY_SZKOLENIA.STRAZAK_ID=" + idAkcjiSpelniajacychKryteria.get(strazak)+
                                    " AND STRAZACY_SZKOLENIA.NAZWA=?";
                            log.debug("zap:***" + zapytanieWyluskajace);
                            PreparedStatement statement = connection.prepareStatement(zapytanieWyluskajace);
                            statement.setString(1, (String) nazwyWymaganychSzkolen.get(licznikFiltru));
                            ResultSet rec2 = statement.executeQuery();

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
                            XWPFParagraph odznaczenia = document.createParagraph();
                            XWPFRun runTabelaOdznaczenia = odznaczenia.createRun();
                            // The heading for each training table uses the first and last name
                            // from the first stored row.
                            runTabelaOdznaczenia.setText(
                                    tablicaSzkolenStrazaka[0][0] + " " +
                                            tablicaSzkolenStrazaka[0][1] + ": ");
                            runTabelaOdznaczenia.setFontSize(czcionkaParagrafow);
                            runTabelaOdznaczenia.setFontFamily("Tahoma");
                            runTabelaOdznaczenia.setBold(true);
                            odznaczenia.setAlignment(ParagraphAlignment.LEFT);
                            odznaczenia.setSpacingAfter(10);

                            XWPFTable table = document.createTable();
                            table.setCellMargins(20, 60, 20, 60);
                            XWPFTableRow tableRowOne = table.getRow(0);
                            tableRowOne.getCell(0).setText("Lp.");
                            for (int indeks = 0; indeks < nazwyKolumnSzkolenia.length; indeks++) {
                                tableRowOne.addNewTableCell().setText(nazwyKolumnSzkolenia[indeks]);
                            }

                            // The table writes one row per array row, labelled "Lp." 1, 2 and so
                            // on, and fills its six data cells from array columns 2–7.
                            for (int i = 0; i < tablicaSzkolenStrazaka.length; i++) {
                                XWPFTableRow tableRowTwo = table.createRow();
                                tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                                for (int indeks = 0; indeks < nazwyKolumnSzkolenia.length; indeks++) {
                                    tableRowTwo.getCell(indeks + 1).setText(tablicaSzkolenStrazaka[i][indeks + 2]);
                                }
                            }
                        } catch (SQLException s) {
                            log.error(s);
                        } catch (Exception e) {
                            log.error(e);
                        } finally {
                            try {
                                if (connection != null) {
                                    connection.close();
                                }
                            } catch (SQLException e) {
                                log.error(e);
                            }
                        }
                    }//filtry
                }//strażacy
            // Time and date parts are joined without zero padding, so at 9:05:07 the file name
            // starts "9-5-7_".
            String sciezka = Stale.lokalizacjaFolderRaporty + godzina + "-" + minuta + "-" + sekunda + "_" + rok + "-" + miesiac + "-" + dzien + "_ListaAkcji.docx";
            FileOutputStream output = new FileOutputStream(sciezka);
            document.write(output);
            output.close();

            Metody.otworzDokumentDocxLubFolder(sciezka);

        } catch (IOException ex) {
            log.error(ex);

        }
    }
    /**
     * Empties all four shared lists. It runs at the start of each regeneration so header names,
     * selected training names and accepted ids never carry over from an earlier selection.
     */
    private void wyczyscListy() {
        idAkcjiSpelniajacychKryteria.clear();
        nazwyKolumnTabeliDoWydruku.clear();
        nazwyWymaganychSzkolen.clear();
        nazwyKolumnTabeliDoWydrukuDodatkowe.clear();
    }

    /**
     * Gives the buttons CSS ids, so stylesheet rules written for those ids apply to them.
     */
    private void ustawStyle() {
        przyciskDodajKolumneDoWydruku.setId("przycisk-1");
        przyciskWydrukuj.setId("przycisk-2");
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        tabela.setPlaceholder(new Label("Brak pozycji"));
        ustawStyle();

    }
}
