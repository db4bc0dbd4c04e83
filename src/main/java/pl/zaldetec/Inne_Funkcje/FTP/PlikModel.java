/*
 * Holds one entry of an FTP listing as plain values fixed at construction; only the name can
 * change afterwards. The display date and the milliseconds come from the same timestamp, so
 * sorting by the milliseconds matches the shown text.
 */
package pl.zaldetec.Inne_Funkcje.FTP;

/**
 * Plik na koncie FTP: nazwa, data utworzenia (tekst do wyświetlenia oraz milisekundy) i rozmiar w
 * bajtach.
 */
public class PlikModel {

    /**
     * Text fields start as "" so a model made with the no-argument constructor returns empty
     * strings rather than null.
     */
    private String nazwaPliku = "";
    private String dataUtworzenia = "";
    /**
     * 0 when the listing gave no timestamp, which FTPKlient also formats as the display date.
     */
    private long dataUtworzeniaMilisekundy;
    private long rozmiar;

    public PlikModel() {
    }

    public PlikModel(String nazwaPliku, String dataUtworzenia, long dataUtworzeniaMilisekundy, long rozmiar) {
        this.nazwaPliku = nazwaPliku;
        this.dataUtworzenia = dataUtworzenia;
        this.dataUtworzeniaMilisekundy = dataUtworzeniaMilisekundy;
        this.rozmiar = rozmiar;
    }

    public String getNazwaPliku() {
        return nazwaPliku;
    }

    public void setNazwaPliku(String nazwaPliku) {
        this.nazwaPliku = nazwaPliku;
    }

    public String getDataUtworzenia() {
        return dataUtworzenia;
    }

    public long getDataUtworzeniaMilisekundy() {
        return dataUtworzeniaMilisekundy;
    }

    public long getRozmiar() {
        return rozmiar;
    }
}
