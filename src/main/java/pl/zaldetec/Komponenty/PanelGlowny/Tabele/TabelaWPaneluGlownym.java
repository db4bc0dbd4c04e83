package pl.zaldetec.Komponenty.PanelGlowny.Tabele;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.TableColumn;
import org.apache.log4j.Logger;

import pl.zaldetec.Modele_Danych.ModelFx.BazaDanych.Moduly_Pozostale.Inne.PreferencjeFx;

/**
 * Shared state for main-panel tables; subclasses fill these fields and read them when querying and
 * exporting.
 */
public class TabelaWPaneluGlownym
{
	//Logger
	private static final Logger log = Logger.getLogger(TabelaWPaneluGlownym.class);
	
	/** Połączenie z bazą Apache Derby */
	public Connection connection = null;
    public ResultSet resultSet = null;
    public PreparedStatement preparedStatement = null;
    
    /** Zapytanie do bazy danych */
    public  String zapytanie;
    
    /** Preferencje użytkownika */
    public PreferencjeFx preferencjeFx = new PreferencjeFx();

    /** Widoczność kolumny Akcja */
    public boolean widocznoscKolumnyAkcja = true;

    /** Fraza wyszukiwania */
    public String frazaWyszukiwania = "";

    /** Widoczność archiwum */
    public boolean archiwum =false;

    /** Liczba filtrów */
    public int liczbaFiltrow = 0;

    /** Tablice do zapisu danych z tabeli */
    public String [][] tablicaWartosciDoDruku = new String[1000][40];
    public String [] tablicaWartosciNaglowkow = new String[20];
    /**
     * Cleared at each snapshot and refilled with the visible headers in display order.
     */
    public ArrayList<String> naglowkiKolumnTabbeliDoDruku = new ArrayList<>();

    /** Columns in the flag order in which they are added, before any reordering by the user. */
    public final ArrayList<TableColumn<?, ?>> kolumnyWKolejnosciFlag = new ArrayList<>();

    /** Liczba elementów tabeli */
    public int liczbaWierszyTabeli = 0;

    /**
     * Dates passed by get and bound as query parameters.
     */
    String filtrDataOd;
    String filtrDataDo;

    /**
     * Values of row i were written in flag order; they are rearranged to the order now shown.
     */
    public void ustawWierszWKolejnosciKolumn(int i, List<? extends TableColumn<?, ?>> kolumny)
    {
        String[] wierszWKolejnosciFlag = tablicaWartosciDoDruku[i].clone();
        int kolumnaDruku = 0;
        for (TableColumn<?, ?> kolumna : kolumny)
        {
            if (!kolumna.getText().equals("Akcja"))
            {
                tablicaWartosciDoDruku[i][kolumnaDruku++] = wierszWKolejnosciFlag[kolumnyWKolejnosciFlag.indexOf(kolumna)];
            }
        }
    }

}
