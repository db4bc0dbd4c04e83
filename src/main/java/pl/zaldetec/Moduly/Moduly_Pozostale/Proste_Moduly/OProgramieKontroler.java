/*
 * Sets the injected version label to a fixed text once FXML loading calls initialize.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Proste_Moduly;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;

public class OProgramieKontroler implements Initializable {
	@FXML
	private Label labelWersja;

	@Override
	public void initialize(URL url, ResourceBundle rb) {
		labelWersja.setText("Wersja: ZaldeTec1.5.37");

	}

}
