package pl.zaldetec.Inne_Funkcje.FTP;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.function.Function;

import javafx.application.Platform;
import javafx.concurrent.Task;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.io.CopyStreamAdapter;
import org.apache.commons.net.io.CopyStreamListener;
import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Ustawienia.UstawieniaProgramu;
import pl.zaldetec.Komponenty.OknaInne.OknoZProgresBarem;

/**
 * Klient konta FTP. Każda operacja łączy się z serwerem (port 21, jak sprawdzanie konta w
 * ustawieniach programu), loguje się, pracuje w trybie pasywnym i binarnym, po czym się rozłącza.
 * Ścieżki na serwerze są względne wobec folderu, w którym konto zaczyna pracę.
 */
public class FTPKlient {

    private static final Logger log = Logger.getLogger(FTPKlient.class);

    private String serwer;
    private String uzytkownik;
    private String haslo;
    private FTPClient ftpClient = new FTPClient();

    /**
     * Konto FTP zapisane w ustawieniach programu (serwerFtp, uzytkownikFtp, hasloFtp).
     */
    public FTPKlient() {
        UstawieniaProgramu ustawieniaProgramu = new UstawieniaProgramu();
        ustawieniaProgramu.pobierzUstawienia();
        this.serwer = ustawieniaProgramu.getSerwerFtp();
        this.uzytkownik = ustawieniaProgramu.getUzytkownikFtp();
        this.haslo = ustawieniaProgramu.getHasloFtp();
    }

    public FTPKlient(String serwer, String uzytkownik, String haslo) {
        this.serwer = serwer;
        this.uzytkownik = uzytkownik;
        this.haslo = haslo;
    }

    /**
     * @return "OK" gdy udało się połączyć i zalogować, w przeciwnym razie opis problemu.
     */
    public String sprawdzPolaczenie() {
        try {
            return polacz() ? "OK" : ftpClient.getReplyString();
        } catch (IOException e) {
            log.error(e);
            return e.toString();
        } finally {
            rozlacz();
        }
    }

    /**
     * Lista plików w folderze konta. Czas pliku pochodzi z MLSD, gdy serwer zna MLST (dokładny co do
     * sekundy), inaczej z LIST. Przy braku połączenia lista jest pusta.
     */
    public ArrayList<PlikModel> pobierzNazwyPlikowZLokalizacjiFTP() {
        ArrayList<PlikModel> pliki = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        try {
            if (polacz()) {
                FTPFile[] plikiNaFTP = ftpClient.hasFeature("MLST") ? ftpClient.mlistDir() : ftpClient.listFiles();
                for (FTPFile plik : plikiNaFTP) {
                    long czas = plik.getTimestamp() == null ? 0L : plik.getTimestamp().getTimeInMillis();
                    pliki.add(new PlikModel(plik.getName(), sdf.format(new Date(czas)), czas, plik.getSize()));
                }
            }
        } catch (IOException e) {
            log.error(e);
        } finally {
            rozlacz();
        }
        return pliki;
    }

    /**
     * @return true gdy plik z serwera zapisano pod ścieżką lokalną (foldery są tworzone).
     */
    public boolean pobierzPlikZFTP(String sciezkaNaFTP, String sciezkaLokalna) {
        return pobierz(sciezkaNaFTP, sciezkaLokalna, null);
    }

    /**
     * Wzory dokumentów leżą na serwerze w folderze o tej samej nazwie co lokalny folder wzorów,
     * tak jak przy pobierzPlikZFTP(sciezka, sciezka).
     */
    public boolean pobierzPlikZFTPWzoryDokumentow(String nazwaPliku, String sciezkaLokalna) {
        return pobierz(FilenameUtils.getPath(sciezkaLokalna) + nazwaPliku, sciezkaLokalna, null);
    }

    /**
     * Pobiera plik i czeka na koniec pobierania.
     *
     * @return ścieżka pobranego pliku: folderLokalny/nazwaPliku (po nieudanym pobraniu plik nie istnieje)
     */
    public String pobierzPlikZFTPZlozone(String nazwaPliku, String folderLokalny, long rozmiar) {
        String sciezka = folderLokalny + File.separator + nazwaPliku;
        log.debug("Pobieranie " + nazwaPliku + " (" + rozmiar + " B) do " + sciezka);
        // stara kopia zostałaby odczytana jako plik z serwera, gdy pobranie się nie uda
        new File(sciezka).delete();
        pobierz(nazwaPliku, sciezka, null);
        return sciezka;
    }

    /**
     * Pobiera plik w osobnym wątku z oknem postępu i od razu zwraca ścieżkę pliku
     * (folderLokalny/nazwaPliku); plik osiąga podany rozmiar po zakończeniu pobierania.
     */
    public String pobierzPlikZFTPZProgressBarem(String nazwaPliku, String folderLokalny, long rozmiar) {
        String sciezka = folderLokalny + File.separator + nazwaPliku;
        // stary plik o pełnym rozmiarze zakończyłby oczekiwanie wywołującego przed pobraniem
        new File(sciezka).delete();
        new Thread(() -> przeslijZOknemPostepu(rozmiar, sluchacz -> pobierz(nazwaPliku, sciezka, sluchacz))).start();
        return sciezka;
    }

    /**
     * Wysyła plik pod nazwą tymczasową, a potem zastępuje nim plik docelowy, więc inne stanowiska
     * nie odczytają niepełnego pliku.
     */
    public boolean nadpiszPlikNaFTP(String sciezkaPliku, String nazwaTymczasowaNaFTP, String nazwaPlikuNaFTP) {
        if (!wyslij(sciezkaPliku, nazwaTymczasowaNaFTP, null)) {
            return false;
        }
        try {
            if (polacz()) {
                ftpClient.deleteFile(nazwaPlikuNaFTP);
                return ftpClient.rename(nazwaTymczasowaNaFTP, nazwaPlikuNaFTP);
            }
        } catch (IOException e) {
            log.error(e);
        } finally {
            rozlacz();
        }
        return false;
    }

    public boolean usunPlikZFTP(String nazwaPliku) {
        try {
            return polacz() && ftpClient.deleteFile(nazwaPliku);
        } catch (IOException e) {
            log.error(e);
        } finally {
            rozlacz();
        }
        return false;
    }

    /**
     * Wysyła plik w bieżącym wątku (wywoływać spoza wątku JavaFX), pokazując postęp w oknie z
     * paskiem.
     *
     * @param usunPoWyslaniu czy usunąć plik lokalny po udanym wysłaniu
     */
    public boolean sendFileZProgressBarem(String sciezkaPliku, String nazwaPlikuNaFTP, boolean usunPoWyslaniu) {
        boolean wyslano = przeslijZOknemPostepu(new File(sciezkaPliku).length(),
                sluchacz -> wyslij(sciezkaPliku, nazwaPlikuNaFTP, sluchacz));
        if (wyslano && usunPoWyslaniu) {
            new File(sciezkaPliku).delete();
        }
        return wyslano;
    }

    private boolean polacz() throws IOException {
        ftpClient.connect(serwer, 21);
        if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode()) || !ftpClient.login(uzytkownik, haslo)) {
            return false;
        }
        ftpClient.enterLocalPassiveMode();
        ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
        return true;
    }

    private void rozlacz() {
        try {
            if (ftpClient.isConnected()) {
                ftpClient.logout();
                ftpClient.disconnect();
            }
        } catch (IOException e) {
            log.error(e);
        }
    }

    private boolean pobierz(String sciezkaNaFTP, String sciezkaLokalna, CopyStreamListener sluchacz) {
        File plik = new File(sciezkaLokalna);
        boolean pobrano = false;
        try {
            if (polacz()) {
                plik.getAbsoluteFile().getParentFile().mkdirs();
                ftpClient.setCopyStreamListener(sluchacz);
                // pobieranie do pliku obok docelowego: istniejący plik lokalny zastępuje dopiero pełny pobrany plik
                File tymczasowy = new File(plik.getPath() + ".tmp");
                try {
                    boolean przeslano;
                    try (OutputStream out = new BufferedOutputStream(new FileOutputStream(tymczasowy))) {
                        przeslano = ftpClient.retrieveFile(sciezkaNaFTP, out);
                    }
                    if (przeslano) {
                        Files.move(tymczasowy.toPath(), plik.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        pobrano = true;
                    }
                } finally {
                    // pliku brak na serwerze lub przesył przerwany: nie zostawiamy pustego ani niepełnego pliku,
                    // a plik, który był lokalnie, zostaje nietknięty
                    tymczasowy.delete();
                }
            }
        } catch (IOException e) {
            log.error(e);
        } finally {
            rozlacz();
        }
        log.debug("Pobrano " + sciezkaNaFTP + ": " + pobrano);
        return pobrano;
    }

    private boolean wyslij(String sciezkaPliku, String nazwaPlikuNaFTP, CopyStreamListener sluchacz) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(sciezkaPliku))) {
            if (polacz()) {
                ftpClient.setCopyStreamListener(sluchacz);
                return ftpClient.storeFile(nazwaPlikuNaFTP, in);
            }
        } catch (IOException e) {
            log.error(e);
        } finally {
            rozlacz();
        }
        return false;
    }

    /**
     * Wykonuje przesył w bieżącym wątku; okno z paskiem (tworzone w wątku JavaFX) pokazuje
     * przesłane bajty wobec rozmiaru pliku i zamyka się po przesłaniu.
     */
    private boolean przeslijZOknemPostepu(long rozmiar, Function<CopyStreamListener, Boolean> przesyl) {
        Task<Boolean> task = new Task<Boolean>() {
            @Override
            protected Boolean call() {
                return przesyl.apply(new CopyStreamAdapter() {
                    @Override
                    public void bytesTransferred(long przeslano, int bajty, long rozmiarStrumienia) {
                        updateProgress(przeslano, rozmiar);
                    }
                });
            }
        };
        OknoZProgresBarem[] okno = new OknoZProgresBarem[1];
        Platform.runLater(() -> {
            okno[0] = new OknoZProgresBarem();
            okno[0].getProgressBar().progressProperty().bind(task.progressProperty());
            okno[0].getStage().show();
        });
        task.run();
        Platform.runLater(() -> okno[0].getStage().close());
        try {
            return task.get();
        } catch (InterruptedException | ExecutionException e) {
            log.error(e);
            return false;
        }
    }
}
