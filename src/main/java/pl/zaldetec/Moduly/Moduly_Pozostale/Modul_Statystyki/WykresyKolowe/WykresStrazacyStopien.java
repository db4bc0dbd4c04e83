/*
 * Counts active firefighters for each distinct STOPIEN value and supplies those counts to the pie
 * chart. One query collects the distinct ranks; then one prepared count per rank appends to
 * wartosci at that rank's index. The date filter is off from construction and the queries have no
 * date condition. Statements, result set and connection are each closed in their own guarded step.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyKolowe;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javafx.scene.control.MenuButton;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class WykresStrazacyStopien extends WykresKolowy
{
    private final static Logger log = Logger.getLogger(WykresStrazacyStopien.class);

    public WykresStrazacyStopien()
    {
        super();
        title = "Statystyki Strażaków (Stopień)";
        // With the flag set, the window shows no date controls while the toggle is unselected.
        wylaczonyFiltrDat = true;
    }

    @Override
    public void pobierzDaneStatystykiZBazyDanych()
    {
        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;
        try
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            String statystykiAkcjeRodzaje = "SELECT DISTINCT STOPIEN FROM STRAZACY WHERE ARCHIWUM='NIE'";
            resultSet = statement.executeQuery(statystykiAkcjeRodzaje);
            while (resultSet.next())
            {
                String elementSlownika = resultSet.getString("STOPIEN");
                nazwyWartosci.add(elementSlownika);
            }

            // Running one count per collected rank in list order keeps counts aligned with names.
            // A null STOPIEN matches nothing under STOPIEN=?, so it counts 0 and is later labelled
            // "Nie określono 0".
            for (int i = 0; i < nazwyWartosci.size(); i++)
            {
                String sql = "SELECT COUNT(STRAZAK_ID) FROM STRAZACY WHERE STOPIEN=? AND ARCHIWUM='NIE'";
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                // The inner finally closes each prepared statement even when its query throws,
                // before the error reaches the outer catch.
                try
                {
                    preparedStatement.setString(1, nazwyWartosci.get(i));
                    resultSet = preparedStatement.executeQuery();
                    if (resultSet.next())
                    {
                        wartosci.add(resultSet.getInt("1"));
                    }
                }
                finally
                {
                    preparedStatement.close();
                }
            }
        }
        catch (SQLException s)
        {
            log.error(s);
        }
        catch (Exception e)
        {
            log.error(e);
        }
        finally
        {
            // The result set, statement and connection are each closed in a separate try, so a
            // failure closing one is logged and does not stop the others from closing.
            try
            {
                if (resultSet != null)
                    resultSet.close();
            }
            catch (SQLException s)
            {
                log.error(s);
            }
            try
            {
                if (statement != null)
                    statement.close();
            }
            catch (SQLException s)
            {
                log.error(s);
            }
            try
            {
                if (connection != null)
                    connection.close();
            }
            catch (SQLException s)
            {
                log.error(s);
            }
        }
    }

    @Override
    public MenuButton utworzPrzyciskMenu(String tekstPrzycisku)
    {
        // Fetching before building the button fills the lists before the window first opens.
        pobierzDaneStatystykiZBazyDanych();
        return super.utworzPrzyciskMenu(tekstPrzycisku);
    }
}
