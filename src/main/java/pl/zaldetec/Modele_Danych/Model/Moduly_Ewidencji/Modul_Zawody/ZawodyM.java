/*
 * Holds one competition record, including the place, two result times and two penalty counts, and
 * builds SQL text for the ZAWODY table. Insert writes fifteen columns, update rewrites the same
 * fifteen and selects the row by identyfikator, and delete removes the row by identyfikator.
 * Strings pass through tekstSql. The numeric fields liczbaPunktow, miejsce and both penalty counts
 * are concatenated without quotes. Some field names differ from their columns: nazwaZawodow is
 * stored as NAZWA and liczbaPunktow as ILOSC_PUNKTOW.
 */
package pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Zawody;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.zaldetec.Modele_Danych.Model.InterfejsModelu;
import pl.zaldetec.Modele_Danych.Model.ModelMNadrzedny;

public class ZawodyM extends ModelMNadrzedny implements InterfejsModelu
{

private int identyfikator;
private String rodzaj;
private String grupa;
private String szczebel;
private String notatka;
/**
 * A double, so its Java string form carries a decimal point: 12.5 is written as 12.5, and a whole
 * 10 is written as 10.0.
 */
private double liczbaPunktow;
private String czasRozpoczecia;
private String czasZakonczenia;
private String czasTrwania;
private String miejscowosc;
private String nazwaZawodow;
/**
 * miejsce and the two penalty-point ints default to 0, so an insert that never sets them stores 0
 * rather than NULL.
 */
private int miejsce;
/**
 * czasSztafeta and czasBojowka are strings. They are quoted like any other text, and null gives
 * NULL.
 */
private String czasSztafeta;
private String czasBojowka;
private int punktyKarneSztafeta;
private int punktyKarneBojowka;
private String archiwum;

public int getIdentyfikator()
    {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator)
    {
        this.identyfikator = identyfikator;
    }

    public String getRodzaj()
    {
        return rodzaj;
    }

    public void setRodzaj(String rodzaj)
    {
        this.rodzaj = rodzaj;
    }

    public String getGrupa()
    {
        return grupa;
    }

    public void setGrupa(String grupa)
    {
        this.grupa = grupa;
    }

    public String getSzczebel()
    {
        return szczebel;
    }

    public void setSzczebel(String szczebel)
    {
        this.szczebel = szczebel;
    }

    public String getNotatka()
    {
        return notatka;
    }

    public void setNotatka(String notatka)
    {
        this.notatka = notatka;
    }

    public double getLiczbaPunktow()
    {
        return liczbaPunktow;
    }

    public void setLiczbaPunktow(double liczbaPunktow)
    {
        this.liczbaPunktow = liczbaPunktow;
    }

    public String getCzasRozpoczecia()
    {
        return czasRozpoczecia;
    }

    public void setCzasRozpoczecia(String czasRozpoczecia)
    {
        this.czasRozpoczecia = czasRozpoczecia;
    }

    public String getCzasZakonczenia()
    {
        return czasZakonczenia;
    }

    public void setCzasZakonczenia(String czasZakonczenia)
    {
        this.czasZakonczenia = czasZakonczenia;
    }

    public String getCzasTrwania()
    {
        return czasTrwania;
    }

    public void setCzasTrwania(String czasTrwania)
    {
        this.czasTrwania = czasTrwania;
    }

    public String getMiejscowosc()
    {
        return miejscowosc;
    }

    public void setMiejscowosc(String miejscowosc)
    {
        this.miejscowosc = miejscowosc;
    }

    public String getNazwaZawodow()
    {
        return nazwaZawodow;
    }

    public void setNazwaZawodow(String nazwaZawodow)
    {
        this.nazwaZawodow = nazwaZawodow;
    }

    public int getMiejsce()
    {
        return miejsce;
    }

    public void setMiejsce(int miejsce)
    {
        this.miejsce = miejsce;
    }

    public String getCzasSztafeta()
    {
        return czasSztafeta;
    }

    public void setCzasSztafeta(String czasSztafeta)
    {
        this.czasSztafeta = czasSztafeta;
    }

    public String getCzasBojowka()
    {
        return czasBojowka;
    }

    public void setCzasBojowka(String czasBojowka)
    {
        this.czasBojowka = czasBojowka;
    }

    public int getPunktyKarneSztafeta()
    {
        return punktyKarneSztafeta;
    }

    public void setPunktyKarneSztafeta(int punktyKarneSztafeta)
    {
        this.punktyKarneSztafeta = punktyKarneSztafeta;
    }

    public int getPunktyKarneBojowka()
    {
        return punktyKarneBojowka;
    }

    public void setPunktyKarneBojowka(int punktyKarneBojowka)
    {
        this.punktyKarneBojowka = punktyKarneBojowka;
    }

    public String getArchiwum()
    {
        return archiwum;
    }

    public void setArchiwum(String archiwum)
    {
        this.archiwum = archiwum;
    }


    @Override
    public void getDataFromJSON(String json)
    {
    }

    @Override
    @JsonIgnore
    public String getInsertQuery()
    {
        // Each value sits at the same position as its column, so a new column must be added to
        // both lists and mirrored in getUpdateQuery. Example: with nazwaZawodow "Cup",
        // liczbaPunktow 7.5, rodzaj, grupa, szczebel and notatka null, the values begin 'Cup',
        // NULL, NULL, NULL, NULL, 7.5.
        String query = "INSERT INTO ZAWODY(NAZWA, RODZAJ, GRUPA, SZCZEBEL, NOTATKA, ILOSC_PUNKTOW, CZAS_ROZPOCZECIA, CZAS_ZAKONCZENIA, CZAS_TRWANIA, MIEJSCOWOSC, MIEJSCE, CZAS_SZTAFETA, CZAS_BOJOWKA, PKT_KARNE_SZTAFETA, PKT_KARNE_BOJOWKA) VALUES (" + tekstSql(nazwaZawodow) + ", " + tekstSql(rodzaj) + ", " + tekstSql(grupa) + ", " + tekstSql(szczebel) + ", " + tekstSql(notatka) + ", " + liczbaPunktow + ", " + tekstSql(czasRozpoczecia) + ", " + tekstSql(czasZakonczenia) + ", " + tekstSql(czasTrwania) + ", " + tekstSql(miejscowosc) + ", " + miejsce + ", " + tekstSql(czasSztafeta) + ", " + tekstSql(czasBojowka) + ", " + punktyKarneSztafeta + ", " + punktyKarneBojowka + ")";
        return query;
    }

    @Override
    @JsonIgnore
    public String getUpdateQuery()
    {
        // Every column is set from the current fields, so the object must be fully loaded before
        // an update. Any null string clears its column, and any unset int writes 0.
        String query = "update ZAWODY set NAZWA=" + tekstSql(nazwaZawodow) + ", RODZAJ=" + tekstSql(rodzaj) + ", GRUPA=" + tekstSql(grupa) + ", SZCZEBEL=" + tekstSql(szczebel) + ", NOTATKA=" + tekstSql(notatka) + ", ILOSC_PUNKTOW=" + liczbaPunktow + ", CZAS_ROZPOCZECIA=" + tekstSql(czasRozpoczecia) + ", CZAS_ZAKONCZENIA=" + tekstSql(czasZakonczenia) + ", CZAS_TRWANIA=" + tekstSql(czasTrwania) + ", MIEJSCOWOSC=" + tekstSql(miejscowosc) + ", MIEJSCE=" + miejsce + ", CZAS_SZTAFETA=" + tekstSql(czasSztafeta) + ", CZAS_BOJOWKA=" + tekstSql(czasBojowka) + ", PKT_KARNE_SZTAFETA=" + punktyKarneSztafeta + ", PKT_KARNE_BOJOWKA=" + punktyKarneBojowka + " where ZAWODY_ID=" + identyfikator + "";
        return query;
    }

    @Override
    @JsonIgnore
    public String getDeleteQuery()
    {
        String query = "DELETE FROM ZAWODY WHERE ZAWODY_ID=" + identyfikator + "";
        return query;
    }

    private static String tekstSql(String wartosc)
    {
        // Same literal rule as the insert and update rely on: null gives NULL, and other text is
        // single-quoted with inner quotes doubled.
        return wartosc == null ? "NULL" : "'" + wartosc.replace("'", "''") + "'";
    }

    @Override
    public String toString()
    {
        // Prints the raw field values without tekstSql or quotes, so a null string shows as the
        // word null.
        return "Zawody{" + "identyfikator=" + identyfikator + ", rodzaj=" + rodzaj + ", grupa=" + grupa + ", szczebel=" + szczebel + ", notatka=" + notatka + ", liczbaPunktow=" + liczbaPunktow + ", czasRozpoczecia=" + czasRozpoczecia + ", czasZakonczenia=" + czasZakonczenia + ", czasTrwania=" + czasTrwania + ", miejscowosc=" + miejscowosc + ", nazwaZawodow=" + nazwaZawodow + ", miejsce=" + miejsce + ", czasSztafeta=" + czasSztafeta + ", czasBojowka=" + czasBojowka + ", punktyKarneSztafeta=" + punktyKarneSztafeta + ", punktyKarneBojowka=" + punktyKarneBojowka + ", archiwum=" + archiwum + '}';
    }

}
