/*
 * Controls a dialog that adds a guest to a meeting or edits a guest already on the meeting's form.
 * After FXML injection, initialize disables the confirm button while no participant is chosen and
 * fills both combo boxes from Derby: active firefighters and the guest functions already stored.
 * The opening form then calls one of the przekazObiekt overloads, which store the form controller
 * and the meeting and set the mode; in edit mode the chosen guest is also loaded into the combos.
 * On confirm, the chosen person and function are copied into a guest object and passed back to the
 * form controller, either replacing the row at the stored index or appended as a new one.
 */
package pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Zebrania;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Zebrania.ZebranieGoscFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.ComboBoxy.StrazakFx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class ZebranieGoscieKontroler{
  private final static Logger log= Logger.getLogger(ZebranieGoscieKontroler.class);
  /**
   * "DODAWANIE" or "EDYTOWANIE", set by the przekazObiekt overloads; dodajUczestnika compares it
   * against "EDYTOWANIE", so any other value, null included, takes the add branch.
   */
  private String rodzajAkcji;
  private int indexWierszaWObserwableList;
  /**
   * In edit mode this is the object taken from the form controller's list, so the setters in
   * dodajUczestnika change that row before edytujGoscia is called.
   */
  private ZebranieGoscFx goscZebrania=new ZebranieGoscFx();
  private ZebranieFx zebranieFx=new ZebranieFx();
  private ZebranieFormularzKontroler zebranieFormularzKontroler;

  @FXML private ComboBox <StrazakFx> wyborUczestnik;
  @FXML private ComboBox <String> wyborFunkcja;
  @FXML private Label labelNazwaZebrania;
  @FXML private Button przyciskDodajUczestnika;
  @FXML private Button przyciskZamknijOkno;

  @FXML
  void dodajUczestnika(ActionEvent event) {
    // The button is disabled while no participant is selected, so getValue() is set when the
    // button fires this; the function may still be null if none was picked.
    goscZebrania.setIdentyfikatorGoscia(wyborUczestnik.getValue().getIdentyfikator());
    goscZebrania.setIdentyfikatorZebrania(zebranieFx.getIdentyfikator());
    goscZebrania.setImie(wyborUczestnik.getValue().getImie());
    goscZebrania.setNazwisko(wyborUczestnik.getValue().getNazwisko());
    goscZebrania.setFunkcja(wyborFunkcja.getValue());
    if ("EDYTOWANIE".equals(rodzajAkcji)) {
      zebranieFormularzKontroler.edytujGoscia(indexWierszaWObserwableList, goscZebrania);
    } else {
      zebranieFormularzKontroler.dodajGoscia(goscZebrania);
      // A fresh object is made after each add so the next add does not alter the guest just handed
      // over. Only the participant is cleared, so the chosen function stays for the next guest,
      // and clearing it disables the button again through the binding.
      wyczyscFormularz();
      goscZebrania = new ZebranieGoscFx();
    }
  }

  public void zamknijOkno() {
    Stage stage = (Stage) przyciskZamknijOkno.getScene().getWindow();
    stage.close();
  }

  private void validation(){
    // The binding follows the participant value, so the button turns on and off by itself as the
    // selection changes or is cleared.
    przyciskDodajUczestnika.disableProperty().bind(wyborUczestnik.valueProperty().isNull());
  }

  private void wyczyscFormularz(){
    wyborUczestnik.getSelectionModel().clearSelection();
  }

  /**
   * Only firefighters with ARCHIWUM='NIE' are offered, ordered by surname; functions are the
   * distinct values already saved for guests. If a query or the id parse fails, the error is
   * logged and whatever rows were read before the failure are still added to the combos.
   */
  private void pobierzOpcjeWyboruZBazyDanych() {
    List<StrazakFx> opcjeGosc = new ArrayList<>();
    List<String> opcjeFunkcja = new ArrayList<>();
    List<StrazakFx> opcjeUczestnicy = new ArrayList<>();
    Connection connection=null;
    Statement statement = null;
    try {
      connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
      statement = connection.createStatement();
      String slownikUczestnicy= "select IMIE, NAZWISKO, STRAZAK_ID from STRAZACY WHERE ARCHIWUM='NIE' ORDER BY NAZWISKO";
      ResultSet rec = statement.executeQuery(slownikUczestnicy);
      while (rec.next()) {
        String id = rec.getString("STRAZAK_ID");
        String imieStrazaka = rec.getString("IMIE");
        String nazwiskoStrazaka = rec.getString("NAZWISKO");
        StrazakFx strazakFx = new StrazakFx();
        strazakFx.setIdentyfikator(Integer.parseInt(id));
        strazakFx.setImie(imieStrazaka);
        strazakFx.setNazwisko(nazwiskoStrazaka);
        opcjeUczestnicy.add(strazakFx);
      }
      String slownikFunkcjaGoscia= "select DISTINCT FUNKCJA from ZEBRANIA_GOSCIE";
      ResultSet resultSet3=statement.executeQuery(slownikFunkcjaGoscia);
      while(resultSet3.next()){
        String nazwa=resultSet3.getString("FUNKCJA");
        opcjeFunkcja.add(nazwa);
      }
    }catch(SQLException s){
      log.error(s);
    }catch(Exception e){
      log.error(e);
    }finally{
      try { if (statement != null) statement.close(); } catch (SQLException s) { log.error(s); }
      try { if (connection != null) connection.close(); } catch (SQLException s) { log.error(s); }
    }
    wyborUczestnik.getItems().addAll(opcjeUczestnicy);
    wyborUczestnik.getItems().addAll(opcjeGosc);
    wyborFunkcja.getItems().addAll(opcjeFunkcja);
  }

  private void ustawStyle(){
    przyciskDodajUczestnika.setId("przycisk-male-okno-dodaj");
    przyciskZamknijOkno.setId("przycisk-male-okno-zamknij");
  }
  public void przekazObiekt(ZebranieGoscFx wierszPozostali, int rozkaz, int podRozkaz, String imieNazwisko){
      pobierzOpcjeWyboruZBazyDanych();
      labelNazwaZebrania.setText("Edytuj pozycję- "+imieNazwisko);
      przyciskDodajUczestnika.setText("Zatwierdź");
  }

  //do dodawania nowego gościa
  public void przekazObiekt(ZebranieFormularzKontroler zebranieFormularzKontroler){
    rodzajAkcji = "DODAWANIE";
    this.zebranieFormularzKontroler = zebranieFormularzKontroler;
    zebranieFx = zebranieFormularzKontroler.getZebranieFx();
    labelNazwaZebrania.setText("Dodaj gościa - " + zebranieFx.getNazwa());
  }

  //do nadpisywania istniejącego gościa
  public void przekazObiekt(ZebranieFormularzKontroler zebranieFormularzKontroler, int index){
    // Runs the add setup first to store the controller, meeting and label, then switches the mode
    // and overwrites the label. The StrazakFx built here is a new object holding the guest's id
    // and name.
    przekazObiekt(zebranieFormularzKontroler);
    rodzajAkcji = "EDYTOWANIE";
    indexWierszaWObserwableList = index;
    goscZebrania = zebranieFormularzKontroler.getGosc(index);
    StrazakFx strazakFx = new StrazakFx();
    strazakFx.setIdentyfikator(goscZebrania.getIdentyfikatorGoscia());
    strazakFx.setImie(goscZebrania.getImie());
    strazakFx.setNazwisko(goscZebrania.getNazwisko());
    wyborUczestnik.setValue(strazakFx);
    wyborFunkcja.setValue(goscZebrania.getFunkcja());
    labelNazwaZebrania.setText("Edytuj gościa - " + zebranieFx.getNazwa());
    przyciskDodajUczestnika.setText("Zatwierdź");
  }

  /**
   * FXMLLoader calls this after injecting the fields and before the caller can reach a
   * przekazObiekt overload, so the combo items are in place when edit mode sets their values.
   */
  public void initialize(){
    validation();
    pobierzOpcjeWyboruZBazyDanych();
    ustawStyle();
  }
}
