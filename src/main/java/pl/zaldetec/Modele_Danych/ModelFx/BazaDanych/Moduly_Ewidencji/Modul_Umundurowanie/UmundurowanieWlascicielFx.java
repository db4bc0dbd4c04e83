/*
 * Holds one issue record linking an owner id to a uniform item id as JavaFX properties, so views
 * can bind to it, and turns that state into INSERT, UPDATE and DELETE statements for the
 * UMUNDUROWANIE_WLASC table. The return date is kept as text in dataZwrotuS, where the marker "Nie
 * dotyczy" and the sentinel "2100-01-01 00:00:00" stand for each other. setDataZwrotuS and the two
 * query builders store or write the sentinel, while getDataZwrotuS shows the marker. Values enter
 * the SQL by string concatenation, with text fields passed through escapeSql first, and the
 * statements are only returned, not run.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie;

import java.sql.Timestamp;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;

public class UmundurowanieWlascicielFx {

	private final IntegerProperty identyfikator = new SimpleIntegerProperty();
	private final IntegerProperty identyfikatorWlasciciela = new SimpleIntegerProperty();
	private final IntegerProperty identyfikatorUmundurowania = new SimpleIntegerProperty();
	/**
	 * Issue time, inlined into the SQL as its Timestamp.toString text without passing through
	 * escapeSql.
	 */
	private final ObjectProperty<Timestamp> dataWydania = new SimpleObjectProperty<Timestamp>();
	/**
	 * Return date as text, holding either a timestamp string or the marker; setDataZwrotuS and
	 * getDataZwrotuS swap between the two forms.
	 */
	private final StringProperty dataZwrotuS = new SimpleStringProperty();
	private final StringProperty uwagi = new SimpleStringProperty();
	/**
	 * Display-only name; none of the query builders reads it.
	 */
	private final StringProperty imieNazwisko = new SimpleStringProperty();

	public int getIdentyfikator() {
		return identyfikator.get();
	}

	public IntegerProperty identyfikatorProperty() {
		return identyfikator;
	}

	public void setIdentyfikator(int identyfikator) {
		this.identyfikator.set(identyfikator);
	}

	public int getIdentyfikatorWlasciciela() {
		return identyfikatorWlasciciela.get();
	}

	public IntegerProperty identyfikatorWlascicielaProperty() {
		return identyfikatorWlasciciela;
	}

	public void setIdentyfikatorWlasciciela(int identyfikatorWlasciciela) {
		this.identyfikatorWlasciciela.set(identyfikatorWlasciciela);
	}

	public int getIdentyfikatorUmundurowania() {
		return identyfikatorUmundurowania.get();
	}

	public IntegerProperty identyfikatorUmundurowaniaProperty() {
		return identyfikatorUmundurowania;
	}

	public void setIdentyfikatorUmundurowania(int identyfikatorUmundurowania) {
		this.identyfikatorUmundurowania.set(identyfikatorUmundurowania);
	}

	public Timestamp getDataWydania() {
		return dataWydania.get();
	}

	public ObjectProperty<Timestamp> dataWydaniaProperty() {
		return dataWydania;
	}

	public void setDataWydania(Timestamp dataWydania) {
		this.dataWydania.set(dataWydania);
	}

	public String getCzasPrzyznaniaDoWyswietlenia() {
		// Formatting, and what a null dataWydania yields, are left to KonwerterDatyICzasu.
		return KonwerterDatyICzasu.convertTimestampToGoodString(dataWydania.get());
	}

	public String getUwagi() {
		return uwagi.get();
	}

	public StringProperty uwagiProperty() {
		return uwagi;
	}

	public void setUwagi(String uwagi) {
		this.uwagi.set(uwagi);
	}

	public String getImieNazwisko() {
		return imieNazwisko.get();
	}

	public StringProperty imieNazwiskoProperty() {
		return imieNazwisko;
	}

	/**
	 * Maps the marker to the sentinel on the way in, so the property normally holds a
	 * timestamp-shaped string; wartosc must not be null, since equals is called on it.
	 */
	public void setDataZwrotuS(String wartosc) {
		if (wartosc.equals("Nie dotyczy")) {
			this.dataZwrotuS.set("2100-01-01 00:00:00");
		} else {
			this.dataZwrotuS.set(wartosc);
		}
	}

	public String getDataZwrotuS() {
		// Also accepts the marker in case it was stored directly; this branch overwrites the
		// property with the marker, so calling the getter changes state, and getInsertQuery or
		// getUpdateQuery later maps it back to the sentinel.
		if (dataZwrotuS.get().equals("2100-01-01 00:00:00") || dataZwrotuS.get().equals("Nie dotyczy")) {
			this.dataZwrotuS.set("Nie dotyczy");

			return dataZwrotuS.get();
		}
		// Keeps the first 16 characters, so text in the form "yyyy-MM-dd HH:mm:ss" loses its
		// seconds; a stored value shorter than 16 characters throws
		// StringIndexOutOfBoundsException.
		return dataZwrotuS.get().substring(0, 16);
	}

	public void setImieNazwisko(String imieNazwisko) {
		this.imieNazwisko.set(imieNazwisko);
	}

	// podwaja apostrofy, aby wartosc nie mogla zamknac literalu SQL
	private static String escapeSql(String wartosc) {
		return wartosc == null ? null : wartosc.replace("'", "''");
	}

	// metoda pomocnicza - umozliwia utworzenie zapytania SQL
	public String getInsertQuery() {
		String dataZwrotuDoDodania = dataZwrotuS.get();
		// Undoes the marker that getDataZwrotuS may have written, so the column gets the sentinel
		// instead; a null dataZwrotuS throws here because equals is called on it.
		if (dataZwrotuDoDodania.equals("Nie dotyczy")) {
			dataZwrotuDoDodania = "2100-01-01 00:00:00";
		}
		String query = "INSERT INTO UMUNDUROWANIE_WLASC(UWAGI, DATA_PRZYZNANIA, DATA_ODEBRANIA, STRAZAK_ID, UMUNDUROWANIE_ID)"
				+ "VALUES('" + escapeSql(uwagi.get()) + "', '" + dataWydania.get() + "', '" + escapeSql(dataZwrotuDoDodania) + "', "
				+ identyfikatorWlasciciela.get() + ", " + identyfikatorUmundurowania.get() + " )";

		return query;
	}

	// metoda pomocnicza - umozliwia utworzenie zapytania SQL
	public String getUpdateQuery() {
		String dataZwrotuDoZapisu = dataZwrotuS.get();
		// Constant-first equals, so unlike the insert a null return date does not throw and is
		// written as the quoted text null.
		if ("Nie dotyczy".equals(dataZwrotuDoZapisu)) {
			dataZwrotuDoZapisu = "2100-01-01 00:00:00";
		}
		// Leaves UMUNDUROWANIE_ID unchanged and selects the row by identyfikator, which is 0 if it
		// was never set.
		String query = "UPDATE UMUNDUROWANIE_WLASC set " + "UWAGI='" + escapeSql(uwagi.get()) + "', " + "DATA_PRZYZNANIA='"
				+ dataWydania.get() + "', " + "DATA_ODEBRANIA='" + escapeSql(dataZwrotuDoZapisu) + "', " + "STRAZAK_ID="
				+ identyfikatorWlasciciela.get() + " WHERE WLASCICEL_ID=" + identyfikator.get() + "";

		return query;
	}

	// metoda pomocnicza - umozliwia utworzenie zapytania SQL
	public String getDeleteQuery() {
		// Keyed by identyfikator alone, like the update.
		String query = "DELETE FROM UMUNDUROWANIE_WLASC WHERE WLASCICEL_ID=" + identyfikator.get() + "";
		return query;
	}

	@Override
	public String toString() {
		// Concatenates the property objects themselves, so each shows its JavaFX toString rather
		// than the bare value.
		return "UzytkownikUmundurowania{" + "identyfikator=" + identyfikator + ", identyfikatorWlasciciela="
				+ identyfikatorWlasciciela + ", identyfikatorUmundurowania=" + identyfikatorUmundurowania
				+ ", dataWydania=" + dataWydania + ", dataZwrotu=" + dataZwrotuS + ", uwagi=" + uwagi + ", imieNazwisko="
				+ imieNazwisko + '}';
	}
}
