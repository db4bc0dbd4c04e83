/*
 * Opens a small window with two date pickers, preset to the first of January of the current year
 * and to today, and a toolbar button whose handler only closes the window. The controls are fields
 * created with the object. pokazKomponent fills in their texts and values, positions them on a
 * Pane, wraps everything in a BorderPane with the toolbar at the bottom, and shows a new Stage. A
 * missing Stale.stylKomponent stylesheet ends the JVM.
 */
package pl.zaldetec.Komponenty.OknaInne;

import java.net.URL;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.ToolBar;
import javafx.scene.image.Image;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class OkreslZakresDat
{private static final Logger log = Logger.getLogger(OkreslZakresDat.class);
	
	private BorderPane borderPane=new BorderPane();
	private Pane pane=new Pane();
	private DatePicker dataOd=new DatePicker();
	private Label dataOdLabel=new Label();
	private DatePicker dataDo=new DatePicker();
	private Label dataDoLabel=new Label();
	private Button przyciskAkceptuj=new Button();
	ToolBar toolBar = new ToolBar();

	/**
	 * Call once per instance. The pane and toolbar are fields, so a second call would add the same
	 * labels and pickers to them again, and JavaFX rejects duplicate children.
	 */
	public void pokazKomponent()
	{
		dataOdLabel.setText("Data od: ");
		dataDoLabel.setText("Data do: ");
		
		// The year comes from a GregorianCalendar in the default time zone. For any day in year Y,
		// dataOd starts at Y-01-01.
		Calendar cal = new GregorianCalendar();
		int rok=cal.get(Calendar.YEAR);
		
		dataOd.setValue(LocalDate.of(rok, 1, 1));
		// Replaces the field with a picker preset to today. This must run before the
		// pane.getChildren().add calls below, since they add whichever instance the field holds at
		// that moment.
		dataDo=new DatePicker(LocalDate.now());		
		
		pane.getChildren().add(dataOdLabel);
		pane.getChildren().add(dataOd);
		
		pane.getChildren().add(dataDoLabel);
		pane.getChildren().add(dataDo);
		
		// Labels sit at x=20 and pickers at x=80. The two rows are at y=20 and y=50, 30 px apart.
		dataOdLabel.setLayoutX(20);
		dataOdLabel.setLayoutY(20);
		dataOd.setLayoutX(80);
		dataOd.setLayoutY(20);
		
		dataDoLabel.setLayoutX(20);
		dataDoLabel.setLayoutY(50);
		dataDo.setLayoutX(80);
		dataDo.setLayoutY(50);

		// A local variable that is never reassigned, so it is effectively final. That lets the
		// anonymous handler below capture it and close this exact window.
		Stage stage = new Stage();
		
		przyciskAkceptuj.setText("Zatwierdź");
		przyciskAkceptuj.setOnAction(new EventHandler<ActionEvent>()
		{   
		@Override
			public void handle(ActionEvent e)
			{
				stage.close();
			}
		});		
		
		toolBar.getItems().add(przyciskAkceptuj);
		
		borderPane.setCenter(pane);
		borderPane.setBottom(toolBar);
		
		URL url = this.getClass().getResource(Stale.stylKomponent);
		if (url == null) {
			log.error("Resource not found. Aborting.");
			System.exit(-1);
		}

		String css = url.toExternalForm(); 
		
		Scene scene = new Scene(borderPane);
		scene.getStylesheets().add(css); 
		
		stage.setScene(scene);
		stage.getIcons().add(new Image("/Wyglad/grafika/Ikona.png"));
		stage.setTitle("");
		stage.show();
	}
}
