/*
 * Controller for a JavaFX window that lets the user choose equipment columns with check boxes,
 * shows the matching rows of the SPRZET table, and writes the shown table to a Word .docx report
 * through Apache POI. wygenerujTabele rebuilds the per-column header list from the check boxes and
 * passes a SELECT to wyswietlTabele, which recreates the TableView columns and rows from the Derby
 * result. wydruk later copies those rows back through pobranieDanychTabeliDoTablicy and pairs them
 * by position with the header lists, so headers and cells line up only for the query last
 * generated. Blank columns typed in by the user are kept in a separate list and placed after the
 * database columns. When training names are listed, the report gets a different title and
 * per-person training tables.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Sprzet;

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

public class SprzetKreatorTabelKontroler implements Initializable {
    private static final Logger log = Logger.getLogger(SprzetKreatorTabelKontroler.class);
    /**
     * Built at runtime by dodajCheckBoxFiltrSzkolen, one box per distinct training name. It is
     * null until that method runs, and pobierzIdAkcjiSpelniajacychFiltry reads the selection state
     * of these boxes.
     */
    private CheckBox[] checkBoxySzkolenia;
    /**
     * STRAZAK_ID values, as strings, of people who passed every selected training filter. wydruk
     * builds one training section for each id and each required training.
     */
    private List idAkcjiSpelniajacychKryteria=new ArrayList();
    /**
     * Texts of the column check boxes ticked in wygenerujTabele, in the same order as the query's
     * columns after the id. wydruk prints them as the report header.
     */
    private List  nazwyKolumnTabeliDoWydruku=new ArrayList();
    /**
     * Names of blank columns added by dodajKolumne. Their cells are appended as empty strings
     * after the database columns in the printed table.
     */
    private List  nazwyKolumnTabeliDoWydrukuDodatkowe=new ArrayList();
    /**
     * Texts of ticked training check boxes. When this list is not empty, the report title changes
     * and training sections are added.
     */
    private List  nazwyWymaganychSzkolen=new ArrayList();
    /**
     * Set by pobierzIdAkcjiSpelniajacychFiltry: true once any id passes, false while the passing
     * list is still empty.
     */
    private boolean czyKtosSpelniaKryteria=true;

    //<editor-fold desc="Kontrolki">
    @FXML
    private CheckBox checkNazwa;
    @FXML
    private CheckBox checkPrzeznaczenie;
    @FXML
    private CheckBox checkMarka;
    @FXML
    private CheckBox checkStan;
    @FXML
    private CheckBox checkLiczbaSztuk;
    @FXML
    private CheckBox checkNumerSeryjny;
    @FXML
    private CheckBox checkCertyfikat;
    @FXML
    private CheckBox checkLokalizacja;
    @FXML
    private CheckBox checkRodzaj;
    @FXML
    private CheckBox checkPodRodzaj;
    @FXML
    private CheckBox checkHistoriaSprzetu;
    @FXML
    private CheckBox checkArchiwum;
    @FXML
    private CheckBox checkZrodloFinansowania;

    @FXML
    private GridPane gridPanelUkonczoneSzkolenia;
    @FXML
    private TableView tabela;

    @FXML
    private Button przyciskWydrukuj;
    @FXML
    private Button przyciskDodajKolumneDoWydruku;

    //</editor-fold>

    //<editor-fold desc="Metody obsługiwacze przycisków">
    @FXML
    void dodajKolumne(ActionEvent event){
        // If the dialog is cancelled, the name stays empty, and an unnamed column is still added
        // and recorded.
        String nazwa="";
        TextInputDialog dialog = new TextInputDialog("nazwa kolumny");
        dialog.setTitle("Wprowadź nazwę kolumny");
        dialog.setHeaderText("Dodaj kolumnę o nazwie:");
        dialog.setContentText("Wprowadź nazwę i kliknij ok");

        Optional<String> result = dialog.showAndWait();
        if (result.isPresent()){
            nazwa= result.get();
        }

        // The column has no cell value factory, so its cells stay blank on screen. It only
        // reserves a printed column, whose cells pobranieDanychTabeliDoTablicy fills with "".
        TableColumn kolumna= new TableColumn(nazwa);

        tabela.getColumns().add(kolumna);

        // wygenerujTabele clears this list and wyswietlTabele clears all columns, so added columns
        // disappear whenever the column selection is regenerated.
        nazwyKolumnTabeliDoWydrukuDodatkowe.add(nazwa);

    }
    @FXML
    void wydrukujZestawienie(ActionEvent event) {
        wydruk();
    }

    @FXML
    void wybranoKolumnePrzeladuj(ActionEvent event) {
        // Fired by the column check boxes. It rebuilds the query, the view and the header list
        // from the current selection.
        wygenerujTabele();
    }

    @FXML
    private void kliknietoWTabele(MouseEvent event) throws IOException {

        // Only a double click with the primary button opens the preview. Single clicks fall
        // through without effect.
        if(event.isPrimaryButtonDown()&&event.getClickCount()==2){

            // The selected item is the row's value list, whose toString looks like "[12, Gaśnica,
            // ...]". The text between the opening bracket and the first comma is the SPRZET_ID,
            // which is always at index 0 because the query puts it first. Example: "[12, Gaśnica]"
            // gives "12".
            String wybranyWiersz= tabela.getSelectionModel().getSelectedItem().toString();

            wybranyWiersz=wybranyWiersz.substring(1,wybranyWiersz.indexOf(","));

            try{
                //<editor-fold desc="Inicjalizacja okna desktop">
                FXMLLoader fxmlLoader = new FXMLLoader();
                // The controller is only available after load(), which is why it is fetched
                // further down.
                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Sprzet/SprzetPodglad_Wyglad.fxml"));

                Scene scene = new Scene((Parent) fxmlLoader.load());
                Stage stage= new Stage();
                stage.getIcons().add( new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                URL url=getClass().getResource(Stale.stylOkienPodgladu);
                // A missing stylesheet ends the whole application with exit code -1, not just this
                // window.
                if (url == null) {
                    log.error("Resource not found. Aborting.");
                    System.exit(-1);
                }
                String css = url.toExternalForm();
                scene.getStylesheets().add(css);

                stage.setTitle("Podgląd Akcji");
                stage.setScene(scene);
                //</editor-fold>

                //<editor-fold desc="Przekazanie parametrow">
                SprzetPodgladKontroler controller= fxmlLoader.getController();
                // The id is passed before show(), so the preview can fill its fields before it
                // appears.
                controller.przekazanieParametrow(Integer.parseInt(wybranyWiersz));
                //</editor-fold>

                stage.show();


            } catch (IOException e){
                // Load failures are only logged, and no window is opened.
                log.error(e);
            }

        }

    }
    //</editor-fold>


    //<editor-fold desc="Metody niestandaryzowane">
    /*Funkcja wygenerowująca tabelę
     */
    private void wygenerujTabele(){
        // Clearing first means the header list reflects only the current check box state, not
        // earlier selections.
        wyczyscListy();
        String wybraneKolumny="";
        // Starting at 1 makes every "> 0" test below true, so each fragment gets a leading ", "
        // and is joined after SPRZET.SPRZET_ID in the final SELECT.
        int liczbaWybranychKolumn=1;
        // The order of these blocks fixes both the SQL column order and the order of
        // nazwyKolumnTabeliDoWydruku. wydruk matches headers to cells by position, so the two must
        // change together.
        if(checkNazwa.isSelected()){
            wybraneKolumny+=", NAZWA AS \"Nazwa\"";
            nazwyKolumnTabeliDoWydruku.add(checkNazwa.getText());
            liczbaWybranychKolumn++;
        }
        if(checkPrzeznaczenie.isSelected()){
            if(liczbaWybranychKolumn>0){wybraneKolumny+=", PRZEZNACZENIE AS \"Przeznaczenie\"";}else{wybraneKolumny+="PRZEZNACZENIE AS \"Przeznaczenie\"";}
            nazwyKolumnTabeliDoWydruku.add(checkPrzeznaczenie.getText());
            liczbaWybranychKolumn++;
        }
        if(checkMarka.isSelected()){
            if(liczbaWybranychKolumn>0){wybraneKolumny+=", MARKA AS \"Marka\"";}else{wybraneKolumny+="MARKA AS \"Marka\"";}
            nazwyKolumnTabeliDoWydruku.add(checkMarka.getText());
            liczbaWybranychKolumn++;
        }
        if(checkStan.isSelected()){
            if(liczbaWybranychKolumn>0){wybraneKolumny+=", STAN AS \"Stan\"";}else{wybraneKolumny+="STAN AS \"Stan\"";}
            nazwyKolumnTabeliDoWydruku.add(checkStan.getText());
            liczbaWybranychKolumn++;
        }
        if(checkLiczbaSztuk.isSelected()){
            if(liczbaWybranychKolumn>0){wybraneKolumny+=", ILOSC AS \"Liczba sztuk\"";}else{wybraneKolumny+="ILOSC AS \"Liczba sztuk\"";}
            nazwyKolumnTabeliDoWydruku.add(checkLiczbaSztuk.getText());
            liczbaWybranychKolumn++;
        }
        if(checkNumerSeryjny.isSelected()){
            if(liczbaWybranychKolumn>0){wybraneKolumny+=", NR_SERYJNY AS \"Numer seryjny\"";}else{wybraneKolumny+="NR_SERYJNY AS \"Numer seryjny\"";}
            nazwyKolumnTabeliDoWydruku.add(checkNumerSeryjny.getText());
            liczbaWybranychKolumn++;
        }
        if(checkCertyfikat.isSelected()){
            if(liczbaWybranychKolumn>0){wybraneKolumny+=", CNBOP AS \"Certyfikat CNBOP\"";}else{wybraneKolumny+="CNBOP AS \"Certyfikat CNBOP\"";}
            nazwyKolumnTabeliDoWydruku.add(checkCertyfikat.getText());
            liczbaWybranychKolumn++;
        }
        if(checkLokalizacja.isSelected()){
            if(liczbaWybranychKolumn>0){wybraneKolumny+=", LOKALIZACJA AS \"Lokalizacja\"";}else{wybraneKolumny+="LOKALIZACJA AS \"Lokalizacja\"";}
            nazwyKolumnTabeliDoWydruku.add(checkLokalizacja.getText());
            liczbaWybranychKolumn++;
        }
        if(checkRodzaj.isSelected()){
            if(liczbaWybranychKolumn>0){wybraneKolumny+=", RODZAJ AS \"Rodzaj\"";}else{wybraneKolumny+="RODZAJ AS \"Rodzaj\"";}
            nazwyKolumnTabeliDoWydruku.add(checkRodzaj.getText());
            liczbaWybranychKolumn++;
        }
        if(checkPodRodzaj.isSelected()){
            if(liczbaWybranychKolumn>0){wybraneKolumny+=", PODRODZAJ AS \"Podrodzaj\"";}else{wybraneKolumny+="PODRODZAJ AS \"Podrodzaj\"";}
            nazwyKolumnTabeliDoWydruku.add(checkPodRodzaj.getText());
            liczbaWybranychKolumn++;
        }
        if(checkHistoriaSprzetu.isSelected()){
            if(liczbaWybranychKolumn>0){wybraneKolumny+=", HISTORIA_SPRZETU AS \"Historia sprzętu\"";}else{wybraneKolumny+="HISTORIA_SPRZETU AS \"Historia sprzętu\"";}
            nazwyKolumnTabeliDoWydruku.add(checkHistoriaSprzetu.getText());
            liczbaWybranychKolumn++;
        }
        if(checkArchiwum.isSelected()){
            if(liczbaWybranychKolumn>0){wybraneKolumny+=", ARCHIWUM AS \"Archiwum\"";}else{wybraneKolumny+="ARCHIWUM AS \"Archiwum\"";}
            nazwyKolumnTabeliDoWydruku.add(checkArchiwum.getText());
            liczbaWybranychKolumn++;
        }
        if(checkZrodloFinansowania.isSelected()){
            if(liczbaWybranychKolumn>0){wybraneKolumny+=", ZRODLO_FINANSOWANIA AS \"Źródło finansowania\"";}else{wybraneKolumny+="ZRODLO_FINANSOWANIA AS \"Źródło finansowania\"";}
            nazwyKolumnTabeliDoWydruku.add(checkZrodloFinansowania.getText());
            liczbaWybranychKolumn++;
        }
        String zapytanieId="";
        String zapytanieIdPrzed="";
        String zapytanieIdPo="";
        // Example: with Nazwa and Stan ticked, this gives SELECT SPRZET.SPRZET_ID, NAZWA AS
        // "Nazwa", STAN AS "Stan" FROM SPRZET.
        String zapytanie="SELECT SPRZET.SPRZET_ID"+wybraneKolumny+" FROM SPRZET";
        log.debug("Zapytanie finalne: "+zapytanie);
        // Passing 0 hides the id column on screen, but the id stays at index 0 of every row, where
        // the double-click handler and the print copy expect it.
        wyswietlTabele(zapytanie, tabela, 0);
    }
    /**
     * Copies every table row into a String matrix whose width is the row length plus the number of
     * added columns. Example: rows of 3 values with 1 added column give width 4, with index 3 set
     * to "". Returns null for an empty table.
     */
    private String[][] pobranieDanychTabeliDoTablicy(TableView tabela){
        ObservableList <ObservableList> daneTabeli=tabela.getItems();
        tabela.getColumns();
        /*Sprawdzanie ile wierszy ma tabela:
         */
        ObservableList<String> data1= FXCollections.observableArrayList();
        if(daneTabeli.size()>0){
            data1=daneTabeli.get(0);   //Sprawdzanie ile kolumn ma tabela
            // The width comes from the first row. All rows come from one query, so they share its
            // column count.
            String[][] tabliczka=new String[daneTabeli.size()][data1.size()+nazwyKolumnTabeliDoWydrukuDodatkowe.size()];


            for (int i=0; i<daneTabeli.size(); i++){

                for(int l=0;l<data1.size();l++) {
                    // data1 is reassigned to row i on each pass, so after the loops it holds the
                    // last row, whose size is still the database width used for the offsets below.
                    data1=daneTabeli.get(i);

                    tabliczka[i][l]=data1.get(l);

                }
            }
            for (int i = 0; i < tabliczka.length; i++) {}
            // Filling the added slots with "" gives the report empty cell text for them instead of
            // null.
            for (int i=0; i<tabliczka.length; i++){
                for (int a=0; a<nazwyKolumnTabeliDoWydrukuDodatkowe.size(); a++){
                    //Dodatkowe kolumny leżą za kolumną id i wszystkimi kolumnami z bazy
                    tabliczka[i][data1.size()+a]="";
                }
            }
            return tabliczka;
        }else{
            // A null result makes wydruk skip the equipment table.
            return null;
        }
    }
    //Metoda ktoa wygeneruje zawartość tabeli
    private void wyswietlTabele(String zapytanie, TableView tabela ,int ukryjKolumne){
        // Rows and columns are both cleared, so columns from any earlier query, and any added
        // blank columns, are removed before the new ones are built.
        tabela.getItems().clear();
        tabela.getColumns().clear();
        ObservableList<ObservableList> data= FXCollections.observableArrayList();
        Connection connection=null;
        try{       //polaczenie
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement preparedStatement=connection.prepareStatement(zapytanie);
            ResultSet resultSet= preparedStatement.executeQuery();
            int liczbaKolumn=0;
            // Each result column gets a TableColumn named by its metadata label, for example the
            // alias "Nazwa". Its factory reads index j from the row list, so a view column keeps
            // its row position even when the hidden column is skipped.
            for(int i=0; i<resultSet.getMetaData().getColumnCount();i++){  //Tworzy wystarczającą ilość kolumn
                final TableColumn col[]=new TableColumn[resultSet.getMetaData().getColumnCount()];
                // A final copy of i is needed because the anonymous factory captures it.
                final int j=i;
                col[i]=new TableColumn(resultSet.getMetaData().getColumnName(i+1));//lokalizacja nazwy kolumny
                col[i].setCellValueFactory(new Callback<TableColumn.CellDataFeatures<ObservableList,String>, ObservableValue<String>>(){
                    @Override
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<ObservableList, String> param){
                        // Database NULLs are shown as empty strings, not "null".
                        return new SimpleStringProperty(param.getValue().get(j) == null ? "" : param.getValue().get(j).toString());
                    }
                });
                // The column at index ukryjKolumne is left out of the view, but its value is still
                // stored in every row.
                if(i!=ukryjKolumne){
                    tabela.getColumns().addAll(col[i]);
                }
                liczbaKolumn++;
            }
            int wierszTablicy=0;   //Licznik wierszy
            while (resultSet.next()){
                //Iterator po wierszach
                ObservableList<String> row=FXCollections.observableArrayList();
                // JDBC columns are numbered from 1, so result column i lands at list index i-1,
                // the same index j the factories read.
                for(int i=1; i<=resultSet.getMetaData().getColumnCount();i++){

                    //Iterator po kolumnach
                    row.add(resultSet.getString(i));
                }
                data.add(row);
                wierszTablicy++;
            }
            tabela.setItems(data);

        }catch(SQLException s){
            // On a database error the problem is only logged, and the table stays empty because it
            // was cleared above.
            log.error(s);
        }catch(Exception e){        //połączenie
            log.error(e);
        }
    }

    /**
     * Runs the same DISTINCT training-name query twice: once to count names for sizing the arrays,
     * then again to fill them. It then creates one check box per name in the grid. The fill step
     * assumes both queries return the same rows.
     */
    private void dodajCheckBoxFiltrSzkolen(){
        int liczbaFiltrowSzkolenia=0;
        int pozycjaGridPaneWiersz=0;
        int pozycjaGridPaneKolumna=0;

        //<editor-fold desc="Wykrycie liczby filtrów szkoleń">
        Connection connection= null;
        try{
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement=connection.createStatement();
            String sql="select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='SZKOLENIA'";
            ResultSet rec2= statement.executeQuery(sql);

            while(rec2.next()){
                String nazwa= rec2.getString("nazwa");
                liczbaFiltrowSzkolenia++;
            }

        }catch(SQLException s){
            log.error(s);
        }catch(Exception e){        //połączenie
            log.error(e);
        }
        //</editor-fold>

        String[] tablicaNazwSzkolen=new String[liczbaFiltrowSzkolenia];
        // The field array is replaced, so pobierzIdAkcjiSpelniajacychFiltry sees only the boxes
        // from the latest call.
        checkBoxySzkolenia = new CheckBox[liczbaFiltrowSzkolenia];

        //<editor-fold desc="Zczytanie nazw szkoleń">
        try{
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement=connection.createStatement();
            String sql="select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='SZKOLENIA'";
            ResultSet rec2= statement.executeQuery(sql);
            // a is the next free slot in tablicaNazwSzkolen, advanced once per returned name.
            int a=0;
            while(rec2.next()){
                String nazwa= rec2.getString("nazwa");
                tablicaNazwSzkolen[a]=nazwa;
                a++;
            }
        }catch(SQLException s){
            log.error(s);
        }catch(Exception e){        //połączenie
            log.error(e);
        }
        //</editor-fold>

        for(int i=0;i<liczbaFiltrowSzkolenia;i++){    //Tworzenie filtrów szkoleń
            checkBoxySzkolenia[i]= new CheckBox(tablicaNazwSzkolen[i]);

            checkBoxySzkolenia[i].setStyle("-fx-font-size:19px;-fx-font-weight:bold;");

            Tooltip tooltip=new Tooltip();
            tooltip.setText(checkBoxySzkolenia[i].getText());
            checkBoxySzkolenia[i].setTooltip(tooltip);

            // Toggling any training box regenerates the equipment table, like the column check
            // boxes do.
            checkBoxySzkolenia[i].setOnAction(event -> {
                wygenerujTabele();
            });

            // GridPane.add takes the column first and then the row.
            gridPanelUkonczoneSzkolenia.add(checkBoxySzkolenia[i], pozycjaGridPaneKolumna, pozycjaGridPaneWiersz);

            pozycjaGridPaneWiersz++;
            // After nine rows the boxes move to column 1, starting again at row 0. Example: 12
            // names put 9 boxes in column 0 and rows 0 to 2 of column 1.
            if(pozycjaGridPaneWiersz==9){
                pozycjaGridPaneKolumna=1;
                pozycjaGridPaneWiersz=0;
            }
        }
    }
    /**
     * Collects all non-archived STRAZAK_ID values and the ticked training names. For each person
     * it counts STRAZACY_SZKOLENIA records, one query per training, and keeps the person when the
     * running count equals the number of required trainings. checkBoxySzkolenia must already be
     * built.
     */
    private void pobierzIdAkcjiSpelniajacychFiltry(){
        List idWszystkichAkcji=new ArrayList();   //tabela dla wszystkich akcji
        idAkcjiSpelniajacychKryteria.clear();
        nazwyWymaganychSzkolen.clear();

        //<editor-fold deac="Pobranie listy wszystkich akcji">
        Connection connection= null;
        try{
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement=connection.createStatement();
            // Only rows with ARCHIWUM='NIE' are considered, in ascending id order, so the passing
            // ids keep that order.
            String sql="select DISTINCT STRAZAK_ID FROM STRAZACY WHERE ARCHIWUM='NIE' ORDER BY STRAZAK_ID";
            ResultSet rec2= statement.executeQuery(sql);
            int a=0;
            while(rec2.next()){
                String idStrazaka= rec2.getString("STRAZAK_ID");
                idWszystkichAkcji.add(idStrazaka);
            }
        }catch(SQLException s){
            log.error(s);
        }catch(Exception e){        //połączenie
            log.error(e);
        }
        //</editor-fold>

        //<editor-fold desc="Usunięcie nie wymaganych akcji">
        for(int i=0;i<checkBoxySzkolenia.length;i++){      //sprawdzenie, na ktory filtr kliknął użytkownik
            if(checkBoxySzkolenia[i].isSelected()){   //jesli kliknał zapisz nazwę szkolenia dla którego chce wydruk listy akcji
                nazwyWymaganychSzkolen.add(checkBoxySzkolenia[i].getText());
            }
        }
        for(int strazak=0;strazak<idWszystkichAkcji.size();strazak++){   //sprawdzenie szkoleń każdego strażaka
            // The counter is reset per person but accumulates across all of that person's training
            // queries.
            int zmiennaKontrolnaLiczbaRekordow=0;
            for(int numerFiltru=0;numerFiltru<nazwyWymaganychSzkolen.size();numerFiltru++){   //każdemu filtrowi sprawdz czy strażak go spełnia
                try{    //wszystkie filtry
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    // The id is concatenated into the SQL text, while the training name is bound
                    // as a parameter.
                    String zapytanieWyluskajace="Select *From STRAZACY_SZKOLENIA WHERE STRAZAK_ID="+idWszystkichAkcji.get(strazak)+" AND NAZWA=?";
                    PreparedStatement statement=connection.prepareStatement(zapytanieWyluskajace);
                    statement.setString(1,(String) nazwyWymaganychSzkolen.get(numerFiltru));
                    ResultSet rec2= statement.executeQuery();
                    int a=0;
                    while(rec2.next()){
                        String uczestnicyID= rec2.getString("STRAZAK_ID");
                        zmiennaKontrolnaLiczbaRekordow++;
                    }
                }catch(SQLException s){
                    log.error(s);
                }catch(Exception e){        //połączenie
                    log.error(e);
                }
                // The test runs after each training query. Example: with two trainings and one
                // record each, the count is 1 after the first (no match) and 2 after the second,
                // so the person is added. With no trainings ticked, the inner loop never runs and
                // no one is added.
                if(zmiennaKontrolnaLiczbaRekordow==nazwyWymaganychSzkolen.size()){//jesli zmienna kontrolna równa się liczbie filtrów -> strażak spełnia wszystkie wymogi
                    log.debug("Strażak o id spełnia wymagania: "+idWszystkichAkcji.get(strazak));
                    idAkcjiSpelniajacychKryteria.add(idWszystkichAkcji.get(strazak));
                    czyKtosSpelniaKryteria=true;
                }
                if(idAkcjiSpelniajacychKryteria.size()==0){//Jesli nikt nie spełniał kryteriów
                    czyKtosSpelniaKryteria=false;
                }
            }
        }
    }

    /**
     * Reads the clock for the file name, copies the table, and builds the document in order:
     * title, numbered training list, equipment table with an "Lp." column, then one table per
     * passing person and training. It then writes the file and opens it.
     */
    private void wydruk(){
        Calendar cal= new GregorianCalendar();
        // Calendar.MONTH counts from 0, so 1 is added to get the usual month number.
        int miesiac=cal.get(Calendar.MONTH)+1;
        int rok=cal.get(Calendar.YEAR);
        int dzien=cal.get(Calendar.DAY_OF_MONTH);
        int godzina=cal.get(Calendar.HOUR_OF_DAY);
        int minuta=cal.get(Calendar.MINUTE);
        int sekunda=cal.get(Calendar.SECOND);

        // This is null when the table has no rows, and then the equipment section is skipped.
        String[][] tablicaSprzetu=pobranieDanychTabeliDoTablicy(tabela);

        int czcionkaNaglowkow= Stale.czcionkaNaglowkow;
        int czcionkaParagrafow=Stale.czcionkaParagrafow;

        try{
            XWPFDocument document=new XWPFDocument();
            //Tworzenie tytułu
            XWPFParagraph tytulRaportuZarzadu=document.createParagraph();
            XWPFRun runTytul= tytulRaportuZarzadu.createRun();
            if(nazwyWymaganychSzkolen.size()>0){
                runTytul.setText("Lista strażaków, którzy ukończyli następujące szkolenia:");
            }else{
                runTytul.setText("Zestawienie sprzętu");
            }
            runTytul.setFontSize(czcionkaNaglowkow);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.BOTH);
            tytulRaportuZarzadu.setSpacingAfter(150);

            //Utworzenie treści filtrów
            XWPFParagraph[] parafraf=new XWPFParagraph[nazwyWymaganychSzkolen.size()];       //Tablica paragrafów takich samych jak liczba wybranych filtrów
            XWPFRun[] run=new XWPFRun[nazwyWymaganychSzkolen.size()];

            // Empty names produce no paragraph, but numbering uses i+1, so later entries keep
            // their list position as their number.
            for(int i=0;i<nazwyWymaganychSzkolen.size();i++){
                if(!"".equals(nazwyWymaganychSzkolen.get(i))){
                    parafraf[i]=document.createParagraph();
                    run[i]=parafraf[i].createRun();
                    run[i].setText(i+1+". "+nazwyWymaganychSzkolen.get(i));
                    run[i].setFontSize(czcionkaParagrafow);
                    run[i].setFontFamily("Tahoma");
                    parafraf[i].setAlignment(ParagraphAlignment.LEFT);
                }
            }

            //Wygenerowanie tabelki głównej
            if(tablicaSprzetu!=null){
                XWPFParagraph szkolenia=document.createParagraph();
                XWPFRun runTabelaSzkolenia= szkolenia.createRun();
                runTabelaSzkolenia.setText("Lista sprzętu");
                runTabelaSzkolenia.setFontSize(czcionkaParagrafow);
                runTabelaSzkolenia.setFontFamily("Tahoma");
                runTabelaSzkolenia.setBold(true);
                szkolenia.setAlignment(ParagraphAlignment.LEFT);
                szkolenia.setSpacingAfter(10);

                // createTable starts with one row of one cell. The header row therefore gets "Lp."
                // in that cell and one new cell per header name.
                XWPFTable table=document.createTable();
                table.setCellMargins(20,60,20,60);
                //Nadawanie nazw kolumnom
                XWPFTableRow tableRowOne=table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                // Database headers come first, then added ones. Example: 2 selected columns and 1
                // added column give Lp., Nazwa, Stan and the added name.
                for(int a=0;a<nazwyKolumnTabeliDoWydruku.size()+nazwyKolumnTabeliDoWydrukuDodatkowe.size();a++) {  //Iteracja po liczbie kolumn
                    if(a<nazwyKolumnTabeliDoWydruku.size()){   //uzupełnianie kolumn domyślnych
                        tableRowOne.addNewTableCell().setText((String) nazwyKolumnTabeliDoWydruku.get(a));
                    }else{
                        tableRowOne.addNewTableCell().setText((String) nazwyKolumnTabeliDoWydrukuDodatkowe.get(a-nazwyKolumnTabeliDoWydruku.size()));
                    }
                }

                //Nadawanie wiersza z numeracją
                for (int i = 0; i < tablicaSprzetu.length; i++) {
                    // createRow copies the cell count of the existing row, so getCell(a+1) exists
                    // for every header.
                    XWPFTableRow tableRowTwo=table.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                    //Kolumny zwykłe
                    for(int a=0;a<nazwyKolumnTabeliDoWydruku.size()+nazwyKolumnTabeliDoWydrukuDodatkowe.size();a++) {  //Iteracja po liczbie kolumn
                        // a+1 skips the id held at index 0 of the matrix. Example: row
                        // ["7","Gaśnica","Sprawny",""] prints 1, Gaśnica, Sprawny and an empty
                        // cell.
                        tableRowTwo.getCell(a+1).setText(tablicaSprzetu[i][a+1]);
                    }
                }
            }
            //Wyznaczanie szkoleń dla strazaka:
            String[][] tablicaSzkolenStrazaka= new String[nazwyWymaganychSzkolen.size()][3+5];
            String[] nazwyKolumnSzkolenia={"Nazwa","Data rozpoczęcia","Data zakończenia","Data ważności","Uwagi","Numer zaświadczenia"};
            for(int strazak=0; strazak<idAkcjiSpelniajacychKryteria.size();strazak++){
                for(int licznikFiltru=0;licznikFiltru<nazwyWymaganychSzkolen.size();licznikFiltru++){   //każdemu filtrowi sprawdz czy ktoras z
                    Connection connection= null;
                    try{
                        connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                        // The join with STRAZACY supplies IMIE and NAZWISKO for the heading above
                        // each training table.
                        String zapytanieWyluskajace="Select *From STRAZACY_SZKOLENIA, STRAZACY WHERE STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND STRAZACY_SZKOLENIA.STRAZAK_ID="+idAkcjiSpelniajacychKryteria.get(strazak)+" AND STRAZACY_SZKOLENIA.NAZWA=?";
                        log.debug("zap:***"+zapytanieWyluskajace);
                        PreparedStatement statement=connection.prepareStatement(zapytanieWyluskajace);
                        statement.setString(1,(String) nazwyWymaganychSzkolen.get(licznikFiltru));
                        ResultSet rec2= statement.executeQuery();
                        // licznik restarts at 0 for each query, so results are written into the
                        // matrix from its top row.
                        int licznik=0;
                        while(rec2.next()){
                            String imie = rec2.getString("IMIE");
                            String nazwisko = rec2.getString("NAZWISKO");;
                            String nazwaSzkolenia = rec2.getString("NAZWA");;
                            String dataRozpoczecia = rec2.getString("DATA_ROZPOCZECIA");
                            String dataZakonczenia = rec2.getString("DATA_ZAKONCZENIA");
                            String dataWaznosci = rec2.getString("DATA_WAZNOSCI");
                            String numerZaswiadczenia = rec2.getString("NUMER_ZASWIADCZENIA");;
                            String uwagi = rec2.getString("UWAGI");
                            tablicaSzkolenStrazaka[licznik][0]=imie;
                            tablicaSzkolenStrazaka[licznik][1]=nazwisko;
                            tablicaSzkolenStrazaka[licznik][2]=nazwaSzkolenia;
                            tablicaSzkolenStrazaka[licznik][3]=dataRozpoczecia;
                            tablicaSzkolenStrazaka[licznik][4]=dataZakonczenia;
                            tablicaSzkolenStrazaka[licznik][5]=dataWaznosci;
                            tablicaSzkolenStrazaka[licznik][6]=numerZaswiadczenia;
                            tablicaSzkolenStrazaka[licznik][7]=uwagi;
                            licznik++;
                        }

                        //Tworzenie listy szkoleń strażaka
                        XWPFParagraph odznaczenia=document.createParagraph();
                        XWPFRun runTabelaOdznaczenia= odznaczenia.createRun();
                        // The heading takes the name from matrix row 0.
                        runTabelaOdznaczenia.setText(tablicaSzkolenStrazaka[0][0]+" "+tablicaSzkolenStrazaka[0][1]+": ");
                        runTabelaOdznaczenia.setFontSize(czcionkaParagrafow);
                        runTabelaOdznaczenia.setFontFamily("Tahoma");
                        runTabelaOdznaczenia.setBold(true);
                        odznaczenia.setAlignment(ParagraphAlignment.LEFT);
                        odznaczenia.setSpacingAfter(10);
                        XWPFTable table1=document.createTable();
                        table1.setCellMargins(20,60,20,60);
                        //Nadawanie nazw kolumnom
                        XWPFTableRow tableRowOne1=table1.getRow(0);
                        tableRowOne1.getCell(0).setText("Lp.");
                        for(int a=0;a<nazwyKolumnSzkolenia.length;a++) {  //Iteracja po liczbie kolumn
                                tableRowOne1.addNewTableCell().setText(nazwyKolumnSzkolenia[a]);
                        }

                        //Nadawanie wiersza z numeracją
                        for (int i = 0; i < tablicaSzkolenStrazaka.length; i++) {
                            XWPFTableRow tableRowTwo=table1.createRow();
                            tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                            //Kolumny zwykłe
                            for(int a=0;a<nazwyKolumnSzkolenia.length;a++) {  //Iteracja po liczbie kolumn
                                // a+2 skips first name and surname, mapping header a to training
                                // field a+2.
                                tableRowTwo.getCell(a+1).setText(tablicaSzkolenStrazaka[i][a+2]);
                            }
                        }
                    }catch(SQLException s){
                        log.error(s);
                    }catch(Exception e){        //połączenie
                        log.error(e);
                    }
                }
            }

            // The name follows the pattern hour-minute-second_year-month-day_ListaAkcji.docx, with
            // unpadded numbers. For example, minute 9 is written as "9".
            String sciezka=Stale.lokalizacjaFolderRaporty+godzina+"-"+minuta+"-"+sekunda+"_"+rok+"-"+miesiac+"-"+dzien+"_ListaAkcji.docx";
            FileOutputStream output=new FileOutputStream(sciezka);

            document.write(output);
            // The stream is closed before the file is opened, so the viewer receives the complete
            // document.
            output.close();
            Metody.otworzDokumentDocxLubFolder(sciezka);
        }catch(IOException ex){
            log.error(ex);
        }

    }

    /**
     * Resets every list that wydruk reads, so a new table never mixes with headers, added columns
     * or training results left from an earlier one.
     */
    private void wyczyscListy(){
        idAkcjiSpelniajacychKryteria.clear();
        nazwyKolumnTabeliDoWydruku.clear();
        nazwyWymaganychSzkolen.clear();
        nazwyKolumnTabeliDoWydrukuDodatkowe.clear();
    }
    private void ustawStyle(){
        // These ids let the stylesheet style the two buttons differently.
        przyciskDodajKolumneDoWydruku.setId("przycisk-1");
        przyciskWydrukuj.setId("przycisk-2");
    }
    //</editor-fold>

    public void initialize(URL url, ResourceBundle rb){

        // The placeholder label is shown whenever the table has no rows, including before the
        // first query and after an empty result.
        tabela.setPlaceholder(new Label("Brak pozycji"));
        ustawStyle();
    }

}
