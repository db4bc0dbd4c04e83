/*
 * Builds the left-hand navigation column of the main panel as a JavaFX VBox and returns it from
 * get(), which is the entry point that wires everything. get() fills the drop-down menus, attaches
 * handlers, sizes and styles the controls, and then asks kontrolaUprawnien to read the user's role
 * rights from the Derby database. Only the permitted buttons are inserted into the panel, in a
 * fixed order with no gaps. Module buttons call metodaPrzycisku, which shows or hides the extra
 * sub-buttons, tells the PanelGlownyKontroler to display that module, recounts reminders and moves
 * the highlight. The other buttons and menu items each open their own window through Aktywnosc.
 * All methods share the panel's child list and the current module name, so the order in which they
 * run matters.
 */
package pl.zaldetec.Komponenty.PanelGlowny.Menu;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Insets;
import javafx.scene.Cursor;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.layout.VBox;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Aktywnosc;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.PreferencjeFx;
import pl.zaldetec.Moduly.Modul_PanelGlowny.PanelGlownyKontroler;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Przypomnienia.PrzypomnieniaKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Each instance owns its own panel and buttons, and is meant to be turned into a panel by a single
 * call to get().
 */
public class MenuBoczne {

	private static final Logger log = Logger.getLogger(MenuBoczne.class);

	/**
	 * Placeholder controller that get() replaces with the caller's controller before any handler
	 * can run.
	 */
	private PanelGlownyKontroler panelGlownyKontroler = new PanelGlownyKontroler();
	/**
	 * Name of the current module, matched as an exact upper-case string such as "STRAZACY" or
	 * "INNE DZIALANIA". It decides which button is highlighted and which module the per-module
	 * rights checks in kontrolaUprawnien compare against.
	 */
	private String nazwaModulu = "STRAZACY";
	/**
	 * kontrolaUprawnien and metodaPrzycisku write these flags, and no method shown here reads them
	 * back.
	 */
	private boolean dodawanie, edytowanie, podglad, archiwizuj, widocznoscFiltruDaty;
	/**
	 * The single container returned by get(). Buttons are inserted into and removed from its
	 * children by index, so the child order is part of the menu's state.
	 */
	private VBox panel = new VBox();
	/**
	 * These strings are used as node ids, not as style classes, so the stylesheet must select them
	 * with id selectors. Setting a new id replaces the previous look.
	 */
	private String stylDomyslnyPrzyciskiLewaStrona = "Przycisk-Menu-Lewa-Strona-0";
	private String stylDomyslnyPrzyciskiLewaStronaWybrany = "Przycisk-Menu-Lewa-Strona-Wybrany-1";
	private String stylDomyslnyPrzyciskiLewaStronaDodatkowy = "Przycisk-Menu-Lewa-Strona-Dodatkowe-1";
	private String stylDomyslnyPrzyciskiMenuLewaStrona = "PrzyciskMenu-Menu-Lewa-Strona-1";

	private Button przyciskDashboard = new Button("Tablica");
	private Button przyciskStrazacy = new Button("Strażacy");
	private Button przyciskStrazacyDodajWiele = new Button("Dodaj Wiele");
	private Button przyciskAkcje = new Button("Akcje");
	private Button przyciskSprzet = new Button("Sprzęt");
	private Button przyciskPojazdy = new Button("Pojazdy");
	private Button przyciskUmundurowanie = new Button("Umundurowanie");
	private Button przyciskUmundurowanieWydaj = new Button("Wydaj");
	private Button przyciskWydarzenia = new Button("Wydarzenia");
	private Button przyciskZawody = new Button("Zawody");
	private Button przyciskInneDzialania = new Button("Inne działania");
	private Button przyciskDyzury = new Button("Dyżury");
	private Button przyciskZebrania = new Button("Zebrania");

	/**
	 * These buttons open separate windows instead of switching the main panel's module, so
	 * selecting a module never highlights them.
	 */
	private Button przyciskPrzypomnienia = new Button("Przypomnienia");
	private Button przyciskDokumenty = new Button("Dokumenty");
	private Button przyciskArchiwum = new Button("Archiwum");

	/**
	 * Drop-down groups start empty. dodajMenuItemDoMenuButton fills them, and
	 * definicjaZachowanPrzyciskow attaches the item handlers.
	 */
	private MenuButton przyciskOdznaczenia = new MenuButton("Odznaczenia");
	private MenuItem przyciskMenuWyslugaLat = new MenuItem("Wysługa lat");
	private MenuItem przyciskMenuOdznaczeniaZospRp = new MenuItem("Odznaki i odznaczenia");

	private MenuButton przyciskSkarbnik = new MenuButton("Skarbnik");
	private MenuItem przyciskMenuSkarbnikSkladki = new MenuItem("Składki");
	private MenuItem przyciskMenuSkarbnikFaktury = new MenuItem("Faktury");

	private MenuButton przyciskStatystyka = new MenuButton("Statystyki");
	private MenuItem przyciskMenuStatystykiOgolne = new MenuItem("Ogólne");
	private MenuItem przyciskMenuStatystykiIndywidualneStrazaka = new MenuItem("Statystyki strażaka");
	private MenuItem przyciskMenuStatystykiIndywidualneSprzetu = new MenuItem("Statystyki sprzętu");
	private MenuItem przyciskMenuStatystykiIndywidualnePojazd = new MenuItem("Statystyki pojazdu");
	private MenuItem przyciskMenuStatystykiTabeleStatystyk = new MenuItem("Tabele statystyk (Czas pracy, zakup sprzetu itp.)");
	private MenuItem przyciskMenuStatystykiSzybkieZestawienia = new MenuItem("Szybkie zestawienia");
	private MenuItem przyciskMenuStatystykiZbiorWszystkichStatystyk = new MenuItem("Zbior wszystkich statystyk");

	private MenuButton przyciskZestawienia = new MenuButton("Tabele");
	private MenuItem przyciskMenuKreatorTabelStrazacy = new MenuItem("Kreator tabel: Strażacy");
	private MenuItem przyciskMenuKreatorTabelAkcje = new MenuItem("Kreator tabel: Akcje");
	private MenuItem przyciskMenuKreatorTabelSprzet = new MenuItem("Kreator tabel: Sprzęt");
	private MenuItem przyciskMenuKreatorTabelPojazdy = new MenuItem("Kreator tabel: Pojazdy");
	private MenuItem przyciskMenuKreatorTabelUmundurowanie = new MenuItem("Kreator tabel: Umundurowanie");
	private MenuItem przyciskMenuKreatorTabelWydarzenia = new MenuItem("Kreator tabel: Wydarzenia");
	private MenuItem przyciskMenuKreatorTabelZawody = new MenuItem("Kreator tabel: Zawody");
	private MenuItem przyciskMenuKreatorTabelInneDzialania = new MenuItem("Kreator tabel: Inne działania");

	private MenuButton przyciskInneModuly = new MenuButton("Inne Moduły");
	private MenuItem przyciskMenuModulZebraniaSprawozdawcze = new MenuItem("Zebrania sprawozdawcze");
	private MenuItem przyciskMenuModulPliki = new MenuItem("Pliki");
	private MenuItem przyciskMenuModulMagazyn = new MenuItem("Magazyn (wkrótce)");
	private MenuItem przyciskMenuModulKartyPracy = new MenuItem("Karty pracy pojazdów");

	/**
	 * Holds the user's preferences and rights. pobierzUprawnienia fills it, and kontrolaUprawnien
	 * queries its isDostep... methods.
	 */
	private PreferencjeFx preferencjeFx = new PreferencjeFx();

	/**
	 * The module name given here is used by kontrolaUprawnien and by the first highlight in get().
	 */
	public MenuBoczne(String nazwaModulu) {
		this.nazwaModulu = nazwaModulu;
	}

	/**
	 * Adds each MenuItem to its drop-down in display order. Running this twice would list every
	 * item twice, so it belongs only in the one-time setup inside get().
	 */
	private void dodajMenuItemDoMenuButton() {
		przyciskSkarbnik.getItems().addAll(przyciskMenuSkarbnikSkladki, przyciskMenuSkarbnikFaktury);
		przyciskOdznaczenia.getItems().addAll(przyciskMenuWyslugaLat, przyciskMenuOdznaczeniaZospRp);
		przyciskStatystyka.getItems().addAll(przyciskMenuStatystykiOgolne, przyciskMenuStatystykiIndywidualneStrazaka, przyciskMenuStatystykiIndywidualneSprzetu, przyciskMenuStatystykiIndywidualnePojazd,
				przyciskMenuStatystykiTabeleStatystyk, przyciskMenuStatystykiSzybkieZestawienia, przyciskMenuStatystykiZbiorWszystkichStatystyk);
		przyciskInneModuly.getItems().addAll(przyciskMenuModulZebraniaSprawozdawcze, przyciskMenuModulPliki, przyciskMenuModulKartyPracy, przyciskMenuModulMagazyn);
		przyciskZestawienia.getItems().addAll(przyciskMenuKreatorTabelStrazacy, przyciskMenuKreatorTabelAkcje, przyciskMenuKreatorTabelSprzet, przyciskMenuKreatorTabelPojazdy,
				przyciskMenuKreatorTabelUmundurowanie, przyciskMenuKreatorTabelWydarzenia, przyciskMenuKreatorTabelZawody, przyciskMenuKreatorTabelInneDzialania);
	}

	/**
	 * Resets all eleven module buttons to the default id, then gives the chosen button the
	 * selected id. The reset must come first: if the chosen button were reset after being
	 * highlighted, its highlight would be lost. Reminders, Archive, Documents and the drop-down
	 * buttons keep their own ids.
	 */
	private void ustawStylDomylnyPrzyciskomMenu(Button przyciskWyrozniony) {
		przyciskDashboard.setId(stylDomyslnyPrzyciskiLewaStrona);
		przyciskStrazacy.setId(stylDomyslnyPrzyciskiLewaStrona);
		przyciskAkcje.setId(stylDomyslnyPrzyciskiLewaStrona);
		przyciskSprzet.setId(stylDomyslnyPrzyciskiLewaStrona);
		przyciskWydarzenia.setId(stylDomyslnyPrzyciskiLewaStrona);
		przyciskZawody.setId(stylDomyslnyPrzyciskiLewaStrona);
		przyciskInneDzialania.setId(stylDomyslnyPrzyciskiLewaStrona);
		przyciskPojazdy.setId(stylDomyslnyPrzyciskiLewaStrona);
		przyciskUmundurowanie.setId(stylDomyslnyPrzyciskiLewaStrona);
		przyciskDyzury.setId(stylDomyslnyPrzyciskiLewaStrona);
		przyciskZebrania.setId(stylDomyslnyPrzyciskiLewaStrona);

		przyciskWyrozniony.setId(stylDomyslnyPrzyciskiLewaStronaWybrany);
	}

	/**
	 * Each module button passes its module name, whether the date filter applies, whether the
	 * "Dodaj Wiele" sub-button appears, and whether the uniform-issue sub-button appears.
	 */
	private void dodajMetodyDoPrzyciskow() {
		przyciskDashboard.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				metodaPrzycisku("DASHBOARD", false, false, false);
			}
		});
		przyciskStrazacy.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				// Strażacy is the only module that shows the "Dodaj Wiele" sub-button, because it
				// is the only call passing true as the third argument.
				metodaPrzycisku("STRAZACY", false, true, false);
			}
		});
		przyciskAkcje.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				// Akcje, Wydarzenia, Zawody, Inne działania, Dyżury and Zebrania pass true for the
				// date filter. Tablica, Strażacy, Sprzęt, Pojazdy and Umundurowanie pass false.
				metodaPrzycisku("AKCJE", true, false, false);
			}
		});
		przyciskSprzet.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				metodaPrzycisku("SPRZET", false, false, false);
			}
		});
		przyciskPojazdy.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				metodaPrzycisku("POJAZDY", false, false, false);
			}
		});
		przyciskUmundurowanie.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				metodaPrzycisku("UMUNDUROWANIE", false, false, false);
			}
		});
		przyciskWydarzenia.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				metodaPrzycisku("WYDARZENIA", true, false, false);
			}
		});
		przyciskZawody.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				metodaPrzycisku("ZAWODY", true, false, false);
			}
		});
		przyciskInneDzialania.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				metodaPrzycisku("INNE DZIALANIA", true, false, false);
			}
		});
		przyciskDyzury.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				metodaPrzycisku("DYZURY", true, false, false);
			}
		});
		przyciskZebrania.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				metodaPrzycisku("ZEBRANIA", true, false, false);
			}
		});
		przyciskStrazacyDodajWiele.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				// Opens the bulk-add form as a resizable, non-modal, non-fullscreen window. The
				// main panel is not switched.
				Aktywnosc aktywnoscDodajWiele = new Aktywnosc();
				aktywnoscDodajWiele.setFxml("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyDodajWiele_Wyglad.fxml");
				aktywnoscDodajWiele.setStylCss(Stale.stylModulow);
				aktywnoscDodajWiele.setTytulOkna("Moduł dodawania wielu pozycji na raz");
				aktywnoscDodajWiele.setPelnyEkran(false);
				aktywnoscDodajWiele.setZmianaRozmiaru(true);
				aktywnoscDodajWiele.setModalWindow(false);
				aktywnoscDodajWiele.otworzOkno();
			}
		});
		przyciskUmundurowanieWydaj.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				log.debug("TODO");
			}
		});
	}

	/**
	 * Runs whenever the user switches module. The sub-buttons are toggled first, because they go
	 * in at fixed indexes (2 and 6) that assume the main buttons are already in place.
	 */
	private void metodaPrzycisku(String nazwaModul, boolean filtrDaty, boolean dodajWiele, boolean wydawanieUmundurowania) {
		// Index 2 lies directly below Strażacy only when Tablica and Strażacy sit at indexes 0 and
		// 1. For example, with both permitted the order becomes Tablica, Strażacy, Dodaj Wiele,
		// Akcje and so on.
		widocznoscDodajWiele(dodajWiele, 2);
		widocznoscFiltruDaty = filtrDaty;
		widocznoscUmundurowanieWydaj(wydawanieUmundurowania, 6);
		// The field must be updated before the controller call and the highlight, because both
		// read the new value.
		nazwaModulu = nazwaModul;
		panelGlownyKontroler.wyswietlDaneDlaWybranegoModulu(nazwaModulu);
		// The reminder count is refreshed on every module switch, so the badge stays current
		// without its own timer.
		pobierzPrzypomnienia();
		wyroznijWybranyPrzycisk(nazwaModulu);
	}

	/**
	 * Recounts reminders by loading the reminders view and calling its controller. It then reads
	 * the four counters kept in Stale and updates the reminders button's text and id.
	 */
	private void pobierzPrzypomnienia() {
		try {
			FXMLLoader fxmlLoader = new FXMLLoader();
			fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Przypomnienia/Przypomnienia_Wyglad.fxml"));
			// The loaded root goes into a Scene that is neither kept nor shown. Only the
			// controller obtained next is used.
			new Scene((Parent) fxmlLoader.load());
			PrzypomnieniaKontroler kontroler = fxmlLoader.getController();
			// The controller call comes before the Stale counters are read, so the button reflects
			// the counts just fetched.
			kontroler.pobierzPrzypomnienia();
			// Only when all four counts are zero does the button go back to its plain label and
			// default id.
			if ((Stale.liczbaPrzypomnienStrazacy == 0) && (Stale.liczbaPrzypomnienSprzet == 0) && (Stale.liczbaPrzypomnienPojazdy == 0) && (Stale.liczbaPrzypomnienWlasne == 0)) {
				if ((Stale.liczbaPrzypomnienStrazacy == 0) && (Stale.liczbaPrzypomnienSprzet == 0) && (Stale.liczbaPrzypomnienPojazdy == 0) && (Stale.liczbaPrzypomnienWlasne != 0))
					; // przypomnienia są
				else {
					przyciskPrzypomnienia.setText("Przypomnienia");
					przyciskPrzypomnienia.setId(stylDomyslnyPrzyciskiLewaStrona);
				}
			} else {
				// The label shows the sum of the four counts. For example, 2 firefighter, 0
				// equipment, 1 vehicle and 0 own reminders display "Przypomnienia (3)", and the id
				// switches to the reminder style.
				przyciskPrzypomnienia.setText("Przypomnienia (" + (Stale.liczbaPrzypomnienStrazacy + Stale.liczbaPrzypomnienSprzet + Stale.liczbaPrzypomnienPojazdy + Stale.liczbaPrzypomnienWlasne) + ")");
				przyciskPrzypomnienia.setId("Przycisk-przypomnienia");
			}
		} catch (IOException e) {
			log.error(e);
		}
	}

	/**
	 * Inserts the uniform-issue sub-button at the given index when onoff is true, and removes it
	 * otherwise. The parent check avoids adding the same node twice, since JavaFX rejects
	 * duplicate children. Removing a node the panel does not contain leaves the list unchanged.
	 */
	private void widocznoscUmundurowanieWydaj(boolean onoff, int pozycja) {
		if (onoff) {
			if (przyciskUmundurowanieWydaj.getParent() != panel) {
				panel.getChildren().add(pozycja, przyciskUmundurowanieWydaj);
			}
		} else
			panel.getChildren().remove(przyciskUmundurowanieWydaj);
	}

	/**
	 * Works the same way for the "Dodaj Wiele" sub-button. The index must not exceed the panel's
	 * current child count, or the insert fails.
	 */
	private void widocznoscDodajWiele(boolean onoff, int pozycja) {
		if (onoff) {
			if (przyciskStrazacyDodajWiele.getParent() != panel) {
				panel.getChildren().add(pozycja, przyciskStrazacyDodajWiele);
			}
		} else
			panel.getChildren().remove(przyciskStrazacyDodajWiele);
	}

	/**
	 * Loads the preferences, then copies the rights of the user's role from the ROLE row whose
	 * NAZWA equals that role. Each right is stored in preferencjeFx as the column's string value.
	 * Afterwards, an ADMIN database user gets every right regardless of the query result.
	 */
	private void pobierzUprawnienia() {
		preferencjeFx.pobierzPreferencje();
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			// Opens a fresh connection with the shared credentials for this one query. The finally
			// block closes it.
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			String zapytanieOUprawnienia = "SELECT * FROM ROLE WHERE NAZWA=?";
			statement = connection.prepareStatement(zapytanieOUprawnienia);
			// The role name is bound as a parameter rather than concatenated into the SQL.
			statement.setString(1, preferencjeFx.getRolaWSystemie());
			resultSet = statement.executeQuery();
			// Only the first matching row is read. If no row matches, none of the setters run and
			// the rights stay as pobierzPreferencje left them.
			if (resultSet.next()) {
				preferencjeFx.setUprawnienaModulStrazacy(resultSet.getString("STRAZACY"));
				preferencjeFx.setUprawnienaModulAkcje(resultSet.getString("AKCJE"));
				preferencjeFx.setUprawnienaModulSprzet(resultSet.getString("SPRZET"));
				preferencjeFx.setUprawnienaModulPojazdy(resultSet.getString("POJAZDY"));
				preferencjeFx.setUprawnienaModulWydarzenia(resultSet.getString("WYDARZENIA"));
				preferencjeFx.setUprawnienaModulZawody(resultSet.getString("ZAWODY"));
				preferencjeFx.setUprawnienaModulUmundurowanie(resultSet.getString("UMUNDUROWANIE"));
				preferencjeFx.setUprawnienaModulInneDzialania(resultSet.getString("INNEDZIALANIA"));
				preferencjeFx.setUprawnienaModulPrzypomnienia(resultSet.getString("PRZYPOMNIENIA"));
				preferencjeFx.setUprawnienaModulOdznaczenia(resultSet.getString("ODZNACZENIA"));
				preferencjeFx.setUprawnienaModulStatystyki(resultSet.getString("STATYSTYKI"));
				preferencjeFx.setUprawnienaModulArchiwum(resultSet.getString("ARCHIWUM"));
				// The unit-information right comes from the JEDNOSTKA column.
				preferencjeFx.setUprawnienaModulInformacjeOJednostce(resultSet.getString("JEDNOSTKA"));
				preferencjeFx.setUprawnienaModulKreatorTabel(resultSet.getString("KREATORTABEL"));
				// The Documents right is read from the USTAWIENIA column, not from a column named
				// after documents.
				preferencjeFx.setUprawnienaModulDokumenty(resultSet.getString("USTAWIENIA"));
				preferencjeFx.setUprawnienaModulSkladkiCzlonkowskie(resultSet.getString("SKLADKI"));
				preferencjeFx.setUprawnienaModulDashbboard(resultSet.getString("TABLICA"));
				preferencjeFx.setUprawnienaModulZebrania(resultSet.getString("ZEBRANIA"));
			}
		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		} finally {
			try {
				if (resultSet != null)
					resultSet.close();
				if (statement != null)
					statement.close();
				if (connection != null)
					connection.close();
			} catch (SQLException s) {
				log.error(s);
			}
		}

		// The user name is upper-cased and stripped of double quotes before the comparison, so
		// both "admin" and "\"Admin\"" match. The override runs even if the query above threw, and
		// it replaces whatever the row supplied.
		if ("ADMIN".equals((DbManager.USER.toUpperCase().replaceAll("\"", "")))) {
			// Modules that kontrolaUprawnien checks by adding, editing and viewing get this
			// three-part value. The remaining modules get a single "1".
			preferencjeFx.setUprawnienaModulStrazacy("1-1-1");
			preferencjeFx.setUprawnienaModulAkcje("1-1-1");
			preferencjeFx.setUprawnienaModulSprzet("1-1-1");
			preferencjeFx.setUprawnienaModulPojazdy("1-1-1");
			preferencjeFx.setUprawnienaModulWydarzenia("1-1-1");
			preferencjeFx.setUprawnienaModulZawody("1-1-1");
			preferencjeFx.setUprawnienaModulUmundurowanie("1-1-1");
			preferencjeFx.setUprawnienaModulInneDzialania("1-1-1");
			preferencjeFx.setUprawnienaModulPrzypomnienia("1");
			preferencjeFx.setUprawnienaModulOdznaczenia("1");
			preferencjeFx.setUprawnienaModulStatystyki("1");
			preferencjeFx.setUprawnienaModulArchiwum("1");
			preferencjeFx.setUprawnienaModulInformacjeOJednostce("1");
			preferencjeFx.setUprawnienaModulKreatorTabel("1");
			preferencjeFx.setUprawnienaModulDokumenty("1");
			preferencjeFx.setUprawnienaModulSkladkiCzlonkowskie("1");
			preferencjeFx.setUprawnienaModulDashbboard("1");
			preferencjeFx.setUprawnienaModulZebrania("1");
		}
	}

	/**
	 * Rebuilds the panel's children from the rights. Each permitted control is inserted at the
	 * running index, and each denied one is removed.
	 */
	private void kontrolaUprawnien() {
		pobierzUprawnienia();

		// The counter grows only when a control is shown, so hidden controls leave no gap. For
		// example, with Tablica denied and Strażacy allowed, Strażacy goes to index 0 and Akcje to
		// 1. Because the panel starts empty in get(), every insert index equals the current child
		// count and stays in range.
		int licznikPozycjiMenu = 0;

		if (preferencjeFx.isDostepModulDashboard()) {
			pokazUkryjPrzyciskLeweMenu(przyciskDashboard, true, licznikPozycjiMenu);
			licznikPozycjiMenu++;
		} else
			pokazUkryjPrzyciskLeweMenu(przyciskDashboard, false, licznikPozycjiMenu);

		// A module is shown when any one of its adding, editing or viewing rights is granted.
		if (preferencjeFx.isDostepModulStrazacy_Dodawanie() || preferencjeFx.isDostepModulStrazacy_Edycja() || preferencjeFx.isDostepModulStrazacy_Podglad()) {
			pokazUkryjPrzyciskLeweMenu(przyciskStrazacy, true, licznikPozycjiMenu);
			// Removes any "Dodaj Wiele" sub-button left from earlier, so it never sits among the
			// main buttons while they are being inserted by position.
			widocznoscDodajWiele(false, 2);
			licznikPozycjiMenu++;
			// The flags become true only when the user has the right and this block's module is
			// the current one. Each later block assigns the same fields again.
			if (preferencjeFx.isDostepModulStrazacy_Dodawanie() && "STRAZACY".equals(nazwaModulu))
				dodawanie = true;
			else
				dodawanie = false;
			if (preferencjeFx.isDostepModulStrazacy_Edycja() && "STRAZACY".equals(nazwaModulu)) {
				edytowanie = true;
				archiwizuj = true;
			} else {
				edytowanie = false;
				archiwizuj = false;
			}
		} else
			pokazUkryjPrzyciskLeweMenu(przyciskStrazacy, false, licznikPozycjiMenu);

		if (preferencjeFx.isDostepModulAkcje_Dodawanie() || preferencjeFx.isDostepModulAkcje_Edycja() || preferencjeFx.isDostepModulAkcje_Podglad()) {
			pokazUkryjPrzyciskLeweMenu(przyciskAkcje, true, licznikPozycjiMenu);
			licznikPozycjiMenu++;
			if (preferencjeFx.isDostepModulAkcje_Dodawanie() && "AKCJE".equals(nazwaModulu))
				dodawanie = true;
			else
				dodawanie = false;
			if (preferencjeFx.isDostepModulAkcje_Edycja() && "AKCJE".equals(nazwaModulu)) {
				edytowanie = true;
				archiwizuj = true;
			} else {
				edytowanie = false;
				archiwizuj = false;
			}
		} else
			pokazUkryjPrzyciskLeweMenu(przyciskAkcje, false, licznikPozycjiMenu);

		if (preferencjeFx.isDostepModulSprzet_Dodawanie() || preferencjeFx.isDostepModulSprzet_Edycja() || preferencjeFx.isDostepModulSprzet_Podglad()) {
			pokazUkryjPrzyciskLeweMenu(przyciskSprzet, true, licznikPozycjiMenu);
			licznikPozycjiMenu++;
			if (preferencjeFx.isDostepModulSprzet_Dodawanie() && "SPRZET".equals(nazwaModulu))
				dodawanie = true;
			else
				dodawanie = false;
			if (preferencjeFx.isDostepModulSprzet_Edycja() && "SPRZET".equals(nazwaModulu)) {
				edytowanie = true;
				archiwizuj = true;
			} else {
				edytowanie = false;
				archiwizuj = false;
			}
		} else
			pokazUkryjPrzyciskLeweMenu(przyciskSprzet, false, licznikPozycjiMenu);

		if (preferencjeFx.isDostepModulPojazdy_Dodawanie() || preferencjeFx.isDostepModulPojazdy_Edycja() || preferencjeFx.isDostepModulPojazdy_Podglad()) {
			pokazUkryjPrzyciskLeweMenu(przyciskPojazdy, true, licznikPozycjiMenu);
			licznikPozycjiMenu++;
			if (preferencjeFx.isDostepModulPojazdy_Dodawanie() && "POJAZDY".equals(nazwaModulu))
				dodawanie = true;
			else
				dodawanie = false;
			if (preferencjeFx.isDostepModulPojazdy_Edycja() && "POJAZDY".equals(nazwaModulu)) {
				edytowanie = true;
				archiwizuj = true;
			} else {
				edytowanie = false;
				archiwizuj = false;
			}
		} else
			pokazUkryjPrzyciskLeweMenu(przyciskPojazdy, false, licznikPozycjiMenu);

		if (preferencjeFx.isDostepModulUmundurowanie_Dodawanie() || preferencjeFx.isDostepModulUmundurowanie_Edycja() || preferencjeFx.isDostepModulUmundurowanie_Podglad()) {
			pokazUkryjPrzyciskLeweMenu(przyciskUmundurowanie, true, licznikPozycjiMenu);
			licznikPozycjiMenu++;
			if (preferencjeFx.isDostepModulUmundurowanie_Dodawanie() && "UMUNDUROWANIE".equals(nazwaModulu))
				dodawanie = true;
			else
				dodawanie = false;
			if (preferencjeFx.isDostepModulUmundurowanie_Edycja() && "UMUNDUROWANIE".equals(nazwaModulu)) {
				edytowanie = true;
				archiwizuj = true;
			} else {
				edytowanie = false;
				archiwizuj = false;
			}
		} else
			pokazUkryjPrzyciskLeweMenu(przyciskUmundurowanie, false, licznikPozycjiMenu);

		if (preferencjeFx.isDostepModulWydarzenia_Dodawanie() || preferencjeFx.isDostepModulWydarzenia_Edycja() || preferencjeFx.isDostepModulWydarzenia_Podglad()) {
			pokazUkryjPrzyciskLeweMenu(przyciskWydarzenia, true, licznikPozycjiMenu);
			licznikPozycjiMenu++;
			if (preferencjeFx.isDostepModulWydarzenia_Dodawanie() && "WYDARZENIA".equals(nazwaModulu))
				dodawanie = true;
			else
				dodawanie = false;
			if (preferencjeFx.isDostepModulWydarzenia_Edycja() && "WYDARZENIA".equals(nazwaModulu)) {
				edytowanie = true;
				archiwizuj = true;
			} else {
				edytowanie = false;
				archiwizuj = false;
			}
		} else
			pokazUkryjPrzyciskLeweMenu(przyciskWydarzenia, false, licznikPozycjiMenu);

		if (preferencjeFx.isDostepModulZawody_Dodawanie() || preferencjeFx.isDostepModulZawody_Edycja() || preferencjeFx.isDostepModulZawody_Podglad()) {
			pokazUkryjPrzyciskLeweMenu(przyciskZawody, true, licznikPozycjiMenu);
			licznikPozycjiMenu++;
			if (preferencjeFx.isDostepModulZawody_Dodawanie() && "ZAWODY".equals(nazwaModulu))
				dodawanie = true;
			else
				dodawanie = false;
			if (preferencjeFx.isDostepModulZawody_Edycja() && "ZAWODY".equals(nazwaModulu)) {
				edytowanie = true;
				archiwizuj = true;
			} else {
				edytowanie = false;
				archiwizuj = false;
			}
		} else
			pokazUkryjPrzyciskLeweMenu(przyciskZawody, false, licznikPozycjiMenu);

		if (preferencjeFx.isDostepModulInneDzialania_Dodawanie() || preferencjeFx.isDostepModulInneDzialania_Edycja() || preferencjeFx.isDostepModulInneDzialania_Podglad()) {
			pokazUkryjPrzyciskLeweMenu(przyciskInneDzialania, true, licznikPozycjiMenu);
			licznikPozycjiMenu++;
			if (preferencjeFx.isDostepModulInneDzialania_Dodawanie() && "INNE DZIALANIA".equals(nazwaModulu))
				dodawanie = true;
			else
				dodawanie = false;
			if (preferencjeFx.isDostepModulInneDzialania_Edycja() && "INNE DZIALANIA".equals(nazwaModulu)) {
				edytowanie = true;
				archiwizuj = true;
			} else {
				edytowanie = false;
				archiwizuj = false;
			}
		} else
			pokazUkryjPrzyciskLeweMenu(przyciskInneDzialania, false, licznikPozycjiMenu);

		// Dyżury is shown and flagged using the Inne działania rights, because the module has no
		// rights of its own in preferencjeFx.
		if (preferencjeFx.isDostepModulInneDzialania_Dodawanie() || preferencjeFx.isDostepModulInneDzialania_Edycja() || preferencjeFx.isDostepModulInneDzialania_Podglad()) {
			pokazUkryjPrzyciskLeweMenu(przyciskDyzury, true, licznikPozycjiMenu);
			licznikPozycjiMenu++;
			if (preferencjeFx.isDostepModulInneDzialania_Dodawanie() && "DYZURY".equals(nazwaModulu))
				dodawanie = true;
			else
				dodawanie = false;
			if (preferencjeFx.isDostepModulInneDzialania_Edycja() && "DYZURY".equals(nazwaModulu)) {
				edytowanie = true;
				archiwizuj = true;
			} else {
				edytowanie = false;
				archiwizuj = false;
			}
		} else
			pokazUkryjPrzyciskLeweMenu(przyciskDyzury, false, licznikPozycjiMenu);

		// Zebrania also follows the Inne działania rights.
		if (preferencjeFx.isDostepModulInneDzialania_Dodawanie() || preferencjeFx.isDostepModulInneDzialania_Edycja() || preferencjeFx.isDostepModulInneDzialania_Podglad()) {
			pokazUkryjPrzyciskLeweMenu(przyciskZebrania, true, licznikPozycjiMenu);
			licznikPozycjiMenu++;
			if (preferencjeFx.isDostepModulInneDzialania_Dodawanie() && "ZEBRANIA".equals(nazwaModulu))
				dodawanie = true;
			else
				dodawanie = false;
			if (preferencjeFx.isDostepModulInneDzialania_Edycja() && "ZEBRANIA".equals(nazwaModulu)) {
				edytowanie = true;
				archiwizuj = true;
			} else {
				edytowanie = false;
				archiwizuj = false;
			}
		} else
			pokazUkryjPrzyciskLeweMenu(przyciskZebrania, false, licznikPozycjiMenu);

		// From here on, each control depends on a single yes/no right and has no per-module flags.
		if (preferencjeFx.isDostepModulPrzypomnienia()) {
			pokazUkryjPrzyciskLeweMenu(przyciskPrzypomnienia, true, licznikPozycjiMenu);
			licznikPozycjiMenu++;
		} else
			pokazUkryjPrzyciskLeweMenu(przyciskPrzypomnienia, false, licznikPozycjiMenu);

		if (preferencjeFx.isDostepModulArchiwum()) {
			pokazUkryjPrzyciskLeweMenu(przyciskArchiwum, true, licznikPozycjiMenu);
			licznikPozycjiMenu++;
		} else
			pokazUkryjPrzyciskLeweMenu(przyciskArchiwum, false, licznikPozycjiMenu);

		// Drop-down buttons are placed through pokazUkryjMenuButton, but they share the same
		// running index as the plain buttons.
		if (preferencjeFx.isDostepModulStatystyki()) {
			pokazUkryjMenuButton(przyciskStatystyka, true, licznikPozycjiMenu);
			licznikPozycjiMenu++;
		} else
			pokazUkryjMenuButton(przyciskStatystyka, false, licznikPozycjiMenu);

		if (preferencjeFx.isDostepModulDokumenty()) {
			pokazUkryjPrzyciskLeweMenu(przyciskDokumenty, true, licznikPozycjiMenu);
			licznikPozycjiMenu++;
		} else
			pokazUkryjPrzyciskLeweMenu(przyciskDokumenty, false, licznikPozycjiMenu);

		if (preferencjeFx.isDostepModulOdznaczenia()) {
			pokazUkryjMenuButton(przyciskOdznaczenia, true, licznikPozycjiMenu);
			licznikPozycjiMenu++;
		} else
			pokazUkryjMenuButton(przyciskOdznaczenia, false, licznikPozycjiMenu);

		if (preferencjeFx.isDostepModulKreatorTabel()) {
			pokazUkryjMenuButton(przyciskZestawienia, true, licznikPozycjiMenu);
			licznikPozycjiMenu++;
		} else
			pokazUkryjMenuButton(przyciskZestawienia, false, licznikPozycjiMenu);

		if (preferencjeFx.isDostepModulSkladkiCzlonkowskie()) {
			pokazUkryjMenuButton(przyciskSkarbnik, true, licznikPozycjiMenu);
			licznikPozycjiMenu++;
		} else
			pokazUkryjMenuButton(przyciskSkarbnik, false, licznikPozycjiMenu);

		// The "Inne Moduły" drop-down follows the isDostepModulZerania right.
		if (preferencjeFx.isDostepModulZerania()) {
			pokazUkryjMenuButton(przyciskInneModuly, true, licznikPozycjiMenu);
			licznikPozycjiMenu++;
		} else
			pokazUkryjMenuButton(przyciskInneModuly, false, licznikPozycjiMenu);
	}

	/**
	 * Maps a module name to its button and highlights it. A name outside the eleven listed,
	 * including null, changes no ids.
	 */
	private void wyroznijWybranyPrzycisk(String nazwaModulu) {
		if ("DASHBOARD".equals(nazwaModulu))
			ustawStylDomylnyPrzyciskomMenu(przyciskDashboard);
		else {
			if ("STRAZACY".equals(nazwaModulu))
				ustawStylDomylnyPrzyciskomMenu(przyciskStrazacy);
			else {
				if ("AKCJE".equals(nazwaModulu))
					ustawStylDomylnyPrzyciskomMenu(przyciskAkcje);
				else {
					if ("INNE DZIALANIA".equals(nazwaModulu))
						ustawStylDomylnyPrzyciskomMenu(przyciskInneDzialania);
					else {
						if ("SPRZET".equals(nazwaModulu))
							ustawStylDomylnyPrzyciskomMenu(przyciskSprzet);
						else {
							if ("POJAZDY".equals(nazwaModulu))
								ustawStylDomylnyPrzyciskomMenu(przyciskPojazdy);
							else {
								if ("UMUNDUROWANIE".equals(nazwaModulu))
									ustawStylDomylnyPrzyciskomMenu(przyciskUmundurowanie);
								else {
									if ("ZAWODY".equals(nazwaModulu))
										ustawStylDomylnyPrzyciskomMenu(przyciskZawody);
									else {
										if ("WYDARZENIA".equals(nazwaModulu))
											ustawStylDomylnyPrzyciskomMenu(przyciskWydarzenia);
										else {
											if ("DYZURY".equals(nazwaModulu))
												ustawStylDomylnyPrzyciskomMenu(przyciskDyzury);
											else {
												if ("ZEBRANIA".equals(nazwaModulu))
													ustawStylDomylnyPrzyciskomMenu(przyciskZebrania);
											}
										}
									}
								}

							}
						}
					}
				}
			}
		}
	}

	/**
	 * Inserts at the index when onoff is true, and removes the button otherwise. Unlike the
	 * sub-button helpers, there is no parent check, so the button must not already be in the panel
	 * when it is shown.
	 */
	private void pokazUkryjPrzyciskLeweMenu(Button przycisk, boolean onoff, int pozycja) {
		if (onoff)
			panel.getChildren().add(pozycja, przycisk);
		else
			panel.getChildren().remove(przycisk);
	}

	/**
	 * Same as pokazUkryjPrzyciskLeweMenu, for drop-down buttons.
	 */
	private void pokazUkryjMenuButton(MenuButton przycisk, boolean onoff, int pozycja) {
		if (onoff)
			panel.getChildren().add(pozycja, przycisk);
		else
			panel.getChildren().remove(przycisk);
	}

	/**
	 * Gives every control the same 170×31 size and a hand cursor. Module buttons, drop-downs and
	 * sub-buttons each receive a different starting id.
	 */
	private void ustawWyglad() {
		ustawieniaPrzyciskow(przyciskDashboard);
		ustawieniaPrzyciskow(przyciskStrazacy);
		ustawieniaPrzyciskow(przyciskAkcje);
		ustawieniaPrzyciskow(przyciskSprzet);
		ustawieniaPrzyciskow(przyciskPojazdy);
		ustawieniaPrzyciskow(przyciskUmundurowanie);
		ustawieniaPrzyciskow(przyciskWydarzenia);
		ustawieniaPrzyciskow(przyciskZawody);
		ustawieniaPrzyciskow(przyciskInneDzialania);
		ustawieniaPrzyciskow(przyciskDyzury);
		ustawieniaPrzyciskow(przyciskZebrania);

		ustawieniaPrzyciskow(przyciskArchiwum);
		ustawieniaPrzyciskow(przyciskDokumenty);
		ustawieniaPrzyciskow(przyciskPrzypomnienia);

		ustawieniaPrzyciskowMenu(przyciskSkarbnik);
		ustawieniaPrzyciskowMenu(przyciskStatystyka);
		ustawieniaPrzyciskowMenu(przyciskZestawienia);
		ustawieniaPrzyciskowMenu(przyciskOdznaczenia);
		ustawieniaPrzyciskowMenu(przyciskInneModuly);

		ustawieniaPrzyciskowDodatkowychLeweMenu(przyciskStrazacyDodajWiele);
		ustawieniaPrzyciskowDodatkowychLeweMenu(przyciskUmundurowanieWydaj);
	}

	/**
	 * Sub-buttons get the "Dodatkowe" id, which keeps them visually apart from the main module
	 * buttons.
	 */
	private void ustawieniaPrzyciskowDodatkowychLeweMenu(Button przycisk) {
		przycisk.setPrefWidth(170);
		przycisk.setPrefHeight(31);
		przycisk.setCursor(Cursor.HAND);
		przycisk.setId(stylDomyslnyPrzyciskiLewaStronaDodatkowy);
	}

	/**
	 * This resets the id to the unselected style, so it must run before any highlight is applied.
	 */
	private void ustawieniaPrzyciskow(Button przycisk) {
		przycisk.setPrefWidth(170);
		przycisk.setPrefHeight(31);
		przycisk.setCursor(Cursor.HAND);
		przycisk.setId(stylDomyslnyPrzyciskiLewaStrona);
	}

	/**
	 * Drop-down buttons get their own id, and the module highlight never changes it.
	 */
	private void ustawieniaPrzyciskowMenu(MenuButton przycisk) {
		przycisk.setPrefWidth(170);
		przycisk.setPrefHeight(31);
		przycisk.setCursor(Cursor.HAND);
		przycisk.setId(stylDomyslnyPrzyciskiMenuLewaStrona);
	}

	/**
	 * Spacing of 5 between controls. The padding is 1 on top, 10 on each side and 0 at the bottom.
	 */
	private void ustawStylPanelu() {
		panel.setSpacing(5);
		panel.setPadding(new Insets(1, 10, 0, 10));
	}

	/**
	 * Attaches handlers to the buttons and menu items that open separate windows. Each click
	 * builds a new Aktywnosc from an FXML path, a stylesheet, a title and window flags, then opens
	 * it.
	 */
	private void definicjaZachowanPrzyciskow() {

		przyciskPrzypomnienia.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				// Reminders are recounted before the window opens, so the button badge matches the
				// list being shown.
				pobierzPrzypomnienia();
				Aktywnosc aktywnoscPrzypomnienia = new Aktywnosc();
				aktywnoscPrzypomnienia.setFxml("/Fxml/Moduly/Moduly_Pozostale/Modul_Przypomnienia/Przypomnienia_Wyglad.fxml");
				aktywnoscPrzypomnienia.setStylCss(Stale.stylModulow);
				aktywnoscPrzypomnienia.setTytulOkna("Przypomnienia");
				aktywnoscPrzypomnienia.setPelnyEkran(false);
				aktywnoscPrzypomnienia.setZmianaRozmiaru(false);
				aktywnoscPrzypomnienia.setModalWindow(false);
				aktywnoscPrzypomnienia.otworzOkno();

			}
		});

		// The Archive window is resizable, unlike the Reminders and Documents windows, which pass
		// false for resizing.
		przyciskArchiwum.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnoscArchiwum = new Aktywnosc();
				aktywnoscArchiwum.setFxml("/Fxml/Moduly/Moduly_Pozostale/Modul_Archiwum/Archiwum_Wyglad.fxml");
				aktywnoscArchiwum.setStylCss(Stale.stylModulow);
				aktywnoscArchiwum.setTytulOkna("Archiwum");
				aktywnoscArchiwum.setPelnyEkran(false);
				aktywnoscArchiwum.setZmianaRozmiaru(true);
				aktywnoscArchiwum.setModalWindow(false);
				aktywnoscArchiwum.otworzOkno();
			}
		});

		przyciskDokumenty.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnoscDokumenty = new Aktywnosc();
				aktywnoscDokumenty.setFxml("/Fxml/Moduly/Moduly_Pozostale/Modul_Dokumenty/Dokumenty_Wyglad.fxml");
				aktywnoscDokumenty.setStylCss(Stale.stylModulow);
				aktywnoscDokumenty.setTytulOkna("Dokumenty");
				aktywnoscDokumenty.setPelnyEkran(false);
				aktywnoscDokumenty.setZmianaRozmiaru(false);
				aktywnoscDokumenty.setModalWindow(false);
				aktywnoscDokumenty.otworzOkno();

			}
		});

		// setOnAction replaces any earlier handler. The Składki and Faktury handlers are assigned
		// again further down, and those later assignments are the ones in effect.
		przyciskMenuSkarbnikSkladki.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Pozostale/Modul_Skarbnika/SkladkiCzlonkowskie_Wyglad.fxml", Stale.stylModulow, "Składki członkowskie", false, true, false, false);
				aktywnosc.otworzOkno();
			}
		});

		przyciskMenuSkarbnikFaktury.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Pozostale/Modul_Skarbnika/Skarbnik_Faktury.fxml", Stale.stylModulow, "Skarbnik - Moduł Faktur", false, true, false, false);
				aktywnosc.otworzOkno();
			}
		});

		przyciskMenuKreatorTabelStrazacy.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyKreatorTabel_Wyglad.fxml", Stale.stylModulow, "Kreator tabel - strażacy", false, true, false, false);
				aktywnosc.otworzOkno();
			}
		});

		przyciskMenuKreatorTabelAkcje.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjeKreatorTabel_Wyglad.fxml", Stale.stylModulow, "Kreator tabel - akcje", false, true, false, false);
				aktywnosc.otworzOkno();
			}
		});

		przyciskMenuKreatorTabelSprzet.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Ewidencji/Modul_Sprzet/SprzetKreatorTabel_Wyglad.fxml", Stale.stylModulow, "Kreator tabel - sprzet", false, true, false, false);
				aktywnosc.otworzOkno();
			}
		});

		przyciskMenuKreatorTabelUmundurowanie.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Ewidencji/Modul_Umundurowanie/UmundurowanieKreatorTabel_Wyglad.fxml", Stale.stylModulow, "Kreator tabel - umundurowanie", false, true, false, false);
				aktywnosc.otworzOkno();
			}
		});

		przyciskMenuKreatorTabelPojazdy.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Ewidencji/Modul_Pojazdy/PojazdyKreatorTabel_Wyglad.fxml", Stale.stylModulow, "Kreator tabel - pojazdy", false, true, false, false);
				aktywnosc.otworzOkno();
			}
		});

		przyciskMenuKreatorTabelWydarzenia.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Ewidencji/Modul_Wydarzenia/WydarzeniaKreatorTabel_Wyglad.fxml", Stale.stylModulow, "Kreator tabel - wydarzenia", false, true, false,
						false);
				aktywnosc.otworzOkno();
			}
		});

		przyciskMenuKreatorTabelZawody.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Ewidencji/Modul_Zawody/ZawodyKreatorTabel_Wyglad.fxml", Stale.stylModulow, "Kreator tabel - zawody", false, true, false, false);
				aktywnosc.otworzOkno();
			}
		});

		przyciskMenuKreatorTabelInneDzialania.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Ewidencji/Modul_InneDzialania/InneDzialaniaKreatorTabel_Wyglad.fxml", Stale.stylModulow, "Kreator tabel - inne działania", false, true, false,
						false);
				aktywnosc.otworzOkno();
			}
		});

		// This assignment replaces the Składki handler set earlier in this method.
		przyciskMenuSkarbnikSkladki.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Pozostale/Modul_Skarbnika/SkladkiCzlonkowskie_Wyglad.fxml", Stale.stylModulow, "Składki członkowskie", false, true, false, false);
				aktywnosc.otworzOkno();
			}
		});

		// This assignment replaces the Faktury handler set earlier in this method.
		przyciskMenuSkarbnikFaktury.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Pozostale/Modul_Skarbnika/Skarbnik_Faktury.fxml", Stale.stylModulow, "Skarbnik - Moduł Faktur", false, true, false, false);
				aktywnosc.otworzOkno();
			}
		});

		przyciskMenuOdznaczeniaZospRp.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Pozostale/Modul_Odznaczenia/OdznaczeniaZospRp_Wyglad.fxml", Stale.stylModulow, "Wnioski o medale ZOSP RP", false, true, false, false);
				aktywnosc.otworzOkno();
			}
		});

		przyciskMenuWyslugaLat.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Pozostale/Modul_Odznaczenia/OdznaczeniaWyslugaLat_Wyglad.fxml", Stale.stylModulow, "Wysługa Lat", false, true, false, false);
				aktywnosc.otworzOkno();
			}
		});

		przyciskMenuModulPliki.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				// The Files window uses the edit-window stylesheet instead of the module
				// stylesheet.
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Pozostale/Modul_Zarzad/SekretarzPliki_Wyglad.fxml", Stale.stylOkienEdycji, "Plik", false, true, false, false);
				aktywnosc.otworzOkno();
			}
		});

		// The Magazyn item is disabled and has no handler, so it stays visible but cannot be
		// chosen.
		przyciskMenuModulMagazyn.setDisable(true);
		przyciskMenuModulKartyPracy.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Pozostale/Modul_Karty_Pracy/KartyPracyPojazdy.fxml", Stale.stylModulow, "Karty Pracy pojazdów", false, true, false, false);
				aktywnosc.otworzOkno();
			}
		});

		przyciskMenuModulZebraniaSprawozdawcze.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				// Zebrania sprawozdawcze has a stylesheet of its own.
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Ewidencji/Modul_Zebrania/ZebranieSprawozdawczeWyglad.fxml", Stale.stylModulZebranieSprawozdawcze, "Zebrania sprawozdawcze", false, true,
						false, false);
				aktywnosc.otworzOkno();
			}
		});

		przyciskMenuStatystykiOgolne.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Pozostale/Modul_Statystyki/Statystyki_Wyglad.fxml", Stale.stylModulow, "Statystyki", false, true, false, false);
				aktywnosc.otworzOkno();
			}
		});

		przyciskMenuStatystykiTabeleStatystyk.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Pozostale/Modul_Statystyki/Statystyki_Czas_Pracy.fxml", Stale.stylModulow, "Statystyki - tabele", false, true, false, false);
				aktywnosc.otworzOkno();
			}
		});

		przyciskMenuStatystykiSzybkieZestawienia.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Pozostale/Modul_Statystyki/StatystykiSzybkieZestawienia.fxml", Stale.stylModulow, "Statystyki - szybkie zestawienia", false, false, false,
						false);
				aktywnosc.otworzOkno();
			}
		});

		przyciskMenuStatystykiIndywidualneStrazaka.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				// The three per-item statistics windows and the full statistics table share one
				// stylesheet.
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Pozostale/Modul_Statystyki/StatystykiStrazaka.fxml", Stale.stylStatystykiIndywidualne, "Statystyki Strażaka", false, true, false,
						false);
				aktywnosc.otworzOkno();
			}
		});
		przyciskMenuStatystykiIndywidualneSprzetu.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Pozostale/Modul_Statystyki/StatystykiSprzet.fxml", Stale.stylStatystykiIndywidualne, "Statystyki Sprzętu", false, true, false, false);
				aktywnosc.otworzOkno();
			}
		});
		przyciskMenuStatystykiIndywidualnePojazd.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Pozostale/Modul_Statystyki/StatystykiPojazd.fxml", Stale.stylStatystykiIndywidualne, "Statystyki Pojazdu", false, true, false, false);
				aktywnosc.otworzOkno();
			}
		});

		przyciskMenuStatystykiZbiorWszystkichStatystyk.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Pozostale/Modul_Statystyki/StatystykiTabela.fxml", Stale.stylStatystykiIndywidualne, "Statystyki", false, false, false, false);
				aktywnosc.otworzOkno();
			}
		});

	}

	/**
	 * Builds and returns the menu. The order is required: the controller must be set before
	 * handlers can use it, and styling must come before the rights check and the highlight,
	 * because ustawWyglad resets every id to the default. The panel returned is the same object
	 * each time, and a second call would add menu items and children again.
	 */
	public VBox get(PanelGlownyKontroler panelGlownyKontroler) {
		this.panelGlownyKontroler = panelGlownyKontroler;
		dodajMenuItemDoMenuButton();
		definicjaZachowanPrzyciskow();
		ustawStylPanelu();
		ustawWyglad();
		dodajMetodyDoPrzyciskow();
		// Populates the panel. Before this call the panel has no children.
		kontrolaUprawnien();
		// Highlights the module given to the constructor. It runs after ustawWyglad so its id is
		// not overwritten.
		wyroznijWybranyPrzycisk(nazwaModulu);
		// Sets the reminder badge once at start-up. metodaPrzycisku and the reminders button
		// refresh it later.
		pobierzPrzypomnienia();
		return panel;
	}
}
