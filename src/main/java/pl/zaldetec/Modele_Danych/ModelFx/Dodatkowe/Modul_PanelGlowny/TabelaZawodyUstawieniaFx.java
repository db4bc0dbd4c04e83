/*
 * Holds the settings for a table of competitions as JavaFX observable properties, so that UI
 * controls bound to them follow changes made elsewhere. Each column has two final properties: a
 * show/hide flag and a header text. Each property has is/get, set and xxxProperty accessors, and
 * all three act on the same property instance. pobierzUstawioneKolumny turns a dash-separated
 * string of 0/1 entries into the visibility flags of thirteen columns, padding a short string with
 * 1s so that missing entries mean visible. The identifier and archive flags and every header text
 * are left alone by that method and are changed only through their own accessors.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_PanelGlowny;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/**
 * Every property starts at the JavaFX default, false for the flags and null for the texts. Until a
 * caller sets them, every column therefore counts as hidden and has no header text.
 */
public class TabelaZawodyUstawieniaFx {

  /**
   * Kolumna identyfikator (primary key) zawodów.
   */
  private final BooleanProperty kolumnaIdentyfikatorPokaz = new SimpleBooleanProperty();
  /**
   * Header text for the identifier column. Like every ...Nazwa field, it is independent of its
   * Pokaz flag and of the schema string.
   */
  private final StringProperty kolumnaIdentyfikatorNazwa = new SimpleStringProperty();

  /**
   * Kolumna przechowująca nazwę zawody
   */
  private final BooleanProperty kolumnaNazwaPokaz = new SimpleBooleanProperty();
  /**
   * Header text for the name column, whose flag is index 0 of the schema. That makes it the first
   * column the schema string controls.
   */
  private final StringProperty kolumnaNazwaNazwa = new SimpleStringProperty();

  /**
   * Kolumna przechowująca rodzaj zawodów
   */
  private final BooleanProperty kolumnaRodzajPokaz = new SimpleBooleanProperty();
  private final StringProperty kolumnaRodzajNazwa = new SimpleStringProperty();

  /**
   * Kolumna przechowująca informację o grupie zawodów
   */
  private final BooleanProperty kolumnaGrupaPokaz = new SimpleBooleanProperty();
  private final StringProperty kolumnaGrupaNazwa = new SimpleStringProperty();

  /**
   * Kolumna przechowująca informację o szczeblu zawodów
   */
  private final BooleanProperty kolumnaSzczebelPokaz = new SimpleBooleanProperty();
  private final StringProperty kolumnaSzczebelNazwa = new SimpleStringProperty();

  /**
   * Kolumna przechowująca nazwę miejscowości zawody
   */
  private final BooleanProperty kolumnaMiejscowoscPokaz = new SimpleBooleanProperty();
  private final StringProperty kolumnaMiejscowoscNazwa = new SimpleStringProperty();

  /**
   * Kolumna przechowująca czas rozpoczęcia zawodów
   */
  private final BooleanProperty kolumnaCzasRozpoczeciaPokaz = new SimpleBooleanProperty();
  private final StringProperty kolumnaCzasRozpoczeciaNazwa = new SimpleStringProperty();

  /**
   * Kolumna przechowująca czas zakończenia zawodów
   */
  private final BooleanProperty kolumnaCzasZakonczeniaPokaz = new SimpleBooleanProperty();
  private final StringProperty kolumnaCzasZakonczeniaNazwa = new SimpleStringProperty();

  /**
   * Kolumna przechowująca uzyskane przez zawodnika miejsce
   */
  private final BooleanProperty kolumnaUzyskaneMiejscePokaz = new SimpleBooleanProperty();
  private final StringProperty kolumnaUzyskaneMiejsceNazwa = new SimpleStringProperty();

  /**
   * Kolumna przechowująca czas sztafety
   */
  private final BooleanProperty kolumnaCzasSztafetyPokaz = new SimpleBooleanProperty();
  private final StringProperty kolumnaCzasSztafetyNazwa = new SimpleStringProperty();

  /**
   * Kolumna przechowująca punkty karne sztafety
   */
  private final BooleanProperty kolumnaPunktyKarneSztafetyPokaz = new SimpleBooleanProperty();
  private final StringProperty kolumnaPunktyKarneSztafetyNazwa = new SimpleStringProperty();

  /**
   * Kolumna przechowująca czas bojówki
   */
  private final BooleanProperty kolumnaCzasBojowkiPokaz = new SimpleBooleanProperty();
  private final StringProperty kolumnaCzasBojowkiNazwa = new SimpleStringProperty();

  /**
   * Kolumna przechowująca punkty karne bojówki
   */
  private final BooleanProperty kolumnaPunktyKarneBojowkiPokaz = new SimpleBooleanProperty();
  private final StringProperty kolumnaPunktyKarneBojowkiNazwa = new SimpleStringProperty();

  /**
   * Kolumna przechowująca sumę punktów
   */
  private final BooleanProperty kolumnaSumaPunktowPokaz = new SimpleBooleanProperty();
  private final StringProperty kolumnaSumaPunktowNazwa = new SimpleStringProperty();

  /**
   * Kolumna przechowująca informację czy zawody zostały zarchiwizowane
   */
  private final BooleanProperty kolumnaArchiwumPokaz = new SimpleBooleanProperty();
  /**
   * Header text for the archive column. Its Pokaz flag is not in the schema list, so that flag
   * keeps whatever its setter or a binding last gave it.
   */
  private final StringProperty kolumnaArchiwumNazwa = new SimpleStringProperty();

  /**
   * Metoda wywoływana podczas tworzenia obiektu.
   */
  public TabelaZawodyUstawieniaFx() {
  }

  /**
   * Reads the current value straight from the property, so it always matches what controls bound
   * to that property show.
   */
  public boolean isKolumnaIdentyfikatorPokaz() {
    return kolumnaIdentyfikatorPokaz.get();
  }

  /**
   * Returns the field itself rather than a new property. A listener or binding attached here
   * therefore reacts to later setter calls and to pobierzUstawioneKolumny.
   */
  public BooleanProperty kolumnaIdentyfikatorPokazProperty() {
    return kolumnaIdentyfikatorPokaz;
  }

  /**
   * Goes through the property's set, so change listeners fire only when the new value differs from
   * the current one. The identifier flag is not part of the schema, so this setter or the property
   * is the only way to change it.
   */
  public void setKolumnaIdentyfikatorPokaz(boolean kolumnaIdentyfikatorPokaz) {
    this.kolumnaIdentyfikatorPokaz.set(kolumnaIdentyfikatorPokaz);
  }

  /**
   * Returns null until setKolumnaIdentyfikatorNazwa or a binding gives the text a value.
   */
  public String getKolumnaIdentyfikatorNazwa() {
    return kolumnaIdentyfikatorNazwa.get();
  }

  public StringProperty kolumnaIdentyfikatorNazwaProperty() {
    return kolumnaIdentyfikatorNazwa;
  }

  public void setKolumnaIdentyfikatorNazwa(String kolumnaIdentyfikatorNazwa) {
    this.kolumnaIdentyfikatorNazwa.set(kolumnaIdentyfikatorNazwa);
  }

  public boolean isKolumnaNazwaPokaz() {
    return kolumnaNazwaPokaz.get();
  }

  public BooleanProperty kolumnaNazwaPokazProperty() {
    return kolumnaNazwaPokaz;
  }

  /**
   * A value set here lasts only until the next pobierzUstawioneKolumny call, which overwrites
   * index 0 from the schema.
   */
  public void setKolumnaNazwaPokaz(boolean kolumnaNazwaPokaz) {
    this.kolumnaNazwaPokaz.set(kolumnaNazwaPokaz);
  }

  public String getKolumnaNazwaNazwa() {
    return kolumnaNazwaNazwa.get();
  }

  public StringProperty kolumnaNazwaNazwaProperty() {
    return kolumnaNazwaNazwa;
  }

  public void setKolumnaNazwaNazwa(String kolumnaNazwaNazwa) {
    this.kolumnaNazwaNazwa.set(kolumnaNazwaNazwa);
  }

  public boolean isKolumnaRodzajPokaz() {
    return kolumnaRodzajPokaz.get();
  }

  public BooleanProperty kolumnaRodzajPokazProperty() {
    return kolumnaRodzajPokaz;
  }

  public void setKolumnaRodzajPokaz(boolean kolumnaRodzajPokaz) {
    this.kolumnaRodzajPokaz.set(kolumnaRodzajPokaz);
  }

  public String getKolumnaRodzajNazwa() {
    return kolumnaRodzajNazwa.get();
  }

  public StringProperty kolumnaRodzajNazwaProperty() {
    return kolumnaRodzajNazwa;
  }

  public void setKolumnaRodzajNazwa(String kolumnaRodzajNazwa) {
    this.kolumnaRodzajNazwa.set(kolumnaRodzajNazwa);
  }

  public boolean isKolumnaGrupaPokaz() {
    return kolumnaGrupaPokaz.get();
  }

  public BooleanProperty kolumnaGrupaPokazProperty() {
    return kolumnaGrupaPokaz;
  }

  public void setKolumnaGrupaPokaz(boolean kolumnaGrupaPokaz) {
    this.kolumnaGrupaPokaz.set(kolumnaGrupaPokaz);
  }

  public String getKolumnaGrupaNazwa() {
    return kolumnaGrupaNazwa.get();
  }

  public StringProperty kolumnaGrupaNazwaProperty() {
    return kolumnaGrupaNazwa;
  }

  public void setKolumnaGrupaNazwa(String kolumnaGrupaNazwa) {
    this.kolumnaGrupaNazwa.set(kolumnaGrupaNazwa);
  }

  public boolean isKolumnaSzczebelPokaz() {
    return kolumnaSzczebelPokaz.get();
  }

  public BooleanProperty kolumnaSzczebelPokazProperty() {
    return kolumnaSzczebelPokaz;
  }

  public void setKolumnaSzczebelPokaz(boolean kolumnaSzczebelPokaz) {
    this.kolumnaSzczebelPokaz.set(kolumnaSzczebelPokaz);
  }

  public String getKolumnaSzczebelNazwa() {
    return kolumnaSzczebelNazwa.get();
  }

  public StringProperty kolumnaSzczebelNazwaProperty() {
    return kolumnaSzczebelNazwa;
  }

  public void setKolumnaSzczebelNazwa(String kolumnaSzczebelNazwa) {
    this.kolumnaSzczebelNazwa.set(kolumnaSzczebelNazwa);
  }

  public boolean isKolumnaMiejscowoscPokaz() {
    return kolumnaMiejscowoscPokaz.get();
  }

  public BooleanProperty kolumnaMiejscowoscPokazProperty() {
    return kolumnaMiejscowoscPokaz;
  }

  public void setKolumnaMiejscowoscPokaz(boolean kolumnaMiejscowoscPokaz) {
    this.kolumnaMiejscowoscPokaz.set(kolumnaMiejscowoscPokaz);
  }

  public String getKolumnaMiejscowoscNazwa() {
    return kolumnaMiejscowoscNazwa.get();
  }

  public StringProperty kolumnaMiejscowoscNazwaProperty() {
    return kolumnaMiejscowoscNazwa;
  }

  public void setKolumnaMiejscowoscNazwa(String kolumnaMiejscowoscNazwa) {
    this.kolumnaMiejscowoscNazwa.set(kolumnaMiejscowoscNazwa);
  }

  public boolean isKolumnaCzasRozpoczeciaPokaz() {
    return kolumnaCzasRozpoczeciaPokaz.get();
  }

  public BooleanProperty kolumnaCzasRozpoczeciaPokazProperty() {
    return kolumnaCzasRozpoczeciaPokaz;
  }

  public void setKolumnaCzasRozpoczeciaPokaz(boolean kolumnaCzasRozpoczeciaPokaz) {
    this.kolumnaCzasRozpoczeciaPokaz.set(kolumnaCzasRozpoczeciaPokaz);
  }

  public String getKolumnaCzasRozpoczeciaNazwa() {
    return kolumnaCzasRozpoczeciaNazwa.get();
  }

  public StringProperty kolumnaCzasRozpoczeciaNazwaProperty() {
    return kolumnaCzasRozpoczeciaNazwa;
  }

  public void setKolumnaCzasRozpoczeciaNazwa(String kolumnaCzasRozpoczeciaNazwa) {
    this.kolumnaCzasRozpoczeciaNazwa.set(kolumnaCzasRozpoczeciaNazwa);
  }

  public boolean isKolumnaCzasZakonczeniaPokaz() {
    return kolumnaCzasZakonczeniaPokaz.get();
  }

  public BooleanProperty kolumnaCzasZakonczeniaPokazProperty() {
    return kolumnaCzasZakonczeniaPokaz;
  }

  public void setKolumnaCzasZakonczeniaPokaz(boolean kolumnaCzasZakonczeniaPokaz) {
    this.kolumnaCzasZakonczeniaPokaz.set(kolumnaCzasZakonczeniaPokaz);
  }

  public String getKolumnaCzasZakonczeniaNazwa() {
    return kolumnaCzasZakonczeniaNazwa.get();
  }

  public StringProperty kolumnaCzasZakonczeniaNazwaProperty() {
    return kolumnaCzasZakonczeniaNazwa;
  }

  public void setKolumnaCzasZakonczeniaNazwa(String kolumnaCzasZakonczeniaNazwa) {
    this.kolumnaCzasZakonczeniaNazwa.set(kolumnaCzasZakonczeniaNazwa);
  }

  public boolean isKolumnaUzyskaneMiejscePokaz() {
    return kolumnaUzyskaneMiejscePokaz.get();
  }

  public BooleanProperty kolumnaUzyskaneMiejscePokazProperty() {
    return kolumnaUzyskaneMiejscePokaz;
  }

  public void setKolumnaUzyskaneMiejscePokaz(boolean kolumnaUzyskaneMiejscePokaz) {
    this.kolumnaUzyskaneMiejscePokaz.set(kolumnaUzyskaneMiejscePokaz);
  }

  public String getKolumnaUzyskaneMiejsceNazwa() {
    return kolumnaUzyskaneMiejsceNazwa.get();
  }

  public StringProperty kolumnaUzyskaneMiejsceNazwaProperty() {
    return kolumnaUzyskaneMiejsceNazwa;
  }

  public void setKolumnaUzyskaneMiejsceNazwa(String kolumnaUzyskaneMiejsceNazwa) {
    this.kolumnaUzyskaneMiejsceNazwa.set(kolumnaUzyskaneMiejsceNazwa);
  }

  public boolean isKolumnaCzasSztafetyPokaz() {
    return kolumnaCzasSztafetyPokaz.get();
  }

  public BooleanProperty kolumnaCzasSztafetyPokazProperty() {
    return kolumnaCzasSztafetyPokaz;
  }

  public void setKolumnaCzasSztafetyPokaz(boolean kolumnaCzasSztafetyPokaz) {
    this.kolumnaCzasSztafetyPokaz.set(kolumnaCzasSztafetyPokaz);
  }

  public String getKolumnaCzasSztafetyNazwa() {
    return kolumnaCzasSztafetyNazwa.get();
  }

  public StringProperty kolumnaCzasSztafetyNazwaProperty() {
    return kolumnaCzasSztafetyNazwa;
  }

  public void setKolumnaCzasSztafetyNazwa(String kolumnaCzasSztafetyNazwa) {
    this.kolumnaCzasSztafetyNazwa.set(kolumnaCzasSztafetyNazwa);
  }

  public boolean isKolumnaPunktyKarneSztafetyPokaz() {
    return kolumnaPunktyKarneSztafetyPokaz.get();
  }

  public BooleanProperty kolumnaPunktyKarneSztafetyPokazProperty() {
    return kolumnaPunktyKarneSztafetyPokaz;
  }

  public void setKolumnaPunktyKarneSztafetyPokaz(boolean kolumnaPunktyKarneSztafetyPokaz) {
    this.kolumnaPunktyKarneSztafetyPokaz.set(kolumnaPunktyKarneSztafetyPokaz);
  }

  public String getKolumnaPunktyKarneSztafetyNazwa() {
    return kolumnaPunktyKarneSztafetyNazwa.get();
  }

  public StringProperty kolumnaPunktyKarneSztafetyNazwaProperty() {
    return kolumnaPunktyKarneSztafetyNazwa;
  }

  public void setKolumnaPunktyKarneSztafetyNazwa(String kolumnaPunktyKarneSztafetyNazwa) {
    this.kolumnaPunktyKarneSztafetyNazwa.set(kolumnaPunktyKarneSztafetyNazwa);
  }

  public boolean isKolumnaCzasBojowkiPokaz() {
    return kolumnaCzasBojowkiPokaz.get();
  }

  public BooleanProperty kolumnaCzasBojowkiPokazProperty() {
    return kolumnaCzasBojowkiPokaz;
  }

  public void setKolumnaCzasBojowkiPokaz(boolean kolumnaCzasBojowkiPokaz) {
    this.kolumnaCzasBojowkiPokaz.set(kolumnaCzasBojowkiPokaz);
  }

  public String getKolumnaCzasBojowkiNazwa() {
    return kolumnaCzasBojowkiNazwa.get();
  }

  public StringProperty kolumnaCzasBojowkiNazwaProperty() {
    return kolumnaCzasBojowkiNazwa;
  }

  public void setKolumnaCzasBojowkiNazwa(String kolumnaCzasBojowkiNazwa) {
    this.kolumnaCzasBojowkiNazwa.set(kolumnaCzasBojowkiNazwa);
  }

  public boolean isKolumnaPunktyKarneBojowkiPokaz() {
    return kolumnaPunktyKarneBojowkiPokaz.get();
  }

  public BooleanProperty kolumnaPunktyKarneBojowkiPokazProperty() {
    return kolumnaPunktyKarneBojowkiPokaz;
  }

  public void setKolumnaPunktyKarneBojowkiPokaz(boolean kolumnaPunktyKarneBojowkiPokaz) {
    this.kolumnaPunktyKarneBojowkiPokaz.set(kolumnaPunktyKarneBojowkiPokaz);
  }

  public String getKolumnaPunktyKarneBojowkiNazwa() {
    return kolumnaPunktyKarneBojowkiNazwa.get();
  }

  public StringProperty kolumnaPunktyKarneBojowkiNazwaProperty() {
    return kolumnaPunktyKarneBojowkiNazwa;
  }

  public void setKolumnaPunktyKarneBojowkiNazwa(String kolumnaPunktyKarneBojowkiNazwa) {
    this.kolumnaPunktyKarneBojowkiNazwa.set(kolumnaPunktyKarneBojowkiNazwa);
  }

  public boolean isKolumnaSumaPunktowPokaz() {
    return kolumnaSumaPunktowPokaz.get();
  }

  public BooleanProperty kolumnaSumaPunktowPokazProperty() {
    return kolumnaSumaPunktowPokaz;
  }

  public void setKolumnaSumaPunktowPokaz(boolean kolumnaSumaPunktowPokaz) {
    this.kolumnaSumaPunktowPokaz.set(kolumnaSumaPunktowPokaz);
  }

  public String getKolumnaSumaPunktowNazwa() {
    return kolumnaSumaPunktowNazwa.get();
  }

  public StringProperty kolumnaSumaPunktowNazwaProperty() {
    return kolumnaSumaPunktowNazwa;
  }

  public void setKolumnaSumaPunktowNazwa(String kolumnaSumaPunktowNazwa) {
    this.kolumnaSumaPunktowNazwa.set(kolumnaSumaPunktowNazwa);
  }

  /**
   * The archive flag is read here as its setter left it. The schema string has no position for it.
   */
  public boolean isKolumnaArchiwumPokaz() {
    return kolumnaArchiwumPokaz.get();
  }

  /**
   * Binding a control's visibility to this property is the only way the archive column follows the
   * stored settings. pobierzUstawioneKolumny never writes to it.
   */
  public BooleanProperty kolumnaArchiwumPokazProperty() {
    return kolumnaArchiwumPokaz;
  }

  /**
   * Setting this before or after pobierzUstawioneKolumny gives the same result, because that
   * method does not touch the archive flag.
   */
  public void setKolumnaArchiwumPokaz(boolean kolumnaArchiwumPokaz) {
    this.kolumnaArchiwumPokaz.set(kolumnaArchiwumPokaz);
  }

  /**
   * Returns null until setKolumnaArchiwumNazwa is called, just like the other header texts.
   */
  public String getKolumnaArchiwumNazwa() {
    return kolumnaArchiwumNazwa.get();
  }

  public StringProperty kolumnaArchiwumNazwaProperty() {
    return kolumnaArchiwumNazwa;
  }

  public void setKolumnaArchiwumNazwa(String kolumnaArchiwumNazwa) {
    this.kolumnaArchiwumNazwa.set(kolumnaArchiwumNazwa);
  }


  /**
   * Metoda pobierająca pozycje "zaznaczonych" kolumn.
   *
   * @param schemat to ciąg liczby 0 lub 1, który mówi o "zaznaczonych" kolumnach.
   */
  public void pobierzUstawioneKolumny(String schemat) {

    /* Tworze kolumny - BooleanProperty typu */
    ObservableList<BooleanProperty> kolumny = FXCollections.observableArrayList(); /* Kolumna "Identyfikator" nie wlicza się do schematu i do tworzonej listy */
    // The index in this list is the index in the split schema, so entry 0 of the string maps to
    // the name column, not the identifier. Inserting a column anywhere but at the end shifts the
    // meaning of every later entry in existing schema strings. The schema must not be null,
    // because split is called on it without a prior check. The ObservableList is used here only as
    // an ordered list and nothing listens to it.
    kolumny.add(kolumnaNazwaPokaz);                                                /* Pozycja: 0 */
    kolumny.add(kolumnaRodzajPokaz);                                               /* Pozycja: 1 */
    kolumny.add(kolumnaGrupaPokaz);                                                /* Pozycja: 2 */
    kolumny.add(kolumnaSzczebelPokaz);                                             /* Pozycja: 3*/
    kolumny.add(kolumnaMiejscowoscPokaz);                                          /* Pozycja: 4 */
    kolumny.add(kolumnaCzasRozpoczeciaPokaz);                                      /* Pozycja: 5*/
    kolumny.add(kolumnaCzasZakonczeniaPokaz);                                      /* Pozycja: 6 */
    kolumny.add(kolumnaUzyskaneMiejscePokaz);                                      /* Pozycja: 7 */
    kolumny.add(kolumnaCzasSztafetyPokaz);                                         /* Pozycja: 8 */
    kolumny.add(kolumnaPunktyKarneSztafetyPokaz);                                  /* Pozycja: 9 */
    kolumny.add(kolumnaCzasBojowkiPokaz);                                          /* Pozycja: 10 */
    kolumny.add(kolumnaPunktyKarneBojowkiPokaz);                                   /* Pozycja: 11 */
    // Last entry, at index 12, which makes 13 entries in all. The archive flag is not added, so
    // the schema never changes it.
    kolumny.add(kolumnaSumaPunktowPokaz);                                          /* Pozycja: 12 */

    /*
     * W razie dodania kolejnej kolumny do tabeli: musi ona zostać dodana do listy 'kolumny', a do schematu ('String schemat') zostanie dodana przez program
     * jedynka, jeśli schemat przechowuje mniej wpisów niż przewidywana liczba kolumn.
     * */

    /* Rozbijam ciąg 'schemat' używając separatora: */
    String[] zaznaczoneKolumny = schemat.split("-");

    /*
     * Sprawdzam, czy ciąg 'schemat' przechowuje wszystkie znaki (w osobnej komórce tablicy 'String[] zaznaczoneKolumny'),
     * można to zobaczyć porównując rozmiar listy 'kolumny' i 'zaznaczoneKolumny' */
    if (zaznaczoneKolumny.length < kolumny.size()) {
      // String.split drops trailing empty strings, so "1-0-" and "1-0" both give two entries. With
      // 13 columns, either one gives a difference of 11.
      int roznica = kolumny.size() - zaznaczoneKolumny.length; /* Obliczam ile muszę dodać 1 */
      // Puts a separator before the padding. Without it, "1-0" plus "1-1-..." would become
      // "1-01-1-...", merging the last stored entry with the first added one. The array would then
      // end one entry short, and the loop below would index past its end.
      if (!schemat.endsWith("-")) {
        // Only the local copy of the string changes, because Java passes the reference by value.
        // The caller's string stays as it was, and this void method does not return the padded
        // schema.
        schemat += "-";
      }

      // Worked example: "1-0-1" splits into 3 entries, so a dash and then ten "1-" tokens are
      // appended, giving "1-0-1-1-1-...-1-". That splits into exactly 13 entries: name and group
      // shown, kind hidden, and every later column shown.
      for (int i = 0; i < roznica; i++) {
        // Each appended token is non-empty, so it survives the second split. The array therefore
        // has at least as many entries as the list has items, and the loop that follows cannot
        // index past it.
        schemat += "1-"; /* Dopisuję do ciągu 'schemat' wymaganą liczbę jedynek */
      }
      /* I teraz już ponownie podzielę pozycje ciągu 'schemat': */
      zaznaczoneKolumny = schemat.split("-");
    }

    /* teraz już wszystko powinno być okej - porównuję pozycje 'schematu' do samej listy [kolumny] */
    for (int i = 0; i < kolumny.size(); i++) {
      // Only an exact "1" shows a column. A "0", an empty entry from a double dash, "1 " with a
      // space, or any other text hides it. In a longer schema, entries past index 12 are ignored.
      if ("1".equals(zaznaczoneKolumny[i])) {
        // Every flag in the list is written on each call, so this schema fully replaces the result
        // of an earlier call for these thirteen columns.
        kolumny.get(i).set(true);
      } else {
        // Setting false explicitly, rather than skipping the entry, hides a column that an earlier
        // schema or a setter had shown.
        kolumny.get(i).set(false);
      }
    }
  }
}
