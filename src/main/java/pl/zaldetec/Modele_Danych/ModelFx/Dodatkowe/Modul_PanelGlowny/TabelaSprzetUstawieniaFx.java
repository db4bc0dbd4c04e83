/*
 * Holds the display settings of an equipment table as JavaFX properties: for each column, a
 * boolean saying whether it is shown and a string label. Callers read, write or bind each setting
 * through its is/get, set and ...Property accessors. Binding to the returned property objects lets
 * UI controls follow later changes. pobierzUstawioneKolumny decodes a dash-separated schema string
 * into the show flags of thirteen columns, treating positions missing from the schema as "1". The
 * identifier and archive flags are outside that method and keep whatever was set through their
 * setters.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_PanelGlowny;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class TabelaSprzetUstawieniaFx{

    /**
     * Starts as thirteen empty strings, the same count as the flag list built in
     * pobierzUstawioneKolumny. No method here reads the entries; the array is only stored and
     * handed out.
     */
    String[] tablicaSprzetNazwy = {"","","","","","","","","","","","",""};

    /**
     * Each column has a Pokaz/Nazwa pair. The boolean starts false and the string starts null
     * until a setter, a binding or pobierzUstawioneKolumny changes it.
     */
    private final BooleanProperty kolumnaIdentyfikatorPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaIdentyfikatorNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaNazwaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaNazwaNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaRodzajPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaRodzajNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaPodrodzajPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaPodrodzajNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaPrzeznaczeniePokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaPrzeznaczenieNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaMarkaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaMarkaNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaDataZakupuPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaDataZakupuNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaStanPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaStanNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaLiczbaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaLiczbaNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaNumerSeryjnyPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaNumerSeryjnyNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaCNBOPPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaCNBOPNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaHistoriaSprzetuPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaHistoriaSprzetuNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaLokalizacjaSprzetuPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaLokalizacjaSprzetuNazwa = new SimpleStringProperty();
    private final BooleanProperty kolumnaZrodloFinansowaniaPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaZrodloFinansowaniaNazwa = new SimpleStringProperty();
    /**
     * The archive pair, like the identifier pair, is not in the list decoded by
     * pobierzUstawioneKolumny, so a schema string never changes it.
     */
    private final BooleanProperty kolumnaArchiwumPokaz = new SimpleBooleanProperty();
    private final StringProperty kolumnaArchiwumNazwa = new SimpleStringProperty();


    /**
     * Returns the array reference itself, so writes by the caller into its slots are seen by this
     * object too.
     */
    public String[] getTablicaSprzetNazwy() {
        return tablicaSprzetNazwy;
    }

    /**
     * Stores the given reference as is; a null or an array of another length is accepted without
     * checks.
     */
    public void setTablicaSprzetNazwy(String [] tablicaSprzetNazwy) {
        this.tablicaSprzetNazwy = tablicaSprzetNazwy;
    }



    /**
     * Every column follows the same three-method pattern. The is/get method returns the current
     * value. The ...Property method returns the live property, which can be bound or listened to.
     * The set method writes through the property, so bound targets and listeners see the change.
     */
    public boolean isKolumnaIdentyfikatorPokaz() { return kolumnaIdentyfikatorPokaz.get(); }

    public BooleanProperty kolumnaIdentyfikatorPokazProperty() { return kolumnaIdentyfikatorPokaz; }

    public void setKolumnaIdentyfikatorPokaz(boolean kolumnaIdentyfikatorPokaz) { this.kolumnaIdentyfikatorPokaz.set(kolumnaIdentyfikatorPokaz); }



    public String getKolumnaIdentyfikatorNazwa() { return kolumnaIdentyfikatorNazwa.get(); }

    public StringProperty kolumnaIdentyfikatorNazwaProperty() { return kolumnaIdentyfikatorNazwa; }

    public void setKolumnaIdentyfikatorNazwa(String kolumnaIdentyfikatorNazwa) { this.kolumnaIdentyfikatorNazwa.set(kolumnaIdentyfikatorNazwa); }


    public boolean isKolumnaNazwaPokaz() { return kolumnaNazwaPokaz.get(); }

    public BooleanProperty kolumnaNazwaPokazProperty() { return kolumnaNazwaPokaz; }

    public void setKolumnaNazwaPokaz(boolean kolumnaNazwaPokaz) { this.kolumnaNazwaPokaz.set(kolumnaNazwaPokaz); }



    public String getKolumnaNazwaNazwa() { return kolumnaNazwaNazwa.get(); }

    public StringProperty kolumnaNazwaNazwaProperty() { return kolumnaNazwaNazwa; }

    public void setKolumnaNazwaNazwa(String kolumnaNazwaNazwa) { this.kolumnaNazwaNazwa.set(kolumnaNazwaNazwa); }


    public boolean isKolumnaRodzajPokaz() { return kolumnaRodzajPokaz.get(); }

    public BooleanProperty kolumnaRodzajPokazProperty() { return kolumnaRodzajPokaz; }

    public void setKolumnaRodzajPokaz(boolean kolumnaRodzajPokaz) { this.kolumnaRodzajPokaz.set(kolumnaRodzajPokaz); }



    public String getKolumnaRodzajNazwa() { return kolumnaRodzajNazwa.get(); }

    public StringProperty kolumnaRodzajNazwaProperty() { return kolumnaRodzajNazwa; }

    public void setKolumnaRodzajNazwa(String kolumnaRodzajNazwa) { this.kolumnaRodzajNazwa.set(kolumnaRodzajNazwa); }



    public boolean isKolumnaPodrodzajPokaz() { return kolumnaPodrodzajPokaz.get(); }

    public BooleanProperty kolumnaPodrodzajPokazProperty() { return kolumnaPodrodzajPokaz; }

    public void setKolumnaPodrodzajPokaz(boolean kolumnaPodrodzajPokaz) { this.kolumnaPodrodzajPokaz.set(kolumnaPodrodzajPokaz); }



    public String getKolumnaPodrodzajNazwa() { return kolumnaPodrodzajNazwa.get(); }

    public StringProperty kolumnaPodrodzajNazwaProperty() { return kolumnaPodrodzajNazwa; }

    public void setKolumnaPodrodzajNazwa(String kolumnaPodrodzajNazwa) { this.kolumnaPodrodzajNazwa.set(kolumnaPodrodzajNazwa); }


    public boolean isKolumnaPrzeznaczeniePokaz() { return kolumnaPrzeznaczeniePokaz.get(); }

    public BooleanProperty kolumnaPrzeznaczeniePokazProperty() { return kolumnaPrzeznaczeniePokaz; }

    public void setKolumnaPrzeznaczeniePokaz(boolean kolumnaPrzeznaczeniePokaz) { this.kolumnaPrzeznaczeniePokaz.set(kolumnaPrzeznaczeniePokaz); }



    public String getKolumnaPrzeznaczenieNazwa() { return kolumnaPrzeznaczenieNazwa.get(); }

    public StringProperty kolumnaPrzeznaczenieNazwaProperty() { return kolumnaPrzeznaczenieNazwa; }

    public void setKolumnaPrzeznaczenieNazwa(String kolumnaPrzeznaczenieNazwa) { this.kolumnaPrzeznaczenieNazwa.set(kolumnaPrzeznaczenieNazwa); }


    public boolean isKolumnaMarkaPokaz() { return kolumnaMarkaPokaz.get(); }

    public BooleanProperty kolumnaMarkaPokazProperty() { return kolumnaMarkaPokaz; }

    public void setKolumnaMarkaPokaz(boolean kolumnaMarkaPokaz) { this.kolumnaMarkaPokaz.set(kolumnaMarkaPokaz); }



    public String getKolumnaMarkaNazwa() { return kolumnaMarkaNazwa.get(); }

    public StringProperty kolumnaMarkaNazwaProperty() { return kolumnaMarkaNazwa; }

    public void setKolumnaMarkaNazwa(String kolumnaMarkaNazwa) { this.kolumnaMarkaNazwa.set(kolumnaMarkaNazwa); }



    public boolean isKolumnaDataZakupuPokaz() { return kolumnaDataZakupuPokaz.get(); }

    public BooleanProperty kolumnaDataZakupuPokazProperty() { return kolumnaDataZakupuPokaz; }

    public void setKolumnaDataZakupuPokaz(boolean kolumnaDataZakupuPokaz) { this.kolumnaDataZakupuPokaz.set(kolumnaDataZakupuPokaz); }



    public String getKolumnaDataZakupuNazwa() { return kolumnaDataZakupuNazwa.get(); }

    public StringProperty kolumnaDataZakupuNazwaProperty() { return kolumnaDataZakupuNazwa; }

    public void setKolumnaDataZakupuNazwa(String kolumnaDataZakupuNazwa) { this.kolumnaDataZakupuNazwa.set(kolumnaDataZakupuNazwa); }



    public boolean isKolumnaStanPokaz() { return kolumnaStanPokaz.get(); }

    public BooleanProperty kolumnaStanPokazProperty() { return kolumnaStanPokaz; }

    public void setKolumnaStanPokaz(boolean kolumnaStanPokaz) { this.kolumnaStanPokaz.set(kolumnaStanPokaz); }



    public String getKolumnaStanNazwa() { return kolumnaStanNazwa.get(); }

    public StringProperty kolumnaStanNazwaProperty() { return kolumnaStanNazwa; }

    public void setKolumnaStanNazwa(String kolumnaStanNazwa) { this.kolumnaStanNazwa.set(kolumnaStanNazwa); }


    public boolean isKolumnaLiczbaPokaz() { return kolumnaLiczbaPokaz.get(); }

    public BooleanProperty kolumnaLiczbaPokazProperty() { return kolumnaLiczbaPokaz; }

    public void setKolumnaLiczbaPokaz(boolean kolumnaLiczbaPokaz) { this.kolumnaLiczbaPokaz.set(kolumnaLiczbaPokaz); }



    public String getKolumnaLiczbaNazwa() { return kolumnaLiczbaNazwa.get(); }

    public StringProperty kolumnaLiczbaNazwaProperty() { return kolumnaLiczbaNazwa; }

    public void setKolumnaLiczbaNazwa(String kolumnaLiczbaNazwa) { this.kolumnaLiczbaNazwa.set(kolumnaLiczbaNazwa); }


    public boolean isKolumnaNumerSeryjnyPokaz() { return kolumnaNumerSeryjnyPokaz.get(); }

    public BooleanProperty kolumnaNumerSeryjnyPokazProperty() { return kolumnaNumerSeryjnyPokaz; }

    public void setKolumnaNumerSeryjnyPokaz(boolean kolumnaNumerSeryjnyPokaz) { this.kolumnaNumerSeryjnyPokaz.set(kolumnaNumerSeryjnyPokaz); }



    public String getKolumnaNumerSeryjnyNazwa() { return kolumnaNumerSeryjnyNazwa.get(); }

    public StringProperty kolumnaNumerSeryjnyNazwaProperty() { return kolumnaNumerSeryjnyNazwa; }

    public void setKolumnaNumerSeryjnyNazwa(String kolumnaNumerSeryjnyNazwa) { this.kolumnaNumerSeryjnyNazwa.set(kolumnaNumerSeryjnyNazwa); }


    public boolean isKolumnaCNBOPPokaz() { return kolumnaCNBOPPokaz.get(); }

    public BooleanProperty kolumnaCNBOPPokazProperty() { return kolumnaCNBOPPokaz; }

    public void setKolumnaCNBOPPokaz(boolean kolumnaCNBOPPokaz) { this.kolumnaCNBOPPokaz.set(kolumnaCNBOPPokaz); }



    public String getKolumnaCNBOPNazwa() { return kolumnaCNBOPNazwa.get(); }

    public StringProperty kolumnaCNBOPNazwaProperty() { return kolumnaCNBOPNazwa; }

    public void setKolumnaCNBOPNazwa(String kolumnaCNBOPNazwa) { this.kolumnaCNBOPNazwa.set(kolumnaCNBOPNazwa); }


    public boolean isKolumnaHistoriaSprzetuPokaz() { return kolumnaHistoriaSprzetuPokaz.get(); }

    public BooleanProperty kolumnaHistoriaSprzetuPokazProperty() { return kolumnaHistoriaSprzetuPokaz; }

    public void setKolumnaHistoriaSprzetuPokaz(boolean kolumnaHistoriaSprzetuPokaz) { this.kolumnaHistoriaSprzetuPokaz.set(kolumnaHistoriaSprzetuPokaz); }



    public String getKolumnaHistoriaSprzetuNazwa() { return kolumnaHistoriaSprzetuNazwa.get(); }

    public StringProperty kolumnaHistoriaSprzetuNazwaProperty() { return kolumnaHistoriaSprzetuNazwa; }

    public void setKolumnaHistoriaSprzetuNazwa(String kolumnaHistoriaSprzetuNazwa) { this.kolumnaHistoriaSprzetuNazwa.set(kolumnaHistoriaSprzetuNazwa); }


    public boolean isKolumnaLokalizacjaSprzetuPokaz() { return kolumnaLokalizacjaSprzetuPokaz.get(); }

    public BooleanProperty kolumnaLokalizacjaSprzetuPokazProperty() { return kolumnaLokalizacjaSprzetuPokaz; }

    public void setKolumnaLokalizacjaSprzetuPokaz(boolean kolumnaLokalizacjaSprzetuPokaz) { this.kolumnaLokalizacjaSprzetuPokaz.set(kolumnaLokalizacjaSprzetuPokaz); }



    public String getKolumnaLokalizacjaSprzetuNazwa() { return kolumnaLokalizacjaSprzetuNazwa.get(); }

    public StringProperty kolumnaLokalizacjaSprzetuNazwaProperty() { return kolumnaLokalizacjaSprzetuNazwa; }

    public void setKolumnaLokalizacjaSprzetuNazwa(String kolumnaLokalizacjaSprzetuNazwa) { this.kolumnaLokalizacjaSprzetuNazwa.set(kolumnaLokalizacjaSprzetuNazwa); }


    public boolean isKolumnaZrodloFinansowaniaPokaz() { return kolumnaZrodloFinansowaniaPokaz.get(); }

    public BooleanProperty kolumnaZrodloFinansowaniaPokazProperty() { return kolumnaZrodloFinansowaniaPokaz; }

    public void setKolumnaZrodloFinansowaniaPokaz(boolean kolumnaZrodloFinansowaniaPokaz) { this.kolumnaZrodloFinansowaniaPokaz.set(kolumnaZrodloFinansowaniaPokaz); }



    public String getKolumnaZrodloFinansowaniaNazwa() { return kolumnaZrodloFinansowaniaNazwa.get(); }

    public StringProperty kolumnaZrodloFinansowaniaNazwaProperty() { return kolumnaZrodloFinansowaniaNazwa; }

    public void setKolumnaZrodloFinansowaniaNazwa(String kolumnaZrodloFinansowaniaNazwa) { this.kolumnaZrodloFinansowaniaNazwa.set(kolumnaZrodloFinansowaniaNazwa); }




    public boolean isKolumnaArchiwumPokaz() { return kolumnaArchiwumPokaz.get(); }

    public BooleanProperty kolumnaArchiwumPokazProperty() { return kolumnaArchiwumPokaz; }

    public void setKolumnaArchiwumPokaz(boolean kolumnaArchiwumPokaz) { this.kolumnaArchiwumPokaz.set(kolumnaArchiwumPokaz); }



    public String getKolumnaArchiwumNazwa() { return kolumnaArchiwumNazwa.get(); }

    public StringProperty kolumnaArchiwumNazwaProperty() { return kolumnaArchiwumNazwa; }

    public void setKolumnaArchiwumNazwa(String kolumnaArchiwumNazwa) { this.kolumnaArchiwumNazwa.set(kolumnaArchiwumNazwa); }

    /**
     * Overwrites the thirteen show flags from a schema such as "1-0-1", one dash-separated token
     * per column. Only the exact token "1" turns a column on, while "0", an empty token or any
     * other text turns it off. Tokens past the thirteenth are ignored. A null schema fails on the
     * first split call.
     */
    public void pobierzUstawioneKolumny(String schemat){

        // The position of each property in this list is its index in the schema string, so the add
        // order below defines the schema format.
        ObservableList<BooleanProperty> kolumny = FXCollections.observableArrayList();

        //ominięcie kolumny identyfikatora
        kolumny.add(kolumnaNazwaPokaz);
        // Mind the order: DataZakupu sits before Marka here, unlike the order of the fields. Token
        // 4 therefore drives the purchase-date column and token 5 the brand column.
        kolumny.add(kolumnaRodzajPokaz);
        kolumny.add(kolumnaPodrodzajPokaz);
        kolumny.add(kolumnaPrzeznaczeniePokaz);
        kolumny.add(kolumnaDataZakupuPokaz);
        kolumny.add(kolumnaMarkaPokaz);
        kolumny.add(kolumnaStanPokaz);
        kolumny.add(kolumnaLiczbaPokaz);
        kolumny.add(kolumnaNumerSeryjnyPokaz);
        kolumny.add(kolumnaCNBOPPokaz);
        kolumny.add(kolumnaHistoriaSprzetuPokaz);
        kolumny.add(kolumnaLokalizacjaSprzetuPokaz);
        kolumny.add(kolumnaZrodloFinansowaniaPokaz);

        // String.split drops trailing empty tokens, so "1-0-" yields two tokens, not three. An
        // empty schema yields one empty token.
        String [] zaznaczoneKolumny = schemat.split("-");

        // A short schema is padded with "1" tokens, so columns without a stored setting default to
        // shown. Example: "0-1-0" gives three tokens, so ten "1" tokens are appended.
        if(zaznaczoneKolumny.length<kolumny.size()){
            // Adds a separator before padding so the last real token is not merged with the first
            // "1". Without it, "0-1-0" would become "0-1-01-…" and the third column would read
            // "01" and be switched off.
            if(!schemat.isEmpty() && !schemat.endsWith("-"))
                schemat+="-";
            // An empty schema counts as zero tokens, not the one empty token split returned, so it
            // is padded with thirteen "1" tokens and every column ends up shown. For "0-1-0" this
            // gives 13 - 3 = 10.
            int roznica = kolumny.size()-(schemat.isEmpty() ? 0 : zaznaczoneKolumny.length);

            // Continuing the example, the schema becomes "0-1-0-" followed by ten "1-". The
            // trailing dash is harmless because split drops the final empty token.
            for(int i=0; i<roznica; i++){
                schemat+="1-";
            }

            // The padded string is split again, so the array now has at least thirteen entries and
            // the loop below cannot run past its end. For "0-1-0" the result is 0, 1, 0 and then
            // ten 1s.
            zaznaczoneKolumny = schemat.split("-");
        }

        // Every one of the thirteen flags is set on each call, so none keeps a value from earlier.
        // Listeners bound to these properties are notified whenever a value actually changes.
        for(int i=0; i<kolumny.size(); i++){
            // The constant is compared first, so this test cannot fail on a token. Any non-"1"
            // token, including one with extra spaces, counts as off.
            if("1".equals(zaznaczoneKolumny[i]))
                kolumny.get(i).set(true);
            else
                kolumny.get(i).set(false);
        }
    }
}
