/*
 * Converts work cards between two forms, KartaPracyPojazduM with KartaPracyPojazduFx and
 * KartaPracySprzetuM with KartaPracySprzetuFx. Four static methods do the work and share no state.
 * Each builds a new target object and copies fields one by one from getter to setter. Only the
 * start and end times change form: the M side holds them as Strings made by toString() on the Fx
 * values, and the Fx side gets them back through KonwerterDatyICzasu.convertStringToTimestamp.
 * Both methods of a pair list the same fields, so a new field must be added in both directions or
 * it is dropped on conversion.
 */
package pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_KartyPracy.KartaPracyPojazduM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_KartyPracy.KartaPracySprzetuM;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Karty_Pracy.KartaPracyPojazduFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Karty_Pracy.KartaPracySprzetuFx;

/**
 * Holds only static methods and no fields, so nothing is kept between calls and the converters can
 * be called in any order.
 */
public class KonwerterModuKartyPracy {
    /**
     * Copies 22 fields from the Fx object into a new M object. The argument must be non-null, and
     * so must its start and end times, because toString() is called on them; a null there throws
     * NullPointerException and no object is returned.
     */
    public static KartaPracyPojazduM convertToKartaPracyPojazduM(KartaPracyPojazduFx kartaPracyPojazduFx) {
        KartaPracyPojazduM kartaPracyPojazduM = new KartaPracyPojazduM();

        kartaPracyPojazduM.setIdentyfikator(kartaPracyPojazduFx.getIdentyfikator());
        kartaPracyPojazduM.setIdentyfikatorPojazdu(kartaPracyPojazduFx.getIdentyfikatorPojazdu());
        kartaPracyPojazduM.setNazwaPojazdu(kartaPracyPojazduFx.getNazwaPojazdu());
        // The stored text is whatever toString() of the Fx value yields. For a later
        // convertToKartaPracyPojazduFx to restore the same time, convertStringToTimestamp must
        // accept exactly this text.
        kartaPracyPojazduM.setCzasRozpoczeciePracy(kartaPracyPojazduFx.getCzasRozpoczeciePracy().toString());
        kartaPracyPojazduM.setCzasZakonczeniePracy(kartaPracyPojazduFx.getCzasZakonczeniePracy().toString());
        // czasPracy and the totals such as liczbaKilometrow and zuzytePaliwoSuma are copied as
        // they stand and never recomputed from the times, counter readings or separate fuel
        // fields. The output therefore matches the input even when liczbaKilometrow differs from
        // stanLicznikaPowrot minus stanLicznikaWyjazd.
        kartaPracyPojazduM.setCzasPracy(kartaPracyPojazduFx.getCzasPracy());
        kartaPracyPojazduM.setStanLicznikaWyjazd(kartaPracyPojazduFx.getStanLicznikaWyjazd());
        kartaPracyPojazduM.setStanLicznikaPowrot(kartaPracyPojazduFx.getStanLicznikaPowrot());
        kartaPracyPojazduM.setLiczbaKilometrow(kartaPracyPojazduFx.getLiczbaKilometrow());
        kartaPracyPojazduM.setAdresZ(kartaPracyPojazduFx.getAdresZ());
        kartaPracyPojazduM.setAdresDo(kartaPracyPojazduFx.getAdresDo());
        kartaPracyPojazduM.setCel(kartaPracyPojazduFx.getCel());
        kartaPracyPojazduM.setZuzytePaliwoJazda(kartaPracyPojazduFx.getZuzytePaliwoJazda());
        kartaPracyPojazduM.setZuzytePaliwoPostoj(kartaPracyPojazduFx.getZuzytePaliwoPostoj());
        kartaPracyPojazduM.setZuzytePaliwoAutompompa(kartaPracyPojazduFx.getZuzytePaliwoAutompompa());
        kartaPracyPojazduM.setZuzytePaliwoOgrzewanie(kartaPracyPojazduFx.getZuzytePaliwoOgrzewanie());
        kartaPracyPojazduM.setZuzytePaliwoInne(kartaPracyPojazduFx.getZuzytePaliwoInne());
        kartaPracyPojazduM.setZuzytePaliwoSuma(kartaPracyPojazduFx.getZuzytePaliwoSuma());
        kartaPracyPojazduM.setCzasPracyPostoj(kartaPracyPojazduFx.getCzasPracyPostoj());
        kartaPracyPojazduM.setCzasPracyAutopompa(kartaPracyPojazduFx.getCzasPracyAutopompa());
        kartaPracyPojazduM.setCzasPracyOgrzewanie(kartaPracyPojazduFx.getCzasPracyOgrzewanie());
        kartaPracyPojazduM.setOpis(kartaPracyPojazduFx.getOpis());

        return kartaPracyPojazduM;
    }

    /**
     * Inverse of convertToKartaPracyPojazduM over the same 22 fields. A new Fx object is filled
     * from the M object: the two time Strings are parsed by
     * KonwerterDatyICzasu.convertStringToTimestamp and every other value passes across
     * unconverted.
     */
    public static KartaPracyPojazduFx convertToKartaPracyPojazduFx(KartaPracyPojazduM kartaPracyPojazduM) {
        KartaPracyPojazduFx kartaPracyPojazduFx = new KartaPracyPojazduFx();

        kartaPracyPojazduFx.setIdentyfikator(kartaPracyPojazduM.getIdentyfikator());
        kartaPracyPojazduFx.setIdentyfikatorPojazdu(kartaPracyPojazduM.getIdentyfikatorPojazdu());
        kartaPracyPojazduFx.setNazwaPojazdu(kartaPracyPojazduM.getNazwaPojazdu());
        // How a null, empty or malformed time String is handled is decided by
        // convertStringToTimestamp; this method adds no check of its own.
        kartaPracyPojazduFx.setCzasRozpoczeciePracy(KonwerterDatyICzasu.convertStringToTimestamp(kartaPracyPojazduM.getCzasRozpoczeciePracy()));
        kartaPracyPojazduFx.setCzasZakonczeniePracy(KonwerterDatyICzasu.convertStringToTimestamp(kartaPracyPojazduM.getCzasZakonczeniePracy()));
        kartaPracyPojazduFx.setCzasPracy(kartaPracyPojazduM.getCzasPracy());
        kartaPracyPojazduFx.setStanLicznikaWyjazd(kartaPracyPojazduM.getStanLicznikaWyjazd());
        kartaPracyPojazduFx.setStanLicznikaPowrot(kartaPracyPojazduM.getStanLicznikaPowrot());
        kartaPracyPojazduFx.setLiczbaKilometrow(kartaPracyPojazduM.getLiczbaKilometrow());
        kartaPracyPojazduFx.setAdresZ(kartaPracyPojazduM.getAdresZ());
        kartaPracyPojazduFx.setAdresDo(kartaPracyPojazduM.getAdresDo());
        kartaPracyPojazduFx.setCel(kartaPracyPojazduM.getCel());
        kartaPracyPojazduFx.setZuzytePaliwoJazda(kartaPracyPojazduM.getZuzytePaliwoJazda());
        kartaPracyPojazduFx.setZuzytePaliwoPostoj(kartaPracyPojazduM.getZuzytePaliwoPostoj());
        kartaPracyPojazduFx.setZuzytePaliwoAutompompa(kartaPracyPojazduM.getZuzytePaliwoAutompompa());
        kartaPracyPojazduFx.setZuzytePaliwoOgrzewanie(kartaPracyPojazduM.getZuzytePaliwoOgrzewanie());
        kartaPracyPojazduFx.setZuzytePaliwoInne(kartaPracyPojazduM.getZuzytePaliwoInne());
        kartaPracyPojazduFx.setZuzytePaliwoSuma(kartaPracyPojazduM.getZuzytePaliwoSuma());
        kartaPracyPojazduFx.setCzasPracyPostoj(kartaPracyPojazduM.getCzasPracyPostoj());
        kartaPracyPojazduFx.setCzasPracyAutopompa(kartaPracyPojazduM.getCzasPracyAutopompa());
        kartaPracyPojazduFx.setCzasPracyOgrzewanie(kartaPracyPojazduM.getCzasPracyOgrzewanie());
        kartaPracyPojazduFx.setOpis(kartaPracyPojazduM.getOpis());

        return kartaPracyPojazduFx;
    }

    /**
     * Follows the same pattern as convertToKartaPracyPojazduM for the 10 fields of
     * KartaPracySprzetuFx. The times become Strings via toString(), so the argument and both its
     * times must be non-null; the other eight fields are copied unchanged.
     */
    public static KartaPracySprzetuM convertToKartaPracySprzetuM(KartaPracySprzetuFx kartaPracySprzetuFx) {
        KartaPracySprzetuM kartaPracySprzetuM = new KartaPracySprzetuM();

        kartaPracySprzetuM.setIdentyfikator(kartaPracySprzetuFx.getIdentyfikator());
        kartaPracySprzetuM.setIdentyfikatorSprzetu(kartaPracySprzetuFx.getIdentyfikatorSprzetu());
        kartaPracySprzetuM.setNazwaSprzetu(kartaPracySprzetuFx.getNazwaSprzetu());
        kartaPracySprzetuM.setCzasRozpoczeciePracy(kartaPracySprzetuFx.getCzasRozpoczeciePracy().toString());
        kartaPracySprzetuM.setCzasZakonczeniePracy(kartaPracySprzetuFx.getCzasZakonczeniePracy().toString());
        kartaPracySprzetuM.setCzasPracy(kartaPracySprzetuFx.getCzasPracy());
        kartaPracySprzetuM.setMiejsceUzycia(kartaPracySprzetuFx.getMiejsceUzycia());
        kartaPracySprzetuM.setZuzytePaliwoRozruch(kartaPracySprzetuFx.getZuzytePaliwoRozruch());
        kartaPracySprzetuM.setZuzytePaliwoSuma(kartaPracySprzetuFx.getZuzytePaliwoSuma());
        kartaPracySprzetuM.setOpis(kartaPracySprzetuFx.getOpis());

        return kartaPracySprzetuM;
    }

    /**
     * Inverse of convertToKartaPracySprzetuM: parses the two time Strings with
     * convertStringToTimestamp and copies the other eight fields directly into a new
     * KartaPracySprzetuFx.
     */
    public static KartaPracySprzetuFx convertToKartaPracySprzetuFx(KartaPracySprzetuM kartaPracySprzetuM) {
        KartaPracySprzetuFx kartaPracySprzetuFx = new KartaPracySprzetuFx();

        kartaPracySprzetuFx.setIdentyfikator(kartaPracySprzetuM.getIdentyfikator());
        kartaPracySprzetuFx.setIdentyfikatorSprzetu(kartaPracySprzetuM.getIdentyfikatorSprzetu());
        kartaPracySprzetuFx.setNazwaSprzetu(kartaPracySprzetuM.getNazwaSprzetu());
        kartaPracySprzetuFx.setCzasRozpoczeciePracy(KonwerterDatyICzasu.convertStringToTimestamp(kartaPracySprzetuM.getCzasRozpoczeciePracy()));
        kartaPracySprzetuFx.setCzasZakonczeniePracy(KonwerterDatyICzasu.convertStringToTimestamp(kartaPracySprzetuM.getCzasZakonczeniePracy()));
        kartaPracySprzetuFx.setCzasPracy(kartaPracySprzetuM.getCzasPracy());
        kartaPracySprzetuFx.setMiejsceUzycia(kartaPracySprzetuM.getMiejsceUzycia());
        kartaPracySprzetuFx.setZuzytePaliwoRozruch(kartaPracySprzetuM.getZuzytePaliwoRozruch());
        kartaPracySprzetuFx.setZuzytePaliwoSuma(kartaPracySprzetuM.getZuzytePaliwoSuma());
        kartaPracySprzetuFx.setOpis(kartaPracySprzetuM.getOpis());

        return kartaPracySprzetuFx;
    }
}
