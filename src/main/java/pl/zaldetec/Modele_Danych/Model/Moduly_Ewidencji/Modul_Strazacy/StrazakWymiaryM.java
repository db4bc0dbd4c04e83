/*
 * Holds a firefighter's body and clothing measurements and turns them into SQL text for the
 * STRAZACY_WYMIARY table. Each measurement is kept as a String and written through escapuj as a
 * quoted literal, or as NULL when unset, so no number parsing happens here. The insert writes the
 * firefighter link in STRAZAK_ID and lets the database supply WYMIAR_ID, while update and delete
 * match WYMIAR_ID against identyfikator. Unlike the service and training models, no field gets a
 * placeholder substitution, so the queries can be built with any field null.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class StrazakWymiaryM extends ModelMNadrzedny implements InterfejsModelu {

    /**
     * Key compared with WYMIAR_ID in update and delete; the insert never writes it.
     */
    private int identyfikator;
    /**
     * Goes to STRAZAK_ID on insert; the update has no STRAZAK_ID assignment.
     */
    private int identyfikatorStrazaka;
    private String obwodGlowy;
    /**
     * Stored in the KLATKA_PIERSIOWA column, whose name differs from the field.
     */
    private String obwodKlatkiPiersiowej;
    /**
     * Stored in the KOLNIERZYK column.
     */
    private String obwodKolnierzyka;
    private String obwodDloni;
    /**
     * Text as entered; a value such as 180 is written as '180', quoted like every other
     * measurement.
     */
    private String wzrost;
    private String numerButa;
    private String obwodPasa;
    private String obwodBioder;
    private String dlugiRekaw;
    private String krotkiRekaw;
    private String dlugoscPlecow;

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

    public String getObwodGlowy() {
        return obwodGlowy;
    }

    public void setObwodGlowy(String obwodGlowy) {
        this.obwodGlowy = obwodGlowy;
    }

    public String getObwodKlatkiPiersiowej() {
        return obwodKlatkiPiersiowej;
    }

    public void setObwodKlatkiPiersiowej(String obwodKlatkiPiersiowej) {
        this.obwodKlatkiPiersiowej = obwodKlatkiPiersiowej;
    }

    public String getObwodKolnierzyka() {
        return obwodKolnierzyka;
    }

    public void setObwodKolnierzyka(String obwodKolnierzyka) {
        this.obwodKolnierzyka = obwodKolnierzyka;
    }

    public String getObwodDloni() {
        return obwodDloni;
    }

    public void setObwodDloni(String obwodDloni) {
        this.obwodDloni = obwodDloni;
    }

    public String getWzrost() {
        return wzrost;
    }

    public void setWzrost(String wzrost) {
        this.wzrost = wzrost;
    }

    public String getNumerButa() {
        return numerButa;
    }

    public void setNumerButa(String numerButa) {
        this.numerButa = numerButa;
    }

    public String getObwodPasa() {
        return obwodPasa;
    }

    public void setObwodPasa(String obwodPasa) {
        this.obwodPasa = obwodPasa;
    }

    public String getObwodBioder() {
        return obwodBioder;
    }

    public void setObwodBioder(String obwodBioder) {
        this.obwodBioder = obwodBioder;
    }

    public String getDlugiRekaw() {
        return dlugiRekaw;
    }

    public void setDlugiRekaw(String dlugiRekaw) {
        this.dlugiRekaw = dlugiRekaw;
    }

    public String getKrotkiRekaw() {
        return krotkiRekaw;
    }

    public void setKrotkiRekaw(String krotkiRekaw) {
        this.krotkiRekaw = krotkiRekaw;
    }

    public String getDlugoscPlecow() {
        return dlugoscPlecow;
    }

    public void setDlugoscPlecow(String dlugoscPlecow) {
        this.dlugoscPlecow = dlugoscPlecow;
    }

    @Override
    public void getDataFromJSON(String json) {
    }

    // zwraca wartosc jako literal SQL z podwojonymi apostrofami, a brak wartosci jako NULL
    private static String escapuj(String wartosc) {
        // Example: null gives NULL without quotes, and 42 gives '42' with quotes.
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    @Override
    @JsonIgnore
    public String getInsertQuery() {
        // The column list and the VALUES list must stay in the same order: STRAZAK_ID first as a
        // bare int, then the eleven measurements.
        String query = "INSERT INTO STRAZACY_WYMIARY " +
                "(STRAZAK_ID, OBWOD_GLOWY, KLATKA_PIERSIOWA, KOLNIERZYK, OBWOD_DLONI, " +
                "WZROST, NUMER_BUTA, OBWOD_PASA, OBWOD_BIODER, DLUGI_REKAW, KROTKI_REKAW, DLUGOSC_PLECOW) " +
                "VALUES (" + identyfikatorStrazaka + ", " + escapuj(obwodGlowy) + ", " + escapuj(obwodKlatkiPiersiowej) +
                ", " + escapuj(obwodKolnierzyka) + ", " + escapuj(obwodDloni) + ", " + escapuj(wzrost) + ", " + escapuj(numerButa) +
                ", " + escapuj(obwodPasa) + ", " + escapuj(obwodBioder) + ", " + escapuj(dlugiRekaw) + ", " + escapuj(krotkiRekaw) +
                ", " + escapuj(dlugoscPlecow) + ")";
        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery() {
        // Every measurement column is rewritten, so a field left null clears that column to NULL
        // in the stored row.
        String query = "UPDATE STRAZACY_WYMIARY SET" +
                " OBWOD_GLOWY=" + escapuj(obwodGlowy) + ", KLATKA_PIERSIOWA=" + escapuj(obwodKlatkiPiersiowej) +
                ", KOLNIERZYK=" + escapuj(obwodKolnierzyka) + ", OBWOD_DLONI=" + escapuj(obwodDloni) +
                ", WZROST=" + escapuj(wzrost) + ", NUMER_BUTA=" + escapuj(numerButa) +
                ", OBWOD_PASA=" + escapuj(obwodPasa) + ", OBWOD_BIODER=" + escapuj(obwodBioder) +
                ", DLUGI_REKAW=" + escapuj(dlugiRekaw) + ", KROTKI_REKAW=" + escapuj(krotkiRekaw) +
                ", DLUGOSC_PLECOW=" + escapuj(dlugoscPlecow) + " where WYMIAR_ID=" + identyfikator + "";
        return query;
    }

    @Override
    @JsonIgnore
    public String getDeleteQuery() {
        // Deletes only the row whose WYMIAR_ID equals identyfikator, so the key must be set first.
        String query = "DELETE FROM STRAZACY_WYMIARY WHERE WYMIAR_ID=" + identyfikator + "";
        return query;
    }

    @Override
    public String toString() {
        // Lists every field including nulls; no quoting is applied here, unlike in the queries.
        return "StrazakWymiary{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", obwodGlowy=" + obwodGlowy +
                ", obwodKlatkiPiersiowej=" + obwodKlatkiPiersiowej +
                ", obwodKolnierzyka=" + obwodKolnierzyka +
                ", obwodDloni=" + obwodDloni +
                ", wzrost=" + wzrost +
                ", numerButa=" + numerButa +
                ", obwodPasa=" + obwodPasa +
                ", obwodBioder=" + obwodBioder +
                ", dlugiRekaw=" + dlugiRekaw +
                ", krotkiRekaw=" + krotkiRekaw +
                ", dlugoscPlecow=" + dlugoscPlecow +
                '}';
    }
}
