/*
 * Sends either the Derby database folder or the SQLite file to the FTP account from the program
 * settings and opens the window that lists the databases stored there. A send runs on its own
 * thread and holds a shared lock. It zips the data into Tymczasowe, uploads the archive with a
 * progress window, and uploads an XML with the sender, date and description. It then updates the
 * shared settings file on the server and the local copy with the newest upload. The result is
 * reported in an alert on the JavaFX thread once the lock is released.
 */
package pl.zaldetec.Inne_Funkcje.FTP;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javafx.application.Platform;
import javafx.scene.control.Alert;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Ustawienia.UstawieniaProgramu;
import pl.zaldetec.Inne_Funkcje.Ustawienia.UstawieniaWersjaWielostanowiskowa;
import pl.zaldetec.Inne_Funkcje.Utils.Aktywnosc;
import pl.zaldetec.Inne_Funkcje.Utils.StringUtils;
import pl.zaldetec.Inne_Funkcje.Utils.XmlInformationDatabase;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Praca wielostanowiskowa: wysyłanie bazy danych Apache Derby i bazy plików SQLite na konto FTP z
 * ustawień programu oraz okno z bazami dostępnymi na tym koncie.
 * Na koncie leżą: archiwum BazaDanych_&lt;czas&gt;.zip / BazaPlikow_&lt;czas&gt;.zip z jednym
 * folderem głównym (folder bazy Derby, folder z plikiem SQLite), obok &lt;nazwa&gt;.xml ze
 * szczegółami (XmlInformationDatabase) oraz wspólny ustawieniaFTP.xml z danymi najnowszej wysyłki.
 */
public class WersjaWielostanowiskowaFTP {

    private static final Logger log = Logger.getLogger(WersjaWielostanowiskowaFTP.class);

    /**
     * Obie wysyłki zmieniają ten sam ustawieniaFTP.xml, więc wykonują się po kolei.
     */
    private static final Object blokada = new Object();

    /**
     * Opens the FXML window listing the bases on the FTP account. It is resizable but not full
     * screen, and styled like the modules.
     */
    public void wyswietlTabeleZBazamiDanychDoPobrania() {
        Aktywnosc aktywnosc = new Aktywnosc();
        aktywnosc.setFxml("/Fxml/Inne_Funkcje/Tabele/TabelaDostepneBazyDanychNaKoncieFTP.fxml");
        aktywnosc.setTytulOkna("Bazy danych na koncie FTP");
        aktywnosc.setZmianaRozmiaru(true);
        aktywnosc.setPelnyEkran(false);
        aktywnosc.setStylCss(Stale.stylModulow);
        aktywnosc.otworzOkno();
    }

    /**
     * Settings are read again on every call, so a Derby location changed in the settings is used
     * by the next send.
     */
    public void wyslijBazeDanychNaFTP(String uzytkownik, String opis) {
        UstawieniaProgramu ustawieniaProgramu = new UstawieniaProgramu();
        ustawieniaProgramu.pobierzUstawienia();
        wyslijWTle(new File(ustawieniaProgramu.getLokalizacjaBazyDanychDerby()), true, uzytkownik, opis);
    }

    public void wyslijBazeDanychSQLiteNaFTP(String uzytkownik, String opis) {
        UstawieniaProgramu ustawieniaProgramu = new UstawieniaProgramu();
        ustawieniaProgramu.pobierzUstawienia();
        wyslijWTle(new File(ustawieniaProgramu.getLokalizacjaBazyDanychSQLite()), false, uzytkownik, opis);
    }

    /**
     * Every call starts a new thread, so callers return at once and never wait for the network.
     * The static lock makes concurrent sends of both kinds run one after another.
     */
    private void wyslijWTle(File baza, boolean apacheDerby, String uzytkownik, String opis) {
        new Thread(() -> {
            boolean wyslano;
            synchronized (blokada) {
                wyslano = wyslijBaze(baza, apacheDerby, uzytkownik, opis);
            }
            // The alert is built on the JavaFX thread because UI objects may not be created or
            // shown from this worker thread.
            Platform.runLater(() -> pokazWynik(wyslano, apacheDerby ? "Baza danych" : "Baza plików"));
        }).start();
    }

    /**
     * Returns false when zipping or the archive upload fails. Once the archive is on the server,
     * only the final upload of the shared settings file decides the result.
     */
    private boolean wyslijBaze(File baza, boolean apacheDerby, String uzytkownik, String opis) {
        Date teraz = new Date();
        // The timestamp goes down to the second and shares one Date with the display date. The
        // archive name, the XML name and the settings entries therefore all describe the same
        // moment.
        String nazwaPliku = (apacheDerby ? "BazaDanych_" : "BazaPlikow_") + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(teraz) + ".zip";
        String dataWyslania = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(teraz);
        // A relative path, so Tymczasowe is created under the process working directory.
        String sciezkaArchiwum = "Tymczasowe" + File.separator + nazwaPliku;
        new File("Tymczasowe").mkdirs();

        // folder główny archiwum to nazwa, którą zwraca ZipUtils.unzip() po pobraniu
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(sciezkaArchiwum))) {
            if (apacheDerby) {
                // The Derby folder goes in under its own name, so its name becomes the archive's
                // single root folder.
                dodajDoArchiwum(zip, baza, baza.getName());
            } else {
                // The SQLite file is wrapped in its parent folder's name. For example, a file
                // pliki.db in folder bazy becomes the entry bazy/pliki.db, and the root folder is
                // bazy.
                dodajDoArchiwum(zip, baza, baza.getAbsoluteFile().getParentFile().getName() + "/" + baza.getName());
            }
        } catch (IOException e) {
            log.error(e);
            // A partly written archive is deleted so it is never uploaded or left behind as if
            // complete.
            new File(sciezkaArchiwum).delete();
            return false;
        }

        // The no-argument client takes the server, user and password from the program settings.
        FTPKlient ftpKlient = new FTPKlient();
        // Runs in this worker thread with a progress window. The local archive is deleted only
        // after a successful upload.
        if (!ftpKlient.sendFileZProgressBarem(sciezkaArchiwum, nazwaPliku, true)) {
            return false;
        }

        // The XML uses the archive's base name with .xml, so each archive on the account has a
        // matching details file.
        String nazwaPlikuXml = StringUtils.zmienRozszerzenie(nazwaPliku, ".xml");
        XmlInformationDatabase informacje = new XmlInformationDatabase("Tymczasowe" + File.separator + nazwaPlikuXml);
        informacje.setUzytkownikWysylajacy(uzytkownik);
        informacje.setDataWyslania(dataWyslania);
        informacje.setOpis(opis);
        informacje.zapiszParametryJakoXML();
        // Uploaded under name.xml.tmp and then renamed on the server, so other workstations never
        // read a half-written details file.
        ftpKlient.nadpiszPlikNaFTP(informacje.getNazwaPlikuXML(), nazwaPlikuXml + ".tmp", nazwaPlikuXml);

        // najnowsza wysyłka trafia do pliku na serwerze (zajętość programu zostaje z serwera)
        // i do pliku lokalnego, z którym logowanie porównuje datę wysłania
        String sciezkaUstawienNaFTP = ftpKlient.pobierzPlikZFTPZlozone("ustawieniaFTP.xml", "Tymczasowe", 1L);
        // pobierzPlikZFTPZlozone deletes any old local copy before downloading. A stale copy
        // therefore cannot be taken for the server's current settings file.
        UstawieniaWersjaWielostanowiskowa ustawieniaNaFTP = new UstawieniaWersjaWielostanowiskowa(sciezkaUstawienNaFTP);
        UstawieniaWersjaWielostanowiskowa ustawieniaFTPLokalnie = new UstawieniaWersjaWielostanowiskowa("ustawieniaFTPLokalne.xml");
        // The same update goes to the server copy and to ustawieniaFTPLokalne.xml, the file the
        // login compares the send date against.
        for (UstawieniaWersjaWielostanowiskowa ustawienia : new UstawieniaWersjaWielostanowiskowa[]{ustawieniaNaFTP, ustawieniaFTPLokalnie}) {
            // Values are read from each file before the setters run, so fields not set here keep
            // what the file held.
            ustawienia.wczytajparametryZXML();
            if (apacheDerby) {
                ustawienia.setNazwaNajnowszejBazyDanychApache(nazwaPliku);
                ustawienia.setDataWyslaniaBazyApache(dataWyslania);
                ustawienia.setUzytkownikWysylajacyBazeApache(uzytkownik);
            } else {
                ustawienia.setNazwaNajnowszejBazyDanychSQLite(nazwaPliku);
                ustawienia.setDataWyslaniaBazySQLite(dataWyslania);
                ustawienia.setUzytkownikWysylajacyBazeSQLite(uzytkownik);
            }
            ustawienia.zapiszParametryJakoXML();
        }
        // The updated server copy is sent under the temporary name ustawieniaFTPLokalne.xml on the
        // server and renamed over ustawieniaFTP.xml. The lock keeps two sends from overwriting
        // each other's read-modify-write of this file.
        return ftpKlient.nadpiszPlikNaFTP(sciezkaUstawienNaFTP, "ustawieniaFTPLokalne.xml", "ustawieniaFTP.xml");
    }

    /**
     * Walks the tree recursively and always joins names with "/", as zip entries require, whatever
     * the system separator is.
     */
    private void dodajDoArchiwum(ZipOutputStream zip, File plik, String nazwaWArchiwum) throws IOException {
        if (plik.isDirectory()) {
            // A directory entry ends with "/", which marks it as a directory when read back, so
            // empty folders survive the round trip.
            zip.putNextEntry(new ZipEntry(nazwaWArchiwum + "/"));
            zip.closeEntry();
            for (File element : plik.listFiles()) {
                dodajDoArchiwum(zip, element, nazwaWArchiwum + "/" + element.getName());
            }
        } else {
            zip.putNextEntry(new ZipEntry(nazwaWArchiwum));
            // Copies the file's bytes into the entry just opened without closing the zip stream,
            // which further entries still need.
            Files.copy(plik.toPath(), zip);
            zip.closeEntry();
        }
    }

    /**
     * Runs on the JavaFX thread, and showAndWait keeps the alert open until the user closes it.
     */
    private void pokazWynik(boolean wyslano, String rodzajBazy) {
        Alert alert = new Alert(wyslano ? Alert.AlertType.INFORMATION : Alert.AlertType.ERROR);
        alert.setTitle("Wiadomość");
        alert.initStyle(StageStyle.UTILITY);
        if (wyslano) {
            alert.setHeaderText("Powodzenie");
            alert.setContentText(rodzajBazy + " została wysłana na konto FTP");
        } else {
            alert.setHeaderText("Problem z wysłaniem");
            alert.setContentText(rodzajBazy + " nie została wysłana na konto FTP zdefiniowane w ustawieniach." + System.lineSeparator() +
                    "Sprawdź poprawność danych");
        }
        alert.showAndWait();
    }
}
