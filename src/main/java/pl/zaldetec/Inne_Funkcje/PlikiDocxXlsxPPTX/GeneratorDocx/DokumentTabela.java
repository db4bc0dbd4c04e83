/*
 * Builds Word (.docx) reports with Apache POI from table data and opens the saved file. It makes
 * either one table, or several tables each under its own subtitle. The constructor used decides
 * which print method has data: the four-argument one fills the per-table lists for
 * wydrukujTabeleWielokrotna, and the three-argument one fills nazwyKolumn and dane for
 * wydrukujTabelePojedyncza. Both print methods add an "Lp." numbering column and write each
 * model's values by column position. Both also overwrite the inherited sciezka with a path built
 * from a name asked from the user before writing, so the base class's path is not used here.
 */
package pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorDocx;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

import org.apache.log4j.Logger;
import org.apache.poi.xwpf.usermodel.Borders;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.ModelUniwersalnyTabeliFx;

public class DokumentTabela extends GeneratorDokumentow {

    private static final Logger log = Logger.getLogger(DokumentTabela.class);

    /**
     * Column headers for the single table; the values in the column at position a are read from
     * each model with getWartosc(a + 1).
     */
    private ArrayList<String> nazwyKolumn = new ArrayList<>();
    private ObservableList<ModelUniwersalnyTabeliFx> dane = FXCollections.observableArrayList();
    /**
     * Subtitles matched by index to the two per-table lists; the data list and this list must be
     * at least as long as listaNazwKolumnWszystkichTabel, which drives the loop, or get() throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<String> podTytuly = new ArrayList<>();

    //listy tabel
    private ArrayList<ArrayList<String>> listaNazwKolumnWszystkichTabel = new ArrayList<>();
    private ArrayList<ObservableList<ModelUniwersalnyTabeliFx>> listaWszystkichDanychTabel = new ArrayList<>();

    /**
     * The three lists are stored by reference, and the single-table fields keep their empty
     * defaults.
     */
    public DokumentTabela(String tytul, ArrayList<ArrayList<String>> listaNazwKolumnWszystkichTabel, ArrayList<ObservableList<ModelUniwersalnyTabeliFx>> listaWszystkichDanychTabel, ArrayList<String> podTytuly) {
        super(tytul);
        this.podTytuly = podTytuly;
        this.listaNazwKolumnWszystkichTabel = listaNazwKolumnWszystkichTabel;
        this.listaWszystkichDanychTabel = listaWszystkichDanychTabel;
    }

    /**
     * Leaves the multi-table lists empty, so wydrukujTabeleWielokrotna would still ask for a file
     * name but write a document holding only the title paragraph.
     */
    public DokumentTabela(String tytul, ArrayList<String> nazwyKolumn, ObservableList<ModelUniwersalnyTabeliFx> dane) {
        super(tytul);
        this.nazwyKolumn = nazwyKolumn;
        this.dane = dane;

    }

    /**
     * Writes the title paragraph, then a subtitle and a table for each index of the column-name
     * list. An IOException from saving is logged, not rethrown.
     */
    public void wydrukujTabeleWielokrotna() {
        try {
            XWPFDocument document = new XWPFDocument();

            //Tytuł dokumentu
            XWPFParagraph tytulPrzypomnienia = document.createParagraph();
            XWPFRun runTytul = tytulPrzypomnienia.createRun();
            runTytul.setText(tytul);
            runTytul.setFontSize(czcionkaTytul);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            tytulPrzypomnienia.setAlignment(ParagraphAlignment.CENTER);
            tytulPrzypomnienia.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            // Spacing is in twentieths of a point, so 400 leaves 20 pt below the title.
            tytulPrzypomnienia.setSpacingAfter(400); //przerwa po tytule

            //wciągnięcie tabel po kolei i ich rysowanie
            for (int licznik = 0; licznik < listaNazwKolumnWszystkichTabel.size(); licznik++) {

                // An empty data list skips both subtitle and table: with three tables where the
                // second has no rows, only subtitles 0 and 2 appear.
                if (listaWszystkichDanychTabel.get(licznik).size() > 0) {

                    //wstawiem podtytuł
                    XWPFParagraph szkolenia = document.createParagraph();
                    XWPFRun runTabelaSzkolenia = szkolenia.createRun();
                    runTabelaSzkolenia.setText(podTytuly.get(licznik));
                    runTabelaSzkolenia.setFontSize(czcionkaTytul);
                    runTabelaSzkolenia.setFontFamily("Tahoma");
                    runTabelaSzkolenia.setBold(true);
                    szkolenia.setAlignment(ParagraphAlignment.LEFT);
                    szkolenia.setSpacingAfter(10);


                    // A new POI table starts with one row holding one cell, which becomes the
                    // "Lp." header. Each column name then appends a cell, so 3 names give a 4-cell
                    // header.
                    XWPFTable table = document.createTable();
                    table.setCellMargins(20, 60, 20, 60);   //(TOP,LEFT,BOTTOM,RIGHT)

                    //Row 1 z tabeli z nazwami kolumn
                    XWPFTableRow tableRowOne = table.getRow(0);
                    tableRowOne.getCell(0).setText("Lp.");//nagłówek lp
                    for (int a = 0; a < listaNazwKolumnWszystkichTabel.get(licznik).size(); a++) {
                        tableRowOne.addNewTableCell().setText(listaNazwKolumnWszystkichTabel.get(licznik).get(a));
                    }

                    //Populating row 2 z tabeli z danymi
                    for (int i = 0; i < listaWszystkichDanychTabel.get(licznik).size(); i++) {
                        // createRow gives the new row as many cells as the header has, so cells 1
                        // to n used below exist. Cell 0 numbers rows from 1.
                        XWPFTableRow tableRowTwo = table.createRow();
                        tableRowTwo.getCell(0).setText(Integer.toString(i + 1)); //lp
                        for (int inkrementator = 0; inkrementator < listaNazwKolumnWszystkichTabel.get(licznik).size(); inkrementator++) {
                            // The first named column shows getWartosc(1), the second
                            // getWartosc(2), and so on.
                            tableRowTwo.getCell(inkrementator + 1).setText(listaWszystkichDanychTabel.get(licznik).get(i).getWartosc(inkrementator + 1));
                        }
                    }

                }
            }
            // The name is asked only after the whole document has been built in memory.
            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            // The path is relative to the working directory and replaces whatever sciezka held
            // before.
            sciezka = "ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx";
            FileOutputStream output = new FileOutputStream(sciezka);
            document.write(output);
            output.close();

            // Opened only after the stream is closed, so the file is complete on disk.
            Metody.otworzDokumentDocxLubFolder(sciezka);

        } catch (IOException ex) {
            log.error(ex);
        }
    }

    /**
     * Same layout as the multi-table method but for nazwyKolumn and dane, with no subtitle. The
     * heading text is asked from the user instead of being taken from tytul, and the title run
     * keeps POI's default font family.
     */
    public void wydrukujTabelePojedyncza() {
        try {
            XWPFDocument document = new XWPFDocument();

            //Tytuł dokumentu
            XWPFParagraph tytulRaportu = document.createParagraph();
            XWPFRun runTytul = tytulRaportu.createRun();
            String tytulDokumentu = Metody.pobierzTytulOdUzytkownika();
            runTytul.setText(tytulDokumentu);
            runTytul.setFontSize(czcionkaTytul);
            runTytul.setBold(true);
            tytulRaportu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            // 100 twentieths of a point, i.e. 5 pt.
            tytulRaportu.setSpacingAfter(100);


            XWPFTable table = document.createTable();
            table.setCellMargins(20, 60, 20, 60);   //(TOP,LEFT,BOTTOM,RIGHT)

            //Row 1 z nazwami kolumn
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");//nagłówek lp
            for (int a = 0; a < nazwyKolumn.size(); a++) {
                tableRowOne.addNewTableCell().setText(nazwyKolumn.get(a));
            }

            //Populating row 2 z danymi
            for (int i = 0; i < dane.size(); i++) {
                // As in the multi-table method, the row gets the header's cell count, so indices 1
                // to nazwyKolumn.size() are valid.
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i + 1)); //lp
                for (int licznik = 0; licznik < nazwyKolumn.size(); licznik++) {
                    tableRowTwo.getCell(licznik + 1).setText(dane.get(i).getWartosc(licznik + 1));
                }
            }

            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            // Same working-directory-relative save path as the multi-table report, replacing
            // sciezka.
            sciezka = "ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx";
            FileOutputStream output = new FileOutputStream(sciezka);
            document.write(output);
            output.close();

            Metody.otworzDokumentDocxLubFolder(sciezka);

        } catch (IOException ex) {
            log.error(ex);
        }
    }
}
