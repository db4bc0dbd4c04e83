/*
 * Reads a CSV file of firefighters from a path fixed when the Importer is built.
 * PobierzDaneStrazakow maps each row by header name into a Strazak and inserts it into the
 * database through Strazak.insert. It also copies four of its fields into a
 * ModelUniwersalnyTabeliFx row, and once the file is exhausted it shows all rows in a
 * TabelaUniwersalna. PobierzDaneStrazakowBezObiektowegoMapowania reads the same file as raw string
 * arrays and only logs the first three cells of each row.
 */
package pl.zaldetec.Inne_Funkcje.ImportDanych;

import com.opencsv.CSVReader;
import com.opencsv.bean.CsvToBean;
import com.opencsv.bean.CsvToBeanBuilder;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.ImportDanych.Modele.Strazak;
import pl.zaldetec.Komponenty.Tabele.TabelaUniwersalna;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne.ModelUniwersalnyTabeliFx;

public class Importer {
    
    private static final Logger log
        = Logger.getLogger(Importer.class);

    /**
     * The constructor always overwrites this, so both methods read the file path given at
     * construction.
     */
    private String lokalizacjaPlikuZKtoregoZaimportowacDane = "";


    public Importer(String lokalizacjaPlikuZKtoregoZaimportowacDane)
    {
        this.lokalizacjaPlikuZKtoregoZaimportowacDane
            = lokalizacjaPlikuZKtoregoZaimportowacDane;
    }


    /**
     * Unlike PobierzDaneStrazakow, this method passes IOException on to its caller instead of
     * logging it.
     */
    public void PobierzDaneStrazakowBezObiektowegoMapowania()
        throws IOException
    {

        try (
            Reader reader
                = Files
                    .newBufferedReader(
                        Paths
                            .get(lokalizacjaPlikuZKtoregoZaimportowacDane)
                    );

            CSVReader csvReader
                = new CSVReader(reader);
        )

        {
            // Reading Records One by One in a String array

            // Wyświetlanie liczby kolumn
            log
                .debug(
                    "liczba kolumn: "
                        +
                        (csvReader.readNext()).length
                );


            // The readNext inside the column-count log above has already consumed the first row,
            // so this loop starts at the second one. Each row must have at least three cells,
            // because indexes 0 to 2 are read.
            String[] nextRecord;




            // readNext returns null at the end of the input, which ends the loop.
            while (
                (nextRecord = csvReader.readNext()) != null
            )
            {
                log
                    .debug(
                        "Name : "
                            +
                                nextRecord[0]
                    );

                log
                    .debug(
                        "Email : "
                            +
                                nextRecord[1]
                    );

                log
                    .debug(
                        "Phone : "
                            +
                                nextRecord[2]
                    );

                log
                    .debug(
                        "==========================");
            }
        }
    }

    /**
     * Opens the file, binds each row to a Strazak, stores it and gathers a display row, then shows
     * one table with every row parsed.
     */
    public void PobierzDaneStrazakow() {

        try (
            Reader reader
                = Files
                    .newBufferedReader(
                        Paths
                            .get(lokalizacjaPlikuZKtoregoZaimportowacDane)
                    );

            CSVReader csvReader
                = new CSVReader(reader);
        )

        {
            // create csv bean reader
            CsvToBean<Strazak> csvToBean
                = new CsvToBeanBuilder(
                    reader)
                .withType(
                    Strazak.class
                )
                .withIgnoreLeadingWhiteSpace(
                    true)
                .build();

            // iterate over the records converted to Strazak objects
            Iterator<Strazak> csvUserIterator
                = csvToBean.iterator();

            // One row per CSV record, in file order; it becomes the table's data at the end.
            ObservableList<ModelUniwersalnyTabeliFx>
                daneDoWyswietlenia
                = FXCollections.observableArrayList();

            while (
            csvUserIterator.hasNext()
            )
            {

                ModelUniwersalnyTabeliFx model
                    = new ModelUniwersalnyTabeliFx();

                Strazak strazakCsv
                    = csvUserIterator.next();



                // Wartosc1 to Wartosc4 must stay in the same order as the column names added below
                // (Imię, Nazwisko, Pesel, DataUrodzenia), or headers and values will not line up.
                model.setWartosc1(
                    strazakCsv.getImie()
                );

                model.setWartosc2(
                    strazakCsv.getNazwisko()
                );

                model.setWartosc3(strazakCsv.getPesel());

                model.setWartosc4(strazakCsv.getDataUrodzenia());



                // Dodaj do kolekcji

                daneDoWyswietlenia
                    .add(model);


                log
                    .debug(
                        "imie : "
                            +
                            strazakCsv.getImie()
                    );

                log.debug("==========================");

                log
                    .debug(
                        "nazwisko : "
                            +
                            strazakCsv.getNazwisko()
                    );

                log.debug("==========================");

                log.debug(
                    "pesel : "
                        +
                        strazakCsv.getPesel()
                );

                log.debug("==========================");

                log
                    .debug(
                        "Data urodzenia : "
                            +
                            strazakCsv.getDataUrodzenia()
                    );

                log.debug("==========================");

                // The database write happens inside this log argument: Java evaluates
                // strazakCsv.insert() before log.debug is entered, so every record is inserted
                // whatever the log level. The display row was added above, so the table also lists
                // records whose insert returned false.
                log
                    .debug(
                        "Czy dodano strażaka: "
                            +
                            (
                                strazakCsv
                                    .insert()
                            )
                    );


            }




            ArrayList<String> nazwyKolumnWzorcowejTabeli = new ArrayList<>();

            
            nazwyKolumnWzorcowejTabeli.add("Imię");
            nazwyKolumnWzorcowejTabeli.add("Nazwisko");
            nazwyKolumnWzorcowejTabeli.add("Pesel");
            nazwyKolumnWzorcowejTabeli.add("DataUrodzenia");


            // The table is built only after the whole file has been read, so it shows every record
            // at once.
            TabelaUniwersalna
                tabelaUniwersalna
                = new TabelaUniwersalna(
                    nazwyKolumnWzorcowejTabeli,
                    daneDoWyswietlenia
                );

            tabelaUniwersalna
                .pokaz();
        }


        catch (IOException e)
        {
            // If opening or reading fails, no table is shown, but records inserted before the
            // failure stay written.
            log
                .error(
                    e
                );
        }
    }
}
