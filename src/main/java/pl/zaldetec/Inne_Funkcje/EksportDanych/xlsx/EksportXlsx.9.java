package pl.zaldetec.Inne_Funkcje.EksportDanych.xlsx;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javafx.collections.ObservableList;

import org.apache.log4j.Logger;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaPojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Akcje.AkcjaUczestnikFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Pojazdy.PojazdTerminFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetParametrFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Sprzet.SprzetTerminFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakBadanieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakKontaktFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakOdznaczenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakSzkolenieFx;
import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Ewidencji.Modul_Strazacy.StrazakWymiaryFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.ModelDwieWartosci;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class EksportXlsx {

    private static final Logger log = Logger.getLogger(EksportXlsx.class);


    private ObservableList<AkcjaFx> lista_tabela_AKCJE = null;
    private ObservableList<AkcjaPojazdFx> lista_tabela_AKCJE_POJAZDY = null;
    private ObservableList<AkcjaUczestnikFx> lista_tabela_AKCJE_UCZESTNICY = null;

    private ObservableList<StrazakFx> lista_tabela_STRAZACY = null;
    private ObservableList<StrazakBadanieFx> lista_tabela_STRAZACY_BADANIA = null;
    private ObservableList<StrazakKontaktFx> lista_tabela_STRAZACY_KONTAKT = null;
    private ObservableList<StrazakOdznaczenieFx> lista_tabela_STRAZACY_ODZNACZENIA = null;
    private ObservableList<StrazakSzkolenieFx> lista_tabela_STRAZACY_SZKOLENIA = null;
    private ObservableList<StrazakWymiaryFx> lista_tabela_STRAZACY_WYMIARY = null;

    private ObservableList<SprzetFx> lista_tabela_SPRZET = null;
    private ObservableList<SprzetParametrFx> lista_tabela_SPRZET_PARAMETRY = null;
    private ObservableList<SprzetTerminFx> lista_tabela_SPRZET_TERMINY = null;

    private ObservableList<PojazdFx> lista_tabela_POJAZDY = null;
    private ObservableList<PojazdTerminFx> lista_tabela_POJAZDY_TERMINY = null;


    public void przepiszDoNowejBazyDanych(){

        //PRZEPISYWANIE STRAŻAKÓW I ICH POWIAZAŃ
        List<ModelDwieWartosci> mapaStrazak = new ArrayList<>();

        for (StrazakFx strazakFx : lista_tabela_STRAZACY) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();

                statement.execute(strazakFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
                ResultSet resultSet = statement.getGeneratedKeys();


                int identyfikatorPozycji = 0;
                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                }

                mapaStrazak.add(new ModelDwieWartosci(strazakFx.getIdentyfikator(), identyfikatorPozycji));


            } catch (Exception e) {
                log.error(e);
            }
        }

        //PRZEMAPOWYWANIE ID STRAZAKOW DLA POLACZEN Z STRAZAKAMI
        System.out.println("Przempapowania id strażaka a dane kontaktow, wymiarow ");

        for (ModelDwieWartosci model : mapaStrazak) {
            System.out.println(""+model.getIdentyfikatorStary()+", "+model.getIdentyfikatorNowu());
        }

        for (StrazakKontaktFx strazakKontaktFx : lista_tabela_STRAZACY_KONTAKT) {
            for (ModelDwieWartosci model : mapaStrazak) {
                if (model.getIdentyfikatorStary() == strazakKontaktFx.getIdentyfikatorStrazaka()){
                    strazakKontaktFx.setIdentyfikatorStrazaka(model.getIdentyfikatorNowu());
                    System.out.println("Przemapowono StrazakKontaktFx z "+model.getIdentyfikatorStary()+" na "+model.getIdentyfikatorNowu());
                }
            }
        }

        for (StrazakKontaktFx strazakKontaktFx : lista_tabela_STRAZACY_KONTAKT) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(strazakKontaktFx.getInsertQuery());

            } catch (Exception e) {
                log.error(e);
            }
        }

        for (StrazakWymiaryFx strazakWymiaryFx : lista_tabela_STRAZACY_WYMIARY) {
            for (ModelDwieWartosci model : mapaStrazak) {
                if (model.getIdentyfikatorStary() == strazakWymiaryFx.getIdentyfikatorStrazaka()){
                    strazakWymiaryFx.setIdentyfikatorStrazaka(model.getIdentyfikatorNowu());
                    System.out.println("Przemapowono strazakWymiaryFx z "+model.getIdentyfikatorStary()+" na "+model.getIdentyfikatorNowu());
                }
            }
        }

        for (StrazakWymiaryFx strazakWymiaryFx : lista_tabela_STRAZACY_WYMIARY) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(strazakWymiaryFx.getInsertQuery());

            } catch (Exception e) {
                log.error(e);
            }
        }

        for (StrazakSzkolenieFx strazakSzkolenieFx : lista_tabela_STRAZACY_SZKOLENIA) {
            for (ModelDwieWartosci model : mapaStrazak) {
                if (model.getIdentyfikatorStary() == strazakSzkolenieFx.getIdentyfikatorStrazaka()){
                    strazakSzkolenieFx.setIdentyfikatorStrazaka(model.getIdentyfikatorNowu());
                    System.out.println("Przemapowono StrazakSzkolenieFx z "+model.getIdentyfikatorStary()+" na "+model.getIdentyfikatorNowu());
                }
            }
        }

        for (StrazakSzkolenieFx strazakSzkolenieFx : lista_tabela_STRAZACY_SZKOLENIA) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(strazakSzkolenieFx.getInsertQuery());

            } catch (Exception e) {
                log.error(e);
            }
        }

        for (StrazakBadanieFx strazakBadanieFx : lista_tabela_STRAZACY_BADANIA) {
            for (ModelDwieWartosci model : mapaStrazak) {
                if (model.getIdentyfikatorStary() == strazakBadanieFx.getIdentyfikatorStrazaka()){
                    strazakBadanieFx.setIdentyfikatorStrazaka(model.getIdentyfikatorNowu());
                    System.out.println("Przemapowono StrazakBadanieFx z "+model.getIdentyfikatorStary()+" na "+model.getIdentyfikatorNowu());
                }
            }
        }

        for (StrazakBadanieFx strazakBadanieFx : lista_tabela_STRAZACY_BADANIA) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(strazakBadanieFx.getInsertQuery());

            } catch (Exception e) {
                log.error(e);
            }
        }

        for (StrazakOdznaczenieFx strazakOdznaczenieFx : lista_tabela_STRAZACY_ODZNACZENIA) {
            for (ModelDwieWartosci model : mapaStrazak) {
                if (model.getIdentyfikatorStary() == strazakOdznaczenieFx.getIdentyfikatorStrazaka()){
                    strazakOdznaczenieFx.setIdentyfikatorStrazaka(model.getIdentyfikatorNowu());
                    System.out.println("Przemapowono StrazakOdznaczenieFx z "+model.getIdentyfikatorStary()+" na "+model.getIdentyfikatorNowu());
                }
            }
        }

        for (StrazakOdznaczenieFx strazakOdznaczenieFx : lista_tabela_STRAZACY_ODZNACZENIA) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(strazakOdznaczenieFx.getInsertQuery());

            } catch (Exception e) {
                log.error(e);
            }
        }

        //PRZEPISYWANIE AKCJI I POWIĄZAŃ
        List<ModelDwieWartosci> mapaAkcje = new ArrayList<>();
        for (AkcjaFx akcjaFx : lista_tabela_AKCJE) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();

                statement.execute(akcjaFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
                ResultSet resultSet = statement.getGeneratedKeys();


                int identyfikatorPozycji = 0;
                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                    mapaAkcje.add(new ModelDwieWartosci(akcjaFx.getIdentyfikator(), identyfikatorPozycji));
                }


            } catch (Exception e) {
                log.error(e);
            }
        }

        for (AkcjaPojazdFx akcjaPojazdFx : lista_tabela_AKCJE_POJAZDY) {
            for (ModelDwieWartosci model : mapaAkcje) {
                if (model.getIdentyfikatorStary() == akcjaPojazdFx.getIdentyfikatorAkcji()){
                    akcjaPojazdFx.setIdentyfikatorAkcji(model.getIdentyfikatorNowu());

                    System.out.println("Przemapowono AkcjaPojazdFx");

                }
            }
        }

        for (AkcjaPojazdFx akcjaPojazdFx : lista_tabela_AKCJE_POJAZDY) {
            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(akcjaPojazdFx.getInsertQuery());

            } catch (Exception e) {
                log.error(e);
            }
        }

        for (AkcjaUczestnikFx akcjaUczestnikFx : lista_tabela_AKCJE_UCZESTNICY) {
            for (ModelDwieWartosci model : mapaAkcje) {
                if (model.getIdentyfikatorStary() == akcjaUczestnikFx.getIdentyfikatorAkcji()){
                    akcjaUczestnikFx.setIdentyfikatorAkcji(model.getIdentyfikatorNowu());
                    System.out.println("Przemapowono AkcjaUczestnikFx");
                }
            }
        }

        for (AkcjaUczestnikFx akcjaUczestnikFx : lista_tabela_AKCJE_UCZESTNICY) {
            for (ModelDwieWartosci model : mapaStrazak) {
                if (model.getIdentyfikatorStary() == akcjaUczestnikFx.getIdentyfikatorUczestnika()){
                    akcjaUczestnikFx.setIdentyfikatorUczestnika(model.getIdentyfikatorNowu());
                    System.out.println("Przemapowono AkcjaUczestnikFx z "+model.getIdentyfikatorStary()+" na "+model.getIdentyfikatorNowu());

                }
            }
        }

        for (AkcjaUczestnikFx akcjaUczestnikFx : lista_tabela_AKCJE_UCZESTNICY) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(akcjaUczestnikFx.getInsertQuery());

            } catch (Exception e) {
                log.error(e);
            }
        }

        //TERAZ POJAZDY
        System.out.println("Przepisywanie pojazdów");
        List<ModelDwieWartosci> mapaPojazd = new ArrayList<>();

        for (PojazdFx pojazdFx : lista_tabela_POJAZDY) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();

                statement.execute(pojazdFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);
                ResultSet resultSet = statement.getGeneratedKeys();


                int identyfikatorPozycji = 0;
                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                    mapaPojazd.add(new ModelDwieWartosci(pojazdFx.getIdentyfikator(), identyfikatorPozycji));

                }

                System.out.println("insert pojazd: "+pojazdFx);


            } catch (Exception e) {
                log.error(e);
            }
        }

        for (PojazdTerminFx pojazdTerminFx : lista_tabela_POJAZDY_TERMINY) {
            for (ModelDwieWartosci model : mapaPojazd) {
                if (model.getIdentyfikatorStary() == pojazdTerminFx.getIdentyfikatorPojazdu()){
                    pojazdTerminFx.setIdentyfikatorPojazdu(model.getIdentyfikatorNowu());

                    System.out.println("Przemapowono PojazdTerminFx");

                }
            }
        }

        for (PojazdTerminFx pojazdTerminFx : lista_tabela_POJAZDY_TERMINY) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(pojazdTerminFx.getInsertQuery());

            } catch (Exception e) {
                log.error(e);
            }
        }

        //TERAZ SPRZET
        List<ModelDwieWartosci> mapaSprzet = new ArrayList<>();

        for (SprzetFx sprzetFx : lista_tabela_SPRZET) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();

                statement.execute(sprzetFx.getInsertQuery(), Statement.RETURN_GENERATED_KEYS);

                ResultSet resultSet = statement.getGeneratedKeys();


                int identyfikatorPozycji = 0;
                if (resultSet.next()) {
                    identyfikatorPozycji = resultSet.getInt(1);
                    mapaSprzet.add(new ModelDwieWartosci(sprzetFx.getIdentyfikator(), identyfikatorPozycji));

                }

            } catch (Exception e) {
                log.error(e);
            }
        }

        for (SprzetParametrFx sprzetParametrFx : lista_tabela_SPRZET_PARAMETRY) {
            for (ModelDwieWartosci model : mapaSprzet) {
                if (model.getIdentyfikatorStary() == sprzetParametrFx.getIdentyfikatorSprzetu()){
                    sprzetParametrFx.setIdentyfikatorSprzetu(model.getIdentyfikatorNowu());

                    System.out.println("Przemapowono SprzetParametrFx");

                }
            }
        }

        for (SprzetParametrFx sprzetParametrFx : lista_tabela_SPRZET_PARAMETRY) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(sprzetParametrFx.getInsertQuery());

            } catch (Exception e) {
                log.error(e);
            }
        }

        for (SprzetTerminFx sprzetTerminFx : lista_tabela_SPRZET_TERMINY) {
            for (ModelDwieWartosci model : mapaSprzet) {
                if (model.getIdentyfikatorStary() == sprzetTerminFx.getIdentyfikatorSprzetu()){
                    sprzetTerminFx.setIdentyfikatorSprzetu(model.getIdentyfikatorNowu());

                    System.out.println("Przemapowono SprzetTerminFx");

                }
            }
        }

        for (SprzetTerminFx sprzetTerminFx : lista_tabela_SPRZET_TERMINY) {

            Connection connection = null;
            Statement statement = null;
            try {

                connection = DbManager.getConnectionToApacheDerby(DbManager.USER,DbManager.PASS);
                statement = connection.createStatement();
                statement.execute(sprzetTerminFx.getInsertQuery());

            } catch (Exception e) {
                log.error(e);
            }
        }




    }

}
