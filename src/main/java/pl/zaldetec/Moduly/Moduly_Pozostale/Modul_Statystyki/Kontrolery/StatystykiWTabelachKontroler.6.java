package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Kontrolery;

import java.io.FileOutputStream;
import java.io.IOException;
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
import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasPracySprzetuWAkcjiFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasPracyStrazakaWAkcjiFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasPracyStrazakaWInnymDzialaniuFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasUdzialuStrazakaWWydarzeniuFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.StatystykiZakupuSprzetuFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.StatystykiZakupuUmundurowaniaFx;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

// Writes each statistics table into a Word document and then opens it.
public class StatystykiWTabelachKontroler {
    private static final Logger log = Logger.getLogger(StatystykiWTabelachKontroler.class);
    private ObservableList<CzasPracyStrazakaWAkcjiFx> daneStatystykiPracyStrazakowWAkcji = FXCollections.observableArrayList();
    private ObservableList<CzasPracyStrazakaWInnymDzialaniuFx> daneStatystykiPracyStrazakowWInnychDzialaniach = FXCollections.observableArrayList();
    private ObservableList<CzasPracySprzetuWAkcjiFx> daneStatystykiPracySprzetuWAkcji = FXCollections.observableArrayList();
    private ObservableList<StatystykiZakupuSprzetuFx> daneStatystykiZakupSprzetu = FXCollections.observableArrayList();
    private ObservableList<StatystykiZakupuUmundurowaniaFx> daneStatystykiZakupUmundurowania = FXCollections.observableArrayList();
    private ObservableList<CzasUdzialuStrazakaWWydarzeniuFx> daneStatystykiUdzialuStrazakowWWydarzeniach = FXCollections.observableArrayList();

    /**
     * Builds a table of Lp., name, number of actions and working time from
     * daneStatystykiPracyStrazakowWAkcji as it stands at call time, then saves and opens it.
     */
    private void wydrukujTabeleDlaStatystykCzasPracyStrazakow() {
        String[] nazwyKolumn = new String[]{"Imię i nazwisko", "Liczba akcji", "Czas pracy"};
        try {
            XWPFDocument document = new XWPFDocument();
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            // The title is fetched before the table is built. The file name comes from a separate
            // Metody call made only after all rows are filled.
            String tytulDokumentu = Metody.pobierzTytulOdUzytkownika();
            runTytul.setText(tytulDokumentu);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            // Spacing is in twentieths of a point, so 100 leaves 5 pt between the title and the
            // table.
            tytulRaportuZarzadu.setSpacingAfter(100);
            // createTable starts with one row holding one cell, which becomes the "Lp." column.
            // The loop below appends the named columns, giving 1 + 3 = 4 cells in every row.
            XWPFTable table = document.createTable();
            // Margins are top, left, bottom, right in twentieths of a point: 20 = 1 pt above and
            // below, 60 = 3 pt left and right.
            table.setCellMargins(20,60,20,60);
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");

            // The header row must be complete before any data row is made. createRow gives each
            // new row as many cells as the first row has, so these added cells are what let
            // getCell(1..3) below return a cell. Adding a column name needs a matching getCell in
            // the data loop, and the reverse.
            for (int a = 0; a < nazwyKolumn.length; a++) {
                tableRowOne.addNewTableCell().setText(nazwyKolumn[a]);
            }

            // One table row is made per list entry, in list order. Lp. is 1-based, so entry 0
            // prints as 1. An empty list leaves a table with only the header row.
            for (int i = 0; i < daneStatystykiPracyStrazakowWAkcji.size(); i++) {
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(daneStatystykiPracyStrazakowWAkcji.get(i).getImieINazwisko());
                tableRowTwo.getCell(2).setText(Integer.toString(daneStatystykiPracyStrazakowWAkcji.get(i).getLiczbaAkcji()));
                tableRowTwo.getCell(3).setText(daneStatystykiPracyStrazakowWAkcji.get(i).getCzasWAkcjiDoWyswietlenia());
            }

            // The returned name is used unchanged as the file stem. The path is relative to the
            // working directory and uses backslashes. FileOutputStream truncates an existing file
            // of the same name.
            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            String sciezka = "ZarzadzanieOSP\\Raporty\\RaportyOgolne\\" + nazwaPliku + ".docx";
            // This path must stay identical to sciezka, because sciezka is what gets opened after
            // writing.
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP\\Raporty\\RaportyOgolne\\" + nazwaPliku + ".docx");
            document.write(output);
            output.close();
            // Opening happens only after the stream is closed, so the file is complete on disk
            // when otworzDokumentDocxLubFolder gets the path.
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            log.error(ex);
        }
    }

    /**
     * Same layout as the action-time table, but its rows come from
     * daneStatystykiPracyStrazakowWInnychDzialaniach and count other activities instead.
     */
    private void wydrukujTabeleDlaStatystykCzasPracyStrazakowInneDzialania() {
        String[] nazwyKolumn = new String[]{"Imię i nazwisko", "Liczba innych działań", "Czas pracy"};
        try {
            XWPFDocument document = new XWPFDocument();
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            String tytulDokumentu = Metody.pobierzTytulOdUzytkownika();
            runTytul.setText(tytulDokumentu);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(100);
            XWPFTable table = document.createTable();
            table.setCellMargins(20,60,20,60);
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");

            for (int a = 0; a < nazwyKolumn.length; a++) {
                // As in the other methods, these three header cells must exist before createRow so
                // that getCell(3) below is valid.
                tableRowOne.addNewTableCell().setText(nazwyKolumn[a]);}

            for (int i = 0; i < daneStatystykiPracyStrazakowWInnychDzialaniach.size(); i++) {
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).getImieINazwisko());
                tableRowTwo.getCell(2).setText(Integer.toString(daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).getLiczbaInnychDzialan()));
                tableRowTwo.getCell(3).setText(daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).getCzasWInnychDzialaniachDoWyswietlenia());
            }
            // The path for this report is built the same way as in the other methods, so every
            // report lands in the same folder.
            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            String sciezka = "ZarzadzanieOSP\\Raporty\\RaportyOgolne\\" + nazwaPliku + ".docx";
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP\\Raporty\\RaportyOgolne\\" + nazwaPliku + ".docx");
            document.write(output);
            output.close();
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            log.error(ex);
        }
    }

    /**
     * Equipment rows show name, type and working time. The row count follows
     * daneStatystykiPracySprzetuWAkcji exactly.
     */
    private void wydrukujTabeleDlaStatystykCzasPracySprzetuWAkcji() {
        String[] nazwyKolumn = new String[]{"Nazwy", "Rodzaj", "Czas pracy"};
        try {
            XWPFDocument document = new XWPFDocument();
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            String tytulDokumentu = Metody.pobierzTytulOdUzytkownika();
            runTytul.setText(tytulDokumentu);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(100);
            XWPFTable table = document.createTable();
            table.setCellMargins(20,60,20,60);
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");

            for (int a = 0; a < nazwyKolumn.length; a++) {
                tableRowOne.addNewTableCell().setText(nazwyKolumn[a]);
            }

            for (int i = 0; i < daneStatystykiPracySprzetuWAkcji.size(); i++) {
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(daneStatystykiPracySprzetuWAkcji.get(i).getNazwaSprzetu());
                tableRowTwo.getCell(2).setText(daneStatystykiPracySprzetuWAkcji.get(i).getRodzajSprzetu());
                tableRowTwo.getCell(3).setText(daneStatystykiPracySprzetuWAkcji.get(i).getCzasPracyWAkcjiDoWyswietlenia());
            }
            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            String sciezka = "ZarzadzanieOSP\\Raporty\\RaportyOgolne\\" + nazwaPliku + ".docx";
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP\\Raporty\\RaportyOgolne\\" + nazwaPliku + ".docx");
            document.write(output);
            output.close();
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            log.error(ex);
        }
    }

    /**
     * This is the widest table, with seven columns per row. The purchase date is turned into text
     * by KonwerterDatyICzasu before it is put in a cell.
     */
    private void wydrukujTabeleDlaStatystykSprzetZakup() {
        String[] nazwyKolumn = new String[]{"Nazwy", "Rodzaj", "Data zakupu", "Stan", "Przeznaczenie", "Źródło finansowania"};
        try {
            XWPFDocument document = new XWPFDocument();
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            String tytulDokumentu = Metody.pobierzTytulOdUzytkownika();
            runTytul.setText(tytulDokumentu);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(100);
            XWPFTable table = document.createTable();
            table.setCellMargins(20,60,20,60);
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");

            // Six names plus "Lp." give seven cells per row, so getCell(6) for the funding source
            // is the last valid index.
            for (int a = 0; a < nazwyKolumn.length; a++) {
                tableRowOne.addNewTableCell().setText(nazwyKolumn[a]);
            }

            for (int i = 0; i < daneStatystykiZakupSprzetu.size(); i++) {
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(daneStatystykiZakupSprzetu.get(i).getNazwaSprzetu());
                tableRowTwo.getCell(2).setText(daneStatystykiZakupSprzetu.get(i).getRodzajSprzetu());
                // setText takes a String, so the date must go through the converter rather than be
                // passed directly.
                tableRowTwo.getCell(3).setText(KonwerterDatyICzasu.convertLocalDateToString(daneStatystykiZakupSprzetu.get(i).getDataZakupu()));
                tableRowTwo.getCell(4).setText(daneStatystykiZakupSprzetu.get(i).getStanSprzetu());
                tableRowTwo.getCell(5).setText(daneStatystykiZakupSprzetu.get(i).getPrzeznaczenieSprzetu());
                tableRowTwo.getCell(6).setText(daneStatystykiZakupSprzetu.get(i).getZrodloFinansowania());
            }

            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            String sciezka = "ZarzadzanieOSP\\Raporty\\RaportyOgolne\\" + nazwaPliku + ".docx";
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP\\Raporty\\RaportyOgolne\\" + nazwaPliku + ".docx");
            document.write(output);
            output.close();
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            log.error(ex);
        }
    }

    /**
     * Uniform purchases use the same layout as equipment purchases but have no funding source
     * column, so rows stop at getCell(5).
     */
    private void wydrukujTabeleDlaStatystykUmundurowanieZakup() {
        String[] nazwyKolumn = new String[]{"Nazwy", "Rodzaj", "Data zakupu", "Stan", "Przeznaczenie"};
        try {
            XWPFDocument document = new XWPFDocument();
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            String tytulDokumentu = Metody.pobierzTytulOdUzytkownika();
            runTytul.setText(tytulDokumentu);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(100);
            XWPFTable table = document.createTable();
            table.setCellMargins(20,60,20,60);
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");

            // Five names plus "Lp." give six cells per row, indices 0 to 5, matching getCell(5)
            // below.
            for (int a = 0; a < nazwyKolumn.length; a++) {
                tableRowOne.addNewTableCell().setText(nazwyKolumn[a]);
            }

            for (int i = 0; i < daneStatystykiZakupUmundurowania.size(); i++) {
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(daneStatystykiZakupUmundurowania.get(i).getNazwaUmundurowania());
                tableRowTwo.getCell(2).setText(daneStatystykiZakupUmundurowania.get(i).getRodzajUmundurowania());
                tableRowTwo.getCell(3).setText(KonwerterDatyICzasu.convertLocalDateToString(daneStatystykiZakupUmundurowania.get(i).getDataZakupu()));
                tableRowTwo.getCell(4).setText(daneStatystykiZakupUmundurowania.get(i).getStanUmundurowania());
                tableRowTwo.getCell(5).setText(daneStatystykiZakupUmundurowania.get(i).getPrzeznaczenieUmundurowania());
            }

            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            String sciezka = "ZarzadzanieOSP\\Raporty\\RaportyOgolne\\" + nazwaPliku + ".docx";
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP\\Raporty\\RaportyOgolne\\" + nazwaPliku + ".docx");
            document.write(output);
            output.close();
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            log.error(ex);
        }
    }

    /**
     * Event participation uses the same four-column layout as the working-time tables, with the
     * event count in the third column.
     */
    private void wydrukujTabeleDlaStatystykCzasUdzialuStrazakowWWydarzeniach() {
        String[] nazwyKolumn = new String[]{"Imię i nazwisko", "Liczba wydarzeń", "Czas udziału"};
        try {
            XWPFDocument document = new XWPFDocument();
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            String tytulDokumentu = Metody.pobierzTytulOdUzytkownika();
            runTytul.setText(tytulDokumentu);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(100);
            XWPFTable table = document.createTable();
            table.setCellMargins(20,60,20,60);
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");

            for (int a = 0; a < nazwyKolumn.length; a++) {
                tableRowOne.addNewTableCell().setText(nazwyKolumn[a]);
            }

            for (int i = 0; i < daneStatystykiUdzialuStrazakowWWydarzeniach.size(); i++) {
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).getImieINazwisko());
                tableRowTwo.getCell(2).setText(Integer.toString(daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).getLiczbaWydarzen()));
                tableRowTwo.getCell(3).setText(daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).getCzasWWydarzeniuDoWyswietlenia());
            }
            // As elsewhere, the file name is requested only after the table is filled, and a name
            // already in use is overwritten.
            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            String sciezka = "ZarzadzanieOSP\\Raporty\\RaportyOgolne\\" + nazwaPliku + ".docx";
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP\\Raporty\\RaportyOgolne\\" + nazwaPliku + ".docx");
            document.write(output);
            output.close();
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            log.error(ex);
        }
    }


}
