/*
 * Holds one service-history entry of a firefighter in JavaFX properties and turns it into INSERT,
 * UPDATE and DELETE text for STRAZACY_PRZEBIEGSLUZBY; the queries are only built here, not run.
 * The end date is kept as text so it can hold either a date or the marker "Obecnie", which the
 * setter and both query builders turn into "2100-01-01" and the getter turns back. Text values
 * pass through zabezpiecz before being put inside single quotes, while the ids are added as plain
 * numbers.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy;

import java.time.LocalDate;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class StrazakPrzebiegSluzbyFx {

    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorStrazaka = new SimpleIntegerProperty();
    private final ObjectProperty<LocalDate> dataRozpoczecia = new SimpleObjectProperty<>();
    /**
     * Kept as a String rather than a LocalDate so the same property can carry the marker "Obecnie"
     * as well as a date written as text.
     */
    private final StringProperty dataZakonczenia= new SimpleStringProperty();
    private final StringProperty stanowiskoFunkcja = new SimpleStringProperty();
    private final StringProperty opis = new SimpleStringProperty();

    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public int getIdentyfikatorStrazaka() {
        return identyfikatorStrazaka.get();
    }

    public IntegerProperty identyfikatorStrazakaProperty() {
        return identyfikatorStrazaka;
    }

    public void setIdentyfikatorStrazaka(int identyfikatorStrazaka) {
        this.identyfikatorStrazaka.set(identyfikatorStrazaka);
    }

    public String getStanowiskoFunkcja() {
        return stanowiskoFunkcja.get();
    }

    public StringProperty stanowiskoFunkcjaProperty() {
        return stanowiskoFunkcja;
    }

    public void setStanowiskoFunkcja(String stanowiskoFunkcja) {
        this.stanowiskoFunkcja.set(stanowiskoFunkcja);
    }

    public LocalDate getDataRozpoczecia() {
        return dataRozpoczecia.getValue();
    }

    public ObjectProperty<LocalDate> dataRozpoczeciaProperty() {
        return dataRozpoczecia;
    }

    public void setDataRozpoczecia(LocalDate wartosc) {
        this.dataRozpoczecia.set(wartosc);
    }

    public String getDataZakonczenia() {
        // Reading "2100-01-01" overwrites the property with "Obecnie", so from then on the
        // property, and anything bound to it, holds the marker. The property must already be set,
        // because equals is called on its value.
        if (this.dataZakonczenia.get().equals("2100-01-01")) {
            dataZakonczenia.set("Obecnie");
        }
        return dataZakonczenia.get();
    }

    public void setDataZakonczenia(String wartosc) {
        // wartosc must not be null, since equals is called on it. For example, "Obecnie" is stored
        // as "2100-01-01", while "2020-05-01" is stored unchanged.
        if ((wartosc).equals("Obecnie")) {
            this.dataZakonczenia.set("2100-01-01");
        } else {
            dataZakonczenia.set(wartosc);
        }
    }

    public String getOpis() {
        return opis.get();
    }

    public StringProperty opisProperty() {
        return opis;
    }

    public void setOpis(String opis) {
        this.opis.set(opis);
    }

    // Podwaja apostrofy, aby wartość nie przerwała literału SQL.
    private static String zabezpiecz(String wartosc) {
        return wartosc == null ? null : wartosc.replace("'", "''");
    }

    /**
     * Metoda buduje zapytanie wstawiające dane wskazane przez użytkownika razem z przypisaniem do strażaka.
     * @return - String query - wygenerowane zapytanie.
     */
    public String getInsertQuery() {
        String dataZakonczeniaDoDodania = this.dataZakonczenia.get();
        // The getter may already have put "Obecnie" into the property, so the marker is mapped
        // back here on a local copy and the property itself is left as it is.
        if (dataZakonczeniaDoDodania.equals("Obecnie")) {
            dataZakonczeniaDoDodania = "2100-01-01";
        }
        // The start date is written with LocalDate.toString in ISO year-month-day form inside
        // quotes. stanowiskoFunkcja goes to the RODZAJ column, STRAZAK_ID is an unquoted int, and
        // the row id is not listed, so the database assigns it.
        String query = "INSERT INTO STRAZACY_PRZEBIEGSLUZBY(DATA_ROZPOCZECIA, " +
                "DATA_ZAKONCZENIA, RODZAJ, OPIS, STRAZAK_ID) VALUES('"+this.dataRozpoczecia.get()+"', '"+
                zabezpiecz(dataZakonczeniaDoDodania)+"', '"+zabezpiecz(this.stanowiskoFunkcja.get())+"', '"+
                zabezpiecz(this.opis.get())+"', "+this.identyfikatorStrazaka.get()+")";
        return query;
    }

    /**
     * Metoda aktualizująca dane zapisywane w bazie danych.
     * @return - String query - wygenerowane zapytanie.
     */
    public String getUpdateQuery() {
        String dataZakonczeniaDoDodania = this.dataZakonczenia.get();
        // Same marker mapping as in getInsertQuery, so both statements store the same form.
        if (dataZakonczeniaDoDodania.equals("Obecnie")) {
            dataZakonczeniaDoDodania = "2100-01-01";
        }
        // Only the row whose SLUZBA_ID equals identyfikator is changed, so identyfikator must
        // already hold that row's key.
        String query = "UPDATE STRAZACY_PRZEBIEGSLUZBY set DATA_ROZPOCZECIA='"+this.dataRozpoczecia.get()+
                "', DATA_ZAKONCZENIA='"+zabezpiecz(dataZakonczeniaDoDodania)+
                "', RODZAJ='"+zabezpiecz(this.stanowiskoFunkcja.get())+"', " +
                "OPIS='"+zabezpiecz(this.opis.get())+"' WHERE SLUZBA_ID="+this.identyfikator.get()+"";
        return query;
    }

    /**
     * Metoda usuwająca z bazy danych wybraną służbę strażaka, o określonym identyfikatorze.
     * @return - String query - wygenerowane zapytanie.
     */
    public String getDeleteQuery() {
        // The row is chosen by identyfikator alone; no other property is read.
        String query = "DELETE FROM STRAZACY_PRZEBIEGSLUZBY WHERE SLUZBA_ID="+
                this.identyfikator.get()+
                "";
        return query;
    }

    @Override
    public String toString() {
        return "PrzebiegSluzby{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", dataRozpoczecia=" + dataRozpoczecia +
                ", dataZakonczenia=" + dataZakonczenia +
                ", stanowiskoFunkcja=" + stanowiskoFunkcja +
                ", opis=" + opis +
                '}';
    }
}
