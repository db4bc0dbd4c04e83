/*
 * Runs a statistics screen that offers eight kinds of report, chosen by the text of one combo box.
 * Choosing a kind rebuilds the filter controls in panelFiltrow. Every filter change, and the end
 * of each panel build, then runs an SQL query through DbManager, refills that kind's shared
 * ObservableList and places a new TableView in borderPaneWewnetrzne. For the time-based kinds, SQL
 * sums HH:MM text into hours and minutes, Java pads them to HH:MM, and a separate count query per
 * row fills the number of entries. The print button writes the same list to a .docx file, so it
 * prints the rows last loaded for the current kind, and each row's menu opens preview windows.
 */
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
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;
import java.util.ArrayList;
import java.util.List;
import java.io.FileOutputStream;
import java.io.IOException;
import org.apache.poi.xwpf.usermodel.Borders;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import java.net.URL;
import java.sql.Statement;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.stage.Modality;
import javafx.stage.Stage;
import pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorDocx.DokumentTabela;
import pl.zaldetec.Komponenty.Tabele.TabelaUniwersalna;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.AkcjeStrazakaFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.ModelUniwersalnyTabeliFx;
import pl.zaldetec.Moduly.Moduly_Pozostale.Proste_Moduly.PodgladTabeliKontroler;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.scene.Cursor;
import javafx.scene.Parent;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TableCell;
import org.apache.log4j.PropertyConfigurator;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladStrazak;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.WydarzeniaStrazakaFx;
import pl.zaldetec.Komponenty.Tabele.TabelaStatystykiStrazakWInnychDzialaniach;
import pl.zaldetec.Moduly.Modul_PanelGlowny.PanelGlownyKontroler;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Sprzet.SprzetPodgladKontroler;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy.StrazacyPodgladKontroler;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowaniePodgladKontroler;

public class StatystykiWTabelachKontroler
{

   /**
    * Shared by every method, including the anonymous table cells. Its output settings come from
    * the properties file that ustawPreferencjeLogow loads in initialize.
    */
   private static final Logger log = Logger.getLogger ( StatystykiWTabelachKontroler.class );

   /**
    * Holds the visibility that the next click of the filter button will apply, not the current
    * one. It starts false while the panel is shown, so the first click hides the panel and then
    * flips the flag to true.
    */
   private boolean aktywnoscPaneluFiltrow = false;

   /**
    * Rows of the firefighters-in-actions table. The list is cleared and refilled on every rebuild,
    * set as the table's items and read by wydrukujTabeleDlaStatystykCzasPracyStrazakow, so a
    * printout always matches the last date range loaded for this kind.
    */
   private ObservableList < CzasPracyStrazakaWAkcjiFx > daneStatystykiPracyStrazakowWAkcji = FXCollections.observableArrayList ( );
   /**
    * Same role as the list above, for other activities read from the CWICZENIA tables. Filled by
    * utworzTabeleDlaStatystykCzasPracyStrazakowInneDzialania and read by its print method.
    */
   private ObservableList < CzasPracyStrazakaWInnymDzialaniuFx > daneStatystykiPracyStrazakowWInnychDzialaniach = FXCollections.observableArrayList ( );
   /**
    * Per-equipment usage times in actions. Each rebuild of the equipment table refills it, and the
    * equipment print method reads it.
    */
   private ObservableList < CzasPracySprzetuWAkcjiFx > daneStatystykiPracySprzetuWAkcji = FXCollections.observableArrayList ( );
   /**
    * Equipment purchase rows after the date and dictionary filters are applied. The equipment
    * purchase print method reads it unchanged.
    */
   private ObservableList < StatystykiZakupuSprzetuFx > daneStatystykiZakupSprzetu = FXCollections.observableArrayList ( );
   /**
    * Uniform purchase rows after the date and three dictionary filters are applied. The uniform
    * print method reads it.
    */
   private ObservableList < StatystykiZakupuUmundurowaniaFx > daneStatystykiZakupUmundurowania = FXCollections.observableArrayList ( );
   /**
    * Per-firefighter totals for events. The list is refilled on each rebuild and printed by
    * wydrukujTabeleDlaStatystykCzasUdzialuStrazakowWWydarzeniach.
    */
   private ObservableList < CzasUdzialuStrazakaWWydarzeniuFx > daneStatystykiUdzialuStrazakowWWydarzeniach = FXCollections.observableArrayList ( );
   /**
    * Per-firefighter totals for competitions. Printing copies each entry into
    * ModelUniwersalnyTabeliFx rows for DokumentTabela.
    */
   private ObservableList < CzasUdzialuStrazakaWZawodachFx > daneStatystykiUdzialuStrazakowWZawodach = FXCollections.observableArrayList ( );
   /**
    * Per-firefighter totals for duty shifts, loaded by
    * utworzTabeleDlaStatystykCzasPracyStrazakowDyzury. Printing goes through DokumentTabela, as
    * for competitions.
    */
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

   /**
    * FXML handler that only delegates, so the report printed always follows the combo value at the
    * moment of the click.
    */
   @FXML
   void wydrukuj ( final ActionEvent event )
   {
      wydrukujWybranyRodzajStatystyk ( );
   }

   @FXML
   void pokazUkryjPanelFiltrow ( final ActionEvent event )
   {
      // setManaged is given the same value as visibility, so a hidden panel also gives up its
      // layout space instead of leaving a blank strip above the table.
      panelFiltrow.setVisible ( aktywnoscPaneluFiltrow );
      panelFiltrow.setManaged ( aktywnoscPaneluFiltrow );
      // A true flag means the panel has just been shown, so the button now offers to hide it; the
      // else branch gives the opposite icon and tooltip.
      if ( aktywnoscPaneluFiltrow )
      {
         final Image imageUkryjFiltry = new Image ( getClass ( ).getResourceAsStream ( Stale.ikonaFilterClear_20px ) );
         przyciskPokazUkryjPanelFiltrow.setTooltip ( new Tooltip ( "Ukryj panel filtrów" ) );
         przyciskPokazUkryjPanelFiltrow.setGraphic ( new ImageView ( imageUkryjFiltry ) );
         przyciskPokazUkryjPanelFiltrow.setText ( "" );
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

      // Flipping after use keeps the flag one step ahead of the panel: false hides, true shows,
      // then false again, and so on for each click.
      aktywnoscPaneluFiltrow = !aktywnoscPaneluFiltrow;
   }

   /**
    * Runs when the combo value changes. Rebuilding the filter panel also reloads the table, so
    * switching kinds swaps the controls and shows data for the default date range in one step.
    */
   @FXML
   void zmienionoRodzajStatystyk ( final ActionEvent event )
   {
      wyswietlWybranyRodzajStatystyk ( );
   }

   /**
    * Picks the print method by the exact text of the combo value; a value that matches none of the
    * eight strings prints nothing. getValue must not be null because equals is called on it, which
    * initialize ensures by selecting the first option.
    */
   private void wydrukujWybranyRodzajStatystyk ( )
   {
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

   /**
    * String dispatch like the print path, but to the panel builders. Each builder ends by building
    * its table, so this single call refreshes both the filter area and the centre of the screen.
    */
   private void wyswietlWybranyRodzajStatystyk ( )
   {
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
      // A height of 125 fits two rows of controls placed at y 15 and y 55 with margin below.
      panelFiltrow.setPrefHeight ( 125 );

      // A plain Pane does no layout of its own, so the setLayoutX/setLayoutY values below are the
      // final positions of the filter controls.
      final Pane pane = new Pane ( );
      final Label dataOdLabel = new Label ( "Data od:" );
      final Label dataDoLabel = new Label ( "Data do:" );
      final Label dataFiltrujWedlugRoku = new Label ( "Filtruj według roku:" );
      final DatePicker dataOd = new DatePicker ( );
      final DatePicker dataDo = new DatePicker ( );
      // Both pickers get the extra mouse handling from Metody before any value or handler is set
      // on them.
      Metody.dodajUlepszenieWyboruDatyOnMousePressed ( dataOd );
      Metody.dodajUlepszenieWyboruDatyOnMousePressed ( dataDo );
      final ComboBox < String > wyborFiltrRok = new ComboBox < > ( );
      // The year entries come from Stale. The handler below passes the chosen entry to
      // Integer.parseInt, so every entry must be a plain number string or the handler throws
      // NumberFormatException.
      wyborFiltrRok.getItems ( ).addAll ( Stale.listaLatWyswietlanychWFiltrComboBox ( ) );
      // Selects the last entry. The combo's action handler is attached further down, so this
      // selection does not change the dates or run a query.
      wyborFiltrRok.getSelectionModel ( ).selectLast ( );

      /* Ustawienie daty na dataOd na pierwszy dzień bieżącego roku oraz dataDo na bieżący dzień */
      dataOd.setPrefWidth ( 130 );
      dataDo.setPrefWidth ( 130 );

      // The current year from the default calendar gives the start of the default range, 1 January
      // of this year, while the end defaults to today.
      final Calendar cal = new GregorianCalendar ( );
      final int rok = cal.get ( Calendar.YEAR );
      // A newly created DatePicker holds no value, so this branch always applies here and sets the
      // default start date.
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
      // Pickers start at x 120, leaving room for the labels at x 15. The year label and year combo
      // share x 280 and are stacked at y 15 and y 55.
      dataOd.setLayoutX ( 120 );
      dataOd.setLayoutY ( 15 );

      dataDoLabel.setLayoutX ( 15 );
      dataDoLabel.setLayoutY ( 55 );
      dataDo.setLayoutX ( 120 );
      dataDo.setLayoutY ( 55 );

      dataFiltrujWedlugRoku.setLayoutX ( 280 );
      dataFiltrujWedlugRoku.setLayoutY ( 15 );
      wyborFiltrRok.setLayoutX ( 280 );
      wyborFiltrRok.setLayoutY ( 55 );

      // A DatePicker fires its action whenever its value changes, including through setValue. The
      // defaults above were set before this handler existed, so they run no query. Both handlers
      // read both pickers, so changing either one reloads the table for the full current range.
      dataOd.setOnAction ( new EventHandler < ActionEvent > ( )
      {
         @Override
         public void handle ( final ActionEvent event )
         {
            // Both dates are turned into strings by KonwerterDatyICzasu and bound as the two query
            // parameters, which the database compares with DATE(...) of the participation start
            // and end.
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
      // Choosing a year rewrites both pickers, and each setValue that actually changes a value
      // fires that picker's handler. The table can therefore be rebuilt twice: first with the new
      // start and the old end, then with the whole chosen year.
      wyborFiltrRok.setOnAction ( new EventHandler < ActionEvent > ( )
      {
         @Override
         public void handle ( final ActionEvent event )
         {
            // Choosing year N sets 1 January to 31 December of N. If the start already equals 1
            // January of N, for example after the default range, that setValue changes nothing and
            // only the end picker's handler runs.
            final int rok = Integer.parseInt ( wyborFiltrRok.getValue ( ) );
            dataOd.setValue ( LocalDate.of ( rok, 1, 1 ) );
            dataDo.setValue ( LocalDate.of ( rok, 12, 31 ) );
         } // handle
      } );

      /* Umieszczenie elementów ustawień w panelFiltrow */
      pane.getChildren ( ).addAll ( new Node[] { dataOdLabel, dataDoLabel, dataOd, dataDo, dataFiltrujWedlugRoku, wyborFiltrRok } );
      // After the clear above, panelFiltrow holds only this one pane, so no controls from the
      // previous kind remain.
      panelFiltrow.getChildren ( ).add ( pane );

      // Builds the first table explicitly, because setting the defaults happened before any
      // handler was attached and therefore triggered nothing.
      utworzTabeleDlaStatystykCzasPracyStrazakowAkcje ( KonwerterDatyICzasu.convertLocalDateToString ( dataOd.getValue ( ) ), KonwerterDatyICzasu.convertLocalDateToString ( dataDo.getValue ( ) ) );
   }

   /**
    * Metoda tworzy panel filtrów dla statystyk Czasu Pracy Strażaków w Innych działaniach
    */
   private void utworzPanelFiltrowDlaStatystykCzasPracyStrazakowInneDzialania ( )
   {
      /* Wyczyszczenie panelu i ustawienie mu odpowiedniego rozmiaru */
      panelFiltrow.getChildren ( ).clear ( );
      // Same height as the actions panel even though there is no year filter, so switching between
      // these kinds does not resize the area.
      panelFiltrow.setPrefHeight ( 125 );

      // Same layout as the actions panel minus the year filter. Only the two pickers drive this
      // table.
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

      // Default range runs from 1 January of the current year to today, as in the other date
      // panels.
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
      // Coordinates match the actions panel: labels at x 15, pickers at x 120, rows at y 15 and y
      // 55.
      dataOd.setLayoutX ( 120 );
      dataOd.setLayoutY ( 15 );

      dataDoLabel.setLayoutX ( 15 );
      dataDoLabel.setLayoutY ( 55 );
      dataDo.setLayoutX ( 120 );
      dataDo.setLayoutY ( 55 );

      // Both handlers call the other-activities builder with both current dates, so editing either
      // picker requeries the whole range.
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

      // Initial load with the default range; nothing earlier in this method fires a handler.
      utworzTabeleDlaStatystykCzasPracyStrazakowInneDzialania ( KonwerterDatyICzasu.convertLocalDateToString ( dataOd.getValue ( ) ), KonwerterDatyICzasu.convertLocalDateToString ( dataDo.getValue ( ) ) );
   }

   /**
    * Metoda tworzy panel filtrów dla statystyk Czasu Pracy Sprzętu w Akcjach
    */
   private void utworzPanelFiltrowDlaStatystykCzasPracySprzetuWAkcji ( )
   {
      /* Wyczyszczenie panelu i ustawienie mu odpowiedniego rozmiaru */
      panelFiltrow.getChildren ( ).clear ( );
      // This kind's panel is 120 high, slightly less than the other date-only panels.
      panelFiltrow.setPrefHeight ( 120 );

      // Holds the absolutely positioned date controls for the equipment-time filter.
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

      // Start date defaults to 1 January of the current year, end date to today.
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
      // Pickers at x 120 and rows at y 15 and y 55, identical to the firefighter panels.
      dataOd.setLayoutX ( 120 );
      dataOd.setLayoutY ( 15 );

      dataDoLabel.setLayoutX ( 15 );
      dataDoLabel.setLayoutY ( 55 );
      dataDo.setLayoutX ( 120 );
      dataDo.setLayoutY ( 55 );

      // Each picker change rebuilds the equipment-in-actions table with both current dates.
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
      // Replaces any previous filter content, which was cleared at the top of the method.
      panelFiltrow.getChildren ( ).add ( pane );

      // First build of the equipment table with the default range.
      utworzTabeleDlaStatystykCzasPracySprzetuWAkcji ( KonwerterDatyICzasu.convertLocalDateToString ( dataOd.getValue ( ) ), KonwerterDatyICzasu.convertLocalDateToString ( dataDo.getValue ( ) ) );
   }


    //panel filtrów dla statystyk sprzętu z modułu Statystyki
    private void utworzPanelFiltrowDlaStatystykSprzetZakup()
    {
        //czyszcenie aktualnego panelu filtrów
        panelFiltrow.getChildren().clear();
        // A height of 210 leaves room for the fourth row of combo boxes at y 135.
        panelFiltrow.setPrefHeight(210);
        
        // Absolutely positioned container for two date pickers and four dictionary combo boxes.
        Pane pane = new Pane();
        
        Label dataOdLabel = new Label("Data od");
        Label dataDoLabel = new Label("Data do");
        DatePicker dataOd = new DatePicker();
        DatePicker dataDo = new DatePicker();
        
        // --- dodaj ulepszenie wyboru daty
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataOd);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataDo);
        // ---
        
        Label rodzajLabel = new Label("Rodzaj: ");
        Label stanLabel = new Label("Stan: ");
        Label przeznaczenieLabel = new Label("Przeznaczenie: ");
        Label zrodloFinansowaniaLabel = new Label("Źródło finansowania: ");
        // Each combo narrows the purchase query by one column (RODZAJ, STAN, PRZEZNACZENIE,
        // ZRODLO_FINANSOWANIA) unless it holds "Wszystkie".
        ComboBox<String> wyborRodzaj = new ComboBox<String>();
        ComboBox<String> wyborStan = new ComboBox<String>();
        ComboBox<String> wyborPrzeznaczenie = new ComboBox<String>();
        ComboBox<String> wyborZrodloFinansowania = new ComboBox<String>();
        
        dataOd.setPrefWidth(130);
        dataDo.setPrefWidth(130);
        
        Calendar cal = new GregorianCalendar();
        // cal.YEAR reads the static Calendar field through an instance, so this is the same value
        // as Calendar.YEAR.
        int rok = cal.get(cal.YEAR);
        
        /* ustawianie aktualnych dat jako domyślnych */
        if (dataOd.getValue() == null)
            dataOd.setValue(LocalDate.of(rok, 1, 1));
        if (dataDo.getValue() == null)
            dataDo.setValue(LocalDate.now());
        
        /* ustalanie pozycji kontrolek */
        dataOdLabel.setLayoutX(15);
        dataOdLabel.setLayoutY(15);
        // Pickers sit at x 110 in the purchase panels, not x 120 as in the time panels.
        dataOd.setLayoutX(110);
        dataOd.setLayoutY(15);
        
        dataDoLabel.setLayoutX(15);
        dataDoLabel.setLayoutY(55);
        dataDo.setLayoutX(110);
        dataDo.setLayoutY(55);
        
        rodzajLabel.setLayoutX(270);
        rodzajLabel.setLayoutY(15);
        wyborRodzaj.setLayoutX(350);
        wyborRodzaj.setLayoutY(15);
        
        stanLabel.setLayoutX(270);
        stanLabel.setLayoutY(55);
        wyborStan.setLayoutX(350);
        wyborStan.setLayoutY(55);
        
        przeznaczenieLabel.setLayoutX(270);
        przeznaczenieLabel.setLayoutY(95);
        // The purpose and funding combos start at x 470 because their labels are longer than those
        // for kind and condition.
        wyborPrzeznaczenie.setLayoutX(470);
        wyborPrzeznaczenie.setLayoutY(95);
        
        zrodloFinansowaniaLabel.setLayoutX(270);
        zrodloFinansowaniaLabel.setLayoutY(135);
        wyborZrodloFinansowania.setLayoutX(470);
        wyborZrodloFinansowania.setLayoutY(135);
        
        /* podpinanie słowników */
        pobierzSlowniki(wyborRodzaj, wyborStan, wyborPrzeznaczenie, wyborZrodloFinansowania);
        
        // "Wszystkie" is the entry that pobierzSlowniki appends after the database values. Setting
        // it before the handlers exist runs no query. If loading the dictionaries failed the items
        // stay empty, but the value is still "Wszystkie", which keeps the later equals calls from
        // meeting null.
        wyborRodzaj.setValue("Wszystkie");
        wyborStan.setValue("Wszystkie");
        wyborPrzeznaczenie.setValue("Wszystkie");
        wyborZrodloFinansowania.setValue("Wszystkie");
        
        // --- wydarzenia ---
        dataOd.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykSprzetZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue(),
                        wyborZrodloFinansowania.getValue());
                    }
        });
        
        // All six handlers share one body that reads every control, so any single change requeries
        // with the whole current filter set.
        dataDo.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykSprzetZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue(),
                        wyborZrodloFinansowania.getValue());
                    }
        });
        
        // A ComboBox fires its action when its value changes, so each new selection here reloads
        // the purchase table.
        wyborRodzaj.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykSprzetZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue(),
                        wyborZrodloFinansowania.getValue());
                    }
        });
        
        wyborStan.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykSprzetZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue(),
                        wyborZrodloFinansowania.getValue());
                    }
        });
        
        wyborPrzeznaczenie.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykSprzetZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue(),
                        wyborZrodloFinansowania.getValue());
                    }
        });
        
        wyborZrodloFinansowania.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykSprzetZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue(),
                        wyborZrodloFinansowania.getValue());
                    }
        });
        
        // The order in addAll only sets child order; screen positions come from the layout values
        // set above.
        pane.getChildren().addAll(dataOdLabel, dataDoLabel, dataOd, dataDo,
                rodzajLabel, wyborRodzaj, stanLabel, wyborStan, przeznaczenieLabel,
                wyborPrzeznaczenie, zrodloFinansowaniaLabel, wyborZrodloFinansowania);
        
        panelFiltrow.getChildren().add(pane);
        
        // First build with every combo on "Wszystkie", so only the purchase date range limits the
        // rows.
        utworzTabeleDlaStatystykSprzetZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue(),
                        wyborZrodloFinansowania.getValue());
    };
    
    private void utworzPanelFiltrowDlaStatystykUmundurowanieZakup()
    {
        //czyszcenie aktualnego panelu filtrów
        panelFiltrow.getChildren().clear();
        // A height of 170 fits three combo rows at y 15, 55 and 95, one fewer than the equipment
        // purchase panel.
        panelFiltrow.setPrefHeight(170);
        
        // Container for the uniform purchase filter: two date pickers and three dictionary combos.
        Pane pane = new Pane();
        
        Label dataOdLabel = new Label("Data od");
        Label dataDoLabel = new Label("Data do");
        DatePicker dataOd = new DatePicker();
        DatePicker dataDo = new DatePicker();
        
        // --- dodaj ulepszenie wyboru daty
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataOd);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataDo);
        // ---
        
        Label rodzajLabel = new Label("Rodzaj: ");
        Label stanLabel = new Label("Stan: ");
        Label przeznaczenieLabel = new Label("Przeznaczenie: ");
        // These combos filter RODZAJ, STAN and PRZEZNACZENIE of UMUNDUROWANIE; there is no funding
        // filter for uniforms.
        ComboBox<String> wyborRodzaj = new ComboBox<String>();
        ComboBox<String> wyborStan = new ComboBox<String>();
        ComboBox<String> wyborPrzeznaczenie = new ComboBox<String>();
        
        dataOd.setPrefWidth(130);
        dataDo.setPrefWidth(130);
        
        Calendar cal = new GregorianCalendar();
        // The current year gives the default start of 1 January; the end defaults to today.
        int rok = cal.get(cal.YEAR);
        
        /* ustawianie aktualnych dat jako domyślnych */
        if (dataOd.getValue() == null)
            dataOd.setValue(LocalDate.of(rok, 1, 1));
        if (dataDo.getValue() == null)
            dataDo.setValue(LocalDate.now());
        
        /* ustalanie pozycji kontrolek */
        dataOdLabel.setLayoutX(15);
        dataOdLabel.setLayoutY(15);
        dataOd.setLayoutX(110);
        dataOd.setLayoutY(15);
        
        dataDoLabel.setLayoutX(15);
        dataDoLabel.setLayoutY(55);
        dataDo.setLayoutX(110);
        dataDo.setLayoutY(55);
        
        rodzajLabel.setLayoutX(270);
        rodzajLabel.setLayoutY(15);
        wyborRodzaj.setLayoutX(350);
        wyborRodzaj.setLayoutY(15);
        
        stanLabel.setLayoutX(270);
        stanLabel.setLayoutY(55);
        wyborStan.setLayoutX(350);
        wyborStan.setLayoutY(55);
        
        przeznaczenieLabel.setLayoutX(270);
        przeznaczenieLabel.setLayoutY(95);
        // The purpose combo sits at x 410 here, against x 470 in the equipment purchase panel.
        wyborPrzeznaczenie.setLayoutX(410);
        wyborPrzeznaczenie.setLayoutY(95);
        
        /* podpinanie słowników */
        pobierzSlownikiUmundurowanie(wyborRodzaj, wyborStan, wyborPrzeznaczenie);
        
        // Selects the "Wszystkie" entry that pobierzSlownikiUmundurowanie appends. This happens
        // before the handlers exist, so no query runs yet.
        wyborRodzaj.setValue("Wszystkie");
        wyborStan.setValue("Wszystkie");
        wyborPrzeznaczenie.setValue("Wszystkie");
        
        // --- wydarzenia ---
        dataOd.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykUmundurowanieZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue());
                    }
        });
        
        // The five handlers share one body that reads every control, so any change requeries with
        // the full filter set.
        dataDo.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykUmundurowanieZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue());
                    }
        });
        
        // A kind change reloads the uniform table with the current dates and the other two
        // filters.
        wyborRodzaj.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykUmundurowanieZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue());
                    }
        });
        
        wyborStan.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykUmundurowanieZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue());
                    }
        });
        
        wyborPrzeznaczenie.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykUmundurowanieZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue());
                    }
        });
        
        // Ten nodes: two date rows and three labelled combos.
        pane.getChildren().addAll(dataOdLabel, dataDoLabel, dataOd, dataDo,
                rodzajLabel, wyborRodzaj, stanLabel, wyborStan, przeznaczenieLabel,
                wyborPrzeznaczenie);
        
        panelFiltrow.getChildren().add(pane);
        
        // Initial uniform table with all filters on "Wszystkie".
        utworzTabeleDlaStatystykUmundurowanieZakup(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()), 
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()),
                        wyborRodzaj.getValue(),
                        wyborStan.getValue(),
                        wyborPrzeznaczenie.getValue());
    };
    
    private void utworzPanelFiltrowDlaStatystykCzasUdzialuStrazakowWWydarzeniach()
    {
        //czyszcenie aktualnego panelu filtrów
        panelFiltrow.getChildren().clear();
        // Date-only panel for event statistics, 125 high like the other date-only panels.
        panelFiltrow.setPrefHeight(125);
        
        // Container for the two event date pickers.
        Pane pane = new Pane();
        
        Label dataOdLabel = new Label("Data od");
        Label dataDoLabel = new Label("Data do");
        DatePicker dataOd = new DatePicker();
        DatePicker dataDo = new DatePicker();
        
        // --- dodaj ulepszenie wyboru daty
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataOd);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataDo);
        // ---
        
        dataOd.setPrefWidth(130);
        dataDo.setPrefWidth(130);
        
        Calendar cal = new GregorianCalendar();
        // Default range runs from 1 January of the current year to today.
        int rok = cal.get(cal.YEAR);
        
        /* ustawianie aktualnych dat jako domyślnych */
        if (dataOd.getValue() == null)
            dataOd.setValue(LocalDate.of(rok, 1, 1));
        if (dataDo.getValue() == null)
            dataDo.setValue(LocalDate.now());
        
        /* ustalanie pozycji kontrolek */
        dataOdLabel.setLayoutX(15);
        dataOdLabel.setLayoutY(15);
        // Same coordinates as the firefighter action panel.
        dataOd.setLayoutX(120);
        dataOd.setLayoutY(15);
        
        dataDoLabel.setLayoutX(15);
        dataDoLabel.setLayoutY(55);
        dataDo.setLayoutX(120);
        dataDo.setLayoutY(55);
        
        // --- wydarzenia ---
        dataOd.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykCzasUdzialuStrazakowWWydarzeniach(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()),
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()));
                    }
        });
        
        // Both pickers rebuild the events table with both current dates when either value changes.
        dataDo.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykCzasUdzialuStrazakowWWydarzeniach(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()),
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()));
                    }
        });
        
        // Only labels and pickers; events have no year or dictionary filter.
        pane.getChildren().addAll(dataOdLabel, dataDoLabel, dataOd, dataDo);
        
        panelFiltrow.getChildren().add(pane);
        
        // First events table for the default range.
        utworzTabeleDlaStatystykCzasUdzialuStrazakowWWydarzeniach(
        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()),
        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()));
    };
    
    private void utworzPanelFiltrowDlaStatystykCzasUdzialuStrazakowWZawodach()
    {
        //czyszcenie aktualnego panelu filtrów
        panelFiltrow.getChildren().clear();
        // Competition panel with the same 125 height and date-only layout as the events panel.
        panelFiltrow.setPrefHeight(125);
        
        // Container for the two competition date pickers.
        Pane pane = new Pane();
        
        Label dataOdLabel = new Label("Data od");
        Label dataDoLabel = new Label("Data do");
        DatePicker dataOd = new DatePicker();
        DatePicker dataDo = new DatePicker();
        
        // --- dodaj ulepszenie wyboru daty
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataOd);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataDo);
        // ---
        
        dataOd.setPrefWidth(130);
        dataDo.setPrefWidth(130);
        
        Calendar cal = new GregorianCalendar();
        // Start date is 1 January of the current year; the end is today.
        int rok = cal.get(cal.YEAR);
        
        /* ustawianie aktualnych dat jako domyślnych */
        if (dataOd.getValue() == null)
            dataOd.setValue(LocalDate.of(rok, 1, 1));
        if (dataDo.getValue() == null)
            dataDo.setValue(LocalDate.now());
        
        /* ustalanie pozycji kontrolek */
        dataOdLabel.setLayoutX(15);
        dataOdLabel.setLayoutY(15);
        // Labels at x 15 and pickers at x 120, on rows y 15 and y 55.
        dataOd.setLayoutX(120);
        dataOd.setLayoutY(15);
        
        dataDoLabel.setLayoutX(15);
        dataDoLabel.setLayoutY(55);
        dataDo.setLayoutX(120);
        dataDo.setLayoutY(55);
        
        // --- wydarzenia ---
        dataOd.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykCzasUdzialuStrazakowWZawodach(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()),
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()));
                    }
        });
        
        // Each picker change rebuilds the competitions table for the full current range.
        dataDo.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        utworzTabeleDlaStatystykCzasUdzialuStrazakowWZawodach(
                        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()),
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()));
                    }
        });
        
        // Four nodes make up the competition filter.
        pane.getChildren().addAll(dataOdLabel, dataDoLabel, dataOd, dataDo);
        
        panelFiltrow.getChildren().add(pane);
        
        // Initial competitions table, built explicitly because setting the defaults fired nothing.
        utworzTabeleDlaStatystykCzasUdzialuStrazakowWZawodach(
        KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()),
        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()));
    };


    /**
     * Builds the duty-shift filter with the same controls and year shortcut as the actions panel.
     * Its handlers call utworzTabeleDlaStatystykCzasPracyStrazakowDyzury, and the method ends by
     * building that table once.
     */
    private void utworzPanelFiltrowDlaStatystykCzasUdzialuStrazakowWDyzurach(){
        panelFiltrow.getChildren().clear();
        // 125 leaves room for two rows of controls, including the year combo under its label.
        panelFiltrow.setPrefHeight(125.0);

        Pane pane = new Pane();

        Label dataOdLabel = new Label("Data od:");
        Label dataDoLabel = new Label("Data do:");
        // Label for the year shortcut, which overwrites both pickers with a whole calendar year.
        Label dataFiltrujWedlugRoku = new Label("Filtruj według roku:");

        DatePicker dataOd = new DatePicker();
        DatePicker dataDo = new DatePicker();
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataOd);
        Metody.dodajUlepszenieWyboruDatyOnMousePressed(dataDo);

        ComboBox<String> wyborFiltrRok = new ComboBox<>();
        // Entries must be numeric strings, because the year handler parses them with
        // Integer.parseInt.
        wyborFiltrRok.getItems().addAll(Stale.listaLatWyswietlanychWFiltrComboBox());
        // Preselects the last year. The handler is not attached yet, so the dates stay at the
        // default range.
        wyborFiltrRok.getSelectionModel().selectLast();

        dataOd.setPrefWidth(130.0);
        dataDo.setPrefWidth(130.0);

        // Domyślny zakres: od początku bieżącego roku do dziś
        Calendar cal = new GregorianCalendar();
        // Default range runs from 1 January of this year to today; the null checks always pass on
        // freshly created pickers.
        int rok = cal.get(Calendar.YEAR);
        if(dataOd.getValue() == null){
            dataOd.setValue(LocalDate.of(rok, 1, 1));
        }
        if(dataDo.getValue() == null){
            dataDo.setValue(LocalDate.now());
        }

        dataOdLabel.setLayoutX(15.0);
        dataOdLabel.setLayoutY(15.0);
        dataOd.setLayoutX(120.0);
        dataOd.setLayoutY(15.0);
        dataDoLabel.setLayoutX(15.0);
        dataDoLabel.setLayoutY(55.0);
        dataDo.setLayoutX(120.0);
        dataDo.setLayoutY(55.0);
        // The year label and combo share x 280, to the right of the pickers.
        dataFiltrujWedlugRoku.setLayoutX(280.0);
        dataFiltrujWedlugRoku.setLayoutY(15.0);
        wyborFiltrRok.setLayoutX(280.0);
        wyborFiltrRok.setLayoutY(55.0);

        // Fires on any change to the start date, including the setValue made by the year handler.
        dataOd.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                utworzTabeleDlaStatystykCzasPracyStrazakowDyzury(KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()),
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()));
            }
        });

        dataDo.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                utworzTabeleDlaStatystykCzasPracyStrazakowDyzury(KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()),
                        KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()));
            }
        });

        // Sets both ends to the chosen year. Each value that actually changes fires its picker's
        // handler, so the table may be rebuilt once or twice.
        wyborFiltrRok.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Example: year N gives 1 January to 31 December of N; the parse throws if the
                // entry is not a number.
                int rok = Integer.parseInt(wyborFiltrRok.getValue());
                dataOd.setValue(LocalDate.of(rok, 1, 1));
                dataDo.setValue(LocalDate.of(rok, 12, 31));
            }
        });

        // The year combo joins the pane next to the pickers, as in the actions panel.
        pane.getChildren().addAll(dataOdLabel, dataDoLabel, dataOd, dataDo, dataFiltrujWedlugRoku, wyborFiltrRok);
        panelFiltrow.getChildren().add(pane);

        // Initial duty-shift table for the default range.
        utworzTabeleDlaStatystykCzasPracyStrazakowDyzury(KonwerterDatyICzasu.convertLocalDateToString(dataOd.getValue()),
                KonwerterDatyICzasu.convertLocalDateToString(dataDo.getValue()));
    }

    /**
     * Loads per-firefighter totals for actions flagged for statistics, builds a four-column table
     * whose last column holds a row menu, and shows it. The loaded rows stay in
     * daneStatystykiPracyStrazakowWAkcji for printing.
     */
    private void utworzTabeleDlaStatystykCzasPracyStrazakowAkcje(String dataOd, String dataDo){
        // Clearing first means a failed query leaves an empty table rather than stale rows, and
        // rows never pile up across rebuilds.
        daneStatystykiPracyStrazakowWAkcji.clear();


        // Joins firefighters, action participants and actions in the WHERE clause. It keeps only
        // actions with STATYSTYKA='TAK' and participation that starts on or after the first
        // parameter and ends on or before the second. CZAS_UDZIALU is read as text, with hours in
        // characters 1–2 and minutes in characters 4–5, and one row comes back per firefighter.
        final String sql = "SELECT STRAZACY.STRAZAK_ID as identyfikator, STRAZACY.IMIE as imie, STRAZACY.NAZWISKO as nazwisko, ((sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,1,2) AS integer))))+(sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,4,2) AS integer))))/60) as Godziny, MOD((sum((CAST (SUBSTR(AKCJE_UCZESTNICY.CZAS_UDZIALU,4,2) AS integer)))), 60) as minuty " +
                "FROM STRAZACY, AKCJE_UCZESTNICY, AKCJE where AKCJE_UCZESTNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID AND " +
                "AKCJE_UCZESTNICY.AKCJA_ID=AKCJE.AKCJA_ID " +
                "AND AKCJE.STATYSTYKA='TAK' " +
                "AND DATE(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA)>=? " +
                "AND DATE(AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA)<=? " +
                "GROUP BY STRAZACY.IMIE, STRAZACY.NAZWISKO, STRAZACY.STRAZAK_ID";

        // A new table is built on every call, so nothing carries over from the previous one except
        // the shared data list.
        TableView<CzasPracyStrazakaWAkcjiFx> tabela = new TableView<>();
        tabela.getItems().clear();
        tabela.getColumns().clear();

        TableColumn<CzasPracyStrazakaWAkcjiFx,String> kolumnaImieINazwisko = new TableColumn("Strażak");
        TableColumn<CzasPracyStrazakaWAkcjiFx,String> kolumnaLiczbaAkcji = new TableColumn("Liczba akcji");
        TableColumn<CzasPracyStrazakaWAkcjiFx,String> kolumnaLacznyCzasWAkcji = new TableColumn("Łączny czas udziału");
        // This column's value is the whole row object, so its cell can read the firefighter id and
        // name for the menu actions.
        TableColumn<CzasPracyStrazakaWAkcjiFx, CzasPracyStrazakaWAkcjiFx> kolumnaAkcja = new TableColumn("Akcja");

        // Applies the shared settings: columns stretched to the table width and multiple
        // selection.
        ustawTabele(tabela);

        // PropertyValueFactory looks up a matching getter or property method by name through
        // reflection. A name that matches nothing leaves the cells empty without raising an error.
        kolumnaImieINazwisko.setCellValueFactory(new PropertyValueFactory("ImieINazwisko"));
        kolumnaLiczbaAkcji.setCellValueFactory(new PropertyValueFactory("LiczbaAkcji"));
        kolumnaLacznyCzasWAkcji.setCellValueFactory(new PropertyValueFactory("czasWAkcjiDoWyswietlenia"));
        // Wraps the row itself in a property, which makes the row the item of each cell in the
        // Akcja column.
        kolumnaAkcja.setCellValueFactory(cellData -> wartoscCzasPracyStrazakowAkcje(cellData));


        // Left-to-right column order: name, count, total time, menu.
        tabela.getColumns().addAll(kolumnaImieINazwisko, kolumnaLiczbaAkcji, kolumnaLacznyCzasWAkcji, kolumnaAkcja);

        // One connection per build, closed in finally by zamknijPolaczenie even when the query
        // throws.
        Connection connection = null;
        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement statement = connection.prepareStatement(sql);
            // Parameter 1 is the lower bound on the start time and parameter 2 the upper bound on
            // the end time, in the order of the '?' marks in sql.
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);

            ResultSet resultSet = statement.executeQuery();

            // One result row per firefighter, because the query groups by id and name.
            while(resultSet.next()){
                CzasPracyStrazakaWAkcjiFx dana = new CzasPracyStrazakaWAkcjiFx();
                dana.setIdentyfikatorStrazaka(resultSet.getInt("identyfikator"));
                // The displayed name is first name and surname joined by one space.
                dana.setImieINazwisko(resultSet.getString("imie")+" "+resultSet.getString("nazwisko"));
                // Hours already include the carry from minutes. For entries 01:50 and 02:30, the
                // hour sum is 3 and the minute sum is 80; 80/60 is 1 in integer division, so
                // Godziny is 4 and minuty is MOD(80,60) = 20.
                dana.setGodzinyWAkcji(resultSet.getString("Godziny"));
                // Unquoted SQL aliases are case-insensitive, so "Minuty" finds the column aliased
                // as minuty.
                dana.setMinutyWAkcji(resultSet.getString("Minuty"));
                // Runs a separate count query on its own connection while this result set is still
                // open, and stores the count on dana. If that query fails, the count keeps the
                // model's default value.
                pobierzLiczbeAkcji(dataOd, dataDo, dana.getIdentyfikatorStrazaka(), dana);

                daneStatystykiPracyStrazakowWAkcji.add(dana);
            }

        } catch (SQLException sqlEx) {
            // Errors are only logged. The method still builds and shows the table with whatever
            // rows were read before the failure.
            log.error(sqlEx);
        } catch (Exception ex){
            log.error(ex);
        } finally {
            zamknijPolaczenie(connection);
        }

        // The cell factory captures this call's dates, so the row menu's list of actions uses the
        // same range as the table.
        kolumnaAkcja.setCellFactory(column -> utworzKomorkeCzasPracyStrazakowAkcje(dataOd, dataDo, column));

        // Uzupełnienie godzin i minut do dwóch cyfr i złożenie czasu w formacie GG:MM
        for(int i=0; i < daneStatystykiPracyStrazakowWAkcji.size(); i++){

            // Pads one-digit values: hours "4" become "04". Values with two or more digits are
            // left as they are, so 123 hours and 5 minutes show as "123:05".
            if(daneStatystykiPracyStrazakowWAkcji.get(i).getGodzinyWAkcji().length()==1){
                daneStatystykiPracyStrazakowWAkcji.get(i).setGodzinyWAkcji("0"+daneStatystykiPracyStrazakowWAkcji.get(i).getGodzinyWAkcji());
            }

            // Minutes are always below 60 after the SQL MOD, so they end up as exactly two digits.
            if(daneStatystykiPracyStrazakowWAkcji.get(i).getMinutyWAkcji().length()==1){
                daneStatystykiPracyStrazakowWAkcji.get(i).setMinutyWAkcji("0"+daneStatystykiPracyStrazakowWAkcji.get(i).getMinutyWAkcji());
            }

            // Joins the padded parts, giving "04:20" for the worked example above; this is the
            // value the time column shows.
            daneStatystykiPracyStrazakowWAkcji.get(i).setCzasWAkcjiDoWyswietlenia(daneStatystykiPracyStrazakowWAkcji.get(i).getGodzinyWAkcji()+":"+daneStatystykiPracyStrazakowWAkcji.get(i).getMinutyWAkcji());

        }

        // The table observes the shared list directly, so the print method sees exactly these
        // rows.
        tabela.setItems(daneStatystykiPracyStrazakowWAkcji);

        // Shown instead of rows when the query returned nothing or failed.
        tabela.setPlaceholder(new Label("Brak danych"));

        // Replaces the previous table in the centre of the inner BorderPane.
        borderPaneWewnetrzne.setCenter(tabela);

    }

    /**
     * Same pipeline as the actions table, but it reads the CWICZENIA tables and fills
     * daneStatystykiPracyStrazakowWInnychDzialaniach, with a per-row count from
     * pobierzLiczbeInnychDzialan.
     */
    private void utworzTabeleDlaStatystykCzasPracyStrazakowInneDzialania(String dataOd, String dataDo){

        // Emptied before querying, so every rebuild starts from no rows.
        daneStatystykiPracyStrazakowWInnychDzialaniach.clear();

        // Sums the participant's CZAS_TRWANIA in HH:MM text for activities with STATYSTYKA='TAK',
        // within the participation start and end bounds. Participants join to activities through
        // CWICZENIA_ID = CWICZENIE_ID.
        final String sql = "SELECT STRAZACY.STRAZAK_ID as identyfikator, STRAZACY.IMIE as imie, STRAZACY.NAZWISKO as nazwisko, ((sum((CAST (SUBSTR(CWICZENIA_UCZESTNICY.CZAS_TRWANIA,1,2) AS integer))))+(sum((CAST (SUBSTR(CWICZENIA_UCZESTNICY.CZAS_TRWANIA,4,2) AS integer))))/60) as Godziny, MOD((sum((CAST (SUBSTR(CWICZENIA_UCZESTNICY.CZAS_TRWANIA,4,2) AS integer)))), 60) as minuty "+
                "FROM STRAZACY, CWICZENIA_UCZESTNICY, CWICZENIA where CWICZENIA_UCZESTNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID AND "+
                "CWICZENIA_UCZESTNICY.CWICZENIA_ID=CWICZENIA.CWICZENIE_ID "+
                "AND CWICZENIA.STATYSTYKA='TAK' "+
                "AND DATE(CWICZENIA_UCZESTNICY.CZAS_ROZPOCZECIA)>=? "+
                "AND DATE(CWICZENIA_UCZESTNICY.CZAS_ZAKONCZENIA)<=? "+
                "GROUP BY STRAZACY.IMIE, STRAZACY.NAZWISKO, STRAZACY.STRAZAK_ID";

        // Logs only the SQL text; the two date values are bound later and do not appear in this
        // log line.
        log.info("SQL: " + sql);

        // A new table for each rebuild of the other-activities statistics.
        TableView<CzasPracyStrazakaWInnymDzialaniuFx> tabela = new TableView<>();
        tabela.getItems().clear();
        tabela.getColumns().clear();

        TableColumn<CzasPracyStrazakaWInnymDzialaniuFx,String> kolumnaImieINazwisko = new TableColumn("Strażak");
        // Header for the count filled per row by pobierzLiczbeInnychDzialan.
        TableColumn<CzasPracyStrazakaWInnymDzialaniuFx,String> kolumnaLiczbaInnychDzialan = new TableColumn("Liczba Innych działań");
        TableColumn<CzasPracyStrazakaWInnymDzialaniuFx,String> kolumnaLacznyCzasWInnymDzialaniu = new TableColumn("Łączny czas udziału");
        // Holds the whole row so the cell can open the firefighter preview or the list of that
        // firefighter's activities.
        TableColumn<CzasPracyStrazakaWInnymDzialaniuFx, CzasPracyStrazakaWInnymDzialaniuFx> kolumnaAkcja = new TableColumn("Akcja");

        // Column resizing and multiple selection, as for every table on this screen.
        ustawTabele(tabela);

        kolumnaImieINazwisko.setCellValueFactory(new PropertyValueFactory("ImieINazwisko"));
        // The count and time columns read the properties filled in the loop and in the padding
        // step below.
        kolumnaLiczbaInnychDzialan.setCellValueFactory(new PropertyValueFactory("liczbaInnychDzialan"));
        kolumnaLacznyCzasWInnymDzialaniu.setCellValueFactory(new PropertyValueFactory("czasWInnychDzialaniachDoWyswietlenia"));
        kolumnaAkcja.setCellValueFactory(cellData ->
                wartoscCzasPracyStrazakowInneDzialania(cellData));

        // Column order must match the table's intended layout: name, count, time, menu.
        tabela.getColumns().addAll(kolumnaImieINazwisko, kolumnaLiczbaInnychDzialan, kolumnaLacznyCzasWInnymDzialaniu, kolumnaAkcja);

        Connection connection = null;
        PreparedStatement statement = null;
        try {
            // The connection is closed in finally; the count queries open their own connections.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.prepareStatement(sql);
            // Date strings bound in the order of the two '?' marks: start bound first, end bound
            // second.
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);

            ResultSet resultSet = statement.executeQuery();

            while(resultSet.next()){
                CzasPracyStrazakaWInnymDzialaniuFx dana = new CzasPracyStrazakaWInnymDzialaniuFx();
                // The id is kept for the per-row count query and for the preview actions in the
                // row menu.
                dana.setIdentyfikatorStrazaka(resultSet.getInt("identyfikator"));
                dana.setImieINazwisko(resultSet.getString("imie")+" "+resultSet.getString("nazwisko"));
                // Same carry arithmetic as for actions. Three entries of 00:45 give 0 + 135/60 = 2
                // hours and MOD(135,60) = 15 minutes.
                dana.setGodzinyWInnymDzialaniu(resultSet.getString("Godziny"));
                dana.setMinutyWInnymDzialaniu(resultSet.getString("Minuty"));
                // Fills liczbaInnychDzialan for this firefighter with the same date bounds.
                pobierzLiczbeInnychDzialan(dataOd, dataDo, dana.getIdentyfikatorStrazaka(), dana);

                daneStatystykiPracyStrazakowWInnychDzialaniach.add(dana);
            }

        } catch (SQLException sqlEx) {
            // Logged only; the table is still shown with the rows read so far.
            log.error(sqlEx);
        } catch (Exception ex){
            log.error(ex);
        } finally {
            zamknijPolaczenie(connection);
        }

        // Captures the dates so the activities window opened from the row menu covers the same
        // period.
        kolumnaAkcja.setCellFactory(column -> utworzKomorkeCzasPracyStrazakowInneDzialania(dataOd, dataDo, column));

        // Uzupełnienie godzin i minut do dwóch cyfr i złożenie czasu w formacie GG:MM
        for(int i=0; i < daneStatystykiPracyStrazakowWInnychDzialaniach.size(); i++){

            // Pads "2" to "02"; multi-digit hour totals are kept unchanged.
            if(daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).getGodzinyWInnymDzialaniu().length()==1){
                daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).setGodzinyWInnymDzialaniu("0"+daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).getGodzinyWInnymDzialaniu());
            }

            // Minutes stay below 60 because of the SQL MOD, so padding gives two digits.
            if(daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).getMinutyWInnymDzialaniu().length()==1){
                daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).setMinutyWInnymDzialaniu("0"+daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).getMinutyWInnymDzialaniu());
            }

            // For the three-entry example above this gives "02:15".
            daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).setCzasWInnychDzialaniachDoWyswietlenia(daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).getGodzinyWInnymDzialaniu()+":"+daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).getMinutyWInnymDzialaniu());


        }


        // Binds the shared list so printing uses the rows shown here.
        tabela.setItems(daneStatystykiPracyStrazakowWInnychDzialaniach);

        // Text shown when there are no rows.
        tabela.setPlaceholder(new Label("Brak danych"));

        // Puts the new table in place of the previous one.
        borderPaneWewnetrzne.setCenter(tabela);

    }


    //*************************TABELA WYŚWIETLAJĄCA INFORMACJE O CZASIE PRACY W AKCJACH********************
    private void utworzTabeleDlaStatystykCzasPracySprzetuWAkcji(String dataOd, String dataDo) {
        // Loads total usage time per equipment item in actions within the date range and shows it
        // in a table with a preview menu. Cleared first so rebuilds do not accumulate rows.
        daneStatystykiPracySprzetuWAkcji.clear();

        // Sums AKCJE_SPRZET.CZAS_UZYCIA read as HH:MM text, with both bounds applied to
        // DATE(CZAS_ALARMU), and groups per equipment item. Unlike the firefighter queries it has
        // no STATYSTYKA condition. Example: 10:40 and 00:30 give 10 + 70/60 = 11 hours and
        // MOD(70,60) = 10 minutes.
        String sql = "SELECT SPRZET.SPRZET_ID as identyfikator, SPRZET.NAZWA as nazwa, SPRZET.RODZAJ as rodzaj, ((sum((CAST (SUBSTR(AKCJE_SPRZET.CZAS_UZYCIA,1,2) AS integer))))+(sum((CAST (SUBSTR(AKCJE_SPRZET.CZAS_UZYCIA,4,2) AS integer))))/60) as Godziny, MOD((sum((CAST (SUBSTR(AKCJE_SPRZET.CZAS_UZYCIA,4,2) AS integer)))), 60) as minuty " +
                "from SPRZET, AKCJE_SPRZET, AKCJE where AKCJE_SPRZET.SPRZET_ID=SPRZET.SPRZET_ID AND AKCJE.AKCJA_ID=AKCJE_SPRZET.AKCJA_ID AND AKCJE_SPRZET.SPRZET_ID=SPRZET.SPRZET_ID AND DATE(CZAS_ALARMU)>=? AND DATE(CZAS_ALARMU)<=? GROUP BY SPRZET.NAZWA, SPRZET.RODZAJ, SPRZET.SPRZET_ID";
        Connection connection = null;

        // A new table for each equipment rebuild.
        TableView<CzasPracySprzetuWAkcjiFx> tabela = new TableView<CzasPracySprzetuWAkcjiFx>();
        tabela.getItems().clear();
        tabela.getColumns().clear();


        TableColumn<CzasPracySprzetuWAkcjiFx, String> kolumnaNazwa = new TableColumn<>("Nazwa sprzętu");
        TableColumn<CzasPracySprzetuWAkcjiFx, String> kolumnaRodzaj = new TableColumn<>("Rodzaj");
        TableColumn<CzasPracySprzetuWAkcjiFx, String> kolumnaLiczbaAkcji = new TableColumn<>("Liczba akcji");
        TableColumn<CzasPracySprzetuWAkcjiFx, String> kolumnaLacznyCzasWAkcji = new TableColumn<>("Łączny czas pracy");
        // Holds the whole row so the cell can open the equipment preview by id.
        TableColumn<CzasPracySprzetuWAkcjiFx, CzasPracySprzetuWAkcjiFx> kolumnaAkcja = new TableColumn<>("Akcja");

        // Column resizing and multiple selection, as elsewhere.
        ustawTabele(tabela);

        // Property names are resolved by reflection on CzasPracySprzetuWAkcjiFx.
        kolumnaNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaSprzetu"));
        kolumnaRodzaj.setCellValueFactory(new PropertyValueFactory<>("rodzajSprzetu"));
        kolumnaLiczbaAkcji.setCellValueFactory(new PropertyValueFactory<>("LiczbaAkcji"));
        kolumnaLacznyCzasWAkcji.setCellValueFactory(new PropertyValueFactory<>("czasPracyWAkcjiDoWyswietlenia"));
        kolumnaAkcja.setCellValueFactory((dane) -> wartoscCzasPracySprzetuWAkcji(dane));


        // The table shows four columns: name, kind, total time and the menu.
        tabela.getColumns().addAll(kolumnaNazwa, kolumnaRodzaj, kolumnaLacznyCzasWAkcji, kolumnaAkcja);

        //Wyciągnięcie danych z bazy danych
        try {
            // The connection is closed in finally by zamknijPolaczenie.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement statement = connection.prepareStatement(sql);
            // Both parameters bound against DATE(CZAS_ALARMU): the first as the lower bound, the
            // second as the upper bound.
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);
            ResultSet resultSet = statement.executeQuery();

            // One result row per equipment item, grouped by id, name and kind.
            while (resultSet.next()) {
                CzasPracySprzetuWAkcjiFx dana = new CzasPracySprzetuWAkcjiFx();
                // The id is needed by the preview window opened from the row menu.
                dana.setIdentyfikatorSprzetu(resultSet.getInt("identyfikator"));
                dana.setNazwaSprzetu(resultSet.getString("nazwa"));
                dana.setRodzajSprzetu(resultSet.getString("rodzaj"));
                // Hours with the minute carry already added by SQL, as in the worked example on
                // the query.
                dana.setGodzinyPracyWAkcji(resultSet.getString("Godziny"));
                dana.setMinutyPracyWAkcji(resultSet.getString("Minuty"));
                daneStatystykiPracySprzetuWAkcji.add(dana);
            }
        } catch (SQLException s) {
            // Errors are logged and the table is built from the rows read so far.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection);
        }

        // No dates are passed because this cell's menu only opens the equipment preview.
        kolumnaAkcja.setCellFactory(kolumna ->
                utworzKomorkeCzasPracySprzetuWAkcji(kolumna)
        );

        /**Sprowadzanie do reprezentacji 2-cyfrowej (np. 01, 02 ...), jeżeli w zmiennej jest 1-znakowa liczba */
        for (int i = 0; i < daneStatystykiPracySprzetuWAkcji.size(); i++) {
            // Pads one-digit parts, so the 11 h 10 min example shows as "11:10" and 5 h 3 min as
            // "05:03".
            if (daneStatystykiPracySprzetuWAkcji.get(i).getGodzinyPracyWAkcji().length() == 1)
                daneStatystykiPracySprzetuWAkcji.get(i).setGodzinyPracyWAkcji("0" + daneStatystykiPracySprzetuWAkcji.get(i).getGodzinyPracyWAkcji());
            if (daneStatystykiPracySprzetuWAkcji.get(i).getMinutyPracyWAkcji().length() == 1)
                daneStatystykiPracySprzetuWAkcji.get(i).setMinutyPracyWAkcji("0" + daneStatystykiPracySprzetuWAkcji.get(i).getMinutyPracyWAkcji());
            /**dodatkowa zmienna, która przechowa zapis godzin połączonych z minutami*/
            daneStatystykiPracySprzetuWAkcji.get(i).setCzasPracyWAkcjiDoWyswietlenia(daneStatystykiPracySprzetuWAkcji.get(i).getGodzinyPracyWAkcji()
            + ":" + daneStatystykiPracySprzetuWAkcji.get(i).getMinutyPracyWAkcji());
        }

        // The table and the equipment print method share this list.
        tabela.setItems(daneStatystykiPracySprzetuWAkcji);
        // Shown when no equipment was used in the range or the query failed.
        tabela.setPlaceholder(new Label("Brak danych"));

        // Replaces the previous table in the centre of the screen.
        borderPaneWewnetrzne.setCenter(tabela);
    }

    //*********************TABELA ZAKUPÓW SPRZĘTU*****************************
    private void utworzTabeleDlaStatystykSprzetZakup(String dataOd, String dataDo, String rodzaj, String stan,
                                                     String przeznaczenie, String zrodloFinansowania) {
        // Lists equipment bought in the date range, optionally narrowed by four dictionary
        // filters, where "Wszystkie" means no condition. Cleared first so each rebuild starts from
        // no rows.
        daneStatystykiZakupSprzetu.clear();

        // The base query filters only on DATA_ZAKUPU. Each extra condition is appended with a
        // trailing space so the next fragment joins correctly.
        String sql = "SELECT SPRZET_ID as identyfikator , NAZWA as nazwa , RODZAJ as rodzaj , DATA_ZAKUPU as dataZakupu , STAN as stan , PRZEZNACZENIE as przeznaczenie, ZRODLO_FINANSOWANIA as zrodloFinansowania FROM SPRZET " +
                "WHERE DATA_ZAKUPU>=? AND DATA_ZAKUPU<=? ";
        // Wartości parametrów w kolejności znaków '?' w zapytaniu
        List<String> parametry = new ArrayList<>();
        // The list starts with the two date bounds, which match the first two '?' marks.
        parametry.add(dataOd);
        parametry.add(dataDo);

        //Oraz warunki dla kontrolek z rodzajem, stanem, przeznaczeniem i źródłem finansowania
        if (!rodzaj.equals("Wszystkie")) {
            // Each filter that is not "Wszystkie" appends one condition and its value in the same
            // order. With kind X, condition "Wszystkie" and purpose Y, the query ends "AND
            // RODZAJ=? AND PRZEZNACZENIE=?" and the parameters are [from, to, X, Y]. All four
            // arguments must be non-null, because equals is called on them.
            sql += "AND RODZAJ=? ";
            parametry.add(rodzaj);
        }
        // Condition filter, appended only when a specific value is selected.
        if (!stan.equals("Wszystkie")) {
            sql += "AND STAN=? ";
            parametry.add(stan);
        }
        // Purpose filter, appended after the kind and condition checks so the order of parameters
        // stays aligned.
        if (!przeznaczenie.equals("Wszystkie")) {
            sql += "AND PRZEZNACZENIE=? ";
            parametry.add(przeznaczenie);
        }
        // Funding source filter, always the last optional condition.
        if (!zrodloFinansowania.equals("Wszystkie")) {
            sql += "AND ZRODLO_FINANSOWANIA=? ";
            parametry.add(zrodloFinansowania);
        }

        Connection connection = null;

        // A new table for each purchase rebuild.
        TableView<StatystykiZakupuSprzetuFx> tabela = new TableView<StatystykiZakupuSprzetuFx>();
        tabela.getItems().clear();
        tabela.getColumns().clear();


        TableColumn<StatystykiZakupuSprzetuFx, String> kolumnaNazwa = new TableColumn<>("Nazwa");
        TableColumn<StatystykiZakupuSprzetuFx, String> kolumnaRodzaj = new TableColumn<>("Rodzaj");
        TableColumn<StatystykiZakupuSprzetuFx, String> kolumnaDataZakupu = new TableColumn<>("Data zakupu");
        TableColumn<StatystykiZakupuSprzetuFx, String> kolumnaStan = new TableColumn<>("Stan");
        TableColumn<StatystykiZakupuSprzetuFx, String> kolumnaPrzeznaczenie = new TableColumn<>("Przeznaczenie");
        TableColumn<StatystykiZakupuSprzetuFx, String> kolumnaZrodloFinansowania = new TableColumn<>("Źródło finansowania");
        // Holds the whole row so the cell can open the equipment preview by id.
        TableColumn<StatystykiZakupuSprzetuFx, StatystykiZakupuSprzetuFx> kolumnaAkcja = new TableColumn<>("Akcja");

        // Column resizing and multiple selection.
        ustawTabele(tabela);

        kolumnaNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaSprzetu"));
        kolumnaRodzaj.setCellValueFactory(new PropertyValueFactory<>("rodzajSprzetu"));
        // The property holds a LocalDate; the default cell shows its text form.
        kolumnaDataZakupu.setCellValueFactory(new PropertyValueFactory<>("dataZakupu"));
        kolumnaStan.setCellValueFactory(new PropertyValueFactory<>("stanSprzetu"));
        kolumnaPrzeznaczenie.setCellValueFactory(new PropertyValueFactory<>("przeznaczenieSprzetu"));
        kolumnaZrodloFinansowania.setCellValueFactory(new PropertyValueFactory<>("zrodloFinansowania"));
        // Row object wrapped as the value of the menu column.
        kolumnaAkcja.setCellValueFactory((dane) -> wartoscSprzetZakup(dane));


        // Seven columns; the menu is last.
        tabela.getColumns().addAll(kolumnaNazwa, kolumnaRodzaj, kolumnaDataZakupu, kolumnaStan, kolumnaPrzeznaczenie, kolumnaZrodloFinansowania, kolumnaAkcja);

        //Wyciągnięcie danych z bazy danych
        try {
            // Opened once for the query and closed in finally.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement statement = connection.prepareStatement(sql);
            // JDBC indices start at 1, so list entry i is bound to parameter i + 1 in the order in
            // which the conditions were appended.
            for (int i = 0; i < parametry.size(); i++)
                statement.setString(i + 1, parametry.get(i));
            ResultSet resultSet = statement.executeQuery();

            // One result row per equipment record; there is no grouping here.
            while (resultSet.next()) {
                StatystykiZakupuSprzetuFx dana = new StatystykiZakupuSprzetuFx();
                // The id is passed to the preview window from the row menu.
                dana.setIdentyfikatorSprzetu(resultSet.getInt("identyfikator"));
                dana.setNazwaSprzetu(resultSet.getString("nazwa"));
                dana.setRodzajSprzetu(resultSet.getString("rodzaj"));
                /**
                 * - Sprawdzenie czy z bazy zmienna data jest null
                 */
                if (resultSet.getString("dataZakupu") != null) {
                    // Text from the database is converted by KonwerterDatyICzasu. Rows whose date
                    // is null keep dataZakupu unset but are still added.
                    dana.setDataZakupu(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("dataZakupu")));
                } else
                    log.info("Data zakończenia null");

                // Condition, purpose and funding source are copied as plain text.
                dana.setStanSprzetu(resultSet.getString("stan"));
                dana.setPrzeznaczenieSprzetu(resultSet.getString("przeznaczenie"));
                dana.setZrodloFinansowania(resultSet.getString("zrodloFinansowania"));
                daneStatystykiZakupSprzetu.add(dana);
            }
        } catch (SQLException s) {
            // Only logged; the table shows the rows read before the failure.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection);
        }

        // The cell's menu has only the equipment preview entry for this kind.
        kolumnaAkcja.setCellFactory(kolumna ->
                utworzKomorkeSprzetZakup(kolumna)
        );
        // Shared with the purchase print method.
        tabela.setItems(daneStatystykiZakupSprzetu);
        // Shown when no purchases match the filters.
        tabela.setPlaceholder(new Label("Brak danych"));

        // Puts the purchase table in the centre.
        borderPaneWewnetrzne.setCenter(tabela);
    }

    //***********************TABELA ZAKUPÓW UMUNDUROWANIA**************************
    private void utworzTabeleDlaStatystykUmundurowanieZakup(String dataOd, String dataDo, String rodzaj, String stan, String przeznaczenie) {
        // Lists uniform items bought in the date range, narrowed by optional kind, condition and
        // purpose filters. Follows the same query-building scheme as the equipment purchase table.
        daneStatystykiZakupUmundurowania.clear();

        // Base query on UMUNDUROWANIE filtered by purchase date; optional conditions are appended
        // below.
        String sql = "SELECT UMUNDUROWANIE_ID as identyfikator , NAZWA as nazwa , RODZAJ as rodzaj , DATA_ZAKUPU as dataZakupu , STAN as stan , PRZEZNACZENIE as przeznaczenie FROM UMUNDUROWANIE " +
                "WHERE DATA_ZAKUPU>=? AND DATA_ZAKUPU<=? ";
        // Wartości parametrów w kolejności znaków '?' w zapytaniu
        List<String> parametry = new ArrayList<>();
        // Date bounds come first to match the first two '?' marks.
        parametry.add(dataOd);
        parametry.add(dataDo);

        //Oraz warunki dla kontrolek z rodzajem, stanem i przeznaczeniem
        if (!rodzaj.equals("Wszystkie")) {
            // Appended only for a specific kind. The value goes into parametry at the same
            // position as its '?' in the query.
            sql += "AND RODZAJ=? ";
            parametry.add(rodzaj);
        }
        // Condition filter, appended when not "Wszystkie".
        if (!stan.equals("Wszystkie")) {
            sql += "AND STAN=? ";
            parametry.add(stan);
        }
        // Purpose filter, the last optional condition; a uniform query can have two to five
        // parameters.
        if (!przeznaczenie.equals("Wszystkie")) {
            sql += "AND PRZEZNACZENIE=? ";
            parametry.add(przeznaczenie);
        }


        Connection connection = null;

        // A new table for each uniform rebuild.
        TableView<StatystykiZakupuUmundurowaniaFx> tabela = new TableView<StatystykiZakupuUmundurowaniaFx>();
        tabela.getItems().clear();
        tabela.getColumns().clear();


        TableColumn<StatystykiZakupuUmundurowaniaFx, String> kolumnaNazwa = new TableColumn<>("Nazwa");
        TableColumn<StatystykiZakupuUmundurowaniaFx, String> kolumnaRodzaj = new TableColumn<>("Rodzaj");
        TableColumn<StatystykiZakupuUmundurowaniaFx, String> kolumnaDataZakupu = new TableColumn<>("Data zakupu");
        TableColumn<StatystykiZakupuUmundurowaniaFx, String> kolumnaStan = new TableColumn<>("Stan");
        TableColumn<StatystykiZakupuUmundurowaniaFx, String> kolumnaPrzeznaczenie = new TableColumn<>("Przeznaczenie");
        // Holds the whole row so the cell can open the uniform preview by id.
        TableColumn<StatystykiZakupuUmundurowaniaFx, StatystykiZakupuUmundurowaniaFx> kolumnaAkcja = new TableColumn<>("Akcja");

        // Column resizing and multiple selection.
        ustawTabele(tabela);

        // Property names are resolved by reflection on StatystykiZakupuUmundurowaniaFx.
        kolumnaNazwa.setCellValueFactory(new PropertyValueFactory<>("nazwaUmundurowania"));
        kolumnaRodzaj.setCellValueFactory(new PropertyValueFactory<>("rodzajUmundurowania"));
        kolumnaDataZakupu.setCellValueFactory(new PropertyValueFactory<>("dataZakupu"));
        kolumnaStan.setCellValueFactory(new PropertyValueFactory<>("stanUmundurowania"));
        kolumnaPrzeznaczenie.setCellValueFactory(new PropertyValueFactory<>("przeznaczenieUmundurowania"));
        kolumnaAkcja.setCellValueFactory((dane) -> wartoscUmundurowanieZakup(dane));


        // Six columns, with the menu last.
        tabela.getColumns().addAll(kolumnaNazwa, kolumnaRodzaj, kolumnaDataZakupu, kolumnaStan, kolumnaPrzeznaczenie, kolumnaAkcja);

        //Wyciągnięcie danych z bazy danych
        try {
            // Closed in finally by zamknijPolaczenie.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement statement = connection.prepareStatement(sql);
            // Binds each collected value to its 1-based position in query order.
            for (int i = 0; i < parametry.size(); i++)
                statement.setString(i + 1, parametry.get(i));
            ResultSet resultSet = statement.executeQuery();

            while (resultSet.next()) {
                StatystykiZakupuUmundurowaniaFx dana = new StatystykiZakupuUmundurowaniaFx();
                // The id is used by the uniform preview opened from the menu.
                dana.setIdentyfikatorUmundurowania(resultSet.getInt("identyfikator"));
                dana.setNazwaUmundurowania(resultSet.getString("nazwa"));
                dana.setRodzajUmundurowania(resultSet.getString("rodzaj"));
                // Text date converted to LocalDate by KonwerterDatyICzasu for display and
                // printing.
                dana.setDataZakupu(KonwerterDatyICzasu.convertToLocalDate(resultSet.getString("dataZakupu")));
                dana.setStanUmundurowania(resultSet.getString("stan"));
                dana.setPrzeznaczenieUmundurowania(resultSet.getString("przeznaczenie"));
                daneStatystykiZakupUmundurowania.add(dana);
            }
        } catch (SQLException s) {
            // Logged only; the table still appears.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection);
        }

        // The menu for this kind has a single uniform preview entry.
        kolumnaAkcja.setCellFactory(kolumna ->
                utworzKomorkeUmundurowanieZakup(kolumna)
        );

        // Shared with the uniform print method.
        tabela.setItems(daneStatystykiZakupUmundurowania);
        // Shown when nothing matches.
        tabela.setPlaceholder(new Label("Brak danych"));

        // Replaces the previous table.
        borderPaneWewnetrzne.setCenter(tabela);
    }


    /**
     * Builds per-firefighter totals for events in the date range, with a per-row count from
     * pobierzLiczbeWydarzen, and shows them in a four-column table.
     */
    private void utworzTabeleDlaStatystykCzasUdzialuStrazakowWWydarzeniach(String dataOd, String dataDo) {

        // Emptied so rebuilds never mix old and new rows.
        daneStatystykiUdzialuStrazakowWWydarzeniach.clear();
        // Sums WYDARZENIA.CZAS_TRWANIA, the event's own duration, so every participant is credited
        // with the full length of each event. Both bounds apply to the event's start and end.
        // Example: 03:15 and 01:50 give 3 + 1 + 65/60 = 5 hours and MOD(65,60) = 5 minutes.
        String sql = "SELECT STRAZACY.STRAZAK_ID as identyfikator, STRAZACY.IMIE as imie, STRAZACY.NAZWISKO " +
                "as nazwisko, ((sum((CAST (SUBSTR(WYDARZENIA.CZAS_TRWANIA,1,2) AS integer))))+" +
                "(sum((CAST (SUBSTR(WYDARZENIA.CZAS_TRWANIA,4,2) AS integer))))/60) as " +
                "Godziny, MOD((sum((CAST (SUBSTR(WYDARZENIA.CZAS_TRWANIA,4,2) AS integer)))), 60) " +
                "as minuty " +
                "FROM STRAZACY, WYDARZENIA, WYDARZENIA_UCZESTNICY " +
                "WHERE WYDARZENIA_UCZESTNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID " +
                "AND WYDARZENIA_UCZESTNICY.WYDARZENIE_ID=WYDARZENIA.WYDARZENIE_ID " +
                "AND DATE(WYDARZENIA.CZAS_ROZPOCZECIA)>=? " +
                "AND DATE(WYDARZENIA.CZAS_ZAKONCZENIA)<=? " +
                "GROUP BY STRAZACY.IMIE, STRAZACY.NAZWISKO, STRAZACY.STRAZAK_ID";

        // Logs the SQL text without the bound dates.
        log.info("SQL (Czas uczestnictwa w wydarzeniach):  " + sql);

        // A new events table on every call.
        TableView<CzasUdzialuStrazakaWWydarzeniuFx> tabela = new TableView<CzasUdzialuStrazakaWWydarzeniuFx>();
        tabela.getItems().clear();
        tabela.getColumns().clear();


        // Tworzymy kolumny.
        TableColumn<CzasUdzialuStrazakaWWydarzeniuFx, String> kolumnaImieINazwisko =
                new TableColumn<CzasUdzialuStrazakaWWydarzeniuFx, String>("Strażak");

        TableColumn<CzasUdzialuStrazakaWWydarzeniuFx, String> kolumnaLiczbaWydarzen =
                new TableColumn<CzasUdzialuStrazakaWWydarzeniuFx, String>("Liczba wydarzeń");

        TableColumn<CzasUdzialuStrazakaWWydarzeniuFx, String> kolumnaLacznyCzasWWydarzeniach =
                new TableColumn<CzasUdzialuStrazakaWWydarzeniuFx, String>("Łączny czas udziału");

        TableColumn<CzasUdzialuStrazakaWWydarzeniuFx, CzasUdzialuStrazakaWWydarzeniuFx> kolumnaAkcja =
                new TableColumn<CzasUdzialuStrazakaWWydarzeniuFx, CzasUdzialuStrazakaWWydarzeniuFx>("Akcja");

        // Nazwy powiązanych właściwości modelu danych.
        ustawTabele(tabela);
        // The names must match properties of CzasUdzialuStrazakaWWydarzeniuFx, or the cells stay
        // empty.
        kolumnaImieINazwisko.setCellValueFactory(new PropertyValueFactory<CzasUdzialuStrazakaWWydarzeniuFx, String>(
                "ImieINazwisko"));
        kolumnaLiczbaWydarzen.setCellValueFactory(new PropertyValueFactory<CzasUdzialuStrazakaWWydarzeniuFx, String>(
                "LiczbaWydarzen"));
        kolumnaLacznyCzasWWydarzeniach.setCellValueFactory(
                new PropertyValueFactory<CzasUdzialuStrazakaWWydarzeniuFx, String>(
                "czasWWydarzeniuDoWyswietlenia"));

        // The whole row becomes the cell item of the menu column.
        kolumnaAkcja.setCellValueFactory(cechy ->
                wartoscCzasUdzialuWWydarzeniach(cechy));

        tabela.getColumns().addAll(kolumnaImieINazwisko, kolumnaLiczbaWydarzen,
                kolumnaLacznyCzasWWydarzeniach, kolumnaAkcja);


        // Kwerenda do bazy danych.
        Connection connection = null;
        try {
            // The connection is closed in finally.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement statement = connection.prepareStatement(sql);
            // Start-date bound first, end-date bound second.
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);
            ResultSet resultSet = statement.executeQuery();

            // Przypisanie wartości do obiektów (informacji o czasie uczestnictwa strażakow w wydarzeniach).
            while(resultSet.next()) {
                CzasUdzialuStrazakaWWydarzeniuFx dana = new CzasUdzialuStrazakaWWydarzeniuFx();
                // The id is used for the count query and the firefighter preview.
                dana.setIdentyfikatorStrazaka(resultSet.getInt("identyfikator"));
                dana.setImieINazwisko(resultSet.getString("imie") + " " + resultSet.getString("nazwisko"));
                // Hours include the minute carry computed in SQL.
                dana.setGodzinyWWydarzeniu(resultSet.getString("Godziny"));
                dana.setMinutyWWydarzeniu(resultSet.getString("Minuty"));
                // Liczba wydarzeń, w których uczestniczył strażak.
                pobierzLiczbeWydarzen(dataOd, dataDo, dana.getIdentyfikatorStrazaka(), dana);
                // Dodanie obiektu danych strażaka do listy.
                daneStatystykiUdzialuStrazakowWWydarzeniach.add(dana);
            }
        } catch (SQLException s) {
            // Errors are logged and the table is still shown.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection);
        }

        // Fabryka komórek kolumny 'Akcja'.
        kolumnaAkcja.setCellFactory(komorka ->
                utworzKomorkeCzasUdzialuWWydarzeniach(komorka));

        // Uzupełnia dziesiątki.
        for(int i = 0; i < daneStatystykiUdzialuStrazakowWWydarzeniach.size(); i++){

            // Pads single-digit hours, so the 5 h 5 min example becomes "05".
            if (daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).getGodzinyWWydarzeniu().length() == 1) {
                daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).setGodzinyWWydarzeniu("0" +
                        daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).getGodzinyWWydarzeniu());
            }

            if (daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).getMinutyWWydarzeniu().length() == 1) {
                // Pads minutes, giving "05:05" for the example above.
                daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).setMinutyWWydarzeniu("0" +
                        daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).getMinutyWWydarzeniu());
            }

            // Do wyświetlenia łącznego czasu.
            daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).setCzasWWydarzeniuDoWyswietlenia(
                    daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).getGodzinyWWydarzeniu() + ":" +
                            daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).getMinutyWWydarzeniu());
        }

        // W kontrolce do tabeli wstawiane są dane strażaków i przypisana jest całej tabelce kontrolka z wyświetlanym
        //   tekstem, gdy brak danych. Na koniec tabelka umieszczana jest w środku panelu (widoczna na formularzu).
        tabela.setItems(daneStatystykiUdzialuStrazakowWWydarzeniach);
        // Shown when no events fall in the range.
        tabela.setPlaceholder(new Label("Brak danych"));
        // Places the events table in the centre.
        borderPaneWewnetrzne.setCenter(tabela);
    }


    /**
     * Builds per-firefighter totals for competitions in the date range, with the number of
     * competitions counted per row, and shows them with a preview menu.
     */
    private void utworzTabeleDlaStatystykCzasUdzialuStrazakowWZawodach(String dataOd, String dataDo) {

        // Cleared before querying.
        daneStatystykiUdzialuStrazakowWZawodach.clear();
        // Sums ZAWODY.CZAS_TRWANIA, the competition's own duration, over the firefighter's
        // ZAWODY_ZAWODNICY rows. Both bounds apply to the competition start and end, with the same
        // HH:MM carry arithmetic as the other queries.
        String sql = "SELECT STRAZACY.STRAZAK_ID as identyfikator, STRAZACY.IMIE as imie, STRAZACY.NAZWISKO " +
                "as nazwisko, ((sum((CAST (SUBSTR(ZAWODY.CZAS_TRWANIA,1,2) AS integer))))+" +
                "(sum((CAST (SUBSTR(ZAWODY.CZAS_TRWANIA,4,2) AS integer))))/60) as " +
                "Godziny, MOD((sum((CAST (SUBSTR(ZAWODY.CZAS_TRWANIA,4,2) AS integer)))), 60) " +
                "as minuty " +
                "FROM STRAZACY, ZAWODY, ZAWODY_ZAWODNICY " +
                "WHERE ZAWODY_ZAWODNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID " +
                "AND ZAWODY_ZAWODNICY.ZAWODY_ID=ZAWODY.ZAWODY_ID " +
                "AND DATE(ZAWODY.CZAS_ROZPOCZECIA)>=? " +
                "AND DATE(ZAWODY.CZAS_ZAKONCZENIA)<=? " +
                "GROUP BY STRAZACY.IMIE, STRAZACY.NAZWISKO, STRAZACY.STRAZAK_ID";

        // Logged at debug level, so it appears only when the log configuration enables debug for
        // this class.
        log.debug("SQL (Czas uczestnictwa w zawodach):  " + sql);

        // A new competitions table per rebuild.
        TableView<CzasUdzialuStrazakaWZawodachFx> tabela = new TableView<CzasUdzialuStrazakaWZawodachFx>();
        tabela.getItems().clear();
        tabela.getColumns().clear();


        // Kolumny.
        TableColumn<CzasUdzialuStrazakaWZawodachFx, String> kolumnaImieINazwisko =
                new TableColumn<CzasUdzialuStrazakaWZawodachFx, String>("Strażak");

        TableColumn<CzasUdzialuStrazakaWZawodachFx, String> kolumnaLiczbaZawodow =
                new TableColumn<CzasUdzialuStrazakaWZawodachFx, String>("Liczba zawodów");

        TableColumn<CzasUdzialuStrazakaWZawodachFx, String> kolumnaLacznyCzasWZawodach =
                new TableColumn<CzasUdzialuStrazakaWZawodachFx, String>("Łączny czas udziału");

        TableColumn<CzasUdzialuStrazakaWZawodachFx, CzasUdzialuStrazakaWZawodachFx> kolumnaAkcja =
                new TableColumn<CzasUdzialuStrazakaWZawodachFx, CzasUdzialuStrazakaWZawodachFx>("Akcja");

        // Nazwy powiązanych właściwości modelu danych.
        ustawTabele(tabela);
        // Reflection-based lookups on CzasUdzialuStrazakaWZawodachFx.
        kolumnaImieINazwisko.setCellValueFactory(new PropertyValueFactory<CzasUdzialuStrazakaWZawodachFx, String>(
                "ImieINazwisko"));
        kolumnaLiczbaZawodow.setCellValueFactory(new PropertyValueFactory<CzasUdzialuStrazakaWZawodachFx, String>(
                "LiczbaZawodow"));
        kolumnaLacznyCzasWZawodach.setCellValueFactory(
                new PropertyValueFactory<CzasUdzialuStrazakaWZawodachFx, String>(
                "czasWZawodachDoWyswietlenia"));

        // The row object becomes the menu cell's item.
        kolumnaAkcja.setCellValueFactory(cechy ->
                wartoscCzasUdzialuWZawodach(cechy));

        tabela.getColumns().addAll(kolumnaImieINazwisko, kolumnaLiczbaZawodow,
                kolumnaLacznyCzasWZawodach, kolumnaAkcja);


        Connection connection = null;
        try {
            // The connection is closed in finally.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement statement = connection.prepareStatement(sql);
            // Bound in '?' order: start bound, then end bound.
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);
            ResultSet resultSet = statement.executeQuery();

            while(resultSet.next()) {
                CzasUdzialuStrazakaWZawodachFx dana = new CzasUdzialuStrazakaWZawodachFx();
                // The id is needed for the count query and the preview window.
                dana.setIdentyfikatorStrazaka(resultSet.getInt("identyfikator"));
                dana.setImieINazwisko(resultSet.getString("imie") + " " + resultSet.getString("nazwisko"));
                // Hours with the carry from summed minutes.
                dana.setGodzinyWZawodach(resultSet.getString("Godziny"));
                dana.setMinutyWZawodach(resultSet.getString("Minuty"));
                // Fills liczbaZawodow from a separate query on its own connection.
                pobierzLiczbeZawodow(dataOd, dataDo, dana.getIdentyfikatorStrazaka(), dana);
                daneStatystykiUdzialuStrazakowWZawodach.add(dana);
            }
        } catch (SQLException s) {
            // Errors are logged only.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection);
        }

        // The menu opens only the firefighter preview for this kind.
        kolumnaAkcja.setCellFactory(komorka ->
                utworzKomorkeCzasUdzialuWZawodach(komorka));


        // Turns each row's parts into two-digit strings and then joins them as HH:MM.
        for(int i = 0; i < daneStatystykiUdzialuStrazakowWZawodach.size(); i++){

            // Hours "7" become "07"; longer totals stay unchanged.
            if (daneStatystykiUdzialuStrazakowWZawodach.get(i).getGodzinyWZawodach().length() == 1) {
                daneStatystykiUdzialuStrazakowWZawodach.get(i).setGodzinyWZawodach("0" +
                        daneStatystykiUdzialuStrazakowWZawodach.get(i).getGodzinyWZawodach());
            }

            if (daneStatystykiUdzialuStrazakowWZawodach.get(i).getMinutyWZawodach().length() == 1) {
                daneStatystykiUdzialuStrazakowWZawodach.get(i).setMinutyWZawodach("0" +
                        daneStatystykiUdzialuStrazakowWZawodach.get(i).getMinutyWZawodach());
            }

            // Do wyświetlenia łącznego czasu.
            daneStatystykiUdzialuStrazakowWZawodach.get(i).setCzasWZawodachDoWyswietlenia(
                    daneStatystykiUdzialuStrazakowWZawodach.get(i).getGodzinyWZawodach() + ":" +
                            daneStatystykiUdzialuStrazakowWZawodach.get(i).getMinutyWZawodach());
        }

        // Shared with the competition print method, which copies these rows into DokumentTabela.
        tabela.setItems(daneStatystykiUdzialuStrazakowWZawodach);
        tabela.setPlaceholder(new Label("Brak danych"));
        borderPaneWewnetrzne.setCenter(tabela);
    }


    /**
     * Builds per-firefighter totals for duty shifts in the date range, with the number of shifts
     * counted per row, and shows them with a two-entry row menu.
     */
    private void utworzTabeleDlaStatystykCzasPracyStrazakowDyzury(String dataOd, String dataDo) {

        // Emptied so rebuilds never duplicate rows.
        daneStatystykiUdzialuStrazakowWDyzurach.clear();
        // Sums DYZURY.CZAS_TRWANIA per firefighter, joining DYZURY_DYZURUJACY.DYZUR_ID to
        // DYZURY.WIERSZ_ID. Both bounds apply to the shift start and end, with the same HH:MM
        // carry arithmetic as the other queries.
        String sql = "SELECT STRAZACY.STRAZAK_ID as identyfikator, STRAZACY.IMIE as imie, STRAZACY.NAZWISKO " +
                "as nazwisko, ((sum((CAST (SUBSTR(DYZURY.CZAS_TRWANIA,1,2) AS integer))))+" +
                "(sum((CAST (SUBSTR(DYZURY.CZAS_TRWANIA,4,2) AS integer))))/60) as " +
                "Godziny, MOD((sum((CAST (SUBSTR(DYZURY.CZAS_TRWANIA,4,2) AS integer)))), 60) " +
                "as minuty " +
                "FROM STRAZACY, DYZURY, DYZURY_DYZURUJACY " +
                "WHERE DYZURY_DYZURUJACY.STRAZAK_ID=STRAZACY.STRAZAK_ID " +
                "AND DYZURY_DYZURUJACY.DYZUR_ID=DYZURY.WIERSZ_ID " +
                "AND DATE(DYZURY.CZAS_ROZPOCZECIA)>=? " +
                "AND DATE(DYZURY.CZAS_ZAKONCZENIA)<=? " +
                "GROUP BY STRAZACY.IMIE, STRAZACY.NAZWISKO, STRAZACY.STRAZAK_ID";

        // Debug-level log of the SQL text only.
        log.debug("SQL: " + sql);

        // A new duty table per rebuild.
        TableView<CzasUdzialuStrazakaWDyzurachFx> tabela = new TableView<CzasUdzialuStrazakaWDyzurachFx>();
        tabela.getItems().clear();
        tabela.getColumns().clear();


        // Kolumny.
        TableColumn<CzasUdzialuStrazakaWDyzurachFx, String> kolumnaImieINazwisko =
                new TableColumn<CzasUdzialuStrazakaWDyzurachFx, String>("Strażak");

        TableColumn<CzasUdzialuStrazakaWDyzurachFx, String> kolumnaLiczbaDyzurow =
                new TableColumn<CzasUdzialuStrazakaWDyzurachFx, String>("Liczba dyżurów");

        TableColumn<CzasUdzialuStrazakaWDyzurachFx, String> kolumnaLacznyCzasWDyzurach =
                new TableColumn<CzasUdzialuStrazakaWDyzurachFx, String>("Łączny czas udziału");

        TableColumn<CzasUdzialuStrazakaWDyzurachFx, CzasUdzialuStrazakaWDyzurachFx> kolumnaAkcja =
                new TableColumn<CzasUdzialuStrazakaWDyzurachFx, CzasUdzialuStrazakaWDyzurachFx>("Akcja");

        // Nazwy powiązanych właściwości modelu danych.
        ustawTabele(tabela);
        // Property names here begin in lower case; reflection resolves the property or getter for
        // each name.
        kolumnaImieINazwisko.setCellValueFactory(new PropertyValueFactory<CzasUdzialuStrazakaWDyzurachFx, String>(
                "imieINazwisko"));
        kolumnaLiczbaDyzurow.setCellValueFactory(new PropertyValueFactory<CzasUdzialuStrazakaWDyzurachFx, String>(
                "liczbaDyzurow"));
        kolumnaLacznyCzasWDyzurach.setCellValueFactory(
                new PropertyValueFactory<CzasUdzialuStrazakaWDyzurachFx, String>(
                "czasWDyzurachDoWyswietlenia"));

        // Uses the duty helper that wraps the row so the menu cell receives it.
        kolumnaAkcja.setCellValueFactory(cechy ->
                pobierzWartoscKomorkiDyzurow(cechy));

        tabela.getColumns().addAll(kolumnaImieINazwisko, kolumnaLiczbaDyzurow,
                kolumnaLacznyCzasWDyzurach, kolumnaAkcja);


        // Kwerenda do bazy danych.
        Connection connection = null;
        PreparedStatement statement = null;
        try {
            // The connection is closed in finally.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.prepareStatement(sql);
            // Start bound first, end bound second.
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);
            ResultSet resultSet = statement.executeQuery();

            // Przypisanie wartości do obiektów (informacji o czasie dyżurowania strażakow w kolejnych dyżurach).
            while (resultSet.next()) {
                CzasUdzialuStrazakaWDyzurachFx dana = new CzasUdzialuStrazakaWDyzurachFx();
                // The id drives the count query, the firefighter preview and the list of shifts.
                dana.setIdentyfikatorStrazaka(resultSet.getInt("identyfikator"));
                dana.setImieINazwisko(resultSet.getString("imie") + " " + resultSet.getString("nazwisko"));
                // Hours after the minute carry.
                dana.setGodzinyWDyzurach(resultSet.getString("Godziny"));
                dana.setMinutyWDyzurach(resultSet.getString("Minuty"));
                // Counts this firefighter's shifts in the same period on a separate connection.
                pobierzLiczbeDyzurow(dataOd, dataDo, dana.getIdentyfikatorStrazaka(), dana);
                daneStatystykiUdzialuStrazakowWDyzurach.add(dana);
            }
        } catch (SQLException s) {
            // Logged; the table still appears.
            log.error(s);
        } catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection);
        }


        // Captures the dates so the list of shifts opened from the menu covers the same period as
        // the totals.
        kolumnaAkcja.setCellFactory(komorka ->
                utworzKomorkeDyzurowZMenu(dataOd, dataDo, komorka));

        // Uzupełnia dziesiątki.
        for(int i = 0; i < daneStatystykiUdzialuStrazakowWDyzurach.size(); i++){

            // Single-digit hours get a leading zero.
            if (daneStatystykiUdzialuStrazakowWDyzurach.get(i).getGodzinyWDyzurach().length() == 1) {
                daneStatystykiUdzialuStrazakowWDyzurach.get(i).setGodzinyWDyzurach("0" +
                        daneStatystykiUdzialuStrazakowWDyzurach.get(i).getGodzinyWDyzurach());
            }

            // Single-digit minutes get a leading zero.
            if (daneStatystykiUdzialuStrazakowWDyzurach.get(i).getMinutyWDyzurach().length() == 1) {
                daneStatystykiUdzialuStrazakowWDyzurach.get(i).setMinutyWDyzurach("0" +
                        daneStatystykiUdzialuStrazakowWDyzurach.get(i).getMinutyWDyzurach());
            }

            // Do wyświetlenia łącznego czasu.
            daneStatystykiUdzialuStrazakowWDyzurach.get(i).setCzasWDyzurachDoWyswietlenia(
                    daneStatystykiUdzialuStrazakowWDyzurach.get(i).getGodzinyWDyzurach() + ":" +
                            daneStatystykiUdzialuStrazakowWDyzurach.get(i).getMinutyWDyzurach());
        }

        // W kontrolce do tabeli wstawiane są dane strażaków i przypisana jest całej tabelce kontrolka z wyświetlanym
        //   tekstem, gdy brak danych. Na koniec tabelka umieszczana jest w środku panelu (widoczna na formularzu).
        tabela.setItems(daneStatystykiUdzialuStrazakowWDyzurach);
        // Shown when no shifts fall in the range.
        tabela.setPlaceholder(new Label("Brak danych"));
        // Puts the duty table in the centre.
        borderPaneWewnetrzne.setCenter(tabela);
    }


    /**
     * Writes the actions rows currently in daneStatystykiPracyStrazakowWAkcji to a .docx file with
     * a user-given title and then opens it. It prints whatever the last rebuild loaded, including
     * nothing.
     */
    private void wydrukujTabeleDlaStatystykCzasPracyStrazakow() {
        // Data headers only; "Lp." is added separately as the first cell, giving four columns.
        String[] nazwyKolumn = new String[]{"Imię i nazwisko", "Liczba akcji", "Czas pracy"};
        try {
            XWPFDocument document = new XWPFDocument();
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            // The title text comes from Metody.pobierzTytulOdUzytkownika and is used as given.
            String tytulDokumentu = Metody.pobierzTytulOdUzytkownika();
            runTytul.setText(tytulDokumentu);
            // Bold title at the size set in Stale.
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            // A dotted bottom border and spacing of 100 after the paragraph separate the title
            // from the table.
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(100);
            // createTable makes a table with one row and one cell. That cell becomes "Lp." and
            // each header is added with addNewTableCell.
            XWPFTable table = document.createTable();
            // Cell margins are given as top, left, bottom and right.
            table.setCellMargins(20,60,20,60);
            // Row 0 is the header row created with the table.
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");

            for (int a = 0; a < nazwyKolumn.length; a++) {
                tableRowOne.addNewTableCell().setText(nazwyKolumn[a]);
            }

            // createRow copies the current column count, so cells 0 to 3 exist in every new row.
            // Lp counts from 1.
            for (int i = 0; i < daneStatystykiPracyStrazakowWAkcji.size(); i++) {
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(daneStatystykiPracyStrazakowWAkcji.get(i).getImieINazwisko());
                // The count is an int on the model and is written as text.
                tableRowTwo.getCell(2).setText(Integer.toString(daneStatystykiPracyStrazakowWAkcji.get(i).getLiczbaAkcji()));
                tableRowTwo.getCell(3).setText(daneStatystykiPracyStrazakowWAkcji.get(i).getCzasWAkcjiDoWyswietlenia());
            }

            // The returned name is used unchanged as the file stem. The path is relative to the
            // working directory. FileOutputStream truncates an existing file
            // of the same name.
            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            String sciezka = "ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx";
            // A missing target folder makes this constructor throw, and the catch below logs it.
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx");
            // Serialises the whole document into the file.
            document.write(output);
            output.close();
            // Opens the written file through Metody, using the same relative path.
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            // On any IO failure nothing is opened and the error is only logged.
            log.error(ex);
        }
    }

    /**
     * Same document layout as the actions report, filled from the other-activities list with its
     * count and time.
     */
    private void wydrukujTabeleDlaStatystykCzasPracyStrazakowInneDzialania() {
        // Three data headers, plus "Lp." as the first cell.
        String[] nazwyKolumn = new String[]{"Imię i nazwisko", "Liczba innych działań", "Czas pracy"};
        try {
            XWPFDocument document = new XWPFDocument();
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            // The user-given title heads the document.
            String tytulDokumentu = Metody.pobierzTytulOdUzytkownika();
            runTytul.setText(tytulDokumentu);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(100);
            // One-row, one-cell table to which the header cells are appended.
            XWPFTable table = document.createTable();
            table.setCellMargins(20,60,20,60);
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");

            for (int a = 0; a < nazwyKolumn.length; a++) {
                tableRowOne.addNewTableCell().setText(nazwyKolumn[a]);}

            // One table row per firefighter, with cells 0 to 3 from the header's column count.
            for (int i = 0; i < daneStatystykiPracyStrazakowWInnychDzialaniach.size(); i++) {
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).getImieINazwisko());
                tableRowTwo.getCell(2).setText(Integer.toString(daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).getLiczbaInnychDzialan()));
                tableRowTwo.getCell(3).setText(daneStatystykiPracyStrazakowWInnychDzialaniach.get(i).getCzasWInnychDzialaniachDoWyswietlenia());
            }
            // Same relative folder and .docx naming as the actions report; a file with the same
            // name is replaced.
            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            String sciezka = "ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx";
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx");
            document.write(output);
            output.close();
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            // IO errors are logged and no file is opened.
            log.error(ex);
        }
    }

    /**
     * Writes the equipment usage rows to a .docx with name, kind and total time columns.
     */
    private void wydrukujTabeleDlaStatystykCzasPracySprzetuWAkcji() {
        String[] nazwyKolumn = new String[]{"Nazwy", "Rodzaj", "Czas pracy"};
        try {
            XWPFDocument document = new XWPFDocument();
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            // The title comes from the user.
            String tytulDokumentu = Metody.pobierzTytulOdUzytkownika();
            runTytul.setText(tytulDokumentu);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(100);
            // Starts with one cell, filled as "Lp."; three header cells follow.
            XWPFTable table = document.createTable();
            table.setCellMargins(20,60,20,60);
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");

            for (int a = 0; a < nazwyKolumn.length; a++) {
                tableRowOne.addNewTableCell().setText(nazwyKolumn[a]);
            }

            // Each equipment row becomes one table row numbered from 1.
            for (int i = 0; i < daneStatystykiPracySprzetuWAkcji.size(); i++) {
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(daneStatystykiPracySprzetuWAkcji.get(i).getNazwaSprzetu());
                tableRowTwo.getCell(2).setText(daneStatystykiPracySprzetuWAkcji.get(i).getRodzajSprzetu());
                // Prints the padded HH:MM text prepared during the table build.
                tableRowTwo.getCell(3).setText(daneStatystykiPracySprzetuWAkcji.get(i).getCzasPracyWAkcjiDoWyswietlenia());
            }
            // File name from the user; the path follows the same scheme as the other reports.
            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            String sciezka = "ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx";
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx");
            document.write(output);
            output.close();
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            // Only logged.
            log.error(ex);
        }
    }

    /**
     * Writes the filtered equipment purchases to a .docx with seven columns, counting "Lp.".
     */
    private void wydrukujTabeleDlaStatystykSprzetZakup() {
        String[] nazwyKolumn = new String[]{"Nazwy", "Rodzaj", "Data zakupu", "Stan", "Przeznaczenie", "Źródło finansowania"};
        try {
            XWPFDocument document = new XWPFDocument();
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            // The title comes from the user.
            String tytulDokumentu = Metody.pobierzTytulOdUzytkownika();
            runTytul.setText(tytulDokumentu);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(100);
            // One initial cell plus six headers gives seven columns.
            XWPFTable table = document.createTable();
            table.setCellMargins(20,60,20,60);
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");

            for (int a = 0; a < nazwyKolumn.length; a++) {
                tableRowOne.addNewTableCell().setText(nazwyKolumn[a]);
            }

            // createRow gives each row seven cells, matching the header row.
            for (int i = 0; i < daneStatystykiZakupSprzetu.size(); i++) {
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(daneStatystykiZakupSprzetu.get(i).getNazwaSprzetu());
                tableRowTwo.getCell(2).setText(daneStatystykiZakupSprzetu.get(i).getRodzajSprzetu());
                // The LocalDate is turned back into text with KonwerterDatyICzasu.
                tableRowTwo.getCell(3).setText(KonwerterDatyICzasu.convertLocalDateToString(daneStatystykiZakupSprzetu.get(i).getDataZakupu()));
                tableRowTwo.getCell(4).setText(daneStatystykiZakupSprzetu.get(i).getStanSprzetu());
                tableRowTwo.getCell(5).setText(daneStatystykiZakupSprzetu.get(i).getPrzeznaczenieSprzetu());
                tableRowTwo.getCell(6).setText(daneStatystykiZakupSprzetu.get(i).getZrodloFinansowania());
            }

            // User-chosen file name in the shared reports folder.
            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            String sciezka = "ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx";
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx");
            document.write(output);
            output.close();
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            // IO failures are logged only.
            log.error(ex);
        }
    }

    /**
     * Writes the filtered uniform purchases to a .docx with six columns, counting "Lp.".
     */
    private void wydrukujTabeleDlaStatystykUmundurowanieZakup() {
        String[] nazwyKolumn = new String[]{"Nazwy", "Rodzaj", "Data zakupu", "Stan", "Przeznaczenie"};
        try {
            XWPFDocument document = new XWPFDocument();
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            // The title comes from the user.
            String tytulDokumentu = Metody.pobierzTytulOdUzytkownika();
            runTytul.setText(tytulDokumentu);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(100);
            // One cell for "Lp." plus five headers.
            XWPFTable table = document.createTable();
            table.setCellMargins(20,60,20,60);
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");

            for (int a = 0; a < nazwyKolumn.length; a++) {
                tableRowOne.addNewTableCell().setText(nazwyKolumn[a]);
            }

            // One row per uniform item, numbered from 1.
            for (int i = 0; i < daneStatystykiZakupUmundurowania.size(); i++) {
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(daneStatystykiZakupUmundurowania.get(i).getNazwaUmundurowania());
                tableRowTwo.getCell(2).setText(daneStatystykiZakupUmundurowania.get(i).getRodzajUmundurowania());
                // The date is converted back to text for the cell.
                tableRowTwo.getCell(3).setText(KonwerterDatyICzasu.convertLocalDateToString(daneStatystykiZakupUmundurowania.get(i).getDataZakupu()));
                tableRowTwo.getCell(4).setText(daneStatystykiZakupUmundurowania.get(i).getStanUmundurowania());
                tableRowTwo.getCell(5).setText(daneStatystykiZakupUmundurowania.get(i).getPrzeznaczenieUmundurowania());
            }

            // Saved under the shared reports folder with the user-given name.
            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            String sciezka = "ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx";
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx");
            document.write(output);
            output.close();
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            // Only logged.
            log.error(ex);
        }
    }

    /**
     * Writes event totals to a .docx: name, number of events and time.
     */
    private void wydrukujTabeleDlaStatystykCzasUdzialuStrazakowWWydarzeniach() {
        String[] nazwyKolumn = new String[]{"Imię i nazwisko", "Liczba wydarzeń", "Czas udziału"};
        try {
            XWPFDocument document = new XWPFDocument();
            XWPFParagraph tytulRaportuZarzadu = document.createParagraph();
            XWPFRun runTytul = tytulRaportuZarzadu.createRun();
            // The title comes from the user.
            String tytulDokumentu = Metody.pobierzTytulOdUzytkownika();
            runTytul.setText(tytulDokumentu);
            runTytul.setFontSize(Stale.czcionkaTytul);
            runTytul.setBold(true);
            tytulRaportuZarzadu.setAlignment(ParagraphAlignment.CENTER);
            tytulRaportuZarzadu.setBorderBottom(Borders.BASIC_BLACK_DOTS);
            tytulRaportuZarzadu.setSpacingAfter(100);
            // The header row gets "Lp." and three header cells.
            XWPFTable table = document.createTable();
            table.setCellMargins(20,60,20,60);
            XWPFTableRow tableRowOne = table.getRow(0);
            tableRowOne.getCell(0).setText("Lp.");

            for (int a = 0; a < nazwyKolumn.length; a++) {
                tableRowOne.addNewTableCell().setText(nazwyKolumn[a]);
            }

            // One row per firefighter in the events list.
            for (int i = 0; i < daneStatystykiUdzialuStrazakowWWydarzeniach.size(); i++) {
                XWPFTableRow tableRowTwo = table.createRow();
                tableRowTwo.getCell(0).setText(Integer.toString(i+1));
                tableRowTwo.getCell(1).setText(daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).getImieINazwisko());
                // The count from pobierzLiczbeWydarzen is printed as text.
                tableRowTwo.getCell(2).setText(Integer.toString(daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).getLiczbaWydarzen()));
                tableRowTwo.getCell(3).setText(daneStatystykiUdzialuStrazakowWWydarzeniach.get(i).getCzasWWydarzeniuDoWyswietlenia());
            }
            // Same relative folder as the other reports.
            String nazwaPliku = Metody.pobierzOdUzytkownikaTytulINazweDokumentu();
            String sciezka = "ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx";
            FileOutputStream output = new FileOutputStream("ZarzadzanieOSP/Raporty/RaportyOgolne/" + nazwaPliku + ".docx");
            document.write(output);
            output.close();
            Metody.otworzDokumentDocxLubFolder(sciezka);
        } catch (IOException ex) {
            // IO errors are logged.
            log.error(ex);
        }
    }


    /*----------------------------------TABELA STATYSTYKI: Czas udziału strazaków w danym okresie w ZAWODACH----------------------------------*/

    private void wydrukujTabeleDlaStatystykCzasUdzialuStrazakowWZawodach(){
        // descriptions of the columns (names)
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        // Competition and duty reports go through DokumentTabela instead of building XWPF objects
        // here. Headers map in order to wartosc1, wartosc2 and wartosc3 of each row.
        nazwyKolumn.add("Imię i nazwisko");
        nazwyKolumn.add("Liczba zawodów");
        nazwyKolumn.add("Czas udziału w zawodach");

        // gathering values from the statistics list
        ObservableList<ModelUniwersalnyTabeliFx> dane = FXCollections.observableArrayList();

        // Copies each competition row into the generic row model, with the count turned into text.
        for(CzasUdzialuStrazakaWZawodachFx wartosc : daneStatystykiUdzialuStrazakowWZawodach)
        {
            ModelUniwersalnyTabeliFx dana = new ModelUniwersalnyTabeliFx();
            dana.setWartosc1(wartosc.getImieINazwisko());
            dana.setWartosc2(Integer.toString(wartosc.getLiczbaZawodow()));
            dana.setWartosc3(wartosc.getCzasWZawodachDoWyswietlenia());
            dane.add(dana);
        }

        // generating document
        DokumentTabela dokumentTabela = new DokumentTabela("", nazwyKolumn, dane);
        // Document creation is left entirely to DokumentTabela, with an empty title string.
        dokumentTabela.wydrukujTabelePojedyncza();
    }

    /*----------------------------------TABELA STATYSTYKI: Czas udziału strazaków w danym okresie w DYZURACH----------------------------------*/

    private void wydrukujTabeleDlaStatystykCzasUdzialuStrazakowWDyzurach(){
        // descriptions of the columns (names)
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        // Three headers matching wartosc1 to wartosc3 below.
        nazwyKolumn.add("Imię i nazwisko");
        nazwyKolumn.add("Liczba dyżurów");
        nazwyKolumn.add("Czas udziału w dyżurach");

        // gathering values from the statistics list
        ObservableList<ModelUniwersalnyTabeliFx> dane = FXCollections.observableArrayList();

        // One generic row per firefighter in the duty list.
        for(CzasUdzialuStrazakaWDyzurachFx wartosc : daneStatystykiUdzialuStrazakowWDyzurach)
        {
            ModelUniwersalnyTabeliFx dana = new ModelUniwersalnyTabeliFx();
            // Name, count as text, and the padded HH:MM time fill the three values.
            dana.setWartosc1(wartosc.getImieINazwisko());
            dana.setWartosc2(Integer.toString(wartosc.getLiczbaDyzurow()));
            dana.setWartosc3(wartosc.getCzasWDyzurachDoWyswietlenia());
            dane.add(dana);
        }

        // generating document
        DokumentTabela dokumentTabela = new DokumentTabela("", nazwyKolumn, dane);
        // DokumentTabela builds and outputs the document.
        dokumentTabela.wydrukujTabelePojedyncza();
    }

// ------------------------------------------------------------------------------------------------------------------------------
    private void pobierzLiczbeAkcji(String dataOd, String dataDo, int identyfikatorStrazaka, CzasPracyStrazakaWAkcjiFx dana){
        // Counts the firefighter's participation rows under the same conditions as the actions
        // total. Each AKCJE_UCZESTNICY row counts once, so two entries for one action give 2. The
        // id is appended to the SQL as a number, while the dates are bound as parameters.
        String sql = "SELECT COUNT(AKCJE.AKCJA_ID) as liczbaAkcji "
                + "FROM STRAZACY, AKCJE_UCZESTNICY, AKCJE "
                + "where AKCJE_UCZESTNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID "
                + "AND AKCJE_UCZESTNICY.AKCJA_ID=AKCJE.AKCJA_ID "
                + "AND AKCJE.STATYSTYKA=\'TAK\' "
                + "AND DATE(AKCJE_UCZESTNICY.CZAS_ROZPOCZECIA)>=? "
                + "AND DATE(AKCJE_UCZESTNICY.CZAS_ZAKONCZENIA)<=? "
                + "AND STRAZACY.STRAZAK_ID=" + identyfikatorStrazaka +"";

        // This helper opens its own connection, separate from the one used by the caller's open
        // result set.
        Connection connection = null;

        try
        {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement statement = connection.prepareStatement(sql);
            // Bounds in the order of the '?' marks.
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);

            ResultSet resultSet = statement.executeQuery();

            // COUNT without GROUP BY always returns exactly one row, so this runs once and sets 0
            // when nothing matches.
            while (resultSet.next()) {

                dana.setLiczbaAkcji(resultSet.getInt("liczbaAkcji"));
            }
        } catch(SQLException s) {
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        } finally {
            // The connection is closed even when the count fails, leaving the model's count
            // unchanged.
            zamknijPolaczenie(connection);
        }
    }

// ------------------------------------------------------------------------------------------------------------------------------
    private void pobierzLiczbeInnychDzialan(String dataOd, String dataDo, int identyfikatorStrazaka, CzasPracyStrazakaWInnymDzialaniuFx dana){
        // Counts other-activity participation rows with STATYSTYKA='TAK' inside the bounds for one
        // firefighter, matching the conditions of the total query.
        String sql = "SELECT COUNT(CWICZENIA.CWICZENIE_ID) as liczbaInnychDzialan "
                + "FROM STRAZACY, CWICZENIA_UCZESTNICY, CWICZENIA "
                + "where CWICZENIA_UCZESTNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID "
                + "AND CWICZENIA_UCZESTNICY.CWICZENIA_ID=CWICZENIA.CWICZENIE_ID "
                + "AND CWICZENIA.STATYSTYKA=\'TAK\' "
                + "AND DATE(CWICZENIA_UCZESTNICY.CZAS_ROZPOCZECIA)>=? "
                + "AND DATE(CWICZENIA_UCZESTNICY.CZAS_ZAKONCZENIA)<=? "
                + "AND STRAZACY.STRAZAK_ID=" + identyfikatorStrazaka +"";

        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            // A separate connection, closed in finally.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.prepareStatement(sql);
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);
            ResultSet resultSet = statement.executeQuery();

            while (resultSet.next()){

                // A single row from COUNT; zero when the firefighter has no matching rows.
                dana.setLiczbaInnychDzialan(resultSet.getInt("liczbaInnychDzialan"));
            }
        } catch(SQLException s)
        {
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection);
        }
    }

// ------------------------------------------------------------------------------------------------------------------------------

    private void pobierzLiczbeWydarzen(String dataOd, String dataDo, int identyfikatorStrazaka, CzasUdzialuStrazakaWWydarzeniuFx dana){
        // Counts event participation rows for one firefighter, with both bounds on the event start
        // and end as in the events total.
        String sql = "SELECT COUNT(WYDARZENIA.WYDARZENIE_ID) as liczbaWydarzen "
                + "FROM WYDARZENIA, WYDARZENIA_UCZESTNICY, STRAZACY "
                + "WHERE WYDARZENIA_UCZESTNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID "
                + "AND WYDARZENIA_UCZESTNICY.WYDARZENIE_ID=WYDARZENIA.WYDARZENIE_ID "
                + "AND DATE(WYDARZENIA.CZAS_ROZPOCZECIA)>=? "
                + "AND DATE(WYDARZENIA.CZAS_ZAKONCZENIA)<=? "
                + "AND STRAZACY.STRAZAK_ID=" + identyfikatorStrazaka +"";

        Connection connection = null;

        try
        {
            // Its own connection, closed in finally.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            PreparedStatement statement = connection.prepareStatement(sql);
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);

            ResultSet resultSet = statement.executeQuery();

            while (resultSet.next()) {

                // One row from COUNT, stored as liczbaWydarzen.
                dana.setLiczbaWydarzen(resultSet.getInt("liczbaWydarzen"));
            }
        } catch(SQLException s) {
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection);
        }
    }

// ------------------------------------------------------------------------------------------------------------------------------
    private void pobierzLiczbeZawodow(String dataOd, String dataDo, int identyfikatorStrazaka, CzasUdzialuStrazakaWZawodachFx dana){
        // Counts competition entries for one firefighter within the bounds on competition start
        // and end.
        String sql = "SELECT COUNT(ZAWODY.ZAWODY_ID) as liczbaZawodow "
                + "FROM ZAWODY, ZAWODY_ZAWODNICY, STRAZACY "
                + "WHERE ZAWODY_ZAWODNICY.STRAZAK_ID=STRAZACY.STRAZAK_ID "
                + "AND ZAWODY_ZAWODNICY.ZAWODY_ID=ZAWODY.ZAWODY_ID "
                + "AND DATE(ZAWODY.CZAS_ROZPOCZECIA)>=? "
                + "AND DATE(ZAWODY.CZAS_ZAKONCZENIA)<=? "
                + "AND STRAZACY.STRAZAK_ID=" + identyfikatorStrazaka +"";

        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            // A separate connection for the count, closed in finally.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.prepareStatement(sql);
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);
            ResultSet resultSet = statement.executeQuery();

            while (resultSet.next()){

                // COUNT yields one row, so this assigns once.
                dana.setLiczbaZawodow(resultSet.getInt("liczbaZawodow"));
            }
        } catch(SQLException s)
        {
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection);
        }
    }

// ------------------------------------------------------------------------------------------------------------------------------
    // getting values from database - duty shifts
    private void pobierzLiczbeDyzurow(String dataOd, String dataDo, int identyfikatorStrazaka, CzasUdzialuStrazakaWDyzurachFx dana){
        // Counts duty-shift entries for one firefighter, joining on DYZUR_ID = WIERSZ_ID, with the
        // same date conditions as the duty total.
        String sql = "SELECT COUNT(DYZURY.WIERSZ_ID) as liczbaDyzurow "
                + "FROM DYZURY, DYZURY_DYZURUJACY, STRAZACY "
                + "WHERE DYZURY_DYZURUJACY.STRAZAK_ID=STRAZACY.STRAZAK_ID "
                + "AND DYZURY_DYZURUJACY.DYZUR_ID=DYZURY.WIERSZ_ID "
                + "AND DATE(DYZURY.CZAS_ROZPOCZECIA)>=? "
                + "AND DATE(DYZURY.CZAS_ZAKONCZENIA)<=? "
                + "AND STRAZACY.STRAZAK_ID=" + identyfikatorStrazaka +"";

        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            // Its own connection, closed in finally.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.prepareStatement(sql);
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);
            ResultSet resultSet = statement.executeQuery();

            while (resultSet.next()){

                // A single count row stored on the duty model.
                dana.setLiczbaDyzurow(resultSet.getInt("liczbaDyzurow"));
            }
        } catch(SQLException s)
        {
            log.error(s);
        }
        catch (Exception e) {
            log.error(e);
        } finally {
            zamknijPolaczenie(connection);
        }
    }

    /**
     * Closes a connection if one was opened. The null check covers a failed getConnection call,
     * and close errors are logged rather than thrown from finally.
     */
    private void zamknijPolaczenie(Connection connection) {
        if (connection != null) {
            try {
                connection.close();
            } catch (SQLException e) {
                log.error(e);
            }
        }
    }

    /**
     * Lists one firefighter's duty shifts in the period in a TabelaUniwersalna window. The five
     * headers map in order to wartosc1 to wartosc5.
     */
    private void podgladDyzurowUwzglednionychWstatystykach(int idStrazaka, String dataOd, String dataDo, String strazak){
        // Builds the period description from the firefighter's name and the two date strings.
        String tytul = strazak + " udział w dyzurach za okres od " + dataOd + " do " + dataDo;
        // descriptions of the columns (names)
        ArrayList<String> nazwyKolumn = new ArrayList<>();
        // Header order must match the order of setWartosc calls below.
        nazwyKolumn.add("Numer dyżuru");
        nazwyKolumn.add("Rodzaj");
        nazwyKolumn.add("Czas rozpoczęcia");
        nazwyKolumn.add("Czas zakoczenia");
        nazwyKolumn.add("Czas trwania");

        // rows of the table
        ObservableList<ModelUniwersalnyTabeliFx> dane = FXCollections.observableArrayList();

        // SQL query, getting data about firefighter who take part in duty shifts
        String sql = "SELECT DYZURY_DYZURUJACY.STRAZAK_ID, " +
                "DYZURY.NUMER AS numer, " +
                "DYZURY.RODZAJ AS rodzaj, " +
                "DYZURY.CZAS_ROZPOCZECIA AS czasRozpoczecia, " +
                "DYZURY.CZAS_ZAKONCZENIA AS czasZakonczenia, " +
                "DYZURY.CZAS_TRWANIA AS czasTrwania " +
                "FROM DYZURY, DYZURY_DYZURUJACY WHERE " +
                "DYZURY.WIERSZ_ID=DYZURY_DYZURUJACY.DYZUR_ID " +
                "AND DYZURY_DYZURUJACY.STRAZAK_ID=" + idStrazaka + " "
                + "AND DATE(DYZURY.CZAS_ROZPOCZECIA)>=? "
                + "AND DATE(DYZURY.CZAS_ZAKONCZENIA)<=?";
        // Logs the SQL with the id already inside it; the dates are bound afterwards.
        log.debug("SQL:" + sql);
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            // Opens a connection for this listing.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.prepareStatement(sql);
            // Start bound first, end bound second, against DATE of the shift start and end.
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);

            ResultSet resultSet = statement.executeQuery();
            // gathering values from ResultSet
            while (resultSet.next()){
                // One generic row per shift, with text values straight from the result set.
                ModelUniwersalnyTabeliFx dana = new ModelUniwersalnyTabeliFx();
                // Shift number, kind, start, end and duration fill wartosc1 to wartosc5.
                dana.setWartosc1(resultSet.getString("numer"));
                dana.setWartosc2(resultSet.getString("rodzaj"));
                dana.setWartosc3(resultSet.getString("czasRozpoczecia"));
                dana.setWartosc4(resultSet.getString("czasZakonczenia"));
                dana.setWartosc5(resultSet.getString("czasTrwania"));
                dane.add(dana);
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch (Exception es) {
            log.error(es);
        }

        // The window is shown even if the query failed, then with no rows.
        TabelaUniwersalna tabelaUniwersalna = new TabelaUniwersalna(nazwyKolumn, dane);
        tabelaUniwersalna.pokaz();
    }
// ------------------------------------------------------------------------------------------------------------------------------
    // getting data from database - main actions
    private void podgladAkcjiUwzglednionychWstatystykach(int idStrazaka, String dataOd, String dataDo, String strazak){

        // period part of the panel title
        String okres = "za okres od " + dataOd + " do " + dataDo;

        // Copy with the dates written into the SQL as quoted literals, handed to
        // PodgladTabeliKontroler to run. It lists actions that are not archived (ARCHIWUM='NIE')
        // and are flagged for statistics.
        String zapytanieAkcjeStrazaka = "SELECT U.STRAZAK_ID, " +
                "A.NAZWA AS \"Nazwa\", " +
                "A.RODZAJ AS \"Rodzaj\", " +
                "U.CZAS_UDZIALU AS \"Czas udziału\"" +
                "FROM AKCJE AS A, AKCJE_UCZESTNICY AS U " +
                "WHERE A.AKCJA_ID=U.AKCJA_ID AND U.STRAZAK_ID=" + idStrazaka + " "
                + "AND DATE(U.CZAS_ROZPOCZECIA)>='" + dataOd + "' "
                + "AND DATE(U.CZAS_ZAKONCZENIA)<='" + dataDo + "' "
                + "AND A.ARCHIWUM='NIE' AND A.STATYSTYKA='TAK'";
        // Logs the literal-date query passed to the preview window.
        log.debug("SQL: " + zapytanieAkcjeStrazaka);

        // Same query with '?' for the dates; this copy is executed here.
        String zapytanieAkcjeStrazakaZParametrami = "SELECT U.STRAZAK_ID, " +
                "A.NAZWA AS \"Nazwa\", " +
                "A.RODZAJ AS \"Rodzaj\", " +
                "U.CZAS_UDZIALU AS \"Czas udziału\"" +
                "FROM AKCJE AS A, AKCJE_UCZESTNICY AS U " +
                "WHERE A.AKCJA_ID=U.AKCJA_ID AND U.STRAZAK_ID=" + idStrazaka + " "
                + "AND DATE(U.CZAS_ROZPOCZECIA)>=? "
                + "AND DATE(U.CZAS_ZAKONCZENIA)<=? "
                + "AND A.ARCHIWUM='NIE' AND A.STATYSTYKA='TAK'";

        // creating empty list for data
        ObservableList<AkcjeStrazakaFx> listaAkcji = FXCollections.observableArrayList();


        // list from database - actions
        Connection connection = null;
        // Declared outside the try so it stays in scope across the blocks.
        PreparedStatement statement = null;

        // gathering data from database - actions
        try
        {
            // Connection for reading the firefighter's actions.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            statement = connection.prepareStatement(zapytanieAkcjeStrazakaZParametrami);
            // Dates bound in '?' order.
            statement.setString(1, dataOd);
            statement.setString(2, dataDo);
            ResultSet rec = statement.executeQuery();
            int l = 0;
            while (rec.next())
            {
                String idAkcji = rec.getString("NAZWA");
                String nazwaAkcji = rec.getString("NAZWA");
                String rodzajAkcji = rec.getString("RODZAJ");
                // Column 4 is the "Czas udziału" alias, read by position.
                String czasUdzialu = rec.getString(4);

                // writing to list temp values
                listaAkcji.add(new AkcjeStrazakaFx(idAkcji, nazwaAkcji, rodzajAkcji, czasUdzialu));
            }
        }
        catch(SQLException s)
        {
            log.error(s);
        }
        catch (Exception es) {
            log.error(es);
        }

        // opening window - actions
        try {
            // Loads the table preview layout from the classpath.
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Pozostale/Proste_Moduly/PodgladTabeli.fxml"));

            Scene scene = new Scene(fxmlLoader.load());

            // The controller exists only after load(), so it is taken here and not earlier.
            PodgladTabeliKontroler controller = fxmlLoader.getController();

            // Passes the literal-date query, the dates, the name and a heading that includes the
            // period.
            controller.wyswietlAkcjeWybranegoStrazaka(zapytanieAkcjeStrazaka, dataOd,dataDo, strazak, strazak + " wykaz akcji liczonych w statytykach " + okres);

            Stage stage = new Stage();
            URL url = getClass().getResource(Stale.stylModulow);
            // A missing stylesheet resource ends the whole application with status -1 after a
            // debug log entry.
            if (url == null) {
               log.debug("Resource not found. Aborting.");
               System.exit(-1);
            }
            String css = url.toExternalForm();
            scene.getStylesheets().add(css);
            stage.setTitle("Statystyka - lista akcji, w których brał udział " + strazak);
            stage.getIcons().add(new Image(StatystykiWTabelachKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            // Application-modal: other windows are blocked while this one is open.
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable (false);
            // Blocks until the window closes, so the menu handler that called this returns only
            // then.
            stage.showAndWait();
        }
        catch (IOException e) {
            log.error(e);
        }
    }


    /**
     * Opens the table preview with one firefighter's events in the period. The query text, with
     * the dates written in, is handed to PodgladTabeliKontroler.
     */
    private void podgladWydarzenUwzglednionychWstatystykach(int idStrazaka, String dataOd, String dataDo, String strazak) {

        // The period text used in the window heading.
        String okres = "za okres od "+dataOd+" do "+dataDo;

        // Dates are written into the SQL as quoted literals and the id as a number; there are no
        // '?' marks.
        String zapytanieWydarzeniaStrazaka = "SELECT U.STRAZAK_ID, W.NAZWA AS \"Nazwa\", W.RODZAJ AS \"Rodzaj\", " +
                "U.CZAS_UDZIALU AS \"Czas udziału\"" +
                "FROM WYDARZENIA AS W, WYDARZENIA_UCZESTNICY AS U " +
                "WHERE W.WYDARZENIE_ID=U.WYDARZENIE_ID " +
                "AND U.STRAZAK_ID=" + idStrazaka +
                " AND DATE(U.CZAS_ROZPOCZECIA)>='"+dataOd+"'" +
                " AND DATE(U.CZAS_ZAKONCZENIA)<='"+dataDo+"'";

        // Debug log of the complete query text.
        log.debug("Zapytanie pokaż wydarzenia wybranego strażaka: "+zapytanieWydarzeniaStrazaka);

        ObservableList<WydarzeniaStrazakaFx> listaWydarzen = FXCollections.observableArrayList();

        Connection connection = null;
        Statement statement = null;

        try {
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            // A plain Statement is enough because the query has no parameters.
            statement = connection.createStatement();

            ResultSet rec = statement.executeQuery(zapytanieWydarzeniaStrazaka);
            while (rec.next()) {

                String idWydarzenie = rec.getString("NAZWA");
                String nazwaWydarzenia = rec.getString("NAZWA");
                String rodzajWydarzenia = rec.getString("RODZAJ");
                // Column 4 is the participation time alias, read by position.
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
            // Loads the same preview layout as the action list.
            FXMLLoader fxmlLoader = new FXMLLoader();

            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/" +
                    "Moduly_Pozostale/" +
                    "Proste_Moduly/" +
                    "PodgladTabeli.fxml"));

            Scene scene = new Scene(fxmlLoader.load());
            PodgladTabeliKontroler controller = fxmlLoader.getController();
            // Reuses the action-list method of the preview controller, passing the events query
            // and heading.
            controller.wyswietlAkcjeWybranegoStrazaka(zapytanieWydarzeniaStrazaka, dataOd, dataDo, strazak,
                    strazak+" wykaz wydarzeń liczonych w statytykach "+okres);

            Stage stage = new Stage();

            // pobierz css
            URL url = this.getClass().getResource(Stale.stylModulow);
            // Ends the application with status -1 if the stylesheet resource is missing.
            if (url == null) {
                log.debug("Resource not found. Aborting.");
                System.exit(-1);
            }
            String css = url.toExternalForm();

            scene.getStylesheets().add(css);

            stage.setTitle("Statystyka - lista wydarzeń, w których brał udział " + strazak);
            stage.getIcons().add(new Image(StatystykiWTabelachKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
            stage.setScene(scene);
            // Modal over the whole application.
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setResizable(false);
            // Waits until the user closes the window.
            stage.showAndWait();

        } catch (IOException e) {
            log.error(e);
        }
    }


    /**
     * Fills the combo with the eight kinds. These exact strings are what the dispatchers and the
     * row menu compare against.
     */
    private void ustawOpcjePolaWyboru() {
        List opcje = new ArrayList<String>();

        // The first entry is the one initialize selects, so the screen opens on firefighter action
        // times.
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

    /**
     * Builds the row-menu button and adapts its entries to the kind selected in the combo at call
     * time. Cells call it when they are created, after their table was built for the current kind,
     * so labels match the table.
     */
    private MenuButton utworzPrzyciskMenuWTabeli(String tekstPrzycisku) {

        // Defaults suit the actions kind: a firefighter preview and a list of the actions counted.
        MenuItem menuItemPodgladStrazaka = new MenuItem("Podgląd Strażaka");
        MenuItem menuItemSzczegolyZestawienia = new MenuItem("Podgląd Akcji ujętych w zestawieniu");

        Image imagePodglad = new Image(getClass().getResourceAsStream(Stale.ikonaPodgladPG_20px));
        Image imageEdit = new Image(getClass().getResourceAsStream(Stale.ikonaEdit_15px));
        Image imageLista = new Image(getClass().getResourceAsStream(Stale.ikonaPlus_20px));
        Image imageArchiwum = new Image(getClass().getResourceAsStream(Stale.ikonaArchiwizuj_20px));
        Image imageWydrukujTabele = new Image(getClass().getResourceAsStream(Stale.ikonaPrint_20px));

        // Both entries share the preview icon.
        menuItemPodgladStrazaka.setGraphic(new ImageView(imagePodglad));
        menuItemSzczegolyZestawienia.setGraphic(new ImageView(imagePodglad));

        // A null graphic here is replaced by the settings icon at the end.
        MenuButton menuButton = new MenuButton(
                tekstPrzycisku, null,
                menuItemPodgladStrazaka,
                menuItemSzczegolyZestawienia);

        // The three equipment and uniform kinds rename the first entry and drop the second, so
        // their cells only use entry 0.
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

        // Other activities keep both entries, which its cell relies on when it wires entry 1.
        if ( wyborRodzajuStatystyk.getValue().equals("Czas pracy strażaków w Innych działaniach")){
            menuItemPodgladStrazaka.setText("Podgląd strażaka");
            menuItemSzczegolyZestawienia.setText("Podgląd innych działań ujętych w zestawieniu");
        }

        // Events and competitions relabel the second entry and then remove it, so only the
        // firefighter preview stays.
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

        // Duty shifts keep both entries; their cell wires entry 1 to the list of shifts.
        if ( wyborRodzajuStatystyk.getValue().equals("Czas udziału strażaków w dyżurach")){
            menuItemPodgladStrazaka.setText("Podgląd strażaka");
            menuItemSzczegolyZestawienia.setText("Podgląd dyżurów ujętych w zestawieniu");
        }

        // The settings icon and a hand cursor mark the button as clickable.
        Image imageSettings = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imageSettings));
        menuButton.setCursor(Cursor.HAND);
        return menuButton;
    }

    /**
     * Columns share the full table width with no extra filler column, and several rows can be
     * selected at once.
     */
    private void ustawTabele(TableView tabela){
        tabela.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        tabela.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
    }

    /**
     * Reloads the four equipment dictionaries into the combos from SLOWNIK_SPRZET, each followed
     * by "Wszystkie". The combos are emptied first, so repeated calls do not duplicate entries.
     */
    private void pobierzSlowniki(ComboBox<String> wyborRodzaj, ComboBox<String> wyborStan, ComboBox<String> wyborPrzeznaczenie, ComboBox<String> wyborZrodloFinansowania) {

        List opcjeRodzaj = new ArrayList<String>();
        List opcjeStan = new ArrayList<String>();
        List opcjePrzeznaczenie = new ArrayList<String>();
        List opcjeZrodloFinansowania = new ArrayList<String>();

        // Clears both the combos and the local lists before loading.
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
            // One connection and one Statement serve all four queries.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement = connection.createStatement();

            // DISTINCT removes repeated names within a category.
            String slownikRodzaj = "select DISTINCT NAZWA from SLOWNIK_SPRZET WHERE RODZAJ='RODZAJ'";
            ResultSet rec = statement.executeQuery(slownikRodzaj);

            while (rec.next()) {
                nazwaRodzaju = rec.getString("NAZWA");
                opcjeRodzaj.add(nazwaRodzaju);
            }

            // Running a new query on the same Statement closes the previous ResultSet. Each loop
            // reads its results completely before the next query runs.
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

            // "Wszystkie" goes after the database values, so it is the last entry in each combo.
            opcjeRodzaj.add("Wszystkie");
            opcjePrzeznaczenie.add("Wszystkie");
            opcjeStan.add("Wszystkie");
            opcjeZrodloFinansowania.add("Wszystkie");

            // Items are added only after all four queries succeed. A failure leaves every combo
            // empty, and the caller still sets "Wszystkie" as the value.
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

    /**
     * Uniform version of pobierzSlowniki: three categories from SLOWNIK_UMUNDUROWANIE, each
     * followed by "Wszystkie".
     */
    private void pobierzSlownikiUmundurowanie(ComboBox<String> wyborRodzaj, ComboBox<String> wyborStan, ComboBox<String> wyborPrzeznaczenie) {

        List opcjeRodzaj = new ArrayList<String>();
        List opcjeStan = new ArrayList<String>();
        List opcjePrzeznaczenie = new ArrayList<String>();

        // Empties the combos so a new call replaces the old entries.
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
            // A single connection and Statement for the three queries.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
            statement = connection.createStatement();

            // Distinct names for the uniform kind category.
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

            // The sentinel is appended last in each list.
            opcjeRodzaj.add("Wszystkie");
            opcjePrzeznaczenie.add("Wszystkie");
            opcjeStan.add("Wszystkie");

            // Reached only when all three queries succeed.
            wyborRodzaj.getItems().addAll(opcjeRodzaj);
            wyborPrzeznaczenie.getItems().addAll(opcjePrzeznaczenie);
            wyborStan.getItems().addAll(opcjeStan);

        } catch (SQLException wyjatekSql) {
            log.error(wyjatekSql);
        } catch (Exception e) {
            log.error(e);
        }

    }

    /**
     * Sets the initial button looks. The "hide" icon matches the shown panel and the false value
     * of aktywnoscPaneluFiltrow.
     */
    private void ustawWygladPrzyciskowStyleItp() {
        Image imageUkryjFiltry = new Image(getClass().getResourceAsStream(Stale.ikonaFilterClear_20px));

        przyciskPokazUkryjPanelFiltrow.setTooltip(new Tooltip("Ukryj panel filtrów"));
        przyciskPokazUkryjPanelFiltrow.setGraphic(new ImageView(imageUkryjFiltry));
        przyciskPokazUkryjPanelFiltrow.setText("");
        przyciskPokazUkryjPanelFiltrow.setPrefWidth(30);

        // The print button shows only its icon, with a width of 30.
        Image imageWydrukujTabele = new Image(getClass().getResourceAsStream(Stale.ikonaPrint_20px));

        przyciskWydrukuj.setGraphic(new ImageView(imageWydrukujTabele));
        przyciskWydrukuj.setText("");
        przyciskWydrukuj.setPrefWidth(30);
    }

    /**
     * Configures log4j from a properties file on the classpath before anything else logs.
     */
    private void ustawPreferencjeLogow() {
        String log4jConfigFile = "/Fxml/Inne_Funkcje/Logi/log4j.properties";
        PropertyConfigurator.configure(getClass().getResource(log4jConfigFile));
    }

    public void initialize(){
        // Logging is configured first, so later errors go to the configured output.
        ustawPreferencjeLogow();
        ustawOpcjePolaWyboru();
        // Makes getValue non-null for the dispatchers and for the row menus built during the first
        // table build.
        wyborRodzajuStatystyk.getSelectionModel().selectFirst();
        // Builds the first filter panel and table.
        wyswietlWybranyRodzajStatystyk();
        // Sets the button icons after the data is shown.
        ustawWygladPrzyciskowStyleItp();
    }

    /**
     * Cell for the duty menu column. Each cell owns one MenuButton, and the captured dates go to
     * the list of shifts.
     */
    private TableCell utworzKomorkeDyzurowZMenu(String dataOd, String dataDo,
                                                TableColumn param ) {
        return new TableCell<CzasUdzialuStrazakaWDyzurachFx, CzasUdzialuStrazakaWDyzurachFx>() {
            // Created once per cell instance, when the TableView makes the cell; its labels
            // reflect the duty-shift kind selected at that moment.
            MenuButton menuButton = utworzPrzyciskMenuWTabeli("");
            @Override
            protected void updateItem(CzasUdzialuStrazakaWDyzurachFx item, boolean empty) {
                // The superclass call keeps the cell's item and empty state in step with the row.
                super.updateItem(item, empty);
                // Empty rows, including those below the data, show no button.
                if (empty) {
                    setGraphic( null );
                    return;
                }
                if (!empty) {
                    setGraphic( menuButton );
                    // Handlers are set again on every update because cells are reused for
                    // different rows; each lambda captures the current item.
                    menuButton.getItems().get(0).setOnAction((event)->{
                        otworzPodgladStrazaka(item,event);
                    });

                    // Entry 1 exists because the duty kind keeps both menu entries.
                    menuButton.getItems().get(1).setOnAction((event)->{
                        otworzPodgladDyzurow(item,dataOd, dataDo, event);
                    });

                }
            }

            // Opens the list of this firefighter's shifts for the captured period.
            private void otworzPodgladDyzurow( CzasUdzialuStrazakaWDyzurachFx item, String dataOd, String dataDo, ActionEvent event) {
                podgladDyzurowUwzglednionychWstatystykach(item.getIdentyfikatorStrazaka(),dataOd,dataDo,item.getImieINazwisko());
            }

            // The firefighter preview is opened through PodgladStrazak with the row's id.
            private void otworzPodgladStrazaka(CzasUdzialuStrazakaWDyzurachFx item, ActionEvent event) {
                //otwórz strażaka
                PodgladStrazak podgladStrazak = new PodgladStrazak(item.getIdentyfikatorStrazaka());
                podgladStrazak.otworz();
            }
        };
    }

    /**
     * Wraps the row object so the column's cell value is the row itself.
     */
    private static ObservableValue pobierzWartoscKomorkiDyzurow(TableColumn.CellDataFeatures CellData ) {
        return new SimpleObjectProperty(CellData.getValue());
    }


    // komorki dla tabeli czas udzialu w zawodach
    private TableCell utworzKomorkeCzasUdzialuWZawodach(final TableColumn param) {
        // Cell for the competitions menu column; only entry 0 is wired because the second entry
        // was removed.
        return new TableCell<CzasUdzialuStrazakaWZawodachFx, CzasUdzialuStrazakaWZawodachFx>() {
            // One menu button per cell, reused across the rows this cell displays.
            MenuButton menuButton = utworzPrzyciskMenuWTabeli("");

            @Override
            protected void updateItem(CzasUdzialuStrazakaWZawodachFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    // Opens the firefighter preview by loading its FXML here, not through
                    // PodgladStrazak.
                    menuButton.getItems().get(0).setOnAction(event -> {
                        // Logs the row object at debug level.
                        log.debug(item);
                        // Tworzenie formularza
                        try {
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            // Layout of the firefighter preview window.
                            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyPodglad_Wyglad.fxml"));
                            Scene scene = new Scene(fxmlLoader.load());
                            Stage stage = new Stage();
                            // A missing stylesheet ends the application with status -1.
                            URL url = getClass().getResource(Stale.stylOkienPodgladu);
                            if (url == null) {
                                log.error("Resource not found. Aborting.");
                                System.exit(-1);
                            }
                            String css = url.toExternalForm();
                            scene.getStylesheets().add(css);
                            stage.setTitle("Podgląd Strażaka");
                            // Ikona w oknie
                            stage.getIcons().add(new Image(PanelGlownyKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                            stage.setScene(scene);
                            // The controller is taken after load(), then given the firefighter id.
                            StrazacyPodgladKontroler controller = fxmlLoader.getController();
                            controller.przekazanieParametrow(item.getIdentyfikatorStrazaka());
                            // Non-modal, so the statistics window stays usable while the preview
                            // is open.
                            stage.show();
                        } catch (IOException e) {
                            log.error(e);
                        }
                    });
                }
            }
        };
    }

    /**
     * Makes the row the value of the menu column.
     */
    private static ObservableValue wartoscCzasUdzialuWZawodach(TableColumn.CellDataFeatures CellData) {
        return new SimpleObjectProperty(CellData.getValue());
    }

    // komorki dla tabeli czas udzialu w wydarzeniach
    private TableCell utworzKomorkeCzasUdzialuWWydarzeniach(final TableColumn param) {
        // Cell for the events menu column; only the firefighter preview entry remains for this
        // kind.
        return new TableCell<CzasUdzialuStrazakaWWydarzeniuFx, CzasUdzialuStrazakaWWydarzeniuFx>() {
            MenuButton menuButton = utworzPrzyciskMenuWTabeli("");

            @Override
            protected void updateItem(CzasUdzialuStrazakaWWydarzeniuFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    // Opens the firefighter preview for the row's id through PodgladStrazak.
                    menuButton.getItems().get(0).setOnAction(event -> {
                        PodgladStrazak podgladStrazak = new PodgladStrazak(item.getIdentyfikatorStrazaka());
                        podgladStrazak.otworz();
                    });
                }
            }
        };
    }

    /**
     * Wraps the row as the cell's value.
     */
    private static ObservableValue wartoscCzasUdzialuWWydarzeniach(TableColumn.CellDataFeatures CellData) {
        return new SimpleObjectProperty(CellData.getValue());
    }

    // komorki dla tabeli zakup umundurowania
    private TableCell utworzKomorkeUmundurowanieZakup(final TableColumn param) {
        // Cell for the uniform purchase menu; entry 0 opens the uniform preview.
        return new TableCell<StatystykiZakupuUmundurowaniaFx, StatystykiZakupuUmundurowaniaFx>() {
            MenuButton menuButton = utworzPrzyciskMenuWTabeli("");

            @Override
            protected void updateItem(StatystykiZakupuUmundurowaniaFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    // Handler set again on each update so it always refers to the row currently
                    // shown.
                    menuButton.getItems().get(0).setOnAction(event -> {
                        // Tworzenie formularza
                        try {
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            // Loads the uniform preview layout.
                            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Umundurowanie/UmundurowaniePodglad_Wyglad.fxml"));
                            Scene scene = new Scene(fxmlLoader.load());
                            Stage stage = new Stage();
                            // Ikona w oknie
                            stage.getIcons().add(new Image(PanelGlownyKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                            URL url = getClass().getResource(Stale.stylOkienPodgladu);
                            if (url == null) {
                                log.info("Resource not found. Aborting.");
                                System.exit(-1);
                            }
                            String css = url.toExternalForm();
                            scene.getStylesheets().add(css);
                            stage.setTitle("Podgląd Sprzętu");
                            stage.setScene(scene);
                            UmundurowaniePodgladKontroler controller = fxmlLoader.getController();
                            // The controller receives the uniform id after the FXML is loaded.
                            controller.przekazanieParametrow(item.getIdentyfikatorUmundurowania());
                            stage.show();
                        } catch (IOException e) {
                            log.error(e);
                        }
                    });
                }
            }
        };
    }

    /**
     * The row object becomes the cell value.
     */
    private static ObservableValue wartoscUmundurowanieZakup(TableColumn.CellDataFeatures CellData) {
        return new SimpleObjectProperty(CellData.getValue());
    }

    // komorki dla tabeli zakup sprzetu
    private TableCell utworzKomorkeSprzetZakup(final TableColumn param) {
        // Cell for the equipment purchase menu; entry 0 opens the equipment preview.
        return new TableCell<StatystykiZakupuSprzetuFx, StatystykiZakupuSprzetuFx>() {
            MenuButton menuButton = utworzPrzyciskMenuWTabeli("");

            @Override
            protected void updateItem(StatystykiZakupuSprzetuFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    // The handler captures the current row; reused cells get a new handler on each
                    // update.
                    menuButton.getItems().get(0).setOnAction(event -> {
                        // Tworzenie formularza
                        try {
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Sprzet/SprzetPodglad_Wyglad.fxml"));
                            Scene scene = new Scene(fxmlLoader.load());
                            Stage stage = new Stage();
                            // Ikona w oknie
                            stage.getIcons().add(new Image(PanelGlownyKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                            URL url = getClass().getResource(Stale.stylOkienPodgladu);
                            if (url == null) {
                                log.info("Resource not found. Aborting.");
                                System.exit(-1);
                            }
                            String css = url.toExternalForm();
                            scene.getStylesheets().add(css);
                            stage.setTitle("Podgląd Sprzętu");
                            stage.setScene(scene);
                            SprzetPodgladKontroler controller = fxmlLoader.getController();
                            // Passes the equipment id to the preview controller before showing it.
                            controller.przekazanieParametrow(item.getIdentyfikatorSprzetu());
                            stage.show();
                        } catch (IOException e) {
                            log.error(e);
                        }
                    });
                }
            }
        };
    }

    /**
     * Wraps the row as the cell value.
     */
    private static ObservableValue wartoscSprzetZakup(TableColumn.CellDataFeatures CellData) {
        return new SimpleObjectProperty(CellData.getValue());
    }

    // komorki dla tabeli czas pracy sprzetu w akcjach
    private TableCell utworzKomorkeCzasPracySprzetuWAkcji(final TableColumn param) {
        // Cell for the equipment-in-actions menu; it opens the same equipment preview as the
        // purchase table.
        return new TableCell<CzasPracySprzetuWAkcjiFx, CzasPracySprzetuWAkcjiFx>() {
            MenuButton menuButton = utworzPrzyciskMenuWTabeli("");

            @Override
            protected void updateItem(CzasPracySprzetuWAkcjiFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    // Opens the preview for the equipment shown in this row.
                    menuButton.getItems().get(0).setOnAction(event -> {
                        // Tworzenie formularza
                        try {
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Sprzet/SprzetPodglad_Wyglad.fxml"));
                            Scene scene = new Scene(fxmlLoader.load());
                            Stage stage = new Stage();
                            // Ikona w oknie
                            stage.getIcons().add(new Image(PanelGlownyKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                            URL url = getClass().getResource(Stale.stylOkienPodgladu);
                            if (url == null) {
                                log.info("Resource not found. Aborting.");
                                System.exit(-1);
                            }
                            String css = url.toExternalForm();
                            scene.getStylesheets().add(css);
                            stage.setTitle("Podgląd Sprzętu");
                            stage.setScene(scene);
                            SprzetPodgladKontroler controller = fxmlLoader.getController();
                            // The equipment id comes from the grouped usage row.
                            controller.przekazanieParametrow(item.getIdentyfikatorSprzetu());
                            stage.show();
                        } catch (IOException e) {
                            log.error(e);
                        }
                    });
                }
            }
        };
    }

    /**
     * Wraps the row for the menu column.
     */
    private static ObservableValue wartoscCzasPracySprzetuWAkcji(TableColumn.CellDataFeatures CellData) {
        return new SimpleObjectProperty(CellData.getValue());
    }

    // komorki dla tabeli czas pracy strazakow w innych dzialaniach
    private TableCell utworzKomorkeCzasPracyStrazakowInneDzialania(String dataOd, String dataDo, final TableColumn param) {
        // Cell for the other-activities menu, with both entries wired; the captured dates limit
        // the activity list.
        return new TableCell<CzasPracyStrazakaWInnymDzialaniuFx, CzasPracyStrazakaWInnymDzialaniuFx>() {
            MenuButton menuButton = utworzPrzyciskMenuWTabeli("");

            @Override
            protected void updateItem(CzasPracyStrazakaWInnymDzialaniuFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    // Entry 0 opens the firefighter preview.
                    menuButton.getItems().get(0).setOnAction(event -> {
                        PodgladStrazak podgladStrazak = new PodgladStrazak(item.getIdentyfikatorStrazaka());
                        podgladStrazak.otworz();
                    });
                    // Entry 1 opens the firefighter's list of activities for the same period as
                    // the totals.
                    menuButton.getItems().get(1).setOnAction(event -> {
                        try {
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            // FXML resource of the activity list window.
                            String zasobFxml = "/Fxml/Inne_Funkcje/Tabele/TabelaStatystykiStrazakWInnychDzialaniach.fxml";
                            fxmlLoader.setLocation(getClass().getResource(zasobFxml));
                            Scene scene = new Scene(fxmlLoader.load());
                            TabelaStatystykiStrazakWInnychDzialaniach controller = fxmlLoader.getController();
                            // Passes the id and both date strings to the list controller after
                            // load.
                            controller.przekazParametry(item.getIdentyfikatorStrazaka(), dataOd, dataDo);
                            Stage stage = new Stage();
                            // Uses the edit-window stylesheet; a missing resource ends the
                            // application with status -1.
                            URL url = getClass().getResource(Stale.stylOkienEdycji);
                            if (url == null) {
                                log.error("Resource not found. Aborting. + /Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjaFormularz.fxml");
                                System.exit(-1);
                            }
                            String css = url.toExternalForm();
                            scene.getStylesheets().add(css);
                            stage.setTitle(item.getImieINazwisko() + " inne działania od " + dataOd + " do " + dataDo);
                            // Ikona w oknie
                            stage.getIcons().add(new Image(PanelGlownyKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                            stage.setScene(scene);
                            // This window is resizable and non-modal, unlike the action and event
                            // lists.
                            stage.setResizable(true);
                            stage.show();
                        } catch (IOException e) {
                            log.error(e);
                        }
                    });
                }
            }
        };
    }

    /**
     * Wraps the row so the menu cell receives it.
     */
    private static ObservableValue wartoscCzasPracyStrazakowInneDzialania(TableColumn.CellDataFeatures CellData) {
        return new SimpleObjectProperty(CellData.getValue());
    }

    // komorki dla tabeli czas pracy strazakow w akcjach
    private TableCell utworzKomorkeCzasPracyStrazakowAkcje(String dataOd, String dataDo, final TableColumn param) {
        // Cell for the actions menu. Both entries are wired, and the captured dates go to the list
        // of actions counted.
        return new TableCell<CzasPracyStrazakaWAkcjiFx, CzasPracyStrazakaWAkcjiFx>() {
            MenuButton menuButton = utworzPrzyciskMenuWTabeli("");

            @Override
            protected void updateItem(CzasPracyStrazakaWAkcjiFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    // Entry 0 opens the firefighter preview for the row's id.
                    menuButton.getItems().get(0).setOnAction(event -> {
                        PodgladStrazak podgladStrazak = new PodgladStrazak(item.getIdentyfikatorStrazaka());
                        podgladStrazak.otworz();
                    });
                    // Entry 1 exists because the actions kind keeps both default entries.
                    menuButton.getItems().get(1).setOnAction(event -> {
                        // Opens the modal list of actions counted for this firefighter in the
                        // captured period.
                        podgladAkcjiUwzglednionychWstatystykach(item.getIdentyfikatorStrazaka(), dataOd, dataDo, item.getImieINazwisko());
                    });
                }
            }
        };
    }

    /**
     * Makes the row the value of the actions menu column.
     */
    private static ObservableValue wartoscCzasPracyStrazakowAkcje(TableColumn.CellDataFeatures CellData) {
        return new SimpleObjectProperty(CellData.getValue());
    }

}
