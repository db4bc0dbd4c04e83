/*
 * Restores, permanently erases or previews one archived record of table CWICZENIA, keyed by the
 * inherited identyfikatorPozycji. Every statement is fixed SQL text with the id appended, run
 * through DbManager.wykonajZapytanieDML.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum;

import pl.zaldetec.Komponenty.OknaPodgladu.PodgladInneDzialanie;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ArchiwumInneDzialanieFx extends RekordArchiwumFx {

    @Override
    public String getPrzywrocQuery() {
        // Supplies no SQL text; restoreFromArchive runs its statements itself.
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
        // Five deletes run in this order. The key column is spelled CWICZENIE_ID in CWICZENIA,
        // CWICZENIA_SPRZET_RECZNY and CWICZENIA_POJAZDY but CWICZENIA_ID in CWICZENIA_UCZESTNICY
        // and CWICZENIA_SPRZET, so each table's spelling must be kept as written. Always returns
        // true.
        DbManager.wykonajZapytanieDML("delete from CWICZENIA where CWICZENIE_ID=" +this.identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("delete from CWICZENIA_UCZESTNICY where CWICZENIA_ID=" +this.identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("delete from CWICZENIA_SPRZET where CWICZENIA_ID=" +this.identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("delete from CWICZENIA_SPRZET_RECZNY where CWICZENIE_ID=" +this.identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("delete from CWICZENIA_POJAZDY where CWICZENIE_ID=" +this.identyfikatorPozycji.get());
        return true;
    }
    @Override
    public boolean restoreFromArchive()
    {
        // Unmarks the row with ARCHIWUM='NIE', then drops its ARCHIWUM entry filed under
        // NAZWA_TABELI='CWICZENIA'.
        DbManager.wykonajZapytanieDML("UPDATE CWICZENIA SET ARCHIWUM='NIE' WHERE CWICZENIE_ID="+identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("DELETE FROM ARCHIWUM WHERE NAZWA_TABELI='CWICZENIA' AND NUMER_ID="+this.identyfikatorPozycji.get());
        Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
        return true;
    }

    public void podgladPozycji()
    {
        PodgladInneDzialanie podgladInneDzialanie = new PodgladInneDzialanie(this.identyfikatorPozycji.getValue());
        podgladInneDzialanie.otworz();
    }
}
