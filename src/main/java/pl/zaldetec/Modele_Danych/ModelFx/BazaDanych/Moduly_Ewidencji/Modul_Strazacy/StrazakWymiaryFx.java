/*
 * Holds one set of body measurements as JavaFX properties and turns the current values into SQL
 * text for the STRAZACY_WYMIARY table. UI code can bind to the property objects while the get/set
 * pairs read and write the same values, so each query builder uses whatever was last set or bound
 * at the moment it is called. Measurements are kept as strings. The two integer ids decide which
 * row a statement addresses: identyfikator for update and delete, identyfikatorStrazaka only for
 * insert. Calling ustawPustyStringZamiastNull before building a query turns every unset
 * measurement from NULL into an empty literal.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class StrazakWymiaryFx {
    /**
     * Row key compared with WYMIAR_ID by update and delete; insert does not send it. It stays 0
     * until set, so update and delete would then address WYMIAR_ID=0.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    /**
     * Links the measurements to a person record. It is written to STRAZAK_ID on insert only, so an
     * update never moves a row to another owner.
     */
    private final IntegerProperty identyfikatorStrazaka = new SimpleIntegerProperty();
    /**
     * Every measurement is free-form text, so values reach SQL as quoted text rather than as
     * numbers. Each property starts as null, which becomes SQL NULL.
     */
    private final StringProperty obwodGlowy = new SimpleStringProperty();
    private final StringProperty obwodKlatkiPiersiowej = new SimpleStringProperty();
    private final StringProperty obwodKolnierzyka = new SimpleStringProperty();
    private final StringProperty obwodDloni = new SimpleStringProperty();
    private final StringProperty wzrost = new SimpleStringProperty();
    private final StringProperty numerButa = new SimpleStringProperty();
    private final StringProperty obwodPasa = new SimpleStringProperty();
    private final StringProperty obwodBioder = new SimpleStringProperty();
    private final StringProperty dlugiRekaw = new SimpleStringProperty();
    private final StringProperty krotkiRekaw = new SimpleStringProperty();
    private final StringProperty dlugoscPlecow = new SimpleStringProperty();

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

    public String getObwodGlowy() {
        return obwodGlowy.get();
    }

    public StringProperty obwodGlowyProperty() {
        return obwodGlowy;
    }

    public void setObwodGlowy(String obwodGlowy) {
        this.obwodGlowy.set(obwodGlowy);
    }

    public String getObwodKlatkiPiersiowej() {
        return obwodKlatkiPiersiowej.get();
    }

    public StringProperty obwodKlatkiPiersiowejProperty() {
        return obwodKlatkiPiersiowej;
    }

    public void setObwodKlatkiPiersiowej(String obwodKlatkiPiersiowej) {
        this.obwodKlatkiPiersiowej.set(obwodKlatkiPiersiowej);
    }

    public String getObwodKolnierzyka() {
        return obwodKolnierzyka.get();
    }

    public StringProperty obwodKolnierzykaProperty() {
        return obwodKolnierzyka;
    }

    public void setObwodKolnierzyka(String obwodKolnierzyka) {
        this.obwodKolnierzyka.set(obwodKolnierzyka);
    }

    public String getObwodDloni() {
        return obwodDloni.get();
    }

    public StringProperty obwodDloniProperty() {
        return obwodDloni;
    }

    public void setObwodDloni(String obwodDloni) {
        this.obwodDloni.set(obwodDloni);
    }

    public String getWzrost() {
        return wzrost.get();
    }

    public StringProperty wzrostProperty() {
        return wzrost;
    }

    public void setWzrost(String wzrost) {
        this.wzrost.set(wzrost);
    }

    public String getNumerButa() {
        return numerButa.get();
    }

    public StringProperty numerButaProperty() {
        return numerButa;
    }

    public void setNumerButa(String numerButa) {
        this.numerButa.set(numerButa);
    }

    public String getObwodPasa() {
        return obwodPasa.get();
    }

    public StringProperty obwodPasaProperty() {
        return obwodPasa;
    }

    public void setObwodPasa(String obwodPasa) {
        this.obwodPasa.set(obwodPasa);
    }

    public String getObwodBioder() {
        return obwodBioder.get();
    }

    public StringProperty obwodBioderProperty() {
        return obwodBioder;
    }

    public void setObwodBioder(String obwodBioder) {
        this.obwodBioder.set(obwodBioder);
    }

    public String getDlugiRekaw() {
        return dlugiRekaw.get();
    }

    public StringProperty dlugiRekawProperty() {
        return dlugiRekaw;
    }

    public void setDlugiRekaw(String dlugiRekaw) {
        this.dlugiRekaw.set(dlugiRekaw);
    }

    public String getKrotkiRekaw() {
        return krotkiRekaw.get();
    }

    public StringProperty krotkiRekawProperty() {
        return krotkiRekaw;
    }

    public void setKrotkiRekaw(String krotkiRekaw) {
        this.krotkiRekaw.set(krotkiRekaw);
    }

    public String getDlugoscPlecow() {
        return dlugoscPlecow.get();
    }

    public StringProperty dlugoscPlecowProperty() {
        return dlugoscPlecow;
    }

    public void setDlugoscPlecow(String dlugoscPlecow) {
        this.dlugoscPlecow.set(dlugoscPlecow);
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escapuj(String wartosc) {
        // Example: it's becomes it''s. wartoscSql checks for null before calling this, so that
        // path never passes null in.
        return wartosc == null ? null : wartosc.replace("'", "''");
    }

    // Returns a quoted SQL literal for the value, or NULL when the value is unset.
    private static String wartoscSql(Object wartosc) {
        // Any object goes through toString first. Example: 56 gives '56', it's gives 'it''s', null
        // gives the bare word NULL, and an empty string gives ''. Null and empty values are
        // therefore stored differently.
        return wartosc == null ? "NULL" : "'" + escapuj(wartosc.toString()) + "'";
    }


    /**
     * Builds twelve values: the owner id unquoted, then the eleven measurements through wartoscSql
     * in the same order as the column list. Reordering either list without the other puts values
     * under the wrong columns. Example: owner 5 with only the head set to 56 gives VALUES (5,
     * '56', NULL, ..., NULL).
     */
    public String getInsertQuery() {
        String query = "INSERT INTO STRAZACY_WYMIARY (STRAZAK_ID, OBWOD_GLOWY, KLATKA_PIERSIOWA, KOLNIERZYK, OBWOD_DLONI, WZROST, NUMER_BUTA, OBWOD_PASA, OBWOD_BIODER, DLUGI_REKAW, KROTKI_REKAW, DLUGOSC_PLECOW) VALUES ("
                + identyfikatorStrazaka.get() + ", " + wartoscSql(obwodGlowy.get()) + ", " + wartoscSql(obwodKlatkiPiersiowej.get())
                + ", " + wartoscSql(obwodKolnierzyka.get()) + ", " + wartoscSql(obwodDloni.get()) + ", " + wartoscSql(wzrost.get()) + ", " + wartoscSql(numerButa.get())
                + ", " + wartoscSql(obwodPasa.get()) + ", " + wartoscSql(obwodBioder.get()) + ", " + wartoscSql(dlugiRekaw.get()) + ", " + wartoscSql(krotkiRekaw.get())
                + ", " + wartoscSql(dlugoscPlecow.get()) + ")";
        return query;
    }


    /**
     * Overwrites all eleven measurement columns of the row whose WYMIAR_ID equals identyfikator,
     * so any property left null sets that column to NULL. The owner id is not part of the SET
     * list.
     */
    public String getUpdateQuery() {
        String query = "UPDATE STRAZACY_WYMIARY SET OBWOD_GLOWY=" + wartoscSql(obwodGlowy.get()) + ", KLATKA_PIERSIOWA="
                + wartoscSql(obwodKlatkiPiersiowej.get()) + ", KOLNIERZYK=" + wartoscSql(obwodKolnierzyka.get()) + ", OBWOD_DLONI="
                + wartoscSql(obwodDloni.get()) + ", WZROST=" + wartoscSql(wzrost.get()) + ", NUMER_BUTA=" + wartoscSql(numerButa.get())
                + ", OBWOD_PASA=" + wartoscSql(obwodPasa.get()) + ", OBWOD_BIODER=" + wartoscSql(obwodBioder.get())
                + ", DLUGI_REKAW=" + wartoscSql(dlugiRekaw.get()) + ", KROTKI_REKAW=" + wartoscSql(krotkiRekaw.get())
                + ", DLUGOSC_PLECOW=" + wartoscSql(dlugoscPlecow.get()) + " where WYMIAR_ID=" + identyfikator.get() + "";
        return query;
    }


    /**
     * Deletes by WYMIAR_ID alone. Example: identyfikator 12 gives DELETE FROM STRAZACY_WYMIARY
     * WHERE WYMIAR_ID=12.
     */
    public String getDeleteQuery() {
        String query = "DELETE FROM STRAZACY_WYMIARY WHERE WYMIAR_ID=" + identyfikator.get() + "";
        return query;
    }

    /**
     * Sets the eleven measurements to empty strings and leaves both ids untouched. Afterwards the
     * query builders emit '' instead of NULL for these columns. Calling it after values were set
     * wipes those values.
     */
    public void ustawPustyStringZamiastNull() {
        obwodGlowy.set("");
        obwodKlatkiPiersiowej.set("");
        obwodKolnierzyka.set("");
        obwodDloni.set("");
        wzrost.set("");
        numerButa.set("");
        obwodPasa.set("");
        obwodBioder.set("");
        dlugiRekaw.set("");
        krotkiRekaw.set("");
        dlugoscPlecow.set("");
    }


    @Override
    public String toString() {
        // Concatenates the property objects themselves, so each entry shows the property's own
        // toString rather than the bare value.
        return "StrazakWymiary{" + "identyfikator=" + identyfikator + ", identyfikatorStrazaka=" + identyfikatorStrazaka + ", obwodGlowy=" + obwodGlowy + ", obwodKlatkiPiersiowej=" + obwodKlatkiPiersiowej + ", obwodKolnierzyka=" + obwodKolnierzyka + ", obwodDloni=" + obwodDloni + ", wzrost=" + wzrost + ", numerButa=" + numerButa + ", obwodPasa=" + obwodPasa + ", obwodBioder=" + obwodBioder + ", dlugiRekaw=" + dlugiRekaw + ", krotkiRekaw=" + krotkiRekaw + ", dlugoscPlecow=" + dlugoscPlecow + '}';
    }
}
