/*
 * Appends one table to a document that the caller owns and returns it, leaving saving to the
 * caller. pobierzTabele builds the header row, then pobierzWiersze adds one row per model.
 * pobierzWiersze depends on xwpfTable having been set by pobierzTabele first. Each call of
 * pobierzTabele adds another table to the same document.
 */
package pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorDocx;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.ModelUniwersalnyTabeliFx;

public class TabelaDocx {

    private boolean liczbaPorzadkowa;
    private XWPFDocument document;
    private List<String> nazwyNaglowkowTabeli = new ArrayList<>();
    private List<ModelUniwersalnyTabeliFx> zawartoscTabeliBezNaglowkow = new ArrayList<>();
    private XWPFTable xwpfTable;

    public TabelaDocx(boolean liczbaPorzadkowa, XWPFDocument document, List<String> nazwyNaglowkowTabeli, List<ModelUniwersalnyTabeliFx> zawartoscTabeliBezNaglowkow) {
        this.liczbaPorzadkowa = liczbaPorzadkowa;
        this.document = document;
        this.nazwyNaglowkowTabeli = nazwyNaglowkowTabeli;
        this.zawartoscTabeliBezNaglowkow = zawartoscTabeliBezNaglowkow;
    }

    public XWPFTable pobierzTabele() {
        xwpfTable = document.createTable();
        xwpfTable.setCellMargins(20, 60, 20, 60);   //(TOP,LEFT,BOTTOM,RIGHT)

        //Row 1 z tabeli z nazwami kolumn
        XWPFTableRow xwpfTableRowNaglowej = xwpfTable.getRow(0);
        // When false, the first header cell stays empty and the names still start at cell 1, so
        // the table keeps a blank leading column.
        if (liczbaPorzadkowa) {
            xwpfTableRowNaglowej.getCell(0).setText("Lp.");//nagłówek lp
        }
        for (String nazwaKolumny : nazwyNaglowkowTabeli) {
            xwpfTableRowNaglowej.addNewTableCell().setText(nazwaKolumny);
        }

        //reszta wierszy (createRow dodaje je już do tabeli)
        pobierzWiersze();

        return xwpfTable;
    }
    private List<XWPFTableRow> pobierzWiersze() {
        List<XWPFTableRow> wiersze = new ArrayList<>();
        int numerWiersza = 0;
        for (ModelUniwersalnyTabeliFx model : zawartoscTabeliBezNaglowkow) {
            XWPFTableRow xwpfTableRowWiersz = xwpfTable.createRow();
            if (liczbaPorzadkowa) {
                xwpfTableRowWiersz.getCell(0).setText(Integer.toString(numerWiersza + 1)); //lp

            }
            for (int licznik = 0; licznik < nazwyNaglowkowTabeli.size(); licznik++) {
                // The value for column licznik comes from getWartosc(licznik + 1). These cells
                // exist because createRow gives each row the header's cell count.
                xwpfTableRowWiersz.getCell(licznik + 1).setText(model.getWartosc(licznik + 1));
            }
            wiersze.add(xwpfTableRowWiersz);
            numerWiersza++;
        }
        return wiersze;
    }
}
