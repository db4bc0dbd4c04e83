/*
 * Restores, permanently erases or previews one archived DYZURY record, keyed by the inherited
 * identyfikatorPozycji, with each statement run through DbManager.wykonajZapytanieDML.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum;

import pl.zaldetec.Komponenty.OknaPodgladu.PodgladDyzuru;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ArchiwumDyzurFx extends RekordArchiwumFx {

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
        // DYZURY is keyed by WIERSZ_ID but DYZURY_DYZURUJACY by DYZUR_ID, and both take the same
        // id, so for id 3 the rows matching 3 in each go. Returns true in every case.
        DbManager.wykonajZapytanieDML("delete from DYZURY where WIERSZ_ID=" +this.identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("delete from DYZURY_DYZURUJACY where DYZUR_ID=" +this.identyfikatorPozycji.get());
        return true;
    }

    @Override
    public boolean restoreFromArchive()
    {
        // Sets ARCHIWUM='NIE' on the DYZURY row, then deletes its ARCHIWUM entry under
        // NAZWA_TABELI='DYZURY' and raises the shared Stale flag.
        DbManager.wykonajZapytanieDML("UPDATE DYZURY SET ARCHIWUM='NIE' WHERE WIERSZ_ID="+identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("DELETE FROM ARCHIWUM WHERE NAZWA_TABELI='DYZURY' AND NUMER_ID="+this.identyfikatorPozycji.get());
        Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
        return true;
    }

    public void podgladPozycji()
    {
        PodgladDyzuru podgladDyzuru = new PodgladDyzuru(this.identyfikatorPozycji.get());
        podgladDyzuru.otworz();
    }
}
