/*
 * Converts WniosekOOdznaczenie records between their Fx form and their M form, in both directions.
 * Each of the two static methods builds a new target, copies thirteen fields through setters and
 * returns it, and they share no state. DataWniosku is the only field changed on the way.
 * convertLocalDateToString turns it into text for the M form, and convertToLocalDate reads it back
 * for the Fx form.
 */
package pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_Wnioski.WniosekOOdznaczenieM;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Wnioski.WniosekOOdznaczenieFx;

public class KonwerterModulWnioski {

    /**
     * The argument must be non-null, because its getters are called at once. Status and the two
     * Odznaczenia fields are passed across unchanged, so whatever form they have on the Fx side is
     * exactly what the M side receives.
     */
    public static WniosekOOdznaczenieM convertToWniosekOOdznaczenieM(WniosekOOdznaczenieFx wniosekOOdznaczenieFx){
        WniosekOOdznaczenieM wniosekOOdznaczenieM = new WniosekOOdznaczenieM();

        wniosekOOdznaczenieM.setIdentyfikator(wniosekOOdznaczenieFx.getIdentyfikator());
        wniosekOOdznaczenieM.setIdentyfikatorStrazaka(wniosekOOdznaczenieFx.getIdentyfikatorStrazaka());
        wniosekOOdznaczenieM.setNazwaOdznaczenia(wniosekOOdznaczenieFx.getNazwaOdznaczenia());
        wniosekOOdznaczenieM.setObecnyStopien(wniosekOOdznaczenieFx.getObecnyStopien());
        wniosekOOdznaczenieM.setObecnaFunkcja(wniosekOOdznaczenieFx.getObecnaFunkcja());
        wniosekOOdznaczenieM.setObecneMiejscePracy(wniosekOOdznaczenieFx.getObecneMiejscePracy());
        wniosekOOdznaczenieM.setAdres(wniosekOOdznaczenieFx.getAdres());
        wniosekOOdznaczenieM.setObecnyZawod(wniosekOOdznaczenieFx.getObecnyZawod());
        wniosekOOdznaczenieM.setUzasadnienie(wniosekOOdznaczenieFx.getUzasadnienie());
        // convertToWniosekOOdznaczenieFx relies on convertToLocalDate understanding exactly the
        // text that convertLocalDateToString produces here.
        wniosekOOdznaczenieM.setDataWniosku(KonwerterDatyICzasu.convertLocalDateToString(wniosekOOdznaczenieFx.getDataWniosku()));
        wniosekOOdznaczenieM.setOdznaczeniaPanstwowe(wniosekOOdznaczenieFx.getOdznaczeniaPanstwowe());
        wniosekOOdznaczenieM.setOdznaczeniaZOSPRP(wniosekOOdznaczenieFx.getOdznaczeniaZOSPRP());
        wniosekOOdznaczenieM.setStatus(wniosekOOdznaczenieFx.getStatus());

        return wniosekOOdznaczenieM;
    }

    /**
     * Inverse of convertToWniosekOOdznaczenieM over the same thirteen fields. A field set in only
     * one of the two methods is lost whenever a record passes through both.
     */
    public static WniosekOOdznaczenieFx convertToWniosekOOdznaczenieFx(WniosekOOdznaczenieM wniosekOOdznaczenieM){
        WniosekOOdznaczenieFx wniosekOOdznaczenieFx = new WniosekOOdznaczenieFx();

        wniosekOOdznaczenieFx.setIdentyfikator(wniosekOOdznaczenieM.getIdentyfikator());
        wniosekOOdznaczenieFx.setIdentyfikatorStrazaka(wniosekOOdznaczenieM.getIdentyfikatorStrazaka());
        wniosekOOdznaczenieFx.setNazwaOdznaczenia(wniosekOOdznaczenieM.getNazwaOdznaczenia());
        wniosekOOdznaczenieFx.setObecnyStopien(wniosekOOdznaczenieM.getObecnyStopien());
        wniosekOOdznaczenieFx.setObecnaFunkcja(wniosekOOdznaczenieM.getObecnaFunkcja());
        wniosekOOdznaczenieFx.setObecneMiejscePracy(wniosekOOdznaczenieM.getObecneMiejscePracy());
        wniosekOOdznaczenieFx.setAdres(wniosekOOdznaczenieM.getAdres());
        wniosekOOdznaczenieFx.setObecnyZawod(wniosekOOdznaczenieM.getObecnyZawod());
        wniosekOOdznaczenieFx.setUzasadnienie(wniosekOOdznaczenieM.getUzasadnienie());
        wniosekOOdznaczenieFx.setDataWniosku(KonwerterDatyICzasu.convertToLocalDate(wniosekOOdznaczenieM.getDataWniosku()));
        wniosekOOdznaczenieFx.setOdznaczeniaPanstwowe(wniosekOOdznaczenieM.getOdznaczeniaPanstwowe());
        wniosekOOdznaczenieFx.setOdznaczeniaZOSPRP(wniosekOOdznaczenieM.getOdznaczeniaZOSPRP());
        wniosekOOdznaczenieFx.setStatus(wniosekOOdznaczenieM.getStatus());

        return wniosekOOdznaczenieFx;
    }
}
