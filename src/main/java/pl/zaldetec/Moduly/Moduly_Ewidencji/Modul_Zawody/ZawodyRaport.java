/*
 * Builds a Word .docx report for one competition, chosen by the number passed to the constructor.
 * drukujRaport first reads the competition row and its participant rows through DbManager into two
 * instance fields. It then lays out a title, a general section, a results section and, when
 * participants were found, a numbered table, and writes the file under a timestamped name.
 * Database failures are only logged, so the report is still written from whatever the fields hold
 * at that point.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Zawody;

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
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zawody.ZawodyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zawody.ZawodyZawodnikFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ZawodyRaport {

    /**
     * Every exception caught in this class is only passed to log.error and is not rethrown.
     */
    private static final Logger log = Logger.getLogger(ZawodyRaport.class);

    /**
     * Competition key, inserted as decimal text into the WHERE clause of both queries.
     */
    private int identyfikator;

    /**
     * Filled by pobierzPodstawoweDane; if no row matches, it keeps the values a new ZawodyFx
     * starts with, and the report is built from those.
     */
    private ZawodyFx zawodyFx = new ZawodyFx();
    /**
     * Gets one entry per joined participant row, in the order the database returns them since no
     * ORDER BY is given; the table rows and their Lp. numbers follow that order.
     */
    private ObservableList<ZawodyZawodnikFx> zawodnicy = FXCollections.observableArrayList();



    /**
     * Only stores the key; no query runs until drukujRaport.
     */
    public ZawodyRaport(int identyfikator) {
        this.identyfikator=identyfikator;
    }

    /**
     * Copies the columns of the first matching ZAWODY row into zawodyFx, turning the two time
     * strings into timestamps through KonwerterDatyICzasu. Closing the statement in finally also
     * closes its result set, as JDBC specifies, so the result set needs no close of its own.
     */
    private void pobierzPodstawoweDane() {

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT " +
                    "*" +
                    "FROM ZAWODY " +
                    "WHERE ZAWODY_ID=" + identyfikator;
            ResultSet resultSet = statement.executeQuery(sql);

            // Only the first row is read; any further rows are ignored.
            if (resultSet.next()) {

                zawodyFx.setIdentyfikator(resultSet.getInt("ZAWODY_ID"));
                zawodyFx.setRodzaj(resultSet.getString("RODZAJ"));
                zawodyFx.setGrupa(resultSet.getString("GRUPA"));
                zawodyFx.setSzczebel(resultSet.getString("SZCZEBEL"));
                zawodyFx.setNotatka(resultSet.getString("NOTATKA"));
                zawodyFx.setLiczbaPunktow(resultSet.getInt("ILOSC_PUNKTOW"));
                zawodyFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));
                zawodyFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));
                zawodyFx.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));
                zawodyFx.setMiejscowosc(resultSet.getString("MIEJSCOWOSC"));
                zawodyFx.setNazwaZawodow(resultSet.getString("NAZWA"));
                zawodyFx.setMiejsce(resultSet.getInt("MIEJSCE"));
                zawodyFx.setCzasSztafeta(resultSet.getString("CZAS_SZTAFETA"));
                zawodyFx.setCzasBojowka(resultSet.getString("CZAS_BOJOWKA"));
                zawodyFx.setPunktyKarneSztafeta(resultSet.getInt("PKT_KARNE_SZTAFETA"));
                zawodyFx.setPunktyKarneBojowka(resultSet.getInt("PKT_KARNE_BOJOWKA"));
                zawodyFx.setArchiwum(resultSet.getString("ARCHIWUM"));

            }

        } catch (SQLException s) {
            // Failures are logged and swallowed, so drukujRaport carries on with zawodyFx as it
            // stands.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Each close has its own try, so a failure closing the statement still lets the
            // connection be closed.
            try { if (statement != null) statement.close(); } catch (SQLException s) { log.error(s); }
            try { if (connection != null) connection.close(); } catch (SQLException s) { log.error(s); }
        }

    }

    /**
     * Joins ZAWODY, ZAWODY_ZAWODNICY and STRAZACY in the WHERE clause and appends one
     * ZawodyZawodnikFx per row to zawodnicy. A participant row whose STRAZAK_ID has no match in
     * STRAZACY is left out by the join.
     */
    private void wyswietlTabeleZawodnicy() {

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement = connection.createStatement();
            // Aliases in double quotes keep their spaces and case, so the getString calls below
            // must use exactly the same labels. The || operator joins first and last name with one
            // space: IMIE "A" and NAZWISKO "B" give "A B".
            String sql = "SELECT " +
                    "ZAWODY_ZAWODNICY.ZAWODNIK_ID as identyfikator, " +
                    "STRAZACY.STRAZAK_ID as identyfikatorZawodnika, " +
                    "ZAWODY_ZAWODNICY.ZAWODY_ID as identyfikatorZawodow, " +
                    "STRAZACY.IMIE || ' ' || STRAZACY.NAZWISKO " +
                    "AS \"Zawodnik\", " +
                    "ZAWODY_ZAWODNICY.FUNKCJA_BOJOWKA as \"Funkcja bojówka\", " +
                    "ZAWODY_ZAWODNICY.FUNKCJA_SZTAFETA as \"Funkcja sztafeta\", " +
                    "ZAWODY_ZAWODNICY.UWAGI as \"Uwagi\" " +
                    "FROM ZAWODY, ZAWODY_ZAWODNICY, STRAZACY " +
                    "WHERE ZAWODY.ZAWODY_ID=" + identyfikator + " AND " +
                    "ZAWODY.ZAWODY_ID=ZAWODY_ZAWODNICY.ZAWODY_ID " +
                    "AND " +
                    "ZAWODY_ZAWODNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID";

            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {

                ZawodyZawodnikFx zawodnik = new ZawodyZawodnikFx();
                zawodnik.setIdentyfikator(resultSet.getInt("identyfikator"));
                zawodnik.setIdentyfikatorZawodnika(resultSet.getInt("identyfikatorZawodnika"));
                zawodnik.setIdentyfikatorZawodow(resultSet.getInt("identyfikatorZawodow"));
                zawodnik.setImieNazwisko(resultSet.getString("Zawodnik"));
                zawodnik.setFunkcjaBojowka(resultSet.getString("Funkcja bojówka"));
                zawodnik.setFunkcjaSztafeta(resultSet.getString("Funkcja sztafeta"));
                zawodnik.setUwagi(resultSet.getString("Uwagi"));
                zawodnicy.add(zawodnik);

            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try { if (statement != null) statement.close(); } catch (SQLException s) { log.error(s); }
            try { if (connection != null) connection.close(); } catch (SQLException s) { log.error(s); }
        }

    }

    /**
     * Fills zawodyFx first, then zawodnicy; each read opens and closes its own connection.
     */
    private void pobierzDane() {
        pobierzPodstawoweDane();
        wyswietlTabeleZawodnicy();
    }

    /**
     * Loads the data, then builds the whole document in memory and writes it only at the end, so a
     * file appears only after the layout is complete.
     */
    public void drukujRaport() {

        pobierzDane();

        // Dashes and an underscore replace the usual separators, giving a name part shaped like
        // yyyy-MM-dd_HH-mm-ss with no colons, which Windows file names do not allow.
        String czasWygenerowaniaRaportu = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss"));

        String rNazwa = zawodyFx.getNazwaZawodow();
        String rRodzaj = zawodyFx.getRodzaj();
        String rGrupa = zawodyFx.getGrupa();
        String rSzczebel = zawodyFx.getSzczebel();
        String rCzasRozpoczecia = zawodyFx.getCzasRozpoczeciaDoWyswietlenia();
        String rCzasZakonczenia = zawodyFx.getCzasZakonczeniaDoWyswietlenia();
        String rCzasTrwania = zawodyFx.getCzasTrwania();
        String rMiejscowosc = zawodyFx.getMiejscowosc();
        String rNotatka = zawodyFx.getNotatka();

        // Integer.toString never yields "", so the rows for these numeric fields always appear in
        // the Wyniki section.
        String rMiejsce = Integer.toString(zawodyFx.getMiejsce());
        // Double.toString always adds a decimal part, so 85 points is printed as "85.0".
        String rLiczbaPunktow = Double.toString(zawodyFx.getLiczbaPunktow());
        String rCzasSztafety = zawodyFx.getCzasSztafeta();
        String rPunktyKarneSztafety = Integer.toString(zawodyFx.getPunktyKarneSztafeta());
        String rCzasBojowki = zawodyFx.getCzasBojowka();
        String rPunktyKarneBojowki = Integer.toString(zawodyFx.getPunktyKarneBojowka());

        // Together with the Lp. cell these make five columns, which the cell indexes 0 to 4 below
        // rely on.
        String[] nazwyKolumnZawodnicy = {"Imię i nazwisko", "Funkcja w bojówce", "Funkcja w sztafecie", "Uwagi"};



        try {
            XWPFDocument document = new XWPFDocument();

            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            runTytul.setText("Raport z zawodów - " + rNazwa);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            // Spacing is given in twentieths of a point, so 400 leaves 20 pt below the title and
            // 10 leaves half a point under the later paragraphs.
            tytulRaportuZarzadu.setSpacingAfter(400);

            XWPFParagraph daneOsoboweTekst = document.createParagraph();
            XWPFRun run1 = daneOsoboweTekst.createRun();
            run1.setText("Ogólne");
            run1.setFontSize(Stale.czcionkaNaglowkow);
            run1.setFontFamily("Tahoma");
            run1.setBold(true);
            daneOsoboweTekst.setAlignment(ParagraphAlignment.LEFT);
            daneOsoboweTekst.setSpacingAfter(10);

            String[] tablicaNazw = new String[]{
                    "Nazwa: ",
                    "Rodzaj: ",
                    "Grupa: ",
                    "Szczebel: ",
                    "Czas rozpoczęcia: ",
                    "Czas zakończenia: ",
                    "Czas trwania: ",
                    "Miejscowość: ",
                    "Notatka: "};

            // Must keep the same order and length as tablicaNazw, because the loop pairs labels
            // and values by index.
            String[] tablicaWartosci = new String[]{rNazwa, rRodzaj, rGrupa, rSzczebel, rCzasRozpoczecia, rCzasZakonczenia, rCzasTrwania, rMiejscowosc, rNotatka};

            XWPFParagraph[] parafraf = new XWPFParagraph[tablicaNazw.length];
            // Slots i and i + 1 overlap between iterations, but each run is already attached to
            // its paragraph when it is created, so reusing a slot in a later iteration does not
            // change the document.
            XWPFRun[] run = new XWPFRun[tablicaNazw.length * 2];

            // A label and value pair is printed only when the value is not exactly "", so an empty
            // field drops its whole line; a null value is not equal to "" and is not dropped by
            // this test.
            for(int i = 0; i < tablicaNazw.length; i++){
                if (!"".equals(tablicaWartosci[i])) {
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

            XWPFParagraph ukonczoneSzkoleniaTekst = document.createParagraph();
            XWPFRun runUkonczoneSzkolenia = ukonczoneSzkoleniaTekst.createRun();
            runUkonczoneSzkolenia.setText("Wyniki");
            runUkonczoneSzkolenia.setFontSize(Stale.czcionkaNaglowkow);
            runUkonczoneSzkolenia.setFontFamily("Tahoma");
            runUkonczoneSzkolenia.setBold(true);
            ukonczoneSzkoleniaTekst.setAlignment(ParagraphAlignment.LEFT);
            ukonczoneSzkoleniaTekst.setSpacingAfter(10);


            String[] tablicaNazwKontakt = new String[]{
                    "Zajęte miejsce: ",
                    "Uzyskane punkty: ",
                    "Czas sztafety: ",
                    "Punkty karne sztafety: ",
                    "Czas ćwiczenia bojowego: ",
                    "Punkty karne ćwiczenia bojowego: "};

            // Paired by index with tablicaNazwKontakt in the loop below, in the same way as the
            // general section.
            String[] tablicaWartosciKontakt = new String[]{rMiejsce, rLiczbaPunktow, rCzasSztafety, rPunktyKarneSztafety, rCzasBojowki, rPunktyKarneBojowki};

            XWPFParagraph[] parafrafKontakt = new XWPFParagraph[tablicaNazwKontakt.length];
            XWPFRun[] runKontakt = new XWPFRun[tablicaNazwKontakt.length * 2];

            for(int i = 0; i < tablicaNazwKontakt.length; i++){
                if (!"".equals(tablicaWartosciKontakt[i])) {
                    parafrafKontakt[i] = document.createParagraph();
                    runKontakt[i] = parafrafKontakt[i].createRun();
                    runKontakt[i].setText(tablicaNazwKontakt[i]);
                    runKontakt[i].setFontSize(Stale.czcionkaParagrafow);
                    runKontakt[i].setFontFamily("Tahoma");
                    parafrafKontakt[i].setAlignment(ParagraphAlignment.LEFT);
                    runKontakt[i + 1] = parafrafKontakt[i].createRun();
                    runKontakt[i + 1].setText(tablicaWartosciKontakt[i]);
                    runKontakt[i + 1].setFontSize(Stale.czcionkaParagrafow);
                    runKontakt[i + 1].setFontFamily("Tahoma");
                    runKontakt[i + 1].setBold(true);
                    parafrafKontakt[i].setAlignment(ParagraphAlignment.LEFT);
                    parafrafKontakt[i].setSpacingAfter(10);
                }
            }


            // The heading and the table are added only when at least one participant was read.
            if (zawodnicy.size() > 0) {
                XWPFParagraph szkolenia = document.createParagraph();
                XWPFRun runTabelaSzkolenia = szkolenia.createRun();
                runTabelaSzkolenia.setText("Zawodnik");
                runTabelaSzkolenia.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaSzkolenia.setFontFamily("Tahoma");
                runTabelaSzkolenia.setBold(true);
                szkolenia.setAlignment(ParagraphAlignment.LEFT);
                szkolenia.setSpacingAfter(10);


                // A new table starts with one row of one cell, which becomes the Lp. header; the
                // four column headings added next give five cells.
                XWPFTable table = document.createTable();
                table.setCellMargins(20,60,20,60);

                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");

                for (int a = 0; a < nazwyKolumnZawodnicy.length; a++) {
                    tableRowOne.addNewTableCell().setText(nazwyKolumnZawodnicy[a]);
                }

                for(int i = 0; i < zawodnicy.size(); i++ ) {
                    // createRow makes a row with as many cells as the first row has, five here, so
                    // getCell(0) to getCell(4) exist without adding cells.
                    XWPFTableRow tableRowTwo = table.createRow();
                    // Lp. counts from 1, so the first participant gets "1".
                    tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                    tableRowTwo.getCell(1).setText(zawodnicy.get(i).getImieNazwisko());
                    tableRowTwo.getCell(2).setText(zawodnicy.get(i).getFunkcjaBojowka());
                    tableRowTwo.getCell(3).setText(zawodnicy.get(i).getFunkcjaSztafeta());
                    tableRowTwo.getCell(4).setText(zawodnicy.get(i).getUwagi());
                }

            }

            // This is a relative path, resolved against the working
            // directory. The folder must already exist, or the stream throws an IOException that
            // is only logged, and no file is opened. rNazwa goes into the file name with characters
            // not allowed there replaced by "_", and a null name becomes "null".
            String sciezka = "ZarzadzanieOSP/Raporty/Zawody/"+ czasWygenerowaniaRaportu + "_" + String.valueOf(rNazwa).replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_") + "-Zawody.docx";
            FileOutputStream output = new FileOutputStream(sciezka);
            document.write(output);
            // The stream is closed before the path is passed on, so the file is fully written when
            // Metody.otworzDokumentDocxLubFolder receives it.
            output.close();
            Metody.otworzDokumentDocxLubFolder(sciezka);

        } catch (IOException ex){
            // Only I/O failures are caught here; they are logged, and the open step after the
            // write is skipped.
            log.error(ex);
        }
    }

}
