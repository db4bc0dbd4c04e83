package pl.zaldetec.Inne_Funkcje.EksportDanych.xlsx;

import java.util.ArrayList;

import javafx.collections.ObservableList;
import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.Arkusz;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdParametrFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdTerminFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieRozmiarFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieWlascicielFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieUczestnikFx;

/**
 * Builds one Arkusz per table from the lists held in the fields, turning every value into a
 * String. In each method the header list and every row list must have the same length and order,
 * because a value is matched to the header at its index.
 */
public class EksportXlsx {

    // Listy powiązane z modułem Pojazdy
    private ObservableList<PojazdFx> lista_tabela_POJAZDY;
    private ObservableList<PojazdParametrFx> lista_tabela_POJAZDY_PARAMETRY;
    private ObservableList<PojazdTerminFx> lista_tabela_POJAZDY_TERMINY;

    // Listy powiązane z modułem Umundurowanie
    private ObservableList<UmundurowanieFx> lista_tabela_UMUNDUROWANIEFx;
    private ObservableList<UmundurowanieRozmiarFx> lista_tabela_UMUNDUROWANIE_ROZMIAR;
    private ObservableList<UmundurowanieWlascicielFx> lista_tabela_UMUNDUROWANIE_WLASC;

    // Listy powiązane z modułem Wydarzenia
    private ObservableList<WydarzenieFx> lista_tabela_WYDARZENIA;
    private ObservableList<WydarzenieUczestnikFx> lista_tabela_WYDARZENIA_UCZESTNICY;

    /**
     * Metoda zwracająca obiekt, który może być przekształcony na arkusz xlsx.
     * Tabela z danymi modułu Pojazdy. Tabela zawiera główne informacje o pojeździe.
     * @return Arkusz.class obiekt.
     */
    private Arkusz arkusz_tabela_POJAZDY() {
        // A fresh header list and data list are built on every call. Calling a method twice yields
        // two independent sheets, and nothing is cached between calls.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();

        nazwyKolumn.add("POJAZD_ID");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("MARKA");
        nazwyKolumn.add("TYP");
        nazwyKolumn.add("KLASA_WAGOWA");
        nazwyKolumn.add("RODZAJ_POJ_SPEC");
        nazwyKolumn.add("NR_REJESTRACYJNY");
        nazwyKolumn.add("NR_OPERACYJNY");
        nazwyKolumn.add("OBSADA");
        nazwyKolumn.add("RODZAJ_PALIWA");
        nazwyKolumn.add("POJ_ZBIORNIKA");
        nazwyKolumn.add("NAPED");
        nazwyKolumn.add("HISTORIA_POJAZDU");
        nazwyKolumn.add("ARCHIWUM");
        nazwyKolumn.add("ZUZYCIE_NA_100KM");
        nazwyKolumn.add("ZUZYCIE_NA_1H_POSTOJ");
        nazwyKolumn.add("ZUZYCIE_NA_1H_OGRZEWANIE");
        nazwyKolumn.add("ZUZYCIE_NA_1H_AUTOPOMPA");
        nazwyKolumn.add("ZUZYCIE_NA_ROZRUCH");

        // The list must be non-null when this runs, or size() throws NullPointerException. An
        // empty list gives a sheet with the header row and no data rows.
        for(int i=0; i<lista_tabela_POJAZDY.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            // The add order below matches nazwyKolumn one to one. Inserting, removing or swapping
            // a column means editing both lists at the same position, or values land under the
            // wrong header.
            listaWewnetrzna.add(Integer.toString(lista_tabela_POJAZDY.get(i).getIdentyfikator()));
            // String fields are added exactly as returned. A null is kept in the row as a null
            // element, since ArrayList accepts it.
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getNazwa());
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getMarka());
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getTyp());
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getKlasaWagowa());
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getRodzajPojazduSpec());
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getNumerRejestracyjny());
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getNumerOperacyjny());
            // Integer.toString writes the plain decimal form, with a leading minus for negatives.
            // For example, a crew of 6 becomes "6".
            listaWewnetrzna.add(Integer.toString(lista_tabela_POJAZDY.get(i).getObsada()));
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getRodzajPaliwa());
            // Double.toString always writes a decimal point, so a tank of 60 becomes "60.0".
            // Magnitudes of 10^7 or more use exponent form, so 12000000 becomes "1.2E7".
            listaWewnetrzna.add(Double.toString(lista_tabela_POJAZDY.get(i).getPojemnoscZbiornikaPaliwa()));
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getNaped());
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getHistoriaPojazdu());
            listaWewnetrzna.add(lista_tabela_POJAZDY.get(i).getArchiwum());
            listaWewnetrzna.add(Double.toString(lista_tabela_POJAZDY.get(i).getZuzycieNa100Km()));
            listaWewnetrzna.add(Double.toString(lista_tabela_POJAZDY.get(i).getZuzycieNa1HPostoju()));
            listaWewnetrzna.add(Double.toString(lista_tabela_POJAZDY.get(i).getZuzycieNa1HOgrzewania()));
            listaWewnetrzna.add(Double.toString(lista_tabela_POJAZDY.get(i).getZuzycieNa1HPracyAutopompy()));
            listaWewnetrzna.add(Double.toString(lista_tabela_POJAZDY.get(i).getZuzycieNaRozruch()));
            dane.add(listaWewnetrzna);
        }

        // Excel limits sheet names to 31 characters and forbids characters such as / \ ? * [ ], so
        // any new title must keep to those rules.
        String tytulArkusza = "POJAZDY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Metoda zwracająca obiekt, który może być przekształcony na arkusz xlsx.
     * Tabela z danymi modułu Pojazdy. Tabela zawiera listę parametrów danego pojazdu.
     * Tabela relacyjna.
     * @return Arkusz.class obiekt.
     */
    private Arkusz arkusz_tabela_POJAZDY_PARAMETRY() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();

        nazwyKolumn.add("P_PARAMETRY_ID");
        nazwyKolumn.add("POJAZD_ID");
        nazwyKolumn.add("JEDNOSTKA");
        nazwyKolumn.add("RODZAJ");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("WARTOSC");

        for(int i=0; i<lista_tabela_POJAZDY_PARAMETRY.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_POJAZDY_PARAMETRY.get(i).getIdentyfikator()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_POJAZDY_PARAMETRY.get(i).getIdentyfikatorPojazdu()));
            listaWewnetrzna.add(lista_tabela_POJAZDY_PARAMETRY.get(i).getJednostka());
            listaWewnetrzna.add(lista_tabela_POJAZDY_PARAMETRY.get(i).getRodzajParametru());
            listaWewnetrzna.add(lista_tabela_POJAZDY_PARAMETRY.get(i).getNazwa());
            listaWewnetrzna.add(Double.toString(lista_tabela_POJAZDY_PARAMETRY.get(i).getWartosc()));
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "POJAZDY_PARAMETRY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Metoda zwracająca obiekt, który może być przekształcony na arkusz xlsx.
     * Tabela z danymi modułu Pojazdy. Tabela zawiera terminy przeznaczone dla danego pojazdu.
     * Tabela relacyjna.
     * @return Arkusz.class obiekt.
     */
    private Arkusz arkusz_tabela_POJAZDY_TERMINY() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();

        nazwyKolumn.add("TERMIN_ID");
        nazwyKolumn.add("POJAZD_ID");
        nazwyKolumn.add("PRZYPOMNIENIE_ILEDNI");
        nazwyKolumn.add("NAZWA_TERMINU");
        nazwyKolumn.add("TERMIN");
        nazwyKolumn.add("PRZYPOMNIENIE");

        for(int i=0; i<lista_tabela_POJAZDY_TERMINY.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_POJAZDY_TERMINY.get(i).getIdentyfikator()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_POJAZDY_TERMINY.get(i).getIdentyfikatorPojazdu()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_POJAZDY_TERMINY.get(i).getPrzypominajNaDniPrzed()));
            listaWewnetrzna.add(lista_tabela_POJAZDY_TERMINY.get(i).getNazwa());
            // Calling toString() on the deadline means a term without a date throws
            // NullPointerException, and no sheet is returned. The text form is whatever the date
            // type's toString() produces.
            listaWewnetrzna.add(lista_tabela_POJAZDY_TERMINY.get(i).getDataTerminu().toString());
            listaWewnetrzna.add(lista_tabela_POJAZDY_TERMINY.get(i).getPrzypomnienie());
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "POJAZDY_TERMINY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Metoda zwracająca obiekt, który może być przekształcony na arkusz xlsx.
     * Tabela z danymi modułu Umundurowanie. Tabela zawiera główne informacje o umundurowaniu.
     * @return Arkusz.class obiekt.
     */
    private Arkusz arkusz_tabela_UMUNDUROWANIE() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();

        nazwyKolumn.add("UMUNDUROWANIE_ID");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("PRZEZNACZENIE");
        nazwyKolumn.add("RODZAJ");
        nazwyKolumn.add("DATA_ZAKUPU");
        nazwyKolumn.add("STAN");
        nazwyKolumn.add("LOKALIZACJA");
        nazwyKolumn.add("ILOSC");
        nazwyKolumn.add("NOTATKA");
        nazwyKolumn.add("ARCHIWUM");
        nazwyKolumn.add("DATA_PRODUKCJI");
        nazwyKolumn.add("NUMER_INWENTARZOWY");

        for(int i=0; i<lista_tabela_UMUNDUROWANIEFx.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_UMUNDUROWANIEFx.get(i).getIdentyfikator()));
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIEFx.get(i).getNazwa());
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIEFx.get(i).getPrzeznaczenie());
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIEFx.get(i).getRodzaj());
            // Both dates in this row go through toString(), so an item missing either the purchase
            // date or the production date throws NullPointerException.
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIEFx.get(i).getDataZakupu().toString());
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIEFx.get(i).getStan());
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIEFx.get(i).getLokalizacjaUmundurowania());
            listaWewnetrzna.add(Integer.toString(lista_tabela_UMUNDUROWANIEFx.get(i).getLiczbaUmundurowania()));
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIEFx.get(i).getNotatkaOUmundurowaniu());
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIEFx.get(i).getArchiwum());
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIEFx.get(i).getDataProdukcji().toString());
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIEFx.get(i).getNumerInwentarzowy());
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "UMUNDUROWANIE";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Metoda zwracająca obiekt, który może być przekształcony na arkusz xlsx.
     * Tabela z danymi modułu Umundurowanie. Tabela zawiera rozmiary umundurowania.
     * Tabela relacyjna.
     * @return Arkusz.class obiekt.
     */
    private Arkusz arkusz_tabela_UMUNDUROWANIE_ROZMIAR() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();

        nazwyKolumn.add("ROZMIAR_ID");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("WARTOSC");
        nazwyKolumn.add("JEDNOSTKA");
        nazwyKolumn.add("RODZAJ");
        // Here the foreign key UMUNDUROWANIE_ID is the last column, not the second as in the other
        // relation sheets. The getter at the end of the row must stay last to match.
        nazwyKolumn.add("UMUNDUROWANIE_ID");

        for(int i=0; i<lista_tabela_UMUNDUROWANIE_ROZMIAR.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_UMUNDUROWANIE_ROZMIAR.get(i).getIdentyfikator()));
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIE_ROZMIAR.get(i).getNazwaWymiaru());
            listaWewnetrzna.add(Integer.toString(lista_tabela_UMUNDUROWANIE_ROZMIAR.get(i).getWartoscWymiaru()));
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIE_ROZMIAR.get(i).getJednostkaWymiaru());
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIE_ROZMIAR.get(i).getRodzajWymiaru());
            listaWewnetrzna.add(Integer.toString(lista_tabela_UMUNDUROWANIE_ROZMIAR.get(i).getIdentyfikatorUmundurowania()));
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "UMUNDUROWANIE_ROZMIAR";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Metoda zwracająca obiekt, który może być przekształcony na arkusz xlsx.
     * Tabela z danymi modułu Umundurowanie. Tabela zawiera rekordy dotyczące wydawania umundurowań
     * konkretnym strażakom. Tabela relacyjna.
     * @return Arkusz.class obiekt.
     */
    private Arkusz arkusz_tabela_UMUNDUROWANIE_WLASC() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();

        nazwyKolumn.add("WLASCICEL_ID");
        nazwyKolumn.add("STRAZAK_ID");
        nazwyKolumn.add("UWAGI");
        nazwyKolumn.add("UMUNDUROWANIE_ID");
        nazwyKolumn.add("DATA_PRZYZNANIA");
        nazwyKolumn.add("DATA_ODEBRANIA");

        for(int i=0; i<lista_tabela_UMUNDUROWANIE_WLASC.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_UMUNDUROWANIE_WLASC.get(i).getIdentyfikator()));
            // The STRAZAK_ID column is filled from the owner identifier, so the header and the
            // getter name differ. They are paired only by position.
            listaWewnetrzna.add(Integer.toString(lista_tabela_UMUNDUROWANIE_WLASC.get(i).getIdentyfikatorWlasciciela()));
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIE_WLASC.get(i).getUwagi());
            listaWewnetrzna.add(Integer.toString(lista_tabela_UMUNDUROWANIE_WLASC.get(i).getIdentyfikatorUmundurowania()));
            // The issue date goes through toString() and so must be non-null. The return date is
            // taken from its String getter and passed on exactly as that getter returns it.
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIE_WLASC.get(i).getDataWydania().toString());
            listaWewnetrzna.add(lista_tabela_UMUNDUROWANIE_WLASC.get(i).getDataZwrotuS());
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "UMUNDUROWANIE_WLASC";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Metoda zwracająca obiekt, który może być przekształcony na arkusz xlsx.
     * Tabela z danymi modułu Wydarzenia. Tabela zawiera główne informacje o wydarzeniu.
     * @return Arkusz.class obiekt.
     */
    private Arkusz arkusz_tabela_WYDARZENIA() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();

        nazwyKolumn.add("WYDARZENIE_ID");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("RODZAJ");
        nazwyKolumn.add("CZAS_ROZPOCZECIA");
        nazwyKolumn.add("CZAS_ZAKONCZENIA");
        nazwyKolumn.add("NOTATKA");
        nazwyKolumn.add("CZAS_TRWANIA");
        nazwyKolumn.add("ARCHIWUM");

        for(int i=0; i<lista_tabela_WYDARZENIA.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_WYDARZENIA.get(i).getIdentyfikator()));
            listaWewnetrzna.add(lista_tabela_WYDARZENIA.get(i).getNazwa());
            listaWewnetrzna.add(lista_tabela_WYDARZENIA.get(i).getRodzaj());
            // Start and end times both use toString(), so an event with either time missing throws
            // NullPointerException. The duration below is already a String and is copied
            // unchanged.
            listaWewnetrzna.add(lista_tabela_WYDARZENIA.get(i).getCzasRozpoczecia().toString());
            listaWewnetrzna.add(lista_tabela_WYDARZENIA.get(i).getCzasZakonczenia().toString());
            listaWewnetrzna.add(lista_tabela_WYDARZENIA.get(i).getNotatka());
            listaWewnetrzna.add(lista_tabela_WYDARZENIA.get(i).getCzasTrwania());
            listaWewnetrzna.add(lista_tabela_WYDARZENIA.get(i).getArchiwum());
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "WYDARZENIA";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Metoda zwracająca obiekt, który może być przekształcony na arkusz xlsx.
     * Tabela z danymi modułu Wydarzenia. Tabela zawiera rekordy dotyczące uczestnictwa strażaków
     * w wydarzeniach. Tabela relacyjna.
     * @return Arkusz.class obiekt.
     */
    private Arkusz arkusz_tabela_WYDARZENIA_UCZESTNICY() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();

        nazwyKolumn.add("UCZESTNIK_ID");
        nazwyKolumn.add("STRAZAK_ID");
        nazwyKolumn.add("FUNKCJA");
        nazwyKolumn.add("WYDARZENIE_ID");

        for(int i=0; i<lista_tabela_WYDARZENIA_UCZESTNICY.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_WYDARZENIA_UCZESTNICY.get(i).getIdentyfikator()));
            // STRAZAK_ID is filled from the participant identifier. As elsewhere, only the
            // position ties the value to its header.
            listaWewnetrzna.add(Integer.toString(lista_tabela_WYDARZENIA_UCZESTNICY.get(i).getIdentyfikatorUczestnika()));
            listaWewnetrzna.add(lista_tabela_WYDARZENIA_UCZESTNICY.get(i).getFunkcja());
            listaWewnetrzna.add(Integer.toString(lista_tabela_WYDARZENIA_UCZESTNICY.get(i).getIdentyfikatorWydarzenia()));
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "WYDARZENIA_UCZESTNICY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }
}
