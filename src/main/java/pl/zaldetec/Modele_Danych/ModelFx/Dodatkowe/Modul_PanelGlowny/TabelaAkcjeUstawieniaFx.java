/*
 * Holds the display settings for a table of nineteen columns. Each column has an observable show
 * flag and an observable caption, and each is exposed through a plain getter and setter and
 * through a property accessor that returns the same live object, so bindings and direct calls
 * always see one value. pobierzUstawioneKolumny turns a dash-separated schema string into
 * seventeen of the show flags, in a fixed order. It leaves kolumnaIdentyfikatorPokaz and
 * kolumnaArchiwumPokaz alone, and any column the schema does not cover is shown. The captions are
 * never touched by that method and change only through their setters or properties.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_PanelGlowny;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/**
 * All property fields are final and created once per instance, so a binding made through any
 * ...Property() accessor keeps tracking every later setter call and every decode for the life of
 * the object.
 */
public class TabelaAkcjeUstawieniaFx {

    /**
     * The identifier column's flag is not in the list that pobierzUstawioneKolumny rewrites, so
     * decoding a schema never changes it; only its setter or a binding to its property does.
     */
    private final BooleanProperty kolumnaIdentyfikatorPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaIdentyfikatorNazwa = new SimpleStringProperty();

    /**
     * From here through kolumnaWlascicielObiektuPokaz, the flags are declared in the same order
     * that pobierzUstawioneKolumny adds them. This flag is schema position 0, and each following
     * pair moves one position on, so reordering these declarations alone does not change the
     * decode but reordering the adds does.
     */
    private final BooleanProperty kolumnaNazwaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaNazwaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaRodzajPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaRodzajNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaNumerMeldunkuPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaNumerMeldunkuNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaUwagiPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaUwagiNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaMiejscowośćPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaMiejscowośćNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaUlicaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaUlicaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaNumerPosesjiPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaNumerPosesjiNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaStatystykaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaStatystykaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaCzasAlarmuPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaCzasAlarmuNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaCzasRozpoczeciaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaCzasRozpoczeciaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaCzasZakonczeniaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaCzasZakonczeniaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaCzasTrwaniaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaCzasTrwaniaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaTerenAkcjiPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaTerenAkcjiNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaLiczbaPoszkodowanychPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaLiczbaPoszkodowanychNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaNotatkaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaNotatkaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaObiektPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaObiektNazwa = new SimpleStringProperty();

    /**
     * This flag is schema position 16, the last one the decode covers, so a schema needs seventeen
     * entries to set every decoded column explicitly.
     */
    private final BooleanProperty kolumnaWlascicielObiektuPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaWlascicielObiektuNazwa = new SimpleStringProperty();

    /**
     * Like the identifier flag, the archive flag sits outside the decoded list and keeps whatever
     * value it had before pobierzUstawioneKolumny runs.
     */
    private final BooleanProperty kolumnaArchiwumPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaArchiwumNazwa = new SimpleStringProperty();

    /**
     * Nothing is initialised here, so every show flag starts false and every caption starts null
     * until a setter, a binding or pobierzUstawioneKolumny changes it.
     */
    public TabelaAkcjeUstawieniaFx() {
    }

    public boolean isKolumnaIdentyfikatorPokaz() {
        return kolumnaIdentyfikatorPokaz.get();
    }

    /**
     * Returns the field itself rather than a copy, so a control bound here sees later calls to
     * setKolumnaIdentyfikatorPokaz and pobierzUstawioneKolumny does not reach this flag at all.
     */
    public BooleanProperty kolumnaIdentyfikatorPokazProperty() {
        return kolumnaIdentyfikatorPokaz;
    }

    /**
     * JavaFX property set notifies listeners only when the value actually changes, and throws if
     * the property has been bound one-way, so this setter fails while a control drives the flag
     * through a binding.
     */
    public void setKolumnaIdentyfikatorPokaz(boolean kolumnaIdentyfikatorPokaz) {
        this.kolumnaIdentyfikatorPokaz.set(kolumnaIdentyfikatorPokaz);
    }

    /**
     * Returns null until a caption has been set, because the backing property starts empty.
     */
    public String getKolumnaIdentyfikatorNazwa() {
        return kolumnaIdentyfikatorNazwa.get();
    }

    public StringProperty kolumnaIdentyfikatorNazwaProperty() {
        return kolumnaIdentyfikatorNazwa;
    }

    public void setKolumnaIdentyfikatorNazwa(String kolumnaIdentyfikatorNazwa) {
        this.kolumnaIdentyfikatorNazwa.set(kolumnaIdentyfikatorNazwa);
    }

    /**
     * The value returned here is the one pobierzUstawioneKolumny wrote for schema position 0,
     * unless a setter or binding changed it afterwards.
     */
    public boolean isKolumnaNazwaPokaz() {
        return kolumnaNazwaPokaz.get();
    }

    /**
     * Binding to this property lets a view react when a new schema is decoded, since the decode
     * writes through the same object.
     */
    public BooleanProperty kolumnaNazwaPokazProperty() {
        return kolumnaNazwaPokaz;
    }

    public void setKolumnaNazwaPokaz(boolean kolumnaNazwaPokaz) {
        this.kolumnaNazwaPokaz.set(kolumnaNazwaPokaz);
    }

    public String getKolumnaNazwaNazwa() {
        return kolumnaNazwaNazwa.get();
    }

    public StringProperty kolumnaNazwaNazwaProperty() {
        return kolumnaNazwaNazwa;
    }

    public void setKolumnaNazwaNazwa(String kolumnaNazwaNazwa) {
        this.kolumnaNazwaNazwa.set(kolumnaNazwaNazwa);
    }

    public boolean isKolumnaRodzajPokaz() {
        return kolumnaRodzajPokaz.get();
    }

    public BooleanProperty kolumnaRodzajPokazProperty() {
        return kolumnaRodzajPokaz;
    }

    public void setKolumnaRodzajPokaz(boolean kolumnaRodzajPokaz) {
        this.kolumnaRodzajPokaz.set(kolumnaRodzajPokaz);
    }

    public String getKolumnaRodzajNazwa() {
        return kolumnaRodzajNazwa.get();
    }

    public StringProperty kolumnaRodzajNazwaProperty() {
        return kolumnaRodzajNazwa;
    }

    public void setKolumnaRodzajNazwa(String kolumnaRodzajNazwa) {
        this.kolumnaRodzajNazwa.set(kolumnaRodzajNazwa);
    }

    public boolean isKolumnaNumerMeldunkuPokaz() {
        return kolumnaNumerMeldunkuPokaz.get();
    }

    public BooleanProperty kolumnaNumerMeldunkuPokazProperty() {
        return kolumnaNumerMeldunkuPokaz;
    }

    public void setKolumnaNumerMeldunkuPokaz(boolean kolumnaNumerMeldunkuPokaz) {
        this.kolumnaNumerMeldunkuPokaz.set(kolumnaNumerMeldunkuPokaz);
    }

    public String getKolumnaNumerMeldunkuNazwa() {
        return kolumnaNumerMeldunkuNazwa.get();
    }

    public StringProperty kolumnaNumerMeldunkuNazwaProperty() {
        return kolumnaNumerMeldunkuNazwa;
    }

    public void setKolumnaNumerMeldunkuNazwa(String kolumnaNumerMeldunkuNazwa) {
        this.kolumnaNumerMeldunkuNazwa.set(kolumnaNumerMeldunkuNazwa);
    }

    public boolean isKolumnaUwagiPokaz() {
        return kolumnaUwagiPokaz.get();
    }

    public BooleanProperty kolumnaUwagiPokazProperty() {
        return kolumnaUwagiPokaz;
    }

    public void setKolumnaUwagiPokaz(boolean kolumnaUwagiPokaz) {
        this.kolumnaUwagiPokaz.set(kolumnaUwagiPokaz);
    }

    public String getKolumnaUwagiNazwa() {
        return kolumnaUwagiNazwa.get();
    }

    public StringProperty kolumnaUwagiNazwaProperty() {
        return kolumnaUwagiNazwa;
    }

    public void setKolumnaUwagiNazwa(String kolumnaUwagiNazwa) {
        this.kolumnaUwagiNazwa.set(kolumnaUwagiNazwa);
    }

    public boolean isKolumnaMiejscowośćPokaz() {
        return kolumnaMiejscowośćPokaz.get();
    }

    public BooleanProperty kolumnaMiejscowośćPokazProperty() {
        return kolumnaMiejscowośćPokaz;
    }

    public void setKolumnaMiejscowośćPokaz(boolean kolumnaMiejscowośćPokaz) {
        this.kolumnaMiejscowośćPokaz.set(kolumnaMiejscowośćPokaz);
    }

    public String getKolumnaMiejscowośćNazwa() {
        return kolumnaMiejscowośćNazwa.get();
    }

    public StringProperty kolumnaMiejscowośćNazwaProperty() {
        return kolumnaMiejscowośćNazwa;
    }

    public void setKolumnaMiejscowośćNazwa(String kolumnaMiejscowośćNazwa) {
        this.kolumnaMiejscowośćNazwa.set(kolumnaMiejscowośćNazwa);
    }

    public boolean isKolumnaUlicaPokaz() {
        return kolumnaUlicaPokaz.get();
    }

    public BooleanProperty kolumnaUlicaPokazProperty() {
        return kolumnaUlicaPokaz;
    }

    public void setKolumnaUlicaPokaz(boolean kolumnaUlicaPokaz) {
        this.kolumnaUlicaPokaz.set(kolumnaUlicaPokaz);
    }

    public String getKolumnaUlicaNazwa() {
        return kolumnaUlicaNazwa.get();
    }

    public StringProperty kolumnaUlicaNazwaProperty() {
        return kolumnaUlicaNazwa;
    }

    public void setKolumnaUlicaNazwa(String kolumnaUlicaNazwa) {
        this.kolumnaUlicaNazwa.set(kolumnaUlicaNazwa);
    }

    public boolean isKolumnaNumerPosesjiPokaz() {
        return kolumnaNumerPosesjiPokaz.get();
    }

    public BooleanProperty kolumnaNumerPosesjiPokazProperty() {
        return kolumnaNumerPosesjiPokaz;
    }

    public void setKolumnaNumerPosesjiPokaz(boolean kolumnaNumerPosesjiPokaz) {
        this.kolumnaNumerPosesjiPokaz.set(kolumnaNumerPosesjiPokaz);
    }

    public String getKolumnaNumerPosesjiNazwa() {
        return kolumnaNumerPosesjiNazwa.get();
    }

    public StringProperty kolumnaNumerPosesjiNazwaProperty() {
        return kolumnaNumerPosesjiNazwa;
    }

    public void setKolumnaNumerPosesjiNazwa(String kolumnaNumerPosesjiNazwa) {
        this.kolumnaNumerPosesjiNazwa.set(kolumnaNumerPosesjiNazwa);
    }

    public boolean isKolumnaStatystykaPokaz() {
        return kolumnaStatystykaPokaz.get();
    }

    public BooleanProperty kolumnaStatystykaPokazProperty() {
        return kolumnaStatystykaPokaz;
    }

    public void setKolumnaStatystykaPokaz(boolean kolumnaStatystykaPokaz) {
        this.kolumnaStatystykaPokaz.set(kolumnaStatystykaPokaz);
    }

    public String getKolumnaStatystykaNazwa() {
        return kolumnaStatystykaNazwa.get();
    }

    public StringProperty kolumnaStatystykaNazwaProperty() {
        return kolumnaStatystykaNazwa;
    }

    public void setKolumnaStatystykaNazwa(String kolumnaStatystykaNazwa) {
        this.kolumnaStatystykaNazwa.set(kolumnaStatystykaNazwa);
    }

    public boolean isKolumnaCzasAlarmuPokaz() {
        return kolumnaCzasAlarmuPokaz.get();
    }

    public BooleanProperty kolumnaCzasAlarmuPokazProperty() {
        return kolumnaCzasAlarmuPokaz;
    }

    public void setKolumnaCzasAlarmuPokaz(boolean kolumnaCzasAlarmuPokaz) {
        this.kolumnaCzasAlarmuPokaz.set(kolumnaCzasAlarmuPokaz);
    }

    public String getKolumnaCzasAlarmuNazwa() {
        return kolumnaCzasAlarmuNazwa.get();
    }

    public StringProperty kolumnaCzasAlarmuNazwaProperty() {
        return kolumnaCzasAlarmuNazwa;
    }

    public void setKolumnaCzasAlarmuNazwa(String kolumnaCzasAlarmuNazwa) {
        this.kolumnaCzasAlarmuNazwa.set(kolumnaCzasAlarmuNazwa);
    }

    public boolean isKolumnaCzasRozpoczeciaPokaz() {
        return kolumnaCzasRozpoczeciaPokaz.get();
    }

    public BooleanProperty kolumnaCzasRozpoczeciaPokazProperty() {
        return kolumnaCzasRozpoczeciaPokaz;
    }

    public void setKolumnaCzasRozpoczeciaPokaz(boolean kolumnaCzasRozpoczeciaPokaz) {
        this.kolumnaCzasRozpoczeciaPokaz.set(kolumnaCzasRozpoczeciaPokaz);
    }

    public String getKolumnaCzasRozpoczeciaNazwa() {
        return kolumnaCzasRozpoczeciaNazwa.get();
    }

    public StringProperty kolumnaCzasRozpoczeciaNazwaProperty() {
        return kolumnaCzasRozpoczeciaNazwa;
    }

    public void setKolumnaCzasRozpoczeciaNazwa(String kolumnaCzasRozpoczeciaNazwa) {
        this.kolumnaCzasRozpoczeciaNazwa.set(kolumnaCzasRozpoczeciaNazwa);
    }

    public boolean isKolumnaCzasZakonczeniaPokaz() {
        return kolumnaCzasZakonczeniaPokaz.get();
    }

    public BooleanProperty kolumnaCzasZakonczeniaPokazProperty() {
        return kolumnaCzasZakonczeniaPokaz;
    }

    public void setKolumnaCzasZakonczeniaPokaz(boolean kolumnaCzasZakonczeniaPokaz) {
        this.kolumnaCzasZakonczeniaPokaz.set(kolumnaCzasZakonczeniaPokaz);
    }

    public String getKolumnaCzasZakonczeniaNazwa() {
        return kolumnaCzasZakonczeniaNazwa.get();
    }

    public StringProperty kolumnaCzasZakonczeniaNazwaProperty() {
        return kolumnaCzasZakonczeniaNazwa;
    }

    public void setKolumnaCzasZakonczeniaNazwa(String kolumnaCzasZakonczeniaNazwa) {
        this.kolumnaCzasZakonczeniaNazwa.set(kolumnaCzasZakonczeniaNazwa);
    }

    public boolean isKolumnaCzasTrwaniaPokaz() {
        return kolumnaCzasTrwaniaPokaz.get();
    }

    public BooleanProperty kolumnaCzasTrwaniaPokazProperty() {
        return kolumnaCzasTrwaniaPokaz;
    }

    public void setKolumnaCzasTrwaniaPokaz(boolean kolumnaCzasTrwaniaPokaz) {
        this.kolumnaCzasTrwaniaPokaz.set(kolumnaCzasTrwaniaPokaz);
    }

    public String getKolumnaCzasTrwaniaNazwa() {
        return kolumnaCzasTrwaniaNazwa.get();
    }

    public StringProperty kolumnaCzasTrwaniaNazwaProperty() {
        return kolumnaCzasTrwaniaNazwa;
    }

    public void setKolumnaCzasTrwaniaNazwa(String kolumnaCzasTrwaniaNazwa) {
        this.kolumnaCzasTrwaniaNazwa.set(kolumnaCzasTrwaniaNazwa);
    }

    public boolean isKolumnaTerenAkcjiPokaz() {
        return kolumnaTerenAkcjiPokaz.get();
    }

    public BooleanProperty kolumnaTerenAkcjiPokazProperty() {
        return kolumnaTerenAkcjiPokaz;
    }

    public void setKolumnaTerenAkcjiPokaz(boolean kolumnaTerenAkcjiPokaz) {
        this.kolumnaTerenAkcjiPokaz.set(kolumnaTerenAkcjiPokaz);
    }

    public String getKolumnaTerenAkcjiNazwa() {
        return kolumnaTerenAkcjiNazwa.get();
    }

    public StringProperty kolumnaTerenAkcjiNazwaProperty() {
        return kolumnaTerenAkcjiNazwa;
    }

    public void setKolumnaTerenAkcjiNazwa(String kolumnaTerenAkcjiNazwa) {
        this.kolumnaTerenAkcjiNazwa.set(kolumnaTerenAkcjiNazwa);
    }

    public boolean isKolumnaLiczbaPoszkodowanychPokaz() {
        return kolumnaLiczbaPoszkodowanychPokaz.get();
    }

    public BooleanProperty kolumnaLiczbaPoszkodowanychPokazProperty() {
        return kolumnaLiczbaPoszkodowanychPokaz;
    }

    public void setKolumnaLiczbaPoszkodowanychPokaz(boolean kolumnaLiczbaPoszkodowanychPokaz) {
        this.kolumnaLiczbaPoszkodowanychPokaz.set(kolumnaLiczbaPoszkodowanychPokaz);
    }

    public String getKolumnaLiczbaPoszkodowanychNazwa() {
        return kolumnaLiczbaPoszkodowanychNazwa.get();
    }

    public StringProperty kolumnaLiczbaPoszkodowanychNazwaProperty() {
        return kolumnaLiczbaPoszkodowanychNazwa;
    }

    public void setKolumnaLiczbaPoszkodowanychNazwa(String kolumnaLiczbaPoszkodowanychNazwa) {
        this.kolumnaLiczbaPoszkodowanychNazwa.set(kolumnaLiczbaPoszkodowanychNazwa);
    }

    public boolean isKolumnaNotatkaPokaz() {
        return kolumnaNotatkaPokaz.get();
    }

    public BooleanProperty kolumnaNotatkaPokazProperty() {
        return kolumnaNotatkaPokaz;
    }

    public void setKolumnaNotatkaPokaz(boolean kolumnaNotatkaPokaz) {
        this.kolumnaNotatkaPokaz.set(kolumnaNotatkaPokaz);
    }

    public String getKolumnaNotatkaNazwa() {
        return kolumnaNotatkaNazwa.get();
    }

    public StringProperty kolumnaNotatkaNazwaProperty() {
        return kolumnaNotatkaNazwa;
    }

    public void setKolumnaNotatkaNazwa(String kolumnaNotatkaNazwa) {
        this.kolumnaNotatkaNazwa.set(kolumnaNotatkaNazwa);
    }

    public boolean isKolumnaObiektPokaz() {
        return kolumnaObiektPokaz.get();
    }

    public BooleanProperty kolumnaObiektPokazProperty() {
        return kolumnaObiektPokaz;
    }

    public void setKolumnaObiektPokaz(boolean kolumnaObiektPokaz) {
        this.kolumnaObiektPokaz.set(kolumnaObiektPokaz);
    }

    public String getKolumnaObiektNazwa() {
        return kolumnaObiektNazwa.get();
    }

    public StringProperty kolumnaObiektNazwaProperty() {
        return kolumnaObiektNazwa;
    }

    public void setKolumnaObiektNazwa(String kolumnaObiektNazwa) {
        this.kolumnaObiektNazwa.set(kolumnaObiektNazwa);
    }

    public boolean isKolumnaWlascicielObiektuPokaz() {
        return kolumnaWlascicielObiektuPokaz.get();
    }

    public BooleanProperty kolumnaWlascicielObiektuPokazProperty() {
        return kolumnaWlascicielObiektuPokaz;
    }

    public void setKolumnaWlascicielObiektuPokaz(boolean kolumnaWlascicielObiektuPokaz) {
        this.kolumnaWlascicielObiektuPokaz.set(kolumnaWlascicielObiektuPokaz);
    }

    public String getKolumnaWlascicielObiektuNazwa() {
        return kolumnaWlascicielObiektuNazwa.get();
    }

    public StringProperty kolumnaWlascicielObiektuNazwaProperty() {
        return kolumnaWlascicielObiektuNazwa;
    }

    public void setKolumnaWlascicielObiektuNazwa(String kolumnaWlascicielObiektuNazwa) {
        this.kolumnaWlascicielObiektuNazwa.set(kolumnaWlascicielObiektuNazwa);
    }

    public boolean isKolumnaArchiwumPokaz() {
        return kolumnaArchiwumPokaz.get();
    }

    public BooleanProperty kolumnaArchiwumPokazProperty() {
        return kolumnaArchiwumPokaz;
    }

    public void setKolumnaArchiwumPokaz(boolean kolumnaArchiwumPokaz) {
        this.kolumnaArchiwumPokaz.set(kolumnaArchiwumPokaz);
    }

    public String getKolumnaArchiwumNazwa() {
        return kolumnaArchiwumNazwa.get();
    }

    public StringProperty kolumnaArchiwumNazwaProperty() {
        return kolumnaArchiwumNazwa;
    }

    public void setKolumnaArchiwumNazwa(String kolumnaArchiwumNazwa) {
        this.kolumnaArchiwumNazwa.set(kolumnaArchiwumNazwa);
    }

    /**
     * Decodes schema into the seventeen show flags from kolumnaNazwaPokaz to
     * kolumnaWlascicielObiektuPokaz: entry i turns flag i on when it is exactly "1" and off
     * otherwise, and entries beyond the end of schema count as on. Extra entries past seventeen
     * are ignored. schema must not be null, since split is called on it directly. Each flag's
     * listeners fire only if its value changes.
     */
    public void pobierzUstawioneKolumny(String schemat) {
        // The order of the adds below is the mapping from schema position to column; inserting or
        // moving an add shifts the meaning of every later position in stored schemas.
        ObservableList<BooleanProperty> kolumny = FXCollections.observableArrayList();
        // Position 0 belongs to the name column, not the identifier column, which is left out of
        // this list.
        kolumny.add(kolumnaNazwaPokaz);
        kolumny.add(kolumnaRodzajPokaz);
        kolumny.add(kolumnaNumerMeldunkuPokaz);
        kolumny.add(kolumnaUwagiPokaz);
        kolumny.add(kolumnaMiejscowośćPokaz);
        kolumny.add(kolumnaUlicaPokaz);
        kolumny.add(kolumnaNumerPosesjiPokaz);
        kolumny.add(kolumnaStatystykaPokaz);
        kolumny.add(kolumnaCzasAlarmuPokaz);
        kolumny.add(kolumnaCzasRozpoczeciaPokaz);
        kolumny.add(kolumnaCzasZakonczeniaPokaz);
        kolumny.add(kolumnaCzasTrwaniaPokaz);
        kolumny.add(kolumnaTerenAkcjiPokaz);
        kolumny.add(kolumnaLiczbaPoszkodowanychPokaz);
        kolumny.add(kolumnaNotatkaPokaz);
        kolumny.add(kolumnaObiektPokaz);
        kolumny.add(kolumnaWlascicielObiektuPokaz);
        // String.split drops trailing empty strings, so "1-0-" gives two entries and a schema with
        // one entry per column may or may not end with a dash. An empty schema gives one empty
        // entry, and a leading dash or a doubled dash yields an empty entry in that position,
        // which decodes as off.
        String[] zaznaczoneKolumny = schemat.split("-");
        // Padding runs only when the schema is shorter than the column list; a schema of seventeen
        // or more entries is decoded as it stands.
        if (zaznaczoneKolumny.length < kolumny.size()) {
            // Number of missing entries, for example 17 - 3 = 14 for the schema "1-0-1".
            int roznica = kolumny.size() - zaznaczoneKolumny.length;
            // Without the separator, "1-0-1" would become "1-0-11-1-...", merging the first pad
            // onto the last real entry and turning it into "11", which decodes as off. An empty
            // schema gets no separator, so no empty entry is placed before the pads.
            if (!schemat.isEmpty() && !schemat.endsWith("-")) {
                schemat = schemat + "-";
            }
            // For "1-0-1" this appends fourteen "1-" to "1-0-1-", giving seventeen entries after
            // the re-split. For an empty schema the shortfall is 16, counting the single empty
            // entry, so only sixteen pads are added.
            for (int i = 0; i < roznica; i++) {
                schemat = schemat + "1-";
            }
            // The trailing dash left by the last pad is dropped again by split, so the padded
            // count equals the pads plus the original non-empty entries. For the empty schema this
            // is 16, one short of the list, and the index check in the loop covers that last
            // column.
            zaznaczoneKolumny = schemat.split("-");
        }
        // Every flag in the list is written on each call, so a decode fully replaces earlier
        // values for these seventeen columns, whatever the setters did before.
        for (int i = 0; i < kolumny.size(); i++) {
            // columns missing from the schema are shown by default
            if (i >= zaznaczoneKolumny.length || "1".equals(zaznaczoneKolumny[i])) {
                // Only the exact string "1" counts as shown; " 1", "true" or "01" do not match,
                // since equals compares the whole entry without trimming.
                kolumny.get(i).set(true);
            } else {
                // Any other entry, including "0" and an empty entry from a doubled dash, hides the
                // column. Like the setters, this set throws if the flag is bound one-way to
                // another property.
                kolumny.get(i).set(false);
            }
        }
    }
}
