/*
 * Builds a Word (.docx) report for one equipment record identified by SPRZET_ID. The constructor
 * only stores the id; drukujRaport first calls pobierzDane, which fills the SprzetFx field and
 * four observable lists from separate Apache Derby queries. It then uses Apache POI to write a
 * title, a label/value section and up to four tables from that shared state, saves the file and
 * passes its path on to be opened. The lists are only appended to and never cleared, so a second
 * drukujRaport call on the same instance repeats every table row. Each loader logs its own
 * exceptions and returns, so a failed query leaves its list empty and that table is left out.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Sprzet;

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
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetParametrFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetTerminFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazaneSprzetUzyciaAkcjeFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazaneSprzetUzyciaInneDzialaniaFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class SprzetRaport {

    /**
     * Every catch block in the class and the debug echo of the generated SQL write to this logger.
     */
    private static final Logger log = Logger.getLogger(SprzetRaport.class);

    /**
     * SPRZET_ID of the reported item, set only by the constructor and joined as text into the
     * WHERE clause of all five queries.
     */
    private int identyfikator;
    /**
     * Filled by pobierzPodstawoweDane; if no SPRZET row matches, it keeps whatever state its
     * no-argument constructor gives, and drukujRaport still reads its getters.
     */
    private SprzetFx sprzetFx = new SprzetFx();;
    /**
     * Each of these four lists receives rows in result-set order, and drukujRaport writes a
     * heading and table for a list only when its size is above zero.
     */
    private ObservableList<SprzetParametrFx> parametrySprzetu= FXCollections.observableArrayList();
    private ObservableList<SprzetTerminFx> terminySprzetu =  FXCollections.observableArrayList();
    private ObservableList<TabelaPowiazaneSprzetUzyciaAkcjeFx> uzyciaWAkcjach = FXCollections.observableArrayList();
    private ObservableList<TabelaPowiazaneSprzetUzyciaInneDzialaniaFx> uzyciaWInnychDzialaniach = FXCollections.observableArrayList();

    /**
     * No database access happens here; all loading waits until drukujRaport runs.
     */
    public SprzetRaport(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    /**
     * Opens its own connection, reads the SPRZET row for the id and copies its columns one by one
     * into sprzetFx through its setters.
     */
    private void pobierzPodstawoweDane() {
        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // Derby reads the asterisk as a token on its own, so "*FROM" without a space still
            // parses.
            String sqlAkcja = "SELECT *FROM SPRZET WHERE SPRZET_ID=" + identyfikator;

            resultSet = statement.executeQuery(sqlAkcja);
            // Only the first row is read; with no row the method returns without logging, and
            // sprzetFx keeps its earlier state.
            if (resultSet.next()) {
                sprzetFx.setIdentyfikator(resultSet.getInt("SPRZET_ID"));
                sprzetFx.setNazwa(resultSet.getString("NAZWA"));
                sprzetFx.setPrzeznaczenie(resultSet.getString("PRZEZNACZENIE"));
                // The date column is fetched as text and converted by KonwerterDatyICzasu; when it
                // is NULL the conversion is skipped, so the purchase date is left unset and only
                // an error line is logged.
                if (resultSet.getString("DATA_ZAKUPU")== null) {
                    log.error("Data DATA_ZAKUPU null");
                }
                else {
                    sprzetFx.setDataZakupu(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_ZAKUPU")));
                }
                sprzetFx.setMarka(resultSet.getString("MARKA"));
                sprzetFx.setStan(resultSet.getString("STAN"));
                sprzetFx.setLiczbaSztuk(resultSet.getInt("ILOSC"));
                sprzetFx.setNumerSeryjny(resultSet.getString("NR_SERYJNY"));
                sprzetFx.setCnbop(resultSet.getString("CNBOP"));
                sprzetFx.setHistoriaSprzetu(resultSet.getString("HISTORIA_SPRZETU"));
                sprzetFx.setLokalizacjaSprzetuNazwa(resultSet.getString("LOKALIZACJA"));
                sprzetFx.setRodzaj(resultSet.getString("RODZAJ"));
                sprzetFx.setPodRodzaj(resultSet.getString("PODRODZAJ"));
                sprzetFx.setArchiwum(resultSet.getString("ARCHIWUM"));
                sprzetFx.setZrodloFinansowania(resultSet.getString("ZRODLO_FINANSOWANIA"));
                // A NULL inventory number is replaced with the literal "Brak", so the report line
                // for it shows that word rather than being empty.
                if (resultSet.getString("NUMER_INWENTARZOWY")== null) {
                    log.error("NUMER_INWENTARZOWY null");
                    sprzetFx.setNumerInwentarzowy("Brak");
                }
                else {
                    sprzetFx.setNumerInwentarzowy(resultSet.getString("NUMER_INWENTARZOWY"));
                }
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
           log.error(e);
        }
    }
    /**
     * Loads every SPRZET_PARAMETRY row of the item into parametrySprzetu; despite the method name,
     * nothing is displayed here.
     */
    private void wyswietlTabeleParametry() {
        Connection connection = null;
        Statement statement = null;
        //pobieranie danych
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // The aliases are double-quoted so they keep their case, spaces and Polish letters,
            // and the getString and getDouble calls below must use exactly the same labels.
            String sql = "SELECT " +
                    "SPRZET_PARAMETRY.PARAMETR_ID as identyfikator, SPRZET_PARAMETRY.SPRZET_ID as identyfikatorSprzetu, " +
                    "SPRZET_PARAMETRY.NAZWA AS \"Nazwa parametru\", " +
                    "SPRZET_PARAMETRY.WARTOSC AS \"Wartość\", " +
                    "SPRZET_PARAMETRY.JEDNOSTKA AS \"Jednostka\"" +
                    "from SPRZET_PARAMETRY where SPRZET_PARAMETRY.SPRZET_ID=" + identyfikator + "";
            log.debug("SQL: " + sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                SprzetParametrFx parametr = new SprzetParametrFx();
                parametr.setIdentyfikator((resultSet.getInt("identyfikator")));
                parametr.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
                parametr.setNazwa(resultSet.getString("Nazwa parametru"));
                // getDouble returns 0.0 for an SQL NULL, so a parameter without a value appears as
                // 0.0 in the report.
                parametr.setWartosc(resultSet.getDouble("Wartość"));
                parametr.setJednostka(resultSet.getString("Jednostka"));
                parametrySprzetu.add(parametr);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }


    /**
     * Loads the item's SPRZET_TERMINY rows into terminySprzetu; like the other loaders it opens a
     * separate connection.
     */
    private void wyswietlTabeleTerminy() {
        Connection connection = null;

        //pobieranie danych
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // The TERMIN column is rebuilt as date text, a space and time text (for example a time
            // of 14:30 becomes "14:30:00"), which convertStringToTimestamp then parses back.
            String sql = "SELECT " +
                    "SPRZET_TERMINY.TERMINY_ID as identyfikator, SPRZET_TERMINY.SPRZET_ID as identyfikatorSprzetu," +
                    " SPRZET_TERMINY.NAZWA_TERMINU AS \"Nazwa Terminu\", DATE(SPRZET_TERMINY.TERMIN) ||' '||TIME(SPRZET_TERMINY.TERMIN) AS \"Termin\", " +
                    "SPRZET_TERMINY.PRZYPOMNIENIE AS \"Przypominaj\", SPRZET_TERMINY.PRZYPOMNIENIE_ILEDNI AS \"Przypomnij (...) dni przed\" " +
                    "from SPRZET_TERMINY where SPRZET_TERMINY.SPRZET_ID="+ identyfikator;
            log.debug("SQL: " + sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                SprzetTerminFx termin = new SprzetTerminFx();
                termin.setIdentyfikator((resultSet.getInt("identyfikator")));
                termin.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
                termin.setNazwa(resultSet.getString("Nazwa Terminu"));
                termin.setDataTerminu(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Termin")));
                termin.setPrzypomnienie((resultSet.getString("Przypominaj")));
                // getInt returns 0 for an SQL NULL, so a missing day count is shown as 0.
                termin.setPrzypominajNaDniPrzed(resultSet.getInt("Przypomnij (...) dni przed"));
                terminySprzetu.add(termin);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Lists the actions the item took part in by joining SPRZET, AKCJE and the link table
     * AKCJE_SPRZET; each link row yields one list entry, so an item linked twice to one action
     * appears twice.
     */
    private void wyswietlTabeleUżyciaWAkcjach() {
        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;
        //pobieranie danych
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // The three timestamps use the same DATE || ' ' || TIME concatenation as the deadline
            // query, so each can be parsed by convertStringToTimestamp, while CZAS_TRWANIA is read
            // as plain text.
            String sql = "SELECT " +
                    "AKCJE.AKCJA_ID as identyfikatorAkcji, AKCJE.NAZWA AS \"Nazwa akcji\", AKCJE.RODZAJ AS \"Rodzaj\"," +
                    " DATE(AKCJE.CZAS_ALARMU) ||' ' ||TIME(AKCJE.CZAS_ALARMU) AS \"Czas Zaalarmowania\", DATE(AKCJE.CZAS_ROZPOCZECIA) " +
                    "||' ' ||TIME(AKCJE.CZAS_ROZPOCZECIA) AS \"Czas rozpoczecia\", DATE(AKCJE.CZAS_ZAKONCZENIA) ||' ' ||TIME(AKCJE.CZAS_ZAKONCZENIA) " +
                    "AS \"Czas zakonczenia\", AKCJE.CZAS_TRWANIA AS \"Czas trwania\", AKCJE_SPRZET.UWAGI as \"Uwagi\" FROM " +
                    "SPRZET, AKCJE, AKCJE_SPRZET WHERE SPRZET.SPRZET_ID="+ identyfikator + " AND SPRZET.SPRZET_ID=AKCJE_SPRZET.SPRZET_ID " +
                    "AND AKCJE.AKCJA_ID=AKCJE_SPRZET.AKCJA_ID";
            resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                TabelaPowiazaneSprzetUzyciaAkcjeFx danePowiazane = new TabelaPowiazaneSprzetUzyciaAkcjeFx();
                danePowiazane.setIdentyfikatorInnegoAkcji(resultSet.getInt("identyfikatorAkcji"));
                danePowiazane.setNazwaAkcji(resultSet.getString("Nazwa akcji"));
                danePowiazane.setRodzaj((resultSet.getString("Rodzaj")));
                danePowiazane.setCzasZaalarmowania(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas Zaalarmowania")));
                danePowiazane.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczecia")));
                danePowiazane.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakonczenia")));
                // The duration is copied as text exactly as stored, without any conversion.
                danePowiazane.setCzasTrwania(resultSet.getString("Czas trwania"));
                danePowiazane.setUwagi(resultSet.getString("Uwagi"));
                uzyciaWAkcjach.add(danePowiazane);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Lists other activities through the CWICZENIA_SPRZET link table; its key column is
     * CWICZENIA_ID while the CWICZENIA table's own key is CWICZENIE_ID, so the join names them
     * differently.
     */
    private void wyswietlTabeleUżyciaWInnychDzialaniach() {
        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;
        //pobieranie danych
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // The aliases contain Polish letters, and getString below must match them exactly,
            // diacritics included, or the lookup throws and is only logged.
            String sql = "SELECT " +
                    "CWICZENIA.CWICZENIE_ID as identyfikatorInnegoDzialania, " +
                    "CWICZENIA.NAZWA as \"Nazwa działania\", CWICZENIA.RODZAJ as \"Rodzaj\", " +
                    " DATE(CWICZENIA.CZAS_ROZPOCZECIA) ||' '|| TIME(CWICZENIA.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", " +
                    "DATE(CWICZENIA.CZAS_ZAKONCZENIA) ||' '|| TIME(CWICZENIA.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", " +
                    "CWICZENIA.CZAS_TRWANIA as \"Czas trwania\", CWICZENIA_SPRZET.UWAGI as \"Uwagi\" " +
                    "FROM SPRZET, CWICZENIA, CWICZENIA_SPRZET WHERE SPRZET.SPRZET_ID=" + identyfikator + " " +
                    "AND SPRZET.SPRZET_ID=CWICZENIA_SPRZET.SPRZET_ID " +
                    "AND CWICZENIA.CWICZENIE_ID=CWICZENIA_SPRZET.CWICZENIA_ID";
            log.debug("SQL: " + sql);
            resultSet = statement.executeQuery(sql);

            // Each joined row becomes one entry, in the order the database returns them, since the
            // query has no ORDER BY.
            while (resultSet.next()) {
                TabelaPowiazaneSprzetUzyciaInneDzialaniaFx danePowiazane = new TabelaPowiazaneSprzetUzyciaInneDzialaniaFx();
                danePowiazane.setIdentyfikatorInnegoDzialania(resultSet.getInt("identyfikatorInnegoDzialania"));
                danePowiazane.setNazwaInnegoDzialania(resultSet.getString("Nazwa działania"));
                danePowiazane.setRodzajInnegoDzialania(resultSet.getString("Rodzaj"));
                danePowiazane.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
                danePowiazane.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
                danePowiazane.setCzasTrwania(resultSet.getString("Czas trwania"));
                danePowiazane.setUwagi(resultSet.getString("Uwagi"));
                uzyciaWInnychDzialaniach.add(danePowiazane);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

/**
 * Runs the five loaders one after another; none reads another's result, and since each catches its
 * own exceptions, one failure does not stop the rest.
 */
private void pobierzDane(){
    pobierzPodstawoweDane();
    wyswietlTabeleParametry();
    wyswietlTabeleTerminy();
    wyswietlTabeleUżyciaWAkcjach();
    wyswietlTabeleUżyciaWInnychDzialaniach();
}

    /**
     * Loads all data, then builds the document in memory and writes it only at the end, so on an
     * IOException no file is opened.
     */
    public void drukujRaport() {
        pobierzDane();
        // The pattern uses dashes and an underscore in place of colons and spaces, so a run at
        // 14:05:09 gives the part "14-05-09" and the result can be used in a file name.
        String czasWygenerowaniaRaportu = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss"));

        String rNazwa = sprzetFx.getNazwa();
        String rRodzaj = sprzetFx.getRodzaj();
        String rPodRodzaj = sprzetFx.getPodRodzaj();
        String rPrzeznaczenie = sprzetFx.getPrzeznaczenie();
        // LocalDate.toString gives the ISO yyyy-MM-dd form.
        String rDataZakupu = sprzetFx.getDataZakupu().toString();
        String rMarka = sprzetFx.getMarka();
        String rStan = sprzetFx.getStan();
        String rIlosc = Integer.toString(sprzetFx.getLiczbaSztuk());
        String rNumerSeryjny = sprzetFx.getNumerSeryjny();
        String rCnbop = sprzetFx.getCnbop();
        String rLokalizacja = sprzetFx.getLokalizacjaSprzetuNazwa();
        String rZrodloFinansowania = sprzetFx.getZrodloFinansowania();
        String rNumerInwentarzowy = sprzetFx.getNumerInwentarzowy();
        String rHistoriaSprzetu = sprzetFx.getHistoriaSprzetu();
        // Each header array plus the leading "Lp." cell sets the column count: 3+1=4, 4+1=5, 7+1=8
        // and 6+1=7, matching the highest cell index each data loop fills (3, 4, 7 and 6).
        String[] nazwyKolumnParametry = {"Nazwa", "Wartość", "Jednostka"};
        String[] nazwyKolumnTerminy = {"Nazwa terminu", "Termin", "Przypomnienie", "Przypomnij X dni przed"};
        String[] nazwyKolumnUzyciaWAkcji = {"Nazwa akcji", "Rodzaj akcji", "Czas zaalarmowania", "Czas rozpoczęcia", "Czas zakończenia", "Czas trwania",  "Uwagi"};
        String[] nazwyKolumnUzyciaInneDzialania = {"Nazwa działania", "Rodzaj", "Czas rozpoczęcia", "Czas zakończenia", "Czas trwania",  "Uwagi"};

        try {

            // The whole report is kept in this in-memory document until document.write is called.
            XWPFDocument document = new XWPFDocument();

            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            runTytul.setText("Raport sprzętu - " + rNazwa);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            // POI measures paragraph spacing in twentieths of a point, so 400 is 20 pt after the
            // title and 10 is half a point after each line.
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

            // The label and value arrays are parallel, 14 entries each, so a label at index i is
            // printed beside the value at the same index; adding a field means adding to both at
            // the same position.
            String[] tablicaNazw = {"Nazwa: ", "Rodzaj: ", "Podrodzaj: ", "Przeznaczenie: ", "Data zakupu: ", "Marka: ", "Stan: ", "Ilość: ", "Numer seryjny: ",
                    "CNBOP: ", "Lokalizacja: ", "Źródło finansowania: ", "Numer inwentarzowy: ", "Historia sprzętu: "};
            String[] tablicaWartosci = {rNazwa, rRodzaj, rPodRodzaj, rPrzeznaczenie, rDataZakupu, rMarka, rStan, rIlosc, rNumerSeryjny, rCnbop,
                    rLokalizacja, rZrodloFinansowania, rNumerInwentarzowy, rHistoriaSprzetu};

            // One paragraph slot per label; the run array is twice as long because each line holds
            // a label run and a value run.
            XWPFParagraph[] parafraf = new XWPFParagraph[tablicaNazw.length];
            XWPFRun[] run = new XWPFRun[tablicaNazw.length * 2];

            for (int i = 0; i < tablicaNazw.length; i++) {
                // Only values equal to the empty string are left out; a null value is not equal to
                // "" and still gets its line.
                if (!"".equals(tablicaWartosci[i])) {
                    parafraf[i] = document.createParagraph();
                    run[i] = parafraf[i].createRun();
                    run[i].setText(tablicaNazw[i]);
                    run[i].setFontSize(Stale.czcionkaParagrafow);
                    run[i].setFontFamily("Tahoma");
                    parafraf[i].setAlignment(ParagraphAlignment.LEFT);

                    // The value goes into a second run in the same paragraph, bold after the plain
                    // label, so a line reads "Marka: " followed by the bold brand.
                    run[i + 1] = parafraf[i].createRun();
                    run[i + 1].setText(tablicaWartosci[i]);
                    run[i + 1].setFontSize(Stale.czcionkaParagrafow);
                    run[i + 1].setFontFamily("Tahoma");
                    run[i + 1].setBold(true);
                    parafraf[i].setAlignment(ParagraphAlignment.LEFT);
                    parafraf[i].setSpacingAfter(10);
                }
            }

            //parametry
            if (parametrySprzetu.size() > 0) {
                XWPFParagraph szkolenia = document.createParagraph();
                XWPFRun runTabelaSzkolenia = szkolenia.createRun();
                runTabelaSzkolenia.setText("Parametr sprzętu");
                runTabelaSzkolenia.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaSzkolenia.setFontFamily("Tahoma");
                runTabelaSzkolenia.setBold(true);
                szkolenia.setAlignment(ParagraphAlignment.LEFT);
                szkolenia.setSpacingAfter(10);

                // document.createTable starts with one row holding one cell, which is why
                // getRow(0).getCell(0) exists and the remaining header cells are appended with
                // addNewTableCell.
                XWPFTable table = document.createTable();
                // Margins are top, left, bottom, right in twentieths of a point, giving 1 pt
                // vertical and 3 pt horizontal padding.
                table.setCellMargins(20, 60, 20, 60);

                //create first row
                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for (int kolumna = 0; kolumna < nazwyKolumnParametry.length; kolumna++) {
                    tableRowOne.addNewTableCell().setText(nazwyKolumnParametry[kolumna]);
                }

                for (int i = 0; i < parametrySprzetu.size(); i++) {
                    // createRow copies the cell count of the first row, so the header must be
                    // complete before this loop or getCell with a higher index would find no cell.
                    XWPFTableRow tableRowTwo = table.createRow();
                    // The ordinal column counts from 1, so the third parameter is numbered "3".
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(parametrySprzetu.get(i).getNazwa());
                    // Double.toString always shows a decimal part, so a stored 3 prints as "3.0"
                    // and 2.5 as "2.5".
                    tableRowTwo.getCell(2).setText(Double.toString(parametrySprzetu.get(i).getWartosc()));
                    tableRowTwo.getCell(3).setText(parametrySprzetu.get(i).getJednostka());
                }
            }
            //terminy
            if (terminySprzetu.size() > 0) {
                XWPFParagraph odznaczenia = document.createParagraph();
                XWPFRun runTabelaOdznaczenia = odznaczenia.createRun();
                runTabelaOdznaczenia.setText("Termin");
                runTabelaOdznaczenia.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaOdznaczenia.setFontFamily("Tahoma");
                runTabelaOdznaczenia.setBold(true);
                odznaczenia.setAlignment(ParagraphAlignment.LEFT);
                odznaczenia.setSpacingAfter(10);

                XWPFTable table1 = document.createTable();
                table1.setCellMargins(20, 60, 20, 60);

                //create first row
                XWPFTableRow tableRowOne1 = table1.getRow(0);
                tableRowOne1.getCell(0).setText("Lp.");
                for (int kolumna = 0; kolumna < nazwyKolumnTerminy.length; kolumna++) {
                    tableRowOne1.addNewTableCell().setText(nazwyKolumnTerminy[kolumna]);
                }

                // Same pattern as the parameter table, with five columns: the ordinal, the name,
                // the deadline, the reminder flag and the day count.
                for (int i = 0; i < terminySprzetu.size(); i++) {
                    XWPFTableRow tableRowTwo = table1.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(terminySprzetu.get(i).getNazwa());
                    tableRowTwo.getCell(2).setText(terminySprzetu.get(i).getDataTerminu().toString());
                    tableRowTwo.getCell(3).setText(terminySprzetu.get(i).getPrzypomnienie().toString());
                    tableRowTwo.getCell(4).setText(Integer.toString(terminySprzetu.get(i).getPrzypominajNaDniPrzed()));
                }
            }

            //uzyczia w akcjach
            if (uzyciaWAkcjach.size() > 0) {
                XWPFParagraph odznaczenia = document.createParagraph();
                XWPFRun runTabelaOdznaczenia = odznaczenia.createRun();
                runTabelaOdznaczenia.setText("Użycia w akcjach");
                runTabelaOdznaczenia.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaOdznaczenia.setFontFamily("Tahoma");
                runTabelaOdznaczenia.setBold(true);
                odznaczenia.setAlignment(ParagraphAlignment.LEFT);
                odznaczenia.setSpacingAfter(10);

                XWPFTable table1 = document.createTable();
                table1.setCellMargins(20, 60, 20, 60);

                //create first row
                XWPFTableRow tableRowOne1 = table1.getRow(0);
                tableRowOne1.getCell(0).setText("Lp.");
                for (int kolumna = 0; kolumna < nazwyKolumnUzyciaWAkcji.length; kolumna++) {
                    tableRowOne1.addNewTableCell().setText(nazwyKolumnUzyciaWAkcji[kolumna]);
                }

                for (int i = 0; i < uzyciaWAkcjach.size(); i++) {
                    XWPFTableRow tableRowTwo = table1.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(uzyciaWAkcjach.get(i).getNazwaAkcji());
                    tableRowTwo.getCell(2).setText(uzyciaWAkcjach.get(i).getRodzaj());
                    tableRowTwo.getCell(3).setText(uzyciaWAkcjach.get(i).getCzasZaalarmowania().toString());
                    tableRowTwo.getCell(4).setText(uzyciaWAkcjach.get(i).getCzasRozpoczecia().toString());
                    tableRowTwo.getCell(5).setText(uzyciaWAkcjach.get(i).getCzasZakonczenia().toString());
                    tableRowTwo.getCell(6).setText(uzyciaWAkcjach.get(i).getCzasTrwania());
                    tableRowTwo.getCell(7).setText(uzyciaWAkcjach.get(i).getUwagi());
                }
            }
            //użycia w innych działaniach
            if (uzyciaWInnychDzialaniach.size() > 0) {
                XWPFParagraph odznaczenia = document.createParagraph();
                XWPFRun runTabelaOdznaczenia = odznaczenia.createRun();
                runTabelaOdznaczenia.setText("Użycia w innych działaniach");
                runTabelaOdznaczenia.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaOdznaczenia.setFontFamily("Tahoma");
                runTabelaOdznaczenia.setBold(true);
                odznaczenia.setAlignment(ParagraphAlignment.LEFT);
                odznaczenia.setSpacingAfter(10);

                XWPFTable table1 = document.createTable();
                table1.setCellMargins(20, 60, 20, 60);

                //create first row
                XWPFTableRow tableRowOne1 = table1.getRow(0);
                tableRowOne1.getCell(0).setText("Lp.");
                for (int kolumna = 0; kolumna < nazwyKolumnUzyciaInneDzialania.length; kolumna++) {
                    tableRowOne1.addNewTableCell().setText(nazwyKolumnUzyciaInneDzialania[kolumna]);
                }

                for (int i = 0; i < uzyciaWInnychDzialaniach.size(); i++) {
                    XWPFTableRow tableRowTwo = table1.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(uzyciaWInnychDzialaniach.get(i).getNazwaInnegoDzialania());
                    tableRowTwo.getCell(2).setText(uzyciaWInnychDzialaniach.get(i).getRodzajInnegoDzialania());
                    tableRowTwo.getCell(3).setText(String.valueOf(uzyciaWInnychDzialaniach.get(i).getCzasRozpoczecia()));
                    tableRowTwo.getCell(4).setText(uzyciaWInnychDzialaniach.get(i).getCzasZakonczenia().toString());
                    tableRowTwo.getCell(5).setText(uzyciaWInnychDzialaniach.get(i).getCzasTrwania());
                    tableRowTwo.getCell(6).setText(uzyciaWInnychDzialaniach.get(i).getUwagi());
                }
            }

            // The path is relative to the working directory, and the Raporty/Sprzet folder must
            // already exist, since FileOutputStream does not create directories. The item name is
            // put into the file name as it is, between the timestamp and "-Strażak.docx".
            String sciezka = "ZarzadzanieOSP/Raporty/Sprzet/" + czasWygenerowaniaRaportu + "_" + rNazwa + "-Strażak.docx";
            // The stream is closed after writing so all bytes are flushed before the same path is
            // handed on to be opened.
            FileOutputStream output = new FileOutputStream(sciezka);
            document.write(output);
            output.close();

            // Runs only when writing succeeded; any IOException above jumps past it to the catch,
            // where it is logged and no exception reaches the caller.
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            log.error(ex);
        }
    }

}
