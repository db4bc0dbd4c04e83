/*
 * Supplies fixed name lists for the Derby database: the table names and the column names of the
 * PREFERENCJE table. Each static method builds and returns a new ArrayList on every call, so a
 * caller may modify its copy without affecting other callers. All names are upper case, the form
 * Derby's catalog uses for unquoted identifiers.
 */
package pl.zaldetec.BazyDanych.ApacheDerby;

import java.util.ArrayList;

/**
 * Has only static methods and declares no constructor, so the implicit public one is the only one.
 */
public class NazwyKolumnBazyDanychDerby {

    /**
     * Returns 56 table names, grouped mostly by shared prefix, for example AKCJE with its AKCJE_*
     * tables. The order of insertion is the order of the returned list.
     */
    public static ArrayList<String> tabele_w_bazie_apache_derby() {
        ArrayList<String> lista = new ArrayList<String>();
        lista.add("AKCJE");
        lista.add("AKCJE_ALARM");
        lista.add("AKCJE_INNE_SLUZBY");
        lista.add("AKCJE_POJAZDY");
        lista.add("AKCJE_SPRZET");
        lista.add("AKCJE_SPRZET_RECZNY");
        lista.add("AKCJE_UCZESTNICY");
        lista.add("STRAZACY");
        lista.add("STRAZACY_KONTAKT");
        lista.add("STRAZACY_WYMIARY");
        lista.add("STRAZACY_BADANIA");
        lista.add("STRAZACY_ODZNACZENIA");
        lista.add("STRAZACY_SZKOLENIA");
        lista.add("STRAZACY_PRZEBIEGSLUZBY");
        lista.add("SPRZET");
        lista.add("SPRZET_PARAMETRY");
        lista.add("SPRZET_TERMINY");
        lista.add("POJAZDY");
        lista.add("POJAZDY_PARAMETRY");
        lista.add("POJAZDY_TERMINY");
        lista.add("UMUNDUROWANIE");
        lista.add("UMUNDUROWANIE_ROZMIAR");
        lista.add("UMUNDUROWANIE_WLASC");
        lista.add("WYDARZENIA");
        lista.add("WYDARZENIA_UCZESTNICY");
        lista.add("CWICZENIA");
        lista.add("CWICZENIA_POJAZDY");
        lista.add("CWICZENIA_SPRZET");
        lista.add("CWICZENIA_SPRZET_RECZNY");
        lista.add("CWICZENIA_UCZESTNICY");
        lista.add("ZAWODY");
        lista.add("ZAWODY_ZAWODNICY");
        lista.add("ZEBRANIA");
        lista.add("ZEBRANIA_GOSCIE");
        lista.add("ZEBRANIA_UCZESTNICY");
        lista.add("DYZURY");
        lista.add("DYZURY_DYZURUJACY");
        lista.add("SLOWNIK_AKCJE");
        lista.add("SLOWNIK_CWICZENIA");
        lista.add("SLOWNIK_POJAZDY");
        lista.add("SLOWNIK_SPRZET");
        lista.add("SLOWNIK_STRAZACY");
        lista.add("SLOWNIK_UMUNDUROWANIE");
        lista.add("SLOWNIK_WYDARZENIA");
        lista.add("SLOWNIK_ZAWODY");

        // These six tables share no common prefix group with the entries above.
        lista.add("KARTY_PRACY_POJAZDY");
        lista.add("KARTY_PRACY_SPRZET");
        lista.add("PRZYPOMNIENIA_WLASNE");
        lista.add("SKLADKI");
        lista.add("WNIOSKI_ODZNACZENIA");
        lista.add("JEDNOSTKA_OSP");

        // The last group ends with PREFERENCJE, whose columns nazwyKolumn_Tabela_Preferencje
        // lists.
        lista.add("ARCHIWUM");
        lista.add("LICENCJA");
        lista.add("MOJA_SLUZBA_UZYTKOWNICY");
        lista.add("ROLE");
        lista.add("PREFERENCJE");
        return lista;
    }

    /**
     * Returns the 31 column names of PREFERENCJE in a fixed order, beginning with PREFERENCJE_ID.
     */
    public static ArrayList<String> nazwyKolumn_Tabela_Preferencje() {
        ArrayList<String> nazwyKolumn = new ArrayList<String>();
        nazwyKolumn.add("PREFERENCJE_ID");
        nazwyKolumn.add("NAZWA_UZYTKOWNIKA");
        nazwyKolumn.add("MOTYW");
        // The POKAZ_OKNO_* names form one family that runs up to
        // POKAZ_OKNO_LICZBA_NADANYCH_ODZNACZEN.
        nazwyKolumn.add("POKAZ_OKNO_STRAZAKOW_LICZBA");
        nazwyKolumn.add("POKAZ_OKNO_AKCJI_LICZBA");
        nazwyKolumn.add("POKAZ_OKNO_SPRZET_LICZBA");
        nazwyKolumn.add("POKAZ_OKNO_POJAZDY_LICZBA");
        nazwyKolumn.add("POKAZ_OKNO_UMUNDUROWANIE_LICZBA");
        nazwyKolumn.add("POKAZ_OKNO_ZAWODY_LICZBA");
        nazwyKolumn.add("POKAZ_OKNO_WYDARZENIA_LICZBA");
        nazwyKolumn.add("POKAZ_OKNO_INNE_DZIALANIA_LICZBA");
        nazwyKolumn.add("POKAZ_OKNO_ZEBRANIA_LICZBA");
        nazwyKolumn.add("POKAZ_OKNO_AKTYWNOSC_JEDNOSTKI");
        nazwyKolumn.add("POKAZ_OKNO_WSTAPIENIA_STRAZAKOW");
        nazwyKolumn.add("POKAZ_OKNO_ROCZNICE");
        nazwyKolumn.add("POKAZ_OKNO_LICZBA_WPLACONYCH_SKLADEK");
        nazwyKolumn.add("POKAZ_OKNO_SUMA_WPLACONYCH_SKLADEK");
        nazwyKolumn.add("POKAZ_OKNO_LICZBA_NADANYCH_ODZNACZEN");
        nazwyKolumn.add("MODUL_STARTOWY");
        nazwyKolumn.add("ROLA_W_SYSTEMIE");
        nazwyKolumn.add("NAZWA_WLASNA_UZYTKOWNIKA");

        // Each of these ten *_KOLUMNY names pairs with a table of the same prefix in
        // tabele_w_bazie_apache_derby, from STRAZACY through ZEBRANIA.
        nazwyKolumn.add("STRAZACY_KOLUMNY");
        nazwyKolumn.add("AKCJE_KOLUMNY");
        nazwyKolumn.add("SPRZET_KOLUMNY");
        nazwyKolumn.add("ZAWODY_KOLUMNY");
        nazwyKolumn.add("POJAZDY_KOLUMNY");
        nazwyKolumn.add("WYDARZENIA_KOLUMNY");
        nazwyKolumn.add("UMUNDUROWANIE_KOLUMNY");
        nazwyKolumn.add("CWICZENIA_KOLUMNY");
        nazwyKolumn.add("DYZURY_KOLUMNY");
        nazwyKolumn.add("ZEBRANIA_KOLUMNY");

        return nazwyKolumn;

    }


}
