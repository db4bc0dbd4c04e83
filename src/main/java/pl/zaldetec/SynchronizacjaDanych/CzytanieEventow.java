/*
 * Standalone Jackson round trip. It reads a StrazakM from Eventy/strazak.json and logs its names,
 * then builds a StrazakH, writes it to a file and logs it as compact and as pretty-printed JSON.
 */
package pl.zaldetec.SynchronizacjaDanych;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.Logger;

import pl.zaldetec.Modele_Danych.Entity.Moduly_Ewidencji.Modul_Strazacy.StrazakH;
import pl.zaldetec.Modele_Danych.Model.Moduly_Ewidencji.Modul_Strazacy.StrazakM;

public class CzytanieEventow {
	
	private static final Logger log = Logger.getLogger( CzytanieEventow.class );

	public static void main(String[] args) {
		
		try {
			
			ObjectMapper mapper = new ObjectMapper();
			// If this read fails, the outer catch logs the error and the whole writing part is
			// skipped.
			StrazakM odczytanyStrazak = mapper.readValue(
					new File("Eventy/strazak.json"), StrazakM.class);
			log.debug("First name = " + odczytanyStrazak.getImie());
			log.debug("Last name = " + odczytanyStrazak.getNazwisko());
			log.debug("Wynik = "+odczytanyStrazak);
			
			
			StrazakH strazak = new StrazakH();
			strazak.setImie("Imieeeeeee");
			strazak.setNazwisko("Nazwiskoo");
	
	        ObjectMapper mapper1 = new ObjectMapper();
	
	        // Write errors are caught here, so they do not reach the outer catch; a failed file
	        // write also skips both string conversions.
	        try {
	            // Convert object to JSON string and save into a file directly
	            mapper1.writeValue(new File("D:\\staffss.json"), strazak);	
	            // Convert object to JSON string
	            String jsonInString = mapper1.writeValueAsString(strazak);
	            log.debug(jsonInString);
	
	            // Convert object to JSON string and pretty print
	            jsonInString = mapper1.writerWithDefaultPrettyPrinter().writeValueAsString(strazak);
	            log.debug(jsonInString);
	
	        } catch (JsonGenerationException e) {
	        	log.error(e);
	        } catch (JsonMappingException e) {
	        	log.error(e);
	        } catch (IOException e) {
	        	log.error(e);
	        }
			
		} catch (Exception e) {
			
			log.error(e);
		}
	}

}
