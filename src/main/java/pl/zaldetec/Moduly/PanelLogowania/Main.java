/*
 * JavaFX entry point for the login panel. Before any window is built, it configures log4j, loads
 * the program settings, and works out which required libraries are missing from the local lib
 * folder so that a diagnosis step can run for them. Only then does it load the login FXML, apply
 * the stylesheet, fix the window size, hand the scene to the controller for keyboard shortcuts,
 * and show the stage.
 */
package pl.zaldetec.Moduly.PanelLogowania;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Stage;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

import pl.zaldetec.Inne_Funkcje.Aktualizacja.StrukturaZaldeTec;
import pl.zaldetec.Inne_Funkcje.Ustawienia.UstawieniaProgramu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;

public class Main extends Application {
	
	private static final Logger log = Logger.getLogger( Main.class );

    @Override
    public void start(Stage primaryStage) throws Exception{  
    	
        // Logging is configured first so that messages from the startup checks below already use
        // this properties file.
        PropertyConfigurator.configure(Main.class.getResource("/Fxml/Inne_Funkcje/Logi/log4j.properties"));
        // The checks run before the FXML is loaded, so settings and libraries are handled before
        // the login window or its controller exist.
        weryfikujSkladnikiProgramu();
    	FXMLLoader fxmlLoader = new FXMLLoader();
        fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/PanelLogowania/PanelLogowania_Wyglad.fxml"));
        Scene scene = new Scene((Parent) fxmlLoader.load());
        URL url = getClass().getResource(Stale.stylPanelLogowania);
        // A missing stylesheet resource ends the process with status -1 instead of showing an
        // unstyled window.
        if(url==null){
            System.exit(-1);
        }
        String css=url.toExternalForm();
        scene.getStylesheets().add(css);
    	primaryStage.setTitle("ZaldeTec Panel Logowania");
    	primaryStage.getIcons().add(new Image(Main.class.getResourceAsStream("/Wyglad/grafika/Ikona.png" )));
    	primaryStage.setScene(scene);
    	primaryStage.centerOnScreen();
    	primaryStage.setHeight(360);
    	primaryStage.setWidth(700);
    	primaryStage.setResizable(false);
    	// The controller is only available from the loader after load() has run; it gets the scene
    	// so it can register shortcuts before the stage is shown.
    	PanelLogowaniaKontroler kontroler = fxmlLoader.getController();
        kontroler.skortyKlawiaturowe(scene);
    	primaryStage.show();  	

    }
    /**
     * Weryfikuje poprawnosc skladnikow programu takich jak pliki konfiguracyjny, biblioteki i inne pliki wymagane do dzialania programu
     */
    private void weryfikujSkladnikiProgramu() {
        // Settings are read before libraries are checked.
        pobierzUstawieniaIZweryfikujPoprawnosc();
        weryfikujBibliotekiIPobierzJezeliBrakuje();
    }
     //========================================================================================================================================================================
    /**
     * Pobiera do obiektu <b>ustawienia programu</b> informacje zawarte w pliku konfiguracyjnym.
     */
    private void pobierzUstawieniaIZweryfikujPoprawnosc(){
        UstawieniaProgramu ustawieniaProgramu=new UstawieniaProgramu();
        // The settings object is initialised before the stored settings are read into it.
        ustawieniaProgramu.zainicjujUstawienia();
        ustawieniaProgramu.pobierzUstawienia();        
    }
    //========================================================================================================================================================================    

    private void weryfikujBibliotekiIPobierzJezeliBrakuje() {
        ArrayList<String> listaBibliotek=listaWymaganychBibliotekDoPobrania();
        // The diagnosis runs only when at least one library is missing; an empty returned message
        // is logged as success, and any other text is logged as an error.
        if(listaBibliotek.size()>0){
            log.info("Wymagane sprawdzenie bilbiotek "+listaBibliotek+" liczba: "+listaBibliotek.size());
            StrukturaZaldeTec strukturaZaldeTec=new StrukturaZaldeTec();
          String message=strukturaZaldeTec.diagnozujStruktureBibliotek(listaBibliotek);
          if(message.equals("")){
            log.info("Z powodzeniem pobrano bliblioteki.");
          }
          else{
            log.error(message);
          }                   
        }

    }
    //========================================================================================================================================================================    

    /**
     * Sprawdza jakie biblioteki trzeba pobrac i zwraca liste z ich nazwami
     * @return <code>ArrayList</code>> zawierajaca nazwy bibliotek do pobrania
     */
    private ArrayList<String> listaWymaganychBibliotekDoPobrania(){
        ArrayList<String> listaBibliotekDoPobrania=new ArrayList<String>();
        //lista z pliku konfiguracyjno struktura
        ArrayList<String> listaWymaganychBibliotek = Stale.listaWymaganychBibliotek();
        //lista bibliotek ktore sa juz w folderze lib
        ArrayList<String> listaLokalnychBibliotek = Metody.getListFileFromDirectory("lib");
        // A null listing of lib is treated as an empty folder: the folder is created and every
        // required name is queued.
        if(listaLokalnychBibliotek!=null){        
            boolean czyBibliotekaWystepuje=false; 
            // Each required name is compared by exact, case-sensitive equals with every local file
            // name, and the flag is reset for each name. Example: required [a.jar, b.jar] and
            // local [a.jar] give [b.jar].
            for(String daneWymagane:listaWymaganychBibliotek){
                czyBibliotekaWystepuje=false;   
                for(String daneLokalne:listaLokalnychBibliotek){
                    if(daneWymagane.equals(daneLokalne)){
                        czyBibliotekaWystepuje=true;
                    }

                }            
                if(czyBibliotekaWystepuje==false){
                    //biblioteki ktorych nie ma w folderze lib
                    //biblioteki ktore trzeba pobrac                    
                    listaBibliotekDoPobrania.add(daneWymagane);
                }   
                           
            } 
        }
        else{
            //Brak listy z folderu lib. Trzeba pobrac wszystkie pliki z listy wymaganych
            File folderLib=new File("lib");
            // mkdirs also creates missing parent folders; its boolean result is not checked.
            folderLib.mkdirs();
            for(String dana:listaWymaganychBibliotek){
               listaBibliotekDoPobrania.add(dana);           
            }           
        }                

        return listaBibliotekDoPobrania;
    }
    //=========================================================================================================================
    
    
    public static void main(String[] args) {
    	// launch creates the Application instance and calls start on the JavaFX thread.
    	launch(args);
    }
}
