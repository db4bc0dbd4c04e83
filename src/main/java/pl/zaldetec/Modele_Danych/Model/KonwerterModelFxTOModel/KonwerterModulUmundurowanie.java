/*
 * Converts uniform records between their Fx form and their M form, in both directions, for three
 * kinds of record: the uniform item, its size entries and its owner entries. Each of the six
 * static methods builds a new target object, copies the fields one by one through setters and
 * returns it. The methods share no state and can be called in any order. Only date fields change
 * form on the way. Purchase and production dates go through KonwerterDatyICzasu, and DataWydania
 * is turned into text by toString. Every other value is passed across as it is.
 */
package pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieRozmiarM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieWlascicielM;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieRozmiarFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieWlascicielFx;

/**
 * Holds no instance state, and every member is static, so the class is used without creating an
 * object.
 */
public class KonwerterModulUmundurowanie {

    /**
     * Builds the M form of a uniform item from its Fx form by copying twelve fields. The argument
     * must be non-null, because its getters are called at once. Both dates are turned into text by
     * convertLocalDateToString, so what an empty date becomes is decided in KonwerterDatyICzasu,
     * not here.
     */
    public static UmundurowanieM convertToUmundurowanieM(UmundurowanieFx umundurowanieFx){
        UmundurowanieM umundurowanieM = new UmundurowanieM();

        umundurowanieM.setIdentyfikator(umundurowanieFx.getIdentyfikator());
        umundurowanieM.setNazwa(umundurowanieFx.getNazwa());
        umundurowanieM.setPrzeznaczenie(umundurowanieFx.getPrzeznaczenie());
        umundurowanieM.setRodzaj(umundurowanieFx.getRodzaj());
        // convertToUmundurowanieFx reads this text back with convertToLocalDate, so the two
        // helpers must agree on the text layout for a date to survive a round trip.
        umundurowanieM.setDataZakupu(KonwerterDatyICzasu.convertLocalDateToString(umundurowanieFx.getDataZakupu()));
        umundurowanieM.setStan(umundurowanieFx.getStan());
        umundurowanieM.setLokalizacjaUmundurowania(umundurowanieFx.getLokalizacjaUmundurowania());
        umundurowanieM.setLiczbaUmundurowania(umundurowanieFx.getLiczbaUmundurowania());
        umundurowanieM.setNotatkaOUmundurowaniu(umundurowanieFx.getNotatkaOUmundurowaniu());
        umundurowanieM.setArchiwum(umundurowanieFx.getArchiwum());
        umundurowanieM.setDataProdukcji(KonwerterDatyICzasu.convertLocalDateToString(umundurowanieFx.getDataProdukcji()));
        umundurowanieM.setNumerInwentarzowy(umundurowanieFx.getNumerInwentarzowy());

        return umundurowanieM;
    }

    /**
     * Reverse of convertToUmundurowanieM, setting the same twelve fields in the same order. A
     * field added to the uniform classes has to be added in both methods, or it is dropped in one
     * direction.
     */
    public static UmundurowanieFx convertToUmundurowanieFx(UmundurowanieM umundurowanieM){
        UmundurowanieFx umundurowanieFx = new UmundurowanieFx();

        umundurowanieFx.setIdentyfikator(umundurowanieM.getIdentyfikator());
        umundurowanieFx.setNazwa(umundurowanieM.getNazwa());
        umundurowanieFx.setPrzeznaczenie(umundurowanieM.getPrzeznaczenie());
        umundurowanieFx.setRodzaj(umundurowanieM.getRodzaj());
        umundurowanieFx.setDataZakupu(KonwerterDatyICzasu.convertToLocalDate(umundurowanieM.getDataZakupu()));
        umundurowanieFx.setStan(umundurowanieM.getStan());
        umundurowanieFx.setLokalizacjaUmundurowania(umundurowanieM.getLokalizacjaUmundurowania());
        umundurowanieFx.setLiczbaUmundurowania(umundurowanieM.getLiczbaUmundurowania());
        umundurowanieFx.setNotatkaOUmundurowaniu(umundurowanieM.getNotatkaOUmundurowaniu());
        umundurowanieFx.setArchiwum(umundurowanieM.getArchiwum());
        umundurowanieFx.setDataProdukcji(KonwerterDatyICzasu.convertToLocalDate(umundurowanieM.getDataProdukcji()));
        umundurowanieFx.setNumerInwentarzowy(umundurowanieM.getNumerInwentarzowy());

        return umundurowanieFx;
    }

    /**
     * Copies the six fields of a size entry with no conversion, so nothing here depends on
     * KonwerterDatyICzasu.
     */
    public static UmundurowanieRozmiarM convertToUmundurowanieRozmiarM(UmundurowanieRozmiarFx umundurowanieRozmiarFx){
        UmundurowanieRozmiarM umundurowanieRozmiarM = new UmundurowanieRozmiarM();

        umundurowanieRozmiarM.setIdentyfikator(umundurowanieRozmiarFx.getIdentyfikator());
        umundurowanieRozmiarM.setIdentyfikatorUmundurowania(umundurowanieRozmiarFx.getIdentyfikatorUmundurowania());
        umundurowanieRozmiarM.setWartoscWymiaru(umundurowanieRozmiarFx.getWartoscWymiaru());
        umundurowanieRozmiarM.setNazwaWymiaru(umundurowanieRozmiarFx.getNazwaWymiaru());
        umundurowanieRozmiarM.setJednostkaWymiaru(umundurowanieRozmiarFx.getJednostkaWymiaru());
        umundurowanieRozmiarM.setRodzajWymiaru(umundurowanieRozmiarFx.getRodzajWymiaru());


        return umundurowanieRozmiarM;
    }

    /**
     * Mirror of convertToUmundurowanieRozmiarM over the same six fields; both lists must be kept
     * in step when the size classes change.
     */
    public static UmundurowanieRozmiarFx convertToUmundurowanieRozmiarFx(UmundurowanieRozmiarM umundurowanieRozmiarM){
        UmundurowanieRozmiarFx umundurowanieRozmiarFx = new UmundurowanieRozmiarFx();

        umundurowanieRozmiarFx.setIdentyfikator(umundurowanieRozmiarM.getIdentyfikator());
        umundurowanieRozmiarFx.setIdentyfikatorUmundurowania(umundurowanieRozmiarM.getIdentyfikatorUmundurowania());
        umundurowanieRozmiarFx.setWartoscWymiaru(umundurowanieRozmiarM.getWartoscWymiaru());
        umundurowanieRozmiarFx.setNazwaWymiaru(umundurowanieRozmiarM.getNazwaWymiaru());
        umundurowanieRozmiarFx.setJednostkaWymiaru(umundurowanieRozmiarM.getJednostkaWymiaru());
        umundurowanieRozmiarFx.setRodzajWymiaru(umundurowanieRozmiarM.getRodzajWymiaru());


        return umundurowanieRozmiarFx;
    }

    /**
     * Builds the M form of an owner entry. DataWydania is turned into text with the value's own
     * toString rather than through KonwerterDatyICzasu, so getDataWydania() must return a non-null
     * value. DataZwrotu is already held as text on the Fx side (getDataZwrotuS) and is passed
     * across as is.
     */
    public static UmundurowanieWlascicielM convertToUmundurowanieWlascicielM(UmundurowanieWlascicielFx umundurowanieWlascicielFx){
        UmundurowanieWlascicielM umundurowanieWlascicielM = new UmundurowanieWlascicielM();

        umundurowanieWlascicielM.setIdentyfikator(umundurowanieWlascicielFx.getIdentyfikator());
        umundurowanieWlascicielM.setIdentyfikator(umundurowanieWlascicielFx.getIdentyfikator());
        umundurowanieWlascicielM.setIdentyfikatorWlasciciela(umundurowanieWlascicielFx.getIdentyfikatorWlasciciela());
        umundurowanieWlascicielM.setIdentyfikatorUmundurowania(umundurowanieWlascicielFx.getIdentyfikatorUmundurowania());
        umundurowanieWlascicielM.setDataWydania(umundurowanieWlascicielFx.getDataWydania().toString());
        umundurowanieWlascicielM.setDataZwrotu(umundurowanieWlascicielFx.getDataZwrotuS());
        umundurowanieWlascicielM.setUwagi(umundurowanieWlascicielFx.getUwagi());

        return umundurowanieWlascicielM;
    }

    /**
     * Reverse of convertToUmundurowanieWlascicielM. DataWydania is parsed back by
     * convertStringToTimestamp, so that helper must accept the text that toString produced in the
     * other direction. DataZwrotu stays text and goes into the setter for the string form.
     */
    public static UmundurowanieWlascicielFx convertToUmundurowanieWlascicielFx(UmundurowanieWlascicielM umundurowanieWlascicielM){
        UmundurowanieWlascicielFx umundurowanieWlascicielFx = new UmundurowanieWlascicielFx();

        umundurowanieWlascicielFx.setIdentyfikator(umundurowanieWlascicielM.getIdentyfikator());
        umundurowanieWlascicielFx.setIdentyfikator(umundurowanieWlascicielM.getIdentyfikator());
        umundurowanieWlascicielFx.setIdentyfikatorWlasciciela(umundurowanieWlascicielM.getIdentyfikatorWlasciciela());
        umundurowanieWlascicielFx.setIdentyfikatorUmundurowania(umundurowanieWlascicielM.getIdentyfikatorUmundurowania());
        umundurowanieWlascicielFx.setDataWydania(KonwerterDatyICzasu.convertStringToTimestamp(umundurowanieWlascicielM.getDataWydania()));
        umundurowanieWlascicielFx.setDataZwrotuS(umundurowanieWlascicielM.getDataZwrotu());
        umundurowanieWlascicielFx.setUwagi(umundurowanieWlascicielM.getUwagi());

        return umundurowanieWlascicielFx;
    }
}
