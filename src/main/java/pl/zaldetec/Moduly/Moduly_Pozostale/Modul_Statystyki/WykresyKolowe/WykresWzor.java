/*
 * Provides a pie chart with a fixed title whose data load does nothing, so the inherited lists
 * stay as the base class leaves them.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.WykresyKolowe;

import javafx.scene.control.MenuButton;

import org.apache.log4j.Logger;

public class WykresWzor extends WykresKolowy {
    private static final Logger log = Logger.getLogger( WykresWzor.class );
    public WykresWzor() {
        super();
        title = "Statystyki Strażaków (Funkcja)";

    }
    public void pobierzDaneStatystykiZBazyDanych(){}
    public MenuButton utworzPrzyciskMenu(String tekstPrzycisku) {
        pobierzDaneStatystykiZBazyDanych();
        return super.utworzPrzyciskMenu(tekstPrzycisku);
    }
}
