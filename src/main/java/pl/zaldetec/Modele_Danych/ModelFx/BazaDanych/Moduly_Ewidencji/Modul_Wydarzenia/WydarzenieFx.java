/*
 * Holds one event as JavaFX properties and builds INSERT and UPDATE statements for the WYDARZENIA
 * table from them. Start and end are kept twice. One copy is the Timestamps in czasRozpoczecia and
 * czasZakonczenia, which the query builders and display getters read. The other is a separate
 * LocalDate plus time-text pair, which nothing in this class derives from the Timestamps or writes
 * back to them. Text columns pass through escapeSql, timestamps are inlined through
 * Timestamp.toString, and identyfikator appears only as the WHERE key of the update.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Wydarzenia;

import java.sql.Timestamp;
import java.time.LocalDate;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;

public class WydarzenieFx {

	private final IntegerProperty identyfikator = new SimpleIntegerProperty();
	private final StringProperty nazwa = new SimpleStringProperty();
	private final StringProperty rodzaj = new SimpleStringProperty();
	/**
	 * Start time; its toString text, in the form "yyyy-mm-dd hh:mm:ss.f", goes straight into the
	 * SQL literal.
	 */
	private final ObjectProperty<Timestamp> czasRozpoczecia = new SimpleObjectProperty<Timestamp>();
	private final ObjectProperty<Timestamp> czasZakonczenia = new SimpleObjectProperty<Timestamp>();
	/**
	 * Date and time of day are held apart from the Timestamps; the query builders read only
	 * czasRozpoczecia and czasZakonczenia, so edits here reach the database only if those
	 * Timestamps are set to match.
	 */
	private final ObjectProperty<LocalDate> dataRozpoczecia = new SimpleObjectProperty<LocalDate>();
	private final StringProperty godzinaRozpoczecia = new SimpleStringProperty();
	private final ObjectProperty<LocalDate> dataZakonczenia = new SimpleObjectProperty<LocalDate>();
	private final StringProperty godzinaZakonczenia = new SimpleStringProperty();
	private final StringProperty notatka = new SimpleStringProperty();
	/**
	 * Duration is free text written as given; nothing here computes it from the start and end
	 * times.
	 */
	private final StringProperty czasTrwania = new SimpleStringProperty();
	/**
	 * Appears only in toString; neither query writes it.
	 */
	private final StringProperty archiwum = new SimpleStringProperty();

	public int getIdentyfikator() {
		return identyfikator.get();
	}

	public IntegerProperty identyfikatorProperty() {
		return identyfikator;
	}

	public void setIdentyfikator(int identyfikator) {
		this.identyfikator.set(identyfikator);
	}

	public String getNazwa() {
		return nazwa.get();
	}

	public StringProperty nazwaProperty() {
		return nazwa;
	}

	public void setNazwa(String nazwa) {
		this.nazwa.set(nazwa);
	}

	public String getRodzaj() {
		return rodzaj.get();
	}

	public StringProperty rodzajProperty() {
		return rodzaj;
	}

	public void setRodzaj(String rodzaj) {
		this.rodzaj.set(rodzaj);
	}

	public Timestamp getCzasRozpoczecia() {
		return czasRozpoczecia.get();
	}

	public ObjectProperty<Timestamp> czasRozpoczeciaProperty() {
		return czasRozpoczecia;
	}

	public void setCzasRozpoczecia(Timestamp czasRozpoczecia) {
		this.czasRozpoczecia.set(czasRozpoczecia);
	}

	public Timestamp getCzasZakonczenia() {
		return czasZakonczenia.get();
	}

	public ObjectProperty<Timestamp> czasZakonczeniaProperty() {
		return czasZakonczenia;
	}

	public void setCzasZakonczenia(Timestamp czasZakonczenia) {
		this.czasZakonczenia.set(czasZakonczenia);
	}

	public String getCzasRozpoczeciaDoWyswietlenia() {
		// Formatting, and what a null Timestamp yields, are left to KonwerterDatyICzasu; the
		// end-time getter below works the same way.
		return KonwerterDatyICzasu.convertTimestampToGoodString(czasRozpoczecia.get());
	}

	public String getCzasZakonczeniaDoWyswietlenia() {
		return KonwerterDatyICzasu.convertTimestampToGoodString(czasZakonczenia.get());
	}

	public LocalDate getDataRozpoczecia() {
		return dataRozpoczecia.get();
	}

	public ObjectProperty<LocalDate> dataRozpoczeciaProperty() {
		return dataRozpoczecia;
	}

	public void setDataRozpoczecia(LocalDate dataRozpoczecia) {
		this.dataRozpoczecia.set(dataRozpoczecia);
	}

	public String getGodzinaRozpoczecia() {
		return godzinaRozpoczecia.get();
	}

	public StringProperty godzinaRozpoczeciaProperty() {
		return godzinaRozpoczecia;
	}

	public void setGodzinaRozpoczecia(String godzinaRozpoczecia) {
		this.godzinaRozpoczecia.set(godzinaRozpoczecia);
	}

	public LocalDate getDataZakonczenia() {
		return dataZakonczenia.get();
	}

	public ObjectProperty<LocalDate> dataZakonczeniaProperty() {
		return dataZakonczenia;
	}

	public void setDataZakonczenia(LocalDate dataZakonczenia) {
		this.dataZakonczenia.set(dataZakonczenia);
	}

	public String getGodzinaZakonczenia() {
		return godzinaZakonczenia.get();
	}

	public StringProperty godzinaZakonczeniaProperty() {
		return godzinaZakonczenia;
	}

	public void setGodzinaZakonczenia(String godzinaZakonczenia) {
		this.godzinaZakonczenia.set(godzinaZakonczenia);
	}

	public String getNotatka() {
		return notatka.get();
	}

	public StringProperty notatkaProperty() {
		return notatka;
	}

	public void setNotatka(String notatka) {
		this.notatka.set(notatka);
	}

	public String getCzasTrwania() {
		return czasTrwania.get();
	}

	public StringProperty czasTrwaniaProperty() {
		return czasTrwania;
	}

	public void setCzasTrwania(String czasTrwania) {
		this.czasTrwania.set(czasTrwania);
	}

	public String getArchiwum() {
		return archiwum.get();
	}

	public StringProperty archiwumProperty() {
		return archiwum;
	}

	public void setArchiwum(String archiwum) {
		this.archiwum.set(archiwum);
	}

	// podwaja apostrofy, aby wartosc nie mogla zamknac literalu SQL
	private static String escapeSql(String wartosc) {
		return wartosc == null ? null : wartosc.replace("'", "''");
	}

	// metoda pomocnicza - umozliwia utworzenie zapytania SQL
	public String getInsertQuery() {
		// The column list omits WYDARZENIE_ID, so the new row's id is not taken from
		// identyfikator. A null text field comes back from escapeSql as null and, once
		// concatenated, becomes the quoted text 'null'; a null Timestamp ends up the same way.
		String query = "INSERT INTO WYDARZENIA(NAZWA, RODZAJ, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, NOTATKA) "
				+ "VALUES ('" + escapeSql(nazwa.get()) + "', '" + escapeSql(rodzaj.get()) + "', '" + czasRozpoczecia.get() + "', '"
				+ czasZakonczenia.get() + "', '" + escapeSql(czasTrwania.get()) + "', '" + escapeSql(notatka.get()) + "' )";

		return query;
	}

	// metoda pomocnicza - umozliwia utworzenie zapytania SQL
	public String getUpdateQuery() {
		// Rewrites all six data columns of the row whose WYDARZENIE_ID equals identyfikator; with
		// identyfikator still at its default of 0, the statement targets id 0.
		String query = "update WYDARZENIA set " + "NAZWA='" + escapeSql(nazwa.get()) + "', " + "RODZAJ='" + escapeSql(rodzaj.get()) + "', "
				+ "CZAS_ROZPOCZECIA='" + czasRozpoczecia.get() + "', " + "CZAS_ZAKONCZENIA='" + czasZakonczenia.get()
				+ "', " + "CZAS_TRWANIA='" + escapeSql(czasTrwania.get()) + "', " + "NOTATKA='" + escapeSql(notatka.get())
				+ "' " + "where WYDARZENIE_ID=" + identyfikator.get() + "";
		return query;
	}

	@Override
	public String toString() {
		// Unlike UmundurowanieWlascicielFx and WydarzenieUczestnikFx, reads each property with
		// get(), so the output shows plain values.
		return "Wydarzenie{" + "identyfikator=" + identyfikator.get() + ", nazwa=" + nazwa.get() + ", rodzaj="
				+ rodzaj.get() + ", czasRozpoczecia=" + czasRozpoczecia.get() + ", czasZakonczenia="
				+ czasZakonczenia.get() + ", notatka=" + notatka.get() + ", czasTrwania=" + czasTrwania.get()
				+ ", archiwum=" + archiwum.get() + '}';
	}
}
