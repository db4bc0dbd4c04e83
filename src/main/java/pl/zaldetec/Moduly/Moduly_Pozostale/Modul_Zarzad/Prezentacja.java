/*
 * Writes PowerPoint .pptx files with Apache POI's XMLSlideShow at the path given to the
 * constructor. utworzPrezentacje writes an empty deck. edytujPrezentacje reads the existing file,
 * appends two blank slides and overwrites it, so the file must already exist. slajdTytulowy
 * replaces the file with a deck holding one title slide. nazwySlajdu only logs the layout types of
 * the default template, and obrazek reads from and writes to fixed desktop paths instead of the
 * stored one.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Zarzad;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.apache.poi.sl.usermodel.PictureData;
import org.apache.poi.util.IOUtils;
import org.apache.poi.xslf.usermodel.SlideLayout;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFPictureData;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFSlideLayout;
import org.apache.poi.xslf.usermodel.XSLFSlideMaster;
import org.apache.poi.xslf.usermodel.XSLFTextShape;

/**
 * Klasa zajmująca sie tworzeniem prezentacji i edytowaniem
 */
public class Prezentacja {

    private static final Logger log = Logger.getLogger(Prezentacja.class);
    private String sciezkaPrezentacji;

    public Prezentacja(String sciezkaPrezentacji) {
        this.sciezkaPrezentacji = sciezkaPrezentacji;
    }

    public void utworzPrezentacje() throws FileNotFoundException, IOException {
        XMLSlideShow ppt = new XMLSlideShow();
        File file = new File(sciezkaPrezentacji);
        // FileOutputStream creates the file or truncates an existing one before the deck is
        // written.
        FileOutputStream out = new FileOutputStream(file);
        ppt.write(out);
        out.close();
    }

    public void edytujPrezentacje() throws FileNotFoundException, IOException {

        File file = new File(sciezkaPrezentacji);
        FileInputStream inputstream = new FileInputStream(file);

        // The whole deck is parsed into memory before the output stream is opened; opening the
        // output first would truncate the file before it could be read.
        XMLSlideShow ppt = new XMLSlideShow(inputstream);
        ppt.createSlide();
        ppt.createSlide();
        FileOutputStream out = new FileOutputStream(file);
        ppt.write(out);
        log.debug("Presentation edited successfully");
        out.close();

    }

    public void slajdTytulowy() throws FileNotFoundException, IOException {
        XMLSlideShow ppt = new XMLSlideShow();

        // A new XMLSlideShow carries a default slide master, and index 0 is that master; its TITLE
        // layout supplies the title placeholder used below.
        XSLFSlideMaster slideMaster = ppt.getSlideMasters().get(0);
        XSLFSlideLayout titleLayout = slideMaster.getLayout(SlideLayout.TITLE);
        XSLFSlide slide = ppt.createSlide(titleLayout);
        //slajd i jego layout i placeholder
        XSLFTextShape title1 = slide.getPlaceholder(0);
        title1.setText("Straż Przykładowo");

        File file = new File(sciezkaPrezentacji);
        FileOutputStream out = new FileOutputStream(file);
        ppt.write(out);
        log.debug("slide cretated successfully");
        out.close();
    }

    public void nazwySlajdu(){
        XMLSlideShow ppt = new XMLSlideShow();
        log.debug("Available slide layouts:");
        for (XSLFSlideMaster master : ppt.getSlideMasters()) {
            for (XSLFSlideLayout layout : master.getSlideLayouts()) {
                log.debug(layout.getType());
            }
        }
    }

    public void obrazek() throws FileNotFoundException, IOException {
        XMLSlideShow ppt = new XMLSlideShow();
        XSLFSlide slide = ppt.createSlide();
        File image = new File("C:\\Users\\uzytkownik\\Desktop\\Obraz2.png");
        // The image is read fully into a byte array, registered in the deck as PNG picture data,
        // and then placed on the slide at the default position.
        byte[] picture = IOUtils.toByteArray(new FileInputStream(image));
        XSLFPictureData idx = ppt.addPicture(picture, PictureData.PictureType.PNG);

        slide.createPicture(idx);
        File file = new File("C:\\Users\\uzytkownik\\Desktop\\example1.pptx");
        FileOutputStream out = new FileOutputStream(file);
        ppt.write(out);
        log.debug("image added successfully");
        out.close();

    }



}
