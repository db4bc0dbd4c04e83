/*
 * Reads data from one Derby database and writes it into another by setting DbManager's static
 * connection fields, loading through a single EksportXlsx object, then changing the database
 * location before the write step.
 */
package pl.zaldetec.Maintance;

import pl.zaldetec.Inne_Funkcje.EksportDanych.xlsx.EksportXlsx;
import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class PrzepisanieBazyDanychApacheZJednejDoDrugiej {


    public static void main(String[] args) {

        //Dane do stworzenia starej bazy danych
        DbManager.USER="Admin";
        DbManager.PASS= "PASSWORD_PLACEHOLDER";
        DbManager.DERBY_DATABASE_LOCALIZATION="C:\\Users\\uzytkownik\\Desktop\\15.05.2019r. Przykladowo\\BazaDanychDoWyciagniecia";

        EksportXlsx eksport = new EksportXlsx();
        eksport.pobierzDaneDoKontenerow();

        //Dane do stworzenia nowej bazy danych
        DbManager.DERBY_DATABASE_LOCALIZATION="C:\\Users\\uzytkownik\\Desktop\\15.05.2019r. Przykladowo\\BazaDanychGotowa_v1";

        // This call runs after DERBY_DATABASE_LOCALIZATION was changed, so it sees the second
        // path. The earlier load ran while the first path was set.
        eksport.przepiszDoNowejBazyDanych();

    }

}
