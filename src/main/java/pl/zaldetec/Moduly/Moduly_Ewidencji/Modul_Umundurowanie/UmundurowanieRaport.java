/*
 * Builds a Word (DOCX) report for one uniform item, chosen by the integer key given to the
 * constructor. drukujRaport first calls pobierzDane, which runs three Derby queries in a fixed
 * order: the item's own row goes into umundurowanieFx, its sizes into one observable list, and its
 * issuances (joined with firefighters) into another. Each query method opens its own connection
 * and statement, closes them through zamknijPolaczenie in a finally block, and logs failures
 * instead of rethrowing them. The report then gets a title, a general section, and size and user
 * tables that appear only when their lists have rows. The file is saved under a timestamped name
 * and its path handed to Metody to open.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Umundurowanie;

import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

import org.apache.log4j.Logger;
import org.apache.poi.xwpf.usermodel.Borders;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieRozmiarFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieWlascicielFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class UmundurowanieRaport {

    /**
     * SQL and I/O exceptions caught anywhere in this class are logged here and not passed back to
     * the caller.
     */
    private static final Logger log = Logger.getLogger(UmundurowanieRaport.class);

    /**
     * Key of the UMUNDUROWANIE row; set once in the constructor and concatenated into the WHERE
     * clause of all three queries.
     */
    private int identyfikator;

    /**
     * Filled by pobierzPodstawoweDane; if no row matches the key, it keeps the values of a freshly
     * constructed UmundurowanieFx.
     */
    private UmundurowanieFx umundurowanieFx = new UmundurowanieFx();
    /**
     * Rows are only ever appended here, never cleared, so a second drukujRaport call on the same
     * instance repeats the earlier size rows in the table.
     */
    private ObservableList<UmundurowanieRozmiarFx> rozmiaryUmundurowania = FXCollections.observableArrayList();
    /**
     * Same append-only rule as the size list, for the issuance rows shown in the users table.
     */
    private ObservableList<UmundurowanieWlascicielFx> wlascicieleUmundurowania = FXCollections.observableArrayList();

    /**
     * Stores the key only; no database work happens until drukujRaport.
     */
    public UmundurowanieRaport(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    /**
     * Reads at most one item row; the single next() call means any further matching rows are
     * ignored.
     */
    private void pobierzPodstawoweDane() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // The key is an int, so the concatenated text is always a plain number; "*FROM" still
            // parses as SELECT * FROM.
            String sqlAkcja = "SELECT *FROM UMUNDUROWANIE WHERE UMUNDUROWANIE_ID=" + identyfikator;
            ResultSet resultSet = statement.executeQuery(sqlAkcja);
            // When no row matches, no setter runs and the report is built from the default field
            // values.
            if (resultSet.next()) {
                umundurowanieFx.setIdentyfikator(resultSet.getInt("UMUNDUROWANIE_ID"));
                umundurowanieFx.setNazwa(resultSet.getString("NAZWA"));
                umundurowanieFx.setPrzeznaczenie(resultSet.getString("PRZEZNACZENIE"));
                umundurowanieFx.setRodzaj(resultSet.getString("RODZAJ"));
                // DATA_ZAKUPU and DATA_PRODUKCJI are read as text and converted to LocalDate by
                // KonwerterDatyICzasu.
                umundurowanieFx.setDataZakupu(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_ZAKUPU")));
                umundurowanieFx.setStan(resultSet.getString("STAN"));
                umundurowanieFx.setLokalizacjaUmundurowania(resultSet.getString("LOKALIZACJA"));
                umundurowanieFx.setLiczbaUmundurowania(resultSet.getInt("ILOSC"));
                umundurowanieFx.setNotatkaOUmundurowaniu(resultSet.getString("NOTATKA"));
                umundurowanieFx.setArchiwum(resultSet.getString("ARCHIWUM"));
                umundurowanieFx.setNumerInwentarzowy(resultSet.getString("NUMER_INWENTARZOWY"));
                umundurowanieFx.setDataProdukcji(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_PRODUKCJI")));
            }
        } catch (SQLException s) {
            // Both catch branches just log, and the finally block still releases the statement and
            // connection.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Closing the statement also closes its current ResultSet under JDBC rules, which is
            // why the ResultSet is never closed by name.
            zamknijPolaczenie(statement, connection);
        }
    }

    // Wyświetla jakie rozmiary ma umundurowanie
    private void wyswietlTabeleRozmiary() {
        // Loads every size row linked to this item, one UmundurowanieRozmiarFx per row.
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // Implicit join through the WHERE clause; the quoted aliases contain spaces and Polish
            // letters and must match the labels passed to the getters below exactly. For example,
            // an item with two size rows yields two result rows.
            String sql = "SELECT UMUNDUROWANIE_ROZMIAR.ROZMIAR_ID as identyfikator, " +
                    "UMUNDUROWANIE_ROZMIAR.NAZWA as \"Nazwa rozmiaru\", " +
                    "UMUNDUROWANIE_ROZMIAR.WARTOSC as \"Wartość\" " +
                    "FROM UMUNDUROWANIE_ROZMIAR, UMUNDUROWANIE " +
                    "WHERE UMUNDUROWANIE.UMUNDUROWANIE_ID=" + identyfikator +" "+
                    "AND UMUNDUROWANIE.UMUNDUROWANIE_ID=UMUNDUROWANIE_ROZMIAR.UMUNDUROWANIE_ID";
            log.debug("SQL (Podgląd rozmiarów umundurowania): " + sql);
            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next())
            {
                UmundurowanieRozmiarFx rozmiar = new UmundurowanieRozmiarFx();
                rozmiar.setIdentyfikator(resultSet.getInt("identyfikator"));
                rozmiar.setNazwaWymiaru(resultSet.getString("Nazwa rozmiaru"));
                // WARTOSC is read as an integer; under JDBC a SQL NULL comes back as 0.
                rozmiar.setWartoscWymiaru(resultSet.getInt("Wartość"));
                rozmiaryUmundurowania.add(rozmiar); // Dodaje do Observable Listy żeby potem łatwo to wyświetlić w tabli
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(statement, connection);
        }
    }

    /**
     * Loads every issuance of this item with the firefighter's name, joining three tables.
     */
    private void wyswietlTabeleUzytkownicy() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // Each date column is split into its date and time parts and joined with a space into
            // one text value. Under SQL rules, concatenating a NULL gives NULL, so an item not yet
            // returned yields a null "Data odebrania".
            String sql = "SELECT UMUNDUROWANIE_WLASC.WLASCICEL_ID as identyfikator, " +
                    "STRAZACY.Strazak_Id as identyfikatorStrazaka, " +
                    "STRAZACY.IMIE as \"Imię\", " +
                    "STRAZACY. NAZWISKO as \"Nazwisko\", " +
                    "date(UMUNDUROWANIE_WLASC.DATA_PRZYZNANIA) || ' ' || time(UMUNDUROWANIE_WLASC.DATA_PRZYZNANIA) as \"Data przyznania\", " +
                    "date(UMUNDUROWANIE_WLASC.DATA_ODEBRANIA) || ' ' || time(UMUNDUROWANIE_WLASC.DATA_ODEBRANIA) as \"Data odebrania\", " +
                    "UMUNDUROWANIE_WLASC.UWAGI as \"Uwagi\" " +
                    "FROM UMUNDUROWANIE_WLASC, UMUNDUROWANIE, STRAZACY " +
                    "WHERE UMUNDUROWANIE.UMUNDUROWANIE_ID="+ identyfikator + " " +
                    "AND UMUNDUROWANIE.UMUNDUROWANIE_ID=UMUNDUROWANIE_WLASC.UMUNDUROWANIE_ID " +
                    "AND UMUNDUROWANIE_WLASC.STRAZAK_ID=STRAZACY.STRAZAK_ID";
            log.debug("SQL (Podgląd użytkownicy umundurowania): " + sql);
            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next())
            {
                UmundurowanieWlascicielFx uzytkownikUmundurowania = new UmundurowanieWlascicielFx();
                uzytkownikUmundurowania.setIdentyfikator(resultSet.getInt("identyfikator"));
                uzytkownikUmundurowania.setIdentyfikatorWlasciciela(resultSet.getInt("identyfikatorStrazaka"));
                // Plain Java concatenation, so a null first or last name appears as the text
                // "null".
                uzytkownikUmundurowania.setImieNazwisko(resultSet.getString("Imię")+" "+resultSet.getString("Nazwisko"));
                // The issue time is parsed into a timestamp, while the return time is kept as raw
                // text so that its null can pass through to the report.
                uzytkownikUmundurowania.setDataWydania(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Data przyznania")));
                uzytkownikUmundurowania.setDataZwrotuS(resultSet.getString("Data odebrania"));
                uzytkownikUmundurowania.setUwagi(resultSet.getString("Uwagi"));
                wlascicieleUmundurowania.add(uzytkownikUmundurowania); // Dodaje do Observable Listy żeby potem łatwo to wyświetlić w tabli
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(statement, connection);
        }
    }

    /**
     * Each close has its own try, so a failure closing the statement still lets the connection
     * close.
     */
    private void zamknijPolaczenie(Statement statement, Connection connection) {
        try {
            if (statement != null) statement.close();
        } catch (SQLException e) {
            log.error(e);
        }
        try {
            if (connection != null) connection.close();
        } catch (SQLException e) {
            log.error(e);
        }
    }
    /**
     * The three loads are independent, each with its own connection; all must finish before
     * drukujRaport reads the fields and lists.
     */
    private void pobierzDane()
    {
        pobierzPodstawoweDane();
        wyswietlTabeleRozmiary();
        wyswietlTabeleUzytkownicy();

    }
    /**
     * Public entry point: loads the data, builds the document in memory, writes it to disk and
     * then opens it.
     */
    public void drukujRaport() {
     pobierzDane();
        // The pattern uses only digits, dashes and an underscore, so the timestamp can be used
        // inside a file name without colons.
        String czasWygenerowaniaRaportu = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss"));

            String rNazwa = umundurowanieFx.getNazwa(); //nazwa
        String rPrzeznaczenie = umundurowanieFx.getPrzeznaczenie();
        String rRodzaj = umundurowanieFx.getRodzaj(); //Typ
        // LocalDate.toString gives the ISO form, for example year-month-day with dashes.
        String rDataZakupu = umundurowanieFx.getDataZakupu().toString();
        String rDataProdukcji = umundurowanieFx.getDataProdukcji().toString();
            String rStan = umundurowanieFx.getStan(); //Stan
            String rLokalizacja = umundurowanieFx.getLokalizacjaUmundurowania(); //Gdzie jest
            String rNumerInwentarzowy = umundurowanieFx.getNumerInwentarzowy(); //Numer inwentarzowy
        // The count is turned into text so it fits the string arrays used for the general section.
        String rIlosc= Integer.toString(umundurowanieFx.getLiczbaUmundurowania()); // liczba sztuk
        String rNotatka = umundurowanieFx.getNotatkaOUmundurowaniu(); //Notatka

        // Header texts only; the "Lp." column is put in front of them when each table is built.
        String[] nazwyKolumnRozmiary = {"Nazwa rozmiaru: ", "Wartość"};
            String[] nazwyKolumnWlasciciele = {"Imię i Nazwisko użytkownika: ", "Czas wydania: ", "Czas zwrotu: ","Uwagi: "};

            try {

                // The whole document is held in memory and written to disk only after all sections
                // exist.
                XWPFDocument document = new XWPFDocument(); //Tworzenie pliku DOCX z biblioteki POI

                XWPFParagraph tytulRaportuZarzadu = document.createParagraph(); // Towrzę Paragraf
                XWPFRun runTytul = tytulRaportuZarzadu.createRun(); // Tworze Run.
                runTytul.setText("Raport umundurowania - " + rNazwa); // Dodaje tekst do Run-a.
                runTytul.setFontSize(Stale.czcionkaTytul);// Ustawiam czcionkę na Run.
                runTytul.setFontFamily("Tahoma");
                runTytul.setBold(true);
                tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
                // OOXML spacing is in twentieths of a point, so 400 leaves 20 pt under the title,
                // and the value 10 used below is half a point.
                tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
                tytulRaportuZarzadu.setSpacingAfter(400);


                XWPFParagraph daneOsoboweTekst = document.createParagraph(); // Towrzę Paragraf
                XWPFRun run1 = daneOsoboweTekst.createRun(); // Tworze Run.
                run1.setText("Ogólne"); // Dodaje tekst do Run-a.
                run1.setFontSize(Stale.czcionkaNaglowkow);// Ustawiam czcionkę na Run.
                run1.setFontFamily("Tahoma");
                run1.setBold(true);
                daneOsoboweTekst.setAlignment(ParagraphAlignment.LEFT);
                daneOsoboweTekst.setSpacingAfter(10);

                // Nazwy i wartości danych ogólnych, pomijane gdy wartość jest pusta
                String[] tablicaNazw = {"Nazwa: ", "Przeznaczenie: ", "Rodzaj: ", "Numer inwentarzowy: ", "Lokalizacja: ", "Data zakupu: ","Data produkcji: ", "Stan: ", "Liczba sztuk: ", "Opis: "};
                // Parallel to tablicaNazw: index i pairs a label with its value, so both arrays
                // must keep the same order and length (ten entries).
                String[] tablicaWartosci = {rNazwa, rPrzeznaczenie, rRodzaj, rNumerInwentarzowy, rLokalizacja, rDataZakupu, rDataProdukcji, rStan,rIlosc, rNotatka};

                // One paragraph per field, left empty for fields that are skipped.
                XWPFParagraph[] parafraf = new XWPFParagraph[tablicaNazw.length];
                XWPFRun[] run = new XWPFRun[tablicaNazw.length * 2];

                for (int i = 0; i < tablicaNazw.length; i++) {
                    // Only the exact empty string is skipped; a null value is not equal to "" and
                    // so still gets a paragraph.
                    if (!"".equals(tablicaWartosci[i])) {
                        parafraf[i] = document.createParagraph();
                        // The plain label run and the bold value run share one paragraph, so
                        // "Stan: " and its value print on one line.
                        run[i] = parafraf[i].createRun();
                        run[i].setText(tablicaNazw[i]);
                        run[i].setFontSize(Stale.czcionkaParagrafow);
                        run[i].setFontFamily("Tahoma");
                        parafraf[i].setAlignment(ParagraphAlignment.LEFT);


                        run[i + 1] = parafraf[i].createRun();
                        run[i + 1].setText(tablicaWartosci[i]);
                        run[i + 1].setFontSize(Stale.czcionkaParagrafow);
                        run[i + 1].setFontFamily("Tahoma");
                        run[i + 1].setBold(true);
                        parafraf[i].setAlignment(ParagraphAlignment.LEFT);
                        parafraf[i].setSpacingAfter(10);
                    }
                }


                //  -----------------------------------TABELA ROZMIARÓW-----------------------------------
                if (rozmiaryUmundurowania.size()>0) {
                    XWPFParagraph szkolenia = document.createParagraph();
                    XWPFRun runTabelaSzkolenia = szkolenia.createRun(); // Tworze Run.
                    runTabelaSzkolenia.setText("Rozmiary"); // Dodaje tekst do Run-a.
                    runTabelaSzkolenia.setFontSize(Stale.czcionkaNaglowkow);
                    runTabelaSzkolenia.setFontFamily("Tahoma");
                    runTabelaSzkolenia.setBold(true);
                    szkolenia.setAlignment(ParagraphAlignment.LEFT);
                    szkolenia.setSpacingAfter(10);

                    // In POI a new table starts with one row holding one cell; that cell becomes
                    // "Lp." and the loop below appends one cell per header, giving three columns.
                    XWPFTable table = document.createTable();
                    // Top, left, bottom and right cell margins, in twentieths of a point.
                    table.setCellMargins(20, 60, 20, 60);

                    //Here's the header row:

                    XWPFTableRow tableRowOne = table.getRow(0);
                    tableRowOne.getCell(0).setText("Lp.");

                    for (int a = 0; a < nazwyKolumnRozmiary.length; a++) {
                        tableRowOne.addNewTableCell().setText(nazwyKolumnRozmiary[a]);
                    }

                    //and now the subsequent rows:
                    for (int i = 0; i < rozmiaryUmundurowania.size(); i++) {
                        // createRow copies the current column count, so cells 0 to 2 exist without
                        // being added by hand.
                        XWPFTableRow tableRowTwo = table.createRow();
                        // Row numbers start at 1, for example 1 and 2 for two sizes.
                        tableRowTwo.getCell(0).setText(Integer.toString((i + 1)));
                        tableRowTwo.getCell(1).setText(rozmiaryUmundurowania.get(i).getNazwaWymiaru());
                        tableRowTwo.getCell(2).setText(Integer.toString(rozmiaryUmundurowania.get(i).getWartoscWymiaru()));
                    }
                }
                //  -----------------------------------TABELA UŻYTKOWNIKÓW-----------------------------------
                if (wlascicieleUmundurowania.size()>0) {
                    XWPFParagraph odznaczenia = document.createParagraph();
                    XWPFRun runTabelaOdznaczenia = odznaczenia.createRun(); // Tworze Run.
                    runTabelaOdznaczenia.setText("Użytkownicy: "); // Dodaje tekst do Run-a.
                    runTabelaOdznaczenia.setFontSize(Stale.czcionkaNaglowkow);
                    runTabelaOdznaczenia.setFontFamily("Tahoma");
                    runTabelaOdznaczenia.setBold(true);
                    odznaczenia.setAlignment(ParagraphAlignment.LEFT);
                    odznaczenia.setSpacingAfter(10);

                    XWPFTable table = document.createTable();
                    table.setCellMargins(20, 60, 20, 60);

                    //Here's the header row:

                    XWPFTableRow tableRowOne = table.getRow(0);
                    tableRowOne.getCell(0).setText("Lp.");

                    for (int a = 0; a < nazwyKolumnWlasciciele.length; a++) {
                        tableRowOne.addNewTableCell().setText(nazwyKolumnWlasciciele[a]);
                    }

                    //and now the subsequent rows:
                    for (int i = 0; i < wlascicieleUmundurowania.size(); i++) {
                        XWPFTableRow tableRowTwo = table.createRow();
                        tableRowTwo.getCell(0).setText(Integer.toString((i + 1)));
                        tableRowTwo.getCell(1).setText(wlascicieleUmundurowania.get(i).getImieNazwisko());
                        tableRowTwo.getCell(2).setText(wlascicieleUmundurowania.get(i).getDataWydania().toString());
                        String dataZwrotu = wlascicieleUmundurowania.get(i).getDataZwrotuS();
                        // A null return time, which the query produces for items not yet returned,
                        // becomes an empty cell.
                        tableRowTwo.getCell(3).setText(dataZwrotu != null ? dataZwrotu : "");
                        tableRowTwo.getCell(4).setText(wlascicieleUmundurowania.get(i).getUwagi());
                    }
                }

                //---------------------------
                //     Tworzenie pliku      -
                //---------------------------
                String sciezka = "ZarzadzanieOSP/Raporty/Umundurowanie/" + czasWygenerowaniaRaportu + "_" + rNazwa + "-Umundurowanie"+ ".docx";
                FileOutputStream output = new FileOutputStream(sciezka);
                document.write(output);
                // The stream is closed only after a successful write; a write failure jumps to the
                // catch below.
                output.close();


                // Reached only after the file was written, so the path passed in points to a
                // finished document.
                Metody.otworzDokumentDocxLubFolder(sciezka);
            }

            catch (IOException ex) {
                // On an I/O failure the error is logged, and no document or folder is opened.
                log.error(ex);
            }
        }
}
