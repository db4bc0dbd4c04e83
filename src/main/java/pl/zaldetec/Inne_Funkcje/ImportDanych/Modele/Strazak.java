/*
 * Holds one firefighter read from CSV: opencsv fills the fields by header name through
 * @CsvBindByName, and any field it does not set keeps its initial value. getInsertQuery turns all
 * seventeen stored fields into one INSERT into STRAZACY, passing each value through sql() first.
 * insert() opens an Apache Derby connection through DbManager, runs that statement and reads the
 * key the database generated. It then uses that key to add a linked row from an empty
 * StrazakKontaktFx and another from an empty StrazakWymiaryFx. It returns true only when all three
 * statements have run without an exception.
 */
package pl.zaldetec.Inne_Funkcje.ImportDanych.Modele;

import com.opencsv.bean.CsvBindByName;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakKontaktFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakWymiaryFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class Strazak {
    private static final Logger log
        = Logger.getLogger(Strazak.class);

    /**
     * required = true makes opencsv reject a record whose imie value is empty; nazwisko below is
     * bound the same way.
     */
    @CsvBindByName(column = "imie", required = true)
    private String imie = "";

    @CsvBindByName(column = "nazwisko", required = true)
    private String nazwisko = "";

    /**
     * The "0" default stays when opencsv does not set this field, so it is written to the database
     * as the text '0'.
     */
    @CsvBindByName(column = "pesel")
    private String pesel = "0";

    /**
     * Dates are kept as plain strings and written into the SQL as quoted text; the default applies
     * to both date fields when the CSV gives none.
     */
    @CsvBindByName(column = "data urodzenia")
    private String dataUrodzenia = "2100-01-01";

    @CsvBindByName(column = "data wstąpienia")
    private String dataWstapienia = "2100-01-01";

    @CsvBindByName(column = "stopień")
    private String stopien = "";

    @CsvBindByName(column = "funkcja")
    private String funkcja = "";

    @CsvBindByName(column = "wyksztalcenie")
    private String wyksztalcenie = "";

    @CsvBindByName(column = "imie ojca")
    private String imieOjca = "";

    @CsvBindByName(column = "miejsce urodzenia")
    private String miejsceUrodzenia = "";

    @CsvBindByName(column = "płeć")
    private String plec = "";

    @CsvBindByName(column = "zawód")
    private String zawod = "";

    @CsvBindByName(column = "miejsce pracy")
    private String miejscePracy = "";

    @CsvBindByName(column = "numer legitymacji")
    private String numerLegitymacji = "";

    @CsvBindByName(column = "drugie imię")
    private String drugieImie = "";

    @CsvBindByName(column = "rodzaj")
    private String rodzaj = "";

    /**
     * There is no CSV binding here, so every imported record gets "Strażak" unless
     * setUdzialWAkcjach is called before insert.
     */
    private String udzialWAkcjach = "Strażak";


    public String getImie() {
        return imie;
    }

    public void setImie(String imie) {
        this.imie = imie;
    }

    public String getNazwisko() {
        return nazwisko;
    }

    public void setNazwisko(String nazwisko) {
        this.nazwisko = nazwisko;
    }

    public String getPesel() {
        return pesel;
    }

    public void setPesel(String pesel) {
        this.pesel = pesel;
    }

    public String getDataUrodzenia() {
        return dataUrodzenia;
    }

    public void setDataUrodzenia(String dataUrodzenia) {
        this.dataUrodzenia = dataUrodzenia;
    }

    public String getDataWstapienia() {
        return dataWstapienia;
    }

    public void setDataWstapienia(String dataWstapienia) {
        this.dataWstapienia = dataWstapienia;
    }

    public String getStopien() {
        return stopien;
    }

    public void setStopien(String stopien) {
        this.stopien = stopien;
    }

    public String getFunkcja() {
        return funkcja;
    }

    public void setFunkcja(String funkcja) {
        this.funkcja = funkcja;
    }

    public String getWyksztalcenie() {
        return wyksztalcenie;
    }

    public void setWyksztalcenie(String wyksztalcenie) {
        this.wyksztalcenie = wyksztalcenie;
    }

    public String getImieOjca() {
        return imieOjca;
    }

    public void setImieOjca(String imieOjca) {
        this.imieOjca = imieOjca;
    }

    public String getMiejsceUrodzenia() {
        return miejsceUrodzenia;
    }

    public void setMiejsceUrodzenia(String miejsceUrodzenia) {
        this.miejsceUrodzenia = miejsceUrodzenia;
    }

    public String getPlec() {
        return plec;
    }

    public void setPlec(String plec) {
        this.plec = plec;
    }

    public String getZawod() {
        return zawod;
    }

    public void setZawod(String zawod) {
        this.zawod = zawod;
    }

    public String getMiejscePracy() {
        return miejscePracy;
    }

    public void setMiejscePracy(String miejscePracy) {
        this.miejscePracy = miejscePracy;
    }

    public String getNumerLegitymacji() {
        return numerLegitymacji;
    }

    public void setNumerLegitymacji(String numerLegitymacji) {
        this.numerLegitymacji = numerLegitymacji;
    }

    public String getDrugieImie() {
        return drugieImie;
    }

    public void setDrugieImie(String drugieImie) {
        this.drugieImie = drugieImie;
    }

    public String getRodzaj() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj = rodzaj;
    }

    public String getUdzialWAkcjach() {
        return udzialWAkcjach;
    }

    public void setUdzialWAkcjach(String udzialWAkcjach) {
        this.udzialWAkcjach = udzialWAkcjach;
    }

    // Podwaja apostrofy, aby wartość nie mogła zamknąć literału SQL
    private static String sql(String wartosc)
    {
        // Example: a'b becomes a''b. A null stays null, and the concatenation in getInsertQuery
        // then writes it as the text 'null'.
        return wartosc == null ? null : wartosc.replace("'", "''");
    }

    /**
     * The values follow exactly the order of the seventeen listed columns, from IMIE to
     * NUMER_LEGITYMACJI, and each one is quoted as text. Adding or moving a column means changing
     * both lists together. Example: imie "Jan" appears as 'Jan' first in VALUES.
     */
    public String getInsertQuery()
    {
        // te dane pasują do tabeli STRAZACY
        String query
            = "INSERT INTO STRAZACY"
            +
                "(IMIE, DRUGIE_IMIE, NAZWISKO, PESEL, DATA_URODZENIA, DATA_WSTAPIENIA, STOPIEN, FUNKCJA, WYKSZTALCENIE, IMIEOJCA, MIEJSCEURODZENIA, PLEC, ZAWOD, MIEJSCEPRACY, UDZIALWAKCJACH, RODZAJ, NUMER_LEGITYMACJI)"
            +
                " VALUES "
                +
                "("
                +
                    "'"
                    +
                        sql(imie)
                    +
                        "'"
                    +
                        ", "
                    +
                        "'"
                    +
                        sql(drugieImie)
                    +
                        "'"
                    +
                        ", "
                    +
                        "'"
                    +
                        sql(nazwisko)
                    +
                        "'"
                    +
                        ", "
                    +
                         "'"
                    +
                        sql(pesel)
                    +
                        "'"
                    +
                        ", "
                    +
                    "'"
                    +
                        sql(dataUrodzenia)
                    +
                        "'"
                    +
                        ", "
                    +
                        "'"
                    +
                        sql(dataWstapienia)
                    +
                        "'"
                    +
                        ", "
                    +
                        "'"
                    +
                        sql(stopien)
                    +
                        "'"
                    +
                        ", "
                    +
                        "'"
                    +
                        sql(funkcja)
                    +
                        "'"
                    +
                        ", "
                    +
                        "'"
                    +
                        sql(wyksztalcenie)
                    +
                        "'"
                    +
                        ", "
                    +
                        "'"
                    +
                        sql(imieOjca)
                    +
                        "'"
                    +
                        ", "
                    +
                        "'"
                    +
                        sql(miejsceUrodzenia)
                    +
                        "'"
                    +
                        ", "
                    +
                        "'"
                    +
                        sql(plec)
                    +
                        "'"
                    +
                        ", "
                    +
                        "'"
                    +
                        sql(zawod)
                    +
                        "'"
                    +
                        ", "
                    +
                        "'"
                    +
                        sql(miejscePracy)
                    +
                        "'"
                    +
                        ", "
                    +
                        "'"
                    +
                        sql(udzialWAkcjach)
                    +
                        "'"
                    +
                        ", "
                    +
                        "'"
                    +
                        sql(rodzaj)
                    +
                        "'"
                    +
                        ", "
                    +
                        "'"
                    +
                        sql(numerLegitymacji)
                    +
                        "'"
                    +
                " )";



        // The text is rebuilt on every call, so the two calls in insert() produce the same query
        // as long as no field changes in between.
        return query;

    }

    /**
     * Every call opens its own connection and closes it in finally, so importing many records
     * opens one connection per record.
     */
    public boolean insert()
    {
        // Stays null if getting the connection fails, and the finally block then skips closing.
        Connection connection
            = null;

        try
        {


            // Ustaw login i hasło do bazy danych

            DbManager.USER
                = "Admin";

            // These are static fields on DbManager, so the new login and password stay set for any
            // other code that reads them later.
            DbManager.PASS
                = "PASSWORD_PLACEHOLDER";

            connection
                = DbManager
                    .getConnectionToApacheDerby(
                    DbManager.USER,
                    DbManager.PASS
                );


            // One statement runs all three inserts, so the generated key is read before the next
            // execute is issued.
            Statement statement
                = connection
                .createStatement();


            log.debug("Dodawanie strażaka: " + getInsertQuery());

            // 1 jak wartości RETURN_GENERATED_KEYS
            statement
                .execute(
                    getInsertQuery(),
                    1
                );

            // Uzyskanie identyfikatora nadanego automatycznie przez bazę

            ResultSet
                resultSet
                = statement
                .getGeneratedKeys();

            // If the database returns no key, 0 remains and both linked rows are inserted with
            // identifier 0.
            int identyfikatorPozycji
                = 0;

            // Only the first column of the first generated-key row is read, as an int.
            if (
                resultSet
                    .next()
            )

            {
                identyfikatorPozycji
                    = resultSet
                    .getInt(1);
            }


            // Dodaj kontakt i wymiary

            StrazakKontaktFx
                strazakKontakt
                = new StrazakKontaktFx();

            // Zmień wartości NULL na puste stringi

            strazakKontakt
                .ustawPustyStringZamiastNull();

            // Ustaw identyfikator strażaka ze strażak kontakt na taki jak w strażak
            strazakKontakt
                .setIdentyfikatorStrazaka(
                    identyfikatorPozycji
                );

            // Dodaj wymiary

            StrazakWymiaryFx
                strazakWymiary
                = new StrazakWymiaryFx();


            // Done before getInsertQuery is called on it, so the dimensions query is built from
            // empty strings rather than nulls.
            strazakWymiary
                .ustawPustyStringZamiastNull();

            // Ustaw identyfikator strażaka ze strażak wymiary na taki jak w strażak
            strazakWymiary
                .setIdentyfikatorStrazaka(
                    identyfikatorPozycji
                );

            // Wykonaj polecenia insert

            statement
                .execute(
                    strazakKontakt
                        .getInsertQuery()
                );


            // If this insert throws, the method returns false even though the STRAZACY and contact
            // statements have already run.
            statement
                .execute(
                    strazakWymiary
                        .getInsertQuery()
                );

            // Reached only after all three executes succeed; the finally block still runs before
            // the value is returned.
            return true;

        }

        catch (
            SQLException s
        )

        {
            // SQL errors are logged and the method falls through to return false.
            log.error(
                s
            );
        }

        catch (
            Exception e
        )

        {
            // Any other exception is logged the same way, which also leads to false.
            log.error(
                e
            );
        }

        finally
        {
            // Closing the connection also closes its statement and result set.
            if (connection != null)
            {
                // A failure while closing is only logged, so it does not change the result,
                // including a true that is already being returned.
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



        // Reached only after one of the catch blocks has handled an exception.
        return false;

    }

}
