package pl.zaldetec;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Labeled;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.apache.commons.io.FileUtils;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.extension.ExtendWith;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.util.NodeQueryUtils;
import org.testfx.util.WaitForAsyncUtils;

import pl.zaldetec.BazyDanych.ApacheDerby.BazaDanychDerby;
import pl.zaldetec.Inne_Funkcje.Ustawienia.UstawieniaProgramu;
import pl.zaldetec.Moduly.PanelLogowania.Main;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Wspolne kroki testow od startu programu: wlasna baza klasy testowej (kopia bazy z BazaDanychDerby.main, wiec limit
 * wersji demo liczy sie osobno w kazdej klasie), logowanie jako Admin, czekanie na okna, przyciski okien dialogowych.
 */
@ExtendWith(ApplicationExtension.class)
public abstract class TestProgramu {

    /**
     * The same password serves the Derby JDBC login in polaczenie and the login window in zaloguj.
     */
    public static final String HASLO = "PASSWORD_PLACEHOLDER";

    /**
     * This is the last folder passed to przygotujBaze. liczba, tekst and wykonaj all connect to
     * it.
     */
    private static String baza;

    protected Stage stage;

    /**
     * Baza klasy testowej w folderze katalogu roboczego: swieza kopia zapasowa Derby bazy BazaDanych_v1, ustawiona w
     * settings.properties jako baza programu. Wywolywane z @BeforeAll klasy testowej.
     */
    protected static void przygotujBaze(String folder) throws Exception {
        // biblioteki sa na miejscu, wiec start nie pobiera ich z FTP
        new File("lib").mkdirs();
        // Empty files are enough for the start-up check to treat the libraries as present.
        for (String biblioteka : Stale.listaWymaganychBibliotek()) {
            new File(biblioteka).createNewFile();
        }
        // The template database is built once per working directory, and later test classes copy
        // it.
        if (!new File("BazaDanych_v1").exists()) {
            BazaDanychDerby.main(null);
        }
        baza = folder;
        File kopia = new File("KopieTestow", folder);
        // Leftovers of an earlier run are removed first, because Files.move below fails when the
        // target folder already exists.
        FileUtils.deleteDirectory(kopia);
        FileUtils.deleteDirectory(new File(folder));
        try (Connection connection = BazaDanychDerby.getConnectionToApacheDerby(false);
                CallableStatement statement = connection.prepareCall("CALL SYSCS_UTIL.SYSCS_BACKUP_DATABASE(?)")) {
            statement.setString(1, kopia.getPath());
            statement.execute();
        }
        Files.move(new File(kopia, "BazaDanych_v1").toPath(), new File(folder).toPath());
        UstawieniaProgramu ustawienia = new UstawieniaProgramu();
        ustawienia.zainicjujUstawienia();
        ustawienia.ustawLokalizacjaBazyDanychDerby(folder);
        // The structure check stays off for ordinary starts. zaloguj switches it on only for the
        // first login on this database.
        ustawienia.ustawSprawdzStruktureBazyDanych("NIE");
    }

    protected static Connection polaczenie() throws Exception {
        Connection connection = DriverManager.getConnection("jdbc:derby:" + baza, "Admin", HASLO);
        // Without this, Derby would use the schema named after the user, and unqualified table
        // names in the helpers would not resolve to ZALDETEC.
        connection.createStatement().execute("set schema 'ZALDETEC'");
        return connection;
    }

    protected static int liczba(String sql, Object... wartosci) throws Exception {
        try (Connection connection = polaczenie(); PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < wartosci.length; i++) {
                // JDBC parameters are numbered from 1.
                statement.setObject(i + 1, wartosci[i]);
            }
            ResultSet wynik = statement.executeQuery();
            wynik.next();
            // The query must return at least one row, otherwise getInt throws. It is meant for
            // COUNT(*).
            return wynik.getInt(1);
        }
    }

    protected static String tekst(String sql, Object... wartosci) throws Exception {
        try (Connection connection = polaczenie(); PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < wartosci.length; i++) {
                statement.setObject(i + 1, wartosci[i]);
            }
            ResultSet wynik = statement.executeQuery();
            // Returns null when the query returns no row.
            return wynik.next() ? wynik.getString(1) : null;
        }
    }

    protected static void wykonaj(String sql, Object... wartosci) throws Exception {
        try (Connection connection = polaczenie(); PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < wartosci.length; i++) {
                statement.setObject(i + 1, wartosci[i]);
            }
            statement.execute();
        }
    }

    /** Start programu: klasa testowa wywoluje to ze swojej metody @Start (ApplicationExtension szuka jej tylko w klasie testowej). */
    protected void uruchom(Stage stage) throws Exception {
        this.stage = stage;
        new Main().start(stage);
    }

    @BeforeEach
    void zaloguj(FxRobot robot) throws Exception {
        // jak po starcie programu: flaga statyczna poprzedniego testu w tej samej JVM przeladowalaby tabele pod kursorem
        Stale.informacjaOPotrzebieOdswiezeniaTabeli = false;
        robot.clickOn("#tekstLogin").write("Admin");
        robot.clickOn("#tekstHaslo").write(HASLO);
        // A preference row with STRAZACY_KOLUMNY appears only after the first structure-checked
        // login, so 0 means that step is still needed.
        if (liczba("SELECT COUNT(*) FROM PREFERENCJE WHERE STRAZACY_KOLUMNY IS NOT NULL") == 0) {
            // pierwsze logowanie na tej bazie sprawdza jej strukture (wpis preferencji), potem logowanie wlasciwe
            new UstawieniaProgramu().ustawSprawdzStruktureBazyDanych("TAK");
            robot.clickOn("#przyciskZalogujSie");
            kliknijPrzycisk(robot, "OK");
            kliknijPrzycisk(robot, "Wykonaj");
            // The structure check can run long, and the "Powodzenie" dialog marks its end.
            WaitForAsyncUtils.waitFor(120, TimeUnit.SECONDS, () -> sprawdz(() -> robot.lookup("Powodzenie").tryQuery().isPresent()));
            kliknijPrzycisk(robot, "OK");
        }
        robot.clickOn("#przyciskZalogujSie");
        czekaj(robot, "#borderPanelDlaTabeli");
        // bez menedzera okien setMaximized nie powieksza okna
        robot.interact(() -> {
            // A fixed size keeps layouts and click positions the same on every run.
            stage.setX(0);
            stage.setY(0);
            stage.setWidth(1400);
            stage.setHeight(900);
        });
    }

    @AfterEach
    void zamknijOkna(FxRobot robot) {
        // A copy of the list is taken because hiding a window changes Window.getWindows() during
        // iteration. The main stage stays for the next test.
        robot.interact(() -> new ArrayList<>(Window.getWindows()).stream().filter(w -> w != stage).forEach(Window::hide));
    }

    /** Widocznosc sprawdzana poza watkiem FX: wezel moze wlasnie zniknac ze sceny zamykanego okna. */
    protected static boolean widoczny(Node wezel) {
        try {
            // wezel zamknietego okna zostaje w jego scenie i "widoczny": liczy sie tylko pokazane okno
            Scene scena = wezel.getScene();
            if (scena == null || scena.getWindow() == null || !scena.getWindow().isShowing()) {
                return false;
            }
            return NodeQueryUtils.isVisible().test(wezel);
        } catch (NullPointerException e) {
            return false;
        }
    }

    /** Warunek sprawdzany poza watkiem FX: wyszukiwanie moze trafic na graf sceny zmieniany wlasnie przez program. */
    private static boolean sprawdz(Callable<Boolean> warunek) throws Exception {
        try {
            return warunek.call();
        } catch (RuntimeException e) {
            // Only runtime exceptions mean "not yet". Checked exceptions still end the wait.
            return false;
        }
    }

    /** Czeka, az wezel (zapytanie TestFX: #id, .klasa albo tekst) bedzie widoczny. */
    protected void czekaj(FxRobot robot, String zapytanie) throws Exception {
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> sprawdz(() -> robot.lookup(zapytanie).match(TestProgramu::widoczny).tryQuery().isPresent()));
    }

    /** Okno o tytule, gdy juz jest pokazane. */
    protected Stage okno(String tytul) throws Exception {
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> Window.getWindows().stream().anyMatch(w -> w.isShowing() && w instanceof Stage && tytul.equals(((Stage) w).getTitle())));
        // The window can close between the wait and this second search, and then get() throws.
        return (Stage) Window.getWindows().stream().filter(w -> w.isShowing() && w instanceof Stage && tytul.equals(((Stage) w).getTitle())).findFirst().get();
    }

    /** Wynik wyszukiwania znaleziony w czasie czekania (wyszukiwanie powtarzane, gdy graf sceny wlasnie sie zmienia). */
    protected static <T> T znajdz(Callable<T> szukaj) throws Exception {
        AtomicReference<T> wynik = new AtomicReference<>();
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> {
            try {
                wynik.set(szukaj.call());
            } catch (Exception e) {
                // Any failure counts as not found, and the search repeats until the 60 s wait
                // times out.
                wynik.set(null);
            }
            return wynik.get() != null;
        });
        return wynik.get();
    }

    /** Widoczny wezel klasy o tekscie (przycisk, komorka tabeli), gdy okno jest juz rozlozone. */
    protected <T extends Node> T znajdz(FxRobot robot, Node gdzie, Class<T> klasa, String tekst) throws Exception {
        return znajdz(() -> robot.from(gdzie).lookup((Labeled l) -> klasa.isInstance(l) && tekst.equals(l.getText())).match(TestProgramu::widoczny).<T>tryQuery().orElse(null));
    }

    /** Widoczny przycisk okna o tekscie. */
    protected Button przycisk(FxRobot robot, Stage okno, String tekst) throws Exception {
        return znajdz(robot, okno.getScene().getRoot(), Button.class, tekst);
    }

    /** Wezel okna (selektor: #id, .klasa); Node.lookup siega tez do tresci niewybranych zakladek. */
    @SuppressWarnings("unchecked")
    protected <T extends Node> T wezel(Stage okno, String selektor) {
        return (T) okno.getScene().getRoot().lookup(selektor);
    }

    protected static File najnowszy(String folder) {
        // The folder must exist and contain a file; otherwise this throws instead of returning.
        return Arrays.stream(new File(folder).listFiles()).max(Comparator.comparingLong(File::lastModified)).get();
    }

    protected static String tekstDocx(File plik) throws Exception {
        try (XWPFDocument dokument = new XWPFDocument(new FileInputStream(plik))) {
            return new XWPFWordExtractor(dokument).getText();
        }
    }

    /** Tekst najnowszego dokumentu folderu, po przycisku "Nic nie rób" okna wydrukowanego dokumentu. */
    protected String dokument(FxRobot robot, String folder) throws Exception {
        kliknijPrzycisk(robot, "Nic nie rób");
        return tekstDocx(najnowszy(folder));
    }

    private static boolean pokazane(String tytul) {
        return Window.getWindows().stream().anyMatch(w -> w.isShowing() && w instanceof Stage && tytul.equals(((Stage) w).getTitle()));
    }

    /**
     * Przycisk (zapytanie TestFX, np. "#przycisk-dodaj") wywolany, gdy jest widoczny i aktywny, az pokaze sie okno o tytule.
     * Wywolanie poza robotem: okno moze byc otwierane przez showAndWait.
     */
    protected Stage otworz(FxRobot robot, String zapytanie, String tytul) throws Exception {
        WaitForAsyncUtils.waitFor(120, TimeUnit.SECONDS, () -> sprawdz(() -> {
            if (!pokazane(tytul)) {
                Optional<Button> przycisk = robot.lookup(zapytanie).match((Button b) -> widoczny(b) && !b.isDisabled()).tryQuery();
                if (przycisk.isPresent()) {
                    // fire runs later on the FX thread, so the waiting thread is not blocked when
                    // the button opens a dialog with showAndWait. Each attempt waits up to 20 s
                    // before the button is looked up again.
                    Platform.runLater(przycisk.get()::fire);
                    WaitForAsyncUtils.waitFor(20, TimeUnit.SECONDS, () -> pokazane(tytul));
                }
            }
            return pokazane(tytul);
        }));
        return okno(tytul);
    }

    /** Klikniecie wiersza tabeli (komorki z tekstem) powtarzane, az wiersz jest zaznaczony. */
    protected void zaznaczWiersz(FxRobot robot, TableView<?> tabela, String tekst) throws Exception {
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> sprawdz(() -> {
            Optional<TableCell<?, ?>> komorka = robot.from(tabela).lookup((TableCell<?, ?> k) -> !k.isEmpty() && tekst.equals(k.getText()) && widoczny(k)).tryQuery();
            if (komorka.isEmpty()) {
                return false;
            }
            // The index is taken before the click because it is the row that must end up selected.
            int indeks = komorka.get().getIndex();
            robot.clickOn(komorka.get());
            return tabela.getSelectionModel().getSelectedIndices().contains(indeks);
        }));
    }

    /** Podwojne klikniecie wiersza tabeli powtarzane, az pokaze sie okno o tytule (pod obciazeniem klikniecia moga sie nie zlaczyc). */
    protected Stage dwuklik(FxRobot robot, Node wiersz, String tytul) throws Exception {
        WaitForAsyncUtils.waitFor(120, TimeUnit.SECONDS, () -> sprawdz(() -> {
            if (!pokazane(tytul) && widoczny(wiersz)) {
                robot.doubleClickOn(wiersz);
                // do 10 s na okno, potem klikniecie jeszcze raz
                for (int i = 0; i < 100 && !pokazane(tytul); i++) {
                    WaitForAsyncUtils.sleep(100, TimeUnit.MILLISECONDS);
                }
            }
            return pokazane(tytul);
        }));
        return okno(tytul);
    }

    /**
     * Pozycja menu wiersza tabeli (przycisk menu w wierszu z komorka o tekscie): komorka, przycisk i pozycja szukane
     * w jednym kroku watku JavaFX, bo tabela moze sie przerysowac miedzy wyszukiwaniami; pozycja wywolywana w tym kroku.
     */
    protected void menuWiersza(FxRobot robot, Node tabela, String tekst, int pozycja) throws Exception {
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> {
            // The future is completed before fire because fire may block in showAndWait. The
            // waiting thread would otherwise hang for the full 60 s.
            CompletableFuture<MenuItem> proba = new CompletableFuture<>();
            Platform.runLater(() -> {
                MenuItem element = null;
                try {
                    TableRow<?> wiersz = robot.from(tabela).lookup((TableCell<?, ?> k) -> k.isVisible() && !k.isEmpty() && tekst.equals(k.getText())
                            && k.getTableRow() != null && k.getTableRow().isVisible() && !k.getTableRow().isEmpty()).<TableCell<?, ?>>tryQuery()
                            .map(TableCell::getTableRow).orElse(null);
                    if (wiersz != null) {
                        // pozycja is an index into the menu items. An index out of range throws,
                        // is caught, and the search is retried until the timeout.
                        element = robot.from(wiersz).lookup(".menu-button").<MenuButton>tryQuery().map(m -> m.getItems().get(pozycja)).orElse(null);
                    }
                } catch (RuntimeException e) {
                    element = null;
                }
                proba.complete(element);
                if (element != null) {
                    element.fire();
                }
            });
            // Each attempt waits up to 60 s for the FX thread, inside the overall 60 s wait.
            return proba.get(60, TimeUnit.SECONDS) != null;
        });
    }

    /** Przycisk modulu w menu bocznym. */
    protected void modul(FxRobot robot, String tekst) {
        // queryButton throws when no button has this text, so the module must exist in the menu.
        Button przycisk = robot.lookup((Button b) -> tekst.equals(b.getText())).queryButton();
        // jak przy prawdziwym kliknieciu kursor jest nad menu, nie nad tabela (stan przyciskow zalezy od tego)
        if (widoczny(przycisk)) {
            robot.moveTo(przycisk);
        }
        robot.interact(przycisk::fire);
    }

    /** Przycisk paska panelu glownego (id nadane w kodzie), wywolany, gdy jest aktywny. */
    protected void panel(FxRobot robot, String id) throws Exception {
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> {
            Optional<Button> przycisk = robot.from(stage.getScene().getRoot()).lookup(id).tryQuery();
            if (przycisk.isEmpty() || przycisk.get().isDisabled()) {
                return false;
            }
            robot.interact(przycisk.get()::fire);
            return true;
        });
    }

    /** Czeka, az widoczna etykieta (tresc komunikatu, wynik) zawiera tekst. */
    protected void czekajNaTekst(FxRobot robot, String fragment) throws Exception {
        WaitForAsyncUtils.waitFor(120, TimeUnit.SECONDS, () -> sprawdz(() -> robot.lookup((Labeled l) -> l.getText() != null && l.getText().contains(fragment))
                .match(TestProgramu::widoczny).tryQuery().isPresent()));
    }

    /** Tabela glowna aktualnego modulu. */
    protected TableView<?> tabela(FxRobot robot) {
        return (TableView<?>) robot.lookup("#borderPanelDlaTabeli").queryAs(BorderPane.class).getCenter();
    }

    protected MenuItem pozycjaMenu(FxRobot robot, String tekst) {
        ArrayList<MenuItem> pozycje = new ArrayList<>();
        // The list grows while it is walked, so submenus at every depth are included. An index
        // loop is used because a for-each loop over a growing list would throw.
        for (Menu menu : robot.lookup(".menu-bar").queryAs(MenuBar.class).getMenus()) {
            pozycje.add(menu);
        }
        for (int i = 0; i < pozycje.size(); i++) {
            if (pozycje.get(i) instanceof Menu) {
                pozycje.addAll(((Menu) pozycje.get(i)).getItems());
            }
        }
        // The first item with this text wins. A missing item makes get() throw.
        return pozycje.stream().filter(p -> tekst.equals(p.getText())).findFirst().get();
    }

    /** Tekst trafia do okna, ktore ma fokus: pisanie dopiero, gdy pole okna dialogowego go dostalo. */
    protected void wpisz(FxRobot robot, String etykieta, String tekst) throws Exception {
        czekaj(robot, etykieta);
        // Typed text goes to the focused window, so typing waits until a dialog text field has
        // focus.
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> sprawdz(() -> robot.lookup(".dialog-pane .text-field").match(Node::isFocused).tryQuery().isPresent()));
        robot.write(tekst).type(KeyCode.ENTER);
    }

    protected void kliknijPrzycisk(FxRobot robot, String tekst) throws Exception {
        // okno dialogowe jest juz w scenie, zanim zostanie rozlozone i pokazane, a pokazane moze sie jeszcze przesunac:
        // klikniecie powtarza sie, az przycisk zniknie razem z oknem
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, () -> sprawdz(() -> {
            Optional<Node> przycisk = robot.lookup((Button b) -> tekst.equals(b.getText())).match(TestProgramu::widoczny).tryQuery();
            if (przycisk.isEmpty()) {
                return false;
            }
            robot.clickOn(przycisk.get());
            WaitForAsyncUtils.waitForFxEvents();
            // A button still visible after the click means the click missed a window that was
            // still being laid out.
            if (widoczny(przycisk.get())) {
                // klikniecie moglo trafic obok okna, ktore jeszcze sie ukladalo: przycisk wywolany bezposrednio
                Platform.runLater(((Button) przycisk.get())::fire);
                WaitForAsyncUtils.waitForFxEvents();
            }
            return !widoczny(przycisk.get());
        }));
    }
}
