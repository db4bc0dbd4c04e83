/*
 * Builds the local Derby database the application works on. main turns on SQL authorization and
 * registers the login user, then shuts the database down so those settings apply. It then makes
 * sure the ZALDETEC schema and an ADMINISTRATOR role exist and hands every table and column
 * definition to helper objects. For a database whose directory did not exist beforehand, it also
 * fills the dictionaries and inserts the unit row. All steps share the static location, user and
 * password fields through getConnectionToApacheDerby. Each step catches and logs its own
 * SQLException, so a failing SQL statement in one step does not stop main from running the next
 * one.
 */
package pl.zaldetec.BazyDanych.ApacheDerby;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Aktualizacja.UzupelniaczSlownikow;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Builds the table and column definitions of the local Derby database and can
 * remove the database directory.
 */
public class BazaDanychDerby {

    /**
     * Shared by every method in this class; no method rethrows, so the log is the only place where
     * a failed setup step shows up.
     */
    private static final Logger log = Logger.getLogger(BazaDanychDerby.class);

    /**
     * Relative directory name used in two ways: inside the JDBC URL and as a java.io.File path in
     * main and usunBaze. A relative File resolves against the process working directory. Derby
     * resolves a relative database name against its system home, which is also the working
     * directory unless derby.system.home is set. The existence check and the deletion therefore
     * point at the same directory as the connections only while that property is unset.
     */
    private static String lokalizacjaBazy = "BazaDanych_v1";
    /**
     * Login name for every connection, the NATIVE user created in createAdministrator, and the
     * grantee of the ADMINISTRATOR role. The GRANT statement writes it without quotes, so Derby
     * reads it as an ordinary identifier and folds it to upper case, ADMIN for the value here.
     * main also copies it into DbManager.USER.
     */
    private static String user = "Admin";
    /**
     * Sent together with user on every connection and registered for that user through
     * SYSCS_CREATE_USER. main copies it into DbManager.PASS along with the location and user.
     */
    private static String password = "PASSWORD_PLACEHOLDER";

    /**
     * Utworzenie bazy danych w folderze lokalizacjaBazy: administrator, schemat, rola, tabele i slowniki
     */
    public static void main(String[] args) {
        // UzupelniaczSlownikow dopisuje slowniki za kazdym razem, wiec tylko dla nowej bazy
        boolean nowaBaza = !new File(lokalizacjaBazy).exists();
        // nowaBaza has to be read above this call. The first connection uses create=true and
        // creates the directory, so a File check made afterwards would find an existing database
        // on every run. createAdministrator comes first because it connects without a schema and
        // ends by shutting the database down, so its authorization properties are in force for
        // every connection the later steps open.
        createAdministrator();
        // Must run before the role step: addAdministratorRoleAndGrantForUser asks for a connection
        // with the schema set, and getConnectionToApacheDerby returns null instead of a connection
        // while ZALDETEC is missing.
        createSchema();
        // Relies on the sqlAuthorization property set by createAdministrator, because Derby offers
        // roles only in SQL authorization mode. On a second run the lookup inside finds
        // ADMINISTRATOR and the step changes nothing.
        addAdministratorRoleAndGrantForUser();
        // Runs whether the database is new or old, so every table and column object below is
        // visited again on each run of main, not only on first creation.
        utworzTabeleIKolumnyBazyDanych();
        // These three assignments copy this class's location and credentials into DbManager's
        // static fields before UzupelniaczSlownikow is constructed. Any code that reads those
        // fields during that construction therefore sees the same database that the steps above
        // prepared.
        DbManager.DERBY_DATABASE_LOCALIZATION = lokalizacjaBazy;
        DbManager.USER = user;
        DbManager.PASS = password;
        // Only a database whose directory was absent when main started gets dictionary rows and
        // the unit row. An existing database keeps its data as it is, so running main again does
        // not add duplicates of either.
        if (nowaBaza) {
            // The constructor is called only for its side effects; no reference to the object is
            // kept.
            new UzupelniaczSlownikow();
            // wiersz jednostki (JEDNOSTKA_ID=1), ktory zmienia okno Informacje o jednostce
            try (Connection connection = getConnectionToApacheDerby(true);
                    PreparedStatement statement = connection.prepareStatement("INSERT INTO JEDNOSTKA_OSP(KSRG) VALUES (?)")) {
                // KSRG is declared varchar(3) further down, so the three-character 'NIE' fits
                // exactly. Every other column of this row is left null, and JEDNOSTKA_ID comes
                // from the identity generator rather than from this statement.
                statement.setString(1, "NIE");
                statement.execute();
            } catch (SQLException ex) {
                // A failed insert is only logged. main then ends with tables and dictionaries in
                // place but no unit row, and a later run will not retry, because the directory now
                // exists and nowaBaza is false.
                log.error(ex);
            }
        }
    }

    /**
     * Opens a fresh connection to lokalizacjaBazy as user, creating the database if it is missing.
     * With setSchema true it also switches the session's default schema to ZALDETEC. Any
     * SQLException is logged and turned into a null return, so every caller has to handle null.
     * Each call returns a new connection, which the caller owns and is responsible for closing.
     */
    public static Connection getConnectionToApacheDerby(boolean setSchema) {

        try {

            // With the field values above, the URL reads jdbc:derby:BazaDanych_v1;create=true; .
            // create=true makes the first connection create the database directory and its files,
            // while later calls simply open the existing database.
            String url = "jdbc:derby:" + lokalizacjaBazy + ";create=true;";
            // Both credentials go with every connect. Once NATIVE authentication is active in this
            // database, a wrong pair makes this call throw, and the method returns null through
            // the catch below.
            Connection connection = DriverManager.getConnection(url, user, password);

            // Returns before any statement is created, so a null connection never reaches
            // createStatement inside this method.
            if (connection == null) {
                return null;
            }else if(setSchema){
                // The statement serves only the schema switch. SET SCHEMA is a session setting, so
                // it stays in effect for the whole life of the returned connection.
                Statement statement = connection.createStatement();
                // Unqualified table names then resolve to ZALDETEC; if that schema does not exist
                // yet, Derby raises an error and this method returns null.
                statement.execute("set schema 'ZALDETEC'");
            }

            return connection;

        } catch (SQLException ex) {
            // A failed open and a failed schema switch both end here and give the caller null.
            // Callers cannot tell the two cases apart from the return value; only the logged
            // exception shows which one occurred.
            log.error(ex);
            return null;
        }
    }

    /**
     * Connects without setting a schema and sets two database-wide properties: SQL authorization
     * on, and a sequence preallocator of 1. It then registers user with password as a NATIVE user
     * and shuts the database down. On an existing database the user already exists, so
     * SYSCS_CREATE_USER throws. The catch logs that error, and the shutdown line below it is not
     * reached on that path.
     */
    private static void createAdministrator() {
        try {
            // The schema is deliberately not set here, because on a brand-new database ZALDETEC
            // does not exist yet and asking for it would make the connection null.
            Connection connection = getConnectionToApacheDerby(false);

            // With derby.database.sqlAuthorization true, Derby enforces GRANT and REVOKE
            // permissions and allows CREATE ROLE. The property is stored in the database, so it
            // survives restarts, but it takes effect only after the database is booted again.
            connection.createStatement().execute("CALL SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTY('derby.database.sqlAuthorization', 'true')");
            // A preallocator of 1 makes Derby hand out sequence and identity values one at a time
            // instead of reserving them in ranges. An abrupt stop of the process then does not
            // leave a whole unused range as a gap in the generated keys.
            connection.createStatement().execute("CALL SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTY('derby.language.sequence.preallocator', '1')");
            // The database was created by a connection under this same user name, which makes that
            // name the database owner. Derby requires the first NATIVE user created in a database
            // to be its owner, and creating that user switches the database to NATIVE
            // authentication for later connections.
            connection.createStatement().execute("CALL SYSCS_UTIL.SYSCS_CREATE_USER( '" + user + "', '" + password + "' )");

            // Shutting the database down makes the authorization settings take effect
            DriverManager.getConnection("jdbc:derby:" + lokalizacjaBazy + ";shutdown=true");

        } catch (SQLException ex) {
            // Derby reports a successful single-database shutdown by throwing an SQLException, so
            // a normal first run also ends in this catch and writes an error to the log.
            log.error(ex);
            // Logging the vendor code makes the normal shutdown distinguishable in the log,
            // because Derby uses 45000 for a database shutdown. A failure in one of the statements
            // above logs a different code.
            log.error(ex.getErrorCode());
        }
    }

    /**
     * Creates schema ZALDETEC only when the metadata lookup returns no schema of that name, so
     * repeated runs leave an existing schema and its tables alone. It connects without setting a
     * schema, because asking for ZALDETEC before it exists would yield a null connection.
     */
    private static void createSchema() {
        try {
            Connection connection = getConnectionToApacheDerby(false);

            DatabaseMetaData dbmSchema = connection.getMetaData();

            // Derby stores unquoted identifiers in upper case, so this pattern matches the schema
            // made by the unquoted CREATE SCHEMA below. A null catalog leaves the catalog out of
            // the match. The pattern contains no _ or % wildcard, so it can match only the one
            // exact name.
            ResultSet schemat = dbmSchema.getSchemas(null, "ZALDETEC");

            // Only an empty result leads to creation. Any returned row counts as the schema being
            // present, whatever its columns contain.
            if (schemat.next() == false) {
                Statement statement = connection.createStatement();
                statement.execute("CREATE SCHEMA ZALDETEC");
            }


        } catch (SQLException ex) {
            log.error(ex);
        }
    }

    /**
     * Makes sure a role named ADMINISTRATOR exists and is granted to user. Both the CREATE ROLE
     * and the GRANT run only when SYS.SYSROLES has no row with that ROLEID. Because they are tied
     * together, a role that exists without the grant is not granted on a later run.
     */
    private static void addAdministratorRoleAndGrantForUser() {
        try {
            // Asks for ZALDETEC as the default schema even though the query names SYS explicitly,
            // so this step also depends on createSchema having run first.
            Connection connection = getConnectionToApacheDerby(true);

            // Stays empty unless the query returns at least one row. The comparison below treats
            // an empty value exactly like a missing role.
            String wyborRoli = "";

            Statement statement = connection.createStatement();
            // SYS.SYSROLES holds role definitions and role grants alike, so one role can appear in
            // several rows with the same ROLEID. The loop below keeps whichever row comes last,
            // and since all of them carry the same ROLEID the result does not depend on their
            // order.
            String sql = "Select ROLEID From SYS.SYSROLES WHERE ROLEID='ADMINISTRATOR'";

            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                wyborRoli = resultSet.getString("ROLEID");
            }

            // Worked through: on a fresh database the query returns no rows, wyborRoli stays
            // empty, the comparison fails, and both statements run. On the next run ROLEID comes
            // back as ADMINISTRATOR and both statements are skipped.
            if(!"ADMINISTRATOR".equals(wyborRoli)) {
                // Written unquoted, the name is stored as ADMINISTRATOR, which is the exact
                // spelling the lookup above searches for. Derby lets only the database owner
                // create roles, and user is the owner here because its connection created the
                // database.
                connection.createStatement().execute("CREATE ROLE Administrator");
                // The trailing empty string adds nothing to the statement. The grant makes the
                // role available to the user, but a Derby session still has to SET ROLE before the
                // role's privileges apply to it.
                connection.createStatement().execute("GRANT Administrator TO " + user + "");
            }
        } catch (SQLException ex){
            // Any failure in the lookup, the creation or the grant is only logged, and main goes
            // on to the table step.
            log.error(ex);
        }
    }


    /**
     * Utworzenie tabel i kolumn w bazie danych Derby
     */
    private static void utworzTabeleIKolumnyBazyDanych() {
        // Holds one inner list of column objects per table, except the dictionary tables, which
        // share a single list. The lists are filled block by block below and walked only after
        // every table object has been processed.
        List<ArrayList<KolumnaWBazieDanychDerby>> struktura = new ArrayList<>();

        // Key column type shared by all the tables below. Derby fills the column itself, starting
        // at 1 and adding 1 per inserted row, and GENERATED ALWAYS rejects an INSERT that supplies
        // an explicit value. Example: three inserts into an empty table get keys 1, 2 and 3, and
        // after one of them is deleted the next insert gets 4, not the freed number.
        String typKluczaIntAutoinkrementIdentity = "INTEGER NOT NULL GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1)";

        /// #######################################################
        /// TABELE
        TabelaWBazieDanychDerby tabela_AKCJE = new TabelaWBazieDanychDerby("AKCJE", "AKCJA_ID", typKluczaIntAutoinkrementIdentity);
        // Each constructor takes the table name, the key column name and the key column type, in
        // that order. Key names such as WIERSZ_ID, SLOWNIK_ID, UCZESTNIK_ID and SPRZET_AKCJA_ID
        // repeat across tables, which is allowed because each copy belongs to a different table.
        TabelaWBazieDanychDerby tabela_AKCJE_ALARM = new TabelaWBazieDanychDerby("AKCJE_ALARM", "ALARM_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_AKCJE_INNE_SLUZBY = new TabelaWBazieDanychDerby("AKCJE_INNE_SLUZBY", "WIERSZ_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_AKCJE_POJAZDY = new TabelaWBazieDanychDerby("AKCJE_POJAZDY", "AKCJE_POJAZDY_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_AKCJE_SPRZET = new TabelaWBazieDanychDerby("AKCJE_SPRZET", "SPRZET_AKCJA_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_AKCJE_SPRZET_RECZNY = new TabelaWBazieDanychDerby("AKCJE_SPRZET_RECZNY", "SPRZET_AKCJA_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_AKCJE_UCZESTNICY = new TabelaWBazieDanychDerby("AKCJE_UCZESTNICY", "UCZESTNIK_AKCJI_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_ARCHIWUM = new TabelaWBazieDanychDerby("ARCHIWUM", "ARCHIWUM_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_CWICZENIA = new TabelaWBazieDanychDerby("CWICZENIA", "CWICZENIE_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_CWICZENIA_POJAZDY = new TabelaWBazieDanychDerby("CWICZENIA_POJAZDY", "CWICZENIA_POJAZDY_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_CWICZENIA_SPRZET = new TabelaWBazieDanychDerby("CWICZENIA_SPRZET", "SPRZET_CWICZENIE_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_CWICZENIA_SPRZET_RECZNY = new TabelaWBazieDanychDerby("CWICZENIA_SPRZET_RECZNY", "SPRZET_CWICZENIA_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_CWICZENIA_UCZESTNICY = new TabelaWBazieDanychDerby("CWICZENIA_UCZESTNICY", "UCZESTNIK_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_DYZURY = new TabelaWBazieDanychDerby("DYZURY", "WIERSZ_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_DYZURY_DYZURUJACY = new TabelaWBazieDanychDerby("DYZURY_DYZURUJACY", "WIERSZ_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_JEDNOSTKA_OSP = new TabelaWBazieDanychDerby("JEDNOSTKA_OSP", "JEDNOSTKA_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_KARTY_PRACY_POJAZDY = new TabelaWBazieDanychDerby("KARTY_PRACY_POJAZDY", "WIERSZ_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_KARTY_PRACY_SPRZET = new TabelaWBazieDanychDerby("KARTY_PRACY_SPRZET", "WIERSZ_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_LICENCJA = new TabelaWBazieDanychDerby("LICENCJA", "WIERSZ_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_MOJA_SLUZBA_UZYTKOWNICY = new TabelaWBazieDanychDerby("MOJA_SLUZBA_UZYTKOWNICY", "WIERSZ_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_POJAZDY = new TabelaWBazieDanychDerby("POJAZDY", "POJAZD_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_POJAZDY_PARAMETRY = new TabelaWBazieDanychDerby("POJAZDY_PARAMETRY", "P_PARAMETRY_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_POJAZDY_TERMINY = new TabelaWBazieDanychDerby("POJAZDY_TERMINY", "TERMIN_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_PREFERENCJE = new TabelaWBazieDanychDerby("PREFERENCJE", "PREFERENCJE_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_PRZYPOMNIENIA_WLASNE = new TabelaWBazieDanychDerby("PRZYPOMNIENIA_WLASNE", "WIERSZ_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_ROLE = new TabelaWBazieDanychDerby("ROLE", "UPRAWNIENIE_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_SKLADKI = new TabelaWBazieDanychDerby("SKLADKI", "SKLADKA_ID", typKluczaIntAutoinkrementIdentity);
        // The seven dictionary tables all key on SLOWNIK_ID and get the same NAZWA and RODZAJ pair
        // further down, so code that reads one dictionary can read any of them by changing only
        // the table name.
        TabelaWBazieDanychDerby tabela_SLOWNIK_AKCJE = new TabelaWBazieDanychDerby("SLOWNIK_AKCJE", "SLOWNIK_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_SLOWNIK_CWICZENIA = new TabelaWBazieDanychDerby("SLOWNIK_CWICZENIA", "SLOWNIK_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_SLOWNIK_POJAZDY = new TabelaWBazieDanychDerby("SLOWNIK_POJAZDY", "SLOWNIK_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_SLOWNIK_SPRZET = new TabelaWBazieDanychDerby("SLOWNIK_SPRZET", "SLOWNIK_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_SLOWNIK_STRAZACY = new TabelaWBazieDanychDerby("SLOWNIK_STRAZACY", "SLOWNIK_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_SLOWNIK_UMUNDUROWANIE = new TabelaWBazieDanychDerby("SLOWNIK_UMUNDUROWANIE", "SLOWNIK_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_SLOWNIK_WYDARZENIA = new TabelaWBazieDanychDerby("SLOWNIK_WYDARZENIA", "SLOWNIK_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_SLOWNIK_ZAWODY = new TabelaWBazieDanychDerby("SLOWNIK_ZAWODY", "SLOWNIK_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_SPRZET = new TabelaWBazieDanychDerby("SPRZET", "SPRZET_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_SPRZET_PARAMETRY = new TabelaWBazieDanychDerby("SPRZET_PARAMETRY", "PARAMETR_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_SPRZET_TERMINY = new TabelaWBazieDanychDerby("SPRZET_TERMINY", "TERMINY_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_STRAZACY = new TabelaWBazieDanychDerby("STRAZACY", "STRAZAK_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_STRAZACY_BADANIA = new TabelaWBazieDanychDerby("STRAZACY_BADANIA", "BADANIA_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_STRAZACY_KONTAKT = new TabelaWBazieDanychDerby("STRAZACY_KONTAKT", "KONTAKT_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_STRAZACY_ODZNACZENIA = new TabelaWBazieDanychDerby("STRAZACY_ODZNACZENIA", "ODZNACZENIE_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_STRAZACY_PRZEBIEGSLUZBY = new TabelaWBazieDanychDerby("STRAZACY_PRZEBIEGSLUZBY", "SLUZBA_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_STRAZACY_SZKOLENIA = new TabelaWBazieDanychDerby("STRAZACY_SZKOLENIA", "SZKOLENIE_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_STRAZACY_WYMIARY = new TabelaWBazieDanychDerby("STRAZACY_WYMIARY", "WYMIAR_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_UMUNDUROWANIE = new TabelaWBazieDanychDerby("UMUNDUROWANIE", "UMUNDUROWANIE_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_UMUNDUROWANIE_ROZMIAR = new TabelaWBazieDanychDerby("UMUNDUROWANIE_ROZMIAR", "ROZMIAR_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_UMUNDUROWANIE_WLASC = new TabelaWBazieDanychDerby("UMUNDUROWANIE_WLASC", "WLASCICEL_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_WNIOSKI_ODZNACZENIA = new TabelaWBazieDanychDerby("WNIOSKI_ODZNACZENIA", "WNIOSEK_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_WYDARZENIA = new TabelaWBazieDanychDerby("WYDARZENIA", "WYDARZENIE_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_WYDARZENIA_UCZESTNICY = new TabelaWBazieDanychDerby("WYDARZENIA_UCZESTNICY", "UCZESTNIK_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_ZAWODY = new TabelaWBazieDanychDerby("ZAWODY", "ZAWODY_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_ZAWODY_ZAWODNICY = new TabelaWBazieDanychDerby("ZAWODY_ZAWODNICY", "ZAWODNIK_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_ZEBRANIA = new TabelaWBazieDanychDerby("ZEBRANIA", "ZEBRANIE_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_ZEBRANIA_GOSCIE = new TabelaWBazieDanychDerby("ZEBRANIA_GOSCIE", "GOSC_ZEBRANIA_ID", typKluczaIntAutoinkrementIdentity);
        TabelaWBazieDanychDerby tabela_ZEBRANIA_UCZESTNICY = new TabelaWBazieDanychDerby("ZEBRANIA_UCZESTNICY", "UCZESTNIK_ZEBRANIA_ID", typKluczaIntAutoinkrementIdentity);

        // Tables are processed in the order of this list, which is alphabetical rather than by
        // dependency. No column type text below declares a reference to another table, so the
        // processing order cannot break a constraint.
        List<TabelaWBazieDanychDerby> listaTabel = new ArrayList<>();
        listaTabel.add(tabela_AKCJE);
        listaTabel.add(tabela_AKCJE_ALARM);
        listaTabel.add(tabela_AKCJE_INNE_SLUZBY);
        listaTabel.add(tabela_AKCJE_POJAZDY);
        listaTabel.add(tabela_AKCJE_SPRZET);
        listaTabel.add(tabela_AKCJE_SPRZET_RECZNY);
        listaTabel.add(tabela_AKCJE_UCZESTNICY);
        listaTabel.add(tabela_ARCHIWUM);
        listaTabel.add(tabela_CWICZENIA);
        listaTabel.add(tabela_CWICZENIA_POJAZDY);
        listaTabel.add(tabela_CWICZENIA_SPRZET);
        listaTabel.add(tabela_CWICZENIA_SPRZET_RECZNY);
        listaTabel.add(tabela_CWICZENIA_UCZESTNICY);
        listaTabel.add(tabela_DYZURY);
        listaTabel.add(tabela_DYZURY_DYZURUJACY);
        listaTabel.add(tabela_JEDNOSTKA_OSP);
        listaTabel.add(tabela_KARTY_PRACY_POJAZDY);
        listaTabel.add(tabela_KARTY_PRACY_SPRZET);
        listaTabel.add(tabela_LICENCJA);
        listaTabel.add(tabela_MOJA_SLUZBA_UZYTKOWNICY);
        listaTabel.add(tabela_POJAZDY);
        listaTabel.add(tabela_POJAZDY_PARAMETRY);
        listaTabel.add(tabela_POJAZDY_TERMINY);
        listaTabel.add(tabela_PREFERENCJE);
        listaTabel.add(tabela_PRZYPOMNIENIA_WLASNE);
        listaTabel.add(tabela_ROLE);
        listaTabel.add(tabela_SKLADKI);
        listaTabel.add(tabela_SLOWNIK_AKCJE);
        listaTabel.add(tabela_SLOWNIK_CWICZENIA);
        listaTabel.add(tabela_SLOWNIK_POJAZDY);
        listaTabel.add(tabela_SLOWNIK_SPRZET);
        listaTabel.add(tabela_SLOWNIK_STRAZACY);
        listaTabel.add(tabela_SLOWNIK_UMUNDUROWANIE);
        listaTabel.add(tabela_SLOWNIK_WYDARZENIA);
        listaTabel.add(tabela_SLOWNIK_ZAWODY);
        listaTabel.add(tabela_SPRZET);
        listaTabel.add(tabela_SPRZET_PARAMETRY);
        listaTabel.add(tabela_SPRZET_TERMINY);
        listaTabel.add(tabela_STRAZACY);
        listaTabel.add(tabela_STRAZACY_BADANIA);
        listaTabel.add(tabela_STRAZACY_KONTAKT);
        listaTabel.add(tabela_STRAZACY_ODZNACZENIA);
        listaTabel.add(tabela_STRAZACY_PRZEBIEGSLUZBY);
        listaTabel.add(tabela_STRAZACY_SZKOLENIA);
        listaTabel.add(tabela_STRAZACY_WYMIARY);
        listaTabel.add(tabela_UMUNDUROWANIE);
        listaTabel.add(tabela_UMUNDUROWANIE_ROZMIAR);
        listaTabel.add(tabela_UMUNDUROWANIE_WLASC);
        listaTabel.add(tabela_WNIOSKI_ODZNACZENIA);
        listaTabel.add(tabela_WYDARZENIA);
        listaTabel.add(tabela_WYDARZENIA_UCZESTNICY);
        listaTabel.add(tabela_ZAWODY);
        listaTabel.add(tabela_ZAWODY_ZAWODNICY);
        listaTabel.add(tabela_ZEBRANIA);
        listaTabel.add(tabela_ZEBRANIA_GOSCIE);
        listaTabel.add(tabela_ZEBRANIA_UCZESTNICY);

        // Every table object is handed to utworzTabeleJezeliNieIstnieje before any column object
        // is built. By the time the column loop at the end of this method runs, each table it
        // names has already been through this loop.
        for (TabelaWBazieDanychDerby tabela : listaTabel) {
            tabela.utworzTabeleJezeliNieIstnieje(true);
        }

        /// #######################################################
        /// KOLUMNY TABELI 'AKCJE'
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_AKCJE = new KolumnaWBazieDanychDerby("NAZWA", "varchar(100)", "AKCJE");
        // Column constructors take the column name, the SQL type text and the owning table name,
        // in that order. The type text is column-definition SQL, so it can carry a DEFAULT clause,
        // as the ARCHIWUM line shows. Derby rejects a string longer than a varchar length with a
        // truncation error instead of cutting it, so these lengths are hard limits on what can be
        // saved.
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_AKCJE = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(25)", "AKCJE");
        KolumnaWBazieDanychDerby kolumna_NUMER_MELDUNKU_tabela_AKCJE = new KolumnaWBazieDanychDerby("NUMER_MELDUNKU", "varchar(25)", "AKCJE");
        KolumnaWBazieDanychDerby kolumna_NOTATKA_tabela_AKCJE = new KolumnaWBazieDanychDerby("NOTATKA", "varchar(1000)", "AKCJE");
        KolumnaWBazieDanychDerby kolumna_UWAGI_tabela_AKCJE = new KolumnaWBazieDanychDerby("UWAGI", "varchar(100)", "AKCJE");
        KolumnaWBazieDanychDerby kolumna_MIEJSCOWOSC_tabela_AKCJE = new KolumnaWBazieDanychDerby("MIEJSCOWOSC", "varchar(50)", "AKCJE");
        KolumnaWBazieDanychDerby kolumna_ULICA_tabela_AKCJE = new KolumnaWBazieDanychDerby("ULICA", "varchar(40)", "AKCJE");
        KolumnaWBazieDanychDerby kolumna_NUMER_POSESJI_tabela_AKCJE = new KolumnaWBazieDanychDerby("NUMER_POSESJI", "varchar(20)", "AKCJE");
        KolumnaWBazieDanychDerby kolumna_TEREN_AKCJI_tabela_AKCJE = new KolumnaWBazieDanychDerby("TEREN_AKCJI", "varchar(40)", "AKCJE");
        // A plain int count. No default is given, so a row saved without it holds null, not zero.
        KolumnaWBazieDanychDerby kolumna_ILOSC_POSZKODOWANYCH_tabela_AKCJE = new KolumnaWBazieDanychDerby("ILOSC_POSZKODOWANYCH", "int", "AKCJE");
        // timestamp keeps both the date and the time of day, unlike the date columns further down,
        // which keep only the day.
        KolumnaWBazieDanychDerby kolumna_CZAS_ALARMU_tabela_AKCJE = new KolumnaWBazieDanychDerby("CZAS_ALARMU", "timestamp", "AKCJE");
        KolumnaWBazieDanychDerby kolumna_STATYSTYKA_tabela_AKCJE = new KolumnaWBazieDanychDerby("STATYSTYKA", "varchar(3)", "AKCJE");
        // Rows inserted without this column get 'NIE'. The same varchar(3) DEFAULT 'NIE' text
        // appears in CWICZENIA, DYZURY, POJAZDY, SPRZET, STRAZACY, UMUNDUROWANIE, WYDARZENIA,
        // ZAWODY and ZEBRANIA, so the archive flag is stored the same way in each of those tables.
        KolumnaWBazieDanychDerby kolumna_ARCHIWUM_tabela_AKCJE = new KolumnaWBazieDanychDerby("ARCHIWUM", "varchar(3) DEFAULT 'NIE'", "AKCJE");
        KolumnaWBazieDanychDerby kolumna_OBIEKT_tabela_AKCJE = new KolumnaWBazieDanychDerby("OBIEKT", "varchar(100)", "AKCJE");
        KolumnaWBazieDanychDerby kolumna_WLASCICIEL_tabela_AKCJE = new KolumnaWBazieDanychDerby("WLASCICIEL", "varchar(100)", "AKCJE");
        KolumnaWBazieDanychDerby kolumna_CZAS_ROZPOCZECIA_tabela_AKCJE = new KolumnaWBazieDanychDerby("CZAS_ROZPOCZECIA", "timestamp", "AKCJE");
        KolumnaWBazieDanychDerby kolumna_CZAS_ZAKONCZENIA_tabela_AKCJE = new KolumnaWBazieDanychDerby("CZAS_ZAKONCZENIA", "timestamp", "AKCJE");
        // Duration is kept as text of at most seven characters, not as a number or interval. SQL
        // cannot add durations up without parsing them, and whatever formats the value has to stay
        // within seven characters.
        KolumnaWBazieDanychDerby kolumna_CZAS_TRWANIA_tabela_AKCJE = new KolumnaWBazieDanychDerby("CZAS_TRWANIA", "varchar(7)", "AKCJE");

        // Columns reach dodajKolumneDoTabeli in the order of this list, so the order of the add
        // calls below decides the order in which AKCJE's columns are processed.
        ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_AKCJE = new ArrayList<>();
        strukturaTabela_AKCJE.add(kolumna_NAZWA_tabela_AKCJE);
        strukturaTabela_AKCJE.add(kolumna_RODZAJ_tabela_AKCJE);
        strukturaTabela_AKCJE.add(kolumna_NUMER_MELDUNKU_tabela_AKCJE);
        strukturaTabela_AKCJE.add(kolumna_NOTATKA_tabela_AKCJE);
        strukturaTabela_AKCJE.add(kolumna_UWAGI_tabela_AKCJE);
        strukturaTabela_AKCJE.add(kolumna_MIEJSCOWOSC_tabela_AKCJE);
        strukturaTabela_AKCJE.add(kolumna_ULICA_tabela_AKCJE);
        strukturaTabela_AKCJE.add(kolumna_NUMER_POSESJI_tabela_AKCJE);
        strukturaTabela_AKCJE.add(kolumna_TEREN_AKCJI_tabela_AKCJE);
        strukturaTabela_AKCJE.add(kolumna_ILOSC_POSZKODOWANYCH_tabela_AKCJE);
        strukturaTabela_AKCJE.add(kolumna_CZAS_ALARMU_tabela_AKCJE);
        strukturaTabela_AKCJE.add(kolumna_STATYSTYKA_tabela_AKCJE);
        strukturaTabela_AKCJE.add(kolumna_ARCHIWUM_tabela_AKCJE);
        strukturaTabela_AKCJE.add(kolumna_OBIEKT_tabela_AKCJE);
        strukturaTabela_AKCJE.add(kolumna_WLASCICIEL_tabela_AKCJE);
        strukturaTabela_AKCJE.add(kolumna_CZAS_ROZPOCZECIA_tabela_AKCJE);
        strukturaTabela_AKCJE.add(kolumna_CZAS_ZAKONCZENIA_tabela_AKCJE);
        strukturaTabela_AKCJE.add(kolumna_CZAS_TRWANIA_tabela_AKCJE);

        struktura.add(strukturaTabela_AKCJE);
        /// #######################################################
        /// KOLUMNY TABELI 'AKCJE_ALARM'
        KolumnaWBazieDanychDerby kolumna_STRAZAK_ID_tabela_AKCJE_ALARM = new KolumnaWBazieDanychDerby("STRAZAK_ID", "int", "AKCJE_ALARM");
        // A link table: each row pairs a STRAZAK_ID with an AKCJA_ID, both plain int columns. No
        // constraint text comes with them, so the database neither checks that the ids point to
        // existing rows nor stops the same pair from being stored twice.
        KolumnaWBazieDanychDerby kolumna_AKCJA_ID_tabela_AKCJE_ALARM = new KolumnaWBazieDanychDerby("AKCJA_ID", "int", "AKCJE_ALARM");

        ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_AKCJE_ALARM = new ArrayList<>();
        strukturaTabela_AKCJE_ALARM.add(kolumna_STRAZAK_ID_tabela_AKCJE_ALARM);
        strukturaTabela_AKCJE_ALARM.add(kolumna_AKCJA_ID_tabela_AKCJE_ALARM);

        struktura.add(strukturaTabela_AKCJE_ALARM);
        /// #######################################################
        /// KOLUMNY TABELI 'AKCJE_INNE_SLUZBY'
        KolumnaWBazieDanychDerby kolumna_AKCJA_ID_tabela_AKCJE_INNE_SLUZBY = new KolumnaWBazieDanychDerby("AKCJA_ID", "int", "AKCJE_INNE_SLUZBY");
        // Besides AKCJA_ID, these columns store the other service's name, kind and operation
        // number as free text of up to 150, 100 and 100 characters.
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_AKCJE_INNE_SLUZBY = new KolumnaWBazieDanychDerby("NAZWA", "varchar(150)", "AKCJE_INNE_SLUZBY");
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_AKCJE_INNE_SLUZBY = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(100)", "AKCJE_INNE_SLUZBY");
        KolumnaWBazieDanychDerby kolumna_NUMER_OPERACYJNY_tabela_AKCJE_INNE_SLUZBY = new KolumnaWBazieDanychDerby("NUMER_OPERACYJNY", "varchar(100)", "AKCJE_INNE_SLUZBY");

        ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_AKCJE_INNE_SLUZBY = new ArrayList<>();
        strukturaTabela_AKCJE_INNE_SLUZBY.add(kolumna_AKCJA_ID_tabela_AKCJE_INNE_SLUZBY);
        strukturaTabela_AKCJE_INNE_SLUZBY.add(kolumna_NAZWA_tabela_AKCJE_INNE_SLUZBY);
        strukturaTabela_AKCJE_INNE_SLUZBY.add(kolumna_RODZAJ_tabela_AKCJE_INNE_SLUZBY);
        strukturaTabela_AKCJE_INNE_SLUZBY.add(kolumna_NUMER_OPERACYJNY_tabela_AKCJE_INNE_SLUZBY);

        struktura.add(strukturaTabela_AKCJE_INNE_SLUZBY);
        /// #######################################################
        /// KOLUMNY TABELI 'AKCJE_POJAZDY'
        KolumnaWBazieDanychDerby kolumna_POJAZD_ID_tabela_AKCJE_POJAZDY = new KolumnaWBazieDanychDerby("POJAZD_ID", "int", "AKCJE_POJAZDY");
        // Kilometres are a whole-number int, while the computed fuel use is kept as text of up to
        // seven characters. Any arithmetic on the fuel figure in SQL would first need a conversion
        // from text.
        KolumnaWBazieDanychDerby kolumna_LICZBA_KILOMETROW_tabela_AKCJE_POJAZDY = new KolumnaWBazieDanychDerby("LICZBA_KILOMETROW", "int", "AKCJE_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_ZUZYCIE_PALIWA_OBLICZONE_tabela_AKCJE_POJAZDY = new KolumnaWBazieDanychDerby("ZUZYCIE_PALIWA_OBLICZONE", "varchar(7)", "AKCJE_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_UWAGI_tabela_AKCJE_POJAZDY = new KolumnaWBazieDanychDerby("UWAGI", "varchar(100)", "AKCJE_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_AKCJA_ID_tabela_AKCJE_POJAZDY = new KolumnaWBazieDanychDerby("AKCJA_ID", "int", "AKCJE_POJAZDY");

        ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_AKCJE_POJAZDY = new ArrayList<>();
        strukturaTabela_AKCJE_POJAZDY.add(kolumna_POJAZD_ID_tabela_AKCJE_POJAZDY);
        strukturaTabela_AKCJE_POJAZDY.add(kolumna_LICZBA_KILOMETROW_tabela_AKCJE_POJAZDY);
        strukturaTabela_AKCJE_POJAZDY.add(kolumna_ZUZYCIE_PALIWA_OBLICZONE_tabela_AKCJE_POJAZDY);
        strukturaTabela_AKCJE_POJAZDY.add(kolumna_UWAGI_tabela_AKCJE_POJAZDY);
        strukturaTabela_AKCJE_POJAZDY.add(kolumna_AKCJA_ID_tabela_AKCJE_POJAZDY);

        struktura.add(strukturaTabela_AKCJE_POJAZDY);
        /// #######################################################
        /// KOLUMNY TABELI 'AKCJE_SPRZET'
        KolumnaWBazieDanychDerby kolumna_SPRZET_ID_tabela_AKCJE_SPRZET = new KolumnaWBazieDanychDerby("SPRZET_ID", "int", "AKCJE_SPRZET");
        // OBSLUGUJACY_ID is a second int id beside SPRZET_ID in the same row, so one row records
        // both the equipment and the person listed as operating it. Fuel use and usage time are
        // short text fields of seven and six characters.
        KolumnaWBazieDanychDerby kolumna_OBSLUGUJACY_ID_tabela_AKCJE_SPRZET = new KolumnaWBazieDanychDerby("OBSLUGUJACY_ID", "int", "AKCJE_SPRZET");
        KolumnaWBazieDanychDerby kolumna_ZUZYCIE_PALIWA_tabela_AKCJE_SPRZET = new KolumnaWBazieDanychDerby("ZUZYCIE_PALIWA", "varchar(7)", "AKCJE_SPRZET");
        KolumnaWBazieDanychDerby kolumna_UWAGI_tabela_AKCJE_SPRZET = new KolumnaWBazieDanychDerby("UWAGI", "varchar(100)", "AKCJE_SPRZET");
        KolumnaWBazieDanychDerby kolumna_AKCJA_ID_tabela_AKCJE_SPRZET = new KolumnaWBazieDanychDerby("AKCJA_ID", "int", "AKCJE_SPRZET");
        KolumnaWBazieDanychDerby kolumna_CZAS_UZYCIA_tabela_AKCJE_SPRZET = new KolumnaWBazieDanychDerby("CZAS_UZYCIA", "varchar(6)", "AKCJE_SPRZET");

        ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_AKCJE_SPRZET = new ArrayList<>();
        strukturaTabela_AKCJE_SPRZET.add(kolumna_SPRZET_ID_tabela_AKCJE_SPRZET);
        strukturaTabela_AKCJE_SPRZET.add(kolumna_OBSLUGUJACY_ID_tabela_AKCJE_SPRZET);
        strukturaTabela_AKCJE_SPRZET.add(kolumna_ZUZYCIE_PALIWA_tabela_AKCJE_SPRZET);
        strukturaTabela_AKCJE_SPRZET.add(kolumna_UWAGI_tabela_AKCJE_SPRZET);
        strukturaTabela_AKCJE_SPRZET.add(kolumna_AKCJA_ID_tabela_AKCJE_SPRZET);
        strukturaTabela_AKCJE_SPRZET.add(kolumna_CZAS_UZYCIA_tabela_AKCJE_SPRZET);

        struktura.add(strukturaTabela_AKCJE_SPRZET);
        /// #######################################################
        /// KOLUMNY TABELI 'AKCJE_SPRZET_RECZNY'
        KolumnaWBazieDanychDerby kolumna_SPRZET_ID_tabela_AKCJE_SPRZET_RECZNY = new KolumnaWBazieDanychDerby("SPRZET_ID", "int", "AKCJE_SPRZET_RECZNY");
        // Unlike AKCJE_SPRZET, this table has no operator or fuel columns. Instead it keeps a
        // piece count in SZTUK as an int, so several items of one SPRZET_ID fit in a single row.
        KolumnaWBazieDanychDerby kolumna_SZTUK_tabela_AKCJE_SPRZET_RECZNY = new KolumnaWBazieDanychDerby("SZTUK", "int", "AKCJE_SPRZET_RECZNY");
        KolumnaWBazieDanychDerby kolumna_UWAGI_tabela_AKCJE_SPRZET_RECZNY = new KolumnaWBazieDanychDerby("UWAGI", "varchar(100)", "AKCJE_SPRZET_RECZNY");
        KolumnaWBazieDanychDerby kolumna_AKCJA_ID_tabela_AKCJE_SPRZET_RECZNY = new KolumnaWBazieDanychDerby("AKCJA_ID", "int", "AKCJE_SPRZET_RECZNY");

        ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_AKCJE_SPRZET_RECZNY = new ArrayList<>();
        strukturaTabela_AKCJE_SPRZET_RECZNY.add(kolumna_SPRZET_ID_tabela_AKCJE_SPRZET_RECZNY);
        strukturaTabela_AKCJE_SPRZET_RECZNY.add(kolumna_SZTUK_tabela_AKCJE_SPRZET_RECZNY);
        strukturaTabela_AKCJE_SPRZET_RECZNY.add(kolumna_UWAGI_tabela_AKCJE_SPRZET_RECZNY);
        strukturaTabela_AKCJE_SPRZET_RECZNY.add(kolumna_AKCJA_ID_tabela_AKCJE_SPRZET_RECZNY);

        struktura.add(strukturaTabela_AKCJE_SPRZET_RECZNY);
        /// #######################################################
        /// KOLUMNY TABELI 'AKCJE_UCZESTNICY'
        KolumnaWBazieDanychDerby kolumna_STRAZAK_ID_tabela_AKCJE_UCZESTNICY = new KolumnaWBazieDanychDerby("STRAZAK_ID", "int", "AKCJE_UCZESTNICY");
        // Each participant row carries its own start and end timestamps, so one person's times can
        // differ from the AKCJE row's times. POJAZD_ID and FUNKCJA say which vehicle and role go
        // with that person for the action.
        KolumnaWBazieDanychDerby kolumna_CZAS_ROZPOCZECIA_tabela_AKCJE_UCZESTNICY = new KolumnaWBazieDanychDerby("CZAS_ROZPOCZECIA", "timestamp", "AKCJE_UCZESTNICY");
        KolumnaWBazieDanychDerby kolumna_CZAS_ZAKONCZENIA_tabela_AKCJE_UCZESTNICY = new KolumnaWBazieDanychDerby("CZAS_ZAKONCZENIA", "timestamp", "AKCJE_UCZESTNICY");
        KolumnaWBazieDanychDerby kolumna_POJAZD_ID_tabela_AKCJE_UCZESTNICY = new KolumnaWBazieDanychDerby("POJAZD_ID", "int", "AKCJE_UCZESTNICY");
        KolumnaWBazieDanychDerby kolumna_FUNKCJA_tabela_AKCJE_UCZESTNICY = new KolumnaWBazieDanychDerby("FUNKCJA", "varchar(50)", "AKCJE_UCZESTNICY");
        KolumnaWBazieDanychDerby kolumna_AKCJA_ID_tabela_AKCJE_UCZESTNICY = new KolumnaWBazieDanychDerby("AKCJA_ID", "int", "AKCJE_UCZESTNICY");
        // Participation time is text limited to five characters, two fewer than AKCJE.CZAS_TRWANIA
        // allows, so a longer formatted value saved here raises a truncation error.
        KolumnaWBazieDanychDerby kolumna_CZAS_UDZIALU_tabela_AKCJE_UCZESTNICY = new KolumnaWBazieDanychDerby("CZAS_UDZIALU", "varchar(5)", "AKCJE_UCZESTNICY");

        ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_AKCJE_UCZESTNICY = new ArrayList<>();
        strukturaTabela_AKCJE_UCZESTNICY.add(kolumna_STRAZAK_ID_tabela_AKCJE_UCZESTNICY);
        strukturaTabela_AKCJE_UCZESTNICY.add(kolumna_CZAS_ROZPOCZECIA_tabela_AKCJE_UCZESTNICY);
        strukturaTabela_AKCJE_UCZESTNICY.add(kolumna_CZAS_ZAKONCZENIA_tabela_AKCJE_UCZESTNICY);
        strukturaTabela_AKCJE_UCZESTNICY.add(kolumna_POJAZD_ID_tabela_AKCJE_UCZESTNICY);
        strukturaTabela_AKCJE_UCZESTNICY.add(kolumna_FUNKCJA_tabela_AKCJE_UCZESTNICY);
        strukturaTabela_AKCJE_UCZESTNICY.add(kolumna_AKCJA_ID_tabela_AKCJE_UCZESTNICY);
        strukturaTabela_AKCJE_UCZESTNICY.add(kolumna_CZAS_UDZIALU_tabela_AKCJE_UCZESTNICY);

        struktura.add(strukturaTabela_AKCJE_UCZESTNICY);
        /// #######################################################
        /// KOLUMNY TABELI 'ARCHIWUM'
        KolumnaWBazieDanychDerby kolumna_NAZWA_TABELI_tabela_ARCHIWUM = new KolumnaWBazieDanychDerby("NAZWA_TABELI", "varchar(50)", "ARCHIWUM");
        // NAZWA_TABELI together with NUMER_ID names a row in another table by that table's name
        // and key value. That pairing is the only link, because no constraint ties NUMER_ID to any
        // particular table.
        KolumnaWBazieDanychDerby kolumna_NUMER_ID_tabela_ARCHIWUM = new KolumnaWBazieDanychDerby("NUMER_ID", "int", "ARCHIWUM");
        KolumnaWBazieDanychDerby kolumna_POWOD_tabela_ARCHIWUM = new KolumnaWBazieDanychDerby("POWOD", "varchar(300)", "ARCHIWUM");
        KolumnaWBazieDanychDerby kolumna_UWAGI_tabela_ARCHIWUM = new KolumnaWBazieDanychDerby("UWAGI", "varchar(26)", "ARCHIWUM");
        // CURRENT_TIMESTAMP is evaluated at insert time. Example: an insert that lists only
        // NAZWA_TABELI, NUMER_ID and POWOD gets CZAS set to the moment of that insert.
        KolumnaWBazieDanychDerby kolumna_CZAS_tabela_ARCHIWUM = new KolumnaWBazieDanychDerby("CZAS", "timestamp DEFAULT CURRENT_TIMESTAMP", "ARCHIWUM");

        ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_ARCHIWUM = new ArrayList<>();
        strukturaTabela_ARCHIWUM.add(kolumna_NAZWA_TABELI_tabela_ARCHIWUM);
        strukturaTabela_ARCHIWUM.add(kolumna_NUMER_ID_tabela_ARCHIWUM);
        strukturaTabela_ARCHIWUM.add(kolumna_POWOD_tabela_ARCHIWUM);
        strukturaTabela_ARCHIWUM.add(kolumna_UWAGI_tabela_ARCHIWUM);
        strukturaTabela_ARCHIWUM.add(kolumna_CZAS_tabela_ARCHIWUM);

        struktura.add(strukturaTabela_ARCHIWUM);
        /// #######################################################
        /// KOLUMNY TABELI 'CWICZENIA'
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_CWICZENIA = new KolumnaWBazieDanychDerby("NAZWA", "varchar(150)", "CWICZENIA");
        // Same start and end timestamp pair as AKCJE, but CZAS_TRWANIA further down allows twenty
        // characters here against seven in AKCJE, so the two tables do not share one length limit
        // for durations.
        KolumnaWBazieDanychDerby kolumna_CZAS_ROZPOCZECIA_tabela_CWICZENIA = new KolumnaWBazieDanychDerby("CZAS_ROZPOCZECIA", "timestamp", "CWICZENIA");
        KolumnaWBazieDanychDerby kolumna_CZAS_ZAKONCZENIA_tabela_CWICZENIA = new KolumnaWBazieDanychDerby("CZAS_ZAKONCZENIA", "timestamp", "CWICZENIA");
        KolumnaWBazieDanychDerby kolumna_OPIS_tabela_CWICZENIA = new KolumnaWBazieDanychDerby("OPIS", "varchar(1000)", "CWICZENIA");
        KolumnaWBazieDanychDerby kolumna_CZAS_TRWANIA_tabela_CWICZENIA = new KolumnaWBazieDanychDerby("CZAS_TRWANIA", "varchar(20)", "CWICZENIA");
        KolumnaWBazieDanychDerby kolumna_STATYSTYKA_tabela_CWICZENIA = new KolumnaWBazieDanychDerby("STATYSTYKA", "varchar(3)", "CWICZENIA");
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_CWICZENIA = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(100)", "CWICZENIA");
        KolumnaWBazieDanychDerby kolumna_ARCHIWUM_tabela_CWICZENIA = new KolumnaWBazieDanychDerby("ARCHIWUM", "varchar(3) DEFAULT 'NIE'", "CWICZENIA");

        ArrayList<KolumnaWBazieDanychDerby> strukturaTabela_CWICZENIA = new ArrayList<>();
        strukturaTabela_CWICZENIA.add(kolumna_NAZWA_tabela_CWICZENIA);
        strukturaTabela_CWICZENIA.add(kolumna_CZAS_ROZPOCZECIA_tabela_CWICZENIA);
        strukturaTabela_CWICZENIA.add(kolumna_CZAS_ZAKONCZENIA_tabela_CWICZENIA);
        strukturaTabela_CWICZENIA.add(kolumna_OPIS_tabela_CWICZENIA);
        strukturaTabela_CWICZENIA.add(kolumna_CZAS_TRWANIA_tabela_CWICZENIA);
        strukturaTabela_CWICZENIA.add(kolumna_STATYSTYKA_tabela_CWICZENIA);
        strukturaTabela_CWICZENIA.add(kolumna_RODZAJ_tabela_CWICZENIA);
        strukturaTabela_CWICZENIA.add(kolumna_ARCHIWUM_tabela_CWICZENIA);

        struktura.add(strukturaTabela_CWICZENIA);
        /// #######################################################
        /// KOLUMNY TABELI 'CWICZENIA_POJAZDY'
        KolumnaWBazieDanychDerby kolumna_POJAZD_ID_tabela_CWICZENIA_POJAZDY = new KolumnaWBazieDanychDerby("POJAZD_ID", "int", "CWICZENIA_POJAZDY");
        // Mirrors AKCJE_POJAZDY column for column, except that the owning record is named by
        // CWICZENIE_ID instead of AKCJA_ID.
        KolumnaWBazieDanychDerby kolumna_LICZBA_KILOMETROW_tabela_CWICZENIA_POJAZDY = new KolumnaWBazieDanychDerby("LICZBA_KILOMETROW", "int", "CWICZENIA_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_ZUZYCIE_PALIWA_OBLICZONE_tabela_CWICZENIA_POJAZDY = new KolumnaWBazieDanychDerby("ZUZYCIE_PALIWA_OBLICZONE", "varchar(7)", "CWICZENIA_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_UWAGI_tabela_CWICZENIA_POJAZDY = new KolumnaWBazieDanychDerby("UWAGI", "varchar(100)", "CWICZENIA_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_CWICZENIE_ID_tabela_CWICZENIA_POJAZDY = new KolumnaWBazieDanychDerby("CWICZENIE_ID", "int", "CWICZENIA_POJAZDY");

        // The list name drops the strukturaTabela_ prefix used above. Only its contents reach the
        // final loop, so the naming has no effect.
        ArrayList<KolumnaWBazieDanychDerby> struktura_CWICZENIA_POJAZDY = new ArrayList<>();
        struktura_CWICZENIA_POJAZDY.add(kolumna_POJAZD_ID_tabela_CWICZENIA_POJAZDY);
        struktura_CWICZENIA_POJAZDY.add(kolumna_LICZBA_KILOMETROW_tabela_CWICZENIA_POJAZDY);
        struktura_CWICZENIA_POJAZDY.add(kolumna_ZUZYCIE_PALIWA_OBLICZONE_tabela_CWICZENIA_POJAZDY);
        struktura_CWICZENIA_POJAZDY.add(kolumna_UWAGI_tabela_CWICZENIA_POJAZDY);
        struktura_CWICZENIA_POJAZDY.add(kolumna_CWICZENIE_ID_tabela_CWICZENIA_POJAZDY);

        struktura.add(struktura_CWICZENIA_POJAZDY);
        /// #######################################################
        /// KOLUMNY TABELI 'CWICZENIA_SPRZET'
        KolumnaWBazieDanychDerby kolumna_SPRZET_ID_tabela_CWICZENIA_SPRZET = new KolumnaWBazieDanychDerby("SPRZET_ID", "int", "CWICZENIA_SPRZET");
        // The link column here is spelled CWICZENIA_ID, whereas CWICZENIA_POJAZDY and
        // CWICZENIA_SPRZET_RECZNY use CWICZENIE_ID. Queries joining these tables to CWICZENIA must
        // use each table's own spelling.
        KolumnaWBazieDanychDerby kolumna_OBSLUGUJACY_ID_tabela_CWICZENIA_SPRZET = new KolumnaWBazieDanychDerby("OBSLUGUJACY_ID", "int", "CWICZENIA_SPRZET");
        KolumnaWBazieDanychDerby kolumna_ZUZYCIE_PALIWA_tabela_CWICZENIA_SPRZET = new KolumnaWBazieDanychDerby("ZUZYCIE_PALIWA", "varchar(7)", "CWICZENIA_SPRZET");
        KolumnaWBazieDanychDerby kolumna_UWAGI_tabela_CWICZENIA_SPRZET = new KolumnaWBazieDanychDerby("UWAGI", "varchar(100)", "CWICZENIA_SPRZET");
        KolumnaWBazieDanychDerby kolumna_CWICZENIA_ID_tabela_CWICZENIA_SPRZET = new KolumnaWBazieDanychDerby("CWICZENIA_ID", "int", "CWICZENIA_SPRZET");
        KolumnaWBazieDanychDerby kolumna_CZAS_UZYCIA_tabela_CWICZENIA_SPRZET = new KolumnaWBazieDanychDerby("CZAS_UZYCIA", "varchar(6)", "CWICZENIA_SPRZET");

        ArrayList<KolumnaWBazieDanychDerby> struktura_CWICZENIA_SPRZET = new ArrayList<>();
        struktura_CWICZENIA_SPRZET.add(kolumna_SPRZET_ID_tabela_CWICZENIA_SPRZET);
        struktura_CWICZENIA_SPRZET.add(kolumna_OBSLUGUJACY_ID_tabela_CWICZENIA_SPRZET);
        struktura_CWICZENIA_SPRZET.add(kolumna_ZUZYCIE_PALIWA_tabela_CWICZENIA_SPRZET);
        struktura_CWICZENIA_SPRZET.add(kolumna_UWAGI_tabela_CWICZENIA_SPRZET);
        struktura_CWICZENIA_SPRZET.add(kolumna_CWICZENIA_ID_tabela_CWICZENIA_SPRZET);
        struktura_CWICZENIA_SPRZET.add(kolumna_CZAS_UZYCIA_tabela_CWICZENIA_SPRZET);

        struktura.add(struktura_CWICZENIA_SPRZET);
        /// #######################################################
        /// KOLUMNY TABELI 'CWICZENIA_SPRZET_RECZNY'
        KolumnaWBazieDanychDerby kolumna_SPRZET_ID_tabela_CWICZENIA_SPRZET_RECZNY = new KolumnaWBazieDanychDerby("SPRZET_ID", "int", "CWICZENIA_SPRZET_RECZNY");
        // Hand-equipment rows for training mirror AKCJE_SPRZET_RECZNY and link through
        // CWICZENIE_ID.
        KolumnaWBazieDanychDerby kolumna_SZTUK_tabela_CWICZENIA_SPRZET_RECZNY = new KolumnaWBazieDanychDerby("SZTUK", "int", "CWICZENIA_SPRZET_RECZNY");
        KolumnaWBazieDanychDerby kolumna_UWAGI_tabela_CWICZENIA_SPRZET_RECZNY = new KolumnaWBazieDanychDerby("UWAGI", "varchar(100)", "CWICZENIA_SPRZET_RECZNY");
        KolumnaWBazieDanychDerby kolumna_CWICZENIE_ID_tabela_CWICZENIA_SPRZET_RECZNY = new KolumnaWBazieDanychDerby("CWICZENIE_ID", "int", "CWICZENIA_SPRZET_RECZNY");

        ArrayList<KolumnaWBazieDanychDerby> struktura_CWICZENIA_SPRZET_RECZNY = new ArrayList<>();
        struktura_CWICZENIA_SPRZET_RECZNY.add(kolumna_SPRZET_ID_tabela_CWICZENIA_SPRZET_RECZNY);
        struktura_CWICZENIA_SPRZET_RECZNY.add(kolumna_SZTUK_tabela_CWICZENIA_SPRZET_RECZNY);
        struktura_CWICZENIA_SPRZET_RECZNY.add(kolumna_UWAGI_tabela_CWICZENIA_SPRZET_RECZNY);
        struktura_CWICZENIA_SPRZET_RECZNY.add(kolumna_CWICZENIE_ID_tabela_CWICZENIA_SPRZET_RECZNY);

        struktura.add(struktura_CWICZENIA_SPRZET_RECZNY);
        /// #######################################################
        /// KOLUMNY TABELI 'CWICZENIA_UCZESTNICY'
        KolumnaWBazieDanychDerby kolumna_STRAZAK_ID_tabela_CWICZENIA_UCZESTNICY = new KolumnaWBazieDanychDerby("STRAZAK_ID", "int", "CWICZENIA_UCZESTNICY");
        // Unlike AKCJE_UCZESTNICY, this table has a UWAGI text column and keeps its duration in
        // CZAS_TRWANIA, limited to six characters. It links to its training through CWICZENIA_ID.
        KolumnaWBazieDanychDerby kolumna_FUNKCJA_tabela_CWICZENIA_UCZESTNICY = new KolumnaWBazieDanychDerby("FUNKCJA", "varchar(50)", "CWICZENIA_UCZESTNICY");
        KolumnaWBazieDanychDerby kolumna_UWAGI_tabela_CWICZENIA_UCZESTNICY = new KolumnaWBazieDanychDerby("UWAGI", "varchar(150)", "CWICZENIA_UCZESTNICY");
        KolumnaWBazieDanychDerby kolumna_POJAZD_ID_tabela_CWICZENIA_UCZESTNICY = new KolumnaWBazieDanychDerby("POJAZD_ID", "int", "CWICZENIA_UCZESTNICY");
        KolumnaWBazieDanychDerby kolumna_CWICZENIA_ID_tabela_CWICZENIA_UCZESTNICY = new KolumnaWBazieDanychDerby("CWICZENIA_ID", "int", "CWICZENIA_UCZESTNICY");
        KolumnaWBazieDanychDerby kolumna_CZAS_ROZPOCZECIA_tabela_CWICZENIA_UCZESTNICY = new KolumnaWBazieDanychDerby("CZAS_ROZPOCZECIA", "timestamp", "CWICZENIA_UCZESTNICY");
        KolumnaWBazieDanychDerby kolumna_CZAS_ZAKONCZENIA_tabela_CWICZENIA_UCZESTNICY = new KolumnaWBazieDanychDerby("CZAS_ZAKONCZENIA", "timestamp", "CWICZENIA_UCZESTNICY");
        KolumnaWBazieDanychDerby kolumna_CZAS_TRWANIA_tabela_CWICZENIA_UCZESTNICY = new KolumnaWBazieDanychDerby("CZAS_TRWANIA", "varchar(6)", "CWICZENIA_UCZESTNICY");

        ArrayList<KolumnaWBazieDanychDerby> struktura_CWICZENIA_UCZESTNICY = new ArrayList<>();
        struktura_CWICZENIA_UCZESTNICY.add(kolumna_STRAZAK_ID_tabela_CWICZENIA_UCZESTNICY);
        struktura_CWICZENIA_UCZESTNICY.add(kolumna_FUNKCJA_tabela_CWICZENIA_UCZESTNICY);
        struktura_CWICZENIA_UCZESTNICY.add(kolumna_UWAGI_tabela_CWICZENIA_UCZESTNICY);
        struktura_CWICZENIA_UCZESTNICY.add(kolumna_POJAZD_ID_tabela_CWICZENIA_UCZESTNICY);
        struktura_CWICZENIA_UCZESTNICY.add(kolumna_CWICZENIA_ID_tabela_CWICZENIA_UCZESTNICY);
        struktura_CWICZENIA_UCZESTNICY.add(kolumna_CZAS_ROZPOCZECIA_tabela_CWICZENIA_UCZESTNICY);
        struktura_CWICZENIA_UCZESTNICY.add(kolumna_CZAS_ZAKONCZENIA_tabela_CWICZENIA_UCZESTNICY);
        struktura_CWICZENIA_UCZESTNICY.add(kolumna_CZAS_TRWANIA_tabela_CWICZENIA_UCZESTNICY);

        struktura.add(struktura_CWICZENIA_UCZESTNICY);
        /// #######################################################
        /// KOLUMNY TABELI 'DYZURY'
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_DYZURY = new KolumnaWBazieDanychDerby("NAZWA", "varchar(200)", "DYZURY");
        // NAZWA, RODZAJ and NUMER each allow 200 characters. The duration is again seven-character
        // text, and ARCHIWUM carries the shared 'NIE' default.
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_DYZURY = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(200)", "DYZURY");
        KolumnaWBazieDanychDerby kolumna_CZAS_ROZPOCZECIA_tabela_DYZURY = new KolumnaWBazieDanychDerby("CZAS_ROZPOCZECIA", "timestamp", "DYZURY");
        KolumnaWBazieDanychDerby kolumna_CZAS_ZAKONCZENIA_tabela_DYZURY = new KolumnaWBazieDanychDerby("CZAS_ZAKONCZENIA", "timestamp", "DYZURY");
        KolumnaWBazieDanychDerby kolumna_OPIS_tabela_DYZURY = new KolumnaWBazieDanychDerby("OPIS", "varchar(1000)", "DYZURY");
        KolumnaWBazieDanychDerby kolumna_NUMER_tabela_DYZURY = new KolumnaWBazieDanychDerby("NUMER", "varchar(200)", "DYZURY");
        KolumnaWBazieDanychDerby kolumna_CZAS_TRWANIA_tabela_DYZURY = new KolumnaWBazieDanychDerby("CZAS_TRWANIA", "varchar(7)", "DYZURY");
        KolumnaWBazieDanychDerby kolumna_ARCHIWUM_tabela_DYZURY = new KolumnaWBazieDanychDerby("ARCHIWUM", "varchar(3) DEFAULT 'NIE'", "DYZURY");

        ArrayList<KolumnaWBazieDanychDerby> struktura_DYZURY = new ArrayList<>();
        struktura_DYZURY.add(kolumna_NAZWA_tabela_DYZURY);
        struktura_DYZURY.add(kolumna_RODZAJ_tabela_DYZURY);
        struktura_DYZURY.add(kolumna_CZAS_ROZPOCZECIA_tabela_DYZURY);
        struktura_DYZURY.add(kolumna_CZAS_ZAKONCZENIA_tabela_DYZURY);
        struktura_DYZURY.add(kolumna_OPIS_tabela_DYZURY);
        struktura_DYZURY.add(kolumna_NUMER_tabela_DYZURY);
        struktura_DYZURY.add(kolumna_CZAS_TRWANIA_tabela_DYZURY);
        struktura_DYZURY.add(kolumna_ARCHIWUM_tabela_DYZURY);

        struktura.add(struktura_DYZURY);
        /// #######################################################
        /// KOLUMNY TABELI 'DYZURY_DYZURUJACY'
        KolumnaWBazieDanychDerby kolumna_STRAZAK_ID_tabela_DYZURY_DYZURUJACY = new KolumnaWBazieDanychDerby("STRAZAK_ID", "int", "DYZURY_DYZURUJACY");
        // Links a person to a DYZURY row through DYZUR_ID. UWAGI allows 200 characters per person
        // and duty.
        KolumnaWBazieDanychDerby kolumna_DYZUR_ID_tabela_DYZURY_DYZURUJACY = new KolumnaWBazieDanychDerby("DYZUR_ID", "int", "DYZURY_DYZURUJACY");
        KolumnaWBazieDanychDerby kolumna_UWAGI_tabela_DYZURY_DYZURUJACY = new KolumnaWBazieDanychDerby("UWAGI", "varchar(200)", "DYZURY_DYZURUJACY");

        ArrayList<KolumnaWBazieDanychDerby> struktura_DYZURY_DYZURUJACY = new ArrayList<>();
        struktura_DYZURY_DYZURUJACY.add(kolumna_STRAZAK_ID_tabela_DYZURY_DYZURUJACY);
        struktura_DYZURY_DYZURUJACY.add(kolumna_DYZUR_ID_tabela_DYZURY_DYZURUJACY);
        struktura_DYZURY_DYZURUJACY.add(kolumna_UWAGI_tabela_DYZURY_DYZURUJACY);

        struktura.add(struktura_DYZURY_DYZURUJACY);
        /// #######################################################
        /// KOLUMNY TABELI 'JEDNOSTKA_OSP'
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_JEDNOSTKA_OSP = new KolumnaWBazieDanychDerby("NAZWA", "varchar(70)", "JEDNOSTKA_OSP");
        // Holds the unit's own details. main inserts the first row with only KSRG filled, so every
        // column here starts as null until the unit form writes it.
        KolumnaWBazieDanychDerby kolumna_WOJEWODZTWO_tabela_JEDNOSTKA_OSP = new KolumnaWBazieDanychDerby("WOJEWODZTWO", "varchar(40)", "JEDNOSTKA_OSP");
        KolumnaWBazieDanychDerby kolumna_POWIAT_tabela_JEDNOSTKA_OSP = new KolumnaWBazieDanychDerby("POWIAT", "varchar(40)", "JEDNOSTKA_OSP");
        KolumnaWBazieDanychDerby kolumna_GMINA_tabela_JEDNOSTKA_OSP = new KolumnaWBazieDanychDerby("GMINA", "varchar(40)", "JEDNOSTKA_OSP");
        KolumnaWBazieDanychDerby kolumna_KOD_POCZTOWY_tabela_JEDNOSTKA_OSP = new KolumnaWBazieDanychDerby("KOD_POCZTOWY", "varchar(10)", "JEDNOSTKA_OSP");
        KolumnaWBazieDanychDerby kolumna_ULICA_tabela_JEDNOSTKA_OSP = new KolumnaWBazieDanychDerby("ULICA", "varchar(40)", "JEDNOSTKA_OSP");
        KolumnaWBazieDanychDerby kolumna_MIEJSCOWOSC_tabela_JEDNOSTKA_OSP = new KolumnaWBazieDanychDerby("MIEJSCOWOSC", "varchar(40)", "JEDNOSTKA_OSP");
        KolumnaWBazieDanychDerby kolumna_NUMER_POSESJI_tabela_JEDNOSTKA_OSP = new KolumnaWBazieDanychDerby("NUMER_POSESJI", "varchar(10)", "JEDNOSTKA_OSP");
        KolumnaWBazieDanychDerby kolumna_EMAIL_tabela_JEDNOSTKA_OSP = new KolumnaWBazieDanychDerby("EMAIL", "varchar(40)", "JEDNOSTKA_OSP");
        KolumnaWBazieDanychDerby kolumna_WWW_tabela_JEDNOSTKA_OSP = new KolumnaWBazieDanychDerby("WWW", "varchar(50)", "JEDNOSTKA_OSP");
        // Three characters, just enough for the 'NIE' that main writes into the first row of this
        // table.
        KolumnaWBazieDanychDerby kolumna_KSRG_tabela_JEDNOSTKA_OSP = new KolumnaWBazieDanychDerby("KSRG", "varchar(3)", "JEDNOSTKA_OSP");
        // Twenty-six characters matches the digit count of a Polish NRB bank account number
        // written without spaces or a country prefix. A form that adds spaces or 'PL' would exceed
        // the limit and raise a truncation error.
        KolumnaWBazieDanychDerby kolumna_NUMER_RACHUNKU_tabela_JEDNOSTKA_OSP = new KolumnaWBazieDanychDerby("NUMER_RACHUNKU", "varchar(26)", "JEDNOSTKA_OSP");
        KolumnaWBazieDanychDerby kolumna_KRS_tabela_JEDNOSTKA_OSP = new KolumnaWBazieDanychDerby("KRS", "varchar(25)", "JEDNOSTKA_OSP");
        // Ten characters fits a Polish NIP written as bare digits; the dashed form takes thirteen
        // characters and would not fit.
        KolumnaWBazieDanychDerby kolumna_NIP_tabela_JEDNOSTKA_OSP = new KolumnaWBazieDanychDerby("NIP", "varchar(10)", "JEDNOSTKA_OSP");
        // Rates are stored as text of up to ten characters, not as numbers, so any calculation
        // with them needs parsing first.
        KolumnaWBazieDanychDerby kolumna_STAWKA_AKCJE_tabela_JEDNOSTKA_OSP = new KolumnaWBazieDanychDerby("STAWKA_AKCJE", "varchar(10)", "JEDNOSTKA_OSP");
        KolumnaWBazieDanychDerby kolumna_STAWKA_INNE_tabela_JEDNOSTKA_OSP = new KolumnaWBazieDanychDerby("STAWKA_INNE", "varchar(10)", "JEDNOSTKA_OSP");
        KolumnaWBazieDanychDerby kolumna_DATA_ZALOZENIA_tabela_JEDNOSTKA_OSP = new KolumnaWBazieDanychDerby("DATA_ZALOZENIA", "date", "JEDNOSTKA_OSP");

        ArrayList<KolumnaWBazieDanychDerby> struktura_JEDNOSTKA_OSP = new ArrayList<>();
        struktura_JEDNOSTKA_OSP.add(kolumna_NAZWA_tabela_JEDNOSTKA_OSP);
        struktura_JEDNOSTKA_OSP.add(kolumna_WOJEWODZTWO_tabela_JEDNOSTKA_OSP);
        struktura_JEDNOSTKA_OSP.add(kolumna_POWIAT_tabela_JEDNOSTKA_OSP);
        struktura_JEDNOSTKA_OSP.add(kolumna_GMINA_tabela_JEDNOSTKA_OSP);
        struktura_JEDNOSTKA_OSP.add(kolumna_KOD_POCZTOWY_tabela_JEDNOSTKA_OSP);
        struktura_JEDNOSTKA_OSP.add(kolumna_ULICA_tabela_JEDNOSTKA_OSP);
        struktura_JEDNOSTKA_OSP.add(kolumna_MIEJSCOWOSC_tabela_JEDNOSTKA_OSP);
        struktura_JEDNOSTKA_OSP.add(kolumna_NUMER_POSESJI_tabela_JEDNOSTKA_OSP);
        struktura_JEDNOSTKA_OSP.add(kolumna_EMAIL_tabela_JEDNOSTKA_OSP);
        struktura_JEDNOSTKA_OSP.add(kolumna_WWW_tabela_JEDNOSTKA_OSP);
        struktura_JEDNOSTKA_OSP.add(kolumna_KSRG_tabela_JEDNOSTKA_OSP);
        struktura_JEDNOSTKA_OSP.add(kolumna_NUMER_RACHUNKU_tabela_JEDNOSTKA_OSP);
        struktura_JEDNOSTKA_OSP.add(kolumna_KRS_tabela_JEDNOSTKA_OSP);
        struktura_JEDNOSTKA_OSP.add(kolumna_NIP_tabela_JEDNOSTKA_OSP);
        struktura_JEDNOSTKA_OSP.add(kolumna_STAWKA_AKCJE_tabela_JEDNOSTKA_OSP);
        struktura_JEDNOSTKA_OSP.add(kolumna_STAWKA_INNE_tabela_JEDNOSTKA_OSP);
        struktura_JEDNOSTKA_OSP.add(kolumna_DATA_ZALOZENIA_tabela_JEDNOSTKA_OSP);

        struktura.add(struktura_JEDNOSTKA_OSP);
        /// #######################################################
        /// KOLUMNY TABELI 'KARTY_PRACY_POJAZDY'
        KolumnaWBazieDanychDerby kolumna_POJAZD_ID_tabela_KARTY_PRACY_POJAZDY = new KolumnaWBazieDanychDerby("POJAZD_ID", "int", "KARTY_PRACY_POJAZDY");
        // Each work-card row belongs to one vehicle through POJAZD_ID and records its start and
        // end as timestamps, plus the work time as text of up to eight characters.
        KolumnaWBazieDanychDerby kolumna_CZAS_ROZPOCZECIE_PRACY_tabela_KARTY_PRACY_POJAZDY = new KolumnaWBazieDanychDerby("CZAS_ROZPOCZECIE_PRACY", "timestamp", "KARTY_PRACY_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_CZAS_ZAKONCZENIE_PRACY_tabela_KARTY_PRACY_POJAZDY = new KolumnaWBazieDanychDerby("CZAS_ZAKONCZENIE_PRACY", "timestamp", "KARTY_PRACY_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_CZAS_PRACY_tabela_KARTY_PRACY_POJAZDY = new KolumnaWBazieDanychDerby("CZAS_PRACY", "varchar(8)", "KARTY_PRACY_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_STAN_LICZNIKA_WYJAZD_tabela_KARTY_PRACY_POJAZDY = new KolumnaWBazieDanychDerby("STAN_LICZNIKA_WYJAZD", "int", "KARTY_PRACY_POJAZDY");
        // The two odometer readings and LICZBA_KILOMETROW are stored independently, and the
        // database does not derive one from the others. Example: readings of 12000 and 12045 mean
        // 45 kilometres only if the writer also saves 45.
        KolumnaWBazieDanychDerby kolumna_STAN_LICZNIKA_POWROT_tabela_KARTY_PRACY_POJAZDY = new KolumnaWBazieDanychDerby("STAN_LICZNIKA_POWROT", "int", "KARTY_PRACY_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_LICZBA_KILOMETROW_tabela_KARTY_PRACY_POJAZDY = new KolumnaWBazieDanychDerby("LICZBA_KILOMETROW", "int", "KARTY_PRACY_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_ADRES_Z_tabela_KARTY_PRACY_POJAZDY = new KolumnaWBazieDanychDerby("ADRES_Z", "varchar(300)", "KARTY_PRACY_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_ADRES_DO_tabela_KARTY_PRACY_POJAZDY = new KolumnaWBazieDanychDerby("ADRES_DO", "varchar(300)", "KARTY_PRACY_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_CEL_tabela_KARTY_PRACY_POJAZDY = new KolumnaWBazieDanychDerby("CEL", "varchar(500)", "KARTY_PRACY_POJAZDY");
        // A float with precision above 24 is Derby's DOUBLE, so all the float(52) fuel columns
        // hold binary doubles. Summing 0.1 and 0.2 in SQL therefore gives 0.30000000000000004, not
        // exactly 0.3.
        KolumnaWBazieDanychDerby kolumna_ZUZYTE_PALIWO_JAZDA_tabela_KARTY_PRACY_POJAZDY = new KolumnaWBazieDanychDerby("ZUZYTE_PALIWO_JAZDA", "float(52)", "KARTY_PRACY_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_ZUZYTE_PALIWO_POSTOJ_tabela_KARTY_PRACY_POJAZDY = new KolumnaWBazieDanychDerby("ZUZYTE_PALIWO_POSTOJ", "float(52)", "KARTY_PRACY_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_ZUZYTE_PALIWO_AUTOPOMPA_tabela_KARTY_PRACY_POJAZDY = new KolumnaWBazieDanychDerby("ZUZYTE_PALIWO_AUTOPOMPA", "float(52)", "KARTY_PRACY_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_ZUZYTE_PALIWO_OGRZEWANIE_tabela_KARTY_PRACY_POJAZDY = new KolumnaWBazieDanychDerby("ZUZYTE_PALIWO_OGRZEWANIE", "float(52)", "KARTY_PRACY_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_ZUZYTE_PALIWO_INNE_tabela_KARTY_PRACY_POJAZDY = new KolumnaWBazieDanychDerby("ZUZYTE_PALIWO_INNE", "float(52)", "KARTY_PRACY_POJAZDY");
        // The sum is a stored column, not a computed one. It matches the five partial amounts
        // above only when whoever writes the row keeps them in step.
        KolumnaWBazieDanychDerby kolumna_ZUZYTE_PALIWO_SUMA_tabela_KARTY_PRACY_POJAZDY = new KolumnaWBazieDanychDerby("ZUZYTE_PALIWO_SUMA", "float(52)", "KARTY_PRACY_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_OPIS_tabela_KARTY_PRACY_POJAZDY = new KolumnaWBazieDanychDerby("OPIS", "varchar(2000)", "KARTY_PRACY_POJAZDY");
        // Working times for standing, pump and heating are six-character text, two characters
        // shorter than CZAS_PRACY.
        KolumnaWBazieDanychDerby kolumna_CZAS_PRACY_POSTOJ_tabela_KARTY_PRACY_POJAZDY = new KolumnaWBazieDanychDerby("CZAS_PRACY_POSTOJ", "varchar(6)", "KARTY_PRACY_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_CZAS_PRACY_AUTOPOMPA_tabela_KARTY_PRACY_POJAZDY = new KolumnaWBazieDanychDerby("CZAS_PRACY_AUTOPOMPA", "varchar(6)", "KARTY_PRACY_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_CZAS_PRACY_OGRZEWANIE_tabela_KARTY_PRACY_POJAZDY = new KolumnaWBazieDanychDerby("CZAS_PRACY_OGRZEWANIE", "varchar(6)", "KARTY_PRACY_POJAZDY");

        ArrayList<KolumnaWBazieDanychDerby> struktura_KARTY_PRACY_POJAZDY = new ArrayList<>();
        struktura_KARTY_PRACY_POJAZDY.add(kolumna_POJAZD_ID_tabela_KARTY_PRACY_POJAZDY);
        struktura_KARTY_PRACY_POJAZDY.add(kolumna_CZAS_ROZPOCZECIE_PRACY_tabela_KARTY_PRACY_POJAZDY);
        struktura_KARTY_PRACY_POJAZDY.add(kolumna_CZAS_ZAKONCZENIE_PRACY_tabela_KARTY_PRACY_POJAZDY);
        struktura_KARTY_PRACY_POJAZDY.add(kolumna_CZAS_PRACY_tabela_KARTY_PRACY_POJAZDY);
        struktura_KARTY_PRACY_POJAZDY.add(kolumna_STAN_LICZNIKA_WYJAZD_tabela_KARTY_PRACY_POJAZDY);
        struktura_KARTY_PRACY_POJAZDY.add(kolumna_STAN_LICZNIKA_POWROT_tabela_KARTY_PRACY_POJAZDY);
        struktura_KARTY_PRACY_POJAZDY.add(kolumna_LICZBA_KILOMETROW_tabela_KARTY_PRACY_POJAZDY);
        struktura_KARTY_PRACY_POJAZDY.add(kolumna_ADRES_Z_tabela_KARTY_PRACY_POJAZDY);
        struktura_KARTY_PRACY_POJAZDY.add(kolumna_ADRES_DO_tabela_KARTY_PRACY_POJAZDY);
        struktura_KARTY_PRACY_POJAZDY.add(kolumna_CEL_tabela_KARTY_PRACY_POJAZDY);
        struktura_KARTY_PRACY_POJAZDY.add(kolumna_ZUZYTE_PALIWO_JAZDA_tabela_KARTY_PRACY_POJAZDY);
        struktura_KARTY_PRACY_POJAZDY.add(kolumna_ZUZYTE_PALIWO_POSTOJ_tabela_KARTY_PRACY_POJAZDY);
        struktura_KARTY_PRACY_POJAZDY.add(kolumna_ZUZYTE_PALIWO_AUTOPOMPA_tabela_KARTY_PRACY_POJAZDY);
        struktura_KARTY_PRACY_POJAZDY.add(kolumna_ZUZYTE_PALIWO_OGRZEWANIE_tabela_KARTY_PRACY_POJAZDY);
        struktura_KARTY_PRACY_POJAZDY.add(kolumna_ZUZYTE_PALIWO_INNE_tabela_KARTY_PRACY_POJAZDY);
        struktura_KARTY_PRACY_POJAZDY.add(kolumna_ZUZYTE_PALIWO_SUMA_tabela_KARTY_PRACY_POJAZDY);
        struktura_KARTY_PRACY_POJAZDY.add(kolumna_OPIS_tabela_KARTY_PRACY_POJAZDY);
        struktura_KARTY_PRACY_POJAZDY.add(kolumna_CZAS_PRACY_POSTOJ_tabela_KARTY_PRACY_POJAZDY);
        struktura_KARTY_PRACY_POJAZDY.add(kolumna_CZAS_PRACY_AUTOPOMPA_tabela_KARTY_PRACY_POJAZDY);
        struktura_KARTY_PRACY_POJAZDY.add(kolumna_CZAS_PRACY_OGRZEWANIE_tabela_KARTY_PRACY_POJAZDY);

        struktura.add(struktura_KARTY_PRACY_POJAZDY);
        /// #######################################################
        /// KOLUMNY TABELI 'KARTY_PRACY_SPRZET'
        KolumnaWBazieDanychDerby kolumna_SPRZET_ID_tabela_KARTY_PRACY_SPRZET = new KolumnaWBazieDanychDerby("SPRZET_ID", "int", "KARTY_PRACY_SPRZET");
        // Equipment work cards mirror the vehicle cards without odometer or route columns. Fuel is
        // split into start-up use and a stored total, both double through float(52).
        KolumnaWBazieDanychDerby kolumna_CZAS_ROZPOCZECIE_PRACY_tabela_KARTY_PRACY_SPRZET = new KolumnaWBazieDanychDerby("CZAS_ROZPOCZECIE_PRACY", "timestamp", "KARTY_PRACY_SPRZET");
        KolumnaWBazieDanychDerby kolumna_CZAS_ZAKONCZENIE_PRACY_tabela_KARTY_PRACY_SPRZET = new KolumnaWBazieDanychDerby("CZAS_ZAKONCZENIE_PRACY", "timestamp", "KARTY_PRACY_SPRZET");
        KolumnaWBazieDanychDerby kolumna_CZAS_PRACY_tabela_KARTY_PRACY_SPRZET = new KolumnaWBazieDanychDerby("CZAS_PRACY", "varchar(8)", "KARTY_PRACY_SPRZET");
        KolumnaWBazieDanychDerby kolumna_MIEJSCE_UZYCIA_tabela_KARTY_PRACY_SPRZET = new KolumnaWBazieDanychDerby("MIEJSCE_UZYCIA", "varchar(500)", "KARTY_PRACY_SPRZET");
        KolumnaWBazieDanychDerby kolumna_ZUZYTE_PALIWO_ROZRUCH_tabela_KARTY_PRACY_SPRZET = new KolumnaWBazieDanychDerby("ZUZYTE_PALIWO_ROZRUCH", "float(52)", "KARTY_PRACY_SPRZET");
        KolumnaWBazieDanychDerby kolumna_ZUZYTE_PALIWO_SUMA_tabela_KARTY_PRACY_SPRZET = new KolumnaWBazieDanychDerby("ZUZYTE_PALIWO_SUMA", "float(52)", "KARTY_PRACY_SPRZET");
        KolumnaWBazieDanychDerby kolumna_OPIS_tabela_KARTY_PRACY_SPRZET = new KolumnaWBazieDanychDerby("OPIS", "varchar(2000)", "KARTY_PRACY_SPRZET");

        ArrayList<KolumnaWBazieDanychDerby> struktura_KARTY_PRACY_SPRZET = new ArrayList<>();
        struktura_KARTY_PRACY_SPRZET.add(kolumna_SPRZET_ID_tabela_KARTY_PRACY_SPRZET);
        struktura_KARTY_PRACY_SPRZET.add(kolumna_CZAS_ROZPOCZECIE_PRACY_tabela_KARTY_PRACY_SPRZET);
        struktura_KARTY_PRACY_SPRZET.add(kolumna_CZAS_ZAKONCZENIE_PRACY_tabela_KARTY_PRACY_SPRZET);
        struktura_KARTY_PRACY_SPRZET.add(kolumna_CZAS_PRACY_tabela_KARTY_PRACY_SPRZET);
        struktura_KARTY_PRACY_SPRZET.add(kolumna_MIEJSCE_UZYCIA_tabela_KARTY_PRACY_SPRZET);
        struktura_KARTY_PRACY_SPRZET.add(kolumna_ZUZYTE_PALIWO_ROZRUCH_tabela_KARTY_PRACY_SPRZET);
        struktura_KARTY_PRACY_SPRZET.add(kolumna_ZUZYTE_PALIWO_SUMA_tabela_KARTY_PRACY_SPRZET);
        struktura_KARTY_PRACY_SPRZET.add(kolumna_OPIS_tabela_KARTY_PRACY_SPRZET);

        struktura.add(struktura_KARTY_PRACY_SPRZET);
        /// #######################################################
        /// KOLUMNY TABELI 'LICENCJA'
        KolumnaWBazieDanychDerby kolumna_NUMER_LICENCJI_tabela_LICENCJA = new KolumnaWBazieDanychDerby("NUMER_LICENCJI", "varchar(30)", "LICENCJA");
        // The purchase date is stored as free text of up to thirty characters, not as a date, so
        // comparing or sorting by it follows string order.
        KolumnaWBazieDanychDerby kolumna_LICENCJOBIORCA_tabela_LICENCJA = new KolumnaWBazieDanychDerby("LICENCJOBIORCA", "varchar(30)", "LICENCJA");
        KolumnaWBazieDanychDerby kolumna_DATAZAKUPU_tabela_LICENCJA = new KolumnaWBazieDanychDerby("DATAZAKUPU", "varchar(30)", "LICENCJA");

        ArrayList<KolumnaWBazieDanychDerby> struktura_LICENCJA = new ArrayList<>();
        struktura_LICENCJA.add(kolumna_NUMER_LICENCJI_tabela_LICENCJA);
        struktura_LICENCJA.add(kolumna_LICENCJOBIORCA_tabela_LICENCJA);
        struktura_LICENCJA.add(kolumna_DATAZAKUPU_tabela_LICENCJA);

        struktura.add(struktura_LICENCJA);
        /// #######################################################
        /// KOLUMNY TABELI 'MOJA_SLUZBA_UZYTKOWNICY'
        KolumnaWBazieDanychDerby kolumna_STRAZAK_ID_tabela_MOJA_SLUZBA_UZYTKOWNICY = new KolumnaWBazieDanychDerby("STRAZAK_ID", "int", "MOJA_SLUZBA_UZYTKOWNICY");
        // One row per user keyed by STRAZAK_ID, holding server, login and password values as plain
        // varchar(200) text. DATA_OSTATNIEJ_MODYFIKACJI has no default, so it changes only when
        // the writer sets it.
        KolumnaWBazieDanychDerby kolumna_SERWER_FTP_tabela_MOJA_SLUZBA_UZYTKOWNICY = new KolumnaWBazieDanychDerby("SERWER_FTP", "varchar(200)", "MOJA_SLUZBA_UZYTKOWNICY");
        KolumnaWBazieDanychDerby kolumna_UZYTKOWNIK_FTP_tabela_MOJA_SLUZBA_UZYTKOWNICY = new KolumnaWBazieDanychDerby("UZYTKOWNIK_FTP", "varchar(200)", "MOJA_SLUZBA_UZYTKOWNICY");
        KolumnaWBazieDanychDerby kolumna_HASLO_FTP_tabela_MOJA_SLUZBA_UZYTKOWNICY = new KolumnaWBazieDanychDerby("HASLO_FTP", "varchar(200)", "MOJA_SLUZBA_UZYTKOWNICY");
        KolumnaWBazieDanychDerby kolumna_DATA_OSTATNIEJ_MODYFIKACJI_tabela_MOJA_SLUZBA_UZYTKOWNICY = new KolumnaWBazieDanychDerby("DATA_OSTATNIEJ_MODYFIKACJI", "timestamp", "MOJA_SLUZBA_UZYTKOWNICY");

        ArrayList<KolumnaWBazieDanychDerby> struktura_MOJA_SLUZBA_UZYTKOWNICY = new ArrayList<>();
        struktura_MOJA_SLUZBA_UZYTKOWNICY.add(kolumna_STRAZAK_ID_tabela_MOJA_SLUZBA_UZYTKOWNICY);
        struktura_MOJA_SLUZBA_UZYTKOWNICY.add(kolumna_SERWER_FTP_tabela_MOJA_SLUZBA_UZYTKOWNICY);
        struktura_MOJA_SLUZBA_UZYTKOWNICY.add(kolumna_UZYTKOWNIK_FTP_tabela_MOJA_SLUZBA_UZYTKOWNICY);
        struktura_MOJA_SLUZBA_UZYTKOWNICY.add(kolumna_HASLO_FTP_tabela_MOJA_SLUZBA_UZYTKOWNICY);
        struktura_MOJA_SLUZBA_UZYTKOWNICY.add(kolumna_DATA_OSTATNIEJ_MODYFIKACJI_tabela_MOJA_SLUZBA_UZYTKOWNICY);

        struktura.add(struktura_MOJA_SLUZBA_UZYTKOWNICY);
        /// #######################################################
        /// KOLUMNY TABELI 'POJAZDY'
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_POJAZDY = new KolumnaWBazieDanychDerby("NAZWA", "varchar(50)", "POJAZDY");
        // Registration numbers allow ten characters and operational numbers fifteen. OBSADA is an
        // int crew count.
        KolumnaWBazieDanychDerby kolumna_MARKA_tabela_POJAZDY = new KolumnaWBazieDanychDerby("MARKA", "varchar(40)", "POJAZDY");
        KolumnaWBazieDanychDerby kolumna_TYP_tabela_POJAZDY = new KolumnaWBazieDanychDerby("TYP", "varchar(40)", "POJAZDY");
        KolumnaWBazieDanychDerby kolumna_KLASA_WAGOWA_tabela_POJAZDY = new KolumnaWBazieDanychDerby("KLASA_WAGOWA", "varchar(25)", "POJAZDY");
        KolumnaWBazieDanychDerby kolumna_RODZAJ_POJ_SPEC_tabela_POJAZDY = new KolumnaWBazieDanychDerby("RODZAJ_POJ_SPEC", "varchar(50)", "POJAZDY");
        KolumnaWBazieDanychDerby kolumna_NR_REJESTRACYJNY_tabela_POJAZDY = new KolumnaWBazieDanychDerby("NR_REJESTRACYJNY", "varchar(10)", "POJAZDY");
        KolumnaWBazieDanychDerby kolumna_NR_OPERACYJNY_tabela_POJAZDY = new KolumnaWBazieDanychDerby("NR_OPERACYJNY", "varchar(15)", "POJAZDY");
        KolumnaWBazieDanychDerby kolumna_OBSADA_tabela_POJAZDY = new KolumnaWBazieDanychDerby("OBSADA", "int", "POJAZDY");
        KolumnaWBazieDanychDerby kolumna_RODZAJ_PALIWA_tabela_POJAZDY = new KolumnaWBazieDanychDerby("RODZAJ_PALIWA", "varchar(15)", "POJAZDY");
        // decimal(5) has precision 5 and scale 0, so it stores whole numbers only, up to 99999,
        // with no digits after the decimal point.
        KolumnaWBazieDanychDerby kolumna_POJ_ZBIORNIKA_tabela_POJAZDY = new KolumnaWBazieDanychDerby("POJ_ZBIORNIKA", "decimal(5)", "POJAZDY");
        KolumnaWBazieDanychDerby kolumna_NAPED_tabela_POJAZDY = new KolumnaWBazieDanychDerby("NAPED", "varchar(15)", "POJAZDY");
        KolumnaWBazieDanychDerby kolumna_HISTORIA_POJAZDU_tabela_POJAZDY = new KolumnaWBazieDanychDerby("HISTORIA_POJAZDU", "varchar(1000)", "POJAZDY");
        KolumnaWBazieDanychDerby kolumna_ARCHIWUM_tabela_POJAZDY = new KolumnaWBazieDanychDerby("ARCHIWUM", "varchar(3) DEFAULT 'NIE'", "POJAZDY");
        // The per-100 km, per-hour and start-up consumption rates are DOUBLE. Rates with fractions
        // keep their fractional part here, unlike the decimal tank capacity above.
        KolumnaWBazieDanychDerby kolumna_ZUZYCIE_NA_100KM_tabela_POJAZDY = new KolumnaWBazieDanychDerby("ZUZYCIE_NA_100KM", "DOUBLE", "POJAZDY");
        KolumnaWBazieDanychDerby kolumna_ZUZYCIE_NA_1H_POSTOJ_tabela_POJAZDY = new KolumnaWBazieDanychDerby("ZUZYCIE_NA_1H_POSTOJ", "DOUBLE", "POJAZDY");
        KolumnaWBazieDanychDerby kolumna_ZUZYCIE_NA_1H_OGRZEWANIE_tabela_POJAZDY = new KolumnaWBazieDanychDerby("ZUZYCIE_NA_1H_OGRZEWANIE", "DOUBLE", "POJAZDY");
        KolumnaWBazieDanychDerby kolumna_ZUZYCIE_NA_1H_AUTOPOMPA_tabela_POJAZDY = new KolumnaWBazieDanychDerby("ZUZYCIE_NA_1H_AUTOPOMPA", "DOUBLE", "POJAZDY");
        KolumnaWBazieDanychDerby kolumna_ZUZYCIE_NA_ROZRUCH_tabela_POJAZDY = new KolumnaWBazieDanychDerby("ZUZYCIE_NA_ROZRUCH", "DOUBLE", "POJAZDY");

        ArrayList<KolumnaWBazieDanychDerby> struktura_POJAZDY = new ArrayList<>();
        struktura_POJAZDY.add(kolumna_NAZWA_tabela_POJAZDY);
        struktura_POJAZDY.add(kolumna_MARKA_tabela_POJAZDY);
        struktura_POJAZDY.add(kolumna_TYP_tabela_POJAZDY);
        struktura_POJAZDY.add(kolumna_KLASA_WAGOWA_tabela_POJAZDY);
        struktura_POJAZDY.add(kolumna_RODZAJ_POJ_SPEC_tabela_POJAZDY);
        struktura_POJAZDY.add(kolumna_NR_REJESTRACYJNY_tabela_POJAZDY);
        struktura_POJAZDY.add(kolumna_NR_OPERACYJNY_tabela_POJAZDY);
        struktura_POJAZDY.add(kolumna_OBSADA_tabela_POJAZDY);
        struktura_POJAZDY.add(kolumna_RODZAJ_PALIWA_tabela_POJAZDY);
        struktura_POJAZDY.add(kolumna_RODZAJ_PALIWA_tabela_POJAZDY);
        struktura_POJAZDY.add(kolumna_POJ_ZBIORNIKA_tabela_POJAZDY);
        struktura_POJAZDY.add(kolumna_NAPED_tabela_POJAZDY);
        struktura_POJAZDY.add(kolumna_HISTORIA_POJAZDU_tabela_POJAZDY);
        struktura_POJAZDY.add(kolumna_ARCHIWUM_tabela_POJAZDY);
        struktura_POJAZDY.add(kolumna_ZUZYCIE_NA_100KM_tabela_POJAZDY);
        struktura_POJAZDY.add(kolumna_ZUZYCIE_NA_1H_POSTOJ_tabela_POJAZDY);
        struktura_POJAZDY.add(kolumna_ZUZYCIE_NA_1H_OGRZEWANIE_tabela_POJAZDY);
        struktura_POJAZDY.add(kolumna_ZUZYCIE_NA_1H_AUTOPOMPA_tabela_POJAZDY);
        struktura_POJAZDY.add(kolumna_ZUZYCIE_NA_ROZRUCH_tabela_POJAZDY);

        struktura.add(struktura_POJAZDY);
        /// #######################################################
        /// KOLUMNY TABELI 'POJAZDY_PARAMETRY'
        KolumnaWBazieDanychDerby kolumna_POJAZD_ID_tabela_POJAZDY_PARAMETRY = new KolumnaWBazieDanychDerby("POJAZD_ID", "int", "POJAZDY_PARAMETRY");
        // Each parameter row belongs to one vehicle through POJAZD_ID and has a name, a kind, a
        // unit and a numeric WARTOSC. WARTOSC is float(52), which Derby stores as DOUBLE.
        KolumnaWBazieDanychDerby kolumna_JEDNOSTKA_tabela_POJAZDY_PARAMETRY = new KolumnaWBazieDanychDerby("JEDNOSTKA", "varchar(15)", "POJAZDY_PARAMETRY");
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_POJAZDY_PARAMETRY = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(40)", "POJAZDY_PARAMETRY");
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_POJAZDY_PARAMETRY = new KolumnaWBazieDanychDerby("NAZWA", "varchar(50)", "POJAZDY_PARAMETRY");
        KolumnaWBazieDanychDerby kolumna_WARTOSC_tabela_POJAZDY_PARAMETRY = new KolumnaWBazieDanychDerby("WARTOSC", "float(52)", "POJAZDY_PARAMETRY");

        ArrayList<KolumnaWBazieDanychDerby> struktura_POJAZDY_PARAMETRY = new ArrayList<>();
        struktura_POJAZDY_PARAMETRY.add(kolumna_POJAZD_ID_tabela_POJAZDY_PARAMETRY);
        struktura_POJAZDY_PARAMETRY.add(kolumna_JEDNOSTKA_tabela_POJAZDY_PARAMETRY);
        struktura_POJAZDY_PARAMETRY.add(kolumna_RODZAJ_tabela_POJAZDY_PARAMETRY);
        struktura_POJAZDY_PARAMETRY.add(kolumna_NAZWA_tabela_POJAZDY_PARAMETRY);
        struktura_POJAZDY_PARAMETRY.add(kolumna_WARTOSC_tabela_POJAZDY_PARAMETRY);

        struktura.add(struktura_POJAZDY_PARAMETRY);
        /// #######################################################
        /// KOLUMNY TABELI 'POJAZDY_TERMINY'
        KolumnaWBazieDanychDerby kolumna_POJAZD_ID_tabela_POJAZDY_TERMINY = new KolumnaWBazieDanychDerby("POJAZD_ID", "int", "POJAZDY_TERMINY");
        // PRZYPOMNIENIE_ILEDNI is an int day count next to the TERMIN timestamp. PRZYPOMNIENIE is
        // a three-character text flag, the same width as the 'NIE' defaults elsewhere.
        KolumnaWBazieDanychDerby kolumna_PRZYPOMNIENIE_ILEDNI_tabela_POJAZDY_TERMINY = new KolumnaWBazieDanychDerby("PRZYPOMNIENIE_ILEDNI", "int", "POJAZDY_TERMINY");
        KolumnaWBazieDanychDerby kolumna_NAZWA_TERMINU_tabela_POJAZDY_TERMINY = new KolumnaWBazieDanychDerby("NAZWA_TERMINU", "varchar(50)", "POJAZDY_TERMINY");
        KolumnaWBazieDanychDerby kolumna_TERMIN_tabela_POJAZDY_TERMINY = new KolumnaWBazieDanychDerby("TERMIN", "timestamp", "POJAZDY_TERMINY");
        KolumnaWBazieDanychDerby kolumna_PRZYPOMNIENIE_tabela_POJAZDY_TERMINY = new KolumnaWBazieDanychDerby("PRZYPOMNIENIE", "varchar(3)", "POJAZDY_TERMINY");

        ArrayList<KolumnaWBazieDanychDerby> struktura_POJAZDY_TERMINY = new ArrayList<>();
        struktura_POJAZDY_TERMINY.add(kolumna_POJAZD_ID_tabela_POJAZDY_TERMINY);
        struktura_POJAZDY_TERMINY.add(kolumna_PRZYPOMNIENIE_ILEDNI_tabela_POJAZDY_TERMINY);
        struktura_POJAZDY_TERMINY.add(kolumna_NAZWA_TERMINU_tabela_POJAZDY_TERMINY);
        struktura_POJAZDY_TERMINY.add(kolumna_TERMIN_tabela_POJAZDY_TERMINY);
        struktura_POJAZDY_TERMINY.add(kolumna_PRZYPOMNIENIE_tabela_POJAZDY_TERMINY);

        struktura.add(struktura_POJAZDY_TERMINY);
        /// #######################################################
        /// KOLUMNY TABELI 'PREFERENCJE'
        KolumnaWBazieDanychDerby kolumna_NAZWA_UZYTKOWNIKA_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("NAZWA_UZYTKOWNIKA", "varchar(50)", "PREFERENCJE");
        // One preferences row per user name, with the theme and start module stored as text.
        KolumnaWBazieDanychDerby kolumna_MOTYW_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("MOTYW", "varchar(40)", "PREFERENCJE");
        // Every POKAZ_OKNO flag defaults to TRUE. Example: a preferences row inserted with only
        // NAZWA_UZYTKOWNIKA and MOTYW has all fifteen flags TRUE until one is explicitly set to
        // FALSE.
        KolumnaWBazieDanychDerby kolumna_POKAZ_OKNO_STRAZAKOW_LICZBA_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("POKAZ_OKNO_STRAZAKOW_LICZBA", "BOOLEAN DEFAULT TRUE", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_POKAZ_OKNO_AKCJI_LICZBA_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("POKAZ_OKNO_AKCJI_LICZBA", "BOOLEAN DEFAULT TRUE", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_POKAZ_OKNO_SPRZET_LICZBA_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("POKAZ_OKNO_SPRZET_LICZBA", "BOOLEAN DEFAULT TRUE", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_POKAZ_OKNO_POJAZDY_LICZBA_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("POKAZ_OKNO_POJAZDY_LICZBA", "BOOLEAN DEFAULT TRUE", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_POKAZ_OKNO_UMUNDUROWANIE_LICZBA_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("POKAZ_OKNO_UMUNDUROWANIE_LICZBA", "BOOLEAN DEFAULT TRUE", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_POKAZ_OKNO_ZAWODY_LICZBA_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("POKAZ_OKNO_ZAWODY_LICZBA", "BOOLEAN DEFAULT TRUE", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_POKAZ_OKNO_WYDARZENIA_LICZBA_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("POKAZ_OKNO_WYDARZENIA_LICZBA", "BOOLEAN DEFAULT TRUE", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_POKAZ_OKNO_INNE_DZIALANIA_LICZBA_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("POKAZ_OKNO_INNE_DZIALANIA_LICZBA", "BOOLEAN DEFAULT TRUE", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_POKAZ_OKNO_ZEBRANIA_LICZBA_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("POKAZ_OKNO_ZEBRANIA_LICZBA", "BOOLEAN DEFAULT TRUE", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_POKAZ_OKNO_AKTYWNOSC_JEDNOSTKI_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("POKAZ_OKNO_AKTYWNOSC_JEDNOSTKI", "BOOLEAN DEFAULT TRUE", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_POKAZ_OKNO_WSTAPIENIA_STRAZAKOW_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("POKAZ_OKNO_WSTAPIENIA_STRAZAKOW", "BOOLEAN DEFAULT TRUE", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_POKAZ_OKNO_ROCZNICE_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("POKAZ_OKNO_ROCZNICE", "BOOLEAN DEFAULT TRUE", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_POKAZ_OKNO_LICZBA_WPLACONYCH_SKLADEK_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("POKAZ_OKNO_LICZBA_WPLACONYCH_SKLADEK", "BOOLEAN DEFAULT TRUE", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_POKAZ_OKNO_SUMA_WPLACONYCH_SKLADEK_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("POKAZ_OKNO_SUMA_WPLACONYCH_SKLADEK", "BOOLEAN DEFAULT TRUE", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_POKAZ_OKNO_LICZBA_NADANYCH_ODZNACZEN_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("POKAZ_OKNO_LICZBA_NADANYCH_ODZNACZEN", "BOOLEAN DEFAULT TRUE", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_MODUL_STARTOWY_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("MODUL_STARTOWY", "varchar(50)", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_ROLA_W_SYSTEMIE_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("ROLA_W_SYSTEMIE", "varchar(100)", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_NAZWA_WLASNA_UZYTKOWNIKA_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("NAZWA_WLASNA_UZYTKOWNIKA", "varchar(150)", "PREFERENCJE");
        // Each *_KOLUMNY column stores one module's column setting as text of up to one hundred
        // characters. A setting longer than that cannot be saved.
        KolumnaWBazieDanychDerby kolumna_STRAZACY_KOLUMNY_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("STRAZACY_KOLUMNY", "varchar(100)", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_AKCJE_KOLUMNY_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("AKCJE_KOLUMNY", "varchar(100)", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_SPRZET_KOLUMNY_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("SPRZET_KOLUMNY", "varchar(100)", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_ZAWODY_KOLUMNY_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("ZAWODY_KOLUMNY", "varchar(100)", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_POJAZDY_KOLUMNY_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("POJAZDY_KOLUMNY", "varchar(100)", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_WYDARZENIA_KOLUMNY_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("WYDARZENIA_KOLUMNY", "varchar(100)", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_UMUNDUROWANIE_KOLUMNY_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("UMUNDUROWANIE_KOLUMNY", "varchar(100)", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_CWICZENIA_KOLUMNY_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("CWICZENIA_KOLUMNY", "varchar(100)", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_DYZURY_KOLUMNY_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("DYZURY_KOLUMNY", "varchar(100)", "PREFERENCJE");
        KolumnaWBazieDanychDerby kolumna_ZEBRANIA_KOLUMNY_tabela_PREFERENCJE = new KolumnaWBazieDanychDerby("ZEBRANIA_KOLUMNY", "varchar(100)", "PREFERENCJE");

        ArrayList<KolumnaWBazieDanychDerby> struktura_PREFERENCJE = new ArrayList<>();
        struktura_PREFERENCJE.add(kolumna_NAZWA_UZYTKOWNIKA_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_MOTYW_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_POKAZ_OKNO_STRAZAKOW_LICZBA_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_POKAZ_OKNO_AKCJI_LICZBA_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_POKAZ_OKNO_SPRZET_LICZBA_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_POKAZ_OKNO_POJAZDY_LICZBA_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_POKAZ_OKNO_UMUNDUROWANIE_LICZBA_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_POKAZ_OKNO_ZAWODY_LICZBA_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_POKAZ_OKNO_WYDARZENIA_LICZBA_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_POKAZ_OKNO_INNE_DZIALANIA_LICZBA_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_POKAZ_OKNO_ZEBRANIA_LICZBA_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_POKAZ_OKNO_AKTYWNOSC_JEDNOSTKI_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_POKAZ_OKNO_WSTAPIENIA_STRAZAKOW_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_POKAZ_OKNO_ROCZNICE_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_POKAZ_OKNO_LICZBA_WPLACONYCH_SKLADEK_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_POKAZ_OKNO_SUMA_WPLACONYCH_SKLADEK_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_POKAZ_OKNO_LICZBA_NADANYCH_ODZNACZEN_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_MODUL_STARTOWY_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_ROLA_W_SYSTEMIE_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_NAZWA_WLASNA_UZYTKOWNIKA_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_STRAZACY_KOLUMNY_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_AKCJE_KOLUMNY_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_SPRZET_KOLUMNY_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_ZAWODY_KOLUMNY_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_POJAZDY_KOLUMNY_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_WYDARZENIA_KOLUMNY_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_UMUNDUROWANIE_KOLUMNY_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_CWICZENIA_KOLUMNY_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_DYZURY_KOLUMNY_tabela_PREFERENCJE);
        struktura_PREFERENCJE.add(kolumna_ZEBRANIA_KOLUMNY_tabela_PREFERENCJE);

        struktura.add(struktura_PREFERENCJE);
        /// #######################################################
        /// KOLUMNY TABELI 'PRZYPOMNIENIA_WLASNE'
        KolumnaWBazieDanychDerby kolumna_TERMIN_tabela_PRZYPOMNIENIA_WLASNE = new KolumnaWBazieDanychDerby("TERMIN", "timestamp", "PRZYPOMNIENIA_WLASNE");
        // Personal reminders are separate from vehicle and equipment deadlines: they have no owner
        // id, only a TERMIN timestamp, a name and a description of up to 2000 characters.
        KolumnaWBazieDanychDerby kolumna_NAZWA_TERMINU_tabela_PRZYPOMNIENIA_WLASNE = new KolumnaWBazieDanychDerby("NAZWA_TERMINU", "varchar(200)", "PRZYPOMNIENIA_WLASNE");
        KolumnaWBazieDanychDerby kolumna_OPIS_tabela_PRZYPOMNIENIA_WLASNE = new KolumnaWBazieDanychDerby("OPIS", "varchar(2000)", "PRZYPOMNIENIA_WLASNE");

        ArrayList<KolumnaWBazieDanychDerby> struktura_PRZYPOMNIENIA_WLASNE = new ArrayList<>();
        struktura_PRZYPOMNIENIA_WLASNE.add(kolumna_TERMIN_tabela_PRZYPOMNIENIA_WLASNE);
        struktura_PRZYPOMNIENIA_WLASNE.add(kolumna_NAZWA_TERMINU_tabela_PRZYPOMNIENIA_WLASNE);
        struktura_PRZYPOMNIENIA_WLASNE.add(kolumna_OPIS_tabela_PRZYPOMNIENIA_WLASNE);

        struktura.add(struktura_PRZYPOMNIENIA_WLASNE);
        /// #######################################################
        /// KOLUMNY TABELI 'ROLE'
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_ROLE = new KolumnaWBazieDanychDerby("NAZWA", "varchar(50)", "ROLE");
        // Permission columns come in two widths. The first eight, STRAZACY through INNEDZIALANIA,
        // allow five characters, and the rest, PRZYPOMNIENIA through ZEBRANIA, allow one. Writing
        // a value longer than one character into a narrow column raises a Derby truncation error.
        KolumnaWBazieDanychDerby kolumna_STRAZACY_tabela_ROLE = new KolumnaWBazieDanychDerby("STRAZACY", "varchar(5)", "ROLE");
        KolumnaWBazieDanychDerby kolumna_AKCJE_tabela_ROLE = new KolumnaWBazieDanychDerby("AKCJE", "varchar(5)", "ROLE");
        KolumnaWBazieDanychDerby kolumna_SPRZET_tabela_ROLE = new KolumnaWBazieDanychDerby("SPRZET", "varchar(5)", "ROLE");
        KolumnaWBazieDanychDerby kolumna_POJAZDY_tabela_ROLE = new KolumnaWBazieDanychDerby("POJAZDY", "varchar(5)", "ROLE");
        KolumnaWBazieDanychDerby kolumna_WYDARZENIA_tabela_ROLE = new KolumnaWBazieDanychDerby("WYDARZENIA", "varchar(5)", "ROLE");
        KolumnaWBazieDanychDerby kolumna_ZAWODY_tabela_ROLE = new KolumnaWBazieDanychDerby("ZAWODY", "varchar(5)", "ROLE");
        KolumnaWBazieDanychDerby kolumna_UMUNDUROWANIE_tabela_ROLE = new KolumnaWBazieDanychDerby("UMUNDUROWANIE", "varchar(5)", "ROLE");
        KolumnaWBazieDanychDerby kolumna_INNEDZIALANIA_tabela_ROLE = new KolumnaWBazieDanychDerby("INNEDZIALANIA", "varchar(5)", "ROLE");
        KolumnaWBazieDanychDerby kolumna_PRZYPOMNIENIA_tabela_ROLE = new KolumnaWBazieDanychDerby("PRZYPOMNIENIA", "varchar(1)", "ROLE");
        KolumnaWBazieDanychDerby kolumna_ARCHIWUM_tabela_ROLE = new KolumnaWBazieDanychDerby("ARCHIWUM", "varchar(1)", "ROLE");
        KolumnaWBazieDanychDerby kolumna_STATYSTYKI_tabela_ROLE = new KolumnaWBazieDanychDerby("STATYSTYKI", "varchar(1)", "ROLE");
        KolumnaWBazieDanychDerby kolumna_JEDNOSTKA_tabela_ROLE = new KolumnaWBazieDanychDerby("JEDNOSTKA", "varchar(1)", "ROLE");
        KolumnaWBazieDanychDerby kolumna_USTAWIENIA_tabela_ROLE = new KolumnaWBazieDanychDerby("USTAWIENIA", "varchar(1)", "ROLE");
        KolumnaWBazieDanychDerby kolumna_ODZNACZENIA_tabela_ROLE = new KolumnaWBazieDanychDerby("ODZNACZENIA", "varchar(1)", "ROLE");
        KolumnaWBazieDanychDerby kolumna_SKLADKI_tabela_ROLE = new KolumnaWBazieDanychDerby("SKLADKI", "varchar(1)", "ROLE");
        KolumnaWBazieDanychDerby kolumna_KREATORTABEL_tabela_ROLE = new KolumnaWBazieDanychDerby("KREATORTABEL", "varchar(1)", "ROLE");
        KolumnaWBazieDanychDerby kolumna_TABLICA_tabela_ROLE = new KolumnaWBazieDanychDerby("TABLICA", "varchar(1)", "ROLE");
        KolumnaWBazieDanychDerby kolumna_ZEBRANIA_tabela_ROLE = new KolumnaWBazieDanychDerby("ZEBRANIA", "varchar(1)", "ROLE");

        ArrayList<KolumnaWBazieDanychDerby> struktura_ROLE = new ArrayList<>();
        struktura_ROLE.add(kolumna_NAZWA_tabela_ROLE);
        struktura_ROLE.add(kolumna_STRAZACY_tabela_ROLE);
        struktura_ROLE.add(kolumna_AKCJE_tabela_ROLE);
        struktura_ROLE.add(kolumna_SPRZET_tabela_ROLE);
        struktura_ROLE.add(kolumna_POJAZDY_tabela_ROLE);
        struktura_ROLE.add(kolumna_WYDARZENIA_tabela_ROLE);
        struktura_ROLE.add(kolumna_ZAWODY_tabela_ROLE);
        struktura_ROLE.add(kolumna_UMUNDUROWANIE_tabela_ROLE);
        struktura_ROLE.add(kolumna_INNEDZIALANIA_tabela_ROLE);
        struktura_ROLE.add(kolumna_PRZYPOMNIENIA_tabela_ROLE);
        struktura_ROLE.add(kolumna_ARCHIWUM_tabela_ROLE);
        struktura_ROLE.add(kolumna_STATYSTYKI_tabela_ROLE);
        struktura_ROLE.add(kolumna_JEDNOSTKA_tabela_ROLE);
        struktura_ROLE.add(kolumna_USTAWIENIA_tabela_ROLE);
        struktura_ROLE.add(kolumna_ODZNACZENIA_tabela_ROLE);
        struktura_ROLE.add(kolumna_SKLADKI_tabela_ROLE);
        struktura_ROLE.add(kolumna_KREATORTABEL_tabela_ROLE);
        struktura_ROLE.add(kolumna_TABLICA_tabela_ROLE);
        struktura_ROLE.add(kolumna_ZEBRANIA_tabela_ROLE);

        struktura.add(struktura_ROLE);
        /// #######################################################
        /// KOLUMNY TABELI 'SKLADKI'
        KolumnaWBazieDanychDerby kolumna_WYSOKOSC_SKLADKI_tabela_SKLADKI = new KolumnaWBazieDanychDerby("WYSOKOSC_SKLADKI", "int", "SKLADKI");
        KolumnaWBazieDanychDerby kolumna_DATA_OPLACENIA_tabela_SKLADKI = new KolumnaWBazieDanychDerby("DATA_OPLACENIA", "date", "SKLADKI");
        KolumnaWBazieDanychDerby kolumna_ROK_tabela_SKLADKI = new KolumnaWBazieDanychDerby("ROK", "varchar(4)", "SKLADKI");
        // Free-text column of up to one hundred characters, used here under its name as it stands.
        KolumnaWBazieDanychDerby kolumna_KOWTE_OTRZYMAL_tabela_SKLADKI = new KolumnaWBazieDanychDerby("KOWTE_OTRZYMAL", "varchar(100)", "SKLADKI");
        KolumnaWBazieDanychDerby kolumna_STRAZAK_ID_tabela_SKLADKI = new KolumnaWBazieDanychDerby("STRAZAK_ID", "int", "SKLADKI");
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_SKLADKI = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(100)", "SKLADKI");
        // The person's name is stored as text alongside STRAZAK_ID, so this copy stays as written
        // even if the STRAZACY row changes later. KSIEGOWY_ID is a second person id in the same
        // row.
        KolumnaWBazieDanychDerby kolumna_IMIE_NAZWISKO_tabela_SKLADKI = new KolumnaWBazieDanychDerby("IMIE_NAZWISKO", "varchar(100)", "SKLADKI");
        KolumnaWBazieDanychDerby kolumna_KSIEGOWY_ID_tabela_SKLADKI = new KolumnaWBazieDanychDerby("KSIEGOWY_ID", "int", "SKLADKI");

        ArrayList<KolumnaWBazieDanychDerby> struktura_SKLADKI = new ArrayList<>();
        struktura_SKLADKI.add(kolumna_WYSOKOSC_SKLADKI_tabela_SKLADKI);
        struktura_SKLADKI.add(kolumna_DATA_OPLACENIA_tabela_SKLADKI);
        struktura_SKLADKI.add(kolumna_ROK_tabela_SKLADKI);
        struktura_SKLADKI.add(kolumna_KOWTE_OTRZYMAL_tabela_SKLADKI);
        struktura_SKLADKI.add(kolumna_STRAZAK_ID_tabela_SKLADKI);
        struktura_SKLADKI.add(kolumna_RODZAJ_tabela_SKLADKI);
        struktura_SKLADKI.add(kolumna_IMIE_NAZWISKO_tabela_SKLADKI);
        struktura_SKLADKI.add(kolumna_KSIEGOWY_ID_tabela_SKLADKI);

        struktura.add(struktura_SKLADKI);
        /// #######################################################
        /// KOLUMNY TABELI 'SLOWNIK_AKCJE'
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_SLOWNIK_AKCJE = new KolumnaWBazieDanychDerby("NAZWA", "varchar(150)", "SLOWNIK_AKCJE");
        // Dictionary entries have a name of up to 150 characters and a kind of up to 50.
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_SLOWNIK_AKCJE = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(50)", "SLOWNIK_AKCJE");

        // This single list collects the columns of all seven dictionary tables. Each column object
        // names its own table, so sharing one list does not change where any column goes.
        ArrayList<KolumnaWBazieDanychDerby> struktura_SLOWNIK = new ArrayList<>();
        struktura_SLOWNIK.add(kolumna_NAZWA_tabela_SLOWNIK_AKCJE);
        struktura_SLOWNIK.add(kolumna_RODZAJ_tabela_SLOWNIK_AKCJE);
        /// #######################################################
        /// KOLUMNY TABELI 'SLOWNIK_CWICZENIA'
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_SLOWNIK_CWICZENIA = new KolumnaWBazieDanychDerby("NAZWA", "varchar(150)", "SLOWNIK_CWICZENIA");
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_SLOWNIK_CWICZENIA = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(50)", "SLOWNIK_CWICZENIA");

        // Same name and kind pair as SLOWNIK_AKCJE, added to the shared dictionary list.
        struktura_SLOWNIK.add(kolumna_NAZWA_tabela_SLOWNIK_CWICZENIA);
        struktura_SLOWNIK.add(kolumna_RODZAJ_tabela_SLOWNIK_CWICZENIA);
        /// #######################################################
        /// KOLUMNY TABELI 'SLOWNIK_POJAZDY'
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_SLOWNIK_POJAZDY = new KolumnaWBazieDanychDerby("NAZWA", "varchar(150)", "SLOWNIK_POJAZDY");
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_SLOWNIK_POJAZDY = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(50)", "SLOWNIK_POJAZDY");

        // Vehicle dictionary columns, identical in type and length to the other dictionaries.
        struktura_SLOWNIK.add(kolumna_NAZWA_tabela_SLOWNIK_POJAZDY);
        struktura_SLOWNIK.add(kolumna_RODZAJ_tabela_SLOWNIK_POJAZDY);
        /// #######################################################
        /// KOLUMNY TABELI 'SLOWNIK_SPRZET'
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_SLOWNIK_SPRZET = new KolumnaWBazieDanychDerby("NAZWA", "varchar(150)", "SLOWNIK_SPRZET");
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_SLOWNIK_SPRZET = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(50)", "SLOWNIK_SPRZET");

        // Equipment dictionary columns, added to the same shared list.
        struktura_SLOWNIK.add(kolumna_NAZWA_tabela_SLOWNIK_SPRZET);
        struktura_SLOWNIK.add(kolumna_RODZAJ_tabela_SLOWNIK_SPRZET);
        /// #######################################################
        /// KOLUMNY TABELI 'SLOWNIK_STRAZACY'
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_SLOWNIK_STRAZACY = new KolumnaWBazieDanychDerby("NAZWA", "varchar(150)", "SLOWNIK_STRAZACY");
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_SLOWNIK_STRAZACY = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(50)", "SLOWNIK_STRAZACY");

        // Firefighter dictionary columns follow the same two-column pattern.
        struktura_SLOWNIK.add(kolumna_NAZWA_tabela_SLOWNIK_STRAZACY);
        struktura_SLOWNIK.add(kolumna_RODZAJ_tabela_SLOWNIK_STRAZACY);
        /// #######################################################
        /// KOLUMNY TABELI 'SLOWNIK_UMUNDUROWANIE'
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_SLOWNIK_UMUNDUROWANIE = new KolumnaWBazieDanychDerby("NAZWA", "varchar(150)", "SLOWNIK_UMUNDUROWANIE");
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_SLOWNIK_UMUNDUROWANIE = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(50)", "SLOWNIK_UMUNDUROWANIE");

        // Uniform dictionary columns, again NAZWA varchar(150) and RODZAJ varchar(50).
        struktura_SLOWNIK.add(kolumna_NAZWA_tabela_SLOWNIK_UMUNDUROWANIE);
        struktura_SLOWNIK.add(kolumna_RODZAJ_tabela_SLOWNIK_UMUNDUROWANIE);
        /// #######################################################
        /// KOLUMNY TABELI 'SLOWNIK_WYDARZENIA'
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_SLOWNIK_WYDARZENIA = new KolumnaWBazieDanychDerby("NAZWA", "varchar(150)", "SLOWNIK_WYDARZENIA");
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_SLOWNIK_WYDARZENIA = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(50)", "SLOWNIK_WYDARZENIA");

        // Event dictionary columns join the shared list as well.
        struktura_SLOWNIK.add(kolumna_NAZWA_tabela_SLOWNIK_WYDARZENIA);
        struktura_SLOWNIK.add(kolumna_RODZAJ_tabela_SLOWNIK_WYDARZENIA);
        /// #######################################################
        /// KOLUMNY TABELI 'SLOWNIK_ZAWODY'
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_SLOWNIK_ZAWODY = new KolumnaWBazieDanychDerby("NAZWA", "varchar(150)", "SLOWNIK_ZAWODY");
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_SLOWNIK_ZAWODY = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(50)", "SLOWNIK_ZAWODY");

        // Last pair in the shared list; after this line it holds fourteen column objects, two for
        // each of the seven dictionaries.
        struktura_SLOWNIK.add(kolumna_NAZWA_tabela_SLOWNIK_ZAWODY);
        struktura_SLOWNIK.add(kolumna_RODZAJ_tabela_SLOWNIK_ZAWODY);

        // Added once to struktura, so the final loop processes all fourteen dictionary columns in
        // a single pass, in the order they were appended.
        struktura.add(struktura_SLOWNIK);
        /// #######################################################
        /// KOLUMNY TABELI 'SPRZET'
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_SPRZET = new KolumnaWBazieDanychDerby("NAZWA", "varchar(100)", "SPRZET");
        // The purpose and condition fields allow twenty-five characters each, and ILOSC is an int
        // count. Together with RODZAJ and PODRODZAJ these are the equipment record's
        // classification fields.
        KolumnaWBazieDanychDerby kolumna_PRZEZNACZENIE_tabela_SPRZET = new KolumnaWBazieDanychDerby("PRZEZNACZENIE", "varchar(25)", "SPRZET");
        KolumnaWBazieDanychDerby kolumna_MARKA_tabela_SPRZET = new KolumnaWBazieDanychDerby("MARKA", "varchar(50)", "SPRZET");
        KolumnaWBazieDanychDerby kolumna_STAN_tabela_SPRZET = new KolumnaWBazieDanychDerby("STAN", "varchar(25)", "SPRZET");
        KolumnaWBazieDanychDerby kolumna_ILOSC_tabela_SPRZET = new KolumnaWBazieDanychDerby("ILOSC", "int", "SPRZET");
        KolumnaWBazieDanychDerby kolumna_NR_SERYJNY_tabela_SPRZET = new KolumnaWBazieDanychDerby("NR_SERYJNY", "varchar(50)", "SPRZET");
        // A fifteen-character text field for the CNBOP value.
        KolumnaWBazieDanychDerby kolumna_CNBOP_tabela_SPRZET = new KolumnaWBazieDanychDerby("CNBOP", "varchar(15)", "SPRZET");
        KolumnaWBazieDanychDerby kolumna_HISTORIA_SPRZETU_tabela_SPRZET = new KolumnaWBazieDanychDerby("HISTORIA_SPRZETU", "varchar(500)", "SPRZET");
        KolumnaWBazieDanychDerby kolumna_LOKALIZACJA_tabela_SPRZET = new KolumnaWBazieDanychDerby("LOKALIZACJA", "varchar(100)", "SPRZET");
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_SPRZET = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(50)", "SPRZET");
        KolumnaWBazieDanychDerby kolumna_PODRODZAJ_tabela_SPRZET = new KolumnaWBazieDanychDerby("PODRODZAJ", "varchar(50)", "SPRZET");
        KolumnaWBazieDanychDerby kolumna_ARCHIWUM_tabela_SPRZET = new KolumnaWBazieDanychDerby("ARCHIWUM", "varchar(3) DEFAULT 'NIE'", "SPRZET");
        KolumnaWBazieDanychDerby kolumna_ZRODLO_FINANSOWANIA_tabela_SPRZET = new KolumnaWBazieDanychDerby("ZRODLO_FINANSOWANIA", "varchar(150)", "SPRZET");
        // Purchase date is a date here, while LICENCJA keeps its purchase date as text, so the two
        // cannot be compared directly in SQL.
        KolumnaWBazieDanychDerby kolumna_DATA_ZAKUPU_tabela_SPRZET = new KolumnaWBazieDanychDerby("DATA_ZAKUPU", "date", "SPRZET");
        KolumnaWBazieDanychDerby kolumna_NUMER_INWENTARZOWY_tabela_SPRZET = new KolumnaWBazieDanychDerby("NUMER_INWENTARZOWY", "varchar(100)", "SPRZET");

        ArrayList<KolumnaWBazieDanychDerby> struktura_SPRZET = new ArrayList<>();
        struktura_SPRZET.add(kolumna_NAZWA_tabela_SPRZET);
        struktura_SPRZET.add(kolumna_PRZEZNACZENIE_tabela_SPRZET);
        struktura_SPRZET.add(kolumna_MARKA_tabela_SPRZET);
        struktura_SPRZET.add(kolumna_STAN_tabela_SPRZET);
        struktura_SPRZET.add(kolumna_ILOSC_tabela_SPRZET);
        struktura_SPRZET.add(kolumna_NR_SERYJNY_tabela_SPRZET);
        struktura_SPRZET.add(kolumna_CNBOP_tabela_SPRZET);
        struktura_SPRZET.add(kolumna_HISTORIA_SPRZETU_tabela_SPRZET);
        struktura_SPRZET.add(kolumna_LOKALIZACJA_tabela_SPRZET);
        struktura_SPRZET.add(kolumna_RODZAJ_tabela_SPRZET);
        struktura_SPRZET.add(kolumna_PODRODZAJ_tabela_SPRZET);
        struktura_SPRZET.add(kolumna_ARCHIWUM_tabela_SPRZET);
        struktura_SPRZET.add(kolumna_ZRODLO_FINANSOWANIA_tabela_SPRZET);
        struktura_SPRZET.add(kolumna_DATA_ZAKUPU_tabela_SPRZET);
        struktura_SPRZET.add(kolumna_NUMER_INWENTARZOWY_tabela_SPRZET);

        struktura.add(struktura_SPRZET);
        /// #######################################################
        /// KOLUMNY TABELI 'SPRZET_PARAMETRY'
        KolumnaWBazieDanychDerby kolumna_SPRZET_ID_tabela_SPRZET_PARAMETRY = new KolumnaWBazieDanychDerby("SPRZET_ID", "int", "SPRZET_PARAMETRY");
        // Equipment parameters add PODRODZAJ, which POJAZDY_PARAMETRY lacks. WARTOSC is written as
        // DOUBLE here and float(52) there, and Derby stores both as the same double type.
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_SPRZET_PARAMETRY = new KolumnaWBazieDanychDerby("NAZWA", "varchar(40)", "SPRZET_PARAMETRY");
        KolumnaWBazieDanychDerby kolumna_JEDNOSTKA_tabela_SPRZET_PARAMETRY = new KolumnaWBazieDanychDerby("JEDNOSTKA", "varchar(15)", "SPRZET_PARAMETRY");
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_SPRZET_PARAMETRY = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(40)", "SPRZET_PARAMETRY");
        KolumnaWBazieDanychDerby kolumna_PODRODZAJ_tabela_SPRZET_PARAMETRY = new KolumnaWBazieDanychDerby("PODRODZAJ", "varchar(50)", "SPRZET_PARAMETRY");
        KolumnaWBazieDanychDerby kolumna_WARTOSC_tabela_SPRZET_PARAMETRY = new KolumnaWBazieDanychDerby("WARTOSC", "DOUBLE", "SPRZET_PARAMETRY");

        ArrayList<KolumnaWBazieDanychDerby> struktura_SPRZET_PARAMETRY = new ArrayList<>();
        struktura_SPRZET_PARAMETRY.add(kolumna_SPRZET_ID_tabela_SPRZET_PARAMETRY);
        struktura_SPRZET_PARAMETRY.add(kolumna_NAZWA_tabela_SPRZET_PARAMETRY);
        struktura_SPRZET_PARAMETRY.add(kolumna_JEDNOSTKA_tabela_SPRZET_PARAMETRY);
        struktura_SPRZET_PARAMETRY.add(kolumna_RODZAJ_tabela_SPRZET_PARAMETRY);
        struktura_SPRZET_PARAMETRY.add(kolumna_PODRODZAJ_tabela_SPRZET_PARAMETRY);
        struktura_SPRZET_PARAMETRY.add(kolumna_WARTOSC_tabela_SPRZET_PARAMETRY);

        struktura.add(struktura_SPRZET_PARAMETRY);
        /// #######################################################
        /// KOLUMNY TABELI 'SPRZET_TERMINY'
        KolumnaWBazieDanychDerby kolumna_SPRZET_ID_tabela_SPRZET_TERMINY = new KolumnaWBazieDanychDerby("SPRZET_ID", "int", "SPRZET_TERMINY");
        // Equipment deadlines mirror POJAZDY_TERMINY exactly, except that the owner is named by
        // SPRZET_ID.
        KolumnaWBazieDanychDerby kolumna_PRZYPOMNIENIE_ILEDNI_tabela_SPRZET_TERMINY = new KolumnaWBazieDanychDerby("PRZYPOMNIENIE_ILEDNI", "int", "SPRZET_TERMINY");
        KolumnaWBazieDanychDerby kolumna_NAZWA_TERMINU_tabela_SPRZET_TERMINY = new KolumnaWBazieDanychDerby("NAZWA_TERMINU", "varchar(50)", "SPRZET_TERMINY");
        KolumnaWBazieDanychDerby kolumna_TERMIN_tabela_SPRZET_TERMINY = new KolumnaWBazieDanychDerby("TERMIN", "timestamp", "SPRZET_TERMINY");
        KolumnaWBazieDanychDerby kolumna_PRZYPOMNIENIE_tabela_SPRZET_TERMINY = new KolumnaWBazieDanychDerby("PRZYPOMNIENIE", "varchar(3)", "SPRZET_TERMINY");

        ArrayList<KolumnaWBazieDanychDerby> struktura_SPRZET_TERMINY = new ArrayList<>();
        struktura_SPRZET_TERMINY.add(kolumna_SPRZET_ID_tabela_SPRZET_TERMINY);
        struktura_SPRZET_TERMINY.add(kolumna_PRZYPOMNIENIE_ILEDNI_tabela_SPRZET_TERMINY);
        struktura_SPRZET_TERMINY.add(kolumna_NAZWA_TERMINU_tabela_SPRZET_TERMINY);
        struktura_SPRZET_TERMINY.add(kolumna_TERMIN_tabela_SPRZET_TERMINY);
        struktura_SPRZET_TERMINY.add(kolumna_PRZYPOMNIENIE_tabela_SPRZET_TERMINY);

        struktura.add(struktura_SPRZET_TERMINY);
        /// #######################################################
        /// KOLUMNY TABELI 'STRAZACY'
        KolumnaWBazieDanychDerby kolumna_IMIE_tabela_STRAZACY = new KolumnaWBazieDanychDerby("IMIE", "varchar(30)", "STRAZACY");
        // The variable is named kolumna_INAZWISKO, but the column it creates is NAZWISKO; code
        // that refers to the table uses NAZWISKO.
        KolumnaWBazieDanychDerby kolumna_INAZWISKO_tabela_STRAZACY = new KolumnaWBazieDanychDerby("NAZWISKO", "varchar(50)", "STRAZACY");
        // Eleven characters matches a PESEL number, and the value is stored as text, so leading
        // zeros are kept.
        KolumnaWBazieDanychDerby kolumna_PESEL_tabela_STRAZACY = new KolumnaWBazieDanychDerby("PESEL", "varchar(11)", "STRAZACY");
        // Birth and joining dates are date columns, without a time of day.
        KolumnaWBazieDanychDerby kolumna_DATA_URODZENIA_tabela_STRAZACY = new KolumnaWBazieDanychDerby("DATA_URODZENIA", "date", "STRAZACY");
        KolumnaWBazieDanychDerby kolumna_DATA_WSTAPIENIA_tabela_STRAZACY = new KolumnaWBazieDanychDerby("DATA_WSTAPIENIA", "date", "STRAZACY");
        KolumnaWBazieDanychDerby kolumna_STOPIEN_tabela_STRAZACY = new KolumnaWBazieDanychDerby("STOPIEN", "varchar(50)", "STRAZACY");
        KolumnaWBazieDanychDerby kolumna_FUNKCJA_tabela_STRAZACY = new KolumnaWBazieDanychDerby("FUNKCJA", "varchar(50)", "STRAZACY");
        KolumnaWBazieDanychDerby kolumna_WYKSZTALCENIE_tabela_STRAZACY = new KolumnaWBazieDanychDerby("WYKSZTALCENIE", "varchar(30)", "STRAZACY");
        KolumnaWBazieDanychDerby kolumna_IMIEOJCA_tabela_STRAZACY = new KolumnaWBazieDanychDerby("IMIEOJCA", "varchar(25)", "STRAZACY");
        KolumnaWBazieDanychDerby kolumna_MIEJSCEURODZENIA_tabela_STRAZACY = new KolumnaWBazieDanychDerby("MIEJSCEURODZENIA", "varchar(50)", "STRAZACY");
        // Nine characters is the longest value the sex field can hold.
        KolumnaWBazieDanychDerby kolumna_PLEC_tabela_STRAZACY = new KolumnaWBazieDanychDerby("PLEC", "varchar(9)", "STRAZACY");
        KolumnaWBazieDanychDerby kolumna_ZAWOD_tabela_STRAZACY = new KolumnaWBazieDanychDerby("ZAWOD", "varchar(50)", "STRAZACY");
        KolumnaWBazieDanychDerby kolumna_MIEJSCEPRACY_tabela_STRAZACY = new KolumnaWBazieDanychDerby("MIEJSCEPRACY", "varchar(50)", "STRAZACY");
        KolumnaWBazieDanychDerby kolumna_UDZIALWAKCJACH_tabela_STRAZACY = new KolumnaWBazieDanychDerby("UDZIALWAKCJACH", "varchar(50)", "STRAZACY");
        KolumnaWBazieDanychDerby kolumna_NUMER_LEGITYMACJI_tabela_STRAZACY = new KolumnaWBazieDanychDerby("NUMER_LEGITYMACJI", "varchar(40)", "STRAZACY");
        KolumnaWBazieDanychDerby kolumna_DRUGIE_IMIE_tabela_STRAZACY = new KolumnaWBazieDanychDerby("DRUGIE_IMIE", "varchar(30)", "STRAZACY");
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_STRAZACY = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(60)", "STRAZACY");
        KolumnaWBazieDanychDerby kolumna_ARCHIWUM_tabela_STRAZACY = new KolumnaWBazieDanychDerby("ARCHIWUM", "varchar(3) DEFAULT 'NIE'", "STRAZACY");

        ArrayList<KolumnaWBazieDanychDerby> struktura_STRAZACY = new ArrayList<>();
        struktura_STRAZACY.add(kolumna_IMIE_tabela_STRAZACY);
        struktura_STRAZACY.add(kolumna_INAZWISKO_tabela_STRAZACY);
        struktura_STRAZACY.add(kolumna_PESEL_tabela_STRAZACY);
        struktura_STRAZACY.add(kolumna_DATA_URODZENIA_tabela_STRAZACY);
        struktura_STRAZACY.add(kolumna_DATA_WSTAPIENIA_tabela_STRAZACY);
        struktura_STRAZACY.add(kolumna_STOPIEN_tabela_STRAZACY);
        struktura_STRAZACY.add(kolumna_FUNKCJA_tabela_STRAZACY);
        struktura_STRAZACY.add(kolumna_WYKSZTALCENIE_tabela_STRAZACY);
        struktura_STRAZACY.add(kolumna_IMIEOJCA_tabela_STRAZACY);
        struktura_STRAZACY.add(kolumna_MIEJSCEURODZENIA_tabela_STRAZACY);
        struktura_STRAZACY.add(kolumna_PLEC_tabela_STRAZACY);
        struktura_STRAZACY.add(kolumna_ZAWOD_tabela_STRAZACY);
        struktura_STRAZACY.add(kolumna_MIEJSCEPRACY_tabela_STRAZACY);
        struktura_STRAZACY.add(kolumna_UDZIALWAKCJACH_tabela_STRAZACY);
        struktura_STRAZACY.add(kolumna_NUMER_LEGITYMACJI_tabela_STRAZACY);
        struktura_STRAZACY.add(kolumna_DRUGIE_IMIE_tabela_STRAZACY);
        struktura_STRAZACY.add(kolumna_RODZAJ_tabela_STRAZACY);
        struktura_STRAZACY.add(kolumna_ARCHIWUM_tabela_STRAZACY);

        struktura.add(struktura_STRAZACY);
        /// #######################################################
        /// KOLUMNY TABELI 'STRAZACY_BADANIA'
        KolumnaWBazieDanychDerby kolumna_STRAZAK_ID_tabela_STRAZACY_BADANIA = new KolumnaWBazieDanychDerby("STRAZAK_ID", "int", "STRAZACY_BADANIA");
        // Medical examination rows belong to one person through STRAZAK_ID and keep examination
        // and expiry dates as date values.
        KolumnaWBazieDanychDerby kolumna_DATA_BADANIA_tabela_STRAZACY_BADANIA = new KolumnaWBazieDanychDerby("DATA_BADANIA", "date", "STRAZACY_BADANIA");
        KolumnaWBazieDanychDerby kolumna_DATA_WAZNOSCI_tabela_STRAZACY_BADANIA = new KolumnaWBazieDanychDerby("DATA_WAZNOSCI", "date", "STRAZACY_BADANIA");
        KolumnaWBazieDanychDerby kolumna_UWAGI_tabela_STRAZACY_BADANIA = new KolumnaWBazieDanychDerby("UWAGI", "varchar(150)", "STRAZACY_BADANIA");
        KolumnaWBazieDanychDerby kolumna_NR_ZASWIADCZENIA_tabela_STRAZACY_BADANIA = new KolumnaWBazieDanychDerby("NR_ZASWIADCZENIA", "varchar(40)", "STRAZACY_BADANIA");
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_STRAZACY_BADANIA = new KolumnaWBazieDanychDerby("NAZWA", "varchar(80)", "STRAZACY_BADANIA");

        ArrayList<KolumnaWBazieDanychDerby> struktura_STRAZACY_BADANIA = new ArrayList<>();
        struktura_STRAZACY_BADANIA.add(kolumna_STRAZAK_ID_tabela_STRAZACY_BADANIA);
        struktura_STRAZACY_BADANIA.add(kolumna_DATA_BADANIA_tabela_STRAZACY_BADANIA);
        struktura_STRAZACY_BADANIA.add(kolumna_DATA_WAZNOSCI_tabela_STRAZACY_BADANIA);
        struktura_STRAZACY_BADANIA.add(kolumna_UWAGI_tabela_STRAZACY_BADANIA);
        struktura_STRAZACY_BADANIA.add(kolumna_NR_ZASWIADCZENIA_tabela_STRAZACY_BADANIA);
        struktura_STRAZACY_BADANIA.add(kolumna_NAZWA_tabela_STRAZACY_BADANIA);

        struktura.add(struktura_STRAZACY_BADANIA);
        /// #######################################################
        /// KOLUMNY TABELI 'STRAZACY_KONTAKT'
        KolumnaWBazieDanychDerby kolumna_STRAZAK_ID_tabela_STRAZACY_KONTAKT = new KolumnaWBazieDanychDerby("STRAZAK_ID", "int", "STRAZACY_KONTAKT");
        // Phone numbers allow nine characters each, which fits a nine-digit number without spaces
        // or a country code. Adding '+48' or spacing would exceed the limit.
        KolumnaWBazieDanychDerby kolumna_NR_KOM_1_tabela_STRAZACY_KONTAKT = new KolumnaWBazieDanychDerby("NR_KOM_1", "varchar(9)", "STRAZACY_KONTAKT");
        KolumnaWBazieDanychDerby kolumna_NR_KOM_2_tabela_STRAZACY_KONTAKT = new KolumnaWBazieDanychDerby("NR_KOM_2", "varchar(9)", "STRAZACY_KONTAKT");
        KolumnaWBazieDanychDerby kolumna_NR_STAC_tabela_STRAZACY_KONTAKT = new KolumnaWBazieDanychDerby("NR_STAC", "varchar(9)", "STRAZACY_KONTAKT");
        // Six characters fits a postal code written as two digits, a hyphen and three digits.
        KolumnaWBazieDanychDerby kolumna_KOD_POCZTOWY_tabela_STRAZACY_KONTAKT = new KolumnaWBazieDanychDerby("KOD_POCZTOWY", "varchar(6)", "STRAZACY_KONTAKT");
        KolumnaWBazieDanychDerby kolumna_MIEJSCOWOSC_tabela_STRAZACY_KONTAKT = new KolumnaWBazieDanychDerby("MIEJSCOWOSC", "varchar(100)", "STRAZACY_KONTAKT");
        KolumnaWBazieDanychDerby kolumna_ULICA_tabela_STRAZACY_KONTAKT = new KolumnaWBazieDanychDerby("ULICA", "varchar(100)", "STRAZACY_KONTAKT");
        KolumnaWBazieDanychDerby kolumna_NUMER_DOMU_tabela_STRAZACY_KONTAKT = new KolumnaWBazieDanychDerby("NUMER_DOMU", "varchar(15)", "STRAZACY_KONTAKT");
        // Twenty-six characters, the same width as JEDNOSTKA_OSP.NUMER_RACHUNKU, so both account
        // columns accept the same formats.
        KolumnaWBazieDanychDerby kolumna_NUMERKONTA_tabela_STRAZACY_KONTAKT = new KolumnaWBazieDanychDerby("NUMERKONTA", "varchar(26)", "STRAZACY_KONTAKT");
        KolumnaWBazieDanychDerby kolumna_EMAIL_tabela_STRAZACY_KONTAKT = new KolumnaWBazieDanychDerby("EMAIL", "varchar(100)", "STRAZACY_KONTAKT");

        ArrayList<KolumnaWBazieDanychDerby> struktura_STRAZACY_KONTAKT = new ArrayList<>();
        struktura_STRAZACY_KONTAKT.add(kolumna_STRAZAK_ID_tabela_STRAZACY_KONTAKT);
        struktura_STRAZACY_KONTAKT.add(kolumna_NR_KOM_1_tabela_STRAZACY_KONTAKT);
        struktura_STRAZACY_KONTAKT.add(kolumna_NR_KOM_2_tabela_STRAZACY_KONTAKT);
        struktura_STRAZACY_KONTAKT.add(kolumna_NR_STAC_tabela_STRAZACY_KONTAKT);
        struktura_STRAZACY_KONTAKT.add(kolumna_KOD_POCZTOWY_tabela_STRAZACY_KONTAKT);
        struktura_STRAZACY_KONTAKT.add(kolumna_MIEJSCOWOSC_tabela_STRAZACY_KONTAKT);
        struktura_STRAZACY_KONTAKT.add(kolumna_ULICA_tabela_STRAZACY_KONTAKT);
        struktura_STRAZACY_KONTAKT.add(kolumna_NUMER_DOMU_tabela_STRAZACY_KONTAKT);
        struktura_STRAZACY_KONTAKT.add(kolumna_NUMERKONTA_tabela_STRAZACY_KONTAKT);
        struktura_STRAZACY_KONTAKT.add(kolumna_EMAIL_tabela_STRAZACY_KONTAKT);

        struktura.add(struktura_STRAZACY_KONTAKT);
        /// #######################################################
        /// KOLUMNY TABELI 'STRAZACY_ODZNACZENIA'
        KolumnaWBazieDanychDerby kolumna_DATA_NADANIA_tabela_STRAZACY_ODZNACZENIA = new KolumnaWBazieDanychDerby("DATA_NADANIA", "date", "STRAZACY_ODZNACZENIA");
        // The certificate number here is limited to twenty-five characters, shorter than the forty
        // allowed for STRAZACY.NUMER_LEGITYMACJI.
        KolumnaWBazieDanychDerby kolumna_NUMER_LEGITYMACJI_tabela_STRAZACY_ODZNACZENIA = new KolumnaWBazieDanychDerby("NUMER_LEGITYMACJI", "varchar(25)", "STRAZACY_ODZNACZENIA");
        KolumnaWBazieDanychDerby kolumna_UWAGI_tabela_STRAZACY_ODZNACZENIA = new KolumnaWBazieDanychDerby("UWAGI", "varchar(100)", "STRAZACY_ODZNACZENIA");
        KolumnaWBazieDanychDerby kolumna_STRAZAK_ID_tabela_STRAZACY_ODZNACZENIA = new KolumnaWBazieDanychDerby("STRAZAK_ID", "int", "STRAZACY_ODZNACZENIA");
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_STRAZACY_ODZNACZENIA = new KolumnaWBazieDanychDerby("NAZWA", "varchar(100)", "STRAZACY_ODZNACZENIA");

        ArrayList<KolumnaWBazieDanychDerby> struktura_STRAZACY_ODZNACZENIA = new ArrayList<>();
        struktura_STRAZACY_ODZNACZENIA.add(kolumna_DATA_NADANIA_tabela_STRAZACY_ODZNACZENIA);
        struktura_STRAZACY_ODZNACZENIA.add(kolumna_NUMER_LEGITYMACJI_tabela_STRAZACY_ODZNACZENIA);
        struktura_STRAZACY_ODZNACZENIA.add(kolumna_UWAGI_tabela_STRAZACY_ODZNACZENIA);
        struktura_STRAZACY_ODZNACZENIA.add(kolumna_STRAZAK_ID_tabela_STRAZACY_ODZNACZENIA);
        struktura_STRAZACY_ODZNACZENIA.add(kolumna_NAZWA_tabela_STRAZACY_ODZNACZENIA);

        struktura.add(struktura_STRAZACY_ODZNACZENIA);
        /// #######################################################
        /// KOLUMNY TABELI 'STRAZACY_PRZEBIEGSLUZBY'
        KolumnaWBazieDanychDerby kolumna_DATA_ROZPOCZECIA_tabela_STRAZACY_PRZEBIEGSLUZBY = new KolumnaWBazieDanychDerby("DATA_ROZPOCZECIA", "date", "STRAZACY_PRZEBIEGSLUZBY");
        // Service history rows use date columns for start and end, so periods are tracked by day
        // only.
        KolumnaWBazieDanychDerby kolumna_DATA_ZAKONCZENIA_tabela_STRAZACY_PRZEBIEGSLUZBY = new KolumnaWBazieDanychDerby("DATA_ZAKONCZENIA", "date", "STRAZACY_PRZEBIEGSLUZBY");
        KolumnaWBazieDanychDerby kolumna_OPIS_tabela_STRAZACY_PRZEBIEGSLUZBY = new KolumnaWBazieDanychDerby("OPIS", "varchar(1000)", "STRAZACY_PRZEBIEGSLUZBY");
        KolumnaWBazieDanychDerby kolumna_STRAZAK_ID_tabela_STRAZACY_PRZEBIEGSLUZBY = new KolumnaWBazieDanychDerby("STRAZAK_ID", "int", "STRAZACY_PRZEBIEGSLUZBY");
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_STRAZACY_PRZEBIEGSLUZBY = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(100)", "STRAZACY_PRZEBIEGSLUZBY");

        ArrayList<KolumnaWBazieDanychDerby> struktura_STRAZACY_PRZEBIEGSLUZBY = new ArrayList<>();
        struktura_STRAZACY_PRZEBIEGSLUZBY.add(kolumna_DATA_ROZPOCZECIA_tabela_STRAZACY_PRZEBIEGSLUZBY);
        struktura_STRAZACY_PRZEBIEGSLUZBY.add(kolumna_DATA_ZAKONCZENIA_tabela_STRAZACY_PRZEBIEGSLUZBY);
        struktura_STRAZACY_PRZEBIEGSLUZBY.add(kolumna_OPIS_tabela_STRAZACY_PRZEBIEGSLUZBY);
        struktura_STRAZACY_PRZEBIEGSLUZBY.add(kolumna_STRAZAK_ID_tabela_STRAZACY_PRZEBIEGSLUZBY);
        struktura_STRAZACY_PRZEBIEGSLUZBY.add(kolumna_RODZAJ_tabela_STRAZACY_PRZEBIEGSLUZBY);

        struktura.add(struktura_STRAZACY_PRZEBIEGSLUZBY);
        /// #######################################################
        /// KOLUMNY TABELI 'STRAZACY_SZKOLENIA'
        KolumnaWBazieDanychDerby kolumna_DATA_ROZPOCZECIA_tabela_STRAZACY_SZKOLENIA = new KolumnaWBazieDanychDerby("DATA_ROZPOCZECIA", "date", "STRAZACY_SZKOLENIA");
        // Training rows carry start, end and expiry dates. The certificate number allows forty
        // characters, the same as NR_ZASWIADCZENIA in STRAZACY_BADANIA.
        KolumnaWBazieDanychDerby kolumna_DATA_ZAKONCZENIA_tabela_STRAZACY_SZKOLENIA = new KolumnaWBazieDanychDerby("DATA_ZAKONCZENIA", "date", "STRAZACY_SZKOLENIA");
        KolumnaWBazieDanychDerby kolumna_UWAGI_tabela_STRAZACY_SZKOLENIA = new KolumnaWBazieDanychDerby("UWAGI", "varchar(100)", "STRAZACY_SZKOLENIA");
        KolumnaWBazieDanychDerby kolumna_STRAZAK_ID_tabela_STRAZACY_SZKOLENIA = new KolumnaWBazieDanychDerby("STRAZAK_ID", "int", "STRAZACY_SZKOLENIA");
        KolumnaWBazieDanychDerby kolumna_DATA_WAZNOSCI_tabela_STRAZACY_SZKOLENIA = new KolumnaWBazieDanychDerby("DATA_WAZNOSCI", "date", "STRAZACY_SZKOLENIA");
        KolumnaWBazieDanychDerby kolumna_NUMER_ZASWIADCZENIA_tabela_STRAZACY_SZKOLENIA = new KolumnaWBazieDanychDerby("NUMER_ZASWIADCZENIA", "varchar(40)", "STRAZACY_SZKOLENIA");
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_STRAZACY_SZKOLENIA = new KolumnaWBazieDanychDerby("NAZWA", "varchar(80)", "STRAZACY_SZKOLENIA");

        ArrayList<KolumnaWBazieDanychDerby> struktura_STRAZACY_SZKOLENIA = new ArrayList<>();
        struktura_STRAZACY_SZKOLENIA.add(kolumna_DATA_ROZPOCZECIA_tabela_STRAZACY_SZKOLENIA);
        struktura_STRAZACY_SZKOLENIA.add(kolumna_DATA_ZAKONCZENIA_tabela_STRAZACY_SZKOLENIA);
        struktura_STRAZACY_SZKOLENIA.add(kolumna_UWAGI_tabela_STRAZACY_SZKOLENIA);
        struktura_STRAZACY_SZKOLENIA.add(kolumna_STRAZAK_ID_tabela_STRAZACY_SZKOLENIA);
        struktura_STRAZACY_SZKOLENIA.add(kolumna_DATA_WAZNOSCI_tabela_STRAZACY_SZKOLENIA);
        struktura_STRAZACY_SZKOLENIA.add(kolumna_NUMER_ZASWIADCZENIA_tabela_STRAZACY_SZKOLENIA);
        struktura_STRAZACY_SZKOLENIA.add(kolumna_NAZWA_tabela_STRAZACY_SZKOLENIA);

        struktura.add(struktura_STRAZACY_SZKOLENIA);
        /// #######################################################
        /// KOLUMNY TABELI 'STRAZACY_WYMIARY'
        KolumnaWBazieDanychDerby kolumna_STRAZAK_ID_tabela_STRAZACY_WYMIARY = new KolumnaWBazieDanychDerby("STRAZAK_ID", "int", "STRAZACY_WYMIARY");
        // Every body measurement is five-character text rather than a number, so numeric
        // comparison or sorting needs a conversion first.
        KolumnaWBazieDanychDerby kolumna_OBWOD_GLOWY_tabela_STRAZACY_WYMIARY = new KolumnaWBazieDanychDerby("OBWOD_GLOWY", "varchar(5)", "STRAZACY_WYMIARY");
        KolumnaWBazieDanychDerby kolumna_KLATKA_PIERSIOWA_tabela_STRAZACY_WYMIARY = new KolumnaWBazieDanychDerby("KLATKA_PIERSIOWA", "varchar(5)", "STRAZACY_WYMIARY");
        KolumnaWBazieDanychDerby kolumna_KOLNIERZYK_tabela_STRAZACY_WYMIARY = new KolumnaWBazieDanychDerby("KOLNIERZYK", "varchar(5)", "STRAZACY_WYMIARY");
        KolumnaWBazieDanychDerby kolumna_OBWOD_DLONI_tabela_STRAZACY_WYMIARY = new KolumnaWBazieDanychDerby("OBWOD_DLONI", "varchar(5)", "STRAZACY_WYMIARY");
        KolumnaWBazieDanychDerby kolumna_WZROST_tabela_STRAZACY_WYMIARY = new KolumnaWBazieDanychDerby("WZROST", "varchar(5)", "STRAZACY_WYMIARY");
        KolumnaWBazieDanychDerby kolumna_NUMER_BUTA_tabela_STRAZACY_WYMIARY = new KolumnaWBazieDanychDerby("NUMER_BUTA", "varchar(5)", "STRAZACY_WYMIARY");
        KolumnaWBazieDanychDerby kolumna_OBWOD_PASA_tabela_STRAZACY_WYMIARY = new KolumnaWBazieDanychDerby("OBWOD_PASA", "varchar(5)", "STRAZACY_WYMIARY");
        KolumnaWBazieDanychDerby kolumna_DLUGI_REKAW_tabela_STRAZACY_WYMIARY = new KolumnaWBazieDanychDerby("DLUGI_REKAW", "varchar(5)", "STRAZACY_WYMIARY");
        KolumnaWBazieDanychDerby kolumna_KROTKI_REKAW_tabela_STRAZACY_WYMIARY = new KolumnaWBazieDanychDerby("KROTKI_REKAW", "varchar(5)", "STRAZACY_WYMIARY");
        KolumnaWBazieDanychDerby kolumna_DLUGOSC_PLECOW_tabela_STRAZACY_WYMIARY = new KolumnaWBazieDanychDerby("DLUGOSC_PLECOW", "varchar(5)", "STRAZACY_WYMIARY");
        KolumnaWBazieDanychDerby kolumna_OBWOD_BIODER_tabela_STRAZACY_WYMIARY = new KolumnaWBazieDanychDerby("OBWOD_BIODER", "varchar(5)", "STRAZACY_WYMIARY");

        ArrayList<KolumnaWBazieDanychDerby> struktura_STRAZACY_WYMIARY = new ArrayList<>();
        struktura_STRAZACY_WYMIARY.add(kolumna_STRAZAK_ID_tabela_STRAZACY_WYMIARY);
        struktura_STRAZACY_WYMIARY.add(kolumna_OBWOD_GLOWY_tabela_STRAZACY_WYMIARY);
        struktura_STRAZACY_WYMIARY.add(kolumna_KLATKA_PIERSIOWA_tabela_STRAZACY_WYMIARY);
        struktura_STRAZACY_WYMIARY.add(kolumna_KOLNIERZYK_tabela_STRAZACY_WYMIARY);
        struktura_STRAZACY_WYMIARY.add(kolumna_OBWOD_DLONI_tabela_STRAZACY_WYMIARY);
        struktura_STRAZACY_WYMIARY.add(kolumna_WZROST_tabela_STRAZACY_WYMIARY);
        struktura_STRAZACY_WYMIARY.add(kolumna_NUMER_BUTA_tabela_STRAZACY_WYMIARY);
        struktura_STRAZACY_WYMIARY.add(kolumna_OBWOD_PASA_tabela_STRAZACY_WYMIARY);
        struktura_STRAZACY_WYMIARY.add(kolumna_DLUGI_REKAW_tabela_STRAZACY_WYMIARY);
        struktura_STRAZACY_WYMIARY.add(kolumna_KROTKI_REKAW_tabela_STRAZACY_WYMIARY);
        struktura_STRAZACY_WYMIARY.add(kolumna_DLUGOSC_PLECOW_tabela_STRAZACY_WYMIARY);
        struktura_STRAZACY_WYMIARY.add(kolumna_OBWOD_BIODER_tabela_STRAZACY_WYMIARY);

        struktura.add(struktura_STRAZACY_WYMIARY);
        /// #######################################################
        /// KOLUMNY TABELI 'UMUNDUROWANIE'
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_UMUNDUROWANIE = new KolumnaWBazieDanychDerby("NAZWA", "varchar(100)", "UMUNDUROWANIE");
        // The uniform record mirrors SPRZET with its own text widths and an inventory number of up
        // to one hundred characters.
        KolumnaWBazieDanychDerby kolumna_PRZEZNACZENIE_tabela_UMUNDUROWANIE = new KolumnaWBazieDanychDerby("PRZEZNACZENIE", "varchar(50)", "UMUNDUROWANIE");
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_UMUNDUROWANIE = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(40)", "UMUNDUROWANIE");
        KolumnaWBazieDanychDerby kolumna_DATA_ZAKUPU_tabela_UMUNDUROWANIE = new KolumnaWBazieDanychDerby("DATA_ZAKUPU", "date", "UMUNDUROWANIE");
        KolumnaWBazieDanychDerby kolumna_STAN_tabela_UMUNDUROWANIE = new KolumnaWBazieDanychDerby("STAN", "varchar(30)", "UMUNDUROWANIE");
        KolumnaWBazieDanychDerby kolumna_LOKALIZACJA_tabela_UMUNDUROWANIE = new KolumnaWBazieDanychDerby("LOKALIZACJA", "varchar(80)", "UMUNDUROWANIE");
        // DECIMAL without precision or scale is DECIMAL(5,0) in Derby, so ILOSC holds whole
        // numbers up to 99999.
        KolumnaWBazieDanychDerby kolumna_ILOSC_tabela_UMUNDUROWANIE = new KolumnaWBazieDanychDerby("ILOSC", "DECIMAL", "UMUNDUROWANIE");
        KolumnaWBazieDanychDerby kolumna_NOTATKA_tabela_UMUNDUROWANIE = new KolumnaWBazieDanychDerby("NOTATKA", "varchar(1000)", "UMUNDUROWANIE");
        KolumnaWBazieDanychDerby kolumna_ARCHIWUM_tabela_UMUNDUROWANIE = new KolumnaWBazieDanychDerby("ARCHIWUM", "varchar(3) DEFAULT 'NIE'", "UMUNDUROWANIE");
        KolumnaWBazieDanychDerby kolumna_DATA_PRODUKCJI_tabela_UMUNDUROWANIE = new KolumnaWBazieDanychDerby("DATA_PRODUKCJI", "date", "UMUNDUROWANIE");
        KolumnaWBazieDanychDerby kolumna_NUMER_INWENTARZOWY_tabela_UMUNDUROWANIE = new KolumnaWBazieDanychDerby("NUMER_INWENTARZOWY", "varchar(100)", "UMUNDUROWANIE");

        ArrayList<KolumnaWBazieDanychDerby> struktura_UMUNDUROWANIE = new ArrayList<>();
        struktura_UMUNDUROWANIE.add(kolumna_NAZWA_tabela_UMUNDUROWANIE);
        struktura_UMUNDUROWANIE.add(kolumna_PRZEZNACZENIE_tabela_UMUNDUROWANIE);
        struktura_UMUNDUROWANIE.add(kolumna_RODZAJ_tabela_UMUNDUROWANIE);
        struktura_UMUNDUROWANIE.add(kolumna_DATA_ZAKUPU_tabela_UMUNDUROWANIE);
        struktura_UMUNDUROWANIE.add(kolumna_STAN_tabela_UMUNDUROWANIE);
        struktura_UMUNDUROWANIE.add(kolumna_LOKALIZACJA_tabela_UMUNDUROWANIE);
        struktura_UMUNDUROWANIE.add(kolumna_ILOSC_tabela_UMUNDUROWANIE);
        struktura_UMUNDUROWANIE.add(kolumna_NOTATKA_tabela_UMUNDUROWANIE);
        struktura_UMUNDUROWANIE.add(kolumna_ARCHIWUM_tabela_UMUNDUROWANIE);
        struktura_UMUNDUROWANIE.add(kolumna_DATA_PRODUKCJI_tabela_UMUNDUROWANIE);
        struktura_UMUNDUROWANIE.add(kolumna_NUMER_INWENTARZOWY_tabela_UMUNDUROWANIE);

        struktura.add(struktura_UMUNDUROWANIE);
        /// #######################################################
        /// KOLUMNY TABELI 'UMUNDUROWANIE_ROZMIAR'
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_UMUNDUROWANIE_ROZMIAR = new KolumnaWBazieDanychDerby("NAZWA", "varchar(50)", "UMUNDUROWANIE_ROZMIAR");
        // Also DECIMAL(5,0): scale 0 leaves no room for digits after the decimal point, so a size
        // value can be at most five whole digits.
        KolumnaWBazieDanychDerby kolumna_WARTOSC_tabela_UMUNDUROWANIE_ROZMIAR = new KolumnaWBazieDanychDerby("WARTOSC", "DECIMAL", "UMUNDUROWANIE_ROZMIAR");
        KolumnaWBazieDanychDerby kolumna_JEDNOSTKA_tabela_UMUNDUROWANIE_ROZMIAR = new KolumnaWBazieDanychDerby("JEDNOSTKA", "varchar(25)", "UMUNDUROWANIE_ROZMIAR");
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_UMUNDUROWANIE_ROZMIAR = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(50)", "UMUNDUROWANIE_ROZMIAR");
        KolumnaWBazieDanychDerby kolumna_UMUNDUROWANIE_ID_tabela_UMUNDUROWANIE_ROZMIAR = new KolumnaWBazieDanychDerby("UMUNDUROWANIE_ID", "int", "UMUNDUROWANIE_ROZMIAR");

        ArrayList<KolumnaWBazieDanychDerby> struktura_UMUNDUROWANIE_ROZMIAR = new ArrayList<>();
        struktura_UMUNDUROWANIE_ROZMIAR.add(kolumna_NAZWA_tabela_UMUNDUROWANIE_ROZMIAR);
        struktura_UMUNDUROWANIE_ROZMIAR.add(kolumna_WARTOSC_tabela_UMUNDUROWANIE_ROZMIAR);
        struktura_UMUNDUROWANIE_ROZMIAR.add(kolumna_JEDNOSTKA_tabela_UMUNDUROWANIE_ROZMIAR);
        struktura_UMUNDUROWANIE_ROZMIAR.add(kolumna_RODZAJ_tabela_UMUNDUROWANIE_ROZMIAR);
        struktura_UMUNDUROWANIE_ROZMIAR.add(kolumna_UMUNDUROWANIE_ID_tabela_UMUNDUROWANIE_ROZMIAR);

        struktura.add(struktura_UMUNDUROWANIE_ROZMIAR);
        /// #######################################################
        /// KOLUMNY TABELI 'UMUNDUROWANIE_WLASC'
        KolumnaWBazieDanychDerby kolumna_STRAZAK_ID_tabela_UMUNDUROWANIE_WLASC = new KolumnaWBazieDanychDerby("STRAZAK_ID", "int", "UMUNDUROWANIE_WLASC");
        // Ownership rows link STRAZAK_ID to UMUNDUROWANIE_ID. Issue and return are timestamps, and
        // a row whose DATA_ODEBRANIA is still null has no return recorded.
        KolumnaWBazieDanychDerby kolumna_UWAGI_tabela_UMUNDUROWANIE_WLASC = new KolumnaWBazieDanychDerby("UWAGI", "varchar(100)", "UMUNDUROWANIE_WLASC");
        KolumnaWBazieDanychDerby kolumna_UMUNDUROWANIE_ID_tabela_UMUNDUROWANIE_WLASC = new KolumnaWBazieDanychDerby("UMUNDUROWANIE_ID", "int", "UMUNDUROWANIE_WLASC");
        KolumnaWBazieDanychDerby kolumna_DATA_PRZYZNANIA_tabela_UMUNDUROWANIE_WLASC = new KolumnaWBazieDanychDerby("DATA_PRZYZNANIA", "timestamp", "UMUNDUROWANIE_WLASC");
        KolumnaWBazieDanychDerby kolumna_DATA_ODEBRANIA_tabela_UMUNDUROWANIE_WLASC = new KolumnaWBazieDanychDerby("DATA_ODEBRANIA", "timestamp", "UMUNDUROWANIE_WLASC");

        ArrayList<KolumnaWBazieDanychDerby> struktura_UMUNDUROWANIE_WLASC = new ArrayList<>();
        struktura_UMUNDUROWANIE_WLASC.add(kolumna_STRAZAK_ID_tabela_UMUNDUROWANIE_WLASC);
        struktura_UMUNDUROWANIE_WLASC.add(kolumna_UWAGI_tabela_UMUNDUROWANIE_WLASC);
        struktura_UMUNDUROWANIE_WLASC.add(kolumna_UMUNDUROWANIE_ID_tabela_UMUNDUROWANIE_WLASC);
        struktura_UMUNDUROWANIE_WLASC.add(kolumna_DATA_PRZYZNANIA_tabela_UMUNDUROWANIE_WLASC);
        struktura_UMUNDUROWANIE_WLASC.add(kolumna_DATA_ODEBRANIA_tabela_UMUNDUROWANIE_WLASC);

        struktura.add(struktura_UMUNDUROWANIE_WLASC);
        /// #######################################################
        /// KOLUMNY TABELI 'WNIOSKI_ODZNACZENIA'
        KolumnaWBazieDanychDerby kolumna_STRAZAK_ID_tabela_WNIOSKI_ODZNACZENIA = new KolumnaWBazieDanychDerby("STRAZAK_ID", "int", "WNIOSKI_ODZNACZENIA");
        // An application row copies the person's current rank, function, work, address and
        // occupation as text. The row keeps those values as they were when written, independent of
        // later changes to STRAZACY.
        KolumnaWBazieDanychDerby kolumna_NAZWA_ODZNACZENIA_tabela_WNIOSKI_ODZNACZENIA = new KolumnaWBazieDanychDerby("NAZWA_ODZNACZENIA", "varchar(100)", "WNIOSKI_ODZNACZENIA");
        KolumnaWBazieDanychDerby kolumna_OBECNY_STOPIEN_tabela_WNIOSKI_ODZNACZENIA = new KolumnaWBazieDanychDerby("OBECNY_STOPIEN", "varchar(50)", "WNIOSKI_ODZNACZENIA");
        KolumnaWBazieDanychDerby kolumna_OBECNA_FUNKCJA_tabela_WNIOSKI_ODZNACZENIA = new KolumnaWBazieDanychDerby("OBECNA_FUNKCJA", "varchar(50)", "WNIOSKI_ODZNACZENIA");
        KolumnaWBazieDanychDerby kolumna_OBECNA_PRACA_tabela_WNIOSKI_ODZNACZENIA = new KolumnaWBazieDanychDerby("OBECNA_PRACA", "varchar(50)", "WNIOSKI_ODZNACZENIA");
        KolumnaWBazieDanychDerby kolumna_ADRES_tabela_WNIOSKI_ODZNACZENIA = new KolumnaWBazieDanychDerby("ADRES", "varchar(150)", "WNIOSKI_ODZNACZENIA");
        KolumnaWBazieDanychDerby kolumna_OBECNY_ZAWOD_tabela_WNIOSKI_ODZNACZENIA = new KolumnaWBazieDanychDerby("OBECNY_ZAWOD", "varchar(50)", "WNIOSKI_ODZNACZENIA");
        KolumnaWBazieDanychDerby kolumna_UZASADNIENIE_tabela_WNIOSKI_ODZNACZENIA = new KolumnaWBazieDanychDerby("UZASADNIENIE", "varchar(1000)", "WNIOSKI_ODZNACZENIA");
        KolumnaWBazieDanychDerby kolumna_DATA_WNIOSKU_tabela_WNIOSKI_ODZNACZENIA = new KolumnaWBazieDanychDerby("DATA_WNIOSKU", "date", "WNIOSKI_ODZNACZENIA");
        // Earlier decorations are stored as free text of up to 1000 characters per list, not as
        // links to STRAZACY_ODZNACZENIA rows.
        KolumnaWBazieDanychDerby kolumna_ODZNACZENIA_PANSTWOWE_tabela_WNIOSKI_ODZNACZENIA = new KolumnaWBazieDanychDerby("ODZNACZENIA_PANSTWOWE", "varchar(1000)", "WNIOSKI_ODZNACZENIA");
        KolumnaWBazieDanychDerby kolumna_ODZNACZENIA_ZOSP_tabela_WNIOSKI_ODZNACZENIA = new KolumnaWBazieDanychDerby("ODZNACZENIA_ZOSP", "varchar(1000)", "WNIOSKI_ODZNACZENIA");
        // STATUS is free text of up to forty characters. The database does not restrict it to any
        // fixed set of values.
        KolumnaWBazieDanychDerby kolumna_STATUS_tabela_WNIOSKI_ODZNACZENIA = new KolumnaWBazieDanychDerby("STATUS", "varchar(40)", "WNIOSKI_ODZNACZENIA");

        ArrayList<KolumnaWBazieDanychDerby> struktura_WNIOSKI_ODZNACZENIA = new ArrayList<>();
        struktura_WNIOSKI_ODZNACZENIA.add(kolumna_STRAZAK_ID_tabela_WNIOSKI_ODZNACZENIA);
        struktura_WNIOSKI_ODZNACZENIA.add(kolumna_NAZWA_ODZNACZENIA_tabela_WNIOSKI_ODZNACZENIA);
        struktura_WNIOSKI_ODZNACZENIA.add(kolumna_OBECNY_STOPIEN_tabela_WNIOSKI_ODZNACZENIA);
        struktura_WNIOSKI_ODZNACZENIA.add(kolumna_OBECNA_FUNKCJA_tabela_WNIOSKI_ODZNACZENIA);
        struktura_WNIOSKI_ODZNACZENIA.add(kolumna_OBECNA_PRACA_tabela_WNIOSKI_ODZNACZENIA);
        struktura_WNIOSKI_ODZNACZENIA.add(kolumna_ADRES_tabela_WNIOSKI_ODZNACZENIA);
        struktura_WNIOSKI_ODZNACZENIA.add(kolumna_OBECNY_ZAWOD_tabela_WNIOSKI_ODZNACZENIA);
        struktura_WNIOSKI_ODZNACZENIA.add(kolumna_UZASADNIENIE_tabela_WNIOSKI_ODZNACZENIA);
        struktura_WNIOSKI_ODZNACZENIA.add(kolumna_DATA_WNIOSKU_tabela_WNIOSKI_ODZNACZENIA);
        struktura_WNIOSKI_ODZNACZENIA.add(kolumna_ODZNACZENIA_PANSTWOWE_tabela_WNIOSKI_ODZNACZENIA);
        struktura_WNIOSKI_ODZNACZENIA.add(kolumna_ODZNACZENIA_ZOSP_tabela_WNIOSKI_ODZNACZENIA);
        struktura_WNIOSKI_ODZNACZENIA.add(kolumna_STATUS_tabela_WNIOSKI_ODZNACZENIA);

        struktura.add(struktura_WNIOSKI_ODZNACZENIA);
        /// #######################################################
        /// KOLUMNY TABELI 'WYDARZENIA'
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_WYDARZENIA = new KolumnaWBazieDanychDerby("NAZWA", "varchar(150)", "WYDARZENIA");
        // Events follow the same timestamp, seven-character duration and archive-flag pattern as
        // AKCJE.
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_WYDARZENIA = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(100)", "WYDARZENIA");
        KolumnaWBazieDanychDerby kolumna_CZAS_ROZPOCZECIA_tabela_WYDARZENIA = new KolumnaWBazieDanychDerby("CZAS_ROZPOCZECIA", "timestamp", "WYDARZENIA");
        KolumnaWBazieDanychDerby kolumna_CZAS_ZAKONCZENIA_tabela_WYDARZENIA = new KolumnaWBazieDanychDerby("CZAS_ZAKONCZENIA", "timestamp", "WYDARZENIA");
        KolumnaWBazieDanychDerby kolumna_NOTATKA_tabela_WYDARZENIA = new KolumnaWBazieDanychDerby("NOTATKA", "varchar(1000)", "WYDARZENIA");
        KolumnaWBazieDanychDerby kolumna_CZAS_TRWANIA_tabela_WYDARZENIA = new KolumnaWBazieDanychDerby("CZAS_TRWANIA", "varchar(7)", "WYDARZENIA");
        KolumnaWBazieDanychDerby kolumna_ARCHIWUM_tabela_WYDARZENIA = new KolumnaWBazieDanychDerby("ARCHIWUM", "varchar(3) DEFAULT 'NIE'", "WYDARZENIA");

        ArrayList<KolumnaWBazieDanychDerby> struktura_WYDARZENIA = new ArrayList<>();
        struktura_WYDARZENIA.add(kolumna_NAZWA_tabela_WYDARZENIA);
        struktura_WYDARZENIA.add(kolumna_RODZAJ_tabela_WYDARZENIA);
        struktura_WYDARZENIA.add(kolumna_CZAS_ROZPOCZECIA_tabela_WYDARZENIA);
        struktura_WYDARZENIA.add(kolumna_CZAS_ZAKONCZENIA_tabela_WYDARZENIA);
        struktura_WYDARZENIA.add(kolumna_NOTATKA_tabela_WYDARZENIA);
        struktura_WYDARZENIA.add(kolumna_CZAS_TRWANIA_tabela_WYDARZENIA);
        struktura_WYDARZENIA.add(kolumna_ARCHIWUM_tabela_WYDARZENIA);

        struktura.add(struktura_WYDARZENIA);
        /// #######################################################
        /// KOLUMNY TABELI 'WYDARZENIA_UCZESTNICY'
        KolumnaWBazieDanychDerby kolumna_STRAZAK_ID_tabela_WYDARZENIA_UCZESTNICY = new KolumnaWBazieDanychDerby("STRAZAK_ID", "int", "WYDARZENIA_UCZESTNICY");
        // Participants link STRAZAK_ID to WYDARZENIE_ID and keep a fifty-character function, with
        // no time columns of their own.
        KolumnaWBazieDanychDerby kolumna_FUNKCJA_tabela_WYDARZENIA_UCZESTNICY = new KolumnaWBazieDanychDerby("FUNKCJA", "varchar(50)", "WYDARZENIA_UCZESTNICY");
        KolumnaWBazieDanychDerby kolumna_WYDARZENIE_ID_tabela_WYDARZENIA_UCZESTNICY = new KolumnaWBazieDanychDerby("WYDARZENIE_ID", "int", "WYDARZENIA_UCZESTNICY");

        ArrayList<KolumnaWBazieDanychDerby> struktura_WYDARZENIA_UCZESTNICY = new ArrayList<>();
        struktura_WYDARZENIA_UCZESTNICY.add(kolumna_STRAZAK_ID_tabela_WYDARZENIA_UCZESTNICY);
        struktura_WYDARZENIA_UCZESTNICY.add(kolumna_FUNKCJA_tabela_WYDARZENIA_UCZESTNICY);
        struktura_WYDARZENIA_UCZESTNICY.add(kolumna_WYDARZENIE_ID_tabela_WYDARZENIA_UCZESTNICY);

        struktura.add(struktura_WYDARZENIA_UCZESTNICY);
        /// #######################################################
        /// KOLUMNY TABELI 'ZAWODY'
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_ZAWODY = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(50)", "ZAWODY");
        // Results are split between DECIMAL points, an int placing, eight-character relay and
        // combat times, and int penalty points. ILOSC_PUNKTOW as plain DECIMAL is DECIMAL(5,0), so
        // it keeps whole points only.
        KolumnaWBazieDanychDerby kolumna_GRUPA_tabela_ZAWODY = new KolumnaWBazieDanychDerby("GRUPA", "varchar(50)", "ZAWODY");
        KolumnaWBazieDanychDerby kolumna_SZCZEBEL_tabela_ZAWODY = new KolumnaWBazieDanychDerby("SZCZEBEL", "varchar(50)", "ZAWODY");
        KolumnaWBazieDanychDerby kolumna_NOTATKA_tabela_ZAWODY = new KolumnaWBazieDanychDerby("NOTATKA", "varchar(1000)", "ZAWODY");
        KolumnaWBazieDanychDerby kolumna_ILOSC_PUNKTOW_tabela_ZAWODY = new KolumnaWBazieDanychDerby("ILOSC_PUNKTOW", "DECIMAL", "ZAWODY");
        KolumnaWBazieDanychDerby kolumna_CZAS_ROZPOCZECIA_tabela_ZAWODY = new KolumnaWBazieDanychDerby("CZAS_ROZPOCZECIA", "timestamp", "ZAWODY");
        KolumnaWBazieDanychDerby kolumna_CZAS_ZAKONCZENIA_tabela_ZAWODY = new KolumnaWBazieDanychDerby("CZAS_ZAKONCZENIA", "timestamp", "ZAWODY");
        KolumnaWBazieDanychDerby kolumna_CZAS_TRWANIA_tabela_ZAWODY = new KolumnaWBazieDanychDerby("CZAS_TRWANIA", "varchar(8)", "ZAWODY");
        KolumnaWBazieDanychDerby kolumna_MIEJSCOWOSC_tabela_ZAWODY = new KolumnaWBazieDanychDerby("MIEJSCOWOSC", "varchar(50)", "ZAWODY");
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_ZAWODY = new KolumnaWBazieDanychDerby("NAZWA", "varchar(150)", "ZAWODY");
        // MIEJSCE is the int placing, separate from MIEJSCOWOSC, the town name stored as text.
        KolumnaWBazieDanychDerby kolumna_MIEJSCE_tabela_ZAWODY = new KolumnaWBazieDanychDerby("MIEJSCE", "int", "ZAWODY");
        KolumnaWBazieDanychDerby kolumna_CZAS_SZTAFETA_tabela_ZAWODY = new KolumnaWBazieDanychDerby("CZAS_SZTAFETA", "varchar(8)", "ZAWODY");
        KolumnaWBazieDanychDerby kolumna_CZAS_BOJOWKA_tabela_ZAWODY = new KolumnaWBazieDanychDerby("CZAS_BOJOWKA", "varchar(8)", "ZAWODY");
        KolumnaWBazieDanychDerby kolumna_PKT_KARNE_SZTAFETA_tabela_ZAWODY = new KolumnaWBazieDanychDerby("PKT_KARNE_SZTAFETA", "int", "ZAWODY");
        KolumnaWBazieDanychDerby kolumna_PKT_KARNE_BOJOWKA_tabela_ZAWODY = new KolumnaWBazieDanychDerby("PKT_KARNE_BOJOWKA", "int", "ZAWODY");
        KolumnaWBazieDanychDerby kolumna_ARCHIWUM_tabela_ZAWODY = new KolumnaWBazieDanychDerby("ARCHIWUM", "varchar(3) DEFAULT 'NIE'", "ZAWODY");

        ArrayList<KolumnaWBazieDanychDerby> struktura_ZAWODY = new ArrayList<>();
        struktura_ZAWODY.add(kolumna_RODZAJ_tabela_ZAWODY);
        struktura_ZAWODY.add(kolumna_GRUPA_tabela_ZAWODY);
        struktura_ZAWODY.add(kolumna_SZCZEBEL_tabela_ZAWODY);
        struktura_ZAWODY.add(kolumna_NOTATKA_tabela_ZAWODY);
        struktura_ZAWODY.add(kolumna_ILOSC_PUNKTOW_tabela_ZAWODY);
        struktura_ZAWODY.add(kolumna_CZAS_ROZPOCZECIA_tabela_ZAWODY);
        struktura_ZAWODY.add(kolumna_CZAS_ZAKONCZENIA_tabela_ZAWODY);
        struktura_ZAWODY.add(kolumna_CZAS_TRWANIA_tabela_ZAWODY);
        struktura_ZAWODY.add(kolumna_MIEJSCOWOSC_tabela_ZAWODY);
        struktura_ZAWODY.add(kolumna_NAZWA_tabela_ZAWODY);
        struktura_ZAWODY.add(kolumna_MIEJSCE_tabela_ZAWODY);
        struktura_ZAWODY.add(kolumna_CZAS_SZTAFETA_tabela_ZAWODY);
        struktura_ZAWODY.add(kolumna_CZAS_BOJOWKA_tabela_ZAWODY);
        struktura_ZAWODY.add(kolumna_PKT_KARNE_SZTAFETA_tabela_ZAWODY);
        struktura_ZAWODY.add(kolumna_PKT_KARNE_BOJOWKA_tabela_ZAWODY);
        struktura_ZAWODY.add(kolumna_ARCHIWUM_tabela_ZAWODY);

        struktura.add(struktura_ZAWODY);
        /// #######################################################
        /// KOLUMNY TABELI 'ZAWODY_ZAWODNICY'
        KolumnaWBazieDanychDerby kolumna_ZAWODY_ID_tabela_ZAWODY_ZAWODNICY = new KolumnaWBazieDanychDerby("ZAWODY_ID", "int", "ZAWODY_ZAWODNICY");
        // Competitor rows link ZAWODY_ID and STRAZAK_ID and store separate functions for the
        // combat and relay parts.
        KolumnaWBazieDanychDerby kolumna_STRAZAK_ID_tabela_ZAWODY_ZAWODNICY = new KolumnaWBazieDanychDerby("STRAZAK_ID", "int", "ZAWODY_ZAWODNICY");
        KolumnaWBazieDanychDerby kolumna_FUNKCJA_BOJOWKA_tabela_ZAWODY_ZAWODNICY = new KolumnaWBazieDanychDerby("FUNKCJA_BOJOWKA", "varchar(50)", "ZAWODY_ZAWODNICY");
        KolumnaWBazieDanychDerby kolumna_FUNKCJA_SZTAFETA_tabela_ZAWODY_ZAWODNICY = new KolumnaWBazieDanychDerby("FUNKCJA_SZTAFETA", "varchar(50)", "ZAWODY_ZAWODNICY");
        KolumnaWBazieDanychDerby kolumna_UWAGI_tabela_ZAWODY_ZAWODNICY = new KolumnaWBazieDanychDerby("UWAGI", "varchar(250)", "ZAWODY_ZAWODNICY");

        ArrayList<KolumnaWBazieDanychDerby> struktura_ZAWODY_ZAWODNICY = new ArrayList<>();
        struktura_ZAWODY_ZAWODNICY.add(kolumna_ZAWODY_ID_tabela_ZAWODY_ZAWODNICY);
        struktura_ZAWODY_ZAWODNICY.add(kolumna_STRAZAK_ID_tabela_ZAWODY_ZAWODNICY);
        struktura_ZAWODY_ZAWODNICY.add(kolumna_FUNKCJA_BOJOWKA_tabela_ZAWODY_ZAWODNICY);
        struktura_ZAWODY_ZAWODNICY.add(kolumna_FUNKCJA_SZTAFETA_tabela_ZAWODY_ZAWODNICY);
        struktura_ZAWODY_ZAWODNICY.add(kolumna_UWAGI_tabela_ZAWODY_ZAWODNICY);

        struktura.add(struktura_ZAWODY_ZAWODNICY);
        /// #######################################################
        /// KOLUMNY TABELI 'ZEBRANIA'
        KolumnaWBazieDanychDerby kolumna_NAZWA_tabela_ZEBRANIA = new KolumnaWBazieDanychDerby("NAZWA", "varchar(150)", "ZEBRANIA");
        // A meeting has only a date column, DATA, with no time of day, unlike the timestamp-based
        // activity tables.
        KolumnaWBazieDanychDerby kolumna_RODZAJ_tabela_ZEBRANIA = new KolumnaWBazieDanychDerby("RODZAJ", "varchar(100)", "ZEBRANIA");
        KolumnaWBazieDanychDerby kolumna_DATA_tabela_ZEBRANIA = new KolumnaWBazieDanychDerby("DATA", "date", "ZEBRANIA");
        KolumnaWBazieDanychDerby kolumna_NOTATKA_tabela_ZEBRANIA = new KolumnaWBazieDanychDerby("NOTATKA", "varchar(1000)", "ZEBRANIA");
        KolumnaWBazieDanychDerby kolumna_ARCHIWUM_tabela_ZEBRANIA = new KolumnaWBazieDanychDerby("ARCHIWUM", "varchar(3) DEFAULT 'NIE'", "ZEBRANIA");

        ArrayList<KolumnaWBazieDanychDerby> struktura_ZEBRANIA = new ArrayList<>();
        struktura_ZEBRANIA.add(kolumna_NAZWA_tabela_ZEBRANIA);
        struktura_ZEBRANIA.add(kolumna_RODZAJ_tabela_ZEBRANIA);
        struktura_ZEBRANIA.add(kolumna_DATA_tabela_ZEBRANIA);
        struktura_ZEBRANIA.add(kolumna_NOTATKA_tabela_ZEBRANIA);
        struktura_ZEBRANIA.add(kolumna_ARCHIWUM_tabela_ZEBRANIA);

        struktura.add(struktura_ZEBRANIA);
        /// #######################################################
        /// KOLUMNY TABELI 'ZEBRANIA_GOSCIE'
        KolumnaWBazieDanychDerby kolumna_ID_GOSCIA_tabela_ZEBRANIA_GOSCIE = new KolumnaWBazieDanychDerby("ID_GOSCIA", "int", "ZEBRANIA_GOSCIE");
        // Here the id comes first in the column name, ID_GOSCIA instead of the STRAZAK_ID form
        // used elsewhere, so a join has to use this exact name.
        KolumnaWBazieDanychDerby kolumna_ZEBRANIE_ID_tabela_ZEBRANIA_GOSCIE = new KolumnaWBazieDanychDerby("ZEBRANIE_ID", "int", "ZEBRANIA_GOSCIE");
        KolumnaWBazieDanychDerby kolumna_FUNKCJA_tabela_ZEBRANIA_GOSCIE = new KolumnaWBazieDanychDerby("FUNKCJA", "varchar(100)", "ZEBRANIA_GOSCIE");

        ArrayList<KolumnaWBazieDanychDerby> struktura_ZEBRANIA_GOSCIE = new ArrayList<>();
        struktura_ZEBRANIA_GOSCIE.add(kolumna_ID_GOSCIA_tabela_ZEBRANIA_GOSCIE);
        struktura_ZEBRANIA_GOSCIE.add(kolumna_ZEBRANIE_ID_tabela_ZEBRANIA_GOSCIE);
        struktura_ZEBRANIA_GOSCIE.add(kolumna_FUNKCJA_tabela_ZEBRANIA_GOSCIE);

        struktura.add(struktura_ZEBRANIA_GOSCIE);
        /// #######################################################
        /// KOLUMNY TABELI 'ZEBRANIA_UCZESTNICY'
        KolumnaWBazieDanychDerby kolumna_ID_UCZESTNIKA_tabela_ZEBRANIA_UCZESTNICY = new KolumnaWBazieDanychDerby("ID_UCZESTNIKA", "int", "ZEBRANIA_UCZESTNICY");
        // Participants follow the guests' layout: ID_UCZESTNIKA, ZEBRANIE_ID and a function text
        // of up to one hundred characters.
        KolumnaWBazieDanychDerby kolumna_ZEBRANIE_ID_tabela_ZEBRANIA_UCZESTNICY = new KolumnaWBazieDanychDerby("ZEBRANIE_ID", "int", "ZEBRANIA_UCZESTNICY");
        KolumnaWBazieDanychDerby kolumna_FUNKCJA_tabela_ZEBRANIA_UCZESTNICY = new KolumnaWBazieDanychDerby("FUNKCJA", "varchar(100)", "ZEBRANIA_UCZESTNICY");

        ArrayList<KolumnaWBazieDanychDerby> struktura_ZEBRANIA_UCZESTNICY = new ArrayList<>();
        struktura_ZEBRANIA_UCZESTNICY.add(kolumna_ID_UCZESTNIKA_tabela_ZEBRANIA_UCZESTNICY);
        struktura_ZEBRANIA_UCZESTNICY.add(kolumna_ZEBRANIE_ID_tabela_ZEBRANIA_UCZESTNICY);
        struktura_ZEBRANIA_UCZESTNICY.add(kolumna_FUNKCJA_tabela_ZEBRANIA_UCZESTNICY);

        struktura.add(struktura_ZEBRANIA_UCZESTNICY);

        // Walks the lists in the order they were added to struktura and, within each list, the
        // columns in list order. Because every column object carries its own table name, the
        // shared dictionary list still sends each column to its own table.
        for (ArrayList<KolumnaWBazieDanychDerby> dana : struktura) {
            for (KolumnaWBazieDanychDerby kolumnaDoSprawdzenia : dana) {
                // Called for each column object on every run of main; the flag passed is the same
                // for every column.
                kolumnaDoSprawdzenia.dodajKolumneDoTabeli(true);
            }
        }
    }

    /**
     * Deletes the whole database directory recursively through commons-io. deleteDirectory returns
     * without error when the directory does not exist. An IOException, such as from a file the
     * running database still holds open, is only logged, and by then part of the tree may already
     * be gone.
     */
    private static void usunBaze() {
        try {
            FileUtils.deleteDirectory(new File(lokalizacjaBazy));
        } catch (IOException e) {
            log.error(e);
        }
    }

}
