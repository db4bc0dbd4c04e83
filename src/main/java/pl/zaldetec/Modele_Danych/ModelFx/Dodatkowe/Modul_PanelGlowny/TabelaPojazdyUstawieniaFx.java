/*
 * Holds display settings for a vehicle table as JavaFX properties: for each column, a boolean
 * saying whether it is shown and a string holding its name. Each property has a plain getter, a
 * setter and a property accessor for binding. The only logic is pobierzUstawioneKolumny, which
 * reads a dash-separated schema string and writes the shown flags of twelve columns in a fixed
 * order. A short schema is padded so that missing positions count as shown. The identifier and
 * archive columns are outside that order, so their flags change only through their own setters or
 * properties.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_PanelGlowny;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/**
 * Instances are plain mutable holders; nothing here ties a column's flag to its name, so callers
 * keep each pair consistent themselves.
 */
public class TabelaPojazdyUstawieniaFx {


    /**
     * Fields come in pairs per column: a Pokaz flag and a Nazwa text. Because they are built with
     * no-argument constructors, the flags start false and the texts start null until a setter, a
     * binding or pobierzUstawioneKolumny writes them.
     */
    private final BooleanProperty kolumnaIdentyfikatorPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaIdentyfikatorNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaNazwaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaNazwaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaMarkaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaMarkaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaTypPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaTypNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaKlasaWagowaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaKlasaWagowaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaRodzajPojazduSpecPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaRodzajPojazduSpecNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaNumerRejestracyjnyPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaNumerRejestracyjnyNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaNumerOperacyjnyPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaNumerOperacyjnyNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaObsadaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaObsadaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaRodzajPaliwaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaRodzajPaliwaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaPojemnoscZbiornikaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaPojemnoscZbiornikaNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaNapedPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaNapedNazwa = new SimpleStringProperty();

    private final BooleanProperty kolumnaHistoriaPojazduPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaHistoriaPojazduNazwa = new SimpleStringProperty();

    /**
     * Like the identifier pair at the top, this archive pair is not in the list that
     * pobierzUstawioneKolumny fills, so a schema string never sets it.
     */
    private final BooleanProperty kolumnaArchiwumPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaArchiwumNazwa = new SimpleStringProperty();


    /**
     * Getters and setters read and write the current value of the property field; the field itself
     * is final, so every call works on the same property object.
     */
    public boolean isKolumnaIdentyfikatorPokaz() {
        return kolumnaIdentyfikatorPokaz.get();
    }

    /**
     * Returns the property object itself rather than its value, so a caller that binds or listens
     * to it sees later changes made through the setter or by pobierzUstawioneKolumny.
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

    /**
     * Stores the text as given; a null argument is kept as null and no check is made on it.
     */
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

    public boolean isKolumnaMarkaPokaz() {
        return kolumnaMarkaPokaz.get();
    }

    public BooleanProperty kolumnaMarkaPokazProperty() {
        return kolumnaMarkaPokaz;
    }

    public void setKolumnaMarkaPokaz(boolean kolumnaMarkaPokaz) {
        this.kolumnaMarkaPokaz.set(kolumnaMarkaPokaz);
    }

    public String getKolumnaMarkaNazwa() {
        return kolumnaMarkaNazwa.get();
    }

    public StringProperty kolumnaMarkaNazwaProperty() {
        return kolumnaMarkaNazwa;
    }

    public void setKolumnaMarkaNazwa(String kolumnaMarkaNazwa) {
        this.kolumnaMarkaNazwa.set(kolumnaMarkaNazwa);
    }

    public boolean isKolumnaTypPokaz() {
        return kolumnaTypPokaz.get();
    }

    public BooleanProperty kolumnaTypPokazProperty() {
        return kolumnaTypPokaz;
    }

    public void setKolumnaTypPokaz(boolean kolumnaTypPokaz) {
        this.kolumnaTypPokaz.set(kolumnaTypPokaz);
    }

    public String getKolumnaTypNazwa() {
        return kolumnaTypNazwa.get();
    }

    public StringProperty kolumnaTypNazwaProperty() {
        return kolumnaTypNazwa;
    }

    public void setKolumnaTypNazwa(String kolumnaTypNazwa) {
        this.kolumnaTypNazwa.set(kolumnaTypNazwa);
    }

    public boolean isKolumnaKlasaWagowaPokaz() {
        return kolumnaKlasaWagowaPokaz.get();
    }

    public BooleanProperty kolumnaKlasaWagowaPokazProperty() {
        return kolumnaKlasaWagowaPokaz;
    }

    public void setKolumnaKlasaWagowaPokaz(boolean kolumnaKlasaWagowaPokaz) {
        this.kolumnaKlasaWagowaPokaz.set(kolumnaKlasaWagowaPokaz);
    }

    public String getKolumnaKlasaWagowaNazwa() {
        return kolumnaKlasaWagowaNazwa.get();
    }

    public StringProperty kolumnaKlasaWagowaNazwaProperty() {
        return kolumnaKlasaWagowaNazwa;
    }

    public void setKolumnaKlasaWagowaNazwa(String kolumnaKlasaWagowaNazwa) {
        this.kolumnaKlasaWagowaNazwa.set(kolumnaKlasaWagowaNazwa);
    }

    public boolean isKolumnaRodzajPojazduSpecPokaz() {
        return kolumnaRodzajPojazduSpecPokaz.get();
    }

    public BooleanProperty kolumnaRodzajPojazduSpecPokazProperty() {
        return kolumnaRodzajPojazduSpecPokaz;
    }

    public void setKolumnaRodzajPojazduSpecPokaz(boolean kolumnaRodzajPojazduSpecPokaz) {
        this.kolumnaRodzajPojazduSpecPokaz.set(kolumnaRodzajPojazduSpecPokaz);
    }

    public String getKolumnaRodzajPojazduSpecNazwa() {
        return kolumnaRodzajPojazduSpecNazwa.get();
    }

    public StringProperty kolumnaRodzajPojazduSpecNazwaProperty() {
        return kolumnaRodzajPojazduSpecNazwa;
    }

    public void setKolumnaRodzajPojazduSpecNazwa(String kolumnaRodzajPojazduSpecNazwa) {
        this.kolumnaRodzajPojazduSpecNazwa.set(kolumnaRodzajPojazduSpecNazwa);
    }

    public boolean isKolumnaNumerRejestracyjnyPokaz() {
        return kolumnaNumerRejestracyjnyPokaz.get();
    }

    public BooleanProperty kolumnaNumerRejestracyjnyPokazProperty() {
        return kolumnaNumerRejestracyjnyPokaz;
    }

    public void setKolumnaNumerRejestracyjnyPokaz(boolean kolumnaNumerRejestracyjnyPokaz) {
        this.kolumnaNumerRejestracyjnyPokaz.set(kolumnaNumerRejestracyjnyPokaz);
    }

    public String getKolumnaNumerRejestracyjnyNazwa() {
        return kolumnaNumerRejestracyjnyNazwa.get();
    }

    public StringProperty kolumnaNumerRejestracyjnyNazwaProperty() {
        return kolumnaNumerRejestracyjnyNazwa;
    }

    public void setKolumnaNumerRejestracyjnyNazwa(String kolumnaNumerRejestracyjnyNazwa) {
        this.kolumnaNumerRejestracyjnyNazwa.set(kolumnaNumerRejestracyjnyNazwa);
    }

    public boolean isKolumnaNumerOperacyjnyPokaz() {
        return kolumnaNumerOperacyjnyPokaz.get();
    }

    public BooleanProperty kolumnaNumerOperacyjnyPokazProperty() {
        return kolumnaNumerOperacyjnyPokaz;
    }

    public void setKolumnaNumerOperacyjnyPokaz(boolean kolumnaNumerOperacyjnyPokaz) {
        this.kolumnaNumerOperacyjnyPokaz.set(kolumnaNumerOperacyjnyPokaz);
    }

    public String getKolumnaNumerOperacyjnyNazwa() {
        return kolumnaNumerOperacyjnyNazwa.get();
    }

    public StringProperty kolumnaNumerOperacyjnyNazwaProperty() {
        return kolumnaNumerOperacyjnyNazwa;
    }

    public void setKolumnaNumerOperacyjnyNazwa(String kolumnaNumerOperacyjnyNazwa) {
        this.kolumnaNumerOperacyjnyNazwa.set(kolumnaNumerOperacyjnyNazwa);
    }

    public boolean isKolumnaObsadaPokaz() {
        return kolumnaObsadaPokaz.get();
    }

    public BooleanProperty kolumnaObsadaPokazProperty() {
        return kolumnaObsadaPokaz;
    }

    public void setKolumnaObsadaPokaz(boolean kolumnaObsadaPokaz) {
        this.kolumnaObsadaPokaz.set(kolumnaObsadaPokaz);
    }

    public String getKolumnaObsadaNazwa() {
        return kolumnaObsadaNazwa.get();
    }

    public StringProperty kolumnaObsadaNazwaProperty() {
        return kolumnaObsadaNazwa;
    }

    public void setKolumnaObsadaNazwa(String kolumnaObsadaNazwa) {
        this.kolumnaObsadaNazwa.set(kolumnaObsadaNazwa);
    }

    public boolean isKolumnaRodzajPaliwaPokaz() {
        return kolumnaRodzajPaliwaPokaz.get();
    }

    public BooleanProperty kolumnaRodzajPaliwaPokazProperty() {
        return kolumnaRodzajPaliwaPokaz;
    }

    public void setKolumnaRodzajPaliwaPokaz(boolean kolumnaRodzajPaliwaPokaz) {
        this.kolumnaRodzajPaliwaPokaz.set(kolumnaRodzajPaliwaPokaz);
    }

    public String getKolumnaRodzajPaliwaNazwa() {
        return kolumnaRodzajPaliwaNazwa.get();
    }

    public StringProperty kolumnaRodzajPaliwaNazwaProperty() {
        return kolumnaRodzajPaliwaNazwa;
    }

    public void setKolumnaRodzajPaliwaNazwa(String kolumnaRodzajPaliwaNazwa) {
        this.kolumnaRodzajPaliwaNazwa.set(kolumnaRodzajPaliwaNazwa);
    }

    public boolean isKolumnaPojemnoscZbiornikaPokaz() {
        return kolumnaPojemnoscZbiornikaPokaz.get();
    }

    public BooleanProperty kolumnaPojemnoscZbiornikaPokazProperty() {
        return kolumnaPojemnoscZbiornikaPokaz;
    }

    public void setKolumnaPojemnoscZbiornikaPokaz(boolean kolumnaPojemnoscZbiornikaPokaz) {
        this.kolumnaPojemnoscZbiornikaPokaz.set(kolumnaPojemnoscZbiornikaPokaz);
    }

    public String getKolumnaPojemnoscZbiornikaNazwa() {
        return kolumnaPojemnoscZbiornikaNazwa.get();
    }

    public StringProperty kolumnaPojemnoscZbiornikaNazwaProperty() {
        return kolumnaPojemnoscZbiornikaNazwa;
    }

    public void setKolumnaPojemnoscZbiornikaNazwa(String kolumnaPojemnoscZbiornikaNazwa) {
        this.kolumnaPojemnoscZbiornikaNazwa.set(kolumnaPojemnoscZbiornikaNazwa);
    }

    public boolean isKolumnaNapedPokaz() {
        return kolumnaNapedPokaz.get();
    }

    public BooleanProperty kolumnaNapedPokazProperty() {
        return kolumnaNapedPokaz;
    }

    public void setKolumnaNapedPokaz(boolean kolumnaNapedPokaz) {
        this.kolumnaNapedPokaz.set(kolumnaNapedPokaz);
    }

    public String getKolumnaNapedNazwa() {
        return kolumnaNapedNazwa.get();
    }

    public StringProperty kolumnaNapedNazwaProperty() {
        return kolumnaNapedNazwa;
    }

    public void setKolumnaNapedNazwa(String kolumnaNapedNazwa) {
        this.kolumnaNapedNazwa.set(kolumnaNapedNazwa);
    }

    public boolean isKolumnaHistoriaPojazduPokaz() {
        return kolumnaHistoriaPojazduPokaz.get();
    }

    public BooleanProperty kolumnaHistoriaPojazduPokazProperty() {
        return kolumnaHistoriaPojazduPokaz;
    }

    public void setKolumnaHistoriaPojazduPokaz(boolean kolumnaHistoriaPojazduPokaz) {
        this.kolumnaHistoriaPojazduPokaz.set(kolumnaHistoriaPojazduPokaz);
    }

    public String getKolumnaHistoriaPojazduNazwa() {
        return kolumnaHistoriaPojazduNazwa.get();
    }

    public StringProperty kolumnaHistoriaPojazduNazwaProperty() {
        return kolumnaHistoriaPojazduNazwa;
    }

    public void setKolumnaHistoriaPojazduNazwa(String kolumnaHistoriaPojazduNazwa) {
        this.kolumnaHistoriaPojazduNazwa.set(kolumnaHistoriaPojazduNazwa);
    }

    /**
     * The archive flag, like the identifier one, keeps whatever was last set here or through its
     * property, since schema parsing skips it.
     */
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
     * Applies a visibility schema such as "1-0-1": position i in the dash-separated string drives
     * the i-th flag of the list built below, with "1" meaning shown and anything else hidden.
     * schemat must not be null, since split is called on it directly. Only the local copy of
     * schemat is padded; the caller's string is untouched.
     */
    public void pobierzUstawioneKolumny(String schemat){

        // The order of additions is the contract with the schema string: inserting, removing or
        // reordering an entry shifts every later position, so stored schemas would switch on the
        // wrong columns.
        ObservableList<BooleanProperty> kolumny = FXCollections.observableArrayList();

        // TUTAJ ZAPISANA KOLEJNOSC KOLUMN W SCHEMACIE
        kolumny.add(kolumnaNazwaPokaz);
        kolumny.add(kolumnaMarkaPokaz);
        kolumny.add(kolumnaTypPokaz);
        kolumny.add(kolumnaKlasaWagowaPokaz);
        kolumny.add(kolumnaRodzajPojazduSpecPokaz);
        kolumny.add(kolumnaNumerRejestracyjnyPokaz);
        kolumny.add(kolumnaNumerOperacyjnyPokaz);
        kolumny.add(kolumnaObsadaPokaz);
        kolumny.add(kolumnaRodzajPaliwaPokaz);
        kolumny.add(kolumnaPojemnoscZbiornikaPokaz);
        kolumny.add(kolumnaNapedPokaz);
        kolumny.add(kolumnaHistoriaPojazduPokaz);

        // split drops trailing empty strings, so "1-0-" gives two tokens, while empty tokens in
        // the middle stay, so "1--0" gives three and the empty middle one hides its column. Tokens
        // past the twelfth are ignored.
        String[] zaznaczoneKolumny = schemat.split("-"); // ZAZNACZENIA KOLUMN ODDZIELONE MYSLNIKAMI, "1" = POKAZ

        // UZUPELNIENIE BRAKUJACYCH POL
        if(zaznaczoneKolumny.length < kolumny.size()){
            // Example: "1-0" gives 2 tokens, so roznica is 10; a dash is appended to get "1-0-",
            // then ten "1-" pieces follow, and the re-split yields 12 tokens: Nazwa shown, Marka
            // hidden, the rest shown.
            int roznica = kolumny.size() - zaznaczoneKolumny.length;
            // The separator is added only when the schema has content without a final dash;
            // otherwise "0-" would become "0--1-..." and the empty token would hide a column. For
            // an empty schema, split returns one empty token, so roznica is 11 and no dash is
            // prepended.
            if(!schemat.isEmpty() && !schemat.endsWith("-")){
                schemat += "-";
            }
            for(int i = 0; i < roznica; i++){
                schemat += "1-";
            }
            // After padding, the array holds the original tokens followed by "1" entries; with an
            // empty schema it has only eleven tokens, one short of the list.
            zaznaczoneKolumny = schemat.split("-");
        }

        // I W PĘTLI PRZYPISANIE DO PÓL AKTUALNEGO STANU ZAZNACZENIA KOLUMN
        for(int i = 0; i < kolumny.size(); i++){
            // The length check covers the empty-schema case, where the twelfth flag has no token
            // and is set true, and it keeps the index inside the array.
            if(i >= zaznaczoneKolumny.length || "1".equals(zaznaczoneKolumny[i])){
                kolumny.get(i).set(true);
            }else{
                // Each flag is written on every call, so a previous true is cleared whenever its
                // token is not exactly "1"; the comparison is exact, so " 1" or "true" also hides
                // the column.
                kolumny.get(i).set(false);
            }
        }

    }
}
