/*
 * Drives the firefighter module through TestFX. przygotuj seeds four firefighters with contact,
 * dimension, training, exam, award and action rows. The tests cover the register, forms, preview,
 * reports, table creator, bulk-add window and archive, checking the main database with SQL and
 * photos and files in the SQLite store. Native file choosers are bypassed: kontroler and szukaj
 * reach a window's controller through a button's onAction handler, and pole writes the fields a
 * file choice would set. Lookups go through w and pozycjaWiersza, and waits through czekajNa. The
 * tests share the seeded rows, and several change them: Lewandowski's data, Nowak's photo,
 * Wiśniewska's trainings.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.Period;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputControl;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.stage.Stage;

import org.apache.commons.io.FilenameUtils;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

import pl.zaldetec.TestProgramu;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum.RekordArchiwumFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Dodawanie_Szkolen_Badan_Odznaczen.OdznaczeniaDodajWieleFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Strazacy od panelu glownego: formularz z wpisami, plikami i zdjeciem, edycja, podglad, raport, oswiadczenie o
 * ochronie danych, kreator tabel, dodawanie wielu wpisow, archiwizacja i przywrocenie z podgladu.
 */
class StrazacyTest extends TestProgramu {

    /**
     * A copy of the application's icon; its exact bytes must come back from SQLite after the form
     * saves it.
     */
    private static final File ZDJECIE = new File("foto.png");
    /**
     * A 30x20 JPEG written in przygotuj; the image preview later checks the width 30.
     */
    private static final File SKAN = new File("skan.jpg");
    /**
     * A small text attachment, stored with format 'txt'.
     */
    private static final File OPIS = new File("opis.txt");
    /**
     * Used both for the seeded rows and for the expected age, which is the number of whole years
     * from this date to today.
     */
    private static final LocalDate URODZENIE = LocalDate.of(1980, 6, 15);
    /**
     * The preview's years of service are expected to be the whole years from this date to today.
     */
    private static final LocalDate WSTAPIENIE = LocalDate.of(2000, 9, 1);

    /**
     * Static because JUnit makes a new test instance for each test method, so only a static flag
     * lets the SQLite clean-up run once per class.
     */
    private static boolean wyczyszczonoSQLite;
    /**
     * Carries the current table name between loop iterations: an entry with a dot sets it, and an
     * entry without one reuses it.
     */
    private static String tabelaPustych;

    @BeforeAll
    static void przygotuj() throws Exception {
        przygotujBaze("BazaDanych_Strazacy");
        // nowyDocx lists these folders for new reports, printouts and the statement, so they must
        // exist before any test writes there.
        for (String folder : new String[]{"ZarzadzanieOSP/Raporty/Strazacy", "ZarzadzanieOSP/Raporty/RaportyOgolne",
                "ZarzadzanieOSP/Oswiadczenia/OchronaDanychOsobowych", "ZarzadzanieOSP/Tymczasowe"}) {
            new File(folder).mkdirs();
        }
        // REPLACE_EXISTING lets a repeated run overwrite the photo left by an earlier run.
        Files.copy(StrazacyTest.class.getResourceAsStream("/Wyglad/grafika/Ikona.png"), ZDJECIE.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // A new BufferedImage is all black; only its size and the written bytes matter to the
        // tests.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "jpg", SKAN);
        Files.writeString(OPIS.toPath(), "Zaświadczenie ukończenia kursu");

        // strazacy z kontaktem i wymiarami, jak po dodaniu z formularza
        for (String[] s : new String[][]{{"Adam", "Nowak"}, {"Ewa", "Wiśniewska"}, {"Piotr", "Zieliński"}, {"Marek", "Lewandowski"}}) {
            // All four get the same birth and joining dates, so the age and service checks hold
            // for whichever firefighter is previewed.
            wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, RODZAJ, PLEC, FUNKCJA, STOPIEN, UDZIALWAKCJACH, DATA_URODZENIA, DATA_WSTAPIENIA, ARCHIWUM) "
                    + "VALUES (?, ?, 'Zwyczajny', 'Mężczyzna', 'Strażak', 'Strażak', 'Strażak', ?, ?, 'NIE')",
                    s[0], s[1], java.sql.Date.valueOf(URODZENIE), java.sql.Date.valueOf(WSTAPIENIE));
        }
        // One contact row and, below, one dimension row per firefighter; the table creator's count
        // joins all three tables, so a firefighter without them would not be counted.
        wykonaj("INSERT INTO STRAZACY_KONTAKT(STRAZAK_ID, NR_KOM_1, MIEJSCOWOSC) SELECT STRAZAK_ID, '600700800', 'Lipno' FROM STRAZACY");
        wykonaj("INSERT INTO STRAZACY_WYMIARY(STRAZAK_ID, WZROST) SELECT STRAZAK_ID, '180' FROM STRAZACY");
        // puste pola tekstowe zapisane jak z formularza (pusty tekst, nie NULL)
        for (String kolumna : "STRAZACY.PESEL DRUGIE_IMIE IMIEOJCA MIEJSCEURODZENIA ZAWOD MIEJSCEPRACY WYKSZTALCENIE NUMER_LEGITYMACJI STRAZACY_KONTAKT.NR_KOM_2 NR_STAC EMAIL NUMERKONTA ULICA NUMER_DOMU KOD_POCZTOWY STRAZACY_WYMIARY.OBWOD_GLOWY KLATKA_PIERSIOWA KOLNIERZYK OBWOD_DLONI NUMER_BUTA OBWOD_PASA DLUGI_REKAW KROTKI_REKAW DLUGOSC_PLECOW OBWOD_BIODER".split(" ")) {
            // Worked: "STRAZACY_KONTAKT.NR_KOM_2" sets the table to STRAZACY_KONTAKT, and the next
            // entry "NR_STAC" then updates STRAZACY_KONTAKT.NR_STAC. The first entry has a dot, so
            // the table is set before any bare name.
            tabelaPustych = kolumna.contains(".") ? kolumna.substring(0, kolumna.indexOf('.')) : tabelaPustych;
            // Without a dot, indexOf gives -1, so the whole entry becomes the column name.
            String nazwa = kolumna.substring(kolumna.indexOf('.') + 1);
            // No WHERE clause, so the column is blanked in every row of that table.
            wykonaj("UPDATE " + tabelaPustych + " SET " + nazwa + "=''");
        }
        // Nowak i Wisniewska: wazne szkolenie KPP, Nowak i Zielinski: wazne badanie okresowe, Nowak: tez szkolenie dowodcow
        szkolenie("Nowak", "Kwalifikowana pierwsza pomoc", "KPP/7", "zdany");
        // Only Nowak has this training, so the KPP plus Dowódców filter later matches him alone.
        szkolenie("Nowak", "Dowódców", "D/3", "wyróżnienie");
        // Wiśniewska's KPP makes her pass the KPP filter; the exam filter and the Dowódców filter
        // each exclude her.
        szkolenie("Wiśniewska", "Kwalifikowana pierwsza pomoc", "KPP/8", "Brak");
        for (String nazwisko : new String[]{"Nowak", "Zieliński"}) {
            // Validity in 2099 keeps the exam current; only Nowak and Zieliński have it, which the
            // "Okresowe" filter relies on.
            wykonaj("INSERT INTO STRAZACY_BADANIA(NAZWA, DATA_BADANIA, DATA_WAZNOSCI, NR_ZASWIADCZENIA, UWAGI, STRAZAK_ID) VALUES ('Okresowe', '2024-01-10', '2099-01-10', 'B/1', 'Brak', ?)", strazak(nazwisko));
        }
        // Lewandowski's only training and his award below are the rows the edit test changes and
        // deletes.
        szkolenie("Lewandowski", "Ratownictwo techniczne", "RT/1", "Brak");
        wykonaj("INSERT INTO STRAZACY_ODZNACZENIA(NAZWA, DATA_NADANIA, NUMER_LEGITYMACJI, UWAGI, STRAZAK_ID) VALUES ('Brązowy Krzyż Zasługi', '2015-05-03', 'L/1', 'Brak', ?)", strazak("Lewandowski"));
        // Nowak w akcji w tym roku i w akcji sprzed trzech lat (filtr daty podgladu)
        akcja("Pożar stodoły", LocalDate.now());
        akcja("Powódź", LocalDate.now().minusYears(3));
    }

    private static void szkolenie(String nazwisko, String nazwa, String numer, String uwagi) throws Exception {
        // Every seeded training has the same dates and validity 2100-01-01, which the creator
        // printout shows as "Nie dotyczy".
        wykonaj("INSERT INTO STRAZACY_SZKOLENIA(NAZWA, DATA_ROZPOCZECIA, DATA_ZAKONCZENIA, DATA_WAZNOSCI, NUMER_ZASWIADCZENIA, UWAGI, STRAZAK_ID) "
                + "VALUES (?, '2020-03-01', '2020-03-10', '2100-01-01', ?, ?, ?)", nazwa, numer, uwagi, strazak(nazwisko));
    }

    private static void akcja(String nazwa, LocalDate dzien) throws Exception {
        // Both start and alarm times are 10:00 on the given day, so one action falls in this year
        // and the other three years back.
        Timestamp czas = Timestamp.valueOf(dzien.atTime(10, 0));
        wykonaj("INSERT INTO AKCJE(NAZWA, RODZAJ, CZAS_ALARMU, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, ARCHIWUM) VALUES (?, 'Pożar', ?, ?, ?, 'NIE')", nazwa, czas, czas, czas);
        // MAX(AKCJA_ID) picks the action just inserted, so this row must follow that insert
        // directly; the participant is always Nowak.
        wykonaj("INSERT INTO AKCJE_UCZESTNICY(AKCJA_ID, STRAZAK_ID, FUNKCJA, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_UDZIALU) VALUES (?, ?, 'Strażak', ?, ?, '01:00')",
                liczba("SELECT MAX(AKCJA_ID) FROM AKCJE"), strazak("Nowak"), czas, czas);
    }

    @Start
    void start(Stage stage) throws Exception {
        // TestFX calls this before each test with a new stage, so each test starts from the
        // application shown by uruchom.
        uruchom(stage);
    }

    /** Zdjecia i pliki (SQLite) sa wspolne dla klas testowych, a identyfikatory strazakow kazda baza liczy od nowa. */
    @BeforeEach
    void wyczyscSQLite() throws Exception {
        if (!wyczyszczonoSQLite) {
            // Both tables are emptied before this class's first test, since rows left by other
            // classes may carry the same firefighter ids.
            sqlite("DELETE FROM STRAZACY");
            sqlite("DELETE FROM PLIKI_STRAZAKA");
            wyczyszczonoSQLite = true;
        }
    }

    private static int strazak(String nazwisko) throws Exception {
        // Surnames are unique in the seed and in the rows the tests add, so the query returns one
        // id.
        return liczba("SELECT STRAZAK_ID FROM STRAZACY WHERE NAZWISKO=?", nazwisko);
    }

    private static void sqlite(String sql, Object... wartosci) throws Exception {
        // Each call opens its own SQLite connection; try-with-resources closes it and the
        // statement, even when the SQL fails.
        try (Connection connection = DbManager.getConnectionToSQLite(); PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < wartosci.length; i++) {
                // JDBC parameters are numbered from 1, hence i + 1.
                statement.setObject(i + 1, wartosci[i]);
            }
            statement.execute();
        }
    }

    private static Object sqliteWartosc(String sql, Object... wartosci) throws Exception {
        try (Connection connection = DbManager.getConnectionToSQLite(); PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < wartosci.length; i++) {
                statement.setObject(i + 1, wartosci[i]);
            }
            ResultSet wynik = statement.executeQuery();
            // Only the first column of the first row is returned, and null when the query finds no
            // row.
            return wynik.next() ? wynik.getObject(1) : null;
        }
    }

    private <T extends Node> T w(FxRobot robot, Stage okno, String zapytanie) throws Exception {
        // The lookup is limited to this window's root and yields null instead of throwing, so
        // znajdz gets null while the node is not there yet.
        return znajdz(() -> robot.from(okno.getScene().getRoot()).lookup(zapytanie).<T>tryQuery().orElse(null));
    }

    private void ustaw(FxRobot robot, Stage okno, String pole, String tekst) throws Exception {
        TextInputControl kontrolka = w(robot, okno, pole);
        // Control values are set on the FX thread through interact, not by typing.
        robot.interact(() -> kontrolka.setText(tekst));
    }

    private <T> void wybierz(FxRobot robot, Stage okno, String pole, T wartosc) throws Exception {
        ComboBox<T> kontrolka = w(robot, okno, pole);
        // Passing null clears the selection, which the bulk-add test uses to check the
        // missing-firefighter message.
        robot.interact(() -> kontrolka.setValue(wartosc));
    }

    private void data(FxRobot robot, Stage okno, String pole, LocalDate wartosc) throws Exception {
        DatePicker kontrolka = w(robot, okno, pole);
        robot.interact(() -> kontrolka.setValue(wartosc));
    }

    private void zakladka(FxRobot robot, Stage okno, int numer) throws Exception {
        TabPane zakladki = w(robot, okno, ".tab-pane");
        // Tabs are chosen by index in the window's first tab pane, e.g. 4 trainings and 5 awards
        // in the edit form, and 8 files in the preview.
        robot.interact(() -> zakladki.getSelectionModel().select(numer));
    }

    /** Czeka na warunek; proba, ktora trafi na zmieniany wlasnie graf sceny (wyjatek wyszukiwania), liczy sie jako "jeszcze nie". */
    private void czekajNa(Callable<Boolean> warunek) throws Exception {
        // waitFor polls for up to 60 s and throws when time runs out, failing the test; checked
        // exceptions from the condition are not caught.
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> {
            try {
                return warunek.call();
            } catch (RuntimeException e) {
                return false;
            }
        });
    }

    /** Pozycja menu w wierszu tabeli, ktorego obiekt pasuje; tabela szukana od nowa przy kazdej probie. */
    private MenuItem pozycjaWiersza(FxRobot robot, Callable<Node> tabela, Predicate<Object> wiersz, String pozycja) throws Exception {
        return znajdz(() -> {
            // A row qualifies only if it has an item, the item matches, and the row holds a menu
            // button, which leaves out the empty rows that fill the rest of the view.
            Node r = robot.from(tabela.call()).lookup((TableRow<?> t) -> t.getItem() != null && wiersz.test(t.getItem())
                    && robot.from(t).lookup(".menu-button").tryQuery().isPresent()).query();
            MenuButton menu = robot.from(r).lookup(".menu-button").queryAs(MenuButton.class);
            // Null when no menu item has exactly this text.
            return menu.getItems().stream().filter(p -> pozycja.equals(p.getText())).findFirst().orElse(null);
        });
    }

    private static boolean strazakONazwisku(Object wiersz, String nazwisko) {
        // The register holds the model StrazakFx, named in full because the imported StrazakFx is
        // the combo-box class.
        return nazwisko.equals(((pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakFx) wiersz).getNazwisko());
    }

    private MenuItem pozycjaStrazaka(FxRobot robot, String nazwisko, String pozycja) throws Exception {
        return pozycjaWiersza(robot, () -> tabela(robot), s -> strazakONazwisku(s, nazwisko), pozycja);
    }

    /** Klikniecie komorki z nazwiskiem strazaka w rejestrze, powtarzane, az wiersz jest zaznaczony. */
    private void zaznacz(FxRobot robot, String nazwisko) throws Exception {
        czekajNa(() -> {
            TableView<?> tabela = tabela(robot);
            // Only a cell that is shown on screen is clicked; cells whose text matches but are not
            // shown are skipped.
            Node komorka = robot.from(tabela).lookup((TableCell<?, ?> c) -> nazwisko.equals(c.getText())).match(TestProgramu::widoczny).query();
            robot.clickOn(komorka);
            Object zaznaczony = tabela.getSelectionModel().getSelectedItem();
            // The attempt counts only when the selection ends on this surname; otherwise czekajNa
            // tries the click again.
            return zaznaczony != null && strazakONazwisku(zaznaczony, nazwisko);
        });
    }

    /** Pole wyboru okna po tekscie (filtry kreatora tabel powstaja ze slownikow bazy). */
    private CheckBox wybor(FxRobot robot, Stage okno, String tekst) throws Exception {
        // The checkbox is found by its text, since these filters come from dictionary data and
        // have no fixed id.
        return znajdz(() -> robot.from(okno.getScene().getRoot()).lookup((CheckBox c) -> tekst.equals(c.getText())).<CheckBox>tryQuery().orElse(null));
    }

    private Stage podglad(FxRobot robot, String nazwisko) throws Exception {
        modul(robot, "Strażacy");
        // interact fires "Podgląd" on the FX thread and waits for it.
        robot.interact(pozycjaStrazaka(robot, nazwisko, "Podgląd")::fire);
        Stage okno = okno("Podgląd Strażaka");
        // Waits until the surname field holds the name, so callers read a filled form and not one
        // still loading.
        czekajNa(() -> nazwisko.equals(((TextInputControl) w(robot, okno, "#tekstNazwisko")).getText()));
        return okno;
    }

    /** Zakladka "Powiazane" podgladu: klikniecie karty (program pokazuje wtedy filtr daty) powtarzane, az filtr jest widoczny. */
    private CheckBox powiazane(FxRobot robot, Stage p) throws Exception {
        // The filter checkbox is found once; only its visibility is polled below.
        CheckBox filtr = w(robot, p, "#checkWlaczFiltr");
        czekajNa(() -> {
            if (!widoczny(filtr)) {
                // Only a "Powiązane" node that is shown on screen is clicked.
                robot.clickOn(robot.from(p.getScene().getRoot()).lookup("Powiązane").match(TestProgramu::widoczny).<Node>query());
                // waitForFxEvents lets the tab switch finish before visibility is checked again.
                WaitForAsyncUtils.waitForFxEvents();
            }
            return widoczny(filtr);
        });
        return filtr;
    }

    /** Najnowszy .docx folderu zapisany od chwili od. */
    private File nowyDocx(String folder, long od) throws Exception {
        // Waits for a .docx changed no earlier than 1 s before od, a one-second margin on the file
        // time.
        czekajNa(() -> Arrays.stream(new File(folder).listFiles()).anyMatch(p -> p.getName().endsWith(".docx") && p.lastModified() >= od - 1000));
        // Returns the newest file in the folder by modification time, whatever its extension.
        return Arrays.stream(new File(folder).listFiles()).max(Comparator.comparingLong(File::lastModified)).get();
    }

    /**
     * Kontroler okna FXML: program go nigdzie nie udostepnia, ale trzyma go procedura obslugi przycisku (onAction z
     * widoku wskazuje metode kontrolera).
     */
    private static <K> K kontroler(ButtonBase przycisk, Class<K> klasa) throws Exception {
        // Depth 2 reaches the handler's fields and the fields of those values.
        K kontroler = szukaj(przycisk.getOnAction(), klasa, 2);
        // Fails with the class name when the controller is not within reach of the handler.
        assertNotNull(kontroler, "kontroler " + klasa.getSimpleName());
        return kontroler;
    }

    private static <K> K szukaj(Object obiekt, Class<K> klasa, int glebokosc) throws Exception {
        // The object itself is checked first, even at depth 0.
        if (klasa.isInstance(obiekt)) {
            return klasa.cast(obiekt);
        }
        // A null value or exhausted depth ends this branch of the search.
        if (obiekt == null || glebokosc == 0) {
            return null;
        }
        // Fields are read from the object's class and each superclass, stopping before Object.
        for (Class<?> c = obiekt.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field pole : c.getDeclaredFields()) {
                // Primitives and static fields are skipped, and a field that cannot be made
                // accessible is passed over.
                if (!pole.getType().isPrimitive() && !Modifier.isStatic(pole.getModifiers()) && pole.trySetAccessible()) {
                    // Depth first: the first field whose value, or something inside it within the
                    // remaining depth, is the class wins. Worked: handler at depth 2, its field
                    // values at depth 1, their field values at depth 0, where only an exact
                    // instance is returned.
                    K kontroler = szukaj(pole.get(obiekt), klasa, glebokosc - 1);
                    if (kontroler != null) {
                        return kontroler;
                    }
                }
            }
        }
        return null;
    }

    private static void pole(Object obiekt, String nazwa, Object wartosc) {
        try {
            // getDeclaredField looks only at the object's own class, so the field must be declared
            // there and not in a superclass.
            Field pole = obiekt.getClass().getDeclaredField(nazwa);
            pole.setAccessible(true);
            pole.set(obiekt, wartosc);
        } catch (ReflectiveOperationException e) {
            // Wrapped as unchecked so pole can be called inside interact lambdas, which cannot
            // throw checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    /*
     * Testy nie otwieraja systemowych okien wyboru/zapisu pliku (okno GTK zatrzymuje watek JavaFX, a klawisze nie zawsze
     * do niego trafiaja). Pomijany jest tylko sam wybor: stan, ktory zostawia po sobie wybor pliku, trafia do kontrolera,
     * a dalej pracuje kod programu (przyciski okna).
     */

    /** Stan okna "Dodaj Plik" po wyborze pliku, jak na koncu StrazacyPlikiKontroler.wybierzPlik: sciezka, format, etykieta. */
    private void wybranoPlik(FxRobot robot, Stage pl, File plik) throws Exception {
        // The controller is reached through the "Wybierz plik" button's handler; the native
        // chooser itself is never opened.
        StrazacyPlikiKontroler kontroler = kontroler(przycisk(robot, pl, "Wybierz plik"), StrazacyPlikiKontroler.class);
        Label etykieta = w(robot, pl, "#labelNazwaPliku");
        String sciezka = plik.getAbsolutePath();
        robot.interact(() -> {
            // The field names are plain strings, so renaming them in the controller breaks this
            // only at run time.
            pole(kontroler, "sciezkaDoPliku", sciezka);
            // getExtension gives the suffix without the dot, e.g. "jpg", the format the later
            // check expects.
            pole(kontroler, "formatPliku", FilenameUtils.getExtension(sciezka));
            etykieta.setText(sciezka);
        });
    }

    /** Stan formularza po wyborze zdjecia, jak na koncu StrazacyFormularzKontroler.wybierzZdjecie: ramka, format, bajty pliku. */
    private void wybranoZdjecie(FxRobot robot, Stage f, File plik) throws Exception {
        StrazacyFormularzKontroler kontroler = kontroler(przycisk(robot, f, "Wybierz zdjęcie"), StrazacyFormularzKontroler.class);
        ImageView ramka = w(robot, f, "#ramkaZdjecia");
        // The bytes are read on the test thread before entering interact.
        byte[] bajty = Files.readAllBytes(plik.toPath());
        robot.interact(() -> {
            // The image is scaled to fit 200 by 250, keeping its ratio, with smoothing.
            ramka.setImage(new Image(plik.toURI().toString(), 200, 250, true, true));
            pole(kontroler, "formatPliku", FilenameUtils.getExtension(plik.getPath()));
            pole(kontroler, "zdjecieStrazaka", bajty);
            // The flag marks the photo as changed; the later check expects exactly these bytes in
            // SQLite, not a placeholder.
            pole(kontroler, "zmienionoZdjecie", true);
        });
    }

    @Test
    void dodanieStrazakaZKontaktemWymiaramiWpisamiPlikamiIZdjeciem(FxRobot robot) throws Exception {
        // Row count before the refused save, compared after it.
        int przed = liczba("SELECT COUNT(*) FROM STRAZACY");
        modul(robot, "Strażacy");
        czekaj(robot, "#przycisk-dodaj");
        // The add button is fired directly, not clicked.
        robot.interact(robot.lookup("#przycisk-dodaj").queryButton()::fire);
        Stage f = okno("Dodaj Strażaka");

        // bez nazwiska: komunikat o wymaganych polach, nic nie zapisane
        ustaw(robot, f, "#tekstImie", "Tomasz");
        // runLater fires the button without the test thread waiting for its handler; czekaj and
        // kliknijPrzycisk then deal with the dialog it opens.
        Platform.runLater(przycisk(robot, f, "Zatwierdź")::fire);
        czekaj(robot, "Błąd! uzupełnij wymagane pola");
        kliknijPrzycisk(robot, "OK");
        // The count taken before still holds, so the refused save wrote nothing.
        assertEquals(przed, liczba("SELECT COUNT(*) FROM STRAZACY"));

        ustaw(robot, f, "#tekstNazwisko", "Kowalczyk");
        data(robot, f, "#dataUrodzenia", LocalDate.of(1985, 3, 15));
        wybierz(robot, f, "#wyborPlec", "Mężczyzna");
        wybierz(robot, f, "#wyborRodzaj", "Zwyczajny");
        wybierz(robot, f, "#wyborStopien", "Starszy strażak");
        wybierz(robot, f, "#wyborFunkcja", "Strażak");
        wybierz(robot, f, "#wyborUdzialWAkcjach", "Kierowca");
        data(robot, f, "#dataWstapienia", LocalDate.of(2005, 5, 1));
        ustaw(robot, f, "#tekstNrTel1", "600100200");
        ustaw(robot, f, "#tekstEMail", "tomasz@osp.pl");
        // The town is chosen from the combo's values, and the test expects it in STRAZACY_KONTAKT
        // as MIEJSCOWOSC.
        wybierz(robot, f, "#wyborAdresMiejscowosc", "Zabierzów");
        ustaw(robot, f, "#tekstKodPocztowy", "32-080");
        ustaw(robot, f, "#tekstWzrost", "182");
        ustaw(robot, f, "#tekstNrButa", "43");

        robot.interact(przycisk(robot, f, "Dodaj szkolenie")::fire);
        Stage s = okno("Dodaj szkolenie");
        wybierz(robot, s, "#wyborNazwaSzkolenia", "Ratownictwo wodne");
        data(robot, s, "#dataRozpoczecia", LocalDate.of(2023, 3, 1));
        data(robot, s, "#dataZakonczenia", LocalDate.of(2023, 3, 10));
        data(robot, s, "#dataWaznosci", LocalDate.of(2030, 3, 10));
        ustaw(robot, s, "#tekstNumerZaswiadczenia", "RW/1");
        // Fired through interact; the window stays open until "Zamknij" is fired next.
        robot.interact(przycisk(robot, s, "Dodaj")::fire);
        robot.interact(przycisk(robot, s, "Zamknij")::fire);

        robot.interact(przycisk(robot, f, "Dodaj odznaczenie")::fire);
        Stage o = okno("Dodaj odznaczenie");
        wybierz(robot, o, "#wyborNazwaOdznaczenia", "Brązowy Krzyż Zasługi");
        data(robot, o, "#dataNadania", LocalDate.of(2015, 5, 3));
        robot.interact(przycisk(robot, o, "Dodaj")::fire);
        robot.interact(przycisk(robot, o, "Zamknij")::fire);

        robot.interact(przycisk(robot, f, "Dodaj badanie")::fire);
        Stage b = okno("Dodaj badanie");
        wybierz(robot, b, "#wyborNazwaBadania", "Kierowców");
        data(robot, b, "#dataBadania", LocalDate.of(2025, 1, 10));
        data(robot, b, "#dataWaznosci", LocalDate.of(2027, 1, 10));
        robot.interact(przycisk(robot, b, "Dodaj")::fire);
        robot.interact(przycisk(robot, b, "Zamknij")::fire);

        robot.interact(przycisk(robot, f, "Dodaj przebieg służby")::fire);
        Stage p = okno("Dodaj przebieg służby");
        wybierz(robot, p, "#wyborStanowiskoFunkcja", "Skarbnik");
        data(robot, p, "#dataRozpoczecia", LocalDate.of(2020, 1, 1));
        // "Obecnie" marks the post as ongoing; the saved DATA_ZAKONCZENIA is then 2100-01-01.
        robot.interact(przycisk(robot, p, "Obecnie")::fire);
        robot.interact(przycisk(robot, p, "Dodaj")::fire);
        robot.interact(przycisk(robot, p, "Zamknij")::fire);

        // dwa pliki w jednym oknie: "Dodaj", potem "Dodaj i zamknij"; wybor pliku w oknie systemowym pominiety (wybranoPlik)
        robot.interact(przycisk(robot, f, "Dodaj plik")::fire);
        Stage pl = okno("Dodaj Plik");
        // Each entry holds the file name, the own name and the category; the checks find rows by
        // own name, format and category.
        String[][] pliki = {{SKAN.getName(), "Skan legitymacji", "Legitymacje"}, {OPIS.getName(), "Zaświadczenie", "Kursy"}};
        for (String[] plik : pliki) {
            wybranoPlik(robot, pl, new File(plik[0]));
            for (String[] pole : new String[][]{{"#wyborWlasnaNazwaPliku", plik[1]}, {"#wyborKategoria", plik[2]}}) {
                ComboBox<String> wybor = w(robot, pl, pole[0]);
                robot.interact(() -> {
                    // The combo is editable, so both its editor text and its value are set to the
                    // same text.
                    wybor.getEditor().setText(pole[1]);
                    wybor.setValue(pole[1]);
                });
            }
            // pliki[0] is compared by reference: the first file uses "Dodaj", which keeps the
            // window for the second, and the second uses "Dodaj i zamknij".
            Platform.runLater(przycisk(robot, pl, plik == pliki[0] ? "Dodaj" : "Dodaj i zamknij")::fire);
        }

        // zdjecie: wybor w oknie systemowym pominiety (wybranoZdjecie), zapis przez "Zatwierdz"
        wybranoZdjecie(robot, f, ZDJECIE);

        // runLater again, since a dialog follows that kliknijPrzycisk answers.
        Platform.runLater(przycisk(robot, f, "Zatwierdź")::fire);
        kliknijPrzycisk(robot, "OK");

        // The new row's id is found by surname; the checks below are tied to it.
        int id = strazak("Kowalczyk");
        assertEquals(1, liczba("SELECT COUNT(*) FROM STRAZACY WHERE STRAZAK_ID=? AND IMIE='Tomasz' AND PLEC='Mężczyzna' AND STOPIEN='Starszy strażak' AND DATA_WSTAPIENIA='2005-05-01'", id));
        assertEquals(1, liczba("SELECT COUNT(*) FROM STRAZACY_KONTAKT WHERE STRAZAK_ID=? AND NR_KOM_1='600100200' AND MIEJSCOWOSC='Zabierzów' AND KOD_POCZTOWY='32-080'", id));
        assertEquals(1, liczba("SELECT COUNT(*) FROM STRAZACY_WYMIARY WHERE STRAZAK_ID=? AND WZROST='182' AND NUMER_BUTA='43'", id));
        assertEquals(1, liczba("SELECT COUNT(*) FROM STRAZACY_SZKOLENIA WHERE STRAZAK_ID=? AND NAZWA='Ratownictwo wodne' AND NUMER_ZASWIADCZENIA='RW/1' AND DATA_WAZNOSCI='2030-03-10'", id));
        assertEquals(1, liczba("SELECT COUNT(*) FROM STRAZACY_ODZNACZENIA WHERE STRAZAK_ID=? AND NAZWA='Brązowy Krzyż Zasługi'", id));
        assertEquals(1, liczba("SELECT COUNT(*) FROM STRAZACY_BADANIA WHERE STRAZAK_ID=? AND NAZWA='Kierowców' AND DATA_WAZNOSCI='2027-01-10'", id));
        // The service entry is stored with RODZAJ 'Skarbnik' and the ongoing end date.
        assertEquals(1, liczba("SELECT COUNT(*) FROM STRAZACY_PRZEBIEGSLUZBY WHERE STRAZAK_ID=? AND RODZAJ='Skarbnik' AND DATA_ZAKONCZENIA='2100-01-01'", id));
        // wybrane zdjecie (nie zastepcze) z rozszerzeniem bez kropki
        assertArrayEquals(Files.readAllBytes(ZDJECIE.toPath()), (byte[]) sqliteWartosc("SELECT ZDJECIE FROM STRAZACY WHERE STRAZAK_ID=?", id));
        assertEquals("png", sqliteWartosc("SELECT FORMAT FROM STRAZACY WHERE STRAZAK_ID=?", id));
        // kazdy plik z wlasnymi danymi
        assertArrayEquals(Files.readAllBytes(SKAN.toPath()), (byte[]) sqliteWartosc("SELECT PLIK FROM PLIKI_STRAZAKA WHERE ID_STRAZAKA=? AND NAZWA='Skan legitymacji' AND FORMAT='jpg' AND KATEGORIA='Legitymacje'", id));
        assertArrayEquals(Files.readAllBytes(OPIS.toPath()), (byte[]) sqliteWartosc("SELECT PLIK FROM PLIKI_STRAZAKA WHERE ID_STRAZAKA=? AND NAZWA='Zaświadczenie' AND FORMAT='txt' AND KATEGORIA='Kursy'", id));
        // Exactly two rows: each file was stored once.
        assertEquals(2, ((Number) sqliteWartosc("SELECT COUNT(*) FROM PLIKI_STRAZAKA WHERE ID_STRAZAKA=?", id)).intValue());
        // "Dodaj i zamknij" zamknal okno plikow (sprawdzane po danych: zostawione otwarte nie zaslania bledu danych)
        assertFalse(pl.isShowing());

        modul(robot, "Strażacy");
        // Returns only once the register shows a Kowalczyk row with a "Podgląd" item; the item is
        // not fired.
        pozycjaStrazaka(robot, "Kowalczyk", "Podgląd");
    }

    @Test
    void edycjaZRejestruIZPodgladuZmieniaDaneIWpisy(FxRobot robot) throws Exception {
        int id = strazak("Lewandowski");
        modul(robot, "Strażacy");
        // The row is selected first, then the register's edit button is fired.
        zaznacz(robot, "Lewandowski");
        robot.interact(robot.lookup("#przycisk-edytuj").queryButton()::fire);
        Stage e = okno("Edytuj Strażaka");
        // Waits until the loaded surname appears before changing fields.
        czekajNa(() -> "Lewandowski".equals(((TextInputControl) w(robot, e, "#tekstNazwisko")).getText()));
        ustaw(robot, e, "#tekstDrugieImie", "Jerzy");
        ustaw(robot, e, "#tekstNrTel1", "511222333");

        // szkolenie poprawione od razu w bazie
        zakladka(robot, e, 4);
        // x -> true takes the first row with a menu, which is Lewandowski's only training.
        robot.interact(pozycjaWiersza(robot, () -> w(robot, e, "#tabelaSzkolenia"), x -> true, "Edytuj")::fire);
        Stage s = okno("Edytuj Szkolenie");
        ustaw(robot, s, "#tekstUwagi", "odnowione");
        // runLater, because the OK dialog answered next would otherwise hold the test thread.
        Platform.runLater(przycisk(robot, s, "Zatwierdź")::fire);
        kliknijPrzycisk(robot, "OK");
        robot.interact(przycisk(robot, s, "Zamknij")::fire);
        // The training change is in the database before the edit form itself is confirmed.
        assertEquals(1, liczba("SELECT COUNT(*) FROM STRAZACY_SZKOLENIA WHERE STRAZAK_ID=? AND UWAGI='odnowione'", id));

        // odznaczenie usuniete po potwierdzeniu
        zakladka(robot, e, 5);
        Platform.runLater(pozycjaWiersza(robot, () -> w(robot, e, "#tabelaOdznaczenia"), x -> true, "Usuń")::fire);
        kliknijPrzycisk(robot, "Potwierdzam usunięcie");
        kliknijPrzycisk(robot, "OK");
        // The award is deleted without confirming the edit form.
        assertEquals(0, liczba("SELECT COUNT(*) FROM STRAZACY_ODZNACZENIA WHERE STRAZAK_ID=?", id));

        Platform.runLater(przycisk(robot, e, "Zatwierdź i zamknij")::fire);
        kliknijPrzycisk(robot, "OK");
        // The form must close before the saved values are read.
        czekajNa(() -> !e.isShowing());
        assertEquals("Jerzy", tekst("SELECT DRUGIE_IMIE FROM STRAZACY WHERE STRAZAK_ID=?", id));
        assertEquals("511222333", tekst("SELECT NR_KOM_1 FROM STRAZACY_KONTAKT WHERE STRAZAK_ID=?", id));

        // z podgladu: "Edytuj" otwiera formularz i zamyka podglad; zapisany bez zdjecia ma zdjecie zastepcze
        Stage p = podglad(robot, "Lewandowski");
        assertNotNull(((ImageView) w(robot, p, "#ramkaZdjecia")).getImage());
        // Fired while the preview is open; the next lines check that the edit form appears and the
        // preview is gone.
        robot.interact(przycisk(robot, p, "Edytuj")::fire);
        Stage e2 = okno("Edytuj Strażaka");
        assertFalse(p.isShowing());
        // Waits for the loaded second name, which shows that the earlier save is read back.
        czekajNa(() -> "Jerzy".equals(((TextInputControl) w(robot, e2, "#tekstDrugieImie")).getText()));
        wybierz(robot, e2, "#wyborZawod", "Ratownik");
        Platform.runLater(przycisk(robot, e2, "Zatwierdź")::fire);
        kliknijPrzycisk(robot, "OK");
        // Polls because the update is written after the OK is answered.
        czekajNa(() -> "Ratownik".equals(tekst("SELECT ZAWOD FROM STRAZACY WHERE STRAZAK_ID=?", id)));
    }

    @Test
    void podgladPokazujeDaneWpisyPlikiZdjecieIPowiazaneZFiltremDaty(FxRobot robot) throws Exception {
        int id = strazak("Nowak");
        // Nowak's SQLite rows are replaced so the preview shows one known photo and one file,
        // whatever earlier tests left.
        sqlite("DELETE FROM STRAZACY WHERE STRAZAK_ID=?", id);
        sqlite("DELETE FROM PLIKI_STRAZAKA WHERE ID_STRAZAKA=?", id);
        // The SQLite row uses the same id as the main database row.
        sqlite("INSERT INTO STRAZACY(STRAZAK_ID, ZDJECIE, FORMAT) VALUES (?, ?, 'png')", id, Files.readAllBytes(ZDJECIE.toPath()));
        sqlite("INSERT INTO PLIKI_STRAZAKA(NAZWA, FORMAT, OPIS, PLIK, DATA_DODANIA, KATEGORIA, ID_STRAZAKA) VALUES ('Skan', 'jpg', 'awers', ?, '2024-01-01', 'Legitymacje', ?)",
                Files.readAllBytes(SKAN.toPath()), id);

        Stage p = podglad(robot, "Nowak");
        assertEquals("Adam Nowak", ((Label) w(robot, p, "#labelNazwaPozycji")).getText());
        // Age and service years are whole years from the seed dates to today, the same Period the
        // preview is expected to show.
        assertEquals(Integer.toString(Period.between(URODZENIE, LocalDate.now()).getYears()), ((TextInputControl) w(robot, p, "#tekstWiek")).getText());
        assertEquals(Integer.toString(Period.between(WSTAPIENIE, LocalDate.now()).getYears()), ((TextInputControl) w(robot, p, "#tekstStazSluzby")).getText());
        assertEquals("600700800", ((TextInputControl) w(robot, p, "#tekstNrTel1")).getText());
        assertNotNull(((ImageView) w(robot, p, "#ramkaZdjecia")).getImage());
        // Two trainings, KPP and Dowódców; the next check expects one exam, Okresowe.
        assertEquals(2, ((TableView<?>) w(robot, p, "#tabelaSzkolenia")).getItems().size());
        assertEquals(1, ((TableView<?>) w(robot, p, "#tabelaBadania")).getItems().size());

        // pliki: podglad obrazu i zapis na dysku
        zakladka(robot, p, 8);
        // Menu of the first file row; "Podgląd pliku" opens the image window.
        robot.interact(pozycjaWiersza(robot, () -> w(robot, p, "#tabelaPliki"), x -> true, "Podgląd pliku")::fire);
        Stage obraz = okno("Podgląd Zdjęcia");
        // Width 30 is the JPEG made in przygotuj.
        assertEquals(30.0, ((ImageView) w(robot, obraz, "#zdjecie")).getImage().getWidth());
        robot.interact(obraz::close);
        // "Zapisz plik na dysku" i "Zapisz zdjęcie" pominiete: zapis na dysk jest w tej samej metodzie co systemowe okno
        // zapisu (zapiszPlikNaDysku, ZapiszZdjecieDoPliku), bez niego nieosiagalny

        // powiazane akcje: obie bez filtra, z filtrem (od 1 stycznia do dzis) tylko tegoroczna
        CheckBox filtr = powiazane(robot, p);
        TableView<?> akcje = w(robot, p, "#tabelaPowiazaneAkcje");
        // Both of Nowak's actions are listed while the filter is off.
        czekajNa(() -> akcje.getItems().size() == 2);
        robot.interact(filtr::fire);
        // With the filter on, only this year's action remains.
        assertEquals(1, akcje.getItems().size());
        // The first date picker holds the filter start, 1 January of this year, so the older
        // action falls outside.
        assertEquals(LocalDate.of(LocalDate.now().getYear(), 1, 1), ((DatePicker) robot.from(p.getScene().getRoot()).lookup(".date-picker").query()).getValue());

        // sam klawisz E, bez Ctrl, nie otwiera edycji i nie zamyka podgladu
        czekajNa(() -> {
            // Focus is requested until the window has it, since typed keys go to the focused
            // window.
            robot.interact(p::requestFocus);
            return p.isFocused();
        });
        robot.type(KeyCode.E);
        WaitForAsyncUtils.waitForFxEvents();
        // The preview is still open after the plain key.
        assertTrue(p.isShowing());

        // skrot klawiszowy Esc zamyka podglad (klawisz trafia do okna z fokusem)
        czekajNa(() -> {
            robot.interact(p::requestFocus);
            if (p.isFocused()) {
                robot.type(KeyCode.ESCAPE);
            }
            return !p.isShowing();
        });
    }

    @Test
    void raportZRejestruIZPodgladuZFiltremDaty(FxRobot robot) throws Exception {
        String folder = "ZarzadzanieOSP/Raporty/Strazacy";
        // od marks the start, so nowyDocx ignores reports written before.
        long od = System.currentTimeMillis();
        modul(robot, "Strażacy");
        Platform.runLater(pozycjaStrazaka(robot, "Nowak", "Raport")::fire);
        // "Nic nie rób" answers the dialog the report action opens.
        kliknijPrzycisk(robot, "Nic nie rób");
        String raport = tekstDocx(nowyDocx(folder, od));
        assertTrue(raport.contains("Raport strażaka - Adam Nowak"), raport);
        // No filter is set, so both this year's action and the older one appear, along with the
        // KPP training.
        assertTrue(raport.contains("Kwalifikowana pierwsza pomoc") && raport.contains("Pożar stodoły") && raport.contains("Powódź"), raport);

        // Sleeping past a second boundary gives the second report a different name from the first.
        Thread.sleep(1100); // nazwa raportu zawiera sekundy
        Stage p = podglad(robot, "Nowak");
        CheckBox filtr = powiazane(robot, p);
        robot.interact(filtr::fire);
        // od is taken again so nowyDocx waits for the second report, not the first.
        od = System.currentTimeMillis();
        Platform.runLater(przycisk(robot, p, "Raport")::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        raport = tekstDocx(nowyDocx(folder, od));
        assertTrue(raport.contains("Pożar stodoły"), raport);
        // The filter turned on in the preview also applies to the report: the older action is left
        // out.
        assertFalse(raport.contains("Powódź"), raport);
    }

    @Test
    void oswiadczenieOOchronieDanychZPodgladu(FxRobot robot) throws Exception {
        String folder = "ZarzadzanieOSP/Oswiadczenia/OchronaDanychOsobowych";
        long od = System.currentTimeMillis();
        // Wiśniewska is previewed, and her statement is generated from there.
        Stage p = podglad(robot, "Wiśniewska");
        Platform.runLater(przycisk(robot, p, "Zgoda na przetwarzanie danych")::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        File plik = nowyDocx(folder, od);
        // The file name ends with the surname and the statement's name.
        assertTrue(plik.getName().endsWith("_Wiśniewska_ZgodaPrzetwarzanieDanychOsobowych.docx"), plik.getName());
        String tekst = tekstDocx(plik);
        // "funkcję: Strażak" comes from the FUNKCJA value seeded for every firefighter.
        assertTrue(tekst.contains("Ewa Wiśniewska") && tekst.contains("funkcję: Strażak"), tekst);
        // The statement text must contain no "$".
        assertFalse(tekst.contains("$"), tekst);
    }

    @Test
    void kreatorTabelKolumnyFiltrySzkolenIBadanIWydruk(FxRobot robot) throws Exception {
        // The "Tabele" menu button is found anywhere in the application, since the search is not
        // scoped to a window.
        MenuButton tabele = znajdz(() -> robot.lookup((MenuButton b) -> "Tabele".equals(b.getText())).<MenuButton>tryQuery().orElse(null));
        robot.interact(tabele.getItems().stream().filter(p -> "Kreator tabel: Strażacy".equals(p.getText())).findFirst().get()::fire);
        Stage k = okno("Kreator tabel - strażacy");
        robot.interact(((CheckBox) w(robot, k, "#checkImie"))::fire);
        robot.interact(((CheckBox) w(robot, k, "#checkNazwisko"))::fire);
        TableView<List<String>> tabela = w(robot, k, "#tabela");
        // The columns follow the ticked boxes in order, name before surname.
        assertEquals(Arrays.asList("Imię", "Nazwisko"), tabela.getColumns().stream().map(c -> c.getText()).toList());
        // Expected rows: firefighters that have both a contact row and a dimensions row, counted
        // at this moment.
        assertEquals(liczba("SELECT COUNT(*) FROM STRAZACY, STRAZACY_KONTAKT, STRAZACY_WYMIARY WHERE STRAZACY.STRAZAK_ID=STRAZACY_KONTAKT.STRAZAK_ID AND STRAZACY.STRAZAK_ID=STRAZACY_WYMIARY.STRAZAK_ID"),
                tabela.getItems().size());

        // szkolenie KPP maja Nowak i Wisniewska, badanie okresowe Nowak i Zielinski: oba filtry to tylko Nowak
        robot.interact(wybor(robot, k, "Kwalifikowana pierwsza pomoc")::fire);
        // The "Okresowe" checkbox is kept so it can be unticked later.
        CheckBox okresowe = wybor(robot, k, "Okresowe");
        robot.interact(okresowe::fire);
        assertEquals(1, tabela.getItems().size());
        // Index 2 of the row's value list holds the surname.
        assertEquals("Nowak", tabela.getItems().get(0).get(2));

        // dwa szkolenia: Nowak; Wisniewska z dwoma waznymi wpisami KPP (bez szkolenia dowodcow) nie przechodzi; wydruk z dodatkowa kolumna i tabelami szkolen
        szkolenie("Wiśniewska", "Kwalifikowana pierwsza pomoc", "KPP/9", "Brak");
        // Unticking "Okresowe" leaves only the training filters.
        robot.interact(okresowe::fire);
        // KPP and Dowódców ticked: only Nowak has both; a second KPP entry does not let Wiśniewska
        // pass.
        robot.interact(wybor(robot, k, "Dowódców")::fire);
        assertEquals(1, tabela.getItems().size());
        Platform.runLater(przycisk(robot, k, "Dodaj kolumnę")::fire);
        // The column name typed in the prompt becomes the last header of the printout.
        wpisz(robot, "Dodaj kolumnę o nazwie:", "Podpis");
        long od = System.currentTimeMillis();
        Platform.runLater(przycisk(robot, k, "Wydrukuj")::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        File plik = nowyDocx("ZarzadzanieOSP/Raporty/RaportyOgolne", od);
        // The printout's file name ends with "_ListaStrazakow.docx".
        assertTrue(plik.getName().endsWith("_ListaStrazakow.docx"));
        try (XWPFDocument dokument = new XWPFDocument(new FileInputStream(plik))) {
            List<XWPFTable> tabeleWydruku = dokument.getTables();
            // The first table's header: "Lp.", the two ticked columns, then the added column.
            assertEquals(Arrays.asList("Lp.", "Imię", "Nazwisko", "Podpis"), tabeleWydruku.get(0).getRow(0).getTableCells().stream().map(c -> c.getText()).toList());
            // tabela kazdego szkolenia (dowodcow, KPP): naglowek i jeden wpis, numer zaswiadczenia i uwagi pod wlasciwymi naglowkami
            assertEquals(3, tabeleWydruku.size());
            // Tables 1 and 2, one per ticked training, each have a header row and one entry.
            for (int t = 1; t <= 2; t++) {
                XWPFTable szkolenie = tabeleWydruku.get(t);
                assertEquals(2, szkolenie.getNumberOfRows());
                assertEquals(Arrays.asList("Lp.", "Nazwa", "Data rozpoczęcia", "Data zakończenia", "Data ważności", "Numer zaświadczenia", "Uwagi"),
                        szkolenie.getRow(0).getTableCells().stream().map(c -> c.getText()).toList());
            }
            // Dowódców comes first; its validity of 2100-01-01 is printed as "Nie dotyczy".
            assertEquals(Arrays.asList("1", "Dowódców", "2020-03-01", "2020-03-10", "Nie dotyczy", "D/3", "wyróżnienie"),
                    tabeleWydruku.get(1).getRow(1).getTableCells().stream().map(c -> c.getText()).toList());
            // Cell 5 falls under "Numer zaświadczenia" and holds Nowak's KPP number, KPP/7.
            assertEquals("KPP/7", tabeleWydruku.get(2).getRow(1).getCell(5).getText());
        }
    }

    @Test
    void kreatorTabelWydrukBezStrazakowGdyNiktNieMaZaznaczonegoSzkolenia(FxRobot robot) throws Exception {
        MenuButton tabele = znajdz(() -> robot.lookup((MenuButton b) -> "Tabele".equals(b.getText())).<MenuButton>tryQuery().orElse(null));
        robot.interact(tabele.getItems().stream().filter(p -> "Kreator tabel: Strażacy".equals(p.getText())).findFirst().get()::fire);
        Stage k = okno("Kreator tabel - strażacy");
        robot.interact(((CheckBox) w(robot, k, "#checkImie"))::fire);
        robot.interact(((CheckBox) w(robot, k, "#checkNazwisko"))::fire);
        // badanie okresowe maja Nowak i Zielinski, szkolenia naczelnikow nikt: tabela pusta, w wydruku nikt
        robot.interact(wybor(robot, k, "Okresowe")::fire);
        // Nobody has the Naczelników training, so with both filters no row passes.
        robot.interact(wybor(robot, k, "Naczelników")::fire);
        TableView<List<String>> tabela = w(robot, k, "#tabela");
        // The table is empty before printing.
        assertTrue(tabela.getItems().isEmpty());
        long od = System.currentTimeMillis();
        Platform.runLater(przycisk(robot, k, "Wydrukuj")::fire);
        kliknijPrzycisk(robot, "Nic nie rób");
        String wydruk = tekstDocx(nowyDocx("ZarzadzanieOSP/Raporty/RaportyOgolne", od));
        // With nobody listed, the printout has no training or exam sections.
        assertFalse(wydruk.contains(", ukończone szkolenia") || wydruk.contains(", posiadane badania"), wydruk);
    }

    @Test
    void dodajWieleSzkolenBadanIOdznaczenDlaKilkuStrazakowIMenuWierszy(FxRobot robot) throws Exception {
        modul(robot, "Strażacy");
        // Waits for the "Dodaj Wiele" entry before opening it.
        czekaj(robot, "Dodaj Wiele");
        modul(robot, "Dodaj Wiele");
        Stage d = okno("Moduł dodawania wielu pozycji na raz");
        String[] osoby = {"Wiśniewska", "Zieliński"};
        for (String nazwisko : osoby) {
            // The three tabs each have their own firefighter picker, and all three are set to the
            // same person.
            for (String pole : new String[]{"#wyborSzkoleniaStrazak", "#wyborBadaniaStrazak", "#wyborOdznaczeniaStrazak"}) {
                ComboBox<StrazakFx> wybor = w(robot, d, pole);
                // The combo's items may load later, so the search for the surname is handed to
                // znajdz.
                StrazakFx strazak = znajdz(() -> wybor.getItems().stream().filter(x -> nazwisko.equals(x.getNazwisko())).findFirst().orElse(null));
                robot.interact(() -> wybor.setValue(strazak));
            }
            wybierz(robot, d, "#wyborSzkoleniaSzkolenie", "Ratownictwo techniczne");
            data(robot, d, "#dataSzkoleniaRozpoczecie", LocalDate.of(2024, 2, 1));
            data(robot, d, "#dataSzkoleniaZakonczenie", LocalDate.of(2024, 2, 5));
            // Each add shows a dialog, so the button is fired with runLater and the OK is clicked
            // after.
            Platform.runLater(((Button) w(robot, d, "#przyciskDodajSzkolenie"))::fire);
            kliknijPrzycisk(robot, "OK");
            wybierz(robot, d, "#wyborBadaniaBadanie", "Kierowców");
            data(robot, d, "#dataBadania", LocalDate.of(2025, 1, 10));
            data(robot, d, "#dataBadaniaDataWaznosci", LocalDate.of(2027, 1, 10));
            Platform.runLater(((Button) w(robot, d, "#przyciskDodajBadanie"))::fire);
            kliknijPrzycisk(robot, "OK");
            wybierz(robot, d, "#wyborOdznaczeniaOdznaczenie", "Srebrny Krzyż Zasługi");
            data(robot, d, "#dataOdznaczeniaNadanie", LocalDate.of(2022, 5, 3));
            Platform.runLater(((Button) w(robot, d, "#przyciskDodajOdznaczenie"))::fire);
            kliknijPrzycisk(robot, "OK");
        }
        for (String nazwisko : osoby) {
            int id = strazak(nazwisko);
            // No validity date was set in the loop, so the stored DATA_WAZNOSCI is 2100-01-01.
            assertEquals(1, liczba("SELECT COUNT(*) FROM STRAZACY_SZKOLENIA WHERE STRAZAK_ID=? AND NAZWA='Ratownictwo techniczne' AND DATA_WAZNOSCI='2100-01-01'", id));
            assertEquals(1, liczba("SELECT COUNT(*) FROM STRAZACY_BADANIA WHERE STRAZAK_ID=? AND NAZWA='Kierowców'", id));
            assertEquals(1, liczba("SELECT COUNT(*) FROM STRAZACY_ODZNACZENIA WHERE STRAZAK_ID=? AND NAZWA='Srebrny Krzyż Zasługi'", id));
        }

        // bez strazaka: komunikat, nic nie dodane
        int odznaczen = liczba("SELECT COUNT(*) FROM STRAZACY_ODZNACZENIA");
        // Clearing the award picker makes the add fail with the missing-firefighter message.
        wybierz(robot, d, "#wyborOdznaczeniaStrazak", null);
        Platform.runLater(((Button) w(robot, d, "#przyciskDodajOdznaczenie"))::fire);
        czekaj(robot, "- Określ strażaka");
        kliknijPrzycisk(robot, "OK");
        // The award count is unchanged, so the failed add wrote nothing.
        assertEquals(odznaczen, liczba("SELECT COUNT(*) FROM STRAZACY_ODZNACZENIA"));

        // menu wiersza: podglad i edycja strazaka, usuniecie odznaczenia
        zakladka(robot, d, 2);
        // The table is looked up again for each menu search.
        Callable<Node> odznaczenia = () -> w(robot, d, "#tabelaOdznaczenia");
        // Rows are OdznaczeniaDodajWieleFx, matched by full name.
        Predicate<Object> wiersz = x -> "Piotr Zieliński".equals(((OdznaczeniaDodajWieleFx) x).getImieNazwisko());
        robot.interact(pozycjaWiersza(robot, odznaczenia, wiersz, "Podgląd strażaka")::fire);
        Stage p = okno("Podgląd Strażaka");
        czekajNa(() -> "Zieliński".equals(((TextInputControl) w(robot, p, "#tekstNazwisko")).getText()));
        // The preview is closed before the next menu item opens the edit form.
        robot.interact(p::close);
        robot.interact(pozycjaWiersza(robot, odznaczenia, wiersz, "Edytuj strażaka")::fire);
        Stage e = okno("Edytuj Strażaka");
        czekajNa(() -> "Zieliński".equals(((TextInputControl) w(robot, e, "#tekstNazwisko")).getText()));
        robot.interact(e::close);
        // runLater, because a confirmation and then an OK dialog follow.
        Platform.runLater(pozycjaWiersza(robot, odznaczenia, wiersz, "Usuń pozycję")::fire);
        kliknijPrzycisk(robot, "Potwierdzam usunięcie odznaczenia");
        kliknijPrzycisk(robot, "OK");
        // Zieliński's award is gone while Wiśniewska's remains.
        assertEquals(0, liczba("SELECT COUNT(*) FROM STRAZACY_ODZNACZENIA WHERE STRAZAK_ID=?", strazak("Zieliński")));
        assertEquals(1, liczba("SELECT COUNT(*) FROM STRAZACY_ODZNACZENIA WHERE STRAZAK_ID=?", strazak("Wiśniewska")));
    }

    @Test
    void archiwizacjaIPrzywrocenieZPodgladu(FxRobot robot) throws Exception {
        int id = strazak("Zieliński");
        // Wojcik juz w archiwum, ze zdjeciem: "Usun trwale" usuwa tez zdjecie (SQLite)
        wykonaj("INSERT INTO STRAZACY(IMIE, NAZWISKO, ARCHIWUM) VALUES ('Jan', 'Wójcik', 'TAK')");
        int wojcik = strazak("Wójcik");
        // The ARCHIWUM row is what lists Wójcik in the archive module.
        wykonaj("INSERT INTO ARCHIWUM(NAZWA_TABELI, NUMER_ID, POWOD, UWAGI) VALUES ('STRAZACY', ?, 'Zgon', '')", wojcik);
        // The SQLite photo row is the one "Usuń trwale" must remove.
        sqlite("INSERT INTO STRAZACY(STRAZAK_ID, ZDJECIE, FORMAT) VALUES (?, ?, 'png')", wojcik, Files.readAllBytes(ZDJECIE.toPath()));
        modul(robot, "Strażacy");
        zaznacz(robot, "Zieliński");
        robot.interact(robot.lookup("#przycisk-archiwizuj").queryButton()::fire);
        Stage a = okno("Archiwuzuj");
        wybierz(robot, a, "#wyborPowod", "Przeprowadzka");
        Platform.runLater(((Button) w(robot, a, "#przyciskPrzenies"))::fire);
        kliknijPrzycisk(robot, "Potwierdzam archiwizację");
        // Polls until the archive flag is written.
        czekajNa(() -> "TAK".equals(tekst("SELECT ARCHIWUM FROM STRAZACY WHERE STRAZAK_ID=?", id)));

        modul(robot, "Strażacy");
        czekaj(robot, "Archiwum");
        modul(robot, "Archiwum");
        Stage archiwum = okno("Archiwum");
        // The combo value selects firefighter records in the archive.
        robot.interact(() -> robot.from(archiwum.getScene().getRoot()).lookup("#wyborArchiwum").queryComboBox().setValue("STRAZACY"));
        // The row is chosen by record id, so Wójcik's row is found wherever it sits.
        Platform.runLater(pozycjaWiersza(robot, () -> w(robot, archiwum, ".table-view"), x -> ((RekordArchiwumFx) x).getIdentyfikatorPozycji() == wojcik, "Usuń trwale")::fire);
        kliknijPrzycisk(robot, "Potwierdzam usunięcie");
        // One row is left: Zieliński, archived above.
        czekajNa(() -> ((TableView<?>) w(robot, archiwum, ".table-view")).getItems().size() == 1);
        // Permanent deletion also removed Wójcik's photo row in SQLite.
        assertEquals(0, ((Number) sqliteWartosc("SELECT COUNT(*) FROM STRAZACY WHERE STRAZAK_ID=?", wojcik)).intValue());
        // x -> true takes the remaining row, Zieliński.
        robot.interact(pozycjaWiersza(robot, () -> w(robot, archiwum, ".table-view"), x -> true, "Podgląd")::fire);
        Stage p = okno("Podgląd Strażaka");
        // An archived firefighter's preview heading ends with "(Archiwum)".
        czekajNa(() -> ((Label) w(robot, p, "#labelNazwaPozycji")).getText().endsWith("(Archiwum)"));
        // Editing is disabled for an archived firefighter.
        assertTrue(((Button) w(robot, p, "#przycisk-edytuj")).isDisabled());
        // Ctrl+E przy wylaczonym przycisku edycji nie otwiera formularza i nie zamyka podgladu
        czekajNa(() -> {
            robot.interact(p::requestFocus);
            return p.isFocused();
        });
        robot.push(KeyCode.CONTROL, KeyCode.E);
        WaitForAsyncUtils.waitForFxEvents();
        // The preview is still showing after the shortcut.
        assertTrue(p.isShowing());
        Platform.runLater(przycisk(robot, p, "Przywróc z archiwum")::fire);
        kliknijPrzycisk(robot, "Potwierdzam przywrócenie pozcyji z archiwum");
        // Polls until the restore has set ARCHIWUM back to 'NIE'.
        czekajNa(() -> "NIE".equals(tekst("SELECT ARCHIWUM FROM STRAZACY WHERE STRAZAK_ID=?", id)));
    }
}
