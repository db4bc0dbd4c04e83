/*
 * Builds a short text summary of the unit's activity over a date range and either shows it in a
 * text-area window or passes it to a document printer. On setup, initialize calls
 * jednostkaOSPFx.pobierzDane() and then fills the controls with defaults. Later, both the preview
 * and the print handlers call wygeneruj, which reads the two date pickers and the check boxes at
 * that moment. Choosing a period in the combo box passes that choice and both date pickers to
 * Metody.zastosujOkresDaty.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Kontrolery;

import java.net.URL;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.ToolBar;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

import lombok.extern.log4j.Log4j;

import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorDocx.ProstyDokumentSamTekst;
import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Komponenty.OknaInne.OknoZTextArea;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_JednostkaOSP.JednostkaOSPFx;
import pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Obiekty.StatystykaAkcje;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

@Log4j
public class StatystykiSzybkieZestawieniaKontroler implements Initializable
{
    @FXML
    private DatePicker filtrDataOd;

    @FXML
    private DatePicker filtrDataDo;

    @FXML
    private CheckBox checkAkcje;

    @FXML
    private CheckBox checkInneDzialania;

    @FXML
    private CheckBox checkWydarzenia;

    @FXML
    private CheckBox checkZawody;

    @FXML
    private CheckBox checkZebrania;

    @FXML
    private ComboBox<String> wyborOkres;

    @FXML
    private CheckBox checkDolaczInformacjeOOSPiko;

    @FXML
    private ToolBar toolBarBottom;

    @FXML
    private Button przyciskWydrukujDocx;

    @FXML
    private Button przyciskWyswietl;

    @FXML
    private ToolBar toolBarTop;
    /**
     * Unit object whose name starts every summary; pobierzDane is called on it only once, in
     * initialize, so the text uses whatever it held at that point.
     */
    private JednostkaOSPFx jednostkaOSPFx = new JednostkaOSPFx();

    @FXML
    void wybranoOkres(ActionEvent event)
    {
        zastosujOkres();
    }

    @FXML
    void wydrukuj(ActionEvent event)
    {
        wydrukujDocx();
    }

    @FXML
    void wyswietl(ActionEvent event)
    {
        // The text is regenerated on each click, so the current dates and check boxes always
        // apply.
        OknoZTextArea oknoZTextArea = new OknoZTextArea(wygeneruj());
        oknoZTextArea.setTutulOkna("Podgląd szybkiej statystyki");
        oknoZTextArea.pokazKomponent();
    }

    @FXML
    void kliknietoCheckDolaczInformacje(ActionEvent event)
    {

    }

    private void zastosujOkres()
    {
        Metody.zastosujOkresDaty(wyborOkres.getValue(),filtrDataOd,filtrDataDo);
    }

    private String wygeneruj()
    {
        // The period phrase begins with its own space and follows the unit name directly; for
        // example, a range from 2023-01-01 to 2023-12-31 gives the phrase " w roku 2023".
        String tekst = "Nasza jednostka "+jednostkaOSPFx.getNazwaJednostki()+
                wygenerujOkres();
        if(checkAkcje.isSelected())
            tekst += " uczestniczyła w "+wygenerujLiczbeAkcji()+"";

        // Two line separators leave a blank line between the summary body and the footer sentence.
        if(checkDolaczInformacjeOOSPiko.isSelected())
            tekst += ""+System.lineSeparator()+System.lineSeparator()+"Statystyka wygenerowana przy użyciu programu ZaldeTec";

        log.debug("Wynik: "+tekst);
        return tekst;
    }

    private String wygenerujOkres()
    {
        // LocalDate.toString yields ISO yyyy-MM-dd text, which the converter calls and the
        // equality checks below rely on; if a picker is empty, getValue returns null and this line
        // throws.
        String dataOd = filtrDataOd.getValue().toString();
        String dataDo = filtrDataDo.getValue().toString();

        String okres = "";
        log.debug("rok: "+ KonwerterDatyICzasu.convertStringToYYYY(dataOd));
        log.debug("miesiac: "+ KonwerterDatyICzasu.convertStringToMonth(dataOd));
        log.debug("dzień: "+ KonwerterDatyICzasu.convertStringToDD(dataOd));

        // Identical dates give a single-day phrase, e.g. " w dniu 2024-05-03".
        if(dataOd.equals(dataDo))
        {
            okres = " w dniu "+dataOd;
        }
        else
        {
            // The year wording is used only for a full calendar year; a range such as 2024-01-01
            // to 2024-06-30 falls through to the explicit "od ... do" form, as does the default
            // range of 1 January to today, except on 31 December.
            if(isOneYear(dataOd,dataDo))
                okres = " w roku "+KonwerterDatyICzasu.convertStringToYYYY(dataOd);
            else
                okres = " w okresie od "+dataOd+" do "+dataDo;
        }
        return okres;
    }

    private boolean isOneYear(String dataOd,String dataDo)
    {
        // The parts are compared as strings against "01", "12" and "31", so this matches only when
        // the converter returns two-digit, zero-padded values.
        return KonwerterDatyICzasu.convertStringToYYYY(dataOd)
                .equals(KonwerterDatyICzasu.convertStringToYYYY(dataDo))
                && KonwerterDatyICzasu.convertStringToMonth(dataOd).equals("01")
                && KonwerterDatyICzasu.convertStringToMonth(dataDo).equals("12")
                && KonwerterDatyICzasu.convertStringToDD(dataOd).equals("01")
                && KonwerterDatyICzasu.convertStringToDD(dataDo).equals("31");
    }

    private String wygenerujLiczbeAkcji()
    {
        // The total count and the breakdown come from two separate calls on the same
        // StatystykaAkcje, which is built for the picker range.
        StatystykaAkcje statystykaAkcje = new StatystykaAkcje(filtrDataOd.getValue().toString(),
                filtrDataDo.getValue().toString());
        Map<String,Integer> mapaStatystyki = statystykaAkcje.pobierzDaneStatystyczne();

        String tekst=statystykaAkcje.getLiczbaWszystkichAkcjiBySql()+" akcjach ratowniczo gaśniczych w tym: "+ System.lineSeparator();

        // Each map entry adds one "key : value" line, in the map's own iteration order.
        for(Map.Entry<String,Integer> entry:mapaStatystyki.entrySet())
        {
            tekst += entry.getKey()+" : "+entry.getValue()+""+System.lineSeparator();
        }

        log.debug(tekst);
        return tekst;

    }

    private void ustawWygladKomponentow()
    {
        wyborOkres.getItems().addAll(Stale.listaOkresowWyswietlanychWFiltrComboBox());
        // The combo box starts on the current year as text, e.g. "2024".
        wyborOkres.setValue(String.valueOf(LocalDate.now().getYear()));

        //Ustawianie bieżącej daty w atrybutach obiektu
        Calendar cal = new GregorianCalendar();
        int rok = cal.get(Calendar.YEAR);

        // The default range runs from 1 January of the current year to today.
        filtrDataOd.setValue(LocalDate.of(rok,1,1));
        filtrDataDo.setValue(LocalDate.now());

        //wizualne ulepszenie wygladu daty
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(filtrDataOd);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(filtrDataDo);

        // The actions box starts ticked, so a summary generated without any changes includes the
        // action count.
        checkAkcje.setSelected(true);

        String stylCheckBoxa = "-fx-font-size:19px;-fx-font-weight:bold;";
        checkDolaczInformacjeOOSPiko.setStyle(stylCheckBoxa);
        checkAkcje.setStyle(stylCheckBoxa);
        checkInneDzialania.setStyle(stylCheckBoxa);
        checkWydarzenia.setStyle(stylCheckBoxa);
        checkZebrania.setStyle(stylCheckBoxa);
        checkZawody.setStyle(stylCheckBoxa);

        //ikona drukowania docx
        Image imageDocx = new Image(getClass().getResourceAsStream(Stale.ikonaDocx_20px));
        przyciskWydrukujDocx.setGraphic(new ImageView(imageDocx));
        Image imagePodglad = new Image(getClass().getResourceAsStream(Stale.ikonaPodglad_20px));
        przyciskWyswietl.setGraphic(new ImageView(imagePodglad));

    }

    private void wydrukujDocx()
    {
        // The print path uses an empty first argument and the same text that the preview shows.
        ProstyDokumentSamTekst prostyDokumentSamTekst = new ProstyDokumentSamTekst("",wygeneruj());
        prostyDokumentSamTekst.wydrukuj();
    }

    @Override
    public void initialize(URL url, ResourceBundle rb)
    {
        // The unit data call comes before the controls are set up.
        jednostkaOSPFx.pobierzDane();
        ustawWygladKomponentow();
    }

}
