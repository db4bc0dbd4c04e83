/*
 * Manages Derby database accounts and roles from one JavaFX screen. It creates and drops users and
 * roles, grants table privileges, and lists the accounts. Role creation turns the data-area and
 * module checkboxes into GRANT statements on ZALDETEC tables, plus a row of flag strings in the
 * ROLE table. Checking a role reads that row back into the same checkboxes. Listing users reads
 * Derby's system tables, then matches each account to its PREFERENCJE row, filling the list the
 * table view is bound to. initialize binds the add button, prepares the table and loads the role
 * combo boxes.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Proste_Moduly;

import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;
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
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputDialog;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Komponenty.Menu.PrzyciskMenuWTabeli;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.PreferencjeFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.RolaFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.UzytkownicySystemuFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class PanelUzytkownikaKontroler implements Initializable {

    /**
     * Apart from a duplicate role name, every SQLException caught in this class reaches only this
     * log and not the user.
     */
    private static final Logger log = Logger.getLogger(PanelUzytkownikaKontroler.class);

    /**
     * Holds the 18 flag columns of the last ROLE row read by sprawdzUprawnieniaRoli. Slots 0-7
     * hold three-flag strings for the data areas. Slots 8-17 hold single flags for the modules, in
     * the order the last loop of that method maps them to checkboxes. The array is a field, so its
     * contents carry over from one check to the next.
     */
    private String[] uprawnienia = new String[18];


    /**
     * Every account that has a role granted by someone other than '_SYSTEM', as read from
     * SYS.SYSUSERS and SYS.SYSROLES. pobierzUzytkownikow refills it and
     * pobierzDaneOUzytkowniakchZTabbeliPreferencje reads it. The table does not show it directly.
     */
    private ObservableList<UzytkownicySystemuFx> daneUzytkownikowNiePelne = FXCollections.observableArrayList();
    /**
     * Accounts from the list above that matched a PREFERENCJE row, now carrying the preference id
     * and display name. This instance is the table's item list, so clearing and refilling it
     * updates the table without rebinding.
     */
    private ObservableList<UzytkownicySystemuFx> daneUzytkownikowPelne = FXCollections.observableArrayList();


    @FXML
    private ComboBox<String> wyborMotyw;

    @FXML
    private Button przyciskZapiszPreferencje;

    /**
     * The Podglad, Dodawanie and Edycja boxes of each data area map to SELECT, INSERT and UPDATE
     * in that area's GRANT list. They also map to positions one to three of the area's flag string
     * in ROLE, and sprawdzUprawnieniaRoli sets them back from that string.
     */
    @FXML
    private CheckBox checkStrazacyPodglad;

    @FXML
    private CheckBox checkStrazacyDodawanie;

    @FXML
    private CheckBox checkStrazacyEdycja;

    @FXML
    private CheckBox checkAkcjaPodglad;

    @FXML
    private CheckBox checkAkcjaDodawanie;

    @FXML
    private CheckBox checkAkcjaEdycja;

    @FXML
    private CheckBox checkSprzetPodglad;

    @FXML
    private CheckBox checkSprzetDodawanie;

    @FXML
    private CheckBox checkSprzetEdycja;

    @FXML
    private CheckBox checkPojazdyPodglad;

    @FXML
    private CheckBox checkPojazdyDodawanie;

    @FXML
    private CheckBox checkPojazdyEdycja;

    @FXML
    private CheckBox checkWydarzeniaPodglad;

    @FXML
    private CheckBox checkWydarzeniaDodawanie;

    @FXML
    private CheckBox checkWydarzeniaEdycja;

    @FXML
    private CheckBox checkZawodyPodglad;

    @FXML
    private CheckBox checkZawodyDodawanie;

    @FXML
    private CheckBox checkZawodyEdycja;

    @FXML
    private CheckBox checkUmundurowaniePodglad;

    @FXML
    private CheckBox checkUmundurowanieDodawanie;

    @FXML
    private CheckBox checkUmundurowanieEdycja;

    @FXML
    private CheckBox checkInneDzialaniaPodglad;

    @FXML
    private CheckBox checkInneDzialaniaDodawanie;

    @FXML
    private CheckBox checkInneDzialaniaEdycja;


    /**
     * Each module box becomes one "0" or "1" flag in ROLE. Only Przypomnienia, Odznaczenia,
     * Skladki, Tablica and Zebrania also trigger fixed GRANT statements in tworzenieRoli.
     */
    @FXML
    private CheckBox checkModulPrzypomnien;

    @FXML
    private CheckBox checkModulArchiwum;

    @FXML
    private CheckBox checkModulJednostka;

    @FXML
    private CheckBox checkModulDokumenty;

    @FXML
    private CheckBox checkModulOdznaczenia;

    @FXML
    private CheckBox checkModulStatystyki;

    @FXML
    private CheckBox checkModulKreatorTabel;

    @FXML
    private CheckBox checkModulSkladkiCzlonkowskie;

    @FXML
    private CheckBox checkModulTablica;

    @FXML
    private CheckBox checkModulZebrania;

    /**
     * Read upper-cased, so "straz" and "STRAZ" name the same role both in Derby and in the ROLE
     * table.
     */
    @FXML
    private TextField tekstNazwaRoli;

    /**
     * Read when the PREFERENCJE row for a new account is built, so it must be filled in before the
     * user is added.
     */
    @FXML
    private TextField tekstNazwaWlasnaUzytkownika;

    @FXML
    private Button przyciskUtworzRole;

    /**
     * Its items are daneUzytkownikowPelne, set in konfigurujTabeleUzytkownicy and again after each
     * reload.
     */
    @FXML
    private TableView<UzytkownicySystemuFx> tabelaUzytkownicy;

    @FXML
    private TableColumn<UzytkownicySystemuFx, String> kolumnaUzytkownicyNazwa;

    @FXML
    private TableColumn<UzytkownicySystemuFx, String> kolumnaUzytkownicyNazwaWlasna;

    @FXML
    private TableColumn<UzytkownicySystemuFx, String> kolumnaUzytkownicyRola;

    @FXML
    private TableColumn<UzytkownicySystemuFx, String> kolumnaUzytkownicyOstatniaAktualizacja;

    /**
     * The cell value is the whole row object, so the menu in this column can reach the account
     * name and the preference id.
     */
    @FXML
    private TableColumn<UzytkownicySystemuFx, UzytkownicySystemuFx> kolumnaUzytkownicyUsun;


    @FXML
    private TextField tekstLogin;

    @FXML
    private PasswordField tekstHaslo;

    @FXML
    private PasswordField tekstPowtorzHaslo;

    /**
     * Role for a new account. While it is empty, validation keeps the add button disabled. This
     * box and the two below it receive the same role objects from
     * pobranieRolZTabelSystemowychBazyDanych.
     */
    @FXML
    private ComboBox<RolaFx> wyborRolaWSystemie;

    @FXML
    private ComboBox<RolaFx> wyborRolaDoUsuniecia;

    @FXML
    private Label bladLabel;

    @FXML
    private ComboBox<RolaFx> wyborRolaDoSprawdzenia;

    @FXML
    private Button przyciskDodajUzytkownika;

    @FXML
    private Button przyciskUsunRole;


    /**
     * The button is enabled only when a role, login and both password fields are filled (see
     * validation), so the role value read later is not null.
     */
    @FXML
    // obsluga przycisku - dodacz uzytkownika
    void dodajUzytkownika(ActionEvent event) {
        dodajUzytkownika();
    }

    @FXML
    // obsluga przycisku - utworz role
    void utworzRole(ActionEvent event) {
        // Wywolanie metody tworzace rola w bazie Danych
        tworzenieRoli(tekstNazwaRoli.getText().toUpperCase());
        // Metoda pobiera liste utworzonych rol i zasilajaca comboboxy
        pobranieRolZTabelSystemowychBazyDanych();
    }

    /**
     * Passes the name as read from SYS.SYSROLES, which is the upper-cased form tworzenieRoli
     * created.
     */
    @FXML
    void usunRole(ActionEvent event) {
        usunRole(wyborRolaDoUsuniecia.getValue().getNazwa());
    }

    @FXML
    void zapiszPreferencje(ActionEvent event) {
    }

    @FXML
    void wpisujeHaslo(KeyEvent event) {
    }

    /**
     * Loads the chosen role's flags into the same checkboxes that tworzenieRoli reads. A checked
     * role can therefore serve as a template for a new role under another name.
     */
    @FXML
    void sprawdzUprawnieniaRoli(ActionEvent event) {
        // metoda odpowiadajaca za wyswietlanie uprawnien wybranej role
        sprawdzUprawnieniaRoli();
    }

    @FXML
    void wybranoRolePrzyDodawaniuUczestnika(ActionEvent event) {

    }



    /**
     * Creates the account only when both password fields hold the same text. For example, "abc1"
     * and "abc1" go on to createUsers, while "abc1" and "abc2" only show the error dialog and
     * touch no database.
     */
    private void dodajUzytkownika() {
        String haslo1 = tekstHaslo.getText();
        String haslo2 = tekstPowtorzHaslo.getText();
        if (haslo1.equals(haslo2)) {
            // The confirmation field equals the first one at this point. The user list is reloaded
            // after createUsers whether or not creation succeeded.
            createUsers(tekstLogin.getText(), tekstPowtorzHaslo.getText(),wyborRolaWSystemie.getValue().getNazwa());
            pobierzUzytkownikow();
        }
        else{
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText("Wprowadzone hasła różnią się od siebie");
            Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
            stage.getIcons().add(new Image("Wyglad/ikony/czarne/Fire_48px.png"));
            alert.showAndWait();
        }
    }

    /**
     * Drops a Derby account by the name shown in the table, which comes from SYS.SYSUSERS in its
     * stored case. Wrapping it in double quotes makes it a delimited identifier, so Derby keeps
     * that case instead of upper-casing it. The name is bound as a parameter, so the quotes are
     * part of the value, not of the SQL text.
     */
    private void usunUzytkownikaSystemu(String nazwaUzytkownika) {
        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            // Logs the literal form of the call. The statement actually executed binds the name
            // below.
            log.debug("call SYSCS_UTIL.SYSCS_DROP_USER('\"" + nazwaUzytkownika + "\"')");
            PreparedStatement usuniecieUzytkownika = connection.prepareStatement("call SYSCS_UTIL.SYSCS_DROP_USER(?)");
            usuniecieUzytkownika.setString(1, "\"" + nazwaUzytkownika + "\"");
            usuniecieUzytkownika.execute();
            Alert alert = new Alert(Alert.AlertType.INFORMATION);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Powodzenie");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText("Z powodzeniem usunięto konto użytkownika");
            Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
            stage.getIcons().add(new Image("Wyglad/ikony/czarne/Fire_48px.png"));
            alert.showAndWait();
            // Reloads after the success dialog so the dropped account leaves the table. When the
            // call fails, the exception skips both the dialog and the reload.
            pobierzUzytkownikow();
        } catch (SQLException ex) {
            log.error(ex);
        } finally {
            try {if (connection != null) connection.close();} catch (SQLException e) {log.error(e);}
        }
    }

    /**
     * Drops the id returned by dodajWpisDoPreferencjiDlaUzytkownika.
     */
    private void dodajPreferencjeDlaNowegoUzytkownika(String nazwaUzytkownika, String nazwaRoli){
        dodajWpisDoPreferencjiDlaUzytkownika(nazwaUzytkownika,nazwaRoli);
    }

    /**
     * Builds the new account's PREFERENCJE entry with theme "Motyw_1" and start module "STRAZACY".
     * The login is stored as typed, together with the role name and the display name currently in
     * the text field. It returns whatever addPreferencje returns.
     */
    private int dodajWpisDoPreferencjiDlaUzytkownika(String nazwaUzytkownika,String nazwaRoli){
        PreferencjeFx preferencjeFx = new PreferencjeFx();
        preferencjeFx.setNazwaUzytkownika(nazwaUzytkownika);
        preferencjeFx.setMotyw("Motyw_1");
        preferencjeFx.setModulStartowy("STRAZACY");
        preferencjeFx.setRolaWSystemie(nazwaRoli);
        preferencjeFx.setNazwaWlasnaUzytkownika(tekstNazwaWlasnaUzytkownika.getText());
        return preferencjeFx.addPreferencje();
    }

    /**
     * Account creation runs in a fixed order: create the Derby user, grant it the role, grant
     * direct rights on ROLE and PREFERENCJE, then write the preferences row. An exception at any
     * step skips every later step, the preferences row and the success dialog included. It also
     * leaves in place what the earlier statements already did.
     */
    private void createUsers(String login, String haslo, String rola) {
        Connection connection = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            // Login and password are bound as parameters of the system procedure, not spliced into
            // the SQL text.
            PreparedStatement tworzenieUzytkownika = connection.prepareStatement("CALL SYSCS_UTIL.SYSCS_CREATE_USER( ?, ? )");
            tworzenieUzytkownika.setString(1, login);
            tworzenieUzytkownika.setString(2, haslo);
            tworzenieUzytkownika.execute();
            // identyfikatorSql upper-cases and quotes the login. The role name gets the same
            // treatment, which matches the upper-case name tworzenieRoli created.
            String loginSql = identyfikatorSql(login);
            connection.createStatement().execute("GRANT " + identyfikatorSql(rola) + " TO " + loginSql);
            // These two grants go to the account itself, not the role. The user can therefore read
            // ROLE and write PREFERENCJE even when the role holds no rights on them; a role
            // created with no Strazacy box grants nothing on either table.
            connection.createStatement().execute("GRANT SELECT ON ZALDETEC.ROLE TO " + loginSql);
            connection.createStatement().execute("GRANT SELECT, INSERT, UPDATE ON ZALDETEC.PREFERENCJE TO " + loginSql);
            // The login is saved as typed. pobierzDaneOUzytkowniakchZTabbeliPreferencje later
            // finds this row by trying the upper, lower and capitalised forms of the system
            // account name.
            dodajPreferencjeDlaNowegoUzytkownika(login,rola);
            log.debug("Uzytkownik dodany");
            Alert alert = new Alert(Alert.AlertType.INFORMATION);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Powodzenie");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText("Z powodzeniem dodano Użytkownika");
            Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
            stage.getIcons().add(new Image("Wyglad/ikony/czarne/Fire_48px.png"));
            alert.showAndWait();
        } catch (SQLException ex) {
            log.error(ex);
        } finally {
            try {if (connection != null) connection.close();} catch (SQLException e) {log.error(e);}
        }
    }

    /**
     * Creates a Derby role from the checkboxes. It first builds a privilege list and a flag string
     * for each data area and a single flag for each module. Then it runs CREATE ROLE and the GRANT
     * statements, inserts the flags into ROLE, re-grants the role to existing users, and shows a
     * dialog. Each statement runs on its own, and an exception from any of them jumps to the catch
     * block, skipping everything after it.
     */
    private void tworzenieRoli(String nazwaRoli) {

        // The name stored in ROLE.NAZWA is this upper-cased form, which is also what
        // sprawdzUprawnieniaRoli and usunRole look up.
        nazwaRoli = nazwaRoli.toUpperCase();
        // Utworzenie listy zmiannych potrzebnych do zapisu roli w bazie danych
        // ----------------------------------------------------------------------------------
        int licznikStrazacy = 0;
        // Each data area builds two strings. The first is the privilege list spliced between
        // "GRANT" and "ON"; the second is the flag string stored in ROLE. With Podglad and Edycja
        // ticked and Dodawanie not, the flags become "1-0-1" and the list " SELECT,  UPDATE ", so
        // the statement reads "GRANT SELECT,  UPDATE ON ...". The counter records whether any box
        // was ticked.
        String uprawnieniaStrazacy = "";
        String uprawnieniaStrazacyTabela = "";

        if (checkStrazacyPodglad.isSelected()) {
            uprawnieniaStrazacy = uprawnieniaStrazacy + " SELECT, ";
            uprawnieniaStrazacyTabela = uprawnieniaStrazacyTabela + "1-";
            licznikStrazacy++;
        } else uprawnieniaStrazacyTabela = uprawnieniaStrazacyTabela + "0-";
        if (checkStrazacyDodawanie.isSelected()) {
            uprawnieniaStrazacy = uprawnieniaStrazacy + " INSERT, ";
            uprawnieniaStrazacyTabela = uprawnieniaStrazacyTabela + "1-";
            licznikStrazacy++;
        } else uprawnieniaStrazacyTabela = uprawnieniaStrazacyTabela + "0-";
        if (checkStrazacyEdycja.isSelected()) {
            uprawnieniaStrazacy = uprawnieniaStrazacy + " UPDATE ";
            uprawnieniaStrazacyTabela = uprawnieniaStrazacyTabela + "1";
            licznikStrazacy++;
        } else if (!checkStrazacyEdycja.isSelected()){
            uprawnieniaStrazacyTabela = uprawnieniaStrazacyTabela + "0";
            if (uprawnieniaStrazacy.length() > 3) {uprawnieniaStrazacy = uprawnieniaStrazacy.substring(0, uprawnieniaStrazacy.length() - 2);
                uprawnieniaStrazacy=uprawnieniaStrazacy + " ";}
        }
        log.debug("Uprawnienia strazacy: " + uprawnieniaStrazacy);
        int licznikAkcje = 0;
        String uprawnieniaAkcje = "";
        String uprawnieniaAkcjeTabela = "";

        if (checkAkcjaPodglad.isSelected()) {
            uprawnieniaAkcje = uprawnieniaAkcje + " SELECT, ";
            uprawnieniaAkcjeTabela = uprawnieniaAkcjeTabela + "1-";
            licznikAkcje++;
        } else uprawnieniaAkcjeTabela = uprawnieniaAkcjeTabela + "0-";
        if (checkAkcjaDodawanie.isSelected()) {
            uprawnieniaAkcje = uprawnieniaAkcje + " INSERT, ";
            uprawnieniaAkcjeTabela = uprawnieniaAkcjeTabela + "1-";
            licznikAkcje++;
        } else uprawnieniaAkcjeTabela = uprawnieniaAkcjeTabela + "0-";
        if (checkAkcjaEdycja.isSelected()) {
            uprawnieniaAkcje = uprawnieniaAkcje + " UPDATE ";
            uprawnieniaAkcjeTabela = uprawnieniaAkcjeTabela + "1";
            licznikAkcje++;
        } else if (!checkAkcjaEdycja.isSelected()){
            uprawnieniaAkcjeTabela = uprawnieniaAkcjeTabela + "0";
            if (uprawnieniaAkcje.length() > 3) {uprawnieniaAkcje = uprawnieniaAkcje.substring(0, uprawnieniaAkcje.length() - 2);
                uprawnieniaAkcje=uprawnieniaAkcje + " ";}
        }
        log.debug("Uprawnienia Akcje: " + uprawnieniaAkcje);

        int licznikSprzet = 0;
        String uprawnieniaSprzet = "";
        String uprawnieniaSprzetTabele = "";

        if (checkSprzetPodglad.isSelected()) {
            uprawnieniaSprzet = uprawnieniaSprzet + " SELECT, ";
            uprawnieniaSprzetTabele = uprawnieniaSprzetTabele + "1-";
            licznikSprzet++;
        } else uprawnieniaSprzetTabele = uprawnieniaSprzetTabele + "0-";
        if (checkSprzetDodawanie.isSelected()) {
            uprawnieniaSprzet = uprawnieniaSprzet + " INSERT, ";
            uprawnieniaSprzetTabele = uprawnieniaSprzetTabele + "1-";
            licznikSprzet++;
        } else uprawnieniaSprzetTabele = uprawnieniaSprzetTabele + "0-";
        if (checkSprzetEdycja.isSelected()) {
            uprawnieniaSprzet = uprawnieniaSprzet + " UPDATE ";
            uprawnieniaSprzetTabele = uprawnieniaSprzetTabele + "1";
            licznikSprzet++;
        } else if (!checkSprzetEdycja.isSelected()){
            uprawnieniaSprzetTabele = uprawnieniaSprzetTabele + "0";
            if (uprawnieniaSprzet.length() > 3) {uprawnieniaSprzet = uprawnieniaSprzet.substring(0, uprawnieniaSprzet.length() - 2);
                uprawnieniaSprzet=uprawnieniaSprzet + " ";}
        }
        log.debug("Uprawnienia Sprzet: " + uprawnieniaSprzet);

        int licznikPojazdy = 0;
        String uprawnieniaPojazdy= "";
        String uprawnieniaPojazdyTabele = "";

        if (checkPojazdyPodglad.isSelected()) {
            uprawnieniaPojazdy = uprawnieniaPojazdy + " SELECT, ";
            uprawnieniaPojazdyTabele = uprawnieniaPojazdyTabele + "1-";
            licznikPojazdy++;
        } else uprawnieniaPojazdyTabele = uprawnieniaPojazdyTabele + "0-";
        if (checkPojazdyDodawanie.isSelected()) {
            uprawnieniaPojazdy = uprawnieniaPojazdy + " INSERT, ";
            uprawnieniaPojazdyTabele = uprawnieniaPojazdyTabele + "1-";
            licznikPojazdy++;
        } else uprawnieniaPojazdyTabele = uprawnieniaPojazdyTabele + "0-";
        if (checkPojazdyEdycja.isSelected()) {
            uprawnieniaPojazdy = uprawnieniaPojazdy + " UPDATE ";
            uprawnieniaPojazdyTabele = uprawnieniaPojazdyTabele + "1";
            licznikPojazdy++;
        } else if (!checkPojazdyEdycja.isSelected()){
            uprawnieniaPojazdyTabele = uprawnieniaPojazdyTabele + "0";
            if (uprawnieniaPojazdy.length() > 3) {uprawnieniaPojazdy = uprawnieniaPojazdy.substring(0, uprawnieniaPojazdy.length() - 2);
                uprawnieniaPojazdy=uprawnieniaPojazdy + " ";}
        }
        log.debug("Uprawnienia PojazdWAkcji: " + uprawnieniaPojazdy);

        int licznikWydarzenia = 0;
        String uprawnieniaWydarzenia= "";
        String uprawnieniaWydarzeniaTabele = "";

        if (checkWydarzeniaPodglad.isSelected()) {
            uprawnieniaWydarzenia = uprawnieniaWydarzenia + " SELECT, ";
            uprawnieniaWydarzeniaTabele = uprawnieniaWydarzeniaTabele + "1-";
            licznikWydarzenia++;
        } else uprawnieniaWydarzeniaTabele = uprawnieniaWydarzeniaTabele + "0-";
        if (checkWydarzeniaDodawanie.isSelected()) {
            uprawnieniaWydarzenia = uprawnieniaWydarzenia + " INSERT, ";
            uprawnieniaWydarzeniaTabele = uprawnieniaWydarzeniaTabele + "1-";
            licznikWydarzenia++;
        } else uprawnieniaWydarzeniaTabele = uprawnieniaWydarzeniaTabele + "0-";
        if (checkWydarzeniaEdycja.isSelected()) {
            uprawnieniaWydarzenia = uprawnieniaWydarzenia + " UPDATE ";
            uprawnieniaWydarzeniaTabele = uprawnieniaWydarzeniaTabele + "1";
            licznikWydarzenia++;
        } else if (!checkWydarzeniaEdycja.isSelected()){
            uprawnieniaWydarzeniaTabele = uprawnieniaWydarzeniaTabele + "0";
            if (uprawnieniaWydarzenia.length() > 3) {uprawnieniaWydarzenia = uprawnieniaWydarzenia.substring(0, uprawnieniaWydarzenia.length() - 2);
                uprawnieniaWydarzenia=uprawnieniaWydarzenia + " ";}
        }
        log.debug("Uprawnienia Wydarzenia: " + uprawnieniaWydarzenia);

        int licznikZawody = 0;
        String uprawnieniaZawody= "";
        String uprawnieniaZawodyTabele = "";

        if (checkZawodyPodglad.isSelected()) {
            uprawnieniaZawody = uprawnieniaZawody + " SELECT, ";
            uprawnieniaZawodyTabele = uprawnieniaZawodyTabele + "1-";
            licznikZawody++;
        } else uprawnieniaZawodyTabele = uprawnieniaZawodyTabele + "0-";
        if (checkZawodyDodawanie.isSelected()) {
            uprawnieniaZawody = uprawnieniaZawody + " INSERT, ";
            uprawnieniaZawodyTabele = uprawnieniaZawodyTabele + "1-";
            licznikZawody++;
        } else uprawnieniaZawodyTabele = uprawnieniaZawodyTabele + "0-";
        if (checkZawodyEdycja.isSelected()) {
            uprawnieniaZawody = uprawnieniaZawody + " UPDATE ";
            uprawnieniaZawodyTabele = uprawnieniaZawodyTabele + "1";
            licznikZawody++;
        } else if (!checkZawodyEdycja.isSelected()){
            uprawnieniaZawodyTabele = uprawnieniaZawodyTabele + "0";
            if (uprawnieniaZawody.length() > 3) {uprawnieniaZawody = uprawnieniaZawody.substring(0, uprawnieniaZawody.length() - 2);
                uprawnieniaZawody=uprawnieniaZawody + " ";}
        }
        log.debug("Uprawnienia Zawody: " + uprawnieniaZawody);

        int licznikUmundurowanie = 0;
        String uprawnieniaUmundurowanie= "";
        String uprawnieniaUmundurowanieTabele = "";

        if (checkUmundurowaniePodglad.isSelected()) {
            uprawnieniaUmundurowanie = uprawnieniaUmundurowanie + " SELECT, ";
            uprawnieniaUmundurowanieTabele = uprawnieniaUmundurowanieTabele + "1-";
            licznikUmundurowanie++;
        } else uprawnieniaUmundurowanieTabele = uprawnieniaUmundurowanieTabele + "0-";
        if (checkUmundurowanieDodawanie.isSelected()) {
            uprawnieniaUmundurowanie = uprawnieniaUmundurowanie + " INSERT, ";
            uprawnieniaUmundurowanieTabele = uprawnieniaUmundurowanieTabele + "1-";
            licznikUmundurowanie++;
        } else uprawnieniaUmundurowanieTabele = uprawnieniaUmundurowanieTabele + "0-";
        if (checkUmundurowanieEdycja.isSelected()) {
            uprawnieniaUmundurowanie = uprawnieniaUmundurowanie + " UPDATE ";
            uprawnieniaUmundurowanieTabele = uprawnieniaUmundurowanieTabele + "1";
            licznikUmundurowanie++;
        } else if (!checkUmundurowanieEdycja.isSelected()){
            uprawnieniaUmundurowanieTabele = uprawnieniaUmundurowanieTabele + "0";
            if (uprawnieniaUmundurowanie.length() > 3) {uprawnieniaUmundurowanie = uprawnieniaUmundurowanie.substring(0, uprawnieniaUmundurowanie.length() - 2);
                uprawnieniaUmundurowanie=uprawnieniaUmundurowanie + " ";}
        }
        log.debug("Uprawnienia Umundurowanie: " + uprawnieniaUmundurowanie);

        int licznikInneDzialania = 0;
        String uprawnieniaInneDzialania= "";
        String uprawnieniaInneDzialaniaTabele = "";

        if (checkInneDzialaniaPodglad.isSelected()) {
            uprawnieniaInneDzialania = uprawnieniaInneDzialania + " SELECT, ";
            uprawnieniaInneDzialaniaTabele = uprawnieniaInneDzialaniaTabele + "1-";
            licznikInneDzialania++;
        } else uprawnieniaInneDzialaniaTabele = uprawnieniaInneDzialaniaTabele + "0-";
        if (checkInneDzialaniaDodawanie.isSelected()) {
            uprawnieniaInneDzialania = uprawnieniaInneDzialania + " INSERT, ";
            uprawnieniaInneDzialaniaTabele = uprawnieniaInneDzialaniaTabele + "1-";
            licznikInneDzialania++;
        } else uprawnieniaInneDzialaniaTabele = uprawnieniaInneDzialaniaTabele + "0-";
        if (checkInneDzialaniaEdycja.isSelected()) {
            uprawnieniaInneDzialania = uprawnieniaInneDzialania + " UPDATE ";
            uprawnieniaInneDzialaniaTabele = uprawnieniaInneDzialaniaTabele + "1";
            licznikInneDzialania++;
        } else if (!checkInneDzialaniaEdycja.isSelected()){
            uprawnieniaInneDzialaniaTabele = uprawnieniaInneDzialaniaTabele + "0";
            if (uprawnieniaInneDzialania.length() > 3) {uprawnieniaInneDzialania = uprawnieniaInneDzialania.substring(0, uprawnieniaInneDzialania.length() - 2);
                uprawnieniaInneDzialania=uprawnieniaInneDzialania + " ";}
        }
        log.debug("Uprawnienia InneDzialania: " + uprawnieniaInneDzialania);

        // Each module is a single flag, "1" when its box is ticked and "0" otherwise; these values
        // go straight into the ROLE columns.
        String uprawnieniaPrzypomnieniaTabele = "";

        if (checkModulPrzypomnien.isSelected())  uprawnieniaPrzypomnieniaTabele = "1";
        else uprawnieniaPrzypomnieniaTabele = "0";

        String uprawnieniaArchiwumTabele = "";

        if (checkModulArchiwum.isSelected())  uprawnieniaArchiwumTabele = "1";
        else uprawnieniaArchiwumTabele = "0";

        String uprawnieniaJednostkaTabele = "";

        if (checkModulJednostka.isSelected())  uprawnieniaJednostkaTabele = "1";
        else uprawnieniaJednostkaTabele = "0";

        String uprawnieniaDokumenty = "";

        if (checkModulDokumenty.isSelected())  uprawnieniaDokumenty = "1";
        else uprawnieniaDokumenty = "0";

        String uprawnieniaOdznaczeniaTabele = "";

        if (checkModulOdznaczenia.isSelected())  uprawnieniaOdznaczeniaTabele = "1";
        else uprawnieniaOdznaczeniaTabele = "0";

        String uprawnieniaStatystykiTabele = "";

        if (checkModulStatystyki.isSelected())  uprawnieniaStatystykiTabele = "1";
        else uprawnieniaStatystykiTabele = "0";

        String uprawnieniaKreatorTabelTabele = "";

        if (checkModulKreatorTabel.isSelected())  uprawnieniaKreatorTabelTabele = "1";
        else uprawnieniaKreatorTabelTabele = "0";

        String uprawnieniaSkladkiCzlonkowskie = "";

        if (checkModulSkladkiCzlonkowskie.isSelected())  uprawnieniaSkladkiCzlonkowskie= "1";
        else uprawnieniaSkladkiCzlonkowskie = "0";

        String uprawnieniaTablica = "";

        if (checkModulTablica.isSelected())  uprawnieniaTablica= "1";
        else uprawnieniaTablica = "0";

        String uprawnieniaZerania = "";

        if (checkModulZebrania.isSelected())  uprawnieniaZerania= "1";
        else uprawnieniaZerania = "0";

        // A second flag from the Przypomnien box. Only the grant block for that module reads it;
        // the ROLE column takes the earlier copy.
        String uprawnieniaPrzypomnienia = "";

        if (checkModulPrzypomnien.isSelected())  uprawnieniaPrzypomnienia= "1";
        else uprawnieniaPrzypomnienia = "0";
        //------------------------------------------------------------------------------------------
        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            String rola = identyfikatorSql(nazwaRoli);
            // CREATE ROLE runs before anything else. An existing name therefore raises the
            // exception before any grant or ROLE row is written, and the catch block shows the
            // duplicate-name dialog.
            connection.createStatement().execute( "CREATE ROLE " + rola);

            // LICENCJA, JEDNOSTKA_OSP, PREFERENCJE and the dictionary tables get the privilege
            // list built from the Strazacy checkboxes; there is no separate choice for them, and
            // without any Strazacy box there is nothing to grant on them. ROLE, whose flags gate
            // the modules, is only read.
            if (licznikStrazacy > 0) {
            connection.createStatement().execute("GRANT SELECT ON ZALDETEC.ROLE TO " + rola );
            connection.createStatement().execute("GRANT" + uprawnieniaStrazacy + "ON ZALDETEC.LICENCJA TO " + rola );
            connection.createStatement().execute("GRANT" + uprawnieniaStrazacy + "ON ZALDETEC.JEDNOSTKA_OSP TO " + rola );
            connection.createStatement().execute("GRANT" + uprawnieniaStrazacy + "ON ZALDETEC.PREFERENCJE TO " + rola );
            connection.createStatement().execute("GRANT" + uprawnieniaStrazacy + "ON ZALDETEC.SLOWNIK_STRAZACY TO " + rola);
            connection.createStatement().execute("GRANT" + uprawnieniaStrazacy + "ON ZALDETEC.SLOWNIK_AKCJE TO " + rola);
            connection.createStatement().execute("GRANT" + uprawnieniaStrazacy + "ON ZALDETEC.SLOWNIK_SPRZET TO " + rola);
            connection.createStatement().execute("GRANT" + uprawnieniaStrazacy + "ON ZALDETEC.SLOWNIK_POJAZDY TO " + rola);
            connection.createStatement().execute("GRANT" + uprawnieniaStrazacy + "ON ZALDETEC.SLOWNIK_UMUNDUROWANIE TO " + rola);
            connection.createStatement().execute("GRANT" + uprawnieniaStrazacy + "ON ZALDETEC.SLOWNIK_WYDARZENIA TO " + rola);
            connection.createStatement().execute("GRANT" + uprawnieniaStrazacy + "ON ZALDETEC.SLOWNIK_ZAWODY TO " + rola);
            connection.createStatement().execute("GRANT" + uprawnieniaStrazacy + "ON ZALDETEC.SLOWNIK_CWICZENIA TO " + rola);
            }

            // The Strazacy area's own tables get the same list as above. Every area block checks
            // its counter because an empty list would yield "GRANTON ...", which is not a valid
            // statement.
            if (licznikStrazacy > 0) {
                connection.createStatement().execute("GRANT" + uprawnieniaStrazacy + "ON ZALDETEC.STRAZACY TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaStrazacy + "ON ZALDETEC.STRAZACY_BADANIA TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaStrazacy + "ON ZALDETEC.STRAZACY_KONTAKT TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaStrazacy + "ON ZALDETEC.STRAZACY_ODZNACZENIA TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaStrazacy + "ON ZALDETEC.STRAZACY_PRZEBIEGSLUZBY TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaStrazacy + "ON ZALDETEC.STRAZACY_SZKOLENIA TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaStrazacy + "ON ZALDETEC.STRAZACY_WYMIARY TO " + rola);
            }
            // Each remaining area grants its list only on its own tables. A table named in several
            // blocks, such as STRAZACY, collects the privileges of every block that runs.
            if (licznikAkcje > 0) {
                connection.createStatement().execute("GRANT" + uprawnieniaAkcje + "ON ZALDETEC.AKCJE TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaAkcje + "ON ZALDETEC.Akcje_ALARM TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaAkcje + "ON ZALDETEC.AKCJE_SPRZET TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaAkcje + "ON ZALDETEC.AKCJE_SPRZET_RECZNY TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaAkcje + "ON ZALDETEC.AKCJE_UCZESTNICY TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaAkcje + "ON ZALDETEC.AKCJE_INNE_SLUZBY TO " + rola);
            }
            if (licznikSprzet > 0) {
                connection.createStatement().execute("GRANT" + uprawnieniaSprzet + "ON ZALDETEC.SPRZET TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaSprzet + "ON ZALDETEC.SPRZET_PARAMETRY TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaSprzet + "ON ZALDETEC.SPRZET_TERMINY TO " + rola);
            }
            if (licznikPojazdy > 0) {
                connection.createStatement().execute("GRANT" + uprawnieniaPojazdy + "ON ZALDETEC.POJAZDY TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaPojazdy + "ON ZALDETEC.POJAZDY_PARAMETRY TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaPojazdy + "ON ZALDETEC.POJAZDY_TERMINY TO " + rola);
            }
            if (licznikUmundurowanie > 0) {
                connection.createStatement().execute("GRANT" + uprawnieniaUmundurowanie + "ON ZALDETEC.UMUNDUROWANIE TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaUmundurowanie + "ON ZALDETEC.UMUNDUROWANIE_ROZMIAR TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaUmundurowanie + "ON ZALDETEC.UMUNDUROWANIE_WLASC TO " + rola);
            }
            if (licznikWydarzenia > 0) {
                connection.createStatement().execute("GRANT" + uprawnieniaWydarzenia + "ON ZALDETEC.WYDARZENIA TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaWydarzenia + "ON ZALDETEC.WYDARZENIA_UCZESTNICY TO " + rola);
            }
            if (licznikZawody > 0) {
                connection.createStatement().execute("GRANT" + uprawnieniaZawody + "ON ZALDETEC.ZAWODY TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaZawody + "ON ZALDETEC.ZAWODY_ZAWODNICY TO " + rola);
            }
            if (licznikInneDzialania > 0) {
                connection.createStatement().execute("GRANT" + uprawnieniaInneDzialania + "ON ZALDETEC.CWICZENIA TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaInneDzialania + "ON ZALDETEC.CWICZENIA_POJAZDY TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaInneDzialania + "ON ZALDETEC.CWICZENIA_SPRZET TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaInneDzialania + "ON ZALDETEC.CWICZENIA_SPRZET_RECZNY TO " + rola);
                connection.createStatement().execute("GRANT" + uprawnieniaInneDzialania + "ON ZALDETEC.CWICZENIA_UCZESTNICY TO " + rola);
            }
            // Skladki and Odznaczenia each get full rights on their own table plus read access to
            // STRAZACY and STRAZACY_KONTAKT, whatever the area boxes say.
            if ("1".equals(uprawnieniaSkladkiCzlonkowskie)) {
                connection.createStatement().execute("GRANT SELECT, INSERT, UPDATE ON ZALDETEC.SKLADKI TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.STRAZACY TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.STRAZACY_KONTAKT TO " + rola);
            }
            if ("1".equals(uprawnieniaOdznaczeniaTabele)) {
                connection.createStatement().execute("GRANT SELECT, INSERT, UPDATE ON ZALDETEC.WNIOSKI_ODZNACZENIA TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.STRAZACY TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.STRAZACY_KONTAKT TO " + rola);
            }
            // Zebrania gets SELECT, INSERT and UPDATE on its three tables, none of which any area
            // box covers.
            if ("1".equals(uprawnieniaZerania)) {
                connection.createStatement().execute("GRANT SELECT, INSERT, UPDATE ON ZALDETEC.ZEBRANIA TO " + rola);
                connection.createStatement().execute("GRANT SELECT, INSERT, UPDATE ON ZALDETEC.ZEBRANIA_GOSCIE TO " + rola);
                connection.createStatement().execute("GRANT SELECT, INSERT, UPDATE ON ZALDETEC.ZEBRANIA_UCZESTNICY TO " + rola);
            }
            // Przypomnienia grants write access to SPRZET, POJAZDY and STRAZACY even when the
            // matching area boxes are clear.
            if ("1".equals(uprawnieniaPrzypomnienia)) {
                connection.createStatement().execute("GRANT SELECT, INSERT, UPDATE ON ZALDETEC.SPRZET TO " + rola);
                connection.createStatement().execute("GRANT SELECT, INSERT, UPDATE ON ZALDETEC.POJAZDY TO " + rola);
                connection.createStatement().execute("GRANT SELECT, INSERT, UPDATE ON ZALDETEC.STRAZACY TO " + rola);
            }
            // Tablica grants read access to every area table listed above, independent of the area
            // boxes. Archiwum, Jednostka, Dokumenty, Statystyki and KreatorTabel issue no grants
            // here; only their flags are stored.
            if ("1".equals(uprawnieniaTablica)) {
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.STRAZACY TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.STRAZACY_BADANIA TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.STRAZACY_KONTAKT TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.STRAZACY_ODZNACZENIA TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.STRAZACY_PRZEBIEGSLUZBY TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.STRAZACY_SZKOLENIA TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.STRAZACY_WYMIARY TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.AKCJE TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.AKCJE_ALARM TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.AKCJE_SPRZET TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.AKCJE_SPRZET_RECZNY TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.AKCJE_UCZESTNICY TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.AKCJE_INNE_SLUZBY TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.SPRZET TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.SPRZET_PARAMETRY TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.SPRZET_TERMINY TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.POJAZDY TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.POJAZDY_PARAMETRY TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.POJAZDY_TERMINY TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.UMUNDUROWANIE TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.UMUNDUROWANIE_ROZMIAR TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.UMUNDUROWANIE_WLASC TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.WYDARZENIA TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.WYDARZENIA_UCZESTNICY TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.ZAWODY TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.ZAWODY_ZAWODNICY TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.CWICZENIA TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.CWICZENIA_POJAZDY TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.CWICZENIA_SPRZET TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.CWICZENIA_SPRZET_RECZNY TO " + rola);
                connection.createStatement().execute("GRANT SELECT ON ZALDETEC.CWICZENIA_UCZESTNICY TO " + rola);
            }

            // Logs the flag strings exactly as they will be written to ROLE, which helps when
            // comparing them with what sprawdzUprawnieniaRoli reads back.
            log.debug("kolumna strażacy: " + uprawnieniaStrazacyTabela);
            log.debug("kolumna akcje: " + uprawnieniaAkcjeTabela);
            log.debug("kolumna sprzęt: " + uprawnieniaSprzetTabele);
            log.debug("kolumna PojazdWAkcji: " + uprawnieniaPojazdyTabele);
            log.debug("kolumna wydarzenia: " + uprawnieniaWydarzeniaTabele);
            log.debug("kolumna zawody: " + uprawnieniaZawodyTabele);
            log.debug("kolumna umundurowanie: " + uprawnieniaUmundurowanieTabele);
            log.debug("kolumna innedzialania: " + uprawnieniaInneDzialaniaTabele);
            log.debug("kolumna przypomnienia: " + uprawnieniaPrzypomnieniaTabele);
            log.debug("kolumna archiwum: " + uprawnieniaArchiwumTabele);
            log.debug("kolumna jednostka: " + uprawnieniaJednostkaTabele);
            log.debug("kolumna ustawienia: " + uprawnieniaDokumenty);
            log.debug("kolumna odznaczenia: " + uprawnieniaOdznaczeniaTabele);
            log.debug("kolumna statystyki: " + uprawnieniaStatystykiTabele);
            log.debug("kolumna kreator tabel: " + uprawnieniaKreatorTabelTabele);
            log.debug("kolumna składki: " + uprawnieniaSkladkiCzlonkowskie);
            log.debug("kolumna tablica: " + uprawnieniaTablica);
            log.debug("kolumna zebrania: " + uprawnieniaZerania);



            // The column list does not follow the order in which the flags were built: STATYSTYKI
            // comes before JEDNOSTKA. The parameter indexes below follow the column list, for
            // example index 12 takes the Statystyki flag and 13 the Jednostka flag, so a new
            // column needs both a name here and a matching index.
            String zapytanieUprawnienia = "INSERT INTO ROLE(NAZWA, STRAZACY, AKCJE, SPRZET, POJAZDY, WYDARZENIA, ZAWODY, UMUNDUROWANIE, INNEDZIALANIA, PRZYPOMNIENIA, ARCHIWUM, STATYSTYKI, JEDNOSTKA, USTAWIENIA, ODZNACZENIA, SKLADKI, KREATORTABEL, TABLICA, ZEBRANIA) VALUES " +
                    "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            log.debug("Zapytanie: " +zapytanieUprawnienia);
            PreparedStatement zapisRoli = connection.prepareStatement(zapytanieUprawnienia);
            zapisRoli.setString(1, nazwaRoli);
            zapisRoli.setString(2, uprawnieniaStrazacyTabela);
            zapisRoli.setString(3, uprawnieniaAkcjeTabela);
            zapisRoli.setString(4, uprawnieniaSprzetTabele);
            zapisRoli.setString(5, uprawnieniaPojazdyTabele);
            zapisRoli.setString(6, uprawnieniaWydarzeniaTabele);
            zapisRoli.setString(7, uprawnieniaZawodyTabele);
            zapisRoli.setString(8, uprawnieniaUmundurowanieTabele);
            zapisRoli.setString(9, uprawnieniaInneDzialaniaTabele);
            zapisRoli.setString(10, uprawnieniaPrzypomnieniaTabele);
            zapisRoli.setString(11, uprawnieniaArchiwumTabele);
            zapisRoli.setString(12, uprawnieniaStatystykiTabele);
            zapisRoli.setString(13, uprawnieniaJednostkaTabele);
            // The USTAWIENIA column stores the Dokumenty box. sprawdzUprawnieniaRoli reads
            // USTAWIENIA back into checkModulDokumenty, so both ends must change together.
            zapisRoli.setString(14, uprawnieniaDokumenty);
            zapisRoli.setString(15, uprawnieniaOdznaczeniaTabele);
            zapisRoli.setString(16, uprawnieniaSkladkiCzlonkowskie);
            zapisRoli.setString(17, uprawnieniaKreatorTabelTabele);
            zapisRoli.setString(18, uprawnieniaTablica);
            zapisRoli.setString(19, uprawnieniaZerania);
            zapisRoli.execute();
            // DROP ROLE also revoked the role from its users: a role created again under the same
            // name goes back to the existing users whose preferences still name it.
            PreparedStatement uzytkownicyRoli = connection.prepareStatement("SELECT u.USERNAME FROM PREFERENCJE p, SYS.SYSUSERS u WHERE u.USERNAME=UPPER(p.NAZWA_UZYTKOWNIKA) AND p.ROLA_W_SYSTEMIE=?");
            uzytkownicyRoli.setString(1, nazwaRoli);
            ResultSet uzytkownik = uzytkownicyRoli.executeQuery();
            while (uzytkownik.next()) {
                // The join compares the upper-cased preference name with the system account name,
                // so a login saved as "jan" matches account "JAN". The account name is then quoted
                // through identifyfikatorSql for the grant.
                connection.createStatement().execute("GRANT " + rola + " TO " + identyfikatorSql(uzytkownik.getString(1)));
            }

            Alert alert = new Alert(Alert.AlertType.INFORMATION);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Powodzenie");
            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText("Rola o nazwie: " + nazwaRoli + " została utworzona");
            Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
            stage.getIcons().add(new Image("Wyglad/ikony/czarne/Fire_48px.png"));
            alert.showAndWait();
        }
        catch (SQLException ex) {
            // Only the "already exists" state gets a dialog; other failures are logged only.
            // Either way the role may exist in Derby without its ROLE row when a later statement
            // failed.
            if ("X0Y68".equals(ex.getSQLState())) {
                Alert alert = new Alert(Alert.AlertType.ERROR);
                alert.setTitle("Wiadomość");
                alert.setHeaderText("Błąd");
                alert.initStyle(StageStyle.UTILITY);
                alert.setContentText("Rola o podanje nazwie już istnieje");
                alert.showAndWait();
            }
            log.error(ex);

        } finally {
            try {if (connection != null) connection.close();} catch (SQLException e) {log.error(e);}
        }
    }


    /**
     * Turns a name into a delimited SQL identifier. It upper-cases with Locale.ENGLISH, so the
     * result does not depend on the user's locale, doubles any embedded quote, and wraps the
     * result in quotes. For example, ab"c becomes "AB""C". This lets a name be spliced into
     * CREATE, GRANT and DROP statements while matching how Derby stores undelimited identifiers.
     */
    private static String identyfikatorSql(String nazwa) {
        return "\"" + nazwa.toUpperCase(Locale.ENGLISH).replace("\"", "\"\"") + "\"";
    }

    /**
     * The add button stays disabled while the role is unset or any of login, password and
     * confirmation is empty. The binding keeps it current as the user types, which protects
     * dodajUzytkownika from a null role.
     */
    private void validation(){
        przyciskDodajUzytkownika.disableProperty().bind(wyborRolaWSystemie.valueProperty().isNull().or(tekstLogin.textProperty().isEmpty()).or(tekstHaslo.textProperty().isEmpty())
                .or(tekstPowtorzHaslo.textProperty().isEmpty()));
    }

    /**
     * Reloads the three role combo boxes from SYS.SYSROLES. They are cleared before the query, so
     * a failed query leaves them empty. All three receive the same RolaFx objects.
     */
    private void pobranieRolZTabelSystemowychBazyDanych() {

        ObservableList<RolaFx> opcjeRolaFx = FXCollections.observableArrayList();
        wyborRolaWSystemie.getItems().clear();
        wyborRolaDoSprawdzenia.getItems().clear();
        wyborRolaDoUsuniecia.getItems().clear();
        Connection connection = null;
        Statement statement = null;
        String elementSlownika;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement = connection.createStatement();
            // ADMINISTRATOR is left out, so this screen cannot assign, inspect or drop it.
            // DISTINCT makes each role name appear once even when the system table holds several
            // rows for it.
            String sql = "SELECT DISTINCT ROLEID FROM SYS.SYSROLES WHERE ROLEID!='ADMINISTRATOR'";
            ResultSet rec = statement.executeQuery(sql);
            while (rec.next()) {
                elementSlownika = rec.getString("ROLEID");
                RolaFx rolaFxWSystemie = new RolaFx();
                rolaFxWSystemie.setNazwa(elementSlownika);
                opcjeRolaFx.add(rolaFxWSystemie);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {if (connection != null) connection.close();} catch (SQLException e) {log.error(e);}
        }
        // Filled after the finally block, so the connection is already closed when the controls
        // change.
        wyborRolaWSystemie.getItems().addAll(opcjeRolaFx);
        wyborRolaDoSprawdzenia.getItems().addAll(opcjeRolaFx);
        wyborRolaDoUsuniecia.getItems().addAll(opcjeRolaFx);
    }

    /**
     * Drops the Derby role, then deletes its ROLE row, then reloads the combo boxes and shows
     * Metody's success dialog. If DROP ROLE fails, the exception skips the delete, so the row
     * survives alongside the role.
     */
    private void usunRole(String nazwaRoli) {
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // Uses the same quoted upper-case form tworzenieRoli created the role under.
            connection.createStatement().execute("DROP ROLE " + identyfikatorSql(nazwaRoli));
            // The role's row in ROLE goes with it, so a role created again under this name has
            // only its new row.
            PreparedStatement usuniecieRoli = connection.prepareStatement("DELETE FROM ROLE WHERE NAZWA=?");
            usuniecieRoli.setString(1, nazwaRoli);
            usuniecieRoli.execute();
            pobranieRolZTabelSystemowychBazyDanych();
            Metody.wyswietlAlertPowodzenie();
        }
        catch (SQLException ex) {
            log.error(ex);
        } finally {
            try {if (connection != null) connection.close();} catch (SQLException e) {log.error(e);}
        }
    }

    /**
     * Rebuilds the user table in two stages. First it reads the accounts and their roles from
     * Derby's system tables into daneUzytkownikowNiePelne; then
     * pobierzDaneOUzytkowniakchZTabbeliPreferencje keeps those that have a PREFERENCJE row. Both
     * lists are cleared first, so the table empties before it refills.
     */
    private void pobierzUzytkownikow() {
        daneUzytkownikowNiePelne.clear();
        daneUzytkownikowPelne.clear();
        // Joins each account to the rows in SYS.SYSROLES that name it as grantee, skipping rows
        // whose grantor is '_SYSTEM'. An account with no such grant is not listed. One holding two
        // roles yields two rows, because DISTINCT applies to the whole row. The last column joins
        // the change date and time with a space.
        String zapytanie = "SELECT DISTINCT (u.USERNAME) as \"Nazwa użytkownika\", r.ROLEID as \"Rola\", Date(u.LASTMODIFIED) ||' '|| TIME(u.LASTMODIFIED) as \"Ostatnia aktualizacja konta\" from sys.SYSUSERS as u, sys.SYSROLES as r where u.USERNAME=r.GRANTEE and r.GRANTOR!='_SYSTEM'";
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        UzytkownicySystemuFx uzytkownik;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            preparedStatement = connection.prepareStatement(zapytanie);
            resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                uzytkownik = new UzytkownicySystemuFx();
                uzytkownik.setNazwaUzytkownika(resultSet.getString(1));
                uzytkownik.setRola(resultSet.getString(2));
                uzytkownik.setOstatniaAktualizacja(resultSet.getString(3));
                daneUzytkownikowNiePelne.add(uzytkownik);
            }
        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {if (connection != null) connection.close();} catch (SQLException e) {log.error(e);}
        }
        // Runs even when the query above failed; the first list is then empty and so is the table.
        pobierzDaneOUzytkowniakchZTabbeliPreferencje();
    }

    /**
     * Looks up the PREFERENCJE row of each account, one query and connection per account, and
     * copies the preference id and display name onto the row object. The table is pointed at the
     * result once every account has been tried.
     */
    private void pobierzDaneOUzytkowniakchZTabbeliPreferencje() {
        for (int i = 0; i < daneUzytkownikowNiePelne.size(); i++) {
            String nazwaUzytkownika = daneUzytkownikowNiePelne.get(i).getNazwaUzytkownika();
            // nazwa moze byc zapisana wielkimi, malymi lub z wielka pierwsza litera
            String nazwaZWielkiejLitery = nazwaUzytkownika.substring(0,1).toUpperCase() + nazwaUzytkownika.substring(1).toLowerCase();
            String zapytanie = "SELECT PREFERENCJE_ID, NAZWA_WLASNA_UZYTKOWNIKA FROM PREFERENCJE WHERE UPPER(NAZWA_UZYTKOWNIKA)=? OR NAZWA_UZYTKOWNIKA=? " +
                    "OR NAZWA_UZYTKOWNIKA=? ";
            Connection connection = null;
            PreparedStatement preparedStatement = null;
            ResultSet resultSet = null;
            UzytkownicySystemuFx uzytkownik;
            try {
                connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
                preparedStatement = connection.prepareStatement(zapytanie);
                preparedStatement.setString(1, nazwaUzytkownika.toUpperCase());
                preparedStatement.setString(2, nazwaUzytkownika.toLowerCase());
                preparedStatement.setString(3, nazwaZWielkiejLitery);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    // The same object is added once per matching row. With no match the account is
                    // left out of the table; with two matches it appears twice, both entries
                    // showing the values of the last row read.
                    uzytkownik = daneUzytkownikowNiePelne.get(i);
                    uzytkownik.setIdentyfikatorWTabeliPreferencje(resultSet.getInt(1));
                    uzytkownik.setNazwaWlasnaUzytkownika(resultSet.getString(2));
                    daneUzytkownikowPelne.add(uzytkownik);
                }
            } catch (SQLException s) {
                log.error(s);
            } catch (Exception e) {
                log.error(e);
            } finally {
                try {
                    if (connection != null) connection.close();
                } catch (SQLException e) {
                    log.error(e);
                }
            }
        }
        // Re-sets the same list the table already holds, so the table shows the refilled contents.
        tabelaUzytkownicy.setItems(daneUzytkownikowPelne);
    }

    /**
     * Reads the chosen role's ROLE row and sets every area and module checkbox from it. This
     * overwrites whatever was ticked before, including any role the user was preparing.
     */
    private void sprawdzUprawnieniaRoli() {
        String nazwaRoli = wyborRolaDoSprawdzenia.getValue().getNazwa();

        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            String sql = "SELECT *FROM ROLE WHERE NAZWA=?";
            statement = connection.prepareStatement(sql);
            // ROLE.NAZWA holds the upper-cased name written by tworzenieRoli, so the lookup
            // upper-cases too.
            statement.setString(1, nazwaRoli.toUpperCase());
            ResultSet rec = statement.executeQuery();
            if (rec.next()) {
                uprawnienia[0] = rec.getString("STRAZACY");
                uprawnienia[1] = rec.getString("AKCJE");
                uprawnienia[2] = rec.getString("SPRZET");
                uprawnienia[3] = rec.getString("POJAZDY");
                uprawnienia[4] = rec.getString("WYDARZENIA");
                uprawnienia[5] = rec.getString("ZAWODY");
                uprawnienia[6] = rec.getString("UMUNDUROWANIE");
                uprawnienia[7] = rec.getString("INNEDZIALANIA");
                uprawnienia[8] = rec.getString("PRZYPOMNIENIA");
                uprawnienia[9] = rec.getString("ARCHIWUM");
                uprawnienia[10] = rec.getString("JEDNOSTKA");
                uprawnienia[11] = rec.getString("USTAWIENIA");
                uprawnienia[12] = rec.getString("ODZNACZENIA");
                uprawnienia[13] = rec.getString("STATYSTYKI");
                uprawnienia[14] = rec.getString("KREATORTABEL");
                uprawnienia[15] = rec.getString("SKLADKI");
                uprawnienia[16] = rec.getString("TABLICA");
                uprawnienia[17] = rec.getString("ZEBRANIA");
            }

            // Each area string splits into its three flags, for example "1-0-1" into "1", "0" and
            // "1", which the loops below map to Podglad, Dodawanie and Edycja.
            String[] tab = uprawnienia[0].split("-");
            String[] tab1 = uprawnienia[1].split("-");
            String[] tab2 = uprawnienia[2].split("-");
            String[] tab3 = uprawnienia[3].split("-");
            String[] tab4 = uprawnienia[4].split("-");
            String[] tab5 = uprawnienia[5].split("-");
            String[] tab6 = uprawnienia[6].split("-");
            String[] tab7 = uprawnienia[7].split("-");

            // Position 0 is Podglad, 1 Dodawanie and 2 Edycja. A value other than "1" or "0"
            // leaves that box as it was, and positions past 2 are ignored. The seven loops below
            // apply the same mapping to the other areas.
            for (int i = 0; i < tab.length; i++) {
                if ("1".equals(tab[i])) {
                    if (i == 0)  checkStrazacyPodglad.setSelected(true);
                    else if (i == 1) checkStrazacyDodawanie.setSelected(true);
                    else if (i == 2) checkStrazacyEdycja.setSelected(true); }
                else if ("0".equals(tab[i])) {
                    if (i == 0)  checkStrazacyPodglad.setSelected(false);
                    else if (i == 1) checkStrazacyDodawanie.setSelected(false);
                    else if (i == 2) checkStrazacyEdycja.setSelected(false); }
            }
            for (int i = 0; i < tab1.length; i++) {
                if ("1".equals(tab1[i])) {
                    if (i == 0)  checkAkcjaPodglad.setSelected(true);
                    else if (i == 1) checkAkcjaDodawanie.setSelected(true);
                    else if (i == 2) checkAkcjaEdycja.setSelected(true); }
                else if ("0".equals(tab1[i])) {
                    if (i == 0)  checkAkcjaPodglad.setSelected(false);
                    else if (i == 1) checkAkcjaDodawanie.setSelected(false);
                    else if (i == 2) checkAkcjaEdycja.setSelected(false); }
            }
            for (int i = 0; i < tab2.length; i++) {
                if ("1".equals(tab2[i])) {
                    if (i == 0)  checkSprzetPodglad.setSelected(true);
                    else if (i == 1) checkSprzetDodawanie.setSelected(true);
                    else if (i == 2) checkSprzetEdycja.setSelected(true); }
                else if ("0".equals(tab2[i])) {
                    if (i == 0)  checkSprzetPodglad.setSelected(false);
                    else if (i == 1) checkSprzetDodawanie.setSelected(false);
                    else if (i == 2) checkSprzetEdycja.setSelected(false); }
            }
            for (int i = 0; i < tab3.length; i++) {
                if ("1".equals(tab3[i])) {
                    if (i == 0)  checkPojazdyPodglad.setSelected(true);
                    else if (i == 1) checkPojazdyDodawanie.setSelected(true);
                    else if (i == 2) checkPojazdyEdycja.setSelected(true); }
                else if ("0".equals(tab3[i])) {
                    if (i == 0)  checkPojazdyPodglad.setSelected(false);
                    else if (i == 1) checkPojazdyDodawanie.setSelected(false);
                    else if (i == 2) checkPojazdyEdycja.setSelected(false); }
            }
            for (int i = 0; i < tab4.length; i++) {
                if ("1".equals(tab4[i])) {
                    if (i == 0)  checkWydarzeniaPodglad.setSelected(true);
                    else if (i == 1) checkWydarzeniaDodawanie.setSelected(true);
                    else if (i == 2) checkWydarzeniaEdycja.setSelected(true); }
                else if ("0".equals(tab4[i])) {
                    if (i == 0)  checkWydarzeniaPodglad.setSelected(false);
                    else if (i == 1) checkWydarzeniaDodawanie.setSelected(false);
                    else if (i == 2) checkWydarzeniaEdycja.setSelected(false); }
            }
            for (int i = 0; i < tab5.length; i++) {
                if ("1".equals(tab5[i])) {
                    if (i == 0)  checkZawodyPodglad.setSelected(true);
                    else if (i == 1) checkZawodyDodawanie.setSelected(true);
                    else if (i == 2) checkZawodyEdycja.setSelected(true); }
                else if ("0".equals(tab5[i])) {
                    if (i == 0)  checkZawodyPodglad.setSelected(false);
                    else if (i == 1) checkZawodyDodawanie.setSelected(false);
                    else if (i == 2) checkZawodyEdycja.setSelected(false); }
            }
            for (int i = 0; i < tab6.length; i++) {
                if ("1".equals(tab6[i])) {
                    if (i == 0)  checkUmundurowaniePodglad.setSelected(true);
                    else if (i == 1) checkUmundurowanieDodawanie.setSelected(true);
                    else if (i == 2) checkUmundurowanieEdycja.setSelected(true); }
                else if ("0".equals(tab6[i])) {
                    if (i == 0)  checkUmundurowaniePodglad.setSelected(false);
                    else if (i == 1) checkUmundurowanieDodawanie.setSelected(false);
                    else if (i == 2) checkUmundurowanieEdycja.setSelected(false); }
            }
            for (int i = 0; i < tab7.length; i++) {
                if ("1".equals(tab7[i])) {
                    if (i == 0)  checkInneDzialaniaPodglad.setSelected(true);
                    else if (i == 1) checkInneDzialaniaDodawanie.setSelected(true);
                    else if (i == 2) checkInneDzialaniaEdycja.setSelected(true); }
                else if ("0".equals(tab7[i])) {
                    if (i == 0)  checkInneDzialaniaPodglad.setSelected(false);
                    else if (i == 1) checkInneDzialaniaDodawanie.setSelected(false);
                    else if (i == 2) checkInneDzialaniaEdycja.setSelected(false); }
            }

            // Module flags sit at uprawnienia[8] to [17]. Offset i picks the box, so i = 3 reads
            // uprawnienia[11], the USTAWIENIA column, into checkModulDokumenty; the order here
            // must match the assignments above.
            for (int i = 0; i < 10; i++) {
                if ("1".equals(uprawnienia[8+i])) {
                    if (i == 0)  checkModulPrzypomnien.setSelected(true);
                    else if (i == 1) checkModulArchiwum.setSelected(true);
                    else if (i == 2) checkModulJednostka.setSelected(true);
                    else if (i == 3) checkModulDokumenty.setSelected(true);
                    else if (i == 4) checkModulOdznaczenia.setSelected(true);
                    else if (i == 5) checkModulStatystyki.setSelected(true);
                    else if (i == 6) checkModulKreatorTabel.setSelected(true);
                    else if (i == 7) checkModulSkladkiCzlonkowskie.setSelected(true);
                    else if (i == 8) checkModulTablica.setSelected(true);
                    else if (i == 9) checkModulZebrania.setSelected(true);
                }
                else if ("0".equals(uprawnienia[8+i])) {
                    if (i == 0)  checkModulPrzypomnien.setSelected(false);
                    else if (i == 1) checkModulArchiwum.setSelected(false);
                    else if (i == 2) checkModulJednostka.setSelected(false);
                    else if (i == 3) checkModulDokumenty.setSelected(false);
                    else if (i == 4) checkModulOdznaczenia.setSelected(false);
                    else if (i == 5) checkModulStatystyki.setSelected(false);
                    else if (i == 6) checkModulKreatorTabel.setSelected(false);
                    else if (i == 7) checkModulSkladkiCzlonkowskie.setSelected(false);
                    else if (i == 8) checkModulTablica.setSelected(false);
                    else if (i == 9) checkModulZebrania.setSelected(false);
                }
            }

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) connection.close();
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * Connects the columns to UzytkownicySystemuFx and builds the per-row edit and delete menu. It
     * must run before the first load, because it binds the table to daneUzytkownikowPelne.
     */
    private void konfigurujTabeleUzytkownicy() {
        // PropertyValueFactory finds each value by the given property name, so these names must
        // match UzytkownicySystemuFx's accessors or the cells stay blank.
        kolumnaUzytkownicyNazwa.setCellValueFactory(new PropertyValueFactory<UzytkownicySystemuFx, String>("NazwaUzytkownika"));
        kolumnaUzytkownicyNazwaWlasna.setCellValueFactory(new PropertyValueFactory<UzytkownicySystemuFx, String>("NazwaWlasnaUzytkownika"));
        kolumnaUzytkownicyRola.setCellValueFactory(new PropertyValueFactory<UzytkownicySystemuFx, String>("Rola"));
        kolumnaUzytkownicyOstatniaAktualizacja.setCellValueFactory(new PropertyValueFactory<UzytkownicySystemuFx, String>("OstatniaAktualizacja"));
        kolumnaUzytkownicyUsun.setCellValueFactory(cellData -> new SimpleObjectProperty<>(cellData.getValue()));
        tabelaUzytkownicy.setItems(daneUzytkownikowPelne);
        // Each cell creates one menu button and reuses it. The handlers are reassigned on every
        // updateItem, so after JavaFX moves a cell to another row they act on the row now shown,
        // not the one the cell first held.
        kolumnaUzytkownicyUsun.setCellFactory(column -> {
            return new TableCell<UzytkownicySystemuFx, UzytkownicySystemuFx>() {
                PrzyciskMenuWTabeli przyciskMenuWTabeli = new PrzyciskMenuWTabeli();
                MenuButton menuButton = przyciskMenuWTabeli.utworzPrzyciskWTabeliMenuEdytujUsun("");

                @Override
                protected void updateItem(UzytkownicySystemuFx item, boolean empty) {
                    super.updateItem(item, empty);

                    // A cell with no row gets no menu, so the blank rows below the data show
                    // nothing.
                    if (empty) {
                        setGraphic(null);
                        return;
                    }
                    if (!empty) {
                        setGraphic(menuButton);
                        setGraphic(menuButton);
                        // The first menu item edits the display name, identified by the
                        // PREFERENCJE id loaded in pobierzDaneOUzytkowniakchZTabbeliPreferencje.
                        menuButton.getItems().get(0).setOnAction(event -> {
                            edytujNazweWlasnaUzytkownika(item.getIdentyfikatorWTabeliPreferencje());
                        });
                        menuButton.getItems().get(1).setOnAction(event -> {
                            // Compares the system account name exactly, so only the account stored
                            // as "ADMIN" is protected from deletion here.
                            if (!"ADMIN".equals(item.getNazwaUzytkownika())) {
                                Alert alert = new Alert(Alert.AlertType.WARNING);
                                alert.initStyle(StageStyle.UTILITY);
                                alert.setTitle("Dokonaj wyboru");
                                alert.setHeaderText("Usunięcie użytkownika");
                                alert.setContentText("Czy na pewno chcesz usunąć użytkownika ?");
                                ButtonType buttonTypeOne = new ButtonType("Potwierdzam usunięcie użytykownika");
                                ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce usuwać", ButtonBar.ButtonData.CANCEL_CLOSE);
                                alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
                                Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
                                stage.getIcons().add(new Image("Wyglad/ikony/czarne/Fire_48px.png"));
                                Optional<ButtonType> result2 = alert.showAndWait();
                                // Only the confirm button deletes. The cancel button carries
                                // CANCEL_CLOSE, so closing the dialog also returns it.
                                if (result2.get() == buttonTypeOne) {
                                    usunUzytkownikaSystemu(item.getNazwaUzytkownika());
                                }
                            } else {
                                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                                alert.setTitle("Wiadomość");
                                alert.setHeaderText("Niestety tak się nie da :)");
                                alert.initStyle(StageStyle.UTILITY);
                                alert.setContentText("Nie można usunąć konta administratora");
                                Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
                                stage.getIcons().add(new Image("Wyglad/ikony/czarne/Fire_48px.png"));
                                alert.showAndWait();
                            }
                        });

                    }
                }

            };
        });
    }

    /**
     * Asks for a new display name and writes it to the PREFERENCJE row with the given id.
     * Cancelling returns before any database work, while confirming an empty field stores an empty
     * name.
     */
    private void edytujNazweWlasnaUzytkownika(int identyfikatorPreferencji){
        TextInputDialog dialogNazwaPliku = new TextInputDialog("");
        dialogNazwaPliku.setTitle("Edycja");
        dialogNazwaPliku.setHeaderText("Nazwa użytkownika");
        dialogNazwaPliku.setContentText("Podaj nową nazwę własną dla użytkownika: ");

        Optional<String> resultNazwa = dialogNazwaPliku.showAndWait();
        // anulowanie okna dialogowego nie zmienia nazwy
        if (!resultNazwa.isPresent()) {
            return;
        }
        String nowaNazwa = resultNazwa.get();


        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // The id is an int, so concatenating it cannot alter the statement; the user's text is
            // bound as a parameter.
            String zapytanieZapisujace = "UPDATE PREFERENCJE SET NAZWA_WLASNA_UZYTKOWNIKA=? WHERE PREFERENCJE_ID=" + identyfikatorPreferencji;
            statement = connection.prepareStatement(zapytanieZapisujace);
            statement.setString(1, nowaNazwa);
            statement.execute();

        } catch (SQLException s) {
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            try {
                if (connection != null) connection.close();
            } catch (SQLException e) {
                log.error(e);
            }
        }
    // Reloads the table after the update attempt, whether or not it succeeded.
    pobierzUzytkownikow();}

    /**
     * Gives the four buttons ids that a stylesheet can select, such as #przycisk-1.
     */
    private void ustawStyle(){
        przyciskDodajUzytkownika.setId("przycisk-1");
        przyciskUsunRole.setId("przycisk-2");
        przyciskUtworzRole.setId("przycisk-3");
        przyciskZapiszPreferencje.setId("przycisk-4");
    }


    /**
     * Order matters: the binding is set before data arrives, and the table is bound to its list
     * before pobierzUzytkownikow fills it. The role boxes are loaded here so adding, checking and
     * dropping roles work without a prior action.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        validation();
        tabelaUzytkownicy.setPlaceholder(new Label("Brak użytkowników"));
        konfigurujTabeleUzytkownicy();
        pobranieRolZTabelSystemowychBazyDanych();
        pobierzUzytkownikow();
        ustawStyle();

    }
}
