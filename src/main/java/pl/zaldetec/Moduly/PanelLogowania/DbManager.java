package pl.zaldetec.Moduly.PanelLogowania;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

/**
 * Klasa DbManager zawiera metody zwiazane z obsluga bazy danych.
 *
 */
public class DbManager {
//Logi
private static final Logger log = Logger.getLogger(DbManager.class);

public static String USER = "";
public static String PASS = "";



//Jezeli podamy ";create=true;" to nie bedziemy musieli tworzyc bazy
private static String DERBY_DATABASE = "jdbc:derby:BazaDanych;create=true;";
public static String DERBY_DATABASE_LOCALIZATION="BazaDanych";

private static String SQLITE_DATABASE = "jdbc:sqlite:Zdjecia/ZaldeTecZdjecia.sqlite";
public static String SQLITE_DATABASE_LOCALIZATION = "Zdjecia/ZaldeTecZdjecia.sqlite";
private static Connection connection;

//=================================================================================================================
/**
 * Metoda pozwala uzyskać połączenie z bazą danych SQLite
 * @return
 *          Metoda zwraca połączenie. Jeżeli nie utworzono połączenia zwrócona zostanie wartość null
 *
 */

public static Connection getConnectionToSQLite(){

            
    // The URL is rebuilt from SQLITE_DATABASE_LOCALIZATION on every call, so changing that field
    // redirects later connections. Example: "Zdjecia/ZaldeTecZdjecia.sqlite" gives
    // "jdbc:sqlite:Zdjecia/ZaldeTecZdjecia.sqlite".
    SQLITE_DATABASE = "jdbc:sqlite:" + SQLITE_DATABASE_LOCALIZATION + "";
    try {
        // Loading the driver class registers it with DriverManager before the URL is resolved.
        Class.forName("org.sqlite.JDBC");
        Connection connection = DriverManager.getConnection(SQLITE_DATABASE);
        return connection;
    } catch (ClassNotFoundException | SQLException e) {

        log.error(e);
        // Every failure is logged and returned as null, so callers must check for null before use.
        return null;
    }
}
//=================================================================================================================
/**
 * Metoda pozwala uzyskać połączenie z bazą danych SQLite
 * @return
 *          Metoda zwraca połączenie. Jeżeli nie utworzono połączenia zwrócona zostanie wartość null
 *
 */

public static Connection getConnectionToSQLite(String uriDoBazyDanych){


    try {
        Class.forName("org.sqlite.JDBC");
        // uriDoBazyDanych must be a full JDBC URL starting with "jdbc:sqlite:". A bare file path
        // matches no driver and ends in null.
        Connection connection = DriverManager.getConnection(uriDoBazyDanych);
        return connection;
    } catch (ClassNotFoundException | SQLException e) {

        log.error(e);
        return null;
    }
}
//=============================================================================================================================================================================
/**
 * Metoda służy do uzyskania połączenia do Apache Derby
 * @return 
 *          Polaczenie z baza danych z mozliwoscia zapisu
 */
public static Connection getConnectionToApacheDerby(String user, String password){

        try { 

            // ";create=true;" makes Derby create the database at DERBY_DATABASE_LOCALIZATION if it
            // does not exist yet.
            DERBY_DATABASE = "jdbc:derby:" + DERBY_DATABASE_LOCALIZATION + ";create=true;";
            log.debug("Lokalizacja bazy: " + DERBY_DATABASE);
            // Credentials come from the static USER and PASS fields. The result is also stored in
            // the shared static field, replacing any earlier connection.
            connection=DriverManager.getConnection(DERBY_DATABASE, USER, PASS);

            if(connection==null){
                return null;              
            }
            Statement statement = connection.createStatement();
            // Sets the default schema so unqualified table names resolve in ZALDETEC.
            statement.execute("set schema 'ZALDETEC'");

            // Finds roles granted to this user, excluding system-granted ones. Derby stores
            // unquoted names in upper case, hence toUpperCase below.
            String zapytanieRola="Select *From SYS.SYSROLES where GRANTEE=? AND GRANTOR!='_SYSTEM'";
            PreparedStatement statementRola=connection.prepareStatement(zapytanieRola);
            statementRola.setString(1, USER.toUpperCase());
            ResultSet resultSet = statementRola.executeQuery();
            String nazwaRoli="";
            // If several roles match, the last row read wins. With no rows nazwaRoli stays "" and
            // no role is set.
            while(resultSet.next()){
                      nazwaRoli=resultSet.getString("ROLEID");     
            }
                 Statement statement1 = connection.createStatement();
                 if(!nazwaRoli.equals("")){
                    statement1.execute("SET ROLE "+nazwaRoli+"");
                 }           

            return connection;

        } catch (SQLException ex) {
            log.error(ex);
            return  null;
        }      
}
//================================================================================================================
//Połączenie z Postgres
public static Connection getConnectionToPostgresSQL(String user, String password) {

        String url = "";
        // Host, port and database name are fixed; only the credentials vary.
        url = "jdbc:postgresql://127.0.0.1:5432/ospikoevents";
         
        try {
            Connection connection = DriverManager.getConnection(url, user, password);
            return connection;
        } catch (SQLException e) {
            log.debug("Connection failure.");
           	log.error(e);
            return null;
        }
 
    }
//===========================================================================================================================
    /**
     * Umozliwia wykonywnanie zapytan take jak:
    * Inert, Update, Delete, drop
    * @param sql zapytanie ktore zostanie wykonane
    */
    public static boolean wykonajZapytanieDML(String sql){
        // Local, so the finally below closes only this call's connection, not one that another
        // caller got through the shared field.
        Connection connection=null;
    	try{
            // Each call opens a fresh Derby connection. If none is obtained, createStatement
            // throws and the general catch returns false.
            connection=getConnectionToApacheDerby(USER,PASS);
            Statement statement = connection.createStatement();
            log.debug("SQL (wykonajZapytanieDML): "+sql);
            statement.execute(sql);
            return true;
    	}catch(SQLException s){
            log.error(s+" "+sql);
            return false;
    	}catch(Exception e){
            //Blad ogolny
            log.error(e);
            return false;
    	}finally{
            try{
                if(connection!=null){
                    connection.close();
                }
            }catch(SQLException ex){
                log.error(ex);
            }
    	}
    }
//============================================================================================================================

public static boolean wykonajZapytanieDeleteSqlite(String zapytanie, String identyfikatorPozycji){
    Connection connectionSQLite=getConnectionToSQLite();
    PreparedStatement statementSQLite=null;
    if(connectionSQLite==null){
        return false;
    }
    
    try {         
         // zapytanie must contain exactly one "?" parameter; it is bound to identyfikatorPozycji.
         statementSQLite=connectionSQLite.prepareStatement(zapytanie);         
         statementSQLite.setString(1, identyfikatorPozycji);
         statementSQLite.execute();
         statementSQLite.close();
         connectionSQLite.close();
         return true;
    } catch (SQLException e) {   
          log.error(e);   
          return false;
    } finally {
         try {
                statementSQLite.close();
                connectionSQLite.close();        
        } catch (Exception e) {
            log.error(e); 
        }
    }    
}



}
