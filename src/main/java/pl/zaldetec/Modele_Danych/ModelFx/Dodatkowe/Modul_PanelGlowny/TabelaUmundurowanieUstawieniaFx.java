/*
 * Holds, for each column of the uniform table, a show/hide flag and a display label as JavaFX
 * properties, so views can bind to them and follow later changes. Every column gets the same three
 * accessors over a final property: a plain getter, a property accessor and a setter. The flags
 * start as false and the labels as null until something sets them. pobierzUstawioneKolumny decodes
 * a dash-separated string into nine of the eleven show flags by position. It leaves the identifier
 * flag, the archive flag and every label untouched.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_PanelGlowny;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/**
 * Klasa typu POJO przechowująca i pobierająca poszczególne dane o ustawieniach
 * wyświetlanych kolumn z tabeli o umundurowaniu.
 */
public class TabelaUmundurowanieUstawieniaFx {

    private final BooleanProperty kolumnaIdentyfikatorPokaz = new SimpleBooleanProperty();   // czy wyswietlana
    private final StringProperty kolumnaIdentyfikatorNazwa = new SimpleStringProperty();    // nazwa do wyswietlania
    /**
     * Each later column repeats the pair above: a Pokaz flag and a Nazwa label. Both are final, so
     * the property objects handed out by the accessors are never replaced and bindings made to
     * them stay attached.
     */
    private final BooleanProperty kolumnaNazwaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaNazwaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaPrzeznaczeniePokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaPrzeznaczenieNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaRodzajPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaRodzajNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaDataZakupuPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaDataZakupuNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaDataProdukcjiPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaDataProdukcjiNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaStanPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaStanNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaLokalizacjaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaLokalizacjaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaIloscPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaIloscNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaNotatkaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaNotatkaNazwa = new SimpleStringProperty();

    /**
     * The Archiwum pair, like the Identyfikator pair, is absent from the list that
     * pobierzUstawioneKolumny fills, so only its own setters change it.
     */
    private final BooleanProperty kolumnaArchiwumPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaArchiwumNazwa = new SimpleStringProperty();

    public boolean isKolumnaIdentyfikatorPokaz() {
        // Reads the current value, which is false until set because a SimpleBooleanProperty starts
        // as false.
        return kolumnaIdentyfikatorPokaz.get();
    }

    /**
     * Returns the live property itself, not a copy of its value. A binding or listener attached
     * here sees every later set, including one made through the setter below.
     */
    public BooleanProperty kolumnaIdentyfikatorPokazProperty() {
        return kolumnaIdentyfikatorPokaz;
    }

    public void setKolumnaIdentyfikatorPokaz(boolean kolumnaIdentyfikatorPokaz) {
        // Goes through the property's set, so listeners on the property are notified when the
        // value actually changes.
        this.kolumnaIdentyfikatorPokaz.set(kolumnaIdentyfikatorPokaz);
    }

    public String getKolumnaIdentyfikatorNazwa() {
        // Returns null until a label is set, since a SimpleStringProperty starts with a null
        // value.
        return kolumnaIdentyfikatorNazwa.get();
    }

    public StringProperty kolumnaIdentyfikatorNazwaProperty() {
        return kolumnaIdentyfikatorNazwa;
    }

    public void setKolumnaIdentyfikatorNazwa(String kolumnaIdentyfikatorNazwa) {
        this.kolumnaIdentyfikatorNazwa.set(kolumnaIdentyfikatorNazwa);
    }

    public boolean isKolumnaNazwaPokaz() {
        return kolumnaNazwaPokaz.get();
    }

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

    public boolean isKolumnaPrzeznaczeniePokaz() {
        return kolumnaPrzeznaczeniePokaz.get();
    }

    public BooleanProperty kolumnaPrzeznaczeniePokazProperty() {
        return kolumnaPrzeznaczeniePokaz;
    }

    public void setKolumnaPrzeznaczeniePokaz(boolean kolumnaPrzeznaczeniePokaz) {
        this.kolumnaPrzeznaczeniePokaz.set(kolumnaPrzeznaczeniePokaz);
    }

    public String getKolumnaPrzeznaczenieNazwa() {
        return kolumnaPrzeznaczenieNazwa.get();
    }

    public StringProperty kolumnaPrzeznaczenieNazwaProperty() {
        return kolumnaPrzeznaczenieNazwa;
    }

    public void setKolumnaPrzeznaczenieNazwa(String kolumnaPrzeznaczenieNazwa) {
        this.kolumnaPrzeznaczenieNazwa.set(kolumnaPrzeznaczenieNazwa);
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

    public boolean isKolumnaDataZakupuPokaz() {
        return kolumnaDataZakupuPokaz.get();
    }

    public BooleanProperty kolumnaDataZakupuPokazProperty() {
        return kolumnaDataZakupuPokaz;
    }

    public void setKolumnaDataZakupuPokaz(boolean kolumnaDataZakupuPokaz) {
        this.kolumnaDataZakupuPokaz.set(kolumnaDataZakupuPokaz);
    }

    public String getKolumnaDataZakupuNazwa() {
        return kolumnaDataZakupuNazwa.get();
    }

    public StringProperty kolumnaDataZakupuNazwaProperty() {
        return kolumnaDataZakupuNazwa;
    }

    public void setKolumnaDataZakupuNazwa(String kolumnaDataZakupuNazwa) {
        this.kolumnaDataZakupuNazwa.set(kolumnaDataZakupuNazwa);
    }

    public boolean isKolumnaDataProdukcjiPokaz() {
        return kolumnaDataProdukcjiPokaz.get();
    }

    public BooleanProperty kolumnaDataProdukcjiPokazProperty() {
        return kolumnaDataProdukcjiPokaz;
    }

    public void setKolumnaDataProdukcjiPokaz(boolean kolumnaDataProdukcjiPokaz) {
        this.kolumnaDataProdukcjiPokaz.set(kolumnaDataProdukcjiPokaz);
    }

    public String getKolumnaDataProdukcjiNazwa() {
        return kolumnaDataProdukcjiNazwa.get();
    }

    public StringProperty kolumnaDataProdukcjiNazwaProperty() {
        return kolumnaDataProdukcjiNazwa;
    }

    public void setKolumnaDataProdukcjiNazwa(String kolumnaDataProdukcjiNazwa) {
        this.kolumnaDataProdukcjiNazwa.set(kolumnaDataProdukcjiNazwa);
    }

    public boolean isKolumnaStanPokaz() {
        return kolumnaStanPokaz.get();
    }

    public BooleanProperty kolumnaStanPokazProperty() {
        return kolumnaStanPokaz;
    }

    public void setKolumnaStanPokaz(boolean kolumnaStanPokaz) {
        this.kolumnaStanPokaz.set(kolumnaStanPokaz);
    }

    public String getKolumnaStanNazwa() {
        return kolumnaStanNazwa.get();
    }

    public StringProperty kolumnaStanNazwaProperty() {
        return kolumnaStanNazwa;
    }

    public void setKolumnaStanNazwa(String kolumnaStanNazwa) {
        this.kolumnaStanNazwa.set(kolumnaStanNazwa);
    }

    public boolean isKolumnaLokalizacjaPokaz() {
        return kolumnaLokalizacjaPokaz.get();
    }

    public BooleanProperty kolumnaLokalizacjaPokazProperty() {
        return kolumnaLokalizacjaPokaz;
    }

    public void setKolumnaLokalizacjaPokaz(boolean kolumnaLokalizacjaPokaz) {
        this.kolumnaLokalizacjaPokaz.set(kolumnaLokalizacjaPokaz);
    }

    public String getKolumnaLokalizacjaNazwa() {
        return kolumnaLokalizacjaNazwa.get();
    }

    public StringProperty kolumnaLokalizacjaNazwaProperty() {
        return kolumnaLokalizacjaNazwa;
    }

    public void setKolumnaLokalizacjaNazwa(String kolumnaLokalizacjaNazwa) {
        this.kolumnaLokalizacjaNazwa.set(kolumnaLokalizacjaNazwa);
    }

    public boolean isKolumnaIloscPokaz() {
        return kolumnaIloscPokaz.get();
    }

    public BooleanProperty kolumnaIloscPokazProperty() {
        return kolumnaIloscPokaz;
    }

    public void setKolumnaIloscPokaz(boolean kolumnaIloscPokaz) {
        this.kolumnaIloscPokaz.set(kolumnaIloscPokaz);
    }

    public String getKolumnaIloscNazwa() {
        return kolumnaIloscNazwa.get();
    }

    public StringProperty kolumnaIloscNazwaProperty() {
        return kolumnaIloscNazwa;
    }

    public void setKolumnaIloscNazwa(String kolumnaIloscNazwa) {
        this.kolumnaIloscNazwa.set(kolumnaIloscNazwa);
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
     * Metoda rozkodowuje ze Stringa ustawienia kolumn i przypisuje je do danych.
     * Kazda z informacji jest odseparowana znakiem "-", liczba w Stringu odpowiada
     * wartosci true/false zgodnie z kolejnoscia przechowywanych danych.
     */
    public void pobierzUstawioneKolumny(String schemat) {

        // Built fresh on every call. The insertion order below fixes which schema position drives
        // which flag: index 0 is Nazwa, index 8 is Notatka.
        ObservableList<BooleanProperty> kolumny = FXCollections.observableArrayList();

        // lista kolumn w kolejnosci odpowiadajacej schematowi
        kolumny.add(kolumnaNazwaPokaz);
        kolumny.add(kolumnaPrzeznaczeniePokaz);
        kolumny.add(kolumnaRodzajPokaz);
        kolumny.add(kolumnaDataZakupuPokaz);
        kolumny.add(kolumnaDataProdukcjiPokaz);
        kolumny.add(kolumnaStanPokaz);
        kolumny.add(kolumnaLokalizacjaPokaz);
        kolumny.add(kolumnaIloscPokaz);
        // Nine entries in all. The identifier and archive flags are not listed, so the schema
        // cannot change them.
        kolumny.add(kolumnaNotatkaPokaz);

        // podzielenie Stringa schemat
        String[] zaznaczoneKolumny = schemat.split("-");
        // jesli schemat ma mniej wartosci niz kolumn, brakujace sa traktowane jako pokazywane
        if (zaznaczoneKolumny.length < kolumny.size()) {
            // Counts how many positions the schema is short. For example, "1-0-" splits into 2
            // fields against 9 columns, giving 7.
            int roznica = kolumny.size() - zaznaczoneKolumny.length;
            for (int i = 0; i < roznica; i++) {
                // Each "1-" adds one field only when schemat already ends with "-". "1-0-" plus
                // seven "1-" becomes "1-0-1-1-1-1-1-1-1-", which has exactly nine fields. An empty
                // schemat splits into one empty field, so eight "1-" are appended and every flag
                // comes out true.
                schemat = schemat + "1-";
            }
            // String.split drops trailing empty strings, so the final "-" produces no extra empty
            // field. The empty-string example gives eight "1" fields, and the ninth position is
            // covered by the length guard below.
            zaznaczoneKolumny = schemat.split("-");
        }

        // przejscie i przypisanie wartosci true/false
        for (int i = 0; i < kolumny.size(); i++) {
            // The length guard means a field past the end of the array is treated as shown rather
            // than causing an index error. Otherwise a field counts as shown only when it equals
            // "1" exactly. Fields beyond the ninth are never read, and a null schemat fails
            // earlier with a NullPointerException from split.
            if (i >= zaznaczoneKolumny.length || "1".equals(zaznaczoneKolumny[i])) {
                kolumny.get(i).set(true);
            } else {
                // Anything other than exactly "1" hides the column. This covers "0", an empty
                // field from "--", "11" and text with spaces. For example, "0-1" hides Nazwa,
                // shows Przeznaczenie, and after padding shows the rest.
                kolumny.get(i).set(false);
            }
        }
    }
}
