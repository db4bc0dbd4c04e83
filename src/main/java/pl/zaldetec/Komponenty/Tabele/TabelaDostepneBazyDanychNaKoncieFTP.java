/*
 * Shows the database archives found on the FTP account set in the program settings in a JavaFX
 * table, and lets the user download and unpack one, delete it together with its XML details file,
 * or view those details. initialize sets up the columns, fills the static list dane from the FTP
 * listing, and then warns if the list is empty. Each row's menu button sends its three items to
 * the download, delete and details handlers. Downloading saves the archive to "Tymczasowe", unzips
 * it under Dane/BazyDanych or Dane/BazaPlikow, and stores the path in UstawieniaProgramu as the
 * Derby or SQLite location. pobierzNajnowszaBazeDanych does the same without the table, picking
 * the newest BazaDanych file.
 */
package pl.zaldetec.Komponenty.Tabele;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Cursor;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.FTP.FTPKlient;
import pl.zaldetec.Inne_Funkcje.FTP.PlikModel;
import pl.zaldetec.Inne_Funkcje.Ustawienia.UstawieniaProgramu;
import pl.zaldetec.Inne_Funkcje.Utils.StringUtils;
import pl.zaldetec.Inne_Funkcje.Utils.XmlInformationDatabase;
import pl.zaldetec.Inne_Funkcje.Utils.ZipUtils;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Tabele.TabelaBazaDanychFx;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class TabelaDostepneBazyDanychNaKoncieFTP implements Initializable {

    private final static Logger log = Logger.getLogger(TabelaDostepneBazyDanychNaKoncieFTP.class);
    @FXML
    private TableView<TabelaBazaDanychFx> tabela;
    @FXML
    private TableColumn<TabelaBazaDanychFx, String> kolumnaNazwaBazyDanych;

    @FXML
    private TableColumn<TabelaBazaDanychFx, String> kolumnaDataPrzeslania;

    @FXML
    private TableColumn<TabelaBazaDanychFx, TabelaBazaDanychFx> kolumnaAkcja;

    /**
     * Static, so every instance of this controller shares and refills the same list; the table is
     * bound to it, so clearing it also empties the view.
     */
    private static ObservableList<TabelaBazaDanychFx> dane = FXCollections.observableArrayList();


    private void konfigurujTabele() {
        // PropertyValueFactory finds these values by reflection, so "nazwaBazyDanych" and
        // "dataPrzeslnia" must match the accessor names on TabelaBazaDanychFx exactly, or the
        // column shows nothing.
        kolumnaNazwaBazyDanych.setCellValueFactory(new PropertyValueFactory<>("nazwaBazyDanych"));
        kolumnaDataPrzeslania.setCellValueFactory(new PropertyValueFactory<>("dataPrzeslnia"));

        // The action column's value is the whole row object, so updateItem receives the
        // TabelaBazaDanychFx that the menu actions work on.
        kolumnaAkcja.setCellValueFactory(
                cellData -> new SimpleObjectProperty(cellData.getValue())
        );
        tabela.setItems(dane);

        // Each cell builds one MenuButton and reuses it; cells are recycled across rows, so the
        // three handlers are reassigned on every updateItem to capture the row now shown. Items
        // are addressed by index, so utworzPrzyciskWTabeli must keep the order download, delete,
        // details.
        kolumnaAkcja.setCellFactory(param -> new TableCell<TabelaBazaDanychFx, TabelaBazaDanychFx>() {


            MenuButton menuButton = utworzPrzyciskWTabeli("");

            @Override
            protected void updateItem(TabelaBazaDanychFx item, boolean empty) {
                super.updateItem(item, empty);
                // Empty cells, such as rows below the data, must drop the graphic, or a recycled
                // cell would keep a button for a row it no longer holds.
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {

                    setGraphic(menuButton);
                    menuButton.getItems().get(0).setOnAction(event -> pobierzBazeDanych(item));
                    menuButton.getItems().get(1).setOnAction(event -> usunBazeDanychZFTP(item));
                    menuButton.getItems().get(2).setOnAction(event -> pobierzIWyswietlSzczegolyBazy(item));
                }
            }
        });
        tabela.setPlaceholder(new Label("Brak baz danych"));
    }

    /**
     * The order of the items here sets the indexes 0 to 2 used in the cell factory. Icons load
     * from classpath paths in Stale; if a path is missing, getResourceAsStream gives null and the
     * Image constructor throws.
     */
    private MenuButton utworzPrzyciskWTabeli(String tekstPrzycisku) {
        MenuItem menuItem1 = new MenuItem("Pobierz i połącz");
        MenuItem menuItem2 = new MenuItem("Usuń");
        MenuItem menuItem3 = new MenuItem("Szczegóły");

        Image imageEdit = new Image(getClass().getResourceAsStream(Stale.ikonaDownload_20px));
        menuItem1.setGraphic(new ImageView(imageEdit));
        Image imageDelete = new Image(getClass().getResourceAsStream(Stale.ikonaDelete_20px));
        menuItem2.setGraphic(new ImageView(imageDelete));
        Image imageSzczegoly = new Image(getClass().getResourceAsStream(Stale.ikonaPodglad_20px));
        menuItem3.setGraphic(new ImageView(imageSzczegoly));

        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1, menuItem2, menuItem3);
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);
        return menuButton;
    }

    /**
     * Rebuilds the list from the FTP listing. Only the exact status "OK" counts as connected; any
     * other status shows an error alert and leaves the list empty, since it was cleared first.
     */
    private void wyswietlDaneWTabeli() {
        tabela.getItems().clear();
        dane.clear();
        FTPKlient ftPclient = new FTPKlient();
        if (ftPclient.sprawdzPolaczenie().equals("OK")) {

            ArrayList<PlikModel> pliki = ftPclient.pobierzNazwyPlikowZLokalizacjiFTP();
            for (PlikModel plikModel : pliki) {

                // pomijamy wpisy katalogowe, pliki xml ze szczegółami oraz pliki niebędące bazami
                if (!plikModel.getNazwaPliku().equals(".") && !plikModel.getNazwaPliku().equals("..") && !plikModel.getNazwaPliku().equals(".ftpquota")
                        && (plikModel.getNazwaPliku().contains("BazaDanych") || plikModel.getNazwaPliku().contains("BazaPlikow"))
                        && !plikModel.getNazwaPliku().contains("xml")) {

                    // A name such as BazaDanych1.zip is kept, while its companion BazaDanych1.xml
                    // is skipped, and so is any name without BazaDanych or BazaPlikow.
                    TabelaBazaDanychFx tabelaBazaDanychFx = new TabelaBazaDanychFx();
                    tabelaBazaDanychFx.setNazwaBazyDanych(plikModel.getNazwaPliku());
                    tabelaBazaDanychFx.setDataPrzeslnia(plikModel.getDataUtworzenia());
                    // The PlikModel stays on the row because the download and details actions need
                    // its name and byte size.
                    tabelaBazaDanychFx.setPlikModel(plikModel);
                    dane.add(tabelaBazaDanychFx);

                }


            }
            tabela.setItems(dane);
        } else {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Problem z połączeniem");
            alert.initStyle(StageStyle.UTILITY);

            alert.setContentText("Nie można połączyć się z kontem FTP zdediniowanym w ustawieniach." + System.lineSeparator() +
                    "Sprawdź poprawność danych");
            alert.showAndWait();
        }
    }


    private void pobierzBazeDanych(TabelaBazaDanychFx tabelaBazaDanychFx) {
        FTPKlient ftPKlient = new FTPKlient();
        ftPKlient.pobierzNazwyPlikowZLokalizacjiFTP();
        PlikModel plikModel = tabelaBazaDanychFx.getPlikModel();
        log.debug("Wybrany plik to: " + plikModel.getDataUtworzenia() + " " + plikModel.getNazwaPliku());
        // BazaDanych is checked first, so only a name that has BazaPlikow but not BazaDanych
        // switches the folder to Dane/BazaPlikow/.
        String fragmentSciezki = "Dane/BazyDanych/";
        if (plikModel.getNazwaPliku().contains("BazaDanych")) {
            fragmentSciezki = "Dane/BazyDanych/";
        } else if (plikModel.getNazwaPliku().contains("BazaPlikow")) {
            fragmentSciezki = "Dane/BazaPlikow/";
        }
        FTPKlient ftpClient = new FTPKlient();
        // Passes the size from the listing for the progress bar; the returned string is where the
        // file was saved under "Tymczasowe".
        String sciezkaDoPobranegoPliku = ftpClient.pobierzPlikZFTPZProgressBarem(plikModel.getNazwaPliku(), "Tymczasowe", plikModel.getRozmiar());

        log.info("Lokalizacja pliku: " + sciezkaDoPobranegoPliku);

        // Removing four characters drops a ".zip"-style extension: "BazaDanych1.zip" becomes
        // "BazaDanych1", so the archive unpacks into Dane/BazyDanych/BazaDanych1.
        String miejsceGdzieWypakowacPliki = fragmentSciezki + usunKoncowkeNazwyPliku(plikModel.getNazwaPliku(), 4);
        // czekamy, aż pobrany plik osiągnie pełny rozmiar
        while (plikModel.getRozmiar() != new File(sciezkaDoPobranegoPliku).length()) {
            log.debug("czekam!!!!!!");
        }

        ZipUtils zipUtils = new ZipUtils(miejsceGdzieWypakowacPliki, sciezkaDoPobranegoPliku);
        // unzip returns the name of the folder created inside the target; it is used below both
        // for the scan and for the stored path.
        String nazwaFolderuDocelowego = zipUtils.unzip();

        File file = new File(plikModel.getNazwaPliku());


        String nazwaPliku = "";
        if (plikModel.getNazwaPliku().contains("BazaDanych")) {
            nazwaPliku = "";
        } else if (plikModel.getNazwaPliku().contains("BazaPlikow")) {

            // For a BazaPlikow archive the unpacked folder is scanned for a file whose name
            // contains "sqlite" or ".db". If several match, the last one listed wins; if none
            // match, nazwaPliku stays empty and the path ends at the folder.
            File folder = new File(miejsceGdzieWypakowacPliki + File.separator + nazwaFolderuDocelowego);
            File[] listOfFiles = folder.listFiles();

            for (int i = 0; i < listOfFiles.length; i++) {
                if (listOfFiles[i].isFile()) {
                    log.debug("File " + listOfFiles[i].getName());
                    if (listOfFiles[i].getName().contains("sqlite") || listOfFiles[i].getName().contains(".db")) {
                        log.debug("Pliki spełniajace założenia: " + listOfFiles[i].getName());
                        nazwaPliku = File.separator + listOfFiles[i].getName();
                    }
                } else if (listOfFiles[i].isDirectory()) {
                    log.debug("Directory " + listOfFiles[i].getName());
                }
            }
        }


        UstawieniaProgramu ustawieniaProgramu = new UstawieniaProgramu();
        // For a BazaDanych archive nazwaPliku is empty, so the path ends at the unpacked folder,
        // which is what Derby takes as a database. For BazaPlikow it ends at the .sqlite/.db file.
        // Example: "Dane/BazaPlikow/" + "BazaPlikow1" + "/" + folder + "/baza.sqlite".
        String lokalizacjaBazyDanych = fragmentSciezki + usunKoncowkeNazwyPliku(plikModel.getNazwaPliku(), 4) + "/" + nazwaFolderuDocelowego + nazwaPliku;
        log.debug("Ustawiam lokalizację bazy na: " + lokalizacjaBazyDanych);
        // Table rows always carry one of the two markers, because wyswietlDaneWTabeli filters on
        // them, so one of these settings is written. BazaDanych wins if a name has both.
        if (plikModel.getNazwaPliku().contains("BazaDanych")) {
            ustawieniaProgramu.ustawLokalizacjaBazyDanychDerby(lokalizacjaBazyDanych);
        } else if (plikModel.getNazwaPliku().contains("BazaPlikow")) {
            ustawieniaProgramu.ustawLokalizacjaBazyDanychSQLite(lokalizacjaBazyDanych);
        }

        // Shown only after the settings are written, so the message reports the new location being
        // in effect.
        pokazOknoDialogowePowodzenie("Z powodzeniem pobrano bazę danych i zmieniono ustawienia " + System.lineSeparator() +
                "Program będzie łączył się z nowo pobraną bazą danych" + System.lineSeparator() +
                "Lokalizacje bazy danych możesz zmienić w ustawieniach");


    }

    /**
     * Public entry that bypasses the table. It lists the FTP files, picks the newest BazaDanych
     * archive and installs it as pobierzBazeDanych does, but downloads with pobierzPlikZFTPZlozone
     * and does not wait on the file length. Any file it picks contains BazaDanych, so the
     * BazaPlikow branches below are not taken for it.
     */
    public void pobierzNajnowszaBazeDanych() {
        FTPKlient ftPKlient = new FTPKlient();
        ArrayList<PlikModel> pliki = ftPKlient.pobierzNazwyPlikowZLokalizacjiFTP();
        PlikModel plikModel = wybierzPlikBazyONajnowszejWersji(pliki);
        log.info("Wybrany plik to: " + plikModel.getDataUtworzenia() + " " + plikModel.getNazwaPliku());
        String fragmentSciezki = "Dane/BazyDanych/";
        if (plikModel.getNazwaPliku().contains("BazaDanych")) {
            fragmentSciezki = "Dane/BazyDanych/";
        } else if (plikModel.getNazwaPliku().contains("BazaPlikow")) {
            fragmentSciezki = "Dane/BazaPlikow/";
        }
        FTPKlient ftpClient = new FTPKlient();
        // The size argument here is the fixed 1L, not the size from the listing.
        String sciezkaDoPobranegoPliku = ftpClient.pobierzPlikZFTPZlozone(plikModel.getNazwaPliku(), "Tymczasowe", 1L);


        log.debug("Lokalizacja pliku: " + sciezkaDoPobranegoPliku);
        // Same folder rule as the table download: "BazaDanych7.zip" unpacks into
        // Dane/BazyDanych/BazaDanych7.
        String miejsceGdzieWypakowacPliki = fragmentSciezki + usunKoncowkeNazwyPliku(plikModel.getNazwaPliku(), 4);
        ZipUtils zipUtils = new ZipUtils(miejsceGdzieWypakowacPliki, sciezkaDoPobranegoPliku);
        String nazwaFolderuDocelowego = zipUtils.unzip();

        File file = new File(plikModel.getNazwaPliku());


        String nazwaPliku = "";
        if (plikModel.getNazwaPliku().contains("BazaDanych")) {
            nazwaPliku = "";
        } else if (plikModel.getNazwaPliku().contains("BazaPlikow")) {

            File folder = new File(miejsceGdzieWypakowacPliki + File.separator + nazwaFolderuDocelowego);
            File[] listOfFiles = folder.listFiles();

            for (int i = 0; i < listOfFiles.length; i++) {
                if (listOfFiles[i].isFile()) {
                    if (listOfFiles[i].getName().contains("sqlite") || listOfFiles[i].getName().contains(".db")) {
                        log.debug("Pliki spełniajace założenia: " + listOfFiles[i].getName());
                        nazwaPliku = File.separator + listOfFiles[i].getName();
                    }
                } else if (listOfFiles[i].isDirectory()) {
                }
            }
        }


        UstawieniaProgramu ustawieniaProgramu = new UstawieniaProgramu();
        // If unzip returns a folder named "db", this gives Dane/BazyDanych/BazaDanych7/db, the
        // folder the Derby setting points at.
        String lokalizacjaBazyDanych = fragmentSciezki + usunKoncowkeNazwyPliku(plikModel.getNazwaPliku(), 4) + "/" + nazwaFolderuDocelowego + nazwaPliku;
        log.debug("Ustawiam lokalizację bazy na: " + lokalizacjaBazyDanych);
        if (plikModel.getNazwaPliku().contains("BazaDanych")) {
            ustawieniaProgramu.ustawLokalizacjaBazyDanychDerby(lokalizacjaBazyDanych);
        } else if (plikModel.getNazwaPliku().contains("BazaPlikow")) {
            ustawieniaProgramu.ustawLokalizacjaBazyDanychSQLite(lokalizacjaBazyDanych);
        }

        pokazOknoDialogowePowodzenie("Z powodzeniem pobrano bazę danych i zmieniono ustawienia " + System.lineSeparator() +
                "Program będzie łączył się z nowo pobraną bazą danych" + System.lineSeparator() +
                "Lokalizacje bazy danych możesz zmienić w ustawieniach");


    }


    /**
     * Cuts the given number of characters off the end: with 4, "BazaPlikow2.zip" gives
     * "BazaPlikow2". A value shorter than the count makes substring throw
     * StringIndexOutOfBoundsException.
     */
    private String usunKoncowkeNazwyPliku(String wartosc, int liczbaZankowOdKoncaDoUsuniecia) {
        return wartosc.substring(0, wartosc.length() - liczbaZankowOdKoncaDoUsuniecia);
    }


    /**
     * Keeps the candidate with the largest creation time in milliseconds. Because of the strict
     * comparison, the first one listed wins when times are equal. For times 1000, 3000 and 2000 it
     * picks 3000. Starting from Long.MIN_VALUE lets any real time win; if no name qualifies, a new
     * empty PlikModel is returned.
     */
    private PlikModel wybierzPlikBazyONajnowszejWersji(ArrayList<PlikModel> pliki) {
        long lastMod = Long.MIN_VALUE;
        PlikModel najnowszyPlikModel = new PlikModel();

        for (PlikModel plikModel : pliki) {

            if (!plikModel.getNazwaPliku().equals(".") && !plikModel.getNazwaPliku().equals("..") && !plikModel.getNazwaPliku().equals(".ftpquota")
                    && plikModel.getNazwaPliku().contains("BazaDanych") && !plikModel.getNazwaPliku().contains("xml")
                    && plikModel.getDataUtworzeniaMilisekundy() > lastMod) {
                najnowszyPlikModel = plikModel;

                najnowszyPlikModel.setNazwaPliku(plikModel.getNazwaPliku());
                lastMod = plikModel.getDataUtworzeniaMilisekundy();
            }


        }
        return najnowszyPlikModel;
    }


    /**
     * Shared success dialog; showAndWait blocks the caller until the user closes it.
     */
    private void pokazOknoDialogowePowodzenie(String tresc) {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("Wiadomość");
        alert.setHeaderText("Powodzenie");
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText(tresc);
        alert.showAndWait();
    }

    /**
     * The details live in a separate file on the server whose name is the row's name with the
     * extension set to ".xml" by StringUtils.zmienRozszerzenie. It is downloaded to "Tymczasowe"
     * and parsed before the dialog is built.
     */
    private void pobierzIWyswietlSzczegolyBazy(TabelaBazaDanychFx tabelaBazaDanychFx) {
        String nazwaPlikuSzczegolow = tabelaBazaDanychFx.getNazwaBazyDanych();
        nazwaPlikuSzczegolow = StringUtils.zmienRozszerzenie(nazwaPlikuSzczegolow, ".xml");
        FTPKlient ftpKlient = new FTPKlient();
        String sciezkaDoPlikuZUstawieniami = ftpKlient.pobierzPlikZFTPZlozone(nazwaPlikuSzczegolow, "Tymczasowe", 1L);
        XmlInformationDatabase xmlInformationDatabase = new XmlInformationDatabase(sciezkaDoPlikuZUstawieniami);
        // The getters used below are read only after this call has loaded the values from the XML.
        xmlInformationDatabase.wczytajparametryZXML();


        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("Informacje");
        alert.setHeaderText(tabelaBazaDanychFx.getNazwaBazyDanych());
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText("" +
                "Szczegóły bazy danych: " + System.lineSeparator() +
                "data przesłania: " + xmlInformationDatabase.getDataWyslania() + System.lineSeparator() +
                "Rozmiar: " + String.format("%.02f", tabelaBazaDanychFx.getPlikModel().getRozmiar() / 1000000.0D) + "MB" + System.lineSeparator() +
                "Wysłana przez: " + xmlInformationDatabase.getUzytkownikWysylajacy() + System.lineSeparator() +
                "Opis: " + xmlInformationDatabase.getOpis() + System.lineSeparator());
        alert.showAndWait();
    }

    /**
     * Asks for confirmation with custom buttons; only "Potwierdzam" deletes, removing both the
     * archive and its xml details file.
     */
    private void usunBazeDanychZFTP(TabelaBazaDanychFx tabelaBazaDanychFx) {
        Alert alert = new Alert(Alert.AlertType.WARNING);
        alert.setTitle("Podejmij decyzję");

        Label label = new Label("Czy na pewno chcesz usunąć bazę: " + tabelaBazaDanychFx.getNazwaBazyDanych() + " ?");
        label.setWrapText(true);

        alert.setHeaderText("Trwałe usunięcie bazy");
        alert.initStyle(StageStyle.UTILITY);
        alert.getDialogPane().setContent(label);


        ButtonType buttonTypeOne = new ButtonType("Potwierdzam");
        ButtonType buttonTypeCancel = new ButtonType("Anuluj", ButtonBar.ButtonData.CANCEL_CLOSE);

        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);

        Optional<ButtonType> result2 = alert.showAndWait();
        boolean usunieto = false;
        // The result is compared by identity with buttonTypeOne, which works because the dialog
        // returns the same ButtonType instance that was set on it.
        if (result2.get() == buttonTypeOne) {
            FTPKlient ftpKlient = new FTPKlient();
            ftpKlient.usunPlikZFTP(tabelaBazaDanychFx.getNazwaBazyDanych());
            ftpKlient.usunPlikZFTP(StringUtils.zmienRozszerzenie(tabelaBazaDanychFx.getNazwaBazyDanych(), ".xml"));
            usunieto = true;


        }
        // The list is reloaded from FTP whether or not anything was deleted, so the table shows
        // the server state before the success message appears.
        wyswietlDaneWTabeli();
        if (usunieto) {
            Alert alert1 = new Alert(Alert.AlertType.INFORMATION);
            alert1.initStyle(StageStyle.UTILITY);
            alert1.setTitle("Informacja");
            alert1.setHeaderText("Powodzenie");
            alert1.initStyle(StageStyle.UTILITY);
            alert1.setContentText("Baza danych została usunięta");
            alert1.showAndWait();
        }
    }

    /**
     * Called once dane is filled, so it also fires after a failed connection, because the list is
     * empty in that case as well.
     */
    private void sprawdzCzyJestBazaDanychIWyswietlInformacje() {
        if (dane.size() == 0) {
            Alert alert = new Alert(Alert.AlertType.INFORMATION);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Brak baz danych");
            alert.initStyle(StageStyle.UTILITY);

            alert.setContentText("Nie masz żanej bazy danych do pobrania na tym koncie");
            alert.showAndWait();
        }
    }


    /**
     * Order matters: the columns and the bound list are set up before data arrives, and the empty
     * check reads dane only after wyswietlDaneWTabeli has filled it. The FTP listing runs
     * synchronously inside this call, so loading the view waits for it.
     */
    @Override
    public void initialize(URL location, ResourceBundle resources) {
        konfigurujTabele();
        wyswietlDaneWTabeli();
        sprawdzCzyJestBazaDanychIWyswietlInformacje();

    }
}
