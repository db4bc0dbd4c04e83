/*
 * Runs a JavaFX screen for membership dues stored in the SKLADKI table of an Apache Derby
 * database. At start-up it loads the year and payment-type choices from that table, binds the
 * table columns, and then queries the rows that match the selected year, payment type and search
 * text. The matching rows go into one static list that the table displays. Each reload also
 * recomputes the sum and count of payments for the same filters. A menu in each row changes the
 * amount by 5, prints a confirmation, opens edit or preview windows, or deletes the row, and a
 * print button writes the shown rows to a .docx file with Apache POI.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Skarbnika;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Cursor;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SpinnerValueFactory;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.TextFormatter;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

import org.apache.log4j.Logger;
import org.apache.poi.xwpf.usermodel.Borders;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Modul_Skarbnik.SkladkaFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class SkladkiCzlonkowskieKontroler implements Initializable {

    private final static Logger log = Logger.getLogger(SkladkiCzlonkowskieKontroler.class);

    private ObservableList<ObservableList> data = null;

    /**
     * Starts as a fixed 1000 by 40 grid, but drukowanieZestawienia replaces it with an array sized
     * to the current rows, six columns each.
     */
    private String[][] tablicaWartosciDoDruku = new String[1000][40];
    /**
     * Header texts for the printout; only indices 0 to 6 are written, and the header loop reads
     * indices 1 to 6.
     */
    private String[] tablicaWartosciNaglowkow = new String[20];
    /**
     * Filled with payment types in dodajOpcjeWyboruDoPol like the filter list, but without the
     * leading "Wszystkie" entry, and not bound to any control in this class.
     */
    private ObservableList<String> wyborRodzajDane = FXCollections.observableArrayList();
    private ObservableList<String> wyborRodzajFiltrDane = FXCollections.observableArrayList();
    private ObservableList<String> wyborRokZaplaceniaDane = FXCollections.observableArrayList();
    /**
     * Row id that the row menu writes just before it calls zwiekszZmniejszWysokoscSkladki, which
     * reads it to build its UPDATE.
     */
    private int idGlobalneSkladki = 0;

    /**
     * Static, so every instance of this controller shares one list; the table is bound to it, so
     * clearing or adding here changes the table at once.
     */
    private static ObservableList<SkladkaFx> daneSkladekDoWyswietleniaWTabeli = FXCollections.observableArrayList();
    @FXML
    private TableView<SkladkaFx> tabelaSkladek;
    @FXML
    private TableColumn<SkladkaFx, String> kolumnaImieINazwisko;

    @FXML
    private TableColumn<SkladkaFx, String> kolumnaWysokoscSkladki;

    @FXML
    private TableColumn<SkladkaFx, String> kolumnaSkladkaZaRok;

    @FXML
    private TableColumn<SkladkaFx, String> kolumnaDataWplaty;

    @FXML
    private TableColumn<SkladkaFx, String> kolumnaRodzajWplaty;
    @FXML
    private TableColumn<SkladkaFx, String> kolumnaKwoteOtrzymal;
    /**
     * Holds the whole SkladkaFx row rather than one field, so the action cell can read the row's
     * identifier.
     */
    @FXML
    private TableColumn<SkladkaFx, SkladkaFx> kolumnaAkcja;

    @FXML
    private ComboBox<String> wyborFiltrRodzajWplaty;
    @FXML
    private ComboBox<String> wyborFiltrRok;

    @FXML
    private TextField tekstWyszukiwarka;

    @FXML
    private Button przyciskZaksieguj;

    @FXML
    private Button przyciskZestawienie;

    @FXML
    private TextField tekstSumaWplaty;

    @FXML
    private TextField tekstLiczbaWplat;

    /**
     * Opens the same edit form used for editing, but passes the selected year instead of a row,
     * and passes this controller along with it. The window is shown without blocking. If the
     * shared stylesheet is missing, the whole process exits with status -1.
     */
    @FXML
    void dodajWplate(ActionEvent event) {
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Skarbnika/SkladkiEdytuj.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            SkladkiCzlonkowskieDodajEdytujKontroler controller = fxmlLoader.getController();
            log.debug(this);
            controller.przekazObiekt(wyborFiltrRok.getValue(), this);
            Stage stage = new Stage();
            URL url = getClass().getResource(Stale.stylOkienEdycji);
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Dodaj składkę");
            stage.getIcons().add(new javafx.scene.image.Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.setResizable(true);
            stage.show();
        } catch (IOException e) {
            log.error(e);
        }
    }

    @FXML
    void kliknietoWierszTabeli(MouseEvent event) {

    }

    @FXML
    private void drukujZestawienie(ActionEvent event) throws IOException {
        drukowanieZestawienia();
    }

    @FXML
    private void filtruj(ActionEvent event) throws IOException {
        wyswietlTabeleSkladki();
    }

    /**
     * Runs on each key event in the search field, so every keystroke repeats the full query plus
     * the sum and count queries.
     */
    @FXML
    private void wyszukajDane(KeyEvent event) throws IOException {
        wyswietlTabeleSkladki();
    }

    /**
     * Package-private, so other classes in this package can refresh both totals;
     * wyswietlTabeleSkladki also calls it before each reload.
     */
    void sumaWplaconychSkladek() {
        sumaSkladek();
        liczbaWplat();
    }


    /**
     * Counts rows for the selected year, and for the selected payment type unless the filter is
     * "Wszystkie". It writes the result into tekstLiczbaWplat. On any error it only logs, so the
     * field keeps its previous text.
     */
    private void liczbaWplat() {
        Connection connection = null;
        PreparedStatement ps = null;
        Statement statement = null;
        ResultSet rec = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            String sql = "";
            // The second placeholder is added only for a specific type. The same test is repeated
            // below so that the number of bound parameters matches the SQL.
            if (wyborFiltrRodzajWplaty.getValue() == "Wszystkie") {
                sql = "select count(1) from SKLADKI where ROK=?";
            } else {
                sql = "select count(1) from SKLADKI where ROK=?" + " AND RODZAJ=?";
            }
            log.debug("SQL: " + sql);
            ps = connection.prepareStatement(sql);
            ps.setString(1, wyborFiltrRok.getValue());
            if (wyborFiltrRodzajWplaty.getValue() != "Wszystkie") {
                ps.setString(2, wyborFiltrRodzajWplaty.getValue());
            }
            ResultSet rec2 = ps.executeQuery();
            while (rec2.next()) {
                // The aggregate has no alias, so the column is read by the label "1"; an aggregate
                // without GROUP BY returns exactly one row, so the loop sets the text once.
                String liczbaWplat = rec2.getString("1");
                tekstLiczbaWplat.setText(liczbaWplat);
            }
        } catch (SQLException s) {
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
     * Sums WYSOKOSC_SKLADKI using the same year and type filters as liczbaWplat and shows the
     * result in tekstSumaWplaty. For example, three matching rows of 50, 50 and 30 give "130".
     */
    private void sumaSkladek() {
        Connection connection = null;
        PreparedStatement ps = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            String sql = "";
            if (wyborFiltrRodzajWplaty.getValue() == "Wszystkie") {
                sql = "select SUM(WYSOKOSC_SKLADKI) from SKLADKI where ROK=?";
            } else {
                sql = "select SUM(WYSOKOSC_SKLADKI) from SKLADKI where ROK=?" + " and RODZAJ=?";
            }
            ps = connection.prepareStatement(sql);
            ps.setString(1, wyborFiltrRok.getValue());
            if (wyborFiltrRodzajWplaty.getValue() != "Wszystkie") {
                ps.setString(2, wyborFiltrRodzajWplaty.getValue());
            }
            // When no row matches, SQL SUM returns NULL, so getString yields null rather than "0".
            ResultSet rec2 = ps.executeQuery();
            while (rec2.next()) {
                String sumaWplaconychSkladeka = rec2.getString("1");
                tekstSumaWplaty.setText(sumaWplaconychSkladeka);
            }
        } catch (SQLException s) {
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
     * Copies each SkladkaFx into a row of six strings in the table's column order: name, amount,
     * year, date, type and receiver. The int amount becomes text, so 50 becomes "50". An empty
     * list gives an array with zero rows.
     */
    private String[][] observableListSkladkiNaTablice(ObservableList<SkladkaFx> lista) {
        int liczbaWierszow = lista.size();
        String[][] tablicaDanych = new String[liczbaWierszow][6];
        for (int i = 0; i < liczbaWierszow; i++) {
            SkladkaFx skladkaFx = lista.get(i);
            tablicaDanych[i][0] = skladkaFx.getImieINazwisko();
            tablicaDanych[i][1] = Integer.toString(skladkaFx.getWysokoscSkladki());
            tablicaDanych[i][2] = skladkaFx.getSkladkaZaRok();
            tablicaDanych[i][3] = skladkaFx.getDataOplacenia();
            tablicaDanych[i][4] = skladkaFx.getRodzaj();
            tablicaDanych[i][5] = skladkaFx.getKwoteOtrzymal();
        }
        return tablicaDanych;
    }

    /**
     * Builds a Word document with a title paragraph and a 7-column table: "Lp." plus the six data
     * columns. It saves the document under a name the user enters and then opens it. The row count
     * comes from the table's items, which is the same static list converted below, so the loops
     * stay inside the array.
     */
    private void drukowanieZestawienia() {
        int iloscWierszy = tabelaSkladek.getItems().size();
        int iloscKolumn = 6;

        tablicaWartosciNaglowkow[0] = "Lp.";
        tablicaWartosciNaglowkow[1] = "Imię i nazwisko";
        tablicaWartosciNaglowkow[2] = kolumnaWysokoscSkladki.getText();
        tablicaWartosciNaglowkow[3] = kolumnaSkladkaZaRok.getText();
        tablicaWartosciNaglowkow[4] = kolumnaDataWplaty.getText();
        tablicaWartosciNaglowkow[5] = kolumnaRodzajWplaty.getText();
        tablicaWartosciNaglowkow[6] = kolumnaKwoteOtrzymal.getText();
        // Reads the shared list rather than the table's items; setItems in this class always
        // points the table at this same list.
        tablicaWartosciDoDruku = observableListSkladkiNaTablice(daneSkladekDoWyswietleniaWTabeli);

        try {
            // Blank document
            XWPFDocument document = new XWPFDocument();

            //create Paragraph
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            // The title comes from a prompt in Metody; it is unrelated to the file name asked for
            // further down.
            String tytulDokumentu = Metody.pobierzTytulOdUzytkownika();
            runTytul.setText(tytulDokumentu);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(100);

            XWPFTable table = document.createTable();
            table.setCellMargins(20, 60, 20, 60);
            //Header row
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");
            for (int kolumna = 0; kolumna < iloscKolumn; kolumna++) {
                tableRowOne.addNewTableCell().setText(tablicaWartosciNaglowkow[kolumna + 1]);
            }

            //Data rows
            for (int i = 0; i < iloscWierszy; i++) {
                // POI's createRow copies the cell count of the first row, so each data row already
                // has 7 cells. For example, with two rows, cells 0 hold "1" and "2", and cells 1
                // to 6 take array columns 0 to 5.
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i + 1));
                for (int kolumna = 0; kolumna < iloscKolumn; kolumna++) {
                    tableRowTwo.getCell(kolumna + 1).setText(tablicaWartosciDoDruku[i][kolumna]);
                }
            }

            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            // This is a relative path, resolved against the working directory. If the folder is
            // missing, FileOutputStream throws an IOException, which is logged below and leaves no
            // file.
            String sciezka = "ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx";
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx");
            document.write(output);
            output.close();

            // Hands the saved path to Metody so the new document, or its folder, is opened for the
            // user.
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            log.error(ex);
        }
    }

    /**
     * The ids are the hooks that the loaded stylesheet's selectors use to style these two buttons.
     */
    private void ustawStyle() {
        przyciskZaksieguj.setId("przycisk-1");
        przyciskZestawienie.setId("przycisk-5");
    }

    /**
     * Each PropertyValueFactory name must match a property or getter of SkladkaFx; a name that
     * matches none leaves that column blank.
     */
    private void polaczenieTabeliWnioskiZLista() {
        kolumnaImieINazwisko.setCellValueFactory(new PropertyValueFactory<SkladkaFx, String>("ImieINazwisko"));
        kolumnaWysokoscSkladki.setCellValueFactory(new PropertyValueFactory<SkladkaFx, String>("WysokoscSkladki"));
        kolumnaSkladkaZaRok.setCellValueFactory(new PropertyValueFactory<SkladkaFx, String>("SkladkaZaRok"));
        kolumnaDataWplaty.setCellValueFactory(new PropertyValueFactory<SkladkaFx, String>("DataOplacenia"));
        kolumnaRodzajWplaty.setCellValueFactory(new PropertyValueFactory<SkladkaFx, String>("Rodzaj"));
        kolumnaKwoteOtrzymal.setCellValueFactory(new PropertyValueFactory<SkladkaFx, String>("KwoteOtrzymal"));
        kolumnaAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty(cellData.getValue()));


        tabelaSkladek.setItems(daneSkladekDoWyswietleniaWTabeli);

        // Each cell builds its own MenuButton once and reuses it when the cell is recycled for
        // another row. updateItem therefore re-assigns every handler to the current item, so the
        // actions always target the row the cell now shows. The indices 0 to 5 rely on the item
        // order set in utworzPrzyciskWTabeliMenuNew.
        kolumnaAkcja.setCellFactory((kolumna) -> {
            return new TableCell<SkladkaFx, SkladkaFx>() {
                MenuButton menuButton = utworzPrzyciskWTabeliMenuNew("");

                @Override
                protected void updateItem(SkladkaFx item, boolean empty) {
                    super.updateItem(item, empty);
                    // Empty cells, such as padding rows below the data, get no menu.
                    if (empty) {
                        setGraphic(null);
                        return;
                    }
                    if (!empty) {
                        setGraphic(menuButton);
                        // The id must be stored before the call, because
                        // zwiekszZmniejszWysokoscSkladki takes no id argument and reads the field
                        // instead.
                        menuButton.getItems().get(0).setOnAction((event) -> {
                            idGlobalneSkladki = item.getIdentyfikator();
                            zwiekszZmniejszWysokoscSkladki("+");
                        });
                        menuButton.getItems().get(1).setOnAction((event) -> {
                            idGlobalneSkladki = item.getIdentyfikator();
                            zwiekszZmniejszWysokoscSkladki("-");
                        });
                        // Prints the confirmation: potwierdzenieWplaty sets up the preview
                        // controller for this id without showing a window.
                        menuButton.getItems().get(2).setOnAction((event) -> {
                            idGlobalneSkladki = item.getIdentyfikator();
                            potwierdzenieWplaty(idGlobalneSkladki);
                        });

                        menuButton.getItems().get(3).setOnAction((event) -> {
                            try {
                                FXMLLoader fxmlLoader = new FXMLLoader();
                                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Skarbnika/SkladkiEdytuj.fxml"));
                                Scene scene = new Scene(fxmlLoader.load());
                                SkladkiCzlonkowskieDodajEdytujKontroler controller = fxmlLoader.getController();
                                // Inside this anonymous cell, this is the TableCell, so the debug
                                // line logs the cell; the controller is passed explicitly as
                                // SkladkiCzlonkowskieKontroler.this.
                                log.debug(this);
                                // Passing the row selects edit mode on the shared form, while
                                // dodajWplate passes a year string for a new entry.
                                controller.przekazObiekt(item, SkladkiCzlonkowskieKontroler.this);

                                Stage stage = new Stage();
                                URL url = getClass().getResource(Stale.stylOkienEdycji);

                                if (url == null) {
                                    log.error("Resource not found. Aborting.");
                                    System.exit(-1);
                                }

                                String css = url.toExternalForm();
                                scene.getStylesheets().add(css);
                                stage.setTitle("Edytuj składkę");
                                stage.getIcons().add(new javafx.scene.image.Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                                stage.setScene(scene);
                                stage.setResizable(true);
                                stage.show();

                            } catch (IOException e) {
                                log.error(e);
                            }
                        });

                        // Preview receives only the identifier, so the preview controller loads
                        // the rest of the data itself.
                        menuButton.getItems().get(4).setOnAction((event) -> {
                            try {
                                FXMLLoader fxmlLoader = new FXMLLoader();
                                fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Skarbnika/SkladkiPodglad.fxml"));
                                Scene scene = new Scene(fxmlLoader.load());
                                SkladkiCzlonkowskiePodgladKontroler controller = fxmlLoader.getController();
                                controller.przekazIdentyfikator(item.getIdentyfikator());

                                Stage stage = new Stage();
                                URL url = getClass().getResource(Stale.stylOkienEdycji);

                                if (url == null) {
                                    log.error("Resource not found. Aborting.");
                                    System.exit(-1);
                                }

                                String css = url.toExternalForm();
                                scene.getStylesheets().add(css);
                                stage.setTitle("Podgląd Składki");
                                stage.getIcons().add(new javafx.scene.image.Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                                stage.setScene(scene);
                                stage.setResizable(true);
                                stage.show();

                            } catch (IOException e) {
                                log.error(e);
                            }
                        });


                        // Deletion asks for confirmation first and then reloads the table inside
                        // usunSkladke.
                        menuButton.getItems().get(5).setOnAction((event) -> {
                            usunSkladke(item.getIdentyfikator());
                        });
                    }
                }
            };
        });
    }

    /**
     * Loads the preview FXML only to get its controller; the Scene is never shown. The controller
     * is then given the id and asked to run its confirmation routine, so no preview window appears
     * on this path.
     */
    private void potwierdzenieWplaty(int idGlobalneSkladki) {
        FXMLLoader fxmlLoader = new FXMLLoader();
        fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Skarbnika/SkladkiPodglad.fxml"));
        try {
            Scene scene = new Scene(fxmlLoader.load());
        } catch (IOException ex) {
            log.error(ex);
        }
        SkladkiCzlonkowskiePodgladKontroler kontroler = fxmlLoader.getController();
        kontroler.przekazIdentyfikator(idGlobalneSkladki);
        kontroler.potwierdzenieWplaty();
    }

    /**
     * Builds the per-row action menu. The order of the six items is fixed, and updateItem refers
     * to them by index: 0 and 1 adjust the amount, 2 prints, 3 edits, 4 previews and 5 deletes.
     * The icons are loaded again for each cell that calls this.
     */
    private MenuButton utworzPrzyciskWTabeliMenuNew(String tekstPrzycisku) {
        MenuItem menuItem1 = new MenuItem("Zwiększ o 5zł");
        MenuItem menuItem2 = new MenuItem("Zmniejsz o 5zł");
        MenuItem menuItem3 = new MenuItem("Drukuj potwierdzenie");
        MenuItem menuItem4 = new MenuItem("Edytuj");
        MenuItem menuItem5 = new MenuItem("Podgląd");
        MenuItem menuItem6 = new MenuItem("Usuń");

        javafx.scene.image.Image imagePlus = new javafx.scene.image.Image(getClass().getResourceAsStream(Stale.ikonaPlusWKolko_20px));
        menuItem1.setGraphic(new ImageView(imagePlus));

        javafx.scene.image.Image imageMinus = new javafx.scene.image.Image(getClass().getResourceAsStream(Stale.ikonaMinus_20px));
        menuItem2.setGraphic(new ImageView(imageMinus));

        javafx.scene.image.Image imageDrukuj = new javafx.scene.image.Image(getClass().getResourceAsStream(Stale.ikonaPrint_20px));
        menuItem3.setGraphic(new ImageView(imageDrukuj));

        javafx.scene.image.Image imageEdit = new javafx.scene.image.Image(getClass().getResourceAsStream(Stale.ikonaEdit_15px));
        menuItem4.setGraphic(new ImageView(imageEdit));

        javafx.scene.image.Image imagePodglad = new javafx.scene.image.Image(getClass().getResourceAsStream(Stale.ikonaPodgladPG_20px));
        menuItem5.setGraphic(new ImageView(imagePodglad));

        javafx.scene.image.Image imageDelete = new javafx.scene.image.Image(getClass().getResourceAsStream(Stale.ikonaDelete_20px));
        menuItem6.setGraphic(new ImageView(imageDelete));

        // The null argument means the button has no graphic at construction time; the settings
        // icon is set just below.
        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6);
        javafx.scene.image.Image imageAkcja = new javafx.scene.image.Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imageAkcja));

        menuButton.setCursor(Cursor.HAND);
        return menuButton;
    }



    /**
     * Changes the amount of the row whose id is in idGlobalneSkladki by 5: "+" adds and "-"
     * subtracts. Any other mode leaves the statement text empty. For example, 50 becomes 55 or 45.
     * Nothing here sets a floor, so 0 with "-" becomes -5. It then reloads the table and totals.
     */
    private void zwiekszZmniejszWysokoscSkladki(String tryb) {
        Connection connection = null;
        PreparedStatement ps = null;
        Statement statement = null;
        ResultSet rec = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();
            String aktualizacjaSkladki = "";

            if (tryb.equals("+")) {
                aktualizacjaSkladki = "UPDATE SKLADKI set WYSOKOSC_SKLADKI=WYSOKOSC_SKLADKI+5 WHERE SKLADKA_ID=" + idGlobalneSkladki + "";
            } else if (tryb.equals("-")) {
                aktualizacjaSkladki = "UPDATE SKLADKI set WYSOKOSC_SKLADKI=WYSOKOSC_SKLADKI-5 WHERE SKLADKA_ID=" + idGlobalneSkladki + "";
            }
            log.debug("Zwiększ/Zmniejsz składkę:  " + aktualizacjaSkladki);
            statement.execute(aktualizacjaSkladki);
            wyswietlTabeleSkladki();
        } catch (SQLException s) {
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
     * Reloads the table. It first refreshes the sum and count, then empties the shared list and
     * refills it from a query filtered by name substring, year and, unless the filter is
     * "Wszystkie", payment type. If the query fails after the clear, the table stays empty until
     * the next reload.
     */
    public void wyswietlTabeleSkladki() {
        sumaWplaconychSkladek();
        String spinnerValue = tekstWyszukiwarka.getText();

        String rok = wyborFiltrRok.getValue();
        daneSkladekDoWyswietleniaWTabeli.clear();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        String wyszukiwane = tekstWyszukiwarka.getText();
        String zapytanieSkladki = "";

        if (wyborFiltrRodzajWplaty.getValue() == "Wszystkie") {
            zapytanieSkladki = "select SKLADKA_ID as \"ID\", IMIE_NAZWISKO as \"Imię i nazwisko\", WYSOKOSC_SKLADKI as \"Wysokość Składki\", ROK as \"Składka Za Rok:\", " +
                    "DATA_OPLACENIA as \"Data Uiszczenia\", RODZAJ as \"Rodzaj wpłaty\", KOWTE_OTRZYMAL as \"Kwotę Otrzymał\" from SKLADKI WHERE IMIE_NAZWISKO LIKE ?" +
                    " AND ROK=?";
        } else {
            zapytanieSkladki = "select SKLADKA_ID as \"ID\", IMIE_NAZWISKO as \"Imię i nazwisko\", WYSOKOSC_SKLADKI as \"Wysokość Składki\", ROK as \"Składka Za Rok:\", " +
                    "DATA_OPLACENIA as \"Data Uiszczenia\", RODZAJ as \"Rodzaj wpłaty\", KOWTE_OTRZYMAL as \"Kwotę Otrzymał\" from SKLADKI WHERE IMIE_NAZWISKO LIKE ?" +
                    " AND ROK=?" + " AND RODZAJ=?";
        }

        Connection connection = null;
        PreparedStatement ps = null;
        Statement statement = null;
        ResultSet rec = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            ps = connection.prepareStatement(zapytanieSkladki);
            // The search text is wrapped in % signs so it matches anywhere in the name: "Kow"
            // matches "Jan Kowalski". Empty text matches every non-null name.
            ps.setString(1, "%" + wyszukiwane + "%");
            ps.setString(2, rok);
            if (wyborFiltrRodzajWplaty.getValue() != "Wszystkie") {
                ps.setString(3, wyborFiltrRodzajWplaty.getValue());
            }
            rec = ps.executeQuery();

            while (rec.next()) {
                SkladkaFx skladkaFx = new SkladkaFx();
                // Columns are read by position 1 to 7 in SELECT order, so the quoted aliases have
                // no effect on the mapping.
                skladkaFx.setIdentyfikator(rec.getInt(1));
                skladkaFx.setImieINazwisko(rec.getString(2));
                skladkaFx.setWysokoscSkladki(rec.getInt(3));
                skladkaFx.setSkladkaZaRok(rec.getString(4));
                skladkaFx.setDataOplacenia(rec.getString(5));
                skladkaFx.setRodzaj(rec.getString(6));
                skladkaFx.setKwoteOtrzymal(rec.getString(7));
                daneSkladekDoWyswietleniaWTabeli.add(skladkaFx);
            }

            tabelaSkladek.setItems(daneSkladekDoWyswietleniaWTabeli);
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null && connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * Rebuilds the three choice lists from distinct values in SKLADKI, then sets the type filter
     * to "Wszystkie" and the year filter to the current calendar year. The lists are cleared
     * first, so repeated calls do not duplicate entries.
     */
    public void dodajOpcjeWyboruDoPol() {
        log.debug("Uruchomiono pobieranie wybrowó");
        wyborRokZaplaceniaDane.clear();
        wyborRodzajDane.clear();
        wyborRodzajFiltrDane.clear();
        wyborRodzajFiltrDane.add("Wszystkie");
        // "2018" is always the first year, and the loop below skips it to avoid a duplicate. For
        // example, stored years 2020, 2019 and 2018 give the list 2018, 2020, 2019.
        wyborRokZaplaceniaDane.add("2018");
        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.createStatement();

            String sql = "select Distinct ROK from SKLADKI order by ROK desc";
            ResultSet rec2 = statement.executeQuery(sql);
            while (rec2.next()) {
                String rok = rec2.getString("ROK");
                if (!"2018".equals(rok)) {
                    wyborRokZaplaceniaDane.add(rok);
                }
            }

            String sql1 = "select Distinct RODZAJ from SKLADKI order by RODZAJ desc";
            // The same Statement runs a second query; under JDBC this closes the first ResultSet,
            // which is why the year loop finishes before this call.
            ResultSet rec2a = statement.executeQuery(sql1);
            while (rec2a.next()) {
                String rodzaj = rec2a.getString("RODZAJ");
                // Rows with a NULL type are skipped, so no null choice reaches either list.
                if (rodzaj != null) {
                    wyborRodzajDane.add(rodzaj);
                    wyborRodzajFiltrDane.add(rodzaj);
                }
            }

            wyborFiltrRok.setItems(wyborRokZaplaceniaDane);
            wyborFiltrRodzajWplaty.setItems(wyborRodzajFiltrDane);
            wyborFiltrRodzajWplaty.setValue("Wszystkie");
        } catch (SQLException s) {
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
        // Runs even if the queries failed. The current year becomes the selected value even when
        // no stored row has that year, because a ComboBox value need not be among its items.
        Calendar cal = new GregorianCalendar();
        int rok = cal.get(Calendar.YEAR);
        String rokStr = Integer.toString(rok);
        wyborFiltrRok.setValue(rokStr);
    }

    /**
     * Deletes one payment only after the user picks the confirm button in a warning dialog. Cancel
     * leaves the data unchanged. After a delete the table and totals are reloaded.
     */
    private void usunSkladke(int idSkladki) {
        Alert alert = new Alert(Alert.AlertType.WARNING);
        alert.setTitle("Dokonaj wyboru");
        alert.setHeaderText("Usunięcie wpłaty jest nieodwracalne");
        alert.setContentText("Czy na pewno chcesz usunąć wybraną wpłatę:");

        ButtonType buttonTypeOne = new ButtonType("Potwierdzam usunięcie wpłaty");
        ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce usuwać", ButtonBar.ButtonData.CANCEL_CLOSE);

        // setAll replaces the default OK and Cancel buttons, so the result can only be one of
        // these two buttons.
        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
        Optional<ButtonType> result = alert.showAndWait();
        if (result.get() == buttonTypeOne) {

            Connection connection = null;
            Statement statement = null;

            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                statement = connection.createStatement();
                String sql = "DELETE FROM SKLADKI WHERE SKLADKA_ID=" + idSkladki;
                statement.execute(sql);
                wyswietlTabeleSkladki();
            } catch (SQLException s) {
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
    }


    /**
     * The order matters: the filter values must be set before wyswietlTabeleSkladki runs, because
     * its queries bind the selected year and type, and the columns are bound before rows arrive.
     */
    public void initialize(URL url, ResourceBundle zasoby) {
        dodajOpcjeWyboruDoPol();
        polaczenieTabeliWnioskiZLista();
        wyswietlTabeleSkladki();
        String[] styleClasses = {"", "arrows-on-right-horizontal", "arrows-on-left-vertical",
                "arrows-on-left-horizontal", "split-arrows-vertical", "split-arrows-horizontal"};

        tabelaSkladek.setPlaceholder(new Label("Brak składek do wyswietlenia"));

        SpinnerValueFactory<Integer> valueFactory =
                new SpinnerValueFactory.IntegerSpinnerValueFactory(1, 5000, 1);

        TextFormatter formatter = new TextFormatter(valueFactory.getConverter(), valueFactory.getValue());
        valueFactory.valueProperty().bindBidirectional(formatter.valueProperty());

        int year = Calendar.getInstance().get(Calendar.YEAR);
        SpinnerValueFactory<Integer> valueFactory_1 =
                new SpinnerValueFactory.IntegerSpinnerValueFactory(1900, 2100, year);

        // The second call rebuilds the choice lists and sets the type filter back to "Wszystkie"
        // and the year back to the current year.
        dodajOpcjeWyboruDoPol();
        wyborFiltrRodzajWplaty.setValue("Wszystkie");
        ustawStyle();

        // The print and add buttons get their icons here, after ustawStyle has set their CSS ids.
        javafx.scene.image.Image imageDrukuj = new javafx.scene.image.Image(getClass().getResourceAsStream(Stale.ikonaPrint_20px));
        przyciskZestawienie.setGraphic(new ImageView(imageDrukuj));

        javafx.scene.image.Image imageDodaj = new javafx.scene.image.Image(getClass().getResourceAsStream(Stale.ikonaPlus_20px));
        przyciskZaksieguj.setGraphic(new ImageView(imageDodaj));

    }
}
