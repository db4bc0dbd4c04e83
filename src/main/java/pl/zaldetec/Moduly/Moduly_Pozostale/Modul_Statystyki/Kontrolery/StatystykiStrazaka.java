/*
 * JavaFX controller for a screen of statistics about one firefighter at a time. It loads the
 * non-archived firefighters from Apache Derby into a searchable combo box. For the selected one it
 * counts participation in actions, events, competitions and other activities against the totals in
 * a date range, and sums the time spent on actions. It also works out years of service and draws a
 * per-year activity line chart. Most database methods open a fresh connection into the shared
 * connection and statement fields and close it in a finally block through zamknijPolaczenie, so
 * they must run one after another. The "whole period" toggle swaps each tile query for a variant
 * without date conditions. The label texts can be exported to a docx, and the counted actions can
 * be shown in a modal table window.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Kontrolery;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.chart.LineChart;
import javafx.scene.chart.XYChart;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToolBar;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorDocx.ProstyDokumentNazwaWartosc;
import pl.zaldetec.Inne_Funkcje.Utils.Aktywnosc;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Inne_Funkcje.Utils.SearchComboBox;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladStrazak;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.AkcjeStrazakaFx;
import pl.zaldetec.Moduly.Moduly_Pozostale.Proste_Moduly.PodgladTabeliKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class StatystykiStrazaka implements Initializable
{
    private static final Logger log = Logger.getLogger(StatystykiStrazaka.class);

    /**
     * Shared by the query methods: each one assigns a new connection and statement here before
     * querying, and zamknijPolaczenie closes whatever connection is stored. Because of this, two
     * query methods must never be in progress at once.
     */
    private Connection connection = null;
    private Statement statement = null;

    private boolean pokazUkryjKafle = true;

    /**
     * Year filter for the chart tab, built in code rather than FXML. ustawStyle fills the two
     * combo boxes with years and adds the group to the top toolbar. kliknietoNaPanelZakladek shows
     * it only while the chart tab is selected and shows the date-picker group otherwise.
     */
    private Group grupaFiltrLat = new Group();
    private Label labelFiltrOd = new Label("Filtr od: ");
    private ComboBox<String> wyborRokOd = new ComboBox<>();
    private Label labelFiltrDo = new Label(" do:");
    private ComboBox<String> wyborRokDo = new ComboBox<>();

    /**
     * The selected firefighter drives every statistic. Methods read it through
     * SearchComboBox.getComboBoxValue, and most of them assume it is non-null.
     */
    @FXML private ComboBox<StrazakFx> wyborStrazak;
    @FXML private ToolBar toolBarGora;
    @FXML private VBox vBoxGlowny;
    /**
     * Category axis holds years as strings and the value axis holds the summed activity count for
     * that year, filled by wykresGlowny.
     */
    @FXML private LineChart<String, Number> wykres;
    @FXML private Label labelLiczbaAkcji;
    @FXML private ProgressBar barAkcje;
    @FXML private Label procentAkcje;
    @FXML private Label labelCzasAkcji;
    @FXML private ProgressBar barAkcjeCzas;
    @FXML private Label procentAkcjeCzas;
    @FXML private ProgressBar barWydarzenia;
    @FXML private Label labelLiczbaWydarzen;
    @FXML private Label procentWydarzenia;
    @FXML private Label labelLiczbaZawodow;
    @FXML private ProgressBar barZawody;
    @FXML private Label procentZawody;
    @FXML private Label labelLatWSluzbie;
    @FXML private ProgressBar barInneDzialania;
    @FXML private Label labelLiczbaInnychDzialan;
    @FXML private Label procentInneDzialania;
    /**
     * Date range used by the tiles while the toggle is off. ustawienieDatDlaFiltrow sets both
     * values before the first statistics run, and the query methods turn them into 'yyyy-MM-dd'
     * literals inside the SQL.
     */
    @FXML private DatePicker zakresDatyOd;
    @FXML private DatePicker zakresDatyDo;
    @FXML private Group grupaFiltrDat;
    @FXML private TabPane panelZakladek;
    /**
     * When selected, the tile queries and the action preview drop their date conditions and count
     * over all non-archived records. The yearly chart calls pass wykresGlowny=false, so they keep
     * their per-year ranges regardless of this toggle.
     */
    @FXML private ToggleButton toggleZaCalyOkres;
    @FXML private Button przyciskOdswiez;
    @FXML private Button przyciskSprawdzAkcje;
    @FXML private Button przyciskSprawdzCzasSluzby;
    @FXML private Button przyciskInfoAkcje;
    @FXML private MenuButton menuButtonUstawienia;
    @FXML private MenuItem menuItemPowiekszPomniejsz;
    @FXML private HBox hBox1;
    @FXML private HBox hBox2;

    /**
     * Any change of firefighter recomputes the chart and every tile.
     */
    @FXML void wybranoStrazaka(ActionEvent event){daneStatystyczneIndywidualneStrazaka();}
    /**
     * czasSluzby also refreshes the service label as a side effect. Its returned text is filled
     * only when the firefighter has served more than one full year. With exactly one year, for
     * example, the label reads "1 rok" and this alert shows an empty body.
     */
    @FXML void pokazDokladnyCzasSluzby(ActionEvent event){
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("Wiadomość");
        alert.setHeaderText(SearchComboBox.getComboBoxValue(wyborStrazak).getImie() +" "+ SearchComboBox.getComboBoxValue(wyborStrazak).getNazwisko() +" - Czas służby ");
        alert.initStyle(StageStyle.UTILITY);
        String czasSluzby = czasSluzby();
        alert.setContentText(czasSluzby);
        alert.showAndWait();
    }
    @FXML void wydrukujStatystyki(ActionEvent event){wydrukujStatystyki();}
    /**
     * Opens the detail preview for the selected firefighter's identifier, so a firefighter must be
     * selected.
     */
    @FXML void pokazPodgladStrazaka(ActionEvent event){
        PodgladStrazak podgladStrazak = new PodgladStrazak(SearchComboBox.getComboBoxValue(wyborStrazak).getIdentyfikator());
        podgladStrazak.otworz();
    }
    /**
     * Configures an Aktywnosc with the action form FXML, the edit-window stylesheet and a title,
     * as a fixed-size, non-full-screen, non-modal window, then opens it. The three handlers below
     * repeat the same steps for the event, competition and other-activity forms.
     */
    @FXML void dodajAkcje(MouseEvent event){
        Aktywnosc aktywnoscDodajWniosek = new Aktywnosc();
        aktywnoscDodajWniosek.setFxml("/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjaFormularz.fxml");
        aktywnoscDodajWniosek.setStylCss(Stale.stylOkienEdycji);
        aktywnoscDodajWniosek.setTytulOkna("Dodaj Akcję");
        aktywnoscDodajWniosek.setPelnyEkran(false);
        aktywnoscDodajWniosek.setZmianaRozmiaru(false);
        aktywnoscDodajWniosek.setModalWindow(false);
        aktywnoscDodajWniosek.otworzOkno();
    }
    @FXML void dodajWydarzenie(MouseEvent event){
        Aktywnosc aktywnoscDodajWniosek = new Aktywnosc();
        aktywnoscDodajWniosek.setFxml("/Fxml/Moduly/Moduly_Ewidencji/Modul_Wydarzenia/WydarzeniaFormularz.fxml");
        aktywnoscDodajWniosek.setStylCss(Stale.stylOkienEdycji);
        aktywnoscDodajWniosek.setTytulOkna("Dodaj Wydarzenie");
        aktywnoscDodajWniosek.setPelnyEkran(false);
        aktywnoscDodajWniosek.setZmianaRozmiaru(false);
        aktywnoscDodajWniosek.setModalWindow(false);
        aktywnoscDodajWniosek.otworzOkno();
    }
    @FXML void dodajZawody(MouseEvent event){
        Aktywnosc aktywnoscDodajWniosek = new Aktywnosc();
        aktywnoscDodajWniosek.setFxml("/Fxml/Moduly/Moduly_Ewidencji/Modul_Zawody/ZawodyFormularz.fxml");
        aktywnoscDodajWniosek.setStylCss(Stale.stylOkienEdycji);
        aktywnoscDodajWniosek.setTytulOkna("Dodaj Zawody");
        aktywnoscDodajWniosek.setPelnyEkran(false);
        aktywnoscDodajWniosek.setZmianaRozmiaru(false);
        aktywnoscDodajWniosek.setModalWindow(false);
        aktywnoscDodajWniosek.otworzOkno();
    }
    @FXML void dodajInneDzialania(MouseEvent event){
        Aktywnosc aktywnoscDodajWniosek = new Aktywnosc();
        aktywnoscDodajWniosek.setFxml("/Fxml/Moduly/Moduly_Ewidencji/Modul_InneDzialania/InneDzialaniaFormularz.fxml");
        aktywnoscDodajWniosek.setStylCss(Stale.stylOkienEdycji);
        aktywnoscDodajWniosek.setTytulOkna("Dodaj Inne Działanie");
        aktywnoscDodajWniosek.setPelnyEkran(false);
        aktywnoscDodajWniosek.setZmianaRozmiaru(false);
        aktywnoscDodajWniosek.setModalWindow(false);
        aktywnoscDodajWniosek.otworzOkno();
    }
    /**
     * Explains the "x na y" format: y is the count of all matching records of the unit in the
     * period, not only those since the firefighter joined.
     */
    @FXML void pokazInformacjeOStatystykachAkcji(ActionEvent event) {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("Informacja");
        alert.setHeaderText("Szanowny Użytkowniku! ");
        alert.setContentText("Dla przykładu: 15/100 oznacza, że strażak w wybranym okresie"+System.lineSeparator()+"brał udział w 15 akcjach na 100. " +
                "Jeżeli statystyki dotyczą całego okresu"+System.lineSeparator()+"CzasPracyStrazakaWAkcji strażak bierze udział w działalniach od kilku lat " +
                "liczba 100 nie będzie oznaczała okresu od wstąpienia strażaka " +
                "tylko wszystkie akcje, w których uczestniczyła OSP. "+System.lineSeparator()+"Jeżeli uważasz, że nie jest to dobre rozwiązanie daj znać, coś z tym zrobimy :)");
        alert.showAndWait();
    }
    /**
     * Both pickers are formatted as yyyy-MM-dd so the strings compare correctly with DATE(...) in
     * the SQL. A null picker value would throw here. With the toggle on, the strings are still
     * built but the preview query ignores them.
     */
    @FXML void pokazTabeleZAkcjamiDlaSprawdzenia(ActionEvent event) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        String filtrOd = zakresDatyOd.getValue().format(formatter);
        String filtrDo = zakresDatyDo.getValue().format(formatter);

        podgladAkcjiUwzglednionychWstatystykach(SearchComboBox.getComboBoxValue(wyborStrazak).getIdentyfikator(),filtrOd,filtrDo,SearchComboBox.getComboBoxValue(wyborStrazak).getImie() +" "+ SearchComboBox.getComboBoxValue(wyborStrazak).getNazwisko());
    }
    /**
     * The pickers are disabled while the toggle is selected because the queries ignore them then,
     * and the toggle icon switches between the filter and clear-filter images. All statistics are
     * recomputed afterwards, whatever changed.
     */
    @FXML void zmienionoDate(ActionEvent event) {
        Image imageClear = new Image(this.getClass().getResourceAsStream(Stale.ikonaFilterClear_20px));
        Image imageFilter = new Image(this.getClass().getResourceAsStream(Stale.ikonaFilter_20px));

        if(toggleZaCalyOkres.isSelected()){
            zakresDatyOd.setDisable(true);
            zakresDatyDo.setDisable(true);
            toggleZaCalyOkres.setGraphic(new ImageView(imageFilter));
        }
        else {
            zakresDatyOd.setDisable(false);
            zakresDatyDo.setDisable(false);
            toggleZaCalyOkres.setGraphic(new ImageView(imageClear));
        }

            daneStatystyczneIndywidualneStrazaka();
    }
    /**
     * The branch is chosen by comparing the selected tab's title text, so renaming the tab in FXML
     * changes this behaviour. setManaged(false) takes the hidden group out of the toolbar layout,
     * so it leaves no gap. Only the chart tab redraws the chart here.
     */
    @FXML void kliknietoNaPanelZakladek(MouseEvent event) {
        if(panelZakladek.getSelectionModel().getSelectedItem().getText().equals("Wykres aktywności")) {
            grupaFiltrDat.setVisible(false);
            grupaFiltrDat.setManaged(false);
            grupaFiltrLat.setVisible(true);
            grupaFiltrLat.setManaged(true);
            grupaFiltrLat.setLayoutX(menuButtonUstawienia.getLayoutX()+10);
            wykresGlowny();
        }else {
            grupaFiltrDat.setVisible(true);
            grupaFiltrDat.setManaged(true);
            grupaFiltrLat.setVisible(false);
            grupaFiltrLat.setManaged(false);
        }
    }

    /**
     * Builds a fresh list of non-archived firefighters sorted case-insensitively by surname and
     * replaces the combo's items with it. If the query fails, the error is logged and the items
     * are not replaced. The first entry is selected even after a failure, and on an empty list
     * nothing becomes selected.
     */
    private void pobranieStrazakow(){
        //wyczyszczenie listy wyboru
        ObservableList<StrazakFx> wyborStrazakFxOpcje = FXCollections.observableArrayList();
        // pobranie strazakow z bazy do rozwijanej listy
        try {
            // The connection goes into the shared field so that the finally block can close it
            // through zamknijPolaczenie.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String slownikStrazacy = "SELECT DISTINCT STRAZAK_ID, IMIE, NAZWISKO from STRAZACY WHERE ARCHIWUM='NIE' ORDER BY LOWER(NAZWISKO)";
            ResultSet wynikStrazacy = statement.executeQuery(slownikStrazacy);
            while (wynikStrazacy.next()){
                int identyfikator = wynikStrazacy.getInt("STRAZAK_ID");
                String imie = wynikStrazacy.getString("IMIE");
                String nazwisko = wynikStrazacy.getString("NAZWISKO");
                StrazakFx strazakFx = new StrazakFx();
                strazakFx.setIdentyfikator(identyfikator);
                strazakFx.setImie(imie);
                strazakFx.setNazwisko(nazwisko);
                wyborStrazakFxOpcje.add(strazakFx);
            }
            wyborStrazak.setItems(wyborStrazakFxOpcje);
        }
        catch (SQLException s)
        {log.error(s);}
        catch(Exception e)
        {log.error(e);}
        finally { zamknijPolaczenie(); }
        wyborStrazak.getSelectionModel().selectFirst();
    }
    /**
     * Sets the years-of-service label and returns a longer description. It returns an empty string
     * when no firefighter is selected, when the query fails, or when service is one year or less.
     */
    private String czasSluzby(){
        labelLatWSluzbie.setText("");
        if(SearchComboBox.getComboBoxValue(wyborStrazak)!=null) {
            int id = SearchComboBox.getComboBoxValue(wyborStrazak).getIdentyfikator();
            try {
                //pobieramy dane z bazy
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                // TIMESTAMPDIFF returns whole elapsed years, months and days from the joining date
                // to now, each counted separately. For example, 3 years 4 months gives Y=3 and
                // M=40, not M=4.
                String statystykiNajstarszySluzba = "SELECT DATA_WSTAPIENIA, {fn TIMESTAMPDIFF(SQL_TSI_YEAR, DATA_WSTAPIENIA, CURRENT_TIMESTAMP)} as Y, {fn TIMESTAMPDIFF(SQL_TSI_MONTH, DATA_WSTAPIENIA, CURRENT_TIMESTAMP)} as M, {fn TIMESTAMPDIFF(SQL_TSI_DAY, DATA_WSTAPIENIA, CURRENT_TIMESTAMP)} as D from STRAZACY WHERE STRAZAK_ID="+id+" AND ARCHIWUM='NIE'";
                log.debug("SQL: "+statystykiNajstarszySluzba);
                ResultSet wynikCzasSluzby = statement.executeQuery(statystykiNajstarszySluzba);
                String dokladnyCzasSluzby = "";
                while (wynikCzasSluzby.next()) {
                    int elementSlownika = wynikCzasSluzby.getInt("Y");//lata
                    int elementSlownika1 = wynikCzasSluzby.getInt("M");//miesiace
                    int elementSlownika2= wynikCzasSluzby.getInt("D");
                    String elementSlownika3= wynikCzasSluzby.getString("DATA_WSTAPIENIA");

                    int miesiace=elementSlownika1-elementSlownika*12;

                    // Polish wording depends on the count: more than one year gets "lat", exactly
                    // one gets "rok", and zero or a negative value shows the bare number. For
                    // example, Y=3, M=40, D=1220 gives the label "3 lat" and the text "... 3 lat,
                    // lub (40miesięcy) lub (1220 dni)".
                    if (elementSlownika > 1) {
                        labelLatWSluzbie.setText(elementSlownika + " lat");
                        dokladnyCzasSluzby = "W służbie od "+elementSlownika3+". To jest: "+elementSlownika+" lat, lub ("+elementSlownika1+"miesięcy) lub ("+elementSlownika2+" dni)";
                    } else if(elementSlownika == 1)
                        labelLatWSluzbie.setText(elementSlownika + " rok");
                    else {
                        labelLatWSluzbie.setText(elementSlownika + "");
                    }
                }
                return dokladnyCzasSluzby;
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                zamknijPolaczenie();
            }
        }
        return "";
    }
    /**
     * Fills the action tile as "personal na total" with a percentage and progress bar, and returns
     * the personal count so wykresGlowny can sum it. Returns 0 after any logged error. The
     * wykresGlowny flag is true for tile calls and false for chart calls; only when true can the
     * toggle drop the date limits.
     */
    private int udzialWAkcjach(LocalDate dataOd, LocalDate dataDo, boolean wykresGlowny) {
        int id = SearchComboBox.getComboBoxValue(wyborStrazak).getIdentyfikator();
        labelLiczbaAkcji.setText("");
        try {
            //pobieramy dane z bazy
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String statystykiLiczbaAkcji;
            // The total counts statistical, non-archived actions by alarm date, while the personal
            // count below filters on the firefighter's own participation start and end dates. The
            // two sides of "x na y" therefore use different date columns.
            statystykiLiczbaAkcji="SELECT COUNT(AKCJE.AKCJA_ID) from"
                    +" AKCJE WHERE DATE(CZAS_ALARMU)>='"+dataOd+"'"
                    +" AND DATE(CZAS_ALARMU)<='"+dataDo+"'"
                    +" AND AKCJE.ARCHIWUM='NIE'"
                    +" AND STATYSTYKA='TAK'";
            if(toggleZaCalyOkres.isSelected()&&wykresGlowny==true){
                statystykiLiczbaAkcji="select COUNT(AKCJE.AKCJA_ID) from AKCJE WHERE ARCHIWUM='NIE'"
                                        +" AND STATYSTYKA='TAK'";
            }
            ResultSet wynikSuma = statement.executeQuery(statystykiLiczbaAkcji);
            int liczbaWszystkichAkcji = 0;
            while (wynikSuma.next()){
                liczbaWszystkichAkcji = wynikSuma.getInt(1);//pobieramy wynik na pozycji pierwszej
            }

            // The personal query is filtered to one STRAZAK_ID and grouped by it, so it yields at
            // most one row. If the firefighter has no participation, there is no row and the count
            // stays 0.
            String zapytanieLiczbaAkcji = "select COUNT(AKCJE_UCZESTNICY.STRAZAK_ID) from AKCJE_UCZESTNICY, AKCJE"
                                        + " WHERE STRAZAK_ID=" + id
                                        + " AND DATE(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA)>='" + dataOd +"'"
                                        + " AND DATE(AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA)<='" + dataDo + "'"
                                        + " AND ARCHIWUM='NIE'"
                                        + " AND STATYSTYKA='TAK'"
                                        + " AND AKCJE.AKCJA_ID=AKCJE_UCZESTNICY.AKCJA_ID"
                                        + " GROUP BY AKCJE_UCZESTNICY.STRAZAK_ID";

            if(toggleZaCalyOkres.isSelected()&&wykresGlowny==true){
                zapytanieLiczbaAkcji="select COUNT(AKCJE_UCZESTNICY.STRAZAK_ID) from AKCJE_UCZESTNICY, AKCJE"
                                    + " WHERE STRAZAK_ID="+id
                                    + " AND ARCHIWUM='NIE'"
                                    +" AND AKCJE.AKCJA_ID=AKCJE_UCZESTNICY.AKCJA_ID"
                                    +" AND STATYSTYKA='TAK'"
                                    +" GROUP BY AKCJE_UCZESTNICY.STRAZAK_ID";
            }
            log.debug("SQL:"+zapytanieLiczbaAkcji);
            ResultSet wynikAkcje = statement.executeQuery(zapytanieLiczbaAkcji);
            int liczbaAkcjiStrazaka = 0;
            while (wynikAkcje.next()){
                liczbaAkcjiStrazaka = wynikAkcje.getInt(1);
            }
            labelLiczbaAkcji.setText(liczbaAkcjiStrazaka+" na "+liczbaWszystkichAkcji);

            // Integer division truncates. For example, 2 of 3 actions gives 200/3 = 66, shown as
            // "66%" with progress 0.66. A total of zero leaves the percentage at 0 and avoids
            // division by zero.
            int procent = 0;
            if (liczbaWszystkichAkcji != 0)
                procent = (100 * liczbaAkcjiStrazaka) / liczbaWszystkichAkcji;

            procentAkcje.setText(Integer.toString(procent) + "%");
            barAkcje.setProgress(procent / 100.0);

            // Restates the zero case explicitly: "0 na total", "0%" and an empty bar.
            if (liczbaAkcjiStrazaka == 0) {
                labelLiczbaAkcji.setText("0 na " + liczbaWszystkichAkcji);
                procentAkcje.setText("0%");
                barAkcje.setProgress(0);
            }
            return liczbaAkcjiStrazaka;
        }
        catch (SQLException s)
        {log.error(s);}
        catch(Exception e)
        {log.error(e);}
        finally { zamknijPolaczenie(); }
        return 0;
    }
    /**
     * Fills only the action-time label as HH:MM for the selected firefighter. It reads the date
     * pickers directly instead of taking parameters, and it honours the toggle without a
     * wykresGlowny flag because only the tile path calls it. Errors are logged and leave the label
     * empty.
     */
    private void udzialWAkcjachCzas() {
        int id = SearchComboBox.getComboBoxValue(wyborStrazak).getIdentyfikator();
        labelCzasAkcji.setText("");
        LocalDate dataOd = zakresDatyOd.getValue();
        LocalDate dataDo = zakresDatyDo.getValue();
        try {
            //pobieramy dane z bazy
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // CZAS_UDZIALU is read as text, with characters 1-2 as hours and 4-5 as minutes. The
            // SQL sums the hours plus the summed minutes divided by 60, and keeps the summed
            // minutes mod 60. For example, "01:45" and "02:30" give 1+2+75/60 = 4 hours and 75 mod
            // 60 = 15 minutes.
            String czasTrwaniaAkcji = "SELECT ((sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,1,2) AS integer))))" +
                    "+(sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,4,2) AS integer))))/60) as Godziny," +
                    " MOD((sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,4,2) AS integer)))), 60) as minuty from STRAZACY, AKCJE_UCZESTNICY, AKCJE" +
                    " where AKCJE_UCZESTNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID" +
                    " AND AKCJE_UCZESTNICY.AKCJA_ID=AKCJE.AKCJA_ID" +
                    " AND AKCJE.STATYSTYKA='TAK'"+
                    " AND DATE(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA)>='" + dataOd +"'"
                    +" AND DATE(AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA)<='" + dataDo + "'"
                    + " AND STRAZACY.STRAZAK_ID=" + id+" AND AKCJE.ARCHIWUM='NIE'";
            if(toggleZaCalyOkres.isSelected()){
                czasTrwaniaAkcji="SELECT ((sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,1,2) AS integer))))" +
                        "+(sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,4,2) AS integer))))/60) as Godziny," +
                        " MOD((sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,4,2) AS integer)))), 60) as minuty from STRAZACY, AKCJE_UCZESTNICY, AKCJE" +
                        " where AKCJE_UCZESTNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID" +
                        " AND AKCJE_UCZESTNICY.AKCJA_ID=AKCJE.AKCJA_ID" +
                        " AND AKCJE.STATYSTYKA='TAK'"+
                        " AND STRAZACY.STRAZAK_ID=" +id+" AND AKCJE.ARCHIWUM='NIE'";
            }
            ResultSet wynikCzasTrwania = statement.executeQuery(czasTrwaniaAkcji);
            int sumaWszystkichAkcji = 0;
            while (wynikCzasTrwania.next()) {
                String godziny = wynikCzasTrwania.getString("Godziny");
                String minuty = wynikCzasTrwania.getString("minuty");
                // Single digits are padded so the label always shows two digits. SUM over no rows
                // yields null, and that case becomes "00".
                if (godziny != null && godziny.length() == 1)
                    godziny = "0" + godziny;
                if (minuty != null && minuty.length() == 1)
                    minuty = "0" + minuty;

                if (godziny == null)
                    godziny = "00";
                if (minuty == null)
                    minuty = "00";

                int godzinyI = Integer.parseInt(godziny);
                int minutyI = Integer.parseInt(minuty);
                sumaWszystkichAkcji = godzinyI * 60 + minutyI;
            }

            String czasUdzialuWAkcjach = "SELECT ((sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,1,2) AS integer))))" +
                    "+(sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,4,2) AS integer))))/60) as Godziny," +
                    " MOD((sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,4,2) AS integer)))), 60) as minuty from STRAZACY, AKCJE_UCZESTNICY, AKCJE" +
                    " where AKCJE_UCZESTNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID" +
                    " AND AKCJE_UCZESTNICY.AKCJA_ID=AKCJE.AKCJA_ID" +
                    " AND AKCJE.STATYSTYKA='TAK'"+
                    " AND DATE(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA)>='" + dataOd +"'"
                    +" AND DATE(AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA)<='" + dataDo + "'"
                    + " AND STRAZACY.STRAZAK_ID=" + id+" AND AKCJE.ARCHIWUM='NIE'";
            if(toggleZaCalyOkres.isSelected()){
                czasUdzialuWAkcjach="SELECT ((sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,1,2) AS integer))))" +
                        "+(sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,4,2) AS integer))))/60) as Godziny," +
                        " MOD((sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,4,2) AS integer)))), 60) as minuty from STRAZACY, AKCJE_UCZESTNICY, AKCJE" +
                        " where AKCJE_UCZESTNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID" +
                        " AND AKCJE_UCZESTNICY.AKCJA_ID=AKCJE.AKCJA_ID" +
                        " AND AKCJE.STATYSTYKA='TAK'"+
                        " AND STRAZACY.STRAZAK_ID=" + id+" AND AKCJE.ARCHIWUM='NIE'";
            }
            // This result decides the label. For example, hours 4 and minutes 15 are padded to
            // "04:15".
            ResultSet wynikCzasUdzialu = statement.executeQuery(czasUdzialuWAkcjach);
            while (wynikCzasUdzialu.next()) {
                String godziny = wynikCzasUdzialu.getString("Godziny");
                String minuty = wynikCzasUdzialu.getString("minuty");
                if (godziny != null && godziny.length() == 1)
                    godziny = "0" + godziny;
                if (minuty != null && minuty.length() == 1)
                    minuty = "0" + minuty;

                if (godziny == null)
                    godziny = "00";
                if (minuty == null)
                    minuty = "00";

                int godzinyI = Integer.parseInt(godziny);
                int minutyI = Integer.parseInt(minuty);
                int suma = godzinyI * 60 + minutyI;

                labelCzasAkcji.setText(godziny + ":" + minuty);
            }
        }
        catch (SQLException s)
        {log.error(s);}
        catch(Exception e)
        {log.error(e);}
        finally { zamknijPolaczenie(); }
    }
    /**
     * Same tile pattern as udzialWAkcjach for competitions. A competition counts when both its
     * start and end dates fall inside the range. The return value is the personal count, or 0
     * after a logged error.
     */
    private int udzialWZawodach(LocalDate dataOd, LocalDate dataDo, boolean wykresGlowny) {
        int id = SearchComboBox.getComboBoxValue(wyborStrazak).getIdentyfikator();
        labelLiczbaZawodow.setText("");
        try {
            //pobieramy dane z bazy
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            String zapytanieLiczbaZawodow = "SELECT COUNT(1) FROM ZAWODY"
                                        +" WHERE DATE(CZAS_ROZPOCZECIA)>='" + dataOd +"'"
                                        + " AND DATE(CZAS_ZAKONCZENIA)<='" + dataDo + "'"
                                        +" AND ARCHIWUM='NIE'";

            if(toggleZaCalyOkres.isSelected()&&wykresGlowny==true){
                zapytanieLiczbaZawodow="SELECT COUNT(1) FROM ZAWODY WHERE ARCHIWUM='NIE'";
            }
            ResultSet wynikSuma = statement.executeQuery(zapytanieLiczbaZawodow);
            int liczbaWszystkichZawodow = 0;
            while (wynikSuma.next()){
                liczbaWszystkichZawodow = wynikSuma.getInt(1);//pobieramy wynik na pozycji pierwszej
            }
            // Counts the competitor rows linked to this firefighter through the competition join.
            // COUNT without GROUP BY always returns one row, so the loop body below runs once.
            String zapytanieUdzialWZawodach = "select count(ZAWODNIK_ID) from ZAWODY_ZAWODNICY,"
                                            + " ZAWODY where STRAZAK_ID=" + id
                                            +" AND DATE(ZAWODY.CZAS_ROZPOCZECIA)>='" + dataOd +"'"
                                            +" AND DATE(ZAWODY.CZAS_ZAKONCZENIA)<='" + dataDo + "'"
                                            +" AND ZAWODY.ZAWODY_ID=ZAWODY_ZAWODNICY.ZAWODY_ID"
                                            +" AND ARCHIWUM='NIE'";

            if(toggleZaCalyOkres.isSelected()&&wykresGlowny==true){
                zapytanieUdzialWZawodach="select count(ZAWODNIK_ID) from ZAWODY_ZAWODNICY,"
                                        +" ZAWODY where STRAZAK_ID="+id
                                        +" AND ZAWODY.ZAWODY_ID=ZAWODY_ZAWODNICY.ZAWODY_ID"
                                        +" AND ARCHIWUM='NIE'";
            }
            ResultSet wynikZawody = statement.executeQuery(zapytanieUdzialWZawodach);
            int liczbaZawodow = 0;
            while (wynikZawody.next()){
                liczbaZawodow = wynikZawody.getInt(1);//pobieramy wynik na pozycji pierwszej

                //wstawienie danych na formularz
                labelLiczbaZawodow.setText(liczbaZawodow+" na "+liczbaWszystkichZawodow);

                int procent=0;
                if(liczbaWszystkichZawodow!=0)
                    procent=100*liczbaZawodow/liczbaWszystkichZawodow;

                procentZawody.setText(Integer.toString(procent)+"%");
                barZawody.setProgress(procent/100.0);
            }

            // Forces a fully empty tile when the firefighter has no competitions in the range.
            if(liczbaZawodow==0){
                labelLiczbaZawodow.setText("0 na "+liczbaWszystkichZawodow);
                procentZawody.setText("0%");
                barZawody.setProgress(0);
            }
            return liczbaZawodow;
        }
        catch (SQLException s)
        {log.error(s);}
        catch(Exception e)
        {log.error(e);}
        finally { zamknijPolaczenie(); }
        return 0;
    }
    /**
     * Event tile, following the same structure: total events whose start and end dates are within
     * the range, against this firefighter's participant rows in them. The percentage uses integer
     * division, for example 1 of 8 gives 12%.
     */
    private int udzialWWydarzeniach(LocalDate dataOd, LocalDate dataDo, boolean wykresGlowny) {
        int id = SearchComboBox.getComboBoxValue(wyborStrazak).getIdentyfikator();
        labelLiczbaWydarzen.setText("");
        try {
            //pobieramy dane z bazy
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            String zapytanieLiczbaWydarzen = "SELECT COUNT(1) FROM WYDARZENIA"
                                            +" WHERE DATE(CZAS_ROZPOCZECIA)>='" + dataOd +"' AND DATE(CZAS_ZAKONCZENIA)<='" + dataDo + "'"
                                            +" AND ARCHIWUM='NIE'";

            if(toggleZaCalyOkres.isSelected()&&wykresGlowny==true){
                zapytanieLiczbaWydarzen="SELECT COUNT(1) FROM WYDARZENIA WHERE ARCHIWUM='NIE'";
            }
            ResultSet wynikSuma = statement.executeQuery(zapytanieLiczbaWydarzen);
            int liczbaWszystkichWydarzen = 0;
            while (wynikSuma.next()){
                liczbaWszystkichWydarzen = wynikSuma.getInt(1);//pobieramy wynik na pozycji pierwszej
            }

            String statystykiLiczbaWydarzen="select count(UCZESTNIK_ID) from WYDARZENIA_UCZESTNICY, WYDARZENIA"
                                            + " where STRAZAK_ID=" + id
                                            +" AND DATE(WYDARZENIA.CZAS_ROZPOCZECIA)>='" + dataOd+"'"
                                            + " AND DATE(WYDARZENIA.CZAS_ZAKONCZENIA)<='" + dataDo + "'"
                                            +" AND WYDARZENIA.WYDARZENIE_ID=WYDARZENIA_UCZESTNICY.WYDARZENIE_ID"
                                            +" AND ARCHIWUM='NIE'";


            if(toggleZaCalyOkres.isSelected()&&wykresGlowny==true){
                statystykiLiczbaWydarzen="select count(UCZESTNIK_ID) from WYDARZENIA_UCZESTNICY, WYDARZENIA"
                                        +" where STRAZAK_ID=" + id
                                        +" AND WYDARZENIA.WYDARZENIE_ID=WYDARZENIA_UCZESTNICY.WYDARZENIE_ID"
                                        +" AND ARCHIWUM='NIE'";
            }
            ResultSet wynikWydarzenia = statement.executeQuery(statystykiLiczbaWydarzen);
            int liczbaWydarzen = 0;
            while (wynikWydarzenia.next())
            {
                liczbaWydarzen = wynikWydarzenia.getInt(1);//pobieramy wynik na pozycji pierwszej

                //ustawienie wartosci na formularzu
                labelLiczbaWydarzen.setText(liczbaWydarzen +" na "+liczbaWszystkichWydarzen);

                int procent=0;
                if(liczbaWszystkichWydarzen!=0)
                    procent=100*liczbaWydarzen/liczbaWszystkichWydarzen;

                procentWydarzenia.setText(Integer.toString(procent)+"%");
                barWydarzenia.setProgress(procent/100.0);
            }
            // Here the reset is tied to the total being zero rather than to the personal count.
            // The label reads "0 na 0" in that case.
            if(liczbaWszystkichWydarzen==0){
                labelLiczbaWydarzen.setText("0 na "+liczbaWszystkichWydarzen);
                procentWydarzenia.setText("0%");
                barWydarzenia.setProgress(0);
            }
            return liczbaWydarzen;
        }
        catch (SQLException s)
        {log.error(s);}
        catch(Exception e)
        {log.error(e);}
        finally { zamknijPolaczenie(); }
        return 0;
    }
    /**
     * Other-activity tile, backed by the CWICZENIA tables. The join pairs CWICZENIE_ID in the main
     * table with CWICZENIA_ID in the participant table. Returns the personal count, or 0 after a
     * logged error.
     */
    private int udzialWInnychDzialaniach(LocalDate dataOd, LocalDate dataDo, boolean wykresGlowny) {
        int id = SearchComboBox.getComboBoxValue(wyborStrazak).getIdentyfikator();
        labelLiczbaInnychDzialan.setText("");
        try {
            //pobieramy dane z bazy
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            String zapytanieLiczbaInnychDzialan="SELECT COUNT(1) FROM CWICZENIA"
                                                +" WHERE DATE(CZAS_ROZPOCZECIA)>='" + dataOd +"'"
                                                + " AND DATE(CZAS_ZAKONCZENIA)<='" + dataDo + "'"
                                                +" AND ARCHIWUM='NIE'";

            if(toggleZaCalyOkres.isSelected()&&wykresGlowny==true){
                zapytanieLiczbaInnychDzialan="SELECT COUNT(1) FROM CWICZENIA WHERE ARCHIWUM='NIE'";
            }
            ResultSet wynikSuma = statement.executeQuery(zapytanieLiczbaInnychDzialan);
            int liczbaWszystkichInnychDzialan =0;
            while (wynikSuma.next()){
                liczbaWszystkichInnychDzialan = wynikSuma.getInt(1);//pobieramy wynik na pozycji pierwszej
            }
            // count(*) over the joined rows counts one row per participation of this firefighter
            // in a matching activity.
            String statystykiLiczbaInnychDzialan="select count(*) from CWICZENIA_UCZESTNICY, CWICZENIA"
                                                +" where STRAZAK_ID="+id+ " AND DATE(CWICZENIA.CZAS_ROZPOCZECIA)>='" + dataOd +"'"
                                                +" AND DATE(CWICZENIA.CZAS_ZAKONCZENIA)<='" + dataDo + "'"
                                                +" AND CWICZENIA.CWICZENIE_ID=CWICZENIA_UCZESTNICY.CWICZENIA_ID"
                                                +" AND ARCHIWUM='NIE'";

            if(toggleZaCalyOkres.isSelected()&&wykresGlowny==true){
                statystykiLiczbaInnychDzialan="select count(*) from CWICZENIA_UCZESTNICY, CWICZENIA"
                                            +" where STRAZAK_ID="+id
                                            +" AND CWICZENIA.CWICZENIE_ID=CWICZENIA_UCZESTNICY.CWICZENIA_ID" +
                                            " AND ARCHIWUM='NIE'";
            }
            ResultSet wynik = statement.executeQuery(statystykiLiczbaInnychDzialan);
            int liczbaInneDzialania = 0;
            while (wynik.next()){
                liczbaInneDzialania = wynik.getInt(1);//pobieramy wynik na pozycji pierwszej

                //ustawienie na formularzu
                labelLiczbaInnychDzialan.setText(liczbaInneDzialania+" na "+liczbaWszystkichInnychDzialan);

                int procent=0;
                if(liczbaWszystkichInnychDzialan!=0)
                    procent=100*liczbaInneDzialania/liczbaWszystkichInnychDzialan;

                procentInneDzialania.setText(Integer.toString(procent)+"%");
                barInneDzialania.setProgress(procent/100.0);
            }
            if(liczbaWszystkichInnychDzialan==0){
                labelLiczbaInnychDzialan.setText("0 na "+liczbaWszystkichInnychDzialan);
                procentInneDzialania.setText("0%");
                barInneDzialania.setProgress(0);
            }
            return liczbaInneDzialania;
        }
        catch (SQLException s)
        {log.error(s);}
        catch(Exception e)
        {log.error(e);}
        finally { zamknijPolaczenie(); }
        return 0;
    }

    /**
     * Closes only the shared connection. Under JDBC, closing an already closed connection does
     * nothing, so if opening a new connection failed and left the previous, closed one in the
     * field, this call is harmless.
     */
    private void zamknijPolaczenie() {
        try { if (connection != null) connection.close(); }
        catch(SQLException e){log.error(e);}
    }

    /**
     * Does nothing when no firefighter is selected. The chart runs first because its per-year
     * calls also write the tile labels. The tile calls that follow then overwrite those labels
     * with figures for the selected date range.
     */
    private void daneStatystyczneIndywidualneStrazaka(){
        LocalDate dataOd= zakresDatyOd.getValue();
        LocalDate dataDo= zakresDatyDo.getValue();

        if(SearchComboBox.getComboBoxValue(wyborStrazak)!=null){
            wykresGlowny();
            udzialWAkcjach(dataOd, dataDo, true);
            udzialWAkcjachCzas();
            udzialWInnychDzialaniach(dataOd, dataDo, true);
            udzialWWydarzeniach(dataOd, dataDo, true);
            udzialWZawodach(dataOd, dataDo, true);
            czasSluzby();
        }
    }
    /**
     * Redraws the chart from scratch: the old series is cleared, and one point per year is added
     * with the sum of actions, events, competitions and other activities for that calendar year.
     */
    private void wykresGlowny(){
        wykres.setTitle("Aktywność strażaka");
        wykres.getData().clear();
        XYChart.Series<String, Number> series = new XYChart.Series<>();
        series.setName("Aktywność");

        String dataWstapienia = pobierzDateWstapienia();
        //wyodrębnienie roku
        if(dataWstapienia!=null)
            dataWstapienia = dataWstapienia.substring(0,4);

        int rok = dataWstapienia != null ? Integer.parseInt(dataWstapienia) : LocalDate.now().getYear();
        int rokTeraz = LocalDate.now().getYear();
        int roznica = rokTeraz-rok;

        log.debug("Rok wstąpienia to: "+dataWstapienia);
        TreeMap<String, Integer> data = new TreeMap<> ();

        //zakres lat wedlug wybranych filtrow
        rok = Integer.parseInt(wyborRokOd.getValue());
        rokTeraz = Integer.parseInt(wyborRokDo.getValue());
        int i =0;
        while(rok <= rokTeraz){
            // Each year is bounded from 1 January to 31 December, and the calls pass false so the
            // whole-period toggle cannot widen these ranges.
            LocalDate dataPoczatku = LocalDate.of(rok, 1, 1);
            LocalDate dataKonca = LocalDate.of(rok, 12, 31);
            int liczbaAkcji = udzialWAkcjach(dataPoczatku, dataKonca, false);
            int liczbaWydarzenia = udzialWWydarzeniach(dataPoczatku, dataKonca, false);
            int liczbaZawody = udzialWZawodach(dataPoczatku, dataKonca, false);
            int liczbaInneDzialania = udzialWInnychDzialaniach(dataPoczatku, dataKonca, false);
            int suma = liczbaAkcji + liczbaWydarzenia + liczbaZawody + liczbaInneDzialania;

            // The TreeMap sorts its string keys lexicographically, which matches numeric order for
            // four-digit years, so the points appear chronologically.
            data.put(Integer.toString(rok), suma);
            rok++;
            i++;
        }
        Set set = data.entrySet();
        Iterator iteratorWpisow = set.iterator();
        while(iteratorWpisow.hasNext()){
            Map.Entry me = (Map.Entry)iteratorWpisow.next();
            series.getData().add(new XYChart.Data (me.getKey(), me.getValue()));
        }

        //podpowiedzi dla punktow wykresu
        Set<Node> node = wykres.lookupAll(".chart-line-symbol");
        node.forEach(element ->{
            log.debug("Wykryto jakies elem,enty Wykresu((((((((((((((((((()))))))))))))))");

            //obsluga najechania mysza na punkt
            element.setOnMouseEntered(zdarzenieMyszy ->{
                double screenX = zdarzenieMyszy.getScreenX();
                double screenY = zdarzenieMyszy.getScreenY();
                List keys = new ArrayList(data.keySet());
                if((zdarzenieMyszy.getSource().toString()).contains("2011")){
                    Tooltip t = new Tooltip(data.get(Integer.parseInt(keys.get(0).toString())).toString());
                    Tooltip.install(element,t);
                }
                else if((zdarzenieMyszy.getSource().toString()).contains("2012")){
                    Tooltip t = new Tooltip(data.get(Integer.parseInt(keys.get(1).toString())).toString());
                    Tooltip.install(element,t);
                }
                else if((zdarzenieMyszy.getSource().toString()).contains("data2")){
                    Tooltip t = new Tooltip(data.get(Integer.parseInt(keys.get(2).toString())).toString());
                    Tooltip.install(element,t);
                }
            });
        });

        // Only one series is drawn, so the legend is hidden.
        wykres.setLegendVisible(false);
        wykres.getData().add(series);
    }

    /**
     * Uses its own try-with-resources connection and statement, which shadow the shared fields, so
     * it neither uses nor closes the shared connection. It returns DATA_WSTAPIENIA from the first
     * matching row as text, or an empty string when there is no row or an error occurs.
     */
    private String pobierzDateWstapienia() {
        try (Connection connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
             Statement statement = connection.createStatement()) {
            String zapytanieoDaneOsobowe = "SELECT *FROM STRAZACY WHERE STRAZAK_ID="+SearchComboBox.getComboBoxValue(wyborStrazak).getIdentyfikator()+" ";
            ResultSet wynik = statement.executeQuery(zapytanieoDaneOsobowe);
            String wartosc = "";

            if (wynik.next()){
                wartosc = wynik.getString("DATA_WSTAPIENIA");
            }
            return wartosc;
        }
        catch (SQLException s)
        {log.error(s);}
        catch(Exception e)
        {log.error(e);}
        return "";
    }
    /**
     * Opens a modal window that lists the actions counted for one firefighter, using the same date
     * and archive rules as the action tile. The SQL text itself is handed to the table controller
     * together with the dates, the name and a caption.
     */
    private void podgladAkcjiUwzglednionychWstatystykach(int idStrazaka, String dataOd, String dataDo, String strazak){
        String okres = "za okres od "+dataOd+" do "+dataDo;
        String zapytanieAkcjeStrazaka="SELECT U.STRAZAK_ID, A.NAZWA AS \"Nazwa\", A.RODZAJ AS \"Rodzaj\", U.CZAS_UDZIALU AS \"Czas udziału\""
               +"FROM AKCJE AS A, AKCJE_UCZESTNICY AS U"
                +" WHERE A.AKCJA_ID=U.AKCJA_ID"
                +" AND U.STRAZAK_ID="+idStrazaka
                +" AND DATE(U.CZAS_ROZPOCZECIA)>='"+dataOd+"'"
                +" AND DATE(U.CZAS_ZAKONCZENIA)<='"+dataDo+"'"
                +" AND A.ARCHIWUM='NIE'"
                +" AND A.STATYSTYKA='TAK'";
        // With the toggle on, the date conditions are dropped and the caption says "za cały okres"
        // instead of giving the range.
        if(toggleZaCalyOkres.isSelected()){
            zapytanieAkcjeStrazaka = "SELECT U.STRAZAK_ID, A.NAZWA AS \"Nazwa\", A.RODZAJ AS \"Rodzaj\", U.CZAS_UDZIALU AS \"Czas udziału\" "
                    +"FROM AKCJE AS A, AKCJE_UCZESTNICY AS U"
                    +" WHERE A.AKCJA_ID=U.AKCJA_ID"
                    +" AND U.STRAZAK_ID="+idStrazaka
                    +" AND A.ARCHIWUM='NIE'"
                    +" AND A.STATYSTYKA='TAK'";
            okres = "za cały okres";
        }
        log.debug("SQL:"+zapytanieAkcjeStrazaka);
        ObservableList<AkcjeStrazakaFx> listaAkcji = FXCollections.observableArrayList();
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            ResultSet wynik = statement.executeQuery(zapytanieAkcjeStrazaka);
            while (wynik.next()){

                String idAkcji = wynik.getString("NAZWA");
                String nazwaAkcji = wynik.getString("NAZWA");
                String rodzajAkcji = wynik.getString("RODZAJ");
                String czasUdzialu = wynik.getString(4);

                listaAkcji.add(new AkcjeStrazakaFx(idAkcji, nazwaAkcji, rodzajAkcji, czasUdzialu));
            }
        }
        catch (SQLException s)
        {log.error(s);}
        catch(Exception es)
        {log.error(es);}
        finally {
            // The shared connection is closed before the window opens.
            zamknijPolaczenie();
        }
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            // Loads the generic table-preview FXML and takes its controller, which receives the
            // query and fills itself.
            fxmlLoader.setLocation(this.getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/PodgladTabeli.fxml"));

            Scene scene = new Scene((Parent) fxmlLoader.load());
            PodgladTabeliKontroler controller = fxmlLoader.getController();
            controller.wyswietlAkcjeWybranegoStrazaka(zapytanieAkcjeStrazaka, dataOd, dataDo, strazak, strazak+" wykaz akcji liczonych w statytykach "+okres);

            Stage stage = new Stage();
            URL url = this.getClass().getResource(Stale.stylModulow);
            // If the module stylesheet resource cannot be found, the error is logged and the
            // application exits with status -1.
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Statystyka - lista akcji, w których brał udział "+strazak);
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);

            // Application-modal with showAndWait: this method blocks until the preview window is
            // closed.
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.showAndWait();
        } catch (IOException e) {
            log.error(e);
        }

    }
    /**
     * Exports the current tile label texts, not freshly queried values, so the document shows
     * whatever the screen last computed. The title mentions either the picker range or the whole
     * service period, depending on the toggle. Any exception is logged and no document is
     * produced.
     */
    private void wydrukujStatystyki() {
        LocalDate dataOd= zakresDatyOd.getValue();
        LocalDate dataDo= zakresDatyDo.getValue();
        ArrayList<String> nazwyWartosci = new ArrayList<>();
        ArrayList<String> wartosci = new ArrayList<>();

        String imieNazwisko = SearchComboBox.getComboBoxValue(wyborStrazak).getImie() +" "+ SearchComboBox.getComboBoxValue(wyborStrazak).getNazwisko();
        String tytul="Statystyki indywidualne strażaka - "+imieNazwisko+" za okres od "+dataOd+" do "+dataDo;

        if(toggleZaCalyOkres.isSelected()){
            tytul="Statystyki indywidualne strażaka - "+imieNazwisko+" za cały okres służby";
        }
        try {
            // nazwyWartosci and wartosci are parallel lists: the entry at each index pairs a
            // caption with its value. Adding or reordering a row must change both lists in step.
            wartosci.add(labelLatWSluzbie.getText());
            nazwyWartosci.add("Czas służby");

            wartosci.add(labelLiczbaAkcji.getText());
            nazwyWartosci.add("Udział w akcjach (ile razy)");

            wartosci.add(labelCzasAkcji.getText());
            nazwyWartosci.add("Łączny czas udziału w akcjach");

            wartosci.add(labelLiczbaZawodow.getText());
            nazwyWartosci.add("Udział w zawodach (ile razy)");

            wartosci.add(labelLiczbaWydarzen.getText());
            nazwyWartosci.add("Udział w wydarzeniach (ile razy)");

            wartosci.add(labelLiczbaInnychDzialan.getText());
            nazwyWartosci.add("Udział w innych działaniach (ile razy)");

            // The generator is given the title and both lists, writes "indywidualne.docx" into the
            // statistics folder, and is told to omit percentage information.
            ProstyDokumentNazwaWartosc prostyDokumentNazwaWartosc = new ProstyDokumentNazwaWartosc(tytul, nazwyWartosci, wartosci);
            prostyDokumentNazwaWartosc.setSciezka(Stale.lokalizacjaFolderStatystyki, "indywidualne.docx");
            prostyDokumentNazwaWartosc.setInformacjaOProcentachWartosci(false);
            prostyDokumentNazwaWartosc.wydrukuj();
        }
        catch(Exception e)
        {log.error(e);}
    }

    /**
     * Default range runs from 1 January of the current year up to today.
     */
    private void ustawienieDatDlaFiltrow(){
        Calendar cal = new GregorianCalendar();
        int rok = cal.get(Calendar.YEAR);
        zakresDatyOd.setValue(LocalDate.of(rok, 1, 1));
        zakresDatyDo.setValue(LocalDate.now());
    }
    /**
     * Sets icons and CSS ids on the toolbar buttons, adds the mouse-pressed date-picker helper
     * from Metody to both pickers, builds the year filter and sets the combo placeholder.
     */
    private void ustawStyle(){
        Image imagePodglad = new Image(this.getClass().getResourceAsStream(Stale.ikonaPodgladPG_20px));
        Image imageUstawienia = new Image(this.getClass().getResourceAsStream(Stale.ikonaSettings_20px));

        przyciskSprawdzAkcje.setGraphic(new ImageView(imagePodglad));
        przyciskSprawdzAkcje.setId("przycisk-zweryfikuj");
        przyciskSprawdzCzasSluzby.setGraphic(new ImageView(imagePodglad));
        przyciskSprawdzCzasSluzby.setId("przycisk-zweryfikuj-1");
        menuButtonUstawienia.setGraphic(new ImageView(imageUstawienia));
        menuButtonUstawienia.setMaxHeight(25);

        Image imageRefresh = new Image(this.getClass().getResourceAsStream(Stale.ikonaOdswiez_20px));
        przyciskOdswiez.setGraphic((new ImageView(imageRefresh)));

        Image imageInfo = new Image(this.getClass().getResourceAsStream(Stale.ikonaInfoWhite_20px));
        przyciskInfoAkcje.setGraphic(new ImageView(imageInfo));
        przyciskInfoAkcje.setId("przycisk-info");

        Image imageClear = new Image(this.getClass().getResourceAsStream(Stale.ikonaFilterClear_20px));
        toggleZaCalyOkres.setGraphic(new ImageView(imageClear));


        Metody.dodajUlepszenieWyboruDatyOnMousePressed(zakresDatyOd);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(zakresDatyDo);
        wyborRokOd.setMinWidth(100);
        wyborRokDo.setMinWidth(100);
        HBox hBox = new HBox(labelFiltrOd, wyborRokOd, labelFiltrDo, wyborRokDo);
        hBox.setSpacing(5);
        hBox.setPadding(new Insets(5,0,0,0));
        grupaFiltrLat.getChildren().add(hBox);

        // Years are listed from the current year down to 1990, so index 0 of each combo is the
        // current year.
        for (int year=LocalDate.now().getYear(); year>=1990; year--) {
            wyborRokOd.getItems().add(year + "");
            wyborRokDo.getItems().add(year + "");
        }
        // Both default values are set before the onAction handlers are registered. A ComboBox
        // fires its action when its value changes, so setting the values after registering would
        // redraw the chart before any firefighter is loaded.
        wyborRokOd.setValue("2015");
        wyborRokOd.setOnAction((event) -> {
            wykresGlowny();
        });
        wyborRokDo.getSelectionModel().selectFirst();
        wyborRokDo.setOnAction((event) -> {
            wykresGlowny();
        });

        // The year filter stays hidden and unmanaged until the chart tab is chosen in
        // kliknietoNaPanelZakladek.
        toolBarGora.getItems().add(grupaFiltrLat);
        grupaFiltrLat.setVisible(false);
        grupaFiltrLat.setManaged(false);

        // Shown when the list is empty, for example when there are no non-archived firefighters or
        // the load failed.
        wyborStrazak.setPlaceholder(new Label("Wybierz strażaka"));
    }
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Dates and the year filter are set before the first firefighter is selected, because
        // selecting him already runs the statistics, which read them.
        ustawienieDatDlaFiltrow();
        ustawStyle();
        pobranieStrazakow();
        // Adds type-ahead filtering to the combo: an entry matches when the typed text, compared
        // without regard to case, occurs in the first name, the surname or the combined name.
        SearchComboBox.autoCompleteComboBoxPlus(wyborStrazak
            ,(typedText, itemToCompare) -> itemToCompare.getImie().toLowerCase()
                                .contains(typedText.toLowerCase())                      //Search function
                                ||itemToCompare.getNazwisko().toLowerCase()
                                .contains(typedText.toLowerCase())
                                ||itemToCompare.getImieINazwisko().toLowerCase()
                                .contains(typedText.toLowerCase()));
        // Computes the chart and tiles for whichever firefighter is selected after loading; if the
        // list is empty, nothing is queried.
        daneStatystyczneIndywidualneStrazaka();
    }
}
