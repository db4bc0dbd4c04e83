/*
 * Holds one record of an int and three strings as JavaFX properties. Each field has a value getter
 * and setter, plus an xProperty method that returns the same instance for binding. There is no
 * query or conversion logic, so values pass through exactly as set.
 */
package pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class LicencjaFx {


    /**
     * 0 until set. The string properties below start as null.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final StringProperty numerLicencji = new SimpleStringProperty();
    private final StringProperty licencjoBiorca = new SimpleStringProperty();
    /**
     * Kept as plain text. No date parsing or format check happens here, so any string is accepted.
     */
    private final StringProperty dataZakupuProgramu = new SimpleStringProperty();


    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public String getNumerLicencji() {
        return numerLicencji.get();
    }

    public StringProperty numerLicencjiProperty() {
        return numerLicencji;
    }

    public void setNumerLicencji(String numerLicencji) {
        this.numerLicencji.set(numerLicencji);
    }

    public String getLicencjoBiorca() {
        return licencjoBiorca.get();
    }

    public StringProperty licencjoBiorcaProperty() {
        return licencjoBiorca;
    }

    public void setLicencjoBiorca(String licencjoBiorca) {
        this.licencjoBiorca.set(licencjoBiorca);
    }

    public String getDataZakupuProgramu() {
        return dataZakupuProgramu.get();
    }

    public StringProperty dataZakupuProgramuProperty() {
        return dataZakupuProgramu;
    }

    public void setDataZakupuProgramu(String dataZakupuProgramu) {
        this.dataZakupuProgramu.set(dataZakupuProgramu);
    }
}
