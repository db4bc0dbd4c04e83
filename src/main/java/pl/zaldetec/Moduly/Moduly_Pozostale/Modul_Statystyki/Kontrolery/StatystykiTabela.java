/*
 * Shows the available statistics in a table with a title column and a column holding each row's
 * menu button, plus a title filter. initialize first configures the columns and then calls
 * pobierzStatystyki. That method rebuilds the master list by constructing each chart and summary
 * object and taking one StatystykaFx from each, and the refresh button calls it again. The table
 * shows either listaStatystyk or listaPrzefiltrowana: wyszukaj switches the table to the filtered
 * list, while konfigurujTabele and pobierzStatystyki switch it back to the full list.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Kontrolery;

import java.net.URL;
import java.time.LocalDate;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.KeyEvent;

import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.StatystykaFx;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyKolowe.WykresAkcjeRodzaj;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyKolowe.WykresAkcjeTeren;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyKolowe.WykresStrazacyFunkcja;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyKolowe.WykresStrazacyOdznaczenia;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyKolowe.WykresStrazacyPlec;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyKolowe.WykresStrazacyRodzaj;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyKolowe.WykresStrazacyStopien;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyKolowe.WykresStrazacyWyszkolenie;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyKolowe.WykresUmundurowaniePrzeznaczenie;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyKolowe.WykresUmundurowanieRodzaj;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyKolowe.WykresUmundurowanieStan;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyKolowe.WykresZawodyGrupa;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyKolowe.WykresZawodyKategoria;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyKolowe.WykresZawodyMiejsce;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyKolowe.WykresZawodySzczebel;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyLiniowe.WykresLiniowyAktywnoscJednostki;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresySlupkowe.WykresAkcjeWRokuZRozbiciemNaMiesiace;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Zestawienia.ZestawienieNadanychOdznaczen;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Zestawienia.ZestawienieUdzialuStrazakowWAkcjach;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Zestawienia.ZestawienieUkonczonychSzkolen;

public class StatystykiTabela implements Initializable
{
    /**
     * Full list of rows, rebuilt by pobierzStatystyki.
     */
    private ObservableList<StatystykaFx> listaStatystyk = FXCollections.observableArrayList();
    /**
     * One list object that wyszukaj clears and refills on each search, rather than creating a new
     * list.
     */
    private ObservableList<StatystykaFx> listaPrzefiltrowana = FXCollections.observableArrayList();

    @FXML
    private Button przycisk;

    @FXML
    private TextField tekstWyszukiwarka;

    @FXML
    private TableView<StatystykaFx> tabela;

    @FXML
    private TableColumn<StatystykaFx,String> kolumnaTytul;

    @FXML
    private TableColumn<StatystykaFx,StatystykaFx> kolumnaAkcja;

    @FXML
    void wyszukaj(KeyEvent event)
    {
        // Runs on every key event and filters from the full list each time, so deleting characters
        // widens the result again.
        listaPrzefiltrowana.clear();

        // Both sides are lowercased, so the match is case-insensitive; for example, the query
        // "Plec" matches a title containing "plec". An empty field matches every row.
        String tekst = tekstWyszukiwarka.getText().toLowerCase();

        for(StatystykaFx statystykaFx:listaStatystyk)
        {
            if(statystykaFx.getTytulStatystyki().toLowerCase().contains(tekst))
            {
                listaPrzefiltrowana.add(statystykaFx);
            }
        }
        tabela.setItems(listaPrzefiltrowana);
    }

    @FXML
    void odswiez(ActionEvent event)
    {
        pobierzStatystyki();
    }

    private void konfigurujTabele()
    {
        kolumnaTytul.setCellValueFactory(new PropertyValueFactory<>("tytulStatystyki"));
        // Each cell in the action column receives the row's whole StatystykaFx, so the cell
        // factory can reach that row's menu button.
        kolumnaAkcja.setCellValueFactory(cellData ->
                new SimpleObjectProperty<StatystykaFx>(cellData.getValue()));
        kolumnaAkcja.setCellFactory(column -> new TableCell<StatystykaFx,StatystykaFx>()
        {
            @Override
            protected void updateItem(StatystykaFx item, boolean empty)
            {
                // Cells are reused as the table scrolls; an empty cell must clear its graphic, or
                // it would keep showing the button from the row it held before.
                super.updateItem(item,empty);

                if(empty)
                {
                    setGraphic(null);
                    return;
                }
                if(!empty)
                    setGraphic(item.getMenuButton());
            }
        });

        tabela.setItems(listaStatystyk);
    }

    private void pobierzStatystyki()
    {
        listaStatystyk.clear();
        // If a search has run, the table's items are listaPrzefiltrowana, so this also empties the
        // filtered list; otherwise the list is the master list, which is already cleared.
        tabela.getItems().clear();

        // The participation summary covers 2000-01-01 through today. Its row is assembled here
        // from its title and a menu button labelled "Akcja", while the other objects below supply
        // a ready StatystykaFx.
        ZestawienieUdzialuStrazakowWAkcjach zestawienieUdzialuStrazakowWAkcjach = new ZestawienieUdzialuStrazakowWAkcjach(LocalDate.of(2000,1,1),
                LocalDate.now());

        StatystykaFx statystykaFx = new StatystykaFx();
        statystykaFx.setTytulStatystyki(zestawienieUdzialuStrazakowWAkcjach.getTitle());
        statystykaFx.setMenuButton(zestawienieUdzialuStrazakowWAkcjach.utworzPrzyciskMenu("Akcja"));
        listaStatystyk.add(statystykaFx);

        // Every refresh constructs fresh chart and summary objects. The order of the adds below is
        // the row order in the table.
        WykresStrazacyPlec wykresStrazacyPlec = new WykresStrazacyPlec();
        listaStatystyk.add(wykresStrazacyPlec.getStatystykaFx());

        WykresStrazacyFunkcja wykresStrazacyFunkcja = new WykresStrazacyFunkcja();
        listaStatystyk.add(wykresStrazacyFunkcja.getStatystykaFx());

        WykresStrazacyStopien wykresStrazacyStopien = new WykresStrazacyStopien();
        listaStatystyk.add(wykresStrazacyStopien.getStatystykaFx());

        WykresStrazacyRodzaj wykresStrazacyRodzaj = new WykresStrazacyRodzaj();
        listaStatystyk.add(wykresStrazacyRodzaj.getStatystykaFx());

        WykresStrazacyWyszkolenie wykresStrazacyWyszkolenie = new WykresStrazacyWyszkolenie();
        listaStatystyk.add(wykresStrazacyWyszkolenie.getStatystykaFx());

        WykresStrazacyOdznaczenia wykresStrazacyOdznaczenia = new WykresStrazacyOdznaczenia();
        listaStatystyk.add(wykresStrazacyOdznaczenia.getStatystykaFx());

        WykresAkcjeRodzaj wykresAkcjeRodzaj = new WykresAkcjeRodzaj();
        listaStatystyk.add(wykresAkcjeRodzaj.getStatystykaFx());

        WykresAkcjeTeren wykresAkcjeTeren = new WykresAkcjeTeren();
        listaStatystyk.add(wykresAkcjeTeren.getStatystykaFx());

        WykresZawodyKategoria wykresZawodyKategoria = new WykresZawodyKategoria();
        listaStatystyk.add(wykresZawodyKategoria.getStatystykaFx());

        WykresZawodyGrupa wykresZawodyGrupaa = new WykresZawodyGrupa();
        listaStatystyk.add(wykresZawodyGrupaa.getStatystykaFx());

        WykresZawodySzczebel wykresZawodySzczebel = new WykresZawodySzczebel();
        listaStatystyk.add(wykresZawodySzczebel.getStatystykaFx());

        WykresZawodyMiejsce wykresZawodyMiejsce = new WykresZawodyMiejsce();
        listaStatystyk.add(wykresZawodyMiejsce.getStatystykaFx());

        WykresUmundurowaniePrzeznaczenie wykresUmundurowaniePrzeznaczenie = new WykresUmundurowaniePrzeznaczenie();
        listaStatystyk.add(wykresUmundurowaniePrzeznaczenie.getStatystykaFx());

        WykresUmundurowanieRodzaj wykresUmundurowanieRodzaj = new WykresUmundurowanieRodzaj();
        listaStatystyk.add(wykresUmundurowanieRodzaj.getStatystykaFx());

        WykresUmundurowanieStan wykresUmundurowanieStan = new WykresUmundurowanieStan();
        listaStatystyk.add(wykresUmundurowanieStan.getStatystykaFx());

        ZestawienieUkonczonychSzkolen zestawienieUkonczonychSzkolen = new ZestawienieUkonczonychSzkolen();
        listaStatystyk.add(zestawienieUkonczonychSzkolen.getStatystykaFx());

        ZestawienieNadanychOdznaczen zestawienieNadanychOdznaczen = new ZestawienieNadanychOdznaczen();
        listaStatystyk.add(zestawienieNadanychOdznaczen.getStatystykaFx());

        WykresAkcjeWRokuZRozbiciemNaMiesiace wykresAkcjeWRokuZRozbiciemNaMiesiace = new WykresAkcjeWRokuZRozbiciemNaMiesiace();
        listaStatystyk.add(wykresAkcjeWRokuZRozbiciemNaMiesiace.getStatystykaFx());

        WykresLiniowyAktywnoscJednostki wykresLiniowyAktywnoscJednostki = new WykresLiniowyAktywnoscJednostki();
        listaStatystyk.add(wykresLiniowyAktywnoscJednostki.getStatystykaFx());

        // Returns the table to the full list; any text left in the search field is not reapplied
        // until the next key event.
        tabela.setItems(listaStatystyk);
    }

    private void ustawStyle()
    {
        // The button's label is set in code, and it triggers odswiez.
        przycisk.setText("Odśwież");
        konfigurujTabele();
    }

    @Override
    public void initialize(URL url, ResourceBundle rb)
    {
        // Columns are configured before rows are loaded, so the first rows render with their menu
        // buttons.
        ustawStyle();
        pobierzStatystyki();
    }

}
