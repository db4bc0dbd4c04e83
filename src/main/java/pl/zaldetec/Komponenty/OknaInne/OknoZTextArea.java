/*
 * Shows a block of text in a window: a TextArea under a toolbar whose single button copies the
 * area's current contents to the system clipboard. The text, title and editability are stored in
 * fields and read only when pokazKomponent runs, so their setters take effect only if called
 * before it. Each call builds and shows a new, independent Stage. A missing Stale.stylKomponent
 * stylesheet ends the JVM.
 */
package pl.zaldetec.Komponenty.OknaInne;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.net.URL;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TextArea;
import javafx.scene.control.ToolBar;
import javafx.scene.image.Image;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class OknoZTextArea
{private static final Logger log = Logger.getLogger(OknoZTextArea.class);
	
	private BorderPane borderPane;
	private ToolBar toolBar;
	private TextArea textArea;
	private Button przyciskSkopiujDoSchowka;
	private String tekst;
	private String tutulOkna;
	/**
	 * Defaults to read-only. It is applied to the TextArea only inside pokazKomponent.
	 */
	private boolean editableTextArea=false;
	
	public OknoZTextArea(String tekst)
	{
		this.tekst=tekst;
	}

	/**
	 * Creates the BorderPane, ToolBar, TextArea and button anew on every call and overwrites the
	 * node fields. The fields therefore always refer to the most recently opened window.
	 */
	public void pokazKomponent()
	{
		borderPane=new BorderPane();
		toolBar=new ToolBar();
		textArea=new TextArea();
		
		przyciskSkopiujDoSchowka=new Button("Skopiuj");
		
		toolBar.getItems().add(przyciskSkopiujDoSchowka);
		
		textArea.setEditable(editableTextArea);
		textArea.setText(tekst);
		
		borderPane.setTop(toolBar);
		borderPane.setCenter(textArea);
		
		Stage stage = new Stage();
		
		przyciskSkopiujDoSchowka.setOnAction(new EventHandler<ActionEvent>()
		{   
		@Override
			public void handle(ActionEvent e)
			{
				// Reads textArea.getText() at click time, so in editable mode the user's edits are
				// copied rather than the original tekst. The AWT system clipboard is used from the
				// JavaFX handler. A null owner means no callback arrives when another program
				// replaces the clipboard contents.
				StringSelection stringSelection = new StringSelection(textArea.getText());
				Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
				clipboard.setContents(stringSelection, null);
			}
		});
		
		// Same stylesheet check as the other component windows: if it is not found, an error is
		// logged and System.exit(-1) stops the application.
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
		stage.setTitle(tutulOkna);
		stage.show();
	}
	
	public String getTekst()
	{
		return tekst;
	}

	public void setTekst(String tekst)
	{
		this.tekst = tekst;
	}

	public String getTutulOkna()
	{
		return tutulOkna;
	}

	public void setTutulOkna(String tutulOkna)
	{
		this.tutulOkna = tutulOkna;
	}

	public boolean isEditableTextArea()
	{
		return editableTextArea;
	}

	public void setEditableTextArea(boolean editableTextArea)
	{
		this.editableTextArea = editableTextArea;
	}	
}
