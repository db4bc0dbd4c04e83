/*
 * Holds the settings shared by the docx generators: the title, title and body font sizes, and the
 * output path that subclasses write to.
 */
package pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorDocx;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class GeneratorDokumentow {

    public String tytul;
    /**
     * Package-private so subclasses read it directly; starts at Stale.czcionkaRozmiarRaportTytul.
     */
    int czcionkaTytul;
    int czcionka;
    public String sciezka;

    public GeneratorDokumentow(String tytul) {
        this.tytul = tytul;
        czcionkaTytul = Stale.czcionkaRozmiarRaportTytul;
        czcionka = 14;
        sciezka = "Tymczasowe//plik.docx";
    }


    public void setSciezka(String lokalizacja, String nazwaPliku) {

        // sciezka becomes lokalizacja, the platform separator, a timestamp in
        // year_month_day_hour_minute_second form, a hyphen and nazwaPliku. No extension is added,
        // so nazwaPliku must carry ".docx" itself.
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        sciezka = lokalizacja + File.separator + timeStamp + "-" + nazwaPliku;
    }


    public int getCzcionkaTytul() {
        return czcionkaTytul;
    }

    public void setCzcionkaTytul(int czcionkaTytul) {
        this.czcionkaTytul = czcionkaTytul;
    }

    public int getCzcionka() {
        return czcionka;
    }

    public void setCzcionka(int czcionka) {
        this.czcionka = czcionka;
    }

    public String getTytul() {
        return tytul;
    }

    public void setTytul(String tytul) {
        this.tytul = tytul;
    }
}
