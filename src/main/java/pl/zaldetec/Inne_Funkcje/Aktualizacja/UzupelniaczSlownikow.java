/*
 * Fills eight dictionary tables in an Apache Derby database with fixed name and category pairs,
 * all in one pass that starts when an UzupelniaczSlownikow is constructed. The private slowniki
 * method opens one connection through DbManager. For each table it walks hard-coded name arrays
 * and issues one INSERT per name, putting the name in NAZWA and a category label in RODZAJ. Each
 * label comes from a per-table label array at a fixed index per loop, so name arrays and label
 * positions must stay paired. Any exception ends the pass at the failing insert and is only
 * logged, so the caller sees no error.
 */
package pl.zaldetec.Inne_Funkcje.Aktualizacja;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;

/**
 * Holds no instance state. All of its work happens inside the constructor, so creating an instance
 * is the call that fills the tables, and the object carries nothing afterwards.
 */
public class UzupelniaczSlownikow {

    /**
     * Obiekt log4j
     */
    private static final Logger log = Logger.getLogger(UzupelniaczSlownikow.class);

    //----------------------------------------------------------------------------------------------------------------------

    /**
     * Konstruktor uzupelniajacy wszystkie slowniki rekordami
     */
    public UzupelniaczSlownikow() {
        // Runs the whole insert sequence on every construction. Nothing checks for rows already
        // present, so a second instance sends the same 171 inserts again. If table constraints
        // reject one, its SQLException skips every later insert.
        slowniki();
    }

    //----------------------------------------------------------------------------------------------------------------------

    /**
     * Metoda uzupelniajaca wszystkie slowniki rekordami
     *
     */
    private void slowniki() {

        // Declared before the try and set to null. If getting the connection throws, control goes
        // straight to the catch blocks.
        Connection connection = null;
        Statement statement = null;

        try {
            // Credentials come from DbManager constants, and every insert below runs on this one
            // connection.
            connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);
            // The insert loops below do not go through this Statement. Each of them calls
            // connection.createStatement() for its own call.
            statement = connection.createStatement();

            //#################################################  SLOWNIK_CWICZENIA ##########################################################################

            String[] tabelaSlownikowaFunckja = {"Pozorant", "Fotograf", "Prowadzący", "Organizator"};
            // Exercise kinds for SLOWNIK_CWICZENIA, tagged with label index 1. The list just above
            // holds roles, tagged with index 0.
            String[] tabelaSlownikowaRodzajCwiczen = {"Zbiórka szkoleniowa", "Szkolenie", "Prace gospodarcze", "Przygotowanie imprezy"};
            // Labels for SLOWNIK_CWICZENIA. Index 0 tags roles and index 1 tags exercise kinds, so
            // swapping the two entries swaps the RODZAJ of all 8 rows written by the two loops
            // below.
            String[] tabelaSlownikowaRodzaj = {"FUNKCJA", "RODZAJ"};

            // One INSERT per element. For i = 0 the SQL is INSERT INTO SLOWNIK_CWICZENIA (NAZWA,
            // RODZAJ) VALUES ('Pozorant','FUNKCJA'). An empty array runs no insert, and repeated
            // names are not filtered: each element becomes its own row.
            for (int i = 0; i < tabelaSlownikowaFunckja.length; i++) {
                // The name and the label are concatenated into the SQL text, each wrapped in
                // single quotes to form a string literal.
                connection.createStatement().execute("INSERT INTO SLOWNIK_CWICZENIA" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaFunckja[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj[0] + "')");
            }

            // Same pattern with label index 1, so for example 'Szkolenie' is stored with RODZAJ
            // 'RODZAJ'.
            for (int i = 0; i < tabelaSlownikowaRodzajCwiczen.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_CWICZENIA" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaRodzajCwiczen[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj[1] + "')");
            }

            //#################################################  SLOWNIK_AKCJE ##########################################################################

            String[] tabelaSlownikowaRodzajAkcji = {"Pożar", "Miejscowe zagrożenie", "Wypadek", "Zabezpieczenie rejonu", "Fałszywy alarm", "Pomoc Policji"};
            // Roles during an action, written under label index 1.
            String[] tabelaSlownikowaFunkjcaWAkcji = {"Dowódca", "Kierowca", "Strażak"};
            // Areas of an action, written under label index 2.
            String[] tabelaSlownikowaTerenAkcji = {"Gmina", "Powiat", "Poza powiatem"};
            // Labels for SLOWNIK_AKCJE. Each of the three loops below uses one fixed index, giving
            // 6 + 3 + 3 = 12 rows. Labels may contain spaces because they are sent as quoted
            // literals.
            String[] tabelaSlownikowaRodzaj8 = {"RODZAJ AKCJI", "FUNKCJA W AKCJI", "TEREN AKCJI"};

            // For example, i = 1 sends ('Miejscowe zagrożenie','RODZAJ AKCJI').
            for (int i = 0; i < tabelaSlownikowaRodzajAkcji.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_AKCJE" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaRodzajAkcji[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj8[0] + "')");
            }

            // Index 1, so i = 1 sends ('Kierowca','FUNKCJA W AKCJI').
            for (int i = 0; i < tabelaSlownikowaFunkjcaWAkcji.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_AKCJE" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaFunkjcaWAkcji[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj8[1] + "')");
            }

            // Index 2 tags the three area names as 'TEREN AKCJI'.
            for (int i = 0; i < tabelaSlownikowaTerenAkcji.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_AKCJE" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaTerenAkcji[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj8[2] + "')");
            }

            //#################################################  SLOWNIK_POJAZDY ##########################################################################

            String[] tabelaSlownikowanaped = {"2x4", "4x4"};
            // Vehicle kinds, written under label index 2. 'Kontenerowy' appears at both the first
            // and the last position, and each occurrence is inserted as its own row.
            String[] tabelaSlownikowaRodzajPojazdu = {"Kontenerowy", "Wężowy", "Ratownictwa wodnego", "Ratownictwa technicznego", "Ratowniczo-poszukiwawczy", "Ratownictwa medycznego",
                    "Ratownictwa chemicznego", "Ratownictwa ekologicznego", "Rozpoznawczo-ratowniczy", "Operacyjny", "Kwatermistrzowski", "Dowodzenia i łączności", "Kontenerowy"};
            // Fuels, tagged with index 1 even though this array is declared after the vehicle
            // kinds. The label index, not the order of declaration, decides RODZAJ.
            String[] tabelaSlownikowaPaliwo = {"ON", "LPG"};
            // Vehicle types, tagged with index 3.
            String[] tabelaSlownikowaTyp = {"Gaśniczy", "Specjalny"};
            // Labels for SLOWNIK_POJAZDY. The loops below run in label order 0 to 3, so rows go in
            // as drive, fuel, kind, type: 2 + 2 + 13 + 2 = 19 rows.
            String[] tabelaSlownikowaRodzaj7 = {"NAPED", "RODZAJ PALIWA", "RODZAJ POJAZDU", "TYP"};

            // The first iteration sends ('2x4','NAPED').
            for (int i = 0; i < tabelaSlownikowanaped.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_POJAZDY" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowanaped[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj7[0] + "')");
            }//2
            // Fuel names go in with RODZAJ 'RODZAJ PALIWA', for example ('LPG','RODZAJ PALIWA').
            for (int i = 0; i < tabelaSlownikowaPaliwo.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_POJAZDY" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaPaliwo[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj7[1] + "')");
            }//2

            // Vehicle kinds under 'RODZAJ POJAZDU'. Both 'Kontenerowy' elements produce inserts
            // here.
            for (int i = 0; i < tabelaSlownikowaRodzajPojazdu.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_POJAZDY" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaRodzajPojazdu[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj7[2] + "')");
            }//13

            // Types under 'TYP', for example ('Specjalny','TYP').
            for (int i = 0; i < tabelaSlownikowaTyp.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_POJAZDY" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaTyp[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj7[3] + "')");
            }//2

            //#################################################  SLOWNIK_STRAZACY ##########################################################################

            String[] tabelaSlownikowaBadania = {"Okresowe", "Kierowców"};
            // Organisational functions under label index 1. 'Prezes' and 'Skarbnik' also appear in
            // the position list below, so each ends up in two rows told apart only by RODZAJ.
            String[] tabelaSlownikowaFunkcja = {"Skarbnik", "Prezes", "Opiekun MDP", "Kronikarz", "Naczelnik", "Sekretarz", "Strażak ratownik", "Strażak"};
            // Decorations under index 2. The escaped \" sequences put literal double-quote
            // characters into the Java string. Inside the single-quoted SQL literal they are
            // stored as part of the name, for example Odznaka "Strażak Wzorowy".
            String[] tabelaSlownikowaOdznaczenia = {"Odznaka \"Strażak Wzorowy\"", "Złota Odznaka MDP", "Srebrna Odznaka MDP", "Brązowa Odznaka MDP",
                    "Złoty Medal \"Za Zasługi dla Pożarnictwa\" Po Raz Drugi", "Złoty Medal \"Za Zasługi dla Pożarnictwa\"",
                    "Srebrny Medal \"Za Zasługi dla Pożarnictwa\"", "Brązowy Medal \"Za Zasługi dla Pożarnictwa\"",
                    "Medal Honorowy im. Bolesława Chomicza", "Złoty Znak Związku OSP RP", "Za Wysługę Lat - 70",
                    "Za Wysługę Lat - 65", "Za Wysługę Lat - 60", "Za Wysługę Lat - 55", "Za Wysługę Lat - 50",
                    "Za Wysługę Lat - 45", "Za Wysługę Lat - 40", "Za Wysługę Lat - 35", "Za Wysługę Lat - 30",
                    "Za Wysługę Lat - 25", "Za Wysługę Lat - 20", "Za Wysługę Lat - 15", "Za Wysługę Lat - 10",
                    "Za Wysługę Lat - 5"};
            // Membership kinds, tagged with index 3, whose label text is 'RODZAJ'.
            String[] tabelaSlownikowaRodzajStrazaka = {"Zwyczajny", "Honorowy", "Wspierający", "MDP"};
            // Ranks under index 4. 'Strażak' also appears in the function list, and again RODZAJ
            // alone tells the two rows apart.
            String[] tabelaSlownikowaStopien = {"Przewodniczący komisji rewizyjnej", "Członek komisji rewizyjnej", "Prezes", "Wiceprezes naczelnik", "Zastępca naczelnika",
                    "Członek zarządu", "Dowódca plutonu", "Pomocnik dowódcy plutonu", "Dowódca sekcji",
                    "Pomocnik dowódcy sekcji", "Dowódca roty", "Starszy strażak", "Strażak"};
            // Training courses under index 5.
            String[] tabelaSlownikowaSzkolenia = {"Komendantów Gminnych ZOSP RP", "Naczelników", "Dowódców",
                    "Współpraca z LPR", "Kwalifikowana pierwsza pomoc", "Działania poszukiwawczo-ratownicze",
                    "Ratownictwo wysokościowe", "Ratownictwo wodne", "Ratownictwo chemiczne i ekologiczne",
                    "Ratownictwo techniczne", "Kierowców - konserwatorów sprzetu ratowniczego OSP",
                    "Podstawowe strażaków ratowników OSP"};
            // Education levels under index 6. Rows go in in the listed order, not in any ranked
            // order.
            String[] tabelaSlownikowaWyksztalcenie = {"Gimnazjalne", "Zawodowe", "Średnie", "Wyższe", "Podstawowe"};
            // Positions under index 7.
            String[] tabelaSlownikowaStanowisko = {"Prezes", "Skarbnik"};
            // State decorations under index 8. The distinct label keeps them apart from the
            // decorations tagged with index 2.
            String[] tabelaOdznaczeniaPanstwowe = {"Złoty Krzyż Zasługi", "Srebrny Krzyż Zasługi", "Brązowy Krzyż Zasługi"};
            // Nine labels for SLOWNIK_STRAZACY, each used by exactly one loop below at a fixed
            // index from 0 to 8, for 2 + 8 + 24 + 4 + 13 + 12 + 5 + 2 + 3 = 73 rows. Labels with
            // Polish letters, such as 'STOPIEŃ', are placed into the SQL text unchanged.
            String[] tabelaSlownikowaRodzaj6 = {"BADANIA", "FUNKCJA", "ODZNACZENIA", "RODZAJ", "STOPIEŃ", "SZKOLENIA", "WYKSZTAŁCENIE", "STANOWISKO", "ODZNACZENIA PAŃSTWOWE"};

            // Medical check names under 'BADANIA', for example ('Kierowców','BADANIA').
            for (int i = 0; i < tabelaSlownikowaBadania.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_STRAZACY" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaBadania[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj6[0] + "')");
            }//2

            // Function names under 'FUNKCJA'.
            for (int i = 0; i < tabelaSlownikowaFunkcja.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_STRAZACY" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaFunkcja[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj6[1] + "')");
            }//8

            // Each decoration gets its own insert. A failure on any one of them skips every later
            // insert in the method.
            for (int i = 0; i < tabelaSlownikowaOdznaczenia.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_STRAZACY" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaOdznaczenia[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj6[2] + "')");
            }//24

            // Membership kinds under 'RODZAJ'.
            for (int i = 0; i < tabelaSlownikowaRodzajStrazaka.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_STRAZACY" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaRodzajStrazaka[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj6[3] + "')");
            }//4

            // For example, i = 11 sends ('Starszy strażak','STOPIEŃ').
            for (int i = 0; i < tabelaSlownikowaStopien.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_STRAZACY" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaStopien[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj6[4] + "')");
            }//13

            // Training names under 'SZKOLENIA'.
            for (int i = 0; i < tabelaSlownikowaSzkolenia.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_STRAZACY" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaSzkolenia[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj6[5] + "')");
            }//12

            // Education levels under 'WYKSZTAŁCENIE'.
            for (int i = 0; i < tabelaSlownikowaWyksztalcenie.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_STRAZACY" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaWyksztalcenie[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj6[6] + "')");
            }//5

            // Position names under 'STANOWISKO'.
            for (int i = 0; i < tabelaSlownikowaStanowisko.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_STRAZACY" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaStanowisko[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj6[7] + "')");
            }//2

            // Writes the three state decorations, with RODZAJ taken from index 8, 'ODZNACZENIA
            // PAŃSTWOWE'.
            for (int i = 0; i < tabelaOdznaczeniaPanstwowe.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_STRAZACY" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaOdznaczeniaPanstwowe[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj6[8] + "')");
            }//3

            //#################################################  SLOWNIK_SPRZET ##########################################################################

            String[] tabelaSlownikowaPrzeznacznie = {"Biuro", "Zawody", "Akcje"};
            // Equipment kinds under label index 1.
            String[] tabelaSlownikowaRodzajSprzetu = {"Sprzęt o napędzie spalinowym", "Sprzęt łączności", "Sprzęt nurkowy i pływający", "Sprzęt oświetleniowy", "Uzbrojenie osobiste", "Sprzęt o napędzie elektrycznym",
                    "Sprzęt o napędzie pneumatycznym", "Sprzęt o napędzie hydraulicznym", "Sprzęt burzący", "Płachtowe urządzenia ratownicze", "Drabiny pożarnicze", "Pompy pożarnicze",
                    "Agregaty gaśnicze", "Podręczny sprzęt gaśniczy", "Sprzęt pianowy", "Sprzęt i armatura wodna"};
            // Equipment conditions under label index 2.
            String[] tabelaSlownikowaStan = {"Naprawa", "Zdatny", "Niezdatny"};
            // Locations, written for SLOWNIK_SPRZET under index 3. The uniform section reads this
            // same array again for SLOWNIK_UMUNDUROWANIE, so editing this list changes both
            // tables.
            String[] tabelaSlownikowaLokalizacja = {"Garaż", "Szatnia", "Dyżurka"};
            // Labels for SLOWNIK_SPRZET, one per loop below, for 3 + 16 + 3 + 3 = 25 rows.
            String[] tabelaSlownikowaRodzaj5 = {"PRZEZNACZENIE", "RODZAJ", "STAN", "LOKALIZACJA"};

            // Purposes under 'PRZEZNACZENIE', for example ('Biuro','PRZEZNACZENIE').
            for (int i = 0; i < tabelaSlownikowaPrzeznacznie.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_SPRZET" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaPrzeznacznie[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj5[0] + "')");
            }//3

            // Equipment kinds under 'RODZAJ'.
            for (int i = 0; i < tabelaSlownikowaRodzajSprzetu.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_SPRZET" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaRodzajSprzetu[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj5[1] + "')");
            }//16

            // Conditions under 'STAN'.
            for (int i = 0; i < tabelaSlownikowaStan.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_SPRZET" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaStan[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj5[2] + "')");
            }//3

            // Locations under 'LOKALIZACJA'.
            for (int i = 0; i < tabelaSlownikowaLokalizacja.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_SPRZET" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaLokalizacja[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj5[3] + "')");
            }//3

            //#################################################  SLOWNIK_UMUNDUROWANIE ##########################################################################

            String[] tabelaSlownikowaPrzeznaczenie = {"Akcje", "Zawody"};
            // Uniform kinds under label index 1.
            String[] tabelaSlownikowaRodzajUmundurowania = {"Specjalne", "Wyjściowe", "Koszarowe"};
            // Uniform conditions under label index 2.
            String[] tabelaSlownikowaStan1 = {"Zniszczone", "Nowe"};
            // Same four label texts as the equipment section, kept in a separate array. Its index
            // 3 pairs with the location list from the equipment section, for 2 + 3 + 2 + 3 = 10
            // rows.
            String[] tabelaSlownikowaRodzaj1 = {"PRZEZNACZENIE", "RODZAJ", "STAN", "LOKALIZACJA"};

            // Purposes under 'PRZEZNACZENIE'. 'Akcje' and 'Zawody' also go into SLOWNIK_SPRZET,
            // but as separate rows in a separate table.
            for (int i = 0; i < tabelaSlownikowaPrzeznaczenie.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_UMUNDUROWANIE" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaPrzeznaczenie[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj1[0] + "')");
            }//2

            // Uniform kinds under 'RODZAJ'.
            for (int i = 0; i < tabelaSlownikowaRodzajUmundurowania.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_UMUNDUROWANIE" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaRodzajUmundurowania[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj1[1] + "')");
            }//3

            // Conditions under 'STAN', for example ('Nowe','STAN').
            for (int i = 0; i < tabelaSlownikowaStan1.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_UMUNDUROWANIE" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaStan1[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj1[2] + "')");
            }//2

            // Reads tabelaSlownikowaLokalizacja from the equipment section, so the same three
            // location names are written here under 'LOKALIZACJA'.
            for (int i = 0; i < tabelaSlownikowaLokalizacja.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_UMUNDUROWANIE" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaLokalizacja[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj1[3] + "')");
            }//3

            //#################################################  SLOWNIK_WYDARZENIA ##########################################################################

            String[] tabelaSlownikowaFunkjca = {"Prowadzący", "Sztandarowy", "Asysta sztandaru", "Fotograf"};
            // Event kinds under label index 1.
            String[] tabelaSlownikowaRodzajWydarzenia = {"Święto państwowe", "Swięto kościelne"};
            // Labels for SLOWNIK_WYDARZENIA, giving 4 + 2 = 6 rows.
            String[] tabelaSlownikowaRodzaj2 = {"FUNKCJA", "RODZAJ"};

            // 'Prowadzący' and 'Fotograf' also go into SLOWNIK_CWICZENIA. The tables are separate,
            // so each gets its own row.
            for (int i = 0; i < tabelaSlownikowaFunkjca.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_WYDARZENIA" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaFunkjca[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj2[0] + "')");
            }

            // Event kinds under 'RODZAJ'.
            for (int i = 0; i < tabelaSlownikowaRodzajWydarzenia.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_WYDARZENIA" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaRodzajWydarzenia[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj2[1] + "')");

            }

            //#################################################  SLOWNIK_ZAWODY ##########################################################################

            String[] tabelaSlownikowaFunkcjeBojowka = {"Dowódca", "Rozdzielaczowy"};
            String[] tabelaSlownikowaFunkcjaSztafeta = {"Zmiana I", "Zmiana II", "Zmiana III", "Zmiana IV", "Zmiana V", "Zmiana VI", "Zmiana VII", "Zmiana VIII"};
            // Groups under label index 2.
            String[] tabelaSlownikowaGrupa = {"Kobieca", "Męska"};
            // The second name holds literal double quotes, so it is stored as "Na mokro".
            String[] tabelaSlownikowaRodzajZawodow = {"CTiF", "\"Na mokro\""};
            // Competition levels under index 4. 'Gmina' and 'Powiat' also appear in SLOWNIK_AKCJE,
            // tagged 'TEREN AKCJI'.
            String[] tabelaSlownikowaSzczebel = {"Gmina", "Powiat", "Województwo", "Kraj"};
            // Labels for SLOWNIK_ZAWODY, one per loop below, for 2 + 8 + 2 + 2 + 4 = 18 rows.
            String[] tabelaSlownikowaRodzaj3 = {"FUNKCJA BOJÓWKA", "FUNKCJA SZTAFETA", "GRUPA", "RODZAJ ZAWODÓW", "SZCZEBEL"};

            // For example, i = 1 sends ('Rozdzielaczowy','FUNKCJA BOJÓWKA').
            for (int i = 0; i < tabelaSlownikowaFunkcjeBojowka.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_ZAWODY" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaFunkcjeBojowka[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj3[0] + "')");
            }

            // Eight relay shifts under 'FUNKCJA SZTAFETA'.
            for (int i = 0; i < tabelaSlownikowaFunkcjaSztafeta.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_ZAWODY" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaFunkcjaSztafeta[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj3[1] + "')");
            }

            // Groups under 'GRUPA'.
            for (int i = 0; i < tabelaSlownikowaGrupa.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_ZAWODY" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaGrupa[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj3[2] + "')");
            }

            // Competition kinds under 'RODZAJ ZAWODÓW'.
            for (int i = 0; i < tabelaSlownikowaRodzajZawodow.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_ZAWODY" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaRodzajZawodow[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj3[3] + "')");
            }


            // Last insert loop. Once it completes, the method returns without further work.
            for (int i = 0; i < tabelaSlownikowaSzczebel.length; i++) {
                connection.createStatement().execute("INSERT INTO SLOWNIK_ZAWODY" +
                        " (NAZWA, RODZAJ)" +
                        " VALUES" +
                        " ('" + tabelaSlownikowaSzczebel[i] + "'," +
                        "'" + tabelaSlownikowaRodzaj3[4] + "')");
            }
        }


        catch (SQLException s) {
            // SQLException is caught before Exception because it is a subclass of it, and with the
            // clauses reversed the code would not compile. The error is only logged and the
            // constructor returns normally, so a caller cannot tell how many rows were written.
            log.error(s);
        }
        catch (Exception e){
            // Catches any other Exception raised in the try block, for example a RuntimeException
            // during an insert. It too is only logged.
            log.error(e);
        }

    }

    //----------------------------------------------------------------------------------------------------------------------

}
