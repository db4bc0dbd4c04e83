/*
 * Keeps one user's PREFERENCJE row as JavaFX properties, along with per-module access flags, and
 * moves that row to and from the database over DbManager connections. pobierzPreferencje loads the
 * row whose name matches DbManager.USER, or fills a few defaults when there is none.
 * addPreferencje inserts a row with fixed column and flag defaults and records its generated key.
 * zaktualizujPreferencje, zapiszPreferencjeModulStartowy and
 * przywrocDomyslnePreferencjeWyswietlanieKolumnWPaneluGlownym then update the row addressed by
 * identyfikator, so identyfikator must be set first. The access flags never touch the database;
 * the setUprawniena methods fill them from dash-separated 1/0 text, and every database method logs
 * its exceptions instead of throwing them.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * No constructor is declared, so each property starts at its JavaFX default until
 * pobierzPreferencje, addPreferencje or the setters fill it: 0 for identyfikator, null for each
 * string and false for each flag. All fields are final property objects, so listeners and bindings
 * attached to them stay valid across reloads; a load changes values, never the objects.
 */
public class PreferencjeFx {
    /**
     * Shared by all instances. Each database method passes caught SQLException and other
     * exceptions to log.error, so failures show up in the log rather than as exceptions;
     * addPreferencje also returns 0.
     */
    private static final Logger log = Logger.getLogger(PreferencjeFx.class);
    /**
     * Key of the PREFERENCJE row this object mirrors (column PREFERENCJE_ID). Every UPDATE here
     * puts it into its WHERE clause. While it is 0, as after construction or when
     * pobierzPreferencje finds no row, those updates address PREFERENCJE_ID=0.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    /**
     * Written to NAZWA_UZYTKOWNIKA on insert and on full update. Loading does not search by this
     * field: pobierzPreferencje matches rows on DbManager.USER and then overwrites this value with
     * the stored one.
     */
    private final StringProperty nazwaUzytkownika = new SimpleStringProperty();
    /**
     * Theme name. It is set to Motyw_1 when no row is found, and it is written by
     * zaktualizujPreferencje or by the SQL text from getUpdateQueryMotyw.
     */
    private final StringProperty motyw = new SimpleStringProperty();
    /**
     * The fifteen flagaPokazOkno properties map one-to-one to POKAZ_OKNO_ columns.
     * pobierzPreferencje reads them with getBoolean, zaktualizujPreferencje writes them as 'true'
     * or 'false' text, and an insert sets every one to 'true'. When no row is found they keep
     * their previous values.
     */
    private final BooleanProperty flagaPokazOknoLiczbaStrazakow = new SimpleBooleanProperty();
    private final BooleanProperty flagaPokazOknoLiczbaAkcji = new SimpleBooleanProperty();
    private final BooleanProperty flagaPokazOknoLiczbaSprzetu = new SimpleBooleanProperty();
    private final BooleanProperty flagaPokazOknoLiczbaPojazdow = new SimpleBooleanProperty();
    private final BooleanProperty flagaPokazOknoLiczbaUmundurowania = new SimpleBooleanProperty();
    private final BooleanProperty flagaPokazOknoLiczbaWydarzen = new SimpleBooleanProperty();
    private final BooleanProperty flagaPokazOknoLiczbaZawodow = new SimpleBooleanProperty();
    private final BooleanProperty flagaPokazOknoLiczbaInnychDzialan = new SimpleBooleanProperty();
    private final BooleanProperty flagaPokazOknoLiczbaZebran = new SimpleBooleanProperty();
    private final BooleanProperty flagaPokazOknoLiczbaWplaconychSkladek = new SimpleBooleanProperty();
    private final BooleanProperty flagaPokazOknoSumaWplaconychSkladek = new SimpleBooleanProperty();
    private final BooleanProperty flagaPokazOknoLiczbaNadanychOdznaczen = new SimpleBooleanProperty();
    private final BooleanProperty flagaPokazOknoAktywnoscJednostki = new SimpleBooleanProperty();
    private final BooleanProperty flagaPokazOknoWstapieniaStrazakow = new SimpleBooleanProperty();
    private final BooleanProperty flagaPokazOknoModulRocznic = new SimpleBooleanProperty();
    /**
     * Saved on its own by zapiszPreferencjeModulStartowy, as well as by insert and full update. It
     * defaults to STRAZACY when no row is found.
     */
    private final StringProperty modulStartowy = new SimpleStringProperty();
    /**
     * Defaults to ADMINISTRATOR when no row is found. It is stored in ROLA_W_SYSTEMIE, but no
     * other member of this class reads it.
     */
    private final StringProperty rolaWSystemie = new SimpleStringProperty();
    /**
     * Like nazwaUzytkownika, it defaults to DbManager.USER when no row is found.
     */
    private final StringProperty nazwaWlasnaUzytkownika = new SimpleStringProperty();

    /**
     * The ten Kolumny properties mirror the *_KOLUMNY columns. Each holds a run of 1 and 0 tokens
     * joined by dashes, ending in a dash; for example ZEBRANIA_KOLUMNY holds '1-1-0-0-' after
     * insert. This class stores and returns them as plain text and never splits them.
     */
    private final StringProperty strazacyKolumny = new SimpleStringProperty();
    private final StringProperty akcjeKolumny = new SimpleStringProperty();
    private final StringProperty sprzetKolumny = new SimpleStringProperty();
    private final StringProperty zawodyKolumny = new SimpleStringProperty();
    private final StringProperty pojazdyKolumny = new SimpleStringProperty();
    private final StringProperty wydarzeniaKolumny = new SimpleStringProperty();
    private final StringProperty umundurowanieKolumny = new SimpleStringProperty();
    /**
     * cwiczeniaKolumny, dyzuryKolumny and zebraniaKolumny are the only three whose getters replace
     * a missing or short value with a fallback. The other seven Kolumny getters return whatever is
     * held, null included.
     */
    private final StringProperty cwiczeniaKolumny = new SimpleStringProperty();
    private final StringProperty dyzuryKolumny = new SimpleStringProperty();
    private final StringProperty zebraniaKolumny = new SimpleStringProperty();

    /**
     * Eight modules carry a triple of access flags: Podglad, Dodawanie and Edycja. Each triple is
     * filled together by its setUprawnienaModul method from one dash-separated schemat of at least
     * three tokens.
     */
    private final BooleanProperty dostepModulStrazacy_Podglad = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulStrazacy_Dodawanie = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulStrazacy_Edycja = new SimpleBooleanProperty();

    private final BooleanProperty dostepModulAkcje_Podglad = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulAkcje_Dodawanie = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulAkcje_Edycja = new SimpleBooleanProperty();

    private final BooleanProperty dostepModulSprzet_Podglad = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulSprzet_Dodawanie = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulSprzet_Edycja = new SimpleBooleanProperty();

    private final BooleanProperty dostepModulPojazdy_Podglad = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulPojazdy_Dodawanie = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulPojazdy_Edycja = new SimpleBooleanProperty();

    private final BooleanProperty dostepModulUmundurowanie_Podglad = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulUmundurowanie_Dodawanie = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulUmundurowanie_Edycja = new SimpleBooleanProperty();

    private final BooleanProperty dostepModulWydarzenia_Podglad = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulWydarzenia_Dodawanie = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulWydarzenia_Edycja = new SimpleBooleanProperty();

    private final BooleanProperty dostepModulZawody_Podglad = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulZawody_Dodawanie = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulZawody_Edycja = new SimpleBooleanProperty();

    private final BooleanProperty dostepModulInneDzialania_Podglad = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulInneDzialania_Dodawanie = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulInneDzialania_Edycja = new SimpleBooleanProperty();

    /**
     * The remaining ten modules have one flag each. Each flag is set by a setUprawnienaModul
     * method that compares its whole schemat with "1".
     */
    private final BooleanProperty dostepModulPrzypomnienia = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulOdznaczenia = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulStatystyki = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulArchiwum = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulInformacjeOJednostce = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulKreatorTabel = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulDokumenty = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulSkladkiCzlonkowskie = new SimpleBooleanProperty();
    private final BooleanProperty dostepModulDashboard = new SimpleBooleanProperty();
    /**
     * Set by setUprawnienaModulZebrania and read through isDostepModulZerania.
     */
    private final BooleanProperty dostepModulZerania = new SimpleBooleanProperty();

    /**
     * Returns the current value, which is 0 until a row is loaded or inserted. The other plain
     * getters follow the same pattern for their own property.
     */
    public int getIdentyfikator() {
        return identyfikator.get();
    }

    /**
     * Returns the field itself, so a binding made on it follows later changes from
     * setIdentyfikator, addPreferencje and pobierzPreferencje.
     */
    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    /**
     * Changing this points every later UPDATE from this object at another PREFERENCJE row. It does
     * not load that row's values into the other properties.
     */
    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public String getNazwaUzytkownika() {
        return nazwaUzytkownika.get();
    }

    public StringProperty nazwaUzytkownikaProperty() {
        return nazwaUzytkownika;
    }

    /**
     * The value set here is what insert and update store. pobierzPreferencje still looks up rows
     * by DbManager.USER, whatever this holds.
     */
    public void setNazwaUzytkownika(String nazwaUzytkownika) {
        this.nazwaUzytkownika.set(nazwaUzytkownika);
    }

    public String getMotyw() {
        return motyw.get();
    }

    public StringProperty motywProperty() {
        return motyw;
    }

    /**
     * getUpdateQueryMotyw and zaktualizujPreferencje read the value at call time, so set the theme
     * before building or running either.
     */
    public void setMotyw(String motyw) {
        this.motyw.set(motyw);
    }

    /**
     * The fifteen flag groups share one shape: is... returns the value, ...Property returns the
     * live object for binding, and set... stores a value in memory. Nothing reaches the database
     * until zaktualizujPreferencje runs.
     */
    public boolean isFlagaPokazOknoLiczbaStrazakow() {
        return flagaPokazOknoLiczbaStrazakow.get();
    }

    public BooleanProperty flagaPokazOknoLiczbaStrazakowProperty() {
        return flagaPokazOknoLiczbaStrazakow;
    }

    public void setFlagaPokazOknoLiczbaStrazakow(boolean flagaPokazOknoLiczbaStrazakow) {
        this.flagaPokazOknoLiczbaStrazakow.set(flagaPokazOknoLiczbaStrazakow);
    }

    public boolean isFlagaPokazOknoLiczbaAkcji() {
        return flagaPokazOknoLiczbaAkcji.get();
    }

    public BooleanProperty flagaPokazOknoLiczbaAkcjiProperty() {
        return flagaPokazOknoLiczbaAkcji;
    }

    public void setFlagaPokazOknoLiczbaAkcji(boolean flagaPokazOknoLiczbaAkcji) {
        this.flagaPokazOknoLiczbaAkcji.set(flagaPokazOknoLiczbaAkcji);
    }

    public boolean isFlagaPokazOknoLiczbaSprzetu() {
        return flagaPokazOknoLiczbaSprzetu.get();
    }

    public BooleanProperty flagaPokazOknoLiczbaSprzetuProperty() {
        return flagaPokazOknoLiczbaSprzetu;
    }

    public void setFlagaPokazOknoLiczbaSprzetu(boolean flagaPokazOknoLiczbaSprzetu) {
        this.flagaPokazOknoLiczbaSprzetu.set(flagaPokazOknoLiczbaSprzetu);
    }

    public boolean isFlagaPokazOknoLiczbaPojazdow() {
        return flagaPokazOknoLiczbaPojazdow.get();
    }

    public BooleanProperty flagaPokazOknoLiczbaPojazdowProperty() {
        return flagaPokazOknoLiczbaPojazdow;
    }

    public void setFlagaPokazOknoLiczbaPojazdow(boolean flagaPokazOknoLiczbaPojazdow) {
        this.flagaPokazOknoLiczbaPojazdow.set(flagaPokazOknoLiczbaPojazdow);
    }

    public boolean isFlagaPokazOknoLiczbaUmundurowania() {
        return flagaPokazOknoLiczbaUmundurowania.get();
    }

    public BooleanProperty flagaPokazOknoLiczbaUmundurowaniaProperty() {
        return flagaPokazOknoLiczbaUmundurowania;
    }

    public void setFlagaPokazOknoLiczbaUmundurowania(boolean flagaPokazOknoLiczbaUmundurowania) {
        this.flagaPokazOknoLiczbaUmundurowania.set(flagaPokazOknoLiczbaUmundurowania);
    }

    public boolean isFlagaPokazOknoLiczbaWydarzen() {
        return flagaPokazOknoLiczbaWydarzen.get();
    }

    public BooleanProperty flagaPokazOknoLiczbaWydarzenProperty() {
        return flagaPokazOknoLiczbaWydarzen;
    }

    public void setFlagaPokazOknoLiczbaWydarzen(boolean flagaPokazOknoLiczbaWydarzen) {
        this.flagaPokazOknoLiczbaWydarzen.set(flagaPokazOknoLiczbaWydarzen);
    }

    public boolean isFlagaPokazOknoLiczbaZawodow() {
        return flagaPokazOknoLiczbaZawodow.get();
    }

    public BooleanProperty flagaPokazOknoLiczbaZawodowProperty() {
        return flagaPokazOknoLiczbaZawodow;
    }

    public void setFlagaPokazOknoLiczbaZawodow(boolean flagaPokazOknoLiczbaZawodow) {
        this.flagaPokazOknoLiczbaZawodow.set(flagaPokazOknoLiczbaZawodow);
    }

    public boolean isFlagaPokazOknoLiczbaInnychDzialan() {
        return flagaPokazOknoLiczbaInnychDzialan.get();
    }

    public BooleanProperty flagaPokazOknoLiczbaInnychDzialanProperty() {
        return flagaPokazOknoLiczbaInnychDzialan;
    }

    public void setFlagaPokazOknoLiczbaInnychDzialan(boolean flagaPokazOknoLiczbaInnychDzialan) {
        this.flagaPokazOknoLiczbaInnychDzialan.set(flagaPokazOknoLiczbaInnychDzialan);
    }

    public boolean isFlagaPokazOknoLiczbaZebran() {
        return flagaPokazOknoLiczbaZebran.get();
    }

    public BooleanProperty flagaPokazOknoLiczbaZebranProperty() {
        return flagaPokazOknoLiczbaZebran;
    }

    public void setFlagaPokazOknoLiczbaZebran(boolean flagaPokazOknoLiczbaZebran) {
        this.flagaPokazOknoLiczbaZebran.set(flagaPokazOknoLiczbaZebran);
    }

    public boolean isFlagaPokazOknoLiczbaWplaconychSkladek() {
        return flagaPokazOknoLiczbaWplaconychSkladek.get();
    }

    public BooleanProperty flagaPokazOknoLiczbaWplaconychSkladekProperty() {
        return flagaPokazOknoLiczbaWplaconychSkladek;
    }

    public void setFlagaPokazOknoLiczbaWplaconychSkladek(boolean flagaPokazOknoLiczbaWplaconychSkladek) {
        this.flagaPokazOknoLiczbaWplaconychSkladek.set(flagaPokazOknoLiczbaWplaconychSkladek);
    }

    public boolean isFlagaPokazOknoSumaWplaconychSkladek() {
        return flagaPokazOknoSumaWplaconychSkladek.get();
    }

    public BooleanProperty flagaPokazOknoSumaWplaconychSkladekProperty() {
        return flagaPokazOknoSumaWplaconychSkladek;
    }

    public void setFlagaPokazOknoSumaWplaconychSkladek(boolean flagaPokazOknoSumaWplaconychSkladek) {
        this.flagaPokazOknoSumaWplaconychSkladek.set(flagaPokazOknoSumaWplaconychSkladek);
    }

    public boolean isFlagaPokazOknoLiczbaNadanychOdznaczen() {
        return flagaPokazOknoLiczbaNadanychOdznaczen.get();
    }

    public BooleanProperty flagaPokazOknoLiczbaNadanychOdznaczenProperty() {
        return flagaPokazOknoLiczbaNadanychOdznaczen;
    }

    public void setFlagaPokazOknoLiczbaNadanychOdznaczen(boolean flagaPokazOknoLiczbaNadanychOdznaczen) {
        this.flagaPokazOknoLiczbaNadanychOdznaczen.set(flagaPokazOknoLiczbaNadanychOdznaczen);
    }

    public boolean isFlagaPokazOknoAktywnoscJednostki() {
        return flagaPokazOknoAktywnoscJednostki.get();
    }

    public BooleanProperty flagaPokazOknoAktywnoscJednostkiProperty() {
        return flagaPokazOknoAktywnoscJednostki;
    }

    public void setFlagaPokazOknoAktywnoscJednostki(boolean flagaPokazOknoAktywnoscJednostki) {
        this.flagaPokazOknoAktywnoscJednostki.set(flagaPokazOknoAktywnoscJednostki);
    }

    public boolean isFlagaPokazOknoWstapieniaStrazakow() {
        return flagaPokazOknoWstapieniaStrazakow.get();
    }

    public BooleanProperty flagaPokazOknoWstapieniaStrazakowProperty() {
        return flagaPokazOknoWstapieniaStrazakow;
    }

    public void setFlagaPokazOknoWstapieniaStrazakow(boolean flagaPokazOknoWstapieniaStrazakow) {
        this.flagaPokazOknoWstapieniaStrazakow.set(flagaPokazOknoWstapieniaStrazakow);
    }

    /**
     * Maps to the POKAZ_OKNO_ROCZNICE column. That column name is built differently from this
     * field's name, so look here when matching field to column.
     */
    public boolean isFlagaPokazOknoModulRocznic() {
        return flagaPokazOknoModulRocznic.get();
    }

    public BooleanProperty flagaPokazOknoModulRocznicProperty() {
        return flagaPokazOknoModulRocznic;
    }

    public void setFlagaPokazOknoModulRocznic(boolean flagaPokazOknoModulRocznic) {
        this.flagaPokazOknoModulRocznic.set(flagaPokazOknoModulRocznic);
    }

    public String getModulStartowy() {
        return modulStartowy.get();
    }

    public StringProperty modulStartowyProperty() {
        return modulStartowy;
    }

    /**
     * To persist just this value without rewriting the other columns, call
     * zapiszPreferencjeModulStartowy after setting it.
     */
    public void setModulStartowy(String modulStartowy) {
        this.modulStartowy.set(modulStartowy);
    }

    public String getRolaWSystemie() {
        return rolaWSystemie.get();
    }

    public StringProperty rolaWSystemieProperty() {
        return rolaWSystemie;
    }

    public void setRolaWSystemie(String rolaWSystemie) {
        this.rolaWSystemie.set(rolaWSystemie);
    }

    public String getNazwaWlasnaUzytkownika() {
        return nazwaWlasnaUzytkownika.get();
    }

    public StringProperty nazwaWlasnaUzytkownikaProperty() {
        return nazwaWlasnaUzytkownika;
    }

    public void setNazwaWlasnaUzytkownika(String nazwaWlasnaUzytkownika) {
        this.nazwaWlasnaUzytkownika.set(nazwaWlasnaUzytkownika);
    }

    /**
     * Returns the stored text unchanged: null before a row is loaded or when none exists. Unlike
     * getDyzuryKolumny, it applies no fallback.
     */
    public String getStrazacyKolumny() {
        return strazacyKolumny.get();
    }

    public StringProperty strazacyKolumnyProperty() {
        return strazacyKolumny;
    }

    /**
     * Stored by zaktualizujPreferencje. The next pobierzPreferencje overwrites it from
     * STRAZACY_KOLUMNY.
     */
    public void setStrazacyKolumny(String strazacyKolumny) {
        this.strazacyKolumny.set(strazacyKolumny);
    }

    public String getAkcjeKolumny() {
        return akcjeKolumny.get();
    }

    public StringProperty akcjeKolumnyProperty() {
        return akcjeKolumny;
    }

    public void setAkcjeKolumny(String akcjeKolumny) {
        this.akcjeKolumny.set(akcjeKolumny);
    }

    public String getSprzetKolumny() {
        return sprzetKolumny.get();
    }

    public StringProperty sprzetKolumnyProperty() {
        return sprzetKolumny;
    }

    public void setSprzetKolumny(String sprzetKolumny) {
        this.sprzetKolumny.set(sprzetKolumny);
    }

    public String getZawodyKolumny() {
        return zawodyKolumny.get();
    }

    public StringProperty zawodyKolumnyProperty() {
        return zawodyKolumny;
    }

    public void setZawodyKolumny(String zawodyKolumny) {
        this.zawodyKolumny.set(zawodyKolumny);
    }

    public String getPojazdyKolumny() {
        return pojazdyKolumny.get();
    }

    public StringProperty pojazdyKolumnyProperty() {
        return pojazdyKolumny;
    }

    public void setPojazdyKolumny(String pojazdyKolumny) {
        this.pojazdyKolumny.set(pojazdyKolumny);
    }

    public String getWydarzeniaKolumny() {
        return wydarzeniaKolumny.get();
    }

    public StringProperty wydarzeniaKolumnyProperty() {
        return wydarzeniaKolumny;
    }

    public void setWydarzeniaKolumny(String wydarzeniaKolumny) {
        this.wydarzeniaKolumny.set(wydarzeniaKolumny);
    }

    public String getUmundurowanieKolumny() {
        return umundurowanieKolumny.get();
    }

    public StringProperty umundurowanieKolumnyProperty() {
        return umundurowanieKolumny;
    }

    public void setUmundurowanieKolumny(String umundurowanieKolumny) {
        this.umundurowanieKolumny.set(umundurowanieKolumny);
    }

    /**
     * Returns an empty string in place of null, so callers can split or measure the result without
     * a null check. Any non-null value, even a short one, passes through unchanged.
     */
    public String getCwiczeniaKolumny() {
        if(cwiczeniaKolumny.get()==null){
            return "";
        } else
            return cwiczeniaKolumny.get();

    }

    /**
     * Exposes the raw property, so code that reads through it or binds to it sees null where
     * getCwiczeniaKolumny would give an empty string.
     */
    public StringProperty cwiczeniaKolumnyProperty() {
        return cwiczeniaKolumny;
    }

    public void setCwiczeniaKolumny(String cwiczeniaKolumny) {
        this.cwiczeniaKolumny.set(cwiczeniaKolumny);
    }

    /**
     * Returns the stored text only if it is non-null and at least 11 characters long; otherwise it
     * returns '1-1-1-1-1-1-'. For example, '1-1-0-0-0-0-' (12 characters, the insert default)
     * passes, '1-1-0-0-0-0' (11) passes, and '1-1-0-0-0-' (10) yields the fallback.
     */
    public String getDyzuryKolumny() {
        // The null test has to come first: the || short-circuits, so length() is only called on a
        // non-null value.
        if(dyzuryKolumny.get()==null || dyzuryKolumny.get().length()<11){
            return "1-1-1-1-1-1-";
        } else
            return dyzuryKolumny.get();

    }

    /**
     * Returns the raw property, which can hold null or short text that getDyzuryKolumny would
     * replace.
     */
    public StringProperty dyzuryKolumnyProperty() {
        return dyzuryKolumny;
    }

    public void setDyzuryKolumny(String dyzuryKolumny) {
        this.dyzuryKolumny.set(dyzuryKolumny);
    }

    /**
     * Same rule with a threshold of 8 characters and fallback '1-1-1-1'. The insert default
     * '1-1-0-0-' is exactly 8 characters and passes, while '1-1-0-0' (7) is replaced. Only the
     * returned value changes; the property keeps the short text.
     */
    public String getZebraniaKolumny() {
        if(zebraniaKolumny.get()==null || zebraniaKolumny.get().length()<8){
            return "1-1-1-1";
        } else
            return zebraniaKolumny.get();

    }

    /**
     * Raw access: bindings on this property see what was stored, not the fallback from
     * getZebraniaKolumny.
     */
    public StringProperty zebraniaKolumnyProperty() {
        return zebraniaKolumny;
    }

    public void setZebraniaKolumny(String zebraniaKolumny) {
        this.zebraniaKolumny.set(zebraniaKolumny);
    }

    /**
     * The Podglad, Dodawanie and Edycja accessors work like the flag accessors above. Their values
     * come from the setUprawnienaModul methods or these setters, and no method in this class saves
     * them.
     */
    public boolean isDostepModulStrazacy_Podglad() {
        return dostepModulStrazacy_Podglad.get();
    }

    public BooleanProperty dostepModulStrazacy_PodgladProperty() {
        return dostepModulStrazacy_Podglad;
    }

    /**
     * Setting one flag of a triple directly leaves the other two unchanged, unlike
     * setUprawnienaModulStrazacy, which writes all three.
     */
    public void setDostepModulStrazacy_Podglad(boolean dostepModulStrazacy_Podglad) {
        this.dostepModulStrazacy_Podglad.set(dostepModulStrazacy_Podglad);
    }

    public boolean isDostepModulStrazacy_Dodawanie() {
        return dostepModulStrazacy_Dodawanie.get();
    }

    public BooleanProperty dostepModulStrazacy_DodawanieProperty() {
        return dostepModulStrazacy_Dodawanie;
    }

    public void setDostepModulStrazacy_Dodawanie(boolean dostepModulStrazacy_Dodawanie) {
        this.dostepModulStrazacy_Dodawanie.set(dostepModulStrazacy_Dodawanie);
    }

    public boolean isDostepModulStrazacy_Edycja() {
        return dostepModulStrazacy_Edycja.get();
    }

    public BooleanProperty dostepModulStrazacy_EdycjaProperty() {
        return dostepModulStrazacy_Edycja;
    }

    public void setDostepModulStrazacy_Edycja(boolean dostepModulStrazacy_Edycja) {
        this.dostepModulStrazacy_Edycja.set(dostepModulStrazacy_Edycja);
    }

    public boolean isDostepModulAkcje_Podglad() {
        return dostepModulAkcje_Podglad.get();
    }

    public BooleanProperty dostepModulAkcje_PodgladProperty() {
        return dostepModulAkcje_Podglad;
    }

    public void setDostepModulAkcje_Podglad(boolean dostepModulAkcje_Podglad) {
        this.dostepModulAkcje_Podglad.set(dostepModulAkcje_Podglad);
    }

    public boolean isDostepModulAkcje_Dodawanie() {
        return dostepModulAkcje_Dodawanie.get();
    }

    public BooleanProperty dostepModulAkcje_DodawanieProperty() {
        return dostepModulAkcje_Dodawanie;
    }

    public void setDostepModulAkcje_Dodawanie(boolean dostepModulAkcje_Dodawanie) {
        this.dostepModulAkcje_Dodawanie.set(dostepModulAkcje_Dodawanie);
    }

    public boolean isDostepModulAkcje_Edycja() {
        return dostepModulAkcje_Edycja.get();
    }

    public BooleanProperty dostepModulAkcje_EdycjaProperty() {
        return dostepModulAkcje_Edycja;
    }

    public void setDostepModulAkcje_Edycja(boolean dostepModulAkcje_Edycja) {
        this.dostepModulAkcje_Edycja.set(dostepModulAkcje_Edycja);
    }

    public boolean isDostepModulSprzet_Podglad() {
        return dostepModulSprzet_Podglad.get();
    }

    public BooleanProperty dostepModulSprzet_PodgladProperty() {
        return dostepModulSprzet_Podglad;
    }

    public void setDostepModulSprzet_Podglad(boolean dostepModulSprzet_Podglad) {
        this.dostepModulSprzet_Podglad.set(dostepModulSprzet_Podglad);
    }

    public boolean isDostepModulSprzet_Dodawanie() {
        return dostepModulSprzet_Dodawanie.get();
    }

    public BooleanProperty dostepModulSprzet_DodawanieProperty() {
        return dostepModulSprzet_Dodawanie;
    }

    public void setDostepModulSprzet_Dodawanie(boolean dostepModulSprzet_Dodawanie) {
        this.dostepModulSprzet_Dodawanie.set(dostepModulSprzet_Dodawanie);
    }

    public boolean isDostepModulSprzet_Edycja() {
        return dostepModulSprzet_Edycja.get();
    }

    public BooleanProperty dostepModulSprzet_EdycjaProperty() {
        return dostepModulSprzet_Edycja;
    }

    public void setDostepModulSprzet_Edycja(boolean dostepModulSprzet_Edycja) {
        this.dostepModulSprzet_Edycja.set(dostepModulSprzet_Edycja);
    }

    public boolean isDostepModulPojazdy_Podglad() {
        return dostepModulPojazdy_Podglad.get();
    }

    public BooleanProperty dostepModulPojazdy_PodgladProperty() {
        return dostepModulPojazdy_Podglad;
    }

    public void setDostepModulPojazdy_Podglad(boolean dostepModulPojazdy_Podglad) {
        this.dostepModulPojazdy_Podglad.set(dostepModulPojazdy_Podglad);
    }

    public boolean isDostepModulPojazdy_Dodawanie() {
        return dostepModulPojazdy_Dodawanie.get();
    }

    public BooleanProperty dostepModulPojazdy_DodawanieProperty() {
        return dostepModulPojazdy_Dodawanie;
    }

    public void setDostepModulPojazdy_Dodawanie(boolean dostepModulPojazdy_Dodawanie) {
        this.dostepModulPojazdy_Dodawanie.set(dostepModulPojazdy_Dodawanie);
    }

    public boolean isDostepModulPojazdy_Edycja() {
        return dostepModulPojazdy_Edycja.get();
    }

    public BooleanProperty dostepModulPojazdy_EdycjaProperty() {
        return dostepModulPojazdy_Edycja;
    }

    public void setDostepModulPojazdy_Edycja(boolean dostepModulPojazdy_Edycja) {
        this.dostepModulPojazdy_Edycja.set(dostepModulPojazdy_Edycja);
    }

    public boolean isDostepModulUmundurowanie_Podglad() {
        return dostepModulUmundurowanie_Podglad.get();
    }

    public BooleanProperty dostepModulUmundurowanie_PodgladProperty() {
        return dostepModulUmundurowanie_Podglad;
    }

    public void setDostepModulUmundurowanie_Podglad(boolean dostepModulUmundurowanie_Podglad) {
        this.dostepModulUmundurowanie_Podglad.set(dostepModulUmundurowanie_Podglad);
    }

    public boolean isDostepModulUmundurowanie_Dodawanie() {
        return dostepModulUmundurowanie_Dodawanie.get();
    }

    public BooleanProperty dostepModulUmundurowanie_DodawanieProperty() {
        return dostepModulUmundurowanie_Dodawanie;
    }

    public void setDostepModulUmundurowanie_Dodawanie(boolean dostepModulUmundurowanie_Dodawanie) {
        this.dostepModulUmundurowanie_Dodawanie.set(dostepModulUmundurowanie_Dodawanie);
    }

    public boolean isDostepModulUmundurowanie_Edycja() {
        return dostepModulUmundurowanie_Edycja.get();
    }

    public BooleanProperty dostepModulUmundurowanie_EdycjaProperty() {
        return dostepModulUmundurowanie_Edycja;
    }

    public void setDostepModulUmundurowanie_Edycja(boolean dostepModulUmundurowanie_Edycja) {
        this.dostepModulUmundurowanie_Edycja.set(dostepModulUmundurowanie_Edycja);
    }

    public boolean isDostepModulWydarzenia_Podglad() {
        return dostepModulWydarzenia_Podglad.get();
    }

    public BooleanProperty dostepModulWydarzenia_PodgladProperty() {
        return dostepModulWydarzenia_Podglad;
    }

    public void setDostepModulWydarzenia_Podglad(boolean dostepModulWydarzenia_Podglad) {
        this.dostepModulWydarzenia_Podglad.set(dostepModulWydarzenia_Podglad);
    }

    public boolean isDostepModulWydarzenia_Dodawanie() {
        return dostepModulWydarzenia_Dodawanie.get();
    }

    public BooleanProperty dostepModulWydarzenia_DodawanieProperty() {
        return dostepModulWydarzenia_Dodawanie;
    }

    public void setDostepModulWydarzenia_Dodawanie(boolean dostepModulWydarzenia_Dodawanie) {
        this.dostepModulWydarzenia_Dodawanie.set(dostepModulWydarzenia_Dodawanie);
    }

    public boolean isDostepModulWydarzenia_Edycja() {
        return dostepModulWydarzenia_Edycja.get();
    }

    public BooleanProperty dostepModulWydarzenia_EdycjaProperty() {
        return dostepModulWydarzenia_Edycja;
    }

    public void setDostepModulWydarzenia_Edycja(boolean dostepModulWydarzenia_Edycja) {
        this.dostepModulWydarzenia_Edycja.set(dostepModulWydarzenia_Edycja);
    }

    public boolean isDostepModulZawody_Podglad() {
        return dostepModulZawody_Podglad.get();
    }

    public BooleanProperty dostepModulZawody_PodgladProperty() {
        return dostepModulZawody_Podglad;
    }

    public void setDostepModulZawody_Podglad(boolean dostepModulZawody_Podglad) {
        this.dostepModulZawody_Podglad.set(dostepModulZawody_Podglad);
    }

    public boolean isDostepModulZawody_Dodawanie() {
        return dostepModulZawody_Dodawanie.get();
    }

    public BooleanProperty dostepModulZawody_DodawanieProperty() {
        return dostepModulZawody_Dodawanie;
    }

    public void setDostepModulZawody_Dodawanie(boolean dostepModulZawody_Dodawanie) {
        this.dostepModulZawody_Dodawanie.set(dostepModulZawody_Dodawanie);
    }

    public boolean isDostepModulZawody_Edycja() {
        return dostepModulZawody_Edycja.get();
    }

    public BooleanProperty dostepModulZawody_EdycjaProperty() {
        return dostepModulZawody_Edycja;
    }

    public void setDostepModulZawody_Edycja(boolean dostepModulZawody_Edycja) {
        this.dostepModulZawody_Edycja.set(dostepModulZawody_Edycja);
    }

    public boolean isDostepModulInneDzialania_Podglad() {
        return dostepModulInneDzialania_Podglad.get();
    }

    public BooleanProperty dostepModulInneDzialania_PodgladProperty() {
        return dostepModulInneDzialania_Podglad;
    }

    public void setDostepModulInneDzialania_Podglad(boolean dostepModulInneDzialania_Podglad) {
        this.dostepModulInneDzialania_Podglad.set(dostepModulInneDzialania_Podglad);
    }

    public boolean isDostepModulInneDzialania_Dodawanie() {
        return dostepModulInneDzialania_Dodawanie.get();
    }

    public BooleanProperty dostepModulInneDzialania_DodawanieProperty() {
        return dostepModulInneDzialania_Dodawanie;
    }

    public void setDostepModulInneDzialania_Dodawanie(boolean dostepModulInneDzialania_Dodawanie) {
        this.dostepModulInneDzialania_Dodawanie.set(dostepModulInneDzialania_Dodawanie);
    }

    public boolean isDostepModulInneDzialania_Edycja() {
        return dostepModulInneDzialania_Edycja.get();
    }

    public BooleanProperty dostepModulInneDzialania_EdycjaProperty() {
        return dostepModulInneDzialania_Edycja;
    }

    public void setDostepModulInneDzialania_Edycja(boolean dostepModulInneDzialania_Edycja) {
        this.dostepModulInneDzialania_Edycja.set(dostepModulInneDzialania_Edycja);
    }

    public boolean isDostepModulPrzypomnienia() {
        return dostepModulPrzypomnienia.get();
    }

    public BooleanProperty dostepModulPrzypomnieniaProperty() {
        return dostepModulPrzypomnienia;
    }

    public void setDostepModulPrzypomnienia(boolean dostepModulPrzypomnienia) {
        this.dostepModulPrzypomnienia.set(dostepModulPrzypomnienia);
    }

    public boolean isDostepModulOdznaczenia() {
        return dostepModulOdznaczenia.get();
    }

    public BooleanProperty dostepModulOdznaczeniaProperty() {
        return dostepModulOdznaczenia;
    }

    public void setDostepModulOdznaczenia(boolean dostepModulOdznaczenia) {
        this.dostepModulOdznaczenia.set(dostepModulOdznaczenia);
    }

    public boolean isDostepModulStatystyki() {
        return dostepModulStatystyki.get();
    }

    public BooleanProperty dostepModulStatystykiProperty() {
        return dostepModulStatystyki;
    }

    public void setDostepModulStatystyki(boolean dostepModulStatystyki) {
        this.dostepModulStatystyki.set(dostepModulStatystyki);
    }

    public boolean isDostepModulArchiwum() {
        return dostepModulArchiwum.get();
    }

    public BooleanProperty dostepModulArchiwumProperty() {
        return dostepModulArchiwum;
    }

    public void setDostepModulArchiwum(boolean dostepModulArchiwum) {
        this.dostepModulArchiwum.set(dostepModulArchiwum);
    }

    public boolean isDostepModulInformacjeOJednostce() {
        return dostepModulInformacjeOJednostce.get();
    }

    public BooleanProperty dostepModulInformacjeOJednostceProperty() {
        return dostepModulInformacjeOJednostce;
    }

    public void setDostepModulInformacjeOJednostce(boolean dostepModulInformacjeOJednostce) {
        this.dostepModulInformacjeOJednostce.set(dostepModulInformacjeOJednostce);
    }

    public boolean isDostepModulKreatorTabel() {
        return dostepModulKreatorTabel.get();
    }

    public BooleanProperty dostepModulKreatorTabelProperty() {
        return dostepModulKreatorTabel;
    }

    public void setDostepModulKreatorTabel(boolean dostepModulKreatorTabel) {
        this.dostepModulKreatorTabel.set(dostepModulKreatorTabel);
    }

    public boolean isDostepModulDokumenty() {
        return dostepModulDokumenty.get();
    }

    public BooleanProperty dostepModulDokumentyProperty() {
        return dostepModulDokumenty;
    }

    public void setDostepModulDokumenty(boolean dostepModulDokumenty) {
        this.dostepModulDokumenty.set(dostepModulDokumenty);
    }

    /**
     * Reads dostepModulZerania, which setUprawnienaModulZebrania fills.
     */
    public boolean isDostepModulZerania() {
        return dostepModulZerania.get();
    }

    public BooleanProperty dostepModulZeraniaProperty() {
        return dostepModulZerania;
    }

    public void setDostepModulZerania(boolean dostepModulZerania) {
        this.dostepModulZerania.set(dostepModulZerania);
    }

    public boolean isDostepModulSkladkiCzlonkowskie() {
        return dostepModulSkladkiCzlonkowskie.get();
    }

    public BooleanProperty dostepModulSkladkiCzlonkowskieProperty() {
        return dostepModulSkladkiCzlonkowskie;
    }

    public void setDostepModulSkladkiCzlonkowskie(boolean dostepModulSkladkiCzlonkowskie) {
        this.dostepModulSkladkiCzlonkowskie.set(dostepModulSkladkiCzlonkowskie);
    }

    public boolean isDostepModulDashboard() {
        return dostepModulDashboard.get();
    }

    public BooleanProperty dostepModulDashboardProperty() {
        return dostepModulDashboard;
    }

    public void setDostepModulDashboard(boolean dostepModulDashboard) {
        this.dostepModulDashboard.set(dostepModulDashboard);
    }

    /**
     * Splits schemat on dashes and sets the Strazacy triple from tokens 0, 1 and 2 in that order.
     * A token equal to exactly "1" grants access and anything else denies it, so "1-0-1" makes
     * Podglad and Edycja true and Dodawanie false. Tokens after the third are ignored.
     */
    public void setUprawnienaModulStrazacy(String schemat){
        // String.split drops trailing empty strings, so "1-0-1-" also yields three tokens. With
        // "1-0", the first two flags are set before tablica[2] throws
        // ArrayIndexOutOfBoundsException. A null schemat throws NullPointerException here, before
        // any flag changes.
        String[] tablica = schemat.split("-");
        if (tablica[0].equals("1")){
            this.dostepModulStrazacy_Podglad.set(true);
        } else {
            this.dostepModulStrazacy_Podglad.set(false);
        }

        if (tablica[1].equals("1")){
            this.dostepModulStrazacy_Dodawanie.set(true);
        } else {
            this.dostepModulStrazacy_Dodawanie.set(false);
        }
        // Edycja is decided independently of Podglad, so "0-0-1" grants editing while denying
        // viewing; nothing here ties the three flags together.
        if (tablica[2].equals("1")){
            this.dostepModulStrazacy_Edycja.set(true);
        } else {
            this.dostepModulStrazacy_Edycja.set(false);
        }
    }

    /**
     * Same parsing as setUprawnienaModulStrazacy, applied to the Akcje triple. The six triple
     * methods that follow repeat it field for field for their own modules.
     */
    public void setUprawnienaModulAkcje(String schemat){
        // Tokens are compared with equals on exact text, so " 1", "01" or "true" all count as
        // denied.
        String[] tablica = schemat.split("-");
        if (tablica[0].equals("1")){
            this.dostepModulAkcje_Podglad.set(true);
        } else {
            this.dostepModulAkcje_Podglad.set(false);
        }

        if (tablica[1].equals("1")){
            this.dostepModulAkcje_Dodawanie.set(true);
        } else {
            this.dostepModulAkcje_Dodawanie.set(false);
        }
        if (tablica[2].equals("1")){
            this.dostepModulAkcje_Edycja.set(true);
        } else {
            this.dostepModulAkcje_Edycja.set(false);
        }
    }

    /**
     * Sprzet triple: "1-1-0" allows Podglad and Dodawanie but not Edycja.
     */
    public void setUprawnienaModulSprzet(String schemat){
        String[] tablica = schemat.split("-");
        if (tablica[0].equals("1")){
            this.dostepModulSprzet_Podglad.set(true);
        } else {
            this.dostepModulSprzet_Podglad.set(false);
        }

        if (tablica[1].equals("1")){
            this.dostepModulSprzet_Dodawanie.set(true);
        } else {
            this.dostepModulSprzet_Dodawanie.set(false);
        }
        if (tablica[2].equals("1")){
            this.dostepModulSprzet_Edycja.set(true);
        } else {
            this.dostepModulSprzet_Edycja.set(false);
        }
    }

    /**
     * Pojazdy triple, with the same precondition: a non-null schemat with at least three
     * dash-separated tokens.
     */
    public void setUprawnienaModulPojazdy(String schemat){
        String[] tablica = schemat.split("-");
        if (tablica[0].equals("1")){
            this.dostepModulPojazdy_Podglad.set(true);
        } else {
            this.dostepModulPojazdy_Podglad.set(false);
        }

        if (tablica[1].equals("1")){
            this.dostepModulPojazdy_Dodawanie.set(true);
        } else {
            this.dostepModulPojazdy_Dodawanie.set(false);
        }
        if (tablica[2].equals("1")){
            this.dostepModulPojazdy_Edycja.set(true);
        } else {
            this.dostepModulPojazdy_Edycja.set(false);
        }
    }

    /**
     * The flags are written in the order Podglad, Dodawanie, Edycja, so listeners on these
     * properties fire in that order and can see a partly updated triple between writes.
     */
    public void setUprawnienaModulUmundurowanie(String schemat){
        String[] tablica = schemat.split("-");
        if (tablica[0].equals("1")){
            this.dostepModulUmundurowanie_Podglad.set(true);
        } else {
            this.dostepModulUmundurowanie_Podglad.set(false);
        }

        if (tablica[1].equals("1")){
            this.dostepModulUmundurowanie_Dodawanie.set(true);
        } else {
            this.dostepModulUmundurowanie_Dodawanie.set(false);
        }
        if (tablica[2].equals("1")){
            this.dostepModulUmundurowanie_Edycja.set(true);
        } else {
            this.dostepModulUmundurowanie_Edycja.set(false);
        }
    }

    public void setUprawnienaModulWydarzenia(String schemat){
        String[] tablica = schemat.split("-");
        if (tablica[0].equals("1")){
            this.dostepModulWydarzenia_Podglad.set(true);
        } else {
            this.dostepModulWydarzenia_Podglad.set(false);
        }

        if (tablica[1].equals("1")){
            this.dostepModulWydarzenia_Dodawanie.set(true);
        } else {
            this.dostepModulWydarzenia_Dodawanie.set(false);
        }
        if (tablica[2].equals("1")){
            this.dostepModulWydarzenia_Edycja.set(true);
        } else {
            this.dostepModulWydarzenia_Edycja.set(false);
        }
    }

    /**
     * Zawody triple. A token such as "2" is not "1", so it denies access.
     */
    public void setUprawnienaModulZawody(String schemat){
        String[] tablica = schemat.split("-");
        if (tablica[0].equals("1")){
            this.dostepModulZawody_Podglad.set(true);
        } else {
            this.dostepModulZawody_Podglad.set(false);
        }

        if (tablica[1].equals("1")){
            this.dostepModulZawody_Dodawanie.set(true);
        } else {
            this.dostepModulZawody_Dodawanie.set(false);
        }
        if (tablica[2].equals("1")){
            this.dostepModulZawody_Edycja.set(true);
        } else {
            this.dostepModulZawody_Edycja.set(false);
        }
    }

    /**
     * InneDzialania triple, parsed exactly like the seven before it.
     */
    public void setUprawnienaModulInneDzialania(String schemat){
        String[] tablica = schemat.split("-");
        if (tablica[0].equals("1")){
            this.dostepModulInneDzialania_Podglad.set(true);
        } else {
            this.dostepModulInneDzialania_Podglad.set(false);
        }

        if (tablica[1].equals("1")){
            this.dostepModulInneDzialania_Dodawanie.set(true);
        } else {
            this.dostepModulInneDzialania_Dodawanie.set(false);
        }
        if (tablica[2].equals("1")){
            this.dostepModulInneDzialania_Edycja.set(true);
        } else {
            this.dostepModulInneDzialania_Edycja.set(false);
        }
    }

    /**
     * Compares the whole string, so only exactly "1" grants access: "1-0" and "" deny. A null
     * schemat throws NullPointerException, because equals is called on it.
     */
    public void setUprawnienaModulPrzypomnienia(String schemat){
        if (schemat.equals("1")){
            this.dostepModulPrzypomnienia.set(true);
        } else {
            this.dostepModulPrzypomnienia.set(false);
        }
    }

    public void setUprawnienaModulOdznaczenia(String schemat){
        if (schemat.equals("1")){
            this.dostepModulOdznaczenia.set(true);
        } else {
            this.dostepModulOdznaczenia.set(false);
        }
    }

    public void setUprawnienaModulStatystyki(String schemat){
        if (schemat.equals("1")){
            this.dostepModulStatystyki.set(true);
        } else {
            this.dostepModulStatystyki.set(false);
        }
    }

    public void setUprawnienaModulArchiwum(String schemat){
        if (schemat.equals("1")){
            this.dostepModulArchiwum.set(true);
        } else {
            this.dostepModulArchiwum.set(false);
        }
    }

    public void setUprawnienaModulInformacjeOJednostce(String schemat){
        if (schemat.equals("1")){
            this.dostepModulInformacjeOJednostce.set(true);
        } else {
            this.dostepModulInformacjeOJednostce.set(false);
        }
    }

    public void setUprawnienaModulKreatorTabel(String schemat){
        if (schemat.equals("1")){
            this.dostepModulKreatorTabel.set(true);
        } else {
            this.dostepModulKreatorTabel.set(false);
        }
    }

    public void setUprawnienaModulDokumenty(String schemat){
        if (schemat.equals("1")){
            this.dostepModulDokumenty.set(true);
        } else {
            this.dostepModulDokumenty.set(false);
        }
    }

    public void setUprawnienaModulSkladkiCzlonkowskie(String schemat){
        if (schemat.equals("1")){
            this.dostepModulSkladkiCzlonkowskie.set(true);
        } else {
            this.dostepModulSkladkiCzlonkowskie.set(false);
        }
    }

    /**
     * Fills dostepModulDashboard, which isDostepModulDashboard reads.
     */
    public void setUprawnienaModulDashbboard(String schemat){
        if (schemat.equals("1")){
            this.dostepModulDashboard.set(true);
        } else {
            this.dostepModulDashboard.set(false);
        }
    }

    /**
     * Fills dostepModulZerania, which isDostepModulZerania reads.
     */
    public void setUprawnienaModulZebrania(String schemat){
        if (schemat.equals("1")){
            this.dostepModulZerania.set(true);
        } else {
            this.dostepModulZerania.set(false);
        }
    }


    /**
     * Builds the same INSERT as getInsertSqlZParametrami, but as finished SQL text with the five
     * string values pasted between single quotes; a null value becomes the text null inside the
     * quotes. It executes nothing; the caller runs the returned text.
     */
    public String getInsertQuery() {
        // Columns and values must stay in step: 5 string columns, 10 Kolumny columns, then 15
        // POKAZ_OKNO flags, 30 in all. They are matched in the same order by 5 property values, 10
        // default patterns and 15 'true' literals.
        String query = "INSERT INTO PREFERENCJE("
                + "NAZWA_UZYTKOWNIKA, "
                + "MOTYW, "
                + "MODUL_STARTOWY, "
                + "ROLA_W_SYSTEMIE, "
                + "NAZWA_WLASNA_UZYTKOWNIKA, "
                + "STRAZACY_KOLUMNY, "
                + "AKCJE_KOLUMNY, "
                + "SPRZET_KOLUMNY, "
                + "ZAWODY_KOLUMNY, "
                + "POJAZDY_KOLUMNY, "
                + "WYDARZENIA_KOLUMNY, "
                + "UMUNDUROWANIE_KOLUMNY, "
                + "CWICZENIA_KOLUMNY, "
                + "DYZURY_KOLUMNY, "
                + "ZEBRANIA_KOLUMNY, "
                + "POKAZ_OKNO_STRAZAKOW_LICZBA, "
                + "POKAZ_OKNO_AKCJI_LICZBA, "
                + "POKAZ_OKNO_SPRZET_LICZBA, "
                + "POKAZ_OKNO_POJAZDY_LICZBA, "
                + "POKAZ_OKNO_UMUNDUROWANIE_LICZBA, "
                + "POKAZ_OKNO_ZAWODY_LICZBA, "
                + "POKAZ_OKNO_WYDARZENIA_LICZBA, "
                + "POKAZ_OKNO_INNE_DZIALANIA_LICZBA, "
                + "POKAZ_OKNO_ZEBRANIA_LICZBA, "
                + "POKAZ_OKNO_AKTYWNOSC_JEDNOSTKI, "
                + "POKAZ_OKNO_WSTAPIENIA_STRAZAKOW, "
                + "POKAZ_OKNO_ROCZNICE, "
                + "POKAZ_OKNO_LICZBA_WPLACONYCH_SKLADEK, "
                + "POKAZ_OKNO_SUMA_WPLACONYCH_SKLADEK,"
                + "POKAZ_OKNO_LICZBA_NADANYCH_ODZNACZEN"
                + ") "
                + "VALUES("
                + "'"+nazwaUzytkownika.get()+"', '"
                + motyw.get() + "', '"
                + modulStartowy.get() + "', '"
                + rolaWSystemie.get() + "', '"
                + nazwaWlasnaUzytkownika.get()
                + "', '1-0-1-0-0-1-1-0-1-0-0-0-0-0-0-0-0-', "
                +  "'1-1-1-0-1-1-1-1-1-1-0-0-0-0-', "
                +  "'1-1-1-0-0-1-0-0-0-0-1-0-', "
                +  "'1-1-1-0-1-0-0-0-0-0-0-0-0-', "
                + "'1-1-1-0-1-0-1-1-0-0-0-0-', "
                + "'1-1-1-1-1-1-1-1-', "
                + "'1-1-1-1-0-0-0-0-', "
                + "'1-1-0-0-0-0-0-', "
                + "'1-1-0-0-0-0-', "
                + "'1-1-0-0-', "
                + "'true', "
                + "'true', "
                + "'true', "
                + "'true', "
                + "'true', "
                + "'true', "
                + "'true', "
                + "'true', "
                + "'true', "
                + "'true', "
                + "'true', "
                + "'true', "
                + "'true', "
                + "'true', "
                + "'true'  "
                + "" +
                ")";
        return query;
    }

    /**
     * Parameterised form of the insert, used by addPreferencje. The first five values are ?
     * placeholders bound there as parameters 1 to 5; the other 25 values are literal defaults
     * identical to those in getInsertQuery.
     */
    private String getInsertSqlZParametrami() {
        // The ten default patterns hold 17, 14, 12, 13, 12, 8, 8, 7, 6 and 4 tokens, in the column
        // order from STRAZACY_KOLUMNY to ZEBRANIA_KOLUMNY. A new column needs a value or
        // placeholder at the same position, and a new ? needs a matching setString in
        // addPreferencje, since every ? must be bound before execute.
        return "INSERT INTO PREFERENCJE("
                + "NAZWA_UZYTKOWNIKA, "
                + "MOTYW, "
                + "MODUL_STARTOWY, "
                + "ROLA_W_SYSTEMIE, "
                + "NAZWA_WLASNA_UZYTKOWNIKA, "
                + "STRAZACY_KOLUMNY, "
                + "AKCJE_KOLUMNY, "
                + "SPRZET_KOLUMNY, "
                + "ZAWODY_KOLUMNY, "
                + "POJAZDY_KOLUMNY, "
                + "WYDARZENIA_KOLUMNY, "
                + "UMUNDUROWANIE_KOLUMNY, "
                + "CWICZENIA_KOLUMNY, "
                + "DYZURY_KOLUMNY, "
                + "ZEBRANIA_KOLUMNY, "
                + "POKAZ_OKNO_STRAZAKOW_LICZBA, "
                + "POKAZ_OKNO_AKCJI_LICZBA, "
                + "POKAZ_OKNO_SPRZET_LICZBA, "
                + "POKAZ_OKNO_POJAZDY_LICZBA, "
                + "POKAZ_OKNO_UMUNDUROWANIE_LICZBA, "
                + "POKAZ_OKNO_ZAWODY_LICZBA, "
                + "POKAZ_OKNO_WYDARZENIA_LICZBA, "
                + "POKAZ_OKNO_INNE_DZIALANIA_LICZBA, "
                + "POKAZ_OKNO_ZEBRANIA_LICZBA, "
                + "POKAZ_OKNO_AKTYWNOSC_JEDNOSTKI, "
                + "POKAZ_OKNO_WSTAPIENIA_STRAZAKOW, "
                + "POKAZ_OKNO_ROCZNICE, "
                + "POKAZ_OKNO_LICZBA_WPLACONYCH_SKLADEK, "
                + "POKAZ_OKNO_SUMA_WPLACONYCH_SKLADEK,"
                + "POKAZ_OKNO_LICZBA_NADANYCH_ODZNACZEN"
                + ") "
                + "VALUES("
                + "?, ?, ?, ?, ?"
                + ", '1-0-1-0-0-1-1-0-1-0-0-0-0-0-0-0-0-', "
                +  "'1-1-1-0-1-1-1-1-1-1-0-0-0-0-', "
                +  "'1-1-1-0-0-1-0-0-0-0-1-0-', "
                +  "'1-1-1-0-1-0-0-0-0-0-0-0-0-', "
                + "'1-1-1-0-1-0-1-1-0-0-0-0-', "
                + "'1-1-1-1-1-1-1-1-', "
                + "'1-1-1-1-0-0-0-0-', "
                + "'1-1-0-0-0-0-0-', "
                + "'1-1-0-0-0-0-', "
                + "'1-1-0-0-', "
                + "'true', 'true', 'true', 'true', 'true', "
                + "'true', 'true', 'true', 'true', 'true', "
                + "'true', 'true', 'true', 'true', 'true'"
                + ")";
    }

    /**
     * Inserts a row with this object's five string values plus the fixed defaults, stores the
     * generated PREFERENCJE_ID in identyfikator and returns it. A logged failure and an insert
     * that reports no generated key both give 0. The flag and Kolumny properties in memory are not
     * set to the inserted defaults; pobierzPreferencje reads them back.
     */
    public int addPreferencje() {
        // Starts at 0 so that an insert returning no key leaves 0 as both result and
        // identyfikator.
        int identyfikatorPozycji = 0;

        Connection connection = null;
        PreparedStatement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // RETURN_GENERATED_KEYS asks the driver to make the new row's generated key available
            // through getGeneratedKeys after execute.
            statement = connection.prepareStatement(getInsertSqlZParametrami(), Statement.RETURN_GENERATED_KEYS);
            // Parameters 1 to 5 match NAZWA_UZYTKOWNIKA, MOTYW, MODUL_STARTOWY, ROLA_W_SYSTEMIE
            // and NAZWA_WLASNA_UZYTKOWNIKA in the column list.
            statement.setString(1, nazwaUzytkownika.get());
            statement.setString(2, motyw.get());
            statement.setString(3, modulStartowy.get());
            statement.setString(4, rolaWSystemie.get());
            statement.setString(5, nazwaWlasnaUzytkownika.get());
            statement.execute();
            // Only the first column of the first key row is read; for this single-row insert it
            // holds the new key.
            ResultSet resultSet = statement.getGeneratedKeys();
            if (resultSet.next()) {
                identyfikatorPozycji = resultSet.getInt(1);
                log.debug("Id dodanej przed chwil\u0105 pozycji: " + identyfikatorPozycji);
            }
            // Runs even when no key came back, so identyfikator is reset to 0 in that case.
            setIdentyfikator(identyfikatorPozycji);
            connection.close();
            return identyfikatorPozycji;
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
        // Reached only after an exception has been logged. If the failure came while closing the
        // connection, identyfikator already holds the new key even though 0 is returned.
        return 0;
    }

    /**
     * Builds, but does not run, an UPDATE that changes only MOTYW for the row whose PREFERENCJE_ID
     * equals identyfikator. Both values are pasted in as text: theme Motyw_2 with id 3 gives
     * ...SET MOTYW='Motyw_2' WHERE PREFERENCJE_ID=3.
     */
    public String getUpdateQueryMotyw() {
        String query = "UPDATE PREFERENCJE "
                + "SET "
                + "MOTYW='" + motyw.get() + "' "
                + "WHERE PREFERENCJE_ID=" + identyfikator.get() + ""
                + "";
        return query;
    }

    public String getDeleteQuery() {
        String query = "";
        return query;
    }

    /**
     * Writes only MODUL_STARTOWY to the row addressed by identyfikator, leaving the other columns
     * untouched. It returns nothing, so an update that matches no row and a logged failure both
     * end the call normally.
     */
    public void zapiszPreferencjeModulStartowy(){
        Connection connection = null;
        PreparedStatement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // The id is concatenated into the SQL text, while the module name is bound as
            // parameter 1 below.
            String sql = "UPDATE PREFERENCJE "
                    + "SET "
                    + "MODUL_STARTOWY=? "
                    + "WHERE PREFERENCJE_ID="+identyfikator.get()+""
                    + "";
            statement = connection.prepareStatement(sql);
            statement.setString(1, modulStartowy.get());
            statement.execute();
            connection.close();
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Resets all ten *_KOLUMNY columns of the row addressed by identyfikator in one UPDATE. Only
     * the database changes; the Kolumny properties keep their old values until pobierzPreferencje
     * runs again. Two patterns differ from the insert defaults: DYZURY_KOLUMNY becomes
     * '1-1-1-1-1-1-' instead of '1-1-0-0-0-0-', and ZEBRANIA_KOLUMNY becomes '1-1-1-1-' instead of
     * '1-1-0-0-'.
     */
    public void przywrocDomyslnePreferencjeWyswietlanieKolumnWPaneluGlownym(){
        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // Each assignment in this SET list is independent, so the order of columns has no
            // effect on the result.
            String sql = "UPDATE PREFERENCJE "
                    + "SET STRAZACY_KOLUMNY='1-0-1-0-0-1-1-0-1-0-0-0-0-0-0-0-0-', AKCJE_KOLUMNY='1-1-1-0-1-1-1-1-1-1-0-0-0-0-', SPRZET_KOLUMNY='1-1-1-0-0-1-0-0-0-0-1-0-', ZAWODY_KOLUMNY='1-1-1-0-1-0-0-0-0-0-0-0-0-', POJAZDY_KOLUMNY='1-1-1-0-1-0-1-1-0-0-0-0-', WYDARZENIA_KOLUMNY='1-1-1-1-1-1-1-1-', UMUNDUROWANIE_KOLUMNY='1-1-1-1-0-0-0-0-', DYZURY_KOLUMNY='1-1-1-1-1-1-', ZEBRANIA_KOLUMNY='1-1-1-1-', CWICZENIA_KOLUMNY='1-1-0-0-0-0-0-' "
                    + "WHERE PREFERENCJE_ID=" + identyfikator.get() + ""
                    + "";
            // Runs the text directly through Statement.execute. No parameters are bound, because
            // the only variable part is the numeric id.
            statement.execute(sql);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Rewrites every stored column of the row addressed by identyfikator from the current
     * properties. The fifteen string values go through placeholders 1 to 15, and the fifteen flags
     * are pasted in as 'true' or 'false'. Raw property values are bound rather than the getters'
     * results, so the fallbacks of getCwiczeniaKolumny, getDyzuryKolumny and getZebraniaKolumny
     * are not what gets written.
     */
    public void zaktualizujPreferencje(){
        Connection connection = null;
        PreparedStatement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // Placeholder numbers follow the order of the ? marks in SET. Adding a ? column shifts
            // every later index by one, so the setString calls below must be renumbered to match.
            String sql = "UPDATE PREFERENCJE "
                    + "SET "
                    + "NAZWA_UZYTKOWNIKA=?, "
                    + "MOTYW=?, "
                    + "MODUL_STARTOWY=?, "
                    + "ROLA_W_SYSTEMIE=?, "
                    + "NAZWA_WLASNA_UZYTKOWNIKA=?, "
                    + "STRAZACY_KOLUMNY=?, "
                    + "AKCJE_KOLUMNY=?, "
                    + "SPRZET_KOLUMNY=?, "
                    + "ZAWODY_KOLUMNY=?, "
                    + "POJAZDY_KOLUMNY=?, "
                    + "WYDARZENIA_KOLUMNY=?, "
                    + "UMUNDUROWANIE_KOLUMNY=?, "
                    + "CWICZENIA_KOLUMNY=?, "
                    + "DYZURY_KOLUMNY=?, "
                    + "ZEBRANIA_KOLUMNY=?, "
                    + "POKAZ_OKNO_STRAZAKOW_LICZBA='"+flagaPokazOknoLiczbaStrazakow.get()+"', "
                    + "POKAZ_OKNO_AKCJI_LICZBA='"+flagaPokazOknoLiczbaAkcji.get()+"', "
                    + "POKAZ_OKNO_SPRZET_LICZBA='"+flagaPokazOknoLiczbaSprzetu.get()+"', "
                    + "POKAZ_OKNO_POJAZDY_LICZBA='"+flagaPokazOknoLiczbaPojazdow.get()+"', "
                    + "POKAZ_OKNO_UMUNDUROWANIE_LICZBA='"+flagaPokazOknoLiczbaUmundurowania.get()+"', "
                    + "POKAZ_OKNO_ZAWODY_LICZBA='"+flagaPokazOknoLiczbaZawodow.get()+"', "
                    + "POKAZ_OKNO_WYDARZENIA_LICZBA='"+flagaPokazOknoLiczbaWydarzen.get()+"', "
                    + "POKAZ_OKNO_INNE_DZIALANIA_LICZBA='"+flagaPokazOknoLiczbaInnychDzialan.get()+"', "
                    + "POKAZ_OKNO_ZEBRANIA_LICZBA='"+flagaPokazOknoLiczbaZebran.get()+"', "
                    + "POKAZ_OKNO_AKTYWNOSC_JEDNOSTKI='"+flagaPokazOknoAktywnoscJednostki.get()+"', "
                    + "POKAZ_OKNO_WSTAPIENIA_STRAZAKOW='"+flagaPokazOknoWstapieniaStrazakow.get()+"', "
                    + "POKAZ_OKNO_ROCZNICE='"+flagaPokazOknoModulRocznic.get()+"', "
                    + "POKAZ_OKNO_LICZBA_WPLACONYCH_SKLADEK='"+flagaPokazOknoLiczbaWplaconychSkladek.get()+"', "
                    + "POKAZ_OKNO_SUMA_WPLACONYCH_SKLADEK='"+flagaPokazOknoSumaWplaconychSkladek.get()+"', "
                    + "POKAZ_OKNO_LICZBA_NADANYCH_ODZNACZEN='"+flagaPokazOknoLiczbaNadanychOdznaczen.get()+"' "
                    + "WHERE PREFERENCJE_ID="+identyfikator.get()+""
                    + "";
            statement = connection.prepareStatement(sql);
            // Parameters 1 to 5 are the identity and display strings; 6 to 15 are the ten Kolumny
            // patterns, in the same order as the SET list.
            statement.setString(1, nazwaUzytkownika.get());
            statement.setString(2, motyw.get());
            statement.setString(3, modulStartowy.get());
            statement.setString(4, rolaWSystemie.get());
            statement.setString(5, nazwaWlasnaUzytkownika.get());
            statement.setString(6, strazacyKolumny.get());
            statement.setString(7, akcjeKolumny.get());
            statement.setString(8, sprzetKolumny.get());
            statement.setString(9, zawodyKolumny.get());
            statement.setString(10, pojazdyKolumny.get());
            statement.setString(11, wydarzeniaKolumny.get());
            statement.setString(12, umundurowanieKolumny.get());
            // Binds cwiczeniaKolumny.get(), which can be null after loading a row with no value,
            // where getCwiczeniaKolumny would have given an empty string.
            statement.setString(13, cwiczeniaKolumny.get());
            statement.setString(14, dyzuryKolumny.get());
            statement.setString(15, zebraniaKolumny.get());
            statement.execute();
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Closing in finally releases the connection on the failure paths as well. A failure
            // to close is logged and not rethrown.
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }

    }

    /**
     * Loads the first PREFERENCJE row whose NAZWA_UZYTKOWNIKA equals DbManager.USER, either as
     * given or upper-cased. It copies the id, five strings, fifteen flags and ten Kolumny patterns
     * into the properties. With no match it sets only identyfikator and the five strings to
     * defaults, leaving flags and Kolumny as they were; access flags are never loaded here.
     */
    public void pobierzPreferencje(){
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // Matching both spellings also finds a row stored with the name in upper case. For a
            // name already in upper case, both parameters are the same.
            String sql = "SELECT *FROM PREFERENCJE "
                    + "WHERE "
                    + "NAZWA_UZYTKOWNIKA=? "
                    + "OR NAZWA_UZYTKOWNIKA=?"
                    + "";
            statement = connection.prepareStatement(sql);
            // Binds the login name from DbManager rather than nazwaUzytkownika, so the row picked
            // depends on the connection user.
            statement.setString(1, DbManager.USER);
            statement.setString(2, DbManager.USER.toUpperCase());
            resultSet = statement.executeQuery();
            // There is no ORDER BY, so if several rows match, whichever the database returns first
            // is used and the rest are ignored.
            if(resultSet.next()){
                // identyfikator is set from PREFERENCJE_ID so that later updates address this same
                // row.
                setIdentyfikator(resultSet.getInt("PREFERENCJE_ID"));
                setNazwaUzytkownika(resultSet.getString("NAZWA_UZYTKOWNIKA"));
                setMotyw(resultSet.getString("MOTYW"));
                setModulStartowy(resultSet.getString("MODUL_STARTOWY"));
                setRolaWSystemie(resultSet.getString("ROLA_W_SYSTEMIE"));
                setNazwaWlasnaUzytkownika(resultSet.getString("NAZWA_WLASNA_UZYTKOWNIKA"));
                // Per JDBC, getBoolean returns false when the column is SQL NULL, so a missing
                // value turns the flag off.
                setFlagaPokazOknoLiczbaStrazakow(resultSet.getBoolean("POKAZ_OKNO_STRAZAKOW_LICZBA"));
                setFlagaPokazOknoLiczbaAkcji(resultSet.getBoolean("POKAZ_OKNO_AKCJI_LICZBA"));
                setFlagaPokazOknoLiczbaSprzetu(resultSet.getBoolean("POKAZ_OKNO_SPRZET_LICZBA"));
                setFlagaPokazOknoLiczbaPojazdow(resultSet.getBoolean("POKAZ_OKNO_POJAZDY_LICZBA"));
                setFlagaPokazOknoLiczbaUmundurowania(resultSet.getBoolean("POKAZ_OKNO_UMUNDUROWANIE_LICZBA"));
                setFlagaPokazOknoLiczbaZawodow(resultSet.getBoolean("POKAZ_OKNO_ZAWODY_LICZBA"));
                setFlagaPokazOknoLiczbaWydarzen(resultSet.getBoolean("POKAZ_OKNO_WYDARZENIA_LICZBA"));
                setFlagaPokazOknoLiczbaInnychDzialan(resultSet.getBoolean("POKAZ_OKNO_INNE_DZIALANIA_LICZBA"));
                setFlagaPokazOknoLiczbaZebran(resultSet.getBoolean("POKAZ_OKNO_ZEBRANIA_LICZBA"));
                setFlagaPokazOknoAktywnoscJednostki(resultSet.getBoolean("POKAZ_OKNO_AKTYWNOSC_JEDNOSTKI"));
                setFlagaPokazOknoWstapieniaStrazakow(resultSet.getBoolean("POKAZ_OKNO_WSTAPIENIA_STRAZAKOW"));
                setFlagaPokazOknoModulRocznic(resultSet.getBoolean("POKAZ_OKNO_ROCZNICE"));
                setFlagaPokazOknoLiczbaWplaconychSkladek(resultSet.getBoolean("POKAZ_OKNO_LICZBA_WPLACONYCH_SKLADEK"));
                setFlagaPokazOknoSumaWplaconychSkladek(resultSet.getBoolean("POKAZ_OKNO_SUMA_WPLACONYCH_SKLADEK"));
                setFlagaPokazOknoLiczbaNadanychOdznaczen(resultSet.getBoolean("POKAZ_OKNO_LICZBA_NADANYCH_ODZNACZEN"));
                // Stored as read. Null or short values in DYZURY_KOLUMNY, ZEBRANIA_KOLUMNY and
                // CWICZENIA_KOLUMNY are replaced only on the way out, through their getters.
                setStrazacyKolumny(resultSet.getString("STRAZACY_KOLUMNY"));
                setAkcjeKolumny(resultSet.getString("AKCJE_KOLUMNY"));
                setSprzetKolumny(resultSet.getString("SPRZET_KOLUMNY"));
                setZawodyKolumny(resultSet.getString("ZAWODY_KOLUMNY"));
                setPojazdyKolumny(resultSet.getString("POJAZDY_KOLUMNY"));
                setWydarzeniaKolumny(resultSet.getString("WYDARZENIA_KOLUMNY"));
                setUmundurowanieKolumny(resultSet.getString("UMUNDUROWANIE_KOLUMNY"));
                setCwiczeniaKolumny(resultSet.getString("CWICZENIA_KOLUMNY"));
                setDyzuryKolumny(resultSet.getString("DYZURY_KOLUMNY"));
                setZebraniaKolumny(resultSet.getString("ZEBRANIA_KOLUMNY"));
            } else {
                // No row for this user: with id 0, later updates address PREFERENCJE_ID=0 until
                // addPreferencje stores a real key.
                setIdentyfikator(0);
                setNazwaUzytkownika(DbManager.USER);
                // Only the five strings get defaults in this branch. On a fresh object the flags
                // stay false and the Kolumny values stay null, which getCwiczeniaKolumny,
                // getDyzuryKolumny and getZebraniaKolumny turn into their fallbacks.
                setMotyw("Motyw_1");
                setModulStartowy("STRAZACY");
                setRolaWSystemie("ADMINISTRATOR");
                setNazwaWlasnaUzytkownika(DbManager.USER);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            // Runs on every path, including a failed query; a failure to close is logged and not
            // rethrown.
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * Lists every property for logging or debugging. Each field is concatenated as the property
     * object, so the text shows each property's own toString form, which includes its value,
     * rather than the bare value.
     */
    @Override
    public String toString() {
        return "PreferencjeFx{" +
                "identyfikator=" + identyfikator +
                ", nazwaUzytkownika=" + nazwaUzytkownika +
                ", motyw=" + motyw +
                ", flagaPokazOknoLiczbaStrazakow=" + flagaPokazOknoLiczbaStrazakow +
                ", flagaPokazOknoLiczbaAkcji=" + flagaPokazOknoLiczbaAkcji +
                ", flagaPokazOknoLiczbaSprzetu=" + flagaPokazOknoLiczbaSprzetu +
                ", flagaPokazOknoLiczbaPojazdow=" + flagaPokazOknoLiczbaPojazdow +
                ", flagaPokazOknoLiczbaUmundurowania=" + flagaPokazOknoLiczbaUmundurowania +
                ", flagaPokazOknoLiczbaWydarzen=" + flagaPokazOknoLiczbaWydarzen +
                ", flagaPokazOknoLiczbaZawodow=" + flagaPokazOknoLiczbaZawodow +
                ", flagaPokazOknoLiczbaInnychDzialan=" + flagaPokazOknoLiczbaInnychDzialan +
                ", flagaPokazOknoLiczbaZebran=" + flagaPokazOknoLiczbaZebran +
                ", flagaPokazOknoLiczbaWplaconychSkladek=" + flagaPokazOknoLiczbaWplaconychSkladek +
                ", flagaPokazOknoSumaWplaconychSkladek=" + flagaPokazOknoSumaWplaconychSkladek +
                ", flagaPokazOknoLiczbaNadanychOdznaczen=" + flagaPokazOknoLiczbaNadanychOdznaczen +
                ", flagaPokazOknoAktywnoscJednostki=" + flagaPokazOknoAktywnoscJednostki +
                ", flagaPokazOknoWstapieniaStrazakow=" + flagaPokazOknoWstapieniaStrazakow +
                ", flagaPokazOknoModulRocznic=" + flagaPokazOknoModulRocznic +
                ", modulStartowy=" + modulStartowy +
                ", rolaWSystemie=" + rolaWSystemie +
                ", nazwaWlasnaUzytkownika=" + nazwaWlasnaUzytkownika +
                ", strazacyKolumny=" + strazacyKolumny +
                ", akcjeKolumny=" + akcjeKolumny +
                ", sprzetKolumny=" + sprzetKolumny +
                ", zawodyKolumny=" + zawodyKolumny +
                ", pojazdyKolumny=" + pojazdyKolumny +
                ", wydarzeniaKolumny=" + wydarzeniaKolumny +
                ", umundurowanieKolumny=" + umundurowanieKolumny +
                ", cwiczeniaKolumny=" + cwiczeniaKolumny +
                ", dyzuryKolumny=" + dyzuryKolumny +
                ", zebraniaKolumny=" + zebraniaKolumny +
                ", dostepModulStrazacy_Podglad=" + dostepModulStrazacy_Podglad +
                ", dostepModulStrazacy_Dodawanie=" + dostepModulStrazacy_Dodawanie +
                ", dostepModulStrazacy_Edycja=" + dostepModulStrazacy_Edycja +
                ", dostepModulAkcje_Podglad=" + dostepModulAkcje_Podglad +
                ", dostepModulAkcje_Dodawanie=" + dostepModulAkcje_Dodawanie +
                ", dostepModulAkcje_Edycja=" + dostepModulAkcje_Edycja +
                ", dostepModulSprzet_Podglad=" + dostepModulSprzet_Podglad +
                ", dostepModulSprzet_Dodawanie=" + dostepModulSprzet_Dodawanie +
                ", dostepModulSprzet_Edycja=" + dostepModulSprzet_Edycja +
                ", dostepModulPojazdy_Podglad=" + dostepModulPojazdy_Podglad +
                ", dostepModulPojazdy_Dodawanie=" + dostepModulPojazdy_Dodawanie +
                ", dostepModulPojazdy_Edycja=" + dostepModulPojazdy_Edycja +
                ", dostepModulUmundurowanie_Podglad=" + dostepModulUmundurowanie_Podglad +
                ", dostepModulUmundurowanie_Dodawanie=" + dostepModulUmundurowanie_Dodawanie +
                ", dostepModulUmundurowanie_Edycja=" + dostepModulUmundurowanie_Edycja +
                ", dostepModulWydarzenia_Podglad=" + dostepModulWydarzenia_Podglad +
                ", dostepModulWydarzenia_Dodawanie=" + dostepModulWydarzenia_Dodawanie +
                ", dostepModulWydarzenia_Edycja=" + dostepModulWydarzenia_Edycja +
                ", dostepModulZawody_Podglad=" + dostepModulZawody_Podglad +
                ", dostepModulZawody_Dodawanie=" + dostepModulZawody_Dodawanie +
                ", dostepModulZawody_Edycja=" + dostepModulZawody_Edycja +
                ", dostepModulInneDzialania_Podglad=" + dostepModulInneDzialania_Podglad +
                ", dostepModulInneDzialania_Dodawanie=" + dostepModulInneDzialania_Dodawanie +
                ", dostepModulInneDzialania_Edycja=" + dostepModulInneDzialania_Edycja +
                ", dostepModulPrzypomnienia=" + dostepModulPrzypomnienia +
                ", dostepModulOdznaczenia=" + dostepModulOdznaczenia +
                ", dostepModulStatystyki=" + dostepModulStatystyki +
                ", dostepModulArchiwum=" + dostepModulArchiwum +
                ", dostepModulInformacjeOJednostce=" + dostepModulInformacjeOJednostce +
                ", dostepModulKreatorTabel=" + dostepModulKreatorTabel +
                ", dostepModulDokumenty=" + dostepModulDokumenty +
                ", dostepModulSkladkiCzlonkowskie=" + dostepModulSkladkiCzlonkowskie +
                ", dostepModulDashboard=" + dostepModulDashboard +
                ", dostepModulZerania=" + dostepModulZerania +
                '}';
    }
}
