/*
 * Builds a Word (.docx) report for one vehicle, chosen by the id given to the constructor. The
 * public entry point drukujRaport first runs pobierzDane, which calls six loaders in turn. Each
 * loader opens its own Derby connection, runs one query filtered by that id and fills an instance
 * field: the base vehicle object, or one of five observable lists (parameters, deadlines, uses in
 * actions, uses in other activities, equipment). drukujRaport then writes a title, the general
 * fields and one heading-plus-table section per non-empty list. It saves the file under a
 * timestamped name and opens it.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Pojazdy;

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
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdParametrFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdTerminFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazanePojazdyUzyciaAkcjeFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazanePojazdyUzyciaInneDzialaniaFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazanePojazdyWyposazenieFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * One instance serves one vehicle id. Its lists are only ever appended to, so if drukujRaport runs
 * twice on the same object, each table repeats the earlier rows.
 */
public class PojazdyRaport {
    /**
     * Shared by every loader and by zamknij. Query and I/O errors are logged here and not
     * rethrown.
     */
    private static final Logger log = Logger.getLogger(PojazdyRaport.class);
    /**
     * Set once in the constructor and joined as a number into the WHERE clause of all six queries.
     */
    private int identyfikator;
    /**
     * Filled in place by pobierzDanePodstawowe. If no row matches the id, it keeps whatever a
     * fresh PojazdFx holds, and the report is still written from those values.
     */
    private PojazdFx pojazdFx = new PojazdFx();
    /**
     * Each list below is filled by exactly one loader and read by exactly one section of
     * drukujRaport. A list left empty, because no rows matched or the query failed, causes that
     * section's heading and table to be skipped.
     */
    private ObservableList<PojazdParametrFx> parametryPojazdu = FXCollections.observableArrayList();
    private ObservableList<PojazdTerminFx> terminyPojazdu = FXCollections.observableArrayList();
    private ObservableList<TabelaPowiazanePojazdyUzyciaAkcjeFx> uzyciaWAkcjach = FXCollections.observableArrayList();
    private ObservableList<TabelaPowiazanePojazdyUzyciaInneDzialaniaFx> uzyciaWInnychDzialaniach = FXCollections.observableArrayList();
    private  ObservableList<TabelaPowiazanePojazdyWyposazenieFx> wyposazeniePojazdu = FXCollections.observableArrayList();

    /**
     * Only stores the id; no database access happens until drukujRaport is called.
     */
    public PojazdyRaport(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    /**
     * Copies the single POJAZDY row for the id into pojazdFx, one setter per column, and leaves
     * the field untouched when there is no row.
     */
    private void pobierzDanePodstawowe(){
        Connection connection = null;
        Statement statement = null;

        try{
            // Every loader opens a separate connection and closes it in finally, so one report
            // opens six connections one after another.
            connection= DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement=connection.createStatement();

            String sqlAkcja = "SELECT *" +
                    "FROM POJAZDY WHERE POJAZD_ID=" + this.identyfikator;
            ResultSet resultSet = statement.executeQuery(sqlAkcja);

            // Uses if rather than while, so only the first matching row is read. The filter is on
            // POJAZD_ID, so at most that one row is used.
            if (resultSet.next()) {
                pojazdFx.setIdentyfikator(resultSet.getInt("POJAZD_ID"));
                pojazdFx.setNazwa(resultSet.getString("NAZWA"));
                pojazdFx.setMarka(resultSet.getString("MARKA"));
                pojazdFx.setTyp(resultSet.getString("TYP"));
                pojazdFx.setKlasaWagowa(resultSet.getString("KLASA_WAGOWA"));
                pojazdFx.setRodzajPojazduSpec(resultSet.getString("RODZAJ_POJ_SPEC"));
                pojazdFx.setNumerRejestracyjny(resultSet.getString("NR_REJESTRACYJNY"));
                pojazdFx.setNumerOperacyjny(resultSet.getString("NR_OPERACYJNY"));
                // JDBC getInt returns 0 for SQL NULL, so a missing crew size becomes 0 instead of
                // an error.
                pojazdFx.setObsada(resultSet.getInt("OBSADA"));
                pojazdFx.setRodzajPaliwa(resultSet.getString("RODZAJ_PALIWA"));
                // getDouble likewise returns 0 for SQL NULL. A NULL tank capacity therefore
                // reaches the report as "0.0", never as an empty value.
                pojazdFx.setPojemnoscZbiornikaPaliwa(resultSet.getDouble("POJ_ZBIORNIKA"));
                pojazdFx.setHistoriaPojazdu(resultSet.getString("HISTORIA_POJAZDU"));
                pojazdFx.setNaped(resultSet.getString("NAPED"));
                pojazdFx.setArchiwum(resultSet.getString("ARCHIWUM"));
                pojazdFx.setZuzycieNa100Km(resultSet.getDouble("ZUZYCIE_NA_100KM"));
                pojazdFx.setZuzycieNa1HPostoju(resultSet.getDouble("ZUZYCIE_NA_1H_POSTOJ"));
                pojazdFx.setZuzycieNa1HPracyAutopompy(resultSet.getDouble("ZUZYCIE_NA_1H_AUTOPOMPA"));
                pojazdFx.setZuzycieNa1HOgrzewania(resultSet.getDouble("ZUZYCIE_NA_1H_OGRZEWANIE"));
                pojazdFx.setZuzycieNaRozruch(resultSet.getDouble("ZUZYCIE_NA_ROZRUCH"));
            }
        }
        catch (SQLException s){
            // Errors are logged and swallowed, so drukujRaport carries on with whatever this
            // loader managed to set.
            log.error(s);
        }
        catch (Exception e){
           log.error(e);
        }
        finally {
            // Runs on success and on failure. If the connection or statement was never created,
            // the variables are still null and zamknij skips them.
            zamknij(connection, statement);
        }
    }
    /**
     * Loads every POJAZDY_PARAMETRY row linked to the vehicle into parametryPojazdu, one
     * PojazdParametrFx per row.
     */
    private void wyswietlTabeleParametry(){

        Connection connection = null;
        Statement statement = null;

        try{
            connection= DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement=connection.createStatement();


            // The quoted aliases keep their exact spelling, including the Polish letter, so
            // getString below must use that same label. Unquoted aliases such as identyfikator are
            // stored in upper case by Derby, but JDBC column-label lookup ignores case, so the
            // lower-case names still match.
            String sql = "SELECT POJAZDY_PARAMETRY.NAZWA AS \"Nazwa parametru\", POJAZDY_PARAMETRY.WARTOSC as \"Wartość parametru\", POJAZDY_PARAMETRY.POJAZD_ID as identyfikatorPojazdu, POJAZDY_PARAMETRY.P_PARAMETRY_ID as identyfikator, POJAZDY_PARAMETRY.JEDNOSTKA as jednostkaParametru FROM POJAZDY, POJAZDY_PARAMETRY WHERE POJAZDY.POJAZD_ID="+this.identyfikator+" AND POJAZDY.POJAZD_ID=POJAZDY_PARAMETRY.POJAZD_ID";

            ResultSet resultSet = statement.executeQuery(sql);

            // There is no ORDER BY, so the order of rows, and with it the Lp. numbering in the
            // report, is whatever order the database returns.
            while (resultSet.next()) {

                PojazdParametrFx parametr = new PojazdParametrFx();
                parametr.setIdentyfikator(resultSet.getInt("identyfikator"));
                parametr.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                parametr.setNazwa(resultSet.getString("Nazwa parametru"));
                // A NULL value arrives as 0.0 through getDouble and is printed that way.
                parametr.setWartosc(resultSet.getDouble("Wartość parametru"));
                parametr.setJednostka(resultSet.getString("jednostkaParametru"));

                parametryPojazdu.add(parametr);
            }
        }
        catch (SQLException s){
            log.error(s);
        }
        catch (Exception e){
            log.error(e);
        }
        finally {
            zamknij(connection, statement);
        }

    }
    /**
     * Loads the vehicle's POJAZDY_TERMINY rows into terminyPojazdu, converting each deadline text
     * back into a time value.
     */
    private void wyswietlTabeleTerminy(){

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // DATE(...) || ' ' || TIME(...) returns the deadline as one text of date, space and
            // time. That text is the form handed to KonwerterDatyICzasu.convertStringToTimestamp
            // below.
            String sql = "SELECT NAZWA_TERMINU as \"Nazwa terminu\", POJAZD_ID as identyfikatorPojazdu, TERMIN_ID as identyfikator," +
                    " DATE(TERMIN) ||' '||TIME(TERMIN) AS \"Termin\", PRZYPOMNIENIE as Przypomnienia, PRZYPOMNIENIE_ILEDNI as przypomnijXDniPrzed" +
                    " from POJAZDY_TERMINY WHERE POJAZD_ID="+this.identyfikator+"";

            // The logged SQL includes the vehicle id, which shows which vehicle a failed load
            // belonged to.
            log.debug("SQL (Podgląd terminow pojazdu): " + sql);

            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {

                PojazdTerminFx termin = new PojazdTerminFx();

                termin.setIdentyfikator(resultSet.getInt("identyfikator"));
                termin.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                // The label here differs in case from the alias "Nazwa terminu". It still resolves
                // because JDBC column-label lookup is case-insensitive.
                termin.setNazwa(resultSet.getString("Nazwa Terminu"));
                termin.setDataTerminu(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Termin")));
                termin.setPrzypomnienie(resultSet.getString("Przypomnienia"));
                // A NULL day count is read as 0 by getInt.
                termin.setPrzypominajNaDniPrzed(resultSet.getInt("przypomnijXDniPrzed"));

                terminyPojazdu.add(termin);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(connection, statement);
        }
    }
    /**
     * Loads every action the vehicle took part in, with times, distance and fuel, into
     * uzyciaWAkcjach.
     */
    private void wyswietlTabeleUżyciaWAkcjach(){

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // Joins POJAZDY to AKCJE through the link table AKCJE_POJAZDY. One result row is
            // produced per link row, so a vehicle linked twice to the same action yields two table
            // rows.
            String sql = "SELECT A.AKCJA_ID as identyfikatorAkcji, A.NAZWA as nazwaAkcji, A.Rodzaj as rodzajAkcji, date(A" +
                    ".CZAS_ALARMU) || ' ' || TIME(A.CZAS_ALARMU) AS czasZaalarmowania, date(A.CZAS_ROZPOCZECIA) " +
                    "|| ' ' || TIME(A.CZAS_ROZPOCZECIA) AS czasRozpoczecia, date(A.CZAS_ZAKONCZENIA) || ' ' || TIME(A.CZAS_ZAKONCZENIA) AS " +
                    "czasZakonczenia, A.CZAS_TRWANIA AS czasTrwania, AP.LICZBA_KILOMETROW as przebyteKilometry, AP" +
                    ".ZUZYCIE_PALIWA_OBLICZONE as zuzytePaliwo FROM POJAZDY AS P, AKCJE AS A, AKCJE_POJAZDY AS AP WHERE P.POJAZD_ID="+this.identyfikator+
                    " AND P.POJAZD_ID=AP.POJAZD_ID AND AP.AKCJA_ID=A.AKCJA_ID";
            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                TabelaPowiazanePojazdyUzyciaAkcjeFx danePowiazane = new TabelaPowiazanePojazdyUzyciaAkcjeFx();
                danePowiazane.setIdentyfikatorInnegoAkcji(resultSet.getInt("identyfikatorAkcji"));
                danePowiazane.setNazwaAkcji(resultSet.getString("nazwaAkcji"));
                danePowiazane.setRodzaj(resultSet.getString("rodzajAkcji"));
                // All three time columns are built in the query with the same date-space-time
                // concatenation and converted the same way as the deadlines.
                danePowiazane.setCzasZaalarmowania(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasZaalarmowania")));
                danePowiazane.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasRozpoczecia")));
                danePowiazane.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("czasZakonczenia")));
                // Duration, kilometres and fuel are read as text and printed later exactly as
                // received, with no number formatting.
                danePowiazane.setCzasTrwania(resultSet.getString("czasTrwania"));
                danePowiazane.setPrzejechaneKilometry(resultSet.getString("przebyteKilometry"));
                danePowiazane.setZuzytePaliwo(resultSet.getString("zuzytePaliwo"));

                uzyciaWAkcjach.add(danePowiazane);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(connection, statement);
        }
    }
    /**
     * Loads every other activity (CWICZENIA) the vehicle took part in, through the link table
     * CWICZENIA_POJAZDY, into uzyciaWInnychDzialaniach.
     */
    private void wyswietlTabeleUżyciaWInnychDzialaniach(){

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // The time and duration aliases are quoted and contain Polish letters. The getString
            // calls below must repeat them letter for letter, though case does not matter.
            String sql = "SELECT C.CWICZENIE_ID as identyfikatorInnegoDzialania, C.NAZWA as nazwaInnegoDzialania, C.RODZAJ as rodzaj, date(C.CZAS_ROZPOCZECIA) || " +
                    "' ' || TIME(C.CZAS_ROZPOCZECIA) AS \"Czas rozpoczęcia\", date(C.CZAS_ZAKONCZENIA) || ' ' || TIME(C.CZAS_ZAKONCZENIA) AS \"Czas zakończenia\", C.CZAS_TRWANIA AS \"Czas trwania\"," +
                    " CP.LICZBA_KILOMETROW as przebyteKilometry, CP.ZUZYCIE_PALIWA_OBLICZONE as zuzytePaliwo FROM POJAZDY AS P, CWICZENIA AS C, CWICZENIA_POJAZDY AS " +
                    "CP WHERE P.POJAZD_ID="+this.identyfikator+" AND P.POJAZD_ID=CP.POJAZD_ID AND CP.CWICZENIE_ID=C.CWICZENIE_ID";

            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                TabelaPowiazanePojazdyUzyciaInneDzialaniaFx danePowiazane = new TabelaPowiazanePojazdyUzyciaInneDzialaniaFx();
                danePowiazane.setIdentyfikatorInnegoDzialania(resultSet.getInt("identyfikatorInnegoDzialania"));
                danePowiazane.setNazwaInnegoDzialania(resultSet.getString("nazwaInnegoDzialania"));
                danePowiazane.setRodzajInnegoDzialania(resultSet.getString("rodzaj"));
                // Start and end times pass through the same date-space-time text and converter as
                // in the other loaders.
                danePowiazane.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
                danePowiazane.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
                danePowiazane.setCzasTrwania(resultSet.getString("Czas trwania"));
                danePowiazane.setPrzejechaneKilometry(resultSet.getString("przebyteKilometry"));
                danePowiazane.setZuzytePaliwo(resultSet.getString("zuzytePaliwo"));

                uzyciaWInnychDzialaniach.add(danePowiazane);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(connection, statement);
        }
    }
    /**
     * Loads the equipment that belongs to the vehicle into wyposazeniePojazdu.
     */
    private void wyswietlTabeleWyposazenie(){

        Connection connection = null;
        Statement statement = null;

        try{
            connection= DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement=connection.createStatement();

            // Equipment is matched by text, not by id: an item belongs here when its
            // SPRZET.LOKALIZACJA equals the vehicle's NAZWA. Renaming either side changes which
            // items appear, and two vehicles with the same name list the same items.
            String sql = "SELECT SPRZET.SPRZET_ID as identyfikatorSprzetu, POJAZDY.POJAZD_ID as identyfikatorPojazdu, SPRZET.NAZWA AS nazwaSprzetu, SPRZET.LOKALIZACJA AS " +
                    "lokalizacjaSprzetu FROM SPRZET, POJAZDY WHERE POJAZDY.POJAZD_ID="+this.identyfikator+" AND POJAZDY.NAZWA=SPRZET.LOKALIZACJA";

            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                TabelaPowiazanePojazdyWyposazenieFx danePowiazane = new TabelaPowiazanePojazdyWyposazenieFx();
                danePowiazane.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
                // Taken from POJAZDY, so this is always the id the report was built for.
                danePowiazane.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                danePowiazane.setNazwaSprzetu(resultSet.getString("nazwaSprzetu"));
                danePowiazane.setLokalizacja(resultSet.getString("lokalizacjaSprzetu"));

                wyposazeniePojazdu.add(danePowiazane);
            }
        }
        catch (SQLException s){
            log.error(s);
        }
        catch (Exception e){
            log.error(e);
        }
        finally {
            zamknij(connection, statement);
        }
    }
    /**
     * Closes the statement first, then the connection. Each close is guarded by a null check and
     * its own try, and any failure is only logged.
     */
    private static void zamknij(Connection connection, Statement statement) {
        try {
            // Closing a JDBC Statement also closes its current ResultSet, which is why none of the
            // loaders close their ResultSet themselves.
            if (statement != null) statement.close();
        } catch (SQLException e) {
            log.error(e);
        }
        // Kept in a separate try so that a failure while closing the statement does not stop the
        // connection from being closed.
        try {
            if (connection != null) connection.close();
        } catch (SQLException e) {
            log.error(e);
        }
    }
    /**
     * Runs all six loaders before anything is written to the document. They are independent of one
     * another, so a failure in one leaves only its own part empty or unset.
     */
    private void pobierzDane(){
        pobierzDanePodstawowe();
        wyswietlTabeleParametry();
        wyswietlTabeleTerminy();
        wyswietlTabeleUżyciaWAkcjach();
        wyswietlTabeleUżyciaWInnychDzialaniach();
        wyswietlTabeleWyposazenie();
    }
    /**
     * Loads everything, then builds the document section by section, writes it to disk and opens
     * it. Only an IOException is caught here; any other exception from building the document
     * leaves this method.
     */
    public void drukujRaport(){

        // Must come before the getters below. Otherwise pojazdFx and the lists are still empty.
        pobierzDane();

        // The pattern uses hyphens and an underscore, with no colons, so the text can go into a
        // file name. Two reports made within the same second get the same name, and the later one
        // replaces the earlier file.
        String czasWygenerowaniaRaportu = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss"));

        String rNazwa = pojazdFx.getNazwa();
        String rMarka = pojazdFx.getMarka();
        String rTyp = pojazdFx.getTyp();
        String rKlasaWagowa = pojazdFx.getKlasaWagowa();
        String rRodzajPojSpec = pojazdFx.getRodzajPojazduSpec();
        String rNrRejestracyjny = pojazdFx.getNumerRejestracyjny();
        String rNumeroperacyjny = pojazdFx.getNumerOperacyjny();
        String rRodzajPaliwa = pojazdFx.getRodzajPaliwa();
        // Double.toString never returns an empty string. All six numeric lines therefore always
        // pass the emptiness check below; for example, a NULL capacity prints as "0.0".
        String rPojemnoscZbiornika = Double.toString(pojazdFx.getPojemnoscZbiornikaPaliwa());
        String rNaped = pojazdFx.getNaped();
        String rHistoriaPojazdu = pojazdFx.getHistoriaPojazdu();
        String rZuzycieNa100Km=Double.toString(pojazdFx.getZuzycieNa100Km());
        String rZuzycieNa1HPostoju=Double.toString(pojazdFx.getZuzycieNa1HPostoju());
        String rZuzycieNa1HAutopompy=Double.toString(pojazdFx.getZuzycieNa1HPracyAutopompy());
        String rZuzycieNa1HOgrzewanie=Double.toString(pojazdFx.getZuzycieNa1HOgrzewania());
        String rZuzycieNaRozruch=Double.toString(pojazdFx.getZuzycieNaRozruch());

        // Each header table gets one "Lp." cell plus one cell per name here. The row-filling loops
        // below must use exactly those indexes; for example, the 3 parameter names give cells 0 to
        // 3.
        String[] nazwyKolumnParametry = {"Nazwa", "Wartość", "Jednostka"};
        String[] nazwyKolumnTerminy = {"Nazwa terminu", "Termin", "Przypomnienia", "Przypomnienia na X dni przed"};
        String[] nazwyKolumnWysposazenie = {"Nazwa"};
        String[] nazwyKolumnUzycieAkcje = {"Nazwa akcji", "Rodzaj", "Czas Zaalarmowania", "Data rozpoczęcia", "Data zakończenia", "Czas trwania", "Przejechane kilometry", "Zużyte paliwo"};
        String[] nazwyKolumnUzycieInneDzialania = {"Nazwa Działania", "Data rozpoczęcia", "Data zakończenia", "Przejechane kilometry", "Zużyte paliwo"};

        try {
            //definiuj dokument
            XWPFDocument document = new XWPFDocument();

            //Wpisz tytuł
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            // The title run carries the vehicle name, so a vehicle without a row in POJAZDY
            // produces a title that carries no name.
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            runTytul.setText("Raport pojazdu - "+rNazwa);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            // Spacing is given in twentieths of a point, so 400 leaves 20 points below the title.
            tytulRaportuZarzadu.setSpacingAfter(400);

            //Dane ogólne - nagłówek
            XWPFParagraph daneOsoboweTekst = document.createParagraph();
            XWPFRun run1 = daneOsoboweTekst.createRun();
            run1.setText("Ogólne");
            // The section heading uses the heading font size from Stale, separate from the title
            // and paragraph sizes.
            run1.setFontSize(Stale.czcionkaNaglowkow);
            run1.setFontFamily("Tahoma");
            run1.setBold(true);
            daneOsoboweTekst.setAlignment(ParagraphAlignment.LEFT);
            daneOsoboweTekst.setSpacingAfter(10);

            //Zamień na nazwy - ogólne
            String[] tablicaNazw = new String[]{
                    //Ogolne
                    "Nazwa: ",
                    "Marka: ",
                    "Typ: ",
                    "Klasa wagowa: ",
                    "Rodzaj pojazdu specjalnego: ",
                    "Numer rejestracyjny: ",
                    "Numer operacyjny: ",
                    "Rodzaj paliwa: ",
                    "Pojemność zbiornika: ",
                    "Napęd: ",
                    "Zużycie paliwa na 100km:",
                    "Zużycie paliwa na 1h postoju:",
                    "Zużycie paliwa na 1h pracy autopompy:",
                    "Zużycie paliwa na 1h ogrzewania:",
                    "Zużycie paliwa na rozruch:",
                    "Historia pojazdu: ",
            };

            // Must line up index by index with tablicaNazw, 16 entries each, and not with the
            // order the getters are called above. A new field has to be added to both arrays at
            // the same position.
            String[] tablicaWartosci = new String[]{
                    rNazwa,
                    rMarka,
                    rTyp,
                    rKlasaWagowa,
                    rRodzajPojSpec,
                    rNrRejestracyjny,
                    rNumeroperacyjny,
                    rRodzajPaliwa,
                    rPojemnoscZbiornika,
                    rNaped,
                    rZuzycieNa100Km,
                    rZuzycieNa1HPostoju,
                    rZuzycieNa1HAutopompy,
                    rZuzycieNa1HOgrzewanie,
                    rZuzycieNaRozruch,
                    rHistoriaPojazdu,
            };

            // Holds one paragraph per label. Slots for skipped fields stay null.
            XWPFParagraph[] parafraf = new XWPFParagraph[tablicaNazw.length];
            // Sized at twice the label count so that index i + 1 is still in range when i is the
            // last label.
            XWPFRun[] run = new XWPFRun[tablicaNazw.length * 2];

            //Dodaj dane ogólne - nazwa i wartość
            for (int i = 0; i < tablicaNazw.length; i++) {
                // Only an exact empty string hides a line. A null value does not equal "" and is
                // passed on to setText like any other value.
                if (!("".equals(tablicaWartosci[i]))) {
                    parafraf[i] = document.createParagraph();
                    // Each field becomes one paragraph with two runs: a plain label followed by a
                    // bold value.
                    run[i] = parafraf[i].createRun();
                    run[i].setText(tablicaNazw[i]);
                    run[i].setFontSize(Stale.czcionkaParagrafow);
                    run[i].setFontFamily("Tahoma");
                    parafraf[i].setAlignment(ParagraphAlignment.LEFT);
                    // Slot i + 1 is overwritten by the next label in the following pass. This is
                    // harmless because the runs are already attached to their paragraph, and the
                    // array only holds references.
                    run[i + 1] = parafraf[i].createRun();
                    run[i + 1].setText(tablicaWartosci[i]);
                    run[i + 1].setFontSize(Stale.czcionkaParagrafow);
                    run[i + 1].setFontFamily("Tahoma");
                    run[i + 1].setBold(true);
                    parafraf[i].setAlignment(ParagraphAlignment.LEFT);
                    parafraf[i].setSpacingAfter(10);
                }
            }


            // Sections appear only when their list has rows. They are written in the order
            // parameters, deadlines, equipment, actions, other activities, which differs from the
            // order in which pobierzDane loads them.
            if (parametryPojazdu.size() > 0) {
                //Wpisz wiersz dla parametry
                XWPFParagraph szkolenia = document.createParagraph();
                XWPFRun runTabelaSzkolenia = szkolenia.createRun();
                runTabelaSzkolenia.setText("Parametry");
                runTabelaSzkolenia.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaSzkolenia.setFontFamily("Tahoma");
                runTabelaSzkolenia.setBold(true);
                szkolenia.setAlignment(ParagraphAlignment.LEFT);
                szkolenia.setSpacingAfter(10);

                //Utwórz tabelę dla parametry
                XWPFTable table = document.createTable();
                // Cell margins are given as top, left, bottom, right in twentieths of a point: 20
                // above and below, 60 at the sides.
                table.setCellMargins(20, 60, 20, 60);

                //Utwórz pierwszy wiersz
                XWPFTableRow tableRowOne = table.getRow(0);
                // A new XWPFTable starts with one row holding one cell. "Lp." fills that cell, and
                // each addNewTableCell appends one header cell after it.
                tableRowOne.getCell(0).setText("Lp.");
                for (int a = 0; a < nazwyKolumnParametry.length; a++) {
                    tableRowOne.addNewTableCell().setText(nazwyKolumnParametry[a]);
                }

                //uzupełnij kolumny dla wierszy
                for (int i = 0; i < parametryPojazdu.size(); i++) {
                    // createRow gives the new row as many cells as the table currently has
                    // columns, so cells 0 to 3 exist here. i + 1 makes the Lp. numbering start at
                    // 1.
                    XWPFTableRow tableRowTwo = table.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(parametryPojazdu.get(i).getNazwa());
                    // Printed with Double.toString, so a stored 3 appears as "3.0" and 2.5 as
                    // "2.5".
                    tableRowTwo.getCell(2).setText(Double.toString(parametryPojazdu.get(i).getWartosc()));
                    tableRowTwo.getCell(3).setText(parametryPojazdu.get(i).getJednostka());
                }
            }

            if (terminyPojazdu.size() > 0) {
                //Wpisz wiersz dla terminy
                XWPFParagraph odznaczenia = document.createParagraph();
                XWPFRun runTabelaOdznaczenia = odznaczenia.createRun();
                runTabelaOdznaczenia.setText("Terminy");
                runTabelaOdznaczenia.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaOdznaczenia.setFontFamily("Tahoma");
                runTabelaOdznaczenia.setBold(true);
                odznaczenia.setAlignment(ParagraphAlignment.LEFT);
                odznaczenia.setSpacingAfter(10);

                //Utwórz tabelę dla terminy
                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);

                //Utwórz pierwszy wiersz
                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                // The 4 deadline names make 5 header cells, indexed 0 to 4 in the rows below.
                for (int a = 0; a < nazwyKolumnTerminy.length; a++) {
                    tableRowOne.addNewTableCell().setText(nazwyKolumnTerminy[a]);
                }

                //uzupełnij kolumny dla wierszy
                for (int i = 0; i < terminyPojazdu.size(); i++) {
                    XWPFTableRow tableRowTwo = table.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(terminyPojazdu.get(i).getNazwa());
                    // The deadline must be non-null here, because toString is called on it
                    // directly.
                    tableRowTwo.getCell(2).setText(terminyPojazdu.get(i).getDataTerminu().toString());
                    // The reminder text must also be non-null. It is lower-cased before printing.
                    tableRowTwo.getCell(3).setText(terminyPojazdu.get(i).getPrzypomnienie().toLowerCase());
                    tableRowTwo.getCell(4).setText(Integer.toString(terminyPojazdu.get(i).getPrzypominajNaDniPrzed()));
                }
            }

            if (wyposazeniePojazdu.size() > 0) {
                //Wpisz wiersz dla wysposazenie
                XWPFParagraph badania = document.createParagraph();
                XWPFRun runTabelaBadania = badania.createRun();
                runTabelaBadania.setText("Wyposażenie");
                runTabelaBadania.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaBadania.setFontFamily("Tahoma");
                runTabelaBadania.setBold(true);
                badania.setAlignment(ParagraphAlignment.LEFT);
                badania.setSpacingAfter(10);

                //Utwórz tabelę dla wysposazenie
                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);

                //Utwórz pierwszy wiersz
                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                // A single name column gives a two-cell table: Lp. and the equipment name.
                for (int a = 0; a < nazwyKolumnWysposazenie.length; a++) {
                    tableRowOne.addNewTableCell().setText(nazwyKolumnWysposazenie[a]);
                }

                //uzupełnij kolumny dla wierszy
                for (int i = 0; i < wyposazeniePojazdu.size(); i++) {
                    XWPFTableRow tableRowTwo = table.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    // Location is not printed. The join already made it equal to the vehicle name
                    // shown in the title.
                    tableRowTwo.getCell(1).setText(wyposazeniePojazdu.get(i).getNazwaSprzetu());
                }
            }

            if (uzyciaWAkcjach.size() > 0) {
                //Wpisz wiersz dla akcji
                XWPFParagraph Akcje = document.createParagraph();
                XWPFRun runTabelaAkcje = Akcje.createRun();
                runTabelaAkcje.setText("Udział w akcjach");
                runTabelaAkcje.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaAkcje.setFontFamily("Tahoma");
                runTabelaAkcje.setBold(true);
                Akcje.setAlignment(ParagraphAlignment.LEFT);
                Akcje.setSpacingAfter(10);

                //Utwórz tabelę dla akcji
                XWPFTable tableAkcje = document.createTable();
                tableAkcje.setCellMargins(20, 60, 20, 60);

                //Utwórz pierwszy wiersz
                XWPFTableRow tableRowOneAkcje = tableAkcje.getRow(0);
                tableRowOneAkcje.getCell(0).setText("Lp.");
                // The 8 action column names make 9 header cells, indexed 0 to 8 in the rows below.
                for (int a = 0; a < nazwyKolumnUzycieAkcje.length; a++) {
                    tableRowOneAkcje.addNewTableCell().setText(nazwyKolumnUzycieAkcje[a]);
                }

                //uzupełnij kolumny dla wierszy
                for (int i = 0; i < uzyciaWAkcjach.size(); i++) {
                    XWPFTableRow tableRowTwo = tableAkcje.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(uzyciaWAkcjach.get(i).getNazwaAkcji());
                    tableRowTwo.getCell(2).setText(uzyciaWAkcjach.get(i).getRodzaj());
                    // All three action times must be non-null, because each is printed with
                    // toString.
                    tableRowTwo.getCell(3).setText(uzyciaWAkcjach.get(i).getCzasZaalarmowania().toString());
                    tableRowTwo.getCell(4).setText(uzyciaWAkcjach.get(i).getCzasRozpoczecia().toString());
                    tableRowTwo.getCell(5).setText(uzyciaWAkcjach.get(i).getCzasZakonczenia().toString());
                    // Duration, kilometres and fuel are written exactly as loaded from the query.
                    tableRowTwo.getCell(6).setText(uzyciaWAkcjach.get(i).getCzasTrwania());
                    tableRowTwo.getCell(7).setText(uzyciaWAkcjach.get(i).getPrzejechaneKilometry());
                    tableRowTwo.getCell(8).setText(uzyciaWAkcjach.get(i).getZuzytePaliwo());
                }
            }

            if (uzyciaWInnychDzialaniach.size() > 0) {
                //Wpisz wiersz dla innych działań
                XWPFParagraph badania = document.createParagraph();
                XWPFRun runTabelaBadania = badania.createRun();
                runTabelaBadania.setText("Udział w innych działaniach");
                runTabelaBadania.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaBadania.setFontFamily("Tahoma");
                runTabelaBadania.setBold(true);
                badania.setAlignment(ParagraphAlignment.LEFT);
                badania.setSpacingAfter(10);

                //Utwórz tabelę dla innych działań
                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);

                //Utwórz pierwszy wiersz
                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                // The 5 names make 6 header cells, indexed 0 to 5 in the rows below.
                for (int a = 0; a < nazwyKolumnUzycieInneDzialania.length; a++) {
                    tableRowOne.addNewTableCell().setText(nazwyKolumnUzycieInneDzialania[a]);
                }

                //uzupełnij kolumny dla wierszy
                for (int i = 0; i < uzyciaWInnychDzialaniach.size(); i++) {
                    XWPFTableRow tableRowTwo = table.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(uzyciaWInnychDzialaniach.get(i).getNazwaInnegoDzialania());
                    // Start and end times must be non-null, as they are printed with toString.
                    tableRowTwo.getCell(2).setText(uzyciaWInnychDzialaniach.get(i).getCzasRozpoczecia().toString());
                    tableRowTwo.getCell(3).setText(uzyciaWInnychDzialaniach.get(i).getCzasZakonczenia().toString());
                    tableRowTwo.getCell(4).setText(uzyciaWInnychDzialaniach.get(i).getPrzejechaneKilometry());
                    tableRowTwo.getCell(5).setText(uzyciaWInnychDzialaniach.get(i).getZuzytePaliwo());
                }
            }

            //Zapisz plik
            String sciezka = "ZarzadzanieOSP/Raporty/Pojazdy/" + czasWygenerowaniaRaportu + "-Pojazd.docx";
            // The path is relative to the working directory.
            // FileOutputStream does not create missing folders: if ZarzadzanieOSP/Raporty/Pojazdy
            // is absent, the IOException is logged below and nothing is opened.
            FileOutputStream out = new FileOutputStream(sciezka);
            // Serialises the whole document into the stream; the file is complete only once close
            // returns.
            document.write(out);
            out.close();

            //Otwórz dokument
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            // Failures to create or write the file are only logged. The document is then never
            // opened, and the caller is not told.
            log.error(ex);
        }
    }
}
