/*
 * Converts WydarzenieFx and WydarzenieUczestnikFx objects to their M counterparts and back, with
 * one static method for each direction and type. Each method creates a new target, copies the
 * fields through setters and returns it, sharing no state with the others. Start and end times are
 * the only converted values. They become text through toString on the way to M and are parsed back
 * with convertStringToTimestamp on the way to Fx.
 */
package pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieUczestnikM;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieUczestnikFx;

public class KonwerterModulWydarzenia {

    /**
     * Both time getters are dereferenced for toString, so an event must have its start and end set
     * before it is converted. CzasTrwania is copied as stored and is not worked out from the two
     * times.
     */
    public static WydarzenieM convertToWydarzenieM (WydarzenieFx wydarzenieFx){
        WydarzenieM wydarzenieM = new WydarzenieM();

        wydarzenieM.setIdentyfikator(wydarzenieFx.getIdentyfikator());
        wydarzenieM.setNazwa(wydarzenieFx.getNazwa());
        wydarzenieM.setRodzaj(wydarzenieFx.getRodzaj());
        wydarzenieM.setCzasRozpoczecia(wydarzenieFx.getCzasRozpoczecia().toString());
        wydarzenieM.setCzasZakonczenia(wydarzenieFx.getCzasZakonczenia().toString());
        wydarzenieM.setNotatka(wydarzenieFx.getNotatka());
        wydarzenieM.setCzasTrwania(wydarzenieFx.getCzasTrwania());
        wydarzenieM.setArchiwum(wydarzenieFx.getArchiwum());

        return wydarzenieM;
    }

    /**
     * The text made by toString in convertToWydarzenieM is what arrives here for
     * convertStringToTimestamp. CzasTrwania comes from the stored value, so a changed start or end
     * time does not alter it here.
     */
    public static WydarzenieFx convertToWydarzenieFx (WydarzenieM wydarzenieM){
        WydarzenieFx wydarzenieFx = new WydarzenieFx();

        wydarzenieFx.setIdentyfikator(wydarzenieM.getIdentyfikator());
        wydarzenieFx.setNazwa(wydarzenieM.getNazwa());
        wydarzenieFx.setRodzaj(wydarzenieM.getRodzaj());
        wydarzenieFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(wydarzenieM.getCzasRozpoczecia()));
        wydarzenieFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(wydarzenieM.getCzasZakonczenia()));
        wydarzenieFx.setNotatka(wydarzenieM.getNotatka());
        wydarzenieFx.setCzasTrwania(wydarzenieM.getCzasTrwania());
        wydarzenieFx.setArchiwum(wydarzenieM.getArchiwum());

        return wydarzenieFx;
    }

    /**
     * Copies the four fields of a participant entry unchanged. The local variable has the same
     * name as the class WydarzenieUczestnikM. Java resolves that name to the variable, so the
     * setter calls act on the new object, not on the type.
     */
    public static WydarzenieUczestnikM convertToWydarzenieUczestnikM (WydarzenieUczestnikFx wydarzenieUczestnikFx){
        WydarzenieUczestnikM WydarzenieUczestnikM = new WydarzenieUczestnikM();

        WydarzenieUczestnikM.setIdentyfikator(wydarzenieUczestnikFx.getIdentyfikator());
        WydarzenieUczestnikM.setIdentyfikatorUczestnika(wydarzenieUczestnikFx.getIdentyfikatorUczestnika());
        WydarzenieUczestnikM.setIdentyfikatorWydarzenia(wydarzenieUczestnikFx.getIdentyfikatorWydarzenia());
        WydarzenieUczestnikM.setFunkcja(wydarzenieUczestnikFx.getFunkcja());

        return WydarzenieUczestnikM;
    }

    /**
     * Reverse of convertToWydarzenieUczestnikM, setting the same four fields with no conversion.
     */
    public static WydarzenieUczestnikFx convertToWydarzenieUczestnikFx (WydarzenieUczestnikM wydarzenieUczestnikM){
        WydarzenieUczestnikFx wydarzenieUczestnikFx = new WydarzenieUczestnikFx();

        wydarzenieUczestnikFx.setIdentyfikator(wydarzenieUczestnikM.getIdentyfikator());
        wydarzenieUczestnikFx.setIdentyfikatorUczestnika(wydarzenieUczestnikM.getIdentyfikatorUczestnika());
        wydarzenieUczestnikFx.setIdentyfikatorWydarzenia(wydarzenieUczestnikM.getIdentyfikatorWydarzenia());
        wydarzenieUczestnikFx.setFunkcja(wydarzenieUczestnikM.getFunkcja());

        return wydarzenieUczestnikFx;
    }
}
