/*
 * Loads the entity lists returned by DaneApacheDerby into one field per table, then offers two
 * ways to use them. The export path turns the lists into Arkusz objects, each made of a title, a
 * header list and rows of strings in header order. It collects these and passes them to
 * ExcelGenerator under a random UUID path. The copy path replays firefighters, vehicles, actions,
 * equipment and several dependent tables as INSERT statements through DbManager, parents first,
 * and rewrites the foreign keys of dependent model objects with the keys the database generated.
 * Both paths read the list fields, so pobierzDaneDoKontenerow must run first: the export entry
 * point calls it, the copy method does not.
 */
package pl.zaldetec.Inne_Funkcje.EksportDanych.xlsx;
import java.util.ArrayList;

import javafx.collections.ObservableList;

import org.apache.log4j.Logger;
import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.Arkusz;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaInnaSluzbaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaPojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetRecznyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetSilnikowyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikAlarmuFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Dyzury.DyzurFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Dyzury.DyzurUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialaniePojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetRecznyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetSilnikowyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdParametrFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdTerminFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetParametrFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetTerminFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakBadanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakKontaktFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakOdznaczenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakPrzebiegSluzbyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakSzkolenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakWymiaryFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieRozmiarFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieWlascicielFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zawody.ZawodyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zawody.ZawodyZawodnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieGoscFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.ArchiwumFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.LicencjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.MojaSluzbaUzytkownikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.PreferencjeFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.PrzypomnienieWlasneFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.RolaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.SlownikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_JednostkaOSP.JednostkaOSPFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Karty_Pracy.KartaPracyPojazduFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Karty_Pracy.KartaPracySprzetuFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Skarbnik.SkladkaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Wnioski.WniosekOOdznaczenieFx;
import pl.zaldetec.BazyDanych.ApacheDerby.NazwyKolumnBazyDanychDerby;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.ModelDwieWartosci;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import java.util.UUID;
import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.ExcelGenerator;
import pl.zaldetec.Dane.DaneApacheDerby;

/**
 * The instance holds state. Every list field starts null and is overwritten on each load. The copy
 * routine also calls setters on the model objects inside these lists, so a sheet built from the
 * same objects after a copy shows the rewritten foreign ids, not the loaded ones. Use one instance
 * per load and keep the load, then export or copy, order.
 */
public class EksportXlsx {

    /**
     * Log4j logger for this class. The copy routine sends every caught exception here, both the
     * ones it rethrows to stop the copy and the ones it logs and skips so the next row can be
     * tried. Console progress goes to System.out instead, not through this logger.
     */
    private static final Logger log = Logger.getLogger(EksportXlsx.class);


    /*
     LISTY DANYCH
     */

    private ObservableList<AkcjaFx> lista_tabela_AKCJE;
    /**
     * Each list field mirrors one table and carries its name. The sheet builder with the same
     * suffix reads it by index, and the copy routine iterates some of them with for-each. A field
     * read before pobierzDaneDoKontenerow assigns it is still null, and size() or iteration on it
     * throws a NullPointerException.
     */
    private ObservableList<AkcjaUczestnikAlarmuFx> lista_tabela_AKCJE_ALARM;
    private ObservableList<AkcjaInnaSluzbaFx> lista_tabela_AKCJE_INNE_SLUZBY;
    private ObservableList<AkcjaPojazdFx> lista_tabela_AKCJE_POJAZDY;
    private ObservableList<AkcjaSprzetSilnikowyFx> lista_tabela_AKCJE_SPRZET;
    private ObservableList<AkcjaSprzetRecznyFx> lista_tabela_AKCJE_SPRZET_RECZNY;
    private ObservableList<AkcjaUczestnikFx> lista_tabela_AKCJE_UCZESTNICY;

    /**
     * Firefighter lists. The main list supplies the old ids that the copy routine pairs with new
     * generated keys. Its dependent lists (examinations, contacts, awards, trainings,
     * measurements) hold a firefighter id that the copy routine rewrites through those pairs. The
     * service-history list is exported but not copied.
     */
    private ObservableList<StrazakFx> lista_tabela_STRAZACY;
    private ObservableList<StrazakBadanieFx> lista_tabela_STRAZACY_BADANIA;
    private ObservableList<StrazakKontaktFx> lista_tabela_STRAZACY_KONTAKT;
    private ObservableList<StrazakOdznaczenieFx> lista_tabela_STRAZACY_ODZNACZENIA;
    private ObservableList<StrazakPrzebiegSluzbyFx> lista_tabela_STRAZACY_PRZEBIEGSLUZBY;
    private ObservableList<StrazakSzkolenieFx> lista_tabela_STRAZACY_SZKOLENIA;
    private ObservableList<StrazakWymiaryFx> lista_tabela_STRAZACY_WYMIARY;

    /**
     * Equipment and vehicle lists. In the copy routine the two parent lists produce mapaSprzet and
     * mapaPojazd. The parameter and deadline lists are remapped through those, except vehicle
     * parameters, which are only exported.
     */
    private ObservableList<SprzetFx> lista_tabela_SPRZET;
    private ObservableList<SprzetParametrFx> lista_tabela_SPRZET_PARAMETRY;
    private ObservableList<SprzetTerminFx> lista_tabela_SPRZET_TERMINY;
    private ObservableList<PojazdFx> lista_tabela_POJAZDY;
    private ObservableList<PojazdParametrFx> lista_tabela_POJAZDY_PARAMETRY;
    private ObservableList<PojazdTerminFx> lista_tabela_POJAZDY_TERMINY;

    /**
     * Uniform and event lists. Only the export path reads them; the copy routine does not touch
     * these fields.
     */
    private ObservableList<UmundurowanieFx> lista_tabela_UMUNDUROWANIEFx;
    private ObservableList<UmundurowanieRozmiarFx> lista_tabela_UMUNDUROWANIE_ROZMIAR;
    private ObservableList<UmundurowanieWlascicielFx> lista_tabela_UMUNDUROWANIE_WLASC;
    private ObservableList<WydarzenieFx> lista_tabela_WYDARZENIA;
    private ObservableList<WydarzenieUczestnikFx> lista_tabela_WYDARZENIA_UCZESTNICY;

    /**
     * Lists under the CWICZENIA names hold InneDzialanie model objects. Their sheets link child
     * rows to the parent through getIdentyfikatorInnegoDzialania, and the sheet titles keep the
     * CWICZENIA names.
     */
    private ObservableList<InneDzialanieFx> lista_tabela_CWICZENIA;
    private ObservableList<InneDzialaniePojazdFx> lista_tabela_CWICZENIA_POJAZDY;
    private ObservableList<InneDzialanieSprzetSilnikowyFx> lista_tabela_CWICZENIA_SPRZET;
    private ObservableList<InneDzialanieSprzetRecznyFx> lista_tabela_CWICZENIA_SPRZET_RECZNY;
    private ObservableList<InneDzialanieUczestnikFx> lista_tabela_CWICZENIA_UCZESTNICY;

    /**
     * Competition, meeting and duty lists. Each parent list has one or two link lists holding the
     * parent id next to a firefighter, guest or participant id. All of them are exported as-is,
     * with no id rewriting.
     */
    private ObservableList<ZawodyFx> lista_tabela_ZAWODY;
    private ObservableList<ZawodyZawodnikFx> lista_tabela_ZAWODY_ZAWODNICY;
    private ObservableList<ZebranieFx> lista_tabela_ZEBRANIA;
    private ObservableList<ZebranieGoscFx> lista_tabela_ZEBRANIA_GOSCIE;
    private ObservableList<ZebranieUczestnikFx> lista_tabela_ZEBRANIA_UCZESTNICY;
    private ObservableList<DyzurFx> lista_tabela_DYZURY;
    private ObservableList<DyzurUczestnikFx> lista_tabela_DYZURY_DYZURUJACY;

    /**
     * The eight dictionary lists share the SlownikFx type and differ only in which DaneApacheDerby
     * getter fills them. Each becomes its own three-column sheet with the same header layout.
     */
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_AKCJE;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_CWICZENIA;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_POJAZDY;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_SPRZET;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_STRAZACY;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_UMUNDUROWANIE;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_WYDARZENIA;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_ZAWODY;

    /**
     * Vehicle and equipment work-card lists. Their sheets carry most of the numeric fuel data as
     * doubles.
     */
    private ObservableList<KartaPracyPojazduFx> lista_tabela_KARTY_PRACY_POJAZDY;
    private ObservableList<KartaPracySprzetuFx> lista_tabela_KARTY_PRACY_SPRZET;

    /**
     * Award application, unit and custom reminder lists. The unit sheet has only one id column,
     * while the application sheet adds a firefighter id.
     */
    private ObservableList<WniosekOOdznaczenieFx> lista_tabela_WNIOSKI_ODZNACZENIA;
    private ObservableList<JednostkaOSPFx> lista_tabela_JEDNOSTKA_OSP;
    private ObservableList<PrzypomnienieWlasneFx> lista_tabela_PRZYPOMNIENIA_WLASNE;

    /**
     * Miscellaneous lists. The preferences sheet is the only builder that takes its header names
     * from NazwyKolumnBazyDanychDerby instead of a locally built list.
     */
    private ObservableList<SkladkaFx> lista_tabela_SKLADKI;
    private ObservableList<ArchiwumFx> lista_tabela_ARCHIWUMFx;
    private ObservableList<LicencjaFx> lista_tabela_LICENCJA;
    private ObservableList<MojaSluzbaUzytkownikFx> lista_tabela_MOJA_SLUZBA_UZYTKOWNICY;
    private ObservableList<PreferencjeFx> lista_tabela_PREFERENCJE;
    private ObservableList<RolaFx> lista_tabela_ROLE;


    public void pobierzDaneDoKontenerow(){
        //WYCIĄGANIE DANYCH Z DERBY DO KONTENERÓW
        DaneApacheDerby daneApacheDerby = new DaneApacheDerby();
        // All fields are filled from getters of one new DaneApacheDerby instance, in declaration
        // order. Calling this again replaces every reference, so objects changed by an earlier
        // copy are dropped from this class unless the getters return the same objects. Two fields
        // carry an Fx suffix that their getters lack: lista_tabela_UMUNDUROWANIEFx from
        // getLista_tabela_UMUNDUROWANIE and lista_tabela_ARCHIWUMFx from getLista_tabela_ARCHIWUM.
        lista_tabela_AKCJE = daneApacheDerby.getLista_tabela_AKCJE();
        lista_tabela_AKCJE_ALARM = daneApacheDerby.getLista_tabela_AKCJE_ALARM();
        lista_tabela_AKCJE_INNE_SLUZBY = daneApacheDerby.getLista_tabela_AKCJE_INNE_SLUZBY();
        lista_tabela_AKCJE_POJAZDY = daneApacheDerby.getLista_tabela_AKCJE_POJAZDY();
        lista_tabela_AKCJE_SPRZET = daneApacheDerby.getLista_tabela_AKCJE_SPRZET();
        lista_tabela_AKCJE_SPRZET_RECZNY = daneApacheDerby.getLista_tabela_AKCJE_SPRZET_RECZNY();
        lista_tabela_AKCJE_UCZESTNICY = daneApacheDerby.getLista_tabela_AKCJE_UCZESTNICY();
        lista_tabela_STRAZACY = daneApacheDerby.getLista_tabela_STRAZACY();
        lista_tabela_STRAZACY_BADANIA = daneApacheDerby.getLista_tabela_STRAZACY_BADANIA();
        lista_tabela_STRAZACY_KONTAKT = daneApacheDerby.getLista_tabela_STRAZACY_KONTAKT();
        lista_tabela_STRAZACY_ODZNACZENIA = daneApacheDerby.getLista_tabela_STRAZACY_ODZNACZENIA();
        lista_tabela_STRAZACY_PRZEBIEGSLUZBY = daneApacheDerby.getLista_tabela_STRAZACY_PRZEBIEGSLUZBY();
        lista_tabela_STRAZACY_SZKOLENIA = daneApacheDerby.getLista_tabela_STRAZACY_SZKOLENIA();
        lista_tabela_STRAZACY_WYMIARY = daneApacheDerby.getLista_tabela_STRAZACY_WYMIARY();
        lista_tabela_SPRZET = daneApacheDerby.getLista_tabela_SPRZET();
        lista_tabela_SPRZET_PARAMETRY = daneApacheDerby.getLista_tabela_SPRZET_PARAMETRY();
        lista_tabela_SPRZET_TERMINY = daneApacheDerby.getLista_tabela_SPRZET_TERMINY();
        lista_tabela_POJAZDY = daneApacheDerby.getLista_tabela_POJAZDY();
        lista_tabela_POJAZDY_PARAMETRY = daneApacheDerby.getLista_tabela_POJAZDY_PARAMETRY();
        lista_tabela_POJAZDY_TERMINY = daneApacheDerby.getLista_tabela_POJAZDY_TERMINY();
        lista_tabela_UMUNDUROWANIEFx = daneApacheDerby.getLista_tabela_UMUNDUROWANIE();
        lista_tabela_UMUNDUROWANIE_ROZMIAR = daneApacheDerby.getLista_tabela_UMUNDUROWANIE_ROZMIAR();
        lista_tabela_UMUNDUROWANIE_WLASC = daneApacheDerby.getLista_tabela_UMUNDUROWANIE_WLASC();
        lista_tabela_WYDARZENIA = daneApacheDerby.getLista_tabela_WYDARZENIA();
        lista_tabela_WYDARZENIA_UCZESTNICY = daneApacheDerby.getLista_tabela_WYDARZENIA_UCZESTNICY();
        lista_tabela_CWICZENIA = daneApacheDerby.getLista_tabela_CWICZENIA();
        lista_tabela_CWICZENIA_POJAZDY = daneApacheDerby.getLista_tabela_CWICZENIA_POJAZDY();
        lista_tabela_CWICZENIA_SPRZET = daneApacheDerby.getLista_tabela_CWICZENIA_SPRZET();
        lista_tabela_CWICZENIA_SPRZET_RECZNY = daneApacheDerby.getLista_tabela_CWICZENIA_SPRZET_RECZNY();
        lista_tabela_CWICZENIA_UCZESTNICY = daneApacheDerby.getLista_tabela_CWICZENIA_UCZESTNICY();
        lista_tabela_ZAWODY = daneApacheDerby.getLista_tabela_ZAWODY();
        lista_tabela_ZAWODY_ZAWODNICY = daneApacheDerby.getLista_tabela_ZAWODY_ZAWODNICY();
        lista_tabela_ZEBRANIA = daneApacheDerby.getLista_tabela_ZEBRANIA();
        lista_tabela_ZEBRANIA_GOSCIE = daneApacheDerby.getLista_tabela_ZEBRANIA_GOSCIE();
        lista_tabela_ZEBRANIA_UCZESTNICY = daneApacheDerby.getLista_tabela_ZEBRANIA_UCZESTNICY();
        lista_tabela_DYZURY = daneApacheDerby.getLista_tabela_DYZURY();
        lista_tabela_DYZURY_DYZURUJACY = daneApacheDerby.getLista_tabela_DYZURY_DYZURUJACY();
        lista_tabela_SLOWNIK_Fx_AKCJE = daneApacheDerby.getLista_tabela_SLOWNIK_Fx_AKCJE();
        lista_tabela_SLOWNIK_Fx_CWICZENIA = daneApacheDerby.getLista_tabela_SLOWNIK_Fx_CWICZENIA();
        lista_tabela_SLOWNIK_Fx_POJAZDY = daneApacheDerby.getLista_tabela_SLOWNIK_Fx_POJAZDY();
        lista_tabela_SLOWNIK_Fx_SPRZET = daneApacheDerby.getLista_tabela_SLOWNIK_Fx_SPRZET();
        lista_tabela_SLOWNIK_Fx_STRAZACY = daneApacheDerby.getLista_tabela_SLOWNIK_Fx_STRAZACY();
        lista_tabela_SLOWNIK_Fx_UMUNDUROWANIE = daneApacheDerby.getLista_tabela_SLOWNIK_Fx_UMUNDUROWANIE();
        lista_tabela_SLOWNIK_Fx_WYDARZENIA = daneApacheDerby.getLista_tabela_SLOWNIK_Fx_WYDARZENIA();
        lista_tabela_SLOWNIK_Fx_ZAWODY = daneApacheDerby.getLista_tabela_SLOWNIK_Fx_ZAWODY();
        lista_tabela_KARTY_PRACY_POJAZDY = daneApacheDerby.getLista_tabela_KARTY_PRACY_POJAZDY();
        lista_tabela_KARTY_PRACY_SPRZET = daneApacheDerby.getLista_tabela_KARTY_PRACY_SPRZET();
        lista_tabela_WNIOSKI_ODZNACZENIA = daneApacheDerby.getLista_tabela_WNIOSKI_ODZNACZENIA();
        lista_tabela_JEDNOSTKA_OSP = daneApacheDerby.getLista_tabela_JEDNOSTKA_OSP();
        lista_tabela_PRZYPOMNIENIA_WLASNE = daneApacheDerby.getLista_tabela_PRZYPOMNIENIA_WLASNE();
        lista_tabela_SKLADKI = daneApacheDerby.getLista_tabela_SKLADKI();
        lista_tabela_ARCHIWUMFx = daneApacheDerby.getLista_tabela_ARCHIWUM();
        lista_tabela_LICENCJA = daneApacheDerby.getLista_tabela_LICENCJA();
        lista_tabela_MOJA_SLUZBA_UZYTKOWNICY = daneApacheDerby.getLista_tabela_MOJA_SLUZBA_UZYTKOWNICY();
        lista_tabela_PREFERENCJE = daneApacheDerby.getLista_tabela_PREFERENCJE();
        lista_tabela_ROLE = daneApacheDerby.getLista_tabela_ROLE();
    }

    /*
     Tabele
     */

    private Arkusz arkusz_tabela_AKCJE(){

        // The header and row appends use the same three indentation groups, and position is the
        // only link between a value and its header. A new column must go at the same place in both
        // lists, or every later value shifts under the wrong header. There are nineteen headers
        // and nineteen values per row.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        ArrayList<String> nazwyKolumn = new ArrayList<>();
            nazwyKolumn.add("AKCJA_ID");
            nazwyKolumn.add("NAZWA");
            nazwyKolumn.add("RODZAJ");
            nazwyKolumn.add("NUMER_MELDUNKU");
            nazwyKolumn.add("NOTATKA");
            nazwyKolumn.add("UWAGI");

                nazwyKolumn.add("MIEJSCOWOSC");
                nazwyKolumn.add("ULICA");
                nazwyKolumn.add("NUMER_POSESJI");
                nazwyKolumn.add("TEREN_AKCJI");
                nazwyKolumn.add("ILOSC_POSZKODOWANYCH");
                nazwyKolumn.add("CZAS_ALARMU");
                nazwyKolumn.add("STATYSTYKA");
                nazwyKolumn.add("ARCHIWUM");

                    nazwyKolumn.add("OBIEKT");
                    nazwyKolumn.add("WLASCICIEL");
                    nazwyKolumn.add("CZAS_ROZPOCZECIA");
                    nazwyKolumn.add("CZAS_ZAKONCZENIA");
                    nazwyKolumn.add("CZAS_TRWANIA");

        // One inner list per AkcjaFx, in ObservableList order. An empty list yields a sheet with
        // headers and no rows.
        for(int i = 0; i < lista_tabela_AKCJE.size(); i++){

            ArrayList<String> listaWewnetrzna = new ArrayList<>();

            // Int ids pass through Integer.toString, so id 42 becomes the text 42. String getters
            // are added unchanged. A null from one of them is stored as a null element and left
            // for Arkusz and ExcelGenerator to handle.
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE.get(i).getIdentyfikator()));
            listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getNazwa());
            listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getRodzaj());
            listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getNumerMeldunku());
            listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getNotatka());
            listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getUwagi());

                listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getMiejscowosc());
                listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getUlica());
                listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getNumerPosesji());
                listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getTerenAkcji());
                // ILOSC_POSZKODOWANYCH is filled from getLiczbaPoszkodowanych, an int, so zero
                // injured is written as the text 0, not an empty cell.
                listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE.get(i).getLiczbaPoszkodowanych()));
                // getCzasAlarmu is converted with no null check, unlike the three time values
                // below. Every action must carry an alarm time, or toString throws and the whole
                // export stops before any file is generated.
                listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getCzasAlarmu().toString());
                listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getStatystyka());
                listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getArchiwum());

                    // OBIEKT and WLASCICIEL are plain strings, appended right after ARCHIWUM to
                    // match their header position.
                    listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getObiekt());
                    listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getWlasciciel());

                    // A missing start, end or duration is written as the four-letter text null,
                    // not skipped. Each row therefore keeps nineteen values and stays aligned with
                    // the nineteen headers even when these times are absent.
                    if(lista_tabela_AKCJE.get(i).getCzasRozpoczecia() != null) {
                        listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getCzasRozpoczecia().toString());
                    } else {
                        listaWewnetrzna.add("null");
                    }

                    if(lista_tabela_AKCJE.get(i).getCzasZakonczenia() != null) {
                        listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getCzasZakonczenia().toString());
                    } else {
                        listaWewnetrzna.add("null");
                    }

                    // CZAS_TRWANIA is already a string, so when present it is added without
                    // toString; only its null case gets the placeholder text.
                    if(lista_tabela_AKCJE.get(i).getCzasTrwania() != null) {
                        listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getCzasTrwania());
                    } else {
                        listaWewnetrzna.add("null");
                    }

            dane.add(listaWewnetrzna);

        }

        // The title is the table name and is passed to Arkusz together with the header list and
        // the collected rows.
        String tytulArkusza = "AKCJE";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }


    private Arkusz arkusz_tabela_AKCJE_ALARM(){

        // Three int columns per row, ALARM_ID, STRAZAK_ID and AKCJA_ID. The STRAZAK_ID value comes
        // from getIdentyfikatorUczestnika. Every value passes through Integer.toString, so this
        // sheet has no null cells.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        ArrayList<String> nazwyKolumn = new ArrayList<>();
            nazwyKolumn.add("ALARM_ID");
            nazwyKolumn.add("STRAZAK_ID");
            nazwyKolumn.add("AKCJA_ID");

        for(int i = 0; i < lista_tabela_AKCJE_ALARM.size(); i++){

            ArrayList<String> listaWewnetrzna = new ArrayList<>();

            // The three conversions follow the header order exactly: the row id, then the
            // firefighter, then the action.
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_ALARM.get(i).getIdentyfikator()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_ALARM.get(i).getIdentyfikatorUczestnika()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_ALARM.get(i).getIdentyfikatorAkcji()));

            dane.add(listaWewnetrzna);

        }

        String tytulArkusza = "AKCJE_ALARM";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_AKCJE_INNE_SLUZBY(){

        // Five values per AkcjaInnaSluzbaFx. The two ids are converted to decimal text, while the
        // name, kind and operational number come from the *Sluzby getters as strings, so an
        // operational number with leading zeros keeps them.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        ArrayList<String> nazwyKolumn = new ArrayList<>();
            nazwyKolumn.add("WIERSZ_ID");
            nazwyKolumn.add("AKCJA_ID");
            nazwyKolumn.add("NAZWA");
            nazwyKolumn.add("RODZAJ");
            nazwyKolumn.add("NUMER_OPERACYJNY");

        for(int i = 0; i < lista_tabela_AKCJE_INNE_SLUZBY.size(); i++){

            ArrayList<String> listaWewnetrzna = new ArrayList<>();

            // WIERSZ_ID is the row's own id, and AKCJA_ID links the row to the action sheet's
            // AKCJA_ID column.
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_INNE_SLUZBY.get(i).getIdentyfikator()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_INNE_SLUZBY.get(i).getIdentyfikatorAkcji()));
            listaWewnetrzna.add(lista_tabela_AKCJE_INNE_SLUZBY.get(i).getNazwaSluzby());
            listaWewnetrzna.add(lista_tabela_AKCJE_INNE_SLUZBY.get(i).getRodzajSluzby());
            listaWewnetrzna.add(lista_tabela_AKCJE_INNE_SLUZBY.get(i).getNumerOperacyjnySluzby());

            dane.add(listaWewnetrzna);

        }

        String tytulArkusza = "AKCJE_INNE_SLUZBY";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }


    // Metoda zwracająca arkusz zawierający dane z tabeli AKCJE_POJAZDY
    private Arkusz arkusz_tabela_AKCJE_POJAZDY()
    {
        // Six columns per vehicle-in-action row. Kilometres are an int converted to text, but
        // getZuzytePaliwo already returns a string, so the fuel value is written in whatever
        // format the model holds, with no rounding here.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("AKCJE_POJAZDY_ID"); nazwyKolumn.add("POJAZD_ID"); nazwyKolumn.add("LICZBA_KILOMETROW"); nazwyKolumn.add("ZUZYCIE_PALIWA_OBLICZONE"); nazwyKolumn.add("UWAGI"); nazwyKolumn.add("AKCJA_ID");

        for(int i=0;i<lista_tabela_AKCJE_POJAZDY.size();++i)
        {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_POJAZDY.get(i).getIdentyfikator()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_POJAZDY.get(i).getIdentyfikatorPojazdu()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_POJAZDY.get(i).getKilometry()));
            listaWewnetrzna.add(lista_tabela_AKCJE_POJAZDY.get(i).getZuzytePaliwo());
            listaWewnetrzna.add(lista_tabela_AKCJE_POJAZDY.get(i).getUwagi());
            // AKCJA_ID comes last in both the header and the row, after UWAGI, and the two lists
            // must keep that shared order.
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_POJAZDY.get(i).getIdentyfikatorAkcji()));

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "AKCJE_POJAZDY";
        return new Arkusz(tytulArkusza,nazwyKolumn,dane);
    }

    // Metoda zwracająca arkusz zawierający dane z tabeli AKCJE_SPRZET
    private Arkusz arkusz_tabela_AKCJE_SPRZET()
    {
        // Seven columns per equipment-in-action row. The operator id under OBSLUGUJACY_ID is
        // converted like the other ids, while fuel use and CZAS_UZYCIA are strings passed through
        // as stored.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("SPRZET_AKCJA_ID"); nazwyKolumn.add("SPRZET_ID"); nazwyKolumn.add("OBSLUGUJACY_ID"); nazwyKolumn.add("ZUZYCIE_PALIWA"); nazwyKolumn.add("UWAGI"); nazwyKolumn.add("AKCJA_ID"); nazwyKolumn.add("CZAS_UZYCIA");

        for(int i=0;i<lista_tabela_AKCJE_SPRZET.size();++i)
        {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_SPRZET.get(i).getIdentyfikator()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_SPRZET.get(i).getIdentyfikatorSprzetu()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_SPRZET.get(i).getIdentyfikatorObslugujacego()));
            listaWewnetrzna.add(lista_tabela_AKCJE_SPRZET.get(i).getZuzytePaliwo());
            listaWewnetrzna.add(lista_tabela_AKCJE_SPRZET.get(i).getUwagi());
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_SPRZET.get(i).getIdentyfikatorAkcji()));
            // CZAS_UZYCIA is appended after AKCJA_ID to match its final header position.
            listaWewnetrzna.add(lista_tabela_AKCJE_SPRZET.get(i).getCzasUzycia());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "AKCJE_SPRZET";
        return new Arkusz(tytulArkusza,nazwyKolumn,dane);
    }


    // Metoda zwracająca arkusz zawierający dane z tabeli AKCJE_SPRZET_RECZNY
    private Arkusz arkusz_tabela_AKCJE_SPRZET_RECZNY()
    {
        // Five columns. A piece count under SZTUK replaces the fuel and operator columns of the
        // motor-equipment sheet. The int from getLiczbaSztuk becomes text, so 3 pieces are written
        // as 3.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("SPRZET_AKCJA_ID"); nazwyKolumn.add("SPRZET_ID"); nazwyKolumn.add("SZTUK"); nazwyKolumn.add("UWAGI"); nazwyKolumn.add("AKCJA_ID");

        for(int i=0;i<lista_tabela_AKCJE_SPRZET_RECZNY.size();++i)
        {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_SPRZET_RECZNY.get(i).getIdentyfikator()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_SPRZET_RECZNY.get(i).getIdentyfikatorSprzetu()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_SPRZET_RECZNY.get(i).getLiczbaSztuk()));
            listaWewnetrzna.add(lista_tabela_AKCJE_SPRZET_RECZNY.get(i).getUwagi());
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_SPRZET_RECZNY.get(i).getIdentyfikatorAkcji()));

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "AKCJE_SPRZET_RECZNY";
        return new Arkusz(tytulArkusza,nazwyKolumn,dane);
    }

    // Metoda zwracająca arkusz zawierający dane z tabeli AKCJE_UCZESTNICY
    private Arkusz arkusz_tabela_AKCJE_UCZESTNICY()
    {
        // Eight columns per participant. Start and end times go through toString with no guard, so
        // every participant needs both. The participation time under CZAS_UDZIALU is already a
        // string.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("UCZESTNIK_AKCJI_ID"); nazwyKolumn.add("STRAZAK_ID"); nazwyKolumn.add("CZAS_ROZPOCZECIA"); nazwyKolumn.add("CZAS_ZAKONCZENIA"); nazwyKolumn.add("POJAZD_ID"); nazwyKolumn.add("FUNKCJA"); nazwyKolumn.add("AKCJA_ID"); nazwyKolumn.add("CZAS_UDZIALU");

        for(int i=0;i<lista_tabela_AKCJE_UCZESTNICY.size();++i)
        {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_UCZESTNICY.get(i).getIdentyfikator()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_UCZESTNICY.get(i).getIdentyfikatorUczestnika()));
            listaWewnetrzna.add(lista_tabela_AKCJE_UCZESTNICY.get(i).getCzasRozpoczecia().toString());
            listaWewnetrzna.add(lista_tabela_AKCJE_UCZESTNICY.get(i).getCzasZakonczenia().toString());
            // POJAZD_ID is an int taken directly, so a participant without a vehicle is exported
            // with whatever int the model holds, not an empty cell.
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_UCZESTNICY.get(i).getIdentyfikatorPojazdu()));
            listaWewnetrzna.add(lista_tabela_AKCJE_UCZESTNICY.get(i).getFunkcja());
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_UCZESTNICY.get(i).getIdentyfikatorAkcji()));
            listaWewnetrzna.add(lista_tabela_AKCJE_UCZESTNICY.get(i).getCzasUdzialu());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "AKCJE_UCZESTNICY";
        return new Arkusz(tytulArkusza,nazwyKolumn,dane);
    }

    // Metoda zwracająca arkusz zawierający dane z tabeli STRAZACY
    private Arkusz arkusz_tabela_STRAZACY()
    {
        // Nineteen columns per StrazakFx. The id is the only int conversion, and the birth and
        // joining dates are the only toString calls, so both dates must be set for every
        // firefighter. The other fifteen values are string getters added unchanged.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("STRAZAK_ID"); nazwyKolumn.add("IMIE"); nazwyKolumn.add("NAZWISKO"); nazwyKolumn.add("PESEL"); nazwyKolumn.add("DATA_URODZENIA"); nazwyKolumn.add("DATA_WSTAPIENIA"); nazwyKolumn.add("STOPIEN"); nazwyKolumn.add("FUNKCJA"); nazwyKolumn.add("WYKSZTALCENIE"); nazwyKolumn.add("IMIEOJCA"); nazwyKolumn.add("MIEJSCEURODZENIA"); nazwyKolumn.add("PLEC"); nazwyKolumn.add("ZAWOD"); nazwyKolumn.add("MIEJSCEPRACY"); nazwyKolumn.add("UDZIALWAKCJACH"); nazwyKolumn.add("NUMER_LEGITYMACJI"); nazwyKolumn.add("DRUGIE_IMIE"); nazwyKolumn.add("RODZAJ"); nazwyKolumn.add("ARCHIWUM");

        for(int i=0;i<lista_tabela_STRAZACY.size();++i)
        {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY.get(i).getIdentyfikator()));
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getImie());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getNazwisko());
            // PESEL is a string, so its eleven digits, including leading zeros, reach the sheet
            // unchanged.
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getPesel());
            // These two toString calls decide the text format of the dates; nothing here picks a
            // pattern.
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getDataUrodzenia().toString());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getDataWstapienia().toString());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getStopien());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getFunkcja());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getWyksztalcenie());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getImieOjca());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getMiejsceUrodzenia());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getPlec());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getZawod());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getMiejscePracy());
            // UDZIALWAKCJACH comes from a string getter, so it is exported exactly as stored, not
            // as a number.
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getUdzialWAkcjach());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getNumerLegitymacji());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getDrugieImie());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getRodzaj());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getArchiwum());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "STRAZACY";
        return new Arkusz(tytulArkusza,nazwyKolumn,dane);
    }

    // Metoda zwracająca arkusz zawierający dane z tabeli STRAZACY_KONTAKT
    private Arkusz arkusz_tabela_STRAZACY_KONTAKT()
    {
        // Eleven columns. The row id and the owning firefighter id are ints converted to text.
        // Phone numbers, postal code, address, account number and e-mail are strings, and since
        // nothing here parses them, leading zeros and separators survive.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("KONTAKT_ID"); nazwyKolumn.add("STRAZAK_ID"); nazwyKolumn.add("NR_KOM_1"); nazwyKolumn.add("NR_KOM_2"); nazwyKolumn.add("NR_STAC"); nazwyKolumn.add("KOD_POCZTOWY"); nazwyKolumn.add("MIEJSCOWOSC"); nazwyKolumn.add("ULICA"); nazwyKolumn.add("NUMER_DOMU"); nazwyKolumn.add("NUMERKONTA"); nazwyKolumn.add("EMAIL");

        for(int i=0;i<lista_tabela_STRAZACY_KONTAKT.size();++i)
        {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            // STRAZAK_ID is the second value and links each contact row to the STRAZAK_ID column
            // of the main firefighter sheet.
            listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_KONTAKT.get(i).getIdentyfikator()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_KONTAKT.get(i).getIdentyfikatorStrazaka()));
            listaWewnetrzna.add(lista_tabela_STRAZACY_KONTAKT.get(i).getNumerKomorkowy1());
            listaWewnetrzna.add(lista_tabela_STRAZACY_KONTAKT.get(i).getNumerKomorkowy2());
            listaWewnetrzna.add(lista_tabela_STRAZACY_KONTAKT.get(i).getNumerStacjonarny());
            listaWewnetrzna.add(lista_tabela_STRAZACY_KONTAKT.get(i).getKodPocztowy());
            listaWewnetrzna.add(lista_tabela_STRAZACY_KONTAKT.get(i).getMiejscowosc());
            listaWewnetrzna.add(lista_tabela_STRAZACY_KONTAKT.get(i).getUlica());
            listaWewnetrzna.add(lista_tabela_STRAZACY_KONTAKT.get(i).getNumerDomu());
            listaWewnetrzna.add(lista_tabela_STRAZACY_KONTAKT.get(i).getNumerKonta());
            listaWewnetrzna.add(lista_tabela_STRAZACY_KONTAKT.get(i).getAdresEmail());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "STRAZACY_KONTAKT";
        return new Arkusz(tytulArkusza,nazwyKolumn,dane);
    }

    // Metoda zwracająca arkusz zawierający dane z tabeli STRAZACY_WYMIARY
    private Arkusz arkusz_tabela_STRAZACY_WYMIARY()
    {
        // Thirteen columns. Apart from the two ids, every measurement getter returns a String (add
        // would not compile otherwise), so sizes are exported as stored, with no numeric
        // conversion and no unit.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("WYMIAR_ID"); nazwyKolumn.add("STRAZAK_ID"); nazwyKolumn.add("OBWOD_GLOWY"); nazwyKolumn.add("KLATKA_PIERSIOWA"); nazwyKolumn.add("KOLNIERZYK"); nazwyKolumn.add("OBWOD_DLONI"); nazwyKolumn.add("WZROST"); nazwyKolumn.add("NUMER_BUTA"); nazwyKolumn.add("OBWOD_PASA"); nazwyKolumn.add("DLUGI_REKAW"); nazwyKolumn.add("KROTKI_REKAW"); nazwyKolumn.add("DLUGOSC_PLECOW"); nazwyKolumn.add("OBWOD_BIODER");

        for(int i=0;i<lista_tabela_STRAZACY_WYMIARY.size();++i)
        {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            // The row id comes first and the firefighter id second, matching WYMIAR_ID and
            // STRAZAK_ID in the header.
            listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_WYMIARY.get(i).getIdentyfikator()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_WYMIARY.get(i).getIdentyfikatorStrazaka()));
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getObwodGlowy());
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getObwodKlatkiPiersiowej());
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getObwodKolnierzyka());
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getObwodDloni());
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getWzrost());
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getNumerButa());
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getObwodPasa());
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getDlugiRekaw());
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getKrotkiRekaw());
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getDlugoscPlecow());
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getObwodBioder());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "STRAZACY_WYMIARY";
        return new Arkusz(tytulArkusza,nazwyKolumn,dane);
    }


    private Arkusz arkusz_tabela_STRAZACY_BADANIA() {
        // Seven columns per StrazakBadanieFx. The examination date and the expiry date both go
        // through toString, so every record needs both. Remarks, certificate number and name are
        // strings.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("BADANIA_ID");
        nazwyKolumn.add("STRAZAK_ID");
        nazwyKolumn.add("DATA_BADANIA");
        nazwyKolumn.add("DATA_WAZNOSCI");
        
        nazwyKolumn.add("UWAGI");
        nazwyKolumn.add("NR_ZASWIADCZENIA");
        nazwyKolumn.add("NAZWA");

        for (int i = 0; i < lista_tabela_STRAZACY_BADANIA.size(); i++) {
        ArrayList<String> listaWewnetrzna = new ArrayList<>();
        
 listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_BADANIA.get(i).getIdentyfikator()));
listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_BADANIA.get(i).getIdentyfikatorStrazaka()));
// DATA_BADANIA and DATA_WAZNOSCI are converted in header order, third and fourth.
listaWewnetrzna.add(lista_tabela_STRAZACY_BADANIA.get(i).getDataBadania().toString());
listaWewnetrzna.add(lista_tabela_STRAZACY_BADANIA.get(i).getDataWaznosci().toString());

listaWewnetrzna.add(lista_tabela_STRAZACY_BADANIA.get(i).getUwagi());
listaWewnetrzna.add(lista_tabela_STRAZACY_BADANIA.get(i).getNumerZaswiadczenia());
listaWewnetrzna.add(lista_tabela_STRAZACY_BADANIA.get(i).getNazwa());
        
        dane.add(listaWewnetrzna);
        }
        String tytulArkusza = "STRAZACY_BADANIA";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_STRAZACY_ODZNACZENIA() {
        // Six columns. Unlike most firefighter sheets, STRAZAK_ID comes fifth, after the award
        // date, NUMER_LEGITYMACJI and remarks, and the row values follow that same order.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("ODZNACZENIE_ID");
        nazwyKolumn.add("DATA_NADANIA");
        nazwyKolumn.add("NUMER_LEGITYMACJI");
        nazwyKolumn.add("UWAGI");
        
        nazwyKolumn.add("STRAZAK_ID");
        nazwyKolumn.add("NAZWA");

        for (int i = 0; i < lista_tabela_STRAZACY_ODZNACZENIA.size(); i++) {
        ArrayList<String> listaWewnetrzna = new ArrayList<>();
        
 listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_ODZNACZENIA.get(i).getIdentyfikator()));
// DATA_NADANIA is converted with toString, so an award without a date stops the export.
listaWewnetrzna.add(lista_tabela_STRAZACY_ODZNACZENIA.get(i).getDataNadania().toString());
listaWewnetrzna.add(lista_tabela_STRAZACY_ODZNACZENIA.get(i).getNumerLegitymacji());
listaWewnetrzna.add(lista_tabela_STRAZACY_ODZNACZENIA.get(i).getUwagi());

listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_ODZNACZENIA.get(i).getIdentyfikatorStrazaka()));
listaWewnetrzna.add(lista_tabela_STRAZACY_ODZNACZENIA.get(i).getNazwa());
        
        dane.add(listaWewnetrzna);
        }
        String tytulArkusza = "STRAZACY_ODZNACZENIA";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_STRAZACY_SZKOLENIA() {
        // Eight columns. Three dates (start, end and validity) are converted with toString, so a
        // training missing any of them cannot be exported by this builder.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("SZKOLENIE_ID");
        nazwyKolumn.add("DATA_ROZPOCZECIA");
        nazwyKolumn.add("DATA_ZAKONCZENIA");
        nazwyKolumn.add("UWAGI");
        
        nazwyKolumn.add("STRAZAK_ID");
        nazwyKolumn.add("DATA_WAZNOSCI");
        nazwyKolumn.add("NUMER_ZASWIADCZENIA");
        nazwyKolumn.add("NAZWA");

        for (int i = 0; i < lista_tabela_STRAZACY_SZKOLENIA.size(); i++) {
        ArrayList<String> listaWewnetrzna = new ArrayList<>();
        
 listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_SZKOLENIA.get(i).getIdentyfikator()));
listaWewnetrzna.add(lista_tabela_STRAZACY_SZKOLENIA.get(i).getDataRozpoczecia().toString());
listaWewnetrzna.add(lista_tabela_STRAZACY_SZKOLENIA.get(i).getDataZakonczenia().toString());
listaWewnetrzna.add(lista_tabela_STRAZACY_SZKOLENIA.get(i).getUwagi());

// STRAZAK_ID comes fifth here, between UWAGI and DATA_WAZNOSCI, and the value order matches.
listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_SZKOLENIA.get(i).getIdentyfikatorStrazaka()));
listaWewnetrzna.add(lista_tabela_STRAZACY_SZKOLENIA.get(i).getDataWaznosci().toString());
listaWewnetrzna.add(lista_tabela_STRAZACY_SZKOLENIA.get(i).getNumerZaswiadczenia());
listaWewnetrzna.add(lista_tabela_STRAZACY_SZKOLENIA.get(i).getNazwa());
        
        dane.add(listaWewnetrzna);
        }
        String tytulArkusza = "STRAZACY_SZKOLENIA";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_STRAZACY_PRZEBIEGSLUZBY() {
        // Six columns. Only the start date goes through toString, while the end date comes from a
        // string getter, so only the start date must be non-null here. The RODZAJ header is filled
        // from getStanowiskoFunkcja.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("SLUZBA_ID");
        nazwyKolumn.add("DATA_ROZPOCZECIA");
        nazwyKolumn.add("DATA_ZAKONCZENIA");
        nazwyKolumn.add("OPIS");
        
        nazwyKolumn.add("STRAZAK_ID");
        nazwyKolumn.add("RODZAJ");

        for (int i = 0; i < lista_tabela_STRAZACY_PRZEBIEGSLUZBY.size(); i++) {
        ArrayList<String> listaWewnetrzna = new ArrayList<>();
        
 listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_PRZEBIEGSLUZBY.get(i).getIdentyfikator()));
listaWewnetrzna.add(lista_tabela_STRAZACY_PRZEBIEGSLUZBY.get(i).getDataRozpoczecia().toString());
listaWewnetrzna.add(lista_tabela_STRAZACY_PRZEBIEGSLUZBY.get(i).getDataZakonczenia());
listaWewnetrzna.add(lista_tabela_STRAZACY_PRZEBIEGSLUZBY.get(i).getOpis());

listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_PRZEBIEGSLUZBY.get(i).getIdentyfikatorStrazaka()));
// RODZAJ takes the position or function string from getStanowiskoFunkcja, appended last to match
// the header.
listaWewnetrzna.add(lista_tabela_STRAZACY_PRZEBIEGSLUZBY.get(i).getStanowiskoFunkcja());
        
        dane.add(listaWewnetrzna);
        }
        String tytulArkusza = "STRAZACY_PRZEBIEGSLUZBY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_SPRZET() {
        // Sixteen columns per equipment item. LOKALIZACJA takes the location name from
        // getLokalizacjaSprzetuNazwa, ILOSC is the int piece count, and DATA_ZAKUPU is the only
        // toString call, so every item needs a purchase date.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("SPRZET_ID");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("PRZEZNACZENIE");
        nazwyKolumn.add("MARKA");
        nazwyKolumn.add("STAN");
        nazwyKolumn.add("ILOSC");
        nazwyKolumn.add("NR_SERYJNY");
        nazwyKolumn.add("CNBOP");
        nazwyKolumn.add("HISTORIA_SPRZETU");
        nazwyKolumn.add("LOKALIZACJA");
        nazwyKolumn.add("RODZAJ");
        nazwyKolumn.add("PODRODZAJ");
        nazwyKolumn.add("ARCHIWUM");
        nazwyKolumn.add("ZRODLO_FINANSOWANIA");
        nazwyKolumn.add("DATA_ZAKUPU");
        nazwyKolumn.add("NUMER_INWENTARZOWY");

        for (int i = 0; i < lista_tabela_SPRZET.size(); i++) {
        ArrayList<String> listaWewnetrzna = new ArrayList<>();
        
 listaWewnetrzna.add(Integer.toString(lista_tabela_SPRZET.get(i).getIdentyfikator()));
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getNazwa());
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getPrzeznaczenie());
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getMarka());

listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getStan());
// The piece count is an int, so 0 is written as 0, not as an empty cell.
listaWewnetrzna.add(Integer.toString(lista_tabela_SPRZET.get(i).getLiczbaSztuk()));
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getNumerSeryjny());
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getCnbop());

listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getHistoriaSprzetu());
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getLokalizacjaSprzetuNazwa());
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getRodzaj());
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getPodRodzaj());

listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getArchiwum());
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getZrodloFinansowania());
// The purchase date is converted here; a null purchase date ends the export with a
// NullPointerException.
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getDataZakupu().toString());
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getNumerInwentarzowy());
        
        dane.add(listaWewnetrzna);
        }
        String tytulArkusza = "SPRZET";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_SPRZET_PARAMETRY() {
        // Seven columns. WARTOSC is a double written by Double.toString, so 5 becomes 5.0 and
        // values of ten million or more switch to scientific form, for example 1.0E7.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("PARAMETR_ID");
        nazwyKolumn.add("SPRZET_ID");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("JEDNOSTKA");
        nazwyKolumn.add("RODZAJ");
        nazwyKolumn.add("PODRODZAJ");
        nazwyKolumn.add("WARTOSC");

        for (int i = 0; i < lista_tabela_SPRZET_PARAMETRY.size(); i++) {
        ArrayList<String> listaWewnetrzna = new ArrayList<>();
        
 listaWewnetrzna.add(Integer.toString(lista_tabela_SPRZET_PARAMETRY.get(i).getIdentyfikator()));
// SPRZET_ID links each parameter to the equipment sheet and is the value the copy routine rewrites
// through mapaSprzet.
listaWewnetrzna.add(Integer.toString(lista_tabela_SPRZET_PARAMETRY.get(i).getIdentyfikatorSprzetu()));
listaWewnetrzna.add(lista_tabela_SPRZET_PARAMETRY.get(i).getNazwa());
listaWewnetrzna.add(lista_tabela_SPRZET_PARAMETRY.get(i).getJednostka());

listaWewnetrzna.add(lista_tabela_SPRZET_PARAMETRY.get(i).getRodzajParametru());
listaWewnetrzna.add(lista_tabela_SPRZET_PARAMETRY.get(i).getPodRodzajParametru());
listaWewnetrzna.add(Double.toString(lista_tabela_SPRZET_PARAMETRY.get(i).getWartosc()));
        
        dane.add(listaWewnetrzna);
        }
        String tytulArkusza = "SPRZET_PARAMETRY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_SPRZET_TERMINY() {
        // Six columns. PRZYPOMNIENIE_ILEDNI is the int from getPrzypominajNaDniPrzed, so 14 days
        // becomes 14. TERMIN needs a non-null date because of toString, and PRZYPOMNIENIE is a
        // string.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("TERMINY_ID");
        nazwyKolumn.add("SPRZET_ID");
        nazwyKolumn.add("PRZYPOMNIENIE_ILEDNI");
        nazwyKolumn.add("NAZWA_TERMINU");
        nazwyKolumn.add("TERMIN");
        nazwyKolumn.add("PRZYPOMNIENIE");

        for (int i = 0; i < lista_tabela_SPRZET_TERMINY.size(); i++) {
        ArrayList<String> listaWewnetrzna = new ArrayList<>();
        
 listaWewnetrzna.add(Integer.toString(lista_tabela_SPRZET_TERMINY.get(i).getIdentyfikator()));
listaWewnetrzna.add(Integer.toString(lista_tabela_SPRZET_TERMINY.get(i).getIdentyfikatorSprzetu()));
listaWewnetrzna.add(Integer.toString(lista_tabela_SPRZET_TERMINY.get(i).getPrzypominajNaDniPrzed()));
listaWewnetrzna.add(lista_tabela_SPRZET_TERMINY.get(i).getNazwa());

// The deadline date is converted in fifth position, matching TERMIN in the header.
listaWewnetrzna.add(lista_tabela_SPRZET_TERMINY.get(i).getDataTerminu().toString());
listaWewnetrzna.add(lista_tabela_SPRZET_TERMINY.get(i).getPrzypomnienie());
        
        dane.add(listaWewnetrzna);
        }
        String tytulArkusza = "SPRZET_TERMINY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }


    /**
     * Metoda zwracająca obiekt, który może być przekształcony na arkusz xlsx.
     * Tabela z danymi modułu Pojazdy. Tabela zawiera główne informacje o pojeździe.
     * @return Arkusz.class obiekt.
     */
    private Arkusz arkusz_tabela_POJAZDY() {
        // Nineteen columns. OBSADA is an int. Tank capacity and the five consumption rates are
        // doubles, so a rate of 12 is written as 12.0. The remaining values are strings. Arkusz
        // receives the headers and rows as separate lists, so this order must match the appends
        // below.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();

        nazwyKolumn.add("POJAZD_ID");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("MARKA");
        nazwyKolumn.add("TYP");
        nazwyKolumn.add("KLASA_WAGOWA");
        nazwyKolumn.add("RODZAJ_POJ_SPEC");
        nazwyKolumn.add("NR_REJESTRACYJNY");
        nazwyKolumn.add("NR_OPERACYJNY");
        nazwyKolumn.add("OBSADA");
        nazwyKolumn.add("RODZAJ_PALIWA");
        nazwyKolumn.add("POJ_ZBIORNIKA");
        nazwyKolumn.add("NAPED");
        nazwyKolumn.add("HISTORIA_POJAZDU");
        nazwyKolumn.add("ARCHIWUM");
        nazwyKolumn.add("ZUZYCIE_NA_100KM");
        nazwyKolumn.add("ZUZYCIE_NA_1H_POSTOJ");
        nazwyKolumn.add("ZUZYCIE_NA_1H_OGRZEWANIE");
        nazwyKolumn.add("ZUZYCIE_NA_1H_AUTOPOMPA");
        nazwyKolumn.add("ZUZYCIE_NA_ROZRUCH");

        for(int i=0; i<lista_tabela_POJAZDY.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_POJAZDY.get(i).getIdentyfikator()));
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getNazwa());
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getMarka());
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getTyp());
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getKlasaWagowa());
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getRodzajPojazduSpec());
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getNumerRejestracyjny());
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getNumerOperacyjny());
            // Crew size under OBSADA is converted from int.
            listaWewnetrzna.add(Integer.toString(lista_tabela_POJAZDY.get(i).getObsada()));
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getRodzajPaliwa());
            // Tank capacity sits between RODZAJ_PALIWA and NAPED and is written by
            // Double.toString, for example 300.0.
            listaWewnetrzna.add(Double.toString(lista_tabela_POJAZDY.get(i).getPojemnoscZbiornikaPaliwa()));
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getNaped());
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getHistoriaPojazdu());
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getArchiwum());
            // The five consumption rates follow ARCHIWUM in the same order as their headers: per
            // 100 km, stationary, heating, pump, then start-up.
            listaWewnetrzna.add(Double.toString(lista_tabela_POJAZDY.get(i).getZuzycieNa100Km()));
            listaWewnetrzna.add(Double.toString(lista_tabela_POJAZDY.get(i).getZuzycieNa1HPostoju()));
            listaWewnetrzna.add(Double.toString(lista_tabela_POJAZDY.get(i).getZuzycieNa1HOgrzewania()));
            listaWewnetrzna.add(Double.toString(lista_tabela_POJAZDY.get(i).getZuzycieNa1HPracyAutopompy()));
            listaWewnetrzna.add(Double.toString(lista_tabela_POJAZDY.get(i).getZuzycieNaRozruch()));
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "POJAZDY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Metoda zwracająca obiekt, który może być przekształcony na arkusz xlsx.
     * Tabela z danymi modułu Pojazdy. Tabela zawiera listę parametrów danego pojazdu.
     * Tabela relacyjna.
     * @return Arkusz.class obiekt.
     */
    private Arkusz arkusz_tabela_POJAZDY_PARAMETRY() {
        // Six columns in the order id, vehicle id, unit, kind, name, value, unlike the equipment
        // parameter sheet where name comes before unit. WARTOSC is a double written by
        // Double.toString.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();

        nazwyKolumn.add("P_PARAMETRY_ID");
        nazwyKolumn.add("POJAZD_ID");
        nazwyKolumn.add("JEDNOSTKA");
        nazwyKolumn.add("RODZAJ");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("WARTOSC");

        for(int i=0; i<lista_tabela_POJAZDY_PARAMETRY.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_POJAZDY_PARAMETRY.get(i).getIdentyfikator()));
            // POJAZD_ID here is not rewritten by the copy routine; only vehicle deadlines, action
            // vehicles and action participants receive new vehicle ids.
            listaWewnetrzna.add(Integer.toString(lista_tabela_POJAZDY_PARAMETRY.get(i).getIdentyfikatorPojazdu()));
            listaWewnetrzna.add(lista_tabela_POJAZDY_PARAMETRY.get(i).getJednostka());
            listaWewnetrzna.add(lista_tabela_POJAZDY_PARAMETRY.get(i).getRodzajParametru());
            listaWewnetrzna.add(lista_tabela_POJAZDY_PARAMETRY.get(i).getNazwa());
            listaWewnetrzna.add(Double.toString(lista_tabela_POJAZDY_PARAMETRY.get(i).getWartosc()));
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "POJAZDY_PARAMETRY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Metoda zwracająca obiekt, który może być przekształcony na arkusz xlsx.
     * Tabela z danymi modułu Pojazdy. Tabela zawiera terminy przeznaczone dla danego pojazdu.
     * Tabela relacyjna.
     * @return Arkusz.class obiekt.
     */
    private Arkusz arkusz_tabela_POJAZDY_TERMINY() {
        // Same layout as the equipment deadline sheet, except the owner column is POJAZD_ID and
        // the first header is TERMIN_ID. The deadline date must be non-null because of toString.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();

        nazwyKolumn.add("TERMIN_ID");
        nazwyKolumn.add("POJAZD_ID");
        nazwyKolumn.add("PRZYPOMNIENIE_ILEDNI");
        nazwyKolumn.add("NAZWA_TERMINU");
        nazwyKolumn.add("TERMIN");
        nazwyKolumn.add("PRZYPOMNIENIE");

        for(int i=0; i<lista_tabela_POJAZDY_TERMINY.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_POJAZDY_TERMINY.get(i).getIdentyfikator()));
            // The vehicle id is the value the copy routine later rewrites through mapaPojazd
            // before inserting this deadline.
            listaWewnetrzna.add(Integer.toString(lista_tabela_POJAZDY_TERMINY.get(i).getIdentyfikatorPojazdu()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_POJAZDY_TERMINY.get(i).getPrzypominajNaDniPrzed()));
            listaWewnetrzna.add(lista_tabela_POJAZDY_TERMINY.get(i).getNazwa());
            listaWewnetrzna.add(lista_tabela_POJAZDY_TERMINY.get(i).getDataTerminu().toString());
            listaWewnetrzna.add(lista_tabela_POJAZDY_TERMINY.get(i).getPrzypomnienie());
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "POJAZDY_TERMINY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Metoda zwracająca obiekt, który może być przekształcony na arkusz xlsx.
     * Tabela z danymi modułu Umundurowanie. Tabela zawiera główne informacje o umundurowaniu.
     * @return Arkusz.class obiekt.
     */
    private Arkusz arkusz_tabela_UMUNDUROWANIE() {
        // Twelve columns. Purchase and production dates both go through toString, so both must be
        // set. ILOSC is the int from getLiczbaUmundurowania, and location and note are strings.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();

        nazwyKolumn.add("UMUNDUROWANIE_ID");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("PRZEZNACZENIE");
        nazwyKolumn.add("RODZAJ");
        nazwyKolumn.add("DATA_ZAKUPU");
        nazwyKolumn.add("STAN");
        nazwyKolumn.add("LOKALIZACJA");
        nazwyKolumn.add("ILOSC");
        nazwyKolumn.add("NOTATKA");
        nazwyKolumn.add("ARCHIWUM");
        nazwyKolumn.add("DATA_PRODUKCJI");
        nazwyKolumn.add("NUMER_INWENTARZOWY");

        for(int i=0; i<lista_tabela_UMUNDUROWANIEFx.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_UMUNDUROWANIEFx.get(i).getIdentyfikator()));
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIEFx.get(i).getNazwa());
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIEFx.get(i).getPrzeznaczenie());
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIEFx.get(i).getRodzaj());
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIEFx.get(i).getDataZakupu().toString());
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIEFx.get(i).getStan());
            // LOKALIZACJA comes from getLokalizacjaUmundurowania and NOTATKA from
            // getNotatkaOUmundurowaniu, both strings.
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIEFx.get(i).getLokalizacjaUmundurowania());
            listaWewnetrzna.add(Integer.toString(lista_tabela_UMUNDUROWANIEFx.get(i).getLiczbaUmundurowania()));
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIEFx.get(i).getNotatkaOUmundurowaniu());
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIEFx.get(i).getArchiwum());
            // The production date is converted separately from the purchase date; either being
            // null stops the export.
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIEFx.get(i).getDataProdukcji().toString());
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIEFx.get(i).getNumerInwentarzowy());
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "UMUNDUROWANIE";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Metoda zwracająca obiekt, który może być przekształcony na arkusz xlsx.
     * Tabela z danymi modułu Umundurowanie. Tabela zawiera rozmiary umundurowania.
     * Tabela relacyjna.
     * @return Arkusz.class obiekt.
     */
    private Arkusz arkusz_tabela_UMUNDUROWANIE_ROZMIAR() {
        // Six columns. The size value is an int here, unlike the double parameter values on the
        // equipment and vehicle sheets, so 42 is written as 42. The owning uniform id comes last.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();

        nazwyKolumn.add("ROZMIAR_ID");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("WARTOSC");
        nazwyKolumn.add("JEDNOSTKA");
        nazwyKolumn.add("RODZAJ");
        nazwyKolumn.add("UMUNDUROWANIE_ID");

        for(int i=0; i<lista_tabela_UMUNDUROWANIE_ROZMIAR.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_UMUNDUROWANIE_ROZMIAR.get(i).getIdentyfikator()));
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIE_ROZMIAR.get(i).getNazwaWymiaru());
            listaWewnetrzna.add(Integer.toString(lista_tabela_UMUNDUROWANIE_ROZMIAR.get(i).getWartoscWymiaru()));
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIE_ROZMIAR.get(i).getJednostkaWymiaru());
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIE_ROZMIAR.get(i).getRodzajWymiaru());
            // UMUNDUROWANIE_ID links each size row to the uniform sheet's first column.
            listaWewnetrzna.add(Integer.toString(lista_tabela_UMUNDUROWANIE_ROZMIAR.get(i).getIdentyfikatorUmundurowania()));
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "UMUNDUROWANIE_ROZMIAR";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Metoda zwracająca obiekt, który może być przekształcony na arkusz xlsx.
     * Tabela z danymi modułu Umundurowanie. Tabela zawiera rekordy dotyczące wydawania umundurowań
     * konkretnym strażakom. Tabela relacyjna.
     * @return Arkusz.class obiekt.
     */
    private Arkusz arkusz_tabela_UMUNDUROWANIE_WLASC() {
        // Six columns per issue record. STRAZAK_ID comes from getIdentyfikatorWlasciciela.
        // DATA_PRZYZNANIA is a converted date and must be set, while DATA_ODEBRANIA comes from the
        // string getter getDataZwrotuS, so no toString is called on it here.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();

        nazwyKolumn.add("WLASCICEL_ID");
        nazwyKolumn.add("STRAZAK_ID");
        nazwyKolumn.add("UWAGI");
        nazwyKolumn.add("UMUNDUROWANIE_ID");
        nazwyKolumn.add("DATA_PRZYZNANIA");
        nazwyKolumn.add("DATA_ODEBRANIA");

        for(int i=0; i<lista_tabela_UMUNDUROWANIE_WLASC.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_UMUNDUROWANIE_WLASC.get(i).getIdentyfikator()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_UMUNDUROWANIE_WLASC.get(i).getIdentyfikatorWlasciciela()));
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIE_WLASC.get(i).getUwagi());
            listaWewnetrzna.add(Integer.toString(lista_tabela_UMUNDUROWANIE_WLASC.get(i).getIdentyfikatorUmundurowania()));
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIE_WLASC.get(i).getDataWydania().toString());
            // The return date is taken as a string, so this column needs no date object.
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIE_WLASC.get(i).getDataZwrotuS());
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "UMUNDUROWANIE_WLASC";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Metoda zwracająca obiekt, który może być przekształcony na arkusz xlsx.
     * Tabela z danymi modułu Wydarzenia. Tabela zawiera główne informacje o wydarzeniu.
     * @return Arkusz.class obiekt.
     */
    private Arkusz arkusz_tabela_WYDARZENIA() {
        // Eight columns. Start and end times use toString and must be non-null, while CZAS_TRWANIA
        // is taken as a string from getCzasTrwania, and ARCHIWUM closes the row.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();

        nazwyKolumn.add("WYDARZENIE_ID");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("RODZAJ");
        nazwyKolumn.add("CZAS_ROZPOCZECIA");
        nazwyKolumn.add("CZAS_ZAKONCZENIA");
        nazwyKolumn.add("NOTATKA");
        nazwyKolumn.add("CZAS_TRWANIA");
        nazwyKolumn.add("ARCHIWUM");

        for(int i=0; i<lista_tabela_WYDARZENIA.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_WYDARZENIA.get(i).getIdentyfikator()));
            listaWewnetrzna.add(lista_tabela_WYDARZENIA.get(i).getNazwa());
            listaWewnetrzna.add(lista_tabela_WYDARZENIA.get(i).getRodzaj());
            listaWewnetrzna.add(lista_tabela_WYDARZENIA.get(i).getCzasRozpoczecia().toString());
            listaWewnetrzna.add(lista_tabela_WYDARZENIA.get(i).getCzasZakonczenia().toString());
            listaWewnetrzna.add(lista_tabela_WYDARZENIA.get(i).getNotatka());
            listaWewnetrzna.add(lista_tabela_WYDARZENIA.get(i).getCzasTrwania());
            listaWewnetrzna.add(lista_tabela_WYDARZENIA.get(i).getArchiwum());
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "WYDARZENIA";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Metoda zwracająca obiekt, który może być przekształcony na arkusz xlsx.
     * Tabela z danymi modułu Wydarzenia. Tabela zawiera rekordy dotyczące uczestnictwa strażaków
     * w wydarzeniach. Tabela relacyjna.
     * @return Arkusz.class obiekt.
     */
    private Arkusz arkusz_tabela_WYDARZENIA_UCZESTNICY() {
        // Four columns linking a participant, from getIdentyfikatorUczestnika, to an event by id,
        // with the role text in between.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();

        nazwyKolumn.add("UCZESTNIK_ID");
        nazwyKolumn.add("STRAZAK_ID");
        nazwyKolumn.add("FUNKCJA");
        nazwyKolumn.add("WYDARZENIE_ID");

        for(int i=0; i<lista_tabela_WYDARZENIA_UCZESTNICY.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_WYDARZENIA_UCZESTNICY.get(i).getIdentyfikator()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_WYDARZENIA_UCZESTNICY.get(i).getIdentyfikatorUczestnika()));
            listaWewnetrzna.add(lista_tabela_WYDARZENIA_UCZESTNICY.get(i).getFunkcja());
            listaWewnetrzna.add(Integer.toString(lista_tabela_WYDARZENIA_UCZESTNICY.get(i).getIdentyfikatorWydarzenia()));
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "WYDARZENIA_UCZESTNICY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }


    /**
     * Tworzy Arkusz reprezentowany przez model "[@link Arkusz}" dla tabeli CWICZENIA
     * @return Arkusz dla tabeli CWICZENIA
     */
    private Arkusz arkusz_tabela_CWICZENIA()
    {
        // Nine columns. As on the other time-ranged sheets, start and end are converted with
        // toString and must be non-null. Duration, STATYSTYKA, kind and ARCHIWUM are strings.
        ArrayList<ArrayList<String>> dane=new ArrayList<>();
        ArrayList<String> nazwyKolumn=new ArrayList<>();

        nazwyKolumn.add("CWICZENIE_ID");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("CZAS_ROZPOCZECIA");
        nazwyKolumn.add("CZAS_ZAKONCZENIA");
        nazwyKolumn.add("OPIS");
        nazwyKolumn.add("CZAS_TRWANIA");
        nazwyKolumn.add("STATYSTYKA");
        nazwyKolumn.add("RODZAJ");
        nazwyKolumn.add("ARCHIWUM");

        for(int i=0;i< lista_tabela_CWICZENIA.size();i++)
        {
            ArrayList<String> listaWewnetrzna=new ArrayList<>();
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA.get(i).getIdentyfikator()));
            listaWewnetrzna.add(lista_tabela_CWICZENIA.get(i).getNazwa());
            listaWewnetrzna.add(lista_tabela_CWICZENIA.get(i).getCzasRozpoczecia().toString());
            listaWewnetrzna.add(lista_tabela_CWICZENIA.get(i).getCzasZakonczenia().toString());
            listaWewnetrzna.add(lista_tabela_CWICZENIA.get(i).getOpis());
            // The duration is a string getter and is placed sixth, between OPIS and STATYSTYKA, as
            // in the header.
            listaWewnetrzna.add(lista_tabela_CWICZENIA.get(i).getCzasTrwania());
            listaWewnetrzna.add(lista_tabela_CWICZENIA.get(i).getStatystyka());
            listaWewnetrzna.add(lista_tabela_CWICZENIA.get(i).getRodzaj());
            listaWewnetrzna.add(lista_tabela_CWICZENIA.get(i).getArchiwum());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza="CWICZENIA";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }
    /**
     * Tworzy Arkusz reprezentowany przez model "[@link Arkusz}" dla tabeli CWICZENIA_POJAZDY
     * @return Arkusz dla tabeli CWICZENIA_POJAZDY
     */
    private Arkusz arkusz_tabela_CWICZENIA_POJAZDY()
    {
        // Mirrors the action vehicle sheet column for column. The parent link under CWICZENIE_ID
        // comes from getIdentyfikatorInnegoDzialania instead of an action id.
        ArrayList<ArrayList<String>> dane=new ArrayList<>();
        ArrayList<String> nazwyKolumn=new ArrayList<>();

        nazwyKolumn.add("CWICZENIA_POJAZDY_ID");
        nazwyKolumn.add("POJAZD_ID");
        nazwyKolumn.add("LICZBA_KILOMETROW");
        nazwyKolumn.add("ZUZYCIE_PALIWA_OBLICZONE");
        nazwyKolumn.add("UWAGI");
        nazwyKolumn.add("CWICZENIE_ID");


        for(int i=0;i< lista_tabela_CWICZENIA_POJAZDY.size();i++)
        {
            ArrayList<String> listaWewnetrzna=new ArrayList<>();
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_POJAZDY.get(i).getIdentyfikator()));
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_POJAZDY.get(i).getIdentyfikatorPojazdu()));
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_POJAZDY.get(i).getKilometry()));
            // Fuel is a string, as on the action vehicle sheet, so its text is exported as stored.
            listaWewnetrzna.add(lista_tabela_CWICZENIA_POJAZDY.get(i).getZuzytePaliwo());
            listaWewnetrzna.add(lista_tabela_CWICZENIA_POJAZDY.get(i).getUwagi());
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_POJAZDY.get(i).getIdentyfikatorInnegoDzialania()));

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza="CWICZENIA_POJAZDY";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }
    /**
     * Tworzy Arkusz reprezentowany przez model "[@link Arkusz}" dla tabeli CWICZENIA_SPRZET
     * @return Arkusz dla tabeli CWICZENIA_SPRZET
     */
    private Arkusz arkusz_tabela_CWICZENIA_SPRZET()
    {
        // Seven columns in the same order as the action equipment sheet. The parent column is
        // headed CWICZENIA_ID here, while the vehicle sheet uses CWICZENIE_ID, so anything
        // matching sheets by header text must allow for both.
        ArrayList<ArrayList<String>> dane=new ArrayList<>();
        ArrayList<String> nazwyKolumn=new ArrayList<>();

        nazwyKolumn.add("SPRZET_CWICZENIE_ID");
        nazwyKolumn.add("SPRZET_ID");
        nazwyKolumn.add("OBSLUGUJACY_ID");
        nazwyKolumn.add("ZUZYCIE_PALIWA");
        nazwyKolumn.add("UWAGI");
        nazwyKolumn.add("CWICZENIA_ID");
        nazwyKolumn.add("CZAS_UZYCIA");

        for(int i=0;i< lista_tabela_CWICZENIA_SPRZET.size();i++)
        {
            ArrayList<String> listaWewnetrzna=new ArrayList<>();
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_SPRZET.get(i).getIdentyfikator()));
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_SPRZET.get(i).getIdentyfikatorSprzetu()));
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_SPRZET.get(i).getIdentyfikatorObslugujacego()));
            listaWewnetrzna.add(lista_tabela_CWICZENIA_SPRZET.get(i).getZuzytePaliwo());
            listaWewnetrzna.add(lista_tabela_CWICZENIA_SPRZET.get(i).getUwagi());
            // The parent id is the sixth value, followed by CZAS_UZYCIA as a string.
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_SPRZET.get(i).getIdentyfikatorInnegoDzialania()));
            listaWewnetrzna.add(lista_tabela_CWICZENIA_SPRZET.get(i).getCzasUzycia());
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza="CWICZENIA_SPRZET";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }
    /**
     * Tworzy Arkusz reprezentowany przez model "[@link Arkusz}" dla tabeli CWICZENIA_SPRZET_RECZNY
     * @return Arkusz dla tabeli CWICZENIA_SPRZET_RECZNY
     */
    private Arkusz arkusz_tabela_CWICZENIA_SPRZET_RECZNY()
    {
        // Five columns with the int piece count under SZTUK. The parent id comes from
        // getIdentyfikatorInnegoDzialania and its header is CWICZENIE_ID.
        ArrayList<ArrayList<String>> dane=new ArrayList<>();
        ArrayList<String> nazwyKolumn=new ArrayList<>();

        nazwyKolumn.add("SPRZET_CWICZENIA_ID");
        nazwyKolumn.add("SPRZET_ID");
        nazwyKolumn.add("SZTUK");
        nazwyKolumn.add("UWAGI");
        nazwyKolumn.add("CWICZENIE_ID");

        for(int i=0;i< lista_tabela_CWICZENIA_SPRZET_RECZNY.size();i++)
        {
            ArrayList<String> listaWewnetrzna=new ArrayList<>();
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_SPRZET_RECZNY.get(i).getIdentyfikator()));
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_SPRZET_RECZNY.get(i).getIdentyfikatorSprzetu()));
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_SPRZET_RECZNY.get(i).getLiczbaSztuk()));
            listaWewnetrzna.add(lista_tabela_CWICZENIA_SPRZET_RECZNY.get(i).getUwagi());
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_SPRZET_RECZNY.get(i).getIdentyfikatorInnegoDzialania()));
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza="CWICZENIA_SPRZET_RECZNY";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }
    /**
     * Tworzy Arkusz reprezentowany przez model "[@link Arkusz}" dla tabeli CWICZENIA_UCZESTNICY
     * @return Arkusz dla tabeli CWICZENIA_UCZESTNICY
     */
    private Arkusz arkusz_tabela_CWICZENIA_UCZESTNICY()
    {
        // Nine columns. Start and end times must be present for every row because of toString. The
        // CZAS_TRWANIA header is filled from getCzasUdzialu.
        ArrayList<ArrayList<String>> dane=new ArrayList<>();
        ArrayList<String> nazwyKolumn=new ArrayList<>();

        nazwyKolumn.add("UCZESTNIK_ID");
        nazwyKolumn.add("STRAZAK_ID");
        nazwyKolumn.add("FUNKCJA");
        nazwyKolumn.add("UWAGI");
        nazwyKolumn.add("POJAZD_ID");
        nazwyKolumn.add("CWICZENIA_ID");
        nazwyKolumn.add("CZAS_ROZPOCZECIA");
        nazwyKolumn.add("CZAS_ZAKONCZENIA");
        nazwyKolumn.add("CZAS_TRWANIA");

        for(int i=0;i< lista_tabela_CWICZENIA_UCZESTNICY.size();i++)
        {
            ArrayList<String> listaWewnetrzna=new ArrayList<>();
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_UCZESTNICY.get(i).getIdentyfikator()));
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_UCZESTNICY.get(i).getIdentyfikatorUczestnika()));
            listaWewnetrzna.add(lista_tabela_CWICZENIA_UCZESTNICY.get(i).getFunkcja());
            listaWewnetrzna.add(lista_tabela_CWICZENIA_UCZESTNICY.get(i).getUwagi());
            // POJAZD_ID precedes CWICZENIA_ID in both lists; both are ints converted to text.
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_UCZESTNICY.get(i).getIdentyfikatorPojazdu()));
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_UCZESTNICY.get(i).getIdentyfikatorInnegoDzialania()));
            listaWewnetrzna.add(lista_tabela_CWICZENIA_UCZESTNICY.get(i).getCzasRozpoczecia().toString());
            listaWewnetrzna.add(lista_tabela_CWICZENIA_UCZESTNICY.get(i).getCzasZakonczenia().toString());
            listaWewnetrzna.add(lista_tabela_CWICZENIA_UCZESTNICY.get(i).getCzasUdzialu());
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza="CWICZENIA_UCZESTNICY";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }
    /**
     * Tworzy Arkusz reprezentowany przez model "[@link Arkusz}" dla tabeli ZAWODY
     * @return Arkusz dla tabeli ZAWODY
     */
    private Arkusz arkusz_tabela_ZAWODY()
    {
        // Seventeen columns. ILOSC_PUNKTOW is a double, so 87 points are written as 87.0, while
        // MIEJSCE and the two penalty columns are ints. CZAS_SZTAFETA and CZAS_BOJOWKA are
        // strings, and start and end times must be non-null.
        ArrayList<ArrayList<String>> dane=new ArrayList<>();
        ArrayList<String> nazwyKolumn=new ArrayList<>();

        nazwyKolumn.add("ZAWODY_ID");
        nazwyKolumn.add("RODZAJ");
        nazwyKolumn.add("GRUPA");
        nazwyKolumn.add("SZCZEBEL");
        nazwyKolumn.add("NOTATKA");
        nazwyKolumn.add("ILOSC_PUNKTOW");
        nazwyKolumn.add("CZAS_ROZPOCZECIA");
        nazwyKolumn.add("CZAS_ZAKONCZENIA");
        nazwyKolumn.add("CZAS_TRWANIA");
        nazwyKolumn.add("MIEJSCOWOSC");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("MIEJSCE");
        nazwyKolumn.add("CZAS_SZTAFETA");
        nazwyKolumn.add("CZAS_BOJOWKA");
        nazwyKolumn.add("PKT_KARNE_SZTAFETA");
        nazwyKolumn.add("PKT_KARNE_BOJOWKA");
        nazwyKolumn.add("ARCHIWUM");

        for(int i=0;i< lista_tabela_ZAWODY.size();i++)
        {
            ArrayList<String> listaWewnetrzna=new ArrayList<>();
            listaWewnetrzna.add( Integer.toString(lista_tabela_ZAWODY.get(i).getIdentyfikator()));
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getRodzaj());
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getGrupa());
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getSzczebel());
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getNotatka());
            // Points go through Double.toString, so fractional scores such as 92.5 keep their
            // decimals.
            listaWewnetrzna.add( Double.toString(lista_tabela_ZAWODY.get(i).getLiczbaPunktow()));
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getCzasRozpoczecia().toString());
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getCzasZakonczenia().toString());
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getCzasTrwania());
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getMiejscowosc());
            // The NAZWA column comes from getNazwaZawodow, eleventh in both lists.
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getNazwaZawodow());
            listaWewnetrzna.add( Integer.toString(lista_tabela_ZAWODY.get(i).getMiejsce()));
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getCzasSztafeta());
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getCzasBojowka());
            // The two penalty-point ints follow the two string times, in the order of
            // PKT_KARNE_SZTAFETA then PKT_KARNE_BOJOWKA.
            listaWewnetrzna.add( Integer.toString(lista_tabela_ZAWODY.get(i).getPunktyKarneSztafeta()));
            listaWewnetrzna.add( Integer.toString(lista_tabela_ZAWODY.get(i).getPunktyKarneBojowka()));
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getArchiwum());
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza="ZAWODY";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }
    /**
     * Tworzy Arkusz reprezentowany przez model "[@link Arkusz}" dla tabeli ZAWODY_ZAWODNICY
     * @return Arkusz dla tabeli ZAWODY_ZAWODNICY
     */
    private Arkusz arkusz_tabela_ZAWODY_ZAWODNICY()
    {
        // Six columns. The competition id comes before the firefighter id, which is read from
        // getIdentyfikatorZawodnika. FUNKCJA_BOJOWKA and FUNKCJA_SZTAFETA are strings.
        ArrayList<ArrayList<String>> dane=new ArrayList<>();
        ArrayList<String> nazwyKolumn=new ArrayList<>();

        nazwyKolumn.add("ZAWODNIK_ID");
        nazwyKolumn.add("ZAWODY_ID");
        nazwyKolumn.add("STRAZAK_ID");
        nazwyKolumn.add("FUNKCJA_BOJOWKA");
        nazwyKolumn.add("FUNKCJA_SZTAFETA");
        nazwyKolumn.add("UWAGI");

        for(int i=0;i< lista_tabela_ZAWODY_ZAWODNICY.size();i++)
        {
            ArrayList<String> listaWewnetrzna=new ArrayList<>();
            listaWewnetrzna.add( Integer.toString(lista_tabela_ZAWODY_ZAWODNICY.get(i).getIdentyfikator()));
            listaWewnetrzna.add( Integer.toString(lista_tabela_ZAWODY_ZAWODNICY.get(i).getIdentyfikatorZawodow()));
            listaWewnetrzna.add( Integer.toString(lista_tabela_ZAWODY_ZAWODNICY.get(i).getIdentyfikatorZawodnika()));
            listaWewnetrzna.add(lista_tabela_ZAWODY_ZAWODNICY.get(i).getFunkcjaBojowka());
            listaWewnetrzna.add(lista_tabela_ZAWODY_ZAWODNICY.get(i).getFunkcjaSztafeta());
            listaWewnetrzna.add(lista_tabela_ZAWODY_ZAWODNICY.get(i).getUwagi());
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza="ZAWODY_ZAWODNICY";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }
    /**
     * Tworzy Arkusz reprezentowany przez model "[@link Arkusz}" dla tabeli ZEBRANIA
     * @return Arkusz dla tabeli ZEBRANIA
     */
    private Arkusz arkusz_tabela_ZEBRANIA()
    {
        // Five columns. DATA comes from a string getter, so unlike the other dated sheets no
        // toString is called and no date object is required.
        ArrayList<ArrayList<String>> dane=new ArrayList<>();
        ArrayList<String> nazwyKolumn=new ArrayList<>();

        nazwyKolumn.add("ZEBRANIE_ID");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("RODZAJ");
        nazwyKolumn.add("DATA");
        nazwyKolumn.add("NOTATKA");


        for(int i=0;i< lista_tabela_ZEBRANIA.size();i++)
        {
            ArrayList<String> listaWewnetrzna=new ArrayList<>();
            listaWewnetrzna.add( Integer.toString(lista_tabela_ZEBRANIA.get(i).getIdentyfikator()));
            listaWewnetrzna.add(lista_tabela_ZEBRANIA.get(i).getNazwa());
            listaWewnetrzna.add(lista_tabela_ZEBRANIA.get(i).getRodzaj());
            listaWewnetrzna.add(lista_tabela_ZEBRANIA.get(i).getData());
            listaWewnetrzna.add(lista_tabela_ZEBRANIA.get(i).getNotatka());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza="ZEBRANIA";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }


    private Arkusz arkusz_tabela_ZEBRANIA_GOSCIE() {
        // The bare braces form plain blocks that declare nothing. They only group the appends and
        // do not change the scope of nazwyKolumn or listaWewnetrzna. Four columns: row id, guest
        // id, meeting id and role.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("GOSC_ZEBRANIA_ID");
            nazwyKolumn.add("ID_GOSCIA");
            nazwyKolumn.add("ZEBRANIE_ID");
            nazwyKolumn.add("FUNKCJA");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        for (int i = 0; i < lista_tabela_ZEBRANIA_GOSCIE.size(); i++) {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_ZEBRANIA_GOSCIE.get(i).getIdentyfikator()));
                // ID_GOSCIA comes from getIdentyfikatorGoscia, converted from int like the meeting
                // id after it.
                listaWewnetrzna.add(Integer.toString(lista_tabela_ZEBRANIA_GOSCIE.get(i).getIdentyfikatorGoscia()));
                listaWewnetrzna.add(Integer.toString(lista_tabela_ZEBRANIA_GOSCIE.get(i).getIdentyfikatorZebrania()));
                listaWewnetrzna.add(lista_tabela_ZEBRANIA_GOSCIE.get(i).getFunkcja());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "ZEBRANIA_GOSCIE";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_ZEBRANIA_UCZESTNICY() {
        // Same four-column shape as the guest sheet, with the participant id from
        // getIdentyfikatorUczestnika under ID_UCZESTNIKA.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("UCZESTNIK_ZEBRANIA_ID");
            nazwyKolumn.add("ID_UCZESTNIKA");
            nazwyKolumn.add("ZEBRANIE_ID");
            nazwyKolumn.add("FUNKCJA");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        for (int i = 0; i < lista_tabela_ZEBRANIA_UCZESTNICY.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_ZEBRANIA_UCZESTNICY.get(i).getIdentyfikator()));
                // Both ids are ints converted to text; FUNKCJA is the only string value.
                listaWewnetrzna.add(Integer.toString(lista_tabela_ZEBRANIA_UCZESTNICY.get(i).getIdentyfikatorUczestnika()));
                listaWewnetrzna.add(Integer.toString(lista_tabela_ZEBRANIA_UCZESTNICY.get(i).getIdentyfikatorZebrania()));
                listaWewnetrzna.add(lista_tabela_ZEBRANIA_UCZESTNICY.get(i).getFunkcja());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "ZEBRANIA_UCZESTNICY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_DYZURY() {
        // Seven columns. Start and end times must be present because of toString. OPIS comes from
        // getOpisDyzuru, and NUMER from the string getter getNumer, so it is exported as stored.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("WIERSZ_ID");
            nazwyKolumn.add("RODZAJ");
            nazwyKolumn.add("CZAS_ROZPOCZECIA");
            nazwyKolumn.add("CZAS_ZAKONCZENIA");
            nazwyKolumn.add("OPIS");
            nazwyKolumn.add("NUMER");
            nazwyKolumn.add("CZAS_TRWANIA");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        for (int i = 0; i < lista_tabela_DYZURY.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_DYZURY.get(i).getIdentyfikator()));
                listaWewnetrzna.add(lista_tabela_DYZURY.get(i).getRodzaj());
                listaWewnetrzna.add(lista_tabela_DYZURY.get(i).getCzasRozpoczecia().toString());
                listaWewnetrzna.add(lista_tabela_DYZURY.get(i).getCzasZakonczenia().toString());
                listaWewnetrzna.add(lista_tabela_DYZURY.get(i).getOpisDyzuru());
                listaWewnetrzna.add(lista_tabela_DYZURY.get(i).getNumer());
                // CZAS_TRWANIA is a string and closes the row, matching the last header.
                listaWewnetrzna.add(lista_tabela_DYZURY.get(i).getCzasTrwania());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "DYZURY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_DYZURY_DYZURUJACY() {
        // Four columns linking a firefighter to a duty by id, with free-text remarks last.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("WIERSZ_ID");
            nazwyKolumn.add("STRAZAK_ID");
            nazwyKolumn.add("DYZUR_ID");
            nazwyKolumn.add("UWAGI");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        for (int i = 0; i < lista_tabela_DYZURY_DYZURUJACY.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_DYZURY_DYZURUJACY.get(i).getIdentyfikator()));
                listaWewnetrzna.add(Integer.toString(lista_tabela_DYZURY_DYZURUJACY.get(i).getIdentyfikatorStrazaka()));
                listaWewnetrzna.add(Integer.toString(lista_tabela_DYZURY_DYZURUJACY.get(i).getIdentyfikatorDyzuru()));
                listaWewnetrzna.add(lista_tabela_DYZURY_DYZURUJACY.get(i).getUwagi());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "DYZURY_DYZURUJACY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_SLOWNIK_AKCJE() {
        // This builder and the seven below share one three-column layout: id, name and kind. They
        // differ only in the list they read and the title they pass to Arkusz.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("SLOWNIK_ID");
            nazwyKolumn.add("NAZWA");
            nazwyKolumn.add("RODZAJ");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        for (int i = 0; i < lista_tabela_SLOWNIK_Fx_AKCJE.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                // The int id is converted to text; name and kind are SlownikFx strings added
                // unchanged.
                listaWewnetrzna.add(Integer.toString(lista_tabela_SLOWNIK_Fx_AKCJE.get(i).getIdentyfikator()));
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_AKCJE.get(i).getNazwa());
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_AKCJE.get(i).getRodzaj());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "SLOWNIK_AKCJE";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_SLOWNIK_CWICZENIA() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("SLOWNIK_ID");
            nazwyKolumn.add("NAZWA");
            nazwyKolumn.add("RODZAJ");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        // Reads lista_tabela_SLOWNIK_Fx_CWICZENIA. An empty list yields a sheet with only the
        // three headers.
        for (int i = 0; i < lista_tabela_SLOWNIK_Fx_CWICZENIA.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_SLOWNIK_Fx_CWICZENIA.get(i).getIdentyfikator()));
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_CWICZENIA.get(i).getNazwa());
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_CWICZENIA.get(i).getRodzaj());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        // The title follows the SLOWNIK_ prefix pattern used by all eight dictionary sheets.
        String tytulArkusza = "SLOWNIK_CWICZENIA";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_SLOWNIK_POJAZDY() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("SLOWNIK_ID");
            nazwyKolumn.add("NAZWA");
            nazwyKolumn.add("RODZAJ");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        // Rows keep the order of lista_tabela_SLOWNIK_Fx_POJAZDY; nothing here sorts or removes
        // duplicates.
        for (int i = 0; i < lista_tabela_SLOWNIK_Fx_POJAZDY.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_SLOWNIK_Fx_POJAZDY.get(i).getIdentyfikator()));
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_POJAZDY.get(i).getNazwa());
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_POJAZDY.get(i).getRodzaj());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "SLOWNIK_POJAZDY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_SLOWNIK_SPRZET() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("SLOWNIK_ID");
            nazwyKolumn.add("NAZWA");
            nazwyKolumn.add("RODZAJ");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        // Reads lista_tabela_SLOWNIK_Fx_SPRZET in list order, one row per SlownikFx.
        for (int i = 0; i < lista_tabela_SLOWNIK_Fx_SPRZET.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_SLOWNIK_Fx_SPRZET.get(i).getIdentyfikator()));
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_SPRZET.get(i).getNazwa());
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_SPRZET.get(i).getRodzaj());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "SLOWNIK_SPRZET";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_SLOWNIK_STRAZACY() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("SLOWNIK_ID");
            nazwyKolumn.add("NAZWA");
            nazwyKolumn.add("RODZAJ");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        // Reads lista_tabela_SLOWNIK_Fx_STRAZACY; the copy routine does not use the dictionaries,
        // so these ids are never rewritten.
        for (int i = 0; i < lista_tabela_SLOWNIK_Fx_STRAZACY.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_SLOWNIK_Fx_STRAZACY.get(i).getIdentyfikator()));
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_STRAZACY.get(i).getNazwa());
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_STRAZACY.get(i).getRodzaj());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "SLOWNIK_STRAZACY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_SLOWNIK_UMUNDUROWANIE() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("SLOWNIK_ID");
            nazwyKolumn.add("NAZWA");
            nazwyKolumn.add("RODZAJ");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        // Reads lista_tabela_SLOWNIK_Fx_UMUNDUROWANIE with the same three getters as the other
        // dictionary sheets.
        for (int i = 0; i < lista_tabela_SLOWNIK_Fx_UMUNDUROWANIE.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_SLOWNIK_Fx_UMUNDUROWANIE.get(i).getIdentyfikator()));
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_UMUNDUROWANIE.get(i).getNazwa());
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_UMUNDUROWANIE.get(i).getRodzaj());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "SLOWNIK_UMUNDUROWANIE";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_SLOWNIK_WYDARZENIA() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("SLOWNIK_ID");
            nazwyKolumn.add("NAZWA");
            nazwyKolumn.add("RODZAJ");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        // Reads lista_tabela_SLOWNIK_Fx_WYDARZENIA; a null name or kind is stored as a null
        // element.
        for (int i = 0; i < lista_tabela_SLOWNIK_Fx_WYDARZENIA.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_SLOWNIK_Fx_WYDARZENIA.get(i).getIdentyfikator()));
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_WYDARZENIA.get(i).getNazwa());
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_WYDARZENIA.get(i).getRodzaj());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "SLOWNIK_WYDARZENIA";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_SLOWNIK_ZAWODY() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("SLOWNIK_ID");
            nazwyKolumn.add("NAZWA");
            nazwyKolumn.add("RODZAJ");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        // Reads lista_tabela_SLOWNIK_Fx_ZAWODY, the last of the eight dictionary lists.
        for (int i = 0; i < lista_tabela_SLOWNIK_Fx_ZAWODY.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_SLOWNIK_Fx_ZAWODY.get(i).getIdentyfikator()));
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_ZAWODY.get(i).getNazwa());
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_ZAWODY.get(i).getRodzaj());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "SLOWNIK_ZAWODY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }


  private Arkusz arkusz_tabela_KARTY_PRACY_POJAZDY() {
    // Twenty-one columns per vehicle work card. Work start and end go through toString and must be
    // set. Both odometer readings and the kilometre count are ints, and the six fuel amounts are
    // doubles from Double.toString. The addresses, purpose, description and four work-time values
    // are strings.
    ArrayList<ArrayList<String>> dane = new ArrayList<ArrayList<String>>();

    ArrayList<String> nazwyKolumn = new ArrayList<String>();
    nazwyKolumn.add("WIERSZ_ID");
    nazwyKolumn.add("POJAZD_ID");
    nazwyKolumn.add("CZAS_ROZPOCZECIE_PRACY");
    nazwyKolumn.add("CZAS_ZAKONCZENIE_PRACY");
    nazwyKolumn.add("CZAS_PRACY");
    nazwyKolumn.add("STAN_LICZNIKA_WYJAZD");
    nazwyKolumn.add("STAN_LICZNIKA_POWROT");
    nazwyKolumn.add("LICZBA_KILOMETROW");
    nazwyKolumn.add("ADRES_Z");
    nazwyKolumn.add("ADRES_DO");
    nazwyKolumn.add("CEL");
    nazwyKolumn.add("ZUZYTE_PALIWO_JAZDA");
    nazwyKolumn.add("ZUZYTE_PALIWO_POSTOJ");
    nazwyKolumn.add("ZUZYTE_PALIWO_AUTOPOMPA");
    nazwyKolumn.add("ZUZYTE_PALIWO_OGRZEWANIE");
    nazwyKolumn.add("ZUZYTE_PALIWO_INNE");
    nazwyKolumn.add("ZUZYTE_PALIWO_SUMA");
    nazwyKolumn.add("OPIS");

    nazwyKolumn.add("CZAS_PRACY_POSTOJ");
    nazwyKolumn.add("CZAS_PRACY_AUTOPOMPA");
    nazwyKolumn.add("CZAS_PRACY_OGRZEWANIE");

    for (int i = 0; i < lista_tabela_KARTY_PRACY_POJAZDY.size(); i++) {
      ArrayList<String> listaWewnetrzna = new ArrayList<String>();
      listaWewnetrzna.add(Integer.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getIdentyfikator()));
      listaWewnetrzna.add(Integer.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getIdentyfikatorPojazdu()));
      // Work start and end are converted here; a card missing either stops the export.
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getCzasRozpoczeciePracy().toString());
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getCzasZakonczeniePracy().toString());
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getCzasPracy());
      listaWewnetrzna.add(Integer.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getStanLicznikaWyjazd()));
      listaWewnetrzna.add(Integer.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getStanLicznikaPowrot()));
      // LICZBA_KILOMETROW is read from the model, not derived here from the two odometer readings.
      // A card with 10500 out and 10620 back therefore shows whatever getLiczbaKilometrow holds,
      // which need not be 120.
      listaWewnetrzna.add(Integer.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getLiczbaKilometrow()));
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getAdresZ());
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getAdresDo());
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getCel());
      // The six fuel values, from driving to the total, are written by Double.toString, so 8
      // litres appear as 8.0.
      listaWewnetrzna.add(Double.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getZuzytePaliwoJazda()));
      listaWewnetrzna.add(Double.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getZuzytePaliwoPostoj()));
      listaWewnetrzna.add(Double.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getZuzytePaliwoAutompompa()));
      listaWewnetrzna.add(Double.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getZuzytePaliwoOgrzewanie()));
      listaWewnetrzna.add(Double.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getZuzytePaliwoInne()));
      // ZUZYTE_PALIWO_SUMA also comes straight from the model and is not recomputed from the five
      // parts above.
      listaWewnetrzna.add(Double.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getZuzytePaliwoSuma()));
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getOpis());

      // The three split work times are appended after OPIS, matching their header position at the
      // end of the list.
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getCzasPracyPostoj());
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getCzasPracyAutopompa());
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getCzasPracyOgrzewanie());

      dane.add(listaWewnetrzna);
    }
    String tytulArkusza = "KARTY_PRACY_POJAZDY";

    return new Arkusz(tytulArkusza, nazwyKolumn, dane);
  }

  private Arkusz arkusz_tabela_KARTY_PRACY_SPRZET() {
    // Nine columns per equipment work card. Work start and end must be set because of toString.
    // Start-up fuel and total fuel are doubles, and MIEJSCE_UZYCIA and OPIS are strings.
    ArrayList<ArrayList<String>> dane = new ArrayList<ArrayList<String>>();

    ArrayList<String> nazwyKolumn = new ArrayList<String>();
    nazwyKolumn.add("WIERSZ_ID");
    nazwyKolumn.add("SPRZET_ID");
    nazwyKolumn.add("CZAS_ROZPOCZECIE_PRACY");
    nazwyKolumn.add("CZAS_ZAKONCZENIE_PRACY");
    nazwyKolumn.add("CZAS_PRACY");
    nazwyKolumn.add("MIEJSCE_UZYCIA");
    nazwyKolumn.add("ZUZYTE_PALIWO_ROZRUCH");
    nazwyKolumn.add("ZUZYTE_PALIWO_SUMA");
    nazwyKolumn.add("OPIS");

    for (int i = 0; i < lista_tabela_KARTY_PRACY_SPRZET.size(); i++) {
      ArrayList<String> listaWewnetrzna = new ArrayList<String>();
      listaWewnetrzna.add(Integer.toString(lista_tabela_KARTY_PRACY_SPRZET.get(i).getIdentyfikator()));
      listaWewnetrzna.add(Integer.toString(lista_tabela_KARTY_PRACY_SPRZET.get(i).getIdentyfikatorSprzetu()));
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_SPRZET.get(i).getCzasRozpoczeciePracy().toString());
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_SPRZET.get(i).getCzasZakonczeniePracy().toString());
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_SPRZET.get(i).getCzasPracy());
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_SPRZET.get(i).getMiejsceUzycia());
      // Start-up fuel and the total are separate model values; the total is not computed here.
      listaWewnetrzna.add(Double.toString(lista_tabela_KARTY_PRACY_SPRZET.get(i).getZuzytePaliwoRozruch()));
      listaWewnetrzna.add(Double.toString(lista_tabela_KARTY_PRACY_SPRZET.get(i).getZuzytePaliwoSuma()));
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_SPRZET.get(i).getOpis());

      dane.add(listaWewnetrzna);
    }
    String tytulArkusza = "KARTY_PRACY_SPRZET";

    return new Arkusz(tytulArkusza, nazwyKolumn, dane);
  }

  private Arkusz arkusz_tabela_PRZYPOMNIENIA_WLASNE() {
    // Four columns. TERMIN comes from a string getter, so no date object is touched and a reminder
    // can be exported whatever its stored date text.
    ArrayList<ArrayList<String>> dane = new ArrayList<ArrayList<String>>();

    ArrayList<String> nazwyKolumn = new ArrayList<String>();
    nazwyKolumn.add("WIERSZ_ID");
    nazwyKolumn.add("TERMIN");
    nazwyKolumn.add("NAZWA_TERMINU");
    nazwyKolumn.add("OPIS");

    for (int i = 0; i < lista_tabela_PRZYPOMNIENIA_WLASNE.size(); i++) {
      ArrayList<String> listaWewnetrzna = new ArrayList<String>();
      listaWewnetrzna.add(Integer.toString(lista_tabela_PRZYPOMNIENIA_WLASNE.get(i).getIdentyfikator()));
      listaWewnetrzna.add(lista_tabela_PRZYPOMNIENIA_WLASNE.get(i).getTermin());
      listaWewnetrzna.add(lista_tabela_PRZYPOMNIENIA_WLASNE.get(i).getNazwaTerminu());
      listaWewnetrzna.add(lista_tabela_PRZYPOMNIENIA_WLASNE.get(i).getOpis());

      dane.add(listaWewnetrzna);
    }
    String tytulArkusza = "PRZYPOMNIENIA_WLASNE";

    return new Arkusz(tytulArkusza, nazwyKolumn, dane);
  }

  private Arkusz arkusz_tabela_SKLADKI() {
    // Nine columns. WYSOKOSC_SKLADKI is an int, so an amount of 50 is written as 50, with no
    // decimals or currency. The payment date, year and receiver are strings, and the firefighter
    // and accountant ids are ints.
    ArrayList<ArrayList<String>> dane = new ArrayList<ArrayList<String>>();

    ArrayList<String> nazwyKolumn = new ArrayList<String>();
    nazwyKolumn.add("SKLADKA_ID");
    nazwyKolumn.add("WYSOKOSC_SKLADKI");
    nazwyKolumn.add("DATA_OPLACENIA");
    nazwyKolumn.add("ROK");
    nazwyKolumn.add("KOWTE_OTRZYMAL");
    nazwyKolumn.add("STRAZAK_ID");
    nazwyKolumn.add("RODZAJ");
    nazwyKolumn.add("IMIE_NAZWISKO");
    nazwyKolumn.add("KSIEGOWY_ID");

    for (int i = 0; i < lista_tabela_SKLADKI.size(); i++) {
      ArrayList<String> listaWewnetrzna = new ArrayList<String>();
      listaWewnetrzna.add(Integer.toString(lista_tabela_SKLADKI.get(i).getIdentyfikator()));
      listaWewnetrzna.add(Integer.toString(lista_tabela_SKLADKI.get(i).getWysokoscSkladki()));
      listaWewnetrzna.add(lista_tabela_SKLADKI.get(i).getDataOplacenia());
      listaWewnetrzna.add(lista_tabela_SKLADKI.get(i).getSkladkaZaRok());
      // The KOWTE_OTRZYMAL column is filled from getKwoteOtrzymal, a string.
      listaWewnetrzna.add(lista_tabela_SKLADKI.get(i).getKwoteOtrzymal());
      listaWewnetrzna.add(Integer.toString(lista_tabela_SKLADKI.get(i).getIdentyfikatorStrazaka()));
      listaWewnetrzna.add(lista_tabela_SKLADKI.get(i).getRodzaj());
      listaWewnetrzna.add(lista_tabela_SKLADKI.get(i).getImieINazwisko());
      // KSIEGOWY_ID is an int converted last, matching the final header.
      listaWewnetrzna.add(Integer.toString(lista_tabela_SKLADKI.get(i).getIdentyfikatorKsiegowego()));

      dane.add(listaWewnetrzna);
    }
    String tytulArkusza = "SKLADKI";

    return new Arkusz(tytulArkusza, nazwyKolumn, dane);
  }

  private Arkusz arkusz_tabela_WNIOSKI_ODZNACZENIA() {
    // Thirteen columns. DATA_WNIOSKU is the only toString call and must be set. The OBECNA_PRACA
    // header is filled from getObecneMiejscePracy, and ODZNACZENIA_ZOSP from getOdznaczeniaZOSPRP.
    ArrayList<ArrayList<String>> dane = new ArrayList<ArrayList<String>>();

    ArrayList<String> nazwyKolumn = new ArrayList<String>();
    nazwyKolumn.add("WNIOSEK_ID");
    nazwyKolumn.add("STRAZAK_ID");
    nazwyKolumn.add("NAZWA_ODZNACZENIA");
    nazwyKolumn.add("OBECNY_STOPIEN");
    nazwyKolumn.add("OBECNA_FUNKCJA");
    nazwyKolumn.add("OBECNA_PRACA");
    nazwyKolumn.add("ADRES");
    nazwyKolumn.add("OBECNY_ZAWOD");
    nazwyKolumn.add("UZASADNIENIE");
    nazwyKolumn.add("DATA_WNIOSKU");
    nazwyKolumn.add("ODZNACZENIA_PANSTWOWE");
    nazwyKolumn.add("ODZNACZENIA_ZOSP");
    nazwyKolumn.add("STATUS");

    for (int i = 0; i < lista_tabela_WNIOSKI_ODZNACZENIA.size(); i++) {
      ArrayList<String> listaWewnetrzna = new ArrayList<String>();
      listaWewnetrzna.add(Integer.toString(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getIdentyfikator()));
      listaWewnetrzna.add(Integer.toString(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getIdentyfikatorStrazaka()));
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getNazwaOdznaczenia());
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getObecnyStopien());
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getObecnaFunkcja());
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getObecneMiejscePracy());
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getAdres());
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getObecnyZawod());
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getUzasadnienie());
      // The application date is tenth in both lists; the two award text columns and STATUS follow
      // it.
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getDataWniosku().toString());
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getOdznaczeniaPanstwowe());
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getOdznaczeniaZOSPRP());
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getStatus());

      dane.add(listaWewnetrzna);
    }
    String tytulArkusza = "WNIOSKI_ODZNACZENIA";

    return new Arkusz(tytulArkusza, nazwyKolumn, dane);
  }


    // Niniejsza klasa zawiera funkcje sluzace do eksportowania danych
    // z bazy do pliku excel; kazda tabela trafia do osobnego arkusza.

    private Arkusz arkusz_tabela_JEDNOSTKA_OSP()
    {
        // Eighteen columns, all strings except the id. The two rate columns and DATA_ZALOZENIA
        // come from string getters, so they are exported as stored, with no numeric or date
        // conversion.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("JEDNOSTKA_ID");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("WOJEWODZTWO");
        nazwyKolumn.add("POWIAT");
        nazwyKolumn.add("GMINA");
        nazwyKolumn.add("KOD_POCZTOWY");
        nazwyKolumn.add("ULICA");
        nazwyKolumn.add("MIEJSCOWOSC");
        nazwyKolumn.add("NUMER_POSESJI");
        nazwyKolumn.add("EMAIL");
        nazwyKolumn.add("WWW");
        nazwyKolumn.add("KSRG");
        nazwyKolumn.add("NUMER_RACHUNKU");
        nazwyKolumn.add("KRS");
        nazwyKolumn.add("NIP");
        nazwyKolumn.add("STAWKA_AKCJE");
        nazwyKolumn.add("STAWKA_INNE");
        nazwyKolumn.add("DATA_ZALOZENIA");

        for(int i = 0; i < lista_tabela_JEDNOSTKA_OSP.size(); i++) {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();

            // Each append calls get(i) again on the list; the loop bound keeps i within 0..size-1.
            listaWewnetrzna.add(
                    Integer.toString(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getIdentyfikator()));

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getNazwaJednostki());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getWojewodztwo());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getPowiat());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getGmina());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getKodPocztowy());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getUlica());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getMiejscowosc());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getNumerPosesji());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getAdresEmail());

            // WWW is filled from getStronaInternetowa.
            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getStronaInternetowa());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getKsrg());

            // The account number, KRS and NIP are strings, so leading zeros and separators
            // survive.
            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getNumerRachunkuBankowego());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getKrs());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getNip());

            // STAWKA_AKCJE and STAWKA_INNE come from the two getStawkaEkwiwalent getters in that
            // order.
            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getStawkaEkwiwalentZaAkcje());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getStawkaEkwiwalentZaInneDzialania());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getDataZalozeniaOSP());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "JEDNOSTKA_OSP";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_ARCHIWUM()
    {
        // Six columns. NAZWA_TABELI is paired with NUMER_ID, an int from getIdentyfikatorPozycji.
        // CZAS needs a non-null archiving time because of toString.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("ARCHIWUM_ID");
        nazwyKolumn.add("NAZWA_TABELI");
        nazwyKolumn.add("NUMER_ID");
        nazwyKolumn.add("POWOD");
        nazwyKolumn.add("UWAGI");
        nazwyKolumn.add("CZAS");

        for(int i = 0; i < lista_tabela_ARCHIWUMFx.size(); i++) {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();

            listaWewnetrzna.add(
                    Integer.toString(lista_tabela_ARCHIWUMFx.get(i)
                            .getIdentyfikator()));

            listaWewnetrzna.add(lista_tabela_ARCHIWUMFx.get(i)
                            .getNazwaTabeli());

            listaWewnetrzna.add(
                    Integer.toString(lista_tabela_ARCHIWUMFx.get(i)
                            .getIdentyfikatorPozycji()));

            listaWewnetrzna.add(lista_tabela_ARCHIWUMFx.get(i)
                            .getPowod());

            listaWewnetrzna.add(lista_tabela_ARCHIWUMFx.get(i)
                            .getUwagi());

            // The archiving time is the only toString call on this sheet, placed last under CZAS.
            listaWewnetrzna.add(lista_tabela_ARCHIWUMFx.get(i)
                            .getCzasArchiwizacji().toString());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "ARCHIWUM";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_LICENCJA()
    {
        // Four columns, all strings except the id. DATAZAKUPU comes from getDataZakupuProgramu as
        // a string, so no date conversion happens.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("WIERSZ_ID");
        nazwyKolumn.add("NUMER_LICENCJI");
        nazwyKolumn.add("LICENCJOBIORCA");
        nazwyKolumn.add("DATAZAKUPU");

        for(int i = 0; i < lista_tabela_LICENCJA.size(); i++) {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();

            listaWewnetrzna.add(
                    Integer.toString(lista_tabela_LICENCJA.get(i)
                            .getIdentyfikator()));

            listaWewnetrzna.add(lista_tabela_LICENCJA.get(i)
                            .getNumerLicencji());

            // LICENCJOBIORCA is filled from getLicencjoBiorca.
            listaWewnetrzna.add(lista_tabela_LICENCJA.get(i)
                            .getLicencjoBiorca());

            listaWewnetrzna.add(lista_tabela_LICENCJA.get(i)
                            .getDataZakupuProgramu());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "LICENCJA";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_MOJA_SLUZBA_UZYTKOWNICY()
    {
        // Six columns. The FTP server, user, password and last-modification values are the model's
        // strings copied unchanged, so the HASLO_FTP cell holds exactly what getHasloFTP returns.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("WIERSZ_ID");
        nazwyKolumn.add("STRAZAK_ID");
        nazwyKolumn.add("SERWER_FTP");
        nazwyKolumn.add("UZYTKOWNIK_FTP");
        nazwyKolumn.add("HASLO_FTP");
        nazwyKolumn.add("DATA_OSTATNIEJ_MODYFIKACJI");

        for(int i = 0; i < lista_tabela_MOJA_SLUZBA_UZYTKOWNICY.size(); i++) {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();

            listaWewnetrzna.add(
                    Integer.toString(lista_tabela_MOJA_SLUZBA_UZYTKOWNICY.get(i)
                            .getIdentyfikator()));

            // The firefighter id is converted from int and sits second, before the FTP values.
            listaWewnetrzna.add(
                    Integer.toString(lista_tabela_MOJA_SLUZBA_UZYTKOWNICY.get(i)
                            .getIdentyfikatorStrazaka()));

            listaWewnetrzna.add(lista_tabela_MOJA_SLUZBA_UZYTKOWNICY.get(i)
                            .getSerwerFTP());

            listaWewnetrzna.add(lista_tabela_MOJA_SLUZBA_UZYTKOWNICY.get(i)
                            .getUzytkownikFTP());

            listaWewnetrzna.add(lista_tabela_MOJA_SLUZBA_UZYTKOWNICY.get(i)
                            .getHasloFTP());

            listaWewnetrzna.add(lista_tabela_MOJA_SLUZBA_UZYTKOWNICY.get(i)
                            .getDataOstatniejModyfikacji());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "MOJA_SLUZBA_UZYTKOWNICY";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_ROLE()
    {
        // Twenty columns: the id under UPRAWNIENIE_ID, the role name, and eighteen per-module
        // values, each a string from the model in the same order as the headers.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("UPRAWNIENIE_ID");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("STRAZACY");
        nazwyKolumn.add("AKCJE");
        nazwyKolumn.add("SPRZET");
        nazwyKolumn.add("POJAZDY");
        nazwyKolumn.add("WYDARZENIA");
        nazwyKolumn.add("ZAWODY");
        nazwyKolumn.add("UMUNDUROWANIE");
        nazwyKolumn.add("INNEDZIALANIA");
        nazwyKolumn.add("PRZYPOMNIENIA");
        nazwyKolumn.add("ARCHIWUM");
        nazwyKolumn.add("STATYSTYKI");
        nazwyKolumn.add("JEDNOSTKA");
        nazwyKolumn.add("USTAWIENIA");
        nazwyKolumn.add("ODZNACZENIA");
        nazwyKolumn.add("SKLADKI");
        nazwyKolumn.add("KREATORTABEL");
        nazwyKolumn.add("TABLICA");
        nazwyKolumn.add("ZEBRANIA");

        for(int i = 0; i < lista_tabela_ROLE.size(); i++) {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();

            listaWewnetrzna.add(
                    Integer.toString(lista_tabela_ROLE.get(i)
                            .getIdentyfikator()));

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getNazwa());

            // The eighteen module getters run from getStrazacy to getZebrania; inserting a new one
            // means adding its header at the matching position.
            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getStrazacy());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getAkcje());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getSprzet());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getPojazdy());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getWydarzenia());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getZawody());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getUmundurowanie());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getInneDzialania());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getPrzypomnienia());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getArchiwum());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getStatystyki());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getJednostka());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getUstawienia());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getOdznaczenia());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getSkladki());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getKreatorTabel());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getTablica());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getZebrania());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "ROLE";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_PREFERENCJE()
    {
        // No header list is built here. The headers come from
        // NazwyKolumnBazyDanychDerby.nazwyKolumn_Tabela_Preferencje when the Arkusz is created, so
        // the thirty-one values appended per row must follow that list's order.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        for(int i = 0; i < lista_tabela_PREFERENCJE.size(); i++) {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();

            listaWewnetrzna.add(
                    Integer.toString(lista_tabela_PREFERENCJE.get(i)
                            .getIdentyfikator()));

            // The user name and theme follow the id as plain strings.
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getNazwaUzytkownika());
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getMotyw());

            // Each display flag is a boolean turned into the text true or false by
            // Boolean.toString. Fifteen flags follow the theme value.
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaStrazakow()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaAkcji()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaSprzetu()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaPojazdow()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaUmundurowania()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaZawodow()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaWydarzen()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaInnychDzialan()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaZebran()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoAktywnoscJednostki()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoWstapieniaStrazakow()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoModulRocznic()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaWplaconychSkladek()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoSumaWplaconychSkladek()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaNadanychOdznaczen()));

            // Start module, role in the system and custom user name come after the flags as
            // strings.
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getModulStartowy());

            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getRolaWSystemie());

            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getNazwaWlasnaUzytkownika());

            // Ten per-module column settings close the row, from strazacy to zebrania.
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getStrazacyKolumny());
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getAkcjeKolumny());
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getSprzetKolumny());
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getZawodyKolumny());
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getPojazdyKolumny());
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getWydarzeniaKolumny());
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getUmundurowanieKolumny());
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getCwiczeniaKolumny());
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getDyzuryKolumny());
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getZebraniaKolumny());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "PREFERENCJE";

        // The header therefore depends on NazwyKolumnBazyDanychDerby. Any change to that list
        // needs a matching change to the appends above.
        return new Arkusz(tytulArkusza,
                NazwyKolumnBazyDanychDerby.nazwyKolumn_Tabela_Preferencje(),
                dane);
    }


    /**
     * Copies firefighters, vehicles, actions and equipment, with some of their dependent tables,
     * into the database reached through DbManager.getConnectionToApacheDerby, running each model's
     * getInsertQuery. Parents are inserted one per connection, and their generated keys are
     * collected as old-to-new id pairs. Dependent rows then have their foreign keys rewritten in
     * place through those pairs before they are inserted. pobierzDaneDoKontenerow must run first.
     */
    public void przepiszDoNowejBazyDanych(){

        //PRZEPISYWANIE STRAŻAKÓW I ICH POWIAZAŃ
        List<ModelDwieWartosci> mapaStrazak = new ArrayList<>();

        // Firefighters come first because the contact, measurement, training, examination, award
        // and action participant rows below all look up their new ids in mapaStrazak.
        for (StrazakFx strazakFx : lista_tabela_STRAZACY) {

            Connection connection = null;
            Statement statement = null;
            try {

                // Each row gets a fresh connection and statement, both closed in finally. Closing
                // the statement also closes the generated-keys ResultSet under JDBC rules.
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();

                // RETURN_GENERATED_KEYS makes the driver expose the key the insert created;
                // getInt(1) reads the first column of that key row.
                statement.execute(strazakFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
                ResultSet resultSet = statement.getGeneratedKeys();


                // When no key row comes back, the pair is still stored with 0 as the new id, and
                // any dependent row matching the old id is rewritten to 0. The vehicle, action and
                // equipment loops below store a pair only inside the if.
                int identyfikatorPozycji = 0;
                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                }

                // For example, a firefighter loaded with id 7 that receives generated key 31 is
                // stored as the pair (7, 31).
                mapaStrazak.add(new ModelDwieWartosci(strazakFx.getIdentyfikator(), identyfikatorPozycji));


            } catch (Exception e) {
                // A failed firefighter insert is logged and rethrown as a RuntimeException. That
                // ends the whole copy, so none of the later loops run, including every dependent
                // insert.
                log.error(e);
                throw new RuntimeException(e);
            } finally {
                // Each close has its own try, so a failure closing the statement still lets the
                // connection close; close errors are only logged.
                try { if (statement != null) statement.close(); } catch (Exception e) { log.error(e); }
                try { if (connection != null) connection.close(); } catch (Exception e) { log.error(e); }
            }
        }

        //PRZEMAPOWYWANIE ID STRAZAKOW DLA POLACZEN Z STRAZAKAMI
        System.out.println("Przempapowania id strażaka a dane kontaktow, wymiarow ");

        // Prints every old and new pair to standard output, for example 7, 31. This output is
        // separate from the log4j logger.
        for (ModelDwieWartosci model : mapaStrazak) {
            System.out.println(""+model.getIdentyfikatorStary()+", "+model.getIdentyfikatorNowu());
        }

        // Rewrites each contact's firefighter id in place by a linear scan of mapaStrazak; the
        // first pair whose old id matches wins, and break ends the scan. With pairs (3, 30) and
        // (7, 31), a contact for 7 becomes 31, while one for 9 finds no pair and keeps 9.
        for (StrazakKontaktFx strazakKontaktFx : lista_tabela_STRAZACY_KONTAKT) {
            for (ModelDwieWartosci model : mapaStrazak) {
                if (model.getIdentyfikatorStary() == strazakKontaktFx.getIdentyfikatorStrazaka()){
                    strazakKontaktFx.setIdentyfikatorStrazaka(model.getIdentyfikatorNowu());
                    System.out.println("Przemapowono StrazakKontaktFx z "+model.getIdentyfikatorStary()+" na "+model.getIdentyfikatorNowu());
                    break;
                }
            }
        }

        // Inserts run only after the remap loop finishes, so each getInsertQuery already carries
        // the new firefighter id. A failing child insert is logged and skipped, unlike parent
        // inserts, and the loop continues with the next row.
        for (StrazakKontaktFx strazakKontaktFx : lista_tabela_STRAZACY_KONTAKT) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(strazakKontaktFx.getInsertQuery());

            } catch (Exception e) {
                log.error(e);
            } finally {
                try { if (statement != null) statement.close(); } catch (Exception e) { log.error(e); }
                try { if (connection != null) connection.close(); } catch (Exception e) { log.error(e); }
            }
        }

        // Measurements follow the same remap-then-insert sequence. The remap must finish before
        // the insert loop below, because the query text is read from the object at insert time.
        for (StrazakWymiaryFx strazakWymiaryFx : lista_tabela_STRAZACY_WYMIARY) {
            for (ModelDwieWartosci model : mapaStrazak) {
                if (model.getIdentyfikatorStary() == strazakWymiaryFx.getIdentyfikatorStrazaka()){
                    strazakWymiaryFx.setIdentyfikatorStrazaka(model.getIdentyfikatorNowu());
                    System.out.println("Przemapowono strazakWymiaryFx z "+model.getIdentyfikatorStary()+" na "+model.getIdentyfikatorNowu());
                    break;
                }
            }
        }

        // Per-row connections mean a measurement that fails to insert does not stop the later
        // ones; only the log records it.
        for (StrazakWymiaryFx strazakWymiaryFx : lista_tabela_STRAZACY_WYMIARY) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(strazakWymiaryFx.getInsertQuery());

            } catch (Exception e) {
                log.error(e);
            } finally {
                try { if (statement != null) statement.close(); } catch (Exception e) { log.error(e); }
                try { if (connection != null) connection.close(); } catch (Exception e) { log.error(e); }
            }
        }

        // Trainings are remapped through mapaStrazak with the same first-match scan; each remap
        // prints the old and new ids.
        for (StrazakSzkolenieFx strazakSzkolenieFx : lista_tabela_STRAZACY_SZKOLENIA) {
            for (ModelDwieWartosci model : mapaStrazak) {
                if (model.getIdentyfikatorStary() == strazakSzkolenieFx.getIdentyfikatorStrazaka()){
                    strazakSzkolenieFx.setIdentyfikatorStrazaka(model.getIdentyfikatorNowu());
                    System.out.println("Przemapowono StrazakSzkolenieFx z "+model.getIdentyfikatorStary()+" na "+model.getIdentyfikatorNowu());
                    break;
                }
            }
        }

        // Training inserts use the rewritten objects; failures are logged and the loop moves on.
        for (StrazakSzkolenieFx strazakSzkolenieFx : lista_tabela_STRAZACY_SZKOLENIA) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(strazakSzkolenieFx.getInsertQuery());

            } catch (Exception e) {
                log.error(e);
            } finally {
                try { if (statement != null) statement.close(); } catch (Exception e) { log.error(e); }
                try { if (connection != null) connection.close(); } catch (Exception e) { log.error(e); }
            }
        }

        // Examinations are remapped the same way. An examination whose firefighter id has no pair
        // keeps its old id unchanged.
        for (StrazakBadanieFx strazakBadanieFx : lista_tabela_STRAZACY_BADANIA) {
            for (ModelDwieWartosci model : mapaStrazak) {
                if (model.getIdentyfikatorStary() == strazakBadanieFx.getIdentyfikatorStrazaka()){
                    strazakBadanieFx.setIdentyfikatorStrazaka(model.getIdentyfikatorNowu());
                    System.out.println("Przemapowono StrazakBadanieFx z "+model.getIdentyfikatorStary()+" na "+model.getIdentyfikatorNowu());
                    break;
                }
            }
        }

        // Examination inserts run after the remap and, like the other child tables, do not stop
        // the copy on error.
        for (StrazakBadanieFx strazakBadanieFx : lista_tabela_STRAZACY_BADANIA) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(strazakBadanieFx.getInsertQuery());

            } catch (Exception e) {
                log.error(e);
            } finally {
                try { if (statement != null) statement.close(); } catch (Exception e) { log.error(e); }
                try { if (connection != null) connection.close(); } catch (Exception e) { log.error(e); }
            }
        }

        // Awards are the last firefighter-dependent table remapped before vehicles are copied.
        for (StrazakOdznaczenieFx strazakOdznaczenieFx : lista_tabela_STRAZACY_ODZNACZENIA) {
            for (ModelDwieWartosci model : mapaStrazak) {
                if (model.getIdentyfikatorStary() == strazakOdznaczenieFx.getIdentyfikatorStrazaka()){
                    strazakOdznaczenieFx.setIdentyfikatorStrazaka(model.getIdentyfikatorNowu());
                    System.out.println("Przemapowono StrazakOdznaczenieFx z "+model.getIdentyfikatorStary()+" na "+model.getIdentyfikatorNowu());
                    break;
                }
            }
        }

        // Award inserts mirror the other child loops: one connection per row, errors logged and
        // skipped.
        for (StrazakOdznaczenieFx strazakOdznaczenieFx : lista_tabela_STRAZACY_ODZNACZENIA) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(strazakOdznaczenieFx.getInsertQuery());

            } catch (Exception e) {
                log.error(e);
            } finally {
                try { if (statement != null) statement.close(); } catch (Exception e) { log.error(e); }
                try { if (connection != null) connection.close(); } catch (Exception e) { log.error(e); }
            }
        }

        //TERAZ POJAZDY
        System.out.println("Przepisywanie pojazdów");
        // Vehicles are inserted next, so that mapaPojazd is complete before action vehicles,
        // action participants and vehicle deadlines are remapped.
        List<ModelDwieWartosci> mapaPojazd = new ArrayList<>();

        for (PojazdFx pojazdFx : lista_tabela_POJAZDY) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();

                // Same generated-key request as for firefighters; the new vehicle id is read from
                // the first key column.
                statement.execute(pojazdFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
                ResultSet resultSet = statement.getGeneratedKeys();


                int identyfikatorPozycji = 0;
                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                    // A pair is stored only when a key row exists, so a vehicle without a returned
                    // key leaves its dependents with their old vehicle id.
                    mapaPojazd.add(new ModelDwieWartosci(pojazdFx.getIdentyfikator(), identyfikatorPozycji));

                }

                // Prints the vehicle object through its toString after the insert, before the
                // resources are closed.
                System.out.println("insert pojazd: "+pojazdFx);


            } catch (Exception e) {
                // As with firefighters, a vehicle failure is rethrown and aborts the rest of the
                // copy.
                log.error(e);
                throw new RuntimeException(e);
            } finally {
                try { if (statement != null) statement.close(); } catch (Exception e) { log.error(e); }
                try { if (connection != null) connection.close(); } catch (Exception e) { log.error(e); }
            }
        }

        //PRZEPISYWANIE AKCJI I POWIĄZAŃ
        List<ModelDwieWartosci> mapaAkcje = new ArrayList<>();
        // Actions are inserted after firefighters and vehicles. AkcjaFx objects are not remapped
        // before their own insert; only their children are.
        for (AkcjaFx akcjaFx : lista_tabela_AKCJE) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();

                // Each action's generated key becomes the new id used for its vehicle and
                // participant rows.
                statement.execute(akcjaFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
                ResultSet resultSet = statement.getGeneratedKeys();


                int identyfikatorPozycji = 0;
                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                    // As with vehicles, a pair is stored only when a key comes back.
                    mapaAkcje.add(new ModelDwieWartosci(akcjaFx.getIdentyfikator(), identyfikatorPozycji));
                }


            } catch (Exception e) {
                // An action failure is rethrown and stops the copy before any action children are
                // written.
                log.error(e);
                throw new RuntimeException(e);
            } finally {
                try { if (statement != null) statement.close(); } catch (Exception e) { log.error(e); }
                try { if (connection != null) connection.close(); } catch (Exception e) { log.error(e); }
            }
        }

        // Action vehicle rows need two rewrites, the action id through mapaAkcje and the vehicle
        // id through mapaPojazd. They are done in two passes before the insert loop, and since the
        // passes touch different fields their relative order does not matter.
        for (AkcjaPojazdFx akcjaPojazdFx : lista_tabela_AKCJE_POJAZDY) {
            for (ModelDwieWartosci model : mapaAkcje) {
                if (model.getIdentyfikatorStary() == akcjaPojazdFx.getIdentyfikatorAkcji()){
                    akcjaPojazdFx.setIdentyfikatorAkcji(model.getIdentyfikatorNowu());

                    System.out.println("Przemapowono AkcjaPojazdFx");
                    break;

                }
            }
        }

        // Second pass: the vehicle id, matched against the old vehicle ids in mapaPojazd, first
        // match wins.
        for (AkcjaPojazdFx akcjaPojazdFx : lista_tabela_AKCJE_POJAZDY) {
            for (ModelDwieWartosci model : mapaPojazd) {
                if (model.getIdentyfikatorStary() == akcjaPojazdFx.getIdentyfikatorPojazdu()){
                    akcjaPojazdFx.setIdentyfikatorPojazdu(model.getIdentyfikatorNowu());
                    break;
                }
            }
        }

        // Inserted after both passes, so each query carries the new action and vehicle ids.
        for (AkcjaPojazdFx akcjaPojazdFx : lista_tabela_AKCJE_POJAZDY) {
            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(akcjaPojazdFx.getInsertQuery());

            } catch (Exception e) {
                log.error(e);
            } finally {
                try { if (statement != null) statement.close(); } catch (Exception e) { log.error(e); }
                try { if (connection != null) connection.close(); } catch (Exception e) { log.error(e); }
            }
        }

        // Participants get three passes, each against its own pair list: the action id, then the
        // firefighter id, then the vehicle id.
        for (AkcjaUczestnikFx akcjaUczestnikFx : lista_tabela_AKCJE_UCZESTNICY) {
            for (ModelDwieWartosci model : mapaAkcje) {
                if (model.getIdentyfikatorStary() == akcjaUczestnikFx.getIdentyfikatorAkcji()){
                    akcjaUczestnikFx.setIdentyfikatorAkcji(model.getIdentyfikatorNowu());
                    System.out.println("Przemapowono AkcjaUczestnikFx");
                    break;
                }
            }
        }

        // The firefighter pass uses mapaStrazak from the first stage and prints each rewrite.
        for (AkcjaUczestnikFx akcjaUczestnikFx : lista_tabela_AKCJE_UCZESTNICY) {
            for (ModelDwieWartosci model : mapaStrazak) {
                if (model.getIdentyfikatorStary() == akcjaUczestnikFx.getIdentyfikatorUczestnika()){
                    akcjaUczestnikFx.setIdentyfikatorUczestnika(model.getIdentyfikatorNowu());
                    System.out.println("Przemapowono AkcjaUczestnikFx z "+model.getIdentyfikatorStary()+" na "+model.getIdentyfikatorNowu());
                    break;

                }
            }
        }

        // The vehicle pass uses mapaPojazd; a participant whose vehicle id has no pair keeps its
        // old value.
        for (AkcjaUczestnikFx akcjaUczestnikFx : lista_tabela_AKCJE_UCZESTNICY) {
            for (ModelDwieWartosci model : mapaPojazd) {
                if (model.getIdentyfikatorStary() == akcjaUczestnikFx.getIdentyfikatorPojazdu()){
                    akcjaUczestnikFx.setIdentyfikatorPojazdu(model.getIdentyfikatorNowu());
                    break;
                }
            }
        }

        // Participant inserts run only after all three passes have rewritten the objects.
        for (AkcjaUczestnikFx akcjaUczestnikFx : lista_tabela_AKCJE_UCZESTNICY) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(akcjaUczestnikFx.getInsertQuery());

            } catch (Exception e) {
                log.error(e);
            } finally {
                try { if (statement != null) statement.close(); } catch (Exception e) { log.error(e); }
                try { if (connection != null) connection.close(); } catch (Exception e) { log.error(e); }
            }
        }

        // Vehicle deadlines reference only a vehicle, so a single pass over mapaPojazd is enough.
        for (PojazdTerminFx pojazdTerminFx : lista_tabela_POJAZDY_TERMINY) {
            for (ModelDwieWartosci model : mapaPojazd) {
                if (model.getIdentyfikatorStary() == pojazdTerminFx.getIdentyfikatorPojazdu()){
                    pojazdTerminFx.setIdentyfikatorPojazdu(model.getIdentyfikatorNowu());

                    System.out.println("Przemapowono PojazdTerminFx");
                    break;

                }
            }
        }

        // Deadline inserts use the rewritten vehicle id; failures are logged and skipped.
        for (PojazdTerminFx pojazdTerminFx : lista_tabela_POJAZDY_TERMINY) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(pojazdTerminFx.getInsertQuery());

            } catch (Exception e) {
                log.error(e);
            } finally {
                try { if (statement != null) statement.close(); } catch (Exception e) { log.error(e); }
                try { if (connection != null) connection.close(); } catch (Exception e) { log.error(e); }
            }
        }

        //TERAZ SPRZET
        List<ModelDwieWartosci> mapaSprzet = new ArrayList<>();

        // Equipment is inserted last. Its parameters and deadlines are remapped only through
        // mapaSprzet.
        for (SprzetFx sprzetFx : lista_tabela_SPRZET) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();

                // The generated key of each equipment insert is requested and read below, as for
                // the other parents.
                statement.execute(sprzetFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);

                ResultSet resultSet = statement.getGeneratedKeys();


                int identyfikatorPozycji = 0;
                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                    // A pair is stored only when the key row exists.
                    mapaSprzet.add(new ModelDwieWartosci(sprzetFx.getIdentyfikator(), identyfikatorPozycji));

                }

            } catch (Exception e) {
                // An equipment failure is rethrown and stops the copy before any equipment
                // parameters or deadlines are written.
                log.error(e);
                throw new RuntimeException(e);
            } finally {
                try { if (statement != null) statement.close(); } catch (Exception e) { log.error(e); }
                try { if (connection != null) connection.close(); } catch (Exception e) { log.error(e); }
            }
        }

        // Parameters are rewritten through mapaSprzet with the same first-match scan before their
        // inserts.
        for (SprzetParametrFx sprzetParametrFx : lista_tabela_SPRZET_PARAMETRY) {
            for (ModelDwieWartosci model : mapaSprzet) {
                if (model.getIdentyfikatorStary() == sprzetParametrFx.getIdentyfikatorSprzetu()){
                    sprzetParametrFx.setIdentyfikatorSprzetu(model.getIdentyfikatorNowu());

                    System.out.println("Przemapowono SprzetParametrFx");
                    break;

                }
            }
        }

        // Parameter inserts use the new equipment id; errors are logged and the loop continues.
        for (SprzetParametrFx sprzetParametrFx : lista_tabela_SPRZET_PARAMETRY) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(sprzetParametrFx.getInsertQuery());

            } catch (Exception e) {
                log.error(e);
            } finally {
                try { if (statement != null) statement.close(); } catch (Exception e) { log.error(e); }
                try { if (connection != null) connection.close(); } catch (Exception e) { log.error(e); }
            }
        }

        // Equipment deadlines are the last table remapped.
        for (SprzetTerminFx sprzetTerminFx : lista_tabela_SPRZET_TERMINY) {
            for (ModelDwieWartosci model : mapaSprzet) {
                if (model.getIdentyfikatorStary() == sprzetTerminFx.getIdentyfikatorSprzetu()){
                    sprzetTerminFx.setIdentyfikatorSprzetu(model.getIdentyfikatorNowu());

                    System.out.println("Przemapowono SprzetTerminFx");
                    break;

                }
            }
        }

        // Final insert loop; once it ends the method returns, with the list objects still holding
        // the rewritten ids.
        for (SprzetTerminFx sprzetTerminFx : lista_tabela_SPRZET_TERMINY) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(sprzetTerminFx.getInsertQuery());

            } catch (Exception e) {
                log.error(e);
            } finally {
                try { if (statement != null) statement.close(); } catch (Exception e) { log.error(e); }
                try { if (connection != null) connection.close(); } catch (Exception e) { log.error(e); }
            }
        }


    }


	/**
	 * Runs the full export: reloads the lists, builds the sheets in a fixed order, collects them
	 * into one list, and writes them through ExcelGenerator with a random UUID as the path value.
	 * Because it reloads first, it works on a fresh instance.
	 */
	public void wygenerujCalaBazeDanychDoXlsx() {
		// Must come first, since every builder below reads a list field that this call assigns.
		this.pobierzDaneDoKontenerow(); // => Pobierz dane z BD

		// Arkusze
		Arkusz arkusz_tabela_AKCJE = this.arkusz_tabela_AKCJE();
		// Builders run one after another. A NullPointerException from any required date stops the
		// export before ExcelGenerator is created, so this method then writes nothing.
		Arkusz arkusz_tabela_AKCJE_ALARM = this.arkusz_tabela_AKCJE_ALARM();
		Arkusz arkusz_tabela_AKCJE_INNE_SLUZBY = this.arkusz_tabela_AKCJE_INNE_SLUZBY();
		Arkusz arkusz_tabela_AKCJE_POJAZDY = this.arkusz_tabela_AKCJE_POJAZDY();
		Arkusz arkusz_tabela_AKCJE_SPRZET = this.arkusz_tabela_AKCJE_SPRZET();
		Arkusz arkusz_tabela_AKCJE_SPRZET_RECZNY = this.arkusz_tabela_AKCJE_SPRZET_RECZNY();
		Arkusz arkusz_tabela_AKCJE_UCZESTNICY = this.arkusz_tabela_AKCJE_UCZESTNICY();
		Arkusz arkusz_tabela_STRAZACY = this.arkusz_tabela_STRAZACY();
		Arkusz arkusz_tabela_STRAZACY_KONTAKT = this.arkusz_tabela_STRAZACY_KONTAKT();
		Arkusz arkusz_tabela_STRAZACY_WYMIARY = this.arkusz_tabela_STRAZACY_WYMIARY();
		Arkusz arkusz_tabela_STRAZACY_BADANIA = this.arkusz_tabela_STRAZACY_BADANIA();
		Arkusz arkusz_tabela_STRAZACY_ODZNACZENIA = this.arkusz_tabela_STRAZACY_ODZNACZENIA();
		Arkusz arkusz_tabela_STRAZACY_SZKOLENIA = this.arkusz_tabela_STRAZACY_SZKOLENIA();
		Arkusz arkusz_tabela_STRAZACY_PRZEBIEGSLUZBY = this.arkusz_tabela_STRAZACY_PRZEBIEGSLUZBY();
		Arkusz arkusz_tabela_SPRZET = this.arkusz_tabela_SPRZET();
		Arkusz arkusz_tabela_SPRZET_PARAMETRY = this.arkusz_tabela_SPRZET_PARAMETRY();
		Arkusz arkusz_tabela_SPRZET_TERMINY = this.arkusz_tabela_SPRZET_TERMINY();
		Arkusz arkusz_tabela_POJAZDY = this.arkusz_tabela_POJAZDY();
		Arkusz arkusz_tabela_POJAZDY_PARAMETRY = this.arkusz_tabela_POJAZDY_PARAMETRY();
		Arkusz arkusz_tabela_POJAZDY_TERMINY = this.arkusz_tabela_POJAZDY_TERMINY();
		Arkusz arkusz_tabela_UMUNDUROWANIE = this.arkusz_tabela_UMUNDUROWANIE();
		Arkusz arkusz_tabela_UMUNDUROWANIE_ROZMIAR = this.arkusz_tabela_UMUNDUROWANIE_ROZMIAR();
		Arkusz arkusz_tabela_UMUNDUROWANIE_WLASC = this.arkusz_tabela_UMUNDUROWANIE_WLASC();
		Arkusz arkusz_tabela_WYDARZENIA = this.arkusz_tabela_WYDARZENIA();
		Arkusz arkusz_tabela_WYDARZENIA_UCZESTNICY = this.arkusz_tabela_WYDARZENIA_UCZESTNICY();
		Arkusz arkusz_tabela_CWICZENIA = this.arkusz_tabela_CWICZENIA();
		Arkusz arkusz_tabela_CWICZENIA_POJAZDY = this.arkusz_tabela_CWICZENIA_POJAZDY();
		Arkusz arkusz_tabela_CWICZENIA_SPRZET = this.arkusz_tabela_CWICZENIA_SPRZET();
		Arkusz arkusz_tabela_CWICZENIA_SPRZET_RECZNY = this.arkusz_tabela_CWICZENIA_SPRZET_RECZNY();
		Arkusz arkusz_tabela_CWICZENIA_UCZESTNICY = this.arkusz_tabela_CWICZENIA_UCZESTNICY();
		Arkusz arkusz_tabela_ZAWODY = this.arkusz_tabela_ZAWODY();
		Arkusz arkusz_tabela_ZAWODY_ZAWODNICY = this.arkusz_tabela_ZAWODY_ZAWODNICY();
		Arkusz arkusz_tabela_ZEBRANIA = this.arkusz_tabela_ZEBRANIA();
		Arkusz arkusz_tabela_ZEBRANIA_GOSCIE = this.arkusz_tabela_ZEBRANIA_GOSCIE();
		Arkusz arkusz_tabela_ZEBRANIA_UCZESTNICY = this.arkusz_tabela_ZEBRANIA_UCZESTNICY();
		Arkusz arkusz_tabela_DYZURY = this.arkusz_tabela_DYZURY();
		Arkusz arkusz_tabela_DYZURY_DYZURUJACY = this.arkusz_tabela_DYZURY_DYZURUJACY();
		Arkusz arkusz_tabela_SLOWNIK_AKCJE = this.arkusz_tabela_SLOWNIK_AKCJE();
		Arkusz arkusz_tabela_SLOWNIK_CWICZENIA = this.arkusz_tabela_SLOWNIK_CWICZENIA();
		Arkusz arkusz_tabela_SLOWNIK_POJAZDY = this.arkusz_tabela_SLOWNIK_POJAZDY();
		Arkusz arkusz_tabela_SLOWNIK_SPRZET = this.arkusz_tabela_SLOWNIK_SPRZET();
		Arkusz arkusz_tabela_SLOWNIK_STRAZACY = this.arkusz_tabela_SLOWNIK_STRAZACY();
		Arkusz arkusz_tabela_SLOWNIK_UMUNDUROWANIE = this.arkusz_tabela_SLOWNIK_UMUNDUROWANIE();
		Arkusz arkusz_tabela_SLOWNIK_WYDARZENIA = this.arkusz_tabela_SLOWNIK_WYDARZENIA();
		Arkusz arkusz_tabela_SLOWNIK_ZAWODY = this.arkusz_tabela_SLOWNIK_ZAWODY();
		Arkusz arkusz_tabela_KARTY_PRACY_POJAZDY = this.arkusz_tabela_KARTY_PRACY_POJAZDY();
		Arkusz arkusz_tabela_KARTY_PRACY_SPRZET = this.arkusz_tabela_KARTY_PRACY_SPRZET();
		Arkusz arkusz_tabela_PRZYPOMNIENIA_WLASNE = this.arkusz_tabela_PRZYPOMNIENIA_WLASNE();
		Arkusz arkusz_tabela_SKLADKI = this.arkusz_tabela_SKLADKI();
		Arkusz arkusz_tabela_WNIOSKI_ODZNACZENIA = this.arkusz_tabela_WNIOSKI_ODZNACZENIA();
		Arkusz arkusz_tabela_JEDNOSTKA_OSP = this.arkusz_tabela_JEDNOSTKA_OSP();
		Arkusz arkusz_tabela_ARCHIWUM = this.arkusz_tabela_ARCHIWUM();
		Arkusz arkusz_tabela_MOJA_SLUZBA_UZYTKOWNICY = this.arkusz_tabela_MOJA_SLUZBA_UZYTKOWNICY();
		Arkusz arkusz_tabela_ROLE = this.arkusz_tabela_ROLE();

		// The list holds 54 sheets in the order they are added here.
		ArrayList<Arkusz> arkusze = new ArrayList<>(); // Kolekcja obiektów Arkusz
		arkusze.add(arkusz_tabela_AKCJE);
		arkusze.add(arkusz_tabela_AKCJE_ALARM);
		arkusze.add(arkusz_tabela_AKCJE_INNE_SLUZBY);
		arkusze.add(arkusz_tabela_AKCJE_POJAZDY);
		arkusze.add(arkusz_tabela_AKCJE_SPRZET);
		arkusze.add(arkusz_tabela_AKCJE_SPRZET_RECZNY);
		arkusze.add(arkusz_tabela_AKCJE_UCZESTNICY);
		arkusze.add(arkusz_tabela_STRAZACY);
		arkusze.add(arkusz_tabela_STRAZACY_KONTAKT);
		arkusze.add(arkusz_tabela_STRAZACY_WYMIARY);
		arkusze.add(arkusz_tabela_STRAZACY_BADANIA);
		arkusze.add(arkusz_tabela_STRAZACY_ODZNACZENIA);
		arkusze.add(arkusz_tabela_STRAZACY_SZKOLENIA);
		arkusze.add(arkusz_tabela_STRAZACY_PRZEBIEGSLUZBY);
		arkusze.add(arkusz_tabela_SPRZET);
		arkusze.add(arkusz_tabela_SPRZET_PARAMETRY);
		arkusze.add(arkusz_tabela_SPRZET_TERMINY);
		arkusze.add(arkusz_tabela_POJAZDY);
		arkusze.add(arkusz_tabela_POJAZDY_PARAMETRY);
		arkusze.add(arkusz_tabela_POJAZDY_TERMINY);
		arkusze.add(arkusz_tabela_UMUNDUROWANIE);
		arkusze.add(arkusz_tabela_UMUNDUROWANIE_ROZMIAR);
		arkusze.add(arkusz_tabela_UMUNDUROWANIE_WLASC);
		arkusze.add(arkusz_tabela_WYDARZENIA);
		arkusze.add(arkusz_tabela_WYDARZENIA_UCZESTNICY);
		arkusze.add(arkusz_tabela_CWICZENIA);
		arkusze.add(arkusz_tabela_CWICZENIA_POJAZDY);
		arkusze.add(arkusz_tabela_CWICZENIA_SPRZET);
		arkusze.add(arkusz_tabela_CWICZENIA_SPRZET_RECZNY);
		arkusze.add(arkusz_tabela_CWICZENIA_UCZESTNICY);
		arkusze.add(arkusz_tabela_ZAWODY);
		arkusze.add(arkusz_tabela_ZAWODY_ZAWODNICY);
		arkusze.add(arkusz_tabela_ZEBRANIA);
		arkusze.add(arkusz_tabela_ZEBRANIA_GOSCIE);
		arkusze.add(arkusz_tabela_ZEBRANIA_UCZESTNICY);
		arkusze.add(arkusz_tabela_DYZURY);
		arkusze.add(arkusz_tabela_DYZURY_DYZURUJACY);
		arkusze.add(arkusz_tabela_SLOWNIK_AKCJE);
		arkusze.add(arkusz_tabela_SLOWNIK_CWICZENIA);
		arkusze.add(arkusz_tabela_SLOWNIK_POJAZDY);
		arkusze.add(arkusz_tabela_SLOWNIK_SPRZET);
		arkusze.add(arkusz_tabela_SLOWNIK_STRAZACY);
		arkusze.add(arkusz_tabela_SLOWNIK_UMUNDUROWANIE);
		arkusze.add(arkusz_tabela_SLOWNIK_WYDARZENIA);
		arkusze.add(arkusz_tabela_SLOWNIK_ZAWODY);
		arkusze.add(arkusz_tabela_KARTY_PRACY_POJAZDY);
		arkusze.add(arkusz_tabela_KARTY_PRACY_SPRZET);
		arkusze.add(arkusz_tabela_PRZYPOMNIENIA_WLASNE);
		arkusze.add(arkusz_tabela_SKLADKI);
		arkusze.add(arkusz_tabela_WNIOSKI_ODZNACZENIA);
		arkusze.add(arkusz_tabela_JEDNOSTKA_OSP);
		arkusze.add(arkusz_tabela_ARCHIWUM);
		arkusze.add(arkusz_tabela_MOJA_SLUZBA_UZYTKOWNICY);
		arkusze.add(arkusz_tabela_ROLE);

		// ExcelGenerator receives the whole list at once through its constructor.
		ExcelGenerator excelGenerator = new ExcelGenerator(arkusze);
		// nadawanie losowej nazwy pliku
		UUID uuid = UUID.randomUUID();
		// UUID.randomUUID gives a random UUID whose text form is 36 characters of hex digits and
		// hyphens, so repeated exports practically never share a name. No extension is appended
		// here.
		excelGenerator.setSciezka(uuid.toString());
		// wygeneruj runs only after the path value has been set.
		excelGenerator.wygeneruj();
	}

}
