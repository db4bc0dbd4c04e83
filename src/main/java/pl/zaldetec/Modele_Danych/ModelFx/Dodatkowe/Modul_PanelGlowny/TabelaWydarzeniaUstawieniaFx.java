/*
 * Holds display settings for ten table columns as JavaFX properties: for each column, a flag
 * saying whether it is shown and a text for its header, plus a separate array of strings. Each
 * column exposes a value getter, a setter and a property accessor. A view can bind to the live
 * property while other code reads or writes plain values. pobierzUstawioneKolumny sets eight of
 * the visibility flags at once from a dash-separated pattern and pads a short pattern so that
 * missing positions become visible. The identifier and archive flags are changed only through
 * their own setters or bindings.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_PanelGlowny;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class TabelaWydarzeniaUstawieniaFx {
        
    /**
     * Starts as nine empty strings; no method here indexes or resizes it, so its length is
     * whatever the last caller of the setter supplied.
     */
    String[] tablicaWydarzeniaNazwy = {"","","","","","","","",""};
    
    /**
     * The fields are final, so the objects handed out by the ...Property() accessors stay the same
     * for the lifetime of this object and bindings made on them keep working. Flags start false
     * and header texts start null until something sets them.
     */
    private final BooleanProperty kolumnaIdentyfikatorPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaIdentyfikatorNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaNazwaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaNazwaNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaRodzajPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaRodzajNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaDataRozpoczeciaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaDataRozpoczeciaNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaGodzinaRozpoczeciaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaGodzinaRozpoczeciaNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaDataZakonczeniaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaDataZakonczeniaNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaGodzinaZakonczeniaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaGodzinaZakonczeniaNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaCzasTrwaniaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaCzasTrwaniaNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaNotatkaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaNotatkaNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaArchiwumPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaArchiwumNazwa = new SimpleStringProperty();

    public String[] getTablicaWydarzeniaNazwy() {
        // Returns the array itself, not a copy, so a caller writing into it changes this object's
        // state.
        return tablicaWydarzeniaNazwy;
    }

    public void setTablicaWydarzeniaNazwy(String[] tablicaWydarzeniaNazwy) {
        // Keeps the caller's array by reference; a null argument is stored as null.
        this.tablicaWydarzeniaNazwy = tablicaWydarzeniaNazwy;
    }
    
    
//kolumna Identyfikator

    public boolean isKolumnaIdentyfikatorPokaz() {
        return kolumnaIdentyfikatorPokaz.get();
    }

    public BooleanProperty kolumnaIdentyfikatorPokazProperty() {
        // Returning the property rather than its value lets a control bind to it, so later set
        // calls here or in pobierzUstawioneKolumny reach the view with no extra code.
        return kolumnaIdentyfikatorPokaz;
    }
    
    public void setKolumnaIdentyfikatorPokaz(boolean kolumna) {
        // Writes through the property, so listeners are notified; if the property has been bound
        // one way elsewhere, JavaFX refuses the set with a RuntimeException.
        this.kolumnaIdentyfikatorPokaz.set(kolumna);
    }

    public String getKolumnaIdentyfikatorNazwa() {
        // Returns null until a header text has been set, so callers that build labels from it must
        // allow for that.
        return kolumnaIdentyfikatorNazwa.get();
    }

    public StringProperty kolumnaIdentyfikatorNazwaProperty() {
        return kolumnaIdentyfikatorNazwa;
    }
    
    public void setKolumnaIdentyfikatorNazwa(String kolumna) {
        // The remaining columns repeat this same set of six accessors, one flag and one text per
        // column.
        this.kolumnaIdentyfikatorNazwa.set(kolumna);
    }
    
    //kolumna Nazwa

    public boolean isKolumnaNazwaPokaz() {
        return kolumnaNazwaPokaz.get();
    }

    public BooleanProperty kolumnaNazwaPokazProperty() {
        return kolumnaNazwaPokaz;
    }
    
    public void setKolumnaNazwaPokaz(boolean kolumna) {
        this.kolumnaNazwaPokaz.set(kolumna);
    }

    public String getKolumnaNazwaNazwa() {
        return kolumnaNazwaNazwa.get();
    }

    public StringProperty kolumnaNazwaNazwaProperty() {
        return kolumnaNazwaNazwa;
    }
    
    public void setKolumnaNazwaNazwa(String kolumna) {
        this.kolumnaNazwaNazwa.set(kolumna);
    }
    
    //kolumna Rodzaj

    public boolean isKolumnaRodzajPokaz() {
        return kolumnaRodzajPokaz.get();
    }

    public BooleanProperty kolumnaRodzajPokazProperty() {
        return kolumnaRodzajPokaz;
    }
    
    public void setKolumnaRodzajPokaz(boolean kolumna) {
        this.kolumnaRodzajPokaz.set(kolumna);
    }

    public String getKolumnaRodzajNazwa() {
        return kolumnaRodzajNazwa.get();
    }

    public StringProperty kolumnaRodzajNazwaProperty() {
        return kolumnaRodzajNazwa;
    }
    
    public void setKolumnaRodzajNazwa(String kolumna) {
        this.kolumnaRodzajNazwa.set(kolumna);
    }
    
    //konlumna DataRozpoczecia

    public boolean isKolumnaDataRozpoczeciaPokaz() {
        return kolumnaDataRozpoczeciaPokaz.get();
    }

    public BooleanProperty kolumnaDataRozpoczeciaPokazProperty() {
        return kolumnaDataRozpoczeciaPokaz;
    }
    
    public void setKolumnaDataRozpoczeciaPokaz(boolean kolumna) {
        this.kolumnaDataRozpoczeciaPokaz.set(kolumna);
    }

    public String getKolumnaDataRozpoczeciaNazwa() {
        return kolumnaDataRozpoczeciaNazwa.get();
    }

    public StringProperty kolumnaDataRozpoczeciaNazwaProperty() {
        return kolumnaDataRozpoczeciaNazwa;
    }
    
    public void setKolumnaDataRozpoczeciaNazwa(String kolumna) {
        this.kolumnaDataRozpoczeciaNazwa.set(kolumna);
    }
    
    //kolumna GodzinaRozpoczecia

    public boolean isKolumnaGodzinaRozpoczeciaPokaz() {
        return kolumnaGodzinaRozpoczeciaPokaz.get();
    }

    public BooleanProperty kolumnaGodzinaRozpoczeciaPokazProperty() {
        return kolumnaGodzinaRozpoczeciaPokaz;
    }
    
    public void setKolumnaGodzinaRozpoczeciaPokaz(boolean kolumna) {
        this.kolumnaGodzinaRozpoczeciaPokaz.set(kolumna);
    }

    public String getKolumnaGodzinaRozpoczeciaNazwa() {
        return kolumnaGodzinaRozpoczeciaNazwa.get();
    }

    public StringProperty kolumnaGodzinaRozpoczeciaNazwaProperty() {
        return kolumnaGodzinaRozpoczeciaNazwa;
    }
    
    public void setKolumnaGodzinaRozpoczeciaNazwa(String kolumna) {
        this.kolumnaGodzinaRozpoczeciaNazwa.set(kolumna);
    }
    
    //kolumna DataZakonczenia

    public boolean isKolumnaDataZakonczeniaPokaz() {
        return kolumnaDataZakonczeniaPokaz.get();
    }

    public BooleanProperty kolumnaDataZakonczeniaPokazProperty() {
        return kolumnaDataZakonczeniaPokaz;
    }
    
    public void setKolumnaDataZakonczeniaPokaz(boolean kolumna) {
        this.kolumnaDataZakonczeniaPokaz.set(kolumna);
    }

    public String getKolumnaDataZakonczeniaNazwa() {
        return kolumnaDataZakonczeniaNazwa.get();
    }

    public StringProperty kolumnaDataZakonczeniaNazwaProperty() {
        return kolumnaDataZakonczeniaNazwa;
    }
    
    public void setKolumnaDataZakonczeniaNazwa(String kolumna) {
        this.kolumnaDataZakonczeniaNazwa.set(kolumna);
    }
    
    //kolumna GodzinaZakonczenia

    public boolean isKolumnaGodzinaZakonczeniaPokaz() {
        return kolumnaGodzinaZakonczeniaPokaz.get();
    }

    public BooleanProperty kolumnaGodzinaZakonczeniaPokazProperty() {
        return kolumnaGodzinaZakonczeniaPokaz;
    }
    
    public void setKolumnaGodzinaZakonczeniaPokaz(boolean kolumna) {
        this.kolumnaGodzinaZakonczeniaPokaz.set(kolumna);
    }

    public String getKolumnaGodzinaZakonczeniaNazwa() {
        return kolumnaGodzinaZakonczeniaNazwa.get();
    }

    public StringProperty kolumnaGodzinaZakonczeniaNazwaProperty() {
        return kolumnaGodzinaZakonczeniaNazwa;
    }
    
    public void setKolumnaGodzinaZakonczeniaNazwa(String kolumna) {
        this.kolumnaGodzinaZakonczeniaNazwa.set(kolumna);
    }

    //kolumna CzasTrwania

    public boolean isKolumnaCzasTrwaniaPokaz() {
        // Position 6 of the pattern read by pobierzUstawioneKolumny drives this flag.
        return kolumnaCzasTrwaniaPokaz.get();
    }

    public BooleanProperty kolumnaCzasTrwaniaPokazProperty() {
        return kolumnaCzasTrwaniaPokaz;
    }
    
    public void setKolumnaCzasTrwaniaPokaz(boolean kolumna) {
        this.kolumnaCzasTrwaniaPokaz.set(kolumna);
    }

    public String getKolumnaCzasTrwaniaNazwa() {
        return kolumnaCzasTrwaniaNazwa.get();
    }

    public StringProperty kolumnaCzasTrwaniaNazwaProperty() {
        return kolumnaCzasTrwaniaNazwa;
    }
    
    public void setKolumnaCzasTrwaniaNazwa(String kolumna) {
        this.kolumnaCzasTrwaniaNazwa.set(kolumna);
    }
    
    //konlumna Notatka

    public boolean isKolumnaNotatkaPokaz() {
        return kolumnaNotatkaPokaz.get();
    }

    public BooleanProperty kolumnaNotatkaPokazProperty() {
        return kolumnaNotatkaPokaz;
    }
    
    public void setKolumnaNotatkaPokaz(boolean kolumna) {
        this.kolumnaNotatkaPokaz.set(kolumna);
    }

    public String getKolumnaNotatkaNazwa() {
        return kolumnaNotatkaNazwa.get();
    }

    public StringProperty kolumnaNotatkaNazwaProperty() {
        return kolumnaNotatkaNazwa;
    }
    
    public void setKolumnaNotatkaNazwa(String kolumna) {
        this.kolumnaNotatkaNazwa.set(kolumna);
    }
    
    //kolumna Archiwum

    public boolean isKolumnaArchiwumPokaz() {
        return kolumnaArchiwumPokaz.get();
    }

    public BooleanProperty kolumnaArchiwumPokazProperty() {
        // Like the identifier flag, this flag is not in the list that pobierzUstawioneKolumny
        // rewrites, so a pattern never changes it.
        return kolumnaArchiwumPokaz;
    }
    
    public void setKolumnaArchiwumPokaz(boolean kolumna) {
        this.kolumnaArchiwumPokaz.set(kolumna);
    }

    public String getKolumnaArchiwumNazwa() {
        return kolumnaArchiwumNazwa.get();
    }

    public StringProperty kolumnaArchiwumNazwaProperty() {
        return kolumnaArchiwumNazwa;
    }
    
    public void setKolumnaArchiwumNazwa(String kolumna) {
        this.kolumnaArchiwumNazwa.set(kolumna);
    }

    /**
     * Reads a pattern such as "1-0-1" in which each dash-separated token, by position, shows a
     * column when it is exactly "1" and hides it otherwise. A null pattern fails at split with a
     * NullPointerException.
     */
    public void pobierzUstawioneKolumny(String schemat) {
    ObservableList<BooleanProperty> kolumny = FXCollections.observableArrayList();
    
    // The order of these adds fixes which token drives which flag: token 0 drives the name column
    // and token 7 the note column. Reordering them silently remaps every stored pattern.
    kolumny.add(kolumnaNazwaPokaz);
    kolumny.add(kolumnaRodzajPokaz);
    kolumny.add(kolumnaDataRozpoczeciaPokaz);
    kolumny.add(kolumnaGodzinaRozpoczeciaPokaz);
    kolumny.add(kolumnaDataZakonczeniaPokaz);
    kolumny.add(kolumnaGodzinaZakonczeniaPokaz);
    kolumny.add(kolumnaCzasTrwaniaPokaz);
    kolumny.add(kolumnaNotatkaPokaz);
    
    // String.split drops trailing empty tokens, so "1-0-" yields two tokens, the same as "1-0".
    String[] zaznaczoneKolumny = schemat.split("-");
    
    //sprawdzam ewentualny bład odczytywania zbioru 
    if (zaznaczoneKolumny.length<kolumny.size())
    {
        int roznica = kolumny.size()-zaznaczoneKolumny.length;
        // Without this check, a pattern already ending in a dash would gain a second dash. For
        // "1-0-" that gives "1-0--1-...", whose empty third token is not "1" and would hide the
        // start date column.
        if (!schemat.endsWith("-")) {
            schemat+="-";
        }
        for (int i = 0; i < roznica; i++) {
            schemat+="1-";
        }
        // The trailing dash left by the padding loop produces no empty token here, because split
        // drops trailing empties.
        zaznaczoneKolumny = schemat.split("-");
        
    }
    
    // Tokens past the eighth are ignored. A token must equal "1" exactly, so "0", " 1" or "true"
    // all hide the column.
    for (int i = 0; i < kolumny.size(); i++) 
    {
        if ("1".equals(zaznaczoneKolumny[i]))
        {
             // Setting every flag on each call, not only the ones turned on, means a column shown
             // by an earlier pattern is hidden again when the new pattern has a non-"1" token
             // there.
             kolumny.get(i).set(true);
             
        }else
        {
             kolumny.get(i).set(false);
        }
    }    
}
}
