package pl.zaldetec.Inne_Funkcje.EksportDanych.xlsx;

import java.util.ArrayList;

import javafx.collections.ObservableList;
import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.Arkusz;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaPojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetRecznyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetSilnikowyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakKontaktFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakWymiaryFx;

/**
 * Builds one Arkusz per table from the matching observable list, turning every value into a String
 * so that each sheet is just column names plus rows of text.
 */
public class EksportXlsx {
    private ObservableList<AkcjaPojazdFx> lista_tabela_AKCJE_POJAZDY;
    private ObservableList<AkcjaSprzetSilnikowyFx> lista_tabela_AKCJE_SPRZET;
    private ObservableList<AkcjaSprzetRecznyFx> lista_tabela_AKCJE_SPRZET_RECZNY;
    private ObservableList<AkcjaUczestnikFx> lista_tabela_AKCJE_UCZESTNICY;
    private ObservableList<StrazakFx> lista_tabela_STRAZACY;
    private ObservableList<StrazakKontaktFx> lista_tabela_STRAZACY_KONTAKT;
    private ObservableList<StrazakWymiaryFx> lista_tabela_STRAZACY_WYMIARY;

    // Metoda zwracająca arkusz zawierający dane z tabeli AKCJE_POJAZDY
    private Arkusz arkusz_tabela_AKCJE_POJAZDY()
    {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        // The 6 column names must stay in the same order as the 6 values added per row below. A
        // column added or moved here needs the same change in the loop, or values land under the
        // wrong header.
        nazwyKolumn.add("AKCJE_POJAZDY_ID"); nazwyKolumn.add("POJAZD_ID"); nazwyKolumn.add("LICZBA_KILOMETROW"); nazwyKolumn.add("ZUZYCIE_PALIWA_OBLICZONE"); nazwyKolumn.add("UWAGI"); nazwyKolumn.add("AKCJA_ID");

        // Rows keep the order of the list. The list must be set before this call. An empty list
        // leaves dane empty, so the sheet gets only the column names.
        for(int i=0;i<lista_tabela_AKCJE_POJAZDY.size();++i)
        {
            // A new list is created for each row, so rows never share an entry list.
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            // Integer.toString writes numbers as plain decimal text, for example 42 becomes "42".
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_POJAZDY.get(i).getIdentyfikator()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_POJAZDY.get(i).getIdentyfikatorPojazdu()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_POJAZDY.get(i).getKilometry()));
            // String getters are added exactly as returned. A null is stored in the row as null,
            // since ArrayList accepts it, and Arkusz decides how it is written.
            listaWewnetrzna.add(lista_tabela_AKCJE_POJAZDY.get(i).getZuzytePaliwo());
            listaWewnetrzna.add(lista_tabela_AKCJE_POJAZDY.get(i).getUwagi());
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_POJAZDY.get(i).getIdentyfikatorAkcji()));

            dane.add(listaWewnetrzna);
        }

        // The sheet title is the table name, so each table ends up in its own named sheet.
        String tytulArkusza = "AKCJE_POJAZDY";
        return new Arkusz(tytulArkusza,nazwyKolumn,dane);
    }

    // Metoda zwracająca arkusz zawierający dane z tabeli AKCJE_SPRZET
    private Arkusz arkusz_tabela_AKCJE_SPRZET()
    {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        // 7 column names, matched in order by the 7 values added per row below. CZAS_UZYCIA is
        // last here and in the row.
        nazwyKolumn.add("SPRZET_AKCJA_ID"); nazwyKolumn.add("SPRZET_ID"); nazwyKolumn.add("OBSLUGUJACY_ID"); nazwyKolumn.add("ZUZYCIE_PALIWA"); nazwyKolumn.add("UWAGI"); nazwyKolumn.add("AKCJA_ID"); nazwyKolumn.add("CZAS_UZYCIA");

        for(int i=0;i<lista_tabela_AKCJE_SPRZET.size();++i)
        {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_SPRZET.get(i).getIdentyfikator()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_SPRZET.get(i).getIdentyfikatorSprzetu()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_SPRZET.get(i).getIdentyfikatorObslugujacego()));
            listaWewnetrzna.add(lista_tabela_AKCJE_SPRZET.get(i).getZuzytePaliwo());
            listaWewnetrzna.add(lista_tabela_AKCJE_SPRZET.get(i).getUwagi());
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_SPRZET.get(i).getIdentyfikatorAkcji()));
            listaWewnetrzna.add(lista_tabela_AKCJE_SPRZET.get(i).getCzasUzycia());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "AKCJE_SPRZET";
        return new Arkusz(tytulArkusza,nazwyKolumn,dane);
    }


    // Metoda zwracająca arkusz zawierający dane z tabeli AKCJE_SPRZET_RECZNY
    private Arkusz arkusz_tabela_AKCJE_SPRZET_RECZNY()
    {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        // 5 column names, matched in order by the 5 values added per row below.
        nazwyKolumn.add("SPRZET_AKCJA_ID"); nazwyKolumn.add("SPRZET_ID"); nazwyKolumn.add("SZTUK"); nazwyKolumn.add("UWAGI"); nazwyKolumn.add("AKCJA_ID");

        for(int i=0;i<lista_tabela_AKCJE_SPRZET_RECZNY.size();++i)
        {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_SPRZET_RECZNY.get(i).getIdentyfikator()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_SPRZET_RECZNY.get(i).getIdentyfikatorSprzetu()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_SPRZET_RECZNY.get(i).getLiczbaSztuk()));
            listaWewnetrzna.add(lista_tabela_AKCJE_SPRZET_RECZNY.get(i).getUwagi());
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_SPRZET_RECZNY.get(i).getIdentyfikatorAkcji()));

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "AKCJE_SPRZET_RECZNY";
        return new Arkusz(tytulArkusza,nazwyKolumn,dane);
    }

    // Metoda zwracająca arkusz zawierający dane z tabeli AKCJE_UCZESTNICY
    private Arkusz arkusz_tabela_AKCJE_UCZESTNICY()
    {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        // 8 column names, matched in order by the 8 values added per row below.
        nazwyKolumn.add("UCZESTNIK_AKCJI_ID"); nazwyKolumn.add("STRAZAK_ID"); nazwyKolumn.add("CZAS_ROZPOCZECIA"); nazwyKolumn.add("CZAS_ZAKONCZENIA"); nazwyKolumn.add("POJAZD_ID"); nazwyKolumn.add("FUNKCJA"); nazwyKolumn.add("AKCJA_ID"); nazwyKolumn.add("CZAS_UDZIALU");

        for(int i=0;i<lista_tabela_AKCJE_UCZESTNICY.size();++i)
        {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_UCZESTNICY.get(i).getIdentyfikator()));
            // The STRAZAK_ID column is filled from getIdentyfikatorUczestnika.
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_UCZESTNICY.get(i).getIdentyfikatorUczestnika()));
            // toString() is called directly on the start and end times, so a row with either time
            // null throws NullPointerException and no sheet is returned. Every participant row
            // needs both times set.
            listaWewnetrzna.add(lista_tabela_AKCJE_UCZESTNICY.get(i).getCzasRozpoczecia().toString());
            listaWewnetrzna.add(lista_tabela_AKCJE_UCZESTNICY.get(i).getCzasZakonczenia().toString());
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_UCZESTNICY.get(i).getIdentyfikatorPojazdu()));
            listaWewnetrzna.add(lista_tabela_AKCJE_UCZESTNICY.get(i).getFunkcja());
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_UCZESTNICY.get(i).getIdentyfikatorAkcji()));
            listaWewnetrzna.add(lista_tabela_AKCJE_UCZESTNICY.get(i).getCzasUdzialu());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "AKCJE_UCZESTNICY";
        return new Arkusz(tytulArkusza,nazwyKolumn,dane);
    }

    // Metoda zwracająca arkusz zawierający dane z tabeli STRAZACY
    private Arkusz arkusz_tabela_STRAZACY()
    {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        // 19 column names, matched one to one by the 19 values added per row below. Keep the
        // counts equal.
        nazwyKolumn.add("STRAZAK_ID"); nazwyKolumn.add("IMIE"); nazwyKolumn.add("NAZWISKO"); nazwyKolumn.add("PESEL"); nazwyKolumn.add("DATA_URODZENIA"); nazwyKolumn.add("DATA_WSTAPIENIA"); nazwyKolumn.add("STOPIEN"); nazwyKolumn.add("FUNKCJA"); nazwyKolumn.add("WYKSZTALCENIE"); nazwyKolumn.add("IMIEOJCA"); nazwyKolumn.add("MIEJSCEURODZENIA"); nazwyKolumn.add("PLEC"); nazwyKolumn.add("ZAWOD"); nazwyKolumn.add("MIEJSCEPRACY"); nazwyKolumn.add("UDZIALWAKCJACH"); nazwyKolumn.add("NUMER_LEGITYMACJI"); nazwyKolumn.add("DRUGIE_IMIE"); nazwyKolumn.add("RODZAJ"); nazwyKolumn.add("ARCHIWUM");

        for(int i=0;i<lista_tabela_STRAZACY.size();++i)
        {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY.get(i).getIdentyfikator()));
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getImie());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getNazwisko());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getPesel());
            // toString() is called directly on both dates, so a firefighter with a null birth or
            // joining date throws NullPointerException and stops the whole sheet.
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getDataUrodzenia().toString());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getDataWstapienia().toString());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getStopien());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getFunkcja());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getWyksztalcenie());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getImieOjca());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getMiejsceUrodzenia());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getPlec());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getZawod());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getMiejscePracy());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getUdzialWAkcjach());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getNumerLegitymacji());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getDrugieImie());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getRodzaj());
            listaWewnetrzna.add(lista_tabela_STRAZACY.get(i).getArchiwum());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "STRAZACY";
        return new Arkusz(tytulArkusza,nazwyKolumn,dane);
    }

    // Metoda zwracająca arkusz zawierający dane z tabeli STRAZACY_KONTAKT
    private Arkusz arkusz_tabela_STRAZACY_KONTAKT()
    {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        // 11 column names, matched in order by the 11 values added per row below.
        nazwyKolumn.add("KONTAKT_ID"); nazwyKolumn.add("STRAZAK_ID"); nazwyKolumn.add("NR_KOM_1"); nazwyKolumn.add("NR_KOM_2"); nazwyKolumn.add("NR_STAC"); nazwyKolumn.add("KOD_POCZTOWY"); nazwyKolumn.add("MIEJSCOWOSC"); nazwyKolumn.add("ULICA"); nazwyKolumn.add("NUMER_DOMU"); nazwyKolumn.add("NUMERKONTA"); nazwyKolumn.add("EMAIL");

        for(int i=0;i<lista_tabela_STRAZACY_KONTAKT.size();++i)
        {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_KONTAKT.get(i).getIdentyfikator()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_KONTAKT.get(i).getIdentyfikatorStrazaka()));
            listaWewnetrzna.add(lista_tabela_STRAZACY_KONTAKT.get(i).getNumerKomorkowy1());
            listaWewnetrzna.add(lista_tabela_STRAZACY_KONTAKT.get(i).getNumerKomorkowy2());
            listaWewnetrzna.add(lista_tabela_STRAZACY_KONTAKT.get(i).getNumerStacjonarny());
            listaWewnetrzna.add(lista_tabela_STRAZACY_KONTAKT.get(i).getKodPocztowy());
            listaWewnetrzna.add(lista_tabela_STRAZACY_KONTAKT.get(i).getMiejscowosc());
            listaWewnetrzna.add(lista_tabela_STRAZACY_KONTAKT.get(i).getUlica());
            listaWewnetrzna.add(lista_tabela_STRAZACY_KONTAKT.get(i).getNumerDomu());
            listaWewnetrzna.add(lista_tabela_STRAZACY_KONTAKT.get(i).getNumerKonta());
            listaWewnetrzna.add(lista_tabela_STRAZACY_KONTAKT.get(i).getAdresEmail());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "STRAZACY_KONTAKT";
        return new Arkusz(tytulArkusza,nazwyKolumn,dane);
    }

    // Metoda zwracająca arkusz zawierający dane z tabeli STRAZACY_WYMIARY
    private Arkusz arkusz_tabela_STRAZACY_WYMIARY()
    {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        // 13 column names, matched in order by the 13 values added per row below.
        nazwyKolumn.add("WYMIAR_ID"); nazwyKolumn.add("STRAZAK_ID"); nazwyKolumn.add("OBWOD_GLOWY"); nazwyKolumn.add("KLATKA_PIERSIOWA"); nazwyKolumn.add("KOLNIERZYK"); nazwyKolumn.add("OBWOD_DLONI"); nazwyKolumn.add("WZROST"); nazwyKolumn.add("NUMER_BUTA"); nazwyKolumn.add("OBWOD_PASA"); nazwyKolumn.add("DLUGI_REKAW"); nazwyKolumn.add("KROTKI_REKAW"); nazwyKolumn.add("DLUGOSC_PLECOW"); nazwyKolumn.add("OBWOD_BIODER");

        for(int i=0;i<lista_tabela_STRAZACY_WYMIARY.size();++i)
        {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();
            listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_WYMIARY.get(i).getIdentyfikator()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_WYMIARY.get(i).getIdentyfikatorStrazaka()));
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getObwodGlowy());
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getObwodKlatkiPiersiowej());
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getObwodKolnierzyka());
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getObwodDloni());
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getWzrost());
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getNumerButa());
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getObwodPasa());
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getDlugiRekaw());
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getKrotkiRekaw());
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getDlugoscPlecow());
            listaWewnetrzna.add(lista_tabela_STRAZACY_WYMIARY.get(i).getObwodBioder());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "STRAZACY_WYMIARY";
        return new Arkusz(tytulArkusza,nazwyKolumn,dane);
    }
}
