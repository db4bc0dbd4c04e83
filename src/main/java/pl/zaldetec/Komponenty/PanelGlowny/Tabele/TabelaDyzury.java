/*
 * Builds the main-panel table of duty records by loading rows from the DYZURY table in Apache
 * Derby. The query is parameterized and built from a search phrase, the checked type checkboxes,
 * the inherited archive flag and a date range. Callers go through get, which stores the filters,
 * reloads column-visibility preferences and creates a new TableView each time. Each row's Akcja
 * menu selects that row and then calls preview, edit, report or archive, and those act on the
 * current selection. Printing to .docx and exporting to Excel both first copy the shown items into
 * the inherited print array, ordered as the columns now appear on screen.
 */
package pl.zaldetec.Komponenty.PanelGlowny.Tabele;

import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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
import pl.zaldetec.Komponenty.OknaEdycji.EdytujDyzur;
import pl.zaldetec.Komponenty.OknaInne.OknoArchiwizuj;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladDyzuru;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Dyzury.DyzurFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_PanelGlowny.TabelaDyzuryUstawieniaFx;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Dyzury.DyzurRaport;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Reads and writes the public fields of TabelaWPaneluGlownym directly: connection, zapytanie, the
 * filters, the print arrays and kolumnyWKolejnosciFlag.
 */
public class TabelaDyzury extends TabelaWPaneluGlownym
{
    //Logger
    private static final Logger log = Logger.getLogger(TabelaDyzury.class);

    /** Ustawienia widoczności kolumn */
    private int liczbaWierszyTabeli=0;
    /**
     * Reloaded from preferences before every rebuild, and consulted both when columns are added
     * and when rows are copied for printing, so both places see the same visible set.
     */
    private TabelaDyzuryUstawieniaFx ustawieniaTabeli = new TabelaDyzuryUstawieniaFx();
    /**
     * Replaced by a new instance on each rebuild, so a reference returned by an earlier get call
     * no longer receives data or actions.
     */
    private TableView<DyzurFx> tabela = new TableView<>();
    /**
     * Overwritten by the array passed to get; only the first liczbaFiltrow entries are read, so
     * the array must hold at least that many non-null checkboxes.
     */
    private CheckBox [] filtry = new CheckBox[25];
    /**
     * Bind values in placeholder order: three search patterns, one text per checked type box, then
     * the from and to dates; cleared and refilled on each query build.
     */
    private final ArrayList<String> parametryZapytania = new ArrayList<>();

    /**
     * Produces a Word document with a user-chosen title and a table with an Lp. column plus one
     * column per printed header, writes it under a path relative to the working directory, then
     * opens it; an IOException is only logged and no file is opened.
     */
    public void wydrukujTabele()
    {
        // Must run first because it fills the headers, the print array and liczbaWierszyTabeli
        // used below.
        pobranieDanychTabeliDoTablicy();

        try
        {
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

            // A new POI table starts with one row of one cell; cell 0 becomes Lp. and
            // addNewTableCell appends one cell per header.
            XWPFTable table = document.createTable();
            // Arguments are top, left, bottom and right, so cells get more horizontal than
            // vertical padding.
            table.setCellMargins(20,60,20,60);


            // Nagłówki
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");
            for (int kolumna = 0; kolumna < naglowkiKolumnTabbeliDoDruku.size(); kolumna ++)
            {
                tableRowOne.addNewTableCell().setText(naglowkiKolumnTabbeliDoDruku.get(kolumna));
            }

            // Dane
            for (int i=0; i < liczbaWierszyTabeli; i++)
            {
                // createRow copies the cell count of the first row; with 3 headers every data row
                // has 4 cells, cell 0 holding i+1 and cells 1 to 3 the row's values.
                XWPFTableRow tableRowTwo = table.createRow();
                // Lp
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                // Dane
                for (int kolumna = 0; kolumna < naglowkiKolumnTabbeliDoDruku.size(); kolumna ++)
                {
                    // Rows were already rearranged to the displayed column order, so value kolumna
                    // lines up with header kolumna.
                    tableRowTwo.getCell(kolumna+1).setText(tablicaWartosciDoDruku[i][kolumna]);
                }
            }

            //Utworzenie dokumentu
            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            // The path is relative to the working directory. The
            // stream below builds the same string, and both must stay identical or the opened file
            // differs from the written one.
            String sciezka = "ZarzadzanieOSP/Raporty/RaportyOgolne/"+nazwaPliku+".docx";

            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP/Raporty/RaportyOgolne/"+nazwaPliku+".docx");
            document.write(output);
            // Closing before opening flushes the written bytes, so the viewer sees the complete
            // file.
            output.close();

            //Otworzenie dokumentu
            Metody.otworzDokumentDocxLubFolder(sciezka);

        } catch (IOException ex) {
            log.error(ex);
        }
    }

    // Przeniesienie danych tabeli do tablicy
    private void pobranieDanychTabeliDoTablicy()
    {
        // The header list is inherited and only appended to below, so without clearing, headers
        // from a previous print or export would pile up.
        naglowkiKolumnTabbeliDoDruku.clear();
        // Holds one row per table item and at most 40 columns.
        tablicaWartosciDoDruku = new String[tabela.getItems().size()][40];
        // Taken from the current table, so it reflects the active filters and sort, not the
        // database.
        ObservableList<DyzurFx> daneTabeli = tabela.getItems();
        liczbaWierszyTabeli = daneTabeli.size();



        // Nagłówki kolumn
        for (int i = 0; i < tabela.getColumns().size(); i++)
        {
            // Headers come in the current on-screen order, because the user may have dragged
            // columns; the action column is recognized by its text alone.
            if (!tabela.getColumns().get(i).getText().equals("Akcja"))
            {
                naglowkiKolumnTabbeliDoDruku.add(tabela.getColumns().get(i).getText());
            }
        }

        //Wartosci
        if (daneTabeli.size()>0)
        {
            for(int i = 0; i < daneTabeli.size(); i++)
            {
                // Values are written in the fixed flag order ID, Numer, Rodzaj, start, end,
                // duration, description, archive, skipping hidden ones, which is the same order
                // the columns are added when the table is built.
                int numerKolumny = 0;
                //Identyfikator
                if (ustawieniaTabeli.isKolumnaIdentyfikatorPokaz())
                {
                    // The identifier is an int in DyzurFx and is stored as its decimal text.
                    tablicaWartosciDoDruku[i][numerKolumny] = Integer.toString(daneTabeli.get(i).getIdentyfikator());
                    numerKolumny++;
                }
                //Numer
                if (ustawieniaTabeli.isKolumnaNumerPokaz())
                {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getNumer();
                    numerKolumny++;
                }
                //Rodzaj
                if (ustawieniaTabeli.isKolumnaRodzajPokaz())
                {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getRodzaj();
                    numerKolumny++;
                }
                //Czas Rozpoczęcia
                if (ustawieniaTabeli.isKolumnaCzasRozpoczeciaPokaz())
                {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getCzasRozpoczeciaDoWyswietlenia();
                    numerKolumny++;
                }
                //CzasZakonczenia
                if (ustawieniaTabeli.isKolumnaCzasZakonczeniaPokaz())
                {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getCzasZakonczeniaDoWyswietlenia();
                    numerKolumny++;
                }
                //CzasTrwania
                if (ustawieniaTabeli.isKolumnaCzasTrwaniaPokaz())
                {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getCzasTrwania();
                    numerKolumny++;
                }
                //OpisDyzuru
                if (ustawieniaTabeli.isKolumnaOpisPokaz())
                {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getOpisDyzuru();
                    numerKolumny++;
                }
                //Archiwum
                if (ustawieniaTabeli.isKolumnaArchiwumPokaz())
                {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getArchiwum();
                    numerKolumny++;
                }
                // Example: with ID, Numer and Rodzaj visible the row is written as [id, numer,
                // rodzaj]; if the user dragged Rodzaj to the front it becomes [rodzaj, id, numer],
                // matching the headers. Lookup by flag index works because Akcja, when present, is
                // added last, so each data column's index equals its write position.
                ustawWierszWKolejnosciKolumn(i, tabela.getColumns());
            }
        }
    }

    // Pobranie preferencji wyświetlania kolumn
    private void pobierzPreferencjeWyswietlaniaKolumnWTabeliPaneluGlownego() {
        // Preferences are re-read on every get, so a change in column settings shows on the next
        // rebuild.
        preferencjeFx.pobierzPreferencje();
        ustawieniaTabeli.pobierzUstawioneKolumny(preferencjeFx.getDyzuryKolumny());
    }

    // Wyświetlanie modułu
    private void wyswietlTabeleDyzury()
    {
        // Dane
        tabela.getItems().clear();
        // Empties the previous table before it is replaced, so a view still showing the old
        // instance becomes blank.
        tabela.getColumns().clear();
        tabela =  new TableView<DyzurFx>();
        // Every column is created, but only enabled ones are attached; unattached columns still
        // get factories below, which has no visible effect.
        TableColumn<DyzurFx, String> kolumnaDyzurIdentyfikator = new TableColumn<>("ID");
        TableColumn<DyzurFx, String> kolumnaDyzurNumer = new TableColumn<>("Numer");
        TableColumn<DyzurFx, String> kolumnaDyzurRodzaj = new TableColumn<>("Rodzaj");
        TableColumn<DyzurFx, String> kolumnaDyzurCzasRozpoczecia = new TableColumn<>("Czas Rozpocz\u0119cia");
        TableColumn<DyzurFx, String> kolumnaDyzurCzasZakonczenia = new TableColumn<>("Czas Zako\u0144czenia");
        TableColumn<DyzurFx, String> kolumnaDyzurCzasTrwania = new TableColumn<>("Czas Trwania");
        TableColumn<DyzurFx, String> kolumnaDyzurOpis = new TableColumn<>("Opis");
        TableColumn<DyzurFx, String> kolumnaDyzurArchiwum = new TableColumn<>("Archiwum");
        TableColumn<DyzurFx, DyzurFx> kolumnaAkcja = new TableColumn<>("Akcja");
        // The order of these checks defines the flag order and must match the order used when
        // copying rows for printing.
        if (ustawieniaTabeli.isKolumnaIdentyfikatorPokaz())
        {
            tabela.getColumns().add(kolumnaDyzurIdentyfikator);
        }
        if (ustawieniaTabeli.isKolumnaNumerPokaz())
        {
            tabela.getColumns().add(kolumnaDyzurNumer);
        }
        if (ustawieniaTabeli.isKolumnaRodzajPokaz())
        {
            tabela.getColumns().add(kolumnaDyzurRodzaj);
        }
        if (ustawieniaTabeli.isKolumnaCzasRozpoczeciaPokaz())
        {
            tabela.getColumns().add(kolumnaDyzurCzasRozpoczecia);
        }
        if (ustawieniaTabeli.isKolumnaCzasZakonczeniaPokaz())
        {
            tabela.getColumns().add(kolumnaDyzurCzasZakonczenia);
        }
        if (ustawieniaTabeli.isKolumnaCzasTrwaniaPokaz())
        {
            tabela.getColumns().add(kolumnaDyzurCzasTrwania);
        }
        if (ustawieniaTabeli.isKolumnaOpisPokaz())
        {
            tabela.getColumns().add(kolumnaDyzurOpis);
        }
        if (ustawieniaTabeli.isKolumnaArchiwumPokaz())
        {
            tabela.getColumns().add(kolumnaDyzurArchiwum);
        }
        // Akcja goes last; reordering printed rows relies on this.
        if (widocznoscKolumnyAkcja==true)
        {
            tabela.getColumns().add(kolumnaAkcja);
        }
        // Snapshot of the columns before any user reordering, used later to map printed values
        // back to their current position.
        kolumnyWKolejnosciFlag.clear();
        kolumnyWKolejnosciFlag.addAll(tabela.getColumns());

        // Enables multiple selection, which the action methods rely on when they loop over
        // selected rows.
        ustawTabele(tabela);

        ObservableList<DyzurFx> daneDyzuryFx = FXCollections.observableArrayList();
        // These factories look up DyzurFx properties by name at runtime, so renaming a property
        // there leaves its column empty without a compile error.
        kolumnaDyzurIdentyfikator.setCellValueFactory(new PropertyValueFactory<DyzurFx, String>("Identyfikator"));
        kolumnaDyzurNumer.setCellValueFactory(new PropertyValueFactory<DyzurFx, String>("Numer"));
        kolumnaDyzurRodzaj.setCellValueFactory(new PropertyValueFactory<DyzurFx, String>("Rodzaj"));
        kolumnaDyzurCzasRozpoczecia.setCellValueFactory(new PropertyValueFactory<DyzurFx, String>("CzasRozpoczeciaDoWyswietlenia"));
        kolumnaDyzurCzasZakonczenia.setCellValueFactory(new PropertyValueFactory<DyzurFx, String>("CzasZakonczeniaDoWyswietlenia"));
        kolumnaDyzurCzasTrwania.setCellValueFactory(new PropertyValueFactory<DyzurFx, String>("CzasTrwania"));
        kolumnaDyzurOpis.setCellValueFactory(new PropertyValueFactory<DyzurFx, String>("OpisDyzuru"));
        kolumnaDyzurArchiwum.setCellValueFactory(new PropertyValueFactory<DyzurFx, String>("Archiwum"));
        // The action column's value is the whole row object, so each cell knows which record its
        // menu acts on.
        kolumnaAkcja.setCellValueFactory(cechyKomorki -> new SimpleObjectProperty<DyzurFx>(cechyKomorki.getValue()));

        try
        {
            // The connection is kept in the inherited field so the finally block can close it on
            // every path.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // obrobkaZapytan both returns the SQL and refills parametryZapytania, so it must run
            // before the binding loop.
            PreparedStatement statement = connection.prepareStatement(obrobkaZapytan());
            for (int i = 0; i < parametryZapytania.size(); i++)
            {
                // JDBC parameters are 1-based; the list length equals the number of placeholders
                // because both are built together.
                statement.setString(i + 1, parametryZapytania.get(i));
            }
            ResultSet resultSet = statement.executeQuery();

            while (resultSet.next())
            {
                DyzurFx dyzurFx = new DyzurFx();

                dyzurFx.setIdentyfikator(resultSet.getInt("wierszId"));
                dyzurFx.setNumer(resultSet.getString("numer"));
                dyzurFx.setRodzaj(resultSet.getString("rodzaj"));
                // Start and end times arrive as strings and are converted to timestamps; the
                // duration stays as text.
                dyzurFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasRozpoczecia")));
                dyzurFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasZakonczenia")));
                dyzurFx.setOpisDyzuru(resultSet.getString("opis"));
                dyzurFx.setArchiwum(resultSet.getString("archiwum"));
                dyzurFx.setCzasTrwania(resultSet.getString("czasTrwania"));


                daneDyzuryFx.add(dyzurFx);
            }
            resultSet.close();
            statement.close();

        } catch (SQLException s)
        {
            // On a failure mid-read, the rows read so far are still shown; if none were read, the
            // placeholder appears.
            log.error(s);
        } catch (Exception e)
        {
            log.error(e);
        } finally
        {
            try
            {
                if (connection != null)
                {
                    connection.close();
                }
            } catch (SQLException ex)
            {
                log.error(ex);
            }
        }

        // Kolumna Akcja
        kolumnaAkcja.setCellFactory(kolumna -> {
            // Each cell creates its own menu button once and reuses it whenever the cell is reused
            // for another row.
            TableCell<DyzurFx,DyzurFx> cell = new TableCell<DyzurFx, DyzurFx>()
            {
                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliPanelGlowny("");
                @Override
                protected void updateItem(DyzurFx item, boolean empty)
                {
                    super.updateItem(item,empty);
                    // Empty cells, for example filler rows below the data, show no button.
                    if (empty)
                    {
                        setGraphic(null);
                        return;
                    }
                    if (!empty)
                    {
                        // Handlers are reassigned on each update so they capture the item now in
                        // this cell, since JavaFX recycles cells across rows.
                        setGraphic(menuButton);
                        menuButton.setOnMousePressed(new EventHandler<MouseEvent>()
                        {
                            @Override
                            public void handle(MouseEvent event)
                            {
                                //Zaznaczenie wiersza
                                tabela.getSelectionModel().clearSelection();
                                // Selecting only this row before opening the menu makes the action
                                // methods below work on exactly this record.
                                tabela.getSelectionModel().select(item);
                                //Otwórz menu
                                menuButton.show();
                            }
                        });
                        //Podgląd
                        menuButton.getItems().get(0).setOnAction(event ->
                        {
                            // Menu items are used by position: 0 preview, 1 edit, 2 report, 3
                            // archive. Each handler reselects the row first because the action
                            // methods iterate over the whole selection.
                            tabela.getSelectionModel().clearSelection();
                            tabela.getSelectionModel().select(item);
                            podglad();
                        });
                        //Edycja
                        menuButton.getItems().get(1).setOnAction(event ->
                        {
                            tabela.getSelectionModel().clearSelection();
                            tabela.getSelectionModel().select(item);
                            edytuj();
                        });
                        //Wydrukuj raport
                        menuButton.getItems().get(2).setOnAction(event ->
                        {
                            tabela.getSelectionModel().clearSelection();
                            tabela.getSelectionModel().select(item);
                            wydrukujRaport();
                        });
                        //Zarchiwizuj
                        menuButton.getItems().get(3).setOnAction(event ->
                        {
                            tabela.getSelectionModel().clearSelection();
                            tabela.getSelectionModel().select(item);
                            archiwizujPozycje();
                        });

                    }
                }
            };
            return cell;
        });

        tabela.setItems(daneDyzuryFx);
        // Shown when the query returns no rows, naming the date range that was searched.
        tabela.setPlaceholder(new Label("Brak dy\u017cur\u00f3w w okresie " + filtrDataOd + " - " +filtrDataDo));

        tabela.setOnMousePressed(new EventHandler<MouseEvent>()
        {
	        @Override
	        public void handle(MouseEvent event)
            {
	        }
	    });

    }

    // Podgląd pozycji
    public void podglad()
    {
        // Opens one preview window per selected row, so a multi-row selection opens several
        // windows.
        for (DyzurFx dyzurFx : tabela.getSelectionModel().getSelectedItems())
        {
            PodgladDyzuru podgladDyzuru = new PodgladDyzuru(dyzurFx.getIdentyfikator());
            podgladDyzuru.otworz();
        }
    }

    // Edycja pozycji
    public void edytuj()
    {
        for (DyzurFx dyzurFx : tabela.getSelectionModel().getSelectedItems())
        {
            EdytujDyzur edytujDyzur = new EdytujDyzur(dyzurFx.getIdentyfikator());
            edytujDyzur.otworz();
        }
    }

    // Archiwizuj pozycję
    public void archiwizujPozycje()
    {
        for (DyzurFx dyzurFx : tabela.getSelectionModel().getSelectedItems())
        {
            // Passes the record's id and number together with the DYZURY table name.
            OknoArchiwizuj oknoArchiwizuj = new OknoArchiwizuj(dyzurFx.getIdentyfikator(), dyzurFx.getNumer(), "DYZURY");
            oknoArchiwizuj.otworz();
        }
    }

    // Wydrukuj raport
    public void wydrukujRaport()
    {
        // Generates one report per selected row, looked up by identifier.
        for (int i=0; i < tabela.getSelectionModel().getSelectedItems().size(); i++)
        {
            DyzurRaport dyzurRaport = new DyzurRaport(tabela.getSelectionModel().getSelectedItems().get(i).getIdentyfikator());
            dyzurRaport.drukujRaport();
        }
    }

    /**
     * Sets the inherited zapytanie to the column list through the WHERE clause, without the
     * leading Select. The aliases are the names read in the result loop, and the three LIKE
     * placeholders take the first three bind values.
     */
    private void pobierzZapytaniaZBazy()
    {
        zapytanie=
        "WIERSZ_ID AS wierszId, " +
        "NUMER AS numer, " +
        "RODZAJ AS rodzaj, " +
        "CZAS_ROZPOCZECIA AS czasRozpoczecia, " +
        "CZAS_ZAKONCZENIA AS czasZakonczenia, " +
        "CZAS_TRWANIA AS czasTrwania, " +
        "OPIS AS opis, " +
        "ARCHIWUM AS archiwum " +
        "FROM DYZURY  " +
        "WHERE (" +
        "NUMER LIKE ? " +
        "OR RODZAJ LIKE ? " +
        "OR OPIS LIKE ? " +
        ")";
    }

    /**
     * Example: phrase abc, boxes A and B checked, archive off gives ...OPIS LIKE ? )AND ( RODZAJ=?
     * OR RODZAJ=?)AND ARCHIWUM='NIE' AND DATE(CZAS_ROZPOCZECIA)>=? AND DATE(CZAS_ZAKONCZENIA)<=?
     * ORDER BY NUMER, with parameters [%abc%, %abc%, %abc%, A, B, from, to].
     */
    private String obrobkaZapytan()
    {
        pobierzZapytaniaZBazy();
        parametryZapytania.clear();
        // This local variable shadows the inherited field; this.zapytanie below refers to the
        // fragment set above.
        String zapytanie = "";

        // Podstawienie wyszukiwanej frazy (jako parametry zapytania)
        String wzorzecWyszukiwania = "%" + frazaWyszukiwania + "%";
        parametryZapytania.add(wzorzecWyszukiwania);
        parametryZapytania.add(wzorzecWyszukiwania);
        parametryZapytania.add(wzorzecWyszukiwania);

        // Filtry widoczności rodzajów
        String koniecZapytaniaRodzaj ="";
        for(int i=0; i< liczbaFiltrow; i++)
        {
            // The checkbox's own text is the value compared to RODZAJ.
            if (filtry[i].isSelected()==true)
            {
                String id = " RODZAJ=";
                koniecZapytaniaRodzaj = koniecZapytaniaRodzaj + id +"?"+" OR";
                parametryZapytania.add(filtry[i].getText());

            }
        }
        // With no box checked, no type clause is added and every type is shown.
        if (!"".equals(koniecZapytaniaRodzaj))
        {
            // Removes the trailing " OR", which is three characters.
            koniecZapytaniaRodzaj = koniecZapytaniaRodzaj.substring(0, koniecZapytaniaRodzaj.length() - 3);
            koniecZapytaniaRodzaj = "AND ("+ koniecZapytaniaRodzaj +")";
        }

        // Zapytanie z uwzględnieniem archiwum lub nie
        if (archiwum==true)
        {
            // The archive value is a literal rather than a placeholder, so the parameter order is
            // unaffected.
            zapytanie ="Select " + this.zapytanie + koniecZapytaniaRodzaj + "AND ARCHIWUM="+"'TAK'";
        } else
        {
            zapytanie = "Select " + this.zapytanie +koniecZapytaniaRodzaj + "AND ARCHIWUM="+"'NIE'";
        }

        //Filtry czasowe
        zapytanie =zapytanie + " AND DATE(CZAS_ROZPOCZECIA)>=?" + " AND DATE(CZAS_ZAKONCZENIA)<=?";
        parametryZapytania.add(filtrDataOd);
        parametryZapytania.add(filtrDataDo);
        zapytanie = zapytanie + " ORDER BY NUMER";

        log.debug("SQL: " + zapytanie);
        return zapytanie;
    }

    /**
     * Entry point for the panel: stores the filters in the inherited fields, reloads preferences
     * and rebuilds the table. The archive flag is not set here; its current inherited value is
     * used.
     */
    public TableView get(CheckBox [] filtry, String filtrDataOd, String filtrDataDo, int liczbaFIltrow, String frazaWyszukujaca, boolean widocznoscKolumnyAkcja)
    {
        this.frazaWyszukiwania =frazaWyszukujaca;
        this.filtrDataOd = filtrDataOd;
        this.filtrDataDo = filtrDataDo;
        this.filtry = filtry;
        this.liczbaFiltrow = liczbaFIltrow;
        this.widocznoscKolumnyAkcja=widocznoscKolumnyAkcja;

        pobierzPreferencjeWyswietlaniaKolumnWTabeliPaneluGlownego();
        wyswietlTabeleDyzury();
        return tabela;
    }

    /**
     * Returns the single focused selection, or null when nothing is selected.
     */
    public DyzurFx getItem()
    {
        return tabela.getSelectionModel().getSelectedItem();
    }

    private void ustawTabele(TableView tabela)
    {
        tabela.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        tabela.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
    }

    /**
     * Uses the same array copy as printing, then wraps each row into a list for a single sheet
     * named DYŻURY, saved under the name Dyzury.
     */
    public void exportToExcel()
    {
        pobranieDanychTabeliDoTablicy();
        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        //Dane
        for(int i = 0; i < liczbaWierszyTabeli; i++)
        {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            // Only as many entries as there are headers are copied, so unused slots of the 40-wide
            // array are ignored.
            for (int numerKolumny = 0; numerKolumny < naglowkiKolumnTabbeliDoDruku.size(); numerKolumny ++)
            {
                listaWewnetrzna.add(tablicaWartosciDoDruku[i][numerKolumny]);
            }
            dane.add(listaWewnetrzna);
        }

        Arkusz arkusz = new Arkusz("DY\u017bURY", naglowkiKolumnTabbeliDoDruku, dane);
        ArrayList<Arkusz> arkusze = new ArrayList<>();
        arkusze.add(arkusz);

        ExcelGenerator excelGenerator = new ExcelGenerator(arkusze);
        excelGenerator.setSciezka("Dyzury");
        excelGenerator.wygeneruj();
    }

}
