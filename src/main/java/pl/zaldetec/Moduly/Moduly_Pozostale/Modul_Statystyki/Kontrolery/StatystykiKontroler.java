/*
 * Shows statistics from the brigade database as JavaFX pie charts and exports the same figures as
 * .docx reports or PNG images. Each daneStatystyczne* method gets a connection from DbManager,
 * lists the distinct values of one column among rows whose archive flag is 'NIE', runs one count
 * or sum query per value, and closes the connection in finally. It then hands parallel name and
 * value collections either to wypelnijWykres or wypelnijWykres_v1 to draw a chart, or to
 * drukujStatystyki or ProstyDokumentNazwaWartosc to build a document. initialize sets the default
 * date range, fills every chart and styles the controls, and any change of date or of the
 * whole-period toggle refills every chart. Tab clicks update the wybranaZakladka* fields, which
 * decide which chart the PNG button saves and which report the document button builds.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Kontrolery;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;

import javafx.beans.binding.Bindings;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.embed.swing.SwingFXUtils;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.SnapshotParameters;
import javafx.scene.chart.PieChart;
import javafx.scene.control.Button;
import javafx.scene.control.DatePicker;
import javafx.scene.control.TabPane;
import javafx.scene.control.ToggleButton;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.WritableImage;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;
import org.apache.poi.xwpf.usermodel.Borders;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorDocx.ProstyDokumentNazwaWartosc;
import pl.zaldetec.Inne_Funkcje.Utils.Aktywnosc;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Kontroler dla paneli (*.fxml) a które obsługują aplikację
 *
 * Implements Initializable
 */
public class StatystykiKontroler implements Initializable {
	/**
	 * Shared by every method in the class; the catch blocks log database and file errors through
	 * it and do not rethrow them, so a failed query shows up only in the log and in a chart or
	 * report with fewer rows.
	 */
	private static final Logger log = Logger.getLogger(StatystykiKontroler.class);

	/**
	 * Wykresy: Statystyki -> Strażacy
	 */
	@FXML private PieChart wykresStrazacyPlec;
	/**
	 * Together with wykresStrazacyPlec these hold the firefighter breakdowns by function, kind and
	 * rank; each chart is filled only by its own daneStatystyczneStrazacy* method and saved by
	 * zapiszDoPng when its sub-tab text is the stored one.
	 */
	@FXML private PieChart wykresStrazacyFunkcja;
	@FXML private PieChart wykresStrazacyRodzaj;
	@FXML private PieChart wykresStrazacyStopien;

	/**
	 * Wykresy: Statystyki -> Wyszkolenie
	 */
	@FXML private PieChart wykresWyszkolenie;


	/**
	 * Wykresy: Statystyki -> Akcje
	 */
	@FXML private PieChart wykresAkcjeRodzaj;
	/**
	 * Paired with wykresAkcjeRodzaj; the two charts differ in the grouping column and in how their
	 * queries bound the start of the range (a midnight timestamp here, DATE() on both sides for
	 * the kind chart).
	 */
	@FXML private PieChart wykresAkcjeTeren;

	/**
	 * Wykresy: Statystyki -> Odznaczenia
	 */
	@FXML private PieChart wykresOdznaczenia;

	/**
	 * Wykresy: Statystyki -> Zawody
	 */
	@FXML private PieChart wykresZawodyKategoria;
	/**
	 * The Zawody charts all use the same date rule on the ZAWODY table and differ only in the
	 * column they group by (GRUPA, RODZAJ, MIEJSCE or SZCZEBEL).
	 */
	@FXML private PieChart wykresZawodyGrupa;
	@FXML private PieChart wykresZawodySzczebel;
	@FXML private PieChart wykresZawodyMiejsca;

	/**
	 * Wykresy: Statystyki -> Umundurowanie
	 */
	@FXML private PieChart wykresUmundurowanieRodzaj;
	/**
	 * The uniform charts sum ILOSC per group instead of counting rows, so each slice shows a
	 * quantity of items, not a number of records.
	 */
	@FXML private PieChart wykresUmundurowaniePrzeznaczenie;
	@FXML private PieChart wykresUmundurowanieStan;



	/**
	 * Panele z zakładkami
	 */
	@FXML private TabPane panelZakladek;
	/**
	 * kliknietoNaPanelZakladek reads the selected tab text of each inner pane here except
	 * panelZakladekSprzet, whose selection is not stored anywhere in this class.
	 */
	@FXML private TabPane panelZakladekStrazacy;
	@FXML private TabPane panelZakladekAkcje;
	@FXML private TabPane panelZakladekZawody;
	@FXML private TabPane panelZakladekSprzet;
	@FXML private TabPane panelZakladekOdznaczenia;
	@FXML private TabPane panelZakladekUmundurowanie;


	/**
	 * Zakres Dat
	 */
	@FXML private DatePicker zakresDatyOd;
	/**
	 * Defaults to today, with zakresDatyOd set to the first of January of the current year by
	 * ustawienieDatDlaFiltrow; both values enter the SQL as LocalDate.toString text in the
	 * yyyy-MM-dd form.
	 */
	@FXML private DatePicker zakresDatyDo;
	/**
	 * When selected, every query method swaps in SQL without date bounds and a whole-period title,
	 * and zmienionoDate disables both pickers so the range cannot be edited meanwhile.
	 */
	@FXML private ToggleButton toggleZaCalyOkres;

	/**
	 * Przyciski
	 */
	@FXML private Button przyciskZapiszWykresDoPliku;
	/**
	 * ustawStyle gives each of these buttons a CSS id; przyciskOdswiez also gets an icon there.
	 */
	@FXML private Button przyciskWygenerujDokument;
	@FXML private Button przyciskPotrzebujeszWiecej;
	@FXML private Button przyciskOdswiez;


	/**
	 * Panele
	 */
	@FXML private AnchorPane panelStatystykiStopien;



	/**
	 * Wybrana zakładka
	 */
	private String wybranaZakladka = "Strażacy";
	/**
	 * Until kliknietoNaPanelZakladek first runs, these defaults choose what zapiszDoPng saves and
	 * what drukujStatystyki prints; each value must equal a tab text exactly, diacritics included,
	 * or the string comparisons match nothing and the button does nothing.
	 */
	private String wybranaZakladkaStrazacy = "Płeć";
	private String wybranaZakladkaAkcje = "Rodzaj";
	private String wybranaZakladkaZawody = "Kategoria";
	private String wybranaZakladkaUmundurowanie = "Przeznaczenie";
	private String wybranaZakladkaOdznaczenia = "Wykres kołowy";







	/**
	 * Obsługa zmiany daty
	 * @param event zdarzenie (kliknięcie w obszarze okna)
	 * @throws IOException błąd - nie wykryto pliku
	 */
	@FXML
	private void zmienionoDate(ActionEvent event) throws IOException {
		// In whole-period mode no query uses the picker values, so the pickers are disabled; their
		// values are kept and apply again as soon as the toggle is switched off.
		if(toggleZaCalyOkres.isSelected()) {
			zakresDatyOd.setDisable(true);
			zakresDatyDo.setDisable(true);

		}
		else {
			zakresDatyOd.setDisable(false);
			zakresDatyDo.setDisable(false);
		}

		// Refills all fifteen charts, not only the visible one, so every tab shows the new range
		// without a further click.
		odswiezanieWykresow();
	}


	@FXML
	private void zglosPomysl(ActionEvent event) throws IOException {
		// Opens the contact window; all settings on the Aktywnosc object are made before
		// otworzOkno is called, so the window is built with this FXML, style, title, fixed size
		// and non-full-screen mode.
		Aktywnosc aktywnosc = new Aktywnosc();
		aktywnosc.setFxml("/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/DostepneFormyKontaktu.fxml");
		aktywnosc.setStylCss(Stale.stylOknoMaleDodajSzkolenieZakresDat);
		aktywnosc.setTytulOkna("Kontakt");
		aktywnosc.setZmianaRozmiaru(false);
		aktywnosc.setPelnyEkran(false);
		aktywnosc.otworzOkno();
	}


	/**
	 * Metoda: Zapisz do: PNG
	 * @param event zdarzenie (kliknięcie w obszarze okna)
	 * @throws IOException błąd - nie wykryto pliku
	 */
	@FXML
	private void zapiszDoPng(ActionEvent event) throws IOException {
		// Dispatch on the remembered tab texts: the outer text picks the area and the inner one
		// picks the chart; a pair that matches no branch falls through and nothing is saved.
		if("Strażacy".equals(wybranaZakladka)) {
			if("Płeć".equals(wybranaZakladkaStrazacy))
				zapiszWykresDoJpg(wykresStrazacyPlec);
			else if("Funkcja".equals(wybranaZakladkaStrazacy))
				zapiszWykresDoJpg(wykresStrazacyFunkcja);
			else if("Rodzaj".equals(wybranaZakladkaStrazacy))
				zapiszWykresDoJpg(wykresStrazacyRodzaj);
			else if("Stopień".equals(wybranaZakladkaStrazacy))
				zapiszWykresDoJpg(wykresStrazacyStopien);
		}
		else if("Akcje".equals(wybranaZakladka)) {
			if("Rodzaj".equals(wybranaZakladkaAkcje))
				zapiszWykresDoJpg(wykresAkcjeRodzaj);
			else if("Teren".equals(wybranaZakladkaAkcje))
				zapiszWykresDoJpg(wykresAkcjeTeren);
		}
		else if("Wyszkolenie".equals(wybranaZakladka)) {
			// The training area has no inner pane, so its single chart is saved without a second
			// comparison.
			zapiszWykresDoJpg(wykresWyszkolenie);
		}
		else if("Zawody".equals(wybranaZakladka)) {
			if("Kategoria".equals(wybranaZakladkaZawody))
				zapiszWykresDoJpg(wykresZawodyKategoria);
			else if("Grupa".equals(wybranaZakladkaZawody))
				zapiszWykresDoJpg(wykresZawodyGrupa);
			else if("Miejsca".equals(wybranaZakladkaZawody))
				zapiszWykresDoJpg(wykresZawodyMiejsca);
			else if("Szczebel".equals(wybranaZakladkaZawody))
				zapiszWykresDoJpg(wykresZawodySzczebel);
		}
		else if("Odznaczenia".equals(wybranaZakladka)) {
			if("Wykres kołowy".equals(wybranaZakladkaOdznaczenia))
				zapiszWykresDoJpg(wykresOdznaczenia);
			else if("Wykres słupkowy".equals(wybranaZakladkaOdznaczenia))
				;
		}
		else if("Umundurowanie".equals(wybranaZakladka)) {
			// The uniform sub-tabs map Przeznaczenie, Rodzaj and Stan to the three uniform charts,
			// in that order of comparison.
			if("Przeznaczenie".equals(wybranaZakladkaUmundurowanie))
				zapiszWykresDoJpg(wykresUmundurowaniePrzeznaczenie);
			else if("Rodzaj".equals(wybranaZakladkaUmundurowanie))
				zapiszWykresDoJpg(wykresUmundurowanieRodzaj);
			else if("Stan".equals(wybranaZakladkaUmundurowanie))
				zapiszWykresDoJpg(wykresUmundurowanieStan);
		}
		else if("Sprzęt".equals(wybranaZakladka)) {
		}
		else if("Umundurowanie".equals(wybranaZakladka)) {
		}
		else if("Indywidualne Strażaka".equals(wybranaZakladka)) {
		}
	}


	/**
	 * Metoda: Drukuj: .docx
	 * @param event zdarzenie (kliknięcie w obszarze okna)
	 * @throws IOException błąd - nie wykryto pliku
	 */
	@FXML
	private void drukujStatystyki(ActionEvent event) throws IOException {
		// Same dispatch as zapiszDoPng, but each branch queries the database again through a *Docx
		// method instead of reading the chart, so the report shows the data at click time, which
		// can differ from a chart drawn earlier.
		if("Strażacy".equals(wybranaZakladka)) {
			if("Płeć".equals(wybranaZakladkaStrazacy))
				daneStatystyczneStrazacyPlecDocx();
			else if("Funkcja".equals(wybranaZakladkaStrazacy))
				daneStatystyczneStrazacyFunkcjaDocx();
			else if("Rodzaj".equals(wybranaZakladkaStrazacy))
				daneStatystyczneStrazacyRodzajDocx();
			else if("Stopień".equals(wybranaZakladkaStrazacy))
				daneStatystyczneStrazacyStopienDocx();
		}
		else if("Akcje".equals(wybranaZakladka)) {
			// The action reports add a final total row, which the action charts do not have.
			if("Rodzaj".equals(wybranaZakladkaAkcje))
				daneStatystyczneAkcjeRodzajDocx();
			else if("Teren".equals(wybranaZakladkaAkcje))
				daneStatystyczneAkcjeTerenDocx();
		}
		else if("Wyszkolenie".equals(wybranaZakladka)) {
			daneStatystyczneWyszkolenieDocx();
		}
		else if("Zawody".equals(wybranaZakladka)) {
			if("Kategoria".equals(wybranaZakladkaZawody))
				daneStatystyczneZawodyKategoriaDocx();
			else if("Grupa".equals(wybranaZakladkaZawody))
				daneStatystyczneZawodyGrupaDocx();
			else if("Miejsca".equals(wybranaZakladkaZawody))
				daneStatystyczneZawodyMiejscaDocx();
			else if("Szczebel".equals(wybranaZakladkaZawody))
				daneStatystyczneZawodySzczebelDocx();
		}
		else if("Odznaczenia".equals(wybranaZakladka)) {
			// Both award sub-tabs produce the same report, built by
			// daneStatystyczneOdznaczeniaDocx.
			if("Wykres kołowy".equals(wybranaZakladkaOdznaczenia))
				daneStatystyczneOdznaczeniaDocx();
			else if("Wykres słupkowy".equals(wybranaZakladkaOdznaczenia))
				daneStatystyczneOdznaczeniaDocx();
		}
		else if("Umundurowanie".equals(wybranaZakladka)) {
			if("Przeznaczenie".equals(wybranaZakladkaUmundurowanie))
				daneStatystyczneUmundurowaniePrzeznaczenieDocx();
			else if("Rodzaj".equals(wybranaZakladkaUmundurowanie))
				daneStatystyczneUmundurowanieRodzajDocx();
			else if("Stan".equals(wybranaZakladkaUmundurowanie))
				daneStatystyczneUmundurowanieStanDocx();
		}
	}



	/**
	 * Metoda wywoływana po kliknięciu na panel z zakładkami
	 * @param event zdarzenie
	 * @throws IOException błąd - nie wykryto pliku
	 */
	@FXML
	private void kliknietoNaPanelZakladek(MouseEvent event) throws IOException {
		// The selected Tab's text becomes the dispatch key for both buttons; a tab renamed in the
		// layout has to be renamed in the string comparisons as well.
		wybranaZakladka = panelZakladek.getSelectionModel().getSelectedItem().getText();

		// The inner panes are read on every click whichever outer tab is active, so each area
		// keeps its last sub-tab while the user switches between areas.
		wybranaZakladkaStrazacy = panelZakladekStrazacy.getSelectionModel().getSelectedItem().getText();
		wybranaZakladkaAkcje = panelZakladekAkcje.getSelectionModel().getSelectedItem().getText();
		wybranaZakladkaZawody = panelZakladekZawody.getSelectionModel().getSelectedItem().getText();
		wybranaZakladkaOdznaczenia = panelZakladekOdznaczenia.getSelectionModel().getSelectedItem().getText();
		wybranaZakladkaUmundurowanie = panelZakladekUmundurowanie.getSelectionModel().getSelectedItem().getText();
	}



	/**
	 * Metoda: Dane statystyczne - Strażacy -> Stopień
	 */
	private void daneStatystyczneStrazacyStopien() {
		// Unlike the array-based methods, this one collects into lists of any length and draws
		// through wypelnijWykres_v1, which also labels empty or NULL ranks.
		String tytul = "Statystyki Strażaków (Stopień)";
		// Parallel lists: the count at index i belongs to the rank at index i of nazwyWartosci.
		ArrayList<String> nazwyWartosci = new ArrayList<>();
		ArrayList<Integer> wartosci = new ArrayList<>();

		Connection connection = null;
		Statement statement = null;
		ResultSet resultSet = null;

		try {
			// A fresh connection per call, closed in finally by zamknijPolaczenie, so nothing
			// stays open between refreshes.
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			// Ranks come from the data, so a rank appears only while some non-archived firefighter
			// holds it.
			String statystykiAkcjeRodzaje = "SELECT DISTINCT STOPIEN FROM STRAZACY WHERE ARCHIWUM='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiAkcjeRodzaje);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("STOPIEN");
				nazwyWartosci.add(elementSlownika);
			}
			// One count query per rank, with the rank bound as a parameter of a prepared
			// statement.
			for(int i=0; i<nazwyWartosci.size(); i++) {
				String sql = "SELECT COUNT(STRAZAK_ID) FROM STRAZACY WHERE STOPIEN=? AND ARCHIWUM='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, nazwyWartosci.get(i));
				ResultSet rec2 = preparedStatement.executeQuery();
				// An aggregate without GROUP BY returns one row, so each rank adds one count and
				// the two lists stay aligned.
				if (rec2.next()) {
					// The count is read through the column label "1" and converted to int.
					wartosci.add(rec2.getInt("1"));
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		// Runs after finally, so on a failed query the chart gets the counts gathered so far;
		// wypelnijWykres_v1 loops over wartosci, so a rank without a count gets no slice.
		wypelnijWykres_v1(wykresStrazacyStopien, nazwyWartosci, wartosci, tytul);
	}



	/**
	 * Metoda: Statystyki Strażacy (Funkcja)
	 */
	private void daneStatystyczneStrazacyFunkcja() {
		// Number of distinct functions read; it later tells wypelnijWykres how many array slots
		// are filled.
		int licznik = 0;
		// Fixed arrays with room for 40 functions; names and counts share an index.
		Integer wTablicaWartosci[] = new Integer[40];
		String wTablicaWartosci1[] = new String[40];
		String wTablicaNazw[] = new String[40];
		String wTytul = "Statystyki Strażaków (Funkcja)";

		Connection connection = null;
		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			Statement statement = connection.createStatement();
			// Distinct functions of non-archived firefighters, in the order the database returns
			// them; the slice order follows it.
			String statystykiAkcjeRodzaje = "SELECT DISTINCT FUNKCJA from STRAZACY where ARCHIWUM='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiAkcjeRodzaje);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("FUNKCJA");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				// Counts non-archived firefighters per function; for names A and B with counts 3
				// and 5 the slices read 'A 3' and 'B 5'.
				String sql = "SELECT count(STRAZAK_ID) from STRAZACY where FUNKCJA=? AND ARCHIWUM='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					String elementSlownikaString = rec2.getString("1");
					wTablicaWartosci[i] = elementSlownika;
					wTablicaWartosci1[i] = elementSlownikaString;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		// Drawn only if slot 0 holds a count; with no active firefighters licznik stays 0 and the
		// chart keeps its earlier data.
		wypelnijWykres(wykresStrazacyFunkcja, wTablicaWartosci, wTablicaNazw, wTytul, licznik);
	}



	/**
	 * Metoda: Statystyki Strażacy (Rodzaj)
	 */
	private void daneStatystyczneStrazacyRodzaj() {
		// Same flow as daneStatystyczneStrazacyFunkcja, grouped by the RODZAJ column of STRAZACY
		// and drawn on wykresStrazacyRodzaj.
		int licznik = 0;
		Integer wTablicaWartosci[] = new Integer[40];
		String wTablicaWartosci1[] = new String[40];
		String wTablicaNazw[] = new String[40];
		String wTytul = "Statystyki Strażaków (Rodzaj)";

		Connection connection = null;
		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			Statement statement = connection.createStatement();
			// Kinds are taken from the data of non-archived firefighters, like the functions
			// above.
			String statystykiAkcjeRodzaje = "SELECT DISTINCT RODZAJ from STRAZACY where ARCHIWUM='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiAkcjeRodzaje);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("RODZAJ");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				String sql = "SELECT count(STRAZAK_ID) from STRAZACY where RODZAJ=? AND ARCHIWUM='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					String elementSlownikaString = rec2.getString("1");
					wTablicaWartosci[i] = elementSlownika;
					wTablicaWartosci1[i] = elementSlownikaString;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		// licznik limits the chart to the slots actually filled by the DISTINCT query.
		wypelnijWykres(wykresStrazacyRodzaj, wTablicaWartosci, wTablicaNazw, wTytul, licznik);
	}



	/**
	 * Metoda: Statystyki Strażacy (Płeć)
	 */
	private void daneStatystyczneStrazacyPlec() {
		// Two fixed slots: index 0 holds the count of women and index 1 the count of men, matching
		// the order of wTablicaNazw.
		Integer wTablicaWartosci[] = new Integer[2];
		String wTablicaWartosci1[] = new String[2];
		// The labels are fixed, so a firefighter whose PLEC is neither 'Kobieta' nor 'Mężczyzna'
		// is counted in neither slice.
		String wTablicaNazw[] = {"Kobiety","Mężczyźni"};
		String wTytul = "Statystyki Strażaków (Płeć)";



		Connection connection = null;
		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			// One plain Statement serves both queries; running the second query closes the first
			// result set, which has already been read by then.
			Statement statement = connection.createStatement();
			String statystykiLiczbaKobiet = "SELECT count(STRAZAK_ID) from STRAZACY where PLEC='Kobieta' AND ARCHIWUM='NIE'";
			ResultSet rec2 = statement.executeQuery(statystykiLiczbaKobiet);
			if (rec2.next()) {
				int elementSlownika = rec2.getInt("1");
				String elementSlownikaString = rec2.getString("1");
				wTablicaWartosci[0] = elementSlownika;
				wTablicaWartosci1[0] = elementSlownikaString;
			}
			String statystykiLiczbaMezczyzn = "SELECT count(STRAZAK_ID) from STRAZACY where PLEC='Mężczyzna' AND ARCHIWUM='NIE'";
			ResultSet rec3 = statement.executeQuery(statystykiLiczbaMezczyzn);
			if (rec3.next()) {
				int elementSlownika = rec3.getInt("1");
				String elementSlownikaString = rec3.getString("1");
				wTablicaWartosci[1] = elementSlownika;
				wTablicaWartosci1[1] = elementSlownikaString;
			}
		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		// The count is fixed at 2; if the first query fails, slot 0 stays null and wypelnijWykres
		// leaves the chart unchanged.
		wypelnijWykres(wykresStrazacyPlec, wTablicaWartosci, wTablicaNazw, wTytul, 2);
	}



	/**
	 * Metoda: Dane statystyczne - Strażacy -> Stopień
	 */
	private void daneStatystyczneStrazacyStopienDocx() {
		// Report counterpart of daneStatystyczneStrazacyStopien; the counts are kept as strings
		// because the document prints text.
		String tytul = "Statystyki Strażaków (Stopień)";
		ArrayList<String> nazwyWartosci = new ArrayList<>();
		ArrayList<String> wartosci = new ArrayList<>();

		Connection connection = null;
		Statement statement = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			// Same rank list as the chart method, again limited to firefighters whose archive flag
			// is 'NIE'.
			String sql = "SELECT DISTINCT STOPIEN FROM STRAZACY WHERE ARCHIWUM='NIE'";
			ResultSet resultSet = statement.executeQuery(sql);
			while (resultSet.next()) {
				String elementSlownika = resultSet.getString("STOPIEN");
				nazwyWartosci.add(elementSlownika);
			}
			for(int i=0; i<nazwyWartosci.size(); i++) {
				sql = "SELECT count(STRAZAK_ID) from STRAZACY where STOPIEN=? AND ARCHIWUM='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, nazwyWartosci.get(i));
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					// getString gives the count in text form, for example "7", ready to be
					// printed.
					wartosci.add(rec2.getString("1"));
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		// Unlike the chart path, NULL or empty ranks are not renamed here;
		// ProstyDokumentNazwaWartosc receives the names exactly as read.
		ProstyDokumentNazwaWartosc prostyDokumentNazwaWartosc = new ProstyDokumentNazwaWartosc(tytul, nazwyWartosci, wartosci);
		prostyDokumentNazwaWartosc.wydrukuj();
	}



	/**
	 * Metoda: Statystyki Strażacy (Funkcja)
	 */
	private void daneStatystyczneStrazacyFunkcjaDocx() {
		// Collects the same figures as daneStatystyczneStrazacyFunkcja but passes their string
		// forms from wTablicaWartosci1 to drukujStatystyki.
		int licznik = 0;
		Integer wTablicaWartosci[] = new Integer[40];
		String wTablicaWartosci1[] = new String[40];
		String wTablicaNazw[] = new String[40];
		String wTytul = "Statystyki Strażaków (Funkcja)";

		Connection connection = null;
		Statement statement = null;
		ResultSet resultSet = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			String statystykiAkcjeRodzaje = "SELECT DISTINCT FUNKCJA from STRAZACY where ARCHIWUM='NIE'";
			// Unlike the chart method, this one keeps the first result set in the method-level
			// resultSet variable.
			resultSet = statement.executeQuery(statystykiAkcjeRodzaje);
			while (resultSet.next()) {
				String elementSlownika = resultSet.getString("FUNKCJA");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				String sql = "SELECT count(STRAZAK_ID) from STRAZACY where FUNKCJA=? AND ARCHIWUM='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					String elementSlownikaString = rec2.getString("1");
					wTablicaWartosci[i] = elementSlownika;
					wTablicaWartosci1[i] = elementSlownikaString;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		// Runs after finally, so a database error still produces a document with the rows gathered
		// before it failed.
		drukujStatystyki(wTytul, wTablicaNazw, wTablicaWartosci1, licznik);
	}



	/**
	 * Metoda: Statystyki Strażacy (Rodzaj)
	 */
	private void daneStatystyczneStrazacyRodzajDocx() {
		// Report counterpart of daneStatystyczneStrazacyRodzaj: same queries, with the counts
		// printed as text.
		int licznik = 0;
		Integer wTablicaWartosci[] = new Integer[40];
		String wTablicaWartosci1[] = new String[40];
		String wTablicaNazw[] = new String[40];
		String wTytul = "Statystyki Strażaków (Rodzaj)";

		Connection connection = null;
		Statement statement = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			String statystykiAkcjeRodzaje = "SELECT DISTINCT RODZAJ from STRAZACY where ARCHIWUM='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiAkcjeRodzaje);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("RODZAJ");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				String sql = "SELECT count(STRAZAK_ID) from STRAZACY where RODZAJ=? AND ARCHIWUM='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					String elementSlownikaString = rec2.getString("1");
					wTablicaWartosci[i] = elementSlownika;
					wTablicaWartosci1[i] = elementSlownikaString;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		// As in the function report, the document is built even when a query failed part way.
		drukujStatystyki(wTytul, wTablicaNazw, wTablicaWartosci1, licznik);
	}



	/**
	 * Metoda: Statystyki Strażacy (Płeć)
	 */
	private void daneStatystyczneStrazacyPlecDocx() {
		// Report counterpart of daneStatystyczneStrazacyPlec, with the same two fixed rows, women
		// first.
		Integer wTablicaWartosci[] = new Integer[2];
		String wTablicaWartosci1[] = new String[2];
		String wTablicaNazw[] = {"Kobiety","Mężczyźni"};
		String wTytul = "Statystyki Strażaków (Płeć)";


		Connection connection = null;
		Statement statement = null;
		ResultSet resultSet = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			String statystykiLiczbaKobiet = "SELECT count(STRAZAK_ID) from STRAZACY where PLEC='Kobieta' AND ARCHIWUM='NIE'";
			ResultSet rec2 = statement.executeQuery(statystykiLiczbaKobiet);
			if (rec2.next()) {
				int elementSlownika = rec2.getInt("1");
				String elementSlownikaString = rec2.getString("1");
				wTablicaWartosci[0] = elementSlownika;
				wTablicaWartosci1[0] = elementSlownikaString;
			}
			String statystykiLiczbaMezczyzn = "SELECT count(STRAZAK_ID) from STRAZACY where PLEC='Mężczyzna' AND ARCHIWUM='NIE'";
			ResultSet rec3 = statement.executeQuery(statystykiLiczbaMezczyzn);
			if (rec3.next()) {
				int elementSlownika = rec3.getInt("1");
				String elementSlownikaString = rec3.getString("1");
				wTablicaWartosci[1] = elementSlownika;
				wTablicaWartosci1[1] = elementSlownikaString;
			}
		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		// Both rows are always printed; a row whose query failed gets a null value.
		drukujStatystyki(wTytul, wTablicaNazw, wTablicaWartosci1, 2);
	}





	/**
	 * Metoda: Statystyki Odznaczenia
	 */
	private void daneStatystyczneOdznaczeniaKolowy() {
		// The dates are read even in whole-period mode; they then go unused, because both the
		// title and the queries are replaced.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		// Room for 30 distinct award names.
		Integer wTablicaWartosci[] = new Integer[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Nadane odznaczenia w okresie od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Zestawienie nadanych odznaczeń";

		Connection connection = null;
		PreparedStatement preparedStatement = null;
		Statement statement = null;
		ResultSet resultSet = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			// Award records are joined to their firefighter so that awards of archived
			// firefighters are left out; both bounds on DATA_NADANIA are inclusive.
			String statystykiSzkolenNazwy = "SELECT DISTINCT NAZWA from STRAZACY_ODZNACZENIA, STRAZACY where DATA_NADANIA>='"+dataOd+"' AND DATA_NADANIA<='"+dataDo+"' AND STRAZACY.STRAZAK_ID=STRAZACY_ODZNACZENIA.STRAZAK_ID AND ARCHIWUM='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiSzkolenNazwy = "SELECT DISTINCT NAZWA from STRAZACY_ODZNACZENIA, STRAZACY WHERE STRAZACY.STRAZAK_ID=STRAZACY_ODZNACZENIA.STRAZAK_ID AND ARCHIWUM='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiSzkolenNazwy);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("NAZWA");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				// Counts award records, not people: a firefighter given the same award twice
				// within the range adds 2 to its slice.
				String sql = "SELECT count(STRAZACY_ODZNACZENIA.STRAZAK_ID) from STRAZACY_ODZNACZENIA, STRAZACY where NAZWA=? AND DATA_NADANIA>='"+dataOd+"' AND DATA_NADANIA<='"+dataDo+"' AND STRAZACY.STRAZAK_ID=STRAZACY_ODZNACZENIA.STRAZAK_ID AND ARCHIWUM='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT count(STRAZACY_ODZNACZENIA.STRAZAK_ID) from STRAZACY_ODZNACZENIA, STRAZACY where NAZWA=? AND STRAZACY.STRAZAK_ID=STRAZACY_ODZNACZENIA.STRAZAK_ID AND ARCHIWUM='NIE'";
				preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					wTablicaWartosci[i] = elementSlownika;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		// An empty award list leaves slot 0 null, so the chart keeps its previous slices and
		// title.
		wypelnijWykres(wykresOdznaczenia, wTablicaWartosci, wTablicaNazw, wTytul, licznik);
	}



	/**
	 * Metoda: Statystyki Odznaczenia
	 */
	private void daneStatystyczneOdznaczeniaDocx() {
		// Report version of daneStatystyczneOdznaczeniaKolowy; the counts are stored straight into
		// a String array.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		String wTablicaWartosci[] = new String[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Nadane odznaczenia w okresie od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Zestawienie nadanych odznaczeń";

		Connection connection = null;
		PreparedStatement preparedStatement = null;
		Statement statement = null;
		ResultSet resultSet = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			// Same join and inclusive date bounds as the chart method, so the report and the chart
			// agree for the same range.
			String statystykiSzkolenNazwy = "SELECT DISTINCT NAZWA from STRAZACY_ODZNACZENIA, STRAZACY where DATA_NADANIA>='"+dataOd+"' AND DATA_NADANIA<='"+dataDo+"' AND STRAZACY.STRAZAK_ID=STRAZACY_ODZNACZENIA.STRAZAK_ID AND ARCHIWUM='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiSzkolenNazwy = "SELECT DISTINCT NAZWA from STRAZACY_ODZNACZENIA, STRAZACY WHERE STRAZACY.STRAZAK_ID=STRAZACY_ODZNACZENIA.STRAZAK_ID AND ARCHIWUM='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiSzkolenNazwy);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("NAZWA");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				String sql = "SELECT count(STRAZACY_ODZNACZENIA.STRAZAK_ID) from STRAZACY_ODZNACZENIA, STRAZACY where NAZWA=? AND DATA_NADANIA>='"+dataOd+"' AND DATA_NADANIA<='"+dataDo+"' AND STRAZACY.STRAZAK_ID=STRAZACY_ODZNACZENIA.STRAZAK_ID AND ARCHIWUM='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT count(STRAZACY_ODZNACZENIA.STRAZAK_ID) from STRAZACY_ODZNACZENIA, STRAZACY where NAZWA=? AND STRAZACY.STRAZAK_ID=STRAZACY_ODZNACZENIA.STRAZAK_ID AND ARCHIWUM='NIE'";
				preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					String elementSlownika = rec2.getString("1");
					wTablicaWartosci[i] = elementSlownika;
				}
				preparedStatement.close();
			}
			// Called inside try, unlike most chart counterparts, so a database error yields no
			// document at all.
			drukujStatystyki(wTytul, wTablicaNazw, wTablicaWartosci, licznik);
		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}
	}




	/**
	 * Metoda: Statystki: Zawody (Grupa)
	 */
	private void daneStatystyczneZawodyGrupa() {
		// Contests qualify only when they start at or after midnight opening dataOd and end on or
		// before the dataDo day. The "-00.00.00" suffix turns the ISO date into Derby timestamp
		// text; DATE() makes the end bound a whole day.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		Integer wTablicaWartosci[] = new Integer[30];
		String wTablicaWartosci1[] = new String[30];
		String wTablicaNazw[] = new String[30];
		// Title for a bounded range; whole-period mode replaces it with the version without dates.
		String wTytul = "Udział w zawodach (kategoria) w okresie od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Udział w zawodach (kategoria) za cały okres";

		Connection connection = null;
		PreparedStatement preparedStatement = null;
		Statement statement = null;
		ResultSet resultSet = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			// Distinct groups of non-archived contests within the range; whole-period mode keeps
			// only the archive filter.
			String statystykiSzkolenNazwy = "SELECT DISTINCT GRUPA from ZAWODY where CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiSzkolenNazwy = "SELECT DISTINCT GRUPA from ZAWODY where ARCHIWUM='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiSzkolenNazwy);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("GRUPA");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				// One count per group, with the same bounds as the DISTINCT query so every listed
				// group has at least one contest.
				String sql = "SELECT count(ZAWODY_ID) from ZAWODY where GRUPA=? AND CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT count(ZAWODY_ID) from ZAWODY where GRUPA=? AND ARCHIWUM='NIE'";
				preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					String elementSlownikaString = rec2.getString("1");
					wTablicaWartosci[i] = elementSlownika;
					wTablicaWartosci1[i] = elementSlownikaString;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		// Slot 0 is null only when no group was found or its count failed, and then the chart is
		// not redrawn.
		wypelnijWykres(wykresZawodyGrupa, wTablicaWartosci, wTablicaNazw, wTytul, licznik);
	}



	/**
	 * Metoda: Statystyki: Zawody (Grupa)
	 */
	private void daneStatystyczneZawodyGrupaDocx() {
		// Report counterpart of daneStatystyczneZawodyGrupa, with the same bounds and the counts
		// passed as strings.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		Integer wTablicaWartosci[] = new Integer[30];
		String wTablicaWartosci1[] = new String[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Udział w zawodach (kategoria) w okresie od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Udział w zawodach (kategoria) za cały okres";

		Connection connection = null;
		PreparedStatement preparedStatement = null;
		Statement statement = null;
		ResultSet resultSet = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			// Lower bound at midnight opening dataOd, upper bound the whole dataDo day through
			// DATE(), as in the chart method.
			String statystykiSzkolenNazwy = "SELECT DISTINCT GRUPA from ZAWODY where CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiSzkolenNazwy = "SELECT DISTINCT GRUPA from ZAWODY where ARCHIWUM='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiSzkolenNazwy);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("GRUPA");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				String sql = "SELECT count(ZAWODY_ID) from ZAWODY where GRUPA=? AND CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT count(ZAWODY_ID) from ZAWODY where GRUPA=? AND ARCHIWUM='NIE'";
				preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					String elementSlownikaString = rec2.getString("1");
					wTablicaWartosci[i] = elementSlownika;
					wTablicaWartosci1[i] = elementSlownikaString;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		// Built after finally, so rows gathered before a failure are still printed.
		drukujStatystyki(wTytul, wTablicaNazw, wTablicaWartosci1, licznik);
	}




	/**
	 * Metoda: Statystki: Zawody (Kategoria)
	 */
	private void daneStatystyczneZawodyKategoria() {
		// Groups contests by the RODZAJ column; the 'Kategoria' sub-tab selects this chart in
		// zapiszDoPng.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		Integer wTablicaWartosci[] = new Integer[30];
		String wTablicaWartosci1[] = new String[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Udział w zawodach (rodzaj) w okresie od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Udział w zawodach (rodzaj) za cały okres";

		Connection connection = null;
		PreparedStatement preparedStatement = null;
		Statement statement = null;
		ResultSet resultSet = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			// Same start-at-midnight and whole-end-day bounds as the group query, applied to
			// RODZAJ.
			String statystykiSzkolenNazwy = "SELECT DISTINCT RODZAJ from ZAWODY where CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiSzkolenNazwy = "SELECT DISTINCT RODZAJ from ZAWODY where ARCHIWUM='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiSzkolenNazwy);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("RODZAJ");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				String sql = "SELECT count(ZAWODY_ID) from ZAWODY where RODZAJ=? AND CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT count(ZAWODY_ID) from ZAWODY where RODZAJ=? AND ARCHIWUM='NIE'";
				preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					wTablicaWartosci[i] = elementSlownika;
					String elementSlownikaString = rec2.getString("1");
					wTablicaWartosci1[i] = elementSlownikaString;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		// Drawn on wykresZawodyKategoria only when at least the first count is present.
		wypelnijWykres(wykresZawodyKategoria, wTablicaWartosci, wTablicaNazw, wTytul, licznik);
	}



	/**
	 * Metoda: Statystki: Zawody (Kategoria)
	 */
	private void daneStatystyczneZawodyKategoriaDocx() {
		// Report counterpart of daneStatystyczneZawodyKategoria, chosen by the 'Kategoria' sub-tab
		// in drukujStatystyki.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		Integer wTablicaWartosci[] = new Integer[30];
		String wTablicaWartosci1[] = new String[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Udział w zawodach (rodzaj) w okresie od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Udział w zawodach (rodzaj) za cały okres";

		Connection connection = null;
		Statement statement = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			String statystykiSzkolenNazwy = "SELECT DISTINCT RODZAJ from ZAWODY where CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiSzkolenNazwy = "SELECT DISTINCT RODZAJ from ZAWODY where ARCHIWUM='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiSzkolenNazwy);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("RODZAJ");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				String sql = "SELECT count(ZAWODY_ID) from ZAWODY where RODZAJ=? AND CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT count(ZAWODY_ID) from ZAWODY where RODZAJ=? AND ARCHIWUM='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					wTablicaWartosci[i] = elementSlownika;
					String elementSlownikaString = rec2.getString("1");
					wTablicaWartosci1[i] = elementSlownikaString;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		// The string counts in wTablicaWartosci1 become the bold values of the report.
		drukujStatystyki(wTytul, wTablicaNazw, wTablicaWartosci1, licznik);
	}






	/**
	 * Metoda: Statystki: Zawody (Wyniki)
	 */
	private void daneStatystyczneZawodyMiejscaSlupkowy() {
		// Groups contests by MIEJSCE and fills the pie chart wykresZawodyMiejsca, which the
		// 'Miejsca' sub-tab saves.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		Integer wTablicaWartosci[] = new Integer[30];
		String wTablicaWartosci1[] = new String[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Udział w zawodach (wyniki) w okresie od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Udział w zawodach (wyniki) za cały okres";

		Connection connection = null;
		Statement statement = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			String statystykiSzkolenNazwy = "SELECT DISTINCT MIEJSCE from ZAWODY where CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiSzkolenNazwy = "SELECT DISTINCT MIEJSCE from ZAWODY where ARCHIWUM='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiSzkolenNazwy);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("MIEJSCE");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				// Counts contests per place value, with the same bounds as the DISTINCT query
				// above.
				String sql = "SELECT count(ZAWODY_ID) from ZAWODY where MIEJSCE=? AND CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT count(ZAWODY_ID) from ZAWODY where MIEJSCE=? AND ARCHIWUM='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					wTablicaWartosci[i] = elementSlownika;
					String elementSlownikaString = rec2.getString("1");
					wTablicaWartosci1[i] = elementSlownikaString;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		wypelnijWykres(wykresZawodyMiejsca, wTablicaWartosci, wTablicaNazw, wTytul, licznik);
	}



	/**
	 * Metoda: Statystki: Zawody (Wyniki)
	 */
	private void daneStatystyczneZawodyMiejscaDocx() {
		// Report counterpart of daneStatystyczneZawodyMiejscaSlupkowy, chosen by the 'Miejsca'
		// sub-tab.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		Integer wTablicaWartosci[] = new Integer[30];
		String wTablicaWartosci1[] = new String[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Udział w zawodach (wyniki) w okresie od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Udział w zawodach (wyniki) za cały okres";

		Connection connection = null;
		Statement statement = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			String statystykiSzkolenNazwy = "SELECT DISTINCT MIEJSCE from ZAWODY where CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiSzkolenNazwy = "SELECT DISTINCT MIEJSCE from ZAWODY where ARCHIWUM='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiSzkolenNazwy);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("MIEJSCE");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				String sql = "SELECT count(ZAWODY_ID) from ZAWODY where MIEJSCE=? AND CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT count(ZAWODY_ID) from ZAWODY where MIEJSCE=? AND ARCHIWUM='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					wTablicaWartosci[i] = elementSlownika;
					String elementSlownikaString = rec2.getString("1");
					wTablicaWartosci1[i] = elementSlownikaString;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		drukujStatystyki(wTytul, wTablicaNazw, wTablicaWartosci1, licznik);
	}



	/**
	 * Metoda: Statystki: Zawody (Szczebel)
	 */
	private void daneStatystyczneZawodySzczebel() {
		// Groups contests by SZCZEBEL; otherwise identical to the other contest breakdowns.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		Integer wTablicaWartosci[] = new Integer[30];
		String wTablicaWartosci1[] = new String[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Udział w zawodach (szczebel) w okresie od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Udział w zawodach (szczebel) za cały okres";

		Connection connection = null;
		Statement statement = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			String statystykiSzkolenNazwy = "SELECT DISTINCT SZCZEBEL from ZAWODY where CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiSzkolenNazwy = "SELECT DISTINCT SZCZEBEL from ZAWODY where ARCHIWUM='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiSzkolenNazwy);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("SZCZEBEL");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				// With place values 'X' and 'Y' found in range, two count queries run, one per
				// value, each with the date bounds repeated.
				String sql = "SELECT count(ZAWODY_ID) from ZAWODY where SZCZEBEL=? AND CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT count(ZAWODY_ID) from ZAWODY where SZCZEBEL=? AND ARCHIWUM='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					wTablicaWartosci[i] = elementSlownika;
					String elementSlownikaString = rec2.getString("1");
					wTablicaWartosci1[i] = elementSlownikaString;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		wypelnijWykres(wykresZawodySzczebel, wTablicaWartosci, wTablicaNazw, wTytul, licznik);
	}



	/**
	 * Metoda: Statystki: Zawody (Szczebel)
	 */
	private void daneStatystyczneZawodySzczebelDocx() {
		// Report counterpart of daneStatystyczneZawodySzczebel.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		Integer wTablicaWartosci[] = new Integer[30];
		String wTablicaWartosci1[] = new String[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Udział w zawodach (szczebel) w okresie od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Udział w zawodach (szczebel) za cały okres";

		Connection connection = null;
		Statement statement = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			String statystykiSzkolenNazwy = "SELECT DISTINCT SZCZEBEL from ZAWODY where CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiSzkolenNazwy = "SELECT DISTINCT SZCZEBEL from ZAWODY where ARCHIWUM='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiSzkolenNazwy);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("SZCZEBEL");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				String sql = "SELECT count(ZAWODY_ID) from ZAWODY where SZCZEBEL=? AND CZAS_ROZPOCZECIA>='"+dataOd+"-00.00.00' AND DATE(CZAS_ZAKONCZENIA)<='"+dataDo+"' AND ARCHIWUM='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT count(ZAWODY_ID) from ZAWODY where SZCZEBEL=? AND ARCHIWUM='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					wTablicaWartosci[i] = elementSlownika;
					String elementSlownikaString = rec2.getString("1");
					wTablicaWartosci1[i] = elementSlownikaString;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		drukujStatystyki(wTytul, wTablicaNazw, wTablicaWartosci1, licznik);
	}




	/**
	 * Metoda: Statystki: Umundurowanie
	 */
	private void daneStatystyczneUmundurowanieRodzaj() {
		// Sums ILOSC per kind of uniform item purchased within the range, so one record of 3 items
		// adds 3 to its slice.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		Integer wTablicaWartosci[] = new Integer[30];
		String wTablicaWartosci1[] = new String[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Statystyki umundurowania (Rodzaj) zakupionego w okresie od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Statystyki umundurowania (Rodzaj) ";

		Connection connection = null;
		Statement statement = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			// Both bounds carry the midnight suffix and compare DATA_ZAKUPU directly, unlike the
			// contest and action queries, which wrap the end column in DATE().
			String statystykiAkcjeRodzaje = "SELECT DISTINCT RODZAJ from UMUNDUROWANIE where DATA_ZAKUPU>='"+dataOd+"-00.00.00' AND DATA_ZAKUPU<='"+dataDo+"-00.00.00' AND Archiwum='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiAkcjeRodzaje = "SELECT DISTINCT RODZAJ from UMUNDUROWANIE where Archiwum='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiAkcjeRodzaje);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("RODZAJ");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				// Items 3 and 2 of the same kind sum to 5; the whole-period variant sums over all
				// non-archived records.
				String sql = "SELECT SUM(ILOSC) from UMUNDUROWANIE where RODZAJ=? AND DATA_ZAKUPU>='"+dataOd+"-00.00.00' AND DATA_ZAKUPU<='"+dataDo+"-00.00.00' AND Archiwum='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT SUM(ILOSC) from UMUNDUROWANIE where RODZAJ=? AND Archiwum='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				// SUM gives SQL NULL when every ILOSC in the group is NULL; getInt then returns 0
				// and getString returns null.
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					wTablicaWartosci[i] = elementSlownika;
					String elementSlownikaString = rec2.getString("1");
					wTablicaWartosci1[i] = elementSlownikaString;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		// The title here ends with a space in whole-period mode, which shows only as trailing
		// blank text.
		wypelnijWykres(wykresUmundurowanieRodzaj, wTablicaWartosci, wTablicaNazw, wTytul, licznik);
	}



	/**
	 * Metoda: Statystki: Umundurowanie
	 */
	private void daneStatystyczneUmundurowanieRodzajDocx() {
		// Report counterpart of daneStatystyczneUmundurowanieRodzaj, with the same purchase-date
		// bounds.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		Integer wTablicaWartosci[] = new Integer[30];
		String wTablicaWartosci1[] = new String[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Statystyki umundurowania (Rodzaj) zakupionego w okresie od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Statystyki umundurowania (Rodzaj) ";

		Connection connection = null;
		Statement statement = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			String statystykiAkcjeRodzaje = "SELECT DISTINCT RODZAJ from UMUNDUROWANIE where DATA_ZAKUPU>='"+dataOd+"-00.00.00' AND DATA_ZAKUPU<='"+dataDo+"-00.00.00' AND Archiwum='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiAkcjeRodzaje = "SELECT DISTINCT RODZAJ from UMUNDUROWANIE where Archiwum='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiAkcjeRodzaje);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("RODZAJ");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				String sql = "SELECT SUM(ILOSC) from UMUNDUROWANIE where RODZAJ=? AND DATA_ZAKUPU>='"+dataOd+"-00.00.00' AND DATA_ZAKUPU<='"+dataDo+"-00.00.00' AND Archiwum='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT SUM(ILOSC) from UMUNDUROWANIE where RODZAJ=? AND Archiwum='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					wTablicaWartosci[i] = elementSlownika;
					String elementSlownikaString = rec2.getString("1");
					wTablicaWartosci1[i] = elementSlownikaString;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		// Sums are printed as the text that getString returned for them.
		drukujStatystyki(wTytul, wTablicaNazw, wTablicaWartosci1, licznik);
	}




	/**
	 * Metoda: Statystki: Umundurowanie
	 */
	private void daneStatystyczneUmundurowaniePrzeznaczenie() {
		// Same summing flow as the kind breakdown, grouped by PRZEZNACZENIE.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		Integer wTablicaWartosci[] = new Integer[30];
		String wTablicaWartosci1[] = new String[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Statystyki umundurowania (Przeznaczenie) zakupionego w okresie od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Statystyki umundurowania (Przeznaczenie)";

		Connection connection = null;
		Statement statement = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			String statystykiAkcjeRodzaje = "SELECT DISTINCT PRZEZNACZENIE from UMUNDUROWANIE where DATA_ZAKUPU>='"+dataOd+"-00.00.00' AND DATA_ZAKUPU<='"+dataDo+"-00.00.00' AND Archiwum='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiAkcjeRodzaje = "SELECT DISTINCT PRZEZNACZENIE from UMUNDUROWANIE where Archiwum='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiAkcjeRodzaje);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("PRZEZNACZENIE");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				// Sum of ILOSC per purpose, with the same bounds as the DISTINCT query so the
				// lists match.
				String sql = "SELECT SUM(ILOSC) from UMUNDUROWANIE where PRZEZNACZENIE=? AND DATA_ZAKUPU>='"+dataOd+"-00.00.00' AND DATA_ZAKUPU<='"+dataDo+"-00.00.00' AND Archiwum='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT SUM(ILOSC) from UMUNDUROWANIE where PRZEZNACZENIE=? AND Archiwum='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					wTablicaWartosci[i] = elementSlownika;
					String elementSlownikaString = rec2.getString("1");
					wTablicaWartosci1[i] = elementSlownikaString;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		wypelnijWykres(wykresUmundurowaniePrzeznaczenie, wTablicaWartosci, wTablicaNazw, wTytul, licznik);
	}



	/**
	 * Metoda: Statystki: Umundurowanie
	 */
	private void daneStatystyczneUmundurowaniePrzeznaczenieDocx() {
		// Report counterpart of daneStatystyczneUmundurowaniePrzeznaczenie.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		Integer wTablicaWartosci[] = new Integer[30];
		String wTablicaWartosci1[] = new String[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Statystyki umundurowania (Przeznaczenie) zakupionego w okresie od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Statystyki umundurowania (Przeznaczenie)";

		Connection connection = null;
		Statement statement = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			String statystykiAkcjeRodzaje = "SELECT DISTINCT PRZEZNACZENIE from UMUNDUROWANIE where DATA_ZAKUPU>='"+dataOd+"-00.00.00' AND DATA_ZAKUPU<='"+dataDo+"-00.00.00' AND Archiwum='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiAkcjeRodzaje = "SELECT DISTINCT PRZEZNACZENIE from UMUNDUROWANIE where Archiwum='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiAkcjeRodzaje);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("PRZEZNACZENIE");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				String sql = "SELECT SUM(ILOSC) from UMUNDUROWANIE where PRZEZNACZENIE=? AND DATA_ZAKUPU>='"+dataOd+"-00.00.00' AND DATA_ZAKUPU<='"+dataDo+"-00.00.00' AND Archiwum='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT SUM(ILOSC) from UMUNDUROWANIE where PRZEZNACZENIE=? AND Archiwum='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					wTablicaWartosci[i] = elementSlownika;
					String elementSlownikaString = rec2.getString("1");
					wTablicaWartosci1[i] = elementSlownikaString;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		drukujStatystyki(wTytul, wTablicaNazw, wTablicaWartosci1, licznik);
	}


	/**
	 * Metoda: Statystki: Umundurowanie
	 */
	private void daneStatystyczneUmundurowanieStan() {
		// Same summing flow, grouped by the STAN column of UMUNDUROWANIE.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		Integer wTablicaWartosci[] = new Integer[30];
		String wTablicaWartosci1[] = new String[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Statystyki umundurowania (Stan) zakupionego w okresie od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Statystyki umundurowania (Stan)";

		Connection connection = null;
		Statement statement = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			String statystykiAkcjeRodzaje = "SELECT DISTINCT STAN from UMUNDUROWANIE where DATA_ZAKUPU>='"+dataOd+"-00.00.00' AND DATA_ZAKUPU<='"+dataDo+"-00.00.00' AND Archiwum='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiAkcjeRodzaje = "SELECT DISTINCT STAN from UMUNDUROWANIE where Archiwum='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiAkcjeRodzaje);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("STAN");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				// Sum of ILOSC per condition value within the purchase-date range.
				String sql = "SELECT SUM(ILOSC) from UMUNDUROWANIE where STAN=? AND DATA_ZAKUPU>='"+dataOd+"-00.00.00' AND DATA_ZAKUPU<='"+dataDo+"-00.00.00' AND Archiwum='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT SUM(ILOSC) from UMUNDUROWANIE where STAN=? AND Archiwum='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					wTablicaWartosci[i] = elementSlownika;
					String elementSlownikaString = rec2.getString("1");
					wTablicaWartosci1[i] = elementSlownikaString;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		wypelnijWykres(wykresUmundurowanieStan, wTablicaWartosci, wTablicaNazw, wTytul, licznik);
	}



	/**
	 * Metoda: Statystki: Umundurowanie
	 */
	private void daneStatystyczneUmundurowanieStanDocx() {
		// Report counterpart of daneStatystyczneUmundurowanieStan.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		Integer wTablicaWartosci[] = new Integer[30];
		String wTablicaWartosci1[] = new String[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Statystyki umundurowania (Stan) zakupionego w okresie od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Statystyki umundurowania (Stan)";

		Connection connection = null;
		Statement statement = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			String statystykiAkcjeRodzaje = "SELECT DISTINCT STAN from UMUNDUROWANIE where DATA_ZAKUPU>='"+dataOd+"-00.00.00' AND DATA_ZAKUPU<='"+dataDo+"-00.00.00' AND Archiwum='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiAkcjeRodzaje = "SELECT DISTINCT STAN from UMUNDUROWANIE where Archiwum='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiAkcjeRodzaje);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("STAN");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				String sql = "SELECT SUM(ILOSC) from UMUNDUROWANIE where STAN=? AND DATA_ZAKUPU>='"+dataOd+"-00.00.00' AND DATA_ZAKUPU<='"+dataDo+"-00.00.00' AND Archiwum='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT SUM(ILOSC) from UMUNDUROWANIE where STAN=? AND Archiwum='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					wTablicaWartosci[i] = elementSlownika;
					String elementSlownikaString = rec2.getString("1");
					wTablicaWartosci1[i] = elementSlownikaString;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		drukujStatystyki(wTytul, wTablicaNazw, wTablicaWartosci1, licznik);
	}



	/**
	 * Metoda: Statystyki Akcje: Teren
	 */
	private void daneStatystyczneAkcjeTerenDocx() {
		// Builds the terrain report and adds a final 'W sumie' row with the total number of
		// actions in the range.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		String wTablicaWartosci[] = new String[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Statystyki akcji (Teren akcji) od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Statystyki akcji (Teren akcji) za cały okres";

		Connection connection = null;
		Statement statement = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			// The lower bound is midnight opening dataOd; DATE() keeps every alarm of the dataDo day.
			String statystykiAkcjeRodzaje = "SELECT DISTINCT TEREN_AKCJI from AKCJE where CZAS_ALARMU>='"+dataOd+"-00.00.00' AND DATE(CZAS_ALARMU)<='"+dataDo+"' AND ARCHIWUM='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiAkcjeRodzaje = "SELECT DISTINCT TEREN_AKCJI from AKCJE where ARCHIWUM='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiAkcjeRodzaje);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("TEREN_AKCJI");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				// Counts actions per terrain within the same bounds as the DISTINCT query.
				String sql = "SELECT count(AKCJA_ID) from AKCJE where TEREN_AKCJI=? AND CZAS_ALARMU>='"+dataOd+"-00.00.00' AND DATE(CZAS_ALARMU)<='"+dataDo+"' AND ARCHIWUM='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT count(AKCJA_ID) from AKCJE where TEREN_AKCJI=? AND ARCHIWUM='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					String elementSlownika = rec2.getString("1");
					wTablicaWartosci[i] = elementSlownika;
				}
				preparedStatement.close();
			}
			// The total is counted by its own query, not added up from the rows; terrains with 4
			// and 3 actions give W sumie 7 when every action in range has one of them.
			String sql = "SELECT count(AKCJA_ID) from AKCJE where CZAS_ALARMU>='"+dataOd+"-00.00.00' AND DATE(CZAS_ALARMU)<='"+dataDo+"' AND ARCHIWUM='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				sql = "SELECT count(AKCJA_ID) from AKCJE where ARCHIWUM='NIE'";
			// Reuses the Statement that ran the DISTINCT query, whose result set has already been
			// read to the end.
			ResultSet rec2 = statement.executeQuery(sql);
			if (rec2.next()) {
				String elementSlownika = rec2.getString("1");
				// Written at index licznik, just after the last terrain, and licznik is then
				// raised so drukujStatystyki prints the total as the last row.
				wTablicaNazw[licznik] = "W sumie";
				wTablicaWartosci[licznik] = elementSlownika;
				licznik++;
			}

			// Called inside try, so a database error means no document rather than a partial one.
			drukujStatystyki(wTytul, wTablicaNazw, wTablicaWartosci, licznik);

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}
	}



	/**
	 * Metoda: Statystyki Akcje: Rodzaj
	 */
	private void daneStatystyczneAkcjeRodzajDocx() {
		// Same layout as daneStatystyczneAkcjeTerenDocx, grouped by RODZAJ, with the 'W sumie' row
		// last and whole-day DATE() bounds on CZAS_ALARMU, as in daneStatystyczneAkcjeRodzaj.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		String wTablicaWartosci[] = new String[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Statystyki akcji (Rodzaj) od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Statystyki akcji (Rodzaj) za cały okres";

		Connection connection = null;
		Statement statement = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			// Both ends compare DATE(CZAS_ALARMU), so an alarm at any hour of the first or last
			// day is included.
			String statystykiAkcjeRodzaje = "SELECT DISTINCT RODZAJ from AKCJE where DATE(CZAS_ALARMU)>='"+dataOd+"' AND DATE(CZAS_ALARMU)<='"+dataDo+"' AND ARCHIWUM='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiAkcjeRodzaje = "SELECT DISTINCT RODZAJ from AKCJE where ARCHIWUM='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiAkcjeRodzaje);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("RODZAJ");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				String sql = "SELECT count(AKCJA_ID) from AKCJE where RODZAJ=? AND DATE(CZAS_ALARMU)>='"+dataOd+"' AND DATE(CZAS_ALARMU)<='"+dataDo+"' AND ARCHIWUM='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT count(AKCJA_ID) from AKCJE where RODZAJ=? AND ARCHIWUM='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					String elementSlownika = rec2.getString("1");
					wTablicaWartosci[i] = elementSlownika;
				}
				preparedStatement.close();
			}
			// Total over all kinds within the same bounds, printed as the final 'W sumie' row.
			String sql = "SELECT count(AKCJA_ID) from AKCJE where DATE(CZAS_ALARMU)>='"+dataOd+"' AND DATE(CZAS_ALARMU)<='"+dataDo+"' AND ARCHIWUM='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				sql = "SELECT count(AKCJA_ID) from AKCJE where ARCHIWUM='NIE'";
			ResultSet rec2 = statement.executeQuery(sql);
			if (rec2.next()) {
				String elementSlownika = rec2.getString("1");
				wTablicaNazw[licznik] = "W sumie";
				wTablicaWartosci[licznik] = elementSlownika;
				licznik++;
			}

			// The total row is included in licznik, so the document has one paragraph more than
			// there are kinds.
			drukujStatystyki(wTytul, wTablicaNazw, wTablicaWartosci, licznik);

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}
	}


	/**
	 * Metoda: Statystyki Akcje: Teren
	 */
	private void daneStatystyczneAkcjeTeren() {
		// Chart counterpart of daneStatystyczneAkcjeTerenDocx, with the same bounds and no total
		// slice.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		Integer wTablicaWartosci[] = new Integer[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Statystyki akcji (Teren akcji) od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Statystyki akcji (Teren akcji) za cały okres";

		Connection connection = null;
		Statement statement = null;
		ResultSet resultSet = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			String statystykiAkcjeRodzaje = "SELECT DISTINCT TEREN_AKCJI from AKCJE where CZAS_ALARMU>='"+dataOd+"-00.00.00' AND DATE(CZAS_ALARMU)<='"+dataDo+"' AND ARCHIWUM='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiAkcjeRodzaje = "SELECT DISTINCT TEREN_AKCJI from AKCJE where ARCHIWUM='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiAkcjeRodzaje);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("TEREN_AKCJI");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				String sql = "SELECT count(AKCJA_ID) from AKCJE where TEREN_AKCJI=? AND CZAS_ALARMU>='"+dataOd+"-00.00.00' AND DATE(CZAS_ALARMU)<='"+dataDo+"' AND ARCHIWUM='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT count(AKCJA_ID) from AKCJE where TEREN_AKCJI=? AND ARCHIWUM='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					wTablicaWartosci[i] = elementSlownika;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		// wypelnijWykres receives only licznik slots, which here hold the terrains alone.
		wypelnijWykres(wykresAkcjeTeren, wTablicaWartosci, wTablicaNazw, wTytul, licznik);
	}


	/**
	 * Metoda: Statystyki Akcje: Rodzaj
	 */
	private void daneStatystyczneAkcjeRodzaj() {
		// Chart counterpart of daneStatystyczneAkcjeRodzajDocx, with the same bounds and without
		// the total slice.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		Integer wTablicaWartosci[] = new Integer[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Statystyki akcji (Rodzaj) od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Statystyki akcji (Rodzaj) za cały okres";


		Connection connection = null;
		Statement statement = null;
		ResultSet resultSet = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			// Both ends use DATE(), so the range covers whole days: an alarm late on the dataDo
			// day still counts.
			String statystykiAkcjeRodzaje = "SELECT DISTINCT RODZAJ from AKCJE where DATE(CZAS_ALARMU)>='"+dataOd+"' AND DATE(CZAS_ALARMU)<='"+dataDo+"' AND ARCHIWUM='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiAkcjeRodzaje = "SELECT DISTINCT RODZAJ from AKCJE where ARCHIWUM='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiAkcjeRodzaje);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("RODZAJ");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				String sql = "SELECT count(AKCJA_ID) from AKCJE where RODZAJ=? AND DATE(CZAS_ALARMU)>='"+dataOd+"' AND DATE(CZAS_ALARMU)<='"+dataDo+"' AND ARCHIWUM='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT count(AKCJA_ID) from AKCJE where RODZAJ=? AND ARCHIWUM='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					wTablicaWartosci[i] = elementSlownika;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		// Drawn on wykresAkcjeRodzaj, replacing the previous slices when at least one kind was
		// counted.
		wypelnijWykres(wykresAkcjeRodzaj, wTablicaWartosci, wTablicaNazw, wTytul, licznik);
	}



	/**
	 * Metoda: Dane statystyczne - Wyszkolenie
	 */
	private void daneStatystyczneWyszkolenieDocx() {
		// Report of training records per training name, with the counts kept as strings.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		String wTablicaWartosci[] = new String[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Wyszkolenie Strażaków od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Wyszkolenie Strażaków za cały okres";

		Connection connection = null;
		Statement statement = null;
		ResultSet resultSet = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			// A training counts only when it starts on or after dataOd and ends on or before
			// dataDo, so it has to lie entirely inside the range.
			String statystykiSzkolenNazwy = "SELECT DISTINCT NAZWA from STRAZACY, STRAZACY_SZKOLENIA where DATA_ROZPOCZECIA>='"+dataOd+"' AND DATA_ZAKONCZENIA<='"+dataDo+"' AND STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND STRAZACY.ARCHIWUM='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiSzkolenNazwy = "SELECT DISTINCT NAZWA from STRAZACY, STRAZACY_SZKOLENIA where STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND STRAZACY.ARCHIWUM='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiSzkolenNazwy);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("NAZWA");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				// Counts training records per name among non-archived firefighters; a firefighter
				// with two records of the same name adds 2.
				String sql = "SELECT count(STRAZACY_SZKOLENIA.STRAZAK_ID) from STRAZACY, STRAZACY_SZKOLENIA where NAZWA=? AND DATA_ROZPOCZECIA>='"+dataOd+"' AND DATA_ZAKONCZENIA<='"+dataDo+"' AND STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND STRAZACY.ARCHIWUM='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT count(STRAZACY_SZKOLENIA.STRAZAK_ID) from STRAZACY, STRAZACY_SZKOLENIA where NAZWA=? AND STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND STRAZACY.ARCHIWUM='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					String elementSlownika = rec2.getString("1");
					wTablicaWartosci[i] = elementSlownika;
				}
				preparedStatement.close();
			}

			// Called inside try, so a database error produces no document.
			drukujStatystyki(wTytul, wTablicaNazw, wTablicaWartosci, licznik);

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}
	}


	/**
	 * Metoda: Dane statystyczne - Wyszkolenie
	 */
	private void daneStatystyczneWyszkolenie() {
		// Chart counterpart of daneStatystyczneWyszkolenieDocx, with the same containment rule on
		// the training dates.
		LocalDate dataOd = zakresDatyOd.getValue();
		LocalDate dataDo = zakresDatyDo.getValue();
		int licznik = 0;
		Integer wTablicaWartosci[] = new Integer[30];
		String wTablicaNazw[] = new String[30];
		String wTytul = "Wyszkolenie Strażaków od "+ dataOd + " do "+ dataDo;
		if(toggleZaCalyOkres.isSelected()==true)
			wTytul = "Wyszkolenie Strażaków za cały okres";

		Connection connection = null;
		Statement statement = null;

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			String statystykiSzkolenNazwy = "SELECT DISTINCT NAZWA from STRAZACY, STRAZACY_SZKOLENIA where DATA_ROZPOCZECIA>='"+dataOd+"' AND DATA_ZAKONCZENIA<='"+dataDo+"' AND STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND STRAZACY.ARCHIWUM='NIE'";
			if(toggleZaCalyOkres.isSelected()==true)
				statystykiSzkolenNazwy = "SELECT DISTINCT NAZWA from STRAZACY, STRAZACY_SZKOLENIA where STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND STRAZACY.ARCHIWUM='NIE'";
			ResultSet rec1 = statement.executeQuery(statystykiSzkolenNazwy);
			while (rec1.next()) {
				String elementSlownika = rec1.getString("NAZWA");
				wTablicaNazw[licznik] = elementSlownika;
				licznik++;
			}
			for(int i=0; i<licznik; i++) {
				String sql = "SELECT count(STRAZACY_SZKOLENIA.STRAZAK_ID) from STRAZACY, STRAZACY_SZKOLENIA where NAZWA=? AND DATA_ROZPOCZECIA>='"+dataOd+"' AND DATA_ZAKONCZENIA<='"+dataDo+"' AND STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND STRAZACY.ARCHIWUM='NIE'";
				if(toggleZaCalyOkres.isSelected()==true)
					sql = "SELECT count(STRAZACY_SZKOLENIA.STRAZAK_ID) from STRAZACY, STRAZACY_SZKOLENIA where NAZWA=? AND STRAZACY.STRAZAK_ID=STRAZACY_SZKOLENIA.STRAZAK_ID AND STRAZACY.ARCHIWUM='NIE'";
				PreparedStatement preparedStatement = connection.prepareStatement(sql);
				preparedStatement.setString(1, wTablicaNazw[i]);
				ResultSet rec2 = preparedStatement.executeQuery();
				if (rec2.next()) {
					int elementSlownika = rec2.getInt("1");
					wTablicaWartosci[i] = elementSlownika;
				}
				preparedStatement.close();
			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			zamknijPolaczenie(connection);
		}

		// An empty training list leaves slot 0 null, so the chart keeps its earlier data.
		wypelnijWykres(wykresWyszkolenie, wTablicaWartosci, wTablicaNazw, wTytul, licznik);
	}



	/**
	 * Wypełnianie wykresu danymi statystycznymi
	 * @param wykres wykres
	 * @param tablicaWartosci wartości danych
	 * @param tablicaNazw nazwy wartości danych
	 * @param tytul tytuł wykresu
	 * @param liczbaElementow liczba elementów w danych statystycznych
	 */
	private void wypelnijWykres(PieChart wykres, Integer[] tablicaWartosci, String[] tablicaNazw, String tytul, int liczbaElementow) {
		// Slot 0 stands for the whole data set: if it is null, because nothing was found or the
		// first count failed, the chart keeps its old slices and title.
		if(tablicaWartosci[0]!=null) {

			ObservableList<PieChart.Data> daneStatystyczne = FXCollections.observableArrayList();

			// Only the first liczbaElementow slots are read; the rest of the fixed-size arrays
			// stay null and are ignored.
			for(int i=0; i<liczbaElementow; i++)
				daneStatystyczne.add(new PieChart.Data(tablicaNazw[i], tablicaWartosci[i]));

			// setData replaces the whole list, so slices from an earlier refresh disappear.
			wykres.setData(daneStatystyczne);
			wykres.setTitle(tytul);

			// Each label is bound to its original name, a space and the value as an int: name
			// 'Kobiety' with value 5.0 shows 'Kobiety 5'; getName() is read before the binding, so
			// the base text is the plain name.
			daneStatystyczne.forEach(data
					-> data.nameProperty().bind(
							Bindings.concat(
									data.getName(), " ",
									data.pieValueProperty().intValue(), ""
							)
							)
					);

			// Every mouse event on a slice sets the title to the base title plus the bound label,
			// for example 'Statystyki Strażaków (Płeć) (Kobiety 5)'; tytul is captured per call,
			// so repeated events do not stack suffixes.
			wykres.getData().stream().forEach(data
					-> data.getNode().addEventHandler(MouseEvent.ANY, event
					-> wykres.setTitle(tytul + " (" + data.getName() + ")")));

		}
	}



	/**
	 * Wypełnianie wykresu danymi statystycznymi
	 * @param wykres wykres
	 * @param nazwyWartosci nazwy wartości
	 * @param wartosci  wartości danych
	 * @param tytul tytuł wykresu
	 */
	private void wypelnijWykres_v1(PieChart wykres, ArrayList<String> nazwyWartosci, ArrayList<Integer> wartosci, String tytul) {
		// An empty list, for example with no active firefighters, leaves the chart as it was.
		if(wartosci.size()>0) {
			for(int i=0; i<nazwyWartosci.size(); i++) {
				// An empty or NULL name gets the label 'Nie określono', so its slice has visible text. The
				// change is made in the caller's list.
				if(nazwyWartosci.get(i) == null || nazwyWartosci.get(i).equals(""))
					nazwyWartosci.set(i, "Nie określono");
			}

			ObservableList<PieChart.Data> daneStatystyczne = FXCollections.observableArrayList();

			// Loops over wartosci, so a name whose count was never read gets no slice.
			for(int i=0; i<wartosci.size(); i++)
				daneStatystyczne.add(new PieChart.Data(nazwyWartosci.get(i), wartosci.get(i)));

			wykres.setData(daneStatystyczne);
			wykres.setTitle(tytul);

			// Same label binding as in wypelnijWykres: the name, a space and the value as an int.
			daneStatystyczne.forEach(data
					-> data.nameProperty().bind(
							Bindings.concat(
									data.getName(), " ",
									data.pieValueProperty().intValue(), ""
							)
							)
					);

			// Same hover behaviour as wypelnijWykres: the title shows the base text plus the label
			// of the slice under the mouse.
			wykres.getData().stream().forEach(data
					-> data.getNode().addEventHandler(MouseEvent.ANY, event
					-> wykres.setTitle(tytul + " (" + data.getName() + ")")));

		}
	}


	/**
	 * Wypełnianie danymi statystycznymi
	 * Generowanie dokumentu .docx za pomocą biblioteki 'Apache POI'
	 * @param tytul tytuł
	 * @param nazwy nazwy elementów
	 * @param wartosci wartości
	 * @param liczbaElementow liczba elementów
	 */
	private void drukujStatystyki(String tytul, String[] nazwy, String[] wartosci, int liczbaElementow) {
		// The moment of the call names the file as HH.mm.ss, an underscore, then yyyy.MM.dd; two
		// reports created in the same second get the same path, and the later one overwrites the
		// earlier.
		Calendar cal = new GregorianCalendar();
		SimpleDateFormat sdf = new SimpleDateFormat("HH.mm.ss");
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy.MM.dd");
		String czasAktualny = sdf.format(cal.getTime());
		String dataAktualna = sdf1.format(cal.getTime());
		String sciezka;
		// Body font size; the title size comes from Stale.czcionkaTytul.
		int czcionkaParagrafow = 18;
		try {
			XWPFDocument document = new XWPFDocument();
			XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
			XWPFRun runTytul = tytulRaportuZarzadu.createRun();
			runTytul.setText(tytul);
			runTytul.setFontSize(Stale.czcionkaTytul);
			runTytul.setFontFamily("Tahoma");
			runTytul.setBold(true);
			// The title is centred, with a dotted bottom border and spacing below it that
			// separates it from the rows.
			tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
			tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
			tytulRaportuZarzadu.setSpacingAfter(400);
			XWPFParagraph parafraf[] = new XWPFParagraph[liczbaElementow];
			XWPFRun run[] = new XWPFRun[2*liczbaElementow];

			// One left-aligned paragraph per element: a plain 'name: ' run followed by a bold
			// value run, for example 'Kobiety: ' and '3'.
			for(int i=0; i<liczbaElementow; i++) {
				parafraf[i] = document.createParagraph();
				run[i] = parafraf[i].createRun();
				run[i].setText(nazwy[i] + ": ");
				run[i].setFontSize(czcionkaParagrafow);
				run[i].setFontFamily("Tahoma");
				parafraf[i].setAlignment(ParagraphAlignment.LEFT);

				run[i+1] = parafraf[i].createRun();
				run[i+1].setText(wartosci[i]);
				run[i+1].setFontSize(czcionkaParagrafow);
				run[i+1].setFontFamily("Tahoma");
				run[i+1].setBold(true);
				parafraf[i].setAlignment(ParagraphAlignment.LEFT);
				parafraf[i].setSpacingAfter(10);
			}

			long id = System.currentTimeMillis();
			// A relative path, resolved against the working directory. The
			// folder must already exist; otherwise FileOutputStream throws FileNotFoundException,
			// which is logged, and nothing is opened.
			sciezka = "ZarzadzanieOSP/Raporty/Statystyki/"  + czasAktualny + "_" + dataAktualna + "-Statystyka.docx";
			// The file is written and closed before it is opened, so the viewer gets a complete
			// document.
			FileOutputStream output = new FileOutputStream(sciezka);
			document.write(output);
			output.close();
			// The path goes to Metody.otworzDokumentDocxLubFolder only after a successful write;
			// an IOException skips it and is only logged.
			Metody.otworzDokumentDocxLubFolder(sciezka);
		}
		catch (IOException ex) {
			log.error(ex);
		}
	}


	/**
	 * Zapisywanie wykresu do pliku *.png
	 * @param wybranyElement Wybrany wykres
	 */
	private void zapiszWykresDoJpg(Node wybranyElement) {
		// The snapshot is taken before the dialog opens, so the image shows the chart as it looked
		// when the button was pressed; a null image argument makes snapshot create a new
		// WritableImage.
		WritableImage image = wybranyElement.snapshot(new SnapshotParameters(), null);
		// A new Stage that is never shown serves only as the owner of the save dialog.
		Stage stage = new Stage();
		FileChooser saveAsChooser = new FileChooser();
		saveAsChooser.setTitle("Zapisz Wyres jako...");
		// Only the *.png filter is offered; the data is encoded as PNG whatever name the user
		// types.
		FileChooser.ExtensionFilter filter = new FileChooser.ExtensionFilter("PNG files *.png", "*.png");
		saveAsChooser.getExtensionFilters().add(filter);
		File file = saveAsChooser.showSaveDialog(stage);
		// Anulowanie okna zapisu - brak pliku do zapisania
		if (file == null)
			return;
		try {
			// SwingFXUtils converts the JavaFX image into a BufferedImage, which ImageIO then
			// encodes.
			ImageIO.write(SwingFXUtils.fromFXImage(image, null), "png", file);
		}
		catch (IOException e) {
			log.error(e);
		}
	}



	/**
	 * Ustawienie Daty dla filtrów Data od _ do:
	 */
	public void ustawienieDatDlaFiltrow() {
		// Default range: the first of January of the current year through today; initialize calls
		// this before the first refresh.
		Calendar cal = new GregorianCalendar();

		int rok  = cal.get(Calendar.YEAR);

		zakresDatyOd.setValue(LocalDate.of(rok, 1, 1));

		zakresDatyDo.setValue(LocalDate.now());
	}



	/**
	 * Metoda wywoływana w momencie włączenia programu - ustawienie stylów
	 */
	private void ustawStyle() {
		// The CSS ids choose the button styles; przyciskZapiszWykresDoPliku is given an id twice,
		// so it ends up with 'przycisk-4'.
		przyciskZapiszWykresDoPliku.setId("przycisk-1");
		przyciskPotrzebujeszWiecej.setId("przycisk-2");
		przyciskWygenerujDokument.setId("przycisk-3");
		przyciskZapiszWykresDoPliku.setId("przycisk-4");
		przyciskOdswiez.setId("przycisk-5");

		// The icon is loaded from the classpath location held in Stale.ikonaOdswiez_20px.
		Image image = new Image(getClass().getResourceAsStream(Stale.ikonaOdswiez_20px));
		przyciskOdswiez.setGraphic(new ImageView(image));

		// Both pickers get the same mouse-press handling from Metody.
		Metody.dodajUlepszenieWyboruDatyOnMousePressed(zakresDatyOd);
		Metody.dodajUlepszenieWyboruDatyOnMousePressed(zakresDatyDo);
	}



	/**
	 * The connection is null when opening it threw before assignment; close errors are logged and
	 * not rethrown, so the finally blocks calling this never throw.
	 */
	private void zamknijPolaczenie(Connection connection) {
		if (connection != null) {
			try {
				connection.close();
			} catch (SQLException s) {
				log.error(s);
			}
		}
	}



	/**
	 * Odświeżanie Wykresów
	 * **/
	private void odswiezanieWykresow() {
		// Each call opens and closes its own connection, so one refresh makes fifteen connections;
		// the calls share only the pickers and the toggle, so their order does not matter.
		daneStatystyczneAkcjeRodzaj();
		daneStatystyczneAkcjeTeren();
		daneStatystyczneOdznaczeniaKolowy();
		daneStatystyczneStrazacyFunkcja();
		daneStatystyczneStrazacyPlec();
		daneStatystyczneStrazacyRodzaj();
		daneStatystyczneStrazacyStopien();
		daneStatystyczneUmundurowaniePrzeznaczenie();
		daneStatystyczneUmundurowanieRodzaj();
		daneStatystyczneUmundurowanieStan();
		daneStatystyczneWyszkolenie();
		daneStatystyczneZawodyGrupa();
		daneStatystyczneZawodyKategoria();
		daneStatystyczneZawodySzczebel();
		daneStatystyczneZawodyMiejscaSlupkowy();
	}




	/**
	 * Metoda wywoływana po włączeniu programu
	 * @param url    url
	 * @param rb  rb
	 */
	public void initialize(URL url, ResourceBundle rb) {
		// Dates come first because every date-bounded query reads the pickers during the refresh
		// that follows.
		ustawienieDatDlaFiltrow();
		odswiezanieWykresow();
		// Styling comes last and touches only buttons and pickers, never chart data.
		ustawStyle();
	}



}
