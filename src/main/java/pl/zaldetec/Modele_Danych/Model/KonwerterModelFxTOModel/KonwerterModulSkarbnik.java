/*
 * Converts a contribution record between its Fx form and its M form in either direction. Each call
 * builds a new target object and copies the same nine fields through getters and setters without
 * changing any value. The methods are static and keep no state.
 */
package pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel;

import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_Skarbnik.SkladkaM;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Skarbnik.SkladkaFx;

public class KonwerterModulSkarbnik {
    /**
     * Copies every field unchanged, dataOplacenia included, so the getter and setter types on the
     * two sides must match for this to compile. A null skladkaFX throws NullPointerException at
     * the first getter.
     */
    public static SkladkaM convertToSkladkaM(SkladkaFx skladkaFX) {
        SkladkaM skladkaM = new SkladkaM();

        skladkaM.setIdentyfikator(skladkaFX.getIdentyfikator());
        skladkaM.setWysokoscSkladki(skladkaFX.getWysokoscSkladki());
        skladkaM.setDataOplacenia(skladkaFX.getDataOplacenia());
        skladkaM.setSkladkaZaRok(skladkaFX.getSkladkaZaRok());
        skladkaM.setKwoteOtrzymal(skladkaFX.getKwoteOtrzymal());
        skladkaM.setIdentyfikatorStrazaka(skladkaFX.getIdentyfikatorStrazaka());
        skladkaM.setRodzaj(skladkaFX.getRodzaj());
        skladkaM.setImieINazwisko(skladkaFX.getImieINazwisko());
        skladkaM.setIdentyfikatorKsiegowego(skladkaFX.getIdentyfikatorKsiegowego());

        return skladkaM;
    }

    /**
     * Mirror of convertToSkladkaM; both methods copy the same nine fields, so a field added to
     * only one of them is lost after a round trip.
     */
    public static SkladkaFx convertToSkladkaFx(SkladkaM skladkaM) {
        SkladkaFx skladkaFX = new SkladkaFx();

        skladkaFX.setIdentyfikator(skladkaM.getIdentyfikator());
        skladkaFX.setWysokoscSkladki(skladkaM.getWysokoscSkladki());
        skladkaFX.setDataOplacenia(skladkaM.getDataOplacenia());
        skladkaFX.setSkladkaZaRok(skladkaM.getSkladkaZaRok());
        skladkaFX.setKwoteOtrzymal(skladkaM.getKwoteOtrzymal());
        skladkaFX.setIdentyfikatorStrazaka(skladkaM.getIdentyfikatorStrazaka());
        skladkaFX.setRodzaj(skladkaM.getRodzaj());
        skladkaFX.setImieINazwisko(skladkaM.getImieINazwisko());
        skladkaFX.setIdentyfikatorKsiegowego(skladkaM.getIdentyfikatorKsiegowego());

        return skladkaFX;
    }
}
