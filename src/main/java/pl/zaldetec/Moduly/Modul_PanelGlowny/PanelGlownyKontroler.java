/*
 * Runs the main window: a side menu, a filter panel, a toolbar and a central area that shows
 * either a dashboard or one of ten record tables, picked by the module key held in nazwaModulu. A
 * redraw rebuilds the filter check boxes from the Derby database, takes a fresh TableView from the
 * matching Tabela component and re-attaches the mouse handlers. Toolbar actions use the same key
 * to pick the component. Tick states outlive each rebuild in per-module boolean arrays. initialize
 * must run first: it loads preferences, builds the side menu, fills the filter states, applies the
 * theme and shows the start module.
 */
package pl.zaldetec.Moduly.Modul_PanelGlowny;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.stage.WindowEvent;
import javafx.util.StringConverter;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Aktualizacja.Aktualizator;
import pl.zaldetec.Inne_Funkcje.Aktualizacja.StrukturaZaldeTec;
import pl.zaldetec.Inne_Funkcje.Utils.Aktywnosc;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Komponenty.Menu.MenuGorneUstawieniaModuluTablicy;
import pl.zaldetec.Komponenty.PanelGlowny.Menu.MenuBoczne;
import pl.zaldetec.Komponenty.PanelGlowny.Tabele.TabelaAkcje;
import pl.zaldetec.Komponenty.PanelGlowny.Tabele.TabelaDyzury;
import pl.zaldetec.Komponenty.PanelGlowny.Tabele.TabelaInneDzialania;
import pl.zaldetec.Komponenty.PanelGlowny.Tabele.TabelaPojazdy;
import pl.zaldetec.Komponenty.PanelGlowny.Tabele.TabelaSprzet;
import pl.zaldetec.Komponenty.PanelGlowny.Tabele.TabelaStrazacy;
import pl.zaldetec.Komponenty.PanelGlowny.Tabele.TabelaUmundurowanie;
import pl.zaldetec.Komponenty.PanelGlowny.Tabele.TabelaWydarzenia;
import pl.zaldetec.Komponenty.PanelGlowny.Tabele.TabelaZawody;
import pl.zaldetec.Komponenty.PanelGlowny.Tabele.TabelaZebrania;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Dyzury.DyzurFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zawody.ZawodyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.LicencjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.PreferencjeFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_JednostkaOSP.JednostkaOSPFx;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Dashboard.DashBoard;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class PanelGlownyKontroler implements Initializable {

    //tworzenie logera
    private final static org.apache.log4j.Logger log = Logger.getLogger(PanelGlownyKontroler.class);

    //menu boczne
    private MenuBoczne menuBoczne;
    /**
     * Stays null until dodajMenuBoczne stores the box that MenuBoczne returns. pokazUkryjMenu
     * shows and hides exactly this box, so that toggle needs initialize to have run first.
     */
    private VBox panelLewyVBox;

    //karty
    private TabelaStrazacy tabelaKomponentStrazacy = new TabelaStrazacy();
    /**
     * Each module has one component, created once and kept for the life of the controller. The
     * toolbar dispatchers call into the component for the current module key, and the component's
     * get method supplies the TableView stored in the matching field below.
     */
    private TabelaAkcje tabelaKomponentAkcje = new TabelaAkcje();
    private TabelaSprzet tabelaKomponentSprzet = new TabelaSprzet();
    private TabelaPojazdy tabelaKomponentPojazdy = new TabelaPojazdy();
    private TabelaUmundurowanie tabelaKomponentUmundurowanie = new TabelaUmundurowanie();
    private TabelaWydarzenia tabelaKomponentWydarzenia = new TabelaWydarzenia();
    private TabelaInneDzialania tabelaKomponentInneDzialania = new TabelaInneDzialania();
    private TabelaZawody tabelaKomponentZawody = new TabelaZawody();
    private TabelaDyzury tabelaKomponentDyzury = new TabelaDyzury();
    private TabelaZebrania tabelaKomponentZebrania = new TabelaZebrania();
    /**
     * These start as empty tables, so dodajReagowanieNaklikniecieTabeli can set handlers on all
     * ten before any module has been shown. Each redraw replaces the current module's field with
     * whatever table the component returns. Handlers must therefore be set again after every
     * redraw, and the row counts must read these fields only after the replacement.
     */
    private TableView<StrazakFx> tabelaStrazak = new TableView<>();
    private TableView<AkcjaFx> tabelaAkcje = new TableView<>();
    private TableView<SprzetFx> tabelaSprzet = new TableView<>();
    private TableView<PojazdFx> tabelaPojazd = new TableView<>();
    private TableView<UmundurowanieFx> tabelaUmundurowanie = new TableView<>();
    private TableView<WydarzenieFx> tabelaWydarzenia = new TableView<>();
    private TableView<ZawodyFx> tabelaZawody = new TableView<>();
    private TableView<InneDzialanieFx> tabelaInneDzialanie = new TableView<>();
    private TableView<DyzurFx> tabelaDyzury = new TableView<>();
    private TableView<ZebranieFx> tabelaZebrania = new TableView<>();

    //obiekty
    public static String nazwaUzytkownika = "";
    /**
     * Passed to the get call of every component. pokazUkryjKolumneMenu changes it and then
     * redraws, because a component settles its columns only while it builds its table.
     */
    private boolean widocznoscKolumnyAkcja = true;
    private LicencjaFx informacjeOLicencji = new LicencjaFx();
    private JednostkaOSPFx informacjeOjednsotceOSP = new JednostkaOSPFx();
    /**
     * Holds the loaded preferences. The theme and start-module handlers change it and save it. Its
     * theme value decides which stylesheet paths ustawSciezkiMotywu writes into Stale.
     */
    private PreferencjeFx preferencjeFx = new PreferencjeFx();

    //style domyslne
    private String wybranyMotyw = "Motyw_1";
    private String stylDomyslnyPrzyciskiLewaStrona = "Przycisk-Menu-Lewa-Strona-0";
    private String stylDomyslnyPrzyciskiLewaStronaWybrany = "Przycisk-Menu-Lewa-Strona-Wybrany";
    private String stylDomyslnyPrzyciskiLewaStronaDodatkowy = "Przycisk-Menu-Lewa-Strona-Dodatkowe";
    private String stylDomyslnyPrzyciskiMenuLewaStrona = "PrzyciskMenu-Menu-Lewa-Strona-1";
    private String stylKolorIkon = "/Wyglad/ikony/czarne/";

    //zmienne pomocnicze
    private boolean aktywnoscDemo = false;
    /**
     * Number of valid entries at the front of filtry, set by the most recent pobierzCheckBoxyNazwy
     * for the current module. Boxes left over from a module with more types can sit beyond this
     * count, so loops and component calls must stop at it rather than at the array length.
     */
    private int liczbaFiltrow = 0;
    /**
     * Only the SPRZET branch sets this, so it keeps its last value while other modules are shown.
     * dodajZdarzenia still sets handlers on that many location boxes on every redraw.
     */
    private int liczbaFiltrowLokalizacja = 0;
    /**
     * Every dispatcher compares against this key. The known keys are DASHBOARD, STRAZACY, AKCJE,
     * SPRZET, POJAZDY, UMUNDUROWANIE, WYDARZENIA, ZAWODY, INNE DZIALANIA, DYZURY and ZEBRANIA.
     * initialize replaces the starting value with the saved start module. A key that matches none
     * of them leaves the central area as it was.
     */
    private String nazwaModulu = "SPRZET";

    //tablice
    private CheckBox[] filtry = new CheckBox[25];
    /**
     * filtry above holds the type boxes of the module built last, 25 at most. This pair is built
     * only for STRAZACY. filtryLokalizacja below is built only for SPRZET, and
     * zapewnijMiejsceLokalizacji grows it past 20 when the rows need more room.
     */
    private CheckBox[] filtryPlec = new CheckBox[2];
    private CheckBox[] filtryLokalizacja = new CheckBox[20];

    //tablice stanu check boxów
    private boolean[] stanFiltrowStrazacy = new boolean[30];
    /**
     * One tick memory per module, indexed like its check boxes: entry i restores box i whenever
     * the panel is rebuilt. wypelnijTabliceStanowFiltrow sets every entry true at start-up, and
     * zapisanieStanuFiltrow copies the ticks back after each click. Only the location array is
     * ever reallocated.
     */
    private boolean[] stanFiltrowStrazacyPlec = new boolean[2];
    private boolean[] stanFiltrowAkcje = new boolean[30];
    private boolean[] stanFiltrowSprzet = new boolean[30];
    private boolean[] stanFiltrowSprzetLokalizacja = new boolean[30];
    private boolean[] stanFiltrowPojazdy = new boolean[30];
    private boolean[] stanFiltrowUmundurowania = new boolean[30];
    private boolean[] stanFiltrowWydarzenia = new boolean[30];
    private boolean[] stanFiltrowZawody = new boolean[30];
    private boolean[] stanFiltrowInneDzialania = new boolean[30];
    private boolean[] stanFiltrowZebrania = new boolean[30];
    private boolean[] stanFiltrowDyzury = new boolean[30];

    //flagi
    private boolean aktywnoscMenuBocznego = false;
    /**
     * Each of these three flags holds what the next click will do, not the current state. All
     * three start false, so the first click hides the side menu, the filter panel or the action
     * column, and the next click shows it again.
     */
    private boolean aktywnoscFiltrowPrawy = false;
    private boolean widocznoscKolumnyAkcjaFlaga = false;

    /**
     * FXMLLoader injects these controls from the main view by field name, so renaming a field
     * breaks the match with its fx:id.
     */
    @FXML
    private Button przyciskWydrukujTabele;
    @FXML
    private Button przyciskWydrukujTabeleXlsx;
    @FXML
    private Button przyciskPokazUkryjMenu;
    @FXML
    private Button przyciskPokazUkryjFiltry;
    @FXML
    private Button przyciskOdswiez;
    @FXML
    private Button przyciskPodglad;
    @FXML
    private Button przyciskDodaj;
    @FXML
    private Button przyciskEdytuj;
    @FXML
    private Button przyciskArchiwizuj;
    @FXML
    private Button przyciskRaport;
    @FXML
    private Menu menuAktualizacja;
    @FXML
    private Menu menuUstawienia;
    @FXML
    private Menu menuMojaSluzba;
    @FXML
    private MenuItem menuPanelUzytkownika;
    @FXML
    private MenuItem menuZaldeTecMisja;

    @FXML
    private DatePicker filtrDatyOd;
    @FXML
    private DatePicker filtrDatyDo;

    @FXML
    private ComboBox<String> wyborFiltrRok;
    @FXML
    private VBox panelLewyKryteria;

    @FXML
    private TextField tekstWyszukiwarka;
    @FXML
    private Label labelLiczbaWierszyWTabeli;
    @FXML
    private Label labelLiczbaWybranychWierszy;
    @FXML
    private Label labelDataOd;
    @FXML
    private Label labelDataDo;
    @FXML
    private BorderPane borderPanelDlaTabeli;

    @FXML
    private RadioMenuItem radioMenuItemMotyw1;
    @FXML
    private RadioMenuItem radioMenuItemMotyw2;
    @FXML
    private RadioMenuItem radioMenuItemWidokMenuBoczne;
    @FXML
    private RadioMenuItem radioMenuItemWidokPanelFiltrow;
    @FXML
    private RadioMenuItem radioMenuItemWidokKolumnaMenu;

    @FXML
    private RadioMenuItem radioMenuItemModulStartowyTablica;

    @FXML
    private RadioMenuItem radioMenuItemModulStartowyStrazacy;
    @FXML
    private RadioMenuItem radioMenuItemModulStartowyAkcje;
    @FXML
    private RadioMenuItem radioMenuItemModulStartowySprzet;
    @FXML
    private RadioMenuItem radioMenuItemModulStartowyPojazdy;
    @FXML
    private RadioMenuItem radioMenuItemModulStartowyUmundurowanie;
    @FXML
    private RadioMenuItem radioMenuItemModulStartowyWydarzenia;
    @FXML
    private RadioMenuItem radioMenuItemModulStartowyZawody;
    @FXML
    private RadioMenuItem radioMenuItemModulStartowyInneDzialania;

    @FXML
    private Label labelEtykietaLiczbaPozycji;
    @FXML
    private Label labelEtykietaWybrano;

    /**
     * Swaps the scene of the main window for the login screen in the same Stage; przyciskPodglad
     * is used only to reach that Stage. The login FXML is loaded before its stylesheet is checked,
     * and a missing stylesheet ends the whole process with System.exit(-1). Once the swap is done,
     * this controller's scene is no longer shown.
     */
    @FXML
    private void wylogujSie() throws IOException {
        //pobierz biezace okno
        Stage stage = (Stage) przyciskPodglad.getScene().getWindow();

        //utworz
        Parent root = FXMLLoader.load(this.getClass().getResource("/Fxml/Moduly/PanelLogowania/PanelLogowania_Wyglad.fxml"));
        URL url = this.getClass().getResource(Stale.stylPanelLogowania);
        if (url == null) {
            log.error("Resource not found. Aborting.");
            System.exit(-1);
        }
        String css = url.toExternalForm();
        Scene scene = new Scene(root);
        scene.getStylesheets().add(css);
        stage.setTitle("ZaldeTec Panel Logowania");
        stage.getIcons().add(new Image(PanelGlownyKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
        stage.setScene(scene);
        // The window is fixed at 700 by 360 and cannot be resized, whatever size the main window
        // had before.
        stage.setHeight(360);
        stage.setWidth(700);
        stage.setResizable(false);
        stage.centerOnScreen();
        stage.show();
    }

    /**
     * Applies the stored flag first and inverts it afterwards. From start-up: the flag is false,
     * so the box is hidden, the menu radio item is unticked and the button shows the show-menu
     * icon, then the flag becomes true. The next click shows the box with the hide icon and sets
     * the flag back to false. setManaged follows visibility so the hidden box gives up its layout
     * space.
     */
    @FXML
    private void pokazUkryjMenu() {
        panelLewyVBox.setVisible(aktywnoscMenuBocznego);
        panelLewyVBox.setManaged(aktywnoscMenuBocznego);

        if (aktywnoscMenuBocznego) {
            radioMenuItemWidokMenuBoczne.setSelected(true);

            Image imageUkryjMenu = new Image(this.getClass().getResourceAsStream(Stale.ikonaUkryjMenuBoczne_20px));
            przyciskPokazUkryjMenu.setGraphic(new ImageView(imageUkryjMenu));
            przyciskPokazUkryjMenu.setText("");
            przyciskPokazUkryjMenu.setPrefWidth(30);
        } else {
            radioMenuItemWidokMenuBoczne.setSelected(false);

            Image imagePokazMenu = new Image(this.getClass().getResourceAsStream(Stale.ikonaPokazMenuBoczne_20px));
            przyciskPokazUkryjMenu.setGraphic(new ImageView(imagePokazMenu));
            przyciskPokazUkryjMenu.setText("");
            przyciskPokazUkryjMenu.setPrefWidth(30);
        }

        aktywnoscMenuBocznego = !aktywnoscMenuBocznego;
    }

    @FXML
    private void pokazUkryjFiltry() {
        pokazUkryjPanelFiltrow();
    }

    /**
     * The first call hides the action column: the flag is false, so widocznoscKolumnyAkcja becomes
     * false and the current module is redrawn, then the flag flips to true and the next call shows
     * the column again. The change goes through a full redraw because a component picks its
     * columns only while it builds its table.
     */
    @FXML
    private void pokazUkryjKolumneMenu() {
        if (widocznoscKolumnyAkcjaFlaga) {
            radioMenuItemWidokKolumnaMenu.setSelected(true);
            widocznoscKolumnyAkcja = true;
            wyswietlDaneDlaWybranegoModulu(nazwaModulu);
        } else {
            radioMenuItemWidokKolumnaMenu.setSelected(false);
            widocznoscKolumnyAkcja = false;
            wyswietlDaneDlaWybranegoModulu(nazwaModulu);
        }

        widocznoscKolumnyAkcjaFlaga = !widocznoscKolumnyAkcjaFlaga;
    }

    @FXML
    public void exitApplication() {
        Platform.exit();
    }

    /**
     * Opens the settings form through Aktywnosc setters instead of the local otworzOkno. The
     * stylesheet is whatever Stale.stylModulow holds at the moment of the call, so a theme picked
     * earlier in the same session already applies to this window.
     */
    @FXML
    private void otworzUstawieniaProgramu() {
        Aktywnosc aktywnosc = new Aktywnosc();
        aktywnosc.setFxml("/Fxml/Inne_Funkcje/Ustawienia/UstawieniaProgramu.fxml");
        aktywnosc.setTytulOkna("Ustawienia programu");
        aktywnosc.setZmianaRozmiaru(false);
        aktywnosc.setPelnyEkran(false);
        aktywnosc.setStylCss(Stale.stylModulow);
        aktywnosc.otworzOkno();
    }

    /**
     * The four flags of otworzOkno are, in order: maximized, resizable, confirm on close and
     * always on top. All four are off here.
     */
    @FXML
    private void otworzModulWzoryWnioskow() {
        otworzOkno("/Fxml/Inne_Funkcje/WzoryDokumentow/WzoryDokumentow.fxml",
                   Stale.stylOkienPodgladu, "Wzory dokumentów",
                   false, false, false, false);
    }

    @FXML
    private void zmienHaslo() {
        // The last flag is true, so this window stays above the others. It takes the small-window
        // stylesheet path that Stale holds at the time of the call.
        otworzOkno("/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/ZmianaHasla_Wyglad.fxml",
                   Stale.stylOknoMaleDodajSzkolenieZakresDat, "Okno zmiany hasła dostępu",
                   false, false, false, true);
    }

    @FXML
    private void otworzSlowniki() {
        otworzOkno("/Fxml/Moduly/Moduly_Pozostale/Modul_Slownik/Slownik_Wyglad.fxml",
                   Stale.stylOkienPodgladu, "Słownik",
                   false, false, false, false);
    }

    @FXML
    private void otworzInformacjeLicencja() {
        otworzOkno("/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/Licencja_Wyglad.fxml",
                   Stale.stylOknoMaleDodajSzkolenieZakresDat, "Licencja",
                   false, false, false, false);
    }

    @FXML
    private void otworzIInformacjeCzymJestMojaSluzba() {
        // The first flag is true, so this window opens maximized.
        otworzOkno("/Fxml/Inne_Funkcje/PomocWskazowki/MojaSluzbaCzymJest.fxml",
                   Stale.stylOknoMaleDodajSzkolenieZakresDat, "Moja służba",
                   true, false, false, false);
    }

    /**
     * Built with the same Aktywnosc setters as the settings window. No setter here asks for
     * always-on-top or for a close confirmation.
     */
    @FXML
    private void otworzMojaSluzba() {
        Aktywnosc aktywnosc = new Aktywnosc();
        aktywnosc.setFxml("/Fxml/Moduly/Moduly_Pozostale/Modul_Moja_Sluzba/MojaSluzba.fxml");
        aktywnosc.setZmianaRozmiaru(false);
        aktywnosc.setStylCss(Stale.stylModulow);
        aktywnosc.setTytulOkna("Moja służba");
        aktywnosc.setPelnyEkran(false);
        aktywnosc.otworzOkno();
    }

    @FXML
    private void otworzOknoOProgramie() {
        otworzOkno("/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/OProgramie_Wyglad.fxml",
                   Stale.stylModulow, "O programie",
                   false, false, false, false);
    }

    @FXML
    private void otworzOknoMisjaProgramu() {
        otworzOkno("/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/MisjaZaldetec.fxml",
                   Stale.stylModulow, "Misja ZaldeTec",
                   false, false, false, false);
    }

    @FXML
    private void otworzWskazowki() {
        otworzOkno("/Fxml/BezKontrolerow/PomocWskazowki_Wyglad.fxml",
                   Stale.stylOknoMaleDodajSzkolenieZakresDat, "Wskazówki",
                   false, false, false, false);
    }

    @FXML
    private void pokazPanelUzytkownika() {
        otworzOkno("/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/PanelUzytkownika_Wyglad.fxml",
                   Stale.stylModulow, "Panel użytkownika systemu",
                   false, false, false, false);
    }

    @FXML
    private void drukujTabele() {
        wydrukujTabele();
    }

    @FXML
    private void drukujTabeleXlsx() {
        wydrukujTabeleXlsx();
    }

    @FXML
    private void utworzKopieZapasowa() {
        Metody.wykonajKopieZapasowaBazDanychApacheOrazSqliteNaDysku();
    }

    @FXML
    private void weryfikujPoprawnoscBazyDanych() {
        weryfikujPoprawnoscBazyDanych1();
    }

    /**
     * The mouse-entered handlers also call this when the shared refresh flag in Stale is set. A
     * redraw runs the dictionary queries again as well as the component's own query for the
     * current module.
     */
    @FXML
    private void odswiezDaneWTabeli() {
        wyswietlDaneDlaWybranegoModulu(nazwaModulu);
    }

    /**
     * Passes the address to the system browser through Desktop. An IOException from browse leaves
     * this handler as declared.
     */
    @FXML
    private void wyswietlPomocFilmyInstruktazowe() throws IOException {
        Desktop.getDesktop().browse(URI.create("https://www.youtube.com/watch?v=rpsvqh9WTfM&list=PLnnddbKUvyrSIvt3zRxDOyHu2xdg2X2M1"));
    }

    @FXML
    private void zglosPomysl() {
        otworzOkno("/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/DostepneFormyKontaktu.fxml",
                   Stale.stylOknoMaleDodajSzkolenieZakresDat, "Kontakt",
                   false, false, false, false);
    }

    /**
     * The check the user starts from the menu passes its own tag to Aktualizator. The start-up
     * check in sprawdzAktualizacjae only recolours or hides the update menu.
     */
    @FXML
    private void sprawdzAktualizacje() {
        Aktualizator aktualizator = new Aktualizator();
        aktualizator.sprawdzAktualizacje("SprawdzanieUzytkownika");
    }

    @FXML
    private void ustawMotyw1() {
        ustawMotyw("Motyw_1");
    }

    /**
     * Only the exact string Motyw_1 counts as the light theme. This string, like any other value,
     * selects the dark stylesheet paths in ustawSciezkiMotywu and the second radio item in
     * zaznaczOpcjeWMenuMotyw.
     */
    @FXML
    private void ustawMotyw2() {
        ustawMotyw("Motyw Dark");
    }

    /**
     * Each start-module handler only stores the key and saves it; the module on screen does not
     * change. The key takes effect at the next initialize, where zaznaczOpcjeWMenuModulStartowy
     * reads it into nazwaModulu and MenuBoczne receives it. The strings must match the keys that
     * wyswietlDaneDlaWybranegoModulu tests, with DASHBOARD meaning the board.
     */
    @FXML
    void ustawModulStartowyAkcje() {
        preferencjeFx.setModulStartowy("AKCJE");
        preferencjeFx.zapiszPreferencjeModulStartowy();
    }

    @FXML
    void ustawModulStartowyInneDzialania() {
        preferencjeFx.setModulStartowy("INNE DZIALANIA");
        preferencjeFx.zapiszPreferencjeModulStartowy();
    }

    @FXML
    void ustawModulStartowyPojazdy() {
        preferencjeFx.setModulStartowy("POJAZDY");
        preferencjeFx.zapiszPreferencjeModulStartowy();
    }

    @FXML
    void ustawModulStartowySprzet() {
        preferencjeFx.setModulStartowy("SPRZET");
        preferencjeFx.zapiszPreferencjeModulStartowy();
    }

    @FXML
    void ustawModulStartowyStrazacy() {
        preferencjeFx.setModulStartowy("STRAZACY");
        preferencjeFx.zapiszPreferencjeModulStartowy();
    }

    @FXML
    void ustawModulStartowyTablica() {
        preferencjeFx.setModulStartowy("DASHBOARD");
        preferencjeFx.zapiszPreferencjeModulStartowy();
    }

    @FXML
    void ustawModulStartowyUmundurowanie() {
        preferencjeFx.setModulStartowy("UMUNDUROWANIE");
        preferencjeFx.zapiszPreferencjeModulStartowy();
    }

    @FXML
    void ustawModulStartowyWydarzenia() {
        preferencjeFx.setModulStartowy("WYDARZENIA");
        preferencjeFx.zapiszPreferencjeModulStartowy();
    }

    @FXML
    void ustawModulStartowyZawody() {
        preferencjeFx.setModulStartowy("ZAWODY");
        preferencjeFx.zapiszPreferencjeModulStartowy();
    }

    @FXML
    private void archiwizuj() {
        archiwizujPozycje();
    }

    @FXML
    private void otworzInformacjeOOSP() {
        // The second flag is true, which makes this the only window opened through otworzOkno in
        // this class that the user can resize.
        otworzOkno("/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/InformacjeOJednostce_Wyglad.fxml",
                   Stale.stylOkienPodgladu, "Informacje o Jednostce",
                   false, true, false, false);
    }

    @FXML
    private void ustawWyswietlaneDaneWTabeli() {
        oknoUstawienTabeliGlownej();
    }

    /**
     * The event itself is ignored; the redraw reads the search text from tekstWyszukiwarka. Every
     * event therefore rebuilds the filter boxes and reloads the whole table, and both steps run
     * database queries.
     */
    @FXML
    private void wyszukajDane(KeyEvent event) {
        wyswietlDaneDlaWybranegoModulu(nazwaModulu);
    }

    /**
     * Date modules read both pickers during the redraw. For STRAZACY, SPRZET, POJAZDY and
     * UMUNDUROWANIE the dates are not passed on, so for them this only reloads the same data.
     */
    @FXML
    private void zmienionoFiltrDaty() {
        wyswietlDaneDlaWybranegoModulu(nazwaModulu);
    }

    /*
    --------------------------------------------------------------------------------------
    FOLDERY
    --------------------------------------------------------------------------------------
     */
    @FXML
    private void otworzFolderStrazacy() {
        // Each folder handler differs only in its subfolder. All of them sit under ZarzadzanieOSP,
        // which otworzFolder resolves against the working directory.
        otworzFolder("ZarzadzanieOSP/Raporty/Strazacy");
    }

    @FXML
    private void otworzFolderAkcje() {
        otworzFolder("ZarzadzanieOSP/Raporty/Akcje");
    }

    @FXML
    private void otworzFolderSprzet() {
        otworzFolder("ZarzadzanieOSP/Raporty/Sprzet");
    }

    @FXML
    private void otworzFolderPojazdy() {
        otworzFolder("ZarzadzanieOSP/Raporty/Pojazdy");
    }

    @FXML
    private void otworzFolderUmundurowanie() {
        otworzFolder("ZarzadzanieOSP/Raporty/Umundurowanie");
    }

    @FXML
    private void otworzFolderWydarzenia() {
        otworzFolder("ZarzadzanieOSP/Raporty/Wydarzenia");
    }

    @FXML
    private void otworzFolderZawody() {
        otworzFolder("ZarzadzanieOSP/Raporty/Zawody");
    }

    @FXML
    private void otworzFolderInneDzialania() {
        otworzFolder("ZarzadzanieOSP/Raporty/InneDzialania");
    }

    @FXML
    private void otworzFolderTabele() {
        otworzFolder("ZarzadzanieOSP/Raporty");
    }

    @FXML
    private void otworzFolderWnioskiOEkwiwalent() {
        otworzFolder("ZarzadzanieOSP/Raporty/WnioskiOEkwiwalent");
    }

    @FXML
    private void otworzFolderStatystyki() {
        otworzFolder("ZarzadzanieOSP/Raporty/Statystyki");
    }

    @FXML
    private void otworzFolderDowodyWplaty() {
        otworzFolder("ZarzadzanieOSP/Raporty/DowodyWplat");
    }

    @FXML
    private void otworzFolderWnioskiOOdznaczenia() {
        otworzFolder("ZarzadzanieOSP/Raporty/WnioskiOOdznaczenia");
    }

    @FXML
    private void otworzFolderOchronaDanych() {
        otworzFolder("ZarzadzanieOSP/Oswiadczenia/OchronaDanychOsobowych");
    }

    /**
     * Turns the year chosen in the combo box into a whole-year range: year N gives N-01-01 to
     * N-12-31. This method does not reload the table itself. A null or non-numeric value in the
     * combo box makes parseInt throw NumberFormatException.
     */
    @FXML
    void ustawFiltrDatyNaPodstawieRoku() {
        int rok = Integer.parseInt(wyborFiltrRok.getValue());

        filtrDatyOd.setValue(LocalDate.of(rok, 1, 1));
        filtrDatyDo.setValue(LocalDate.of(rok, 12, 31));
    }

    /**
     * wersjaDemo runs first because it may set aktywnoscDemo, and every branch below opens its
     * form only while that flag is false. When the demo switch in Stale is off, nothing here sets
     * the flag, so it keeps its earlier value, false from the start. After a blocked attempt the
     * flag stays true until zablokujPrzyciskDodaj counts fewer than 6 rows. DASHBOARD and unknown
     * keys open nothing.
     */
    @FXML
    private void dodajPozycje() {
        wersjaDemo(nazwaModulu);

        if ("STRAZACY".equals(nazwaModulu)) {
            if (!aktywnoscDemo) {
                Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyFormularz.fxml",
                                                    Stale.stylOkienEdycji, "Dodaj Strażaka",
                                                    false, true, true, true
                );
                aktywnosc.otworzOkno();
            }
        } else if ("AKCJE".equals(nazwaModulu)) {
            if (!aktywnoscDemo) {
                Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjaFormularz.fxml",
                                                    Stale.stylOkienEdycji, "Dodaj Akcję",
                                                    false, true, true, true
                );
                aktywnosc.otworzOkno();
            }
        } else if ("SPRZET".equals(nazwaModulu)) {
            if (!aktywnoscDemo) {
                Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Ewidencji/Modul_Sprzet/SprzetFormularz.fxml",
                                                    Stale.stylOkienEdycji, "Dodaj Sprzęt",
                                                    false, true, true, true
                );
                aktywnosc.otworzOkno();
            }
        } else if ("POJAZDY".equals(nazwaModulu)) {
            if (!aktywnoscDemo) {
                Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Ewidencji/Modul_Pojazdy/PojazdyFormularz.fxml",
                                                    Stale.stylOkienEdycji, "Dodaj Pojazd",
                                                    false, true, true, true
                );
                aktywnosc.otworzOkno();
            }
        } else if ("WYDARZENIA".equals(nazwaModulu)) {
            if (!aktywnoscDemo) {
                Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Ewidencji/Modul_Wydarzenia/WydarzeniaFormularz.fxml",
                                                    Stale.stylOkienEdycji, "Dodaj Wydarzenie",
                                                    false, true, true, true
                );
                aktywnosc.otworzOkno();
            }
        } else if ("UMUNDUROWANIE".equals(nazwaModulu)) {
            if (!aktywnoscDemo) {
                Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Ewidencji/Modul_Umundurowanie/UmundurowanieFormularz.fxml",
                                                    Stale.stylOkienEdycji, "Dodaj Umundurowanie",
                                                    false, true, true, true
                );
                aktywnosc.otworzOkno();
            }
        } else if ("ZAWODY".equals(nazwaModulu)) {
            if (!aktywnoscDemo) {
                Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Ewidencji/Modul_Zawody/ZawodyFormularz.fxml",
                                                    Stale.stylOkienEdycji, "Dodaj Zawody",
                                                    false, true, true, true
                );
                aktywnosc.otworzOkno();
            }
        } else if ("INNE DZIALANIA".equals(nazwaModulu)) {
            if (!aktywnoscDemo) {
                Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Ewidencji/Modul_InneDzialania/InneDzialaniaFormularz.fxml",
                                                    Stale.stylOkienEdycji, "Dodaj Inne Działania",
                                                    false, true, true, true
                );
                aktywnosc.otworzOkno();
            }
        } else if ("DYZURY".equals(nazwaModulu)) {
            if (!aktywnoscDemo) {
                Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Ewidencji/Modul_Dyzury/DyzurFormularz.fxml",
                                                    Stale.stylOkienEdycji, "Dodaj Dyżur",
                                                    false, true, true, true
                );
                aktywnosc.otworzOkno();
            }
        } else if ("ZEBRANIA".equals(nazwaModulu)) {
            if (!aktywnoscDemo) {
                Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Ewidencji/Modul_Zebrania/ZebranieFormularz.fxml",
                                                    Stale.stylOkienEdycji, "Dodaj Zebranie",
                                                    false, true, true, true
                );
                aktywnosc.otworzOkno();
            }
        }
    }

    /**
     * Only picks the component; each component works on its own table's selection. DASHBOARD has
     * no branch, so Ctrl+E on the board does nothing.
     */
    @FXML
    private void edytujPozycje() {

        if ("STRAZACY".equals(nazwaModulu)) {

            tabelaKomponentStrazacy.edytuj();
        } else if ("AKCJE".equals(nazwaModulu)) {

            tabelaKomponentAkcje.edytuj();
        } else if ("SPRZET".equals(nazwaModulu)) {

            tabelaKomponentSprzet.edytuj();
        } else if ("POJAZDY".equals(nazwaModulu)) {

            tabelaKomponentPojazdy.edytuj();
        } else if ("UMUNDUROWANIE".equals(nazwaModulu)) {

            tabelaKomponentUmundurowanie.edytuj();
        } else if ("ZAWODY".equals(nazwaModulu)) {

            tabelaKomponentZawody.edytuj();
        } else if ("WYDARZENIA".equals(nazwaModulu)) {

            tabelaKomponentWydarzenia.edytuj();
        } else if ("INNE DZIALANIA".equals(nazwaModulu)) {

            tabelaKomponentInneDzialania.edytuj();
        } else if ("DYZURY".equals(nazwaModulu)) {

            tabelaKomponentDyzury.edytuj();
        } else if ("ZEBRANIA".equals(nazwaModulu)) {

            tabelaKomponentZebrania.edytuj();
        }
    }

    /**
     * Primary double clicks in the handlers from dodajReagowanieNaklikniecieTabeli reach preview
     * too, but they call the component directly instead of going through here.
     */
    @FXML
    private void podgladPozycji() {
        if ("STRAZACY".equals(nazwaModulu)) {

            tabelaKomponentStrazacy.podglad();
        } else if ("AKCJE".equals(nazwaModulu)) {

            tabelaKomponentAkcje.podglad();
        } else if ("SPRZET".equals(nazwaModulu)) {

            tabelaKomponentSprzet.podglad();
        } else if ("WYDARZENIA".equals(nazwaModulu)) {

            tabelaKomponentWydarzenia.podglad();
        } else if ("POJAZDY".equals(nazwaModulu)) {
            tabelaKomponentPojazdy.podglad();
        } else if ("UMUNDUROWANIE".equals(nazwaModulu)) {

            tabelaKomponentUmundurowanie.podglad();
        } else if ("ZAWODY".equals(nazwaModulu)) {
            tabelaKomponentZawody.podglad();
        } else if ("INNE DZIALANIA".equals(nazwaModulu)) {

            tabelaKomponentInneDzialania.podglad();
        } else if ("DYZURY".equals(nazwaModulu)) {

            tabelaKomponentDyzury.podglad();
        } else if ("ZEBRANIA".equals(nazwaModulu)) {

            tabelaKomponentZebrania.podglad();
        }
    }

    /**
     * IOException is declared for the FXML caller. The keyboard path in skrotyKlawiaturowe catches
     * it and prints the stack trace.
     */
    @FXML
    private void drukujRaport() throws IOException {
        if ("STRAZACY".equals(nazwaModulu)) {

            tabelaKomponentStrazacy.wydrukujRaport();
        } else if ("AKCJE".equals(nazwaModulu)) {

            tabelaKomponentAkcje.wydrukujRaport();
        } else if ("SPRZET".equals(nazwaModulu)) {

            tabelaKomponentSprzet.wydrukujRaport();
        } else if ("WYDARZENIA".equals(nazwaModulu)) {

            tabelaKomponentWydarzenia.wydrukujRaport();
        } else if ("POJAZDY".equals(nazwaModulu)) {
            tabelaKomponentPojazdy.wydrukujRaport();
        } else if ("UMUNDUROWANIE".equals(nazwaModulu)) {

            tabelaKomponentUmundurowanie.wydrukujRaport();
        } else if ("ZAWODY".equals(nazwaModulu)) {
            tabelaKomponentZawody.wydrukujRaport();
        } else if ("INNE DZIALANIA".equals(nazwaModulu)) {

            tabelaKomponentInneDzialania.wydrukujRaport();
        } else if ("DYZURY".equals(nazwaModulu)) {

            tabelaKomponentDyzury.wydrukujRaport();
        } else if ("ZEBRANIA".equals(nazwaModulu)) {

            tabelaKomponentZebrania.wydrukujRaport();
        }
    }

    /**
     * Reached only from the archiwizuj handler. Its button is enabled only in the one-row and
     * many-row states that aktywnoscPrzyciskow sets.
     */
    private void archiwizujPozycje() {

        if ("STRAZACY".equals(nazwaModulu)) {

            tabelaKomponentStrazacy.archiwizujPozycje();
        } else if ("AKCJE".equals(nazwaModulu)) {

            tabelaKomponentAkcje.archiwizujPozycje();
        } else if ("SPRZET".equals(nazwaModulu)) {

            tabelaKomponentSprzet.archiwizujPozycje();
        } else if ("POJAZDY".equals(nazwaModulu)) {

            tabelaKomponentPojazdy.archiwizujPozycje();
        } else if ("UMUNDUROWANIE".equals(nazwaModulu)) {
            tabelaKomponentUmundurowanie.archiwizujPozycje();
        } else if ("WYDARZENIA".equals(nazwaModulu)) {

            tabelaKomponentWydarzenia.archiwizujPozycje();
        } else if ("ZAWODY".equals(nazwaModulu)) {

            tabelaKomponentZawody.archiwizujPozycje();
        } else if ("INNE DZIALANIA".equals(nazwaModulu)) {

            tabelaKomponentInneDzialania.archiwizujPozycje();
        } else if ("DYZURY".equals(nazwaModulu)) {

            tabelaKomponentDyzury.archiwizujPozycje();
        } else if ("ZEBRANIA".equals(nazwaModulu)) {

            tabelaKomponentZebrania.archiwizujPozycje();
        }
    }

    /**
     * Uses the same apply-then-invert pattern as pokazUkryjMenu on the filter panel, and also sets
     * a tooltip that says what the next click will do. The radio item in the view menu is ticked
     * or unticked to match, so the menu and the button show the same state.
     */
    private void pokazUkryjPanelFiltrow() {
        panelLewyKryteria.setVisible(aktywnoscFiltrowPrawy);
        panelLewyKryteria.setManaged(aktywnoscFiltrowPrawy);

        if (aktywnoscFiltrowPrawy) {
            radioMenuItemWidokPanelFiltrow.setSelected(true);

            //przycisk ukrycia panel filtrow
            Image imageUkryjFiltry = new Image(this.getClass().getResourceAsStream(Stale.ikonaFilterClear_20px));
            przyciskPokazUkryjFiltry.setTooltip(
                    new Tooltip("Ukryj panel filtrów")
            );
            przyciskPokazUkryjFiltry.setGraphic(new ImageView(imageUkryjFiltry));
            przyciskPokazUkryjFiltry.setText("");
            przyciskPokazUkryjFiltry.setPrefWidth(30);
        } else {
            radioMenuItemWidokPanelFiltrow.setSelected(false);

            //przycisk pokaz panel filtrow
            Image imagePokazFiltry = new Image(this.getClass().getResourceAsStream(Stale.ikonaFilter_20px));
            przyciskPokazUkryjFiltry.setTooltip(
                    new Tooltip("Pokaż panel filtrów")
            );
            przyciskPokazUkryjFiltry.setGraphic(new ImageView(imagePokazFiltry));
            przyciskPokazUkryjFiltry.setText("");
            przyciskPokazUkryjFiltry.setPrefWidth(30);
        }

        aktywnoscFiltrowPrawy = !aktywnoscFiltrowPrawy;
    }

    /**
     * The order matters. The model receives the new theme, ustawSciezkiMotywu points Stale at the
     * new stylesheets so windows opened from now on use them, the choice is saved, and only then
     * is the user told that the change is complete only after a restart. Nothing in this method
     * restyles the main scene that is already open.
     */
    private void ustawMotyw(String motyw) {
        //zmień motyw
        preferencjeFx.setMotyw(motyw);
        ustawSciezkiMotywu();

        //zapisu preferencji
        zapiszPreferencjeMotywu();

        //informacja o zmianie moytwu
        informacjaOZmianieMotywu();
    }

    /**
     * Also sets nazwaModulu, which initialize passes to the first redraw later. A null preference
     * falls back to STRAZACY. DYZURY, ZEBRANIA or any other non-null key stays the current module
     * but leaves every start-module radio item unticked, because those keys have no item.
     */
    private void zaznaczOpcjeWMenuModulStartowy() {
        nazwaModulu = preferencjeFx.getModulStartowy();

        if ("DASHBOARD".equals(nazwaModulu)) {
            radioMenuItemModulStartowyTablica.setSelected(true);
        } else if ("STRAZACY".equals(nazwaModulu)) {
            radioMenuItemModulStartowyStrazacy.setSelected(true);
        } else if ("AKCJE".equals(nazwaModulu)) {
            radioMenuItemModulStartowyAkcje.setSelected(true);
        } else if ("SPRZET".equals(nazwaModulu)) {
            radioMenuItemModulStartowySprzet.setSelected(true);
        } else if ("POJAZDY".equals(nazwaModulu)) {
            radioMenuItemModulStartowyPojazdy.setSelected(true);
        } else if ("WYDARZENIA".equals(nazwaModulu)) {
            radioMenuItemModulStartowyWydarzenia.setSelected(true);
        } else if ("ZAWODY".equals(nazwaModulu)) {
            radioMenuItemModulStartowyZawody.setSelected(true);
        } else if ("UMUNDUROWANIE".equals(nazwaModulu)) {
            radioMenuItemModulStartowyUmundurowanie.setSelected(true);
        } else if ("INNE DZIALANIA".equals(nazwaModulu)) {
            radioMenuItemModulStartowyInneDzialania.setSelected(true);
        } else if (nazwaModulu == null) {
            nazwaModulu = "STRAZACY";
        }
    }

    /**
     * Shows the row count and the number of selected rows of the current table, read from that
     * module's TableView field. It must run after a redraw has replaced that field. On the
     * dashboard the two captions are hidden and the numbers are cleared. An unknown key leaves the
     * numbers as they were.
     */
    private void okreslLiczbeZaznaczonychWierszow() {

        if ("DASHBOARD".equals(nazwaModulu)) {
            labelEtykietaLiczbaPozycji.setVisible(false);
            labelEtykietaWybrano.setVisible(false);
        } else {
            labelEtykietaLiczbaPozycji.setVisible(true);
            labelEtykietaWybrano.setVisible(true);
        }

        if ("DASHBOARD".equals(nazwaModulu)) {
            labelLiczbaWierszyWTabeli.setText("");
            labelLiczbaWybranychWierszy.setText("");
        } else if ("STRAZACY".equals(nazwaModulu)) {

            labelLiczbaWierszyWTabeli.setText(Integer.toString(tabelaStrazak.getItems().size()));
            labelLiczbaWybranychWierszy.setText(
                    Integer.toString(tabelaStrazak.getSelectionModel().getSelectedItems().size())
            );
        } else if ("AKCJE".equals(nazwaModulu)) {
            labelLiczbaWierszyWTabeli.setText(Integer.toString(tabelaAkcje.getItems().size()));
            labelLiczbaWybranychWierszy.setText(Integer.toString(tabelaAkcje.getSelectionModel()
                                                                             .getSelectedItems()
                                                                             .size()));
        } else if ("SPRZET".equals(nazwaModulu)) {

            labelLiczbaWierszyWTabeli.setText(Integer.toString(tabelaSprzet.getItems().size()));
            labelLiczbaWybranychWierszy.setText(Integer.toString(tabelaSprzet.getSelectionModel()
                                                                             .getSelectedItems()
                                                                             .size()));
        } else if ("POJAZDY".equals(nazwaModulu)) {

            labelLiczbaWierszyWTabeli.setText(Integer.toString(tabelaPojazd.getItems().size()));
            labelLiczbaWybranychWierszy.setText(Integer.toString(tabelaPojazd.getSelectionModel()
                                                                             .getSelectedItems()
                                                                             .size()));
        } else if ("WYDARZENIA".equals(nazwaModulu)) {

            labelLiczbaWierszyWTabeli.setText(Integer.toString(tabelaWydarzenia.getItems().size()));
            labelLiczbaWybranychWierszy.setText(Integer.toString(tabelaWydarzenia.getSelectionModel()
                                                                                 .getSelectedItems()
                                                                                 .size()));
        } else if ("ZAWODY".equals(nazwaModulu)) {

            labelLiczbaWierszyWTabeli.setText(Integer.toString(tabelaZawody.getItems().size()));
            labelLiczbaWybranychWierszy.setText(Integer.toString(tabelaZawody.getSelectionModel()
                                                                             .getSelectedItems()
                                                                             .size()));
        } else if ("UMUNDUROWANIE".equals(nazwaModulu)) {

            labelLiczbaWierszyWTabeli.setText(Integer.toString(tabelaUmundurowanie.getItems().size()));
            labelLiczbaWybranychWierszy.setText(Integer.toString(tabelaUmundurowanie.getSelectionModel()
                                                                                    .getSelectedItems()
                                                                                    .size()));
        } else if ("INNE DZIALANIA".equals(nazwaModulu)) {

            labelLiczbaWierszyWTabeli.setText(Integer.toString(tabelaInneDzialanie.getItems().size()));
            labelLiczbaWybranychWierszy.setText(Integer.toString(tabelaInneDzialanie.getSelectionModel()
                                                                                    .getSelectedItems()
                                                                                    .size()));
        } else if ("DYZURY".equals(nazwaModulu)) {

            labelLiczbaWierszyWTabeli.setText(Integer.toString(tabelaDyzury.getItems().size()));
            labelLiczbaWybranychWierszy.setText(
                    Integer.toString(tabelaDyzury.getSelectionModel().getSelectedItems().size())
            );

        } else if ("ZEBRANIA".equals(nazwaModulu)) {

            labelLiczbaWierszyWTabeli.setText(Integer.toString(tabelaZebrania.getItems().size()));
            labelLiczbaWybranychWierszy.setText(
                    Integer.toString(tabelaZebrania.getSelectionModel().getSelectedItems().size())
            );
        }
    }

    //dobierz kolumny tabela

    private void oknoUstawienTabeliGlownej() {
        Aktywnosc aktywnosc = new Aktywnosc(
                "/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/UstawieniaTabeliGlownej_Wyglad.fxml",
                Stale.stylModulow, "Ustawienia Tabeli Głównej", false,
                false, false, false
        );
        aktywnosc.otworzOkno();
    }
    /*
    Metody dodawane
     */

    private void zapisanieStanuFiltrow() {
        //dla strazacy
        if ("STRAZACY".equals(nazwaModulu)) {
            // Called from each box's handler before the redraw. It copies the ticks of the first
            // liczbaFiltrow boxes into the current module's array, so pobierzCheckBoxyNazwy, which
            // replaces every box, can restore them. This relies on the boxes and the count still
            // belonging to nazwaModulu. For STRAZACY the two sex boxes are copied as well, and for
            // SPRZET the location boxes.
            for (int i = 0; i < liczbaFiltrow; i++) {
                if (filtry[i].isSelected()) {
                    stanFiltrowStrazacy[i] = true;
                } else {
                    stanFiltrowStrazacy[i] = false;
                }
            }

            // Fixed at 2 because filtryPlec always holds exactly Kobieta and Mężczyzna. Index 0
            // and 1 in the state array follow that order.
            for (int i = 0; i < 2; i++) {
                if (filtryPlec[i].isSelected()) {
                    stanFiltrowStrazacyPlec[i] = true;
                } else {
                    stanFiltrowStrazacyPlec[i] = false;
                }
            }
        } else if ("AKCJE".equals(nazwaModulu)) {
            for (int i = 0; i < liczbaFiltrow; i++) {
                if (filtry[i].isSelected()) {
                    stanFiltrowAkcje[i] = true;
                } else {
                    stanFiltrowAkcje[i] = false;
                }
            }
        } else if ("INNE DZIALANIA".equals(nazwaModulu)) {
            for (int i = 0; i < liczbaFiltrow; i++) {
                if (filtry[i].isSelected()) {
                    stanFiltrowInneDzialania[i] = true;
                } else {
                    stanFiltrowInneDzialania[i] = false;
                }
            }
        } else if ("SPRZET".equals(nazwaModulu)) {
            for (int i = 0; i < liczbaFiltrow; i++) {
                if (filtry[i].isSelected()) {
                    stanFiltrowSprzet[i] = true;
                } else {
                    stanFiltrowSprzet[i] = false;
                }
            }

            // Covers the locations and the vehicle names together, as far as
            // liczbaFiltrowLokalizacja reaches. zapewnijMiejsceLokalizacji has already grown the
            // state array at least that far.
            for (int i = 0; i < liczbaFiltrowLokalizacja; i++) {
                if (filtryLokalizacja[i].isSelected()) {
                    stanFiltrowSprzetLokalizacja[i] = true;
                } else {
                    stanFiltrowSprzetLokalizacja[i] = false;
                }
            }
        } else if ("POJAZDY".equals(nazwaModulu)) {
            for (int i = 0; i < liczbaFiltrow; i++) {
                if (filtry[i].isSelected()) {
                    stanFiltrowPojazdy[i] = true;
                } else {
                    stanFiltrowPojazdy[i] = false;
                }
            }
        } else if ("UMUNDUROWANIE".equals(nazwaModulu)) {
            for (int i = 0; i < liczbaFiltrow; i++) {
                if (filtry[i].isSelected()) {
                    stanFiltrowUmundurowania[i] = true;
                } else {
                    stanFiltrowUmundurowania[i] = false;
                }
            }
        } else if ("ZAWODY".equals(nazwaModulu)) {
            for (int i = 0; i < liczbaFiltrow; i++) {
                if (filtry[i].isSelected()) {
                    stanFiltrowZawody[i] = true;
                } else {
                    stanFiltrowZawody[i] = false;
                }
            }
        } else if ("WYDARZENIA".equals(nazwaModulu)) {
            for (int i = 0; i < liczbaFiltrow; i++) {
                if (filtry[i].isSelected()) {
                    stanFiltrowWydarzenia[i] = true;
                } else {
                    stanFiltrowWydarzenia[i] = false;
                }
            }
        } else if ("ZEBRANIA".equals(nazwaModulu)) {
            for (int i = 0; i < liczbaFiltrow; i++) {
                if (filtry[i].isSelected()) {
                    stanFiltrowZebrania[i] = true;
                } else {
                    stanFiltrowZebrania[i] = false;
                }
            }
        } else if ("DYZURY".equals(nazwaModulu)) {
            for (int i = 0; i < liczbaFiltrow; i++) {
                if (filtry[i].isSelected()) {
                    stanFiltrowDyzury[i] = true;
                } else {
                    stanFiltrowDyzury[i] = false;
                }
            }
        }
    }

    /**
     * Public, unlike the other dispatchers. The toolbar button for it carries the Docx icon set in
     * ustawIkony, and like the Excel export it is hidden on the dashboard.
     */
    public void wydrukujTabele() {
        if ("STRAZACY".equals(nazwaModulu)) {

            tabelaKomponentStrazacy.wydrukujTabele();
        } else if ("AKCJE".equals(nazwaModulu)) {
            tabelaKomponentAkcje.wydrukujTabele();
        } else if ("SPRZET".equals(nazwaModulu)) {
            tabelaKomponentSprzet.wydrukujTabele();
        } else if ("POJAZDY".equals(nazwaModulu)) {

            tabelaKomponentPojazdy.wydrukujTabele();
        } else if ("WYDARZENIA".equals(nazwaModulu)) {

            tabelaKomponentWydarzenia.wydrukujTabele();
        } else if ("ZAWODY".equals(nazwaModulu)) {
            tabelaKomponentZawody.wydrukujTabele();
        } else if ("UMUNDUROWANIE".equals(nazwaModulu)) {

            tabelaKomponentUmundurowanie.wydrukujTabele();
        } else if ("INNE DZIALANIA".equals(nazwaModulu)) {
            tabelaKomponentInneDzialania.wydrukujTabele();
        } else if ("DYZURY".equals(nazwaModulu)) {
            tabelaKomponentDyzury.wydrukujTabele();
        } else if ("ZEBRANIA".equals(nazwaModulu)) {
            tabelaKomponentZebrania.wydrukujTabele();
        }
    }

    /**
     * Passes the export to the component's exportToExcel. DASHBOARD has no branch, so the call
     * does nothing there.
     */
    private void wydrukujTabeleXlsx() {
        if ("STRAZACY".equals(nazwaModulu)) {

            tabelaKomponentStrazacy.exportToExcel();
        } else if ("AKCJE".equals(nazwaModulu)) {
            tabelaKomponentAkcje.exportToExcel();
        } else if ("SPRZET".equals(nazwaModulu)) {
            tabelaKomponentSprzet.exportToExcel();
        } else if ("POJAZDY".equals(nazwaModulu)) {

            tabelaKomponentPojazdy.exportToExcel();
        } else if ("WYDARZENIA".equals(nazwaModulu)) {

            tabelaKomponentWydarzenia.exportToExcel();
        } else if ("ZAWODY".equals(nazwaModulu)) {
            tabelaKomponentZawody.exportToExcel();
        } else if ("UMUNDUROWANIE".equals(nazwaModulu)) {

            tabelaKomponentUmundurowanie.exportToExcel();
        } else if ("INNE DZIALANIA".equals(nazwaModulu)) {
            tabelaKomponentInneDzialania.exportToExcel();
        } else if ("DYZURY".equals(nazwaModulu)) {
            tabelaKomponentDyzury.exportToExcel();
        } else if ("ZEBRANIA".equals(nazwaModulu)) {
            tabelaKomponentZebrania.exportToExcel();
        }
    }

    /**
     * Changes visibility only. Hidden pickers keep their values, so going back to a date module
     * reuses the previous range.
     */
    private void widocznoscFiltruDaty(boolean widocznosc) {
        labelDataOd.setVisible(widocznosc);
        labelDataDo.setVisible(widocznosc);
        filtrDatyOd.setVisible(widocznosc);
        filtrDatyDo.setVisible(widocznosc);
        wyborFiltrRok.setVisible(widocznosc);
    }

    /**
     * Must follow pobierzCheckBoxyNazwy, which creates new boxes with no handlers. Each tick saves
     * every tick state and then redraws, and the redraw builds fresh boxes again; the old boxes
     * are dropped together with their handlers. The sex boxes get their handlers where they are
     * created, so they are not handled here.
     */
    private void dodajZdarzenia() {
        for (int i = 0; i < liczbaFiltrow; i++) {
            filtry[i].setOnAction(event -> {
                //dodaj oblogę zdarzenia
                zapisanieStanuFiltrow();
                wyswietlDaneDlaWybranegoModulu(nazwaModulu);
            });
        }

        for (int i = 0; i < liczbaFiltrowLokalizacja; i++) {
            filtryLokalizacja[i].setOnAction(event -> {
                //dodaj oblogę zdarzenia
                zapisanieStanuFiltrow();
                wyswietlDaneDlaWybranegoModulu(nazwaModulu);
            });
        }
    }

    /**
     * Rebuilds the filter panel from scratch on every redraw: a heading, then one check box per
     * row of the module's query, each ticked from the saved state at the same index. STRAZACY,
     * AKCJE, SPRZET, WYDARZENIA, POJAZDY, UMUNDUROWANIE, ZAWODY and INNE DZIALANIA read names from
     * SLOWNIK_ tables. ZEBRANIA and DYZURY read the distinct RODZAJ values from their own rows.
     * For DASHBOARD only the heading is added. Errors are logged and the panel stays as far as it
     * got.
     */
    private void pobierzCheckBoxyNazwy() {
        panelLewyKryteria.getChildren().clear();

        //naglowek panelu filtrow
        Label rodzaj = new Label("Rodzaj");
        rodzaj.setStyle("-fx-font-size: 15px;" + System.lineSeparator() +
                                "    -fx-font-weight: bold;");

        panelLewyKryteria.getChildren().add(rodzaj);

        if ("STRAZACY".equals(nazwaModulu)) {
            Connection connection = null;
            try {
                // Each branch opens its own connection and closes it in finally through
                // zamknijPolaczenie. The statement and result set are not closed on their own;
                // JDBC releases them with the connection.
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                Statement statement = connection.createStatement();

                String zapytanieParametry = "SELECT Nazwa From SLOWNIK_STRAZACY where rodzaj='RODZAJ' ORDER BY RODZAJ";
                ResultSet rec2 = statement.executeQuery(zapytanieParametry);
                int licznik = 0;
                while (rec2.next()) {
                    String elementSlownika = rec2.getString("NAZWA");

                    //check box
                    filtry[licznik] = new CheckBox(elementSlownika);

                    //tooltip
                    Tooltip tooltip = new Tooltip();
                    tooltip.setText(elementSlownika);

                    filtry[licznik].setTooltip(tooltip);
                    // Ticks are kept by position, not by name. If the query returns the rows in a
                    // different order, box i takes whatever tick index i held before.
                    filtry[licznik].setSelected(stanFiltrowStrazacy[licznik]);

                    //dodaj do widoku
                    panelLewyKryteria.getChildren().add(filtry[licznik]);
                    licznik++;
                }
                liczbaFiltrow = licznik;

                //uzupelnij dla plci
                Label wtykietaPlec = new Label("Płeć:");
                wtykietaPlec.setStyle("-fx-font-size: 15px;" + System.lineSeparator() +
                                              "    -fx-font-weight: bold;");

                // Built fresh on every STRAZACY redraw with fixed labels. Their handlers are set
                // here because dodajZdarzenia covers only filtry and filtryLokalizacja.
                filtryPlec[0] = new CheckBox("Kobieta");
                filtryPlec[1] = new CheckBox("Mężczyzna");

                filtryPlec[0].setSelected(stanFiltrowStrazacyPlec[0]);
                filtryPlec[1].setSelected(stanFiltrowStrazacyPlec[1]);

                filtryPlec[0].setOnAction(event -> {
                    zapisanieStanuFiltrow();
                    wyswietlDaneDlaWybranegoModulu(nazwaModulu);
                });

                filtryPlec[1].setOnAction(event -> {
                    zapisanieStanuFiltrow();
                    wyswietlDaneDlaWybranegoModulu(nazwaModulu);
                });

                panelLewyKryteria.getChildren().add(wtykietaPlec);
                panelLewyKryteria.getChildren().add(filtryPlec[0]);
                panelLewyKryteria.getChildren().add(filtryPlec[1]);
            } catch (SQLException s) {

                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                zamknijPolaczenie(connection);
            }
        } else if ("AKCJE".equals(nazwaModulu)) {
            Connection connection = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                Statement statement = connection.createStatement();

                String zapytanieParametry = "SELECT Nazwa From SLOWNIK_AKCJE where rodzaj='RODZAJ AKCJI' " +
                        "ORDER BY RODZAJ";
                ResultSet rec2 = statement.executeQuery(zapytanieParametry);
                int licznik = 0;
                while (rec2.next()) {
                    String elementSlownika = rec2.getString("NAZWA");

                    //check box
                    filtry[licznik] = new CheckBox(elementSlownika);

                    //tooltip
                    Tooltip tooltip = new Tooltip();
                    tooltip.setText(elementSlownika);

                    filtry[licznik].setTooltip(tooltip);
                    filtry[licznik].setSelected(stanFiltrowAkcje[licznik]);

                    //dodaj do widoku
                    panelLewyKryteria.getChildren().add(filtry[licznik]);
                    licznik++;
                }
                liczbaFiltrow = licznik;
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                zamknijPolaczenie(connection);
            }
        } else if ("SPRZET".equals(nazwaModulu)) {
            Connection connection = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                Statement statement = connection.createStatement();

                String zapytanieParametry = "SELECT Nazwa From SLOWNIK_SPRZET where rodzaj='RODZAJ' ORDER BY RODZAJ";
                ResultSet rec2 = statement.executeQuery(zapytanieParametry);
                int licznik = 0;
                while (rec2.next()) {
                    String elementSlownika = rec2.getString("NAZWA");

                    //check box
                    filtry[licznik] = new CheckBox(elementSlownika);

                    //tooltip
                    Tooltip tooltip = new Tooltip();
                    tooltip.setText(elementSlownika);

                    filtry[licznik].setTooltip(tooltip);
                    filtry[licznik].setSelected(stanFiltrowSprzet[licznik]);

                    //dodaj do widoku
                    panelLewyKryteria.getChildren().add(filtry[licznik]);
                    licznik++;
                }

                liczbaFiltrow = licznik;
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                zamknijPolaczenie(connection);
            }

            // The first connection was already closed in the finally above. This block opens a new
            // one for the locations and closes it in its own finally.
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                Statement statement = connection.createStatement();

                String zapytanieParametry = "SELECT Nazwa From SLOWNIK_SPRZET where rodzaj='LOKALIZACJA' " +
                        "ORDER BY Nazwa";
                ResultSet rec2 = statement.executeQuery(zapytanieParametry);
                int licznik = 0;

                //etykieta
                Label etykietaLokalizacja = new Label("Lokalizacja");
                //dodaj do widoku
                panelLewyKryteria.getChildren().add(etykietaLokalizacja);

                while (rec2.next()) {
                    String elementSlownika = rec2.getString("Nazwa");
                    // Called before each write, so an index past the end of either array grows
                    // that array instead of throwing.
                    zapewnijMiejsceLokalizacji(licznik);

                    //check box
                    filtryLokalizacja[licznik] = new CheckBox(elementSlownika);

                    //tooltip
                    Tooltip tooltip = new Tooltip();
                    tooltip.setText(elementSlownika);

                    filtryLokalizacja[licznik].setTooltip(tooltip);
                    filtryLokalizacja[licznik].setSelected(stanFiltrowSprzetLokalizacja[licznik]);

                    //dodaj do widoku
                    panelLewyKryteria.getChildren().add(filtryLokalizacja[licznik]);
                    licznik++;
                }

                //z tabeli pojazdów
                String zapytanieParametry1 = "SELECT Nazwa From POJAZDY";
                // A new query on the same Statement closes rec2, which has already been read to
                // the end. Vehicle names continue the location numbering. For example, 4 locations
                // and 3 vehicles give indexes 0 to 3 and 4 to 6, and liczbaFiltrowLokalizacja
                // becomes 7. The slot arrays grow when both sources together need more.
                ResultSet rec2a = statement.executeQuery(zapytanieParametry1);

                //dodaj do widoku
                while (rec2a.next()) {
                    String elementSlownika = rec2a.getString("NAZWA");
                    zapewnijMiejsceLokalizacji(licznik);

                    //check box
                    filtryLokalizacja[licznik] = new CheckBox(elementSlownika);

                    //tooltip
                    Tooltip tooltip = new Tooltip();
                    tooltip.setText(elementSlownika);

                    filtryLokalizacja[licznik].setTooltip(tooltip);

                    filtryLokalizacja[licznik].setSelected(stanFiltrowSprzetLokalizacja[licznik]);

                    //dodaj do widoku
                    panelLewyKryteria.getChildren().add(filtryLokalizacja[licznik]);
                    licznik++;
                }

                liczbaFiltrowLokalizacja = licznik;
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                zamknijPolaczenie(connection);
            }
        } else if ("WYDARZENIA".equals(nazwaModulu)) {
            Connection connection = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                Statement statement = connection.createStatement();

                String zapytanieParametry = "SELECT Nazwa From SLOWNIK_WYDARZENIA where rodzaj='RODZAJ' " +
                        "ORDER BY RODZAJ";
                ResultSet rec2 = statement.executeQuery(zapytanieParametry);
                int licznik = 0;
                while (rec2.next()) {
                    String elementSlownika = rec2.getString("NAZWA");

                    //check box
                    filtry[licznik] = new CheckBox(elementSlownika);

                    //tooltip
                    Tooltip tooltip = new Tooltip();
                    tooltip.setText(elementSlownika);

                    filtry[licznik].setTooltip(tooltip);
                    filtry[licznik].setSelected(stanFiltrowWydarzenia[licznik]);

                    //dodaj do widoku
                    panelLewyKryteria.getChildren().add(filtry[licznik]);
                    licznik++;
                }
                liczbaFiltrow = licznik;
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                zamknijPolaczenie(connection);
            }
        } else if ("POJAZDY".equals(nazwaModulu)) {
            Connection connection = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                Statement statement = connection.createStatement();

                // Vehicle types come from rows whose rodzaj is TYP, not RODZAJ as in most other
                // dictionaries.
                String zapytanieParametry = "SELECT Nazwa From SLOWNIK_POJAZDY where rodzaj='TYP' " +
                        "ORDER BY RODZAJ";
                ResultSet rec2 = statement.executeQuery(zapytanieParametry);
                int licznik = 0;
                while (rec2.next()) {
                    String elementSlownika = rec2.getString("NAZWA");

                    //check box
                    filtry[licznik] = new CheckBox(elementSlownika);

                    //tooltip
                    Tooltip tooltip = new Tooltip();
                    tooltip.setText(elementSlownika);

                    filtry[licznik].setTooltip(tooltip);
                    filtry[licznik].setSelected(stanFiltrowPojazdy[licznik]);

                    //dodaj do widoku
                    panelLewyKryteria.getChildren().add(filtry[licznik]);
                    licznik++;
                }
                liczbaFiltrow = licznik;
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                zamknijPolaczenie(connection);
            }
        } else if ("UMUNDUROWANIE".equals(nazwaModulu)) {
            Connection connection = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                Statement statement = connection.createStatement();

                String zapytanieParametry = "SELECT Nazwa From SLOWNIK_UMUNDUROWANIE where rodzaj='RODZAJ' " +
                        "ORDER BY RODZAJ";
                ResultSet rec2 = statement.executeQuery(zapytanieParametry);
                int licznik = 0;
                while (rec2.next()) {
                    String elementSlownika = rec2.getString("NAZWA");

                    //check box
                    filtry[licznik] = new CheckBox(elementSlownika);

                    //tooltip
                    Tooltip tooltip = new Tooltip();
                    tooltip.setText(elementSlownika);

                    filtry[licznik].setTooltip(tooltip);
                    filtry[licznik].setSelected(stanFiltrowUmundurowania[licznik]);

                    //dodaj do widoku
                    panelLewyKryteria.getChildren().add(filtry[licznik]);
                    licznik++;
                }
                liczbaFiltrow = licznik;
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                zamknijPolaczenie(connection);
            }
        } else if ("ZAWODY".equals(nazwaModulu)) {
            Connection connection = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                Statement statement = connection.createStatement();

                String zapytanieParametry = "SELECT Nazwa From SLOWNIK_ZAWODY where rodzaj='RODZAJ ZAWODÓW' " +
                        "ORDER BY RODZAJ";
                ResultSet rec2 = statement.executeQuery(zapytanieParametry);
                int licznik = 0;
                while (rec2.next()) {
                    String elementSlownika = rec2.getString("NAZWA");

                    //check box
                    filtry[licznik] = new CheckBox(elementSlownika);

                    //tooltip
                    Tooltip tooltip = new Tooltip();
                    tooltip.setText(elementSlownika);

                    filtry[licznik].setTooltip(tooltip);
                    filtry[licznik].setSelected(stanFiltrowZawody[licznik]);

                    //dodaj do widoku
                    panelLewyKryteria.getChildren().add(filtry[licznik]);
                    licznik++;
                }
                liczbaFiltrow = licznik;
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                zamknijPolaczenie(connection);
            }
        } else if ("INNE DZIALANIA".equals(nazwaModulu)) {
            Connection connection = null;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                Statement statement = connection.createStatement();

                // INNE DZIALANIA reads its types from SLOWNIK_CWICZENIA. wersjaDemo counts this
                // module in the CWICZENIA table as well.
                String zapytanieParametry = "SELECT Nazwa From SLOWNIK_CWICZENIA where rodzaj='RODZAJ' " +
                        "ORDER BY RODZAJ";
                ResultSet rec2 = statement.executeQuery(zapytanieParametry);
                int licznik = 0;
                while (rec2.next()) {
                    String elementSlownika = rec2.getString("NAZWA");

                    //check box
                    filtry[licznik] = new CheckBox(elementSlownika);

                    //tooltip
                    Tooltip tooltip = new Tooltip();
                    tooltip.setText(elementSlownika);

                    filtry[licznik].setTooltip(tooltip);
                    filtry[licznik].setSelected(stanFiltrowInneDzialania[licznik]);

                    //dodaj do widoku
                    panelLewyKryteria.getChildren().add(filtry[licznik]);
                    licznik++;
                }
                liczbaFiltrow = licznik;
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                zamknijPolaczenie(connection);
            }
        } else if ("ZEBRANIA".equals(nazwaModulu)) {
            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();

                // The types come from values already stored in ZEBRANIA, not from a dictionary. A
                // type gets a box only once some row uses it, and an empty table gives a panel
                // with only the heading.
                String sql = "SELECT DISTINCT RODZAJ FROM ZEBRANIA ORDER BY RODZAJ";
                ResultSet resultSet = statement.executeQuery(sql);
                int licznik = 0;
                while (resultSet.next()) {
                    String elementSlownika = resultSet.getString("RODZAJ");

                    //check box
                    filtry[licznik] = new CheckBox(elementSlownika);

                    //tooltip
                    Tooltip tooltip = new Tooltip();
                    tooltip.setText(elementSlownika);

                    filtry[licznik].setTooltip(tooltip);
                    filtry[licznik].setSelected(stanFiltrowZebrania[licznik]);

                    //dodaj do widoku
                    panelLewyKryteria.getChildren().add(filtry[licznik]);
                    licznik++;
                }
                liczbaFiltrow = licznik;
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                zamknijPolaczenie(connection);
            }

        } else if ("DYZURY".equals(nazwaModulu)) {

            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();

                // As for ZEBRANIA, the boxes list the distinct RODZAJ values found in DYZURY rows.
                String sql = "SELECT DISTINCT RODZAJ FROM DYZURY ORDER BY RODZAJ";
                ResultSet resultSet = statement.executeQuery(sql);
                int licznik = 0;
                while (resultSet.next()) {
                    String elementSlownika = resultSet.getString("RODZAJ");

                    //check box
                    filtry[licznik] = new CheckBox(elementSlownika);

                    //tooltip
                    Tooltip tooltip = new Tooltip();
                    tooltip.setText(elementSlownika);

                    filtry[licznik].setTooltip(tooltip);
                    filtry[licznik].setSelected(stanFiltrowDyzury[licznik]);

                    //dodaj do widoku
                    panelLewyKryteria.getChildren().add(filtry[licznik]);
                    licznik++;
                }
                liczbaFiltrow = licznik;
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                zamknijPolaczenie(connection);
            }

        }
    }

    /**
     * Accepts null because the connection stays null when opening it failed. A failure while
     * closing is logged and otherwise ignored.
     */
    private void zamknijPolaczenie(Connection connection) {
        if (connection != null) {
            try {
                connection.close();
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    /**
     * Grows each array to exactly indeks + 1 when indeks falls past its end. New state slots are
     * filled with true, so a location past the old capacity starts ticked, as every location does
     * at start-up. Example: with 20 box slots and 30 state slots, indeks 20 grows only the box
     * array, to 21. Indeks 30 then grows the state array to 31, with slot 30 set true.
     */
    private void zapewnijMiejsceLokalizacji(int indeks) {
        if (indeks >= filtryLokalizacja.length) {
            filtryLokalizacja = Arrays.copyOf(filtryLokalizacja, indeks + 1);
        }
        if (indeks >= stanFiltrowSprzetLokalizacja.length) {
            int dawnaDlugosc = stanFiltrowSprzetLokalizacja.length;
            stanFiltrowSprzetLokalizacja = Arrays.copyOf(stanFiltrowSprzetLokalizacja, indeks + 1);
            Arrays.fill(stanFiltrowSprzetLokalizacja, dawnaDlugosc, indeks + 1, true);
        }
    }

    /**
     * Start-up default: every filter of every module is ticked, so the first display hides
     * nothing. This must run before the first pobierzCheckBoxyNazwy, which copies these values
     * into the new boxes. For the location array it covers only the current length; slots added
     * later are set true by zapewnijMiejsceLokalizacji.
     */
    private void wypelnijTabliceStanowFiltrow() {
        //for strazacy
        for (int i = 0; i < stanFiltrowStrazacy.length; i++) {
            stanFiltrowStrazacy[i] = true;
        }

        for (int i = 0; i < stanFiltrowStrazacyPlec.length; i++) {
            stanFiltrowStrazacyPlec[i] = true;
        }

        for (int i = 0; i < stanFiltrowAkcje.length; i++) {
            stanFiltrowAkcje[i] = true;
        }

        for (int i = 0; i < stanFiltrowInneDzialania.length; i++) {
            stanFiltrowInneDzialania[i] = true;
        }

        for (int i = 0; i < stanFiltrowZebrania.length; i++) {
            stanFiltrowZebrania[i] = true;
        }

        for (int i = 0; i < stanFiltrowDyzury.length; i++) {
            stanFiltrowDyzury[i] = true;
        }

        for (int i = 0; i < stanFiltrowPojazdy.length; i++) {
            stanFiltrowPojazdy[i] = true;
        }

        for (int i = 0; i < stanFiltrowSprzet.length; i++) {
            stanFiltrowSprzet[i] = true;
        }

        for (int i = 0; i < stanFiltrowUmundurowania.length; i++) {
            stanFiltrowUmundurowania[i] = true;
        }

        for (int i = 0; i < stanFiltrowWydarzenia.length; i++) {
            stanFiltrowWydarzenia[i] = true;
        }

        for (int i = 0; i < stanFiltrowZawody.length; i++) {
            stanFiltrowZawody[i] = true;
        }

        for (int i = 0; i < stanFiltrowSprzetLokalizacja.length; i++) {
            stanFiltrowSprzetLokalizacja[i] = true;
        }
    }

    /**
     * Swaps button text for icons read from the Stale paths. It runs after ustawSciezkiMotywu,
     * which has already called Stale.zaktualizujIkonyDoMotywu. The two toggle buttons get their
     * hide icons and both view radio items are ticked. This matches the toggle flags starting
     * false, where the next click hides.
     */
    private void ustawIkony() {
        //pobierz odswiezenie
        Image imageRefresh = new Image(this.getClass().getResourceAsStream(Stale.ikonaOdswiez_20px));
        przyciskOdswiez.setGraphic(new ImageView(imageRefresh));
        przyciskOdswiez.setText("");
        przyciskOdswiez.setPrefWidth(30);

        //pobierz plus
        Image imagePlus = new Image(this.getClass().getResourceAsStream(Stale.ikonaPlus_20px));
        przyciskDodaj.setGraphic(new ImageView(imagePlus));
        przyciskDodaj.setText("");
        przyciskDodaj.setPrefWidth(30);

        //pobierz edytuj
        Image imageEdit = new Image(this.getClass().getResourceAsStream(Stale.ikonaEditPG_20px));
        przyciskEdytuj.setGraphic(new ImageView(imageEdit));
        przyciskEdytuj.setText("");
        przyciskEdytuj.setPrefWidth(30);
        przyciskEdytuj.setMaxWidth(30);

        //pobierz podglad
        Image imagePodglad = new Image(this.getClass().getResourceAsStream(Stale.ikonaPodgladPG_20px));
        przyciskPodglad.setGraphic(new ImageView(imagePodglad));
        przyciskPodglad.setText("");
        przyciskPodglad.setPrefWidth(30);

        //pobierz raport
        Image imageRaport = new Image(this.getClass().getResourceAsStream(Stale.ikonaRaport_20px));
        przyciskRaport.setGraphic(new ImageView(imageRaport));
        przyciskRaport.setText("");
        przyciskRaport.setPrefWidth(30);

        //pobierz archiwizuj
        Image imageArchiwizuj = new Image(this.getClass().getResourceAsStream(Stale.ikonaArchiwizuj_20px));
        przyciskArchiwizuj.setGraphic(new ImageView(imageArchiwizuj));
        przyciskArchiwizuj.setText("");
        przyciskArchiwizuj.setPrefWidth(30);

        //pobierz drukowanie
        Image imageWydrukujTabeleDocx = new Image(this.getClass().getResourceAsStream(Stale.ikonaDocx_20px));
        przyciskWydrukujTabele.setGraphic(new ImageView(imageWydrukujTabeleDocx));
        przyciskWydrukujTabele.setText("");
        przyciskWydrukujTabele.setPrefWidth(30);

        Image imageWydrukujTabeleXlsx = new Image(this.getClass().getResourceAsStream(Stale.ikonaExcel_20px));
        przyciskWydrukujTabeleXlsx.setGraphic(new ImageView(imageWydrukujTabeleXlsx));
        przyciskWydrukujTabeleXlsx.setText("");
        przyciskWydrukujTabeleXlsx.setPrefWidth(30);

        //pobierz ukrywanie menu
        Image imageUkryjMenu = new Image(this.getClass().getResourceAsStream(Stale.ikonaUkryjMenuBoczne_20px));
        przyciskPokazUkryjMenu.setGraphic(new ImageView(imageUkryjMenu));
        przyciskPokazUkryjMenu.setText("");
        przyciskPokazUkryjMenu.setPrefWidth(30);

        //pobierz ukrywanie filtrów
        Image imageUkryjFiltry = new Image(this.getClass().getResourceAsStream(Stale.ikonaFilterClear_20px));
        przyciskPokazUkryjFiltry.setTooltip(
                new Tooltip("Ukryj panel filtrów")
        );
        przyciskPokazUkryjFiltry.setGraphic(new ImageView(imageUkryjFiltry));
        przyciskPokazUkryjFiltry.setText("");
        przyciskPokazUkryjFiltry.setPrefWidth(30);

        radioMenuItemWidokMenuBoczne.setSelected(true);
        radioMenuItemWidokPanelFiltrow.setSelected(true);
    }

    /**
     * Only the exact string Motyw_1 selects the light set; anything else, null included, selects
     * the dark set. It writes static paths into Stale, and this class passes them to otworzOkno
     * and Aktywnosc, so windows opened later use them without a restart. Both branches set the
     * same button style names, the same icon folder and the Modena user-agent stylesheet. They
     * differ only in Stale.kolorIkon and in the CSS files.
     */
    private void ustawSciezkiMotywu() {
        if ("Motyw_1".equals(preferencjeFx.getMotyw())) {
            //ikony
            Stale.kolorIkon = "czarne";
            Stale.zaktualizujIkonyDoMotywu();
            //styl przyciski i menu glowne
            Application.setUserAgentStylesheet("MODENA");
            stylDomyslnyPrzyciskiLewaStrona = "Przycisk-Menu-Lewa-Strona-0";
            stylDomyslnyPrzyciskiLewaStronaWybrany = "Przycisk-Menu-Lewa-Strona-Wybrany-1";
            stylDomyslnyPrzyciskiLewaStronaDodatkowy = "Przycisk-Menu-Lewa-Strona-Dodatkowe-1";
            stylDomyslnyPrzyciskiMenuLewaStrona = "PrzyciskMenu-Menu-Lewa-Strona-1";
            stylKolorIkon = "/Wyglad/ikony/czarne";

            //zmiany w stylach CSS
            Stale.stylKomponent = "/Wyglad/Motyw_Light/motyw1_styl_komponent.css";
            Stale.stylOkienPodgladu = "/Wyglad/Motyw_Light/motyw1_styl_podglad.css";
            Stale.stylOkienEdycji = "/Wyglad/Motyw_Light/motyw1_styl_edycji.css";
            Stale.stylModulow = "/Wyglad/Motyw_Light/motyw1_styl_modul.css";
            Stale.stylOknoMaleDodajSzkolenieZakresDat = "/Wyglad/Motyw_Light/motyw1_styl_okno_male.css";
            Stale.stylStatystykiIndywidualne = "/Wyglad/Motyw_Light/motyw1_statystykiIndywidualne.css";
            Stale.stylModulZebranieSprawozdawcze = "/Wyglad/Motyw_Light/motyw1_styl_modul_zebrania.css";
        } else {
            //ikony
            Stale.kolorIkon = "biale";
            Stale.zaktualizujIkonyDoMotywu();
            //styl przyciski i menu glowne
            Application.setUserAgentStylesheet("MODENA");
            stylDomyslnyPrzyciskiLewaStrona = "Przycisk-Menu-Lewa-Strona-0";
            stylDomyslnyPrzyciskiLewaStronaWybrany = "Przycisk-Menu-Lewa-Strona-Wybrany-1";
            stylDomyslnyPrzyciskiLewaStronaDodatkowy = "Przycisk-Menu-Lewa-Strona-Dodatkowe-1";
            stylDomyslnyPrzyciskiMenuLewaStrona = "PrzyciskMenu-Menu-Lewa-Strona-1";
            stylKolorIkon = "/Wyglad/ikony/czarne";

            //zmiana w stylach CSS
            Stale.stylKomponent = "/Wyglad/Motyw_Dark/dark_styl_komponent.css";
            Stale.stylOkienPodgladu = "/Wyglad/Motyw_Dark/dark_styl_podglad.css";
            Stale.stylOkienEdycji = "/Wyglad/Motyw_Dark/dark_styl_edycji.css";
            Stale.stylModulow = "/Wyglad/Motyw_Dark/dark_styl_modul.css";
            Stale.stylOknoMaleDodajSzkolenieZakresDat = "/Wyglad/Motyw_Dark/dark_styl_okno_male.css";
            Stale.stylStatystykiIndywidualne = "/Wyglad/Motyw_Dark/dark_statystykiIndywidualne.css";
            Stale.stylModulZebranieSprawozdawcze = "/Wyglad/Motyw_Dark/dark_styl_modul_zebrania.css";
        }
    }

    /**
     * Sets CSS ids so the stylesheets can target these buttons. The two export buttons share the
     * report button's id and therefore its styling.
     */
    private void ustawStyle() {
        przyciskDodaj.setId("przycisk-dodaj");
        przyciskEdytuj.setId("przycisk-edytuj");
        przyciskOdswiez.setId("przycisk-odswiez");
        przyciskArchiwizuj.setId("przycisk-archiwizuj");
        przyciskPodglad.setId("przycisk-podglad");
        przyciskRaport.setId("przycisk-raport");

        //drukowanie
        przyciskWydrukujTabele.setId("przycisk-raport");
        przyciskWydrukujTabeleXlsx.setId("przycisk-raport");

    }

    /**
     * The default range runs from January 1 of the current year to today. The year list is filled
     * and its first entry selected, but this method does not change the pickers to match that
     * year. Only ustawFiltrDatyNaPodstawieRoku turns a chosen year into a range. It is called once
     * from ustawieniaWygladu.
     */
    private void ustawienieDatDlaFiltrow() {
        Calendar cal = new GregorianCalendar();
        int rok = cal.get(Calendar.YEAR);

        filtrDatyOd.setValue(LocalDate.of(rok, 1, 1));
        filtrDatyDo.setValue(LocalDate.now());

        wyborFiltrRok.getItems().addAll(Stale.listaLatWyswietlanychWFiltrComboBox());
        wyborFiltrRok.getSelectionModel().selectFirst();

        //usprawnienie dla date picker
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(filtrDatyOd);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(filtrDatyDo);
    }

    /**
     * Shows and parses dates as yyyy-MM-dd. Null or empty text keeps the current value. Text in any
     * other form makes LocalDate.parse throw DateTimeParseException.
     */
    private void zmienFormatDaty(DatePicker wybieraczDaty) {
        // ISO order, the same text LocalDate.toString produces, so what the picker shows matches
        // the text that wyswietlDaneDlaWybranegoModulu passes to the components.
        String pattern = "yyyy-MM-dd";

        // Avoiding the default DatePicker StringConverter.
        wybieraczDaty.setPromptText(pattern.toLowerCase());

        wybieraczDaty.setConverter(new StringConverter<LocalDate>() {
            DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern(pattern);

            @Override
            public String toString(LocalDate date) {
                if (date != null) {
                    return dateFormatter.format(date);
                } else {
                    return "";
                }
            }

            @Override
            public LocalDate fromString(String string) {
                if (string != null && !string.isEmpty()) {
                    return LocalDate.parse(string, dateFormatter);
                } else {
                    return wybieraczDaty.getValue();
                }
            }
        });
    }

    /**
     * Opens a separate window that does not block the main one, from an FXML path and a stylesheet
     * path. A missing stylesheet ends the process through System.exit(-1). An IOException while
     * loading the FXML is logged and no window opens. The flags drive setMaximized, setResizable,
     * a close confirmation and setAlwaysOnTop, in that order.
     */
    private void otworzOkno(String fxml, String stylCss, String tytulOkna,
                            boolean pelnyEkran, boolean zmianaRozmiaru, boolean potwierdzZamkniecieOkna,
                            boolean zawszeNaWierzchu) {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource(fxml));
            Scene scene = new Scene(fxmlLoader.load());
            Stage stage = new Stage();
            URL url = this.getClass().getResource(stylCss);
            if (url == null) {
                log.error("Resource not found. Aborting.:  " + fxml + " css: " + stylCss);
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle(tytulOkna);
            stage.getIcons().add(new Image(PanelGlownyKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));

            stage.setScene(scene);
            stage.centerOnScreen();
            stage.setMaximized(pelnyEkran);
            stage.setResizable(zmianaRozmiaru);
            stage.setAlwaysOnTop(zawszeNaWierzchu);

            stage.show();

            // The close handler is set after show. No close request can come before the window is
            // shown, so it still sees every one.
            if (potwierdzZamkniecieOkna) {
                // Asks with two buttons: Tak lets the close go ahead, and Nie consumes the event
                // so the window stays open. The dialog reads Stale.stylOkienEdycji when the close
                // is requested, not when the window opened, so a theme change made in between
                // already applies.
                stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
                    @Override
                    public void handle(WindowEvent event) {
                        Alert alert = new Alert(Alert.AlertType.CONFIRMATION);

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
                        alert.setContentText("Co na pewno chcesz zamkną\u0107 okno ?");
                        alert.initStyle(StageStyle.UTILITY);
                        //dodaje rodzaj przycisków
                        ButtonType buttonTypeOne = new ButtonType("Tak");
                        ButtonType buttonTypeTwo = new ButtonType("Nie");

                        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeTwo);
                        // pobiera opcje wybrana przez użytkownika.
                        Optional<ButtonType> result2 = alert.showAndWait();
                        if (result2.get() == buttonTypeOne) {
                            //do nothing
                        } else if (result2.get() == buttonTypeTwo) {
                            //anuluj zamkniecie okna
                            event.consume();
                        }
                    }
                });
            }

        } catch (IOException e) {
            log.error(e);
        }
    }

    /**
     * Blocks through showAndWait until the user closes it. The window icon always comes from the
     * black icon folder, whichever theme was chosen.
     */
    private void informacjaOZmianieMotywu() {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("Wiadomość");

        alert.setHeaderText("Zapisno zmiane motywu");
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText("Uwaga! Motyw zostanie w pełni zmieniony po ponownym uruchomieniu programu");

        Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();

        stage.getIcons().add(new Image("Wyglad/ikony/czarne/Fire_48px.png"));

        alert.showAndWait();
    }

    /**
     * The path is relative, so File.toURI resolves it against the working directory of the
     * process.
     */
    private void otworzFolder(String sciezka) {
        try {
            Desktop.getDesktop().browse(new File(sciezka).toURI());
        } catch (IOException ex) {
            log.error(ex);
        }
    }

    /**
     * Single entry point for showing a module. Every click, search key, filter tick, date change
     * and refresh comes through here. For AKCJE, WYDARZENIA, ZAWODY, INNE DZIALANIA, DYZURY and
     * ZEBRANIA both date pickers must hold a value. An emptied field keeps its previous date (see
     * zmienFormatDaty), so toString still has a value. The dates go to the components as
     * LocalDate text in the form yyyy-MM-dd.
     */
    public void wyswietlDaneDlaWybranegoModulu(String nazwaModulu) {
        // The key is stored first because pobierzCheckBoxyNazwy, aktywnoscPrzyciskow and the later
        // dispatchers read the field, not the parameter. The filter boxes are rebuilt and wired
        // before the table loads, because the components receive the new boxes together with
        // liczbaFiltrow.
        this.nazwaModulu = nazwaModulu;
        pobierzCheckBoxyNazwy();
        dodajZdarzenia();
        // Runs before the new table is in place, so isHover and the selection count come from the
        // TableView that the module's field held before this redraw.
        aktywnoscPrzyciskow();
        // The filter panel is shown on every redraw and hidden again only for DASHBOARD.
        panelLewyKryteria.setVisible(true);
        panelLewyKryteria.setManaged(true);

        if ("DASHBOARD".equals(this.nazwaModulu)) {
            rysujDashboard();
            panelLewyKryteria.setVisible(false);
            panelLewyKryteria.setManaged(false);
            // The date filter is shown only for AKCJE, WYDARZENIA, ZAWODY, INNE DZIALANIA, DYZURY
            // and ZEBRANIA, the modules that also pass both dates to their component.
            widocznoscFiltruDaty(false);
        } else if ("STRAZACY".equals(this.nazwaModulu)) {
            //zaladuj tabele strazacy
            tabelaStrazak = tabelaKomponentStrazacy.get(filtry, filtryPlec, liczbaFiltrow,
                                                        tekstWyszukiwarka.getText(),
                                                        widocznoscKolumnyAkcja);
            borderPanelDlaTabeli.getChildren().removeAll();
            // setCenter replaces whatever table or dashboard was in the centre. The left slot with
            // the side menu is not touched.
            borderPanelDlaTabeli.setCenter(tabelaStrazak);
            widocznoscFiltruDaty(false);
            dodajReagowanieNaklikniecieTabeli();
        } else if ("AKCJE".equals(this.nazwaModulu)) {
            //zaladuj tabele akcje
            tabelaAkcje = tabelaKomponentAkcje.get(filtry, filtrDatyOd.getValue().toString(),
                                                   filtrDatyDo.getValue().toString(), liczbaFiltrow,
                                                   tekstWyszukiwarka.getText(),
                                                   widocznoscKolumnyAkcja);
            borderPanelDlaTabeli.getChildren().removeAll();
            borderPanelDlaTabeli.setCenter(tabelaAkcje);
            widocznoscFiltruDaty(true);
        } else if ("SPRZET".equals(this.nazwaModulu)) {
            //zaladuj tabele sprzet
            tabelaSprzet = tabelaKomponentSprzet.get(filtry, filtryLokalizacja, liczbaFiltrow,
                                                     liczbaFiltrowLokalizacja, tekstWyszukiwarka.getText(),
                                                     widocznoscKolumnyAkcja);
            borderPanelDlaTabeli.getChildren().removeAll();
            borderPanelDlaTabeli.setCenter(tabelaSprzet);
            widocznoscFiltruDaty(false);
        } else if ("POJAZDY".equals(this.nazwaModulu)) {
            //zaladuj tabele pojazdy
            tabelaPojazd = tabelaKomponentPojazdy.get(filtry, liczbaFiltrow, tekstWyszukiwarka.getText(),
                                                      widocznoscKolumnyAkcja);
            borderPanelDlaTabeli.getChildren().removeAll();
            borderPanelDlaTabeli.setCenter(tabelaPojazd);
            widocznoscFiltruDaty(false);
            dodajReagowanieNaklikniecieTabeli();
        } else if ("WYDARZENIA".equals(this.nazwaModulu)) {
            //zaladuj tabele wydarzenia
            tabelaWydarzenia = tabelaKomponentWydarzenia.get(filtry, filtrDatyOd.getValue().toString(),
                                                             filtrDatyDo.getValue().toString(),
                                                             liczbaFiltrow, tekstWyszukiwarka.getText(),
                                                             widocznoscKolumnyAkcja);
            borderPanelDlaTabeli.getChildren().removeAll();
            borderPanelDlaTabeli.setCenter(tabelaWydarzenia);
            widocznoscFiltruDaty(true);
            dodajReagowanieNaklikniecieTabeli();
        } else if ("ZAWODY".equals(this.nazwaModulu)) {
            //zaladuj tabele zawody
            tabelaZawody = tabelaKomponentZawody.get(filtry, filtrDatyOd.getValue().toString(),
                                                     filtrDatyDo.getValue().toString(),
                                                     liczbaFiltrow, tekstWyszukiwarka.getText(),
                                                     widocznoscKolumnyAkcja);
            borderPanelDlaTabeli.getChildren().removeAll();
            borderPanelDlaTabeli.setCenter(tabelaZawody);
            widocznoscFiltruDaty(true);
        } else if ("UMUNDUROWANIE".equals(this.nazwaModulu)) {
            //zaladuj tabele umundurowanie
            tabelaUmundurowanie = tabelaKomponentUmundurowanie.get(filtry, liczbaFiltrow,
                                                                   tekstWyszukiwarka.getText(),
                                                                   widocznoscKolumnyAkcja);
            borderPanelDlaTabeli.getChildren().removeAll();
            borderPanelDlaTabeli.setCenter(tabelaUmundurowanie);
            widocznoscFiltruDaty(false);
        } else if ("INNE DZIALANIA".equals(this.nazwaModulu)) {
            //zaladuj tabele inne dzialania
            tabelaInneDzialanie = tabelaKomponentInneDzialania.get(filtry, filtrDatyOd.getValue().toString(),
                                                                   filtrDatyDo.getValue().toString(),
                                                                   liczbaFiltrow, tekstWyszukiwarka.getText(),
                                                                   widocznoscKolumnyAkcja);
            borderPanelDlaTabeli.getChildren().removeAll();
            borderPanelDlaTabeli.setCenter(tabelaInneDzialanie);
            widocznoscFiltruDaty(true);
        } else if ("DYZURY".equals(this.nazwaModulu)) {
            //zaladuj tabele dyzury
            tabelaDyzury = tabelaKomponentDyzury.get(filtry, filtrDatyOd.getValue().toString(),
                                                     filtrDatyDo.getValue().toString(),
                                                     liczbaFiltrow, tekstWyszukiwarka.getText(),
                                                     widocznoscKolumnyAkcja);
            borderPanelDlaTabeli.getChildren().removeAll();
            borderPanelDlaTabeli.setCenter(tabelaDyzury);
            widocznoscFiltruDaty(true);
        } //zaladuj tabele zebrania
        else if ("ZEBRANIA".equals(this.nazwaModulu)) {

            tabelaZebrania = tabelaKomponentZebrania.get(filtry, filtrDatyOd.getValue().toString(),
                                                         filtrDatyDo.getValue().toString(), liczbaFiltrow,
                                                         tekstWyszukiwarka.getText(), widocznoscKolumnyAkcja
            );

            borderPanelDlaTabeli.getChildren().removeAll();
            borderPanelDlaTabeli.setCenter(tabelaZebrania);
            widocznoscFiltruDaty(true);
        }

        // Needed after every branch because the components return tables that need their handlers
        // set again. It covers all ten fields, including those of modules not on screen. The row
        // counts are refreshed last, once the new table sits in its field.
        dodajReagowanieNaklikniecieTabeli();
        okreslLiczbeZaznaczonychWierszow();
    }

    /**
     * Reads only the row with WIERSZ_ID = 1. If that row is missing, informacjeOLicencji keeps its
     * defaults. Errors are only logged.
     */
    private void pobierzInformacjeOLicencji() {
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String sql = "SELECT *FROM LICENCJA WHERE WIERSZ_ID=1";
            ResultSet resultSet = statement.executeQuery(sql);

            if (resultSet.next()) {
                informacjeOLicencji.setLicencjoBiorca(resultSet.getString("LICENCJOBIORCA"));
                informacjeOLicencji.setNumerLicencji(resultSet.getString("NUMER_LICENCJI"));
                informacjeOLicencji.setDataZakupuProgramu(resultSet.getString("DATAZAKUPU"));
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * For each of the ten tables, a mouse press re-evaluates the toolbar buttons and a primary
     * double click opens the component's preview. Entering a table while the shared static flag in
     * Stale is set reloads the current module and clears the flag, so whatever sets the flag gets
     * one redraw the next time the pointer enters the table. Setting a handler replaces the
     * earlier one, so repeated calls do not stack.
     */
    private void dodajReagowanieNaklikniecieTabeli() {
        //tabelaStrazak

        tabelaStrazak.setOnMousePressed(event -> {
            aktywnoscPrzyciskow();

            // isPrimaryButtonDown together with a click count of 2 means the second press of a
            // left double click opens the preview. The press before it only updated the buttons.
            if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
                tabelaKomponentStrazacy.podglad();
            }
        });

        tabelaStrazak.setOnMouseEntered(event -> {
            if (Stale.informacjaOPotrzebieOdswiezeniaTabeli) {
                // The redraw replaces this table and its handlers. The flag is cleared afterwards
                // on the same JavaFX thread, so any later enter event finds it false.
                odswiezDaneWTabeli();
                Stale.informacjaOPotrzebieOdswiezeniaTabeli = false;
            }
        });

        //tabelaAkcje
        tabelaAkcje.setOnMousePressed(event -> {
            aktywnoscPrzyciskow();

            if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {

                tabelaKomponentAkcje.podglad();
            }
        });

        tabelaAkcje.setOnMouseEntered(event -> {
            if (Stale.informacjaOPotrzebieOdswiezeniaTabeli) {
                odswiezDaneWTabeli();
                Stale.informacjaOPotrzebieOdswiezeniaTabeli = false;
            }
        });

        //tabelaSprzet
        tabelaSprzet.setOnMousePressed(event -> {
            aktywnoscPrzyciskow();

            if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
                tabelaKomponentSprzet.podglad();
            }
        });

        tabelaSprzet.setOnMouseEntered(event -> {
            if (Stale.informacjaOPotrzebieOdswiezeniaTabeli) {
                odswiezDaneWTabeli();
                Stale.informacjaOPotrzebieOdswiezeniaTabeli = false;
            }
        });

        //tabelaPojazdy
        tabelaPojazd.setOnMousePressed(event -> {
            aktywnoscPrzyciskow();

            if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
                tabelaKomponentPojazdy.podglad();
            }
        });

        tabelaPojazd.setOnMouseEntered(event -> {
            if (Stale.informacjaOPotrzebieOdswiezeniaTabeli) {
                odswiezDaneWTabeli();
                Stale.informacjaOPotrzebieOdswiezeniaTabeli = false;
            }
        });

        //tabelaUmundurowanie
        tabelaUmundurowanie.setOnMousePressed(event -> {
            aktywnoscPrzyciskow();

            if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
                tabelaKomponentUmundurowanie.podglad();
            }
        });

        tabelaUmundurowanie.setOnMouseEntered(event -> {
            if (Stale.informacjaOPotrzebieOdswiezeniaTabeli) {
                odswiezDaneWTabeli();
                Stale.informacjaOPotrzebieOdswiezeniaTabeli = false;
            }
        });

        //tabelaWydarzenia
        tabelaWydarzenia.setOnMousePressed(event -> {
            aktywnoscPrzyciskow();

            if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
                tabelaKomponentWydarzenia.podglad();
            }
        });

        tabelaWydarzenia.setOnMouseEntered(event -> {
            if (Stale.informacjaOPotrzebieOdswiezeniaTabeli) {
                odswiezDaneWTabeli();
                Stale.informacjaOPotrzebieOdswiezeniaTabeli = false;
            }
        });

        //tabelaZawody
        tabelaZawody.setOnMousePressed(event -> {
            aktywnoscPrzyciskow();

            if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
                tabelaKomponentZawody.podglad();
            }
        });

        tabelaZawody.setOnMouseEntered(event -> {
            if (Stale.informacjaOPotrzebieOdswiezeniaTabeli) {
                odswiezDaneWTabeli();
                Stale.informacjaOPotrzebieOdswiezeniaTabeli = false;
            }
        });

        //tabelaInneDzialanie
        tabelaInneDzialanie.setOnMousePressed(event -> {
            aktywnoscPrzyciskow();

            if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
                tabelaKomponentInneDzialania.podglad();
            }
        });

        tabelaInneDzialanie.setOnMouseEntered(event -> {
            if (Stale.informacjaOPotrzebieOdswiezeniaTabeli) {
                odswiezDaneWTabeli();
                Stale.informacjaOPotrzebieOdswiezeniaTabeli = false;
            }
        });

        //tabelaDyzury
        tabelaDyzury.setOnMousePressed(event -> {
            aktywnoscPrzyciskow();

            if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
                tabelaKomponentDyzury.podglad();
            }
        });

        tabelaDyzury.setOnMouseEntered(event -> {
            if (Stale.informacjaOPotrzebieOdswiezeniaTabeli) {
                odswiezDaneWTabeli();
                Stale.informacjaOPotrzebieOdswiezeniaTabeli = false;
            }
        });

        //tabelaZebrania
        tabelaZebrania.setOnMousePressed(event -> {
            aktywnoscPrzyciskow();

            if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
                tabelaKomponentZebrania.podglad();
            }
        });

        tabelaZebrania.setOnMouseEntered(event -> {
            if (Stale.informacjaOPotrzebieOdswiezeniaTabeli) {
                odswiezDaneWTabeli();
                Stale.informacjaOPotrzebieOdswiezeniaTabeli = false;
            }
        });
    }

    /**
     * Four fixed button states follow. Many rows: preview, report and archive on, add and edit
     * off. One row: only add off. No selection: only add on. Dashboard: all five off, with search
     * and export hidden. The first three also make search, export and the filter toggle visible
     * again after the dashboard hid them.
     */
    private void aktywnoscPrzyciskoWPrzypadkuZaznaczeniaWieluWierszow() {
        tekstWyszukiwarka.setVisible(true);
        przyciskWydrukujTabele.setVisible(true);
        przyciskWydrukujTabeleXlsx.setVisible(true);
        przyciskPokazUkryjFiltry.setVisible(true);

        przyciskDodaj.setDisable(true);
        przyciskEdytuj.setDisable(true);
        przyciskPodglad.setDisable(false);
        przyciskRaport.setDisable(false);
        przyciskArchiwizuj.setDisable(false);
    }

    private void aktywnoscPrzyciskoWPrzypadkuZaznaczeniaJednegoWiersza() {
        tekstWyszukiwarka.setVisible(true);
        przyciskWydrukujTabele.setVisible(true);
        przyciskWydrukujTabeleXlsx.setVisible(true);
        przyciskPokazUkryjFiltry.setVisible(true);

        przyciskDodaj.setDisable(true);
        przyciskEdytuj.setDisable(false);
        przyciskPodglad.setDisable(false);
        przyciskRaport.setDisable(false);
        przyciskArchiwizuj.setDisable(false);
    }

    private void aktywnoscPrzyciskoWPrzypadkuBrakuZaznaczeniaWiersza() {
        tekstWyszukiwarka.setVisible(true);
        przyciskWydrukujTabele.setVisible(true);
        przyciskWydrukujTabeleXlsx.setVisible(true);
        przyciskPokazUkryjFiltry.setVisible(true);

        przyciskEdytuj.setDisable(true);
        przyciskPodglad.setDisable(true);
        przyciskRaport.setDisable(true);
        przyciskArchiwizuj.setDisable(true);
        przyciskDodaj.setDisable(false);
    }

    private void aktywnoscPrzyciskoWPrzypadkuDashboardu() {
        tekstWyszukiwarka.setVisible(false);
        przyciskWydrukujTabele.setVisible(false);
        przyciskWydrukujTabeleXlsx.setVisible(false);
        przyciskPokazUkryjFiltry.setVisible(false);

        przyciskEdytuj.setDisable(true);
        przyciskPodglad.setDisable(true);
        przyciskRaport.setDisable(true);
        przyciskArchiwizuj.setDisable(true);
        przyciskDodaj.setDisable(true);
    }

    /**
     * Public. The state depends on whether the pointer is over the current module's table, not on
     * the selection alone. Over the table, more than one selected row gives the many-row state,
     * and zero or one row gives the one-row state. Away from the table, the no-selection state
     * applies whatever is selected. The counts are refreshed first. Example: pressing on a row
     * with one row selected turns edit on and add off.
     */
    public void aktywnoscPrzyciskow() {
        okreslLiczbeZaznaczonychWierszow();

        if ("DASHBOARD".equals(nazwaModulu)) {
            aktywnoscPrzyciskoWPrzypadkuDashboardu();
        } else if ("STRAZACY".equals(nazwaModulu)) {

            if (tabelaStrazak.isHover()) {

                if (tabelaStrazak.getSelectionModel().getSelectedItems().size() > 1) {
                    aktywnoscPrzyciskoWPrzypadkuZaznaczeniaWieluWierszow();
                } else {
                    aktywnoscPrzyciskoWPrzypadkuZaznaczeniaJednegoWiersza();
                }
            } else {
                aktywnoscPrzyciskoWPrzypadkuBrakuZaznaczeniaWiersza();
            }
        } else if ("AKCJE".equals(nazwaModulu)) {

            if (tabelaAkcje.isHover()) {
                log.info("zaznacoznyh wierszów: " + tabelaAkcje.getSelectionModel().getSelectedItems().size());

                if (tabelaAkcje.getSelectionModel().getSelectedItems().size() > 1) {
                    aktywnoscPrzyciskoWPrzypadkuZaznaczeniaWieluWierszow();
                } else {
                    aktywnoscPrzyciskoWPrzypadkuZaznaczeniaJednegoWiersza();
                }
            } else {
                aktywnoscPrzyciskoWPrzypadkuBrakuZaznaczeniaWiersza();
            }
        } else if ("SPRZET".equals(nazwaModulu)) {

            if (tabelaSprzet.isHover()) {
                if (tabelaSprzet.getSelectionModel().getSelectedItems().size() > 1) {
                    aktywnoscPrzyciskoWPrzypadkuZaznaczeniaWieluWierszow();
                } else {
                    aktywnoscPrzyciskoWPrzypadkuZaznaczeniaJednegoWiersza();
                }
            } else {
                aktywnoscPrzyciskoWPrzypadkuBrakuZaznaczeniaWiersza();
            }
        } else if ("POJAZDY".equals(nazwaModulu)) {

            if (tabelaPojazd.isHover()) {
                if (tabelaPojazd.getSelectionModel().getSelectedItems().size() > 1) {
                    aktywnoscPrzyciskoWPrzypadkuZaznaczeniaWieluWierszow();
                } else {
                    aktywnoscPrzyciskoWPrzypadkuZaznaczeniaJednegoWiersza();
                }
            } else {
                aktywnoscPrzyciskoWPrzypadkuBrakuZaznaczeniaWiersza();
            }
        } else if ("UMUNDUROWANIE".equals(nazwaModulu)) {

            if (tabelaUmundurowanie.isHover()) {
                if (tabelaUmundurowanie.getSelectionModel().getSelectedItems().size() > 1) {
                    aktywnoscPrzyciskoWPrzypadkuZaznaczeniaWieluWierszow();
                } else {
                    aktywnoscPrzyciskoWPrzypadkuZaznaczeniaJednegoWiersza();
                }
            } else {
                aktywnoscPrzyciskoWPrzypadkuBrakuZaznaczeniaWiersza();
            }
        } else if ("WYDARZENIA".equals(nazwaModulu)) {

            if (tabelaWydarzenia.isHover()) {
                if (tabelaWydarzenia.getSelectionModel().getSelectedItems().size() > 1) {
                    aktywnoscPrzyciskoWPrzypadkuZaznaczeniaWieluWierszow();
                } else {
                    aktywnoscPrzyciskoWPrzypadkuZaznaczeniaJednegoWiersza();
                }
            } else {
                aktywnoscPrzyciskoWPrzypadkuBrakuZaznaczeniaWiersza();
            }
        } else if ("ZAWODY".equals(nazwaModulu)) {

            if (tabelaZawody.isHover()) {
                if (tabelaZawody.getSelectionModel().getSelectedItems().size() > 1) {
                    aktywnoscPrzyciskoWPrzypadkuZaznaczeniaWieluWierszow();
                } else {
                    aktywnoscPrzyciskoWPrzypadkuZaznaczeniaJednegoWiersza();
                }
            } else {
                aktywnoscPrzyciskoWPrzypadkuBrakuZaznaczeniaWiersza();
            }
        } else if ("INNE DZIALANIA".equals(nazwaModulu)) {

            if (tabelaInneDzialanie.isHover()) {
                if (tabelaInneDzialanie.getSelectionModel().getSelectedItems().size() > 1) {
                    aktywnoscPrzyciskoWPrzypadkuZaznaczeniaWieluWierszow();
                } else {
                    aktywnoscPrzyciskoWPrzypadkuZaznaczeniaJednegoWiersza();
                }
            } else {
                aktywnoscPrzyciskoWPrzypadkuBrakuZaznaczeniaWiersza();
            }
        } else if ("DYZURY".equals(nazwaModulu)) {

            if (tabelaDyzury.isHover()) {
                if (tabelaDyzury.getSelectionModel().getSelectedItems().size() > 1) {
                    aktywnoscPrzyciskoWPrzypadkuZaznaczeniaWieluWierszow();
                } else {
                    aktywnoscPrzyciskoWPrzypadkuZaznaczeniaJednegoWiersza();
                }
            } else {
                aktywnoscPrzyciskoWPrzypadkuBrakuZaznaczeniaWiersza();
            }
        } else if ("ZEBRANIA".equals(nazwaModulu)) {

            if (tabelaZebrania.isHover()) {
                if (tabelaZebrania.getSelectionModel().getSelectedItems().size() > 1) {
                    aktywnoscPrzyciskoWPrzypadkuZaznaczeniaWieluWierszow();
                } else {
                    aktywnoscPrzyciskoWPrzypadkuZaznaczeniaJednegoWiersza();
                }
            } else {
                aktywnoscPrzyciskoWPrzypadkuBrakuZaznaczeniaWiersza();
            }
        }
    }

    /**
     * Also keeps the theme name in wybranyMotyw. Null or any string other than Motyw_1 ticks the
     * second item, matching the dark branch of ustawSciezkiMotywu.
     */
    private void zaznaczOpcjeWMenuMotyw() {
        wybranyMotyw = preferencjeFx.getMotyw();

        if ("Motyw_1".equals(wybranyMotyw)) {
            radioMenuItemMotyw1.setSelected(true);
        } else {
            radioMenuItemMotyw2.setSelected(true);
        }
    }

    /**
     * An identifier of 0 means no saved row yet, so the row is inserted and its generated key is
     * read back. Otherwise only the theme column is updated.
     */
    private void zapiszPreferencjeMotywu() {
        Connection connection = null;
        Statement statement = null;

        try {
            //zapisz motyw
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            if (preferencjeFx.getIdentyfikator() != 0) {
                log.info(preferencjeFx.getUpdateQueryMotyw());
                statement.execute(preferencjeFx.getUpdateQueryMotyw());
            } else {
                statement.execute(preferencjeFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
            }

            // Whenever getGeneratedKeys returns a result set, the identifier is overwritten with
            // its first key, or with 0 when the set has no rows.
            if (statement.getGeneratedKeys() != null) {
                ResultSet resultSet = statement.getGeneratedKeys();
                int identyfikatorPozycji = 0;
                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                }
                preferencjeFx.setIdentyfikator(identyfikatorPozycji);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Expects a query returning a single count. The count has no alias, so Derby names the column
     * 1 and it is read by that label. Fewer than 6 rows re-enables add and clears aktywnoscDemo.
     * Six or more disables add, sets the flag so dodajPozycje opens no form, and shows a
     * two-button dialog whose first button opens the order page in the browser. Example: 5
     * existing rows still allow a sixth; at 6 the block starts.
     */
    private void zablokujPrzyciskDodaj(String sql) {

        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            String url = "https://strona-programu.example/zloz-zamowienie/";

            //zliczenie pozycji w tabeli modulu
            ResultSet rec = statement.executeQuery(sql);

            while (rec.next()) {

                //przetwarzanie ilosci rekordów
                String iloscRekordowString = rec.getString("1");
                Integer iloscRekordowInt = Integer.parseInt(iloscRekordowString);

                //jesli mniej niz 6 pozycji to pozwol dodawac
                if (iloscRekordowInt < 6) {
                    aktywnoscDemo = false;
                    przyciskDodaj.setDisable(false);
                    // Returns at once: the count query yields one row, so the first row decides.
                    return;
                } else { //w przeciwnym razie zablokuj dodawanie
                    przyciskDodaj.setDisable(true);
                    aktywnoscDemo = true;

                    //komunikat o ograniczeniach wersji demo
                    Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
                    alert.setTitle("Wersja demonstracyjna");
                    alert.setHeaderText("korzystasz z wersji Demo, w której możesz dodać maksymalnie 6 pozycji.");
                    alert.setContentText("jeżeli uważasz, że program sprawdzi się w Twojej jednostce i chcesz " +
                                                 "zamówić pełną wersje oprogramowania ZaldeTec1.5 przejdź na strone strona-programu.example");

                    //dodaje rodzaj przycisków
                    ButtonType buttonTypeOne = new ButtonType("Odwiedź stronę programu");
                    ButtonType buttonTypeTwo = new ButtonType("Nie odwiedzaj strony");

                    alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeTwo);

                    Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
                    stage.getIcons().add(new Image("Wyglad/ikony/czarne/Fire_48px.png"));

                    // pobiera opcje wybrana przez użytkownika.
                    Optional<ButtonType> result2 = alert.showAndWait();
                    if (result2.get() == buttonTypeOne) {
                        //przejdz na strone WWW programu

                        Desktop.getDesktop().browse(URI.create(url));
                    } else if (result2.get() == buttonTypeTwo) {
                        //nic nie rób ;)
                    }
                }
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Does nothing unless Stale.wersjaDemoTakNie is set. Each module key maps to a count over its
     * table's id column, and at most one of the separate if blocks matches. DASHBOARD and unknown
     * keys run no query and leave aktywnoscDemo as it was.
     */
    private void wersjaDemo(String nazwaModulu) {
        if (Stale.wersjaDemoTakNie) {
            if ("STRAZACY".equals(nazwaModulu)) {
                String sql = "SELECT count (STRAZAK_ID) FROM STRAZACY";
                zablokujPrzyciskDodaj(sql);
            }
            if ("AKCJE".equals(nazwaModulu)) {
                String sql = "SELECT count (AKCJA_ID) FROM AKCJE";
                zablokujPrzyciskDodaj(sql);
            }
            if ("SPRZET".equals(nazwaModulu)) {
                String sql = "SELECT count (SPRZET_ID) FROM SPRZET";
                zablokujPrzyciskDodaj(sql);
            }
            if ("POJAZDY".equals(nazwaModulu)) {
                String sql = "SELECT count (POJAZD_ID) FROM POJAZDY";
                zablokujPrzyciskDodaj(sql);
            }
            if ("UMUNDUROWANIE".equals(nazwaModulu)) {
                String sql = "SELECT count (UMUNDUROWANIE_ID) FROM UMUNDUROWANIE";
                zablokujPrzyciskDodaj(sql);
            }
            if ("WYDARZENIA".equals(nazwaModulu)) {
                String sql = "SELECT count (WYDARZENIE_ID) FROM WYDARZENIA";
                zablokujPrzyciskDodaj(sql);
            }
            if ("ZAWODY".equals(nazwaModulu)) {
                String sql = "SELECT count (ZAWODY_ID) FROM ZAWODY";
                zablokujPrzyciskDodaj(sql);
            }
            if ("INNE DZIALANIA".equals(nazwaModulu)) {
                String sql = "SELECT count (CWICZENIE_ID) FROM CWICZENIA";
                zablokujPrzyciskDodaj(sql);
            }
            if ("ZEBRANIA".equals(nazwaModulu)) {
                String sql = "SELECT count (ZEBRANIE_ID) FROM ZEBRANIA";
                zablokujPrzyciskDodaj(sql);
            }
            if ("DYZURY".equals(nazwaModulu)) {
                String sql = "SELECT count (WIERSZ_ID) FROM DYZURY";
                zablokujPrzyciskDodaj(sql);
            }
        }
    }

    /**
     * The start-up update check, which only changes the update menu. It reads the result from the
     * static fields Aktualizator.odczytanaLinia and Aktualizator.blad. When the line read differs
     * from the expected file name, a recorded Brak internetu error hides the menu and any other
     * case shows it in red. A matching line leaves the menu as the FXML set it.
     */
    private void sprawdzAktualizacjae() {
        String url = "";
        try {
            //zmiana URL dla debug debuga
            if ("D".equals("J")) {
                url = "http://www.strona-programu.example/" + "infoaktualizacja1.5.33" + ".txt";
            } else if ("D".equals("M")) {
                url = "http://www.strona-programu.example/" + "infoaktualizacja1.5.33" + "M" + ".txt";
            } else if ("D".equals("D")) {
                url = "http://www.strona-programu.example/" + "infoaktualizacja1.5.33" + "D" + ".txt";
            } else if ("D".equals("G_Kolbudy")) {
                url = "http://www.strona-programu.example/" + "infoaktualizacja1.5.33" + "G_Kolbudy" + ".txt";
            }
            Aktualizator aktual = new Aktualizator();
            aktual.pobierzDaneZPliku(url);
        } catch (MalformedURLException mue) {
            log.error("Błędny URL: ");
        }

        if (!"ZaldeTec1.5.37D.exe".equals(Aktualizator.odczytanaLinia)) {
            if ("Brak internetu".equals(Aktualizator.blad)) {
                menuAktualizacja.setVisible(false);
            } else {
                menuAktualizacja.setVisible(true);
                menuAktualizacja.setStyle("-fx-background-color:red");
            }
        }
    }

    /**
     * Called once, from dodajKomponenty. Each call appends another entry to the Ustawienia menu.
     */
    private void zbudujMenuUstawieniaDlaDashboardu(){
        MenuGorneUstawieniaModuluTablicy menuGorneUstawieniaModuluTablicy =
                new MenuGorneUstawieniaModuluTablicy(this);
        menuUstawienia.getItems().add(menuGorneUstawieniaModuluTablicy.getMenu());
    }


    private void weryfikujPoprawnoscBazyDanych1() {
        StrukturaZaldeTec strukturaZaldeTec = new StrukturaZaldeTec();
        strukturaZaldeTec.diagnozujProgram();
    }

    /**
     * Builds a new DashBoard on every call and puts its pane in a scroll pane with a preferred
     * size of 815 by 550, which replaces the centre. It does not change nazwaModulu. In
     * wyswietlDaneDlaWybranegoModulu the key is already DASHBOARD when this runs.
     */
    public void rysujDashboard() {
        DashBoard dashBoard = new DashBoard();

        ScrollPane scrollPane = new ScrollPane();
        scrollPane.setPrefSize(815, 550);
        scrollPane.setContent(dashBoard.generujDashboardPane());

        borderPanelDlaTabeli.setCenter(scrollPane);
        labelLiczbaWierszyWTabeli.setText("Nie dotyczy");

        okreslLiczbeZaznaczonychWierszow();
    }


    /**
     * Installs an event filter, so the shortcuts run before the focused control sees the key. The
     * event is not consumed and still reaches that control afterwards. The combinations are
     * rebuilt on every key press. Nothing in this class calls this method; the scene is passed in
     * from outside.
     */
    public void skrotyKlawiaturowe(Scene scene) {
        scene.addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent keyEvent) {
                // Ctrl plus the key: R prints the report, E edits, F focuses the search field,
                // and the digits 1 to 9 then 0 pick the modules in the order below. DASHBOARD has
                // no shortcut.
                final KeyCodeCombination combination =
                        new KeyCodeCombination(KeyCode.R,
                                               KeyCombination.CONTROL_DOWN
                        );

                final KeyCodeCombination combination1 =
                        new KeyCodeCombination(KeyCode.E,
                                               KeyCombination.CONTROL_DOWN
                        );

                final KeyCodeCombination combination2 =
                        new KeyCodeCombination(KeyCode.TAB,
                                               KeyCombination.CONTROL_DOWN
                        );

                final KeyCodeCombination combination3 =
                        new KeyCodeCombination(KeyCode.F,
                                               KeyCombination.CONTROL_DOWN
                        );

                final KeyCodeCombination combination4 =
                        new KeyCodeCombination(KeyCode.DIGIT1,
                                               KeyCombination.CONTROL_DOWN
                        );

                final KeyCodeCombination combination5 =
                        new KeyCodeCombination(KeyCode.DIGIT2,
                                               KeyCombination.CONTROL_DOWN
                        );

                final KeyCodeCombination combination6 =
                        new KeyCodeCombination(KeyCode.DIGIT3,
                                               KeyCombination.CONTROL_DOWN
                        );

                final KeyCodeCombination combination7 =
                        new KeyCodeCombination(KeyCode.DIGIT4,
                                               KeyCombination.CONTROL_DOWN
                        );

                final KeyCodeCombination combination8 =
                        new KeyCodeCombination(KeyCode.DIGIT5,
                                               KeyCombination.CONTROL_DOWN
                        );

                final KeyCodeCombination combination9 =
                        new KeyCodeCombination(KeyCode.DIGIT6,
                                               KeyCombination.CONTROL_DOWN
                        );
                final KeyCodeCombination combination10 =
                        new KeyCodeCombination(KeyCode.DIGIT7,
                                               KeyCombination.CONTROL_DOWN
                        );
                final KeyCodeCombination combination11 =
                        new KeyCodeCombination(KeyCode.DIGIT8,
                                               KeyCombination.CONTROL_DOWN
                        );
                final KeyCodeCombination combination12 =
                        new KeyCodeCombination(KeyCode.DIGIT9,
                                               KeyCombination.CONTROL_DOWN
                        );
                final KeyCodeCombination combination13 =
                        new KeyCodeCombination(KeyCode.DIGIT0,
                                               KeyCombination.CONTROL_DOWN
                        );

                if (!keyEvent.getCode().equals(KeyCode.ESCAPE)) {
                    // match also requires every modifier it does not name to be released, so for
                    // example Ctrl+Shift+R does not print. Ctrl+Tab is built above but has no
                    // branch here.
                    if (combination.match(keyEvent)) {
                        try {
                            drukujRaport();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (combination1.match(keyEvent)) {
                        edytujPozycje();
                    } else if (combination3.match(keyEvent)) {
                        tekstWyszukiwarka.requestFocus();
                    } else if (combination4.match(keyEvent)) {
                        wyswietlDaneDlaWybranegoModulu("STRAZACY");
                    } else if (combination5.match(keyEvent)) {
                        wyswietlDaneDlaWybranegoModulu("AKCJE");
                    } else if (combination6.match(keyEvent)) {
                        wyswietlDaneDlaWybranegoModulu("SPRZET");
                    } else if (combination7.match(keyEvent)) {
                        wyswietlDaneDlaWybranegoModulu("POJAZDY");
                    } else if (combination8.match(keyEvent)) {
                        wyswietlDaneDlaWybranegoModulu("UMUNDUROWANIE");
                    } else if (combination9.match(keyEvent)) {
                        wyswietlDaneDlaWybranegoModulu("WYDARZENIA");
                    } else if (combination10.match(keyEvent)) {
                        wyswietlDaneDlaWybranegoModulu("ZAWODY");
                    } else if (combination11.match(keyEvent)) {
                        wyswietlDaneDlaWybranegoModulu("INNE DZIALANIA");
                    } else if (combination12.match(keyEvent)) {
                        wyswietlDaneDlaWybranegoModulu("DYZURY");
                    } else if (combination13.match(keyEvent)) {
                        wyswietlDaneDlaWybranegoModulu("ZEBRANIA");
                    }
                }
            }
        });
    }

    /**
     * The side menu receives the saved start module and this controller. The VBox it returns goes
     * into the left slot of the same BorderPane whose centre shows the tables, and pokazUkryjMenu
     * toggles exactly this box.
     */
    private void dodajMenuBoczne() {
        menuBoczne = new MenuBoczne(preferencjeFx.getModulStartowy());
        panelLewyVBox = menuBoczne.get(this);
        borderPanelDlaTabeli.setLeft(panelLewyVBox);
    }

    private void dodajKomponenty() {
        //dodaj menu boczne
        dodajMenuBoczne();

        //dodaj MenuUstawienia dla tablicy
        zbudujMenuUstawieniaDlaDashboardu();
    }

    /**
     * The order matters: the states must all be true before the boxes are built from them, and
     * handlers can be set only once the boxes exist. The first redraw in initialize repeats the
     * build and the wiring.
     */
    private void ustawieniaPaneluFiltrow() {
        wypelnijTabliceStanowFiltrow();
        pobierzCheckBoxyNazwy();
        dodajZdarzenia();
    }

    /**
     * Theme paths come first so the icons and windows opened later use them. The user-panel menu
     * text set here replaces the one set earlier in pobierzUstawieniaIZastosuj. The Moja służba
     * menu is hidden in every case.
     */
    private void ustawieniaWygladu() {
        //sciezki
        ustawSciezkiMotywu();

        // ustaw grafikę ikon
        ustawIkony();

        //ustaw styl przycisków
        ustawStyle();

        //ustaw daty filtr
        ustawienieDatDlaFiltrow();
        zmienFormatDaty(filtrDatyOd);
        zmienFormatDaty(filtrDatyDo);

        //uzytkownicy
        menuPanelUzytkownika.setText("Panel Użytkownika - " + preferencjeFx.getNazwaUzytkownika());

        //usluga internetowa moja usluga
        menuMojaSluzba.setVisible(false);

    }

    /**
     * Preferences load before anything reads them: the theme radio item, the start module in
     * nazwaModulu and, later, the theme paths. The public static nazwaUzytkownika is filled here,
     * so it can be read without an instance of this controller.
     */
    private void pobierzUstawieniaIZastosuj() {
        //pobierz preferencje i zastos
        preferencjeFx.pobierzPreferencje();
        nazwaUzytkownika = preferencjeFx.getNazwaUzytkownika();
        zaznaczOpcjeWMenuMotyw();
        zaznaczOpcjeWMenuModulStartowy();

        //pobierz informacje i zastosuj
        menuPanelUzytkownika.setText("Panel użytkownika - " + DbManager.USER);

        pobierzInformacjeOLicencji();
        informacjeOjednsotceOSP.pobierzDane();
    }

    /*
    --------------------------------------------------------------------------------------
    INICJALIZACJA
    --------------------------------------------------------------------------------------
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        /*
            uruchom implementacje ustawień
         */
        pobierzUstawieniaIZastosuj();

        //dodaj komponenty
        dodajKomponenty();

        //ustawienia paneli
        ustawieniaPaneluFiltrow();
        // Must run before the first redraw below. It gives both date pickers their default values,
        // which the date modules turn into text through getValue().toString(), and it applies the
        // theme paths that the icons and windows use.
        ustawieniaWygladu();

        //ustaw tabele
        wyswietlDaneDlaWybranegoModulu(nazwaModulu);

        //sprawdz aktualizacje
        sprawdzAktualizacjae();
    }

    private void wyslijInfoOWersjiNaSerwer() {
    }


}
