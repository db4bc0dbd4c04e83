/*
 * Builds and fills a JavaFX table of "other activities" records read from the Apache Derby
 * database, and exports its current rows to a Word document or an Excel sheet. The entry point get
 * stores the filter values and loads the column-visibility preferences into ustawieniaTabeli. It
 * then rebuilds the view: it adds only the enabled columns, runs the query made by obrobkaZapytan
 * and binds one row per result. Row actions (preview, edit, report, archive) work on the view's
 * current selection, which each row's menu sets to its own row before calling them. Both exports
 * first copy the visible rows into the inherited print fields through
 * pobranieDanychTabeliDoTablicy, so they reflect the columns and rows shown at that moment.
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
import pl.zaldetec.Komponenty.OknaEdycji.EdytujInneDzialanie;
import pl.zaldetec.Komponenty.OknaInne.OknoArchiwizuj;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladInneDzialanie;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_PanelGlowny.TabelaInneDzialaniaUstawieniaFx;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieRaport;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class TabelaInneDzialania extends TabelaWPaneluGlownym {

    private static final Logger log = Logger.getLogger(TabelaInneDzialania.class);
    /**
     * Row count taken by the last copy into the print array; the Word and Excel loops use it as
     * their row bound, so it is only current after pobranieDanychTabeliDoTablicy has run.
     */
    private int liczbaWierszyTabeli = 0;
    /**
     * Column-visibility flags. The same flag order (ID, name, type, start, end, duration,
     * description, statistics, archive) drives both the columns added to the view and the cell
     * order copied for printing, so the two must be changed together.
     */
    private TabelaInneDzialaniaUstawieniaFx ustawieniaTabeli = new TabelaInneDzialaniaUstawieniaFx();
    /**
     * Replaced by a new instance on every rebuild, so the selection-based methods below act on the
     * view most recently returned by get.
     */
    TableView<InneDzialanieFx> tabela = new TableView<>();
    /**
     * Overwritten by get with the caller's array; only the first liczbaFiltrow entries are read
     * when the query is built.
     */
    private CheckBox[] filtry = new CheckBox[25];


    /**
     * Writes the visible rows to a .docx file, then opens it. The file holds a centred bold title
     * asked from the user and a table with a "Lp." ordinal column followed by one column per
     * printable header. An IOException is logged here and not rethrown.
     */
    public void wydrukujTabele() {
        // Refreshes the headers, cell values and row count first, because the loops below read
        // those shared fields.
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

            // createTable starts with a single row holding a single cell, which getRow(0) and
            // getCell(0) reuse for the "Lp." header; each further header is appended with
            // addNewTableCell.
            XWPFTable table = document.createTable();
            table.setCellMargins(20, 60, 20, 60);

            XWPFTableRow tableRowOne = table.getRow(0);

            tableRowOne.getCell(0).setText("Lp.");
            for (int kolumna = 0; kolumna < naglowkiKolumnTabbeliDoDruku.size(); kolumna++) {
                tableRowOne.addNewTableCell()
                        .setText(naglowkiKolumnTabbeliDoDruku.get(kolumna));
            }

            for (int i = 0; i < liczbaWierszyTabeli; i++) {
                // createRow gives the new row as many cells as the header row has, so the value
                // cells exist. Data column k goes to cell k+1 because cell 0 holds the 1-based
                // ordinal.
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i + 1));

                for (int kolumna = 0; kolumna < naglowkiKolumnTabbeliDoDruku.size(); kolumna++) {

                    tableRowTwo.getCell(kolumna + 1)
                            .setText(tablicaWartosciDoDruku[i][kolumna]);

                }
            }
            // A second prompt, separate from the title prompt above, supplies the file name, which
            // is placed unchanged inside the path.
            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            // The path is relative to the working directory. The same path is
            // built twice, once for writing and once for opening the file.
            String sciezka = "ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx";
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP" +
                    "/Raporty/RaportyOgolne/" + nazwaPliku + ".docx");
            document.write(output);
            output.close();


            Metody.otworzDokumentDocxLubFolder(sciezka);

        } catch (IOException ex) {
            log.error(ex);
        }
    }

    /**
     * Copies the current view into the inherited print fields. Headers come from the view's column
     * titles, except "Akcja". Each row's values are written in fixed flag order, with numerKolumny
     * advancing only for enabled flags. Example: with only name and duration enabled, row i gets
     * [i][0]=name and [i][1]=duration, matching the two headers. Each row has room for 40 cells.
     */
    private void pobranieDanychTabeliDoTablicy() {
        // Cleared first because headers are appended, so repeated exports would otherwise
        // accumulate duplicate headers.
        naglowkiKolumnTabbeliDoDruku.clear();
        // Sized from the item count before the loop; with no items the array has zero rows and the
        // exports produce headers only.
        tablicaWartosciDoDruku = new String[tabela.getItems().size()][40];
        ObservableList<InneDzialanieFx> daneTabeli = tabela.getItems();
        liczbaWierszyTabeli = daneTabeli.size();
        //przekazanie liczbyWierszy(w docelowej tabeli)
        for (int i = 0; i < tabela.getColumns().size(); i++) {
            if (!tabela.getColumns().get(i).getText().equals("Akcja")) {
                naglowkiKolumnTabbeliDoDruku.add(tabela.getColumns().get(i).getText());
            }

        }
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
                if (ustawieniaTabeli.getKolumnaDataRozpoczeciaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getCzasRozpoczeciaDoWyswietlenia();
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaDataZakonczeniaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getCzasZakonczeniaDoWyswietlenia();
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaCzasTrwaniaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getCzasTrwania();
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaOpisPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getOpis();
                    numerKolumny++;
                }

                if (ustawieniaTabeli.isKolumnaUwzgledniajWStatystykachPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getStatystyka();
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaArchiwumPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getArchiwum();
                    numerKolumny++;
                }
                // After the row is filled in flag order, the inherited
                // ustawWierszWKolejnosciKolumn receives the row index and the view's present
                // column list. That list can differ from kolumnyWKolejnosciFlag once the user
                // drags columns into a new order.
                ustawWierszWKolejnosciKolumn(i, tabela.getColumns());
            }
        }

    }

    /**
     * Reloads the stored preferences and passes the column list from getCwiczeniaKolumny to the
     * settings object. It must run before wyswietlTabeleInneDzialania, because that method and the
     * print copy read these flags.
     */
    private void pobierzPreferencjeWyswietlaniaKolumnWTabeliPaneluGlownego() {
        preferencjeFx.pobierzPreferencje();
        ustawieniaTabeli.pobierzUstawioneKolumny(preferencjeFx.getCwiczeniaKolumny());
    }


    /**
     * Rebuilds the view from scratch, adds the enabled columns, queries the database and installs
     * the action menu cells. Any exception during loading is logged, leaving the list empty or
     * holding the rows read so far.
     */
    private void wyswietlTabeleInneDzialania() {
        // Clears the outgoing view's items and columns before the field is pointed at a fresh
        // TableView, so a caller still holding the old view sees it emptied.
        tabela.getItems().clear();
        tabela.getColumns().clear();
        tabela = new TableView<>();
        TableColumn<InneDzialanieFx, String> kolumnaInneDzialanieIdentyfikator = new TableColumn<>("ID");
        TableColumn<InneDzialanieFx, String> kolumnaInneDzialanieNazwa = new TableColumn<>("Nazwa");
        TableColumn<InneDzialanieFx, String> kolumnaInneDzialanieCzasRozpoczecia = new TableColumn<>("Czas Rozpoczecia");
        TableColumn<InneDzialanieFx, String> kolumnaInneDzialanieCzasZakonczenia = new TableColumn<>("Czas Zakończenia");
        TableColumn<InneDzialanieFx, String> kolumnaInneDzialanieOpis = new TableColumn<>("Opis");
        TableColumn<InneDzialanieFx, String> kolumnaInneDzialanieCzasTrwania = new TableColumn<>("Czas Trwania");
        TableColumn<InneDzialanieFx, String> kolumnaInneDzialanieStatystyka = new TableColumn<>("Statystyka");
        TableColumn<InneDzialanieFx, String> kolumnaInneDzialanieRodzaj = new TableColumn<>("Rodzaj");
        TableColumn<InneDzialanieFx, String> kolumnaInneDzialanieArchiwum = new TableColumn<>("Archiwum");
        TableColumn<InneDzialanieFx, InneDzialanieFx> kolumnaAkcja = new TableColumn<>("Akcja");

        // Columns are added in the same flag order used by pobranieDanychTabeliDoTablicy. "Akcja"
        // goes last and is controlled by the caller's widocznoscKolumnyAkcja, not by the stored
        // preferences.
        if (ustawieniaTabeli.isKolumnaIdentyfikatorPokaz()) {
            tabela.getColumns().add(kolumnaInneDzialanieIdentyfikator);
        }
        if (ustawieniaTabeli.isKolumnaNazwaPokaz()) {
            tabela.getColumns().add(kolumnaInneDzialanieNazwa);
        }
        if (ustawieniaTabeli.isKolumnaRodzajPokaz()) {
            tabela.getColumns().add(kolumnaInneDzialanieRodzaj);
        }
        if (ustawieniaTabeli.getKolumnaDataRozpoczeciaPokaz()) {
            tabela.getColumns().add(kolumnaInneDzialanieCzasRozpoczecia);
        }
        if (ustawieniaTabeli.isKolumnaDataZakonczeniaPokaz()) {
            tabela.getColumns().add(kolumnaInneDzialanieCzasZakonczenia);
        }
        if (ustawieniaTabeli.isKolumnaCzasTrwaniaPokaz()) {
            tabela.getColumns().add(kolumnaInneDzialanieCzasTrwania);
        }
        if (ustawieniaTabeli.isKolumnaOpisPokaz()) {
            tabela.getColumns().add(kolumnaInneDzialanieOpis);
        }
        if (ustawieniaTabeli.isKolumnaUwzgledniajWStatystykachPokaz()) {
            tabela.getColumns().add(kolumnaInneDzialanieStatystyka);
        }
        if (ustawieniaTabeli.isKolumnaArchiwumPokaz()) {
            tabela.getColumns().add(kolumnaInneDzialanieArchiwum);
        }
        if (widocznoscKolumnyAkcja) {
            tabela.getColumns().add(kolumnaAkcja);
        }
        // Keeps the columns in flag order as added, independent of any later reordering in the
        // view.
        kolumnyWKolejnosciFlag.clear();
        kolumnyWKolejnosciFlag.addAll(tabela.getColumns());


        ustawTabele(tabela);
        ObservableList<InneDzialanieFx> daneInneDzialanieFx = FXCollections.observableArrayList();

        //ustawienie kolumn w tabeli
        kolumnaInneDzialanieIdentyfikator.setCellValueFactory(new PropertyValueFactory<>("Identyfikator"));
        // PropertyValueFactory resolves each name through the matching property or getter of
        // InneDzialanieFx, for example "Nazwa" through getNazwa, so a renamed accessor leaves the
        // column blank.
        kolumnaInneDzialanieNazwa.setCellValueFactory(new PropertyValueFactory<>("Nazwa"));
        kolumnaInneDzialanieCzasRozpoczecia.setCellValueFactory(new PropertyValueFactory<>("CzasRozpoczeciaDoWyswietlenia"));
        kolumnaInneDzialanieCzasZakonczenia.setCellValueFactory(new PropertyValueFactory<>("CzasZakonczeniaDoWyswietlenia"));
        kolumnaInneDzialanieOpis.setCellValueFactory(new PropertyValueFactory<>("Opis"));
        kolumnaInneDzialanieCzasTrwania.setCellValueFactory(new PropertyValueFactory<>("CzasTrwania"));
        kolumnaInneDzialanieStatystyka.setCellValueFactory(new PropertyValueFactory<>("Statystyka"));
        kolumnaInneDzialanieRodzaj.setCellValueFactory(new PropertyValueFactory<>("Rodzaj"));
        kolumnaInneDzialanieArchiwum.setCellValueFactory(new PropertyValueFactory<>("Archiwum"));
        // The action column's cell value is the whole row object, so the cell factory below
        // receives the record it acts on.
        kolumnaAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty<>(cellData.getValue()));


        // pobranie danych z bazy danych

        try {
            // The connection is kept in the inherited connection field and closed in the finally
            // block whether or not the query succeeds.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // try-with-resources closes the result set and statement before the finally block
            // closes the connection.
            try (Statement statement = connection.createStatement();
                 ResultSet resultSet = statement.executeQuery(obrobkaZapytan())) {
            while (resultSet.next()) {

                InneDzialanieFx inneDzialanieFx = new InneDzialanieFx();
                // Labels read here must match the AS aliases in pobierzZapytaniaZBazy, Polish
                // characters included. Start and end arrive as "date time" strings joined in SQL
                // and are converted back to timestamps.
                inneDzialanieFx.setIdentyfikator(resultSet.getInt("CWICZENIE_ID"));
                inneDzialanieFx.setNazwa(resultSet.getString("Nazwa"));

                //przerobienie string pobranego z bazy danych na Timestamp
                inneDzialanieFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Data rozpoczęcia")));
                //przerobienie string pobranego z bazy danych na Timestamp
                inneDzialanieFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Data zakończenia")));

                inneDzialanieFx.setOpis(resultSet.getString("Opis"));
                inneDzialanieFx.setCzasTrwania(resultSet.getString("Czas trwania"));
                inneDzialanieFx.setStatystyka(resultSet.getString("Uwzględniaj w statystykach"));
                inneDzialanieFx.setRodzaj(resultSet.getString("Rodzaj"));
                inneDzialanieFx.setArchiwum(resultSet.getString("Archiwum"));

                daneInneDzialanieFx.add(inneDzialanieFx);


            }
            }


        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException ex) {
                    log.error(ex);
                }
            }
        }
        //przycisk menu z akcjami w kolumnie "Akcja"
        kolumnaAkcja.setCellFactory(
                param -> new TableCell<InneDzialanieFx, InneDzialanieFx>() {
                    // Each cell instance owns one menu button, which is reused as the cell is
                    // recycled for different rows.
                    PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                    MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliPanelGlowny("");

                    @Override
                    protected void updateItem(InneDzialanieFx item, boolean empty) {
                        super.updateItem(item, empty);

                        if (empty) {
                            setGraphic(null);
                            return;
                        }
                        if (!empty) {
                            // Handlers are reassigned on every update so they capture the row now
                            // shown; a handler set once would keep acting on the first row the
                            // cell displayed.
                            setGraphic(menuButton);

                            menuButton.setOnMousePressed(new EventHandler<MouseEvent>() {
                                @Override
                                public void handle(MouseEvent event) {
                                    // Clearing and then selecting makes this row the only
                                    // selection, so the selection-based action methods handle
                                    // exactly this record even though the view allows multiple
                                    // selection.
                                    tabela.getSelectionModel().clearSelection();
                                    tabela.getSelectionModel().select(item);
                                    menuButton.show();

                                }
                            });

                            // Menu items are bound by position: 0 preview, 1 edit, 2 report, 3
                            // archive. Reordering the items built by PrzyciskMenuWTabeli changes
                            // which action runs.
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
                }
        );

        //dodanie przygotowanych pozycji oraz placeholdera(informacja o braku elementów)
        tabela.setItems(daneInneDzialanieFx);
        // The placeholder appears when no rows were loaded and names the date range passed to get.
        tabela.setPlaceholder(new Label("Brak innych działań w okresie " + filtrDataOd + " - " + filtrDataDo));

        tabela.setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
            }
        });

    }

    /**
     * Opens one preview window per selected record, keyed by identifier; with nothing selected
     * nothing opens. edytuj, archiwizujPozycje and wydrukujRaport follow the same per-selection
     * pattern.
     */
    public void podglad() {
        for (InneDzialanieFx inneDzialanieFx : tabela.getSelectionModel().getSelectedItems()) {
            PodgladInneDzialanie podgladInneDzialanie = new PodgladInneDzialanie(inneDzialanieFx.getIdentyfikator());
            podgladInneDzialanie.otworz();
        }
    }

    public void edytuj() {
        for (InneDzialanieFx inneDzialanieFx : tabela.getSelectionModel().getSelectedItems()) {
            EdytujInneDzialanie edytujInneDzialanie = new EdytujInneDzialanie(inneDzialanieFx.getIdentyfikator());
            edytujInneDzialanie.otworz();
        }
    }

    public void archiwizujPozycje() {
        for (InneDzialanieFx inneDzialanieFx : tabela.getSelectionModel().getSelectedItems()) {
            // The third argument names the module whose record is being archived.
            OknoArchiwizuj oknoArchiwizuj = new OknoArchiwizuj(inneDzialanieFx.getIdentyfikator(), inneDzialanieFx.getNazwa(), "INNE DZIALANIA");
            oknoArchiwizuj.otworz();
        }


    }

    public void wydrukujRaport() {
        for (int i = 0; i < tabela.getSelectionModel().getSelectedItems().size(); i++) {
            InneDzialanieRaport inneDzialanieRaport = new InneDzialanieRaport(tabela.getSelectionModel().getSelectedItems().get(i).getIdentyfikator());
            inneDzialanieRaport.drukujRaport();
        }
    }


    /**
     * Query template without the leading SELECT. obrobkaZapytan turns @ into an apostrophe and #
     * into a percent sign. So "||@ @||" joins date and time with a space, and @#Wyszukiwarka#@
     * becomes '%phrase%', a contains-match on name, type, statistics flag and description.
     */
    private void pobierzZapytaniaZBazy() {
        zapytanie = "CWICZENIE_ID, NAZWA AS \"Nazwa\", RODZAJ AS \"Rodzaj\", DATE(CZAS_ROZPOCZECIA)" +
                " ||@ @|| TIME(CZAS_ROZPOCZECIA) AS \"Data rozpoczęcia\", DATE(CZAS_ZAKONCZENIA)" +
                " ||@ @|| TIME(CZAS_ZAKONCZENIA) AS \"Data zakończenia\", CZAS_TRWANIA AS \"Czas trwania\"," +
                " STATYSTYKA AS \"Uwzględniaj w statystykach\", OPIS AS \"Opis\", ARCHIWUM as \"Archiwum\" " +
                " FROM CWICZENIA WHERE (NAZWA LIKE @#Wyszukiwarka#@ OR RODZAJ LIKE @#Wyszukiwarka#@ " +
                "OR STATYSTYKA LIKE @#Wyszukiwarka#@ OR OPIS LIKE @#Wyszukiwarka#@ " +
                ")";
    }

    /**
     * Assembles the full SQL from the template, search phrase, checked type filters, archive flag
     * and date range. Example: phrase O'Brien with type boxes "A" and "B" checked gives LIKE
     * '%O''Brien%' ... )AND ( RODZAJ='A' OR RODZAJ='B')AND ARCHIWUM='NIE' AND DATE(...)>=... ORDER
     * BY NAZWA.
     */
    public String obrobkaZapytan() {
        pobierzZapytaniaZBazy();
        // This local shadows the field: the field holds the template being rewritten, the local
        // the final statement.
        String zapytanie = "";
        // Symbols are replaced before the phrase is inserted, so @ or # typed in the phrase stay
        // as they are. The phrase is then passed through Matcher.quoteReplacement, because
        // replaceAll would otherwise treat $ and backslash in it specially.
        this.zapytanie = this.zapytanie.replaceAll("@", "'");
        this.zapytanie = this.zapytanie.replaceAll("#", "%");
        // apostrofy w frazie podwojone, aby nie zamykały literału SQL
        this.zapytanie = this.zapytanie.replaceAll("Wyszukiwarka", Matcher.quoteReplacement(frazaWyszukiwania.replace("'", "''")));

        String koniecZapytaniaRodzaj = "";
        // Each checked box adds " RODZAJ='text' OR"; the trailing three characters " OR" are cut
        // below and the group is wrapped in AND (...). With no box checked, no type condition is
        // added.
        for (int i = 0; i < liczbaFiltrow; i++) {
            if (filtry[i].isSelected()) {
                koniecZapytaniaRodzaj += " RODZAJ='" + podwojApostrofy(filtry[i].getText()) + "' OR";
            }
        }
        if (!"".equals(koniecZapytaniaRodzaj)) {
            koniecZapytaniaRodzaj = koniecZapytaniaRodzaj.substring(0, koniecZapytaniaRodzaj.length() - 3);
            koniecZapytaniaRodzaj = "AND (" + koniecZapytaniaRodzaj + ")";
        }

        // Either archived or active records are listed, never both together.
        if (archiwum) {
            zapytanie = "Select " + this.zapytanie + koniecZapytaniaRodzaj + "AND ARCHIWUM='TAK'";

        } else {
            zapytanie = "Select " + this.zapytanie + koniecZapytaniaRodzaj + "AND ARCHIWUM='NIE'";

        }

        // The start date must be on or after filtrDataOd and the end date on or before
        // filtrDataDo, so an activity crossing either boundary is left out. Both dates have
        // apostrophes doubled like the other inserted values.
        zapytanie = zapytanie + " AND DATE(CZAS_ROZPOCZECIA)>='" + podwojApostrofy(filtrDataOd) + "' AND DATE(CZAS_ZAKONCZENIA)<='" + podwojApostrofy(filtrDataDo) + "' ORDER BY NAZWA";
        log.debug("SQL: " + zapytanie);

        return zapytanie;
    }

    // apostrofy podwojone, aby wartość nie zamykała literału SQL
    private static String podwojApostrofy(String wartosc) {
        // String.valueOf turns null into the text "null" instead of throwing.
        return String.valueOf(wartosc).replace("'", "''");
    }


    /**
     * Stores the filters, loads preferences and rebuilds, returning a new TableView on each call;
     * filtry must hold at least liczbaFIltrow boxes.
     */
    public TableView get(CheckBox[] filtry, String filtrDataOd, String filtrDataDo, int liczbaFIltrow, String frazaWyszukujaca, boolean widocznoscKolumnyAkcja) {
        this.frazaWyszukiwania = frazaWyszukujaca;
        this.filtrDataOd = filtrDataOd;
        this.filtrDataDo = filtrDataDo;
        this.filtry = filtry;
        this.liczbaFiltrow = liczbaFIltrow;
        this.widocznoscKolumnyAkcja = widocznoscKolumnyAkcja;

        pobierzPreferencjeWyswietlaniaKolumnWTabeliPaneluGlownego();
        //metoda wyświetlająca dane(kolumny) w tabeli
        wyswietlTabeleInneDzialania();

        return tabela;
    }

    /**
     * Null when nothing is selected; with several rows selected, JavaFX returns the most recently
     * selected one.
     */
    public InneDzialanieFx getItem() {
        return tabela.getSelectionModel().getSelectedItem();
    }

    /**
     * Constrained resizing fits the columns to the view width; multiple selection lets the action
     * methods loop over several records.
     */
    private void ustawTabele(TableView tabela) {
        tabela.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        tabela.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
    }

    /**
     * Reuses the print copy, building one list per row with one value per header. It hands a
     * single sheet named "INNE DZIAŁANIA", with those headers, to ExcelGenerator.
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

        Arkusz arkusz = new Arkusz("INNE DZIAŁANIA", naglowkiKolumnTabbeliDoDruku, dane);
        ArrayList<Arkusz> arkusze = new ArrayList<>();
        arkusze.add(arkusz);

        ExcelGenerator excelGenerator = new ExcelGenerator(arkusze);
        excelGenerator.setSciezka("InneDzialania");
        excelGenerator.wygeneruj();
    }

}
