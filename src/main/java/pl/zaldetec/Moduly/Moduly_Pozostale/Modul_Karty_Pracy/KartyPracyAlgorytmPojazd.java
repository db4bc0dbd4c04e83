/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Karty_Pracy;

public class KartyPracyAlgorytmPojazd {
}
