/*
 * Turns the records held in 56 in-memory lists into rows of the Eventy_v2 table, one "ADD" event
 * per record. pobierzDaneDoKontenerow has to run first: it fills the 56 list fields from the
 * getters of a single DaneApacheDerby instance, and those fields are the only state the two public
 * methods share. wygenerujCalaBazeDanychDoJSONiZapiszWBazie then walks the lists in a fixed order.
 * For each record it converts the UI object to its model through a Konwerter class, stamps the
 * model with a category literal, a random aggregate id and the current time, serializes it with
 * JSON.zamienModelNaJSON and wraps the result in a ZdarzenieM. Only after every event is built is
 * each one inserted, over its own connection from DbManager, with credentials read through
 * UstawieniaProgramu.
 */
package pl.zaldetec.Inne_Funkcje.EksportDanych.JSON;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javafx.collections.ObservableList;

import org.apache.log4j.Logger;

import pl.zaldetec.Dane.DaneApacheDerby;
import pl.zaldetec.Inne_Funkcje.Ustawienia.UstawieniaProgramu;
import pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel.KonwerterModuKartyPracy;
import pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel.KonwerterModulAkcje;
import pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel.KonwerterModulDyzury;
import pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel.KonwerterModulInneDzialania;
import pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel.KonwerterModulJednostkaOSP;
import pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel.KonwerterModulPojazdy;
import pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel.KonwerterModulSkarbnik;
import pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel.KonwerterModulSprzet;
import pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel.KonwerterModulStrazacy;
import pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel.KonwerterModulUmundurowanie;
import pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel.KonwerterModulWnioski;
import pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel.KonwerterModulWydarzenia;
import pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel.KonwerterModulZawody;
import pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel.KonwerterModulZebrania;
import pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel.KonwerterPozostaleModuly;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaInnaSluzbaM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaPojazdM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetRecznyM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetSilnikowyM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikAlarmuM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Dyzury.DyzurM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Dyzury.DyzurUczestnikM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_InneDzialania.InneDzialaniePojazdM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetRecznyM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetSilnikowyM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieUczestnikM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Pojazdy.PojazdM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Pojazdy.PojazdParametrM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Pojazdy.PojazdTerminM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Sprzet.SprzetM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Sprzet.SprzetParametrM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Sprzet.SprzetTerminM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakBadanieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakKontaktM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakOdznaczenieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakPrzebiegSluzbyM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakSzkolenieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakWymiaryM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieRozmiarM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieWlascicielM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieUczestnikM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Zawody.ZawodyM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Zawody.ZawodyZawodnikM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Zebrania.ZebranieGoscM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Zebrania.ZebranieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Zebrania.ZebranieUczestnikM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne.ArchiwumM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne.LicencjaM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne.MojaSluzbaUzytkownikM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne.PreferencjeM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne.PrzypomnienieWlasneM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne.RolaM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne.SlownikM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_JednostkaOSP.JednostkaOSPM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_KartyPracy.KartaPracyPojazduM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_KartyPracy.KartaPracySprzetuM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_Skarbnik.SkladkaM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_Wnioski.WniosekOOdznaczenieM;
import pl.zaldetec.Modele_Danych.Model.ZdarzenieM;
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
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.SynchronizacjaDanych.JSON;

/**
 * Apart from the logger, every field is an ObservableList reference that only
 * pobierzDaneDoKontenerow assigns. The export method only iterates these lists. One instance can
 * therefore run the export several times against the same loaded lists, and each run inserts a
 * complete new set of rows.
 */
public class EksportJSON {

    /**
     * Used only at debug level, for the running insert count and for the exception that stops the
     * export. When the log4j level for this class is above DEBUG, neither message appears.
     */
    private static final Logger log = Logger.getLogger(EksportJSON.class);
    /**
     * The seven AKCJE lists, like every list field below, stay null until pobierzDaneDoKontenerow
     * assigns them. Each field feeds exactly one loop of the export, and the part of its name
     * after lista_tabela_ is written word for word as that loop's category literal. Although
     * declared first, the AKCJE lists are exported only after the STRAZACY and SPRZET groups.
     */
    private ObservableList<AkcjaFx> lista_tabela_AKCJE;
    private ObservableList<AkcjaUczestnikAlarmuFx> lista_tabela_AKCJE_ALARM;
    private  ObservableList<AkcjaInnaSluzbaFx> lista_tabela_AKCJE_INNE_SLUZBY;
    private ObservableList<AkcjaPojazdFx> lista_tabela_AKCJE_POJAZDY;
    private ObservableList<AkcjaSprzetSilnikowyFx> lista_tabela_AKCJE_SPRZET;
    private ObservableList<AkcjaSprzetRecznyFx> lista_tabela_AKCJE_SPRZET_RECZNY;
    private ObservableList<AkcjaUczestnikFx> lista_tabela_AKCJE_UCZESTNICY;

    /**
     * The seven STRAZACY lists are the first the export iterates, starting with
     * lista_tabela_STRAZACY itself. If pobierzDaneDoKontenerow was never called, that first
     * for-each throws NullPointerException before any event is built.
     */
    private ObservableList<StrazakFx> lista_tabela_STRAZACY;
    private ObservableList<StrazakBadanieFx> lista_tabela_STRAZACY_BADANIA;
    private ObservableList<StrazakKontaktFx> lista_tabela_STRAZACY_KONTAKT;
    private ObservableList<StrazakOdznaczenieFx> lista_tabela_STRAZACY_ODZNACZENIA;
    private ObservableList<StrazakPrzebiegSluzbyFx> lista_tabela_STRAZACY_PRZEBIEGSLUZBY;
    private ObservableList<StrazakSzkolenieFx> lista_tabela_STRAZACY_SZKOLENIA;
    private ObservableList<StrazakWymiaryFx> lista_tabela_STRAZACY_WYMIARY;

    /**
     * The three SPRZET lists are exported right after the STRAZACY group and before the AKCJE
     * group, so the declaration order of the fields is not the insert order.
     */
    private ObservableList<SprzetFx> lista_tabela_SPRZET;
    private ObservableList<SprzetParametrFx> lista_tabela_SPRZET_PARAMETRY;
    private ObservableList<SprzetTerminFx> lista_tabela_SPRZET_TERMINY;

    /**
     * The three POJAZDY lists are exported after the whole AKCJE group, with their own converter,
     * KonwerterModulPojazdy.
     */
    private ObservableList<PojazdFx> lista_tabela_POJAZDY;
    private ObservableList<PojazdParametrFx> lista_tabela_POJAZDY_PARAMETRY;
    private ObservableList<PojazdTerminFx> lista_tabela_POJAZDY_TERMINY;

    /**
     * Three UMUNDUROWANIE lists. The last field keeps the shortened suffix WLASC, and that exact
     * text becomes its category literal.
     */
    private ObservableList<UmundurowanieFx> lista_tabela_UMUNDUROWANIE;
    private ObservableList<UmundurowanieRozmiarFx> lista_tabela_UMUNDUROWANIE_ROZMIAR;
    private ObservableList<UmundurowanieWlascicielFx> lista_tabela_UMUNDUROWANIE_WLASC;

    /**
     * The two WYDARZENIA lists are exported one directly after the other, the main list before the
     * participant list.
     */
    private ObservableList<WydarzenieFx> lista_tabela_WYDARZENIA;
    private ObservableList<WydarzenieUczestnikFx> lista_tabela_WYDARZENIA_UCZESTNICY;

    /**
     * These five fields hold InneDzialanie types, but their names, and therefore the category
     * literals written for their rows, all start with CWICZENIA.
     */
    private ObservableList<InneDzialanieFx> lista_tabela_CWICZENIA;
    private ObservableList<InneDzialaniePojazdFx> lista_tabela_CWICZENIA_POJAZDY;
    private ObservableList<InneDzialanieSprzetSilnikowyFx> lista_tabela_CWICZENIA_SPRZET;
    private ObservableList<InneDzialanieSprzetRecznyFx> lista_tabela_CWICZENIA_SPRZET_RECZNY;
    private ObservableList<InneDzialanieUczestnikFx> lista_tabela_CWICZENIA_UCZESTNICY;

    /**
     * The two ZAWODY lists are converted by KonwerterModulZawody, which no other loop uses.
     */
    private ObservableList<ZawodyFx> lista_tabela_ZAWODY;
    private ObservableList<ZawodyZawodnikFx> lista_tabela_ZAWODY_ZAWODNICY;

    /**
     * Three ZEBRANIA lists, exported in declaration order: the main list, then GOSCIE, then
     * UCZESTNICY.
     */
    private ObservableList<ZebranieFx> lista_tabela_ZEBRANIA;
    private ObservableList<ZebranieGoscFx> lista_tabela_ZEBRANIA_GOSCIE;
    private ObservableList<ZebranieUczestnikFx> lista_tabela_ZEBRANIA_UCZESTNICY;

    /**
     * The two DYZURY lists. The second one's suffix DYZURUJACY, not the model type name, ends up
     * in event_category.
     */
    private ObservableList<DyzurFx> lista_tabela_DYZURY;
    private ObservableList<DyzurUczestnikFx> lista_tabela_DYZURY_DYZURUJACY;

    /**
     * These eight fields share the element type SlownikFx. Only the getter that filled them and
     * the category literal of their export loop keep them apart, so swapping two assignments in
     * pobierzDaneDoKontenerow would store one dictionary's entries under another's category.
     */
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_AKCJE;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_CWICZENIA;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_POJAZDY;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_SPRZET;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_STRAZACY;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_UMUNDUROWANIE;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_WYDARZENIA;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_ZAWODY;
    /**
     * The two KARTY_PRACY lists are both converted by KonwerterModuKartyPracy and exported one
     * after the other.
     */
    private ObservableList<KartaPracyPojazduFx> lista_tabela_KARTY_PRACY_POJAZDY;
    private ObservableList<KartaPracySprzetuFx> lista_tabela_KARTY_PRACY_SPRZET;

    /**
     * The records of lista_tabela_JEDNOSTKA_OSP are exported like any others. Nothing from them
     * reaches the jednostka_osp column, which the export fills with a fixed literal.
     */
    private ObservableList<WniosekOOdznaczenieFx> lista_tabela_WNIOSKI_ODZNACZENIA;
    private ObservableList<JednostkaOSPFx> lista_tabela_JEDNOSTKA_OSP;

    /**
     * The last seven lists are also the last seven export loops, in this same order, so ROLE rows
     * are always the final ones inserted.
     */
    private ObservableList<PrzypomnienieWlasneFx> lista_tabela_PRZYPOMNIENIA_WLASNE;
    private ObservableList<SkladkaFx> lista_tabela_SKLADKI;
    private ObservableList<ArchiwumFx> lista_tabela_ARCHIWUM;
    private ObservableList<LicencjaFx> lista_tabela_LICENCJA;
    private ObservableList<MojaSluzbaUzytkownikFx> lista_tabela_MOJA_SLUZBA_UZYTKOWNICY;
    private ObservableList<PreferencjeFx> lista_tabela_PREFERENCJE;
    private ObservableList<RolaFx> lista_tabela_ROLE;



    /**
     * Creates one DaneApacheDerby and stores the 56 references its getters return, one per field,
     * replacing whatever an earlier call stored. Nothing is converted or written here. It must run
     * on the same instance before wygenerujCalaBazeDanychDoJSONiZapiszWBazie, and calling it again
     * before a later export makes that export use what the getters return at that time. A getter
     * that returns null leaves its field null, and the export then stops with NullPointerException
     * when it reaches that list.
     */
    public void pobierzDaneDoKontenerow(){

        //WYCIĄGANIE DANYCH Z DERBY DO KONTENERÓW
        DaneApacheDerby daneApacheDerby = new DaneApacheDerby();
        // The 56 assignments are independent of each other, so their order here has no effect. The
        // row order in the table comes only from the loop order in the export method, which starts
        // with STRAZACY, not AKCJE.
        lista_tabela_AKCJE = daneApacheDerby.getLista_tabela_AKCJE();
        lista_tabela_AKCJE_ALARM = daneApacheDerby.getLista_tabela_AKCJE_ALARM();
        lista_tabela_AKCJE_INNE_SLUZBY = daneApacheDerby.getLista_tabela_AKCJE_INNE_SLUZBY();
        lista_tabela_AKCJE_POJAZDY = daneApacheDerby.getLista_tabela_AKCJE_POJAZDY();
        lista_tabela_AKCJE_SPRZET = daneApacheDerby.getLista_tabela_AKCJE_SPRZET();
        lista_tabela_AKCJE_SPRZET_RECZNY = daneApacheDerby.getLista_tabela_AKCJE_SPRZET_RECZNY();
        lista_tabela_AKCJE_UCZESTNICY = daneApacheDerby.getLista_tabela_AKCJE_UCZESTNICY();
        // lista_tabela_STRAZACY is the first list the export iterates. A null returned here makes
        // the export fail before any event or connection exists.
        lista_tabela_STRAZACY = daneApacheDerby.getLista_tabela_STRAZACY();
        lista_tabela_STRAZACY_BADANIA = daneApacheDerby.getLista_tabela_STRAZACY_BADANIA();
        lista_tabela_STRAZACY_KONTAKT = daneApacheDerby.getLista_tabela_STRAZACY_KONTAKT();
        lista_tabela_STRAZACY_ODZNACZENIA = daneApacheDerby.getLista_tabela_STRAZACY_ODZNACZENIA();
        lista_tabela_STRAZACY_PRZEBIEGSLUZBY = daneApacheDerby.getLista_tabela_STRAZACY_PRZEBIEGSLUZBY();
        lista_tabela_STRAZACY_SZKOLENIA = daneApacheDerby.getLista_tabela_STRAZACY_SZKOLENIA();
        lista_tabela_STRAZACY_WYMIARY = daneApacheDerby.getLista_tabela_STRAZACY_WYMIARY();
        // The SPRZET getters are called after the STRAZACY ones here, matching the export, which
        // also handles SPRZET right after STRAZACY.
        lista_tabela_SPRZET = daneApacheDerby.getLista_tabela_SPRZET();
        lista_tabela_SPRZET_PARAMETRY = daneApacheDerby.getLista_tabela_SPRZET_PARAMETRY();
        lista_tabela_SPRZET_TERMINY = daneApacheDerby.getLista_tabela_SPRZET_TERMINY();
        lista_tabela_POJAZDY = daneApacheDerby.getLista_tabela_POJAZDY();
        lista_tabela_POJAZDY_PARAMETRY = daneApacheDerby.getLista_tabela_POJAZDY_PARAMETRY();
        lista_tabela_POJAZDY_TERMINY = daneApacheDerby.getLista_tabela_POJAZDY_TERMINY();
        lista_tabela_UMUNDUROWANIE = daneApacheDerby.getLista_tabela_UMUNDUROWANIE();
        lista_tabela_UMUNDUROWANIE_ROZMIAR = daneApacheDerby.getLista_tabela_UMUNDUROWANIE_ROZMIAR();
        lista_tabela_UMUNDUROWANIE_WLASC = daneApacheDerby.getLista_tabela_UMUNDUROWANIE_WLASC();
        lista_tabela_WYDARZENIA = daneApacheDerby.getLista_tabela_WYDARZENIA();
        lista_tabela_WYDARZENIA_UCZESTNICY = daneApacheDerby.getLista_tabela_WYDARZENIA_UCZESTNICY();
        // The CWICZENIA getters fill the fields typed with InneDzialanie Fx classes. The names of
        // the getters and fields, not the types, decide the category literals.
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
        // The eight dictionary getters are the only ones with _Fx_ in their names. Each returns
        // its own SlownikFx list, and each list lands in a separate field, so the dictionaries
        // stay apart through the export.
        lista_tabela_SLOWNIK_AKCJE = daneApacheDerby.getLista_tabela_SLOWNIK_Fx_AKCJE();
        lista_tabela_SLOWNIK_CWICZENIA = daneApacheDerby.getLista_tabela_SLOWNIK_Fx_CWICZENIA();
        lista_tabela_SLOWNIK_POJAZDY = daneApacheDerby.getLista_tabela_SLOWNIK_Fx_POJAZDY();
        lista_tabela_SLOWNIK_SPRZET = daneApacheDerby.getLista_tabela_SLOWNIK_Fx_SPRZET();
        lista_tabela_SLOWNIK_STRAZACY = daneApacheDerby.getLista_tabela_SLOWNIK_Fx_STRAZACY();
        lista_tabela_SLOWNIK_UMUNDUROWANIE = daneApacheDerby.getLista_tabela_SLOWNIK_Fx_UMUNDUROWANIE();
        lista_tabela_SLOWNIK_WYDARZENIA = daneApacheDerby.getLista_tabela_SLOWNIK_Fx_WYDARZENIA();
        lista_tabela_SLOWNIK_ZAWODY = daneApacheDerby.getLista_tabela_SLOWNIK_Fx_ZAWODY();
        // Both KARTY_PRACY getters run after the dictionaries, the same position their loops take
        // in the export.
        lista_tabela_KARTY_PRACY_POJAZDY = daneApacheDerby.getLista_tabela_KARTY_PRACY_POJAZDY();
        lista_tabela_KARTY_PRACY_SPRZET = daneApacheDerby.getLista_tabela_KARTY_PRACY_SPRZET();

        // These two are loaded as a separate pair, but the export treats their records exactly
        // like the rest: one event per record.
        lista_tabela_WNIOSKI_ODZNACZENIA = daneApacheDerby.getLista_tabela_WNIOSKI_ODZNACZENIA();
        lista_tabela_JEDNOSTKA_OSP = daneApacheDerby.getLista_tabela_JEDNOSTKA_OSP();

        // The remaining seven getters, from PRZYPOMNIENIA_WLASNE to ROLE, are called in the order
        // the export later iterates the lists.
        lista_tabela_PRZYPOMNIENIA_WLASNE = daneApacheDerby.getLista_tabela_PRZYPOMNIENIA_WLASNE();
        lista_tabela_SKLADKI = daneApacheDerby.getLista_tabela_SKLADKI();
        lista_tabela_ARCHIWUM = daneApacheDerby.getLista_tabela_ARCHIWUM();
        lista_tabela_LICENCJA = daneApacheDerby.getLista_tabela_LICENCJA();
        lista_tabela_MOJA_SLUZBA_UZYTKOWNICY = daneApacheDerby.getLista_tabela_MOJA_SLUZBA_UZYTKOWNICY();
        lista_tabela_PREFERENCJE = daneApacheDerby.getLista_tabela_PREFERENCJE();
        lista_tabela_ROLE = daneApacheDerby.getLista_tabela_ROLE();


    }

    /**
     * Works in two phases: 56 loops first build one ZdarzenieM per record into zdarzenia without
     * touching the database, and then every event is inserted. pobierzDaneDoKontenerow must have
     * been called first on the same instance. Nothing is returned: a normal return means every
     * event went in. In the build phase a failure surfaces as whatever the converters or
     * serializer throw; in the insert phase it surfaces as a RuntimeException. With all 56 lists
     * empty, the settings are still loaded but no connection is ever opened.
     */
    public void wygenerujCalaBazeDanychDoJSONiZapiszWBazie(){

        // Holds the whole export in memory. Its size is the sum of the 56 list sizes: for example,
        // 3 records in STRAZACY, 2 in POJAZDY and every other list empty give 5 events, at indices
        // 0 to 2 for STRAZACY and 3 to 4 for POJAZDY.
        List<ZdarzenieM> zdarzenia = new ArrayList<>();
        // A single JSON instance serializes the models of all 49 model types built below. SlownikM
        // serves eight loops, so there are 56 loops but 49 types.
        JSON json = new JSON();

        //KONWERSJA DANYCH Z INTERFEJSU DO MODELI, WRAZ Z WYGENEROWANIEM IDENTYFIKATORA AGREGATU
        //KAŻDORAZOWE WRZUCENIE DO LISTY UJEDNOLICONEJ

        {
            // Each of the 56 loops repeats one pattern: convert, set the category, set "ADD", draw
            // a fresh UUID, stamp the current time, copy those four values into a new ZdarzenieM,
            // store the serialized model as event_data, set jednostka_osp, append. Every model
            // type used therefore has to offer the four setEvent and getEvent members called here.
            // An empty list adds nothing, and an element is handed to the converter exactly as the
            // list holds it.
            for (StrazakFx strazakFx : lista_tabela_STRAZACY) {
                // Conversion happens once per record. The returned model is the object that gets
                // stamped and serialized, so whatever the converter leaves unset reaches
                // event_data as it is.
                StrazakM strazakM = KonwerterModulStrazacy.converToStrazakM(strazakFx);
                // This literal is copied unchanged to the event_category column. It is the only
                // envelope column that says which list a row came from, so renaming it changes the
                // label of every row this loop writes.
                strazakM.setEvent_category("STRAZACY");
                // Every event this method builds is "ADD". Nothing here produces any other
                // event_type value.
                strazakM.setEvent_type("ADD");
                // randomUUID().toString() gives 36 characters: 32 hex digits in 8-4-4-4-12 groups
                // joined by four hyphens. A new id is drawn per record and is not derived from the
                // record, so the same record gets different ids in different runs and in different
                // categories.
                strazakM.setAgregate_id(UUID.randomUUID().toString());
                // The time is taken per record at millisecond resolution, so records converted
                // within the same millisecond get equal timestamps. Their order is kept by the
                // position in zdarzenia, not by the timestamp.
                strazakM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                // A new envelope per record, so no two entries of zdarzenia are the same object
                // and a later loop cannot overwrite an earlier event.
                ZdarzenieM zdarzenieM = new ZdarzenieM();
                // The envelope values are read back from the stamped model rather than generated a
                // second time. This way the columns carry the same UUID and time the model was
                // stamped with, not a second id and a later time.
                zdarzenieM.setEvent_timestamp(strazakM.getEvent_timestamp());
                zdarzenieM.setEvent_category(strazakM.getEvent_category());
                zdarzenieM.setEvent_type(strazakM.getEvent_type());
                zdarzenieM.setAgregate_id(strazakM.getAgregate_id());
                // Serialization runs after the four setters, so the model handed to
                // zamienModelNaJSON already has its event category, type, aggregate id and
                // timestamp set.
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(strazakM));
                // The same literal "Jednostka Przykladowa" is set in all 56 loops. It comes
                // neither from lista_tabela_JEDNOSTKA_OSP nor from UstawieniaProgramu, so every
                // row of a run shares this jednostka_osp value.
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                // The event is appended at the end, and that position is its insert position in
                // the second phase.
                zdarzenia.add(zdarzenieM);
            }

            // Second of the 56 loops. Its UUIDs are drawn independently of those in the STRAZACY
            // loop, so the envelope columns carry no link between STRAZACY_WYMIARY rows and
            // STRAZACY rows.
            for (StrazakWymiaryFx strazakWymiaryFx : lista_tabela_STRAZACY_WYMIARY) {
                StrazakWymiaryM strazakWymiaryM = KonwerterModulStrazacy.convertToStrazakWymiaryM(strazakWymiaryFx);
                // The category literal matches the field's suffix exactly, here STRAZACY_WYMIARY
                // for lista_tabela_STRAZACY_WYMIARY. That match lets any stored category be traced
                // back to the field that supplied the row.
                strazakWymiaryM.setEvent_category("STRAZACY_WYMIARY");
                strazakWymiaryM.setEvent_type("ADD");
                strazakWymiaryM.setAgregate_id(UUID.randomUUID().toString());
                strazakWymiaryM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(strazakWymiaryM.getEvent_timestamp());
                zdarzenieM.setEvent_category(strazakWymiaryM.getEvent_category());
                zdarzenieM.setEvent_type(strazakWymiaryM.getEvent_type());
                zdarzenieM.setAgregate_id(strazakWymiaryM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(strazakWymiaryM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // Third loop. Like every loop, it only appends, so all STRAZACY_KONTAKT events follow
            // all STRAZACY and STRAZACY_WYMIARY events in zdarzenia, whatever the records contain.
            for (StrazakKontaktFx strazakKontaktFx : lista_tabela_STRAZACY_KONTAKT) {
                StrazakKontaktM strazakKontaktM = KonwerterModulStrazacy.converToStrazakKontaktM(strazakKontaktFx);
                strazakKontaktM.setEvent_category("STRAZACY_KONTAKT");
                strazakKontaktM.setEvent_type("ADD");
                strazakKontaktM.setAgregate_id(UUID.randomUUID().toString());
                strazakKontaktM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(strazakKontaktM.getEvent_timestamp());
                zdarzenieM.setEvent_category(strazakKontaktM.getEvent_category());
                zdarzenieM.setEvent_type(strazakKontaktM.getEvent_type());
                zdarzenieM.setAgregate_id(strazakKontaktM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(strazakKontaktM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // Fourth loop, STRAZACY_BADANIA. All seven STRAZACY loops convert through static
            // methods of KonwerterModulStrazacy, and no other loop uses that class.
            for (StrazakBadanieFx strazakBadanieFx : lista_tabela_STRAZACY_BADANIA) {
                StrazakBadanieM strazakBadanieM = KonwerterModulStrazacy.converToStrazakBadanieM(strazakBadanieFx);
                strazakBadanieM.setEvent_category("STRAZACY_BADANIA");
                strazakBadanieM.setEvent_type("ADD");
                strazakBadanieM.setAgregate_id(UUID.randomUUID().toString());
                strazakBadanieM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(strazakBadanieM.getEvent_timestamp());
                zdarzenieM.setEvent_category(strazakBadanieM.getEvent_category());
                zdarzenieM.setEvent_type(strazakBadanieM.getEvent_type());
                zdarzenieM.setAgregate_id(strazakBadanieM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(strazakBadanieM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // Fifth loop, STRAZACY_SZKOLENIA. Each iteration calls System.currentTimeMillis and
            // UUID.randomUUID once, so a list of n records yields n events with n separately drawn
            // ids.
            for (StrazakSzkolenieFx strazakSzkolenieFx : lista_tabela_STRAZACY_SZKOLENIA) {
                StrazakSzkolenieM strazakSzkolenieM = KonwerterModulStrazacy.converToStrazakSzkolenieM(strazakSzkolenieFx);
                strazakSzkolenieM.setEvent_category("STRAZACY_SZKOLENIA");
                strazakSzkolenieM.setEvent_type("ADD");
                strazakSzkolenieM.setAgregate_id(UUID.randomUUID().toString());
                strazakSzkolenieM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(strazakSzkolenieM.getEvent_timestamp());
                zdarzenieM.setEvent_category(strazakSzkolenieM.getEvent_category());
                zdarzenieM.setEvent_type(strazakSzkolenieM.getEvent_type());
                zdarzenieM.setAgregate_id(strazakSzkolenieM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(strazakSzkolenieM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // Sixth loop, STRAZACY_ODZNACZENIA. If a converter call throws here, the events
            // already appended from this and the earlier loops are dropped together with zdarzenia
            // when the exception leaves the method.
            for (StrazakOdznaczenieFx strazakOdznaczenieFx : lista_tabela_STRAZACY_ODZNACZENIA) {
                StrazakOdznaczenieM strazakOdznaczenieM = KonwerterModulStrazacy.converToStrazakOdznaczenieM(strazakOdznaczenieFx);
                strazakOdznaczenieM.setEvent_category("STRAZACY_ODZNACZENIA");
                strazakOdznaczenieM.setEvent_type("ADD");
                strazakOdznaczenieM.setAgregate_id(UUID.randomUUID().toString());
                strazakOdznaczenieM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(strazakOdznaczenieM.getEvent_timestamp());
                zdarzenieM.setEvent_category(strazakOdznaczenieM.getEvent_category());
                zdarzenieM.setEvent_type(strazakOdznaczenieM.getEvent_type());
                zdarzenieM.setAgregate_id(strazakOdznaczenieM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(strazakOdznaczenieM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // Seventh and last STRAZACY loop. Its literal STRAZACY_PRZEBIEGSLUZBY has no
            // underscore between PRZEBIEG and SLUZBY, matching the field name, so adding one would
            // label these rows with a category nothing else here writes.
            for (StrazakPrzebiegSluzbyFx strazakPrzebiegSluzbyFx : lista_tabela_STRAZACY_PRZEBIEGSLUZBY) {
                StrazakPrzebiegSluzbyM strazakPrzebiegSluzbyM = KonwerterModulStrazacy.converToStrazakPrzebiegSluzbyM(strazakPrzebiegSluzbyFx);
                strazakPrzebiegSluzbyM.setEvent_category("STRAZACY_PRZEBIEGSLUZBY");
                strazakPrzebiegSluzbyM.setEvent_type("ADD");
                strazakPrzebiegSluzbyM.setAgregate_id(UUID.randomUUID().toString());
                strazakPrzebiegSluzbyM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(strazakPrzebiegSluzbyM.getEvent_timestamp());
                zdarzenieM.setEvent_category(strazakPrzebiegSluzbyM.getEvent_category());
                zdarzenieM.setEvent_type(strazakPrzebiegSluzbyM.getEvent_type());
                zdarzenieM.setAgregate_id(strazakPrzebiegSluzbyM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(strazakPrzebiegSluzbyM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // Eighth loop and the first of three SPRZET loops, all converted by
            // KonwerterModulSprzet. They run before the AKCJE loops even though the AKCJE fields
            // are declared earlier.
            for (SprzetFx sprzetFx : lista_tabela_SPRZET) {
                SprzetM sprzetM = KonwerterModulSprzet.convertToSprzetM(sprzetFx);
                sprzetM.setEvent_category("SPRZET");
                sprzetM.setEvent_type("ADD");
                sprzetM.setAgregate_id(UUID.randomUUID().toString());
                sprzetM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(sprzetM.getEvent_timestamp());
                zdarzenieM.setEvent_category(sprzetM.getEvent_category());
                zdarzenieM.setEvent_type(sprzetM.getEvent_type());
                zdarzenieM.setAgregate_id(sprzetM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(sprzetM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // SPRZET_PARAMETRY, ninth loop. Its timestamps are taken after every SPRZET record was
            // stamped, unless the system clock is set back during the run.
            for (SprzetParametrFx sprzetParametrFx : lista_tabela_SPRZET_PARAMETRY) {
                SprzetParametrM sprzetParametrM = KonwerterModulSprzet.converToSprzetParametrM(sprzetParametrFx);
                sprzetParametrM.setEvent_category("SPRZET_PARAMETRY");
                sprzetParametrM.setEvent_type("ADD");
                sprzetParametrM.setAgregate_id(UUID.randomUUID().toString());
                sprzetParametrM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(sprzetParametrM.getEvent_timestamp());
                zdarzenieM.setEvent_category(sprzetParametrM.getEvent_category());
                zdarzenieM.setEvent_type(sprzetParametrM.getEvent_type());
                zdarzenieM.setAgregate_id(sprzetParametrM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(sprzetParametrM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // SPRZET_TERMINY, tenth loop and the last that uses KonwerterModulSprzet.
            for (SprzetTerminFx sprzetTerminFx : lista_tabela_SPRZET_TERMINY) {
                SprzetTerminM sprzetTerminM = KonwerterModulSprzet.converToSprzetTerminM(sprzetTerminFx);
                sprzetTerminM.setEvent_category("SPRZET_TERMINY");
                sprzetTerminM.setEvent_type("ADD");
                sprzetTerminM.setAgregate_id(UUID.randomUUID().toString());
                sprzetTerminM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(sprzetTerminM.getEvent_timestamp());
                zdarzenieM.setEvent_category(sprzetTerminM.getEvent_category());
                zdarzenieM.setEvent_type(sprzetTerminM.getEvent_type());
                zdarzenieM.setAgregate_id(sprzetTerminM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(sprzetTerminM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }


            // Eleventh loop and the first of seven AKCJE loops, all converted by
            // KonwerterModulAkcje. The AKCJE records are appended before the other six AKCJE
            // lists, so their rows are inserted first within the group.
            for (AkcjaFx akcjaFx : lista_tabela_AKCJE) {
                AkcjaM akcjaM = KonwerterModulAkcje.convertToAkcjaM(akcjaFx);
                akcjaM.setEvent_category("AKCJE");
                akcjaM.setEvent_type("ADD");
                akcjaM.setAgregate_id(UUID.randomUUID().toString());
                akcjaM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(akcjaM.getEvent_timestamp());
                zdarzenieM.setEvent_category(akcjaM.getEvent_category());
                zdarzenieM.setEvent_type(akcjaM.getEvent_type());
                zdarzenieM.setAgregate_id(akcjaM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(akcjaM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }


            // The model type here is AkcjaUczestnikAlarmuM, but the category literal follows the
            // field name lista_tabela_AKCJE_ALARM. The stored category therefore does not contain
            // the type name.
            for (AkcjaUczestnikAlarmuFx akcjaUczestnikAlarmuFx : lista_tabela_AKCJE_ALARM) {
                AkcjaUczestnikAlarmuM akcjaUczestnikAlarmuM = KonwerterModulAkcje.convertToAkcjaUczestnikAlarmuM(akcjaUczestnikAlarmuFx);
                akcjaUczestnikAlarmuM.setEvent_category("AKCJE_ALARM");
                akcjaUczestnikAlarmuM.setEvent_type("ADD");
                akcjaUczestnikAlarmuM.setAgregate_id(UUID.randomUUID().toString());
                akcjaUczestnikAlarmuM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(akcjaUczestnikAlarmuM.getEvent_timestamp());
                zdarzenieM.setEvent_category(akcjaUczestnikAlarmuM.getEvent_category());
                zdarzenieM.setEvent_type(akcjaUczestnikAlarmuM.getEvent_type());
                zdarzenieM.setAgregate_id(akcjaUczestnikAlarmuM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(akcjaUczestnikAlarmuM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // AKCJE_INNE_SLUZBY, thirteenth loop. The literal keeps both underscores of the field
            // name.
            for (AkcjaInnaSluzbaFx akcjaInnaSluzbaFx : lista_tabela_AKCJE_INNE_SLUZBY) {
                AkcjaInnaSluzbaM akcjaInnaSluzbaM = KonwerterModulAkcje.convertToAkcjaInnaSluzbaM(akcjaInnaSluzbaFx);
                akcjaInnaSluzbaM.setEvent_category("AKCJE_INNE_SLUZBY");
                akcjaInnaSluzbaM.setEvent_type("ADD");
                akcjaInnaSluzbaM.setAgregate_id(UUID.randomUUID().toString());
                akcjaInnaSluzbaM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(akcjaInnaSluzbaM.getEvent_timestamp());
                zdarzenieM.setEvent_category(akcjaInnaSluzbaM.getEvent_category());
                zdarzenieM.setEvent_type(akcjaInnaSluzbaM.getEvent_type());
                zdarzenieM.setAgregate_id(akcjaInnaSluzbaM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(akcjaInnaSluzbaM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // AKCJE_POJAZDY, fourteenth loop. These rows keep their own category and are inserted
            // well before the POJAZDY rows, which come from a separate list and a separate
            // converter.
            for (AkcjaPojazdFx akcjaPojazdFx : lista_tabela_AKCJE_POJAZDY) {
                AkcjaPojazdM akcjaPojazdM = KonwerterModulAkcje.convertToAkcjaPojazdM(akcjaPojazdFx);
                akcjaPojazdM.setEvent_category("AKCJE_POJAZDY");
                akcjaPojazdM.setEvent_type("ADD");
                akcjaPojazdM.setAgregate_id(UUID.randomUUID().toString());
                akcjaPojazdM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(akcjaPojazdM.getEvent_timestamp());
                zdarzenieM.setEvent_category(akcjaPojazdM.getEvent_category());
                zdarzenieM.setEvent_type(akcjaPojazdM.getEvent_type());
                zdarzenieM.setAgregate_id(akcjaPojazdM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(akcjaPojazdM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // AKCJE_SPRZET holds AkcjaSprzetSilnikowyFx records, and the literal has no Silnikowy
            // part. The RECZNY records two loops later are told apart only by their _RECZNY
            // suffix.
            for (AkcjaSprzetSilnikowyFx akcjaSprzetSilnikowyFx : lista_tabela_AKCJE_SPRZET) {
                AkcjaSprzetSilnikowyM akcjaSprzetSilnikowyM = KonwerterModulAkcje.convertToAkcjaSprzetSilnikowyM(akcjaSprzetSilnikowyFx);
                akcjaSprzetSilnikowyM.setEvent_category("AKCJE_SPRZET");
                akcjaSprzetSilnikowyM.setEvent_type("ADD");
                akcjaSprzetSilnikowyM.setAgregate_id(UUID.randomUUID().toString());
                akcjaSprzetSilnikowyM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(akcjaSprzetSilnikowyM.getEvent_timestamp());
                zdarzenieM.setEvent_category(akcjaSprzetSilnikowyM.getEvent_category());
                zdarzenieM.setEvent_type(akcjaSprzetSilnikowyM.getEvent_type());
                zdarzenieM.setAgregate_id(akcjaSprzetSilnikowyM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(akcjaSprzetSilnikowyM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }


            // AKCJE_UCZESTNICY runs before AKCJE_SPRZET_RECZNY, although the fields are declared
            // the other way round. Since rows are inserted in loop order, the table receives them
            // in this order too.
            for (AkcjaUczestnikFx akcjaUczestnikFx : lista_tabela_AKCJE_UCZESTNICY) {
                AkcjaUczestnikM akcjaUczestnikM = KonwerterModulAkcje.convertToAkcjaUczestnikM(akcjaUczestnikFx);
                akcjaUczestnikM.setEvent_category("AKCJE_UCZESTNICY");
                akcjaUczestnikM.setEvent_type("ADD");
                akcjaUczestnikM.setAgregate_id(UUID.randomUUID().toString());
                akcjaUczestnikM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(akcjaUczestnikM.getEvent_timestamp());
                zdarzenieM.setEvent_category(akcjaUczestnikM.getEvent_category());
                zdarzenieM.setEvent_type(akcjaUczestnikM.getEvent_type());
                zdarzenieM.setAgregate_id(akcjaUczestnikM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(akcjaUczestnikM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // Seventeenth loop, AKCJE_SPRZET_RECZNY, the last of the AKCJE group. The POJAZDY
            // group starts right after it.
            for (AkcjaSprzetRecznyFx akcjaSprzetRecznyFx : lista_tabela_AKCJE_SPRZET_RECZNY) {
                AkcjaSprzetRecznyM akcjaSprzetRecznyM = KonwerterModulAkcje.convertToAkcjaSprzetRecznyM(akcjaSprzetRecznyFx);
                akcjaSprzetRecznyM.setEvent_category("AKCJE_SPRZET_RECZNY");
                akcjaSprzetRecznyM.setEvent_type("ADD");
                akcjaSprzetRecznyM.setAgregate_id(UUID.randomUUID().toString());
                akcjaSprzetRecznyM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(akcjaSprzetRecznyM.getEvent_timestamp());
                zdarzenieM.setEvent_category(akcjaSprzetRecznyM.getEvent_category());
                zdarzenieM.setEvent_type(akcjaSprzetRecznyM.getEvent_type());
                zdarzenieM.setAgregate_id(akcjaSprzetRecznyM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(akcjaSprzetRecznyM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // POJAZDY, eighteenth loop. KonwerterModulPojazdy converts the three POJAZDY lists and
            // nothing else.
            for (PojazdFx pojazdFx : lista_tabela_POJAZDY) {
                PojazdM pojazdM = KonwerterModulPojazdy.convertToPojazdM(pojazdFx);
                pojazdM.setEvent_category("POJAZDY");
                pojazdM.setEvent_type("ADD");
                pojazdM.setAgregate_id(UUID.randomUUID().toString());
                pojazdM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(pojazdM.getEvent_timestamp());
                zdarzenieM.setEvent_category(pojazdM.getEvent_category());
                zdarzenieM.setEvent_type(pojazdM.getEvent_type());
                zdarzenieM.setAgregate_id(pojazdM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(pojazdM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // POJAZDY_PARAMETRY has the same shape as SPRZET_PARAMETRY but uses a different model
            // type and converter. The category literal is the only envelope column that keeps the
            // two kinds of parameter rows apart.
            for (PojazdParametrFx pojazdParametrFx : lista_tabela_POJAZDY_PARAMETRY) {
                PojazdParametrM pojazdParametrM = KonwerterModulPojazdy.convertToPojazdParametrM(pojazdParametrFx);
                pojazdParametrM.setEvent_category("POJAZDY_PARAMETRY");
                pojazdParametrM.setEvent_type("ADD");
                pojazdParametrM.setAgregate_id(UUID.randomUUID().toString());
                pojazdParametrM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(pojazdParametrM.getEvent_timestamp());
                zdarzenieM.setEvent_category(pojazdParametrM.getEvent_category());
                zdarzenieM.setEvent_type(pojazdParametrM.getEvent_type());
                zdarzenieM.setAgregate_id(pojazdParametrM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(pojazdParametrM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // POJAZDY_TERMINY, twentieth loop and the last of the POJAZDY group.
            for (PojazdTerminFx pojazdTerminFx : lista_tabela_POJAZDY_TERMINY) {
                PojazdTerminM pojazdTerminM = KonwerterModulPojazdy.convertToPojazdTerminM(pojazdTerminFx);
                pojazdTerminM.setEvent_category("POJAZDY_TERMINY");
                pojazdTerminM.setEvent_type("ADD");
                pojazdTerminM.setAgregate_id(UUID.randomUUID().toString());
                pojazdTerminM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(pojazdTerminM.getEvent_timestamp());
                zdarzenieM.setEvent_category(pojazdTerminM.getEvent_category());
                zdarzenieM.setEvent_type(pojazdTerminM.getEvent_type());
                zdarzenieM.setAgregate_id(pojazdTerminM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(pojazdTerminM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // UMUNDUROWANIE, twenty-first loop and the first of three converted by
            // KonwerterModulUmundurowanie.
            for (UmundurowanieFx umundurowanieFx : lista_tabela_UMUNDUROWANIE) {
                UmundurowanieM umundurowanieM = KonwerterModulUmundurowanie.convertToUmundurowanieM(umundurowanieFx);
                umundurowanieM.setEvent_category("UMUNDUROWANIE");
                umundurowanieM.setEvent_type("ADD");
                umundurowanieM.setAgregate_id(UUID.randomUUID().toString());
                umundurowanieM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(umundurowanieM.getEvent_timestamp());
                zdarzenieM.setEvent_category(umundurowanieM.getEvent_category());
                zdarzenieM.setEvent_type(umundurowanieM.getEvent_type());
                zdarzenieM.setAgregate_id(umundurowanieM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(umundurowanieM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // Every record becomes exactly one event, even when two records hold the same content.
            // A list of 12 records adds 12 events here, each with its own UUID.
            for (UmundurowanieRozmiarFx umundurowanieRozmiarFx : lista_tabela_UMUNDUROWANIE_ROZMIAR) {
                UmundurowanieRozmiarM umundurowanieRozmiarM = KonwerterModulUmundurowanie.convertToUmundurowanieRozmiarM(umundurowanieRozmiarFx);
                umundurowanieRozmiarM.setEvent_category("UMUNDUROWANIE_ROZMIAR");
                umundurowanieRozmiarM.setEvent_type("ADD");
                umundurowanieRozmiarM.setAgregate_id(UUID.randomUUID().toString());
                umundurowanieRozmiarM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(umundurowanieRozmiarM.getEvent_timestamp());
                zdarzenieM.setEvent_category(umundurowanieRozmiarM.getEvent_category());
                zdarzenieM.setEvent_type(umundurowanieRozmiarM.getEvent_type());
                zdarzenieM.setAgregate_id(umundurowanieRozmiarM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(umundurowanieRozmiarM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }


            // UMUNDUROWANIE_WLASC keeps the shortened suffix of its field, while the model type is
            // UmundurowanieWlascicielM. A search of event_category for the type name finds none of
            // these rows.
            for (UmundurowanieWlascicielFx umundurowanieWlascicielFx : lista_tabela_UMUNDUROWANIE_WLASC) {
                UmundurowanieWlascicielM umundurowanieWlascicielM = KonwerterModulUmundurowanie.convertToUmundurowanieWlascicielM(umundurowanieWlascicielFx);
                umundurowanieWlascicielM.setEvent_category("UMUNDUROWANIE_WLASC");
                umundurowanieWlascicielM.setEvent_type("ADD");
                umundurowanieWlascicielM.setAgregate_id(UUID.randomUUID().toString());
                umundurowanieWlascicielM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(umundurowanieWlascicielM.getEvent_timestamp());
                zdarzenieM.setEvent_category(umundurowanieWlascicielM.getEvent_category());
                zdarzenieM.setEvent_type(umundurowanieWlascicielM.getEvent_type());
                zdarzenieM.setAgregate_id(umundurowanieWlascicielM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(umundurowanieWlascicielM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // WYDARZENIA, twenty-fourth loop. KonwerterModulWydarzenia converts it and the
            // participant list that follows.
            for (WydarzenieFx wydarzenieFx : lista_tabela_WYDARZENIA) {
                WydarzenieM wydarzenieM = KonwerterModulWydarzenia.convertToWydarzenieM(wydarzenieFx);
                wydarzenieM.setEvent_category("WYDARZENIA");
                wydarzenieM.setEvent_type("ADD");
                wydarzenieM.setAgregate_id(UUID.randomUUID().toString());
                wydarzenieM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(wydarzenieM.getEvent_timestamp());
                zdarzenieM.setEvent_category(wydarzenieM.getEvent_category());
                zdarzenieM.setEvent_type(wydarzenieM.getEvent_type());
                zdarzenieM.setAgregate_id(wydarzenieM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(wydarzenieM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // WYDARZENIA_UCZESTNICY events come directly after the WYDARZENIA events, with nothing
            // from other lists between them.
            for (WydarzenieUczestnikFx wydarzenieUczestnikFx : lista_tabela_WYDARZENIA_UCZESTNICY) {
                WydarzenieUczestnikM wydarzenieUczestnikM = KonwerterModulWydarzenia.convertToWydarzenieUczestnikM(wydarzenieUczestnikFx);
                wydarzenieUczestnikM.setEvent_category("WYDARZENIA_UCZESTNICY");
                wydarzenieUczestnikM.setEvent_type("ADD");
                wydarzenieUczestnikM.setAgregate_id(UUID.randomUUID().toString());
                wydarzenieUczestnikM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(wydarzenieUczestnikM.getEvent_timestamp());
                zdarzenieM.setEvent_category(wydarzenieUczestnikM.getEvent_category());
                zdarzenieM.setEvent_type(wydarzenieUczestnikM.getEvent_type());
                zdarzenieM.setAgregate_id(wydarzenieUczestnikM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(wydarzenieUczestnikM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }


            // Twenty-sixth loop. The model type is InneDzialanieM but the literal is CWICZENIA,
            // taken from the field name. All five KonwerterModulInneDzialania loops write
            // CWICZENIA categories.
            for (InneDzialanieFx inneDzialanieFx : lista_tabela_CWICZENIA) {
                InneDzialanieM inneDzialanieM = KonwerterModulInneDzialania.convertToInneDzialanieM(inneDzialanieFx);
                inneDzialanieM.setEvent_category("CWICZENIA");
                inneDzialanieM.setEvent_type("ADD");
                inneDzialanieM.setAgregate_id(UUID.randomUUID().toString());
                inneDzialanieM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(inneDzialanieM.getEvent_timestamp());
                zdarzenieM.setEvent_category(inneDzialanieM.getEvent_category());
                zdarzenieM.setEvent_type(inneDzialanieM.getEvent_type());
                zdarzenieM.setAgregate_id(inneDzialanieM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(inneDzialanieM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // CWICZENIA_POJAZDY is the second category that ends in _POJAZDY after the POJAZDY
            // group, following AKCJE_POJAZDY; KARTY_PRACY_POJAZDY comes much later. The prefix is
            // what keeps them apart.
            for (InneDzialaniePojazdFx inneDzialaniePojazdFx : lista_tabela_CWICZENIA_POJAZDY) {
                InneDzialaniePojazdM inneDzialaniePojazdM = KonwerterModulInneDzialania.convertToInneDzialaniePojazdM(inneDzialaniePojazdFx);
                inneDzialaniePojazdM.setEvent_category("CWICZENIA_POJAZDY");
                inneDzialaniePojazdM.setEvent_type("ADD");
                inneDzialaniePojazdM.setAgregate_id(UUID.randomUUID().toString());
                inneDzialaniePojazdM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(inneDzialaniePojazdM.getEvent_timestamp());
                zdarzenieM.setEvent_category(inneDzialaniePojazdM.getEvent_category());
                zdarzenieM.setEvent_type(inneDzialaniePojazdM.getEvent_type());
                zdarzenieM.setAgregate_id(inneDzialaniePojazdM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(inneDzialaniePojazdM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // CWICZENIA_SPRZET holds InneDzialanieSprzetSilnikowyFx records and follows the same
            // naming as AKCJE_SPRZET: the Silnikowy records get the plain SPRZET suffix.
            for (InneDzialanieSprzetSilnikowyFx inneDzialanieSprzetSilnikowyFx : lista_tabela_CWICZENIA_SPRZET) {
                InneDzialanieSprzetSilnikowyM inneDzialanieSprzetSilnikowyM = KonwerterModulInneDzialania.convertToInneDzialanieSprzetSilnikowyM(inneDzialanieSprzetSilnikowyFx);
                inneDzialanieSprzetSilnikowyM.setEvent_category("CWICZENIA_SPRZET");
                inneDzialanieSprzetSilnikowyM.setEvent_type("ADD");
                inneDzialanieSprzetSilnikowyM.setAgregate_id(UUID.randomUUID().toString());
                inneDzialanieSprzetSilnikowyM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(inneDzialanieSprzetSilnikowyM.getEvent_timestamp());
                zdarzenieM.setEvent_category(inneDzialanieSprzetSilnikowyM.getEvent_category());
                zdarzenieM.setEvent_type(inneDzialanieSprzetSilnikowyM.getEvent_type());
                zdarzenieM.setAgregate_id(inneDzialanieSprzetSilnikowyM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(inneDzialanieSprzetSilnikowyM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // CWICZENIA_SPRZET_RECZNY. Unlike the AKCJE group, the RECZNY loop here runs before
            // the participant loop, matching the field order.
            for (InneDzialanieSprzetRecznyFx inneDzialanieSprzetRecznyFx : lista_tabela_CWICZENIA_SPRZET_RECZNY) {
                InneDzialanieSprzetRecznyM inneDzialanieSprzetRecznyM = KonwerterModulInneDzialania.convertToInneDzialanieSprzetRecznyM(inneDzialanieSprzetRecznyFx);
                inneDzialanieSprzetRecznyM.setEvent_category("CWICZENIA_SPRZET_RECZNY");
                inneDzialanieSprzetRecznyM.setEvent_type("ADD");
                inneDzialanieSprzetRecznyM.setAgregate_id(UUID.randomUUID().toString());
                inneDzialanieSprzetRecznyM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(inneDzialanieSprzetRecznyM.getEvent_timestamp());
                zdarzenieM.setEvent_category(inneDzialanieSprzetRecznyM.getEvent_category());
                zdarzenieM.setEvent_type(inneDzialanieSprzetRecznyM.getEvent_type());
                zdarzenieM.setAgregate_id(inneDzialanieSprzetRecznyM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(inneDzialanieSprzetRecznyM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // CWICZENIA_UCZESTNICY, thirtieth loop and the last that uses
            // KonwerterModulInneDzialania.
            for (InneDzialanieUczestnikFx inneDzialanieUczestnikFx : lista_tabela_CWICZENIA_UCZESTNICY) {
                InneDzialanieUczestnikM inneDzialanieUczestnikM = KonwerterModulInneDzialania.convertToInneDzialanieUczestnikM(inneDzialanieUczestnikFx);
                inneDzialanieUczestnikM.setEvent_category("CWICZENIA_UCZESTNICY");
                inneDzialanieUczestnikM.setEvent_type("ADD");
                inneDzialanieUczestnikM.setAgregate_id(UUID.randomUUID().toString());
                inneDzialanieUczestnikM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(inneDzialanieUczestnikM.getEvent_timestamp());
                zdarzenieM.setEvent_category(inneDzialanieUczestnikM.getEvent_category());
                zdarzenieM.setEvent_type(inneDzialanieUczestnikM.getEvent_type());
                zdarzenieM.setAgregate_id(inneDzialanieUczestnikM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(inneDzialanieUczestnikM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // ZAWODY, thirty-first loop. KonwerterModulZawody is used here and in the next loop
            // only.
            for (ZawodyFx zawodyFx : lista_tabela_ZAWODY) {
                ZawodyM zawodyM = KonwerterModulZawody.convertToZawodyM(zawodyFx);
                zawodyM.setEvent_category("ZAWODY");
                zawodyM.setEvent_type("ADD");
                zawodyM.setAgregate_id(UUID.randomUUID().toString());
                zawodyM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(zawodyM.getEvent_timestamp());
                zdarzenieM.setEvent_category(zawodyM.getEvent_category());
                zdarzenieM.setEvent_type(zawodyM.getEvent_type());
                zdarzenieM.setAgregate_id(zawodyM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(zawodyM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }


            // ZAWODY_ZAWODNICY is the only category here that ends in _ZAWODNICY, so its rows are
            // found by that literal alone.
            for (ZawodyZawodnikFx zawodyZawodnikFx : lista_tabela_ZAWODY_ZAWODNICY) {
                ZawodyZawodnikM zawodyZawodnikM = KonwerterModulZawody.convertToZawodyZawodnikM(zawodyZawodnikFx);
                zawodyZawodnikM.setEvent_category("ZAWODY_ZAWODNICY");
                zawodyZawodnikM.setEvent_type("ADD");
                zawodyZawodnikM.setAgregate_id(UUID.randomUUID().toString());
                zawodyZawodnikM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(zawodyZawodnikM.getEvent_timestamp());
                zdarzenieM.setEvent_category(zawodyZawodnikM.getEvent_category());
                zdarzenieM.setEvent_type(zawodyZawodnikM.getEvent_type());
                zdarzenieM.setAgregate_id(zawodyZawodnikM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(zawodyZawodnikM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // ZEBRANIA, first of three loops converted by KonwerterModulZebrania, which run in the
            // order ZEBRANIA, ZEBRANIA_GOSCIE, ZEBRANIA_UCZESTNICY.
            for (ZebranieFx zebranieFx : lista_tabela_ZEBRANIA) {
                ZebranieM zebranieM = KonwerterModulZebrania.convertToZebranieM(zebranieFx);
                zebranieM.setEvent_category("ZEBRANIA");
                zebranieM.setEvent_type("ADD");
                zebranieM.setAgregate_id(UUID.randomUUID().toString());
                zebranieM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(zebranieM.getEvent_timestamp());
                zdarzenieM.setEvent_category(zebranieM.getEvent_category());
                zdarzenieM.setEvent_type(zebranieM.getEvent_type());
                zdarzenieM.setAgregate_id(zebranieM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(zebranieM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // ZEBRANIA_GOSCIE, thirty-fourth loop. Its records are converted with
            // convertToZebranieGoscM and become ZebranieGoscM events.
            for (ZebranieGoscFx zebranieGoscFx : lista_tabela_ZEBRANIA_GOSCIE) {
                ZebranieGoscM zebranieGoscM = KonwerterModulZebrania.convertToZebranieGoscM(zebranieGoscFx);
                zebranieGoscM.setEvent_category("ZEBRANIA_GOSCIE");
                zebranieGoscM.setEvent_type("ADD");
                zebranieGoscM.setAgregate_id(UUID.randomUUID().toString());
                zebranieGoscM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(zebranieGoscM.getEvent_timestamp());
                zdarzenieM.setEvent_category(zebranieGoscM.getEvent_category());
                zdarzenieM.setEvent_type(zebranieGoscM.getEvent_type());
                zdarzenieM.setAgregate_id(zebranieGoscM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(zebranieGoscM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // ZEBRANIA_UCZESTNICY is the fourth category ending in _UCZESTNICY, after AKCJE,
            // WYDARZENIA and CWICZENIA. The prefix is the only envelope value that tells these
            // four apart.
            for (ZebranieUczestnikFx zebranieUczestnikFx : lista_tabela_ZEBRANIA_UCZESTNICY) {
                ZebranieUczestnikM zebranieUczestnikM = KonwerterModulZebrania.convertToZebranieUczestnikM(zebranieUczestnikFx);
                zebranieUczestnikM.setEvent_category("ZEBRANIA_UCZESTNICY");
                zebranieUczestnikM.setEvent_type("ADD");
                zebranieUczestnikM.setAgregate_id(UUID.randomUUID().toString());
                zebranieUczestnikM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(zebranieUczestnikM.getEvent_timestamp());
                zdarzenieM.setEvent_category(zebranieUczestnikM.getEvent_category());
                zdarzenieM.setEvent_type(zebranieUczestnikM.getEvent_type());
                zdarzenieM.setAgregate_id(zebranieUczestnikM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(zebranieUczestnikM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // DYZURY, thirty-sixth loop. KonwerterModulDyzury serves this loop and the next one.
            for (DyzurFx dyzurFx : lista_tabela_DYZURY) {
                DyzurM dyzurM = KonwerterModulDyzury.convertToDyzurM(dyzurFx);
                dyzurM.setEvent_category("DYZURY");
                dyzurM.setEvent_type("ADD");
                dyzurM.setAgregate_id(UUID.randomUUID().toString());
                dyzurM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(dyzurM.getEvent_timestamp());
                zdarzenieM.setEvent_category(dyzurM.getEvent_category());
                zdarzenieM.setEvent_type(dyzurM.getEvent_type());
                zdarzenieM.setAgregate_id(dyzurM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(dyzurM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // The model type is DyzurUczestnikM, but the literal DYZURY_DYZURUJACY comes from the
            // field name. Unlike the other participant lists, these rows do not end in
            // _UCZESTNICY.
            for (DyzurUczestnikFx dyzurUczestnikFx : lista_tabela_DYZURY_DYZURUJACY) {
                DyzurUczestnikM dyzurUczestnikM = KonwerterModulDyzury.convertToDyzurUczestnikM(dyzurUczestnikFx);
                dyzurUczestnikM.setEvent_category("DYZURY_DYZURUJACY");
                dyzurUczestnikM.setEvent_type("ADD");
                dyzurUczestnikM.setAgregate_id(UUID.randomUUID().toString());
                dyzurUczestnikM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(dyzurUczestnikM.getEvent_timestamp());
                zdarzenieM.setEvent_category(dyzurUczestnikM.getEvent_category());
                zdarzenieM.setEvent_type(dyzurUczestnikM.getEvent_type());
                zdarzenieM.setAgregate_id(dyzurUczestnikM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(dyzurUczestnikM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // First of eight dictionary loops. All eight take SlownikFx, convert with the same
            // KonwerterPozostaleModuly.convertToSlownikM and produce SlownikM, so the category
            // literal is the only envelope column that names the dictionary. Reusing the names
            // slownikFx and slownikM in each loop is legal because each for scopes its own
            // variables.
            for (SlownikFx slownikFx : lista_tabela_SLOWNIK_AKCJE) {
                SlownikM slownikM = KonwerterPozostaleModuly.convertToSlownikM(slownikFx);
                slownikM.setEvent_category("SLOWNIK_AKCJE");
                slownikM.setEvent_type("ADD");
                slownikM.setAgregate_id(UUID.randomUUID().toString());
                slownikM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(slownikM.getEvent_timestamp());
                zdarzenieM.setEvent_category(slownikM.getEvent_category());
                zdarzenieM.setEvent_type(slownikM.getEvent_type());
                zdarzenieM.setAgregate_id(slownikM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(slownikM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // SLOWNIK_CWICZENIA. Copying a dictionary block needs exactly two edits: the list
            // field in the for header and the category literal. Missing the second would merge two
            // dictionaries under one category.
            for (SlownikFx slownikFx : lista_tabela_SLOWNIK_CWICZENIA) {
                SlownikM slownikM = KonwerterPozostaleModuly.convertToSlownikM(slownikFx);
                slownikM.setEvent_category("SLOWNIK_CWICZENIA");
                slownikM.setEvent_type("ADD");
                slownikM.setAgregate_id(UUID.randomUUID().toString());
                slownikM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(slownikM.getEvent_timestamp());
                zdarzenieM.setEvent_category(slownikM.getEvent_category());
                zdarzenieM.setEvent_type(slownikM.getEvent_type());
                zdarzenieM.setAgregate_id(slownikM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(slownikM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // SLOWNIK_POJAZDY, thirty-ninth loop. It is kept apart from the POJAZDY records, which
            // went in much earlier with their own converter.
            for (SlownikFx slownikFx : lista_tabela_SLOWNIK_POJAZDY) {
                SlownikM slownikM = KonwerterPozostaleModuly.convertToSlownikM(slownikFx);
                slownikM.setEvent_category("SLOWNIK_POJAZDY");
                slownikM.setEvent_type("ADD");
                slownikM.setAgregate_id(UUID.randomUUID().toString());
                slownikM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(slownikM.getEvent_timestamp());
                zdarzenieM.setEvent_category(slownikM.getEvent_category());
                zdarzenieM.setEvent_type(slownikM.getEvent_type());
                zdarzenieM.setAgregate_id(slownikM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(slownikM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // SLOWNIK_SPRZET, fortieth loop. It uses the same converter as the other dictionaries,
            // not KonwerterModulSprzet.
            for (SlownikFx slownikFx : lista_tabela_SLOWNIK_SPRZET) {
                SlownikM slownikM = KonwerterPozostaleModuly.convertToSlownikM(slownikFx);
                slownikM.setEvent_category("SLOWNIK_SPRZET");
                slownikM.setEvent_type("ADD");
                slownikM.setAgregate_id(UUID.randomUUID().toString());
                slownikM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(slownikM.getEvent_timestamp());
                zdarzenieM.setEvent_category(slownikM.getEvent_category());
                zdarzenieM.setEvent_type(slownikM.getEvent_type());
                zdarzenieM.setAgregate_id(slownikM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(slownikM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // SLOWNIK_STRAZACY, forty-first loop. Its entries are stored as SlownikM, unlike the
            // STRAZACY records themselves.
            for (SlownikFx slownikFx : lista_tabela_SLOWNIK_STRAZACY) {
                SlownikM slownikM = KonwerterPozostaleModuly.convertToSlownikM(slownikFx);
                slownikM.setEvent_category("SLOWNIK_STRAZACY");
                slownikM.setEvent_type("ADD");
                slownikM.setAgregate_id(UUID.randomUUID().toString());
                slownikM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(slownikM.getEvent_timestamp());
                zdarzenieM.setEvent_category(slownikM.getEvent_category());
                zdarzenieM.setEvent_type(slownikM.getEvent_type());
                zdarzenieM.setAgregate_id(slownikM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(slownikM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // SLOWNIK_UMUNDUROWANIE, forty-second loop. The literal has to stay distinct from the
            // other seven dictionary literals.
            for (SlownikFx slownikFx : lista_tabela_SLOWNIK_UMUNDUROWANIE) {
                SlownikM slownikM = KonwerterPozostaleModuly.convertToSlownikM(slownikFx);
                slownikM.setEvent_category("SLOWNIK_UMUNDUROWANIE");
                slownikM.setEvent_type("ADD");
                slownikM.setAgregate_id(UUID.randomUUID().toString());
                slownikM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(slownikM.getEvent_timestamp());
                zdarzenieM.setEvent_category(slownikM.getEvent_category());
                zdarzenieM.setEvent_type(slownikM.getEvent_type());
                zdarzenieM.setAgregate_id(slownikM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(slownikM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // SLOWNIK_WYDARZENIA, forty-third loop. Its events follow all SLOWNIK_UMUNDUROWANIE
            // events in zdarzenia.
            for (SlownikFx slownikFx : lista_tabela_SLOWNIK_WYDARZENIA) {
                SlownikM slownikM = KonwerterPozostaleModuly.convertToSlownikM(slownikFx);
                slownikM.setEvent_category("SLOWNIK_WYDARZENIA");
                slownikM.setEvent_type("ADD");
                slownikM.setAgregate_id(UUID.randomUUID().toString());
                slownikM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(slownikM.getEvent_timestamp());
                zdarzenieM.setEvent_category(slownikM.getEvent_category());
                zdarzenieM.setEvent_type(slownikM.getEvent_type());
                zdarzenieM.setAgregate_id(slownikM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(slownikM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // The last dictionary loop, forty-fifth overall. Eight dictionaries with 10 entries
            // each would add 80 SlownikM events here, told apart only by event_category.
            for (SlownikFx slownikFx : lista_tabela_SLOWNIK_ZAWODY) {
                SlownikM slownikM = KonwerterPozostaleModuly.convertToSlownikM(slownikFx);
                slownikM.setEvent_category("SLOWNIK_ZAWODY");
                slownikM.setEvent_type("ADD");
                slownikM.setAgregate_id(UUID.randomUUID().toString());
                slownikM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(slownikM.getEvent_timestamp());
                zdarzenieM.setEvent_category(slownikM.getEvent_category());
                zdarzenieM.setEvent_type(slownikM.getEvent_type());
                zdarzenieM.setAgregate_id(slownikM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(slownikM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // KARTY_PRACY_POJAZDY, forty-sixth loop. KonwerterModuKartyPracy converts this list
            // and the next.
            for (KartaPracyPojazduFx kartaPracyPojazduFx : lista_tabela_KARTY_PRACY_POJAZDY) {
                KartaPracyPojazduM kartaPracyPojazduM = KonwerterModuKartyPracy.convertToKartaPracyPojazduM(kartaPracyPojazduFx);
                kartaPracyPojazduM.setEvent_category("KARTY_PRACY_POJAZDY");
                kartaPracyPojazduM.setEvent_type("ADD");
                kartaPracyPojazduM.setAgregate_id(UUID.randomUUID().toString());
                kartaPracyPojazduM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(kartaPracyPojazduM.getEvent_timestamp());
                zdarzenieM.setEvent_category(kartaPracyPojazduM.getEvent_category());
                zdarzenieM.setEvent_type(kartaPracyPojazduM.getEvent_type());
                zdarzenieM.setAgregate_id(kartaPracyPojazduM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(kartaPracyPojazduM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // KARTY_PRACY_SPRZET, forty-seventh loop and the second of the two
            // KonwerterModuKartyPracy loops.
            for (KartaPracySprzetuFx kartaPracySprzetuFx : lista_tabela_KARTY_PRACY_SPRZET) {
                KartaPracySprzetuM kartaPracySprzetuM = KonwerterModuKartyPracy.convertToKartaPracySprzetuM(kartaPracySprzetuFx);
                kartaPracySprzetuM.setEvent_category("KARTY_PRACY_SPRZET");
                kartaPracySprzetuM.setEvent_type("ADD");
                kartaPracySprzetuM.setAgregate_id(UUID.randomUUID().toString());
                kartaPracySprzetuM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(kartaPracySprzetuM.getEvent_timestamp());
                zdarzenieM.setEvent_category(kartaPracySprzetuM.getEvent_category());
                zdarzenieM.setEvent_type(kartaPracySprzetuM.getEvent_type());
                zdarzenieM.setAgregate_id(kartaPracySprzetuM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(kartaPracySprzetuM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // WNIOSKI_ODZNACZENIA, forty-eighth loop and the only one converted by
            // KonwerterModulWnioski.
            for (WniosekOOdznaczenieFx wniosekOOdznaczenieFx : lista_tabela_WNIOSKI_ODZNACZENIA) {
                WniosekOOdznaczenieM wniosekOOdznaczenieM = KonwerterModulWnioski.convertToWniosekOOdznaczenieM(wniosekOOdznaczenieFx);
                wniosekOOdznaczenieM.setEvent_category("WNIOSKI_ODZNACZENIA");
                wniosekOOdznaczenieM.setEvent_type("ADD");
                wniosekOOdznaczenieM.setAgregate_id(UUID.randomUUID().toString());
                wniosekOOdznaczenieM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(wniosekOOdznaczenieM.getEvent_timestamp());
                zdarzenieM.setEvent_category(wniosekOOdznaczenieM.getEvent_category());
                zdarzenieM.setEvent_type(wniosekOOdznaczenieM.getEvent_type());
                zdarzenieM.setAgregate_id(wniosekOOdznaczenieM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(wniosekOOdznaczenieM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // Records of this list are exported like any other. The jednostka_osp set below is
            // still the fixed literal, not a value taken from these records.
            for (JednostkaOSPFx jednostkaOSPFx : lista_tabela_JEDNOSTKA_OSP) {
                JednostkaOSPM jednostkaOSPM = KonwerterModulJednostkaOSP.convertToJednostkaOSPM(jednostkaOSPFx);
                jednostkaOSPM.setEvent_category("JEDNOSTKA_OSP");
                jednostkaOSPM.setEvent_type("ADD");
                jednostkaOSPM.setAgregate_id(UUID.randomUUID().toString());
                jednostkaOSPM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(jednostkaOSPM.getEvent_timestamp());
                zdarzenieM.setEvent_category(jednostkaOSPM.getEvent_category());
                zdarzenieM.setEvent_type(jednostkaOSPM.getEvent_type());
                zdarzenieM.setAgregate_id(jednostkaOSPM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(jednostkaOSPM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // PRZYPOMNIENIA_WLASNE, fiftieth loop. KonwerterPozostaleModuly, which also converts
            // the dictionaries, handles this list and ARCHIWUM, LICENCJA, MOJA_SLUZBA_UZYTKOWNICY,
            // PREFERENCJE and ROLE.
            for (PrzypomnienieWlasneFx przypomnienieWlasneFx : lista_tabela_PRZYPOMNIENIA_WLASNE) {
                PrzypomnienieWlasneM przypomnienieWlasneM = KonwerterPozostaleModuly.convertToPrzypomnienieWlasneM(przypomnienieWlasneFx);
                przypomnienieWlasneM.setEvent_category("PRZYPOMNIENIA_WLASNE");
                przypomnienieWlasneM.setEvent_type("ADD");
                przypomnienieWlasneM.setAgregate_id(UUID.randomUUID().toString());
                przypomnienieWlasneM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(przypomnienieWlasneM.getEvent_timestamp());
                zdarzenieM.setEvent_category(przypomnienieWlasneM.getEvent_category());
                zdarzenieM.setEvent_type(przypomnienieWlasneM.getEvent_type());
                zdarzenieM.setAgregate_id(przypomnienieWlasneM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(przypomnienieWlasneM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // SKLADKI is converted by KonwerterModulSkarbnik. The class name differs from the
            // category, so the literal SKLADKI is what marks these rows.
            for (SkladkaFx skladkaFx : lista_tabela_SKLADKI) {
                SkladkaM skladkaM = KonwerterModulSkarbnik.convertToSkladkaM(skladkaFx);
                skladkaM.setEvent_category("SKLADKI");
                skladkaM.setEvent_type("ADD");
                skladkaM.setAgregate_id(UUID.randomUUID().toString());
                skladkaM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(skladkaM.getEvent_timestamp());
                zdarzenieM.setEvent_category(skladkaM.getEvent_category());
                zdarzenieM.setEvent_type(skladkaM.getEvent_type());
                zdarzenieM.setAgregate_id(skladkaM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(skladkaM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // ARCHIWUM, fifty-second loop. Its records become ArchiwumM events like any other
            // list.
            for (ArchiwumFx archiwumFx : lista_tabela_ARCHIWUM) {
                ArchiwumM archiwumM = KonwerterPozostaleModuly.convertToArchiwumM(archiwumFx);
                archiwumM.setEvent_category("ARCHIWUM");
                archiwumM.setEvent_type("ADD");
                archiwumM.setAgregate_id(UUID.randomUUID().toString());
                archiwumM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(archiwumM.getEvent_timestamp());
                zdarzenieM.setEvent_category(archiwumM.getEvent_category());
                zdarzenieM.setEvent_type(archiwumM.getEvent_type());
                zdarzenieM.setAgregate_id(archiwumM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(archiwumM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // LICENCJA, fifty-third loop. Its records go through the same stamping and
            // serialization as every other list.
            for (LicencjaFx licencjaFx : lista_tabela_LICENCJA) {
                LicencjaM licencjaM = KonwerterPozostaleModuly.convertToLicencjaM(licencjaFx);
                licencjaM.setEvent_category("LICENCJA");
                licencjaM.setEvent_type("ADD");
                licencjaM.setAgregate_id(UUID.randomUUID().toString());
                licencjaM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(licencjaM.getEvent_timestamp());
                zdarzenieM.setEvent_category(licencjaM.getEvent_category());
                zdarzenieM.setEvent_type(licencjaM.getEvent_type());
                zdarzenieM.setAgregate_id(licencjaM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(licencjaM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // MOJA_SLUZBA_UZYTKOWNICY, fifty-fourth loop. The literal keeps all three parts of the
            // field suffix.
            for (MojaSluzbaUzytkownikFx mojaSluzbaUzytkownikFx : lista_tabela_MOJA_SLUZBA_UZYTKOWNICY) {
                MojaSluzbaUzytkownikM mojaSluzbaUzytkownikM = KonwerterPozostaleModuly.convertToMojaSluzbaUzytkownikM(mojaSluzbaUzytkownikFx);
                mojaSluzbaUzytkownikM.setEvent_category("MOJA_SLUZBA_UZYTKOWNICY");
                mojaSluzbaUzytkownikM.setEvent_type("ADD");
                mojaSluzbaUzytkownikM.setAgregate_id(UUID.randomUUID().toString());
                mojaSluzbaUzytkownikM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(mojaSluzbaUzytkownikM.getEvent_timestamp());
                zdarzenieM.setEvent_category(mojaSluzbaUzytkownikM.getEvent_category());
                zdarzenieM.setEvent_type(mojaSluzbaUzytkownikM.getEvent_type());
                zdarzenieM.setAgregate_id(mojaSluzbaUzytkownikM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(mojaSluzbaUzytkownikM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // PREFERENCJE, fifty-fifth loop and the last before ROLE.
            for (PreferencjeFx preferencjeFx : lista_tabela_PREFERENCJE) {
                PreferencjeM preferencjeM = KonwerterPozostaleModuly.convertToPreferencjeM(preferencjeFx);
                preferencjeM.setEvent_category("PREFERENCJE");
                preferencjeM.setEvent_type("ADD");
                preferencjeM.setAgregate_id(UUID.randomUUID().toString());
                preferencjeM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(preferencjeM.getEvent_timestamp());
                zdarzenieM.setEvent_category(preferencjeM.getEvent_category());
                zdarzenieM.setEvent_type(preferencjeM.getEvent_type());
                zdarzenieM.setAgregate_id(preferencjeM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(preferencjeM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

            // ROLE is the last of the 56 loops, so its events close zdarzenia and are inserted
            // last. Any insert failure before them leaves every ROLE row out of the table.
            for (RolaFx rolaFx : lista_tabela_ROLE) {
                RolaM rolaM = KonwerterPozostaleModuly.convertToRolaM(rolaFx);
                rolaM.setEvent_category("ROLE");
                rolaM.setEvent_type("ADD");
                rolaM.setAgregate_id(UUID.randomUUID().toString());
                rolaM.setEvent_timestamp(new Timestamp(System.currentTimeMillis()));

                ZdarzenieM zdarzenieM = new ZdarzenieM();
                zdarzenieM.setEvent_timestamp(rolaM.getEvent_timestamp());
                zdarzenieM.setEvent_category(rolaM.getEvent_category());
                zdarzenieM.setEvent_type(rolaM.getEvent_type());
                zdarzenieM.setAgregate_id(rolaM.getAgregate_id());
                zdarzenieM.setEvent_data(json.zamienModelNaJSON(rolaM));
                zdarzenieM.setJednostka_osp("Jednostka Przykladowa");
                zdarzenia.add(zdarzenieM);
            }

        }

        // With five events, a run that fails on the third insert logs Licznik: 0, 1 and 2 and then
        // the exception. The last logged value equals the number of rows this run already wrote.
        int licznik = 0;
        // pobierzUstawienia runs once, before any event is inserted. The loop then calls
        // getUzytkownikPostgres and getHasloPostgres on this same object for every connection it
        // opens.
        UstawieniaProgramu ustawieniaProgramu = new UstawieniaProgramu();
        ustawieniaProgramu.pobierzUstawienia();

        // Rows are inserted in exactly the order of zdarzenia, which is the order of the loops
        // above. All events are built before the first insert. A converter or serializer exception
        // above therefore leaves the database untouched, while a failure here ends the export with
        // an exception and leaves the rows already inserted in place, since a new JDBC connection
        // autocommits by default. Running the method again inserts the whole set a second time with
        // new aggregate ids.
        for (ZdarzenieM dana : zdarzenia){


            // licznik counts only successful inserts and is logged before each attempt, not after.
            log.debug("Licznik: " + licznik);
        // Every event opens its own connection and closes it after a single insert, so N
        // events cost N connections, each closed also when its insert fails.
        try (Connection connection = DbManager.getConnectionToPostgresSQL(ustawieniaProgramu.getUzytkownikPostgres(), ustawieniaProgramu.getHasloPostgres())){

            // The six placeholders are bound by position, so setObject indices 1 to 6 must follow
            // the column list. A new column needs both a new ? and a seventh setObject call. The
            // statement is prepared again for each event because each event has its own
            // connection.
            String sql = "INSERT INTO public.Eventy_v2 (event_timestamp, event_category, event_type, agregate_id, event_data, jednostka_osp) VALUES (?, ?, ?, ?, ?, ?);";

            // wartosci przekazywane bez typu, aby baza sama dopasowala je do typow kolumn
            PreparedStatement statement = connection.prepareStatement(sql);
            // Timestamp.toString renders the value as yyyy-mm-dd hh:mm:ss.fffffffff in the JVM's
            // default time zone, with no zone offset in the text. The moment the stored value
            // stands for therefore depends on that default zone at export time.
            statement.setObject(1, String.valueOf(dana.getEvent_timestamp()), Types.OTHER);
            // In every loop, the category, type and aggregate id come from the values copied off
            // the model during the build phase: a category literal, "ADD" and a 36-character UUID
            // string.
            statement.setObject(2, String.valueOf(dana.getEvent_category()), Types.OTHER);
            statement.setObject(3, String.valueOf(dana.getEvent_type()), Types.OTHER);
            statement.setObject(4, String.valueOf(dana.getAgregate_id()), Types.OTHER);
            // event_data is the value zamienModelNaJSON returned for the model, passed through
            // String.valueOf. A null return would be stored as the text "null" rather than left
            // empty.
            statement.setObject(5, String.valueOf(dana.getEvent_data()), Types.OTHER);
            // This is the same literal for every row, so all rows of one run share one
            // jednostka_osp value.
            statement.setObject(6, String.valueOf(dana.getJednostka_osp()), Types.OTHER);

            // For an INSERT, execute returns false because the result is an update count, not a
            // result set, so the return value is ignored. A rejected row raises SQLException,
            // which the catch below wraps.
            statement.execute();
            // The statement is closed explicitly because only the connection is in the
            // try-with-resources header. When execute throws, this line is skipped.
            statement.close();

            // Reached only when execute and the close call returned without throwing, so an
            // event counts as done only when its insert went through.
            licznik++;
        }catch (Exception e){
            // A failed row (no connection or a rejected insert) ends the export, so the caller
            // does not take a partial export for a complete one.
            log.debug(e);
            // The original exception becomes the cause. Being unchecked, the RuntimeException
            // needs no throws clause on the method and leaves the loop at once, so events after
            // the failed one are never attempted.
            throw new RuntimeException(e);
        }
        }
    }
}
