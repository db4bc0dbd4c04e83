/*
 * Repairs the program installation in the background while a progress window tracks the work.
 * diagnozujProgram starts a Task thread. The task runs its steps in order: it deletes library
 * files not on the required list, checks and repairs the Derby tables, creates the required
 * folders, and then adjusts the SQLite database. Progress and the "Gotowe" message are bound to
 * the window, which closes when "Gotowe" arrives. The success and failure handlers run on the
 * JavaFX thread, where success also resets the structure check flag to "NIE".
 * diagnozujStruktureBibliotek separately downloads named libraries over FTP.
 */
package pl.zaldetec.Inne_Funkcje.Aktualizacja;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.concurrent.Task;
import javafx.scene.control.Alert;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.BazyDanych.ApacheDerby.DostosowywanieBazyDanychDerby;
import pl.zaldetec.BazyDanych.SQLite.DostosowywanieBazyDanychSQLite;
import pl.zaldetec.Inne_Funkcje.FTP.FTPKlient;
import pl.zaldetec.Inne_Funkcje.Ustawienia.UstawieniaProgramu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Komponenty.OknaInne.OknoZProgresBarem;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class StrukturaZaldeTec {

    private final static Logger log = Logger.getLogger(StrukturaZaldeTec.class);
    /**
     * Replaced by each diagnozujProgram call; the listeners and handlers refer to the current
     * task.
     */
    private Task task;

    public void diagnozujProgram() {

        task = createWorker();
        OknoZProgresBarem oknoZProgresBarem = new OknoZProgresBarem();
        oknoZProgresBarem.getStage().show();
        ProgressBar progressBar = oknoZProgresBarem.getProgressBar();
        Label statusLabel = oknoZProgresBarem.getStatusLabel();
        // Any earlier binding is cleared before the bar follows this task's progress.
        progressBar.progressProperty().unbind();
        progressBar.progressProperty().bind(task.progressProperty());
        task.messageProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable,
                                String oldValue, String newValue) {
                statusLabel.setText(newValue);
                // "Gotowe" is only sent as the final step of call(), so the window stays open
                // until all steps have finished.
                if (newValue.equals("Gotowe")) {
                    oknoZProgresBarem.getStage().close();
                }
            }
        });
        // po udanej diagnozie (watek JavaFX): zapis flagi i komunikat o powodzeniu
        task.setOnSucceeded(event -> {
            // This runs only when call() returns normally, after "Gotowe" has already closed the
            // window.
            new UstawieniaProgramu().ustawSprawdzStruktureBazyDanych("NIE");
            pokazOknoDialogowePowodzenie();
        });
        // On an exception the window must be closed here, because "Gotowe" is never sent.
        task.setOnFailed(event -> {
            log.error("Błąd podczas diagnozy programu", task.getException());
            oknoZProgresBarem.getStage().close();
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setContentText("Nie udało się wykonać diagnozy programu!");
            alert.showAndWait();
        });
        // The work runs off the JavaFX thread, and the method returns at once without waiting.
        Thread th = new Thread(task);
        th.start();
    }

    /**
     * Tries every name even after a failure. The result is empty when all downloads succeed or the
     * list is empty. Otherwise it lists each failure, for example "Nie udało się pobrać: a.jar, ".
     */
    public String diagnozujStruktureBibliotek(ArrayList<String> bibliotekiDoPobrania) {
        String message = "";
        FTPKlient ftpKlient = new FTPKlient("ftp.pliki.example", "konto@pliki.example", "FTP_PASSWORD");
        for (String dana : bibliotekiDoPobrania) {
            boolean isDownload = ftpKlient.pobierzPlikZFTP(dana, dana);
            if (isDownload) {
                log.info("Pobrano biblioteki: " + dana);
            } else {
                message = message + "Nie udało się pobrać: " + dana + ", ";
                log.error("Nie pobrano biblioteki: " + dana);
            }
        }
        return message;
    }

    private Task createWorker() {
        return new Task() {
            @Override
            protected Object call() throws Exception {
                // Progress moves 1, 2, 5, 7, 9, 10 out of 10. The Derby steps come before the
                // folder repair, and SQLite comes last.
                updateProgress(1, 10);
                usunNiepotrzebneBiblioteki(Metody.getListFileFromDirectory("lib"), Stale.listaWymaganychBibliotek());
                updateProgress(2, 10);
                diagnozujTabeleBazyApacheDerbyIJezeliBrakujeToDodaj();
                updateProgress(5, 10);
                dostosujBazeDanychApacheDerby();
                repairsStructureDirectory();
                updateProgress(7, 10);
                diagnozujINaprawBazeDanychSQLite();
                updateProgress(9, 10);
                updateProgress(10, 10);
                updateMessage("Gotowe");
                return true;
            }
        };
    }

    /**
     * Each folder entry is checked against every required name by exact equals. An entry that
     * matches none is deleted, using the entry string as its path, so any name that is not listed
     * is removed.
     */
    private void usunNiepotrzebneBiblioteki(ArrayList<String> bibliotekiWFolderze, ArrayList<String> potrzebneBiblioteki) {
        log.info("Usuwanie niepotrzebnych bibliotek: Liczba bibliotek w folderze: " + bibliotekiWFolderze.size() + " liczba potrzebnych bibliotek: " + potrzebneBiblioteki.size());
        for (int licznikZewnetrzny = 0; licznikZewnetrzny < bibliotekiWFolderze.size(); licznikZewnetrzny++) {
            boolean flagaUsun = true;
            for (int iicznikWewnetrzny = 0; iicznikWewnetrzny < potrzebneBiblioteki.size(); iicznikWewnetrzny++) {
                if (bibliotekiWFolderze.get(licznikZewnetrzny).equals(potrzebneBiblioteki.get(iicznikWewnetrzny))) {
                    flagaUsun = false;
                }
            }
            if (flagaUsun == true) {
                usunPlik(bibliotekiWFolderze.get(licznikZewnetrzny));
                log.info("Usunięto plik biblioteki: " + bibliotekiWFolderze.get(licznikZewnetrzny));
            }
        }
    }

    /**
     * The boolean result of delete is ignored.
     */
    private void usunPlik(String sciezka) {
        File file = new File(sciezka);
        file.delete();
    }

    /**
     * mkdirs also creates missing parent folders and leaves existing ones untouched.
     */
    private void repairsStructureDirectory() {
        String[] wymaganeFoldery = Stale.listaWymaganychFolderow();
        for (String dana : wymaganeFoldery) {
            new File(dana).mkdirs();
        }
    }

    /**
     * If no Derby connection is available, System.exit(0) ends the whole JVM from the worker
     * thread, so neither task handler runs.
     */
    private void diagnozujTabeleBazyApacheDerbyIJezeliBrakujeToDodaj() {
        Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
        if (connection != null) {
            DostosowywanieBazyDanychDerby dostosowywanieBazyDanychDerby = new DostosowywanieBazyDanychDerby();
            dostosowywanieBazyDanychDerby.checkTableExistIFNotExistCreate();
        } else {
            System.exit(0);
        }
    }

    /**
     * Opens its own connection again and exits the program the same way when it is null.
     */
    private void dostosujBazeDanychApacheDerby() {
        Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
        if (connection != null) {
            DostosowywanieBazyDanychDerby dostosowywanieBazyDanychDerby = new DostosowywanieBazyDanychDerby();
            dostosowywanieBazyDanychDerby.repairDataBase();
        } else {
            System.exit(0);
        }
    }

    /**
     * Runs last, after the folders exist.
     */
    private void diagnozujINaprawBazeDanychSQLite() {
        DostosowywanieBazyDanychSQLite structureDatabaseSQLite = new DostosowywanieBazyDanychSQLite();
        structureDatabaseSQLite.dostosujBazeSQLite();
    }

    private void pokazOknoDialogowePowodzenie() {
        //wyswietla sie po zakonczeniu diagnozy
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("Wiadomość");
        alert.setHeaderText("Powodzenie");
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText("Z powodzeniem wykonano diagnozę i naprawiono strukturę programu!");
        alert.showAndWait();
    }
}
