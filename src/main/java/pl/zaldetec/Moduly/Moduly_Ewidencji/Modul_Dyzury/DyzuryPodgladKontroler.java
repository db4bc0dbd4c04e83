/*
 * A JavaFX controller shows one duty record, its participants and the actions that fell within its
 * time range, all read-only. After FXML injection, initialize only sets up the participant table
 * and the button style ids. The caller then passes a row id through przekazanieParametrow, which
 * fills the shared dyzurFx and the text fields, then the participant list, then the actions table.
 * The actions query reads its date range back from the start and end fields that were just filled.
 * Each query opens its own Derby connection and closes it in a finally block. The edit button
 * opens the edit form and closes this window; the report button hands the same id to DyzurRaport.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Dyzury;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.ToolBar;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Komponenty.Tabele.TabelaUniwersalna;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Dyzury.DyzurFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Dyzury.DyzurUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum.ArchiwumDyzurFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.ModelUniwersalnyTabeliFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class DyzuryPodgladKontroler implements Initializable{
    
    private static final Logger log= Logger.getLogger(DyzuryPodgladKontroler.class); 
    
    /**
     * Holds the loaded DYZURY row. If no row matches the id, it keeps its earlier values.
     * sprawdzCzyZarchiwizowany reads its archive flag afterwards.
     */
    private DyzurFx dyzurFx = new DyzurFx();
    /**
     * Stays 0 until przekazanieParametrow sets it. Every query, the edit form and the report use
     * it.
     */
    private int identyfikator = 0;
    
    /**
     * The same list instance is bound to tabelaUczestnicy in konfigurujTabeleUczestnicy. It is
     * cleared before each load, so a repeated load does not duplicate rows.
     */
    private ObservableList<DyzurUczestnikFx> uczestnicy = 
            FXCollections.observableArrayList();

    @FXML
    private AnchorPane panelDaneOsobowe;

    @FXML
    private ToolBar toolBar;

    @FXML
    private AnchorPane panelTabelaAkcjePodczasDyzuru;

    @FXML
    private Label labelRodzaj;

    @FXML
    private TextField tekstNumer;

    @FXML
    private Label labelNazwa;

    @FXML
    private Label labelCzasZakonczenia;

    @FXML
    private Label labelCzasRozpoczecia;

    @FXML
    private TextField tekstRodzaj;

    @FXML
    private TextField tekstCzasRozpoczecia;

    @FXML
    private TextField tekstCzasZakonczenia;

    @FXML
    private TextField tekstCzasTrwania;

    @FXML
    private Label labelNotatka;

    @FXML
    private TextArea tekstNotatka;

    @FXML
    private TableView<DyzurUczestnikFx> tabelaUczestnicy;

    @FXML
    private TableColumn<DyzurUczestnikFx,String> kolumnaUczestnicyStrazak;

    @FXML
    private TableColumn<DyzurUczestnikFx,String> kolumnaUczestnicyUwagi;

    @FXML
    private TableColumn<DyzurUczestnikFx,DyzurUczestnikFx> kolumnaUczestnicyAkcja;

    @FXML
    private Button przyciskRaport;

    @FXML
    private Button przyciskEdytuj;
    
    @FXML
    private Label labelBlad;

    @FXML
    private Label labellNazwaDyzuru;
    
    /**
     * Loads the edit form and passes this record's id to its controller before showing it, so the
     * form works on the same row. If the style resource is missing, it logs and ends the JVM with
     * status -1.
     */
    @FXML
    void edytuj(ActionEvent event) {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Dyzury/DyzurFormularz.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            DyzurFormularzKontroler controller = fxmlLoader.getController();
            int id = identyfikator;
            controller.przekazIdentyfikator(id);
            Stage stage = new Stage();
            URL url = this.getClass().getResource(Stale.stylOkienEdycji);
            if (url == null) {
            log.error("Resource not found. Aborting.");
            System.exit(-1);
            }            
            String css = url.toExternalForm();
            scene.getStylesheets().add(css); 
            stage.setTitle("Edytuj dyżur");
            // The window icon is loaded through the Stale class, so the path is resolved against
            // that class's resources.
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.setResizable(true);
            stage.show();
                
                
                
            } catch (IOException e) {
                log.error(e);
            }
        //Close Action Object Form
        Stage stage = (Stage) przyciskEdytuj.getScene().getWindow();
        stage.close();
    }

    @FXML
    void wydrukujRaport(ActionEvent event) {
        // Delegates to the public drukujRaport, so code outside this window can start the same
        // report.
        drukujRaport();
    }
    
    @FXML
    private void kliknietoNaPanelZakladek(MouseEvent event) {
    }
    
    /**
     * The order matters: wyswietlDane fills dyzurFx, including the archive flag, and only then can
     * sprawdzCzyZarchiwizowany read that flag.
     */
    public void przekazanieParametrow(int id)
    {
        identyfikator = id;
        wyswietlDane();
        sprawdzCzyZarchiwizowany();
    }
    private void sprawdzCzyZarchiwizowany()
    {
        //jesli stranica zostala zarchiwizowana
        if(dyzurFx.getArchiwum().equals("TAK"))
        {
            //wylacza przycisk edtuj
            przyciskEdytuj.setDisable(true);
            // Appends a suffix to the title label set earlier from the record number; for example
            // "D-5" becomes "D-5 (Archiwum)".
            labellNazwaDyzuru.setText(labellNazwaDyzuru.getText()+" (Archiwum)");
            //dodaje przycisk dearchiwizuj
            Button przywroc = new Button("Przywróc z archiwum");
            // The restore action asks for confirmation first and acts only on the confirm button.
            przywroc.setOnAction(event -> {
                //po nacisnieciu przywraca pozycje z archiwum po potwierdzeniu
                Alert alert = new Alert(Alert.AlertType.WARNING);
                alert.setTitle("Dokonaj wyboru");
                alert.setHeaderText("Przywrócona pozycja będzie widoczna w Panelu głównym");
                alert.setContentText("Czy na pewno chcesz przywrócić wybraną pozycję:");

                ButtonType buttonTypeOne = new ButtonType("Potwierdzam przywrócenie pozcyji z archiwum");
                ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce przywracać", ButtonBar.ButtonData.CANCEL_CLOSE);

                // setAll replaces the alert's default buttons, so exactly these two are offered.
                alert.getButtonTypes().setAll(buttonTypeOne,buttonTypeCancel);

                 Optional<ButtonType> result = alert.showAndWait();
                 // The result is compared by identity with buttonTypeOne. Choosing cancel or
                 // closing the dialog yields the CANCEL_CLOSE button, so nothing is restored.
                 if (result.get() == buttonTypeOne){
                    //PRZYWROCENIE Z ARCHIEWUM
                    ArchiwumDyzurFx archiwumDyzurFx = new ArchiwumDyzurFx();
                    // The archive entry is identified by this duty's id as loaded from the
                    // database, not by the passed parameter.
                    archiwumDyzurFx.setIdentyfikatorPozycji(dyzurFx.getIdentyfikator());
                    archiwumDyzurFx.restoreFromArchive();
                 }
                    
            });
            
            // A new restore button is added to the toolbar each time this check runs on an
            // archived record.
            toolBar.getItems().add(przywroc);
            
            
            
        }
        
        
    }

    /**
     * The order matters. The list is cleared first. The record is loaded next, which fills the
     * start and end fields. The actions table comes last because its query reads those fields.
     */
    private void wyswietlDane(){
        wyczyscListy();
        pobierzIWyswietlDane();
        wyswietlTabeleUczestnicy();
        wyswietlTabeleAkcjePodczasDyzuru();
    }
    
    private void pobierzIWyswietlDane(){
        Connection connection = null;
        try{
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            Statement statement = connection.createStatement();
            String sql = "SELECT "
                    + "*"
                    + "FROM DYZURY WHERE WIERSZ_ID=" + identyfikator;
            ResultSet resultSet = statement.executeQuery(sql);
            // Only the first matching row is read. With no match, the fields below are filled from
            // whatever dyzurFx already holds.
            if(resultSet.next()){
                dyzurFx.setIdentyfikator(resultSet.getInt("WIERSZ_ID"));
                dyzurFx.setNumer(resultSet.getString("NUMER"));
                dyzurFx.setRodzaj(resultSet.getString("RODZAJ"));
                // Times are stored as text and converted to timestamps. The text fields then show
                // the model's display-formatted versions.
                dyzurFx.setCzasRozpoczecia(
                        KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));
                dyzurFx.setCzasZakonczenia(
                        KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));
                dyzurFx.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));
                dyzurFx.setOpisDyzuru(resultSet.getString("OPIS"));
                dyzurFx.setArchiwum(resultSet.getString("ARCHIWUM"));
            }
            tekstNumer.setText(dyzurFx.getNumer());
            labellNazwaDyzuru.setText(dyzurFx.getNumer());
            tekstRodzaj.setText(dyzurFx.getRodzaj());
            tekstCzasRozpoczecia.setText(dyzurFx.getCzasRozpoczeciaDoWyswietlenia());
            tekstCzasZakonczenia.setText(dyzurFx.getCzasZakonczeniaDoWyswietlenia());
            tekstCzasTrwania.setText(dyzurFx.getCzasTrwania());
            tekstNotatka.setText(dyzurFx.getOpisDyzuru());
        } catch(SQLException s){
            log.error(s);
        } catch(Exception e){
            log.error(e);
        } finally {
            zamknijPolaczenie(connection);
        }
    }
    /**
     * Joins the participation rows to STRAZACY for names, limited to the current duty through
     * DYZURY_DYZURUJACY.DYZUR_ID.
     */
    private void wyswietlTabeleUczestnicy(){
        Connection connection = null;
        try{
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            Statement statement = connection.createStatement();
            String sql = 
                    "SELECT DYZURY_DYZURUJACY.WIERSZ_ID as identyfikator,"
                    + "DYZURY_DYZURUJACY.STRAZAK_ID as identyfikatorUczestnika,"
                    + "DYZURY_DYZURUJACY.UWAGI as uwagi,"
                    + "DYZURY_DYZURUJACY.DYZUR_ID as identyfikatorDyzuru,"
                    + "STRAZACY.IMIE AS imie, "
                    + "STRAZACY.NAZWISKO AS nazwisko "
                    + "FROM STRAZACY, DYZURY_DYZURUJACY, DYZURY "
                    + "WHERE DYZURY.WIERSZ_ID=" +identyfikator
                    + " AND "
                    + "DYZURY.WIERSZ_ID=DYZURY_DYZURUJACY.DYZUR_ID AND "
                    + "STRAZACY.STRAZAK_ID = DYZURY_DYZURUJACY.STRAZAK_ID";
            log.debug("SQL (Podgląd uczestników dyżuru): " + sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while(resultSet.next()){
                DyzurUczestnikFx uczestnikDyzuru = new DyzurUczestnikFx();
                uczestnikDyzuru.setIdentyfikator(resultSet.getInt("identyfikator"));
                uczestnikDyzuru.setIdentyfikatorStrazaka(resultSet.getInt("identyfikatorUczestnika"));
                uczestnikDyzuru.setIdentyfikatorDyzuru(resultSet.getInt("identyfikatorDyzuru"));
                uczestnikDyzuru.setImie(resultSet.getString("imie"));
                uczestnikDyzuru.setNazwisko(resultSet.getString("nazwisko"));
                // Builds the single display name that the participant column reads; for example
                // imie "A" and nazwisko "B" give "A B".
                uczestnikDyzuru.setImieINazwisko(resultSet.getString("imie")+" "+ resultSet.getString("nazwisko"));
                uczestnikDyzuru.setUwagi(resultSet.getString("uwagi"));
                uczestnicy.add(uczestnikDyzuru);
            }
            // Sets the same list that konfigurujTabeleUczestnicy bound, so the table already
            // tracks additions.
            tabelaUczestnicy.setItems(uczestnicy);
        } catch(SQLException s){
            log.error(s);
        } catch(Exception e){
            log.error(e);
        } finally {
            zamknijPolaczenie(connection);
        }
    }
    
    private void konfigurujTabeleUczestnicy(){
        // PropertyValueFactory looks up the named properties on DyzurUczestnikFx by reflection. A
        // name that does not match leaves the cells empty.
        kolumnaUczestnicyStrazak.setCellValueFactory(new PropertyValueFactory<>("imieINazwisko"));
        kolumnaUczestnicyUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));
        tabelaUczestnicy.setItems(uczestnicy);
    }
    
    
    private void ustawieniaTabel(){
        konfigurujTabeleUczestnicy();
        // The placeholder shows whenever the participant list is empty, including after a failed
        // query.
        tabelaUczestnicy.setPlaceholder(new Label("Brak pozycji"));
    }
    
    /**
     * Uses the current identyfikator, so calling it before przekazanieParametrow reports on id 0.
     */
    public void drukujRaport() {
        DyzurRaport dyzurRaport = new DyzurRaport(identyfikator);
        dyzurRaport.drukujRaport();
    }
    
    private void ustawStyle(){
        // These ids let the stylesheet target the buttons as #przycisk-raport and
        // #przycisk-edytuj.
        przyciskRaport.setId("przycisk-raport");
        przyciskEdytuj.setId("przycisk-edytuj");
    }
    
    private void wyczyscListy(){
        uczestnicy.clear();
    }
    
    private void zamknijPolaczenie(Connection connection){
        // The connection stays null when opening it fails, so the check keeps the finally block
        // from throwing. A close failure is only logged.
        if(connection != null){
            try{
                connection.close();
            } catch(SQLException s){
                log.error(s);
            }
        }
    }
    
    private void wyswietlTabeleAkcjePodczasDyzuru(){
        //Stworzenie tablicy string
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        // The order of the column names matches wartosc1 to wartosc4 set below: name, type, alarm
        // time and duration.
        nazwyKolumn.add("Nazwa");
        nazwyKolumn.add("Rodzaj");
        nazwyKolumn.add("Czas zaalarmowania");
        nazwyKolumn.add("Czas trwania");
        
        ObservableList<ModelUniwersalnyTabeliFx> dane = FXCollections.observableArrayList();

        //pobranie akcji z okresu dyzuru z bazy danych i wypełnienie nimi listy
        String sql = 
                "SELECT "
                + "AKCJE.AKCJA_ID as Identyfikator, "
                + "AKCJE.NAZWA as Nazwa, "
                + "AKCJE.RODZAJ as Rodzaj, "
                + "DATE(AKCJE.CZAS_ALARMU) ||' ' ||TIME(AKCJE.CZAS_ALARMU) AS czasZaalarmowania, "
                + "AKCJE.CZAS_TRWANIA as czasTrwania "
                + "FROM AKCJE "
                
                + "WHERE "
                + "DATE(AKCJE.CZAS_ROZPOCZECIA)>='"+ KonwerterDatyICzasu.convertStringToYYYYMMDD(tekstCzasRozpoczecia.getText()) + "' "
                + "AND "
                + "DATE(AKCJE.CZAS_ROZPOCZECIA)<='"+ KonwerterDatyICzasu.convertStringToYYYYMMDD(tekstCzasZakonczenia.getText()) + "'"
                        ;
        log.debug("SQL:" + sql);
        Connection connection = null;
        try{
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql);
            while(resultSet.next()){
                ModelUniwersalnyTabeliFx dana = new ModelUniwersalnyTabeliFx();
                dana.setWartosc1(resultSet.getString("Nazwa"));
                dana.setWartosc2(resultSet.getString("Rodzaj"));
                dana.setWartosc3(resultSet.getString("czasZaalarmowania"));
                dana.setWartosc4(resultSet.getString("czasTrwania"));
                dane.add(dana);
            }
        } catch(SQLException s){
            log.error(s);
        } catch(Exception es){
            log.error(es);
        } finally {
            zamknijPolaczenie(connection);
        }
        
        // The table is built even after a failed query, showing whatever rows were collected
        // before the error.
        TabelaUniwersalna tabelaUniwersalna = new TabelaUniwersalna(nazwyKolumn, dane);
        // Removes any earlier actions table so a repeated load replaces it rather than stacking
        // tables.
        panelTabelaAkcjePodczasDyzuru.getChildren().clear();
        TableView<ModelUniwersalnyTabeliFx> tabela = tabelaUniwersalna.getTabela();
        // The preferred size starts at the panel's current size and is then bound to it, so the
        // table follows later resizes of the panel.
        tabela.setPrefWidth(panelTabelaAkcjePodczasDyzuru.getWidth());
        tabela.setPrefHeight(panelTabelaAkcjePodczasDyzuru.getHeight());
        panelTabelaAkcjePodczasDyzuru.getChildren().add(tabela);
        tabela.prefWidthProperty().bind(panelTabelaAkcjePodczasDyzuru.widthProperty());
        tabela.prefHeightProperty().bind(panelTabelaAkcjePodczasDyzuru.heightProperty());
        
    }

    /**
     * Runs once after FXML injection and before any id is known, so it only does setup and loads
     * no data.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb){
        ustawieniaTabel();
        ustawStyle();
    }
}
