/*
 * Restores, permanently erases or previews one archived record of table SPRZET, keyed by the
 * inherited identyfikatorPozycji; each statement goes through DbManager.wykonajZapytanieDML.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum;

import pl.zaldetec.Komponenty.OknaPodgladu.PodgladSprzet;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ArchiwumSprzetFx extends RekordArchiwumFx {

    @Override
    public String getPrzywrocQuery() {
        // Returns empty text; restoring is done directly by restoreFromArchive.
        String query = "";
        return query;
    }

    @Override
    public String getPermamentDeleteQuery() {
        String query = "";
        return query;
    }
    public boolean permamentDelete()
    {
        // Three deletes by SPRZET_ID: the main SPRZET row first, then SPRZET_PARAMETRY and
        // SPRZET_TERMINY. Id 4 yields delete from SPRZET where SPRZET_ID=4, and likewise for the
        // other two. No result is checked before returning true.
        DbManager.wykonajZapytanieDML("delete from SPRZET where SPRZET_ID=" +this.identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("delete from SPRZET_PARAMETRY where SPRZET_ID=" +this.identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("delete from SPRZET_TERMINY where SPRZET_ID=" +this.identyfikatorPozycji.get());

        return true;
    }

    @Override
    public boolean restoreFromArchive()
    {
        // Unmarks the SPRZET row with ARCHIWUM='NIE', deletes the ARCHIWUM entry with
        // NAZWA_TABELI='SPRZET' for the same id, and sets the shared Stale flag.
        DbManager.wykonajZapytanieDML("UPDATE SPRZET SET ARCHIWUM='NIE' WHERE SPRZET_ID="+identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("DELETE FROM ARCHIWUM WHERE NAZWA_TABELI='SPRZET' AND NUMER_ID="+this.identyfikatorPozycji.get());
        Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
        return true;
    }

    public void podgladPozycji()
    {
        PodgladSprzet podgladSprzet = new PodgladSprzet(this.identyfikatorPozycji.getValue());
        podgladSprzet.otworz();
    }

}
