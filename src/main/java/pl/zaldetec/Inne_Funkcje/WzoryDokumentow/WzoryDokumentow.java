/*
 * JavaFX controller that lists a fixed set of local document templates (.docx) in a table. Each
 * row has an action menu to open the template, replace it with a copy from an FTP server, or show
 * its description. initialize wires the columns first and then builds the list. Each rebuild of
 * the list relabels any template whose local file is missing. Every download goes to a temporary
 * ".tmp" file and replaces the local file only if it succeeds, after which the whole list is
 * rebuilt. Because of that rebuild, the bulk actions loop over a copy of the list.
 */
package pl.zaldetec.Inne_Funkcje.WzoryDokumentow;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.FTP.FTPKlient;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Komponenty.Menu.PrzyciskMenuWTabeli;
import pl.zaldetec.Komponenty.OknaInne.OknoZInformacja;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.WzorDokumentu;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class WzoryDokumentow implements Initializable {
    /**
     * Used only to record exceptions from replacing a template file or opening it. The user still
     * gets the error alert or, when opening fails, nothing.
     */
    private static final Logger log = Logger.getLogger(WzoryDokumentow.class);
    @FXML
    private TableView<WzorDokumentu> tabela;
    @FXML
    private TableColumn<WzorDokumentu, String> kolumnaNazwaWzoru;
    @FXML
    private TableColumn<WzorDokumentu, WzorDokumentu> kolumnaAkcja;
    @FXML
    private Button przyciskPrzywrocDomyslneWzory;

    /**
     * The single backing list shared by the table and every method. wypelnijTabele clears and
     * refills it, so any loop that can trigger a download must iterate over a copy.
     */
    private ObservableList<WzorDokumentu> wzoryDokumentow = FXCollections
            .observableArrayList();

    /**
     * FXML method to restore all blanks to default.
     */
    @FXML
    void przywrocDomyslneWzory(ActionEvent event) {
        przywrocWszystkieWzory();
    }

    /**
     * FXML method to fetch all missing blanks.
     */
    @FXML
    void pobierzBrakujaceWzory(ActionEvent event) {
        pobierzBrakujaceWzoryDokumentow();
    }

    /**
     * Ask for confirmation, then retrieve default patterns from FTP and override.
     */
    private void przywrocWszystkieWzory() {
        // Confirmation dialog for the bulk restore, built the same way as the per-row one in the
        // action menu.
        Alert alert = new Alert(Alert.AlertType.WARNING);
        alert.setTitle("Podejmij decyzję");
        Label label = new Label("Czy na pewno chcesz przywrócić domyślne wzory ?" +
                " \nWszystkie zmiany zostaną nadpisane a operacja jest nie odwracalna.");
        label.setWrapText(true);
        alert.setHeaderText("Przywrócenie domyślnych wzorów");
        alert.initStyle(StageStyle.UTILITY);
        alert.getDialogPane().setContent(label);

        ButtonType buttonTypeOne = new ButtonType("Potwierdzam");
        // CANCEL_CLOSE gives this button the cancel role, so closing the dialog or pressing Escape
        // counts as choosing it rather than confirming.
        ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce przywracać", ButtonBar.ButtonData.CANCEL_CLOSE);
        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);


        Optional<ButtonType> result = alert.showAndWait();
        // Compared by reference with the ButtonType created above, so only "Potwierdzam" starts
        // the restore.
        if (result.get() == buttonTypeOne) {
            // kopia listy, bo pobranie wzoru odswieza tabele
            for (WzorDokumentu wzorDokumentu : new ArrayList<>(wzoryDokumentow)) {
                pobierzDomyslnyWzorINadpisz(wzorDokumentu);
            }
        }
    }


    /**
     * Set table ui and events.
     */
    private void ustawieniaTabeli() {
        // Together the two columns take 97% of the table width. For a 1000 px table that is 800 px
        // for the name and 170 px for the menu.
        kolumnaNazwaWzoru.prefWidthProperty().bind(tabela.widthProperty().multiply(0.80));
        kolumnaAkcja.prefWidthProperty().bind(tabela.widthProperty().multiply(0.17));
        kolumnaNazwaWzoru.setResizable(false);
        kolumnaAkcja.setResizable(false);

        // Resolved by reflection on WzorDokumentu, so the getter getNazwaWzoru supplies the
        // displayed text.
        kolumnaNazwaWzoru.setCellValueFactory(new PropertyValueFactory<>("NazwaWzoru"));
        // The whole row object becomes the cell value, so the action cell gets the WzorDokumentu
        // it acts on.
        kolumnaAkcja.setCellValueFactory(cellData -> new SimpleObjectProperty<>(cellData.getValue()));

        // The table is bound to the shared list itself, so later clears and adds in wypelnijTabele
        // show up directly.
        tabela.setItems(wzoryDokumentow);

        //menu akcji dla kazdego wzoru: otworz, pobierz domyslny, informacje
        kolumnaAkcja.setCellFactory(column -> {
            return new TableCell<>() {

                // Each cell builds its menu button once and keeps it while the table reuses the
                // cell for different rows.
                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();

                MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskMenuWTabeliTrzy("",
                        "Otwórz",
                        "Pobierz domyślny wzór",
                        "Więcej informacji",
                        Stale.ikonaPodglad_20px, Stale.ikonaDownload_20px, Stale.ikonaInfo_20px);

                @Override
                protected void updateItem(WzorDokumentu item, boolean empty) {
                    super.updateItem(item, empty);
                    // The handlers are set again on every update so that they capture the row item
                    // the cell currently shows.
                    if (!empty) {
                        setGraphic(menuButton);


                        // Menu items 0, 1 and 2 follow the order of the labels passed above: open,
                        // download default, more information.
                        menuButton.getItems().get(0).setOnAction(
                                (event) -> {
                                    otworzPlikDocx(item.getSciezkaDomyslna());
                                });

                        menuButton.getItems().get(1).setOnAction(
                                (event -> {
                                    Alert alert = new Alert(Alert.AlertType.WARNING);
                                    alert.setTitle("Podejmij decyzję");
                                    Label label = new Label("Czy na pewno chcesz przywrócić domyślny wzór ?" +
                                            " \nWszystkie zmiany zostaną nadpisane a operacja jest nie odwracalna.");
                                    label.setWrapText(true);
                                    alert.setHeaderText("Przywrócenie domyślnego wzoru");
                                    alert.initStyle(StageStyle.UTILITY);
                                    alert.getDialogPane().setContent(label);

                                    ButtonType buttonTypeOne = new ButtonType("Potwierdzam");
                                    ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce przywracać", ButtonBar.ButtonData.CANCEL_CLOSE);
                                    alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);


                                    Optional<ButtonType> result = alert.showAndWait();
                                    // Only an explicit confirmation replaces this row's template.
                                    if (result.get() == buttonTypeOne) {
                                        pobierzDomyslnyWzorINadpisz(item);
                                    }
                                }));

                        menuButton.getItems().get(2).setOnAction(
                                (event -> {
                                    wyswietlOpisWzoru(item);
                                }));

                    }
                }
            };
        });
    }

    /**
     * Download default pattern and override actual.
     */
    private void pobierzDomyslnyWzorINadpisz(WzorDokumentu item) {
        FTPKlient ftpKlient = new FTPKlient("ftp.wzory.example",
                "konto@wzory.example", "FTP_PASSWORD");
        System.out.println("sciezka= " + item.getSciezkaDomyslna());
        // The template is first downloaded next to the local file, which is replaced only after
        // a successful download.
        File plikTymczasowy = new File(item.getSciezkaDomyslna() + ".tmp");
        // The remote file is looked up by the template's file name. The local path comes from the
        // Stale constant.
        boolean success = ftpKlient.pobierzPlikZFTPWzoryDokumentow(
                item.getNazwaPliku(), plikTymczasowy.getPath());
        if (success) {
            //usun poprzedni plik
            try {
                File file = new File(item.getSciezkaDomyslna());
                // The result of delete is not checked. When the template was missing, delete
                // simply does nothing, and renameTo still moves the temporary file into place.
                file.delete();
                // renameTo reports failure as false rather than throwing, and that false leads to
                // the error alert below.
                success = plikTymczasowy.renameTo(file);
            } catch (Exception e) {
                log.error(e);
                success = false;
            }
        }
        System.out.println("sukces: " + success);
        // The table refresh happens only on success. On failure an error alert is shown.
        if (success) {
            Metody.wyswietlAlertPowodzenie();
            // Rebuilding creates fresh entries, so a template that now exists loses its "Brak
            // wzoru" label.
            wypelnijTabele();
        } else {
            Metody.wyswietlAlertWlasny("Błąd", "Nie udało się pobrać wzoru: " + item.getNazwaPliku());
        }
    }

    /**
     * Check missing document and fetch from server.
     */
    private void pobierzBrakujaceWzoryDokumentow() {
        // Set once any template needed a download. The "all available" alert appears only when
        // none did.
        boolean flaga = false;
        // kopia listy, bo pobranie wzoru odswieza tabele
        for (WzorDokumentu wzorDokumentu : new ArrayList<>(wzoryDokumentow)) {
            // Only templates whose file is absent are fetched. Existing files, even edited ones,
            // are left untouched.
            if (!sprawdzCzyWzorIstnieje(wzorDokumentu)) {
                flaga = true;
                pobierzDomyslnyWzorINadpisz(wzorDokumentu);
            }
        }
        if (!flaga) {
            Metody.wyswietlAlertWlasny("Powodzenie", "Wszystkie wzory są dostępne");
        }
        // The table is rebuilt even when nothing was downloaded.
        wypelnijTabele();
    }

    /**
     * Check is pattern exist in file system.
     */
    private boolean sprawdzCzyWzorIstnieje(WzorDokumentu wzorDokumentu) {
        File file = new File(wzorDokumentu.getSciezkaDomyslna());
        // A directory at the template path counts as a missing template.
        if (file.exists() && !file.isDirectory()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fill table ui.
     */
    private void wypelnijTabele() {
        // After ustawieniaTabeli the table's items are this same list, so both calls clear the
        // same list.
        wzoryDokumentow.clear();
        tabela.getItems().clear();

        // Arguments are the display name, the local path from Stale, the remote file name and the
        // description. The four equivalent variants cover 1–6, 7–12, 13–18 and 19–24 firefighters.
        wzoryDokumentow.add(new WzorDokumentu("Ekwiwalent dla 6 strażaków",
                Stale.wzorWniosekOEkwiwalentZPojedynczejAkcjiDla6, "WniosekOEkwiwalent6.docx",
                "Wniosek o ekwiwalent z pojedynczej akcji." + System.lineSeparator() +
                        "Wypełniany w przypadku gdy do akcji wyjechało od 1 do 6 strażaków"));
        wzoryDokumentow.add(new WzorDokumentu("Ekwiwalent dla 12 strażaków",
                Stale.wzorWniosekOEkwiwalentZPojedynczejAkcjiDla12, "WniosekOEkwiwalent12.docx",
                        "Wniosek o ekwiwalent z pojedynczej akcji." + System.lineSeparator() +
                        "Wypełniany w przypadku gdy do akcji wyjechało od 7 do 12 strażaków"));
        wzoryDokumentow.add(new WzorDokumentu("Ekwiwalent dla 18 strażaków",
                Stale.wzorWniosekOEkwiwalentZPojedynczejAkcjiDla18, "WniosekOEkwiwalent18.docx",
                        "Wniosek o ekwiwalent z pojedynczej akcji." + System.lineSeparator() +
                        "Wypełniany w przypadku gdy do akcji wyjechało od 13 do 18 strażaków"));
        wzoryDokumentow.add(new WzorDokumentu("Ekwiwalent dla 24 strażaków",
                Stale.wzorWniosekOEkwiwalentZPojedynczejAkcjiDla24, "WniosekOEkwiwalent24.docx",
                        "Wniosek o ekwiwalent z pojedynczej akcji." + System.lineSeparator() +
                        "Wypełniany w przypadku gdy do akcji wyjechało od 19 do 24 strażaków"));

        wzoryDokumentow.add(new WzorDokumentu("Zbiorczy wniosek o ekwiwalent",
                Stale.wzorZbiorczyWniosekOEkwiwalent, "ZbiorczyEkwiwalent.docx",
                        "Zbiorczy wniosek o ekwiwalent." + System.lineSeparator() +
                        "Wypełniany za wybrany okres z poziomu mdułu Dokumenty"));

        wzoryDokumentow.add(new WzorDokumentu("Wniosek o wysługę lat do 31.12.2018r.",
                Stale.wzorWyslugaLat, "WniosekWyslugaLat.docx",
                        "Wniosek o wysługę lat według regulaminu z przed obowiązującego do 31.12.2018r."));
        wzoryDokumentow.add(new WzorDokumentu("Wniosek o wysługę lat aktualny",
                Stale.wzorWyslugaLatAktualny, "WniosekWyslugaLatAktualny.docx",
                        "Wniosek o wysługę lat według nowego regulaminu."));
        // From here the three-argument constructor is used, which takes no description.
        wzoryDokumentow.add(new WzorDokumentu("Wniosek o odznaczenie A4",
                Stale.wzorOdznaczenieZospRpA4, "WniosekOOdznaczenieA4.docx"));
        wzoryDokumentow.add(new WzorDokumentu("Wniosek o odznaczenie A5",
                Stale.wzorOdznaczenieZospRpA5, "WniosekOOdznaczenieA5.docx"));


        wzoryDokumentow.add(new WzorDokumentu("Oświadczenie ochrona danych osobowych",
                Stale.wzorOswiadczenieOchronaDanychOsobowych, "OswiadczenieOchronaDanychOsobowych.docx"));

        wzoryDokumentow.add(new WzorDokumentu("Oświadczenie z numerem konta do ekwiwalentu",
                Stale.wzorOswiadczenieNumerKontaEkwiwalent, "Oswiadczenie_Ekwiwalent.docx"));

        wzoryDokumentow.add(new WzorDokumentu("Karty pracy pojazdów",
                Stale.wzorKartaPracyPojazdow, "KartaPracyPojazdow.docx"));

        wzoryDokumentow.add(new WzorDokumentu("Karta użycia sprzętu za okres",
                Stale.wzorUzyciaSprzetu, "UzycieSprzetu.docx"));

        // Must run after all entries are added. For example, a missing card template is renamed to
        // "Brak wzoru: KartaPracyPojazdow.docx".
        sprawdzIOznaczBrakujaceWzory();
    }

    /**
     * Open docx pattern using a system default app.
     */
    private void otworzPlikDocx(String sciezka) {
        try {
            // Converting the file to a URI lets the desktop pass it to the application registered
            // for its type. An IOException is logged only.
            Desktop.getDesktop().browse(new File(sciezka).toURI());
        } catch (IOException ex) {
            log.error(ex);
        }
    }

    /**
     * Fetch remote up to date pattern.
     */
    public void pobierzWzor(String sciezkaDoWzoru, String sciezkaDoZapisaniaNaDysku) {
        // Downloads straight to the given path with pobierzPlikZFTP, without the temporary file,
        // the table refresh or any alert.
        FTPKlient ftpKlient = new FTPKlient("ftp.wzory.example",
                "konto@wzory.example", "FTP_PASSWORD");
        ftpKlient.pobierzPlikZFTP(sciezkaDoWzoru, sciezkaDoZapisaniaNaDysku);
    }

    /**
     * Display popup dialog with extra info about the document.
     */
    private void wyswietlOpisWzoru(WzorDokumentu wzorDokumentu) {
        OknoZInformacja oknoZInformacja = new OknoZInformacja();
        // Shows the template name, which may already carry the "Brak wzoru" label, together with
        // its description.
        oknoZInformacja.otworzOknoZInformacja(wzorDokumentu.getNazwaWzoru(), wzorDokumentu.getOpis());
    }

    /**
     * Check missing pattern and set title accordingly.
     */
    private void sprawdzIOznaczBrakujaceWzory() {
        // Works on the entries just created by wypelnijTabele, so labels never pile up across
        // rebuilds.
        for (WzorDokumentu wzorDokumentu : wzoryDokumentow) {
            if (sprawdzCzyWzorIstnieje(wzorDokumentu)) {
                continue;
            } else {
                wzorDokumentu.setNazwaWzoru("Brak wzoru: " + wzorDokumentu.getNazwaPliku());
            }
        }
    }

    /**
     * Initializers.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // The table is configured before it is filled, so the list is already bound when its
        // entries are added.
        ustawieniaTabeli();
        wypelnijTabele();
    }
}
