/*
 * Holds one row of AKCJE_SPRZET, with SPRZET_ID, OBSLUGUJACY_ID and AKCJA_ID numbers plus three
 * text columns, and builds insert, update and delete SQL for it. The three text fields pass
 * through tekstSql and the ids are spliced in unquoted. identyfikator is the row key, compared
 * with SPRZET_AKCJA_ID. AkcjaSprzetRecznyM uses that same key column name on AKCJE_SPRZET_RECZNY,
 * so a key from one class does not address a row of the other's table.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class AkcjaSprzetSilnikowyM extends ModelMNadrzedny implements InterfejsModelu {

    private int identyfikator;
    private int identyfikatorAkcji;
    private int identyfikatorSprzetu;
    /**
     * Written to OBSLUGUJACY_ID as a number, so an unset value is stored as 0, not NULL.
     */
    private int identyfikatorObslugujacego;
    /**
     * Kept as text and quoted into CZAS_UZYCIA; this class does no time parsing or validation.
     */
    private String czasUzycia;
    /**
     * Goes to the ZUZYCIE_PALIWA column. AkcjaPojazdM writes its field of the same name to
     * ZUZYCIE_PALIWA_OBLICZONE instead.
     */
    private String zuzytePaliwo;
    private String uwagi;

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorAkcji() {
        return identyfikatorAkcji;
    }

    public void setIdentyfikatorAkcji(int identyfikatorAkcji) {
        this.identyfikatorAkcji = identyfikatorAkcji;
    }

    public int getIdentyfikatorSprzetu() {
        return identyfikatorSprzetu;
    }

    public void setIdentyfikatorSprzetu(int identyfikatorSprzetu) {
        this.identyfikatorSprzetu = identyfikatorSprzetu;
    }

    public int getIdentyfikatorObslugujacego() {
        return identyfikatorObslugujacego;
    }

    public void setIdentyfikatorObslugujacego(int identyfikatorObslugujacego) {
        this.identyfikatorObslugujacego = identyfikatorObslugujacego;
    }

    public String getCzasUzycia() {
        return czasUzycia;
    }

    public void setCzasUzycia(String czasUzycia) {
        this.czasUzycia = czasUzycia;
    }

    public String getZuzytePaliwo() {
        return zuzytePaliwo;
    }

    public void setZuzytePaliwo(String zuzytePaliwo) {
        this.zuzytePaliwo = zuzytePaliwo;
    }

    public String getUwagi() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi = uwagi;
    }

    // Returns the value as a '...' literal with apostrophes doubled, or NULL when it is unset
    private static String tekstSql(String wartosc) {
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    @Override
    public void getDataFromJSON(String json) {
    }

    @Override
    @JsonIgnore
    public String getInsertQuery() {
        // CZAS_UZYCIA comes after UWAGI in the column list even though the field is declared
        // earlier, and the values match that order. Example: sprzet 4, obslugujacy 11, paliwo
        // null, uwagi null, czasUzycia 30 and akcja 9 give VALUES(4, 11, NULL, NULL, '30', 9).
        String query = "INSERT INTO AKCJE_SPRZET(" +
                "SPRZET_ID, OBSLUGUJACY_ID, ZUZYCIE_PALIWA, UWAGI, CZAS_UZYCIA, AKCJA_ID" +
                ") VALUES(" +
                identyfikatorSprzetu + ", " +
                identyfikatorObslugujacego + ", " +
                tekstSql(zuzytePaliwo) + ", " +
                tekstSql(uwagi) + ", " +
                tekstSql(czasUzycia) + ", " +
                identyfikatorAkcji + ")";
        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery() {
        // Rewrites five columns but not AKCJA_ID, which keeps the value written at insert. The
        // trailing space after the CZAS_UZYCIA value keeps it apart from where.
        String query = "update AKCJE_SPRZET set " +
                "SPRZET_ID=" + identyfikatorSprzetu + ", " +
                "OBSLUGUJACY_ID=" + identyfikatorObslugujacego + ", " +
                "ZUZYCIE_PALIWA=" + tekstSql(zuzytePaliwo) + ", " +
                "UWAGI=" + tekstSql(uwagi) + ", " +
                "CZAS_UZYCIA=" + tekstSql(czasUzycia) + " " +
                "where SPRZET_AKCJA_ID=" + identyfikator + "";
        return query;
    }

    @Override
    @JsonIgnore
    public String getDeleteQuery() {
        // Deletes by the same SPRZET_AKCJA_ID key the update uses.
        String query = "DELETE FROM AKCJE_SPRZET WHERE SPRZET_AKCJA_ID=" + identyfikator + "";
        return query;
    }

    @Override
    public String toString() {
        return "AkcjaSprzetSilnikowyM{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorAkcji=" + identyfikatorAkcji +
                ", identyfikatorSprzetu=" + identyfikatorSprzetu +
                ", identyfikatorObslugujacego=" + identyfikatorObslugujacego +
                ", czasUzycia='" + czasUzycia + '\'' +
                ", zuzytePaliwo='" + zuzytePaliwo + '\'' +
                ", uwagi='" + uwagi + '\'' +
                '}';
    }
}
