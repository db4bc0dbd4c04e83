/*
 * Shows firefighter records from the STRAZACY database table in a JavaFX TableView and exports the
 * visible columns to a Word or Excel file. get() stores the caller's search phrase, filter
 * checkboxes and Akcja-column flag, reloads column preferences, and then wyswietlTabeleStrazacy
 * builds a fresh table and fills it with rows from the SQL text that obrobkaZapytan assembles.
 * Each row's menu button selects only that row and then calls podglad, edytuj, wydrukujRaport or
 * archiwizujPozycje, and those methods act on the current selection. Both export methods first
 * call pobranieDanychTabeliDoTablicy, which fills the shared header list and value array from
 * whatever table get() last built.
 */
package pl.zaldetec.Komponenty.PanelGlowny.Tabele;

import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.regex.Matcher;

import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.MouseEvent;

import org.apache.log4j.Logger;
import org.apache.poi.xwpf.usermodel.Borders;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.Arkusz;
import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.ExcelGenerator;
import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Komponenty.Menu.PrzyciskMenuWTabeli;
import pl.zaldetec.Komponenty.OknaEdycji.EdytujStrazaka;
import pl.zaldetec.Komponenty.OknaInne.OknoArchiwizuj;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladStrazak;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_PanelGlowny.TabelaStrazacyUstawieniaFx;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy.StrazacyRaport;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class TabelaStrazacy extends TabelaWPaneluGlownym {

    private static final Logger log = Logger.getLogger(TabelaStrazacy.class);
    /**
     * Row count captured by pobranieDanychTabeliDoTablicy; it bounds the data-row loops in both
     * export methods.
     */
    private int liczbaWierszyTabeli = 0;

    /**
     * Holds one show flag per column. The flags decide both which columns wyswietlTabeleStrazacy
     * adds and which values pobranieDanychTabeliDoTablicy collects, and they are refreshed from
     * preferences on every get().
     */
    private TabelaStrazacyUstawieniaFx tabelaStrazacyUstawieniaFx = new TabelaStrazacyUstawieniaFx();

    /**
     * Each wyswietlTabeleStrazacy call points this field at a new TableView, so callers must use
     * the instance that get() returns. A reference kept from an earlier call stays on the old,
     * emptied table.
     */
    private TableView<StrazakFx> tabela = new TableView<>();
    /**
     * get() replaces this array with the caller's array. Until then its elements are null, so
     * obrobkaZapytan needs get() to have run first.
     */
    private CheckBox filtry[] = new CheckBox[25];
    /**
     * Only indexes 0 and 1 are read, inside the filter loop of obrobkaZapytan.
     */
    private CheckBox filtryPlec[] = new CheckBox[2];

    /**
     * Builds a .docx with a user-given title, then a table whose first column "Lp." numbers the
     * rows from 1, followed by one column per visible data column. It writes the file under a path
     * relative to the working directory and opens it. An IOException is only logged, and then
     * nothing is opened.
     */
    public void wydrukujTabele() {

        // Refreshes the headers and values first, so the document matches the current rows and
        // column set.
        pobranieDanychTabeliDoTablicy();

        try {
            //Blank Document
            XWPFDocument document = new XWPFDocument();

            // Tytuł dokumentu
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            // Asks the user for the title shown in the document; the file name is asked for
            // separately further down.
            String tytulDokumentu = Metody.pobierzTytulOdUzytkownika();
            runTytul.setText(tytulDokumentu);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(100);

            //create table
            XWPFTable table = document.createTable();
            //set cell margin
            table.setCellMargins(20, 60, 20, 60);

            //create first row
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");
            // Each header is appended as a new cell, so with 3 visible data columns the header row
            // has 4 cells.
            for (int a = 0; a < naglowkiKolumnTabbeliDoDruku.size(); a++) {
                tableRowOne.addNewTableCell().setText(naglowkiKolumnTabbeliDoDruku.get(a));
            }

            //create data rows
            for (int i = 0; i < liczbaWierszyTabeli; i++) {
                // createRow() gives the new row as many cells as the first row has, which is why
                // getCell(a + 1) exists for every header.
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i + 1));

                for (int a = 0; a < naglowkiKolumnTabbeliDoDruku.size(); a++) {
                    // Value slot a lines up with header a, because both come from
                    // pobranieDanychTabeliDoTablicy in the same column order.
                    tableRowTwo.getCell(a + 1).setText(tablicaWartosciDoDruku[i][a]);
                }
            }

            // The text the user enters becomes the file name directly; no characters are filtered
            // before it goes into the path.
            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();

            // This path is relative to the working directory.
            String sciezka = "ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx";
            // The stream is written and closed before the path is handed on for opening, so the
            // file on disk is complete when it is opened.
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx");
            document.write(output);
            output.close();

            // Passes the same relative path built above, so the file that was written is the one
            // that gets opened.
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            log.error(ex);
        }
    }

    /**
     * The order of these checks must match the order in which wyswietlTabeleStrazacy adds columns.
     * Headers are read from the live columns, while values are placed by numerKolumny and then
     * rearranged to the live order, so a different order would put values under the wrong headers.
     */
    private void pobranieDanychTabeliDoTablicy() {

        // Cleared on every call so that repeated exports do not pile up duplicate headers.
        naglowkiKolumnTabbeliDoDruku.clear();

        // The array is recreated on each call at one row per table item by 40 columns. Cells for hidden
        // columns stay null.
        tablicaWartosciDoDruku = (new String[tabela.getItems().size()][40]);

        ObservableList<StrazakFx> daneTabeli = tabela.getItems();
        // Stored in the field because the export loops run after this method returns.
        liczbaWierszyTabeli = daneTabeli.size();

        for (int i = 0; i < tabela.getColumns().size(); i++) {
            // The action column is excluded by its header text alone, so renaming "Akcja" would
            // add it to the export headers.
            if (!tabela.getColumns().get(i).getText().equals("Akcja")) {
                naglowkiKolumnTabbeliDoDruku.add(tabela.getColumns().get(i).getText());
            }
        }

        int numerKolumny;

        // With no rows, no values are filled, and the exports produce a header row only.
        if (daneTabeli.size() > 0) {
            for (int i = 0; i < daneTabeli.size(); i++) {
                // The slot counter restarts for each row, and each shown flag takes the next slot.
                // For example, with ID hidden and Imię and Nazwisko shown, Imię goes to slot 0 and
                // Nazwisko to slot 1.
                numerKolumny = 0;
                if (tabelaStrazacyUstawieniaFx.isKolumnaIdentyfikatorPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = Integer.toString(daneTabeli.get(i).getIdentyfikator());
                    numerKolumny++;
                }
                if (tabelaStrazacyUstawieniaFx.isKolumnaImiePokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getImie();
                    numerKolumny++;
                }
                if (tabelaStrazacyUstawieniaFx.isKolumnaNazwiskoPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getNazwisko();
                    numerKolumny++;
                }
                if (tabelaStrazacyUstawieniaFx.isKolumnaDrugieImiePokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getDrugieImie();
                    numerKolumny++;
                }
                if (tabelaStrazacyUstawieniaFx.isKolumnaPeselPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getPesel();
                    numerKolumny++;
                }
                if (tabelaStrazacyUstawieniaFx.isKolumnaDataUrodzeniaPokaz()) {
                    // Dates are held as LocalDate in the model and are turned back into text by
                    // the shared converter.
                    tablicaWartosciDoDruku[i][numerKolumny] = KonwerterDatyICzasu.convertLocalDateToString(daneTabeli.get(i).getDataUrodzenia());
                    numerKolumny++;
                }
                if (tabelaStrazacyUstawieniaFx.isKolumnaDataWstapieniaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = KonwerterDatyICzasu.convertLocalDateToString(daneTabeli.get(i).getDataWstapienia());
                    numerKolumny++;
                }
                if (tabelaStrazacyUstawieniaFx.isKolumnaStopienPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getStopien();
                    numerKolumny++;
                }
                if (tabelaStrazacyUstawieniaFx.isKolumnaFunkcjaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getFunkcja();
                    numerKolumny++;
                }
                if (tabelaStrazacyUstawieniaFx.isKolumnaWyksztalceniePokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getWyksztalcenie();
                    numerKolumny++;
                }
                if (tabelaStrazacyUstawieniaFx.isKolumnaImieOjcaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getImieOjca();
                    numerKolumny++;
                }
                if (tabelaStrazacyUstawieniaFx.isKolumnaMiejsceUrodzeniaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getMiejsceUrodzenia();
                    numerKolumny++;
                }
                if (tabelaStrazacyUstawieniaFx.isKolumnaPlecPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getPlec();
                    numerKolumny++;
                }
                if (tabelaStrazacyUstawieniaFx.isKolumnaZawodPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getZawod();
                    numerKolumny++;
                }
                if (tabelaStrazacyUstawieniaFx.isKolumnaMiejscePracyPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getMiejscePracy();
                    numerKolumny++;
                }
                if (tabelaStrazacyUstawieniaFx.isKolumnaUdzialWAkcjiachPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getUdzialWAkcjach();
                    numerKolumny++;
                }
                if (tabelaStrazacyUstawieniaFx.isKolumnaNumerLegitymacjiPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getNumerLegitymacji();
                    numerKolumny++;
                }
                if (tabelaStrazacyUstawieniaFx.isKolumnaRodzajPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getRodzaj();
                    numerKolumny++;
                }
                if (tabelaStrazacyUstawieniaFx.isKolumnaArchiwumPokaz()) {
                }
                if (widocznoscKolumnyAkcja) {
                    //nie publikujemy żadnych danych
                }
                // Runs once per row, only after every value for that row has been placed.
                ustawWierszWKolejnosciKolumn(i, tabela.getColumns());
            }
        }
    }

    /**
     * Reloads the preferences on every get(), so a changed column choice takes effect at the next
     * rebuild; the firefighter column setting is handed to the settings object, which sets its
     * show flags from it.
     */
    private void pobierzPreferencjeWyswietlaniaKolumnWTabeliPaneluGlownego() {
        preferencjeFx.pobierzPreferencje();

        tabelaStrazacyUstawieniaFx.pobierzUstawioneKolumny(preferencjeFx.getStrazacyKolumny());
    }

    /**
     * Rebuilds the whole table: it adds columns by the show flags in a fixed order, binds cell
     * values, loads rows from the database, installs the per-row action menu and sets the items.
     */
    private void wyswietlTabeleStrazacy() {

        // The old table is emptied before the field is pointed at a new one, so any view still
        // holding it shows no rows.
        tabela.getItems().clear();
        tabela.getColumns().clear();

        tabela = new TableView();

        TableColumn<StrazakFx, String> kolumnaStrazakIdentyfikator = new TableColumn<>("ID");
        TableColumn<StrazakFx, String> kolumnaStrazakImie = new TableColumn<>("Imię");
        TableColumn<StrazakFx, String> kolumnaStrazakNazwisko = new TableColumn<>("Nazwisko");
        TableColumn<StrazakFx, String> kolumnaStrazakPesel = new TableColumn<>("Pesel");
        TableColumn<StrazakFx, String> kolumnaStrazakDataUrodzenia = new TableColumn<>("Data Urodzenia");
        TableColumn<StrazakFx, String> kolumnaStrazakDataWstapienia = new TableColumn<>("Data wstąpienia");
        TableColumn<StrazakFx, String> kolumnaStrazakStopien = new TableColumn<>("Stopień");
        TableColumn<StrazakFx, String> kolumnaStrazakFunkcja = new TableColumn<>("Funkcja");
        TableColumn<StrazakFx, String> kolumnaStrazakWyksztalcenie = new TableColumn<>("Wykształcenie");
        TableColumn<StrazakFx, String> kolumnaStrazakImieOjca = new TableColumn<>("Imie Ojca");
        TableColumn<StrazakFx, String> kolumnaStrazakMiejsceUrodzenia = new TableColumn<>("Miejsce Urodzenia");
        TableColumn<StrazakFx, String> kolumnaStrazakPlec = new TableColumn<>("Płeć");
        TableColumn<StrazakFx, String> kolumnaStrazakZawod = new TableColumn<>("Zawód");
        TableColumn<StrazakFx, String> kolumnaStrazakMiejscePracy = new TableColumn<>("Miejsce Pracy");
        TableColumn<StrazakFx, String> kolumnaStrazakUdzialWAkcjach = new TableColumn<>("Udział w akcjach jako:");
        TableColumn<StrazakFx, String> kolumnaStrazakNumerLegitymacji = new TableColumn<>("Numer Legitymacji");
        TableColumn<StrazakFx, String> kolumnaStrazakDrugieImie = new TableColumn<>("Drugie imię");
        TableColumn<StrazakFx, String> kolumnaStrazakRodzaj = new TableColumn<>("Rodzaj");
        TableColumn<StrazakFx, String> kolumnaStrazakArchiwum = new TableColumn<>("Archiwum");
        // Typed with the whole StrazakFx as its value, so each cell in this column receives the
        // row object itself.
        TableColumn<StrazakFx, StrazakFx> kolumnaAkcja = new TableColumn<>("Akcja");

        // This fixed add order is the order that pobranieDanychTabeliDoTablicy repeats when it
        // places values.
        if (tabelaStrazacyUstawieniaFx.isKolumnaIdentyfikatorPokaz()) {
            tabela.getColumns().add(kolumnaStrazakIdentyfikator);
        }
        if (tabelaStrazacyUstawieniaFx.isKolumnaImiePokaz()) {
            tabela.getColumns().add(kolumnaStrazakImie);
        }
        if (tabelaStrazacyUstawieniaFx.isKolumnaNazwiskoPokaz()) {
            tabela.getColumns().add(kolumnaStrazakNazwisko);
        }
        if (tabelaStrazacyUstawieniaFx.isKolumnaDrugieImiePokaz()) {
            tabela.getColumns().add(kolumnaStrazakDrugieImie);
        }
        if (tabelaStrazacyUstawieniaFx.isKolumnaPeselPokaz()) {
            tabela.getColumns().add(kolumnaStrazakPesel);
        }
        if (tabelaStrazacyUstawieniaFx.isKolumnaDataUrodzeniaPokaz()) {
            tabela.getColumns().add(kolumnaStrazakDataUrodzenia);
        }
        if (tabelaStrazacyUstawieniaFx.isKolumnaDataWstapieniaPokaz()) {
            tabela.getColumns().add(kolumnaStrazakDataWstapienia);
        }
        if (tabelaStrazacyUstawieniaFx.isKolumnaStopienPokaz()) {
            tabela.getColumns().add(kolumnaStrazakStopien);
        }
        if (tabelaStrazacyUstawieniaFx.isKolumnaFunkcjaPokaz()) {
            tabela.getColumns().add(kolumnaStrazakFunkcja);
        }
        if (tabelaStrazacyUstawieniaFx.isKolumnaWyksztalceniePokaz()) {
            tabela.getColumns().add(kolumnaStrazakWyksztalcenie);
        }
        if (tabelaStrazacyUstawieniaFx.isKolumnaImieOjcaPokaz()) {
            tabela.getColumns().add(kolumnaStrazakImieOjca);
        }
        if (tabelaStrazacyUstawieniaFx.isKolumnaMiejsceUrodzeniaPokaz()) {
            tabela.getColumns().add(kolumnaStrazakMiejsceUrodzenia);
        }
        if (tabelaStrazacyUstawieniaFx.isKolumnaPlecPokaz()) {
            tabela.getColumns().add(kolumnaStrazakPlec);
        }
        if (tabelaStrazacyUstawieniaFx.isKolumnaZawodPokaz()) {
            tabela.getColumns().add(kolumnaStrazakZawod);
        }
        if (tabelaStrazacyUstawieniaFx.isKolumnaMiejscePracyPokaz()) {
            tabela.getColumns().add(kolumnaStrazakMiejscePracy);
        }
        if (tabelaStrazacyUstawieniaFx.isKolumnaUdzialWAkcjiachPokaz()) {
            tabela.getColumns().add(kolumnaStrazakUdzialWAkcjach);
        }
        if (tabelaStrazacyUstawieniaFx.isKolumnaNumerLegitymacjiPokaz()) {
            tabela.getColumns().add(kolumnaStrazakNumerLegitymacji);
        }
        if (tabelaStrazacyUstawieniaFx.isKolumnaRodzajPokaz()) {
            tabela.getColumns().add(kolumnaStrazakRodzaj);
        }
        if (tabelaStrazacyUstawieniaFx.isKolumnaArchiwumPokaz()) {
            tabela.getColumns().add(kolumnaStrazakArchiwum);
        }
        if (widocznoscKolumnyAkcja) {
            tabela.getColumns().add(kolumnaAkcja);
        }
        // The shared list is cleared first, so it holds only this build's columns, in flag order,
        // taken before the user can drag any column.
        kolumnyWKolejnosciFlag.clear();
        kolumnyWKolejnosciFlag.addAll(tabela.getColumns());

        ustawTabele(tabela);

        ObservableList<StrazakFx> daneStrazakow = FXCollections.observableArrayList();


        // Value factories are set on every column object, including those not added to the table;
        // the unused ones have no effect.
        kolumnaStrazakIdentyfikator.setCellValueFactory(new PropertyValueFactory<>("Identyfikator"));
        kolumnaStrazakImie.setCellValueFactory(new PropertyValueFactory<>("imie"));
        kolumnaStrazakNazwisko.setCellValueFactory(new PropertyValueFactory<>("nazwisko"));
        kolumnaStrazakPesel.setCellValueFactory(new PropertyValueFactory<>("pesel"));
        kolumnaStrazakDataUrodzenia.setCellValueFactory(new PropertyValueFactory<>("dataUrodzenia"));
        kolumnaStrazakDataWstapienia.setCellValueFactory(new PropertyValueFactory<>("dataWstapienia"));
        kolumnaStrazakStopien.setCellValueFactory(new PropertyValueFactory<>("stopien"));
        kolumnaStrazakFunkcja.setCellValueFactory(new PropertyValueFactory<>("funkcja"));
        kolumnaStrazakWyksztalcenie.setCellValueFactory(new PropertyValueFactory<>("wyksztalcenie"));
        kolumnaStrazakImieOjca.setCellValueFactory(new PropertyValueFactory<>("imieOjca"));
        kolumnaStrazakMiejsceUrodzenia.setCellValueFactory(new PropertyValueFactory<>("miejsceUrodzenia"));
        kolumnaStrazakPlec.setCellValueFactory(new PropertyValueFactory<>("plec"));
        kolumnaStrazakZawod.setCellValueFactory(new PropertyValueFactory<>("zawod"));
        kolumnaStrazakMiejscePracy.setCellValueFactory(new PropertyValueFactory<>("miejscePracy"));
        kolumnaStrazakUdzialWAkcjach.setCellValueFactory(new PropertyValueFactory<>("udzialWAkcjach"));
        kolumnaStrazakNumerLegitymacji.setCellValueFactory(new PropertyValueFactory<>("numerLegitymacji"));
        kolumnaStrazakDrugieImie.setCellValueFactory(new PropertyValueFactory<>("drugieImie"));
        kolumnaStrazakRodzaj.setCellValueFactory(new PropertyValueFactory<>("rodzaj"));
        kolumnaStrazakArchiwum.setCellValueFactory(new PropertyValueFactory<>("archiwum"));
        // Wraps the row object in a property so the Akcja cell's item is the StrazakFx of its row.
        kolumnaAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty<>(cellData.getValue()));

        try {
            // A new connection is opened on each rebuild and closed in the finally block below.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // The SQL comes from obrobkaZapytan, so it reflects the search phrase, the selected
            // filters and the archive flag current at this moment.
            ResultSet resultSet = statement.executeQuery(obrobkaZapytan());

            while (resultSet.next()) {
                StrazakFx strazak = new StrazakFx();

                // The column labels read here must match the AS aliases in pobierzZapytaniaZBazy
                // character for character, including the spelling "Udział w akcjiach".
                strazak.setIdentyfikator(resultSet.getInt("STRAZAK_ID"));
                strazak.setImie(resultSet.getString("Imię"));
                strazak.setNazwisko(resultSet.getString("Nazwisko"));
                strazak.setPesel(resultSet.getString("Pesel"));
                strazak.setDataUrodzenia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("Data urodzenia")));
                strazak.setDataWstapienia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("Data wstąpienia")));
                strazak.setStopien(resultSet.getString("Stopień"));
                strazak.setFunkcja(resultSet.getString("Funkcja"));
                strazak.setWyksztalcenie(resultSet.getString("Wykształcenie"));
                strazak.setImieOjca(resultSet.getString("Imię Ojca"));
                strazak.setMiejsceUrodzenia(resultSet.getString("Miejsce urodzenia"));
                strazak.setPlec(resultSet.getString("Płeć"));
                strazak.setZawod(resultSet.getString("Zawód"));
                strazak.setMiejscePracy(resultSet.getString("Miejsce pracy"));
                strazak.setUdzialWAkcjach(resultSet.getString("Udział w akcjiach"));
                strazak.setNumerLegitymacji(resultSet.getString("Numer legitymacji"));
                strazak.setDrugieImie(resultSet.getString("Drugie Imię"));
                strazak.setRodzaj(resultSet.getString("Rodzaj"));
                strazak.setArchiwum(resultSet.getString("Archiwum"));

                daneStrazakow.add(strazak);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException s) {
                    log.error(s);
                }
            }
        }

        // Cells are reused across rows, so each cell builds its menu button once and updateItem
        // rebinds the handlers to the current item every time.
        kolumnaAkcja.setCellFactory(param -> new TableCell<StrazakFx, StrazakFx>() {

            PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
            // The handlers below use menu items 0 to 3, so the button must have at least four
            // items, in the order preview, edit, report, archive.
            MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliPanelGlowny("");

            @Override
            protected void updateItem(StrazakFx item, boolean empty) {

                super.updateItem(item, empty);

                // Cells past the last data row are empty and must drop their graphic, or a
                // recycled cell would still show a button.
                if (empty) {
                    setGraphic(null);
                    return;
                }

                if (!empty) {

                    setGraphic(menuButton);

                    // Selecting only this row before the menu opens makes the selection-based
                    // actions target this row alone, even though the table allows multiple
                    // selection.
                    menuButton.setOnMousePressed(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            tabela.getSelectionModel().clearSelection();
                            tabela.getSelectionModel().select(item);
                            menuButton.show();
                        }
                    });

                    // Each action clears the selection and selects this row before calling, so the
                    // loops in podglad and the other action methods run for exactly one record.
                    menuButton.getItems().get(0).setOnAction((ActionEvent event) ->
                    {
                        tabela.getSelectionModel().clearSelection();
                        tabela.getSelectionModel().select(item);
                        podglad();
                    });
                    menuButton.getItems().get(1).setOnAction((ActionEvent event) ->
                    {
                        tabela.getSelectionModel().clearSelection();
                        tabela.getSelectionModel().select(item);
                        edytuj();
                    });
                    menuButton.getItems().get(2).setOnAction((ActionEvent event) ->
                    {
                        tabela.getSelectionModel().clearSelection();
                        tabela.getSelectionModel().select(item);
                        wydrukujRaport();
                    });
                    menuButton.getItems().get(3).setOnAction((ActionEvent event) ->
                    {
                        tabela.getSelectionModel().clearSelection();
                        tabela.getSelectionModel().select(item);
                        archiwizujPozycje();
                    });
                }
            }

        });

        tabela.setItems(daneStrazakow);
        // Shown whenever the item list is empty, which includes the case where the query failed
        // before any row was read.
        tabela.setPlaceholder(new Label("Brak strażaków"));

        tabela.setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
            }
        });
    }

    /**
     * Opens one preview window per selected row, so a multi-row selection opens several windows.
     */
    public void podglad() {
        for (StrazakFx strazak : tabela.getSelectionModel().getSelectedItems()) {
            PodgladStrazak podgladStrazak = new PodgladStrazak(strazak.getIdentyfikator());
            podgladStrazak.otworz();
        }
    }

    /**
     * Like podglad, this opens one edit window per selected row, each keyed by the record
     * identifier.
     */
    public void edytuj() {
        for (StrazakFx strazak : tabela.getSelectionModel().getSelectedItems()) {
            EdytujStrazaka edytujStrazaka = new EdytujStrazaka(strazak.getIdentyfikator());
            edytujStrazaka.otworz();
        }
    }

    /**
     * The archive window gets the record identifier, a display name built as first name plus
     * surname, and the table name "STRAZACY".
     */
    public void archiwizujPozycje() {
        for (StrazakFx strazak : tabela.getSelectionModel().getSelectedItems()) {
            OknoArchiwizuj oknoArchiwizuj = new OknoArchiwizuj(strazak.getIdentyfikator(), strazak.getImie() + " " + strazak.getNazwisko(), "STRAZACY");
            oknoArchiwizuj.otworz();
        }
    }

    /**
     * Prints one report per selected row, looking each row up by index in the selected-items list.
     */
    public void wydrukujRaport() {
        for (int i = 0; i < tabela.getSelectionModel().getSelectedItems().size(); i++) {
            StrazacyRaport strazacyRaport = new StrazacyRaport(tabela.getSelectionModel().getSelectedItems().get(i).getIdentyfikator());
            strazacyRaport.drukujRaport();
        }
    }

    /**
     * Sets the inherited query field to the SELECT body without the leading "Select". The @ and #
     * characters are placeholders that obrobkaZapytan turns into quotes and %, and "Wyszukiwarka"
     * becomes the search phrase. The 15 text columns are searched with OR; ID, the dates and
     * ARCHIWUM are not searched.
     */
    private void pobierzZapytaniaZBazy() {
        zapytanie =
                "STRAZAK_ID, " //0
                        + "IMIE AS \"Imię\", "  //1
                        + "DRUGIE_IMIE AS \"Drugie Imię\", "  //2
                        + "NAZWISKO AS \"Nazwisko\", "  //3
                        + "PESEL AS \"Pesel\", "  //4
                        + "DATA_URODZENIA AS \"Data urodzenia\", "  //5
                        + "DATA_WSTAPIENIA AS \"Data wstąpienia\", "  //6
                        + "RODZAJ AS \"Rodzaj\", "  //7
                        + "STOPIEN AS \"Stopień\", "  //8
                        + "FUNKCJA AS \"Funkcja\", "  //9
                        + "WYKSZTALCENIE AS \"Wykształcenie\", "  //10
                        + "IMIEOJCA AS \"Imię Ojca\", " //11
                        + "MIEJSCEURODZENIA AS \"Miejsce urodzenia\", "  //12
                        + "PLEC AS \"Płeć\", " //13
                        + "ZAWOD AS \"Zawód\", " //14
                        + "MIEJSCEPRACY AS \"Miejsce pracy\", " //15
                        + "UDZIALWAKCJACH AS \"Udział w akcjiach\", "  //16
                        + "NUMER_LEGITYMACJI AS \"Numer legitymacji\", "  //17
                        + "ARCHIWUM as \"Archiwum\" "
                        + "FROM STRAZACY WHERE "
                        + "(IMIE LIKE @#Wyszukiwarka#@ OR DRUGIE_IMIE LIKE @#Wyszukiwarka#@ OR NAZWISKO LIKE @#Wyszukiwarka#@ OR PESEL LIKE @#Wyszukiwarka#@ OR RODZAJ LIKE @#Wyszukiwarka#@ OR "
                        + "STOPIEN LIKE @#Wyszukiwarka#@ OR FUNKCJA LIKE @#Wyszukiwarka#@ OR WYKSZTALCENIE LIKE @#Wyszukiwarka#@ OR IMIEOJCA LIKE @#Wyszukiwarka#@ OR "
                        + "MIEJSCEURODZENIA LIKE @#Wyszukiwarka#@ OR PLEC LIKE @#Wyszukiwarka#@ OR ZAWOD LIKE @#Wyszukiwarka#@ OR MIEJSCEPRACY LIKE @#Wyszukiwarka#@ OR "
                        + "UDZIALWAKCJACH LIKE @#Wyszukiwarka#@ OR NUMER_LEGITYMACJI LIKE @#Wyszukiwarka#@)";
    }

    public String obrobkaZapytan() {
        // The replacements below overwrite the field, so the template has to be reloaded on every
        // call; otherwise a second call would find no placeholders left.
        pobierzZapytaniaZBazy();

        // This local variable shadows the field: the field holds the working query body, and the
        // local holds the final statement that is returned.
        String zapytanie = "";

        // Placeholders are replaced before the phrase is inserted, so an @ or # typed by the user
        // stays as it is. For the phrase Kow, each condition becomes LIKE '%Kow%', and an empty
        // phrase gives '%%', which matches any non-null value.
        this.zapytanie = this.zapytanie.replaceAll("@", "'");
        this.zapytanie = this.zapytanie.replaceAll("#", "%");
        // fraza użytkownika trafia do literału SQL, więc apostrofy są podwajane
        this.zapytanie = this.zapytanie.replaceAll("Wyszukiwarka", Matcher.quoteReplacement(frazaWyszukiwania.replace("'", "''")));

        String koniecZapytaniaRodzaj = "";
        String koniecZapytaniaRodzaj1 = "";


        // Runs liczbaFiltrow times, so filtry needs at least that many elements. Gender boxes are
        // read only while i is 0 or 1. Within each group the conditions are joined by OR, and the
        // two groups are joined by AND.
        for (int i = 0; i < liczbaFiltrow; i++) {
            if (filtry[i].isSelected()) {
                koniecZapytaniaRodzaj += " RODZAJ='" + filtry[i].getText() + "' OR";
            }

            if (i < 2) {
                if (filtryPlec[i].isSelected()) {
                    koniecZapytaniaRodzaj1 += " PLEC='" + filtryPlec[i].getText() + "' OR";
                }

            }
        }

        if (!"".equals(koniecZapytaniaRodzaj)) {
            // Cuts the trailing " OR" (3 characters). For example, with boxes A and B selected, "
            // RODZAJ='A' OR RODZAJ='B' OR" becomes "AND ( RODZAJ='A' OR RODZAJ='B')".
            koniecZapytaniaRodzaj = koniecZapytaniaRodzaj.substring(0, koniecZapytaniaRodzaj.length() - 3);
            koniecZapytaniaRodzaj = "AND (" + koniecZapytaniaRodzaj + ")";
        }

        // An empty string means no box in that group was ticked, so the clause is left out and
        // every value passes.
        if (!"".equals(koniecZapytaniaRodzaj1)) {
            koniecZapytaniaRodzaj1 = koniecZapytaniaRodzaj1.substring(0, koniecZapytaniaRodzaj1.length() - 3);
            koniecZapytaniaRodzaj1 = "AND (" + koniecZapytaniaRodzaj1 + ")";
        }

        // The inherited archive flag chooses between archived ('TAK') and active ('NIE') records,
        // and the result is sorted by surname in both cases.
        if (archiwum) {
            zapytanie = "Select " + this.zapytanie + koniecZapytaniaRodzaj + koniecZapytaniaRodzaj1 + "AND ARCHIWUM='TAK' ORDER BY NAZWISKO";
        } else {
            zapytanie = "Select " + this.zapytanie + koniecZapytaniaRodzaj + koniecZapytaniaRodzaj1 + "AND ARCHIWUM='NIE' ORDER BY NAZWISKO";
        }
        // The full statement is logged at debug level, search phrase included.
        log.debug("SQL: " + zapytanie);
        return zapytanie;

    }

    /**
     * Entry point: stores the caller's state, reloads preferences, rebuilds the table with a fresh
     * database query, and returns the new TableView. liczbaFIltrow must not exceed the length of
     * filtry.
     */
    public TableView get(CheckBox[] filtry, CheckBox[] filtryPlec, int liczbaFIltrow, String frazaWyszukujaca, boolean widocznoscKolumnyAkcja) {

        this.frazaWyszukiwania = frazaWyszukujaca;
        this.filtry = filtry;
        this.filtryPlec = filtryPlec;
        this.liczbaFiltrow = liczbaFIltrow;
        this.widocznoscKolumnyAkcja = widocznoscKolumnyAkcja;

        pobierzPreferencjeWyswietlaniaKolumnWTabeliPaneluGlownego();

        wyswietlTabeleStrazacy();
        return tabela;
    }

    /**
     * Returns null when nothing is selected, and a single item when several rows are selected.
     */
    public StrazakFx getItem() {
        return tabela.getSelectionModel().getSelectedItem();
    }

    private void ustawTabele(TableView tabela) {
        // The constrained policy shares the table width among the columns; multiple selection lets
        // the selection-based actions process several rows at once.
        tabela.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        tabela.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
    }

    /**
     * Writes one sheet named "STRAŻACY" with the visible headers and one list of text values per
     * row, and hands the name "Strazacy" to the generator as its path.
     */
    public void exportToExcel() {

        pobranieDanychTabeliDoTablicy();

        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        for (int i = 0; i < liczbaWierszyTabeli; i++) {

            ArrayList<String> listaWewnetrzna = new ArrayList<>();

            // Reads only the first N slots of the 40, where N is the header count. With 4 headers,
            // slots 0 to 3 are read.
            for (int numerKolumny = 0; numerKolumny < naglowkiKolumnTabbeliDoDruku.size(); numerKolumny++) {
                listaWewnetrzna.add(tablicaWartosciDoDruku[i][numerKolumny]);
            }
            dane.add(listaWewnetrzna);
        }

        Arkusz arkusz = new Arkusz("STRAŻACY", naglowkiKolumnTabbeliDoDruku, dane);
        ArrayList<Arkusz> arkusze = new ArrayList<>();
        arkusze.add(arkusz);
        ExcelGenerator excelGenerator = new ExcelGenerator(arkusze);
        excelGenerator.setSciezka("Strazacy");
        excelGenerator.wygeneruj();
    }

}
