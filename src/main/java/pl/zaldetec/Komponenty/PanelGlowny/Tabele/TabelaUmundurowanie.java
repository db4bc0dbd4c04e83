/*
 * Builds the main-panel JavaFX table of uniform items from the UMUNDUROWANIE database table, and
 * turns what it shows into a Word report or an Excel sheet. get stores the search phrase, the type
 * checkboxes and the action-column flag, loads the saved column choices, then rebuilds the table
 * from a query assembled by obrobkaZapytan. It must run before anything else, because printing,
 * exporting and the row actions all read the table it returns. wydrukujTabele and exportToExcel
 * both first flatten the visible rows into the shared string array through
 * pobranieDanychTabeliDoTablicy.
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
import pl.zaldetec.Komponenty.OknaEdycji.EdytujUmundurowanie;
import pl.zaldetec.Komponenty.OknaInne.OknoArchiwizuj;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladUmundurowanie;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_PanelGlowny.TabelaUmundurowanieUstawieniaFx;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieRaport;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Table of uniform items for the main panel. The column, query and print-buffer fields it writes
 * come from TabelaWPaneluGlownym.
 */
public class TabelaUmundurowanie extends TabelaWPaneluGlownym {

    private static final Logger log = Logger.getLogger(TabelaUmundurowanie.class);
    /**
     * Row count of the latest snapshot taken by pobranieDanychTabeliDoTablicy; the print and
     * export loops use it as their bound.
     */
    private int liczbaWierszyTabeli = 0;

    /**
     * Holds one show/hide flag per data column. It is filled from preferences before every
     * rebuild.
     */
    private TabelaUmundurowanieUstawieniaFx tabelaUmundurowanieUstawieniaFx = new TabelaUmundurowanieUstawieniaFx();
    /**
     * Replaced by a new instance on each rebuild, so callers must use the table that get returns
     * rather than keep an older one.
     */
    TableView<UmundurowanieFx> tabela = new TableView<>();
    /**
     * Holds nulls until get supplies the panel's checkboxes; obrobkaZapytan reads the first
     * liczbaFiltrow entries.
     */
    private CheckBox[] filtry = new CheckBox[25];

    /**
     * Writes the current rows to a .docx file as a numbered table under a user-supplied title,
     * then opens the file.
     */
    public void wydrukujTabele() {
        pobranieDanychTabeliDoTablicy();
        try {
            XWPFDocument document = new XWPFDocument();
            //Write the tytulRaportuZarzadu
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();

            // The title comes from a user prompt. It is set on a bold, centred paragraph with a
            // dotted bottom border.
            String tytulDokumentu = Metody.pobierzTytulOdUzytkownika();
            runTytul.setText(tytulDokumentu);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(100);
            //create table
            XWPFTable table = document.createTable();
            // The header row gets "Lp." in its existing first cell, plus one added cell per
            // printable column.
            table.setCellMargins(20, 60, 20, 60);
            //create first row
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");
            for (int indeks = 0; indeks < naglowkiKolumnTabbeliDoDruku.size(); indeks++) {
                tableRowOne.addNewTableCell().setText(naglowkiKolumnTabbeliDoDruku.get(indeks));
            }
            // create data rows
            for (int i = 0; i < liczbaWierszyTabeli; i++) {
                // createRow gives the new row as many cells as the header row has, so cells 1..n
                // exist for the values; cell 0 holds the 1-based row number.
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                for (int indeks = 0; indeks < naglowkiKolumnTabbeliDoDruku.size(); indeks++) {
                    tableRowTwo.getCell(indeks + 1).setText(tablicaWartosciDoDruku[i][indeks]);
                }
            }
            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            // The path is relative to the working directory. If the folder is missing, the
            // FileOutputStream constructor throws an IOException, which is only logged.
            String sciezka = "ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx";
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx");
            document.write(output);
            output.close();
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            log.error(ex);
        }
    }

    /**
     * Takes a snapshot of the table for printing or export: the header texts in their current
     * on-screen order, and a row of strings per item.
     */
    private void pobranieDanychTabeliDoTablicy() {
        naglowkiKolumnTabbeliDoDruku.clear();
        // A fresh array on every call means values from an earlier, longer table never leak into
        // this print or export. It holds one row per table item, of 40 cells.
        tablicaWartosciDoDruku = new String[tabela.getItems().size()][40];
        ObservableList<UmundurowanieFx> daneTabeli = tabela.getItems();
        liczbaWierszyTabeli = daneTabeli.size();

        // Column headers are read in the table's current order, so a column the user dragged
        // elsewhere prints where it now stands. The Akcja menu column is skipped because it holds
        // no text value.
        for (int i = 0; i < tabela.getColumns().size(); i++) {
            if (!tabela.getColumns().get(i).getText().equals("Akcja")) {
                naglowkiKolumnTabbeliDoDruku.add(tabela.getColumns().get(i).getText());
            }
        }

        if (daneTabeli.size() > 0) {
            for (int i = 0; i < daneTabeli.size(); i++) {
                // Values are first written in the fixed flag order, and numerKolumny advances only
                // for shown columns. With only Nazwa and Stan shown, a row becomes [nazwa, stan]
                // in cells 0 and 1. The flag order matches the order stored in
                // kolumnyWKolejnosciFlag.
                int numerKolumny = 0;
                if (tabelaUmundurowanieUstawieniaFx.isKolumnaIdentyfikatorPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = Integer.toString(daneTabeli.get(i).getIdentyfikator());
                    numerKolumny++;
                }
                if (tabelaUmundurowanieUstawieniaFx.isKolumnaNazwaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getNazwa();
                    numerKolumny++;
                }
                if (tabelaUmundurowanieUstawieniaFx.isKolumnaPrzeznaczeniePokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getPrzeznaczenie();
                    numerKolumny++;
                }
                if (tabelaUmundurowanieUstawieniaFx.isKolumnaRodzajPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getRodzaj();
                    numerKolumny++;
                }
                if (tabelaUmundurowanieUstawieniaFx.isKolumnaDataZakupuPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = KonwerterDatyICzasu.convertLocalDateToString(daneTabeli.get(i).getDataZakupu());
                    numerKolumny++;
                }
                if (tabelaUmundurowanieUstawieniaFx.isKolumnaStanPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getStan();
                    numerKolumny++;
                }
                if (tabelaUmundurowanieUstawieniaFx.isKolumnaLokalizacjaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getLokalizacjaUmundurowania();
                    numerKolumny++;
                }
                if (tabelaUmundurowanieUstawieniaFx.isKolumnaIloscPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = Integer.toString(daneTabeli.get(i).getLiczbaUmundurowania());
                    numerKolumny++;
                }
                if (tabelaUmundurowanieUstawieniaFx.isKolumnaNotatkaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getNotatkaOUmundurowaniu();
                    numerKolumny++;
                }
                if (tabelaUmundurowanieUstawieniaFx.isKolumnaArchiwumPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getArchiwum();
                    numerKolumny++;
                }
                if (tabelaUmundurowanieUstawieniaFx.isKolumnaDataProdukcjiPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = KonwerterDatyICzasu.convertLocalDateToString(daneTabeli.get(i).getDataProdukcji());
                    numerKolumny++;
                }
                // Called once per row after that row's flag-order fill. It is given the row index
                // and the live column list, so the row can follow the on-screen order.
                ustawWierszWKolejnosciKolumn(i, tabela.getColumns());
            }
        }
    }

    /**
     * Reloads the saved preferences and passes the uniform-column part to the flag object. Both
     * the rebuild and the snapshot read those flags.
     */
    private void pobierzPreferencjeWyswietlaniaKolumnWTabeliPaneluGlownego() {
        preferencjeFx.pobierzPreferencje();
        tabelaUmundurowanieUstawieniaFx.pobierzUstawioneKolumny(preferencjeFx.getUmundurowanieKolumny());
    }

    /**
     * Rebuilds the table from scratch: columns by the flags, rows from the database, and the
     * per-row action menu.
     */
    private void wyswietlTabeleUmundurowanie() {
        // The old table is emptied before it is replaced, so a caller still holding it sees no
        // stale rows.
        tabela.getItems().clear();
        tabela.getColumns().clear();
        tabela = new TableView<>();
        // KOLUMNY TABELki
        TableColumn<UmundurowanieFx, String> kolumnaUmundurowanieIdentyfikator = new TableColumn<>("ID");
        TableColumn<UmundurowanieFx, String> kolumnaUmundurowanieNazwa = new TableColumn<>("Nazwa");
        TableColumn<UmundurowanieFx, String> kolumnaUmundurowaniePrzeznaczenie = new TableColumn<>("Przeznaczenie");
        TableColumn<UmundurowanieFx, String> kolumnaUmundurowanieRodzaj = new TableColumn<>("Rodzaj");
        TableColumn<UmundurowanieFx, String> kolumnaUmundurowanieDataZakupu = new TableColumn<>("Data Zakupu");
        TableColumn<UmundurowanieFx, String> kolumnaUmundurowanieStan = new TableColumn<>("Stan");
        TableColumn<UmundurowanieFx, String> kolumnaUmundurowanieLokalizacjaUmundurowania = new TableColumn<>("Lokalizacja");
        TableColumn<UmundurowanieFx, String> kolumnaUmundurowanieLiczbaUmundurowania = new TableColumn<>("Liczba sztuk");
        TableColumn<UmundurowanieFx, String> kolumnaUmundurowanieNotatkaOUmundurowaniu = new TableColumn<>("O umundurowaniu");
        TableColumn<UmundurowanieFx, String> kolumnaUmundurowanieArchiwum = new TableColumn<>("Archwium");
        TableColumn<UmundurowanieFx, String> kolumnaUmundurowanieDataProdukcji = new TableColumn<>("Data produkcji");
        TableColumn<UmundurowanieFx, UmundurowanieFx> kolumnaAkcja = new TableColumn<>("Akcja");

        // Columns are added in a fixed order, each only if its flag is set. The Akcja column goes
        // last and only when the caller asked for it.
        if (tabelaUmundurowanieUstawieniaFx.isKolumnaIdentyfikatorPokaz()) {
            tabela.getColumns().add(kolumnaUmundurowanieIdentyfikator);
        }
        if (tabelaUmundurowanieUstawieniaFx.isKolumnaNazwaPokaz()) {
            tabela.getColumns().add(kolumnaUmundurowanieNazwa);
        }
        if (tabelaUmundurowanieUstawieniaFx.isKolumnaPrzeznaczeniePokaz()) {
            tabela.getColumns().add(kolumnaUmundurowaniePrzeznaczenie);
        }
        if (tabelaUmundurowanieUstawieniaFx.isKolumnaRodzajPokaz()) {
            tabela.getColumns().add(kolumnaUmundurowanieRodzaj);
        }
        if (tabelaUmundurowanieUstawieniaFx.isKolumnaDataZakupuPokaz()) {
            tabela.getColumns().add(kolumnaUmundurowanieDataZakupu);
        }
        if (tabelaUmundurowanieUstawieniaFx.isKolumnaStanPokaz()) {
            tabela.getColumns().add(kolumnaUmundurowanieStan);
        }
        if (tabelaUmundurowanieUstawieniaFx.isKolumnaLokalizacjaPokaz()) {
            tabela.getColumns().add(kolumnaUmundurowanieLokalizacjaUmundurowania);
        }
        if (tabelaUmundurowanieUstawieniaFx.isKolumnaIloscPokaz()) {
            tabela.getColumns().add(kolumnaUmundurowanieLiczbaUmundurowania);
        }
        if (tabelaUmundurowanieUstawieniaFx.isKolumnaNotatkaPokaz()) {
            tabela.getColumns().add(kolumnaUmundurowanieNotatkaOUmundurowaniu);
        }
        if (tabelaUmundurowanieUstawieniaFx.isKolumnaArchiwumPokaz()) {
            tabela.getColumns().add(kolumnaUmundurowanieArchiwum);
        }
        if (tabelaUmundurowanieUstawieniaFx.isKolumnaDataProdukcjiPokaz()) {
            tabela.getColumns().add(kolumnaUmundurowanieDataProdukcji);
        }
        if (widocznoscKolumnyAkcja) {
            tabela.getColumns().add(kolumnaAkcja);
        }
        // Records the columns in flag order as they stand right after building, before the user
        // can reorder them.
        kolumnyWKolejnosciFlag.clear();
        kolumnyWKolejnosciFlag.addAll(tabela.getColumns());
        ustawTabele(tabela);

        final ObservableList<UmundurowanieFx> daneUmundurowanieFx = FXCollections.observableArrayList();

        // PropertyValueFactory looks for a matching property method first, then a getter such as
        // getIdentyfikator. Factories are set even on columns left out of the table.
        kolumnaUmundurowanieIdentyfikator.setCellValueFactory(new PropertyValueFactory<>("Identyfikator"));
        kolumnaUmundurowanieNazwa.setCellValueFactory(new PropertyValueFactory<>("Nazwa"));
        kolumnaUmundurowaniePrzeznaczenie.setCellValueFactory(new PropertyValueFactory<>("Przeznaczenie"));
        kolumnaUmundurowanieRodzaj.setCellValueFactory(new PropertyValueFactory<>("Rodzaj"));
        kolumnaUmundurowanieDataZakupu.setCellValueFactory(new PropertyValueFactory<>("DataZakupu"));
        kolumnaUmundurowanieStan.setCellValueFactory(new PropertyValueFactory<>("Stan"));
        kolumnaUmundurowanieLokalizacjaUmundurowania.setCellValueFactory(new PropertyValueFactory<>("LokalizacjaUmundurowania"));
        kolumnaUmundurowanieLiczbaUmundurowania.setCellValueFactory(new PropertyValueFactory<>("LiczbaUmundurowania"));
        kolumnaUmundurowanieNotatkaOUmundurowaniu.setCellValueFactory(new PropertyValueFactory<>("NotatkaOUmundurowaniu"));
        kolumnaUmundurowanieArchiwum.setCellValueFactory(new PropertyValueFactory<>("Archiwum"));
        kolumnaUmundurowanieDataProdukcji.setCellValueFactory(new PropertyValueFactory<>("DataProdukcji"));
        // The action column's value is the whole row item, so each menu cell knows which item it
        // belongs to.
        kolumnaAkcja.setCellValueFactory((daneKomorki) -> {
            return new SimpleObjectProperty<>(daneKomorki.getValue());
        });

        try {
            // dołączenie do bazy danych
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // Any SQLException or other exception here is logged, and the table is left with
            // whatever rows were read before the failure.
            ResultSet resultSet = statement.executeQuery(obrobkaZapytan());

            while (resultSet.next()) {
                UmundurowanieFx umundurowanieFx = new UmundurowanieFx();
                // Columns are read by the aliases in the query. JDBC matches column labels
                // case-insensitively, so "STAN" finds the alias "Stan".
                umundurowanieFx.setIdentyfikator(resultSet.getInt("UMUNDUROWANIE_ID"));
                umundurowanieFx.setNazwa(resultSet.getString("Nazwa"));
                umundurowanieFx.setPrzeznaczenie(resultSet.getString("Przeznaczenie"));
                umundurowanieFx.setRodzaj(resultSet.getString("Rodzaj"));
                // Dates arrive as strings and are converted to LocalDate for the model.
                umundurowanieFx.setDataZakupu(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("Data zakupu")));
                umundurowanieFx.setStan(resultSet.getString("STAN"));
                umundurowanieFx.setLokalizacjaUmundurowania(resultSet.getString("Lokalizacja"));
                umundurowanieFx.setLiczbaUmundurowania(resultSet.getInt("Ilość"));
                umundurowanieFx.setNotatkaOUmundurowaniu(resultSet.getString("Notatka"));
                umundurowanieFx.setArchiwum(resultSet.getString("Archiwum"));
                umundurowanieFx.setDataProdukcji(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("Data produkcji")));
                daneUmundurowanieFx.add(umundurowanieFx);
            }
        } catch (SQLException wyjatekSql) {
            log.error(wyjatekSql);
        } catch (Exception wyjatek) {
            log.error(wyjatek);
        } finally {
            // Closing the connection also closes its statement and result set.
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException wyjatekZamkniecia) {
                    log.error(wyjatekZamkniecia);
                }
            }
        }
        kolumnaAkcja.setCellFactory((kolumna) -> {
            // Each cell owns its own menu button. The cell is reused for other rows as the table
            // scrolls, which is why the handlers are re-bound on every update.
            TableCell<UmundurowanieFx, UmundurowanieFx> tableCell = new TableCell<UmundurowanieFx, UmundurowanieFx>() {
                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliPanelGlowny("");

                @Override
                protected void updateItem(UmundurowanieFx item, boolean empty) {
                    super.updateItem(item, empty);
                    // Empty cells, such as blank rows below the data, drop the button so no menu
                    // shows there.
                    if (empty) {
                        setGraphic(null);
                        return;
                    }
                    if (!empty) {
                        setGraphic(menuButton);
                        menuButton.setOnMousePressed(new EventHandler<MouseEvent>() {
                            @Override
                            public void handle(MouseEvent event) {
                                // The selection is narrowed to this cell's item before the menu
                                // opens, so the actions, which loop over all selected items, touch
                                // only this row.
                                tabela.getSelectionModel().clearSelection();                            //CZYSZCZENIE WYBOR
                                tabela.getSelectionModel().select(item);                                // WYBIERA TEN SAM KTOREGO POKAZAL NA EKRANIE
                                menuButton.show();
                            }
                        });
                        // Menu entries are taken by position, 0 to 3: preview, edit, report,
                        // archive. The menu built by PrzyciskMenuWTabeli must have at least four
                        // items, or get throws.
                        menuButton.getItems().get(0).setOnAction(zdarzenie -> {
                            tabela.getSelectionModel().clearSelection();
                            tabela.getSelectionModel().select(item);
                            podglad();
                        });
                        menuButton.getItems().get(1).setOnAction(zdarzenie -> {
                            tabela.getSelectionModel().clearSelection();
                            tabela.getSelectionModel().select(item);
                            edytuj();
                        });
                        menuButton.getItems().get(2).setOnAction(zdarzenie -> {
                            tabela.getSelectionModel().clearSelection();
                            tabela.getSelectionModel().select(item);
                            wydrukujRaport();
                        });
                        menuButton.getItems().get(3).setOnAction(zdarzenie -> {
                            tabela.getSelectionModel().clearSelection();
                            tabela.getSelectionModel().select(item);
                            archiwizujPozycje();
                        });
                    }
                }
            };
            return tableCell;
        });

        tabela.setItems(daneUmundurowanieFx);
        tabela.setPlaceholder(new Label("Brak umundurowania"));
        // Pressing the table body runs no extra action; selection is left to the table's default
        // behaviour.
        tabela.setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
            }
        });
    }

    /**
     * Opens a preview window for each selected item. Several items are selectable at once, so
     * several windows can open.
     */
    public void podglad() {
        for (UmundurowanieFx umundurowanieFx : tabela.getSelectionModel().getSelectedItems()) {
            PodgladUmundurowanie podgladUmundurowanie = new PodgladUmundurowanie(umundurowanieFx.getIdentyfikator());
            podgladUmundurowanie.otworz();
        }
    }


    /**
     * Opens an edit window for each selected item, by its identifier.
     */
    public void edytuj() {
        for (UmundurowanieFx umundurowanieFx : tabela.getSelectionModel().getSelectedItems()) {
            EdytujUmundurowanie edytujUmundurowanie = new EdytujUmundurowanie(umundurowanieFx.getIdentyfikator());
            edytujUmundurowanie.otworz();
        }
    }

    /**
     * Opens the archive dialog for each selected item. It passes the identifier, the name and the
     * database table name.
     */
    public void archiwizujPozycje() {
        for (UmundurowanieFx umundurowanieFx : tabela.getSelectionModel().getSelectedItems()) {
            OknoArchiwizuj oknoArchiwizuj = new OknoArchiwizuj(umundurowanieFx.getIdentyfikator(), umundurowanieFx.getNazwa(), "UMUNDUROWANIE");
            oknoArchiwizuj.otworz();
        }
    }

    /**
     * Generates a separate report for each selected item, taken by index from the selection.
     */
    public void wydrukujRaport() {
        for (int i = 0; i < tabela.getSelectionModel().getSelectedItems().size(); i++) {
            UmundurowanieRaport umundurowanieRaport = new UmundurowanieRaport(tabela.getSelectionModel().getSelectedItems().get(i).getIdentyfikator());
            umundurowanieRaport.drukujRaport();
        }
    }

    /**
     * Resets the query template. Each @ becomes a quote and each # a percent sign, and
     * Wyszukiwarka marks where the search phrase goes. It must run before each obrobkaZapytan
     * pass, because that pass overwrites the field with the substituted text.
     */
    private void pobierzZapytaniaZBazy() {
        zapytanie = " UMUNDUROWANIE_ID, NAZWA AS \"Nazwa\", PRZEZNACZENIE AS \"Przeznaczenie\", RODZAJ AS \"Rodzaj\", DATA_ZAKUPU AS \"Data zakupu\", DATA_PRODUKCJI AS \"Data produkcji\", " +
                "STAN AS \"Stan\", LOKALIZACJA AS \"Lokalizacja\", ILOSC AS \"Ilość\", NOTATKA AS \"Notatka\", ARCHIWUM as \"Archiwum\"  FROM UMUNDUROWANIE " +
                "WHERE (NAZWA LIKE @#Wyszukiwarka#@ OR PRZEZNACZENIE LIKE @#Wyszukiwarka#@ OR " +
                "RODZAJ LIKE @#Wyszukiwarka#@ OR STAN LIKE @#Wyszukiwarka#@ OR LOKALIZACJA LIKE @#Wyszukiwarka#@ OR " +
                "NOTATKA LIKE @#Wyszukiwarka#@ )";
    }

    /**
     * Turns the template into the final SELECT. For the phrase ab'c, @#Wyszukiwarka#@ becomes
     * '%ab''c%'. Checked types add an AND (RODZAJ=...) group, and the archive flag adds
     * ARCHIWUM='TAK' or 'NIE'.
     */
    public String obrobkaZapytan() {
        pobierzZapytaniaZBazy();
        String zapytanie = "";
        // The markers are replaced before the phrase goes in, so @ or # typed by the user stays
        // literal. An empty phrase gives '%%', which matches any non-null text.
        this.zapytanie = this.zapytanie.replaceAll("@", "'");
        this.zapytanie = this.zapytanie.replaceAll("#", "%");
        // apostrofy podwojone, aby fraza nie mogla zamknac literalu SQL
        this.zapytanie = this.zapytanie.replaceAll("Wyszukiwarka", Matcher.quoteReplacement(frazaWyszukiwania.replace("'", "''")));
        String koniecZapytaniaRodzaj = "";

        // Only the first liczbaFiltrow checkboxes are read, so that count must not exceed the
        // array's length.
        for (int i = 0; i < liczbaFiltrow; i++) {
            if (filtry[i].isSelected()) {
                koniecZapytaniaRodzaj = koniecZapytaniaRodzaj + " RODZAJ=" + "'" + filtry[i].getText().replace("'", "''") + "'" + " OR";
            }
        }
        if (!"".equals(koniecZapytaniaRodzaj)) { // BLOK usuwajacy ostatnie slowo OR z koncowki zapytania
            // For checked types A and B the loop builds " RODZAJ='A' OR RODZAJ='B' OR". Cutting
            // three characters drops the trailing " OR", which gives "AND ( RODZAJ='A' OR
            // RODZAJ='B')". With nothing checked, nothing is added.
            koniecZapytaniaRodzaj = koniecZapytaniaRodzaj.substring(0, koniecZapytaniaRodzaj.length() - 3);
            koniecZapytaniaRodzaj = "AND" + " (" + koniecZapytaniaRodzaj + ")";
        }

        if (archiwum) {
            // The clauses are joined without spaces after the closing parenthesis. SQL still
            // parses ")AND", so the result stays valid.
            zapytanie = "Select " + this.zapytanie + koniecZapytaniaRodzaj + "AND ARCHIWUM='TAK' ORDER BY NAZWA";
        } else {
            zapytanie = "Select " + this.zapytanie + koniecZapytaniaRodzaj + "AND ARCHIWUM='NIE' ORDER BY NAZWA";
        }
        log.debug("SQL: " + zapytanie);
        return zapytanie;
    }

    /**
     * Entry point for the panel. The parameters are stored first because obrobkaZapytan reads them
     * during the rebuild. Preferences load before the rebuild because the flags decide the
     * columns.
     */
    public TableView get(CheckBox[] filtry, int liczbaFIltrow, String frazaWyszukujaca, boolean widocznoscKolumnyAkcja) {
        this.frazaWyszukiwania = frazaWyszukujaca;
        this.filtry = filtry;
        this.liczbaFiltrow = liczbaFIltrow;
        this.widocznoscKolumnyAkcja = widocznoscKolumnyAkcja;
        pobierzPreferencjeWyswietlaniaKolumnWTabeliPaneluGlownego();
        wyswietlTabeleUmundurowanie();
        return tabela;
    }

    /**
     * Returns the focused selected item, or null when nothing is selected.
     */
    public UmundurowanieFx getItem() {
        return tabela.getSelectionModel().getSelectedItem();
    }

    private void ustawTabele(TableView tabela) {
        // Constrained resizing splits the table width among the columns. Multiple selection is
        // what lets the action loops cover several rows.
        tabela.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        tabela.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);    // umozliwia zaznaczenie kilku linii
    }

    /**
     * Exports the same snapshot as the print to a single sheet named UMUNDUROWANIE. Each row keeps
     * only as many cells as there are headers, which drops the unused tail of the 40-cell rows.
     */
    public void exportToExcel() {
        pobranieDanychTabeliDoTablicy();
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        for (int i = 0; i < liczbaWierszyTabeli; i++) {
            ArrayList<String> listaWewnetrzna = new ArrayList<>(); //lista slow wewnetrzna
            for (int numerKolumny = 0; numerKolumny < naglowkiKolumnTabbeliDoDruku.size(); numerKolumny++) {
                listaWewnetrzna.add(tablicaWartosciDoDruku[i][numerKolumny]);
            }
            dane.add(listaWewnetrzna);
        }
        Arkusz arkusz = new Arkusz("UMUNDUROWANIE", naglowkiKolumnTabbeliDoDruku, dane);
        ArrayList<Arkusz> arkusze = new ArrayList<>();
        arkusze.add(arkusz);
        ExcelGenerator excelGenerator = new ExcelGenerator(arkusze);
        excelGenerator.setSciezka("Umundurowanie");
        excelGenerator.wygeneruj();
    }
}
