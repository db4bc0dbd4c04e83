/*
 * Static helpers for a JavaFX desktop application. They compute hour and minute differences
 * through an embedded Derby query, fill date pickers from period names, read dates out of file
 * names, show styled dialogs, restrict text-field input, pick and copy files, back up both
 * databases, and write a DOCX statistics report. Most dialogs load the stylesheet at
 * Stale.stylOkienEdycji and end the whole process with exit code -1 if it is missing.
 * drukujStatystyki hands its output to otworzDokumentDocxLubFolder, and the backup routine relies
 * on the recursive skopiujFolder. Shared mutable state lives in the static connection field and in
 * Stale.sciezkaDoFolderu, which pobierzPlik rewrites.
 */
package pl.zaldetec.Inne_Funkcje.Utils;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Optional;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.embed.swing.SwingFXUtils;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.SnapshotParameters;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Control;
import javafx.scene.control.DatePicker;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputDialog;
import javafx.scene.image.WritableImage;
import javafx.scene.input.MouseEvent;
import javafx.stage.DirectoryChooser;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.stage.WindowEvent;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.apache.poi.xwpf.usermodel.Borders;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import pl.zaldetec.Komponenty.OknaInne.OknoWprowadzeniaDaty;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Stateless apart from the static fields below, so every helper is called on the class and may be
 * used from any controller, but the dialog-based ones must run on the JavaFX application thread.
 */
public class Metody {

    private static final Logger log = Logger.getLogger(Metody.class);

    /**
     * Shared across calls; odejmowanieCzasow replaces it with a fresh Derby connection on each run
     * and closes it in its finally block, so it holds no open connection between calls.
     */
    static Connection connection = null;
    static ResultSet resultSet = null;
    static PreparedStatement preparedStatement = null;

    /*Funkcja zwraca wartość w postaci HH:mm. Funkcja służy do mierzenia różnicy między podanymi datami oraz godzinami.
        Jeśli pola godzin i minut nie mają po dwa znaki, funkcja nie wykonuje obliczeń i zwraca pusty tekst,
        a przy błędzie (np. nieprawidłowej dacie) zwraca "błąd".
    */
    public static String odejmowanieCzasow(DatePicker dataRozpoczecia, DatePicker dataZakonczenia, TextField tekstRozpoczecieGodziny,
                                           TextField tekstRozpoczecieMinuty, TextField tekstZakonczenieGodziny, TextField tekstZakonczenieMinuty) {

        // All four hour/minute fields must hold exactly two characters, for example "08" rather
        // than "8"; otherwise no query runs and the empty string comes back, which callers can
        // treat as "not ready yet".
        if ((tekstRozpoczecieGodziny.getText().length() == 2) && (tekstRozpoczecieMinuty.getText().length() == 2)
                && (tekstZakonczenieGodziny.getText().length() == 2) && (tekstZakonczenieMinuty.getText().length() == 2)) {

            try {
                // Derby does the date arithmetic, so this needs a reachable database even though
                // no table is read.
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                Statement statement = connection.createStatement();

                String wynikGodziny = "", wynikMinuty = "";
                // A null DatePicker value throws a NullPointerException here, which the generic
                // catch below turns into "błąd".
                String dataRozp = dataRozpoczecia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                String dataZako = dataZakonczenia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                // Builds Derby's timestamp literal form yyyy-MM-dd-HH.mm.ss, e.g. 2024-05-10 with
                // 08 and 15 becomes "2024-05-10-08.15.00".
                String czasRozpoczecia = dataRozp + "-" + tekstRozpoczecieGodziny.getText() + "." + tekstRozpoczecieMinuty.getText() + ".00";
                String czasZakonczenia = dataZako + "-" + tekstZakonczenieGodziny.getText() + "." + tekstZakonczenieMinuty.getText() + ".00";
                String zapytanieRoznicaCzasuGodziny = "", zapytanieRoznicaCzasuMinuty = "";
                // Both queries take the difference in whole minutes; this one divides by 60 with
                // integer division to get full hours. For 08:15 to 17:40 on the same day that is
                // 565 minutes, giving 9 hours.
                zapytanieRoznicaCzasuGodziny = "values ({fn TIMESTAMPDIFF(SQL_TSI_MINUTE, timestamp('" + czasRozpoczecia + "'), timestamp('" + czasZakonczenia + "'))})/60";
                // Remainder of the same minute count, so 565 minutes gives MOD(565, 60) = 25 and
                // the final result is "09:25".
                zapytanieRoznicaCzasuMinuty = "values MOD(({fn TIMESTAMPDIFF(SQL_TSI_MINUTE, timestamp('" + czasRozpoczecia + "'), timestamp('" + czasZakonczenia + "'))}), 60)";

                // VALUES returns a single row whose only column is labelled "1", which is why the
                // column is read by that name. The loop keeps the last row.
                ResultSet rec1 = statement.executeQuery(zapytanieRoznicaCzasuGodziny);
                while (rec1.next()) {
                    wynikGodziny = rec1.getString("1");
                }

                ResultSet rec2 = statement.executeQuery(zapytanieRoznicaCzasuMinuty);
                while (rec2.next()) {
                    wynikMinuty = rec2.getString("1");
                }

                // Pads single-digit results to two characters so the output keeps the HH:mm shape.
                // Hours of 100 or more are left as they are.
                if (wynikGodziny.length() == 1) wynikGodziny = "0" + wynikGodziny;
                if (wynikMinuty.length() == 1) wynikMinuty = "0" + wynikMinuty;

                return wynikGodziny + ":" + wynikMinuty;
            } catch (SQLException s) {
                log.error(s);
                return "błąd";
            } catch (Exception e) {
                log.error(e);
                return "błąd";
            } finally {
                // Runs after either return or catch, so the connection is closed on both success
                // and failure. A close error is only logged and does not change the returned
                // value.
                try {
                    if (connection != null) connection.close();
                } catch (SQLException s) {
                    log.error(s);
                }
            }
        } else return "";

    }

    /**
     * Sets both pickers from a period label. Any label other than the three named ones must be a
     * year number, e.g. "2021" gives 2021-01-01 to 2021-12-31. A non-numeric label throws
     * NumberFormatException from parseInt.
     */
    public static void zastosujOkresDaty(String okres, DatePicker filtrDataOd, DatePicker filtrDataDo) {
        if (okres.equals("Ostatnie 30 dni")) {
            filtrDataOd.setValue(LocalDate.now().minusDays(30));
            filtrDataDo.setValue(LocalDate.now());
        } else if (okres.equals("Poprzedni miesiąc")) {
            // Goes back one month, then takes that month's first and last day. Run in March, this
            // yields 1 February through 28 or 29 February, because lengthOfMonth accounts for leap
            // years.
            LocalDate data = LocalDate.now().minusMonths(1);
            filtrDataOd.setValue(data.withDayOfMonth(1));
            filtrDataDo.setValue(data.withDayOfMonth(data.lengthOfMonth()));

        } else if (okres.equals("Bieżący miesiąc")) {
            filtrDataOd.setValue(LocalDate.now().withDayOfMonth(1));
            filtrDataDo.setValue(LocalDate.now());
        } else {
            int rok = Integer.parseInt(okres);
            filtrDataOd.setValue(LocalDate.of(rok, 1, 1));
            filtrDataDo.setValue(LocalDate.of(rok, 12, 31));
        }

    }

    /**
     * Reads a date embedded in a name such as "05.03.2021_raport". Each part starts as today's
     * value and is overwritten only when the text contains a matching piece, so missing parts fall
     * back to the current date.
     */
    public static LocalDate pobierzDateNaPodstawieNazwy(String tekst) {
        String rok = Integer.toString(LocalDate.now().getYear());
        String miesiac = Integer.toString(LocalDate.now().getMonthValue());
        String dzien = Integer.toString(LocalDate.now().getDayOfMonth());

        // Tries every year from 1990 to two years past the current one. Later matches overwrite
        // earlier ones, so if the text contains several years, the highest one wins.
        for (int i = 1990; i < LocalDate.now().getYear() + 3; i++) {
            if (tekst.contains(Integer.toString(i))) {
                rok = Integer.toString(i);
            }
        }

        // Months are matched only when surrounded by dots, e.g. ".03." or ".11.". As with years,
        // the last matching month in the loop order (the highest) is kept.
        for (int i = 1; i < 13; i++) {
            String watosc = ".0" + i + ".";
            if (i > 9) watosc = "." + i + ".";
            if (tekst.contains(watosc)) {
                miesiac = Integer.toString(i);
            }

        }
        // The day is everything before the first dot, with one leading zero removed, so
        // "05.03.2021_raport" gives day 5 and the date 2021-03-05. Text without a dot keeps
        // today's day.
        if (tekst.indexOf('.') != -1) {
            dzien = tekst.substring(0, tekst.indexOf('.'));
            if (dzien.charAt(0) == '0') dzien = dzien.substring(1);
        }

        System.out.println("Rok: " + rok);
        System.out.println("Miesiac: " + miesiac);
        System.out.println("dzien: " + dzien);
        // LocalDate.of validates the combination and throws DateTimeException for impossible dates
        // such as day 31 in month 2. A non-numeric prefix before the first dot makes parseInt
        // throw NumberFormatException.
        return LocalDate.of(Integer.parseInt(rok), Integer.parseInt(miesiac), Integer.parseInt(dzien));
    }

    /**
     * Deletes the contents of the "Tymczasowe" directory, resolved against the working directory,
     * but keeps the directory itself. A missing directory or a file that cannot be deleted is
     * logged and reported as false.
     */
    public static boolean wyczyscKatalogTymaczasowe() {
        try {
            FileUtils.cleanDirectory(new File("Tymczasowe"));
            return true;
        } catch (Exception e) {
            log.error(e);
        }

        return false;

    }

    public static void zapiszKomponentDoPNG(Node wybranyElement) {
        // The snapshot is taken before the save dialog opens, so it captures the node as it looked
        // at the moment of the call.
        WritableImage image = wybranyElement.snapshot(new SnapshotParameters(), null);
        Stage stage = new Stage();

        FileChooser saveAsChooser = new FileChooser();
        saveAsChooser.setTitle("Zapisz Wyres jako...");

        FileChooser.ExtensionFilter filter = new FileChooser.ExtensionFilter(
                "PNG files *.png", "*.png");

        saveAsChooser.getExtensionFilters().add(filter);
        File saveFile = saveAsChooser.showSaveDialog(stage);
        // A cancelled dialog returns null, and nothing is written.
        if (saveFile == null) {
            return;
        }

        try {
            ImageIO.write(SwingFXUtils.fromFXImage(image, null), "png", saveFile);
        } catch (IOException e) {
            log.error(e);
        }
    }

    /**
     * Offers three choices after a DOCX is generated. "Otwórz dokument" hands the file URI to the
     * desktop's default handler. "Pokaż w folderze" opens the directory returned by
     * StringUtils.lokalizacjaFolderuZeSciezki. "Nic nie rób" does nothing.
     */
    public static void otworzDokumentDocxLubFolder(String sciezkaDoDokumentu) {
        Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
        URL url = Metody.class.getResource(Stale.stylOkienEdycji);
        if (url == null) {
            log.error("Resource not found. Aborting. + ");
            System.exit(-1);
        }
        String css = url.toExternalForm();

        DialogPane dialogPane = alert.getDialogPane();
        dialogPane.getStylesheets().add(css);
        alert.setTitle("Co chcesz zrobić z wydrukowanym dokumentem");
        alert.setHeaderText("Dokument w formacie DOCX został wygenerowany.");
        alert.initStyle(StageStyle.UTILITY);

        alert.setContentText("Co chcesz z nim zrobić:");


        ButtonType buttonTypeOne = new ButtonType("Otwórz dokument");
        ButtonType buttonTypeTwo = new ButtonType("Pokaż w folderze");

        // CANCEL_CLOSE lets the user close the dialog from its window frame; that close then
        // yields this button, so the Optional below is not empty.
        ButtonType buttonTypeCancel = new ButtonType("Nic nie rób", ButtonBar.ButtonData.CANCEL_CLOSE);


        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeTwo, buttonTypeCancel);
        Optional<ButtonType> result2 = alert.showAndWait();


        if (result2.get() == buttonTypeOne) {
            try {
                // Desktop.browse failures are logged only; the user sees no error message.
                Desktop.getDesktop().browse(new File(sciezkaDoDokumentu).toURI());
            } catch (IOException ex) {
                log.error(ex);
            }
        } else if (result2.get() == buttonTypeTwo) {
            try {
                Desktop.getDesktop().browse(new File(StringUtils.lokalizacjaFolderuZeSciezki(sciezkaDoDokumentu)).toURI());
            } catch (IOException ex) {
                log.error(ex);
            }

        }
    }

    /**
     * Same three-choice flow as otworzDokumentDocxLubFolder, differing only in its header text, so
     * a change to one usually belongs in the other too.
     */
    public static void otworzDokumentExcelLubFolder(String sciezkaDoDokumentu) {
        Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
        URL url = Metody.class.getResource(Stale.stylOkienEdycji);
        if (url == null) {
            log.error("Resource not found. Aborting. + ");
            System.exit(-1);
        }
        String css = url.toExternalForm();

        DialogPane dialogPane = alert.getDialogPane();
        dialogPane.getStylesheets().add(css);
        alert.setTitle("Co chcesz zrobić z wydrukowanym dokumentem");
        alert.setHeaderText("Dokument został wygenerowany.");
        alert.initStyle(StageStyle.UTILITY);

        alert.setContentText("Co chcesz z nim zrobić:");


        ButtonType buttonTypeOne = new ButtonType("Otwórz dokument");
        ButtonType buttonTypeTwo = new ButtonType("Pokaż w folderze");

        ButtonType buttonTypeCancel = new ButtonType("Nic nie rób", ButtonBar.ButtonData.CANCEL_CLOSE);


        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeTwo, buttonTypeCancel);
        Optional<ButtonType> result2 = alert.showAndWait();


        if (result2.get() == buttonTypeOne) {
            try {
                Desktop.getDesktop().browse(new File(sciezkaDoDokumentu).toURI());
            } catch (IOException ex) {
                log.error(ex);
            }
        } else if (result2.get() == buttonTypeTwo) {
            try {
                Desktop.getDesktop().browse(new File(StringUtils.lokalizacjaFolderuZeSciezki(sciezkaDoDokumentu)).toURI());
            } catch (IOException ex) {
                log.error(ex);
            }

        }
    }

    /**
     * Returns the text typed by the user, or the empty string when the dialog is cancelled, so
     * callers cannot tell a cancel from an empty title.
     */
    public static String pobierzTytulOdUzytkownika() {
        String tytulDokumentu = "";
        TextInputDialog dialog = new TextInputDialog("");

        // The dialog's scene and window exist before it is shown, so the stylesheet can be
        // attached to the scene up front.
        Stage stage = (Stage) dialog.getDialogPane().getScene().getWindow();
        URL url = Metody.class.getResource(Stale.stylOkienEdycji);
        if (url == null)
            System.exit(-1);
        String css = url.toExternalForm();
        stage.getScene().getStylesheets().add(css);


        dialog.setTitle("Wprowadź tytuł");
        dialog.setHeaderText("Podaj tytuł tabeli. Tytuł wyświetlany będzie nad tabelą ");
        dialog.setContentText("Proszę, wprowadź tytuł:");

        Optional<String> result = dialog.showAndWait();
        if (result.isPresent()) {
            tytulDokumentu = result.get();
        }
        return tytulDokumentu;
    }

    /**
     * Keeps reopening the dialog until a non-empty name is entered. Cancelling leaves the name
     * empty, so the loop repeats and the method only returns a non-empty name.
     */
    public static String pobierzOdUzytkownikaTytulINazweDokumentu() {
        String nazwaPliku = "";
        do {
            TextInputDialog dialog1 = new TextInputDialog("");

            Stage stage = (Stage) dialog1.getDialogPane().getScene().getWindow();
            URL url = Metody.class.getResource(Stale.stylOkienEdycji);
            if (url == null)
                System.exit(-1);
            String css = url.toExternalForm();
            stage.getScene().getStylesheets().add(css);

            dialog1.setTitle("Wprowadź nazwę dokumentu");
            dialog1.setHeaderText("Dokument zostanie zapisany w folderze Raporty Ogólne pod podaną nazwą");
            dialog1.setContentText("Proszę, wprowadź nazwę:");

            Optional<String> result1 = dialog1.showAndWait();
            if (result1.isPresent()) {
                nazwaPliku = result1.get();
            }
        } while ("".equals(nazwaPliku));
        return nazwaPliku;
    }

    /**
     * Truncates the field to maxLength characters after every change, e.g. with maxLength 2,
     * pasting "123" leaves "12". The setText call fires this listener again, but the new length is
     * within the limit, so it stops there.
     */
    public static void dodajLimitZnakow(TextField tf, final int maxLength) {
        tf.textProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(final ObservableValue<? extends String> ov, final String oldValue, final String newValue) {
                if (tf.getText().length() > maxLength) {
                    String s = tf.getText().substring(0, maxLength);
                    tf.setText(s);
                }
            }
        });
    }

    /**
     * Rejects any edit whose full text fails the regular expression by restoring the previous
     * text. For example, with "\\d*", typing "a" after "12" puts back "12". String.matches tests
     * the whole text, not a substring.
     */
    public static void walidacjaPolaTekstowego(TextField poleTekstowe, String walidator) {
        poleTekstowe.textProperty().addListener((observable, oldValue, newValue) -> {
            if (!newValue.matches(walidator)) { // przywraca poprzednią wartość, gdy tekst nie pasuje do wzorca
                poleTekstowe.setText(oldValue);
            }

        });
    }


    /**
     * Prefills the dialog with defaultValue. A cancel returns the literal "Brak", which callers
     * cannot tell apart from a user who typed that word.
     */
    public static String pobierzWartoscOdUzytkownika(String title, String defaultValue, String content) {
        TextInputDialog dialog = new TextInputDialog(defaultValue);
        dialog.setTitle(title);
        dialog.setHeaderText(title);
        dialog.setContentText(content);

        Optional<String> result = dialog.showAndWait();
        if (result.isPresent()) {
            return result.get();
        } else return "Brak";

    }


    /**
     * Returns the entered text, or the empty string on cancel, so an empty password and a cancel
     * look the same to the caller.
     */
    public static String wyswietlOknoDialogoweDoWpisaniaHasla() {
        TextInputDialog dialog = new TextInputDialog("");
        dialog.setTitle("Hasło do konta FTP");
        dialog.setHeaderText("Hasło do konta FTP");
        dialog.setContentText("Proszę, wprowadź hasło do FTP:");

        Optional<String> result = dialog.showAndWait();
        if (result.isPresent()) {
            return result.get();
        }
        return "";
    }


    /**
     * Returns true only when the confirm button is chosen. Cancelling or closing the window yields
     * the CANCEL_CLOSE button, which returns false.
     */
    public static boolean wyswietlOknoPotwierdzajaceUsunieciePozycji() {
        Alert alert = new Alert(Alert.AlertType.WARNING);
        URL url = Metody.class.getResource(Stale.stylOkienEdycji);
        if (url == null) {
            log.error("Resource not found. Aborting. + ");
            System.exit(-1);
        }
        String css = url.toExternalForm();

        DialogPane dialogPane = alert.getDialogPane();
        dialogPane.getStylesheets().add(css);
        alert.setTitle("Podejmij decyzję");
        final Label label = new Label("Czy na pewno chcesz usunąć pozycję ?");
        label.setWrapText(true);
        alert.setHeaderText("Usunięcie pozycji");
        alert.initStyle(StageStyle.UTILITY);
        alert.getDialogPane().setContent(label);

        ButtonType buttonTypeOne = new ButtonType("Potwierdzam usunięcie");
        ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce usuwać", ButtonBar.ButtonData.CANCEL_CLOSE);

        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
        Optional<ButtonType> result2 = alert.showAndWait();

        if (result2.get() == buttonTypeOne) {
            return true;
        } else if (result2.get() == buttonTypeCancel) {
            return false;
        }
        return false;

    }

    /**
     * Opens a CSV file chooser starting in Stale.sciezkaDoFolderu. Returns the chosen path, or
     * null when the user cancels.
     */
    public static String pobierzPlik(Stage stage) {
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Wybierz wybrany Plik");
        File recordsDir = new File(Stale.sciezkaDoFolderu);
        fileChooser.setInitialDirectory(recordsDir);
        fileChooser.getExtensionFilters().addAll(
                new FileChooser.ExtensionFilter("Rozszerzenia", "*.csv"
                ));

        File wybranyPlik = fileChooser.showOpenDialog(stage);
        if (wybranyPlik == null) {
            return null;
        }

        String sciezkaDoPliku = wybranyPlik.getPath();
        // Stores the chosen file's directory in shared static state, so the next call, from any
        // screen, opens where the user last picked a file.
        Stale.sciezkaDoFolderu = wybranyPlik.getAbsoluteFile().getParent();

        return sciezkaDoPliku;
    }


    /**
     * Rounds half-up to the given number of decimal places. new BigDecimal(double) keeps the exact
     * binary value, so round(2.675, 2) gives 2.67, because 2.675 is stored slightly below itself.
     * A negative places argument throws IllegalArgumentException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(places, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }

    public static boolean fileExist(String sciezka) {
        File file = new File(sciezka);

        // True only for an existing regular file with at least one byte; a directory or an empty
        // file counts as missing.
        if (file.exists() && !file.isDirectory() && file.length() != 0) {
            log.debug("Plik o lokalizacji: " + sciezka + " istnieje");
            return true;
        } else {
            // The failure path blocks on a modal error dialog before returning false. Unlike the
            // other alerts, this one does not load the shared stylesheet.
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Brak pliku");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText("Wymagany plik o lokalizacji: " + sciezka + " nie istnieje" + System.lineSeparator());
            alert.showAndWait();
            log.error("Plik o lokalizacji: " + sciezka + " nie istnieje");

        }

        return false;
    }

    /**
     * Copies a file or a whole directory tree. Directories recurse entry by entry; files are
     * copied with REPLACE_EXISTING, so existing targets are overwritten. Copy errors propagate as
     * IOException to the caller.
     */
    public static void skopiujFolder(File sourceFolder, File destinationFolder) throws IOException {
        //Check if sourceFolder is a directory or file
        //If sourceFolder is file; then copy the file directly to new location

        if (sourceFolder.isDirectory()) {
            //Verify if destinationFolder is already present; If not then create it
            if (!destinationFolder.exists()) {
                // mkdir creates only the last path element, so the destination's parent must
                // already exist. The recursion creates subdirectories before copying into them.
                destinationFolder.mkdir();
                log.debug("Directory created :: " + destinationFolder);
            }

            //Get all files from source directory
            String files[] = sourceFolder.list();

            //Iterate over all files and copy them to destinationFolder one by one
            for (String file : files) {
                File srcFile = new File(sourceFolder, file);
                File destFile = new File(destinationFolder, file);

                //Recursive function call
                skopiujFolder(srcFile, destFile);
            }
        } else {
            //Copy the file content from one place to another
            Files.copy(sourceFolder.toPath(), destinationFolder.toPath(), StandardCopyOption.REPLACE_EXISTING);
            log.debug("File copied :: " + destinationFolder);
        }
    }


    /**
     * Tells the user a backup is coming, asks for a target directory, and copies the Derby
     * database folder and the SQLite file there under timestamped names. Cancelling the directory
     * chooser returns before anything is copied.
     */
    public static void wykonajKopieZapasowaBazDanychApacheOrazSqliteNaDysku() {
        Alert alert10 = new Alert(Alert.AlertType.INFORMATION);
        alert10.initStyle(StageStyle.UTILITY);
        alert10.setTitle("Informacja");
        alert10.setHeaderText("Kopia bezpieczeństwa");
        alert10.setContentText("Aby zwiększyć bezpieczeńśtwo wykonaj kopię bazy danych za chwilę wybierzesz lokalizację" +
                " gdzie zostaną zapisane pliki. Program będzie autoamtycznie (co 15 dni) wymagał wykonania kopi zapasowej baz danych");
        alert10.initStyle(StageStyle.UTILITY);
        alert10.showAndWait();



        Calendar cal = Calendar.getInstance();
        // The stamp puts the day before the month, e.g. 2024_10_05_14_30_00 for 10 May at
        // 14:30:00. Including seconds keeps backups from repeated runs apart.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_dd_MM_HH_mm_ss");

        DirectoryChooser fileChooser = new DirectoryChooser();
        fileChooser.setTitle("Wybierz lokalizację kopi");
        Stage stage = new Stage();
        File plik = fileChooser.showDialog(stage);
        if (plik == null) {
            return;
        }
        String filename = plik.getAbsolutePath();


        filename+= "//Kopia_Zapasowa_Baza_Danych_ZaldeTec_" + sdf.format(cal.getTime());
        boolean kopiaUdana = true;

        try {
            // Each copy runs in its own try block, so a Derby failure still lets the SQLite copy
            // run. Either failure flips kopiaUdana, and the final dialog reports a failure.
            skopiujFolder(new File(DbManager.DERBY_DATABASE_LOCALIZATION), new File(filename));

        } catch (IOException ex) {
            log.error(ex);
            kopiaUdana = false;
        }

        try {
            // The SQLite backup reuses the same stamped base name with a suffix, so both copies
            // from one run sit side by side and share one timestamp.
            skopiujFolder(new File(DbManager.SQLITE_DATABASE_LOCALIZATION), new File(filename+"_ZdjecicaPliki.sqlite"));
        } catch (IOException ex) {
            log.error(ex);
            kopiaUdana = false;
        }

        Alert alert = new Alert(kopiaUdana ? Alert.AlertType.INFORMATION : Alert.AlertType.ERROR);
        alert.setTitle("Wiadomość");
        alert.setHeaderText(kopiaUdana ? "Powodzenie" : "Niepowodzenie");
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText(kopiaUdana ? "Z powodzeniem utworzono kopię bazy danych we wskazanym miejscu"
                : "Nie udało się utworzyć kopii bazy danych we wskazanym miejscu");
        alert.showAndWait();

    }


    /**
     * Lists the regular files directly inside a directory, each as folder + "/" + name.
     * Subdirectories are logged but not entered. The order is whatever File.listFiles yields.
     * Returns null when the path is not an existing directory.
     */
    public static ArrayList<String> getListFileFromDirectory(String lokalizacjaFolderu) {


        if (direcotryExist(lokalizacjaFolderu)) {
            File folder = new File(lokalizacjaFolderu);
            File[] listOfFiles = folder.listFiles();
            ArrayList<String> plikiWKatalogu = new ArrayList<>();

            for (int i = 0; i < listOfFiles.length; i++) {
                if (listOfFiles[i].isFile()) {
                    plikiWKatalogu.add(lokalizacjaFolderu+"/" + listOfFiles[i].getName());
                    log.info("Plik: " + lokalizacjaFolderu + "/" + listOfFiles[i].getName());
                } else if (listOfFiles[i].isDirectory()) {
                    log.info("W folderze " + lokalizacjaFolderu + " jest następujący folder: " + listOfFiles[i].getName());

                }

            }
            return plikiWKatalogu;

        }

        return null;
    }

    /**
     * True only when the path exists and is a directory.
     */
    private static boolean direcotryExist(String lokalizacjaFolderu) {
        File file = new File(lokalizacjaFolderu);

        if (file.exists() && file.isDirectory()) {
            return true;
        }

        return false;
    }

    /**
     * Formats the current time as dd-MM-yyyy and parses it back, which yields today's date in the
     * default time zone with the time of day dropped.
     */
    public static final LocalDate getNowLocalDate() {
        String date = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        LocalDate localDate = LocalDate.parse(date, formatter);

        return localDate;
    }


    /**
     * Parses both yyyy-MM-dd strings and counts whole years from dataDo to dataOd, so the result
     * is positive when dataOd is later. For example, ("2024-06-01", "2020-06-02") gives 3, because
     * the fourth year is one day short. Malformed input throws DateTimeParseException.
     */
    public static int roznicaWLatach(String dataOd, String dataDo) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        LocalDate dataOdLD = LocalDate.parse(dataOd, formatter);
        LocalDate dataDoLD = LocalDate.parse(dataDo, formatter);

        long years = dataDoLD.until(dataOdLD, ChronoUnit.YEARS);
        return (int) years;
    }

    /**
     * Counts whole months from dataDo to dataOd, dropping partial months. For example,
     * ("2024-03-15", "2024-01-20") gives 1, because 20 February to 15 March is not a full month.
     */
    public static int roznicaWMiesiacach(String dataOd, String dataDo) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        LocalDate dataOdLD = LocalDate.parse(dataOd, formatter);
        LocalDate dataDoLD = LocalDate.parse(dataDo, formatter);

        long months = dataDoLD.until(dataOdLD, ChronoUnit.MONTHS);
        return (int) months;
    }

    /**
     * Counts days from dataDo to dataOd. For example, ("2024-01-10", "2024-01-01") gives 9, and
     * swapping the arguments gives -9.
     */
    public static int roznicaWDniach(String dataOd, String dataDo) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        LocalDate dataOdLD = LocalDate.parse(dataOd, formatter);
        LocalDate dataDoLD = LocalDate.parse(dataDo, formatter);

        long days = dataDoLD.until(dataOdLD, ChronoUnit.DAYS);
        return (int) days;
    }

    /**
     * Modal confirmation that data was saved; it blocks until dismissed.
     */
    public static void wyswietlAlertZapisanoDane() {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        URL url = Metody.class.getResource(Stale.stylOkienEdycji);
        if (url == null) {
            log.error("Resource not found. Aborting. + ");
            System.exit(-1);
        }
        String css = url.toExternalForm();

        DialogPane dialogPane = alert.getDialogPane();
        dialogPane.getStylesheets().add(css);
        alert.setTitle("Wiadomość");
        alert.setHeaderText("Powodzenie");
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText("Dane zostały zapisane w bazie danych");
        alert.showAndWait();
    }

    /**
     * Modal confirmation that data was deleted; it blocks until dismissed.
     */
    public static void wyswietlAlertUsunietoDane() {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        URL url = Metody.class.getResource(Stale.stylOkienEdycji);
        if (url == null) {
            log.error("Resource not found. Aborting. + ");
            System.exit(-1);
        }
        String css = url.toExternalForm();

        DialogPane dialogPane = alert.getDialogPane();
        dialogPane.getStylesheets().add(css);
        alert.setTitle("Wiadomość");
        alert.setHeaderText("Powodzenie");
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText("Dane zostały usunięte z bazy danych");
        alert.showAndWait();
    }


    /**
     * Modal confirmation that an operation succeeded; it blocks until dismissed.
     */
    public static void wyswietlAlertPowodzenie() {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        URL url = Metody.class.getResource(Stale.stylOkienEdycji);
        if (url == null) {
            log.error("Resource not found. Aborting. + ");
            System.exit(-1);
        }
        String css = url.toExternalForm();

        DialogPane dialogPane = alert.getDialogPane();
        dialogPane.getStylesheets().add(css);
        alert.setTitle("Wiadomość");
        alert.setHeaderText("Powodzenie");
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText("Operacja została pomyślnie wykonana");
        alert.showAndWait();
    }

    /**
     * Modal information dialog with a caller-supplied header and body, blocking until dismissed.
     */
    public static void wyswietlAlertWlasny(String header, String tresc) {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        URL url = Metody.class.getResource(Stale.stylOkienEdycji);
        if (url == null) {
            log.error("Resource not found. Aborting. + ");
            System.exit(-1);
        }
        String css = url.toExternalForm();

        DialogPane dialogPane = alert.getDialogPane();
        dialogPane.getStylesheets().add(css);
        alert.setTitle("Wiadomość");
        alert.setHeaderText(header);
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText(tresc);
        alert.showAndWait();
    }

    /**
     * Installs a close-request handler on the stage that asks for confirmation. Choosing "Nie"
     * consumes the event, which keeps the window open. Choosing "Tak" does nothing, so the close
     * proceeds.
     */
    public static void dodajMonitOZamknieciOkna(Stage stage) {
        stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
            @Override
            public void handle(WindowEvent event) {
                Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
                // Looks the stylesheet up through the anonymous handler class, which lives in the
                // same package as Metody.
                URL url = this.getClass().getResource(Stale.stylOkienEdycji);
                if (url == null) {
                    log.error("Resource not found. Aborting. + ");
                    System.exit(-1);
                }
                String css = url.toExternalForm();

                DialogPane dialogPane = alert.getDialogPane();
                dialogPane.getStylesheets().add(css);
                alert.setTitle("Zamknij okno");
                alert.setHeaderText("Potwierdź zamknięcie okna");
                alert.setContentText("Co na pewno chcesz zamknąć okno ?");
                alert.initStyle(StageStyle.UTILITY);
                // Add custom buttontypes
                ButtonType buttonTypeOne = new ButtonType("Tak");
                ButtonType buttonTypeTwo = new ButtonType("Nie");

                alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeTwo);
                Optional<ButtonType> result2 = alert.showAndWait();

                if (result2.get() == buttonTypeOne) {

                } else if (result2.get() == buttonTypeTwo) {
                    event.consume();
                }

            }
        });
    }

    /**
     * Gaining focus on the date picker creates and shows an OknoWprowadzeniaDaty for that picker.
     * Losing focus moves focus to setFocusObiekt.
     */
    public static void dodajUlepszenieWyboruDatyOnFocus(DatePicker datePicker, Control setFocusObiekt) {
        datePicker.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue) {
                    System.out.println("Datapicker on focus");

                    OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(datePicker);
                    oknoWprowadzeniaDaty.pokazKomponent();
                } else {
                    System.out.println("Datapicker out focus");
                    setFocusObiekt.requestFocus();

                }
            }
        });
    }

    /**
     * Each mouse press on the picker's text editor creates and shows a new OknoWprowadzeniaDaty
     * for that picker.
     */
    public static void dodajUlepszenieWyboruDatyOnMousePressed(DatePicker datePicker) {
        datePicker.getEditor().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(datePicker);
                oknoWprowadzeniaDaty.pokazKomponent();
            }
        });
    }

    /**
     * Writes a DOCX with a bold, centred title followed by one paragraph per statistic, each
     * holding the name and a bold value. nazwy and wartosci need at least liczbaElementow entries,
     * or the loop throws ArrayIndexOutOfBoundsException.
     */
    public static void drukujStatystyki(String tytul, String[] nazwy, String[] wartosci, int liczbaElementow) {
        Calendar cal = new GregorianCalendar();
        SimpleDateFormat sdf = new SimpleDateFormat("HH.mm.ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy.MM.dd");
        // Time and date stamps for the file name, e.g. "14.30.05_2024.05.10-Statystyka.docx".
        String czasAktualny = sdf.format(cal.getTime());
        String dataAktualna = sdf1.format(cal.getTime());

        int czcionkaParagrafow = 18;

        try {
            XWPFDocument document = new XWPFDocument();

            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            runTytul.setText(tytul);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(400);

            XWPFParagraph[] parafraf = new XWPFParagraph[liczbaElementow];
            XWPFRun[] run = new XWPFRun[liczbaElementow * 2];
            for (int i = 0; i < liczbaElementow; i++) {
                parafraf[i] = document.createParagraph();
                run[i] = parafraf[i].createRun();
                run[i].setText(nazwy[i] + ": ");
                run[i].setFontSize(czcionkaParagrafow);
                run[i].setFontFamily("Tahoma");
                parafraf[i].setAlignment(ParagraphAlignment.LEFT);
                run[i + 1] = parafraf[i].createRun();
                run[i + 1].setText(wartosci[i]);
                run[i + 1].setFontSize(czcionkaParagrafow);
                run[i + 1].setFontFamily("Tahoma");
                run[i + 1].setBold(true);
                parafraf[i].setAlignment(ParagraphAlignment.LEFT);
                parafraf[i].setSpacingAfter(10);
            }


            long time = System.currentTimeMillis();
            // The relative path uses backslash separators and must point to an existing
            // Raporty\Statystyki directory, otherwise FileOutputStream throws. That exception is
            // only logged, and no dialog appears.
            String sciezka = "ZarzadzanieOSP\\Raporty\\Statystyki\\" + czasAktualny  + "_" + dataAktualna  + "-Statystyka.docx";
            FileOutputStream output = new FileOutputStream(sciezka);
            document.write(output);
            output.close();

            // Runs only after the file has been written and closed, so opening the document from
            // the dialog sees the complete DOCX.
            Metody.otworzDokumentDocxLubFolder(sciezka);

        } catch (IOException ex) {
            log.error(ex);
        }

    }


}
