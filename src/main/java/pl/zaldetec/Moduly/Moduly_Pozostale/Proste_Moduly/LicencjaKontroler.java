/*
 * Fills the licence view when FXML loading calls initialize. One query reads the row with
 * WIERSZ_ID=1 from the LICENCJA table over the Derby connection from DbManager, and its
 * LICENCJOBIORCA and NUMER_LICENCJI values go into the two injected labels.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Proste_Moduly;

import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;

import org.apache.log4j.Logger;

import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.LicencjaFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Klasa kontrolera widoku Licencji
 */
public class LicencjaKontroler implements Initializable {

	private static final Logger log = Logger.getLogger(LicencjaKontroler.class);
	private LicencjaFx licencja = new LicencjaFx();

	@FXML
	private Label labelLicencjobiorca;

	@FXML
	private Label labelNumerLicencji;

	// metoda pobiera dane z LICENCJA tbl
	private String pobierzInformacjeOLicencji() {

		Connection connection = null;
		Statement statement = null;
		String zglaszajacaJednostka = "";

		try {
			connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
			statement = connection.createStatement();
			String sql = "SELECT *FROM LICENCJA WHERE WIERSZ_ID=1";
			ResultSet rec = statement.executeQuery(sql);
			// When no row matches, the labels keep the text the FXML gave them. Any SQL or other
			// error is only logged, so the view still opens.
			if (rec.next()) {
				labelLicencjobiorca.setText(rec.getString("LICENCJOBIORCA"));
				labelNumerLicencji.setText(rec.getString("NUMER_LICENCJI"));

			}

		} catch (SQLException s) {
			log.error(s);
		} catch (Exception e) {
			log.error(e);
		}
		return zglaszajacaJednostka;
	}

	@Override
	public void initialize(URL url, ResourceBundle rb) {
		pobierzInformacjeOLicencji();
	}

}
