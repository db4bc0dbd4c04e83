/*
 * Holds one role record as JavaFX observable properties: an integer identifier, a name, and
 * eighteen more string properties, from strazacy through zebrania. Every value has the same three
 * accessors: a getter that reads the current value, a setter that writes it, and a Property method
 * that hands out the live property object for binding or listening. The class keeps no state of
 * its own beyond these properties and does no checking. Its text form is just the name.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class RolaFx {

    /**
     * Holds 0, the SimpleIntegerProperty default, until setIdentyfikator is called.
     */
    private final IntegerProperty identyfikator= new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    /**
     * This and the seventeen string properties after it start as null and accept any string, null
     * included, unchecked; each follows the same get/set/Property pattern as nazwa.
     */
    private final StringProperty strazacy = new SimpleStringProperty();
    private final StringProperty akcje = new SimpleStringProperty();
    private final StringProperty sprzet = new SimpleStringProperty();
    private final StringProperty pojazdy = new SimpleStringProperty();
    private final StringProperty wydarzenia = new SimpleStringProperty();
    private final StringProperty zawody = new SimpleStringProperty();
    private final StringProperty umundurowanie = new SimpleStringProperty();
    private final StringProperty inneDzialania = new SimpleStringProperty();
    private final StringProperty przypomnienia = new SimpleStringProperty();
    private final StringProperty archiwum = new SimpleStringProperty();
    private final StringProperty statystyki = new SimpleStringProperty();
    private final StringProperty jednostka = new SimpleStringProperty();
    private final StringProperty ustawienia = new SimpleStringProperty();
    private final StringProperty odznaczenia = new SimpleStringProperty();
    private final StringProperty skladki = new SimpleStringProperty();
    private final StringProperty kreatorTabel = new SimpleStringProperty();
    private final StringProperty tablica = new SimpleStringProperty();
    private final StringProperty zebrania = new SimpleStringProperty();

    public int getIdentyfikator() {
        return identyfikator.get();
    }

    /**
     * Returns the property object itself rather than its value, so a binding or listener attached
     * here sees every later setIdentyfikator call; every other xxxProperty method here works the
     * same way for its field.
     */
    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    /**
     * Change listeners fire only when the new value differs from the stored one, and if the
     * property has been bound with bind() this set throws a RuntimeException; the same holds for
     * all setters in this class.
     */
    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public String getNazwa() {
        return nazwa.get();
    }

    public StringProperty nazwaProperty() {
        return nazwa;
    }

    /**
     * Also changes what toString returns, because toString reads this same property.
     */
    public void setNazwa(String nazwa) {
        this.nazwa.set(nazwa);
    }

    public String getStrazacy() {
        return strazacy.get();
    }

    public StringProperty strazacyProperty() {
        return strazacy;
    }

    public void setStrazacy(String strazacy) {
        this.strazacy.set(strazacy);
    }

    public String getAkcje() {
        return akcje.get();
    }

    public StringProperty akcjeProperty() {
        return akcje;
    }

    public void setAkcje(String akcje) {
        this.akcje.set(akcje);
    }

    public String getSprzet() {
        return sprzet.get();
    }

    public StringProperty sprzetProperty() {
        return sprzet;
    }

    public void setSprzet(String sprzet) {
        this.sprzet.set(sprzet);
    }

    public String getPojazdy() {
        return pojazdy.get();
    }

    public StringProperty pojazdyProperty() {
        return pojazdy;
    }

    public void setPojazdy(String pojazdy) {
        this.pojazdy.set(pojazdy);
    }

    public String getWydarzenia() {
        return wydarzenia.get();
    }

    public StringProperty wydarzeniaProperty() {
        return wydarzenia;
    }

    public void setWydarzenia(String wydarzenia) {
        this.wydarzenia.set(wydarzenia);
    }

    public String getZawody() {
        return zawody.get();
    }

    public StringProperty zawodyProperty() {
        return zawody;
    }

    public void setZawody(String zawody) {
        this.zawody.set(zawody);
    }

    public String getUmundurowanie() {
        return umundurowanie.get();
    }

    public StringProperty umundurowanieProperty() {
        return umundurowanie;
    }

    public void setUmundurowanie(String umundurowanie) {
        this.umundurowanie.set(umundurowanie);
    }

    public String getInneDzialania() {
        return inneDzialania.get();
    }

    public StringProperty inneDzialaniaProperty() {
        return inneDzialania;
    }

    public void setInneDzialania(String inneDzialania) {
        this.inneDzialania.set(inneDzialania);
    }

    public String getPrzypomnienia() {
        return przypomnienia.get();
    }

    public StringProperty przypomnieniaProperty() {
        return przypomnienia;
    }

    public void setPrzypomnienia(String przypomnienia) {
        this.przypomnienia.set(przypomnienia);
    }

    public String getArchiwum() {
        return archiwum.get();
    }

    public StringProperty archiwumProperty() {
        return archiwum;
    }

    public void setArchiwum(String archiwum) {
        this.archiwum.set(archiwum);
    }

    public String getStatystyki() {
        return statystyki.get();
    }

    public StringProperty statystykiProperty() {
        return statystyki;
    }

    public void setStatystyki(String statystyki) {
        this.statystyki.set(statystyki);
    }

    public String getJednostka() {
        return jednostka.get();
    }

    public StringProperty jednostkaProperty() {
        return jednostka;
    }

    public void setJednostka(String jednostka) {
        this.jednostka.set(jednostka);
    }

    public String getUstawienia() {
        return ustawienia.get();
    }

    public StringProperty ustawieniaProperty() {
        return ustawienia;
    }

    public void setUstawienia(String ustawienia) {
        this.ustawienia.set(ustawienia);
    }

    public String getOdznaczenia() {
        return odznaczenia.get();
    }

    public StringProperty odznaczeniaProperty() {
        return odznaczenia;
    }

    public void setOdznaczenia(String odznaczenia) {
        this.odznaczenia.set(odznaczenia);
    }

    public String getSkladki() {
        return skladki.get();
    }

    public StringProperty skladkiProperty() {
        return skladki;
    }

    public void setSkladki(String skladki) {
        this.skladki.set(skladki);
    }

    public String getKreatorTabel() {
        return kreatorTabel.get();
    }

    public StringProperty kreatorTabelProperty() {
        return kreatorTabel;
    }

    public void setKreatorTabel(String kreatorTabel) {
        this.kreatorTabel.set(kreatorTabel);
    }

    public String getTablica() {
        return tablica.get();
    }

    public StringProperty tablicaProperty() {
        return tablica;
    }

    public void setTablica(String tablica) {
        this.tablica.set(tablica);
    }

    public String getZebrania() {
        return zebrania.get();
    }

    public StringProperty zebraniaProperty() {
        return zebrania;
    }

    public void setZebrania(String zebrania) {
        this.zebrania.set(zebrania);
    }

    @Override
    public String toString() {
        // Returns the bare name, so any display that falls back on toString shows the role's name;
        // with no name set it returns null.
        return nazwa.get();
    }
}
