package pl.zaldetec.Inne_Funkcje.EksportDanych.xlsx;
import java.util.ArrayList;

import javafx.collections.ObservableList;
import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.Arkusz;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetParametrFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetTerminFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakBadanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakOdznaczenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakPrzebiegSluzbyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakSzkolenieFx;

// Holds the observable lists of firefighter and equipment records and turns each list
// into a worksheet of string rows.
public class EksportXlsx {

    private ObservableList<StrazakBadanieFx>            lista_tabela_STRAZACY_BADANIA;
    private ObservableList<StrazakOdznaczenieFx>        lista_tabela_STRAZACY_ODZNACZENIA;
    private ObservableList<StrazakPrzebiegSluzbyFx>     lista_tabela_STRAZACY_PRZEBIEGSLUZBY;
    private ObservableList<StrazakSzkolenieFx>          lista_tabela_STRAZACY_SZKOLENIA;
    private ObservableList<SprzetFx>                    lista_tabela_SPRZET;
    private ObservableList<SprzetParametrFx>            lista_tabela_SPRZET_PARAMETRY;
    private ObservableList<SprzetTerminFx>              lista_tabela_SPRZET_TERMINY;

    /**
     * Builds the STRAZACY_BADANIA sheet, one row per list entry in list order. An empty list still
     * yields a sheet with only the header row.
     */
    private Arkusz arkusz_tabela_STRAZACY_BADANIA() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        
        // Headers and row cells are paired by position only. Any column added, removed or moved
        // here must be changed at the same index in the loop below.
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("BADANIA_ID");
        nazwyKolumn.add("STRAZAK_ID");
        nazwyKolumn.add("DATA_BADANIA");
        nazwyKolumn.add("DATA_WAZNOSCI");
        
        nazwyKolumn.add("UWAGI");
        nazwyKolumn.add("NR_ZASWIADCZENIA");
        nazwyKolumn.add("NAZWA");

        for (int i = 0; i < lista_tabela_STRAZACY_BADANIA.size(); i++) {
        ArrayList<String> listaWewnetrzna = new ArrayList<>();
        
 listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_BADANIA.get(i).getIdentyfikator()));
listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_BADANIA.get(i).getIdentyfikatorStrazaka()));
// Both dates go through toString(), so a record with either date unset throws NullPointerException
// and no sheet is built.
listaWewnetrzna.add(lista_tabela_STRAZACY_BADANIA.get(i).getDataBadania().toString());
listaWewnetrzna.add(lista_tabela_STRAZACY_BADANIA.get(i).getDataWaznosci().toString());

listaWewnetrzna.add(lista_tabela_STRAZACY_BADANIA.get(i).getUwagi());
listaWewnetrzna.add(lista_tabela_STRAZACY_BADANIA.get(i).getNumerZaswiadczenia());
listaWewnetrzna.add(lista_tabela_STRAZACY_BADANIA.get(i).getNazwa());
        
        dane.add(listaWewnetrzna);
        }
        String tytulArkusza = "STRAZACY_BADANIA";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Builds the STRAZACY_ODZNACZENIA sheet. STRAZAK_ID is the fifth column here, not the second
     * as in the BADANIA sheet, so sheets cannot share one column layout.
     */
    private Arkusz arkusz_tabela_STRAZACY_ODZNACZENIA() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("ODZNACZENIE_ID");
        nazwyKolumn.add("DATA_NADANIA");
        nazwyKolumn.add("NUMER_LEGITYMACJI");
        nazwyKolumn.add("UWAGI");
        
        nazwyKolumn.add("STRAZAK_ID");
        nazwyKolumn.add("NAZWA");

        for (int i = 0; i < lista_tabela_STRAZACY_ODZNACZENIA.size(); i++) {
        ArrayList<String> listaWewnetrzna = new ArrayList<>();
        
 listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_ODZNACZENIA.get(i).getIdentyfikator()));
// The award date must be set, because toString() on a missing date throws.
listaWewnetrzna.add(lista_tabela_STRAZACY_ODZNACZENIA.get(i).getDataNadania().toString());
listaWewnetrzna.add(lista_tabela_STRAZACY_ODZNACZENIA.get(i).getNumerLegitymacji());
listaWewnetrzna.add(lista_tabela_STRAZACY_ODZNACZENIA.get(i).getUwagi());

listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_ODZNACZENIA.get(i).getIdentyfikatorStrazaka()));
listaWewnetrzna.add(lista_tabela_STRAZACY_ODZNACZENIA.get(i).getNazwa());
        
        dane.add(listaWewnetrzna);
        }
        String tytulArkusza = "STRAZACY_ODZNACZENIA";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Builds the STRAZACY_SZKOLENIA sheet with eight columns. The start, end and expiry dates must
     * all be set, or the export throws.
     */
    private Arkusz arkusz_tabela_STRAZACY_SZKOLENIA() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("SZKOLENIE_ID");
        nazwyKolumn.add("DATA_ROZPOCZECIA");
        nazwyKolumn.add("DATA_ZAKONCZENIA");
        nazwyKolumn.add("UWAGI");
        
        nazwyKolumn.add("STRAZAK_ID");
        nazwyKolumn.add("DATA_WAZNOSCI");
        nazwyKolumn.add("NUMER_ZASWIADCZENIA");
        nazwyKolumn.add("NAZWA");

        for (int i = 0; i < lista_tabela_STRAZACY_SZKOLENIA.size(); i++) {
        ArrayList<String> listaWewnetrzna = new ArrayList<>();
        
 listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_SZKOLENIA.get(i).getIdentyfikator()));
listaWewnetrzna.add(lista_tabela_STRAZACY_SZKOLENIA.get(i).getDataRozpoczecia().toString());
listaWewnetrzna.add(lista_tabela_STRAZACY_SZKOLENIA.get(i).getDataZakonczenia().toString());
listaWewnetrzna.add(lista_tabela_STRAZACY_SZKOLENIA.get(i).getUwagi());

listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_SZKOLENIA.get(i).getIdentyfikatorStrazaka()));
listaWewnetrzna.add(lista_tabela_STRAZACY_SZKOLENIA.get(i).getDataWaznosci().toString());
listaWewnetrzna.add(lista_tabela_STRAZACY_SZKOLENIA.get(i).getNumerZaswiadczenia());
listaWewnetrzna.add(lista_tabela_STRAZACY_SZKOLENIA.get(i).getNazwa());
        
        dane.add(listaWewnetrzna);
        }
        String tytulArkusza = "STRAZACY_SZKOLENIA";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Builds the STRAZACY_PRZEBIEGSLUZBY sheet. Only the start date is required to be set.
     */
    private Arkusz arkusz_tabela_STRAZACY_PRZEBIEGSLUZBY() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("SLUZBA_ID");
        nazwyKolumn.add("DATA_ROZPOCZECIA");
        nazwyKolumn.add("DATA_ZAKONCZENIA");
        nazwyKolumn.add("OPIS");
        
        nazwyKolumn.add("STRAZAK_ID");
        nazwyKolumn.add("RODZAJ");

        for (int i = 0; i < lista_tabela_STRAZACY_PRZEBIEGSLUZBY.size(); i++) {
        ArrayList<String> listaWewnetrzna = new ArrayList<>();
        
 listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_PRZEBIEGSLUZBY.get(i).getIdentyfikator()));
listaWewnetrzna.add(lista_tabela_STRAZACY_PRZEBIEGSLUZBY.get(i).getDataRozpoczecia().toString());
// The end date is added as it comes from the getter, with no toString(), because it is already a
// String. A missing end date therefore passes into the row instead of throwing.
listaWewnetrzna.add(lista_tabela_STRAZACY_PRZEBIEGSLUZBY.get(i).getDataZakonczenia());
listaWewnetrzna.add(lista_tabela_STRAZACY_PRZEBIEGSLUZBY.get(i).getOpis());

listaWewnetrzna.add(Integer.toString(lista_tabela_STRAZACY_PRZEBIEGSLUZBY.get(i).getIdentyfikatorStrazaka()));
// The RODZAJ column is filled from getStanowiskoFunkcja. It is the sixth cell, matching the sixth
// header.
listaWewnetrzna.add(lista_tabela_STRAZACY_PRZEBIEGSLUZBY.get(i).getStanowiskoFunkcja());
        
        dane.add(listaWewnetrzna);
        }
        String tytulArkusza = "STRAZACY_PRZEBIEGSLUZBY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Builds the SPRZET sheet with sixteen columns. Row cells follow the header order exactly, and
     * DATA_ZAKUPU must be set on every record.
     */
    private Arkusz arkusz_tabela_SPRZET() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("SPRZET_ID");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("PRZEZNACZENIE");
        nazwyKolumn.add("MARKA");
        nazwyKolumn.add("STAN");
        nazwyKolumn.add("ILOSC");
        nazwyKolumn.add("NR_SERYJNY");
        nazwyKolumn.add("CNBOP");
        nazwyKolumn.add("HISTORIA_SPRZETU");
        nazwyKolumn.add("LOKALIZACJA");
        nazwyKolumn.add("RODZAJ");
        nazwyKolumn.add("PODRODZAJ");
        nazwyKolumn.add("ARCHIWUM");
        nazwyKolumn.add("ZRODLO_FINANSOWANIA");
        nazwyKolumn.add("DATA_ZAKUPU");
        nazwyKolumn.add("NUMER_INWENTARZOWY");

        for (int i = 0; i < lista_tabela_SPRZET.size(); i++) {
        ArrayList<String> listaWewnetrzna = new ArrayList<>();
        
 listaWewnetrzna.add(Integer.toString(lista_tabela_SPRZET.get(i).getIdentyfikator()));
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getNazwa());
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getPrzeznaczenie());
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getMarka());

listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getStan());
// The ILOSC column comes from getLiczbaSztuk as a decimal string, so 3 becomes "3".
listaWewnetrzna.add(Integer.toString(lista_tabela_SPRZET.get(i).getLiczbaSztuk()));
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getNumerSeryjny());
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getCnbop());

listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getHistoriaSprzetu());
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getLokalizacjaSprzetuNazwa());
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getRodzaj());
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getPodRodzaj());

listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getArchiwum());
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getZrodloFinansowania());
// Purchase date is the only value in this row converted with toString(), so it is the only one
// here that throws when missing.
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getDataZakupu().toString());
listaWewnetrzna.add(lista_tabela_SPRZET.get(i).getNumerInwentarzowy());
        
        dane.add(listaWewnetrzna);
        }
        String tytulArkusza = "SPRZET";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Builds the SPRZET_PARAMETRY sheet. SPRZET_ID ties each parameter row to a row of the SPRZET
     * sheet.
     */
    private Arkusz arkusz_tabela_SPRZET_PARAMETRY() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("PARAMETR_ID");
        nazwyKolumn.add("SPRZET_ID");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("JEDNOSTKA");
        nazwyKolumn.add("RODZAJ");
        nazwyKolumn.add("PODRODZAJ");
        nazwyKolumn.add("WARTOSC");

        for (int i = 0; i < lista_tabela_SPRZET_PARAMETRY.size(); i++) {
        ArrayList<String> listaWewnetrzna = new ArrayList<>();
        
 listaWewnetrzna.add(Integer.toString(lista_tabela_SPRZET_PARAMETRY.get(i).getIdentyfikator()));
listaWewnetrzna.add(Integer.toString(lista_tabela_SPRZET_PARAMETRY.get(i).getIdentyfikatorSprzetu()));
listaWewnetrzna.add(lista_tabela_SPRZET_PARAMETRY.get(i).getNazwa());
listaWewnetrzna.add(lista_tabela_SPRZET_PARAMETRY.get(i).getJednostka());

listaWewnetrzna.add(lista_tabela_SPRZET_PARAMETRY.get(i).getRodzajParametru());
listaWewnetrzna.add(lista_tabela_SPRZET_PARAMETRY.get(i).getPodRodzajParametru());
// Double.toString always writes a dot as the separator and switches to exponent form from 10^7
// upward or below 10^-3. For example, 2.5 gives "2.5", 12000000.0 gives "1.2E7" and 0.0005 gives
// "5.0E-4".
listaWewnetrzna.add(Double.toString(lista_tabela_SPRZET_PARAMETRY.get(i).getWartosc()));
        
        dane.add(listaWewnetrzna);
        }
        String tytulArkusza = "SPRZET_PARAMETRY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Builds the SPRZET_TERMINY sheet. TERMIN must be set on every record, because toString() on a
     * missing date throws.
     */
    private Arkusz arkusz_tabela_SPRZET_TERMINY() {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("TERMINY_ID");
        nazwyKolumn.add("SPRZET_ID");
        nazwyKolumn.add("PRZYPOMNIENIE_ILEDNI");
        nazwyKolumn.add("NAZWA_TERMINU");
        nazwyKolumn.add("TERMIN");
        nazwyKolumn.add("PRZYPOMNIENIE");

        for (int i = 0; i < lista_tabela_SPRZET_TERMINY.size(); i++) {
        ArrayList<String> listaWewnetrzna = new ArrayList<>();
        
 listaWewnetrzna.add(Integer.toString(lista_tabela_SPRZET_TERMINY.get(i).getIdentyfikator()));
listaWewnetrzna.add(Integer.toString(lista_tabela_SPRZET_TERMINY.get(i).getIdentyfikatorSprzetu()));
// PRZYPOMNIENIE_ILEDNI sits third, before the name, to match the header order above. It comes from
// getPrzypominajNaDniPrzed as a whole number, so 14 becomes "14".
listaWewnetrzna.add(Integer.toString(lista_tabela_SPRZET_TERMINY.get(i).getPrzypominajNaDniPrzed()));
listaWewnetrzna.add(lista_tabela_SPRZET_TERMINY.get(i).getNazwa());

listaWewnetrzna.add(lista_tabela_SPRZET_TERMINY.get(i).getDataTerminu().toString());
listaWewnetrzna.add(lista_tabela_SPRZET_TERMINY.get(i).getPrzypomnienie());
        
        dane.add(listaWewnetrzna);
        }
        String tytulArkusza = "SPRZET_TERMINY";
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }
}
