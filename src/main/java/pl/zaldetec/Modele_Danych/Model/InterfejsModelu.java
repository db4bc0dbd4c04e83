package pl.zaldetec.Modele_Danych.Model;

/**
 * Each implementation fills itself from JSON and builds its own INSERT, UPDATE and DELETE SQL
 * text.
 */
public interface InterfejsModelu {

    /**
     * Tworzenie obiektu z otrzymywanych stringów
     *
     */
    void getDataFromJSON(String jsonData);

    /**
     * Zwraca zapytanie SQL "INSERT" submodułu danych.
     */
    String getInsertQuery();

    /**
     * Zwraca zapytanie SQL "UPDATE" submodułu danych.
     */
    String getUpdateQuery();

    /**
     * Zwraca zapytanie SQL "DELETE" submodułu danych.
     */
    String getDeleteQuery();

}
