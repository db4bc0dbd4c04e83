/*
 * Holds the data of one JEDNOSTKA_OSP row in JavaFX properties and can write that row into an
 * SQLite database named at construction. insertData opens a connection through DbManager, binds
 * every property to a parameter of an INSERT, runs it and then closes what it opened.
 * getInsertQuery builds the same statement as literal text, which insertData only writes to the
 * debug log. getDeleteQuery returns a DELETE keyed on the identifier and leaves running it to
 * other code. The connection, statement and result set live in instance fields rather than locals,
 * so they are shared by every call on the same object.
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Moja_Sluzba;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class MojaSluzbaJednostkaOSPFx {
    private static final Logger log = Logger.getLogger(MojaSluzbaJednostkaOSPFx.class);

    /**
     * Database name handed to DbManager.getConnectionToSQLite on each insert; only the constructor
     * sets it.
     */
    private String nazwaBazyDanych;
    /**
     * JDBC handles are kept as fields so the finally block in insertData can close them; they are
     * reassigned on each insert and afterwards still refer to the closed objects, which toString
     * prints.
     */
    private Connection connectionSQLite = null;
    private ResultSet resultSetSQLite = null;
    private PreparedStatement statementSQLite = null;

    /**
     * Written to WIERSZ_ID and used as the DELETE key; it is 0 when never set.
     */
    private final IntegerProperty identyfikator = new SimpleIntegerProperty();
    private final StringProperty nazwa = new SimpleStringProperty();
    private final StringProperty adres = new SimpleStringProperty();
    /**
     * The founding date and both rate values are plain strings, written to the table as given with
     * no parsing or number check.
     */
    private final StringProperty dataZalozenia = new SimpleStringProperty();
    private final StringProperty adresEmail = new SimpleStringProperty();
    private final StringProperty stronaWww = new SimpleStringProperty();
    private final StringProperty numerRachunkuBankowego = new SimpleStringProperty();
    private final StringProperty numerKrs = new SimpleStringProperty();
    private final StringProperty nip = new SimpleStringProperty();
    private final StringProperty ksrg = new SimpleStringProperty();
    private final StringProperty stawkaEkwiwalentAkcje = new SimpleStringProperty();
    private final StringProperty stawkaEkwiwalentInne = new SimpleStringProperty();

    public MojaSluzbaJednostkaOSPFx(String nazwaBazyDanych) {
        this.nazwaBazyDanych = nazwaBazyDanych;
    }

    public int getIdentyfikator() {
        return identyfikator.get();
    }

    public IntegerProperty identyfikatorProperty() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator.set(identyfikator);
    }

    public String getNazwa() {
        return nazwa.get();
    }

    public StringProperty nazwaProperty() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa.set(nazwa);
    }

    public String getAdres() {
        return adres.get();
    }

    public StringProperty adresProperty() {
        return adres;
    }

    public void setAdres(String adres) {
        this.adres.set(adres);
    }

    public String getDataZalozenia() {
        return dataZalozenia.get();
    }

    public StringProperty dataZalozeniaProperty() {
        return dataZalozenia;
    }

    public void setDataZalozenia(String dataZalozenia) {
        this.dataZalozenia.set(dataZalozenia);
    }

    public String getAdresEmail() {
        return adresEmail.get();
    }

    public StringProperty adresEmailProperty() {
        return adresEmail;
    }

    public void setAdresEmail(String adresEmail) {
        this.adresEmail.set(adresEmail);
    }

    public String getStronaWww() {
        return stronaWww.get();
    }

    public StringProperty stronaWwwProperty() {
        return stronaWww;
    }

    public void setStronaWww(String stronaWww) {
        this.stronaWww.set(stronaWww);
    }

    public String getNumerRachunkuBankowego() {
        return numerRachunkuBankowego.get();
    }

    public StringProperty numerRachunkuBankowegoProperty() {
        return numerRachunkuBankowego;
    }

    public void setNumerRachunkuBankowego(String numerRachunkuBankowego) {
        this.numerRachunkuBankowego.set(numerRachunkuBankowego);
    }

    public String getNumerKrs() {
        return numerKrs.get();
    }

    public StringProperty numerKrsProperty() {
        return numerKrs;
    }

    public void setNumerKrs(String numerKrs) {
        this.numerKrs.set(numerKrs);
    }

    public String getNip() {
        return nip.get();
    }

    public StringProperty nipProperty() {
        return nip;
    }

    public void setNip(String nip) {
        this.nip.set(nip);
    }

    public String getKsrg() {
        return ksrg.get();
    }

    public StringProperty ksrgProperty() {
        return ksrg;
    }

    public void setKsrg(String ksrg) {
        this.ksrg.set(ksrg);
    }

    public String getStawkaEkwiwalentAkcje() {
        return stawkaEkwiwalentAkcje.get();
    }

    public StringProperty stawkaEkwiwalentAkcjeProperty() {
        return stawkaEkwiwalentAkcje;
    }

    public void setStawkaEkwiwalentAkcje(String stawkaEkwiwalentAkcje) {
        this.stawkaEkwiwalentAkcje.set(stawkaEkwiwalentAkcje);
    }

    public String getStawkaEkwiwalentInne() {
        return stawkaEkwiwalentInne.get();
    }

    public StringProperty stawkaEkwiwalentInneProperty() {
        return stawkaEkwiwalentInne;
    }

    public void setStawkaEkwiwalentInne(String stawkaEkwiwalentInne) {
        this.stawkaEkwiwalentInne.set(stawkaEkwiwalentInne);
    }

    /**
     * Builds the INSERT as one literal string with the values inlined. insertData only logs this
     * text and runs a separate parameterized statement, so the two column lists must be kept the
     * same by hand. For example, a name a'b becomes 'a''b', and an unset property becomes 'null'.
     */
    public String getInsertQuery() {
        String query = "INSERT INTO JEDNOSTKA_OSP(WIERSZ_ID, NAZWA, DATA_ZALOZENIA, ADRES, ADRES_EMAIL, STRONA_WWW, " +
                "NUMER_RACHUNKU_BANKOWEGO, NUMER_KRS, NIP, KSRG, STAWKA_EKWIWALENT_AKCJE, STAWKA_EKWIWALENT_INNE) " +
                "VALUES(" + identyfikator.get() + ", " +
                literalSql(nazwa.get()) + ", " +
                literalSql(dataZalozenia.get()) + ", " +
                literalSql(adres.get()) + ", " +
                literalSql(adresEmail.get()) + ", " +
                literalSql(stronaWww.get()) + ", " +
                literalSql(numerRachunkuBankowego.get()) + ", " +
                literalSql(numerKrs.get()) + ", " +
                literalSql(nip.get()) + ", " +
                literalSql(ksrg.get()) + ", " +
                literalSql(stawkaEkwiwalentAkcje.get()) + ", " +
                literalSql(stawkaEkwiwalentInne.get()) + ")";
        return query;
    }

    /**
     * Wraps a value in single quotes after doubling each quote inside it, the SQL way to write a
     * quote in a string literal. String.valueOf turns null into the four letters null, so a null
     * value shows as 'null' rather than SQL NULL.
     */
    private static String literalSql(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Inserts one row from the current property values. Every exception, including one from
     * opening the connection, is logged and rethrown as a RuntimeException, so the caller learns
     * that the row was not written.
     */
    public void insertData() {
        try {
            // A new connection is opened on each call and closed in the finally block below.
            connectionSQLite = DbManager.getConnectionToSQLite(nazwaBazyDanych);

            // The logged text comes from the same property values as the bound parameters below,
            // so the log shows what is being inserted, with quotes doubled.
            log.debug("Insert query: " + getInsertQuery());

            // Parameter positions follow the column list in this SQL, with WIERSZ_ID at 1 and
            // STAWKA_EKWIWALENT_INNE at 12. Adding a column means adding a placeholder and a
            // setter call at the matching position.
            statementSQLite = connectionSQLite.prepareStatement("INSERT INTO JEDNOSTKA_OSP(WIERSZ_ID, NAZWA, DATA_ZALOZENIA, ADRES, ADRES_EMAIL, STRONA_WWW, " +
                    "NUMER_RACHUNKU_BANKOWEGO, NUMER_KRS, NIP, KSRG, STAWKA_EKWIWALENT_AKCJE, STAWKA_EKWIWALENT_INNE) " +
                    "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            statementSQLite.setInt(1, identyfikator.get());
            // String.valueOf stores an unset property as the text null instead of SQL NULL,
            // matching what getInsertQuery logs.
            statementSQLite.setString(2, String.valueOf(nazwa.get()));
            statementSQLite.setString(3, String.valueOf(dataZalozenia.get()));
            statementSQLite.setString(4, String.valueOf(adres.get()));
            statementSQLite.setString(5, String.valueOf(adresEmail.get()));
            statementSQLite.setString(6, String.valueOf(stronaWww.get()));
            statementSQLite.setString(7, String.valueOf(numerRachunkuBankowego.get()));
            statementSQLite.setString(8, String.valueOf(numerKrs.get()));
            statementSQLite.setString(9, String.valueOf(nip.get()));
            statementSQLite.setString(10, String.valueOf(ksrg.get()));
            statementSQLite.setString(11, String.valueOf(stawkaEkwiwalentAkcje.get()));
            statementSQLite.setString(12, String.valueOf(stawkaEkwiwalentInne.get()));
            statementSQLite.execute();
        } catch (Exception e) {
            log.error(e);
            throw new RuntimeException(e);
        } finally {
            // Handles close in reverse order of opening; a close failure is swallowed here so it
            // cannot replace the RuntimeException thrown from the catch block.
            try {
                if (resultSetSQLite != null) resultSetSQLite.close();
                if (statementSQLite != null) statementSQLite.close();
                if (connectionSQLite != null) connectionSQLite.close();
            } catch (Exception e) {
                /** NIE ROBIMY NIC */
            }
        }
    }

    /**
     * Only builds the DELETE text, with the int identifier inlined unquoted; for example,
     * identifier 7 gives DELETE FROM JEDNOSTKA_OSP WHERE WIERSZ_ID=7.
     */
    public String getDeleteQuery() {
        String query = "DELETE FROM JEDNOSTKA_OSP " +
                "WHERE WIERSZ_ID=" + identyfikator.get() + "";
        return query;
    }

    /**
     * Lists the database name, the three JDBC handles and every property; each property appears
     * through its own toString rather than as its bare value.
     */
    @Override
    public String toString() {
        return "MojaSluzbaJednostkaOSP{" +
                "nazwaBazyDanych='" + nazwaBazyDanych + '\'' +
                ", connectionSQLite=" + connectionSQLite +
                ", resultSetSQLite=" + resultSetSQLite +
                ", statementSQLite=" + statementSQLite +
                ", identyfikator=" + identyfikator +
                ", nazwa=" + nazwa +
                ", adres=" + adres +
                ", dataZalozenia=" + dataZalozenia +
                ", adresEmail=" + adresEmail +
                ", stronaWww=" + stronaWww +
                ", numerRachunkuBankowego=" + numerRachunkuBankowego +
                ", numerKrs=" + numerKrs +
                ", nip=" + nip +
                ", ksrg=" + ksrg +
                ", stawkaEkwiwalentAkcje=" + stawkaEkwiwalentAkcje +
                ", stawkaEkwiwalentInne=" + stawkaEkwiwalentInne +
                '}';
    }

}
