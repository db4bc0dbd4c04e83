/*
 * Declares a class with no members, which adds no behaviour.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyLiniowe;

public class WykresLiniowyWstapieniaStrazakow{
}
