package pl.zaldetec.Inne_Funkcje.EksportDanych.xlsx;
import java.util.ArrayList;

import javafx.collections.ObservableList;

import org.apache.log4j.Logger;
import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.Arkusz;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaInnaSluzbaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaPojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetRecznyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetSilnikowyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikAlarmuFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Dyzury.DyzurFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Dyzury.DyzurUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialaniePojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetRecznyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetSilnikowyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdParametrFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdTerminFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetParametrFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetTerminFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakBadanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakKontaktFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakOdznaczenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakPrzebiegSluzbyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakSzkolenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakWymiaryFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieRozmiarFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieWlascicielFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zawody.ZawodyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zawody.ZawodyZawodnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieGoscFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.ArchiwumFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.LicencjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.MojaSluzbaUzytkownikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.PreferencjeFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.PrzypomnienieWlasneFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.RolaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.SlownikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_JednostkaOSP.JednostkaOSPFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Karty_Pracy.KartaPracyPojazduFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Karty_Pracy.KartaPracySprzetuFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Skarbnik.SkladkaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Wnioski.WniosekOOdznaczenieFx;

/**
 * Builds sheets for the XLSX data export. Each arkusz_tabela_ method turns one list into an Arkusz
 * made of a title, a header row and one row of strings per record. Every list must be set before
 * its method runs, because a null list fails at size() with a NullPointerException. An empty list
 * gives a sheet with only the header row.
 */
public class EksportXlsx {

    private static final Logger log = Logger.getLogger(EksportXlsx.class);


    /*
     LISTY DANYCH
     */

    private ObservableList<AkcjaFx> lista_tabela_AKCJE;
    private ObservableList<AkcjaUczestnikAlarmuFx> lista_tabela_AKCJE_ALARM;
    private ObservableList<AkcjaInnaSluzbaFx> lista_tabela_AKCJE_INNE_SLUZBY;
    private ObservableList<AkcjaPojazdFx> lista_tabela_AKCJE_POJAZDY;
    private ObservableList<AkcjaSprzetSilnikowyFx> lista_tabela_AKCJE_SPRZET;
    private ObservableList<AkcjaSprzetRecznyFx> lista_tabela_AKCJE_SPRZET_RECZNY;
    private ObservableList<AkcjaUczestnikFx> lista_tabela_AKCJE_UCZESTNICY;

    private ObservableList<StrazakFx> lista_tabela_STRAZACY;
    private ObservableList<StrazakBadanieFx> lista_tabela_STRAZACY_BADANIA;
    private ObservableList<StrazakKontaktFx> lista_tabela_STRAZACY_KONTAKT;
    private ObservableList<StrazakOdznaczenieFx> lista_tabela_STRAZACY_ODZNACZENIA;
    private ObservableList<StrazakPrzebiegSluzbyFx> lista_tabela_STRAZACY_PRZEBIEGSLUZBY;
    private ObservableList<StrazakSzkolenieFx> lista_tabela_STRAZACY_SZKOLENIA;
    private ObservableList<StrazakWymiaryFx> lista_tabela_STRAZACY_WYMIARY;

    private ObservableList<SprzetFx> lista_tabela_SPRZET;
    private ObservableList<SprzetParametrFx> lista_tabela_SPRZET_PARAMETRY;
    private ObservableList<SprzetTerminFx> lista_tabela_SPRZET_TERMINY;
    private ObservableList<PojazdFx> lista_tabela_POJAZDY;
    private ObservableList<PojazdParametrFx> lista_tabela_POJAZDY_PARAMETRY;
    private ObservableList<PojazdTerminFx> lista_tabela_POJAZDY_TERMINY;

    private ObservableList<UmundurowanieFx> lista_tabela_UMUNDUROWANIEFx;
    private ObservableList<UmundurowanieRozmiarFx> lista_tabela_UMUNDUROWANIE_ROZMIAR;
    private ObservableList<UmundurowanieWlascicielFx> lista_tabela_UMUNDUROWANIE_WLASC;
    private ObservableList<WydarzenieFx> lista_tabela_WYDARZENIA;
    private ObservableList<WydarzenieUczestnikFx> lista_tabela_WYDARZENIA_UCZESTNICY;

    private ObservableList<InneDzialanieFx> lista_tabela_CWICZENIA;
    private ObservableList<InneDzialaniePojazdFx> lista_tabela_CWICZENIA_POJAZDY;
    private ObservableList<InneDzialanieSprzetSilnikowyFx> lista_tabela_CWICZENIA_SPRZET;
    private ObservableList<InneDzialanieSprzetRecznyFx> lista_tabela_CWICZENIA_SPRZET_RECZNY;
    private ObservableList<InneDzialanieUczestnikFx> lista_tabela_CWICZENIA_UCZESTNICY;

    private ObservableList<ZawodyFx> lista_tabela_ZAWODY;
    private ObservableList<ZawodyZawodnikFx> lista_tabela_ZAWODY_ZAWODNICY;
    private ObservableList<ZebranieFx> lista_tabela_ZEBRANIA;
    private ObservableList<ZebranieGoscFx> lista_tabela_ZEBRANIA_GOSCIE;
    private ObservableList<ZebranieUczestnikFx> lista_tabela_ZEBRANIA_UCZESTNICY;
    private ObservableList<DyzurFx> lista_tabela_DYZURY;
    private ObservableList<DyzurUczestnikFx> lista_tabela_DYZURY_DYZURUJACY;

    /**
     * The eight dictionary lists share the SlownikFx type but are kept per module, so each
     * module's entries can go to a sheet of their own.
     */
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_AKCJE;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_CWICZENIA;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_POJAZDY;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_SPRZET;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_STRAZACY;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_UMUNDUROWANIE;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_WYDARZENIA;
    private ObservableList<SlownikFx> lista_tabela_SLOWNIK_Fx_ZAWODY;

    private ObservableList<KartaPracyPojazduFx> lista_tabela_KARTY_PRACY_POJAZDY;
    private ObservableList<KartaPracySprzetuFx> lista_tabela_KARTY_PRACY_SPRZET;

    private ObservableList<WniosekOOdznaczenieFx> lista_tabela_WNIOSKI_ODZNACZENIA;
    private ObservableList<JednostkaOSPFx> lista_tabela_JEDNOSTKA_OSP;
    private ObservableList<PrzypomnienieWlasneFx> lista_tabela_PRZYPOMNIENIA_WLASNE;

    private ObservableList<SkladkaFx> lista_tabela_SKLADKI;
    private ObservableList<ArchiwumFx> lista_tabela_ARCHIWUMFx;
    private ObservableList<LicencjaFx> lista_tabela_LICENCJA;
    private ObservableList<MojaSluzbaUzytkownikFx> lista_tabela_MOJA_SLUZBA_UZYTKOWNICY;
    private ObservableList<PreferencjeFx> lista_tabela_PREFERENCJE;
    private ObservableList<RolaFx> lista_tabela_ROLE;


    /*
     Tabele
     */

    private Arkusz arkusz_tabela_AKCJE(){

        // Sheet "AKCJE" with 19 columns (6 + 8 + 5). The header and each row are filled in the
        // same order. A new column needs its name and its value added at the same position, or
        // every later value lands under the wrong header.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        ArrayList<String> nazwyKolumn = new ArrayList<>();
            nazwyKolumn.add("AKCJA_ID");
            nazwyKolumn.add("NAZWA");
            nazwyKolumn.add("RODZAJ");
            nazwyKolumn.add("NUMER_MELDUNKU");
            nazwyKolumn.add("NOTATKA");
            nazwyKolumn.add("UWAGI");

                // The indented groups of names match the indented groups of values in the loop
                // below, which makes it easy to check that the positions line up.
                nazwyKolumn.add("MIEJSCOWOSC");
                nazwyKolumn.add("ULICA");
                nazwyKolumn.add("NUMER_POSESJI");
                nazwyKolumn.add("TEREN_AKCJI");
                nazwyKolumn.add("ILOSC_POSZKODOWANYCH");
                nazwyKolumn.add("CZAS_ALARMU");
                nazwyKolumn.add("STATYSTYKA");
                nazwyKolumn.add("ARCHIWUM");

                    nazwyKolumn.add("OBIEKT");
                    nazwyKolumn.add("WLASCICIEL");
                    nazwyKolumn.add("CZAS_ROZPOCZECIA");
                    nazwyKolumn.add("CZAS_ZAKONCZENIA");
                    nazwyKolumn.add("CZAS_TRWANIA");

        // Writes one row per record, in list order.
        for(int i = 0; i < lista_tabela_AKCJE.size(); i++){

            ArrayList<String> listaWewnetrzna = new ArrayList<>();

            // Identifiers and the casualty count are ints written as decimal text, so 42 becomes
            // "42".
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE.get(i).getIdentyfikator()));
            // String fields go in exactly as the getters return them. A null stays a null entry
            // rather than the text "null", unlike the three time columns at the end.
            listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getNazwa());
            listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getRodzaj());
            listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getNumerMeldunku());
            listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getNotatka());
            listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getUwagi());

                listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getMiejscowosc());
                listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getUlica());
                listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getNumerPosesji());
                listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getTerenAkcji());
                listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE.get(i).getLiczbaPoszkodowanych()));
                // This has no null check, so every record needs an alarm time or the whole sheet
                // fails with a NullPointerException. The cell holds whatever toString of that
                // value returns.
                listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getCzasAlarmu().toString());
                listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getStatystyka());
                listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getArchiwum());

                    listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getObiekt());
                    listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getWlasciciel());

                    // The start, end and duration may be missing. A missing value is written as
                    // the four-letter text "null", so the row still has 19 entries and stays
                    // aligned with the header.
                    if(lista_tabela_AKCJE.get(i).getCzasRozpoczecia() != null) {
                        listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getCzasRozpoczecia().toString());
                    } else {
                        listaWewnetrzna.add("null");
                    }

                    if(lista_tabela_AKCJE.get(i).getCzasZakonczenia() != null) {
                        listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getCzasZakonczenia().toString());
                    } else {
                        listaWewnetrzna.add("null");
                    }

                    if(lista_tabela_AKCJE.get(i).getCzasTrwania() != null) {
                        // The duration is added as returned, without toString, because it is
                        // already text.
                        listaWewnetrzna.add(lista_tabela_AKCJE.get(i).getCzasTrwania());
                    } else {
                        listaWewnetrzna.add("null");
                    }

            dane.add(listaWewnetrzna);

        }

        // The sheet title matches the suffix of the list name.
        String tytulArkusza = "AKCJE";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }


    /**
     * Sheet "AKCJE_ALARM" has one row per alarmed participant: the row id, the participant id and
     * the action id, all as decimal text.
     */
    private Arkusz arkusz_tabela_AKCJE_ALARM(){

        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        ArrayList<String> nazwyKolumn = new ArrayList<>();
            nazwyKolumn.add("ALARM_ID");
            nazwyKolumn.add("STRAZAK_ID");
            nazwyKolumn.add("AKCJA_ID");

        for(int i = 0; i < lista_tabela_AKCJE_ALARM.size(); i++){

            ArrayList<String> listaWewnetrzna = new ArrayList<>();

            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_ALARM.get(i).getIdentyfikator()));
            // STRAZAK_ID is filled from getIdentyfikatorUczestnika. The header and the getter use
            // different names, so only the column position ties them together.
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_ALARM.get(i).getIdentyfikatorUczestnika()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_ALARM.get(i).getIdentyfikatorAkcji()));

            dane.add(listaWewnetrzna);

        }

        String tytulArkusza = "AKCJE_ALARM";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    /**
     * Sheet "AKCJE_INNE_SLUZBY" lists other services present at an action, each linked to it by
     * AKCJA_ID.
     */
    private Arkusz arkusz_tabela_AKCJE_INNE_SLUZBY(){

        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        ArrayList<String> nazwyKolumn = new ArrayList<>();
            nazwyKolumn.add("WIERSZ_ID");
            nazwyKolumn.add("AKCJA_ID");
            nazwyKolumn.add("NAZWA");
            nazwyKolumn.add("RODZAJ");
            nazwyKolumn.add("NUMER_OPERACYJNY");

        for(int i = 0; i < lista_tabela_AKCJE_INNE_SLUZBY.size(); i++){

            ArrayList<String> listaWewnetrzna = new ArrayList<>();

            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_INNE_SLUZBY.get(i).getIdentyfikator()));
            listaWewnetrzna.add(Integer.toString(lista_tabela_AKCJE_INNE_SLUZBY.get(i).getIdentyfikatorAkcji()));
            // NAZWA, RODZAJ and NUMER_OPERACYJNY take the service's name, type and operational
            // number, in that order. These strings go in as returned, nulls included.
            listaWewnetrzna.add(lista_tabela_AKCJE_INNE_SLUZBY.get(i).getNazwaSluzby());
            listaWewnetrzna.add(lista_tabela_AKCJE_INNE_SLUZBY.get(i).getRodzajSluzby());
            listaWewnetrzna.add(lista_tabela_AKCJE_INNE_SLUZBY.get(i).getNumerOperacyjnySluzby());

            dane.add(listaWewnetrzna);

        }

        String tytulArkusza = "AKCJE_INNE_SLUZBY";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

}
