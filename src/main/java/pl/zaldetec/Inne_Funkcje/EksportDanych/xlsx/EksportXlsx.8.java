package pl.zaldetec.Inne_Funkcje.EksportDanych.xlsx;

import java.util.ArrayList;

import javafx.collections.ObservableList;

import pl.zaldetec.BazyDanych.ApacheDerby.NazwyKolumnBazyDanychDerby;
import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.Arkusz;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.ArchiwumFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.LicencjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.MojaSluzbaUzytkownikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.PreferencjeFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.RolaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_JednostkaOSP.JednostkaOSPFx;

/**
 * Each private method turns one list into one Arkusz: a sheet title, a header row and one string
 * row per element. The position of every value in a row must match the position of its header
 * name.
 */
public class EksportXlsx {
    // Niniejsza klasa zawiera funkcje sluzace do eksportowania danych
    // z bazy do pliku excel; kazda tabela trafia do osobnego arkusza.

    private ObservableList<JednostkaOSPFx> lista_tabela_JEDNOSTKA_OSP;

    private ObservableList<ArchiwumFx> lista_tabela_ARCHIWUMFx;

    private ObservableList<LicencjaFx> lista_tabela_LICENCJA;

    private ObservableList<MojaSluzbaUzytkownikFx>
            lista_tabela_MOJA_SLUZBA_UZYTKOWNICY;

    private ObservableList<PreferencjeFx>
            lista_tabela_PREFERENCJE;

    private ObservableList<RolaFx>
            lista_tabela_ROLE;

    private Arkusz arkusz_tabela_JEDNOSTKA_OSP()
    {
        // An empty list still gives a sheet, with the 18 column names as its only row.
        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        // There are 18 names here, and each row below adds 18 values in the same order. Adding or
        // moving a column means changing both places together.
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("JEDNOSTKA_ID");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("WOJEWODZTWO");
        nazwyKolumn.add("POWIAT");
        nazwyKolumn.add("GMINA");
        nazwyKolumn.add("KOD_POCZTOWY");
        nazwyKolumn.add("ULICA");
        nazwyKolumn.add("MIEJSCOWOSC");
        nazwyKolumn.add("NUMER_POSESJI");
        nazwyKolumn.add("EMAIL");
        nazwyKolumn.add("WWW");
        nazwyKolumn.add("KSRG");
        nazwyKolumn.add("NUMER_RACHUNKU");
        nazwyKolumn.add("KRS");
        nazwyKolumn.add("NIP");
        nazwyKolumn.add("STAWKA_AKCJE");
        nazwyKolumn.add("STAWKA_INNE");
        nazwyKolumn.add("DATA_ZALOZENIA");

        // Rows are added in list order, so the sheet keeps the order the list already has.
        for(int i = 0; i < lista_tabela_JEDNOSTKA_OSP.size(); i++) {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();

            // The int identifier becomes its decimal text, for example 7 becomes "7".
            listaWewnetrzna.add(
                    Integer.toString(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getIdentyfikator()));

            // Text values are copied into the row exactly as the getter returns them.
            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getNazwaJednostki());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getWojewodztwo());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getPowiat());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getGmina());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getKodPocztowy());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getUlica());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getMiejscowosc());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getNumerPosesji());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getAdresEmail());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getStronaInternetowa());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getKsrg());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getNumerRachunkuBankowego());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getKrs());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getNip());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getStawkaEkwiwalentZaAkcje());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getStawkaEkwiwalentZaInneDzialania());

            listaWewnetrzna.add(lista_tabela_JEDNOSTKA_OSP.get(i)
                            .getDataZalozeniaOSP());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "JEDNOSTKA_OSP";

        // Sheets are built independently, so an exception in one sheet's method does not affect
        // the others built before it.
        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_ARCHIWUM()
    {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        // There are 6 names, matching the 6 values added per row below.
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("ARCHIWUM_ID");
        nazwyKolumn.add("NAZWA_TABELI");
        nazwyKolumn.add("NUMER_ID");
        nazwyKolumn.add("POWOD");
        nazwyKolumn.add("UWAGI");
        nazwyKolumn.add("CZAS");

        for(int i = 0; i < lista_tabela_ARCHIWUMFx.size(); i++) {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();

            listaWewnetrzna.add(
                    Integer.toString(lista_tabela_ARCHIWUMFx.get(i)
                            .getIdentyfikator()));

            listaWewnetrzna.add(lista_tabela_ARCHIWUMFx.get(i)
                            .getNazwaTabeli());

            // The NUMER_ID column takes the identifier of the archived position, not the
            // identifier of the archive row.
            listaWewnetrzna.add(
                    Integer.toString(lista_tabela_ARCHIWUMFx.get(i)
                            .getIdentyfikatorPozycji()));

            listaWewnetrzna.add(lista_tabela_ARCHIWUMFx.get(i)
                            .getPowod());

            listaWewnetrzna.add(lista_tabela_ARCHIWUMFx.get(i)
                            .getUwagi());

            // toString() is called on the archiving time, so a row with a null time throws
            // NullPointerException and no ARCHIWUM sheet is built at all.
            listaWewnetrzna.add(lista_tabela_ARCHIWUMFx.get(i)
                            .getCzasArchiwizacji().toString());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "ARCHIWUM";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_LICENCJA()
    {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        // There are 4 names, matching the 4 values added per row below. The WIERSZ_ID column takes
        // getIdentyfikator().
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("WIERSZ_ID");
        nazwyKolumn.add("NUMER_LICENCJI");
        nazwyKolumn.add("LICENCJOBIORCA");
        nazwyKolumn.add("DATAZAKUPU");

        for(int i = 0; i < lista_tabela_LICENCJA.size(); i++) {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();

            listaWewnetrzna.add(
                    Integer.toString(lista_tabela_LICENCJA.get(i)
                            .getIdentyfikator()));

            listaWewnetrzna.add(lista_tabela_LICENCJA.get(i)
                            .getNumerLicencji());

            listaWewnetrzna.add(lista_tabela_LICENCJA.get(i)
                            .getLicencjoBiorca());

            listaWewnetrzna.add(lista_tabela_LICENCJA.get(i)
                            .getDataZakupuProgramu());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "LICENCJA";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_MOJA_SLUZBA_UZYTKOWNICY()
    {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        // There are 6 names, matching the 6 values added per row below.
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("WIERSZ_ID");
        nazwyKolumn.add("STRAZAK_ID");
        nazwyKolumn.add("SERWER_FTP");
        nazwyKolumn.add("UZYTKOWNIK_FTP");
        nazwyKolumn.add("HASLO_FTP");
        nazwyKolumn.add("DATA_OSTATNIEJ_MODYFIKACJI");

        for(int i = 0; i < lista_tabela_MOJA_SLUZBA_UZYTKOWNICY.size(); i++) {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();

            listaWewnetrzna.add(
                    Integer.toString(lista_tabela_MOJA_SLUZBA_UZYTKOWNICY.get(i)
                            .getIdentyfikator()));

            // The firefighter identifier is an int, so it is turned into text in the same way as
            // the row identifier.
            listaWewnetrzna.add(
                    Integer.toString(lista_tabela_MOJA_SLUZBA_UZYTKOWNICY.get(i)
                            .getIdentyfikatorStrazaka()));

            listaWewnetrzna.add(lista_tabela_MOJA_SLUZBA_UZYTKOWNICY.get(i)
                            .getSerwerFTP());

            listaWewnetrzna.add(lista_tabela_MOJA_SLUZBA_UZYTKOWNICY.get(i)
                            .getUzytkownikFTP());

            // The value is written into the sheet exactly as the getter returns it.
            listaWewnetrzna.add(lista_tabela_MOJA_SLUZBA_UZYTKOWNICY.get(i)
                            .getHasloFTP());

            listaWewnetrzna.add(lista_tabela_MOJA_SLUZBA_UZYTKOWNICY.get(i)
                            .getDataOstatniejModyfikacji());

            dane.add(listaWewnetrzna);
        }

        // This is the longest title here at 23 characters, which stays under the 31-character
        // limit Excel sets on sheet names.
        String tytulArkusza = "MOJA_SLUZBA_UZYTKOWNICY";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_ROLE()
    {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        // There are 20 names: the identifier, the name and 18 module columns. The row below adds
        // its values in this same order.
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("UPRAWNIENIE_ID");
        nazwyKolumn.add("NAZWA");
        nazwyKolumn.add("STRAZACY");
        nazwyKolumn.add("AKCJE");
        nazwyKolumn.add("SPRZET");
        nazwyKolumn.add("POJAZDY");
        nazwyKolumn.add("WYDARZENIA");
        nazwyKolumn.add("ZAWODY");
        nazwyKolumn.add("UMUNDUROWANIE");
        nazwyKolumn.add("INNEDZIALANIA");
        nazwyKolumn.add("PRZYPOMNIENIA");
        nazwyKolumn.add("ARCHIWUM");
        nazwyKolumn.add("STATYSTYKI");
        nazwyKolumn.add("JEDNOSTKA");
        nazwyKolumn.add("USTAWIENIA");
        nazwyKolumn.add("ODZNACZENIA");
        nazwyKolumn.add("SKLADKI");
        nazwyKolumn.add("KREATORTABEL");
        nazwyKolumn.add("TABLICA");
        nazwyKolumn.add("ZEBRANIA");

        for(int i = 0; i < lista_tabela_ROLE.size(); i++) {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();

            listaWewnetrzna.add(
                    Integer.toString(lista_tabela_ROLE.get(i)
                            .getIdentyfikator()));

            // From here on, every value is taken from its getter without conversion.
            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getNazwa());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getStrazacy());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getAkcje());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getSprzet());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getPojazdy());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getWydarzenia());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getZawody());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getUmundurowanie());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getInneDzialania());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getPrzypomnienia());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getArchiwum());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getStatystyki());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getJednostka());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getUstawienia());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getOdznaczenia());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getSkladki());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getKreatorTabel());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getTablica());

            listaWewnetrzna.add(lista_tabela_ROLE.get(i)
                    .getZebrania());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "ROLE";

        return new Arkusz(tytulArkusza, nazwyKolumn, dane);
    }

    private Arkusz arkusz_tabela_PREFERENCJE()
    {
        ArrayList<ArrayList<String>> dane = new ArrayList<>();

        // No header list is built here, because the column names are taken from
        // NazwyKolumnBazyDanychDerby when the sheet is created.
        for(int i = 0; i < lista_tabela_PREFERENCJE.size(); i++) {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();

            listaWewnetrzna.add(
                    Integer.toString(lista_tabela_PREFERENCJE.get(i)
                            .getIdentyfikator()));

            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getNazwaUzytkownika());
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getMotyw());

            // Each flag is written as the text "true" or "false", since every cell in a row is a
            // String.
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaStrazakow()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaAkcji()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaSprzetu()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaPojazdow()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaUmundurowania()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaZawodow()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaWydarzen()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaInnychDzialan()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaZebran()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoAktywnoscJednostki()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoWstapieniaStrazakow()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoModulRocznic()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaWplaconychSkladek()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoSumaWplaconychSkladek()));
            listaWewnetrzna.add(Boolean.toString(lista_tabela_PREFERENCJE.get(i)
                    .isFlagaPokazOknoLiczbaNadanychOdznaczen()));

            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getModulStartowy());

            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getRolaWSystemie());

            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getNazwaWlasnaUzytkownika());

            // These ten column settings close the row, so they must stay last to line up with the
            // final ten names in the shared header list.
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getStrazacyKolumny());
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getAkcjeKolumny());
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getSprzetKolumny());
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getZawodyKolumny());
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getPojazdyKolumny());
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getWydarzeniaKolumny());
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getUmundurowanieKolumny());
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getCwiczeniaKolumny());
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getDyzuryKolumny());
            listaWewnetrzna.add(lista_tabela_PREFERENCJE.get(i)
                    .getZebraniaKolumny());

            dane.add(listaWewnetrzna);
        }

        String tytulArkusza = "PREFERENCJE";

        // Unlike the other sheets, the header here comes from NazwyKolumnBazyDanychDerby, so the
        // 31 values added per row above (3 leading fields, 15 flags, 3 text fields and 10 column
        // settings) must follow the order and count of that list.
        return new Arkusz(tytulArkusza,
                NazwyKolumnBazyDanychDerby.nazwyKolumn_Tabela_Preferencje(),
                dane);
    }


}
