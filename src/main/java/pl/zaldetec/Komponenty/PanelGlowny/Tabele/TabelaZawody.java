/*
 * Builds the main-panel table of competitions (rows of the ZAWODY table) as a JavaFX TableView and
 * turns its current contents into a Word document or an Excel sheet. A caller first invokes get,
 * which stores the search phrase, type check boxes, date range and action-column flag, reloads
 * column preferences and rebuilds the table. Rebuilding adds the columns whose flags are set, runs
 * a query built by obrobkaZapytan against the Derby connection and wraps each result row in a
 * ZawodyFx. The per-row menu and the public action methods work on the table's current selection.
 * wydrukujTabele and exportToExcel both start with pobranieDanychTabeliDoTablicy, which copies
 * headers and values from the table made by the last get into the shared print fields, so both
 * depend on get having run first.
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
import javafx.util.Callback;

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
import pl.zaldetec.Komponenty.OknaEdycji.EdytujZawody;
import pl.zaldetec.Komponenty.OknaInne.OknoArchiwizuj;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladZawody;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zawody.ZawodyFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_PanelGlowny.TabelaZawodyUstawieniaFx;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Zawody.ZawodyRaport;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class TabelaZawody extends TabelaWPaneluGlownym {

    private static final Logger log = Logger.getLogger(TabelaZawody.class);
    /**
     * Row count captured by pobranieDanychTabeliDoTablicy and used as the row bound of the print
     * and export loops; both refresh it before looping.
     */
    private int liczbaWierszyTabeli = 0;
    /**
     * Column visibility flags. They decide which columns wyswietlTabeleZawody adds and which
     * values pobranieDanychTabeliDoTablicy writes, and both read them in the same fixed order, so
     * the n-th value of a row belongs to the n-th added column.
     */
    private TabelaZawodyUstawieniaFx ustawieniaTabeli = new TabelaZawodyUstawieniaFx();
    /**
     * Replaced by a new instance on every get, and the old one is emptied of rows and columns
     * first, so a table returned by an earlier get does not show later loads.
     */
    TableView<ZawodyFx> tabela = new TableView<>();
    /**
     * Overwritten by the array passed to get; obrobkaZapytan reads its first liczbaFiltrow
     * entries, so until get runs these 25 slots are null.
     */
    private CheckBox[] filtry = new CheckBox[25];

    public TabelaZawody() {
    }

    /**
     * Writes the visible table to a .docx: a centred bold title, then a table whose first column
     * "Lp." numbers rows from 1 and whose other columns follow the printable headers. Example: two
     * visible data columns and three rows give a table of four rows by three columns, the first
     * row holding "Lp." and the two headers. I/O failures are logged and the document is then not
     * opened.
     */
    public void wydrukujTabele() {
        pobranieDanychTabeliDoTablicy();
        try {
            //Blank Document
            XWPFDocument document = new XWPFDocument();
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            // The title is asked for here, before the table is built; the file name is requested
            // separately near the end.
            String tytulDokumentu = Metody.pobierzTytulOdUzytkownika();
            runTytul.setText(tytulDokumentu);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(100);

            //Create Table
            XWPFTable table = document.createTable();

            //Formatowanie tabeli
            table.setCellMargins(20, 60, 20, 60); // Margines w tabeli
            // A new POI table starts with one row holding one cell; that cell becomes "Lp." and
            // each header is appended to the same row.
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");

            // Dłogość tablicy naglowkiKolumnTabbeliDoDruku
            for (int indeksKolumny = 0; indeksKolumny < naglowkiKolumnTabbeliDoDruku.size(); indeksKolumny++) {
                tableRowOne.addNewTableCell().setText(naglowkiKolumnTabbeliDoDruku.get(indeksKolumny));
            }
            for (int i = 0; i < liczbaWierszyTabeli; i++) {
                // createRow gives the new row as many cells as the header row has, which is why
                // the cells after the first can be fetched by index without adding them.
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                for (int indeksKolumny = 0; indeksKolumny < naglowkiKolumnTabbeliDoDruku.size(); indeksKolumny++) {
                    // Array column indeksKolumny goes to cell indeksKolumny + 1 because cell 0
                    // holds the row number.
                    tableRowTwo.getCell(indeksKolumny + 1).setText(tablicaWartosciDoDruku[i][indeksKolumny]);
                }
            }

            //Write the Document in file system
            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            // The path is relative to the working directory.
            String sciezka = "ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx";
            // No folder is created here, so if ZarzadzanieOSP/Raporty/RaportyOgolne is missing
            // FileOutputStream throws FileNotFoundException, the catch below logs it and nothing
            // is opened.
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx");
            document.write(output);
            output.close();

            //Otworz utworzony dokument
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            log.error(ex);
        }
    }

    /**
     * Refreshes the shared print fields from the current table. The header list takes every column
     * title except "Akcja", in the table's present column order, and the value array is rebuilt
     * row by row.
     */
    private void pobranieDanychTabeliDoTablicy() {
        naglowkiKolumnTabbeliDoDruku.clear();
        // A new array is made on every print or export, so nothing from a previous run remains; it
        // has room for one row per table item and 40 columns.
        tablicaWartosciDoDruku = new String[tabela.getItems().size()][40]; //ograniczony roozmiar tablicy danych i kolumn
        ObservableList<ZawodyFx> daneTabeli = tabela.getItems();
        liczbaWierszyTabeli = daneTabeli.size();

        //Pobranie do tablicy naglowkow kolumn
        for (int i = 0; i < tabela.getColumns().size(); i++) {
            // The action column is recognised only by its title, the same "Akcja" text given when
            // it is created in wyswietlTabeleZawody; changing one title without the other would
            // add an action header with no values behind it.
            if (!(tabela.getColumns().get(i).getText().equals("Akcja"))) {// jesli naglówek kolumny nie ma nazwy AKCJA
                naglowkiKolumnTabbeliDoDruku.add(tabela.getColumns().get(i).getText());
            }
        }

        //Pobranie do tablicy danych
        if (daneTabeli.size() > 0) {
            for (int i = 0; i < daneTabeli.size(); i++) {
                int numerKolumny = 0;
                // Values follow the order in which wyswietlTabeleZawody adds columns, each shown
                // column taking the next slot. Example: with only ID, Rodzaj and Archiwum shown,
                // slots 0, 1 and 2 hold the id, the type and the archive flag. At most 15 slots
                // are used, within the 40 allotted.
                if (ustawieniaTabeli.isKolumnaIdentyfikatorPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = Integer.toString(daneTabeli.get(i).getIdentyfikator());
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaNazwaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getNazwaZawodow();
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaRodzajPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getRodzaj();
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaGrupaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getGrupa();
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaSzczebelPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getSzczebel();
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaSumaPunktowPokaz()) {
                    // Double.toString prints points in decimal form, so 45 points appear as "45.0"
                    // in print and export, unlike the integer columns.
                    tablicaWartosciDoDruku[i][numerKolumny] = Double.toString(daneTabeli.get(i).getLiczbaPunktow());
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaCzasRozpoczeciaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getCzasRozpoczeciaDoWyswietlenia();
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaCzasZakonczeniaPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getCzasZakonczeniaDoWyswietlenia();
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaMiejscowoscPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getMiejscowosc();
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaUzyskaneMiejscePokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = Integer.toString(daneTabeli.get(i).getMiejsce());
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaCzasSztafetyPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getCzasSztafeta();
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaCzasBojowkiPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getCzasBojowka();
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaPunktyKarneSztafetyPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = Integer.toString(daneTabeli.get(i).getPunktyKarneSztafeta());
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaPunktyKarneBojowkiPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = Integer.toString(daneTabeli.get(i).getPunktyKarneBojowka());
                    numerKolumny++;
                }
                if (ustawieniaTabeli.isKolumnaArchiwumPokaz()) {
                    tablicaWartosciDoDruku[i][numerKolumny] = daneTabeli.get(i).getArchiwum();
                    numerKolumny++;
                }
                // Receives the row index and the table's current columns once the row has been
                // filled in the fixed flag order that kolumnyWKolejnosciFlag also records.
                ustawWierszWKolejnosciKolumn(i, tabela.getColumns());
            }
        }
    }

    /**
     * Reloads stored preferences and passes the competitions column setting to ustawieniaTabeli,
     * whose flags the table build and the print then read; get calls this before
     * wyswietlTabeleZawody so a changed preference takes effect on the next load.
     */
    private void pobierzPreferencjeWyswietlaniaKolumnWTabeliPaneluGlownego() {
        preferencjeFx.pobierzPreferencje();
        ustawieniaTabeli.pobierzUstawioneKolumny(preferencjeFx.getZawodyKolumny());
    }

    /**
     * Rebuilds the table from scratch: creates the columns, adds the flagged ones, loads matching
     * rows from the database, installs the action-menu cells and attaches the rows. A failed query
     * leaves an empty or partly filled table instead of throwing.
     */
    private void wyswietlTabeleZawody() {

        // The previous TableView is emptied before being replaced, so anything still displaying it
        // shows a blank table.
        tabela.getItems().clear();
        tabela.getColumns().clear();
        tabela = new TableView<>();

        //Przypisanie kolum i nazw
        TableColumn<ZawodyFx, String> kolumnaZawodyIdentyfikator = new TableColumn("ID");
        TableColumn<ZawodyFx, String> kolumnaZawodyRodzaj = new TableColumn("Rodzaj");
        TableColumn<ZawodyFx, String> kolumnaZawodyGrupa = new TableColumn("Grupa");
        TableColumn<ZawodyFx, String> kolumnaZawodySzczebel = new TableColumn("Szczebel");
        TableColumn<ZawodyFx, String> kolumnaZawodyNotatka = new TableColumn("Notatka"); // - nie wyswietlamy, ale jest zawarta w obiekcie
        TableColumn<ZawodyFx, String> kolumnaZawodyLiczbaPunktow = new TableColumn("Liczba Punktow");
        TableColumn<ZawodyFx, String> kolumnaZawodyCzasRozpoczecia = new TableColumn("Czas Rozpoczęcia");
        TableColumn<ZawodyFx, String> kolumnaZawodyCzasZakonczenia = new TableColumn("Czas Zakończenia");
        TableColumn<ZawodyFx, String> kolumnaZawodyCzasTrwania = new TableColumn("Czas Trwania"); // - nie wyswietlamy, ale jest zawarty w obiekcie
        TableColumn<ZawodyFx, String> kolumnaZawodyMiejscowosc = new TableColumn("Miejscowość");
        TableColumn<ZawodyFx, String> kolumnaZawodyNazwaZawodow = new TableColumn("Nazwa Zawodów");
        TableColumn<ZawodyFx, String> kolumnaZawodyMiejsce = new TableColumn("Miejsce");
        TableColumn<ZawodyFx, String> kolumnaZawodyCzasSztafeta = new TableColumn("Czas Sztafeta");
        TableColumn<ZawodyFx, String> kolumnaZawodyCzasBojowka = new TableColumn("Czas Bojowka");
        TableColumn<ZawodyFx, String> kolumnaZawodyPunktyKarneSztafeta = new TableColumn("Punkty Karne Sztafeta");
        TableColumn<ZawodyFx, String> kolumnaZawodyPunktyKarneBojowka = new TableColumn("Punkty Karne Bojówka");
        TableColumn<ZawodyFx, String> kolumnaZawodyArchiwum = new TableColumn("Archiwum");
        TableColumn<ZawodyFx, ZawodyFx> kolumnaAkcja = new TableColumn("Akcja");

        //Dodanie kolum do tabeli
        if (ustawieniaTabeli.isKolumnaIdentyfikatorPokaz()) tabela.getColumns().add(kolumnaZawodyIdentyfikator);
        if (ustawieniaTabeli.isKolumnaNazwaPokaz()) tabela.getColumns().add(kolumnaZawodyNazwaZawodow);
        if (ustawieniaTabeli.isKolumnaRodzajPokaz()) tabela.getColumns().add(kolumnaZawodyRodzaj);
        if (ustawieniaTabeli.isKolumnaGrupaPokaz()) tabela.getColumns().add(kolumnaZawodyGrupa);
        if (ustawieniaTabeli.isKolumnaSzczebelPokaz()) tabela.getColumns().add(kolumnaZawodySzczebel);
        if (ustawieniaTabeli.isKolumnaSumaPunktowPokaz()) tabela.getColumns().add(kolumnaZawodyLiczbaPunktow);
        if (ustawieniaTabeli.isKolumnaCzasRozpoczeciaPokaz()) tabela.getColumns().add(kolumnaZawodyCzasRozpoczecia);
        if (ustawieniaTabeli.isKolumnaCzasZakonczeniaPokaz()) tabela.getColumns().add(kolumnaZawodyCzasZakonczenia);
        if (ustawieniaTabeli.isKolumnaMiejscowoscPokaz()) tabela.getColumns().add(kolumnaZawodyMiejscowosc);
        if (ustawieniaTabeli.isKolumnaUzyskaneMiejscePokaz()) tabela.getColumns().add(kolumnaZawodyMiejsce);
        if (ustawieniaTabeli.isKolumnaCzasSztafetyPokaz()) tabela.getColumns().add(kolumnaZawodyCzasSztafeta);
        if (ustawieniaTabeli.isKolumnaCzasBojowkiPokaz()) tabela.getColumns().add(kolumnaZawodyCzasBojowka);
        if (ustawieniaTabeli.isKolumnaPunktyKarneSztafetyPokaz())
            tabela.getColumns().add(kolumnaZawodyPunktyKarneSztafeta);
        if (ustawieniaTabeli.isKolumnaPunktyKarneBojowkiPokaz())
            tabela.getColumns().add(kolumnaZawodyPunktyKarneBojowka);
        if (ustawieniaTabeli.isKolumnaArchiwumPokaz()) tabela.getColumns().add(kolumnaZawodyArchiwum);
        if (widocznoscKolumnyAkcja) tabela.getColumns().add(kolumnaAkcja);
        // Snapshot of the columns in flag order, taken before the user can drag any column.
        kolumnyWKolejnosciFlag.clear();
        kolumnyWKolejnosciFlag.addAll(tabela.getColumns());

        // Applied to the freshly created instance; without it the table keeps single selection and
        // the action methods would see at most one row.
        ustawTabele(tabela);

        ObservableList<ZawodyFx> daneZawodyFx = FXCollections.observableArrayList();

        //Pobranie z obiektu ZawodyFx danych do poszczególnych kolumn
        kolumnaZawodyIdentyfikator.setCellValueFactory(new PropertyValueFactory<ZawodyFx, String>("Identyfikator"));
        kolumnaZawodyRodzaj.setCellValueFactory(new PropertyValueFactory<ZawodyFx, String>("Rodzaj"));
        kolumnaZawodyGrupa.setCellValueFactory(new PropertyValueFactory<ZawodyFx, String>("Grupa"));
        kolumnaZawodySzczebel.setCellValueFactory(new PropertyValueFactory<ZawodyFx, String>("Szczebel"));
        kolumnaZawodyNotatka.setCellValueFactory(new PropertyValueFactory<ZawodyFx, String>("Notatka"));
        kolumnaZawodyLiczbaPunktow.setCellValueFactory(new PropertyValueFactory<ZawodyFx, String>("LiczbaPunktow"));
        kolumnaZawodyCzasRozpoczecia.setCellValueFactory(new PropertyValueFactory<ZawodyFx, String>("CzasRozpoczeciaDoWyswietlenia"));
        kolumnaZawodyCzasZakonczenia.setCellValueFactory(new PropertyValueFactory<ZawodyFx, String>("CzasZakonczeniaDoWyswietlenia"));
        kolumnaZawodyCzasTrwania.setCellValueFactory(new PropertyValueFactory<ZawodyFx, String>("CzasTrwania"));
        kolumnaZawodyMiejscowosc.setCellValueFactory(new PropertyValueFactory<ZawodyFx, String>("Miejscowosc"));
        kolumnaZawodyNazwaZawodow.setCellValueFactory(new PropertyValueFactory<ZawodyFx, String>("NazwaZawodow"));
        kolumnaZawodyMiejsce.setCellValueFactory(new PropertyValueFactory<ZawodyFx, String>("Miejsce"));
        kolumnaZawodyCzasSztafeta.setCellValueFactory(new PropertyValueFactory<ZawodyFx, String>("CzasSztafeta"));
        kolumnaZawodyCzasBojowka.setCellValueFactory(new PropertyValueFactory<ZawodyFx, String>("CzasBojowka"));
        kolumnaZawodyPunktyKarneSztafeta.setCellValueFactory(new PropertyValueFactory<ZawodyFx, String>("PunktyKarneSztafeta"));
        kolumnaZawodyPunktyKarneBojowka.setCellValueFactory(new PropertyValueFactory<ZawodyFx, String>("PunktyKarneBojowka"));
        kolumnaZawodyArchiwum.setCellValueFactory(new PropertyValueFactory<ZawodyFx, String>("Archiwum"));
        // The action column's value is the whole row object, so each action cell knows which
        // ZawodyFx it stands for.
        kolumnaAkcja.setCellValueFactory(dane -> new SimpleObjectProperty<>(dane.getValue()));

        //Pobrania z bazy danych - dodanie do obiektu ZawodyFx wartosci
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            // Opens a Derby connection for this load only; the finally block closes it.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS); //Połączenie do bazy danych
            statement = connection.createStatement(); //statement do tworzenia zapytań
            // obrobkaZapytan runs inside the try, so errors while building the SQL, such as a null
            // search phrase or a filter count larger than the check-box array, are logged by the
            // catches below and give an empty table.
            resultSet = statement.executeQuery(obrobkaZapytan()); // Pobranie obrobionego zapytania SQL

            while (resultSet.next()) {
                ZawodyFx zawodyFx = new ZawodyFx();

                // The labels read here are the aliases from the template in pobierzZapytaniaZBazy,
                // for example "Suma punktów" for ILOSC_PUNKTOW; renaming an alias there needs the
                // same change here.
                zawodyFx.setIdentyfikator(resultSet.getInt("ZAWODY_ID"));
                zawodyFx.setRodzaj(resultSet.getString("Rodzaj"));
                zawodyFx.setGrupa(resultSet.getString("Grupa"));
                zawodyFx.setSzczebel(resultSet.getString("Szczebel"));
                zawodyFx.setNotatka(resultSet.getString("Notatka"));
                zawodyFx.setLiczbaPunktow(resultSet.getInt("Suma punktów"));
                // Start and end arrive as one text, the date, a space, then the time, built by the
                // ||' '|| concatenation in the query, and are turned back into timestamps here.
                zawodyFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
                zawodyFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
                zawodyFx.setCzasTrwania(resultSet.getString("Czas trwania"));
                zawodyFx.setMiejscowosc(resultSet.getString("Miejscowość"));
                zawodyFx.setNazwaZawodow(resultSet.getString("NAZWA"));
                zawodyFx.setMiejsce(resultSet.getInt("Uzyskane miejsce"));
                zawodyFx.setCzasSztafeta(resultSet.getString("Czas sztafety"));
                zawodyFx.setNazwaZawodow(resultSet.getString("Nazwa"));
                zawodyFx.setCzasBojowka(resultSet.getString("Czas bojówki"));
                zawodyFx.setPunktyKarneSztafeta(resultSet.getInt("Punkty karne sztafety"));
                zawodyFx.setPunktyKarneBojowka(resultSet.getInt("Punkty karne bojówki"));
                zawodyFx.setArchiwum(resultSet.getString("Archiwum"));
                daneZawodyFx.add(zawodyFx);
            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Closed in reverse order of opening; zamknij skips nulls, so a failure before the
            // statement or result exists still reaches all three calls.
            zamknij(resultSet);
            zamknij(statement);
            zamknij(connection);
        }

        //Dotwórz przyciski akcji
        kolumnaAkcja.setCellFactory((Callback<TableColumn<ZawodyFx, ZawodyFx>, TableCell<ZawodyFx, ZawodyFx>>) (TableColumn<ZawodyFx, ZawodyFx> param) -> new TableCell<ZawodyFx, ZawodyFx>() {

            //Utwórz przycisk
            PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
            // One menu button per cell, made once when the cell is created. JavaFX reuses cells
            // for different rows, so updateItem sets the handlers again each time to bind them to
            // the row now shown.
            MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliPanelGlowny("");

            @Override
            protected void updateItem(ZawodyFx item, boolean empty) {
                // TableCell needs the superclass call first so that the cell's item and empty
                // state stay correct.
                super.updateItem(item, empty);
                if (empty) {
                    // Empty cells, those in rows past the data, show no button.
                    setGraphic(null);
                } else if (!empty) {
                    setGraphic(menuButton);

                    // Pressing the button selects only this row, then opens its menu.
                    menuButton.setOnMousePressed(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            tabela.getSelectionModel().clearSelection();
                            tabela.getSelectionModel().select(item);
                            menuButton.show();
                        }
                    });
                    // Menu entries are looked up by position 0 to 3 (preview, edit, report,
                    // archive), so the button must supply at least four items in that order. Each
                    // handler clears the selection and selects just this row, so the action
                    // method, which loops over the selection, affects this row alone.
                    menuButton.getItems().get(0).setOnAction(event -> { //Otwórz podgląd
                        tabela.getSelectionModel().clearSelection();
                        tabela.getSelectionModel().select(item);
                        podglad();
                    });
                    menuButton.getItems().get(1).setOnAction(event -> { //Edytuj
                        tabela.getSelectionModel().clearSelection();
                        tabela.getSelectionModel().select(item);
                        edytuj();
                    });
                    menuButton.getItems().get(2).setOnAction(event -> { //Drukuj raport
                        tabela.getSelectionModel().clearSelection();
                        tabela.getSelectionModel().select(item);
                        wydrukujRaport();
                    });
                    menuButton.getItems().get(3).setOnAction(event -> { //Archiwizuj
                        tabela.getSelectionModel().clearSelection();
                        tabela.getSelectionModel().select(item);
                        archiwizujPozycje();
                    });
                }
            }
        });
        // Rows are attached only after the columns, value factories and cell factory are set.
        tabela.setItems(daneZawodyFx);
        // Shown when the query returned no rows; it names the date range passed to get.
        tabela.setPlaceholder(new Label("Brak zawodów w okresie " + filtrDataOd + " - " + filtrDataDo));
        tabela.setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {

            }
        });
    }

    /**
     * Opens one preview window per selected row, passing its identifier; with multiple selection
     * several windows can open at once.
     */
    public void podglad() {
        for (ZawodyFx zawodyFx : tabela.getSelectionModel().getSelectedItems()) {
            PodgladZawody podgladZawody = new PodgladZawody(zawodyFx.getIdentyfikator());
            podgladZawody.otworz();
        }
    }

    /**
     * Opens one edit window per selected row, passing its identifier.
     */
    public void edytuj() {
        for (ZawodyFx zawodyFx : tabela.getSelectionModel().getSelectedItems()) {
            EdytujZawody edytujZawody = new EdytujZawody(zawodyFx.getIdentyfikator());
            edytujZawody.otworz();
        }
    }

    /**
     * Opens one archive window per selected row, passing its identifier, the competition name and
     * the table name "ZAWODY".
     */
    public void archiwizujPozycje() {
        for (ZawodyFx zawodyFx : tabela.getSelectionModel().getSelectedItems()) {
            OknoArchiwizuj oknoArchiwizuj = new OknoArchiwizuj(zawodyFx.getIdentyfikator(), zawodyFx.getNazwaZawodow(), "ZAWODY");
            oknoArchiwizuj.otworz();
        }
    }

    /**
     * Builds and prints one ZawodyRaport per selected row, looked up by identifier.
     */
    public void wydrukujRaport() {
        for (int i = 0; i < tabela.getSelectionModel().getSelectedItems().size(); i++) {
            ZawodyRaport zawodyRaport = new ZawodyRaport(tabela.getSelectionModel().getSelectedItems().get(i).getIdentyfikator());
            zawodyRaport.drukujRaport();
        }
    }

    /**
     * Stores the query template, without its leading SELECT, in the zapytanie field. In it @
     * stands for an apostrophe, # for a percent sign and Wyszukiwarka for the search phrase;
     * obrobkaZapytan substitutes them.
     */
    private void pobierzZapytaniaZBazy() {
        zapytanie = "ZAWODY_ID, NAZWA AS \"Nazwa\", RODZAJ AS \"Rodzaj\", GRUPA AS \"Grupa\", SZCZEBEL AS \"Szczebel\", MIEJSCOWOSC AS \"Miejscowość\", " +
                "DATE(CZAS_ROZPOCZECIA) ||@ @|| TIME(CZAS_ROZPOCZECIA) AS \"Czas rozpoczęcia\", DATE(CZAS_ZAKONCZENIA) ||@ @||" +
                " TIME(CZAS_ZAKONCZENIA) AS \"Czas zakończenia\", CZAS_TRWANIA AS \"Czas trwania\", MIEJSCE AS \"Uzyskane miejsce\", CZAS_SZTAFETA AS \"Czas sztafety\"," +
                " PKT_KARNE_SZTAFETA AS \"Punkty karne sztafety\", CZAS_BOJOWKA AS \"Czas bojówki\", PKT_KARNE_BOJOWKA AS \"Punkty karne bojówki\", " +
                "ILOSC_PUNKTOW AS \"Suma punktów\", NOTATKA AS \"Notatka\", ARCHIWUM as \"Archiwum\" " +
                " FROM ZAWODY WHERE (NAZWA LIKE @#Wyszukiwarka#@ OR RODZAJ LIKE @#Wyszukiwarka#@ OR GRUPA LIKE @#Wyszukiwarka#@ OR SZCZEBEL LIKE @#Wyszukiwarka#@ " +
                "OR MIEJSCOWOSC LIKE @#Wyszukiwarka#@ )";
    }

    /**
     * Turns the template into the final SQL by substituting the placeholders, then adding the type
     * filter from the checked boxes, the archive condition, the date range and ordering by name.
     * It reloads the template first, so a repeated call never works on an already substituted
     * text.
     */
    public String obrobkaZapytan() {
        pobierzZapytaniaZBazy();
        // This local shadows the zapytanie field: the field holds the processed template, the
        // local holds the finished statement that is returned.
        String zapytanie = "";
        String koniecZapytaniaRodzaj = "";

        // Placeholders are replaced before the phrase goes in, so an @ or # typed by the user
        // stays literal instead of becoming a quote or a wildcard. Example: the phrase ab turns
        // @#Wyszukiwarka#@ into '%ab%', so each LIKE matches values containing ab; an empty phrase
        // gives '%%', which matches every non-null value.
        this.zapytanie = this.zapytanie.replaceAll("@", "'"); //uzupelnienie apostrofów
        this.zapytanie = this.zapytanie.replaceAll("#", "%"); //uzupelnienie % dla fraz do wyszukiwania
        // Apostrophes in the phrase are doubled so they stay inside the SQL literal, for example
        // a'b becomes a''b. A null phrase throws a NullPointerException here.
        this.zapytanie = this.zapytanie.replace("Wyszukiwarka", frazaWyszukiwania.replace("'", "''")); // Podanie frazy z wyszukiwarki

        // Obróbka dla filtrów
        for (int i = 0; i < liczbaFiltrow; i++) {
            // Only the first liczbaFiltrow boxes are read, and each of them must be non-null.
            if (filtry[i].isSelected()) {
                // Each checked box adds its label as one RODZAJ alternative, with apostrophes
                // doubled as well.
                koniecZapytaniaRodzaj += " RODZAJ='" + filtry[i].getText().replace("'", "''") + "' OR";
            }
        }
        if ((!"".equals(koniecZapytaniaRodzaj))) {
            // Cuts the trailing " OR", which is 3 characters. Example: boxes A and B checked give
            // " RODZAJ='A' OR RODZAJ='B' OR", which becomes "AND ( RODZAJ='A' OR RODZAJ='B')";
            // with none checked no type condition is added.
            koniecZapytaniaRodzaj = koniecZapytaniaRodzaj.substring(0, koniecZapytaniaRodzaj.length() - 3); // Utnij OR
            koniecZapytaniaRodzaj = "AND (" + koniecZapytaniaRodzaj + ")";
        }

        //podanie archiwum
        if (archiwum) {
            // Appended straight after the closing bracket of the template or of the type group, so
            // no space is needed before AND. The archiwum flag picks archived ('TAK') or current
            // ('NIE') rows, never both.
            zapytanie = "Select " + this.zapytanie + koniecZapytaniaRodzaj + "AND ARCHIWUM='TAK'";
        } else {
            zapytanie = "Select " + this.zapytanie + koniecZapytaniaRodzaj + "AND ARCHIWUM='NIE'";
        }

        // A row qualifies when its start date is on or after filtrDataOd and its end date on or
        // before filtrDataDo; apostrophes in both bounds are doubled like the phrase.
        zapytanie += " AND DATE(CZAS_ROZPOCZECIA)>='" + String.valueOf(filtrDataOd).replace("'", "''") + "' AND DATE(CZAS_ZAKONCZENIA)<='" + String.valueOf(filtrDataDo).replace("'", "''") + "' ORDER BY NAZWA"; //dodaj filtry dat

        // The logged statement includes the search phrase and the filter labels.
        log.debug("SQL: " + zapytanie);
        return zapytanie;
    }

    /**
     * Entry point: stores the filters, reloads column preferences, rebuilds the table and returns
     * the new instance. The steps must run in this order, because the build reads the stored
     * values and the flags loaded just before it.
     */
    public TableView get(CheckBox[] filtry, String filtrDataOd, String filtrDataDo, int liczbaFIltrow, String frazaWyszukujaca, boolean widocznoscKolumnyAkcja) {
        this.frazaWyszukiwania = frazaWyszukujaca;
        this.filtrDataOd = filtrDataOd;
        this.filtrDataDo = filtrDataDo;
        this.filtry = filtry;
        this.liczbaFiltrow = liczbaFIltrow;
        this.widocznoscKolumnyAkcja = widocznoscKolumnyAkcja;
        pobierzPreferencjeWyswietlaniaKolumnWTabeliPaneluGlownego();
        wyswietlTabeleZawody();
        return tabela;
    }

    /**
     * Returns the selected row, or null when nothing is selected.
     */
    public ZawodyFx getItem() {
        return tabela.getSelectionModel().getSelectedItem();
    }

    /**
     * Closes one JDBC resource, skipping null and logging a close failure so the remaining closes
     * still run.
     */
    private void zamknij(AutoCloseable zasob) {
        if (zasob == null) return;
        try {
            zasob.close();
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Multiple selection lets the action methods act on several rows at once; the constrained
     * policy makes the columns share the table width.
     */
    private void ustawTabele(TableView tabela) {
        tabela.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        tabela.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
    }

    /**
     * Exports the same data as the printout as one sheet named ZAWODY. Each row becomes a list of
     * the first header-count slots of its array row, for example 3 headers and 2 rows give 2 lists
     * of 3 strings. Unlike the printout, no "Lp." column is added.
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

        Arkusz arkusz = new Arkusz("ZAWODY", naglowkiKolumnTabbeliDoDruku, dane);
        ArrayList<Arkusz> arkusze = new ArrayList<>();

        arkusze.add(arkusz);
        ExcelGenerator excelGenerator = new ExcelGenerator(arkusze);
        excelGenerator.setSciezka("Zawody");
        excelGenerator.wygeneruj();
    }
}
