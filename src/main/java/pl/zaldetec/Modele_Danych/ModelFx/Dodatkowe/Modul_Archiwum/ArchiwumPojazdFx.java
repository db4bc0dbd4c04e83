/*
 * Restores, permanently erases or previews one archived record of table POJAZDY, keyed by the
 * inherited identyfikatorPozycji and run through DbManager.wykonajZapytanieDML.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum;

import pl.zaldetec.Komponenty.OknaPodgladu.PodgladPojazd;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ArchiwumPojazdFx extends RekordArchiwumFx {

    @Override
    public String getPrzywrocQuery() {
        // No SQL text is built here; restoring happens in restoreFromArchive.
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
        // Deletes the POJAZDY row, then its POJAZDY_PARAMETRY and POJAZDY_TERMINY rows, all by
        // POJAZD_ID; for id 12 each statement ends in POJAZD_ID=12. True is returned without
        // checking the results.
        DbManager.wykonajZapytanieDML("delete from POJAZDY where POJAZD_ID=" +this.identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("delete from POJAZDY_PARAMETRY where POJAZD_ID=" +this.identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("delete from POJAZDY_TERMINY where POJAZD_ID=" +this.identyfikatorPozycji.get());
        return true;
    }

    @Override
    public boolean restoreFromArchive()
    {
        // Sets ARCHIWUM='NIE' before removing the ARCHIWUM entry for POJAZDY, then sets the shared
        // Stale flag.
        DbManager.wykonajZapytanieDML("UPDATE POJAZDY SET ARCHIWUM='NIE' WHERE POJAZD_ID="+identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("DELETE FROM ARCHIWUM WHERE NAZWA_TABELI='POJAZDY' AND NUMER_ID="+this.identyfikatorPozycji.get());
        Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
        return true;
    }

    public void podgladPozycji()
    {
        PodgladPojazd podgladPojazd = new PodgladPojazd(this.identyfikatorPozycji.getValue());
        podgladPojazd.otworz();
    }

}
