package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Kontrolery;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Cursor;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Modality;
import javafx.stage.Stage;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladStrazak;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasUdzialuStrazakaWDyzurachFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.WydarzeniaStrazakaFx;
import pl.zaldetec.Moduly.Moduly_Pozostale.Proste_Moduly.PodgladTabeliKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class StatystykiWTabelachKontroler {

    private static final Logger log = Logger.getLogger( StatystykiWTabelachKontroler.class ); //dodanie loggera

    @FXML
    private ComboBox<String> wyborRodzajuStatystyk;

    @FXML
    private Button przyciskWydrukuj;

    @FXML
    private Button przyciskPokazUkryjPanelFiltrow;

    private void podgladWydarzenUwzglednionychWstatystykach(int idStrazaka, String dataOd, String dataDo, String strazak) {

        String okres = "za okres od "+dataOd+" do "+dataDo;

        String zapytanieAkcjeStrazaka = "SELECT U.STRAZAK_ID, W.NAZWA AS \"Nazwa\", W.RODZAJ AS \"Rodzaj\", " +
                "U.CZAS_UDZIALU AS \"Czas udziału\"" +
                "FROM WYDARZENIA AS W, WYDARZENIA_UCZESTNICY AS U " +
                "WHERE W.WYDARZENIE_ID=U.WYDARZENIE_ID " +
                "AND U.STRAZAK_ID=" + idStrazaka +
                " AND DATE(U.CZAS_ROZPOCZECIA)>='"+dataOd+"'" +
                " AND DATE(U.CZAS_ZAKONCZENIA)<='"+dataDo+"'";

        log.debug("Zapytanie pokaż wydarzenia wybranego strażaka: "+zapytanieAkcjeStrazaka);

        ObservableList<WydarzeniaStrazakaFx> listaWydarzen = FXCollections.observableArrayList();

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement = connection.createStatement();

            ResultSet rec = statement.executeQuery(zapytanieAkcjeStrazaka);
            while (rec.next()) {

                String idWydarzenie = rec.getString("NAZWA");
                String nazwaWydarzenia = rec.getString("NAZWA");
                String rodzajWydarzenia = rec.getString("RODZAJ");
                String czasUdzialu = rec.getString(4);

                listaWydarzen.add(new WydarzeniaStrazakaFx(
                        idWydarzenie,
                        nazwaWydarzenia,
                        rodzajWydarzenia,
                        czasUdzialu));
            }

        } catch (SQLException wyjatekSql) {
            log.error(wyjatekSql);
        } catch (Exception wyjatek) {
            log.error(wyjatek);
        }

        try {
            FXMLLoader fxmlLoader = new FXMLLoader();

            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/" +
                    "Moduly_Pozostale/" +
                    "Proste_Moduly/" +
                    "PodgladTabeli.fxml"));

            Scene scene = new Scene(fxmlLoader.load());
            PodgladTabeliKontroler controller = fxmlLoader.getController();
            controller.wyswietlAkcjeWybranegoStrazaka(zapytanieAkcjeStrazaka, dataOd, dataDo, strazak,
                    strazak+" wykaz wydarzeń liczonych w statytykach "+okres);

            Stage stage = new Stage();

            // pobierz css
            URL url = this.getClass().getResource(Stale.stylModulow);
            if (url == null) {
                log.debug("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();

            scene.getStylesheets().add(css);

            stage.setTitle("Statystyka - lista wydarzeń, w których brał udział " + strazak);
            stage.getIcons().add(new Image(StatystykiWTabelachKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            stage.showAndWait();

        } catch (IOException e) {
            log.error(e);
        }
    }


    private void ustawOpcjePolaWyboru() {
        List opcje = new ArrayList<String>();

        opcje.add("Czas pracy strażaków w akcjach");
        opcje.add("Czas pracy strażaków w Innych działaniach");
        opcje.add("Czas pracy sprzętu w akcjach");
        opcje.add("Sprzęt - zakup");
        opcje.add("Umundurowanie - zakup");
        opcje.add("Czas udziału strażaków w wydarzeniach");
        opcje.add("Czas udziału strażaków w zawodach");
        opcje.add("Czas udziału strażaków w dyżurach");

        wyborRodzajuStatystyk.getItems().addAll(opcje);
    }

    private MenuButton utworzPrzyciskMenuWTabeli(String tekstPrzycisku) {

        MenuItem menuItemPodgladStrazaka = new MenuItem("Podgląd Strażaka");
        MenuItem menuItemSzczegolyZestawienia = new MenuItem("Podgląd Akcji ujętych w zestawieniu");

        Image imagePodglad = new Image(getClass().getResourceAsStream(Stale.ikonaPodgladPG_20px));
        Image imageEdit = new Image(getClass().getResourceAsStream(Stale.ikonaEdit_15px));
        Image imageLista = new Image(getClass().getResourceAsStream(Stale.ikonaPlus_20px));
        Image imageArchiwum = new Image(getClass().getResourceAsStream(Stale.ikonaArchiwizuj_20px));
        Image imageWydrukujTabele = new Image(getClass().getResourceAsStream(Stale.ikonaPrint_20px));

        menuItemPodgladStrazaka.setGraphic(new ImageView(imagePodglad));
        menuItemSzczegolyZestawienia.setGraphic(new ImageView(imagePodglad));

        MenuButton menuButton = new MenuButton(
                tekstPrzycisku, null,
                menuItemPodgladStrazaka,
                menuItemSzczegolyZestawienia);

        if ( wyborRodzajuStatystyk.getValue().equals("Czas pracy sprzętu w akcjach")){
            menuItemPodgladStrazaka.setText("Podgląd sprzętu");
            menuButton.getItems().remove(menuItemSzczegolyZestawienia);
        }

        if ( wyborRodzajuStatystyk.getValue().equals("Sprzęt - zakup")){
            menuItemPodgladStrazaka.setText("Podgląd sprzętu");
            menuButton.getItems().remove(menuItemSzczegolyZestawienia);
        }

        if ( wyborRodzajuStatystyk.getValue().equals("Umundurowanie - zakup")){
            menuItemPodgladStrazaka.setText("Podgląd umundurowania");
            menuButton.getItems().remove(menuItemSzczegolyZestawienia);
        }

        if ( wyborRodzajuStatystyk.getValue().equals("Czas pracy strażaków w Innych działaniach")){
            menuItemPodgladStrazaka.setText("Podgląd strażaka");
            menuItemSzczegolyZestawienia.setText("Podgląd innych działań ujętych w zestawieniu");
        }

        if ( wyborRodzajuStatystyk.getValue().equals("Czas udziału strażaków w wydarzeniach")){
            menuItemPodgladStrazaka.setText("Podgląd strażaka");
            menuItemSzczegolyZestawienia.setText("Podgląd wydarzeń ujętych w zestawieniu");
            menuButton.getItems().remove(menuItemSzczegolyZestawienia);
        }

        if ( wyborRodzajuStatystyk.getValue().equals("Czas udziału strażaków w zawodach")){
            menuItemPodgladStrazaka.setText("Podgląd strażaka");
            menuItemSzczegolyZestawienia.setText("Podgląd zawodów ujętych w zestawieniu");
            menuButton.getItems().remove(menuItemSzczegolyZestawienia);
        }

        if ( wyborRodzajuStatystyk.getValue().equals("Czas udziału strażaków w dyżurach")){
            menuItemPodgladStrazaka.setText("Podgląd strażaka");
            menuItemSzczegolyZestawienia.setText("Podgląd dyżurów ujętych w zestawieniu");
        }

        Image imageSettings = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imageSettings));
        menuButton.setCursor(Cursor.HAND);
        return menuButton;
    }

    private void ustawTabele(TableView tabela){
        tabela.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        tabela.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
    }

    private void pobierzSlowniki(ComboBox<String> wyborRodzaj, ComboBox<String> wyborStan, ComboBox<String> wyborPrzeznaczenie, ComboBox<String> wyborZrodloFinansowania) {

        List opcjeRodzaj = new ArrayList<String>();
        List opcjeStan = new ArrayList<String>();
        List opcjePrzeznaczenie = new ArrayList<String>();
        List opcjeZrodloFinansowania = new ArrayList<String>();

        wyborRodzaj.getItems().clear();
        opcjeRodzaj.clear();
        wyborStan.getItems().clear();
        opcjeStan.clear();
        wyborPrzeznaczenie.getItems().clear();
        opcjePrzeznaczenie.clear();
        wyborZrodloFinansowania.getItems().clear();
        opcjeZrodloFinansowania.clear();

        String nazwaRodzaju = "";

        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement = connection.createStatement();

            String slownikRodzaj = "select DISTINCT NAZWA from SLOWNIK_SPRZET WHERE RODZAJ='RODZAJ'";
            ResultSet rec = statement.executeQuery(slownikRodzaj);

            while (rec.next()) {
                nazwaRodzaju = rec.getString("NAZWA");
                opcjeRodzaj.add(nazwaRodzaju);
            }

            String slownikStan = "select DISTINCT NAZWA from SLOWNIK_SPRZET WHERE RODZAJ='STAN'";
            ResultSet recStan = statement.executeQuery(slownikStan);
            while (recStan.next()) {
                String elementSlownika = recStan.getString("NAZWA");
                opcjeStan.add(elementSlownika);
            }

            String slownikPrzeznaczenie = "select DISTINCT NAZWA from SLOWNIK_SPRZET WHERE RODZAJ='PRZEZNACZENIE'";
            ResultSet recPrzeznaczenie = statement.executeQuery(slownikPrzeznaczenie);
            while (recPrzeznaczenie.next()) {
                String elementSlownika = recPrzeznaczenie.getString("NAZWA");
                opcjePrzeznaczenie.add(elementSlownika);
            }

            String slownikZrodloFinansowania = "select DISTINCT NAZWA from SLOWNIK_SPRZET WHERE RODZAJ='ŹRÓDŁO FINANSOWANIA'";
            ResultSet recZrodloFinansowania = statement.executeQuery(slownikZrodloFinansowania);
            while (recZrodloFinansowania.next()) {
                String elementSlownika = recZrodloFinansowania.getString("NAZWA");
                opcjeZrodloFinansowania.add(elementSlownika);
            }

            opcjeRodzaj.add("Wszystkie");
            opcjePrzeznaczenie.add("Wszystkie");
            opcjeStan.add("Wszystkie");
            opcjeZrodloFinansowania.add("Wszystkie");

            wyborRodzaj.getItems().addAll(opcjeRodzaj);
            wyborPrzeznaczenie.getItems().addAll(opcjePrzeznaczenie);
            wyborStan.getItems().addAll(opcjeStan);
            wyborZrodloFinansowania.getItems().addAll(opcjeZrodloFinansowania);

        } catch (SQLException wyjatekSql) {
            log.error(wyjatekSql);
        } catch (Exception e) {
            log.error(e);
        }
    }

    private void pobierzSlownikiUmundurowanie(ComboBox<String> wyborRodzaj, ComboBox<String> wyborStan, ComboBox<String> wyborPrzeznaczenie) {

        List opcjeRodzaj = new ArrayList<String>();
        List opcjeStan = new ArrayList<String>();
        List opcjePrzeznaczenie = new ArrayList<String>();

        wyborRodzaj.getItems().clear();
        opcjeRodzaj.clear();
        wyborStan.getItems().clear();
        opcjeStan.clear();
        wyborPrzeznaczenie.getItems().clear();
        opcjePrzeznaczenie.clear();

        String nazwaRodzaju = "";

        Connection connection = null;
        Statement statement = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement = connection.createStatement();

            String slownikRodzaj = "select DISTINCT NAZWA from SLOWNIK_UMUNDUROWANIE WHERE RODZAJ='RODZAJ'";
            ResultSet rec = statement.executeQuery(slownikRodzaj);

            while (rec.next()) {
                nazwaRodzaju = rec.getString("NAZWA");
                opcjeRodzaj.add(nazwaRodzaju);
            }

            String slownikStan = "select DISTINCT NAZWA from SLOWNIK_UMUNDUROWANIE WHERE RODZAJ='STAN'";
            ResultSet recStan = statement.executeQuery(slownikStan);
            while (recStan.next()) {
                String elementSlownika = recStan.getString("NAZWA");
                opcjeStan.add(elementSlownika);
            }

            String slownikPrzeznaczenie = "select DISTINCT NAZWA from SLOWNIK_UMUNDUROWANIE WHERE RODZAJ='PRZEZNACZENIE'";
            ResultSet recPrzeznaczenie = statement.executeQuery(slownikPrzeznaczenie);
            while (recPrzeznaczenie.next()) {
                String elementSlownika = recPrzeznaczenie.getString("NAZWA");
                opcjePrzeznaczenie.add(elementSlownika);
            }

            opcjeRodzaj.add("Wszystkie");
            opcjePrzeznaczenie.add("Wszystkie");
            opcjeStan.add("Wszystkie");

            wyborRodzaj.getItems().addAll(opcjeRodzaj);
            wyborPrzeznaczenie.getItems().addAll(opcjePrzeznaczenie);
            wyborStan.getItems().addAll(opcjeStan);

        } catch (SQLException wyjatekSql) {
            log.error(wyjatekSql);
        } catch (Exception e) {
            log.error(e);
        }

    }

    private void ustawWygladPrzyciskowStyleItp() {
        Image imageUkryjFiltry = new Image(getClass().getResourceAsStream(Stale.ikonaFilterClear_20px));

        przyciskPokazUkryjPanelFiltrow.setTooltip(new Tooltip("Ukryj panel filtrów"));
        przyciskPokazUkryjPanelFiltrow.setGraphic(new ImageView(imageUkryjFiltry));
        przyciskPokazUkryjPanelFiltrow.setText("");
        przyciskPokazUkryjPanelFiltrow.setPrefWidth(30);

        Image imageWydrukujTabele = new Image(getClass().getResourceAsStream(Stale.ikonaPrint_20px));

        przyciskWydrukuj.setGraphic(new ImageView(imageWydrukujTabele));
        przyciskWydrukuj.setText("");
        przyciskWydrukuj.setPrefWidth(30);
    }

    private void ustawPreferencjeLogow() {
        String log4jConfigFile = "/Fxml/Inne_Funkcje/Logi/log4j.properties";
        PropertyConfigurator.configure(getClass().getResource(log4jConfigFile));
    }

    public void initialize(){
        ustawPreferencjeLogow();
        ustawOpcjePolaWyboru();
        wyborRodzajuStatystyk.getSelectionModel().selectFirst();
        wyswietlWybranyRodzajStatystyk();
        ustawWygladPrzyciskowStyleItp();
    }

    private TableCell utworzKomorkeDyzurowZMenu(String dataOd, String dataDo,
                                                TableColumn param ) {
        return new TableCell<CzasUdzialuStrazakaWDyzurachFx, CzasUdzialuStrazakaWDyzurachFx>() {
            MenuButton menuButton = utworzPrzyciskMenuWTabeli("");
            @Override
            protected void updateItem(CzasUdzialuStrazakaWDyzurachFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic( null );
                    return;
                }
                if (!empty) {
                    setGraphic( menuButton );
                    menuButton.getItems().get(0).setOnAction((event)->{
                        otworzPodgladStrazaka(item,event);
                    });

                    menuButton.getItems().get(1).setOnAction((event)->{
                        otworzPodgladDyzurow(item,dataOd, dataDo, (ActionEvent) event);
                    });

                }
            }

            private void otworzPodgladDyzurow( CzasUdzialuStrazakaWDyzurachFx item, String dataOd, String dataDo, ActionEvent event) {
                podgladDyzurowUwzglednionychWstatystykach(item.getIdentyfikatorStrazaka(),dataOd,dataDo,item.getImieINazwisko());
            }

            private void otworzPodgladStrazaka(CzasUdzialuStrazakaWDyzurachFx item, ActionEvent event) {
                //otwórz strażaka
                PodgladStrazak podgladStrazak = new PodgladStrazak(item.getIdentyfikatorStrazaka());
                podgladStrazak.otworz();
            }
        };
    }

    private static ObservableValue pobierzWartoscKomorkiDyzurow(TableColumn.CellDataFeatures CellData ) {
        return new SimpleObjectProperty((( TableColumn.CellDataFeatures) CellData).getValue());
    }

}
