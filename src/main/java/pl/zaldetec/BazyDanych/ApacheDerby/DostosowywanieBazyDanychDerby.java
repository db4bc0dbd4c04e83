/*
 * Brings an Apache Derby database to the table and column layout the rest of the program reads.
 * checkTableExistIFNotExistCreate makes sure every table exists with its key column.
 * repairDataBase then adds expected columns, drops obsolete tables and columns, renames a table
 * and a column, changes two column types and seeds a preferences row. Schema changes go through
 * TabelaWBazieDanychDerby and KolumnaWBazieDanychDerby objects built from a name, a type and a
 * table name. The SQL written here is run over connections from DbManager that are held in one
 * shared field and closed in finally blocks, with every exception logged and not rethrown.
 */
package pl.zaldetec.BazyDanych.ApacheDerby;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Keeps one list per table that names the columns it should have, plus one table list. All of them
 * are instance fields that no method ever clears. A second call on the same instance therefore
 * adds the same entries again, and each table or column step is repeated once per earlier call.
 */
public class DostosowywanieBazyDanychDerby {
    private static final Logger log = Logger.getLogger(DostosowywanieBazyDanychDerby.class);
    /**
     * Holds the most recently opened Derby connection. Each method that runs SQL assigns it, uses
     * it and closes it in its own finally block, so no connection outlives the method that opened
     * it.
     */
    private Connection connection = null;

    /**
     * Filled only by checkTableExistIFNotExistCreate, with one entry per table that must exist.
     */
    private ArrayList<TabelaWBazieDanychDerby> tabeleBazyDanych = new ArrayList<>();
    /**
     * Each strukturaTabela_ list holds the columns that one verifyAndRepairTable_ method requires
     * in its table. Every column entry carries its table name, so a list could mix tables, but
     * each method keeps to one table.
     */
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_Akcje = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_AkcjeAlarm = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_AkcjeInneSluzby = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_JednostkaOSP = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_Pojazdy = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_PojazdyParametry = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_Skladki = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_Strazacy = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_StrazacyWymiary = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_Sprzet = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_SprzetParametry = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_Umundurowanie = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_Preferencje = new ArrayList<>();
    /**
     * Unlike the lists around it, this one names PREFERENCJE columns to remove. It is passed to
     * usunKolumnyZeStrukturyTabeli, not to checkStructureOfTable.
     */
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_UsunKolumny_Preferencje = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_Role = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_Zebrania = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_ZebraniaUczestnicy = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_ZebraniaGoscie = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_MojaSluzbaUzytkownicy = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_Dyzury = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_DyzuryDyzurujacy = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_PrzypomnieniaWlasne = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_KartyPracyPojazdy = new ArrayList<>();
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_KartyPracySprzet = new ArrayList<>();

    /**
     * Drop list for LICENCJA. It holds the single entry added by
     * usunKolumneWMijescowosciZTabeliLicencja.
     */
    private ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_UsunKolumne_LICENCJA = new ArrayList<>();

    /**
     * Does nothing. No connection is opened and no list is filled until one of the public methods
     * runs.
     */
    public DostosowywanieBazyDanychDerby() {
    }

    /**
     * Creates each listed table when it is missing. The table is defined here only by its name,
     * key column and key type. repairDataBase adds columns to many of these tables, so it relies
     * on them existing. A table here with no verifyAndRepairTable_ method in this class gets no
     * further columns from this class. The list is an instance field, so a second call on the same
     * object appends all tables again before the loop. UPRAWNIENIA is renamed to ROLE first, so
     * an old database keeps its rows there instead of getting an empty ROLE.
     */
    public void checkTableExistIFNotExistCreate() {
        // Derby identity key definition shared by every table below. The first row gets 1 and each
        // later row gets the next integer. Because it is GENERATED ALWAYS, Derby rejects an INSERT
        // that supplies its own key value, so code inserting into these tables must leave the key
        // column out.
        String typKluczaIntAutoinkrementIdentity = "INTEGER NOT NULL GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1)";
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("AKCJE", "AKCJA_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("AKCJE_ALARM", "ALARM_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("AKCJE_INNE_SLUZBY", "WIERSZ_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("AKCJE_POJAZDY", "AKCJE_POJAZDY_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("AKCJE_SPRZET", "SPRZET_AKCJA_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("AKCJE_SPRZET_RECZNY", "SPRZET_AKCJA_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("AKCJE_UCZESTNICY", "UCZESTNIK_AKCJI_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("ARCHIWUM", "ARCHIWUM_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("CWICZENIA", "CWICZENIE_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("CWICZENIA_POJAZDY", "CWICZENIA_POJAZDY_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("CWICZENIA_SPRZET", "SPRZET_CWICZENIE_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("CWICZENIA_SPRZET_RECZNY", "SPRZET_CWICZENIA_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("CWICZENIA_UCZESTNICY", "UCZESTNIK_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("JEDNOSTKA_OSP", "JEDNOSTKA_ID", typKluczaIntAutoinkrementIdentity));
        // LICENCJA is created with WIERSZ_ID as its key. zmienNazweKolumnyLicencjaIDNaWierszId,
        // run at the end of repairDataBase, renames an older LICENCJA_ID column to the same name
        // so both kinds of database end up alike.
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("LICENCJA", "WIERSZ_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("POJAZDY", "POJAZD_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("POJAZDY_PARAMETRY", "P_PARAMETRY_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("POJAZDY_TERMINY", "TERMIN_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("PREFERENCJE", "PREFERENCJE_ID", typKluczaIntAutoinkrementIdentity));
        // ROLE uses the key name UPRAWNIENIE_ID, not a ROLE-based name. Code that reads ROLE by
        // its key must use this name.
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("ROLE", "UPRAWNIENIE_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("SKLADKI", "SKLADKA_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("SLOWNIK_AKCJE", "SLOWNIK_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("SLOWNIK_CWICZENIA", "SLOWNIK_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("SLOWNIK_POJAZDY", "SLOWNIK_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("SLOWNIK_SPRZET", "SLOWNIK_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("SLOWNIK_STRAZACY", "SLOWNIK_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("SLOWNIK_UMUNDUROWANIE", "SLOWNIK_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("SLOWNIK_WYDARZENIA", "SLOWNIK_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("SLOWNIK_ZAWODY", "SLOWNIK_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("SPRZET", "SPRZET_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("SPRZET_PARAMETRY", "PARAMETR_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("SPRZET_TERMINY", "TERMINY_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("STRAZACY", "STRAZAK_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("STRAZACY_BADANIA", "BADANIA_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("STRAZACY_KONTAKT", "KONTAKT_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("STRAZACY_ODZNACZENIA", "ODZNACZENIE_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("STRAZACY_PRZEBIEGSLUZBY", "SLUZBA_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("STRAZACY_SZKOLENIA", "SZKOLENIE_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("STRAZACY_WYMIARY", "WYMIAR_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("UMUNDUROWANIE", "UMUNDUROWANIE_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("UMUNDUROWANIE_ROZMIAR", "ROZMIAR_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("UMUNDUROWANIE_WLASC", "WLASCICEL_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("WNIOSKI_ODZNACZENIA", "WNIOSEK_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("WYDARZENIA", "WYDARZENIE_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("WYDARZENIA_UCZESTNICY", "UCZESTNIK_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("ZAWODY", "ZAWODY_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("ZAWODY_ZAWODNICY", "ZAWODNIK_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("ZEBRANIA", "ZEBRANIE_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("ZEBRANIA_GOSCIE", "GOSC_ZEBRANIA_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("ZEBRANIA_UCZESTNICY", "UCZESTNIK_ZEBRANIA_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("MOJA_SLUZBA_UZYTKOWNICY", "WIERSZ_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("DYZURY", "WIERSZ_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("DYZURY_DYZURUJACY", "WIERSZ_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("PRZYPOMNIENIA_WLASNE", "WIERSZ_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("KARTY_PRACY_POJAZDY", "WIERSZ_ID", typKluczaIntAutoinkrementIdentity));
        tabeleBazyDanych.add(new TabelaWBazieDanychDerby("KARTY_PRACY_SPRZET", "WIERSZ_ID", typKluczaIntAutoinkrementIdentity));

        zmienNazweTabeliUprawnieniaNaRole();
        // Each table is created with only its key column and no reference to another table, so the
        // order of this list places no constraint on creation. The columns come later, from
        // repairDataBase.
        for(TabelaWBazieDanychDerby dana : tabeleBazyDanych) {
            dana.utworzTabeleJezeliNieIstnieje(false);
        }
    }

    /**
     * Runs every repair step in a fixed order. Later steps rely on earlier ones: the preference
     * row needs the PREFERENCJE columns added first, the UPRAWNIENIA drop follows its rename to
     * ROLE, and the WARTOSC type change follows the verify methods that list WARTOSC. It expects
     * the tables from checkTableExistIFNotExistCreate to exist. Tables that have no verify method
     * here keep only what that method gave them.
     */
    public void repairDataBase() {
        verifyAndRepairTable_Akcje();
        verifyAndRepairTable_AkcjeAlarm();
        verifyAndRepairTable_AkcjeInneSluzby();
        verifyAndRepairTable_Pojazdy();
        verifyAndRepairTable_PojazdyParametry();
        verifyAndRepairTable_JednostkaOSP();
        verifyAndRepairTable_Skladka();
        verifyAndRepairTable_Zebrania();
        verifyAndRepairTable_ZebraniaUczestnicy();
        verifyAndRepairTable_ZebraniaGoscie();
        verifyAndRepairTable_Strazacy();
        verifyAndRepairTable_StrazacyWymiary();
        verifyAndRepairTable_Sprzet();
        verifyAndRepairTable_SprzetParametry();
        verifyAndRepairTable_Umundurowanie();
        verifyAndRepairTable_Preferencje();
        // The rename is repeated so that repairDataBase converts an old UPRAWNIENIA even when it
        // is called without checkTableExistIFNotExistCreate. It must come before
        // verifyAndRepairTable_Role so that the ROLE columns are added to the renamed table.
        zmienNazweTabeliUprawnieniaNaRole();
        verifyAndRepairTable_Role();
        // Drops tables that are no longer in the table list. Each drop is a separate call, so one
        // that does nothing leaves the rest unaffected.
        usunTabele("AKCJE_ZDJECIA");
        usunTabele("CWICZENIA_PLIKI");
        usunTabele("SPRZET_WYCOFANIE");
        usunTabele("SPRZET_WYCOFANY");
        usunTabele("SPRZET_ZDJECIA");
        usunTabele("STRAZACY_ZDJECIA");
        usunTabele("WYDARZENIA_PLIKI");
        usunTabele("ZARZAD_DZIALALNOSC");
        usunTabele("ZARZAD_CZLONKOWIE");
        usunTabele("ZARZAD");
        usunTabele("PREFERENCJE_OLD");
        usunTabele("PREFERENCJE_NOWE");
        usunTabele("STRAZACY_SKLADKI");
        // Comes after the rename to ROLE, so an old UPRAWNIENIA has already had its chance to
        // become ROLE before anything with that name is dropped.
        usunTabele("UPRAWNIENIA");
        usunTabele("STRAZACY_WYPOSAZENIE");
        usunTabele("AKTUALIZACJA");
        usunTabele("USTAWIENIA");
        // Must follow verifyAndRepairTable_Preferencje. Its SELECT filters on NAZWA_UZYTKOWNIKA,
        // and its INSERT writes NAZWA_UZYTKOWNIKA, MOTYW and MODUL_STARTOWY, all of which that
        // method adds. A PREFERENCJE table holding only PREFERENCJE_ID would make both statements
        // fail.
        wypelnijTabelePreferencje();
        // Must follow verifyAndRepairTable_Preferencje, which adds the ten *_KOLUMNY columns; on a
        // table without them each UPDATE fails and is only logged. It runs after
        // wypelnijTabelePreferencje, so a row inserted there gets these values too.
        uzupelnijNoweKolumnyUstawienWyswietlaniaKolumnWTabeliPreferencje();
        // These six tables are checked after the preference steps. They touch different tables
        // from the steps before them, so the position matters only for the order of log output.
        verifyAndRepairTable_MojaSluzbaUzytkownicy();
        verifyAndRepairTable_Dyzury();
        verifyAndRepairTable_DyzuryDyzurujacy();
        verifyAndRepairTable_PrzypomnieniaWlasne();
        verifyAndRepairTable_KartyPracyPojazdy();
        verifyAndRepairTable_KartyPracySprzet();
        // Runs after verifyAndRepairTable_PojazdyParametry and
        // verifyAndRepairTable_SprzetParametry. On a database that lacked WARTOSC, that column has
        // already been added as DOUBLE before the type change is asked for.
        zmienTypKolumn();

        // LICENCJA has no verify method in this class, so these two calls are the only ones here
        // that change its columns.
        usunKolumneWMijescowosciZTabeliLicencja();
        zmienNazweKolumnyLicencjaIDNaWierszId();
    }

    /**
     * Fills the column-layout setting of each of the ten modules, but only in PREFERENCJE rows
     * where that setting is NULL. A value a user has already stored is never overwritten, and a
     * rerun changes no rows. Each value is a run of 0 or 1 flags, each followed by a dash. For
     * example, STRAZACY_KOLUMNY gets 17 flags, which is 34 characters, while ZEBRANIA_KOLUMNY gets
     * 4 flags, which is 8 characters. Both fit the VARCHAR (100) those columns are created with.
     */
    private void uzupelnijNoweKolumnyUstawienWyswietlaniaKolumnWTabeliPreferencje() {
        List<String> zapytania = new ArrayList<>();
        zapytania.add("UPDATE PREFERENCJE SET STRAZACY_KOLUMNY='1-0-1-0-0-1-1-0-1-0-0-0-0-0-0-0-0-' WHERE STRAZACY_KOLUMNY IS NULL");
        zapytania.add("UPDATE PREFERENCJE SET AKCJE_KOLUMNY='1-1-1-0-1-1-1-1-1-1-0-0-0-0-' WHERE AKCJE_KOLUMNY IS NULL");
        zapytania.add("UPDATE PREFERENCJE SET SPRZET_KOLUMNY='1-1-1-0-0-1-0-0-0-0-1-0-' WHERE SPRZET_KOLUMNY IS NULL");
        zapytania.add("UPDATE PREFERENCJE SET ZAWODY_KOLUMNY='1-1-1-0-1-0-0-0-0-0-0-0-0-' WHERE ZAWODY_KOLUMNY IS NULL");
        zapytania.add("UPDATE PREFERENCJE SET POJAZDY_KOLUMNY='1-1-1-0-1-0-1-1-0-0-0-0-' WHERE POJAZDY_KOLUMNY IS NULL");
        zapytania.add("UPDATE PREFERENCJE SET WYDARZENIA_KOLUMNY='1-1-1-1-1-1-1-1-' WHERE WYDARZENIA_KOLUMNY IS NULL");
        zapytania.add("UPDATE PREFERENCJE SET UMUNDUROWANIE_KOLUMNY='1-1-1-1-0-0-0-0-' WHERE UMUNDUROWANIE_KOLUMNY IS NULL");
        zapytania.add("UPDATE PREFERENCJE SET CWICZENIA_KOLUMNY='1-1-0-0-0-0-0-' WHERE CWICZENIA_KOLUMNY IS NULL");
        zapytania.add("UPDATE PREFERENCJE SET DYZURY_KOLUMNY='1-1-0-0-0-0-' WHERE DYZURY_KOLUMNY IS NULL");
        zapytania.add("UPDATE PREFERENCJE SET ZEBRANIA_KOLUMNY='1-1-1-1-' WHERE ZEBRANIA_KOLUMNY IS NULL");

        // Each UPDATE gets its own connection and its own try block. If one statement fails, for
        // example because its column is missing, only that failure is logged and the remaining
        // UPDATEs still run.
        for(String sql : zapytania) {
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                Statement statement = connection.createStatement();
                statement.execute(sql);
            } catch(SQLException s) {
                log.error(s);
            } catch(Exception e) {
                log.error(e);
            } finally {
                try {
                    if(connection != null) {
                        connection.close();
                    }
                } catch(SQLException e) {
                    log.error(e);
                }
            }
        }
    }

    /**
     * The column object carries the old name LICENCJA_ID, and WIERSZ_ID is the new one, matching
     * the key name checkTableExistIFNotExistCreate uses for LICENCJA. A LICENCJA created by that
     * method already has WIERSZ_ID and no LICENCJA_ID.
     */
    private void zmienNazweKolumnyLicencjaIDNaWierszId() {
        KolumnaWBazieDanychDerby kolumnaWBazieDanychDerby = new KolumnaWBazieDanychDerby("LICENCJA_ID", "int", "LICENCJA");
        kolumnaWBazieDanychDerby.zmienNazweKolumny("WIERSZ_ID", false);
    }

    /**
     * Only the table name is supplied. The key name and key type are passed as empty strings
     * because this object is used only to drop the table.
     */
    private void usunTabele(String nazwaTabeli) {
        TabelaWBazieDanychDerby tabelaWBazieDanych = new TabelaWBazieDanychDerby(nazwaTabeli, "", "");
        tabelaWBazieDanych.usunTabele(false);
    }

    /**
     * Called from both public methods. The debug line is written after the call whatever the call
     * did, since its outcome is not checked.
     */
    private void zmienNazweTabeliUprawnieniaNaRole() {
        TabelaWBazieDanychDerby tabelaWBazieDanych = new TabelaWBazieDanychDerby("UPRAWNIENIA", "", "");
        tabelaWBazieDanych.zmienNazweTabeli("ROLE", false);
        log.debug("Zmieniono nazwe tabeli z uprawnienia na role:");
    }

    /**
     * The entry is appended to a field list, so each repairDataBase call on the same instance adds
     * one more WMIEJSCOWOSCI entry. That repeats the drop once for every earlier call.
     */
    private void usunKolumneWMijescowosciZTabeliLicencja() {
        strukturaTabela_UsunKolumne_LICENCJA.add(new KolumnaWBazieDanychDerby("WMIEJSCOWOSCI", "VARCHAR (50)", "LICENCJA"));
        usunKolumnyZeStrukturyTabeli(strukturaTabela_UsunKolumne_LICENCJA);
        log.debug("Usunięte kolumne WMIEJSCOWOSCI");
    }

    /**
     * Lists the AKCJE columns beyond the key, then asks for each to be added. The debug line comes
     * before checkStructureOfTable, so it appears even when an add fails. CZAS_ROZPOCZECIA and
     * CZAS_ZAKONCZENIA are TIMESTAMPs, while CZAS_TRWANIA is kept as text of at most 7 characters.
     */
    private void verifyAndRepairTable_Akcje() {
        strukturaTabela_Akcje.add(new KolumnaWBazieDanychDerby("NUMER_MELDUNKU", "VARCHAR (25)", "AKCJE"));
        strukturaTabela_Akcje.add(new KolumnaWBazieDanychDerby("TEREN_AKCJI", "VARCHAR (40)", "AKCJE"));
        strukturaTabela_Akcje.add(new KolumnaWBazieDanychDerby("OBIEKT", "VARCHAR (100)", "AKCJE"));
        strukturaTabela_Akcje.add(new KolumnaWBazieDanychDerby("WLASCICIEL", "VARCHAR (100)", "AKCJE"));
        strukturaTabela_Akcje.add(new KolumnaWBazieDanychDerby("CZAS_ROZPOCZECIA", "TIMESTAMP", "AKCJE"));
        strukturaTabela_Akcje.add(new KolumnaWBazieDanychDerby("CZAS_ZAKONCZENIA", "TIMESTAMP", "AKCJE"));
        strukturaTabela_Akcje.add(new KolumnaWBazieDanychDerby("CZAS_TRWANIA", "VARCHAR (7)", "AKCJE"));
        log.debug("Zweryfikowno tabele: Akcje");

        checkStructureOfTable(strukturaTabela_Akcje);
    }

    /**
     * Only one column is required here. STRAZAK_ID has the same name as the STRAZACY key, but it
     * is a plain INTEGER and no constraint is declared for it.
     */
    private void verifyAndRepairTable_AkcjeAlarm() {
        strukturaTabela_AkcjeAlarm.add(new KolumnaWBazieDanychDerby("STRAZAK_ID", "INTEGER", "AKCJE_ALARM"));

        checkStructureOfTable(strukturaTabela_AkcjeAlarm);
    }

    /**
     * AKCJA_ID has the same name as the AKCJE key. Like the other *_ID columns added in this
     * class, it is a plain INTEGER with no constraint declared.
     */
    private void verifyAndRepairTable_AkcjeInneSluzby() {
        strukturaTabela_AkcjeInneSluzby.add(new KolumnaWBazieDanychDerby("NAZWA", "VARCHAR (150)", "AKCJE_INNE_SLUZBY"));
        strukturaTabela_AkcjeInneSluzby.add(new KolumnaWBazieDanychDerby("RODZAJ", "VARCHAR (100)", "AKCJE_INNE_SLUZBY"));
        strukturaTabela_AkcjeInneSluzby.add(new KolumnaWBazieDanychDerby("NUMER_OPERACYJNY", "VARCHAR (100)", "AKCJE_INNE_SLUZBY"));
        strukturaTabela_AkcjeInneSluzby.add(new KolumnaWBazieDanychDerby("AKCJA_ID", "INTEGER", "AKCJE_INNE_SLUZBY"));

        checkStructureOfTable(strukturaTabela_AkcjeInneSluzby);
    }

    /**
     * ARCHIWUM carries DEFAULT 'NIE', so an INSERT that leaves it out stores 'NIE'. The same
     * three-character default is used for SPRZET, POJAZDY, UMUNDUROWANIE and DYZURY.
     */
    private void verifyAndRepairTable_Zebrania() {
        strukturaTabela_Zebrania.add(new KolumnaWBazieDanychDerby("NAZWA", "VARCHAR (150)", "ZEBRANIA"));
        strukturaTabela_Zebrania.add(new KolumnaWBazieDanychDerby("RODZAJ", "VARCHAR (100)", "ZEBRANIA"));
        strukturaTabela_Zebrania.add(new KolumnaWBazieDanychDerby("DATA", "DATE", "ZEBRANIA"));
        strukturaTabela_Zebrania.add(new KolumnaWBazieDanychDerby("NOTATKA", "VARCHAR (1000)", "ZEBRANIA"));
        strukturaTabela_Zebrania.add(new KolumnaWBazieDanychDerby("ARCHIWUM", "VARCHAR (3) DEFAULT 'NIE'", "ZEBRANIA"));

        checkStructureOfTable(strukturaTabela_Zebrania);
    }

    /**
     * ZEBRANIE_ID has the same name as the ZEBRANIA key, and ID_UCZESTNIKA is a second integer
     * reference. Only the columns are added here; no constraint is declared.
     */
    private void verifyAndRepairTable_ZebraniaUczestnicy() {
        strukturaTabela_ZebraniaUczestnicy.add(new KolumnaWBazieDanychDerby("ID_UCZESTNIKA", "INTEGER", "ZEBRANIA_UCZESTNICY"));
        strukturaTabela_ZebraniaUczestnicy.add(new KolumnaWBazieDanychDerby("ZEBRANIE_ID", "INTEGER", "ZEBRANIA_UCZESTNICY"));
        strukturaTabela_ZebraniaUczestnicy.add(new KolumnaWBazieDanychDerby("FUNKCJA", "VARCHAR (100)", "ZEBRANIA_UCZESTNICY"));

        checkStructureOfTable(strukturaTabela_ZebraniaUczestnicy);
    }

    /**
     * Mirrors ZEBRANIA_UCZESTNICY. The participant reference is named ID_GOSCIA, and FUNKCJA is
     * VARCHAR (100) in both tables.
     */
    private void verifyAndRepairTable_ZebraniaGoscie() {
        strukturaTabela_ZebraniaGoscie.add(new KolumnaWBazieDanychDerby("ID_GOSCIA", "INTEGER", "ZEBRANIA_GOSCIE"));
        strukturaTabela_ZebraniaGoscie.add(new KolumnaWBazieDanychDerby("ZEBRANIE_ID", "INTEGER", "ZEBRANIA_GOSCIE"));
        strukturaTabela_ZebraniaGoscie.add(new KolumnaWBazieDanychDerby("FUNKCJA", "VARCHAR (100)", "ZEBRANIA_GOSCIE"));

        checkStructureOfTable(strukturaTabela_ZebraniaGoscie);
    }

    /**
     * Adds only DATA_ZALOZENIA. The debug line follows checkStructureOfTable here, whereas
     * verifyAndRepairTable_Akcje logs before it.
     */
    private void verifyAndRepairTable_JednostkaOSP() {
        strukturaTabela_JednostkaOSP.add(new KolumnaWBazieDanychDerby("DATA_ZALOZENIA", "DATE", "JEDNOSTKA_OSP"));

        checkStructureOfTable(strukturaTabela_JednostkaOSP);
        log.debug("Zweryfikowno tabele: Jednostka OSP");
    }

    /**
     * Eight SKLADKI columns. STRAZAK_ID and KSIEGOWY_ID are integers, and ROK is text of at most
     * four characters, not a number.
     */
    private void verifyAndRepairTable_Skladka() {
        strukturaTabela_Skladki.add(new KolumnaWBazieDanychDerby("WYSOKOSC_SKLADKI", "INTEGER", "SKLADKI"));
        strukturaTabela_Skladki.add(new KolumnaWBazieDanychDerby("DATA_OPLACENIA", "DATE", "SKLADKI"));
        strukturaTabela_Skladki.add(new KolumnaWBazieDanychDerby("ROK", "VARCHAR (4)", "SKLADKI"));
        strukturaTabela_Skladki.add(new KolumnaWBazieDanychDerby("KOWTE_OTRZYMAL", "VARCHAR (100)", "SKLADKI"));
        strukturaTabela_Skladki.add(new KolumnaWBazieDanychDerby("STRAZAK_ID", "INTEGER", "SKLADKI"));
        strukturaTabela_Skladki.add(new KolumnaWBazieDanychDerby("RODZAJ", "VARCHAR (100)", "SKLADKI"));
        strukturaTabela_Skladki.add(new KolumnaWBazieDanychDerby("IMIE_NAZWISKO", "VARCHAR (100)", "SKLADKI"));
        strukturaTabela_Skladki.add(new KolumnaWBazieDanychDerby("KSIEGOWY_ID", "INTEGER", "SKLADKI"));

        checkStructureOfTable(strukturaTabela_Skladki);
    }

    /**
     * Only three STRAZACY columns are required here. Any other STRAZACY column beyond the key is
     * left to however the table was first built.
     */
    private void verifyAndRepairTable_Strazacy() {
        strukturaTabela_Strazacy.add(new KolumnaWBazieDanychDerby("RODZAJ", "VARCHAR (60)", "STRAZACY"));
        strukturaTabela_Strazacy.add(new KolumnaWBazieDanychDerby("DRUGIE_IMIE", "VARCHAR (30)", "STRAZACY"));
        strukturaTabela_Strazacy.add(new KolumnaWBazieDanychDerby("NUMER_LEGITYMACJI", "VARCHAR (40)", "STRAZACY"));

        checkStructureOfTable(strukturaTabela_Strazacy);
        log.debug("Zweryfikowno tabele: Strażacy");
    }

    /**
     * The three measurements are stored as VARCHAR (5), so readers get strings and not numbers.
     */
    private void verifyAndRepairTable_StrazacyWymiary() {
        strukturaTabela_StrazacyWymiary.add(new KolumnaWBazieDanychDerby("KROTKI_REKAW", "VARCHAR (5)", "STRAZACY_WYMIARY"));
        strukturaTabela_StrazacyWymiary.add(new KolumnaWBazieDanychDerby("DLUGOSC_PLECOW", "VARCHAR (5)", "STRAZACY_WYMIARY"));
        strukturaTabela_StrazacyWymiary.add(new KolumnaWBazieDanychDerby("OBWOD_BIODER", "VARCHAR (5)", "STRAZACY_WYMIARY"));

        checkStructureOfTable(strukturaTabela_StrazacyWymiary);
    }

    /**
     * Sixteen SPRZET columns. usunNull targets NUMER_INWENTARZOWY, which is listed here, and
     * ARCHIWUM gets the 'NIE' default.
     */
    private void verifyAndRepairTable_Sprzet() {
        strukturaTabela_Sprzet.add(new KolumnaWBazieDanychDerby("NAZWA", "VARCHAR (100)", "SPRZET"));
        strukturaTabela_Sprzet.add(new KolumnaWBazieDanychDerby("PRZEZNACZENIE", "VARCHAR (100)", "SPRZET"));
        strukturaTabela_Sprzet.add(new KolumnaWBazieDanychDerby("MARKA", "VARCHAR (50)", "SPRZET"));
        strukturaTabela_Sprzet.add(new KolumnaWBazieDanychDerby("STAN", "VARCHAR (50)", "SPRZET"));
        strukturaTabela_Sprzet.add(new KolumnaWBazieDanychDerby("ILOSC", "INTEGER", "SPRZET"));
        strukturaTabela_Sprzet.add(new KolumnaWBazieDanychDerby("NR_SERYJNY", "VARCHAR (50)", "SPRZET"));
        strukturaTabela_Sprzet.add(new KolumnaWBazieDanychDerby("CNBOP", "VARCHAR (15)", "SPRZET"));
        strukturaTabela_Sprzet.add(new KolumnaWBazieDanychDerby("HISTORIA_SPRZETU", "VARCHAR (500)", "SPRZET"));
        strukturaTabela_Sprzet.add(new KolumnaWBazieDanychDerby("LOKALIZACJA", "VARCHAR (100)", "SPRZET"));
        strukturaTabela_Sprzet.add(new KolumnaWBazieDanychDerby("RODZAJ", "VARCHAR (50)", "SPRZET"));
        strukturaTabela_Sprzet.add(new KolumnaWBazieDanychDerby("PODRODZAJ", "VARCHAR (50)", "SPRZET"));
        strukturaTabela_Sprzet.add(new KolumnaWBazieDanychDerby("ARCHIWUM", "VARCHAR (3) DEFAULT 'NIE'", "SPRZET"));
        strukturaTabela_Sprzet.add(new KolumnaWBazieDanychDerby("ZRODLO_FINANSOWANIA", "VARCHAR (150)", "SPRZET"));
        strukturaTabela_Sprzet.add(new KolumnaWBazieDanychDerby("DATA_ZAKUPU", "DATE", "SPRZET"));
        strukturaTabela_Sprzet.add(new KolumnaWBazieDanychDerby("NUMER_INWENTARZOWY", "VARCHAR (100)", "SPRZET"));
        strukturaTabela_Sprzet.add(new KolumnaWBazieDanychDerby("IDENTYFIKATOR_LOKALIZACJI", "INTEGER", "SPRZET"));

        checkStructureOfTable(strukturaTabela_Sprzet);
    }

    /**
     * POJ_ZBIORNIKA is a bare DECIMAL, which Derby treats as DECIMAL(5,0). It therefore holds
     * whole numbers up to 99999, and a fraction such as 12.5 is not kept. The five fuel-use
     * columns are DOUBLE.
     */
    private void verifyAndRepairTable_Pojazdy() {
        strukturaTabela_Pojazdy.add(new KolumnaWBazieDanychDerby("NAZWA", "VARCHAR (50)", "POJAZDY"));
        strukturaTabela_Pojazdy.add(new KolumnaWBazieDanychDerby("MARKA", "VARCHAR (40)", "POJAZDY"));
        strukturaTabela_Pojazdy.add(new KolumnaWBazieDanychDerby("TYP", "VARCHAR (40)", "POJAZDY"));
        strukturaTabela_Pojazdy.add(new KolumnaWBazieDanychDerby("KLASA_WAGOWA", "VARCHAR (25)", "POJAZDY"));
        strukturaTabela_Pojazdy.add(new KolumnaWBazieDanychDerby("RODZAJ_POJ_SPEC", "VARCHAR (50)", "POJAZDY"));
        strukturaTabela_Pojazdy.add(new KolumnaWBazieDanychDerby("NR_REJESTRACYJNY", "VARCHAR (10)", "POJAZDY"));
        strukturaTabela_Pojazdy.add(new KolumnaWBazieDanychDerby("NR_OPERACYJNY", "VARCHAR (15)", "POJAZDY"));
        strukturaTabela_Pojazdy.add(new KolumnaWBazieDanychDerby("OBSADA", "INTEGER", "POJAZDY"));
        strukturaTabela_Pojazdy.add(new KolumnaWBazieDanychDerby("RODZAJ_PALIWA", "VARCHAR (15)", "POJAZDY"));
        strukturaTabela_Pojazdy.add(new KolumnaWBazieDanychDerby("POJ_ZBIORNIKA", "DECIMAL", "POJAZDY"));
        strukturaTabela_Pojazdy.add(new KolumnaWBazieDanychDerby("NAPED", "VARCHAR (15)", "POJAZDY"));
        strukturaTabela_Pojazdy.add(new KolumnaWBazieDanychDerby("HISTORIA_POJAZDU", "VARCHAR (1000)", "POJAZDY"));
        strukturaTabela_Pojazdy.add(new KolumnaWBazieDanychDerby("ARCHIWUM", "VARCHAR (3) DEFAULT 'NIE'", "POJAZDY"));
        strukturaTabela_Pojazdy.add(new KolumnaWBazieDanychDerby("ZUZYCIE_NA_100KM", "DOUBLE", "POJAZDY"));
        strukturaTabela_Pojazdy.add(new KolumnaWBazieDanychDerby("ZUZYCIE_NA_1H_POSTOJ", "DOUBLE", "POJAZDY"));
        strukturaTabela_Pojazdy.add(new KolumnaWBazieDanychDerby("ZUZYCIE_NA_1H_OGRZEWANIE", "DOUBLE", "POJAZDY"));
        strukturaTabela_Pojazdy.add(new KolumnaWBazieDanychDerby("ZUZYCIE_NA_1H_AUTOPOMPA", "DOUBLE", "POJAZDY"));
        strukturaTabela_Pojazdy.add(new KolumnaWBazieDanychDerby("ZUZYCIE_NA_ROZRUCH", "DOUBLE", "POJAZDY"));

        checkStructureOfTable(strukturaTabela_Pojazdy);
    }

    /**
     * WARTOSC is listed as DOUBLE. Where it already exists as DECIMAL, zmienTypKolumn converts it
     * later in repairDataBase.
     */
    private void verifyAndRepairTable_PojazdyParametry() {
        strukturaTabela_PojazdyParametry.add(new KolumnaWBazieDanychDerby("POJAZD_ID", "INTEGER", "POJAZDY_PARAMETRY"));
        strukturaTabela_PojazdyParametry.add(new KolumnaWBazieDanychDerby("JEDNOSTKA", "VARCHAR (15)", "POJAZDY_PARAMETRY"));
        strukturaTabela_PojazdyParametry.add(new KolumnaWBazieDanychDerby("RODZAJ", "VARCHAR (40)", "POJAZDY_PARAMETRY"));
        strukturaTabela_PojazdyParametry.add(new KolumnaWBazieDanychDerby("NAZWA", "VARCHAR (50)", "POJAZDY_PARAMETRY"));
        strukturaTabela_PojazdyParametry.add(new KolumnaWBazieDanychDerby("WARTOSC", "DOUBLE", "POJAZDY_PARAMETRY"));

        checkStructureOfTable(strukturaTabela_PojazdyParametry);
    }

    /**
     * Same pattern as POJAZDY_PARAMETRY: SPRZET_ID is the reference and WARTOSC is DOUBLE, with a
     * later conversion from DECIMAL.
     */
    private void verifyAndRepairTable_SprzetParametry() {
        strukturaTabela_SprzetParametry.add(new KolumnaWBazieDanychDerby("SPRZET_ID", "INTEGER", "SPRZET_PARAMETRY"));
        strukturaTabela_SprzetParametry.add(new KolumnaWBazieDanychDerby("NAZWA", "VARCHAR (40)", "SPRZET_PARAMETRY"));
        strukturaTabela_SprzetParametry.add(new KolumnaWBazieDanychDerby("JEDNOSTKA", "VARCHAR (15)", "SPRZET_PARAMETRY"));
        strukturaTabela_SprzetParametry.add(new KolumnaWBazieDanychDerby("RODZAJ", "VARCHAR (40)", "SPRZET_PARAMETRY"));
        strukturaTabela_SprzetParametry.add(new KolumnaWBazieDanychDerby("PODRODZAJ", "VARCHAR (50)", "SPRZET_PARAMETRY"));
        strukturaTabela_SprzetParametry.add(new KolumnaWBazieDanychDerby("WARTOSC", "DOUBLE", "SPRZET_PARAMETRY"));

        checkStructureOfTable(strukturaTabela_SprzetParametry);
        log.debug("Zweryfikowno tabele: Sprzet Parametry");
    }

    /**
     * ILOSC is a bare DECIMAL, so in Derby it is DECIMAL(5,0) and holds only whole numbers, unlike
     * the INTEGER ILOSC in SPRZET.
     */
    private void verifyAndRepairTable_Umundurowanie() {
        strukturaTabela_Umundurowanie.add(new KolumnaWBazieDanychDerby("NAZWA", "VARCHAR (100)", "UMUNDUROWANIE"));
        strukturaTabela_Umundurowanie.add(new KolumnaWBazieDanychDerby("PRZEZNACZENIE", "VARCHAR (50)", "UMUNDUROWANIE"));
        strukturaTabela_Umundurowanie.add(new KolumnaWBazieDanychDerby("RODZAJ", "VARCHAR (40)", "UMUNDUROWANIE"));
        strukturaTabela_Umundurowanie.add(new KolumnaWBazieDanychDerby("DATA_ZAKUPU", "DATE", "UMUNDUROWANIE"));
        strukturaTabela_Umundurowanie.add(new KolumnaWBazieDanychDerby("STAN", "VARCHAR (30)", "UMUNDUROWANIE"));
        strukturaTabela_Umundurowanie.add(new KolumnaWBazieDanychDerby("LOKALIZACJA", "VARCHAR (80)", "UMUNDUROWANIE"));
        strukturaTabela_Umundurowanie.add(new KolumnaWBazieDanychDerby("ILOSC", "DECIMAL", "UMUNDUROWANIE"));
        strukturaTabela_Umundurowanie.add(new KolumnaWBazieDanychDerby("NOTATKA", "VARCHAR (1000)", "UMUNDUROWANIE"));
        strukturaTabela_Umundurowanie.add(new KolumnaWBazieDanychDerby("ARCHIWUM", "VARCHAR (3) DEFAULT 'NIE'", "UMUNDUROWANIE"));
        strukturaTabela_Umundurowanie.add(new KolumnaWBazieDanychDerby("DATA_PRODUKCJI", "DATE", "UMUNDUROWANIE"));
        strukturaTabela_Umundurowanie.add(new KolumnaWBazieDanychDerby("NUMER_INWENTARZOWY", "VARCHAR (100)", "UMUNDUROWANIE"));

        checkStructureOfTable(strukturaTabela_Umundurowanie);
        log.debug("Zweryfikowno tabele: Umundurowanie");
    }

    /**
     * Builds two lists: 30 columns PREFERENCJE must have and 11 it must lose. The adds run first,
     * then the drops. The 15 POKAZ_OKNO_ columns carry DEFAULT TRUE, so the row inserted by
     * wypelnijTabelePreferencje, which leaves them out, gets TRUE in each. The ten *_KOLUMNY
     * columns get no default and start as NULL until
     * uzupelnijNoweKolumnyUstawienWyswietlaniaKolumnWTabeliPreferencje fills them.
     */
    private void verifyAndRepairTable_Preferencje() {
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("NAZWA_UZYTKOWNIKA", "VARCHAR (50)", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("MOTYW", "VARCHAR (40)", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("POKAZ_OKNO_STRAZAKOW_LICZBA", "BOOLEAN DEFAULT TRUE", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("POKAZ_OKNO_AKCJI_LICZBA", "BOOLEAN DEFAULT TRUE", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("POKAZ_OKNO_SPRZET_LICZBA", "BOOLEAN DEFAULT TRUE", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("POKAZ_OKNO_POJAZDY_LICZBA", "BOOLEAN DEFAULT TRUE", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("POKAZ_OKNO_UMUNDUROWANIE_LICZBA", "BOOLEAN DEFAULT TRUE", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("POKAZ_OKNO_ZAWODY_LICZBA", "BOOLEAN DEFAULT TRUE", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("POKAZ_OKNO_WYDARZENIA_LICZBA", "BOOLEAN DEFAULT TRUE", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("POKAZ_OKNO_INNE_DZIALANIA_LICZBA", "BOOLEAN DEFAULT TRUE", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("POKAZ_OKNO_ZEBRANIA_LICZBA", "BOOLEAN DEFAULT TRUE", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("POKAZ_OKNO_AKTYWNOSC_JEDNOSTKI", "BOOLEAN DEFAULT TRUE", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("POKAZ_OKNO_WSTAPIENIA_STRAZAKOW", "BOOLEAN DEFAULT TRUE", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("POKAZ_OKNO_ROCZNICE", "BOOLEAN DEFAULT TRUE", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("POKAZ_OKNO_LICZBA_WPLACONYCH_SKLADEK", "BOOLEAN DEFAULT TRUE", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("POKAZ_OKNO_SUMA_WPLACONYCH_SKLADEK", "BOOLEAN DEFAULT TRUE", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("POKAZ_OKNO_LICZBA_NADANYCH_ODZNACZEN", "BOOLEAN DEFAULT TRUE", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("MODUL_STARTOWY", "VARCHAR (50)", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("ROLA_W_SYSTEMIE", "VARCHAR (100)", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("NAZWA_WLASNA_UZYTKOWNIKA", "VARCHAR (150)", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("STRAZACY_KOLUMNY", "VARCHAR (100)", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("AKCJE_KOLUMNY", "VARCHAR (100)", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("SPRZET_KOLUMNY", "VARCHAR (100)", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("ZAWODY_KOLUMNY", "VARCHAR (100)", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("POJAZDY_KOLUMNY", "VARCHAR (100)", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("WYDARZENIA_KOLUMNY", "VARCHAR (100)", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("UMUNDUROWANIE_KOLUMNY", "VARCHAR (100)", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("CWICZENIA_KOLUMNY", "VARCHAR (100)", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("DYZURY_KOLUMNY", "VARCHAR (100)", "PREFERENCJE"));
        strukturaTabela_Preferencje.add(new KolumnaWBazieDanychDerby("ZEBRANIA_KOLUMNY", "VARCHAR (100)", "PREFERENCJE"));

        // The INTEGER type on these entries describes the columns being removed. The list goes to
        // usunKolumnyZeStrukturyTabeli and is never used to add columns.
        strukturaTabela_UsunKolumny_Preferencje.add(new KolumnaWBazieDanychDerby("CZCIONKA_ZAKLADKI", "INTEGER", "PREFERENCJE"));
        strukturaTabela_UsunKolumny_Preferencje.add(new KolumnaWBazieDanychDerby("CZCIONKA_POLENOTATKI", "INTEGER", "PREFERENCJE"));
        strukturaTabela_UsunKolumny_Preferencje.add(new KolumnaWBazieDanychDerby("CZCIONKA_NAGLOWEKTABEL", "INTEGER", "PREFERENCJE"));
        strukturaTabela_UsunKolumny_Preferencje.add(new KolumnaWBazieDanychDerby("CZCIONKA_WTABELACH", "INTEGER", "PREFERENCJE"));
        strukturaTabela_UsunKolumny_Preferencje.add(new KolumnaWBazieDanychDerby("CZCIONKA_NAGLOWEKTABGLO", "INTEGER", "PREFERENCJE"));
        strukturaTabela_UsunKolumny_Preferencje.add(new KolumnaWBazieDanychDerby("CZCIONKA_WTABGLOWNEJ", "INTEGER", "PREFERENCJE"));
        strukturaTabela_UsunKolumny_Preferencje.add(new KolumnaWBazieDanychDerby("CZCIONKA_PRZYCISKIPANELGLOWNY", "INTEGER", "PREFERENCJE"));
        strukturaTabela_UsunKolumny_Preferencje.add(new KolumnaWBazieDanychDerby("CZCIONKA_PRZYCISKIMODULY", "INTEGER", "PREFERENCJE"));
        strukturaTabela_UsunKolumny_Preferencje.add(new KolumnaWBazieDanychDerby("CZCIONKA_DODAWANIEEDYCKA", "INTEGER", "PREFERENCJE"));
        strukturaTabela_UsunKolumny_Preferencje.add(new KolumnaWBazieDanychDerby("CZCIONKA_PODGLAD", "INTEGER", "PREFERENCJE"));
        strukturaTabela_UsunKolumny_Preferencje.add(new KolumnaWBazieDanychDerby("ID_USTAWIEN_PANELU", "INTEGER", "PREFERENCJE"));

        log.debug("Zweryfikowno tabele: Preferencje 1 na 3");
        checkStructureOfTable(strukturaTabela_Preferencje);
        log.debug("Zweryfikowno tabele: Preferencje 2 na 3");
        usunKolumnyZeStrukturyTabeli(strukturaTabela_UsunKolumny_Preferencje);
        log.debug("Zweryfikowno tabele: Preferencje");
    }

    /**
     * Runs against ROLE after UPRAWNIENIA has been renamed, so renamed tables get the same columns
     * as new ones. There are 19 columns: NAZWA, eight VARCHAR (5) columns and ten VARCHAR (1)
     * columns.
     */
    private void verifyAndRepairTable_Role() {
        strukturaTabela_Role.add(new KolumnaWBazieDanychDerby("NAZWA", "VARCHAR (50)", "ROLE"));
        strukturaTabela_Role.add(new KolumnaWBazieDanychDerby("STRAZACY", "VARCHAR (5)", "ROLE"));
        strukturaTabela_Role.add(new KolumnaWBazieDanychDerby("AKCJE", "VARCHAR (5)", "ROLE"));
        strukturaTabela_Role.add(new KolumnaWBazieDanychDerby("SPRZET", "VARCHAR (5)", "ROLE"));
        strukturaTabela_Role.add(new KolumnaWBazieDanychDerby("POJAZDY", "VARCHAR (5)", "ROLE"));
        strukturaTabela_Role.add(new KolumnaWBazieDanychDerby("WYDARZENIA", "VARCHAR (5)", "ROLE"));
        strukturaTabela_Role.add(new KolumnaWBazieDanychDerby("ZAWODY", "VARCHAR (5)", "ROLE"));
        strukturaTabela_Role.add(new KolumnaWBazieDanychDerby("UMUNDUROWANIE", "VARCHAR (5)", "ROLE"));
        strukturaTabela_Role.add(new KolumnaWBazieDanychDerby("INNEDZIALANIA", "VARCHAR (5)", "ROLE"));
        strukturaTabela_Role.add(new KolumnaWBazieDanychDerby("PRZYPOMNIENIA", "VARCHAR (1)", "ROLE"));
        strukturaTabela_Role.add(new KolumnaWBazieDanychDerby("ARCHIWUM", "VARCHAR (1)", "ROLE"));
        strukturaTabela_Role.add(new KolumnaWBazieDanychDerby("STATYSTYKI", "VARCHAR (1)", "ROLE"));
        strukturaTabela_Role.add(new KolumnaWBazieDanychDerby("JEDNOSTKA", "VARCHAR (1)", "ROLE"));
        strukturaTabela_Role.add(new KolumnaWBazieDanychDerby("USTAWIENIA", "VARCHAR (1)", "ROLE"));
        strukturaTabela_Role.add(new KolumnaWBazieDanychDerby("ODZNACZENIA", "VARCHAR (1)", "ROLE"));
        strukturaTabela_Role.add(new KolumnaWBazieDanychDerby("SKLADKI", "VARCHAR (1)", "ROLE"));
        strukturaTabela_Role.add(new KolumnaWBazieDanychDerby("KREATORTABEL", "VARCHAR (1)", "ROLE"));
        strukturaTabela_Role.add(new KolumnaWBazieDanychDerby("TABLICA", "VARCHAR (1)", "ROLE"));
        strukturaTabela_Role.add(new KolumnaWBazieDanychDerby("ZEBRANIA", "VARCHAR (1)", "ROLE"));

        checkStructureOfTable(strukturaTabela_Role);
        log.debug("Zweryfikowno tabele: Role");
    }

    /**
     * STRAZAK_ID plus three FTP text columns of up to 200 characters each, and a TIMESTAMP for the
     * last change.
     */
    private void verifyAndRepairTable_MojaSluzbaUzytkownicy() {
        strukturaTabela_MojaSluzbaUzytkownicy.add(new KolumnaWBazieDanychDerby("STRAZAK_ID", "INTEGER", "MOJA_SLUZBA_UZYTKOWNICY"));
        strukturaTabela_MojaSluzbaUzytkownicy.add(new KolumnaWBazieDanychDerby("SERWER_FTP", "VARCHAR (200)", "MOJA_SLUZBA_UZYTKOWNICY"));
        strukturaTabela_MojaSluzbaUzytkownicy.add(new KolumnaWBazieDanychDerby("UZYTKOWNIK_FTP", "VARCHAR (200)", "MOJA_SLUZBA_UZYTKOWNICY"));
        strukturaTabela_MojaSluzbaUzytkownicy.add(new KolumnaWBazieDanychDerby("HASLO_FTP", "VARCHAR (200)", "MOJA_SLUZBA_UZYTKOWNICY"));
        strukturaTabela_MojaSluzbaUzytkownicy.add(new KolumnaWBazieDanychDerby("DATA_OSTATNIEJ_MODYFIKACJI", "TIMESTAMP", "MOJA_SLUZBA_UZYTKOWNICY"));

        checkStructureOfTable(strukturaTabela_MojaSluzbaUzytkownicy);
        log.debug("Zweryfikowno tabele: MOJA_SLUZBA_UZYTKOWNICY");
    }

    /**
     * Uses the same time columns as AKCJE. The two TIMESTAMPs are kept beside a CZAS_TRWANIA text
     * of at most 7 characters.
     */
    private void verifyAndRepairTable_Dyzury() {
        strukturaTabela_Dyzury.add(new KolumnaWBazieDanychDerby("NUMER", "VARCHAR (200)", "DYZURY"));
        strukturaTabela_Dyzury.add(new KolumnaWBazieDanychDerby("RODZAJ", "VARCHAR (200)", "DYZURY"));
        strukturaTabela_Dyzury.add(new KolumnaWBazieDanychDerby("CZAS_ROZPOCZECIA", "TIMESTAMP", "DYZURY"));
        strukturaTabela_Dyzury.add(new KolumnaWBazieDanychDerby("CZAS_ZAKONCZENIA", "TIMESTAMP", "DYZURY"));
        strukturaTabela_Dyzury.add(new KolumnaWBazieDanychDerby("CZAS_TRWANIA", "VARCHAR (7)", "DYZURY"));
        strukturaTabela_Dyzury.add(new KolumnaWBazieDanychDerby("OPIS", "VARCHAR (1000)", "DYZURY"));
        strukturaTabela_Dyzury.add(new KolumnaWBazieDanychDerby("ARCHIWUM", "VARCHAR (3) DEFAULT 'NIE'", "DYZURY"));

        checkStructureOfTable(strukturaTabela_Dyzury);
        log.debug("Zweryfikowno tabele: DYZURY");
    }

    /**
     * Links rows by two plain integers, STRAZAK_ID and DYZUR_ID. No constraint is declared for
     * either.
     */
    private void verifyAndRepairTable_DyzuryDyzurujacy() {
        strukturaTabela_DyzuryDyzurujacy.add(new KolumnaWBazieDanychDerby("STRAZAK_ID", "INTEGER", "DYZURY_DYZURUJACY"));
        strukturaTabela_DyzuryDyzurujacy.add(new KolumnaWBazieDanychDerby("DYZUR_ID", "INTEGER", "DYZURY_DYZURUJACY"));
        strukturaTabela_DyzuryDyzurujacy.add(new KolumnaWBazieDanychDerby("UWAGI", "VARCHAR (200)", "DYZURY_DYZURUJACY"));

        checkStructureOfTable(strukturaTabela_DyzuryDyzurujacy);
        log.debug("Zweryfikowno tabele: DYZURY_DYZURUJACY");
    }

    /**
     * Three columns: a TIMESTAMP deadline, its name and a description of up to 2000 characters.
     */
    private void verifyAndRepairTable_PrzypomnieniaWlasne() {
        strukturaTabela_PrzypomnieniaWlasne.add(new KolumnaWBazieDanychDerby("TERMIN", "TIMESTAMP", "PRZYPOMNIENIA_WLASNE"));
        strukturaTabela_PrzypomnieniaWlasne.add(new KolumnaWBazieDanychDerby("NAZWA_TERMINU", "VARCHAR (200)", "PRZYPOMNIENIA_WLASNE"));
        strukturaTabela_PrzypomnieniaWlasne.add(new KolumnaWBazieDanychDerby("OPIS", "VARCHAR (2000)", "PRZYPOMNIENIA_WLASNE"));

        checkStructureOfTable(strukturaTabela_PrzypomnieniaWlasne);
        log.debug("Zweryfikowno tabele: PRZYPOMNIENIA_WLASNE");
    }

    /**
     * Twenty columns. CZAS_PRACY holds up to 8 characters, while the three per-mode times allow 6.
     * Odometer readings and kilometres are INTEGERs, and every fuel amount is DOUBLE.
     */
    private void verifyAndRepairTable_KartyPracyPojazdy() {
        strukturaTabela_KartyPracyPojazdy.add(new KolumnaWBazieDanychDerby("POJAZD_ID", "INTEGER", "KARTY_PRACY_POJAZDY"));
        strukturaTabela_KartyPracyPojazdy.add(new KolumnaWBazieDanychDerby("CZAS_ROZPOCZECIE_PRACY", "TIMESTAMP", "KARTY_PRACY_POJAZDY"));
        strukturaTabela_KartyPracyPojazdy.add(new KolumnaWBazieDanychDerby("CZAS_ZAKONCZENIE_PRACY", "TIMESTAMP", "KARTY_PRACY_POJAZDY"));
        strukturaTabela_KartyPracyPojazdy.add(new KolumnaWBazieDanychDerby("CZAS_PRACY", "VARCHAR (8)", "KARTY_PRACY_POJAZDY"));
        strukturaTabela_KartyPracyPojazdy.add(new KolumnaWBazieDanychDerby("STAN_LICZNIKA_WYJAZD", "INTEGER", "KARTY_PRACY_POJAZDY"));
        strukturaTabela_KartyPracyPojazdy.add(new KolumnaWBazieDanychDerby("STAN_LICZNIKA_POWROT", "INTEGER", "KARTY_PRACY_POJAZDY"));
        strukturaTabela_KartyPracyPojazdy.add(new KolumnaWBazieDanychDerby("LICZBA_KILOMETROW", "INTEGER", "KARTY_PRACY_POJAZDY"));
        strukturaTabela_KartyPracyPojazdy.add(new KolumnaWBazieDanychDerby("ADRES_Z", "VARCHAR (300)", "KARTY_PRACY_POJAZDY"));
        strukturaTabela_KartyPracyPojazdy.add(new KolumnaWBazieDanychDerby("ADRES_DO", "VARCHAR (300)", "KARTY_PRACY_POJAZDY"));
        strukturaTabela_KartyPracyPojazdy.add(new KolumnaWBazieDanychDerby("CEL", "VARCHAR (500)", "KARTY_PRACY_POJAZDY"));
        strukturaTabela_KartyPracyPojazdy.add(new KolumnaWBazieDanychDerby("ZUZYTE_PALIWO_JAZDA", "DOUBLE", "KARTY_PRACY_POJAZDY"));
        strukturaTabela_KartyPracyPojazdy.add(new KolumnaWBazieDanychDerby("ZUZYTE_PALIWO_POSTOJ", "DOUBLE", "KARTY_PRACY_POJAZDY"));
        strukturaTabela_KartyPracyPojazdy.add(new KolumnaWBazieDanychDerby("ZUZYTE_PALIWO_AUTOPOMPA", "DOUBLE", "KARTY_PRACY_POJAZDY"));
        strukturaTabela_KartyPracyPojazdy.add(new KolumnaWBazieDanychDerby("ZUZYTE_PALIWO_OGRZEWANIE", "DOUBLE", "KARTY_PRACY_POJAZDY"));
        strukturaTabela_KartyPracyPojazdy.add(new KolumnaWBazieDanychDerby("ZUZYTE_PALIWO_INNE", "DOUBLE", "KARTY_PRACY_POJAZDY"));
        strukturaTabela_KartyPracyPojazdy.add(new KolumnaWBazieDanychDerby("ZUZYTE_PALIWO_SUMA", "DOUBLE", "KARTY_PRACY_POJAZDY"));
        strukturaTabela_KartyPracyPojazdy.add(new KolumnaWBazieDanychDerby("OPIS", "VARCHAR (2000)", "KARTY_PRACY_POJAZDY"));
        strukturaTabela_KartyPracyPojazdy.add(new KolumnaWBazieDanychDerby("CZAS_PRACY_POSTOJ", "VARCHAR (6)", "KARTY_PRACY_POJAZDY"));
        strukturaTabela_KartyPracyPojazdy.add(new KolumnaWBazieDanychDerby("CZAS_PRACY_AUTOPOMPA", "VARCHAR (6)", "KARTY_PRACY_POJAZDY"));
        strukturaTabela_KartyPracyPojazdy.add(new KolumnaWBazieDanychDerby("CZAS_PRACY_OGRZEWANIE", "VARCHAR (6)", "KARTY_PRACY_POJAZDY"));

        checkStructureOfTable(strukturaTabela_KartyPracyPojazdy);
        log.debug("Zweryfikowno tabele: KARTY_PRACY_POJAZDY");
    }

    /**
     * Eight columns, following the same time and fuel pattern as KARTY_PRACY_POJAZDY but keyed to
     * SPRZET_ID.
     */
    private void verifyAndRepairTable_KartyPracySprzet() {
        strukturaTabela_KartyPracySprzet.add(new KolumnaWBazieDanychDerby("SPRZET_ID", "INTEGER", "KARTY_PRACY_SPRZET"));
        strukturaTabela_KartyPracySprzet.add(new KolumnaWBazieDanychDerby("CZAS_ROZPOCZECIE_PRACY", "TIMESTAMP", "KARTY_PRACY_SPRZET"));
        strukturaTabela_KartyPracySprzet.add(new KolumnaWBazieDanychDerby("CZAS_ZAKONCZENIE_PRACY", "TIMESTAMP", "KARTY_PRACY_SPRZET"));
        strukturaTabela_KartyPracySprzet.add(new KolumnaWBazieDanychDerby("CZAS_PRACY", "VARCHAR (8)", "KARTY_PRACY_SPRZET"));
        strukturaTabela_KartyPracySprzet.add(new KolumnaWBazieDanychDerby("MIEJSCE_UZYCIA", "VARCHAR (500)", "KARTY_PRACY_SPRZET"));
        strukturaTabela_KartyPracySprzet.add(new KolumnaWBazieDanychDerby("ZUZYTE_PALIWO_ROZRUCH", "DOUBLE", "KARTY_PRACY_SPRZET"));
        strukturaTabela_KartyPracySprzet.add(new KolumnaWBazieDanychDerby("ZUZYTE_PALIWO_SUMA", "DOUBLE", "KARTY_PRACY_SPRZET"));
        strukturaTabela_KartyPracySprzet.add(new KolumnaWBazieDanychDerby("OPIS", "VARCHAR (2000)", "KARTY_PRACY_SPRZET"));

        checkStructureOfTable(strukturaTabela_KartyPracySprzet);
        log.debug("Zweryfikowno tabele: KARTY_PRACY_SPRZET");
    }

    /**
     * Changes WARTOSC in SPRZET_PARAMETRY and POJAZDY_PARAMETRY from an older DECIMAL (in Derby,
     * a bare DECIMAL is DECIMAL(5,0)) to the DOUBLE listed in their verify methods.
     */
    private void zmienTypKolumn() {
        // The column object is built with the DOUBLE type from the verify methods, and "DECIMAL"
        // is the type string passed to the change call. The same two steps are then repeated for
        // POJAZDY_PARAMETRY.
        KolumnaWBazieDanychDerby kolumnaWartoscSprzetParametry = new KolumnaWBazieDanychDerby("WARTOSC", "DOUBLE", "SPRZET_PARAMETRY");
        kolumnaWartoscSprzetParametry.zmienTypKolumnyWTabeli("DECIMAL", false);
        KolumnaWBazieDanychDerby kolumnaWartoscPojazdyParametry = new KolumnaWBazieDanychDerby("WARTOSC", "DOUBLE", "POJAZDY_PARAMETRY");
        kolumnaWartoscPojazdyParametry.zmienTypKolumnyWTabeli("DECIMAL", false);
    }

    /**
     * Asks the SPRZET.NUMER_INWENTARZOWY column object to fill its NULL values, passing the empty
     * string as the value.
     */
    private void usunNull() {
        KolumnaWBazieDanychDerby kolumnaWBazieDanych = new KolumnaWBazieDanychDerby("NUMER_INWENTARZOWY", "VARCHAR (100)", "SPRZET");
        kolumnaWBazieDanych.wypelnijKolumneJezeliMaWartoscNull("", false);
    }

    /**
     * Tries every column in the list, even after one fails, and returns false if any add reported
     * false. An empty list returns true. Every caller in this class ignores the result, so a
     * failed add shows up only in whatever the column object logs.
     */
    private boolean checkStructureOfTable(ArrayList<KolumnaWBazieDanychDerby> kolumny) {
        boolean wynik = true;
        for (KolumnaWBazieDanychDerby kolumnaDoSprawdzenia : kolumny) {
            if (! kolumnaDoSprawdzenia.dodajKolumneDoTabeli(false)) {
                wynik = false;
            }
        }
        return wynik;
    }

    /**
     * Calls the drop for each column in turn. The drop's outcome is not checked, so one failed
     * drop does not stop the rest.
     */
    private void usunKolumnyZeStrukturyTabeli(ArrayList<KolumnaWBazieDanychDerby> kolumny) {
        for (KolumnaWBazieDanychDerby kolumnaDoSprawdzenia : kolumny) {
            kolumnaDoSprawdzenia.usunKolumneZTabeli(false);
        }
    }

    /**
     * Makes sure PREFERENCJE has a row for DbManager.USER. The first connection only checks for a
     * row and is closed before the second one inserts. Because of that split, two runs at the same
     * moment could each find no row and each insert one.
     */
    private void wypelnijTabelePreferencje() {
        // true, dopoki nie znaleziono wpisu preferencji dla zalogowanego uzytkownika
        boolean istniejeWpisPreferencje = true;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // The user name is matched exactly or in upper case, since Derby compares strings by
            // case. With USER "admin", rows named "admin" or "ADMIN" count as present, but a row
            // named "Admin" does not.
            String sql = "SELECT *FROM PREFERENCJE WHERE NAZWA_UZYTKOWNIKA=? OR NAZWA_UZYTKOWNIKA=?";
            PreparedStatement statement = connection.prepareStatement(sql);
            statement.setString(1, DbManager.USER);
            statement.setString(2, DbManager.USER.toUpperCase());
            ResultSet rec = statement.executeQuery();

            // One matching row is enough. The count is not checked, so duplicates already in the
            // table are left as they are.
            if (rec.next()) {
                istniejeWpisPreferencje = false;
            }
        } catch(SQLException s) {
            log.error(s);
        } catch(Exception e) {
            log.error(e);
        } finally {
            try {
                if(connection != null) {
                    connection.close();
                }
            } catch(SQLException e) {
                log.error(e);
            }
        }

        if (istniejeWpisPreferencje) {
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                // Stores DbManager.USER exactly as given, not upper-cased. Only the name, theme
                // and start module are written; PREFERENCJE_ID comes from the identity key and
                // every other column takes its default or NULL.
                String sql = "INSERT INTO PREFERENCJE(NAZWA_UZYTKOWNIKA, MOTYW, MODUL_STARTOWY)"
                        + "VALUES(?, 'Motyw_1', 'DASHBOARD')";
                PreparedStatement statement = connection.prepareStatement(sql);
                statement.setString(1, DbManager.USER);
                statement.execute();
            } catch(SQLException s) {
                log.error(s);
            } catch(Exception e) {
                log.error(e);
            } finally {
                try {
                    if(connection != null) {
                        connection.close();
                    }
                } catch(SQLException e) {
                    log.error(e);
                }
            }
        }
    }

    /**
     * Builds one UUID column of VARCHAR(36) for each table name returned by
     * Stale.tabele_w_bazie_apache_derby(). Thirty-six characters is the length of
     * UUID.randomUUID().toString(): 32 hexadecimal digits plus 4 dashes. The adds go through
     * checkStructureOfTable, whose result is ignored here as elsewhere.
     */
    private void dodajKolumneUUIDdoWszystkichTabel() {
        ArrayList<KolumnaWBazieDanychDerby> kolumnyUuidDoDodania = new ArrayList<>();
        for(String nazwaTabeli : Stale.tabele_w_bazie_apache_derby()) {
            KolumnaWBazieDanychDerby kolumnaWBazieDanychDerby = new KolumnaWBazieDanychDerby("UUID", "VARCHAR(36)", nazwaTabeli);
            kolumnyUuidDoDodania.add(kolumnaWBazieDanychDerby);
        }
        checkStructureOfTable(kolumnyUuidDoDodania);
    }

    /**
     * Gives a random UUID to every row whose UUID is NULL, table by table, using the tables and
     * key names from Stale.tabele_i_klucz_glowny_w_bazie_apache_derby(). The SELECT needs the UUID
     * column, so dodajKolumneUUIDdoWszystkichTabel must have run first. A table without it fails
     * its query, is logged, and the loop moves on to the next table.
     */
    private void wypelnijKolumneUUIDWeWszystkichTabelachJezeliNull() {
        for (Map.Entry<String, String> dana : Stale.tabele_i_klucz_glowny_w_bazie_apache_derby().entrySet()) {
            int licznikWypelnien = 0;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                Statement statement = connection.createStatement();

                // The table name is the map key from Stale and is joined directly into the SQL
                // text. Only rows whose UUID is NULL are returned.
                String sql = "SELECT *FROM " + dana.getKey() + " WHERE UUID is null";

                ResultSet resultSet = statement.executeQuery(sql);

                // Nothing from the current row is read. The result set only decides how many fills
                // to ask for, so three NULL rows mean three calls, each with a new UUID and the
                // table's key column name from the map value.
                while (resultSet.next()) {
                    KolumnaWBazieDanychDerby kolumnaWBazieDanychDerby = new KolumnaWBazieDanychDerby("UUID", "VARCHAR(36)", dana.getKey());
                    kolumnaWBazieDanychDerby.wypelnijKolumneDlaPierwszegoWierszaJezeliMaWartoscNull(UUID.randomUUID().toString(), false, dana.getValue());
                    // The counter is logged before it is incremented, so for three rows the log
                    // shows 0, 1 and 2.
                    log.debug("Licznik wypełnien dla tabeli " + dana.getKey() + " = " + licznikWypelnien);
                    licznikWypelnien++;
                }
            } catch(SQLException s) {
                log.error(s);
            } catch(Exception e) {
                log.error(e);
            } finally {
                try {
                    if(connection != null) {
                        connection.close();
                    }
                } catch(SQLException e) {
                    log.error(e);
                }
            }
        }
    }
}
