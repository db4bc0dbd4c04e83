/*
 * Builds a configurable listing of firefighters from an Apache Derby database, shows it in a
 * JavaFX table and exports it to a Word document through Apache POI. During initialization the
 * controller reads the distinct training and examination names from SLOWNIK_STRAZACY and turns
 * each into a checkbox whose action rebuilds the table. A rebuild goes through wygenerujTabele: it
 * clears the shared lists, turns the ticked column checkboxes into a SELECT list, keeps only the
 * non-archived ids that hold a currently valid record for every ticked name, and hands the final
 * query to wyswietlTabele. The list fields filled by that rebuild (column names, required names,
 * matching ids) are what wydruk later reads, so a printout always reflects the most recent
 * rebuild. Double-clicking a row opens a preview window for the id stored in that row's hidden
 * first column.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;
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

/**
 * JavaFX controller whose state lives in instance fields shared between the rebuild, display and
 * print paths; the CheckBox fields are injected by FXMLLoader before initialize runs, while the
 * filter checkbox arrays are created in initialize itself.
 */
public class StrazacyKreatorTabelKontroler implements Initializable {

	
	/**
	 * Every SQL and IO failure in this controller is caught and logged here rather than rethrown,
	 * so a failed query leaves the table or document partly built instead of stopping the UI.
	 */
	private static final Logger log = Logger.getLogger(StrazacyKreatorTabelKontroler.class);
		
	//tablice checkboxow
	private CheckBox[] checkBoxySzkolenia;
	/**
	 * Both filter arrays, this one and checkBoxySzkolenia above, stay null until initialize has
	 * run the dodajCheckBoxFiltr methods; the filter methods loop over them, so a rebuild must not
	 * happen before initialization.
	 */
	private CheckBox[] checkBoxyBadania;
	
	//id strazakow spelniajacych kryteria
	private List idStrazakowSpelniajacychKryteriaSzkolen = new ArrayList();
	/**
	 * Holds STRAZAK_ID values as strings read with getString; each id appears at most once, in the
	 * ascending order of the id query, because a firefighter can only pass the match test on the
	 * last ticked name.
	 */
	private List idStrazakowSpelniajacychKryteriaBadan = new ArrayList();
	/**
	 * Intersection of the two id lists, or a copy of one of them when only one kind of filter is
	 * ticked; it drives both the WHERE clause of the table query and the per-firefighter sections
	 * of the printout.
	 */
	private List idStrazakowSpelniajacychWszytkieKryteria = new ArrayList();

	//listy
	private ArrayList<String> nazwyKolumnTabeliDoWydruku = new ArrayList<>();
	/**
	 * Header names typed in dodajKolumne; in the printout they follow the selected columns and get
	 * empty cells in every row. wyczyscListy empties this list on each rebuild, so such columns
	 * last only until the next rebuild.
	 */
	private List nazwyKolumnTabeliDoWydrukuDodatkowe = new ArrayList();
	/**
	 * Text of every ticked training checkbox, refilled by the training filter method; a non-empty
	 * list means a training filter is active, which both the rebuild and the printout test.
	 */
	private List nazwyWymaganychSzkolen = new ArrayList();
	/**
	 * Text of every ticked examination checkbox, refilled by the examination filter method and
	 * read the same way as the training names above.
	 */
	private List nazwyWymaganychBadan = new ArrayList();
	private ArrayList<CheckBox> listaWybranychCheckBoxow =new ArrayList<>();

	//flagi filtrow
	private boolean czyKtosSpelniaKryteriaSzkolenia = true;
	/**
	 * Both flags start true and are set false when a filter is ticked but nobody passes it;
	 * wygenerujTabele shows rows only when both are true and otherwise empties the table.
	 */
	private boolean czyKtosSpelniaKryteriaBadania = true;

	/**
	 * Raw TableView whose items are ObservableList rows of strings in result-set order; index 0 of
	 * every row is STRAZAK_ID, which is kept in the data but not shown as a column.
	 */
	@FXML
	private TableView tabela;
	@FXML
	private CheckBox checkImie;
	@FXML
	private CheckBox checkNazwisko;
	@FXML
	private CheckBox checkPesel;
	@FXML
	private CheckBox checkDataUrodzenia;
	@FXML
	private CheckBox checkDataWstapienia;
	@FXML
	private CheckBox checkStopien;
	@FXML
	private CheckBox checkFunkcja;
	@FXML
	private CheckBox checkWyksztalcenie;
	@FXML
	private CheckBox checkImieOjca;
	@FXML
	private CheckBox checkMiejsceUrodzenia;
	@FXML
	private CheckBox checkPlec;
	@FXML
	private CheckBox checkZawod;
	@FXML
	private CheckBox checkMiejscePracy;
	@FXML
	private CheckBox checkUdzialWAkcjach;
	@FXML
	private CheckBox checkNumerLegitymacji;
	@FXML
	private CheckBox checkDrugieImie;
	@FXML
	private CheckBox checkRodzaj;
	@FXML
	private CheckBox checkArchiwum;
	@FXML
	private CheckBox checkNrTel1;
	@FXML
	private CheckBox checkNrTel2;
	@FXML
	private CheckBox checkNrStac;
	@FXML
	private CheckBox checkKodPocztowy;
	@FXML
	private CheckBox checkMiejscowosc;
	@FXML
	private CheckBox checkUlica;
	@FXML
	private CheckBox checkNrDomu;
	@FXML
	private CheckBox checkNrKonta;
	@FXML
	private CheckBox checkAdresEmail;
	@FXML
	private CheckBox checkObwodGlowy;
	@FXML
	private CheckBox checkObwodKlatkiPiers;
	@FXML
	private CheckBox checkKolenirzyk;
	@FXML
	private CheckBox checkObwDloni;
	@FXML
	private CheckBox checkObwodBioder;
	@FXML
	private CheckBox checkWzrost;
	@FXML
	private CheckBox checkNrButa;
	@FXML
	private CheckBox checkDlugiRekaw;
	@FXML
	private CheckBox checkKrotkiRekaw;
	@FXML
	private CheckBox checkObwPasa;
	@FXML
	private CheckBox checkDlugoscPlecow;
	/**
	 * Filled at startup by dodajCheckBoxFiltrSzkolen with one checkbox per training name, nine
	 * rows per grid column.
	 */
	@FXML
	private GridPane gridPanelUkonczoneSzkolenia;
	/**
	 * Filled at startup by dodajCheckBoxFiltrBadan with one checkbox per examination name.
	 */
	@FXML
	private GridPane gridPanelPosiadaneBadania;
	/**
	 * Gets its CSS id in ustawStyle, so stylesheet rules keyed on that id style it.
	 */
	@FXML
	private Button przyciskWydrukuj;
	@FXML
	private Button przyciskDodajKolumneDoWydruku;
	

	/**
	 * Adds an extra, empty column to the visible table and remembers its name so the printout gets
	 * a matching header with blank cells.
	 */
	@FXML
	void dodajKolumne(ActionEvent event) {
		// Stays empty when the dialog is cancelled, so a column with an empty header is still
		// added in that case.
		String nazwa = "";
        TextInputDialog dialog = new TextInputDialog("nazwa kolumny");
        dialog.setTitle("Wprowadź nazwę kolumny");
        dialog.setHeaderText("Dodaj kolumnę o nazwie:");
        dialog.setContentText("Wprowadź nazwę i kliknij ok");

        // showAndWait blocks until the dialog closes; the Optional is empty on cancel.
        Optional<String> result = dialog.showAndWait();
        if (result.isPresent()){
            nazwa = result.get();
        }
        
        // No cell value factory is set, so this column shows no data; it only reserves space and
        // carries a header.
        TableColumn kolumna = new TableColumn(nazwa);
        tabela.getColumns().add(kolumna);
        // The next rebuild clears both the table columns and this list, so extra columns have to
        // be added again after any filter or column change.
        nazwyKolumnTabeliDoWydrukuDodatkowe.add(nazwa);
	}

	   @FXML
	   void wydrukujZestawienie(ActionEvent event) {
		   // Prints from the state left by the last rebuild: table items, selected and extra
		   // column names, required names and matching ids.
		   wydruk();
	   }
	
	//generacja listy
	@FXML
	void wybranoKolumnePrzeladuj(ActionEvent event) {
		// Rebuilds columns, filters and rows from scratch on each call; the queries run on the UI
		// thread.
		wygenerujTabele();
	}
	
	//podglad
	@FXML
    private void kliknietoWTabele(MouseEvent event) throws IOException {
		// Only a primary-button double click opens the preview; single clicks just select a row.
		if (event.isPrimaryButtonDown() && event.getClickCount()==2){
        //opcja  podgladu zaznaczonego strazaka w zestawieniu grupowym
		String wybranyWiersz =tabela.getSelectionModel().getSelectedItem().toString();
		// A row's toString prints the list form, for example "[17, A, B]"; the text between the
		// opening bracket and the first comma, here "17", is the hidden STRAZAK_ID column that
		// every query selects first.
		wybranyWiersz=wybranyWiersz.substring(1,wybranyWiersz.indexOf(","));

        try{    	
        FXMLLoader fxmlLoader = new FXMLLoader();
        fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyPodglad_Wyglad.fxml"));
        // load must run before getController, because the controller instance only exists once the
        // FXML has been loaded.
        Scene scene = new Scene((Parent) fxmlLoader.load());
        Stage stage = new Stage();
        stage.getIcons().add((new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png"))));
        // The preview window style sheet is looked up on the classpath by the path held in Stale.
        URL url = getClass().getResource(Stale.stylOkienPodgladu);
        if (url == null) {
          log.error("Resource not found. Aborting.");
          // A missing style sheet terminates the whole application, not only this window.
          System.exit(-1);
        }
        String css = url.toExternalForm(); 
        scene.getStylesheets().add(css);
        stage.setTitle("Podgląd Strażaka");
        stage.setScene(scene);
        // The id is handed to the preview controller before show, so the window opens with that
        // firefighter's data already requested.
        StrazacyPodgladKontroler controller = fxmlLoader.getController();  
        controller.przekazanieParametrow(Integer.parseInt(wybranyWiersz));
        stage.show();
		} catch (IOException e) {
			log.error(e);
		}
		}
	}
	
	
	
	/**
	 * Runs the full rebuild in a fixed order: clear the shared lists, build the SELECT list from
	 * the column checkboxes, compute the ids that pass the training and examination filters,
	 * intersect them, restrict the query to those ids, then either display the result or empty the
	 * table when an active filter has no matches.
	 */
	private void wygenerujTabele(){
        // Must come first, because every step below appends to the lists it clears; leaving it out
        // would duplicate headers and ids on each rebuild.
        wyczyscListy();//czyszczenie list stringow
        String zapytanieFinalne ;

        String wybraneKolumny="";
        // Starts at 1 because STRAZAK_ID is always the first selected column, so the counter is
        // above zero for every check below and each fragment is appended with its leading comma,
        // giving for example "SELECT STRAZACY.STRAZAK_ID, IMIE AS "Imię", PESEL AS "Pesel"".
        int liczbaWybranychKolumn=1;
        if(checkImie.isSelected()){
        	// The double-quoted alias is a delimited SQL identifier, so the Polish label keeps its
        	// case and diacritics in the result metadata that wyswietlTabele reads for the column
        	// headers.
        	wybraneKolumny+=", IMIE AS \"Imię\"";
        	// Print headers come from the checkbox text in the same order as the SELECT fragments,
        	// so header a corresponds to result column a+1, just after the id.
        	nazwyKolumnTabeliDoWydruku.add(checkImie.getText());
        	listaWybranychCheckBoxow.add(checkImie);
        	liczbaWybranychKolumn++;
        } 
        if(checkNazwisko.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", NAZWISKO AS \"Nazwisko\"";
        	}
        	else {
            wybraneKolumny+="NAZWISKO AS \"Nazwisko\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkNazwisko.getText());
        	listaWybranychCheckBoxow.add(checkNazwisko);
        	liczbaWybranychKolumn++;
        } 
        if(checkPesel.isSelected()){
        	if(liczbaWybranychKolumn>0){
        		wybraneKolumny+=", PESEL AS \"Pesel\"";
        	}
        	else{
        		wybraneKolumny+="PESEL AS \"Pesel\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkPesel.getText());
        	listaWybranychCheckBoxow.add(checkPesel);
        	liczbaWybranychKolumn++;
        		} 
        if(checkDataUrodzenia.isSelected()){
        	if(liczbaWybranychKolumn>0){
    		wybraneKolumny+=", DATA_URODZENIA AS \"Data urodzenia\"";
        	}
        	else{
        		wybraneKolumny+="DATA_URODZENIA AS \"Data urodzenia\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkDataUrodzenia.getText());
        	listaWybranychCheckBoxow.add(checkDataUrodzenia);
        	liczbaWybranychKolumn++;
    		}
        if(checkDataWstapienia.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", DATA_WSTAPIENIA AS \"Data wstąpienia\"";
        	}
        	else{
        		wybraneKolumny+="DATA_WSTAPIENIA AS \"Data wstąpienia\"";	
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkDataWstapienia.getText());
        	listaWybranychCheckBoxow.add(checkDataWstapienia);
        	liczbaWybranychKolumn++;
    		} 
        if(checkStopien.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", STOPIEN AS \"Stopień\"";
        	}
        	else{
        	wybraneKolumny+="STOPIEN AS \"Stopień\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkStopien.getText());
        	listaWybranychCheckBoxow.add(checkStopien);
        	liczbaWybranychKolumn++;
    		} 
        if(checkFunkcja.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", FUNKCJA AS \"Funkcja\"";
        	}
        	else{
        	wybraneKolumny+="FUNKCJA AS \"Funkcja\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkFunkcja.getText());
        	listaWybranychCheckBoxow.add(checkFunkcja);
        	liczbaWybranychKolumn++;
    		} 
        if(checkWyksztalcenie.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", WYKSZTALCENIE AS \"Wykształcenie\"";
        	}
        	else{
        		wybraneKolumny+="WYKSZTALCENIE AS \"Wykształcenie\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkWyksztalcenie.getText());
        	listaWybranychCheckBoxow.add(checkWyksztalcenie);
        	liczbaWybranychKolumn++;
    		} 
        if(checkImieOjca.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", IMIEOJCA AS \"Imię ojca\"";
        	}
        	else{
        		wybraneKolumny+="IMIEOJCA AS \"Imię ojca\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkImieOjca.getText());
        	listaWybranychCheckBoxow.add(checkImieOjca);
        	liczbaWybranychKolumn++;
    		} 
        if(checkMiejsceUrodzenia.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", MIEJSCEURODZENIA AS \"Miejsce urodzenia\"";
        	}
        	else{
        		wybraneKolumny+="MIEJSCEURODZENIA AS \"Miejsce urodzenia\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkMiejsceUrodzenia.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkPlec.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", PLEC AS \"Płeć\"";
        	}
        	else{
        		wybraneKolumny+="PLEC AS \"Płeć\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkPlec.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkZawod.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", ZAWOD AS \"Zawód\"";
        	}
        	else{
        		wybraneKolumny+="ZAWOD AS \"Zawód\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkZawod.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkMiejscePracy.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", MIEJSCEPRACY AS \"Miejsce pracy\"";
        	}
        	else{
        		wybraneKolumny+="MIEJSCEPRACY AS \"Miejsce pracy\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkMiejscePracy.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkUdzialWAkcjach.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", UDZIALWAKCJACH AS \"Udział w akcjach\"";
        	}
        	else{
        		wybraneKolumny+="UDZIALWAKCJACH AS \"Udział w akcjach\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkUdzialWAkcjach.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkNumerLegitymacji.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", NUMER_LEGITYMACJI AS \"Nr legitymacji\"";
        	}
        	else{
        		wybraneKolumny+="NUMER_LEGITYMACJI AS \"Nr legitymacji\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkNumerLegitymacji.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkDrugieImie.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", DRUGIE_IMIE AS \"Drugie imię\"";
        	}
        	else{
        		wybraneKolumny+="DRUGIE_IMIE AS \"Drugie imię\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkDrugieImie.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkRodzaj.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", RODZAJ AS \"Rodzaj\"";
        	}
        	else{
        		wybraneKolumny+="RODZAJ AS \"Rodzaj\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkRodzaj.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkArchiwum.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", ARCHIWUM AS \"Archiwum\"";
        	}
        	else{
        	wybraneKolumny+="ARCHIWUM AS \"Archiwum\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkArchiwum.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkNrTel1.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", NR_KOM_1 AS \"Nr tel 1\"";
        	}
        	else{
        		wybraneKolumny+="NR_KOM_1 AS \"Nr tel 1\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkNrTel1.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkNrTel2.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", NR_KOM_2 AS \"Nr tel 2\"";
        	}
        	else{
        		wybraneKolumny+="NR_KOM_2 AS \"Nr tel 2\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkNrTel2.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkNrStac.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", NR_STAC AS \"Nr tel. stacjonarnego\"";
        	}
        	else{
        		wybraneKolumny+="NR_STAC AS \"Nr tel. stacjonarnego\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkNrStac.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkKodPocztowy.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", KOD_POCZTOWY AS \"Kod pocztowy\"";
        	}
        	else{
        		wybraneKolumny+="KOD_POCZTOWY AS \"Kod pocztowy\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkKodPocztowy.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkMiejscowosc.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", MIEJSCOWOSC AS \"Miejscowość\"";
        	}
        	else{
        		wybraneKolumny+="MIEJSCOWOSC AS \"Miejscowość\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkMiejscowosc.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkUlica.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", ULICA AS \"Ulica\"";
        	}
        	else{
        		wybraneKolumny+="ULICA AS \"Ulica\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkUlica.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkNrDomu.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", NUMER_DOMU AS \"Nr domu\"";
        	}
        	else{
        		wybraneKolumny+="NUMER_DOMU AS \"Nr domu\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkNrDomu.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkNrKonta.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", NUMERKONTA AS \"Nr konta\"";
        	}
        	else{
        		wybraneKolumny+="NUMERKONTA AS \"Nr konta\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkNrKonta.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkAdresEmail.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", EMAIL AS \"Adres e-mail\"";
        	}
        	else{
        		wybraneKolumny+="EMAIL AS \"Adres e-mail\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkAdresEmail.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkObwodGlowy.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", OBWOD_GLOWY AS \"Obwód głowy\"";
        	}
        	else{
        	wybraneKolumny+="OBWOD_GLOWY AS \"Obwód głowy\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkObwodGlowy.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkObwodKlatkiPiers.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", KLATKA_PIERSIOWA AS \"Obwód klatki piersiowej\"";
        	}
        	else{
        		wybraneKolumny+="KLATKA_PIERSIOWA AS \"Obwód klatki piersiowej\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkObwodKlatkiPiers.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkKolenirzyk.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", KOLNIERZYK AS \"Kołnierzyk\"";
        	}
        	else{
        		wybraneKolumny+="KOLNIERZYK AS \"Kołnierzyk\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkKolenirzyk.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkObwDloni.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", OBWOD_DLONI AS \"Obwód dłoni\"";
        	}
        	else{
        		wybraneKolumny+="OBWOD_DLONI AS \"Obwód dłoni\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkObwDloni.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkWzrost.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", WZROST AS \"Wzrost\"";
        	}
        	else{
        		wybraneKolumny+="WZROST AS \"Wzrost\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkWzrost.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkNrButa.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", NUMER_BUTA AS \"Numer buta\"";
        	}
        	else{
        		wybraneKolumny+="NUMER_BUTA AS \"Numer buta\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkNrButa.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkDlugiRekaw.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", DLUGI_REKAW AS \"Długi rękaw\"";
        	}
        	else{
        		wybraneKolumny+="DLUGI_REKAW AS \"Długi rękaw\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkDlugiRekaw.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkKrotkiRekaw.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", KROTKI_REKAW AS \"Krótki rękaw\"";
        	}
        	else{
        		wybraneKolumny+="KROTKI_REKAW AS \"Krótki rękaw\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkKrotkiRekaw.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkObwPasa.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", OBWOD_PASA AS \"Obwód pasa\"";
        	}
        	else{
        		wybraneKolumny+="OBWOD_PASA AS \"Obwód pasa\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkObwPasa.getText());
        	liczbaWybranychKolumn++;
    		} 
        if(checkDlugoscPlecow.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", DLUGOSC_PLECOW AS \"Długość pleców\"";
        	}
        	else{
        		wybraneKolumny+="DLUGOSC_PLECOW AS \"Długość pleców\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkDlugoscPlecow.getText());
        	liczbaWybranychKolumn++;
    		} 
        // This block comes last, so hip circumference is the last selected column in both the
        // table and the printout, whatever its place in the form; the order of these blocks sets
        // the column order.
        if(checkObwodBioder.isSelected()){
        	if(liczbaWybranychKolumn>0){
        	wybraneKolumny+=", OBWOD_BIODER AS \"Obwód bioder\"";
        	}
        	else{
        		wybraneKolumny+="OBWOD_BIODER AS \"Obwód bioder\"";
        	}
        	nazwyKolumnTabeliDoWydruku.add(checkObwodBioder.getText());
        	liczbaWybranychKolumn++;
    		} 
        
        //filtrowanie szkolen i badan
        pobierzIdStrazakowSpelniajacychFiltrySzkolen();
        // Training filtering runs before examination filtering; both must finish before the merge
        // below, because each refills its own id list and name list and updates its flag.
        pobierzIdStrazakowSpelniajacychFiltryBadan();
        
        //łączenie list badań i szkoleń, zapisanie id strazakow spelniajacych oba kryteria w id wszyskie kryteria
        if(idStrazakowSpelniajacychKryteriaSzkolen.size()>0 && idStrazakowSpelniajacychKryteriaBadan.size()>0){//gdy ktos spelnia oba filtry
        	// Both lists are built by walking the same ordered id list, so they are equal exactly
        	// when the same firefighters pass both filters, and the whole list can be copied
        	// without a nested search.
        	if(idStrazakowSpelniajacychKryteriaBadan.equals(idStrazakowSpelniajacychKryteriaSzkolen)){
        		idStrazakowSpelniajacychWszytkieKryteria.addAll(idStrazakowSpelniajacychKryteriaSzkolen);
        	}
        	else if(idStrazakowSpelniajacychKryteriaSzkolen.size()>idStrazakowSpelniajacychKryteriaBadan.size()){//do listy idStrazakowSpelniajacychWszytkieKryteria przypiszmy tych strazakow ktorzy sa i w szkoleniach i w badaniach
        		// Nested-loop intersection whose outer loop walks the shorter examination list, so
        		// the result keeps that list's order; with training ids [3, 7, 9] and examination
        		// ids [7, 9] the result is [7, 9].
        		for(int i=0;i<idStrazakowSpelniajacychKryteriaBadan.size();i++){
        			for(int a=0;a<idStrazakowSpelniajacychKryteriaSzkolen.size();a++){
        				if(Objects.equals(idStrazakowSpelniajacychKryteriaBadan.get(i), idStrazakowSpelniajacychKryteriaSzkolen.get(a))){
        					idStrazakowSpelniajacychWszytkieKryteria.add(idStrazakowSpelniajacychKryteriaBadan.get(i));
        				}
        			}
        		}
        	}
        	else {//odwrotnie lub po rowno, patrz na badania
        		// Covers an examination list at least as long as the training list when the two
        		// differ, with the training list in the outer loop; since ids are unique within
        		// each list, every common id is added once.
        		for(int i=0;i<idStrazakowSpelniajacychKryteriaSzkolen.size();i++){
        			for(int a=0;a<idStrazakowSpelniajacychKryteriaBadan.size();a++){
        				if(Objects.equals(idStrazakowSpelniajacychKryteriaSzkolen.get(i), idStrazakowSpelniajacychKryteriaBadan.get(a))){
        					idStrazakowSpelniajacychWszytkieKryteria.add(idStrazakowSpelniajacychKryteriaSzkolen.get(i));
        				}
        			}
        		}
        	}
        } 
        else if(idStrazakowSpelniajacychKryteriaSzkolen.size()>0 && nazwyWymaganychBadan.size()==0){//ktos spelnia filtr szkolen, filtru badan nie wybrano
    		// Reached only when no examination name is ticked; if examinations are ticked but
    		// nobody passes, the combined list stays empty and the flag checks below empty the
    		// table.
    		idStrazakowSpelniajacychWszytkieKryteria.addAll(idStrazakowSpelniajacychKryteriaSzkolen);
        } 
        else if(nazwyWymaganychSzkolen.size()==0 && idStrazakowSpelniajacychKryteriaBadan.size()>0){//ktos spelnia filtr badan, filtru szkolen nie wybrano
    		// Mirror case, reached only when no training name is ticked.
    		idStrazakowSpelniajacychWszytkieKryteria.addAll(idStrazakowSpelniajacychKryteriaBadan);
        } 
        else  {
        	// Also reached when filters are ticked but matches are missing, for example a training
        	// filter with matches and an examination filter without; the combined list then stays
        	// empty and the flag checks below decide the outcome.
        	log.debug("nie wybrano filtru szkoolen ani badan");
        	
        }

        log.debug("Liczba strazakow, którzy ukonczyli szkolen: "+idStrazakowSpelniajacychKryteriaSzkolen.size());
        log.debug("Liczba strazakow, którzy mają badan: "+idStrazakowSpelniajacychKryteriaBadan.size());
        log.debug("Liczba strazakow, którzy mają wsyzstko: "+idStrazakowSpelniajacychWszytkieKryteria.size());
        
        String zapytanieId="";
        String zapytanieIdPrzed="";
        String zapytanieIdPo="";
        // Builds an OR chain of id equalities; ids [3, 7] give "STRAZACY.STRAZAK_ID=3 OR
        // STRAZACY.STRAZAK_ID=7". With no ids, all three parts stay empty and the query keeps only
        // its join conditions.
        if(idStrazakowSpelniajacychWszytkieKryteria.size()>0){//jesli nikt nie spelnia filtrów nic nie dodawac
        for(int i=0;i<idStrazakowSpelniajacychWszytkieKryteria.size();i++){
        	// The last id, where size minus i equals 1, gets no trailing " OR ", so the chain
        	// never ends on a dangling operator.
        	if(idStrazakowSpelniajacychWszytkieKryteria.size()-i==1){
            	zapytanieId+="STRAZACY.STRAZAK_ID="+idStrazakowSpelniajacychWszytkieKryteria.get(i)+"";
            }else{
            	zapytanieId+="STRAZACY.STRAZAK_ID="+idStrazakowSpelniajacychWszytkieKryteria.get(i)+" OR ";
            }  }
        	if(idStrazakowSpelniajacychWszytkieKryteria.size()>0){
            // The brackets are needed because AND binds tighter than OR; without them the join
            // conditions would apply only to the first id and the remaining ids would match rows
            // from any table pairing.
            zapytanieIdPrzed+=" AND (";//jesli są jakieś  id w liście
            zapytanieIdPo+=")";
        	}  
		}
        
       //jesli nikt nie spelnia wybranego filtra szkolen lub filtra badan, tabela ma byc pusta
        if(nazwyWymaganychSzkolen.size()>0 &&idStrazakowSpelniajacychWszytkieKryteria.size()==0){
        	czyKtosSpelniaKryteriaSzkolenia=false;
        }
        if(nazwyWymaganychBadan.size()>0 &&idStrazakowSpelniajacychWszytkieKryteria.size()==0){
        	czyKtosSpelniaKryteriaBadania=false;
        }

        // The implicit join lists only firefighters that have rows in all three tables; without an
        // active filter there is no ARCHIWUM condition, so archived firefighters appear as well,
        // while filtered results come only from non-archived ids.
        zapytanieFinalne="SELECT STRAZACY.STRAZAK_ID"+wybraneKolumny+
                		" FROM STRAZACY, STRAZACY_KONTAKT, STRAZACY_WYMIARY WHERE STRAZACY.STRAZAK_ID=STRAZACY_KONTAKT.STRAZAK_ID"+
        				" AND STRAZACY.STRAZAK_ID=STRAZACY_WYMIARY.STRAZAK_ID"+zapytanieIdPrzed+zapytanieId+zapytanieIdPo;
                
                log.debug("Zapytanie finalne: "+zapytanieFinalne);
        log.debug("ktos spełnia kryteriam szkole: "+czyKtosSpelniaKryteriaSzkolenia);
        log.debug("Ktos spelnia kryteria badan: "+czyKtosSpelniaKryteriaBadania);
        
        // Passing 0 as the hidden column hides STRAZAK_ID, which stays in each row's data for the
        // double-click preview and for printing.
        if(czyKtosSpelniaKryteriaSzkolenia && czyKtosSpelniaKryteriaBadania){
        //po uzyskaniu zapytania finalnego wyswietl zestawienie strażaków
		wyswietlTabele(zapytanieFinalne,tabela,0);
        }
        else{
        	// With no items the table shows the "Brak pozycji" placeholder set in initialize.
        	tabela.getItems().clear();
        	tabela.getColumns().clear();
        }

	}
	
	
	/**
	 * Copies the table items into a String[rows][result columns + extra columns] array for the
	 * printout, or returns null when the table is empty, which makes wydruk skip the list section.
	 * Index 0 of each row holds STRAZAK_ID; selected values follow; the trailing slots for extra
	 * columns are set to "". With 2 selected columns and 1 extra the width is 3 + 1 = 4, values
	 * fill 0 to 2 and slot 3 gets "".
	 */
	private String[][] pobranieDanychTabeliDoTablicy(TableView tabela){				//pobierz dane z tabeli przekaz tablicę do wydrukowania
		ObservableList<ObservableList> daneTabeli = tabela.getItems();
		tabela.getColumns();
		ObservableList<String> data1=FXCollections.observableArrayList();
        if(daneTabeli.size() > 0){
    		// The width of the first row is used for every row; all rows come from the same result
    		// set, so they have the same length.
    		data1= (ObservableList<String>) daneTabeli.get(0);
    		
    		String[][] tabliczka = new String[daneTabeli.size()][data1.size() + nazwyKolumnTabeliDoWydrukuDodatkowe.size()];

    		for(int i = 0; i<daneTabeli.size(); i++){
    			for (int l=0; l<data1.size(); l++) {

    				data1 = (ObservableList<String>)daneTabeli.get(i);
    				tabliczka[i][l]=data1.get(l);
    			}
    		}
    		  
    			for(int i=0; i<tabliczka.length; i++){
    	    	}
    			
    			for(int i=0; i<tabliczka.length; i++){
    	    		//dodanie pustych miejsc z dodatkowych kolumn do wydrukowania
    	    		for(int a=0; a<nazwyKolumnTabeliDoWydrukuDodatkowe.size(); a++){
    	    			// The offset skips the id slot and the selected columns, so extra column a
    	    			// lands at index selected count + 1 + a.
    	    			tabliczka[i][nazwyKolumnTabeliDoWydruku.size()+1+a]="";
    	    		}
    	    	}
        return tabliczka;	
    	 	}
	
		return null;	
	}
	
	
	/**
	 * Replaces the table's columns and rows with the result of the given query: one column per
	 * result column, headed by the metadata column name, except the one at index ukryjKolumne, and
	 * one row list of strings per result row. Any exception is logged and leaves the table empty
	 * or partly filled; the connection is closed in finally.
	 */
	private void wyswietlTabele(String zapytanie, TableView tabela, int ukryjKolumne)
	{
		tabela.getItems().clear();
		tabela.getColumns().clear();

		ObservableList<ObservableList> data = FXCollections.observableArrayList();
	        Connection connection = null;
	        Statement statement = null;
	        ResultSet resultSet = null;

	        try {
	            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
	            statement = connection.createStatement();
	 
	            resultSet =statement.executeQuery(zapytanie);
	            
	            // TABLE COLUMN ADDED DYNAMICALLY
	            int liczbaKolumn=0;
	            for (int i = 0; i<resultSet.getMetaData().getColumnCount(); i++) {
	                // A new array is created on every pass and only its element i is used, so each
	                // column object is reached through col[i] within one iteration.
	                TableColumn[]col=new TableColumn[resultSet.getMetaData().getColumnCount()];
	                // The anonymous callback may only capture an effectively final local, so the
	                // loop index is copied into j; each column then reads its own position from
	                // the row list.
	                int j=i;
	                col[i] = new TableColumn(resultSet.getMetaData().getColumnName(i+1));
	                col[i].setCellValueFactory(new Callback<TableColumn.CellDataFeatures<ObservableList,String>,ObservableValue<String>>() {
						@Override
						public ObservableValue<String> call(TableColumn.CellDataFeatures<ObservableList, String> param) {
							// NULL database values arrive as null strings and are shown as empty
							// cells instead of the text "null".
							return new SimpleStringProperty(Objects.toString(param.getValue().get(j), ""));
						}
	                });

	                // The hidden column is only left out of the view; its value stays in every row
	                // list, so row indices still match result-set positions.
	                if (i!=ukryjKolumne){
	                tabela.getColumns().addAll(col[i]);}
	                liczbaKolumn++;
	            }
	            
	            //DODANIE ROWS
	            int wierszTablicy=0;
	            while (resultSet.next()){
	            //Iterate row

	            ObservableList<String>row=FXCollections.observableArrayList();
	            for (int i=1;i<=resultSet.getMetaData().getColumnCount();i++){
	            // Every value, including dates and numbers, is read as a string, so the table and
	            // the printout show the database's own text form.
	            row.add(resultSet.getString(i));
	            }
	            data.add(row);
	            wierszTablicy++;
	            }

	            //FINALLY:
	            tabela.setItems(data);
	            
	            } catch (SQLException s) {
	                log.error(s);
	            }catch (Exception e) {
	                log.error(e);
	            } finally {
	        	try {
	                if (connection != null) {
	                    connection.close();
	                }
	            } catch (SQLException e) {
	                log.error(e);
	            }}
	}

	/**
	 * Creates one checkbox per distinct training name and lays them out in
	 * gridPanelUkonczoneSzkolenia. The name query runs twice, first to count the names so the
	 * arrays can be sized and then to fill them. Each checkbox rebuilds the table when clicked,
	 * and the rebuild later reads this array to find the ticked names.
	 */
	private void dodajCheckBoxFiltrSzkolen(){
		int liczbaFiltrowSzkolenia=0;
		int pozycjaGridPaneWiersz =0;
		int pozycjaGridPaneKolumna =0;

		Connection connection = null;
		PreparedStatement preparedStatement = null;
		Statement statement = null;
	    ResultSet resultSet = null;
	    try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = ""+
            	"select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE "+
            	"RODZAJ='SZKOLENIA'";
           ResultSet rec2 = statement.executeQuery(sql);
           while (rec2.next()){
        	   String nazwa = rec2.getString("nazwa");
        	   liczbaFiltrowSzkolenia++;
        	  
           }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection!= null){
                    connection.close();
                }
            } catch (SQLException e) {
            	
            }
        }
	    // Sized from the first pass; the fill loop below relies on the second pass returning the
	    // same number of names.
	    String[] tablicaNazwSzkolen = new String[liczbaFiltrowSzkolenia];
	    checkBoxySzkolenia = new CheckBox[liczbaFiltrowSzkolenia];
	    try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = ""+
                	"select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE "+
                	"RODZAJ='SZKOLENIA'";
                ResultSet rec2 = statement.executeQuery(sql);
                int a=0;
                while (rec2.next()){
                	String nazwa = rec2.getString("nazwa");
                	tablicaNazwSzkolen[a]= nazwa;
                    a++;
                  
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection!= null){
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
	    for(int i=0;i<liczbaFiltrowSzkolenia;i++){
        	checkBoxySzkolenia[i]= new CheckBox(tablicaNazwSzkolen[i]);
        	
        	// With fewer than 19 names the labels use 19px bold, with more than 19 they use 15px
        	// bold; with exactly 19 neither branch sets a style, so the default font applies.
        	if(liczbaFiltrowSzkolenia<19){
        		checkBoxySzkolenia[i].setStyle("-fx-font-size:19px;-fx-font-weight:bold;");	
        	}
        	else if(liczbaFiltrowSzkolenia>19){
        		checkBoxySzkolenia[i].setStyle("-fx-font-size:15px;-fx-font-weight:bold;");	
        	}
        	
        	//tooltip bedzie pokazywac pelna nazwe szkolenia
        	Tooltip tooltip = new Tooltip();
        	tooltip.setText(checkBoxySzkolenia[i].getText());
        	checkBoxySzkolenia[i].setTooltip(tooltip);
        	
        	// Each toggle runs a complete rebuild, including all filter queries, so ticking
        	// several names rebuilds once per click.
        	checkBoxySzkolenia[i].setOnAction(event -> {
        		wygenerujTabele();

        	});
        	// GridPane.add takes the column before the row, so checkboxes fill a column from top
        	// to bottom.
        	gridPanelUkonczoneSzkolenia.add(checkBoxySzkolenia[i],pozycjaGridPaneKolumna, pozycjaGridPaneWiersz);
        	pozycjaGridPaneWiersz++;	
        	
        	// After nine rows the layout moves to the next column, with at most three columns; for
        	// example 20 names fill rows 0 to 8 of column 0, rows 0 to 8 of column 1 and rows 0 to
        	// 1 of column 2, and column 2 grows without a row limit.
        	if(pozycjaGridPaneWiersz==9 && pozycjaGridPaneKolumna==0){
        		pozycjaGridPaneKolumna=1;
        		pozycjaGridPaneWiersz=0;
        	}
        	if(pozycjaGridPaneWiersz==9 && pozycjaGridPaneKolumna==1){
        		pozycjaGridPaneKolumna=2;
        		pozycjaGridPaneWiersz=0;
        	}
        }
	 }
	
	/**
	 * Builds the examination checkboxes the same way as the training ones: count the distinct
	 * names, fill an array with a second query, then create one checkbox per name that rebuilds
	 * the table when clicked.
	 */
	private void dodajCheckBoxFiltrBadan(){
		int liczbaFiltrowBadania=0;
		int pozycjaGridPaneWiersz =0;
		int pozycjaGridPaneKolumna =0;

		Connection connection = null;
		PreparedStatement preparedStatement = null;
		Statement statement = null;
	    ResultSet resultSet = null;
	    try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = ""+
            	"select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE "+
            	"RODZAJ='BADANIA'";
           ResultSet rec2 = statement.executeQuery(sql);
           while (rec2.next()){
        	   String nazwa = rec2.getString("nazwa");
        	   liczbaFiltrowBadania++;
        	  
           }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection!= null){
                    connection.close();
                }
            } catch (SQLException e) {
            	log.error(e);
            }
        }
	    String[] tablicaNazwBadan = new String[liczbaFiltrowBadania];
	    checkBoxyBadania = new CheckBox[liczbaFiltrowBadania];
	    try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = ""+
                	"select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE "+
                	"RODZAJ='BADANIA'";
                ResultSet rec2 = statement.executeQuery(sql);
                int a=0;
                while (rec2.next()){
                	String nazwa = rec2.getString("nazwa");
                	tablicaNazwBadan[a]= nazwa;
                    a++;
                  
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection!= null){
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
	    for(int i=0;i<liczbaFiltrowBadania;i++){
        	checkBoxyBadania[i]= new CheckBox(tablicaNazwBadan[i]);
        	 
        	// Examination labels always use 19px bold, whatever the number of names.
        	checkBoxyBadania[i].setStyle("-fx-font-size:19px;-fx-font-weight:bold;");
        	
        	//tooltip bedzie pokazywac pelna nazwe badania
        	Tooltip tooltip = new Tooltip();
        	tooltip.setText(checkBoxyBadania[i].getText());
        	checkBoxyBadania[i].setTooltip(tooltip);

        	
    		checkBoxyBadania[i].setOnAction(event -> {
            	wygenerujTabele();
            });
    		gridPanelPosiadaneBadania.add(checkBoxyBadania[i],pozycjaGridPaneKolumna, pozycjaGridPaneWiersz);
    		pozycjaGridPaneWiersz++;
    		// Whenever the row reaches nine, placement restarts at row 0 of column 1; there is no
    		// third column for examinations.
    		if(pozycjaGridPaneWiersz==9){
        		pozycjaGridPaneKolumna=1;
        		pozycjaGridPaneWiersz=0;
        	}
		}	 
	}
	
	/**
	 * Fills idStrazakowSpelniajacychKryteriaSzkolen with non-archived ids that hold a currently
	 * valid record for every ticked training name, and sets the training flag. One connection and
	 * one query are opened per firefighter and name, so 50 firefighters and 3 ticked names mean
	 * 150 queries. With no name ticked the inner loop never runs, nobody is added and the flag
	 * ends true.
	 */
	private void pobierzIdStrazakowSpelniajacychFiltrySzkolen(){//spojrz czy jacys strazacy spelniaja filtry jesli tak zapisz ich id w liscie id
		List idWszystkichStrazakow = new ArrayList();
		idStrazakowSpelniajacychKryteriaSzkolen.clear();
		nazwyWymaganychSzkolen.clear();
		
		//pobranie listy id strazaków bez tych z archiwum
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        Statement statement = null;
        ResultSet resultSet = null;
        try {
        	connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql =
                    "select DISTINCT STRAZAK_ID FROM STRAZACY WHERE ARCHIWUM='NIE' ORDER BY STRAZAK_ID";
   
            ResultSet rec2 = statement.executeQuery(sql);
            while (rec2.next()){

            	String idStrazaka = rec2.getString("STRAZAK_ID");
            	idWszystkichStrazakow.add(idStrazaka);
            	
           }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection!= null){
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
        
        //dodajmy do listy wymaganych szkolen nazwę szkolenia jesli dany checkbox został zaznaczony
        for(int i=0;i<checkBoxySzkolenia.length;i++){
        	if(checkBoxySzkolenia[i].isSelected()){
        		nazwyWymaganychSzkolen.add(checkBoxySzkolenia[i].getText());
        	}
        }
        //porownaj ukonczone szkolenia strazakow z wybranymi szkoleniami
        for(int strazak=0;strazak< idWszystkichStrazakow.size();strazak++){ //dla kazdego strazaka sprawdzam rekordy uko dla wybranych rodzajow szkolen
        	// The counter adds one per ticked name with a valid record (at most one row is read
        	// per name) and is not reset between names.
        	int zmiennaKontrolnaLiczbaRekordow=0;
        	for(int numerFiltru=0;numerFiltru<nazwyWymaganychSzkolen.size();numerFiltru++){
        		Connection connection1 = null;
                PreparedStatement statement1 = null;
                ResultSet resultSet1 = null;
                try {
                	connection1 = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

                    // Only records whose DATA_WAZNOSCI is today or later count, so an expired
                    // training fails the filter; the name is bound as a parameter while the id,
                    // read from the database, is concatenated.
                    String zapytanieWyluskajace="Select *From STRAZACY_SZKOLENIA WHERE STRAZAK_ID="+
        			idWszystkichStrazakow.get(strazak)+" AND NAZWA=?"+
        			" AND " + 
        			"DATA_WAZNOSCI>=CURRENT_DATE ORDER BY DATA_WAZNOSCI";
                    statement1 = connection1.prepareStatement(zapytanieWyluskajace);
                    statement1.setString(1, (String) nazwyWymaganychSzkolen.get(numerFiltru));
                    // At most one row is read per name, so several valid records of the same
                    // training still add only one to the counter.
                    statement1.setMaxRows(1);

                    ResultSet rec2 = statement1.executeQuery();
                    int a=0;
                    while (rec2.next()){
                    	String idStrazaka = rec2.getString("STRAZAK_ID");
                        zmiennaKontrolnaLiczbaRekordow++;   
                  }
                    
                    
               } catch (SQLException s) {
                   log.error(s);
               } catch (Exception e) {
                   log.error(e);
               } finally {
                   try {
                       if (connection1!= null){
                           connection1.close();
                       }
                   } catch (SQLException e) {
                       log.error(e);
                   }
               }
        		// The counter can reach the number of names only on the last name and only if
        		// every name matched; with names A and B, a firefighter with valid A and expired B
        		// ends with 1, which is less than 2, and is not added.
        		if(zmiennaKontrolnaLiczbaRekordow>=nazwyWymaganychSzkolen.size()){//jesli liczba rekordow nie jest mniejsza niz liczba wymagan to dopisz go do listy
        			log.debug("Strażak o id spełnia wymagania szkolen: "+idWszystkichStrazakow.get(strazak));
        			idStrazakowSpelniajacychKryteriaSzkolen.add(idWszystkichStrazakow.get(strazak));
        			czyKtosSpelniaKryteriaSzkolenia=true;
        		}
        		// Evaluated after each name: the flag stays false until someone is added, and once
        		// an id is in the list the flag stays true, so it ends true exactly when at least
        		// one firefighter passed.
        		if(idStrazakowSpelniajacychKryteriaSzkolen.size()==0)
        		{
        			czyKtosSpelniaKryteriaSzkolenia=false;
            		log.debug("UStawiono  szkolenia na false");
        		}
        	}
        	
        }
        // Without ticked names there is no training restriction, so the flag is forced true and
        // the merge treats training as not filtered.
        if(nazwyWymaganychSzkolen.size()==0)//jesli nasze szkolenia nie sa filtrowane to ustaw ze spelnia
        {
        	czyKtosSpelniaKryteriaSzkolenia=true;
        }
	}
	
	/**
	 * Same procedure as the training filter, applied to STRAZACY_BADANIA and the ticked
	 * examination names, filling idStrazakowSpelniajacychKryteriaBadan and the examination flag.
	 */
	private void pobierzIdStrazakowSpelniajacychFiltryBadan(){
		List idWszystkichStrazakow = new ArrayList();
		idStrazakowSpelniajacychKryteriaBadan.clear();
		nazwyWymaganychBadan.clear();
		
		//pobranie listy id strazaków bez tych z archiwum
        Connection connection = null;
        Statement statement = null;
        try {
        	connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql =
                    "select DISTINCT STRAZAK_ID FROM STRAZACY WHERE ARCHIWUM='NIE' ORDER BY STRAZAK_ID";
            ResultSet rec2 = statement.executeQuery(sql);
            int a=0;
            while (rec2.next()){
            	String idStrazaka = rec2.getString("STRAZAK_ID");
            	idWszystkichStrazakow.add(idStrazaka);
            	
           }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection!= null){
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
        
        //dodajmy do listy wymaganych badan nazwe badania jesli dany checkbox został zaznaczony
        for(int i=0;i<checkBoxyBadania.length;i++){
        	if(checkBoxyBadania[i].isSelected()){
        		nazwyWymaganychBadan.add(checkBoxyBadania[i].getText());
        	}
        }
     
        for(int strazak=0;strazak< idWszystkichStrazakow.size();strazak++){ //dla kazdego strazaka sprawdzam rekordy dla wybranych rodzajow badan
        	int zmiennaKontrolnaLiczbaRekordow=0;
        	for(int numerFiltru=0;numerFiltru<nazwyWymaganychBadan.size();numerFiltru++){
        		Connection connection1 = null;
                PreparedStatement statement1 = null;
                try {
                	connection1 = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                    String zapytanieWyluskajace="Select *From STRAZACY_BADANIA WHERE STRAZAK_ID="+
        			idWszystkichStrazakow.get(strazak)+" AND NAZWA=?"+
        			" AND " + 
        			"DATA_WAZNOSCI>=CURRENT_DATE ORDER BY DATA_WAZNOSCI";
                    statement1 = connection1.prepareStatement(zapytanieWyluskajace);
                    statement1.setString(1, (String) nazwyWymaganychBadan.get(numerFiltru));
                    // As with trainings, one valid record is enough per name, so the counter rises
                    // by at most one for each ticked examination.
                    statement1.setMaxRows(1);
                    
                    ResultSet rec2 = statement1.executeQuery();
                    int a=0;
                    while (rec2.next()){
                    	String idStrazaka = rec2.getString("STRAZAK_ID");
                        zmiennaKontrolnaLiczbaRekordow++;   
                  }
               } catch (SQLException s) {
                   log.error(s);
               } catch (Exception e) {
                   log.error(e);
               } finally {
                   try {
                       if (connection1!= null){
                           connection1.close();
                       }
                   } catch (SQLException e) {
                       log.error(e);
                   }
               }
        		// An exact match is used here instead of at least, which gives the same result:
        		// the counter never exceeds the number of names, so both tests are true only when
        		// every name matched.
        		if(zmiennaKontrolnaLiczbaRekordow==nazwyWymaganychBadan.size()){//jesli liczba rekordow jest rowna liczbie wymagan to dopisz go do listy
        			log.debug("Strażak o id spełnia wymagania badan: "+idWszystkichStrazakow.get(strazak));
        			idStrazakowSpelniajacychKryteriaBadan.add(idWszystkichStrazakow.get(strazak));
        			czyKtosSpelniaKryteriaBadania=true;
        		}
           		if(idStrazakowSpelniajacychKryteriaBadan.size()==0)
        		{
        			czyKtosSpelniaKryteriaBadania=false;
            		log.debug("UStawiono  badania na false");
        		}
        	}
        }
        
        if(nazwyWymaganychBadan.size()==0)//jesli badania nie sa filtrowane to ustaw ze spelnia
        {
        	czyKtosSpelniaKryteriaBadania=true;
        }
	}
	
	/**
	 * Writes a Word report from the state of the last rebuild: a title and the ticked training and
	 * examination names when any filter is active, the visible list as a table with extra blank
	 * columns, then for every firefighter in the combined id list one table per ticked training
	 * and one per ticked examination with all of that firefighter's records of that name. The file
	 * gets a timestamped name in the reports folder and is then opened.
	 */
	private void wydruk(){
	        //-----------------------current date------------------------------------
	        Calendar cal = new GregorianCalendar();
	        int miesiac = cal.get(Calendar.MONTH) + 1;//Calendar.MONTH liczy od 0
	        int rok = cal.get(Calendar.YEAR);
	        int dzien = cal.get(Calendar.DAY_OF_MONTH);
	        int godzina = cal.get(Calendar.HOUR_OF_DAY);
	        int minuta = cal.get(Calendar.MINUTE);
	        int sekunda = cal.get(Calendar.SECOND);
	        //---------------------------------------------------------------
	        /*-------deklaracja tablic ---------*/
	        String[][] tablicaStrazacy=pobranieDanychTabeliDoTablicy(tabela);
	        String[][] tablicaSzkolenStrazaka;
	        String[][] tablicaBadanStrazaka;
	        /*--------zmienne wydruku------------*/
	        int czcionkaNaglowkow=Stale.czcionkaNaglowkow;
	        int czcionkaParagrafow=Stale.czcionkaParagrafow;
	        try{
	            XWPFDocument document = new XWPFDocument();
				// The title paragraph appears only when a filter is active; with no filter the
				// report starts directly with the list of firefighters.
				if(nazwyWymaganychSzkolen.size()>0||nazwyWymaganychBadan.size()>0){
					XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
					XWPFRun runTytul = tytulRaportuZarzadu.createRun();
					if(nazwyWymaganychSzkolen.size()>0||nazwyWymaganychBadan.size()>0){                           
						runTytul.setText("Lista strażaków, którzy spełniają następujące filtry:");
					}
					else{
						runTytul.setText("Zestawienie strażaków:");
					}
					runTytul.setFontSize(czcionkaNaglowkow);
					runTytul.setFontFamily("Tahoma");
					runTytul.setBold(true);
					tytulRaportuZarzadu.setAlignment(ParagraphAlignment.BOTH);
					// POI measures paragraph spacing in twentieths of a point, so 150 gives 7.5 pt
					// after the title.
					tytulRaportuZarzadu.setSpacingAfter(150);// krótkie odstepy
				}
		        /*generowanie zestawienia szkolen, badan dla calej grupy*/
				if(nazwyWymaganychSzkolen.size()>0){
				XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
				XWPFRun runTytul = tytulRaportuZarzadu.createRun();
				if(nazwyWymaganychSzkolen.size()>0){
					runTytul.setText("Ukończone szkolenia: ");
				}
				runTytul.setFontSize(czcionkaParagrafow);
				runTytul.setFontFamily("Tahoma");
				runTytul.setBold(true);
				tytulRaportuZarzadu.setAlignment(ParagraphAlignment.BOTH);
				tytulRaportuZarzadu.setSpacingAfter(150);// krótkie odstepy
				// The arrays are as long as the name list; an empty name is skipped and its slot
				// stays null, while the numbering uses i + 1, so numbers keep their positions, for
				// example 1. and 3. when the second name is empty.
				XWPFParagraph []parafraf=new XWPFParagraph[nazwyWymaganychSzkolen.size()];
				XWPFRun []run=new XWPFRun[nazwyWymaganychSzkolen.size()];
				for(int i=0;i<nazwyWymaganychSzkolen.size();i++){
					if(!"".equals(nazwyWymaganychSzkolen.get(i))){
				parafraf[i]= document.createParagraph();
				run[i]=parafraf[i].createRun();
				run[i].setText((i+1)+ ". "+(String)nazwyWymaganychSzkolen.get(i));
				run[i].setFontSize(czcionkaParagrafow);
				run[i].setFontFamily("Tahoma");
				parafraf[i].setAlignment(ParagraphAlignment.LEFT);}
				 	}
				}
				if(nazwyWymaganychBadan.size()>0){
					XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
					XWPFRun runTytul = tytulRaportuZarzadu.createRun();
					if(nazwyWymaganychBadan.size()>0){
						runTytul.setText("Posiadane badania:");
					}
					runTytul.setFontSize(czcionkaParagrafow);
					runTytul.setFontFamily("Tahoma");
					runTytul.setBold(true);
					tytulRaportuZarzadu.setAlignment(ParagraphAlignment.BOTH);
					tytulRaportuZarzadu.setSpacingAfter(150);// krótkie odstepy
					XWPFParagraph []parafraf=new XWPFParagraph[nazwyWymaganychBadan.size()];
					XWPFRun []run=new XWPFRun[nazwyWymaganychBadan.size()];
					for(int i=0;i<nazwyWymaganychBadan.size();i++){
						if(!"".equals(nazwyWymaganychBadan.get(i))){
					parafraf[i]= document.createParagraph();
					run[i]=parafraf[i].createRun();
					run[i].setText((i+1)+ ". "+(String)nazwyWymaganychBadan.get(i));
					run[i].setFontSize(czcionkaParagrafow);
					run[i].setFontFamily("Tahoma");
					parafraf[i].setAlignment(ParagraphAlignment.LEFT);}
					 	}
					}
				// Null means the visible table was empty, so the list section is left out.
				if(tablicaStrazacy!=null){
		            XWPFParagraph szkolenia = document.createParagraph();
			        XWPFRun runTabelaSzkolenia = szkolenia.createRun();
			        runTabelaSzkolenia.setText("Lista strażaków: ");
			        runTabelaSzkolenia.setFontSize(czcionkaParagrafow);
			        runTabelaSzkolenia.setFontFamily("Tahoma");
			        runTabelaSzkolenia.setBold(true);
			        szkolenia.setAlignment(ParagraphAlignment.LEFT);
			        szkolenia.setSpacingAfter(25);
		
			        XWPFTable table = document.createTable();
			        // The margins are top, left, bottom and right in twentieths of a point, giving
			        // narrow vertical and wider horizontal padding.
			        table.setCellMargins(20, 60, 20, 60);
			            // A new POI table already has one row with one cell, which becomes the
			            // "Lp." header; the other header cells are appended after it.
			            XWPFTableRow tableRowOne = table.getRow(0);
			            tableRowOne.getCell(0).setText("Lp.");
			            // Headers are the selected column names followed by the extra names from
			            // dodajKolumne, matching the order of values in each row of the copied
			            // array.
			            for(int a=0; a<nazwyKolumnTabeliDoWydruku.size()+nazwyKolumnTabeliDoWydrukuDodatkowe.size(); a++){
			            	if(a<nazwyKolumnTabeliDoWydruku.size()){
			            tableRowOne.addNewTableCell().setText(nazwyKolumnTabeliDoWydruku.get(a));
			            	}
			            	else{
			            tableRowOne.addNewTableCell().setText((String)nazwyKolumnTabeliDoWydrukuDodatkowe.get(a-nazwyKolumnTabeliDoWydruku.size()));
			            	}
			            }
			              
			            for(int i=0; i<tablicaStrazacy.length; i++){
			                // create 2nd row
			                XWPFTableRow tableRowTwo = table.createRow();
			                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
			                for(int a=0; a<nazwyKolumnTabeliDoWydruku.size()+nazwyKolumnTabeliDoWydrukuDodatkowe.size(); a++){
			                // Source index a + 1 skips the hidden id in slot 0; with 2 selected
			                // columns and 1 extra, cells 1 to 3 take array slots 1 to 3, the last
			                // being the blank extra value.
			                tableRowTwo.getCell(a+1).setText(tablicaStrazacy[i][a+1]);}
			            }
				}
				
		            //--------------------------GENEROWANIE RAPORTU DLA KAZDEGO SPELNIAJACEGO FILTR--------------------------------------------------
		            //jesli ktos spelnia filtr szkolen i nie jest w archiwum to go uwzgledniam
		    	tablicaSzkolenStrazaka = new String[nazwyWymaganychSzkolen.size()][8];
		    	// Rows of the training array hold first name, last name and then the six printed
		    	// fields in slots 2 to 7, in the order of these headers, which is why printing
		    	// reads slot a + 2.
		    	String[] nazwyKolumnSzkolenia = new String[]{
		        		"Nazwa", "Data rozpoczęcia", "Data zakończenia","Data ważności", 
		        		"Numer zaświadczenia", "Uwagi"													};
		            //wyciaganie danych strazaka o master id, daty rozpoczecia itp
		            Connection connection = null;
		            PreparedStatement preparedStatement = null;
		            Statement statement = null;
		            ResultSet resultSet = null;
		                // Runs once for every firefighter in the combined list and every ticked
		                // training name, opening a fresh connection for each pair; with no
		                // training ticked the inner loop never runs.
		                for(int strazak=0; strazak<idStrazakowSpelniajacychWszytkieKryteria.size(); strazak++){//pobieram dla kazdego strazaka
		        		//zapisuje dane o ukonczonych dla kazdego filtra szkolenia
		        		for(int licznikFiltru=0; licznikFiltru<nazwyWymaganychSzkolen.size(); licznikFiltru++){
		                try {
		                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
		                  
		                    // Unlike the filter, this query has no date condition, so the table
		                    // lists every record of that name, expired ones included; the join
		                    // with STRAZACY supplies the first and last name for the heading.
		                    String zapytanieWyluskajace="Select *From STRAZACY_SZKOLENIA, STRAZACY WHERE STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND "+
		                    		"STRAZACY_SZKOLENIA.STRAZAK_ID="+
		                			idStrazakowSpelniajacychWszytkieKryteria.get(strazak)+" AND STRAZACY_SZKOLENIA.NAZWA=?";
		                    log.debug("zap:***"+zapytanieWyluskajace);
		                    preparedStatement = connection.prepareStatement(zapytanieWyluskajace);
		                    preparedStatement.setString(1, (String) nazwyWymaganychSzkolen.get(licznikFiltru));
		                    
		                    ResultSet rec2 = preparedStatement.executeQuery();
		                    
		                    // Restarts at 0 for each query, so each table prints only the rows
		                    // just read, even if the array still holds longer data from an earlier
		                    // firefighter.
		                    int licznik=0;
		                    while (rec2.next()){
		                    	String imie = rec2.getString("IMIE");
		                    	String nazwisko = rec2.getString("NAZWISKO");
		                    	String nazwaSzkolenia = rec2.getString("NAZWA");
		                    	String dataRozpoczecia = rec2.getString("DATA_ROZPOCZECIA");
		                        String dataZakonczenia = rec2.getString("DATA_ZAKONCZENIA");
		                        String dataWaznosci = rec2.getString("DATA_WAZNOSCI");
		                        // A validity date of 2100-01-01 is printed as "Nie dotyczy"
		                        // instead of as a date.
		                        if("2100-01-01".equals(dataWaznosci)){//nie dotyczy
		                        	dataWaznosci="Nie dotyczy";
		                        }
		                        
		                        String numerZaswiadczenia = rec2.getString("NUMER_ZASWIADCZENIA");
		                        
		                        String uwagi = rec2.getString("UWAGI");
		                        
		                        // Grows the array by one row when the counter reaches its current
		                        // height; rows that already exist are overwritten in place.
		                        tablicaSzkolenStrazaka=zapewnijWiersz(tablicaSzkolenStrazaka, licznik);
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
		           

		            XWPFParagraph odznaczenia = document.createParagraph();
				    XWPFRun runTabelaOdznaczenia = odznaczenia.createRun();
				    // The heading takes the name from row 0, filled by the first record of the
				    // query just run.
				    runTabelaOdznaczenia.setText(tablicaSzkolenStrazaka[0][0]+" "+tablicaSzkolenStrazaka[0][1]+ ", ukończone szkolenia: ");
				    runTabelaOdznaczenia.setFontSize(czcionkaParagrafow);
				    runTabelaOdznaczenia.setFontFamily("Tahoma");
				    runTabelaOdznaczenia.setBold(true);
				    odznaczenia.setAlignment(ParagraphAlignment.LEFT);
				    odznaczenia.setSpacingAfter(10);
				    
				    XWPFTable table1 = document.createTable();
				    table1.setCellMargins(20, 60, 20, 60);
				        XWPFTableRow tableRowOne1 = table1.getRow(0);
				        tableRowOne1.getCell(0).setText("Lp.");
				        for(int a=0; a<nazwyKolumnSzkolenia.length; a++){
				        tableRowOne1.addNewTableCell().setText(nazwyKolumnSzkolenia[a]);}
				          
				        for(int i=0; i<licznik; i++){
				            // create 2nd row
				            XWPFTableRow tableRowTwo = table1.createRow();
				            tableRowTwo.getCell(0).setText(Integer.toString(i+1));
				            for(int a=0; a<nazwyKolumnSzkolenia.length; a++){
				            // Printed column a comes from slot a + 2, skipping the first and last
				            // name; for example "Data ważności", header 3, reads slot 5.
				            tableRowTwo.getCell(a+1).setText(tablicaSzkolenStrazaka[i][a+2]);}
				        }
		            } catch (SQLException s) {
		                log.error(s);
		            } catch (Exception e) {
		                log.error(e);
		            } finally {
		                try {
		                    if (connection!= null){
		                        connection.close();
		                    }
		                } catch (SQLException e) {
		                    log.error(e);
		                }
		            }
		    
		        } /*koniec filtrow*/
		        }/*koniec strazakow*/
		            //--------------------------GENEROWANIE RAPORTU DLA KAZDEGO SPELNIAJACEGO FILTR--------------------------------------------------
		            //jesli ktos spelnia filtr badan i nie jest w archiwum to go uwzgledniam
		    	tablicaBadanStrazaka = new String[nazwyWymaganychBadan.size()][8];
		    	// The examination array reuses the eight-slot layout but fills only slots 0 to 6:
		    	// first and last name, then the five printed fields, again read at a + 2.
		    	String[] nazwyKolumnBadania = new String[]{
		    			"Nazwa", "Data badania",  "Data ważności", 
		    			"Numer zaświadczenia", "Uwagi"													};
		            //wyciaganie danych strazaka o master id, daty badania itp
		                for(int strazak=0; strazak<idStrazakowSpelniajacychWszytkieKryteria.size(); strazak++){
		        		//zapisuje dane o badaniach dla kazdego filtra badania
		        		for(int licznikFiltru=0; licznikFiltru<nazwyWymaganychBadan.size(); licznikFiltru++){
		                try {
		                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
		                  
		                    // Like the training section, this reads all records of the examination
		                    // name without checking validity.
		                    String zapytanieWyluskajace="Select *From STRAZACY_BADANIA, STRAZACY WHERE STRAZACY.STRAZAK_ID=STRAZACY_BADANIA.STRAZAK_ID AND "+
		                    		"STRAZACY_BADANIA.STRAZAK_ID="+
		                			idStrazakowSpelniajacychWszytkieKryteria.get(strazak)+" AND STRAZACY_BADANIA.NAZWA=?";
		                    
		                    log.debug("zap:***"+zapytanieWyluskajace);
		                    preparedStatement = connection.prepareStatement(zapytanieWyluskajace);
		                    preparedStatement.setString(1, (String) nazwyWymaganychBadan.get(licznikFiltru));
		                    
		                    ResultSet rec2 = preparedStatement.executeQuery();
		                    int licznik=0;
		                    while (rec2.next()){
		                    	String imie = rec2.getString("IMIE");
		                    	String nazwisko = rec2.getString("NAZWISKO");
		                    	String nazwaSzkolenia = rec2.getString("NAZWA");
		                    	// The examination date goes into slot 3, so it prints under "Data
		                    	// badania", the second printed header.
		                    	String dataRozpoczecia = rec2.getString("DATA_BADANIA");
		                        String dataWaznosci = rec2.getString("DATA_WAZNOSCI");
		                        if("2100-01-01".equals(dataWaznosci)){//nie dotyczy
		                        	dataWaznosci="Nie dotyczy";
		                        }
		                        
		                        // The examination table stores the certificate number in
		                        // NR_ZASWIADCZENIA, not NUMER_ZASWIADCZENIA as in the training
		                        // table.
		                        String numerZaswiadczenia = rec2.getString("NR_ZASWIADCZENIA");
		                        
		                        String uwagi = rec2.getString("UWAGI");
		                        
		                        tablicaBadanStrazaka=zapewnijWiersz(tablicaBadanStrazaka, licznik);
		                        tablicaBadanStrazaka[licznik][0]=imie;
		                        tablicaBadanStrazaka[licznik][1]=nazwisko;
		                        tablicaBadanStrazaka[licznik][2]=nazwaSzkolenia;
		                        tablicaBadanStrazaka[licznik][3]=dataRozpoczecia;
		                        tablicaBadanStrazaka[licznik][4]=dataWaznosci;
		                        tablicaBadanStrazaka[licznik][5]=numerZaswiadczenia;
		                        tablicaBadanStrazaka[licznik][6]=uwagi;
		                        licznik++;
		                  }
		           

		            XWPFParagraph odznaczenia = document.createParagraph();
				    XWPFRun runTabelaOdznaczenia = odznaczenia.createRun();
				    runTabelaOdznaczenia.setText(tablicaBadanStrazaka[0][0]+" "+tablicaBadanStrazaka[0][1]+ ", posiadane badania: ");
				    runTabelaOdznaczenia.setFontSize(czcionkaParagrafow);
				    runTabelaOdznaczenia.setFontFamily("Tahoma");
				    runTabelaOdznaczenia.setBold(true);
				    odznaczenia.setAlignment(ParagraphAlignment.LEFT);
				    odznaczenia.setSpacingAfter(10);
				    
				    XWPFTable table1 = document.createTable();
				    table1.setCellMargins(20, 60, 20, 60);
				        XWPFTableRow tableRowOne1 = table1.getRow(0);
				        tableRowOne1.getCell(0).setText("Lp.");
				        for(int a=0; a<nazwyKolumnBadania.length; a++){
				        tableRowOne1.addNewTableCell().setText(nazwyKolumnBadania[a]);}
				          
				        for(int i=0; i<licznik; i++){
				            // create 2nd row
				            XWPFTableRow tableRowTwo = table1.createRow();
				            tableRowTwo.getCell(0).setText(Integer.toString(i+1));
				            for(int a=0; a<nazwyKolumnBadania.length; a++){
				            // Five printed fields map to slots 2 to 6; slot 7 of an examination
				            // row is never filled or printed.
				            tableRowTwo.getCell(a+1).setText(tablicaBadanStrazaka[i][a+2]);}
				        }
		            } catch (SQLException s) {
		                log.error(s);
		            } catch (Exception e) {
		                log.error(e);
		            } finally {
		                try {
		                    if (connection!= null){
		                        connection.close();
		                    }
		                } catch (SQLException e) {
		                    log.error(e);
		                }
		            }
		    
		        } /*koniec filtrow*/
		        }/*koniec strazakow*/
		        
		        
		            // The file name is hour-minute-second, then year-month-day, without zero
		            // padding, so hour 9, minute 5 and second 3 give "9-5-3_"; a second printout
		            // within the same second replaces the first file.
		            String sciezka= Stale.lokalizacjaFolderRaporty+godzina+"-"+minuta+"-"+sekunda+"_"+rok+"-"+miesiac+"-"+dzien+"_ListaStrazakow.docx";
		            FileOutputStream output= new FileOutputStream(sciezka);
		            document.write(output);
		            output.close();
		            // Called only after the stream is closed, so the file is complete when it is
		            // opened.
		            Metody.otworzDokumentDocxLubFolder(sciezka);
		            
		        } catch (IOException ex) {
		            log.error(ex);
		        }
	}
	
	/**
	 * Empties the id lists, the print column names and the required names before a rebuild; the
	 * two flags are not touched here and are set again by the filter methods.
	 */
	private void wyczyscListy(){
		idStrazakowSpelniajacychKryteriaSzkolen.clear();
		idStrazakowSpelniajacychKryteriaBadan.clear();
		idStrazakowSpelniajacychWszytkieKryteria.clear();
		nazwyKolumnTabeliDoWydruku.clear();
		nazwyWymaganychSzkolen.clear();
		nazwyWymaganychBadan.clear();
		nazwyKolumnTabeliDoWydrukuDodatkowe.clear();
	}
	
	/**
	 * Returns the array unchanged when the row index already exists; otherwise it copies the array
	 * to wiersz + 1 rows and puts a new eight-slot row at the end. Arrays.copyOf copies only the
	 * row references, so earlier rows are shared. Callers grow the index one step at a time, for
	 * example length 2 and index 2 giving length 3, so no row in between is left null.
	 */
	private static String[][] zapewnijWiersz(String[][] tablica, int wiersz){
		if(wiersz<tablica.length){
			return tablica;
		}
		String[][] nowa = Arrays.copyOf(tablica, wiersz+1);
		nowa[wiersz]=new String[8];
		return nowa;
	}

	/**
	 * Sets CSS ids so the stylesheet rules for those ids style the two buttons.
	 */
	private void ustawStyle(){
		przyciskDodajKolumneDoWydruku.setId("przycisk-1");
		przyciskWydrukuj.setId("przycisk-2");
	}

	public void initialize(URL url, ResourceBundle rb) {

	
	// Shown whenever the table has no items, including after a rebuild that found nobody matching
	// the active filters.
	tabela.setPlaceholder(new Label("Brak pozycji"));
			  dodajCheckBoxFiltrSzkolen();//dodaj filtry szkoleniowe
			  dodajCheckBoxFiltrBadan();//doda filtry badania
			  
				  ustawStyle();
		
	}	

}
