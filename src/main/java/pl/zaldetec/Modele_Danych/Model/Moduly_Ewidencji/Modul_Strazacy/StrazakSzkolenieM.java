/*
 * Holds one training record of a firefighter, builds SQL text for the STRAZACY_SZKOLENIA table,
 * and can also run its own insert. getInsertQuery, getUpdateQuery and getDeleteQuery concatenate
 * field values, quoting text through escapuj. Update and delete find the row by identyfikator in
 * SZKOLENIE_ID. dodaj executes the insert on a Derby connection from DbManager and copies the
 * generated key back into identyfikator, which later update or delete queries rely on.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class StrazakSzkolenieM extends ModelMNadrzedny implements InterfejsModelu {

    private static final Logger log = Logger.getLogger(StrazakSzkolenieM.class);
    /**
     * Set by dodaj to the connection it opens; nothing else here reads it.
     */
    private Connection connection = null;

    /**
     * Database key in SZKOLENIE_ID, filled by dodaj after an insert or by the setter.
     */
    private int identyfikator;
    private int identyfikatorStrazaka;
    private String nazwa;
    private String dataRozpoczecia;
    private String dataZakonczenia;
    /**
     * Date text or the literal "Nie dotyczy", which the insert and update write as 2100-01-01
     * instead.
     */
    private String dataWaznosci;
    private String uwagi;
    private String numerZaswiadczenia;

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorStrazaka() {
        return identyfikatorStrazaka;
    }

    public void setIdentyfikatorStrazaka(int identyfikatorStrazaka) {
        this.identyfikatorStrazaka = identyfikatorStrazaka;
    }

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }

    public String getDataRozpoczecia() {
        return dataRozpoczecia;
    }

    public void setDataRozpoczecia(String dataRozpoczecia) {
        this.dataRozpoczecia = dataRozpoczecia;
    }

    public String getDataZakonczenia() {
        return dataZakonczenia;
    }

    public void setDataZakonczenia(String dataZakonczenia) {
        this.dataZakonczenia = dataZakonczenia;
    }

    public String getDataWaznosci() {
        return dataWaznosci;
    }

    public void setDataWaznosci(String dataWaznosci) {
        this.dataWaznosci = dataWaznosci;
    }

    public String getUwagi() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi = uwagi;
    }

    public String getNumerZaswiadczenia() {
        return numerZaswiadczenia;
    }

    public void setNumerZaswiadczenia(String numerZaswiadczenia) {
        this.numerZaswiadczenia = numerZaswiadczenia;
    }

    @Override
    public void getDataFromJSON(String json) {
    }

    // zwraca wartosc jako literal SQL z podwojonymi apostrofami, a brak wartosci jako NULL
    private static String escapuj(String wartosc) {
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    @Override
    @JsonIgnore
    public String getInsertQuery() {
        String dataWaznosciDoDodania = dataWaznosci;
        // dataWaznosci must not be null, since equals is called on it; the other text fields may
        // be null and become SQL NULL.
        if (dataWaznosciDoDodania.equals("Nie dotyczy")) {
            dataWaznosciDoDodania = "2100-01-01";
        }
        // SZKOLENIE_ID is left out, so the database assigns the key that dodaj reads back.
        String query = "INSERT INTO STRAZACY_SZKOLENIA" +
                "(NAZWA, DATA_ROZPOCZECIA, DATA_ZAKONCZENIA, DATA_WAZNOSCI, NUMER_ZASWIADCZENIA, UWAGI, STRAZAK_ID) VALUES(" +
                escapuj(nazwa) + ", " + escapuj(dataRozpoczecia) + ", " + escapuj(dataZakonczenia) + ", " + escapuj(dataWaznosciDoDodania) + ", " +
                escapuj(numerZaswiadczenia) + ", " + escapuj(uwagi) + ", " + identyfikatorStrazaka + ")";
        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery() {
        String dataWaznosciDoDodania = dataWaznosci;
        if (dataWaznosciDoDodania.equals("Nie dotyczy")) {
            dataWaznosciDoDodania = "2100-01-01";
        }
        // STRAZAK_ID is not part of the SET list, so an update never moves the training to another
        // firefighter.
        String query = "UPDATE STRAZACY_SZKOLENIA set" +
                " NAZWA=" + escapuj(nazwa) + ", DATA_ROZPOCZECIA=" + escapuj(dataRozpoczecia) + ", DATA_ZAKONCZENIA=" + escapuj(dataZakonczenia) +
                ", DATA_WAZNOSCI=" + escapuj(dataWaznosciDoDodania) + ", NUMER_ZASWIADCZENIA=" + escapuj(numerZaswiadczenia) +
                ", UWAGI=" + escapuj(uwagi) + " where SZKOLENIE_ID=" + identyfikator + "";
        return query;
    }

    @Override
    @JsonIgnore
    public String getDeleteQuery() {
        String query = "DELETE FROM STRAZACY_SZKOLENIA WHERE SZKOLENIE_ID=" + identyfikator + "";
        return query;
    }

    /**
     * Runs getInsertQuery and stores the generated key in identyfikator; call it only after the
     * fields, including dataWaznosci, are set.
     */
    public void dodaj() {
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // RETURN_GENERATED_KEYS is needed for getGeneratedKeys below to return the new key.
            statement.execute(getInsertQuery(), Statement.RETURN_GENERATED_KEYS);

            ResultSet resultSet = statement.getGeneratedKeys();
            // Stays 0 when the driver returns no key row, so identyfikator becomes 0 in that case.
            int identyfikatorPozycji = 0;
            if (resultSet.next()) {
                identyfikatorPozycji = resultSet.getInt(1);
            }
            this.setIdentyfikator(identyfikatorPozycji);

            // Reached only when execute and the key read succeed; on an earlier exception the
            // alert is skipped.
            Metody.wyswietlAlertZapisanoDane();
        } catch (SQLException s) {
            // Failures are logged and not rethrown, so the caller gets no exception, and if the
            // failure comes before setIdentyfikator, identyfikator keeps its previous value.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        }
    }

    @Override
    public String toString() {
        return "Szkolenie{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", nazwa=" + nazwa +
                ", dataRozpoczecia=" + dataRozpoczecia +
                ", dataZakonczenia=" + dataZakonczenia +
                ", dataWaznosci=" + dataWaznosci +
                ", uwagi=" + uwagi +
                ", numerZaswiadczenia=" + numerZaswiadczenia +
                '}';
    }
}
