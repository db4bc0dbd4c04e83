/*
 * Writes a docx holding one bold Tahoma paragraph with the given text, saves it to the inherited
 * sciezka and opens it.
 */
package pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorDocx;

import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class ProstyDokumentSamTekst extends GeneratorDokumentow {


    private static final Logger log = Logger.getLogger(ProstyDokumentSamTekst.class);
    private String tekst;

    /**
     * tytul is passed to the base class, but wydrukuj never prints it.
     */
    public ProstyDokumentSamTekst(String tytul, String tekst) {
        super(tytul);
        this.tekst = tekst;
    }

    public void wydrukuj() {
        try {
            XWPFDocument document = new XWPFDocument();

            //Tekst dokumentu
            XWPFParagraph tytul = document.createParagraph();
            XWPFRun runTytul = tytul.createRun();
            runTytul.setText(tekst);
            // The size comes from Stale.czcionkaNaglowkow, not from the inherited czcionka or
            // czcionkaTytul fields.
            runTytul.setFontSize(Stale.czcionkaNaglowkow);
            runTytul.setFontFamily("Tahoma");
            runTytul.setBold(true);

            // Unless setSciezka was called, this is the base class's temporary path. On an
            // IOException the error is logged and the file is not opened.
            FileOutputStream output = new FileOutputStream(sciezka);
            document.write(output);
            output.close();

            Metody.otworzDokumentDocxLubFolder(sciezka);

        } catch (IOException ex) {
            log.error(ex);
        }
    }
}
