/*
 * Shows one STRAZACY record in a preview window. JavaFX calls initialize first, which binds every
 * FXML table column to a model property and attaches the shared ObservableList fields.
 * przekazanieParametrow then stores the id, empties those lists and runs separate queries against
 * the main connection and the SQLite connection. Those queries fill the text fields and the
 * record's own tables (training, decorations, examinations, service history, files) and the linked
 * tables (actions, other activities, dues, uniform, applications, events, competitions, duties). A
 * date filter checkbox swaps each linked query for a date-bounded variant and reloads. Row
 * double-clicks, file menus, toolbar buttons and keyboard shortcuts open other windows, save blobs
 * to disk or print a report.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy;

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
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Cursor;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.ToolBar;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Komponenty.OknaPodgladu.PodgladInneDzialanie;
import pl.zaldetec.Komponenty.Tabele.TabelaUniwersalna;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakBadanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakKontaktFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakOdznaczenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakPrzebiegSluzbyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakSzkolenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakWymiaryFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum.ArchiwumStrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Pliki.StrazakPlikFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.ModelUniwersalnyTabeliFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazaneStrazacyAkcjeFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazaneStrazacyInneDzialaniaFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazaneStrazacySkladkiFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazaneStrazacyUmundurowanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazaneStrazacyWnioskioOdznaczeniaFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazaneStrazacyWydarzeniaFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele_Powiazane_Dane.TabelaPowiazaneStrazacyZawodyFx;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Akcje.AkcjePodgladKontroler;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Dyzury.DyzuryPodgladKontroler;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowaniePodgladKontroler;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Wydarzenia.WydarzeniaPodgladKontroler;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Zawody.ZawodyPodgladKontroler;
import pl.zaldetec.Moduly.Moduly_Pozostale.Proste_Moduly.PodgladZdjeciaKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

import static pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu.convertLocalDateToString;
import static pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu.convertStringToTimestamp;
import static pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu.convertToLocalDate;

/**
 * Controller for the preview FXML. Its state is the record id plus the model objects and lists
 * that the loaders fill and the tables display, so every loader depends on identyfikator having
 * been set first.
 */
public class StrazacyPodgladKontroler implements Initializable {

    /**
     * Shared log4j logger. Every catch block in this class reports failures here instead of to the
     * user, so a failed query leaves the window partly filled with no dialog.
     */
    private final static Logger log = Logger.getLogger(StrazacyPodgladKontroler.class);

    /**
     * Model for the STRAZACY columns of the joined base query. It outlives a single load, so if
     * the query returns no row the fields are refilled from whatever this object already holds.
     * sprawdzCzyZarchiwizowany reads its ARCHIWUM value.
     */
    private StrazakFx strazak = new StrazakFx();
    /**
     * Contact columns of the same joined row. Filled only inside the result-set branch of the base
     * loader and read back when the text fields are set.
     */
    private StrazakKontaktFx strazakKontakt = new StrazakKontaktFx();
    /**
     * Body measurement columns of the joined row. They are kept as strings, so the measurement
     * text fields show the stored text exactly as it is.
     */
    private StrazakWymiaryFx strazakWymiary = new StrazakWymiaryFx();
    /**
     * Primary key of the record on display. It stays 0 until przekazanieParametrow runs, and every
     * query in the class splices it into its SQL text, so a loader called earlier would query id
     * 0.
     */
    private int identyfikator;
    /**
     * The five lists for the record's own tables. Each TableView is given one of them in
     * initialize and keeps that same reference. Loaders only append, so wyczyscListyPodstawowe
     * must clear them before a reload or rows would show up twice.
     */
    private ObservableList<StrazakSzkolenieFx> szkolenia = FXCollections.observableArrayList();
    private ObservableList<StrazakOdznaczenieFx> odznaczenia = FXCollections.observableArrayList();
    private ObservableList<StrazakBadanieFx> badania = FXCollections.observableArrayList();
    private ObservableList<StrazakPrzebiegSluzbyFx> przebiegiSluzby = FXCollections.observableArrayList();
    private ObservableList<StrazakPlikFx> pliki = FXCollections.observableArrayList();
    /**
     * Lists behind the linked-record tables. They are refilled on every filter change, so
     * wyczyscListyPowiazanychDanych empties them before each reload through
     * pobierzIWyswietlDaneWTabelachPowiazanych.
     */
    private ObservableList<TabelaPowiazaneStrazacyAkcjeFx> powiazaneAkcje = FXCollections.observableArrayList();
    private ObservableList<TabelaPowiazaneStrazacyWydarzeniaFx> powiazaneWydarzenia = FXCollections.observableArrayList();
    private ObservableList<TabelaPowiazaneStrazacyZawodyFx> powiazaneZawody = FXCollections.observableArrayList();
    private ObservableList<TabelaPowiazaneStrazacyInneDzialaniaFx> powiazaneInneDzialania = FXCollections.observableArrayList();
    private ObservableList<TabelaPowiazaneStrazacySkladkiFx> powiazaneSkladki = FXCollections.observableArrayList();;
    private ObservableList<TabelaPowiazaneStrazacyWnioskioOdznaczeniaFx> powiazaneWnioski = FXCollections.observableArrayList();
    private ObservableList<TabelaPowiazaneStrazacyUmundurowanieFx> powiazaneUmundurowanie = FXCollections.observableArrayList();
    /**
     * Rows for the duties table. Unlike the other lists it is bound to no FXML column.
     * wyswietlTabelePowiazaneDyzury passes it to a fresh TabelaUniwersalna on each reload.
     */
    private ObservableList<ModelUniwersalnyTabeliFx> powiazaneDyzury = FXCollections.observableArrayList();

    /**
     * The date pickers are built in code, not injected. They go into toolBarDol only while the
     * filter checkbox is ticked, and the filtered queries read their values as ISO yyyy-MM-dd text
     * through LocalDate.toString.
     */
    private DatePicker filtrDataOd = new DatePicker();
    private DatePicker filtrDataDo = new DatePicker();
    /**
     * Captions placed before each picker. They are added and removed together with the pickers so
     * the toolbar keeps the order caption, picker, caption, picker.
     */
    private Label labelFitrDataOd=new Label("Filtruj od: ");
    private Label labelFitrDataDo=new Label(" do: ");

    /**
     * Report button. ustawStyle gives it a CSS id so the stylesheet loaded with the window can
     * style it.
     */
    @FXML
    private Button przyciskRaport;
    /**
     * Turns the date range on or off for the linked tables. Every linked loader reads isSelected
     * to choose between its plain and filtered query, and the handler also changes its caption.
     */
    @FXML
    private CheckBox checkWlaczFiltr;
    @FXML
    private Button przyciskWybierzZdjecie;
    /**
     * Edit button. Besides opening the form, its scene gives the owning Stage for closing the
     * window and for the file dialogs. Archived records disable it, and the Ctrl+E shortcut checks
     * that flag.
     */
    @FXML
    private Button przyciskEdycja;
    @FXML
    private TableView<StrazakSzkolenieFx> tabelaSzkolenia;
    @FXML
    private TableColumn<StrazakSzkolenieFx, String> kolumnaSzkoleniaNazwa;
    @FXML
    private TableColumn<StrazakSzkolenieFx,String> kolumnaSzkoleniaDataRozpoczecia;
    @FXML
    private TableColumn<StrazakSzkolenieFx,String> kolumnaSzkoleniaDataZakonczenia;
    @FXML
    private TableColumn<StrazakSzkolenieFx,String> kolumnaSzkoleniaDataWaznosci;
    @FXML
    private TableColumn<StrazakSzkolenieFx,String> kolumnaSzkoleniaUwagi;
    @FXML
    private TableColumn<StrazakSzkolenieFx,String> kolumnaSzkoleniaNumerZaswiadczenia;
    @FXML
    private TableView<StrazakOdznaczenieFx> tabelaOdznaczenia;
    @FXML
    private TableColumn<StrazakOdznaczenieFx, String> kolumnaOdznaczeniaNazwa;
    @FXML
    private TableColumn<StrazakOdznaczenieFx,String> kolumnaOdznaczeniaDataNadania;
    @FXML
    private TableColumn<StrazakOdznaczenieFx,String> kolumnaOdznaczeniaNumerLegity;
    @FXML
    private TableColumn<StrazakOdznaczenieFx,String> kolumnaOdznaczeniaUwagi;
    @FXML
    private TableView<StrazakBadanieFx> tabelaBadania;
    @FXML
    private TableColumn<StrazakBadanieFx, String> kolumnaBadaniaNazwa;
    @FXML
    private TableColumn<StrazakBadanieFx, String> kolumnaBadaniaDataBadania;
    @FXML
    private TableColumn<StrazakBadanieFx, String> kolumnaBadaniaDataWaznosci;
    @FXML
    private TableColumn<StrazakBadanieFx, String> kolumnaBadaniaNrZaswiadczenia;
    @FXML
    private TableColumn<StrazakBadanieFx, String> kolumnaBadaniaUwagi;
    @FXML
    private TableView<StrazakPrzebiegSluzbyFx> tabelaPrzebiegSluzby;
    @FXML
    private TableColumn<StrazakPrzebiegSluzbyFx, String> kolumnaPrzebiegStanowisko;
    @FXML
    private TableColumn<StrazakPrzebiegSluzbyFx,String> kolumnaPrzebiegDataRozp;
    @FXML
    private TableColumn<StrazakPrzebiegSluzbyFx,String> kolumnaPrzebiegDataZak;
    @FXML
    private TableColumn<StrazakPrzebiegSluzbyFx,String> kolumnaPrzebiegOpis;
    @FXML
    private TableView<TabelaPowiazaneStrazacyAkcjeFx> tabelaPowiazaneAkcje;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyAkcjeFx, String> kolumnaPowiazaneAkcjeNazwa;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyAkcjeFx, String> kolumnaPowiazaneAkcjeRodzaj;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyAkcjeFx, String> kolumnaPowiazaneAkcjeCzasZaalarmowania;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyAkcjeFx, String> kolumnaPowiazaneAkcjeCzasUdzialu;
    @FXML
    private TableView<TabelaPowiazaneStrazacyWydarzeniaFx> tabelaPowiazaneWydarzenia;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyWydarzeniaFx, String> tabelaPowkolumnaPowiazaneWydarzeniaNazwa;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyWydarzeniaFx, String> tabelaPowkolumnaPowiazaneWydarzeniaRodzaj;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyWydarzeniaFx, String> tabelaPowkolumnaPowiazaneWydarzeniaCzasRozpoczecia;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyWydarzeniaFx, String> tabelaPowkolumnaPowiazaneWydarzeniaCzasZakonczenia;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyWydarzeniaFx, String> tabelaPowkolumnaPowiazaneWydarzeniaCzasTrwania;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyWydarzeniaFx, String> tabelaPowkolumnaPowiazaneWydarzeniaFunkcja;
    @FXML
    private TableView<TabelaPowiazaneStrazacyZawodyFx> tabelaPowiazaneZawody;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyZawodyFx, String> kolumnaPowiazaneZawodyNazwa;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyZawodyFx, String> kolumnaPowiazaneZawodyRodzaj;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyZawodyFx, String> kolumnaPowiazaneZawodyMiejsce;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyZawodyFx, String> kolumnaPowiazaneZawodyCzasRozpoczecia;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyZawodyFx, String> kolumnaPowiazaneZawodyCzasZakonczenia;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyZawodyFx, String> kolumnaPowiazaneZawodyFunkcjaWBojowce;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyZawodyFx, String> kolumnaPowiazaneZawodyFunkcjaWSztafecie;
    @FXML
    private TableView<TabelaPowiazaneStrazacyInneDzialaniaFx> tabelaPowiazaneInneDzialania;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyInneDzialaniaFx, String> kolumnaPowiazaneinneDzialaniaNazwa;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyInneDzialaniaFx, String> kolumnaPowiazaneinneDzialaniaRodzaj;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyInneDzialaniaFx, String> kolumnaPowiazaneinneDzialaniaCzasRozpoczecia;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyInneDzialaniaFx, String> kolumnaPowiazaneinneDzialaniaCzasZakonczenia;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyInneDzialaniaFx, String> kolumnaPowiazaneinneDzialaniaCzasTrwania;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyInneDzialaniaFx, String> kolumnaPowiazaneinneDzialaniaFunkcja;
    @FXML
    private TableView<TabelaPowiazaneStrazacySkladkiFx> tabelaPowiazaneSkladki;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacySkladkiFx, String> kolumnaPowiazaneSkladkiWysokosc;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacySkladkiFx, String> kolumnaPowiazaneSkladkiSkladkaZaRok;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacySkladkiFx, String> kolumnaPowiazaneSkladkiDataWplaty;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacySkladkiFx, String> kolumnaPowiazaneSkladkiRodzajWplaty;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacySkladkiFx, String> kolumnaPowiazaneSkladkiPrzyjmujacySkladke;
    @FXML
    private TableView<TabelaPowiazaneStrazacyWnioskioOdznaczeniaFx> tabelaPowiazaneWnioski;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyWnioskioOdznaczeniaFx, String> kolumnaPowiazaneWnioskiWnioskowaneOdznaczenie;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyWnioskioOdznaczeniaFx, String> kolumnaPowiazaneWnioskiStatus;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyWnioskioOdznaczeniaFx, String> kolumnaPowiazaneWnioskiDataWniosku;
    @FXML
    private TableView<TabelaPowiazaneStrazacyUmundurowanieFx> tabelaPowiazaneUmundurowanie;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyUmundurowanieFx, String> kolumnaPowiazaneUmundurowanieNazwa;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyUmundurowanieFx, String> kolumnaPowiazaneUmundurowanieRodzaj;
    @FXML
    private TableColumn<TabelaPowiazaneStrazacyUmundurowanieFx, String> kolumnaPowiazaneUmundurowanieStan;
    @FXML
    private TextField tekstImie;
    @FXML
    private TextField tekstDrugieImie;
    @FXML
    private TextField tekstNazwisko;
    @FXML
    private TextField tekstDataUrodzenia;
    @FXML
    private TextField tekstWiek;
    @FXML
    private TextField tekstMiejsceUrodzenia;
    @FXML
    private TextField tekstPesel;
    @FXML
    private TextField tekstImieOjca;
    @FXML
    private TabPane panelZakladekPowiazane;
    /**
     * Outer tab pane. Its selected tab decides whether the filter controls are visible. Its scene
     * is where przekazanieParametrow installs the keyboard filter.
     */
    @FXML
    private TabPane panelZakladek;
    @FXML
    private Tab zakladkaDaneOsobowe;
    @FXML
    private Tab zakladkaWymiar;
    @FXML
    private Tab zakladkaSzkolenia;
    @FXML
    private Tab zakladkaOdznaczenia;
    /**
     * Tab that holds the linked-record panel. It is the only outer tab for which the filter
     * controls are shown.
     */
    @FXML
    private Tab zakladkaPowiazane;
    @FXML
    private Tab zakladkaBadania;
    @FXML
    private Tab zakladkaPrzebiegSluzby;
    @FXML
    private Tab zakladkaKontakt;
    @FXML
    private Tab zakladkaStrazackie;
    @FXML
    private TextField tekstPlec;
    @FXML
    private TextField tekstZawod;
    @FXML
    private TextField tekstWyksztalcenie;
    @FXML
    private TextField tekstMiejscePracy;
    @FXML
    private TextField tekstNrTel1;
    @FXML
    private TextField tekstNrTel2;
    @FXML
    private TextField tekstNrStacjonarny;
    @FXML
    private TextField tekstEMail;
    @FXML
    private TextField tekstNrKonta;
    @FXML
    private TextField tekstUlica;
    @FXML
    private TextField tekstNrDomu;
    @FXML
    private TextField tekstMiejscowosc;
    @FXML
    private TextField tekstKodPocztowy;
    @FXML
    private ToolBar toolBar;
    @FXML
    private ToolBar toolBarDol;
    @FXML
    private TextField tekstRodzaj;
    @FXML
    private TextField tekstStopien;
    @FXML
    private TextField tekstFunkcja;
    @FXML
    private TextField tekstNrLegitymacji;
    @FXML
    private TextField tekstUdzialWAkcjach;
    @FXML
    private TextField tekstDataWstapienia;
    @FXML
    private TextField tekstStazSluzby;
    @FXML
    private TextField tekstObwodGlowy;
    @FXML
    private TextField tekstObwodKlatki;
    @FXML
    private TextField tekstKolenirzyk;
    @FXML
    private TextField tekstObwodDloni;
    @FXML
    private TextField tekstWzrost;
    @FXML
    private TextField tekstNrButa;
    @FXML
    private TextField tekstObwodPasa;
    @FXML
    private TextField tekstObwodBioder;
    @FXML
    private TextField tekstDlugiRekaw;
    @FXML
    private TextField tekstKrotkiRekaw;
    @FXML
    private TextField tekstDlugoscPlecow;
    /**
     * Photo frame. It gets an image decoded from a temporary file written out of the SQLite blob.
     */
    @FXML
    private ImageView ramkaZdjecia;
    /**
     * Heading label showing first and last name. An archived record gets a suffix appended to
     * whatever text the base loader set.
     */
    @FXML
    private Label labelNazwaPozycji;
    @FXML
    private Tab zakladkaAkcje;
    @FXML
    private Tab zakladkaWydarzenia;
    @FXML
    private Tab zakladkaZawody;
    @FXML
    private Tab zakladkaInneDzialania;
    @FXML
    private Tab zakladkaSkladki;
    @FXML
    private Tab zakladkaUmundurowanie;
    @FXML
    private Tab zakladkaWnioski;
    @FXML
    private AnchorPane panelDaneOsobowe;
    @FXML
    private Label ramkaZdjecie1;
    /**
     * Host pane for the duties table. That table is created in code and replaces the pane's
     * children on every reload.
     */
    @FXML
    private AnchorPane anchorPaneTabelaPowiazaneDyzury;
    @FXML
    private TableView<StrazakPlikFx> tabelaPliki;
    @FXML
    private TableColumn<StrazakPlikFx, String> kolumnaPlikiNazwa;
    @FXML
    private TableColumn<StrazakPlikFx, String> kolumnaPlikiFormat;
    @FXML
    private TableColumn<StrazakPlikFx, String> kolumnaPlikiDataDodania;
    @FXML
    private TableColumn<StrazakPlikFx, String> kolumnaPlikiSzczegoly;
    @FXML
    private TableColumn<StrazakPlikFx, String> kolumnaPlikiKategoria;
    /**
     * Action column whose cell value is the row object itself, so each cell's menu can reach the
     * file's id, name and format.
     */
    @FXML
    private TableColumn<StrazakPlikFx, StrazakPlikFx> kolumnaPlikiAkcja;

    /**
     * Report button handler. It runs the same drukujRaport path as the Ctrl+R shortcut.
     */
    @FXML
    private void wydrukujRaport(ActionEvent event) throws IOException {
        drukujRaport();
    }

    /**
     * Photo button handler. It saves the stored photo blob through a save dialog.
     */
    @FXML
    private void zapiszZdjecie(ActionEvent event) throws IOException {
        ZapiszZdjecieDoPliku();
    }

    /**
     * Edit button handler. It opens the edit form and closes this preview.
     */
    @FXML
    private void edytujStrazaka(ActionEvent event) throws IOException {
        przejdzDoEdycji();
    }

    /**
     * Opens the action preview for a double-clicked row. The test needs isPrimaryButtonDown, so it
     * passes only for events raised while the primary button is still held, such as the press of
     * the second click.
     */
    @FXML
    private void kliknietoWierszTabeliAkcje(MouseEvent event) throws IOException {
        if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
            TabelaPowiazaneStrazacyAkcjeFx wybranyWiersz = tabelaPowiazaneAkcje.getSelectionModel().getSelectedItem();                   //metoda = pobieranie watrosci  z zaznaczonego wiersza funkcją getSelectedItem
            try {
                FXMLLoader fxmlLoader = new FXMLLoader();
                // A fresh loader, scene and Stage are built on each double-click, so repeated
                // double-clicks open separate preview windows.
                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjePodglad_Wyglad.fxml"));
                Scene scene = new Scene(fxmlLoader.load());
                Stage stage = new Stage();
                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                URL url = getClass().getResource(Stale.stylOkienPodgladu);
                // When the stylesheet resource is missing, the whole application exits with status
                // -1, not just this window. The same check appears in every window this class
                // opens.
                if (url == null) {
                    log.error("Resource not found. Aborting.");
                    System.exit(-1);
                }
                String css = url.toExternalForm();
                scene.getStylesheets().add(css);
                stage.setTitle("Podgląd Akcji");
                stage.setScene(scene);
                // The controller exists only after load, and the id is handed over before show so
                // the window appears already filled.
                AkcjePodgladKontroler controller = fxmlLoader.getController();
                controller.przekazanieParametrow(wybranyWiersz.getIdentyfikator());
                stage.show();
            } catch (IOException e) {
                log.error(e);
            }
        }
    }

    /**
     * Same pattern as the action preview, but it reads the event id straight from the selected row
     * and passes the int.
     */
    @FXML
    private void kliknietoWierszTabeliWydarzenia(MouseEvent event) throws IOException {
        if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
            int wybranyWiersz = tabelaPowiazaneWydarzenia.getSelectionModel().getSelectedItem().getIdentyfikatorWydarzenia();//metoda = pobieranie watrosci  z zaznaczonego wiersza funkcją getSelectedItem
            try {
                FXMLLoader fxmlLoader = new FXMLLoader();
                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Wydarzenia/WydarzeniaPodglad_Wyglad.fxml"));
                Scene scene = new Scene(fxmlLoader.load());
                Stage stage = new Stage();
                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                URL url = getClass().getResource(Stale.stylOkienPodgladu);
                if (url == null) {
                    log.error("Resource not found. Aborting.");
                    System.exit(-1);
                }
                String css = url.toExternalForm();
                scene.getStylesheets().add(css);
                stage.setTitle("Podgląd Wydarzenia");
                stage.setScene(scene);
                WydarzeniaPodgladKontroler controller = fxmlLoader.getController();
                controller.przekazanieParametrow(wybranyWiersz);
                stage.show();
            } catch (IOException e) {
                log.error(e);
            }
        }
    }

    /**
     * A double-click on any dues row opens the general dues module. No row data is read or passed,
     * and the module uses the stylModulow stylesheet instead of the preview one.
     */
    @FXML
    private void kliknietoWierszTabeliSkladki(MouseEvent event) throws IOException {
        if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
            try {
                FXMLLoader fxmlLoader = new FXMLLoader();
                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Skarbnika/SkladkiCzlonkowskie_Wyglad.fxml"));
                Scene scene = new Scene(fxmlLoader.load());
                Stage stage = new Stage();
                URL url = getClass().getResource(Stale.stylModulow);
                if (url == null) {
                    log.error("Resource not found. Aborting.");
                    System.exit(-1);
                }
                String css = url.toExternalForm();
                scene.getStylesheets().add(css);
                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                stage.setTitle("Składki członkowskie");
                stage.setScene(scene);
                stage.show();
            } catch (IOException e) {
                log.error(e);
            }
        }
    }

    /**
     * The other-activity preview builds its own window. The handler only reads the selected row's
     * id and calls otworz.
     */
    @FXML
    private void kliknietoWierszTabeliInneDzialania(MouseEvent event) throws IOException {
        if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
            int wybranyWiersz = tabelaPowiazaneInneDzialania.getSelectionModel().getSelectedItem().getIdentyfikatorInnegoDzialania();
            PodgladInneDzialanie podgladInneDzialanie = new PodgladInneDzialanie(wybranyWiersz);
            podgladInneDzialanie.otworz();
        }
    }

    /**
     * Like the dues handler, it opens the applications module without reading the selected row.
     */
    @FXML
    private void kliknietoWierszTabeliWnioski(MouseEvent event) throws IOException {
        if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
            try {
                FXMLLoader fxmlLoader = new FXMLLoader();
                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Odznaczenia/OdznaczeniaZospRp_Wyglad.fxml"));
                Scene scene = new Scene(fxmlLoader.load());
                Stage stage = new Stage();
                URL url = getClass().getResource(Stale.stylModulow);
                if (url == null) {
                    log.error("Resource not found. Aborting.");
                    System.exit(-1);
                }
                String css = url.toExternalForm();
                scene.getStylesheets().add(css);
                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                stage.setTitle("Wnioski o medale ZOSP RP");
                stage.setScene(scene);
                stage.show();
            } catch (IOException e) {
                log.error(e);
            }
        }
    }

    /**
     * Opens the uniform preview for the double-clicked row's uniform id, using the same load,
     * style and pass-parameters order as the other previews.
     */
    @FXML
    private void kliknietoWierszTabeliUmundurowanie(MouseEvent event) throws IOException {
        if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
            int wybranyWiersz = tabelaPowiazaneUmundurowanie.getSelectionModel().getSelectedItem().getIdentyfikatorUmundurowania();  //metoda = pobieranie watrosci  z zaznaczonego wiersza funkcją getSelectedItem
            try {
                FXMLLoader fxmlLoader = new FXMLLoader();
                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Umundurowanie/UmundurowaniePodglad_Wyglad.fxml"));
                Scene scene = new Scene(fxmlLoader.load());
                Stage stage = new Stage();
                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                URL url = getClass().getResource(Stale.stylOkienPodgladu);
                if (url == null) {
                    log.error("Resource not found. Aborting.");
                    System.exit(-1);
                }
                String css = url.toExternalForm();
                scene.getStylesheets().add(css);
                stage.setTitle("Podgląd Umundurowania");
                stage.setScene(scene);
                UmundurowaniePodgladKontroler controller = fxmlLoader.getController();
                controller.przekazanieParametrow(wybranyWiersz);
                stage.show();
            } catch (IOException e) {
                log.error(e);
            }
        }
    }

    /**
     * Opens the competition preview for the selected row's competition id.
     */
    @FXML
    private void kliknietoWierszTabeliZawody(MouseEvent event) throws IOException {
        if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
            int wybranyWiersz = tabelaPowiazaneZawody.getSelectionModel().getSelectedItem().getIdentyfikatorZawodow();
            try {
                FXMLLoader fxmlLoader = new FXMLLoader();
                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Zawody/ZawodyPodglad_Wyglad.fxml"));
                Scene scene = new Scene(fxmlLoader.load());
                Stage stage = new Stage();
                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                URL url = getClass().getResource(Stale.stylOkienPodgladu);
                if (url == null) {
                    log.error("Resource not found. Aborting.");
                    System.exit(-1);
                }
                String css = url.toExternalForm();
                scene.getStylesheets().add(css);
                stage.setTitle("Podgląd Zawodów");
                stage.setScene(scene);
                ZawodyPodgladKontroler controller = fxmlLoader.getController();
                controller.przekazanieParametrow(wybranyWiersz);
                stage.show();
            } catch (IOException e) {
                log.error(e);
            }
        }
    }

    /**
     * The inner tab pane and the outer one share one visibility check, which only looks at the
     * outer pane's selection.
     */
    @FXML
    void wybranoZakladkeWPaneluPowiazane(MouseEvent event) {
        sprawdzCzyDanaZakladkaWymagaPaneluFiltrow();
    }

    @FXML
    void wybranoZakladke(MouseEvent event) {
        sprawdzCzyDanaZakladkaWymagaPaneluFiltrow();
    }

    /**
     * Handles the filter checkbox after its state has changed. Ticking adds the pickers, set to
     * the first of January of the current year through today, and reloads. Unticking removes them
     * and reloads the unfiltered queries.
     */
    @FXML
    void UstawionoFiltrDaty(ActionEvent event) {
        if(checkWlaczFiltr.isSelected()==true){
            // The pickers have to be filled before the reload, because the filtered queries splice
            // filtrDataOd and filtrDataDo values into the SQL, and an unset picker would put the
            // text null there.
            dodajPanelFiltrow();
            pobierzIWyswietlDaneWTabelachPowiazanych();
            checkWlaczFiltr.setText("Wyłącz filtr daty  ");
        }else{
            // removeAll drops every occurrence of these four nodes, so the toolbar returns to its
            // FXML contents even after several enable and disable cycles.
            toolBarDol.getItems().removeAll(labelFitrDataOd,filtrDataOd,labelFitrDataDo,filtrDataDo);
            pobierzIWyswietlDaneWTabelachPowiazanych();
            checkWlaczFiltr.setText("Włącz filtr daty  ");
        }
    }

    /**
     * Opens the edit form for the same id in a fixed-size window, then closes this preview. The
     * close sits outside the try, so the preview also closes when the form fails to load.
     */
    private void przejdzDoEdycji() {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyFormularz.fxml"));
            StrazacySzkoleniaKontroler kontroler = fxmlLoader.getController();
            Scene scene = new Scene(fxmlLoader.load());
            StrazacyFormularzKontroler controller = fxmlLoader.getController();
            // The id goes to the form controller after load and before show, so the form can fill
            // itself before it appears.
            controller.przekazIdentyfikator(identyfikator);
            Stage stage = new Stage();
            URL url = getClass().getResource(Stale.stylOkienEdycji);
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Edytuj Strażaka");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.setResizable(false);
            stage.show();
        } catch (IOException e) {
            log.error(e);
        }
        // The preview's own Stage is found through the edit button's scene and closed once the
        // form has been shown.
        Stage stage = (Stage) przyciskEdycja.getScene().getWindow();
        stage.close();
    }

    /**
     * Public entry point, called by whoever opened this window after the FXML has loaded and the
     * root sits in a Scene, because skrotyKlawiaturowe needs panelZakladek.getScene(). It clears
     * the lists and runs each loader in sequence on the calling thread.
     */
    public void przekazanieParametrow(int id) {
        identyfikator = id;
        // Clearing first keeps a second call from appending the same rows to the tables again.
        wyczyscListyPodstawowe();
        // The base data must come before sprawdzCzyZarchiwizowany, which reads the ARCHIWUM value
        // and appends to the heading this loader sets.
        pobierzIWyswietlPodstawoweDaneStrazaka();
        // Age and length of service come from separate SQL queries, not from the dates already
        // loaded into strazak.
        pobierzIWyswietlWiekStrazaka();
        pobierzIWyswietlStazSluzby();
        podgladZdjeciaStrazaka();
        wyswietlTabeleSzkolenia();
        wyswietlTabeleOdznaczenia();
        wyswietlTabeleBadania();
        wyswietlTabelePrzebiegSluzby();
        wyswietlTabelePliki();
        // Loads the linked tables with the checkbox state as it stands. In a fresh window that is
        // the FXML default, normally unticked.
        pobierzIWyswietlDaneWTabelachPowiazanych();
        sprawdzCzyZarchiwizowany();
        // Registers the Esc, Ctrl+R and Ctrl+E handling on the window's scene. It fails if the
        // root has not yet been placed in a Scene.
        skrotyKlawiaturowe(panelZakladek.getScene());
    }

    /**
     * For a record whose ARCHIWUM is exactly TAK, this disables editing, which also blocks Ctrl+E,
     * marks the heading and adds a restore button to the top toolbar. Any other value leaves the
     * window as it is.
     */
    private void sprawdzCzyZarchiwizowany() {
        if(strazak.getArchiwum().equals("TAK")){
            przyciskEdycja.setDisable(true);
            labelNazwaPozycji.setText(labelNazwaPozycji.getText()+" (Archiwum)");

            Button przywroc=new Button("Przywróc z archiwum");
            // The restore action asks for confirmation, then hands the record id to
            // ArchiwumStrazakFx.restoreFromArchive. This window is not reloaded afterwards, so
            // editing stays disabled until the preview is reopened.
            przywroc.setOnAction(event->{
                Alert alert = new Alert(Alert.AlertType.WARNING);
                alert.setTitle("Dokonaj wyboru");
                alert.setHeaderText("Przywrócona pozycja będzie widoczna w Panelu głównym");
                alert.setContentText("Czy na pewno chcesz przywrócić wybraną pozycję:");
                ButtonType buttonTypeOne = new ButtonType("Potwierdzam przywrócenie pozcyji z archiwum");
                ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce przywracać", ButtonBar.ButtonData.CANCEL_CLOSE);
                alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
                Optional<ButtonType> result2 = alert.showAndWait();
                // Only the confirm button restores. The cancel button, marked CANCEL_CLOSE, is
                // also what the dialog returns when it is closed from the title bar, so result2
                // holds a value in both cases.
                if (result2.get() == buttonTypeOne){
                    ArchiwumStrazakFx archiwumStrazakFx=new ArchiwumStrazakFx();
                    archiwumStrazakFx.setIdentyfikatorPozycji(strazak.getIdentyfikator());
                    archiwumStrazakFx.restoreFromArchive();
                }
            });
            toolBar.getItems().add(przywroc);
        }
    }

    /**
     * Closes a connection and logs a failure. Null is accepted for loaders whose connection
     * attempt threw before the variable was assigned.
     */
    private static void zamknij(Connection connection) {
        try {
            if (connection != null) connection.close();
        } catch (SQLException e) {
            log.error(e);
        }
    }

    /**
     * Reads the record with an implicit inner join of STRAZACY, STRAZACY_KONTAKT and
     * STRAZACY_WYMIARY on STRAZAK_ID. A record missing from either side table yields no row, and
     * the models keep their earlier contents.
     */
    private void pobierzIWyswietlPodstawoweDaneStrazaka() {
        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // The join yields at most one row per id as long as each side table holds at most one
            // row for it, and only the first row is read.
            String sqlStrazak = "SELECT *FROM STRAZACY, STRAZACY_KONTAKT, STRAZACY_WYMIARY WHERE STRAZACY.STRAZAK_ID=STRAZACY_KONTAKT.STRAZAK_ID AND STRAZACY.STRAZAK_ID=STRAZACY_WYMIARY.STRAZAK_ID AND STRAZACY.STRAZAK_ID=" + identyfikator;
            resultSet = statement.executeQuery(sqlStrazak);
            if (resultSet.next()){
                strazak.setIdentyfikator(resultSet.getInt("STRAZAK_ID"));
                strazak.setImie(resultSet.getString("IMIE"));
                strazak.setNazwisko(resultSet.getString("NAZWISKO"));
                // Dates are read as strings and turned into LocalDate by the shared converter.
                // They are shown through convertLocalDateToString, not the raw column text.
                strazak.setDataUrodzenia(convertToLocalDate(resultSet.getString("DATA_URODZENIA")));
                strazak.setDataWstapienia(convertToLocalDate(resultSet.getString("DATA_WSTAPIENIA")));
                strazak.setPesel(resultSet.getString("PESEL"));
                strazak.setStopien(resultSet.getString("STOPIEN"));
                strazak.setFunkcja(resultSet.getString("FUNKCJA"));
                strazak.setWyksztalcenie(resultSet.getString("WYKSZTALCENIE"));
                strazak.setImieOjca(resultSet.getString("IMIEOJCA"));
                strazak.setMiejsceUrodzenia(resultSet.getString("MIEJSCEURODZENIA"));
                strazak.setPlec(resultSet.getString("PLEC"));
                strazak.setZawod(resultSet.getString("ZAWOD"));
                strazak.setMiejscePracy(resultSet.getString("MIEJSCEPRACY"));
                strazak.setUdzialWAkcjach(resultSet.getString("UDZIALWAKCJACH"));
                strazak.setNumerLegitymacji(resultSet.getString("NUMER_LEGITYMACJI"));
                strazak.setDrugieImie(resultSet.getString("DRUGIE_IMIE"));
                strazak.setRodzaj(resultSet.getString("RODZAJ"));
                strazak.setArchiwum(resultSet.getString("ARCHIWUM"));
                strazakKontakt.setNumerKomorkowy1(resultSet.getString("NR_KOM_1"));
                strazakKontakt.setNumerKomorkowy2(resultSet.getString("NR_KOM_2"));
                strazakKontakt.setNumerStacjonarny(resultSet.getString("NR_STAC"));
                strazakKontakt.setAdresEmail(resultSet.getString("EMAIL"));
                strazakKontakt.setNumerKonta(resultSet.getString("NUMERKONTA"));
                strazakKontakt.setUlica(resultSet.getString("ULICA"));
                strazakKontakt.setNumerDomu(resultSet.getString("NUMER_DOMU"));
                strazakKontakt.setMiejscowosc(resultSet.getString("MIEJSCOWOSC"));
                strazakKontakt.setKodPocztowy(resultSet.getString("KOD_POCZTOWY"));
                strazakKontakt.setIdentyfikatorStrazaka(identyfikator);
                strazakWymiary.setObwodGlowy(resultSet.getString("OBWOD_GLOWY"));
                strazakWymiary.setObwodKlatkiPiersiowej(resultSet.getString("KLATKA_PIERSIOWA"));
                strazakWymiary.setObwodKolnierzyka(resultSet.getString("KOLNIERZYK"));
                strazakWymiary.setObwodDloni(resultSet.getString("OBWOD_DLONI"));
                strazakWymiary.setWzrost(resultSet.getString("WZROST"));
                strazakWymiary.setNumerButa(resultSet.getString("NUMER_BUTA"));
                strazakWymiary.setObwodPasa(resultSet.getString("OBWOD_PASA"));
                strazakWymiary.setDlugiRekaw(resultSet.getString("DLUGI_REKAW"));
                strazakWymiary.setKrotkiRekaw(resultSet.getString("KROTKI_REKAW"));
                strazakWymiary.setDlugoscPlecow(resultSet.getString("DLUGOSC_PLECOW"));
                strazakWymiary.setObwodBioder(resultSet.getString("OBWOD_BIODER"));
                strazakWymiary.setIdentyfikatorStrazaka(identyfikator);
            }
            // The text fields are filled outside the result-set branch. They are set even when no
            // row matched, from the models' current values.
            tekstImie.setText(strazak.getImie());
            tekstDrugieImie.setText(strazak.getDrugieImie());
            // The heading joins first name and last name with one space. An archived record later
            // gets a suffix added to this text.
            labelNazwaPozycji.setText(strazak.getImie()+" "+strazak.getNazwisko());
            tekstNazwisko.setText(strazak.getNazwisko());
            tekstDataUrodzenia.setText(convertLocalDateToString(strazak.getDataUrodzenia()));
            tekstMiejsceUrodzenia.setText(strazak.getMiejsceUrodzenia());
            tekstPesel.setText(strazak.getPesel());
            tekstImieOjca.setText(strazak.getImieOjca());
            tekstPlec.setText(strazak.getPlec());
            tekstZawod.setText(strazak.getZawod());
            tekstWyksztalcenie.setText(strazak.getWyksztalcenie());
            tekstMiejscePracy.setText(strazak.getMiejscePracy());
            tekstStopien.setText(strazak.getStopien());
            tekstFunkcja.setText(strazak.getFunkcja());
            tekstRodzaj.setText(strazak.getRodzaj());
            tekstNrLegitymacji.setText(strazak.getNumerLegitymacji());
            tekstUdzialWAkcjach.setText(strazak.getUdzialWAkcjach());
            tekstDataWstapienia.setText(convertLocalDateToString(strazak.getDataWstapienia()));
            tekstNrTel1.setText(strazakKontakt.getNumerKomorkowy1());
            tekstNrTel2.setText(strazakKontakt.getNumerKomorkowy2());
            tekstNrStacjonarny.setText(strazakKontakt.getNumerStacjonarny());
            tekstEMail.setText(strazakKontakt.getAdresEmail());
            tekstNrKonta.setText(strazakKontakt.getNumerKonta());
            tekstUlica.setText(strazakKontakt.getUlica());
            tekstNrDomu.setText(strazakKontakt.getNumerDomu());
            tekstMiejscowosc.setText(strazakKontakt.getMiejscowosc());
            tekstKodPocztowy.setText(strazakKontakt.getKodPocztowy());
            tekstObwodGlowy.setText(strazakWymiary.getObwodGlowy());
            tekstObwodKlatki.setText(strazakWymiary.getObwodKlatkiPiersiowej());
            tekstKolenirzyk.setText(strazakWymiary.getObwodKolnierzyka());
            tekstObwodDloni.setText(strazakWymiary.getObwodDloni());
            tekstWzrost.setText(strazakWymiary.getWzrost());
            tekstNrButa.setText(strazakWymiary.getNumerButa());
            tekstObwodPasa.setText(strazakWymiary.getObwodPasa());
            tekstDlugiRekaw.setText(strazakWymiary.getDlugiRekaw());
            tekstKrotkiRekaw.setText(strazakWymiary.getKrotkiRekaw());
            tekstDlugoscPlecow.setText(strazakWymiary.getDlugoscPlecow());
            tekstObwodBioder.setText(strazakWymiary.getObwodBioder());
        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
        }finally {
            zamknij(connection);
        }
    }

    /**
     * Computes whole years between the birth date taken as midnight and the current timestamp
     * through the JDBC escape TIMESTAMPDIFF with SQL_TSI_YEAR. The database does the work and the
     * result goes into the age field as text.
     */
    private void pobierzIWyswietlWiekStrazaka(){
        Connection connection = null;
        Statement statement= null;

        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement=connection.createStatement();
            // Appending the time part turns the stored date text into something timestamp() can
            // parse. The column must hold date text in the form that function accepts, or the
            // query fails and is logged.
            String zapytanieWiekStrazaka="SELECT {fn TIMESTAMPDIFF(SQL_TSI_YEAR, timestamp(DATA_URODZENIA || ' 00:00:00'), CURRENT_TIMESTAMP)} as \"Lat\" from STRAZACY where STRAZAK_ID="+identyfikator+" ";
            ResultSet resultSet=statement.executeQuery(zapytanieWiekStrazaka);
            if (resultSet.next()){
                tekstWiek.setText(resultSet.getString("Lat"));
            }
        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
        }finally {
            zamknij(connection);
        }
    }
    
    /**
     * Same year-difference query as for age, applied to the joining date. It fills the
     * length-of-service field with the number of year intervals up to now.
     */
    private void pobierzIWyswietlStazSluzby(){
        Connection connection = null;
        Statement statement= null;

        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement=connection.createStatement();
            String zapytanieWiekStrazaka="SELECT {fn TIMESTAMPDIFF(SQL_TSI_YEAR, timestamp(DATA_WSTAPIENIA || ' 00:00:00'), CURRENT_TIMESTAMP)} as \"Lat\" from STRAZACY where STRAZAK_ID="+identyfikator+" ";
            ResultSet resultSet=statement.executeQuery(zapytanieWiekStrazaka);
            if (resultSet.next()){
                tekstStazSluzby.setText(resultSet.getString("Lat"));
            }
        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
        }finally {
            zamknij(connection);
        }
    }
    
    /**
     * Loads the training rows for this record into szkolenia. The table already holds that list,
     * so setItems here only re-attaches the same reference.
     */
    private void wyswietlTabeleSzkolenia(){
        Connection connection =null;
        Statement statement = null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement=connection.createStatement();
            String sql="SELECT *FROM STRAZACY_SZKOLENIA WHERE STRAZAK_ID="+identyfikator;
            ResultSet resultSet= statement.executeQuery(sql);
            // An endless loop that breaks when next() returns false reads each row exactly once,
            // the same as while(resultSet.next()).
            while (true) {
                if (!resultSet.next()) break;
                StrazakSzkolenieFx szkolenie=new StrazakSzkolenieFx();
                szkolenie.setIdentyfikator(resultSet.getInt("SZKOLENIE_ID"));
                szkolenie.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                szkolenie.setNazwa(resultSet.getString("NAZWA"));
                szkolenie.setDataRozpoczecia(convertToLocalDate(resultSet.getString("DATA_ROZPOCZECIA")));
                szkolenie.setDataZakonczenia(convertToLocalDate(resultSet.getString("DATA_ZAKONCZENIA")));
                // The expiry date is kept as raw column text, unlike the start and end dates, so
                // the column shows whatever is stored, including an empty value.
                szkolenie.setDataWaznosci(resultSet.getString("DATA_WAZNOSCI"));
                szkolenie.setNumerZaswiadczenia(resultSet.getString("NUMER_ZASWIADCZENIA"));
                szkolenie.setUwagi(resultSet.getString("UWAGI"));
                szkolenia.add(szkolenie);
            }
            tabelaSzkolenia.setItems(szkolenia);
        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
        }finally {
            zamknij(connection);
        }
    }

    /**
     * Loads the decorations for this record, converting the award date to LocalDate and appending
     * each row to odznaczenia.
     */
    private void wyswietlTabeleOdznaczenia(){
        Connection connection=null;
        Statement statement=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement=connection.createStatement();
            String zapytanieOdznaczenia="SELECT *FROM STRAZACY_ODZNACZENIA WHERE STRAZAK_ID="+identyfikator;
            ResultSet resultSet=statement.executeQuery(zapytanieOdznaczenia);
            while (true){
                if (!resultSet.next()) break;
                StrazakOdznaczenieFx odznaczenie=new StrazakOdznaczenieFx();
                odznaczenie.setIdentyfikator(resultSet.getInt("ODZNACZENIE_ID"));
                odznaczenie.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                odznaczenie.setNazwa(resultSet.getString("NAZWA"));
                odznaczenie.setDataNadania(convertToLocalDate(resultSet.getString("DATA_NADANIA")));
                odznaczenie.setNumerLegitymacji(resultSet.getString("NUMER_LEGITYMACJI"));
                odznaczenie.setUwagi(resultSet.getString("UWAGI"));
                odznaczenia.add(odznaczenie);
            }
            tabelaOdznaczenia.setItems(odznaczenia);
        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
        }finally {
            zamknij(connection);
        }
    }

    /**
     * Loads the medical examinations for this record. Both the examination date and the expiry
     * date are converted to LocalDate.
     */
    private void wyswietlTabeleBadania(){
        Connection connection=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            Statement statement=connection.createStatement();
            String zapytanieBadania="SELECT *FROM STRAZACY_BADANIA WHERE STRAZAK_ID="+identyfikator;
            ResultSet resultSet=statement.executeQuery(zapytanieBadania);
            while (true){
                if (!resultSet.next()) break;
                StrazakBadanieFx badanie=new StrazakBadanieFx();
                badanie.setIdentyfikator(resultSet.getInt("BADANIA_ID"));
                badanie.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                badanie.setNazwa(resultSet.getString("NAZWA"));
                badanie.setDataBadania(convertToLocalDate(resultSet.getString("DATA_BADANIA")));
                badanie.setDataWaznosci(convertToLocalDate(resultSet.getString("DATA_WAZNOSCI")));
                badanie.setNumerZaswiadczenia(resultSet.getString("NR_ZASWIADCZENIA"));
                badanie.setUwagi(resultSet.getString("UWAGI"));
                badania.add(badanie);
            }
            tabelaBadania.setItems(badania);
        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
        }finally {
            zamknij(connection);
        }
    }

    /**
     * Loads the service history. The RODZAJ column goes into stanowiskoFunkcja, which the position
     * column shows, and the end date stays raw text.
     */
    private void wyswietlTabelePrzebiegSluzby(){
        Connection connection=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            Statement statement=connection.createStatement();
            String zapytaniePrzebiegSluzby="SELECT *FROM STRAZACY_PRZEBIEGSLUZBY WHERE STRAZAK_ID="+identyfikator;
            ResultSet resultSet=statement.executeQuery(zapytaniePrzebiegSluzby);
            while (true){
                if(!resultSet.next()) break;
                StrazakPrzebiegSluzbyFx przebiegSluzby=new StrazakPrzebiegSluzbyFx();
                przebiegSluzby.setIdentyfikator(resultSet.getInt("SLUZBA_ID"));
                przebiegSluzby.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                przebiegSluzby.setStanowiskoFunkcja(resultSet.getString("RODZAJ"));
                przebiegSluzby.setOpis(resultSet.getString("OPIS"));
                przebiegSluzby.setDataRozpoczecia(convertToLocalDate(resultSet.getString("DATA_ROZPOCZECIA")));
                przebiegSluzby.setDataZakonczenia(resultSet.getString("DATA_ZAKONCZENIA"));
                przebiegiSluzby.add(przebiegSluzby);
            }
            tabelaPrzebiegSluzby.setItems(przebiegiSluzby);
        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
        }finally {
            zamknij(connection);
        }
    }

    /**
     * Lists the attached files from PLIKI_STRAZAKA through the SQLite connection. It reads only
     * metadata here; the blob is fetched later when a file is previewed or saved.
     */
    private void wyswietlTabelePliki(){
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;
        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            String zapytaniePliki="SELECT *FROM PLIKI_STRAZAKA WHERE ID_STRAZAKA="+identyfikator;
            preparedStatementSQLite = connectionSQLite.prepareStatement(zapytaniePliki);
            resultSetSQLite = preparedStatementSQLite.executeQuery();
            while (true) {
                if (!resultSetSQLite.next()) break;
                StrazakPlikFx plik=new StrazakPlikFx();
                plik.setIdentyfikator(resultSetSQLite.getInt("PLIK_ID"));
                plik.setIdentyfikatorStrazaka(resultSetSQLite.getInt("ID_STRAZAKA"));
                plik.setNazwa(resultSetSQLite.getString("NAZWA"));
                plik.setFormat(resultSetSQLite.getString("FORMAT"));
                plik.setInformacje(resultSetSQLite.getString("OPIS"));
                plik.setKategoria(resultSetSQLite.getString("KATEGORIA"));
                plik.setDataDodania(convertToLocalDate(resultSetSQLite.getString("DATA_DODANIA")));
                pliki.add(plik);
            }
            tabelaPliki.setItems(pliki);
        }catch (Exception e){
            log.error(e);
        }finally {
            // Both closes share one try, so an exception from the first, for example when the
            // result set was never created, skips the connection close and is swallowed.
            try{
                resultSetSQLite.close();
                connectionSQLite.close();
            }catch (Exception e){ /*zostawiamy puste - do ogarnięcia*/}
        }
    }

    /**
     * Lists the actions this record took part in by joining AKCJE with AKCJE_UCZESTNICY. The alarm
     * time is put together as DATE plus space plus TIME and parsed back into a timestamp for
     * display.
     */
    private void wyswietlTabelePowiazaneAkcje(){
        Connection connection=null;
        Statement statement=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement=connection.createStatement();
            String zapytaniePowiazaneAkcje="SELECT AKCJE.AKCJA_ID as Identyfikator, AKCJE.NAZWA as Nazwa, AKCJE.RODZAJ as Rodzaj, DATE(AKCJE.CZAS_ALARMU) ||' ' ||TIME(AKCJE.CZAS_ALARMU) AS czasZaalarmowania, AKCJE_UCZESTNICY.CZAS_UDZIALU as czasUdzialu FROM AKCJE, AKCJE_UCZESTNICY WHERE AKCJE_UCZESTNICY.AKCJA_ID=AKCJE.AKCJA_ID AND AKCJE_UCZESTNICY.STRAZAK_ID="+identyfikator;

            if (checkWlaczFiltr.isSelected()==true){
                // The filtered variant keeps a participation only if its start date is on or after
                // the from date and its end date is on or before the to date. With a range
                // starting on the first of January, a participation that began in the previous
                // year is left out even if it ended inside the range.
                zapytaniePowiazaneAkcje="SELECT AKCJE.AKCJA_ID as Identyfikator, AKCJE.NAZWA as Nazwa, AKCJE.RODZAJ as Rodzaj, DATE(AKCJE.CZAS_ALARMU) ||' ' ||TIME(AKCJE.CZAS_ALARMU) AS czasZaalarmowania, AKCJE_UCZESTNICY.CZAS_UDZIALU as czasUdzialu FROM AKCJE, AKCJE_UCZESTNICY WHERE AKCJE_UCZESTNICY.AKCJA_ID=AKCJE.AKCJA_ID AND DATE(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA)>='"+filtrDataOd.getValue()+"' AND DATE( AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA)<='"+filtrDataDo.getValue()+"' AND AKCJE_UCZESTNICY.STRAZAK_ID="+identyfikator;
            }

            ResultSet resultSet=statement.executeQuery(zapytaniePowiazaneAkcje);
            // Row columns are read by alias, so the aliases in both query variants have to stay
            // identical.
            while (resultSet.next()){
                TabelaPowiazaneStrazacyAkcjeFx tabelaPowiazaneStrazacyAkcjeFx=new TabelaPowiazaneStrazacyAkcjeFx();
                tabelaPowiazaneStrazacyAkcjeFx.setIdentyfikator(resultSet.getInt("Identyfikator"));
                tabelaPowiazaneStrazacyAkcjeFx.setNazwa(resultSet.getString("Nazwa"));
                tabelaPowiazaneStrazacyAkcjeFx.setRodzaj(resultSet.getString("Rodzaj"));
                tabelaPowiazaneStrazacyAkcjeFx.setCzasAlarmu(convertStringToTimestamp(resultSet.getString("czasZaalarmowania")));
                tabelaPowiazaneStrazacyAkcjeFx.setCzasUdzialu(resultSet.getString("czasUdzialu"));
                powiazaneAkcje.add(tabelaPowiazaneStrazacyAkcjeFx);
            }
            tabelaPowiazaneAkcje.setItems(powiazaneAkcje);
        }catch (SQLException s ){
            log.error(s);
        }catch (Exception e){
            log.error(e);
        }finally {
            zamknij(connection);
        }
    }

    /**
     * Lists the competitions this record entered. The filtered variant requires the competition's
     * own start and end dates both to fall inside the picker range.
     */
    private void wyswietlTabelePowiazaneZawody() {
        Connection connection=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            Statement statement=connection.createStatement();
            // The quoted aliases keep their spaces and Polish letters, and the getString calls
            // below must spell them exactly the same way.
            String zapytaniePowiazaneZawody="SELECT ZAWODY.ZAWODY_ID as \"Identyfikator\", ZAWODY.NAZWA as \"Nazwa\", ZAWODY.RODZAJ as \"Rodzaj\", ZAWODY.MIEJSCE as \"Miejsce\", DATE(ZAWODY.CZAS_ROZPOCZECIA) ||' '|| TIME(ZAWODY.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", DATE(ZAWODY.CZAS_ZAKONCZENIA) ||' '|| TIME(ZAWODY.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", ZAWODY_ZAWODNICY.FUNKCJA_BOJOWKA as \"Funkcja w bojówce\", ZAWODY_ZAWODNICY.FUNKCJA_SZTAFETA as \"Funkcja w sztafecie\" FROM ZAWODY, ZAWODY_ZAWODNICY WHERE ZAWODY.ZAWODY_ID=ZAWODY_ZAWODNICY.ZAWODY_ID AND ZAWODY_ZAWODNICY.STRAZAK_ID="+identyfikator;
            if (checkWlaczFiltr.isSelected()==true){
                zapytaniePowiazaneZawody="SELECT ZAWODY.ZAWODY_ID as \"Identyfikator\", ZAWODY.NAZWA as \"Nazwa\", ZAWODY.RODZAJ as \"Rodzaj\", ZAWODY.MIEJSCE as \"Miejsce\", DATE(ZAWODY.CZAS_ROZPOCZECIA) ||' '|| TIME(ZAWODY.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", DATE(ZAWODY.CZAS_ZAKONCZENIA) ||' '|| TIME(ZAWODY.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", ZAWODY_ZAWODNICY.FUNKCJA_BOJOWKA as \"Funkcja w bojówce\", ZAWODY_ZAWODNICY.FUNKCJA_SZTAFETA as \"Funkcja w sztafecie\" FROM ZAWODY, ZAWODY_ZAWODNICY WHERE ZAWODY.ZAWODY_ID=ZAWODY_ZAWODNICY.ZAWODY_ID AND DATE(ZAWODY.CZAS_ROZPOCZECIA)>='"+filtrDataOd.getValue()+"' AND DATE(ZAWODY.CZAS_ZAKONCZENIA)<='"+filtrDataDo.getValue()+"' AND ZAWODY_ZAWODNICY.STRAZAK_ID="+identyfikator;
            }
            ResultSet resultSet=statement.executeQuery(zapytaniePowiazaneZawody);
            while (resultSet.next()){
                TabelaPowiazaneStrazacyZawodyFx tabelaPowiazaneStrazacyZawodyFx=new TabelaPowiazaneStrazacyZawodyFx();
                tabelaPowiazaneStrazacyZawodyFx.setIdentyfikatorZawodow(resultSet.getInt("Identyfikator"));
                tabelaPowiazaneStrazacyZawodyFx.setNazwa(resultSet.getString("Nazwa"));
                tabelaPowiazaneStrazacyZawodyFx.setRodzaj(resultSet.getString("Rodzaj"));
                tabelaPowiazaneStrazacyZawodyFx.setMiejsce(resultSet.getString("Miejsce"));
                tabelaPowiazaneStrazacyZawodyFx.setCzasRozpoczecia(convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
                tabelaPowiazaneStrazacyZawodyFx.setCzasZakonczenia(convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
                tabelaPowiazaneStrazacyZawodyFx.setFunkcjaWCwiczeniuBojowym(resultSet.getString("Funkcja w bojówce"));
                tabelaPowiazaneStrazacyZawodyFx.setFunkcjaWSztafecie(resultSet.getString("Funkcja w sztafecie"));
                powiazaneZawody.add(tabelaPowiazaneStrazacyZawodyFx);
            }
            tabelaPowiazaneZawody.setItems(powiazaneZawody);
        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
        }finally {
            zamknij(connection);
        }
    }

    /**
     * Lists the events this record attended. The filter uses the event's start and end dates, both
     * of which must fall inside the range.
     */
    private void wyswietlTabelePowiazaneWydarzenia(){
        Connection connection=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            Statement statement=connection.createStatement();
            String zapytaniePowiazaneWydarzenia="SELECT WYDARZENIA.WYDARZENIE_ID as \"Identyfikator\", WYDARZENIA.NAZWA as \"Nazwa\", WYDARZENIA.RODZAJ as \"Rodzaj\", DATE(WYDARZENIA.CZAS_ROZPOCZECIA) ||' '|| TIME(WYDARZENIA.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", DATE(WYDARZENIA.CZAS_ZAKONCZENIA) ||' '|| TIME(WYDARZENIA.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", WYDARZENIA.CZAS_TRWANIA as \"Czas trwania\", WYDARZENIA_UCZESTNICY.FUNKCJA as \"Funkcja\" FROM WYDARZENIA, WYDARZENIA_UCZESTNICY WHERE WYDARZENIA.WYDARZENIE_ID=WYDARZENIA_UCZESTNICY.WYDARZENIE_ID AND WYDARZENIA_UCZESTNICY.STRAZAK_ID= "+identyfikator;
            if (checkWlaczFiltr.isSelected()==true){
                zapytaniePowiazaneWydarzenia="SELECT WYDARZENIA.WYDARZENIE_ID as \"Identyfikator\", WYDARZENIA.NAZWA as \"Nazwa\", WYDARZENIA.RODZAJ as \"Rodzaj\", DATE(WYDARZENIA.CZAS_ROZPOCZECIA) ||' '|| TIME(WYDARZENIA.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", DATE(WYDARZENIA.CZAS_ZAKONCZENIA) ||' '|| TIME(WYDARZENIA.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", WYDARZENIA.CZAS_TRWANIA as \"Czas trwania\", WYDARZENIA_UCZESTNICY.FUNKCJA as \"Funkcja\" FROM WYDARZENIA, WYDARZENIA_UCZESTNICY WHERE WYDARZENIA.WYDARZENIE_ID=WYDARZENIA_UCZESTNICY.WYDARZENIE_ID AND DATE(WYDARZENIA.CZAS_ROZPOCZECIA)>='"+filtrDataOd.getValue()+"' AND DATE(WYDARZENIA.CZAS_ZAKONCZENIA)<='"+filtrDataDo.getValue()+"' AND WYDARZENIA_UCZESTNICY.STRAZAK_ID= "+identyfikator;
            }
            ResultSet resultSet=statement.executeQuery(zapytaniePowiazaneWydarzenia);
            while (resultSet.next()){
                TabelaPowiazaneStrazacyWydarzeniaFx tabelaPowiazaneStrazacyWydarzeniaFx=new TabelaPowiazaneStrazacyWydarzeniaFx();
                tabelaPowiazaneStrazacyWydarzeniaFx.setIdentyfikatorWydarzenia(resultSet.getInt("Identyfikator"));
                tabelaPowiazaneStrazacyWydarzeniaFx.setNazwa(resultSet.getString("Nazwa"));
                tabelaPowiazaneStrazacyWydarzeniaFx.setRodzaj(resultSet.getString("Rodzaj"));
                tabelaPowiazaneStrazacyWydarzeniaFx.setCzasRozpoczecia(convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
                tabelaPowiazaneStrazacyWydarzeniaFx.setCzasZakonczenia(convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
                tabelaPowiazaneStrazacyWydarzeniaFx.setCzasTrwania(resultSet.getString("Czas trwania"));
                tabelaPowiazaneStrazacyWydarzeniaFx.setFunkcja(resultSet.getString("Funkcja"));
                powiazaneWydarzenia.add(tabelaPowiazaneStrazacyWydarzeniaFx);
            }
            tabelaPowiazaneWydarzenia.setItems(powiazaneWydarzenia);
        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
        }finally {
            zamknij(connection);
        }
    }

    /**
     * Lists other activities from CWICZENIA joined to CWICZENIA_UCZESTNICY. Here the event table's
     * CWICZENIE_ID matches the participants' CWICZENIA_ID.
     */
    private void wyswietlTabelePowiazaneInneDzialania(){
        Connection connection=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            Statement statement=connection.createStatement();
            String zapytaniePowiazaneInneDzialania="SELECT CWICZENIA.CWICZENIE_ID as \"Identyfikator\", CWICZENIA.NAZWA as \"Nazwa\", CWICZENIA.RODZAJ as \"Rodzaj\",  DATE(CWICZENIA.CZAS_ROZPOCZECIA) ||' '|| TIME(CWICZENIA.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", DATE(CWICZENIA.CZAS_ZAKONCZENIA) ||' '|| TIME(CWICZENIA.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", CWICZENIA.CZAS_TRWANIA as \"Czas trwania\", CWICZENIA_UCZESTNICY.FUNKCJA as \"Funkcja\" FROM CWICZENIA, CWICZENIA_UCZESTNICY WHERE CWICZENIA.CWICZENIE_ID=CWICZENIA_UCZESTNICY.CWICZENIA_ID AND CWICZENIA_UCZESTNICY.STRAZAK_ID= "+identyfikator;
            if (checkWlaczFiltr.isSelected()==true){
                zapytaniePowiazaneInneDzialania="SELECT CWICZENIA.CWICZENIE_ID as \"Identyfikator\", CWICZENIA.NAZWA as \"Nazwa\", CWICZENIA.RODZAJ as \"Rodzaj\",  DATE(CWICZENIA.CZAS_ROZPOCZECIA) ||' '|| TIME(CWICZENIA.CZAS_ROZPOCZECIA) as \"Czas rozpoczęcia\", DATE(CWICZENIA.CZAS_ZAKONCZENIA) ||' '|| TIME(CWICZENIA.CZAS_ZAKONCZENIA) as \"Czas zakończenia\", CWICZENIA.CZAS_TRWANIA as \"Czas trwania\", CWICZENIA_UCZESTNICY.FUNKCJA as \"Funkcja\" FROM CWICZENIA, CWICZENIA_UCZESTNICY WHERE CWICZENIA.CWICZENIE_ID=CWICZENIA_UCZESTNICY.CWICZENIA_ID AND DATE(CWICZENIA.CZAS_ROZPOCZECIA)>='"+filtrDataOd.getValue()+"' AND DATE(CWICZENIA.CZAS_ZAKONCZENIA)<='"+filtrDataDo.getValue()+"' AND CWICZENIA_UCZESTNICY.STRAZAK_ID= "+identyfikator;
            }
            ResultSet resultSet=statement.executeQuery(zapytaniePowiazaneInneDzialania);
            while (resultSet.next()){
                TabelaPowiazaneStrazacyInneDzialaniaFx tabelaPowiazaneStrazacyInneDzialaniaFx=new TabelaPowiazaneStrazacyInneDzialaniaFx();
                tabelaPowiazaneStrazacyInneDzialaniaFx.setIdentyfikatorInnegoDzialania(resultSet.getInt("Identyfikator"));
                tabelaPowiazaneStrazacyInneDzialaniaFx.setNazwa(resultSet.getString("Nazwa"));
                tabelaPowiazaneStrazacyInneDzialaniaFx.setRodzaj(resultSet.getString("Rodzaj"));
                tabelaPowiazaneStrazacyInneDzialaniaFx.setCzasRozpoczecia(convertStringToTimestamp(resultSet.getString("Czas rozpoczęcia")));
                tabelaPowiazaneStrazacyInneDzialaniaFx.setCzasZakonczenia(convertStringToTimestamp(resultSet.getString("Czas zakończenia")));
                tabelaPowiazaneStrazacyInneDzialaniaFx.setCzasTrwania(resultSet.getString("Czas trwania"));
                tabelaPowiazaneStrazacyInneDzialaniaFx.setFunkcja(resultSet.getString("Funkcja"));
                powiazaneInneDzialania.add(tabelaPowiazaneStrazacyInneDzialaniaFx);
            }
            tabelaPowiazaneInneDzialania.setItems(powiazaneInneDzialania);
        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
        }finally {
            zamknij(connection);
        }
    }

    /**
     * Lists this record's dues straight from SKLADKI with no join. The filter compares
     * DATA_OPLACENIA against both picker values inclusively, relying on the column comparing
     * correctly with ISO date text.
     */
    private void wyswietlTabelePowiazaneSkladki(){
        Connection connection=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            Statement statement=connection.createStatement();
            // skladkaZaRok is an unquoted alias. JDBC looks up column labels without regard to
            // case, so getString("skladkaZaRok") still finds it.
            String zapytaniePowiazaneSkladki ="select SKLADKA_ID as \"Identyfikator\", WYSOKOSC_SKLADKI as \"Wysokość Składki\", ROK as skladkaZaRok, DATA_OPLACENIA as \"Data Uiszczenia\", RODZAJ as \"Rodzaj wpłaty\", KOWTE_OTRZYMAL as \"Kwotę Otrzymał\" FROM SKLADKI WHERE STRAZAK_ID="+identyfikator;
            if (checkWlaczFiltr.isSelected()==true){
                zapytaniePowiazaneSkladki="select SKLADKA_ID as \"Identyfikator\", WYSOKOSC_SKLADKI as \"Wysokość Składki\", ROK as skladkaZaRok, DATA_OPLACENIA as \"Data Uiszczenia\", RODZAJ as \"Rodzaj wpłaty\", KOWTE_OTRZYMAL as \"Kwotę Otrzymał\" from SKLADKI WHERE DATA_OPLACENIA>='"+filtrDataOd.getValue()+"' AND DATA_OPLACENIA<='"+filtrDataDo.getValue()+"' AND STRAZAK_ID="+identyfikator;
            }
            ResultSet resultSet=statement.executeQuery(zapytaniePowiazaneSkladki);
            while (resultSet.next()){
                TabelaPowiazaneStrazacySkladkiFx tabelaPowiazaneStrazacySkladkiFx=new TabelaPowiazaneStrazacySkladkiFx();
                tabelaPowiazaneStrazacySkladkiFx.setIdentyfikatorSkladki(resultSet.getInt("Identyfikator"));
                tabelaPowiazaneStrazacySkladkiFx.setWysokoscSkladki(resultSet.getString("Wysokość Składki"));
                tabelaPowiazaneStrazacySkladkiFx.setSkladkaZaRok(resultSet.getString("skladkaZaRok"));
                tabelaPowiazaneStrazacySkladkiFx.setRodzajWplaty(resultSet.getString("Rodzaj wpłaty"));
                // The column that records who received the payment goes into przyjmujacySkladke,
                // which the receiver column shows.
                tabelaPowiazaneStrazacySkladkiFx.setPrzyjmujacySkladke(resultSet.getString("Kwotę Otrzymał"));
                tabelaPowiazaneStrazacySkladkiFx.setDataWplaty(convertToLocalDate(resultSet.getString("Data Uiszczenia")));
                powiazaneSkladki.add(tabelaPowiazaneStrazacySkladkiFx);
            }
            tabelaPowiazaneSkladki.setItems(powiazaneSkladki);
        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
        }finally {
            zamknij(connection);
        }
    }

    /**
     * Lists uniform items assigned to this record through UMUNDUROWANIE_WLASC, keeping id, name,
     * type and condition for each item.
     */
    private void wyswietlTabelePowiazaneUmundurowanie(){
        Connection connection=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            Statement statement=connection.createStatement();
            String zapytaniePowiazaneUmundurowanie="select UMUNDUROWANIE.UMUNDUROWANIE_ID as \"Identyfikator\", UMUNDUROWANIE.NAZWA as \"Nazwa\", UMUNDUROWANIE.RODZAJ as \"Rodzaj\", UMUNDUROWANIE.STAN as \"Stan\" from UMUNDUROWANIE, UMUNDUROWANIE_WLASC where UMUNDUROWANIE.UMUNDUROWANIE_ID=UMUNDUROWANIE_WLASC.UMUNDUROWANIE_ID and UMUNDUROWANIE_WLASC.STRAZAK_ID="+identyfikator;
            if (checkWlaczFiltr.isSelected()==true){
                zapytaniePowiazaneUmundurowanie="select UMUNDUROWANIE.UMUNDUROWANIE_ID as \"Identyfikator\", UMUNDUROWANIE.NAZWA as \"Nazwa\", UMUNDUROWANIE.RODZAJ as \"Rodzaj\", UMUNDUROWANIE.STAN as \"Stan\" from UMUNDUROWANIE, UMUNDUROWANIE_WLASC where UMUNDUROWANIE.UMUNDUROWANIE_ID=UMUNDUROWANIE_WLASC.UMUNDUROWANIE_ID and UMUNDUROWANIE_WLASC.STRAZAK_ID="+identyfikator;
            }
            ResultSet resultSet=statement.executeQuery(zapytaniePowiazaneUmundurowanie);
            while(resultSet.next()){
                TabelaPowiazaneStrazacyUmundurowanieFx tabelapowiazanestrazacyumundurowanieFx=new TabelaPowiazaneStrazacyUmundurowanieFx();
                tabelapowiazanestrazacyumundurowanieFx.setIdentyfikatorUmundurowania(resultSet.getInt("Identyfikator"));
                tabelapowiazanestrazacyumundurowanieFx.setNazwaUmundurowania(resultSet.getString("Nazwa"));
                tabelapowiazanestrazacyumundurowanieFx.setRodzaj(resultSet.getString("Rodzaj"));
                tabelapowiazanestrazacyumundurowanieFx.setStan(resultSet.getString("Stan"));
                powiazaneUmundurowanie.add(tabelapowiazanestrazacyumundurowanieFx);
            }
            tabelaPowiazaneUmundurowanie.setItems(powiazaneUmundurowanie);
        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
        }finally {
            zamknij(connection);
        }
    }

    /**
     * Lists award applications for this record. STRAZACY is joined only to restrict by id, and the
     * filter bounds DATA_WNIOSKU on both sides.
     */
    private void wyswietlTabelePowiazaneWnioskiOOdznaczenia(){
        Connection connection=null;
        try{
            connection=DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            Statement statement=connection.createStatement();
            String zapytaniePowiazaneWnioski="select WNIOSKI_ODZNACZENIA.WNIOSEK_ID as \"Identyfikator\", WNIOSKI_ODZNACZENIA.NAZWA_ODZNACZENIA AS \"Wnioskowane odznaczenie\", WNIOSKI_ODZNACZENIA.STATUS AS \"Status\", WNIOSKI_ODZNACZENIA.DATA_WNIOSKU as \"DataWniosku\" FROM WNIOSKI_ODZNACZENIA, STRAZACY WHERE STRAZACY.STRAZAK_ID=WNIOSKI_ODZNACZENIA.STRAZAK_ID AND STRAZACY.STRAZAK_ID="+identyfikator;
            if (checkWlaczFiltr.isSelected()==true){
                zapytaniePowiazaneWnioski="select WNIOSKI_ODZNACZENIA.WNIOSEK_ID as \"Identyfikator\", WNIOSKI_ODZNACZENIA.NAZWA_ODZNACZENIA AS \"Wnioskowane odznaczenie\", WNIOSKI_ODZNACZENIA.STATUS AS \"Status\", WNIOSKI_ODZNACZENIA.DATA_WNIOSKU as \"DataWniosku\" FROM WNIOSKI_ODZNACZENIA, STRAZACY WHERE STRAZACY.STRAZAK_ID=WNIOSKI_ODZNACZENIA.STRAZAK_ID AND DATA_WNIOSKU>='"+filtrDataOd.getValue()+"' AND DATA_WNIOSKU<='"+filtrDataDo.getValue()+"' AND STRAZACY.STRAZAK_ID="+identyfikator;
            }
            ResultSet resultSet=statement.executeQuery(zapytaniePowiazaneWnioski);
            while (resultSet.next()){
                TabelaPowiazaneStrazacyWnioskioOdznaczeniaFx tabelaPowiazaneStrazacyWnioskioOdznaczeniaFx=new TabelaPowiazaneStrazacyWnioskioOdznaczeniaFx();
                tabelaPowiazaneStrazacyWnioskioOdznaczeniaFx.setIdentyfikatorWniosku(resultSet.getInt("Identyfikator"));
                tabelaPowiazaneStrazacyWnioskioOdznaczeniaFx.setWnioskowaneOdznaczenie(resultSet.getString("Wnioskowane odznaczenie"));
                tabelaPowiazaneStrazacyWnioskioOdznaczeniaFx.setDataWniosku(convertToLocalDate(resultSet.getString("DataWniosku")));
                tabelaPowiazaneStrazacyWnioskioOdznaczeniaFx.setStatus(resultSet.getString("Status"));
                powiazaneWnioski.add(tabelaPowiazaneStrazacyWnioskioOdznaczeniaFx);
            }
            tabelaPowiazaneWnioski.setItems(powiazaneWnioski);
        }catch (SQLException s){
            log.error(s);
        }catch (Exception e){
            log.error(e);
        }finally {
            zamknij(connection);
        }
    }

    /**
     * Rebuilds the duties table from scratch on every call. The rows are read into
     * powiazaneDyzury, a new TabelaUniwersalna is built with five column captions, and it replaces
     * whatever the host pane held.
     */
    private void wyswietlTabelePowiazaneDyzury(){
        // The captions are listed in the same order in which wartosc1 to wartosc5 are filled
        // below.
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("Numer");
        nazwyKolumn.add("Rodzaj");
        nazwyKolumn.add("Czas rozpoczęcia");
        nazwyKolumn.add("Czas zakończenia");
        nazwyKolumn.add("Czas trwania");

        String sql = "SELECT DYZURY.WIERSZ_ID as Identyfikator, DYZURY.NUMER as Numer, DYZURY.RODZAJ as Rodzaj, DATE(DYZURY.CZAS_ROZPOCZECIA) ||' ' ||TIME(DYZURY.CZAS_ROZPOCZECIA) AS czasRozpoczecia, DATE(DYZURY.CZAS_ZAKONCZENIA) ||' ' ||TIME(DYZURY.CZAS_ZAKONCZENIA) AS czasZakonczenia, DYZURY.CZAS_TRWANIA as czasTrwania FROM DYZURY, DYZURY_DYZURUJACY WHERE DYZURY.WIERSZ_ID = DYZURY_DYZURUJACY.DYZUR_ID AND DYZURY_DYZURUJACY.STRAZAK_ID=" + identyfikator + "";

        if (checkWlaczFiltr.isSelected()==true){
            // The filtered variant bounds only the duty's start date on both sides, so a duty that
            // starts inside the range and ends after it is still listed.
            sql = "SELECT DYZURY.WIERSZ_ID as Identyfikator, DYZURY.NUMER as Numer, DYZURY.RODZAJ as Rodzaj, DATE(DYZURY.CZAS_ROZPOCZECIA) ||' ' ||TIME(DYZURY.CZAS_ROZPOCZECIA) AS czasRozpoczecia, DATE(DYZURY.CZAS_ZAKONCZENIA) ||' ' ||TIME(DYZURY.CZAS_ZAKONCZENIA) AS czasZakonczenia, DYZURY.CZAS_TRWANIA as czasTrwania FROM DYZURY, DYZURY_DYZURUJACY WHERE DATE(DYZURY.CZAS_ROZPOCZECIA)>='"+filtrDataOd.getValue()+"' AND DATE(DYZURY.CZAS_ROZPOCZECIA)<='"+filtrDataDo.getValue()+"' AND DYZURY.WIERSZ_ID = DYZURY_DYZURUJACY.DYZUR_ID AND DYZURY_DYZURUJACY.STRAZAK_ID=" + identyfikator + "";
        }

        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                ModelUniwersalnyTabeliFx dana = new ModelUniwersalnyTabeliFx();
                dana.setIdentyfikatorPozycji(resultSet.getInt("Identyfikator"));
                dana.setWartosc1(resultSet.getString("Numer"));
                dana.setWartosc2(resultSet.getString("Rodzaj"));
                dana.setWartosc3(resultSet.getString("czasRozpoczecia"));
                dana.setWartosc4(resultSet.getString("czasZakonczenia"));
                dana.setWartosc5(resultSet.getString("czasTrwania"));
                powiazaneDyzury.add(dana);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception es) {
            log.error(es);
        } finally {
            zamknij(connection);
        }
        // Building the table after the finally block means a failed query still replaces the old
        // table with one made from the list as it then stands.
        TabelaUniwersalna tabelaUniwersalna = new TabelaUniwersalna(nazwyKolumn, powiazaneDyzury);
        anchorPaneTabelaPowiazaneDyzury.getChildren().clear();
        TableView<ModelUniwersalnyTabeliFx> tabela = tabelaUniwersalna.getTabela();
        // The first pref sizes copy the pane's current size. The bindings below then keep the
        // table matched to the pane as the window is resized.
        tabela.setPrefWidth(anchorPaneTabelaPowiazaneDyzury.getWidth());
        tabela.setPrefHeight(anchorPaneTabelaPowiazaneDyzury.getHeight());
        anchorPaneTabelaPowiazaneDyzury.getChildren().add(tabela);
        tabela.prefWidthProperty().bind(anchorPaneTabelaPowiazaneDyzury.widthProperty());
        tabela.prefHeightProperty().bind(anchorPaneTabelaPowiazaneDyzury.heightProperty());
        // Each rebuild installs a new handler on the new table. On a primary-button double press
        // it opens the duty preview for the selected row's getIdentyfikatorPozycji.
        tabela.setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (event.isPrimaryButtonDown()&&event.getClickCount()==2){
                    try {
                        FXMLLoader fxmlLoader=new FXMLLoader();
                        fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Dyzury/DyzurPodglad.fxml"));
                        Scene scene=new Scene(fxmlLoader.load());
                        Stage stage=new Stage();
                        stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                        URL url=getClass().getResource(Stale.stylOkienPodgladu);
                        if(url==null){
                            log.error("Resource not found. Aborting.");
                            System.exit(-1);
                        }
                        String css=url.toExternalForm();
                        scene.getStylesheets().add(css);
                        stage.setTitle("Podgląd Dyżuru");
                        stage.setScene(scene);
                        DyzuryPodgladKontroler controller=fxmlLoader.getController();
                        controller.przekazanieParametrow(tabela.getSelectionModel().getSelectedItem().getIdentyfikatorPozycji());
                        stage.show();
                    }catch (IOException e){
                        log.error(e);
                    }
                }
            }
        });
    }

    /**
     * Binds each training column by property name. PropertyValueFactory resolves the names by
     * reflection, so a name that matches no property or getter on the model leaves that column
     * blank without a compile error.
     */
    private void konfigurujTabeleSzkolenia(){
        kolumnaSzkoleniaNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
        kolumnaSzkoleniaDataRozpoczecia.setCellValueFactory(new PropertyValueFactory<>("dataRozpoczecia"));
        kolumnaSzkoleniaDataZakonczenia.setCellValueFactory(new PropertyValueFactory<>("dataZakonczenia"));
        kolumnaSzkoleniaDataWaznosci.setCellValueFactory(new PropertyValueFactory<>("dataWaznosci"));
        kolumnaSzkoleniaUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));
        kolumnaSzkoleniaNumerZaswiadczenia.setCellValueFactory(new PropertyValueFactory<>("numerZaswiadczenia"));
        tabelaSzkolenia.setItems(szkolenia);
    }

    /**
     * Binds the decoration columns. The legitimation column reads numerLegitymacji from the model.
     */
    private void konfigurujTabeleOdznaczenia(){
        kolumnaOdznaczeniaNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
        kolumnaOdznaczeniaDataNadania.setCellValueFactory(new PropertyValueFactory<>("dataNadania"));
        kolumnaOdznaczeniaNumerLegity.setCellValueFactory(new PropertyValueFactory<>("numerLegitymacji"));
        kolumnaOdznaczeniaUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));
        tabelaOdznaczenia.setItems(odznaczenia);
    }

    /**
     * Binds the examination columns to the model's name, date, expiry, certificate number and
     * notes properties.
     */
    private void konfigurujTabeleBadania(){
        kolumnaBadaniaNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
        kolumnaBadaniaDataBadania.setCellValueFactory(new PropertyValueFactory<>("dataBadania"));
        kolumnaBadaniaDataWaznosci.setCellValueFactory(new PropertyValueFactory<>("dataWaznosci"));
        kolumnaBadaniaNrZaswiadczenia.setCellValueFactory(new PropertyValueFactory<>("numerZaswiadczenia"));
        kolumnaBadaniaUwagi.setCellValueFactory(new PropertyValueFactory<>("uwagi"));
        tabelaBadania.setItems(badania);
    }

    /**
     * Binds the service history columns. The position column reads stanowiskoFunkcja, which the
     * loader fills from RODZAJ.
     */
    private void konfigurujTabelePrzebieg(){
        kolumnaPrzebiegStanowisko.setCellValueFactory(new PropertyValueFactory<>("stanowiskoFunkcja"));
        kolumnaPrzebiegDataRozp.setCellValueFactory(new PropertyValueFactory<>("dataRozpoczecia"));
        kolumnaPrzebiegDataZak.setCellValueFactory(new PropertyValueFactory<>("dataZakonczenia"));
        kolumnaPrzebiegOpis.setCellValueFactory(new PropertyValueFactory<>("opis"));
        tabelaPrzebiegSluzby.setItems(przebiegiSluzby);
    }

    /**
     * Sets up the file table. Text columns bind by property name, and the action column gets a
     * custom cell with a two-item menu acting on the row's file.
     */
    private void konfigurujTabelePliki(){
        kolumnaPlikiNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
        kolumnaPlikiFormat.setCellValueFactory(new PropertyValueFactory<>("format"));
        kolumnaPlikiKategoria.setCellValueFactory(new PropertyValueFactory<>("kategoria"));
        kolumnaPlikiSzczegoly.setCellValueFactory(new PropertyValueFactory<>("informacje"));
        kolumnaPlikiDataDodania.setCellValueFactory(new PropertyValueFactory<>("dataDodania"));
        // The action column's value is the row object itself, wrapped in a property, so updateItem
        // receives the whole StrazakPlikFx.
        kolumnaPlikiAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty<>(cellData.getValue()));

        tabelaPliki.setItems(pliki);

        kolumnaPlikiAkcja.setCellFactory((column) -> {
            return new TableCell<StrazakPlikFx, StrazakPlikFx>() {
                // Each cell creates one MenuButton and reuses it. Because cells are recycled
                // across rows, updateItem rebinds both menu actions every time so they act on the
                // row now shown.
                MenuButton menuButton = utworzPrzyciskWTabeliDokumentyMenu("");

                @Override
                protected void updateItem(StrazakPlikFx item, boolean empty) {
                    super.updateItem(item, empty);
                    if (empty) {
                        setGraphic(null);
                    } else if (!empty) {
                        setGraphic(menuButton);
                        menuButton.getItems().get(0).setOnAction(event -> {
                            // Only the exact lowercase formats png, jpg and gif open the built-in
                            // image viewer. Any other value, including PNG in capitals, goes to
                            // the document path, which hands the file to the system.
                            if ("png".equals(item.getFormat())||"jpg".equals(item.getFormat())||"gif".equals(item.getFormat())) {
                                podgladZdjecia(item.getIdentyfikator(), item.getFormat(),item.getNazwa());
                            }else {
                                podgladDokument(item.getIdentyfikator(), item.getFormat(),item.getNazwa());
                            }
                        });
                        // Item 1 is Zapisz plik na dysku, matching the order in which
                        // utworzPrzyciskWTabeliDokumentyMenu adds the two items.
                        menuButton.getItems().get(1).setOnAction(event -> {
                            zapiszPlikNaDysku(item);
                        });
                    }
                }
            };
        });
    }

    /**
     * Binds the action columns. The alarm time column shows the timestamp parsed by the loader.
     */
    private void konfigurujTabelePowiazaneAkcje(){
        kolumnaPowiazaneAkcjeNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
        kolumnaPowiazaneAkcjeRodzaj.setCellValueFactory(new PropertyValueFactory<>("rodzaj"));
        kolumnaPowiazaneAkcjeCzasZaalarmowania.setCellValueFactory(new PropertyValueFactory<>("czasAlarmu"));
        kolumnaPowiazaneAkcjeCzasUdzialu.setCellValueFactory(new PropertyValueFactory<>("czasUdzialu"));
        tabelaPowiazaneAkcje.setItems(powiazaneAkcje);
    }

    /**
     * Binds the event columns, including duration and the person's role in the event.
     */
    private void konfigurujTabelePowiazaneWydarzenia(){
        tabelaPowkolumnaPowiazaneWydarzeniaNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
        tabelaPowkolumnaPowiazaneWydarzeniaRodzaj.setCellValueFactory(new PropertyValueFactory<>("rodzaj"));
        tabelaPowkolumnaPowiazaneWydarzeniaCzasRozpoczecia.setCellValueFactory(new PropertyValueFactory<>("czasRozpoczecia"));
        tabelaPowkolumnaPowiazaneWydarzeniaCzasZakonczenia.setCellValueFactory(new PropertyValueFactory<>("czasZakonczenia"));
        tabelaPowkolumnaPowiazaneWydarzeniaCzasTrwania.setCellValueFactory(new PropertyValueFactory<>("czasTrwania"));
        tabelaPowkolumnaPowiazaneWydarzeniaFunkcja.setCellValueFactory(new PropertyValueFactory<>("funkcja"));
        tabelaPowiazaneWydarzenia.setItems(powiazaneWydarzenia);
    }

    /**
     * Binds the competition columns. The two role columns read funkcjaWCwiczeniuBojowym and
     * funkcjaWSztafecie.
     */
    private void konfigurujTabelePowiazaneZawody(){
        kolumnaPowiazaneZawodyNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
        kolumnaPowiazaneZawodyRodzaj.setCellValueFactory(new PropertyValueFactory<>("rodzaj"));
        kolumnaPowiazaneZawodyMiejsce.setCellValueFactory(new PropertyValueFactory<>("miejsce"));
        kolumnaPowiazaneZawodyCzasRozpoczecia.setCellValueFactory(new PropertyValueFactory<>("czasRozpoczecia"));
        kolumnaPowiazaneZawodyCzasZakonczenia.setCellValueFactory(new PropertyValueFactory<>("czasZakonczenia"));
        kolumnaPowiazaneZawodyFunkcjaWBojowce.setCellValueFactory(new PropertyValueFactory<>("funkcjaWCwiczeniuBojowym"));
        kolumnaPowiazaneZawodyFunkcjaWSztafecie.setCellValueFactory(new PropertyValueFactory<>("funkcjaWSztafecie"));
        tabelaPowiazaneZawody.setItems(powiazaneZawody);
    }

    /**
     * Binds the other-activity columns in the same layout as the events table.
     */
    private void konfigurujTabelePowiazaneInneDzialania(){
        kolumnaPowiazaneinneDzialaniaNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwa"));
        kolumnaPowiazaneinneDzialaniaRodzaj.setCellValueFactory(new PropertyValueFactory<>("rodzaj"));
        kolumnaPowiazaneinneDzialaniaCzasRozpoczecia.setCellValueFactory(new PropertyValueFactory<>("czasRozpoczecia"));
        kolumnaPowiazaneinneDzialaniaCzasZakonczenia.setCellValueFactory(new PropertyValueFactory<>("czasZakonczenia"));
        kolumnaPowiazaneinneDzialaniaCzasTrwania.setCellValueFactory(new PropertyValueFactory<>("czasTrwania"));
        kolumnaPowiazaneinneDzialaniaFunkcja.setCellValueFactory(new PropertyValueFactory<>("funkcja"));
        tabelaPowiazaneInneDzialania.setItems(powiazaneInneDzialania);
    }

    /**
     * Binds the dues columns, one per value the loader reads from SKLADKI.
     */
    private void konfigurujTabelePowiazaneSkaldki(){
        kolumnaPowiazaneSkladkiWysokosc.setCellValueFactory(new PropertyValueFactory<>("wysokoscSkladki"));
        kolumnaPowiazaneSkladkiSkladkaZaRok.setCellValueFactory(new PropertyValueFactory<>("skladkaZaRok"));
        kolumnaPowiazaneSkladkiRodzajWplaty.setCellValueFactory(new PropertyValueFactory<>("rodzajWplaty"));
        kolumnaPowiazaneSkladkiPrzyjmujacySkladke.setCellValueFactory(new PropertyValueFactory<>("przyjmujacySkladke"));
        kolumnaPowiazaneSkladkiDataWplaty.setCellValueFactory(new PropertyValueFactory<>("dataWplaty"));
        tabelaPowiazaneSkladki.setItems(powiazaneSkladki);
    }

    /**
     * Binds the application columns for the requested decoration, application date and status.
     */
    private void konfigurujTabelePowiazaneWnioskioOdznaczenia(){
        kolumnaPowiazaneWnioskiWnioskowaneOdznaczenie.setCellValueFactory(new PropertyValueFactory<>("wnioskowaneOdznaczenie"));
        kolumnaPowiazaneWnioskiDataWniosku.setCellValueFactory(new PropertyValueFactory<>("dataWniosku"));
        kolumnaPowiazaneWnioskiStatus.setCellValueFactory(new PropertyValueFactory<>("status"));
        tabelaPowiazaneWnioski.setItems(powiazaneWnioski);
    }

    /**
     * Binds the uniform columns. The name column reads nazwaUmundurowania, not nazwa.
     */
    private void konfigurujTabelePowiazaneUmundurowanie(){
        kolumnaPowiazaneUmundurowanieNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaUmundurowania"));
        kolumnaPowiazaneUmundurowanieRodzaj.setCellValueFactory(new PropertyValueFactory<>("rodzaj"));
        kolumnaPowiazaneUmundurowanieStan.setCellValueFactory(new PropertyValueFactory<>("stan"));
        tabelaPowiazaneUmundurowanie.setItems(powiazaneUmundurowanie);
    }

    /**
     * Runs once from initialize. The duties table is left out because it is created at load time,
     * and the placeholders give each empty table a message instead of a blank area.
     */
    private void ustawieniaTabel(){
        konfigurujTabeleSzkolenia();
        konfigurujTabeleOdznaczenia();
        konfigurujTabeleBadania();
        konfigurujTabelePrzebieg();
        konfigurujTabelePliki();
        konfigurujTabelePowiazaneAkcje();
        konfigurujTabelePowiazaneInneDzialania();
        konfigurujTabelePowiazaneSkaldki();
        konfigurujTabelePowiazaneZawody();
        konfigurujTabelePowiazaneUmundurowanie();
        konfigurujTabelePowiazaneWnioskioOdznaczenia();
        konfigurujTabelePowiazaneWydarzenia();
        tabelaBadania.setPlaceholder(new Label("Brak pozycji spełniajacych kryteria"));
        tabelaOdznaczenia.setPlaceholder(new Label("Brak pozycji spełniajacych kryteria"));
        tabelaPliki.setPlaceholder(new Label("Brak plików"));
        tabelaPowiazaneAkcje.setPlaceholder(new Label("Brak pozycji spełniajacych kryteria"));
        tabelaPowiazaneInneDzialania.setPlaceholder(new Label("Brak pozycji spełniajacych kryteria"));
        tabelaPowiazaneSkladki.setPlaceholder(new Label("Brak pozycji spełniajacych kryteria"));
        tabelaPowiazaneUmundurowanie.setPlaceholder(new Label("Brak pozycji spełniajacych kryteria"));
        tabelaPowiazaneWnioski.setPlaceholder(new Label("Brak pozycji spełniajacych kryteria"));
        tabelaPowiazaneWydarzenia.setPlaceholder(new Label("Brak pozycji spełniajacych kryteria"));
        tabelaPowiazaneZawody.setPlaceholder(new Label("Brak pozycji spełniajacych kryteria"));
        tabelaPrzebiegSluzby.setPlaceholder(new Label("Brak pozycji spełniajacych kryteria"));
        tabelaSzkolenia.setPlaceholder(new Label("Brak pozycji spełniajacych kryteria"));
    }

    /**
     * Prints the report for the current id. With the filter on, it passes the pickers' ISO date
     * strings so the report can match the date range of the tables shown.
     */
    public void drukujRaport() {
        if(checkWlaczFiltr.isSelected()==true){
            StrazacyRaport strazacyRaport=new StrazacyRaport(identyfikator,true,filtrDataOd.getValue().toString(),filtrDataDo.getValue().toString());
            strazacyRaport.drukujRaport();
        }else {
            StrazacyRaport strazacyRaport=new StrazacyRaport(identyfikator);
            strazacyRaport.drukujRaport();
        }
    }

    /**
     * Shows the filter checkbox and date controls only while the outer linked tab is selected.
     * This only changes visibility: a ticked filter stays in force for the queries while the
     * controls are hidden.
     */
    private void sprawdzCzyDanaZakladkaWymagaPaneluFiltrow() {
        if (panelZakladek.getSelectionModel().getSelectedItem()==zakladkaPowiazane){
            checkWlaczFiltr.setVisible(true);
            labelFitrDataOd.setVisible(true);
            filtrDataOd.setVisible(true);
            labelFitrDataDo.setVisible(true);
            filtrDataDo.setVisible(true);
        }else {
            checkWlaczFiltr.setVisible(false);
            labelFitrDataOd.setVisible(false);
            filtrDataOd.setVisible(false);
            labelFitrDataDo.setVisible(false);
            filtrDataDo.setVisible(false);
        }
    }

    /**
     * Adds the caption and picker pairs to the bottom toolbar, resets their dates and makes every
     * picker change reload all linked tables at once.
     */
    private void dodajPanelFiltrow() {
        filtrDataOd.setPrefWidth(130);
        filtrDataDo.setPrefWidth(130);
        ustawienieDatDlaFiltrow();
        filtrDataOd.setOnAction(event -> pobierzIWyswietlDaneWTabelachPowiazanych());
        filtrDataDo.setOnAction(event -> pobierzIWyswietlDaneWTabelachPowiazanych());
        toolBarDol.getItems().addAll(labelFitrDataOd,filtrDataOd,labelFitrDataDo,filtrDataDo);
    }

    /**
     * Sets the range from the first of January of the current year to today, so enabling the
     * filter first shows the current year so far.
     */
    private void ustawienieDatDlaFiltrow() {
        Calendar cal = new GregorianCalendar();
        int miesiac = cal.get(Calendar.MONTH);
        int rok = cal.get(Calendar.YEAR);
        int dzien = cal.get(Calendar.DAY_OF_MONTH);
        filtrDataOd.setValue(LocalDate.of(rok, 1, 1));
        filtrDataDo.setValue(LocalDate.now());
    }

    /**
     * Reads the ZDJECIE blob for this record from the SQLite STRAZACY table. It writes the blob to
     * zdjecie.jpg in the working directory in 1024-byte chunks, then decodes that file into the
     * frame, scaled to fit 200 by 250 with the aspect ratio kept.
     */
    private void podgladZdjeciaStrazaka(){
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;

        try{
            connectionSQLite=DbManager.getConnectionToSQLite();
            String sql = "SELECT *FROM STRAZACY WHERE STRAZAK_ID=" +identyfikator+" ";
            preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            resultSetSQLite = preparedStatementSQLite.executeQuery();
            if (resultSetSQLite.next()){
                InputStream is = resultSetSQLite.getBinaryStream("ZDJECIE");
                // Every preview writes to the same relative file name, so each opened record
                // overwrites the photo file left by the one before.
                OutputStream os = new FileOutputStream(new File("zdjecie.jpg"));
                byte[] content = new byte[1024];
                int size = 150;
                while ((size = is.read(content)) != -1) {
                    os.write(content, 0, size);
                }
                os.close();
                is.close();
                // This Image constructor loads synchronously, so the pixels are already decoded
                // when the file is later overwritten by another preview.
                Image images = new Image("file:zdjecie.jpg", 200, 250, true, true);
                ramkaZdjecia.setImage(images);
            }
            // The resources are closed here and again in finally. Closing an already closed JDBC
            // object does nothing, so the second round only matters after an exception.
            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();
        }catch (Exception e){
            log.error(e);
        }finally {
            try{
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            }catch (Exception e){/*zostawiamy puste - do ogarnięcia */}
        }
    }

    /**
     * Saves the stored photo through a save dialog owned by this window. Cancelling returns null
     * and ends the method before any query runs.
     */
    private void ZapiszZdjecieDoPliku(){
        FileChooser fileChooser=new FileChooser();
        fileChooser.setTitle("Zapisz zdjęcie");
        Stage stage = (Stage) przyciskEdycja.getScene().getWindow();
        File plik=fileChooser.showSaveDialog(stage);
        if (plik == null) {
            return;
        }
        String filename=plik.getAbsolutePath();
        byte[] imagedata= null;
        String formatzdjecia1="";
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;
        try {
            connectionSQLite=DbManager.getConnectionToSQLite();
            // The id is spliced inside quotes here. SQLite compares the text with the integer
            // column through type affinity, so the row is still found.
            String sql = "select * from STRAZACY where STRAZAK_ID='" + identyfikator+"' ";
            preparedStatementSQLite=connectionSQLite.prepareStatement(sql);
            resultSetSQLite=preparedStatementSQLite.executeQuery();
            if (resultSetSQLite.next()){
                imagedata = resultSetSQLite.getBytes("zdjecie");
                formatzdjecia1=resultSetSQLite.getString("format");
            }
            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();
        }catch (Exception e){
            log.error(e);
        }finally {
            try{
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            }catch (Exception e){/*zostawiamy puste - do ogarnięcia */}
        }
        // The stored format is appended to the chosen path. A chosen name of foto with format jpg
        // gives foto.jpg, while a chosen name that already ends in .jpg gives foto.jpg.jpg.
        File file=new File(filename+"."+formatzdjecia1);
        // Opening FileOutputStream creates or truncates the target, and try-with-resources closes
        // it after the explicit close as well.
        try (FileOutputStream fop=new FileOutputStream(file)){

            if (!file.exists()){
                file.createNewFile();
            }
            fop.write(imagedata);
            fop.flush();
            fop.close();
            Alert alert = new Alert(Alert.AlertType.INFORMATION);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Powodzenie!");
            alert.setContentText("Zdjęcie zostało zapisane.");
            alert.showAndWait();
        } catch (IOException e) {
            log.error(e);
        }
    }
    
    /**
     * Builds a personal-data consent statement from the DOCX template at
     * Stale.wzorOswiadczenieOchronaDanychOsobowych through XDocReport with Velocity. It fills
     * today's date, the full name, the role and a fixed unit prefix from the text fields, then
     * lets the user open the file, show its folder or do nothing.
     */
    public void ochronaDanych(){
        Calendar cal=new GregorianCalendar();
        // The time uses dots instead of colons, so the time and date can go straight into the
        // output file name.
        SimpleDateFormat sdf=new SimpleDateFormat("HH.mm.ss");
        SimpleDateFormat sdf1=new SimpleDateFormat("yyyy.MM.dd");
        String czasAktualny=sdf.format(cal.getTime());
        String dataAktualna=sdf1.format(cal.getTime());
        String rImie = tekstImie.getText();
        String rNazwisko=tekstNazwisko.getText();
        String rFunkcja=tekstFunkcja.getText();

        try {
            InputStream in = new FileInputStream(new File(Stale.wzorOswiadczenieOchronaDanychOsobowych));
            IXDocReport report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
            IContext context = report.createContext();
            context.put("data",dataAktualna);
            context.put("osp5",rImie+" "+rNazwisko);
            context.put("funkcja",rFunkcja);
            context.put("jednostka","OSP ");
            context.put("osp7",", "+dataAktualna);
            // The result goes to a relative folder as
            // HH.mm.ss_yyyy.MM.dd_surname_ZgodaPrzetwarzanieDanychOsobowych.docx. If that folder
            // does not exist, opening the stream throws and the error is only logged.
            String sciezka="ZarzadzanieOSP/Oswiadczenia/OchronaDanychOsobowych/"+czasAktualny+"_"+dataAktualna+"_"+rNazwisko+"_ZgodaPrzetwarzanieDanychOsobowych.docx";
            OutputStream out = new FileOutputStream(new File(sciezka));
            report.process(context, out);
            Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
            alert.setTitle("Co chcesz zrobić z wygenerowanym oświadczeniem");
            alert.setHeaderText("Oświadczenie w formacie DOCX został pomyślnie wygenerowane.");
            alert.setContentText("Co chcesz z nim zrobić:");
            ButtonType buttonTypeOne = new ButtonType("Otwórz dokument");
            ButtonType buttonTypeTwo = new ButtonType("Pokaż w folderze");
            ButtonType buttonTypeCancel = new ButtonType("Nic nie rób", ButtonBar.ButtonData.CANCEL_CLOSE);
            alert.getButtonTypes().setAll(buttonTypeOne,buttonTypeTwo, buttonTypeCancel);
            Optional<ButtonType> result2 = alert.showAndWait();
            if (result2.get() == buttonTypeOne){
                // Desktop.browse is given the file's URI and opens it, or the folder in the next
                // branch, with the system's default handler.
                Desktop.getDesktop().browse(new File(sciezka).toURI());
            }else if (result2.get() == buttonTypeTwo){
                Desktop.getDesktop().browse(new File("ZarzadzanieOSP/Oswiadczenia/OchronaDanychOsobowych/").toURI());
            }
        } catch (IOException e) {
            log.error(e);
        } catch (XDocReportException e) {
            log.error(e);
        }
    }

    /**
     * Builds the file action menu with preview at index 0 and save at index 1. The cell code picks
     * items by those positions, so their order must stay as it is. An empty caption leaves only
     * the icon.
     */
    private MenuButton utworzPrzyciskWTabeliDokumentyMenu(String tekstPrzycisku) {
        MenuItem menuItem1 = new MenuItem("Podgląd pliku");
        MenuItem menuItem2 = new MenuItem("Zapisz plik na dysku");

        Image imagePodglad = new Image(getClass().getResourceAsStream(Stale.ikonaPodglad_15px));
        menuItem1.setGraphic(new ImageView(imagePodglad));
        Image imageZapisz = new Image(getClass().getResourceAsStream(Stale.ikonaSave_15px));
        menuItem2.setGraphic(new ImageView(imageZapisz));

        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1, menuItem2);
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);
        return menuButton;
    }

    /**
     * Saves one attachment blob. The dialog proposes the stored NAZWA, the PLIK and FORMAT columns
     * are fetched by PLIK_ID, and the extension is appended to the chosen path the same way as for
     * the photo.
     */
    private void zapiszPlikNaDysku(StrazakPlikFx plikPrzekazany) {
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Zapisz plik");
        fileChooser.setInitialFileName(plikPrzekazany.getNazwa());
        Stage stage = (Stage) przyciskEdycja.getScene().getWindow();
        File plik = fileChooser.showSaveDialog(stage);
        if (plik == null) {
            return;
        }
        String filename = plik.getAbsolutePath();
        byte[] imagedata = null;
        String formatPliku1 = "";
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;
        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            String sql = "select * from PLIKI_STRAZAKA where PLIK_ID='" + plikPrzekazany.getIdentyfikator() +"'";
            // Writes the generated SQL to the debug log before it runs.
            log.debug(sql);
            preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            resultSetSQLite = preparedStatementSQLite.executeQuery();
            if (resultSetSQLite.next()) {
                imagedata = resultSetSQLite.getBytes("PLIK");
                formatPliku1 = resultSetSQLite.getString("FORMAT");
            }
            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) { /*zostawiamy puste - do ogarnięcia */ }
        }
        // The chosen name x with FORMAT pdf is written as x.pdf. If the dialog result already
        // carries the extension, it ends up twice.
        File file = new File(filename + "." + formatPliku1);
        try (FileOutputStream fop = new FileOutputStream(file)) {

            if (!file.exists()) {
                file.createNewFile();
            }
            fop.write(imagedata);
            fop.flush();
            fop.close();
            Alert alert = new Alert(Alert.AlertType.INFORMATION);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Powodzenie!");
            alert.setContentText("Plik został zapisany we wskazanym miejscu.");
            alert.showAndWait();
        } catch (IOException e) {
            log.error(e);
        }
    }

    /**
     * Opens a stored document outside the application. The blob is written to a working-directory
     * file named after NAZWA, moved into ZarzadzanieOSP\Tymczasowe, and that copy is handed to
     * Desktop.browse so the system's default program shows it.
     */
    private void podgladDokument(int identyfikator, String format,String nazwa) {
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;
        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            String sql = "SELECT *FROM PLIKI_STRAZAKA WHERE PLIK_ID=" + identyfikator + "";
            preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            resultSetSQLite = preparedStatementSQLite.executeQuery();
            if (resultSetSQLite.next()) {
                InputStream is = resultSetSQLite.getBinaryStream("PLIK");
                OutputStream os = new FileOutputStream(new File(nazwa));
                byte[] content = new byte[1024];
                int size = 150;
                while ((size = is.read(content)) != -1) {
                    os.write(content, 0, size);
                }
                os.close();
                is.close();
                Image images;
                images = new Image("file:" + nazwa, 200, 250, true, true);
                // fileCopyUsingFileStreams deletes its source after copying, so this acts as a
                // move and no copy stays in the working directory.
                fileCopyUsingFileStreams(nazwa, "ZarzadzanieOSP\\Tymczasowe\\" + nazwa);
                String sciezka = "ZarzadzanieOSP\\Tymczasowe\\" + nazwa;
                Desktop.getDesktop().browse(new File(sciezka).toURI());
            }
            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) { /*zostawiamy puste - do ogarnięcia */ }
        }
    }

    /**
     * Previews an image attachment inside the application. The blob is written to a
     * working-directory file named after NAZWA, decoded at full size, and the Image is passed to
     * the PodgladZdjecia window before it is shown.
     */
    private void podgladZdjecia(int identyfikator, String format,String nazwa) {
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;
        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            String sql = "SELECT *FROM  PLIKI_STRAZAKA WHERE PLIK_ID=" + identyfikator + "";
            preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            resultSetSQLite = preparedStatementSQLite.executeQuery();
            if (resultSetSQLite.next()) {
                InputStream is = resultSetSQLite.getBinaryStream("PLIK");
                OutputStream os = new FileOutputStream(new File(nazwa));
                byte[] content = new byte[1024];
                int size = 150;
                while ((size = is.read(content)) != -1) {
                    os.write(content, 0, size);
                }
                os.close();
                is.close();
                Image images;
                // The single-argument constructor loads synchronously, so the image is complete
                // before it reaches the viewer controller.
                images = new Image("file:" + nazwa);
                try {
                    FXMLLoader fxmlLoader = new FXMLLoader();
                    fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/PodgladZdjecia.fxml"));
                    Scene scene = new Scene(fxmlLoader.load());
                    Stage stage = new Stage();
                    // The viewer borrows the small-window stylesheet constant. A missing resource
                    // ends the application like the other windows.
                    URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                    if (url == null) {
                        log.error("Resource not found. Aborting.");
                        System.exit(-1);
                    }
                    String css = url.toExternalForm();
                    scene.getStylesheets().add(css);
                    stage.setTitle("Podgląd Zdjęcia");
                    stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                    stage.setScene(scene);
                    PodgladZdjeciaKontroler controller = fxmlLoader.getController();
                    controller.przekazanieParametrow(images);
                    stage.show();
                } catch (IOException e) {
                    log.error(e);
                }
            }
            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) { /*zostawiamy puste - do ogarnięcia */ }
        }
    }

    /**
     * Copies a file in 1024-byte chunks, then deletes the source, so callers use it as a move. The
     * loop stops when read returns -1, and the delete result is not checked.
     */
    private static void fileCopyUsingFileStreams(String plikDoSkopiowania,String miejsceDocelowe) throws IOException
    {
        File fileToCopy = new File(plikDoSkopiowania);
        FileInputStream input = new FileInputStream(fileToCopy);
        File newFile = new File(miejsceDocelowe);
        FileOutputStream output = new FileOutputStream(newFile);
        byte[] buf = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buf)) > 0)
        {
            output.write(buf, 0, bytesRead);
        }
        input.close();
        output.close();
        File plikDoUsuniecia=new File(plikDoSkopiowania);
        plikDoUsuniecia.delete();
        }

    /**
     * Gives the three toolbar buttons CSS ids so the window stylesheet can style them by id.
     */
    private void ustawStyle(){
        przyciskRaport.setId("przycisk-raport");
        przyciskEdycja.setId("przycisk-edytuj");
        przyciskWybierzZdjecie.setId("przycisk-zdjecie");
    }

    /**
     * Reloads every linked table for the current id and filter state. The lists are emptied first
     * because each loader only appends. The duties table comes last and is rebuilt completely.
     */
    private void pobierzIWyswietlDaneWTabelachPowiazanych(){
        wyczyscListyPowiazanychDanych();
        wyswietlTabelePowiazaneAkcje();
        wyswietlTabelePowiazaneInneDzialania();
        wyswietlTabelePowiazaneSkladki();
        wyswietlTabelePowiazaneUmundurowanie();
        wyswietlTabelePowiazaneWnioskiOOdznaczenia();
        wyswietlTabelePowiazaneWydarzenia();
        wyswietlTabelePowiazaneZawody();
        wyswietlTabelePowiazaneDyzury();
    }

    /**
     * Empties all eight linked lists. The bound tables go blank at once, before their queries run.
     */
    private void wyczyscListyPowiazanychDanych() {
        powiazaneAkcje.clear();
        powiazaneInneDzialania.clear();
        powiazaneSkladki.clear();
        powiazaneUmundurowanie.clear();
        powiazaneWnioski.clear();
        powiazaneWydarzenia.clear();
        powiazaneZawody.clear();
        powiazaneDyzury.clear();
    }

    /**
     * Empties the lists behind the record's own tables, including the file list, which
     * przekazanieParametrow then refills.
     */
    private void wyczyscListyPodstawowe(){
        szkolenia.clear();
        odznaczenia.clear();
        badania.clear();
        przebiegiSluzby.clear();
        pliki.clear();
    }

    /**
     * Installs a key-press filter on the scene. Filters run in the capturing phase, before the
     * focused control handles the key, so Esc and the Ctrl shortcuts work while a table or field
     * has focus.
     */
    public void skrotyKlawiaturowe(Scene scene) {
        scene.addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent keyEvent) {
                KeyCodeCombination combination = new KeyCodeCombination(KeyCode.R, KeyCombination.CONTROL_DOWN);        //Deklaracja użytej skrótu klawiaturowego - dot. drukowania
                // Ctrl plus R prints the report; Ctrl plus E edits, unless the edit button is
                // disabled for an archived record.
                KeyCodeCombination combination1 = new KeyCodeCombination(KeyCode.E, KeyCombination.CONTROL_DOWN);
                KeyCodeCombination combination2 = new KeyCodeCombination(KeyCode.TAB, KeyCombination.CONTROL_ANY);
                // Esc closes the preview window through zatwierdzIZamknij.
                if (keyEvent.getCode().equals(KeyCode.ESCAPE)) {                    //Deklaracja co ma się stać po wcisnięcia klawisza ESC
                    zatwierdzIZamknij();
                } else if (combination.match(keyEvent)) {                  //Deklaracja co ma się stać po wcisnięcia klawisza wynikająca z deklaracji wyżej - dot. drukowania
                    drukujRaport();
                } else if (combination1.match(keyEvent) && !przyciskEdycja.isDisabled()) {
                    przejdzDoEdycji();
                } else if (combination2.match(keyEvent)) {
                }
            }
        });
    }

    /**
     * Closes the preview's Stage, found through the edit button. It works whether or not that
     * button is disabled.
     */
    void zatwierdzIZamknij() {
        Stage stage = (Stage) przyciskEdycja.getScene().getWindow();                //Metoda zamykająca okno
        stage.close();
    }

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        ustawieniaTabel();
        ustawStyle();
    }
}
