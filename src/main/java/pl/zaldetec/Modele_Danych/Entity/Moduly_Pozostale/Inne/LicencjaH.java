/*
 * Plain holder for licence data: an id, a licence number, the licensee and the purchase date.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Pozostale.Inne;

public class LicencjaH {
    private int identyfikator;
    private String numerLicencji;
    private String licencjoBiorca;
    /**
     * The date is stored as a String, with no parsing or format check here.
     */
    private String dataZakupuProgramu;

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public String getNumerLicencji() {
        return numerLicencji;
    }

    public void setNumerLicencji(String numerLicencji) {
        this.numerLicencji = numerLicencji;
    }

    public String getLicencjoBiorca() {
        return licencjoBiorca;
    }

    public void setLicencjoBiorca(String licencjoBiorca) {
        this.licencjoBiorca = licencjoBiorca;
    }

    public String getDataZakupuProgramu() {
        return dataZakupuProgramu;
    }

    public void setDataZakupuProgramu(String dataZakupuProgramu) {
        this.dataZakupuProgramu = dataZakupuProgramu;
    }
}
