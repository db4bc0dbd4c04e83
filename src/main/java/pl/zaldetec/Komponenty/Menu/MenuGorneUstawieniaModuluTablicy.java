/*
 * Builds a JavaFX menu of fifteen radio items, each turning one dashboard panel on or off for the
 * main panel. Every time the menu is about to open, it reloads the stored preferences and copies
 * each flag into a field and into its item's check mark. Clicking an item flips the matching
 * field, writes it into the shared preferences object, saves it, re-sets the check mark and asks
 * the controller to redraw the dashboard. The click handlers rely on the opening handler having
 * filled the fields first; until then every field is false.
 */
package pl.zaldetec.Komponenty.Menu;

import javafx.scene.control.Menu;
import javafx.scene.control.RadioMenuItem;

import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.PreferencjeFx;
import pl.zaldetec.Moduly.Modul_PanelGlowny.PanelGlownyKontroler;

/**
 * Holds one flag field per menu item, plus the controller and preferences object that every
 * handler built by getMenu shares.
 */
public class MenuGorneUstawieniaModuluTablicy
{
    /**
     * Only used to call rysujDashboard after each toggle, so a null controller fails only when an
     * item is first clicked.
     */
    private PanelGlownyKontroler panelGlownyKontroler;
    /**
     * One preferences object per instance: pobierzPreferencje loads values into it when the menu
     * opens, and zaktualizujPreferencje saves it after each toggle.
     */
    private PreferencjeFx preferencjeFx = new PreferencjeFx();
    /**
     * Each flag is a cached copy of one preference, refreshed on every menu opening and negated by
     * its item's handler; all start false until the menu first opens.
     */
    private boolean flagaPokazOknoLiczbaStrazakow;
    private boolean flagaPokazOknoLiczbaAkcji;
    private boolean flagaPokazOknoLiczbaSprzetu;
    private boolean flagaPokazOknoLiczbaPojazdow;
    private boolean flagaPokazOknoLiczbaUmundurowania;
    private boolean flagaPokazOknoLiczbaWydarzen;
    private boolean flagaPokazOknoLiczbaZawodow;
    private boolean flagaPokazOknoLiczbaInnychDzialan;
    private boolean flagaPokazOknoLiczbaZebran;
    private boolean flagaPokazOknoLiczbaWplat;
    private boolean flagaPokazOknoSumaWplat;
    private boolean flagaPokazOknoLiczbaNadanychOdznaczen;
    private boolean flagaPokazOknoAktywnoscJednostki;
    private boolean flagaPokazOknoWstapieniaStrazakow;
    private boolean flagaPokazOknoModulRocznic;

    // Konstruktor.
    public MenuGorneUstawieniaModuluTablicy(PanelGlownyKontroler panelGlownyKontroler) {
        // Stores the controller without checking it; nothing else is set up until getMenu is
        // called.
        this.panelGlownyKontroler = panelGlownyKontroler;
    }

    // Metoda pobierajaca gotowego Menu.
    public Menu getMenu()
    {
        // Each call builds a new menu with new items and handlers, but all of them share this
        // instance's flag fields and preferences object, so two menus from one instance read and
        // flip the same state.
        Menu menu = new Menu("Ustawienia Tablicy");

        // None of the radio items is placed in a ToggleGroup, so each one is checked or unchecked
        // independently of the others.
        RadioMenuItem pokazOknoAktywnoscJednostki = new RadioMenuItem("Pokaż wykres aktywności OSP");
        RadioMenuItem pokazOknoWstapieniaStrazakow = new RadioMenuItem("Pokaż wykres wstapień strażaków");
        RadioMenuItem pokazOknoModulRocznic = new RadioMenuItem("Pokaż okno rocznice");

        RadioMenuItem pokazOknoLiczbaWplat = new RadioMenuItem("Pokaż liczbę wpłat");
        RadioMenuItem pokazOknoSumaWplat = new RadioMenuItem("Pokaż sumę wpłat");
        RadioMenuItem pokazOknoLiczbaNadanychOdznaczen = new RadioMenuItem("Pokaż liczbę nadanych odznaczen");

        RadioMenuItem pokazOknoLiczbaStrazakow = new RadioMenuItem("Pokaż liczbę strażaków");
        RadioMenuItem pokazOknoLiczbaAkcji = new RadioMenuItem("Pokaż liczbę akcji");

        RadioMenuItem pokazOknoLiczbaSprzetu = new RadioMenuItem("Pokaż liczbę sprzetu");
        RadioMenuItem pokazOknoLiczbaPojadow = new RadioMenuItem("Pokaż liczbę pojazdów");
        RadioMenuItem pokazOknoLiczbaUmundurowania = new RadioMenuItem("Pokaż liczbę umundurowania");

        RadioMenuItem pokazOknoLiczbaWydarzen = new RadioMenuItem("Pokaż liczbę wydarzeń");
        RadioMenuItem pokazOknoLiczbaZawodow = new RadioMenuItem("Pokaż liczbę zawodów");
        RadioMenuItem pokazOknoLiczbaInnychDzialan = new RadioMenuItem("Pokaż liczbę innych działań");
        RadioMenuItem pokazOknoLiczbaZebran = new RadioMenuItem("Pokaż liczbę zebrań");

        // The order in addAll alone sets the display order, which differs from the order of the
        // field declarations and of the reads below; reordering here only moves items on screen.
        menu.getItems()
                .addAll(pokazOknoAktywnoscJednostki, pokazOknoWstapieniaStrazakow, pokazOknoModulRocznic,
                        pokazOknoLiczbaWplat, pokazOknoSumaWplat, pokazOknoLiczbaNadanychOdznaczen,
                        pokazOknoLiczbaStrazakow, pokazOknoLiczbaAkcji,
                        pokazOknoLiczbaSprzetu, pokazOknoLiczbaPojadow, pokazOknoLiczbaUmundurowania,
                        pokazOknoLiczbaWydarzen, pokazOknoLiczbaZawodow, pokazOknoLiczbaInnychDzialan, pokazOknoLiczbaZebran);

        //--------------------------------------------------------- Ustawienia ---------------------------------------------------------

        // Ustawienia.
        menu.setOnShowing(event1 ->
        {
            // Pobieramy obecne preferencje uzytkownika.
            preferencjeFx.pobierzPreferencje();

            // These reads must come after pobierzPreferencje, or they would copy values left over
            // from the previous opening; each pair first sets the field that the item's handler
            // will negate, then shows the same value as the check mark.
            flagaPokazOknoLiczbaStrazakow = preferencjeFx.isFlagaPokazOknoLiczbaStrazakow();
            pokazOknoLiczbaStrazakow.setSelected(flagaPokazOknoLiczbaStrazakow);

            flagaPokazOknoLiczbaAkcji = preferencjeFx.isFlagaPokazOknoLiczbaAkcji();
            pokazOknoLiczbaAkcji.setSelected(flagaPokazOknoLiczbaAkcji);

            flagaPokazOknoLiczbaSprzetu = preferencjeFx.isFlagaPokazOknoLiczbaSprzetu();
            pokazOknoLiczbaSprzetu.setSelected(flagaPokazOknoLiczbaSprzetu);

            flagaPokazOknoLiczbaPojazdow = preferencjeFx.isFlagaPokazOknoLiczbaPojazdow();
            pokazOknoLiczbaPojadow.setSelected(flagaPokazOknoLiczbaPojazdow);

            flagaPokazOknoLiczbaUmundurowania = preferencjeFx.isFlagaPokazOknoLiczbaUmundurowania();
            pokazOknoLiczbaUmundurowania.setSelected(flagaPokazOknoLiczbaUmundurowania);

            flagaPokazOknoLiczbaWydarzen = preferencjeFx.isFlagaPokazOknoLiczbaWydarzen();
            pokazOknoLiczbaWydarzen.setSelected(flagaPokazOknoLiczbaWydarzen);

            flagaPokazOknoLiczbaZawodow = preferencjeFx.isFlagaPokazOknoLiczbaZawodow();
            pokazOknoLiczbaZawodow.setSelected(flagaPokazOknoLiczbaZawodow);

            flagaPokazOknoLiczbaInnychDzialan = preferencjeFx.isFlagaPokazOknoLiczbaInnychDzialan();
            pokazOknoLiczbaInnychDzialan.setSelected(flagaPokazOknoLiczbaInnychDzialan);

            flagaPokazOknoLiczbaZebran = preferencjeFx.isFlagaPokazOknoLiczbaZebran();
            pokazOknoLiczbaZebran.setSelected(flagaPokazOknoLiczbaZebran);

            // The order of these pairs does not matter, because each touches only its own field
            // and item.
            flagaPokazOknoAktywnoscJednostki = preferencjeFx.isFlagaPokazOknoAktywnoscJednostki();
            pokazOknoAktywnoscJednostki.setSelected(flagaPokazOknoAktywnoscJednostki);

            flagaPokazOknoWstapieniaStrazakow = preferencjeFx.isFlagaPokazOknoWstapieniaStrazakow();
            pokazOknoWstapieniaStrazakow.setSelected(flagaPokazOknoWstapieniaStrazakow);

            flagaPokazOknoModulRocznic = preferencjeFx.isFlagaPokazOknoModulRocznic();
            pokazOknoModulRocznic.setSelected(flagaPokazOknoModulRocznic);

            // This item's field is paired with the preference getter for paid contributions, whose
            // name differs from the field's; the setter in its handler must stay on the same
            // property.
            flagaPokazOknoLiczbaWplat = preferencjeFx.isFlagaPokazOknoLiczbaWplaconychSkladek();
            pokazOknoLiczbaWplat.setSelected(flagaPokazOknoLiczbaWplat);

            // Paired with the preference for the sum of paid contributions, and mirrored by the
            // setter in the matching handler below.
            flagaPokazOknoSumaWplat = preferencjeFx.isFlagaPokazOknoSumaWplaconychSkladek();
            pokazOknoSumaWplat.setSelected(flagaPokazOknoSumaWplat);

            flagaPokazOknoLiczbaNadanychOdznaczen = preferencjeFx.isFlagaPokazOknoLiczbaNadanychOdznaczen();
            pokazOknoLiczbaNadanychOdznaczen.setSelected(flagaPokazOknoLiczbaNadanychOdznaczen);

        });

        // Ustaw czy pokazywać okno z liczba strazakow.
        pokazOknoLiczbaStrazakow.setOnAction(event -> {
            // The handler flips the cached field instead of reading the item, so the field must
            // already match the stored value; for example, if the opening set it to true, a click
            // makes it false, stores false, unchecks the item and redraws without that panel.
            flagaPokazOknoLiczbaStrazakow = !flagaPokazOknoLiczbaStrazakow;
            preferencjeFx.setFlagaPokazOknoLiczbaStrazakow(flagaPokazOknoLiczbaStrazakow);
            // Saving comes before rysujDashboard is called, so the store already holds the new
            // value when the redraw runs.
            preferencjeFx.zaktualizujPreferencje();

            // Zaznaczenie pozycji menu.
            pokazOknoLiczbaStrazakow.setSelected(flagaPokazOknoLiczbaStrazakow);

            // Aktualizacja widoku.
            panelGlownyKontroler.rysujDashboard();
        });

        // Ustaw czy pokazywać okno z liczba akcji.
        pokazOknoLiczbaAkcji.setOnAction(event -> {
            // Same flip, store, save, check and redraw sequence as the item above, here for the
            // actions count.
            flagaPokazOknoLiczbaAkcji = !flagaPokazOknoLiczbaAkcji;
            preferencjeFx.setFlagaPokazOknoLiczbaAkcji(flagaPokazOknoLiczbaAkcji);
            preferencjeFx.zaktualizujPreferencje();

            // Zaznaczenie pozycji menu.
            pokazOknoLiczbaAkcji.setSelected(flagaPokazOknoLiczbaAkcji);

            // Aktualizacja widoku.
            panelGlownyKontroler.rysujDashboard();
        });

        // Ustaw czy pokazywać okno z liczba sprzetu.
        pokazOknoLiczbaSprzetu.setOnAction(event -> {
            // The equipment-count toggle follows the same sequence, with its own field and
            // preference setter.
            flagaPokazOknoLiczbaSprzetu = !flagaPokazOknoLiczbaSprzetu;
            preferencjeFx.setFlagaPokazOknoLiczbaSprzetu(flagaPokazOknoLiczbaSprzetu);
            preferencjeFx.zaktualizujPreferencje();

            // Zaznaczenie pozycji menu.
            pokazOknoLiczbaSprzetu.setSelected(flagaPokazOknoLiczbaSprzetu);

            // Aktualizacja widoku.
            panelGlownyKontroler.rysujDashboard();
        });

        // Ustaw czy pokazywać okno z liczba pojazdow.
        pokazOknoLiczbaPojadow.setOnAction(event -> {
            // The variable holding the item is spelled differently from the field and preference
            // methods; both names refer to the same vehicle-count item.
            flagaPokazOknoLiczbaPojazdow = !flagaPokazOknoLiczbaPojazdow;
            preferencjeFx.setFlagaPokazOknoLiczbaPojazdow(flagaPokazOknoLiczbaPojazdow);
            preferencjeFx.zaktualizujPreferencje();

            // Zaznaczenie pozycji menu.
            pokazOknoLiczbaPojadow.setSelected(flagaPokazOknoLiczbaPojazdow);

            // Aktualizacja widoku.
            panelGlownyKontroler.rysujDashboard();
        });

        // Ustaw czy pokazywać okno z liczba umundurowania.
        pokazOknoLiczbaUmundurowania.setOnAction(event -> {
            // Uniform-count toggle; as in every handler, a second click restores the original
            // value, because the field is negated again.
            flagaPokazOknoLiczbaUmundurowania = !flagaPokazOknoLiczbaUmundurowania;
            preferencjeFx.setFlagaPokazOknoLiczbaUmundurowania(flagaPokazOknoLiczbaUmundurowania);
            preferencjeFx.zaktualizujPreferencje();

            // Zaznaczenie pozycji menu.
            pokazOknoLiczbaUmundurowania.setSelected(flagaPokazOknoLiczbaUmundurowania);

            // Aktualizacja widoku.
            panelGlownyKontroler.rysujDashboard();
        });

        // Ustaw czy pokazywać okno z liczba wydarzen.
        pokazOknoLiczbaWydarzen.setOnAction(event -> {
            // Events-count toggle, paired with the getter read at opening so the field starts from
            // the stored value.
            flagaPokazOknoLiczbaWydarzen = !flagaPokazOknoLiczbaWydarzen;
            preferencjeFx.setFlagaPokazOknoLiczbaWydarzen(flagaPokazOknoLiczbaWydarzen);
            preferencjeFx.zaktualizujPreferencje();

            // Zaznaczenie pozycji menu.
            pokazOknoLiczbaWydarzen.setSelected(flagaPokazOknoLiczbaWydarzen);

            // Aktualizacja widoku.
            panelGlownyKontroler.rysujDashboard();
        });

        // Ustaw czy pokazywać okno z liczba zawodow.
        pokazOknoLiczbaZawodow.setOnAction(event -> {
            // Competitions-count toggle, saved before the redraw like the others.
            flagaPokazOknoLiczbaZawodow = !flagaPokazOknoLiczbaZawodow;
            preferencjeFx.setFlagaPokazOknoLiczbaZawodow(flagaPokazOknoLiczbaZawodow);
            preferencjeFx.zaktualizujPreferencje();

            // Zaznaczenie pozycji menu.
            pokazOknoLiczbaZawodow.setSelected(flagaPokazOknoLiczbaZawodow);

            // Aktualizacja widoku.
            panelGlownyKontroler.rysujDashboard();
        });

        // Ustaw czy pokazywać okno z liczba innych dzialan.
        pokazOknoLiczbaInnychDzialan.setOnAction(event -> {
            // Other-activities toggle; the field it flips is the one filled by
            // isFlagaPokazOknoLiczbaInnychDzialan when the menu opened.
            flagaPokazOknoLiczbaInnychDzialan = !flagaPokazOknoLiczbaInnychDzialan;
            preferencjeFx.setFlagaPokazOknoLiczbaInnychDzialan(flagaPokazOknoLiczbaInnychDzialan);
            preferencjeFx.zaktualizujPreferencje();

            // Zaznaczenie pozycji menu.
            pokazOknoLiczbaInnychDzialan.setSelected(flagaPokazOknoLiczbaInnychDzialan);

            // Aktualizacja widoku.
            panelGlownyKontroler.rysujDashboard();
        });

        // Ustaw czy pokazywać okno z liczba zebran.
        pokazOknoLiczbaZebran.setOnAction(event -> {
            // Meetings-count toggle, the last of the plain count items.
            flagaPokazOknoLiczbaZebran = !flagaPokazOknoLiczbaZebran;
            preferencjeFx.setFlagaPokazOknoLiczbaZebran(flagaPokazOknoLiczbaZebran);
            preferencjeFx.zaktualizujPreferencje();

            // Zaznaczenie pozycji menu.
            pokazOknoLiczbaZebran.setSelected(flagaPokazOknoLiczbaZebran);

            // Aktualizacja widoku.
            panelGlownyKontroler.rysujDashboard();
        });

        // Ustaw czy pokazywać okno z liczba wplaconych składek.
        pokazOknoLiczbaWplat.setOnAction(event -> {
            // Stored through the paid-contributions setter, matching the getter used for this
            // field at opening.
            flagaPokazOknoLiczbaWplat = !flagaPokazOknoLiczbaWplat;
            preferencjeFx.setFlagaPokazOknoLiczbaWplaconychSkladek(flagaPokazOknoLiczbaWplat);
            preferencjeFx.zaktualizujPreferencje();

            // Zaznaczenie pozycji menu.
            pokazOknoLiczbaWplat.setSelected(flagaPokazOknoLiczbaWplat);

            // Aktualizacja widoku.
            panelGlownyKontroler.rysujDashboard();
        });

        // Ustaw czy pokazywać okno z suma wplaconych składek.
        pokazOknoSumaWplat.setOnAction(event -> {
            // Flips the field for the sum of paid contributions and stores it under the same
            // property that is read at opening.
            flagaPokazOknoSumaWplat = !flagaPokazOknoSumaWplat;
            preferencjeFx.setFlagaPokazOknoSumaWplaconychSkladek(flagaPokazOknoSumaWplat);
            preferencjeFx.zaktualizujPreferencje();

            // Zaznaczenie pozycji menu.
            pokazOknoSumaWplat.setSelected(flagaPokazOknoSumaWplat);

            // Aktualizacja widoku.
            panelGlownyKontroler.rysujDashboard();
        });

        // Ustaw czy pokazywać okno z liczba nadanych odznaczen.
        pokazOknoLiczbaNadanychOdznaczen.setOnAction(event -> {
            // Badges-awarded toggle; like every other handler, it writes one property but saves
            // the whole preferences object.
            flagaPokazOknoLiczbaNadanychOdznaczen = !flagaPokazOknoLiczbaNadanychOdznaczen;
            preferencjeFx.setFlagaPokazOknoLiczbaNadanychOdznaczen(flagaPokazOknoLiczbaNadanychOdznaczen);
            preferencjeFx.zaktualizujPreferencje();

            // Zaznaczenie pozycji menu.
            pokazOknoLiczbaNadanychOdznaczen.setSelected(flagaPokazOknoLiczbaNadanychOdznaczen);

            // Aktualizacja widoku.
            panelGlownyKontroler.rysujDashboard();
        });

        // Ustaw czy pokazywać okno z aktywnoscia jednostki.
        pokazOknoAktywnoscJednostki.setOnAction(event -> {
            // Unit-activity chart toggle; the redraw is what adds or removes the chart on the
            // dashboard.
            flagaPokazOknoAktywnoscJednostki = !flagaPokazOknoAktywnoscJednostki;
            preferencjeFx.setFlagaPokazOknoAktywnoscJednostki(flagaPokazOknoAktywnoscJednostki);
            preferencjeFx.zaktualizujPreferencje();

            // Zaznaczenie pozycji menu.
            pokazOknoAktywnoscJednostki.setSelected(flagaPokazOknoAktywnoscJednostki);

            // Aktualizacja widoku.
            panelGlownyKontroler.rysujDashboard();
        });

        // Ustaw czy pokazywać okno z wstapieniami strazakow.
        pokazOknoWstapieniaStrazakow.setOnAction(event -> {
            // Firefighter-joinings chart toggle, following the same sequence as the other chart
            // items.
            flagaPokazOknoWstapieniaStrazakow = !flagaPokazOknoWstapieniaStrazakow;
            preferencjeFx.setFlagaPokazOknoWstapieniaStrazakow(flagaPokazOknoWstapieniaStrazakow);
            preferencjeFx.zaktualizujPreferencje();

            // Zaznaczenie pozycji menu.
            pokazOknoWstapieniaStrazakow.setSelected(flagaPokazOknoWstapieniaStrazakow);

            // Aktualizacja widoku.
            panelGlownyKontroler.rysujDashboard();
        });

        // Ustaw czy pokazywać modul rocznic.
        pokazOknoModulRocznic.setOnAction(event -> {
            // Anniversaries toggle, the last handler registered; the registration order has no
            // effect because each handler reacts only to its own item.
            flagaPokazOknoModulRocznic = !flagaPokazOknoModulRocznic;
            preferencjeFx.setFlagaPokazOknoModulRocznic(flagaPokazOknoModulRocznic);
            preferencjeFx.zaktualizujPreferencje();

            // Zaznaczenie pozycji menu.
            pokazOknoModulRocznic.setSelected(flagaPokazOknoModulRocznic);

            // Aktualizacja widoku.
            panelGlownyKontroler.rysujDashboard();
        });
        // The returned menu carries all the handlers, which keep this instance and the local items
        // reachable for as long as the menu is in use.
        return menu;
    }

}
