/*
 * Collects the Fx-to-M conversions for the smaller modules. Each static method creates a new M
 * object, copies the Fx values into it through setters and returns it, with no shared state and no
 * required order between calls. None of these methods sets the event fields that SlownikM inherits
 * from ModelMNadrzedny, so a caller that needs them fills them in after conversion. A field that
 * has no setter call here keeps the M model's initial value.
 */
package pl.zaldetec.Modele_Danych.Model.KonwerterModelFxTOModel;

import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne.ArchiwumM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne.LicencjaM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne.MojaSluzbaUzytkownikM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne.PreferencjeM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne.PrzypomnienieWlasneM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne.RolaM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne.SlownikM;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.ArchiwumFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.LicencjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.MojaSluzbaUzytkownikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.PreferencjeFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.PrzypomnienieWlasneFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.RolaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.SlownikFx;

/**
 * Static conversions from the Fx to the M models of the dictionary, reminders, archive, licence,
 * "Moja Sluzba" account, preferences and roles. The archive time leaves as its Timestamp toString
 * text; the rest is copied as is.
 */
public class KonwerterPozostaleModuly {

    /**
     * The result has no event category yet. SlownikM.getInsertQuery builds its INSERT from that
     * category, so before asking for the query the caller must set it to the target table, such as
     * SLOWNIK_ZAWODY; SlownikFx itself does not record which dictionary it came from.
     */
    public static SlownikM convertToSlownikM(SlownikFx slownikFx) {
        SlownikM slownikM = new SlownikM();
        slownikM.setIdentyfikator(slownikFx.getIdentyfikator());
        // nazwa and rodzaj may contain apostrophes: getInsertQuery doubles them, so the name Pompa
        // 'A' appears in the SQL as 'Pompa ''A'''.
        slownikM.setNazwa(slownikFx.getNazwa());
        slownikM.setRodzaj(slownikFx.getRodzaj());
        return slownikM;
    }

    public static PrzypomnienieWlasneM convertToPrzypomnienieWlasneM(PrzypomnienieWlasneFx przypomnienieWlasneFx) {
        PrzypomnienieWlasneM przypomnienieWlasneM = new PrzypomnienieWlasneM();
        przypomnienieWlasneM.setIdentyfikator(przypomnienieWlasneFx.getIdentyfikator());
        przypomnienieWlasneM.setNazwaTerminu(przypomnienieWlasneFx.getNazwaTerminu());
        // The raw termin, not getTermin, which cuts it for display; the SQL text is built from it.
        przypomnienieWlasneM.setTermin(przypomnienieWlasneFx.terminProperty().get());
        przypomnienieWlasneM.setOpis(przypomnienieWlasneFx.getOpis());
        return przypomnienieWlasneM;
    }

    /**
     * czasArchiwizacji goes through toString, so a null archive time throws NullPointerException
     * and no ArchiwumM is returned. The table name, item identifier, reason and notes are copied
     * unchanged.
     */
    public static ArchiwumM convertToArchiwumM(ArchiwumFx archiwumFx) {
        ArchiwumM archiwumM = new ArchiwumM();
        archiwumM.setIdentyfikator(archiwumFx.getIdentyfikator());
        archiwumM.setNazwaTabeli(archiwumFx.getNazwaTabeli());
        archiwumM.setIdentyfikatorPozycji(archiwumFx.getIdentyfikatorPozycji());
        archiwumM.setPowod(archiwumFx.getPowod());
        archiwumM.setUwagi(archiwumFx.getUwagi());
        archiwumM.setCzasArchiwizacji(archiwumFx.getCzasArchiwizacji().toString());
        return archiwumM;
    }

    /**
     * Unlike the archive time, dataZakupuProgramu is not turned into text here; M receives it as
     * the Fx getter returns it.
     */
    public static LicencjaM convertToLicencjaM(LicencjaFx licencjaFx) {
        LicencjaM licencjaM = new LicencjaM();
        licencjaM.setIdentyfikator(licencjaFx.getIdentyfikator());
        licencjaM.setNumerLicencji(licencjaFx.getNumerLicencji());
        licencjaM.setLicencjoBiorca(licencjaFx.getLicencjoBiorca());
        licencjaM.setDataZakupuProgramu(licencjaFx.getDataZakupuProgramu());
        return licencjaM;
    }

    /**
     * The FTP server, user name and password are handed over exactly as the Fx model holds them;
     * this method does no encoding or trimming.
     */
    public static MojaSluzbaUzytkownikM convertToMojaSluzbaUzytkownikM(MojaSluzbaUzytkownikFx mojaSluzbaUzytkownikFx) {
        MojaSluzbaUzytkownikM mojaSluzbaUzytkownikM = new MojaSluzbaUzytkownikM();
        mojaSluzbaUzytkownikM.setIdentyfikator(mojaSluzbaUzytkownikFx.getIdentyfikator());
        mojaSluzbaUzytkownikM.setIdentyfikatorStrazaka(mojaSluzbaUzytkownikFx.getIdentyfikatorStrazaka());
        mojaSluzbaUzytkownikM.setSerwerFTP(mojaSluzbaUzytkownikFx.getSerwerFTP());
        mojaSluzbaUzytkownikM.setUzytkownikFTP(mojaSluzbaUzytkownikFx.getUzytkownikFTP());
        mojaSluzbaUzytkownikM.setHasloFTP(mojaSluzbaUzytkownikFx.getHasloFTP());
        mojaSluzbaUzytkownikM.setDataOstatniejModyfikacji(mojaSluzbaUzytkownikFx.getDataOstatniejModyfikacji());
        return mojaSluzbaUzytkownikM;
    }

    /**
     * The display flags are read through the isX getters and set one for one. The per-module
     * column settings, from strazacyKolumny to zebraniaKolumny, are passed on as stored and are
     * not parsed here.
     */
    public static PreferencjeM convertToPreferencjeM(PreferencjeFx preferencjeFx) {
        PreferencjeM preferencjeM = new PreferencjeM();
        preferencjeM.setIdentyfikator(preferencjeFx.getIdentyfikator());
        preferencjeM.setNazwaUzytkownika(preferencjeFx.getNazwaUzytkownika());
        preferencjeM.setMotyw(preferencjeFx.getMotyw());
        preferencjeM.setFlagaPokazOknoLiczbaStrazakow(preferencjeFx.isFlagaPokazOknoLiczbaStrazakow());
        preferencjeM.setFlagaPokazOknoLiczbaAkcji(preferencjeFx.isFlagaPokazOknoLiczbaAkcji());
        preferencjeM.setFlagaPokazOknoLiczbaSprzetu(preferencjeFx.isFlagaPokazOknoLiczbaSprzetu());
        preferencjeM.setFlagaPokazOknoLiczbaPojazdow(preferencjeFx.isFlagaPokazOknoLiczbaPojazdow());
        preferencjeM.setFlagaPokazOknoLiczbaUmundurowania(preferencjeFx.isFlagaPokazOknoLiczbaUmundurowania());
        preferencjeM.setFlagaPokazOknoLiczbaWydarzen(preferencjeFx.isFlagaPokazOknoLiczbaWydarzen());
        preferencjeM.setFlagaPokazOknoLiczbaZawodow(preferencjeFx.isFlagaPokazOknoLiczbaZawodow());
        preferencjeM.setFlagaPokazOknoLiczbaInnychDzialan(preferencjeFx.isFlagaPokazOknoLiczbaInnychDzialan());
        preferencjeM.setFlagaPokazOknoLiczbaZebran(preferencjeFx.isFlagaPokazOknoLiczbaZebran());
        // The two contribution flags are named differently in the two models.
        preferencjeM.setFlagaPokazOknoLiczbaWplat(preferencjeFx.isFlagaPokazOknoLiczbaWplaconychSkladek());
        preferencjeM.setFlagaPokazOknoSumaWplat(preferencjeFx.isFlagaPokazOknoSumaWplaconychSkladek());
        preferencjeM.setFlagaPokazOknoLiczbaNadanychOdznaczen(preferencjeFx.isFlagaPokazOknoLiczbaNadanychOdznaczen());
        preferencjeM.setFlagaPokazOknoAktywnoscJednostki(preferencjeFx.isFlagaPokazOknoAktywnoscJednostki());
        preferencjeM.setFlagaPokazOknoWstapieniaStrazakow(preferencjeFx.isFlagaPokazOknoWstapieniaStrazakow());
        preferencjeM.setFlagaPokazOknoModulRocznic(preferencjeFx.isFlagaPokazOknoModulRocznic());
        // The start module, the system role and both user names are copied unchanged, with no
        // check against any list of allowed values.
        preferencjeM.setModulStartowy(preferencjeFx.getModulStartowy());
        preferencjeM.setRolaWSystemie(preferencjeFx.getRolaWSystemie());
        preferencjeM.setNazwaWlasnaUzytkownika(preferencjeFx.getNazwaWlasnaUzytkownika());
        preferencjeM.setStrazacyKolumny(preferencjeFx.getStrazacyKolumny());
        preferencjeM.setAkcjeKolumny(preferencjeFx.getAkcjeKolumny());
        preferencjeM.setSprzetKolumny(preferencjeFx.getSprzetKolumny());
        preferencjeM.setZawodyKolumny(preferencjeFx.getZawodyKolumny());
        preferencjeM.setPojazdyKolumny(preferencjeFx.getPojazdyKolumny());
        preferencjeM.setWydarzeniaKolumny(preferencjeFx.getWydarzeniaKolumny());
        preferencjeM.setUmundurowanieKolumny(preferencjeFx.getUmundurowanieKolumny());
        preferencjeM.setCwiczeniaKolumny(preferencjeFx.getCwiczeniaKolumny());
        preferencjeM.setDyzuryKolumny(preferencjeFx.getDyzuryKolumny());
        preferencjeM.setZebraniaKolumny(preferencjeFx.getZebraniaKolumny());
        return preferencjeM;
    }

    /**
     * Each module permission is copied separately with no default filled in. A permission added to
     * both RolaFx and RolaM therefore needs its own line here, or it stays at the M model's
     * initial value.
     */
    public static RolaM convertToRolaM(RolaFx rolaFx) {
        RolaM rolaM = new RolaM();
        rolaM.setIdentyfikator(rolaFx.getIdentyfikator());
        rolaM.setNazwa(rolaFx.getNazwa());
        rolaM.setStrazacy(rolaFx.getStrazacy());
        rolaM.setAkcje(rolaFx.getAkcje());
        rolaM.setSprzet(rolaFx.getSprzet());
        rolaM.setPojazdy(rolaFx.getPojazdy());
        rolaM.setWydarzenia(rolaFx.getWydarzenia());
        rolaM.setZawody(rolaFx.getZawody());
        rolaM.setUmundurowanie(rolaFx.getUmundurowanie());
        rolaM.setInneDzialania(rolaFx.getInneDzialania());
        rolaM.setPrzypomnienia(rolaFx.getPrzypomnienia());
        rolaM.setArchiwum(rolaFx.getArchiwum());
        rolaM.setStatystyki(rolaFx.getStatystyki());
        rolaM.setJednostka(rolaFx.getJednostka());
        rolaM.setUstawienia(rolaFx.getUstawienia());
        rolaM.setOdznaczenia(rolaFx.getOdznaczenia());
        rolaM.setSkladki(rolaFx.getSkladki());
        rolaM.setKreatorTabel(rolaFx.getKreatorTabel());
        rolaM.setTablica(rolaFx.getTablica());
        rolaM.setZebrania(rolaFx.getZebrania());
        return rolaM;
    }
}
