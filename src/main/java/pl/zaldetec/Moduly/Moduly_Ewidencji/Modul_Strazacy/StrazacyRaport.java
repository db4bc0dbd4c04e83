/*
 * Builds a Word report for one firefighter from database rows. drukujRaport first calls
 * pobierzDane, which runs sixteen loaders one after another. Each loader opens its own connection,
 * fills one instance field and closes the connection in its finally block. drukujRaport then turns
 * those fields into four label/value sections and one table for each non-empty list, writes the
 * document to a timestamped file and opens it. The date-filter flag and bounds set by the
 * package-private constructor change the SQL of the activity, competition, event, exercise, fee,
 * request and duty loaders, and the matching section titles. A loader that fails logs the error
 * and leaves its field as it was, and the report is still built from whatever did load.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy;

import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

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
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakBadanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakKontaktFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakOdznaczenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakPrzebiegSluzbyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakSzkolenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakWymiaryFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Pliki.StrazakPlikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.ModelUniwersalnyTabeliFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazaneStrazacyAkcjeFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazaneStrazacyInneDzialaniaFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazaneStrazacySkladkiFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazaneStrazacyUmundurowanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazaneStrazacyWnioskioOdznaczeniaFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazaneStrazacyWydarzeniaFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazaneStrazacyZawodyFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Builds a Word (.docx) report for one firefighter, identified by identyfikator. It loads data
 * from the Derby database and the SQLite file store, writes the report under
 * ZarzadzanieOSP/Raporty/Strazacy and then opens it. Every list field below is only ever appended
 * to and never cleared. Use one instance for one drukujRaport call: a second call loads all lists
 * again and every table then shows each row twice.
 */
public class StrazacyRaport {
    
    /**
     * One log4j logger shared by all instances. Every loader sends its caught SQLException or
     * other exception here instead of rethrowing, so a failed query shows up only in the log and
     * as a missing or empty section in the report.
     */
    private static final Logger log=Logger.getLogger(StrazacyRaport.class);
    
    /**
     * identyfikator is concatenated into the WHERE clause of every loader, so it picks the one
     * firefighter the report covers. wiekStrazaka and stazSluzby hold whole years from the two
     * TIMESTAMPDIFF queries. They keep their default 0 when the query finds no row or fails, and
     * drukujRaport then prints "0".
     */
    private int identyfikator,wiekStrazaka,stazSluzby;
    /**
     * When true, the loaders for activities, competitions, events, exercises, fees, requests and
     * duties run their second query variant with two ? placeholders, and those section titles get
     * an "od … do …" suffix.
     */
    private boolean filtrDat=false;
    /**
     * Lower and upper bounds bound as strings to the first and second placeholder of the filtered
     * queries. They must be text the database accepts in a comparison with a DATE value. They are
     * also pasted verbatim into the section titles, so whatever the caller passes is what the
     * reader sees.
     */
    private String filtrDataOd="",filtrDataDo="";
    /**
     * These three holders start as fresh objects and are filled only when pobierzDanePodstawowe
     * finds a joined row. If it finds none, drukujRaport reads whatever a new StrazakFx,
     * StrazakKontaktFx and StrazakWymiaryFx return from their getters.
     */
    private StrazakFx strazakFx=new StrazakFx();
    private StrazakKontaktFx strazakKontaktFx=new StrazakKontaktFx();
    private StrazakWymiaryFx strazakWymiaryFx=new StrazakWymiaryFx();
    /**
     * Each list here is filled by exactly one loader, one element per result row in the order the
     * database returns them. drukujRaport numbers the table rows from that order, so the first
     * element becomes Lp. 1.
     */
    private List<StrazakSzkolenieFx>szkolenia=new ArrayList<>();
    private List<StrazakOdznaczenieFx>odznaczenia=new ArrayList<>();
    private List<StrazakBadanieFx>badania=new ArrayList<>();
    private List<StrazakPrzebiegSluzbyFx>przebiegiSluzby=new ArrayList<>();
    /**
     * Unlike the other lists, this one is filled from the SQLite store, not the Derby database, by
     * wyswietlTabelePliki.
     */
    private List<StrazakPlikFx> pliki=new ArrayList<>();
    /**
     * The lists prefixed powiazane hold rows joined from other modules (activities, events,
     * competitions, exercises, fees, requests, uniforms, duties) that reference this firefighter
     * through a link table or a STRAZAK_ID column.
     */
    private List<TabelaPowiazaneStrazacyAkcjeFx> powiazaneAkcje=new ArrayList<>();
    private List<TabelaPowiazaneStrazacyWydarzeniaFx> powiazaneWydarzenia=new ArrayList<>();
    private List<TabelaPowiazaneStrazacyZawodyFx> powiazaneZawody=new ArrayList<>();
    private List<TabelaPowiazaneStrazacyInneDzialaniaFx> powiazaneInneDzialania=new ArrayList<>();
    private List<TabelaPowiazaneStrazacySkladkiFx> powiazaneSkladki=new ArrayList<>();
    private List<TabelaPowiazaneStrazacyWnioskioOdznaczeniaFx> powiazaneWnioski=new ArrayList<>();
    private List<TabelaPowiazaneStrazacyUmundurowanieFx> powiazaneUmundurowanie=new ArrayList<>();
    /**
     * Duties use the generic table model. Its wartosc1..wartosc5 slots carry number, type, start,
     * end and duration in that order, and drukujRaport writes them to cells 1..5 in the same
     * order.
     */
    private List<ModelUniwersalnyTabeliFx> powiazaneDyzury=new ArrayList<>();
    
    /**
     * Package-private constructor for a date-filtered report. filtrDat decides whether filtrDataOd
     * and filtrDataDo are used at all. With filtrDat false the bounds are stored but ignored both
     * by the queries and by the section titles.
     */
    StrazacyRaport(int identyfikator,boolean filtrDat,String filtrDataOd,String filtrDataDo){
        this.identyfikator=identyfikator;
        this.filtrDat=filtrDat;
        this.filtrDataOd=filtrDataOd;
        this.filtrDataDo=filtrDataDo;
    }
    
    /**
     * Public constructor for an unfiltered report. The bounds keep their "" initializers, and no
     * loader binds them because filtrDat is false.
     */
    public StrazacyRaport(int identyfikator) {
        this.identyfikator=identyfikator;
        this.filtrDat=false;
    }

    /**
     * Shared close helper for every Derby loader. The loaders close only the connection through
     * it, never their Statement or ResultSet directly. The null check covers the case where
     * getConnectionToApacheDerby threw before the variable was assigned.
     */
    private static void zamknij(Connection connection) {
        try {
            // A failure while closing is logged and not rethrown, so the finally block of a loader
            // never replaces the exception it already handled.
            if (connection != null) connection.close();
        } catch (SQLException e) {
            log.error(e);
        }
    }

    /**
     * Loads personal, contact and size data in one query that joins three tables on STRAZAK_ID. A
     * row exists only when the firefighter has an entry in all three tables. If any one of them
     * lacks a row, next() is false and all three holders stay untouched.
     */
    private void pobierzDanePodstawowe(){
        Connection connection=null;
        Statement statement=null;
        ResultSet resultSet=null;
        try{
            // DbManager.USER and DbManager.PASS are the credentials every Derby loader in this
            // class uses. Each call opens a new connection, which the finally block closes.
            connection= DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement=connection.createStatement();
            // SELECT * over three joined tables returns STRAZAK_ID three times. By JDBC rules
            // getInt("STRAZAK_ID") reads the first matching column, and the join makes all three
            // equal anyway.
            String sqlStrazak="SELECT *FROM STRAZACY, STRAZACY_KONTAKT, STRAZACY_WYMIARY WHERE STRAZACY.STRAZAK_ID=STRAZACY_KONTAKT.STRAZAK_ID AND STRAZACY.STRAZAK_ID=STRAZACY_WYMIARY.STRAZAK_ID AND STRAZACY.STRAZAK_ID="+identyfikator;
            resultSet=statement.executeQuery(sqlStrazak);
            // Only the first row is read. STRAZAK_ID is matched against a single value in all
            // three tables, so more rows appear only if a table holds several rows for the same
            // firefighter, and the extra ones are ignored.
            if(resultSet.next()){
            //Dane strażaka
            strazakFx.setIdentyfikator(resultSet.getInt("STRAZAK_ID"));
            strazakFx.setImie(resultSet.getString("IMIE"));
            strazakFx.setNazwisko(resultSet.getString("NAZWISKO"));
            // Birth and joining dates come out of the row as strings and go through
            // KonwerterDatyICzasu.convertToLocalDate. drukujRaport later prints them with
            // LocalDate.toString.
            strazakFx.setDataUrodzenia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_URODZENIA")));
            strazakFx.setDataWstapienia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_WSTAPIENIA")));
            strazakFx.setPesel(resultSet.getString("PESEL"));
            strazakFx.setStopien(resultSet.getString("STOPIEN"));
            strazakFx.setFunkcja(resultSet.getString("FUNKCJA"));
            strazakFx.setWyksztalcenie(resultSet.getString("WYKSZTALCENIE"));
            strazakFx.setImieOjca(resultSet.getString("IMIEOJCA"));
            strazakFx.setMiejsceUrodzenia(resultSet.getString("MIEJSCEURODZENIA"));
            strazakFx.setPlec(resultSet.getString("PLEC"));
            strazakFx.setZawod(resultSet.getString("ZAWOD"));
            strazakFx.setMiejscePracy(resultSet.getString("MIEJSCEPRACY"));
            strazakFx.setUdzialWAkcjach(resultSet.getString("UDZIALWAKCJACH"));
            strazakFx.setNumerLegitymacji(resultSet.getString("NUMER_LEGITYMACJI"));
            strazakFx.setDrugieImie(resultSet.getString("DRUGIE_IMIE"));
            strazakFx.setRodzaj(resultSet.getString("RODZAJ"));
            strazakFx.setArchiwum(resultSet.getString("ARCHIWUM"));
            //Dane kontaktowe
            strazakKontaktFx.setNumerKomorkowy1(resultSet.getString("NR_KOM_1"));
            strazakKontaktFx.setNumerKomorkowy2(resultSet.getString("NR_KOM_2"));
            strazakKontaktFx.setNumerStacjonarny(resultSet.getString("NR_STAC"));
            strazakKontaktFx.setAdresEmail(resultSet.getString("EMAIL"));
            strazakKontaktFx.setNumerKonta(resultSet.getString("NUMERKONTA"));
            strazakKontaktFx.setUlica(resultSet.getString("ULICA"));
            strazakKontaktFx.setNumerDomu(resultSet.getString("NUMER_DOMU"));
            strazakKontaktFx.setMiejscowosc(resultSet.getString("MIEJSCOWOSC"));
            strazakKontaktFx.setKodPocztowy(resultSet.getString("KOD_POCZTOWY"));
            // The contact holder gets its firefighter id from the field, not from the result set.
            strazakKontaktFx.setIdentyfikatorStrazaka(identyfikator);
            //Dane Wymiary
            strazakWymiaryFx.setObwodGlowy(resultSet.getString("OBWOD_GLOWY"));
            strazakWymiaryFx.setObwodKlatkiPiersiowej(resultSet.getString("KLATKA_PIERSIOWA"));
            strazakWymiaryFx.setObwodKolnierzyka(resultSet.getString("KOLNIERZYK"));
            strazakWymiaryFx.setObwodDloni(resultSet.getString("OBWOD_DLONI"));
            strazakWymiaryFx.setWzrost(resultSet.getString("WZROST"));
            strazakWymiaryFx.setNumerButa(resultSet.getString("NUMER_BUTA"));
            strazakWymiaryFx.setObwodPasa(resultSet.getString("OBWOD_PASA"));
            strazakWymiaryFx.setDlugiRekaw(resultSet.getString("DLUGI_REKAW"));
            strazakWymiaryFx.setKrotkiRekaw(resultSet.getString("KROTKI_REKAW"));
            strazakWymiaryFx.setDlugoscPlecow(resultSet.getString("DLUGOSC_PLECOW"));
            strazakWymiaryFx.setObwodBioder(resultSet.getString("OBWOD_BIODER"));
            strazakWymiaryFx.setIdentyfikatorStrazaka(identyfikator);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Closing the connection in finally runs after a normal read, after either caught
            // exception, and when next() found no row.
            zamknij(connection);
        }
    }
    
    /**
     * Computes the age in years inside Derby with the JDBC escape {fn TIMESTAMPDIFF(SQL_TSI_YEAR,
     * …)} and stores it in wiekStrazaka. The number comes from a separate query, not from the date
     * already read into strazakFx.
     */
    private void pobierzIWyswietlWiekStrazaka(){
        Connection connection=null;
        Statement statement=null;
        try{
            connection= DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement=connection.createStatement();
            // Appending ' 00:00:00' to DATA_URODZENIA gives timestamp() a full date-time string,
            // so the difference is measured from midnight of the birth date to CURRENT_TIMESTAMP.
            // The quoted alias "Lat" names the single result column.
            String zapytanieWiekStrazaka="SELECT {fn TIMESTAMPDIFF(SQL_TSI_YEAR, timestamp(DATA_URODZENIA || ' 00:00:00'), CURRENT_TIMESTAMP)} as \"Lat\" from STRAZACY where STRAZAK_ID="+identyfikator+" ";
            ResultSet resultSet=statement.executeQuery(zapytanieWiekStrazaka);
            if(resultSet.next()){
                // Assigned only when a row exists. With no matching STRAZAK_ID the field keeps its
                // previous value, which is 0 on a new instance.
                wiekStrazaka=resultSet.getInt("Lat");
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(connection);
        }
    }
    
    /**
     * Same year count as the age query, measured from DATA_WSTAPIENIA (date of joining) to now,
     * stored in stazSluzby and printed under "Staż służby".
     */
    private void pobierzIWyswietlStazSluzby(){
        Connection connection=null;
        Statement statement=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement=connection.createStatement();
            // Only the column differs from the age query: DATA_WSTAPIENIA plus midnight, compared
            // with CURRENT_TIMESTAMP, in whole years.
            String zapytanieWiekStrazaka="SELECT {fn TIMESTAMPDIFF(SQL_TSI_YEAR, timestamp(DATA_WSTAPIENIA || ' 00:00:00'), CURRENT_TIMESTAMP)} as \"Lat\" from STRAZACY where STRAZAK_ID="+identyfikator+" ";
            ResultSet resultSet=statement.executeQuery(zapytanieWiekStrazaka);
            if(resultSet.next()){
                // Left at 0 when the firefighter row is missing or the query fails. The report
                // then still prints the staż line, because "0" is not "".
                stazSluzby=resultSet.getInt("Lat");
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(connection);
        }
    } 

    /**
     * Loads every training record of the firefighter, with no date filter, into szkolenia. One
     * StrazakSzkolenieFx is built per row.
     */
    private void wyswietlTabeleSzkolenia(){
        Connection connection=null;
        Statement statement=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement=connection.createStatement();
            // The id is appended to the SQL text instead of bound as a parameter, so the query
            // runs through a plain Statement.
            String sql="SELECT *FROM STRAZACY_SZKOLENIA WHERE STRAZAK_ID="+identyfikator;
            ResultSet resultSet=statement.executeQuery(sql);
            while(resultSet.next()){
                StrazakSzkolenieFx szkolenie=new StrazakSzkolenieFx();
                szkolenie.setIdentyfikator(resultSet.getInt("SZKOLENIE_ID"));
                szkolenie.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                szkolenie.setNazwa(resultSet.getString("NAZWA"));
                szkolenie.setDataRozpoczecia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_ROZPOCZECIA")));
                szkolenie.setDataZakonczenia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_ZAKONCZENIA")));
                // Start and end dates are converted to LocalDate, while the validity date is
                // stored as the raw string from the column. The report prints it unchanged,
                // without toString.
                szkolenie.setDataWaznosci(resultSet.getString("DATA_WAZNOSCI"));
                szkolenie.setNumerZaswiadczenia(resultSet.getString("NUMER_ZASWIADCZENIA"));
                szkolenie.setUwagi(resultSet.getString("UWAGI"));
                // Rows are appended, never replaced, so the list holds the rows of every call made
                // on this instance.
                szkolenia.add(szkolenie);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(connection);
        }
    }
    
    /**
     * Loads all decorations of the firefighter into odznaczenia, one StrazakOdznaczenieFx per row,
     * with no date filter.
     */
    private void wyswietlTabeleOdznaczenia(){
        Connection connection=null;
        Statement statement=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement=connection.createStatement();
            String zapytanieOdznaczenia="SELECT *FROM STRAZACY_ODZNACZENIA WHERE STRAZAK_ID="+identyfikator;
            ResultSet resultSet=statement.executeQuery(zapytanieOdznaczenia);
            while (resultSet.next()){
                StrazakOdznaczenieFx odznaczenie=new StrazakOdznaczenieFx();
                odznaczenie.setIdentyfikator(resultSet.getInt("ODZNACZENIE_ID"));
                odznaczenie.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                odznaczenie.setNazwa(resultSet.getString("NAZWA"));
                // DATA_NADANIA becomes a LocalDate, which drukujRaport prints with toString in ISO
                // form.
                odznaczenie.setDataNadania(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_NADANIA")));
                odznaczenie.setNumerLegitymacji(resultSet.getString("NUMER_LEGITYMACJI"));
                odznaczenie.setUwagi(resultSet.getString("UWAGI"));
                odznaczenia.add(odznaczenie);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(connection);
        }
    }
    
    /**
     * Loads medical examinations into badania. Both the exam date and the expiry date are
     * converted to LocalDate here.
     */
    private void wyswietlTabeleBadania(){
        Connection connection=null;
        Statement statement=null;
        try{    
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement=connection.createStatement();
            String zapytanieBadania="SELECT *FROM STRAZACY_BADANIA WHERE STRAZAK_ID="+identyfikator;
            ResultSet resultSet=statement.executeQuery(zapytanieBadania);
            while(resultSet.next()){
                StrazakBadanieFx badanie=new StrazakBadanieFx();
                // This table's key column is BADANIA_ID and the certificate column is
                // NR_ZASWIADCZENIA. The names differ from the training table, so the column labels
                // cannot be shared between loaders.
                badanie.setIdentyfikator(resultSet.getInt("BADANIA_ID"));
                badanie.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                badanie.setNazwa(resultSet.getString("NAZWA"));
                badanie.setDataBadania(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_BADANIA")));
                badanie.setDataWaznosci(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_WAZNOSCI")));
                badanie.setNumerZaswiadczenia(resultSet.getString("NR_ZASWIADCZENIA"));
                badanie.setUwagi(resultSet.getString("UWAGI"));
                badania.add(badanie);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(connection);
        }
    }
    
    /**
     * Loads service history rows into przebiegiSluzby. Unlike the other loaders, the Statement is
     * a local variable inside the try block.
     */
    private void wyswietlTabelePrzebiegSluzby(){
        Connection connection=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement=connection.createStatement();
            String zapytaniePrzebiegSluzby="SELECT *FROM STRAZACY_PRZEBIEGSLUZBY WHERE STRAZAK_ID="+identyfikator;
            ResultSet resultSet=statement.executeQuery(zapytaniePrzebiegSluzby);
            while(resultSet.next()){
                StrazakPrzebiegSluzbyFx przebiegSluzby=new StrazakPrzebiegSluzbyFx();
                przebiegSluzby.setIdentyfikator(resultSet.getInt("SLUZBA_ID"));
                przebiegSluzby.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                // The RODZAJ column fills the position/function property. That property becomes
                // the "Stanowisko" column in the report.
                przebiegSluzby.setStanowiskoFunkcja(resultSet.getString("RODZAJ"));
                przebiegSluzby.setOpis(resultSet.getString("OPIS"));
                przebiegSluzby.setDataRozpoczecia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_ROZPOCZECIA")));
                // Only the start date is converted. The end date is passed on as the stored
                // string, so a record with no end date reaches the report as whatever the column
                // holds.
                przebiegSluzby.setDataZakonczenia(resultSet.getString("DATA_ZAKONCZENIA"));
                przebiegiSluzby.add(przebiegSluzby);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(connection);
        }
    }
    
    /**
     * Loads file metadata for this firefighter from the SQLite store into pliki. Only metadata
     * columns are read, not file contents.
     */
    private void wyswietlTabelePliki(){
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;
        try{
            // The file store is a separate SQLite database reached through
            // DbManager.getConnectionToSQLite, not the Derby connection the other loaders use. Its
            // link column is ID_STRAZAKA rather than STRAZAK_ID.
            connectionSQLite = DbManager.getConnectionToSQLite();
            String zapytaniePliki="SELECT *FROM PLIKI_STRAZAKA WHERE ID_STRAZAKA="+identyfikator;
            // Prepared without any placeholder, because the id is already part of the SQL text.
            preparedStatementSQLite = connectionSQLite.prepareStatement(zapytaniePliki);
            resultSetSQLite = preparedStatementSQLite.executeQuery();
            while(resultSetSQLite.next()){
                StrazakPlikFx plik=new StrazakPlikFx();
                plik.setIdentyfikator(resultSetSQLite.getInt("PLIK_ID"));
                plik.setIdentyfikatorStrazaka(resultSetSQLite.getInt("ID_STRAZAKA"));
                plik.setNazwa(resultSetSQLite.getString("NAZWA"));
                plik.setFormat(resultSetSQLite.getString("FORMAT"));
                // The OPIS column fills the informacje property, which the report prints under
                // "Opis".
                plik.setInformacje(resultSetSQLite.getString("OPIS"));
                plik.setKategoria(resultSetSQLite.getString("KATEGORIA"));
                plik.setDataDodania(KonwerterDatyICzasu.convertToLocalDate(resultSetSQLite.getString("DATA_DODANIA")));
                pliki.add(plik);
            }
        } catch(Exception e){
            log.error(e);
        } finally {
            // Closes the result set first and then the connection, in one try. If the first close
            // throws, the second is skipped, and the empty catch discards the error without
            // logging it.
            try {
                resultSetSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }
    }
    
    /**
     * Loads the rescue operations the firefighter took part in into powiazaneAkcje by joining
     * AKCJE with AKCJE_UCZESTNICY. With filtrDat set, only participations that lie fully inside
     * the range are kept.
     */
    private void wyswietlTabelePowiazaneAkcje (){
        Connection connection=null;
        PreparedStatement statement=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // DATE(x) || ' ' || TIME(x) turns the alarm timestamp into a "date time" string. That
            // string is read back with getString and converted by convertStringToTimestamp.
            String zapytaniePowiazaneAkcje="SELECT AKCJE.AKCJA_ID as Identyfikator, AKCJE.NAZWA as Nazwa, AKCJE.RODZAJ as Rodzaj, DATE(AKCJE.CZAS_ALARMU) ||' ' ||TIME(AKCJE.CZAS_ALARMU) AS czasZaalarmowania, AKCJE_UCZESTNICY.CZAS_UDZIALU as czasUdzialu FROM AKCJE, AKCJE_UCZESTNICY WHERE AKCJE_UCZESTNICY.AKCJA_ID=AKCJE.AKCJA_ID AND AKCJE_UCZESTNICY.STRAZAK_ID="+identyfikator;
            if(filtrDat){
                // The filtered variant tests the participant's own CZAS_ROZPOCZECIA against the
                // lower bound and CZAS_ZAKONCZENIA against the upper bound. A participation that
                // starts the day before filtrDataOd is excluded even if most of it falls inside
                // the range. Both bounds are inclusive on the date part.
                zapytaniePowiazaneAkcje="SELECT AKCJE.AKCJA_ID as Identyfikator, AKCJE.NAZWA as Nazwa, AKCJE.RODZAJ as Rodzaj, DATE(AKCJE.CZAS_ALARMU) ||' ' ||TIME(AKCJE.CZAS_ALARMU) AS czasZaalarmowania, AKCJE_UCZESTNICY.CZAS_UDZIALU as czasUdzialu FROM AKCJE, AKCJE_UCZESTNICY WHERE AKCJE_UCZESTNICY.AKCJA_ID=AKCJE.AKCJA_ID AND DATE(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA)>=? AND DATE( AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA)<=? AND AKCJE_UCZESTNICY.STRAZAK_ID="+identyfikator;
            }
            // Both variants go through a PreparedStatement. Only the filtered one contains ?
            // marks, so binding happens only under the same flag that chose it.
            statement=connection.prepareStatement(zapytaniePowiazaneAkcje);
            // Index 1 is the first ? (the >= bound) and index 2 the second (the <= bound). The id
            // is concatenated, not bound, so there are exactly two placeholders.
            if(filtrDat){
                statement.setString(1, filtrDataOd);
                statement.setString(2, filtrDataDo);
            }
            ResultSet resultSet=statement.executeQuery();
            while(resultSet.next()){
               TabelaPowiazaneStrazacyAkcjeFx tabelaPowiazaneStrazacyAkcjeFx=new TabelaPowiazaneStrazacyAkcjeFx();
               tabelaPowiazaneStrazacyAkcjeFx.setIdentyfikator(resultSet.getInt("Identyfikator"));
               tabelaPowiazaneStrazacyAkcjeFx.setNazwa(resultSet.getString("Nazwa"));
               tabelaPowiazaneStrazacyAkcjeFx.setRodzaj(resultSet.getString("Rodzaj"));
               // The alias czasZaalarmowania is the concatenated date-time string. The alarm time
               // comes from AKCJE, while the participation time comes from AKCJE_UCZESTNICY as
               // text.
               tabelaPowiazaneStrazacyAkcjeFx.setCzasAlarmu(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasZaalarmowania")));
               tabelaPowiazaneStrazacyAkcjeFx.setCzasUdzialu(resultSet.getString("czasUdzialu"));
               powiazaneAkcje.add(tabelaPowiazaneStrazacyAkcjeFx);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(connection);
        }
    }
 
    /**
     * Loads competitions the firefighter entered into powiazaneZawody, together with their roles
     * in the combat drill and the relay.
     */
    private void wyswietlTabelePowiazaneZawody(){
        Connection connection=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            String zapytaniePowiazaneZawody="SELECT ZAWODY.ZAWODY_ID as \"Identyfikator\", ZAWODY.NAZWA as \"Nazwa\", ZAWODY.RODZAJ as \"Rodzaj\", ZAWODY.MIEJSCE as \"Miejsce\", DATE(ZAWODY.CZAS_ROZPOCZECIA) ||' '|| TIME(ZAWODY.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", DATE(ZAWODY.CZAS_ZAKONCZENIA) ||' '|| TIME(ZAWODY.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", ZAWODY_ZAWODNICY.FUNKCJA_BOJOWKA as \"Funkcja w bojówce\", ZAWODY_ZAWODNICY.FUNKCJA_SZTAFETA as \"Funkcja w sztafecie\" FROM ZAWODY, ZAWODY_ZAWODNICY WHERE ZAWODY.ZAWODY_ID=ZAWODY_ZAWODNICY.ZAWODY_ID AND ZAWODY_ZAWODNICY.STRAZAK_ID="+identyfikator;
            if(filtrDat){
            // This filter uses the competition's own start and end (ZAWODY.CZAS_ROZPOCZECIA and
            // CZAS_ZAKONCZENIA), not per-participant times. A competition is listed only if it
            // begins on or after filtrDataOd and ends on or before filtrDataDo.
            zapytaniePowiazaneZawody="SELECT ZAWODY.ZAWODY_ID as \"Identyfikator\", ZAWODY.NAZWA as \"Nazwa\", ZAWODY.RODZAJ as \"Rodzaj\", ZAWODY.MIEJSCE as \"Miejsce\", DATE(ZAWODY.CZAS_ROZPOCZECIA) ||' '|| TIME(ZAWODY.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", DATE(ZAWODY.CZAS_ZAKONCZENIA) ||' '|| TIME(ZAWODY.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", ZAWODY_ZAWODNICY.FUNKCJA_BOJOWKA as \"Funkcja w bojówce\", ZAWODY_ZAWODNICY.FUNKCJA_SZTAFETA as \"Funkcja w sztafecie\" FROM ZAWODY, ZAWODY_ZAWODNICY WHERE ZAWODY.ZAWODY_ID=ZAWODY_ZAWODNICY.ZAWODY_ID AND DATE(ZAWODY.CZAS_ROZPOCZECIA)>=? AND DATE(ZAWODY.CZAS_ZAKONCZENIA)<=? AND ZAWODY_ZAWODNICY.STRAZAK_ID="+identyfikator;
            }
            PreparedStatement statement=connection.prepareStatement(zapytaniePowiazaneZawody);
            if(filtrDat){
                statement.setString(1, filtrDataOd);
                statement.setString(2, filtrDataDo);
            }
            ResultSet resultSet=statement.executeQuery();
            while(resultSet.next()){
                TabelaPowiazaneStrazacyZawodyFx tabelaPowiazaneStrazacyZawodyFx=new TabelaPowiazaneStrazacyZawodyFx();
                tabelaPowiazaneStrazacyZawodyFx.setIdentyfikatorZawodow(resultSet.getInt("Identyfikator"));
                tabelaPowiazaneStrazacyZawodyFx.setNazwa(resultSet.getString("Nazwa"));
                tabelaPowiazaneStrazacyZawodyFx.setRodzaj(resultSet.getString("Rodzaj"));
                tabelaPowiazaneStrazacyZawodyFx.setMiejsce(resultSet.getString("Miejsce"));
                // The double-quoted aliases keep spaces and Polish letters, so getString must use
                // the exact alias text, such as "Czas rozpoczęcia".
                tabelaPowiazaneStrazacyZawodyFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
                tabelaPowiazaneStrazacyZawodyFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
                tabelaPowiazaneStrazacyZawodyFx.setFunkcjaWCwiczeniuBojowym(resultSet.getString("Funkcja w bojówce"));
                tabelaPowiazaneStrazacyZawodyFx.setFunkcjaWSztafecie(resultSet.getString("Funkcja w sztafecie"));
                powiazaneZawody.add(tabelaPowiazaneStrazacyZawodyFx);
            }
        } catch(SQLException s){
            log.error(s);
        } catch (Exception e){
            log.error(e);
        } finally {
            zamknij(connection);
        }
    }

    /**
     * Loads events the firefighter attended into powiazaneWydarzenia, including duration and the
     * role held.
     */
    private void wyswietlTabelePowiazaneWydarzenia(){
        Connection connection=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            String zapytaniePowiazaneWydarzenia="SELECT WYDARZENIA.WYDARZENIE_ID as \"Identyfikator\", WYDARZENIA.NAZWA as \"Nazwa\", WYDARZENIA.RODZAJ as \"Rodzaj\", DATE(WYDARZENIA.CZAS_ROZPOCZECIA) ||' '|| TIME(WYDARZENIA.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", DATE(WYDARZENIA.CZAS_ZAKONCZENIA) ||' '|| TIME(WYDARZENIA.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", WYDARZENIA.CZAS_TRWANIA as \"Czas trwania\", WYDARZENIA_UCZESTNICY.FUNKCJA as \"Funkcja\" FROM WYDARZENIA, WYDARZENIA_UCZESTNICY WHERE WYDARZENIA.WYDARZENIE_ID=WYDARZENIA_UCZESTNICY.WYDARZENIE_ID AND WYDARZENIA_UCZESTNICY.STRAZAK_ID= "+identyfikator;
            if(filtrDat){
            // Filtered by the event's own start and end dates, both inclusive. An event running
            // past filtrDataDo is left out.
            zapytaniePowiazaneWydarzenia="SELECT WYDARZENIA.WYDARZENIE_ID as \"Identyfikator\", WYDARZENIA.NAZWA as \"Nazwa\", WYDARZENIA.RODZAJ as \"Rodzaj\", DATE(WYDARZENIA.CZAS_ROZPOCZECIA) ||' '|| TIME(WYDARZENIA.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", DATE(WYDARZENIA.CZAS_ZAKONCZENIA) ||' '|| TIME(WYDARZENIA.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", WYDARZENIA.CZAS_TRWANIA as \"Czas trwania\", WYDARZENIA_UCZESTNICY.FUNKCJA as \"Funkcja\" FROM WYDARZENIA, WYDARZENIA_UCZESTNICY WHERE WYDARZENIA.WYDARZENIE_ID=WYDARZENIA_UCZESTNICY.WYDARZENIE_ID AND DATE(WYDARZENIA.CZAS_ROZPOCZECIA)>=? AND DATE(WYDARZENIA.CZAS_ZAKONCZENIA)<=? AND WYDARZENIA_UCZESTNICY.STRAZAK_ID= "+identyfikator;
            }
            PreparedStatement statement =connection.prepareStatement(zapytaniePowiazaneWydarzenia);
            if(filtrDat){
                statement.setString(1, filtrDataOd);
                statement.setString(2, filtrDataDo);
            }
            ResultSet resultSet=statement.executeQuery();
            while(resultSet.next()){
                TabelaPowiazaneStrazacyWydarzeniaFx tabelaPowiazaneStrazacyWydarzeniaFx=new TabelaPowiazaneStrazacyWydarzeniaFx();
                // The "Identyfikator" alias carries WYDARZENIE_ID. It is stored in the model but
                // not shown in the report table.
                tabelaPowiazaneStrazacyWydarzeniaFx.setIdentyfikatorWydarzenia(resultSet.getInt("Identyfikator"));
                tabelaPowiazaneStrazacyWydarzeniaFx.setNazwa(resultSet.getString("Nazwa"));
                tabelaPowiazaneStrazacyWydarzeniaFx.setRodzaj(resultSet.getString("Rodzaj"));
                tabelaPowiazaneStrazacyWydarzeniaFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
                tabelaPowiazaneStrazacyWydarzeniaFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
                tabelaPowiazaneStrazacyWydarzeniaFx.setCzasTrwania(resultSet.getString("Czas trwania"));
                tabelaPowiazaneStrazacyWydarzeniaFx.setFunkcja(resultSet.getString("Funkcja"));
                powiazaneWydarzenia.add(tabelaPowiazaneStrazacyWydarzeniaFx);
            }
        } catch (SQLException s){
            log.error(s);
        } catch (Exception e){
            log.error(e);
        } finally {
            zamknij(connection);
        }
    }
    
    /**
     * Loads exercises and other activities (CWICZENIA) joined through CWICZENIA_UCZESTNICY into
     * powiazaneInneDzialania.
     */
    private void wyswietlTabelePowiazaneInneDzialania(){
        Connection connection=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // The link column in the participants table is CWICZENIA_ID, while the master table's
            // key is CWICZENIE_ID. The join has to pair exactly these two names.
            String zapytaniePowiazaneInneDzialania="SELECT CWICZENIA.CWICZENIE_ID as \"Identyfikator\", CWICZENIA.NAZWA as \"Nazwa\", CWICZENIA.RODZAJ as \"Rodzaj\",  DATE(CWICZENIA.CZAS_ROZPOCZECIA) ||' '|| TIME(CWICZENIA.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", DATE(CWICZENIA.CZAS_ZAKONCZENIA) ||' '|| TIME(CWICZENIA.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", CWICZENIA.CZAS_TRWANIA as \"Czas trwania\", CWICZENIA_UCZESTNICY.FUNKCJA as \"Funkcja\" FROM CWICZENIA, CWICZENIA_UCZESTNICY WHERE CWICZENIA.CWICZENIE_ID=CWICZENIA_UCZESTNICY.CWICZENIA_ID AND CWICZENIA_UCZESTNICY.STRAZAK_ID= "+identyfikator;
            if(filtrDat){
            // The same whole-interval rule as events: the exercise must start on or after the
            // lower bound and end on or before the upper bound.
            zapytaniePowiazaneInneDzialania="SELECT CWICZENIA.CWICZENIE_ID as \"Identyfikator\", CWICZENIA.NAZWA as \"Nazwa\", CWICZENIA.RODZAJ as \"Rodzaj\",  DATE(CWICZENIA.CZAS_ROZPOCZECIA) ||' '|| TIME(CWICZENIA.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", DATE(CWICZENIA.CZAS_ZAKONCZENIA) ||' '|| TIME(CWICZENIA.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", CWICZENIA.CZAS_TRWANIA as \"Czas trwania\", CWICZENIA_UCZESTNICY.FUNKCJA as \"Funkcja\" FROM CWICZENIA, CWICZENIA_UCZESTNICY WHERE CWICZENIA.CWICZENIE_ID=CWICZENIA_UCZESTNICY.CWICZENIA_ID AND DATE(CWICZENIA.CZAS_ROZPOCZECIA)>=? AND DATE(CWICZENIA.CZAS_ZAKONCZENIA)<=? AND CWICZENIA_UCZESTNICY.STRAZAK_ID= "+identyfikator;
            }
            PreparedStatement statement=connection.prepareStatement(zapytaniePowiazaneInneDzialania);
            if(filtrDat){
                statement.setString(1, filtrDataOd);
                statement.setString(2, filtrDataDo);
            }
            ResultSet resultSet=statement.executeQuery();
            while(resultSet.next()){
                TabelaPowiazaneStrazacyInneDzialaniaFx tabelaPowiazaneStrazacyInneDzialaniaFx=new TabelaPowiazaneStrazacyInneDzialaniaFx();
                tabelaPowiazaneStrazacyInneDzialaniaFx.setIdentyfikatorInnegoDzialania(resultSet.getInt("Identyfikator"));
                tabelaPowiazaneStrazacyInneDzialaniaFx.setNazwa(resultSet.getString("Nazwa"));
                tabelaPowiazaneStrazacyInneDzialaniaFx.setRodzaj(resultSet.getString("Rodzaj"));
                tabelaPowiazaneStrazacyInneDzialaniaFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
                tabelaPowiazaneStrazacyInneDzialaniaFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
                tabelaPowiazaneStrazacyInneDzialaniaFx.setCzasTrwania(resultSet.getString("Czas trwania"));
                tabelaPowiazaneStrazacyInneDzialaniaFx.setFunkcja(resultSet.getString("Funkcja"));
                powiazaneInneDzialania.add(tabelaPowiazaneStrazacyInneDzialaniaFx);
            }
        } catch (SQLException s){
            log.error(s);
        } catch (Exception e){
            log.error(e);
        } finally {
            zamknij(connection);
        }
    }
    
    /**
     * Loads membership fee payments from SKLADKI into powiazaneSkladki. SKLADKI has its own
     * STRAZAK_ID column, so no join is needed.
     */
    private void wyswietlTabelePowiazaneSkladki(){
        Connection connection=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // ROK gets the unquoted alias skladkaZaRok, which Derby stores in upper case. JDBC
            // column lookup by label ignores case, so getString("skladkaZaRok") still finds it.
            String zapytaniePowiazaneSkladki="select SKLADKA_ID as \"Identyfikator\", WYSOKOSC_SKLADKI as \"Wysokość Składki\", ROK as skladkaZaRok, DATA_OPLACENIA as \"Data Uiszczenia\", RODZAJ as \"Rodzaj wpłaty\", KOWTE_OTRZYMAL as \"Kwotę Otrzymał\" FROM SKLADKI WHERE STRAZAK_ID="+identyfikator;
            if(filtrDat){
            // Here DATA_OPLACENIA is compared to the bound strings directly, without DATE(). Both
            // ends are inclusive, so a payment dated exactly filtrDataDo is kept.
            zapytaniePowiazaneSkladki="select SKLADKA_ID as \"Identyfikator\", WYSOKOSC_SKLADKI as \"Wysokość Składki\", ROK as skladkaZaRok, DATA_OPLACENIA as \"Data Uiszczenia\", RODZAJ as \"Rodzaj wpłaty\", KOWTE_OTRZYMAL as \"Kwotę Otrzymał\" from SKLADKI WHERE DATA_OPLACENIA>=? AND DATA_OPLACENIA<=? AND STRAZAK_ID="+identyfikator;
            }
            PreparedStatement statement=connection.prepareStatement(zapytaniePowiazaneSkladki);
            if(filtrDat){
                statement.setString(1, filtrDataOd);
                statement.setString(2, filtrDataDo);
            }
            ResultSet resultSet=statement.executeQuery();
            while(resultSet.next()){
                TabelaPowiazaneStrazacySkladkiFx tabelaPowiazaneStrazacySkladkiFx=new TabelaPowiazaneStrazacySkladkiFx();
                tabelaPowiazaneStrazacySkladkiFx.setIdentyfikatorSkladki(resultSet.getInt("Identyfikator"));
                tabelaPowiazaneStrazacySkladkiFx.setWysokoscSkladki(resultSet.getString("Wysokość Składki"));
                tabelaPowiazaneStrazacySkladkiFx.setSkladkaZaRok(resultSet.getString("skladkaZaRok"));
                tabelaPowiazaneStrazacySkladkiFx.setRodzajWplaty(resultSet.getString("Rodzaj wpłaty"));
                tabelaPowiazaneStrazacySkladkiFx.setPrzyjmujacySkladke(resultSet.getString("Kwotę Otrzymał"));
                // The payment date is converted to LocalDate last. The report prints it with
                // toString in the third data column.
                tabelaPowiazaneStrazacySkladkiFx.setDataWplaty(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("Data Uiszczenia")));
                powiazaneSkladki.add(tabelaPowiazaneStrazacySkladkiFx);
            }
        } catch(SQLException s){
           log.error(s);
        }  catch (Exception e){
            log.error(e);
        } finally {
            zamknij(connection);
        }
    }
    
    /**
     * Loads the uniform items assigned to the firefighter through UMUNDUROWANIE_WLASC into
     * powiazaneUmundurowanie. Nothing in the query refers to a date.
     */
    private void wyswietlTabelePowiazaneUmundurowanie(){
        Connection connection=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement =connection.createStatement();
            String zapytaniePowiazaneUmundurowanie="select UMUNDUROWANIE.UMUNDUROWANIE_ID as \"Identyfikator\", UMUNDUROWANIE.NAZWA as \"Nazwa\", UMUNDUROWANIE.RODZAJ as \"Rodzaj\", UMUNDUROWANIE.STAN as \"Stan\" from UMUNDUROWANIE, UMUNDUROWANIE_WLASC where UMUNDUROWANIE.UMUNDUROWANIE_ID=UMUNDUROWANIE_WLASC.UMUNDUROWANIE_ID and UMUNDUROWANIE_WLASC.STRAZAK_ID="+identyfikator;
                   if(filtrDat){
                   zapytaniePowiazaneUmundurowanie ="select UMUNDUROWANIE.UMUNDUROWANIE_ID as \"Identyfikator\", UMUNDUROWANIE.NAZWA as \"Nazwa\", UMUNDUROWANIE.RODZAJ as \"Rodzaj\", UMUNDUROWANIE.STAN as \"Stan\" from UMUNDUROWANIE, UMUNDUROWANIE_WLASC where UMUNDUROWANIE.UMUNDUROWANIE_ID=UMUNDUROWANIE_WLASC.UMUNDUROWANIE_ID and UMUNDUROWANIE_WLASC.STRAZAK_ID="+identyfikator;
                   }
            // Executed with a plain Statement, since neither query text contains placeholders and
            // nothing is bound.
            ResultSet resultSet=statement.executeQuery(zapytaniePowiazaneUmundurowanie);
            while(resultSet.next()){
                TabelaPowiazaneStrazacyUmundurowanieFx tabelapowiazanestrazacyumundurowanieFx = new TabelaPowiazaneStrazacyUmundurowanieFx();
                tabelapowiazanestrazacyumundurowanieFx.setIdentyfikatorUmundurowania(resultSet.getInt("Identyfikator"));
                tabelapowiazanestrazacyumundurowanieFx.setNazwaUmundurowania(resultSet.getString("Nazwa"));
                tabelapowiazanestrazacyumundurowanieFx.setRodzaj(resultSet.getString("Rodzaj"));
                tabelapowiazanestrazacyumundurowanieFx.setStan(resultSet.getString("Stan"));
                powiazaneUmundurowanie.add(tabelapowiazanestrazacyumundurowanieFx);
            }
        } catch (SQLException s){    
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(connection);
        }
    }

    /**
     * Loads decoration requests into powiazaneWnioski. The join with STRAZACY only matches the id,
     * so no firefighter columns are selected.
     */
    private void wyswietlTabelePowiazaneWnioskiOOdznaczenia(){
        Connection connection=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            String zapytaniePowiazaneWnioski="select WNIOSKI_ODZNACZENIA.WNIOSEK_ID as \"Identyfikator\", WNIOSKI_ODZNACZENIA.NAZWA_ODZNACZENIA AS \"Wnioskowane odznaczenie\", WNIOSKI_ODZNACZENIA.STATUS AS \"Status\", WNIOSKI_ODZNACZENIA.DATA_WNIOSKU as \"DataWniosku\" FROM WNIOSKI_ODZNACZENIA, STRAZACY WHERE STRAZACY.STRAZAK_ID=WNIOSKI_ODZNACZENIA.STRAZAK_ID AND STRAZACY.STRAZAK_ID="+identyfikator;
            if(filtrDat){
            // The filter compares DATA_WNIOSKU with the two bounds, inclusive at both ends. The
            // unqualified column name is accepted because only WNIOSKI_ODZNACZENIA has that
            // column.
            zapytaniePowiazaneWnioski="select WNIOSKI_ODZNACZENIA.WNIOSEK_ID as \"Identyfikator\", WNIOSKI_ODZNACZENIA.NAZWA_ODZNACZENIA AS \"Wnioskowane odznaczenie\", WNIOSKI_ODZNACZENIA.STATUS AS \"Status\", WNIOSKI_ODZNACZENIA.DATA_WNIOSKU as \"DataWniosku\" FROM WNIOSKI_ODZNACZENIA, STRAZACY WHERE STRAZACY.STRAZAK_ID=WNIOSKI_ODZNACZENIA.STRAZAK_ID AND DATA_WNIOSKU>=? AND DATA_WNIOSKU<=? AND STRAZACY.STRAZAK_ID="+identyfikator;
            }
            PreparedStatement statement =connection.prepareStatement(zapytaniePowiazaneWnioski);
            if(filtrDat){
                statement.setString(1, filtrDataOd);
                statement.setString(2, filtrDataDo);
            }
            ResultSet resultSet=statement.executeQuery();
            while(resultSet.next()){
                TabelaPowiazaneStrazacyWnioskioOdznaczeniaFx tabelaPowiazaneStrazacyWnioskioOdznaczeniaFx = new TabelaPowiazaneStrazacyWnioskioOdznaczeniaFx();
                tabelaPowiazaneStrazacyWnioskioOdznaczeniaFx.setIdentyfikatorWniosku(resultSet.getInt("Identyfikator"));
                tabelaPowiazaneStrazacyWnioskioOdznaczeniaFx.setWnioskowaneOdznaczenie(resultSet.getString("Wnioskowane odznaczenie"));
                tabelaPowiazaneStrazacyWnioskioOdznaczeniaFx.setDataWniosku(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DataWniosku")));
                tabelaPowiazaneStrazacyWnioskioOdznaczeniaFx.setStatus(resultSet.getString("Status"));
                powiazaneWnioski.add(tabelaPowiazaneStrazacyWnioskioOdznaczeniaFx);
            }
        } catch (SQLException s){
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(connection);
        }
    }
    
    /**
     * Loads duty shifts linked through DYZURY_DYZURUJACY into powiazaneDyzury. The times stay as
     * plain "date time" strings instead of being converted to Timestamps.
     */
    private void wyswietlTabelePowiazaneDyzury(){
        ArrayList<String> nazwyKolumn=new ArrayList<>();
        nazwyKolumn.add("Numer");
        nazwyKolumn.add("Rodzaj");
        nazwyKolumn.add("Czas rozpoczęcia");
        nazwyKolumn.add("Czas zakończenia");
        nazwyKolumn.add("Czas trwania");

        // The duty key is WIERSZ_ID, matched against DYZUR_ID in the link table. DYZURY.NUMER is
        // the duty number that the report shows in its first data column.
        String sql="SELECT DYZURY.WIERSZ_ID as Identyfikator, DYZURY.NUMER as Numer, DYZURY.RODZAJ as Rodzaj, DATE(DYZURY.CZAS_ROZPOCZECIA) ||' ' ||TIME(DYZURY.CZAS_ROZPOCZECIA) AS czasRozpoczecia, DATE(DYZURY.CZAS_ZAKONCZENIA) ||' ' ||TIME(DYZURY.CZAS_ZAKONCZENIA) AS czasZakonczenia, DYZURY.CZAS_TRWANIA as czasTrwania FROM DYZURY, DYZURY_DYZURUJACY WHERE DYZURY.WIERSZ_ID = DYZURY_DYZURUJACY.DYZUR_ID AND DYZURY_DYZURUJACY.STRAZAK_ID="+identyfikator+"";
        if(filtrDat){
           // Unlike the other filtered loaders, both bounds here test the start time: a duty is
           // listed when it starts between filtrDataOd and filtrDataDo inclusive, however late it
           // ends.
           sql="SELECT DYZURY.WIERSZ_ID as Identyfikator, DYZURY.NUMER as Numer, DYZURY.RODZAJ as Rodzaj, DATE(DYZURY.CZAS_ROZPOCZECIA) ||' ' ||TIME(DYZURY.CZAS_ROZPOCZECIA) AS czasRozpoczecia, DATE(DYZURY.CZAS_ZAKONCZENIA) ||' ' ||TIME(DYZURY.CZAS_ZAKONCZENIA) AS czasZakonczenia, DYZURY.CZAS_TRWANIA as czasTrwania FROM DYZURY, DYZURY_DYZURUJACY WHERE DATE(DYZURY.CZAS_ROZPOCZECIA)>=? AND DATE(DYZURY.CZAS_ROZPOCZECIA)<=? AND DYZURY.WIERSZ_ID = DYZURY_DYZURUJACY.DYZUR_ID AND DYZURY_DYZURUJACY.STRAZAK_ID="+identyfikator+"";
        }
        
        Connection connection=null;
        PreparedStatement statement=null;
        ResultSet resultSet=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // The SQL string is fixed before the connection opens, so the choice between the two
            // variants does not depend on connection state.
            statement=connection.prepareStatement(sql);
            if(filtrDat){
                statement.setString(1, filtrDataOd);
                statement.setString(2, filtrDataDo);
            }
            resultSet=statement.executeQuery();
            while(resultSet.next()){
                ModelUniwersalnyTabeliFx dana=new ModelUniwersalnyTabeliFx();
                
                // The generic model gets the row id plus five strings in SELECT order. Changing
                // the SELECT column order requires changing the wartosc mapping and the report
                // cells together.
                dana.setIdentyfikatorPozycji(resultSet.getInt("Identyfikator"));
                dana.setWartosc1(resultSet.getString("Numer"));
                dana.setWartosc2(resultSet.getString("Rodzaj"));
                dana.setWartosc3(resultSet.getString("czasRozpoczecia"));
                dana.setWartosc4(resultSet.getString("czasZakonczenia"));
                dana.setWartosc5(resultSet.getString("czasTrwania"));

                powiazaneDyzury.add(dana);
                }
        } catch (SQLException s){
            log.error(s);
        } catch (Exception es){
            log.error(es);
        } finally {
            zamknij(connection);
        }
    }
    
    /**
     * Runs every loader in a fixed sequence: one SQLite query for files and fifteen Derby queries,
     * each on its own connection. The loaders share no state except the fields they fill, so a
     * failure in one leaves only its own field empty and the next loader still runs.
     */
    private void pobierzDane(){
        pobierzDanePodstawowe();
        pobierzIWyswietlWiekStrazaka();
        pobierzIWyswietlStazSluzby();
        wyswietlTabeleSzkolenia();
        wyswietlTabeleOdznaczenia();
        wyswietlTabeleBadania();
        wyswietlTabelePrzebiegSluzby();
        wyswietlTabelePliki();
        wyswietlTabelePowiazaneAkcje();
        wyswietlTabelePowiazaneZawody();
        wyswietlTabelePowiazaneWydarzenia();
        wyswietlTabelePowiazaneInneDzialania();
        wyswietlTabelePowiazaneSkladki();
        wyswietlTabelePowiazaneUmundurowanie();
        wyswietlTabelePowiazaneWnioskiOOdznaczenia();
        wyswietlTabelePowiazaneDyzury();
    }
    
    /**
     * Entry point. It loads all data, builds the whole document in memory and writes it only at
     * the end. An IOException while writing is logged and no file is opened. Every list is
     * appended to by pobierzDane on each call.
     */
    public void drukujRaport(){
        pobierzDane();
        // The pattern contains no colons, so it is safe inside a file name. A report generated at
        // 14:05:09 gets "…_14-05-09" at the start of its name.
        String czasWygenerowaniaRaportu = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss"));
        //Stringi strażaka
        String rImie=strazakFx.getImie();
        String rDrugieImie=strazakFx.getDrugieImie();
        String rNazwisko=strazakFx.getNazwisko();
        // LocalDate.toString yields the ISO form year-month-day, which appears as-is after "Data
        // urodzenia:".
        String rDataUrodzenia=strazakFx.getDataUrodzenia().toString();
        // Converted to text so it can sit in the same String array as the other values. A value of
        // 0 becomes "0", which the empty-string check does not hide.
        String rWiek=Integer.toString(wiekStrazaka);
        String rDataWstapienia=strazakFx.getDataWstapienia().toString();
        String rStazSluzby=Integer.toString(stazSluzby);
        String rMiejsceUrodzenia=strazakFx.getMiejsceUrodzenia();
        String rPesel=strazakFx.getPesel();
        String rImieOjca=strazakFx.getImieOjca();
        String rPlec=strazakFx.getPlec();
        String rZawod=strazakFx.getZawod();
        String rWyszktalcenie=strazakFx.getWyksztalcenie();
        String MiejscePracy=strazakFx.getMiejscePracy();
        String rStopien=strazakFx.getStopien();
        String rFunkcja=strazakFx.getFunkcja();
        String rRodzaj=strazakFx.getRodzaj();
        String rNumerLegitymacji=strazakFx.getNumerLegitymacji();
        String rUdzialWAkcjach=strazakFx.getUdzialWAkcjach();
        //Kontakt strażaka
        String rNrKom1=strazakKontaktFx.getNumerKomorkowy1();
        String rNrKom2=strazakKontaktFx.getNumerKomorkowy2();
        String rNrStac=strazakKontaktFx.getNumerStacjonarny();
        String rEmail=strazakKontaktFx.getAdresEmail();
        String rNrKonta=strazakKontaktFx.getNumerKonta();
        String rUlica=strazakKontaktFx.getUlica();
        String rNrDomu=strazakKontaktFx.getNumerDomu();
        String Miejscowosc=strazakKontaktFx.getMiejscowosc();
        String rKodPocztowy=strazakKontaktFx.getKodPocztowy();
        //Wymiary strażaka
        String rObwodGlowy=strazakWymiaryFx.getObwodGlowy();
        String rKlatkaPiersiowa=strazakWymiaryFx.getObwodKlatkiPiersiowej();
        String rKolnierzyk=strazakWymiaryFx.getObwodKolnierzyka();
        String rObwodDloni=strazakWymiaryFx.getObwodDloni();
        String rWzrost=strazakWymiaryFx.getWzrost();
        String rNumerButa=strazakWymiaryFx.getNumerButa();
        String rObwodPasa=strazakWymiaryFx.getObwodPasa();
        String rObwodBioder=strazakWymiaryFx.getObwodBioder();
        String rDlugiRekaw=strazakWymiaryFx.getDlugiRekaw();
        String rKrotkiRekaw=strazakWymiaryFx.getKrotkiRekaw();
        String rDlugoscPlecow=strazakWymiaryFx.getDlugoscPlecow();
        //Nazwy kolumn
        String [] nazwyKolumnSzkolenia= {"Nazwa","Data rozpoczęcia","Data zakończenia","Data ważności","Uwagi","Numer zaświadczenia"};
        String [] nazwyKolumnBadania= {"Nazwa","Data badania","Data ważności","Numer zaświadczenia","Uwagi"};
        String [] nazwyKolumnodznaczenia= {"Nazwa","Data nadania","Numer legitymacji","Uwagi"};
        String [] nazwyKolumnSluzba= {"Stanowisko","Data rozpoczęcia","Data zakończenia","Przebieg"};
        String [] nazwyKolumnPliki= {"Nazwa","Format","Data dodania","Opis","Kategoria"};
        String [] nazwyKolumnAkcje= {"Nazwa","Rodzaj","Czas zaalarmowania","Czas udziału"};
        String [] nazwyKolumnZawody= {"Nazwa","Rodzaj","Miejsce","Czas Rozpoczęcia","Czas zakończenia","Funkcja w bojówce","Funkcja w sztafecie"};
        String [] nazwyKolumnWydarzenia= {"Nazwa","Rodzaj","Czas Rozpoczęcia","Czas zakończenia","Czas trwania","Funkcja"};
        String [] nazwyKolumnSkladki= {"Wysokość skłądki","Składka za roK","Data uiszczenia","Rodzaj wpłaty","Kwotę otrzymał"};
        String [] nazwyKolumnWnioski= {"Wnioskowane odznaczenie","Status","Data wniosku"};
        String [] nazwyKolumnUmundurowanie= {"Nazwa","Rodzaj","Stan"};
        String [] nazwyKolumnInneDzialania= {"Nazwa","Rodzaj","Czas Rozpoczęcia","Czas zakończenia","Czas trwania","Funkcja"};
        String [] nazwyKolumnDyzury= {"Numer","Rodzaj","Czas Rozpoczęcia","Czas zakończenia","Czas trwania"};
        try {
            // The XWPFDocument lives only in memory until document.write near the end, so a
            // failure before that leaves no partial file on disk.
            XWPFDocument document = new XWPFDocument();
            //Tytuł
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            runTytul.setText("Raport strażaka - "+rImie+" "+rNazwisko);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            // POI spacing values are in twentieths of a point. 400 gives 20 pt after the title,
            // and the 10 used for later paragraphs gives half a point.
            tytulRaportuZarzadu.setSpacingAfter(400);
            //Paragraf ogólne
            XWPFParagraph daneOsoboweTekst = document.createParagraph();
            XWPFRun run1 = daneOsoboweTekst.createRun();
            run1.setText("Ogólne");
            run1.setFontSize(Stale.czcionkaNaglowkow);
            run1.setFontFamily("Tahoma");
            run1.setBold(true);
            daneOsoboweTekst.setAlignment(ParagraphAlignment.LEFT);
            daneOsoboweTekst.setSpacingAfter(10);
            //Tablica imion paragrafow
            String[] tablicaNazw={
                "Imię: ",
                "Drugie imię: ",
                "Nazwisko: ",
                "Data urodzenia: ",
                "Wiek: ",
                "Miejsce urodzenia: ",
                "Pesel: ",
                "Imię ojca: ",
                "Płeć: ",
                "Zawód: ",
                "Wykształcenie: ",
                "Miejsce pracy: "};
                //Tablica wartości paragrafów
                String[] tablicaWartosci={
                rImie,
                rDrugieImie,
                rNazwisko,
                rDataUrodzenia,
                rWiek,
                rMiejsceUrodzenia,
                rPesel,
                rImieOjca,
                rPlec,
                rZawod,
                rWyszktalcenie,
                MiejscePracy};
                //Decyzje co dodać
            XWPFParagraph[] parafraf=new XWPFParagraph[tablicaNazw.length];
            // tablicaNazw and tablicaWartosci are parallel arrays: index i pairs a label with its
            // value. Both must keep the same length and order, or labels shift onto the wrong
            // values.
            XWPFRun[] run=new XWPFRun[tablicaNazw.length*2];
            for(int i=0;i<tablicaNazw.length;i++){
            // A line is emitted only when the value is not exactly "". A null value is not equal
            // to "", so it still gets a paragraph. Example: an empty drugie imię skips index 1,
            // and the output goes from "Imię:" straight to "Nazwisko:".
            if(!"".equals(tablicaWartosci[i])){
                parafraf[i]=document.createParagraph();
                // Slot i holds the plain label run and slot i+1 the bold value run. The arrays
                // only keep handles while styling, because the runs themselves stay attached to
                // the paragraph in the document.
                run[i]=parafraf[i].createRun();
                run[i].setText(tablicaNazw[i]);
                run[i].setFontSize(Stale.czcionkaParagrafow);
                run[i].setFontFamily("Tahoma");
                parafraf[i].setAlignment(ParagraphAlignment.LEFT);
                // The second run in the same paragraph holds the value in bold, so label and value
                // appear on one line.
                run[i+1]=parafraf[i].createRun();
                run[i+1].setText(tablicaWartosci[i]);
                run[i+1].setFontSize(Stale.czcionkaParagrafow);
                run[i+1].setFontFamily("Tahoma");
                run[i+1].setBold(true);
                parafraf[i].setAlignment(ParagraphAlignment.LEFT);
                parafraf[i].setSpacingAfter(10);
            }
            }
            //Paragraf Kontakt
            XWPFParagraph kontaktTekst = document.createParagraph();
            XWPFRun runKontaktNaglowek = kontaktTekst.createRun();
            runKontaktNaglowek.setText("Kontakt");
            runKontaktNaglowek.setFontSize(Stale.czcionkaNaglowkow);
            runKontaktNaglowek.setFontFamily("Tahoma");
            runKontaktNaglowek.setBold(true);
            kontaktTekst.setAlignment(ParagraphAlignment.LEFT);
            kontaktTekst.setSpacingAfter(10);
            //Tablica imion paragrafow
            String[] tablicaNazwKontakt={
                "Nr kom. 1: ",
                "Nr kom. 2: ",
                "Nr stacjonarny: ",
                "Adres E-mail: ",
                "Numer Rachunku: ",
                "Kod pocztowy: ",
                "Miejscowość: ",
                "Ulica: ",
                "Nr domu: "};
                //Tablica wartości paragrafów
                String[] tablicaWartosciKontakt={
                rNrKom1,
                rNrKom2,
                rNrStac,
                rEmail,
                rNrKonta,
                rKodPocztowy,
                Miejscowosc,
                rUlica,
                rNrDomu
                };
            //Decyzje co dodać
            XWPFParagraph[] parafrafKontakt=new XWPFParagraph[tablicaNazwKontakt.length];
            XWPFRun[] runKontakt=new XWPFRun[tablicaNazwKontakt.length*2];
            // Nine contact entries are checked in array order, so postal code, town, street and
            // house number print in that sequence, not in the order of the getter calls above.
            for(int i=0;i<tablicaNazwKontakt.length;i++){
            if(!"".equals(tablicaWartosciKontakt[i])){
                parafrafKontakt[i]=document.createParagraph();
                runKontakt[i]=parafrafKontakt[i].createRun();
                runKontakt[i].setText(tablicaNazwKontakt[i]);
                runKontakt[i].setFontSize(Stale.czcionkaParagrafow);
                runKontakt[i].setFontFamily("Tahoma");
                parafrafKontakt[i].setAlignment(ParagraphAlignment.LEFT);
                runKontakt[i+1]=parafrafKontakt[i].createRun();
                runKontakt[i+1].setText(tablicaWartosciKontakt[i]);
                runKontakt[i+1].setFontSize(Stale.czcionkaParagrafow);
                runKontakt[i+1].setFontFamily("Tahoma");
                runKontakt[i+1].setBold(true);
                parafrafKontakt[i].setAlignment(ParagraphAlignment.LEFT);
                parafrafKontakt[i].setSpacingAfter(10);
            }
            }
            //Paragraf wymiary
            XWPFParagraph wymiaryTekst = document.createParagraph();
            XWPFRun runWymiaryNaglowek = wymiaryTekst.createRun();
            runWymiaryNaglowek.setText("Rozmiar");
            runWymiaryNaglowek.setFontSize(Stale.czcionkaNaglowkow);
            runWymiaryNaglowek.setFontFamily("Tahoma");
            runWymiaryNaglowek.setBold(true);
            wymiaryTekst.setAlignment(ParagraphAlignment.LEFT);
            wymiaryTekst.setSpacingAfter(10);
            //Tablica imion paragrafow
            String[] tablicaNazwWymiary={
                "Obwód głowy: ",
                "Obwód klatki piersiowej: ",
                "Kołnierzyk: ",
                "Obwód dłoni: ",
                "Wzrost: ",
                "Numer buta (cm): ",
                "Obwód pasa: ",
                "Długość rękawa: ",
                "Krótki rękaw: ",
                "Długość pleców: ",
                "Obwód bioder: "
            };
            //Tablica wartości paragrafów
                String[] tablicaWartosciWymiary={
                rObwodGlowy,
                rKlatkaPiersiowa,
                rKolnierzyk,
                rObwodDloni,
                rWzrost,
                rNumerButa,
                rObwodPasa,
                rDlugiRekaw,
                rKrotkiRekaw,
                rDlugoscPlecow,                
                rObwodBioder
                };
            //Decyzje co dodać
            XWPFParagraph[] parafrafWymiary=new XWPFParagraph[tablicaNazwWymiary.length];
            XWPFRun[] runWymiary=new XWPFRun[tablicaNazwWymiary.length*2];
            // The value array lists rDlugiRekaw before rKrotkiRekaw and rDlugoscPlecow before
            // rObwodBioder, matching the label order above. Both arrays must be reordered
            // together.
            for(int i=0;i<tablicaNazwWymiary.length;i++){
            if(!"".equals(tablicaWartosciWymiary[i])){
                parafrafWymiary[i]=document.createParagraph();
                runWymiary[i]=parafrafWymiary[i].createRun();
                runWymiary[i].setText(tablicaNazwWymiary[i]);
                runWymiary[i].setFontSize(Stale.czcionkaParagrafow);
                runWymiary[i].setFontFamily("Tahoma");
                parafrafWymiary[i].setAlignment(ParagraphAlignment.LEFT);
                runWymiary[i+1]=parafrafWymiary[i].createRun();
                runWymiary[i+1].setText(tablicaWartosciWymiary[i]);
                runWymiary[i+1].setFontSize(Stale.czcionkaParagrafow);
                runWymiary[i+1].setFontFamily("Tahoma");
                runWymiary[i+1].setBold(true);
                parafrafWymiary[i].setAlignment(ParagraphAlignment.LEFT);
                parafrafWymiary[i].setSpacingAfter(10);
            }
            }
            //Paragraf strażackie
            XWPFParagraph daneStrazackieTekst = document.createParagraph();
            XWPFRun runDaneStrażackie = daneStrazackieTekst.createRun();
            runDaneStrażackie.setText("Dane strażackie");
            runDaneStrażackie.setFontSize(Stale.czcionkaNaglowkow);
            runDaneStrażackie.setFontFamily("Tahoma");
            runDaneStrażackie.setBold(true);
            daneStrazackieTekst.setAlignment(ParagraphAlignment.LEFT);
            daneStrazackieTekst.setSpacingAfter(10);
            //Tablica imion paragrafow
            String[] tablicaNazwStrazackie={
                "Rodzaj: ",
                "Stopień: ",
                "Funkcja: ",
                "Numer legitymacji: ",
                "Data wstąpienia: ",
                "Staż służby: ",
                "Udział w akcjach jako: "
            };
            //Tablica wartości paragrafów
                String[] tablicaWartosciStrazackie={
                rRodzaj,
                rStopien,
                rFunkcja,
                rNumerLegitymacji,
                rDataWstapienia,
                rStazSluzby,
                rUdzialWAkcjach
                };
            //Decyzje co dodać
            XWPFParagraph[] parafrafDaneStrazackie=new XWPFParagraph[tablicaNazwStrazackie.length];
            XWPFRun[] runDaneStrazackie=new XWPFRun[tablicaNazwStrazackie.length*2];
            for(int i=0;i<tablicaNazwStrazackie.length;i++){
            // rStazSluzby is always a number string, so the staż line is never skipped, even when
            // the query failed and left 0.
            if(!"".equals(tablicaWartosciStrazackie[i])){
                parafrafDaneStrazackie[i]=document.createParagraph();
                runDaneStrazackie[i]=parafrafDaneStrazackie[i].createRun();
                runDaneStrazackie[i].setText(tablicaNazwStrazackie[i]);
                runDaneStrazackie[i].setFontSize(Stale.czcionkaParagrafow);
                runDaneStrazackie[i].setFontFamily("Tahoma");
                parafrafDaneStrazackie[i].setAlignment(ParagraphAlignment.LEFT);
                runDaneStrazackie[i+1]=parafrafDaneStrazackie[i].createRun();
                runDaneStrazackie[i+1].setText(tablicaWartosciStrazackie[i]);
                runDaneStrazackie[i+1].setFontSize(Stale.czcionkaParagrafow);
                runDaneStrazackie[i+1].setFontFamily("Tahoma");
                runDaneStrazackie[i+1].setBold(true);
                parafrafDaneStrazackie[i].setAlignment(ParagraphAlignment.LEFT);
                parafrafDaneStrazackie[i].setSpacingAfter(10);
            }
            }
           //Tabelki
            if(this.szkolenia.size()>0){
                XWPFParagraph szkolenia= document.createParagraph();
                XWPFRun runTabelaSzkolenia=szkolenia.createRun();
                runTabelaSzkolenia.setText("Szkolenia");
                runTabelaSzkolenia.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaSzkolenia.setFontFamily("Tahoma");
                runTabelaSzkolenia.setBold(true);
                szkolenia.setAlignment(ParagraphAlignment.LEFT);
                szkolenia.setSpacingAfter(10);
                // document.createTable() starts the table with one row of one cell, which becomes
                // the header row.
                XWPFTable table = document.createTable();
                // POI margin order is top, left, bottom, right in twentieths of a point: 20 is 1
                // pt vertically and 60 is 3 pt horizontally.
                table.setCellMargins(20, 60, 20, 60);
                //create first row
                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for(int a=0;a<nazwyKolumnSzkolenia.length;a++){
                    tableRowOne.addNewTableCell().setText(nazwyKolumnSzkolenia[a]);
                }
                // createRow gives each new row as many cells as the first row has, so indexes 0..6
                // exist here. Two training records produce rows numbered "1" and "2" below the
                // header.
                for(int i=0;i<this.szkolenia.size();i++){
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(this.szkolenia.get(i).getNazwa());
                // LocalDate values are printed with toString, while the validity date in cell 4 is
                // the raw string the loader stored.
                tableRowTwo.getCell(2).setText(this.szkolenia.get(i).getDataRozpoczecia().toString());
                tableRowTwo.getCell(3).setText(this.szkolenia.get(i).getDataZakonczenia().toString());
                tableRowTwo.getCell(4).setText(this.szkolenia.get(i).getDataWaznosci());
                tableRowTwo.getCell(5).setText(this.szkolenia.get(i).getUwagi());
                tableRowTwo.getCell(6).setText(this.szkolenia.get(i).getNumerZaswiadczenia());
                }
            }
            // Decorations table: a header of "Lp." plus four columns, and cells 1..4 filled from
            // name, date, card number and notes.
            if(this.odznaczenia.size()>0){
                XWPFParagraph odznaczenia= document.createParagraph();
                XWPFRun runTabelaOdznaczenia=odznaczenia.createRun();
                runTabelaOdznaczenia.setText("Odznaczenia");
                runTabelaOdznaczenia.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaOdznaczenia.setFontFamily("Tahoma");
                runTabelaOdznaczenia.setBold(true);
                odznaczenia.setAlignment(ParagraphAlignment.LEFT);
                odznaczenia.setSpacingAfter(10);
                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);
                //create first row
                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for(int a=0;a<nazwyKolumnodznaczenia.length;a++){
                    tableRowOne.addNewTableCell().setText(nazwyKolumnodznaczenia[a]);
                }
                for(int i=0;i<this.odznaczenia.size();i++){
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(this.odznaczenia.get(i).getNazwa());
                tableRowTwo.getCell(2).setText(this.odznaczenia.get(i).getDataNadania().toString());
                tableRowTwo.getCell(3).setText(this.odznaczenia.get(i).getNumerLegitymacji());
                tableRowTwo.getCell(4).setText(this.odznaczenia.get(i).getUwagi());
                }
            }
            // Examinations table with five data columns. Both dates are LocalDate values printed
            // in ISO form.
            if(this.badania.size()>0){
                XWPFParagraph badania= document.createParagraph();
                XWPFRun runTabelaBadania=badania.createRun();
                runTabelaBadania.setText("Badania");
                runTabelaBadania.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaBadania.setFontFamily("Tahoma");
                runTabelaBadania.setBold(true);
                badania.setAlignment(ParagraphAlignment.LEFT);
                badania.setSpacingAfter(10);
                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);
                //create first row
                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for(int a=0;a<nazwyKolumnBadania.length;a++){
                    tableRowOne.addNewTableCell().setText(nazwyKolumnBadania[a]);
                }
                for(int i=0;i<this.badania.size();i++){
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(this.badania.get(i).getNazwa());
                tableRowTwo.getCell(2).setText(this.badania.get(i).getDataBadania().toString());
                tableRowTwo.getCell(3).setText(this.badania.get(i).getDataWaznosci().toString());
                tableRowTwo.getCell(4).setText(this.badania.get(i).getNumerZaswiadczenia());
                tableRowTwo.getCell(5).setText(this.badania.get(i).getUwagi());
                }
            }
            
            
            // Service-history table. Cell 1 shows the position/function property, which came from
            // the RODZAJ column.
            if(przebiegiSluzby.size()>0){
                XWPFParagraph sluzba= document.createParagraph();
                XWPFRun runTabelaSluzba=sluzba.createRun();
                runTabelaSluzba.setText("Przebieg służby");
                runTabelaSluzba.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaSluzba.setFontFamily("Tahoma");
                runTabelaSluzba.setBold(true);
                sluzba.setAlignment(ParagraphAlignment.LEFT);
                sluzba.setSpacingAfter(10);
                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);
                //create first row
                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for(int a=0;a<nazwyKolumnSluzba.length;a++){
                    tableRowOne.addNewTableCell().setText(nazwyKolumnSluzba[a]);
                }
                for(int i=0;i<przebiegiSluzby.size();i++){
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(przebiegiSluzby.get(i).getStanowiskoFunkcja());
                tableRowTwo.getCell(2).setText(przebiegiSluzby.get(i).getDataRozpoczecia().toString());
                tableRowTwo.getCell(3).setText(przebiegiSluzby.get(i).getDataZakonczenia().toString());
                tableRowTwo.getCell(4).setText(przebiegiSluzby.get(i).getOpis());
                }
            }
            
            // Attachments table, filled only from the SQLite metadata. The heading reads
            // "Załączniki".
            if(pliki.size()>0){
                XWPFParagraph zalaczniki= document.createParagraph();
                XWPFRun runTabelaZalaczniki=zalaczniki.createRun();
                runTabelaZalaczniki.setText("Załączniki");
                runTabelaZalaczniki.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaZalaczniki.setFontFamily("Tahoma");
                runTabelaZalaczniki.setBold(true);
                zalaczniki.setAlignment(ParagraphAlignment.LEFT);
                zalaczniki.setSpacingAfter(10);
                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);
                //create first row
                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for(int a=0;a<nazwyKolumnPliki.length;a++){
                    tableRowOne.addNewTableCell().setText(nazwyKolumnPliki[a]);
                }
                for(int i=0;i<pliki.size();i++){
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(pliki.get(i).getNazwa());
                tableRowTwo.getCell(2).setText(pliki.get(i).getFormat());
                tableRowTwo.getCell(3).setText(pliki.get(i).getDataDodania().toString());
                tableRowTwo.getCell(4).setText(pliki.get(i).getInformacje());
                tableRowTwo.getCell(5).setText(pliki.get(i).getKategoria());
                }
            }
            // Operations table. Its heading depends on filtrDat, so the reader can tell whether
            // the list covers the chosen range or everything.
            if(powiazaneAkcje.size()>0){
                XWPFParagraph akcje= document.createParagraph();
                XWPFRun runTabelaAkcje=akcje.createRun();
                String tytulDzialu="Udział w akcjach";
                if(filtrDat){
                // With the filter on, the heading becomes "Udział w akcjach od " + lower bound + "
                // do " + upper bound, using the bound strings exactly as they were passed in.
                tytulDzialu="Udział w akcjach od "+filtrDataOd+" do "+filtrDataDo+"";}
                runTabelaAkcje.setText(tytulDzialu);
                runTabelaAkcje.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaAkcje.setFontFamily("Tahoma");
                runTabelaAkcje.setBold(true);
                akcje.setAlignment(ParagraphAlignment.LEFT);
                akcje.setSpacingAfter(10);
                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);
                //create first row
                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for(int a=0;a<nazwyKolumnAkcje.length;a++){
                    tableRowOne.addNewTableCell().setText(nazwyKolumnAkcje[a]);
                }
                for(int i=0;i<powiazaneAkcje.size();i++){
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(powiazaneAkcje.get(i).getNazwa());
                tableRowTwo.getCell(2).setText(powiazaneAkcje.get(i).getRodzaj());
                // The alarm time is printed through the toString of whatever
                // convertStringToTimestamp returned.
                tableRowTwo.getCell(3).setText(powiazaneAkcje.get(i).getCzasAlarmu().toString());
                tableRowTwo.getCell(4).setText(powiazaneAkcje.get(i).getCzasUdzialu());
                }
            }
            
            // Competitions table: eight cells per row, from "Lp." through the relay role in cell
            // 7.
            if(powiazaneZawody.size()>0){
                XWPFParagraph Zawody= document.createParagraph();
                XWPFRun runTabelaZawody=Zawody.createRun();
                String tytulDzialu="Udział w zawodach";
                if(filtrDat){
                tytulDzialu="Udział w zawodach od "+filtrDataOd+" do "+filtrDataDo+"";}
                runTabelaZawody.setText(tytulDzialu);
                runTabelaZawody.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaZawody.setFontFamily("Tahoma");
                runTabelaZawody.setBold(true);
                Zawody.setAlignment(ParagraphAlignment.LEFT);
                Zawody.setSpacingAfter(10);
                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);
                //create first row
                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for(int a=0;a<nazwyKolumnZawody.length;a++){
                    tableRowOne.addNewTableCell().setText(nazwyKolumnZawody[a]);
                }
                for(int i=0;i<powiazaneZawody.size();i++){
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(powiazaneZawody.get(i).getNazwa());
                tableRowTwo.getCell(2).setText(powiazaneZawody.get(i).getRodzaj());
                tableRowTwo.getCell(3).setText(powiazaneZawody.get(i).getMiejsce());
                tableRowTwo.getCell(4).setText(powiazaneZawody.get(i).getCzasRozpoczecia().toString());
                tableRowTwo.getCell(5).setText(powiazaneZawody.get(i).getCzasZakonczenia().toString());
                tableRowTwo.getCell(6).setText(powiazaneZawody.get(i).getFunkcjaWCwiczeniuBojowym());
                tableRowTwo.getCell(7).setText(powiazaneZawody.get(i).getFunkcjaWSztafecie());
                }
            }
            
            // Events table with the same filter-dependent heading pattern. Start and end are
            // printed via toString, and duration and role as stored.
            if(powiazaneWydarzenia.size()>0){
                XWPFParagraph Wydarzenia= document.createParagraph();
                XWPFRun runTabelaWydarzenia=Wydarzenia.createRun();
                String tytulDzialu="Udział w wydarzeniach";
                if(filtrDat){
                tytulDzialu="Udział w wydarzeniach od "+filtrDataOd+" do "+filtrDataDo+"";}
                runTabelaWydarzenia.setText(tytulDzialu);
                runTabelaWydarzenia.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaWydarzenia.setFontFamily("Tahoma");
                runTabelaWydarzenia.setBold(true);
                Wydarzenia.setAlignment(ParagraphAlignment.LEFT);
                Wydarzenia.setSpacingAfter(10);
                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);
                //create first row
                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for(int a=0;a<nazwyKolumnWydarzenia.length;a++){
                    tableRowOne.addNewTableCell().setText(nazwyKolumnWydarzenia[a]);
                }
                for(int i=0;i<powiazaneWydarzenia.size();i++){
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(powiazaneWydarzenia.get(i).getNazwa());
                tableRowTwo.getCell(2).setText(powiazaneWydarzenia.get(i).getRodzaj());
                tableRowTwo.getCell(3).setText(powiazaneWydarzenia.get(i).getCzasRozpoczecia().toString());
                tableRowTwo.getCell(4).setText(powiazaneWydarzenia.get(i).getCzasZakonczenia().toString());
                tableRowTwo.getCell(5).setText(powiazaneWydarzenia.get(i).getCzasTrwania());
                tableRowTwo.getCell(6).setText(powiazaneWydarzenia.get(i).getFunkcja());
                }
            }
            
            // Paid fees table. The heading carries the range only when the filter is on.
            if(powiazaneSkladki.size()>0){
                XWPFParagraph Skladki= document.createParagraph();
                XWPFRun runTabelaSkladki=Skladki.createRun();
                String tytulDzialu="Opłacone składki";
                if(filtrDat){
                tytulDzialu="Opłacone składki od "+filtrDataOd+" do "+filtrDataDo+"";}
                runTabelaSkladki.setText(tytulDzialu);
                runTabelaSkladki.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaSkladki.setFontFamily("Tahoma");
                runTabelaSkladki.setBold(true);
                Skladki.setAlignment(ParagraphAlignment.LEFT);
                Skladki.setSpacingAfter(10);
                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);
                //create first row
                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for(int a=0;a<nazwyKolumnSkladki.length;a++){
                    tableRowOne.addNewTableCell().setText(nazwyKolumnSkladki[a]);
                }
                for(int i=0;i<powiazaneSkladki.size();i++){
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(powiazaneSkladki.get(i).getWysokoscSkladki());
                tableRowTwo.getCell(2).setText(powiazaneSkladki.get(i).getSkladkaZaRok());
                // The payment date is in the third data column, after the amount and the year the
                // fee covers.
                tableRowTwo.getCell(3).setText(powiazaneSkladki.get(i).getDataWplaty().toString());
                tableRowTwo.getCell(4).setText(powiazaneSkladki.get(i).getRodzajWplaty());
                tableRowTwo.getCell(5).setText(powiazaneSkladki.get(i).getPrzyjmujacySkladke());
                }
            }
            
            // Decoration requests table: three data columns, with the request date printed last.
            if(powiazaneWnioski.size()>0){
                XWPFParagraph Wnioski= document.createParagraph();
                XWPFRun runTabelaWnioski=Wnioski.createRun();
                String tytulDzialu="Wnioski o odznaczenia";
                if(filtrDat){
                tytulDzialu="Wnioski o odznaczenia od "+filtrDataOd+" do "+filtrDataDo+"";}
                runTabelaWnioski.setText(tytulDzialu);
                runTabelaWnioski.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaWnioski.setFontFamily("Tahoma");
                runTabelaWnioski.setBold(true);
                Wnioski.setAlignment(ParagraphAlignment.LEFT);
                Wnioski.setSpacingAfter(10);
                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);
                //create first row
                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for(int a=0;a<nazwyKolumnWnioski.length;a++){
                    tableRowOne.addNewTableCell().setText(nazwyKolumnWnioski[a]);
                }
                for(int i=0;i<powiazaneWnioski.size();i++){
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(powiazaneWnioski.get(i).getWnioskowaneOdznaczenie());
                tableRowTwo.getCell(2).setText(powiazaneWnioski.get(i).getStatus());
                tableRowTwo.getCell(3).setText(powiazaneWnioski.get(i).getDataWniosku().toString());
                }
            }
            
            // Uniform table. Its heading is the same whether or not the date filter is on.
            if(powiazaneUmundurowanie.size()>0){
                XWPFParagraph Umundurowanie= document.createParagraph();
                XWPFRun runTabelaUmundurowanie=Umundurowanie.createRun();
                String tytulDzialu="Posiadane umundurowanie";
                if(filtrDat){
                tytulDzialu="Posiadane umundurowanie";}
                runTabelaUmundurowanie.setText(tytulDzialu);
                runTabelaUmundurowanie.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaUmundurowanie.setFontFamily("Tahoma");
                runTabelaUmundurowanie.setBold(true);
                Umundurowanie.setAlignment(ParagraphAlignment.LEFT);
                Umundurowanie.setSpacingAfter(10);
                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);
                //create first row
                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for(int a=0;a<nazwyKolumnUmundurowanie.length;a++){
                    tableRowOne.addNewTableCell().setText(nazwyKolumnUmundurowanie[a]);
                }
                for(int i=0;i<powiazaneUmundurowanie.size();i++){
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(powiazaneUmundurowanie.get(i).getNazwaUmundurowania());
                tableRowTwo.getCell(2).setText(powiazaneUmundurowanie.get(i).getRodzaj());
                tableRowTwo.getCell(3).setText(powiazaneUmundurowanie.get(i).getStan());
                }
            }
            
            // Other-activities table, built exactly like the events table from the CWICZENIA data.
            if(powiazaneInneDzialania.size()>0){
                XWPFParagraph InneDzialania= document.createParagraph();
                XWPFRun runTabelaInneDzialania=InneDzialania.createRun();
                String tytulDzialu="Udział w innych działaniach";
                if(filtrDat){
                tytulDzialu="Udział w innych działaniach od "+filtrDataOd+" do "+filtrDataDo+"";}
                runTabelaInneDzialania.setText(tytulDzialu);
                runTabelaInneDzialania.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaInneDzialania.setFontFamily("Tahoma");
                runTabelaInneDzialania.setBold(true);
                InneDzialania.setAlignment(ParagraphAlignment.LEFT);
                InneDzialania.setSpacingAfter(10);
                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);
                //create first row
                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for(int a=0;a<nazwyKolumnInneDzialania.length;a++){
                    tableRowOne.addNewTableCell().setText(nazwyKolumnInneDzialania[a]);
                }
                for(int i=0;i<powiazaneInneDzialania.size();i++){
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(powiazaneInneDzialania.get(i).getNazwa());
                tableRowTwo.getCell(2).setText(powiazaneInneDzialania.get(i).getRodzaj());
                tableRowTwo.getCell(3).setText(powiazaneInneDzialania.get(i).getCzasRozpoczecia().toString());
                tableRowTwo.getCell(4).setText(powiazaneInneDzialania.get(i).getCzasZakonczenia().toString());
                tableRowTwo.getCell(5).setText(powiazaneInneDzialania.get(i).getCzasTrwania());
                tableRowTwo.getCell(6).setText(powiazaneInneDzialania.get(i).getFunkcja());
                }
            }
            
            // Duties table. Cells 1..5 take wartosc1..wartosc5, the number, type, start, end and
            // duration strings in SELECT order.
            if(powiazaneDyzury.size()>0){
                XWPFParagraph dyzury= document.createParagraph();
                XWPFRun runTabelaDyzury=dyzury.createRun();
                String tytulDzialu="Udział w dyżurach";
                if(filtrDat){
                tytulDzialu="Udział w dyżurach od "+filtrDataOd+" do "+filtrDataDo+"";}
                runTabelaDyzury.setText(tytulDzialu);
                runTabelaDyzury.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaDyzury.setFontFamily("Tahoma");
                runTabelaDyzury.setBold(true);
                dyzury.setAlignment(ParagraphAlignment.LEFT);
                dyzury.setSpacingAfter(10);
                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);
                //create first row
                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                for(int a=0;a<nazwyKolumnDyzury.length;a++){
                    tableRowOne.addNewTableCell().setText(nazwyKolumnDyzury[a]);
                }
                for(int i=0;i<powiazaneDyzury.size();i++){
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                // The duty times were never converted, so they print exactly as the DATE || ' ' ||
                // TIME expressions produced them.
                tableRowTwo.getCell(1).setText(powiazaneDyzury.get(i).getWartosc1());
                tableRowTwo.getCell(2).setText(powiazaneDyzury.get(i).getWartosc2());
                tableRowTwo.getCell(3).setText(powiazaneDyzury.get(i).getWartosc3());
                tableRowTwo.getCell(4).setText(powiazaneDyzury.get(i).getWartosc4());
                tableRowTwo.getCell(5).setText(powiazaneDyzury.get(i).getWartosc5());
                }
            }
            // The path is relative to the working directory. The
            // folder ZarzadzanieOSP/Raporty/Strazacy must already exist. If it does not,
            // FileOutputStream throws, the error is logged below, and no file is produced.
            String sciezka="ZarzadzanieOSP/Raporty/Strazacy/"+czasWygenerowaniaRaportu+"_"+rImie+" "+rNazwisko+"-Strażak.docx";
            // The file name joins the timestamp, the first and last name separated by a space, and
            // the suffix "-Strażak.docx". Two reports for the same name within the same second
            // resolve to the same path.
            FileOutputStream output = new FileOutputStream(sciezka);
            // write serializes the whole in-memory document, headings and tables included, in one
            // call.
            document.write(output);
            // The stream is closed before the file is opened, so the viewer gets a complete file.
            output.close();
            // Reached only after a successful write. The same relative path is passed to
            // Metody.otworzDokumentDocxLubFolder to open the new report.
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            // Only IOException is caught here. Any other exception thrown while building the
            // document leaves the method, and in that case no file is written or opened.
            log.error(ex);
        }
    }
}
