package pl.zaldetec.Inne_Funkcje.Utils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import org.apache.log4j.Logger;

/** Klasa zarzadzajaca Konwersja daty i czasu z String -> LocalDate -> Date */
public class KonwerterDatyICzasu {
	private static final Logger log = Logger.getLogger(KonwerterDatyICzasu.class);

	/** konstruktor bez argumentowy */
	public KonwerterDatyICzasu() {
	}

	/**
	 * Konwertuje datê z postaci String do LocalDate. Je¿eli wejœæiowa data jest równa null to w zamian data bêdzie ustawiona na "2100-01-01"
	 * 
	 * @param data - data wejœciowa w postaci Sring
	 * @return data wyjœciowa w postaci LocalData
	 */
	public static LocalDate convertToLocalDate(String data) {
		// data wyjsciowa
		LocalDate localDate = null;
		// A null input yields the fixed date 2100-01-01 instead of null; any other text must be
		// ISO yyyy-MM-dd or parse throws DateTimeParseException.
		if (data != null) {
			localDate = LocalDate.parse(data);
		} else {
			localDate = LocalDate.parse("2100-01-01");
		}

		return localDate;
	}

	/***
	* Konwertuje datê w typie Date do daty w postaci: LocalDate
	* 
	* @param dataWejsciowa - data wejsciowa w całkiem innej postaci
	* @return data wejsciowa w postaci LocalData
	*/
	public static LocalDate convertDateToLocalDate(Date dataWejsciowa) {
		// Konwersja daty do lokalnej
		LocalDate dataWyjsciowa = dataWejsciowa.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		// The day depends on the JVM default zone, so the same instant can give different dates on
		// machines in different zones.
		return dataWyjsciowa;
	}

	/***
	 * Konwertuje datê w typie LocalDate do daty w postaci: String
	 *
	 * @param data - data wejœciowa w postaci LocalData 
	 * @return data wejsciowa w postaci String
	 */
	public static String convertLocalDateToString(LocalDate data) {
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
		String dataS = data.format(formatter);
		return dataS;
	}

	/***
	* Konwertuje date z postaci Date do postaci String
	* 
	* @param data data wejsciowa
	* @return data wyjsciowa w postaci SringData 
	*/
	public static String convertDateToString(Date data) {
		// Konwersja daty do lokalnej
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String dataWyjsciowa = df.format(data);
		return dataWyjsciowa;
	}

	/***
	 * Konwertuje daene z postaci: LocalData do postaci: java.util.date
	 * 
	 * @param dataWejsciowa - data w postaci LocalData
	 * @return dataWyjsciowa - data w postaci java.util.date
	 */
	public static Date convertLocalDateToDate(LocalDate dataWejsciowa) {
		// Midnight in the default zone, so convertDateToLocalDate gives back the same date as long
		// as the zone does not change between calls.
		Date dataWyjsciowa = Date.from(dataWejsciowa.atStartOfDay(ZoneId.systemDefault()).toInstant());

		return dataWyjsciowa;
	}

	/** konwertuje date ze Stringa na doate w postaci Date. Format wejsciowy "yyyy-MM-dd"
	 * @param dataWejsciowa
	 * @return data wyjsciowa w postaci Date (z pakietu java.util) */
	public static Date convertStringToDate(String dataWejsciowa) {
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date dataWyjsciowa = null;
		try {
			// Returns null if parsing fails. SimpleDateFormat is lenient by default, so e.g.
			// 2021-02-30 becomes 2021-03-02.
			dataWyjsciowa = format.parse(dataWejsciowa);
		} catch (ParseException e) {
			log.error(e);
		}
		return dataWyjsciowa;

	}

	/**
	 * Convertuje wartoœæ czasow¹ w postaci String na wartoœæ typu Timestamp
	 * 
	 * @param czasWejsciowy
	 * @return Timestamp lub null, gdy nie udalo sie sparsowac
	 */
	public static Timestamp convertStringToTimestamp(String czasWejsciowy) {
		// Inputs of 16 or more characters are cut to minute precision with seconds and millis
		// forced to zero: "2021-03-07 09:05:42.5" becomes "2021-03-07 09:05:00.000". Shorter input
		// is parsed unchanged and must already match the full pattern, else null is returned.
		if (czasWejsciowy.length() >= 16) {
			czasWejsciowy = czasWejsciowy.substring(0, 16);
			czasWejsciowy = czasWejsciowy + ":00.000";
		}

		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
			Date parsedDate = dateFormat.parse(czasWejsciowy);
			Timestamp wyjscie = new Timestamp(parsedDate.getTime());
			return wyjscie;
		} catch (Exception e) {
			return null;
		}

	}

	/** zwraca datê w postaci Local date ze zmiennej typu Timestamp
	 * @param wejscie
	 * @return Zwraca datê z Timestampa */
	public static LocalDate convertTimestampToLocalDate(Timestamp wejscie) {
		// Timestamp.toString has the layout yyyy-mm-dd hh:mm:ss.f..., so fixed offsets pick the
		// fields: for 2021-03-07 09:05:00.0, 0-10 is the date, 11-13 gives "09", 14-16 "05" and
		// 11-16 "09:05".
		LocalDate localDate = LocalDate.parse(wejscie.toString().substring(0, 10));
		return localDate;

	}

	/** zwraca/wydziela z Timestampa godzine w formacie String
	 * @param wejscie
	 * @return GG */
	public static String convertTimestampToGG(Timestamp wejscie) {
		String wyjscie = wejscie.toString().substring(11, 13);
		return wyjscie;
	}

	public static String convertTimestampToMM(Timestamp wejscie) {
		String wyjscie = wejscie.toString().substring(14, 16);
		return wyjscie;
	}

	public static String convertTimestampToGGMM(Timestamp wejscie) {
		String wyjscie = wejscie.toString().substring(11, 16);
		return wyjscie;
	}

	public static String convertTimestampToGoodString(Timestamp wejscie) {
		String wyjscie = "";
		// A null timestamp gives an empty string; 0-16 keeps date and time up to minutes, e.g.
		// "2021-03-07 09:05".
		if (wejscie != null)
			wyjscie = wejscie.toString().substring(0, 16);
		return wyjscie;
	}

	public static String convertTimestampStringDate(Timestamp wejscie) {
		String wyjscie = "";
		if (wejscie != null)
			wyjscie = wejscie.toString().substring(0, 10);
		return wyjscie;
	}

	public static String convertStringToYYYYMMDD(String wejscie) {
		String wyjscie = "";
		// Null gives an empty string; non-null input needs at least 10 characters.
		if (wejscie != null)
			wyjscie = wejscie.toString().substring(0, 10);
		return wyjscie;
	}

	/**
	 * The String variants assume the same layout as Timestamp.toString; input shorter than the end
	 * offset throws StringIndexOutOfBoundsException.
	 */
	public static String convertStringToGG(String wejscie) {
		String wyjscie = wejscie.substring(11, 13);
		return wyjscie;
	}

	public static String convertStringToMM(String wejscie) {
		String wyjscie = wejscie.substring(14, 16);
		return wyjscie;
	}

	public static String convertStringToGGMM(String wejscie) {
		String wyjscie = wejscie.substring(11, 16);
		return wyjscie;
	}

	/**
	 * Offsets 0-4, 5-7 and 8-10 take year, month and day from yyyy-MM-dd.
	 */
	public static String convertStringToYYYY(String wejscie) {
		String wyjscie = wejscie.substring(0, 4);
		return wyjscie;
	}

	public static String convertStringToMonth(String wejscie) {
		String wyjscie = wejscie.substring(5, 7);
		return wyjscie;
	}

	public static String convertStringToDD(String wejscie) {
		String wyjscie = wejscie.substring(8, 10);
		return wyjscie;
	}

	public static String convertTimestampStringToGoodString(String wejscie) {
		String wyjscie = wejscie.substring(0, 16);
		return wyjscie;
	}

	public static String convertTimestampToString(Timestamp czasWejsciowy) {
		return "";
	}

}
// TODO: Przy konstrukcji metod przyjmuj¹cych datê zawsze sprawdzaj czy data != null
