/*
 * Loads whole Apache Derby tables into JavaFX observable lists of model objects, with one private
 * loader and one public getter per table. A getter runs its loader, which gets a connection from
 * DbManager, selects every column of one table, builds one model object per row by reading columns
 * by name and calling its setters, and appends it to the matching list field; the getter then
 * returns that same field. Date and time text passes through KonwerterDatyICzasu on the way in,
 * and all other values are stored as the JDBC getters return them. Every loader catches and logs
 * its exceptions, so a getter can return fewer rows than the table holds. The lists belong to the
 * instance and no code here clears them.
 */
package pl.zaldetec.Dane;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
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

/**
 * Creating an instance only allocates the empty lists declared below and opens nothing.
 * Connections exist only inside a loader call and are closed before it returns, so an instance can
 * be kept and its getters called much later. The list fields are not static, so two instances each
 * load and hold their own copy of a table, while the logger is shared by all of them.
 */
public class DaneApacheDerby
{
    /**
     * Static and shared by every instance. Loaders send caught exceptions to it at error level,
     * and the AKCJE loader also sends debug lines for NULL time columns; those debug lines appear
     * only when the logging configuration enables debug output for this class.
     */
    private static final Logger log = Logger.getLogger(DaneApacheDerby.class);

    /**
     * Every list field starts as an empty FXCollections array list, and only its own loader writes
     * to it, appending one model per row. The getter returns the field itself, so a TableView or
     * ListChangeListener attached to the returned list sees rows appended by later loads, with one
     * change notification for each add call. Code that edits the returned list edits this field.
     */
    private ObservableList<AkcjaFx> lista_tabela_AKCJE = FXCollections.observableArrayList();
    private ObservableList<AkcjaUczestnikAlarmuFx> lista_tabela_AKCJE_ALARM = FXCollections.observableArrayList();
    private ObservableList<AkcjaInnaSluzbaFx> lista_tabela_AKCJE_INNE_SLUZBY = FXCollections.observableArrayList();
    private ObservableList<AkcjaPojazdFx> lista_tabela_AKCJE_POJAZDY = FXCollections.observableArrayList();
    private ObservableList<AkcjaSprzetSilnikowyFx> lista_tabela_AKCJE_SPRZET = FXCollections.observableArrayList();
    private ObservableList<AkcjaSprzetRecznyFx> lista_tabela_AKCJE_SPRZET_RECZNY = FXCollections.observableArrayList();
    private ObservableList<AkcjaUczestnikFx> lista_tabela_AKCJE_UCZESTNICY = FXCollections.observableArrayList();
    /**
     * Rows of other tables that carry a STRAZAK_ID keep it here as a plain int on their own model.
     * No code in this class joins them to the StrazakFx objects in this list, so any lookup from
     * an id to a firefighter model has to happen in the code that calls the getters.
     */
    private ObservableList<StrazakFx> lista_tabela_STRAZACY = FXCollections.observableArrayList();
    private ObservableList<StrazakBadanieFx> lista_tabela_STRAZACY_BADANIA = FXCollections.observableArrayList();
    private ObservableList<StrazakKontaktFx> lista_tabela_STRAZACY_KONTAKT = FXCollections.observableArrayList();
    private ObservableList<StrazakOdznaczenieFx> lista_tabela_STRAZACY_ODZNACZENIA = FXCollections.observableArrayList();
    private ObservableList<StrazakPrzebiegSluzbyFx> lista_tabela_STRAZACY_PRZEBIEGSLUZBY = FXCollections.observableArrayList();
    private ObservableList<StrazakSzkolenieFx> lista_tabela_STRAZACY_SZKOLENIA = FXCollections.observableArrayList();
    private ObservableList<StrazakWymiaryFx> lista_tabela_STRAZACY_WYMIARY = FXCollections.observableArrayList();
    private ObservableList<SprzetFx> lista_tabela_SPRZET = FXCollections.observableArrayList();
    private ObservableList<SprzetParametrFx> lista_tabela_SPRZET_PARAMETRY = FXCollections.observableArrayList();
    private ObservableList<SprzetTerminFx> lista_tabela_SPRZET_TERMINY = FXCollections.observableArrayList();
    private ObservableList<PojazdFx> lista_tabela_POJAZDY = FXCollections.observableArrayList();
    private ObservableList<PojazdParametrFx> lista_tabela_POJAZDY_PARAMETRY = FXCollections.observableArrayList();
    private ObservableList<PojazdTerminFx> lista_tabela_POJAZDY_TERMINY = FXCollections.observableArrayList();
    private ObservableList<UmundurowanieFx> lista_tabela_UMUNDUROWANIE = FXCollections.observableArrayList();
    private ObservableList<UmundurowanieRozmiarFx> lista_tabela_UMUNDUROWANIE_ROZMIAR = FXCollections.observableArrayList();
    private ObservableList<UmundurowanieWlascicielFx> lista_tabela_UMUNDUROWANIE_WLASC = FXCollections.observableArrayList();
    private ObservableList<WydarzenieFx> lista_tabela_WYDARZENIA = FXCollections.observableArrayList();
    private ObservableList<WydarzenieUczestnikFx> lista_tabela_WYDARZENIA_UCZESTNICY = FXCollections.observableArrayList();
    /**
     * The lists named after CWICZENIA tables hold InneDzialanie model types, so table name, list
     * name and model class do not share one word. Only the body of each loader fixes which table
     * feeds which list and model, and a change to one of the three has to be matched in that
     * loader.
     */
    private ObservableList<InneDzialanieFx> lista_tabela_CWICZENIA = FXCollections.observableArrayList();
    private ObservableList<InneDzialaniePojazdFx> lista_tabela_CWICZENIA_POJAZDY = FXCollections.observableArrayList();
    private ObservableList<InneDzialanieSprzetSilnikowyFx> lista_tabela_CWICZENIA_SPRZET = FXCollections.observableArrayList();
    private ObservableList<InneDzialanieSprzetRecznyFx> lista_tabela_CWICZENIA_SPRZET_RECZNY = FXCollections.observableArrayList();
    private ObservableList<InneDzialanieUczestnikFx> lista_tabela_CWICZENIA_UCZESTNICY = FXCollections.observableArrayList();
    private ObservableList<ZawodyFx> lista_tabela_ZAWODY = FXCollections.observableArrayList();
    private ObservableList<ZawodyZawodnikFx> lista_tabela_ZAWODY_ZAWODNICY = FXCollections.observableArrayList();
    private ObservableList<ZebranieFx> lista_tabela_ZEBRANIA = FXCollections.observableArrayList();
    private ObservableList<ZebranieGoscFx> lista_tabela_ZEBRANIA_GOSCIE = FXCollections.observableArrayList();
    private ObservableList<ZebranieUczestnikFx> lista_tabela_ZEBRANIA_UCZESTNICY = FXCollections.observableArrayList();
    private ObservableList<DyzurFx> lista_tabela_DYZURY = FXCollections.observableArrayList();
    private ObservableList<DyzurUczestnikFx> lista_tabela_DYZURY_DYZURUJACY = FXCollections.observableArrayList();
    /**
     * Eight dictionary lists share the SlownikFx type, and their loaders read the same three
     * columns from eight different SLOWNIK_ tables. Because the element types are identical,
     * handing the wrong one of these lists to a control compiles without complaint; only the field
     * name shows which table it came from.
     */
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_AKCJE = FXCollections.observableArrayList();
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_CWICZENIA = FXCollections.observableArrayList();
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_POJAZDY = FXCollections.observableArrayList();
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_SPRZET = FXCollections.observableArrayList();
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_STRAZACY = FXCollections.observableArrayList();
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_UMUNDUROWANIE = FXCollections.observableArrayList();
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_WYDARZENIA = FXCollections.observableArrayList();
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_ZAWODY = FXCollections.observableArrayList();
    /**
     * The work card lists get their totals from stored columns. Their loaders copy kilometre and
     * fuel sums straight from the table and compute none of them from the other fields.
     */
    private ObservableList<KartaPracyPojazduFx> lista_tabela_KARTY_PRACY_POJAZDY = FXCollections.observableArrayList();
    private ObservableList<KartaPracySprzetuFx> lista_tabela_KARTY_PRACY_SPRZET = FXCollections.observableArrayList();
    private ObservableList<WniosekOOdznaczenieFx> lista_tabela_WNIOSKI_ODZNACZENIA = FXCollections.observableArrayList();
    /**
     * Tables that may hold a single record, such as JEDNOSTKA_OSP, LICENCJA and PREFERENCJE, are
     * still loaded into lists. The list gets as many entries as the table has rows, zero included,
     * and choosing one entry is left to the caller.
     */
    private ObservableList<JednostkaOSPFx> lista_tabela_JEDNOSTKA_OSP = FXCollections.observableArrayList();
    private ObservableList<PrzypomnienieWlasneFx> lista_tabela_PRZYPOMNIENIA_WLASNE = FXCollections.observableArrayList();
    private ObservableList<SkladkaFx> lista_tabela_SKLADKI = FXCollections.observableArrayList();
    private ObservableList<ArchiwumFx> lista_tabela_ARCHIWUM = FXCollections.observableArrayList();
    private ObservableList<LicencjaFx> lista_tabela_LICENCJA = FXCollections.observableArrayList();
    private ObservableList<MojaSluzbaUzytkownikFx> lista_tabela_MOJA_SLUZBA_UZYTKOWNICY = FXCollections.observableArrayList();
    private ObservableList<PreferencjeFx> lista_tabela_PREFERENCJE = FXCollections.observableArrayList();
    private ObservableList<RolaFx> lista_tabela_ROLE = FXCollections.observableArrayList();

    /**
     * Reads every AKCJE row into an AkcjaFx. Most columns are copied straight into setters, and
     * CZAS_ALARMU always goes through the timestamp converter. CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA
     * and CZAS_TRWANIA are tested for NULL first, and their setters are skipped when the column is
     * NULL. This makes AKCJE the only loader here that chooses a branch per column value.
     */
    private void pobierzDane_Tabela_AKCJE()
    {
        // The query has no WHERE clause, so archived rows load along with the rest. It has no
        // ORDER BY, so rows come in whatever order Derby returns them, which SQL does not define.
        // A caller that needs a fixed order must sort the returned list itself. The same holds for
        // every loader below.
        String sql = "SELECT *FROM AKCJE";

        // The connection comes from DbManager with the shared USER and PASS constants. If it
        // fails, one of the catch branches below takes over before a single row has been
        // added. The result set, statement and connection are closed when the try ends.
        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            // The Statement is created without type arguments, so JDBC gives a forward-only,
            // read-only result set and each row is visited once. If next() is false on its first
            // call, the table is empty and the list stays exactly as it was before the call.
            while(resultSet.next())
            {
                AkcjaFx akcja = new AkcjaFx();
                // ResultSet.getInt returns 0 for SQL NULL, so a row whose AKCJA_ID is NULL gets
                // identifier 0 and cannot be told apart from a stored 0. Every getInt, getDouble
                // and getBoolean call in this class maps NULL to 0, 0.0 or false in the same way.
                akcja.setIdentyfikator(resultSet.getInt("AKCJA_ID"));
                akcja.setNazwa(resultSet.getString("NAZWA"));
                akcja.setRodzaj(resultSet.getString("RODZAJ"));
                akcja.setNumerMeldunku(resultSet.getString("NUMER_MELDUNKU"));
                akcja.setNotatka(resultSet.getString("NOTATKA"));
                akcja.setUwagi(resultSet.getString("UWAGI"));
                akcja.setMiejscowosc(resultSet.getString("MIEJSCOWOSC"));
                akcja.setUlica(resultSet.getString("ULICA"));
                akcja.setNumerPosesji(resultSet.getString("NUMER_POSESJI"));
                akcja.setTerenAkcji(resultSet.getString("TEREN_AKCJI"));
                // The column ILOSC_POSZKODOWANYCH feeds setLiczbaPoszkodowanych, and the names
                // differ. A NULL count reaches the model as 0, the same as a recorded zero.
                akcja.setLiczbaPoszkodowanych(resultSet.getInt("ILOSC_POSZKODOWANYCH"));
                // CZAS_ALARMU has no NULL test like the three time columns below it, so it reaches
                // the converter as whatever getString returns, null included. For a row with no
                // alarm time, the value the model holds depends on convertStringToTimestamp.
                akcja.setCzasAlarmu(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ALARMU")));
                akcja.setStatystyka(resultSet.getString("STATYSTYKA"));
                akcja.setArchiwum(resultSet.getString("ARCHIWUM"));
                akcja.setObiekt(resultSet.getString("OBIEKT"));
                akcja.setWlasciciel(resultSet.getString("WLASCICIEL"));

                // getString is called twice on the same column, once for the test and once for the
                // conversion. When the column is NULL the setter is not called, so the model keeps
                // whatever start time its constructor gave it, and one debug line is logged for
                // that row.
                if(resultSet.getString("CZAS_ROZPOCZECIA") == null)
                    log.debug("Czas rozpoczecia null");
                else
                    akcja.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));

                // Same rule as the start time. An action still in progress, with no end time
                // stored, loads with its end field untouched by this loader rather than with a
                // converted null.
                if(resultSet.getString("CZAS_ZAKONCZENIA") == null)
                    log.debug("Czas zakończenia null");
                else
                    akcja.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));

                // CZAS_TRWANIA is stored as the text found in the column, with no parsing. The
                // duration therefore keeps the format used by whatever code wrote the row, and
                // nothing here checks it against the start and end times.
                if(resultSet.getString("CZAS_TRWANIA") == null)
                    log.debug("Czas trwania null");
                else
                    akcja.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));


                // The model is added only after every setter for the row has run. If a read or a
                // conversion throws partway through a row, that row is dropped, the loop stops,
                // and rows added earlier stay. With ten rows and a failure on the fourth, the list
                // gains rows one to three and the error is logged once.
                lista_tabela_AKCJE.add(akcja);
            }
        }
        catch(SQLException s)
        {
            // Any SQLException lands here: a failed connection, a missing table, or a column name
            // that does not exist. It is logged and the method returns normally, so the getter
            // still returns the list. Passing the exception as the only argument to log4j's
            // error(Object) logs it as the message text, without a stack trace.
            log.error(s);
        }
        catch(Exception e)
        {
            // Runtime exceptions, such as one thrown by the date converter or by a setter, end up
            // here and are logged the same way. This clause must stay after the SQLException one:
            // SQLException is a subclass of Exception, and Java rejects a catch for a subclass
            // placed after a catch for its superclass.
            log.error(e);
        }
    }

    /**
     * Loads link rows that pair an AKCJA_ID with a STRAZAK_ID, each row under its own ALARM_ID.
     * Only integers are read, so a NULL in either key loads as 0 rather than as a missing value.
     */
    private void pobierzDane_Tabela_AKCJE_ALARM()
    {
        String sql = "SELECT *FROM AKCJE_ALARM";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                AkcjaUczestnikAlarmuFx akcjaUczestnikAlarmuFx = new AkcjaUczestnikAlarmuFx();
                akcjaUczestnikAlarmuFx.setIdentyfikator(resultSet.getInt("ALARM_ID"));
                akcjaUczestnikAlarmuFx.setIdentyfikatorAkcji(resultSet.getInt("AKCJA_ID"));
                akcjaUczestnikAlarmuFx.setIdentyfikatorUczestnika(resultSet.getInt("STRAZAK_ID"));
                // Only three integer columns are read, so the load can fail only on the
                // connection, the query or a column name. A misspelled column name throws on the
                // very first row, which leaves the list with no new rows at all.
                lista_tabela_AKCJE_ALARM.add(akcjaUczestnikAlarmuFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Each row is keyed by WIERSZ_ID and linked to AKCJE through AKCJA_ID. Its NAZWA, RODZAJ and
     * NUMER_OPERACYJNY text goes to setters whose names differ from the columns: setNazwaSluzby,
     * setRodzajSluzby and setNumerOperacyjnySluzby.
     */
    private void pobierzDane_Tabela_AKCJE_INNE_SLUZBY()
    {
        String sql = "SELECT *FROM AKCJE_INNE_SLUZBY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                AkcjaInnaSluzbaFx akcjaInnaSluzbaFx = new AkcjaInnaSluzbaFx();
                // Key column names vary from table to table: WIERSZ_ID here and in several tables
                // below, and a table-specific name elsewhere. Each loader must spell its own key,
                // and copying one loader to make another needs this name checked.
                akcjaInnaSluzbaFx.setIdentyfikator(resultSet.getInt("WIERSZ_ID"));
                akcjaInnaSluzbaFx.setIdentyfikatorAkcji(resultSet.getInt("AKCJA_ID"));
                akcjaInnaSluzbaFx.setNazwaSluzby(resultSet.getString("NAZWA"));
                akcjaInnaSluzbaFx.setRodzajSluzby(resultSet.getString("RODZAJ"));
                akcjaInnaSluzbaFx.setNumerOperacyjnySluzby(resultSet.getString("NUMER_OPERACYJNY"));
                lista_tabela_AKCJE_INNE_SLUZBY.add(akcjaInnaSluzbaFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Each row ties a POJAZD_ID to an AKCJA_ID, with kilometres read as an int and the fuel figure
     * as text. The local variable's name does not match its AkcjaPojazdFx type; the object built
     * and added is an AkcjaPojazdFx.
     */
    private void pobierzDane_Tabela_AKCJE_POJAZDY()
    {
        String sql = "SELECT *FROM AKCJE_POJAZDY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                AkcjaPojazdFx akcjaInnaSluzba = new AkcjaPojazdFx();
                akcjaInnaSluzba.setIdentyfikator(resultSet.getInt("AKCJE_POJAZDY_ID"));
                akcjaInnaSluzba.setIdentyfikatorPojazdu(resultSet.getInt("POJAZD_ID"));
                akcjaInnaSluzba.setKilometry(resultSet.getInt("LICZBA_KILOMETROW"));
                // ZUZYCIE_PALIWA_OBLICZONE is read with getString and not parsed, so a stored
                // value keeps its exact text, decimal separator included. Any arithmetic on it
                // happens in the model or in callers.
                akcjaInnaSluzba.setZuzytePaliwo(resultSet.getString("ZUZYCIE_PALIWA_OBLICZONE"));
                akcjaInnaSluzba.setUwagi(resultSet.getString("UWAGI"));
                akcjaInnaSluzba.setIdentyfikatorAkcji(resultSet.getInt("AKCJA_ID"));
                lista_tabela_AKCJE_POJAZDY.add(akcjaInnaSluzba);
            }


        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Loads motorised equipment use per action. SPRZET_ID, OBSLUGUJACY_ID and AKCJA_ID are ints,
     * while fuel use and time of use stay as text. A row with no operator recorded in
     * OBSLUGUJACY_ID gets operator id 0.
     */
    private void pobierzDane_Tabela_AKCJE_SPRZET()
    {
        String sql = "SELECT *FROM AKCJE_SPRZET";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                AkcjaSprzetSilnikowyFx akcjaSprzetSilnikowyFx = new AkcjaSprzetSilnikowyFx();
                akcjaSprzetSilnikowyFx.setIdentyfikator(resultSet.getInt("SPRZET_AKCJA_ID"));
                akcjaSprzetSilnikowyFx.setIdentyfikatorSprzetu(resultSet.getInt("SPRZET_ID"));
                akcjaSprzetSilnikowyFx.setIdentyfikatorObslugujacego(resultSet.getInt("OBSLUGUJACY_ID"));
                akcjaSprzetSilnikowyFx.setZuzytePaliwo(resultSet.getString("ZUZYCIE_PALIWA"));
                akcjaSprzetSilnikowyFx.setUwagi(resultSet.getString("UWAGI"));
                akcjaSprzetSilnikowyFx.setIdentyfikatorAkcji(resultSet.getInt("AKCJA_ID"));
                // CZAS_UZYCIA stays as stored text, like the other duration columns in this class,
                // so no time arithmetic happens during loading.
                akcjaSprzetSilnikowyFx.setCzasUzycia(resultSet.getString("CZAS_UZYCIA"));

                lista_tabela_AKCJE_SPRZET.add(akcjaSprzetSilnikowyFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Hand equipment rows carry a piece count in SZTUK instead of fuel and time. A NULL count
     * loads as 0. The key column has the same name, SPRZET_AKCJA_ID, as in AKCJE_SPRZET, but the
     * rows come from a separate table and go to a separate list.
     */
    private void pobierzDane_Tabela_AKCJE_SPRZET_RECZNY()
    {
        String sql = "SELECT *FROM AKCJE_SPRZET_RECZNY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                AkcjaSprzetRecznyFx akcjaSprzetRecznyFx = new AkcjaSprzetRecznyFx();
                akcjaSprzetRecznyFx.setIdentyfikator(resultSet.getInt("SPRZET_AKCJA_ID"));
                akcjaSprzetRecznyFx.setIdentyfikatorSprzetu(resultSet.getInt("SPRZET_ID"));
                akcjaSprzetRecznyFx.setLiczbaSztuk(resultSet.getInt("SZTUK"));
                akcjaSprzetRecznyFx.setUwagi(resultSet.getString("UWAGI"));
                akcjaSprzetRecznyFx.setIdentyfikatorAkcji(resultSet.getInt("AKCJA_ID"));

                lista_tabela_AKCJE_SPRZET_RECZNY.add(akcjaSprzetRecznyFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Participant rows carry their own start and end times, and both go to the timestamp converter
     * without the NULL test used for AKCJE's own times. CZAS_UDZIALU stays text. POJAZD_ID is an
     * int, so a participant with no vehicle recorded gets vehicle id 0.
     */
    private void pobierzDane_Tabela_AKCJE_UCZESTNICY()
    {
        String sql = "SELECT *FROM AKCJE_UCZESTNICY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                AkcjaUczestnikFx akcjaUczestnik = new AkcjaUczestnikFx();
                akcjaUczestnik.setIdentyfikator(resultSet.getInt("UCZESTNIK_AKCJI_ID"));
                akcjaUczestnik.setIdentyfikatorUczestnika(resultSet.getInt("STRAZAK_ID"));
                // If this conversion throws for one participant's stored text, the general catch
                // below ends the whole load, and participants after that row are not added on this
                // call.
                akcjaUczestnik.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));
                akcjaUczestnik.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));
                akcjaUczestnik.setIdentyfikatorPojazdu(resultSet.getInt("POJAZD_ID"));
                akcjaUczestnik.setFunkcja(resultSet.getString("FUNKCJA"));
                akcjaUczestnik.setIdentyfikatorAkcji(resultSet.getInt("AKCJA_ID"));
                akcjaUczestnik.setCzasUdzialu(resultSet.getString("CZAS_UDZIALU"));

                lista_tabela_AKCJE_UCZESTNICY.add(akcjaUczestnik);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Builds one StrazakFx per STRAZACY row. DATA_URODZENIA and DATA_WSTAPIENIA go through
     * convertToLocalDate; every other column apart from the id is copied as text, including values
     * that look numeric.
     */
    private void pobierzDane_Tabela_STRAZACY()
    {
        String sql = "SELECT *FROM STRAZACY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                StrazakFx strazak = new StrazakFx();
                strazak.setIdentyfikator(resultSet.getInt("STRAZAK_ID"));
                strazak.setImie(resultSet.getString("IMIE"));
                strazak.setNazwisko(resultSet.getString("NAZWISKO"));
                strazak.setDataUrodzenia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_URODZENIA")));
                strazak.setDataWstapienia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_WSTAPIENIA")));
                // PESEL is kept as a String, so leading zeros in the stored value survive; reading
                // it as a number would drop them.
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
                // ARCHIWUM is copied as text and nothing here filters on it, so archived and
                // current firefighters come back in the same list. Telling them apart is left to
                // callers.
                strazak.setArchiwum(resultSet.getString("ARCHIWUM"));

                lista_tabela_STRAZACY.add(strazak);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Contact rows link to a firefighter through STRAZAK_ID. Phone numbers, account number,
     * postcode and address all stay text, so their formats pass through unchanged and are not
     * checked here.
     */
    private void pobierzDane_Tabela_STRAZACY_KONTAKT()
    {
        String sql = "SELECT *FROM STRAZACY_KONTAKT";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                StrazakKontaktFx strazakKontakt = new StrazakKontaktFx();

                strazakKontakt.setIdentyfikator(resultSet.getInt("KONTAKT_ID"));
                strazakKontakt.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                strazakKontakt.setNumerKomorkowy1(resultSet.getString("NR_KOM_1"));
                strazakKontakt.setNumerKomorkowy2(resultSet.getString("NR_KOM_2"));
                strazakKontakt.setNumerStacjonarny(resultSet.getString("NR_STAC"));
                strazakKontakt.setAdresEmail(resultSet.getString("EMAIL"));
                strazakKontakt.setNumerKonta(resultSet.getString("NUMERKONTA"));
                strazakKontakt.setUlica(resultSet.getString("ULICA"));
                strazakKontakt.setNumerDomu(resultSet.getString("NUMER_DOMU"));
                strazakKontakt.setMiejscowosc(resultSet.getString("MIEJSCOWOSC"));
                strazakKontakt.setKodPocztowy(resultSet.getString("KOD_POCZTOWY"));

                lista_tabela_STRAZACY_KONTAKT.add(strazakKontakt);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Body measurements are all read with getString, even though they describe sizes. A value such
     * as "172" or "172 cm" loads exactly as stored, and any conversion to a number is left to the
     * code that uses it.
     */
    private void pobierzDane_Tabela_STRAZACY_WYMIARY()
    {
        String sql = "SELECT *FROM STRAZACY_WYMIARY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                StrazakWymiaryFx strazakWymiary = new StrazakWymiaryFx();

                strazakWymiary.setIdentyfikator(resultSet.getInt("WYMIAR_ID"));
                strazakWymiary.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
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

                lista_tabela_STRAZACY_WYMIARY.add(strazakWymiary);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Medical check rows have two dates, DATA_BADANIA and DATA_WAZNOSCI, both converted to
     * LocalDate with no NULL test. The certificate number and the other details stay text.
     */
    private void pobierzDane_Tabela_STRAZACY_BADANIA()
    {
        String sql = "SELECT *FROM STRAZACY_BADANIA";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                StrazakBadanieFx strazakBadanieFx = new StrazakBadanieFx();

                strazakBadanieFx.setIdentyfikator(resultSet.getInt("BADANIA_ID"));
                strazakBadanieFx.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                strazakBadanieFx.setDataBadania(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_BADANIA")));
                strazakBadanieFx.setDataWaznosci(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_WAZNOSCI")));
                strazakBadanieFx.setUwagi(resultSet.getString("UWAGI"));
                strazakBadanieFx.setNumerZaswiadczenia(resultSet.getString("NR_ZASWIADCZENIA"));
                strazakBadanieFx.setNazwa(resultSet.getString("NAZWA"));

                lista_tabela_STRAZACY_BADANIA.add(strazakBadanieFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Decoration rows: DATA_NADANIA is converted to LocalDate, and the certificate number stays
     * text. The STRAZAK_ID link is read after the date, but the read order has no effect on the
     * result.
     */
    private void pobierzDane_Tabela_STRAZACY_ODZNACZENIA()
    {
        String sql = "SELECT *FROM STRAZACY_ODZNACZENIA";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                StrazakOdznaczenieFx strazakOdznaczenie = new StrazakOdznaczenieFx();

                strazakOdznaczenie.setIdentyfikator(resultSet.getInt("ODZNACZENIE_ID"));
                strazakOdznaczenie.setDataNadania(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_NADANIA")));
                strazakOdznaczenie.setNumerLegitymacji(resultSet.getString("NUMER_LEGITYMACJI"));
                strazakOdznaczenie.setUwagi(resultSet.getString("UWAGI"));
                strazakOdznaczenie.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                strazakOdznaczenie.setNazwa(resultSet.getString("NAZWA"));

                lista_tabela_STRAZACY_ODZNACZENIA.add(strazakOdznaczenie);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Training rows convert DATA_ROZPOCZECIA and DATA_ZAKONCZENIA to LocalDate, while
     * DATA_WAZNOSCI goes to setDataWaznosci as raw text. The three date columns of one row
     * therefore reach the model in two different forms.
     */
    private void pobierzDane_Tabela_STRAZACY_SZKOLENIA()
    {
        String sql = "SELECT *FROM STRAZACY_SZKOLENIA";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                StrazakSzkolenieFx strazakSzkolenie = new StrazakSzkolenieFx();

                strazakSzkolenie.setIdentyfikator(resultSet.getInt("SZKOLENIE_ID"));
                strazakSzkolenie.setDataRozpoczecia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_ROZPOCZECIA")));
                strazakSzkolenie.setDataZakonczenia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_ZAKONCZENIA")));
                strazakSzkolenie.setUwagi(resultSet.getString("UWAGI"));
                strazakSzkolenie.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                strazakSzkolenie.setDataWaznosci(resultSet.getString("DATA_WAZNOSCI"));
                strazakSzkolenie.setNumerZaswiadczenia(resultSet.getString("NUMER_ZASWIADCZENIA"));
                strazakSzkolenie.setNazwa(resultSet.getString("NAZWA"));

                lista_tabela_STRAZACY_SZKOLENIA.add(strazakSzkolenie);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Service history rows convert DATA_ROZPOCZECIA to LocalDate but pass DATA_ZAKONCZENIA as raw
     * text, so an open-ended entry with a NULL end reaches the model as null. The RODZAJ column
     * feeds setStanowiskoFunkcja, a setter whose name differs from the column.
     */
    private void pobierzDane_Tabela_STRAZACY_PRZEBIEGSLUZBY()
    {
        String sql = "SELECT *FROM STRAZACY_PRZEBIEGSLUZBY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                StrazakPrzebiegSluzbyFx strazakPrzebiegSluzby = new StrazakPrzebiegSluzbyFx();

                strazakPrzebiegSluzby.setIdentyfikator(resultSet.getInt("SLUZBA_ID"));
                strazakPrzebiegSluzby.setDataRozpoczecia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_ROZPOCZECIA")));
                strazakPrzebiegSluzby.setDataZakonczenia(resultSet.getString("DATA_ZAKONCZENIA"));
                strazakPrzebiegSluzby.setOpis(resultSet.getString("OPIS"));
                strazakPrzebiegSluzby.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                strazakPrzebiegSluzby.setStanowiskoFunkcja(resultSet.getString("RODZAJ"));

                lista_tabela_STRAZACY_PRZEBIEGSLUZBY.add(strazakPrzebiegSluzby);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Equipment rows: ILOSC becomes an int piece count, with NULL read as 0, and DATA_ZAKUPU is
     * converted to LocalDate. The location is stored by its name from LOKALIZACJA, and
     * classification comes from RODZAJ and PODRODZAJ as text.
     */
    private void pobierzDane_Tabela_SPRZET()
    {
        String sql = "SELECT *FROM SPRZET";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                SprzetFx sprzetFx = new SprzetFx();

                sprzetFx.setIdentyfikator(resultSet.getInt("SPRZET_ID"));
                sprzetFx.setNazwa(resultSet.getString("NAZWA"));
                sprzetFx.setPrzeznaczenie(resultSet.getString("PRZEZNACZENIE"));
                sprzetFx.setMarka(resultSet.getString("MARKA"));
                sprzetFx.setStan(resultSet.getString("STAN"));
                sprzetFx.setLiczbaSztuk(resultSet.getInt("ILOSC"));
                sprzetFx.setNumerSeryjny(resultSet.getString("NR_SERYJNY"));
                sprzetFx.setCnbop(resultSet.getString("CNBOP"));
                sprzetFx.setHistoriaSprzetu(resultSet.getString("HISTORIA_SPRZETU"));
                sprzetFx.setLokalizacjaSprzetuNazwa(resultSet.getString("LOKALIZACJA"));
                sprzetFx.setRodzaj(resultSet.getString("RODZAJ"));
                sprzetFx.setPodRodzaj(resultSet.getString("PODRODZAJ"));
                sprzetFx.setArchiwum(resultSet.getString("ARCHIWUM"));
                sprzetFx.setZrodloFinansowania(resultSet.getString("ZRODLO_FINANSOWANIA"));
                // DATA_ZAKUPU is converted without a NULL test, so a piece of equipment with no
                // purchase date recorded depends on what convertToLocalDate returns for null.
                sprzetFx.setDataZakupu(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_ZAKUPU")));
                sprzetFx.setNumerInwentarzowy(resultSet.getString("NUMER_INWENTARZOWY"));

                lista_tabela_SPRZET.add(sprzetFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Parameter rows hang off a SPRZET_ID. WARTOSC is read with getDouble, so a NULL value loads
     * as 0.0, the same as a stored zero. The unit and the two kind columns stay text.
     */
    private void pobierzDane_Tabela_SPRZET_PARAMETRY()
    {
        String sql = "SELECT *FROM SPRZET_PARAMETRY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                SprzetParametrFx sprzetParametrFx = new SprzetParametrFx();

                sprzetParametrFx.setIdentyfikator(resultSet.getInt("PARAMETR_ID"));
                sprzetParametrFx.setIdentyfikatorSprzetu(resultSet.getInt("SPRZET_ID"));
                sprzetParametrFx.setNazwa(resultSet.getString("NAZWA"));
                sprzetParametrFx.setJednostka(resultSet.getString("JEDNOSTKA"));
                sprzetParametrFx.setRodzajParametru(resultSet.getString("RODZAJ"));
                sprzetParametrFx.setPodRodzajParametru(resultSet.getString("PODRODZAJ"));
                sprzetParametrFx.setWartosc(resultSet.getDouble("WARTOSC"));

                lista_tabela_SPRZET_PARAMETRY.add(sprzetParametrFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Deadline rows for equipment: TERMIN goes through the timestamp converter, and
     * PRZYPOMNIENIE_ILEDNI is read as an int number of days. A NULL there loads as 0 days. The
     * PRZYPOMNIENIE column itself stays text.
     */
    private void pobierzDane_Tabela_SPRZET_TERMINY()
    {
        String sql = "SELECT *FROM SPRZET_TERMINY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                SprzetTerminFx sprzetTerminFx = new SprzetTerminFx();

                sprzetTerminFx.setIdentyfikator(resultSet.getInt("TERMINY_ID"));
                sprzetTerminFx.setIdentyfikatorSprzetu(resultSet.getInt("SPRZET_ID"));
                sprzetTerminFx.setPrzypominajNaDniPrzed(resultSet.getInt("PRZYPOMNIENIE_ILEDNI"));
                sprzetTerminFx.setNazwa(resultSet.getString("NAZWA_TERMINU"));
                sprzetTerminFx.setDataTerminu(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("TERMIN")));
                sprzetTerminFx.setPrzypomnienie(resultSet.getString("PRZYPOMNIENIE"));

                lista_tabela_SPRZET_TERMINY.add(sprzetTerminFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Vehicle rows: OBSADA is an int, and the tank capacity and five consumption rates are
     * doubles, each read with a NULL-to-zero result. A vehicle with no rate stored for heating
     * therefore loads with a heating rate of 0.0, not with a missing value.
     */
    private void pobierzDane_Tabela_POJAZDY()
    {
        String sql = "SELECT *FROM POJAZDY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                PojazdFx pojazdFx = new PojazdFx();

                pojazdFx.setIdentyfikator(resultSet.getInt("POJAZD_ID"));
                pojazdFx.setNazwa(resultSet.getString("NAZWA"));
                pojazdFx.setMarka(resultSet.getString("MARKA"));
                pojazdFx.setTyp(resultSet.getString("TYP"));
                pojazdFx.setKlasaWagowa(resultSet.getString("KLASA_WAGOWA"));
                pojazdFx.setRodzajPojazduSpec(resultSet.getString("RODZAJ_POJ_SPEC"));
                pojazdFx.setNumerRejestracyjny(resultSet.getString("NR_REJESTRACYJNY"));
                pojazdFx.setNumerOperacyjny(resultSet.getString("NR_OPERACYJNY"));
                pojazdFx.setObsada(resultSet.getInt("OBSADA"));
                pojazdFx.setRodzajPaliwa(resultSet.getString("RODZAJ_PALIWA"));
                pojazdFx.setPojemnoscZbiornikaPaliwa(resultSet.getDouble("POJ_ZBIORNIKA"));
                pojazdFx.setNaped(resultSet.getString("NAPED"));
                pojazdFx.setHistoriaPojazdu(resultSet.getString("HISTORIA_POJAZDU"));
                pojazdFx.setArchiwum(resultSet.getString("ARCHIWUM"));
                // ZUZYCIE_NA_100KM is copied as a stored rate; nothing here combines it with
                // kilometres or hours. Any fuel figure derived from it is worked out elsewhere.
                pojazdFx.setZuzycieNa100Km(resultSet.getDouble("ZUZYCIE_NA_100KM"));
                pojazdFx.setZuzycieNa1HPostoju(resultSet.getDouble("ZUZYCIE_NA_1H_POSTOJ"));
                pojazdFx.setZuzycieNa1HOgrzewania(resultSet.getDouble("ZUZYCIE_NA_1H_OGRZEWANIE"));
                pojazdFx.setZuzycieNa1HPracyAutopompy(resultSet.getDouble("ZUZYCIE_NA_1H_AUTOPOMPA"));
                pojazdFx.setZuzycieNaRozruch(resultSet.getDouble("ZUZYCIE_NA_ROZRUCH"));

                lista_tabela_POJAZDY.add(pojazdFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Vehicle parameters share their shape with the equipment parameters, but their key column is
     * P_PARAMETRY_ID and they have no sub-kind column. WARTOSC is read as a double here too.
     */
    private void pobierzDane_Tabela_POJAZDY_PARAMETRY()
    {
        String sql = "SELECT *FROM POJAZDY_PARAMETRY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                PojazdParametrFx pojazdParametrFx = new PojazdParametrFx();

                pojazdParametrFx.setIdentyfikator(resultSet.getInt("P_PARAMETRY_ID"));
                pojazdParametrFx.setIdentyfikatorPojazdu(resultSet.getInt("POJAZD_ID"));
                pojazdParametrFx.setJednostka(resultSet.getString("JEDNOSTKA"));
                pojazdParametrFx.setRodzajParametru(resultSet.getString("RODZAJ"));
                pojazdParametrFx.setNazwa(resultSet.getString("NAZWA"));
                pojazdParametrFx.setWartosc(resultSet.getDouble("WARTOSC"));

                lista_tabela_POJAZDY_PARAMETRY.add(pojazdParametrFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Same shape as SPRZET_TERMINY, but the key column is TERMIN_ID here and TERMINY_ID there, and
     * the rows link through POJAZD_ID. TERMIN is converted to a timestamp, and the reminder day
     * count is read as an int.
     */
    private void pobierzDane_Tabela_POJAZDY_TERMINY()
    {
        String sql = "SELECT *FROM POJAZDY_TERMINY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                PojazdTerminFx pojazdTerminFx = new PojazdTerminFx();

                pojazdTerminFx.setIdentyfikator(resultSet.getInt("TERMIN_ID"));
                pojazdTerminFx.setIdentyfikatorPojazdu(resultSet.getInt("POJAZD_ID"));
                pojazdTerminFx.setPrzypominajNaDniPrzed(resultSet.getInt("PRZYPOMNIENIE_ILEDNI"));
                pojazdTerminFx.setNazwa(resultSet.getString("NAZWA_TERMINU"));
                pojazdTerminFx.setDataTerminu(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("TERMIN")));
                pojazdTerminFx.setPrzypomnienie(resultSet.getString("PRZYPOMNIENIE"));

                lista_tabela_POJAZDY_TERMINY.add(pojazdTerminFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Uniform item rows: DATA_ZAKUPU and DATA_PRODUKCJI go through convertToLocalDate, and ILOSC
     * becomes an int count. The location column feeds setLokalizacjaUmundurowania.
     */
    private void pobierzDane_Tabela_UMUNDUROWANIE()
    {
        String sql = "SELECT *FROM UMUNDUROWANIE";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                UmundurowanieFx umundurowanieFx = new UmundurowanieFx();

                umundurowanieFx.setIdentyfikator(resultSet.getInt("UMUNDUROWANIE_ID"));
                umundurowanieFx.setNazwa(resultSet.getString("NAZWA"));
                umundurowanieFx.setPrzeznaczenie(resultSet.getString("PRZEZNACZENIE"));
                umundurowanieFx.setRodzaj(resultSet.getString("RODZAJ"));
                umundurowanieFx.setDataZakupu(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_ZAKUPU")));
                umundurowanieFx.setStan(resultSet.getString("STAN"));
                umundurowanieFx.setLokalizacjaUmundurowania(resultSet.getString("LOKALIZACJA"));
                umundurowanieFx.setLiczbaUmundurowania(resultSet.getInt("ILOSC"));
                umundurowanieFx.setNotatkaOUmundurowaniu(resultSet.getString("NOTATKA"));
                umundurowanieFx.setArchiwum(resultSet.getString("ARCHIWUM"));
                umundurowanieFx.setDataProdukcji(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_PRODUKCJI")));
                umundurowanieFx.setNumerInwentarzowy(resultSet.getString("NUMER_INWENTARZOWY"));

                lista_tabela_UMUNDUROWANIE.add(umundurowanieFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Size rows attach a named dimension to a uniform item through UMUNDUROWANIE_ID. WARTOSC is
     * read with getInt here, whereas the equipment and vehicle parameter loaders read their
     * WARTOSC with getDouble.
     */
    private void pobierzDane_Tabela_UMUNDUROWANIE_ROZMIAR()
    {
        String sql = "SELECT *FROM UMUNDUROWANIE_ROZMIAR";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                UmundurowanieRozmiarFx umundurowanieRozmiarFx = new UmundurowanieRozmiarFx();

                umundurowanieRozmiarFx.setIdentyfikator(resultSet.getInt("ROZMIAR_ID"));
                umundurowanieRozmiarFx.setNazwaWymiaru(resultSet.getString("NAZWA"));
                umundurowanieRozmiarFx.setWartoscWymiaru(resultSet.getInt("WARTOSC"));
                umundurowanieRozmiarFx.setJednostkaWymiaru(resultSet.getString("JEDNOSTKA"));
                umundurowanieRozmiarFx.setRodzajWymiaru(resultSet.getString("RODZAJ"));
                umundurowanieRozmiarFx.setIdentyfikatorUmundurowania(resultSet.getInt("UMUNDUROWANIE_ID"));

                lista_tabela_UMUNDUROWANIE_ROZMIAR.add(umundurowanieRozmiarFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Ownership rows link a STRAZAK_ID to an UMUNDUROWANIE_ID. DATA_PRZYZNANIA is converted to a
     * timestamp for setDataWydania, while DATA_ODEBRANIA is passed as raw text to setDataZwrotuS.
     * The key is read from a column spelled WLASCICEL_ID, exactly as written in the code.
     */
    private void pobierzDane_Tabela_UMUNDUROWANIE_WLASC()
    {
        String sql = "SELECT *FROM UMUNDUROWANIE_WLASC";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                UmundurowanieWlascicielFx umundurowanieWlasciciel = new UmundurowanieWlascicielFx();

                umundurowanieWlasciciel.setIdentyfikator(resultSet.getInt("WLASCICEL_ID"));
                umundurowanieWlasciciel.setIdentyfikatorWlasciciela(resultSet.getInt("STRAZAK_ID"));
                umundurowanieWlasciciel.setUwagi(resultSet.getString("UWAGI"));
                umundurowanieWlasciciel.setIdentyfikatorUmundurowania(resultSet.getInt("UMUNDUROWANIE_ID"));
                umundurowanieWlasciciel.setDataWydania(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("DATA_PRZYZNANIA")));
                umundurowanieWlasciciel.setDataZwrotuS(resultSet.getString("DATA_ODEBRANIA"));

                lista_tabela_UMUNDUROWANIE_WLASC.add(umundurowanieWlasciciel);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Event rows: start and end times are converted to timestamps with no NULL test, and
     * CZAS_TRWANIA stays text. As with AKCJE, no code here checks the duration against the two
     * times.
     */
    private void pobierzDane_Tabela_WYDARZENIA()
    {
        String sql = "SELECT *FROM WYDARZENIA";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                WydarzenieFx wydarzenieFx = new WydarzenieFx();

                wydarzenieFx.setIdentyfikator(resultSet.getInt("WYDARZENIE_ID"));
                wydarzenieFx.setNazwa(resultSet.getString("NAZWA"));
                wydarzenieFx.setRodzaj(resultSet.getString("RODZAJ"));
                wydarzenieFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));
                wydarzenieFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));
                wydarzenieFx.setNotatka(resultSet.getString("NOTATKA"));
                wydarzenieFx.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));
                wydarzenieFx.setArchiwum(resultSet.getString("ARCHIWUM"));

                lista_tabela_WYDARZENIA.add(wydarzenieFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Event participant rows pair a STRAZAK_ID with a WYDARZENIE_ID and a function text. The row
     * key column is UCZESTNIK_ID, a name the CWICZENIA_UCZESTNICY loader also uses.
     */
    private void pobierzDane_Tabela_WYDARZENIA_UCZESTNICY()
    {
        String sql = "SELECT *FROM WYDARZENIA_UCZESTNICY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                WydarzenieUczestnikFx wydarzenieUczestnikFx = new WydarzenieUczestnikFx();

                wydarzenieUczestnikFx.setIdentyfikator(resultSet.getInt("UCZESTNIK_ID"));
                wydarzenieUczestnikFx.setIdentyfikatorUczestnika(resultSet.getInt("STRAZAK_ID"));
                wydarzenieUczestnikFx.setFunkcja(resultSet.getString("FUNKCJA"));
                wydarzenieUczestnikFx.setIdentyfikatorWydarzenia(resultSet.getInt("WYDARZENIE_ID"));

                lista_tabela_WYDARZENIA_UCZESTNICY.add(wydarzenieUczestnikFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * CWICZENIA rows become InneDzialanieFx objects, with CWICZENIE_ID as the key. The time
     * handling is the same as for events: two converted timestamps and the duration copied as
     * text.
     */
    private void pobierzDane_Tabela_CWICZENIA()
    {
        String sql = "SELECT *FROM CWICZENIA";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                InneDzialanieFx inneDzialanieFx = new InneDzialanieFx();

                inneDzialanieFx.setIdentyfikator(resultSet.getInt("CWICZENIE_ID"));
                inneDzialanieFx.setNazwa(resultSet.getString("NAZWA"));
                inneDzialanieFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));
                inneDzialanieFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));
                inneDzialanieFx.setOpis(resultSet.getString("OPIS"));
                inneDzialanieFx.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));
                inneDzialanieFx.setStatystyka(resultSet.getString("STATYSTYKA"));
                inneDzialanieFx.setRodzaj(resultSet.getString("RODZAJ"));
                inneDzialanieFx.setArchiwum(resultSet.getString("ARCHIWUM"));

                lista_tabela_CWICZENIA.add(inneDzialanieFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Vehicle use for CWICZENIA rows: the layout matches AKCJE_POJAZDY, but the key is
     * CWICZENIA_POJAZDY_ID and the parent link is read from CWICZENIE_ID into
     * setIdentyfikatorInnegoDzialania.
     */
    private void pobierzDane_Tabela_CWICZENIA_POJAZDY()
    {
        String sql = "SELECT *FROM CWICZENIA_POJAZDY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                InneDzialaniePojazdFx inneDzialaniePojazdFx = new InneDzialaniePojazdFx();

                inneDzialaniePojazdFx.setIdentyfikator(resultSet.getInt("CWICZENIA_POJAZDY_ID"));
                inneDzialaniePojazdFx.setIdentyfikatorPojazdu(resultSet.getInt("POJAZD_ID"));
                inneDzialaniePojazdFx.setKilometry(resultSet.getInt("LICZBA_KILOMETROW"));
                inneDzialaniePojazdFx.setZuzytePaliwo(resultSet.getString("ZUZYCIE_PALIWA_OBLICZONE"));
                inneDzialaniePojazdFx.setUwagi(resultSet.getString("UWAGI"));
                inneDzialaniePojazdFx.setIdentyfikatorInnegoDzialania(resultSet.getInt("CWICZENIE_ID"));

                lista_tabela_CWICZENIA_POJAZDY.add(inneDzialaniePojazdFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Motorised equipment use for CWICZENIA rows. The key is SPRZET_CWICZENIE_ID, and the parent
     * link is read from a column named CWICZENIA_ID, whereas the vehicle and hand equipment
     * loaders for CWICZENIA read CWICZENIE_ID. Any change to column names must keep each loader
     * matched to its own table.
     */
    private void pobierzDane_Tabela_CWICZENIA_SPRZET()
    {
        String sql = "SELECT *FROM CWICZENIA_SPRZET";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                InneDzialanieSprzetSilnikowyFx inneDzialanieSprzetSilnikowyFx = new InneDzialanieSprzetSilnikowyFx();

                inneDzialanieSprzetSilnikowyFx.setIdentyfikator(resultSet.getInt("SPRZET_CWICZENIE_ID"));
                inneDzialanieSprzetSilnikowyFx.setIdentyfikatorSprzetu(resultSet.getInt("SPRZET_ID"));
                inneDzialanieSprzetSilnikowyFx.setIdentyfikatorObslugujacego(resultSet.getInt("OBSLUGUJACY_ID"));
                inneDzialanieSprzetSilnikowyFx.setZuzytePaliwo(resultSet.getString("ZUZYCIE_PALIWA"));
                inneDzialanieSprzetSilnikowyFx.setUwagi(resultSet.getString("UWAGI"));
                inneDzialanieSprzetSilnikowyFx.setIdentyfikatorInnegoDzialania(resultSet.getInt("CWICZENIA_ID"));
                inneDzialanieSprzetSilnikowyFx.setCzasUzycia(resultSet.getString("CZAS_UZYCIA"));

                lista_tabela_CWICZENIA_SPRZET.add(inneDzialanieSprzetSilnikowyFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Hand equipment use for CWICZENIA rows, keyed by SPRZET_CWICZENIA_ID, with SZTUK as an int
     * count that loads as 0 when NULL. The parent link comes from CWICZENIE_ID.
     */
    private void pobierzDane_Tabela_CWICZENIA_SPRZET_RECZNY()
    {
        String sql = "SELECT *FROM CWICZENIA_SPRZET_RECZNY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                InneDzialanieSprzetRecznyFx inneDzialanieSprzetReczny = new InneDzialanieSprzetRecznyFx();

                inneDzialanieSprzetReczny.setIdentyfikator(resultSet.getInt("SPRZET_CWICZENIA_ID"));
                inneDzialanieSprzetReczny.setIdentyfikatorSprzetu(resultSet.getInt("SPRZET_ID"));
                inneDzialanieSprzetReczny.setLiczbaSztuk(resultSet.getInt("SZTUK"));
                inneDzialanieSprzetReczny.setUwagi(resultSet.getString("UWAGI"));
                inneDzialanieSprzetReczny.setIdentyfikatorInnegoDzialania(resultSet.getInt("CWICZENIE_ID"));

                lista_tabela_CWICZENIA_SPRZET_RECZNY.add(inneDzialanieSprzetReczny);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Participant rows for CWICZENIA: both times go through the timestamp converter, and the
     * duration for setCzasUdzialu comes from the column CZAS_TRWANIA, not from a CZAS_UDZIALU
     * column. The parent link is read from CWICZENIA_ID, and a missing vehicle loads as POJAZD_ID
     * 0.
     */
    private void pobierzDane_Tabela_CWICZENIA_UCZESTNICY()
    {
        String sql = "SELECT *FROM CWICZENIA_UCZESTNICY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                InneDzialanieUczestnikFx inneDzialanieUczestnikFx = new InneDzialanieUczestnikFx();

                inneDzialanieUczestnikFx.setIdentyfikator(resultSet.getInt("UCZESTNIK_ID"));
                inneDzialanieUczestnikFx.setIdentyfikatorUczestnika(resultSet.getInt("STRAZAK_ID"));
                inneDzialanieUczestnikFx.setFunkcja(resultSet.getString("FUNKCJA"));
                inneDzialanieUczestnikFx.setUwagi(resultSet.getString("UWAGI"));
                inneDzialanieUczestnikFx.setIdentyfikatorPojazdu(resultSet.getInt("POJAZD_ID"));
                inneDzialanieUczestnikFx.setIdentyfikatorInnegoDzialania(resultSet.getInt("CWICZENIA_ID"));
                inneDzialanieUczestnikFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));
                inneDzialanieUczestnikFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));
                inneDzialanieUczestnikFx.setCzasUdzialu(resultSet.getString("CZAS_TRWANIA"));

                lista_tabela_CWICZENIA_UCZESTNICY.add(inneDzialanieUczestnikFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Competition rows: ILOSC_PUNKTOW, MIEJSCE and both penalty columns are ints, so an unrecorded
     * placing or penalty loads as 0. The relay and combat times stay text, the two timestamps are
     * converted, and NAZWA feeds setNazwaZawodow.
     */
    private void pobierzDane_Tabela_ZAWODY()
    {
        String sql = "SELECT *FROM ZAWODY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                ZawodyFx zawodyFx = new ZawodyFx();

                zawodyFx.setIdentyfikator(resultSet.getInt("ZAWODY_ID"));
                zawodyFx.setRodzaj(resultSet.getString("RODZAJ"));
                zawodyFx.setGrupa(resultSet.getString("GRUPA"));
                zawodyFx.setSzczebel(resultSet.getString("SZCZEBEL"));
                zawodyFx.setNotatka(resultSet.getString("NOTATKA"));
                zawodyFx.setLiczbaPunktow(resultSet.getInt("ILOSC_PUNKTOW"));
                zawodyFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));
                zawodyFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));
                zawodyFx.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));
                zawodyFx.setMiejscowosc(resultSet.getString("MIEJSCOWOSC"));
                zawodyFx.setNazwaZawodow(resultSet.getString("NAZWA"));
                zawodyFx.setMiejsce(resultSet.getInt("MIEJSCE"));
                zawodyFx.setCzasSztafeta(resultSet.getString("CZAS_SZTAFETA"));
                zawodyFx.setCzasBojowka(resultSet.getString("CZAS_BOJOWKA"));
                zawodyFx.setPunktyKarneSztafeta(resultSet.getInt("PKT_KARNE_SZTAFETA"));
                zawodyFx.setPunktyKarneBojowka(resultSet.getInt("PKT_KARNE_BOJOWKA"));
                zawodyFx.setArchiwum(resultSet.getString("ARCHIWUM"));

                lista_tabela_ZAWODY.add(zawodyFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Competitor rows link a STRAZAK_ID to a ZAWODY_ID and hold two separate function texts, one
     * for the combat run and one for the relay.
     */
    private void pobierzDane_Tabela_ZAWODY_ZAWODNICY()
    {
        String sql = "SELECT *FROM ZAWODY_ZAWODNICY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                ZawodyZawodnikFx zawodyZawodnikFx = new ZawodyZawodnikFx();

                zawodyZawodnikFx.setIdentyfikator(resultSet.getInt("ZAWODNIK_ID"));
                zawodyZawodnikFx.setIdentyfikatorZawodow(resultSet.getInt("ZAWODY_ID"));
                zawodyZawodnikFx.setIdentyfikatorZawodnika(resultSet.getInt("STRAZAK_ID"));
                zawodyZawodnikFx.setFunkcjaBojowka(resultSet.getString("FUNKCJA_BOJOWKA"));
                zawodyZawodnikFx.setFunkcjaSztafeta(resultSet.getString("FUNKCJA_SZTAFETA"));
                zawodyZawodnikFx.setUwagi(resultSet.getString("UWAGI"));

                lista_tabela_ZAWODY_ZAWODNICY.add(zawodyZawodnikFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Meeting rows store DATA as raw text through setData, so unlike most dated tables no
     * conversion runs here, and no date format is needed for the load to succeed.
     */
    private void pobierzDane_Tabela_ZEBRANIA()
    {
        String sql = "SELECT *FROM ZEBRANIA";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                ZebranieFx zebranieFx = new ZebranieFx();

                zebranieFx.setIdentyfikator(resultSet.getInt("ZEBRANIE_ID"));
                zebranieFx.setNazwa(resultSet.getString("NAZWA"));
                zebranieFx.setRodzaj(resultSet.getString("RODZAJ"));
                zebranieFx.setData(resultSet.getString("DATA"));
                zebranieFx.setNotatka(resultSet.getString("NOTATKA"));

                lista_tabela_ZEBRANIA.add(zebranieFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Guest rows take the guest's id from ID_GOSCIA and link to ZEBRANIE_ID. The column is read as
     * an int, so a NULL guest id loads as 0.
     */
    private void pobierzDane_Tabela_ZEBRANIA_GOSCIE()
    {
        String sql = "SELECT *FROM ZEBRANIA_GOSCIE";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                ZebranieGoscFx zebranieGoscFx = new ZebranieGoscFx();

                zebranieGoscFx.setIdentyfikator(resultSet.getInt("GOSC_ZEBRANIA_ID"));
                zebranieGoscFx.setIdentyfikatorGoscia(resultSet.getInt("ID_GOSCIA"));
                zebranieGoscFx.setIdentyfikatorZebrania(resultSet.getInt("ZEBRANIE_ID"));
                zebranieGoscFx.setFunkcja(resultSet.getString("FUNKCJA"));

                lista_tabela_ZEBRANIA_GOSCIE.add(zebranieGoscFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Participant rows for meetings take the participant id from ID_UCZESTNIKA, not STRAZAK_ID,
     * and are otherwise built like the guest rows.
     */
    private void pobierzDane_Tabela_ZEBRANIA_UCZESTNICY()
    {
        String sql = "SELECT *FROM ZEBRANIA_UCZESTNICY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                ZebranieUczestnikFx zebranieUczestnikFx = new ZebranieUczestnikFx();

                zebranieUczestnikFx.setIdentyfikator(resultSet.getInt("UCZESTNIK_ZEBRANIA_ID"));
                zebranieUczestnikFx.setIdentyfikatorUczestnika(resultSet.getInt("ID_UCZESTNIKA"));
                zebranieUczestnikFx.setIdentyfikatorZebrania(resultSet.getInt("ZEBRANIE_ID"));
                zebranieUczestnikFx.setFunkcja(resultSet.getString("FUNKCJA"));

                lista_tabela_ZEBRANIA_UCZESTNICY.add(zebranieUczestnikFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Duty rows are keyed by WIERSZ_ID. Start and end go through the timestamp converter, while
     * NUMER, OPIS and CZAS_TRWANIA stay text.
     */
    private void pobierzDane_Tabela_DYZURY()
    {
        String sql = "SELECT *FROM DYZURY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                DyzurFx dyzurFx = new DyzurFx();

                dyzurFx.setIdentyfikator(resultSet.getInt("WIERSZ_ID"));
                dyzurFx.setRodzaj(resultSet.getString("RODZAJ"));
                dyzurFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIA")));
                dyzurFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIA")));
                dyzurFx.setOpisDyzuru(resultSet.getString("OPIS"));
                dyzurFx.setNumer(resultSet.getString("NUMER"));
                dyzurFx.setCzasTrwania(resultSet.getString("CZAS_TRWANIA"));
                lista_tabela_DYZURY.add(dyzurFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Duty participant rows link STRAZAK_ID to DYZUR_ID, and both are read as ints with NULL
     * loading as 0.
     */
    private void pobierzDane_Tabela_DYZURY_DYZURUJACY()
    {
        String sql = "SELECT *FROM DYZURY_DYZURUJACY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                DyzurUczestnikFx dyzurUczestnikFx = new DyzurUczestnikFx();

                dyzurUczestnikFx.setIdentyfikator(resultSet.getInt("WIERSZ_ID"));
                dyzurUczestnikFx.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                dyzurUczestnikFx.setIdentyfikatorDyzuru(resultSet.getInt("DYZUR_ID"));
                dyzurUczestnikFx.setUwagi(resultSet.getString("UWAGI"));

                lista_tabela_DYZURY_DYZURUJACY.add(dyzurUczestnikFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Dictionary loaders read only SLOWNIK_ID, NAZWA and RODZAJ, so a SLOWNIK_ table may have
     * further columns without breaking the load, but must have these three. A missing one throws
     * on the first row, leaving the list unchanged.
     */
    private void pobierzDane_Tabela_SLOWNIK_AKCJE()
    {
        String sql = "SELECT *FROM SLOWNIK_AKCJE";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                SlownikFx slownikFx = new SlownikFx();

                slownikFx.setIdentyfikator(resultSet.getInt("SLOWNIK_ID"));
                slownikFx.setNazwa(resultSet.getString("NAZWA"));
                slownikFx.setRodzaj(resultSet.getString("RODZAJ"));
                lista_tabela_SLOWNIK_Fx_AKCJE.add(slownikFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Same three columns as SLOWNIK_AKCJE, read from SLOWNIK_CWICZENIA into the CWICZENIA
     * dictionary list.
     */
    private void pobierzDane_Tabela_SLOWNIK_CWICZENIA()
    {
        String sql = "SELECT *FROM SLOWNIK_CWICZENIA";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                SlownikFx slownikFx = new SlownikFx();

                slownikFx.setIdentyfikator(resultSet.getInt("SLOWNIK_ID"));
                slownikFx.setNazwa(resultSet.getString("NAZWA"));
                slownikFx.setRodzaj(resultSet.getString("RODZAJ"));
                lista_tabela_SLOWNIK_Fx_CWICZENIA.add(slownikFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Reads SLOWNIK_POJAZDY into the vehicle dictionary list, with the same column set and the
     * same NULL-to-zero rule for the id.
     */
    private void pobierzDane_Tabela_SLOWNIK_POJAZDY()
    {
        String sql = "SELECT *FROM SLOWNIK_POJAZDY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                SlownikFx slownikFx = new SlownikFx();

                slownikFx.setIdentyfikator(resultSet.getInt("SLOWNIK_ID"));
                slownikFx.setNazwa(resultSet.getString("NAZWA"));
                slownikFx.setRodzaj(resultSet.getString("RODZAJ"));
                lista_tabela_SLOWNIK_Fx_POJAZDY.add(slownikFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Reads SLOWNIK_SPRZET; entries from different RODZAJ values end up mixed in one list, and
     * grouping by kind is left to callers.
     */
    private void pobierzDane_Tabela_SLOWNIK_SPRZET()
    {
        String sql = "SELECT *FROM SLOWNIK_SPRZET";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                SlownikFx slownikFx = new SlownikFx();

                slownikFx.setIdentyfikator(resultSet.getInt("SLOWNIK_ID"));
                slownikFx.setNazwa(resultSet.getString("NAZWA"));
                slownikFx.setRodzaj(resultSet.getString("RODZAJ"));
                lista_tabela_SLOWNIK_Fx_SPRZET.add(slownikFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Reads SLOWNIK_STRAZACY into its own list, separate from the other dictionaries even though
     * every entry is a SlownikFx.
     */
    private void pobierzDane_Tabela_SLOWNIK_STRAZACY()
    {
        String sql = "SELECT *FROM SLOWNIK_STRAZACY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                SlownikFx slownikFx = new SlownikFx();

                slownikFx.setIdentyfikator(resultSet.getInt("SLOWNIK_ID"));
                slownikFx.setNazwa(resultSet.getString("NAZWA"));
                slownikFx.setRodzaj(resultSet.getString("RODZAJ"));
                lista_tabela_SLOWNIK_Fx_STRAZACY.add(slownikFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Reads SLOWNIK_UMUNDUROWANIE with the shared three-column mapping.
     */
    private void pobierzDane_Tabela_SLOWNIK_UMUNDUROWANIE()
    {
        String sql = "SELECT *FROM SLOWNIK_UMUNDUROWANIE";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                SlownikFx slownikFx = new SlownikFx();

                slownikFx.setIdentyfikator(resultSet.getInt("SLOWNIK_ID"));
                slownikFx.setNazwa(resultSet.getString("NAZWA"));
                slownikFx.setRodzaj(resultSet.getString("RODZAJ"));
                lista_tabela_SLOWNIK_Fx_UMUNDUROWANIE.add(slownikFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Reads SLOWNIK_WYDARZENIA with the shared three-column mapping.
     */
    private void pobierzDane_Tabela_SLOWNIK_WYDARZENIA()
    {
        String sql = "SELECT *FROM SLOWNIK_WYDARZENIA";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                SlownikFx slownikFx = new SlownikFx();

                slownikFx.setIdentyfikator(resultSet.getInt("SLOWNIK_ID"));
                slownikFx.setNazwa(resultSet.getString("NAZWA"));
                slownikFx.setRodzaj(resultSet.getString("RODZAJ"));
                lista_tabela_SLOWNIK_Fx_WYDARZENIA.add(slownikFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Reads SLOWNIK_ZAWODY, the last of the dictionary loaders, which differ only in table name
     * and target list.
     */
    private void pobierzDane_Tabela_SLOWNIK_ZAWODY()
    {
        String sql = "SELECT *FROM SLOWNIK_ZAWODY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                SlownikFx slownikFx = new SlownikFx();

                slownikFx.setIdentyfikator(resultSet.getInt("SLOWNIK_ID"));
                slownikFx.setNazwa(resultSet.getString("NAZWA"));
                slownikFx.setRodzaj(resultSet.getString("RODZAJ"));
                lista_tabela_SLOWNIK_Fx_ZAWODY.add(slownikFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Vehicle work card rows: the two odometer readings and LICZBA_KILOMETROW are each read from
     * their own int column, and the kilometres are not computed from the readings. With readings
     * of 1200 and 1250 and a stored LICZBA_KILOMETROW of 40, the model gets 40. The fuel parts and
     * their sum are likewise read as separate doubles.
     */
    private void pobierzDane_Tabela_KARTY_PRACY_POJAZDY()
    {
        String sql = "SELECT *FROM KARTY_PRACY_POJAZDY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                KartaPracyPojazduFx kartaPracyPojazduFx = new KartaPracyPojazduFx();

                kartaPracyPojazduFx.setIdentyfikator(resultSet.getInt("WIERSZ_ID"));
                kartaPracyPojazduFx.setIdentyfikatorPojazdu(resultSet.getInt("POJAZD_ID"));
                kartaPracyPojazduFx.setCzasRozpoczeciePracy(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIE_PRACY")));
                kartaPracyPojazduFx.setCzasZakonczeniePracy(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIE_PRACY")));
                kartaPracyPojazduFx.setCzasPracy(resultSet.getString("CZAS_PRACY"));
                kartaPracyPojazduFx.setStanLicznikaWyjazd(resultSet.getInt("STAN_LICZNIKA_WYJAZD"));
                kartaPracyPojazduFx.setStanLicznikaPowrot(resultSet.getInt("STAN_LICZNIKA_POWROT"));
                // NULL in any of these three int columns loads as 0. A card without a return
                // reading therefore shows 0 for STAN_LICZNIKA_POWROT, not a missing value.
                kartaPracyPojazduFx.setLiczbaKilometrow(resultSet.getInt("LICZBA_KILOMETROW"));
                kartaPracyPojazduFx.setAdresZ(resultSet.getString("ADRES_Z"));
                kartaPracyPojazduFx.setAdresDo(resultSet.getString("ADRES_DO"));
                kartaPracyPojazduFx.setCel(resultSet.getString("CEL"));
                kartaPracyPojazduFx.setZuzytePaliwoJazda(resultSet.getDouble("ZUZYTE_PALIWO_JAZDA"));
                kartaPracyPojazduFx.setZuzytePaliwoPostoj(resultSet.getDouble("ZUZYTE_PALIWO_POSTOJ"));
                kartaPracyPojazduFx.setZuzytePaliwoAutompompa(resultSet.getDouble("ZUZYTE_PALIWO_AUTOPOMPA"));
                kartaPracyPojazduFx.setZuzytePaliwoOgrzewanie(resultSet.getDouble("ZUZYTE_PALIWO_OGRZEWANIE"));
                kartaPracyPojazduFx.setZuzytePaliwoInne(resultSet.getDouble("ZUZYTE_PALIWO_INNE"));
                // ZUZYTE_PALIWO_SUMA is taken as stored. With parts of 3.0, 1.0, 0.5, 0.0 and 0.0
                // and a stored sum of 4.5, the model holds 4.5 from the column, not a sum
                // recomputed here.
                kartaPracyPojazduFx.setZuzytePaliwoSuma(resultSet.getDouble("ZUZYTE_PALIWO_SUMA"));
                kartaPracyPojazduFx.setOpis(resultSet.getString("OPIS"));
                kartaPracyPojazduFx.setCzasPracyPostoj(resultSet.getString("CZAS_PRACY_POSTOJ"));
                kartaPracyPojazduFx.setCzasPracyAutopompa(resultSet.getString("CZAS_PRACY_AUTOPOMPA"));
                kartaPracyPojazduFx.setCzasPracyOgrzewanie(resultSet.getString("CZAS_PRACY_OGRZEWANIE"));

                lista_tabela_KARTY_PRACY_POJAZDY.add(kartaPracyPojazduFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Equipment work card rows convert the two work times to timestamps and read the start-up fuel
     * and the total fuel as separate doubles. As with vehicle cards, the total is the stored
     * column value and is not computed during loading.
     */
    private void pobierzDane_Tabela_KARTY_PRACY_SPRZET()
    {
        String sql = "SELECT *FROM KARTY_PRACY_SPRZET";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                KartaPracySprzetuFx kartaPracySprzetuFx = new KartaPracySprzetuFx();

                kartaPracySprzetuFx.setIdentyfikator(resultSet.getInt("WIERSZ_ID"));
                kartaPracySprzetuFx.setIdentyfikatorSprzetu(resultSet.getInt("SPRZET_ID"));
                kartaPracySprzetuFx.setCzasRozpoczeciePracy(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ROZPOCZECIE_PRACY")));
                kartaPracySprzetuFx.setCzasZakonczeniePracy(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS_ZAKONCZENIE_PRACY")));
                kartaPracySprzetuFx.setCzasPracy(resultSet.getString("CZAS_PRACY"));
                kartaPracySprzetuFx.setMiejsceUzycia(resultSet.getString("MIEJSCE_UZYCIA"));
                kartaPracySprzetuFx.setZuzytePaliwoRozruch(resultSet.getDouble("ZUZYTE_PALIWO_ROZRUCH"));
                kartaPracySprzetuFx.setZuzytePaliwoSuma(resultSet.getDouble("ZUZYTE_PALIWO_SUMA"));
                kartaPracySprzetuFx.setOpis(resultSet.getString("OPIS"));

                lista_tabela_KARTY_PRACY_SPRZET.add(kartaPracySprzetuFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Custom reminder rows keep TERMIN as raw text, while the equipment and vehicle deadline
     * loaders convert their TERMIN columns to timestamps.
     */
    private void pobierzDane_Tabela_PRZYPOMNIENIA_WLASNE()
    {
        String sql = "SELECT *FROM PRZYPOMNIENIA_WLASNE";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                PrzypomnienieWlasneFx przypomnienieWlasneFx = new PrzypomnienieWlasneFx();

                przypomnienieWlasneFx.setIdentyfikator(resultSet.getInt("WIERSZ_ID"));
                przypomnienieWlasneFx.setTermin(resultSet.getString("TERMIN"));
                przypomnienieWlasneFx.setNazwaTerminu(resultSet.getString("NAZWA_TERMINU"));
                przypomnienieWlasneFx.setOpis(resultSet.getString("OPIS"));

                lista_tabela_PRZYPOMNIENIA_WLASNE.add(przypomnienieWlasneFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Fee rows: WYSOKOSC_SKLADKI is read with getInt, so the amount reaches the model as a whole
     * number. ROK and DATA_OPLACENIA stay text. The payer is stored both as STRAZAK_ID and as
     * IMIE_NAZWISKO text, and the receiver as KSIEGOWY_ID; the KOWTE_OTRZYMAL column is read
     * exactly as spelled.
     */
    private void pobierzDane_Tabela_SKLADKI()
    {
        String sql = "SELECT *FROM SKLADKI";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                SkladkaFx skladkaFx = new SkladkaFx();

                skladkaFx.setIdentyfikator(resultSet.getInt("SKLADKA_ID"));
                skladkaFx.setWysokoscSkladki(resultSet.getInt("WYSOKOSC_SKLADKI"));
                skladkaFx.setDataOplacenia(resultSet.getString("DATA_OPLACENIA"));
                skladkaFx.setSkladkaZaRok(resultSet.getString("ROK"));
                skladkaFx.setKwoteOtrzymal(resultSet.getString("KOWTE_OTRZYMAL"));
                skladkaFx.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                skladkaFx.setRodzaj(resultSet.getString("RODZAJ"));
                skladkaFx.setImieINazwisko(resultSet.getString("IMIE_NAZWISKO"));
                skladkaFx.setIdentyfikatorKsiegowego(resultSet.getInt("KSIEGOWY_ID"));

                lista_tabela_SKLADKI.add(skladkaFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Decoration request rows hold a snapshot of the firefighter's rank, function, workplace,
     * address and occupation as text, separate from STRAZACY, so later edits to the firefighter do
     * not change a loaded request. STATUS is read as text.
     */
    private void pobierzDane_Tabela_WNIOSKI_ODZNACZENIA()
    {
        String sql = "SELECT *FROM WNIOSKI_ODZNACZENIA";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                WniosekOOdznaczenieFx wniosekOOdznaczenieFx = new WniosekOOdznaczenieFx();
                wniosekOOdznaczenieFx.setIdentyfikator(resultSet.getInt("WNIOSEK_ID"));
                wniosekOOdznaczenieFx.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                wniosekOOdznaczenieFx.setNazwaOdznaczenia(resultSet.getString("NAZWA_ODZNACZENIA"));
                wniosekOOdznaczenieFx.setObecnyStopien(resultSet.getString("OBECNY_STOPIEN"));
                wniosekOOdznaczenieFx.setObecnaFunkcja(resultSet.getString("OBECNA_FUNKCJA"));
                wniosekOOdznaczenieFx.setObecneMiejscePracy(resultSet.getString("OBECNA_PRACA"));
                wniosekOOdznaczenieFx.setAdres(resultSet.getString("ADRES"));
                wniosekOOdznaczenieFx.setObecnyZawod(resultSet.getString("OBECNY_ZAWOD"));
                wniosekOOdznaczenieFx.setUzasadnienie(resultSet.getString("UZASADNIENIE"));
                // A NULL DATA_WNIOSKU reaches convertToLocalDate as null, which gives 2100-01-01.
                wniosekOOdznaczenieFx.setDataWniosku(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_WNIOSKU")));
                wniosekOOdznaczenieFx.setOdznaczeniaPanstwowe(resultSet.getString("ODZNACZENIA_PANSTWOWE"));
                wniosekOOdznaczenieFx.setOdznaczeniaZOSPRP(resultSet.getString("ODZNACZENIA_ZOSP"));
                wniosekOOdznaczenieFx.setStatus(resultSet.getString("STATUS"));

                lista_tabela_WNIOSKI_ODZNACZENIA.add(wniosekOOdznaczenieFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Unit rows are read entirely as text apart from the id, including the two equivalent rates
     * STAWKA_AKCJE and STAWKA_INNE and the founding date. Rates stored as text keep their exact
     * formatting, and any numeric use parses them elsewhere.
     */
    private void pobierzDane_Tabela_JEDNOSTKA_OSP()
    {
        String sql = "SELECT *FROM JEDNOSTKA_OSP";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                JednostkaOSPFx jednostkaOSPFx = new JednostkaOSPFx();
                jednostkaOSPFx.setIdentyfikator(resultSet.getInt("JEDNOSTKA_ID"));
                jednostkaOSPFx.setNazwaJednostki(resultSet.getString("NAZWA"));
                jednostkaOSPFx.setWojewodztwo(resultSet.getString("WOJEWODZTWO"));
                jednostkaOSPFx.setPowiat(resultSet.getString("POWIAT"));
                jednostkaOSPFx.setGmina(resultSet.getString("GMINA"));
                jednostkaOSPFx.setKodPocztowy(resultSet.getString("KOD_POCZTOWY"));
                jednostkaOSPFx.setUlica(resultSet.getString("ULICA"));
                jednostkaOSPFx.setMiejscowosc(resultSet.getString("MIEJSCOWOSC"));
                jednostkaOSPFx.setNumerPosesji(resultSet.getString("NUMER_POSESJI"));
                jednostkaOSPFx.setAdresEmail(resultSet.getString("EMAIL"));
                jednostkaOSPFx.setStronaInternetowa(resultSet.getString("WWW"));
                jednostkaOSPFx.setKsrg(resultSet.getString("KSRG"));
                jednostkaOSPFx.setNumerRachunkuBankowego(resultSet.getString("NUMER_RACHUNKU"));
                jednostkaOSPFx.setKrs(resultSet.getString("KRS"));
                jednostkaOSPFx.setNip(resultSet.getString("NIP"));
                jednostkaOSPFx.setStawkaEkwiwalentZaAkcje(resultSet.getString("STAWKA_AKCJE"));
                jednostkaOSPFx.setStawkaEkwiwalentZaInneDzialania(resultSet.getString("STAWKA_INNE"));
                jednostkaOSPFx.setDataZalozeniaOSP(resultSet.getString("DATA_ZALOZENIA"));

                lista_tabela_JEDNOSTKA_OSP.add(jednostkaOSPFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Archive rows pair a table name string from NAZWA_TABELI with an integer NUMER_ID. No code
     * here checks that the named table or the row exists. CZAS is converted to a timestamp with no
     * NULL test.
     */
    private void pobierzDane_Tabela_ARCHIWUM()
    {
        String sql = "SELECT *FROM ARCHIWUM";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                ArchiwumFx archiwumFx = new ArchiwumFx();
                archiwumFx.setIdentyfikator(resultSet.getInt("ARCHIWUM_ID"));
                archiwumFx.setNazwaTabeli(resultSet.getString("NAZWA_TABELI"));
                archiwumFx.setIdentyfikatorPozycji(resultSet.getInt("NUMER_ID"));
                archiwumFx.setPowod(resultSet.getString("POWOD"));
                archiwumFx.setUwagi(resultSet.getString("UWAGI"));
                archiwumFx.setCzasArchiwizacji(KonwerterDatyICzasu.convertStringToTimestamp(resultSet.getString("CZAS")));

                lista_tabela_ARCHIWUM.add(archiwumFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Licence rows are read as three text columns plus an id. DATAZAKUPU is passed as raw text to
     * setDataZakupuProgramu without date conversion.
     */
    private void pobierzDane_Tabela_LICENCJA()
    {
        String sql = "SELECT *FROM LICENCJA";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                LicencjaFx licencja = new LicencjaFx();
                licencja.setIdentyfikator(resultSet.getInt("WIERSZ_ID"));
                licencja.setNumerLicencji(resultSet.getString("NUMER_LICENCJI"));
                licencja.setLicencjoBiorca(resultSet.getString("LICENCJOBIORCA"));
                licencja.setDataZakupuProgramu(resultSet.getString("DATAZAKUPU"));

                lista_tabela_LICENCJA.add(licencja);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * User rows link a STRAZAK_ID to FTP server, user and password text and to a modification date
     * kept as text. All four values are copied into the model exactly as stored.
     */
    private void pobierzDane_Tabela_MOJA_SLUZBA_UZYTKOWNICY()
    {
        String sql = "SELECT *FROM MOJA_SLUZBA_UZYTKOWNICY";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                MojaSluzbaUzytkownikFx mojaSluzbaUzytkownikFx = new MojaSluzbaUzytkownikFx();
                mojaSluzbaUzytkownikFx.setIdentyfikator(resultSet.getInt("WIERSZ_ID"));
                mojaSluzbaUzytkownikFx.setIdentyfikatorStrazaka(resultSet.getInt("STRAZAK_ID"));
                mojaSluzbaUzytkownikFx.setSerwerFTP(resultSet.getString("SERWER_FTP"));
                mojaSluzbaUzytkownikFx.setUzytkownikFTP(resultSet.getString("UZYTKOWNIK_FTP"));
                mojaSluzbaUzytkownikFx.setHasloFTP(resultSet.getString("HASLO_FTP"));
                mojaSluzbaUzytkownikFx.setDataOstatniejModyfikacji(resultSet.getString("DATA_OSTATNIEJ_MODYFIKACJI"));

                lista_tabela_MOJA_SLUZBA_UZYTKOWNICY.add(mojaSluzbaUzytkownikFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Role rows keep each module permission as the text stored in its column, from STRAZACY
     * through ZEBRANIA. Nothing here turns these values into booleans, so what a value means is
     * decided by the code that reads the RolaFx. The key comes from UPRAWNIENIE_ID.
     */
    private void pobierzDane_Tabela_ROLE()
    {
        String sql = "SELECT *FROM ROLE";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                RolaFx rolaFx = new RolaFx();

                rolaFx.setIdentyfikator(resultSet.getInt("UPRAWNIENIE_ID"));
                rolaFx.setNazwa(resultSet.getString("NAZWA"));
                rolaFx.setStrazacy(resultSet.getString("STRAZACY"));
                rolaFx.setAkcje(resultSet.getString("AKCJE"));
                rolaFx.setSprzet(resultSet.getString("SPRZET"));
                rolaFx.setPojazdy(resultSet.getString("POJAZDY"));
                rolaFx.setWydarzenia(resultSet.getString("WYDARZENIA"));
                rolaFx.setZawody(resultSet.getString("ZAWODY"));
                rolaFx.setUmundurowanie(resultSet.getString("UMUNDUROWANIE"));
                rolaFx.setInneDzialania(resultSet.getString("INNEDZIALANIA"));
                rolaFx.setPrzypomnienia(resultSet.getString("PRZYPOMNIENIA"));
                rolaFx.setArchiwum(resultSet.getString("ARCHIWUM"));
                rolaFx.setStatystyki(resultSet.getString("STATYSTYKI"));
                rolaFx.setJednostka(resultSet.getString("JEDNOSTKA"));
                rolaFx.setUstawienia(resultSet.getString("USTAWIENIA"));
                rolaFx.setOdznaczenia(resultSet.getString("ODZNACZENIA"));
                rolaFx.setSkladki(resultSet.getString("SKLADKI"));
                rolaFx.setKreatorTabel(resultSet.getString("KREATORTABEL"));
                rolaFx.setTablica(resultSet.getString("TABLICA"));
                rolaFx.setZebrania(resultSet.getString("ZEBRANIA"));

                lista_tabela_ROLE.add(rolaFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Preference rows mix getBoolean flags with text columns. A NULL flag loads as false, so a row
     * with no stored choice for a dashboard window reads as that window switched off. The text
     * columns, the *_KOLUMNY ones included, are copied without parsing.
     */
    private void pobierzDane_Tabela_PREFERENCJE()
    {
        String sql = "SELECT *FROM PREFERENCJE";

        try(Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql))
        {
            while(resultSet.next())
            {
                PreferencjeFx preferencjeFx = new PreferencjeFx();

                preferencjeFx.setIdentyfikator(resultSet.getInt("PREFERENCJE_ID"));
                preferencjeFx.setNazwaUzytkownika(resultSet.getString("NAZWA_UZYTKOWNIKA"));
                preferencjeFx.setMotyw(resultSet.getString("MOTYW"));
                // Each flag column maps one to one onto a setter, so adding a dashboard window
                // needs a matching column, setter and line here, or the new flag keeps its model
                // default.
                preferencjeFx.setFlagaPokazOknoLiczbaStrazakow(resultSet.getBoolean("POKAZ_OKNO_STRAZAKOW_LICZBA"));
                preferencjeFx.setFlagaPokazOknoLiczbaAkcji(resultSet.getBoolean("POKAZ_OKNO_AKCJI_LICZBA"));
                preferencjeFx.setFlagaPokazOknoLiczbaSprzetu(resultSet.getBoolean("POKAZ_OKNO_SPRZET_LICZBA"));
                preferencjeFx.setFlagaPokazOknoLiczbaPojazdow(resultSet.getBoolean("POKAZ_OKNO_POJAZDY_LICZBA"));
                preferencjeFx.setFlagaPokazOknoLiczbaUmundurowania(resultSet.getBoolean("POKAZ_OKNO_UMUNDUROWANIE_LICZBA"));
                preferencjeFx.setFlagaPokazOknoLiczbaZawodow(resultSet.getBoolean("POKAZ_OKNO_ZAWODY_LICZBA"));
                preferencjeFx.setFlagaPokazOknoLiczbaWydarzen(resultSet.getBoolean("POKAZ_OKNO_WYDARZENIA_LICZBA"));
                preferencjeFx.setFlagaPokazOknoLiczbaInnychDzialan(resultSet.getBoolean("POKAZ_OKNO_INNE_DZIALANIA_LICZBA"));
                preferencjeFx.setFlagaPokazOknoLiczbaZebran(resultSet.getBoolean("POKAZ_OKNO_ZEBRANIA_LICZBA"));
                preferencjeFx.setFlagaPokazOknoAktywnoscJednostki(resultSet.getBoolean("POKAZ_OKNO_AKTYWNOSC_JEDNOSTKI"));
                preferencjeFx.setFlagaPokazOknoWstapieniaStrazakow(resultSet.getBoolean("POKAZ_OKNO_WSTAPIENIA_STRAZAKOW"));
                preferencjeFx.setFlagaPokazOknoModulRocznic(resultSet.getBoolean("POKAZ_OKNO_ROCZNICE"));
                preferencjeFx.setFlagaPokazOknoLiczbaWplaconychSkladek(resultSet.getBoolean("POKAZ_OKNO_LICZBA_WPLACONYCH_SKLADEK"));
                preferencjeFx.setFlagaPokazOknoSumaWplaconychSkladek(resultSet.getBoolean("POKAZ_OKNO_SUMA_WPLACONYCH_SKLADEK"));
                preferencjeFx.setFlagaPokazOknoLiczbaNadanychOdznaczen(resultSet.getBoolean("POKAZ_OKNO_LICZBA_NADANYCH_ODZNACZEN"));
                preferencjeFx.setModulStartowy(resultSet.getString("MODUL_STARTOWY"));
                preferencjeFx.setRolaWSystemie(resultSet.getString("ROLA_W_SYSTEMIE"));
                preferencjeFx.setNazwaWlasnaUzytkownika(resultSet.getString("NAZWA_WLASNA_UZYTKOWNIKA"));
                preferencjeFx.setStrazacyKolumny(resultSet.getString("STRAZACY_KOLUMNY"));
                preferencjeFx.setAkcjeKolumny(resultSet.getString("AKCJE_KOLUMNY"));
                preferencjeFx.setSprzetKolumny(resultSet.getString("SPRZET_KOLUMNY"));
                preferencjeFx.setZawodyKolumny(resultSet.getString("ZAWODY_KOLUMNY"));
                preferencjeFx.setPojazdyKolumny(resultSet.getString("POJAZDY_KOLUMNY"));
                preferencjeFx.setWydarzeniaKolumny(resultSet.getString("WYDARZENIA_KOLUMNY"));
                preferencjeFx.setUmundurowanieKolumny(resultSet.getString("UMUNDUROWANIE_KOLUMNY"));
                preferencjeFx.setCwiczeniaKolumny(resultSet.getString("CWICZENIA_KOLUMNY"));
                preferencjeFx.setDyzuryKolumny(resultSet.getString("DYZURY_KOLUMNY"));
                preferencjeFx.setZebraniaKolumny(resultSet.getString("ZEBRANIA_KOLUMNY"));

                lista_tabela_PREFERENCJE.add(preferencjeFx);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch(Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Every call re-runs the loader before returning, so each call costs one new connection and a
     * full read of AKCJE. New rows are appended after any rows already in the field. With a
     * three-row table, the first call on a fresh instance returns three items, and a second call
     * returns six: the first three objects followed by three new ones with the same values.
     */
    public ObservableList<AkcjaFx> getLista_tabela_AKCJE()
    {
        // The loader catches every Exception itself, so none reaches the caller. An empty returned
        // list can mean an empty table or a failed connection, and only the error log tells which.
        pobierzDane_Tabela_AKCJE();
        return lista_tabela_AKCJE;
    }

    public ObservableList<AkcjaUczestnikAlarmuFx> getLista_tabela_AKCJE_ALARM()
    {
        pobierzDane_Tabela_AKCJE_ALARM();
        return lista_tabela_AKCJE_ALARM;
    }

    public ObservableList<AkcjaInnaSluzbaFx> getLista_tabela_AKCJE_INNE_SLUZBY()
    {
        pobierzDane_Tabela_AKCJE_INNE_SLUZBY();
        return lista_tabela_AKCJE_INNE_SLUZBY;
    }

    public ObservableList<AkcjaPojazdFx> getLista_tabela_AKCJE_POJAZDY()
    {
        pobierzDane_Tabela_AKCJE_POJAZDY();
        return lista_tabela_AKCJE_POJAZDY;
    }

    public ObservableList<AkcjaSprzetSilnikowyFx> getLista_tabela_AKCJE_SPRZET()
    {
        pobierzDane_Tabela_AKCJE_SPRZET();
        return lista_tabela_AKCJE_SPRZET;
    }

    public ObservableList<AkcjaSprzetRecznyFx> getLista_tabela_AKCJE_SPRZET_RECZNY()
    {
        pobierzDane_Tabela_AKCJE_SPRZET_RECZNY();
        return lista_tabela_AKCJE_SPRZET_RECZNY;
    }

    public ObservableList<AkcjaUczestnikFx> getLista_tabela_AKCJE_UCZESTNICY()
    {
        pobierzDane_Tabela_AKCJE_UCZESTNICY();
        return lista_tabela_AKCJE_UCZESTNICY;
    }

    /**
     * Returns the same list object on every call, with the rows of this call appended, so a
     * control already bound to it grows without being re-bound.
     */
    public ObservableList<StrazakFx> getLista_tabela_STRAZACY()
    {
        pobierzDane_Tabela_STRAZACY();
        return lista_tabela_STRAZACY;
    }

    public ObservableList<StrazakBadanieFx> getLista_tabela_STRAZACY_BADANIA()
    {
        pobierzDane_Tabela_STRAZACY_BADANIA();
        return lista_tabela_STRAZACY_BADANIA;
    }

    public ObservableList<StrazakKontaktFx> getLista_tabela_STRAZACY_KONTAKT()
    {
        pobierzDane_Tabela_STRAZACY_KONTAKT();
        return lista_tabela_STRAZACY_KONTAKT;
    }

    public ObservableList<StrazakOdznaczenieFx> getLista_tabela_STRAZACY_ODZNACZENIA()
    {
        pobierzDane_Tabela_STRAZACY_ODZNACZENIA();
        return lista_tabela_STRAZACY_ODZNACZENIA;
    }

    public ObservableList<StrazakPrzebiegSluzbyFx> getLista_tabela_STRAZACY_PRZEBIEGSLUZBY()
    {
        pobierzDane_Tabela_STRAZACY_PRZEBIEGSLUZBY();
        return lista_tabela_STRAZACY_PRZEBIEGSLUZBY;
    }

    public ObservableList<StrazakSzkolenieFx> getLista_tabela_STRAZACY_SZKOLENIA()
    {
        pobierzDane_Tabela_STRAZACY_SZKOLENIA();
        return lista_tabela_STRAZACY_SZKOLENIA;
    }

    public ObservableList<StrazakWymiaryFx> getLista_tabela_STRAZACY_WYMIARY()
    {
        pobierzDane_Tabela_STRAZACY_WYMIARY();
        return lista_tabela_STRAZACY_WYMIARY;
    }

    /**
     * Loads SPRZET each time it is called. Callers that need the equipment list several times in
     * one operation should keep the first returned list rather than call again, since each call
     * adds another copy of the rows.
     */
    public ObservableList<SprzetFx> getLista_tabela_SPRZET()
    {
        pobierzDane_Tabela_SPRZET();
        return lista_tabela_SPRZET;
    }

    public ObservableList<SprzetParametrFx> getLista_tabela_SPRZET_PARAMETRY()
    {
        pobierzDane_Tabela_SPRZET_PARAMETRY();
        return lista_tabela_SPRZET_PARAMETRY;
    }

    public ObservableList<SprzetTerminFx> getLista_tabela_SPRZET_TERMINY()
    {
        pobierzDane_Tabela_SPRZET_TERMINY();
        return lista_tabela_SPRZET_TERMINY;
    }

    public ObservableList<PojazdFx> getLista_tabela_POJAZDY()
    {
        pobierzDane_Tabela_POJAZDY();
        return lista_tabela_POJAZDY;
    }

    public ObservableList<PojazdParametrFx> getLista_tabela_POJAZDY_PARAMETRY()
    {
        pobierzDane_Tabela_POJAZDY_PARAMETRY();
        return lista_tabela_POJAZDY_PARAMETRY;
    }

    public ObservableList<PojazdTerminFx> getLista_tabela_POJAZDY_TERMINY()
    {
        pobierzDane_Tabela_POJAZDY_TERMINY();
        return lista_tabela_POJAZDY_TERMINY;
    }

    public ObservableList<UmundurowanieFx> getLista_tabela_UMUNDUROWANIE()
    {
        pobierzDane_Tabela_UMUNDUROWANIE();
        return lista_tabela_UMUNDUROWANIE;
    }

    public ObservableList<UmundurowanieRozmiarFx> getLista_tabela_UMUNDUROWANIE_ROZMIAR()
    {
        pobierzDane_Tabela_UMUNDUROWANIE_ROZMIAR();
        return lista_tabela_UMUNDUROWANIE_ROZMIAR;
    }

    public ObservableList<UmundurowanieWlascicielFx> getLista_tabela_UMUNDUROWANIE_WLASC()
    {
        pobierzDane_Tabela_UMUNDUROWANIE_WLASC();
        return lista_tabela_UMUNDUROWANIE_WLASC;
    }

    public ObservableList<WydarzenieFx> getLista_tabela_WYDARZENIA()
    {
        pobierzDane_Tabela_WYDARZENIA();
        return lista_tabela_WYDARZENIA;
    }

    public ObservableList<WydarzenieUczestnikFx> getLista_tabela_WYDARZENIA_UCZESTNICY()
    {
        pobierzDane_Tabela_WYDARZENIA_UCZESTNICY();
        return lista_tabela_WYDARZENIA_UCZESTNICY;
    }

    public ObservableList<InneDzialanieFx> getLista_tabela_CWICZENIA()
    {
        pobierzDane_Tabela_CWICZENIA();
        return lista_tabela_CWICZENIA;
    }

    public ObservableList<InneDzialaniePojazdFx> getLista_tabela_CWICZENIA_POJAZDY()
    {
        pobierzDane_Tabela_CWICZENIA_POJAZDY();
        return lista_tabela_CWICZENIA_POJAZDY;
    }

    public ObservableList<InneDzialanieSprzetSilnikowyFx> getLista_tabela_CWICZENIA_SPRZET()
    {
        pobierzDane_Tabela_CWICZENIA_SPRZET();
        return lista_tabela_CWICZENIA_SPRZET;
    }

    public ObservableList<InneDzialanieSprzetRecznyFx> getLista_tabela_CWICZENIA_SPRZET_RECZNY()
    {
        pobierzDane_Tabela_CWICZENIA_SPRZET_RECZNY();
        return lista_tabela_CWICZENIA_SPRZET_RECZNY;
    }

    public ObservableList<InneDzialanieUczestnikFx> getLista_tabela_CWICZENIA_UCZESTNICY()
    {
        pobierzDane_Tabela_CWICZENIA_UCZESTNICY();
        return lista_tabela_CWICZENIA_UCZESTNICY;
    }

    public ObservableList<ZawodyFx> getLista_tabela_ZAWODY()
    {
        pobierzDane_Tabela_ZAWODY();
        return lista_tabela_ZAWODY;
    }

    public ObservableList<ZawodyZawodnikFx> getLista_tabela_ZAWODY_ZAWODNICY()
    {
        pobierzDane_Tabela_ZAWODY_ZAWODNICY();
        return lista_tabela_ZAWODY_ZAWODNICY;
    }

    public ObservableList<ZebranieFx> getLista_tabela_ZEBRANIA()
    {
        pobierzDane_Tabela_ZEBRANIA();
        return lista_tabela_ZEBRANIA;
    }

    public ObservableList<ZebranieGoscFx> getLista_tabela_ZEBRANIA_GOSCIE()
    {
        pobierzDane_Tabela_ZEBRANIA_GOSCIE();
        return lista_tabela_ZEBRANIA_GOSCIE;
    }

    public ObservableList<ZebranieUczestnikFx> getLista_tabela_ZEBRANIA_UCZESTNICY()
    {
        pobierzDane_Tabela_ZEBRANIA_UCZESTNICY();
        return lista_tabela_ZEBRANIA_UCZESTNICY;
    }

    public ObservableList<DyzurFx> getLista_tabela_DYZURY()
    {
        pobierzDane_Tabela_DYZURY();
        return lista_tabela_DYZURY;
    }

    public ObservableList<DyzurUczestnikFx> getLista_tabela_DYZURY_DYZURUJACY()
    {
        pobierzDane_Tabela_DYZURY_DYZURUJACY();
        return lista_tabela_DYZURY_DYZURUJACY;
    }

    /**
     * Loads SLOWNIK_AKCJE into its own list; the other dictionary getters below follow the same
     * loader-then-return pattern against their own tables and lists.
     */
    public ObservableList<SlownikFx> getLista_tabela_SLOWNIK_Fx_AKCJE()
    {
        pobierzDane_Tabela_SLOWNIK_AKCJE();
        return lista_tabela_SLOWNIK_Fx_AKCJE;
    }

    public ObservableList<SlownikFx> getLista_tabela_SLOWNIK_Fx_CWICZENIA()
    {
        pobierzDane_Tabela_SLOWNIK_CWICZENIA();
        return lista_tabela_SLOWNIK_Fx_CWICZENIA;
    }

    public ObservableList<SlownikFx> getLista_tabela_SLOWNIK_Fx_POJAZDY()
    {
        pobierzDane_Tabela_SLOWNIK_POJAZDY();
        return lista_tabela_SLOWNIK_Fx_POJAZDY;
    }

    public ObservableList<SlownikFx> getLista_tabela_SLOWNIK_Fx_SPRZET()
    {
        pobierzDane_Tabela_SLOWNIK_SPRZET();
        return lista_tabela_SLOWNIK_Fx_SPRZET;
    }

    public ObservableList<SlownikFx> getLista_tabela_SLOWNIK_Fx_STRAZACY()
    {
        pobierzDane_Tabela_SLOWNIK_STRAZACY();
        return lista_tabela_SLOWNIK_Fx_STRAZACY;
    }

    public ObservableList<SlownikFx> getLista_tabela_SLOWNIK_Fx_UMUNDUROWANIE()
    {
        pobierzDane_Tabela_SLOWNIK_UMUNDUROWANIE();
        return lista_tabela_SLOWNIK_Fx_UMUNDUROWANIE;
    }

    public ObservableList<SlownikFx> getLista_tabela_SLOWNIK_Fx_WYDARZENIA()
    {
        pobierzDane_Tabela_SLOWNIK_WYDARZENIA();
        return lista_tabela_SLOWNIK_Fx_WYDARZENIA;
    }

    public ObservableList<SlownikFx> getLista_tabela_SLOWNIK_Fx_ZAWODY()
    {
        pobierzDane_Tabela_SLOWNIK_ZAWODY();
        return lista_tabela_SLOWNIK_Fx_ZAWODY;
    }

    public ObservableList<KartaPracyPojazduFx> getLista_tabela_KARTY_PRACY_POJAZDY()
    {
        pobierzDane_Tabela_KARTY_PRACY_POJAZDY();
        return lista_tabela_KARTY_PRACY_POJAZDY;
    }

    public ObservableList<KartaPracySprzetuFx> getLista_tabela_KARTY_PRACY_SPRZET()
    {
        pobierzDane_Tabela_KARTY_PRACY_SPRZET();
        return lista_tabela_KARTY_PRACY_SPRZET;
    }

    public ObservableList<WniosekOOdznaczenieFx> getLista_tabela_WNIOSKI_ODZNACZENIA()
    {
        pobierzDane_Tabela_WNIOSKI_ODZNACZENIA();
        return lista_tabela_WNIOSKI_ODZNACZENIA;
    }

    /**
     * The unit table is loaded like any other, so the returned list may hold several JEDNOSTKA_OSP
     * rows, and callers choose which one to use.
     */
    public ObservableList<JednostkaOSPFx> getLista_tabela_JEDNOSTKA_OSP()
    {
        pobierzDane_Tabela_JEDNOSTKA_OSP();
        return lista_tabela_JEDNOSTKA_OSP;
    }

    public ObservableList<PrzypomnienieWlasneFx> getLista_tabela_PRZYPOMNIENIA_WLASNE()
    {
        pobierzDane_Tabela_PRZYPOMNIENIA_WLASNE();
        return lista_tabela_PRZYPOMNIENIA_WLASNE;
    }

    public ObservableList<SkladkaFx> getLista_tabela_SKLADKI()
    {
        pobierzDane_Tabela_SKLADKI();
        return lista_tabela_SKLADKI;
    }

    public ObservableList<ArchiwumFx> getLista_tabela_ARCHIWUM()
    {
        pobierzDane_Tabela_ARCHIWUM();
        return lista_tabela_ARCHIWUM;
    }

    public ObservableList<LicencjaFx> getLista_tabela_LICENCJA()
    {
        pobierzDane_Tabela_LICENCJA();
        return lista_tabela_LICENCJA;
    }

    public ObservableList<MojaSluzbaUzytkownikFx> getLista_tabela_MOJA_SLUZBA_UZYTKOWNICY()
    {
        pobierzDane_Tabela_MOJA_SLUZBA_UZYTKOWNICY();
        return lista_tabela_MOJA_SLUZBA_UZYTKOWNICY;
    }

    /**
     * The preferences list holds one entry per PREFERENCJE row. A caller matching by
     * NAZWA_UZYTKOWNIKA has to search the list, since the query does not filter by user.
     */
    public ObservableList<PreferencjeFx> getLista_tabela_PREFERENCJE()
    {
        pobierzDane_Tabela_PREFERENCJE();
        return lista_tabela_PREFERENCJE;
    }

    /**
     * Roles are reloaded on every call like the other tables, and their permission strings reach
     * the caller exactly as the loader read them.
     */
    public ObservableList<RolaFx> getLista_tabela_ROLE()
    {
        pobierzDane_Tabela_ROLE();
        return lista_tabela_ROLE;
    }
}
