/*
 * Writes a docx report of name-value lines under a bold centred title, then opens it. wydrukuj
 * first changes the caller's lists in place: blank or null names become "Nie określono", and while
 * the percentage flag is on (its default) each value gets its share of the total appended. Each
 * name then becomes a paragraph with a plain "name: " run and a bold value run. When the
 * four-argument constructor was used, a bold unit run follows. The file goes to the inherited
 * sciezka, set with setSciezka beforehand or left at the default temporary path.
 */
package pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorDocx;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.apache.poi.xwpf.usermodel.Borders;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;

public class ProstyDokumentNazwaWartosc extends GeneratorDokumentow {

    private static final Logger log = Logger.getLogger(ProstyDokumentNazwaWartosc.class);

    private ArrayList<String> nazwyWartosci = new ArrayList<>();
    private ArrayList<String> wartosci = new ArrayList<>();
    private ArrayList<String> jednostki = new ArrayList<>();

    /**
     * Calling setInformacjaOProcentachWartosci(false) before wydrukuj leaves the values as given,
     * and they then need not be numeric.
     */
    private boolean informacjaOProcentachWartosci = true;
    private boolean drukujJednostki = false;

    public ProstyDokumentNazwaWartosc(String tytul, ArrayList<String> nazwyWartosci, ArrayList<String> wartosci) {
        super(tytul);

        this.nazwyWartosci = nazwyWartosci;
        this.wartosci = wartosci;
    }

    /**
     * Each line reads its unit by the same index as its name, so jednostki needs at least as many
     * entries as nazwyWartosci.
     */
    public ProstyDokumentNazwaWartosc(String tytul, ArrayList<String> nazwyWartosci, ArrayList<String> wartosci, ArrayList<String> jednostki) {
        super(tytul);

        this.nazwyWartosci = nazwyWartosci;
        this.wartosci = wartosci;
        this.jednostki = jednostki;
        drukujJednostki = true;
    }

    /**
     * Replaces empty and null names in the caller's list in place.
     */
    private void obrobDaneNazwyWartosci() {
        int i;
        for (i = 0; i < nazwyWartosci.size(); i++) {
            if (nazwyWartosci.get(i) == null || nazwyWartosci.get(i).equals("")) {
                nazwyWartosci.set(i, "Nie określono");
            }
        }


    }

    /**
     * Values must be integer strings, or Integer.parseInt throws NumberFormatException, which the
     * IOException handler in wydrukuj does not catch. The total is taken once, before any value is
     * rewritten. Example: values 1, 1, 2 give a total of 4 and become "1 (25%)", "1 (25%)", "2
     * (50%)".
     */
    private void obrobDaneWartosci() {

        if (informacjaOProcentachWartosci) {

            int i;
            int suma = sumaWartosci();
            for (i = 0; i < wartosci.size(); i++) {
                wartosci.set(i, wartosci.get(i) + " (" + procentWartosci(Integer.parseInt(wartosci.get(i)), suma) + "%)");
            }
        }

    }

    private int sumaWartosci() {
        int suma = 0;
        for (String dana : wartosci) {
            suma += Integer.parseInt(dana);
        }
        return suma;
    }

    /**
     * Integer division truncates: 1 out of 3 gives 100 / 3 = 33. A zero total yields 0 instead of
     * dividing by zero. wartosc * 100 overflows int once wartosc exceeds about 21 million.
     */
    private int procentWartosci(int wartosc, int suma) {
        int procent = 0;

        if (suma != 0) {
            procent = (wartosc * 100) / suma;
        }

        return procent;
    }

    /**
     * Names and values are paired by index, so wartosci needs at least as many entries as
     * nazwyWartosci.
     */
    public void wydrukuj() {

        obrobDaneNazwyWartosci();
        obrobDaneWartosci();


        try {
            XWPFDocument document = new XWPFDocument();

            //Tytuł dokumentu
            XWPFParagraph tytulRaportu = document.createParagraph();
            XWPFRun runTytul = tytulRaportu.createRun();
            runTytul.setText(tytul);
            runTytul.setFontSize(czcionkaTytul);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);
            tytulRaportu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportu.setSpacingAfter(400);

            XWPFParagraph[] paragraf = new XWPFParagraph[nazwyWartosci.size()];
            XWPFRun[] run = new XWPFRun[nazwyWartosci.size() * 3];
            for (int i = 0; i < nazwyWartosci.size(); i++) {
                paragraf[i] = document.createParagraph();

                run[i] = paragraf[i].createRun();
                run[i].setText(nazwyWartosci.get(i) + ": ");
                run[i].setFontSize(czcionka);
                run[i].setFontFamily("Tahoma");
                paragraf[i].setAlignment(ParagraphAlignment.LEFT);

                run[i + 1] = paragraf[i].createRun();
                run[i + 1].setText(wartosci.get(i));
                run[i + 1].setFontSize(czcionka);
                run[i + 1].setFontFamily("Tahoma");
                run[i + 1].setBold(true);

                if (drukujJednostki) {
                    run[i + 2] = paragraf[i].createRun();
                    run[i + 2].setText(jednostki.get(i));
                    run[i + 2].setFontSize(czcionka);
                    run[i + 2].setFontFamily("Tahoma");
                    run[i + 2].setBold(true);
                }

                paragraf[i].setAlignment(ParagraphAlignment.LEFT);
                paragraf[i].setSpacingAfter(10);

            }

            // sciezka is written as it stands; this class never assigns it.
            FileOutputStream output = new FileOutputStream(sciezka);
            document.write(output);
            output.close();

            Metody.otworzDokumentDocxLubFolder(sciezka);

        } catch (IOException ex) {
            log.error(ex);
        }
    }


    public boolean isInformacjaOProcentachWartosci() {
        return informacjaOProcentachWartosci;
    }

    public void setInformacjaOProcentachWartosci(boolean informacjaOProcentachWartosci) {
        this.informacjaOProcentachWartosci = informacjaOProcentachWartosci;
    }
}
