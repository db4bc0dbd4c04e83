/*
 * Holds display settings for a table's columns as observable JavaFX properties: for each of six
 * columns, a visibility flag and a header text. UI code can bind to these properties or listen to
 * them for changes. The getter, setter and property accessors wrap each property and add no logic.
 * pobierzUstawioneKolumny restores visibility from a saved dash-separated string and writes only
 * four flags, in this order: name, kind, date and note. The identifier and archive flags keep
 * whatever values they already held.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_PanelGlowny;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class TabelaZebraniaUstawieniaFx {
    /**
     * Columns come in pairs: a *Pokaz flag for visibility and a *Nazwa header text. The
     * no-argument property constructors start them as false and null until something sets them.
     */
    private final BooleanProperty kolumnaIdentyfikatorPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaIdentyfikatorNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaNazwaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaNazwaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaRodzajPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaRodzajNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaDataPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaDataNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaNotatkaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaNotatkaNazwa = new SimpleStringProperty();

    /**
     * The archive pair, like the identifier pair, is not in the list that pobierzUstawioneKolumny
     * fills, so only its own setters or properties change it.
     */
    private final BooleanProperty kolumnaArchiwumPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaArchiwumNazwa = new SimpleStringProperty();

    public boolean isKolumnaIdentyfikatorPokaz() {
        return kolumnaIdentyfikatorPokaz.get();
    }

    /**
     * Returns the field itself, so binding to the returned property or setting it changes the same
     * state that the getter and setter use.
     */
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

    public boolean isKolumnaDataPokaz() {
        return kolumnaDataPokaz.get();
    }

    public BooleanProperty kolumnaDataPokazProperty() {
        return kolumnaDataPokaz;
    }

    public void setKolumnaDataPokaz(boolean kolumnaDataPokaz) {
        this.kolumnaDataPokaz.set(kolumnaDataPokaz);
    }

    public String getKolumnaDataNazwa() {
        return kolumnaDataNazwa.get();
    }

    public StringProperty kolumnaDataNazwaProperty() {
        return kolumnaDataNazwa;
    }

    public void setKolumnaDataNazwa(String kolumnaDataNazwa) {
        this.kolumnaDataNazwa.set(kolumnaDataNazwa);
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
     * Metoda pobiera zapisane dane ustawień modułu zebrania.
     * @param schemat widoczność kolumn zapisana jako "1" lub "0" rozdzielone znakiem "-"
     */
    public void pobierzUstawioneKolumny(String schemat) {

        // The order of this list decides which schema position drives which flag: 0 is name, 1
        // kind, 2 date, 3 note.
        ObservableList<BooleanProperty> kolumny = FXCollections.observableArrayList();
        kolumny.add(kolumnaNazwaPokaz);
        kolumny.add(kolumnaRodzajPokaz);
        kolumny.add(kolumnaDataPokaz);
        kolumny.add(kolumnaNotatkaPokaz);

        // A null schemat throws NullPointerException here. String.split drops trailing empty
        // pieces, so "1-0-" gives two entries. Entries past the fourth are never read.
        String[] zaznaczoneKolumny = schemat.split("-");

        // A short schema is padded with "1" for each missing position, so those columns start
        // visible. Example: "1-0" gives roznica 2 and becomes "1-0-1-1". The loop then shows name,
        // hides kind, and shows date and note.
        if (zaznaczoneKolumny.length < kolumny.size()) {
            int roznica = kolumny.size() - zaznaczoneKolumny.length;
            // Rejoining the split pieces drops trailing separators before the padding is appended.
            // Without it, "1-0-" plus "-1" would give "1-0--1", and the empty entry would hide a
            // column.
            schemat = String.join("-", zaznaczoneKolumny);

            for (int i = 0; i < roznica; i++) {
                schemat = schemat + "-1";
            }

            // After resplitting there are at least four entries. For an empty schema, the lone
            // empty piece stays first: "-1-1-1" splits to "", "1", "1", "1", so name is hidden and
            // the other three are shown.
            zaznaczoneKolumny = schemat.split("-");

        }

        // Only the exact text "1" makes a column visible; "0", " 1", "true" or any other text
        // hides it. A set that changes the value notifies the property's listeners and bindings.
        for (int i = 0; i < kolumny.size(); i++) {
            // brakujące pozycje schematu oznaczają kolumnę widoczną
            if (i >= zaznaczoneKolumny.length || "1".equals(zaznaczoneKolumny[i])) {
                kolumny.get(i).set(true);
            } else kolumny.get(i).set(false);
        }

    }

}
