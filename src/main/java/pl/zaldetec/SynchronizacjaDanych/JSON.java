/*
 * Converts data models to JSON text and back through one Jackson ObjectMapper per instance.
 * zamienModelNaJSON writes any object from its bean properties; the typed get...FromStringJson
 * readers all pass their own class to the private odczytajModel, which does the reading. Neither
 * direction throws on bad input: both log the Jackson error and return null, so every caller has
 * to check for null. A reader only works on text written from a model of its own class, because
 * the mapper keeps Jackson's default of failing on properties the target class does not know,
 * unless the model class itself says otherwise.
 */
package pl.zaldetec.SynchronizacjaDanych;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.log4j.Logger;

import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaInnaSluzbaM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaPojazdM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetRecznyM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaSprzetSilnikowyM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikAlarmuM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Dyzury.DyzurM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Dyzury.DyzurUczestnikM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_InneDzialania.InneDzialaniePojazdM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetRecznyM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieSprzetSilnikowyM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_InneDzialania.InneDzialanieUczestnikM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Pojazdy.PojazdM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Pojazdy.PojazdParametrM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Pojazdy.PojazdTerminM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Sprzet.SprzetM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Sprzet.SprzetParametrM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Sprzet.SprzetTerminM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakBadanieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakKontaktM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakOdznaczenieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakPrzebiegSluzbyM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakSzkolenieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakWymiaryM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieRozmiarM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowanieWlascicielM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Wydarzenia.WydarzenieUczestnikM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Zawody.ZawodyM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Zawody.ZawodyZawodnikM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Zebrania.ZebranieGoscM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Zebrania.ZebranieM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Zebrania.ZebranieUczestnikM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Inne.SlownikM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_KartyPracy.KartaPracyPojazduM;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_KartyPracy.KartaPracySprzetuM;

/**
 * Turns the M models into JSON text and back with Jackson, for the events table: EksportJSON
 * stores the text of each row as event_data, PobierzEventy reads it back into the model. Getters
 * marked @JsonIgnore (the SQL texts) are left out; the event fields of ModelMNadrzedny go in.
 */
public class JSON
{
    /**
     * One logger for the class, shared by all instances; both conversion methods send their
     * Jackson errors here at error level.
     */
    private static final Logger log = Logger.getLogger(JSON.class);

    /**
     * Created with Jackson's defaults and reused by every call on this instance; an ObjectMapper
     * that is only used and not reconfigured can be shared between threads. Adding configuration
     * here changes both the text written and what the readers accept.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Returns the model as JSON text. Nothing is written to a file; on a failure the error is
     * logged and null is returned.
     */
    public String zamienModelNaJSON(Object model) {
        // The text is one JSON object with a field for each property Jackson finds, named after
        // its getter, so getNazwa gives the field nazwa. The failure is caught as
        // JsonProcessingException, so callers see only the null result, never the exception.
        try {
            return mapper.writeValueAsString(model);
        } catch (JsonProcessingException e) {
            log.error(e);
            return null;
        }
    }

    /**
     * Reads JSON text written by zamienModelNaJSON back into a model of the given class. On a
     * failure the error is logged and null is returned.
     */
    private <T> T odczytajModel(String json, Class<T> klasa) {
        // Any parse or mapping failure, such as malformed text or a property the class lacks,
        // arrives as a JsonProcessingException and becomes null. Jackson builds the result through
        // the class's no-argument constructor and setters unless the class is annotated otherwise,
        // so a model without them also yields null here. The generic type lets each reader return
        // its own class without a cast.
        try {
            return mapper.readValue(json, klasa);
        } catch (JsonProcessingException e) {
            log.error(e);
            return null;
        }
    }

    /**
     * Each reader below only picks the target class; its text must have been written from that
     * same class, since text from another model fails on its first unknown property and gives
     * null.
     */
    public AkcjaM getAkcjaMFromStringJson(String json) {
        return odczytajModel(json, AkcjaM.class);
    }

    public AkcjaUczestnikAlarmuM getAkcjaUczestnikAlarmuMFromStringJson(String json) {
        return odczytajModel(json, AkcjaUczestnikAlarmuM.class);
    }

    public AkcjaInnaSluzbaM getAkcjaInnaSluzbaMFromStringJson(String json) {
        return odczytajModel(json, AkcjaInnaSluzbaM.class);
    }

    public AkcjaPojazdM getAkcjaPojazdMFromStringJson(String json) {
        return odczytajModel(json, AkcjaPojazdM.class);
    }

    /**
     * Motor and hand equipment of an action are separate classes with separate readers, so their
     * texts cannot be read with each other's reader.
     */
    public AkcjaSprzetSilnikowyM getAkcjaSprzetSilnikowyMFromStringJson(String json) {
        return odczytajModel(json, AkcjaSprzetSilnikowyM.class);
    }

    public AkcjaSprzetRecznyM getAkcjaSprzetRecznyMFromStringJson(String json) {
        return odczytajModel(json, AkcjaSprzetRecznyM.class);
    }

    public AkcjaUczestnikM getAkcjaUczestnikMFromStringJson(String json) {
        return odczytajModel(json, AkcjaUczestnikM.class);
    }

    /**
     * StrazakM and the six Strazak readers after it are separate calls: each row of a
     * firefighter's child tables is its own JSON text, read by the reader of its class.
     */
    public StrazakM getStrazakMFromStringJson(String json) {
        return odczytajModel(json, StrazakM.class);
    }

    public StrazakKontaktM getStrazakKontaktMFromStringJson(String json) {
        return odczytajModel(json, StrazakKontaktM.class);
    }

    public StrazakWymiaryM getStrazakWymiaryMFromStringJson(String json) {
        return odczytajModel(json, StrazakWymiaryM.class);
    }

    public StrazakBadanieM getStrazakBadanieMFromStringJson(String json) {
        return odczytajModel(json, StrazakBadanieM.class);
    }

    public StrazakOdznaczenieM getStrazakOdznaczenieMFromStringJson(String json) {
        return odczytajModel(json, StrazakOdznaczenieM.class);
    }

    public StrazakSzkolenieM getStrazakSzkolenieMFromStringJson(String json) {
        return odczytajModel(json, StrazakSzkolenieM.class);
    }

    public StrazakPrzebiegSluzbyM getStrazakPrzebiegSluzbyMFromStringJson(String json) {
        return odczytajModel(json, StrazakPrzebiegSluzbyM.class);
    }

    public SprzetM getSprzetMFromStringJson(String json) {
        return odczytajModel(json, SprzetM.class);
    }

    public SprzetParametrM getSprzetParametrMFromStringJson(String json) {
        return odczytajModel(json, SprzetParametrM.class);
    }

    public SprzetTerminM getSprzetTerminMFromStringJson(String json) {
        return odczytajModel(json, SprzetTerminM.class);
    }

    public PojazdM getPojazdMFromStringJson(String json) {
        return odczytajModel(json, PojazdM.class);
    }

    public PojazdParametrM getPojazdParametrMFromStringJson(String json) {
        return odczytajModel(json, PojazdParametrM.class);
    }

    public PojazdTerminM getPojazdTerminMFromStringJson(String json) {
        return odczytajModel(json, PojazdTerminM.class);
    }

    public UmundurowanieM getUmundurowanieMFromStringJson(String json) {
        return odczytajModel(json, UmundurowanieM.class);
    }

    public UmundurowanieRozmiarM getUmundurowanieRozmiarMFromStringJson(String json) {
        return odczytajModel(json, UmundurowanieRozmiarM.class);
    }

    public UmundurowanieWlascicielM getUmundurowanieWlascicielMFromStringJson(String json) {
        return odczytajModel(json, UmundurowanieWlascicielM.class);
    }

    public WydarzenieM getWydarzenieMFromStringJson(String json) {
        return odczytajModel(json, WydarzenieM.class);
    }

    public WydarzenieUczestnikM getWydarzenieUczestnikMFromStringJson(String json) {
        return odczytajModel(json, WydarzenieUczestnikM.class);
    }

    public InneDzialanieM getInneDzialanieMFromStringJson(String json) {
        return odczytajModel(json, InneDzialanieM.class);
    }

    public InneDzialaniePojazdM getInneDzialaniePojazdMFromStringJson(String json) {
        return odczytajModel(json, InneDzialaniePojazdM.class);
    }

    public InneDzialanieSprzetSilnikowyM getInneDzialanieSprzetSilnikowyMFromStringJson(String json) {
        return odczytajModel(json, InneDzialanieSprzetSilnikowyM.class);
    }

    public InneDzialanieSprzetRecznyM getInneDzialanieSprzetRecznyMFromStringJson(String json) {
        return odczytajModel(json, InneDzialanieSprzetRecznyM.class);
    }

    public InneDzialanieUczestnikM getInneDzialanieUczestnikMFromStringJson(String json) {
        return odczytajModel(json, InneDzialanieUczestnikM.class);
    }

    public ZawodyM getZawodyMFromStringJson(String json) {
        return odczytajModel(json, ZawodyM.class);
    }

    public ZawodyZawodnikM getZawodyZawodnikMFromStringJson(String json) {
        return odczytajModel(json, ZawodyZawodnikM.class);
    }

    public ZebranieM getZebranieMFromStringJson(String json) {
        return odczytajModel(json, ZebranieM.class);
    }

    public ZebranieGoscM getZebranieGoscMFromStringJson(String json) {
        return odczytajModel(json, ZebranieGoscM.class);
    }

    public ZebranieUczestnikM getZebranieUczestnikMFromStringJson(String json) {
        return odczytajModel(json, ZebranieUczestnikM.class);
    }

    /**
     * As with the other parent and child pairs here, DyzurM and DyzurUczestnikM are read one row
     * at a time; nothing in this class joins a duty with its participants.
     */
    public DyzurM getDyzurMFromStringJson(String json) {
        return odczytajModel(json, DyzurM.class);
    }

    public DyzurUczestnikM getDyzurUczestnikMFromStringJson(String json) {
        return odczytajModel(json, DyzurUczestnikM.class);
    }

    /**
     * One reader serves all dictionary models, while Stale lists nine SLOWNIK_ tables; which of
     * those tables a dictionary text belongs to is not decided here.
     */
    public SlownikM getSlownikMFromStringJson(String json) {
        return odczytajModel(json, SlownikM.class);
    }

    public KartaPracyPojazduM getKartaPracyPojazduMFromStringJson(String json) {
        return odczytajModel(json, KartaPracyPojazduM.class);
    }

    /**
     * As with every reader, null means the failure was already logged with the Jackson message,
     * and the return value carries nothing more about the cause.
     */
    public KartaPracySprzetuM getKartaPracySprzetuMFromStringJson(String json) {
        return odczytajModel(json, KartaPracySprzetuM.class);
    }
}
