/*
 * Holds one assignment of a participant to an event as JavaFX properties: the assignment's own id,
 * the participant and event ids, display names and the participant's role. getInsertQuery,
 * getUpdateQuery and getDeleteQuery turn that state into statements for WYDARZENIA_UCZESTNICY,
 * escaping only the role text. The update and delete locate the row by UCZESTNIK_ID taken from
 * identyfikator, while the insert leaves that column out.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Wydarzenia;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class WydarzenieUczestnikFx {

	private final IntegerProperty identyfikator = new SimpleIntegerProperty(); // id przypisania
	private final IntegerProperty identyfikatorUczestnika = new SimpleIntegerProperty(); // id_strazaka
	private final IntegerProperty identyfikatorWydarzenia = new SimpleIntegerProperty(); // id
																							// wydarzenia
																							// do
																							// ktorego
																							// zostal
																							// przypisany
																							// uczestnik
	private final StringProperty imie = new SimpleStringProperty(); // dodatkowa wartosc
	/**
	 * Like imie, read by no query builder; it only shows up through its getter and toString.
	 */
	private final StringProperty nazwisko = new SimpleStringProperty(); // dodatkowa wartosc
	private final StringProperty funkcja = new SimpleStringProperty(); // funkcja uczestnika na
																		// wydarzeniu

	public int getIdentyfikator() {
		return identyfikator.get();
	}

	public IntegerProperty identyfikatorProperty() {
		return identyfikator;
	}

	public void setIdentyfikator(int identyfikator) {
		this.identyfikator.set(identyfikator);
	}

	public int getIdentyfikatorUczestnika() {
		return identyfikatorUczestnika.get();
	}

	public IntegerProperty identyfikatorUczestnikaProperty() {
		return identyfikatorUczestnika;
	}

	public void setIdentyfikatorUczestnika(int identyfikatorUczestnika) {
		this.identyfikatorUczestnika.set(identyfikatorUczestnika);
	}

	public int getIdentyfikatorWydarzenia() {
		return identyfikatorWydarzenia.get();
	}

	public IntegerProperty identyfikatorWydarzeniaProperty() {
		return identyfikatorWydarzenia;
	}

	public void setIdentyfikatorWydarzenia(int identyfikatorWydarzenia) {
		this.identyfikatorWydarzenia.set(identyfikatorWydarzenia);
	}

	public String getImie() {
		return imie.get();
	}

	public StringProperty imieProperty() {
		return imie;
	}

	public void setImie(String imie) {
		this.imie.set(imie);
	}

	public String getNazwisko() {
		return nazwisko.get();
	}

	public StringProperty nazwiskoProperty() {
		return nazwisko;
	}

	public void setNazwisko(String nazwisko) {
		this.nazwisko.set(nazwisko);
	}

	public String getFunkcja() {
		return funkcja.get();
	}

	public StringProperty funkcjaProperty() {
		return funkcja;
	}

	public void setFunkcja(String funkcja) {
		this.funkcja.set(funkcja);
	}

	// podwaja apostrofy, aby wartosc nie mogla zamknac literalu SQL
	private static String escapeSql(String wartosc) {
		return wartosc == null ? null : wartosc.replace("'", "''");
	}

	// metoda pomocnicza - umozliwia utworzenie zapytania SQL
	public String getInsertQuery() {
		// Ids are inlined as bare integers, so a participant or event id left unset is written as
		// 0; a null funkcja becomes the quoted text 'null'.
		String query = "INSERT INTO WYDARZENIA_UCZESTNICY(STRAZAK_ID, FUNKCJA, WYDARZENIE_ID)" +
				"VALUES(" + identyfikatorUczestnika.get() + ", '" + escapeSql(funkcja.get()) + "', " + identyfikatorWydarzenia.get()
				+ " )";
		return query;
	}

	// metoda pomocnicza - umozliwia utworzenie zapytania SQL
	public String getUpdateQuery() {
		// WYDARZENIE_ID is not in the SET list, so this statement never moves an existing row to
		// another event.
		String query = "update WYDARZENIA_UCZESTNICY set " + "STRAZAK_ID=" + identyfikatorUczestnika.get() + ", "
				+ "FUNKCJA='" + escapeSql(funkcja.get()) + "' " + "where UCZESTNIK_ID=" + identyfikator.get() + "";
		return query;
	}

	// metoda pomocnicza - umozliwia utworzenie zapytania SQL
	public String getDeleteQuery() {
		// Matches on identyfikator alone, so the participant and event ids play no part in which
		// row is removed.
		String query = "DELETE FROM WYDARZENIA_UCZESTNICY WHERE UCZESTNIK_ID=" + identyfikator.get() + "";
		return query;
	}

	@Override
	public String toString() {
		// Concatenates the property objects themselves, so each shows its JavaFX toString rather
		// than the bare value.
		return "UczestnikWydarzenia{" + "identyfikator=" + identyfikator + ", identyfikatorUczestnika="
				+ identyfikatorUczestnika + ", identyfikatorWydarzenia=" + identyfikatorWydarzenia + ", imie=" + imie
				+ ", nazwisko=" + nazwisko + ", funkcja=" + funkcja + '}';
	}
}
