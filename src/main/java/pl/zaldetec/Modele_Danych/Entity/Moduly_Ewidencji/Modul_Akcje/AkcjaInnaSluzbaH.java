/*
 * Holds one other-service entry of an action and turns it into INSERT, UPDATE and DELETE
 * statements for AKCJE_INNE_SLUZBY, built as plain strings. Text fields pass through escape before
 * they go between quotes, while both int fields go in unquoted.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Akcje;

public class AkcjaInnaSluzbaH {

    /**
     * This value becomes WIERSZ_ID in the WHERE clause of the update and delete statements. The
     * insert does not send it.
     */
    private int identyfikator;
    /**
     * This value is written to AKCJA_ID only by the insert; the update leaves that column as it
     * is.
     */
    private int identyfikatorAkcji;
    private String nazwaSluzby;
    private String rodzajSluzby;
    private String numerOperacyjnySluzby;

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public int getIdentyfikatorAkcji() {
        return identyfikatorAkcji;
    }

    public void setIdentyfikatorAkcji(int identyfikatorAkcji) {
        this.identyfikatorAkcji = identyfikatorAkcji;
    }

    public String getNazwaSluzby() {
        return nazwaSluzby;
    }

    public void setNazwaSluzby(String nazwaSluzby) {
        this.nazwaSluzby = nazwaSluzby;
    }

    public String getRodzajSluzby() {
        return rodzajSluzby;
    }

    public void setRodzajSluzby(String rodzajSluzby) {
        this.rodzajSluzby = rodzajSluzby;
    }

    public String getNumerOperacyjnySluzby() {
        return numerOperacyjnySluzby;
    }

    public void setNumerOperacyjnySluzby(String numerOperacyjnySluzby) {
        this.numerOperacyjnySluzby = numerOperacyjnySluzby;
    }

    // Podwaja apostrofy, aby wartosc nie zamykala literalu SQL
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public String getInsertQuery(){

        // Example: nazwaSluzby "Sluzba 'A'", identyfikatorAkcji 7 and the other two fields "X"
        // give VALUES('Sluzba ''A''', 7, 'X', 'X'). A null text field turns into the quoted word
        // 'null', because escape passes null on and string concatenation prints it.
        String query =
                "INSERT INTO AKCJE_INNE_SLUZBY(NAZWA, AKCJA_ID, RODZAJ, NUMER_OPERACYJNY) VALUES(" +
                "'"+escape(nazwaSluzby)+"', " +
                ""+identyfikatorAkcji+", " +
                "'"+escape(rodzajSluzby)+"', " +
                "'"+escape(numerOperacyjnySluzby)+"')";

        return query;
    }

    public String getUpdateQuery(){

        String query = "UPDATE AKCJE_INNE_SLUZBY SET " +
                "NAZWA='"+escape(nazwaSluzby)+"', " +
                "RODZAJ='"+escape(rodzajSluzby)+"', " +
                "NUMER_OPERACYJNY='"+escape(numerOperacyjnySluzby)+"' " +
                "WHERE WIERSZ_ID="+identyfikator+"";
        return query;
    }

    public String getDeleteQuery(){

        // If identyfikator is left at its default 0, the statement targets WIERSZ_ID=0.
        String query = "DELETE FROM AKCJE_INNE_SLUZBY WHERE WIERSZ_ID="+identyfikator+"";
        return query;
    }

    @Override
    public String toString() {
        // The output omits identyfikatorAkcji, and text fields print without surrounding quotes.
        return "InnaSluzbaWAkcji{" +
                "identyfikator=" + identyfikator +
                ", nazwaSluzby=" + nazwaSluzby +
                ", rodzajSluzby=" + rodzajSluzby +
                ", numerOperacyjnySluzby=" + numerOperacyjnySluzby +
                '}';
    }

}
