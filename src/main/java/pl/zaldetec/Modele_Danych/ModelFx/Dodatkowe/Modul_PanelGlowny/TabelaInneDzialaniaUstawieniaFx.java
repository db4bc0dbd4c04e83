/*
 * Keeps JavaFX observable settings for the nine columns of a table: each column has a flag for
 * whether it is shown and a string for its header. The plain getters and setters work on values.
 * The ...Property accessors expose the property objects themselves for binding and listeners.
 * pobierzUstawioneKolumny takes a dash-separated pattern and sets the show flags of seven columns,
 * token by token in a fixed order. It does not touch the identifier and archive flags, nor any
 * header string; those change only through their setters.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_PanelGlowny;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class TabelaInneDzialaniaUstawieniaFx {

    /**
     * Every column is a final pair: a ...Pokaz BooleanProperty that starts false and a ...Nazwa
     * StringProperty that starts null. The property objects never change, so anything bound
     * through a Property accessor stays attached for as long as the instance lives.
     */
    private final BooleanProperty kolumnaIdentyfikatorPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaIdentyfikatorNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaNazwaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaNazwaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaRodzajPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaRodzajNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaDataRozpoczeciaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaDataRozpoczeciaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaDataZakonczeniaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaDataZakonczeniaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaCzasTrwaniaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaCzasTrwaniaNazwa = new SimpleStringProperty();

    /**
     * This pair sits sixth in the pattern order, between CzasTrwania and Opis, so the sixth token
     * of a pattern decides whether it is shown.
     */
    private final BooleanProperty kolumnaUwzgledniajWStatystykachPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaUwzgledniajWStatystykachNazwa = new SimpleStringProperty();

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

    public boolean isKolumnaNazwaPokaz() {
        return kolumnaNazwaPokaz.get();
    }

    /**
     * Hands out the live property, not a copy of its value. Bindings and listeners on it react
     * both to setKolumnaNazwaPokaz and to the first token of a pattern given to
     * pobierzUstawioneKolumny. The other ...Property accessors behave alike.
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

    /**
     * Unlike the other flag readers, this one uses the get prefix instead of is, so code calling
     * it by name must use getKolumnaDataRozpoczeciaPokaz. It reads the same property returned by
     * kolumnaDataRozpoczeciaPokazProperty.
     */
    public boolean getKolumnaDataRozpoczeciaPokaz() {
        return kolumnaDataRozpoczeciaPokaz.get();
    }

    public BooleanProperty kolumnaDataRozpoczeciaPokazProperty() {
        return kolumnaDataRozpoczeciaPokaz;
    }

    public void setKolumnaDataRozpoczeciaPokaz(boolean kolumnaDataRozpoczeciaPokaz) {
        this.kolumnaDataRozpoczeciaPokaz.set(kolumnaDataRozpoczeciaPokaz);
    }

    public String getKolumnaDataRozpoczeciaNazwa() {
        return kolumnaDataRozpoczeciaNazwa.get();
    }

    public StringProperty kolumnaDataRozpoczeciaNazwaProperty() {
        return kolumnaDataRozpoczeciaNazwa;
    }

    public void setKolumnaDataRozpoczeciaNazwa(String kolumnaDataRozpoczeciaNazwa) {
        this.kolumnaDataRozpoczeciaNazwa.set(kolumnaDataRozpoczeciaNazwa);
    }

    public boolean isKolumnaDataZakonczeniaPokaz() {
        return kolumnaDataZakonczeniaPokaz.get();
    }

    public BooleanProperty kolumnaDataZakonczeniaPokazProperty() {
        return kolumnaDataZakonczeniaPokaz;
    }

    public void setKolumnaDataZakonczeniaPokaz(boolean kolumnaDataZakonczeniaPokaz) {
        this.kolumnaDataZakonczeniaPokaz.set(kolumnaDataZakonczeniaPokaz);
    }

    public String getKolumnaDataZakonczeniaNazwa() {
        return kolumnaDataZakonczeniaNazwa.get();
    }

    public StringProperty kolumnaDataZakonczeniaNazwaProperty() {
        return kolumnaDataZakonczeniaNazwa;
    }

    public void setKolumnaDataZakonczeniaNazwa(String kolumnaDataZakonczeniaNazwa) {
        this.kolumnaDataZakonczeniaNazwa.set(kolumnaDataZakonczeniaNazwa);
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

    public boolean isKolumnaUwzgledniajWStatystykachPokaz() {
        return kolumnaUwzgledniajWStatystykachPokaz.get();
    }

    public BooleanProperty kolumnaUwzgledniajWStatystykachPokazProperty() {
        return kolumnaUwzgledniajWStatystykachPokaz;
    }

    public void setKolumnaUwzgledniajWStatystykachPokaz(boolean kolumnaUwzgledniajWStatystykachPokaz) {
        this.kolumnaUwzgledniajWStatystykachPokaz.set(kolumnaUwzgledniajWStatystykachPokaz);
    }

    public String getKolumnaUwzgledniajWStatystykachNazwa() {
        return kolumnaUwzgledniajWStatystykachNazwa.get();
    }

    public StringProperty kolumnaUwzgledniajWStatystykachNazwaProperty() {
        return kolumnaUwzgledniajWStatystykachNazwa;
    }

    public void setKolumnaUwzgledniajWStatystykachNazwa(String kolumnaUwzgledniajWStatystykachNazwa) {
        this.kolumnaUwzgledniajWStatystykachNazwa.set(kolumnaUwzgledniajWStatystykachNazwa);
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
        // Token positions map to flags in this order: 0 Nazwa, 1 Rodzaj, 2 DataRozpoczecia, 3
        // DataZakonczenia, 4 CzasTrwania, 5 UwzgledniajWStatystykach, 6 Opis. The list holds the
        // field objects themselves, so setting an element sets the field. Adding or reordering
        // entries changes what every stored pattern means from that position on.
        ObservableList<BooleanProperty> kolumny = FXCollections.observableArrayList();
        kolumny.add(kolumnaNazwaPokaz);
        kolumny.add(kolumnaRodzajPokaz);
        kolumny.add(kolumnaDataRozpoczeciaPokaz);
        kolumny.add(kolumnaDataZakonczeniaPokaz);
        kolumny.add(kolumnaCzasTrwaniaPokaz);
        kolumny.add(kolumnaUwzgledniajWStatystykachPokaz);
        kolumny.add(kolumnaOpisPokaz);

        // split removes trailing empty strings but keeps inner ones: "1-0-1-" gives three tokens,
        // while "1--1" gives three with an empty middle. A null schemat throws
        // NullPointerException here.
        String[] zaznaczoneKolumny = schemat.split("-");

        // *** Blok uzupełniania danych dla nie poprawnego schematu ***
        if (zaznaczoneKolumny.length < kolumny.size()) {
            // Only a pattern shorter than seven tokens is padded. Longer patterns pass unchanged,
            // and tokens after the seventh are ignored. Example: "0-0-0" has three tokens, so
            // roznica is 4.
            int roznica = kolumny.size() - zaznaczoneKolumny.length;
            // The trailing dash keeps the last real token separate. Without it, "0-0-0" would pad
            // to "0-0-01-1-1-1-", which has only six tokens, and the loop below would run past the
            // array's end. With it, the result is "0-0-0-1-1-1-1-", which has seven.
            if (!schemat.endsWith("-")) {
                schemat += "-";
            }
            for (int i = 0; i < roznica; i++) {
                // Each uncovered column defaults to shown. A trailing "-" is added first so the
                // padding produces separate "1" tokens. Example: "1-0-" becomes "1-0-1-1-1-1-1-".
                schemat += "1-";
            }
            // After padding there are at least seven tokens. An empty schemat is one empty token
            // and pads to "-1-1-1-1-1-1-". The leading empty token hides Nazwa, and the other six
            // columns are shown.
            zaznaczoneKolumny = schemat.split("-");
        }

        // All seven flags are overwritten on every call, so nothing from the previous state
        // survives. Listeners are notified only for flags whose value really changes, and set
        // throws if a flag is bound at that moment.
        for (int i = 0; i < kolumny.size(); i++) {
            // A column is shown only for the exact token "1"; "0", an empty token, "yes" or "1 "
            // with a space all hide it. Example: "0-1-1-0-1-0-1" shows Rodzaj, DataRozpoczecia,
            // CzasTrwania and Opis, and hides Nazwa, DataZakonczenia and UwzgledniajWStatystykach.
            if ("1".equals(zaznaczoneKolumny[i])) {
                kolumny.get(i).set(true);
            } else {
                kolumny.get(i).set(false);
            }
        }
    }

}
