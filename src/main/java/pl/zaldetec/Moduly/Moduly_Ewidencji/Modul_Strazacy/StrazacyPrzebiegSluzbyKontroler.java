/*
 * Adds or edits service-history entries (position or function, with start and end dates) for the
 * firefighter open in StrazacyFormularzKontroler. The caller picks the mode through the
 * przekazObiekt overload, which sets rodzajAkcji and, for editing, loads the entry at index into
 * the controls. initialize loads position names from the Apache Derby dictionary table and wires
 * the date editors to OknoWprowadzeniaDaty. dodajPrzebieg validates the inputs, writes them into
 * strazakPrzebiegSluzbyFx and calls the parent's add or edit method. The end date is kept as text:
 * either yyyy-MM-dd or the word Obecnie for an ongoing entry.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Aktywnosc;
import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Komponenty.OknaInne.OknoWprowadzeniaDaty;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakPrzebiegSluzbyFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class StrazacyPrzebiegSluzbyKontroler
    {
    private static final Logger log = Logger.getLogger(StrazacyPrzebiegSluzbyKontroler.class);

    /**
     * Either DODAWANIE or EDYTOWANIE, set only by przekazObiekt; dodajPrzebieg needs it set,
     * because it calls equals on it.
     */
    private String rodzajAkcji;
    /**
     * Position of the edited entry in the parent's list; it is used only in EDYTOWANIE mode.
     */
    private int index;
    private StrazacyFormularzKontroler strazacyFormularzKontroler;
    /**
     * In add mode this is a fresh instance, filled per add and then replaced; in edit mode it is
     * the entry the parent returned for index.
     */
    private StrazakPrzebiegSluzbyFx strazakPrzebiegSluzbyFx = new StrazakPrzebiegSluzbyFx();

    @FXML
    private ComboBox<String> wyborStanowiskoFunkcja;

    @FXML
    private DatePicker dataRozpoczecia;

    @FXML
    private DatePicker dataZakonczenia;

    @FXML
    private TextArea tekstOpis;

    @FXML
    private Label labelImieNazwisko;

    @FXML
    private Button przyciskDodajPrzebiegSluzby;

    @FXML
    private Button przyciskObecnie;

    @FXML
    private Button przyciskDodajSlowo;

    @FXML
    private Button przyciskZamknijOkno;

    @FXML
    void dodajPrzebiegSluzby()
        {
        dodajPrzebieg();
        }

    @FXML
    void ustawObecnie()
        {
        // The word goes into the editor text, not the value, because a DatePicker value can only
        // be a date; dodajPrzebieg recognizes this word.
        dataZakonczenia.getEditor().setText("Obecnie");
        }

    @FXML
    private void otworzSlowniki(ActionEvent event) throws IOException
        {
        // initialize has already loaded the positions, so opening the dictionary here does not
        // refresh the combo box.
        Aktywnosc aktywnosc = new Aktywnosc("/Fxml/Moduly/Moduly_Pozostale/Modul_Slownik/Slownik_Wyglad.fxml", Stale.stylOkienPodgladu,
                "Słownik", false, false, false, false);
        aktywnosc.otworzOkno();
        }

    private void dodajPrzebieg()
        {
        boolean zgodaNaDodanie = true;
        // The position comes from getValue, the selected or committed value, while the start date
        // is checked through its editor text.
        String nazwaStanowiska = wyborStanowiskoFunkcja.getValue();
        String dataRopoczecia = dataRozpoczecia.getEditor().getText();
        String opis = tekstOpis.getText();

        String trescBledu = "";
        String dataZakonczeniaWartosc = dataZakonczenia.getEditor().getText();

        // End text other than empty or Obecnie is taken from the picker's value and written as
        // yyyy-MM-dd, e.g. 5 March 2021 becomes 2021-03-05; an empty field is stored as Obecnie,
        // just as the button sets it.
        if (!"".equals(dataZakonczenia.getEditor().getText()) && !"Obecnie".equals(dataZakonczenia.getEditor().getText()))
            {
            dataZakonczeniaWartosc = dataZakonczenia.getValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            }
        else
            {
            dataZakonczeniaWartosc = "Obecnie";
            }

        if ("".equals(nazwaStanowiska) || nazwaStanowiska == null)
            {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ nazwę stanowiska/funkcji" + System.lineSeparator();
            }

        if ("".equals(dataRopoczecia) || dataRopoczecia == null)
            {
            zgodaNaDodanie = false;
            trescBledu = trescBledu + "- Określ datę rozpoczęcia " + System.lineSeparator();
            }

        // The description is optional and falls back to a placeholder.
        if ("".equals(opis) || opis == null)
            {
            opis = "Brak";
            }

        if (zgodaNaDodanie)
            {
            // The two branches differ in the identifier, the parent call and what follows: adding
            // clears the form and starts a new object, while editing keeps both.
            if (rodzajAkcji.equals("DODAWANIE"))
                {
                // New entries carry identifier 0.
                strazakPrzebiegSluzbyFx.setIdentyfikator(0);
                strazakPrzebiegSluzbyFx.setIdentyfikatorStrazaka(strazacyFormularzKontroler.getStrazak().getIdentyfikator());
                strazakPrzebiegSluzbyFx.setStanowiskoFunkcja(nazwaStanowiska);
                strazakPrzebiegSluzbyFx.setDataRozpoczecia(dataRozpoczecia.getValue());
                strazakPrzebiegSluzbyFx.setDataZakonczenia(dataZakonczeniaWartosc);
                strazakPrzebiegSluzbyFx.setOpis(opis);

                strazacyFormularzKontroler.dodajPrzebiegSluzby(strazakPrzebiegSluzbyFx);

                wyczyscFormularz();

                // Replaced after the parent call so that the next add does not overwrite the
                // object already passed on.
                strazakPrzebiegSluzbyFx = new StrazakPrzebiegSluzbyFx();
                }
            else if (rodzajAkcji.equals("EDYTOWANIE"))
                {
                // Keeps the identifier the entry had when przekazObiekt loaded it.
                strazakPrzebiegSluzbyFx.setIdentyfikator(strazakPrzebiegSluzbyFx.getIdentyfikator());
                strazakPrzebiegSluzbyFx.setIdentyfikatorStrazaka(strazacyFormularzKontroler.getStrazak().getIdentyfikator());
                strazakPrzebiegSluzbyFx.setStanowiskoFunkcja(nazwaStanowiska);
                strazakPrzebiegSluzbyFx.setDataRozpoczecia(dataRozpoczecia.getValue());
                strazakPrzebiegSluzbyFx.setDataZakonczenia(dataZakonczeniaWartosc);
                strazakPrzebiegSluzbyFx.setOpis(opis);

                // The window stays open after an edit; zamknijOkno closes it.
                strazacyFormularzKontroler.edytujPrzebiegSluzby(index, strazakPrzebiegSluzbyFx);
                }
            }
        else
            {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd! uzupełnij wymagane pola");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(trescBledu);
            alert.showAndWait();
            }
        }

    public void zamknijOkno()
        {
        Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
        stage.close();
        }

    private void wyczyscFormularz()
        {
        // Both the value and the editor text of the end date are cleared, because Obecnie exists
        // only as editor text.
        wyborStanowiskoFunkcja.getSelectionModel().clearSelection();

        dataRozpoczecia.setValue(null);
        dataZakonczenia.setValue(null);
        dataZakonczenia.getEditor().setText("");
        tekstOpis.clear();
        }

    private void pobierzOpcjeWyboruZBazyDanych()
        {
        List<String> opcjeStanowisko = new ArrayList<String>();
        Connection connection = null;

        try
            {
            // Positions come from Apache Derby with the DbManager credentials.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            Statement statement = connection.createStatement();
            // Only dictionary rows of kind STANOWISKO are offered, and DISTINCT removes repeated
            // names.
            String sql = "SELECT DISTINCT NAZWA FROM SLOWNIK_STRAZACY WHERE RODZAJ='STANOWISKO'";

            ResultSet rec = statement.executeQuery(sql);

            while (rec.next())
                {
                String elementSlownika = rec.getString("NAZWA");

                opcjeStanowisko.add(elementSlownika);
                }
            }
        catch (SQLException s)
            {
            log.error(s);
            }
        catch (Exception e)
            {
            log.error(e);
            }
        finally
            {
            // Closing the connection also closes its statement and result set.
            if (connection != null)
                {
                try
                    {
                    connection.close();
                    }
                catch (SQLException s)
                    {
                    log.error(s);
                    }
                }
            }

        // This runs after the finally block, so rows read before an error are still added; the
        // list is not cleared first, and only initialize calls this method.
        wyborStanowiskoFunkcja.getItems().addAll(opcjeStanowisko);
        }

    private void ustawStyle()
        {
        // These ids select the CSS rules for the two buttons.
        przyciskDodajPrzebiegSluzby.setId("przycisk-male-okno-dodaj");
        przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");

        // Pressing the start date's text field opens the date-entry window bound to that picker.
        dataRozpoczecia.getEditor().setOnMousePressed(new EventHandler<MouseEvent>()
                                                       {
                                                       @Override
                                                       public void handle(MouseEvent event)
                                                           {
                                                           OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(
                                                                   dataRozpoczecia
                                                           );
                                                           oknoWprowadzeniaDaty.pokazKomponent();
                                                           }
                                                       }
        );

        dataZakonczenia.getEditor().setOnMousePressed(new EventHandler<MouseEvent>()
                                                       {
                                                       @Override
                                                       public void handle(MouseEvent event)
                                                           {
                                                           OknoWprowadzeniaDaty oknoWprowadzeniaDaty = new OknoWprowadzeniaDaty(
                                                                   dataZakonczenia
                                                           );
                                                           oknoWprowadzeniaDaty.pokazKomponent();
                                                           }
                                                       }
        );
        }

    /**
     * Add mode: the header shows the firefighter's name taken from the parent form.
     */
    public void przekazObiekt(StrazacyFormularzKontroler strazacyFormularzKontroler)
        {
        rodzajAkcji = "DODAWANIE";

        this.strazacyFormularzKontroler = strazacyFormularzKontroler;
        labelImieNazwisko.setText("Dodaj funkcje - " + this.strazacyFormularzKontroler.getStrazak().getImieINazwisko());
        }

    /**
     * Edit mode: loads the entry at index into every control and relabels the action button.
     */
    public void przekazObiekt(StrazacyFormularzKontroler strazacyFormularzKontroler, int index)
        {
        rodzajAkcji = "EDYTOWANIE";

        this.strazacyFormularzKontroler = strazacyFormularzKontroler;

        this.index = index;
        strazakPrzebiegSluzbyFx = this.strazacyFormularzKontroler.getPrzebiegSluzby(index);

        wyborStanowiskoFunkcja.setValue(strazakPrzebiegSluzbyFx.getStanowiskoFunkcja());
        dataRozpoczecia.setValue(strazakPrzebiegSluzbyFx.getDataRozpoczecia());

        // Obecnie cannot be a DatePicker value, so it goes into the editor text; any other string
        // is converted back to a date with KonwerterDatyICzasu.
        if (!strazakPrzebiegSluzbyFx.getDataZakonczenia().equals("Obecnie"))
            {
            dataZakonczenia.setValue(KonwerterDatyICzasu.convertToLocalDate(strazakPrzebiegSluzbyFx.getDataZakonczenia()));
            }
        else
            {
            dataZakonczenia.getEditor().setText(strazakPrzebiegSluzbyFx.getDataZakonczenia());
            }

        tekstOpis.setText(strazakPrzebiegSluzbyFx.getOpis());

        labelImieNazwisko.setText("Edytuj przebieg służby - " + this.strazacyFormularzKontroler.getStrazak().getImieINazwisko());
        przyciskDodajPrzebiegSluzby.setText("Zatwierdź");
        }

    public void initialize()
        {
        // Icon for the dictionary button, loaded from the classpath location held in Stale.
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaPlusWKolko_20px));
        przyciskDodajSlowo.setGraphic(new ImageView(imagePlus));

        pobierzOpcjeWyboruZBazyDanych();
        ustawStyle();
        }
    }
