/*
 * Starts an in-memory FTP server for UI tests and edits the program's settings file so the program
 * under test talks to it. uruchom builds a MockFtpServer on control port 21 at a fixed loopback
 * address, with one account whose home is the root of an empty Unix-style file system. plik and
 * zapiszPlik read and replace files in that file system directly, without going through FTP. ustaw
 * rewrites one key of settings.properties in the working directory, and
 * ustawPraceWielostanowiskowa uses it to switch the FTP account and the multi-station keys on or
 * off together.
 */
package pl.zaldetec.Inne_Funkcje.FTP;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.FileSystem;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

/**
 * Serwer FTP w tescie: klient programu laczy sie zawsze na port 21, wiec serwer slucha na porcie 21 pod wlasnym adresem
 * petli zwrotnej; konto wpisane w ustawieniach programu (serwerFtp, uzytkownikFtp, hasloFtp).
 */
public class SerwerFtpTestowy {

    /**
     * ustawPraceWielostanowiskowa writes this address as serwerFtp, so the program connects to the
     * address the socket below is bound to.
     */
    public static final String ADRES = "127.0.0.14";
    public static final String UZYTKOWNIK = "stacja";
    public static final String HASLO = "haslo14";

    public static FakeFtpServer uruchom() {
        FakeFtpServer serwer = new FakeFtpServer() {
            {
                // The instance initializer swaps the inherited socket factory, so every listening
                // socket the server opens is bound to ADRES, with a backlog of 50.
                serverSocketFactory = port -> new ServerSocket(port, 50, InetAddress.getByName(ADRES));
            }
        };
        serwer.setServerControlPort(21);
        // The account's home is the root, the same directory that plik and zapiszPlik address with
        // "/" + name.
        serwer.addUserAccount(new UserAccount(UZYTKOWNIK, HASLO, "/"));
        FileSystem pliki = new UnixFakeFileSystem();
        pliki.add(new DirectoryEntry("/"));
        serwer.setFileSystem(pliki);
        serwer.start();
        return serwer;
    }

    /** Tresc pliku na serwerze albo null. */
    public static String plik(FakeFtpServer serwer, String nazwa) throws IOException {
        // A missing file yields null rather than an exception, so a test can tell that the program
        // uploaded nothing.
        if (!serwer.getFileSystem().exists("/" + nazwa)) {
            return null;
        }
        FileEntry plik = (FileEntry) serwer.getFileSystem().getEntry("/" + nazwa);
        return new String(plik.createInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    public static void zapiszPlik(FakeFtpServer serwer, String nazwa, String tresc) {
        // Deleting first lets the call replace an existing file as well as create a new one.
        serwer.getFileSystem().delete("/" + nazwa);
        serwer.getFileSystem().add(new FileEntry("/" + nazwa, tresc));
    }

    /** Klucz w settings.properties programu (czesc setterow UstawieniaProgramu nie jest publiczna). */
    public static void ustaw(String klucz, String wartosc) throws IOException {
        // Load, change one key, store: other keys are kept, but store rewrites the whole file in
        // Properties format, so its original comments and key order are lost. The file must
        // already exist, or FileInputStream throws.
        Properties ustawienia = new Properties();
        try (FileInputStream in = new FileInputStream("settings.properties")) {
            ustawienia.load(in);
        }
        ustawienia.setProperty(klucz, wartosc);
        try (FileOutputStream out = new FileOutputStream("settings.properties")) {
            ustawienia.store(out, null);
        }
    }

    /** Konto FTP serwera testowego i praca wielostanowiskowa w ustawieniach; "brak"/"NIE" jak przy pierwszym starcie. */
    public static void ustawPraceWielostanowiskowa(boolean tak) throws IOException {
        // Each call reloads and rewrites the file, so the six keys cost six rewrites, and a
        // failure part-way leaves the earlier keys already changed.
        ustaw("serwerFtp", tak ? ADRES : "brak");
        ustaw("uzytkownikFtp", tak ? UZYTKOWNIK : "brak");
        ustaw("hasloFtp", tak ? HASLO : "brak");
        ustaw("pracaWielostanowiskowa", tak ? "TAK" : "NIE");
        ustaw("wysylajBazePlikow", tak ? "TAK" : "NIE");
        ustaw("nazwaUzytkownikaWersjiWielostanowiskowej", tak ? "Stacja1" : "nieokreslony");
    }
}
