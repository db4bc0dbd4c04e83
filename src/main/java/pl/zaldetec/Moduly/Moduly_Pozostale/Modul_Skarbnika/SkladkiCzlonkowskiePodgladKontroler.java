/*
 * Shows one membership fee payment read-only. przekazIdentyfikator puts the id into a new
 * SkladkaFx, and pobierzDaneZBazyDanych fills both that object and the text fields from the
 * SKLADKI table. It then looks up the names of the bookkeeper and of the member in STRAZACY. The
 * edit button hands the filled SkladkaFx to the edit view's controller and closes this window, so
 * the id must be passed before editing. potwierdzenieWplaty turns the text shown in the fields
 * into a DOCX payment receipt saved under a time-stamped name, and each database step opens its
 * own connection and releases it through zamknij.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Skarbnika;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.stage.Stage;

import org.apache.log4j.Logger;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Skarbnik.SkladkaFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class SkladkiCzlonkowskiePodgladKontroler implements Initializable {

    private static final Logger log = Logger.getLogger(SkladkiCzlonkowskiePodgladKontroler.class);

   /*-----------------------------------------------------------------------------------------------------------
    Deklaracja zmiennych FXML
    ---------------------------------------------------------------------------------------------------------

    Wszystkie zmienne z dopiskiem @FXML to zmienne wczytywane z Widoku FXML.
    Jest to połączenie widoku FXML i kontrolera. Takie zmienne wiążą się z elementami FXML

    -------------------------------------------------------------------------------------------------------*/
    @FXML private TextField tekstImieNazwisko;
    @FXML private TextField tekstWysokoscSkladki;
    @FXML private TextField tekstRokSkladki;
    @FXML private TextField tekstDataWplaty;
    @FXML private TextField tekstRodzajWplaty;
    @FXML private TextField tekstKwoteOtrzymal;
    @FXML private Button przyciskZamknij;
    @FXML private Button przyciskEdytuj;

    /**
     * Created by przekazIdentyfikator and filled from the database; it is null until then, and
     * edytujSkladke forwards it as it is, so the edit window receives null if no id was passed
     * first.
     */
    private SkladkaFx skladkaFx;

    /*-----------------------------------------------------------------------------------------------------------
        Metoda zamykająca okno
        ---------------------------------------------------------------------------------------------------------
        Po kliknięciu na przycisk z id przyciskZamknij metoda zamyka całe okno
        -------------------------------------------------------------------------------------------------------*/
    @FXML
    void zamknijOkno(ActionEvent event) {

        // The window is reached through the button's scene, so this closes whichever Stage the
        // view was loaded into.
        Stage stage = (Stage) przyciskZamknij.getScene().getWindow();
        stage.close();

    }

    /*-----------------------------------------------------------------------------------------------------------
    Metoda wywołująca okno edycji składki
    ---------------------------------------------------------------------------------------------------------
    Po kliknięciu na przycisk z id przyciskEdytuj metoda wywołuje okno edycji a obecne zamyka
    -------------------------------------------------------------------------------------------------------*/
     @FXML
     void edytujSkladke(ActionEvent event) {

        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Skarbnika/SkladkiEdytuj.fxml"));


            Scene scene = new Scene((Parent) fxmlLoader.load());


            SkladkiCzlonkowskieDodajEdytujKontroler controller = fxmlLoader.<SkladkiCzlonkowskieDodajEdytujKontroler>getController();

            // Passes the object filled by pobierzDaneZBazyDanych, so the edit form starts from the
            // values shown here; the second argument is null in this call.
            controller.przekazObiekt(skladkaFx, null);

            Stage stage = new Stage();
            final URL url = getClass().getResource(Stale.stylOkienEdycji);
            // A missing stylesheet ends the whole application with status -1 instead of showing
            // the window unstyled.
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets()
                    .add(css);
            stage.setTitle("Edytuj Wniosek");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.setResizable(false);
            stage.show();
        } catch (IOException e) {
        log.error(e);
        }

        // This runs after the try block, so the preview closes even when the edit view failed to
        // load, and the IOException then appears only in the log.
        Stage stage = (Stage) przyciskEdytuj.getScene().getWindow();
        stage.close();
    }

    /*---------------------------------------------------------------------------------------------------------
    Metoda przyjmująca identyfikator składki
    ---------------------------------------------------------------------------------------------------------
    Zapamiętuje identyfikator i wczytuje dane składki z bazy danych do pól okna (tylko do odczytu)
    -------------------------------------------------------------------------------------------------------*/
    public void przekazIdentyfikator(int id) {
        // Must be called after FXML injection, because the load writes into the text fields; each
        // call replaces skladkaFx with a fresh object.
        skladkaFx = new SkladkaFx();

        skladkaFx.setIdentyfikator(id);

        pobierzDaneZBazyDanych();
    }

    /**
     * Runs three queries on separate connections: the payment row first, then the STRAZACY row for
     * KSIEGOWY_ID, then the one for STRAZAK_ID. The ids pass between the steps only through the
     * two locals, so if the payment row is missing or the first query fails, both stay 0 and the
     * name lookups search for STRAZAK_ID 0.
     */
    private void pobierzDaneZBazyDanych() {
        int strazakId = 0;
        int ksiegowyId = 0;


        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            // The id is an int, so the condition is a plain number comparison; only the first
            // returned row is read.
            String sql = "SELECT RODZAJ, WYSOKOSC_SKLADKI, ROK, DATA_OPLACENIA, KSIEGOWY_ID, STRAZAK_ID FROM SKLADKI WHERE SKLADKA_ID="+  skladkaFx.getIdentyfikator() + " ";

             ResultSet rec = statement.executeQuery(sql);

             if (rec.next()) {
                 String rodzajWplaty = rec.getString("RODZAJ");
                 tekstRodzajWplaty.setText(rodzajWplaty);
                 skladkaFx.setRodzaj(rodzajWplaty);

                 String rokSkladki = rec.getString("ROK");
                 tekstRokSkladki.setText(rokSkladki);
                 skladkaFx.setSkladkaZaRok(rokSkladki);

                 String dataWplaty = rec.getString("DATA_OPLACENIA");
                 tekstDataWplaty.setText(dataWplaty);
                 skladkaFx.setDataOplacenia(dataWplaty);

                 // getInt returns 0 for SQL NULL, and that 0 then drives the matching name lookup
                 // below.
                 ksiegowyId = rec.getInt("KSIEGOWY_ID");
                 strazakId = rec.getInt("STRAZAK_ID");

                 skladkaFx.setIdentyfikatorKsiegowego(ksiegowyId);
                 skladkaFx.setIdentyfikatorStrazaka(strazakId);

                 String wysokoscSkladki = rec.getString("WYSOKOSC_SKLADKI");
                 tekstWysokoscSkladki.setText(wysokoscSkladki);
                 // Parsed last in the block, so a non-numeric or NULL amount throws
                 // NumberFormatException after every field is already shown; the generic catch
                 // logs it and the name lookups still run.
                 skladkaFx.setWysokoscSkladki(Integer.parseInt(wysokoscSkladki));

             }

         } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(statement, connection);
        }


        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            // KSIEGOWY_ID also points into STRAZACY, so the person who received the money is
            // looked up like any member, and the name goes to tekstKwoteOtrzymal.
            String sql = "select *FROM STRAZACY where STRAZAK_ID=" + ksiegowyId + " ";
            log.debug("Zapytanie uzyskujace imie i nazwisko ksiegowego: "+sql);
            ResultSet rekordPracownika = statement.executeQuery(sql);

            if (rekordPracownika.next()) {

                String imie = rekordPracownika.getString("IMIE");
                String nazwisko = rekordPracownika.getString("NAZWISKO");

                // First and last name are joined with one space; a NULL column shows up as the
                // text null because of string concatenation.
                tekstKwoteOtrzymal.setText(imie + " " + nazwisko);
            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(statement, connection);
        }

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String sql = "select *FROM STRAZACY where STRAZAK_ID=" + strazakId + " ";
            log.debug("Zapytanie uzyskujace imie i nazwisko strazaka: "+sql);
            ResultSet rekordPracownika = statement.executeQuery(sql);

            if (rekordPracownika.next()) {
                String imie = rekordPracownika.getString("IMIE");
                String nazwisko = rekordPracownika.getString("NAZWISKO");

                tekstImieNazwisko.setText(imie + " " + nazwisko);
            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknij(statement, connection);
        }
    }

    /**
     * Closes the statement before the connection, each in its own try, so a failure on the first
     * still closes the second; under JDBC rules, closing the statement also closes its ResultSet.
     * Null arguments are skipped, which covers a connection that failed to open.
     */
    private static void zamknij(Statement statement, Connection connection) {
        try {
            if (statement != null) statement.close();
        } catch (SQLException e) {
            log.error(e);
        }
        try {
            if (connection != null) connection.close();
        } catch (SQLException e) {
            log.error(e);
        }
    }

     /**
      * Builds the receipt from whatever the text fields hold at the moment, not from skladkaFx;
      * the current time is used only to name the file.
      */
     void potwierdzenieWplaty() {

         Calendar cal = new GregorianCalendar();
         int miesiac = cal.get(Calendar.MONTH);
         int rok = cal.get(Calendar.YEAR);
         int dzien = cal.get(Calendar.DAY_OF_MONTH);

         int godzina = cal.get(Calendar.HOUR_OF_DAY);
         int minuta = cal.get(Calendar.MINUTE);
         int sekunda = cal.get(Calendar.SECOND);
         // Calendar.MONTH counts from 0, so March arrives as 2 and becomes 3 here.
         miesiac = miesiac + 1;
         String miesiacPoprawnyZapis = null;

         // Only the month is padded to two digits: 3 becomes 03 and 11 stays 11. Day, hour, minute
         // and second are not padded, so 9:05:07 on day 4 gives a name starting 9-5-7_<rok>-03-4_.
         if (miesiac == 1 || miesiac == 2 || miesiac == 3 || miesiac == 4 || miesiac == 5 || miesiac == 6 || miesiac == 7 || miesiac == 8 || miesiac == 9) {
             String miesiacString = Integer.toString(miesiac);
             miesiacPoprawnyZapis = "0" + miesiacString;

         } else {
             miesiacPoprawnyZapis = Integer.toString(miesiac);
         }


         String dowodStrazak = tekstImieNazwisko.getText();
         String dowodkwota = tekstWysokoscSkladki.getText();
         String dowodRokZaplacenia = tekstRokSkladki.getText();
         String dowodDataWplaty = tekstDataWplaty.getText();
         String dowodksiegowy = tekstKwoteOtrzymal.getText();

         try {

             XWPFDocument document = new XWPFDocument();


             XWPFParagraph paragraph = document.createParagraph();
             XWPFRun run = paragraph.createRun();
             run.setText(", dnia "+dowodDataWplaty+" ");
             run.setFontSize(14);
             paragraph.setAlignment(ParagraphAlignment.RIGHT);
             // Paragraph spacing is given in twentieths of a point, so 400 leaves 20 pt under the
             // date line.
             paragraph.setSpacingAfter(400);
             run.addBreak();


             XWPFParagraph paragraph2 = document.createParagraph();
             XWPFRun run2 = paragraph2.createRun();
             run2.setText("Dowód Wpłaty");
             run2.setFontSize(Stale.czcionkaNaglowkow);
             run2.setFontFamily("Arial Black");
             paragraph2.setAlignment(ParagraphAlignment.CENTER);

             XWPFParagraph paragraph3 = document.createParagraph();
             XWPFRun run3 = paragraph3.createRun();
             // The amount is followed by zł with no space, so a fee of 50 prints as 50zł.
             run3.setText("Zaświadcza się, że Druh/Druhna " + dowodStrazak +" dnia "+dowodDataWplaty+" uregulował/uregulowała składkę członkowską w wysokości "+dowodkwota+"zł za rok "+dowodRokZaplacenia+"");
             run3.setFontSize(Stale.czcionkaParagrafow);
             paragraph3.setAlignment(ParagraphAlignment.BOTH);
             paragraph3.setSpacingAfter(350);

             XWPFParagraph paragraph4 = document.createParagraph();
             XWPFRun run4 = paragraph4.createRun();
             run4.setText("Osoba wystawiająca");
             run4.setFontSize(12);
             run4.addBreak();
             // setText on a run appends another text element, so the issuer's name lands after the
             // break, on a new line under the label.
             run4.setText(dowodksiegowy);
             paragraph4.setAlignment(ParagraphAlignment.LEFT);

             XWPFParagraph paragraph5 = document.createParagraph();
             XWPFRun run5 = paragraph5.createRun();
             run5.setText("Kwotę otrzymałem");
             run5.addBreak();
             run5.setText("Podpis przyjmującego");
             run5.setFontSize(12);
             paragraph5.setAlignment(ParagraphAlignment.RIGHT);

            // The path is relative to the working directory, and the folders must already exist;
            // otherwise FileOutputStream throws and the IOException is only logged. The member's
            // name goes into the file name unchanged.
            String sciezka = "ZarzadzanieOSP/Raporty/DowodyWplat/"+ godzina+"-"+minuta+"-"+sekunda+"_"+rok+"-"+miesiacPoprawnyZapis+"-"+dzien+"_"+dowodStrazak+"_DowodWplaty.docx";
            FileOutputStream output = new FileOutputStream(sciezka);
             document.write(output);
             output.close();

             Alert alert1 = new Alert(Alert.AlertType.INFORMATION);
             alert1.setTitle("Co chcesz zrobić z wygenerowanym dokumentem");
             alert1.setHeaderText("Potwierdzenie w formacie DOCX zostało pomyślnie wygenerowane.");
             alert1.setContentText("Co chcesz z nim zrobić:");

             ButtonType buttonTypeOne1 = new ButtonType("Otwórz potwierdzenie");
             ButtonType buttonTypeTwo1 = new ButtonType("Pokaż w folderze");
             ButtonType buttonTypeCancel1 = new ButtonType("Nic nie rób", ButtonBar.ButtonData.CANCEL_CLOSE);

             alert1.getButtonTypes().setAll(buttonTypeOne1, buttonTypeTwo1, buttonTypeCancel1);

             Optional<ButtonType> result3 = alert1.showAndWait();
             // The third button carries CANCEL_CLOSE, so closing the dialog resolves to it and
             // neither branch runs.
             if (result3.get() == buttonTypeOne1) {

                 Desktop.getDesktop().browse(new File(sciezka).toURI());
             } else if (result3.get() == buttonTypeTwo1) {
                 // Opens the folder rather than the new file, through the desktop's default
                 // handler for a directory URI.
                 Desktop.getDesktop().browse(new File("ZarzadzanieOSP/Raporty/DowodyWplat/").toURI());

             }

         } catch (
                 IOException ex) {
             log.error(ex);
         }
     }

    /**
     * Left empty: nothing can be loaded until przekazIdentyfikator supplies the id.
     */
    @Override
    public void initialize(URL location, ResourceBundle resources) {

    }
}
