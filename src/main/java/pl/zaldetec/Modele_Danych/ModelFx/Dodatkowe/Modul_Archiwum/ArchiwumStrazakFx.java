/*
 * Restores, permanently erases or previews one archived STRAZACY record, keyed by the inherited
 * identyfikatorPozycji. Erasing runs eight statements through DbManager.wykonajZapytanieDML,
 * covering the main table, six STRAZACY_* tables and SKLADKI. Two SQLite tables are then cleared
 * through a helper with a bound parameter. getPermamentDeleteQuery returns the main-table delete
 * as text, while getPrzywrocQuery returns none.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum;

import pl.zaldetec.Komponenty.OknaPodgladu.PodgladStrazak;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ArchiwumStrazakFx extends RekordArchiwumFx {

    public ArchiwumStrazakFx()
    {

    }

    @Override
    public String getPrzywrocQuery()
    {
        String query = "";
        return query;
    }
    @Override
    public String getPermamentDeleteQuery()
    {
        // Builds the delete for the main STRAZACY row only, for example DELETE FROM STRAZACY WHERE
        // STRAZAK_ID=42. It does not cover the related tables that permamentDelete clears.
        String query = "DELETE FROM STRAZACY WHERE STRAZAK_ID=" + identyfikatorPozycji.get() + "";
        return query;
    }


    public boolean permamentDelete()
    {
        // Eight statements keyed by STRAZAK_ID run in order. The STRAZACY row goes first, then the
        // six STRAZACY_* tables and SKLADKI, and the two SQLite deletes come after them. Returns
        // true without looking at any result.
        DbManager.wykonajZapytanieDML("DELETE FROM STRAZACY where STRAZAK_ID=" + identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("DELETE FROM STRAZACY_KONTAKT where STRAZAK_ID=" + identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("DELETE FROM STRAZACY_BADANIA where STRAZAK_ID=" + identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("DELETE FROM STRAZACY_ODZNACZENIA where STRAZAK_ID=" + identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("DELETE FROM STRAZACY_PRZEBIEGSLUZBY where STRAZAK_ID=" + identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("DELETE FROM STRAZACY_SZKOLENIA where STRAZAK_ID=" + identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("DELETE FROM STRAZACY_WYMIARY where STRAZAK_ID=" + identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("DELETE FROM SKLADKI where STRAZAK_ID=" + identyfikatorPozycji.get());
        // These two go through the SQLite helper with a bound parameter. There the key column is
        // ID_STRAZAKA in PLIKI_STRAZAKA and STRAZAK_ID in the photo table STRAZACY, and the id is
        // passed as text, so 42 becomes "42".
        DbManager.wykonajZapytanieDeleteSqlite("DELETE FROM PLIKI_STRAZAKA where ID_STRAZAKA=?", Integer.toString(this.identyfikatorPozycji.get()));
        DbManager.wykonajZapytanieDeleteSqlite("DELETE FROM STRAZACY where STRAZAK_ID=?", Integer.toString(this.identyfikatorPozycji.get()));


        return true;
    }
    @Override
    public boolean restoreFromArchive()
    {
        // Sets ARCHIWUM='NIE' on the STRAZACY row, removes its ARCHIWUM entry under
        // NAZWA_TABELI='STRAZACY', then sets the shared Stale flag.
        DbManager.wykonajZapytanieDML("UPDATE STRAZACY SET ARCHIWUM='NIE' WHERE STRAZAK_ID="+identyfikatorPozycji.get());
        DbManager.wykonajZapytanieDML("DELETE FROM ARCHIWUM WHERE NAZWA_TABELI='STRAZACY' AND NUMER_ID="+this.identyfikatorPozycji.get());
        Stale.informacjaOPotrzebieOdswiezeniaTabeli = true;
        return true;
    }

    public void podgladPozycji()
    {
        PodgladStrazak podgladStrazak = new PodgladStrazak(this.identyfikatorPozycji.getValue());
        podgladStrazak.otworz();
    }
}
