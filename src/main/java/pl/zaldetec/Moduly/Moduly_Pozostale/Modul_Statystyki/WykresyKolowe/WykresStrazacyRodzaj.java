/*
 * Counts active firefighters for each distinct RODZAJ value and supplies those counts to the pie
 * chart. One query collects the distinct values; then one prepared count per value appends to
 * wartosci at that value's index. The date filter is off from construction and the queries have no
 * date condition. SQL and other errors are logged, which can leave the lists partly filled.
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

public class WykresStrazacyRodzaj extends WykresKolowy
{
    private final static Logger log = Logger.getLogger(WykresStrazacyRodzaj.class);

    public WykresStrazacyRodzaj()
    {
        super();
        title = "Statystyki Strażaków (Rodzaj)";
        // With the flag set, the window shows no date controls while the toggle is unselected.
        wylaczonyFiltrDat = true;
    }

    @Override
    public void pobierzDaneStatystykiZBazyDanych()
    {
        Connection connection = null;
        try
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            ResultSet resultSet;

            String statystykiAkcjeRodzaje = "SELECT DISTINCT RODZAJ from STRAZACY where ARCHIWUM='NIE'";
            resultSet = statement.executeQuery(statystykiAkcjeRodzaje);
            while (resultSet.next())
            {
                String elementSlownika = resultSet.getString("RODZAJ");
                nazwyWartosci.add(elementSlownika);
            }
            statement.close();

            // Running one count per collected value in list order keeps counts aligned with names.
            // A null RODZAJ matches nothing under RODZAJ=?, so it counts 0 and is later labelled
            // "Nie określono 0".
            for (int i = 0; i < nazwyWartosci.size(); i++)
            {
                String sql = "SELECT count(STRAZAK_ID) from STRAZACY where RODZAJ=? AND ARCHIWUM='NIE'";
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                preparedStatement.setString(1, nazwyWartosci.get(i));
                resultSet = preparedStatement.executeQuery();
                if (resultSet.next())
                {
                    wartosci.add(resultSet.getInt("1"));
                }
                preparedStatement.close();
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
            // The connection is closed whether or not the queries succeeded.
            if (connection != null)
            {
                try
                {
                    connection.close();
                }
                catch (SQLException s)
                {
                    log.error(s);
                }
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
