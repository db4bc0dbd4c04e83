package pl.zaldetec.Inne_Funkcje.EksportDanych.xlsx;

import java.util.ArrayList;

import javafx.collections.ObservableList;
import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.Arkusz;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Dyzury.DyzurFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Dyzury.DyzurUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieGoscFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.SlownikFx;

/**
 * Turns the table lists into Arkusz objects, one sheet per table. Each builder reads only its own
 * field, and every cell it produces is a String.
 */
public class EksportXlsx {

    /**
     * The builders below read these lists without changing them. A builder needs only its own list
     * to be set.
     */
    private ObservableList<ZebranieGoscFx>     lista_tabela_ZEBRANIA_GOSCIE;
    private ObservableList<ZebranieUczestnikFx> lista_tabela_ZEBRANIA_UCZESTNICY;
    private ObservableList<DyzurFx>            lista_tabela_DYZURY;
    private ObservableList<DyzurUczestnikFx>   lista_tabela_DYZURY_DYZURUJACY;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_AKCJE;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_CWICZENIA;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_POJAZDY;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_SPRZET;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_STRAZACY;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_UMUNDUROWANIE;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_WYDARZENIA;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_ZAWODY;

    /**
     * Builds the ZEBRANIA_GOSCIE sheet: a header row plus one data row per list element, in list
     * order. Each row must hold as many values as nazwyKolumn, in the same order, because only
     * position pairs a value with its header. A new column has to be added to both blocks.
     */
    private Arkusz arkusz_tabela_ZEBRANIA_GOSCIE() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("GOSC_ZEBRANIA_ID");
            nazwyKolumn.add("ID_GOSCIA");
            nazwyKolumn.add("ZEBRANIE_ID");
            nazwyKolumn.add("FUNKCJA");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        // lista_tabela_ZEBRANIA_GOSCIE must be set before this runs, or size() throws
        // NullPointerException. An empty list gives a sheet with the four headers and no data
        // rows.
        for (int i = 0; i < lista_tabela_ZEBRANIA_GOSCIE.size(); i++) {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                // Ids become decimal text, so 17 becomes "17" and every cell passed to Arkusz is a
                // String. If the getter returns a null Integer, unboxing throws
                // NullPointerException.
                listaWewnetrzna.add(Integer.toString(lista_tabela_ZEBRANIA_GOSCIE.get(i).getIdentyfikator()));
                listaWewnetrzna.add(Integer.toString(lista_tabela_ZEBRANIA_GOSCIE.get(i).getIdentyfikatorGoscia()));
                listaWewnetrzna.add(Integer.toString(lista_tabela_ZEBRANIA_GOSCIE.get(i).getIdentyfikatorZebrania()));
                // getFunkcja goes in unchanged, so a null function becomes a null entry in the
                // row, not an empty string.
                listaWewnetrzna.add(lista_tabela_ZEBRANIA_GOSCIE.get(i).getFunkcja());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        // The title is fixed text equal to the table name, so it never depends on the list
        // content.
        String tytulArkusza = "ZEBRANIA_GOSCIE";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Same layout as the guests sheet, with ID_UCZESTNIKA in place of ID_GOSCIA. Headers and row
     * values must both stay at four, in matching order.
     */
    private Arkusz arkusz_tabela_ZEBRANIA_UCZESTNICY() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("UCZESTNIK_ZEBRANIA_ID");
            nazwyKolumn.add("ID_UCZESTNIKA");
            nazwyKolumn.add("ZEBRANIE_ID");
            nazwyKolumn.add("FUNKCJA");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        // The list must be set before this call. Rows follow the list order at the time of the
        // call.
        for (int i = 0; i < lista_tabela_ZEBRANIA_UCZESTNICY.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_ZEBRANIA_UCZESTNICY.get(i).getIdentyfikator()));
                listaWewnetrzna.add(Integer.toString(lista_tabela_ZEBRANIA_UCZESTNICY.get(i).getIdentyfikatorUczestnika()));
                listaWewnetrzna.add(Integer.toString(lista_tabela_ZEBRANIA_UCZESTNICY.get(i).getIdentyfikatorZebrania()));
                listaWewnetrzna.add(lista_tabela_ZEBRANIA_UCZESTNICY.get(i).getFunkcja());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "ZEBRANIA_UCZESTNICY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Builds the DYZURY sheet with seven columns. Only the id and the two times are converted
     * here; RODZAJ, OPIS, NUMER and CZAS_TRWANIA come from the getters as they are, null included.
     */
    private Arkusz arkusz_tabela_DYZURY() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("WIERSZ_ID");
            nazwyKolumn.add("RODZAJ");
            nazwyKolumn.add("CZAS_ROZPOCZECIA");
            nazwyKolumn.add("CZAS_ZAKONCZENIA");
            nazwyKolumn.add("OPIS");
            nazwyKolumn.add("NUMER");
            nazwyKolumn.add("CZAS_TRWANIA");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        for (int i = 0; i < lista_tabela_DYZURY.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_DYZURY.get(i).getIdentyfikator()));
                listaWewnetrzna.add(lista_tabela_DYZURY.get(i).getRodzaj());
                // Both times are dereferenced with toString(). A single duty with no start or end
                // time throws NullPointerException, and then no DYZURY sheet is built at all. The
                // cell gets the text form of the time object, not a spreadsheet date.
                listaWewnetrzna.add(lista_tabela_DYZURY.get(i).getCzasRozpoczecia().toString());
                listaWewnetrzna.add(lista_tabela_DYZURY.get(i).getCzasZakonczenia().toString());
                listaWewnetrzna.add(lista_tabela_DYZURY.get(i).getOpisDyzuru());
                listaWewnetrzna.add(lista_tabela_DYZURY.get(i).getNumer());
                // CZAS_TRWANIA is taken as ready text from the model. It is not derived here from
                // the two times above.
                listaWewnetrzna.add(lista_tabela_DYZURY.get(i).getCzasTrwania());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "DYZURY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Builds DYZURY_DYZURUJACY: each row links a STRAZAK_ID to a DYZUR_ID. UWAGI is passed through
     * as is, null included.
     */
    private Arkusz arkusz_tabela_DYZURY_DYZURUJACY() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("WIERSZ_ID");
            nazwyKolumn.add("STRAZAK_ID");
            nazwyKolumn.add("DYZUR_ID");
            nazwyKolumn.add("UWAGI");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        // The list must be set before this call, and an empty list yields a header-only sheet.
        for (int i = 0; i < lista_tabela_DYZURY_DYZURUJACY.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_DYZURY_DYZURUJACY.get(i).getIdentyfikator()));
                listaWewnetrzna.add(Integer.toString(lista_tabela_DYZURY_DYZURUJACY.get(i).getIdentyfikatorStrazaka()));
                listaWewnetrzna.add(Integer.toString(lista_tabela_DYZURY_DYZURUJACY.get(i).getIdentyfikatorDyzuru()));
                listaWewnetrzna.add(lista_tabela_DYZURY_DYZURUJACY.get(i).getUwagi());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "DYZURY_DYZURUJACY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * The eight dictionary sheets share one three-column layout (SLOWNIK_ID, NAZWA, RODZAJ) and
     * differ only in source list and title. A layout change has to be made in all eight to keep
     * them alike.
     */
    private Arkusz arkusz_tabela_SLOWNIK_AKCJE() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("SLOWNIK_ID");
            nazwyKolumn.add("NAZWA");
            nazwyKolumn.add("RODZAJ");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        for (int i = 0; i < lista_tabela_SLOWNIK_Fx_AKCJE.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                // Only the id is converted. NAZWA and RODZAJ go in exactly as the model returns
                // them.
                listaWewnetrzna.add(Integer.toString(lista_tabela_SLOWNIK_Fx_AKCJE.get(i).getIdentyfikator()));
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_AKCJE.get(i).getNazwa());
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_AKCJE.get(i).getRodzaj());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "SLOWNIK_AKCJE";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_SLOWNIK_CWICZENIA() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("SLOWNIK_ID");
            nazwyKolumn.add("NAZWA");
            nazwyKolumn.add("RODZAJ");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        for (int i = 0; i < lista_tabela_SLOWNIK_Fx_CWICZENIA.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_SLOWNIK_Fx_CWICZENIA.get(i).getIdentyfikator()));
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_CWICZENIA.get(i).getNazwa());
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_CWICZENIA.get(i).getRodzaj());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "SLOWNIK_CWICZENIA";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_SLOWNIK_POJAZDY() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("SLOWNIK_ID");
            nazwyKolumn.add("NAZWA");
            nazwyKolumn.add("RODZAJ");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        for (int i = 0; i < lista_tabela_SLOWNIK_Fx_POJAZDY.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_SLOWNIK_Fx_POJAZDY.get(i).getIdentyfikator()));
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_POJAZDY.get(i).getNazwa());
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_POJAZDY.get(i).getRodzaj());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "SLOWNIK_POJAZDY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_SLOWNIK_SPRZET() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("SLOWNIK_ID");
            nazwyKolumn.add("NAZWA");
            nazwyKolumn.add("RODZAJ");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        for (int i = 0; i < lista_tabela_SLOWNIK_Fx_SPRZET.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_SLOWNIK_Fx_SPRZET.get(i).getIdentyfikator()));
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_SPRZET.get(i).getNazwa());
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_SPRZET.get(i).getRodzaj());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "SLOWNIK_SPRZET";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_SLOWNIK_STRAZACY() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("SLOWNIK_ID");
            nazwyKolumn.add("NAZWA");
            nazwyKolumn.add("RODZAJ");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        for (int i = 0; i < lista_tabela_SLOWNIK_Fx_STRAZACY.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_SLOWNIK_Fx_STRAZACY.get(i).getIdentyfikator()));
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_STRAZACY.get(i).getNazwa());
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_STRAZACY.get(i).getRodzaj());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "SLOWNIK_STRAZACY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_SLOWNIK_UMUNDUROWANIE() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("SLOWNIK_ID");
            nazwyKolumn.add("NAZWA");
            nazwyKolumn.add("RODZAJ");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        for (int i = 0; i < lista_tabela_SLOWNIK_Fx_UMUNDUROWANIE.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_SLOWNIK_Fx_UMUNDUROWANIE.get(i).getIdentyfikator()));
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_UMUNDUROWANIE.get(i).getNazwa());
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_UMUNDUROWANIE.get(i).getRodzaj());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "SLOWNIK_UMUNDUROWANIE";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_SLOWNIK_WYDARZENIA() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("SLOWNIK_ID");
            nazwyKolumn.add("NAZWA");
            nazwyKolumn.add("RODZAJ");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        for (int i = 0; i < lista_tabela_SLOWNIK_Fx_WYDARZENIA.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_SLOWNIK_Fx_WYDARZENIA.get(i).getIdentyfikator()));
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_WYDARZENIA.get(i).getNazwa());
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_WYDARZENIA.get(i).getRodzaj());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "SLOWNIK_WYDARZENIA";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_SLOWNIK_ZAWODY() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        {
            nazwyKolumn.add("SLOWNIK_ID");
            nazwyKolumn.add("NAZWA");
            nazwyKolumn.add("RODZAJ");
        } // koniec tworzenia listy nazw kolumn dla arkusza
        for (int i = 0; i < lista_tabela_SLOWNIK_Fx_ZAWODY.size(); i++){
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            {
                listaWewnetrzna.add(Integer.toString(lista_tabela_SLOWNIK_Fx_ZAWODY.get(i).getIdentyfikator()));
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_ZAWODY.get(i).getNazwa());
                listaWewnetrzna.add(lista_tabela_SLOWNIK_Fx_ZAWODY.get(i).getRodzaj());
            } // koniec tworzenia listy wewnetrznej
            dane.add(listaWewnetrzna);
        } // koniec iteracji poszczegolnych rekordów tabeli
        String tytulArkusza = "SLOWNIK_ZAWODY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }
}
