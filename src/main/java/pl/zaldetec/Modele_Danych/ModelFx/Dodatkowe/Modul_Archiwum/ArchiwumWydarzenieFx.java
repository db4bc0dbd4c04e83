/*
 * Restores, permanently erases or previews one archived record of table WYDARZENIA, keyed by the
 * inherited identyfikatorPozycji, with each statement run through DbManager.wykonajZapytanieDML.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum;

import pl.zaldetec.Komponenty.OknaPodgladu.PodgladWydarzenie;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ArchiwumWydarzenieFx extends RekordArchiwumFx {

    @Override
    public String getPrzywrocQuery() {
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
        // Two deletes by WYDARZENIE_ID, the WYDARZENIA row and then WYDARZENIA_UCZESTNICY; true
        // comes back regardless of their outcome.
        DbManager.wykonajZapytanieDML("DELETE from WYDARZENIA where WYDARZENIE_ID=" +this.identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("DELETE from WYDARZENIA_UCZESTNICY where WYDARZENIE_ID=" +this.identyfikatorPozycji.get());
        return true;
    }

    @Override
    public boolean restoreFromArchive()
    {

        // For id 5, WYDARZENIA row 5 gets ARCHIWUM='NIE' and the ARCHIWUM entry with
        // NAZWA_TABELI='WYDARZENIA' and NUMER_ID=5 is deleted. After that the shared Stale flag
        // becomes true.
        DbManager.wykonajZapytanieDML("UPDATE WYDARZENIA SET ARCHIWUM='NIE' WHERE WYDARZENIE_ID="+identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("DELETE FROM ARCHIWUM WHERE NAZWA_TABELI='WYDARZENIA' AND NUMER_ID="+this.identyfikatorPozycji.get());
        Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
        return true;
    }

    public void podgladPozycji()
    {
        PodgladWydarzenie podgladWydarzenie = new PodgladWydarzenie(this.identyfikatorPozycji.getValue());
        podgladWydarzenie.otworz();
    }
}
