package pl.zaldetec.BazyDanych.ApacheDerby;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import org.apache.log4j.Logger;

public class BazaDanychDerby {

    private static final Logger log = Logger.getLogger(BazaDanychDerby.class);

    private static String lokalizacjaBazy = "BazaDanych_v1";
    private static String user = "Admin";
    private static String password = "PASSWORD_PLACEHOLDER";

    public static Connection getConnectionToApacheDerby(boolean setSchema) {

        try {

            // create=true builds the database on first use.
            String url = "jdbc:derby:" + lokalizacjaBazy + ";create=true;";
            Connection connection = DriverManager.getConnection(url, user, password);

            if (connection == null) {
                return null;
            }else if(setSchema){
                Statement statement = connection.createStatement();
                // Unqualified table names then resolve to ZALDETEC; if that schema does not exist
                // yet, Derby raises an error and this method returns null.
                statement.execute("set schema 'ZALDETEC'");
            }

            return connection;

        } catch (SQLException ex) {
            log.error(ex);
            return null;
        }
    }

    private static void createAdministrator() {
        try {
            Connection connection = getConnectionToApacheDerby(false);

            // SQL authorization enables the roles and GRANT used in
            // addAdministratorRoleAndGrantForUser.
            connection.createStatement().execute("CALL SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTY('derby.database.sqlAuthorization', 'true')");
            // Sequences preallocate one value at a time, so a shutdown loses no preallocated
            // numbers.
            connection.createStatement().execute("CALL SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTY('derby.language.sequence.preallocator', '1')");
            connection.createStatement().execute("CALL SYSCS_UTIL.SYSCS_CREATE_USER( '" + user + "', '" + password + "' )");

            // Shutting the database down makes the authorization settings take effect
            DriverManager.getConnection("jdbc:derby:" + lokalizacjaBazy + ";shutdown=true");

        } catch (SQLException ex) {
            // Derby reports a successful shutdown as an SQLException, so that case is logged here
            // too.
            log.error(ex);
            log.error(ex.getErrorCode());
        }
    }

    private static void createSchema() {
        try {
            Connection connection = getConnectionToApacheDerby(false);

            DatabaseMetaData dbmSchema = connection.getMetaData();

            ResultSet schemat = dbmSchema.getSchemas(null, "ZALDETEC");

            if (schemat.next() == false) {
                Statement statement = connection.createStatement();
                statement.execute("CREATE SCHEMA ZALDETEC");
            }


        } catch (SQLException ex) {
            log.error(ex);
        }
    }

    private static void addAdministratorRoleAndGrantForUser() {
        try {
            Connection connection = getConnectionToApacheDerby(true);

            String wyborRoli = "";

            Statement statement = connection.createStatement();
            String sql = "Select ROLEID From SYS.SYSROLES WHERE ROLEID='ADMINISTRATOR'";

            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                wyborRoli = resultSet.getString("ROLEID");
            }

            // Derby stores the unquoted name Administrator in upper case, so this matches an
            // existing role; with no row the empty string leads to creation.
            if(!"ADMINISTRATOR".equals(wyborRoli)) {
                connection.createStatement().execute("CREATE ROLE Administrator");
                connection.createStatement().execute("GRANT Administrator TO " + user + "");
            }
        } catch (SQLException ex){
            log.error(ex);
        }
    }

}
