/*
 * Holds one user's FTP settings, tied to a firefighter id, and builds the SQL text for inserting,
 * updating and deleting its row in MOJA_SLUZBA_UZYTKOWNICY. Each query method reads the current
 * field values, so the setters must run before it is called. Text values pass through tekstSql
 * before they are placed in quotes, while numbers are joined in directly.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Pozostale.Inne;

public class MojaSluzbaUzytkownikH {
    private int identyfikator;
    /**
     * Written to STRAZAK_ID in both INSERT and UPDATE.
     */
    private int identyfikatorStrazaka;
    private String serwerFTP;
    private String uzytkownikFTP;
    private String hasloFTP;
    private String dataOstatniejModyfikacji;

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorStrazaka() {
        return identyfikatorStrazaka;
    }

    public void setIdentyfikatorStrazaka(int identyfikatorStrazaka) {
        this.identyfikatorStrazaka = identyfikatorStrazaka;
    }

    public String getSerwerFTP() {
        return serwerFTP;
    }

    public void setSerwerFTP(String serwerFTP) {
        this.serwerFTP = serwerFTP;
    }

    public String getUzytkownikFTP() {
        return uzytkownikFTP;
    }

    public void setUzytkownikFTP(String uzytkownikFTP) {
        this.uzytkownikFTP = uzytkownikFTP;
    }

    public String getHasloFTP() {
        return hasloFTP;
    }

    public void setHasloFTP(String hasloFTP) {
        this.hasloFTP = hasloFTP;
    }

    public String getDataOstatniejModyfikacji() {
        return dataOstatniejModyfikacji;
    }

    public void setDataOstatniejModyfikacji(String dataOstatniejModyfikacji) {
        this.dataOstatniejModyfikacji = dataOstatniejModyfikacji;
    }

    /**
     * Doubles each single quote so the value stays inside its SQL literal, e.g. O'Neil becomes
     * O''Neil. String.valueOf turns null into the four letters null, so a null field is stored as
     * the text 'null', not as SQL NULL.
     */
    private static String tekstSql(String wartosc)
    {
        return String.valueOf(wartosc).replace("'", "''");
    }

    public String getInsertQuery()
    {
        // WIERSZ_ID is left out of the column list, so the insert never uses identyfikator.
        String query = "INSERT INTO MOJA_SLUZBA_UZYTKOWNICY(" +
            "STRAZAK_ID, SERWER_FTP, UZYTKOWNIK_FTP, HASLO_FTP, " +
            "DATA_OSTATNIEJ_MODYFIKACJI) VALUES(" +
            this.identyfikatorStrazaka + ", '" + tekstSql(this.serwerFTP) + "', '" + tekstSql(uzytkownikFTP) +
            "', '" + tekstSql(hasloFTP) + "', '" + tekstSql(dataOstatniejModyfikacji) + "' )";

        return query;
    }

    public String getUpdateQuery()
    {
        // Rewrites every column for the row whose WIERSZ_ID equals identyfikator; with the default
        // 0 it targets WIERSZ_ID=0.
        String query = "UPDATE MOJA_SLUZBA_UZYTKOWNICY SET" +
                " STRAZAK_ID=" + identyfikatorStrazaka + ", SERWER_FTP='" + tekstSql(serwerFTP) + "', UZYTKOWNIK_FTP='" + tekstSql(uzytkownikFTP) + "'," +
                " HASLO_FTP='" + tekstSql(hasloFTP) + "', DATA_OSTATNIEJ_MODYFIKACJI='" + tekstSql(dataOstatniejModyfikacji) + "'" +
                " where WIERSZ_ID=" + identyfikator + "";

        return query;
    }

    public String getDeleteQuery()
    {
        // Only identyfikator decides which row is removed.
        String query = "DELETE FROM MOJA_SLUZBA_UZYTKOWNICY WHERE WIERSZ_ID=" + identyfikator + "";

        return query;
    }

    @Override
    public String toString() {
        return "MojaSluzbaUzytkownikM{" +
                "identyfikator=" + identyfikator +
                ", identyfikatorStrazaka=" + identyfikatorStrazaka +
                ", serwerFTP='" + serwerFTP + '\'' +
                ", uzytkownikFTP='" + uzytkownikFTP + '\'' +
                ", hasloFTP='" + hasloFTP + '\'' +
                ", dataOstatniejModyfikacji='" + dataOstatniejModyfikacji + '\'' +
                '}';
    }

}
