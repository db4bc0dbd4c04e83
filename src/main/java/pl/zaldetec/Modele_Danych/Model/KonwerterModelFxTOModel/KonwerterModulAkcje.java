/*
 * Converts records of the action module between two shapes, the Fx types on one side and the M
 * types on the other. There is one pair of static methods per record kind: action, vehicle, other
 * service, hand equipment, motor equipment, alarm participant and participant. Each method builds
 * a fresh target, copies fields one to one through getters and setters, and returns it. Only time
 * fields change form: toString turns them into text on the way to M, and
 * KonwerterDatyICzasu.convertStringToTimestamp parses them back on the way to Fx. No state is
 * kept, so calls may come in any order.
 */
package pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaInnaSluzbaM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaPojazdM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetRecznyM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetSilnikowyM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikAlarmuM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikM;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaInnaSluzbaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaPojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetRecznyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetSilnikowyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikAlarmuFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikFx;

/**
 * Holds only static converters, with no fields, so no instance is needed.
 */
public class KonwerterModulAkcje {

    // AKCJA

    public static AkcjaM convertToAkcjaM(AkcjaFx akcjafx){

        // Builds an AkcjaM from an AkcjaFx; the input must not be null, since its getters are
        // called on it directly.
        AkcjaM akcjaM = new AkcjaM();

        // These plain fields, from identifier to owner, pass through as they are, with no checks
        // or trimming; a field added to both types needs a line here and in convertToAkcjaFx, or
        // it is lost on the round trip.
        akcjaM.setIdentyfikator(akcjafx.getIdentyfikator());
        akcjaM.setNazwa(akcjafx.getNazwa());
        akcjaM.setRodzaj(akcjafx.getRodzaj());
        akcjaM.setNumerMeldunku(akcjafx.getNumerMeldunku());
        akcjaM.setNotatka(akcjafx.getNotatka());
        akcjaM.setUwagi(akcjafx.getUwagi());
        akcjaM.setMiejscowosc(akcjafx.getMiejscowosc());
        akcjaM.setUlica(akcjafx.getUlica());
        akcjaM.setNumerPosesji(akcjafx.getNumerPosesji());
        akcjaM.setTerenAkcji(akcjafx.getTerenAkcji());
        akcjaM.setLiczbaPoszkodowanych(akcjafx.getLiczbaPoszkodowanych());
        akcjaM.setStatystyka(akcjafx.getStatystyka());
        akcjaM.setArchiwum(akcjafx.getArchiwum());
        akcjaM.setObiekt(akcjafx.getObiekt());
        akcjaM.setWlasciciel(akcjafx.getWlasciciel());

        // The alarm time is the one action time treated as required: it is turned to text without
        // a null check, so an AkcjaFx with no alarm time makes toString throw
        // NullPointerException.
        akcjaM.setCzasAlarmu(akcjafx.getCzasAlarmu().toString());
        // Start and end times are optional. A missing one stays null, so AkcjaM writes it as NULL.
        if(akcjafx.getCzasRozpoczecia() != null){
            akcjaM.setCzasRozpoczecia(akcjafx.getCzasRozpoczecia().toString());
        }

        if(akcjafx.getCzasZakonczenia() != null){
            akcjaM.setCzasZakonczenia(akcjafx.getCzasZakonczenia().toString());
        }

        // The duration is copied, not computed from the start and end times, so it keeps whatever
        // value the Fx object held even when those times are missing or changed.
        akcjaM.setCzasTrwania(akcjafx.getCzasTrwania());

        return akcjaM;
    }

    /**
     * Reverse of convertToAkcjaM: it rebuilds an AkcjaFx from AkcjaM values, so the text times
     * must be in a form KonwerterDatyICzasu.convertStringToTimestamp reads, and the round trip
     * relies on it reading the toString output written by convertToAkcjaM.
     */
    public static AkcjaFx convertToAkcjaFx(AkcjaM akcjaM){

        AkcjaFx akcjafx = new AkcjaFx();

        // The same plain fields as in convertToAkcjaM, in the same order, copied back unchanged.
        akcjafx.setIdentyfikator(akcjaM.getIdentyfikator());
        akcjafx.setNazwa(akcjaM.getNazwa());
        akcjafx.setRodzaj(akcjaM.getRodzaj());
        akcjafx.setNumerMeldunku(akcjaM.getNumerMeldunku());
        akcjafx.setNotatka(akcjaM.getNotatka());
        akcjafx.setUwagi(akcjaM.getUwagi());
        akcjafx.setMiejscowosc(akcjaM.getMiejscowosc());
        akcjafx.setUlica(akcjaM.getUlica());
        akcjafx.setNumerPosesji(akcjaM.getNumerPosesji());
        akcjafx.setTerenAkcji(akcjaM.getTerenAkcji());
        akcjafx.setLiczbaPoszkodowanych(akcjaM.getLiczbaPoszkodowanych());
        akcjafx.setStatystyka(akcjaM.getStatystyka());
        akcjafx.setArchiwum(akcjaM.getArchiwum());
        akcjafx.setObiekt(akcjaM.getObiekt());
        akcjafx.setWlasciciel(akcjaM.getWlasciciel());

        // There is no null guard here, so AkcjaM is expected to carry an alarm time, and
        // convertToAkcjaM always sets one.
        akcjafx.setCzasAlarmu(KonwerterDatyICzasu.convertStringToTimestamp(akcjaM.getCzasAlarmu()));
        // convertToAkcjaM leaves a missing start or end time null, and it stays null here.
        if(akcjaM.getCzasRozpoczecia() != null){
            akcjafx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(akcjaM.getCzasRozpoczecia()));
        }
        if(akcjaM.getCzasZakonczenia() != null){
            akcjafx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(akcjaM.getCzasZakonczenia()));
        }

        // The duration comes back as stored, again without being recalculated.
        akcjafx.setCzasTrwania(akcjaM.getCzasTrwania());

        return akcjafx;
    }

    // AKCJA POJAZD

    public static AkcjaPojazdM convertToAkcjaPojazdM(AkcjaPojazdFx akcjaPojazdFx){

        // The vehicle link record carries its own, the vehicle's and the action's identifiers,
        // plus kilometres, fuel and remarks, all copied as they are.
        AkcjaPojazdM akcjaPojazdM = new AkcjaPojazdM();

        akcjaPojazdM.setIdentyfikator(akcjaPojazdFx.getIdentyfikator());
        akcjaPojazdM.setIdentyfikatorPojazdu(akcjaPojazdFx.getIdentyfikatorPojazdu());
        akcjaPojazdM.setIdentyfikatorAkcji(akcjaPojazdFx.getIdentyfikatorAkcji());
        akcjaPojazdM.setKilometry(akcjaPojazdFx.getKilometry());
        akcjaPojazdM.setZuzytePaliwo(akcjaPojazdFx.getZuzytePaliwo());

        akcjaPojazdM.setUwagi(akcjaPojazdFx.getUwagi());

        return akcjaPojazdM;
    }

    /**
     * Reverse of convertToAkcjaPojazdM with the same fields; none of them changes form.
     */
    public static AkcjaPojazdFx convertToAkcjaPojazdFx(AkcjaPojazdM akcjaPojazdM){

        AkcjaPojazdFx akcjaPojazdFx = new AkcjaPojazdFx();

        akcjaPojazdFx.setIdentyfikator(akcjaPojazdM.getIdentyfikator());
        akcjaPojazdFx.setIdentyfikatorPojazdu(akcjaPojazdM.getIdentyfikatorPojazdu());
        akcjaPojazdFx.setIdentyfikatorAkcji(akcjaPojazdM.getIdentyfikatorAkcji());
        akcjaPojazdFx.setKilometry(akcjaPojazdM.getKilometry());
        akcjaPojazdFx.setZuzytePaliwo(akcjaPojazdM.getZuzytePaliwo());

        akcjaPojazdFx.setUwagi(akcjaPojazdM.getUwagi());

        return akcjaPojazdFx;
    }

    // AKCJA INNA SLUZBA

    public static AkcjaInnaSluzbaM convertToAkcjaInnaSluzbaM(AkcjaInnaSluzbaFx akcjaInnaSluzbaFx){

        // The other-service record carries link and action identifiers plus the service's name,
        // kind and operational number; nothing is converted or checked.
        AkcjaInnaSluzbaM akcjaInnaSluzbaM = new AkcjaInnaSluzbaM();

        akcjaInnaSluzbaM.setIdentyfikator(akcjaInnaSluzbaFx.getIdentyfikator());
        akcjaInnaSluzbaM.setIdentyfikatorAkcji(akcjaInnaSluzbaFx.getIdentyfikatorAkcji());
        akcjaInnaSluzbaM.setNazwaSluzby(akcjaInnaSluzbaFx.getNazwaSluzby());
        akcjaInnaSluzbaM.setRodzajSluzby(akcjaInnaSluzbaFx.getRodzajSluzby());
        akcjaInnaSluzbaM.setNumerOperacyjnySluzby(akcjaInnaSluzbaFx.getNumerOperacyjnySluzby());

        return akcjaInnaSluzbaM;
    }

    public static AkcjaInnaSluzbaFx convertToAkcjaInnaSluzbaFx(AkcjaInnaSluzbaM akcjaInnaSluzbaM){

        // Mirror of convertToAkcjaInnaSluzbaM, field for field.
        AkcjaInnaSluzbaFx akcjaInnaSluzbaFx = new AkcjaInnaSluzbaFx();

        akcjaInnaSluzbaFx.setIdentyfikator(akcjaInnaSluzbaM.getIdentyfikator());
        akcjaInnaSluzbaFx.setIdentyfikatorAkcji(akcjaInnaSluzbaM.getIdentyfikatorAkcji());
        akcjaInnaSluzbaFx.setNazwaSluzby(akcjaInnaSluzbaM.getNazwaSluzby());
        akcjaInnaSluzbaFx.setRodzajSluzby(akcjaInnaSluzbaM.getRodzajSluzby());
        akcjaInnaSluzbaFx.setNumerOperacyjnySluzby(akcjaInnaSluzbaM.getNumerOperacyjnySluzby());

        return akcjaInnaSluzbaFx;
    }

    // AKCJA SPRZET RECZNY

    public static AkcjaSprzetRecznyM convertToAkcjaSprzetRecznyM(AkcjaSprzetRecznyFx akcjaSprzetRecznyFx){

        // The hand equipment link carries the link, action and equipment identifiers and the piece
        // count; none is range-checked, so a zero or negative count passes through.
        AkcjaSprzetRecznyM akcjaSprzetRecznyM = new AkcjaSprzetRecznyM();

        akcjaSprzetRecznyM.setIdentyfikator(akcjaSprzetRecznyFx.getIdentyfikator());
        akcjaSprzetRecznyM.setIdentyfikatorAkcji(akcjaSprzetRecznyFx.getIdentyfikatorAkcji());
        akcjaSprzetRecznyM.setIdentyfikatorSprzetu(akcjaSprzetRecznyFx.getIdentyfikatorSprzetu());
        akcjaSprzetRecznyM.setLiczbaSztuk(akcjaSprzetRecznyFx.getLiczbaSztuk());

        return akcjaSprzetRecznyM;
    }

    public static AkcjaSprzetRecznyFx convertToAkcjaSprzetRecznyFx(AkcjaSprzetRecznyM akcjaSprzetRecznyM){

        // Mirror of convertToAkcjaSprzetRecznyM.
        AkcjaSprzetRecznyFx akcjaSprzetRecznyFx = new AkcjaSprzetRecznyFx();

        akcjaSprzetRecznyFx.setIdentyfikator(akcjaSprzetRecznyM.getIdentyfikator());
        akcjaSprzetRecznyFx.setIdentyfikatorAkcji(akcjaSprzetRecznyM.getIdentyfikatorAkcji());
        akcjaSprzetRecznyFx.setIdentyfikatorSprzetu(akcjaSprzetRecznyM.getIdentyfikatorSprzetu());
        akcjaSprzetRecznyFx.setLiczbaSztuk(akcjaSprzetRecznyM.getLiczbaSztuk());

        return akcjaSprzetRecznyFx;
    }

    // AKCJA SPRZET SILNIKOWY

    public static AkcjaSprzetSilnikowyM convertToAkcjaSprzetSilnikowyM(AkcjaSprzetSilnikowyFx akcjaSprzetSilnikowyFx){

        // Besides the action and equipment identifiers, the motor equipment link carries the
        // operator's identifier, time of use, fuel and remarks; the time of use is copied in
        // whatever form the Fx getter returns, not turned into text as the action times are.
        AkcjaSprzetSilnikowyM akcjaSprzetSilnikowyM = new AkcjaSprzetSilnikowyM();

        akcjaSprzetSilnikowyM.setIdentyfikator(akcjaSprzetSilnikowyFx.getIdentyfikator());
        akcjaSprzetSilnikowyM.setIdentyfikatorAkcji(akcjaSprzetSilnikowyFx.getIdentyfikatorAkcji());
        akcjaSprzetSilnikowyM.setIdentyfikatorSprzetu(akcjaSprzetSilnikowyFx.getIdentyfikatorSprzetu());
        akcjaSprzetSilnikowyM.setIdentyfikatorObslugujacego(akcjaSprzetSilnikowyFx.getIdentyfikatorObslugujacego());
        akcjaSprzetSilnikowyM.setCzasUzycia(akcjaSprzetSilnikowyFx.getCzasUzycia());
        akcjaSprzetSilnikowyM.setZuzytePaliwo(akcjaSprzetSilnikowyFx.getZuzytePaliwo());

        akcjaSprzetSilnikowyM.setUwagi(akcjaSprzetSilnikowyFx.getUwagi());

        return akcjaSprzetSilnikowyM;

    }

    public static AkcjaSprzetSilnikowyFx convertToAkcjaSprzetSilnikowyFx(AkcjaSprzetSilnikowyM akcjaSprzetSilnikowyM){

        // Mirror of convertToAkcjaSprzetSilnikowyM; time of use and fuel pass back unchanged.
        AkcjaSprzetSilnikowyFx akcjaSprzetSilnikowyFx = new AkcjaSprzetSilnikowyFx();

        akcjaSprzetSilnikowyFx.setIdentyfikator(akcjaSprzetSilnikowyM.getIdentyfikator());
        akcjaSprzetSilnikowyFx.setIdentyfikatorAkcji(akcjaSprzetSilnikowyM.getIdentyfikatorAkcji());
        akcjaSprzetSilnikowyFx.setIdentyfikatorSprzetu(akcjaSprzetSilnikowyM.getIdentyfikatorSprzetu());
        akcjaSprzetSilnikowyFx.setIdentyfikatorObslugujacego(akcjaSprzetSilnikowyM.getIdentyfikatorObslugujacego());
        akcjaSprzetSilnikowyFx.setCzasUzycia(akcjaSprzetSilnikowyM.getCzasUzycia());
        akcjaSprzetSilnikowyFx.setZuzytePaliwo(akcjaSprzetSilnikowyM.getZuzytePaliwo());

        akcjaSprzetSilnikowyFx.setUwagi(akcjaSprzetSilnikowyM.getUwagi());

        return akcjaSprzetSilnikowyFx;
    }

    // AKCJA UCZESTNIK ALARMU

    public static AkcjaUczestnikAlarmuM convertToAkcjaUczestnikAlarmuM(AkcjaUczestnikAlarmuFx akcjaUczestnikAlarmuFx){

        // The alarm participant link holds only three identifiers: its own, the action's and the
        // participant's.
        AkcjaUczestnikAlarmuM akcjaUczestnikAlarmuM = new AkcjaUczestnikAlarmuM();

        akcjaUczestnikAlarmuM.setIdentyfikator(akcjaUczestnikAlarmuFx.getIdentyfikator());
        akcjaUczestnikAlarmuM.setIdentyfikatorAkcji(akcjaUczestnikAlarmuFx.getIdentyfikatorAkcji());
        akcjaUczestnikAlarmuM.setIdentyfikatorUczestnika(akcjaUczestnikAlarmuFx.getIdentyfikatorUczestnika());

        return akcjaUczestnikAlarmuM;
    }

    public static AkcjaUczestnikAlarmuFx convertToAkcjaUczestnikAlarmuFx(AkcjaUczestnikAlarmuM akcjaUczestnikAlarmuM){

        // Mirror of convertToAkcjaUczestnikAlarmuM.
        AkcjaUczestnikAlarmuFx akcjaUczestnikAlarmuFx = new AkcjaUczestnikAlarmuFx();

        akcjaUczestnikAlarmuFx.setIdentyfikator(akcjaUczestnikAlarmuM.getIdentyfikator());
        akcjaUczestnikAlarmuFx.setIdentyfikatorAkcji(akcjaUczestnikAlarmuM.getIdentyfikatorAkcji());
        akcjaUczestnikAlarmuFx.setIdentyfikatorUczestnika(akcjaUczestnikAlarmuM.getIdentyfikatorUczestnika());

        return akcjaUczestnikAlarmuFx;
    }

    // AKCJA UCZESTNIK

    public static AkcjaUczestnikM convertToAkcjaUczestnikM(AkcjaUczestnikFx akcjaUczestnikFx){

        // The participant record ties a participant and a vehicle identifier to an action and adds
        // start and end times, duration and role.
        AkcjaUczestnikM akcjaUczestnikM = new AkcjaUczestnikM();

        akcjaUczestnikM.setIdentyfikator(akcjaUczestnikFx.getIdentyfikator());
        akcjaUczestnikM.setIdentyfikatorAkcji(akcjaUczestnikFx.getIdentyfikatorAkcji());
        akcjaUczestnikM.setIdentyfikatorUczestnika(akcjaUczestnikFx.getIdentyfikatorUczestnika());
        akcjaUczestnikM.setIdentyfikatorPojazdu(akcjaUczestnikFx.getIdentyfikatorPojazdu());
        // Both times are required here: unlike the action's start and end times, they get no null
        // check, so a missing one makes toString throw NullPointerException.
        akcjaUczestnikM.setCzasRozpoczecia(akcjaUczestnikFx.getCzasRozpoczecia().toString());
        akcjaUczestnikM.setCzasZakonczenia(akcjaUczestnikFx.getCzasZakonczenia().toString());

        // The participation time is copied from the Fx object, not derived from the two times
        // above.
        akcjaUczestnikM.setCzasUdzialu(akcjaUczestnikFx.getCzasUdzialu());
        akcjaUczestnikM.setFunkcja(akcjaUczestnikFx.getFunkcja());

        return akcjaUczestnikM;
    }

    public static AkcjaUczestnikFx convertToAkcjaUczestnikFx(AkcjaUczestnikM akcjaUczestnikM){

        // Mirror of convertToAkcjaUczestnikM, with the times parsed back from the text written
        // there.
        AkcjaUczestnikFx akcjaUczestnikFx = new AkcjaUczestnikFx();

        akcjaUczestnikFx.setIdentyfikator(akcjaUczestnikM.getIdentyfikator());
        akcjaUczestnikFx.setIdentyfikatorAkcji(akcjaUczestnikM.getIdentyfikatorAkcji());
        akcjaUczestnikFx.setIdentyfikatorUczestnika(akcjaUczestnikM.getIdentyfikatorUczestnika());
        akcjaUczestnikFx.setIdentyfikatorPojazdu(akcjaUczestnikM.getIdentyfikatorPojazdu());
        // Both strings go to the parser without a null guard, which matches
        // convertToAkcjaUczestnikM, since that method always fills them.
        akcjaUczestnikFx.setCzasRozpoczecia(KonwerterDatyICzasu.convertStringToTimestamp(akcjaUczestnikM.getCzasRozpoczecia()));
        akcjaUczestnikFx.setCzasZakonczenia(KonwerterDatyICzasu.convertStringToTimestamp(akcjaUczestnikM.getCzasZakonczenia()));

        akcjaUczestnikFx.setCzasUdzialu(akcjaUczestnikM.getCzasUdzialu());
        akcjaUczestnikFx.setFunkcja(akcjaUczestnikM.getFunkcja());

        return akcjaUczestnikFx;
    }

}
