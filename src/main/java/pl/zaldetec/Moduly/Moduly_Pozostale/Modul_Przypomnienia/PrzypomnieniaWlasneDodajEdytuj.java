/*
 * JavaFX controller for a dialog that adds, edits or shows a user-defined reminder made of a name,
 * a date, an hour, a minute and a description. When the form loads, initialize fills the name list
 * from the database and sets up the fields. The caller then calls przekazParametr for adding, or
 * przekazObiekt for editing or viewing, which sets the mode and the parent controller. On confirm,
 * zatwierdzTermin checks the input, builds a timestamp string and copies the values into the
 * shared reminder object. It then runs an insert or an update and asks the parent controller to
 * reload its list.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Przypomnienia;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.control.Alert.AlertType;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Inne_Funkcje.Utils.OknoDialogowe;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.PrzypomnienieWlasneFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class PrzypomnieniaWlasneDodajEdytuj {
	private static final Logger log = Logger.getLogger(PrzypomnieniaWlasneDodajEdytuj.class);

	/**
	 * Object the form writes into; przekazObiekt replaces it with the caller's instance, so an
	 * edit keeps that instance's identifier.
	 */
	private PrzypomnienieWlasneFx przypomnienie = new PrzypomnienieWlasneFx();
	/**
	 * Mode is "Dodaj", "Edytuj" or "Podglad"; while it is still empty, a valid confirm neither
	 * inserts nor updates.
	 */
	private String rodzajAkcji = "";
	/**
	 * Parent list controller, reloaded after every successful save.
	 */
	private PrzypomnieniaKontroler modulPrzypomnien;

	/** 1) Przyciski Button */
	@FXML
	private Button przyciskZatwierdz;
	@FXML
	private Button przyciskZamknijOkno;
	/** 2) ComboBox */
	@FXML
	private ComboBox<String> wyborNazwaTerminu;
	@FXML
	private Button przyciskInfo;
	/** 3) DatePickery DatePicker */
	@FXML
	private DatePicker dataTerminu;
	/** 4) TextField, TextArea */
	@FXML
	private TextField tekstRozpoczecieGodziny;
	@FXML
	private TextField tekstRozpoczecieMinuty;
	@FXML
	private TextArea tekstOpis;

	@FXML
	void kliknietoComboBoxUczestnikAkcji(MouseEvent event) {

	}

	/**
	 * The text goes into a wrapping Label used as the dialog content, so the long multi-line
	 * message is shown in full.
	 */
	@FXML
	void pokazInformacje(ActionEvent event) {
		Alert alert1 = new Alert(AlertType.INFORMATION);
		alert1.initStyle(StageStyle.UTILITY);
		alert1.setTitle("Informacja");
		alert1.setHeaderText("Pole wybierz lub wpisz");
		alert1.initStyle(StageStyle.UTILITY);
		String trescBledu = "Pole umozliwia na własne wprowadzenie dancyh lub wybranie z listy" + System.lineSeparator()
				+ "Lista uzupełniana jest na podstawie wpisanych wcześniej wartości," + System.lineSeparator()
				+ "jeżeli wprowadzasz dyżur bez zamknięcia okna lista może nie zostać odświeżona i pozostać pusta";

		Label label = new Label(trescBledu);
		label.setWrapText(true);
		alert1.getDialogPane().setContent(label);
		alert1.showAndWait();
	}

	/**
	 * Pads a single hour digit with a leading zero when Tab is pressed, so "7" becomes "07". Once
	 * the caret reaches position 2, focus jumps to the minutes field.
	 */
	@FXML
	void wpisujeGodzinyRozpoczecie(KeyEvent event) {
		boolean flaga = true;
		KeyCode key = event.getCode();

		if (tekstRozpoczecieGodziny.getText().length() == 1 && key == KeyCode.TAB) {
			String tekst = tekstRozpoczecieGodziny.getText();
			tekst = "0" + tekst;
			tekstRozpoczecieGodziny.setText(tekst);
		}

		if (tekstRozpoczecieGodziny.getCaretPosition() == 2) {
			tekstRozpoczecieMinuty.requestFocus();
		}

		// The caret at 0 is moved to 1, and flaga stops the next check from moving it again to 2
		// in the same event. Parenthesis keys never move the caret.
		if (tekstRozpoczecieGodziny.getCaretPosition() == 0 && key != KeyCode.RIGHT_PARENTHESIS
				&& key != KeyCode.LEFT_PARENTHESIS) {
			tekstRozpoczecieGodziny.positionCaret(1);
			flaga = false;
		}
		if (tekstRozpoczecieGodziny.getCaretPosition() == 1 && key != KeyCode.RIGHT_PARENTHESIS
				&& key != KeyCode.LEFT_PARENTHESIS && flaga == true) {
			tekstRozpoczecieGodziny.positionCaret(2);
		}
	}

	/**
	 * Empty key handler.
	 */
	@FXML
	void wyliczCzasUdzialu(KeyEvent event) {}

	@FXML
	void zamknijOkno(ActionEvent event) {
		Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
		stage.close();
	}

	@FXML
	void zatwierdzTermin(ActionEvent event) {
		String nazwaTerminu = wyborNazwaTerminu.getValue();
		String opis = tekstOpis.getText();
		LocalDate wybranaData = this.dataTerminu.getValue();
		// A missing date becomes an empty string, so the check below rejects it.
		String dataTerminu = wybranaData == null ? "" : wybranaData.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
		// The result has the form yyyy-MM-dd HH:mm:00, which is 10 + 1 + 2 + 1 + 2 + 3 = 19
		// characters. An hour typed as "7" gives 18 characters, and with no date the result is "
		// HH:mm:00", 9 characters.
		String termin = dataTerminu + " " + tekstRozpoczecieGodziny.getText() + ":" + tekstRozpoczecieMinuty.getText() + ":00";

		boolean zgodaNaDodanie = true;
		String trescBledu = "";

		if ("".equals(nazwaTerminu) || nazwaTerminu == null) {
			zgodaNaDodanie = false;
			trescBledu = trescBledu + "- Określ nazwę terminu" + System.lineSeparator();
		}

		// The length of 19 makes both the hour and the minute two characters each, since each
		// field holds at most two digits.
		if ("".equals(dataTerminu) || dataTerminu == null || termin.length() != 19 || termin == null) {
			zgodaNaDodanie = false;
			trescBledu = trescBledu + "- Określ termin poprawny format godziny to00:00 " + System.lineSeparator();
		}

		// An empty description is stored as "Brak", not as empty text.
		if ("".equals(opis) || opis == null) {
			opis = "Brak";
		}

		if (zgodaNaDodanie == true) {
			// When adding, the identifier is set to 0 before the insert. When editing, the
			// identifier of the object passed in stays unchanged.
			if (rodzajAkcji.equals("Dodaj")) {
				przypomnienie.setIdentyfikator(0);
				przypomnienie.setNazwaTerminu(nazwaTerminu);
				przypomnienie.setTermin(termin);
				przypomnienie.setOpis(opis);
				dodajPrzypomnienieDoBazy();
			} else if (rodzajAkcji.equals("Edytuj")) {
				przypomnienie.setNazwaTerminu(nazwaTerminu);
				przypomnienie.setTermin(termin);
				przypomnienie.setOpis(opis);
				edytujPrzypomnienieWBazie();
			}
		} else {
			Alert alert = new Alert(AlertType.ERROR);
			alert.setTitle("Wiadomość");
			alert.setHeaderText("Błąd! uzupełnij wymagane pola");
			alert.initStyle(StageStyle.UTILITY);
			alert.setContentText(trescBledu);
			alert.showAndWait();
		}
	}

	/**
	 * Empty date-change handler.
	 */
	@FXML
	void zmienionoDate(ActionEvent event) {}

	/**
	 * Runs the model's insert SQL, clears the form for the next entry, reloads the parent list and
	 * shows the saved confirmation. An SQLException opens an error dialog; any other exception is
	 * only logged.
	 */
	private void dodajPrzypomnienieDoBazy() {
		Connection connection = null;
		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			Statement statement = connection.createStatement();
			statement.execute(przypomnienie.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
			wyczyscPola();
			modulPrzypomnien.pobierzPrzypomnienia();
			Metody.wyswietlAlertZapisanoDane();
		} catch (SQLException s) {
			log.error(s);
			OknoDialogowe.errorDialog("Błąd! nie zapisano danych" + System.lineSeparator() + s.getMessage());
		} catch (Exception e) {
			log.error(e);
		}
	}

	/**
	 * Same as adding, but runs the model's update SQL and leaves the form filled.
	 */
	private void edytujPrzypomnienieWBazie() {
		Connection connection = null;
		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			Statement statement = connection.createStatement();
			log.debug(przypomnienie.getUpdateQuery());
			statement.execute(przypomnienie.getUpdateQuery());
			modulPrzypomnien.pobierzPrzypomnienia();
			Metody.wyswietlAlertZapisanoDane();
		} catch (SQLException s) {
			log.error(s);
			OknoDialogowe.errorDialog("Błąd! nie zapisano danych" + System.lineSeparator() + s.getMessage());
		} catch (Exception e) {
			log.error(e);
		}
	}

	/**
	 * Add mode: the fields keep the defaults from initialize.
	 */
	public void przekazParametr(String rodzajAkcji, PrzypomnieniaKontroler modulPrzypomnien) {
		this.rodzajAkcji = rodzajAkcji;
		this.modulPrzypomnien = modulPrzypomnien;
	}

	/**
	 * Edit or view mode: the stored termin string is split by the converter into date, hour and
	 * minute for the three fields.
	 */
	public void przekazObiekt(String rodzajAkcji, PrzypomnieniaKontroler modulPrzypomnien, PrzypomnienieWlasneFx przypomnienieWlasneFx) {
		this.rodzajAkcji = rodzajAkcji;
		this.modulPrzypomnien = modulPrzypomnien;
		this.przypomnienie = przypomnienieWlasneFx;
		wyborNazwaTerminu.setValue(przypomnienie.getNazwaTerminu());
		dataTerminu.setValue(KonwerterDatyICzasu.convertToLocalDate(KonwerterDatyICzasu.convertStringToYYYYMMDD(przypomnienie.getTermin())));
		tekstRozpoczecieGodziny.setText(KonwerterDatyICzasu.convertStringToGG(przypomnienie.getTermin()));
		tekstRozpoczecieMinuty.setText(KonwerterDatyICzasu.convertStringToMM(przypomnienie.getTermin()));
		tekstOpis.setText(przypomnienie.getOpis());
		// Preview hides the save and info buttons and locks every input, so the dialog is
		// read-only.
		if (rodzajAkcji.equals("Podglad")) {
			przyciskZatwierdz.setVisible(false);
			przyciskZatwierdz.setManaged(false);
			przyciskInfo.setVisible(false);
			przyciskInfo.setManaged(false);
			tekstOpis.setEditable(false);
			wyborNazwaTerminu.setEditable(false);
			wyborNazwaTerminu.setDisable(true);
			wyborNazwaTerminu.setValue(przypomnienie.getNazwaTerminu());
			tekstRozpoczecieGodziny.setEditable(false);
			tekstRozpoczecieMinuty.setEditable(false);
			dataTerminu.setEditable(false);
			dataTerminu.setDisable(true);
		}
	}

	/**
	 * Restores the defaults after an insert: 12:00, today's date, and empty name and description.
	 */
	private void wyczyscPola() {
		tekstRozpoczecieGodziny.setText("12");
		tekstRozpoczecieMinuty.setText("00");
		tekstOpis.setText("");
		wyborNazwaTerminu.setValue("");
		dataTerminu.setValue(Metody.getNowLocalDate());
	}

	/**
	 * Loads the distinct names already saved, sorted, as combo suggestions. This runs only at load
	 * time, so names added while the window is open are not listed. On a database error the list
	 * stays empty.
	 */
	private void pobierzOpcje() {
		List opcje = new ArrayList();
		Connection connection = null;
		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			Statement statement = connection.createStatement();
			String sql = "SELECT DISTINCT NAZWA_TERMINU FROM PRZYPOMNIENIA_WLASNE ORDER BY NAZWA_TERMINU";
			ResultSet rec = statement.executeQuery(sql);
			while (rec.next()) {
				String elementSlownika = rec.getString("NAZWA_TERMINU");
				opcje.add(elementSlownika);
			}
		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		}
		wyborNazwaTerminu.getItems().addAll(opcje);
	}

	/**
	 * Both time fields accept at most two characters, digits only. The buttons show icons; the
	 * close and save buttons also drop their text and narrow to 35.
	 */
	private void ustawieniaKomponentow() {
		dataTerminu.setValue(Metody.getNowLocalDate());
		Metody.dodajLimitZnakow(tekstRozpoczecieGodziny, 2);
		Metody.dodajLimitZnakow(tekstRozpoczecieMinuty, 2);
		Metody.walidacjaPolaTekstowego(tekstRozpoczecieGodziny, "[1234567890]*");
		Metody.walidacjaPolaTekstowego(tekstRozpoczecieMinuty, "[1234567890]*");
		Image imageClose = new Image(getClass().getResourceAsStream(Stale.ikonaExit_20px));
		przyciskZamknijOkno.setGraphic(new ImageView(imageClose));
		przyciskZamknijOkno.setText("");
		przyciskZamknijOkno.setPrefWidth(35);
		Image imageSave = new Image(getClass().getResourceAsStream(Stale.ikonaSave_20px));
		przyciskZatwierdz.setGraphic(new ImageView(imageSave));
		przyciskZatwierdz.setText("");
		przyciskZatwierdz.setPrefWidth(35);
		Image imageInfo = new Image(getClass().getResourceAsStream(Stale.ikonaInfo_20px));
		przyciskInfo.setGraphic(new ImageView(imageInfo));
	}

	/**
	 * The FXML loader calls this after the fields are injected, before the caller can call
	 * przekazParametr or przekazObiekt, so edit values overwrite these defaults.
	 */
	public void initialize() {
		pobierzOpcje();
		ustawieniaKomponentow();
	}
}
