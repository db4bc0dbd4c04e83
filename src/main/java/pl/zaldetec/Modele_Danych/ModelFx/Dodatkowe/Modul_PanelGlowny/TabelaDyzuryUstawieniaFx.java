/*
 * Holds JavaFX observable settings for the columns of a table: for each of eight columns, a
 * boolean flag saying whether the column is shown and a string for its header text. The bean-style
 * getters and setters read and write plain values. The ...Property accessors hand out the live
 * property objects, so view code can bind to them or attach listeners. pobierzUstawioneKolumny
 * parses a dash-separated pattern and writes the show flags of six of the columns in a fixed
 * order. The identifier and archive show flags, and every header string, change only through their
 * own setters.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_PanelGlowny;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class TabelaDyzuryUstawieniaFx {

    /**
     * Each column is a pair of final properties: a ...Pokaz flag that is false until set, and a
     * ...Nazwa string that is null until set. Because the fields are final, the objects returned
     * by the Property accessors stay the same for the life of the instance, so a binding made once
     * keeps tracking every later set call.
     */
    private final BooleanProperty kolumnaIdentyfikatorPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaIdentyfikatorNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaNumerPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaNumerNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaRodzajPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaRodzajNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaCzasRozpoczeciaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaCzasRozpoczeciaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaCzasZakonczeniaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaCzasZakonczeniaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaCzasTrwaniaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaCzasTrwaniaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaOpisPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaOpisNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaArchiwumPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaArchiwumNazwa = new SimpleStringProperty();

    public boolean isKolumnaIdentyfikatorPokaz() {
        return kolumnaIdentyfikatorPokaz.get();
    }

    public BooleanProperty kolumnaIdentyfikatorPokazProperty() {
        return kolumnaIdentyfikatorPokaz;
    }

    public void setKolumnaIdentyfikatorPokaz(boolean kolumnaIdentyfikatorPokaz) {
        this.kolumnaIdentyfikatorPokaz.set(kolumnaIdentyfikatorPokaz);
    }

    public String getKolumnaIdentyfikatorNazwa() {
        return kolumnaIdentyfikatorNazwa.get();
    }

    public StringProperty kolumnaIdentyfikatorNazwaProperty() {
        return kolumnaIdentyfikatorNazwa;
    }

    public void setKolumnaIdentyfikatorNazwa(String kolumnaIdentyfikatorNazwa) {
        this.kolumnaIdentyfikatorNazwa.set(kolumnaIdentyfikatorNazwa);
    }

    public boolean isKolumnaNumerPokaz() {
        return kolumnaNumerPokaz.get();
    }

    /**
     * Returns the property itself rather than its value. A caller that binds to it or adds a
     * listener sees later changes, whether they come from setKolumnaNumerPokaz or from the first
     * token of a pattern passed to pobierzUstawioneKolumny. The other ...Property accessors work
     * the same way.
     */
    public BooleanProperty kolumnaNumerPokazProperty() {
        return kolumnaNumerPokaz;
    }

    public void setKolumnaNumerPokaz(boolean kolumnaNumerPokaz) {
        this.kolumnaNumerPokaz.set(kolumnaNumerPokaz);
    }

    public String getKolumnaNumerNazwa() {
        return kolumnaNumerNazwa.get();
    }

    public StringProperty kolumnaNumerNazwaProperty() {
        return kolumnaNumerNazwa;
    }

    public void setKolumnaNumerNazwa(String kolumnaNumerNazwa) {
        this.kolumnaNumerNazwa.set(kolumnaNumerNazwa);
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

    public boolean isKolumnaOpisPokaz() {
        return kolumnaOpisPokaz.get();
    }

    public BooleanProperty kolumnaOpisPokazProperty() {
        return kolumnaOpisPokaz;
    }

    public void setKolumnaOpisPokaz(boolean kolumnaOpisPokaz) {
        this.kolumnaOpisPokaz.set(kolumnaOpisPokaz);
    }

    public String getKolumnaOpisNazwa() {
        return kolumnaOpisNazwa.get();
    }

    public StringProperty kolumnaOpisNazwaProperty() {
        return kolumnaOpisNazwa;
    }

    public void setKolumnaOpisNazwa(String kolumnaOpisNazwa) {
        this.kolumnaOpisNazwa.set(kolumnaOpisNazwa);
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
     * Funkcja pobierająca ustawienia zaznaczonych kolumn w tabeli.
     *
     * @param schemat schemat zaznaczonych kolumn; 0 - niezaznaczona, 1 - zaznaczona.
     */
    public void pobierzUstawioneKolumny(String schemat) {
        // The list order decides which pattern token drives which flag: token 0 sets Numer, 1
        // Rodzaj, 2 CzasRozpoczecia, 3 CzasZakonczenia, 4 CzasTrwania and 5 Opis. The list holds
        // the field objects themselves, so setting an element sets the field. Inserting or
        // reordering entries changes the meaning of every stored pattern from that position on.
        ObservableList<BooleanProperty> kolumny = FXCollections.observableArrayList();
        kolumny.add(kolumnaNumerPokaz);
        kolumny.add(kolumnaRodzajPokaz);
        kolumny.add(kolumnaCzasRozpoczeciaPokaz);
        kolumny.add(kolumnaCzasZakonczeniaPokaz);
        kolumny.add(kolumnaCzasTrwaniaPokaz);
        kolumny.add(kolumnaOpisPokaz);

        // String.split drops trailing empty strings but keeps empty ones in the middle, so "1-0-"
        // gives two tokens while "1--0" gives three, the middle one empty. A null schemat throws
        // NullPointerException here.
        String[] zaznaczoneKolumny = schemat.split("-");

        // *** Blok uzupełniania danych dla nie poprawnego schematu ***
        if (zaznaczoneKolumny.length < kolumny.size()) {
            // Only a shortfall is padded. A pattern with six or more tokens is used as it is, and
            // tokens after the sixth are ignored.
            int roznica = kolumny.size() - zaznaczoneKolumny.length;
            // Without this step, "1-0" would become "1-01-1-1-1-". The second token would merge
            // into "01", only five tokens would result, and the loop below would index past the
            // end of the array.
            if (!schemat.endsWith("-")) {
                schemat += "-";
            }
            for (int i = 0; i < roznica; i++) {
                // Missing columns default to shown. A "-" is appended first when missing, so the
                // added "1-" text forms separate tokens. Example: "0-1-0-" gives 3 tokens, and
                // padding makes "0-1-0-1-1-1-".
                schemat += "1-";
            }
            // After padding there are always at least six tokens. An empty schemat splits into one
            // empty token and is padded to "-1-1-1-1-1-". Its leading empty token hides Numer, and
            // the other five columns are shown.
            zaznaczoneKolumny = schemat.split("-");
        }

        // All six flags are written on every call, so the pattern fully replaces their previous
        // state. Listeners fire only for flags whose value actually changes, and set throws if a
        // flag is currently bound.
        for (int i = 0; i < kolumny.size(); i++) {
            // Only the exact token "1" shows a column; "0", an empty token, "true" or " 1" all
            // hide it. Example: "1-x-1-0-1-1" shows Numer, CzasRozpoczecia, CzasTrwania and Opis,
            // and hides Rodzaj and CzasZakonczenia.
            if ("1".equals(zaznaczoneKolumny[i])) {
                kolumny.get(i).set(true);
            } else {
                kolumny.get(i).set(false);
            }
        }
    }

}
