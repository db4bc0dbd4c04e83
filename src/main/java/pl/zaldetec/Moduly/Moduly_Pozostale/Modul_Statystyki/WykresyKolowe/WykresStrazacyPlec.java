/*
 * Counts active firefighters whose PLEC is exactly Kobieta or exactly Mężczyzna and supplies the
 * two counts to the pie chart under fixed labels. There is no distinct-value query, so any other
 * PLEC value never appears. The date filter is off from construction. Errors are logged and can
 * leave only the first pair added.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyKolowe;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javafx.scene.control.MenuButton;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class WykresStrazacyPlec extends WykresKolowy
{
    private final static Logger log = Logger.getLogger(WykresStrazacyPlec.class);

    public WykresStrazacyPlec()
    {
        super();
        title = "Statystyki Strażaków (Płeć)";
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

            String statystykiLiczbaKobiet = "SELECT count(STRAZAK_ID) from STRAZACY where PLEC='Kobieta' AND ARCHIWUM='NIE'";
            resultSet = statement.executeQuery(statystykiLiczbaKobiet);
            // The label and its count are added together, so the two lists stay the same length;
            // for example, 3 women and 17 men give slices "Kobiety 3" and "Mężczyźni 17".
            if (resultSet.next())
            {
                int elementSlownika = resultSet.getInt("1");
                nazwyWartosci.add("Kobiety");
                wartosci.add(elementSlownika);
            }

            String statystykiLiczbaMezczyzn = "SELECT count(STRAZAK_ID) from STRAZACY where PLEC='Mężczyzna' AND ARCHIWUM='NIE'";
            resultSet = statement.executeQuery(statystykiLiczbaMezczyzn);
            if (resultSet.next())
            {
                int elementSlownika = resultSet.getInt("1");
                nazwyWartosci.add("Mężczyźni");
                wartosci.add(elementSlownika);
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
            // Only the connection is closed here; the statement is left to the connection's close.
            try
            {
                if (connection != null)
                {
                    connection.close();
                }
            }
            catch (SQLException e)
            {
                log.error(e);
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
