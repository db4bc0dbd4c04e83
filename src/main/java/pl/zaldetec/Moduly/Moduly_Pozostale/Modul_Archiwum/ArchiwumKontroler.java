/*
 * Shows the archived records of one module at a time in the centre of a BorderPane. The combo box
 * lists the module names. pobierzArchiwum builds the matching TabelaArchiwum* component, passing
 * this controller, puts its table in the centre and writes its row count into the label.
 * initialize selects STRAZACY and loads it at once; the refresh action reloads whatever is
 * selected, while przekazParametr only sets the combo box value.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Archiwum;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableView;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;

import org.apache.log4j.Logger;

import pl.zaldetec.Komponenty.Archiwum.TabelaArchiwumAkcje;
import pl.zaldetec.Komponenty.Archiwum.TabelaArchiwumDyzury;
import pl.zaldetec.Komponenty.Archiwum.TabelaArchiwumInneDzialania;
import pl.zaldetec.Komponenty.Archiwum.TabelaArchiwumPojazdy;
import pl.zaldetec.Komponenty.Archiwum.TabelaArchiwumSprzet;
import pl.zaldetec.Komponenty.Archiwum.TabelaArchiwumStrazacy;
import pl.zaldetec.Komponenty.Archiwum.TabelaArchiwumUmundurowanie;
import pl.zaldetec.Komponenty.Archiwum.TabelaArchiwumWydarzenia;
import pl.zaldetec.Komponenty.Archiwum.TabelaArchiwumZawody;
import pl.zaldetec.Komponenty.Archiwum.TabelaArchiwumZebrania;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ArchiwumKontroler implements Initializable {
    private static final Logger log = Logger.getLogger(ArchiwumKontroler.class);
    @FXML
    private BorderPane borderPane;
    @FXML
    private Label labelLiczbaWierszyWTabeli;
    @FXML
    private ComboBox<String> wyborArchiwum;
    @FXML
    private Button przyciskOdswiez;
    /**
     * pobierzArchiwum replaces the centre with each component's own table; this injected one only
     * receives the empty-state placeholder in initialize.
     */
    @FXML
    private TableView tabela;
    /**
     * Module selected when the window opens.
     */
    private String nazwaModuluGlobalna = "STRAZACY";

    /**
     * These option strings must match the strings compared in pobierzArchiwum; "INNE DZIAŁANIA" is
     * written with Ł in both places.
     */
    private ObservableList<String> opcjeArchiwa = FXCollections.observableArrayList("STRAZACY", "AKCJE", "SPRZET", "POJAZDY", "UMUNDUROWANIE", "WYDARZENIA", "ZAWODY", "INNE DZIAŁANIA", "DYZURY", "ZEBRANIA"); // do wartosci combobox



    @FXML
    private void pobieranieArchiwum(ActionEvent event) throws IOException {
        pobierzArchiwum();
    }


    @FXML
    private void kliknietoWierszTabeli(MouseEvent event) throws IOException {
    }

    /**
     * Sets the selection only and does not load anything itself. A name outside opcjeArchiwa, such
     * as "CWICZENIA", can still be set and is matched by pobierzArchiwum.
     */
    public void przekazParametr(String nazwaModulu){
        wyborArchiwum.setValue(nazwaModulu);
    }

    /**
     * Each call builds a new component, so the rows are loaded afresh rather than reused. A value
     * matching no branch leaves the centre unchanged and sets the label to 0. Example: with
     * ZEBRANIA selected and three archived meetings, the label shows 3.
     */
    public void pobierzArchiwum(){
        int liczbaPozycji = 0;

        if("STRAZACY".equals(wyborArchiwum.getValue())){
            TabelaArchiwumStrazacy tabelaArchiwumStrazacy = new TabelaArchiwumStrazacy(this);
            borderPane.setCenter(tabelaArchiwumStrazacy.getTabela());
            liczbaPozycji = tabelaArchiwumStrazacy.getTabela().getItems().size();
        } else if ("AKCJE".equals(wyborArchiwum.getValue())){
            TabelaArchiwumAkcje tabelaArchiwumAkcje = new TabelaArchiwumAkcje(this);
            borderPane.setCenter(tabelaArchiwumAkcje.getTabela());
            liczbaPozycji = tabelaArchiwumAkcje.getTabela().getItems().size();
        } else if ("SPRZET".equals(wyborArchiwum.getValue())){
             TabelaArchiwumSprzet tabelaArchiwumSprzet = new TabelaArchiwumSprzet(this);
             borderPane.setCenter(tabelaArchiwumSprzet.getTabela());
             liczbaPozycji = tabelaArchiwumSprzet.getTabela().getItems().size();
        } else if ("WYDARZENIA".equals(wyborArchiwum.getValue())){
            TabelaArchiwumWydarzenia tabelaArchiwumWydarzenia = new TabelaArchiwumWydarzenia(this);
            borderPane.setCenter(tabelaArchiwumWydarzenia.getTabela());
            liczbaPozycji = tabelaArchiwumWydarzenia.getTabela().getItems().size();
        } else if ("POJAZDY".equals(wyborArchiwum.getValue())){
            TabelaArchiwumPojazdy tabelaArchiwumPojazdy = new TabelaArchiwumPojazdy(this);
            borderPane.setCenter(tabelaArchiwumPojazdy.getTabela());
            liczbaPozycji = tabelaArchiwumPojazdy.getTabela().getItems().size();
        } else if ("ZAWODY".equals(wyborArchiwum.getValue())){
            TabelaArchiwumZawody tabelaArchiwumZawody = new TabelaArchiwumZawody(this);
            borderPane.setCenter(tabelaArchiwumZawody.getTabela());
            liczbaPozycji = tabelaArchiwumZawody.getTabela().getItems().size();
        } else if ("UMUNDUROWANIE".equals(wyborArchiwum.getValue())){
            TabelaArchiwumUmundurowanie tabelaArchiwumUmundurowanie = new TabelaArchiwumUmundurowanie(this);
            borderPane.setCenter(tabelaArchiwumUmundurowanie.getTabela());
            liczbaPozycji = tabelaArchiwumUmundurowanie.getTabela().getItems().size();
        } else if ("INNE DZIAŁANIA".equals(wyborArchiwum.getValue()) || "CWICZENIA".equals(wyborArchiwum.getValue())){
            TabelaArchiwumInneDzialania tabelaArchiwumInneDzialania = new TabelaArchiwumInneDzialania(this);
            borderPane.setCenter(tabelaArchiwumInneDzialania.getTabela());
            liczbaPozycji = tabelaArchiwumInneDzialania.getTabela().getItems().size();
        } else if ("DYZURY".equals(wyborArchiwum.getValue())){
            TabelaArchiwumDyzury tabelaArchiwumDyzury = new TabelaArchiwumDyzury(this);
            borderPane.setCenter(tabelaArchiwumDyzury.getTabela());
            liczbaPozycji = tabelaArchiwumDyzury.getTabela().getItems().size();
        }  else if ("ZEBRANIA".equals(wyborArchiwum.getValue())){
            TabelaArchiwumZebrania tabelaArchiwumZebrania = new TabelaArchiwumZebrania(this);
            borderPane.setCenter(tabelaArchiwumZebrania.getTabela());
            liczbaPozycji = tabelaArchiwumZebrania.getTabela().getItems().size();
        }
        labelLiczbaWierszyWTabeli.setText(Integer.toString(liczbaPozycji));
    }

    /**
     * Items are set before the value, then STRAZACY is loaded at once, so the window opens already
     * showing that archive.
     */
    public void initialize(URL url, ResourceBundle rb) {
        wyborArchiwum.setItems(opcjeArchiwa);
        wyborArchiwum.setValue(nazwaModuluGlobalna);
        pobierzArchiwum();

        Image imageOdswiez = new Image(this.getClass().getResourceAsStream(Stale.ikonaOdswiez_20px));
        przyciskOdswiez.setGraphic(new ImageView(imageOdswiez));
        tabela.setPlaceholder(new Label("Brak pozycji do wyświetlenia"));
    }

}
