/*
 * Holds one user-defined reminder (name, due date, description) and builds INSERT, UPDATE and
 * DELETE text for table PRZYPOMNIENIA_WLASNE from its current fields. Name and description pass
 * through tekstSql, while termin is copied in unchanged.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Pozostale.Inne;

public class PrzypomnienieWlasneH {
    private int identyfikator;
    private String nazwaTerminu;
    /**
     * Placed in quotes as given, so its text must already suit the TERMIN column.
     */
    private String termin;
    private String opis;

    public int getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(int identyfikator) {
        this.identyfikator = identyfikator;
    }

    public String getNazwaTerminu() {
        return nazwaTerminu;
    }

    public void setNazwaTerminu(String nazwaTerminu) {
        this.nazwaTerminu = nazwaTerminu;
    }

    public String getTermin() {
        return termin;
    }

    public void setTermin(String termin) {
        this.termin = termin;
    }

    public String getOpis() {
        return opis;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public String getInsertQuery()
    {
        // For nazwaTerminu "it's" the literal becomes 'it''s'.
        String query = "INSERT INTO PRZYPOMNIENIA_WLASNE(" +
                "TERMIN, NAZWA_TERMINU, OPIS) VALUES('" +
                this.termin + "', '" + tekstSql(this.nazwaTerminu) + "', '" + tekstSql(this.opis) + "')";

        return query;
    }
    public String getUpdateQuery()
    {
        // Matches the row by WIERSZ_ID = identyfikator, which is 0 unless set.
        String query = "UPDATE PRZYPOMNIENIA_WLASNE SET" +
                " TERMIN='" + this.termin + "', NAZWA_TERMINU='" + tekstSql(this.nazwaTerminu) + "'," +
                " OPIS='" + tekstSql(this.opis) + "' WHERE WIERSZ_ID="+ this.identyfikator +"";

        return query;
    }
    public String getDeleteQuery()
    {
        String query = "DELETE FROM PRZYPOMNIENIA_WLASNE WHERE WIERSZ_ID=" + this.identyfikator + "";

        return query;
    }

    /**
     * Returns null for null input; string concatenation then writes null inside the quotes, so the
     * column gets the text 'null'.
     */
    private static String tekstSql(String wartosc)
    {
        return wartosc == null ? null : wartosc.replace("'", "''");
    }
}
