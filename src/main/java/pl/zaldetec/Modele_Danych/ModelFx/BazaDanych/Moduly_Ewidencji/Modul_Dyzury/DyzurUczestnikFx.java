/*
 * Holds one row of the DYZURY_DYZURUJACY table as JavaFX properties and builds INSERT, UPDATE and
 * DELETE statements as SQL text from the current values. First and last names are stored
 * separately, and the combined display name is assembled from them on demand. The uwagi text is
 * escaped and quoted, while the ids are concatenated unquoted. The insert statement is also logged
 * at debug level before it is returned.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Dyzury;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.apache.log4j.Logger;

public class DyzurUczestnikFx {
    /**
     * Used only by getInsertQuery to log the generated statement.
     */
    private static final Logger log = Logger.getLogger(DyzurUczestnikFx.class);

    /**
     * Key matched against WIERSZ_ID by the update and delete statements; the insert leaves it out.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorStrazaka = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorDyzuru = new SimpleIntegerProperty();
    /**
     * Separate from what getImieINazwisko returns, since that getter rebuilds the name from imie
     * and nazwisko.
     */
    private final StringProperty imieINazwisko = new SimpleStringProperty();
    private final StringProperty imie = new SimpleStringProperty();
    private final StringProperty nazwisko = new SimpleStringProperty();
    private final StringProperty uwagi = new SimpleStringProperty();

    public DyzurUczestnikFx() {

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

    public int getIdentyfikatorStrazaka() {
        return identyfikatorStrazaka.get();
    }

    public IntegerProperty identyfikatorStrazakaProperty() {
        return identyfikatorStrazaka;
    }

    public void setIdentyfikatorStrazaka(int identyfikatorStrazaka) {
        this.identyfikatorStrazaka.set(identyfikatorStrazaka);
    }

    public int getIdentyfikatorDyzuru() {
        return identyfikatorDyzuru.get();
    }

    public IntegerProperty identyfikatorDyzuruProperty() {
        return identyfikatorDyzuru;
    }

    public void setIdentyfikatorDyzuru(int identyfikatorDyzuru) {
        this.identyfikatorDyzuru.set(identyfikatorDyzuru);
    }

    public String getImieINazwisko() {
        // Joins imie and nazwisko with one space and ignores any value stored through
        // setImieINazwisko. For example, "A" and "B" give "A B". An unset part appears as the text
        // null.
        return imie.get() + " " + nazwisko.getValue();
    }

    public StringProperty imieINazwiskoProperty() {
        return imieINazwisko;
    }

    public void setImieINazwisko(String imieINazwisko) {
        this.imieINazwisko.set(imieINazwisko);
    }

    public String getImie() {
        return imie.get();
    }

    public StringProperty imieProperty() {
        return imie;
    }

    public void setImie(String imie) {
        this.imie.set(imie);
    }

    public String getNazwisko() {
        return nazwisko.get();
    }

    public StringProperty nazwiskoProperty() {
        return nazwisko;
    }

    public void setNazwisko(String nazwisko) {
        this.nazwisko.set(nazwisko);
    }

    public String getUwagi() {
        return uwagi.get();
    }

    public StringProperty uwagiProperty() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi.set(uwagi);
    }

    // Doubles single quotes so the value can be placed inside an SQL string literal
    private static String escapeSql(String value) {
        // For example, a'b becomes a''b. Null is returned unchanged and is then concatenated as
        // the text null.
        return value == null ? null : value.replace("'", "''");
    }

    public String getInsertQuery(){
        // Values follow the column order STRAZAK_ID, UWAGI, DYZUR_ID. The statement is logged
        // before being returned, so every call leaves a debug entry.
        String query = "INSERT INTO DYZURY_DYZURUJACY(STRAZAK_ID, UWAGI, DYZUR_ID) VALUES(" + identyfikatorStrazaka.get() + ", '" + escapeSql(uwagi.get()) + "', " + identyfikatorDyzuru.get() + " )";
        log.debug("SQL (dodawanie uczestnika dyżuru): " + query);
        return query;
    }

    public String getUpdateQuery(){
        // Changes only STRAZAK_ID and UWAGI; DYZUR_ID keeps its stored value. The row is chosen by
        // identyfikator, which compares against 0 if never set.
        String query = "UPDATE DYZURY_DYZURUJACY SET STRAZAK_ID=" + identyfikatorStrazaka.get() + ", UWAGI='" + escapeSql(uwagi.get())  + "' where WIERSZ_ID=" + identyfikator.get() + "";
        return query;
    }


    public String getDeleteQuery(){
        // Removes at most the single row whose WIERSZ_ID equals identyfikator.
        String query = "DELETE FROM DYZURY_DYZURUJACY WHERE WIERSZ_ID=" + identyfikator.get() + "";
        return query;
    }



    @Override
    public String toString() {
        // Prints each property's own toString wrapper, so imieINazwisko shows the stored property
        // value rather than the joined name from getImieINazwisko.
        return "UczestnikDyzuru{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", identyfikatorDyzuru=" + identyfikatorDyzuru +
                ", imieINazwisko=" + imieINazwisko +
                ", imie=" + imie +
                ", nazwisko=" + nazwisko +
                ", uwagi=" + uwagi +
                '}';
    }

}
