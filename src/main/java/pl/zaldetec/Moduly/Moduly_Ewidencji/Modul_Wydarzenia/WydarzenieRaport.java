/*
 * Builds a Word report for one event. drukujRaport first loads the event's main fields from the
 * Derby database by its identifier. It then loads the event's participants, joined with the
 * firefighter table, and the event's attached files from the SQLite database, and stores all of it
 * in the instance's fields. Next it writes a title, a general section of label and value
 * paragraphs, and a participants table and a files table (each only when rows were found) into an
 * XWPFDocument. Finally it saves the document under a timestamped file name made safe for the file
 * system, and opens it; load failures are only logged, so the report is written from whatever data
 * did load.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Wydarzenia;

import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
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
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Pliki.WydarzeniePlikFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Each instance is bound to one event identifier given at construction, and drukujRaport runs
 * every loading step itself, so no other call is needed before it.
 */
public class WydarzenieRaport {
    private static final Logger log = Logger.getLogger(WydarzenieRaport.class);
    private int identyfikator;
    /**
     * Filled by pobierzPodstawoweDane; if no row matches the identifier, it keeps the state of a
     * newly built WydarzenieFx.
     */
    private WydarzenieFx wydarzenieFx = new WydarzenieFx();
    /**
     * Rows are appended by wyswietlTabeleUczestnicy, one per participant link of the event; when
     * the list is empty, the participants section is left out of the report.
     */
    private ObservableList<WydarzenieUczestnikFx> uczestnicyWydarzenia = FXCollections.observableArrayList();
    /**
     * Rows are appended by wyswietlTabelePliki; when the list is empty, the files section is left
     * out of the report.
     */
    private ObservableList<WydarzeniePlikFx>  plikiWydarzenia = FXCollections.observableArrayList();

    public WydarzenieRaport(int identyfikator) {
        this.identyfikator = identyfikator;
    }


    /**
     * Reads the WYDARZENIA row whose WYDARZENIE_ID equals the identifier and copies its columns
     * into wydarzenieFx; only the first row is used, and the start and end columns are converted
     * from text to timestamps.
     */
    private void pobierzPodstawoweDane() {
        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sqlAkcja = "SELECT *FROM WYDARZENIA WHERE WYDARZENIE_ID=" + identyfikator;
            resultSet = statement.executeQuery(sqlAkcja);
            if (resultSet.next()) {
                wydarzenieFx.setIdentyfikator(resultSet.getInt("WYDARZENIE_ID"));
                wydarzenieFx.setNazwa(resultSet.getString("NAZWA"));
                wydarzenieFx.setRodzaj(resultSet.getString("RODZAJ"));
                wydarzenieFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));
                wydarzenieFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));
                wydarzenieFx.setNotatka(resultSet.getString("NOTATKA"));
                wydarzenieFx.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));
                wydarzenieFx.setArchiwum(resultSet.getString("ARCHIWUM"));
            }
        } catch (SQLException s) {
          // Errors are logged and not rethrown, so drukujRaport carries on with whatever fields
          // were already set.
          log.error(s);
        } catch (Exception e) {
          log.error(e);
        }
    }

    /**
     * Joins WYDARZENIA_UCZESTNICY with STRAZACY on STRAZAK_ID for the current event and appends
     * one WydarzenieUczestnikFx per result row.
     */
    private void wyswietlTabeleUczestnicy() {

        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // The column aliases here are the exact labels read back from the result set below, so
            // renaming one requires changing both places.
            String sql = "SELECT WYDARZENIA_UCZESTNICY.UCZESTNIK_ID as identyfikator,WYDARZENIA_UCZESTNICY.STRAZAK_ID as identyfikatorUczestnika,WYDARZENIA_UCZESTNICY.WYDARZENIE_ID as identyfikatorWydarzenia,STRAZACY.IMIE AS Imie, STRAZACY.NAZWISKO AS \"Nazwisko\", WYDARZENIA_UCZESTNICY.FUNKCJA as \"Funkcja\" FROM STRAZACY, WYDARZENIA_UCZESTNICY, WYDARZENIA where WYDARZENIA.WYDARZENIE_ID=" + identyfikator + " AND WYDARZENIA.WYDARZENIE_ID=WYDARZENIA_UCZESTNICY.WYDARZENIE_ID AND STRAZACY.STRAZAK_ID = WYDARZENIA_UCZESTNICY.STRAZAK_ID";

            log.debug("SQL (Podgląd uczestników wydarzenia): " + sql);

            resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                WydarzenieUczestnikFx uczestnikWydarzenia = new WydarzenieUczestnikFx();
                uczestnikWydarzenia.setIdentyfikator(resultSet.getInt("identyfikator"));
                uczestnikWydarzenia.setIdentyfikatorUczestnika(resultSet.getInt("identyfikatorUczestnika"));
                uczestnikWydarzenia.setIdentyfikatorWydarzenia(resultSet.getInt("identyfikatorWydarzenia"));
                uczestnikWydarzenia.setImie(resultSet.getString("Imie"));
                uczestnikWydarzenia.setNazwisko(resultSet.getString("Nazwisko"));
                uczestnikWydarzenia.setFunkcja(resultSet.getString("Funkcja"));
                uczestnicyWydarzenia.add(uczestnikWydarzenia);
            }

        } catch (SQLException s) {
            // As with the main fields, a failure is only logged, and participants added before it
            // stay in the list.
            log.error(s);

        } catch (Exception e) {
            log.error(e);

        }

    }

    /**
     * Loads attachment metadata from the SQLite PLIKI table; a row belongs to this event when
     * NAZWA_ID is the literal 'WYDARZENIE_ID' and POLACZENIE_ID equals the identifier as text, so
     * identifier 7 matches POLACZENIE_ID '7'.
     */
    private void wyswietlTabelePliki() {

        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;

        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            WydarzeniePlikFx plik;
            String sql = "SELECT PLIK_ID, NAZWA, FORMAT, INFORMACJE FROM PLIKI WHERE NAZWA_ID='WYDARZENIE_ID' AND POLACZENIE_ID='" + identyfikator +"'";


            preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            resultSetSQLite = preparedStatementSQLite.executeQuery();
            while (resultSetSQLite.next()) {
                plik = new WydarzeniePlikFx();
                // PLIK_ID is read as text and parsed; a non-numeric value throws
                // NumberFormatException, which the generic catch handles by ending the loop while
                // keeping the files already added.
                plik.setIdentyfikator(Integer.parseInt(resultSetSQLite.getString("PLIK_ID")));
                plik.setNazwa(resultSetSQLite.getString("NAZWA"));
                plik.setFormat(resultSetSQLite.getString("FORMAT"));
                plik.setInformacje(resultSetSQLite.getString("INFORMACJE"));
                plikiWydarzenia.add(plik);
            }

        } catch (SQLException s) {
            log.error(s);

        } catch (Exception e) {
            log.error(e);

        } finally {
            // Resources are closed in the reverse order of opening, and any exception while
            // closing is only logged.
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
                log.error(e);

            }
        }
    }

    /**
     * Each loader fills its own field independently, and all three must run before drukujRaport
     * reads those fields.
     */
    private void pobierzDane() {
        pobierzPodstawoweDane();
        wyswietlTabeleUczestnicy();
        wyswietlTabelePliki();
    }

    /**
     * Loads the data, builds the document top to bottom in the order its paragraphs and tables are
     * created, then writes and opens it; an IOException while writing is logged, and the document
     * is then not opened.
     */
    public void drukujRaport() {
        pobierzDane();
        // The pattern uses dashes and an underscore instead of colons and spaces so that the
        // timestamp can be part of a file name.
        String czasWygenerowaniaRaportu = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss"));

        String rNazwa = wydarzenieFx.getNazwa();
        String rRodzaj = wydarzenieFx.getRodzaj();
        String rCzasRozpoczecia = wydarzenieFx.getCzasRozpoczeciaDoWyswietlenia();
        String rCzasZakonczenia = wydarzenieFx.getCzasZakonczeniaDoWyswietlenia();
        String rCzasTrwania = wydarzenieFx.getCzasTrwania();
        String rOpis = wydarzenieFx.getNotatka();



        String[] nazwyKolumnUczestnicy = {"Imię i nazwisko", "Funkcja"};
        String[] nazwyKolumnPliki = {"Nazwa pliku", "Format", "Informacje o pliku"};

        try {
            XWPFDocument document = new XWPFDocument();
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph(); // Tytuł

            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            runTytul.setText("Raport z wydarzenia - " + rNazwa);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            // Spacing is given in twentieths of a point, so 400 leaves 20 pt under the title, and
            // the 10 used below gives half a point.
            tytulRaportuZarzadu.setSpacingAfter(400);


            XWPFParagraph daneOsoboweTekst = document.createParagraph(); // Ogólne
            XWPFRun run1 = daneOsoboweTekst.createRun();
            run1.setText("Ogólne");
            run1.setFontSize(Stale.czcionkaNaglowkow);
            run1.setFontFamily("Tahoma");
            run1.setBold(true);
            daneOsoboweTekst.setAlignment(ParagraphAlignment.LEFT);
            daneOsoboweTekst.setSpacingAfter(10);

            // Labels and values are paired by index, so both arrays must keep the same order and
            // length.
            String[] tablicaNazw = {"Nazwa: ", "Rodzaj: ","Czas rozpoczęcia: ", "Czas zakończenia: ", "Czas trwania: ", "Opis: "};
            String[] tablicaWartosci = {rNazwa, rRodzaj, rCzasRozpoczecia, rCzasZakonczenia, rCzasTrwania, rOpis};

            XWPFParagraph[] parafraf = new XWPFParagraph[tablicaNazw.length];
            XWPFRun[] run = new XWPFRun[tablicaNazw.length * 2];

            for (int i = 0; i < tablicaNazw.length; i++) {

                // jeżeli wartość pola jest pusta to nie wpisujemy jej do raportu
                if (!"".equals(tablicaWartosci[i])) {
                    // Only a value equal to the empty string is left out; each kept field becomes
                    // one paragraph with a plain label run followed by a bold value run.
                    parafraf[i] = document.createParagraph();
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

            // Tabela uczestników
            if (uczestnicyWydarzenia.size() > 0) {
                XWPFParagraph szkolenia = document.createParagraph();
                XWPFRun runTabelaSzkolenia = szkolenia.createRun();
                runTabelaSzkolenia.setText("UczestnicyInnegoDzialania");
                runTabelaSzkolenia.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaSzkolenia.setFontFamily("Tahoma");
                runTabelaSzkolenia.setBold(true);


                szkolenia.setAlignment(ParagraphAlignment.LEFT);
                szkolenia.setSpacingAfter(10);


                // createTable starts with one row holding one cell, which becomes the header
                // 'Lp.'; the two added cells give three columns.
                XWPFTable table = document.createTable();
                // Margins are top, left, bottom and right in twentieths of a point, which is 1 pt
                // vertically and 3 pt horizontally.
                table.setCellMargins(20, 60, 20, 60);

                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for (int a = 0; a < nazwyKolumnUczestnicy.length; a++) {
                    tableRowOne.addNewTableCell().setText(nazwyKolumnUczestnicy[a]);
                }
                for (int i = 0; i < uczestnicyWydarzenia.size(); i++) {
                    // createRow gives the new row the same cell count as the first row, so cells 0
                    // to 2 exist; column 0 holds a 1-based ordinal, so the third participant gets
                    // 3.
                    XWPFTableRow tableRowTwo = table.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(uczestnicyWydarzenia.get(i).getImie() + " " + uczestnicyWydarzenia.get(i).getNazwisko());
                    tableRowTwo.getCell(2).setText(uczestnicyWydarzenia.get(i).getFunkcja());
                }
            }

            // Tabela plików
            if (plikiWydarzenia.size() > 0) {
                XWPFParagraph szkolenia = document.createParagraph();
                XWPFRun runTabelaSzkolenia = szkolenia.createRun();
                runTabelaSzkolenia.setText("Plik");
                runTabelaSzkolenia.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaSzkolenia.setFontFamily("Tahoma");
                runTabelaSzkolenia.setBold(true);


                szkolenia.setAlignment(ParagraphAlignment.LEFT);
                szkolenia.setSpacingAfter(10);


                // Same layout as the participants table, but the header gets three added cells, so
                // the table has four columns, read by index 0 to 3.
                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);

                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for (int a = 0; a < nazwyKolumnPliki.length; a++) {
                    tableRowOne.addNewTableCell().setText(nazwyKolumnPliki[a]);
                }
                for (int i = 0; i < plikiWydarzenia.size(); i++) {
                    XWPFTableRow tableRowTwo = table.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(plikiWydarzenia.get(i).getNazwa());
                    tableRowTwo.getCell(2).setText(plikiWydarzenia.get(i).getFormat());
                    tableRowTwo.getCell(3).setText(plikiWydarzenia.get(i).getInformacje());
                }
            }

            // Backslash, slash, colon, asterisk, question mark, double quote, angle brackets, pipe
            // and control characters in the event name become underscores, so 'A/B: test' gives
            // 'A_B_ test', and String.valueOf turns a null name into the text null. The relative
            // path is resolved against the working directory; its folders must already exist, or
            // FileOutputStream throws an IOException, which is logged.
            String sciezka = ("ZarzadzanieOSP/Raporty/Wydarzenia/" + czasWygenerowaniaRaportu + "_" + String.valueOf(rNazwa).replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_") + "-Raport_Inne_Dzialania.docx");

            FileOutputStream output = new FileOutputStream(sciezka);
            document.write(output);
            output.close();
            // The document is opened only after the stream is closed, so the file is complete on
            // disk.
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            log.error(ex);
        }
    }
}
