/*
 * Holds one archive entry as JavaFX observable properties, so UI code can both read plain values
 * and observe or bind to each property. Each value has a getter and setter that go through its
 * property, plus a ...Property() accessor that hands out the property itself. The entry also
 * offers boolean methods named for restoring and permanently removing it, and methods that return
 * SQL text for those actions. None of these four methods reads any of the record's fields.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Archiwum;

import java.sql.Timestamp;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class RekordArchiwumFx{

    public RekordArchiwumFx(){
    }

    /**
     * Each property is built once per instance and holds a default until it is set: 0 for the two
     * integers, and null for the three strings and the timestamp.
     */
    public IntegerProperty identyfikatorPozycji = new SimpleIntegerProperty();
    /**
     * Kept apart from identyfikatorPozycji; nothing in this class derives one from the other.
     */
    public IntegerProperty identyfikatorWArchiwum = new SimpleIntegerProperty();
    public StringProperty nazwaPozycji = new SimpleStringProperty();
    public StringProperty uwagiArchiwizacji = new SimpleStringProperty();
    public StringProperty powodArchiwizacji = new SimpleStringProperty();
    /**
     * Holds a java.sql.Timestamp and stays null until setCzasArchiwizacji is called.
     */
    public ObjectProperty<Timestamp> czasArchiwizacji = new SimpleObjectProperty<>();

    public int getIdentyfikatorPozycji() {
        return identyfikatorPozycji.get();
    }
    /**
     * Returns the live property, not a copy, so a listener or binding attached through it sees
     * every later setIdentyfikatorPozycji call; the other ...Property() accessors here behave the
     * same way.
     */
    public IntegerProperty identyfikatorPozycjiProperty() {
        return identyfikatorPozycji;
    }
    public void setIdentyfikatorPozycji(int identyfikatorPozycji) {
        this.identyfikatorPozycji.set(identyfikatorPozycji);
    }

    public int getIdentyfikatorWArchiwum() {
        return identyfikatorWArchiwum.get();
    }
    public IntegerProperty identyfikatorWArchiwumProperty() {
        return identyfikatorWArchiwum;
    }
    public void setIdentyfikatorWArchiwum(int identyfikatorWArchiwum) {
        this.identyfikatorWArchiwum.set(identyfikatorWArchiwum);
    }

    public String getNazwaPozycji() {
        return nazwaPozycji.get();
    }
    public StringProperty nazwaPozycjiProperty() {
        return nazwaPozycji;
    }
    public void setNazwaPozycji(String nazwaPozycji) {
        this.nazwaPozycji.set(nazwaPozycji);
    }

    public String getUwagiArchiwizacji() {
        return uwagiArchiwizacji.get();
    }
    public StringProperty uwagiArchiwizacjiProperty() {
        return uwagiArchiwizacji;
    }
    public void setUwagiArchiwizacji(String uwagiArchiwizacji) {
        this.uwagiArchiwizacji.set(uwagiArchiwizacji);
    }

    public String getPowodArchiwizacji() {
        return powodArchiwizacji.get();
    }
    public StringProperty powodArchiwizacjiProperty() {
        return powodArchiwizacji;
    }
    public void setPowodArchiwizacji(String powodArchiwizacji) {
        this.powodArchiwizacji.set(powodArchiwizacji);
    }

    public Timestamp getCzasArchiwizacji() {
        return czasArchiwizacji.get();
    }
    public ObjectProperty<Timestamp> czasArchiwizacjiProperty() {
        return czasArchiwizacji;
    }
    public void setCzasArchiwizacji(Timestamp czasArchiwizacji) {
        this.czasArchiwizacji.set(czasArchiwizacji);
    }

    //Przywracanie obiektu z archiwum
    public boolean restoreFromArchive(){
        //TODO Dalsza implementacja dodawania nowych tabel do archiwum nalezy ZAWSZE ja dodać i tu
        return true;
    }
    public String getPrzywrocQuery(){
        String query="";
        //TODO Dalsza implementacja dodawania nowych tabel do archiwum nalezy ZAWSZE ja dodać i tu
        //Zwracanie zapytania którym przywracamy istniejący już obiekt

        return query;
    }
    //Stałe usuwanie obiektu z archiwum
    public boolean permamentQuery(){
        return true;
    }
    /**
     * Returns the same fixed text on every call: the statement ends at STRAZAK_ID= and no field of
     * this record is appended to it.
     */
    public String getPermamentDeleteQuery(){
        String query = "DELETE FROM STRAZACY WHERE STRAZAK_ID=";
        //TODO Dalsza implementacja dodawania nowych tabel do archiwum nalezy ZAWSZE ja dodać i tu
        //zapytanie usuwające obiekt na stale

        return query;
    }
}
