/*
 * Runs the invoice window of the treasurer module: a searchable table of invoice files stored in
 * the SQLite table PLIKI_FAKTURY, with a menu on each row to edit, preview, save or delete the
 * file. On start the columns are bound to FakturaFx properties and the shared list is filled by a
 * LIKE search across six columns. Each key press in the search field runs that search again. Row
 * actions load the file blob by PLIK_ID and write it to a local file, which is shown in an image
 * window, handed to Desktop.browse, or saved where the user chooses. Adding and editing open one
 * modal form, and a mode string passed to its controller tells it which to do.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Skarbnika;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyEvent;
import javafx.stage.FileChooser;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Skarbnik.FakturaFx;
import pl.zaldetec.Moduly.Moduly_Pozostale.Proste_Moduly.PodgladZdjeciaKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * The list faktury is static, so every instance of this controller shares one list, and the table
 * shows whatever the last search put in it.
 */
public class ModulFakturKontroler implements Initializable {

    private static final Logger log = Logger.getLogger(ModulFakturKontroler.class);

    //** Zmienne obiektów

    private static ObservableList<FakturaFx> faktury = FXCollections.observableArrayList();

    @FXML
    private TableView<FakturaFx> tabelaFaktury;

    @FXML
    private TableColumn<FakturaFx, String> kolumnaNumerFaktury;

    @FXML
    private TableColumn<FakturaFx, String> kolumnaDataOplacenia;

    @FXML
    private TableColumn<FakturaFx, String> kolumnaSprzedajacy;

    @FXML
    private TableColumn<FakturaFx, String> kolumnaDataDodania;

    @FXML
    private TableColumn<FakturaFx, String> kolumnaKategoria;

    @FXML
    private TableColumn<FakturaFx, String> kolumnaSzczegoly;

    /**
     * This column's value is the whole FakturaFx row, not a property of it, so the cell factory
     * can hand the row to the menu actions.
     */
    @FXML
    private TableColumn<FakturaFx, FakturaFx> kolumnaAkcja;

    @FXML
    private Button przyciskDodajFakture;

    @FXML
    private Label labelTytul;

    @FXML
    private TextField tekstWyszukiwarka;

    @FXML
    private ComboBox<String> wyborFaktura;

    //** Metody przycisku

    @FXML
    void dodajFakture(ActionEvent event) {
        // Opens the add/edit form in add mode. The form is given no row.
        try {
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Skarbnika/FakturaDodaj_Wyglad.fxml"));
            Scene scene = new Scene(fxmlLoader.load());
            FakturaDodajEdytujKontroler kontroler = fxmlLoader.getController();
            // The string "dodawanie" selects add mode in FakturaDodajEdytujKontroler. The edit
            // action passes "edycja" together with the row.
            kontroler.przekazObiekt("dodawanie");
            Stage stage = new Stage();
            java.net.URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
            // If the stylesheet resource is missing, the whole application ends with status -1
            // instead of opening an unstyled window.
            if (url == null) {
                log.error("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Dodaj Faktur\u0119");
            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            // APPLICATION_MODAL blocks input to the application's other windows until this one
            // closes. show() returns at once, so the table is not reloaded here.
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.show();
        } catch (IOException e) {
            log.error(e);
        }
    }

    //** Metody

    @FXML
    void wyszukajDane(KeyEvent event) {
        // Every key event runs the full query again and rebuilds the shared list, so the table
        // follows the search text as it is typed.
        wyswietlTabeleFaktury();
    }

    /**
     * Binds each text column to a FakturaFx property by name and gives the action column a menu
     * button per cell. The property names must match getters on FakturaFx, or the cells stay
     * empty.
     */
    private void konfigurujTabeleFakturyZLista() {
        kolumnaNumerFaktury.setCellValueFactory(new PropertyValueFactory<FakturaFx, String>("nazwaFaktury"));
        kolumnaSzczegoly.setCellValueFactory(new PropertyValueFactory<FakturaFx, String>("szczegoly"));
        kolumnaDataOplacenia.setCellValueFactory(new PropertyValueFactory<FakturaFx, String>("dataOplacenia"));
        kolumnaDataDodania.setCellValueFactory(new PropertyValueFactory<FakturaFx, String>("dataDodania"));
        kolumnaKategoria.setCellValueFactory(new PropertyValueFactory<FakturaFx, String>("kategoria"));
        kolumnaSprzedajacy.setCellValueFactory(new PropertyValueFactory<FakturaFx, String>("sprzedajacy"));
        kolumnaAkcja.setCellValueFactory(
                cellData -> new SimpleObjectProperty(cellData.getValue()));
        tabelaFaktury.setItems(faktury);
        kolumnaAkcja.setCellFactory(column -> new TableCell<FakturaFx, FakturaFx>() {
            // Each cell object creates one menu button and keeps it. The table reuses cell objects
            // for different rows as it scrolls.
            MenuButton menuButton = utworzPrzyciskWTabeliMenu("");
            @Override
            protected void updateItem(FakturaFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    // The handlers are set again on every updateItem, so each lambda captures the
                    // row the cell shows now and not an earlier one. Indexes 0 to 3 depend on the
                    // item order built in utworzPrzyciskWTabeliMenu: edit, preview, save, delete.
                    menuButton.getItems().get(0).setOnAction(event -> {
                        try {
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Modul_Skarbnika/FakturaDodaj_Wyglad.fxml"));
                            Scene scene = new Scene(fxmlLoader.load());
                            FakturaDodajEdytujKontroler kontroler = fxmlLoader.getController();
                            kontroler.przekazObiekt("edycja", item);
                            Stage stage = new Stage();
                            java.net.URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                            if (url == null) {
                                log.error("Resource not found. Aborting.");
                                System.exit(-1);
                            }
                            String css = url.toExternalForm();
                            scene.getStylesheets().add(css);
                            stage.setTitle("Edytuj faktur\u0119");
                            stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                            stage.setScene(scene);
                            stage.initModality(Modality.APPLICATION_MODAL);
                            stage.setResizable(false);
                            stage.show();
                        } catch (IOException e) {
                            log.error(e);
                        }
                    });
                    menuButton.getItems().get(1).setOnAction(event -> {
                        // Only the exact lowercase formats png, jpg and gif open the image window.
                        // For example, "PNG" or "pdf" go to the document preview.
                        if ("png".equals(item.getFormat()) || "jpg".equals(item.getFormat()) || "gif".equals(item.getFormat())) {
                            podgladZdjecia(item.getIdentyfikator(), item.getFormat(), item.getNazwaFaktury());
                        } else {
                            podgladDokument(item.getIdentyfikator(), item.getFormat(), item.getNazwaFaktury());
                        }
                    });
                    menuButton.getItems().get(2).setOnAction(event -> {
                        zapiszPlikNaDysku(item);
                    });
                    menuButton.getItems().get(3).setOnAction(event -> {
                        Alert alert = new Alert(Alert.AlertType.WARNING);
                        alert.setTitle("Podejmij decyzj\u0119");
                        Label label = new Label("Czy na pewno chcesz usun\u0105\u0107 plik: " + item.getNazwaFaktury() + " ?");
                        label.setWrapText(true);
                        alert.setHeaderText("Usuni\u0119cie pliku");
                        alert.initStyle(StageStyle.UTILITY);
                        alert.getDialogPane().setContent(label);
                        ButtonType buttonTypeOne = new ButtonType("Potwierdzam usuni\u0119cie");
                        ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce usuwa\u0107", ButtonBar.ButtonData.CANCEL_CLOSE);
                        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
                        Optional<ButtonType> result = alert.showAndWait();
                        // Only the confirm button deletes. The cancel button leaves the database
                        // and the table unchanged.
                        if (result.get() == buttonTypeOne) {
                            usunWybranyPlikZBazy(item);
                        }
                    });

                }
            }
        });
        // The placeholder appears whenever the list is empty, for example when a search matches
        // nothing.
        tabelaFaktury.setPlaceholder(new Label("Brak faktur"));
    }

    /**
     * Writes the stored file to disk and hands its URI to Desktop.browse. An unknown PLIK_ID
     * returns no row and does nothing, with no message shown.
     */
    private void podgladDokument(String numerId, String format, String nazwa) {
        // The extension lets the system pick the application for the file; a "/" of the invoice
        // number would name a folder.
        nazwa = nazwa.replace("/", "_") + "." + format;
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;
        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            String sql = "SELECT * FROM PLIKI_FAKTURY WHERE PLIK_ID=?";
            preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            preparedStatementSQLite.setString(1, numerId);
            resultSetSQLite = preparedStatementSQLite.executeQuery();
            if (resultSetSQLite.next()) {
                InputStream is = resultSetSQLite.getBinaryStream("PLIK");
                // The blob is first written to a file named after the invoice in the working
                // directory. It is then moved into ZarzadzanieOSP/Tymczasowe, which must already
                // exist, and opened from there.
                OutputStream os = new FileOutputStream(new File(nazwa));
                byte[] content = new byte[1024];
                int size = 150;
                // read fills at most 1024 bytes and returns -1 at the end. Only the bytes actually
                // read are written, so the last partial chunk is not padded.
                while ((size = is.read(content)) != -1) {
                    os.write(content, 0, size);
                }
                os.close();
                is.close();
                new Image("file:" + nazwa, 200, 250, true, true);
                // Moves the file out of the working directory. If the Tymczasowe folder is
                // missing, the copy throws and the exception is logged by the catch below.
                fileCopyUsingFileStreams(nazwa, "ZarzadzanieOSP/Tymczasowe/" + nazwa);
                String sciezka = "ZarzadzanieOSP/Tymczasowe/" + nazwa;
                Desktop.getDesktop().browse(new File(sciezka).toURI());
            }
            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
                /*do nothing*/
            }
        }
    }

    // Kopiuje plik w miejsce docelowe i usuwa oryginał
    private static void fileCopyUsingFileStreams(String plikDoSkopiowania, String miejsceDocelowe) throws IOException {
        // Any IOException thrown here reaches the caller, and in that case the source file is not
        // deleted.
        File fileToCopy = new File(plikDoSkopiowania);
        FileInputStream input = new FileInputStream(fileToCopy);
        File newFile = new File(miejsceDocelowe);
        FileOutputStream output = new FileOutputStream(newFile);
        byte[] buf = new byte[1024];
        int bytesRead;
        // The loop ends when read returns 0 or -1. Each pass writes only the bytes that were read.
        while ((bytesRead = input.read(buf)) > 0) {
            output.write(buf, 0, bytesRead);
        }
        input.close();
        output.close();
        File plikDoUsuniecia = new File(plikDoSkopiowania);
        plikDoUsuniecia.delete();
    }

    /**
     * Follows the same steps as podgladDokument to load the blob by PLIK_ID and write it under the
     * cleaned name with its extension. The image is then loaded from that file and shown in a
     * separate window.
     */
    private void podgladZdjecia(String numerId, String format, String nazwa) {
        // Slashes become underscores and the format is added, for example "FV/7" with "jpg" gives
        // "FV_7.jpg".
        nazwa = nazwa.replace("/", "_") + "." + format;
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;
        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            String sql = "SELECT * FROM PLIKI_FAKTURY where PLIK_ID=?";
            preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            preparedStatementSQLite.setString(1, numerId);
            resultSetSQLite = preparedStatementSQLite.executeQuery();
            if (resultSetSQLite.next()) {
                InputStream is = resultSetSQLite.getBinaryStream("PLIK");
                OutputStream os = new FileOutputStream(new File(nazwa));
                byte[] content = new byte[1024];
                int size = 150;
                while ((size = is.read(content)) != -1) {
                    os.write(content, 0, size);
                }
                os.close();
                is.close();
                // The image is read from the file in the working directory. On this path the file
                // is not moved or deleted afterwards.
                Image images = new Image("file:" + nazwa);
                try {
                    FXMLLoader fxmlLoader = new FXMLLoader();
                    fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/PodgladZdjecia.fxml"));
                    Scene scene = new Scene(fxmlLoader.load());
                    Stage stage = new Stage();
                    java.net.URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                    if (url == null) {
                        log.error("Resource not found. Aborting.");
                        System.exit(-1);
                    }
                    String css = url.toExternalForm();
                    scene.getStylesheets().add(css);
                    stage.setTitle("Podgl\u0105d Zdj\u0119cia");
                    stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                    stage.setScene(scene);
                    PodgladZdjeciaKontroler controller = fxmlLoader.getController();
                    // The image is passed to the preview controller before the window is shown.
                    // This window is not given a modality, so the main window stays usable.
                    controller.przekazanieParametrow(images);
                    stage.show();
                } catch (IOException e) {
                    log.error(e);
                }
            }
            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
                /*do nothing*/
            }
        }
    }

    /**
     * Asks for a target path, reads the blob and its FORMAT column by PLIK_ID, and writes the
     * bytes to that path with the format added as an extension.
     */
    private void zapiszPlikNaDysku(FakturaFx plikPrzekazany) {
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;
        // The connection is opened before the dialog, so the cancel branch below must close it.
        connectionSQLite = DbManager.getConnectionToSQLite();
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Zapisz plik");
        fileChooser.setInitialFileName(plikPrzekazany.getNazwaFaktury());
        // The add button's window owns the save dialog, so the dialog stays in front of the
        // invoice window.
        Stage stage = (Stage) przyciskDodajFakture.getScene().getWindow();
        File plik = fileChooser.showSaveDialog(stage);
        if (plik == null) {
            try {
                connectionSQLite.close();
            } catch (Exception e) {
                /*do nothing*/
            }
            return;
        }
        String filename = plik.getAbsolutePath();
        byte[] imagedata = null;
        String formatPliku = "";
        try {
            String sql = "SELECT * FROM PLIKI_FAKTURY WHERE PLIK_ID=?";
            log.debug(sql);
            preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            preparedStatementSQLite.setString(1, plikPrzekazany.getIdentyfikator());
            resultSetSQLite = preparedStatementSQLite.executeQuery();
            if (resultSetSQLite.next()) {
                // getBytes reads the whole file into memory. The extension comes from the database
                // row, not from the FakturaFx object.
                imagedata = resultSetSQLite.getBytes("PLIK");
                formatPliku = resultSetSQLite.getString("FORMAT");
            }
            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
                /*do nothing*/
            }
        }
        // For example, a chosen path "C:\dane\FV_7" with FORMAT "pdf" becomes "C:\dane\FV_7.pdf".
        // A name that already ends in ".pdf" gets a second extension.
        File file = new File(filename + "." + formatPliku);
        // Opening a FileOutputStream already creates the file, and try-with-resources closes it
        // even when write throws.
        try (FileOutputStream fop = new FileOutputStream(file)) {
            if (!file.exists()) {
                file.createNewFile();
            }
            fop.write(imagedata);
            fop.flush();
            fop.close();
            // The success alert appears only after the write and flush have finished without an
            // IOException.
            Alert alert = new Alert(Alert.AlertType.INFORMATION);
            alert.setTitle("Wiadomo\u015b\u0107");
            alert.setHeaderText("Powodzenie!");
            alert.setContentText("Plik zosta\u0142 zapisany we wskazanym miejscu.");
            alert.showAndWait();
        } catch (IOException e) {
            log.error(e);
        }
    }

    /**
     * Builds the row menu. The item order is relied on by the index-based handlers in the cell
     * factory. The button text is empty, so only the settings icon shows.
     */
    private MenuButton utworzPrzyciskWTabeliMenu(String tekstPrzycisku) {
        MenuItem menuItem1 = new MenuItem("Edytuj");
        MenuItem menuItem2 = new MenuItem("Podgl\u0105d pliku");
        MenuItem menuItem3 = new MenuItem("Zapisz plik na dysku");
        MenuItem menuItem4 = new MenuItem("Usu\u0144 Plik");
        Image imageEdit = new Image(getClass().getResourceAsStream(Stale.ikonaEdit_15px));
        Image imagePodglad = new Image(getClass().getResourceAsStream(Stale.ikonaPodglad_20px));
        Image imageZapisz = new Image(getClass().getResourceAsStream(Stale.ikonaSave_15px));
        Image imageDelete = new Image(getClass().getResourceAsStream(Stale.ikonaDelete_20px));
        menuItem1.setGraphic(new ImageView(imageEdit));
        menuItem2.setGraphic(new ImageView(imagePodglad));
        menuItem3.setGraphic(new ImageView(imageZapisz));
        menuItem4.setGraphic(new ImageView(imageDelete));
        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1, menuItem2, menuItem3, menuItem4);
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);
        return menuButton;
    }

    /**
     * Deletes the record by PLIK_ID and then removes the row from the shared list, which updates
     * the table at once. An SQLException skips the removal, so the row stays visible and no
     * message is shown.
     */
    private void usunWybranyPlikZBazy(FakturaFx item) {
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;
        connectionSQLite = DbManager.getConnectionToSQLite();
        String sql = "DELETE FROM PLIKI_FAKTURY WHERE PLIK_ID=?";
        try {
            preparedStatementSQLite = connectionSQLite.prepareStatement(sql);
            preparedStatementSQLite.setString(1, item.getIdentyfikator());
            preparedStatementSQLite.execute();
            preparedStatementSQLite.close();
            connectionSQLite.close();
            faktury.remove(item);
        } catch (SQLException e) {
        } finally {
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs the search, replaces the contents of the shared list, and binds it to the table. The
     * method is package-private, so other classes in this package can call it, for example to
     * refresh the table.
     */
    void wyswietlTabeleFaktury() {
        String zapytanie = "SELECT * FROM PLIKI_FAKTURY WHERE NUMER_FAKTURY LIKE ? OR " +
                "DATA_OPLACENIA LIKE ? OR " +
                "DATA_DODANIA LIKE ? OR " +
                "SPRZEDAJACY LIKE ? OR " +
                "KATEGORIA LIKE ? OR " +
                "OPIS LIKE ? ORDER BY DATA_DODANIA DESC";
        // The text is wrapped in % wildcards, so "abc" matches any value containing abc. Empty
        // text gives "%%", which matches every row where at least one of the six columns is not
        // null.
        String wzorzec = "%" + tekstWyszukiwarka.getText() + "%";
        // The list is cleared before the query, so results from a previous search never mix with
        // the new ones.
        wyczysczenieList();
        Connection connectionSQLite = null;
        PreparedStatement preparedStatementSQLite = null;
        ResultSet resultSetSQLite = null;
        try {
            connectionSQLite = DbManager.getConnectionToSQLite();
            preparedStatementSQLite = connectionSQLite.prepareStatement(zapytanie);
            // All six LIKE placeholders get the same pattern, so a row matches if any of the six
            // columns contains the text.
            for (int i = 1; i <= 6; i++) {
                preparedStatementSQLite.setString(i, wzorzec);
            }
            resultSetSQLite = preparedStatementSQLite.executeQuery();
            while (resultSetSQLite.next()) {
                FakturaFx fakturaFx = new FakturaFx();
                // Columns are read by position and depend on the PLIK_ID-first column order of
                // PLIKI_FAKTURY. Column 2 is never read, and kategoria comes from column 6 while
                // the dates come from columns 7 and 8.
                fakturaFx.setIdentyfikator(resultSetSQLite.getString(1));
                fakturaFx.setNazwaFaktury(resultSetSQLite.getString(3));
                fakturaFx.setFormat(resultSetSQLite.getString(4));
                fakturaFx.setSzczegoly(resultSetSQLite.getString(5));
                fakturaFx.setDataDodania(resultSetSQLite.getString(7));
                fakturaFx.setDataOplacenia(resultSetSQLite.getString(8));
                fakturaFx.setKategoria(resultSetSQLite.getString(6));
                fakturaFx.setSprzedajacy(resultSetSQLite.getString(9));
                faktury.add(fakturaFx);
            }
            // The same list object is set again. The table already observes it, so the added rows
            // appear either way.
            tabelaFaktury.setItems(faktury);
            resultSetSQLite.close();
            preparedStatementSQLite.close();
            connectionSQLite.close();
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                resultSetSQLite.close();
                preparedStatementSQLite.close();
                connectionSQLite.close();
            } catch (Exception e) {
            }
        }
    }

    private void wyczysczenieList() {
        faktury.clear();
    }

    /**
     * Sets up the table columns and row menus first, then puts the plus icon on the add button.
     */
    private void ustawStyle() {
        konfigurujTabeleFakturyZLista();
        //*** Style przycisków tekst i obrazki
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaPlus_20px));
        przyciskDodajFakture.setGraphic(new ImageView(imagePlus));
        new Image(getClass().getResourceAsStream(Stale.ikonaPrint_20px));
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // The columns and cell factories must be set up before the first load, so that the rows
        // show with their values and action menus.
        ustawStyle();
        wyswietlTabeleFaktury();

    }
}
