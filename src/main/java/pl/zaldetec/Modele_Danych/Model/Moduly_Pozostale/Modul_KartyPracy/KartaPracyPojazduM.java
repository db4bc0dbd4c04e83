/*
 * Holds one vehicle work-card record: its vehicle, start and end times, odometer readings, route,
 * fuel used per purpose and device run times, as plain bean properties. The three query getters
 * turn the current field values into complete SQL statements for the KARTY_PRACY_POJAZDY table.
 * Text values go through escapujApostrofy and numbers are concatenated as written. Update and
 * delete pick the row by identyfikator, while insert leaves that column out. The query getters are
 * excluded from Jackson serialization, so JSON built from this bean carries only the data
 * properties.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_KartyPracy;

import com.fasterxml.jackson.annotation.JsonIgnore;

import org.apache.log4j.Logger;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

/**
 * Model (M) danych karta pracy pojazdu i {@link #czasPracyOgrzewanie} tj.agregaty itp. bazujący na
 * {@link ModelMNadrzedny} z operacjami CreateReadUpdateDelete - CRUD
 */
public class KartaPracyPojazduM extends ModelMNadrzedny implements InterfejsModelu {
    /**
     * Only getInsertQuery writes to this logger, emitting the finished INSERT statement at debug
     * level.
     */
    private static final Logger log = Logger.getLogger(KartaPracyPojazduM.class);

    /**
     * Row key matched against WIERSZ_ID in the update and delete WHERE clauses; it is not part of
     * the insert column list, and an unset value stays 0.
     */
    private int identyfikator;
    /**
     * Written unquoted into POJAZD_ID by both insert and update.
     */
    private int identyfikatorPojazdu;
    /**
     * Kept only on the bean: no query writes it and toString does not print it.
     */
    private String nazwaPojazdu;

    /**
     * The three time values are held as text and passed into SQL as quoted literals exactly as
     * set, with no parsing or format check, so their format is whatever the caller supplies.
     */
    private String czasRozpoczeciePracy;
    private String czasZakonczeniePracy;
    private String czasPracy;

    /**
     * Both readings are plain ints that the class never compares; insert and update write them
     * unquoted.
     */
    private int stanLicznikaWyjazd;
    private int stanLicznikaPowrot;
    /**
     * Stored exactly as set rather than derived from the odometer readings, so wyjazd 1200 and
     * powrot 1250 give 50 here only if the caller sets 50.
     */
    private int liczbaKilometrow;

    private String adresZ;
    private String adresDo;
    private String cel;

    //Stan paliwa
    private double zuzytePaliwoJazda;
    private double zuzytePaliwoPostoj;
    private double zuzytePaliwoAutompompa;
    private double zuzytePaliwoOgrzewanie;
    private double zuzytePaliwoInne;
    /**
     * Taken as given, not summed from the five parts: jazda 10.5 and postoj 2.0 with the rest 0.0
     * yield 12.5 only if the caller sets it. In SQL it appears through Java's default
     * double-to-text form, e.g. 12.5 becomes 12.5.
     */
    private double zuzytePaliwoSuma;

    //Czas pracy poszczególnych urządzeń
    private String czasPracyPostoj;
    /**
     * Device run times, like the other time fields, are free text quoted into SQL. toString leaves
     * all three out.
     */
    private String czasPracyAutopompa;
    private String czasPracyOgrzewanie;

    /**
     * Free-text note written to OPIS, quoted and with apostrophes doubled like every other text
     * field.
     */
    private String opis;

    public int getIdentyfikator() {
        return identyfikator;
    }
    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorPojazdu() {
        return identyfikatorPojazdu;
    }
    public void setIdentyfikatorPojazdu(int identyfikatorPojazdu) {
        this.identyfikatorPojazdu = identyfikatorPojazdu;
    }

    public String getNazwaPojazdu() {
        return nazwaPojazdu;
    }
    public void setNazwaPojazdu(String nazwaPojazdu) {
        this.nazwaPojazdu = nazwaPojazdu;
    }

    public String getCzasRozpoczeciePracy() {
        return czasRozpoczeciePracy;
    }
    public void setCzasRozpoczeciePracy(String czasRozpoczeciePracy) {
        this.czasRozpoczeciePracy = czasRozpoczeciePracy;
    }

    public String getCzasZakonczeniePracy() {
        return czasZakonczeniePracy;
    }
    public void setCzasZakonczeniePracy(String czasZakonczeniePracy) {
        this.czasZakonczeniePracy = czasZakonczeniePracy;
    }

    public String getCzasPracy() {
        return czasPracy;
    }
    public void setCzasPracy(String czasPracy) {
        this.czasPracy = czasPracy;
    }

    public int getStanLicznikaWyjazd() {
        return stanLicznikaWyjazd;
    }
    public void setStanLicznikaWyjazd(int stanLicznikaWyjazd) {
        this.stanLicznikaWyjazd = stanLicznikaWyjazd;
    }

    public int getStanLicznikaPowrot() {
        return stanLicznikaPowrot;
    }
    public void setStanLicznikaPowrot(int stanLicznikaPowrot) {
        this.stanLicznikaPowrot = stanLicznikaPowrot;
    }

    public int getLiczbaKilometrow() {
        return liczbaKilometrow;
    }
    public void setLiczbaKilometrow(int liczbaKilometrow) {
        this.liczbaKilometrow = liczbaKilometrow;
    }

    public String getAdresZ() {
        return adresZ;
    }
    public void setAdresZ(String adresZ) {
        this.adresZ = adresZ;
    }

    public String getAdresDo() {
        return adresDo;
    }
    public void setAdresDo(String adresDo) {
        this.adresDo = adresDo;
    }

    public String getCel() {
        return cel;
    }
    public void setCel(String cel) {
        this.cel = cel;
    }

    public double getZuzytePaliwoJazda() {
        return zuzytePaliwoJazda;
    }
    public void setZuzytePaliwoJazda(double zuzytePaliwoJazda) {
        this.zuzytePaliwoJazda = zuzytePaliwoJazda;
    }

    public double getZuzytePaliwoPostoj() {
        return zuzytePaliwoPostoj;
    }
    public void setZuzytePaliwoPostoj(double zuzytePaliwoPostoj) {
        this.zuzytePaliwoPostoj = zuzytePaliwoPostoj;
    }

    public double getZuzytePaliwoAutompompa() {
        return zuzytePaliwoAutompompa;
    }
    public void setZuzytePaliwoAutompompa(double zuzytePaliwoAutompompa) {
        this.zuzytePaliwoAutompompa = zuzytePaliwoAutompompa;
    }

    public double getZuzytePaliwoOgrzewanie() {
        return zuzytePaliwoOgrzewanie;
    }
    public void setZuzytePaliwoOgrzewanie(double zuzytePaliwoOgrzewanie) {
        this.zuzytePaliwoOgrzewanie = zuzytePaliwoOgrzewanie;
    }

    public double getZuzytePaliwoInne() {
        return zuzytePaliwoInne;
    }
    public void setZuzytePaliwoInne(double zuzytePaliwoInne) {
        this.zuzytePaliwoInne = zuzytePaliwoInne;
    }

    public double getZuzytePaliwoSuma() {
        return zuzytePaliwoSuma;
    }
    public void setZuzytePaliwoSuma(double zuzytePaliwoSuma) {
        this.zuzytePaliwoSuma = zuzytePaliwoSuma;
    }

    public String getCzasPracyPostoj() {
        return czasPracyPostoj;
    }
    public void setCzasPracyPostoj(String czasPracyPostoj) {
        this.czasPracyPostoj = czasPracyPostoj;
    }

    public String getCzasPracyAutopompa() {
        return czasPracyAutopompa;
    }
    public void setCzasPracyAutopompa(String czasPracyAutopompa) {
        this.czasPracyAutopompa = czasPracyAutopompa;
    }

    public String getCzasPracyOgrzewanie() {
        return czasPracyOgrzewanie;
    }
    public void setCzasPracyOgrzewanie(String czasPracyOgrzewanie) {
        this.czasPracyOgrzewanie = czasPracyOgrzewanie;
    }

    public String getOpis() {
        return opis;
    }
    public void setOpis(String opis) {
        this.opis = opis;
    }

    @Override
    public void getDataFromJSON(String json) {

    }

    //Zwraca wartość jako literał SQL z podwojonymi apostrofami, a brak wartości jako NULL
    private static String escapujApostrofy(String wartosc) {
        // For "it's" this returns 'it''s', so an embedded apostrophe does not end the literal
        // early. A null returns the bare keyword NULL without quotes, so the column receives SQL
        // NULL rather than the text "NULL".
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    /**
     * Builds a 20-column INSERT whose VALUES list follows the column list one to one. Adding or
     * moving a column means editing both lists at the same position.
     */
    @JsonIgnore
    @Override
    public String getInsertQuery() {
        String query = "INSERT INTO KARTY_PRACY_POJAZDY" +
                "(POJAZD_ID, " +
                "CZAS_ROZPOCZECIE_PRACY, " +
                "CZAS_ZAKONCZENIE_PRACY, " +
                "CZAS_PRACY, " +
                "STAN_LICZNIKA_WYJAZD, " +
                "STAN_LICZNIKA_POWROT, " +
                "LICZBA_KILOMETROW, " +
                "ADRES_Z, " +
                "ADRES_DO, " +
                "CEL, " +
                "ZUZYTE_PALIWO_JAZDA, " +
                "ZUZYTE_PALIWO_POSTOJ, " +
                "ZUZYTE_PALIWO_AUTOPOMPA, " +
                "ZUZYTE_PALIWO_OGRZEWANIE, " +
                "ZUZYTE_PALIWO_INNE, " +
                "ZUZYTE_PALIWO_SUMA, " +
                "CZAS_PRACY_POSTOJ, " +
                "CZAS_PRACY_AUTOPOMPA, " +
                "CZAS_PRACY_OGRZEWANIE, " +
                "OPIS) " +
                "VALUES(" +
                identyfikatorPojazdu + ", " +
                escapujApostrofy(czasRozpoczeciePracy) + ", " +
                escapujApostrofy(czasZakonczeniePracy) + ", " +
                escapujApostrofy(czasPracy) + ", " +
                stanLicznikaWyjazd + ", " +
                stanLicznikaPowrot + ", " +
                liczbaKilometrow + ", " +
                escapujApostrofy(adresZ) + ", " +
                escapujApostrofy(adresDo) + ", " +
                escapujApostrofy(cel) + ", " +
                zuzytePaliwoJazda + ", " +
                zuzytePaliwoPostoj + ", " +
                zuzytePaliwoAutompompa + ", " +
                zuzytePaliwoOgrzewanie + ", " +
                zuzytePaliwoInne + ", " +
                zuzytePaliwoSuma + ", " +
                escapujApostrofy(czasPracyPostoj) + ", " +
                escapujApostrofy(czasPracyAutopompa) + ", " +
                escapujApostrofy(czasPracyOgrzewanie) + ", " +
                escapujApostrofy(opis) + ")";
        // The statement is logged before being returned, so the exact SQL sent for a new card can
        // be checked in debug output.
        log.debug(query);
        return query;
    }

    /**
     * Hidden from JSON like the other query getters, so serializing the bean does not add an
     * updateQuery property.
     */
    @JsonIgnore
    @Override
    public String getUpdateQuery() {
        // Rewrites every persisted column, including POJAZD_ID, from current field values. Any
        // field not loaded beforehand overwrites the stored value with 0, 0.0 or NULL. The row is
        // chosen by identyfikator, so an unset identyfikator targets WIERSZ_ID=0.
        String query = "update KARTY_PRACY_POJAZDY set POJAZD_ID=" + identyfikatorPojazdu + ", CZAS_ROZPOCZECIE_PRACY=" + escapujApostrofy(czasRozpoczeciePracy) + ", " +
                "CZAS_ZAKONCZENIE_PRACY=" + escapujApostrofy(czasZakonczeniePracy) + ", CZAS_PRACY=" + escapujApostrofy(czasPracy) + ", STAN_LICZNIKA_WYJAZD=" + stanLicznikaWyjazd + ", " +
                "STAN_LICZNIKA_POWROT=" + stanLicznikaPowrot + ", LICZBA_KILOMETROW=" + liczbaKilometrow + ", ADRES_Z=" + escapujApostrofy(adresZ) + ", " +
                "ADRES_DO=" + escapujApostrofy(adresDo) + ", CEL=" + escapujApostrofy(cel) + ", ZUZYTE_PALIWO_JAZDA=" + zuzytePaliwoJazda + ", " +
                "ZUZYTE_PALIWO_POSTOJ=" + zuzytePaliwoPostoj + ", ZUZYTE_PALIWO_AUTOPOMPA=" + zuzytePaliwoAutompompa + ", " +
                "ZUZYTE_PALIWO_OGRZEWANIE=" + zuzytePaliwoOgrzewanie + ", ZUZYTE_PALIWO_INNE=" + zuzytePaliwoInne + ", " +
                "ZUZYTE_PALIWO_SUMA=" + zuzytePaliwoSuma + ", CZAS_PRACY_POSTOJ=" + escapujApostrofy(czasPracyPostoj) + ", " +
                "CZAS_PRACY_AUTOPOMPA=" + escapujApostrofy(czasPracyAutopompa) + ", CZAS_PRACY_OGRZEWANIE=" + escapujApostrofy(czasPracyOgrzewanie) + ", OPIS=" + escapujApostrofy(opis) + " " +
                "WHERE WIERSZ_ID=" + identyfikator + "";
        return query;
    }

    @JsonIgnore
    @Override
    public String getDeleteQuery() {
        // Deletes at most the row whose WIERSZ_ID equals identyfikator. With identyfikator left at
        // 0, only a row keyed 0 would match.
        String query = "DELETE FROM KARTY_PRACY_POJAZDY WHERE WIERSZ_ID=" + identyfikator + "";
        return query;
    }

    @Override
    public String toString() {
        // Prints the identifiers, work times, odometer readings, route, the six fuel values and
        // opis under the label PracaPojazdu. nazwaPojazdu and the three device run-time fields are
        // not shown.
        return "PracaPojazdu{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorPojazdu=" + identyfikatorPojazdu +
                ", czasRozpoczeciePracy=" + czasRozpoczeciePracy +
                ", czasZakonczeniePracy=" + czasZakonczeniePracy +
                ", czasPracy=" + czasPracy +
                ", stanLicznikaWyjazd=" + stanLicznikaWyjazd +
                ", stanLicznikaPowrot=" + stanLicznikaPowrot +
                ", liczbaKilometrow=" + liczbaKilometrow +
                ", adresZ=" + adresZ +
                ", adresDo=" + adresDo +
                ", cel=" + cel +
                ", zuzytePaliwoJazda=" + zuzytePaliwoJazda +
                ", zuzytePaliwoPostoj=" + zuzytePaliwoPostoj +
                ", zuzytePaliwoAutompompa=" + zuzytePaliwoAutompompa +
                ", zuzytePaliwoOgrzewanie=" + zuzytePaliwoOgrzewanie +
                ", zuzytePaliwoInne=" + zuzytePaliwoInne +
                ", zuzytePaliwoSuma=" + zuzytePaliwoSuma +
                ", opis=" + opis +
                '}';
    }
}
