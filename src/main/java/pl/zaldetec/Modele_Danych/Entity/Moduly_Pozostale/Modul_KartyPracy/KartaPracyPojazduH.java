/*
 * Holds one row of the KARTY_PRACY_POJAZDY table and renders it as INSERT, UPDATE and DELETE
 * statement strings for a caller to execute. identyfikator is the row key, matched against
 * WIERSZ_ID in the update and delete, while identyfikatorPojazdu fills POJAZD_ID. Numeric fields
 * are written into the SQL bare, and text fields go through sqlText and then between single
 * quotes. Nothing is derived here: liczbaKilometrow and zuzytePaliwoSuma are stored as set, with
 * no check against the counter readings or the individual fuel amounts, so whoever fills the
 * object decides their values.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Pozostale.Modul_KartyPracy;

import org.apache.log4j.Logger;

public class KartaPracyPojazduH
{
    private static final Logger log = Logger.getLogger(KartaPracyPojazduH.class);

    /**
     * Used only by the update and delete, which match it against WIERSZ_ID; the insert leaves
     * WIERSZ_ID out. A fresh object holds 0, so its delete would target WIERSZ_ID=0.
     */
    private int identyfikator;
    private int identyfikatorPojazdu;
    /**
     * Not part of any query and left out of toString; only the getter and setter use it.
     */
    private String nazwaPojazdu;
    private String czasRozpoczeciePracy;
    private String czasZakonczeniePracy;
    private String czasPracy;
    /**
     * Counter readings at departure and return; liczbaKilometrow is set on its own and is not
     * computed from their difference.
     */
    private int stanLicznikaWyjazd;
    private int stanLicznikaPowrot;
    private int liczbaKilometrow;
    private String adresZ;
    private String adresDo;
    private String cel;
    /**
     * Each fuel amount reaches the SQL through Java's default double-to-text conversion, which
     * always uses a dot, e.g. 12.5, and switches to exponent form such as 1.0E7 for values of ten
     * million or more.
     */
    private double zuzytePaliwoJazda;
    private double zuzytePaliwoPostoj;
    /**
     * Written to the ZUZYTE_PALIWO_AUTOPOMPA column.
     */
    private double zuzytePaliwoAutompompa;
    private double zuzytePaliwoOgrzewanie;
    private double zuzytePaliwoInne;
    private double zuzytePaliwoSuma;
    /**
     * The three partial work times are text like the other times, and toString does not show them.
     */
    private String czasPracyPostoj;
    private String czasPracyAutopompa;
    private String czasPracyOgrzewanie;
    private String opis;

    public int getIdentyfikator()
    {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator)
    {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorPojazdu()
    {
        return identyfikatorPojazdu;
    }

    public void setIdentyfikatorPojazdu(int identyfikatorPojazdu)
    {
        this.identyfikatorPojazdu = identyfikatorPojazdu;
    }

    public String getNazwaPojazdu()
    {
        return nazwaPojazdu;
    }

    public void setNazwaPojazdu(String nazwaPojazdu)
    {
        this.nazwaPojazdu = nazwaPojazdu;
    }

    public String getCzasRozpoczeciePracy()
    {
        return czasRozpoczeciePracy;
    }

    public void setCzasRozpoczeciePracy(String czasRozpoczeciePracy)
    {
        this.czasRozpoczeciePracy = czasRozpoczeciePracy;
    }

    public String getCzasZakonczeniePracy() {
    	return czasZakonczeniePracy;
    }

    public void setCzasZakonczeniePracy(String czasZakonczeniePracy) {
    	this.czasZakonczeniePracy = czasZakonczeniePracy;
    }

    public String getCzasPracy()
    {
        return czasPracy;
    }

    public void setCzasPracy(String czasPracy)
    {
        this.czasPracy = czasPracy;
    }

    public int getStanLicznikaWyjazd()
    {
        return stanLicznikaWyjazd;
    }

    public void setStanLicznikaWyjazd(int stanLicznikaWyjazd)
    {
        this.stanLicznikaWyjazd = stanLicznikaWyjazd;
    }

    public int getStanLicznikaPowrot()
    {
        return stanLicznikaPowrot;
    }

    public void setStanLicznikaPowrot(int stanLicznikaPowrot)
    {
        this.stanLicznikaPowrot = stanLicznikaPowrot;
    }

    public int getLiczbaKilometrow() { return liczbaKilometrow; }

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

    public double getZuzytePaliwoJazda() { return zuzytePaliwoJazda; }

    public void setZuzytePaliwoJazda(double zuzytePaliwoJazda) { this.zuzytePaliwoJazda = zuzytePaliwoJazda; }
    
    public double getZuzytePaliwoPostoj() { return zuzytePaliwoPostoj; }

    public void setZuzytePaliwoPostoj(double zuzytePaliwoPostoj) { this.zuzytePaliwoPostoj = zuzytePaliwoPostoj; }
    
    public double getZuzytePaliwoAutompompa() { return zuzytePaliwoAutompompa; }

    public void setZuzytePaliwoAutompompa(double zuzytePaliwoAutompompa) { this.zuzytePaliwoAutompompa = zuzytePaliwoAutompompa; }
    
    public double getZuzytePaliwoOgrzewanie() { return zuzytePaliwoOgrzewanie; }

    public void setZuzytePaliwoOgrzewanie(double zuzytePaliwoOgrzewanie) { this.zuzytePaliwoOgrzewanie = zuzytePaliwoOgrzewanie; }
    
    public double getZuzytePaliwoInne() { return zuzytePaliwoInne; }

    public void setZuzytePaliwoInne(double zuzytePaliwoInne) { this.zuzytePaliwoInne = zuzytePaliwoInne; }
    
    public double getZuzytePaliwoSuma() { return zuzytePaliwoSuma; }

    public void setZuzytePaliwoSuma(double zuzytePaliwoSuma) { this.zuzytePaliwoSuma = zuzytePaliwoSuma; }

    public String getCzasPracyPostoj() { return czasPracyPostoj; }

    public void setCzasPracyPostoj(String czasPracyPostoj) { this.czasPracyPostoj = czasPracyPostoj; }
    
    public String getCzasPracyAutopompa() { return czasPracyAutopompa; }

    public void setCzasPracyAutopompa(String czasPracyAutopompa) { this.czasPracyAutopompa = czasPracyAutopompa; }
    
    public String getCzasPracyOgrzewanie() { return czasPracyOgrzewanie; }

    public void setCzasPracyOgrzewanie(String czasPracyOgrzewanie) { this.czasPracyOgrzewanie = czasPracyOgrzewanie; }

    public String getOpis() { return opis; }
    
    public void setOpis(String opis) { this.opis = opis; }

    /**
     * The column list and the VALUES list hold twenty entries each, in the same order; a new field
     * must go at the same position in both, or values land in the wrong columns.
     */
    public String getInsertQuery()
    {
        // Numbers go in unquoted and text in quotes, so with identyfikatorPojazdu 3, a start time
        // 08:00 and a counter reading of 1200 the values begin 3, '08:00', and the first counter
        // value is 1200.
        String query = "INSERT INTO KARTY_PRACY_POJAZDY(POJAZD_ID, CZAS_ROZPOCZECIE_PRACY, CZAS_ZAKONCZENIE_PRACY, CZAS_PRACY, STAN_LICZNIKA_WYJAZD, STAN_LICZNIKA_POWROT, LICZBA_KILOMETROW, ADRES_Z, ADRES_DO, CEL, ZUZYTE_PALIWO_JAZDA, ZUZYTE_PALIWO_POSTOJ, ZUZYTE_PALIWO_AUTOPOMPA, ZUZYTE_PALIWO_OGRZEWANIE, ZUZYTE_PALIWO_INNE, ZUZYTE_PALIWO_SUMA, CZAS_PRACY_POSTOJ, CZAS_PRACY_AUTOPOMPA, CZAS_PRACY_OGRZEWANIE, OPIS) VALUES(" + identyfikatorPojazdu + ", '" + sqlText(czasRozpoczeciePracy) + "', '" + sqlText(czasZakonczeniePracy) + "', '" + sqlText(czasPracy) + "', " + stanLicznikaWyjazd + ", " + stanLicznikaPowrot + ", " + liczbaKilometrow + ", '" + sqlText(adresZ) + "', '" + sqlText(adresDo) + "', '" + sqlText(cel) + "', " + zuzytePaliwoJazda + ", " + zuzytePaliwoPostoj + ", " + zuzytePaliwoAutompompa + ", " + zuzytePaliwoOgrzewanie + ", " + zuzytePaliwoInne + ", " + zuzytePaliwoSuma + ", '" + sqlText(czasPracyPostoj) + "', '" + sqlText(czasPracyAutopompa) + "', '" + sqlText(czasPracyOgrzewanie) + "', '" + sqlText(opis) + "')";
        // Logs the whole statement at debug level, including every text field such as opis.
        log.debug(query);
        return query;
    }

    public String getUpdateQuery()
    {
        // Sets the same twenty columns as the insert, in the same order, on the single row whose
        // WIERSZ_ID equals identyfikator; with identyfikator 42 the statement ends WHERE
        // WIERSZ_ID=42.
        String query = "update KARTY_PRACY_POJAZDY set POJAZD_ID=" + identyfikatorPojazdu + ", CZAS_ROZPOCZECIE_PRACY='" + sqlText(czasRozpoczeciePracy) + "', CZAS_ZAKONCZENIE_PRACY='" + sqlText(czasZakonczeniePracy) + "', CZAS_PRACY='" + sqlText(czasPracy) + "', STAN_LICZNIKA_WYJAZD=" + stanLicznikaWyjazd + ", STAN_LICZNIKA_POWROT=" + stanLicznikaPowrot + ", LICZBA_KILOMETROW=" + liczbaKilometrow + ", ADRES_Z='" + sqlText(adresZ) + "', ADRES_DO='" + sqlText(adresDo) + "', CEL='" + sqlText(cel) + "', ZUZYTE_PALIWO_JAZDA=" + zuzytePaliwoJazda + ", ZUZYTE_PALIWO_POSTOJ=" + zuzytePaliwoPostoj + ", ZUZYTE_PALIWO_AUTOPOMPA=" + zuzytePaliwoAutompompa + ", ZUZYTE_PALIWO_OGRZEWANIE=" + zuzytePaliwoOgrzewanie + ", ZUZYTE_PALIWO_INNE=" + zuzytePaliwoInne + ", ZUZYTE_PALIWO_SUMA=" + zuzytePaliwoSuma + ", CZAS_PRACY_POSTOJ='" + sqlText(czasPracyPostoj) + "', CZAS_PRACY_AUTOPOMPA='" + sqlText(czasPracyAutopompa) + "', CZAS_PRACY_OGRZEWANIE='" + sqlText(czasPracyOgrzewanie) + "', OPIS='" + sqlText(opis) + "' WHERE WIERSZ_ID=" + identyfikator + "";
        return query;
    }

    /**
     * Doubles each single quote so it stays inside the literal, so a description like it's fine
     * becomes it''s fine. A null passes through, and concatenation then writes the letters null
     * between the quotes.
     */
    private static String sqlText(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Removes only the row whose WIERSZ_ID equals identyfikator, e.g. WHERE WIERSZ_ID=42 for
     * identyfikator 42.
     */
    public String getDeleteQuery()
    {
        String query = "DELETE FROM KARTY_PRACY_POJAZDY WHERE WIERSZ_ID=" + identyfikator + "";
        return query;
    }

    /**
     * Uses the label PracaPojazdu. It omits nazwaPojazdu and the three partial work times, so a
     * logged object does not show them.
     */
    @Override
    public String toString()
    {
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
