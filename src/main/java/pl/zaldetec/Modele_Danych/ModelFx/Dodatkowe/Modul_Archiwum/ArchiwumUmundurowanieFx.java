/*
 * Restores, permanently erases or previews one archived record of table UMUNDUROWANIE, keyed by
 * the inherited identyfikatorPozycji and executed via DbManager.wykonajZapytanieDML.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum;

import pl.zaldetec.Komponenty.OknaPodgladu.PodgladUmundurowanie;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ArchiwumUmundurowanieFx extends RekordArchiwumFx {

    @Override
    public String getPrzywrocQuery() {
        // Supplies no SQL; restoreFromArchive issues its own statements.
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
        // All three tables use UMUNDUROWANIE_ID; the main row goes first, then
        // UMUNDUROWANIE_ROZMIAR and UMUNDUROWANIE_WLASC. For id 9 each statement ends in
        // UMUNDUROWANIE_ID=9. The method returns true unconditionally.
        DbManager.wykonajZapytanieDML("delete from UMUNDUROWANIE where UMUNDUROWANIE_ID=" + identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("delete from UMUNDUROWANIE_ROZMIAR where UMUNDUROWANIE_ID=" + identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("delete from UMUNDUROWANIE_WLASC where UMUNDUROWANIE_ID=" + identyfikatorPozycji.get());
        return true;
    }

    @Override
    public boolean restoreFromArchive()
    {
        // Clears the ARCHIWUM mark, then deletes the ARCHIWUM entry for table UMUNDUROWANIE with
        // the same NUMER_ID, and sets the Stale flag.
        DbManager.wykonajZapytanieDML("UPDATE UMUNDUROWANIE SET ARCHIWUM='NIE' WHERE UMUNDUROWANIE_ID="+ identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("DELETE FROM ARCHIWUM WHERE NAZWA_TABELI='UMUNDUROWANIE' AND NUMER_ID="+this.identyfikatorPozycji.get());
        Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
        return true;
    }

    public void podgladPozycji()
    {
        PodgladUmundurowanie podgladUmundurowanie = new PodgladUmundurowanie(this.identyfikatorPozycji.getValue());
        podgladUmundurowanie.otworz();
    }

}
