/*
 * Shows equipment rows from the SPRZET table in a JavaFX TableView for the main panel, and exports
 * the visible rows to a Word table or an Excel sheet. get stores the filter checkboxes, the search
 * phrase and the action-column flag, loads the column preferences, and then calls wyswietlTabele.
 * wyswietlTabele adds the columns in a fixed flag order, runs the SQL built by obrobkaZapytan and
 * fills the rows. Printing and export both call pobranieDanychTabeliDoTablicy first, which copies
 * the current rows into a shared string buffer with matching headers. The row actions (preview,
 * edit, report, archive) act on the current selection, so the per-row menu selects its row before
 * calling them.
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
import pl.zaldetec.Komponenty.OknaEdycji.EdytujSprzet;
import pl.zaldetec.Komponenty.OknaInne.OknoArchiwizuj;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladSprzet;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_PanelGlowny.TabelaSprzetUstawieniaFx;
import pl.zaldetec.Moduly.Modul_PanelGlowny.PanelGlownyKontroler;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Sprzet.SprzetRaport;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * The print buffer, header list, query text, search phrase, filter count, archive flag, connection
 * and preferences are not declared here; they come from TabelaWPaneluGlownym and are shared across
 * calls.
 */
public class TabelaSprzet extends TabelaWPaneluGlownym {

    private static final Logger log = Logger.getLogger(TabelaSprzet.class);

    /**
     * Row count taken at the last buffer fill, and the loop bound used by the Word and Excel
     * writers. It can be stale until pobranieDanychTabeliDoTablicy runs again.
     */
    private int liczbaWierszyTabeli = 0;

    private PanelGlownyKontroler panelGlownyKontroler;
    /**
     * Holds one show/hide flag per data column. The flags are filled from the stored preferences
     * and drive both the column set and the buffer layout.
     */
    private TabelaSprzetUstawieniaFx tabelaSprzetUstawieniaFx = new TabelaSprzetUstawieniaFx();

    /**
     * Replaced by a new instance on every wyswietlTabele call. Callers must use the table returned
     * by get, because the previous one is emptied.
     */
    TableView<SprzetFx> tabela = new TableView<>();

    /**
     * Default arrays, which get replaces. obrobkaZapytan reads only the first liczbaFiltrow
     * entries, so that count must not exceed the array passed in.
     */
    private CheckBox[] filtry = new CheckBox[25];

    /**
     * Location filter checkboxes. Each selected box adds a LOKALIZACJA condition to the query.
     */
    private CheckBox[] filtryLokalizacja = new CheckBox[20];

    /**
     * Number of leading entries of filtryLokalizacja that obrobkaZapytan reads.
     */
    private int liczbaFiltrowLokalizacja = 0;

    /**
     * Builds a .docx with a user-supplied title and a table with an "Lp." column followed by the
     * visible data columns, writes it under the reports folder, and then opens it.
     */
    public void wydrukujTabele() {

        // Must run first, because it sets liczbaWierszyTabeli, the headers and the value buffer
        // that the loops below read.
        pobranieDanychTabeliDoTablicy();
        try {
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
            // POI creates the table with one row holding one cell, so row 0, cell 0 already exists
            // for the "Lp." header.
            XWPFTable table = document.createTable();
            table.setCellMargins(20,60,20,60);
// row ID 0
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");
            // The header row gets one extra cell per header. With 3 headers the row has 4 cells,
            // and rows from createRow start with that same width.
            for (int indeksKolumny = 0; indeksKolumny < naglowkiKolumnTabbeliDoDruku.size(); indeksKolumny++) {
                tableRowOne.addNewTableCell().setText(naglowkiKolumnTabbeliDoDruku.get(indeksKolumny));
            }
            // Body rows are numbered from 1. Value column k goes to cell k+1, because cell 0 holds
            // the ordinal number.
            for (int i = 0; i < liczbaWierszyTabeli; i++) {
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                for (int indeksKolumny = 0; indeksKolumny < naglowkiKolumnTabbeliDoDruku.size(); indeksKolumny++) {
                    tableRowTwo.getCell(indeksKolumny + 1).setText(tablicaWartosciDoDruku[i][indeksKolumny]);
                }
            }
            // The file name is asked for separately from the title, so the two can differ.
            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            // The path is relative to the working directory.
            String sciezka = "ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx";
            // An IOException here or during the write is only logged, and no document is opened.
            // If write fails, the stream stays unclosed.
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx");
            document.write(output);
            output.close();
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            log.error(ex);
        }
    }

    /**
     * Fills naglowkiKolumnTabbeliDoDruku and tablicaWartosciDoDruku from the rows now in the
     * table, leaving out the Akcja column. An empty table yields headers and zero rows.
     */
    private void pobranieDanychTabeliDoTablicy() {
        naglowkiKolumnTabbeliDoDruku.clear();
        // The buffer is recreated on each call and has room for one row per table item, of 40 columns.
        tablicaWartosciDoDruku = new String[tabela.getItems().size()][40];
        ObservableList<SprzetFx> daneTabeli = tabela.getItems();
        liczbaWierszyTabeli = daneTabeli.size();
        for (int i = 0; i < tabela.getColumns().size(); i++) {
            // The action column holds menu buttons, not data, so it is matched by its header text
            // and skipped. Renaming that header would put it into printouts.
            if(!tabela.getColumns().get(i).getText().equals("Akcja")){
                naglowkiKolumnTabbeliDoDruku.add(tabela.getColumns().get(i).getText());
            }
        }
        // Each row's index restarts at 0, so with Nazwa and Marka shown, Nazwa lands in slot 0 and
        // Marka in slot 1, whatever columns are hidden.
        if (daneTabeli.size() > 0) {
            for (int i = 0; i < daneTabeli.size(); i++) {
                int numerKolumny = 0;
                // Values are written first in the same flag order in which wyswietlTabele adds the
                // columns, then rearranged to the order now shown, so each value lines up with its
                // header. Adding, removing or reordering
                // a column has to be done in both places.
                if (tabelaSprzetUstawieniaFx.isKolumnaIdentyfikatorPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = Integer.toString(daneTabeli.get(i).getIdentyfikator());
                    numerKolumny++;
                }
                if (tabelaSprzetUstawieniaFx.isKolumnaNazwaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getNazwa();
                    numerKolumny++;
                }
                if (tabelaSprzetUstawieniaFx.isKolumnaPrzeznaczeniePokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getPrzeznaczenie();
                    numerKolumny++;
                }
                if (tabelaSprzetUstawieniaFx.isKolumnaMarkaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getMarka();
                    numerKolumny++;
                }
                if (tabelaSprzetUstawieniaFx.isKolumnaDataZakupuPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = KonwerterDatyICzasu.convertLocalDateToString(daneTabeli.get(i).getDataZakupu());
                    numerKolumny++;
                }
                if (tabelaSprzetUstawieniaFx.isKolumnaStanPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getStan();
                    numerKolumny++;
                }
                if (tabelaSprzetUstawieniaFx.isKolumnaLiczbaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = Integer.toString(daneTabeli.get(i).getLiczbaSztuk());
                    numerKolumny++;
                }
                if (tabelaSprzetUstawieniaFx.isKolumnaNumerSeryjnyPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getNumerSeryjny();
                    numerKolumny++;
                }
                if (tabelaSprzetUstawieniaFx.isKolumnaCNBOPPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getCnbop();
                    numerKolumny++;
                }
                if (tabelaSprzetUstawieniaFx.isKolumnaHistoriaSprzetuPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getHistoriaSprzetu();
                    numerKolumny++;
                }
                if (tabelaSprzetUstawieniaFx.isKolumnaLokalizacjaSprzetuPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getLokalizacjaSprzetuNazwa();
                    numerKolumny++;
                }
                if (tabelaSprzetUstawieniaFx.isKolumnaRodzajPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getRodzaj();
                    numerKolumny++;
                }
                if (tabelaSprzetUstawieniaFx.isKolumnaPodrodzajPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getPodRodzaj();
                    numerKolumny++;
                }
                if (tabelaSprzetUstawieniaFx.isKolumnaArchiwumPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getArchiwum();
                    numerKolumny++;
                }
                if (tabelaSprzetUstawieniaFx.isKolumnaZrodloFinansowaniaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getZrodloFinansowania();
                    numerKolumny++;
                }
                // Called per row, after that row's slots are filled.
                ustawWierszWKolejnosciKolumn(i, tabela.getColumns());


            }
        }
    }

    /**
     * Preferences are reloaded on each get, so changed column settings apply on the next rebuild.
     * This must run before wyswietlTabele reads the flags.
     */
    private void pobierzPreferencjeWyswietlaniaKolumnWTabeliPaneluGlownego() {
        preferencjeFx.pobierzPreferencje();
        tabelaSprzetUstawieniaFx.pobierzUstawioneKolumny(preferencjeFx.getSprzetKolumny());
    }

    /**
     * Rebuilds the table from scratch: the columns come from the flags, the rows from a fresh
     * database query, and each row gets its action menu.
     */
    private void wyswietlTabele() {

        // Clearing the old table before replacing it detaches its rows and columns from any view
        // that still shows it.
        tabela.getItems().clear();
        tabela.getColumns().clear();
        tabela = new TableView<>();

        TableColumn<SprzetFx, String> kolumnaSprzetIdentyfikator = new TableColumn<>("ID");
        TableColumn<SprzetFx, String> kolumnaSprzetNazwa = new TableColumn<>("Nazwa");
        TableColumn<SprzetFx, String> kolumnaSprzetPrzeznaczenie = new TableColumn<>("Przeznaczenie");
        TableColumn<SprzetFx, String> kolumnaSprzetMarka = new TableColumn<>("Marka");
        TableColumn<SprzetFx, String> kolumnaSprzetDataZakupu = new TableColumn<>("Data zakupu");
        TableColumn<SprzetFx, String> kolumnaSprzetStan = new TableColumn<>("Stan");
        TableColumn<SprzetFx, String> kolumnaSprzetLiczbaSztuk = new TableColumn<>("Liczba sztuk");
        TableColumn<SprzetFx, String> kolumnaSprzetNumerSeryjny = new TableColumn<>("Numer seryjny");
        TableColumn<SprzetFx, String> kolumnaSprzetCnbop = new TableColumn<>("CNBOP");
        TableColumn<SprzetFx, String> kolumnaSprzetHistoriaSprzetu = new TableColumn<>("Historia Sprzętu");
        TableColumn<SprzetFx, String> kolumnaSprzetLokalizacja = new TableColumn<>("Lokalizacja");
        TableColumn<SprzetFx, String> kolumnaSprzetRodzaj = new TableColumn<>("Rodzaj");
        TableColumn<SprzetFx, String> kolumnaSprzetPodRodzaj = new TableColumn<>("Podrodzaj");
        TableColumn<SprzetFx, String> kolumnaSprzetArchiwum = new TableColumn<>("Archiwum");
        TableColumn<SprzetFx, String> kolumnaSprzetZrodloFinansowania = new TableColumn<>("Źródło Finansowania");
        TableColumn<SprzetFx, SprzetFx> kolumnaAkcja = new TableColumn<>("Akcja");

        // This order defines the column order in the table and in kolumnyWKolejnosciFlag, and
        // pobranieDanychTabeliDoTablicy writes values in the same sequence.
        if (tabelaSprzetUstawieniaFx.isKolumnaIdentyfikatorPokaz()) {
            tabela.getColumns().add(kolumnaSprzetIdentyfikator);
        }
        if (tabelaSprzetUstawieniaFx.isKolumnaNazwaPokaz()) {
            tabela.getColumns().add(kolumnaSprzetNazwa);
        }
        if (tabelaSprzetUstawieniaFx.isKolumnaPrzeznaczeniePokaz()) {
            tabela.getColumns().add(kolumnaSprzetPrzeznaczenie);
        }
        if (tabelaSprzetUstawieniaFx.isKolumnaMarkaPokaz()) {
            tabela.getColumns().add(kolumnaSprzetMarka);
        }
        if (tabelaSprzetUstawieniaFx.isKolumnaDataZakupuPokaz()) {
            tabela.getColumns().add(kolumnaSprzetDataZakupu);
        }
        if (tabelaSprzetUstawieniaFx.isKolumnaStanPokaz()) {
            tabela.getColumns().add(kolumnaSprzetStan);
        }
        if (tabelaSprzetUstawieniaFx.isKolumnaLiczbaPokaz()) {
            tabela.getColumns().add(kolumnaSprzetLiczbaSztuk);
        }
        if (tabelaSprzetUstawieniaFx.isKolumnaNumerSeryjnyPokaz()) {
            tabela.getColumns().add(kolumnaSprzetNumerSeryjny);
        }
        if (tabelaSprzetUstawieniaFx.isKolumnaCNBOPPokaz()) {
            tabela.getColumns().add(kolumnaSprzetCnbop);
        }
        if (tabelaSprzetUstawieniaFx.isKolumnaHistoriaSprzetuPokaz()) {
            tabela.getColumns().add(kolumnaSprzetHistoriaSprzetu);
        }
        if (tabelaSprzetUstawieniaFx.isKolumnaLokalizacjaSprzetuPokaz()) {
            tabela.getColumns().add(kolumnaSprzetLokalizacja);
        }

        if (tabelaSprzetUstawieniaFx.isKolumnaRodzajPokaz()) {
            tabela.getColumns().add(kolumnaSprzetRodzaj);
        }
        if (tabelaSprzetUstawieniaFx.isKolumnaPodrodzajPokaz()) {
            tabela.getColumns().add(kolumnaSprzetPodRodzaj);
        }
        if (tabelaSprzetUstawieniaFx.isKolumnaArchiwumPokaz()) {
            tabela.getColumns().add(kolumnaSprzetArchiwum);
        }
        if (tabelaSprzetUstawieniaFx.isKolumnaZrodloFinansowaniaPokaz()) {
            tabela.getColumns().add(kolumnaSprzetZrodloFinansowania);
        }
        // When enabled, the action column is always last.
        if (widocznoscKolumnyAkcja) {
            tabela.getColumns().add(kolumnaAkcja);
        }
        // Snapshot of the columns in flag order, taken before the user can drag them. The print
        // path uses it to map the flag-ordered values onto the order shown.
        kolumnyWKolejnosciFlag.clear();
        kolumnyWKolejnosciFlag.addAll(tabela.getColumns());

        ustawTabele(tabela);

        ObservableList<SprzetFx> daneSprzetFx = FXCollections.observableArrayList();

        // PropertyValueFactory finds these names on SprzetFx by reflection. A name that matches no
        // property or getter leaves that column's cells empty rather than failing.
        kolumnaSprzetIdentyfikator.setCellValueFactory(new PropertyValueFactory<>("Identyfikator"));
        kolumnaSprzetNazwa.setCellValueFactory(new PropertyValueFactory<>("Nazwa"));
        kolumnaSprzetPrzeznaczenie.setCellValueFactory(new PropertyValueFactory<>("Przeznaczenie"));
        kolumnaSprzetMarka.setCellValueFactory(new PropertyValueFactory<>("Marka"));
        kolumnaSprzetDataZakupu.setCellValueFactory(new PropertyValueFactory<>("DataZakupu"));
        kolumnaSprzetStan.setCellValueFactory(new PropertyValueFactory<>("Stan"));
        kolumnaSprzetLiczbaSztuk.setCellValueFactory(new PropertyValueFactory<>("LiczbaSztuk"));
        kolumnaSprzetNumerSeryjny.setCellValueFactory(new PropertyValueFactory<>("NumerSeryjny"));
        kolumnaSprzetCnbop.setCellValueFactory(new PropertyValueFactory<>("Cnbop"));
        kolumnaSprzetHistoriaSprzetu.setCellValueFactory(new PropertyValueFactory<>("HistoriaSprzetu"));
        kolumnaSprzetLokalizacja.setCellValueFactory(new PropertyValueFactory<>("lokalizacjaSprzetuNazwa"));
        kolumnaSprzetRodzaj.setCellValueFactory(new PropertyValueFactory<>("Rodzaj"));
        kolumnaSprzetPodRodzaj.setCellValueFactory(new PropertyValueFactory<>("PodRodzaj"));
        kolumnaSprzetArchiwum.setCellValueFactory(new PropertyValueFactory<>("Archiwum"));
        kolumnaSprzetZrodloFinansowania.setCellValueFactory(new PropertyValueFactory<>("ZrodloFinansowania"));
        // The action column's value is the whole row object, so updateItem receives the SprzetFx
        // that its menu acts on.
        kolumnaAkcja.setCellValueFactory(daneKomorki -> new SimpleObjectProperty(daneKomorki.getValue()));


        try {
            // A new connection is opened for every rebuild and closed in the finally block below.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();

            // obrobkaZapytan rebuilds the text on each call, so the logged query and the executed
            // one are built separately from the same state.
            log.debug("SQL " + obrobkaZapytan());

            ResultSet resultSet = statement.executeQuery(obrobkaZapytan());

            while (resultSet.next()) {
                SprzetFx sprzetFx = new SprzetFx();

                sprzetFx.setIdentyfikator(resultSet.getInt("SPRZET_ID"));
                sprzetFx.setNazwa(resultSet.getString("Nazwa"));
                sprzetFx.setPrzeznaczenie(resultSet.getString("Przeznaczenie"));
                sprzetFx.setMarka(resultSet.getString("Marka"));
                // A null purchase date skips the setter, so that row keeps whatever default
                // SprzetFx has.
                if (resultSet.getString("Data zakupu") == null) {
                    log.info("Data zakupu null");
                } else {

                    sprzetFx.setDataZakupu(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("Data zakupu")));
                }
                sprzetFx.setStan(resultSet.getString("Stan"));
                sprzetFx.setLiczbaSztuk(resultSet.getInt("Liczba"));
                sprzetFx.setNumerSeryjny(resultSet.getString("Numer seryjny"));
                sprzetFx.setCnbop(resultSet.getString("CNBOP"));
                sprzetFx.setHistoriaSprzetu(resultSet.getString("Historia sprzętu"));
                sprzetFx.setLokalizacjaSprzetuNazwa(resultSet.getString("Lokalizacja sprzętu"));
                sprzetFx.setRodzaj(resultSet.getString("Rodzaj"));
                sprzetFx.setPodRodzaj(resultSet.getString("Podrodzaj"));
                sprzetFx.setArchiwum(resultSet.getString("Archiwum"));
                sprzetFx.setZrodloFinansowania(resultSet.getString("Źródło finansowania"));

                daneSprzetFx.add(sprzetFx);
            }
        } catch (SQLException wyjatekSql) {
            log.error(wyjatekSql);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException wyjatekZamkniecia) {
                log.error(wyjatekZamkniecia);
            }
        }

        // Each cell creates one menu button and reuses it. The handlers are reassigned on every
        // updateItem so they capture the row the cell shows at that moment.
        kolumnaAkcja.setCellFactory((kolumna) -> {
            return new TableCell<SprzetFx, SprzetFx>() {

                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliPanelGlowny("");

                @Override
                protected void updateItem(SprzetFx item, boolean empty) {
                    super.updateItem(item, empty);

                    // Empty cells, such as filler rows below the data, must show nothing, or a
                    // reused cell would keep a stale button.
                    if (empty) {
                        setGraphic(null);
                        return;
                    }

                    if (!empty) {
                        setGraphic(menuButton);
                        // Pressing the button first makes this row the only selection, so podglad,
                        // edytuj and the others act on it alone and not on an earlier
                        // multi-selection.
                        menuButton.setOnMousePressed(new EventHandler<MouseEvent>() {
                            @Override
                            public void handle(MouseEvent event) {
                                tabela.getSelectionModel().clearSelection();
                                tabela.getSelectionModel().select(item);
                                menuButton.show();
                            }
                        });

                        // The menu items are expected at indices 0 to 3 in this order: preview,
                        // edit, report, archive. A different order in PrzyciskMenuWTabeli would
                        // call the wrong action.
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

        });

        // The rows are set only after the query finishes, so the table receives them all at once.
        tabela.setItems(daneSprzetFx);
        tabela.setPlaceholder(new Label("Brak sprzętu"));

        // Lets the main panel update its buttons after each press, since the selection may have
        // changed.
        tabela.setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                panelGlownyKontroler.aktywnoscPrzyciskow();
            }
        });


    }

    /**
     * Opens one preview window per selected row. MULTIPLE selection means several windows can open
     * at once.
     */
    public void podglad() {
        for (SprzetFx sprzetFx : tabela.getSelectionModel().getSelectedItems()) {
            PodgladSprzet podgladSprzet = new PodgladSprzet(sprzetFx.getIdentyfikator());
            podgladSprzet.otworz();
        }
    }

    /**
     * Opens one edit window per selected row, using the row's id.
     */
    public void edytuj() {
        for (SprzetFx sprzetFx : tabela.getSelectionModel().getSelectedItems()) {
            EdytujSprzet edytujSprzet = new EdytujSprzet(sprzetFx.getIdentyfikator());
            edytujSprzet.otworz();
        }
    }

    /**
     * Passes the id, the name and the table name "SPRZET" to the archive dialog, once per selected
     * row.
     */
    public void archiwizujPozycje() {
        for (SprzetFx sprzetFx : tabela.getSelectionModel().getSelectedItems()) {
            OknoArchiwizuj oknoArchiwizuj = new OknoArchiwizuj(sprzetFx.getIdentyfikator(), sprzetFx.getNazwa(), "SPRZET");
            oknoArchiwizuj.otworz();
        }
    }

    /**
     * Generates one equipment report per selected row, in selection order.
     */
    public void wydrukujRaport() {
        for (int i = 0; i < tabela.getSelectionModel().getSelectedItems().size(); i++) {
            SprzetRaport sprzetRaport = new SprzetRaport(tabela.getSelectionModel().getSelectedItems().get(i).getIdentyfikator());
            sprzetRaport.drukujRaport();
        }
    }

    // Szablon zapytania: @ zamieniane na apostrof, # na %, Wyszukiwarka na szukaną frazę
    private void pobierzZapytaniaZBazy() {
        // The text starts at the column list, without SELECT, and ends after the search clause.
        // obrobkaZapytan adds the prefix and the filter, archive and ORDER BY parts.
        zapytanie = "SPRZET_ID, NAZWA AS \"Nazwa\", RODZAJ AS \"Rodzaj\", PODRODZAJ AS \"Podrodzaj\", PRZEZNACZENIE AS \"Przeznaczenie\", " +
                "DATA_ZAKUPU as \"Data zakupu\", MARKA AS \"Marka\", STAN AS \"Stan\", " +
                "ILOSC AS \"Liczba\", NR_SERYJNY AS \"Numer seryjny\", CNBOP AS \"CNBOP\", HISTORIA_SPRZETU AS \"Historia sprzętu\", " +
                "LOKALIZACJA AS \"Lokalizacja sprzętu\", ZRODLO_FINANSOWANIA AS \"Źródło finansowania\", ARCHIWUM as \"Archiwum\"  FROM " +
                "SPRZET WHERE (NAZWA LIKE @#Wyszukiwarka#@ OR RODZAJ LIKE @#Wyszukiwarka#@ OR PODRODZAJ LIKE @#Wyszukiwarka#@ OR PRZEZNACZENIE LIKE @#Wyszukiwarka#@ OR " +
                "MARKA LIKE @#Wyszukiwarka#@ OR " +
                "STAN LIKE @#Wyszukiwarka#@ OR " +
                "NR_SERYJNY LIKE @#Wyszukiwarka#@ OR " +
                "CNBOP LIKE @#Wyszukiwarka#@ OR" +
                " HISTORIA_SPRZETU LIKE @#Wyszukiwarka#@ OR " +
                "LOKALIZACJA LIKE @#Wyszukiwarka#@ OR" +
                " ZRODLO_FINANSOWANIA LIKE @#Wyszukiwarka#@ )";
    }

    // Podwaja apostrofy, aby tekst mógł być bezpiecznie wstawiony do literału SQL
    private static String escapujApostrofy(String tekst) {
        return tekst == null ? null : tekst.replace("'", "''");
    }

    /**
     * Returns the full SELECT. The search clause matches the phrase anywhere in any of the listed
     * columns, the type and location checkboxes become OR groups joined with AND, and rows are
     * limited by the archive flag and ordered by NAZWA.
     */
    public String obrobkaZapytan() {
        pobierzZapytaniaZBazy();
        String zapytanie = "";

        // The markers are swapped before the phrase is inserted, so a "@" or "#" typed by the user
        // stays literal. The phrase O'Neil becomes LIKE '%O''Neil%'.
        this.zapytanie = this.zapytanie.replaceAll("@", "'");
        this.zapytanie = this.zapytanie.replaceAll("#", "%");
        this.zapytanie = this.zapytanie.replace("Wyszukiwarka", escapujApostrofy(frazaWyszukiwania));
        String koniecZapytaniaRodzaj = "";
        String koniecZapytaniaRodzaj1 = "";
        // Each selected box appends " RODZAJ='x' OR". For boxes A and B this gives " RODZAJ='A' OR
        // RODZAJ='B' OR".
        for (int i = 0; i < liczbaFiltrow; i++) {
            if (filtry[i].isSelected()) {
                koniecZapytaniaRodzaj += " RODZAJ='" + escapujApostrofy(filtry[i].getText()) + "' OR";
            }
        }
        for (int i = 0; i < liczbaFiltrowLokalizacja; i++) {
            if (filtryLokalizacja[i].isSelected()) {
                koniecZapytaniaRodzaj1 += " LOKALIZACJA='" + escapujApostrofy(filtryLokalizacja[i].getText()) + "' OR";
            }
        }


        // Removes the trailing " OR" (3 characters) and wraps the rest: "AND ( RODZAJ='A' OR
        // RODZAJ='B')". With nothing selected, no condition is added and every type passes.
        if (!"".equals(koniecZapytaniaRodzaj)) {
            koniecZapytaniaRodzaj = koniecZapytaniaRodzaj.substring(0, koniecZapytaniaRodzaj.length() - 3);
            koniecZapytaniaRodzaj = "AND (" + koniecZapytaniaRodzaj + ")";
        }
        if (!"".equals(koniecZapytaniaRodzaj1)) {
            koniecZapytaniaRodzaj1 = koniecZapytaniaRodzaj1.substring(0, koniecZapytaniaRodzaj1.length() - 3);
            koniecZapytaniaRodzaj1 = "AND (" + koniecZapytaniaRodzaj1 + ")";
        }
        // The archive flag picks rows whose ARCHIWUM is 'TAK' or 'NIE', so each table shows only
        // one of the two sets.
        if (archiwum) {
            zapytanie = ("Select " + this.zapytanie + koniecZapytaniaRodzaj + koniecZapytaniaRodzaj1 + "AND ARCHIWUM='TAK' ORDER BY NAZWA");
        } else {
            zapytanie = ("Select " + this.zapytanie + koniecZapytaniaRodzaj + koniecZapytaniaRodzaj1 + "AND ARCHIWUM='NIE' ORDER BY NAZWA");
        }

        log.debug("SQL: " + zapytanie);

        return zapytanie;
    }

    /**
     * Entry point that rebuilds the table. The arrays are kept by reference, so obrobkaZapytan
     * reads each checkbox's state when the query runs, not when get was called.
     */
    public TableView get(CheckBox[] filtry,
                         CheckBox[] filtryLokalizacja,
                         int liczbaFIltrow,
                         int liczbaFiltrowLokalizacja,
                         String frazaWyszukujaca,
                         boolean widocznoscKolumnyAkcja) {
        this.frazaWyszukiwania = frazaWyszukujaca;
        this.filtry = filtry;
        this.filtryLokalizacja = filtryLokalizacja;
        this.liczbaFiltrow = liczbaFIltrow;
        this.liczbaFiltrowLokalizacja = liczbaFiltrowLokalizacja;
        this.widocznoscKolumnyAkcja = widocznoscKolumnyAkcja;
        pobierzPreferencjeWyswietlaniaKolumnWTabeliPaneluGlownego();
        wyswietlTabele();

        return tabela;
    }

    /**
     * Returns the focused selected row, or null when nothing is selected.
     */
    public SprzetFx getItem() {
        return tabela.getSelectionModel().getSelectedItem();
    }

    /**
     * The constrained policy makes the columns share the table width. MULTIPLE selection is what
     * lets the action methods loop over several rows.
     */
    private void ustawTabele(TableView tabela) {
        tabela.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        tabela.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
    }

    /**
     * Writes the same rows and headers as the Word printout to a single sheet named "SPRZĘT",
     * without the ordinal column.
     */
    public void exportToExcel() {

        pobranieDanychTabeliDoTablicy();

        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        // Copies only the filled width of each buffer row, one cell per header, so the unused
        // slots of the 40-column buffer are dropped.
        for (int i = 0; i < liczbaWierszyTabeli; i++) {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            for (int numerKolumny = 0; numerKolumny < naglowkiKolumnTabbeliDoDruku.size(); numerKolumny++) {
                listaWewnetrzna.add(tablicaWartosciDoDruku[i][numerKolumny]);
            }
            dane.add(listaWewnetrzna);
        }
        Arkusz arkusz = new Arkusz("SPRZĘT", naglowkiKolumnTabbeliDoDruku, dane);
        ArrayList<Arkusz> arkusze = new ArrayList<>();
        arkusze.add(arkusz);

        ExcelGenerator excelGenerator = new ExcelGenerator(arkusze);
        // "Sprzet" is passed as the path value, and ExcelGenerator decides where the file goes.
        excelGenerator.setSciezka("Sprzet");
        excelGenerator.wygeneruj();
    }
}
