/*
 * Builds a settings screen where the user ticks which columns of ten data tables should be
 * visible, and stores the choice as one encoded string per table. On initialize, each group's
 * label array becomes a matching array of checkboxes laid out in a GridPane. The stored preference
 * strings are then loaded and split on "-", and every "1" ticks the checkbox at the same index.
 * Saving walks the same checkbox arrays, writes "1-" or "0-" per box, hands the ten strings to
 * PreferencjeFx, persists them and raises a shared static flag. Checkboxes must exist before
 * preferences are read, and the PreferencjeFx instance created while reading is the one reused on
 * save.
 */
package pl.zaldetec.Inne_Funkcje.Ustawienia;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TabPane;
import javafx.scene.layout.GridPane;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.PreferencjeFx;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Controller bound through FXML; for every group, checkbox index i, label index i and position i
 * in the stored string all refer to the same column, so the order of each label array is part of
 * the saved format.
 */
public class UstawieniaWyswietlaniaKolumnWTabeliGlownejKontroler implements Initializable {

    private static final Logger log = Logger.getLogger(UstawieniaWyswietlaniaKolumnWTabeliGlownejKontroler.class);

    /**
     * Created in pobierzPreferencje and reused by zapiszUstawieniaWidocznosciKolumn, so saving
     * writes back through the same instance that was loaded; it stays null until
     * pobierzPreferencje has run.
     */
    private PreferencjeFx preferencjeFx;

    /**
     * Column labels for the first group; their order fixes which position in the stored "1-0-..."
     * string each column owns, so inserting or moving a label shifts the meaning of every later
     * position in strings already saved.
     */
    private String[] tablicaStrazacyNazwy = {"Imię", "Drugie Imię", "Nazwisko", "Pesel", "Data urodzenia", "Data wstąpienia", "Rodzaj", "Stopień", "Funkcja",
            "Wykształcenie", "Imię Ojca", "Miejsce urodzenia", "Płeć", "Zawód", "Miejsce pracy", "Udział w akcjach", "Numer legitymacji"};
    /**
     * Sized from the label array so each label gets exactly one checkbox; the slots stay null
     * until dodanieKontrolekDoPaneluStrazacy fills them.
     */
    private CheckBox[] checkStrazacy = new CheckBox[tablicaStrazacyNazwy.length];

    private String[] tablicaAkcjeNazwy = {"Nazwa", "Rodzaj", "Numer Meldunku", "Uwagi", "Miejscowość", "Ulica", "Numer posesji",
            "Statystyka", "Czas alarmu", "Czas rozpoczęcia", "Czas zakończenia", "Czas trwania", "Teren akcji", "Liczba poszkodowanych",
            "Notatka", "Obiekt", "Właściciel obiektu"
    };
    private CheckBox[] checkAkcje = new CheckBox[tablicaAkcjeNazwy.length];

    private String[] tablicaSprzetNazwy = {"Nazwa", "Rodzaj", "Podrodzaj", "Przeznaczenie", "Data zakupu", "Marka", "Stan",
            "Liczba", "Numer seryjny", "CNBOP", "Historia sprzętu", "Lokalizacja sprzętu", "Źródło finansowania"};
    private CheckBox[] checkSprzet = new CheckBox[tablicaSprzetNazwy.length];

    private String[] tablicaPojazdyNazwy = {"Nazwa", "Marka", "Typ", "Klasa wagowa", "Rodzaj pojazdu spec.",
            "Numer rejestracyjny", "Numer operacyjny", "Obsada", "Rodzaj paliwa", "Pojemność zbiornika", "Napęd",
            "Historia Pojazdu"};
    private CheckBox[] checkPojazdy = new CheckBox[tablicaPojazdyNazwy.length];

    private String[] tablicaWydarzeniaNazwy = {"Nazwa", "Rodzaj", "Data rozpoczęcia",
            "Godzina rozpoczęcia", "Data zakończenia", "Godzina zakończenia",
            "Czas trwania", "Notatka"};
    private CheckBox[] checkWydarzenia = new CheckBox[tablicaWydarzeniaNazwy.length];

    private String[] tablicaZawodyNazwy = {"Nazwa", "Rodzaj", "Grupa", "Szczebel", "Miejscowość", "Czas rozpoczęcia",
            "Czas zakończenia", "Uzyskane miejsce", "Czas sztafety", "Punkty karne sztafety", "Czas bojówki",
            "Punkty karne bojówki", "Suma punktów"};
    private CheckBox[] checkZawody = new CheckBox[tablicaZawodyNazwy.length];

    private String[] tablicaUmundurowanieNazwy = {"Nazwa", "Przeznaczenie", "Rodzaj", "Data zakupu", "Data produkcji", "Stan", "Lokalizacja",
            "Ilość", "Notatka"};
    private CheckBox[] checkUmundurowanie = new CheckBox[tablicaUmundurowanieNazwy.length];

    private String[] tablicaInneDzialaniaNazwy = {"Nazwa", "Rodzaj", "Data rozpoczęcia",
            "Data zakończenia", "Czas trwania", "Uwzględniaj w statystykach", "Opis"};
    /**
     * The checkboxes in this group are read from getCwiczeniaKolumny and written through
     * setCwiczeniaKolumny, not through a preference field named after InneDzialania.
     */
    private CheckBox[] checkInneDzialania = new CheckBox[tablicaInneDzialaniaNazwy.length];

    private String[] tablicaDyzuryNazwy = {"Numer", "Rodzaj", "Czas rozpoczęcia", "Czas zakończenia", "Czas trwania", "Opis"};
    private CheckBox[] checkDyzury = new CheckBox[tablicaDyzuryNazwy.length];

    private String[] tablicaZebraniaNazwy = {"Nazwa", "Rodzaj", "Data", "Notatka" };
    private CheckBox[] checkZebrania = new CheckBox[tablicaZebraniaNazwy.length];

    /**
     * Injected by FXMLLoader from elements whose fx:id matches the field name; they are null until
     * loading finishes, which is why checkboxes are added to them only from initialize.
     */
    @FXML
    private GridPane gridStrazacy;
    @FXML
    private GridPane gridAkcje;
    @FXML
    private GridPane gridSprzet;
    @FXML
    private GridPane gridPojazdy;
    @FXML
    private GridPane gridUmundurowanie;
    @FXML
    private GridPane gridWydarzenia;
    @FXML
    private GridPane gridZawody;
    @FXML
    private GridPane gridInneDzialania;
    @FXML
    private GridPane gridDyzury;
    @FXML
    private GridPane gridZebrania;
    @FXML
    private Button przyciskZapiszUstawienia;
    @FXML
    private Button przyciskNaprawBlad;
    @FXML
    private TabPane panelZakladek;

    /**
     * Handler wired from the FXML save button; it delegates to the encoder, which relies on
     * preferencjeFx having already been set during initialize.
     */
    @FXML
    void zapiszUstawienia(ActionEvent event) {
        zapiszUstawieniaWidocznosciKolumn();
    }


    /**
     * Metoda wyświetla przy tworzeniu panelu odpowiedni zestaw kontrolek jako CheckBox
     * aby użytkownik mógł wybrać za pomocą, których kolumn ma być wyświetlana tabela
     * Nazwy checkboxów pochodzą z tablicy nazw kolumn, a kontrolki układane są w GridPane po 8 w kolumnie
     */
    private void dodanieKontrolekDoPaneluStrazacy() {
        // Grid position comes from the index: column is i/8 and row is i-(i/8)*8, which equals
        // i%8, so boxes fill eight rows per column. For i=10 that gives column 1, row 2; the 17
        // labels here fill columns 0 and 1 and put the last one, i=16, at column 2, row 0.
        for (int i = 0; i < checkStrazacy.length; i++) {
            checkStrazacy[i] = new CheckBox(tablicaStrazacyNazwy[i]);
            // The inline style is set on each box individually, and every group uses the same font
            // size and weight.
            checkStrazacy[i].setStyle("-fx-font-size:16px;-fx-font-weight:bold;");
            gridStrazacy.add(checkStrazacy[i],i/8,i-(i/8)*8);
        }
    }

    /**
     * Same pattern as the first group: one checkbox per label, eight per column; the 17 labels
     * here also span three grid columns.
     */
    private void dodanieKonrolerDoPaneluAkcje(){
        for (int i = 0; i < checkAkcje.length; i++) {
            checkAkcje[i] = new CheckBox(tablicaAkcjeNazwy[i]);
            checkAkcje[i].setStyle("-fx-font-size:16px;-fx-font-weight:bold;");
            gridAkcje.add(checkAkcje[i],i/8,i-(i/8)*8);
        }
    }

    /**
     * Thirteen labels give a full column 0 and five boxes in column 1.
     */
    private void dodanieKonrolerDoPaneluSprzet(){
        for (int i = 0; i < checkSprzet.length; i++) {
            checkSprzet[i] = new CheckBox(tablicaSprzetNazwy[i]);
            checkSprzet[i].setStyle("-fx-font-size:16px;-fx-font-weight:bold;");
            gridSprzet.add(checkSprzet[i],i/8,i-(i/8)*8);
        }
    }

    /**
     * Twelve labels: eight in column 0 and four in column 1.
     */
    private void dodanieKonrolerDoPaneluPojazdy(){
        for (int i = 0; i < checkPojazdy.length; i++) {
            checkPojazdy[i] = new CheckBox(tablicaPojazdyNazwy[i]);
            checkPojazdy[i].setStyle("-fx-font-size:16px;-fx-font-weight:bold;");
            gridPojazdy.add(checkPojazdy[i],i/8,i-(i/8)*8);
        }
    }

    /**
     * Nine labels: eight in column 0 and the last alone at column 1, row 0.
     */
    private void dodanieKonrolerDoPaneluUmundurowanie(){
        for (int i = 0; i < checkUmundurowanie.length; i++) {
            checkUmundurowanie[i] = new CheckBox(tablicaUmundurowanieNazwy[i]);
            checkUmundurowanie[i].setStyle("-fx-font-size:16px;-fx-font-weight:bold;");
            gridUmundurowanie.add(checkUmundurowanie[i],i/8,i-(i/8)*8);
        }
    }

    /**
     * Eight labels fit exactly in column 0, rows 0 to 7.
     */
    private void dodanieKonrolerDoPaneluWydarzenia() {
        for (int i = 0; i < checkWydarzenia.length; i++) {
            checkWydarzenia[i] = new CheckBox(tablicaWydarzeniaNazwy[i]);
            checkWydarzenia[i].setStyle("-fx-font-size:16px;-fx-font-weight:bold;");
            gridWydarzenia.add(checkWydarzenia[i],i/8,i-(i/8)*8);
        }
    }

    /**
     * Thirteen labels, laid out like the equipment group with five boxes in column 1.
     */
    private void dodanieKonrolerDoPaneluZawody() {
        for (int i = 0; i < checkZawody.length; i++) {
            checkZawody[i] = new CheckBox(tablicaZawodyNazwy[i]);
            checkZawody[i].setStyle("-fx-font-size:16px;-fx-font-weight:bold;");
            gridZawody.add(checkZawody[i],i/8,i-(i/8)*8);
            checkZawody[i].setOnAction(event -> {
            });
        }
    }

    /**
     * Seven labels, all in column 0, rows 0 to 6.
     */
    private void dodanieKonrolerDoPaneluInneDzialania() {
        for (int i = 0; i < checkInneDzialania.length; i++) {
            checkInneDzialania[i] = new CheckBox(tablicaInneDzialaniaNazwy[i]);
            checkInneDzialania[i].setStyle("-fx-font-size:16px;-fx-font-weight:bold;");
            gridInneDzialania.add(checkInneDzialania[i],i/8,i-(i/8)*8);
            checkInneDzialania[i].setOnAction(event -> {
            });
        }
    }

    /**
     * Six labels, all in column 0, rows 0 to 5.
     */
    private void dodanieKonrolerDoPaneluDyzury() {
        for (int i = 0; i < checkDyzury.length; i++) {
            checkDyzury[i] = new CheckBox(tablicaDyzuryNazwy[i]);
            checkDyzury[i].setStyle("-fx-font-size:16px;-fx-font-weight:bold;");
            gridDyzury.add(checkDyzury[i],i/8,i-(i/8)*8);
            checkDyzury[i].setOnAction(event -> {
            });
        }
    }

    /**
     * Four labels, all in column 0, rows 0 to 3.
     */
    private void dodanieKonrolerDoPaneluZebrania() {
        for (int i = 0; i < checkZebrania.length; i++) {
            checkZebrania[i] = new CheckBox(tablicaZebraniaNazwy[i]);
            checkZebrania[i].setStyle("-fx-font-size:16px;-fx-font-weight:bold;");
            gridZebrania.add(checkZebrania[i],i/8,i-(i/8)*8);
            checkZebrania[i].setOnAction(event -> {
            });
        }
    }

    /**
     * Metoda pobiera preferencje wyświetlania kolumn, rozdziela je za pomocą separatora -
     * i wstawia do tablicy tymczasowej, a następnie sprawdza wartość w danym miejscu, a jeżeli 1 to wtedy
     * zaznaczona jest wybrana wartość
     */
    public void pobierzPreferencje() {
        // A fresh PreferencjeFx is created on every call and filled from storage by its own
        // pobierzPreferencje; the getters below read from that loaded state.
        preferencjeFx = new PreferencjeFx();
        preferencjeFx.pobierzPreferencje();

        // String.split drops trailing empty strings, so a saved value like "1-0-1-" yields three
        // entries, not four. Each loop is bounded by the stored entries rather than the checkbox
        // count: fewer entries leave the remaining boxes unticked, while more entries than
        // checkboxes would index past the array and throw. An empty stored string splits to one
        // empty entry, so nothing is ticked.
        String [] zaznaczoneKolumnyStrazacy = preferencjeFx.getStrazacyKolumny().split("-");
        for (int i = 0; i < zaznaczoneKolumnyStrazacy.length; i++) {
            // Only the exact text "1" ticks a box; "0" or any other text leaves the box as it is.
            if("1".equals(zaznaczoneKolumnyStrazacy[i])) {
                // Selection is only ever set to true here, never cleared, so the result matches
                // the stored string only because the boxes were just created unselected in
                // initialize.
                checkStrazacy[i].setSelected(true);
            }
        }

        String [] zaznaczoneKolumnyAkcje = preferencjeFx.getAkcjeKolumny().split("-");
        for (int i = 0; i < zaznaczoneKolumnyAkcje.length; i++) {
            if("1".equals(zaznaczoneKolumnyAkcje[i])) {
                checkAkcje[i].setSelected(true);
            }
        }

        String [] zaznaczoneKolumnySprzet = preferencjeFx.getSprzetKolumny().split("-");
        for (int i = 0; i < zaznaczoneKolumnySprzet.length; i++) {
            if("1".equals(zaznaczoneKolumnySprzet[i])) {
                checkSprzet[i].setSelected(true);
            }
        }

        String []zaznaczoneKolumnyPojazdy = preferencjeFx.getPojazdyKolumny().split("-");
        for (int i = 0; i < zaznaczoneKolumnyPojazdy.length; i++) {
            if("1".equals(zaznaczoneKolumnyPojazdy[i])) {
                checkPojazdy[i].setSelected(true);
            }
        }

        String [] zaznaczoneKolumnyWydarzenia = preferencjeFx.getWydarzeniaKolumny().split("-");
        for (int i = 0; i < zaznaczoneKolumnyWydarzenia.length; i++) {
            if("1".equals(zaznaczoneKolumnyWydarzenia[i])) {
                checkWydarzenia[i].setSelected(true);
            }
        }

        String [] zaznaczoneKolumnyZawody = preferencjeFx.getZawodyKolumny().split("-");
        for (int i = 0; i < zaznaczoneKolumnyZawody.length; i++) {
            if("1".equals(zaznaczoneKolumnyZawody[i])) {
                checkZawody[i].setSelected(true);
            }
        }

        String [] zaznaczoneKolumnyUmundurowanie = preferencjeFx.getUmundurowanieKolumny().split("-");
        for (int i = 0; i < zaznaczoneKolumnyUmundurowanie.length; i++) {
            if("1".equals(zaznaczoneKolumnyUmundurowanie[i])) {
                checkUmundurowanie[i].setSelected(true);
            }
        }

        // The Cwiczenia string drives the InneDzialania checkboxes, and saving writes those same
        // boxes back to setCwiczeniaKolumny, so load and save stay paired.
        String [] zaznaczoneKolumnyCwiczenia = preferencjeFx.getCwiczeniaKolumny().split("-");
        for (int i = 0; i < zaznaczoneKolumnyCwiczenia.length; i++) {
            if("1".equals(zaznaczoneKolumnyCwiczenia[i])) {
                checkInneDzialania[i].setSelected(true);
            }
        }

        String[] zaznaczoneKolumnyDyzury = preferencjeFx.getDyzuryKolumny().split("-");
        for (int i = 0; i < zaznaczoneKolumnyDyzury.length; i++) {
            if("1".equals(zaznaczoneKolumnyDyzury[i])) {
                checkDyzury[i].setSelected(true);
            }
        }

        String [] zaznaczoneKolumnyZebrania = preferencjeFx.getZebraniaKolumny().split("-");
        for (int i = 0; i < zaznaczoneKolumnyZebrania.length; i++) {
            if("1".equals(zaznaczoneKolumnyZebrania[i])) {
                checkZebrania[i].setSelected(true);
            }
        }


    }

    /**
     * Metoda sprawdza wartości CheckBox i przekazuje je do ciągu String w taki sposób aby
     * za każdym razem było tyle samo znaków - przykładowo 1-0-0-1-
     * parametr przekazywany do PreferencjeFx w taki sposób, aby możliwe było wykonanie splita przy pobraniu
     */
    private void zapiszUstawieniaWidocznosciKolumn() {
        // Each box contributes exactly two characters, its state and a "-", so the string length
        // is always twice the checkbox count and ends in a separator; four boxes with the first
        // and third ticked encode as "1-0-1-0-".
        String wybraneKolumnyStrazacy = "";
        for (int i = 0; i < checkStrazacy.length; i++) {
            if(checkStrazacy[i].isSelected()) {
                wybraneKolumnyStrazacy += "1";
            } else {
                wybraneKolumnyStrazacy += "0";
            }
            // The separator follows every entry including the last, so the encoding needs no
            // special case for the final box, and the trailing "-" is harmless on load because
            // split discards the empty last piece.
            wybraneKolumnyStrazacy += "-";
        }

        String wybraneKolumnyAkcje = "";
        for (int i = 0; i < checkAkcje.length; i++) {
            if(checkAkcje[i].isSelected()) {
                wybraneKolumnyAkcje += "1";
            } else {
                wybraneKolumnyAkcje += "0";
            }
            wybraneKolumnyAkcje += "-";
        }

        String wybraneKolumnySprzet = "";
        for (int i = 0; i < checkSprzet.length; i++) {
            if(checkSprzet[i].isSelected()) {
                wybraneKolumnySprzet += "1";
            } else {
                wybraneKolumnySprzet += "0";
            }
            wybraneKolumnySprzet += "-";
        }

        String wybraneKolumnyPojazdy = "";
        for (int i = 0; i < checkPojazdy.length; i++) {
            if(checkPojazdy[i].isSelected()) {
                wybraneKolumnyPojazdy += "1";
            } else {
                wybraneKolumnyPojazdy += "0";
            }
            wybraneKolumnyPojazdy += "-";
        }

        String wybraneKolumnyWydarzenia = "";
        for (int i = 0; i < checkWydarzenia.length; i++) {
            if(checkWydarzenia[i].isSelected()) {
                wybraneKolumnyWydarzenia += "1";
            } else {
                wybraneKolumnyWydarzenia += "0";
            }
            wybraneKolumnyWydarzenia += "-";
        }

        String wybraneKolumnyZawody = "";
        for (int i = 0; i < checkZawody.length; i++) {
            if(checkZawody[i].isSelected()) {
                wybraneKolumnyZawody += "1";
            } else {
                wybraneKolumnyZawody += "0";
            }
            wybraneKolumnyZawody += "-";
        }

        String wybraneKolumnyUmundurowanie = "";
        for (int i = 0; i < checkUmundurowanie.length; i++) {
            if(checkUmundurowanie[i].isSelected()) {
                wybraneKolumnyUmundurowanie += "1";
            } else {
                wybraneKolumnyUmundurowanie += "0";
            }
            wybraneKolumnyUmundurowanie += "-";
        }

        String wybraneKolumnyCwiczenia = "";
        for (int i = 0; i < checkInneDzialania.length; i++) {
            if(checkInneDzialania[i].isSelected()) {
                wybraneKolumnyCwiczenia += "1";
            } else {
                wybraneKolumnyCwiczenia += "0";
            }
            wybraneKolumnyCwiczenia += "-";
        }

        String wybraneKolumnyDyzury = "";
        for (int i = 0; i < checkDyzury.length; i++) {
            if(checkDyzury[i].isSelected()) {
                wybraneKolumnyDyzury += "1";
            } else {
                wybraneKolumnyDyzury += "0";
            }
            wybraneKolumnyDyzury += "-";
        }

        String wybraneKolumnyZebrania = "";
        for (int i = 0; i < checkZebrania.length; i++) {
            if(checkZebrania[i].isSelected()) {
                wybraneKolumnyZebrania += "1";
            } else {
                wybraneKolumnyZebrania += "0";
            }
            wybraneKolumnyZebrania += "-";
        }

        // All ten setters run before the single zaktualizujPreferencje call below, so one update
        // carries every group's new value.
        preferencjeFx.setStrazacyKolumny(wybraneKolumnyStrazacy);
        preferencjeFx.setAkcjeKolumny(wybraneKolumnyAkcje);
        preferencjeFx.setSprzetKolumny(wybraneKolumnySprzet);
        preferencjeFx.setPojazdyKolumny(wybraneKolumnyPojazdy);
        preferencjeFx.setWydarzeniaKolumny(wybraneKolumnyWydarzenia);
        preferencjeFx.setZawodyKolumny(wybraneKolumnyZawody);
        preferencjeFx.setUmundurowanieKolumny(wybraneKolumnyUmundurowanie);
        preferencjeFx.setCwiczeniaKolumny(wybraneKolumnyCwiczenia);
        preferencjeFx.setDyzuryKolumny(wybraneKolumnyDyzury);
        preferencjeFx.setZebraniaKolumny(wybraneKolumnyZebrania);

        // Writes the values held in preferencjeFx back to storage; the saved-data alert is shown
        // only after this call returns.
        preferencjeFx.zaktualizujPreferencje();
        Metody.wyswietlAlertZapisanoDane();
        // Raised on the shared static field in Stale after every save, whether or not any box
        // changed, so whatever reads it sees that the column settings were written.
        Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;

    }

    private void ustawStyle() {
        // Gives the save button the id "przycisk-1", so stylesheet rules using the #przycisk-1
        // selector apply to it.
        przyciskZapiszUstawienia.setId("przycisk-1");
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // The grids must be populated first, because pobierzPreferencje indexes into the checkbox
        // arrays and would hit null slots otherwise.
        dodanieKontrolekDoPaneluStrazacy();
        dodanieKonrolerDoPaneluAkcje();
        dodanieKonrolerDoPaneluSprzet();
        dodanieKonrolerDoPaneluPojazdy();
        dodanieKonrolerDoPaneluUmundurowanie();
        dodanieKonrolerDoPaneluWydarzenia();
        dodanieKonrolerDoPaneluZawody();
        dodanieKonrolerDoPaneluInneDzialania();
        dodanieKonrolerDoPaneluDyzury();
        dodanieKonrolerDoPaneluZebrania();
        // Loads stored choices onto the freshly built, unselected checkboxes and sets
        // preferencjeFx, which the save handler needs later.
        pobierzPreferencje();
        ustawStyle();
    }
}
