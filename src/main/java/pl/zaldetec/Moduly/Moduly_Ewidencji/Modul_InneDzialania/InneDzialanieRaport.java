/*
 * Turns one CWICZENIA record into a document in three stages. First, pobierzDane fills the
 * instance fields from five separate queries. Next, drukujRaport copies those fields into an
 * XWPFDocument. Finally, the saved file is passed to Metody.otworzDokumentDocxLubFolder. Each
 * query opens and closes its own Derby connection, and each loader logs and swallows any
 * exception, so a failed query leaves its list short while the report is still produced.
 * inneDzialanieFx and the four lists are the state shared between loading and writing, so loading
 * must come first; drukujRaport ensures this by calling pobierzDane before it reads anything.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_InneDzialania;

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
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialaniePojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetRecznyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetSilnikowyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieUczestnikFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Builds a Word (.docx) report for one record of CWICZENIA, chosen by identyfikator. It reads the
 * record and its four linked tables from Derby, writes the file under
 * ZarzadzanieOSP/Raporty/InneDzialania and then opens it.
 */
public class InneDzialanieRaport {

    /**
     * Every exception this class catches goes only to this logger; nothing caught here is
     * rethrown.
     */
    private static final Logger log = Logger.getLogger(InneDzialanieRaport.class);
    
    /**
     * Key of the CWICZENIA row. It is concatenated as a number into the WHERE clause of all five
     * queries, which limits every result set to this one record.
     */
    private int identyfikator;
    /**
     * Filled by pobierzPodstawoweDane. If no row matches, it keeps whatever a fresh
     * InneDzialanieFx holds, and drukujRaport still reads its getters.
     */
    private InneDzialanieFx inneDzialanieFx = new InneDzialanieFx();
    /**
     * The four lists hold rows of the linked tables in result-set order; drukujRaport numbers
     * table rows by list index, and nothing in the class removes entries.
     */
    private ObservableList<InneDzialanieUczestnikFx> uczestnicy = FXCollections.observableArrayList();
    private ObservableList<InneDzialanieSprzetSilnikowyFx> cwiczeniaSprzetSilnikowy = FXCollections.observableArrayList();
    private ObservableList<InneDzialanieSprzetRecznyFx> cwiczeniaSprzetReczny = FXCollections.observableArrayList();
    private ObservableList<InneDzialaniePojazdFx> pojazdy = FXCollections.observableArrayList();

    /**
     * Only stores the key; no database access happens until pobierzPodstawoweDane or drukujRaport
     * is called.
     */
    public InneDzialanieRaport(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    /**
     * The finally blocks call this even when opening failed before a variable was assigned, so
     * null is skipped. A failing close is logged instead of thrown, so the next resource in the
     * same finally block is still closed.
     */
    private static void zamknij(AutoCloseable zasob) {
        if (zasob != null) {
            try {
                zasob.close();
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    /**
     * Reads at most one row, because the if takes only the first match, and maps its columns one
     * to one onto InneDzialanieFx setters. It is public, so it can fill inneDzialanieFx on its own
     * without building the report.
     */
    public void pobierzPodstawoweDane() {
        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // "*FROM" without a space still parses, since the star and FROM are separate tokens.
            // The int key goes straight into the text: for example, 12 gives ...WHERE
            // CWICZENIE_ID=12.
            String sqlAkcja = "SELECT *FROM CWICZENIA WHERE CWICZENIE_ID=" + identyfikator;

            resultSet = statement.executeQuery(sqlAkcja);

            // With no matching row nothing is set and no exception is raised, so the report later
            // shows the model's default values.
            if (resultSet.next()) {

                inneDzialanieFx.setIdentyfikator(resultSet.getInt("CWICZENIE_ID"));
                inneDzialanieFx.setNazwa(resultSet.getString("NAZWA"));         
                // Both time columns are read as text and passed to
                // KonwerterDatyICzasu.convertStringToTimestamp before being stored.
                inneDzialanieFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));
                inneDzialanieFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));
                inneDzialanieFx.setOpis(resultSet.getString("OPIS"));
                // CZAS_TRWANIA is kept as text exactly as stored, and drukujRaport prints it
                // unchanged as the duration line.
                inneDzialanieFx.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));
                // STATYSTYKA text is what appears after "Uwzględniaj w statystykach: " in the
                // report.
                inneDzialanieFx.setStatystyka(resultSet.getString("STATYSTYKA"));
                inneDzialanieFx.setRodzaj(resultSet.getString("RODZAJ"));
                inneDzialanieFx.setArchiwum(resultSet.getString("ARCHIWUM"));
 
            }
            
        }  catch (SQLException s) {
            // Both handlers only log, so the caller gets no signal and drukujRaport carries on
            // with whatever fields were set before the failure.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Closed in reverse order of opening: result set, statement, connection.
            zamknij(resultSet);
            zamknij(statement);
            zamknij(connection);
        }
    }

    /**
     * Fills uczestnicy with one InneDzialanieUczestnikFx per participant row; it shows nothing on
     * screen, and the rows reach the user only through the report table.
     */
    private void wyswietlTabeleUczestnicy() {

        Connection connection = null;
        Statement statement = null;
        
           try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            
            // The comma-separated FROM list with WHERE conditions is an inner join. A participant
            // whose STRAZAK_ID or POJAZD_ID has no matching row in STRAZACY or POJAZDY is
            // therefore left out of the report. Start and end times are rebuilt as text, a date
            // part and a time part joined by one space, and that text is what
            // convertStringToTimestamp receives.
            final String sql = "SELECT CWICZENIA_UCZESTNICY.UCZESTNIK_ID as identyfikator, STRAZACY.IMIE AS \"Imię\", "
                    + "STRAZACY.NAZWISKO AS \"Nazwisko\",CWICZENIA_UCZESTNICY.STRAZAK_ID as identyfikatorUczestnika,"
                    + "CWICZENIA_UCZESTNICY.POJAZD_ID identyfikatorPojazdu, CWICZENIA_UCZESTNICY.CWICZENIA_ID identyfikatorInnegoDzialania, date(CWICZENIA_UCZESTNICY.CZAS_ROZPOCZECIA) || ' ' || time(CWICZENIA_UCZESTNICY.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", "
                    + "date(CWICZENIA_UCZESTNICY.CZAS_ZAKONCZENIA) || ' ' || time(CWICZENIA_UCZESTNICY.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", "
                    + "CWICZENIA_UCZESTNICY.CZAS_TRWANIA as \"Czas udziału\", POJAZDY.NAZWA AS \"nazwaPojazdu\", CWICZENIA_UCZESTNICY.FUNKCJA as \"Funkcja\", "
                    + "CWICZENIA_UCZESTNICY.UWAGI as \"Uwagi\" "                    
                    + "from STRAZACY, CWICZENIA, CWICZENIA_UCZESTNICY, POJAZDY "
                    + "where CWICZENIA_UCZESTNICY.CWICZENIA_ID="+identyfikator+" "
                    + "AND CWICZENIA.CWICZENIE_ID=CWICZENIA_UCZESTNICY.CWICZENIA_ID AND STRAZACY.STRAZAK_ID = CWICZENIA_UCZESTNICY.STRAZAK_ID and "
                    + "CWICZENIA_UCZESTNICY.POJAZD_ID=POJAZDY.POJAZD_ID";
            
            // This result set is not closed by name; closing the statement in the finally block
            // also closes its current result set, as JDBC requires.
            final ResultSet resultSet = statement.executeQuery(sql);
            
            // The query has no ORDER BY, so rows come in whatever order Derby returns them, and
            // that order becomes the Lp. numbering in the report.
            while (resultSet.next()) {
                
                InneDzialanieUczestnikFx uczestnikInnegoDzialania = new InneDzialanieUczestnikFx();
                
                // Quoted aliases such as "Imię" keep their exact text, including spaces and Polish
                // letters, so these labels must match the SQL. Unquoted ones such as identyfikator
                // still match, because JDBC column label lookup ignores case.
                uczestnikInnegoDzialania.setIdentyfikator(resultSet.getInt("identyfikator"));
                uczestnikInnegoDzialania.setIdentyfikatorUczestnika(resultSet.getInt("identyfikatorUczestnika"));
                uczestnikInnegoDzialania.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                uczestnikInnegoDzialania.setIdentyfikatorInnegoDzialania(resultSet.getInt("identyfikatorInnegoDzialania"));  
                // String concatenation turns a SQL NULL first name or surname into the text
                // "null". For example, a first name X with no surname gives "X null".
                uczestnikInnegoDzialania.setImieNazwisko(resultSet.getString("Imię")+" "+resultSet.getString("Nazwisko"));
                uczestnikInnegoDzialania.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
                uczestnikInnegoDzialania.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
                uczestnikInnegoDzialania.setCzasUdzialu(resultSet.getString("Czas udziału"));
                uczestnikInnegoDzialania.setNazwaPojazdu(resultSet.getString("nazwaPojazdu"));
                uczestnikInnegoDzialania.setFunkcja(resultSet.getString("Funkcja"));
                uczestnikInnegoDzialania.setUwagi(resultSet.getString("Uwagi"));
                
                uczestnicy.add(uczestnikInnegoDzialania);
            }
            
           } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(statement);
            zamknij(connection);
        }
    }

    /**
     * Fills cwiczeniaSprzetSilnikowy from CWICZENIA_SPRZET. The join to STRAZACY on OBSLUGUJACY_ID
     * drops any equipment row whose operator has no matching firefighter.
     */
    private void wyswietlTabeleSprzetSilnikowy() {

        Connection connection = null;
        Statement statement = null;
         try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
             
            statement = connection.createStatement();
            
            // The filter is on CWICZENIA.CWICZENIE_ID, and the join condition ties it to
            // CWICZENIA_SPRZET.CWICZENIA_ID. This link table spells the column CWICZENIA_ID, while
            // the hand-equipment and vehicle link tables use CWICZENIE_ID.
            final String sql = "SELECT CWICZENIA_SPRZET.SPRZET_CWICZENIE_ID as identyfikator, CWICZENIA_SPRZET.SPRZET_ID as identyfikatorSprzetu, "
                    + "CWICZENIA_SPRZET.CWICZENIA_ID as identyfikatorInnegoDzialania, "
                    + "SPRZET.NAZWA AS \"nazwaSprzetu\", STRAZACY.imie AS \"Imię\", STRAZACY.NAZWISKO as \"Nazwisko\", "
                    + "CWICZENIA_SPRZET.CZAS_UZYCIA as \"Czas użycia\","
                    + " CWICZENIA_SPRZET.ZUZYCIE_PALIWA as \"Zużycie paliwa\", CWICZENIA_SPRZET.uwagi as uwagi,"
                    + " CWICZENIA_SPRZET.OBSLUGUJACY_ID as identyfikatorObslugujacego FROM STRAZACY, CWICZENIA, SPRZET, CWICZENIA_SPRZET"
                    + " where CWICZENIA.CWICZENIE_ID="+identyfikator+" AND SPRZET.SPRZET_ID=CWICZENIA_SPRZET.SPRZET_ID and CWICZENIA.CWICZENIE_ID=CWICZENIA_SPRZET.CWICZENIA_ID"
                    + " AND STRAZACY.STRAZAK_ID = CWICZENIA_SPRZET.OBSLUGUJACY_ID";
            
            final ResultSet resultSet = statement.executeQuery(sql);
            
            while (resultSet.next()) {
                
                // This local shadows the list field of the same name, so the add below needs this.
                // to reach the list.
                InneDzialanieSprzetSilnikowyFx cwiczeniaSprzetSilnikowy = new InneDzialanieSprzetSilnikowyFx();
                
                cwiczeniaSprzetSilnikowy.setIdentyfikator(resultSet.getInt("identyfikator"));
                cwiczeniaSprzetSilnikowy.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
                cwiczeniaSprzetSilnikowy.setIdentyfikatorInnegoDzialania(resultSet.getInt("identyfikatorInnegoDzialania"));
                cwiczeniaSprzetSilnikowy.setIdentyfikatorObslugujacego(resultSet.getInt("identyfikatorObslugujacego"));     
                cwiczeniaSprzetSilnikowy.setNazwaSprzetu(resultSet.getString("nazwaSprzetu"));
                // Operator name is built the same way as for participants, with a space between
                // first name and surname.
                cwiczeniaSprzetSilnikowy.setObslugujacyImieNazwisko(resultSet.getString("Imię")+" "+resultSet.getString("Nazwisko"));
                cwiczeniaSprzetSilnikowy.setCzasUzycia(resultSet.getString("Czas użycia"));
                // Fuel use stays text from the column to the report cell, with no number
                // conversion.
                cwiczeniaSprzetSilnikowy.setZuzytePaliwo(resultSet.getString("Zużycie paliwa"));
                cwiczeniaSprzetSilnikowy.setUwagi(resultSet.getString("uwagi"));
                
                this.cwiczeniaSprzetSilnikowy.add(cwiczeniaSprzetSilnikowy);
            }
            
           } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(statement);
            zamknij(connection);
        }
    }

    /**
     * Fills cwiczeniaSprzetReczny. There is no operator join here, so a row appears as long as its
     * SPRZET_ID matches SPRZET and its CWICZENIE_ID matches this record.
     */
    private void wyswietlTabeleSprzetReczny() {

        Connection connection = null;
        Statement statement = null;
       
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            
            statement = connection.createStatement();
            
            final String sql = "SELECT CWICZENIA_SPRZET_RECZNY.SPRZET_CWICZENIA_ID as identyfikator, "
                    + "SPRZET.NAZWA AS \"nazwaSprzetu\", CWICZENIA_SPRZET_RECZNY.SPRZET_ID as identyfikatorSprzetu, "
                    + "CWICZENIA_SPRZET_RECZNY.CWICZENIE_ID as identyfikatorInnegoDzialania, CWICZENIA_SPRZET_RECZNY.SZTUK as \"Użyto sztuk\","
                    + " CWICZENIA_SPRZET_RECZNY.uwagi as \"Uwagi\""
                    +" FROM CWICZENIA, SPRZET, CWICZENIA_SPRZET_RECZNY where CWICZENIA.CWICZENIE_ID="+identyfikator+" AND SPRZET.SPRZET_ID=CWICZENIA_SPRZET_RECZNY.SPRZET_ID "
                    + "and CWICZENIA.CWICZENIE_ID=CWICZENIA_SPRZET_RECZNY.CWICZENIE_ID";
            
            final ResultSet resultSet = statement.executeQuery(sql);
            
            while (resultSet.next()) {
                
                // This local shadows the list field of the same name; the add below reaches the
                // list through this.
                InneDzialanieSprzetRecznyFx cwiczeniaSprzetReczny = new InneDzialanieSprzetRecznyFx();
                
                cwiczeniaSprzetReczny.setIdentyfikator(resultSet.getInt("identyfikator"));
                cwiczeniaSprzetReczny.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
                cwiczeniaSprzetReczny.setIdentyfikatorInnegoDzialania(resultSet.getInt("identyfikatorInnegoDzialania"));
                cwiczeniaSprzetReczny.setNazwaSprzetu(resultSet.getString("nazwaSprzetu"));
                // getInt returns 0 for SQL NULL, so a missing count is stored, and later printed,
                // as 0.
                cwiczeniaSprzetReczny.setLiczbaSztuk(resultSet.getInt("Użyto sztuk"));
                cwiczeniaSprzetReczny.setUwagi(resultSet.getString("Uwagi"));
                
                this.cwiczeniaSprzetReczny.add(cwiczeniaSprzetReczny);
            }
            
           } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(statement);
            zamknij(connection);
        }
    }

    /**
     * Fills pojazdy from CWICZENIA_POJAZDY joined to POJAZDY, which supplies the vehicle name and
     * operational number. The fuel value comes from the ZUZYCIE_PALIWA_OBLICZONE column and is
     * read as text.
     */
    private void wyswietlTabelePojazdy() {
        
        Connection connection = null;
        Statement statement = null;
        
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            
            final String sql = "SELECT CWICZENIA_POJAZDY.CWICZENIA_POJAZDY_ID as identyfikator, POJAZDY.NAZWA AS \"nazwaPojazdu\", POJAZDY.NR_OPERACYJNY AS \"Nr operacyjny\", "
                    + "CWICZENIA_POJAZDY.LICZBA_KILOMETROW as \"Kilometry\", CWICZENIA_POJAZDY.ZUZYCIE_PALIWA_OBLICZONE as \"Zuzycie paliwa\", "
                    + "CWICZENIA_POJAZDY.UWAGI as \"Uwagi\", CWICZENIA_POJAZDY.CWICZENIE_ID as \"identyfikatorInnegoDzialania\", CWICZENIA_POJAZDY.POJAZD_ID as \"identyfikatorPojazdu\" "
                    + "FROM POJAZDY, CWICZENIA, CWICZENIA_POJAZDY where CWICZENIA.CWICZENIE_ID="+identyfikator+" "
                    + "AND POJAZDY.POJAZD_ID=CWICZENIA_POJAZDY.POJAZD_ID and CWICZENIA.CWICZENIE_ID=CWICZENIA_POJAZDY.CWICZENIE_ID ";
            
            final ResultSet resultSet = statement.executeQuery(sql);
            
            while (resultSet.next()) {
                
                InneDzialaniePojazdFx pojazdWInnymDzialaniu = new InneDzialaniePojazdFx();
        
                pojazdWInnymDzialaniu.setIdentyfikator(resultSet.getInt("identyfikator"));
                pojazdWInnymDzialaniu.setNazwaPojazdu(resultSet.getString("nazwaPojazdu"));
                pojazdWInnymDzialaniu.setNumerOperacyjnyPojazdu(resultSet.getString("Nr operacyjny"));
                // SQL NULL kilometres also become 0 through getInt.
                pojazdWInnymDzialaniu.setKilometry(resultSet.getInt("Kilometry"));            
                pojazdWInnymDzialaniu.setZuzytePaliwo(resultSet.getString("Zuzycie paliwa"));
                pojazdWInnymDzialaniu.setUwagi(resultSet.getString("Uwagi"));
                pojazdWInnymDzialaniu.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                pojazdWInnymDzialaniu.setIdentyfikatorInnegoDzialania(resultSet.getInt("identyfikatorInnegoDzialania"));
                
                pojazdy.add(pojazdWInnymDzialaniu);
            }
            
        }  catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(statement);
            zamknij(connection);
        }
        
    }
    
    /**
     * Runs the five loaders in a fixed order, each with its own connection. A failure in one does
     * not stop the rest, since every loader catches its own exceptions.
     */
    private void pobierzDane() {

        pobierzPodstawoweDane();
        wyswietlTabeleUczestnicy();
        wyswietlTabeleSprzetSilnikowy();
        wyswietlTabeleSprzetReczny();
        wyswietlTabelePojazdy();

    }    

    /**
     * Loads first, then writes. Each section below follows one pattern: a bold Tahoma heading
     * paragraph, then a table whose first column is the 1-based row number. A section with no rows
     * is left out entirely, heading included.
     */
    public void drukujRaport() {

        pobierzDane();
        
        // The pattern uses dashes and an underscore in place of colons and spaces, so the text is
        // usable inside a file name and names sort in time order.
        String czasWygenerowaniaRaportu = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss"));  
        
        // Read once into locals after loading; the name is used for the title, the first general
        // line and the file name.
        String rNazwa = inneDzialanieFx.getNazwa();
        String rRodzaj = inneDzialanieFx.getRodzaj();      
        String rCzasRozpoczecia = inneDzialanieFx.getCzasRozpoczeciaDoWyswietlenia();
        String rCzasZakonczenia = inneDzialanieFx.getCzasZakonczeniaDoWyswietlenia();
        String rCzasTrwania = inneDzialanieFx.getCzasTrwania();
        String rOpis = inneDzialanieFx.getOpis();
        String rStatystyka = inneDzialanieFx.getStatystyka();
       
        // Header labels for each table. The array length plus the Lp. column gives the column
        // count, e.g. 7 labels make 8 columns for participants.
        String[] nazwyKolumnUczestnicy = new String[]{"Imię i nazwisko", "Czas rozpoczęcia","Czas zakończenia", "Czas udziału", "Pojazd", "Funkcja", "Uwagi"};
        String[] nazwyKolumnSprzetSilnikowy = new String[]{"Sprzęt", "Obsługujący", "Czas użycia", "Zużyte paliwo", "Uwagi"};
        String[] nazwyKolumnSprzetReczny = new String[]{"Sprzęt", "Użyto sztuk", "Uwagi"};
        String[] nazwyKolumnPojazdy = new String[]{"Pojazd", "Nr operacyjny", "Przebyte kilometry", "Zużycie paliwa", "Uwagi"};
       
        try {
            
            XWPFDocument document = new XWPFDocument();
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            runTytul.setText("Raport inne działania - "+rNazwa);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            // Spacing is in twentieths of a point, so 400 leaves 20 pt under the title and the
            // value 10 used elsewhere leaves half a point.
            tytulRaportuZarzadu.setSpacingAfter(400);
            
//          Dane ogólne działania
            XWPFParagraph daneOsoboweTekst = document.createParagraph();
            XWPFRun run1 = daneOsoboweTekst.createRun();
            run1.setText("Ogólne");
            run1.setFontSize(Stale.czcionkaNaglowkow);
            run1.setFontFamily("Tahoma");
            run1.setBold(true);
            daneOsoboweTekst.setAlignment(ParagraphAlignment.LEFT);
            daneOsoboweTekst.setSpacingAfter(10);
            
            // Parallel to tablicaWartosci: the label at index i pairs with the value at index i,
            // so a new field must be added to both arrays at the same position.
            String[] tablicaNazw = { "Nazwa: ", "Rodzaj: ", "Czas rozpoczęcia: ", "Czas zakończenia: ", "Czas trwania: ", "Uwzględniaj w statystykach: ", "Opis: " };
            String[] tablicaWartosci = { rNazwa, rRodzaj, rCzasRozpoczecia, rCzasZakonczenia, rCzasTrwania, rStatystyka, rOpis };

            // run has 14 slots, but each field writes slots i and i+1, so the next field reuses
            // the previous value slot. The runs stay in their paragraphs anyway, and the array
            // only holds them briefly.
            XWPFParagraph[] parafraf = new XWPFParagraph[tablicaNazw.length];
            XWPFRun[] run = new XWPFRun[tablicaNazw.length * 2];

            for (int i = 0; i < tablicaNazw.length; i++) {
                // Only an exactly empty string is skipped: an empty Opis produces no "Opis: "
                // line, while a null value passes this test and still gets a line.
                if (!"".equals(tablicaWartosci[i])) {

                    parafraf[i] = document.createParagraph();
                    // The label run is normal weight and the value run that follows is bold, both
                    // in one paragraph, e.g. "Nazwa: " followed by the bold name.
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
//          Koniec danych ogólnych
//          Uczestnicy
            if (uczestnicy.size() > 0) {
                // The whole participant section, heading and table, is written only when at least
                // one participant was loaded.
                XWPFParagraph szkolenia = document.createParagraph();
                XWPFRun runTabelaSzkolenia = szkolenia.createRun();
                runTabelaSzkolenia.setText("Uczestnicy Innego Dzialania");
                runTabelaSzkolenia.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaSzkolenia.setFontFamily("Tahoma");
                runTabelaSzkolenia.setBold(true);
                szkolenia.setAlignment(ParagraphAlignment.LEFT);
                szkolenia.setSpacingAfter(10);

                // createTable starts with one row of one cell, which becomes the Lp. header;
                // addNewTableCell then grows that row to 8 cells.
                XWPFTable table = document.createTable();
                // Arguments are top, left, bottom, right in twentieths of a point: 1 pt above and
                // below each cell text and 3 pt on each side.
                table.setCellMargins(20, 60, 20, 60);

                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");

                for (int a = 0; a < nazwyKolumnUczestnicy.length; a++) {
                    tableRowOne.addNewTableCell().setText(nazwyKolumnUczestnicy[a]);
                }

                for (int i = 0; i < uczestnicy.size(); i++) {
                    // createRow gives the new row as many cells as the header row has at that
                    // moment. All header cells must therefore exist before this loop, and cells 0
                    // to 7 here match that width.
                    XWPFTableRow tableRowTwo = table.createRow();

                    // Lp. is the list index plus one, so the first participant is numbered 1.
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(uczestnicy.get(i).getImieNazwisko());
                    tableRowTwo.getCell(2).setText(uczestnicy.get(i).getCzasRozpoczeciaDoWyswietlenia());
                    tableRowTwo.getCell(3).setText(uczestnicy.get(i).getCzasZakonczeniaDoWyswietlenia());
                    tableRowTwo.getCell(4).setText(uczestnicy.get(i).getCzasUdzialu());
                    tableRowTwo.getCell(5).setText(uczestnicy.get(i).getNazwaPojazdu());
                    tableRowTwo.getCell(6).setText(uczestnicy.get(i).getFunkcja());
                    tableRowTwo.getCell(7).setText(uczestnicy.get(i).getUwagi());

                }
            }
//          koniec uczestników
//          sprzęt silnikowy
            if (cwiczeniaSprzetSilnikowy.size() > 0) {
                // Motor equipment section. Its table has 6 columns, Lp. plus 5 labels, matching
                // cells 0 to 5 in the loop below.
                XWPFParagraph odznaczenia = document.createParagraph();
                XWPFRun runTabelaOdznaczenia = odznaczenia.createRun();
                runTabelaOdznaczenia.setText("Użyty sprzęt");
                runTabelaOdznaczenia.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaOdznaczenia.setFontFamily("Tahoma");
                runTabelaOdznaczenia.setBold(true);
                odznaczenia.setAlignment(ParagraphAlignment.LEFT);
                odznaczenia.setSpacingAfter(10);

                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);

                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");

                for (int a = 0; a < nazwyKolumnSprzetSilnikowy.length; a++) {
                    tableRowOne.addNewTableCell().setText(nazwyKolumnSprzetSilnikowy[a]);
                }

                for (int i = 0; i < cwiczeniaSprzetSilnikowy.size(); i++) {
                    XWPFTableRow tableRowTwo = table.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(cwiczeniaSprzetSilnikowy.get(i).getNazwaSprzetu());
                    tableRowTwo.getCell(2).setText(cwiczeniaSprzetSilnikowy.get(i).getObslugujacyImieNazwisko());
                    tableRowTwo.getCell(3).setText(cwiczeniaSprzetSilnikowy.get(i).getCzasUzycia());
                    tableRowTwo.getCell(4).setText(cwiczeniaSprzetSilnikowy.get(i).getZuzytePaliwo());
                    tableRowTwo.getCell(5).setText(cwiczeniaSprzetSilnikowy.get(i).getUwagi());
                    
                }
            }
//          koniec sprzętu silnikowego
            
//          sprzęt ręczny
            if (cwiczeniaSprzetReczny.size() > 0) {
                // Hand equipment section, with 4 columns: Lp., equipment, count and remarks.
                XWPFParagraph odznaczenia = document.createParagraph();
                XWPFRun runTabelaOdznaczenia = odznaczenia.createRun();
                runTabelaOdznaczenia.setText("Użyty sprzęt ręczny");
                runTabelaOdznaczenia.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaOdznaczenia.setFontFamily("Tahoma");
                runTabelaOdznaczenia.setBold(true);
                odznaczenia.setAlignment(ParagraphAlignment.LEFT);
                odznaczenia.setSpacingAfter(10);

                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);

                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");

                for (int a = 0; a < nazwyKolumnSprzetReczny.length; a++) {
                    tableRowOne.addNewTableCell().setText(nazwyKolumnSprzetReczny[a]);
                }

                for (int i = 0; i < cwiczeniaSprzetReczny.size(); i++) {
                    XWPFTableRow tableRowTwo = table.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(cwiczeniaSprzetReczny.get(i).getNazwaSprzetu());
                    // The count is an int turned into text, so a NULL count stored as 0 prints as
                    // 0.
                    tableRowTwo.getCell(2).setText(Integer.toString(cwiczeniaSprzetReczny.get(i).getLiczbaSztuk()));
                    tableRowTwo.getCell(3).setText(cwiczeniaSprzetReczny.get(i).getUwagi());
                    
                }
            }
//          koniec sprzętu ręcznego
            
//          pojazdy
            if (this.pojazdy.size() > 0) {
                // This paragraph local shadows the pojazdy field, which is why the list is reached
                // through this.pojazdy in this block.
                XWPFParagraph pojazdy = document.createParagraph();
                XWPFRun runTabelaPojazdy = pojazdy.createRun();
                runTabelaPojazdy.setText("Pojazdy");
                runTabelaPojazdy.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaPojazdy.setFontFamily("Tahoma");
                runTabelaPojazdy.setBold(true);
                pojazdy.setAlignment(ParagraphAlignment.LEFT);
                pojazdy.setSpacingAfter(10);

                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);

                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");

                for (int a = 0; a < nazwyKolumnPojazdy.length; a++) {
                    tableRowOne.addNewTableCell().setText(nazwyKolumnPojazdy[a]);
                }

                for (int i = 0; i < this.pojazdy.size(); i++) {
                    XWPFTableRow tableRowTwo = table.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(this.pojazdy.get(i).getNazwaPojazdu());
                    tableRowTwo.getCell(2).setText(this.pojazdy.get(i).getNumerOperacyjnyPojazdu());
                    // Kilometres print as a whole number, with 0 for a NULL column.
                    tableRowTwo.getCell(3).setText(Integer.toString(this.pojazdy.get(i).getKilometry()));
                    tableRowTwo.getCell(4).setText(this.pojazdy.get(i).getZuzytePaliwo());
                    tableRowTwo.getCell(5).setText(this.pojazdy.get(i).getUwagi());
                   
                }
            }
//          koniec pojazdy    
            String sciezka =  "ZarzadzanieOSP/Raporty/InneDzialania/"+czasWygenerowaniaRaportu+"_"+String.valueOf(rNazwa).replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_")+"-Raport_Inne_Dzialania.docx";
            // Characters of the name not allowed in file names become "_". A missing folder ends
            // up in the IOException handler, which logs it, and no document is opened. Exceptions
            // other than IOException are not caught here and reach the caller.
            FileOutputStream output = new FileOutputStream(sciezka);

        // The path is relative, so it resolves against the JVM working directory. A record named
        // A/B:C gives ZarzadzanieOSP/Raporty/InneDzialania/ followed by the timestamp, _A_B_C and
        // -Raport_Inne_Dzialania.docx.
        document.write(output);
            // Closed before the open call, so the file on disk is complete when it is handed over.
            output.close();

            // Reached only when creating, writing and closing the file all succeeded; any
            // IOException on the way jumps past it.
            Metody.otworzDokumentDocxLubFolder(sciezka);

        } catch (IOException ex) {
            // Only IOException is caught here. The built document is dropped and no file is
            // opened.
            log.error(ex);
        }
    }
}
