/*
 * Checks for a newer program version over HTTP and, if the user agrees, downloads it over FTP and
 * tells the user to start it. sprawdzAktualizacje drives the flow. It first calls
 * pobierzDaneZPliku, which reads the expected file name. It then calls pobierzInformacjeOZmianach,
 * which reads the change list. Both write the static fields odczytanaLinia, infoZmianyDokonane and
 * blad, which the rest of sprawdzAktualizacje then reads. The dialogs block with showAndWait, so
 * the method must run on the JavaFX application thread.
 */
package pl.zaldetec.Inne_Funkcje.Aktualizacja;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Optional;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.FTP.FTPKlient;
import pl.zaldetec.Inne_Funkcje.Ustawienia.UstawieniaProgramu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;

public class Aktualizator {

    private final static Logger log = Logger.getLogger(Aktualizator.class);
    /**
     * Full change list text, shown after a successful download; it keeps its last value when the
     * change list fetch fails.
     */
    private static String infoZmianyDokonane;
    /**
     * First line of the version info file. It is compared with the bundled file name to decide
     * whether an update exists, and is then reused as both the remote and the local file name for
     * the FTP download.
     */
    public static String odczytanaLinia;
    /**
     * Set to "Brak internetu" by either fetch on an IOException and tested before the version
     * comparison.
     */
    public static String blad;


    public Aktualizator() {

    }

    /**
     * Only the mode "SprawdzanieUzytkownika" shows a message when no update is found; any other
     * mode stays silent in that case.
     */
    public void sprawdzAktualizacje(String tryb) {
        String url = "";

        // With the literals as written, only the third comparison is true, so url always ends up
        // as the D info file.
        if ("D".equals("J")) {
            url = "http://www.aktualizacje.example/infoaktualizacja1.5.33.txt";
        } else if ("D".equals("M")) {
            url = "http://www.aktualizacje.example/infoaktualizacja1.5.33M.txt";
        } else if ("D".equals("D")) {
            url = "http://www.aktualizacje.example/infoaktualizacja1.5.33D.txt";
        }


        // Reset first, so that a connection failure from an earlier call is not reported again.
        blad = null;
        try {
            pobierzDaneZPliku(url);
            pobierzInformacjeOZmianach();
        } catch (MalformedURLException e) {
            log.error(e);
        }

        // A network failure wins over the version check. Otherwise, any first line that differs
        // from the fixed file name, including null, is treated as an available update.
        if ("Brak internetu".equals(blad)) {
            wyswietlAlert1("Brak internetu", "Nie można sprawdzić aktualizacji - brak połączenia z internetem");
        } else if (!"ZaldeTec1.5.37D.exe".equals(odczytanaLinia)) {

            Alert alert = new Alert(Alert.AlertType.INFORMATION);
            alert.setTitle("Dokonaj wyboru");
            alert.setHeaderText("Aktualizacja dostępna");
            alert.setContentText("Dostępna jest nowsza wersja programu ZaldeTec1.5 " + System.lineSeparator() + "Czy chcesz teraz pobrać najnowszą wersję oprogramowania" + System.lineSeparator());
            ButtonType buttonTypeOne = new ButtonType("Pobierz aktualizację (zalecane)");
            ButtonType buttonTypeCancel = new ButtonType("Nie dziękuję", ButtonBar.ButtonData.CANCEL_CLOSE);
            alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
            Optional<ButtonType> result2 = alert.showAndWait();

            // Only the download button continues; the cancel button leads to the debug log below.
            if (result2.get() == buttonTypeOne) {
                wyswietlAlert1("Kopia bezpieczeństwa", "Aby zwiększyć bezpieczeństwo wykonaj kopię bazy danych za chwilę wybierzesz lokalizację");
                // The backup runs before the download starts, so the databases are copied even if
                // the download later fails.
                Metody.wykonajKopieZapasowaBazDanychApacheOrazSqliteNaDysku();
                FTPKlient ftpKlient = new FTPKlient("ftp.pliki.example", "konto@pliki.example", "FTP_PASSWORD");
                // The name is limited to letters, digits, '_', '-' and '.', may not start with '.'
                // and may not contain "..". For example "Nowa2.0D.exe" passes and "../x.exe"
                // fails. A failed check is treated like a failed download, so the error dialog is
                // shown.
                boolean success = odczytanaLinia != null && odczytanaLinia.matches("[A-Za-z0-9_-][A-Za-z0-9._-]*") && !odczytanaLinia.contains("..") && ftpKlient.pobierzPlikZFTP(odczytanaLinia, odczytanaLinia);
                if (success) {
                    // program.exe pobrany pomyślnie
                    Alert alert1 = new Alert(Alert.AlertType.INFORMATION);
                    alert1.setTitle("Informacja");
                    Label label = new Label("Aktualizacja została pobrana." + System.lineSeparator() + "Najnowsza wersja znajduje się w głównym folderze programu" + System.lineSeparator() + "pod nazwą: " + odczytanaLinia + "." + System.lineSeparator() + "Możesz usunąć lub zachować poprzednie wersje programu.");
                    label.setWrapText(true);
                    alert1.setHeaderText("Powodzenie w pobieraniu aktualizacji");
                    alert1.initStyle(StageStyle.UTILITY);
                    alert1.getDialogPane().setContent(label);
                    alert1.showAndWait();

                    Alert alert1aa = new Alert(Alert.AlertType.INFORMATION);
                    alert1aa.initStyle(StageStyle.UTILITY);
                    alert1aa.setTitle("Informacja");
                    alert1aa.setHeaderText("Wprowadzone zmiany:");
                    alert1aa.initStyle(StageStyle.UTILITY);
                    Label labelaa = new Label("Zmiany dokonane w aktualizacji: " + System.lineSeparator() + infoZmianyDokonane + "");
                    labelaa.setWrapText(true);
                    alert1aa.getDialogPane().setContent(labelaa);
                    alert1aa.showAndWait();


                    // Sprezentuj uzytkownikowi niespodzianke w postaci diagnostyki
                    UstawieniaProgramu ustawieniaProgramu = new UstawieniaProgramu();
                    ustawieniaProgramu.pobierzUstawienia();
                    // The flag is set to "TAK" here; StrukturaZaldeTec sets it back to "NIE" after
                    // a successful diagnosis.
                    ustawieniaProgramu.ustawSprawdzStruktureBazyDanych("TAK");

                    Alert alert2 = new Alert(Alert.AlertType.INFORMATION);
                    alert2.initStyle(StageStyle.UTILITY);
                    alert2.setTitle("Informacja");
                    alert2.setHeaderText("Zakończenie operacji:");
                    alert2.initStyle(StageStyle.UTILITY);
                    Label label1 = new Label("Program zostanie zamknięty " + System.lineSeparator() + "Uruchom program o nazwie " + odczytanaLinia + " " + System.lineSeparator() + "Zachowaj wcześniejsze wersje programu na wszelki wypadek");
                    label1.setWrapText(true);
                    alert2.getDialogPane().setContent(label1);
                    // Once this dialog is closed, System.exit(0) ends the whole program.
                    alert2.showAndWait();

                    //auto zamknij na koncu
                    System.exit(0);
                } else {
                    // blad pobierania program.exe
                    Alert alert1 = new Alert(Alert.AlertType.ERROR);
                    alert1.setTitle("Informacja");

                    Label label = new Label("Coś poszło nie tak sprónuj ponownie");
                    label.setWrapText(true);
                    alert1.setHeaderText("Problem w pobieraniu aktualizacji");
                    alert1.initStyle(StageStyle.UTILITY);
                    alert1.getDialogPane().setContent(label);
                    alert1.showAndWait();
                }

            } else {
                // A refusal is only logged; nothing is downloaded or changed.
                log.debug("odmówiono aktualizacji");
            }

        } else {
            if ("SprawdzanieUzytkownika".equals(tryb)) {
                wyswietlAlert1("Brak aktualizacji", "Korzystasz z najnowszej wersji programu");
            }

        }
    }

    private void wyswietlAlert1(String naglowek, String tresc) {
        Alert alert10 = new Alert(Alert.AlertType.INFORMATION);
        alert10.initStyle(StageStyle.UTILITY);
        alert10.setTitle("Informacja");
        alert10.setHeaderText(naglowek);
        alert10.setContentText(tresc);
        alert10.initStyle(StageStyle.UTILITY);
        alert10.showAndWait();
    }

    /**
     * Reads just the first line of the response; an IOException is logged and recorded in blad
     * instead of being thrown.
     */
    public void pobierzDaneZPliku(String address) throws MalformedURLException {
        URL page = new URL(address);
        StringBuilder text = new StringBuilder();
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) page.openConnection();
            connection.connect();
            // The content object is cast straight to InputStream and read with the platform
            // default charset.
            InputStreamReader in = new InputStreamReader((InputStream) connection.getContent());
            BufferedReader buff = new BufferedReader(in);
            odczytanaLinia = buff.readLine();
            text.append(odczytanaLinia);
            text.append("" + System.lineSeparator());
        } catch (IOException ioe) {
            blad = "Brak internetu";
            log.error(ioe);
        }
    }

    /**
     * Reads the whole change list and keeps its line breaks, so the label shows it line by line.
     */
    private void pobierzInformacjeOZmianach() throws MalformedURLException {
        URL page = new URL("http://www.aktualizacje.example/zmianyWAktualizacji.txt");
        StringBuilder text = new StringBuilder();
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) page.openConnection();
            connection.connect();
            InputStreamReader in = new InputStreamReader((InputStream) connection.getContent());
            BufferedReader buff = new BufferedReader(in);
            String odczyt;
            // Each line is appended with the system line separator, so the text ends with one
            // trailing separator.
            while ((odczyt = buff.readLine()) != null) {
                text.append(odczyt);
                text.append("" + System.lineSeparator());
            }
            infoZmianyDokonane = text.toString();
        } catch (IOException ioe) {
            blad = "Brak internetu";
            log.error(ioe);
        }
    }
}
