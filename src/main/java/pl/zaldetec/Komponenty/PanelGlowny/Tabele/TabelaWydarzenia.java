/*
 * Builds the JavaFX table of events shown on the main panel and exports its rows to a Word or
 * Excel file. get() stores the search phrase, kind checkboxes, date range and action-column flag,
 * loads column preferences, then rebuilds the TableView from an Apache Derby query that
 * obrobkaZapytan assembles from those filters. pobranieDanychTabeliDoTablicy copies the visible
 * rows into the shared header list and string array, which both wydrukujTabele and exportToExcel
 * read afterwards. The per-row action menu first selects its own row and then calls podglad,
 * edytuj, wydrukujRaport or archiwizujPozycje, each of which acts on every selected row.
 */
package pl.zaldetec.Komponenty.PanelGlowny.Tabele;

import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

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
import pl.zaldetec.Komponenty.OknaEdycji.EdytujWydarzenie;
import pl.zaldetec.Komponenty.OknaInne.OknoArchiwizuj;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladWydarzenie;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_PanelGlowny.TabelaWydarzeniaUstawieniaFx;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieRaport;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Komponent to tabela z ewidencją wydarzeń
 */
public class TabelaWydarzenia extends TabelaWPaneluGlownym {

    private static final Logger log = Logger.getLogger(TabelaWydarzenia.class);
    /**
     * Row count of the last copy into tablicaWartosciDoDruku; the docx and xlsx loops use it as
     * their row bound, so it is valid only right after pobranieDanychTabeliDoTablicy.
     */
    private int liczbaWierszyTabeli = 0;
    /**
     * Holds which data columns are shown; both the column building in wyswietlTabeleWydarzenia and
     * the value copying in pobranieDanychTabeliDoTablicy test its flags in the same fixed order.
     */
    private TabelaWydarzeniaUstawieniaFx tabelaWydarzeniaUstawieniaFx = new TabelaWydarzeniaUstawieniaFx();
    /**
     * Replaced by a new instance on every rebuild, so code must reach the table through this field
     * or through the latest return value of get(), not through an older reference.
     */
    TableView<WydarzenieFx> tabela = new TableView<>();
    /**
     * Overwritten by the array passed to get(); obrobkaZapytan reads only its first liczbaFiltrow
     * entries.
     */
    private CheckBox[] filtry = new CheckBox[25];

    /**
     * Tworzy dokument Docx z zawartością tabeli
     * Otwiera utworzony plik
     */
    public void wydrukujTabele() {
        // Must run first: it refreshes naglowkiKolumnTabbeliDoDruku, tablicaWartosciDoDruku and
        // liczbaWierszyTabeli, which everything below reads.
        pobranieDanychTabeliDoTablicy();
        try{
            XWPFDocument document= new XWPFDocument();
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            // The text the user enters becomes the bold, centred heading above the table.
            String tytulDokumentu=Metody.pobierzTytulOdUzytkownika();
            runTytul.setText(tytulDokumentu);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(100);

            // POI creates the table with one row holding one cell, which is why row 0 and its cell
            // 0 can be used below without being added.
            XWPFTable table = document.createTable();
            // Margins are given as top, left, bottom, right.
            table.setCellMargins(20, 60, 20, 60);
            //Pierwszy wiersz
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");
            // Adds one header cell per printed heading after the "Lp." cell; with three visible
            // data columns the first row ends up with four cells.
            for (int indeksKolumny = 0; indeksKolumny < naglowkiKolumnTabbeliDoDruku.size(); indeksKolumny++){
                tableRowOne.addNewTableCell().setText(naglowkiKolumnTabbeliDoDruku.get(indeksKolumny));
            }
            //Wiersze
            for(int i = 0; i < liczbaWierszyTabeli; i++){
                // POI gives a new row as many cells as the first row has, so cells 0 to the number
                // of headings exist and the getCell calls below do not return null.
                XWPFTableRow tableRowTwo = table.createRow();
                // The ordinal column is 1-based, so the first data row is numbered 1.
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                for (int indeksKolumny = 0; indeksKolumny < naglowkiKolumnTabbeliDoDruku.size(); indeksKolumny++){
                    // Data is shifted one cell to the right because cell 0 holds the ordinal.
                    tableRowTwo.getCell(indeksKolumny+1).setText(tablicaWartosciDoDruku[i][indeksKolumny]);
                }
            }
            //zapis pliku
            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            // The path is relative to the working directory; if the folder is missing,
            // FileOutputStream throws FileNotFoundException, which the catch below only logs.
            String sciezka="ZarzadzanieOSP/Raporty/RaportyOgolne/"+nazwaPliku+".docx";
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP/Raporty/RaportyOgolne/"+nazwaPliku+".docx");

            document.write(output);
            output.close();
            // Opens the file just written, reusing the same path string.
            Metody.otworzDokumentDocxLubFolder(sciezka);
        }catch (IOException ex){
            // Failures are only logged; the user gets no message and no file is opened.
            log.error(ex);
        }
    }

    /**
     * Metoda pobiera dane tabeli
     * Zapisuje dane do tablicy
     * Ustawia nagłówki kolumn tabeli
     */
    private void pobranieDanychTabeliDoTablicy(){
        // Cleared first, so calling this repeatedly does not pile up headings.
        naglowkiKolumnTabbeliDoDruku.clear();
        // A fresh array is made on every call, sized for one row per table item and 40 columns.
        tablicaWartosciDoDruku=new String[tabela.getItems().size()][40];
        ObservableList<WydarzenieFx> daneTabeli = tabela.getItems();
        liczbaWierszyTabeli = daneTabeli.size();

        // Headings come from the table's current column list, skipping the action column by its
        // "Akcja" caption so the printout holds only data.
        for (int i = 0; i < tabela.getColumns().size(); i++) {
            if(!tabela.getColumns().get(i).getText().equals("Akcja")) {
                naglowkiKolumnTabbeliDoDruku.add(tabela.getColumns().get(i).getText());
            }
        }

        if (daneTabeli.size() > 0) {
            for (int i = 0; i < daneTabeli.size(); i++) {
                // Restarts at 0 for every row, so values are packed left in the fixed flag order:
                // with ID and Rodzaj shown but Nazwa hidden, ID lands at index 0 and Rodzaj at
                // index 1.
                int numerKolumny=0;
                if(tabelaWydarzeniaUstawieniaFx.isKolumnaIdentyfikatorPokaz()){
                    tablicaWartosciDoDruku[i][numerKolumny]=Integer.toString(daneTabeli.get(i).getIdentyfikator());
                    numerKolumny++;
                }
                if(tabelaWydarzeniaUstawieniaFx.isKolumnaNazwaPokaz()){
                    tablicaWartosciDoDruku[i][numerKolumny]=daneTabeli.get(i).getNazwa();
                    numerKolumny++;
                }
                if(tabelaWydarzeniaUstawieniaFx.isKolumnaRodzajPokaz()){
                    tablicaWartosciDoDruku[i][numerKolumny]=daneTabeli.get(i).getRodzaj();
                    numerKolumny++;
                }
                if(tabelaWydarzeniaUstawieniaFx.isKolumnaDataRozpoczeciaPokaz()){
                    // Dates are stored as LocalDate on the model and turned back into text for
                    // printing.
                    tablicaWartosciDoDruku[i][numerKolumny]=KonwerterDatyICzasu.convertLocalDateToString(daneTabeli.get(i).getDataRozpoczecia());
                    numerKolumny++;
                }
                if(tabelaWydarzeniaUstawieniaFx.isKolumnaGodzinaRozpoczeciaPokaz()){
                    tablicaWartosciDoDruku[i][numerKolumny]=daneTabeli.get(i).getGodzinaRozpoczecia();
                    numerKolumny++;
                }
                if(tabelaWydarzeniaUstawieniaFx.isKolumnaDataZakonczeniaPokaz()){
                    tablicaWartosciDoDruku[i][numerKolumny]=KonwerterDatyICzasu.convertLocalDateToString(daneTabeli.get(i).getDataZakonczenia());
                    numerKolumny++;
                }
                if(tabelaWydarzeniaUstawieniaFx.isKolumnaGodzinaZakonczeniaPokaz()){
                    tablicaWartosciDoDruku[i][numerKolumny]=daneTabeli.get(i).getGodzinaZakonczenia();
                    numerKolumny++;
                }
                if(tabelaWydarzeniaUstawieniaFx.isKolumnaNotatkaPokaz()){
                    tablicaWartosciDoDruku[i][numerKolumny]=daneTabeli.get(i).getNotatka();
                    numerKolumny++;
                }
                if(tabelaWydarzeniaUstawieniaFx.isKolumnaCzasTrwaniaPokaz()){
                    tablicaWartosciDoDruku[i][numerKolumny]=daneTabeli.get(i).getCzasTrwania();
                    numerKolumny++;
                }
                if(tabelaWydarzeniaUstawieniaFx.isKolumnaArchiwumPokaz()){
                    tablicaWartosciDoDruku[i][numerKolumny]=daneTabeli.get(i).getArchiwum();
                    numerKolumny++;
                }
                // Row i is then passed, together with the same live column list the headings were
                // read from, to ustawWierszWKolejnosciKolumn.
                ustawWierszWKolejnosciKolumn(i, tabela.getColumns());
            }
        }
    }

    /**
     * Metoda ustawia preferencje wyświetlania tabeli
     */
    private void pobierzPreferencjeWyswietlaniaKolumnWTabeliPaneluGlownego() {
        // Preferences are reloaded on each call, so a column choice changed elsewhere takes effect
        // at the next get(); this must run before the columns are built, because that step reads
        // the flags.
        preferencjeFx.pobierzPreferencje();
        tabelaWydarzeniaUstawieniaFx.pobierzUstawioneKolumny(preferencjeFx.getWydarzeniaKolumny());
    }

    /**
     *Metoda tworzy i stylizuje tabelę, dodaje elementy i uzupełnia tabele danymi oraz visualnie ustawia przyciski do operacji na przedmiotach w tabeli
     */
    @SuppressWarnings("unchecked")
    private void wyswietlTabeleWydarzenia() {
        // The old table is emptied before being replaced, so a view still showing the previous
        // instance turns blank rather than stale.
        tabela.getItems().clear();
        tabela.getColumns().clear();
        tabela = new TableView<>();

        TableColumn<WydarzenieFx, String> kolumnaWydarzeniaIdentyfikator = new TableColumn<>("ID");
        TableColumn<WydarzenieFx, String> kolumnaWydarzeniaNazwa = new TableColumn<>("Nazwa");
        TableColumn<WydarzenieFx, String> kolumnaWydarzeniaRodzaj = new TableColumn<>("Rodzaj");
        TableColumn<WydarzenieFx, String> kolumnaWydarzeniaDataRozpoczecia = new TableColumn<>("Data rozpoczęcia");
        TableColumn<WydarzenieFx, String> kolumnaWydarzeniaGodzinaRozpoczecia = new TableColumn<>("Godzina rozpoczęcia");
        TableColumn<WydarzenieFx, String> kolumnaWydarzeniaDataZakonczenia = new TableColumn<>("Data zakończenia");
        TableColumn<WydarzenieFx, String> kolumnaWydarzeniaGodzinaZakonczenia = new TableColumn<>("Godzina zakończenia");
        TableColumn<WydarzenieFx, String> kolumnaWydarzeniaNotatka = new TableColumn<>("Notatka");
        TableColumn<WydarzenieFx, String> kolumnaWydarzeniaCzasTrwania = new TableColumn<>("Czas trwania");
        TableColumn<WydarzenieFx, String> kolumnaWydarzeniaArchiwum = new TableColumn<>("Archiwum");
        // The action column is typed to the whole row object so its cells can hand the row to the
        // menu handlers.
        TableColumn<WydarzenieFx, WydarzenieFx> kolumnaAkcja = new TableColumn<>("Akcja");

        //dodaje wybrane kolumny
        if (tabelaWydarzeniaUstawieniaFx.isKolumnaIdentyfikatorPokaz()) {
            tabela.getColumns().add(kolumnaWydarzeniaIdentyfikator);
        }
        if (tabelaWydarzeniaUstawieniaFx.isKolumnaNazwaPokaz()) {
            tabela.getColumns().add(kolumnaWydarzeniaNazwa);
        }
        if (tabelaWydarzeniaUstawieniaFx.isKolumnaRodzajPokaz()) {
            tabela.getColumns().add(kolumnaWydarzeniaRodzaj);
        }
        if (tabelaWydarzeniaUstawieniaFx.isKolumnaDataRozpoczeciaPokaz()) {
            tabela.getColumns().add(kolumnaWydarzeniaDataRozpoczecia);
        }
        if (tabelaWydarzeniaUstawieniaFx.isKolumnaGodzinaRozpoczeciaPokaz()) {
            tabela.getColumns().add(kolumnaWydarzeniaGodzinaRozpoczecia);
        }
        if (tabelaWydarzeniaUstawieniaFx.isKolumnaDataZakonczeniaPokaz()) {
            tabela.getColumns().add(kolumnaWydarzeniaDataZakonczenia);
        }
        if (tabelaWydarzeniaUstawieniaFx.isKolumnaGodzinaZakonczeniaPokaz()) {
            tabela.getColumns().add(kolumnaWydarzeniaGodzinaZakonczenia);
        }
        if (tabelaWydarzeniaUstawieniaFx.isKolumnaNotatkaPokaz()) {
            tabela.getColumns().add(kolumnaWydarzeniaNotatka);
        }
        if (tabelaWydarzeniaUstawieniaFx.isKolumnaCzasTrwaniaPokaz()) {
            tabela.getColumns().add(kolumnaWydarzeniaCzasTrwania);
        }
        if (tabelaWydarzeniaUstawieniaFx.isKolumnaArchiwumPokaz()) {
            tabela.getColumns().add(kolumnaWydarzeniaArchiwum);
        }
        // Added last and only when the caller asks for it; its "Akcja" caption is what keeps it
        // out of printouts.
        if (widocznoscKolumnyAkcja) {
            tabela.getColumns().add(kolumnaAkcja);
        }
        // Records the columns in their starting order, before the user can drag them around.
        kolumnyWKolejnosciFlag.clear();
        kolumnyWKolejnosciFlag.addAll(tabela.getColumns());

        // Applies constrained resizing and multiple selection to the new instance, because the
        // settings on the old table are lost with it.
        ustawTabele(tabela);

        ObservableList<WydarzenieFx> daneWydarzenia = FXCollections.observableArrayList();
        // PropertyValueFactory reads each cell value by reflection from the named property of
        // WydarzenieFx, so these strings must match its accessors.
        kolumnaWydarzeniaIdentyfikator.setCellValueFactory(new PropertyValueFactory<>("Identyfikator"));
        kolumnaWydarzeniaNazwa.setCellValueFactory(new PropertyValueFactory<>("Nazwa"));
        kolumnaWydarzeniaRodzaj.setCellValueFactory(new PropertyValueFactory<>("Rodzaj"));
        kolumnaWydarzeniaDataRozpoczecia.setCellValueFactory(new PropertyValueFactory<>("DataRozpoczecia"));
        kolumnaWydarzeniaGodzinaRozpoczecia.setCellValueFactory(new PropertyValueFactory<>("GodzinaRozpoczecia"));
        kolumnaWydarzeniaDataZakonczenia.setCellValueFactory(new PropertyValueFactory<>("DataZakonczenia"));
        kolumnaWydarzeniaGodzinaZakonczenia.setCellValueFactory(new PropertyValueFactory<>("GodzinaZakonczenia"));
        kolumnaWydarzeniaNotatka.setCellValueFactory(new PropertyValueFactory<>("Notatka"));
        kolumnaWydarzeniaCzasTrwania.setCellValueFactory(new PropertyValueFactory<>("CzasTrwania"));
        kolumnaWydarzeniaArchiwum.setCellValueFactory(new PropertyValueFactory<>("Archiwum"));
        // The action cell's value is the row object itself, wrapped in a property.
        kolumnaAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty<>(cellData.getValue()));

        try {
            // A new connection is opened for every rebuild and closed in the finally block below.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            try (Statement statement = connection.createStatement();
                 ResultSet resultSet = statement.executeQuery(obrobkaZapytan())) {
            while (resultSet.next()) {
                WydarzenieFx wydarzenieFx = new WydarzenieFx();
                // The labels read here are the aliases set in pobierzZapytaniaZBazy, for example
                // "Data rozpoczęcia" for DATE(CZAS_ROZPOCZECIA), so renaming an alias there
                // requires the same change here.
                wydarzenieFx.setIdentyfikator(resultSet.getInt("WYDARZENIE_ID"));
                wydarzenieFx.setNazwa(resultSet.getString("Nazwa"));
                wydarzenieFx.setRodzaj(resultSet.getString("Rodzaj"));
                // The DATE result is read as text and turned into a LocalDate for the model.
                wydarzenieFx.setDataRozpoczecia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("Data rozpoczęcia")));
                wydarzenieFx.setGodzinaRozpoczecia(resultSet.getString("Godzina rozpoczęcia"));
                wydarzenieFx.setDataZakonczenia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("Data zakończenia")));
                wydarzenieFx.setGodzinaZakonczenia(resultSet.getString("Godzina zakończenia"));
                wydarzenieFx.setNotatka(resultSet.getString("Notatka"));
                wydarzenieFx.setCzasTrwania(resultSet.getString("Czas trwania"));
                wydarzenieFx.setArchiwum(resultSet.getString("Archiwum"));
                daneWydarzenia.add(wydarzenieFx);
            }
            } finally {
                // Runs whether or not the query fails; the statement and result set have already
                // been closed by try-with-resources.
                connection.close();
            }
        } catch (SQLException s) {
            // On error the table still gets built, with whatever rows were read before the
            // failure, or the placeholder if none were read.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }

        // Each cell creates its own menu button once and keeps it as JavaFX reuses the cell for
        // different rows.
        kolumnaAkcja.setCellFactory(kolumna -> new TableCell<WydarzenieFx, WydarzenieFx>() {
            PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
            MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliPanelGlowny("");

            @Override
            protected void updateItem(WydarzenieFx item, boolean empty) {
                // The super call must come first so the cell's item and empty state are current.
                super.updateItem(item, empty);
                if (empty) {
                    // Empty rows below the data show no button.
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    // The handlers are set again on every update so they refer to the row the
                    // recycled cell shows now.
                    menuButton.setOnMousePressed(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            // Clearing first leaves only this row selected, because the action
                            // methods loop over all selected rows and would otherwise act on every
                            // one of them.
                            tabela.getSelectionModel().clearSelection();
                            tabela.getSelectionModel().select(item);
                            menuButton.show();
                        }
                    });
                    // The menu is expected to hold at least four items: index 0 is preview, 1
                    // edit, 2 report, 3 archive.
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
        });

        // Rows are attached only after the loading step, so a failed query leaves an empty list
        // instead of a partial earlier one.
        tabela.setItems(daneWydarzenia);
        // When there are no rows, the message shows the active date range, for example "Brak
        // wydarzeń w okresie A - B".
        tabela.setPlaceholder(new Label("Brak wydarzeń w okresie " + filtrDataOd + " - " + filtrDataDo));

        tabela.setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {

            }
        });
    }

    /**
     * Tworzy i otwiera okno PodglądWydarzeń
     */
    public void podglad() {
        // One preview window is opened for each selected row, keyed by its ID.
        for (WydarzenieFx wydarzenieFx : tabela.getSelectionModel().getSelectedItems()) {
            PodgladWydarzenie podgladWydarzenie = new PodgladWydarzenie(wydarzenieFx.getIdentyfikator());
            podgladWydarzenie.otworz();
        }
    }

    /**
     * Tworzy i otwiera okno EdytujWydarzenie
     */
    public void edytuj() {
        // One edit window is opened for each selected row.
        for (WydarzenieFx wydarzenieFx : tabela.getSelectionModel().getSelectedItems()) {
            EdytujWydarzenie edytujWydarzenie = new EdytujWydarzenie(wydarzenieFx.getIdentyfikator());
            edytujWydarzenie.otworz();
        }
    }

    /**
     * Tworzy i otwiera okno ArchiwizujPozycje
     */
    public void archiwizujPozycje() {
        for (WydarzenieFx wydarzenieFx : tabela.getSelectionModel().getSelectedItems()) {
            // The archive window gets the row ID, its name for display, and the table name
            // WYDARZENIA.
            OknoArchiwizuj oknoArchiwizuj = new OknoArchiwizuj(
                    wydarzenieFx.getIdentyfikator(),
                    wydarzenieFx.getNazwa(),
                    "WYDARZENIA");
            oknoArchiwizuj.otworz();
        }
    }

    /**
     *Metoda cyklicznie tworzy raport wydarzenia na podstawie ilości zaznaczonych obiektów
     */
    public void wydrukujRaport(){
        // One report is produced per selected row, in selection order.
        for (int i = 0; i < tabela.getSelectionModel().getSelectedItems().size(); i++) {
            WydarzenieRaport wydarzenieRaport = new WydarzenieRaport(tabela.getSelectionModel().getSelectedItems().get(i).getIdentyfikator());
            wydarzenieRaport.drukujRaport();
        }
    }

    /**
     * Metoda określa zapytania z bazy danych i wysyła je do stringa zapytanie
     */
    private void pobierzZapytaniaZBazy() {
        // A template in which '@' and '#' are markers: obrobkaZapytan turns @#Wyszukiwarka#@ into
        // '%phrase%', so an empty phrase becomes '%%' and matches every non-null value. The WHERE
        // clause ends in ")" with no trailing space, which is why the parts appended later begin
        // with "AND".
        zapytanie = "WYDARZENIE_ID, NAZWA AS \"Nazwa\", RODZAJ AS \"Rodzaj\", DATE(CZAS_ROZPOCZECIA) AS \"Data rozpoczęcia\"," +
                " TIME(CZAS_ROZPOCZECIA) AS \"Godzina rozpoczęcia\", DATE(CZAS_ZAKONCZENIA) AS \"Data zakończenia\"," +
                " TIME(CZAS_ZAKONCZENIA) AS \"Godzina zakończenia\", CZAS_TRWANIA AS \"Czas trwania\", NOTATKA AS \"Notatka\", ARCHIWUM as \"Archiwum\"" +
                "  FROM WYDARZENIA WHERE" +
                " (NAZWA LIKE @#Wyszukiwarka#@ OR RODZAJ LIKE @#Wyszukiwarka#@ OR CZAS_TRWANIA LIKE @#Wyszukiwarka#@ OR NOTATKA LIKE @#Wyszukiwarka#@ )";
    }

    /**
     * Na podstawie obecnych warunków tworzy zapytanie po obrocie z warunkami i zwraca to zapytanie
     * @return gotowe zapytanie SQL
     */
    public String obrobkaZapytan() {
        // The template is reloaded first because the replacements below overwrite this.zapytanie;
        // without this, a second call would find no markers left.
        pobierzZapytaniaZBazy();
        // This local shadows the field; it holds the finished query, while this.zapytanie holds
        // the template.
        String zapytanie = "";
        // The markers are replaced before the phrase is inserted, so '@' or '#' typed by the user
        // is not turned into quotes or wildcards.
        this.zapytanie = this.zapytanie.replaceAll("@", "'");
        this.zapytanie = this.zapytanie.replaceAll("#", "%");
        // apostrofy we frazie są podwajane, aby nie zamykały literału SQL
        this.zapytanie = this.zapytanie.replace("Wyszukiwarka", frazaWyszukiwania.replace("'", "''"));
        String koniecZapytaniaRodzaj = "";
        // Each checked box adds " RODZAJ='name' OR"; with boxes A and B checked this gives "
        // RODZAJ='A' OR RODZAJ='B' OR".
        for (int i = 0; i < liczbaFiltrow; i++) {
            if (filtry[i].isSelected()) {
                koniecZapytaniaRodzaj += " RODZAJ='" + filtry[i].getText().replace("'", "''") + "' OR";
            }
        }
        // Cutting the last three characters removes the trailing " OR", giving "AND ( RODZAJ='A'
        // OR RODZAJ='B')"; with nothing checked, no kind limit is added.
        if (!"".equals(koniecZapytaniaRodzaj)) {
            koniecZapytaniaRodzaj = koniecZapytaniaRodzaj.substring(0, koniecZapytaniaRodzaj.length() - 3);
            koniecZapytaniaRodzaj = "AND (" + koniecZapytaniaRodzaj + ")";
        }
        // Only archived (TAK) or only active (NIE) rows are listed, never both at once.
        if (archiwum) {
            zapytanie = "Select " + this.zapytanie + koniecZapytaniaRodzaj + "AND ARCHIWUM='TAK'";
        } else {
            zapytanie = "Select " + this.zapytanie + koniecZapytaniaRodzaj + "AND ARCHIWUM='NIE'";
        }

        // An event is included only if it starts on or after the "from" date and ends on or before
        // the "to" date, both inclusive; results are sorted by name.
        zapytanie += " AND DATE(CZAS_ROZPOCZECIA)>='" + filtrDataOd.replace("'", "''") + "' AND DATE(CZAS_ZAKONCZENIA)<='" + filtrDataDo.replace("'", "''") + "' ORDER BY NAZWA";
        // The full SQL goes to the debug log, which helps trace filter problems.
        log.debug("SQL: " + zapytanie);
        return zapytanie;
    }

    /**
     * Tworzy tabelę i uzupełnia ją danymi uwzględniającymi to co użytkownik chce zobaczyć
     * @return tabela wydarzeń
     */
    public TableView get(CheckBox[] filtry, String filtrDataOd, String filtrDataDo, int liczbaFIltrow, String frazaWyszukujaca, boolean widocznoscKolumnyAkcja) {
        // The arguments are stored in fields that obrobkaZapytan and the placeholder read later;
        // they must be set before the rebuild below, and each call returns a new TableView.
        this.frazaWyszukiwania = frazaWyszukujaca;
        this.filtrDataOd = filtrDataOd;
        this.filtrDataDo = filtrDataDo;
        this.filtry = filtry;
        this.liczbaFiltrow = liczbaFIltrow;
        this.widocznoscKolumnyAkcja = widocznoscKolumnyAkcja;

        pobierzPreferencjeWyswietlaniaKolumnWTabeliPaneluGlownego();
        wyswietlTabeleWydarzenia();
        return tabela;
    }

    /**
     * Zwraca zaznaczone wydarzenieFx z tabeli
     */
    public WydarzenieFx getItem() {
        // Returns a single row even when several are selected, and null when none is.
        return tabela.getSelectionModel().getSelectedItem();
    }

    /**
     * Ustawia politykę resize dla kolumn oraz
     * Ustawia tabelę do selekcji wielu elementów
     */
    private void ustawTabele(TableView tabela) {
        // Constrained resizing shares the table width among the columns instead of adding a
        // horizontal scroll bar.
        tabela.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        tabela.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
    }

    /**
     * Writes the visible rows to a single worksheet named WYDARZENIA, using the same headings and
     * values as the Word printout.
     */
    public void exportToExcel() {
        pobranieDanychTabeliDoTablicy();
        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        // Each inner list holds one row's values, limited to the number of headings, so the unused
        // slots of the 40-wide array are left out.
        for (int i = 0; i < liczbaWierszyTabeli; i++) {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            for (int numerKolumny = 0; numerKolumny < naglowkiKolumnTabbeliDoDruku.size(); numerKolumny++) {
                listaWewnetrzna.add(tablicaWartosciDoDruku[i][numerKolumny]);
            }
            dane.add(listaWewnetrzna);
        }

        // Tworzenie jednego arkusza z danymi
        Arkusz arkusz = new Arkusz("WYDARZENIA", naglowkiKolumnTabbeliDoDruku, dane);

        // Tworzenie listy obiektów Arkusz
        ArrayList<Arkusz> arkusze = new ArrayList<>();
        // ExcelGenerator takes a list of sheets, so the single sheet is wrapped in one.
        arkusze.add(arkusz);

        // Tworzenie instancji ExcelGenerator
        ExcelGenerator excelGenerator = new ExcelGenerator(arkusze);

        // Wywołanie metody wygeneruj
        excelGenerator.setSciezka("Wydarzenia");
        // The target is set to "Wydarzenia" just before generation; where the file goes and
        // whether it opens is up to ExcelGenerator.
        excelGenerator.wygeneruj();
    }
}
