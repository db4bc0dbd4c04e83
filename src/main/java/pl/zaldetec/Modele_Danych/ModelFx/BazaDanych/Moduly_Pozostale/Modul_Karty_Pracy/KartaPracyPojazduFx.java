/*
 * Holds one vehicle work-card row as JavaFX properties, so table columns and form controls can
 * bind to each value through the *Property accessors while plain getters and setters serve
 * ordinary code and JSON mapping. The same property values feed three SQL text builders for the
 * KARTY_PRACY_POJAZDY table. Insert writes every data column. Update rewrites those columns for
 * the row whose WIERSZ_ID equals identyfikator. Delete needs only identyfikator. No value is
 * derived from another inside the class, so distances and fuel totals must be set by the caller
 * before a query is built.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Karty_Pracy;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.sql.Timestamp;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;

public class KartaPracyPojazduFx {

    /**
     * Used only by getInsertQuery, which writes the finished statement at debug level.
     */
    private final static Logger log = Logger.getLogger(KartaPracyPojazduFx.class);

    /**
     * Row key matched against WIERSZ_ID by the update and delete statements; the insert statement
     * does not write it. It holds 0, the SimpleIntegerProperty default, until setIdentyfikator is
     * called.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    /**
     * Written to the POJAZD_ID column by both insert and update, as a bare integer.
     */
    private final IntegerProperty identyfikatorPojazdu = new SimpleIntegerProperty();
    /**
     * Kept for display only: neither the query builders nor toString read it.
     */
    private final StringProperty nazwaPojazdu = new SimpleStringProperty();
    /**
     * Both timestamps enter the SQL through Timestamp.toString, which gives the yyyy-mm-dd
     * hh:mm:ss.fffffffff form, wrapped in single quotes. They bypass escapeSql because that form
     * contains no quote character.
     */
    private final ObjectProperty<Timestamp> czasRozpoczeciePracy = new SimpleObjectProperty<>();
    private final ObjectProperty<Timestamp> czasZakonczeniePracy = new SimpleObjectProperty<>();
    /**
     * Total duration held as free text and never computed here from the two timestamps; the
     * queries quote it and pass it through escapeSql.
     */
    private final StringProperty czasPracy = new SimpleStringProperty();
    /**
     * Odometer readings at departure and return, appended to the SQL as bare integers and
     * defaulting to 0.
     */
    private final IntegerProperty stanLicznikaWyjazd = new SimpleIntegerProperty();
    private final IntegerProperty stanLicznikaPowrot = new SimpleIntegerProperty();
    /**
     * Set independently of the two odometer readings: readings of 1200 and 1350 leave this at 0,
     * not 150, unless the caller sets it.
     */
    private final IntegerProperty liczbaKilometrow = new SimpleIntegerProperty();
    /**
     * Route endpoints and purpose are free text, each escaped and quoted in both insert and
     * update.
     */
    private final StringProperty adresZ = new SimpleStringProperty();
    private final StringProperty adresDo = new SimpleStringProperty();
    private final StringProperty cel = new SimpleStringProperty();
    /**
     * Each fuel figure defaults to 0.0 and is appended unquoted through Java's double-to-string
     * conversion, so 12.5 appears as 12.5 and an unset value appears as 0.0 in the SQL.
     */
    private final DoubleProperty zuzytePaliwoJazda = new SimpleDoubleProperty();
    private final DoubleProperty zuzytePaliwoPostoj = new SimpleDoubleProperty();
    private final DoubleProperty zuzytePaliwoAutompompa = new SimpleDoubleProperty();
    private final DoubleProperty zuzytePaliwoOgrzewanie = new SimpleDoubleProperty();
    private final DoubleProperty zuzytePaliwoInne = new SimpleDoubleProperty();
    /**
     * Not summed from the five component figures: with 10.0 for driving and 2.5 for idling it
     * still reads 0.0 until setZuzytePaliwoSuma is called.
     */
    private final DoubleProperty zuzytePaliwoSuma = new SimpleDoubleProperty();
    /**
     * Like czasPracy, these three per-activity durations are free text that both queries quote and
     * escape.
     */
    private final StringProperty czasPracyPostoj = new SimpleStringProperty();
    private final StringProperty czasPracyAutopompa = new SimpleStringProperty();
    private final StringProperty czasPracyOgrzewanie = new SimpleStringProperty();
    /**
     * Free description, escaped like the other text columns; it is the last value in both the
     * insert and the update statement.
     */
    private final StringProperty opis = new SimpleStringProperty();

    /**
     * Leaves every numeric property at 0 and every text and timestamp property at null; all values
     * arrive through the setters.
     */
    public KartaPracyPojazduFx() {
        super();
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

    public int getIdentyfikatorPojazdu() {
        return identyfikatorPojazdu.get();
    }

    public IntegerProperty identyfikatorPojazduProperty() {
        return identyfikatorPojazdu;
    }

    public void setIdentyfikatorPojazdu(int identyfikatorPojazdu) {
        this.identyfikatorPojazdu.set(identyfikatorPojazdu);
    }

    public String getNazwaPojazdu() {
        return nazwaPojazdu.get();
    }

    public StringProperty nazwaPojazduProperty() {
        return nazwaPojazdu;
    }

    public void setNazwaPojazdu(String nazwaPojazdu) {
        this.nazwaPojazdu.set(nazwaPojazdu);
    }

    public Timestamp getCzasRozpoczeciePracy() {
        return czasRozpoczeciePracy.get();
    }

    public ObjectProperty<Timestamp> czasRozpoczeciePracyProperty() {
        return czasRozpoczeciePracy;
    }

    public void setCzasRozpoczeciePracy(Timestamp czasRozpoczeciePracy) {
        this.czasRozpoczeciePracy.set(czasRozpoczeciePracy);
    }

    public Timestamp getCzasZakonczeniePracy() {
        return czasZakonczeniePracy.get();
    }

    public ObjectProperty<Timestamp> czasZakonczeniePracyProperty() {
        return czasZakonczeniePracy;
    }

    public void setCzasZakonczeniePracy(Timestamp czasZakonczeniePracy) {
        this.czasZakonczeniePracy.set(czasZakonczeniePracy);
    }

    /**
     * Formatted start time for display, produced entirely by KonwerterDatyICzasu; the raw
     * Timestamp stays untouched in its property.
     */
    public String getCzasRozpoczeciaDoWyswietlenia() {
        return KonwerterDatyICzasu.convertTimestampToGoodString(czasRozpoczeciePracy.get());
    }

    /**
     * Reads the property at call time, so the returned text follows any later
     * setCzasZakonczeniePracy call.
     */
    public String getCzasZakonczeniaDoWyswietlenia() {
        return KonwerterDatyICzasu.convertTimestampToGoodString(czasZakonczeniePracy.get());
    }

    public String getCzasPracy() {
        return czasPracy.get();
    }

    public StringProperty czasPracyProperty() {
        return czasPracy;
    }

    public void setCzasPracy(String czasPracy) {
        this.czasPracy.set(czasPracy);
    }

    public int getStanLicznikaWyjazd() {
        return stanLicznikaWyjazd.get();
    }

    public IntegerProperty stanLicznikaWyjazdProperty() {
        return stanLicznikaWyjazd;
    }

    public void setStanLicznikaWyjazd(int stanLicznikaWyjazd) {
        this.stanLicznikaWyjazd.set(stanLicznikaWyjazd);
    }

    public int getStanLicznikaPowrot() {
        return stanLicznikaPowrot.get();
    }

    public IntegerProperty stanLicznikaPowrotProperty() {
        return stanLicznikaPowrot;
    }

    public void setStanLicznikaPowrot(int stanLicznikaPowrot) {
        this.stanLicznikaPowrot.set(stanLicznikaPowrot);
    }

    public int getLiczbaKilometrow() {
        return liczbaKilometrow.get();
    }

    public IntegerProperty liczbaKilometrowProperty() {
        return liczbaKilometrow;
    }

    public void setLiczbaKilometrow(int liczbaKilometrow) {
        this.liczbaKilometrow.set(liczbaKilometrow);
    }

    public String getAdresZ() {
        return adresZ.get();
    }

    public StringProperty adresZProperty() {
        return adresZ;
    }

    public void setAdresZ(String adresZ) {
        this.adresZ.set(adresZ);
    }

    public String getAdresDo() {
        return adresDo.get();
    }

    public StringProperty adresDoProperty() {
        return adresDo;
    }

    public void setAdresDo(String adresDo) {
        this.adresDo.set(adresDo);
    }

    public String getCel() {
        return cel.get();
    }

    public StringProperty celProperty() {
        return cel;
    }

    public void setCel(String cel) {
        this.cel.set(cel);
    }

    public double getZuzytePaliwoJazda() {
        return zuzytePaliwoJazda.get();
    }

    public DoubleProperty zuzytePaliwoJazdaProperty() {
        return zuzytePaliwoJazda;
    }

    public void setZuzytePaliwoJazda(double zuzytePaliwoJazda) {
        this.zuzytePaliwoJazda.set(zuzytePaliwoJazda);
    }

    public double getZuzytePaliwoPostoj() {
        return zuzytePaliwoPostoj.get();
    }

    public DoubleProperty zuzytePaliwoPostojProperty() {
        return zuzytePaliwoPostoj;
    }

    public void setZuzytePaliwoPostoj(double zuzytePaliwoPostoj) {
        this.zuzytePaliwoPostoj.set(zuzytePaliwoPostoj);
    }

    public double getZuzytePaliwoAutompompa() {
        return zuzytePaliwoAutompompa.get();
    }

    public DoubleProperty zuzytePaliwoAutompompaProperty() {
        return zuzytePaliwoAutompompa;
    }

    public void setZuzytePaliwoAutompompa(double zuzytePaliwoAutompompa) {
        this.zuzytePaliwoAutompompa.set(zuzytePaliwoAutompompa);
    }

    public double getZuzytePaliwoOgrzewanie() {
        return zuzytePaliwoOgrzewanie.get();
    }

    public DoubleProperty zuzytePaliwoOgrzewanieProperty() {
        return zuzytePaliwoOgrzewanie;
    }

    public void setZuzytePaliwoOgrzewanie(double zuzytePaliwoOgrzewanie) {
        this.zuzytePaliwoOgrzewanie.set(zuzytePaliwoOgrzewanie);
    }

    public double getZuzytePaliwoInne() {
        return zuzytePaliwoInne.get();
    }

    public DoubleProperty zuzytePaliwoInneProperty() {
        return zuzytePaliwoInne;
    }

    public void setZuzytePaliwoInne(double zuzytePaliwoInne) {
        this.zuzytePaliwoInne.set(zuzytePaliwoInne);
    }

    public double getZuzytePaliwoSuma() {
        return zuzytePaliwoSuma.get();
    }

    public DoubleProperty zuzytePaliwoSumaProperty() {
        return zuzytePaliwoSuma;
    }

    public void setZuzytePaliwoSuma(double zuzytePaliwoSuma) {
        this.zuzytePaliwoSuma.set(zuzytePaliwoSuma);
    }

    public String getCzasPracyPostoj() {
        return czasPracyPostoj.get();
    }

    public StringProperty czasPracyPostojProperty() {
        return czasPracyPostoj;
    }

    public void setCzasPracyPostoj(String czasPracyPostoj) {
        this.czasPracyPostoj.set(czasPracyPostoj);
    }

    public String getCzasPracyAutopompa() {
        return czasPracyAutopompa.get();
    }

    public StringProperty czasPracyAutopompaProperty() {
        return czasPracyAutopompa;
    }

    public void setCzasPracyAutopompa(String czasPracyAutopompa) {
        this.czasPracyAutopompa.set(czasPracyAutopompa);
    }

    public String getCzasPracyOgrzewanie() {
        return czasPracyOgrzewanie.get();
    }

    public StringProperty czasPracyOgrzewanieProperty() {
        return czasPracyOgrzewanie;
    }

    public void setCzasPracyOgrzewanie(String czasPracyOgrzewanie) {
        this.czasPracyOgrzewanie.set(czasPracyOgrzewanie);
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

    // Doubles single quotes so text values stay inside their SQL literals; null stays null
    private static String escapeSql(String value) {
        // Example: the text a'b becomes a''b, which the database reads back as a'b.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Keeps Jackson from treating this getter as a JSON property named insertQuery, so serialising
     * a card neither builds nor logs a statement.
     */
    @JsonIgnore
    public String getInsertQuery() {
        // The column list and the value list must stay in the same order, with twenty entries
        // each; a new column needs its value at the matching position. Numbers go in bare, text
        // goes between single quotes through escapeSql, and timestamps are quoted as they are.
        String query = "INSERT INTO KARTY_PRACY_POJAZDY(POJAZD_ID, CZAS_ROZPOCZECIE_PRACY, CZAS_ZAKONCZENIE_PRACY, CZAS_PRACY, STAN_LICZNIKA_WYJAZD, STAN_LICZNIKA_POWROT, LICZBA_KILOMETROW, ADRES_Z, ADRES_DO, CEL, ZUZYTE_PALIWO_JAZDA, ZUZYTE_PALIWO_POSTOJ, ZUZYTE_PALIWO_AUTOPOMPA, ZUZYTE_PALIWO_OGRZEWANIE, ZUZYTE_PALIWO_INNE, ZUZYTE_PALIWO_SUMA, CZAS_PRACY_POSTOJ, CZAS_PRACY_AUTOPOMPA, CZAS_PRACY_OGRZEWANIE, OPIS) VALUES(" +
                identyfikatorPojazdu.get() + ", '" +
                czasRozpoczeciePracy.get() + "', '" +
                czasZakonczeniePracy.get() + "', '" +
                escapeSql(czasPracy.get()) + "', " +
                stanLicznikaWyjazd.get() + ", " +
                stanLicznikaPowrot.get() + ", " +
                liczbaKilometrow.get() + ", '" +
                escapeSql(adresZ.get()) + "', '" +
                escapeSql(adresDo.get()) + "', '" +
                escapeSql(cel.get()) + "', " +
                zuzytePaliwoJazda.get() + ", " +
                zuzytePaliwoPostoj.get() + ", " +
                zuzytePaliwoAutompompa.get() + ", " +
                zuzytePaliwoOgrzewanie.get() + ", " +
                zuzytePaliwoInne.get() + ", " +
                zuzytePaliwoSuma.get() + ", '" +
                escapeSql(czasPracyPostoj.get()) + "', '" +
                escapeSql(czasPracyAutopompa.get()) + "', '" +
                escapeSql(czasPracyOgrzewanie.get()) + "', '" +
                escapeSql(opis.get()) + "')";


        // Logs the full statement, including every free-text field, at debug level before
        // returning it.
        log.debug(query);
        return query;
    }

    /**
     * Same reason as on getInsertQuery: Jackson skips this getter, so serialisation does not emit
     * an updateQuery property.
     */
    @JsonIgnore
    public String getUpdateQuery() {
        // Sets the same twenty columns, in the same order and with the same quoting, as
        // getInsertQuery, then limits the change to one row by WIERSZ_ID. If identyfikator was
        // never set, the clause reads WIERSZ_ID=0. Unlike the insert, this text is not logged.
        String query = "update KARTY_PRACY_POJAZDY set POJAZD_ID=" +
                identyfikatorPojazdu.get() + ", CZAS_ROZPOCZECIE_PRACY='" +
                czasRozpoczeciePracy.get() + "', CZAS_ZAKONCZENIE_PRACY='" +
                czasZakonczeniePracy.get() + "', CZAS_PRACY='" +
                escapeSql(czasPracy.get()) + "', STAN_LICZNIKA_WYJAZD=" +
                stanLicznikaWyjazd.get() + ", STAN_LICZNIKA_POWROT=" +
                stanLicznikaPowrot.get() + ", LICZBA_KILOMETROW=" +
                liczbaKilometrow.get() + ", ADRES_Z='" +
                escapeSql(adresZ.get()) + "', ADRES_DO='" +
                escapeSql(adresDo.get()) + "', CEL='" +
                escapeSql(cel.get()) + "', ZUZYTE_PALIWO_JAZDA=" +
                zuzytePaliwoJazda.get() + ", ZUZYTE_PALIWO_POSTOJ=" +
                zuzytePaliwoPostoj.get() + ", ZUZYTE_PALIWO_AUTOPOMPA=" +
                zuzytePaliwoAutompompa.get() + ", ZUZYTE_PALIWO_OGRZEWANIE=" +
                zuzytePaliwoOgrzewanie.get() + ", ZUZYTE_PALIWO_INNE=" +
                zuzytePaliwoInne.get() + ", ZUZYTE_PALIWO_SUMA=" +
                zuzytePaliwoSuma.get() + ", CZAS_PRACY_POSTOJ='" +
                escapeSql(czasPracyPostoj.get()) + "', CZAS_PRACY_AUTOPOMPA='" +
                escapeSql(czasPracyAutopompa.get()) + "', CZAS_PRACY_OGRZEWANIE='" +
                escapeSql(czasPracyOgrzewanie.get()) + "', OPIS='" +
                escapeSql(opis.get()) + "' WHERE WIERSZ_ID=" +
                identyfikator.get() + "";
        return query;
    }

    @JsonIgnore
    public String getDeleteQuery() {
        // Needs only identyfikator: for 42 the result is DELETE FROM KARTY_PRACY_POJAZDY WHERE
        // WIERSZ_ID=42.
        String query = "DELETE FROM KARTY_PRACY_POJAZDY WHERE WIERSZ_ID=" +
                identyfikator.get() + "";
        return query;
    }

    @Override
    public String toString() {
        // Printed under the label PracaPojazdu, with each field shown through its property
        // object's own toString, which wraps the value rather than printing it bare. nazwaPojazdu
        // and the three per-activity duration strings are not listed.
        return "PracaPojazdu{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorPojazdu=" + identyfikatorPojazdu +
                ", czasRozpoczeciePracy=" + czasRozpoczeciePracy +
                ", czasZakonczeniePracy=" + czasZakonczeniePracy +
                ", czasPracy=" + czasPracy +
                ", stanLicznikaWyjazd=" + stanLicznikaWyjazd +
                ", stanLicznikaPowrot=" + stanLicznikaPowrot +
                ", liczbaKilometrow=" + liczbaKilometrow +
                ", adresZ=" + adresZ +
                ", adresDo=" + adresDo +
                ", cel=" + cel +
                ", zuzytePaliwoJazda=" + zuzytePaliwoJazda +
                ", zuzytePaliwoPostoj=" + zuzytePaliwoPostoj +
                ", zuzytePaliwoAutompompa=" + zuzytePaliwoAutompompa +
                ", zuzytePaliwoOgrzewanie=" + zuzytePaliwoOgrzewanie +
                ", zuzytePaliwoInne=" + zuzytePaliwoInne +
                ", zuzytePaliwoSuma=" + zuzytePaliwoSuma +
                ", opis=" + opis +
                '}';
    }

}
