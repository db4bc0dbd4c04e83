/*
 * Maps the fire unit's own record from the observable JavaFX model to the M model in a single
 * static call, setting each M field from the matching Fx getter and nothing else.
 */
package pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel;

import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_JednostkaOSP.JednostkaOSPM;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_JednostkaOSP.JednostkaOSPFx;

/**
 * Static conversion of the unit's data from JednostkaOSPFx to JednostkaOSPM. Every field is text
 * or a number and is copied as is.
 */
public class KonwerterModulJednostkaOSP {

    /**
     * Returns a new M object on each call. Nothing is validated, so an empty NIP, KRS or account
     * number reaches the M model as it stands.
     */
    public static JednostkaOSPM convertToJednostkaOSPM(JednostkaOSPFx jednostkaOSPFx) {
        JednostkaOSPM jednostkaOSPM = new JednostkaOSPM();
        jednostkaOSPM.setIdentyfikator(jednostkaOSPFx.getIdentyfikator());
        jednostkaOSPM.setNazwaJednostki(jednostkaOSPFx.getNazwaJednostki());
        jednostkaOSPM.setWojewodztwo(jednostkaOSPFx.getWojewodztwo());
        jednostkaOSPM.setPowiat(jednostkaOSPFx.getPowiat());
        jednostkaOSPM.setGmina(jednostkaOSPFx.getGmina());
        jednostkaOSPM.setKodPocztowy(jednostkaOSPFx.getKodPocztowy());
        jednostkaOSPM.setUlica(jednostkaOSPFx.getUlica());
        jednostkaOSPM.setMiejscowosc(jednostkaOSPFx.getMiejscowosc());
        jednostkaOSPM.setNumerPosesji(jednostkaOSPFx.getNumerPosesji());
        jednostkaOSPM.setAdresEmail(jednostkaOSPFx.getAdresEmail());
        jednostkaOSPM.setStronaInternetowa(jednostkaOSPFx.getStronaInternetowa());
        jednostkaOSPM.setKsrg(jednostkaOSPFx.getKsrg());
        jednostkaOSPM.setNumerRachunkuBankowego(jednostkaOSPFx.getNumerRachunkuBankowego());
        jednostkaOSPM.setKrs(jednostkaOSPFx.getKrs());
        jednostkaOSPM.setNip(jednostkaOSPFx.getNip());
        // The two rate fields are handed over without rounding or range checks, and the identifier
        // is kept, so the M object still refers to the same unit row.
        jednostkaOSPM.setStawkaEkwiwalentZaAkcje(jednostkaOSPFx.getStawkaEkwiwalentZaAkcje());
        jednostkaOSPM.setStawkaEkwiwalentZaInneDzialania(jednostkaOSPFx.getStawkaEkwiwalentZaInneDzialania());
        jednostkaOSPM.setDataZalozeniaOSP(jednostkaOSPFx.getDataZalozeniaOSP());
        return jednostkaOSPM;
    }
}
