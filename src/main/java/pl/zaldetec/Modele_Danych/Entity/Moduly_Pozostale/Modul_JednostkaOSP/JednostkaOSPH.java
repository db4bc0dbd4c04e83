/*
 * Holds the data of the one JEDNOSTKA_OSP row whose JEDNOSTKA_ID is 1 and moves it between the
 * table and this object. pobierzDane opens an Apache Derby connection through DbManager, reads
 * that row and copies its columns into the fields through the setters. getUpdateQuery turns the
 * fields back into an UPDATE statement for the same row, and the caller executes it. All values
 * travel as text both ways, and each text value goes through sqlText before it is placed between
 * single quotes. The usual order is to call pobierzDane, change fields with the setters, then run
 * getUpdateQuery's string. identyfikator and dataZalozeniaOSP are neither read from nor written to
 * the table; only the accessors and toString use them.
 */
package pl.zaldetec.Modele_Danych.Entity.Moduly_Pozostale.Modul_JednostkaOSP;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

import pl.zaldetec.Moduly.PanelLogowania.DbManager;

public class JednostkaOSPH
{
   private static final Logger log = Logger.getLogger(JednostkaOSPH.class);
   /**
    * Kept in memory only: both the SELECT and the UPDATE name the row as JEDNOSTKA_ID=1 directly,
    * whatever this field holds.
    */
   private int identyfikator;
   private String nazwaJednostki;
   private String wojewodztwo;
   private String powiat;
   private String gmina;
   private String kodPocztowy;
   private String ulica;
   private String miejscowosc;
   private String numerPosesji;
   private String adresEmail;
   private String stronaInternetowa;
   private String ksrg;
   private String numerRachunkuBankowego;
   private String krs;
   private String nip;
   /**
    * The two rates are stored as text exactly as read or set; only getUpdateQuery rewrites their
    * decimal commas as dots.
    */
   private String stawkaEkwiwalentZaAkcje;
   private String stawkaEkwiwalentZaInneDzialania;
   /**
    * pobierzDane does not load this field and getUpdateQuery does not write it, so it holds only
    * what a setter put there.
    */
   private String dataZalozeniaOSP;
   
   public int getIdentyfikator()
   {
      return identyfikator;
   }
   
   public void setIdentyfikator(int identyfikator)
   {
      this.identyfikator = identyfikator;
   }
   
   public String getNazwaJednostki()
   {
      return nazwaJednostki;
   }
   
   public void setNazwaJednostki(String nazwaJednostki)
   {
      this.nazwaJednostki = nazwaJednostki;
   }
   
   public String getWojewodztwo()
   {
      return wojewodztwo;
   }
   
   public void setWojewodztwo(String wojewodztwo)
   {
      this.wojewodztwo = wojewodztwo;
   }
   
   public String getPowiat()
   {
      return powiat;
   }
   
   public void setPowiat(String powiat)
   {
      this.powiat = powiat;
   }
   
   public String getGmina()
   {
      return gmina;
   }
   
   public void setGmina(String gmina)
   {
      this.gmina = gmina;
   }
   
   public String getKodPocztowy()
   {
      return kodPocztowy;
   }
   
   public void setKodPocztowy(String kodPocztowy)
   {
      this.kodPocztowy = kodPocztowy;
   }
   
   public String getUlica()
   {
      return ulica;
   }
   
   public void setUlica(String ulica)
   {
      this.ulica = ulica;
   }
   
   public String getMiejscowosc()
   {
      return miejscowosc;
   }
   
   public void setMiejscowosc(String miejscowosc)
   {
      this.miejscowosc = miejscowosc;
   }
   
   public String getNumerPosesji()
   {
      return numerPosesji;
   }
   
   public void setNumerPosesji(String numerPosesji)
   {
      this.numerPosesji = numerPosesji;
   }
   
   public String getAdresEmail()
   {
      return adresEmail;
   }
   
   public void setAdresEmail(String adresEmail)
   {
      this.adresEmail = adresEmail;
   }
   
   public String getStronaInternetowa()
   {
      return stronaInternetowa;
   }
   
   public void setStronaInternetowa(String stronaInternetowa)
   {
      this.stronaInternetowa = stronaInternetowa;
   }
   
   public String getKsrg()
   {
      return ksrg;
   }
   
   public void setKsrg(String ksrg)
   {
      this.ksrg = ksrg;
   }
   
   public String getNumerRachunkuBankowego()
   {
      return numerRachunkuBankowego;
   }
   
   public void setNumerRachunkuBankowego(String numerRachunkuBankowego)
   {
      this.numerRachunkuBankowego = numerRachunkuBankowego;
   }
   
   public String getKrs()
   {
      return krs;
   }
   
   public void setKrs(String krs)
   {
      this.krs = krs;
   }
   
   public String getNip()
   {
      return nip;
   }
   
   public void setNip(String nip)
   {
      this.nip = nip;
   }
   
   public String getStawkaEkwiwalentZaAkcje()
   {
      return stawkaEkwiwalentZaAkcje;
   }
   
   public void setStawkaEkwiwalentZaAkcje(String stawkaEkwiwalentZaAkcje)
   {
      this.stawkaEkwiwalentZaAkcje = stawkaEkwiwalentZaAkcje;
   }
   
   public String getStawkaEkwiwalentZaInneDzialania()
   {
      return stawkaEkwiwalentZaInneDzialania;
   }
   
   public void setStawkaEkwiwalentZaInneDzialania(String stawkaEkwiwalentZaInneDzialania)
   {
      this.stawkaEkwiwalentZaInneDzialania = stawkaEkwiwalentZaInneDzialania;
   }
   
   public String getDataZalozeniaOSP()
   {
      return dataZalozeniaOSP;
   }
   
   public void setDataZalozeniaOSP(String dataZalozeniaOSP)
   {
      this.dataZalozeniaOSP = dataZalozeniaOSP;
   }
   
   public String getInsertQuery()
   {
      
      String query = "";
      
      return query;
   }
   
   public String getUpdateQuery()
   {
      // Every column, the two rates included, is written as a quoted literal. Each comma in a rate
      // becomes a dot first, so a rate of 12,50 is stored as 12.50; replaceAll takes a regular
      // expression, but a comma has no special meaning there and matches literally. The WHERE
      // clause always targets JEDNOSTKA_ID=1.
      String query =
            "UPDATE JEDNOSTKA_OSP SET NAZWA='" + sqlText(nazwaJednostki) + "'" + ", WOJEWODZTWO='" + sqlText(wojewodztwo) + "'" + ", POWIAT='" + sqlText(powiat) + "'"
                  + ", GMINA='" + sqlText(gmina) + "'" + ", KOD_POCZTOWY='" + sqlText(kodPocztowy) + "'" + ", MIEJSCOWOSC='" + sqlText(miejscowosc) + "'" + ", ULICA='"
                  + sqlText(ulica) + "'" + ", NUMER_POSESJI='" + sqlText(numerPosesji) + "'" + ", WWW='" + sqlText(stronaInternetowa) + "'" + ", KSRG='" + sqlText(ksrg) + "'"
                  + ", NUMER_RACHUNKU='" + sqlText(numerRachunkuBankowego) + "'" + ", EMAIL='" + sqlText(adresEmail) + "'" + ", KRS='" + sqlText(krs) + "'" + ", NIP='" + sqlText(nip)
                  + "'" + ", STAWKA_AKCJE='" + sqlText(stawkaEkwiwalentZaAkcje.replaceAll(",", ".")) + "'" + ", STAWKA_INNE='"
                  + sqlText(stawkaEkwiwalentZaInneDzialania.replaceAll(",", ".")) + "' where JEDNOSTKA_ID=1";
      
      return query;
   }
   
   /**
    * Doubles each single quote, the SQL way of writing one inside a quoted literal, so O'Neil
    * becomes O''Neil and the quote does not close the literal early. A null passes through
    * unchanged, and string concatenation then writes the four letters null between the quotes.
    */
   private static String sqlText(String value)
   {
      return value == null ? null : value.replace("'", "''");
   }
   
   public String getDeleteQuery()
   {
      
      String query = "";
      
      return query;
   }

   /**
    * Loads the row with JEDNOSTKA_ID=1 into this object. Only the first result row is read, and if
    * there is none every field keeps its previous value. Any exception, SQL or otherwise, is
    * logged rather than thrown, so the caller cannot tell from the call whether the load worked.
    */
   public void pobierzDane()
   {
      Connection connection = null;
      try
      {
         connection = DbManager.getConnectionToApacheDerby(DbManager.USER, DbManager.PASS);

         Statement statement = connection.createStatement();

         // The columns are read back by name below, so their order in the table does not matter to
         // this query.
         String sql = "SELECT *FROM JEDNOSTKA_OSP where JEDNOSTKA_ID=1";

         ResultSet resultSet = statement.executeQuery(sql);

         if (resultSet.next())
         {
            // getString returns null for a SQL NULL column, and that null is stored in the field
            // as is.
            setNazwaJednostki(resultSet.getString("NAZWA"));
            setWojewodztwo(resultSet.getString("WOJEWODZTWO"));
            setPowiat(resultSet.getString("POWIAT"));
            setGmina(resultSet.getString("GMINA"));
            setKodPocztowy(resultSet.getString("KOD_POCZTOWY"));
            setMiejscowosc(resultSet.getString("MIEJSCOWOSC"));
            setUlica(resultSet.getString("ULICA"));
            setNumerPosesji(resultSet.getString("NUMER_POSESJI"));
            setStronaInternetowa(resultSet.getString("WWW"));
            setStawkaEkwiwalentZaAkcje(resultSet.getString("STAWKA_AKCJE"));
            setStawkaEkwiwalentZaInneDzialania(resultSet.getString("STAWKA_INNE"));
            setKsrg(resultSet.getString("KSRG"));
            setNumerRachunkuBankowego(resultSet.getString("NUMER_RACHUNKU"));
            setAdresEmail(resultSet.getString("EMAIL"));
            setKrs(resultSet.getString("KRS"));
            setNip(resultSet.getString("NIP"));
         }
         
      }
      catch (SQLException s)
      {
         log.error(s);
      }
      catch (Exception e)
      {
         log.error(e);
      }
      finally
      {
         // Runs on both the success and the failure path; an error while closing is logged and not
         // rethrown.
         try
         {
            connection.close();
         }
         catch (SQLException e)
         {
            log.error(e);
         }
      }
   }

   @Override
   public String toString()
   {
      // Lists every field, including identyfikator and dataZalozeniaOSP, which the queries never
      // touch; a null field prints as null.
      return "JednostkaOSP{" + "identyfikator=" + identyfikator + ", nazwaJednostki=" + nazwaJednostki + ", wojewodztwo=" + wojewodztwo
            + ", powiat=" + powiat + ", gmina=" + gmina + ", kodPocztowy=" + kodPocztowy + ", ulica=" + ulica + ", miejscowosc=" + miejscowosc
            + ", numerPosesji=" + numerPosesji + ", adresEmail=" + adresEmail + ", stronaInternetowa=" + stronaInternetowa + ", ksrg=" + ksrg
            + ", numerRachunkuBankowego=" + numerRachunkuBankowego + ", krs=" + krs + ", nip=" + nip + ", stawkaEkwiwalentZaAkcje="
            + stawkaEkwiwalentZaAkcje + ", stawkaEkwiwalentZaInneDzialania=" + stawkaEkwiwalentZaInneDzialania + ", dataZalozeniaOSP="
            + dataZalozeniaOSP + '}';
   }
}
