/*
 * Builds two Word documents for one fire-service action, named by the AKCJA_ID given to the
 * constructor: an equivalent-pay request (wydrukujWniosek) and an incident information sheet
 * (wydrukujInformacjeZeZdarzenia). Both start with pobierzDane, which runs seven queries against
 * the embedded Derby database and fills the shared akcjaFx object and the observable lists. Each
 * query opens and closes its own connection, and a failure is only logged, leaving its list empty.
 * The print methods then read the unit's hourly rate, compute each participant's pay, look up
 * personal data per participant and put everything into an XDocReport context under short keys
 * that the Velocity fields of a .docx template read. The lists are only appended to, so a second
 * print call on the same object would see every row twice.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Akcje;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.TemplateEngineKind;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Optional;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.image.Image;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_JednostkaOSP.JednostkaOSPM;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaInnaSluzbaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaPojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetRecznyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetSilnikowyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikAlarmuFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakKontaktFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakWymiaryFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class AkcjeWniosekOEkwiwalent {

    /**
     * Shared log4j logger; every SQL, file and template failure in this class ends here instead of
     * reaching the caller.
     */
    private static final Logger log = Logger.getLogger(AkcjeWniosekOEkwiwalent.class);

    /**
     * AKCJA_ID of the action; every query in the class concatenates it into its WHERE clause.
     */
    private int identyfikator = 0;
    /**
     * sciezkaDoWzoru is set by okresSciezkeDoWzoruWniosku from the participant count; stawkaAkcje
     * holds the unit's rate as text, set by pobierzWysokoscStawkiZaEkwiwalent and parsed with
     * Float.parseFloat before any pay is computed.
     */
    private String sciezkaDoWzoru, stawkaAkcje;

    /**
     * Filled by pobierzDaneOAkcji; stays at its default values when no AKCJE row matches
     * identyfikator.
     */
    private AkcjaFx akcjaFx = new AkcjaFx();

    /**
     * Participants with their times and vehicle; its size picks the template, sizes the pay arrays
     * and decides how many numbered keys are written.
     */
    private ObservableList<AkcjaUczestnikFx> uczestnicy = FXCollections.observableArrayList();
    /**
     * Firefighters recorded for the alarm of this action, written to the i1..i24 keys.
     */
    private ObservableList<AkcjaUczestnikAlarmuFx> uczestnicyAlarmu = FXCollections.observableArrayList();
    /**
     * Powered equipment used in the action, with its operator, fuel use and time of use.
     */
    private ObservableList<AkcjaSprzetSilnikowyFx> sprzetSilnikowy = FXCollections.observableArrayList();
    private ObservableList<AkcjaSprzetRecznyFx> sprzetReczny = FXCollections.observableArrayList();
    private ObservableList<AkcjaPojazdFx> pojazdyWAkcji = FXCollections.observableArrayList();
    private ObservableList<AkcjaInnaSluzbaFx> inneSluzbyWAkcji = FXCollections.observableArrayList();

    /**
     * Filled by pobierzDodatkoweDaneOUczestnikach with one entry per participant that has a
     * contact row; the three lists grow together, but can be shorter than uczestnicy, so their
     * indexes need not match participant indexes.
     */
    private ObservableList<StrazakFx> dodatkoweInformacjeStrazacy = FXCollections.observableArrayList();
    private ObservableList<StrazakKontaktFx> dodatkoweInformacjeStrazacyKontakt = FXCollections.observableArrayList();
    private ObservableList<StrazakWymiaryFx> dodatkoweInformacjeStrazacyWymiary = FXCollections.observableArrayList();


    /**
     * Only stores the id; nothing is read from the database until a print method is called.
     */
    public AkcjeWniosekOEkwiwalent(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    /**
     * Closes the statement first and the connection second, each in its own try, so a failure
     * closing the statement still lets the connection close. Null arguments are skipped and errors
     * are only logged, so it never throws. Closing a JDBC Statement also closes its current
     * ResultSet, which is why no result set is closed explicitly.
     */
    private static void zamknijPolaczenie(Connection connection, Statement statement) {
        try {
            if (statement != null) {
                statement.close();
            }
        } catch (SQLException s) {
            log.error(s);
        }
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException s) {
            log.error(s);
        }
    }

    /**
     * Reads the single AKCJE row for identyfikator into akcjaFx. When no row matches, nothing is
     * set; any exception is logged and the connection is closed in finally.
     */
    private void pobierzDaneOAkcji() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement = connection.createStatement();
            String sqlAkcja = "SELECT *FROM AKCJE WHERE AKCJA_ID=" + identyfikator + "";

            ResultSet resultSet = statement.executeQuery(sqlAkcja);
            // AKCJA_ID is the key, so at most one row is expected and only the first is read.
            if (resultSet.next()) {
                akcjaFx.setIdentyfikator(resultSet.getInt("AKCJA_ID"));
                akcjaFx.setNazwa(resultSet.getString("NAZWA"));
                akcjaFx.setRodzaj(resultSet.getString("RODZAJ"));
                akcjaFx.setNumerMeldunku(resultSet.getString("NUMER_MELDUNKU"));
                akcjaFx.setNotatka(resultSet.getString("NOTATKA"));
                akcjaFx.setUwagi(resultSet.getString("UWAGI"));
                akcjaFx.setMiejscowosc(resultSet.getString("MIEJSCOWOSC"));
                akcjaFx.setUlica(resultSet.getString("ULICA"));
                akcjaFx.setNumerPosesji(resultSet.getString("NUMER_POSESJI"));
                akcjaFx.setTerenAkcji(resultSet.getString("TEREN_AKCJI"));
                akcjaFx.setLiczbaPoszkodowanych(resultSet.getInt("ILOSC_POSZKODOWANYCH"));
                akcjaFx.setStatystyka(resultSet.getString("STATYSTYKA"));
                akcjaFx.setUlica(resultSet.getString("ULICA"));
                akcjaFx.setArchiwum(resultSet.getString("ARCHIWUM"));
                akcjaFx.setObiekt(resultSet.getString("OBIEKT"));
                akcjaFx.setWlasciciel(resultSet.getString("WLASCICIEL"));

                // The alarm time is converted without a null check, unlike the three columns
                // below.
                akcjaFx.setCzasAlarmu(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ALARMU")));
                // Start, end and duration can be null in the table; in that case the setter is not
                // called and the akcjaFx field keeps its default, which is why the print method
                // checks getCzasRozpoczecia and getCzasZakonczenia for null before formatting
                // them.
                if (resultSet.getString("CZAS_ROZPOCZECIA") == null) {
                    log.debug("Czas rozpoczecia null");
                } else {
                    akcjaFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));
                }
                if (resultSet.getString("CZAS_ZAKONCZENIA") == null) {
                    log.debug("Czas zakończenia null");
                } else {
                    akcjaFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));
                }
                if (resultSet.getString("CZAS_TRWANIA") == null) {
                    log.debug("Czas trwania null");
                } else {
                    akcjaFx.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));
                }
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection, statement);
        }
    }

    /**
     * Left join with POJAZDY: a participant whose POJAZD_ID has no matching vehicle row stays in
     * the list, with a null vehicle name, so the pay lines, the totals and the row count that picks
     * the template include that person. Start and end times are rebuilt as "date time" text from
     * Derby date() and time() so they can go through convertStringToTimestamp. The quoted aliases,
     * with Polish letters and spaces, must match the getString labels character for character.
     */
    private void pobierzDaneOUczestnikach() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement = connection.createStatement();
            // Besides the vehicle left join, STRAZACY and AKCJE are inner joined, so a participant
            // row whose STRAZAK_ID has no firefighter is left out of the list and of the printed
            // request.
            String sql = "select " +
                    "AKCJE_UCZESTNICY.UCZESTNIK_AKCJI_ID as identyfikator, " +
                    "STRAZACY.IMIE AS \"Imię\", " +
                    "STRAZACY.NAZWISKO AS \"Nazwisko\"," +
                    "AKCJE_UCZESTNICY.STRAZAK_ID as identyfikatorStrazaka," +
                    "AKCJE_UCZESTNICY.POJAZD_ID as identyfikatorPojazdu, " +
                    "AKCJE_UCZESTNICY.AKCJA_ID as identyfikatorAkcji, " +
                    "date(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA) || ' ' || time(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", " +
                    "date(AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA) || ' ' || time(AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", " +
                    "AKCJE_UCZESTNICY.CZAS_UDZIALU as \"Czas udziału\", " +
                    "POJAZDY.NAZWA AS \"Nazwa Pojazdu\", " +
                    "AKCJE_UCZESTNICY.FUNKCJA as \"Funkcja w akcji\"" +
                    "FROM STRAZACY, AKCJE, AKCJE_UCZESTNICY LEFT JOIN POJAZDY " +
                    "ON AKCJE_UCZESTNICY.POJAZD_ID=POJAZDY.POJAZD_ID where " +
                    "AKCJE_UCZESTNICY.AKCJA_ID=" + identyfikator + " " +
                    "AND AKCJE.AKCJA_ID=AKCJE_UCZESTNICY.AKCJA_ID " +
                    "AND STRAZACY.STRAZAK_ID = AKCJE_UCZESTNICY.STRAZAK_ID";

            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                AkcjaUczestnikFx uczestnikAkcji = new AkcjaUczestnikFx();
                uczestnikAkcji.setIdentyfikator(resultSet.getInt("identyfikator"));
                // First name and surname are joined with one space; a null part becomes the text
                // "null" through string concatenation.
                uczestnikAkcji.setImieNazwisko(resultSet.getString("Imię") + " " + resultSet.getString("Nazwisko"));
                uczestnikAkcji.setIdentyfikatorUczestnika(resultSet.getInt("identyfikatorStrazaka"));
                // getInt returns 0 for a SQL NULL, so a participant without a vehicle gets vehicle
                // id 0 here.
                uczestnikAkcji.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                uczestnikAkcji.setIdentyfikatorAkcji(resultSet.getInt("identyfikatorAkcji"));
                uczestnikAkcji.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
                uczestnikAkcji.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
                uczestnikAkcji.setCzasUdzialu(resultSet.getString("Czas udziału"));
                uczestnikAkcji.setNazwaPojazdu(resultSet.getString("Nazwa Pojazdu"));
                uczestnikAkcji.setFunkcja(resultSet.getString("Funkcja w akcji"));

                uczestnicy.add(uczestnikAkcji);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection, statement);
        }
    }

    /**
     * Lists the firefighters recorded in AKCJE_ALARM for this action; rows whose STRAZAK_ID has no
     * firefighter are dropped by the inner join.
     */
    private void pobierzDaneOUczestnikachAlarmu() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT " +
                    "AKCJE_ALARM.ALARM_ID as identyfikator, " +
                    "AKCJE_ALARM.STRAZAK_ID as identyfikatorStrazaka, " +
                    "AKCJE.AKCJA_ID as identyfikatorAkcji, " +
                    "STRAZACY.IMIE AS \"Imię\", " +
                    "STRAZACY.NAZWISKO AS \"Nazwisko\"" +
                    "FROM STRAZACY, AKCJE, AKCJE_ALARM where " +
                    "AKCJE_ALARM.AKCJA_ID=" + identyfikator + " " +
                    "AND AKCJE.AKCJA_ID=AKCJE_ALARM.AKCJA_ID " +
                    "AND STRAZACY.STRAZAK_ID = AKCJE_ALARM.STRAZAK_ID";

            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                AkcjaUczestnikAlarmuFx uczestnikAlarmu = new AkcjaUczestnikAlarmuFx();
                uczestnikAlarmu.setIdentyfikator(resultSet.getInt("identyfikator"));
                uczestnikAlarmu.setIdentyfikatorUczestnika(resultSet.getInt("identyfikatorStrazaka"));
                uczestnikAlarmu.setIdentyfikatorAkcji(resultSet.getInt("identyfikatorAkcji"));
                uczestnikAlarmu.setImieNazwisko(resultSet.getString("Imię") + " " + resultSet.getString("Nazwisko"));
                uczestnicyAlarmu.add(uczestnikAlarmu);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection, statement);
        }
    }

    /**
     * Loads powered equipment for the action. Each row must join to SPRZET and, through
     * OBSLUGUJACY_ID, to STRAZACY, so equipment rows without a matching operator are not returned.
     */
    private void pobierzDaneOSprzecieSilnikowm() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement = connection.createStatement();
            String sql = "select " +
                    "AKCJE_SPRZET.SPRZET_AKCJA_ID as identyfikator, " +
                    "AKCJE_SPRZET.SPRZET_ID as identyfikatorSprzetu, " +
                    "SPRZET.NAZWA AS \"Sprzęt\", " +
                    "STRAZACY.imie AS \"Imię\", " +
                    "STRAZACY.NAZWISKO as \"Nazwisko\", " +
                    "AKCJE_SPRZET.CZAS_UZYCIA as \"Czas użycia\", " +
                    "AKCJE_SPRZET.ZUZYCIE_PALIWA as \"Zużycie paliwa\", " +
                    "AKCJE_SPRZET.uwagi as uwagi, " +
                    "AKCJE.AKCJA_ID as identyfikatorAkcji, " +
                    "AKCJE_SPRZET.OBSLUGUJACY_ID as identyfikatorObslugujacego " +
                    "FROM STRAZACY, AKCJE, SPRZET, AKCJE_SPRZET where " +
                    "AKCJE.AKCJA_ID=" + identyfikator + " " +
                    "AND SPRZET.SPRZET_ID=AKCJE_SPRZET.SPRZET_ID " +
                    "and AKCJE.AKCJA_ID=AKCJE_SPRZET.AKCJA_ID " +
                    "AND STRAZACY.STRAZAK_ID = AKCJE_SPRZET.OBSLUGUJACY_ID";

            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                AkcjaSprzetSilnikowyFx sprzetSilnikowy = new AkcjaSprzetSilnikowyFx();
                sprzetSilnikowy.setIdentyfikator(resultSet.getInt("identyfikator"));
                sprzetSilnikowy.setIdentyfikatorAkcji(resultSet.getInt("identyfikatorAkcji"));
                sprzetSilnikowy.setIdentyfikatorObslugujacego(resultSet.getInt("identyfikatorObslugujacego"));
                sprzetSilnikowy.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
                sprzetSilnikowy.setNazwaSprzetu(resultSet.getString("Sprzęt"));
                sprzetSilnikowy.setObslugujacyImieNazwisko(resultSet.getString("Imię") + " " + resultSet.getString("Nazwisko"));
                sprzetSilnikowy.setUwagi(resultSet.getString("uwagi"));
                // Fuel use and time of use are kept as text, exactly as stored, and go to the
                // template unchanged.
                sprzetSilnikowy.setZuzytePaliwo(resultSet.getString("Zużycie paliwa"));
                sprzetSilnikowy.setCzasUzycia(resultSet.getString("Czas użycia"));

                this.sprzetSilnikowy.add(sprzetSilnikowy);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection, statement);
        }
    }

    /**
     * Loads hand equipment with the number of pieces used; unlike powered equipment there is no
     * operator join, so only a matching SPRZET row is needed.
     */
    private void pobierzDaneOSprzecieRecznym() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT " +
                    "AKCJE_SPRZET_RECZNY.SPRZET_AKCJA_ID as identyfikator, " +
                    "SPRZET.NAZWA AS \"nazwaSpzetu\", " +
                    "AKCJE_SPRZET_RECZNY.SPRZET_ID as identyfikatorSprzetu, " +
                    "AKCJE.AKCJA_ID as identyfikatorAkcji, " +
                    "AKCJE_SPRZET_RECZNY.SZTUK as \"Użyto sztuk\", " +
                    "AKCJE_SPRZET_RECZNY.uwagi as \"Uwagi\" " +
                    "FROM AKCJE, SPRZET, AKCJE_SPRZET_RECZNY where " +
                    "AKCJE.AKCJA_ID=" + identyfikator + " " +
                    "AND SPRZET.SPRZET_ID=AKCJE_SPRZET_RECZNY.SPRZET_ID " +
                    "and AKCJE.AKCJA_ID=AKCJE_SPRZET_RECZNY.AKCJA_ID";

            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                AkcjaSprzetRecznyFx sprzetReczny = new AkcjaSprzetRecznyFx();
                sprzetReczny.setIdentyfikator(resultSet.getInt("identyfikator"));
                sprzetReczny.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
                sprzetReczny.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorAkcji"));
                sprzetReczny.setNazwaSprzetu(resultSet.getString("nazwaSpzetu"));
                // SZTUK is read with getInt, so a SQL NULL count becomes 0.
                sprzetReczny.setLiczbaSztuk(resultSet.getInt("Użyto sztuk"));
                sprzetReczny.setUwagi(resultSet.getString("Uwagi"));

                this.sprzetReczny.add(sprzetReczny);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection, statement);
        }
    }

    /**
     * Loads the vehicles recorded for the action with kilometres, calculated fuel use and
     * operational number; a row whose POJAZD_ID has no vehicle is dropped by the inner join.
     */
    private void pobierzDaneOPojazdach() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT " +
                    "AKCJE_POJAZDY.AKCJE_POJAZDY_ID as identyfikator, " +
                    "POJAZDY.NAZWA AS \"nazwaPojazdu\", " +
                    "POJAZDY.NR_OPERACYJNY AS \"Nr operacyjny\", " +
                    "AKCJE_POJAZDY.LICZBA_KILOMETROW as \"Kilometry\", " +
                    "AKCJE_POJAZDY.ZUZYCIE_PALIWA_OBLICZONE as \"Zuzycie paliwa\", " +
                    "AKCJE_POJAZDY.UWAGI as \"Uwagi\", " +
                    "AKCJE.AKCJA_ID as \"identyfikatorAkcji\", " +
                    "AKCJE_POJAZDY.POJAZD_ID as \"identyfikatorPojazdu\" " +
                    "FROM POJAZDY, AKCJE, AKCJE_POJAZDY WHERE " +
                    "AKCJE.AKCJA_ID=" + identyfikator + " " +
                    "AND POJAZDY.POJAZD_ID=AKCJE_POJAZDY.POJAZD_ID " +
                    "and AKCJE.AKCJA_ID=AKCJE_POJAZDY.AKCJA_ID ";

            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                AkcjaPojazdFx pojazdWAkcji = new AkcjaPojazdFx();
                pojazdWAkcji.setIdentyfikator(resultSet.getInt("identyfikator"));
                pojazdWAkcji.setNazwaPojazdu(resultSet.getString("nazwaPojazdu"));
                pojazdWAkcji.setNumerOperacyjnyPojazdu(resultSet.getString("Nr operacyjny"));
                // LICZBA_KILOMETROW is read with getInt, so a SQL NULL becomes 0 and is printed as
                // 0.
                pojazdWAkcji.setKilometry(resultSet.getInt("Kilometry"));
                pojazdWAkcji.setZuzytePaliwo(resultSet.getString("Zuzycie paliwa"));
                pojazdWAkcji.setUwagi(resultSet.getString("Uwagi"));
                pojazdWAkcji.setIdentyfikatorAkcji(resultSet.getInt("identyfikatorAkcji"));
                pojazdWAkcji.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));

                pojazdyWAkcji.add(pojazdWAkcji);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection, statement);
        }
    }

    /**
     * Loads the other services present at the action straight from AKCJE_INNE_SLUZBY, joined only
     * to AKCJE to match the action id.
     */
    private void pobierzDaneOInnychSluzbach() {
        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement = connection.createStatement();
            String sql = "SELECT " +
                    "AKCJE_INNE_SLUZBY.WIERSZ_ID as identyfikator, " +
                    "AKCJE_INNE_SLUZBY.NAZWA AS nazwa, " +
                    "AKCJE_INNE_SLUZBY.RODZAJ AS rodzaj, " +
                    "AKCJE_INNE_SLUZBY.NUMER_OPERACYJNY as numerOperacyjny " +
                    "FROM AKCJE, AKCJE_INNE_SLUZBY WHERE " +
                    "AKCJE.AKCJA_ID=" + identyfikator + " " +
                    "AND AKCJE.AKCJA_ID=AKCJE_INNE_SLUZBY.AKCJA_ID";

            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                AkcjaInnaSluzbaFx innaSluzbaWAkcji = new AkcjaInnaSluzbaFx();
                innaSluzbaWAkcji.setIdentyfikator(resultSet.getInt("identyfikator"));
                innaSluzbaWAkcji.setNazwaSluzby(resultSet.getString("nazwa"));
                innaSluzbaWAkcji.setRodzajSluzby(resultSet.getString("rodzaj"));
                innaSluzbaWAkcji.setNumerOperacyjnySluzby(resultSet.getString("numerOperacyjny"));

                inneSluzbyWAkcji.add(innaSluzbaWAkcji);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection, statement);
        }

    }

    /**
     * Runs the seven loaders one after another. Each has its own connection and catches its own
     * errors, so one failing query leaves only its own list empty and the rest still load.
     */
    private void pobierzDane() {
        pobierzDaneOAkcji();
        pobierzDaneOUczestnikach();
        pobierzDaneOUczestnikachAlarmu();
        pobierzDaneOSprzecieSilnikowm();
        pobierzDaneOSprzecieRecznym();
        pobierzDaneOPojazdach();
        pobierzDaneOInnychSluzbach();
    }

    /**
     * Generates the equivalent-pay request. The order matters: pobierzDane must run first because
     * the template choice and the personal-data lookup both read uczestnicy. The rate is then
     * fetched, pay is computed per participant, and a template chosen by participant count is
     * filled and opened.
     */
    public void wydrukujWniosek() {
        pobierzDane();
        okresSciezkeDoWzoruWniosku();
        pobierzDodatkoweDaneOUczestnikach();
        // When the rate is empty, the dialog's "set rate" choice only opens the unit window with
        // show(), which does not wait. The rate is then still empty, and no request is printed.
        pobierzWysokoscStawkiZaEkwiwalent();
        // The null test comes second, but "".equals(null) is false, so a null rate still reaches
        // it and returns before parseFloat could be called with null.
        if ("".equals(stawkaAkcje) || stawkaAkcje == null) {
            return;
        }
        float sumaWynagrodzenia = 0;
        float sumaWynagrodzeniaPelne = 0;

        // Both arrays are indexed like uczestnicy: entry i belongs to participant i.
        int iloscWierszyUczestnicy = uczestnicy.size();
        float[] tablicaWynagrodzenie = new float[iloscWierszyUczestnicy];
        float[] tablicaWynagrodzeniePelne = new float[iloscWierszyUczestnicy];
        // Float.parseFloat accepts only a dot as the decimal separator; the unit form stores the
        // rate with a dot.
        float stawkaAkcjeF = Float.parseFloat(stawkaAkcje);

        for (int i = 0; i < iloscWierszyUczestnicy; i++) {
            // Hours and minutes come from the participant object as floats.
            float godziny = uczestnicy.get(i).getGodzinyUdzialu();
            float minuty = uczestnicy.get(i).getMinutyUdzialu();

            // Exact pay, pro rata to the minute. Example: rate 20.00, 2 h 30 min gives 20 * 2 +
            // (30 / 60) * 20 = 40 + 10 = 50.00.
            tablicaWynagrodzenie[i] = (stawkaAkcjeF * godziny) + (minuty / 60) * stawkaAkcjeF;

            // rozpoczeta godzina liczona jako pelna
            if (minuty > 0) {
                tablicaWynagrodzeniePelne[i] = stawkaAkcjeF * (godziny + 1);
            } else if (minuty == 0) {
                tablicaWynagrodzeniePelne[i] = stawkaAkcjeF * godziny;
            }

            // Running totals of both variants; the printed total "z" is instead rebuilt from
            // rounded per-person amounts further down.
            sumaWynagrodzenia = sumaWynagrodzenia + tablicaWynagrodzenie[i];
            sumaWynagrodzeniaPelne = sumaWynagrodzeniaPelne + tablicaWynagrodzeniePelne[i];

        }

        String finalneWynagrodzenie = String.format("%.02f", sumaWynagrodzenia);
        // Total participation time of all participants as "HH:MM", put into the template under
        // "q".
        String sumaCzasow = wyliczZsumowanyCzasWszystkichUczestnikow(iloscWierszyUczestnicy);

        //zapytanie o adres dla uczestnikow
        String[][] tablicaOStrazaku = new String[uczestnicy.size()][6];

        // One connection per participant; a failed lookup is logged and the loop goes on with the
        // next person.
        for (int i = 0; i < uczestnicy.size(); i++) {
            Connection connection = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                Statement statement = connection.createStatement();

                String zapytanieoDaneOsobowe = "SELECT *FROM STRAZACY, STRAZACY_KONTAKT WHERE STRAZACY.STRAZAK_ID=STRAZACY_KONTAKT.STRAZAK_ID AND STRAZACY.STRAZAK_ID=" + uczestnicy.get(i).getIdentyfikatorUczestnika() + "";
                ResultSet rec = statement.executeQuery(zapytanieoDaneOsobowe);

                // The join is on STRAZAK_ID, so only the first contact row is used.
                if (rec.next()) {

                    tablicaOStrazaku[i][0] = rec.getString("PESEL");
                    tablicaOStrazaku[i][1] = rec.getString("NUMERKONTA");
                    tablicaOStrazaku[i][2] = rec.getString("ULICA");
                    tablicaOStrazaku[i][3] = rec.getString("NUMER_DOMU");
                    tablicaOStrazaku[i][4] = rec.getString("MIEJSCOWOSC");
                    tablicaOStrazaku[i][5] = rec.getString("KOD_POCZTOWY");
                }

            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                // Only the connection goes to zamknijPolaczenie here.
                zamknijPolaczenie(connection, null);
            }
        }

        // With no participants nothing is rendered and no file is written; the user only sees this
        // information dialog.
        if (uczestnicy.size() == 0) {
            Alert alert = new Alert(Alert.AlertType.INFORMATION);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd!");
            alert.setContentText("Brakuje uczestników, dodaj uczestników aby wygenerować wniosek");
            alert.showAndWait();
        } else {
            try {
                // sciezkaDoWzoru is a relative path, resolved against the working directory; a
                // missing file raises an IOException that is logged below, and no document is
                // made.
                InputStream in = new FileInputStream(new File(sciezkaDoWzoru));

                // The template's fields are Velocity references, so every key put into the context
                // below must match a name used in the .docx.
                IXDocReport report = XDocReportRegistry.getRegistry().
                        loadReport(in, TemplateEngineKind.Velocity);

                // "g" and "m" take the first participant's hours and minutes only, as
                // Float.toString text, so 2 hours prints as "2.0".
                String godzinyTrwaniaAkcji = Float.toString(uczestnicy.get(0).getGodzinyUdzialu());
                String minutyTrwaniaAkcji = Float.toString(uczestnicy.get(0).getMinutyUdzialu());

                Calendar cal = new GregorianCalendar();
                // The time format uses dots, so it can go straight into the output file name on
                // file systems that reject colons.
                SimpleDateFormat formatGodziny = new SimpleDateFormat("HH.mm.ss");
                SimpleDateFormat formatDaty = new SimpleDateFormat("yyyy.MM.dd");
                String aktualnaData = formatDaty.format(cal.getTime());

                IContext context = report.createContext();

                // "a" is today's date, the day the request is generated, not the day of the
                // action.
                context.put("a", aktualnaData);
                context.put("data", KonwerterDatyICzasu.convertTimestampStringDate(akcjaFx.getCzasAlarmu()));
                context.put("nazwa", akcjaFx.getNazwa());
                context.put("notatka", akcjaFx.getNotatka());
                context.put("b", akcjaFx.getCzasAlarmuDoWyswietlenia());
                context.put("c", akcjaFx.getNumerMeldunku());
                context.put("d", akcjaFx.getMiejscowosc());
                context.put("e", akcjaFx.getUlica());
                context.put("f", akcjaFx.getNumerPosesji());
                context.put("def", akcjaFx.getAdres());
                context.put("h", akcjaFx.getTerenAkcji());
                context.put("i", akcjaFx.getLiczbaPoszkodowanych());
                context.put("j", akcjaFx.getRodzaj());
                context.put("k", akcjaFx.getUwagi());
                // Start and end keys are only added when the action has those times; otherwise the
                // keys are absent from the context.
                if (akcjaFx.getCzasRozpoczecia() != null) {
                    context.put("dr", KonwerterDatyICzasu.convertTimestampToLocalDate(akcjaFx.getCzasRozpoczecia()));
                    context.put("gr", KonwerterDatyICzasu.convertTimestampToGGMM(akcjaFx.getCzasRozpoczecia()));
                }
                if (akcjaFx.getCzasZakonczenia() != null) {
                    context.put("dz", KonwerterDatyICzasu.convertTimestampToLocalDate(akcjaFx.getCzasZakonczenia()));
                    context.put("gz", KonwerterDatyICzasu.convertTimestampToGGMM(akcjaFx.getCzasZakonczenia()));
                }
                // "l" is the alarm time as hours and minutes, "b" the alarm date and time as
                // akcjaFx formats it for display.
                context.put("l", KonwerterDatyICzasu.convertTimestampToGGMM(akcjaFx.getCzasAlarmu()));
                context.put("o", stawkaAkcje);
                context.put("r", akcjaFx.getNumerPosesji());
                context.put("g", godzinyTrwaniaAkcji);
                context.put("m", minutyTrwaniaAkcji);
                context.put("n", akcjaFx.getObiekt());
                context.put("p", akcjaFx.getWlasciciel());
                context.put("q", sumaCzasow);

                // The total is the sum of already-rounded amounts, so it always equals the sum of
                // the printed lines. Example: three participants at 33.333 each print as 33.33,
                // giving 99.99, whereas rounding the raw total 99.999 would print 100.00.
                Float zaokraglonaSumaPoprawna = 0.0f;

                // suma z kwot zaokraglonych dla kazdego uczestnika
                for (int i = 0; i < tablicaWynagrodzenie.length; i++) {
                    String zaokraglonaPensja = String.format("%.02f", tablicaWynagrodzenie[i]);
                    // String.format follows the default locale and may write a comma, as in
                    // "33,33"; Float.parseFloat only accepts a dot, hence the replace.
                    Float zaokraglonaPensjaF = Float.parseFloat(zaokraglonaPensja.replace(',', '.'));

                    zaokraglonaSumaPoprawna = zaokraglonaSumaPoprawna + zaokraglonaPensjaF;
                }

                //poprawna suma za akcje
                context.put("z", String.format("%.02f", zaokraglonaSumaPoprawna).replace(',', '.') + " zł");

                // Keys are a prefix plus the 1-based row number, for example a1 is the first
                // participant's name and d3 the third one's exact pay. Per row: a name, ab surname
                // first, b start-end, c duration, e name and PESEL, es name and address, f name,
                // PESEL and address, j vehicle, s and t start and end, d and h exact pay, g
                // full-hour pay, kon account, pes PESEL.
                for (int i = 0; i < uczestnicy.size(); i++) {
                    context.put("a" + (i + 1), uczestnicy.get(i).getImieNazwisko());
                    context.put("ab" + (i + 1), uczestnicy.get(i).getNazwiskoIImie());
                    context.put("b" + (i + 1), uczestnicy.get(i).getCzasRozpoczeciaDoWyswietlenia() + "-" + uczestnicy.get(i).getCzasZakonczeniaDoWyswietlenia());
                    context.put("c" + (i + 1), uczestnicy.get(i).getCzasUdzialu());
                    context.put("e" + (i + 1), uczestnicy.get(i).getImieNazwisko() + " " + tablicaOStrazaku[i][0]);
                    context.put("es" + (i + 1), uczestnicy.get(i).getImieNazwisko() + " " + tablicaOStrazaku[i][2] + " " + tablicaOStrazaku[i][3] + " " + tablicaOStrazaku[i][5] + " " + tablicaOStrazaku[i][4]);
                    context.put("f" + (i + 1), uczestnicy.get(i).getImieNazwisko() + " " + tablicaOStrazaku[i][0] + ", " + tablicaOStrazaku[i][2] + " " + tablicaOStrazaku[i][3] + " " + tablicaOStrazaku[i][4]);
                    context.put("j" + (i + 1), uczestnicy.get(i).getNazwaPojazdu());
                    context.put("s" + (i + 1), uczestnicy.get(i).getCzasRozpoczeciaDoWyswietlenia());
                    context.put("t" + (i + 1), uczestnicy.get(i).getCzasZakonczeniaDoWyswietlenia());

                    String zaokraglonaPensja = String.format("%.02f", tablicaWynagrodzenie[i]);
                    String zaokraglonaPensja1 = String.format("%.02f", tablicaWynagrodzeniePelne[i]);

                    // d and h hold the same exact amount; g holds the amount with a begun hour
                    // counted as full.
                    context.put("d" + (i + 1), zaokraglonaPensja + " zł");
                    context.put("g" + (i + 1), zaokraglonaPensja1 + " zł");
                    context.put("h" + (i + 1), zaokraglonaPensja + " zł");
                    context.put("kon" + (i + 1), tablicaOStrazaku[i][1]);
                    context.put("pes" + (i + 1), tablicaOStrazaku[i][0]);

                }

                // puste wartosci dla niewykorzystanych pol szablonu
                for (int i = 0; i < 24; i++) {
                    // Rows past the last participant, up to 24, are set to empty text so the
                    // template prints blanks; with 4 participants keys a5 to a24 become "". Beyond
                    // 24 participants this loop writes nothing.
                    if (i >= uczestnicy.size()) {
                        context.put("a" + (i + 1), "");
                        context.put("e" + (i + 1), "");
                        context.put("f" + (i + 1), "");
                        context.put("b" + (i + 1), "");
                        context.put("s" + (i + 1), "");
                        context.put("t" + (i + 1), "");
                        context.put("c" + (i + 1), "");
                        context.put("d" + (i + 1), "");
                        context.put("g" + (i + 1), "");
                        context.put("h" + (i + 1), "");
                        context.put("kon" + (i + 1), "");
                        context.put("pes" + (i + 1), "");
                    }
                }
                //sprzet silnikowy
                for (int i = 0; i < sprzetSilnikowy.size(); i++) {
                    // sp name, spa time of use, spc fuel, spd operator; spb is always empty. Up to
                    // 24 rows are blanked below.
                    context.put("sp" + (i + 1), sprzetSilnikowy.get(i).getNazwaSprzetu());
                    context.put("spb" + (i + 1), "");
                    context.put("spa" + (i + 1), sprzetSilnikowy.get(i).getCzasUzycia());
                    context.put("spc" + (i + 1), sprzetSilnikowy.get(i).getZuzytePaliwo());
                    context.put("spd" + (i + 1), sprzetSilnikowy.get(i).getObslugujacyImieNazwisko());
                }
                for (int i = 0; i < 24; i++) {
                    // Clears equipment rows 1 to 24 that have no entry, the same way as the
                    // participant rows.
                    if (i >= sprzetSilnikowy.size()) {
                        context.put("sp" + (i + 1), "");
                        context.put("spa" + (i + 1), "");
                        context.put("spb" + (i + 1), "");
                        context.put("spc" + (i + 1), "");
                        context.put("spd" + (i + 1), "");
                    }
                }

                //sprzet reczny
                for (int i = 0; i < sprzetReczny.size(); i++) {
                    // sr name, srs number of pieces, sru remarks.
                    context.put("sr" + (i + 1), sprzetReczny.get(i).getNazwaSprzetu());
                    context.put("srs" + (i + 1), sprzetReczny.get(i).getLiczbaSztuk());
                    context.put("sru" + (i + 1), sprzetReczny.get(i).getUwagi());
                }
                for (int i = 0; i < 24; i++) {
                    if (i >= sprzetReczny.size()) {
                        context.put("sr" + (i + 1), "");
                        context.put("srs" + (i + 1), "");
                        context.put("sru" + (i + 1), "");
                    }
                }

                //sprzet pojazdy
                for (int i = 0; i < pojazdyWAkcji.size(); i++) {
                    // The digit after pp is the column and the rest is the row, so the second
                    // vehicle's kilometres go to "pp22": pp1 name, pp2 kilometres, pp3 always
                    // empty, pp4 fuel, pp5 operational number.
                    context.put("pp1" + (i + 1), pojazdyWAkcji.get(i).getNazwaPojazdu());
                    context.put("pp2" + (i + 1), pojazdyWAkcji.get(i).getKilometry());
                    context.put("pp3" + (i + 1), "");
                    context.put("pp4" + (i + 1), pojazdyWAkcji.get(i).getZuzytePaliwo());
                    context.put("pp5" + (i + 1), pojazdyWAkcji.get(i).getNumerOperacyjnyPojazdu());
                }

                for (int i = 0; i < 24; i++) {
                    if (i >= pojazdyWAkcji.size()) {
                        context.put("pp1" + (i + 1), "");
                        context.put("pp2" + (i + 1), "");
                        context.put("pp3" + (i + 1), "");
                        context.put("pp4" + (i + 1), "");
                        context.put("pp5" + (i + 1), "");
                    }
                }

                //alarm
                for (int i = 0; i < uczestnicyAlarmu.size(); i++) {
                    // Names of the alarmed firefighters go to i1, i2 and so on; the plain "i" key
                    // holds the number of injured.
                    context.put("i" + (i + 1), uczestnicyAlarmu.get(i).getImieNazwisko());
                }
                for (int i = 0; i < 24; i++) {
                    if (i >= uczestnicyAlarmu.size()) {
                        context.put("i" + (i + 1), "");
                    }
                }

                // Relative output directory; FileOutputStream fails with an IOException, logged
                // below, when it does not exist. The name holds only the time, so two requests in
                // the same second use the same file name and the second replaces the first.
                String sciezkaRaportow = "ZarzadzanieOSP/Raporty/WnioskiOEkwiwalent/";
                String aktualnaGodzina = formatGodziny.format(cal.getTime());

                String sciezka = sciezkaRaportow + aktualnaGodzina + "_Wniosek.docx";
                OutputStream out = new FileOutputStream(new File(sciezka));
                report.process(context, out);

                // Opens the written .docx through the shared helper once processing is done.
                Metody.otworzDokumentDocxLubFolder(sciezka);

            } catch (IOException e) {
                log.error(e);
            } catch (XDocReportException e) {
                log.error(e);
            }
        }


    }

    /**
     * Adds whole hours and minutes of the first iLoscWierszyUczestnicy participants and carries
     * full hours out of the minutes. Example: 1 h 50 min and 2 h 25 min give 3 h and 75 min, then
     * 3 + 75 / 60 = 4 hours and 75 % 60 = 15 minutes, returned as "04:15".
     */
    private String wyliczZsumowanyCzasWszystkichUczestnikow(int iloscWierszyUczestnicy) {
        int sumaGodzin = 0;
        int sumaMinut = 0;

        for (int i = 0; i < iloscWierszyUczestnicy; i++) {
            // The casts drop any fractional part, so 2.5 hours counts as 2.
            int godziny = (int) uczestnicy.get(i).getGodzinyUdzialu();
            int minuty = (int) uczestnicy.get(i).getMinutyUdzialu();

            sumaGodzin += godziny;
            sumaMinut += minuty;
        }

        sumaGodzin = sumaGodzin + (sumaMinut / 60);
        sumaMinut = sumaMinut % 60;

        String sumaCzasowGodziny = "";
        String sumaCzasowMinuty = "";

        // Only values below 10 get a leading zero, so hours above 99 print with three digits, as
        // in "125:05".
        if (sumaGodzin < 10) {
            sumaCzasowGodziny = "0" + sumaGodzin;
        } else {
            sumaCzasowGodziny = "" + sumaGodzin;
        }

        if (sumaMinut < 10) {
            sumaCzasowMinuty = "0" + sumaMinut;
        } else {
            sumaCzasowMinuty = "" + sumaMinut;
        }

        return sumaCzasowGodziny + ":" + sumaCzasowMinuty;
    }

    /**
     * Reads the unit's action rate into the stawkaAkcje field. When it is empty or null, an error
     * dialog offers to open the unit window; either way the field stays empty, and wydrukujWniosek
     * returns after this call.
     */
    private void pobierzWysokoscStawkiZaEkwiwalent() {
        JednostkaOSPM jednostkaOSPM = new JednostkaOSPM();

        // pobierzDane on JednostkaOSPM loads the unit data before the rate getter is read.
        jednostkaOSPM.pobierzDane();

        stawkaAkcje = jednostkaOSPM.getStawkaEkwiwalentZaAkcje();

        if (("".equals(stawkaAkcje)) || (stawkaAkcje == null)) {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Błąd");
            alert.setHeaderText("Stawka ekwiwalentu nie została ustalona, dlatego nie wydrukujesz wniosku:");
            alert.setContentText("Co chcesz z tym zrobić:");

            ButtonType buttonTypeOne = new ButtonType("Określić stawkę");
            ButtonType buttonTypeCancel = new ButtonType("Nie teraz", ButtonBar.ButtonData.CANCEL_CLOSE);
            alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);

            Optional<ButtonType> result2 = alert.showAndWait();

            // The cancel button has CANCEL_CLOSE data, so closing the dialog also yields a present
            // Optional and get() returns a button.
            if (result2.get() == buttonTypeOne) {
                try {
                    FXMLLoader fxmlLoader = new FXMLLoader();
                    // The unit information form is loaded from the classpath; its load failure is
                    // the only IOException caught here.
                    fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/InformacjeOJednostce_Wyglad.fxml"));
                    Scene scene = new Scene(fxmlLoader.load());
                    Stage stage = new Stage();
                    final URL url = getClass().getResource(Stale.stylOkienPodgladu);
                    // Without the preview stylesheet the whole application ends here, not just
                    // this window.
                    if (url == null) {
                        log.error("Resource not found. Aborting.");
                        System.exit(-1);
                    }
                    String css = url.toExternalForm();
                    scene.getStylesheets().add(css);

                    stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                    stage.setTitle("Informacje o Jednostce");
                    stage.setScene(scene);
                    // show() returns at once, so this method and the print method go on while the
                    // window is still open.
                    stage.show();

                } catch (IOException e) {
                    log.error(e);
                }
            }
        }
    }

    /**
     * For each participant, reads the STRAZACY and STRAZACY_KONTAKT row and splits it into three
     * objects: main data, contact data and body measurements. Each participant uses its own
     * connection, and a failure is logged before moving to the next.
     */
    private void pobierzDodatkoweDaneOUczestnikach() {
        for (int i = 0; i < uczestnicy.size(); i++) {
            // This local identyfikator is the firefighter's STRAZAK_ID and hides the action-id
            // field for the rest of the loop body.
            int identyfikator = uczestnicy.get(i).getIdentyfikatorUczestnika();

            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();

                String zapytanieoDaneOsobowe = "SELECT *FROM STRAZACY, STRAZACY_KONTAKT " +
                        "WHERE STRAZACY.STRAZAK_ID=STRAZACY_KONTAKT.STRAZAK_ID " +
                        "AND STRAZACY.STRAZAK_ID=" + identyfikator + "";
                ResultSet resultSet = statement.executeQuery(zapytanieoDaneOsobowe);

                // A participant without a contact row adds nothing to any of the three lists.
                if (resultSet.next()) {

                    //Dane_strazaka_glowne
                    StrazakFx strazakFx = new StrazakFx();
                    strazakFx.setIdentyfikator(resultSet.getInt("STRAZAK_ID"));
                    strazakFx.setImie(resultSet.getString("IMIE"));
                    strazakFx.setNazwisko(resultSet.getString("NAZWISKO"));
                    // Birth and joining dates are stored as text and converted to LocalDate here.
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

                    dodatkoweInformacjeStrazacy.add(strazakFx);

                    //Dane_strazaka_kontakt
                    StrazakKontaktFx strazakKontaktFx = new StrazakKontaktFx();
                    strazakKontaktFx.setNumerKomorkowy1(resultSet.getString("NR_KOM_1"));
                    strazakKontaktFx.setNumerKomorkowy2(resultSet.getString("NR_KOM_2"));
                    strazakKontaktFx.setNumerStacjonarny(resultSet.getString("NR_STAC"));
                    strazakKontaktFx.setAdresEmail(resultSet.getString("EMAIL"));
                    strazakKontaktFx.setNumerKonta(resultSet.getString("NUMERKONTA"));
                    strazakKontaktFx.setUlica(resultSet.getString("ULICA"));
                    strazakKontaktFx.setNumerDomu(resultSet.getString("NUMER_DOMU"));
                    strazakKontaktFx.setMiejscowosc(resultSet.getString("MIEJSCOWOSC"));
                    strazakKontaktFx.setKodPocztowy(resultSet.getString("KOD_POCZTOWY"));
                    // Contact and measurement objects carry the firefighter id so they can be
                    // matched to a person without relying on list order.
                    strazakKontaktFx.setIdentyfikatorStrazaka(identyfikator);

                    dodatkoweInformacjeStrazacyKontakt.add(strazakKontaktFx);

                    //Dane_strazaka_wymiary
                    StrazakWymiaryFx strazakWymiaryFx = new StrazakWymiaryFx();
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

                    dodatkoweInformacjeStrazacyWymiary.add(strazakWymiaryFx);
                }

            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                zamknijPolaczenie(connection, statement);
            }


        }
    }

    /**
     * Chooses the request template by participant count, in steps of 6. Example: 7 participants
     * fall in the second branch and use the 12-row template; 0 participants use the 6-row one.
     */
    private void okresSciezkeDoWzoruWniosku() {
        // Default path, kept only when none of the branches match, which happens with more than 24
        // participants.
        sciezkaDoWzoru = "WzoryWnioskow/WniosekOEkwiwalent.docx";

        if (uczestnicy.size() <= 6) {
            sciezkaDoWzoru = Stale.wzorWniosekOEkwiwalentZPojedynczejAkcjiDla6;
        } else if ((uczestnicy.size() <= 12) && (uczestnicy.size() > 6)) {
            sciezkaDoWzoru = Stale.wzorWniosekOEkwiwalentZPojedynczejAkcjiDla12;
        } else if ((uczestnicy.size() <= 18) && (uczestnicy.size() > 12)) {
            sciezkaDoWzoru = Stale.wzorWniosekOEkwiwalentZPojedynczejAkcjiDla18;
        } else if ((uczestnicy.size() <= 24) && (uczestnicy.size() > 18)) {
            sciezkaDoWzoru = Stale.wzorWniosekOEkwiwalentZPojedynczejAkcjiDla24;
        }
    }

    /**
     * Generates the incident information sheet from the fixed IZZ template, whatever the
     * participant count. It reuses the data loading and pay rules of wydrukujWniosek, but needs
     * both unit rates to skip the rate dialog and asks the user what to do with the file
     * afterwards.
     */
    public void wydrukujInformacjeZeZdarzenia() {
        pobierzDane();

        Calendar cal = new GregorianCalendar();

        SimpleDateFormat formatGodziny = new SimpleDateFormat("HH.mm.ss");
        SimpleDateFormat formatDaty = new SimpleDateFormat("yyyy.MM.dd");

        // Time and date of generation, used together in the output file name.
        String aktualnaGodzina = formatGodziny.format(cal.getTime());
        String aktualnaData = formatDaty.format(cal.getTime());

        String rNazwa = akcjaFx.getNazwa();
        String rRodzaj = akcjaFx.getRodzaj();
        String rNumerMeldunku = akcjaFx.getNumerMeldunku();
        String rUwagi = akcjaFx.getUwagi();
        String rMiejscowosc = akcjaFx.getMiejscowosc();
        String rUlica = akcjaFx.getUlica();
        String rNumerPosesji = akcjaFx.getNumerPosesji();
        String rStatystyka = akcjaFx.getStatystyka();
        String rCzasAlarmu = akcjaFx.getCzasAlarmuDoWyswietlenia();
        // The display text of the alarm time is split by position: the first 10 characters as
        // date, the rest as time. A text shorter than 10 characters throws
        // StringIndexOutOfBoundsException, which the catches in this method do not handle.
        String rGodzina = rCzasAlarmu.substring(10);
        String rTerenAkcji = akcjaFx.getTerenAkcji();
        String rData = rCzasAlarmu.substring(0, 10);
        // The injured count is an int and is turned into text for the template.
        String rLiczbaPoszkodowanych = Integer.toString(akcjaFx.getLiczbaPoszkodowanych());
        String rFormularz = "";
        String rObiekt = akcjaFx.getObiekt();
        String rWlasciciel = akcjaFx.getWlasciciel();
        String rNotatka = akcjaFx.getNotatka();
        // Local variables, not the stawkaAkcje field, so this method leaves the field unchanged.
        String stawkaAkcje = "";
        String stawkaInne = "";

        float sumaWynagrodzenia = 0;
        float sumaWynagrodzeniaPelne = 0;

        //zapytanie o adres dla uczestnikow
        String[][] tablicaOStrazaku = new String[uczestnicy.size()][6];

        // Same per-participant lookup and column layout as in wydrukujWniosek: 0 PESEL, 2 street,
        // 3 house number, 4 town.
        for (int i = 0; i < uczestnicy.size(); i++) {
            Connection connection = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);

                Statement statement = connection.createStatement();

                String zapytanieoDaneOsobowe = "select *from STRAZACY, STRAZACY_KONTAKT where STRAZACY.STRAZAK_ID=STRAZACY_KONTAKT.STRAZAK_ID AND STRAZACY.STRAZAK_ID=" + uczestnicy.get(i).getIdentyfikatorUczestnika() + "";
                ResultSet rec = statement.executeQuery(zapytanieoDaneOsobowe);

                if (rec.next()) {

                    tablicaOStrazaku[i][0] = rec.getString("PESEL");
                    tablicaOStrazaku[i][1] = rec.getString("NUMERKONTA");
                    tablicaOStrazaku[i][2] = rec.getString("ULICA");
                    tablicaOStrazaku[i][3] = rec.getString("NUMER_DOMU");
                    tablicaOStrazaku[i][4] = rec.getString("MIEJSCOWOSC");
                    tablicaOStrazaku[i][5] = rec.getString("KOD_POCZTOWY");
                }

            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                zamknijPolaczenie(connection, null);
            }
        }

        // This try only covers the rate lookup and dialog; an IOException from loading the unit
        // window is logged and the rate check below still runs.
        try {
            JednostkaOSPM jednostkaOSPM = new JednostkaOSPM();

            jednostkaOSPM.pobierzDane();

            stawkaAkcje = jednostkaOSPM.getStawkaEkwiwalentZaAkcje();
            // The other-activities rate only takes part in the check below; the pay uses the
            // action rate alone.
            stawkaInne = jednostkaOSPM.getStawkaEkwiwalentZaInneDzialania();

            // Both the action rate and the other-activities rate must be non-empty to skip the
            // dialog, and the action rate must be set (a new database holds none). The window
            // opened from the dialog is not waited for.
            if (("".equals(stawkaAkcje)) || (stawkaAkcje == null) || ("".equals(stawkaInne))) {
                Alert alert = new Alert(Alert.AlertType.ERROR);
                alert.setTitle("Błąd");
                alert.setHeaderText("Stawka ekwiwalentu nie została ustalona, dlatego nie wydrukujesz wniosku:");
                alert.setContentText("Co chcesz z tym zrobić:");

                ButtonType buttonTypeOne = new ButtonType("Określić stawkę");
                ButtonType buttonTypeCancel = new ButtonType("Nic, niech tak zstanie", ButtonBar.ButtonData.CANCEL_CLOSE);
                alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);

                Optional<ButtonType> result2 = alert.showAndWait();

                // As in pobierzWysokoscStawkiZaEkwiwalent, the rate is re-checked right after the
                // dialog, so choosing to set it still returns here while the window stays open.
                if (result2.get() == buttonTypeOne) {
                    FXMLLoader fxmlLoader = new FXMLLoader();
                    fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/InformacjeOJednostce_Wyglad.fxml"));
                    Scene scene = new Scene(fxmlLoader.load());
                    Stage stage = new Stage();
                    final URL url = getClass().getResource(Stale.stylOkienPodgladu);
                    if (url == null) {
                        log.error("Resource not found. Aborting.");
                        System.exit(-1);
                    }
                    String css = url.toExternalForm();
                    scene.getStylesheets().add(css);

                    stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                    stage.setTitle("Informacje o Jednostce");
                    stage.setScene(scene);
                    stage.show();
                }
            }

        } catch (IOException e) {
            log.error(e);
        }
        // Without the action rate no document is generated.
        if ("".equals(stawkaAkcje) || stawkaAkcje == null) {
            return;
        }

        int iloscWierszyUczestnicy = uczestnicy.size();
        float[] tablicaWynagrodzenie = new float[iloscWierszyUczestnicy];
        float[] tablicaWynagrodzeniePelne = new float[iloscWierszyUczestnicy];
        // Same parse as in wydrukujWniosek.
        float stawkaAkcjeF = Float.parseFloat(stawkaAkcje);

        // Same per-participant pay rules as in wydrukujWniosek: pro rata by minute, and a begun
        // hour counted whole in the second array.
        for (int i = 0; i < iloscWierszyUczestnicy; i++) {
            float godziny = uczestnicy.get(i).getGodzinyUdzialu();
            float minuty = uczestnicy.get(i).getMinutyUdzialu();

            tablicaWynagrodzenie[i] = (stawkaAkcjeF * godziny) + (minuty / 60) * stawkaAkcjeF;

            // rozpoczeta godzina liczona jako pelna
            if (minuty > 0) {
                tablicaWynagrodzeniePelne[i] = stawkaAkcjeF * (godziny + 1);
            } else if (minuty == 0) {
                tablicaWynagrodzeniePelne[i] = stawkaAkcjeF * godziny;
            }

            sumaWynagrodzenia = sumaWynagrodzenia + tablicaWynagrodzenie[i];
            sumaWynagrodzeniaPelne = sumaWynagrodzeniaPelne + tablicaWynagrodzeniePelne[i];

        }

        // Unlike wydrukujWniosek, "z" here is the raw total rounded once, so it can differ by a
        // cent from the sum of the printed lines; three amounts of 33.333 give "100.00" here
        // against "99.99" there.
        String zaokraglonaSuma = String.format("%.02f", sumaWynagrodzenia);

        try {
            // Fixed relative template path, resolved against the working directory.
            InputStream in = new FileInputStream(new File("WzoryWnioskow/IZZ.docx"));

            IXDocReport report = XDocReportRegistry.getRegistry().
                    loadReport(in, TemplateEngineKind.Velocity);

            // Keeps the first 11 characters of the display text, the date plus the character after
            // it, and turns dashes into dots. Text shorter than 11 characters throws
            // StringIndexOutOfBoundsException, which is not caught here.
            rCzasAlarmu = rCzasAlarmu.substring(0, 11); //data i kropki
            rCzasAlarmu = rCzasAlarmu.replaceAll("-", ".");

            IContext context = report.createContext();

            context.put("a", aktualnaData.replaceAll("-", "."));
            context.put("notatka", rNotatka);
            context.put("b", rCzasAlarmu);
            context.put("c", rNumerMeldunku);
            context.put("d", rMiejscowosc);
            context.put("e", rUlica);
            context.put("f", rNumerPosesji);
            context.put("h", rTerenAkcji);
            context.put("i", rLiczbaPoszkodowanych);
            context.put("j", rRodzaj);
            context.put("k", rUwagi);
            // The object and owner go under "ob" and "wl" here; the request template reads the
            // same values as "n" and "p".
            context.put("ob", rObiekt);
            context.put("wl", rWlasciciel);

            //poprawna suma za akcje
            context.put("z", zaokraglonaSuma + " zł");

            // A smaller key set than in the request: name, name with PESEL, name with PESEL and
            // address, time range, duration and the three pay amounts.
            for (int i = 0; i < uczestnicy.size(); i++) {
                context.put("a" + (i + 1), uczestnicy.get(i).getImieNazwisko());
                context.put("e" + (i + 1), uczestnicy.get(i).getImieNazwisko() + " " + tablicaOStrazaku[i][0]);
                context.put("f" + (i + 1), uczestnicy.get(i).getImieNazwisko() + " " + tablicaOStrazaku[i][0] + ", " + tablicaOStrazaku[i][2] + " " + tablicaOStrazaku[i][3] + " " + tablicaOStrazaku[i][4]);
                context.put("b" + (i + 1), uczestnicy.get(i).getCzasRozpoczeciaDoWyswietlenia() + "-" + uczestnicy.get(i).getCzasZakonczeniaDoWyswietlenia());
                context.put("c" + (i + 1), uczestnicy.get(i).getCzasUdzialu());

                String zaokraglonaPensja = String.format("%.02f", tablicaWynagrodzenie[i]);
                String zaokraglonaPensja1 = String.format("%.02f", tablicaWynagrodzeniePelne[i]);

                context.put("d" + (i + 1), zaokraglonaPensja + " zł");
                context.put("g" + (i + 1), zaokraglonaPensja1 + " zł");
                context.put("h" + (i + 1), zaokraglonaPensja + " zł");

            }

            // puste wartosci dla niewykorzystanych pol szablonu
            for (int i = 0; i < 24; i++) {
                // Rows after the last participant, up to 24, are blanked so the template prints
                // nothing for them.
                if (i >= uczestnicy.size()) {
                    context.put("a" + (i + 1), "");
                    context.put("e" + (i + 1), "");
                    context.put("f" + (i + 1), "");
                    context.put("b" + (i + 1), "");
                    context.put("c" + (i + 1), "");
                    context.put("d" + (i + 1), "");
                    context.put("g" + (i + 1), "");
                    context.put("h" + (i + 1), "");
                }
            }

            String sciezkaRaportowIzz = "ZarzadzanieOSP/Raporty/IZZ/";

            // The file name joins generation time, date and the action name as stored; every
            // character of the name becomes part of the path.
            String sciezka = sciezkaRaportowIzz + aktualnaGodzina + "_" + aktualnaData + "_" + rNazwa + "_Wniosek.docx";
            OutputStream out = new FileOutputStream(new File(sciezka));
            report.process(context, out);

            // The document is already written at this point; the dialog only chooses between
            // opening it, showing its folder or doing nothing.
            Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
            alert.setTitle("Co chcesz zrobić z wygenerowanym dokumentem");
            alert.setHeaderText("Wygenerowano dokument (Informacja ze zdarzenia)");
            alert.setContentText("Co chcesz z nim zrobić:");

            ButtonType buttonTypeOne = new ButtonType("Otwórz dokument");
            ButtonType buttonTypeTwo = new ButtonType("Pokaż w folderze");
            ButtonType buttonTypeCancel = new ButtonType("Nic nie rób", ButtonBar.ButtonData.CANCEL_CLOSE);
            alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeTwo, buttonTypeCancel);

            Optional<ButtonType> result2 = alert.showAndWait();

            if (result2.get() == buttonTypeOne) {
                // Desktop.browse hands the file URI to the system's default handler, which opens
                // the .docx.
                Desktop.getDesktop().browse(new File(sciezka).toURI());
            } else if (result2.get() == buttonTypeTwo) {
                // Opens the IZZ output folder instead of the file.
                Desktop.getDesktop().browse(new File(sciezkaRaportowIzz).toURI());
            }

        } catch (IOException e) {
            log.error(e);
        } catch (XDocReportException e) {
            log.error(e);
        }
    }
}
