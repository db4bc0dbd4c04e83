package pl.zaldetec.Inne_Funkcje.Utils;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;

/** Klasa zawierajaca przydatne metody */
public class StringUtils {
	private static final Logger log = Logger.getLogger(StringUtils.class);

	/** Zmiana rozszerzenia
	 * @param wartosc - nazwa pliku ze starym rozszerzeniem
	 * @param noweRozszerzenie - nowe rozszerzenie
	 * @return nazwa pliku ze zmienionym rozszerzeniem */
	public static String zmienRozszerzenie(String wartosc, String noweRozszerzenie) {
		// zostaw tylko znaki przed ostatnia kropka
		int index = wartosc.lastIndexOf(".");
		// noweRozszerzenie must include its own dot: ("raport.txt", ".pdf") gives "raport.pdf". A
		// name with no dot gives index -1 and substring throws.
		log.debug("Wartość wejściowa: " + wartosc);
		wartosc = wartosc.substring(0, index);
		log.debug("Wartość bez rozszerzenia: " + wartosc);
		wartosc = wartosc + noweRozszerzenie;
		log.debug("Wartość z nowym rozszerzeniem: " + wartosc);
		return wartosc;
	}

	/** pobranie samej nazwy pliku ze sciezki
	 * @param wartosc - przekazana pelna sciezka
	 * @return sama nazwa pliuku */
	public static String nazwaPlikuZeSciezki(String wartosc) {
		Path path = Paths.get(wartosc);
		String nazwaPliku = path.getFileName().toString();
		return nazwaPliku;
	}

	/** Pobranie lokaliazcji folderu ze sciezki, ktora prowadzi do pliku
	 * @param wartosc
	 * @return lokalizacja folderu, w ktorym jest plik,  bez znaku "/" oraz nazwy pliku */
	public static String lokalizacjaFolderuZeSciezki(String wartosc) {
		// A relative path is first resolved against the working directory, so the result is always
		// absolute: /dane/a/plik.txt gives /dane/a.
		return FilenameUtils.getFullPathNoEndSeparator(new File(wartosc).getAbsolutePath());
	}

	/** zwraca liczbe GG z godziny GG:MM
	 * @param wartosc - np. 00:05
	 * @return 00 */
	public static String getGGFromGGMM(String wartosc) {
		// Fixed offsets need zero-padded GG:MM; "9:05" would give "9:".
		return wartosc.substring(0, 2);
	}

	/** zwraca liczbe MM z godziny GG:MM
	 * @param wartosc - np. 00:05
	 * @return 05 */
	public static String getMMFromGGMM(String wartosc) {

		return wartosc.substring(3, 5);
	}

}
