/*
 * Builds a Word (.docx) report for one duty record, chosen by the integer key passed to the
 * constructor. drukujRaport first calls pobierzDane, which fills the shared dyzurFx from the
 * DYZURY row and appends joined participant rows to uczestnicy. It then writes a bold title, a
 * block of label/value paragraphs and, when participants exist, a numbered table. Finally it saves
 * the file under a time-stamped name and hands the path to Metody to open. Loading errors are only
 * logged, so the report is built from whatever was filled before the failure.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Dyzury;

import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;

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
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Dyzury.DyzurFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Dyzury.DyzurUczestnikFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class DyzurRaport {
    private static final Logger log = Logger.getLogger(DyzurRaport.class);
    private int identyfikator;
    /**
     * Starts as an empty DyzurFx; if no DYZURY row matches, the report is written from its default
     * values.
     */
    private DyzurFx dyzurFx = new DyzurFx();
    /**
     * Appended to by wyswietlTabeleUczestnicy; its size alone decides whether the participants
     * section and table appear.
     */
    private ObservableList<DyzurUczestnikFx> uczestnicy = FXCollections.observableArrayList();

    public DyzurRaport(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    private void pobierzPodstawoweDane() {
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String sql = "SELECT *FROM DYZURY WHERE WIERSZ_ID=" + identyfikator;
            ResultSet resultSet = statement.executeQuery(sql);
            // Only the first matching row is read; with no match nothing is set and the method
            // returns silently.
            if (resultSet.next()) {
                dyzurFx.setIdentyfikator(resultSet.getInt("WIERSZ_ID"));
                dyzurFx.setNumer(resultSet.getString("NUMER"));
                dyzurFx.setRodzaj(resultSet.getString("RODZAJ"));
                // Start and end times are stored as text in the database and converted to
                // timestamps here, so the getters used in drukujRaport can format them for
                // display.
                dyzurFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet
                        .getString("CZAS_ROZPOCZECIA")));
                dyzurFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet
                        .getString("CZAS_ZAKONCZENIA")));
                dyzurFx.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));
                dyzurFx.setOpisDyzuru(resultSet.getString("OPIS"));
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    private void wyswietlTabeleUczestnicy() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // Inner join across three tables: a participant row appears only if it belongs to this
            // duty and its STRAZAK_ID matches a row in STRAZACY. The aliases are the column labels
            // read back below.
            String sql = "SELECT DYZURY_DYZURUJACY.WIERSZ_ID as identyfikator,DYZURY_DYZURUJACY.STRAZAK_ID as identyfikatorUczestnika,DYZURY_DYZURUJACY.UWAGI as uwagi,DYZURY_DYZURUJACY.DYZUR_ID as identyfikatorDyzuru,STRAZACY.IMIE AS imie, STRAZACY.NAZWISKO AS nazwisko " +
                    "FROM STRAZACY, DYZURY_DYZURUJACY, DYZURY " +
                    "WHERE DYZURY.WIERSZ_ID=" + identyfikator +
                    " AND DYZURY.WIERSZ_ID=DYZURY_DYZURUJACY.DYZUR_ID " +
                    "AND STRAZACY.STRAZAK_ID = DYZURY_DYZURUJACY.STRAZAK_ID";
            log.debug("SQL (Podgląd uczestników dyżuru): " + sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while(resultSet.next()){
                DyzurUczestnikFx uczestnikDyzuru = new DyzurUczestnikFx();
                uczestnikDyzuru.setIdentyfikator(resultSet.getInt("identyfikator"));
                uczestnikDyzuru.setIdentyfikatorStrazaka(resultSet.getInt("identyfikatorUczestnika"));
                uczestnikDyzuru.setIdentyfikatorDyzuru(resultSet.getInt("identyfikatorDyzuru"));
                uczestnikDyzuru.setImie(resultSet.getString("imie"));
                uczestnikDyzuru.setNazwisko(resultSet.getString("nazwisko"));
                // Name and surname are joined with one space; this combined value is what the
                // report table shows.
                uczestnikDyzuru.setImieINazwisko(resultSet.getString("imie") + " " + resultSet.getString("nazwisko"));
                uczestnikDyzuru.setUwagi(resultSet.getString("uwagi"));
                uczestnicy.add(uczestnikDyzuru);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Both loads use the same identifier and run in sequence; the participant query still runs
     * even if the first load failed.
     */
    private void pobierzDane() {
        pobierzPodstawoweDane();
        wyswietlTabeleUczestnicy();
    }

    public void drukujRaport() {
        // Data is loaded at print time, so the document reflects the database at that moment.
        pobierzDane();

        // The current local time is read once and used only to build the file name.
        Calendar cal = new GregorianCalendar();
        // Calendar.MONTH is zero-based
        int miesiac = cal.get(Calendar.MONTH) + 1;
        int rok = cal.get(Calendar.YEAR);
        int dzien = cal.get(Calendar.DAY_OF_MONTH);
        int godzina = cal.get(Calendar.HOUR_OF_DAY);
        int minuta = cal.get(Calendar.MINUTE);
        int sekunda = cal.get(Calendar.SECOND);

        String rNaumer = dyzurFx.getNumer();
        String rRodzaj = dyzurFx.getRodzaj();
        String rDataRozpcozecia = dyzurFx.getCzasRozpoczeciaDoWyswietlenia();
        String rDataZakonczenia = dyzurFx.getCzasZakonczeniaDoWyswietlenia();
        String rCzasTrwania = dyzurFx.getCzasTrwania();
        String rOpis = dyzurFx.getOpisDyzuru();

        String[] nazwyKolumnUczestnicy = {"Imię i nazwisko", "Uwagi"};

        try {
            XWPFDocument document = new XWPFDocument();

            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            runTytul.setText("Raport z dyżuru - " + rNaumer);
            runTytul.setFontSize(Stale.czcionkaRozmiarRaportTytul);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(400);

            XWPFParagraph daneOsoboweTekst = document.createParagraph();
            XWPFRun run1 = daneOsoboweTekst.createRun();
            run1.setText("Ogólne");
            run1.setFontSize(Stale.czcionkaNaglowkow);
            run1.setFontFamily("Tahoma");
            run1.setBold(true);
            daneOsoboweTekst.setAlignment(ParagraphAlignment.LEFT);
            daneOsoboweTekst.setSpacingAfter(10);

            // Labels and values are paired by index, so both arrays must keep the same order and
            // length.
            String[] tablicaNazw = {"Numer: ", "Rodzaj: ", "Rozpoczęcie: ", "Zakończenie: ", "Czas trwania: ", "Opis: "};
            String[] tablicaWartosci = {rNaumer, rRodzaj, rDataRozpcozecia, rDataZakonczenia, rCzasTrwania, rOpis};
            XWPFParagraph[] parafraf = new XWPFParagraph[tablicaNazw.length];
            XWPFRun[] run = new XWPFRun[tablicaNazw.length * 2];
            for (int i = 0; i < tablicaNazw.length; i++) {
                // Only an exact empty string suppresses a line. For example, an empty OPIS leaves
                // out the "Opis: " paragraph, while other values, null included, still get a
                // paragraph.
                if (!"".equals(tablicaWartosci[i])) {
                    // Each kept pair gets its own paragraph holding two runs: the plain label
                    // followed by the bold value.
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

            // With zero participants, neither the heading nor the table is written.
            if(uczestnicy.size()>0){
                XWPFParagraph szkolenia = document.createParagraph();
                XWPFRun runTabelaSzkolenia = szkolenia.createRun();
                runTabelaSzkolenia.setText("Uczestnicy dyżuru");
                runTabelaSzkolenia.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaSzkolenia.setFontFamily("Tahoma");
                runTabelaSzkolenia.setBold(true);
                szkolenia.setAlignment(ParagraphAlignment.LEFT);
                szkolenia.setSpacingAfter(10);

                // A new POI table starts with one row holding one cell, so that cell becomes "Lp."
                // and the loop adds two more header cells, giving three columns.
                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);
                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for (int kolumna = 0; kolumna < nazwyKolumnUczestnicy.length; kolumna++) {
                    tableRowOne.addNewTableCell().setText(nazwyKolumnUczestnicy[kolumna]);
                }
                for (int i = 0; i < uczestnicy.size(); i++) {
                    // createRow gives the new row as many cells as the first row has, which is why
                    // cells 0 to 2 can be addressed directly.
                    XWPFTableRow tableRowTwo = table.createRow();
                    // The ordinal is 1-based: the participant at index 0 is shown as "1".
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(uczestnicy.get(i).getImieINazwisko());
                    tableRowTwo.getCell(2).setText(uczestnicy.get(i).getUwagi());
                }
            }
            // The path is relative to the working directory, and the time parts are not
            // zero-padded. For example, 9:05:07 becomes "9-5-7", followed by year-month-day and
            // the duty number.
            String sciezka = "ZarzadzanieOSP/Raporty/Dyzury/" + godzina + "-" + minuta + "-"
                    + sekunda + "_" + rok + "-" + miesiac + "-" + dzien + "_" + rNaumer + "-Raport_Dyzur.docx";
            // If the directory does not exist, the constructor throws an IOException, which is
            // caught below; no file is written and nothing is opened.
            FileOutputStream output = new FileOutputStream(sciezka);
            document.write(output);
            output.close();

            // Reached only after the write and the close both succeed, so the opened file is
            // complete.
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            log.error(ex);
        }
    }
}
