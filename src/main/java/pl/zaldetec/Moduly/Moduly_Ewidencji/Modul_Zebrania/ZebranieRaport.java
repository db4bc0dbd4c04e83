/*
 * Builds a Word (.docx) report for the one meeting whose id is given to the constructor, writes it
 * under ZarzadzanieOSP/Zebrania and has Metody open it. drukujRaport first runs pobierzDane, which
 * fills the meeting fields from Derby, the participant and guest lists from joins with STRAZACY,
 * and the file list from SQLite. Each loader opens and closes its own connection and only logs its
 * errors, so the report is still produced with whatever was loaded. With Apache POI, the document
 * then gets a title, a general section and one numbered table for each list that is not empty.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Zebrania;

import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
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

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieGoscFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Pliki.ZebraniePlikFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ZebranieRaport {
    private final static Logger log = Logger.getLogger(ZebranieRaport.class);
    private int identyfikator;
    private ZebranieFx zebranieFx = new ZebranieFx();
    /**
     * Filled by the loaders and read by drukujRaport. They start empty with the object and are
     * only appended to, never cleared.
     */
    private ObservableList<ZebranieUczestnikFx> uczestnicy = FXCollections.observableArrayList();
    private ObservableList<ZebranieGoscFx> goscie = FXCollections.observableArrayList();
    private ObservableList<ZebraniePlikFx> pliki = FXCollections.observableArrayList();

    /**
     * Only stores the id; no database access happens until drukujRaport is called.
     */
    public ZebranieRaport(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    /**
     * Reads the ZEBRANIA row for the id and uses only the first row returned. If no row matches,
     * zebranieFx keeps the values that new ZebranieFx() gave it, and the report shows those.
     */
    private void pobierzPodstawoweDane(){
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT *FROM ZEBRANIA WHERE ZEBRANIE_ID=" + identyfikator;
            ResultSet resultSet = statement.executeQuery(sql);
            if (resultSet.next()) {
                zebranieFx.setIdentyfikator(resultSet.getInt("ZEBRANIE_ID"));
                zebranieFx.setNazwa(resultSet.getString("NAZWA"));
                zebranieFx.setRodzaj(resultSet.getString("RODZAJ"));
                zebranieFx.setData(resultSet.getString("DATA"));
                zebranieFx.setNotatka(resultSet.getString("NOTATKA"));
            }
        } catch(SQLException s){
            log.error(s);
        }catch(Exception e){
            log.error(e);
        }finally {
            try{
                if(statement != null){
                    statement.close();
                }
            }catch (SQLException e){
                log.error(e);
            }
            try{
                if(connection != null){
                    connection.close();
                }
            }catch (SQLException e){
                log.error(e);
            }
        }
    }

    /**
     * Joins ZEBRANIA_UCZESTNICY to ZEBRANIA by meeting id and to STRAZACY by participant id.
     * Because these are inner joins, a participant whose firefighter row is missing is left out.
     * The column aliases are the names read back in the loop below.
     */
    private void wyswietlTabeleUczestnicy(){
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql ="SELECT ZEBRANIA_UCZESTNICY.UCZESTNIK_ZEBRANIA_ID as identyfikator,ZEBRANIA_UCZESTNICY.ID_UCZESTNIKA as identyfikatorUczestnika," +
                    "ZEBRANIA_UCZESTNICY.ZEBRANIE_ID as identyfikatorZebrania,STRAZACY.IMIE AS imie, STRAZACY.NAZWISKO AS nazwisko, ZEBRANIA_UCZESTNICY.FUNKCJA as funkcja FROM STRAZACY, ZEBRANIA_UCZESTNICY, ZEBRANIA" +
                    " WHERE ZEBRANIA.ZEBRANIE_ID="+identyfikator+" AND ZEBRANIA.ZEBRANIE_ID=ZEBRANIA_UCZESTNICY.ZEBRANIE_ID AND" +
                    " STRAZACY.STRAZAK_ID = ZEBRANIA_UCZESTNICY.ID_UCZESTNIKA";
            log.debug("SQL (Podgląd uczestników zebrania): "+sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while(resultSet.next()) {
                ZebranieUczestnikFx uczestnikZebrania = new ZebranieUczestnikFx();
                uczestnikZebrania.setIdentyfikator(resultSet.getInt("identyfikator"));
                uczestnikZebrania.setIdentyfikatorUczestnika(resultSet.getInt("identyfikatorUczestnika"));
                uczestnikZebrania.setIdentyfikatorZebrania(resultSet.getInt("identyfikatorZebrania"));
                uczestnikZebrania.setImie(resultSet.getString("imie"));
                uczestnikZebrania.setNazwisko(resultSet.getString("nazwisko"));
                uczestnikZebrania.setFunkcja(resultSet.getString("funkcja"));
                uczestnicy.add(uczestnikZebrania);
            }
        }catch(SQLException s){
            log.error(s);
        }catch(Exception e){
            log.error(e);
        }finally {
            try{
                if(statement != null){
                    statement.close();
                }
            }catch (SQLException e){
                log.error(e);
            }
            try{
                if(connection != null){
                    connection.close();
                }
            }catch (SQLException e){
                log.error(e);
            }
        }
    }

    /**
     * Same join as for participants, against ZEBRANIA_GOSCIE, so each guest's name comes from the
     * STRAZACY row whose STRAZAK_ID equals ID_GOSCIA.
     */
    private void wyswietlTabeleGoscie() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // Two aliases are written without AS; SQL takes a column alias either way.
            String sql ="SELECT ZEBRANIA_GOSCIE.GOSC_ZEBRANIA_ID as identyfikator," +
                    "ZEBRANIA_GOSCIE.ID_GOSCIA identyfikatorGoscia," +
                    "ZEBRANIA_GOSCIE.ZEBRANIE_ID identyfikatorZebrania," +
                    "STRAZACY.IMIE AS imie, STRAZACY.NAZWISKO AS nazwisko, ZEBRANIA_GOSCIE.FUNKCJA as funkcja FROM STRAZACY, ZEBRANIA_GOSCIE, ZEBRANIA" +
                    " WHERE ZEBRANIA.ZEBRANIE_ID="+identyfikator+" AND ZEBRANIA.ZEBRANIE_ID=ZEBRANIA_GOSCIE.ZEBRANIE_ID AND" +
                    " STRAZACY.STRAZAK_ID = ZEBRANIA_GOSCIE.ID_GOSCIA";
            log.debug("SQL (Podgląd gości zebrania): "+sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while(resultSet.next()) {
                ZebranieGoscFx goscZebrania = new ZebranieGoscFx();
                goscZebrania.setIdentyfikator(resultSet.getInt("identyfikator"));
                goscZebrania.setIdentyfikatorGoscia(resultSet.getInt("identyfikatorGoscia"));
                goscZebrania.setIdentyfikatorZebrania(resultSet.getInt("identyfikatorZebrania"));
                goscZebrania.setImie(resultSet.getString("imie"));
                goscZebrania.setNazwisko(resultSet.getString("nazwisko"));
                goscZebrania.setFunkcja(resultSet.getString("funkcja"));
                goscie.add(goscZebrania);
            }
        }catch(SQLException s){
            log.error(s);
        }catch(Exception e){
            log.error(e);
        }finally {
            try{
                if(statement != null){
                    statement.close();
                }
            }catch (SQLException e){
                log.error(e);
            }
            try{
                if(connection != null){
                    connection.close();
                }
            }catch (SQLException e){
                log.error(e);
            }
        }
    }

    /**
     * File records come from the SQLite database, not Derby. ZEBRANIE_ID is compared with the id
     * written as a quoted text literal, and the OPIS column is stored as the file's informacje.
     */
    private void wyswietlTabelePliki(){
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;
        try {
            String sql = ("SELECT PLIK_ID as identyfikator, NAZWA as Nazwa, FORMAT as Format, OPIS as opis FROM PLIKI_ZEBRANIE WHERE ZEBRANIE_ID='" +
                    identyfikator + "'");
            connectionSQLite = DbManager.getConnectionToSQLite();
            preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            resultSetSQLite = preparedStatementSQLite.executeQuery();
            while (resultSetSQLite.next()){
                ZebraniePlikFx plik= new ZebraniePlikFx();
                plik.setIdentyfikator(resultSetSQLite.getInt("identyfikator"));
                plik.setNazwa(resultSetSQLite.getString("Nazwa"));
                plik.setFormat(resultSetSQLite.getString("Format"));
                plik.setInformacje(resultSetSQLite.getString("opis"));
                pliki.add(plik);
            }
        }catch(SQLException s){
            log.error(s);
        }catch(Exception e){
            log.error(e);
        }finally {
            try{
                if(connectionSQLite != null){
                    connectionSQLite.close();
                }
            }catch (SQLException e){
                log.error(e);
            }
        }
    }

    /**
     * The four loaders do not depend on one another, and each one swallows its own errors, so a
     * failure in one still lets the others fill their data.
     */
    private void pobierzDane(){
        pobierzPodstawoweDane();
        wyswietlTabeleUczestnicy();
        wyswietlTabeleGoscie();
        wyswietlTabelePliki();
    }

    /**
     * Loads the data, lays out the document, writes it and opens it. An IOException from writing
     * or opening is only logged, and nothing is returned to the caller. The time used in the file
     * name is read after all queries have finished.
     */
    public void drukujRaport(){
        pobierzDane();
        // Current local time, used only to build the file name, down to the second.
        Calendar cal = new GregorianCalendar();
        int  miesiac = cal.get(Calendar.MONTH); // Note: zero based!
        int rok = cal.get(Calendar.YEAR);
        int dzien = cal.get(Calendar.DAY_OF_MONTH);
        int godzina = cal.get(Calendar.HOUR_OF_DAY);
        int minuta = cal.get(Calendar.MINUTE);
        int sekunda = cal.get(Calendar.SECOND);

        String rNazwa = zebranieFx.getNazwa();
        String rRodzaj= zebranieFx.getRodzaj();
        String rDataZebrania=zebranieFx.getData();
        String rOpis=zebranieFx.getNotatka();

        // The "Lp." column is not listed here because each table's first cell is set separately
        // before these headers are appended.
        String[] nazwyKolumnUczestnicy = {"Imię i nazwisko", "Funkcja"};
        String[] nazwyKolumnGoscie = {"Imię i nazwisko", "Funkcja"};
        String[] nazwyKolumnPliki = {"Nazwa pliku", "Format", "Informacje o pliku"};

        try {
            XWPFDocument document = new XWPFDocument();
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            runTytul.setText("Raport z zebrania - "+rNazwa);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            // Spacing is in twentieths of a point: 400 leaves 20 pt under the title, and the 10
            // used elsewhere leaves half a point.
            tytulRaportuZarzadu.setSpacingAfter(400);

            XWPFParagraph daneOsoboweTekst = document.createParagraph();
            XWPFRun run1 = daneOsoboweTekst.createRun();
            run1.setText("Ogólne");
            run1.setFontSize(Stale.czcionkaNaglowkow);
            run1.setFontFamily("Tahoma");
            run1.setBold(true);
            daneOsoboweTekst.setAlignment(ParagraphAlignment.LEFT);
            daneOsoboweTekst.setSpacingAfter(10);

            // Parallel arrays: the label at index i belongs to the value at index i.
            String[] tablicaNazw = {"Nazwa: ", "Rodzaj: ", "Data zebrania: ", "Opis: "};
            String[] tablicaWartosci = {rNazwa, rRodzaj, rDataZebrania, rOpis};
            XWPFParagraph[] parafraf = new XWPFParagraph[tablicaNazw.length];
            // Slot i holds the label run and slot i+1 the value run, so the next pass reuses slot
            // i+1 for its label. The runs stay in their paragraphs, so replacing an array slot
            // loses no text; only indices 0 to 4 of the 8 are ever used.
            XWPFRun[] run = new XWPFRun[tablicaNazw.length * 2];
            for (int i = 0; i < tablicaNazw.length; i++) {
                // A value equal to "" gets no line at all. For example, an empty NOTATKA leaves
                // out the "Opis: " paragraph, while the other three still appear.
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

            if(uczestnicy.size()>0){
                XWPFParagraph szkolenia = document.createParagraph();
                XWPFRun runTabelaSzkolenia = szkolenia.createRun();
                runTabelaSzkolenia.setText("Uczestnicy zebrania");
                runTabelaSzkolenia.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaSzkolenia.setFontFamily("Tahoma");
                runTabelaSzkolenia.setBold(true);
                szkolenia.setAlignment(ParagraphAlignment.LEFT);
                szkolenia.setSpacingAfter(10);
                // createTable starts with one row of one cell. That cell becomes "Lp." and two
                // header cells are appended, giving 3 columns. createRow then makes each new row
                // with the first row's cell count, so cells 1 and 2 exist. With 2 participants the
                // table has 3 rows, numbered 1 and 2 below the header.
                XWPFTable table=document.createTable();
                // Top, left, bottom and right cell margins, in twentieths of a point.
                table.setCellMargins(20,60,20,60);
                XWPFTableRow tableRowOne=table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for(int kolumna=0;kolumna<nazwyKolumnUczestnicy.length;kolumna++){
                    tableRowOne.addNewTableCell().setText(nazwyKolumnUczestnicy[kolumna]);
                }
                for(int i=0;i<uczestnicy.size();i++){
                    XWPFTableRow tableRowTwo=table.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                    tableRowTwo.getCell(1).setText(uczestnicy.get(i).getImieINazwisko());
                    tableRowTwo.getCell(2).setText(uczestnicy.get(i).getFunkcja());
                }
            }
            // Guests get the same layout as participants: a heading, a "Lp." column, then name and
            // function.
            if(goscie.size()>0){
                XWPFParagraph szkolenia = document.createParagraph();
                XWPFRun runTabelaSzkolenia = szkolenia.createRun();
                runTabelaSzkolenia.setText("Goście");
                runTabelaSzkolenia.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaSzkolenia.setFontFamily("Tahoma");
                runTabelaSzkolenia.setBold(true);
                szkolenia.setAlignment(ParagraphAlignment.LEFT);
                szkolenia.setSpacingAfter(10);
                XWPFTable table=document.createTable();
                table.setCellMargins(20,60,20,60);
                XWPFTableRow tableRowOne=table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for(int kolumna=0;kolumna<nazwyKolumnGoscie.length;kolumna++){
                    tableRowOne.addNewTableCell().setText(nazwyKolumnGoscie[kolumna]);
                }
                for(int i=0;i<goscie.size();i++){
                    XWPFTableRow tableRowTwo=table.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                    tableRowTwo.getCell(1).setText(goscie.get(i).getImieINazwisko());
                    tableRowTwo.getCell(2).setText(goscie.get(i).getFunkcja());
                }
            }
            // The files table gets 4 columns, so each row fills cells 1 to 3 with name, format and
            // description.
            if(pliki.size()>0){
                XWPFParagraph szkolenia = document.createParagraph();
                XWPFRun runTabelaSzkolenia = szkolenia.createRun();
                runTabelaSzkolenia.setText("Plik");
                runTabelaSzkolenia.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaSzkolenia.setFontFamily("Tahoma");
                runTabelaSzkolenia.setBold(true);
                szkolenia.setAlignment(ParagraphAlignment.LEFT);
                szkolenia.setSpacingAfter(10);
                XWPFTable table=document.createTable();
                table.setCellMargins(20,60,20,60);
                XWPFTableRow tableRowOne=table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for(int kolumna=0;kolumna<nazwyKolumnPliki.length;kolumna++){
                    tableRowOne.addNewTableCell().setText(nazwyKolumnPliki[kolumna]);
                }
                for(int i=0;i<pliki.size();i++){
                    XWPFTableRow tableRowTwo=table.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                    tableRowTwo.getCell(1).setText(pliki.get(i).getNazwa());
                    tableRowTwo.getCell(2).setText(pliki.get(i).getFormat());
                    tableRowTwo.getCell(3).setText(pliki.get(i).getInformacje());
                }
            }
            // The path is relative to the working directory. If the
            // folder is missing, the stream throws, the error is logged, and no document is opened.
            // Characters of the meeting name not allowed in file names become "_". A null meeting
            // name appears as "null".
            String sciezka = "ZarzadzanieOSP/Zebrania/" + godzina + "-" + minuta + "-" + sekunda + "_" + rok + "-" + miesiac + "-" + dzien + "_" + String.valueOf(rNazwa).replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_") + "-Raport_Zebranie.docx";
            // Any existing file at this path is overwritten, though the seconds in the name make a
            // clash unlikely.
            FileOutputStream output = new FileOutputStream(sciezka);
            document.write(output);
            output.close();
            // Called only after the stream is closed, so the whole file is on disk when it is
            // opened.
            Metody.otworzDokumentDocxLubFolder(sciezka);
        }catch (IOException ex){
            log.error(ex);
        }
    }

}
