package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy;

import java.time.LocalDate;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * JavaFX model of one decoration awarded to a firefighter. identyfikator is the row key in
 * STRAZACY_ODZNACZENIA, and identyfikatorStrazaka links the row to the firefighter.
 */
public class StrazakOdznaczenieFx {

    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorStrazaka = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    private final ObjectProperty<LocalDate> dataNadania = new SimpleObjectProperty<>();
    private final StringProperty numerLegitymacji = new SimpleStringProperty();
    private final StringProperty uwagi = new SimpleStringProperty();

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

    public String getNazwa() {
        return nazwa.get();
    }

    public StringProperty nazwaProperty() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa.set(nazwa);
    }

    public LocalDate getDataNadania() {
        return dataNadania.get();
    }

    public ObjectProperty<LocalDate> dataNadaniaProperty() {
        return dataNadania;
    }

    public void setDataNadania(LocalDate dataNadania) {
        this.dataNadania.set(dataNadania);
    }

    public String getNumerLegitymacji() {
        return numerLegitymacji.get();
    }

    public StringProperty numerLegitymacjiProperty() {
        return numerLegitymacji;
    }

    public void setNumerLegitymacji(String numerLegitymacji) {
        this.numerLegitymacji.set(numerLegitymacji);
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

    // Podwaja apostrofy, aby wartość nie przerwała literału SQL.
    private static String zabezpiecz(String wartosc) {
        // For example, it's becomes it''s. A null value is written as SQL NULL by wartoscSql.
        return wartosc == null ? null : wartosc.replace("'", "''");
    }

    // Returns a quoted SQL literal for the value, or NULL when the value is unset.
    private static String wartoscSql(Object wartosc) {
        return wartosc == null ? "NULL" : "'" + zabezpiecz(wartosc.toString()) + "'";
    }

    /**
     * Metoda buduje zapytanie wstawiające dane wskazane przez użytkownika razem z przypisaniem do strażaka.
     * @return - String query - wygenerowane zapytanie.
     */
    public String getInsertQuery() {
        // Text fields and the date go through wartoscSql, which quotes them or writes NULL. The date is written
        // with LocalDate.toString in ISO year-month-day form, and the firefighter id is left
        // unquoted as a number. The row's own id is not listed, so the database assigns it.
        String query = "INSERT INTO STRAZACY_ODZNACZENIA(NAZWA, DATA_NADANIA, " +
                "NUMER_LEGITYMACJI, UWAGI, STRAZAK_ID) VALUES("+wartoscSql(this.nazwa.get())+", "+
                wartoscSql(this.dataNadania.get())+", "+wartoscSql(this.numerLegitymacji.get())+", "+wartoscSql(this.uwagi.get())+
                ", "+this.identyfikatorStrazaka.get()+")";
        return query;
    }

    /**
     * Metoda aktualizująca dane zapisywane w bazie danych.
     * @return - String query - wygenerowane zapytanie.
     */
    public String getUpdateQuery() {
        // An update leaves STRAZAK_ID unchanged. Only the row whose ODZNACZENIE_ID equals
        // identyfikator is touched, so identyfikator must hold the stored key.
        String query = "UPDATE STRAZACY_ODZNACZENIA SET NAZWA="+wartoscSql(this.nazwa.get())+", DATA_NADANIA="+wartoscSql(this.dataNadania.get())+
                ", NUMER_LEGITYMACJI="+wartoscSql(this.numerLegitymacji.get())+ ", UWAGI="+wartoscSql(this.uwagi.get())+
                " where ODZNACZENIE_ID="+this.identyfikator.get()+"";
        return query;
    }

    /**
     * Metoda usuwająca z bazy danych to odznaczenie strażaka, o określonym identyfikatorze.
     * @return - String query - wygenerowane zapytanie.
     */
    public String getDeleteQuery() {
        // Removes at most the one row keyed by identyfikator.
        String query = "DELETE FROM STRAZACY_ODZNACZENIA WHERE ODZNACZENIE_ID="+this.identyfikator.get()+
                "";
        return query;
    }

    @Override
    public String toString() {
        return "Odznaczenie{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", nazwa=" + nazwa +
                ", dataNadania=" + dataNadania +
                ", numerLegitymacji=" + numerLegitymacji +
                ", uwagi=" + uwagi +
                '}';
    }
}
