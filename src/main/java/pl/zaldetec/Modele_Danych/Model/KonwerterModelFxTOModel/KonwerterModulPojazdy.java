/*
 * Converts vehicle records between the Fx objects and the M model objects in both directions, for
 * three kinds of record: the vehicle itself, its parameters and its dated terms. Every method is
 * static, takes one source object, builds a fresh target with its no-argument constructor and
 * copies the fields through the matching getter and setter. The class therefore holds no state,
 * and the methods can be called in any order. Each pair of methods copies the same field list, so
 * a field added to one method of a pair but not the other is silently dropped when a record goes
 * to the other form and back.
 */
package pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Pojazdy.PojazdM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Pojazdy.PojazdParametrM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Pojazdy.PojazdTerminM;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdParametrFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdTerminFx;

public class KonwerterModulPojazdy {
    /**
     * Copies all nineteen vehicle fields one to one with no transformation, so each setter
     * receives exactly what the getter returned; a null pojazdFx throws NullPointerException at
     * the first getter call.
     */
    public static PojazdM convertToPojazdM(PojazdFx pojazdFx){
        PojazdM pojazdM = new PojazdM();
        pojazdM.setIdentyfikator(pojazdFx.getIdentyfikator());
        pojazdM.setNazwa(pojazdFx.getNazwa());
        pojazdM.setMarka(pojazdFx.getMarka());
        pojazdM.setTyp(pojazdFx.getTyp());
        pojazdM.setKlasaWagowa(pojazdFx.getKlasaWagowa());
        pojazdM.setRodzajPojazduSpec(pojazdFx.getRodzajPojazduSpec());
        pojazdM.setNumerRejestracyjny(pojazdFx.getNumerRejestracyjny());
        pojazdM.setNumerOperacyjny(pojazdFx.getNumerOperacyjny());
        pojazdM.setObsada(pojazdFx.getObsada());
        pojazdM.setRodzajPaliwa(pojazdFx.getRodzajPaliwa());
        pojazdM.setPojemnoscZbiornikaPaliwa(pojazdFx.getPojemnoscZbiornikaPaliwa());
        pojazdM.setHistoriaPojazdu(pojazdFx.getHistoriaPojazdu());
        pojazdM.setNaped(pojazdFx.getNaped());
        pojazdM.setArchiwum(pojazdFx.getArchiwum());
        pojazdM.setZuzycieNa100Km(pojazdFx.getZuzycieNa100Km());
        pojazdM.setZuzycieNa1HPostoju(pojazdFx.getZuzycieNa1HPostoju());
        pojazdM.setZuzycieNa1HPracyAutopompy(pojazdFx.getZuzycieNa1HPracyAutopompy());
        pojazdM.setZuzycieNa1HOgrzewania(pojazdFx.getZuzycieNa1HOgrzewania());
        pojazdM.setZuzycieNaRozruch(pojazdFx.getZuzycieNaRozruch());
        return pojazdM;
    }
    /**
     * Mirror of convertToPojazdM over the same nineteen fields in the same order. Keep the two
     * lists in step when a vehicle field is added or removed, since nothing else checks that they
     * match.
     */
    public static PojazdFx convertToPojazdFx(PojazdM pojazdM){
        PojazdFx pojazdFx = new PojazdFx();
        pojazdFx.setIdentyfikator(pojazdM.getIdentyfikator());
        pojazdFx.setNazwa(pojazdM.getNazwa());
        pojazdFx.setMarka(pojazdM.getMarka());
        pojazdFx.setTyp(pojazdM.getTyp());
        pojazdFx.setKlasaWagowa(pojazdM.getKlasaWagowa());
        pojazdFx.setRodzajPojazduSpec(pojazdM.getRodzajPojazduSpec());
        pojazdFx.setNumerRejestracyjny(pojazdM.getNumerRejestracyjny());
        pojazdFx.setNumerOperacyjny(pojazdM.getNumerOperacyjny());
        pojazdFx.setObsada(pojazdM.getObsada());
        pojazdFx.setRodzajPaliwa(pojazdM.getRodzajPaliwa());
        pojazdFx.setPojemnoscZbiornikaPaliwa(pojazdM.getPojemnoscZbiornikaPaliwa());
        pojazdFx.setHistoriaPojazdu(pojazdM.getHistoriaPojazdu());
        pojazdFx.setNaped(pojazdM.getNaped());
        pojazdFx.setArchiwum(pojazdM.getArchiwum());
        pojazdFx.setZuzycieNa100Km(pojazdM.getZuzycieNa100Km());
        pojazdFx.setZuzycieNa1HPostoju(pojazdM.getZuzycieNa1HPostoju());
        pojazdFx.setZuzycieNa1HPracyAutopompy(pojazdM.getZuzycieNa1HPracyAutopompy());
        pojazdFx.setZuzycieNa1HOgrzewania(pojazdM.getZuzycieNa1HOgrzewania());
        pojazdFx.setZuzycieNaRozruch(pojazdM.getZuzycieNaRozruch());
        return pojazdFx;
    }

    /**
     * Copies both identyfikator and identyfikatorPojazdu along with the four descriptive fields,
     * so the converted parameter keeps its link to its owning record. No field changes form in
     * either direction.
     */
    public static PojazdParametrM convertToPojazdParametrM(PojazdParametrFx pojazdParametrFx){
        PojazdParametrM pojazdParametrM = new PojazdParametrM();
        pojazdParametrM.setIdentyfikator(pojazdParametrFx.getIdentyfikator());
        pojazdParametrM.setIdentyfikatorPojazdu(pojazdParametrFx.getIdentyfikatorPojazdu());
        pojazdParametrM.setNazwa(pojazdParametrFx.getNazwa());
        pojazdParametrM.setWartosc(pojazdParametrFx.getWartosc());
        pojazdParametrM.setJednostka(pojazdParametrFx.getJednostka());
        pojazdParametrM.setRodzajParametru(pojazdParametrFx.getRodzajParametru());

        return pojazdParametrM;
    }
    public static PojazdParametrFx convertToPojazdParametrFx(PojazdParametrM pojazdParametrM){
        PojazdParametrFx pojazdParametrFx = new PojazdParametrFx();
        pojazdParametrFx.setIdentyfikator(pojazdParametrM.getIdentyfikator());
        pojazdParametrFx.setIdentyfikatorPojazdu(pojazdParametrM.getIdentyfikatorPojazdu());
        pojazdParametrFx.setNazwa(pojazdParametrM.getNazwa());
        pojazdParametrFx.setWartosc(pojazdParametrM.getWartosc());
        pojazdParametrFx.setJednostka(pojazdParametrM.getJednostka());
        pojazdParametrFx.setRodzajParametru(pojazdParametrM.getRodzajParametru());

        return pojazdParametrFx;
    }

    /**
     * The date is the only field that changes form here: it is stored in the M object as the text
     * produced by toString on whatever getDataTerminu returns. If that getter returns null, the
     * toString call throws NullPointerException before the remaining fields are copied.
     */
    public static PojazdTerminM convertToPojazdTerminM(PojazdTerminFx pojazdTerminFx){
        PojazdTerminM pojazdTerminM = new PojazdTerminM();
        pojazdTerminM.setIdentyfikator(pojazdTerminFx.getIdentyfikator());
        pojazdTerminM.setIdentyfikatorPojazdu(pojazdTerminFx.getIdentyfikatorPojazdu());
        pojazdTerminM.setNazwa(pojazdTerminFx.getNazwa());
        pojazdTerminM.setDataTerminu(pojazdTerminFx.getDataTerminu().toString());
        pojazdTerminM.setPrzypomnienie(pojazdTerminFx.getPrzypomnienie());
        pojazdTerminM.setPrzypominajNaDniPrzed(pojazdTerminFx.getPrzypominajNaDniPrzed());
        return pojazdTerminM;
    }
    /**
     * Reverse of convertToPojazdTerminM: five fields copy straight across, and only the date is
     * rebuilt from its text.
     */
    public static PojazdTerminFx convertToPojazdTerminFx(PojazdTerminM pojazdTerminM){
        PojazdTerminFx pojazdTerminFx = new PojazdTerminFx();
        pojazdTerminFx.setIdentyfikator(pojazdTerminM.getIdentyfikator());
        pojazdTerminFx.setIdentyfikatorPojazdu(pojazdTerminM.getIdentyfikatorPojazdu());
        pojazdTerminFx.setNazwa(pojazdTerminM.getNazwa());
        // Parses the text back with KonwerterDatyICzasu.convertStringToTimestamp, so a round trip
        // through convertToPojazdTerminM keeps the date only if this parser accepts the toString
        // form written there.
        pojazdTerminFx.setDataTerminu(KonwerterDatyICzasu.convertStringToTimestamp(pojazdTerminM.getDataTerminu()));
        pojazdTerminFx.setPrzypomnienie(pojazdTerminM.getPrzypomnienie());
        pojazdTerminFx.setPrzypominajNaDniPrzed(pojazdTerminM.getPrzypominajNaDniPrzed());
        return pojazdTerminFx;
    }
}
