/*
 * Describes one worksheet to generate: its name, header labels, optional first-column labels,
 * optional summary row and a grid of content strings, plus the POI rows created for it while the
 * sheet is built. The generator reads the data fields and appends rows to wiersze. The row list
 * and getLiczbaWierszow therefore reflect how far generation has got.
 */
package pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx;

import java.util.ArrayList;

import org.apache.poi.ss.usermodel.Row;

public class Arkusz {

    private String nazwaArkusza;
    private ArrayList<String> nazwyKolumn;
    /**
     * Labels written one per sheet row into column 0, from row 1 down; when this list is
     * non-empty, content rows are written beside the labels starting at column 1.
     */
    private ArrayList<String> zawartoscPierwszejKolumny;
    private ArrayList<String> wierszPodsumowanie;
    /**
     * Each inner list is one row of cell values, in column order.
     */
    private ArrayList<ArrayList<String>> zawartosc;
    /**
     * Filled during generation in creation order: the header row at index 0, then one row per
     * first-column label, then the summary row if there is one. Up to the last label, index i
     * therefore holds sheet row i.
     */
    private ArrayList<Row> wiersze = new ArrayList<>();

    public Arkusz(String nazwaArkusza, ArrayList<String> nazwyKolumn, ArrayList<String> zawartoscPierwszejKolumny, ArrayList<String> wierszPodsumowanie, ArrayList<ArrayList<String>> zawartosc) {
        this.nazwaArkusza = nazwaArkusza;
        this.nazwyKolumn = nazwyKolumn;
        this.zawartoscPierwszejKolumny = zawartoscPierwszejKolumny;
        this.wierszPodsumowanie = wierszPodsumowanie;
        this.zawartosc = zawartosc;
    }

    /**
     * Leaves the first-column labels and summary row null, which the generator treats as absent.
     */
    public Arkusz(String nazwaArkusza, ArrayList<String> nazwyKolumn, ArrayList<ArrayList<String>> zawartosc) {
        this.nazwaArkusza = nazwaArkusza;
        this.nazwyKolumn = nazwyKolumn;
        this.zawartosc = zawartosc;
    }

    public String getNazwaArkusza() {
        return nazwaArkusza;
    }

    public void setNazwaArkusza(String nazwaArkusza) {
        this.nazwaArkusza = nazwaArkusza;
    }

    public ArrayList<String> getNazwyKolumn() {
        return nazwyKolumn;
    }

    public void setNazwyKolumn(ArrayList<String> nazwyKolumn) {
        this.nazwyKolumn = nazwyKolumn;
    }

    public ArrayList<String> getZawartoscPierwszejKolumny() {
        return zawartoscPierwszejKolumny;
    }

    public void setZawartoscPierwszejKolumny(ArrayList<String> zawartoscPierwszejKolumny) {
        this.zawartoscPierwszejKolumny = zawartoscPierwszejKolumny;
    }

    public ArrayList<String> getWierszPodsumowanie() {
        return wierszPodsumowanie;
    }

    public void setWierszPodsumowanie(ArrayList<String> wierszPodsumowanie) {
        this.wierszPodsumowanie = wierszPodsumowanie;
    }

    public ArrayList<ArrayList<String>> getZawartosc() {
        return zawartosc;
    }

    public void setZawartosc(ArrayList<ArrayList<String>> zawartosc) {
        this.zawartosc = zawartosc;
    }

    public ArrayList<Row> getWiersze() {
        return wiersze;
    }

    public void setWiersze(ArrayList<Row> wiersze) {
        this.wiersze = wiersze;
    }

    /**
     * Counts only rows recorded in wiersze, so content rows written without first-column labels
     * are not included.
     */
    public int getLiczbaWierszow() {
        return wiersze.size();
    }

}
