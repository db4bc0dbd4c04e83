package pl.zaldetec.Inne_Funkcje.EksportDanych.xlsx;
import java.util.ArrayList;

import javafx.collections.ObservableList;
import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.Arkusz;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.PrzypomnienieWlasneFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Karty_Pracy.KartaPracyPojazduFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Karty_Pracy.KartaPracySprzetuFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Skarbnik.SkladkaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Wnioski.WniosekOOdznaczenieFx;

// Exports database tables to spreadsheet sheets, each with its column names and row values.
public class EksportXlsx {

  /**
   * Each list holds the rows of one table. A sheet reflects the list's contents at the moment its
   * method runs.
   */
  private ObservableList<KartaPracyPojazduFx> lista_tabela_KARTY_PRACY_POJAZDY;
  private ObservableList<KartaPracySprzetuFx> lista_tabela_KARTY_PRACY_SPRZET;

  private ObservableList<WniosekOOdznaczenieFx> lista_tabela_WNIOSKI_ODZNACZENIA;

  private ObservableList<PrzypomnienieWlasneFx> lista_tabela_PRZYPOMNIENIA_WLASNE;

  private ObservableList<SkladkaFx> lista_tabela_SKLADKI;

  /**
   * Builds the vehicle work-card sheet. There is one header row of 21 column names and one row of
   * 21 strings per card, in list order.
   */
  private Arkusz arkusz_tabela_KARTY_PRACY_POJAZDY() {
    ArrayList<ArrayList<String>> dane = new ArrayList<ArrayList<String>>();

    ArrayList<String> nazwyKolumn = new ArrayList<String>();
    nazwyKolumn.add("WIERSZ_ID");
    nazwyKolumn.add("POJAZD_ID");
    nazwyKolumn.add("CZAS_ROZPOCZECIE_PRACY");
    nazwyKolumn.add("CZAS_ZAKONCZENIE_PRACY");
    nazwyKolumn.add("CZAS_PRACY");
    nazwyKolumn.add("STAN_LICZNIKA_WYJAZD");
    nazwyKolumn.add("STAN_LICZNIKA_POWROT");
    nazwyKolumn.add("LICZBA_KILOMETROW");
    nazwyKolumn.add("ADRES_Z");
    nazwyKolumn.add("ADRES_DO");
    nazwyKolumn.add("CEL");
    nazwyKolumn.add("ZUZYTE_PALIWO_JAZDA");
    nazwyKolumn.add("ZUZYTE_PALIWO_POSTOJ");
    nazwyKolumn.add("ZUZYTE_PALIWO_AUTOPOMPA");
    nazwyKolumn.add("ZUZYTE_PALIWO_OGRZEWANIE");
    nazwyKolumn.add("ZUZYTE_PALIWO_INNE");
    nazwyKolumn.add("ZUZYTE_PALIWO_SUMA");
    nazwyKolumn.add("OPIS");

    // The three work-time columns come after OPIS. The row below appends their values after the
    // description in the same order. Cells are matched to headers only by position, so moving one
    // list without the other shifts every later column.
    nazwyKolumn.add("CZAS_PRACY_POSTOJ");
    nazwyKolumn.add("CZAS_PRACY_AUTOPOMPA");
    nazwyKolumn.add("CZAS_PRACY_OGRZEWANIE");

    // An empty list yields a sheet with the header row only.
    for (int i = 0; i < lista_tabela_KARTY_PRACY_POJAZDY.size(); i++) {
      ArrayList<String> listaWewnetrzna = new ArrayList<String>();
      listaWewnetrzna.add(Integer.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getIdentyfikator()));
      listaWewnetrzna.add(Integer.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getIdentyfikatorPojazdu()));
      // toString on a null start or end time throws NullPointerException, and no sheet is
      // returned.
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getCzasRozpoczeciePracy().toString());
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getCzasZakonczeniePracy().toString());
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getCzasPracy());
      listaWewnetrzna.add(Integer.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getStanLicznikaWyjazd()));
      listaWewnetrzna.add(Integer.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getStanLicznikaPowrot()));
      listaWewnetrzna.add(Integer.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getLiczbaKilometrow()));
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getAdresZ());
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getAdresDo());
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getCel());
      // Double.toString always writes a dot as the decimal sign, whatever the locale. For example,
      // 12.5 gives "12.5", 0 gives "0.0", and 12000000 gives "1.2E7".
      listaWewnetrzna.add(Double.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getZuzytePaliwoJazda()));
      listaWewnetrzna.add(Double.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getZuzytePaliwoPostoj()));
      listaWewnetrzna.add(Double.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getZuzytePaliwoAutompompa()));
      listaWewnetrzna.add(Double.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getZuzytePaliwoOgrzewanie()));
      listaWewnetrzna.add(Double.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getZuzytePaliwoInne()));
      listaWewnetrzna.add(Double.toString(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getZuzytePaliwoSuma()));
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getOpis());

      // These three values must stay after the description and in the same order as the last three
      // column names.
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getCzasPracyPostoj());
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getCzasPracyAutopompa());
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_POJAZDY.get(i).getCzasPracyOgrzewanie());

      dane.add(listaWewnetrzna);
    }
    // The sheet title is the table name used in the field and method names.
    String tytulArkusza = "KARTY_PRACY_POJAZDY";

    return new Arkusz(tytulArkusza, nazwyKolumn, dane);
  }

  /**
   * Builds the equipment work-card sheet: 9 column names and 9 cells per card, paired by index.
   */
  private Arkusz arkusz_tabela_KARTY_PRACY_SPRZET() {
    ArrayList<ArrayList<String>> dane = new ArrayList<ArrayList<String>>();

    ArrayList<String> nazwyKolumn = new ArrayList<String>();
    nazwyKolumn.add("WIERSZ_ID");
    nazwyKolumn.add("SPRZET_ID");
    nazwyKolumn.add("CZAS_ROZPOCZECIE_PRACY");
    nazwyKolumn.add("CZAS_ZAKONCZENIE_PRACY");
    nazwyKolumn.add("CZAS_PRACY");
    nazwyKolumn.add("MIEJSCE_UZYCIA");
    nazwyKolumn.add("ZUZYTE_PALIWO_ROZRUCH");
    nazwyKolumn.add("ZUZYTE_PALIWO_SUMA");
    nazwyKolumn.add("OPIS");

    for (int i = 0; i < lista_tabela_KARTY_PRACY_SPRZET.size(); i++) {
      ArrayList<String> listaWewnetrzna = new ArrayList<String>();
      listaWewnetrzna.add(Integer.toString(lista_tabela_KARTY_PRACY_SPRZET.get(i).getIdentyfikator()));
      listaWewnetrzna.add(Integer.toString(lista_tabela_KARTY_PRACY_SPRZET.get(i).getIdentyfikatorSprzetu()));
      // A null start or end time throws NullPointerException here.
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_SPRZET.get(i).getCzasRozpoczeciePracy().toString());
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_SPRZET.get(i).getCzasZakonczeniePracy().toString());
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_SPRZET.get(i).getCzasPracy());
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_SPRZET.get(i).getMiejsceUzycia());
      // Fuel amounts use Double.toString, so 3.0 is written as "3.0", not "3".
      listaWewnetrzna.add(Double.toString(lista_tabela_KARTY_PRACY_SPRZET.get(i).getZuzytePaliwoRozruch()));
      listaWewnetrzna.add(Double.toString(lista_tabela_KARTY_PRACY_SPRZET.get(i).getZuzytePaliwoSuma()));
      listaWewnetrzna.add(lista_tabela_KARTY_PRACY_SPRZET.get(i).getOpis());

      dane.add(listaWewnetrzna);
    }
    String tytulArkusza = "KARTY_PRACY_SPRZET";

    return new Arkusz(tytulArkusza, nazwyKolumn, dane);
  }

  /**
   * Builds the reminders sheet: 4 columns per entry, all text except the numeric identifier.
   */
  private Arkusz arkusz_tabela_PRZYPOMNIENIA_WLASNE() {
    ArrayList<ArrayList<String>> dane = new ArrayList<ArrayList<String>>();

    ArrayList<String> nazwyKolumn = new ArrayList<String>();
    nazwyKolumn.add("WIERSZ_ID");
    nazwyKolumn.add("TERMIN");
    nazwyKolumn.add("NAZWA_TERMINU");
    nazwyKolumn.add("OPIS");

    for (int i = 0; i < lista_tabela_PRZYPOMNIENIA_WLASNE.size(); i++) {
      ArrayList<String> listaWewnetrzna = new ArrayList<String>();
      listaWewnetrzna.add(Integer.toString(lista_tabela_PRZYPOMNIENIA_WLASNE.get(i).getIdentyfikator()));
      listaWewnetrzna.add(lista_tabela_PRZYPOMNIENIA_WLASNE.get(i).getTermin());
      listaWewnetrzna.add(lista_tabela_PRZYPOMNIENIA_WLASNE.get(i).getNazwaTerminu());
      listaWewnetrzna.add(lista_tabela_PRZYPOMNIENIA_WLASNE.get(i).getOpis());

      dane.add(listaWewnetrzna);
    }
    String tytulArkusza = "PRZYPOMNIENIA_WLASNE";

    return new Arkusz(tytulArkusza, nazwyKolumn, dane);
  }

  /**
   * Builds the dues sheet: 9 columns, where the identifier, amount and both person identifiers are
   * written as integers.
   */
  private Arkusz arkusz_tabela_SKLADKI() {
    ArrayList<ArrayList<String>> dane = new ArrayList<ArrayList<String>>();

    ArrayList<String> nazwyKolumn = new ArrayList<String>();
    nazwyKolumn.add("SKLADKA_ID");
    nazwyKolumn.add("WYSOKOSC_SKLADKI");
    nazwyKolumn.add("DATA_OPLACENIA");
    nazwyKolumn.add("ROK");
    nazwyKolumn.add("KOWTE_OTRZYMAL");
    nazwyKolumn.add("STRAZAK_ID");
    nazwyKolumn.add("RODZAJ");
    nazwyKolumn.add("IMIE_NAZWISKO");
    nazwyKolumn.add("KSIEGOWY_ID");

    for (int i = 0; i < lista_tabela_SKLADKI.size(); i++) {
      ArrayList<String> listaWewnetrzna = new ArrayList<String>();
      listaWewnetrzna.add(Integer.toString(lista_tabela_SKLADKI.get(i).getIdentyfikator()));
      // The amount is an int, so it is written without decimals: 50 gives "50".
      listaWewnetrzna.add(Integer.toString(lista_tabela_SKLADKI.get(i).getWysokoscSkladki()));
      listaWewnetrzna.add(lista_tabela_SKLADKI.get(i).getDataOplacenia());
      // ROK is filled from getSkladkaZaRok and the next column from getKwoteOtrzymal. Header text
      // and getter names need not match; only their positions link them.
      listaWewnetrzna.add(lista_tabela_SKLADKI.get(i).getSkladkaZaRok());
      listaWewnetrzna.add(lista_tabela_SKLADKI.get(i).getKwoteOtrzymal());
      listaWewnetrzna.add(Integer.toString(lista_tabela_SKLADKI.get(i).getIdentyfikatorStrazaka()));
      listaWewnetrzna.add(lista_tabela_SKLADKI.get(i).getRodzaj());
      listaWewnetrzna.add(lista_tabela_SKLADKI.get(i).getImieINazwisko());
      listaWewnetrzna.add(Integer.toString(lista_tabela_SKLADKI.get(i).getIdentyfikatorKsiegowego()));

      dane.add(listaWewnetrzna);
    }
    String tytulArkusza = "SKLADKI";

    return new Arkusz(tytulArkusza, nazwyKolumn, dane);
  }

  /**
   * Builds the decoration-request sheet: 13 columns per request, in header order.
   */
  private Arkusz arkusz_tabela_WNIOSKI_ODZNACZENIA() {
    ArrayList<ArrayList<String>> dane = new ArrayList<ArrayList<String>>();

    ArrayList<String> nazwyKolumn = new ArrayList<String>();
    nazwyKolumn.add("WNIOSEK_ID");
    nazwyKolumn.add("STRAZAK_ID");
    nazwyKolumn.add("NAZWA_ODZNACZENIA");
    nazwyKolumn.add("OBECNY_STOPIEN");
    nazwyKolumn.add("OBECNA_FUNKCJA");
    nazwyKolumn.add("OBECNA_PRACA");
    nazwyKolumn.add("ADRES");
    nazwyKolumn.add("OBECNY_ZAWOD");
    nazwyKolumn.add("UZASADNIENIE");
    nazwyKolumn.add("DATA_WNIOSKU");
    nazwyKolumn.add("ODZNACZENIA_PANSTWOWE");
    nazwyKolumn.add("ODZNACZENIA_ZOSP");
    nazwyKolumn.add("STATUS");

    for (int i = 0; i < lista_tabela_WNIOSKI_ODZNACZENIA.size(); i++) {
      ArrayList<String> listaWewnetrzna = new ArrayList<String>();
      listaWewnetrzna.add(Integer.toString(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getIdentyfikator()));
      listaWewnetrzna.add(Integer.toString(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getIdentyfikatorStrazaka()));
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getNazwaOdznaczenia());
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getObecnyStopien());
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getObecnaFunkcja());
      // OBECNA_PRACA is filled from getObecneMiejscePracy. The position, not the name, ties the
      // cell to the column.
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getObecneMiejscePracy());
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getAdres());
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getObecnyZawod());
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getUzasadnienie());
      // A null request date throws NullPointerException here, and no sheet is returned.
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getDataWniosku().toString());
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getOdznaczeniaPanstwowe());
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getOdznaczeniaZOSPRP());
      listaWewnetrzna.add(lista_tabela_WNIOSKI_ODZNACZENIA.get(i).getStatus());

      dane.add(listaWewnetrzna);
    }
    String tytulArkusza = "WNIOSKI_ODZNACZENIA";

    return new Arkusz(tytulArkusza, nazwyKolumn, dane);
  }
}
