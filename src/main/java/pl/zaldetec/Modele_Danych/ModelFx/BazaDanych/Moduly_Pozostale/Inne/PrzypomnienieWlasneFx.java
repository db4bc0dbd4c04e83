/*
 * Holds one row of PRZYPOMNIENIA_WLASNE as JavaFX properties, and renders its INSERT, UPDATE and
 * DELETE statements with the values escaped and quoted into the text. termin is kept raw: the
 * queries and terminProperty read it directly, while getTermin and getTerminDoWyswietlenia return
 * it converted through KonwerterDatyICzasu.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;

public class PrzypomnienieWlasneFx {

    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final StringProperty nazwaTerminu = new SimpleStringProperty();
    private final StringProperty termin = new SimpleStringProperty();
    private final StringProperty opis = new SimpleStringProperty();


    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public String getNazwaTerminu() {
        return nazwaTerminu.get();
    }

    public StringProperty nazwaTerminuProperty() {
        return nazwaTerminu;
    }

    public void setNazwaTerminu(String nazwaTerminu) {
        this.nazwaTerminu.set(nazwaTerminu);
    }

    /**
     * Does not return what setTermin stored. This method and getTerminDoWyswietlenia both pass the
     * raw value through convertTimestampStringToGoodString. A value read here and set back
     * therefore goes through that conversion again the next time it is read.
     */
    public String getTermin() {

        return KonwerterDatyICzasu.convertTimestampStringToGoodString(termin.get());
    }

    public String getTerminDoWyswietlenia() {

        return KonwerterDatyICzasu.convertTimestampStringToGoodString(termin.get());
    }

    public StringProperty terminProperty() {
        return termin;
    }

    public void setTermin(String termin) {
        this.termin.set(termin);
    }

    public String getOpis() {
        return opis.get();
    }

    public StringProperty opisProperty() {
        return opis;
    }

    public void setOpis(String opis) {
        this.opis.set(opis);
    }

    public String getInsertQuery(){

        // Uses termin.get() rather than getTermin, so the raw stored text, not the converted form,
        // goes into the statement. WIERSZ_ID is not listed.
        String query = "INSERT INTO PRZYPOMNIENIA_WLASNE(TERMIN, NAZWA_TERMINU, OPIS) VALUES('" + doLiteralu(termin.get()) + "', '" + doLiteralu(nazwaTerminu.get()) + "', '" + doLiteralu(opis.get()) + "')";
        return query;
    }

    public String getUpdateQuery(){

        // Picks the row by identyfikator as WIERSZ_ID. With the default 0 it targets row 0.
        String query = "UPDATE PRZYPOMNIENIA_WLASNE SET TERMIN='" + doLiteralu(termin.get()) + "', NAZWA_TERMINU='" + doLiteralu(nazwaTerminu.get()) + "', OPIS='" + doLiteralu(opis.get()) + "' WHERE WIERSZ_ID=" + identyfikator.get() + "";
        return query;
    }

    /**
     * Doubles single quotes so an apostrophe stays within the SQL literal. Null passes through and
     * then appears as the text null in the query.
     */
    private static String doLiteralu(String wartosc) {
        return wartosc == null ? null : wartosc.replace("'", "''");
    }

    public String getDeleteQuery(){

        String query = "DELETE FROM PRZYPOMNIENIA_WLASNE WHERE WIERSZ_ID=" + identyfikator.get() + "";
        return query;
    }
}
