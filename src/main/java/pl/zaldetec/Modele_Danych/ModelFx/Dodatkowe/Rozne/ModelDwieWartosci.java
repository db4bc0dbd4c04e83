/*
 * Pairs two int values, identyfikatorStary and identyfikatorNowu, as plain fields rather than
 * JavaFX properties, so changing them sends no change notifications.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne;

public class ModelDwieWartosci
{
    /**
     * These fields have no access modifier, so code in this package can change both without going
     * through the setters.
     */
    int identyfikatorStary;
    int identyfikatorNowu;

    public ModelDwieWartosci(int identyfikatorStary, int identyfikatorNowu) {
        this.identyfikatorStary = identyfikatorStary;
        this.identyfikatorNowu = identyfikatorNowu;
    }

    public int getIdentyfikatorStary() {
        return identyfikatorStary;
    }

    public void setIdentyfikatorStary(int identyfikatorStary) {
        this.identyfikatorStary = identyfikatorStary;
    }

    public int getIdentyfikatorNowu() {
        return identyfikatorNowu;
    }

    public void setIdentyfikatorNowu(int identyfikatorNowu) {
        this.identyfikatorNowu = identyfikatorNowu;
    }
}
