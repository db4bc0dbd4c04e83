/*
 * Shows an image handed in after FXML loading. przekazanieParametrow puts it into the injected
 * ImageView and sizes the anchor pane to the image's width and height, so the scroll pane can
 * scroll across an image larger than the window.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Proste_Moduly;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.ScrollPane;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;

public class PodgladZdjeciaKontroler implements Initializable {

	@FXML
	private AnchorPane panel;

	@FXML
	private ScrollPane panelPrzesuwny;

	@FXML
	private ImageView zdjecie;

	public void przekazanieParametrow(Image obraz) {

		panel.setPrefHeight(obraz.getHeight());
		panel.setPrefWidth(obraz.getWidth());
		zdjecie.setImage(obraz);
	}

	@Override
	public void initialize(URL url, ResourceBundle rb) {
	}
}
