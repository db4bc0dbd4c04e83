/*
 * Maps each part of a firefighter record (personal data, body measurements, contact details,
 * medical checks, training, decorations and service history) from the JavaFX models to the M
 * models. Each part has its own static method, which creates a new M object and sets it field by
 * field. The methods keep no state, do not call one another and can run in any order. Every child
 * converter copies identyfikatorStrazaka unchanged, so the M child holds the same person reference
 * as the Fx child. Dates go through KonwerterDatyICzasu only where that call is written, and two
 * date fields bypass it.
 */
package pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel;

import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakBadanieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakKontaktM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakOdznaczenieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakPrzebiegSluzbyM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakSzkolenieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakWymiaryM;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakBadanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakKontaktFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakOdznaczenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakPrzebiegSluzbyFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakSzkolenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakWymiaryFx;

/**
 * Static conversions from the Fx to the M models of the firefighters module. LocalDate fields
 * become yyyy-MM-dd text through KonwerterDatyICzasu.convertLocalDateToString; the rest is copied
 * as is.
 */
public class KonwerterModulStrazacy {

    /**
     * Two dates are converted: a birth date of 1990-04-07 becomes the text "1990-04-07". Every
     * other field, PESEL and ID card number included, is passed on without any check.
     */
    public static StrazakM converToStrazakM(StrazakFx strazakFx) {
        StrazakM strazakM = new StrazakM();
        strazakM.setIdentyfikator(strazakFx.getIdentyfikator());
        strazakM.setImie(strazakFx.getImie());
        strazakM.setNazwisko(strazakFx.getNazwisko());
        strazakM.setPesel(strazakFx.getPesel());
        strazakM.setDataUrodzenia(KonwerterDatyICzasu.convertLocalDateToString(strazakFx.getDataUrodzenia()));
        strazakM.setDataWstapienia(KonwerterDatyICzasu.convertLocalDateToString(strazakFx.getDataWstapienia()));
        strazakM.setStopien(strazakFx.getStopien());
        strazakM.setFunkcja(strazakFx.getFunkcja());
        strazakM.setWyksztalcenie(strazakFx.getWyksztalcenie());
        strazakM.setImieOjca(strazakFx.getImieOjca());
        strazakM.setMiejsceUrodzenia(strazakFx.getMiejsceUrodzenia());
        strazakM.setPlec(strazakFx.getPlec());
        strazakM.setZawod(strazakFx.getZawod());
        strazakM.setMiejscePracy(strazakFx.getMiejscePracy());
        strazakM.setUdzialWAkcjach(strazakFx.getUdzialWAkcjach());
        strazakM.setNumerLegitymacji(strazakFx.getNumerLegitymacji());
        strazakM.setDrugieImie(strazakFx.getDrugieImie());
        strazakM.setRodzaj(strazakFx.getRodzaj());
        // The archiwum value travels with the record unchanged, as does rodzaj.
        strazakM.setArchiwum(strazakFx.getArchiwum());
        return strazakM;
    }

    /**
     * Measurements go over exactly as read, with no unit conversion, rounding or range check.
     */
    public static StrazakWymiaryM convertToStrazakWymiaryM(StrazakWymiaryFx strazakWymiaryFx) {
        StrazakWymiaryM strazakWymiaryM = new StrazakWymiaryM();
        strazakWymiaryM.setIdentyfikator(strazakWymiaryFx.getIdentyfikator());
        strazakWymiaryM.setIdentyfikatorStrazaka(strazakWymiaryFx.getIdentyfikatorStrazaka());
        strazakWymiaryM.setObwodGlowy(strazakWymiaryFx.getObwodGlowy());
        strazakWymiaryM.setObwodKlatkiPiersiowej(strazakWymiaryFx.getObwodKlatkiPiersiowej());
        strazakWymiaryM.setObwodKolnierzyka(strazakWymiaryFx.getObwodKolnierzyka());
        strazakWymiaryM.setObwodDloni(strazakWymiaryFx.getObwodDloni());
        strazakWymiaryM.setWzrost(strazakWymiaryFx.getWzrost());
        strazakWymiaryM.setNumerButa(strazakWymiaryFx.getNumerButa());
        strazakWymiaryM.setObwodPasa(strazakWymiaryFx.getObwodPasa());
        strazakWymiaryM.setObwodBioder(strazakWymiaryFx.getObwodBioder());
        strazakWymiaryM.setDlugiRekaw(strazakWymiaryFx.getDlugiRekaw());
        strazakWymiaryM.setKrotkiRekaw(strazakWymiaryFx.getKrotkiRekaw());
        strazakWymiaryM.setDlugoscPlecow(strazakWymiaryFx.getDlugoscPlecow());
        return strazakWymiaryM;
    }

    /**
     * Phone numbers, postal code, account number and e-mail are passed through as the Fx getters
     * return them; this method neither formats nor checks them.
     */
    public static StrazakKontaktM converToStrazakKontaktM(StrazakKontaktFx strazakKontaktFx) {
        StrazakKontaktM strazakKontaktM = new StrazakKontaktM();
        strazakKontaktM.setIdentyfikator(strazakKontaktFx.getIdentyfikator());
        strazakKontaktM.setIdentyfikatorStrazaka(strazakKontaktFx.getIdentyfikatorStrazaka());
        strazakKontaktM.setNumerKomorkowy1(strazakKontaktFx.getNumerKomorkowy1());
        strazakKontaktM.setNumerKomorkowy2(strazakKontaktFx.getNumerKomorkowy2());
        strazakKontaktM.setNumerStacjonarny(strazakKontaktFx.getNumerStacjonarny());
        strazakKontaktM.setKodPocztowy(strazakKontaktFx.getKodPocztowy());
        strazakKontaktM.setMiejscowosc(strazakKontaktFx.getMiejscowosc());
        strazakKontaktM.setUlica(strazakKontaktFx.getUlica());
        strazakKontaktM.setNumerDomu(strazakKontaktFx.getNumerDomu());
        strazakKontaktM.setNumerKonta(strazakKontaktFx.getNumerKonta());
        strazakKontaktM.setAdresEmail(strazakKontaktFx.getAdresEmail());
        strazakKontaktM.setKrotkiRekaw(strazakKontaktFx.getKrotkiRekaw());
        strazakKontaktM.setDlugoscPlecow(strazakKontaktFx.getDlugoscPlecow());
        return strazakKontaktM;
    }

    /**
     * Both the check date and its expiry date are converted: a check on 2023-01-10 that is valid
     * until 2024-01-10 gives the M texts "2023-01-10" and "2024-01-10".
     */
    public static StrazakBadanieM converToStrazakBadanieM(StrazakBadanieFx strazakBadanieFx) {
        StrazakBadanieM strazakBadanieM = new StrazakBadanieM();
        strazakBadanieM.setIdentyfikator(strazakBadanieFx.getIdentyfikator());
        strazakBadanieM.setIdentyfikatorStrazaka(strazakBadanieFx.getIdentyfikatorStrazaka());
        strazakBadanieM.setNazwa(strazakBadanieFx.getNazwa());
        strazakBadanieM.setDataBadania(KonwerterDatyICzasu.convertLocalDateToString(strazakBadanieFx.getDataBadania()));
        strazakBadanieM.setDataWaznosci(KonwerterDatyICzasu.convertLocalDateToString(strazakBadanieFx.getDataWaznosci()));
        strazakBadanieM.setNumerZaswiadczenia(strazakBadanieFx.getNumerZaswiadczenia());
        strazakBadanieM.setUwagi(strazakBadanieFx.getUwagi());
        return strazakBadanieM;
    }

    /**
     * The start and end dates are converted to text in the same way as the other dates.
     */
    public static StrazakSzkolenieM converToStrazakSzkolenieM(StrazakSzkolenieFx strazakSzkolenieFx) {
        StrazakSzkolenieM strazakSzkolenieM = new StrazakSzkolenieM();
        strazakSzkolenieM.setIdentyfikator(strazakSzkolenieFx.getIdentyfikator());
        strazakSzkolenieM.setIdentyfikatorStrazaka(strazakSzkolenieFx.getIdentyfikatorStrazaka());
        strazakSzkolenieM.setNazwa(strazakSzkolenieFx.getNazwa());
        strazakSzkolenieM.setDataRozpoczecia(KonwerterDatyICzasu.convertLocalDateToString(strazakSzkolenieFx.getDataRozpoczecia()));
        strazakSzkolenieM.setDataZakonczenia(KonwerterDatyICzasu.convertLocalDateToString(strazakSzkolenieFx.getDataZakonczenia()));
        // dataWaznosci does not go through convertLocalDateToString, unlike the two dates above;
        // it reaches M in whatever form the Fx getter returns.
        strazakSzkolenieM.setDataWaznosci(strazakSzkolenieFx.getDataWaznosci());
        strazakSzkolenieM.setUwagi(strazakSzkolenieFx.getUwagi());
        strazakSzkolenieM.setNumerZaswiadczenia(strazakSzkolenieFx.getNumerZaswiadczenia());
        return strazakSzkolenieM;
    }

    /**
     * Only dataNadania is converted to text; the decoration's name, certificate number and notes
     * are copied unchanged.
     */
    public static StrazakOdznaczenieM converToStrazakOdznaczenieM(StrazakOdznaczenieFx strazakOdznaczenieFx) {
        StrazakOdznaczenieM strazakOdznaczenieM = new StrazakOdznaczenieM();
        strazakOdznaczenieM.setIdentyfikator(strazakOdznaczenieFx.getIdentyfikator());
        strazakOdznaczenieM.setIdentyfikatorStrazaka(strazakOdznaczenieFx.getIdentyfikatorStrazaka());
        strazakOdznaczenieM.setNazwa(strazakOdznaczenieFx.getNazwa());
        strazakOdznaczenieM.setDataNadania(KonwerterDatyICzasu.convertLocalDateToString(strazakOdznaczenieFx.getDataNadania()));
        strazakOdznaczenieM.setNumerLegitymacji(strazakOdznaczenieFx.getNumerLegitymacji());
        strazakOdznaczenieM.setUwagi(strazakOdznaczenieFx.getUwagi());
        return strazakOdznaczenieM;
    }

    /**
     * Converts one service-history entry; the position and description text pass through
     * unchanged.
     */
    public static StrazakPrzebiegSluzbyM converToStrazakPrzebiegSluzbyM(StrazakPrzebiegSluzbyFx strazakPrzebiegSluzbyFx) {
        StrazakPrzebiegSluzbyM strazakPrzebiegSluzbyM = new StrazakPrzebiegSluzbyM();
        strazakPrzebiegSluzbyM.setIdentyfikator(strazakPrzebiegSluzbyFx.getIdentyfikator());
        strazakPrzebiegSluzbyM.setIdentyfikatorStrazaka(strazakPrzebiegSluzbyFx.getIdentyfikatorStrazaka());
        strazakPrzebiegSluzbyM.setDataRozpoczecia(KonwerterDatyICzasu.convertLocalDateToString(strazakPrzebiegSluzbyFx.getDataRozpoczecia()));
        // Only the start date above is converted; dataZakonczenia goes over as the Fx getter
        // returns it, without KonwerterDatyICzasu.
        strazakPrzebiegSluzbyM.setDataZakonczenia(strazakPrzebiegSluzbyFx.getDataZakonczenia());
        strazakPrzebiegSluzbyM.setStanowiskoFunkcja(strazakPrzebiegSluzbyFx.getStanowiskoFunkcja());
        strazakPrzebiegSluzbyM.setOpis(strazakPrzebiegSluzbyFx.getOpis());
        return strazakPrzebiegSluzbyM;
    }
}
