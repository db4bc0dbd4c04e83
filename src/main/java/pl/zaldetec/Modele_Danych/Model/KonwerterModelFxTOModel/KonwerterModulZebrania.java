package pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel;

import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Zebrania.ZebranieGoscM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Zebrania.ZebranieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Zebrania.ZebranieUczestnikM;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieGoscFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieUczestnikFx;

/**
 * Klasa pomocnicza odpowiedzialna za konwertowanie modeli zwiazanych z zebraniami.
 */
public class KonwerterModulZebrania {

    // Zebrania

    /**
     * Metoda pomocnicza konwertująca model zebrania z FX na model standardowy.
     *
     * @param zebranieFx - obiekt modelu zebrania w formacie JavaFX.
     * @return         - obiekt modelu zebrania.
     */
    public static ZebranieM convertToZebranieM(ZebranieFx zebranieFx) {
        // A null argument fails with NullPointerException at the first getter, as no method here
        // checks its input. Each call returns a new object.
        ZebranieM zebranieM = new ZebranieM();
        // Only these six fields are carried over. A field added to ZebranieFx and ZebranieM must
        // be listed here and in convertToZebranieFx, or a round trip loses it.
        zebranieM.setIdentyfikator(zebranieFx.getIdentyfikator());
        zebranieM.setNazwa(zebranieFx.getNazwa());
        zebranieM.setData(zebranieFx.getData());
        zebranieM.setRodzaj(zebranieFx.getRodzaj());
        zebranieM.setNotatka(zebranieFx.getNotatka());
        zebranieM.setArchiwum(zebranieFx.getArchiwum());
        return zebranieM;
    }

    /**
     * Metoda pomocnicza konwertująca model zebrania z modelu standardowego na FX.
     *
     * @param zebranieM - obiekt modelu zebrania w formacie standardowym.
     * @return          - obiekt modelu zebrania.
     */
    public static ZebranieFx convertToZebranieFx(ZebranieM zebranieM) {
        ZebranieFx zebranieFx = new ZebranieFx();
        // This mirrors convertToZebranieM, so both methods must keep the same field list.
        zebranieFx.setIdentyfikator(zebranieM.getIdentyfikator());
        zebranieFx.setNazwa(zebranieM.getNazwa());
        zebranieFx.setData(zebranieM.getData());
        zebranieFx.setRodzaj(zebranieM.getRodzaj());
        zebranieFx.setNotatka(zebranieM.getNotatka());
        zebranieFx.setArchiwum(zebranieM.getArchiwum());
        return zebranieFx;
    }

    // Zebrania Gości

    /**
     * Metoda pomocnicza konwertująca model gościa zebrania z FX na model standardowy.
     *
     * @param zebranieGosciFx - obiekt modelu gościa zebrania w formacie JavaFX.
     * @return                - obiekt modelu gościa zebrania.
     */
    public static ZebranieGoscM convertToZebranieGoscM(ZebranieGoscFx zebranieGosciFx) {
        // A null argument fails with NullPointerException here, as in the other converters.
        ZebranieGoscM zebranieGoscM = new ZebranieGoscM();
        // Four fields are copied. Keep this list in step with convertToZebranieGoscFx so guest
        // links keep their meeting and guest identifiers both ways.
        zebranieGoscM.setIdentyfikator(zebranieGosciFx.getIdentyfikator());
        zebranieGoscM.setIdentyfikatorGoscia(zebranieGosciFx.getIdentyfikatorGoscia());
        zebranieGoscM.setIdentyfikatorZebrania(zebranieGosciFx.getIdentyfikatorZebrania());
        zebranieGoscM.setFunkcja(zebranieGosciFx.getFunkcja());
        return zebranieGoscM;
    }

    /**
     * Metoda pomocnicza konwertująca model gościa zebrania z modelu standardowego na FX.
     *
     * @param zebranieGoscM - obiekt modelu gościa zebrania w formacie standardowym.
     * @return              - obiekt modelu gościa zebrania.
     */
    public static ZebranieGoscFx convertToZebranieGoscFx(ZebranieGoscM zebranieGoscM) {
        ZebranieGoscFx zebranieGoscFx = new ZebranieGoscFx();
        zebranieGoscFx.setIdentyfikator(zebranieGoscM.getIdentyfikator());
        zebranieGoscFx.setIdentyfikatorGoscia(zebranieGoscM.getIdentyfikatorGoscia());
        zebranieGoscFx.setIdentyfikatorZebrania(zebranieGoscM.getIdentyfikatorZebrania());
        zebranieGoscFx.setFunkcja(zebranieGoscM.getFunkcja());
        return zebranieGoscFx;
    }

    // ZebranieUczestnikM

    /**
     * Metoda pomocnicza konwertująca model uczestnika zebrania z FX na model standardowy.
     *
     * @param zebranieUczestnikFx - obiekt modelu uczestnika zebrania w formacie JavaFX.
     * @return                    - obiekt modelu uczestnika zebrania.
     */
    public static ZebranieUczestnikM convertToZebranieUczestnikM(ZebranieUczestnikFx zebranieUczestnikFx) {
        ZebranieUczestnikM zebranieUczestnikM = new ZebranieUczestnikM();
        // The participant link uses IdentyfikatorUczestnika where the guest link uses
        // IdentyfikatorGoscia. Keep the two mappings separate when editing either pair of methods.
        zebranieUczestnikM.setIdentyfikator(zebranieUczestnikFx.getIdentyfikator());
        zebranieUczestnikM.setIdentyfikatorUczestnika(zebranieUczestnikFx.getIdentyfikatorUczestnika());
        zebranieUczestnikM.setIdentyfikatorZebrania(zebranieUczestnikFx.getIdentyfikatorZebrania());
        zebranieUczestnikM.setFunkcja(zebranieUczestnikFx.getFunkcja());
        return zebranieUczestnikM;
    }

    /**
     * Metoda pomocnicza konwertująca model uczestnika zebrania z modelu standardowego na FX.
     *
     * @param zebranieUczestnikM - obiekt modelu uczestnika zebrania w formacie standardowym.
     * @return                    - obiekt modelu uczestnika zebrania.
     */
    public static ZebranieUczestnikFx convertToZebranieUczestnikFx(ZebranieUczestnikM zebranieUczestnikM) {
        ZebranieUczestnikFx zebranieUczestnikFx = new ZebranieUczestnikFx();
        // This mirrors convertToZebranieUczestnikM. A field added on one side only is dropped when
        // the object passes through the other converter.
        zebranieUczestnikFx.setIdentyfikator(zebranieUczestnikM.getIdentyfikator());
        zebranieUczestnikFx.setIdentyfikatorUczestnika(zebranieUczestnikM.getIdentyfikatorUczestnika());
        zebranieUczestnikFx.setIdentyfikatorZebrania(zebranieUczestnikM.getIdentyfikatorZebrania());
        zebranieUczestnikFx.setFunkcja(zebranieUczestnikM.getFunkcja());
        return zebranieUczestnikFx;
    }

}
