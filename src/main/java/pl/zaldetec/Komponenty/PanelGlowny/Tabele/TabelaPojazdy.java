/*
 * Builds and serves the vehicle table of the main panel. get stores the search phrase, type
 * checkboxes and action-column switch, loads the column-visibility preferences, and rebuilds a
 * fresh TableView. Its visible columns follow those flags, and its rows come from a database query
 * assembled in obrobkaZapytan. Each row's action menu selects that row alone and calls preview,
 * edit, per-vehicle report or archive, and each of these opens one window per selected vehicle.
 * wydrukujTabele and exportToExcel both first copy the visible rows into the inherited print
 * buffers through pobranieDanychTabeliDoTablicy, then write a .docx table or pass the data to the
 * spreadsheet generator. Shared state lives in inherited fields (query text, phrase, filter count,
 * archive switch, print buffers) and in tabela, so get must run before printing or exporting;
 * otherwise the initial empty TableView is read.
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
import pl.zaldetec.Komponenty.OknaEdycji.EdytujPojazd;
import pl.zaldetec.Komponenty.OknaInne.OknoArchiwizuj;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladPojazd;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_PanelGlowny.TabelaPojazdyUstawieniaFx;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Pojazdy.PojazdyRaport;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class TabelaPojazdy extends TabelaWPaneluGlownym {
    private static final Logger log     = Logger.getLogger(TabelaPojazdy.class);
    /**
     * Row count from the last copy into tablicaWartosciDoDruku. Both output methods loop up to
     * this value, not up to the table size, so pobranieDanychTabeliDoTablicy must refresh it
     * before each use.
     */
    private int                          liczbaWierszyTabeli                     = 0;
    /**
     * Per-column show/hide flags, reloaded from saved preferences on every get. The same flag
     * order drives column creation and the print copy, so the two must stay in step.
     */
    private TabelaPojazdyUstawieniaFx tabelaPojazdyUstawieniaFx = new TabelaPojazdyUstawieniaFx();
    /**
     * Replaced by a new instance on every rebuild, so anything still holding an older reference
     * sees a stale table. getItem and the action methods read whatever instance is current.
     */
    TableView<PojazdFx> tabela = new TableView();
    /**
     * Starts as 25 empty slots. get swaps in the caller's array, and obrobkaZapytan reads entries
     * up to liczbaFiltrow, so building a query before get would reach null entries.
     */
    private CheckBox[] filtry = new CheckBox[25];

    public TabelaPojazdy() {
    }

    /**
     * Asks the user for a title, renders the visible rows as a numbered table under it, saves the
     * result as a .docx and opens it. Cell 0 of every row holds the running number, so data column
     * k lands in cell k+1. For example, with headers ID and Nazwa and two rows, the table is 3 by
     * 3 and its Lp. values are 1 and 2. An IOException is only logged, and the document is then
     * not opened.
     */
    public void wydrukujTabele() {
        pobranieDanychTabeliDoTablicy();
        try {

            //Generowanie dokumentu i tytułu
            XWPFDocument document = new XWPFDocument();
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            String tytulDokumentu = Metody.pobierzTytulOdUzytkownika();
            runTytul.setText(tytulDokumentu);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(100);

            //Ustawienia tabeli i wstawienie nagłówków
            XWPFTable table = document.createTable();
            table.setCellMargins(20, 60, 20, 60);
            // A new XWPFTable starts with one row of one cell. That cell becomes the Lp. header,
            // and each further header appends a cell to the same row.
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");
            for (int indeks = 0; indeks < naglowkiKolumnTabbeliDoDruku.size(); indeks++) {
                tableRowOne.addNewTableCell().setText(naglowkiKolumnTabbeliDoDruku.get(indeks));
            }

            //Wypełnianie tebeli danymi
            for (int i = 0; i < liczbaWierszyTabeli; i++) {
                // createRow gives the new row as many cells as the header row already has, which
                // is why getCell(indeks + 1) exists without adding cells.
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                for (int indeks = 0; indeks < naglowkiKolumnTabbeliDoDruku.size(); indeks++) {
                    tableRowTwo.getCell(indeks + 1).setText(tablicaWartosciDoDruku[i][indeks]);
                }
            }

            //Zapisywanie i otwieranie
            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            // The path is relative to the working directory.
            String sciezka = "ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx";
            // The file name comes from a second prompt, separate from the title above. This
            // literal repeats the path held in sciezka, and the two must stay identical or the
            // file opened afterwards is not the one written.
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx");
            document.write(output);
            output.close();
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            log.error(ex);
        }

    }

    //metoda pobierająca dane z tabeli do tablicy tablicaWartosciDoDruku
    private void pobranieDanychTabeliDoTablicy() {
        // Rebuilds both print buffers from scratch. Headers follow the table's current column
        // order, while values are written in the fixed flag order that wyswietlTabelePojazdy used
        // to add the columns.
        naglowkiKolumnTabbeliDoDruku.clear();
        // The item count sets the row dimension, so an empty table yields a zero-row array and the
        // copy loop below is skipped.
        tablicaWartosciDoDruku = new String[tabela.getItems().size()][40];//liczba wierszy tabeli, 40=max liczba kolumn
        ObservableList<PojazdFx> daneTabeli = tabela.getItems();
        liczbaWierszyTabeli = daneTabeli.size();

        //Nagłówki kolumn
        for (int i = 0; i < tabela.getColumns().size(); i++) {
            // Akcja holds the row menu rather than a text value, so it is kept out of the headers;
            // the value branches below likewise have no case for it.
            if(!tabela.getColumns().get(i).getText().equals("Akcja")) {
                naglowkiKolumnTabbeliDoDruku.add(tabela.getColumns().get(i).getText());
            }
        }

        //przepisanie danych z tabeli do tablicy
        if (daneTabeli.size() > 0) {
            for (int i = 0; i < daneTabeli.size(); i++) {
                // numerKolumny advances only for shown columns, packing values to the left. For
                // example, if only Nazwa and Obsada are shown, a row becomes the name at index 0
                // and the crew count at index 1.
                int numerKolumny=0;

                if (tabelaPojazdyUstawieniaFx.isKolumnaIdentyfikatorPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = Integer.toString(daneTabeli.get(i).getIdentyfikator());
                    ++numerKolumny;
                }
                if (tabelaPojazdyUstawieniaFx.isKolumnaNazwaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getNazwa();
                    ++numerKolumny;
                }
                if (tabelaPojazdyUstawieniaFx.isKolumnaMarkaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getMarka();
                    ++numerKolumny;
                }
                if (tabelaPojazdyUstawieniaFx.isKolumnaTypPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getTyp();
                    ++numerKolumny;
                }
                if (tabelaPojazdyUstawieniaFx.isKolumnaKlasaWagowaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getKlasaWagowa();
                    ++numerKolumny;
                }
                if (tabelaPojazdyUstawieniaFx.isKolumnaRodzajPojazduSpecPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getRodzajPojazduSpec();
                    ++numerKolumny;
                }
                if (tabelaPojazdyUstawieniaFx.isKolumnaNumerRejestracyjnyPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getNumerRejestracyjny();
                    ++numerKolumny;
                }
                if (tabelaPojazdyUstawieniaFx.isKolumnaNumerOperacyjnyPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getNumerOperacyjny();
                    ++numerKolumny;
                }
                if (tabelaPojazdyUstawieniaFx.isKolumnaObsadaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = Integer.toString(daneTabeli.get(i).getObsada());
                    ++numerKolumny;
                }
                if (tabelaPojazdyUstawieniaFx.isKolumnaRodzajPaliwaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getRodzajPaliwa();
                    ++numerKolumny;
                }
                if (tabelaPojazdyUstawieniaFx.isKolumnaPojemnoscZbiornikaPokaz()) {
                    // The print array holds only text, so numbers are converted here; a capacity
                    // of 50 prints as 50.0.
                    tablicaWartosciDoDruku[i][numerKolumny] = Double.toString(daneTabeli.get(i).getPojemnoscZbiornikaPaliwa());
                    ++numerKolumny;
                }
                if (tabelaPojazdyUstawieniaFx.isKolumnaHistoriaPojazduPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getHistoriaPojazdu();
                    ++numerKolumny;
                }
                if (tabelaPojazdyUstawieniaFx.isKolumnaNapedPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getNaped();
                    ++numerKolumny;
                }
                if (tabelaPojazdyUstawieniaFx.isKolumnaArchiwumPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getArchiwum();
                    ++numerKolumny;
                }
                // Called once the row is complete, with the live column list, which the user may
                // have dragged into an order different from kolumnyWKolejnosciFlag.
                ustawWierszWKolejnosciKolumn(i, tabela.getColumns());

            }
        }
    }

    /**
     * Must run before wyswietlTabelePojazdy, because the flags loaded here decide which columns
     * are created and which values are printed.
     */
    private void pobierzPreferencjeWyswietlaniaKolumnWTabeliPaneluGlownego() {
        preferencjeFx.pobierzPreferencje();
        tabelaPojazdyUstawieniaFx.pobierzUstawioneKolumny(preferencjeFx.getPojazdyKolumny());
    }


    /**
     * Creates a new table each time so the column set reflects the latest flags; the old instance
     * is emptied first.
     */
    private void wyswietlTabelePojazdy() {
        tabela.getItems().clear();
        tabela.getColumns().clear();
        tabela = new TableView();
        TableColumn<PojazdFx, String> kolumnaPojazdIdentyfikator = new TableColumn<>("ID");
        TableColumn<PojazdFx, String> kolumnaPojazdNazwa = new TableColumn<>("Nazwa");
        TableColumn<PojazdFx, String> kolumnaPojazdMarka = new TableColumn<>("Marka");
        TableColumn<PojazdFx, String> kolumnaPojazdTyp = new TableColumn<>("Typ");
        TableColumn<PojazdFx, String> kolumnaPojazdKlasaWagowa = new TableColumn<>("Klasa wagowa");
        TableColumn<PojazdFx, String> kolumnaPojazdRodzajPojazduSpec = new TableColumn<>("Rodzaj pojazdu spec.");
        TableColumn<PojazdFx, String> kolumnaPojazdNumerRejestracyjny = new TableColumn<>("Numer rejestracyjny");
        TableColumn<PojazdFx, String> kolumnaPojazdNumerOperacyjny = new TableColumn<>("Numer operacyjny");
        TableColumn<PojazdFx, String> kolumnaPojazdObsada = new TableColumn<>("Obsada");
        TableColumn<PojazdFx, String> kolumnaPojazdRodzajPaliwa = new TableColumn<>("Rodzaj paliwa");
        TableColumn<PojazdFx, String> kolumnaPojazdPojemnoscZbiornikaPaliwa = new TableColumn<>("Pojemność zbiornika na paliwo");
        TableColumn<PojazdFx, String> kolumnaPojazdHistoriaPojazdu = new TableColumn<>("Historia Pojazdu");
        TableColumn<PojazdFx, String> kolumnaPojazdNaped = new TableColumn<>("Napęd");
        TableColumn<PojazdFx, String> kolumnaPojazdArchiwum = new TableColumn<>("Archiwum");

        // Typed PojazdFx to PojazdFx so each action cell receives the whole vehicle rather than a
        // single field.
        TableColumn<PojazdFx, PojazdFx> kolumnaAkcja = new TableColumn<>("Akcja");

        if (tabelaPojazdyUstawieniaFx.isKolumnaIdentyfikatorPokaz()) {
            tabela.getColumns().add(kolumnaPojazdIdentyfikator);
        }
        if (tabelaPojazdyUstawieniaFx.isKolumnaNazwaPokaz()) {
            tabela.getColumns().add(kolumnaPojazdNazwa);
        }
        if (tabelaPojazdyUstawieniaFx.isKolumnaMarkaPokaz()) {
            tabela.getColumns().add(kolumnaPojazdMarka);
        }
        if (tabelaPojazdyUstawieniaFx.isKolumnaTypPokaz()) {
            tabela.getColumns().add(kolumnaPojazdTyp);
        }
        if (tabelaPojazdyUstawieniaFx.isKolumnaKlasaWagowaPokaz()) {
            tabela.getColumns().add(kolumnaPojazdKlasaWagowa);
        }
        if (tabelaPojazdyUstawieniaFx.isKolumnaRodzajPojazduSpecPokaz()) {
            tabela.getColumns().add(kolumnaPojazdRodzajPojazduSpec);
        }
        if (tabelaPojazdyUstawieniaFx.isKolumnaNumerRejestracyjnyPokaz()) {
            tabela.getColumns().add(kolumnaPojazdNumerRejestracyjny);
        }
        if (tabelaPojazdyUstawieniaFx.isKolumnaNumerOperacyjnyPokaz()) {
            tabela.getColumns().add(kolumnaPojazdNumerOperacyjny);
        }
        if (tabelaPojazdyUstawieniaFx.isKolumnaObsadaPokaz()) {
            tabela.getColumns().add(kolumnaPojazdObsada);
        }
        if (tabelaPojazdyUstawieniaFx.isKolumnaRodzajPaliwaPokaz()) {
            tabela.getColumns().add(kolumnaPojazdRodzajPaliwa);
        }
        if (tabelaPojazdyUstawieniaFx.isKolumnaPojemnoscZbiornikaPokaz()) {
            tabela.getColumns().add(kolumnaPojazdPojemnoscZbiornikaPaliwa);
        }
        if (tabelaPojazdyUstawieniaFx.isKolumnaHistoriaPojazduPokaz()) {
            tabela.getColumns().add(kolumnaPojazdHistoriaPojazdu);
        }
        if (tabelaPojazdyUstawieniaFx.isKolumnaNapedPokaz()) {
            tabela.getColumns().add(kolumnaPojazdNaped);
        }
        if (tabelaPojazdyUstawieniaFx.isKolumnaArchiwumPokaz()) {
            tabela.getColumns().add(kolumnaPojazdArchiwum);
        }
        // The action column is appended last, and only when the caller asked for it.
        if(widocznoscKolumnyAkcja){
            tabela.getColumns().add(kolumnaAkcja);
        }
        // Snapshot of the columns in flag order, taken before the user can move any of them. It
        // matches the order in which pobranieDanychTabeliDoTablicy writes values.
        kolumnyWKolejnosciFlag.clear();
        kolumnyWKolejnosciFlag.addAll(tabela.getColumns());
        ustawTabele(tabela);
        ObservableList<PojazdFx> danePojazdFx = FXCollections.observableArrayList();


        //Wybieranie kolumn
        kolumnaPojazdIdentyfikator.setCellValueFactory(
                new PropertyValueFactory<>("Identyfikator"));
        // Each property name is resolved by reflection against PojazdFx when cells render. A name
        // that matches nothing leaves the column blank instead of raising an error.
        kolumnaPojazdNazwa.setCellValueFactory(
                new PropertyValueFactory<>("Nazwa"));
        kolumnaPojazdMarka.setCellValueFactory(
                new PropertyValueFactory<>("marka"));
        kolumnaPojazdTyp.setCellValueFactory(
                new PropertyValueFactory<>("typ"));
        kolumnaPojazdKlasaWagowa.setCellValueFactory(
                new PropertyValueFactory<>("KlasaWagowa"));
        kolumnaPojazdRodzajPojazduSpec.setCellValueFactory(
                new PropertyValueFactory<>("RodzajPojazduSpec"));
        kolumnaPojazdNumerRejestracyjny.setCellValueFactory(
                new PropertyValueFactory<>("NumerRejestracyjny"));
        kolumnaPojazdNumerOperacyjny.setCellValueFactory(
                new PropertyValueFactory<>("NumerOperacyjny"));
        kolumnaPojazdObsada.setCellValueFactory(
                new PropertyValueFactory<>("Obsada"));
        kolumnaPojazdRodzajPaliwa.setCellValueFactory(
                new PropertyValueFactory<>("RodzajPaliwa"));
        kolumnaPojazdPojemnoscZbiornikaPaliwa.setCellValueFactory(
                new PropertyValueFactory<>("PojemnoscZbiornikaPaliwa"));
        kolumnaPojazdHistoriaPojazdu.setCellValueFactory(
                new PropertyValueFactory<>("HistoriaPojazdu"));
        kolumnaPojazdNaped.setCellValueFactory(
                new PropertyValueFactory<>("Naped"));
        kolumnaPojazdArchiwum.setCellValueFactory(
                new PropertyValueFactory<>("Archiwum"));

        // Wraps the row object itself, so the action cell's updateItem gets the vehicle it must
        // act on.
        kolumnaAkcja.setCellValueFactory(
                (daneKomorki) -> new SimpleObjectProperty(daneKomorki.getValue()));


        //Pobieranie danych z bazy
        try {
            // Rows are read through the quoted aliases from pobierzZapytaniaZBazy, so an alias
            // changed there must change here too. POJAZD_ID has no alias and is read by its column
            // name.
            connection = DbManager.
                    getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(obrobkaZapytan());
            while (resultSet.next()) {
                PojazdFx pojazdFx = new PojazdFx();
                pojazdFx.setIdentyfikator(resultSet.getInt("POJAZD_ID"));
                pojazdFx.setNazwa(resultSet.getString("Nazwa"));
                pojazdFx.setMarka(resultSet.getString("Marka"));
                pojazdFx.setTyp(resultSet.getString("Typ"));
                pojazdFx.setKlasaWagowa(resultSet.getString("Klasa wagowa"));
                pojazdFx.setRodzajPojazduSpec(resultSet.getString("Rodzaj pojazdu spec."));
                pojazdFx.setNumerRejestracyjny(resultSet.getString("Numer rejestracyjny"));
                pojazdFx.setNumerOperacyjny(resultSet.getString("Numer operacyjny"));
                pojazdFx.setObsada(resultSet.getInt("Obsada"));
                pojazdFx.setRodzajPaliwa(resultSet.getString("Rodzaj paliwa"));
                pojazdFx.setPojemnoscZbiornikaPaliwa(resultSet.getDouble("Pojemność zbiornika"));
                pojazdFx.setHistoriaPojazdu(resultSet.getString("Historia Pojazdu"));
                pojazdFx.setNaped(resultSet.getString("Napęd"));
                pojazdFx.setArchiwum(resultSet.getString("Archiwum"));

                danePojazdFx.add(pojazdFx);
            }

        } catch (SQLException s) {
            // A failure is only logged. Rows read before it stay in danePojazdFx and are still
            // shown, and an empty list shows the placeholder instead.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // The connection is closed whether or not the query succeeded.
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException s) {
                    log.error(s);
                }
            }
        }

        //Przycisk Menu W Tabeli do Edycji i Podglądu pozycji
        kolumnaAkcja.setCellFactory(kolumna -> {
            // Each cell instance has its own menu button. Cells are reused across rows, so the
            // handlers are reattached in every updateItem call with the row currently shown.
            return new TableCell<PojazdFx, PojazdFx>() {
                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliPanelGlowny("");

                @Override
                protected void updateItem(PojazdFx item, boolean empty) {
                    super.updateItem(item, empty);
                    // Empty rows below the data get no button.
                    if (empty) {
                        setGraphic(null);
                        return;
                    }
                    if (!empty) {
                        setGraphic(menuButton);
                        menuButton.setOnMousePressed(new EventHandler<MouseEvent>() {
                            @Override
                            public void handle(MouseEvent event) {
                                // Selection mode is MULTIPLE and the actions loop over every
                                // selected item, so the selection is cleared first to make the
                                // menu act on this row only.
                                tabela.getSelectionModel().clearSelection();
                                tabela.getSelectionModel().select(item);
                                menuButton.show();
                            }
                        });
                        // Menu items are addressed by position: 0 preview, 1 edit, 2 per-vehicle
                        // report, 3 archive. This ties the code to the item order of the button
                        // built by PrzyciskMenuWTabeli.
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
        });

        // Items are set after the query, so the placeholder text appears when the search or
        // filters return no vehicle.
        tabela.setItems(danePojazdFx);
        tabela.setPlaceholder(new Label("Brak pojazdów"));
        tabela.setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
            }
        });
    }


    /**
     * Opens a preview for each selected vehicle, keyed by its identifier. Three selected rows give
     * three windows, and an empty selection gives none.
     */
    public void podglad(){
        for (PojazdFx pojazdFx : tabela.getSelectionModel().getSelectedItems()){
            PodgladPojazd podgladPojazd = new PodgladPojazd(pojazdFx.getIdentyfikator());
            podgladPojazd.otworz();
        }
    }
    /**
     * Same one-window-per-selected-vehicle rule as podglad, opening the edit window instead.
     */
    public void edytuj(){
        for (PojazdFx pojazdFx : tabela.getSelectionModel().getSelectedItems()){
            EdytujPojazd edytujPojazd = new EdytujPojazd(pojazdFx.getIdentyfikator());
            edytujPojazd.otworz();
        }
    }

    /**
     * Passes the identifier, the name and the table name POJAZDY, opening one archive window per
     * selected vehicle.
     */
    public void archiwizujPozycje(){
        for (PojazdFx pojazdFx : tabela.getSelectionModel().getSelectedItems()){
            OknoArchiwizuj oknoArchiwizuj = new OknoArchiwizuj(pojazdFx.getIdentyfikator(),pojazdFx.getNazwa(),"POJAZDY");
            oknoArchiwizuj.otworz();
        }
    }

    /**
     * Creates and prints one report per selected vehicle, walking the selection by index.
     */
    public void wydrukujRaport(){
        for (int i = 0; i < tabela.getSelectionModel().getSelectedItems().size(); i++) {
            PojazdyRaport pojazdyRaport = new PojazdyRaport(tabela.getSelectionModel().getSelectedItems().get(i).getIdentyfikator());
            pojazdyRaport.drukujRaport();
        }
    }

    /**
     * Resets the inherited query text to a template on every call, so obrobkaZapytan always starts
     * from unreplaced markers instead of a previously filled query. The search marker is tested
     * against ten text columns; ID, crew, tank capacity and archive are not searched.
     */
    private void pobierzZapytaniaZBazy() {

        zapytanie = "POJAZD_ID, NAZWA AS \"Nazwa\", MARKA AS \"Marka\", TYP AS \"Typ\", " +
                "KLASA_WAGOWA AS \"Klasa wagowa\", RODZAJ_POJ_SPEC AS \"Rodzaj pojazdu spec.\", " +
                "NR_REJESTRACYJNY AS \"Numer rejestracyjny\", NR_OPERACYJNY AS \"Numer operacyjny\", " +
                "OBSADA AS \"Obsada\", RODZAJ_PALIWA AS \"Rodzaj paliwa\", POJ_ZBIORNIKA AS \"Pojemność zbiornika\", " +
                "NAPED AS \"Napęd\", HISTORIA_POJAZDU AS \"Historia Pojazdu\", ARCHIWUM as \"Archiwum\" " +
                " FROM POJAZDY WHERE " +
                "(NAZWA LIKE @#Wyszukiwarka#@ " +
                "OR MARKA LIKE @#Wyszukiwarka#@ " +
                "OR TYP LIKE @#Wyszukiwarka#@ " +
                "OR KLASA_WAGOWA LIKE @#Wyszukiwarka#@ " +
                "OR RODZAJ_POJ_SPEC LIKE @#Wyszukiwarka#@ " +
                "OR NR_REJESTRACYJNY LIKE @#Wyszukiwarka#@ " +
                "OR NR_OPERACYJNY LIKE @#Wyszukiwarka#@ " +
                "OR RODZAJ_PALIWA LIKE @#Wyszukiwarka#@ " +
                "OR NAPED LIKE @#Wyszukiwarka#@ " +
                "OR HISTORIA_POJAZDU LIKE @#Wyszukiwarka#@ )";

    }

    /**
     * Turns the template into a complete SELECT. The markers become a quote and a wildcard, the
     * phrase is inserted, checked type filters add an OR group, and the archive switch selects TAK
     * or NIE rows sorted by name.
     */
    public String obrobkaZapytan() {
        pobierzZapytaniaZBazy();
        // This local shadows the field of the same name: the field holds the template being
        // rewritten, and the local holds the finished statement.
        String zapytanie = "";
        // Markers are replaced before the phrase goes in, so an @ or # typed by the user stays
        // literal. For example, phrase ab'c turns @#Wyszukiwarka#@ into '%ab''c%', and an empty
        // phrase gives '%%', which matches any non-null value. quoteReplacement stops $ or \ in
        // the phrase from being read as group references.
        this.zapytanie = this.zapytanie.replaceAll("@", "'");
        this.zapytanie = this.zapytanie.replaceAll("#", "%");
        // apostrofy w frazie podwajane, aby nie zamykały literału SQL
        this.zapytanie = this.zapytanie.replaceAll("Wyszukiwarka",
                Matcher.quoteReplacement(frazaWyszukiwania.replace("'", "''")));

        String koniecZapytaniaRodzaj = "";

        // Reads filtry only up to liczbaFiltrow, which must not exceed the array length, with
        // every slot in that range filled. For example, checked boxes A and B build " TYP='A' OR
        // TYP='B' OR"; the trailing three-character " OR" is cut and the result becomes AND (
        // TYP='A' OR TYP='B').
        for (int i = 0; i < liczbaFiltrow; i++) {
            if (filtry[i].isSelected()) {
                koniecZapytaniaRodzaj += " TYP='" + filtry[i].getText().replace("'", "''") + "'" + " OR";
            }
        }
        // With no box checked the group is omitted, so every type passes.
        if (!"".equals(koniecZapytaniaRodzaj)) {
            koniecZapytaniaRodzaj = koniecZapytaniaRodzaj.substring(0, koniecZapytaniaRodzaj.length() - 3);
            koniecZapytaniaRodzaj = "AND (" + koniecZapytaniaRodzaj + ")";
        }

        // archiwum is inherited and chooses between archived and active vehicles. The AND follows
        // directly after the closing parenthesis of the search or type group.
        if (archiwum) {
            zapytanie = "Select " + this.zapytanie + koniecZapytaniaRodzaj + "AND ARCHIWUM='TAK' ORDER BY NAZWA";

        } else {
            zapytanie = "Select " + this.zapytanie + koniecZapytaniaRodzaj + "AND ARCHIWUM='NIE' ORDER BY NAZWA";
        }
        return zapytanie;
    }


    /**
     * Stores the caller's filters, phrase and action-column switch, reloads preferences, then
     * rebuilds and returns the new table. Callers must use the instance returned by each call,
     * since the previous one is discarded.
     */
    public TableView get(CheckBox[] filtry, int liczbaFIltrow, String frazaWyszukujaca, boolean widocznoscKolumnyAkcja) {
        this.frazaWyszukiwania = frazaWyszukujaca;
        this.filtry = filtry;
        this.liczbaFiltrow = liczbaFIltrow;
        this.widocznoscKolumnyAkcja=widocznoscKolumnyAkcja;
        pobierzPreferencjeWyswietlaniaKolumnWTabeliPaneluGlownego();
        wyswietlTabelePojazdy();


        return tabela;
    }

    /**
     * Returns a single item even under multiple selection, and null when nothing is selected.
     */
    public PojazdFx getItem() {
        return tabela.getSelectionModel().getSelectedItem();
    }

    /**
     * Constrained resizing spreads the width over the visible columns, and multiple selection is
     * why the action methods loop over the selection.
     */
    private void ustawTabele(TableView tabela) {
        tabela.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        tabela.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
    }

    /**
     * Copies the same rows as the print path into a list of lists, one inner list per row cut to
     * the header count. The result goes to the spreadsheet generator as a single sheet named
     * POJAZDY.
     */
    public void exportToExcel() {
        pobranieDanychTabeliDoTablicy();
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        for (int i = 0; i < liczbaWierszyTabeli; i++) {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            for (int numerKolumny = 0; numerKolumny < naglowkiKolumnTabbeliDoDruku.size(); ++numerKolumny) {
                listaWewnetrzna.add(tablicaWartosciDoDruku[i][numerKolumny]);
            }
            dane.add(listaWewnetrzna);
        }
        Arkusz arkusz = new Arkusz("POJAZDY", naglowkiKolumnTabbeliDoDruku, dane);
        ArrayList<Arkusz> arkusze = new ArrayList<>();
        arkusze.add(arkusz);
        ExcelGenerator excelGenerator = new ExcelGenerator(arkusze);

        excelGenerator.setSciezka("Pojazdy");

        excelGenerator.wygeneruj();
    }
}
