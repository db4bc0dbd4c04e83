/*
 * Builds, in its constructor, a fixed-size decorated window with an info label, a progress bar and
 * a status label placed at absolute coordinates on a Pane. The class never shows the window
 * itself. Getters hand out the Stage, ProgressBar and status Label so that another class can show
 * it and report progress. If the stylesheet named by Stale.stylKomponent is missing from the
 * classpath, the constructor ends the whole JVM.
 */
package pl.zaldetec.Komponenty.OknaInne;

import java.net.URL;

import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.image.Image;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class OknoZProgresBarem
{
	private static final Logger log = Logger.getLogger(OknoZProgresBarem.class);
	
	/**
	 * Read only once, by the informacja initializer below. Field initializers run in declaration
	 * order, so this field must stay above that one.
	 */
	private String tekstNadProgresBarem = "Prosz\u0119 o chwil\u0119 cierpliwo\u015b\u0107i: ";
	private ProgressBar progressBar = new ProgressBar();
	private Label statusLabel;
	private Label informacja = new Label(tekstNadProgresBarem);
	
	private Pane pane;
	private Stage stage;

	public OknoZProgresBarem()
	{
		statusLabel = new Label();
		pane = new Pane();
		pane.getChildren().add(informacja);
		pane.getChildren().add(progressBar);
		pane.getChildren().add(statusLabel);

		// The pane is 280 wide and 85 high, enough for the bar row at y=40 plus its 30 px height
		// and some margin below.
		pane.setPrefHeight(85);
		pane.setPrefWidth(280);

		progressBar.setPrefWidth(190);
		progressBar.setPrefHeight(30);
		progressBar.setLayoutX(30);
		progressBar.setLayoutY(40);

		informacja.setLayoutX(20);
		informacja.setLayoutY(10);

		// 35 + 188 = 223 places the status label just right of the bar, which starts at x=30 and
		// is 190 wide (ending at 220). It sits on the same row, y=40.
		statusLabel.setLayoutX(35 + 188);
		statusLabel.setLayoutY(40);
		
		
		// A missing stylesheet logs an error and calls System.exit(-1), which ends the application
		// instead of opening an unstyled window.
		URL url = this.getClass().getResource(Stale.stylKomponent);
		if (url == null) {
			log.error("Resource not found. Aborting.");
			System.exit(-1);
		}
		
		String css = url.toExternalForm(); 

		Scene scene = new Scene(pane);
		scene.getStylesheets().add(css); 

		stage = new Stage();
		stage.initStyle(StageStyle.DECORATED);
		stage.setScene(scene);
		stage.getIcons().add(new Image("/Wyglad/grafika/Ikona.png"));
		// The fixed size keeps the absolute positions above valid, since nothing on the Pane
		// relayouts when it is resized.
		stage.setResizable(false);
		stage.setTitle("Wykonywanie operacji");
	}

	public ProgressBar getProgressBar()
	{
		return progressBar;
	}

	public Label getStatusLabel()
	{
		return statusLabel;
	}

	public Stage getStage()
	{
		return stage;
	}

	public String getTekstNadProgresBarem()
	{
		return tekstNadProgresBarem;
	}

	public void setTekstNadProgresBarem(String tekstNadProgresBarem)
	{
		this.tekstNadProgresBarem = tekstNadProgresBarem;
	}

	public void setStatusLabel(Label statusLabel)
	{
		this.statusLabel = statusLabel;
	}

	public Label getInformacja()
	{
		return informacja;
	}

	public void setInformacja(Label informacja)
	{
		this.informacja = informacja;
	}	
}
