package pl.zaldetec.Inne_Funkcje.EksportDanych.xlsx;
import java.util.ArrayList;
import java.util.UUID;
import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.Arkusz;
import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx.ExcelGenerator;

/**
 * Exports all tables of the database to one xlsx workbook, one sheet per table.
 */
public class EksportXlsx {

	/**
	 * Fetches the data, builds one sheet per table (54 in all) and passes them to ExcelGenerator
	 * in a single run. It returns nothing, so the only result is what wygeneruj produces.
	 */
	public void wygenerujCalaBazeDanychDoXlsx() {
		// Runs once, before every sheet builder below, so each builder is called only after the
		// fetch has happened. Keep new builder calls after this line.
		this.pobierzDaneDoKontenerow(); // => Pobierz dane z BD

		// Arkusze
		Arkusz arkusz_tabela_AKCJE = this.arkusz_tabela_AKCJE();
		Arkusz arkusz_tabela_AKCJE_ALARM = this.arkusz_tabela_AKCJE_ALARM();
		Arkusz arkusz_tabela_AKCJE_INNE_SLUZBY = this.arkusz_tabela_AKCJE_INNE_SLUZBY();
		Arkusz arkusz_tabela_AKCJE_POJAZDY = this.arkusz_tabela_AKCJE_POJAZDY();
		Arkusz arkusz_tabela_AKCJE_SPRZET = this.arkusz_tabela_AKCJE_SPRZET();
		Arkusz arkusz_tabela_AKCJE_SPRZET_RECZNY = this.arkusz_tabela_AKCJE_SPRZET_RECZNY();
		Arkusz arkusz_tabela_AKCJE_UCZESTNICY = this.arkusz_tabela_AKCJE_UCZESTNICY();
		Arkusz arkusz_tabela_STRAZACY = this.arkusz_tabela_STRAZACY();
		Arkusz arkusz_tabela_STRAZACY_KONTAKT = this.arkusz_tabela_STRAZACY_KONTAKT();
		Arkusz arkusz_tabela_STRAZACY_WYMIARY = this.arkusz_tabela_STRAZACY_WYMIARY();
		Arkusz arkusz_tabela_STRAZACY_BADANIA = this.arkusz_tabela_STRAZACY_BADANIA();
		Arkusz arkusz_tabela_STRAZACY_ODZNACZENIA = this.arkusz_tabela_STRAZACY_ODZNACZENIA();
		Arkusz arkusz_tabela_STRAZACY_SZKOLENIA = this.arkusz_tabela_STRAZACY_SZKOLENIA();
		Arkusz arkusz_tabela_STRAZACY_PRZEBIEGSLUZBY = this.arkusz_tabela_STRAZACY_PRZEBIEGSLUZBY();
		Arkusz arkusz_tabela_SPRZET = this.arkusz_tabela_SPRZET();
		Arkusz arkusz_tabela_SPRZET_PARAMETRY = this.arkusz_tabela_SPRZET_PARAMETRY();
		Arkusz arkusz_tabela_SPRZET_TERMINY = this.arkusz_tabela_SPRZET_TERMINY();
		Arkusz arkusz_tabela_POJAZDY = this.arkusz_tabela_POJAZDY();
		Arkusz arkusz_tabela_POJAZDY_PARAMETRY = this.arkusz_tabela_POJAZDY_PARAMETRY();
		Arkusz arkusz_tabela_POJAZDY_TERMINY = this.arkusz_tabela_POJAZDY_TERMINY();
		Arkusz arkusz_tabela_UMUNDUROWANIE = this.arkusz_tabela_UMUNDUROWANIE();
		Arkusz arkusz_tabela_UMUNDUROWANIE_ROZMIAR = this.arkusz_tabela_UMUNDUROWANIE_ROZMIAR();
		Arkusz arkusz_tabela_UMUNDUROWANIE_WLASC = this.arkusz_tabela_UMUNDUROWANIE_WLASC();
		Arkusz arkusz_tabela_WYDARZENIA = this.arkusz_tabela_WYDARZENIA();
		Arkusz arkusz_tabela_WYDARZENIA_UCZESTNICY = this.arkusz_tabela_WYDARZENIA_UCZESTNICY();
		Arkusz arkusz_tabela_CWICZENIA = this.arkusz_tabela_CWICZENIA();
		Arkusz arkusz_tabela_CWICZENIA_POJAZDY = this.arkusz_tabela_CWICZENIA_POJAZDY();
		Arkusz arkusz_tabela_CWICZENIA_SPRZET = this.arkusz_tabela_CWICZENIA_SPRZET();
		Arkusz arkusz_tabela_CWICZENIA_SPRZET_RECZNY = this.arkusz_tabela_CWICZENIA_SPRZET_RECZNY();
		Arkusz arkusz_tabela_CWICZENIA_UCZESTNICY = this.arkusz_tabela_CWICZENIA_UCZESTNICY();
		Arkusz arkusz_tabela_ZAWODY = this.arkusz_tabela_ZAWODY();
		Arkusz arkusz_tabela_ZAWODY_ZAWODNICY = this.arkusz_tabela_ZAWODY_ZAWODNICY();
		Arkusz arkusz_tabela_ZEBRANIA = this.arkusz_tabela_ZEBRANIA();
		Arkusz arkusz_tabela_ZEBRANIA_GOSCIE = this.arkusz_tabela_ZEBRANIA_GOSCIE();
		Arkusz arkusz_tabela_ZEBRANIA_UCZESTNICY = this.arkusz_tabela_ZEBRANIA_UCZESTNICY();
		Arkusz arkusz_tabela_DYZURY = this.arkusz_tabela_DYZURY();
		Arkusz arkusz_tabela_DYZURY_DYZURUJACY = this.arkusz_tabela_DYZURY_DYZURUJACY();
		Arkusz arkusz_tabela_SLOWNIK_AKCJE = this.arkusz_tabela_SLOWNIK_AKCJE();
		Arkusz arkusz_tabela_SLOWNIK_CWICZENIA = this.arkusz_tabela_SLOWNIK_CWICZENIA();
		Arkusz arkusz_tabela_SLOWNIK_POJAZDY = this.arkusz_tabela_SLOWNIK_POJAZDY();
		Arkusz arkusz_tabela_SLOWNIK_SPRZET = this.arkusz_tabela_SLOWNIK_SPRZET();
		Arkusz arkusz_tabela_SLOWNIK_STRAZACY = this.arkusz_tabela_SLOWNIK_STRAZACY();
		Arkusz arkusz_tabela_SLOWNIK_UMUNDUROWANIE = this.arkusz_tabela_SLOWNIK_UMUNDUROWANIE();
		Arkusz arkusz_tabela_SLOWNIK_WYDARZENIA = this.arkusz_tabela_SLOWNIK_WYDARZENIA();
		Arkusz arkusz_tabela_SLOWNIK_ZAWODY = this.arkusz_tabela_SLOWNIK_ZAWODY();
		Arkusz arkusz_tabela_KARTY_PRACY_POJAZDY = this.arkusz_tabela_KARTY_PRACY_POJAZDY();
		Arkusz arkusz_tabela_KARTY_PRACY_SPRZET = this.arkusz_tabela_KARTY_PRACY_SPRZET();
		Arkusz arkusz_tabela_PRZYPOMNIENIA_WLASNE = this.arkusz_tabela_PRZYPOMNIENIA_WLASNE();
		Arkusz arkusz_tabela_SKLADKI = this.arkusz_tabela_SKLADKI();
		Arkusz arkusz_tabela_WNIOSKI_ODZNACZENIA = this.arkusz_tabela_WNIOSKI_ODZNACZENIA();
		Arkusz arkusz_tabela_JEDNOSTKA_OSP = this.arkusz_tabela_JEDNOSTKA_OSP();
		Arkusz arkusz_tabela_ARCHIWUM = this.arkusz_tabela_ARCHIWUM();
		Arkusz arkusz_tabela_MOJA_SLUZBA_UZYTKOWNICY = this.arkusz_tabela_MOJA_SLUZBA_UZYTKOWNICY();
		Arkusz arkusz_tabela_ROLE = this.arkusz_tabela_ROLE();

		// ArrayList keeps insertion order, so ExcelGenerator receives the sheets in exactly the
		// order of the add calls below. A new table needs both a builder call above and an add
		// here. A sheet built but never added is left out of the export without any error.
		ArrayList<Arkusz> arkusze = new ArrayList<>(); // Kolekcja obiektów Arkusz
		arkusze.add(arkusz_tabela_AKCJE);
		arkusze.add(arkusz_tabela_AKCJE_ALARM);
		arkusze.add(arkusz_tabela_AKCJE_INNE_SLUZBY);
		arkusze.add(arkusz_tabela_AKCJE_POJAZDY);
		arkusze.add(arkusz_tabela_AKCJE_SPRZET);
		arkusze.add(arkusz_tabela_AKCJE_SPRZET_RECZNY);
		arkusze.add(arkusz_tabela_AKCJE_UCZESTNICY);
		arkusze.add(arkusz_tabela_STRAZACY);
		arkusze.add(arkusz_tabela_STRAZACY_KONTAKT);
		arkusze.add(arkusz_tabela_STRAZACY_WYMIARY);
		arkusze.add(arkusz_tabela_STRAZACY_BADANIA);
		arkusze.add(arkusz_tabela_STRAZACY_ODZNACZENIA);
		arkusze.add(arkusz_tabela_STRAZACY_SZKOLENIA);
		arkusze.add(arkusz_tabela_STRAZACY_PRZEBIEGSLUZBY);
		arkusze.add(arkusz_tabela_SPRZET);
		arkusze.add(arkusz_tabela_SPRZET_PARAMETRY);
		arkusze.add(arkusz_tabela_SPRZET_TERMINY);
		arkusze.add(arkusz_tabela_POJAZDY);
		arkusze.add(arkusz_tabela_POJAZDY_PARAMETRY);
		arkusze.add(arkusz_tabela_POJAZDY_TERMINY);
		arkusze.add(arkusz_tabela_UMUNDUROWANIE);
		arkusze.add(arkusz_tabela_UMUNDUROWANIE_ROZMIAR);
		arkusze.add(arkusz_tabela_UMUNDUROWANIE_WLASC);
		arkusze.add(arkusz_tabela_WYDARZENIA);
		arkusze.add(arkusz_tabela_WYDARZENIA_UCZESTNICY);
		arkusze.add(arkusz_tabela_CWICZENIA);
		arkusze.add(arkusz_tabela_CWICZENIA_POJAZDY);
		arkusze.add(arkusz_tabela_CWICZENIA_SPRZET);
		arkusze.add(arkusz_tabela_CWICZENIA_SPRZET_RECZNY);
		arkusze.add(arkusz_tabela_CWICZENIA_UCZESTNICY);
		arkusze.add(arkusz_tabela_ZAWODY);
		arkusze.add(arkusz_tabela_ZAWODY_ZAWODNICY);
		arkusze.add(arkusz_tabela_ZEBRANIA);
		arkusze.add(arkusz_tabela_ZEBRANIA_GOSCIE);
		arkusze.add(arkusz_tabela_ZEBRANIA_UCZESTNICY);
		arkusze.add(arkusz_tabela_DYZURY);
		arkusze.add(arkusz_tabela_DYZURY_DYZURUJACY);
		arkusze.add(arkusz_tabela_SLOWNIK_AKCJE);
		arkusze.add(arkusz_tabela_SLOWNIK_CWICZENIA);
		arkusze.add(arkusz_tabela_SLOWNIK_POJAZDY);
		arkusze.add(arkusz_tabela_SLOWNIK_SPRZET);
		arkusze.add(arkusz_tabela_SLOWNIK_STRAZACY);
		arkusze.add(arkusz_tabela_SLOWNIK_UMUNDUROWANIE);
		arkusze.add(arkusz_tabela_SLOWNIK_WYDARZENIA);
		arkusze.add(arkusz_tabela_SLOWNIK_ZAWODY);
		arkusze.add(arkusz_tabela_KARTY_PRACY_POJAZDY);
		arkusze.add(arkusz_tabela_KARTY_PRACY_SPRZET);
		arkusze.add(arkusz_tabela_PRZYPOMNIENIA_WLASNE);
		arkusze.add(arkusz_tabela_SKLADKI);
		arkusze.add(arkusz_tabela_WNIOSKI_ODZNACZENIA);
		arkusze.add(arkusz_tabela_JEDNOSTKA_OSP);
		arkusze.add(arkusz_tabela_ARCHIWUM);
		arkusze.add(arkusz_tabela_MOJA_SLUZBA_UZYTKOWNICY);
		arkusze.add(arkusz_tabela_ROLE);

		// The generator gets the full list at construction. Sheets added to arkusze after this
		// line are not reflected in the list it was handed here.
		ExcelGenerator excelGenerator = new ExcelGenerator(arkusze);
		// nadawanie losowej nazwy pliku
		UUID uuid = UUID.randomUUID();
		// UUID.randomUUID gives a random version-4 ID written as 36 characters in 8-4-4-4-12 hex
		// groups. Each export therefore gets its own name, and separate runs practically never
		// share one. The string has no folder or extension of its own.
		excelGenerator.setSciezka(uuid.toString());
		// Called last, after the path is set, so this run uses the fresh name rather than an
		// earlier or empty one.
		excelGenerator.wygeneruj();
	}

}
