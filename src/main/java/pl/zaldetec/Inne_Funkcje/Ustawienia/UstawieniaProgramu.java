/*
 * Keeps the program's settings in a properties file in the working directory and mirrors each
 * value in a string field. zainicjujUstawienia writes a file of defaults when none exists.
 * pobierzUstawienia then loads every key into its field; for a missing key it writes the default
 * back to the file and also uses it in memory. Each ustaw method rewrites the whole file with one
 * key changed, through aktualizujPreferencje, but leaves the in-memory field untouched, so getters
 * show the new value only after the next pobierzUstawienia. The file must exist beforehand,
 * because both loading and updating open it for reading and only log the IOException.
 */
package pl.zaldetec.Inne_Funkcje.Ustawienia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public class UstawieniaProgramu
{
    private static final Logger log = Logger.getLogger(UstawieniaProgramu.class);

    /**
     * Relative path, resolved against the process working directory.
     */
    private String plikUstawien = "settings.properties";

    /**
     * Every field stays an empty string until pobierzUstawienia assigns it.
     */
    private String lokalizacjaBazyDanychDerby = ""; //BazaDanych
    private String lokalizacjaBazyDanychSQLite = "";
    private String serwerFtp = "";
    private String uzytkownikFtp = "";
    private String hasloFtp = "";
    private String czestotliwoscKopi = ""; //15
    private String dataOstatniejKopii = "";
    private String sprawdzStruktureBazyDanych = "";
    private String pracaWielostanowiskowa = "";
    private String nazwaUzytkownikaWersjiWielostanowiskowej = "";
    private String wysylajBazePlikow = "";
    private String uzytkownikPostgres = "";
    private String hasloPostgres = "";

    /**
     * Values are taken as stored, with no trimming or validation. Only a null (absent key)
     * triggers a default, apart from dataOstatniejKopii. For example, a present but empty
     * serwerFtp stays empty.
     */
    public void pobierzUstawienia()
    {
        Properties properties = new Properties();
        try
        {
            // If the file is missing, load throws; the catch only logs it, and every field keeps
            // its previous value, which is an empty string on a fresh instance.
            properties.load(new FileInputStream(plikUstawien));
            lokalizacjaBazyDanychDerby = properties.getProperty("lokalizacjaBazyDanychDerby");
            // For a missing key, the default is both stored in the file and assigned to the field.
            // Each such fix-up rereads and rewrites the whole file once more.
            if (lokalizacjaBazyDanychDerby == null)
            {
                ustawLokalizacjaBazyDanychDerby("BazaDanych");
                lokalizacjaBazyDanychDerby = "BazaDanych";
            }
            lokalizacjaBazyDanychSQLite = properties.getProperty("lokalizacjaBazyDanychSQLite");
            if (lokalizacjaBazyDanychSQLite == null)
            {
                ustawLokalizacjaBazyDanychSQLite("zdjecia/ZaldeTecZdjecia.sqlite");
                lokalizacjaBazyDanychSQLite = "zdjecia/ZaldeTecZdjecia.sqlite";
            }
            serwerFtp = properties.getProperty("serwerFtp");
            if (serwerFtp == null)
            {
                ustawSerwerFtp("brak");
                serwerFtp = "brak";
            }
            uzytkownikFtp = properties.getProperty("uzytkownikFtp");
            if (uzytkownikFtp == null)
            {
                ustawUzytkownikFtp("brak");
                uzytkownikFtp = "brak";
            }
            hasloFtp = properties.getProperty("hasloFtp");
            if (hasloFtp == null)
            {
                ustawHasloFtp("brak");
                hasloFtp = "brak";
            }
            czestotliwoscKopi = properties.getProperty("czestotliwoscKopi");
            if (czestotliwoscKopi == null)
            {
                ustawCzestotliwoscKopii("15");
                czestotliwoscKopi = "15";
            }
            dataOstatniejKopii = properties.getProperty("dataOstatniejKopii");
            // Unlike the other keys, an empty value also counts as missing here. The stored and
            // in-memory values come from two separate clock reads in epoch milliseconds.
            if (dataOstatniejKopii == null || dataOstatniejKopii.equals(""))
            {
                ustawDataOstatniejKopii(Long.toString(System.currentTimeMillis()));
                dataOstatniejKopii = Long.toString(System.currentTimeMillis());
            }
            sprawdzStruktureBazyDanych = properties.getProperty("sprawdzStruktureBazyDanych");
            if (sprawdzStruktureBazyDanych == null)
            {
                ustawSprawdzStruktureBazyDanych("TAK");
                sprawdzStruktureBazyDanych = "TAK";
            }
            pracaWielostanowiskowa = properties.getProperty("pracaWielostanowiskowa");
            if (pracaWielostanowiskowa == null)
            {
                ustawPracaWielostanowiskowa("NIE");
                pracaWielostanowiskowa = "NIE";
            }
            nazwaUzytkownikaWersjiWielostanowiskowej = properties.getProperty("nazwaUzytkownikaWersjiWielostanowiskowej");
            if (nazwaUzytkownikaWersjiWielostanowiskowej == null)
            {
                ustawNazwaUzytkownikaWersjiWielostanowiskowej("nieokreslony");
                nazwaUzytkownikaWersjiWielostanowiskowej = "nieokreslony";
            }
            wysylajBazePlikow = properties.getProperty("wysylajBazePlikow");
            if (wysylajBazePlikow == null)
            {
                ustawWysylajBazePlikow("NIE");
                wysylajBazePlikow = "NIE";
            }
            uzytkownikPostgres = properties.getProperty("uzytkownikPostgres");
            if (uzytkownikPostgres == null)
            {
                ustawUzytkownikPostgres("postgres");
                uzytkownikPostgres = "postgres";
            }
            hasloPostgres = properties.getProperty("hasloPostgres");
            if (hasloPostgres == null)
            {
                ustawHasloPostgres("DB_PASSWORD_PLACEHOLDER");
                hasloPostgres = "DB_PASSWORD_PLACEHOLDER";
            }
        } catch (IOException ex)
        {
            log.error(ex);
        }
    }

    /**
     * Strips one leading and one trailing slash before saving, so "/BazaDanych/" is stored as
     * "BazaDanych". A null value throws NullPointerException. An empty value, or a lone "/", makes
     * charAt throw StringIndexOutOfBoundsException.
     */
    public void ustawLokalizacjaBazyDanychDerby(String wartosc)
    {
        if (Character.toString(wartosc.charAt(0)).equals("/"))
            wartosc = wartosc.substring(1);

        if (Character.toString(wartosc.charAt(wartosc.length() - 1)).equals("/"))
            wartosc = wartosc.substring(0, wartosc.length() - 1);

        aktualizujPreferencje("lokalizacjaBazyDanychDerby", wartosc);
    }

    public void ustawLokalizacjaBazyDanychSQLite(String wartosc)
    {
        aktualizujPreferencje("lokalizacjaBazyDanychSQLite", wartosc);
    }

    /**
     * Package-private, like several other setters here; within this file only pobierzUstawienia
     * calls it, to store a default.
     */
    void ustawSerwerFtp(String wartosc)
    {
        aktualizujPreferencje("serwerFtp", wartosc);
    }

    void ustawUzytkownikFtp(String wartosc)
    {
        aktualizujPreferencje("uzytkownikFtp", wartosc);
    }

    void ustawHasloFtp(String wartosc)
    {
        aktualizujPreferencje("hasloFtp", wartosc);
    }

    public void ustawCzestotliwoscKopii(String wartosc)
    {
        aktualizujPreferencje("czestotliwoscKopi", wartosc);
    }

    public void ustawDataOstatniejKopii(String wartosc)
    {
        aktualizujPreferencje("dataOstatniejKopii", wartosc);
    }

    void ustawPracaWielostanowiskowa(String wartosc)
    {
        aktualizujPreferencje("pracaWielostanowiskowa", wartosc);
    }

    void ustawNazwaUzytkownikaWersjiWielostanowiskowej(String wartosc)
    {
        aktualizujPreferencje("nazwaUzytkownikaWersjiWielostanowiskowej", wartosc);
    }

    public void ustawSprawdzStruktureBazyDanych(String wartosc)
    {
        aktualizujPreferencje("sprawdzStruktureBazyDanych", wartosc);
    }

    void ustawWysylajBazePlikow(String wartosc)
    {
        aktualizujPreferencje("wysylajBazePlikow", wartosc);
    }

    void ustawUzytkownikPostgres(String wartosc)
    {
        aktualizujPreferencje("uzytkownikPostgres", wartosc);
    }

    void ustawHasloPostgres(String wartosc)
    {
        aktualizujPreferencje("hasloPostgres", wartosc);
    }

    /**
     * Strips a leading slash again on read, covering values written to the file without the
     * setter; a trailing slash is not removed here. Null or empty is returned unchanged.
     */
    public String getLokalizacjaBazyDanychDerby()
    {
        if (lokalizacjaBazyDanychDerby == null || lokalizacjaBazyDanychDerby.equals(""))
        {
            return lokalizacjaBazyDanychDerby;
        } else if (Character.toString(lokalizacjaBazyDanychDerby.charAt(0)).equals("/"))
        {
            return lokalizacjaBazyDanychDerby.substring(1);
        } else
            return lokalizacjaBazyDanychDerby;
    }

    /**
     * Unlike the Derby getter, null or empty is replaced by the default path and cached in the
     * field, though not written to the file.
     */
    public String getLokalizacjaBazyDanychSQLite()
    {
        if (lokalizacjaBazyDanychSQLite == null || lokalizacjaBazyDanychSQLite.equals(""))
        {
            lokalizacjaBazyDanychSQLite = "zdjecia/ZaldeTecZdjecia.sqlite";
        }
        return lokalizacjaBazyDanychSQLite;
    }

    public String getSerwerFtp()
    {
        return serwerFtp;
    }

    public String getUzytkownikFtp()
    {
        return uzytkownikFtp;
    }

    public String getHasloFtp()
    {
        return hasloFtp;
    }

    /**
     * Falls back to "15" for null or empty, caching it in the field only; the value is returned as
     * text and is not checked to be numeric.
     */
    public String getCzestotliwoscKopi()
    {
        if (czestotliwoscKopi == null || czestotliwoscKopi.equals(""))
            czestotliwoscKopi = "15";
        return czestotliwoscKopi;
    }

    /**
     * Falls back to the current epoch milliseconds and caches that in the field, so repeated calls
     * return the same value until the next pobierzUstawienia.
     */
    public String getDataOstatniejKopii()
    {
        if (dataOstatniejKopii == null || dataOstatniejKopii.equals(""))
        {
            long epoch = System.currentTimeMillis();
            dataOstatniejKopii = Long.toString(epoch);
        }

        return dataOstatniejKopii;
    }

    public String getSprawdzStruktureBazyDanych()
    {
        return sprawdzStruktureBazyDanych;
    }

    public String getPracaWielostanowiskowa()
    {
        return pracaWielostanowiskowa;
    }

    public String getNazwaUzytkownikaWersjiWielostanowiskowej()
    {
        return nazwaUzytkownikaWersjiWielostanowiskowej;
    }

    public String getWysylajBazePlikow()
    {
        return wysylajBazePlikow;
    }

    public String getUzytkownikPostgres()
    {
        return uzytkownikPostgres;
    }

    public String getHasloPostgres()
    {
        return hasloPostgres;
    }

    /**
     * Read-modify-write of the whole file: load all keys, then reopen the file for writing, which
     * truncates it, then set one key and store everything. Loading must finish before the output
     * stream opens, or the truncated file would be read and the other keys lost. Properties.store
     * writes a timestamp comment and does not keep key order or earlier comments. If the file is
     * missing, the read fails and nothing is written.
     */
    private void aktualizujPreferencje(String nazwaPreferencji, String wartosc)
    {
        Properties properties = new Properties();
        // zapisujemy do pliku
        try
        {
            FileInputStream in = new FileInputStream(plikUstawien);
            properties.load(in);
            in.close();

            FileOutputStream out = new FileOutputStream(plikUstawien);
            properties.setProperty(nazwaPreferencji, wartosc);
            properties.store(out, null);
            out.close();
        } catch (IOException ex)
        {
            log.error(ex);
        }
    }

    /**
     * Acts only when the settings file is absent or is a directory. For a directory, createNewFile
     * returns false and opening the output stream fails, so nothing is written and the error is
     * logged.
     */
    public void zainicjujUstawienia()
    {
        File file = new File(plikUstawien);
        if (!plikUstawienJestPoprawny(file))
        {

            try
            {
                file.createNewFile();
            } catch (IOException e)
            {
                log.error(e);
            }

            Properties properties = new Properties();
            OutputStream output = null;
            try
            {
                output = new FileOutputStream(plikUstawien);

                // set the properties value
                properties.setProperty("czestotliwoscKopi", "15");
                // These defaults match those pobierzUstawienia writes for missing keys, so a
                // freshly created file and a file filled in later hold the same values.
                properties.setProperty("hasloFtp", "brak");
                properties.setProperty("uzytkownikFtp", "brak");
                properties.setProperty("lokalizacjaBazyDanychDerby", "BazaDanych");
                properties.setProperty("serwerFtp", "brak");
                properties.setProperty("dataOstatniejKopii", Long.toString(System.currentTimeMillis()));
                properties.setProperty("lokalizacjaBazyDanychSQLite", "zdjecia/ZaldeTecZdjecia.sqlite");
                properties.setProperty("sprawdzStruktureBazyDanych", "TAK");
                properties.setProperty("pracaWielostanowiskowa", "NIE");
                properties.setProperty("nazwaUzytkownikaWersjiWielostanowiskowej", "nieokreslony");
                properties.setProperty("wysylajBazePlikow", "NIE");
                properties.setProperty("uzytkownikPostgres", "postgres");
                properties.setProperty("hasloPostgres", "DB_PASSWORD_PLACEHOLDER");

                // save properties to the settings file
                properties.store(output, null);

            } catch (IOException io)
            {
                log.error(io);
            } finally
            {
                // Closed in finally, so the stream is released whether or not store succeeded.
                if (output != null)
                {
                    try
                    {
                        output.close();
                    } catch (IOException e)
                    {
                        log.error(e);
                    }
                }

            }
        }
    }

    /**
     * True for any existing path that is not a directory. Contents are not checked, so a file with
     * missing keys passes, and pobierzUstawienia fills them in.
     */
    private boolean plikUstawienJestPoprawny(File file)
    {
        return file.exists() && !file.isDirectory();
    }

    @Override
    public String toString()
    {
        // Shows the in-memory fields as last loaded or defaulted, not the file's current content;
        // uzytkownikPostgres and hasloPostgres are not included.
        return "UstawieniaProgramu{" +
                "plikUstawien='" + plikUstawien + '\'' +
                ", lokalizacjaBazyDanychDerby='" + lokalizacjaBazyDanychDerby + '\'' +
                ", lokalizacjaBazyDanychSQLite='" + lokalizacjaBazyDanychSQLite + '\'' +
                ", serwerFtp='" + serwerFtp + '\'' +
                ", uzytkownikFtp='" + uzytkownikFtp + '\'' +
                ", hasloFtp='" + hasloFtp + '\'' +
                ", czestotliwoscKopi='" + czestotliwoscKopi + '\'' +
                ", dataOstatniejKopii='" + dataOstatniejKopii + '\'' +
                ", sprawdzStruktureBazyDanych='" + sprawdzStruktureBazyDanych + '\'' +
                ", pracaWielostanowiskowa='" + pracaWielostanowiskowa + '\'' +
                ", nazwaUzytkownikaWersjiWielostanowiskowej='" + nazwaUzytkownikaWersjiWielostanowiskowej + '\'' +
                ", wysylajBazePlikow='" + wysylajBazePlikow + '\'' +
                '}';
    }

}
