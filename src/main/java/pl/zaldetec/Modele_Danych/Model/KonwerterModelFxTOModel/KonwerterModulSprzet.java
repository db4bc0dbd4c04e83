/*
 * Converts equipment records between Fx objects and M model objects in both directions, for the
 * equipment item, its parameters and its dated terms. Each static method creates a new target and
 * copies the fields one by one through getters and setters, with no state shared between calls.
 * Dates are the only values whose form changes: the purchase date goes through KonwerterDatyICzasu
 * both ways, and the term date is turned into text with toString and read back with
 * convertStringToTimestamp. All other fields pass through unchanged, and each pair of methods
 * copies the same field list.
 */
package pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Sprzet.SprzetM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Sprzet.SprzetParametrM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Sprzet.SprzetTerminM;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetParametrFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetTerminFx;

public class KonwerterModulSprzet {
        /**
         * Copies sixteen fields: fifteen go across as they are, and dataZakupu is turned into text
         * with KonwerterDatyICzasu.convertLocalDateToString.
         */
        public static SprzetM convertToSprzetM(SprzetFx sprzetFx){
            SprzetM sprzetM = new SprzetM();
        sprzetM.setIdentyfikator(sprzetFx.getIdentyfikator());
        sprzetM.setNazwa(sprzetFx.getNazwa());
        sprzetM.setPrzeznaczenie(sprzetFx.getPrzeznaczenie());
        sprzetM.setMarka(sprzetFx.getMarka());
        // There is no null check here, so a missing purchase date is passed straight into the
        // helper, and the helper decides what comes out.
        sprzetM.setDataZakupu(KonwerterDatyICzasu.convertLocalDateToString(sprzetFx.getDataZakupu()));
        sprzetM.setStan(sprzetFx.getStan());
        sprzetM.setLiczbaSztuk(sprzetFx.getLiczbaSztuk());
        sprzetM.setNumerSeryjny(sprzetFx.getNumerSeryjny());
        sprzetM.setCnbop(sprzetFx.getCnbop());
        sprzetM.setHistoriaSprzetu(sprzetFx.getHistoriaSprzetu());
        sprzetM.setLokalizacjaSprzetuNazwa(sprzetFx.getLokalizacjaSprzetuNazwa());
        sprzetM.setRodzaj(sprzetFx.getRodzaj());
        sprzetM.setPodRodzaj(sprzetFx.getPodRodzaj());
        sprzetM.setArchiwum(sprzetFx.getArchiwum());
        sprzetM.setZrodloFinansowania(sprzetFx.getZrodloFinansowania());
        sprzetM.setNumerInwentarzowy(sprzetFx.getNumerInwentarzowy());
            return sprzetM;
        }
    /**
     * Reverse of convertToSprzetM over the same sixteen fields. The purchase date text is parsed
     * back with KonwerterDatyICzasu.convertToLocalDate, so the date survives a round trip only if
     * the two helper methods agree on the text format.
     */
    public static SprzetFx convertToSprzetFx(SprzetM sprzetM){
        SprzetFx sprzetFx = new SprzetFx();
        sprzetFx.setIdentyfikator(sprzetM.getIdentyfikator());
        sprzetFx.setNazwa(sprzetM.getNazwa());
        sprzetFx.setPrzeznaczenie(sprzetM.getPrzeznaczenie());
        sprzetFx.setMarka(sprzetM.getMarka());
        sprzetFx.setDataZakupu(KonwerterDatyICzasu.convertToLocalDate(sprzetM.getDataZakupu()));
        sprzetFx.setStan(sprzetM.getStan());
        sprzetFx.setLiczbaSztuk(sprzetM.getLiczbaSztuk());
        sprzetFx.setNumerSeryjny(sprzetM.getNumerSeryjny());
        sprzetFx.setCnbop(sprzetM.getCnbop());
        sprzetFx.setHistoriaSprzetu(sprzetM.getHistoriaSprzetu());
        sprzetFx.setLokalizacjaSprzetuNazwa(sprzetM.getLokalizacjaSprzetuNazwa());
        sprzetFx.setRodzaj(sprzetM.getRodzaj());
        sprzetFx.setPodRodzaj(sprzetM.getPodRodzaj());
        sprzetFx.setArchiwum(sprzetM.getArchiwum());
        sprzetFx.setZrodloFinansowania(sprzetM.getZrodloFinansowania());
        sprzetFx.setNumerInwentarzowy(sprzetM.getNumerInwentarzowy());
        return sprzetFx;
    }
    /**
     * Copies seven parameter fields unchanged. Unlike the vehicle parameter, this one also carries
     * podRodzajParametru; convertToSprzetParametrFx copies it back, so both methods must keep that
     * field.
     */
    public static SprzetParametrM converToSprzetParametrM(SprzetParametrFx sprzetParametrFx){
        SprzetParametrM sprzetParametrM = new SprzetParametrM();
        sprzetParametrM.setIdentyfikator(sprzetParametrFx.getIdentyfikator());
        sprzetParametrM.setIdentyfikatorSprzetu(sprzetParametrFx.getIdentyfikatorSprzetu());
        sprzetParametrM.setNazwa(sprzetParametrFx.getNazwa());
        sprzetParametrM.setWartosc(sprzetParametrFx.getWartosc());
        sprzetParametrM.setJednostka(sprzetParametrFx.getJednostka());
        sprzetParametrM.setRodzajParametru(sprzetParametrFx.getRodzajParametru());
        sprzetParametrM.setPodRodzajParametru(sprzetParametrFx.getPodRodzajParametru());
        return sprzetParametrM;
    }
    public static SprzetParametrFx convertToSprzetParametrFx(SprzetParametrM sprzetParametrM){
        SprzetParametrFx sprzetParametrFx = new SprzetParametrFx();
        sprzetParametrFx.setIdentyfikator(sprzetParametrM.getIdentyfikator());
        sprzetParametrFx.setIdentyfikatorSprzetu(sprzetParametrM.getIdentyfikatorSprzetu());
        sprzetParametrFx.setNazwa(sprzetParametrM.getNazwa());
        sprzetParametrFx.setWartosc(sprzetParametrM.getWartosc());
        sprzetParametrFx.setJednostka(sprzetParametrM.getJednostka());
        sprzetParametrFx.setRodzajParametru(sprzetParametrM.getRodzajParametru());
        sprzetParametrFx.setPodRodzajParametru(sprzetParametrM.getPodRodzajParametru());
        return sprzetParametrFx;
    }
    /**
     * Same shape as convertToPojazdTerminM: the date becomes the text from toString on the result
     * of getDataTerminu, and the remaining five fields are copied as they are. If the getter
     * returns null, the toString call throws NullPointerException.
     */
    public static SprzetTerminM converToSprzetTerminM(SprzetTerminFx sprzetTerminFx){
        SprzetTerminM sprzetTerminM = new SprzetTerminM();
        sprzetTerminM.setIdentyfikator(sprzetTerminFx.getIdentyfikator());
        sprzetTerminM.setIdentyfikatorSprzetu(sprzetTerminFx.getIdentyfikatorSprzetu());
        sprzetTerminM.setNazwa(sprzetTerminFx.getNazwa());
        sprzetTerminM.setDataTerminu(sprzetTerminFx.getDataTerminu().toString());
        sprzetTerminM.setPrzypomnienie(sprzetTerminFx.getPrzypomnienie());
        sprzetTerminM.setPrzypominajNaDniPrzed(sprzetTerminFx.getPrzypominajNaDniPrzed());
        return sprzetTerminM;
    }
    public static SprzetTerminFx convertToSprzetTerminFx(SprzetTerminM sprzetTerminM){
        SprzetTerminFx sprzetTerminFx = new SprzetTerminFx();
        sprzetTerminFx.setIdentyfikator(sprzetTerminM.getIdentyfikator());
        sprzetTerminFx.setIdentyfikatorSprzetu(sprzetTerminM.getIdentyfikatorSprzetu());
        sprzetTerminFx.setNazwa(sprzetTerminM.getNazwa());
        // Reads the date back with convertStringToTimestamp, so the round trip keeps the date only
        // if that parser accepts the toString text written by converToSprzetTerminM.
        sprzetTerminFx.setDataTerminu(KonwerterDatyICzasu.convertStringToTimestamp(sprzetTerminM.getDataTerminu()));
        sprzetTerminFx.setPrzypomnienie(sprzetTerminM.getPrzypomnienie());
        sprzetTerminFx.setPrzypominajNaDniPrzed(sprzetTerminM.getPrzypominajNaDniPrzed());
        return sprzetTerminFx;
    }
}
