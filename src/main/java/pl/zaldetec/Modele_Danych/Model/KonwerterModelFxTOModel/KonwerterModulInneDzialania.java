/*
 * Converts the JavaFX-side records of an activity, and of its vehicle, motorised equipment, hand
 * equipment and participant rows, into their M counterparts, with one static method per type. Each
 * method creates a new M object, fills it field by field from the Fx getters and returns it. They
 * share no state and can be called in any order. A field that has no setter call here keeps the M
 * model's initial value, so a field added to both models also needs its own line in the matching
 * method.
 */
package pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel;

import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_InneDzialania.InneDzialaniePojazdM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetRecznyM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetSilnikowyM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieUczestnikM;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialaniePojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetRecznyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetSilnikowyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieUczestnikFx;

/**
 * Static conversions from the Fx to the M models of the other activities module. Start and end
 * times leave as their Timestamp toString text, so both must be set; the rest is copied as is.
 */
public class KonwerterModulInneDzialania {

    /**
     * A null start or end time throws NullPointerException out of this method before the M object
     * is returned, so the caller never receives a partly filled activity.
     */
    public static InneDzialanieM convertToInneDzialanieM(InneDzialanieFx inneDzialanieFx) {
        InneDzialanieM inneDzialanieM = new InneDzialanieM();
        inneDzialanieM.setIdentyfikator(inneDzialanieFx.getIdentyfikator());
        inneDzialanieM.setNazwa(inneDzialanieFx.getNazwa());
        // Timestamp.toString gives yyyy-mm-dd hh:mm:ss with at least one fractional digit, so
        // 2021-03-05 14:30 becomes the text "2021-03-05 14:30:00.0".
        inneDzialanieM.setCzasRozpoczecia(inneDzialanieFx.getCzasRozpoczecia().toString());
        inneDzialanieM.setCzasZakonczenia(inneDzialanieFx.getCzasZakonczenia().toString());
        inneDzialanieM.setOpis(inneDzialanieFx.getOpis());
        // czasTrwania is not recomputed here from the two times above; it is passed on as the Fx
        // object holds it, as are statystyka, rodzaj and archiwum.
        inneDzialanieM.setCzasTrwania(inneDzialanieFx.getCzasTrwania());
        inneDzialanieM.setStatystyka(inneDzialanieFx.getStatystyka());
        inneDzialanieM.setRodzaj(inneDzialanieFx.getRodzaj());
        inneDzialanieM.setArchiwum(inneDzialanieFx.getArchiwum());
        return inneDzialanieM;
    }

    /**
     * The vehicle and parent-activity identifiers pass through unchanged, so the M row carries the
     * same references as the Fx row. Kilometres and fuel are not checked or rounded.
     */
    public static InneDzialaniePojazdM convertToInneDzialaniePojazdM(InneDzialaniePojazdFx inneDzialaniePojazdFx) {
        InneDzialaniePojazdM inneDzialaniePojazdM = new InneDzialaniePojazdM();
        inneDzialaniePojazdM.setIdentyfikator(inneDzialaniePojazdFx.getIdentyfikator());
        inneDzialaniePojazdM.setIdentyfikatorPojazdu(inneDzialaniePojazdFx.getIdentyfikatorPojazdu());
        inneDzialaniePojazdM.setIdentyfikatorInnegoDzialania(inneDzialaniePojazdFx.getIdentyfikatorInnegoDzialania());
        inneDzialaniePojazdM.setKilometry(inneDzialaniePojazdFx.getKilometry());
        inneDzialaniePojazdM.setZuzytePaliwo(inneDzialaniePojazdFx.getZuzytePaliwo());
        inneDzialaniePojazdM.setUwagi(inneDzialaniePojazdFx.getUwagi());
        return inneDzialaniePojazdM;
    }

    /**
     * The equipment, operator and parent-activity identifiers are copied as they are, and usage
     * time and fuel go over without any range check, so a zero or negative value reaches M
     * untouched.
     */
    public static InneDzialanieSprzetSilnikowyM convertToInneDzialanieSprzetSilnikowyM(InneDzialanieSprzetSilnikowyFx inneDzialanieSprzetSilnikowyFx) {
        InneDzialanieSprzetSilnikowyM inneDzialanieSprzetSilnikowyM = new InneDzialanieSprzetSilnikowyM();
        inneDzialanieSprzetSilnikowyM.setIdentyfikator(inneDzialanieSprzetSilnikowyFx.getIdentyfikator());
        inneDzialanieSprzetSilnikowyM.setIdentyfikatorInnegoDzialania(inneDzialanieSprzetSilnikowyFx.getIdentyfikatorInnegoDzialania());
        inneDzialanieSprzetSilnikowyM.setIdentyfikatorSprzetu(inneDzialanieSprzetSilnikowyFx.getIdentyfikatorSprzetu());
        inneDzialanieSprzetSilnikowyM.setIdentyfikatorObslugujacego(inneDzialanieSprzetSilnikowyFx.getIdentyfikatorObslugujacego());
        inneDzialanieSprzetSilnikowyM.setCzasUzycia(inneDzialanieSprzetSilnikowyFx.getCzasUzycia());
        inneDzialanieSprzetSilnikowyM.setZuzytePaliwo(inneDzialanieSprzetSilnikowyFx.getZuzytePaliwo());
        inneDzialanieSprzetSilnikowyM.setUwagi(inneDzialanieSprzetSilnikowyFx.getUwagi());
        return inneDzialanieSprzetSilnikowyM;
    }

    /**
     * liczbaSztuk is not validated here; a count of zero is handed on like any other.
     */
    public static InneDzialanieSprzetRecznyM convertToInneDzialanieSprzetRecznyM(InneDzialanieSprzetRecznyFx inneDzialanieSprzetRecznyFx) {
        InneDzialanieSprzetRecznyM inneDzialanieSprzetRecznyM = new InneDzialanieSprzetRecznyM();
        inneDzialanieSprzetRecznyM.setIdentyfikator(inneDzialanieSprzetRecznyFx.getIdentyfikator());
        inneDzialanieSprzetRecznyM.setIdentyfikatorInnegoDzialania(inneDzialanieSprzetRecznyFx.getIdentyfikatorInnegoDzialania());
        inneDzialanieSprzetRecznyM.setIdentyfikatorSprzetu(inneDzialanieSprzetRecznyFx.getIdentyfikatorSprzetu());
        inneDzialanieSprzetRecznyM.setLiczbaSztuk(inneDzialanieSprzetRecznyFx.getLiczbaSztuk());
        inneDzialanieSprzetRecznyM.setUwagi(inneDzialanieSprzetRecznyFx.getUwagi());
        return inneDzialanieSprzetRecznyM;
    }

    /**
     * Each participant's times are converted the same way as the activity's. A null start or end
     * time again throws before anything is returned, and czasUdzialu is passed on as stored, not
     * derived from those two times.
     */
    public static InneDzialanieUczestnikM convertToInneDzialanieUczestnikM(InneDzialanieUczestnikFx inneDzialanieUczestnikFx) {
        InneDzialanieUczestnikM inneDzialanieUczestnikM = new InneDzialanieUczestnikM();
        inneDzialanieUczestnikM.setIdentyfikator(inneDzialanieUczestnikFx.getIdentyfikator());
        inneDzialanieUczestnikM.setIdentyfikatorInnegoDzialania(inneDzialanieUczestnikFx.getIdentyfikatorInnegoDzialania());
        inneDzialanieUczestnikM.setIdentyfikatorUczestnika(inneDzialanieUczestnikFx.getIdentyfikatorUczestnika());
        inneDzialanieUczestnikM.setIdentyfikatorPojazdu(inneDzialanieUczestnikFx.getIdentyfikatorPojazdu());
        inneDzialanieUczestnikM.setCzasRozpoczecia(inneDzialanieUczestnikFx.getCzasRozpoczecia().toString());
        inneDzialanieUczestnikM.setCzasZakonczenia(inneDzialanieUczestnikFx.getCzasZakonczenia().toString());
        inneDzialanieUczestnikM.setCzasUdzialu(inneDzialanieUczestnikFx.getCzasUdzialu());
        inneDzialanieUczestnikM.setFunkcja(inneDzialanieUczestnikFx.getFunkcja());
        inneDzialanieUczestnikM.setUwagi(inneDzialanieUczestnikFx.getUwagi());
        return inneDzialanieUczestnikM;
    }
}
