/*
 * Holds three text fields and moves them to and from a Java XML properties file named by
 * nazwaPlikuXML. wczytajparametryZXML looks for that name first as a filesystem path, then as a
 * classpath resource, and fills each field from its key. zapiszParametryJakoXML writes the current
 * field values back to that filesystem path. The constructor uses the name as given, while
 * setNazwaPlikuXML appends ".xml".
 */
package pl.zaldetec.Inne_Funkcje.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/** klasa zawierajaca informacje o bazie danych na koncie xml */
public class XmlInformationDatabase {

	// region Constants
	private static final Logger log = Logger.getLogger(XmlInformationDatabase.class);
	// endregion

	// region Variables
	private String nazwaPlikuXML = "";
	private String uzytkownikWysylajacy = "";
	private String dataWyslania = "";
	private String opis = "";
	// endregion Variables

	// region Constructors
	public XmlInformationDatabase(String nazwaPlikuXML) {
		this.nazwaPlikuXML = nazwaPlikuXML;
	}

	// endregion

	// region Methods Public
	public void wczytajparametryZXML() {

		Properties props = new Properties();
		InputStream is = null;

		// First try loading from the current directory
		try {
			File f = new File(nazwaPlikuXML);
			is = new FileInputStream(f);

		} catch (Exception e) {
			is = null;
		}
		// If neither lookup finds the file, is stays null and loadFromXML throws
		// NullPointerException, which this catch swallows, so props stays empty.
		try {
			if (is == null) {
				// Try loading from classpath
				is = getClass().getResourceAsStream(nazwaPlikuXML);
			}
			// Try loading properties from the file (if found)
			props.loadFromXML(is);
		} catch (Exception e) {
		}

		// The "" defaults mean a missing key or an unreadable file resets the field to an empty
		// string, replacing whatever value it held before.
		uzytkownikWysylajacy = props.getProperty("uzytkownikWysylajacy", "");
		dataWyslania = props.getProperty("dataWyslania", "");
		opis = props.getProperty("opis", "");

		log.debug("uzytkownikWysylajacy: " + uzytkownikWysylajacy);
		log.debug("dataWyslania: " + dataWyslania);
		log.debug("opis: " + opis);
	}

	public void zapiszParametryJakoXML() {
		try {
			Properties props = new Properties();
			props.setProperty("uzytkownikWysylajacy", uzytkownikWysylajacy);
			props.setProperty("dataWyslania", dataWyslania);
			props.setProperty("opis", opis);

			File file = new File(nazwaPlikuXML);
			// FileOutputStream without append replaces any existing file, so only these three keys
			// remain in it.
			try (OutputStream out = new FileOutputStream(file)) {
				props.storeToXML(out, "");
			}
		} catch (Exception e) {
			log.error(e);
		}
	}

	// endregion

	// region Getters & Setters
	public String getNazwaPlikuXML() {
		return nazwaPlikuXML;
	}

	/**
	 * For example, "raport" becomes "raport.xml", while "raport.xml" becomes "raport.xml.xml".
	 */
	public void setNazwaPlikuXML(String nazwaPlikuXML) {
		String rozszerzenie = ".xml";
		this.nazwaPlikuXML = nazwaPlikuXML + rozszerzenie;
	}

	public String getUzytkownikWysylajacy() {
		return uzytkownikWysylajacy;
	}

	public void setUzytkownikWysylajacy(String uzytkownikWysylajacy) {
		this.uzytkownikWysylajacy = uzytkownikWysylajacy;
	}

	public String getDataWyslania() {
		return dataWyslania;
	}

	public void setDataWyslania(String dataWyslania) {
		this.dataWyslania = dataWyslania;
	}

	public String getOpis() {
		return opis;
	}

	public void setOpis(String opis) {
		this.opis = opis;
	}
	// endregion
}
