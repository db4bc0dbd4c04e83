package pl.zaldetec.Inne_Funkcje.Utils;

import java.io.IOException;
import java.net.URL;
import java.util.Optional;

import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.image.Image;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.stage.WindowEvent;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.Modul_PanelGlowny.PanelGlownyKontroler;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/** klasa tworzaca i zarządzajaca oknami w obrebie aplikacji Zaldetec */
public class Aktywnosc {
	private static final Logger log = Logger.getLogger(Aktywnosc.class);

	/**
	 * With the no-arg constructor fxml and stylCss stay null and must be set before otworzOkno; no
	 * setter exists for potwierdzZamkniecieOkna, so it stays false there.
	 */
	private String fxml; // nazwa pliku fxml
	private String stylCss; // nazwa pliku css
	private String tytulOkna; // tytul okna
	private boolean pelnyEkran; // czy otworzyc pelny ekran
	private boolean zmianaRozmiaru; // czy mozliwa ma byc zmiana rozmiaru
	private boolean modalWindow = false; // czy ma byc to okno modalne
	private boolean potwierdzZamkniecieOkna; // czy pytac o zgode na zamkniecie okna

	/** konstruktor argumentowy
	 * 
	 * @param fxml - nazwa pliku fxml
	 * @param stylCss - nazwa pliku css
	 * @param tytulOkna - tytul okna
	 * @param pelnyEkran - czy otowrzyc na pelnyn ekranie
	 * @param zmianaRozmiaru czy mozliwa ma byc zmiana rozmiaru
	 * @param modalWindow - czy ma byc to okno modalne
	 * @param potwierdzZamkniecieOkna - czy pytac o zgode na zamkniecie okna */
	public Aktywnosc(String fxml, String stylCss, String tytulOkna, boolean pelnyEkran, boolean zmianaRozmiaru, boolean modalWindow, boolean potwierdzZamkniecieOkna) {
		this.fxml = fxml;
		this.stylCss = stylCss;
		this.tytulOkna = tytulOkna;
		this.pelnyEkran = pelnyEkran;
		this.zmianaRozmiaru = zmianaRozmiaru;
		this.modalWindow = modalWindow;
		this.potwierdzZamkniecieOkna = potwierdzZamkniecieOkna;
	}

	/** konstruktor bezargumentowy */
	public Aktywnosc() {
	}

	/** getter
	 * @return nazwa pliku fxml */
	public String getFxml() {
		return fxml;
	}

	/** setter
	 * @param fxml - nazwa pliku fxml */
	public void setFxml(String fxml) {
		this.fxml = fxml;
	}

	/** getter
	 * @return nazwa pliku css */
	public String getStylCss() {
		return stylCss;
	}

	/** setter
	 * @param stylCss - nazwa pliku css */
	public void setStylCss(String stylCss) {
		this.stylCss = stylCss;
	}

	/** getter
	 * @return tytul okna */
	public String getTytulOkna() {
		return tytulOkna;
	}

	/** setter
	 * @param tytulOkna - tytul okna */
	public void setTytulOkna(String tytulOkna) {
		this.tytulOkna = tytulOkna;
	}

	/** getter
	 * @return czy ma byc otwierane na pelnyn ekranie */
	public boolean isPelnyEkran() {
		return pelnyEkran;
	}

	/** setter
	 * @param pelnyEkran - czy ma byc otwierane na pelnyn ekranie */
	public void setPelnyEkran(boolean pelnyEkran) {
		this.pelnyEkran = pelnyEkran;
	}

	/** getter
	 * @return czy mozliwa ma byc zmiana wymiarow okna */
	public boolean isZmianaRozmiaru() {
		return zmianaRozmiaru;
	}

	/** setter
	 * @param zmianaRozmiaru - czy mozliwa ma byc zmiana wymiarow okna */
	public void setZmianaRozmiaru(boolean zmianaRozmiaru) {
		this.zmianaRozmiaru = zmianaRozmiaru;
	}

	/** getter
	 * @return czy ma byc okno modalne */
	public boolean isModalWindow() {
		return modalWindow;
	}

	/** setter
	 * @param modalWindow - czy ma byc okno modalne */
	public void setModalWindow(boolean modalWindow) {
		this.modalWindow = modalWindow;
	}

	/**
	 * Metoda umozliwiajaca otwarcie nowego okna aplikacji
	 */
	public void otworzOkno() {
		// Builds, styles and shows the stage in this order; an IOException from loading the FXML
		// is only logged and no window appears.
		try {
			// wczytaj okno
			FXMLLoader fxmlLoader = new FXMLLoader();
			// A name without a leading slash resolves against this class's package, not the
			// classpath root.
			fxmlLoader.setLocation(getClass().getResource(fxml));
			// wczytaj scene
			Scene scene = new Scene((Parent) fxmlLoader.load());
			// utworz nowe okno
			Stage stage = new Stage();
			URL url = this.getClass().getResource(stylCss);
			// A missing stylesheet ends the whole application, not just this window; the log line
			// carries both names so the bad entry can be found.
			if (url == null) {
				log.error("Resource not found. Aborting.:  " + fxml + " css: " + stylCss);
				System.exit(-1);
			}
			String css = url.toExternalForm();
			scene.getStylesheets().add(css);
			// zdefiniuj tytul okna
			stage.setTitle(tytulOkna);
			// ustaw ikone okna
			stage.getIcons().add(new Image((PanelGlownyKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png"))));
			// zdeinuj zawartosc okna
			stage.setScene(scene);
			// ustaw pozycje okna na srodek ekranu
			stage.centerOnScreen();
			// ustaw pelen ekran
			stage.setMaximized(pelnyEkran);
			// czy mozliwa zmiana rozmi
			stage.setResizable(zmianaRozmiaru);
			// initModality is only accepted before the stage is first shown, so this must stay
			// above show().
			if (modalWindow)
				stage.initModality(Modality.APPLICATION_MODAL);
			// udostepnij okno
			stage.show();
			// The handler runs only on user close requests such as the window's close button, not
			// on a programmatic close().
			if (potwierdzZamkniecieOkna) {
				stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
					public void handle(WindowEvent event) {
						Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
						// Here this is the anonymous handler, which sits in the same package, so
						// relative names resolve as above. A missing dialog stylesheet also exits
						// the process.
						URL url = this.getClass().getResource(Stale.stylOkienEdycji);
						if (url == null) {
							log.error("Resource not found. Aborting. + ");
							System.exit(-1);
						}
						String css = url.toExternalForm();
						DialogPane dialogPane = alert.getDialogPane();
						dialogPane.getStylesheets().add(css);
						alert.setTitle("Zamknij okno");
						alert.setHeaderText("Potwierdź zamknięcie okna");
						alert.setContentText("Co na pewno chcesz zamknąć okno ?");
						alert.initStyle(StageStyle.UTILITY);
						ButtonType buttonTypeOne = new ButtonType("Tak");
						ButtonType buttonTypeTwo = new ButtonType("Nie");
						// setAll replaces the default buttons, so only these two can come back and
						// they are compared by identity below.
						alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeTwo);
						// Uruchom okno modalne i czekaj na odpowiedz
						Optional<ButtonType> result2 = alert.showAndWait();
						// Leaving the event unconsumed lets the window close; consume() keeps it
						// open.
						if (result2.get() == buttonTypeOne) {
							// nie rob nic, zamknij okno
						} else if (result2.get() == buttonTypeTwo) {
							// anuluj zamykanie
							event.consume();
						}
					};
				});
			}
		} catch (IOException e) {
			log.error(e);
		}
	}

}
