/*
 * Builds, shows and prints lists of firefighters who are due a long-service badge, with service
 * counted up to a reference date picked in the view. Each change of the date or of the rule set in
 * the combo box reruns a Derby query over non-archived firefighters. The query fills the static
 * danePropozycje list, which is also the table's item list, and the code then drops people who
 * already hold the proposed badge. The older rules count service from the join date, while the
 * current rules count it from the later of the join date and the sixteenth birthday and drop some
 * badge levels. Printing splits the list into pages of ten rows, fills a docx template per page
 * through XDocReport with Velocity, blanks leftover placeholders in a second pass and opens the
 * result.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Odznaczenia;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.TemplateEngineKind;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Komponenty.Menu.PrzyciskMenuWTabeli;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladStrazak;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Wnioski.PropozycjeWyslugaLatFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class OdznaczeniaWyslugaLatKontroler implements Initializable
{
    private static final Logger log = org.apache.log4j.Logger.getLogger(OdznaczeniaWyslugaLatKontroler.class);

    //<editor-fold defaultstate="collapsed" desc="Deklaracja zmiennych i obiektów">
    private String schemat="Aktualny";
    /**
     * Ids of firefighters found to hold the badge proposed under the older rules. It is cleared at
     * the start of each older-rules run, filled by zweryfikujCzyStrazakPosiadaJuzWyslugeLatStary
     * and read by wyswietlPropozcyjeWnioskowPoRedukcjiStary.
     */
    private List<Integer> wykluczoneId=new ArrayList<Integer>();
    /**
     * Static, so every instance of this controller shares one list. It is also set as the table's
     * item list, so adding or removing here changes the table directly, and both print routines
     * read their rows from it.
     */
    private static ObservableList<PropozycjeWyslugaLatFx> danePropozycje = FXCollections.observableArrayList();

    /**
     * Its items are danePropozycje, so its size is the count written to labelLiczbaPozycji.
     */
    @FXML private TableView<PropozycjeWyslugaLatFx> tabelaWnioski;
    @FXML private TableColumn<PropozycjeWyslugaLatFx,String> kolumnaImieNazwisko;
    @FXML private TableColumn<PropozycjeWyslugaLatFx,String> kolumnaDataUrodzenia;
    @FXML private TableColumn<PropozycjeWyslugaLatFx,String> kolumnaDataWstapienia;
    @FXML private TableColumn<PropozycjeWyslugaLatFx,String> kolumnaFunkcja;
    @FXML private TableColumn<PropozycjeWyslugaLatFx,String> kolumnaLataSluzby;
    @FXML private TableColumn<PropozycjeWyslugaLatFx,String> kolumnaLataSluzbyLiczoneDoWyslugi;
    @FXML private TableColumn<PropozycjeWyslugaLatFx,String> kolumnaOdznakaDoNadania;
    /**
     * Holds the whole row object rather than one property, so the cell can open or remove that
     * very proposal.
     */
    @FXML private TableColumn<PropozycjeWyslugaLatFx,PropozycjeWyslugaLatFx> kolumnaAkcja;

    @FXML private Button przyciskWydrukujWniosek;
    /**
     * Reference date up to which service years are counted; while it is null, no generation runs.
     */
    @FXML private DatePicker dataOdniesienia;
    @FXML private Label labelLiczbaPozycji;
    /**
     * Its text picks the rule set: exactly "Aktualny" selects the current rules, and any other
     * value selects the older ones.
     */
    @FXML private ComboBox<String> wyborSchemat;
    @FXML private BorderPane panelGlowny;
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Metody FXML">
    @FXML void zmienionoDateOdniesienia()
    {
        // Any date change rebuilds the proposals from the database, which brings back rows removed
        // by hand through the row menu.
        wygenerujPropozycje();
    }

    @FXML void zmienionoSchemat(ActionEvent event)
    {
        // Switching the rule set rebuilds the list, so the rows match the template that
        // wydrukujWniosek later picks from the same combo value.
        wygenerujPropozycje();
    }

    @FXML void wydrukujWniosek()
    {
        // The table shows danePropozycje, so an empty table means there is nothing to print and
        // the alert is shown instead.
        if(tabelaWnioski.getItems().isEmpty()!=true)
        {
            if(wyborSchemat.getValue().equals("Aktualny")) {
                wydrukujWniosekOWyslugeLatAktualny();
            }
            else {
                wydrukujWniosekOWyslugeLatStary();
            }
        }
        else
        {
            Alert alert=new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText("Brak strażaków, do odznaczenia");
            alert.showAndWait();
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Regulamin ze schematem do 31.12.2018">
    private void wygenerujPropozycjeWnioskowStary()
    {
        // Exclusions from an earlier run must go first; otherwise a firefighter excluded for an
        // earlier reference date would stay hidden.
        wykluczoneId.clear();
        LocalDate dataOdniesienia= this.dataOdniesienia.getValue();
        // TIMESTAMPDIFF with SQL_TSI_YEAR gives whole years from the join date to the reference
        // date, which LocalDate.toString renders as yyyy-MM-dd. Integer division then rounds down
        // to a multiple of five: 23 years gives 23/5*5 = 20, and 4 years gives 0, which the WHERE
        // clause drops along with archived firefighters.
        String sql = "SELECT S.STRAZAK_ID as identyfikatorStrazaka, S.IMIE ||' '|| S.NAZWISKO AS imieINazwisko, S.DATA_URODZENIA as dataUrodzenia, " +
        "S.DATA_WSTAPIENIA as dataWstapienia, S.FUNKCJA as funkcja, {fn TIMESTAMPDIFF(SQL_TSI_YEAR, timestamp(DATA_WSTAPIENIA || ' 00:00:00'), " +
        "timestamp('" + dataOdniesienia + "' || ' 00:00:00'))} as latSluzby, " +
        "({fn TIMESTAMPDIFF(SQL_TSI_YEAR, timestamp(DATA_WSTAPIENIA || ' 00:00:00'), timestamp('" + dataOdniesienia + "' || ' 00:00:00'))}/5)*5 " +
        "AS odznakaDoNadania FROM STRAZACY AS S WHERE (({fn TIMESTAMPDIFF(SQL_TSI_YEAR, timestamp(DATA_WSTAPIENIA || ' 00:00:00'), " +
                "timestamp('" + dataOdniesienia + "' || ' 00:00:00'))}/5)*5)>=5 AND ARCHIWUM='NIE'";
            // The order matters: first fill the list with every candidate, then look up who
            // already holds the proposed badge, then rerun the same query and keep only the ids
            // that were not excluded.
            wyswietlPropozcyjeWnioskowPrzedRedukcjaStary(sql);
            zweryfikujCzyStrazakPosiadaJuzWyslugeLatStary();
        wyswietlPropozcyjeWnioskowPoRedukcjiStary(sql);
        labelLiczbaPozycji.setText(Integer.toString(tabelaWnioski.getItems().size()));
    }

    private void zweryfikujCzyStrazakPosiadaJuzWyslugeLatStary()
    {
        Connection connection = null;
        Statement statement = null;
        try
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            int usuwak=0;
            // Each candidate is checked by id together with the badge name built from the proposed
            // level, such as 'Za Wysługę Lat - 20', so holding a different level does not exclude
            // the firefighter.
            for(int a=0;a<danePropozycje.size();a++)//strażaków
            {
                String zapytanieOPosiadanieOdznaki="select *FROM STRAZACY_ODZNACZENIA WHERE NAZWA='Za Wysługę Lat - "+danePropozycje.get(a).getOdznakaDoNadania()+"' AND STRAZAK_ID="+danePropozycje.get(a).getIdentyfikatorStrazaka()+"";
                log.debug("Zapytanie: "+zapytanieOPosiadanieOdznaki);
                // Running a new query on the same Statement closes its previous ResultSet, as JDBC
                // specifies, so only one result set is open at a time.
                ResultSet rec=statement.executeQuery(zapytanieOPosiadanieOdznaki);
                    if (rec.next())
                    {
                        PropozycjeWyslugaLatFx propozycjaDoUsuniecia=new PropozycjeWyslugaLatFx();
                        propozycjaDoUsuniecia.setIdentyfikatorStrazaka(danePropozycje.get(a).getIdentyfikatorStrazaka());
                        propozycjaDoUsuniecia.setImieNazwisko(danePropozycje.get(a).getImieNazwisko());
                        propozycjaDoUsuniecia.setDataUrodzenia(danePropozycje.get(a).getDataUrodzenia());
                        propozycjaDoUsuniecia.setDataWstapienia(danePropozycje.get(a).getDataWstapienia());
                        propozycjaDoUsuniecia.setFunkcja(danePropozycje.get(a).getFunkcja());
                        propozycjaDoUsuniecia.setLataSluzby(danePropozycje.get(a).getLataSluzby());
                        propozycjaDoUsuniecia.setOdznakaDoNadania(danePropozycje.get(a).getOdznakaDoNadania());
                        // Only the id is kept, and the later filtering matches on id alone, so
                        // every row with this id is left out of the rebuilt list.
                        wykluczoneId.add(danePropozycje.get(a).getIdentyfikatorStrazaka());
                        log.debug("usunąłem strażaka do wysługi ponieważ ma wysługę  "+danePropozycje.get(a).getImieNazwisko()+" "+danePropozycje.get(a).getDataUrodzenia());
                    }
            }
            for(int i=0;i<wykluczoneId.size();i++)
            {
                log.debug("Wykluczone id: "+wykluczoneId.get(i));
            }
        } catch (SQLException s){
            log.error(s);
        } catch (Exception e){
            log.error(e);
        } finally {
            // Runs whether or not a query failed. After a failure midway, wykluczoneId holds only
            // the ids found before it.
            zamknijPolaczenie(statement, connection);
        }
    }
    private void wyswietlPropozcyjeWnioskowPrzedRedukcjaStary(String zapytanie)
    {
        // Cleared first so that a rerun replaces the rows rather than appending to them.
        danePropozycje.clear();
        Connection connection = null;
        Statement statement = null;
        try
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            ResultSet resultSets=statement.executeQuery(zapytanie);
            while (resultSets.next())
            {
                PropozycjeWyslugaLatFx propozycja=new PropozycjeWyslugaLatFx();
                propozycja.setIdentyfikatorStrazaka(resultSets.getInt("identyfikatorStrazaka"));
                propozycja.setImieNazwisko(resultSets.getString("imieINazwisko"));
                propozycja.setLataSluzby(resultSets.getString("latSluzby"));
                propozycja.setOdznakaDoNadania(resultSets.getString("odznakaDoNadania"));
                propozycja.setFunkcja(resultSets.getString("funkcja"));
                propozycja.setDataUrodzenia(resultSets.getString("dataUrodzenia"));
                propozycja.setDataWstapienia(resultSets.getString("dataWstapienia"));
                danePropozycje.add(propozycja);
            }
            // Setting the same list again keeps the table bound to danePropozycje.
            tabelaWnioski.setItems(danePropozycje);
        } catch (SQLException s){
            log.error(s);
        } catch (Exception e){
            log.error(e);
        } finally {
            zamknijPolaczenie(statement, connection);
        }
    }
    private void wyswietlPropozcyjeWnioskowPoRedukcjiStary(String zapytanie)
    {
        // The list is rebuilt from a fresh run of the same query instead of being filtered in
        // place.
        danePropozycje.clear();
        Connection connection = null;
        try
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            connection.createStatement();
            PreparedStatement preparedStatement=connection.prepareStatement(zapytanie);
            ResultSet resultSet=preparedStatement.executeQuery();
            while (resultSet.next())
            {
                PropozycjeWyslugaLatFx propozycja=new PropozycjeWyslugaLatFx();
                propozycja.setIdentyfikatorStrazaka(resultSet.getInt("identyfikatorStrazaka"));
                propozycja.setImieNazwisko(resultSet.getString("imieINazwisko"));
                propozycja.setLataSluzby(resultSet.getString("latSluzby"));
                propozycja.setOdznakaDoNadania(resultSet.getString("odznakaDoNadania"));
                propozycja.setFunkcja(resultSet.getString("funkcja"));
                propozycja.setDataUrodzenia(resultSet.getString("dataUrodzenia"));
                propozycja.setDataWstapienia(resultSet.getString("dataWstapienia"));
                // wynik counts excluded ids that do not match, and the row is added only when that
                // count reaches the list size. With excluded ids [4, 9], id 7 reaches 2 and is
                // added, while id 9 hits the break at the second id and is not added.
                int wynik=0;
                for(int i=0;i<wykluczoneId.size();i++)
                {
                    if(propozycja.getIdentyfikatorStrazaka()==Integer.parseInt(wykluczoneId.get(i).toString()))
                    {
                        // Column 2 of the query is imieINazwisko.
                        log.debug("Strażak "+resultSet.getString(2)+"już otrzymał taką odznakę");
                        break;
                    }
                    wynik++;
                    if(wynik==wykluczoneId.size())
                    {
                        danePropozycje.add(propozycja);
                    }
                }
                // With no exclusions the loop above never runs, so this branch is what adds every
                // row.
                if(wykluczoneId.size()==0) {
                    danePropozycje.add(propozycja);
                }
            }
            tabelaWnioski.setItems(danePropozycje);
        } catch (SQLException s){
            log.error(s);
        } catch (Exception e){
            log.error(e);
        } finally {
            zamknijPolaczenie(null, connection);
        }
    }
    private void wydrukujWniosekOWyslugeLatStary()
    {
        // Row prefixes for the template placeholders: the first row on a page fills a1 to a6, the
        // second fills b1 to b6, and so on up to j, so one page holds ten rows.
        final String[] tablicaKolejnychWierszy={"a","b","c","d","e","f","g","h","i","j"};
        int a=0;
        int liczbaStron=0;
        int size=danePropozycje.size();
        // The page count rounds up: 23 proposals give 3 pages, and 20 give exactly 2.
        if (size % 10 == 0) {
            liczbaStron = size / 10;
        } else {
            liczbaStron = (size / 10) + 1;
        }
        for (int w = 0; w < liczbaStron; w++) {
            // Only the last page can be partial. With 23 rows, pages w=0 and w=1 give 23/10 and
            // 13/10, both non-zero, so they take rows 0-9 and 10-19; w=2 gives 3/10 = 0 and takes
            // rows 20-22 with prefixes a to c. When the size is a multiple of ten, this branch
            // never runs.
            if ((size - w * 10) / 10 == 0) {
                a = 0;
                try {
                    // The partial last page reads its template from the path held in
                    // Stale.wzorWyslugaLat.
                    InputStream in = new FileInputStream(new File(Stale.wzorWyslugaLat));
                    IXDocReport report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
                    IContext context = report.createContext();
                    // Starts at the first index after the full pages and takes size % 10 rows.
                    for (int i = (10 * (size / 10)); i < ((10 * (size / 10)) + (size % 10)); i++) {
                        context.put(tablicaKolejnychWierszy[a] + 1, danePropozycje.get(i).getImieNazwisko());
                        context.put(tablicaKolejnychWierszy[a] + 2, danePropozycje.get(i).getDataUrodzenia());
                        context.put(tablicaKolejnychWierszy[a] + 3, danePropozycje.get(i).getDataWstapienia());
                        context.put(tablicaKolejnychWierszy[a] + 4, danePropozycje.get(i).getFunkcja());
                        // Under the older rules the fifth column holds the raw service years.
                        context.put(tablicaKolejnychWierszy[a] + 5, danePropozycje.get(i).getLataSluzby());
                        context.put(tablicaKolejnychWierszy[a] + 6, danePropozycje.get(i).getOdznakaDoNadania());
                        a++;
                    }
                    String sciezka = "ZarzadzanieOSP/Raporty/WnioskiOOdznaczenia/WyslugaLatStrona_" + (w + 1) + "_.docx";
                    OutputStream out = new FileOutputStream(new File(sciezka));
                    report.process(context, out);
                    // Each page is opened right after it is written, so a three-page list opens
                    // three documents.
                    usunPolaZDolarkamiiOtworzWniosek(sciezka);

                } catch (IOException e) {
                    log.error(e);
                } catch (XDocReportException e) {
                    log.error(e);
                }
            } else {
                a=0;
                try {
                    // Full pages read WzoryWnioskow/WniosekWyslugaLat.docx, a path resolved
                    // against the working directory.
                    InputStream in = new FileInputStream(new File("WzoryWnioskow/WniosekWyslugaLat.docx"));
                    IXDocReport report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
                    IContext context = report.createContext();
                    // Page w covers indexes 10w to 10w+9; for example, w=1 takes rows 10-19.
                    for (int i = (((10 *(w+1))-10)); i < (10 * (w+1)); i++) {
                        context.put(tablicaKolejnychWierszy[a] + 1, danePropozycje.get(i).getImieNazwisko());
                        context.put(tablicaKolejnychWierszy[a] + 2, danePropozycje.get(i).getDataUrodzenia());
                        context.put(tablicaKolejnychWierszy[a] + 3, danePropozycje.get(i).getDataWstapienia());
                        context.put(tablicaKolejnychWierszy[a] + 4, danePropozycje.get(i).getFunkcja());
                        context.put(tablicaKolejnychWierszy[a] + 5, danePropozycje.get(i).getLataSluzby());
                        context.put(tablicaKolejnychWierszy[a] + 6, danePropozycje.get(i).getOdznakaDoNadania());
                        a++;
                    }
                    String sciezka = "ZarzadzanieOSP/Raporty/WnioskiOOdznaczenia/WyslugaStrona_" + (w + 1) + "_.docx";
                    OutputStream out = new FileOutputStream(new File(sciezka));
                    report.process(context, out);
                    usunPolaZDolarkamiiOtworzWniosek(sciezka);

                } catch (IOException e) {
                    log.error(e);
                } catch (XDocReportException e) {
                    log.error(e);
                }
            }
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Regulamin ze schematem od 1.01.2019">
    private void wygenerujPropozcyjeWnioskowAktualny()
    {
        // The candidate query is the same as under the older rules. Its odznakaDoNadania value is
        // later replaced in Java by one based on the counted years.
        LocalDate data= dataOdniesienia.getValue();
        String sql ="SELECT S.STRAZAK_ID as identyfikatorStrazaka, S.IMIE ||' '|| S.NAZWISKO AS imieINazwisko, S.DATA_URODZENIA as dataUrodzenia, " +
                "S.DATA_WSTAPIENIA as dataWstapienia, S.FUNKCJA as funkcja, " +
                "{fn TIMESTAMPDIFF(SQL_TSI_YEAR, timestamp(DATA_WSTAPIENIA || ' 00:00:00'), timestamp('" + data + "' || ' 00:00:00'))} as latSluzby, " +
                "{fn TIMESTAMPDIFF(SQL_TSI_YEAR, timestamp(DATA_URODZENIA || ' 00:00:00'), timestamp('" + data + "' || ' 00:00:00'))} as wiekStrazaka, " +
                "({fn TIMESTAMPDIFF(SQL_TSI_YEAR, timestamp(DATA_WSTAPIENIA || ' 00:00:00'), timestamp('" + data + "' || ' 00:00:00'))}/5)*5 " +
                "AS odznakaDoNadania FROM STRAZACY AS S WHERE (({fn TIMESTAMPDIFF(SQL_TSI_YEAR, timestamp(DATA_WSTAPIENIA || ' 00:00:00'), " +
                "timestamp('" + data + "' || ' 00:00:00'))}/5)*5)>=5 AND ARCHIWUM='NIE'";
        wyswietlPropozcyjeWnioskowPrzedRedukcjaAktualny(sql);
    }
    private void wyswietlPropozcyjeWnioskowPrzedRedukcjaAktualny(String zapytanie)
    {
        danePropozycje.clear();
        Connection connection = null;
        try
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement preparedStatement=connection.prepareStatement(zapytanie);
            ResultSet resultSets=preparedStatement.executeQuery();
            while (resultSets.next())
            {
                PropozycjeWyslugaLatFx propozycja=new PropozycjeWyslugaLatFx();
                propozycja.setIdentyfikatorStrazaka(resultSets.getInt("identyfikatorStrazaka"));
                propozycja.setImieNazwisko(resultSets.getString("imieINazwisko"));
                propozycja.setLataSluzby(resultSets.getString("latSluzby"));
                propozycja.setOdznakaDoNadania(resultSets.getString("odznakaDoNadania"));
                propozycja.setFunkcja(resultSets.getString("funkcja"));
                propozycja.setDataUrodzenia(resultSets.getString("dataUrodzenia"));
                propozycja.setDataWstapienia(resultSets.getString("dataWstapienia"));
                // Counted years are derived for each row before the row is added. A date that
                // fails to parse throws out of the loop into the catch below, so rows after it are
                // not loaded.
                propozycja.setLataSluzbyLiczoneDoWyslugi(wyliczZaliczoneLataDoWyslugiAktualny(propozycja.getDataWstapienia(), propozycja.getDataUrodzenia()));
                danePropozycje.add(propozycja);
            }
            tabelaWnioski.setItems(danePropozycje);
        } catch (SQLException s){
            log.error(s);
        } catch (Exception e){
            log.error(e);
        } finally {
            zamknijPolaczenie(null, connection);
        }
        // Runs after the connection is closed and only rewrites the in-memory rows, so the badge
        // shown and printed comes from the counted years rather than the SQL value.
        poprawOdznakeDoNadaniaUwzgledniajacZaliczoneLataSluzby();
    }
    private void poprawOdznakeDoNadaniaUwzgledniajacZaliczoneLataSluzby()
    {
        //poprawia odznakę do nadania uwzględniając ostatecznie lata służby zaliczone do wysługi
        for (PropozycjeWyslugaLatFx item : danePropozycje)
        {
            // The counted years are always set through Integer.toString, so the parse gets a
            // number; rounding down to a multiple of five turns 24 into 20 and 4 into 0.
            item.setOdznakaDoNadania(String.valueOf(((Integer.parseInt(item.getLataSluzbyLiczoneDoWyslugi())/5)*5)));
        }
    }
    private String wyliczZaliczoneLataDoWyslugiAktualny(String dataWstapienia, String dataUrodzenia)
    {
        LocalDate data=wybierzDateOdniesieniaCzyJestToDataWstapieniaCzyDataUrodzeniaPlus16Lat(dataWstapienia, dataUrodzenia);
        // The counted years are the difference Metody.roznicaWLatach reports between the reference
        // date, passed first, and the start date chosen below.
        int lataZaliczoneDoSluzby=Metody.roznicaWLatach( dataOdniesienia.getValue().toString(),data.toString());
        return Integer.toString(lataZaliczoneDoSluzby);
    }
    private LocalDate wybierzDateOdniesieniaCzyJestToDataWstapieniaCzyDataUrodzeniaPlus16Lat(String dataWstapienia, String dataUrodzenia) //from String to LocalDate
    {
        // Both dates must be text in yyyy-MM-dd form; anything else makes LocalDate.parse throw,
        // and the caller's catch logs it.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        LocalDate dataWstapieniaLDT = LocalDate.parse(dataWstapienia, formatter);
        LocalDate dataUrodzeniaLDT = LocalDate.parse(dataUrodzenia, formatter);

        // Whole years from birth to joining decide the start. Joining at age 12 counts from the
        // sixteenth birthday, while joining at 16 or later counts from the join date, so the start
        // is always the later of the two; months and days are only logged.
        long years = dataUrodzeniaLDT.until(dataWstapieniaLDT, ChronoUnit.YEARS);
        long months = dataUrodzeniaLDT.until(dataWstapieniaLDT, ChronoUnit.MONTHS);
        long days = dataUrodzeniaLDT.until(dataWstapieniaLDT, ChronoUnit.DAYS);
        log.debug(years + " years " + months + " months " + days + " days");
        if(years<16)
        {
            return dataUrodzeniaLDT.plusYears(16);
        }
        else if(years>=16)
        {
            return dataWstapieniaLDT;
        }
        return null;
    }
    private void zredukujWnioski()
    {
        // Removals are collected first and applied after the loop, because removing from the list
        // while the for-each walks it would throw ConcurrentModificationException.
        ObservableList<PropozycjeWyslugaLatFx> propozycjeDoUsuniecia = FXCollections.observableArrayList();
        for (PropozycjeWyslugaLatFx item : danePropozycje)
        {
            // Under the current scheme, proposals whose corrected badge is under 5 (counted service
            // under five years), 5 or 15 are removed and are never shown or printed.
            if (Integer.parseInt(item.getOdznakaDoNadania()) < 5 || item.getOdznakaDoNadania().equals("5") || item.getOdznakaDoNadania().equals("15"))
            {
                propozycjeDoUsuniecia.add(item);
            }
        }
        for (PropozycjeWyslugaLatFx elementDoUsuniecia : propozycjeDoUsuniecia)
        {
            danePropozycje.remove(elementDoUsuniecia);
        }
    }
    private void zweryfikujCzyStrazakPosiadaJuzWyslugeLatAktualny()
    {
        // Uses the same two-phase removal as zredukujWnioski. If a query fails, the catch skips
        // the removal loop, so no candidate is dropped.
        ObservableList<PropozycjeWyslugaLatFx> propozycjeDoUsuniecia = FXCollections.observableArrayList();
        Connection connection = null;
        Statement statement = null;
        try
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            for (PropozycjeWyslugaLatFx item : danePropozycje)
            {
                // The badge name is built from the corrected level, such as 'Za Wysługę Lat - 20';
                // a firefighter who holds only another level stays on the list.
                String zapytanieOPosiadanieOdznaki="select *FROM STRAZACY_ODZNACZENIA WHERE NAZWA='Za Wysługę Lat - "+item.getOdznakaDoNadania()+"' AND STRAZAK_ID="+item.getIdentyfikatorStrazaka()+"";
                log.debug("Zapytanie: "+zapytanieOPosiadanieOdznaki);
                ResultSet rec=statement.executeQuery(zapytanieOPosiadanieOdznaki);
                if (rec.next())
                {
                    log.debug("Proponuję usunąć: "+item);
                    propozycjeDoUsuniecia.add(item);
                }
            }
            for (PropozycjeWyslugaLatFx elementDoUsuniecia : propozycjeDoUsuniecia)
            {
                danePropozycje.remove(elementDoUsuniecia);
            }
        } catch (SQLException s){
            log.error(s);
        } catch (Exception e){
            log.error(e);
        } finally {
            zamknijPolaczenie(statement, connection);
        }
    }
    private void wydrukujWniosekOWyslugeLatAktualny()
    {
        // Uses the same paging as the older-rules printout, so 23 rows give pages of 10, 10 and 3.
        final String[] tablicaKolejnychWierszy={"a","b","c","d","e","f","g","h","i","j"};
        int a=0;
        int liczbaStron=0;
        int size=danePropozycje.size();
        if (size % 10 == 0) {
            liczbaStron = size / 10;
        } else {
            liczbaStron = (size / 10) + 1;
        }
        for (int w = 0; w < liczbaStron; w++) {
            if ((size - w * 10) / 10 == 0) {
                a = 0;
                try {
                    // Both branches read the current-rules template
                    // WniosekWyslugaLatAktualny.docx.
                    InputStream in = new FileInputStream(new File("WzoryWnioskow/WniosekWyslugaLatAktualny.docx"));
                    IXDocReport report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
                    IContext context = report.createContext();
                    for (int i = (10 * (size / 10)); i < ((10 * (size / 10)) + (size % 10)); i++) {
                        context.put(tablicaKolejnychWierszy[a] + 1, danePropozycje.get(i).getImieNazwisko());
                        context.put(tablicaKolejnychWierszy[a] + 2, danePropozycje.get(i).getDataUrodzenia());
                        context.put(tablicaKolejnychWierszy[a] + 3, danePropozycje.get(i).getDataWstapienia());
                        context.put(tablicaKolejnychWierszy[a] + 4, danePropozycje.get(i).getFunkcja());
                        // Column five holds the counted years here, unlike the raw years printed
                        // under the older rules.
                        context.put(tablicaKolejnychWierszy[a] + 5, danePropozycje.get(i).getLataSluzbyLiczoneDoWyslugi());
                        context.put(tablicaKolejnychWierszy[a] + 6, danePropozycje.get(i).getOdznakaDoNadania());
                        a++;
                    }
                    // The last page and the full pages are written under different file-name
                    // prefixes, WyslugaLatStrona_ and WyslugaStrona_, each numbered by page.
                    String sciezka = "ZarzadzanieOSP/Raporty/WnioskiOOdznaczenia/WyslugaLatStrona_" + (w + 1) + "_.docx";
                    OutputStream out = new FileOutputStream(new File(sciezka));
                    report.process(context, out);
                    usunPolaZDolarkamiiOtworzWniosek(sciezka);

                } catch (IOException e) {
                    log.error(e);
                } catch (XDocReportException e) {
                    log.error(e);
                }
            } else {
                a=0;
                try {
                    InputStream in = new FileInputStream(new File("WzoryWnioskow/WniosekWyslugaLatAktualny.docx"));
                    IXDocReport report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
                    IContext context = report.createContext();
                    for (int i = (((10 *(w+1))-10)); i < (10 * (w+1)); i++) {
                        context.put(tablicaKolejnychWierszy[a] + 1, danePropozycje.get(i).getImieNazwisko());
                        context.put(tablicaKolejnychWierszy[a] + 2, danePropozycje.get(i).getDataUrodzenia());
                        context.put(tablicaKolejnychWierszy[a] + 3, danePropozycje.get(i).getDataWstapienia());
                        context.put(tablicaKolejnychWierszy[a] + 4, danePropozycje.get(i).getFunkcja());
                        context.put(tablicaKolejnychWierszy[a] + 5, danePropozycje.get(i).getLataSluzbyLiczoneDoWyslugi());
                        context.put(tablicaKolejnychWierszy[a] + 6, danePropozycje.get(i).getOdznakaDoNadania());
                        a++;
                    }
                    String sciezka = "ZarzadzanieOSP/Raporty/WnioskiOOdznaczenia/WyslugaStrona_" + (w + 1) + "_.docx";
                    OutputStream out = new FileOutputStream(new File(sciezka));
                    report.process(context, out);
                    usunPolaZDolarkamiiOtworzWniosek(sciezka);

                } catch (IOException e) {
                    log.error(e);
                } catch (XDocReportException e) {
                    log.error(e);
                }
            }
        }
    }
    //</editor-fold>

   //<editor-fold defaultstate="collapsed" desc="Metody Ogólne">
    private void konfigurujTabele ()
    {
        // PropertyValueFactory finds the property by name on each row by reflection; a name that
        // matches no accessor of the model leaves the column blank.
        kolumnaImieNazwisko.setCellValueFactory(new PropertyValueFactory<PropozycjeWyslugaLatFx, String>("ImieNazwisko"));
        kolumnaDataUrodzenia.setCellValueFactory(new PropertyValueFactory<PropozycjeWyslugaLatFx, String>("DataUrodzenia"));
        kolumnaDataWstapienia.setCellValueFactory(new PropertyValueFactory<PropozycjeWyslugaLatFx, String>("DataWstapienia"));
        kolumnaFunkcja.setCellValueFactory(new PropertyValueFactory<PropozycjeWyslugaLatFx, String>("Funkcja"));
        kolumnaLataSluzby.setCellValueFactory(new PropertyValueFactory<PropozycjeWyslugaLatFx, String>("LataSluzby"));
        kolumnaLataSluzbyLiczoneDoWyslugi.setCellValueFactory(new PropertyValueFactory<PropozycjeWyslugaLatFx, String>("lataSluzbyLiczoneDoWyslugi"));
        kolumnaOdznakaDoNadania.setCellValueFactory(new PropertyValueFactory<PropozycjeWyslugaLatFx, String>("OdznakaDoNadania"));
        // The cell value is the row itself, wrapped so that updateItem receives the
        // PropozycjeWyslugaLatFx to act on.
        kolumnaAkcja.setCellValueFactory((data -> new SimpleObjectProperty(data.getValue())));
        tabelaWnioski.setItems(danePropozycje);
        kolumnaAkcja.setCellFactory(kolumna -> new TableCell<PropozycjeWyslugaLatFx, PropozycjeWyslugaLatFx>()
        {
            // One menu button per cell, created once and reused as the table recycles the cell for
            // other rows.
            PrzyciskMenuWTabeli przyciskMenuWTabeli =new PrzyciskMenuWTabeli();
            MenuButton menuButton=przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliDwieOpcje("", "Pokaż strażaka", "Usuń propozycję odznaczenia", Stale.ikonaPodglad_20px,Stale.ikonaDelete_20px);
            @Override
            protected void updateItem(PropozycjeWyslugaLatFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty)
                {
                    // Empty rows, including the blank rows below the data, show no button.
                    setGraphic(null);
                }

                if (!empty){
                    setGraphic(menuButton);
                    // Handlers are set again on each update so that they act on the row this
                    // recycled cell now shows.
                    menuButton.getItems().get(0).setOnAction((event) ->
                    {
                        PodgladStrazak podgladStrazak=new PodgladStrazak(item.getIdentyfikatorStrazaka());
                        podgladStrazak.otworz();
                    });

                    menuButton.getItems().get(1).setOnAction((event) ->
                    {
                        // Removes the proposal from the shared list only, which also takes it off
                        // the table. The database is untouched, so the next regeneration brings
                        // the row back, and the count label is then refreshed.
                        danePropozycje.remove(item);
                        labelLiczbaPozycji.setText(Integer.toString(tabelaWnioski.getItems().size()));
                    });
                }
            }
        });
    }
    private void zamknijPolaczenie(Statement statement, Connection connection)
    {
        // Each close has its own try, so a failing statement close still lets the connection
        // close. Null arguments are skipped, which lets callers pass null for a statement they did
        // not create.
        try { if (statement != null) statement.close(); } catch (SQLException e) { log.error(e); }
        try { if (connection != null) connection.close(); } catch (SQLException e) { log.error(e); }
    }
    private void ustawStyle()
    {
        // Defaults the reference date so that the first generation in initialize has a date to
        // count to.
        dataOdniesienia.setValue(Metody.getNowLocalDate());
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataOdniesienia);
        tabelaWnioski.setPlaceholder(new Label("Brak strażaków, którzy powinni dostać odznakę"));
        przyciskWydrukujWniosek.setId("przycisk-1");
        Image imageWniosekOEkwiwalent=new Image(getClass().getResourceAsStream(Stale.ikonaPrint_20px));
        przyciskWydrukujWniosek.setGraphic(new ImageView(imageWniosekOEkwiwalent));
        przyciskWydrukujWniosek.setText("");

        // Only "Aktualny" matches the checks in wygenerujPropozycje and wydrukujWniosek; the other
        // entry routes to the older-rules methods.
        wyborSchemat.getItems().add("Przed 1.01.2019r.");
        wyborSchemat.getItems().add("Aktualny");
        // Selected before initialize calls wygenerujPropozycje, which reads this value.
        wyborSchemat.getSelectionModel().select("Aktualny");
        konfigurujTabele();

    }
    private void usunPolaZDolarkamiiOtworzWniosek (String sciezka1) {
        String sciezka="";
        // The timestamp in yyyy-MM-dd_HH-mm-ss form makes each output file name unique per second.
        String czasWygenerowaniaRaportu = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss"));
        try{

            String sciezkaWzoru=sciezka1;
            // The page just written in the first pass is loaded again and used as a template.
            InputStream in = new FileInputStream(new File(sciezkaWzoru));
            IXDocReport report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
            IContext context = report.createContext();

            // Sets the keys with letters b to n and digits 0 to 6 to empty strings, so
            // placeholders left unset by the first pass, which Velocity keeps as literal text,
            // render as blanks.
            for(int i=0;i<7;i++)
            {
                context.put("b"+i, "");
                context.put("c"+i, "");
                context.put("d"+i, "");
                context.put("e"+i, "");
                context.put("f"+i, "");
                context.put("g"+i, "");
                context.put("h"+i, "");
                context.put("i"+i, "");
                context.put("j"+i, "");
                context.put("k"+i, "");
                context.put("l"+i, "");
                context.put("m"+i, "");
                context.put("n"+i, "");
            }

            // Drops the trailing five-character ".docx" and appends the timestamp, so
            // WyslugaLatStrona_3_.docx becomes WyslugaLatStrona_3_ followed by the timestamp and
            // .docx.
            sciezka = sciezka1.substring(0, sciezka1.length() - 5) + czasWygenerowaniaRaportu + ".docx";
            OutputStream out = new FileOutputStream(new File(sciezka));
            report.process(context, out);

            // The blanked copy is the one opened; the first-pass file stays on disk beside it.
            Metody.otworzDokumentDocxLubFolder(sciezka);
        }
        catch (IOException e){log.error(e);}
        catch (XDocReportException e){log.error(e);}
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Inicjalizacja">
    @Override
    public void initialize(URL location, ResourceBundle resources)
    {
       // Styling runs first because it sets the reference date and the rule-set value that
       // generation reads.
       ustawStyle();
       wygenerujPropozycje();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Metody do wyszukiwania strażaków do wysługi lat">
    private void wygenerujPropozycje()
    {
        // A cleared picker leaves the current proposals in place.
        if(dataOdniesienia.getValue()==null)
        {
            return;
        }
        // An exact text match on "Aktualny" selects the current rules; the other combo entry goes
        // to the older-rules path.
        if(wyborSchemat.getValue().equals("Aktualny"))
        {
            wygenerujPropozycjeNaPodstawieNowegoRegulaminu();
        }
        else
        {
            wygenerujPropozycjeNaPodstawieStaregoRegulaminu();
        }
    }
    private void wygenerujPropozycjeNaPodstawieStaregoRegulaminu()
    {
        // The older-rules path sets the count label itself, at the end of
        // wygenerujPropozycjeWnioskowStary.
        wygenerujPropozycjeWnioskowStary();
    }
    private void wygenerujPropozycjeNaPodstawieNowegoRegulaminu()
    {
        // The order matters. The badge is corrected from the recounted years first. Badges under 5
        // and the 5 and 15 badges are then dropped. The ownership check runs last, so the database is asked about
        // the badge actually proposed. The count label is set only after all removals.
        wygenerujPropozcyjeWnioskowAktualny();
        zredukujWnioski();
        zweryfikujCzyStrazakPosiadaJuzWyslugeLatAktualny();
        labelLiczbaPozycji.setText(Integer.toString(tabelaWnioski.getItems().size()));
    }
    //</editor-fold>
}
