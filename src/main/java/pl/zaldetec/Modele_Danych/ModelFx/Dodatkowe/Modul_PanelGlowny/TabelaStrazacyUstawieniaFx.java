/*
 * Holds, as JavaFX properties, a show flag and a header text for each of 19 firefighter-table
 * columns, and turns the show flags to and from a dash-separated string of 0s and 1s.
 * getUpdateQuery writes all 19 flags in a fixed order. pobierzUstawioneKolumny reads a string
 * back, but only into 17 of the flags, in its own order, and fills missing positions with "1".
 * Neither method touches the header-text properties, which are only reachable through their
 * accessors. All properties are created once in the field initialisers and never replaced, so
 * listeners and bindings attached to them stay valid for the object's whole life.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_PanelGlowny;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class TabelaStrazacyUstawieniaFx {

    /**
     * Each column has a BooleanProperty ending in Pokaz and a StringProperty ending in Nazwa. A
     * new SimpleBooleanProperty starts false and a new SimpleStringProperty starts null, so every
     * column begins hidden and without a header until a setter or pobierzUstawioneKolumny changes
     * it.
     */
    private final BooleanProperty kolumnaIdentyfikatorPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaIdentyfikatorNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaImiePokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaImieNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaDrugieImiePokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaDrugieImieNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaNazwiskoPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaNazwiskoNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaPeselPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaPeselNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaDataUrodzeniaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaDataUrodzeniaNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaDataWstapieniaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaDataWstapieniaNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaRodzajPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaRodzajNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaStopienPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaStopienNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaFunkcjaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaFunkcjaNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaWyksztalceniePokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaWyksztalcenieNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaImieOjcaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaImieOjcaNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaMiejsceUrodzeniaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaMiejsceUrodzeniaNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaPlecPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaPlecNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaZawodPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaZawodNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaMiejscePracyPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaMiejscePracyNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaUdzialWAkcjiachPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaUdzialWAkcjiachNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaNumerLegitymacjiPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaNumerLegitymacjiNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaArchiwumPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaArchiwumNazwa = new SimpleStringProperty();

    /**
     * Every column below follows the same six-method pattern: a plain getter, a setter that calls
     * set on the property, and a Property accessor returning the final field itself, so a bound
     * control and these getters always see one shared value.
     */
    public boolean isKolumnaIdentyfikatorPokaz() {
        return kolumnaIdentyfikatorPokaz.get();
    }

    /**
     * Returns the stored instance rather than a copy; binding a control to it means later calls to
     * setKolumnaIdentyfikatorPokaz update that control directly. This flag is written by
     * getUpdateQuery as its first token, but pobierzUstawioneKolumny never reads it back.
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

    public boolean isKolumnaImiePokaz() {
        return kolumnaImiePokaz.get();
    }

    public BooleanProperty kolumnaImiePokazProperty() {
        return kolumnaImiePokaz;
    }

    public void setKolumnaImiePokaz(boolean kolumnaImiePokaz) {
        this.kolumnaImiePokaz.set(kolumnaImiePokaz);
    }

    public String getKolumnaImieNazwa() {
        return kolumnaImieNazwa.get();
    }

    public StringProperty kolumnaImieNazwaProperty() {
        return kolumnaImieNazwa;
    }

    public void setKolumnaImieNazwa(String kolumnaImieNazwa) {
        this.kolumnaImieNazwa.set(kolumnaImieNazwa);
    }

    public boolean isKolumnaDrugieImiePokaz() {
        return kolumnaDrugieImiePokaz.get();
    }

    public BooleanProperty kolumnaDrugieImiePokazProperty() {
        return kolumnaDrugieImiePokaz;
    }

    public void setKolumnaDrugieImiePokaz(boolean kolumnaDrugieImiePokaz) {
        this.kolumnaDrugieImiePokaz.set(kolumnaDrugieImiePokaz);
    }

    public String getKolumnaDrugieImieNazwa() {
        return kolumnaDrugieImieNazwa.get();
    }

    public StringProperty kolumnaDrugieImieNazwaProperty() {
        return kolumnaDrugieImieNazwa;
    }

    public void setKolumnaDrugieImieNazwa(String kolumnaDrugieImieNazwa) {
        this.kolumnaDrugieImieNazwa.set(kolumnaDrugieImieNazwa);
    }

    /**
     * In getUpdateQuery this flag is the third token, after Identyfikator and Imie. In
     * pobierzUstawioneKolumny it is also at index 2, but there it follows DrugieImie instead of
     * Identyfikator.
     */
    public boolean isKolumnaNazwiskoPokaz() {
        return kolumnaNazwiskoPokaz.get();
    }

    public BooleanProperty kolumnaNazwiskoPokazProperty() {
        return kolumnaNazwiskoPokaz;
    }

    public void setKolumnaNazwiskoPokaz(boolean kolumnaNazwiskoPokaz) {
        this.kolumnaNazwiskoPokaz.set(kolumnaNazwiskoPokaz);
    }

    public String getKolumnaNazwiskoNazwa() {
        return kolumnaNazwiskoNazwa.get();
    }

    public StringProperty kolumnaNazwiskoNazwaProperty() {
        return kolumnaNazwiskoNazwa;
    }

    public void setKolumnaNazwiskoNazwa(String kolumnaNazwiskoNazwa) {
        this.kolumnaNazwiskoNazwa.set(kolumnaNazwiskoNazwa);
    }

    public boolean isKolumnaPeselPokaz() {
        return kolumnaPeselPokaz.get();
    }

    public BooleanProperty kolumnaPeselPokazProperty() {
        return kolumnaPeselPokaz;
    }

    public void setKolumnaPeselPokaz(boolean kolumnaPeselPokaz) {
        this.kolumnaPeselPokaz.set(kolumnaPeselPokaz);
    }

    public String getKolumnaPeselNazwa() {
        return kolumnaPeselNazwa.get();
    }

    public StringProperty kolumnaPeselNazwaProperty() {
        return kolumnaPeselNazwa;
    }

    public void setKolumnaPeselNazwa(String kolumnaPeselNazwa) {
        this.kolumnaPeselNazwa.set(kolumnaPeselNazwa);
    }

    public boolean isKolumnaDataUrodzeniaPokaz() {
        return kolumnaDataUrodzeniaPokaz.get();
    }

    public BooleanProperty kolumnaDataUrodzeniaPokazProperty() {
        return kolumnaDataUrodzeniaPokaz;
    }

    public void setKolumnaDataUrodzeniaPokaz(boolean kolumnaDataUrodzeniaPokaz) {
        this.kolumnaDataUrodzeniaPokaz.set(kolumnaDataUrodzeniaPokaz);
    }

    public String getKolumnaDataUrodzeniaNazwa() {
        return kolumnaDataUrodzeniaNazwa.get();
    }

    public StringProperty kolumnaDataUrodzeniaNazwaProperty() {
        return kolumnaDataUrodzeniaNazwa;
    }

    public void setKolumnaDataUrodzeniaNazwa(String kolumnaDataUrodzeniaNazwa) {
        this.kolumnaDataUrodzeniaNazwa.set(kolumnaDataUrodzeniaNazwa);
    }

    public boolean isKolumnaDataWstapieniaPokaz() {
        return kolumnaDataWstapieniaPokaz.get();
    }

    public BooleanProperty kolumnaDataWstapieniaPokazProperty() {
        return kolumnaDataWstapieniaPokaz;
    }

    public void setKolumnaDataWstapieniaPokaz(boolean kolumnaDataWstapieniaPokaz) {
        this.kolumnaDataWstapieniaPokaz.set(kolumnaDataWstapieniaPokaz);
    }

    public String getKolumnaDataWstapieniaNazwa() {
        return kolumnaDataWstapieniaNazwa.get();
    }

    public StringProperty kolumnaDataWstapieniaNazwaProperty() {
        return kolumnaDataWstapieniaNazwa;
    }

    public void setKolumnaDataWstapieniaNazwa(String kolumnaDataWstapieniaNazwa) {
        this.kolumnaDataWstapieniaNazwa.set(kolumnaDataWstapieniaNazwa);
    }

    /**
     * Rodzaj is the eighteenth token written by getUpdateQuery. In pobierzUstawioneKolumny it sits
     * at index 6, between DataWstapienia and Stopien, so the two methods place it differently.
     */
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

    public boolean isKolumnaStopienPokaz() {
        return kolumnaStopienPokaz.get();
    }

    public BooleanProperty kolumnaStopienPokazProperty() {
        return kolumnaStopienPokaz;
    }

    public void setKolumnaStopienPokaz(boolean kolumnaStopienPokaz) {
        this.kolumnaStopienPokaz.set(kolumnaStopienPokaz);
    }

    public String getKolumnaStopienNazwa() {
        return kolumnaStopienNazwa.get();
    }

    public StringProperty kolumnaStopienNazwaProperty() {
        return kolumnaStopienNazwa;
    }

    public void setKolumnaStopienNazwa(String kolumnaStopienNazwa) {
        this.kolumnaStopienNazwa.set(kolumnaStopienNazwa);
    }

    public boolean isKolumnaFunkcjaPokaz() {
        return kolumnaFunkcjaPokaz.get();
    }

    public BooleanProperty kolumnaFunkcjaPokazProperty() {
        return kolumnaFunkcjaPokaz;
    }

    public void setKolumnaFunkcjaPokaz(boolean kolumnaFunkcjaPokaz) {
        this.kolumnaFunkcjaPokaz.set(kolumnaFunkcjaPokaz);
    }

    public String getKolumnaFunkcjaNazwa() {
        return kolumnaFunkcjaNazwa.get();
    }

    public StringProperty kolumnaFunkcjaNazwaProperty() {
        return kolumnaFunkcjaNazwa;
    }

    public void setKolumnaFunkcjaNazwa(String kolumnaFunkcjaNazwa) {
        this.kolumnaFunkcjaNazwa.set(kolumnaFunkcjaNazwa);
    }

    public boolean isKolumnaWyksztalceniePokaz() {
        return kolumnaWyksztalceniePokaz.get();
    }

    public BooleanProperty kolumnaWyksztalceniePokazProperty() {
        return kolumnaWyksztalceniePokaz;
    }

    public void setKolumnaWyksztalceniePokaz(boolean kolumnaWyksztalceniePokaz) {
        this.kolumnaWyksztalceniePokaz.set(kolumnaWyksztalceniePokaz);
    }

    public String getKolumnaWyksztalcenieNazwa() {
        return kolumnaWyksztalcenieNazwa.get();
    }

    public StringProperty kolumnaWyksztalcenieNazwaProperty() {
        return kolumnaWyksztalcenieNazwa;
    }

    public void setKolumnaWyksztalcenieNazwa(String kolumnaWyksztalcenieNazwa) {
        this.kolumnaWyksztalcenieNazwa.set(kolumnaWyksztalcenieNazwa);
    }

    public boolean isKolumnaImieOjcaPokaz() {
        return kolumnaImieOjcaPokaz.get();
    }

    public BooleanProperty kolumnaImieOjcaPokazProperty() {
        return kolumnaImieOjcaPokaz;
    }

    public void setKolumnaImieOjcaPokaz(boolean kolumnaImieOjcaPokaz) {
        this.kolumnaImieOjcaPokaz.set(kolumnaImieOjcaPokaz);
    }

    public String getKolumnaImieOjcaNazwa() {
        return kolumnaImieOjcaNazwa.get();
    }

    public StringProperty kolumnaImieOjcaNazwaProperty() {
        return kolumnaImieOjcaNazwa;
    }

    public void setKolumnaImieOjcaNazwa(String kolumnaImieOjcaNazwa) {
        this.kolumnaImieOjcaNazwa.set(kolumnaImieOjcaNazwa);
    }

    public boolean isKolumnaMiejsceUrodzeniaPokaz() {
        return kolumnaMiejsceUrodzeniaPokaz.get();
    }

    public BooleanProperty kolumnaMiejsceUrodzeniaPokazProperty() {
        return kolumnaMiejsceUrodzeniaPokaz;
    }

    public void setKolumnaMiejsceUrodzeniaPokaz(boolean kolumnaMiejsceUrodzeniaPokaz) {
        this.kolumnaMiejsceUrodzeniaPokaz.set(kolumnaMiejsceUrodzeniaPokaz);
    }

    public String getKolumnaMiejsceUrodzeniaNazwa() {
        return kolumnaMiejsceUrodzeniaNazwa.get();
    }

    public StringProperty kolumnaMiejsceUrodzeniaNazwaProperty() {
        return kolumnaMiejsceUrodzeniaNazwa;
    }

    public void setKolumnaMiejsceUrodzeniaNazwa(String kolumnaMiejsceUrodzeniaNazwa) {
        this.kolumnaMiejsceUrodzeniaNazwa.set(kolumnaMiejsceUrodzeniaNazwa);
    }

    /**
     * The plain getter spells the column Plec, while the Property accessor, setter and Nazwa
     * methods below spell it Płec with a Polish letter. Any code that looks these members up by
     * name must use the exact spelling of each one.
     */
    public boolean isKolumnaPlecPokaz() {
        return kolumnaPlecPokaz.get();
    }

    /**
     * Both Płec-spelled accessors return the same kolumnaPlecPokaz field, so binding through this
     * method or reading through isKolumnaPlecPokaz gives the same value.
     */
    public BooleanProperty kolumnaPłecPokazProperty() {
        return kolumnaPlecPokaz;
    }

    public void setKolumnaPłecPokaz(boolean kolumnaPłecPokaz) {
        this.kolumnaPlecPokaz.set(kolumnaPłecPokaz);
    }

    public String getKolumnaPłecNazwa() {
        return kolumnaPlecNazwa.get();
    }

    public StringProperty kolumnaPłecNazwaProperty() {
        return kolumnaPlecNazwa;
    }

    public void setKolumnaPłecNazwa(String kolumnaPłecNazwa) {
        this.kolumnaPlecNazwa.set(kolumnaPłecNazwa);
    }

    public boolean isKolumnaZawodPokaz() {
        return kolumnaZawodPokaz.get();
    }

    public BooleanProperty kolumnaZawodPokazProperty() {
        return kolumnaZawodPokaz;
    }

    public void setKolumnaZawodPokaz(boolean kolumnaZawodPokaz) {
        this.kolumnaZawodPokaz.set(kolumnaZawodPokaz);
    }

    public String getKolumnaZawodNazwa() {
        return kolumnaZawodNazwa.get();
    }

    public StringProperty kolumnaZawodNazwaProperty() {
        return kolumnaZawodNazwa;
    }

    public void setKolumnaZawodNazwa(String kolumnaZawodNazwa) {
        this.kolumnaZawodNazwa.set(kolumnaZawodNazwa);
    }

    public boolean isKolumnaMiejscePracyPokaz() {
        return kolumnaMiejscePracyPokaz.get();
    }

    public BooleanProperty kolumnaMiejscePracyPokazProperty() {
        return kolumnaMiejscePracyPokaz;
    }

    public void setKolumnaMiejscePracyPokaz(boolean kolumnaMiejscePracyPokaz) {
        this.kolumnaMiejscePracyPokaz.set(kolumnaMiejscePracyPokaz);
    }

    public String getKolumnaMiejscePracyNazwa() {
        return kolumnaMiejscePracyNazwa.get();
    }

    public StringProperty kolumnaMiejscePracyNazwaProperty() {
        return kolumnaMiejscePracyNazwa;
    }

    public void setKolumnaMiejscePracyNazwa(String kolumnaMiejscePracyNazwa) {
        this.kolumnaMiejscePracyNazwa.set(kolumnaMiejscePracyNazwa);
    }

    public boolean isKolumnaUdzialWAkcjiachPokaz() {
        return kolumnaUdzialWAkcjiachPokaz.get();
    }

    public BooleanProperty kolumnaUdzialWAkcjiachPokazProperty() {
        return kolumnaUdzialWAkcjiachPokaz;
    }

    public void setKolumnaUdzialWAkcjiachPokaz(boolean kolumnaUdzialWAkcjiachPokaz) {
        this.kolumnaUdzialWAkcjiachPokaz.set(kolumnaUdzialWAkcjiachPokaz);
    }

    public String getKolumnaUdzialWAkcjiachNazwa() {
        return kolumnaUdzialWAkcjiachNazwa.get();
    }

    public StringProperty kolumnaUdzialWAkcjiachNazwaProperty() {
        return kolumnaUdzialWAkcjiachNazwa;
    }

    public void setKolumnaUdzialWAkcjiachNazwa(String kolumnaUdzialWAkcjiachNazwa) {
        this.kolumnaUdzialWAkcjiachNazwa.set(kolumnaUdzialWAkcjiachNazwa);
    }

    /**
     * NumerLegitymacji is the last entry read by pobierzUstawioneKolumny (index 16), and the
     * seventeenth token written by getUpdateQuery.
     */
    public boolean isKolumnaNumerLegitymacjiPokaz() {
        return kolumnaNumerLegitymacjiPokaz.get();
    }

    public BooleanProperty kolumnaNumerLegitymacjiPokazProperty() {
        return kolumnaNumerLegitymacjiPokaz;
    }

    public void setKolumnaNumerLegitymacjiPokaz(boolean kolumnaNumerLegitymacjiPokaz) {
        this.kolumnaNumerLegitymacjiPokaz.set(kolumnaNumerLegitymacjiPokaz);
    }

    public String getKolumnaNumerLegitymacjiNazwa() {
        return kolumnaNumerLegitymacjiNazwa.get();
    }

    public StringProperty kolumnaNumerLegitymacjiNazwaProperty() {
        return kolumnaNumerLegitymacjiNazwa;
    }

    public void setKolumnaNumerLegitymacjiNazwa(String kolumnaNumerLegitymacjiNazwa) {
        this.kolumnaNumerLegitymacjiNazwa.set(kolumnaNumerLegitymacjiNazwa);
    }

    /**
     * Archiwum is written as the final, nineteenth token by getUpdateQuery. It is not in the list
     * that pobierzUstawioneKolumny fills, so it changes only through this setter or through the
     * bound property.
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
     * Builds a visibility string by visiting the 19 show flags in a fixed order and appending "1-"
     * for a visible column or "0-" for a hidden one. The result is always 38 characters long and
     * ends with a dash. The order is Identyfikator, Imie, Nazwisko, DrugieImie, Pesel,
     * DataUrodzenia, DataWstapienia, Stopien, Funkcja, Wyksztalcenie, ImieOjca, MiejsceUrodzenia,
     * Plec, Zawod, MiejscePracy, UdzialWAkcjiach, NumerLegitymacji, Rodzaj, Archiwum. Only the
     * Pokaz properties are read; header names do not appear in the output.
     */
    public String getUpdateQuery() {
        // Starts empty and grows by exactly two characters per flag, so the position of a column's
        // digit is twice its index in the order above.
        String schemat = "";
        // Identyfikator is token 0, so it is the first character of the string.
        if(isKolumnaIdentyfikatorPokaz()) {
            schemat = schemat + "1-";
        } else {
            schemat = schemat + "0-";
        }
        if(isKolumnaImiePokaz()) {
            schemat = schemat + "1-";
        } else {
            schemat = schemat + "0-";
        }
        // Here Nazwisko comes before DrugieImie. Reordering these blocks changes which column each
        // digit refers to for every consumer of the string.
        if(isKolumnaNazwiskoPokaz()) {
            schemat = schemat + "1-";
        } else {
            schemat = schemat + "0-";
        }
        if(isKolumnaDrugieImiePokaz()) {
            schemat = schemat + "1-";
        } else {
            schemat = schemat + "0-";
        }
        if(isKolumnaPeselPokaz()) {
            schemat = schemat + "1-";
        } else {
            schemat = schemat + "0-";
        }
        if(isKolumnaDataUrodzeniaPokaz()) {
            schemat = schemat + "1-";
        } else {
            schemat = schemat + "0-";
        }
        if(isKolumnaDataWstapieniaPokaz()) {
            schemat = schemat + "1-";
        } else {
            schemat = schemat + "0-";
        }
        // Stopien follows DataWstapienia directly in this method; Rodzaj is not emitted until the
        // eighteenth position further down.
        if(isKolumnaStopienPokaz()) {
            schemat = schemat + "1-";
        } else {
            schemat = schemat + "0-";
        }
        if(isKolumnaFunkcjaPokaz()) {
            schemat = schemat + "1-";
        } else {
            schemat = schemat + "0-";
        }
        if(isKolumnaWyksztalceniePokaz()) {
            schemat = schemat + "1-";
        } else {
            schemat = schemat + "0-";
        }
        if(isKolumnaImieOjcaPokaz()) {
            schemat = schemat + "1-";
        } else {
            schemat = schemat + "0-";
        }
        if(isKolumnaMiejsceUrodzeniaPokaz()) {
            schemat = schemat + "1-";
        } else {
            schemat = schemat + "0-";
        }
        if(isKolumnaPlecPokaz()) {
            schemat = schemat + "1-";
        } else {
            schemat = schemat + "0-";
        }
        if(isKolumnaZawodPokaz()) {
            schemat = schemat + "1-";
        } else {
            schemat = schemat + "0-";
        }
        if(isKolumnaMiejscePracyPokaz()) {
            schemat = schemat + "1-";
        } else {
            schemat = schemat + "0-";
        }
        if(isKolumnaUdzialWAkcjiachPokaz()) {
            schemat = schemat + "1-";
        } else {
            schemat = schemat + "0-";
        }
        if(isKolumnaNumerLegitymacjiPokaz()) {
            schemat = schemat + "1-";
        } else {
            schemat = schemat + "0-";
        }
        // Rodzaj, token 17 (zero-based), is written after NumerLegitymacji and just before
        // Archiwum.
        if(isKolumnaRodzajPokaz()) {
            schemat = schemat + "1-";
        } else {
            schemat = schemat + "0-";
        }
        // Archiwum closes the string. Because its "-" is also appended, the string always ends
        // with a dash, and String.split later drops the empty piece after it.
        if(isKolumnaArchiwumPokaz()) {
            schemat = schemat + "1-";
        } else {
            schemat = schemat + "0-";
        }

        // Example: with only Imie and Pesel visible, the result starts "0-1-0-0-1-" and is
        // followed by fourteen "0-" pairs, 19 digits in all.
        return schemat;
    }


    /**
     * Sets 17 show flags from a dash-separated string. Token i goes to entry i of a fixed list,
     * and only the exact text "1" makes a column visible. Strings with fewer than 17 tokens are
     * padded with "1-" first, so missing positions become visible. Identyfikator, Archiwum and all
     * header names are left unchanged. A null schemat throws NullPointerException at the split
     * call.
     */
    public void pobierzUstawioneKolumny(String schemat) {

        // The list order defines what each token index means: Imie 0, DrugieImie 1, Nazwisko 2,
        // Pesel 3, DataUrodzenia 4, DataWstapienia 5, Rodzaj 6, Stopien 7, through
        // NumerLegitymacji 16. The list holds the field properties themselves, so setting an
        // element updates the real column flag and any bound control.
        ObservableList<BooleanProperty> kolumny = FXCollections.observableArrayList();
        kolumny.add(kolumnaImiePokaz);
        kolumny.add(kolumnaDrugieImiePokaz);
        kolumny.add(kolumnaNazwiskoPokaz);
        kolumny.add(kolumnaPeselPokaz);
        kolumny.add(kolumnaDataUrodzeniaPokaz);
        kolumny.add(kolumnaDataWstapieniaPokaz);
        kolumny.add(kolumnaRodzajPokaz);
        kolumny.add(kolumnaStopienPokaz);
        kolumny.add(kolumnaFunkcjaPokaz);
        kolumny.add(kolumnaWyksztalceniePokaz);
        kolumny.add(kolumnaImieOjcaPokaz);
        kolumny.add(kolumnaMiejsceUrodzeniaPokaz);
        kolumny.add(kolumnaPlecPokaz);
        kolumny.add(kolumnaZawodPokaz);
        kolumny.add(kolumnaMiejscePracyPokaz);
        kolumny.add(kolumnaUdzialWAkcjiachPokaz);
        kolumny.add(kolumnaNumerLegitymacjiPokaz);

        // String.split drops trailing empty strings, so "1-0-1-" gives three tokens, not four. A
        // non-empty string with no dash at all yields one token.
        String[] zaznaczoneKolumny = schemat.split("-");
        // Padding happens only when there are fewer tokens than the 17 list entries. Longer input,
        // such as the 19 tokens from getUpdateQuery, is used as is, and tokens after index 16 are
        // ignored by the loop below.
        if(zaznaczoneKolumny.length < kolumny.size()) {
            // "".split("-") returns one empty token, so an empty schemat must count as zero real
            // tokens. Otherwise only 16 pairs would be added and index 16 would be out of range.
            // For an empty schemat the difference is 17.
            int roznica = kolumny.size() - (schemat.isEmpty() ? 0 : zaznaczoneKolumny.length);
            for(int i = 0; i < roznica; i++) {
                // Each appended "1-" adds one token, assuming schemat already ends with a dash as
                // getUpdateQuery output does. Example: "0-1-" has 2 tokens, so 15 pairs are
                // appended, giving 17 tokens in which indexes 2 to 16 are "1".
                schemat = schemat + "1-";
            }
            // Re-splits the padded string. For an empty input this gives seventeen "1" tokens, so
            // every listed column becomes visible.
            zaznaczoneKolumny = schemat.split("-");
        }

        // Walks only the 17 list positions, so the token array must have at least 17 entries by
        // this point; the padding above guarantees that for dash-terminated input.
        for(int i = 0; i < kolumny.size(); i++) {
            // Calling equals on the literal "1" compares exactly. "0", an empty token left by a
            // double dash, whitespace such as " 1", or any other text all set the column to
            // hidden.
            if("1".equals(zaznaczoneKolumny[i])) {
                kolumny.get(i).set(true);
            } else {
                kolumny.get(i).set(false);
            }
        }

    }

}
