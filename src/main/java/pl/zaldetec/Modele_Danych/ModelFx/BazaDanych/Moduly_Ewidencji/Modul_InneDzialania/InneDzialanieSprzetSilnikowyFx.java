/*
 * Holds one powered-equipment entry for a CWICZENIA record, with the operator who ran it, as
 * JavaFX properties bound by the UI. identyfikatorSprzetu, identyfikatorObslugujacego and
 * identyfikatorInnegoDzialania reference the equipment, the operator and the parent record, while
 * identyfikator is the entry's own key in CWICZENIA_SPRZET. The insert, update and delete getters
 * build SQL text from the current values at call time. They are marked JsonIgnore, so Jackson does
 * not treat them as data properties when it serializes the object.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class InneDzialanieSprzetSilnikowyFx {

    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorInnegoDzialania = new SimpleIntegerProperty();
    private final IntegerProperty identyfikatorSprzetu = new SimpleIntegerProperty();
    private final StringProperty nazwaSprzetu = new SimpleStringProperty();
    /**
     * Written to OBSLUGUJACY_ID. The matching obslugujacyImieNazwisko is for display only and no
     * query writes it.
     */
    private final IntegerProperty identyfikatorObslugujacego = new SimpleIntegerProperty();
    private final StringProperty obslugujacyImieNazwisko = new SimpleStringProperty();
    /**
     * Free text that goes into CZAS_UZYCIA quoted and escaped, so it is not parsed as a number
     * here.
     */
    private final StringProperty czasUzycia = new SimpleStringProperty();
    private final StringProperty zuzytePaliwo = new SimpleStringProperty();
    private final StringProperty uwagi = new SimpleStringProperty();

    public InneDzialanieSprzetSilnikowyFx() {
    }

    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public int getIdentyfikatorInnegoDzialania() {
        return identyfikatorInnegoDzialania.get();
    }

    public IntegerProperty identyfikatorInnegoDzialaniaProperty() {
        return identyfikatorInnegoDzialania;
    }

    public void setIdentyfikatorInnegoDzialania(int identyfikatorInnegoDzialania) {
        this.identyfikatorInnegoDzialania.set(identyfikatorInnegoDzialania);
    }

    public int getIdentyfikatorObslugujacego() {
        return identyfikatorObslugujacego.get();
    }

    public IntegerProperty identyfikatorObslugujacegoProperty() {
        return identyfikatorObslugujacego;
    }

    public void setIdentyfikatorObslugujacego(int identyfikatorObslugujacego) {
        this.identyfikatorObslugujacego.set(identyfikatorObslugujacego);
    }

    public int getIdentyfikatorSprzetu() {
        return identyfikatorSprzetu.get();
    }

    public IntegerProperty identyfikatorSprzetuProperty() {
        return identyfikatorSprzetu;
    }

    public void setIdentyfikatorSprzetu(int identyfikatorSprzetu) {
        this.identyfikatorSprzetu.set(identyfikatorSprzetu);
    }

    public String getNazwaSprzetu() {
        return nazwaSprzetu.get();
    }

    public StringProperty nazwaSprzetuProperty() {
        return nazwaSprzetu;
    }

    public void setNazwaSprzetu(String nazwaSprzetu) {
        this.nazwaSprzetu.set(nazwaSprzetu);
    }

    public String getObslugujacyImieNazwisko() {
        return obslugujacyImieNazwisko.get();
    }

    public StringProperty obslugujacyImieNazwiskoProperty() {
        return obslugujacyImieNazwisko;
    }

    public void setObslugujacyImieNazwisko(String obslugujacyImieNazwisko) {
        this.obslugujacyImieNazwisko.set(obslugujacyImieNazwisko);
    }

    public String getCzasUzycia() {
        return czasUzycia.get();
    }

    public StringProperty czasUzyciaProperty() {
        return czasUzycia;
    }

    public void setCzasUzycia(String czasUzycia) {
        this.czasUzycia.set(czasUzycia);
    }

    public String getZuzytePaliwo() {
        return zuzytePaliwo.get();
    }

    public StringProperty zuzytePaliwoProperty() {
        return zuzytePaliwo;
    }

    public void setZuzytePaliwo(String zuzytePaliwo) {
        this.zuzytePaliwo.set(zuzytePaliwo);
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

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Without JsonIgnore, Jackson would treat this getter as an insertQuery property and put the
     * SQL text into the serialized output.
     */
    @JsonIgnore
    public String getInsertQuery(){
        // With identyfikatorSprzetu 5, identyfikatorObslugujacego 8, zuzytePaliwo 1.2, uwagi null,
        // czasUzycia 2h and identyfikatorInnegoDzialania 9, the values are (5, 8, '1.2', 'null',
        // '2h', 9 ). The parent link goes into the column CWICZENIA_ID.
        String query = "INSERT INTO CWICZENIA_SPRZET(SPRZET_ID, OBSLUGUJACY_ID, ZUZYCIE_PALIWA, UWAGI, CZAS_UZYCIA, " +
                "CWICZENIA_ID)" +
                "VALUES(" +
                identyfikatorSprzetu.get() + ", " +
                identyfikatorObslugujacego.get() + ", '" +
                escapeSql(zuzytePaliwo.get()) + "', '" +
                escapeSql(uwagi.get()) + "', '" +
                escapeSql(czasUzycia.get()) + "', " +
                identyfikatorInnegoDzialania.get() +
                " )";
        return query;
    }

    @JsonIgnore
    public String getUpdateQuery(){
        // Rewrites equipment, operator, fuel, remarks and time of use for the row whose
        // SPRZET_CWICZENIE_ID equals identyfikator. The parent link is not touched.
        String query = "update CWICZENIA_SPRZET set SPRZET_ID=" + identyfikatorSprzetu.get() + ", " +
                "OBSLUGUJACY_ID=" + identyfikatorObslugujacego.get() + ", " +
                "ZUZYCIE_PALIWA='" + escapeSql(zuzytePaliwo.get()) + "', " +
                "UWAGI='" + escapeSql(uwagi.get()) + "', " +
                "CZAS_UZYCIA='" + escapeSql(czasUzycia.get()) + "' where SPRZET_CWICZENIE_ID=" + identyfikator.get() + "";
        return query;
    }

    @JsonIgnore
    public String getDeleteQuery(){
        // With identyfikator 6 this gives DELETE FROM CWICZENIA_SPRZET WHERE
        // SPRZET_CWICZENIE_ID=6.
        String query = "DELETE FROM CWICZENIA_SPRZET WHERE SPRZET_CWICZENIE_ID=" + identyfikator.get() + "";
        return query;
    }

    @Override
    public String toString() {
        // Only the operator id is read through get() and prints as a bare number. The other fields
        // print as their property objects.
        return "SprzetSilnikowy{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorInnegoDzialania=" + identyfikatorInnegoDzialania +
                ", identyfikatorSprzetu=" + identyfikatorSprzetu +
                ", nazwaSprzetu=" + nazwaSprzetu +
                ", obslugujacyId=" + identyfikatorObslugujacego.get() +
                ", obslugujacyImieNazwisko=" + obslugujacyImieNazwisko +
                ", czasUzycia=" + czasUzycia +
                ", zuzytePaliwo=" + zuzytePaliwo +
                ", uwagi=" + uwagi +
                '}';
    }
}
