package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Kontrolery;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;

import org.apache.log4j.Logger;
import pl.zaldetec.Inne_Funkcje.Utils.KonwerterDatyICzasu;
import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasPracySprzetuWAkcjiFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasPracyStrazakaWAkcjiFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasPracyStrazakaWInnymDzialaniuFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasUdzialuStrazakaWDyzurachFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasUdzialuStrazakaWWydarzeniuFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasUdzialuStrazakaWZawodachFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.StatystykiZakupuSprzetuFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.StatystykiZakupuUmundurowaniaFx;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Controller for the statistics tables view. The combo box picks the kind of statistics, a filter
 * panel is rebuilt for that kind, and printing uses the same kind.
 */
public class StatystykiWTabelachKontroler
{

   private static final Logger log = Logger.getLogger ( StatystykiWTabelachKontroler.class );

   /**
    * The flag is applied before it is flipped. Starting from false, the first click hides the
    * panel, so the panel is expected to start visible.
    */
   private boolean aktywnoscPaneluFiltrow = false;

   private ObservableList < CzasPracyStrazakaWAkcjiFx > daneStatystykiPracyStrazakowWAkcji = FXCollections.observableArrayList ( );
   private ObservableList < CzasPracyStrazakaWInnymDzialaniuFx > daneStatystykiPracyStrazakowWInnychDzialaniach = FXCollections.observableArrayList ( );
   private ObservableList < CzasPracySprzetuWAkcjiFx > daneStatystykiPracySprzetuWAkcji = FXCollections.observableArrayList ( );
   private ObservableList < StatystykiZakupuSprzetuFx > daneStatystykiZakupSprzetu = FXCollections.observableArrayList ( );
   private ObservableList < StatystykiZakupuUmundurowaniaFx > daneStatystykiZakupUmundurowania = FXCollections.observableArrayList ( );
   private ObservableList < CzasUdzialuStrazakaWWydarzeniuFx > daneStatystykiUdzialuStrazakowWWydarzeniach = FXCollections.observableArrayList ( );
   private ObservableList < CzasUdzialuStrazakaWZawodachFx > daneStatystykiUdzialuStrazakowWZawodach = FXCollections.observableArrayList ( );
   private ObservableList < CzasUdzialuStrazakaWDyzurachFx > daneStatystykiUdzialuStrazakowWDyzurach = FXCollections.observableArrayList ( );

   @FXML
   private BorderPane PanelBorderGlowny;

   @FXML
   private ComboBox < String > wyborRodzajuStatystyk;

   @FXML
   private BorderPane borderPaneWewnetrzne;

   @FXML
   private Pane panelFiltrow;

   @FXML
   private Button przyciskWydrukuj;

   @FXML
   private Button przyciskPokazUkryjPanelFiltrow;

   @FXML
   void wydrukuj ( final ActionEvent event )
   {
      wydrukujWybranyRodzajStatystyk ( );
   }

   @FXML
   void pokazUkryjPanelFiltrow ( final ActionEvent event )
   {
      // Hidden and unmanaged together, so a hidden panel also gives its layout space back to the
      // surrounding BorderPane.
      panelFiltrow.setVisible ( aktywnoscPaneluFiltrow );
      panelFiltrow.setManaged ( aktywnoscPaneluFiltrow );
      // The icon shows the next action: a "clear" icon once the panel is shown, a plain filter
      // icon once it is hidden.
      if ( aktywnoscPaneluFiltrow )
      {
         final Image imageUkryjFiltry = new Image ( getClass ( ).getResourceAsStream ( Stale.ikonaFilterClear_20px ) );
         przyciskPokazUkryjPanelFiltrow.setTooltip ( new Tooltip ( "Ukryj panel filtrów" ) );
         przyciskPokazUkryjPanelFiltrow.setGraphic ( new ImageView ( imageUkryjFiltry ) );
         przyciskPokazUkryjPanelFiltrow.setText ( "" );
         // The text is cleared, so 30 px only needs to fit the 20 px icon.
         przyciskPokazUkryjPanelFiltrow.setPrefWidth ( 30 );
      }
      else
      {
         final Image imagePokazFiltry = new Image ( getClass ( ).getResourceAsStream ( Stale.ikonaFilter_20px ) );
         przyciskPokazUkryjPanelFiltrow.setTooltip ( new Tooltip ( "Pokaż panel filtrów" ) );
         przyciskPokazUkryjPanelFiltrow.setGraphic ( new ImageView ( imagePokazFiltry ) );
         przyciskPokazUkryjPanelFiltrow.setText ( "" );
         przyciskPokazUkryjPanelFiltrow.setPrefWidth ( 30 );
      }

      // Flipped last, so the next click reverses what this call set.
      aktywnoscPaneluFiltrow = !aktywnoscPaneluFiltrow;
   }

   @FXML
   void zmienionoRodzajStatystyk ( final ActionEvent event )
   {
      wyswietlWybranyRodzajStatystyk ( );
   }

   private void wydrukujWybranyRodzajStatystyk ( )
   {
      // These labels must match the combo box items exactly, and they must match the chain in
      // wyswietlWybranyRodzajStatystyk. A value matching no branch prints nothing.
      if ( wyborRodzajuStatystyk.getValue ( ).equals ( "Czas pracy strażaków w akcjach" ) )
      {
         wydrukujTabeleDlaStatystykCzasPracyStrazakow ( );
      }
      else if ( wyborRodzajuStatystyk.getValue ( ).equals ( "Czas pracy sprzętu w akcjach" ) )
      {
         wydrukujTabeleDlaStatystykCzasPracySprzetuWAkcji ( );
      }
      else if ( wyborRodzajuStatystyk.getValue ( ).equals ( "Sprzęt - zakup" ) )
      {
         wydrukujTabeleDlaStatystykSprzetZakup ( );
      }
      else if ( wyborRodzajuStatystyk.getValue ( ).equals ( "Umundurowanie - zakup" ) )
      {
         wydrukujTabeleDlaStatystykUmundurowanieZakup ( );
      }
      else if ( wyborRodzajuStatystyk.getValue ( ).equals ( "Czas pracy strażaków w Innych działaniach" ) )
      {
         wydrukujTabeleDlaStatystykCzasPracyStrazakowInneDzialania ( );
      }
      else if ( wyborRodzajuStatystyk.getValue ( ).equals ( "Czas udziału strażaków w wydarzeniach" ) )
      {
         wydrukujTabeleDlaStatystykCzasUdzialuStrazakowWWydarzeniach ( );
      }
      else if ( wyborRodzajuStatystyk.getValue ( ).equals ( "Czas udziału strażaków w zawodach" ) )
      {
         wydrukujTabeleDlaStatystykCzasUdzialuStrazakowWZawodach ( );
      }
      else if ( wyborRodzajuStatystyk.getValue ( ).equals ( "Czas udziału strażaków w dyżurach" ) )
      {
         wydrukujTabeleDlaStatystykCzasUdzialuStrazakowWDyzurach ( );
      }
   }

   private void wyswietlWybranyRodzajStatystyk ( )
   {
      // Same label chain as printing. A value matching no branch leaves the previous filter panel
      // and table in place.
      if ( wyborRodzajuStatystyk.getValue ( ).equals ( "Czas pracy strażaków w akcjach" ) )
      {
         utworzPanelFiltrowDlaStatystykCzasPracyStrazakow ( );
      }
      else if ( wyborRodzajuStatystyk.getValue ( ).equals ( "Czas pracy sprzętu w akcjach" ) )
      {
         utworzPanelFiltrowDlaStatystykCzasPracySprzetuWAkcji ( );
      }
      else if ( wyborRodzajuStatystyk.getValue ( ).equals ( "Sprzęt - zakup" ) )
      {
         utworzPanelFiltrowDlaStatystykSprzetZakup ( );
      }
      else if ( wyborRodzajuStatystyk.getValue ( ).equals ( "Umundurowanie - zakup" ) )
      {
         utworzPanelFiltrowDlaStatystykUmundurowanieZakup ( );
      }
      else if ( wyborRodzajuStatystyk.getValue ( ).equals ( "Czas pracy strażaków w Innych działaniach" ) )
      {
         utworzPanelFiltrowDlaStatystykCzasPracyStrazakowInneDzialania ( );
      }
      else if ( wyborRodzajuStatystyk.getValue ( ).equals ( "Czas udziału strażaków w wydarzeniach" ) )
      {
         utworzPanelFiltrowDlaStatystykCzasUdzialuStrazakowWWydarzeniach ( );
      }
      else if ( wyborRodzajuStatystyk.getValue ( ).equals ( "Czas udziału strażaków w zawodach" ) )
      {
         utworzPanelFiltrowDlaStatystykCzasUdzialuStrazakowWZawodach ( );
      }
      else if ( wyborRodzajuStatystyk.getValue ( ).equals ( "Czas udziału strażaków w dyżurach" ) )
      {
         utworzPanelFiltrowDlaStatystykCzasUdzialuStrazakowWDyzurach ( );
      }
   }

   /**
    * Metoda tworzy panel filtrów dla statystyk Czasu Pracy Strażaków w Akcjach
    */
   private void utworzPanelFiltrowDlaStatystykCzasPracyStrazakow ( )
   {
      /* Wyczyszczenie panelu i ustawienie mu odpowiedniego rozmiaru */
      panelFiltrow.getChildren ( ).clear ( );
      panelFiltrow.setPrefHeight ( 125 );

      final Pane pane = new Pane ( );
      final Label dataOdLabel = new Label ( "Data od:" );
      final Label dataDoLabel = new Label ( "Data do:" );
      final Label dataFiltrujWedlugRoku = new Label ( "Filtruj według roku:" );
      final DatePicker dataOd = new DatePicker ( );
      final DatePicker dataDo = new DatePicker ( );
      Metody.dodajUlepszenieWyboruDatyOnMousePressed ( dataOd );
      Metody.dodajUlepszenieWyboruDatyOnMousePressed ( dataDo );
      final ComboBox < String > wyborFiltrRok = new ComboBox < > ( );
      wyborFiltrRok.getItems ( ).addAll ( Stale.listaLatWyswietlanychWFiltrComboBox ( ) );
      // The year is chosen before its handler is attached below, so this selection does not
      // overwrite the default date range.
      wyborFiltrRok.getSelectionModel ( ).selectLast ( );

      /* Ustawienie daty na dataOd na pierwszy dzień bieżącego roku oraz dataDo na bieżący dzień */
      dataOd.setPrefWidth ( 130 );
      dataDo.setPrefWidth ( 130 );

      // The defaults are set before any onAction handler is attached, so setting them does not
      // rebuild the table. The one initial build happens at the end of the method.
      final Calendar cal = new GregorianCalendar ( );
      final int rok = cal.get ( Calendar.YEAR );
      if ( dataOd.getValue ( ) == null )
      {
         // The default range runs from 1 January of the current year to today.
         dataOd.setValue ( LocalDate.of ( rok, 1, 1 ) );
      }
      if ( dataDo.getValue ( ) == null )
      {
         dataDo.setValue ( LocalDate.now ( ) );
      }

      /* Ustawienie wzajemnie położenia elementów filtrów */
      dataOdLabel.setLayoutX ( 15 );
      dataOdLabel.setLayoutY ( 15 );
      // Labels sit at x=15 and pickers at x=120. The two rows are 40 px apart, at y=15 and y=55.
      dataOd.setLayoutX ( 120 );
      dataOd.setLayoutY ( 15 );

      dataDoLabel.setLayoutX ( 15 );
      dataDoLabel.setLayoutY ( 55 );
      dataDo.setLayoutX ( 120 );
      dataDo.setLayoutY ( 55 );

      // The year filter takes a third column at x=280, with its label above it in the first row.
      dataFiltrujWedlugRoku.setLayoutX ( 280 );
      dataFiltrujWedlugRoku.setLayoutY ( 15 );
      wyborFiltrRok.setLayoutX ( 280 );
      wyborFiltrRok.setLayoutY ( 55 );

      // Either picker rebuilds the table from the current values of both, so changing one end
      // keeps the other.
      dataOd.setOnAction ( new EventHandler < ActionEvent > ( )
      {
         @Override
         public void handle ( final ActionEvent event )
         {
            utworzTabeleDlaStatystykCzasPracyStrazakowAkcje ( KonwerterDatyICzasu.convertLocalDateToString ( dataOd.getValue ( ) ), KonwerterDatyICzasu.convertLocalDateToString ( dataDo.getValue ( ) ) );
         } // handle
      } );
      dataDo.setOnAction ( new EventHandler < ActionEvent > ( )
      {
         @Override
         public void handle ( final ActionEvent event )
         {
            utworzTabeleDlaStatystykCzasPracyStrazakowAkcje ( KonwerterDatyICzasu.convertLocalDateToString ( dataOd.getValue ( ) ), KonwerterDatyICzasu.convertLocalDateToString ( dataDo.getValue ( ) ) );
         } // handle
      } );
      wyborFiltrRok.setOnAction ( new EventHandler < ActionEvent > ( )
      {
         @Override
         public void handle ( final ActionEvent event )
         {
            // Combo items must be numeric year strings, or parsing fails.
            final int rok = Integer.parseInt ( wyborFiltrRok.getValue ( ) );
            // DatePicker fires its action when its value changes. The table is rebuilt after this
            // line with the new start and the old end, then again after the next line with the
            // full year. For example, picking a year sets the range to 1 January through 31
            // December of that year.
            dataOd.setValue ( LocalDate.of ( rok, 1, 1 ) );
            dataDo.setValue ( LocalDate.of ( rok, 12, 31 ) );
         } // handle
      } );

      /* Umieszczenie elementów ustawień w panelFiltrow */
      pane.getChildren ( ).addAll ( new Node[] { dataOdLabel, dataDoLabel, dataOd, dataDo, dataFiltrujWedlugRoku, wyborFiltrRok } );
      panelFiltrow.getChildren ( ).add ( pane );

      // This is the first table build for this kind, using the default range set above.
      utworzTabeleDlaStatystykCzasPracyStrazakowAkcje ( KonwerterDatyICzasu.convertLocalDateToString ( dataOd.getValue ( ) ), KonwerterDatyICzasu.convertLocalDateToString ( dataDo.getValue ( ) ) );
   }

   /**
    * Metoda tworzy panel filtrów dla statystyk Czasu Pracy Strażaków w Innych działaniach
    */
   private void utworzPanelFiltrowDlaStatystykCzasPracyStrazakowInneDzialania ( )
   {
      /* Wyczyszczenie panelu i ustawienie mu odpowiedniego rozmiaru */
      panelFiltrow.getChildren ( ).clear ( );
      panelFiltrow.setPrefHeight ( 125 );

      // Same layout as the firefighters-in-actions panel, but without the year filter.
      final Pane pane = new Pane ( );
      final Label dataOdLabel = new Label ( "Data od" );
      final Label dataDoLabel = new Label ( "Data do" );
      final DatePicker dataOd = new DatePicker ( );
      final DatePicker dataDo = new DatePicker ( );
      Metody.dodajUlepszenieWyboruDatyOnMousePressed ( dataOd );
      Metody.dodajUlepszenieWyboruDatyOnMousePressed ( dataDo );

      /* Ustawienie daty na dataOd na pierwszy dzień bieżącego roku oraz dataDo na bieżący dzień */
      dataOd.setPrefWidth ( 130 );
      dataDo.setPrefWidth ( 130 );

      final Calendar cal = new GregorianCalendar ( );
      final int rok = cal.get ( Calendar.YEAR );
      if ( dataOd.getValue ( ) == null )
      {
         dataOd.setValue ( LocalDate.of ( rok, 1, 1 ) );
      }
      if ( dataDo.getValue ( ) == null )
      {
         dataDo.setValue ( LocalDate.now ( ) );
      }

      /* Ustawienie wzajemnie położenia elementów filtrów */
      dataOdLabel.setLayoutX ( 15 );
      dataOdLabel.setLayoutY ( 15 );
      dataOd.setLayoutX ( 120 );
      dataOd.setLayoutY ( 15 );

      dataDoLabel.setLayoutX ( 15 );
      dataDoLabel.setLayoutY ( 55 );
      dataDo.setLayoutX ( 120 );
      dataDo.setLayoutY ( 55 );

      // Either picker rebuilds the table from the current values of both.
      dataOd.setOnAction ( new EventHandler < ActionEvent > ( )
      {
         @Override
         public void handle ( final ActionEvent event )
         {
            utworzTabeleDlaStatystykCzasPracyStrazakowInneDzialania ( KonwerterDatyICzasu.convertLocalDateToString ( dataOd.getValue ( ) ), KonwerterDatyICzasu.convertLocalDateToString ( dataDo.getValue ( ) ) );
         } // handle
      } );
      dataDo.setOnAction ( new EventHandler < ActionEvent > ( )
      {
         @Override
         public void handle ( final ActionEvent event )
         {
            utworzTabeleDlaStatystykCzasPracyStrazakowInneDzialania ( KonwerterDatyICzasu.convertLocalDateToString ( dataOd.getValue ( ) ), KonwerterDatyICzasu.convertLocalDateToString ( dataDo.getValue ( ) ) );
         } // handle
      } );

      /* Umieszczenie elementów ustawień w panelFiltrow */
      pane.getChildren ( ).addAll ( new Node[] { dataOdLabel, dataDoLabel, dataOd, dataDo } );
      panelFiltrow.getChildren ( ).add ( pane );

      // This is the first table build for this kind, using the default range.
      utworzTabeleDlaStatystykCzasPracyStrazakowInneDzialania ( KonwerterDatyICzasu.convertLocalDateToString ( dataOd.getValue ( ) ), KonwerterDatyICzasu.convertLocalDateToString ( dataDo.getValue ( ) ) );
   }

   /**
    * Metoda tworzy panel filtrów dla statystyk Czasu Pracy Sprzętu w Akcjach
    */
   private void utworzPanelFiltrowDlaStatystykCzasPracySprzetuWAkcji ( )
   {
      /* Wyczyszczenie panelu i ustawienie mu odpowiedniego rozmiaru */
      panelFiltrow.getChildren ( ).clear ( );
      // This panel is 5 px shorter than the other two, with the same two rows.
      panelFiltrow.setPrefHeight ( 120 );

      // Same two-picker layout as the other-activities panel, feeding the equipment table.
      final Pane pane = new Pane ( );
      final Label dataOdLabel = new Label ( "Data od" );
      final Label dataDoLabel = new Label ( "Data do" );
      final DatePicker dataOd = new DatePicker ( );
      final DatePicker dataDo = new DatePicker ( );
      Metody.dodajUlepszenieWyboruDatyOnMousePressed ( dataOd );
      Metody.dodajUlepszenieWyboruDatyOnMousePressed ( dataDo );

      /* Ustawienie daty na dataOd na pierwszy dzień bieżącego roku oraz dataDo na bieżący dzień */
      dataOd.setPrefWidth ( 130 );
      dataDo.setPrefWidth ( 130 );

      // The default range is 1 January of the current year to today. Handlers are not attached
      // yet, so no rebuild fires.
      final Calendar cal = new GregorianCalendar ( );
      final int rok = cal.get ( Calendar.YEAR );
      if ( dataOd.getValue ( ) == null )
      {
         dataOd.setValue ( LocalDate.of ( rok, 1, 1 ) );
      }
      if ( dataDo.getValue ( ) == null )
      {
         dataDo.setValue ( LocalDate.now ( ) );
      }

      /* Ustawienie wzajemnie położenia elementów filtrów */
      dataOdLabel.setLayoutX ( 15 );
      dataOdLabel.setLayoutY ( 15 );
      dataOd.setLayoutX ( 120 );
      dataOd.setLayoutY ( 15 );

      dataDoLabel.setLayoutX ( 15 );
      dataDoLabel.setLayoutY ( 55 );
      dataDo.setLayoutX ( 120 );
      dataDo.setLayoutY ( 55 );

      // Either picker rebuilds the table from the current values of both.
      dataOd.setOnAction ( new EventHandler < ActionEvent > ( )
      {
         @Override
         public void handle ( final ActionEvent event )
         {
            utworzTabeleDlaStatystykCzasPracySprzetuWAkcji ( KonwerterDatyICzasu.convertLocalDateToString ( dataOd.getValue ( ) ), KonwerterDatyICzasu.convertLocalDateToString ( dataDo.getValue ( ) ) );
         } // handle
      } );
      dataDo.setOnAction ( new EventHandler < ActionEvent > ( )
      {
         @Override
         public void handle ( final ActionEvent event )
         {
            utworzTabeleDlaStatystykCzasPracySprzetuWAkcji ( KonwerterDatyICzasu.convertLocalDateToString ( dataOd.getValue ( ) ), KonwerterDatyICzasu.convertLocalDateToString ( dataDo.getValue ( ) ) );
         } // handle
      } );

      /* Umieszczenie elementów ustawień w panelFiltrow */
      pane.getChildren ( ).addAll ( new Node[] { dataOdLabel, dataDoLabel, dataOd, dataDo } );
      panelFiltrow.getChildren ( ).add ( pane );

      // This is the first table build for this kind, using the default range.
      utworzTabeleDlaStatystykCzasPracySprzetuWAkcji ( KonwerterDatyICzasu.convertLocalDateToString ( dataOd.getValue ( ) ), KonwerterDatyICzasu.convertLocalDateToString ( dataDo.getValue ( ) ) );
   }

}
