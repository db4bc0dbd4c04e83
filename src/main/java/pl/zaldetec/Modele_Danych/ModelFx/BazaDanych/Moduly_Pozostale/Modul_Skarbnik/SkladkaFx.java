/*
 * Holds one contribution record as JavaFX observable properties, so controls can bind to each
 * field through its xxxProperty accessor while the plain getters and setters read and write the
 * same values. getInsertQuery and getUpdateQuery read the property values at the moment they are
 * called and splice them into SQL text for the SKLADKI table. Every string field passes through
 * escape and is wrapped in single quotes, while integer fields are appended as bare numbers. All
 * fields a query uses should be set before that query is built.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Skarbnik;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class SkladkaFx {

    /**
     * Row key, read only by getUpdateQuery as the SKLADKA_ID match; getInsertQuery leaves it out
     * of its column list, so inserting never writes it.
     */
    private final IntegerProperty identyfikator;
    private final IntegerProperty wysokoscSkladki;
    private final StringProperty dataOplacenia;
    private final StringProperty skladkaZaRok;
    private final StringProperty kwoteOtrzymal;
    private final IntegerProperty identyfikatorStrazaka;
    private final StringProperty rodzaj;
    private final StringProperty imieINazwisko;
    private final IntegerProperty identyfikatorKsiegowego;


    /**
     * Integer properties start at 0 and string properties at null, so a query built from a fresh
     * object writes 0 for each number and the quoted text null for each string, because
     * concatenating a null reference yields the word null.
     */
    public SkladkaFx() {
        this.identyfikator = new SimpleIntegerProperty();
        this.wysokoscSkladki = new SimpleIntegerProperty();
        this.dataOplacenia = new SimpleStringProperty();
        this.skladkaZaRok = new SimpleStringProperty();
        this.kwoteOtrzymal = new SimpleStringProperty();
        this.identyfikatorStrazaka = new SimpleIntegerProperty();
        this.rodzaj = new SimpleStringProperty();
        this.imieINazwisko = new SimpleStringProperty();
        this.identyfikatorKsiegowego = new SimpleIntegerProperty();
    }


    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public int getWysokoscSkladki() {
        return wysokoscSkladki.get();
    }

    public IntegerProperty wysokoscSkladkiProperty() {
        return wysokoscSkladki;
    }

    public void setWysokoscSkladki(int wysokoscSkladki) {
        this.wysokoscSkladki.set(wysokoscSkladki);
    }

    public String getDataOplacenia() {
        return dataOplacenia.get();
    }

    public StringProperty dataOplaceniaProperty() {
        return dataOplacenia;
    }

    public void setDataOplacenia(String dataOplacenia) {
        this.dataOplacenia.set(dataOplacenia);
    }

    public String getSkladkaZaRok() {
        return skladkaZaRok.get();
    }

    public StringProperty skladkaZaRokProperty() {
        return skladkaZaRok;
    }

    public void setSkladkaZaRok(String skladkaZaRok) {
        this.skladkaZaRok.set(skladkaZaRok);
    }

    public String getKwoteOtrzymal() {
        return kwoteOtrzymal.get();
    }

    public StringProperty kwoteOtrzymalProperty() {
        return kwoteOtrzymal;
    }

    public void setKwoteOtrzymal(String kwoteOtrzymal) {
        this.kwoteOtrzymal.set(kwoteOtrzymal);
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

    public String getRodzaj() {
        return rodzaj.get();
    }

    public StringProperty rodzajProperty() {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj) {
        this.rodzaj.set(rodzaj);
    }

    public String getImieINazwisko() {
        return imieINazwisko.get();
    }

    public StringProperty imieINazwiskoProperty() {
        return imieINazwisko;
    }

    public void setImieINazwisko(String imieINazwisko) {
        this.imieINazwisko.set(imieINazwisko);
    }

    public int getIdentyfikatorKsiegowego() {
        return identyfikatorKsiegowego.get();
    }

    public IntegerProperty identyfikatorKsiegowegoProperty() {
        return identyfikatorKsiegowego;
    }

    public void setIdentyfikatorKsiegowego(int identyfikatorKsiegowego) {
        this.identyfikatorKsiegowego.set(identyfikatorKsiegowego);
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escape(String value) {
        // Example: the text it's becomes it''s, which the SQL parser reads back as it's; a null
        // argument is returned as null rather than turned into an empty string.
        return value == null ? null : value.replace("'", "''");
    }


    public String getInsertQuery(){

        // Columns and values must stay in the same order: the amount as a number, then five quoted
        // strings, then the accountant id and the firefighter id as numbers. skladkaZaRok fills
        // ROK and kwoteOtrzymal fills KOWTE_OTRZYMAL, so renaming a field does not change its
        // column.
        String query = "INSERT INTO SKLADKI (WYSOKOSC_SKLADKI, DATA_OPLACENIA, ROK, KOWTE_OTRZYMAL, IMIE_NAZWISKO, RODZAJ, KSIEGOWY_ID, STRAZAK_ID) VALUES ("+wysokoscSkladki.get()+", " +
                "'"+escape(dataOplacenia.get())+"', '"+escape(skladkaZaRok.get())+"', '"+escape(kwoteOtrzymal.get())+"', '"+escape(imieINazwisko.get())+"', '"+escape(rodzaj.get())+"', "+identyfikatorKsiegowego.get()+", " +
                ""+identyfikatorStrazaka.get()+" )";

        return query;
    }

    public String getUpdateQuery(){

        // Overwrites all eight data columns of the row whose SKLADKA_ID equals identyfikator; if
        // identyfikator was never set it is 0 and the statement targets only a row with id 0.
        String query = "UPDATE SKLADKI set WYSOKOSC_SKLADKI="+wysokoscSkladki.get()+", DATA_OPLACENIA='"+escape(dataOplacenia.get())+"', " +
                "ROK='"+escape(skladkaZaRok.get())+"', KOWTE_OTRZYMAL='"+escape(kwoteOtrzymal.get())+"', KSIEGOWY_ID="+identyfikatorKsiegowego.get()+", " +
                "IMIE_NAZWISKO='"+escape(imieINazwisko.get())+"', STRAZAK_ID="+identyfikatorStrazaka.get()+", RODZAJ='"+escape(rodzaj.get())+"' where SKLADKA_ID="+identyfikator.get()+"";

        return query;
    }

}
