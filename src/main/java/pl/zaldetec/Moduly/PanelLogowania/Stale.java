/*
 * Holds program-wide values as static members of one class: fixed resource paths, report fonts,
 * template and report folder paths, and mutable settings that other classes read and overwrite at
 * run time, such as theme style sheets, icon colour, reminder counters and the last chosen folder.
 * Themed icon paths are built rather than written out: the static initializer calls
 * zaktualizujIkonyDoMotywu once at class load, and a theme change must set kolorIkon and then call
 * it again. Each list, array and map built in this class is new on each call, while
 * tabele_w_bazie_apache_derby only passes on what NazwyKolumnBazyDanychDerby returns.
 */
package pl.zaldetec.Moduly.PanelLogowania;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import pl.zaldetec.BazyDanych.ApacheDerby.NazwyKolumnBazyDanychDerby;

/**
 * Stale i wspolne ustawienia programu: sciezki ikon i stylow CSS, czcionki raportow, wzory dokumentow,
 * foldery oraz listy wartosci. Sciezki folderow sa wzgledne wobec katalogu roboczego.
 */
public class Stale {

    //wersja demonstracyjna (limit wierszy w ewidencji)
    public static final boolean wersjaDemoTakNie = true;

    //zmienne pomocnicze
    public static boolean informacjaOPotrzebieOdswiezeniaTabeli = false;
    /**
     * Reminder counters for firefighters, equipment, vehicles and the user's own reminders; they
     * start at zero and, being static, keep whatever count was last written until the program
     * ends.
     */
    public static int liczbaPrzypomnienStrazacy = 0;
    public static int liczbaPrzypomnienSprzet = 0;
    public static int liczbaPrzypomnienPojazdy = 0;
    public static int liczbaPrzypomnienWlasne = 0;
    //ostatnio wybrany folder w oknie wyboru pliku
    public static String sciezkaDoFolderu = System.getProperty("user.dir");

    //style CSS, domyslnie motyw jasny; PanelGlownyKontroler zmienia je po wyborze motywu
    public static final String stylPanelLogowania = "/Wyglad/styl_panel_logowania.css";
    /**
     * Not final, unlike stylPanelLogowania, so these eight paths can be reassigned when the theme
     * changes, while the login panel sheet stays the same under every theme; each starts in the
     * /Wyglad/Motyw_Light/ folder.
     */
    public static String stylPanelGlowny = "/Wyglad/Motyw_Light/motyw1_styl_panel_glowny.css";
    public static String stylKomponent = "/Wyglad/Motyw_Light/motyw1_styl_komponent.css";
    public static String stylOkienPodgladu = "/Wyglad/Motyw_Light/motyw1_styl_podglad.css";
    public static String stylOkienEdycji = "/Wyglad/Motyw_Light/motyw1_styl_edycji.css";
    public static String stylModulow = "/Wyglad/Motyw_Light/motyw1_styl_modul.css";
    public static String stylOknoMaleDodajSzkolenieZakresDat = "/Wyglad/Motyw_Light/motyw1_styl_okno_male.css";
    public static String stylStatystykiIndywidualne = "/Wyglad/Motyw_Light/motyw1_statystykiIndywidualne.css";
    public static String stylModulZebranieSprawozdawcze = "/Wyglad/Motyw_Light/motyw1_styl_modul_zebrania.css";

    //czcionki w dokumentach docx (punkty)
    public static final int czcionkaTytul = 24;
    /**
     * These fonts, like every static final String, int or boolean in this class given a constant
     * value, are compile-time constants, so the compiler copies their values into the classes that
     * use them; after changing one, those classes must be recompiled too.
     */
    public static final int czcionkaNaglowkow = 20;
    public static final int czcionkaParagrafow = 16;
    public static final int czcionkaRozmiarRaportTytul = 24;

    //wzory dokumentow
    private static final String folderWzorow = "WzoryWnioskow/";
    /**
     * Each path is folderWzorow plus a file name, and folderWzorow ends with a slash, so the first
     * one becomes WzoryWnioskow/WniosekOEkwiwalent6.docx; the four single-action variants differ
     * only in the number in their file name, 6, 12, 18 or 24.
     */
    public static final String wzorWniosekOEkwiwalentZPojedynczejAkcjiDla6 = folderWzorow + "WniosekOEkwiwalent6.docx";
    public static final String wzorWniosekOEkwiwalentZPojedynczejAkcjiDla12 = folderWzorow + "WniosekOEkwiwalent12.docx";
    public static final String wzorWniosekOEkwiwalentZPojedynczejAkcjiDla18 = folderWzorow + "WniosekOEkwiwalent18.docx";
    public static final String wzorWniosekOEkwiwalentZPojedynczejAkcjiDla24 = folderWzorow + "WniosekOEkwiwalent24.docx";
    public static final String wzorZbiorczyWniosekOEkwiwalent = folderWzorow + "ZbiorczyEkwiwalent.docx";
    public static final String wzorWyslugaLat = folderWzorow + "WniosekWyslugaLat.docx";
    public static final String wzorWyslugaLatAktualny = folderWzorow + "WniosekWyslugaLatAktualny.docx";
    public static final String wzorOdznaczenieZospRpA4 = folderWzorow + "WniosekOOdznaczenieA4.docx";
    public static final String wzorOdznaczenieZospRpA5 = folderWzorow + "WniosekOOdznaczenieA5.docx";
    public static final String wzorOswiadczenieOchronaDanychOsobowych = folderWzorow + "OswiadczenieOchronaDanychOsobowych.docx";
    public static final String wzorOswiadczenieNumerKontaEkwiwalent = folderWzorow + "Oswiadczenie_Ekwiwalent.docx";
    public static final String wzorKartaPracyPojazdow = folderWzorow + "KartaPracyPojazdow.docx";
    public static final String wzorUzyciaSprzetu = folderWzorow + "UzycieSprzetu.docx";

    //foldery raportow (lokalizacjaFolderRaporty laczona bezposrednio z nazwa pliku)
    public static final String lokalizacjaFolderRaporty = "ZarzadzanieOSP/Raporty/RaportyOgolne/";
    /**
     * Unlike lokalizacjaFolderRaporty this path has no trailing slash, so appending a file name
     * directly merges it into the folder name: lokalizacjaFolderStatystyki + "a.docx" gives
     * ZarzadzanieOSP/Raporty/Statystykia.docx, and a separator must be added first.
     */
    public static final String lokalizacjaFolderStatystyki = "ZarzadzanieOSP/Raporty/Statystyki";

    //ikony - kolor "czarne" lub "biale" zalezy od motywu
    public static String kolorIkon = "czarne";
    /**
     * Set only by zaktualizujIkonyDoMotywu; they stay null until the static initializer below runs
     * it, which happens when the class is initialized, before any other class can read them.
     */
    public static String ikonaCSV_15px;
    public static String ikonaCheck_15px;
    public static String ikonaEdit_15px;
    public static String ikonaInfo_15px;
    public static String ikonaKey_15px;
    public static String ikonaKonfiguracjaTrybik_15px;
    public static String ikonaPodglad_15px;
    public static String ikonaRaport_15px;
    public static String ikonaSave_15px;
    public static String ikonaAdd_20px;
    public static String ikonaArchiwizuj_20px;
    public static String ikonaDelete_20px;
    public static String ikonaDocx_20px;
    public static String ikonaDownload_20px;
    public static String ikonaEditPG_20px;
    public static String ikonaEdit_20px;
    public static String ikonaExcel_20px;
    public static String ikonaExit_20px;
    public static String ikonaFilterClear_20px;
    public static String ikonaFilter_20px;
    public static String ikonaGenerate_20px;
    public static String ikonaInfo_20px;
    public static String ikonaMinus_20px;
    public static String ikonaOdswiez_20px;
    public static String ikonaPlusWKolko_20px;
    public static String ikonaPlus_20px;
    public static String ikonaPodgladPG_20px;
    public static String ikonaPodglad_20px;
    public static String ikonaPokazMenuBoczne_20px;
    public static String ikonaPrint_20px;
    public static String ikonaRaport_20px;
    public static String ikonaSave_20px;
    public static String ikonaSettings_20px;
    public static String ikonaStatistic_20px;
    public static String ikonaUkryjMenuBoczne_20px;
    public static String ikonaUndo_20px;
    public static String ikonaXlsx_20px;
    public static String ikonaDatabaseSetting45px;
    public static String ikonaDiagnostic45px;
    public static String ikonaDownloadFTP45px;
    public static String ikonaUploadFTP45px;
    //ikony zawsze biale
    public static final String ikonaBialaCloseWindow_15px = "/Wyglad/ikony/biale/CloseWindow_15px.png";
    public static final String ikonaInfoWhite_20px = "/Wyglad/ikony/biale/Info_20px.png";
    public static final String ikonaImport_white_45px = "/Wyglad/ikony/biale/Import_45px.png";

    static {
        // Static initializers run in textual order, so kolorIkon, declared above, already holds
        // its default when this runs; if its declaration moved below this block, the prefix would
        // be built from null and every path would point into /Wyglad/ikony/null/.
        zaktualizujIkonyDoMotywu();
    }

    /**
     * Ustawia sciezki ikon na folder /Wyglad/ikony/ odpowiadajacy wartosci kolorIkon.
     */
    public static void zaktualizujIkonyDoMotywu() {
        // Every themed path is built from this one prefix, so setting kolorIkon alone changes
        // nothing until this method runs again; with kolorIkon set to "biale", ikonaAdd_20px
        // becomes /Wyglad/ikony/biale/Add_20px.png. File names drop the ikona prefix, and the 45
        // px names gain an underscore before the size.
        String folder = "/Wyglad/ikony/" + kolorIkon + "/";
        ikonaCSV_15px = folder + "CSV_15px.png";
        ikonaCheck_15px = folder + "Check_15px.png";
        ikonaEdit_15px = folder + "Edit_15px.png";
        ikonaInfo_15px = folder + "Info_15px.png";
        ikonaKey_15px = folder + "Key_15px.png";
        ikonaKonfiguracjaTrybik_15px = folder + "KonfiguracjaTrybik_15px.png";
        ikonaPodglad_15px = folder + "Podglad_15px.png";
        ikonaRaport_15px = folder + "Raport_15px.png";
        ikonaSave_15px = folder + "Save_15px.png";
        ikonaAdd_20px = folder + "Add_20px.png";
        ikonaArchiwizuj_20px = folder + "Archiwizuj_20px.png";
        ikonaDelete_20px = folder + "Delete_20px.png";
        ikonaDocx_20px = folder + "Docx_20px.png";
        ikonaDownload_20px = folder + "Download_20px.png";
        ikonaEditPG_20px = folder + "EditPG_20px.png";
        ikonaEdit_20px = folder + "Edit_20px.png";
        ikonaExcel_20px = folder + "Excel_20px.png";
        ikonaExit_20px = folder + "Exit_20px.png";
        ikonaFilterClear_20px = folder + "FilterClear_20px.png";
        ikonaFilter_20px = folder + "Filter_20px.png";
        ikonaGenerate_20px = folder + "Generate_20px.png";
        ikonaInfo_20px = folder + "Info_20px.png";
        ikonaMinus_20px = folder + "Minus_20px.png";
        ikonaOdswiez_20px = folder + "Odswiez_20px.png";
        ikonaPlusWKolko_20px = folder + "PlusWKolko_20px.png";
        ikonaPlus_20px = folder + "Plus_20px.png";
        ikonaPodgladPG_20px = folder + "PodgladPG_20px.png";
        ikonaPodglad_20px = folder + "Podglad_20px.png";
        ikonaPokazMenuBoczne_20px = folder + "PokazMenuBoczne_20px.png";
        ikonaPrint_20px = folder + "Print_20px.png";
        ikonaRaport_20px = folder + "Raport_20px.png";
        ikonaSave_20px = folder + "Save_20px.png";
        ikonaSettings_20px = folder + "Settings_20px.png";
        ikonaStatistic_20px = folder + "Statistic_20px.png";
        ikonaUkryjMenuBoczne_20px = folder + "UkryjMenuBoczne_20px.png";
        ikonaUndo_20px = folder + "Undo_20px.png";
        ikonaXlsx_20px = folder + "Xlsx_20px.png";
        ikonaDatabaseSetting45px = folder + "DatabaseSetting_45px.png";
        ikonaDiagnostic45px = folder + "Diagnostic_45px.png";
        ikonaDownloadFTP45px = folder + "DownloadFTP_45px.png";
        ikonaUploadFTP45px = folder + "UploadFTP_45px.png";
    }

    /**
     * Biblioteki wymagane w folderze lib (pozostale pliki sa usuwane przy diagnozie programu).
     */
    public static ArrayList<String> listaWymaganychBibliotek() {
        // Entries are bare jar names under lib without version numbers, sorted by name, forty in
        // all; a jar placed in lib but not listed here counts as one of the other files.
        ArrayList<String> lista = new ArrayList<String>();
        lista.add("lib/SparseBitSet.jar");
        lista.add("lib/checker-qual.jar");
        lista.add("lib/commons-beanutils.jar");
        lista.add("lib/commons-codec.jar");
        lista.add("lib/commons-collections.jar");
        lista.add("lib/commons-collections4.jar");
        lista.add("lib/commons-compress.jar");
        lista.add("lib/commons-io.jar");
        lista.add("lib/commons-lang3.jar");
        lista.add("lib/commons-logging.jar");
        lista.add("lib/commons-math3.jar");
        lista.add("lib/commons-net.jar");
        lista.add("lib/commons-text.jar");
        lista.add("lib/curvesapi.jar");
        lista.add("lib/derby.jar");
        lista.add("lib/derbyshared.jar");
        lista.add("lib/derbytools.jar");
        lista.add("lib/fr.opensagres.xdocreport.converter.jar");
        lista.add("lib/fr.opensagres.xdocreport.core.jar");
        lista.add("lib/fr.opensagres.xdocreport.document.docx.jar");
        lista.add("lib/fr.opensagres.xdocreport.document.jar");
        lista.add("lib/fr.opensagres.xdocreport.template.jar");
        lista.add("lib/fr.opensagres.xdocreport.template.velocity.jar");
        lista.add("lib/jackson-annotations.jar");
        lista.add("lib/jackson-core.jar");
        lista.add("lib/jackson-databind.jar");
        lista.add("lib/javax.persistence-api.jar");
        lista.add("lib/jfoenix.jar");
        lista.add("lib/log4j-api.jar");
        lista.add("lib/log4j.jar");
        lista.add("lib/opencsv.jar");
        lista.add("lib/oro.jar");
        lista.add("lib/poi-ooxml-lite.jar");
        lista.add("lib/poi-ooxml.jar");
        lista.add("lib/poi.jar");
        lista.add("lib/postgresql.jar");
        lista.add("lib/slf4j-api.jar");
        lista.add("lib/sqlite-jdbc.jar");
        lista.add("lib/velocity-engine-core.jar");
        lista.add("lib/xmlbeans.jar");
        return lista;
    }

    /**
     * Foldery, do ktorych program zapisuje pliki; tworzone przy diagnozie programu.
     */
    public static String[] listaWymaganychFolderow() {
        // The list repeats the folders behind folderWzorow, lokalizacjaFolderRaporty and
        // lokalizacjaFolderStatystyki as separate literals rather than reading those constants, so
        // a change to one of them has to be made here as well.
        return new String[]{"lib", "Tymczasowe", "Tymczasowe/MojaSluzba", "zdjecia", "Dane/BazyDanych", "Dane/BazaPlikow",
                "WzoryWnioskow", "ZarzadzanieOSP/Tymczasowe", "ZarzadzanieOSP/Zebrania", "ZarzadzanieOSP/KartyPojazdow",
                "ZarzadzanieOSP/Oswiadczenia/OchronaDanychOsobowych", "ZarzadzanieOSP/Raporty/RaportyOgolne",
                "ZarzadzanieOSP/Raporty/Statystyki", "ZarzadzanieOSP/Raporty/Strazacy", "ZarzadzanieOSP/Raporty/Akcje",
                "ZarzadzanieOSP/Raporty/Sprzet", "ZarzadzanieOSP/Raporty/Pojazdy", "ZarzadzanieOSP/Raporty/Umundurowanie",
                "ZarzadzanieOSP/Raporty/Wydarzenia", "ZarzadzanieOSP/Raporty/Zawody", "ZarzadzanieOSP/Raporty/InneDzialania",
                "ZarzadzanieOSP/Raporty/Dyzury", "ZarzadzanieOSP/Raporty/WnioskiOEkwiwalent", "ZarzadzanieOSP/Raporty/IZZ",
                "ZarzadzanieOSP/Raporty/WnioskiOOdznaczenia", "ZarzadzanieOSP/Raporty/DowodyWplat"};
    }

    /**
     * The table list comes from NazwyKolumnBazyDanychDerby, not from the map below, so a table
     * added to one of the two does not appear in the other.
     */
    public static ArrayList<String> tabele_w_bazie_apache_derby() {
        return NazwyKolumnBazyDanychDerby.tabele_w_bazie_apache_derby();
    }

    /**
     * Tabele bazy Apache Derby i ich klucze glowne (jak w BazaDanychDerby).
     */
    public static Map<String, String> tabele_i_klucz_glowny_w_bazie_apache_derby() {
        // LinkedHashMap keeps insertion order, so iteration follows the puts, which run by table
        // name. Keys are upper-case table names and values the primary key column; get on a name
        // not listed, or written in another case, returns null. Several tables share a key column
        // name such as WIERSZ_ID or SLOWNIK_ID, so the column alone does not identify its table.
        Map<String, String> mapa = new LinkedHashMap<String, String>();
        mapa.put("AKCJE", "AKCJA_ID");
        mapa.put("AKCJE_ALARM", "ALARM_ID");
        mapa.put("AKCJE_INNE_SLUZBY", "WIERSZ_ID");
        mapa.put("AKCJE_POJAZDY", "AKCJE_POJAZDY_ID");
        mapa.put("AKCJE_SPRZET", "SPRZET_AKCJA_ID");
        mapa.put("AKCJE_SPRZET_RECZNY", "SPRZET_AKCJA_ID");
        mapa.put("AKCJE_UCZESTNICY", "UCZESTNIK_AKCJI_ID");
        mapa.put("ARCHIWUM", "ARCHIWUM_ID");
        mapa.put("CWICZENIA", "CWICZENIE_ID");
        mapa.put("CWICZENIA_POJAZDY", "CWICZENIA_POJAZDY_ID");
        mapa.put("CWICZENIA_SPRZET", "SPRZET_CWICZENIE_ID");
        mapa.put("CWICZENIA_SPRZET_RECZNY", "SPRZET_CWICZENIA_ID");
        mapa.put("CWICZENIA_UCZESTNICY", "UCZESTNIK_ID");
        mapa.put("DYZURY", "WIERSZ_ID");
        mapa.put("DYZURY_DYZURUJACY", "WIERSZ_ID");
        mapa.put("JEDNOSTKA_OSP", "JEDNOSTKA_ID");
        mapa.put("KARTY_PRACY_POJAZDY", "WIERSZ_ID");
        mapa.put("KARTY_PRACY_SPRZET", "WIERSZ_ID");
        mapa.put("LICENCJA", "WIERSZ_ID");
        mapa.put("MOJA_SLUZBA_UZYTKOWNICY", "WIERSZ_ID");
        mapa.put("POJAZDY", "POJAZD_ID");
        mapa.put("POJAZDY_PARAMETRY", "P_PARAMETRY_ID");
        mapa.put("POJAZDY_TERMINY", "TERMIN_ID");
        mapa.put("PREFERENCJE", "PREFERENCJE_ID");
        mapa.put("PRZYPOMNIENIA_WLASNE", "WIERSZ_ID");
        mapa.put("ROLE", "UPRAWNIENIE_ID");
        mapa.put("SKLADKI", "SKLADKA_ID");
        mapa.put("SLOWNIK_AKCJE", "SLOWNIK_ID");
        mapa.put("SLOWNIK_CWICZENIA", "SLOWNIK_ID");
        mapa.put("SLOWNIK_POJAZDY", "SLOWNIK_ID");
        mapa.put("SLOWNIK_SPRZET", "SLOWNIK_ID");
        mapa.put("SLOWNIK_STRAZACY", "SLOWNIK_ID");
        mapa.put("SLOWNIK_UMUNDUROWANIE", "SLOWNIK_ID");
        mapa.put("SLOWNIK_WYDARZENIA", "SLOWNIK_ID");
        mapa.put("SLOWNIK_ZAWODY", "SLOWNIK_ID");
        mapa.put("SPRZET", "SPRZET_ID");
        mapa.put("SPRZET_PARAMETRY", "PARAMETR_ID");
        mapa.put("SPRZET_TERMINY", "TERMINY_ID");
        mapa.put("STRAZACY", "STRAZAK_ID");
        mapa.put("STRAZACY_BADANIA", "BADANIA_ID");
        mapa.put("STRAZACY_KONTAKT", "KONTAKT_ID");
        mapa.put("STRAZACY_ODZNACZENIA", "ODZNACZENIE_ID");
        mapa.put("STRAZACY_PRZEBIEGSLUZBY", "SLUZBA_ID");
        mapa.put("STRAZACY_SZKOLENIA", "SZKOLENIE_ID");
        mapa.put("STRAZACY_WYMIARY", "WYMIAR_ID");
        mapa.put("UMUNDUROWANIE", "UMUNDUROWANIE_ID");
        mapa.put("UMUNDUROWANIE_ROZMIAR", "ROZMIAR_ID");
        mapa.put("UMUNDUROWANIE_WLASC", "WLASCICEL_ID");
        mapa.put("WNIOSKI_ODZNACZENIA", "WNIOSEK_ID");
        mapa.put("WYDARZENIA", "WYDARZENIE_ID");
        mapa.put("WYDARZENIA_UCZESTNICY", "UCZESTNIK_ID");
        mapa.put("ZAWODY", "ZAWODY_ID");
        mapa.put("ZAWODY_ZAWODNICY", "ZAWODNIK_ID");
        mapa.put("ZEBRANIA", "ZEBRANIE_ID");
        mapa.put("ZEBRANIA_GOSCIE", "GOSC_ZEBRANIA_ID");
        mapa.put("ZEBRANIA_UCZESTNICY", "UCZESTNIK_ZEBRANIA_ID");
        return mapa;
    }

    /**
     * Lata do filtrow: od dziesieciu lat wstecz do biezacego roku (ostatni).
     */
    public static ArrayList<String> listaLatWyswietlanychWFiltrComboBox() {
        // The year comes from the system clock in the default time zone at each call, so a list
        // built before the year changes keeps the old range. For a current year R the loop runs
        // from R - 10 to R inclusive, giving eleven strings, oldest first.
        ArrayList<String> lista = new ArrayList<String>();
        int rok = LocalDate.now().getYear();
        for (int i = rok - 10; i <= rok; i++) {
            lista.add(String.valueOf(i));
        }
        return lista;
    }

    /**
     * Okresy do filtrow, rozpoznawane przez Metody.zastosujOkresDaty.
     */
    public static ArrayList<String> listaOkresowWyswietlanychWFiltrComboBox() {
        // The three named periods come first, then the eleven years, fourteen entries in all; the
        // texts contain Polish letters, so any code comparing them needs exactly the same strings.
        ArrayList<String> lista = new ArrayList<String>();
        lista.add("Ostatnie 30 dni");
        lista.add("Poprzedni miesiąc");
        lista.add("Bieżący miesiąc");
        lista.addAll(listaLatWyswietlanychWFiltrComboBox());
        return lista;
    }

    /**
     * The sixteen voivodeships, lower case with Polish letters, in Polish alphabetical order; each
     * call builds a new list.
     */
    public static ArrayList<String> listaWojewodztwa() {
        ArrayList<String> lista = new ArrayList<String>();
        lista.add("dolnośląskie");
        lista.add("kujawsko-pomorskie");
        lista.add("lubelskie");
        lista.add("lubuskie");
        lista.add("łódzkie");
        lista.add("małopolskie");
        lista.add("mazowieckie");
        lista.add("opolskie");
        lista.add("podkarpackie");
        lista.add("podlaskie");
        lista.add("pomorskie");
        lista.add("śląskie");
        lista.add("świętokrzyskie");
        lista.add("warmińsko-mazurskie");
        lista.add("wielkopolskie");
        lista.add("zachodniopomorskie");
        return lista;
    }
}
