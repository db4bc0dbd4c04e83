/*
 * Builds a DOCX report for the AKCJE row whose AKCJA_ID is passed to the constructor. pobierzDane
 * reads that row into akcjaFx and the rows of its six linked tables into six lists; both printers
 * call it first and afterwards only read that shared state. wydrukujRaport picks the printer. When
 * the file WzoryWnioskow/RaportAkcja.docx exists, a Velocity template is filled with numbered
 * keys, and the output goes once more through usunPolaZDolarkami, which empties leftover crew keys
 * and asks the user what to open. Otherwise Apache POI lays out headings and tables in code, and
 * the written path is handed to Metody.otworzDokumentDocxLubFolder.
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
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.image.Image;
import javafx.stage.Stage;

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
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaInnaSluzbaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaPojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetRecznyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetSilnikowyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikAlarmuFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikFx;
import pl.zaldetec.Moduly.Modul_PanelGlowny.PanelGlownyKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Each instance serves one report for one AKCJA_ID. The lists below are only ever appended to, and
 * nothing in this class clears them, so every pobierzDane call adds its rows after any rows
 * already there.
 */
public class AkcjaRaport {

    /**
     * Every catch block in this class logs through this logger and rethrows nothing, so a failed
     * query or write shows up only here while the caller carries on.
     */
    private static final Logger log = Logger.getLogger(AkcjaRaport.class);

    //Identyfikator
    private int identyfikator;

    /**
     * Filled field by field by pobierzPodstawoweDane. If no AKCJE row matches, or copying stops on
     * an exception, the remaining fields keep whatever the AkcjaFx constructor set.
     */
    private AkcjaFx akcjaFx = new AkcjaFx();

    /**
     * Participant rows in query order. This list feeds the participants table, the u-keys of the
     * template and, through the vehicle names, the grouping into crews with zd, zk and z keys.
     */
    private ObservableList<AkcjaUczestnikFx> uczestnicy = FXCollections.observableArrayList();
    /**
     * People from AKCJE_ALARM. In the code layout their table comes after the vehicles; in the
     * template they become ua-keys.
     */
    private ObservableList<AkcjaUczestnikAlarmuFx> uczestnicyAlarmu = FXCollections.observableArrayList();
    /**
     * Motor equipment rows. In the template they fill the ss-keys and also come first in the
     * combined sp numbering, ahead of sprzetReczny.
     */
    private ObservableList<AkcjaSprzetSilnikowyFx> sprzetSilnikowy = FXCollections.observableArrayList();
    private ObservableList<AkcjaSprzetRecznyFx> sprzetReczny = FXCollections.observableArrayList();
    /**
     * Vehicles from AKCJE_POJAZDY. These are separate from the vehicle names on participants,
     * which come from the participant query and alone decide the crews.
     */
    private ObservableList<AkcjaPojazdFx> pojazdyWAkcji = FXCollections.observableArrayList();
    private ObservableList<AkcjaInnaSluzbaFx> inneSluzbyWAkcji = FXCollections.observableArrayList();

    /**
     * Only stores the id. The database is first read when a printer calls pobierzDane.
     */
    public AkcjaRaport(int identyfikator) {

        this.identyfikator = identyfikator;

    }

    /**
     * Copies the matching AKCJE row into akcjaFx column by column. The id is an int, so the
     * concatenated SQL carries only digits. Only the first result row is read; with no row,
     * akcjaFx is left untouched and the method returns quietly.
     */
    private void pobierzPodstawoweDane() {

        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            String sqlAkcja = "SELECT *" + "FROM AKCJE WHERE AKCJA_ID=" + identyfikator;
            resultSet = statement.executeQuery(sqlAkcja);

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
                // getInt yields 0 when ILOSC_POSZKODOWANYCH is NULL, so a missing count is
                // reported as 0.
                akcjaFx.setLiczbaPoszkodowanych(resultSet.getInt("ILOSC_POSZKODOWANYCH"));
                akcjaFx.setStatystyka(resultSet.getString("STATYSTYKA"));
                akcjaFx.setUlica(resultSet.getString("ULICA"));
                akcjaFx.setArchiwum(resultSet.getString("ARCHIWUM"));
                akcjaFx.setObiekt(resultSet.getString("OBIEKT"));
                akcjaFx.setWlasciciel(resultSet.getString("WLASCICIEL"));

                // CZAS_ALARMU is converted without a null test, unlike the three columns below.
                // Any exception from here on, whether from the converter or from JDBC, jumps to
                // the catch blocks. The later fields stay unset, while the earlier ones stay
                // filled.
                akcjaFx.setCzasAlarmu(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ALARMU")));
                // A NULL start, end or duration is only logged at debug level, and the property
                // stays as the constructor left it. The template printer checks these three for
                // null before it uses them.
                if (resultSet.getString("CZAS_ROZPOCZECIA") == null) {
                    log.debug("Czas rozpoczecia null");
                }
                else {
                    akcjaFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));
                }
                if (resultSet.getString("CZAS_ZAKONCZENIA") == null) {
                    log.debug("Czas zakończenia null");
                }
                else {
                    akcjaFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));
                }
                if (resultSet.getString("CZAS_TRWANIA") == null) {
                    log.debug("Czas trwania null");
                }
                else {
                    akcjaFx.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));
                }
            }

        }
        catch (SQLException s) {
            // Both handlers only log, and pobierzDane goes on to the next loader either way.
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Reads every AKCJE_UCZESTNICY row of this action and appends one AkcjaUczestnikFx per row to
     * uczestnicy. The inner joins to STRAZACY and AKCJE drop a participant whose STRAZAK_ID has no
     * person row.
     */
    private void wyswietlTabeleUczestnicy() {
        Connection connection = null;
        Statement statement = null;
        try {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // POJAZDY is left-joined, so a participant whose POJAZD_ID has no vehicle row is kept,
            // with an empty vehicle name (not null, as the crews are grouped by that name). Date
            // and time are joined with a space to form one string for the converter. Quoted
            // aliases keep their case and Polish letters. getString looks labels up
            // case-insensitively, so unquoted aliases such as identyfikator match too.
            String sql = "select AKCJE_UCZESTNICY.UCZESTNIK_AKCJI_ID as identyfikator, STRAZACY.IMIE AS \"Imię\", STRAZACY.NAZWISKO AS \"Nazwisko\",AKCJE_UCZESTNICY.STRAZAK_ID as identyfikatorStrazaka,AKCJE_UCZESTNICY.POJAZD_ID as identyfikatorPojazdu, AKCJE_UCZESTNICY.AKCJA_ID as identyfikatorAkcji, date(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA) || ' ' || time(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", date(AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA) || ' ' || time(AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", AKCJE_UCZESTNICY.CZAS_UDZIALU as \"Czas udziału\", COALESCE(POJAZDY.NAZWA, '') AS \"Nazwa Pojazdu\", AKCJE_UCZESTNICY.FUNKCJA as \"Funkcja w akcji\""
                    + "FROM STRAZACY, AKCJE, AKCJE_UCZESTNICY LEFT JOIN POJAZDY ON AKCJE_UCZESTNICY.POJAZD_ID=POJAZDY.POJAZD_ID where AKCJE_UCZESTNICY.AKCJA_ID=" + identyfikator + " AND AKCJE.AKCJA_ID=AKCJE_UCZESTNICY.AKCJA_ID AND STRAZACY.STRAZAK_ID = AKCJE_UCZESTNICY.STRAZAK_ID";

            log.debug("SQL (Podgląd uczestników akcji): " + sql);

            ResultSet resultSet = statement.executeQuery(sql);

            // Result order decides the Lp. numbers in the code layout, the u1, u2 and later keys,
            // and the slot numbers inside each crew.
            while (resultSet.next()) {
                AkcjaUczestnikFx uczestnikAkcji = new AkcjaUczestnikFx();
                uczestnikAkcji.setIdentyfikator(resultSet.getInt("identyfikator"));
                // String concatenation turns a NULL first name or surname into the text null.
                uczestnikAkcji.setImieNazwisko(resultSet.getString("Imię") + " " + resultSet.getString("Nazwisko"));
                uczestnikAkcji.setIdentyfikatorUczestnika(resultSet.getInt("identyfikatorStrazaka"));
                // getInt returns 0 for a NULL POJAZD_ID, while the left join leaves the vehicle
                // name empty for that participant.
                uczestnikAkcji.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                uczestnikAkcji.setIdentyfikatorAkcji(resultSet.getInt("identyfikatorAkcji"));
                // In SQL, concatenating with NULL gives NULL, so a NULL CZAS_ROZPOCZECIA or
                // CZAS_ZAKONCZENIA reaches the converter as null rather than as a half-built
                // string.
                uczestnikAkcji.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
                uczestnikAkcji.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
                uczestnikAkcji.setCzasUdzialu(resultSet.getString("Czas udziału"));
                uczestnikAkcji.setNazwaPojazdu(resultSet.getString("Nazwa Pojazdu"));
                uczestnikAkcji.setFunkcja(resultSet.getString("Funkcja w akcji"));

                uczestnicy.add(uczestnikAkcji);

            }
        }
        catch (SQLException s) {
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Reads the people listed in AKCJE_ALARM for this action. Each needs a matching STRAZACY row,
     * because the join is inner; only the id fields and the joined name are kept.
     */
    private void wyswietlTabeleUczestnicyAlarmu() {
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            Statement statement = connection.createStatement();

            String sql = "SELECT AKCJE_ALARM.ALARM_ID as identyfikator, AKCJE_ALARM.STRAZAK_ID as identyfikatorStrazaka, AKCJE.AKCJA_ID as identyfikatorAkcji, STRAZACY.IMIE AS \"Imię\", STRAZACY.NAZWISKO AS \"Nazwisko\""
                    + "FROM STRAZACY, AKCJE, AKCJE_ALARM where AKCJE_ALARM.AKCJA_ID=" + identyfikator + " AND AKCJE.AKCJA_ID=AKCJE_ALARM.AKCJA_ID AND STRAZACY.STRAZAK_ID = AKCJE_ALARM.STRAZAK_ID";

            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                AkcjaUczestnikAlarmuFx uczestnikAlarmu = new AkcjaUczestnikAlarmuFx();
                uczestnikAlarmu.setIdentyfikator(resultSet.getInt("identyfikator"));
                uczestnikAlarmu.setIdentyfikatorUczestnika(resultSet.getInt("identyfikatorStrazaka"));
                uczestnikAlarmu.setIdentyfikatorAkcji(resultSet.getInt("identyfikatorAkcji"));
                uczestnikAlarmu.setImieNazwisko(resultSet.getString("Imię") + " " + resultSet.getString("Nazwisko"));
                // Appended in result order, which gives the ua key numbers and the Lp. column.
                uczestnicyAlarmu.add(uczestnikAlarmu);

            }
        }
        catch (SQLException s) {
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Reads the motor equipment used in this action from AKCJE_SPRZET. The join to STRAZACY is on
     * OBSLUGUJACY_ID, so a row whose operator has no person row is left out. So is a row whose
     * SPRZET_ID has no SPRZET row.
     */
    private void wyswietlTabeleSprzetSilnikowy() {
        Connection connection = null;
        try {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            Statement statement = connection.createStatement();

            String sql = "select AKCJE_SPRZET.SPRZET_AKCJA_ID as identyfikator, AKCJE_SPRZET.SPRZET_ID as identyfikatorSprzetu, SPRZET.NAZWA AS \"Sprzęt\", STRAZACY.imie AS \"Imię\", STRAZACY.NAZWISKO as \"Nazwisko\", AKCJE_SPRZET.CZAS_UZYCIA as \"Czas użycia\", AKCJE_SPRZET.ZUZYCIE_PALIWA as \"Zużycie paliwa\", AKCJE_SPRZET.uwagi as uwagi, AKCJE.AKCJA_ID as identyfikatorAkcji, AKCJE_SPRZET.OBSLUGUJACY_ID as identyfikatorObslugujacego "
                    + "FROM STRAZACY, AKCJE, SPRZET, AKCJE_SPRZET where AKCJE.AKCJA_ID=" + identyfikator + " AND SPRZET.SPRZET_ID=AKCJE_SPRZET.SPRZET_ID and AKCJE.AKCJA_ID=AKCJE_SPRZET.AKCJA_ID AND STRAZACY.STRAZAK_ID = AKCJE_SPRZET.OBSLUGUJACY_ID";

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
                // Fuel use and time of use are read as text and passed on unformatted.
                sprzetSilnikowy.setZuzytePaliwo(resultSet.getString("Zużycie paliwa"));
                sprzetSilnikowy.setCzasUzycia(resultSet.getString("Czas użycia"));

                // this. is needed here, because the local variable shares the field's name and
                // would otherwise shadow it.
                this.sprzetSilnikowy.add(sprzetSilnikowy);

            }
        }
        catch (SQLException s) {
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Reads the hand equipment rows of AKCJE_SPRZET_RECZNY, each joined to SPRZET for its name. No
     * person is joined, so unlike the motor equipment, no row is dropped for a missing operator.
     */
    private void wyswietlTabeleSprzetReczny() {
        Connection connection = null;
        Statement statement = null;
        try {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            String sql = "SELECT AKCJE_SPRZET_RECZNY.SPRZET_AKCJA_ID as identyfikator, SPRZET.NAZWA AS \"nazwaSpzetu\", AKCJE_SPRZET_RECZNY.SPRZET_ID as identyfikatorSprzetu, AKCJE.AKCJA_ID as identyfikatorAkcji, AKCJE_SPRZET_RECZNY.SZTUK as \"Użyto sztuk\", AKCJE_SPRZET_RECZNY.uwagi as \"Uwagi\" "
                    + "FROM AKCJE, SPRZET, AKCJE_SPRZET_RECZNY where AKCJE.AKCJA_ID=" + identyfikator + " AND SPRZET.SPRZET_ID=AKCJE_SPRZET_RECZNY.SPRZET_ID and AKCJE.AKCJA_ID=AKCJE_SPRZET_RECZNY.AKCJA_ID";

            log.debug("SQL (Podgląd sprzętu ręcznego): " + sql);

            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                AkcjaSprzetRecznyFx sprzetReczny = new AkcjaSprzetRecznyFx();
                sprzetReczny.setIdentyfikator(resultSet.getInt("identyfikator"));
                sprzetReczny.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorSprzetu"));
                sprzetReczny.setIdentyfikatorSprzetu(resultSet.getInt("identyfikatorAkcji"));
                sprzetReczny.setNazwaSprzetu(resultSet.getString("nazwaSpzetu"));
                // getInt gives 0 when SZTUK is NULL, and both layouts then print 0.
                sprzetReczny.setLiczbaSztuk(resultSet.getInt("Użyto sztuk"));
                sprzetReczny.setUwagi(resultSet.getString("Uwagi"));

                // Same shadowing as in the motor equipment loader: the field is reached only
                // through this.
                this.sprzetReczny.add(sprzetReczny);

            }
        }
        catch (SQLException s) {
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Reads the AKCJE_POJAZDY rows of this action, with the vehicle name and operational number
     * from POJAZDY. A row whose POJAZD_ID has no POJAZDY row is excluded by the inner join.
     */
    private void wyswietlTabelePojazdy() {
        Connection connection = null;
        try {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            Statement statement = connection.createStatement();

            String sql = "SELECT AKCJE_POJAZDY.AKCJE_POJAZDY_ID as identyfikator, POJAZDY.NAZWA AS \"nazwaPojazdu\", POJAZDY.NR_OPERACYJNY AS \"Nr operacyjny\", AKCJE_POJAZDY.LICZBA_KILOMETROW as \"Kilometry\", AKCJE_POJAZDY.ZUZYCIE_PALIWA_OBLICZONE as \"Zuzycie paliwa\", AKCJE_POJAZDY.UWAGI as \"Uwagi\", AKCJE.AKCJA_ID as \"identyfikatorAkcji\", AKCJE_POJAZDY.POJAZD_ID as \"identyfikatorPojazdu\""
                    + " FROM POJAZDY, AKCJE, AKCJE_POJAZDY WHERE AKCJE.AKCJA_ID=" + identyfikator + " AND POJAZDY.POJAZD_ID=AKCJE_POJAZDY.POJAZD_ID and AKCJE.AKCJA_ID=AKCJE_POJAZDY.AKCJA_ID ";

            log.debug("SQL (Podgląd pojazdów): " + sql);
            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                AkcjaPojazdFx pojazdWAkcji = new AkcjaPojazdFx();
                pojazdWAkcji.setIdentyfikator(resultSet.getInt("identyfikator"));
                pojazdWAkcji.setNazwaPojazdu(resultSet.getString("nazwaPojazdu"));
                pojazdWAkcji.setNumerOperacyjnyPojazdu(resultSet.getString("Nr operacyjny"));
                // A NULL LICZBA_KILOMETROW is read as 0 by getInt.
                pojazdWAkcji.setKilometry(resultSet.getInt("Kilometry"));
                // The fuel value comes from the ZUZYCIE_PALIWA_OBLICZONE column and is kept as
                // text.
                pojazdWAkcji.setZuzytePaliwo(resultSet.getString("Zuzycie paliwa"));
                pojazdWAkcji.setUwagi(resultSet.getString("Uwagi"));
                pojazdWAkcji.setIdentyfikatorAkcji(resultSet.getInt("identyfikatorAkcji"));
                pojazdWAkcji.setIdentyfikatorPojazdu(resultSet.getInt("identyfikatorPojazdu"));
                pojazdyWAkcji.add(pojazdWAkcji);

            }
        }
        catch (SQLException s) {
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Reads AKCJE_INNE_SLUZBY rows for this action. They are joined only to AKCJE, and their name,
     * kind and operational number are stored as text on the row itself.
     */
    private void wyswietlTabeleInneSluzby() {
        Connection connection = null;
        try {

            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            Statement statement = connection.createStatement();

            String sql = "SELECT AKCJE_INNE_SLUZBY.WIERSZ_ID as identyfikator, AKCJE_INNE_SLUZBY.NAZWA AS nazwa, AKCJE_INNE_SLUZBY.RODZAJ AS rodzaj, AKCJE_INNE_SLUZBY.NUMER_OPERACYJNY as numerOperacyjny "
                    + "FROM AKCJE, AKCJE_INNE_SLUZBY WHERE AKCJE.AKCJA_ID=" + identyfikator + " AND AKCJE.AKCJA_ID=AKCJE_INNE_SLUZBY.AKCJA_ID";

            log.debug("SQL (Podgląd innych służb): " + sql);
            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                AkcjaInnaSluzbaFx innaSluzbaWAkcji = new AkcjaInnaSluzbaFx();
                innaSluzbaWAkcji.setIdentyfikator(resultSet.getInt("identyfikator"));
                innaSluzbaWAkcji.setNazwaSluzby(resultSet.getString("nazwa"));
                innaSluzbaWAkcji.setRodzajSluzby(resultSet.getString("rodzaj"));
                innaSluzbaWAkcji.setNumerOperacyjnySluzby(resultSet.getString("numerOperacyjny"));

                inneSluzbyWAkcji.add(innaSluzbaWAkcji);

            }
        }
        catch (SQLException s) {
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Runs the seven loaders in a fixed order. Each one asks DbManager for its own connection and
     * catches its own exceptions, so a failure in one does not stop the later ones. Calling this
     * twice appends every list row a second time.
     */
    private void pobierzDane() {
        pobierzPodstawoweDane();
        wyswietlTabeleUczestnicy();
        wyswietlTabeleUczestnicyAlarmu();
        wyswietlTabeleSprzetSilnikowy();
        wyswietlTabeleSprzetReczny();
        wyswietlTabelePojazdy();
        wyswietlTabeleInneSluzby();
    }

    /**
     * The template path is relative to the working directory. If the
     * file is missing, or the path is a directory, the layout is built in code instead.
     */
    public void wydrukujRaport() {
        // The same relative path is written out again in wydrukujRaportNaPodstawieWzoru, and both
        // must name the same file. Otherwise this check can pass while the read there fails.
        String sciezkaWzoru = "WzoryWnioskow/RaportAkcja.docx";
        File f = new File(sciezkaWzoru);

        if (f.exists() && !f.isDirectory()) {
            wydrukujRaportNaPodstawieWzoru();
        }
        else {
            wydrukujRaportNaPodstawieKodu();
        }
    }

    /**
     * Lays out the report with Apache POI without a template. It writes a title, then the general
     * fields, then a table for each non-empty list in this order: participants, motor equipment,
     * hand equipment, vehicles, alarm arrivals and other services. The file is written under
     * ZarzadzanieOSP/Raporty/Akcje/.
     */
    private void wydrukujRaportNaPodstawieKodu() {

        pobierzDane();


        // Hyphens and an underscore stand in for colons, so the stamp can sit inside a file name.
        // With second resolution, runs more than a second apart get different names.
        String czasWygenerowaniaRaportu = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss"));

        String rNazwa = akcjaFx.getNazwa();
        String rRodzaj = akcjaFx.getRodzaj();
        String rNumerMeldunku = akcjaFx.getNumerMeldunku();
        String rUwagi = akcjaFx.getUwagi();

        String rMiejscowosc = akcjaFx.getMiejscowosc();
        String rUlica = akcjaFx.getUlica();
        String rNumerPosesji = akcjaFx.getNumerPosesji();

        String rStatystyka = akcjaFx.getStatystyka();

        String rCzasAlarmu = akcjaFx.getCzasAlarmuDoWyswietlenia();
        String rCzasRozpoczecia = akcjaFx.getCzasRozpoczeciaDoWyswietlenia();
        String rCzasZakonczenia = akcjaFx.getCzasZakonczeniaDoWyswietlenia();
        String rCzasTrwania = akcjaFx.getCzasTrwania();
        String rTerenAkcji = akcjaFx.getTerenAkcji();
        // The count is an int turned into text, so it is never empty and is always printed, as 0
        // when nobody was counted.
        String rLiczbaPoszkodowanych = Integer.toString(akcjaFx.getLiczbaPoszkodowanych());
        String rObiekt = akcjaFx.getObiekt();
        String rWlasciciel = akcjaFx.getWlasciciel();
        String rNotatka = akcjaFx.getNotatka();


        //Nazwy kolumn tabel raportu
        String nazwyKolumnUczestnicy[] = {
                "Imię i nazwisko",
                "Czas rozpoczęcia",
                "Czas zakończenia",
                "Czas udziału",
                "Pojazd",
                "Funkcja"
        };

        // Each column-name array sets its table's width: one Lp. cell plus one cell per name. The
        // row-filling code indexes cells by position, so a name added here needs a matching
        // getCell line below, and the reverse. For example, the participants table has 1 + 6 = 7
        // cells, indices 0 to 6.
        String nazwyKolumnPrzbyliNaAlarm[] = {
                "Imię i nazwisko"
        };


        String nazwyKolumnSprzetSilnikowy[] = {
                "Sprzęt",
                "Obsługujący",
                "Czas użycia",
                "Zużyte paliwo",
                "Uwagi"
        };

        String nazwyKolumnSprzetReczny[] = {
                "Sprzęt",
                "Użyto sztuk",
                "Uwagi"
        };

        String nazwyKolumnPojazdy[] = {
                "Pojazd",
                "Nr operacyjny",
                "Przebyte kilometry",
                "Zużycie paliwa",
                "Uwagi"
        };

        String nazwyKolumnInneSluzby[] = {
                "Nazwa",
                "Rodzaj",
                "Nr operacyjny"
        };


        try {
            // The whole document is built in memory and only reaches disk at document.write below.
            XWPFDocument document = new XWPFDocument();


            //Tytuł
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            // A null name from akcjaFx ends up as the text null after the dash, through string
            // concatenation.
            runTytul.setText("Raport akcji - " + rNazwa);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(400);

            //1. Ogólne
            XWPFParagraph daneOsoboweTekst = document.createParagraph();
            XWPFRun run1 = daneOsoboweTekst.createRun();
            run1.setText("Ogólne");
            run1.setFontSize(Stale.czcionkaNaglowkow);
            run1.setFontFamily("Tahoma");
            run1.setBold(true);
            daneOsoboweTekst.setAlignment(ParagraphAlignment.LEFT);
            daneOsoboweTekst.setSpacingAfter(10);


            // Labels and values are paired by index, 17 each. The loop runs over
            // tablicaNazw.length, so a shorter value array would throw
            // ArrayIndexOutOfBoundsException, and a reordered one would print values under the
            // wrong labels.
            String tablicaNazw[] = {"Nazwa: ", "Rodzaj: ", "Numer meldunku: ", "Uwagi: ", "Miejscowość: ", "Ulica: ", "Numer posesji: ",
                    "Uwzględniaj w statystykach: ", "Czas zaalarmowania: ", "Czas rozpoczęcia: ", "Czas zakończenia: ", "Czas trwania: ",
                    "Teren akcji: ", "Obiekt: ", "Właściciel: ", "Liczba poszkodowanych: ", "Notatka: "};
            String tablicaWartosci[] = {rNazwa, rRodzaj, rNumerMeldunku, rUwagi, rMiejscowosc, rUlica, rNumerPosesji, rStatystyka,
                    rCzasAlarmu, rCzasRozpoczecia, rCzasZakonczenia, rCzasTrwania, rTerenAkcji, rObiekt, rWlasciciel, rLiczbaPoszkodowanych, rNotatka};

            XWPFParagraph parafraf[] = new XWPFParagraph[tablicaNazw.length];
            // Each shown field uses two runs in one paragraph: the plain label, then the bold
            // value after it.
            XWPFRun run[] = new XWPFRun[tablicaNazw.length * 2];

            for (int i = 0; i < tablicaNazw.length; i++) {
                // Only an exactly empty string is skipped. A null value is not equal to "", so it
                // still gets its paragraph, and a value made only of spaces is printed too.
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


            //2. Uczestnicy
            if (uczestnicy.size() > 0) {
                // Each section, heading and table together, is written only when its list has
                // rows, so an empty list leaves nothing in the document.
                XWPFParagraph naglowekUczestnicy = document.createParagraph();
                XWPFRun runTabelaUczestnicy = naglowekUczestnicy.createRun();
                runTabelaUczestnicy.setText("Uczestnicy");
                runTabelaUczestnicy.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaUczestnicy.setFontFamily("Tahoma");
                runTabelaUczestnicy.setBold(true);
                naglowekUczestnicy.setAlignment(ParagraphAlignment.LEFT);
                naglowekUczestnicy.setSpacingAfter(10);

                // createTable starts with one row holding one cell; that cell becomes the Lp.
                // header.
                XWPFTable table = document.createTable();

                // The arguments are top, left, bottom and right: 20 above and below, 60 at the
                // sides, set as the table's default cell margins.
                table.setCellMargins(20, 60, 20, 60);

                XWPFTableRow tableRowOne = table.getRow(0);
                tableRowOne.getCell(0).setText("Lp.");
                // The header cells must be added before any data row. createRow builds each new
                // row with as many cells as the table has columns at that moment, and that is what
                // makes getCell(1) to getCell(6) below exist.
                for (int a = 0; a < nazwyKolumnUczestnicy.length; a++) {
                    tableRowOne.addNewTableCell().setText(nazwyKolumnUczestnicy[a]);
                }
                for (int i = 0; i < uczestnicy.size(); i++) {
                    XWPFTableRow tableRowTwo = table.createRow();
                    // Lp. counts from 1, so list index 0 prints as 1.
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(uczestnicy.get(i).getImieNazwisko());
                    tableRowTwo.getCell(2).setText(uczestnicy.get(i).getCzasRozpoczeciaDoWyswietlenia());
                    tableRowTwo.getCell(3).setText(uczestnicy.get(i).getCzasZakonczeniaDoWyswietlenia());
                    tableRowTwo.getCell(4).setText(uczestnicy.get(i).getCzasUdzialu());
                    tableRowTwo.getCell(5).setText(uczestnicy.get(i).getNazwaPojazdu());
                    tableRowTwo.getCell(6).setText(uczestnicy.get(i).getFunkcja());
                }

            }


            //3. Sprzęt silnikowy
            if (sprzetSilnikowy.size() > 0) {
                // Same heading-then-table pattern as the participants, with six cells per row: Lp.
                // plus five columns.
                XWPFParagraph naglowekSprzetSilnikowy = document.createParagraph();
                XWPFRun runTabelaSprzetSilnikowy = naglowekSprzetSilnikowy.createRun();
                runTabelaSprzetSilnikowy.setText("Użyty sprzęt silnikowy");
                runTabelaSprzetSilnikowy.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaSprzetSilnikowy.setFontFamily("Tahoma");
                runTabelaSprzetSilnikowy.setBold(true);
                naglowekSprzetSilnikowy.setAlignment(ParagraphAlignment.LEFT);
                naglowekSprzetSilnikowy.setSpacingAfter(10);


                XWPFTable table1 = document.createTable();

                table1.setCellMargins(20, 60, 20, 60);

                XWPFTableRow tableRowOne1 = table1.getRow(0);
                tableRowOne1.getCell(0).setText("Lp.");
                for (int a = 0; a < nazwyKolumnSprzetSilnikowy.length; a++) {
                    tableRowOne1.addNewTableCell().setText(nazwyKolumnSprzetSilnikowy[a]);
                }
                for (int i = 0; i < sprzetSilnikowy.size(); i++) {
                    XWPFTableRow tableRowTwo = table1.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(sprzetSilnikowy.get(i).getNazwaSprzetu());
                    tableRowTwo.getCell(2).setText(sprzetSilnikowy.get(i).getObslugujacyImieNazwisko());
                    tableRowTwo.getCell(3).setText(sprzetSilnikowy.get(i).getCzasUzycia());
                    tableRowTwo.getCell(4).setText(sprzetSilnikowy.get(i).getZuzytePaliwo());
                    tableRowTwo.getCell(5).setText(sprzetSilnikowy.get(i).getUwagi());

                }
            }


            //4. Sprzęt ręczny
            if (sprzetReczny.size() > 0) {
                // Four cells per row: Lp., name, pieces and remarks.
                XWPFParagraph naglowekSprzetReczny = document.createParagraph();
                XWPFRun runTabelaSprzetReczny = naglowekSprzetReczny.createRun();
                runTabelaSprzetReczny.setText("Użyty sprzęt ręczny");
                runTabelaSprzetReczny.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaSprzetReczny.setFontFamily("Tahoma");
                runTabelaSprzetReczny.setBold(true);
                naglowekSprzetReczny.setAlignment(ParagraphAlignment.LEFT);
                naglowekSprzetReczny.setSpacingAfter(10);


                XWPFTable table1 = document.createTable();

                table1.setCellMargins(20, 60, 20, 60);

                XWPFTableRow tableRowOne1 = table1.getRow(0);
                tableRowOne1.getCell(0).setText("Lp.");
                for (int a = 0; a < nazwyKolumnSprzetReczny.length; a++) {
                    tableRowOne1.addNewTableCell().setText(nazwyKolumnSprzetReczny[a]);
                }
                for (int i = 0; i < sprzetReczny.size(); i++) {
                    XWPFTableRow tableRowTwo = table1.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(sprzetReczny.get(i).getNazwaSprzetu());
                    // The piece count is an int and is converted to text for setText.
                    tableRowTwo.getCell(2).setText(Integer.toString(sprzetReczny.get(i).getLiczbaSztuk()));
                    tableRowTwo.getCell(3).setText(sprzetReczny.get(i).getUwagi());
                }
            }

            //5. Pojazdy
            if (pojazdyWAkcji.size() > 0) {
                // Six cells per row. The kilometres, an int, are converted to text like the piece
                // counts.
                XWPFParagraph pojazdy = document.createParagraph();
                XWPFRun runTabelaPojazdy = pojazdy.createRun();
                runTabelaPojazdy.setText("Pojazdy w Akcji");
                runTabelaPojazdy.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaPojazdy.setFontFamily("Tahoma");
                runTabelaPojazdy.setBold(true);
                pojazdy.setAlignment(ParagraphAlignment.LEFT);
                pojazdy.setSpacingAfter(10);


                XWPFTable table1a = document.createTable();

                table1a.setCellMargins(20, 60, 20, 60);

                XWPFTableRow tableRowOne1a = table1a.getRow(0);
                tableRowOne1a.getCell(0).setText("Lp.");
                for (int a = 0; a < nazwyKolumnPojazdy.length; a++) {
                    tableRowOne1a.addNewTableCell().setText(nazwyKolumnPojazdy[a]);
                }

                for (int i = 0; i < pojazdyWAkcji.size(); i++) {
                    XWPFTableRow tableRowTwo = table1a.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(pojazdyWAkcji.get(i).getNazwaPojazdu());
                    tableRowTwo.getCell(2).setText(pojazdyWAkcji.get(i).getNumerOperacyjnyPojazdu());
                    tableRowTwo.getCell(3).setText(Integer.toString(pojazdyWAkcji.get(i).getKilometry()));
                    tableRowTwo.getCell(4).setText(pojazdyWAkcji.get(i).getZuzytePaliwo());
                    tableRowTwo.getCell(5).setText(pojazdyWAkcji.get(i).getUwagi());
                }
            }

            //6. Przybyli na alarm
            if (uczestnicyAlarmu.size() > 0) {
                // Alarm arrivals are loaded second but printed after the vehicles. The table has
                // just Lp. and the name.
                XWPFParagraph naglowekPrzybyliNaAlarm = document.createParagraph();
                XWPFRun runTabelaPrzybyliNaAlarm = naglowekPrzybyliNaAlarm.createRun();
                runTabelaPrzybyliNaAlarm.setText("Przybyli na alarm");
                runTabelaPrzybyliNaAlarm.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaPrzybyliNaAlarm.setFontFamily("Tahoma");
                runTabelaPrzybyliNaAlarm.setBold(true);
                naglowekPrzybyliNaAlarm.setAlignment(ParagraphAlignment.LEFT);
                naglowekPrzybyliNaAlarm.setSpacingAfter(10);


                XWPFTable table2 = document.createTable();

                table2.setCellMargins(20, 60, 20, 60);

                XWPFTableRow tableRowOne2 = table2.getRow(0);
                tableRowOne2.getCell(0).setText("Lp.");
                for (int a = 0; a < nazwyKolumnPrzbyliNaAlarm.length; a++) {
                    tableRowOne2.addNewTableCell().setText(nazwyKolumnPrzbyliNaAlarm[a]);
                }
                for (int i = 0; i < uczestnicyAlarmu.size(); i++) {

                    XWPFTableRow tableRowTwo = table2.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(uczestnicyAlarmu.get(i).getImieNazwisko());

                }
            }

            //7. Inne służby
            if (inneSluzbyWAkcji.size() > 0) {
                // Other services close the document, with Lp., name, kind and operational number.
                XWPFParagraph naglowekInneSluzby = document.createParagraph();
                XWPFRun runTabelaInneSluzby = naglowekInneSluzby.createRun();
                runTabelaInneSluzby.setText("Inne służby");
                runTabelaInneSluzby.setFontSize(Stale.czcionkaNaglowkow);
                runTabelaInneSluzby.setFontFamily("Tahoma");
                runTabelaInneSluzby.setBold(true);
                naglowekInneSluzby.setAlignment(ParagraphAlignment.LEFT);
                naglowekInneSluzby.setSpacingAfter(10);


                XWPFTable table2 = document.createTable();

                table2.setCellMargins(20, 60, 20, 60);

                XWPFTableRow tableRowOne2 = table2.getRow(0);
                tableRowOne2.getCell(0).setText("Lp.");
                for (int a = 0; a < nazwyKolumnInneSluzby.length; a++) {
                    tableRowOne2.addNewTableCell().setText(nazwyKolumnInneSluzby[a]);
                }
                for (int i = 0; i < inneSluzbyWAkcji.size(); i++) {

                    XWPFTableRow tableRowTwo = table2.createRow();
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    tableRowTwo.getCell(1).setText(inneSluzbyWAkcji.get(i).getNazwaSluzby());
                    tableRowTwo.getCell(2).setText(inneSluzbyWAkcji.get(i).getRodzajSluzby());
                    tableRowTwo.getCell(3).setText(inneSluzbyWAkcji.get(i).getNumerOperacyjnySluzby());

                }
            }

            // The folder is relative to the working directory and is not created here. The name is
            // the stamp, an underscore, rNazwa, then -Akcja.docx. For a stamp S and a name N the
            // file is ZarzadzanieOSP/Raporty/Akcje/S_N-Akcja.docx.
            String sciezkaRaportow = "ZarzadzanieOSP/Raporty/Akcje/";
            String sciezka = sciezkaRaportow + czasWygenerowaniaRaportu + "_" + rNazwa + "-Akcja.docx";


            // If the folder is missing, FileOutputStream throws FileNotFoundException, which is an
            // IOException. The catch below logs it, and nothing is written or opened.
            FileOutputStream output = new FileOutputStream(sciezka);
            document.write(output);
            output.close();
            // Reached only after the write and close have succeeded.
            Metody.otworzDokumentDocxLubFolder(sciezka);


        }
        catch (IOException ex) {
            // Only IOException is caught here; a runtime exception from POI or from Metody
            // propagates to the caller.
            log.error(ex);
        }

    }

    /**
     * Fills the Velocity template WzoryWnioskow/RaportAkcja.docx. Repeating data are passed as
     * separate numbered keys such as u3imieNazwisko rather than as lists. Slots after the data get
     * a single space, up to a fixed count per group, because Velocity writes a reference with no
     * value as its literal text. Crew keys are built per distinct vehicle name. The result goes to
     * ZarzadzanieOSP/Raporty/WnioskiOEkwiwalent/ and then through usunPolaZDolarkami for a second
     * pass.
     */
    private void wydrukujRaportNaPodstawieWzoru() {

        pobierzDane();

        // Taken once here; usunPolaZDolarkami takes its own stamp for the second file.
        String czasWygenerowaniaRaportu = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss"));

        try {

            String sciezkaWzoru = "WzoryWnioskow/RaportAkcja.docx";
            // Same path as the one checked in wydrukujRaport.
            InputStream in = new FileInputStream(new File(sciezkaWzoru));

            // Velocity is chosen as the template engine, so the template's references are resolved
            // against the context built below.
            IXDocReport report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);

            // 2) Create context Java model
            IContext context = report.createContext();

            // Keys are 1-based: list index i - 1 goes to slot i, so the first participant fills
            // u1imieNazwisko, u1czasrozp and the rest of u1.
            for (int i = 1; i < uczestnicy.size() + 1; i++) {
                context.put("u" + i + "imieNazwisko", uczestnicy.get(i - 1).getImieNazwisko());
                context.put("u" + i + "czasrozp", uczestnicy.get(i - 1).getCzasRozpoczeciaDoWyswietlenia());
                context.put("u" + i + "czaszako", uczestnicy.get(i - 1).getCzasZakonczeniaDoWyswietlenia());
                context.put("u" + i + "czasu", uczestnicy.get(i - 1).getCzasUdzialu());
                context.put("u" + i + "poj", uczestnicy.get(i - 1).getNazwaPojazdu());
                // A null function becomes a single space, so that slot still gets a value; the
                // other five u-fields are put as they come.
                context.put("u" + i + "funk", uczestnicy.get(i - 1).getFunkcja() == null ? " " : uczestnicy.get(i - 1).getFunkcja());
            }
            // Slots after the last participant, up to 29, get a space. With 3 participants, u4 to
            // u29 are blanked. With 29 or more this loop does not run, and participants past 29
            // still get keys in the same way.
            for (int i = uczestnicy.size() + 1; i < 30; i++) {
                context.put("u" + i + "imieNazwisko", " ");
                context.put("u" + i + "czasrozp", " ");
                context.put("u" + i + "czaszako", " ");
                context.put("u" + i + "czasu", " ");
                context.put("u" + i + "poj", " ");
                context.put("u" + i + "funk", " ");
            }

            // One key per alarm arrival: ua1imieNazwisko, ua2imieNazwisko and so on.
            for (int i = 1; i < uczestnicyAlarmu.size() + 1; i++) {
                context.put("ua" + i + "imieNazwisko", uczestnicyAlarmu.get(i - 1).getImieNazwisko());
            }
            // Blanking stops at 19 here and in the ss, sr, p and s groups, against 29 for u and
            // sp.
            for (int i = uczestnicyAlarmu.size() + 1; i < 20; i++) {
                context.put("ua" + i + "imieNazwisko", " ");
            }


            // Five ss keys per motor equipment row.
            for (int i = 1; i < sprzetSilnikowy.size() + 1; i++) {
                context.put("ss" + i + "nazwa", sprzetSilnikowy.get(i - 1).getNazwaSprzetu());
                context.put("ss" + i + "obsl", sprzetSilnikowy.get(i - 1).getObslugujacyImieNazwisko());
                context.put("ss" + i + "uwa", sprzetSilnikowy.get(i - 1).getUwagi());
                context.put("ss" + i + "czas", sprzetSilnikowy.get(i - 1).getCzasUzycia());
                context.put("ss" + i + "zuz", sprzetSilnikowy.get(i - 1).getZuzytePaliwo());
            }
            for (int i = sprzetSilnikowy.size() + 1; i < 20; i++) {
                context.put("ss" + i + "nazwa", " ");
                context.put("ss" + i + "obsl", " ");
                context.put("ss" + i + "uwa", " ");
                context.put("ss" + i + "czas", " ");
                context.put("ss" + i + "zuz", " ");
            }

            for (int i = 1; i < sprzetReczny.size() + 1; i++) {
                context.put("sr" + i + "nazwa", sprzetReczny.get(i - 1).getNazwaSprzetu());
                // sr<n>szt is put as an Integer, while the blank filler for the same key is a
                // string.
                context.put("sr" + i + "szt", sprzetReczny.get(i - 1).getLiczbaSztuk());
                context.put("sr" + i + "uwa", sprzetReczny.get(i - 1).getUwagi());
            }
            for (int i = sprzetReczny.size() + 1; i < 20; i++) {
                context.put("sr" + i + "nazwa", " ");
                context.put("sr" + i + "szt", " ");
                context.put("sr" + i + "uwa", " ");
            }

            for (int i = 1; i < pojazdyWAkcji.size() + 1; i++) {
                context.put("p" + i + "nazwa", pojazdyWAkcji.get(i - 1).getNazwaPojazdu());
                context.put("p" + i + "nr", pojazdyWAkcji.get(i - 1).getNumerOperacyjnyPojazdu());
                // Kilometres also go in as an Integer.
                context.put("p" + i + "km", pojazdyWAkcji.get(i - 1).getKilometry());
                context.put("p" + i + "zuz", pojazdyWAkcji.get(i - 1).getZuzytePaliwo());
                context.put("p" + i + "uwa", pojazdyWAkcji.get(i - 1).getUwagi());
            }
            for (int i = pojazdyWAkcji.size() + 1; i < 20; i++) {
                context.put("p" + i + "nazwa", " ");
                context.put("p" + i + "nr", " ");
                context.put("p" + i + "km", " ");
                context.put("p" + i + "zuz", " ");
                context.put("p" + i + "uwa", " ");
            }

            // The s-keys carry the other services.
            for (int i = 1; i < inneSluzbyWAkcji.size() + 1; i++) {
                context.put("s" + i + "nazwa", inneSluzbyWAkcji.get(i - 1).getNazwaSluzby());
                context.put("s" + i + "rodz", inneSluzbyWAkcji.get(i - 1).getRodzajSluzby());
                context.put("s" + i + "nr", inneSluzbyWAkcji.get(i - 1).getNumerOperacyjnySluzby());
            }
            for (int i = inneSluzbyWAkcji.size() + 1; i < 20; i++) {
                context.put("s" + i + "nazwa", " ");
                context.put("s" + i + "rodz", " ");
                context.put("s" + i + "nr", " ");
            }

            // sp numbers motor and hand equipment names in one run. With 2 motor and 3 hand rows,
            // licznikSprzetu ends at 2. sp1 and sp2 are the motor names, sp3 to sp5 come from
            // sprzetReczny indices 0 to 2, and sp6 to sp29 are blanked.
            int licznikSprzetu = 0;
            for (int i = 1; i < sprzetSilnikowy.size() + 1; i++) {
                context.put("sp" + i + "nazwa", sprzetSilnikowy.get(i - 1).getNazwaSprzetu());
                licznikSprzetu++;
            }
            // i starts after the motor rows, and i - 1 - licznikSprzetu maps it back to a
            // hand-equipment index starting at 0.
            for (int i = 1 + licznikSprzetu; i < sprzetReczny.size() + 1 + licznikSprzetu; i++) {
                context.put("sp" + i + "nazwa", sprzetReczny.get(i - 1 - licznikSprzetu).getNazwaSprzetu());
            }
            for (int i = sprzetReczny.size() + 1 + licznikSprzetu; i < 30; i++) {
                context.put("sp" + i + "nazwa", " ");
            }

            // The empty list is replaced by the result of printDistinctElements below.
            List<String> pojazdyUnikalne = new ArrayList<>();

            // Vehicle names in participant order, one per participant, duplicates included.
            String tablicaPojazdow[] = new String[uczestnicy.size()];

            for (int i = 0; i < uczestnicy.size(); i++) {
                tablicaPojazdow[i] = uczestnicy.get(i).getNazwaPojazdu();
            }

            // Distinct names in order of first appearance. Each name becomes one crew, numbered
            // from 1 by its position. The empty name from the left join forms its own crew like
            // any other name.
            pojazdyUnikalne = printDistinctElements(tablicaPojazdow);

            // korekcja counts every "Dowódca" and "Kierowca" met so far. It is never reset between
            // vehicles. The remaining crew members are numbered per vehicle by nrRatownika,
            // gaplessly. Example: participants in
            // row order are A (Dowódca), B (Kierowca), C (other) and D (other), all in the same
            // vehicle. C gets slot 1, so its key is z11. D gets slot 2, so its
            // key is z12.
            int korekcja = 0;

            for (int a = 0; a < pojazdyUnikalne.size(); a++) {
                // nrRatownika restarts at 0 for each crew, so the other members count 1, 2 and
                // onward within their own vehicle.
                int nrRatownika = 0;
                // zd<n>poj is the crew's vehicle in the template header, so a crew without a commander shows it too.
                context.put("zd" + (a + 1) + "poj", pojazdyUnikalne.get(a));
                for (int i = 0; i < uczestnicy.size(); i++) {
                    // Matching is by exact name, so two vehicles with the same NAZWA merge into
                    // one crew.
                    if (pojazdyUnikalne.get(a).equals(uczestnicy.get(i).getNazwaPojazdu())) {

                        // A participant without a function is placed among the other crew
                        // members.
                        if ("Dowódca".equals(uczestnicy.get(i).getFunkcja())) {
                            // If two rows of one crew are both Dowódca, the later row's values
                            // overwrite the earlier ones under the same zd keys. The same holds
                            // for Kierowca and the zk keys.
                            context.put("zd" + (a + 1) + "imieNazwisko", uczestnicy.get(i).getImieNazwisko());
                            context.put("zd" + (a + 1) + "czasrozp", uczestnicy.get(i).getCzasRozpoczeciaDoWyswietlenia());
                            context.put("zd" + (a + 1) + "czaszako", uczestnicy.get(i).getCzasZakonczeniaDoWyswietlenia());
                            context.put("zd" + (a + 1) + "czasu", uczestnicy.get(i).getCzasUdzialu());
                            // This rewrites zd<n>poj with the vehicle name already put for the
                            // crew.
                            context.put("zd" + (a + 1) + "poj", uczestnicy.get(i).getNazwaPojazdu());
                            context.put("zd" + (a + 1) + "funk", uczestnicy.get(i).getFunkcja());

                            // ggmmr and ggmmz carry the commander's start and end as produced by
                            // convertTimestampToGGMM. Only the zd keys have this pair.
                            context.put("zd" + (a + 1) + "ggmmr", KonwerterDatyICzasu.convertTimestampToGGMM(uczestnicy.get(i).getCzasRozpoczecia()));
                            context.put("zd" + (a + 1) + "ggmmz", KonwerterDatyICzasu.convertTimestampToGGMM(uczestnicy.get(i).getCzasZakonczenia()));

                            korekcja++;
                        }
                        else if ("Kierowca".equals(uczestnicy.get(i).getFunkcja())) {
                            // A Kierowca fills the zk keys, without the ggmm pair.
                            context.put("zk" + (a + 1) + "imieNazwisko", uczestnicy.get(i).getImieNazwisko());
                            context.put("zk" + (a + 1) + "czasrozp", uczestnicy.get(i).getCzasRozpoczeciaDoWyswietlenia());
                            context.put("zk" + (a + 1) + "czaszako", uczestnicy.get(i).getCzasZakonczeniaDoWyswietlenia());
                            context.put("zk" + (a + 1) + "czasu", uczestnicy.get(i).getCzasUdzialu());
                            context.put("zk" + (a + 1) + "poj", uczestnicy.get(i).getNazwaPojazdu());
                            context.put("zk" + (a + 1) + "funk", uczestnicy.get(i).getFunkcja());

                            korekcja++;
                        }
                        else {


                            // The key is "z" + crew number + slot number, concatenated without a
                            // separator. Crew 1, slot 2 gives "z12". Crew 1, slot 12 would also
                            // start "z112", which cannot be told apart from crew 11, slot 2. The
                            // slot counts only the other members of this vehicle, in the row
                            // order returned by the query. The query sets
                            // no ORDER BY.
                            nrRatownika++;
                            context.put("z" + (a + 1) + nrRatownika + "imieNazwisko", uczestnicy.get(i).getImieNazwisko());
                            context.put("z" + (a + 1) + nrRatownika + "czasrozp", uczestnicy.get(i).getCzasRozpoczeciaDoWyswietlenia());
                            context.put("z" + (a + 1) + nrRatownika + "czaszako", uczestnicy.get(i).getCzasZakonczeniaDoWyswietlenia());
                            context.put("z" + (a + 1) + nrRatownika + "czasu", uczestnicy.get(i).getCzasUdzialu());
                            context.put("z" + (a + 1) + nrRatownika + "poj", uczestnicy.get(i).getNazwaPojazdu());
                            context.put("z" + (a + 1) + nrRatownika + "funk", uczestnicy.get(i).getFunkcja());
                            log.debug("zastęp " + (a + 1) + " " + uczestnicy.get(i));
                        }
                    }
                }
                // These blanking passes sit inside the crew loop, so they run once per crew, each
                // time over that crew's members. They give the unused crew numbers 2 or 3 blank
                // values for the roles found in the current crew.
                if (pojazdyUnikalne.size() < 3) { //jeden lub dwa zastępy
                    // With one crew, both the crew 2 and crew 3 keys are blanked; with two crews,
                    // only crew 3, further down.
                    if (pojazdyUnikalne.size() == 1) {
                        for (int i = 0; i < uczestnicy.size(); i++) {

                            if (pojazdyUnikalne.get(a).equals(uczestnicy.get(i).getNazwaPojazdu())) {
                                if ("Dowódca".equals(uczestnicy.get(i).getFunkcja())) {
                                    context.put("zd2imieNazwisko", " ");
                                    context.put("zd2czasrozp", " ");
                                    context.put("zd2czaszako", " ");
                                    context.put("zd2czasu", " ");
                                    context.put("zd2poj", " ");
                                    context.put("zd2funk", " ");
                                    context.put("zd2ggmmr", " ");
                                    context.put("zd2ggmmz", " ");
                                }
                                else if ("Kierowca".equals(uczestnicy.get(i).getFunkcja())) {
                                    context.put("zk2imieNazwisko", " ");
                                    context.put("zk2czasrozp", " ");
                                    context.put("zk2czaszako", " ");
                                    context.put("zk2czasu", " ");
                                    context.put("zk2poj", " ");
                                    context.put("zk2funk", " ");
                                }
                                else {
                                    // These slots use the row position i + 1 minus korekcja as
                                    // read at that moment, not nrRatownika. Tracing the example
                                    // above with one crew, korekcja is 2 after the crew loop, so C
                                    // at i = 2 blanks z21 and D at i = 3 blanks z22.
                                    context.put("z2" + (i + 1 - korekcja) + "imieNazwisko", " ");
                                    context.put("z2" + (i + 1 - korekcja) + "czasrozp", " ");
                                    context.put("z2" + (i + 1 - korekcja) + "czaszako", " ");
                                    context.put("z2" + (i + 1 - korekcja) + "czasu", " ");
                                    context.put("z2" + (i + 1 - korekcja) + "poj", " ");
                                    context.put("z2" + (i + 1 - korekcja) + "funk", " ");
                                }

                            }
                        }

                        // A second pass over the same crew, this time for the crew 3 keys.
                        for (int i = 0; i < uczestnicy.size(); i++) {
                            if (pojazdyUnikalne.get(a).equals(uczestnicy.get(i).getNazwaPojazdu())) {
                                if ("Dowódca".equals(uczestnicy.get(i).getFunkcja())) {
                                    context.put("zd3imieNazwisko", " ");
                                    context.put("zd3czasrozp", " ");
                                    context.put("zd3czaszako", " ");
                                    context.put("zd3czasu", " ");
                                    context.put("zd3poj", " ");
                                    context.put("zd3funk", " ");

                                    context.put("zd3ggmmr", " ");
                                    context.put("zd3ggmmz", " ");
                                }
                                else if ("Kierowca".equals(uczestnicy.get(i).getFunkcja())) {
                                    context.put("zk3imieNazwisko", " ");
                                    context.put("zk3czasrozp", " ");
                                    context.put("zk3czaszako", " ");
                                    context.put("zk3czasu", " ");
                                    context.put("zk3poj", " ");
                                    context.put("zk3funk", " ");
                                }
                                else {
                                    context.put("z3" + (i + 1 - korekcja) + "imieNazwisko", " ");
                                    context.put("z3" + (i + 1 - korekcja) + "czasrozp", " ");
                                    context.put("z3" + (i + 1 - korekcja) + "czaszako", " ");
                                    context.put("z3" + (i + 1 - korekcja) + "czasu", " ");
                                    context.put("z3" + (i + 1 - korekcja) + "poj", " ");
                                    context.put("z3" + (i + 1 - korekcja) + "funk", " ");
                                }
                            }
                        }
                    }

                    // With two crews this runs for each crew in turn, and korekcja by then
                    // includes the Dowódca and Kierowca rows of every crew handled so far.
                    if (pojazdyUnikalne.size() == 2) {

                        for (int i = 0; i < uczestnicy.size(); i++) {
                            if (pojazdyUnikalne.get(a).equals(uczestnicy.get(i).getNazwaPojazdu())) {
                                if ("Dowódca".equals(uczestnicy.get(i).getFunkcja())) {
                                    context.put("zd3imieNazwisko", " ");
                                    context.put("zd3czasrozp", " ");
                                    context.put("zd3czaszako", " ");
                                    context.put("zd3czasu", " ");
                                    context.put("zd3poj", " ");
                                    context.put("zd3funk", " ");

                                    context.put("zd3ggmmr", " ");
                                    context.put("zd3ggmmz", " ");
                                }
                                else if ("Kierowca".equals(uczestnicy.get(i).getFunkcja())) {
                                    context.put("zk3imieNazwisko", " ");
                                    context.put("zk3czasrozp", " ");
                                    context.put("zk3czaszako", " ");
                                    context.put("zk3czasu", " ");
                                    context.put("zk3poj", " ");
                                    context.put("zk3funk", " ");
                                }
                                else {
                                    context.put("z3" + (i + 1 - korekcja) + "imieNazwisko", " ");
                                    context.put("z3" + (i + 1 - korekcja) + "czasrozp", " ");
                                    context.put("z3" + (i + 1 - korekcja) + "czaszako", " ");
                                    context.put("z3" + (i + 1 - korekcja) + "czasu", " ");
                                    context.put("z3" + (i + 1 - korekcja) + "poj", " ");
                                    context.put("z3" + (i + 1 - korekcja) + "funk", " ");
                                }
                            }
                        }
                    }
                }

            }


            // These general fields are put unconditionally, nulls included, unlike the three time
            // fields below.
            context.put("nazwa", akcjaFx.getNazwa());
            context.put("rodzaj", akcjaFx.getRodzaj());
            context.put("nr", akcjaFx.getNumerMeldunku());
            context.put("uwag", akcjaFx.getUwagi());

            context.put("miej", akcjaFx.getMiejscowosc());
            context.put("ul", akcjaFx.getUlica());
            context.put("nrpos", akcjaFx.getNumerPosesji());

            // adr and a carry the same address string. Concatenation writes null for a missing
            // part. Locality X, street Y and number 5 give X, Y 5; without a street they give X,
            // null 5.
            context.put("adr", akcjaFx.getMiejscowosc() + ", " + akcjaFx.getUlica() + " " + akcjaFx.getNumerPosesji());
            context.put("a", akcjaFx.getMiejscowosc() + ", " + akcjaFx.getUlica() + " " + akcjaFx.getNumerPosesji());

            context.put("stat", akcjaFx.getStatystyka());

            context.put("czal", akcjaFx.getCzasAlarmuDoWyswietlenia());
            // godzala and b likewise hold the same alarm time from convertTimestampToGGMM.
            context.put("godzala", KonwerterDatyICzasu.convertTimestampToGGMM(akcjaFx.getCzasAlarmu()));
            context.put("b", KonwerterDatyICzasu.convertTimestampToGGMM(akcjaFx.getCzasAlarmu()));


            // czro, datro and c are put only when a start time exists; otherwise those keys stay
            // unset.
            if (akcjaFx.getCzasRozpoczecia() != null) {
                context.put("czro", akcjaFx.getCzasRozpoczeciaDoWyswietlenia());
                context.put("datro", KonwerterDatyICzasu.convertTimestampToLocalDate(akcjaFx.getCzasRozpoczecia()));
                context.put("c", KonwerterDatyICzasu.convertTimestampToLocalDate(akcjaFx.getCzasRozpoczecia()));
            }

            // The end date and the duration follow the same rule.
            if (akcjaFx.getCzasZakonczenia() != null) {
                context.put("czza", akcjaFx.getCzasZakonczeniaDoWyswietlenia());
                context.put("datza", KonwerterDatyICzasu.convertTimestampToLocalDate(akcjaFx.getCzasZakonczenia()));
            }

            if (akcjaFx.getCzasTrwania() != null) {
                context.put("cztr", akcjaFx.getCzasTrwania());
            }


            context.put("ter", akcjaFx.getTerenAkcji());
            // lposz goes in as an Integer, 0 when none were recorded.
            context.put("lposz", akcjaFx.getLiczbaPoszkodowanych());
            context.put("obiekt", akcjaFx.getObiekt());
            context.put("wlasc", akcjaFx.getWlasciciel());
            context.put("notatka", akcjaFx.getNotatka());


            // The user name is read from a static field of PanelGlownyKontroler at the moment of
            // printing.
            context.put("nazwaUzytkownika", PanelGlownyKontroler.nazwaUzytkownika);

            //Tworzenie długiej nazwy pliku
            String sciezkaRaportow = "ZarzadzanieOSP/Raporty/WnioskiOEkwiwalent/";
            // Named only by the stamp plus _Wniosek.docx, unlike the code layout's file, which
            // also carries the action name.
            String sciezka = sciezkaRaportow + czasWygenerowaniaRaportu + "_Wniosek.docx";

            // 3) Generate report by merging Java model with the Docx
            OutputStream out = new FileOutputStream(new File(sciezka));

            // process merges the context into the template and writes the DOCX to out.
            report.process(context, out);

            // The file just written becomes the template of the second pass.
            usunPolaZDolarkami(sciezka);


        }
        catch (IOException e) {
            // IOException covers a missing template or output folder, and XDocReportException
            // covers loading or merging failures. Both are logged, and the second pass is then
            // skipped.
            log.error(e);
        }
        catch (XDocReportException e) {
            log.error(e);
        }


    }

    /**
     * Reads the file at sciezkaWzoru as a Velocity template and writes the result to a new timestamped
     * file in the same folder. The first-pass file stays on disk. Afterwards the user is asked
     * whether to open the file or its folder.
     */
    private void usunPolaZDolarkami(String sciezkaWzoru) {

        // A fresh stamp, taken after the first pass, names the second file.
        String czasWygenerowaniaRaportu = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss"));

        try {

            InputStream in = new FileInputStream(new File(sciezkaWzoru));

            // The first-pass output is loaded as a Velocity template again. Values resolved in the
            // first pass are plain text now, so only references still left in the file can pick up
            // the empty strings below.
            IXDocReport report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);

            // 2) Create context Java model
            IContext context = report.createContext();

            // Empty strings, not spaces, for the names in the commander, driver and four member
            // slots of crews 1 to 3. A key already blanked with a space in the first pass no
            // longer appears as a reference, so these values do not affect it.
            context.put("zd1imieNazwisko", "");
            context.put("zk1imieNazwisko", "");
            context.put("z11imieNazwisko", "");
            context.put("z12imieNazwisko", "");
            context.put("z13imieNazwisko", "");
            context.put("z14imieNazwisko", "");

            context.put("zd2imieNazwisko", "");
            context.put("zk2imieNazwisko", "");
            context.put("z21imieNazwisko", "");
            context.put("z22imieNazwisko", "");
            context.put("z23imieNazwisko", "");
            context.put("z24imieNazwisko", "");

            context.put("zd3imieNazwisko", "");
            context.put("zk3imieNazwisko", "");
            context.put("z31imieNazwisko", "");
            context.put("z32imieNazwisko", "");
            context.put("z33imieNazwisko", "");
            context.put("z34imieNazwisko", "");

            // Vehicle and ggmm keys of the three commander lines.
            context.put("zd1poj", "");
            context.put("zd1ggmmr", "");
            context.put("zd1ggmmz", "");
            context.put("zd2poj", "");
            context.put("zd2ggmmr", "");
            context.put("zd2ggmmz", "");
            context.put("zd3poj", "");
            context.put("zd3ggmmr", "");
            context.put("zd3ggmmz", "");
            // A crew with no commander, driver or rescuer: the other fields of that line.
            for (int i = 1; i < 4; i++) {
                // For i = 1 this puts zd1funk, zk1funk and z11funk, then the same for poj,
                // czasrozp, czaszako and czasu; i runs up to 3.
                for (String pole : new String[]{"funk", "poj", "czasrozp", "czaszako", "czasu"}) {
                    context.put("zd" + i + pole, "");
                    context.put("zk" + i + pole, "");
                    context.put("z" + i + "1" + pole, "");
                }
            }


            //Tworzenie długiej nazwy pliku
            String sciezkaRaportow = "ZarzadzanieOSP/Raporty/WnioskiOEkwiwalent/";
            // Same folder as the first pass, so both files end up side by side.
            String sciezka = sciezkaRaportow + czasWygenerowaniaRaportu + "_Wniosek.docx";

            // 3) Generate report by merging Java model with the Docx
            OutputStream out = new FileOutputStream(new File(sciezka));

            report.process(context, out);


            // The confirmation dialog offers three choices. showAndWait below blocks until one is
            // taken, and JavaFX requires that call to run on its application thread.
            Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
            alert.setTitle("Co chcesz zrobić z wygenerowanym wnioskiem");
            alert.setHeaderText("Wniosek w formacie DOCX został pomyślnie wygenerowany.");
            alert.setContentText("Co chcesz z nim zrobić:");

            Stage stage2 = (Stage) alert.getDialogPane().getScene().getWindow();
            // Image resolves a path without a URL scheme as a classpath resource.
            stage2.getIcons().add(new Image("Wyglad/ikony/czarne/Fire_48px.png"));

            ButtonType buttonTypeOne = new ButtonType("Otwórz wniosek");
            ButtonType buttonTypeTwo = new ButtonType("Pokaż w folderze");
            // Giving the third button CANCEL_CLOSE lets the window's close control end the dialog
            // as that button, so result2 holds a value whenever the dialog closes.
            ButtonType buttonTypeCancel = new ButtonType("Nic nie rób", ButtonBar.ButtonData.CANCEL_CLOSE);

            alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeTwo, buttonTypeCancel);

            Optional<ButtonType> result2 = alert.showAndWait();
            // The ButtonType instances are compared by identity, which works because showAndWait
            // returns the very object placed in the button list.
            if (result2.get() == buttonTypeOne) {

                // browse passes the file URI to the desktop's default handler.
                Desktop.getDesktop().browse(new File(sciezka).toURI());

            }
            else if (result2.get() == buttonTypeTwo) {
                // The folder's URI goes the same way. For Nic nie rób, nothing happens.
                Desktop.getDesktop().browse(new File(sciezkaRaportow).toURI());
            }

        }
        catch (IOException e) {
            // Logged only; the first-pass file stays on disk in either case.
            log.error(e);
        }
        catch (XDocReportException e) {
            log.error(e);
        }


    }

    /**
     * Returns the distinct strings of arr in order of first appearance by comparing each element
     * with all the ones before it, which costs n(n-1)/2 comparisons. For P1, P2, P1 and an empty
     * name, it returns P1, P2 and the empty name.
     */
    private List<String> printDistinctElements(String[] arr)
    {
        // List to store distinct elements
        List<String> listaUnikatowychWartosci = new ArrayList<>();

        for (int i = 0; i < arr.length; i++) {
            // Check if the element already occurred
            // earlier in the array
            boolean isDistinct = false;
            // isDistinct turns true when an equal element was found earlier, and only elements
            // where it stays false are kept.
            for (int j = 0; j < i; j++) {
                // arr[i].equals needs arr[i] to be non-null from index 1 on, or a
                // NullPointerException follows. The participant query supplies names through
                // COALESCE.
                if (arr[i].equals(arr[j])) {
                    isDistinct = true;
                    break;
                }
            }

            // If not, add it to the list
            if (!isDistinct) {
                listaUnikatowychWartosci.add(arr[i]);
            }
        }
        // An empty array gives an empty list, and the crew loop in the template printer then does
        // nothing.
        return listaUnikatowychWartosci;
    }
}
