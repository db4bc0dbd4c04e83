/*
 * Shows and edits the single fire-unit record in a JavaFX form, and exports it as a Word document.
 * On start, initialize fills the voivodeship list, loads the record through JednostkaOSPM, makes
 * the fields read-only and attaches input rules. The unlock button makes the controls editable.
 * Saving writes every field to row JEDNOSTKA_ID=1 of JEDNOSTKA_OSP in Apache Derby, reloads the
 * form from the model and locks it again. Printing builds a .docx from what the controls show at
 * that moment, not from the database, then opens the file.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Proste_Moduly;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;

import org.apache.log4j.Logger;
import org.apache.poi.xwpf.usermodel.Borders;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Modele_Danych.Model.Moduly_Pozostale.Modul_JednostkaOSP.JednostkaOSPM;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_JednostkaOSP.JednostkaOSPFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class InformacjeOJednostceKontroler implements Initializable {

    /**
     * Receives every SQL and file error; none of them reaches the user as a message.
     */
    private final static Logger log = Logger.getLogger(InformacjeOJednostceKontroler.class);
    private JednostkaOSPFx jednostkaOSPFx = new JednostkaOSPFx();    

    @FXML
    private Label labelNazwajednostki;

    @FXML
    private TextField tekstNazwaJednostki;

    @FXML
    private TextField tekstGmina;

    @FXML
    private TextField tekstPowiat;

    @FXML
    private TextField tekstKodPocztowy;

    @FXML
    private TextField tekstUlica;

    @FXML
    private TextField tekstMiejscowosc;

    @FXML
    private TextField tekstStronaWww;

    @FXML
    private TextField tekstAdresEMail;

    @FXML
    private TextField tekstNumerPosesji;

    @FXML
    private TextField tekstNumerKRS;

    @FXML
    private TextField tekstNumerRachunku;

    /**
     * Stored in the table as the text "TAK" or "NIE", not as a boolean.
     */
    @FXML
    private CheckBox checkKsrg;

    /**
     * Items come from Stale.listaWojewodztwa(). getValue() is null when nothing is selected, and
     * saving then writes an empty string.
     */
    @FXML
    private ComboBox<String> wyborWojewodztwo;

    @FXML
    private TextField tekstNip;

    @FXML
    private TextField tekstStawkaAkcje;

    @FXML
    private TextField tekstStawkaCwiczenia;

    /**
     * Enabled only while zablokujPola(true) has unlocked the form.
     */
    @FXML
    private Button przyciskEdytuj;

    @FXML
    private Button przyciskDrukuj;

    @FXML
    private Button przyciskOdblokujPola;

    @FXML
    void odblokujPolaAbyEdytowac(ActionEvent event) {
        // zablokujPola treats true as "editable", so this call unlocks the form despite the
        // method's name.
        zablokujPola(true);
    }

    @FXML
    void wpisujeNazwe(KeyEvent event) {
        // Runs on every key event, so the heading label follows the typed name before anything is
        // saved. podgladDanych later resets it to the stored value.
        labelNazwajednostki.setText(tekstNazwaJednostki.getText());
    }

    @FXML
    void wydrukujInformacjeOJednostce(ActionEvent event) {
        drukujInformacje();
    }

    @FXML
    void zatwierdzEdycje(ActionEvent event) {
        zatwierdzEdycje();
        // zatwierdzEdycje catches all of its own exceptions, so the form locks again even when the
        // update failed and the typed values stay unsaved.
        zablokujPola(false);
    }

    /**
     * Reads every control, turns missing values into defaults, and runs one UPDATE with sixteen
     * parameters. The alert and the reload happen only if the statement runs without throwing.
     */
    private void zatwierdzEdycje() {

        String daneNazwa = tekstNazwaJednostki.getText();
        String daneWojewodztwo = wyborWojewodztwo.getValue();
        String danePowiat = tekstPowiat.getText();
        String daneGmina = tekstGmina.getText();
        String daneKodPocztowy = tekstKodPocztowy.getText();
        String daneMiejscowosc = tekstMiejscowosc.getText();
        String daneUlica = tekstUlica.getText();
        String daneNumerPosesji = tekstNumerPosesji.getText();
        String daneStronaWww = tekstStronaWww.getText();
        String daneStawkaAkcje = tekstStawkaAkcje.getText();
        String daneStawkaCwiczenia = tekstStawkaCwiczenia.getText();

        String daneKsrg = "TAK";
        // Uses the same "TAK"/"NIE" strings that podgladDanych compares against when it sets the
        // checkbox.
        if (checkKsrg.isSelected()) {
            daneKsrg = "TAK";
        } else {
            daneKsrg = "NIE";
        }
        String daneNrRachunku = tekstNumerRachunku.getText();
        String daneAdresEmail = tekstAdresEMail.getText();
        String daneKrs = tekstNumerKRS.getText();
        String daneNip = tekstNip.getText();

        //WARUNKI czy NULLUJ¥
        if ("null".equals(daneNazwa) || daneNazwa == null) {
            // Both a real null and the literal text "null" become "", so neither is written to the
            // text columns.
            daneNazwa = "";
        }

        if ("null".equals(daneWojewodztwo) || daneWojewodztwo == null) {
            daneWojewodztwo = "";
        }

        if ("null".equals(danePowiat) || danePowiat == null) {
            danePowiat = "";
        }

        if ("null".equals(daneGmina) || daneGmina == null) {
            daneGmina = "";
        }

        if ("null".equals(daneKodPocztowy) || daneKodPocztowy == null) {
            daneKodPocztowy = "";
        }

        if ("null".equals(daneMiejscowosc) || daneMiejscowosc == null) {
            daneMiejscowosc = "";
        }

        if ("null".equals(daneUlica) || daneUlica == null) {
            daneUlica = "";
        }

        if ("null".equals(daneNumerPosesji) || daneNumerPosesji == null) {
            daneNumerPosesji = "";
        }

        if ("null".equals(daneStronaWww) || daneStronaWww == null) {
            daneStronaWww = "";
        }

        if ("null".equals(daneNrRachunku) || daneNrRachunku == null) {
            daneNrRachunku = "";
        }

        if ("null".equals(daneAdresEmail) || daneAdresEmail == null) {
            daneAdresEmail = "";
        }

        if ("null".equals(daneKrs) || daneKrs == null) {
            daneKrs = "";
        }

        if ("null".equals(daneNip) || daneNip == null) {
            daneNip = "";
        }
        // Only null or "null" is replaced by "0". An empty rate field is still sent as "".
        if ("null".equals(daneStawkaAkcje) || daneStawkaAkcje == null) {
            daneStawkaAkcje = "0";
        }
        if ("null".equals(daneStawkaCwiczenia) || daneStawkaCwiczenia == null) {
            daneStawkaCwiczenia = "0";
        }

        Connection connection = null;
        PreparedStatement statement = null;

        try {
            // Opened fresh for each save and closed in the finally block, whichever way the try
            // block ends.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // Always updates the fixed row with ID 1. The order of the placeholders must match
            // setString indexes 1 to 16 below, so adding a column means renumbering both.
            String zapytanieAktualizacjaDanych
                    = "UPDATE JEDNOSTKA_OSP SET "
                    + "NAZWA=?, "
                    + "WOJEWODZTWO=?, "
                    + "POWIAT=?, "
                    + "GMINA=?, "
                    + "KOD_POCZTOWY=?, "
                    + "MIEJSCOWOSC=?, "
                    + "ULICA=?, "
                    + "NUMER_POSESJI=?, "
                    + "WWW=?, "
                    + "KSRG=?, "
                    + "NUMER_RACHUNKU=?, "
                    + "EMAIL=?, "
                    + "KRS=?, "
                    + "NIP=?, "
                    + "STAWKA_AKCJE=?, "
                    + "STAWKA_INNE=? "
                    + "where JEDNOSTKA_ID=1";
            statement = connection.prepareStatement(zapytanieAktualizacjaDanych);
            statement.setString(1, daneNazwa);
            statement.setString(2, daneWojewodztwo);
            statement.setString(3, danePowiat);
            statement.setString(4, daneGmina);
            statement.setString(5, daneKodPocztowy);
            statement.setString(6, daneMiejscowosc);
            statement.setString(7, daneUlica);
            statement.setString(8, daneNumerPosesji);
            statement.setString(9, daneStronaWww);
            statement.setString(10, daneKsrg);
            statement.setString(11, daneNrRachunku);
            statement.setString(12, daneAdresEmail);
            statement.setString(13, daneKrs);
            statement.setString(14, daneNip);
            // replaceAll treats "," as a regex, which matches a literal comma. For example "12,50"
            // becomes "12.50" before it is bound as a string.
            statement.setString(15, daneStawkaAkcje.replaceAll(",", "."));
            statement.setString(16, daneStawkaCwiczenia.replaceAll(",", "."));
            statement.execute();
            // Runs only after execute returned. The reload refills every control and the heading
            // label from the database, so it shows what was stored.
            Metody.wyswietlAlertZapisanoDane();
            podgladDanych();
        } catch (SQLException s) {
            // SQL failures and any other exception are only logged, and the control values stay as
            // typed.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * A single flag drives every control. Text fields get setEditable(blokada), while the combo
     * box, checkbox and save button get setDisable(!blokada). true unlocks the form and false
     * locks it.
     */
    private void zablokujPola(boolean blokada) {
        tekstAdresEMail.setEditable(blokada);
        tekstGmina.setEditable(blokada);
        tekstKodPocztowy.setEditable(blokada);
        tekstMiejscowosc.setEditable(blokada);
        tekstNazwaJednostki.setEditable(blokada);
        tekstNip.setEditable(blokada);
        tekstNumerKRS.setEditable(blokada);
        tekstNumerPosesji.setEditable(blokada);
        tekstNumerRachunku.setEditable(blokada);
        tekstPowiat.setEditable(blokada);
        tekstStawkaAkcje.setEditable(blokada);
        tekstStawkaCwiczenia.setEditable(blokada);
        tekstStronaWww.setEditable(blokada);
        tekstUlica.setEditable(blokada);
        wyborWojewodztwo.setDisable(!blokada);
        checkKsrg.setDisable(!blokada);
        przyciskEdytuj.setDisable(!blokada);
    }

    private void opcjeWojewodztwo() {
        // addAll appends to the list, so this must run only once per controller. initialize is its
        // only caller.
        wyborWojewodztwo.getItems().addAll(Stale.listaWojewodztwa());
    }

    /**
     * Builds a new JednostkaOSPM, lets pobierzDane fill it, and copies its getters into the
     * controls. It is called at start-up and after each successful save.
     */
    private void podgladDanych() {

        JednostkaOSPM jednostkaOSPM = new JednostkaOSPM();

        jednostkaOSPM.pobierzDane();

        labelNazwajednostki.setText(jednostkaOSPM.getNazwaJednostki());
        tekstNazwaJednostki.setText(jednostkaOSPM.getNazwaJednostki());
        wyborWojewodztwo.setValue(jednostkaOSPM.getWojewodztwo());
        tekstPowiat.setText(jednostkaOSPM.getPowiat());
        tekstGmina.setText(jednostkaOSPM.getGmina());
        tekstKodPocztowy.setText(jednostkaOSPM.getKodPocztowy());
        tekstMiejscowosc.setText(jednostkaOSPM.getMiejscowosc());
        tekstUlica.setText(jednostkaOSPM.getUlica());
        tekstNumerPosesji.setText(jednostkaOSPM.getNumerPosesji());
        tekstStronaWww.setText(jednostkaOSPM.getStronaInternetowa());     
        tekstStawkaAkcje.setText(jednostkaOSPM.getStawkaEkwiwalentZaAkcje());
        tekstStawkaCwiczenia.setText(jednostkaOSPM.getStawkaEkwiwalentZaInneDzialania());

        // A KSRG value other than "TAK" or "NIE" leaves the checkbox in its current state.
        if ("TAK".equals(jednostkaOSPM.getKsrg())) {
            checkKsrg.setSelected(true);
        } else if ("NIE".equals(jednostkaOSPM.getKsrg())) {
            checkKsrg.setSelected(false);
        }

        tekstNumerRachunku.setText(jednostkaOSPM.getNumerRachunkuBankowego());
        tekstAdresEMail.setText(jednostkaOSPM.getAdresEmail());
        tekstNumerKRS.setText(jednostkaOSPM.getKrs());
        tekstNip.setText(jednostkaOSPM.getNip());

    }

    /**
     * Takes its values from the controls, so unsaved edits appear in the printout. The KSRG flag
     * is printed as "TAK"/"NIE", like the stored value.
     */
    private void drukujInformacje() {

        Calendar cal = new GregorianCalendar();

        // Calendar.MONTH counts from 0, so a date in March puts 2 in the file name.
        int miesiac = cal.get(Calendar.MONTH);
        int rok = cal.get(Calendar.YEAR);
        int dzien = cal.get(Calendar.DAY_OF_MONTH);
        int godzina = cal.get(Calendar.HOUR_OF_DAY);
        int minuta = cal.get(Calendar.MINUTE);
        int sekunda = cal.get(Calendar.SECOND);

        //POBRANIE WARTOŒCI DO ZMIENNYCH
        String rNazwaJednostki = tekstNazwaJednostki.getText();
        String rWojewodztwo = wyborWojewodztwo.getValue();
        String rPowiat = tekstPowiat.getText();
        String rGmina = tekstGmina.getText();
        String rKodPocztowy = tekstKodPocztowy.getText();
        String rMiejscowosc = tekstMiejscowosc.getText();
        String rUlica = tekstUlica.getText();
        String rNumerPosesji = tekstNumerPosesji.getText();
        String rAdresEMail = tekstAdresEMail.getText();
        String rStronaWww = tekstStronaWww.getText();
        String rNumerRachuku = tekstNumerRachunku.getText();
        String rNumerKRS = tekstNumerKRS.getText();
        String rNip = tekstNip.getText();

        String ksrg;

        if (checkKsrg.isSelected()) {
            ksrg = "TAK";
        } else {
            ksrg = "NIE";
        }

        // Blank Document
        try {
            // Everything is built in memory. Nothing is written to disk until the document reaches
            // the output stream at the end.
            XWPFDocument document = new XWPFDocument();

            //ustawienie tytulu raportu
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            runTytul.setText("Dane Jednostki - " + rNazwaJednostki);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            // setSpacingAfter takes twentieths of a point, so 400 gives 20 pt below the title and
            // 10 gives half a point between lines.
            tytulRaportuZarzadu.setSpacingAfter(400);
            //Nagłówek ADRES
            XWPFParagraph daneOsoboweTekst = document.createParagraph();
            XWPFRun run1 = daneOsoboweTekst.createRun();
            run1.setText("Adres");
            run1.setFontSize(Stale.czcionkaNaglowkow);
            run1.setFontFamily("Tahoma");
            run1.setBold(true);
            daneOsoboweTekst.setAlignment(ParagraphAlignment.LEFT);
            daneOsoboweTekst.setSpacingAfter(10);
            //Dodawanie pola WOJEWODZTWO do dokumentu
            XWPFParagraph imieTekst = document.createParagraph();
            XWPFRun runimieTekst = imieTekst.createRun();
            runimieTekst.setText("Województwo: ");
            runimieTekst.setFontSize(Stale.czcionkaParagrafow);
            runimieTekst.setFontFamily("Tahoma");
            imieTekst.setAlignment(ParagraphAlignment.LEFT);
            // Each line is one paragraph with two runs: a plain label, then the bold value right
            // after it.
            XWPFRun runImieWartosc = imieTekst.createRun();
            runImieWartosc.setText(rWojewodztwo);
            runImieWartosc.setFontSize(Stale.czcionkaParagrafow);
            runImieWartosc.setFontFamily("Tahoma");
            runImieWartosc.setBold(true);
            imieTekst.setAlignment(ParagraphAlignment.LEFT);
            imieTekst.setSpacingAfter(10);
            //Dodawanie pola POWIAT do dokumentu
            XWPFParagraph nazwiskoTekst = document.createParagraph();
            XWPFRun runnazwiskoTekst = nazwiskoTekst.createRun();
            runnazwiskoTekst.setText("Powiat: ");
            runnazwiskoTekst.setFontSize(Stale.czcionkaParagrafow);
            nazwiskoTekst.setAlignment(ParagraphAlignment.LEFT);
            XWPFRun runNazwiskoWartosc = nazwiskoTekst.createRun();
            runNazwiskoWartosc.setText(rPowiat);
            runNazwiskoWartosc.setFontSize(Stale.czcionkaParagrafow);
            runNazwiskoWartosc.setBold(true);
            nazwiskoTekst.setAlignment(ParagraphAlignment.LEFT);
            nazwiskoTekst.setSpacingAfter(10);
            //Dodawanie pola GMINA do dokumentu
            XWPFParagraph plecTekst = document.createParagraph();
            XWPFRun runplecTekst = plecTekst.createRun();
            runplecTekst.setText("Gmina: ");
            runplecTekst.setFontSize(Stale.czcionkaParagrafow);
            plecTekst.setAlignment(ParagraphAlignment.LEFT);
            XWPFRun runPlecWartosc = plecTekst.createRun();
            runPlecWartosc.setText(rGmina);
            runPlecWartosc.setFontSize(Stale.czcionkaParagrafow);
            runPlecWartosc.setBold(true);
            plecTekst.setAlignment(ParagraphAlignment.LEFT);
            plecTekst.setSpacingAfter(10);
            //Dodawanie pola KOD POCZTOWY do dokumentu
            XWPFParagraph peselTekst = document.createParagraph();
            XWPFRun runPeselTekst = peselTekst.createRun();
            runPeselTekst.setText("Kod pocztowy: ");
            runPeselTekst.setFontSize(Stale.czcionkaParagrafow);
            peselTekst.setAlignment(ParagraphAlignment.LEFT);
            XWPFRun runPeselWartosc = peselTekst.createRun();
            runPeselWartosc.setText(rKodPocztowy);
            runPeselWartosc.setFontSize(Stale.czcionkaParagrafow);
            runPeselWartosc.setBold(true);
            peselTekst.setAlignment(ParagraphAlignment.LEFT);
            peselTekst.setSpacingAfter(10);
            //Dodawanie pola MIEJSCOWOSC do dokumentu
            XWPFParagraph dataUrodzeniaTekst = document.createParagraph();
            XWPFRun runDataUrodzeniaTekst = dataUrodzeniaTekst.createRun();
            runDataUrodzeniaTekst.setText("Miejscowość: ");
            runDataUrodzeniaTekst.setFontSize(Stale.czcionkaParagrafow);
            dataUrodzeniaTekst.setAlignment(ParagraphAlignment.LEFT);
            XWPFRun runDataUrodzeniaWartosc = dataUrodzeniaTekst.createRun();
            runDataUrodzeniaWartosc.setText(rMiejscowosc);
            runDataUrodzeniaWartosc.setFontSize(Stale.czcionkaParagrafow);
            runDataUrodzeniaWartosc.setBold(true);
            dataUrodzeniaTekst.setAlignment(ParagraphAlignment.LEFT);
            dataUrodzeniaTekst.setSpacingAfter(10);
            //Dodawanie pola ULICA do dokumentu
            XWPFParagraph wiekTekst = document.createParagraph();
            XWPFRun runWiekTekst = wiekTekst.createRun();
            runWiekTekst.setText("Ulica: ");
            runWiekTekst.setFontSize(Stale.czcionkaParagrafow);
            wiekTekst.setAlignment(ParagraphAlignment.LEFT);
            XWPFRun runWiekWartosc = wiekTekst.createRun();
            runWiekWartosc.setText(rUlica);
            runWiekWartosc.setFontSize(Stale.czcionkaParagrafow);
            runWiekWartosc.setBold(true);
            wiekTekst.setAlignment(ParagraphAlignment.LEFT);
            wiekTekst.setSpacingAfter(10);
            //Dodawanie pola NUMER POSESJI do dokumentu
            XWPFParagraph imieOjcaTekst = document.createParagraph();
            XWPFRun runimieOjcaTekst = imieOjcaTekst.createRun();
            runimieOjcaTekst.setText("Numer posesji: ");
            runimieOjcaTekst.setFontSize(Stale.czcionkaParagrafow);
            imieOjcaTekst.setAlignment(ParagraphAlignment.LEFT);
            XWPFRun runImieOjcaWartosc = imieOjcaTekst.createRun();
            runImieOjcaWartosc.setText(rNumerPosesji);
            runImieOjcaWartosc.setFontSize(Stale.czcionkaParagrafow);
            runImieOjcaWartosc.setBold(true);
            imieOjcaTekst.setAlignment(ParagraphAlignment.LEFT);
            imieOjcaTekst.setSpacingAfter(10);
            //Nagłówek KONTAKT
            XWPFParagraph ukonczoneSzkoleniaTekst = document.createParagraph();
            XWPFRun runUkonczoneSzkolenia = ukonczoneSzkoleniaTekst.createRun();
            runUkonczoneSzkolenia.setText("Kontakt");
            runUkonczoneSzkolenia.setFontSize(Stale.czcionkaNaglowkow);
            runUkonczoneSzkolenia.setBold(true);
            ukonczoneSzkoleniaTekst.setAlignment(ParagraphAlignment.LEFT);
            ukonczoneSzkoleniaTekst.setSpacingAfter(10);

            //TABLICA PÓL NAZW danych kontaktowych
            final String[] tablicaNazw = {
                "Adres e-mail: ",
                "Strona www: ",
                "Numer rachunku bankowego",
                "Przynależność do KSRG: ",
                "Numer KRS: ",
                "NIP: "};

            //TABLICA PÓL WARTOŒCI danych kontaktowych
            final String[] tablicaWartosci = {
                rAdresEMail,
                rStronaWww,
                rNumerRachuku,
                ksrg,
                rNumerKRS,
                rNip
            };

            // tablicaNazw and tablicaWartosci are read with the same index, so they must keep the
            // same length and order. Entry 3 pairs the KSRG label with the "TAK"/"NIE" text.
            XWPFParagraph[] parafraf = new XWPFParagraph[tablicaNazw.length];
            XWPFRun[] run = new XWPFRun[tablicaNazw.length * 2];

            // With i = 0 the loop adds a paragraph with the run "Adres e-mail: " and then a bold
            // run holding the e-mail text. Six passes give six paragraphs.
            for (int i = 0; i < tablicaNazw.length; i++) {
                //Dodawanie pól opisowych (Nazwa: wartość) do dokumentu
                parafraf[i] = document.createParagraph();
                run[i] = parafraf[i].createRun();
                run[i].setText(tablicaNazw[i]);
                run[i].setFontSize(Stale.czcionkaParagrafow);
                run[i].setFontFamily("Tahoma");
                parafraf[i].setAlignment(ParagraphAlignment.LEFT);
                // Each run is attached to its paragraph when created, so the run array only holds
                // references while one paragraph is built. Overwriting slot i+1 on the next pass
                // does not change the document.
                run[i + 1] = parafraf[i].createRun();
                run[i + 1].setText(tablicaWartosci[i]);
                run[i + 1].setFontSize(Stale.czcionkaParagrafow);
                run[i + 1].setFontFamily("Tahoma");
                run[i + 1].setBold(true);
                parafraf[i].setAlignment(ParagraphAlignment.LEFT);
                parafraf[i].setSpacingAfter(10);
            }

            //Zapisywanie dokumentu do pliku 
            final String sciezka = "ZarzadzanieOSP/Raporty/" + godzina + "-" + minuta + "-" + sekunda + "_" + rok + "-" + miesiac + "-" + dzien + "-DaneJednostki.docx";
            // The file name is relative to the working directory.
            // Parts are not zero-padded, so 9:05:03 gives "9-5-3_" before the date. If the folder
            // does not exist, the constructor throws an IOException, which is only logged.
            FileOutputStream output = new FileOutputStream(sciezka);
            // The stream is closed after write and before the file is opened, so the external
            // program reads a finished file.
            document.write(output);
            output.close();
            // Receives the same relative path, so it is resolved against the same working
            // directory.
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            // A failed create or write is only logged. The user gets no alert and no document is
            // opened.
            log.error(ex);
        }

    }

    /**
     * Each field gets a character pattern and a length cap through Metody. The rate fields accept
     * both comma and dot, and zatwierdzEdycje turns the comma into a dot when saving.
     */
    private void ustawieniaPol() {
        // The account number and NIP accept digits only, and the postal code accepts digits and a
        // hyphen.
        Metody.walidacjaPolaTekstowego(tekstNumerRachunku, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstNip, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(tekstKodPocztowy, "[1234567890-]*");

        Metody.walidacjaPolaTekstowego(tekstStawkaAkcje, "[1234567890,.]*");
        Metody.walidacjaPolaTekstowego(tekstStawkaCwiczenia, "[1234567890,.]*");

        // Caps on characters: 26 for the account number, 6 for the postal code and each rate, 10
        // for NIP.
        Metody.dodajLimitZnakow(tekstNumerRachunku, 26);
        Metody.dodajLimitZnakow(tekstKodPocztowy, 6);
        Metody.dodajLimitZnakow(tekstStawkaAkcje, 6);
        Metody.dodajLimitZnakow(tekstStawkaCwiczenia, 6);
        Metody.dodajLimitZnakow(tekstNip, 10);
    }

    private void ustawStyle() {
        // setId gives each button a CSS id, so stylesheet rules that select these ids style them.
        przyciskDrukuj.setId("przycisk-1");
        przyciskEdytuj.setId("przycisk-2");
        przyciskOdblokujPola.setId("przycisk-3");
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // The list is filled before podgladDanych sets the stored voivodeship as the combo value.
        opcjeWojewodztwo();
        podgladDanych();
        // Starts read-only. Editing requires the unlock button first.
        zablokujPola(false);
        ustawieniaPol();
        ustawStyle();
    }
}
