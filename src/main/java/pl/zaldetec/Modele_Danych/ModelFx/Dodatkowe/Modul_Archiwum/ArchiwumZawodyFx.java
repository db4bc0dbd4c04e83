/*
 * Restores, permanently erases or previews one archived record of table ZAWODY, keyed by the
 * inherited identyfikatorPozycji, using DbManager.wykonajZapytanieDML for each statement.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum;

import pl.zaldetec.Komponenty.OknaPodgladu.PodgladZawody;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ArchiwumZawodyFx extends RekordArchiwumFx {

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
        // Removes the ZAWODY row, then its ZAWODY_ZAWODNICY rows, both by ZAWODY_ID; returns true
        // without checking either.
        DbManager.wykonajZapytanieDML("delete from ZAWODY where ZAWODY_ID=" + identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("delete from ZAWODY_ZAWODNICY where ZAWODY_ID=" + identyfikatorPozycji.get());
        return true;
    }

    @Override
    public boolean restoreFromArchive()
    {
        // Unmarking the row and deleting its ARCHIWUM entry under NAZWA_TABELI='ZAWODY' are
        // separate statements, run in that order before the Stale flag is set.
        DbManager.wykonajZapytanieDML("UPDATE ZAWODY SET ARCHIWUM='NIE' WHERE ZAWODY_ID="+ identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("DELETE FROM ARCHIWUM WHERE NAZWA_TABELI='ZAWODY' AND NUMER_ID="+this.identyfikatorPozycji.get());
        Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
        return true;
    }

    public void podgladPozycji()
    {
        // Opens a PodgladZawody window for the same id.
        PodgladZawody podgladZawody = new PodgladZawody(this.identyfikatorPozycji.getValue());
        podgladZawody.otworz();
    }

}
