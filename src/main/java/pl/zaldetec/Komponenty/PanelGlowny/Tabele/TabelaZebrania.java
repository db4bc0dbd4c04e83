/*
 * Builds the main-panel table for rows of the ZEBRANIA database table and exports it to .docx or a
 * spreadsheet. get stores the search phrase, date range, type checkboxes and action-column flag,
 * loads column preferences, then rebuilds the TableView from the SQL that obrobkaZapytan
 * assembles. The visibility flags in ustawieniaTabeli decide which columns exist. They also decide
 * how pobranieDanychTabeliDoTablicy fills the shared header list and value array, which
 * wydrukujTabele and exportToExcel then read. Per-row menu actions select their own row first, so
 * podglad, edytuj, wydrukujRaport and archiwizujPozycje act on that row through the selection
 * model.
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
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Komponenty.Menu.PrzyciskMenuWTabeli;
import pl.zaldetec.Komponenty.OknaEdycji.EdytujZebranie;
import pl.zaldetec.Komponenty.OknaInne.OknoArchiwizuj;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladZebranie;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_PanelGlowny.TabelaZebraniaUstawieniaFx;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Zebrania.ZebranieRaport;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Keeps one TableView at a time; each get call replaces it, and every other public method works on
 * whichever table was built last.
 */
public class TabelaZebrania extends TabelaWPaneluGlownym {

    private final static Logger log = Logger.getLogger(TabelaZebrania.class);

    /**
     * Set by pobranieDanychTabeliDoTablicy and used as the row bound by the print and export
     * loops, so it is only current right after that method runs.
     */
    private int liczbaWierszyTabeli = 0;
    /**
     * Column visibility flags, filled from preferences; both the column building and the value
     * array filling read them in the same fixed order, which keeps headers and values aligned.
     */
    private TabelaZebraniaUstawieniaFx ustawieniaTabeli = new TabelaZebraniaUstawieniaFx();
    private TableView<ZebranieFx> tabela = new TableView<>();

    /**
     * Replaced by get; obrobkaZapytan reads the first liczbaFiltrow entries, so the passed array
     * must hold at least that many non-null checkboxes.
     */
    private CheckBox[] filtry = new CheckBox[25];

    /**
     * Refreshes the header list and value array from the current table first, so the document
     * matches what is shown, minus the Akcja column.
     */
    public void wydrukujTabele() {
        pobranieDanychTabeliDoTablicy();
        try {

            XWPFDocument document = new XWPFDocument();

            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();

            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            // This first prompt supplies the bold centred heading; the file name comes from a
            // second prompt further down.
            String tytulDokumentu = Metody.pobierzTytulOdUzytkownika();
            runTytul.setText(tytulDokumentu);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(100);

            XWPFTable table = document.createTable();
            table.setCellMargins(20, 60, 20, 60);
            //Tworzenie i wpisywanie danych do komórki nagłówkowej tabeli.
            XWPFTableRow tableRowOne = table.getRow(0);
            // Row 0 already has one cell from createTable, so it takes the Lp. header and every
            // other header is appended after it.
            tableRowOne.getCell(0).setText("Lp.");

            for (int indeks = 0; indeks < naglowkiKolumnTabbeliDoDruku.size(); indeks++) {
                tableRowOne.addNewTableCell().setText(naglowkiKolumnTabbeliDoDruku.get(indeks));
            }

            // Tworzenie pozostałych komórek tabeli.
            for (int i = 0; i < liczbaWierszyTabeli; i++) {
                // createRow gives the new row as many cells as the header row has, so
                // getCell(indeks + 1) exists for every header, the +1 skipping the Lp. cell.
                // Example: three headers and two rows give rows numbered 1 and 2, each with cells
                // 1 to 3 taken from tablicaWartosciDoDruku.
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                for (int indeks = 0; indeks < naglowkiKolumnTabbeliDoDruku.size(); indeks++) {
                    tableRowTwo.getCell(indeks + 1).setText(tablicaWartosciDoDruku[i][indeks]);
                }
            }

            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();

            // The path is relative to the working directory.
            String sciezka = "ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx";
            //write this document to a file
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx");
            // An IOException here or at the stream opening, such as a missing target folder, is
            // only logged below and the document is not opened.
            document.write(output);
            output.close();
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            log.error(ex);
        }
    }

    /**
     * Rebuilds naglowkiKolumnTabbeliDoDruku from the column titles, skipping Akcja, and allocates
     * one 40-wide string row per table item; an empty table yields a zero-row array with headers
     * only.
     */
    private void pobranieDanychTabeliDoTablicy() {

        naglowkiKolumnTabbeliDoDruku.clear();
        tablicaWartosciDoDruku = new String[tabela.getItems().size()][40];

        ObservableList<ZebranieFx> daneTabeli = tabela.getItems();
        liczbaWierszyTabeli = daneTabeli.size();

        for (int i = 0; i < tabela.getColumns().size(); i++) {
            if (!tabela.getColumns().get(i).getText().equals("Akcja")) {
                naglowkiKolumnTabbeliDoDruku.add(tabela.getColumns().get(i).getText());
            }
        }

        // Each row is written in the fixed flag order from Identyfikator to Archiwum, skipping
        // hidden columns. With only Nazwa and Data shown, Nazwa lands at index 0 and Data at index
        // 1.
        if (daneTabeli.size() > 0) {
            for (int i = 0; i < daneTabeli.size(); i++) {
                int numerKolumny = 0;

                if (ustawieniaTabeli.isKolumnaIdentyfikatorPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = Integer.toString(daneTabeli.get(i).getIdentyfikator());
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaNazwaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getNazwa();
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaRodzajPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getRodzaj();
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaDataPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getData();
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaNotatkaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getNotatka();
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaArchiwumPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getArchiwum();
                    numerKolumny++;
                }
                // The row index and the table's current column list, in the order they stand at
                // export time, are then handed to ustawWierszWKolejnosciKolumn.
                ustawWierszWKolejnosciKolumn(i, tabela.getColumns());
            }
        }
    }

    /**
     * Must run before wyswietlTabeleZebrania, since the flags it sets decide which columns are
     * created.
     */
    private void pobierzPreferencjeWyswietlaniaKolumnWTabeliPaneluGlownego() {
        preferencjeFx.pobierzPreferencje();
        ustawieniaTabeli.pobierzUstawioneKolumny(preferencjeFx.getZebraniaKolumny());
    }

    private void wyswietlTabeleZebrania() {

        // The old table's items and columns are emptied before a fresh TableView replaces the
        // field, so a table returned by an earlier get call is left empty.
        tabela.getItems().clear();
        tabela.getColumns().clear();
        tabela = new TableView<ZebranieFx>();

        // These titles double as print headers, and Akcja is the title the print code filters on,
        // so renaming it would put the action column into exports.
        TableColumn<ZebranieFx, String> kolumnaZebranieIdentyfikator = new TableColumn<>("Identyfikator");
        TableColumn<ZebranieFx, String> kolumnaZebranieNazwa = new TableColumn<>("Nazwa");
        TableColumn<ZebranieFx, String> kolumnaZebranieRodzaj = new TableColumn<>("Rodzaj");
        TableColumn<ZebranieFx, String> kolumnaZebranieData = new TableColumn<>("Data");
        TableColumn<ZebranieFx, String> kolumnaZebranieNotatka = new TableColumn<>("Notatka");
        TableColumn<ZebranieFx, String> kolumnaZebranieArchiwum = new TableColumn<>("Archiwum");

        TableColumn<ZebranieFx, ZebranieFx> kolumnaAkcja = new TableColumn<>("Akcja");

        if (ustawieniaTabeli.isKolumnaIdentyfikatorPokaz()) tabela.getColumns().add(kolumnaZebranieIdentyfikator);
        if (ustawieniaTabeli.isKolumnaNazwaPokaz()) tabela.getColumns().add(kolumnaZebranieNazwa);
        if (ustawieniaTabeli.isKolumnaRodzajPokaz()) tabela.getColumns().add(kolumnaZebranieRodzaj);
        if (ustawieniaTabeli.isKolumnaDataPokaz()) tabela.getColumns().add(kolumnaZebranieData);
        if (ustawieniaTabeli.isKolumnaNotatkaPokaz()) tabela.getColumns().add(kolumnaZebranieNotatka);
        if (ustawieniaTabeli.isKolumnaArchiwumPokaz()) tabela.getColumns().add(kolumnaZebranieArchiwum);
        if (widocznoscKolumnyAkcja) tabela.getColumns().add(kolumnaAkcja);
        // Records the columns in flag order, the same order in which the value array is filled.
        kolumnyWKolejnosciFlag.clear();
        kolumnyWKolejnosciFlag.addAll(tabela.getColumns());

        ustawTabele(tabela);

        ObservableList<ZebranieFx> daneZebraniaFx = FXCollections.observableArrayList();

        // PropertyValueFactory looks properties up by name on ZebranieFx, so these strings must
        // match its accessors.
        kolumnaZebranieIdentyfikator.setCellValueFactory(new PropertyValueFactory<>("Identyfikator"));
        kolumnaZebranieNazwa.setCellValueFactory(new PropertyValueFactory<>("Nazwa"));
        kolumnaZebranieRodzaj.setCellValueFactory(new PropertyValueFactory<>("Rodzaj"));
        kolumnaZebranieData.setCellValueFactory(new PropertyValueFactory<>("Data"));
        kolumnaZebranieNotatka.setCellValueFactory(new PropertyValueFactory<>("Notatka"));
        kolumnaZebranieArchiwum.setCellValueFactory(new PropertyValueFactory<>("Archiwum"));

        // The action column carries the whole row object so each cell knows which item to select.
        kolumnaAkcja.setCellValueFactory(p -> {
            return new SimpleObjectProperty<>(p.getValue());
        });

        try {
            // On an exception the error is only logged; rows read before it stay in
            // daneZebraniaFx, and with none the placeholder is shown.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            try (Statement statement = connection.createStatement();
                 ResultSet resultSet = statement.executeQuery(obrobkaZapytan())) {

                // Each result row becomes one ZebranieFx, in the NAZWA order set by
                // obrobkaZapytan.
                while (resultSet.next()) {
                    ZebranieFx zebranieFx = new ZebranieFx();
                    zebranieFx.setIdentyfikator(resultSet.getInt("ZEBRANIE_ID"));
                    zebranieFx.setNazwa(resultSet.getString("NAZWA"));
                    zebranieFx.setRodzaj(resultSet.getString("RODZAJ"));
                    zebranieFx.setData(resultSet.getString("DATA"));
                    zebranieFx.setNotatka(resultSet.getString("NOTATKA"));
                    zebranieFx.setArchiwum(resultSet.getString("ARCHIWUM"));
                    daneZebraniaFx.add(zebranieFx);
                }
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // The statement and result set are already closed by try-with-resources; this closes
            // the connection whether or not the query succeeded.
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException s) {
                    log.error(s);
                }
            }
        }

        // Each cell builds its menu button once; JavaFX reuses cells for different rows, so
        // updateItem rebinds every handler to the current item each time.
        kolumnaAkcja.setCellFactory(kolumna -> {
            TableCell<ZebranieFx, ZebranieFx> cell = new TableCell<ZebranieFx, ZebranieFx>() {

                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliPanelGlowny("");

                @Override
                protected void updateItem(ZebranieFx item, boolean empty) {
                    super.updateItem(item, empty);

                    // Empty cells, such as filler rows below the data, show no button.
                    if (empty) {
                        setGraphic(null);
                        return;
                    }

                    if (!empty) {
                        setGraphic(menuButton);
                        // Pressing the button reselects just this row and opens the menu.
                        menuButton.setOnMousePressed(new EventHandler<MouseEvent>() {
                            @Override
                            public void handle(MouseEvent event) {
                                tabela.getSelectionModel().clearSelection();
                                tabela.getSelectionModel().select(item);
                                menuButton.show();
                            }
                        });

                        // Items 0 to 3 trigger podglad, edytuj, wydrukujRaport and
                        // archiwizujPozycje, so the menu must have at least four items. Each
                        // clears the selection first, so the selection-based method then acts on
                        // this row alone.
                        menuButton.getItems().get(0).setOnAction(event -> {
                            tabela.getSelectionModel().clearSelection();
                            tabela.getSelectionModel().select(item);
                            podglad();
                        });

                        menuButton.getItems().get(1).setOnAction(event -> {
                            tabela.getSelectionModel().clearSelection();
                            tabela.getSelectionModel().select(item);
                            edytuj();
                        });

                        menuButton.getItems().get(2).setOnAction(event -> {
                            tabela.getSelectionModel().clearSelection();
                            tabela.getSelectionModel().select(item);
                            wydrukujRaport();
                        });

                        menuButton.getItems().get(3).setOnAction(event -> {
                            tabela.getSelectionModel().clearSelection();
                            tabela.getSelectionModel().select(item);
                            archiwizujPozycje();
                        });
                    }
                }
            };
            return cell;
        });

        tabela.setItems(daneZebraniaFx);
        // Shown when the query returns no rows; the date bounds are inserted as given.
        tabela.setPlaceholder(new Label("Brak zebrań w okresie " + filtrDataOd + " - " + filtrDataDo));

        tabela.setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
            }
        });
    }

    /**
     * With multiple selection enabled, one window opens per selected row; with none selected
     * nothing happens.
     */
    public void podglad() {
        for (ZebranieFx zebranieFx : tabela.getSelectionModel().getSelectedItems()) {
            PodgladZebranie podgladZebranie = new PodgladZebranie(zebranieFx.getIdentyfikator());
            podgladZebranie.otworz();
        }
    }

    public void edytuj() {
        for (ZebranieFx zebranieFx : tabela.getSelectionModel().getSelectedItems()) {
            EdytujZebranie edytujZebranie = new EdytujZebranie(zebranieFx.getIdentyfikator());
            edytujZebranie.otworz();
        }
    }

    /**
     * Passes the row's identifier, name and the table name ZEBRANIA to the archive window, one
     * window per selected row.
     */
    public void archiwizujPozycje() {
        for (ZebranieFx zebranieFx : tabela.getSelectionModel().getSelectedItems()) {
            OknoArchiwizuj oknoArchiwizuj = new OknoArchiwizuj(zebranieFx.getIdentyfikator(), zebranieFx.getNazwa(), "ZEBRANIA");
            oknoArchiwizuj.otworz();
        }
    }

    /**
     * Builds and prints one report per selected row, reading the selection list by index.
     */
    public void wydrukujRaport() {
        for (int i = 0; i < tabela.getSelectionModel().getSelectedItems().size(); i++) {
            ZebranieRaport zebranieRaport = new ZebranieRaport(tabela.getSelectionModel().getSelectedItems().get(i).getIdentyfikator());
            zebranieRaport.drukujRaport();
        }
    }

    private void pobierzZapytaniaZBazy() {
        // Template for the FROM and WHERE part; obrobkaZapytan turns @ into quotes, # into % and
        // Wyszukiwarka into the search phrase.
        zapytanie = "*FROM ZEBRANIA WHERE (NAZWA LIKE @#Wyszukiwarka#@ OR RODZAJ LIKE @#Wyszukiwarka#@ OR NOTATKA LIKE @#Wyszukiwarka#@ )";
    }

    /**
     * The local zapytanie holds the finished SQL that is returned, while the field this.zapytanie
     * is reset from the template each call. Example: phrase ab, checked types X and Y, archiwum
     * false gives Select *FROM ZEBRANIA WHERE (NAZWA LIKE '%ab%' OR RODZAJ LIKE '%ab%' OR NOTATKA
     * LIKE '%ab%' )AND ( RODZAJ='X' OR RODZAJ='Y')AND ARCHIWUM='NIE', then the date bounds and
     * ORDER BY NAZWA.
     */
    public String obrobkaZapytan() {

        pobierzZapytaniaZBazy();

        String zapytanie = "";

        // replaceAll takes a regex, but @ and # have no special meaning there, so every occurrence
        // is swapped; quoteReplacement below keeps any $ or backslash in the phrase literal.
        this.zapytanie = this.zapytanie.replaceAll("@", "'");
        this.zapytanie = this.zapytanie.replaceAll("#", "%");
        // Apostrofy w frazie są podwajane, aby nie zamykały literału SQL.
        this.zapytanie = this.zapytanie.replaceAll("Wyszukiwarka",
                Matcher.quoteReplacement(frazaWyszukiwania.replace("'", "''")));

        String koniecZapytaniaRodzaj = "";

        // Each checked box adds its label as one OR'd RODZAJ match.
        for (int i = 0; i < liczbaFiltrow; i++) {
            if (filtry[i].isSelected()) {
                koniecZapytaniaRodzaj = koniecZapytaniaRodzaj + " RODZAJ='" + filtry[i].getText().replace("'", "''") + "' OR";
            }
        }

        // Strips the trailing three-character " OR" and wraps the list; with no box checked
        // nothing is added, so every type matches.
        if (!"".equals(koniecZapytaniaRodzaj)) {
            koniecZapytaniaRodzaj = koniecZapytaniaRodzaj.substring(0, koniecZapytaniaRodzaj.length() - 3);
            koniecZapytaniaRodzaj = "AND (" + koniecZapytaniaRodzaj + ")";
        }

        // Exactly one ARCHIWUM value, TAK or NIE, is chosen, so one query never mixes archived and
        // active rows.
        if (archiwum) {
            zapytanie = "Select " + this.zapytanie + koniecZapytaniaRodzaj + "AND ARCHIWUM='TAK'";
        } else {
            zapytanie = "Select " + this.zapytanie + koniecZapytaniaRodzaj + "AND ARCHIWUM='NIE'";
        }

        // Both date bounds are inclusive; String.valueOf turns a null bound into the text null.
        zapytanie = zapytanie + " AND DATA>='" + String.valueOf(filtrDataOd).replace("'", "''")
                + "' AND DATA<='" + String.valueOf(filtrDataDo).replace("'", "''") + "' ORDER BY NAZWA";
        log.debug("SQL: " + zapytanie);
        return zapytanie;
    }

    /**
     * Stores the filter state, then loads preferences and rebuilds the table, returning a new
     * TableView instance on every call.
     */
    public TableView get(CheckBox[] filtry, String filtrDataOd, String filtrDataDo, int liczbaFIltrow, String frazaWyszukujaca, boolean widocznoscKolumnyAkcja) {
        this.frazaWyszukiwania = frazaWyszukujaca;
        this.filtrDataOd = filtrDataOd;
        this.filtrDataDo = filtrDataDo;
        this.filtry = filtry;
        this.liczbaFiltrow = liczbaFIltrow;

        this.widocznoscKolumnyAkcja = widocznoscKolumnyAkcja;

        pobierzPreferencjeWyswietlaniaKolumnWTabeliPaneluGlownego();
        wyswietlTabeleZebrania();
        return tabela;
    }

    /**
     * Returns the selection model's single selected item, or null when nothing is selected.
     */
    public ZebranieFx getItem() {
        return tabela.getSelectionModel().getSelectedItem();
    }

    /**
     * Constrained resizing fits the columns to the table width; multiple selection is what lets
     * the action methods loop over several rows.
     */
    private void ustawTabele(TableView tabela) {
        tabela.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        tabela.getSelectionModel().setSelectionMode(
                SelectionMode.MULTIPLE
        );
    }

    /**
     * Reuses the print data, copying only as many entries of each 40-wide row as there are headers
     * so sheet columns line up with them.
     */
    public void exportToExcel() {
        pobranieDanychTabeliDoTablicy();

        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        for (int i = 0; i < liczbaWierszyTabeli; i++) {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            for (int numerKolumny = 0; numerKolumny < naglowkiKolumnTabbeliDoDruku.size(); numerKolumny++) {
                listaWewnetrzna.add(tablicaWartosciDoDruku[i][numerKolumny]);
            }
            dane.add(listaWewnetrzna);
        }

        // One sheet named ZEBRANIA holds the headers and the copied rows.
        Arkusz arkusz = new Arkusz("ZEBRANIA", naglowkiKolumnTabbeliDoDruku, dane);

        ArrayList<Arkusz> arkusze = new ArrayList<>();
        arkusze.add(arkusz);

        ExcelGenerator excelGenerator = new ExcelGenerator(arkusze);
        excelGenerator.setSciezka("Zebrania");
        excelGenerator.wygeneruj();
    }

}
