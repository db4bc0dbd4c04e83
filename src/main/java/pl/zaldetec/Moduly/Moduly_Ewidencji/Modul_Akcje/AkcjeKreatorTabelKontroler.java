package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Akcje;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputDialog;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;
import javafx.util.Callback;

import org.apache.log4j.Logger;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/*
* Kontroler klasy AkcjeKreatorTabel odpowiedzialny za komunikację między bazą danych a interfejsem
* użytkownika
*/
public class AkcjeKreatorTabelKontroler implements Initializable {
    //Utworzenie obiektu do wygodnego wyświetlania komunikatów w logach
    private static final Logger log = Logger.getLogger(AkcjeKreatorTabelKontroler.class);

    /**
     * Null until dodajCheckBoxFiltrSzkolen runs; pobierzIdAkcjiSpelniajacychFiltry reads it.
     */
    private CheckBox[] checkBoxySzkolenia;
    private List idAkcjiSpelniajacychKryteria = new ArrayList();
    private List nazwyKolumnTabeliDoWydruku = new ArrayList();
    /**
     * Names of columns added with dodajKolumne, kept in the order added. The printout appends them
     * after the query columns.
     */
    private List nazwyKolumnTabeliDoWydrukuDodatkowe = new ArrayList();
    private List nazwyWymaganychSzkolen = new ArrayList();
    /**
     * Starts true and is cleared only when the filter pass finds no matching id.
     */
    boolean czyKtosSpelniaKryteria = true;
    //Utworzenie obiektów klasy CheckBox służących do tworzenia tabeli z wybranymi kolumnami
    @FXML private CheckBox checkNazwa;
    @FXML private CheckBox checkRodzaj;
    @FXML private CheckBox checkNumerMeldunku;
    @FXML private CheckBox checkUwagi;
    @FXML private CheckBox checkMiejscowsoc;
    @FXML private CheckBox checkUlica;
    @FXML private CheckBox checkNumerPosesji;
    @FXML private CheckBox checkStatystyka;
    @FXML private CheckBox checkCzasZaalarmowania;
    @FXML private CheckBox checkTerenAkcji;
    @FXML private CheckBox checkLiczbaPoszkodowanych;
    @FXML private CheckBox checkObiekt;
    @FXML private CheckBox checkWlasciciel;
    @FXML private CheckBox checkNotatka;
    @FXML private CheckBox checkArchiwum;
    //Utworzenie obiektu GridPane, w którym rozmieszczane są checkBoxy z nazwami szkoleń
    @FXML private GridPane gridPanelUkonczoneSzkolenia;
    //Utworzenie obiektu TableView, który służy do wyznaczenia miejsca, w którym tabela o nazwie 'tabela'
    //będzie wyświetlona
    @FXML private TableView tabela;
    //Utworzenie obiektu Button, który służy jako kontrolka uruchamiania metody tworzącej dokument wynikowy
    @FXML private Button przyciskWydrukuj;
    //Utworzenie obiektu Button, który służy jako kontrolka do uruchamiania metody tworzacej nową kolumnę
    //w tabeli na podstawie podanej przez użytkownika nazwy
    @FXML private Button przyciskDodajKolumneDoWydruku;

    /**
     * If the dialog is cancelled, nazwa stays "" and a column with an empty header is still added
     * and printed. Added columns last only until the table is rebuilt.
     */
    @FXML
    /*
    * Metoda przeznaczona do dodawania nowej kolumny tabeli
    */
    void dodajKolumne(ActionEvent event) {
        //Zmienna do przechowywania nazwy nowej kolumny
        String nazwa = "";
        //Zmienna przechowująca stworzony obiekt TextInputDialog, który wyświetli okno dialogowe
        //dla wprowadzenia przez użytkownika nazwy nowej kolumny
        TextInputDialog dialog = new TextInputDialog("nazwa kolumny");
        //Ustawienie podpisu nagłówka wyświetlonego okna dialogowego
        dialog.setTitle("Wprowadź nazwę kolumny");
        //Ustawienie nagłówka wyświetlonego okna dialogowego
        dialog.setHeaderText("Dodaj kolumnę o nazwie:");
        //Ustawienie treści wyświetlonego okna dialogowego
        dialog.setContentText("Wprowadź nazwę i kliknij ok");
        //Ustawienie wyniku metody showAndWait jako nazwy nowej kolumny
        Optional<String> result = dialog.showAndWait();
        //Warunek sprawdza czy wyświetlone okno dialogowe zwróciło jakąkolwiek wartość (czy
        //użytkownik nacisnął ok czy anuluj)
        if (result.isPresent()) {
            //Jeśli nie anulowano - pobranie wyniku
            nazwa = result.get();
        }
        //Metoda tworzy nową kolumnę (obiekt TableColumn) o nazwie przekazanej przez użytkownika
        TableColumn kolumna = new TableColumn(nazwa);
        //Kolumna zostaje dodana do istniejących kolumn tabeli
        tabela.getColumns().add(kolumna);
        //Przechowanie nazwy kolumny do zmiennej nazwyKolumnTabeliDoWydrukuDodatkowe
        nazwyKolumnTabeliDoWydrukuDodatkowe.add(nazwa);
    }

    @FXML
    /*
    * Metoda przeznaczona do uruchamiania metody wydruk
    */
    void wydrukujZestawienie(ActionEvent event) {
        wydruk();
    }

    @FXML
    /*
    * Metoda przeznaczona do uruchamiania metody generowania tabeli
    */
    void wybranoKolumnePrzeladuj(ActionEvent event) {
        // Called for every column checkbox, so any change of selection rebuilds the whole table
        // and drops added columns.
        wygenerujTabele();
    }

    @FXML
    //Obsługa kliknięcia myszą pozycji TableView - wyświetlenie rekordu
    private void kliknietoWTabele(MouseEvent event) throws IOException {
        //Przechwycenie dwukliknięcia przyciskiem lewym myszy
        if (event.isPrimaryButtonDown() && event.getClickCount() == 2) {
            //Pobranie wiersza, w którym kliknięto
            String wybranyWiersz = tabela.getSelectionModel().getSelectedItem().toString();
            //Wyodrębnienie z całego wiersza wartość ID klikniętego rekordu
            wybranyWiersz = wybranyWiersz.substring(1, wybranyWiersz.indexOf(","));
            try {
                //Tworzenie nowego okna widoku rekordu
                FXMLLoader fxmlLoader = new FXMLLoader();
                fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjePodglad_Wyglad.fxml"));
                Scene scene = new Scene((Parent) fxmlLoader.load());
                Stage stage = new Stage();
                stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                //Ustawienie arkusza stylów do nowo utworzonego okna
                URL url = this.getClass().getResource(Stale.stylOkienPodgladu);
                // If the stylesheet resource is missing, the whole application exits with status
                // -1, not only this window.
                if (url == null) {
                    log.error("Resource not found. Aborting.");
                    System.exit(-1);
                }
                String css = url.toExternalForm();
                scene.getStylesheets().add(css);
                stage.setTitle("Podgląd Akcji");
                stage.setScene(scene);
                //Przekazanie wartości id do kontrolera nowego okna
                AkcjePodgladKontroler controller = fxmlLoader.getController();
                // getController returns the controller only after load() above, so this call has
                // to follow it. The text taken from the row must parse as an integer.
                controller.przekazanieParametrow(Integer.parseInt(wybranyWiersz));
                //Wyświetlenie okna widoku rekordu
                stage.show();
            } catch (IOException e) {
                //Logowanie błędu
                log.error(e);
            }
        }
    }

    /**
     * Rebuilds the table from the checked boxes. The helper lists are cleared first so the header
     * names collected below match only the columns of this query.
     */
    private void wygenerujTabele() {
        //Wyczyszczenie list pomocniczych
        wyczyscListy();
        String wybraneKolumny = "";
        // Starts at 1 to count AKCJA_ID, which always comes before these columns. Because the
        // counter only grows, every checked column takes the comma-prefixed form.
        int liczbaWybranychKolumn = 1;
        // The order of these checks sets the order of the columns both in the query and in
        // nazwyKolumnTabeliDoWydruku. The printout pairs header k with array index k+1, so the two
        // must stay in the same order.
        if (checkNazwa.isSelected()) {
            wybraneKolumny += ", NAZWA AS \"Nazwa\"";
            nazwyKolumnTabeliDoWydruku.add(checkNazwa.getText());
            liczbaWybranychKolumn++;
        }
        if (checkRodzaj.isSelected()) {
            if (liczbaWybranychKolumn > 0) {
                wybraneKolumny += ", RODZAJ AS \"Rodzaj\"";
            } else {
                wybraneKolumny += "RODZAJ AS \"Rodzaj\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkRodzaj.getText());
            liczbaWybranychKolumn++;
        }
        if (checkNumerMeldunku.isSelected()) {
            if (liczbaWybranychKolumn > 0) {
                wybraneKolumny += ", NUMER_MELDUNKU AS \"Numer meldunku\"";
            } else {
                wybraneKolumny += "NUMER_MELDUNKU AS \"Numer meldunku\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkNumerMeldunku.getText());
            liczbaWybranychKolumn++;
        }
        if (checkUwagi.isSelected()) {
            if (liczbaWybranychKolumn > 0) {
                wybraneKolumny += ", UWAGI AS \"Uwagi\"";
            } else {
                wybraneKolumny += "UWAGI AS \"Uwagi\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkUwagi.getText());
            liczbaWybranychKolumn++;
        }
        if (checkMiejscowsoc.isSelected()) {
            if (liczbaWybranychKolumn > 0) {
                wybraneKolumny += ", MIEJSCOWOSC AS \"Miejscowość\"";
            } else {
                wybraneKolumny += "MIEJSCOWOSC AS \"Miejscowość\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkMiejscowsoc.getText());
            liczbaWybranychKolumn++;
        }
        if (checkUlica.isSelected()) {
            if (liczbaWybranychKolumn > 0) {
                wybraneKolumny += ", ULICA AS \"Ulica\"";
            } else {
                wybraneKolumny += "ULICA AS \"Ulica\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkUlica.getText());
            liczbaWybranychKolumn++;
        }
        if (checkNumerPosesji.isSelected()) {
            if (liczbaWybranychKolumn > 0) {
                wybraneKolumny += ", NUMER_POSESJI AS \"Numer posesji\"";
            } else {
                wybraneKolumny += "NUMER_POSESJI AS \"Numer posesji\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkNumerPosesji.getText());
            liczbaWybranychKolumn++;
        }
        if (checkStatystyka.isSelected()) {
            if (liczbaWybranychKolumn > 0) {
                wybraneKolumny += ", STATYSTYKA AS \"Statystyka\"";
            } else {
                wybraneKolumny += "STATYSTYKA AS \"Statystyka\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkStatystyka.getText());
            liczbaWybranychKolumn++;
        }
        if (checkCzasZaalarmowania.isSelected()) {
            if (liczbaWybranychKolumn > 0) {
                wybraneKolumny += ", date(CZAS_ALARMU) || ' ' || time(CZAS_ALARMU) AS \"Czas zaalarmowania\"";
            } else {
                wybraneKolumny += "date(CZAS_ALARMU) || ' ' || time(CZAS_ALARMU) AS \"Czas zaalarmowania\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkCzasZaalarmowania.getText());
            liczbaWybranychKolumn++;
        }
        if (checkTerenAkcji.isSelected()) {
            if (liczbaWybranychKolumn > 0) {
                wybraneKolumny += ", TEREN_AKCJI AS \"Teren akcji\"";
            } else {
                wybraneKolumny += "TEREN_AKCJI AS \"Teren akcji\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkTerenAkcji.getText());
            liczbaWybranychKolumn++;
        }
        if (checkLiczbaPoszkodowanych.isSelected()) {
            if (liczbaWybranychKolumn > 0) {
                wybraneKolumny += ", ILOSC_POSZKODOWANYCH AS \"Liczba poszkodowanych\"";
            } else {
                wybraneKolumny += "ILOSC_POSZKODOWANYCH AS \"Liczba poszkodowanych\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkLiczbaPoszkodowanych.getText());
            liczbaWybranychKolumn++;
        }
        if (checkObiekt.isSelected()) {
            if (liczbaWybranychKolumn > 0) {
                wybraneKolumny += ", OBIEKT AS \"Obiekt\"";
            } else {
                wybraneKolumny += "OBIEKT AS \"Obiekt\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkObiekt.getText());
            liczbaWybranychKolumn++;
        }
        if (checkWlasciciel.isSelected()) {
            if (liczbaWybranychKolumn > 0) {
                wybraneKolumny += ", WLASCICIEL AS \"Właściciel\"";
            } else {
                wybraneKolumny += "WLASCICIEL AS \"Właściciel\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkWlasciciel.getText());
            liczbaWybranychKolumn++;
        }
        if (checkNotatka.isSelected()) {
            if (liczbaWybranychKolumn > 0) {
                wybraneKolumny += ", NOTATKA AS \"Notatka\"";
            } else {
                wybraneKolumny += "NOTATKA AS \"Notatka\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkNotatka.getText());
            liczbaWybranychKolumn++;
        }
        if (checkArchiwum.isSelected()) {
            if (liczbaWybranychKolumn > 0) {
                wybraneKolumny += ", ARCHIWUM AS \"Archiwum\"";
            } else {
                wybraneKolumny += "ARCHIWUM AS \"Archiwum\"";
            }
            nazwyKolumnTabeliDoWydruku.add(checkArchiwum.getText());
            liczbaWybranychKolumn++;
        }

        String zapytanieId = "";
        String zapytanieIdPrzed = "";
        String zapytanieIdPo = "";


        // AKCJA_ID always opens the select list. With Nazwa and Rodzaj checked, the query is
        // SELECT AKCJE.AKCJA_ID, NAZWA AS "Nazwa", RODZAJ AS "Rodzaj" FROM AKCJE. The trailing 0
        // passed below hides that id column on screen, but each row still keeps it at index 0.
        String zapytanie = "SELECT AKCJE.AKCJA_ID" + wybraneKolumny + " FROM AKCJE" + zapytanieIdPrzed + zapytanieId + zapytanieIdPo;
        log.debug("Zapytanie finalne: " + zapytanie);
        wyswietlTabele(zapytanie, tabela, 0);
    }

    /*
   * Metoda przeznaczona do pobierania danych tabeli do dwuwymiarowej tablicy
   */
    private String[][] pobranieDanychTabeliDoTablicy(TableView tabela) {
        ObservableList<ObservableList> daneTabeli = tabela.getItems();
        ObservableList<TableColumn> persTab = tabela.getColumns();
        ObservableList<String> data1 = FXCollections.observableArrayList();
        int l = 0;//Licznik pomocniczy
        if (daneTabeli.size() > 0) {//Sprawdzenie czy tabela zawiera jakiekolwiek dane z bazy?
            //Do zmiennej data1 zapisane zostają dane ObservableList<String> wewnątrz daneTabeli
            data1 = daneTabeli.get(0);
            //Deklaracja tablicy
            String tabliczka[][] = new String[daneTabeli.size()][data1.size() + nazwyKolumnTabeliDoWydrukuDodatkowe.size()];
            for (int i = 0; i < daneTabeli.size(); i++) {//Pętla iterująca po danych z tabeli
                // Every row comes from one result set and has the same width, so the first row's
                // size bounds every row.
                for (l = 0; l < data1.size(); l++) {//Petla iterująca po danych z pojedynczego wiersza
                    //Do zmiennej data1 zapisane zostają dane ObservableList<String> wewnątrz daneTabeli
                    data1 = daneTabeli.get(i);
                    //Do odpowiedniego pola tablicy zapisana zostaje odpowiednia dana z tabeli
                    tabliczka[i][l] = data1.get(l);
                }
            }
            for (int i = 0; i < tabliczka.length; i++) {
            }
            for (int i = 0; i < tabliczka.length; i++) {
                for (int indeksDodatkowejKolumny = 0; indeksDodatkowejKolumny < nazwyKolumnTabeliDoWydrukuDodatkowe.size(); indeksDodatkowejKolumny++) {
                    //Dodatkowe kolumny leżą za kolumną z identyfikatorem akcji i kolumnami z bazy
                    tabliczka[i][nazwyKolumnTabeliDoWydruku.size() + 1 + indeksDodatkowejKolumny] = "";
                }
            }
            return tabliczka;//Zwrócenie tablicy
        }
        // With no rows there is nothing to print, and wydruk skips the table when it gets null.
        return null;//Brak danych w tabeli
    }

    /*
     * Metoda przeznaczona do wyświetlania danych z tabeli baz danych w obiekcie TableView
     * @param zapytanie zawiera zapytanie SQL stworzone do produkowania widoku tabeli
     * @param tabela to wybrana tabela TableView, na której wyświetlone zostaną dane z bazy
     */
    private void wyswietlTabele(String zapytanie, TableView tabela, int ukryjKolumne) {
        //Czyszczenie zawartości tabeli
        tabela.getItems().clear();
        // Clearing the columns also drops any columns added with dodajKolumne. wygenerujTabele
        // clears their names through wyczyscListy so the printout does not list them.
        tabela.getColumns().clear();
        //Deklaracja tablicy danych z tabeli (o nieokreślonej wielkości)
        ObservableList<ObservableList> data = FXCollections.observableArrayList();
        //Obiekt połączenia z bazą danych
        Connection connection = null;
        try {
            //Pobranie połączenia z bazą danych przy użyciu klasy DbManager
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // The query text is built only from fixed fragments in wygenerujTabele, and no
            // parameters are bound.
            PreparedStatement preparedStatement = connection.prepareStatement(zapytanie);//Przygotowanie zapytania SQL
            ResultSet resultSet = preparedStatement.executeQuery();//Pobranie danych z bazy do zmiennej resultSet
            //Tworzenie dynamicznych kolumn tabeli TableView na podstawie pobranych danych z bazy
            int liczbaKolumn = 0;
            for (int i = 0; i < resultSet.getMetaData().getColumnCount(); i++) {
                TableColumn col[] = new TableColumn[resultSet.getMetaData().getColumnCount()];
                // The anonymous class can only read an effectively final local, so j fixes this
                // column's index for the cell factory.
                int j = i;
                col[i] = new TableColumn(resultSet.getMetaData().getColumnName(i + 1));
                col[i].setCellValueFactory(new Callback<TableColumn.CellDataFeatures<ObservableList, String>, ObservableValue<String>>() {
                    @Override
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<ObservableList, String> param) {
                        return (ObservableValue<String>) new SimpleStringProperty((String) param.getValue().get(j));
                    }
                });
                //Dodawanie nowo utworzonych kolumn
                //warunek potrzebny do tego, aby ukryć kolumnę 'id', która niepotrzebnie wyświetliłaby użytkownikowi
                //identyfikator akcji, co z punktu widzenia UI/UX rzeczy jest niepotrzebne
                //Dodanie kolumny również i do tabeli TableView widocznej przez użytkownika, pod warunkiem, ze pod indeksem
                //i nie występuje kolumna , którą trzeba ukryć
                if (i != ukryjKolumne) {
                    // A hidden column is still built and still counted, and rows keep every query
                    // value. This keeps index j equal to the result-set position for every visible
                    // column.
                    tabela.getColumns().addAll(col[i]);
                }
                liczbaKolumn++;
            }
            //Przetworzenie resultSet i wpisanie danych do tabeli
            int wierszTablicy = 0;
            while (resultSet.next()) {
                //Iteracja po wierszach
                ObservableList<String> row = FXCollections.observableArrayList();
                // JDBC columns are numbered from 1, so result-set column i lands at row index i-1.
                // Column 1 (AKCJA_ID) becomes index 0.
                for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {
                    //Iteracja po kolejnych komórkach wiersza
                    row.add(resultSet.getString(i));
                }
                data.add(row);//Dodanie wiersza do tabeli
                wierszTablicy++;//Inkrementacja licznika wierszy
            }
            //Wpisanie danych do tabeli
            tabela.setItems(data);
        } catch (SQLException s) {
            //Logowanie błędu
            log.error(s);
        } catch (Exception e) {
            //Logowanie innych niż SQLException błędów
            log.error(e);
        } finally {
            try {
                //Zamknięcie połączenia z bazą
                if (connection != null) connection.close();
            } catch (SQLException e) {
                //Logowanie błędów
                log.error(e);
            }
        }
    }

    /*
    * Metoda do dodawania listy filtrów - checkBoxów z nazwami szkoleń
    */
    private void dodajCheckBoxFiltrSzkolen() {
        // Two passes read the same query. The first counts names to size the arrays, and the
        // second fills them, so both must see the same set of rows.
        int liczbaFiltrowSzkolenia = 0;
        int pozycjaGridPaneWiersz = 0;
        int pozycjaGridPaneKolumna = 0;
        //Połączenie z bazą danych
        Connection connection = null;
        try {
            //Otworzenie połaczenia z bazą danych
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            //Deklaracja obiektu Statament służącego do wykonywania zapytań
            Statement statement = connection.createStatement();
            //Zapytanie pobierające nazwy szkoleń ze słownika
            String sql = "select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='SZKOLENIA'";
            //Do zmiennej rec2 zapisane zostają rekordy zwrócone przez zapytanie
            ResultSet rec2 = statement.executeQuery(sql);
            //Iteracja pętli po rekordach ze zmiennej rec2
            while (rec2.next()) {
                String nazwa = rec2.getString("nazwa");
                liczbaFiltrowSzkolenia++;
            }
        } catch (SQLException s) {
            //Logowanie błędu
            log.error(s);
        } catch (Exception e) {
            //Logowanie innych niż SQLException błędów
            log.error(e);
        } finally {
            try {
                //Zamknięcie połączenia z bazą
                if (connection != null) connection.close();
            } catch (SQLException e) {
                //Logowanie błędów
                log.error(e);
            }
        }
        //Deklaracja i utworzenie tablicy, która przechowa nazwy wszystkich szkoleń
        String tablicaNazwSzkolen[] = new String[liczbaFiltrowSzkolenia];
        //Utworzenie tablicy, która przechowa przyciski (CheckBox) wybory szkoleń, które powinien
        //zaliczyć strażak
        checkBoxySzkolenia = new CheckBox[liczbaFiltrowSzkolenia];
        //Wyzerowanie obiektu połączenia z bazą danych
        connection = null;
        try {
            //Otworzenie połaczenia z bazą danych
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            //Deklaracja obiektu Statament służącego do wykonywania zapytań
            Statement statement = connection.createStatement();
            //Zapytanie pobierające nazwy szkoleń ze słownika
            String sql = "select DISTINCT NAZWA from SLOWNIK_STRAZACY WHERE RODZAJ='SZKOLENIA'";
            //Do zmiennej rec2 zapisane zostają rekordy zwrócone przez zapytanie
            ResultSet rec2 = statement.executeQuery(sql);
            int indeksSzkolenia = 0;
            //Iteracja pętli po rekordach ze zmiennej rec2
            while (rec2.next()) {
                String nazwa = rec2.getString("nazwa");
                //Przypisanie nazwy do odpowiedniego pola tablicy
                tablicaNazwSzkolen[indeksSzkolenia] = nazwa;
                indeksSzkolenia++;
            }
        } catch (SQLException s) {
            //Logowanie błędu
            log.error(s);
        } catch (Exception e) {
            //Logowanie innych niż SQLException błędów
            log.error(e);
        } finally {
            try {
                //Zamknięcie połączenia z bazą
                if (connection != null) connection.close();
            } catch (SQLException e) {
                //Logowanie błędów
                log.error(e);
            }
        }
        //Pętla dodająca listę checkBoxów, które będą filtrami tabeli
        for (int i = 0; i < liczbaFiltrowSzkolenia; i++) {
            //Tworzenie pojedynczego CheckBoxa
            checkBoxySzkolenia[i] = new CheckBox(tablicaNazwSzkolen[i]);
            checkBoxySzkolenia[i].setStyle("-fx-font-size:19px;-fx-font-weight:bold;");
            //Tworzenie podpowiedzi-tooltip
            Tooltip tooltip = new Tooltip();
            tooltip.setText(checkBoxySzkolenia[i].getText());
            checkBoxySzkolenia[i].setTooltip(tooltip);
            //Przypisanie mechanizmu łapiącego zdarzenie (eventu) w tym przypadku kliknięcia myszką
            checkBoxySzkolenia[i].setOnAction(event -> wygenerujTabele());
            //Dodanie checkBoxów do GridPane
            gridPanelUkonczoneSzkolenia.add(checkBoxySzkolenia[i], pozycjaGridPaneKolumna, pozycjaGridPaneWiersz);
            //Wyrównanie checkBoxów pionowo i poziomo
            if (++pozycjaGridPaneWiersz == 9) {
                pozycjaGridPaneKolumna = 1;
                pozycjaGridPaneWiersz = 0;
            }
        }
    }

    /**
     * Collects STRAZAK_ID of every record with ARCHIWUM='NIE', then keeps those with records for
     * the required trainings ticked in checkBoxySzkolenia.
     */
    private void pobierzIdAkcjiSpelniajacychFiltry() {
        //Lista idetyfikatorów wszystkich strażaków (potrzebny do wyszukiwania po tabeli ze szkoleniami, tak aby sprawdzić
        //czy dany strażak ukończył wszystkie wymagane szkolenia)
        List idWszystkichAkcji = new ArrayList();
        //Wyczyszczenie listy idAkcjiSpelniajacychKryteria
        idAkcjiSpelniajacychKryteria.clear();
        //Wyczyszczenie listy nazwyWymaganychSzkolen
        nazwyWymaganychSzkolen.clear();
        Connection connection = null;
        try {
            //Otworzenie połaczenia z bazą danych
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            //Deklaracja obiektu Statament służącego do wykonywania zapytań
            Statement statement = connection.createStatement();
            //Zapytanie pobierające identyfikatory strażaków, którzy nie są w archiwum
            String sql = "select DISTINCT STRAZAK_ID FROM STRAZACY WHERE ARCHIWUM='NIE' ORDER BY STRAZAK_ID";
            //Do zmiennej rec2 zapisane zostają rekordy zwrócone przez zapytanie
            ResultSet rec2 = statement.executeQuery(sql);
            int a = 0;
            //Iteracja pętli po rekordach ze zmiennej rec2
            while (rec2.next()) {
                String idStrazaka = rec2.getString("STRAZAK_ID");
                idWszystkichAkcji.add(idStrazaka);
            }
        } catch (SQLException s) {
            //Logowanie błędu
            log.error(s);
        } catch (Exception e) {
            //Logowanie innych niż SQLException błędów
            log.error(e);
        } finally {
            try {
                //Zamknięcie połączenia z bazą
                if (connection != null) connection.close();
            } catch (SQLException e) {
                //Logowanie błędów
                log.error(e);
            }
        }
        //Petla sprawdza, który filtr został zaznaczony, a które nie i zapisuje zaznaczone
        for (int i = 0; i < checkBoxySzkolenia.length; i++) {
            if (checkBoxySzkolenia[i].isSelected()) {
                nazwyWymaganychSzkolen.add(checkBoxySzkolenia[i].getText());
            }
        }
        //Pętla wykonywana dla każdego rekordu w kolumnie STRAZAK_ID tabeli STRAZACY
        //W pętli następuje iterowanie po każdym strażaku i sprawdzane jest czy dany strażak ukończył szkolenia
        //wyszczególnione w pętli 'for' poniżej
        for (int strazak = 0; strazak < idWszystkichAkcji.size(); strazak++) {
            //Zmienna służąca do zliczenia ukończonych przez strażaka szkoleń
            int zmiennaKontrolnaLiczbaRekordow = 0;
            //Petla do sprawdzenia czy dane parametry spełnia strażak
            for (int numerFiltru = 0; numerFiltru < nazwyWymaganychSzkolen.size(); numerFiltru++) {
                // Each id and training pair opens its own connection, which the finally block
                // closes.
                connection = null;
                try {
                    //Otworzenie połaczenia z bazą danych
                    connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

                    //Zapytanie wyszukujące rekordy odnoszące się do wybranego strażaka i wybranego szkolenia z listy szkoleń
                    //wymaganych z filtrów
                    String zapytanieWyluskajace = "Select *From STRAZACY_SZKOLENIA WHERE STRAZAK_ID=" +
                            idWszystkichAkcji.get(strazak) + " AND NAZWA=?";
                    //Przygotowanie zapytania z nazwą szkolenia jako parametrem
                    PreparedStatement statement = connection.prepareStatement(zapytanieWyluskajace);
                    statement.setString(1, (String) nazwyWymaganychSzkolen.get(numerFiltru));
                    //Do zmiennej rec2 zapisane zostają rekordy zwrócone przez zapytanie
                    ResultSet rec2 = statement.executeQuery();
                    //Iteracja pętli po rekordach ze zmiennej rec2
                    int a = 0;
                    while (rec2.next()) {
                        //Pobranie wartości z rekordu i zapisanie tej wartości bo odpowiedniej zmiennej
                        String idStrazaka = rec2.getString("STRAZAK_ID");
                        //Inkrementacja zmiennej kontrolnej
                        zmiennaKontrolnaLiczbaRekordow++;
                    }

                } catch (SQLException s) {
                    //Logowanie błędu
                    log.error(s);
                } catch (Exception e) {
                    //Logowanie innych niż SQLException błędów
                    log.error(e);
                } finally {
                    try {
                        //Zamknięcie połączenia z bazą
                        if (connection != null) connection.close();
                    } catch (SQLException e) {
                        //Logowanie błędów
                        log.error(e);
                    }
                }
                // The counter sums records over the trainings checked so far for this id. With 2
                // required trainings and one record each, the total reaches 2 after the second
                // query and the id is added.
                if (zmiennaKontrolnaLiczbaRekordow == nazwyWymaganychSzkolen.size()) {
                    log.debug("Strażak o id spełnia wymagania: " + idWszystkichAkcji.get(strazak));
                    idAkcjiSpelniajacychKryteria.add(idWszystkichAkcji.get(strazak));
                    czyKtosSpelniaKryteria = true;
                }
                // The flag turns false while no id has qualified, and it is set back to true in
                // the block above when one does.
                if (idAkcjiSpelniajacychKryteria.size() == 0) {
                    czyKtosSpelniaKryteria = false;
                }
            }
        }
    }

    /*
    * Metoda do tworzenia raportu zestawienia akcji do wydrukowania
    */
    private void wydruk() {
        // Date and time parts for the file name, unpadded. For example, 9:05:03 gives a name
        // starting "9-5-3_".
        int rok = LocalDate.now().getYear();
        int miesiac = LocalDate.now().getMonthValue();
        int dzien = LocalDate.now().getDayOfMonth();
        int godzina = LocalTime.now().getHour();
        Calendar cal = new GregorianCalendar();
        int minuta = cal.get(Calendar.MINUTE);
        int sekunda = cal.get(Calendar.SECOND);

        //Pobranie danych z tabeli do dwuwymiarowej tablicy
        String tablicaAkcji[][] = pobranieDanychTabeliDoTablicy(tabela);
        //Deklaracja zmiennych
        int czcionkaNaglowkow = Stale.czcionkaNaglowkow;
        int czcionkaParagrafow = Stale.czcionkaParagrafow;
        try {
            //Tworzenie obiektu dokumentu docx
            XWPFDocument document = new XWPFDocument();
            //Tworzenie paragrafu
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            // The heading changes only when training filters are present; the filter list itself
            // follows below.
            if (nazwyWymaganychSzkolen.size() > 0) {
                //Ustawienie tekstu paragrafu
                runTytul.setText("Lista akcji, które spełniają następujące filtry:");
            } else {
                //Ustawienie tekstu paragrafu
                runTytul.setText("Zestawienie akcji");
            }
            //Ustawienie parametrów wyglądu tekstu paragrafu
            runTytul.setFontSize(czcionkaNaglowkow);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            //Ustawienie sposobu wyrównania paragrafu
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.BOTH);
            // Spacing is in twentieths of a point, so 150 gives 7.5 pt after the title and 10
            // gives 0.5 pt.
            tytulRaportuZarzadu.setSpacingAfter(150);
            // The arrays are sized to the filter count. Blank names leave null entries, and
            // numbering keeps the original position, so ["A", "", "B"] prints "1. A" and "3. B".
            XWPFParagraph[] parafraf = new XWPFParagraph[nazwyWymaganychSzkolen.size()];
            XWPFRun[] run = new XWPFRun[nazwyWymaganychSzkolen.size()];
            for (int i = 0; i < nazwyWymaganychSzkolen.size(); i++) {
                // Blank names are skipped, but their number is still used up.
                if (!"".equals(nazwyWymaganychSzkolen.get(i))) {
                    parafraf[i] = document.createParagraph();
                    run[i] = parafraf[i].createRun();
                    //Ustawienie tekstu paragrafu
                    run[i].setText((i + 1) + ". " + (String) nazwyWymaganychSzkolen.get(i));
                    //Ustawienie parametrów wyglądu tekstu paragrafu
                    run[i].setFontSize(czcionkaParagrafow);
                    run[i].setFontFamily("Tahoma");
                    //Ustawienie sposobu wyrównania paragrafu
                    parafraf[i].setAlignment(ParagraphAlignment.LEFT);
                }
            }
            // The table of actions is written only when the on-screen table had rows.
            if (tablicaAkcji != null) {
                XWPFParagraph szkolenia = document.createParagraph();
                XWPFRun runTabelaSzkolenia = szkolenia.createRun();

                //Ustawienie tekstu paragrafu
                runTabelaSzkolenia.setText("Lista akcji");
                //Ustawienie parametrów wyglądu tekstu paragrafu
                runTabelaSzkolenia.setFontSize(czcionkaParagrafow);
                runTabelaSzkolenia.setFontFamily("Tahoma");
                runTabelaSzkolenia.setBold(true);
                //Ustawienie sposobu wyrównania paragrafu
                szkolenia.setAlignment(ParagraphAlignment.LEFT);
                szkolenia.setSpacingAfter(10);
                //Tworzenie tabeli
                XWPFTable table = document.createTable();
                table.setCellMargins(20, 60, 20, 60);
                //Tworzenie nagłówków kolumn tabeli
                XWPFTableRow tableRowOne = table.getRow(0);
                // Cell 0 is reserved for the running number, so header and data cells start at
                // index 1.
                tableRowOne.getCell(0).setText("Lp.");
                // Header cells follow the array layout: query column names first, then the
                // user-added names. For 2 query columns and 1 extra, k=2 takes the extra list at
                // index 2-2=0.
                for (int indeksKolumny = 0; indeksKolumny < nazwyKolumnTabeliDoWydruku.size() + nazwyKolumnTabeliDoWydrukuDodatkowe.size(); indeksKolumny++) {
                    if (indeksKolumny < nazwyKolumnTabeliDoWydruku.size()) {
                        tableRowOne.addNewTableCell().setText((String) nazwyKolumnTabeliDoWydruku.get(indeksKolumny));
                    } else {
                        tableRowOne.addNewTableCell().setText((String) nazwyKolumnTabeliDoWydrukuDodatkowe.get(indeksKolumny - nazwyKolumnTabeliDoWydruku.size()));
                    }
                }
                //Petla wczytuje do tabeli docx wcześniej pobrane dane z tabeli głównego okna aplikacji
                for (int i = 0; i < tablicaAkcji.length; i++) {
                    // createRow gives the new row as many cells as the table has columns at that
                    // moment. That is why getCell(indeksKolumny + 1) exists for every header added
                    // above.
                    XWPFTableRow tableRowTwo = table.createRow();
                    //Wstawienie lp. w każdej komórce pierwszej kolumny
                    tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                    for (int indeksKolumny = 0; indeksKolumny < nazwyKolumnTabeliDoWydruku.size() + nazwyKolumnTabeliDoWydrukuDodatkowe.size(); indeksKolumny++) {
                        // The +1 skips AKCJA_ID at index 0 of each array row, and cell 0 of the
                        // docx row holds Lp. For example, header k=0 ("Nazwa") takes
                        // tablicaAkcji[i][1].
                        tableRowTwo.getCell(indeksKolumny + 1).setText(tablicaAkcji[i][indeksKolumny + 1]);
                    }
                }
            }
            //Tworzenie dodatkowej listy szkoleń
            String tablicaSzkolenStrazaka[][] = new String[nazwyWymaganychSzkolen.size()][8];
            String nazwyKolumnSzkolenia[] = {"Nazwa", "Data rozpoczęcia", "Data zakończenia", "Data ważności", "Uwagi", "Numer zaświadczenia"};
            for (int strazak = 0; strazak < idAkcjiSpelniajacychKryteria.size(); strazak++) {
                for (int licznikFiltru = 0; licznikFiltru < nazwyWymaganychSzkolen.size(); licznikFiltru++) {
                    Connection connection = null;
                    try {
                        //Otworzenie połaczenia z bazą danych
                        connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

                        //Zapytanie wyszukujące rekordy odnoszące się do wybranego strażaka i wybranego szkolenia z listy szkoleń
                        //wymaganych z filtrów
                        String zapytanieWyluskajace = "Select *From STRAZACY_SZKOLENIA, STRAZACY WHERE STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND " +
                                "STRAZACY_SZKOLENIA.STRAZAK_ID=" +
                                idAkcjiSpelniajacychKryteria.get(strazak) + " AND STRAZACY_SZKOLENIA.NAZWA=?";
                        log.debug("zap:***" + zapytanieWyluskajace);
                        //Przygotowanie zapytania z nazwą szkolenia jako parametrem
                        PreparedStatement statement = connection.prepareStatement(zapytanieWyluskajace);
                        statement.setString(1, (String) nazwyWymaganychSzkolen.get(licznikFiltru));
                        //Do zmiennej rec2 zapisane zostają rekordy zwrócone przez zapytanie
                        ResultSet rec2 = statement.executeQuery();
                        //Iteracja pętli po rekordach ze zmiennej rec2
                        int licznik = 0;
                        while (rec2.next()) {
                            //Pobranie wartości z rekordu i zapisanie tej wartości bo odpowiedniej zmiennej
                            String imie = rec2.getString("IMIE");
                            String nazwisko = rec2.getString("NAZWISKO");
                            String nazwaSzkolenia = rec2.getString("NAZWA");
                            String dataRozpoczecia = rec2.getString("DATA_ROZPOCZECIA");
                            String dataZakonczenia = rec2.getString("DATA_ZAKONCZENIA");
                            String dataWaznosci = rec2.getString("DATA_WAZNOSCI");
                            String numerZaswiadczenia = rec2.getString("NUMER_ZASWIADCZENIA");
                            String uwagi = rec2.getString("UWAGI");
                            tablicaSzkolenStrazaka[licznik][0] = imie;
                            tablicaSzkolenStrazaka[licznik][1] = nazwisko;
                            tablicaSzkolenStrazaka[licznik][2] = nazwaSzkolenia;
                            tablicaSzkolenStrazaka[licznik][3] = dataRozpoczecia;
                            tablicaSzkolenStrazaka[licznik][4] = dataZakonczenia;
                            tablicaSzkolenStrazaka[licznik][5] = dataWaznosci;
                            tablicaSzkolenStrazaka[licznik][6] = numerZaswiadczenia;
                            tablicaSzkolenStrazaka[licznik][7] = uwagi;
                            licznik++;
                        }
                        XWPFParagraph odznaczenia = document.createParagraph();
                        XWPFRun runTabelaOdznaczenia = odznaczenia.createRun();
                        //Ustawienie tekstu paragrafu
                        runTabelaOdznaczenia.setText(tablicaSzkolenStrazaka[0][0] + " " + tablicaSzkolenStrazaka[0][1] + ": ");
                        //Ustawienie parametrów wyglądu tekstu paragrafu
                        runTabelaOdznaczenia.setFontSize(czcionkaParagrafow);
                        runTabelaOdznaczenia.setFontFamily("Tahoma");
                        runTabelaOdznaczenia.setBold(true);
                        //Ustawienie sposobu wyrównania paragrafu
                        odznaczenia.setAlignment(ParagraphAlignment.LEFT);
                        odznaczenia.setSpacingAfter(10);
                        //Tworzenie tabeli
                        XWPFTable table1 = document.createTable();
                        table1.setCellMargins(20, 60, 20, 60);
                        //Tworzenie nagłówków kolumn tabeli
                        XWPFTableRow tableRowOne1 = table1.getRow(0);
                        tableRowOne1.getCell(0).setText("Lp.");
                        //Petla wstawia nagłówki kolumn
                        //Iteracja pętli po kolumnach tabeli
                        for (int i = 0; i < nazwyKolumnSzkolenia.length; i++) {
                            //Dodanie kolejnej komórki nagłówka danej kolumny
                            tableRowOne1.addNewTableCell().setText(nazwyKolumnSzkolenia[i]);
                        }
                        //Petla wczytuje do tabeli docx wcześniej pobrane dane o szkoleniach
                        for (int i = 0; i < tablicaSzkolenStrazaka.length; i++) {
                            XWPFTableRow tableRowTwo = table1.createRow();
                            //Wstawienie lp. w każdej komórce pierwszej kolumny
                            tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                            for (int indeksKolumny = 0; indeksKolumny < nazwyKolumnSzkolenia.length; indeksKolumny++) {
                                // The +2 skips the first and last name at indices 0 and 1, so six
                                // headers read indices 2–7.
                                tableRowTwo.getCell(indeksKolumny + 1).setText(tablicaSzkolenStrazaka[i][indeksKolumny + 2]);
                            }
                        }
                    } catch (SQLException s) {
                        //Logowanie błędu
                        log.error(s);
                    } catch (Exception e) {
                        //Logowanie innych niż SQLException błędów
                        log.error(e);
                    } finally {
                        try {
                            //Zamknięcie połączenia z bazą
                            if (connection != null) connection.close();
                        } catch (SQLException e) {
                            //Logowanie błędów
                            log.error(e);
                        }
                    }
                }
            }

            // The name pattern is hour-minute-second_year-month-day_ListaAkcji.docx, placed in the
            // reports folder from Stale.
            String sciezka = Stale.lokalizacjaFolderRaporty + godzina+"-"+minuta+"-"+sekunda + "_" + rok + "-" + miesiac + "-" + dzien + "_" + "ListaAkcji.docx";
            FileOutputStream output = new FileOutputStream(sciezka);
            //Zapisanie dokumentu do pliku i zamknięcie strumienia
            document.write(output);
            output.close();
            //Otworzenie dokumentu i folderu, do którego został zapisany
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            log.error(ex);
        }
    }

    /**
     * Called before each rebuild. The extra column names must be cleared too, because
     * wyswietlTabele removes those columns from the view.
     */
    private void wyczyscListy() {
        //Wyczyszczenie listy przechowującej id akcji spełniających kryteria
        idAkcjiSpelniajacychKryteria.clear();
        //Wyczyszczenie nazw kolumn tabeli do wydruku
        nazwyKolumnTabeliDoWydruku.clear();
        //Wyczyszczenie nazwy wymaganych szkoleń
        nazwyWymaganychSzkolen.clear();
        //Wyczyszczenie list wykorzystywanych przy dodawaniu nowej kolumny
        nazwyKolumnTabeliDoWydrukuDodatkowe.clear();
    }

    /*
     * Metoda do wprowadzania styli do kontrolek
     */
    private void ustawStyle() {
        //Style przycisków
        przyciskDodajKolumneDoWydruku.setId("przycisk-1");
        przyciskWydrukuj.setId("przycisk-2");
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Shown whenever the table has no rows, including after a query that returns nothing.
        tabela.setPlaceholder(new Label("Brak pozycji"));
        ustawStyle();
    }
}
