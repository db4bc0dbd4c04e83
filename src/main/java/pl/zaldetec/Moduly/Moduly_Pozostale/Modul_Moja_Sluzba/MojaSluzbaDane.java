/*
 * Builds a SQLite file of one firefighter's service records and sends it to an FTP server, doing
 * the work in a JavaFX Task on its own thread. wygenerujDane creates the worker, binds the
 * caller's progress bar and label to it and starts it. The worker picks a timestamped file name
 * under Tymczasowe/MojaSluzba, creates the empty tables, copies the strazak's rows from the main
 * database into them, writes the unit's data and then calls wyslijDane. The user object, bar and
 * label must be passed in before wygenerujDane, because the worker and its listeners read them.
 * Every step finds the file through the shared nazwaBazyDanych field, so the steps run in a fixed
 * order while holding a lock on this instance.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Moja_Sluzba;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.concurrent.Task;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.FTP.FTPKlient;
import pl.zaldetec.Inne_Funkcje.Utils.StringUtils;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_JednostkaOSP.JednostkaOSPM;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.MojaSluzbaUzytkownikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Moja_Sluzba.MojaSluzbaJednostkaOSPFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Moja_Sluzba.MojaSluzbaStrazakAkcjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Moja_Sluzba.MojaSluzbaStrazakBadaniaFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Moja_Sluzba.MojaSluzbaStrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Moja_Sluzba.MojaSluzbaStrazakInneDzialanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Moja_Sluzba.MojaSluzbaStrazakOdznaczeniaFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Moja_Sluzba.MojaSluzbaStrazakPrzebiegSluzbyFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Moja_Sluzba.MojaSluzbaStrazakSkladkiFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Moja_Sluzba.MojaSluzbaStrazakSzkoleniaFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Moja_Sluzba.MojaSluzbaStrazakUmundurowanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Moja_Sluzba.MojaSluzbaStrazakWydarzenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Moja_Sluzba.MojaSluzbaStrazakZawodyFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class MojaSluzbaDane {
    /**
     * Receives the SQL text of each fill query at debug level, the FTP connection check, and the
     * errors from the fill steps and from a failed worker.
     */
    private static final Logger log = Logger.getLogger(MojaSluzbaDane.class);
    /**
     * The logged-in user's settings. They give the strazak name used in the file name, the id that
     * every fill query filters on, and the FTP server, user and password used by wyslijDane. Set
     * this before a run: if it is null, call() throws while building the file name, so the task
     * fails before any table is made.
     */
    private MojaSluzbaUzytkownikFx mojaSluzbaUzytkownikFx;
    /**
     * Relative path of the SQLite file from the latest run. Each worker reassigns it at the start
     * of call(), and every create, fill and upload step reads it to build a "jdbc:sqlite:" URL or
     * to pick the file to send.
     */
    private String nazwaBazyDanych;
    /**
     * Supplied through przekazProgresBar. Its progress is bound to the current worker, so only
     * that worker's updateProgress calls move it.
     */
    private ProgressBar progressBar;
    /**
     * Supplied through przekazLabel. The message listener of each worker and the failure handler
     * write to it.
     */
    private Label statusLabel;
    /**
     * The most recently started worker. Each wygenerujDane call replaces it, while an earlier
     * worker keeps running on its own thread until it finishes.
     */
    private Task copyWorker;
    private boolean wyslano = false;

    /**
     * Starts one generate-and-upload run without blocking the caller. Call it after
     * przekazProgresBar, przekazLabel and setMojaSluzbaUzytkownikFx, because it dereferences the
     * bar right away and the worker reads the user object. Two quick calls start two workers. The
     * second waits on the instance lock inside call() until the first has finished, including its
     * upload.
     */
    public void wygenerujDane(){
        // A new Task is needed for every run, because a JavaFX Task can be started only once.
        copyWorker = createWorker();

        // Drops any binding to an earlier worker, so that from here on the bar follows only the
        // new one.
        progressBar.progressProperty().unbind();
        progressBar.progressProperty().bind(copyWorker.progressProperty());

       // Task delivers updateMessage values on the JavaFX application thread, so the label is
       // changed on the UI thread. A listener is added to each new worker and none is removed, so
       // an earlier worker still running also keeps writing its messages to the same label.
       copyWorker.messageProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                statusLabel.setText(newValue);
            }
        });
        // A run that stops on an exception (a row not written to the file) uploads nothing, and
        // the label says so instead of keeping the last step's text.
        copyWorker.setOnFailed(event -> {
            log.error("Błąd podczas generowania danych Mojej Służby", ((Task) event.getSource()).getException());
            statusLabel.setText("Nie udało się wygenerować danych, nie wysłano pliku");
        });
        // The thread is not marked daemon, so it takes its daemon status from the thread that
        // calls wygenerujDane.
        Thread watek = new Thread(copyWorker);
        watek.start();
    }

    /**
     * Uploads the file named by nazwaBazyDanych, using the server, user and password stored on the
     * user object. The worker calls it as its last step, on the worker thread, so the transfer
     * does not block the UI. Called on its own, it sends whatever path the field holds, which is
     * the latest run's file or the value given to setNazwaBazyDanych. Any exception thrown here
     * inside the worker fails the task, and the failure handler then replaces the label text.
     */
    public void wyslijDane(){
        FTPKlient ftpKlient = new FTPKlient(mojaSluzbaUzytkownikFx.getSerwerFTP(),
                mojaSluzbaUzytkownikFx.getUzytkownikFTP(),
                mojaSluzbaUzytkownikFx.getHasloFTP());
        // Only logs the result of the connection check; the upload below is attempted whatever
        // that result is.
        log.debug(ftpKlient.sprawdzPolaczenie());
        // The first argument is the local path. The second is the remote name that
        // StringUtils.nazwaPlikuZeSciezki derives from that path.
        ftpKlient.sendFileZProgressBarem(
                nazwaBazyDanych,
                StringUtils.nazwaPlikuZeSciezki(nazwaBazyDanych),
                false);
    }


    /**
     * Stores the bar that wygenerujDane binds to each worker; it must be set before that method
     * runs.
     */
    public void przekazProgresBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Stores the label that receives the worker's messages and the failure text.
     */
    public void przekazLabel(Label label) {
        this.statusLabel = label;
    }

    private void utworzBazeDanych(){
        // tworzenie pliku bazy danych
        String aktualnyCzas = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Calendar.getInstance().getTime());
        // nazwa pliku
        nazwaBazyDanych = "Tymczasowe"+File.separator+"MojaSluzba"+File.separator+mojaSluzbaUzytkownikFx.getStrazak()+"_BazaDanych_"+ aktualnyCzas+".sqlite";
        // tworze odpowiednie tabele

        utworzTabele_Strazak();
        utworzTabele_Strazak_Akcje();
        utworzTabele_Strazak_Wydarzenia();
        utworzTabele_Strazak_Zawody();
        utworzTabele_Strazak_Inne_Dzialania();
        utworzTabele_Strazak_Skladki();
        utworzTabele_Strazak_Umundurowanie();
        utworzTabele_Strazak_Szkolenia();
        utworzTabele_Strazak_Badania();
        utworzTabele_Strazak_Odznaczenia();
        utworzTabele_Strazak_Przebieg_Sluzby();
        utworzTabele_JednostkaOSP();


    }

    /**
     * Each utworzTabele method opens its own connection to the file, runs one CREATE TABLE and
     * closes the connection, so twelve connections are opened and closed per run. A SQLException
     * is caught and dropped, and the run goes on to the next table. If the connection comes back
     * null, prepareStatement throws a NullPointerException, which is not caught here, so the
     * worker fails.
     */
    private void utworzTabele_Strazak(){// tworzenie tabeli strazak
        Connection polaczenieSQLite = DbManager.getConnectionToSQLite("jdbc:sqlite:"+nazwaBazyDanych);
        ResultSet resultSetSqlite = null;
        PreparedStatement preparedStatementSqlite = null;
        try {
            // Nine TEXT columns for the single row of personal data. Because there is no IF NOT
            // EXISTS, this depends on the file being new; a table that already exists raises a
            // SQLException, which the catch below drops.
            String sql = "CREATE TABLE `STRAZAK` (`IMIE` TEXT,`NAZWISKO` TEXT,`FUNKCJA` TEXT,`RODZAJ` TEXT,`NUMER_LEGITYMACJI` TEXT,`UDZIAL_w_AKCJACH` TEXT,`STOPIEN` TEXT,`LATA_SLUZBY` TEXT,`DATA_WSTAPIENIA` TEXT);";
            preparedStatementSqlite = polaczenieSQLite.prepareStatement(sql);
            preparedStatementSqlite.execute();


        } catch (SQLException ignored) {
        }
        finally {
            // Closes the statement before the connection that owns it. Any close error is dropped
            // so that the next table step still runs.
            try {
                if (resultSetSqlite != null) resultSetSqlite.close();
                if (preparedStatementSqlite != null) preparedStatementSqlite.close();
                if (polaczenieSQLite != null) polaczenieSQLite.close();
            } catch (Exception ignored) {}
        }

    }

    private void utworzTabele_Strazak_Akcje(){ // tworzenie tabeli akcje strażaka
        Connection polaczenieSQLite = DbManager.getConnectionToSQLite("jdbc:sqlite:"+nazwaBazyDanych);
        ResultSet resultSetSqlite = null;
        PreparedStatement preparedStatementSqlite = null;
        try {
            // One row per action the strazak took part in. WIERSZ_ID is the only INTEGER column;
            // the times and the vehicle name are stored as TEXT, in the form the fill query
            // produces.
            String sql = "CREATE TABLE `STRAZAK_AKCJE` (`WIERSZ_ID` INTEGER,`NAZWA` TEXT,`RODZAJ` TEXT,`CZAS_UDZIALU` TEXT,`CZAS_ZALARMOWANIA` TEXT,`CZAS_ROZPOCZECIA` TEXT,`CZAS_ZAKONCZENIA` TEXT,`FUNKCJA` TEXT,`POJAZD` TEXT);";
            preparedStatementSqlite = polaczenieSQLite.prepareStatement(sql);
            preparedStatementSqlite.execute();
        } catch (SQLException ignored) {
        }
        finally {
            try {
                if (resultSetSqlite != null) resultSetSqlite.close();
                if (preparedStatementSqlite != null) preparedStatementSqlite.close();
                if (polaczenieSQLite != null) polaczenieSQLite.close();
            } catch (Exception ignored) {}
        }

    }

    private void utworzTabele_Strazak_Wydarzenia(){ // tworzenie tabeli wydarzenia strażaka
        Connection polaczenieSQLite = DbManager.getConnectionToSQLite("jdbc:sqlite:"+nazwaBazyDanych);
        ResultSet resultSetSqlite = null;
        PreparedStatement preparedStatementSqlite = null;
        try {
            // SQLite tokenizes a quoted name directly followed by its type, as in
            // `WIERSZ_ID`INTEGER, the same as with a space between them.
            String sql = "CREATE TABLE `STRAZAK_WYDARZENIA` (`WIERSZ_ID`INTEGER,`NAZWA`TEXT,`RODZAJ`TEXT,`CZAS_ROZPOCZECIA` TEXT,`CZAS_ZAKONCZENIA` TEXT,`CZAS_TRWANIA` TEXT,`FUNKCJA` TEXT);";
            preparedStatementSqlite = polaczenieSQLite.prepareStatement(sql);
            preparedStatementSqlite.execute();
        } catch (SQLException ignored) {
        }
        finally {
            try {
                if (resultSetSqlite != null) resultSetSqlite.close();
                if (preparedStatementSqlite != null) preparedStatementSqlite.close();
                if (polaczenieSQLite != null) polaczenieSQLite.close();
            } catch (Exception ignored) {}
        }

    }

    private void utworzTabele_Strazak_Zawody(){ // tworzenie tabeli zawody strażaka
        Connection polaczenieSQLite = DbManager.getConnectionToSQLite("jdbc:sqlite:"+nazwaBazyDanych);
        ResultSet resultSetSqlite = null;
        PreparedStatement preparedStatementSqlite = null;
        try {
            // Has two separate function columns, one for the relay and one for the combat drill,
            // matching the two function fields read from the participants table in
            // wypelnij_Tabele_Strazak_Zawody.
            String sql = "CREATE TABLE `STRAZAK_ZAWODY` (`WIERSZ_ID` INTEGER,`NAZWA` TEXT,`CZAS_ROZPOCZECIA` TEXT,`CZAS_ZAKONCZENIA` TEXT,`CZAS_TRWANIA` TEXT,`FUNKCJA_SZTAFETA` TEXT,`FUNKCJA_CWICZENIE_BOJOWE` TEXT,`MIEJSCE` TEXT,`SZCZEBEL` TEXT,`RODZAJ` TEXT);";
            preparedStatementSqlite = polaczenieSQLite.prepareStatement(sql);
            preparedStatementSqlite.execute();
        } catch (SQLException ignored) {
        }
        finally {
            try {
                if (resultSetSqlite != null) resultSetSqlite.close();
                if (preparedStatementSqlite != null) preparedStatementSqlite.close();
                if (polaczenieSQLite != null) polaczenieSQLite.close();
            } catch (Exception ignored) {}
        }

    }

    private void utworzTabele_Strazak_Inne_Dzialania(){ // tworzenie tabeli innych działań strażaka
        Connection polaczenieSQLite = DbManager.getConnectionToSQLite("jdbc:sqlite:"+nazwaBazyDanych);
        ResultSet resultSetSqlite = null;
        PreparedStatement preparedStatementSqlite = null;
        try {
            // Has the same column layout as STRAZAK_WYDARZENIA. It is filled from the exercises
            // tables in wypelnij_Strazak_Inne_Dzialania.
            String sql = "CREATE TABLE `STRAZAK_INNE_DZIALANIA` (`WIERSZ_ID`INTEGER,`NAZWA` TEXT,`RODZAJ` TEXT,`CZAS_ROZPOCZECIA` TEXT,`CZAS_ZAKONCZENIA` TEXT,`CZAS_TRWANIA` TEXT,`FUNKCJA` TEXT);";
            preparedStatementSqlite = polaczenieSQLite.prepareStatement(sql);
            preparedStatementSqlite.execute();
        } catch (SQLException ignored) {
        }
        finally {
            try {
                if (resultSetSqlite != null) resultSetSqlite.close();
                if (preparedStatementSqlite != null) preparedStatementSqlite.close();
                if (polaczenieSQLite != null) polaczenieSQLite.close();
            } catch (Exception ignored) {}
        }

    }

    private void utworzTabele_Strazak_Skladki(){ // tworzenie tabeli składki strażaka
        Connection polaczenieSQLite = DbManager.getConnectionToSQLite("jdbc:sqlite:"+nazwaBazyDanych);
        ResultSet resultSetSqlite = null;
        PreparedStatement preparedStatementSqlite = null;
        try {
            // Amounts, years and dates are all TEXT, so the values are stored as the strings read
            // from the main database.
            String sql = "CREATE TABLE `STRAZAK_SKLADKI` (`WIERSZ_ID`INTEGER,`WYSOKOSC` TEXT,`SKLADKA_ZA_ROK` TEXT,`DATA_WPLATY` TEXT,`RODZAJ_WPLATY` TEXT,`PRZYJMUJACY_WPLATE` TEXT);";
            preparedStatementSqlite = polaczenieSQLite.prepareStatement(sql);
            preparedStatementSqlite.execute();
        } catch (SQLException ignored) {
        }
        finally {
            try {
                if (resultSetSqlite != null) resultSetSqlite.close();
                if (preparedStatementSqlite != null) preparedStatementSqlite.close();
                if (polaczenieSQLite != null) polaczenieSQLite.close();
            } catch (Exception ignored) {}
        }

    }

    private void utworzTabele_Strazak_Umundurowanie(){ // tworzenie tabeli umundurowanie strażaka
        Connection polaczenieSQLite = DbManager.getConnectionToSQLite("jdbc:sqlite:"+nazwaBazyDanych);
        ResultSet resultSetSqlite = null;
        PreparedStatement preparedStatementSqlite = null;
        try {
            // Only four columns: an id, the item's name and kind, and its state.
            String sql = "CREATE TABLE `STRAZAK_UMUNDUROWANIE` (`WIERSZ_ID`INTEGER,`NAZWA` TEXT,`RODZAJ` TEXT,`STAN` TEXT);";
            preparedStatementSqlite = polaczenieSQLite.prepareStatement(sql);
            preparedStatementSqlite.execute();
        } catch (SQLException ignored) {
        }
        finally {
            try {
                if (resultSetSqlite != null) resultSetSqlite.close();
                if (preparedStatementSqlite != null) preparedStatementSqlite.close();
                if (polaczenieSQLite != null) polaczenieSQLite.close();
            } catch (Exception ignored) {}
        }

    }

    private void utworzTabele_Strazak_Szkolenia(){ // tworzenie tabeli szkolenia strażaka
        Connection polaczenieSQLite = DbManager.getConnectionToSQLite("jdbc:sqlite:"+nazwaBazyDanych);
        ResultSet resultSetSqlite = null;
        PreparedStatement preparedStatementSqlite = null;
        try {
            // Dates of the training and of its expiry are kept as TEXT, next to remarks and a
            // certificate number.
            String sql = "CREATE TABLE `STRAZAK_SZKOLENIA` (`WIERSZ_ID`INTEGER,`NAZWA` TEXT,`DATA_ROZPOCZECIA` TEXT,`DATA_ZAKONCZENIA` TEXT,`DATA_WAZNOSCI` TEXT,`UWAGI` TEXT,`NUMER_ZASWIADCZENIA` TEXT);";
            preparedStatementSqlite = polaczenieSQLite.prepareStatement(sql);
            preparedStatementSqlite.execute();
        } catch (SQLException ignored) {
        }
        finally {
            try {
                if (resultSetSqlite != null) resultSetSqlite.close();
                if (preparedStatementSqlite != null) preparedStatementSqlite.close();
                if (polaczenieSQLite != null) polaczenieSQLite.close();
            } catch (Exception ignored) {}
        }

    }

    private void utworzTabele_Strazak_Badania(){ // tworzenie tabeli badania strażaka
        Connection polaczenieSQLite = DbManager.getConnectionToSQLite("jdbc:sqlite:"+nazwaBazyDanych);
        ResultSet resultSetSqlite = null;
        PreparedStatement preparedStatementSqlite = null;
        try {
            // Mirrors the training table without a start or end date: one exam date and one expiry
            // date.
            String sql = "CREATE TABLE `STRAZAK_BADANIA` (`WIERSZ_ID`INTEGER,`NAZWA` TEXT,`DATA_BADANIA` TEXT,`DATA_WAZNOSCI` TEXT,`NUMER_ZASWIADCZENIA` TEXT,`UWAGI` TEXT);";
            preparedStatementSqlite = polaczenieSQLite.prepareStatement(sql);
            preparedStatementSqlite.execute();
        } catch (SQLException ignored) {
        }
        finally {
            try {
                if (resultSetSqlite != null) resultSetSqlite.close();
                if (preparedStatementSqlite != null) preparedStatementSqlite.close();
                if (polaczenieSQLite != null) polaczenieSQLite.close();
            } catch (Exception ignored) {}
        }

    }

    private void utworzTabele_Strazak_Odznaczenia(){ // tworzenie tabeli odznaczenia strażaka
        Connection polaczenieSQLite = DbManager.getConnectionToSQLite("jdbc:sqlite:"+nazwaBazyDanych);
        ResultSet resultSetSqlite = null;
        PreparedStatement preparedStatementSqlite = null;
        try {
            // Has a NUMER_LEGITYMACJI column of its own, separate from the one in STRAZAK.
            String sql = "CREATE TABLE `STRAZAK_ODZNACZENIA` (`WIERSZ_ID`INTEGER,`NAZWA` TEXT,`DATA_NADANIA` TEXT,`NUMER_LEGITYMACJI` TEXT,`UWAGI` TEXT);";
            preparedStatementSqlite = polaczenieSQLite.prepareStatement(sql);
            preparedStatementSqlite.execute();
        } catch (SQLException ignored) {
        }
        finally {
            try {
                if (resultSetSqlite != null) resultSetSqlite.close();
                if (preparedStatementSqlite != null) preparedStatementSqlite.close();
                if (polaczenieSQLite != null) polaczenieSQLite.close();
            } catch (Exception ignored) {}
        }

    }

    private void utworzTabele_Strazak_Przebieg_Sluzby(){ // tworzenie tabeli przebieg służby strażaka
        Connection polaczenieSQLite = DbManager.getConnectionToSQLite("jdbc:sqlite:"+nazwaBazyDanych);
        ResultSet resultSetSqlite = null;
        PreparedStatement preparedStatementSqlite = null;
        try {
            // Four data columns after the id. STANOWISKO receives the value the fill query reads
            // from RODZAJ.
            String sql = "CREATE TABLE `STRAZAK_PRZEBIEG_SLUZBY` (`WIERSZ_ID`INTEGER,`STANOWISKO` TEXT,`DATA_ROZPOCZECIA` TEXT,`DATA_ZAKONCZENIA` TEXT,`OPIS` TEXT);";
            preparedStatementSqlite = polaczenieSQLite.prepareStatement(sql);
            preparedStatementSqlite.execute();
        } catch (SQLException ignored) {
        }
        finally {
            try {
                if (resultSetSqlite != null) resultSetSqlite.close();
                if (preparedStatementSqlite != null) preparedStatementSqlite.close();
                if (polaczenieSQLite != null) polaczenieSQLite.close();
            } catch (Exception ignored) {}
        }

    }

    private void utworzTabele_JednostkaOSP(){ // tworzenie tabeli jednostka_osp strażaka
        Connection polaczenieSQLite = DbManager.getConnectionToSQLite("jdbc:sqlite:"+nazwaBazyDanych);
        ResultSet resultSetSqlite = null;
        PreparedStatement preparedStatementSqlite = null;
        try {
            // The one table that is not per-strazak. It holds the unit's details, written through
            // a single model object in wypelnij_JednostkaOSP.
            String sql = "CREATE TABLE `JEDNOSTKA_OSP` (`WIERSZ_ID` INTEGER,`NAZWA` TEXT,`DATA_ZALOZENIA` TEXT,`ADRES` TEXT,`ADRES_EMAIL` TEXT,`STRONA_WWW` TEXT,`NUMER_RACHUNKU_BANKOWEGO` TEXT,`NUMER_KRS` TEXT,`NIP` TEXT,`KSRG` TEXT,`STAWKA_EKWIWALENT_AKCJE` TEXT,`STAWKA_EKWIWALENT_INNE` TEXT);";
            preparedStatementSqlite = polaczenieSQLite.prepareStatement(sql);
            preparedStatementSqlite.execute();
        } catch (SQLException ignored) {
        }
        finally {
            try {
                if (resultSetSqlite != null) resultSetSqlite.close();
                if (preparedStatementSqlite != null) preparedStatementSqlite.close();
                if (polaczenieSQLite != null) polaczenieSQLite.close();
            } catch (Exception ignored) {}
        }

    }

    private void utworzTabele_Strazak_Akcje_Alarm(){ // tworzenie tabeli alarmów akcji strażaka
        Connection polaczenieSQLite = DbManager.getConnectionToSQLite("jdbc:sqlite:"+nazwaBazyDanych);
        ResultSet resultSetSqlite = null;
        PreparedStatement preparedStatementSqlite = null;
        try {
            String sql = "CREATE TABLE `STRAZAK_AKCJE_ALARM` (`WIERSZ_ID` INTEGER,`NAZWA` TEXT,`RODZAJ` TEXT,`CZAS_ZALARMOWANIA` TEXT);";
            preparedStatementSqlite = polaczenieSQLite.prepareStatement(sql);
            preparedStatementSqlite.execute();
        } catch (SQLException ignored) {
        }
        finally {
            try {
                if (resultSetSqlite != null) resultSetSqlite.close();
                if (preparedStatementSqlite != null) preparedStatementSqlite.close();
                if (polaczenieSQLite != null) polaczenieSQLite.close();
            } catch (Exception ignored) {}
        }

    }

    private void utworzTabele_Statystyki_OSP(){ // tworzenie tabeli statystyka_osp
        Connection polaczenieSQLite = DbManager.getConnectionToSQLite("jdbc:sqlite:"+nazwaBazyDanych);
        ResultSet resultSetSqlite = null;
        PreparedStatement preparedStatementSqlite = null;
        try {
            String sql = "CREATE TABLE `STATYSTYKA_OSP` (`WIERSZ_ID`INTEGER,`LICZBA_AKCJI` TEXT,`LICZBA_WYDARZEN` TEXT,`LICZBA_ZAWODOW` TEXT,`LICZBA_INNYCH_DZIALAN` TEXT);";
            preparedStatementSqlite = polaczenieSQLite.prepareStatement(sql);
            preparedStatementSqlite.execute();
        } catch (SQLException ignored) {
        }
        finally {
            try {
                if (resultSetSqlite != null) resultSetSqlite.close();
                if (preparedStatementSqlite != null) preparedStatementSqlite.close();
                if (polaczenieSQLite != null) polaczenieSQLite.close();
            } catch (Exception ignored) {}
        }

    }

    /**
     * Each wypelnij method reads the current strazak's rows from Derby over a fresh connection. It
     * writes each row into the SQLite file through a new model object that is given the file's
     * JDBC URL. A SQLException is logged and the method returns, so a failure leaves that table
     * partly filled or empty and the run continues with the next step. Any other exception, such
     * as a row that insertData could not write to the file, is logged and rethrown, which ends the
     * run before the upload.
     */
    private void wypelnij_Tabele_Strazak(){
        // Try-with-resources closes the statement and then the connection. Closing the statement
        // also closes the ResultSet it produced, so the ResultSet needs no close of its own.
        try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
             Statement statement = connection.createStatement()) {
            // The id is concatenated straight into the SQL. The JDBC escape {fn
            // TIMESTAMPDIFF(SQL_TSI_YEAR, …)} counts years from the join date to
            // CURRENT_TIMESTAMP. DATA_WSTAPIENIA is a date string, so ' 00:00:00' is appended to
            // it and timestamp() can parse the result as midnight of that day.
            String sql = "SELECT IMIE,NAZWISKO,FUNKCJA,RODZAJ,NUMER_LEGITYMACJI,UDZIALWAKCJACH,STOPIEN,DATA_WSTAPIENIA,{fn TIMESTAMPDIFF(SQL_TSI_YEAR, timestamp(DATA_WSTAPIENIA || ' 00:00:00'), CURRENT_TIMESTAMP)} as \"STAZ_SLUZBY\" FROM STRAZACY WHERE STRAZAK_ID="+mojaSluzbaUzytkownikFx.getIdentyfikatorStrazaka();
            log.debug(sql);
            // Normally returns at most the row or rows matching the id; no row means the STRAZAK
            // table stays empty and the run goes on.
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()){
                // A new model object is made for each result row and given the file's URL. Each
                // row is written by its own insertData call, and nothing is batched.
                MojaSluzbaStrazakFx mojaSluzbaStrazakFx = new MojaSluzbaStrazakFx("jdbc:sqlite:"+nazwaBazyDanych);
                mojaSluzbaStrazakFx.setImie(resultSet.getString("IMIE"));
                mojaSluzbaStrazakFx.setNazwisko(resultSet.getString("NAZWISKO"));
                mojaSluzbaStrazakFx.setFunkcja(resultSet.getString("FUNKCJA"));
                mojaSluzbaStrazakFx.setRodzaj(resultSet.getString("RODZAJ"));
                mojaSluzbaStrazakFx.setNumerLegitymacji(resultSet.getString("NUMER_LEGITYMACJI"));
                mojaSluzbaStrazakFx.setUdzialWAkcjach(resultSet.getString("UDZIALWAKCJACH"));
                mojaSluzbaStrazakFx.setStopien(resultSet.getString("STOPIEN"));
                mojaSluzbaStrazakFx.setDataWstapienia(resultSet.getString("DATA_WSTAPIENIA"));
                // The computed year count is read as a string, because every column it lands in is
                // TEXT.
                mojaSluzbaStrazakFx.setStazSluzby(resultSet.getString("STAZ_SLUZBY"));
                mojaSluzbaStrazakFx.insertData();
            }

        }catch (SQLException s){
            // Only SQLExceptions are swallowed. Rows already inserted stay in the file and the
            // worker moves on to the next fill step.
            log.error(s);
        }catch (Exception e){
            log.error(e);
            // Wrapping in RuntimeException lets the exception leave a method that declares no
            // checked exceptions. It propagates out of call() and fails the task, so wyslijDane is
            // never reached.
            throw new RuntimeException(e);
        }
    }

    /**
     * One row per entry in AKCJE_UCZESTNICY for this strazak, joined to its action. The alarm time
     * comes from the action; start, end, time of participation and function come from the
     * participant row.
     */
    private void wypelnij_Tabele_Strazak_Akcje(){
        try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
             Statement statement = connection.createStatement()) {
            // POJAZDY is left-joined, so an action stays listed when the participant row has no
            // matching vehicle (a vehicle deleted from the archive). DATE(x) || ' ' || TIME(x)
            // gives the date and time separated by a space, and gives NULL when x is NULL.
            String sql = "SELECT AKCJE.AKCJA_ID as Identyfikator, AKCJE.NAZWA as Nazwa, AKCJE.RODZAJ as Rodzaj, DATE(AKCJE.CZAS_ALARMU) ||' ' ||TIME(AKCJE.CZAS_ALARMU) AS czasZaalarmowania, DATE(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA) ||' ' ||TIME(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA) AS czasRozpoczecia, DATE(AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA) ||' ' ||TIME(AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA) AS czasZakonczenia, AKCJE_UCZESTNICY.CZAS_UDZIALU as czasUdzialu, AKCJE_UCZESTNICY.FUNKCJA as Funkcja, POJAZDY.NAZWA as nazwaPojazdu FROM AKCJE, AKCJE_UCZESTNICY LEFT JOIN POJAZDY ON AKCJE_UCZESTNICY.POJAZD_ID=POJAZDY.POJAZD_ID WHERE AKCJE_UCZESTNICY.AKCJA_ID=AKCJE.AKCJA_ID AND AKCJE_UCZESTNICY.STRAZAK_ID="+mojaSluzbaUzytkownikFx.getIdentyfikatorStrazaka();
            log.debug(sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()){
                MojaSluzbaStrazakAkcjaFx mojaSluzbaStrazakAkcjaFx = new MojaSluzbaStrazakAkcjaFx("jdbc:sqlite:"+nazwaBazyDanych);
                // The JDBC getInt method returns 0 when the column is SQL NULL, so a missing id is
                // stored as 0, not as NULL.
                mojaSluzbaStrazakAkcjaFx.setIdentyfikator(resultSet.getInt("Identyfikator"));
                mojaSluzbaStrazakAkcjaFx.setNazwa(resultSet.getString("Nazwa"));
                mojaSluzbaStrazakAkcjaFx.setCzasZaalarmowania(resultSet.getString("czasZaalarmowania"));
                mojaSluzbaStrazakAkcjaFx.setCzasRozpoczecia(resultSet.getString("czasRozpoczecia"));
                mojaSluzbaStrazakAkcjaFx.setCzasZakonczenia(resultSet.getString("czasZakonczenia"));
                mojaSluzbaStrazakAkcjaFx.setCzasUdzialu(resultSet.getString("czasUdzialu"));
                mojaSluzbaStrazakAkcjaFx.setRodzaj(resultSet.getString("Rodzaj"));
                mojaSluzbaStrazakAkcjaFx.setFunkcja(resultSet.getString("Funkcja"));
                // Null when the LEFT JOIN found no vehicle for this participant row.
                mojaSluzbaStrazakAkcjaFx.setPojazd(resultSet.getString("nazwaPojazdu"));
                mojaSluzbaStrazakAkcjaFx.insertData();
            }

        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Start, end and duration are those of the event itself. Only the function comes from this
     * strazak's participant row.
     */
    private void wypelnij_Tabele_Strazak_Wydarzenia(){
        try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
             Statement statement = connection.createStatement()) {
            // Uses an inner join on WYDARZENIE_ID, so a participant row whose event no longer
            // exists yields no row. A NULL start or end time gives NULL for the whole concatenated
            // value.
            String sql = "SELECT WYDARZENIA.WYDARZENIE_ID as Identyfikator, WYDARZENIA.NAZWA as Nazwa, WYDARZENIA.RODZAJ as Rodzaj, DATE(WYDARZENIA.CZAS_ROZPOCZECIA) ||' ' ||TIME(WYDARZENIA.CZAS_ROZPOCZECIA) AS czasRozpoczecia, DATE(WYDARZENIA.CZAS_ZAKONCZENIA) ||' ' ||TIME(WYDARZENIA.CZAS_ZAKONCZENIA) AS czasZakonczenia, WYDARZENIA.CZAS_TRWANIA as czasTrwania, WYDARZENIA_UCZESTNICY.FUNKCJA as Funkcja FROM WYDARZENIA, WYDARZENIA_UCZESTNICY WHERE WYDARZENIA_UCZESTNICY.WYDARZENIE_ID=WYDARZENIA.WYDARZENIE_ID AND WYDARZENIA_UCZESTNICY.STRAZAK_ID="+mojaSluzbaUzytkownikFx.getIdentyfikatorStrazaka();
            log.debug(sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()){
                MojaSluzbaStrazakWydarzenieFx mojaSluzbaStrazakWydarzenieFx = new MojaSluzbaStrazakWydarzenieFx("jdbc:sqlite:"+nazwaBazyDanych);
                mojaSluzbaStrazakWydarzenieFx.setIdentyfikator(resultSet.getInt("Identyfikator"));
                mojaSluzbaStrazakWydarzenieFx.setNazwa(resultSet.getString("Nazwa"));
                mojaSluzbaStrazakWydarzenieFx.setRodzaj(resultSet.getString("Rodzaj"));
                mojaSluzbaStrazakWydarzenieFx.setCzasRozpoczecia(resultSet.getString("czasRozpoczecia"));
                mojaSluzbaStrazakWydarzenieFx.setCzasZakonczenia(resultSet.getString("czasZakonczenia"));
                mojaSluzbaStrazakWydarzenieFx.setCzasTrwania(resultSet.getString("czasTrwania"));
                mojaSluzbaStrazakWydarzenieFx.setFunkcja(resultSet.getString("Funkcja"));
                mojaSluzbaStrazakWydarzenieFx.insertData();
            }

        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * One row per competition the strazak entered. Place, level and kind are taken from the
     * competition, and both functions from the entry row.
     */
    private void wypelnij_Tabele_Strazak_Zawody(){
        try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
             Statement statement = connection.createStatement())
        {
            // The alias FunkcjaBojowka carries the FUNKCJA_BOJOWKA column into setFunkcjaBojowka.
            // MIEJSCE is read as "miejsce" and passed to setUzyskaneMiejsce.
            String sql = "SELECT ZAWODY.ZAWODY_ID as Identyfikator, ZAWODY.NAZWA as Nazwa, DATE(ZAWODY.CZAS_ROZPOCZECIA) ||' ' ||TIME(ZAWODY.CZAS_ROZPOCZECIA) AS czasRozpoczecia, DATE(ZAWODY.CZAS_ZAKONCZENIA) ||' ' ||TIME(ZAWODY.CZAS_ZAKONCZENIA) AS czasZakonczenia, ZAWODY.CZAS_TRWANIA as czasTrwania, ZAWODY_ZAWODNICY.FUNKCJA_SZTAFETA as FunkcjaSztafeta, ZAWODY_ZAWODNICY.FUNKCJA_BOJOWKA as FunkcjaBojowka, ZAWODY.MIEJSCE as miejsce, ZAWODY.SZCZEBEL as szczebel, ZAWODY.RODZAJ as rodzaj FROM ZAWODY, ZAWODY_ZAWODNICY WHERE ZAWODY.ZAWODY_ID=ZAWODY_ZAWODNICY.ZAWODY_ID AND ZAWODY_ZAWODNICY.STRAZAK_ID="+mojaSluzbaUzytkownikFx.getIdentyfikatorStrazaka();
            log.debug(sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()){
                MojaSluzbaStrazakZawodyFx mojaSluzbaStrazakZawodyFx = new MojaSluzbaStrazakZawodyFx("jdbc:sqlite:"+nazwaBazyDanych);
                mojaSluzbaStrazakZawodyFx.setIdentyfikator(resultSet.getInt("Identyfikator"));
                mojaSluzbaStrazakZawodyFx.setNazwa(resultSet.getString("Nazwa"));
                mojaSluzbaStrazakZawodyFx.setCzasRozpoczecia(resultSet.getString("czasRozpoczecia"));
                mojaSluzbaStrazakZawodyFx.setCzasZakonczenia(resultSet.getString("czasZakonczenia"));
                mojaSluzbaStrazakZawodyFx.setCzasTrwania(resultSet.getString("czasTrwania"));
                mojaSluzbaStrazakZawodyFx.setFunkcjaSztafeta(resultSet.getString("FunkcjaSztafeta"));
                mojaSluzbaStrazakZawodyFx.setFunkcjaBojowka(resultSet.getString("FunkcjaBojowka"));
                mojaSluzbaStrazakZawodyFx.setUzyskaneMiejsce(resultSet.getString("miejsce"));
                mojaSluzbaStrazakZawodyFx.setSzczebel(resultSet.getString("szczebel"));
                mojaSluzbaStrazakZawodyFx.setRodzaj(resultSet.getString("rodzaj"));
                mojaSluzbaStrazakZawodyFx.insertData();
            }

        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Fills STRAZAK_INNE_DZIALANIA from the CWICZENIA tables. The participant table links through
     * its CWICZENIA_ID column to CWICZENIE_ID in CWICZENIA.
     */
    private void wypelnij_Strazak_Inne_Dzialania(){
        try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
             Statement statement = connection.createStatement()) {
            String sql = "SELECT CWICZENIA.CWICZENIE_ID as Identyfikator, CWICZENIA.NAZWA as Nazwa, CWICZENIA.RODZAJ as Rodzaj, DATE(CWICZENIA.CZAS_ROZPOCZECIA) ||' ' ||TIME(CWICZENIA.CZAS_ROZPOCZECIA) AS czasRozpoczecia, DATE(CWICZENIA.CZAS_ZAKONCZENIA) ||' ' ||TIME(CWICZENIA.CZAS_ZAKONCZENIA) AS czasZakonczenia, CWICZENIA.CZAS_TRWANIA as czasTrwania, CWICZENIA_UCZESTNICY.FUNKCJA as Funkcja FROM CWICZENIA, CWICZENIA_UCZESTNICY WHERE CWICZENIA.CWICZENIE_ID=CWICZENIA_UCZESTNICY.CWICZENIA_ID AND CWICZENIA_UCZESTNICY.STRAZAK_ID="+mojaSluzbaUzytkownikFx.getIdentyfikatorStrazaka();
            log.debug(sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()){
                MojaSluzbaStrazakInneDzialanieFx mojaSluzbaStrazakInneDzialanieFx = new MojaSluzbaStrazakInneDzialanieFx("jdbc:sqlite:"+nazwaBazyDanych);
                mojaSluzbaStrazakInneDzialanieFx.setIdentyfikator(resultSet.getInt("Identyfikator"));
                mojaSluzbaStrazakInneDzialanieFx.setNazwa(resultSet.getString("Nazwa"));
                // Derby turns the unquoted alias Rodzaj into RODZAJ, and ResultSet lookups by
                // label ignore case, so "rodzaj" finds it.
                mojaSluzbaStrazakInneDzialanieFx.setRodzaj(resultSet.getString("rodzaj"));
                mojaSluzbaStrazakInneDzialanieFx.setCzasRozpoczecia(resultSet.getString("czasRozpoczecia"));
                mojaSluzbaStrazakInneDzialanieFx.setCzasZakonczenia(resultSet.getString("czasZakonczenia"));
                mojaSluzbaStrazakInneDzialanieFx.setCzasTrwania(resultSet.getString("czasTrwania"));
                mojaSluzbaStrazakInneDzialanieFx.setFunkcja(resultSet.getString("Funkcja"));
                mojaSluzbaStrazakInneDzialanieFx.insertData();
            }

        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes each payment of this strazak and joins STRAZACY on KSIEGOWY_ID, so the receiver's name
     * comes from the strazak who took the payment. The join is inner, so a payment whose
     * KSIEGOWY_ID is NULL or matches no row in STRAZACY is not copied.
     */
    private void wypelnij_Strazak_Skladki(){
        try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
             Statement statement = connection.createStatement()) {
            // IMIE || ' ' || NAZWISKO gives the first name and surname joined by one space. If
            // either part is NULL, the whole value is NULL.
            String sql = "SELECT SKLADKI.SKLADKA_ID as Identyfikator, SKLADKI.WYSOKOSC_SKLADKI as WysokoscSkladki, SKLADKI.DATA_OPLACENIA as dataOplacenia, SKLADKI.ROK as rokSkladki, STRAZACY.IMIE || ' ' || STRAZACY.NAZWISKO as kwoteOtrzymal, SKLADKI.RODZAJ as rodzajSkladki FROM STRAZACY, SKLADKI WHERE STRAZACY.STRAZAK_ID=SKLADKI.KSIEGOWY_ID AND SKLADKI.STRAZAK_ID="+mojaSluzbaUzytkownikFx.getIdentyfikatorStrazaka();
            log.debug(sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()){
                MojaSluzbaStrazakSkladkiFx mojaSluzbaStrazakSkladkiFx = new MojaSluzbaStrazakSkladkiFx("jdbc:sqlite:"+nazwaBazyDanych);
                mojaSluzbaStrazakSkladkiFx.setIdentyfikator(resultSet.getInt("Identyfikator"));
                mojaSluzbaStrazakSkladkiFx.setWysokoscSkladki(resultSet.getString("WysokoscSkladki"));
                mojaSluzbaStrazakSkladkiFx.setDataWplaty(resultSet.getString("dataOplacenia"));
                mojaSluzbaStrazakSkladkiFx.setSkladkaZaRok(resultSet.getString("rokSkladki"));
                // The receiver's full name is built in SQL and stored as one TEXT value.
                mojaSluzbaStrazakSkladkiFx.setPrzyjmujacyWplate(resultSet.getString("kwoteOtrzymal"));
                mojaSluzbaStrazakSkladkiFx.setRodzajWplaty(resultSet.getString("rodzajSkladki"));
                mojaSluzbaStrazakSkladkiFx.insertData();
            }

        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * The ownership table UMUNDUROWANIE_WLASC links the strazak to items. Each ownership row gives
     * one output row, so an item linked twice to the same strazak is written twice.
     */
    private void wypelnij_Strazak_Umundurowanie(){
        try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
             Statement statement = connection.createStatement()) {
            // The state comes from the UMUNDUROWANIE item row, not from the ownership row.
            String sql = "SELECT UMUNDUROWANIE.UMUNDUROWANIE_ID as Identyfikator, UMUNDUROWANIE.NAZWA as nazwa, UMUNDUROWANIE.RODZAJ as rodzaj, UMUNDUROWANIE.STAN as stan FROM UMUNDUROWANIE_WLASC, UMUNDUROWANIE WHERE UMUNDUROWANIE_WLASC.UMUNDUROWANIE_ID=UMUNDUROWANIE.UMUNDUROWANIE_ID AND UMUNDUROWANIE_WLASC.STRAZAK_ID="+mojaSluzbaUzytkownikFx.getIdentyfikatorStrazaka();
            log.debug(sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()){
                MojaSluzbaStrazakUmundurowanieFx mojaSluzbaStrazakUmundurowanieFx = new MojaSluzbaStrazakUmundurowanieFx("jdbc:sqlite:"+nazwaBazyDanych);
                mojaSluzbaStrazakUmundurowanieFx.setIdentyfikator(resultSet.getInt("Identyfikator"));
                mojaSluzbaStrazakUmundurowanieFx.setNazwa(resultSet.getString("nazwa"));
                mojaSluzbaStrazakUmundurowanieFx.setRodzaj(resultSet.getString("rodzaj"));
                mojaSluzbaStrazakUmundurowanieFx.setStan(resultSet.getString("stan"));
                mojaSluzbaStrazakUmundurowanieFx.insertData();
            }

        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * The join with STRAZACY adds no columns. It only keeps the trainings whose STRAZAK_ID also
     * exists in STRAZACY, and the id filter narrows them to this strazak.
     */
    private void wypelnij_Strazak_Szkolenia(){
        try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
             Statement statement = connection.createStatement()) {
            // The dates are read as they are stored, with no DATE/TIME formatting such as the
            // action, event and competition queries use.
            String sql = "SELECT STRAZACY_SZKOLENIA.SZKOLENIE_ID as Identyfikator, STRAZACY_SZKOLENIA.NAZWA as nazwa, STRAZACY_SZKOLENIA.DATA_ROZPOCZECIA as dataRozpoczecia, STRAZACY_SZKOLENIA.DATA_ZAKONCZENIA as dataZakonczenia, STRAZACY_SZKOLENIA.DATA_WAZNOSCI as dataWaznosci, STRAZACY_SZKOLENIA.UWAGI as uwagi, STRAZACY_SZKOLENIA.NUMER_ZASWIADCZENIA as numerZaswiadczenia FROM STRAZACY, STRAZACY_SZKOLENIA WHERE STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND STRAZACY_SZKOLENIA.STRAZAK_ID="+mojaSluzbaUzytkownikFx.getIdentyfikatorStrazaka();
            log.debug(sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()){
                MojaSluzbaStrazakSzkoleniaFx mojaSluzbaStrazakSzkoleniaFx = new MojaSluzbaStrazakSzkoleniaFx("jdbc:sqlite:"+nazwaBazyDanych);
                mojaSluzbaStrazakSzkoleniaFx.setIdentyfikator(resultSet.getInt("Identyfikator"));
                mojaSluzbaStrazakSzkoleniaFx.setNazwa(resultSet.getString("nazwa"));
                mojaSluzbaStrazakSzkoleniaFx.setDataRozpoczecia(resultSet.getString("dataRozpoczecia"));
                mojaSluzbaStrazakSzkoleniaFx.setDataZakonczenia(resultSet.getString("dataZakonczenia"));
                mojaSluzbaStrazakSzkoleniaFx.setDataWaznosci(resultSet.getString("dataWaznosci"));
                mojaSluzbaStrazakSzkoleniaFx.setUwagi(resultSet.getString("uwagi"));
                mojaSluzbaStrazakSzkoleniaFx.setNumerZaswiadczenia(resultSet.getString("numerZaswiadczenia"));
                mojaSluzbaStrazakSzkoleniaFx.insertData();
            }

        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the same pattern as the training query: STRAZACY only gates the rows, and the exam data
     * come from STRAZACY_BADANIA.
     */
    private void wypelnij_Strazak_Badania(){
        try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
             Statement statement = connection.createStatement()) {
            // The source column NR_ZASWIADCZENIA is aliased numerZaswiadczenia, which is the label
            // read below.
            String sql = "SELECT STRAZACY_BADANIA.BADANIA_ID as Identyfikator, STRAZACY_BADANIA.NAZWA as nazwa, STRAZACY_BADANIA.DATA_BADANIA as dataBadania, STRAZACY_BADANIA.DATA_WAZNOSCI as dataWaznosci, STRAZACY_BADANIA.NR_ZASWIADCZENIA as numerZaswiadczenia, STRAZACY_BADANIA.UWAGI as uwagi FROM STRAZACY, STRAZACY_BADANIA WHERE STRAZACY.STRAZAK_ID=STRAZACY_BADANIA.STRAZAK_ID AND STRAZACY_BADANIA.STRAZAK_ID="+mojaSluzbaUzytkownikFx.getIdentyfikatorStrazaka();
            log.debug(sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()){
                MojaSluzbaStrazakBadaniaFx mojaSluzbaStrazakBadaniaFx = new MojaSluzbaStrazakBadaniaFx("jdbc:sqlite:"+nazwaBazyDanych);
                mojaSluzbaStrazakBadaniaFx.setIdentyfikator(resultSet.getInt("Identyfikator"));
                mojaSluzbaStrazakBadaniaFx.setNazwa(resultSet.getString("nazwa"));
                mojaSluzbaStrazakBadaniaFx.setDataBadania(resultSet.getString("dataBadania"));
                mojaSluzbaStrazakBadaniaFx.setDataWaznosci(resultSet.getString("dataWaznosci"));
                mojaSluzbaStrazakBadaniaFx.setNumerZaswiadczenia(resultSet.getString("numerZaswiadczenia"));
                mojaSluzbaStrazakBadaniaFx.setUwagi(resultSet.getString("uwagi"));
                mojaSluzbaStrazakBadaniaFx.insertData();
            }

        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Copies each decoration with its award date, card number and remarks. STRAZACY is joined only
     * to require that the owner exists.
     */
    private void wypelnij_Strazak_Odznaczenia(){
        try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
             Statement statement = connection.createStatement()) {
            String sql = "SELECT STRAZACY_ODZNACZENIA.ODZNACZENIE_ID as Identyfikator, STRAZACY_ODZNACZENIA.NAZWA as nazwa, STRAZACY_ODZNACZENIA.DATA_NADANIA as dataNadania, STRAZACY_ODZNACZENIA.NUMER_LEGITYMACJI as numerLegitymacji, STRAZACY_ODZNACZENIA.UWAGI as uwagi FROM STRAZACY, STRAZACY_ODZNACZENIA WHERE STRAZACY.STRAZAK_ID=STRAZACY_ODZNACZENIA.STRAZAK_ID AND STRAZACY_ODZNACZENIA.STRAZAK_ID="+mojaSluzbaUzytkownikFx.getIdentyfikatorStrazaka();
            log.debug(sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()){
                MojaSluzbaStrazakOdznaczeniaFx mojaSluzbaStrazakOdznaczeniaFx = new MojaSluzbaStrazakOdznaczeniaFx("jdbc:sqlite:"+nazwaBazyDanych);
                mojaSluzbaStrazakOdznaczeniaFx.setIdentyfikator(resultSet.getInt("Identyfikator"));
                mojaSluzbaStrazakOdznaczeniaFx.setNazwa(resultSet.getString("nazwa"));
                mojaSluzbaStrazakOdznaczeniaFx.setDataNadania(resultSet.getString("dataNadania"));
                mojaSluzbaStrazakOdznaczeniaFx.setNumerLegitymacji(resultSet.getString("numerLegitymacji"));
                mojaSluzbaStrazakOdznaczeniaFx.setUwagi(resultSet.getString("uwagi"));
                mojaSluzbaStrazakOdznaczeniaFx.insertData();
            }

        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Copies the steps of the strazak's service record, one output row per STRAZACY_PRZEBIEGSLUZBY
     * row.
     */
    private void wypelnij_Strazak_Przebieg_Sluzby(){
        try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
             Statement statement = connection.createStatement()) {
            // The RODZAJ column is read under the alias stanowisko, so the kind of step becomes
            // the stanowisko value of the copied row.
            String sql = "SELECT STRAZACY_PRZEBIEGSLUZBY.SLUZBA_ID as Identyfikator, STRAZACY_PRZEBIEGSLUZBY.RODZAJ as stanowisko, STRAZACY_PRZEBIEGSLUZBY.DATA_ROZPOCZECIA as dataRozpoczecia, STRAZACY_PRZEBIEGSLUZBY.DATA_ZAKONCZENIA as dataZakonczenia, STRAZACY_PRZEBIEGSLUZBY.OPIS as opis FROM STRAZACY, STRAZACY_PRZEBIEGSLUZBY WHERE STRAZACY.STRAZAK_ID=STRAZACY_PRZEBIEGSLUZBY.STRAZAK_ID AND STRAZACY_PRZEBIEGSLUZBY.STRAZAK_ID="+mojaSluzbaUzytkownikFx.getIdentyfikatorStrazaka();
            log.debug(sql);
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()){
                MojaSluzbaStrazakPrzebiegSluzbyFx mojaSluzbaStrazakPrzebiegSluzbyFx = new MojaSluzbaStrazakPrzebiegSluzbyFx("jdbc:sqlite:"+nazwaBazyDanych);
                mojaSluzbaStrazakPrzebiegSluzbyFx.setIdentyfikator(resultSet.getInt("Identyfikator"));
                mojaSluzbaStrazakPrzebiegSluzbyFx.setStanowisko(resultSet.getString("stanowisko"));
                mojaSluzbaStrazakPrzebiegSluzbyFx.setDataRozpoczecia(resultSet.getString("dataRozpoczecia"));
                mojaSluzbaStrazakPrzebiegSluzbyFx.setDataZakonczenia(resultSet.getString("dataZakonczenia"));
                mojaSluzbaStrazakPrzebiegSluzbyFx.setOpis(resultSet.getString("opis"));
                mojaSluzbaStrazakPrzebiegSluzbyFx.insertData();
            }

        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the unit's data through JednostkaOSPM and writes it through one
     * MojaSluzbaJednostkaOSPFx and one insertData call. Unlike the per-strazak fills, it has no
     * catch, so any exception here goes straight out of call() and fails the task.
     */
    private void wypelnij_JednostkaOSP(){
        JednostkaOSPM jednostkaOSPM = new JednostkaOSPM();
        // Must run before the getters below, which read what pobierzDane loaded.
        jednostkaOSPM.pobierzDane();

        MojaSluzbaJednostkaOSPFx mojaSluzbaJednostkaOSPFx = new MojaSluzbaJednostkaOSPFx("jdbc:sqlite:"+nazwaBazyDanych);

        String nazwaJednostki = jednostkaOSPM.getNazwaJednostki();
        String wojewodztwo= jednostkaOSPM.getWojewodztwo();
        String powiat= jednostkaOSPM.getPowiat();
        String gmina= jednostkaOSPM.getGmina();
        String kodPocztowy= jednostkaOSPM.getKodPocztowy();
        String miejscowosc = jednostkaOSPM.getMiejscowosc();
        String ulica = jednostkaOSPM.getUlica();
        String numerPosesji = jednostkaOSPM.getNumerPosesji();
        String stronaWWW = jednostkaOSPM.getStronaInternetowa();
        String stawkaEkwiwalentAkcje =jednostkaOSPM.getStawkaEkwiwalentZaAkcje();
        String stawkaEkwiwalentInne = jednostkaOSPM.getStawkaEkwiwalentZaInneDzialania();
        String ksrg= jednostkaOSPM.getKsrg();
        String numerRachunkuBankowego = jednostkaOSPM.getNumerRachunkuBankowego();
        String adresEmail = jednostkaOSPM.getAdresEmail();
        String krs= jednostkaOSPM.getKrs();
        String nip=jednostkaOSPM.getNip();
        jednostkaOSPM.getDataZalozeniaOSP();

        // Joins the address parts into one string. For example, parts W, P, G, U, 1, K and M give
        // "Województwo: W, Powiat: P, Gmina: G adres: ul. U 1 K M". A null part appears as the
        // text "null", because Java string concatenation turns null into that word.
        mojaSluzbaJednostkaOSPFx.setAdres("Województwo: "+wojewodztwo+", Powiat: "+powiat+", Gmina: "+gmina+" adres: ul. "+ulica + " " + numerPosesji+" "+kodPocztowy + " "+miejscowosc);
        mojaSluzbaJednostkaOSPFx.setAdresEmail(adresEmail);
        mojaSluzbaJednostkaOSPFx.setStronaWww(stronaWWW);
        mojaSluzbaJednostkaOSPFx.setDataZalozenia("");
        mojaSluzbaJednostkaOSPFx.setKsrg(ksrg);
        mojaSluzbaJednostkaOSPFx.setNazwa(nazwaJednostki);
        mojaSluzbaJednostkaOSPFx.setNip(nip);
        mojaSluzbaJednostkaOSPFx.setNumerKrs(krs);
        mojaSluzbaJednostkaOSPFx.setNumerRachunkuBankowego(numerRachunkuBankowego);
        mojaSluzbaJednostkaOSPFx.setStawkaEkwiwalentAkcje(stawkaEkwiwalentAkcje);
        mojaSluzbaJednostkaOSPFx.setStawkaEkwiwalentInne(stawkaEkwiwalentInne);

        // Writes the unit row through the model, using the URL given to its constructor.
        mojaSluzbaJednostkaOSPFx.insertData();
    }

    /**
     * Returns the user object that the next run will read.
     */
    public MojaSluzbaUzytkownikFx getMojaSluzbaUzytkownikFx() {
        return mojaSluzbaUzytkownikFx;
    }

    /**
     * Must be called before wygenerujDane or wyslijDane, because both read the strazak name, the
     * id or the FTP settings from this object.
     */
    public void setMojaSluzbaUzytkownikFx(MojaSluzbaUzytkownikFx mojaSluzbaUzytkownikFx) {
        this.mojaSluzbaUzytkownikFx = mojaSluzbaUzytkownikFx;
    }

    /**
     * Returns the path of the latest run's file. It is read without the instance lock, so a worker
     * that is starting may replace it at any moment.
     */
    public String getNazwaBazyDanych() {
        return nazwaBazyDanych;
    }

    /**
     * Any value set here is overwritten by the next worker at the start of its call(). It matters
     * only for a later wyslijDane called directly.
     */
    public void setNazwaBazyDanych(String nazwaBazyDanych) {
        this.nazwaBazyDanych = nazwaBazyDanych;
    }

    /**
     * Builds the Task whose call() does the whole run on the worker thread. Progress moves in
     * tenths: after the first two tables, after the rest of the tables, and then in steps through
     * the fill methods. Before the first updateProgress, a Task reports progress -1, which a
     * ProgressBar shows as indeterminate.
     */
    private Task createWorker() {
        return new Task() {

            @Override
            protected Object call() throws Exception {
                // Locking on the outer instance means that only one worker at a time uses
                // nazwaBazyDanych and the file. A second worker of this instance blocks here until
                // the first has finished, upload included.
                synchronized (MojaSluzbaDane.this) {
                // tworzenie pliku bazy danych
                String aktualnyCzas = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Calendar.getInstance().getTime());
                // nazwa pliku
                nazwaBazyDanych = "Tymczasowe" + File.separator + "MojaSluzba" + File.separator + mojaSluzbaUzytkownikFx.getStrazak() + "_BazaDanych_" + aktualnyCzas + ".sqlite";
                // the login panel empties Tymczasowe at every start, MojaSluzba included
                new File(nazwaBazyDanych).getParentFile().mkdirs();

                // Posts the text to the message property, which the listener in wygenerujDane
                // copies into the label on the UI thread.
                updateMessage("Trwa generowanie pliku");

                utworzTabele_Strazak();
                utworzTabele_Strazak_Akcje();
                // Clears the label once the first two tables exist. It stays empty until "Gotowe"
                // unless the task fails.
                updateMessage("");
                // updateProgress(1,10) sets progress to 1/10 = 0.1, so the bound bar shows one
                // tenth.
                updateProgress(1,10);
                utworzTabele_Strazak_Wydarzenia();
                utworzTabele_Strazak_Zawody();
                utworzTabele_Strazak_Inne_Dzialania();
                utworzTabele_Strazak_Skladki();
                updateProgress(2,10);
                utworzTabele_Strazak_Umundurowanie();
                utworzTabele_Strazak_Szkolenia();
                utworzTabele_Strazak_Badania();
                utworzTabele_Strazak_Odznaczenia();
                utworzTabele_Strazak_Przebieg_Sluzby();
                utworzTabele_JednostkaOSP();

                // Reached after all twelve CREATE TABLE steps, so the bar shows 0.3 before any
                // data is copied.
                updateProgress(3,10);

                // The fills run only after every table has been created, because each fill inserts
                // into the tables made above.
                wypelnij_Tabele_Strazak();
                updateProgress(4,10);
                wypelnij_Tabele_Strazak_Akcje();
                updateProgress(5,10);
                wypelnij_Tabele_Strazak_Wydarzenia();
                wypelnij_Tabele_Strazak_Zawody();
                wypelnij_Strazak_Inne_Dzialania();

                // The progress steps are uneven: three fills run between 0.5 and 0.6, and one fill
                // each between 0.8 and 0.9.
                updateProgress(6,10);
                wypelnij_Strazak_Skladki();
                wypelnij_Strazak_Umundurowanie();

                updateProgress(7,10);
                wypelnij_Strazak_Szkolenia();
                wypelnij_Strazak_Badania();

                updateProgress(8,10);
                wypelnij_Strazak_Odznaczenia();
                updateProgress(9,10);
                wypelnij_Strazak_Przebieg_Sluzby();
                // The unit data is written last, after all the per-strazak tables are filled.
                wypelnij_JednostkaOSP();


                // 10/10 = 1.0 fills the bar before the upload starts, so the bar does not follow
                // the FTP transfer.
                updateProgress(10,10);
                updateMessage("Gotowe");

                // Runs inside the lock and on the worker thread, so the label reads "Gotowe" while
                // the file is still being sent. If the upload throws, the task fails and the
                // failure handler replaces that text.
                wyslijDane();
                // Becomes the task's value and moves it to SUCCEEDED. No success handler is
                // registered in wygenerujDane.
                return true;
                }
            }
        };
    }
}
