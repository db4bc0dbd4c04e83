/*
 * Builds a report of firefighters and the decorations they hold, optionally limited to awards
 * whose DATA_NADANIA falls in an inclusive range. The constructor does all the database work up
 * front: it loads firefighters with at least one matching award, then the distinct award names,
 * then, for each firefighter and each name, the award date or "BRAK". Those results become a
 * String matrix with three personal columns followed by one column per award name, and the matrix
 * is copied into an observable list of table rows. pokazTabele, wydrukujTabele and wydrukujExcel
 * only read that prepared state, so they can be called in any order after construction.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Zestawienia.Strazacy;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorDocx.DokumentTabela;
import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.Arkusz;
import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.ExcelGenerator;
import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Komponenty.Tabele.TabelaUniwersalna;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.ModelUniwersalnyTabeliFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class TabelaOdznaczeniaStrazakow {
    private static final Logger log = Logger.getLogger(TabelaOdznaczeniaStrazakow.class);
    /**
     * When true, every query drops its date condition and every document title leaves out the
     * range.
     */
    private boolean bezDaty;
    private String dataOd;
    private String dataDo;
    /**
     * Distinct award names in the order the query returns them; their positions fix both the
     * column order after the first three columns and the entry order in each pobierzStan list.
     */
    private ArrayList<String> nazwyWszystkichOdznaczen = new ArrayList<>();
    private ArrayList<StrazakFx> strazacy = new ArrayList<>();
    /**
     * Row source for the matrix; row order follows HashMap iteration, not the NAZWISKO order of
     * the query.
     */
    private Map<StrazakFx, ArrayList<String>> mapaStatystyki = new HashMap<>();
    private ArrayList<String> nazwyKolumn = new ArrayList<>();
    /**
     * Rows are indexed like the map's entry set and columns like nazwyKolumn.
     */
    private String[][] tablicaWartosciDoDruku;
    private ObservableList<ModelUniwersalnyTabeliFx> dane;

    public TabelaOdznaczeniaStrazakow(String dataOd, String dataDo, boolean bezDaty) {
        this.dataOd = dataOd;
        this.dataDo = dataDo;
        this.bezDaty = bezDaty;
        if (bezDaty) {
            dataDo = LocalDate.now().toString();
        }
        // pobierzOdznaczenia has to run before the column names are built and before pobierzStan,
        // because both iterate nazwyWszystkichOdznaczen.
        pobierzStrazakow();
        pobierzOdznaczenia();
        //Nazwy kolumn
        nazwyKolumn = new ArrayList<>();
        nazwyKolumn.add("Imię i nazwisko");
        nazwyKolumn.add("Data urodzenia");
        nazwyKolumn.add("Pesel");
        for (String wartosc : nazwyWszystkichOdznaczen) {
            nazwyKolumn.add(wartosc);
        }
        //Iterowanie po strażakach
        for (StrazakFx strazak : strazacy) {
            mapaStatystyki.put(strazak, pobierzStan(strazak));
        }
        wygenerujTablice();

        //Dodawanie danych ModelUniwersalnyTabeliFx
        dane = FXCollections.observableArrayList();
        // Row i of the matrix becomes one table row. setWartosc receives a + 1, so the model's
        // column positions start at 1 while the matrix starts at 0; with two award names, each row
        // gets values at positions 1 to 5.
        for (int i = 0; i < mapaStatystyki.size(); i++) {
            ModelUniwersalnyTabeliFx modelUniwersalnyTabeliFx = new ModelUniwersalnyTabeliFx();

            for (int a = 0; a < nazwyKolumn.size(); a++) {
                modelUniwersalnyTabeliFx.setWartosc(tablicaWartosciDoDruku[i][a], a + 1);
            }

            dane.add(modelUniwersalnyTabeliFx);
        }
    }

    private void pobierzOdznaczenia() {

        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

            // Both bounds are inclusive, and the parameters are bound as strings.
            String sql = "SELECT DISTINCT NAZWA FROM STRAZACY_ODZNACZENIA " +
                    "WHERE DATA_NADANIA>=? AND DATA_NADANIA<=? ";

            //Jeśli bez daty
            if (bezDaty) {
                sql = "SELECT DISTINCT NAZWA FROM STRAZACY_ODZNACZENIA";
            }

            statement = connection.prepareStatement(sql);
            // Parameters are set only for the dated query, since the undated one has no
            // placeholders.
            if (!bezDaty) {
                statement.setString(1, dataOd);
                statement.setString(2, dataDo);
            }
            resultSet = statement.executeQuery();

            while (resultSet.next()) {
                String elementSlownika = resultSet.getString("NAZWA");
                nazwyWszystkichOdznaczen.add(elementSlownika);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (resultSet != null) resultSet.close();
                if (statement != null) statement.close();
                if (connection != null) connection.close();
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    private void pobierzStrazakow() {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // The join limits the list to firefighters with at least one award (within the range
            // when dated), and DISTINCT collapses the repeated rows the join produces for someone
            // with several awards.
            String sql = "SELECT DISTINCT STRAZACY.STRAZAK_ID as \"STRAZAK_ID\", IMIE, NAZWISKO, PESEL, DATA_URODZENIA FROM STRAZACY " +
                    "JOIN STRAZACY_ODZNACZENIA ON STRAZACY.STRAZAK_ID = STRAZACY_ODZNACZENIA.STRAZAK_ID " +
                    "WHERE DATA_NADANIA>=? AND DATA_NADANIA<=? " +
                    "ORDER BY NAZWISKO DESC";

            if (bezDaty) {
                sql = "SELECT DISTINCT STRAZACY.STRAZAK_ID as \"STRAZAK_ID\", IMIE, NAZWISKO, PESEL, DATA_URODZENIA FROM STRAZACY " +
                        "JOIN STRAZACY_ODZNACZENIA ON STRAZACY.STRAZAK_ID = STRAZACY_ODZNACZENIA.STRAZAK_ID " +
                        "ORDER BY NAZWISKO DESC";
            }

            log.debug("SQL Pobierz strażaków: " + sql);
            statement = connection.prepareStatement(sql);
            if (!bezDaty) {
                statement.setString(1, dataOd);
                statement.setString(2, dataDo);
            }
            resultSet = statement.executeQuery();

            while (resultSet.next()) {
                StrazakFx strazak = new StrazakFx();
                strazak.setIdentyfikator(resultSet.getInt("STRAZAK_ID"));
                strazak.setImie(resultSet.getString("IMIE"));
                strazak.setNazwisko(resultSet.getString("NAZWISKO"));
                strazak.setPesel(resultSet.getString("PESEL"));
                // DATA_URODZENIA is read as text and converted to LocalDate; wygenerujTablice
                // converts it back to a string for display.
                strazak.setDataUrodzenia(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("DATA_URODZENIA")));

                strazacy.add(strazak);
            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (resultSet != null) resultSet.close();
                if (statement != null) statement.close();
                if (connection != null) connection.close();
            } catch (SQLException s) {
                log.error(s);
            }
        }
    }

    /**
     * Returns one entry per award name, in nazwyWszystkichOdznaczen order: the DATA_NADANIA of the
     * first matching row, or "BRAK" when the firefighter has no such award. Each name opens and
     * closes its own connection, so a report runs one query per firefighter per award name.
     */
    private ArrayList<String> pobierzStan(StrazakFx strazak){
        ArrayList<String> stan = new ArrayList<>();

        for (String nazwaOdznaczenia : nazwyWszystkichOdznaczen) {
            Connection connection = null;
            PreparedStatement statement = null;
            ResultSet resultSet = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

                String sql = "SELECT *FROM STRAZACY_ODZNACZENIA " +
                        "WHERE DATA_NADANIA>=? AND DATA_NADANIA<=? AND STRAZAK_ID=? AND NAZWA=?";

                //Jeśli bez daty
                if (bezDaty) {
                    sql = "SELECT *FROM STRAZACY_ODZNACZENIA " +
                            "WHERE STRAZAK_ID=? AND NAZWA=?";
                }

                statement = connection.prepareStatement(sql);
                // indeks walks the placeholders, so STRAZAK_ID and NAZWA go to positions 3 and 4
                // when dates are bound, or to 1 and 2 without them.
                int indeks = 1;
                if (!bezDaty) {
                    statement.setString(indeks++, dataOd);
                    statement.setString(indeks++, dataDo);
                }
                statement.setInt(indeks++, strazak.getIdentyfikator());
                statement.setString(indeks, nazwaOdznaczenia);
                resultSet = statement.executeQuery();

                // If the firefighter holds the same award more than once, only the first row
                // returned is used.
                if (resultSet.next()) {
                    stan.add(resultSet.getString("DATA_NADANIA"));
                } else {
                    stan.add("BRAK");
                }

            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                try {
                    if (resultSet != null) resultSet.close();
                    if (statement != null) statement.close();
                    if (connection != null) connection.close();
                } catch (SQLException s) {
                    log.error(s);
                }
            }
        }

        return stan;
    }

    private void wygenerujTablice() {
        //Tablica String
        String[][] tablica = new String[mapaStatystyki.size()][nazwyKolumn.size()];

        int licznik = 0;
        for (Map.Entry<StrazakFx, ArrayList<String>> entry : mapaStatystyki.entrySet()) {
            // The personal columns are rewritten on every pass of this loop. When there are no
            // award names the loop never runs, and those cells stay null.
            for (int i = 0; i < nazwyWszystkichOdznaczen.size(); i++) {
                tablica[licznik][0] = entry.getKey().getImieINazwisko();
                tablica[licznik][1] = KonwerterDatyICzasu.convertLocalDateToString(entry.getKey().getDataUrodzenia());
                tablica[licznik][2] = entry.getKey().getPesel();
                tablica[licznik][i + 3] = entry.getValue().get(i);
            }
            licznik++;
        }

        tablicaWartosciDoDruku = tablica;
    }

    public void wydrukujTabele() {
        // With bezDaty the title drops the range, so dataOd and dataDo are not shown.
        String tytulDokumentu = "Zestawienie nadanych odznaczeń w okresie od" + dataOd + " do " + dataDo;
        if (bezDaty) {
            tytulDokumentu = "Zestawienie odznaczeń";
        }
        DokumentTabela dokumentTabela = new DokumentTabela(
                tytulDokumentu, nazwyKolumn, dane);
        dokumentTabela.wydrukujTabelePojedyncza();
    }

    public void pokazTabele() {
        //Wygeneruj tabelę
        TabelaUniwersalna tabelaUniwersalna = new TabelaUniwersalna(nazwyKolumn, dane);
        tabelaUniwersalna.setTytulOkna("Zestawienie");
        tabelaUniwersalna.setTytulInToolBar("Zestawienie odznaczeń");
        tabelaUniwersalna.setMaximized(true);
        tabelaUniwersalna.setPokazPrzycisk1(true);
        tabelaUniwersalna.pokaz();

        // The handler is attached after pokaz(); it builds the same document as wydrukujTabele
        // from the shared nazwyKolumn and dane.
        Button przycisk = tabelaUniwersalna.getPrzycisk1();
        przycisk.setText("Wydrukuj");
        przycisk.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                //Tytuł dokumentu
                String tytulDokumentu = "Zestawienie nadanych odznaczeń w okresie od" + dataOd + " do " + dataDo;
                if (bezDaty) {
                    tytulDokumentu = "Zestawienie odznaczeń";
                }
                DokumentTabela dokumentTabela = new DokumentTabela(
                        tytulDokumentu, nazwyKolumn, dane);
                dokumentTabela.wydrukujTabelePojedyncza();
            }
        });
    }

    public void wydrukujExcel() {
        //Wygeneruj malutką tablicę
        ArrayList<ArrayList<String>> dane = new ArrayList<>();
        for (int i = 0; i < mapaStatystyki.size(); i++) {
            ArrayList<String> listaWewnetrzna = new ArrayList<>();

            for (int a = 0; a < nazwyKolumn.size(); a++) {
                listaWewnetrzna.add(tablicaWartosciDoDruku[i][a]);
            }

            dane.add(listaWewnetrzna);
        }
        //Tytuł dokumentu
        String tytulDokumentu = "Zestawienie nadanych odznaczeń w okresie od" + dataOd + " do " + dataDo;
        if (bezDaty) {
            tytulDokumentu = "Zestawienie odznaczeń";
        }
        //Generuj arkusz
        Arkusz arkusz = new Arkusz(tytulDokumentu, nazwyKolumn, dane);
        // ExcelGenerator takes a list of sheets; this report supplies a single one.
        ArrayList<Arkusz> arkusze = new ArrayList<>();
        arkusze.add(arkusz);
        //Generuj Excel
        ExcelGenerator excelGenerator = new ExcelGenerator(arkusze);
        excelGenerator.setSciezka("zestawienieNadanychOdznaczen");
        excelGenerator.wygeneruj();
    }
}
