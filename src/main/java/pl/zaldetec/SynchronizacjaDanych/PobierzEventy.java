/*
 * Pulls stored event rows from a PostgreSQL table one category at a time, turns each row's JSON
 * payload into the model object for its category, and runs that model's insert statement against
 * the local Apache Derby database. Control flows from pobierzEventyDoKontenerow to
 * parsowanieNaObiekty to dodajDoBazyDanych. The event list and the SQL list are handed from one
 * method to the next as arguments, and the logger is the only class-level state. A failure while
 * reading PostgreSQL stops the whole run before anything is written. A failure while writing to
 * Derby is only logged, and the remaining queries still run.
 */
package pl.zaldetec.SynchronizacjaDanych;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Ustawienia.UstawieniaProgramu;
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
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne.SlownikM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_KartyPracy.KartaPracyPojazduM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_KartyPracy.KartaPracySprzetuM;
import pl.zaldetec.Modele_Danych.Model.ZdarzenieM;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Holds no per-run state in fields: each call creates its own settings object, connections and
 * lists, so nothing carries over between runs.
 */
public class PobierzEventy
{
    /**
     * Used only on the Derby write path; read errors in pobierzEventyDoKontenerow go to System.err
     * instead.
     */
    private static final Logger log = Logger.getLogger(PobierzEventy.class);

    // Reads the stored events of every known category from PostgreSQL and replays them locally.
    public void pobierzEventyDoKontenerow() {
        // Reassigned for every category. Only the connection is covered by try-with-resources;
        // this statement is closed explicitly once its rows have been read.
        Statement statement;
        // Collects events across all categories in one list: first in the order the category names
        // are iterated, then in the order each query returns its rows. The query has no ORDER BY,
        // so the order within a category is whatever PostgreSQL returns.
        List<ZdarzenieM> listaZdarzen = new ArrayList<>();
        UstawieniaProgramu ustawieniaProgramu = new UstawieniaProgramu();
        // Settings must be loaded here, before the loop, because every connection below takes the
        // PostgreSQL user and password from this object.
        ustawieniaProgramu.pobierzUstawienia();
        // Each local Derby table name doubles as the event_category filter, so only events whose
        // category exactly matches one of those names are fetched at all.
        for(String nawaTabeli: Stale.tabele_w_bazie_apache_derby()) {
            // A fresh PostgreSQL connection is opened for each category, and try-with-resources
            // closes it at the end of the iteration, including when an exception is thrown.
            try (Connection connection = DbManager.getConnectionToPostgresSQL(ustawieniaProgramu.getUzytkownikPostgres(), ustawieniaProgramu.getHasloPostgres())) {
                // Selects every stored event for one category by inserting the table name into the
                // WHERE literal. For example, a name AKCJE yields the filter
                // event_category='AKCJE'.
                String sql = "SELECT id, event_timestamp, event_category, event_type, agregate_id, event_data, jednostka_osp FROM public.eventy_v2 where event_category='" + nawaTabeli + "'";
                statement = connection.createStatement();
                ResultSet resultSet = statement.executeQuery(sql);
                // Each row becomes one ZdarzenieM, copied column by column. A category with no
                // rows adds nothing and the loop moves on.
                while (resultSet.next()) {
                    ZdarzenieM zdarzenieM = new ZdarzenieM();
                    // Under JDBC, getInt returns 0 when id is SQL NULL.
                    zdarzenieM.setId(resultSet.getInt("id"));
                    zdarzenieM.setEvent_timestamp(resultSet.getTimestamp("event_timestamp"));
                    zdarzenieM.setEvent_category(resultSet.getString("event_category"));
                    zdarzenieM.setEvent_type(resultSet.getString("event_type"));
                    zdarzenieM.setAgregate_id(resultSet.getString("agregate_id"));
                    // The raw payload is kept as a string; parsowanieNaObiekty later parses it
                    // with the parser chosen by event_category.
                    zdarzenieM.setEvent_data(resultSet.getString("event_data"));
                    zdarzenieM.setJednostka_osp(resultSet.getString("jednostka_osp"));
                    listaZdarzen.add(zdarzenieM);
                }
                statement.close();
            } catch (Exception e) {
                // Any failure, such as a refused connection or a failed query, is printed and
                // rethrown unchecked. That leaves the loop and skips parsowanieNaObiekty, so
                // events already gathered from earlier categories are dropped and nothing reaches
                // Derby.
                System.err.println(e);
                throw new RuntimeException(e);
            }
        }
        // Reached only after every category has been read without error. The whole list is passed
        // on in one go, even when it is empty.
        parsowanieNaObiekty(listaZdarzen);
    }

    // Turns each event's JSON payload into a model object and collects its INSERT statement.
    public void parsowanieNaObiekty(List<ZdarzenieM> lista){
        // Insert statements are gathered in the same order as the events, so dodajDoBazyDanych
        // executes them in that order.
        List<String> zapytaniaDoSynchronizacji = new ArrayList<>();
        // The category is matched against a fixed chain of string literals, and there is no final
        // else, so an event whose category matches none of them is skipped without a message.
        // Events from pobierzEventyDoKontenerow always have a non-null category because the query
        // filtered on it. A list built elsewhere with a null category would throw
        // NullPointerException at the first equals.
        for(ZdarzenieM zdarzenieM: lista){
            if(zdarzenieM.getEvent_category().equals("AKCJE")){
                // Every branch follows the same pattern: it creates its own JSON helper, calls the
                // parse method tied to that category, and adds whatever the resulting model's
                // getInsertQuery returns.
                JSON json = new JSON();
                AkcjaM akcjaM = json.getAkcjaMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(akcjaM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("AKCJE_ALARM")){
                JSON json = new JSON();
                AkcjaUczestnikAlarmuM akcjaUczestnikAlarmuM = json.getAkcjaUczestnikAlarmuMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(akcjaUczestnikAlarmuM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("AKCJE_INNE_SLUZBY")){
                JSON json = new JSON();
                AkcjaInnaSluzbaM akcjaInnaSluzbaM = json.getAkcjaInnaSluzbaMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(akcjaInnaSluzbaM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("AKCJE_POJAZDY")){
                JSON json = new JSON();
                AkcjaPojazdM akcjaPojazdM = json.getAkcjaPojazdMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(akcjaPojazdM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("AKCJE_SPRZET")){
                JSON json = new JSON();
                AkcjaSprzetSilnikowyM akcjaSprzetSilnikowyM = json.getAkcjaSprzetSilnikowyMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(akcjaSprzetSilnikowyM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("AKCJE_SPRZET_RECZNY")){
                JSON json = new JSON();
                AkcjaSprzetRecznyM akcjaSprzetRecznyM = json.getAkcjaSprzetRecznyMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(akcjaSprzetRecznyM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("AKCJE_UCZESTNICY")){
                JSON json = new JSON();
                AkcjaUczestnikM akcjaUczestnikM = json.getAkcjaUczestnikMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(akcjaUczestnikM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("STRAZACY")){
                JSON json = new JSON();
                StrazakM strazakM = json.getStrazakMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(strazakM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("STRAZACY_KONTAKT")){
                JSON json = new JSON();
                StrazakKontaktM strazakKontaktM = json.getStrazakKontaktMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(strazakKontaktM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("STRAZACY_WYMIARY")){
                JSON json = new JSON();
                StrazakWymiaryM strazakWymiaryM = json.getStrazakWymiaryMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(strazakWymiaryM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("STRAZACY_BADANIA")){
                JSON json = new JSON();
                StrazakBadanieM strazakBadanieM = json.getStrazakBadanieMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(strazakBadanieM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("STRAZACY_ODZNACZENIA")){
                JSON json = new JSON();
                StrazakOdznaczenieM strazakOdznaczenieM = json.getStrazakOdznaczenieMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(strazakOdznaczenieM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("STRAZACY_SZKOLENIA")){
                JSON json = new JSON();
                StrazakSzkolenieM strazakSzkolenieM = json.getStrazakSzkolenieMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(strazakSzkolenieM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("STRAZACY_PRZEBIEGSLUZBY")){
                JSON json = new JSON();
                StrazakPrzebiegSluzbyM strazakPrzebiegSluzbyM = json.getStrazakPrzebiegSluzbyMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(strazakPrzebiegSluzbyM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("SPRZET")){
                JSON json = new JSON();
                SprzetM sprzetM = json.getSprzetMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(sprzetM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("SPRZET_PARAMETRY")){
                JSON json = new JSON();
                SprzetParametrM sprzetParametrM = json.getSprzetParametrMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(sprzetParametrM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("SPRZET_TERMINY")){
                JSON json = new JSON();
                SprzetTerminM sprzetTerminM = json.getSprzetTerminMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(sprzetTerminM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("POJAZDY")){
                JSON json = new JSON();
                PojazdM pojazdM = json.getPojazdMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(pojazdM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("POJAZDY_PARAMETRY")){
                JSON json = new JSON();
                PojazdParametrM pojazdParametrM = json.getPojazdParametrMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(pojazdParametrM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("POJAZDY_TERMINY")){
                JSON json = new JSON();
                PojazdTerminM pojazdTerminM = json.getPojazdTerminMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(pojazdTerminM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("UMUNDUROWANIE")){
                JSON json = new JSON();
                UmundurowanieM umundurowanieM = json.getUmundurowanieMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(umundurowanieM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("UMUNDUROWANIE_ROZMIAR")){
                JSON json = new JSON();
                UmundurowanieRozmiarM umundurowanieRozmiarM = json.getUmundurowanieRozmiarMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(umundurowanieRozmiarM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("UMUNDUROWANIE_WLASC")){
                JSON json = new JSON();
                UmundurowanieWlascicielM umundurowanieWlascicielM = json.getUmundurowanieWlascicielMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(umundurowanieWlascicielM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("WYDARZENIA")){
                JSON json = new JSON();
                WydarzenieM wydarzenieM = json.getWydarzenieMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(wydarzenieM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("WYDARZENIA_UCZESTNICY")){
                JSON json = new JSON();
                WydarzenieUczestnikM wydarzenieUczestnikM = json.getWydarzenieUczestnikMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(wydarzenieUczestnikM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("CWICZENIA")){
                JSON json = new JSON();
                InneDzialanieM inneDzialanieM = json.getInneDzialanieMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(inneDzialanieM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("CWICZENIA_POJAZDY")){
                JSON json = new JSON();
                InneDzialaniePojazdM inneDzialaniePojazdM = json.getInneDzialaniePojazdMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(inneDzialaniePojazdM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("CWICZENIA_SPRZET")){
                JSON json = new JSON();
                InneDzialanieSprzetSilnikowyM inneDzialanieSprzetSilnikowyM = json.getInneDzialanieSprzetSilnikowyMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(inneDzialanieSprzetSilnikowyM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("CWICZENIA_SPRZET_RECZNY")){
                JSON json = new JSON();
                InneDzialanieSprzetRecznyM inneDzialanieSprzetRecznyM = json.getInneDzialanieSprzetRecznyMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(inneDzialanieSprzetRecznyM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("CWICZENIA_UCZESTNICY")){
                JSON json = new JSON();
                InneDzialanieUczestnikM inneDzialanieUczestnikM = json.getInneDzialanieUczestnikMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(inneDzialanieUczestnikM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("ZAWODY")){
                JSON json = new JSON();
                ZawodyM zawodyM = json.getZawodyMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(zawodyM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("ZAWODY_ZAWODNICY")){
                JSON json = new JSON();
                ZawodyZawodnikM zawodyZawodnikM = json.getZawodyZawodnikMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(zawodyZawodnikM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("ZEBRANIA")){
                JSON json = new JSON();
                ZebranieM zebranieM = json.getZebranieMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(zebranieM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("ZEBRANIA_GOSCIE")){
                JSON json = new JSON();
                ZebranieGoscM zebranieGoscM = json.getZebranieGoscMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(zebranieGoscM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("ZEBRANIA_UCZESTNICY")){
                JSON json = new JSON();
                ZebranieUczestnikM zebranieUczestnikM = json.getZebranieUczestnikMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(zebranieUczestnikM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("DYZURY")){
                JSON json = new JSON();
                DyzurM dyzurM = json.getDyzurMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(dyzurM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("DYZURY_DYZURUJACY")){
                JSON json = new JSON();
                DyzurUczestnikM dyzurUczestnikM = json.getDyzurUczestnikMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(dyzurUczestnikM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("SLOWNIK_AKCJE")){
                JSON json = new JSON();
                SlownikM slownikM = json.getSlownikMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(slownikM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("SLOWNIK_CWICZENIA")){
                JSON json = new JSON();
                SlownikM slownikM = json.getSlownikMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(slownikM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("SLOWNIK_POJAZDY")){
                JSON json = new JSON();
                SlownikM slownikM = json.getSlownikMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(slownikM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("SLOWNIK_SPRZET")){
                JSON json = new JSON();
                SlownikM slownikM = json.getSlownikMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(slownikM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("SLOWNIK_STRAZACY")){
                JSON json = new JSON();
                SlownikM slownikM = json.getSlownikMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(slownikM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("SLOWNIK_UMUNDUROWANIE")){
                JSON json = new JSON();
                SlownikM slownikM = json.getSlownikMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(slownikM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("SLOWNIK_WYDARZENIA")){
                JSON json = new JSON();
                SlownikM slownikM = json.getSlownikMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(slownikM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("SLOWNIK_ZAWODY")){
                JSON json = new JSON();
                SlownikM slownikM = json.getSlownikMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(slownikM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("KARTY_PRACY_POJAZDY")){
                JSON json = new JSON();
                KartaPracyPojazduM kartaPracyPojazduM = json.getKartaPracyPojazduMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(kartaPracyPojazduM.getInsertQuery());
            } else if (zdarzenieM.getEvent_category().equals("KARTY_PRACY_SPRZET")){
                JSON json = new JSON();
                KartaPracySprzetuM kartaPracySprzetuM = json.getKartaPracySprzetuMFromStringJson(zdarzenieM.getEvent_data());
                zapytaniaDoSynchronizacji.add(kartaPracySprzetuM.getInsertQuery());
            }
        }
        // With an empty list, dodajDoBazyDanych runs no loop iterations and opens no Derby
        // connection.
        dodajDoBazyDanych(zapytaniaDoSynchronizacji);
    }

    // Executes each collected query against the local Apache Derby database.
    private void dodajDoBazyDanych(List<String> zapytania){
        // Declared outside the loop so the finally block can reach them; both are reassigned on
        // every iteration. If opening a later connection fails, statement still points at the
        // previous, already closed one. Closing an already closed JDBC statement or connection has
        // no effect.
        Connection connection = null;
        Statement statement = null;
        // One Derby connection is opened and closed per query. Each query therefore runs on its
        // own, and a failed query does not stop the ones after it.
        for(String zapytanieSQL: zapytania) {
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

                statement = connection.createStatement();
                // Logs the full SQL text at debug level before running it, so a failing insert can
                // be matched to its statement in the log.
                log.debug("______________Dodaje: " + zapytanieSQL);
                // execute accepts any statement type; its boolean result is ignored, because only
                // the side effect of the insert matters.
                statement.execute(zapytanieSQL);
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                // The statement is closed before its connection. Each close has its own try, so an
                // error closing the statement still lets the connection close.
                try { if (statement != null) statement.close(); } catch (SQLException s) { log.error(s); }
                try { if (connection != null) connection.close(); } catch (SQLException s) { log.error(s); }
            }
        }
    }
}
