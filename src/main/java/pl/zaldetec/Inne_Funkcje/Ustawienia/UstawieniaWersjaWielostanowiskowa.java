package pl.zaldetec.Inne_Funkcje.Ustawienia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Obiekt odpowiedzialny za zarządzanie danymi o najnowszej wersji bazy danych.
 *
 */

public class UstawieniaWersjaWielostanowiskowa {

    /**
     * Holds the shared state of multi-station work as string properties in an XML file. Every
     * value is a string, and unknown or missing values are "".
     */
    private static final Logger log = Logger.getLogger(UstawieniaWersjaWielostanowiskowa.class);

    /**
     * The same name is used first as a file system path and then as a classpath resource name.
     */
    private String nazwaPlikuXML = "";
    private String nazwaNajnowszejBazyDanychApache = "";
    private String nazwaNajnowszejBazyDanychSQLite = "";
    private String dataWyslaniaBazyApache = "";
    private String dataWyslaniaBazySQLite = "";
    private String uzytkownikWysylajacyBazeApache = "";
    private String uzytkownikWysylajacyBazeSQLite = "";
    private String zajetoscProgramu = "";
    private String uzytkownikKorzystajacyObecnieZProgramu = "";
    private String maksymalnaLiczbaBazDanych = "";
    private String dataZalogowania = "";

    /**
     * Konstruktor jednoparametryczny.
     *
     * @param nazwaPlikuXML Dostęp do pliku, który określa parametry wersji wielostanowiskowej.
     */
    public UstawieniaWersjaWielostanowiskowa(String nazwaPlikuXML) {
        this.nazwaPlikuXML = nazwaPlikuXML;
    }

    /**
     * Metoda, która pobiera odpowiednie parametry z pliku.
     *
     */
    public void wczytajparametryZXML() {
        // Loading tries the file first and then a classpath resource with the same name. Any
        // failure is swallowed and leaves props empty, so every field becomes "".
        Properties props = new Properties();
        InputStream is = null;
        try {
            // A missing or unreadable file ends in the catch, which leaves the stream null and
            // falls back to the resource.
            File f = new File(nazwaPlikuXML);
            is = new FileInputStream(f);
        } catch (Exception e) {
            is = null;
        }
        try {
            if (is == null) {
                is = getClass().getResourceAsStream(nazwaPlikuXML);
            }
            // The input must be in the Properties XML format. A null stream, when no resource
            // exists, also lands in the empty catch.
            props.loadFromXML(is);
        } catch (Exception e) {
        }
        // Every field is overwritten from the file, including values set through setters before
        // loading.
        nazwaNajnowszejBazyDanychApache = props.getProperty("nazwaNajnowszejBazyDanychApache", "");
        nazwaNajnowszejBazyDanychSQLite = props.getProperty("nazwaNajnowszejBazyDanychSQLite", "");
        dataWyslaniaBazyApache = props.getProperty("dataWyslaniaBazyApache", "");
        dataWyslaniaBazySQLite = props.getProperty("dataWyslaniaBazySQLite", "");
        uzytkownikWysylajacyBazeApache = props.getProperty("uzytkownikWysylajacyBazeApache", "");
        uzytkownikWysylajacyBazeSQLite = props.getProperty("uzytkownikWysylajacyBazeSQLite", "");
        zajetoscProgramu = props.getProperty("zajetoscProgramu", "");
        uzytkownikKorzystajacyObecnieZProgramu = props.getProperty("uzytkownikKorzystajacyObecnieZProgramu", "");
        maksymalnaLiczbaBazDanych = props.getProperty("maksymalnaLiczbaBazDanych", "");
        dataZalogowania = props.getProperty("dataZalogowania", "");

        log.debug("nazwaNajnowszejBazyDanychApache: " + nazwaNajnowszejBazyDanychApache);
        log.debug("nazwaNajnowszejBazyDanychSQLite: " + nazwaNajnowszejBazyDanychSQLite);
        log.debug("dataWyslaniaBazyApache: " + dataWyslaniaBazyApache);
        log.debug("dataWyslaniaBazySQLite: " + dataWyslaniaBazySQLite);
        log.debug("uzytkownikWysylajacyBazeApache: " + uzytkownikWysylajacyBazeApache);
        log.debug("uzytkownikWysylajacyBazeSQLite: " + uzytkownikWysylajacyBazeSQLite);
        log.debug("zajetoscProgramu: " + zajetoscProgramu);
        log.debug("uzytkownikKorzystajacyObecnieZProgramu: " + uzytkownikKorzystajacyObecnieZProgramu);
        log.debug("maksymalnaLiczbaBazDanych: " + maksymalnaLiczbaBazDanych);
        log.debug("dataZalogowania: " + dataZalogowania);

    }

    /**
     * Metoda przeznaczona dla zapisania parametrów wersji wielostanowiskowej.
     *
     */
    public void zapiszParametryJakoXML() {
        try {
            Properties props = new Properties();
            // All values must be non-null, because Properties rejects null with
            // NullPointerException. That exception is only logged, and the file is not written.
            props.setProperty("nazwaNajnowszejBazyDanychApache", nazwaNajnowszejBazyDanychApache);
            props.setProperty("nazwaNajnowszejBazyDanychSQLite", nazwaNajnowszejBazyDanychSQLite);
            props.setProperty("dataWyslaniaBazyApache", dataWyslaniaBazyApache);
            props.setProperty("dataWyslaniaBazySQLite", dataWyslaniaBazySQLite);
            props.setProperty("uzytkownikWysylajacyBazeApache", uzytkownikWysylajacyBazeApache);
            props.setProperty("uzytkownikWysylajacyBazeSQLite", uzytkownikWysylajacyBazeSQLite);
            props.setProperty("zajetoscProgramu", zajetoscProgramu);
            props.setProperty("uzytkownikKorzystajacyObecnieZProgramu", uzytkownikKorzystajacyObecnieZProgramu);
            props.setProperty("maksymalnaLiczbaBazDanych", maksymalnaLiczbaBazDanych);
            props.setProperty("dataZalogowania", dataZalogowania);

            // Saving always writes to the file system path, never to a classpath resource. The
            // whole file is replaced.
            File file = new File(nazwaPlikuXML);
            try (OutputStream out = new FileOutputStream(file)) {
                props.storeToXML(out, "");
            }
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Metoda, która zwraca nazwę pliku.
     *
     * @return Zwraca nazwę pliku.
     *
     */
    public String getNazwaPlikuXML() {
        return nazwaPlikuXML;
    }

    /**
     * Metoda, która ustala nazwę pliku.
     *
     * @param nazwaPlikuXML Docelowa nazwa pliku.
     *
     */
    public void setNazwaPlikuXML(String nazwaPlikuXML) {
        this.nazwaPlikuXML = nazwaPlikuXML;
    }

    /**
     * Metoda, która zwraca nazwę najnowszej bazy danych Apache Derby.
     *
     * @return Zwraca String z nazwą bazy danych Apache Derby.
     */
    public String getNazwaNajnowszejBazyDanychApache() {
        return nazwaNajnowszejBazyDanychApache;
    }

    /**
     * Metoda, która ustala nazwę bazy danych Apache Derby.
     *
     * @param nazwaNajnowszejBazyDanychApache Nazwa bazy danych Apache Derby
     */
    public void setNazwaNajnowszejBazyDanychApache(String nazwaNajnowszejBazyDanychApache) {
        this.nazwaNajnowszejBazyDanychApache = nazwaNajnowszejBazyDanychApache;
    }

    /**
     * Metoda, która zwraca nazwę najnowszej bazy danych SQLite.
     *
     * @return Zwraca String z nazwą bazy danych SQLite.
     *
     */
    public String getNazwaNajnowszejBazyDanychSQLite() {
        return nazwaNajnowszejBazyDanychSQLite;
    }

    /**
     * Metoda, która ustala nazwę najnowszej bazy danych SQLite
     *
     * @param nazwaNajnowszejBazyDanychSQLite Nazwa najnowszej bazy danych SQLite
     *
     */
    public void setNazwaNajnowszejBazyDanychSQLite(String nazwaNajnowszejBazyDanychSQLite) {
        this.nazwaNajnowszejBazyDanychSQLite = nazwaNajnowszejBazyDanychSQLite;
    }

    /**
     * Metoda, która zwraca datę wysłania bazy danych Apache Derby.
     *
     * @return Zwraca datę wysłania aktualnej bazy danych Apache Derby.
     */
    public String getDataWyslaniaBazyApache() {
        return dataWyslaniaBazyApache;
    }

    /**
     * Metoda, która ustala datę wysłania bazy danych Apache Derby.
     *
     * @param dataWyslaniaBazyApache String z datą wysłania bazy danych Apache Derby
     */
    public void setDataWyslaniaBazyApache(String dataWyslaniaBazyApache) {
        this.dataWyslaniaBazyApache = dataWyslaniaBazyApache;
    }

    /**
     * Metoda, która zwraca datę wysłania bazy danych SQLite.
     *
     * @return Zwraca datę wysłania aktualnej bazy danych SQLite.
     *
     */
    public String getDataWyslaniaBazySQLite() {
        return dataWyslaniaBazySQLite;
    }

    /**
     * Metoda, która ustala datę wysłania bazy danych SQLite.
     *
     * @param dataWyslaniaBazySQLite String do wstawiania daty wysłania bazy danych SQLite
     *
     */
    public void setDataWyslaniaBazySQLite(String dataWyslaniaBazySQLite) {
        this.dataWyslaniaBazySQLite = dataWyslaniaBazySQLite;
    }

    /**
     * Metoda, która zwraca nazwę użytkownika który wysłał bazę danych Apache Derby.
     *
     * @return Zwraca String z nazwą użytkownika, który wysłał bazę danych Apache Derby.
     */
    public String getUzytkownikWysylajacyBazeApache() {
        return uzytkownikWysylajacyBazeApache;
    }

    /**
     * Metoda, która ustala nazwę użytkownika, który wysyłał bazę danych Apache Derby.
     *
     * @param uzytkownikWysylajacyBazeApache Ciąg znaków do wstawienia na miejsce nazwy użytkownika, który
     *                                       wysłał bazę danych Apache Derby.
     */
    public void setUzytkownikWysylajacyBazeApache(String uzytkownikWysylajacyBazeApache) {
        this.uzytkownikWysylajacyBazeApache = uzytkownikWysylajacyBazeApache;
    }

    /**
     * Metoda, która zwraca nazwę użytkownika który wysłał bazę danych SQLite.
     *
     * @return Zwraca String z nazwą użytkownika, który wysłał bazę danych SQLite.
     *
     */
    public String getUzytkownikWysylajacyBazeSQLite() {
        return uzytkownikWysylajacyBazeSQLite;
    }

    /**
     * Metoda, która ustala nazwę użytkownika, który wysyłał bazę danych SQLite.
     *
     * @param uzytkownikWysylajacyBazeSQLite Ciąg znaków do wstawienia na miejsce nazwy użytkownika, który
     *                                       wysłał bazę danych SQLite.
     *
     */
    public void setUzytkownikWysylajacyBazeSQLite(String uzytkownikWysylajacyBazeSQLite) {
        this.uzytkownikWysylajacyBazeSQLite = uzytkownikWysylajacyBazeSQLite;
    }

    /**
     * Metoda, która zwraca zajętość programu.
     *
     * @return Zwraca poziom zajętości programu.
     *
     */
    public String getZajetoscProgramu() {
        return zajetoscProgramu;
    }

    /**
     * Metoda, która ustala poziom zajętości programu.
     *
     * @param zajetoscProgramu Stopień zajętości.
     *
     */
    public void setZajetoscProgramu(String zajetoscProgramu) {
        this.zajetoscProgramu = zajetoscProgramu;
    }

    /**
     * Metoda, która zwraca nazwę użytkownika, który obecnie korzysta z programu.
     *
     * @return Zwraca nazwę użytkownika korzystającego obecnie z programu.
     *
     */
    public String getUzytkownikKorzystajacyObecnieZProgramu() {
        return uzytkownikKorzystajacyObecnieZProgramu;
    }

    /**
     * Metoda, która ustala nazwę użytkownika, który obecnie korzysta z programu.
     *
     * @param uzytkownikKorzystajacyObecnieZProgramu Nazwa użytkownika korzystającego obecnie z programu.
     *
     */
    public void setUzytkownikKorzystajacyObecnieZProgramu(String uzytkownikKorzystajacyObecnieZProgramu) {
        this.uzytkownikKorzystajacyObecnieZProgramu = uzytkownikKorzystajacyObecnieZProgramu;
    }

    /**
     * Metoda, która zwraca ustawienia pracy aplikacji na wiele stanowisk.
     *
     * @return Zwraca maksymalną dopuszczalną liczbę bazy danych dla pracy wielostanowiskwoej.
     */
    public String getMaksymalnaLiczbaBazDanych() {
        return maksymalnaLiczbaBazDanych;
    }

    /**
     * Metoda ustalająca maksymalną dopuszczalną liczbą baz danych dla pracy wielostanowiskwoej.
     *
     * @param maksymalnaLiczbaBazDanych Wartość dopuszczalna dla pracy wielostanowiskwoej.
     */
    public void setMaksymalnaLiczbaBazDanych(String maksymalnaLiczbaBazDanych) {
        this.maksymalnaLiczbaBazDanych = maksymalnaLiczbaBazDanych;
    }

    /**
     * Returns the raw stored value, expected in the form dd.MM.yyyy_HH:mm:ss.
     */
    public String getDataZalogowania() {
        return dataZalogowania;
    }

    /**
     * Zwraca datę zalogowania w postaci do wyświetlenia: samą godzinę, gdy logowanie było dzisiaj,
     * w przeciwnym razie datę i godzinę. Przy niepoprawnym formacie zwraca bieżący czas.
     *
     * @return Tekst z datą zalogowania.
     */
    public String getDataZalogowaniaDoWyswietlenia() {
        // Only the length is checked: "dd.MM.yyyy_HH:mm:ss" has 19 characters. Characters 0 to 9
        // are the date, character 10 is the separator, and 11 onward is the time.
        if (dataZalogowania.length() == 19) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            Timestamp timestamp = new Timestamp(System.currentTimeMillis());
            String data = sdf.format(timestamp);
            // The date part is compared with today's date in the default time zone. A login from
            // today shows only "godziny HH:mm:ss".
            if (dataZalogowania.substring(0, 10).equals(data)) {
                return "godziny " + dataZalogowania.substring(11);
            } else {
                // An earlier login shows "dd.MM.yyyy godzina HH:mm:ss", with the underscore
                // replaced by text.
                return dataZalogowania.substring(0, 10) + " godzina " + dataZalogowania.substring(11);
            }

        } else {
            // A value of any other length, including "", gives the current time in the stored
            // format, underscore included.
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy_HH:mm:ss");
            Timestamp timestamp = new Timestamp(System.currentTimeMillis());
            String aktualnyCzas = sdf.format(timestamp);
            return aktualnyCzas;
        }
    }

    /**
     * A value of 19 characters is later split by position, so it must follow dd.MM.yyyy_HH:mm:ss.
     */
    public void setDataZalogowania(String dataZalogowania) {
        this.dataZalogowania = dataZalogowania;
    }
}
