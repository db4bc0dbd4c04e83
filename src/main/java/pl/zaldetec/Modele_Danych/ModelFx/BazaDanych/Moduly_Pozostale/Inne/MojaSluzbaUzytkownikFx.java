/*
 * Holds one row of MOJA_SLUZBA_UZYTKOWNICY as JavaFX properties, and renders INSERT, UPDATE and
 * DELETE statements with the current values written into the SQL text. The query getters carry
 * @JsonIgnore, so when Jackson serialises an instance it emits the field values but not the
 * generated statements. Text values pass through doLiteralu before being quoted,
 * identyfikatorStrazaka goes in unquoted, and UPDATE and DELETE pick the row by identyfikator as
 * WIERSZ_ID.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class MojaSluzbaUzytkownikFx {


    /**
     * Written as WIERSZ_ID in UPDATE and DELETE; 0 until set.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorStrazaka = new SimpleIntegerProperty();
    /**
     * None of the queries writes this field; STRAZAK_ID comes from identyfikatorStrazaka instead.
     */
    private final StringProperty strazak = new SimpleStringProperty();
    private final StringProperty serwerFTP = new SimpleStringProperty();
    private final StringProperty uzytkownikFTP = new SimpleStringProperty();
    private final StringProperty hasloFTP = new SimpleStringProperty();
    /**
     * The queries write whatever text is held, and nothing here stamps it, so an unset value goes
     * out as the text null.
     */
    private final StringProperty dataOstatniejModyfikacji = new SimpleStringProperty();



    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public int getIdentyfikatorStrazaka() {
        return identyfikatorStrazaka.get();
    }

    public IntegerProperty identyfikatorStrazakaProperty() {
        return identyfikatorStrazaka;
    }

    public void setIdentyfikatorStrazaka(int identyfikatorStrazaka) {
        this.identyfikatorStrazaka.set(identyfikatorStrazaka);
    }

    public String getStrazak() {
        return strazak.get();
    }

    public StringProperty strazakProperty() {
        return strazak;
    }

    public void setStrazak(String strazak) {
        this.strazak.set(strazak);
    }

    public String getSerwerFTP() {
        return serwerFTP.get();
    }

    public StringProperty serwerFTPProperty() {
        return serwerFTP;
    }

    public void setSerwerFTP(String serwerFTP) {
        this.serwerFTP.set(serwerFTP);
    }

    public String getUzytkownikFTP() {
        return uzytkownikFTP.get();
    }

    public StringProperty uzytkownikFTPProperty() {
        return uzytkownikFTP;
    }

    public void setUzytkownikFTP(String uzytkownikFTP) {
        this.uzytkownikFTP.set(uzytkownikFTP);
    }

    public String getHasloFTP() {
        return hasloFTP.get();
    }

    public StringProperty hasloFTPProperty() {
        return hasloFTP;
    }

    public void setHasloFTP(String hasloFTP) {
        this.hasloFTP.set(hasloFTP);
    }

    public String getDataOstatniejModyfikacji() {
        return dataOstatniejModyfikacji.get();
    }

    public StringProperty dataOstatniejModyfikacjiProperty() {
        return dataOstatniejModyfikacji;
    }

    public void setDataOstatniejModyfikacji(String dataOstatniejModyfikacji) {
        this.dataOstatniejModyfikacji.set(dataOstatniejModyfikacji);
    }


    @JsonIgnore
    public String getInsertQuery(){

        // Column order is STRAZAK_ID unquoted, then four quoted and escaped text values. WIERSZ_ID
        // is not listed, so identyfikator plays no part here.
        String query = "INSERT INTO MOJA_SLUZBA_UZYTKOWNICY(STRAZAK_ID, SERWER_FTP, UZYTKOWNIK_FTP, HASLO_FTP, DATA_OSTATNIEJ_MODYFIKACJI) VALUES(" + identyfikatorStrazaka.get() + ", '" + doLiteralu(serwerFTP.get()) + "', '" + doLiteralu(uzytkownikFTP.get()) + "', '" + doLiteralu(hasloFTP.get()) + "', '" + doLiteralu(dataOstatniejModyfikacji.get()) + "' )";
        return query;
    }

    @JsonIgnore
    public String getUpdateQuery(){

        // Rewrites every stored column of the row whose WIERSZ_ID equals identyfikator. With
        // identyfikator 5, the statement ends in where WIERSZ_ID=5.
        String query = "UPDATE MOJA_SLUZBA_UZYTKOWNICY SET STRAZAK_ID=" + identyfikatorStrazaka.get() + ", SERWER_FTP='" + doLiteralu(serwerFTP.get()) + "', UZYTKOWNIK_FTP='" + doLiteralu(uzytkownikFTP.get()) + "', HASLO_FTP='" + doLiteralu(hasloFTP.get()) + "', DATA_OSTATNIEJ_MODYFIKACJI='" + doLiteralu(dataOstatniejModyfikacji.get()) + "' where WIERSZ_ID=" + identyfikator.get() + "";
        return query;
    }

    /**
     * Doubles single quotes, so a'b becomes a''b and the value stays inside its literal. Null is
     * returned unchanged.
     */
    private static String doLiteralu(String wartosc) {
        return wartosc == null ? null : wartosc.replace("'", "''");
    }

    @JsonIgnore
    public String getDeleteQuery(){

        String query = "DELETE FROM MOJA_SLUZBA_UZYTKOWNICY WHERE WIERSZ_ID=" + identyfikator.get() + "";
        return query;
    }



    @Override
    public String toString() {
        // Prints each property object in its own toString form, not only the bare value.
        return "UzytkownikMojaSluzba{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", strazak=" + strazak +
                ", serwerFTP=" + serwerFTP +
                ", uzytkownikFTP=" + uzytkownikFTP +
                ", hasloFTP=" + hasloFTP +
                ", dataOstatniejModyfikacji=" + dataOstatniejModyfikacji +
                '}';
    }
}
