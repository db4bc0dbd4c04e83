/*
 * JavaFX controller for a table of documents and images whose contents are stored as blobs in the
 * SQLite table PLIKI_SEKRETARZ. initialize sets up the columns, binds the table to the static list
 * pliki and fills it from the database ordered by category. Every later change reloads that list
 * through wyswietlTabelePliki. Adding a file goes through a file chooser, three text dialogs and a
 * category choice, then an INSERT. Each row's menu button saves the blob to disk, previews it, or
 * deletes the row. The last folder used is kept in Stale.sciezkaDoFolderu and shared by the open
 * and save choosers.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Zarzad;

import java.awt.Desktop;
import java.io.ByteArrayOutputStream;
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
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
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
import javafx.scene.control.Alert.AlertType;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ChoiceDialog;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputDialog;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyEvent;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.OknoDialogowe;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.PlikZarzadFx;
import pl.zaldetec.Moduly.Moduly_Pozostale.Proste_Moduly.PodgladZdjeciaKontroler;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Each handler opens its own SQLite connection from DbManager, closes it, and ends with a
 * best-effort close in finally.
 */
public class SekretarzPlikiKontroler implements Initializable{
    private static final Logger log = Logger.getLogger(SekretarzPlikiKontroler.class);
    
    /**
     * The list is static, so every instance of this controller shares it. Each reload clears it
     * and refills it, and the table observes it directly.
     */
    public static ObservableList<PlikZarzadFx> pliki = FXCollections.observableArrayList(); //lista plików wyświetlanych w tabeli
    
    /**
     * dodajPlikiDoBazy resets this to false on entry and sets it to true only after the INSERT
     * runs. dodawaniePliku reads it right after that call to decide whether to show the success
     * alert.
     */
    private boolean plikDodany = false; //czy ostatni plik zapisano w bazie


    @FXML
    private TableView<PlikZarzadFx> tabelaPlikiIZdjecia;

    @FXML
    private TableColumn<PlikZarzadFx, String> kolumnaPlikiNazwaPliku;

    @FXML
    private TableColumn<PlikZarzadFx, String> kolumnaPlikiFormat;

    @FXML
    private TableColumn<PlikZarzadFx, String> kolumnaPlikiInformacje;

    @FXML
    private TableColumn<PlikZarzadFx, String> kolumnaPlikiAutor;
    
    @FXML
    private TableColumn<PlikZarzadFx, String> kolumnaPlikiDataDodania;

    @FXML
    private TableColumn<PlikZarzadFx, String> kolumnaPlikiKategoria;

    /**
     * The cell value here is the whole row object rather than one property, so the cell factory
     * can reach the row's id, name and format.
     */
    @FXML
    private TableColumn<PlikZarzadFx, PlikZarzadFx> kolumnaPlikiPodgladZapisz;

    @FXML
    private Button przyciskDodajPlik;

    @FXML
    private TextField tekstWyszukiwarka;
    
    @FXML
    private Label labelTytul;

    @FXML
    void dodajPlik(ActionEvent event) {
        dodawaniePliku();  
    }

    /**
     * Runs on every key event in the search field and rebuilds the list from a LIKE match over
     * five columns. For example, typing "rap" wraps it as '%rap%' in each condition.
     */
    @FXML
    void wyszukajDane(KeyEvent event) {
        //apostrofy są podwajane, aby tekst nie zmieniał zapytania SQL
        String fraza = tekstWyszukiwarka.getText().replace("'", "''");
        
        // An empty field yields LIKE '%%', which matches any row with a non-null value in at least
        // one of the five columns.
        wyswietlTabelePliki("SELECT * FROM PLIKI_SEKRETARZ WHERE NAZWA LIKE '%"+fraza+"%' OR "
                                                                + "FORMAT LIKE '%"+fraza+"%' OR "
                                                                + "OPIS LIKE '%"+fraza+"%' OR "
                                                                + "AUTOR LIKE '%"+fraza+"%' OR "
                                                                + "KATEGORIA LIKE '%"+fraza+"%' ORDER BY KATEGORIA", tabelaPlikiIZdjecia);
    }
  
    /**
     * Cancelling the file chooser or any of the three text dialogs ends the method with nothing
     * stored. Cancelling only the category dialog still stores the file, with an empty category.
     */
    private void dodawaniePliku(){
        Stage stage = (Stage)przyciskDodajPlik.getScene().getWindow();
        FileChooser fileChooser = new FileChooser();
        
        // The chooser opens in the folder remembered from the previous open or save.
        File recordsDir = new File(Stale.sciezkaDoFolderu);         
        fileChooser.setInitialDirectory(recordsDir); 
        
        fileChooser.setTitle("Wybierz wybrany Plik");
        //Set extension filter
        fileChooser.getExtensionFilters().addAll(new FileChooser.ExtensionFilter("Rozszerzenia", "*.png","*.jpg","*.gif","*.png","*.txt","*.pdf","*.docx","*.doc"));

       
        File wybranyPlik = fileChooser.showOpenDialog(stage);
        //anulowanie wyboru pliku lub ktoregos z okien ponizej konczy dodawanie
        if (wybranyPlik == null) {
            return;
        }
        
        //Wyciągam ścieżkę i zapisuję do stałej    
        Stale.sciezkaDoFolderu = wybranyPlik.getAbsoluteFile().getParent();
         
        String nazwa = wybranyPlik.getName();       
        String sciezkaDoZdjecia = wybranyPlik.getPath();
        // The extension is the text after the last dot, without the dot. For example,
        // "raport.v2.pdf" gives "pdf", and a name with no dot gives "". This value later decides
        // whether preview treats the file as an image.
        String formatPliku = FilenameUtils.getExtension(sciezkaDoZdjecia);
        String informacje = "";
        String autor = "";
        String kategoria = "";
        
        //Podanie nazwy pliku przez użytkownika
        TextInputDialog dialogNazwaPliku = new TextInputDialog("");
        dialogNazwaPliku.setTitle("Wiadomość");
        dialogNazwaPliku.setHeaderText("Nazwa");
        dialogNazwaPliku.setContentText("Podaj nazwę pliku");
              
        Optional<String> resultNazwa = dialogNazwaPliku.showAndWait();  
        if (!resultNazwa.isPresent()) {
            return;
        }
        // The file's own name set above is replaced by whatever the user typed, including an empty
        // string if OK is pressed on an empty field.
        nazwa = resultNazwa.get();
        
        TextInputDialog dialog = new TextInputDialog("");
        dialog.setTitle("Wiadomość");
        dialog.setHeaderText("Podaj informacje o pliku");
        dialog.setContentText("Napisz kilka słów o dodawanym pliku");
              
        Optional<String> result = dialog.showAndWait();  
        if (!result.isPresent()) {
            return;
        }
        informacje = result.get();
        
        TextInputDialog dialogAutor = new TextInputDialog("");
        dialogAutor.setTitle("Wiadomość");
        dialogAutor.setHeaderText("Autor");
        dialogAutor.setContentText("Podaj autora pliku");
              
        Optional<String> resultAutor = dialogAutor.showAndWait();  
        if (!resultAutor.isPresent()) {
            return;
        }
        autor = resultAutor.get();
               
        List<String> choices = new ArrayList<>();
        choices.add("Dokumenty z zebrań");
        choices.add("Funkcjonowania OSP");
        choices.add("Raporty");
        choices.add("Zdjęcia remizy");
        choices.add("Sprawozdania");
        choices.add("Inne");
        
        // The first category is preselected, so pressing OK without a change stores "Dokumenty z
        // zebrań".
        ChoiceDialog<String> dialogKategoria = new ChoiceDialog("Dokumenty z zebrań",choices);
        dialogKategoria.setTitle("Okno wyboru");
        dialogKategoria.setHeaderText("Kategoryzacja");
        dialogKategoria.setContentText("Wybierz kategorię do której zapiszesz plik");
        
        Optional<String> resultKategoria= dialogKategoria.showAndWait();        
        
        if(resultKategoria.isPresent()){ 
            kategoria = resultKategoria.get();
        }
              
        // The id given here is never written, because the INSERT leaves PLIK_ID out. The reload
        // below replaces this object with rows that carry the stored id. LocalDate.toString gives
        // an ISO date such as yyyy-MM-dd.
        PlikZarzadFx plik = new PlikZarzadFx("0", nazwa ,formatPliku, informacje, sciezkaDoZdjecia, autor,LocalDate.now().toString(), kategoria);
              
        // Both branches below reload the list from the database, which clears it first, so this
        // entry only lasts until then.
        pliki.add(plik);
        //zapisanie do bazy danych
        dodajPlikiDoBazy(plik);
        // On failure dodajPlikiDoBazy has already shown an error dialog, so only the reload
        // happens here.
        if (!plikDodany) {
            wyswietlTabelePliki("SELECT * FROM PLIKI_SEKRETARZ ORDER BY KATEGORIA", tabelaPlikiIZdjecia);
            return;
        }
        
        Alert alert = new Alert(AlertType.INFORMATION);
        alert.setTitle("Wiadomość");
        alert.setHeaderText("Powodzenie");
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText("Z powodzeniem dodano plik");
        alert.showAndWait();
        
        wyswietlTabelePliki("SELECT * FROM PLIKI_SEKRETARZ ORDER BY KATEGORIA", tabelaPlikiIZdjecia); 

    }
    
    /**
     * PropertyValueFactory looks up a nazwaProperty() method or a getNazwa() getter by name, so
     * these strings must match PlikZarzadFx. This must run before the first load in initialize.
     */
    private void konfigurujTabelePliki(){
        kolumnaPlikiNazwaPliku.setCellValueFactory( new PropertyValueFactory<>("nazwa"));
        kolumnaPlikiFormat.setCellValueFactory( new PropertyValueFactory<>("format"));
        kolumnaPlikiInformacje.setCellValueFactory( new PropertyValueFactory<>("informacje"));
        kolumnaPlikiAutor.setCellValueFactory( new PropertyValueFactory<>("autor"));
        kolumnaPlikiDataDodania.setCellValueFactory( new PropertyValueFactory<>("dataDodania"));
        kolumnaPlikiKategoria.setCellValueFactory( new PropertyValueFactory<>("kategoria"));
        
        kolumnaPlikiPodgladZapisz.setCellValueFactory(cellData -> new SimpleObjectProperty<>(cellData.getValue()));
        
        tabelaPlikiIZdjecia.setItems(pliki);
                     
        // A cell keeps one MenuButton for its lifetime, and JavaFX reuses cells for different
        // rows. So the three handlers are set again on every updateItem, which makes them act on
        // the row currently shown. Items 0, 1 and 2 are save, preview and delete, in the order
        // utworzPrzyciskWTabeliMenu adds them.
        kolumnaPlikiPodgladZapisz.setCellFactory((TableColumn<PlikZarzadFx, PlikZarzadFx> column) -> {

            return new TableCell<PlikZarzadFx, PlikZarzadFx>() {
                MenuButton menuButton = SekretarzPlikiKontroler.this.utworzPrzyciskWTabeliMenu("");
                
                @Override
                protected void updateItem(PlikZarzadFx item, boolean empty) {
                    super.updateItem(item, empty); 
                    // Empty rows below the data get no button, so no handler can fire with a null
                    // item.
                    if (empty) {
                        setGraphic(null);
                        return;
                    }     
                    if (!empty) {                      
                        setGraphic(menuButton);
                        //przycisk zapisywania              
                        menuButton.getItems().get(0).setOnAction(event ->{                          
                            zapiszPlikNaDysku(item);                       
                        });
                        //przycisk podglądu pliku
                        menuButton.getItems().get(1).setOnAction(event ->{
                            
                            // The comparison is case-sensitive, so only lower-case png, jpg and
                            // gif open the image window. A stored format "JPG", for example, goes
                            // to podgladDokument and opens with the system's default program.
                            if("png".equals(item.getFormat()) || "jpg".equals(item.getFormat()) || "gif".equals(item.getFormat())){
                                podgladZdjecia(item.getId(),item.getFormat(), item.getNazwa());
                            }else{
                                podgladDokument(item.getId(),item.getFormat(), item.getNazwa());
                            }                         
                        });
                        //przycisk usuwania
                        menuButton.getItems().get(2).setOnAction(event ->{ 
                            
                        Alert alert = new Alert(AlertType.WARNING);
                        alert.setTitle("Podejmij decyzję");  
                        Label label = new Label("Czy na pewno chcesz usunąć plik: "+item.getNazwa()+" ?");
                        label.setWrapText(true);
                        
                        alert.setHeaderText("Usunięcie pliku");
                        alert.initStyle(StageStyle.UTILITY);
                        alert.getDialogPane().setContent(label);
                                                                                             
                        ButtonType buttonTypeOne = new ButtonType("Potwierdzam usunięcie");
                                                                             
                        ButtonType buttonTypeCancel = new ButtonType("Anuluj - nie chce usuwać", ButtonBar.ButtonData.CANCEL_CLOSE);
                        alert.getButtonTypes().setAll(buttonTypeOne, buttonTypeCancel);
                        
                        Optional<ButtonType> result2 = alert.showAndWait();
                        // The cancel button has CANCEL_CLOSE data, so closing the dialog returns
                        // it too. Only the confirm button removes the row from the list and then
                        // deletes it from the database.
                        if (result2.get() == buttonTypeOne){
                            pliki.remove(item);
                            usunWybranyPlikZBazy(item);                                                                                  
                        }                            
                                                       
                    });                                                
                }                          
            }
          };
        });
    }
    
    /**
     * The only caller passes an empty string, so the button shows just the settings icon. The
     * three items are added in a fixed order, and the cell factory relies on that order by index.
     */
    private MenuButton utworzPrzyciskWTabeliMenu(String tekstPrzycisku){
               
        MenuItem menuItem1 = new MenuItem("Zapisz na dysku");      
        MenuItem menuItem2 = new MenuItem("Podgląd");
        MenuItem menuItem3 = new MenuItem("Usuń");
                                 
        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1,menuItem2,menuItem3);
        menuButton.setCursor(Cursor.HAND);
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
                           
        Image imagePodglad = new Image(getClass().getResourceAsStream(Stale.ikonaPodglad_20px)); 
               
        Image imageZapisz = new Image(getClass().getResourceAsStream(Stale.ikonaSave_15px)); 
        
        Image imageDelete = new Image(getClass().getResourceAsStream(Stale.ikonaDelete_20px)); 
        
        menuItem1.setGraphic(new ImageView(imageZapisz));
        menuItem2.setGraphic(new ImageView(imagePodglad));
        menuItem3.setGraphic(new ImageView(imageDelete));      
        
        return menuButton;
    }
    
    /**
     * Writes the blob for the given id to a file in the working directory named after the row and
     * its format. It then moves that file into ZarzadzanieOSP/Tymczasowe and asks the desktop to
     * open it there. Any failure, including a missing folder, is only logged.
     */
    private void podgladDokument(String numerId,String format, String nazwa){

        Connection connectionSqlite = null;
        PreparedStatement preparedStatementSqlite = null;
        ResultSet resultSetSqlite = null;
        
        try {
            //rozszerzenie pozwala systemowi wybrac program do otwarcia pliku
            nazwa = FilenameUtils.getName(nazwa) + "." + format;
            connectionSqlite = DbManager.getConnectionToSQLite();
            String sql = "SELECT * FROM PLIKI_SEKRETARZ WHERE PLIK_ID='"+numerId+"'";
            preparedStatementSqlite = connectionSqlite.prepareStatement(sql);
            resultSetSqlite = preparedStatementSqlite.executeQuery();
            
            if(resultSetSqlite.next()) {                             
                // The blob is streamed in chunks of up to 1024 bytes. read returns -1 at the end,
                // and each write copies only the bytes actually read.
                InputStream is = resultSetSqlite.getBinaryStream("PLIK");                                                                                                
                OutputStream os = new FileOutputStream(new File(nazwa));
                byte[] content = new byte[1024];
                int size = 150;
                while ((size = is.read(content)) != -1) {
                    os.write(content, 0, size);
                }
                os.close();
                is.close();
                             
                Image pic = new Image("file:"+nazwa,200, 250, true, true);
                
                // This path is relative, so it resolves against the working directory, and the
                // Tymczasowe folder must already exist there.
                String sciezkaZmiana = "ZarzadzanieOSP/Tymczasowe/"+nazwa;
                fileCopyUsingFileStreams(nazwa,sciezkaZmiana);             
               
                // browse with a file URI leaves the choice of viewer to the operating system's
                // default handler for that extension.
                Desktop.getDesktop().browse(new File(sciezkaZmiana).toURI());                       
            }
            
            resultSetSqlite.close();
            preparedStatementSqlite.close();
            connectionSqlite.close();

        }catch(Exception e){ 
            log.error(e);
        } finally{
            try{
                resultSetSqlite.close();
                preparedStatementSqlite.close();
                connectionSqlite.close();
            }catch(Exception e) { }
        }  
    }   
          
    /**
     * Copies the source in 1024-byte chunks and then deletes it, so after the call only the target
     * copy remains. The boolean result of delete is not checked.
     */
    private static void fileCopyUsingFileStreams(String plikDoSkopiowania,String miejsceDocelowe) throws IOException {

        java.io.File fileToCopy = new java.io.File(plikDoSkopiowania);
        FileInputStream input = new FileInputStream(fileToCopy);
        java.io.File newFile = new java.io.File(miejsceDocelowe);
        FileOutputStream output = new FileOutputStream(newFile);

        byte[] buf = new byte[1024];
        int bytesRead;

        while ((bytesRead = input.read(buf)) > 0) {
            output.write(buf, 0, bytesRead);
        }  

        input.close();
        output.close();
        
        File plikDoUsuniecia = new File(plikDoSkopiowania);
        
        plikDoUsuniecia.delete();
    }
    
    /**
     * Writes the blob to a file in the working directory under the row's name and loads it into an
     * Image. It then opens the PodgladZdjecia window and hands it that image. Unlike
     * podgladDokument, no extension is appended and the file stays where it was written.
     */
    private void podgladZdjecia(String numerId, String format, String nazwa){
        Connection connectionSqlite = null;
        PreparedStatement preparedStatementSqlite = null;
        ResultSet resultSetSqlite = null;
        
        try {
            nazwa = FilenameUtils.getName(nazwa);
            connectionSqlite = DbManager.getConnectionToSQLite();
            String sql = "SELECT *FROM PLIKI_SEKRETARZ WHERE PLIK_ID='"+numerId+"'";
            preparedStatementSqlite = connectionSqlite.prepareStatement(sql);
            resultSetSqlite = preparedStatementSqlite.executeQuery();
            
            if(resultSetSqlite.next()) {                             
                InputStream is = resultSetSqlite.getBinaryStream("PLIK");                                                                                                
                OutputStream os = new FileOutputStream(new File(nazwa));
                byte[] content = new byte[1024];
                int size = 150;
                while ((size = is.read(content)) != -1) {
                    os.write(content, 0, size);
                }
                os.close();
                is.close();
                             
                // By default an Image loads synchronously, so the picture is already decoded
                // before the preview window gets it.
                Image foto = new Image("file:"+nazwa); 
               
                try{
                    
                    FXMLLoader fxmlLoader = new FXMLLoader();
                    fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/PodgladZdjecia.fxml"));
                    Scene scene = new Scene((Parent) fxmlLoader.load());
                    Stage stage = new Stage();
                    // If this stylesheet is missing, the whole application exits with status -1
                    // instead of opening the window.
                    final URL url = getClass().getResource(Stale.stylOknoMaleDodajSzkolenieZakresDat);
                        if (url == null) {
                            log.error("Resource not found. Aborting.");
                            System.exit(-1);
                        }                                              
                    String css = url.toExternalForm();                                     
                    scene.getStylesheets().add(css);
                    stage.setTitle("Podgląd Zdjęcia");
                    stage.getIcons().add(new Image(Stale.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                    stage.setScene(scene); 
                                  
                    // The controller only exists after load() has run. The image is passed before
                    // show so the window opens with it already set.
                    PodgladZdjeciaKontroler controller = fxmlLoader.getController();
                    controller.przekazanieParametrow(foto);
                       
                    stage.show();
                }catch(IOException ex){
                    log.error(ex);
                }
            }
            
            resultSetSqlite.close();
            preparedStatementSqlite.close();
            connectionSqlite.close();

        }catch(Exception e){
           log.error(e);
        } finally{
            try{
                resultSetSqlite.close();
                preparedStatementSqlite.close();
                connectionSqlite.close();
            }catch(Exception e) { }
        }     
    }
    
    private void zapiszPlikNaDysku(PlikZarzadFx plikPrzekazany){
        FileChooser fileChooser = new FileChooser();
     
        File recordsDir = new File(Stale.sciezkaDoFolderu);         
        fileChooser.setInitialDirectory(recordsDir); 
        
        fileChooser.setTitle("Zapisz plik");
        
        fileChooser.setInitialFileName(plikPrzekazany.getNazwa());
        
        Stage stage = (Stage)przyciskDodajPlik.getScene().getWindow();
        File plik = fileChooser.showSaveDialog(stage);
        if (plik == null) {
            return;
        }
       
        //Zapisuję ścieżkę do stałej
        Stale.sciezkaDoFolderu = plik.getAbsoluteFile().getParent();
        
        String filename = plik.getAbsolutePath();           
        
        byte[] imagedata = null;
        String formatPliku1="";
            
        Connection connectionSqlite = null;
        PreparedStatement preparedStatementSqlite = null;
        ResultSet resultSetSqlite = null;

        try{
            connectionSqlite = DbManager.getConnectionToSQLite();
            String sql = "select * from PLIKI_SEKRETARZ where PLIK_ID='"+plikPrzekazany.getId()+"'";
            log.debug(sql);
            preparedStatementSqlite = connectionSqlite.prepareStatement(sql);
            resultSetSqlite = preparedStatementSqlite.executeQuery();

            if(resultSetSqlite.next()){                             
                // getBytes loads the whole blob into memory at once, unlike the streamed copy used
                // by the preview methods.
                imagedata = resultSetSqlite.getBytes("PLIK");   
                formatPliku1 = resultSetSqlite.getString("FORMAT");                
            }

            resultSetSqlite.close();
            preparedStatementSqlite.close();
            connectionSqlite.close();                       
        }catch(Exception e){           
           log.error(e);
        } finally{
            try{
                resultSetSqlite.close();
                preparedStatementSqlite.close();
                connectionSqlite.close();
            }catch(Exception e) { }
        }
               
        File file = new File(filename+"."+formatPliku1);
        // try-with-resources closes the stream if a write fails. The success alert appears only
        // after the write and flush succeed.
        try (FileOutputStream fop = new FileOutputStream(file)) {
            // if file doesn't exists, then create it
            if (!file.exists()) {
                file.createNewFile();
            }
            fop.write(imagedata);
            fop.flush();
            fop.close();  
            Alert alert = new Alert(AlertType.INFORMATION);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Powodzenie!");
            alert.setContentText("Plik został zapisany we wskazanym miejscu.");
            alert.showAndWait();
        } catch (IOException e) {
            log.error(e);
        }
    }
    
    /**
     * Reads the whole file at the row's path into a byte array and inserts it, together with six
     * text fields, as one new row. Any failure shows an error dialog with the exception text and
     * leaves plikDodany false.
     */
    private void dodajPlikiDoBazy(PlikZarzadFx przekazanyPlik){   
        //Dodaje plik do bazy
        plikDodany = false;
        byte[] plikDoDodania = null;
        PlikZarzadFx plik = przekazanyPlik;
           
        Connection connectionSqlite = null;
        PreparedStatement preparedStatementSqlite = null;
        ResultSet resultSetSqlite = null;
        
        try{
            connectionSqlite = DbManager.getConnectionToSQLite();
                                              
            // PLIK_ID is not in the column list, so the database assigns the id.
            preparedStatementSqlite = connectionSqlite.prepareStatement("INSERT INTO PLIKI_SEKRETARZ(NAZWA,FORMAT,OPIS,PLIK,DATA_DODANIA,AUTOR,KATEGORIA) values(?,?,?,?,?,?,?)"); 
                                             
                  try{
                    File zdjecie1 = new File(plik.getSciezka()); 
                    
                    //odczytanie z pliku
                    FileInputStream fis = new FileInputStream(zdjecie1); 
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] buf = new byte[1024];

                    // Reads the file in 1024-byte chunks into a growing buffer until read returns
                    // -1. An empty file gives a zero-length array.
                    for (int readNum; (readNum = fis.read(buf)) != -1;) {
                         bos.write(buf, 0, readNum);
                    } 
                    plikDoDodania = bos.toByteArray();                                      
                } catch (Exception e){
                    log.error(e);
                    // The read error is rethrown so the outer catch shows the error dialog, and
                    // execute and the flag update are skipped.
                    throw e;
                }
                        
                // The parameter numbers follow the column list above. Note that OPIS receives
                // getInformacje, and the PLIK blob sits at position 4.
                preparedStatementSqlite.setString(1, plik.getNazwa());   
                preparedStatementSqlite.setString(2, plik.getFormat());  
                preparedStatementSqlite.setString(3, plik.getInformacje());
                preparedStatementSqlite.setBytes(4, plikDoDodania); 
                preparedStatementSqlite.setString(5, plik.getDataDodania());
                preparedStatementSqlite.setString(6, plik.getAutor());  
                preparedStatementSqlite.setString(7, plik.getKategoria()); 
                              
                preparedStatementSqlite.execute();
                plikDodany = true;
                
                preparedStatementSqlite.close();
                connectionSqlite.close();                        
        } catch (Exception e) {
            OknoDialogowe.errorDialog("Błąd dodawania pliku: "+e.toString()+e.getMessage());                  
        }finally{
            try{
                resultSetSqlite.close();
                preparedStatementSqlite.close();
                connectionSqlite.close();
            }catch(Exception e){ }
        }       
    }
    
    /**
     * Deletes one row by id, with the id bound as a parameter. The connection is opened before the
     * try. An SQLException is caught with no dialog or log, and the caller has already removed the
     * row from the list by then.
     */
    private void usunWybranyPlikZBazy(PlikZarzadFx item){
        Connection connectionSqlite = DbManager.getConnectionToSQLite();
        String sql = "DELETE FROM PLIKI_SEKRETARZ WHERE PLIK_ID=?";

        PreparedStatement preparedStatementSqlite = null;
        ResultSet resultSetSqlite = null;

        try {

            preparedStatementSqlite = connectionSqlite.prepareStatement(sql);
            preparedStatementSqlite.setString(1,item.getId());
                                      
            preparedStatementSqlite.execute();
            
            preparedStatementSqlite.close();
            connectionSqlite.close();
            
        } catch (SQLException e) {            
        }finally{
            try{
                resultSetSqlite.close();
                preparedStatementSqlite.close();
                connectionSqlite.close();
            }catch(Exception e) { }
        }  
    }
    
    /**
     * Clears the shared list and refills it from any SELECT * query given by the caller. It reads
     * columns by position, so it depends on the table's column order, and column 2 is never read.
     */
    private void wyswietlTabelePliki(String zapytanie, TableView tabela){
        // Clearing first makes each query replace the list rather than append to it. If the query
        // then fails, the list stays empty and the "Brak plików" placeholder shows.
        wyczysczenieList();
        Connection connectionSqlite = null;
        PreparedStatement preparedStatementSqlite = null;
        ResultSet resultSetSqlite = null;
        
        try{
            connectionSqlite = DbManager.getConnectionToSQLite();
            preparedStatementSqlite = connectionSqlite.prepareStatement(zapytanie);
            resultSetSqlite = preparedStatementSqlite.executeQuery();
            log.debug("1");
            while(resultSetSqlite.next()){
                
                // The arguments follow the constructor order used in dodawaniePliku: id, name,
                // format, description, path, author, date, category. So position 8 is taken as the
                // author, 7 as the date and 6 as the category. The path is fixed text because only
                // dodajPlikiDoBazy reads getSciezka, and loaded rows keep their content in the
                // database.
                PlikZarzadFx daneOPlikach = new PlikZarzadFx(resultSetSqlite.getString(1),
                                                        resultSetSqlite.getString(3),
                                                        resultSetSqlite.getString(4),
                                                        resultSetSqlite.getString(5),
                                                        "niedotyczy",
                                                        resultSetSqlite.getString(8),
                                                        resultSetSqlite.getString(7),
                                                        resultSetSqlite.getString(6)); 
                
                
                pliki.add(daneOPlikach);  
            }
            tabelaPlikiIZdjecia.setItems(pliki);            
            
            resultSetSqlite.close();
            preparedStatementSqlite.close();
            connectionSqlite.close();
            
        } catch (SQLException s) {
           log.error(s);
           
       } catch (Exception e) {
           log.error(e);
       }finally{
           try{
                resultSetSqlite.close();
                preparedStatementSqlite.close();
                connectionSqlite.close();                }catch(Exception e) { }
       }  
    }
    
    private void wyczysczenieList(){
        pliki.clear();
    }
    
    /**
     * The columns and the list binding must be configured before the first load, so that loaded
     * rows render through the factories.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {                 
        konfigurujTabelePliki();       
        Label label = new Label("Brak plików"); 
        tabelaPlikiIZdjecia.setPlaceholder(label);
        
        wyswietlTabelePliki("SELECT * FROM PLIKI_SEKRETARZ ORDER BY KATEGORIA", tabelaPlikiIZdjecia);  
        
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaPlus_20px));       
        przyciskDodajPlik.setGraphic(new ImageView(imagePlus));
        
    }
}
