/*
 * Converts duty records and their participant links between the Fx and M shapes. Static methods in
 * pairs copy fields one to one and change only the start and end times: toString turns them into
 * text toward DyzurM, and KonwerterDatyICzasu.convertStringToTimestamp parses them back toward
 * DyzurFx.
 */
package pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Dyzury.DyzurM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Dyzury.DyzurUczestnikM;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Dyzury.DyzurFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Dyzury.DyzurUczestnikFx;

public class KonwerterModulDyzury {

    public static DyzurM convertToDyzurM(DyzurFx dyzurFx){

        // Both duty times are required: they are turned to text with no null check, so a DyzurFx
        // lacking either one makes toString throw NullPointerException; the duration is copied,
        // not computed from them.
        DyzurM dyzurM = new DyzurM();
        dyzurM.setIdentyfikator(dyzurFx.getIdentyfikator());
        dyzurM.setNumer(dyzurFx.getNumer());
        dyzurM.setRodzaj(dyzurFx.getRodzaj());
        dyzurM.setCzasRozpoczecia(dyzurFx.getCzasRozpoczecia().toString());
        dyzurM.setCzasZakonczenia(dyzurFx.getCzasZakonczenia().toString());
        dyzurM.setCzasTrwania(dyzurFx.getCzasTrwania());

        dyzurM.setOpisDyzuru(dyzurFx.getOpisDyzuru());

        return dyzurM;
    }

    public static DyzurFx convertToDyzurFx(DyzurM dyzurM){

        // The text times must be in a form convertStringToTimestamp reads, and the round trip
        // relies on it reading the toString output from convertToDyzurM.
        DyzurFx dyzurFx = new DyzurFx();
        dyzurFx.setIdentyfikator(dyzurM.getIdentyfikator());
        dyzurFx.setNumer(dyzurM.getNumer());
        dyzurFx.setRodzaj(dyzurM.getRodzaj());
        dyzurFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(dyzurM.getCzasRozpoczecia()));
        dyzurFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(dyzurM.getCzasZakonczenia()));
        dyzurFx.setCzasTrwania(dyzurM.getCzasTrwania());

        dyzurFx.setOpisDyzuru(dyzurM.getOpisDyzuru());

        return dyzurFx;
    }

    public static DyzurUczestnikM convertToDyzurUczestnikM(DyzurUczestnikFx dyzurUczestnikFx){

        // A participant link holds three identifiers plus remarks, and none of them changes form;
        // a field added to both types needs a line here and in the reverse method.
        DyzurUczestnikM dyzurUczestnikM = new DyzurUczestnikM();

        dyzurUczestnikM.setIdentyfikator(dyzurUczestnikFx.getIdentyfikator());
        dyzurUczestnikM.setIdentyfikatorStrazaka(dyzurUczestnikFx.getIdentyfikatorStrazaka());
        dyzurUczestnikM.setIdentyfikatorDyzuru(dyzurUczestnikFx.getIdentyfikatorDyzuru());


        dyzurUczestnikM.setUwagi(dyzurUczestnikFx.getUwagi());

        return dyzurUczestnikM;
    }

    public static DyzurUczestnikFx convertToDyzurUczestnikFx(DyzurUczestnikM dyzurUczestnikM){

        // Mirror of convertToDyzurUczestnikM, field for field.
        DyzurUczestnikFx dyzurUczestnikFx = new DyzurUczestnikFx();

        dyzurUczestnikFx.setIdentyfikator(dyzurUczestnikM.getIdentyfikator());
        dyzurUczestnikFx.setIdentyfikatorStrazaka(dyzurUczestnikM.getIdentyfikatorStrazaka());
        dyzurUczestnikFx.setIdentyfikatorDyzuru(dyzurUczestnikM.getIdentyfikatorDyzuru());


        dyzurUczestnikFx.setUwagi(dyzurUczestnikM.getUwagi());

        return dyzurUczestnikFx;
    }
}
