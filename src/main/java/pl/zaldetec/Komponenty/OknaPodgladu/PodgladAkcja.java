/*
 * Opens a resizable preview window for the record whose integer id is held in identyfikator. It
 * loads the FXML view, adds the preview stylesheet and icon, and hands the id to the
 * AkcjePodgladKontroler controller before showing the Stage. The id can be changed through the
 * setter up to the moment otworz runs, and each otworz call loads a fresh view and opens another
 * window.
 */
package pl.zaldetec.Komponenty.OknaPodgladu;

import java.io.IOException;
import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Akcje.AkcjePodgladKontroler;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class PodgladAkcja
{
	private static final Logger log = Logger.getLogger(PodgladAkcja.class);
	private int identyfikator;
	private String tytulOkna = "Podgląd akcji";
	private boolean resizdable=true;

	public PodgladAkcja(int identyfikator)
	{
		this.identyfikator = identyfikator;
	}

	public int getIdentyfikator()
	{
		return identyfikator;
	}

	public void setIdentyfikator(int identyfikator)
	{
		this.identyfikator = identyfikator;
	}

	public void otworz()
	{
		try
		{
			FXMLLoader fxmlLoader = new FXMLLoader();
			fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjePodglad_Wyglad.fxml"));
			
			// load() both builds the node tree and creates the controller named in the FXML.
			// Everything below depends on it having succeeded.
			Scene scene = new Scene((Parent) fxmlLoader.load());
			
			Stage stage = new Stage();			
			//CSS	
			URL url = this.getClass().getResource(Stale.stylOkienPodgladu);
			if (url == null) {
				log.error("Resource not found. Aborting.");
			}

			String css = url.toExternalForm(); 
			scene.getStylesheets().add(css); 
			
			stage.setTitle(tytulOkna);
			stage.setResizable(resizdable);
			
			//ikona okna
			stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
			
			stage.setScene(scene);
			// getController returns a value only after load() above. The assignment is an
			// unchecked generic cast, so a different controller class in the FXML fails here at
			// runtime.
			AkcjePodgladKontroler controller = fxmlLoader.getController();
			// Passed after the scene is set but before show(), so the controller receives the id
			// before the window first appears.
			controller.przekazanieParametrow(identyfikator);
			stage.show();
		}
		catch (IOException e)
		{
			// Only an IOException from loading is caught. It is logged, and no window opens.
			log.error(e);
		}
	}
}
