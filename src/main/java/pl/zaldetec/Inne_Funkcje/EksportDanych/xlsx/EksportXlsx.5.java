package pl.zaldetec.Inne_Funkcje.EksportDanych.xlsx;

import java.util.ArrayList;

import javafx.collections.ObservableList;
import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.Arkusz;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialaniePojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetRecznyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetSilnikowyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zawody.ZawodyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zawody.ZawodyZawodnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieFx;

/**
 * Holds one ObservableList per exported table and turns each into an Arkusz. An Arkusz gets a
 * title equal to the table name, the column names in a fixed order, and one row of strings per
 * list element. Numeric fields are converted to text here, while text fields are passed on as
 * returned.
 */
public class EksportXlsx
{
    /**
     * Each list feeds exactly one arkusz_tabela_ method, which only reads it through size() and
     * get(i) and never changes it.
     */
    private ObservableList<InneDzialanieFx> lista_tabela_CWICZENIA;
    private ObservableList<InneDzialaniePojazdFx> lista_tabela_CWICZENIA_POJAZDY;
    private ObservableList<InneDzialanieSprzetSilnikowyFx> lista_tabela_CWICZENIA_SPRZET;
    private ObservableList<InneDzialanieSprzetRecznyFx> lista_tabela_CWICZENIA_SPRZET_RECZNY;
    private ObservableList<InneDzialanieUczestnikFx> lista_tabela_CWICZENIA_UCZESTNICY;
    private ObservableList<ZawodyFx> lista_tabela_ZAWODY;
    private ObservableList<ZawodyZawodnikFx> lista_tabela_ZAWODY_ZAWODNICY;
    private ObservableList<ZebranieFx> lista_tabela_ZEBRANIA;
    /**
     * Tworzy Arkusz reprezentowany przez model "[@link Arkusz}" dla tabeli CWICZENIA
     * @return Arkusz dla tabeli CWICZENIA
     */
    private Arkusz arkusz_tabela_CWICZENIA()
    {
        ArrayList<ArrayList<String>> dane=new ArrayList<>();
        ArrayList<String> nazwyKolumn=new ArrayList<>();

        nazwyKolumn.add("CWICZENIE_ID");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("CZAS_ROZPOCZECIA");
        nazwyKolumn.add("CZAS_ZAKONCZENIA");
        nazwyKolumn.add("OPIS");
        nazwyKolumn.add("CZAS_TRWANIA");
        nazwyKolumn.add("STATYSTYKA");
        nazwyKolumn.add("RODZAJ");
        nazwyKolumn.add("ARCHIWUM");

        // lista_tabela_CWICZENIA has to be set before this call, since a null list throws
        // NullPointerException on size(). An empty list leaves dane empty, so the Arkusz gets
        // column names only.
        for(int i=0;i< lista_tabela_CWICZENIA.size();i++)
        {
            ArrayList<String> listaWewnetrzna=new ArrayList<>();
            // Values must be added in exactly the order of nazwyKolumn above: 9 column names, 9
            // values per row. Adding, removing or moving a column means changing both lists at the
            // same position.
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA.get(i).getIdentyfikator()));
            listaWewnetrzna.add(lista_tabela_CWICZENIA.get(i).getNazwa());
            // The start and end times are turned into text with toString(), so a null time in any
            // row throws NullPointerException and no sheet is built. The other text getters are
            // added as they are, null included.
            listaWewnetrzna.add(lista_tabela_CWICZENIA.get(i).getCzasRozpoczecia().toString());
            listaWewnetrzna.add(lista_tabela_CWICZENIA.get(i).getCzasZakonczenia().toString());
            listaWewnetrzna.add(lista_tabela_CWICZENIA.get(i).getOpis());
            listaWewnetrzna.add(lista_tabela_CWICZENIA.get(i).getCzasTrwania());
            listaWewnetrzna.add(lista_tabela_CWICZENIA.get(i).getStatystyka());
            listaWewnetrzna.add(lista_tabela_CWICZENIA.get(i).getRodzaj());
            listaWewnetrzna.add(lista_tabela_CWICZENIA.get(i).getArchiwum());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza="CWICZENIA";

        // Every call builds new lists, so a repeated call reflects the current contents of
        // lista_tabela_CWICZENIA.
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }
    /**
     * Tworzy Arkusz reprezentowany przez model "[@link Arkusz}" dla tabeli CWICZENIA_POJAZDY
     * @return Arkusz dla tabeli CWICZENIA_POJAZDY
     */
    private Arkusz arkusz_tabela_CWICZENIA_POJAZDY()
    {
        ArrayList<ArrayList<String>> dane=new ArrayList<>();
        ArrayList<String> nazwyKolumn=new ArrayList<>();

        nazwyKolumn.add("CWICZENIA_POJAZDY_ID");
        nazwyKolumn.add("POJAZD_ID");
        nazwyKolumn.add("LICZBA_KILOMETROW");
        nazwyKolumn.add("ZUZYCIE_PALIWA_OBLICZONE");
        nazwyKolumn.add("UWAGI");
        nazwyKolumn.add("CWICZENIE_ID");


        for(int i=0;i< lista_tabela_CWICZENIA_POJAZDY.size();i++)
        {
            ArrayList<String> listaWewnetrzna=new ArrayList<>();
            // Six values per row, matching the six column names. The last one, from
            // getIdentyfikatorInnegoDzialania(), is written under CWICZENIE_ID, the same name as
            // the id column of the CWICZENIA sheet.
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_POJAZDY.get(i).getIdentyfikator()));
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_POJAZDY.get(i).getIdentyfikatorPojazdu()));
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_POJAZDY.get(i).getKilometry()));
            listaWewnetrzna.add(lista_tabela_CWICZENIA_POJAZDY.get(i).getZuzytePaliwo());
            listaWewnetrzna.add(lista_tabela_CWICZENIA_POJAZDY.get(i).getUwagi());
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_POJAZDY.get(i).getIdentyfikatorInnegoDzialania()));

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza="CWICZENIA_POJAZDY";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }
    /**
     * Tworzy Arkusz reprezentowany przez model "[@link Arkusz}" dla tabeli CWICZENIA_SPRZET
     * @return Arkusz dla tabeli CWICZENIA_SPRZET
     */
    private Arkusz arkusz_tabela_CWICZENIA_SPRZET()
    {
        ArrayList<ArrayList<String>> dane=new ArrayList<>();
        ArrayList<String> nazwyKolumn=new ArrayList<>();

        nazwyKolumn.add("SPRZET_CWICZENIE_ID");
        nazwyKolumn.add("SPRZET_ID");
        nazwyKolumn.add("OBSLUGUJACY_ID");
        nazwyKolumn.add("ZUZYCIE_PALIWA");
        nazwyKolumn.add("UWAGI");
        nazwyKolumn.add("CWICZENIA_ID");
        nazwyKolumn.add("CZAS_UZYCIA");

        for(int i=0;i< lista_tabela_CWICZENIA_SPRZET.size();i++)
        {
            ArrayList<String> listaWewnetrzna=new ArrayList<>();
            // Seven values per row in header order. ZUZYCIE_PALIWA and CZAS_UZYCIA are passed as
            // text, and the ids are ints turned into strings.
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_SPRZET.get(i).getIdentyfikator()));
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_SPRZET.get(i).getIdentyfikatorSprzetu()));
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_SPRZET.get(i).getIdentyfikatorObslugujacego()));
            listaWewnetrzna.add(lista_tabela_CWICZENIA_SPRZET.get(i).getZuzytePaliwo());
            listaWewnetrzna.add(lista_tabela_CWICZENIA_SPRZET.get(i).getUwagi());
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_SPRZET.get(i).getIdentyfikatorInnegoDzialania()));
            listaWewnetrzna.add(lista_tabela_CWICZENIA_SPRZET.get(i).getCzasUzycia());
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza="CWICZENIA_SPRZET";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }
    /**
     * Tworzy Arkusz reprezentowany przez model "[@link Arkusz}" dla tabeli CWICZENIA_SPRZET_RECZNY
     * @return Arkusz dla tabeli CWICZENIA_SPRZET_RECZNY
     */
    private Arkusz arkusz_tabela_CWICZENIA_SPRZET_RECZNY()
    {
        ArrayList<ArrayList<String>> dane=new ArrayList<>();
        ArrayList<String> nazwyKolumn=new ArrayList<>();

        nazwyKolumn.add("SPRZET_CWICZENIA_ID");
        nazwyKolumn.add("SPRZET_ID");
        nazwyKolumn.add("SZTUK");
        nazwyKolumn.add("UWAGI");
        nazwyKolumn.add("CWICZENIE_ID");

        for(int i=0;i< lista_tabela_CWICZENIA_SPRZET_RECZNY.size();i++)
        {
            ArrayList<String> listaWewnetrzna=new ArrayList<>();
            // Five values per row in header order. SZTUK is an int count written with
            // Integer.toString.
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_SPRZET_RECZNY.get(i).getIdentyfikator()));
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_SPRZET_RECZNY.get(i).getIdentyfikatorSprzetu()));
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_SPRZET_RECZNY.get(i).getLiczbaSztuk()));
            listaWewnetrzna.add(lista_tabela_CWICZENIA_SPRZET_RECZNY.get(i).getUwagi());
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_SPRZET_RECZNY.get(i).getIdentyfikatorInnegoDzialania()));
            dane.add(listaWewnetrzna);
        }

        // At 23 characters this is the longest title here. If titles become Excel sheet names,
        // they must stay within the 31-character limit.
        String tytulArkusza="CWICZENIA_SPRZET_RECZNY";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }
    /**
     * Tworzy Arkusz reprezentowany przez model "[@link Arkusz}" dla tabeli CWICZENIA_UCZESTNICY
     * @return Arkusz dla tabeli CWICZENIA_UCZESTNICY
     */
    private Arkusz arkusz_tabela_CWICZENIA_UCZESTNICY()
    {
        ArrayList<ArrayList<String>> dane=new ArrayList<>();
        ArrayList<String> nazwyKolumn=new ArrayList<>();

        nazwyKolumn.add("UCZESTNIK_ID");
        nazwyKolumn.add("STRAZAK_ID");
        nazwyKolumn.add("FUNKCJA");
        nazwyKolumn.add("UWAGI");
        nazwyKolumn.add("POJAZD_ID");
        nazwyKolumn.add("CWICZENIA_ID");
        nazwyKolumn.add("CZAS_ROZPOCZECIA");
        nazwyKolumn.add("CZAS_ZAKONCZENIA");
        nazwyKolumn.add("CZAS_TRWANIA");

        for(int i=0;i< lista_tabela_CWICZENIA_UCZESTNICY.size();i++)
        {
            ArrayList<String> listaWewnetrzna=new ArrayList<>();
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_UCZESTNICY.get(i).getIdentyfikator()));
            // The STRAZAK_ID column is filled from getIdentifikatorUczestnika(), and CZAS_TRWANIA
            // further down from getCzasUdzialu(). Header and getter names differ here, so match
            // them by position, not by name.
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_UCZESTNICY.get(i).getIdentyfikatorUczestnika()));
            listaWewnetrzna.add(lista_tabela_CWICZENIA_UCZESTNICY.get(i).getFunkcja());
            listaWewnetrzna.add(lista_tabela_CWICZENIA_UCZESTNICY.get(i).getUwagi());
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_UCZESTNICY.get(i).getIdentyfikatorPojazdu()));
            listaWewnetrzna.add( Integer.toString(lista_tabela_CWICZENIA_UCZESTNICY.get(i).getIdentyfikatorInnegoDzialania()));
            // As in the CWICZENIA sheet, a null start or end time throws NullPointerException and
            // stops this sheet.
            listaWewnetrzna.add(lista_tabela_CWICZENIA_UCZESTNICY.get(i).getCzasRozpoczecia().toString());
            listaWewnetrzna.add(lista_tabela_CWICZENIA_UCZESTNICY.get(i).getCzasZakonczenia().toString());
            listaWewnetrzna.add(lista_tabela_CWICZENIA_UCZESTNICY.get(i).getCzasUdzialu());
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza="CWICZENIA_UCZESTNICY";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }
    /**
     * Tworzy Arkusz reprezentowany przez model "[@link Arkusz}" dla tabeli ZAWODY
     * @return Arkusz dla tabeli ZAWODY
     */
    private Arkusz arkusz_tabela_ZAWODY()
    {
        ArrayList<ArrayList<String>> dane=new ArrayList<>();
        ArrayList<String> nazwyKolumn=new ArrayList<>();

        nazwyKolumn.add("ZAWODY_ID");
        nazwyKolumn.add("RODZAJ");
        nazwyKolumn.add("GRUPA");
        nazwyKolumn.add("SZCZEBEL");
        nazwyKolumn.add("NOTATKA");
        nazwyKolumn.add("ILOSC_PUNKTOW");
        nazwyKolumn.add("CZAS_ROZPOCZECIA");
        nazwyKolumn.add("CZAS_ZAKONCZENIA");
        nazwyKolumn.add("CZAS_TRWANIA");
        nazwyKolumn.add("MIEJSCOWOSC");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("MIEJSCE");
        nazwyKolumn.add("CZAS_SZTAFETA");
        nazwyKolumn.add("CZAS_BOJOWKA");
        nazwyKolumn.add("PKT_KARNE_SZTAFETA");
        nazwyKolumn.add("PKT_KARNE_BOJOWKA");
        nazwyKolumn.add("ARCHIWUM");

        for(int i=0;i< lista_tabela_ZAWODY.size();i++)
        {
            ArrayList<String> listaWewnetrzna=new ArrayList<>();
            // Seventeen values per row, in the order of the seventeen column names above.
            listaWewnetrzna.add( Integer.toString(lista_tabela_ZAWODY.get(i).getIdentyfikator()));
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getRodzaj());
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getGrupa());
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getSzczebel());
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getNotatka());
            // The points value is a double, so Double.toString writes 12 as "12.0", 12.5 as "12.5"
            // and 10000000 as "1.0E7", unlike the int columns around it.
            listaWewnetrzna.add( Double.toString(lista_tabela_ZAWODY.get(i).getLiczbaPunktow()));
            // A null start or end time throws NullPointerException here as well.
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getCzasRozpoczecia().toString());
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getCzasZakonczenia().toString());
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getCzasTrwania());
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getMiejscowosc());
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getNazwaZawodow());
            // Position and penalty points are ints and go through Integer.toString, so 0 is
            // written as "0", not left empty.
            listaWewnetrzna.add( Integer.toString(lista_tabela_ZAWODY.get(i).getMiejsce()));
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getCzasSztafeta());
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getCzasBojowka());
            listaWewnetrzna.add( Integer.toString(lista_tabela_ZAWODY.get(i).getPunktyKarneSztafeta()));
            listaWewnetrzna.add( Integer.toString(lista_tabela_ZAWODY.get(i).getPunktyKarneBojowka()));
            listaWewnetrzna.add(lista_tabela_ZAWODY.get(i).getArchiwum());
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza="ZAWODY";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }
    /**
     * Tworzy Arkusz reprezentowany przez model "[@link Arkusz}" dla tabeli ZAWODY_ZAWODNICY
     * @return Arkusz dla tabeli ZAWODY_ZAWODNICY
     */
    private Arkusz arkusz_tabela_ZAWODY_ZAWODNICY()
    {
        ArrayList<ArrayList<String>> dane=new ArrayList<>();
        ArrayList<String> nazwyKolumn=new ArrayList<>();

        nazwyKolumn.add("ZAWODNIK_ID");
        nazwyKolumn.add("ZAWODY_ID");
        nazwyKolumn.add("STRAZAK_ID");
        nazwyKolumn.add("FUNKCJA_BOJOWKA");
        nazwyKolumn.add("FUNKCJA_SZTAFETA");
        nazwyKolumn.add("UWAGI");

        for(int i=0;i< lista_tabela_ZAWODY_ZAWODNICY.size();i++)
        {
            ArrayList<String> listaWewnetrzna=new ArrayList<>();
            listaWewnetrzna.add( Integer.toString(lista_tabela_ZAWODY_ZAWODNICY.get(i).getIdentyfikator()));
            listaWewnetrzna.add( Integer.toString(lista_tabela_ZAWODY_ZAWODNICY.get(i).getIdentyfikatorZawodow()));
            // STRAZAK_ID here is filled from getIdentyfikatorZawodnika(), the third value in each
            // row.
            listaWewnetrzna.add( Integer.toString(lista_tabela_ZAWODY_ZAWODNICY.get(i).getIdentyfikatorZawodnika()));
            listaWewnetrzna.add(lista_tabela_ZAWODY_ZAWODNICY.get(i).getFunkcjaBojowka());
            listaWewnetrzna.add(lista_tabela_ZAWODY_ZAWODNICY.get(i).getFunkcjaSztafeta());
            listaWewnetrzna.add(lista_tabela_ZAWODY_ZAWODNICY.get(i).getUwagi());
            dane.add(listaWewnetrzna);
        }

        String tytulArkusza="ZAWODY_ZAWODNICY";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }
    /**
     * Tworzy Arkusz reprezentowany przez model "[@link Arkusz}" dla tabeli ZEBRANIA
     * @return Arkusz dla tabeli ZEBRANIA
     */
    private Arkusz arkusz_tabela_ZEBRANIA()
    {
        ArrayList<ArrayList<String>> dane=new ArrayList<>();
        ArrayList<String> nazwyKolumn=new ArrayList<>();

        nazwyKolumn.add("ZEBRANIE_ID");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("RODZAJ");
        nazwyKolumn.add("DATA");
        nazwyKolumn.add("NOTATKA");


        for(int i=0;i< lista_tabela_ZEBRANIA.size();i++)
        {
            ArrayList<String> listaWewnetrzna=new ArrayList<>();
            listaWewnetrzna.add( Integer.toString(lista_tabela_ZEBRANIA.get(i).getIdentyfikator()));
            listaWewnetrzna.add(lista_tabela_ZEBRANIA.get(i).getNazwa());
            listaWewnetrzna.add(lista_tabela_ZEBRANIA.get(i).getRodzaj());
            // getData() goes in without conversion, unlike the start and end times in the other
            // sheets, so its text is exactly what that getter returns.
            listaWewnetrzna.add(lista_tabela_ZEBRANIA.get(i).getData());
            listaWewnetrzna.add(lista_tabela_ZEBRANIA.get(i).getNotatka());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza="ZEBRANIA";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

}
