/*
 * Restores, permanently erases or previews one archived record of table ZEBRANIA, keyed by the
 * inherited identyfikatorPozycji, using DbManager.wykonajZapytanieDML for each statement.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum;

import pl.zaldetec.Komponenty.OknaPodgladu.PodgladZebranie;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ArchiwumZebranieFx extends RekordArchiwumFx {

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
        // Deletes the ZEBRANIA row and then the ZEBRANIA_UCZESTNICY rows by ZEBRANIE_ID; for id 2,
        // both statements end in ZEBRANIE_ID=2. Returns true in all cases.
        DbManager.wykonajZapytanieDML("delete from ZEBRANIA where ZEBRANIE_ID=" + identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("delete from ZEBRANIA_UCZESTNICY where ZEBRANIE_ID=" + identyfikatorPozycji.get());
        return true;
    }

    @Override
    public boolean restoreFromArchive()
    {

        // Sets ARCHIWUM='NIE', then removes the ARCHIWUM entry filed as ZEBRANIA with this id,
        // then sets the shared Stale flag.
        DbManager.wykonajZapytanieDML("UPDATE ZEBRANIA SET ARCHIWUM='NIE' WHERE ZEBRANIE_ID="+ identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("DELETE FROM ARCHIWUM WHERE NAZWA_TABELI='ZEBRANIA' AND NUMER_ID="+this.identyfikatorPozycji.get());
        Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
        return true;
    }

    public void podgladPozycji()
    {
        // Opens a PodgladZebranie window for the same id.
        PodgladZebranie podgladZebranie = new PodgladZebranie(this.identyfikatorPozycji.get());
        podgladZebranie.otworz();
    }
}
