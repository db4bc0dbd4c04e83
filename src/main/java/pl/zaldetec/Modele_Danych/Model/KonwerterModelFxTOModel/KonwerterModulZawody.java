/*
 * Each of the four static methods builds a new target object, copies the fields through setters
 * and returns it. The methods share no state and need no particular order of calls. The ZawodyM
 * form keeps the start and end times as text made by toString, and convertToZawodyFx parses that
 * text back with convertStringToTimestamp, so both directions depend on that format staying
 * readable. Every other field, including CzasSztafeta, CzasBojowka and the two PunktyKarne fields,
 * is passed across without change.
 */
package pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Zawody.ZawodyM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Zawody.ZawodyZawodnikM;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zawody.ZawodyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zawody.ZawodyZawodnikFx;

/**
 * Klasa służąca zapisoi oraz zwróceniu obiektów typu Zawody, ZawodyZawodnik (Modele danych M) na obiekty klas Fx oraz wstecz -
 * Takie obiekty stosowane są w modułach Modul_Zawody
 */
public class KonwerterModulZawody {

    /**
     * Copies seventeen fields. The start and end times must be set, because toString is called on
     * both. CzasTrwania is copied as a separate stored value and not computed from them, so
     * keeping the three consistent is left to whoever fills the Fx object.
     */
    public static ZawodyM convertToZawodyM (ZawodyFx zawodyFx){
        ZawodyM zawodyM = new ZawodyM();

        zawodyM.setIdentyfikator(zawodyFx.getIdentyfikator());
        zawodyM.setRodzaj(zawodyFx.getRodzaj());
        zawodyM.setGrupa(zawodyFx.getGrupa());
        zawodyM.setSzczebel(zawodyFx.getSzczebel());
        zawodyM.setNotatka(zawodyFx.getNotatka());
        zawodyM.setLiczbaPunktow(zawodyFx.getLiczbaPunktow());
        zawodyM.setCzasRozpoczecia(zawodyFx.getCzasRozpoczecia().toString());
        zawodyM.setCzasZakonczenia(zawodyFx.getCzasZakonczenia().toString());
        zawodyM.setCzasTrwania(zawodyFx.getCzasTrwania());
        zawodyM.setMiejscowosc(zawodyFx.getMiejscowosc());
        zawodyM.setNazwaZawodow(zawodyFx.getNazwaZawodow());
        zawodyM.setMiejsce(zawodyFx.getMiejsce());
        zawodyM.setCzasSztafeta(zawodyFx.getCzasSztafeta());
        zawodyM.setCzasBojowka(zawodyFx.getCzasBojowka());
        zawodyM.setPunktyKarneSztafeta(zawodyFx.getPunktyKarneSztafeta());
        zawodyM.setPunktyKarneBojowka(zawodyFx.getPunktyKarneBojowka());
        zawodyM.setArchiwum(zawodyFx.getArchiwum());

        return zawodyM;
    }

    /**
     * Mirror of convertToZawodyM over the same seventeen fields. A field added to the Zawody
     * classes must be added to both methods, or it is dropped in one direction.
     */
    public static ZawodyFx convertToZawodyFx (ZawodyM zawodyM){
        ZawodyFx zawodyFx = new ZawodyFx();

        zawodyFx.setIdentyfikator(zawodyM.getIdentyfikator());
        zawodyFx.setRodzaj(zawodyM.getRodzaj());
        zawodyFx.setGrupa(zawodyM.getGrupa());
        zawodyFx.setSzczebel(zawodyM.getSzczebel());
        zawodyFx.setNotatka(zawodyM.getNotatka());
        zawodyFx.setLiczbaPunktow(zawodyM.getLiczbaPunktow());
        zawodyFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(zawodyM.getCzasRozpoczecia()));
        zawodyFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(zawodyM.getCzasZakonczenia()));
        zawodyFx.setCzasTrwania(zawodyM.getCzasTrwania());
        zawodyFx.setMiejscowosc(zawodyM.getMiejscowosc());
        zawodyFx.setNazwaZawodow(zawodyM.getNazwaZawodow());
        zawodyFx.setMiejsce(zawodyM.getMiejsce());
        zawodyFx.setCzasSztafeta(zawodyM.getCzasSztafeta());
        zawodyFx.setCzasBojowka(zawodyM.getCzasBojowka());
        zawodyFx.setPunktyKarneSztafeta(zawodyM.getPunktyKarneSztafeta());
        zawodyFx.setPunktyKarneBojowka(zawodyM.getPunktyKarneBojowka());
        zawodyFx.setArchiwum(zawodyM.getArchiwum());

        return zawodyFx;
    }

    /**
     * Copies six fields with no conversion. The entry is tied to its contest and its contestant
     * only through IdentyfikatorZawodow and IdentyfikatorZawodnika, which pass across as they are.
     */
    public static ZawodyZawodnikM convertToZawodyZawodnikM (ZawodyZawodnikFx zawodyZawodnikFx){
        ZawodyZawodnikM zawodyZawodnikM = new ZawodyZawodnikM();

        zawodyZawodnikM.setIdentyfikator(zawodyZawodnikFx.getIdentyfikator());
        zawodyZawodnikM.setIdentyfikatorZawodnika(zawodyZawodnikFx.getIdentyfikatorZawodnika());
        zawodyZawodnikM.setIdentyfikatorZawodow(zawodyZawodnikFx.getIdentyfikatorZawodow());
        zawodyZawodnikM.setFunkcjaBojowka(zawodyZawodnikFx.getFunkcjaBojowka());
        zawodyZawodnikM.setFunkcjaSztafeta(zawodyZawodnikFx.getFunkcjaSztafeta());
        zawodyZawodnikM.setUwagi(zawodyZawodnikFx.getUwagi());

        return zawodyZawodnikM;
    }

    /**
     * Reverse of convertToZawodyZawodnikM over the same six fields. The local variable is named
     * zawodnikFx, but it holds a ZawodyZawodnikFx.
     */
    public static ZawodyZawodnikFx convertToZawodyZawodnikFx (ZawodyZawodnikM zawodyZawodnikM){
        ZawodyZawodnikFx zawodnikFx = new ZawodyZawodnikFx();

        zawodnikFx.setIdentyfikator(zawodyZawodnikM.getIdentyfikator());
        zawodnikFx.setIdentyfikatorZawodnika(zawodyZawodnikM.getIdentyfikatorZawodnika());
        zawodnikFx.setIdentyfikatorZawodow(zawodyZawodnikM.getIdentyfikatorZawodow());
        zawodnikFx.setFunkcjaBojowka(zawodyZawodnikM.getFunkcjaBojowka());
        zawodnikFx.setFunkcjaSztafeta(zawodyZawodnikM.getFunkcjaSztafeta());
        zawodnikFx.setUwagi(zawodyZawodnikM.getUwagi());

        return zawodnikFx;
    }



}
