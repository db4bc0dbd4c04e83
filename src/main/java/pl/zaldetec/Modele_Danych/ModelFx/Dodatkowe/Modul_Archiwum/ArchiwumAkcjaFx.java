/*
 * Restores, permanently erases or previews one archived record of table AKCJE, keyed by the
 * inherited identyfikatorPozycji. Each SQL statement is fixed text with the id appended, run
 * through DbManager.wykonajZapytanieDML.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum;

import pl.zaldetec.Komponenty.OknaPodgladu.PodgladAkcja;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ArchiwumAkcjaFx extends RekordArchiwumFx {


    public ArchiwumAkcjaFx()
    {

    }

    @Override
    public String getPrzywrocQuery() {
        // Supplies no SQL text; restoring is done directly in restoreFromArchive.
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
        // Seven deletes run one by one, the AKCJE row first and then each child table by AKCJA_ID;
        // for id 7 the first is delete from AKCJE where AKCJA_ID=7. The method returns true
        // without checking any result.
        DbManager.wykonajZapytanieDML("delete from AKCJE where AKCJA_ID=" + identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("delete from AKCJE_ALARM where AKCJA_ID=" + identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("delete from AKCJE_INNE_SLUZBY where AKCJA_ID=" + identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("delete from AKCJE_POJAZDY where AKCJA_ID=" + identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("delete from AKCJE_SPRZET where AKCJA_ID=" + identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("delete from AKCJE_SPRZET_RECZNY where AKCJA_ID=" + identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("delete from AKCJE_UCZESTNICY where AKCJA_ID=" + identyfikatorPozycji.get());
        return true;
    }

    @Override
    public boolean restoreFromArchive()
    {
        // Clears the archive mark with ARCHIWUM='NIE' first, then removes the matching ARCHIWUM
        // entry with NAZWA_TABELI='AKCJE' and NUMER_ID equal to the id, and finally sets the
        // shared Stale flag.
        DbManager.wykonajZapytanieDML("UPDATE AKCJE SET ARCHIWUM='NIE' WHERE AKCJA_ID="+ identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("DELETE FROM ARCHIWUM WHERE NAZWA_TABELI='AKCJE' AND NUMER_ID="+this.identyfikatorPozycji.get());
        Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
        return true;
    }

    public void podgladPozycji()
    {
        // Opens a PodgladAkcja window for the same id.
        PodgladAkcja podgladAkcja = new PodgladAkcja(this.identyfikatorPozycji.getValue());
        podgladAkcja.otworz();
    }

}
