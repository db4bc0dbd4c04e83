/*
 * Holds one document template as five observable JavaFX string properties: template name, file
 * name, default path, user-set path and description. Both constructors fill the name, default path
 * and file name through the public setters. The shorter constructor stores the fixed text "Brak
 * opisu" as the description. Neither constructor touches the user-set path, so it stays null until
 * setSciezkaUstawiona is called. Each property accessor hands out the live property object, so
 * bindings and listeners attached to it follow later setter calls.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne;

import javafx.beans.property.SimpleStringProperty;

/**
 * Model do przechowywania wzorów dokumentów.
 * Zawiera:
 * 1. Nazwę wzoru
 * 2. Nazwę pliku
 * 3. Domyślną ścieżkę
 * 4. Ścieżkę ustawioną przez użytkownika
 * 5. Opis wzoru
 */

public class WzorDokumentu {
    private final SimpleStringProperty nazwaWzoru = new SimpleStringProperty();
    private final SimpleStringProperty nazwaPliku = new SimpleStringProperty();
    private final SimpleStringProperty sciezkaDomyslna = new SimpleStringProperty();
    private final SimpleStringProperty sciezkaUstawiona = new SimpleStringProperty();
    private final SimpleStringProperty opis = new SimpleStringProperty();

    /**
     * Arguments come in the order name, path, file name, which differs from the field order; the
     * path argument goes into the default-path property, not the user-set one.
     */
    public WzorDokumentu(String nazwaWzoru, String sciezka, String nazwaPliku){
        setNazwaWzoru(nazwaWzoru);
        setSciezkaDomyslna(sciezka);
        setNazwaPliku(nazwaPliku);
        setOpis("Brak opisu");
    }

    public WzorDokumentu(String nazwaWzoru, String sciezka, String nazwaPliku, String opis){
        setNazwaWzoru(nazwaWzoru);
        setSciezkaDomyslna(sciezka);
        setNazwaPliku(nazwaPliku);
        setOpis(opis);
    }

    // Getters and setters

    public String getNazwaWzoru() {
        return nazwaWzoru.get();
    }

    /**
     * Returns the same property instance on every call, so anything bound to it sees later
     * changes; in JavaFX, calling set on a property that has been bound with bind() throws a
     * runtime exception.
     */
    public SimpleStringProperty nazwaWzoruProperty() {
        return nazwaWzoru;
    }

    public void setNazwaWzoru(String nazwaWzoru) {
        this.nazwaWzoru.set(nazwaWzoru);
    }

    public String getNazwaPliku() {
        return nazwaPliku.get();
    }

    public SimpleStringProperty nazwaPlikuProperty() {
        return nazwaPliku;
    }

    public void setNazwaPliku(String nazwaPliku) {
        this.nazwaPliku.set(nazwaPliku);
    }

    public String getSciezkaDomyslna() {
        return sciezkaDomyslna.get();
    }

    public SimpleStringProperty sciezkaDomyslnaProperty() {
        return sciezkaDomyslna;
    }

    public void setSciezkaDomyslna(String sciezkaDomyslna) {
        this.sciezkaDomyslna.set(sciezkaDomyslna);
    }

    public String getSciezkaUstawiona() {
        return sciezkaUstawiona.get();
    }

    public SimpleStringProperty sciezkaUstawionaProperty() {
        return sciezkaUstawiona;
    }

    public void setSciezkaUstawiona(String sciezkaUstawiona) {
        this.sciezkaUstawiona.set(sciezkaUstawiona);
    }

    public String getOpis() {
        return opis.get();
    }

    public SimpleStringProperty opisProperty() {
        return opis;
    }

    public void setOpis(String opis) {
        this.opis.set(opis);
    }

}
