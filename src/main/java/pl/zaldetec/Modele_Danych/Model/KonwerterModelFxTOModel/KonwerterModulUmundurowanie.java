package pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieRozmiarM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieWlascicielM;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieRozmiarFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieWlascicielFx;

/**
 * Static converters for the uniform module, covering uniforms, their sizes and their owners,
 * between the Fx classes and the M model classes. Every method builds a new target object, copies
 * fields one by one and leaves the source unchanged. A field added to only one direction is lost
 * on a round trip.
 */
public class KonwerterModulUmundurowanie {

    /**
     * A null argument throws NullPointerException at the first getter. Both dates go from
     * LocalDate to text through KonwerterDatyICzasu, so convertToLocalDate in
     * convertToUmundurowanieFx must accept exactly the format this produces.
     */
    public static UmundurowanieM convertToUmundurowanieM(UmundurowanieFx zaleznoscFxModelEwidencjiFx){
        UmundurowanieM umundurowanieM = new UmundurowanieM();

        umundurowanieM.setIdentyfikator(zaleznoscFxModelEwidencjiFx.getIdentyfikator());
        umundurowanieM.setNazwa(zaleznoscFxModelEwidencjiFx.getNazwa());
        umundurowanieM.setPrzeznaczenie(zaleznoscFxModelEwidencjiFx.getPrzeznaczenie());
        umundurowanieM.setRodzaj(zaleznoscFxModelEwidencjiFx.getRodzaj());
        umundurowanieM.setDataZakupu(KonwerterDatyICzasu.convertLocalDateToString(zaleznoscFxModelEwidencjiFx.getDataZakupu()));
        umundurowanieM.setStan(zaleznoscFxModelEwidencjiFx.getStan());
        umundurowanieM.setLokalizacjaUmundurowania(zaleznoscFxModelEwidencjiFx.getLokalizacjaUmundurowania());
        umundurowanieM.setLiczbaUmundurowania(zaleznoscFxModelEwidencjiFx.getLiczbaUmundurowania());
        umundurowanieM.setNotatkaOUmundurowaniu(zaleznoscFxModelEwidencjiFx.getNotatkaOUmundurowaniu());
        umundurowanieM.setArchiwum(zaleznoscFxModelEwidencjiFx.getArchiwum());
        umundurowanieM.setDataProdukcji(KonwerterDatyICzasu.convertLocalDateToString(zaleznoscFxModelEwidencjiFx.getDataProdukcji()));
        umundurowanieM.setNumerInwentarzowy(zaleznoscFxModelEwidencjiFx.getNumerInwentarzowy());

        return umundurowanieM;
    }

    /**
     * Reverse of convertToUmundurowanieM, field for field. The stored date text is parsed back
     * into LocalDate by the same helper class.
     */
    public static UmundurowanieFx convertToUmundurowanieFx(UmundurowanieM zaleznoscModelEwidencjiM){
        UmundurowanieFx zaleznoscFxModelEwidencjiFx = new UmundurowanieFx();

        zaleznoscFxModelEwidencjiFx.setIdentyfikator(zaleznoscModelEwidencjiM.getIdentyfikator());
        zaleznoscFxModelEwidencjiFx.setNazwa(zaleznoscModelEwidencjiM.getNazwa());
        zaleznoscFxModelEwidencjiFx.setPrzeznaczenie(zaleznoscModelEwidencjiM.getPrzeznaczenie());
        zaleznoscFxModelEwidencjiFx.setRodzaj(zaleznoscModelEwidencjiM.getRodzaj());
        zaleznoscFxModelEwidencjiFx.setDataZakupu(KonwerterDatyICzasu.convertToLocalDate(zaleznoscModelEwidencjiM.getDataZakupu()));
        zaleznoscFxModelEwidencjiFx.setStan(zaleznoscModelEwidencjiM.getStan());
        zaleznoscFxModelEwidencjiFx.setLokalizacjaUmundurowania(zaleznoscModelEwidencjiM.getLokalizacjaUmundurowania());
        zaleznoscFxModelEwidencjiFx.setLiczbaUmundurowania(zaleznoscModelEwidencjiM.getLiczbaUmundurowania());
        zaleznoscFxModelEwidencjiFx.setNotatkaOUmundurowaniu(zaleznoscModelEwidencjiM.getNotatkaOUmundurowaniu());
        zaleznoscFxModelEwidencjiFx.setArchiwum(zaleznoscModelEwidencjiM.getArchiwum());
        zaleznoscFxModelEwidencjiFx.setDataProdukcji(KonwerterDatyICzasu.convertToLocalDate(zaleznoscModelEwidencjiM.getDataProdukcji()));
        zaleznoscFxModelEwidencjiFx.setNumerInwentarzowy(zaleznoscModelEwidencjiM.getNumerInwentarzowy());

        return zaleznoscFxModelEwidencjiFx;
    }

    /**
     * Size rows carry no dates, so every value is copied unchanged. identyfikatorUmundurowania
     * ties the size to its uniform record and must be kept as is.
     */
    public static UmundurowanieRozmiarM convertToUmundurowanieRozmiarM(UmundurowanieRozmiarFx zaleznoscRozmiarFxModelEwidencjiFx){
        UmundurowanieRozmiarM zaleznoscRozmiarModelEwidencjiM = new UmundurowanieRozmiarM();

        zaleznoscRozmiarModelEwidencjiM.setIdentyfikator(zaleznoscRozmiarFxModelEwidencjiFx.getIdentyfikator());
        zaleznoscRozmiarModelEwidencjiM.setIdentyfikatorUmundurowania(zaleznoscRozmiarFxModelEwidencjiFx.getIdentyfikatorUmundurowania());
        zaleznoscRozmiarModelEwidencjiM.setWartoscWymiaru(zaleznoscRozmiarFxModelEwidencjiFx.getWartoscWymiaru());
        zaleznoscRozmiarModelEwidencjiM.setNazwaWymiaru(zaleznoscRozmiarFxModelEwidencjiFx.getNazwaWymiaru());
        zaleznoscRozmiarModelEwidencjiM.setJednostkaWymiaru(zaleznoscRozmiarFxModelEwidencjiFx.getJednostkaWymiaru());
        zaleznoscRozmiarModelEwidencjiM.setRodzajWymiaru(zaleznoscRozmiarFxModelEwidencjiFx.getRodzajWymiaru());


        return zaleznoscRozmiarModelEwidencjiM;
    }

    public static UmundurowanieRozmiarFx convertToUmundurowanieRozmiarFx(UmundurowanieRozmiarM zaleznoscRozmiarModelEwidencjiM){
        UmundurowanieRozmiarFx zaleznoscRozmiarFxModelEwidencjiFx = new UmundurowanieRozmiarFx();

        zaleznoscRozmiarFxModelEwidencjiFx.setIdentyfikator(zaleznoscRozmiarModelEwidencjiM.getIdentyfikator());
        zaleznoscRozmiarFxModelEwidencjiFx.setIdentyfikatorUmundurowania(zaleznoscRozmiarModelEwidencjiM.getIdentyfikatorUmundurowania());
        zaleznoscRozmiarFxModelEwidencjiFx.setWartoscWymiaru(zaleznoscRozmiarModelEwidencjiM.getWartoscWymiaru());
        zaleznoscRozmiarFxModelEwidencjiFx.setNazwaWymiaru(zaleznoscRozmiarModelEwidencjiM.getNazwaWymiaru());
        zaleznoscRozmiarFxModelEwidencjiFx.setJednostkaWymiaru(zaleznoscRozmiarModelEwidencjiM.getJednostkaWymiaru());
        zaleznoscRozmiarFxModelEwidencjiFx.setRodzajWymiaru(zaleznoscRozmiarModelEwidencjiM.getRodzajWymiaru());


        return zaleznoscRozmiarFxModelEwidencjiFx;
    }

    /**
     * Ownership record, linking identyfikatorWlasciciela to identyfikatorUmundurowania, with issue
     * and return dates and remarks.
     */
    public static UmundurowanieWlascicielM convertToUmundurowanieWlascicielM(UmundurowanieWlascicielFx zaleznoscUmundurowanieFxModelEwidencjiFx){
        UmundurowanieWlascicielM zaleznoscUmundurowanieModelEwidencjiM = new UmundurowanieWlascicielM();

        zaleznoscUmundurowanieModelEwidencjiM.setIdentyfikator(zaleznoscUmundurowanieFxModelEwidencjiFx.getIdentyfikator());
        zaleznoscUmundurowanieModelEwidencjiM.setIdentyfikator(zaleznoscUmundurowanieFxModelEwidencjiFx.getIdentyfikator());
        zaleznoscUmundurowanieModelEwidencjiM.setIdentyfikatorWlasciciela(zaleznoscUmundurowanieFxModelEwidencjiFx.getIdentyfikatorWlasciciela());
        zaleznoscUmundurowanieModelEwidencjiM.setIdentyfikatorUmundurowania(zaleznoscUmundurowanieFxModelEwidencjiFx.getIdentyfikatorUmundurowania());
        // The issue date is turned into text with its own toString(), not through
        // KonwerterDatyICzasu, so a null issue date throws NullPointerException here. Its text
        // must stay readable by convertStringToTimestamp in convertToUmundurowanieWlascicielFx.
        // The return date is taken from the Fx string getter and needs no conversion.
        zaleznoscUmundurowanieModelEwidencjiM.setDataWydania(zaleznoscUmundurowanieFxModelEwidencjiFx.getDataWydania().toString());
        zaleznoscUmundurowanieModelEwidencjiM.setDataZwrotu(zaleznoscUmundurowanieFxModelEwidencjiFx.getDataZwrotuS());
        zaleznoscUmundurowanieModelEwidencjiM.setUwagi(zaleznoscUmundurowanieFxModelEwidencjiFx.getUwagi());

        return zaleznoscUmundurowanieModelEwidencjiM;
    }

    public static UmundurowanieWlascicielFx convertToUmundurowanieWlascicielFx(UmundurowanieWlascicielM umundurowanieWlascicielM){
        UmundurowanieWlascicielFx zaleznoscUmundurowanieModelEwidencjiFx = new UmundurowanieWlascicielFx();

        zaleznoscUmundurowanieModelEwidencjiFx.setIdentyfikator(umundurowanieWlascicielM.getIdentyfikator());
        zaleznoscUmundurowanieModelEwidencjiFx.setIdentyfikator(umundurowanieWlascicielM.getIdentyfikator());
        zaleznoscUmundurowanieModelEwidencjiFx.setIdentyfikatorWlasciciela(umundurowanieWlascicielM.getIdentyfikatorWlasciciela());
        zaleznoscUmundurowanieModelEwidencjiFx.setIdentyfikatorUmundurowania(umundurowanieWlascicielM.getIdentyfikatorUmundurowania());
        // Parses the stored issue date text back into the timestamp kept on the Fx side. The
        // return date is again passed as text through the string setter.
        zaleznoscUmundurowanieModelEwidencjiFx.setDataWydania(KonwerterDatyICzasu.convertStringToTimestamp(umundurowanieWlascicielM.getDataWydania()));
        zaleznoscUmundurowanieModelEwidencjiFx.setDataZwrotuS(umundurowanieWlascicielM.getDataZwrotu());
        zaleznoscUmundurowanieModelEwidencjiFx.setUwagi(umundurowanieWlascicielM.getUwagi());

        return zaleznoscUmundurowanieModelEwidencjiFx;
    }
}
