/*
 * Counts decorations of active firefighters by decoration name, within the pickers' inclusive date
 * range or over the whole period. Every fetch rewrites the title to match the chosen range. Unlike
 * the other charts, the date filter starts on, so the window shows the pickers and the toggle. One
 * query collects the distinct names; then one prepared count per name fills wartosci in the same
 * order.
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

public class WykresStrazacyOdznaczenia extends WykresKolowy
{
    private final static Logger log = Logger.getLogger(WykresStrazacyOdznaczenia.class);

    public WykresStrazacyOdznaczenia()
    {
        super();
        title = "Statystyki Strażaków (Odznaczenia)";
    }

    @Override
    public void pobierzDaneStatystykiZBazyDanych()
    {
        // Reading the pickers on every fetch means date changes made through the window's handlers
        // take effect in the next query.
        dataOd = datePickerDataOd.getValue();
        dataDo = datePickerDataDo.getValue();
        // LocalDate prints in ISO year-month-day form, so the title shows both range ends that
        // way; with the filter off, a fixed whole-period title replaces it.
        title = "Nadane odznaczenia w okresie od " + dataOd + " do " + dataDo;
        if (wylaczonyFiltrDat)
        {
            title = "Zestawienie nadanych odznaczeń";
        }
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        Statement statement = null;
        ResultSet resultSet = null;
        try
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // Joins each decoration to its firefighter so that only active firefighters count. The
            // dates are written into the SQL as ISO text, and both range ends are inclusive.
            String statystykiSzkolenNazwy = "SELECT DISTINCT NAZWA from STRAZACY_ODZNACZENIA, STRAZACY" +
                    " where DATA_NADANIA>='" + dataOd + "' AND DATA_NADANIA<='" + dataDo + "' AND " +
                    "STRAZACY.STRAZAK_ID=STRAZACY_ODZNACZENIA.STRAZAK_ID AND ARCHIWUM='NIE'";
            if (wylaczonyFiltrDat)
            {
                statystykiSzkolenNazwy = "SELECT DISTINCT NAZWA from STRAZACY_ODZNACZENIA, " +
                        "STRAZACY WHERE STRAZACY" +
                        ".STRAZAK_ID=STRAZACY_ODZNACZENIA.STRAZAK_ID AND ARCHIWUM='NIE'";
            }

            // Each distinct name found becomes one slice; a name that occurs only outside the
            // range is never listed.
            ResultSet rec1 = statement.executeQuery(statystykiSzkolenNazwy);
            while (rec1.next())
            {
                String elementSlownika = rec1.getString("NAZWA");
                nazwyWartosci.add(elementSlownika);
            }

            for (int i = 0; i < nazwyWartosci.size(); i++)
            {
                // Counts award rows, so a firefighter holding the same decoration twice adds 2 to
                // that name.
                String sql = "SELECT count(STRAZACY_ODZNACZENIA.STRAZAK_ID) from STRAZACY_ODZNACZENIA, " +
                        "STRAZACY where NAZWA=? AND DATA_NADANIA>='" + dataOd +
                        "' AND DATA_NADANIA<='" + dataDo + "' AND STRAZACY.STRAZAK_ID=" +
                        "STRAZACY_ODZNACZENIA.STRAZAK_ID AND ARCHIWUM='NIE'";
                // Without the filter, only the date condition is dropped; archived firefighters
                // stay out of the count, as in the name query.
                if (wylaczonyFiltrDat)
                {
                    sql = "SELECT count(STRAZACY_ODZNACZENIA.STRAZAK_ID) from STRAZACY_ODZNACZENIA, STRAZACY where NAZWA=? AND STRAZACY.STRAZAK_ID=STRAZACY_ODZNACZENIA.STRAZAK_ID AND ARCHIWUM='NIE'";
                }
                // The previous iteration's statement is closed before a new one is prepared; the
                // last one is closed in the finally block.
                if (preparedStatement != null)
                {
                    preparedStatement.close();
                }
                preparedStatement = connection.prepareStatement(sql);
                preparedStatement.setString(1, nazwyWartosci.get(i));
                ResultSet rec2 = preparedStatement.executeQuery();
                if (rec2.next())
                {
                    wartosci.add(rec2.getInt("1"));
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
            // Closes the statements before the connection; an exception in one close skips the
            // remaining closes and is only logged.
            try
            {
                if (preparedStatement != null)
                {
                    preparedStatement.close();
                }
                if (statement != null)
                {
                    statement.close();
                }
                if (connection != null)
                {
                    connection.close();
                }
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
        // Fetching before building the button fills the lists and sets the title before the window
        // first opens.
        pobierzDaneStatystykiZBazyDanych();
        return super.utworzPrzyciskMenu(tekstPrzycisku);
    }
}
