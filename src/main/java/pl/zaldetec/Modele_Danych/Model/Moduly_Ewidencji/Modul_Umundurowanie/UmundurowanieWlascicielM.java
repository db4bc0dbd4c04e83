/*
 * Records one issue of a uniform item to the holder whose id fills STRAZAK_ID, keeping the issue
 * date, the return date and remarks, and builds INSERT, UPDATE and DELETE text for
 * UMUNDUROWANIE_WLASC. Both the insert and the update swap the marker text Nie dotyczy in
 * dataZwrotu for a fixed timestamp before quoting, so DATA_ODEBRANIA never receives the marker
 * itself. Update and delete find the row by identyfikator, which is WLASCICEL_ID, only.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Umundurowanie;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class UmundurowanieWlascicielM extends ModelMNadrzedny implements InterfejsModelu {

    private int identyfikator; // WLASCICEL_ID
    private int identyfikatorWlasciciela; // STRAZAK_ID
    private int identyfikatorUmundurowania; // UMUNDUROWANIE_ID
    private String dataWydania; // Data wydania - DATA_PRZYZNANIA
    private String dataZwrotu; // Data zwrotu - DATA_ODEBRANIA
    private String uwagi; // Uwagi UWAGI

    public UmundurowanieWlascicielM() {

    }

    // Zwraca wartość jako literał SQL z podwojonymi apostrofami, a brak wartości jako NULL
    private static String zabezpiecz(String wartosc) {
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    @Override
    public void getDataFromJSON(String wiadomoscJSON) {
    }

    @JsonIgnore
    @Override
    public String getInsertQuery() {
        // equals is called on dataZwrotu itself, so the insert needs a non-null return date. Any
        // other value, such as a real date, passes through unchanged.
        String dataZwrotuDoDodania = dataZwrotu;
        // Brak daty zwrotu zapisywany jest jako data w dalekiej przyszłości
        if (dataZwrotuDoDodania.equals("Nie dotyczy")) {
            dataZwrotuDoDodania = "2100-01-01 00:00:00";
        }
        // Dates are quoted like ordinary text, so they must already be in a format the database
        // accepts. For example, Nie dotyczy reaches the statement as '2100-01-01 00:00:00'.
        String query = "INSERT INTO UMUNDUROWANIE_WLASC(UWAGI, DATA_PRZYZNANIA, DATA_ODEBRANIA, STRAZAK_ID, UMUNDUROWANIE_ID)"
                + "VALUES(" + zabezpiecz(uwagi) + ", " + zabezpiecz(dataWydania) + ", " + zabezpiecz(dataZwrotuDoDodania) + ", " + identyfikatorWlasciciela + ", " + identyfikatorUmundurowania + " )";
        return query;

    }

    @JsonIgnore
    @Override
    public String getUpdateQuery() {
        // Brak daty zwrotu zapisywany jest jako data w dalekiej przyszłości
        String dataZwrotuDoZmiany = "Nie dotyczy".equals(dataZwrotu) ? "2100-01-01 00:00:00" : dataZwrotu;
        // Because the comparison starts from the literal, a null dataZwrotu passes through here
        // and becomes NULL instead of throwing as it would in the insert. UMUNDUROWANIE_ID is
        // absent from the SET list, so the item of an issue record stays fixed while the holder
        // and the dates can change.
        String query = "UPDATE UMUNDUROWANIE_WLASC set UWAGI=" + zabezpiecz(uwagi) + ", DATA_PRZYZNANIA=" + zabezpiecz(dataWydania) + ", DATA_ODEBRANIA=" + zabezpiecz(dataZwrotuDoZmiany) + ", STRAZAK_ID=" + identyfikatorWlasciciela
                + " WHERE WLASCICEL_ID=" + identyfikator + "";

        return query;
    }

    @JsonIgnore
    @Override
    public String getDeleteQuery() {
        // Only identyfikator is read, so the row is removed by its WLASCICEL_ID no matter what the
        // other fields hold.
        String query = "DELETE FROM UMUNDUROWANIE_WLASC WHERE WLASCICEL_ID=" + identyfikator + "";
        return query;
    }

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorWlasciciela() {
        return identyfikatorWlasciciela;
    }

    public void setIdentyfikatorWlasciciela(int identyfikatorWlasciciela) {
        this.identyfikatorWlasciciela = identyfikatorWlasciciela;
    }

    public int getIdentyfikatorUmundurowania() {
        return identyfikatorUmundurowania;
    }

    public void setIdentyfikatorUmundurowania(int identyfikatorUmundurowania) {
        this.identyfikatorUmundurowania = identyfikatorUmundurowania;
    }

    public String getDataWydania() {
        return dataWydania;
    }

    public void setDataWydania(String dataWydania) {
        this.dataWydania = dataWydania;
    }

    public String getDataZwrotu() {
        return dataZwrotu;
    }

    public void setDataZwrotu(String dataZwrotu) {
        this.dataZwrotu = dataZwrotu;
    }

    public String getUwagi() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi = uwagi;
    }

    @Override
    public String toString() {
        // Unlike the other two models, this wraps the string fields in apostrophes, so a null date
        // prints as 'null'.
        return "UmundurowanieWlascicielM{" + "identyfikator=" + identyfikator + ", identyfikatorWlasciciela=" + identyfikatorWlasciciela + ", identyfikatorUmundurowania=" + identyfikatorUmundurowania + ", dataWydania='" + dataWydania + '\'' + ", dataZwrotu='" + dataZwrotu + '\'' + ", uwagi='" + uwagi + '\'' + '}';
    }
}
