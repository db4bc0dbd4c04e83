/*
 * Keeps a per-instance list of event type names, which one method fills with seven fixed entries.
 */
package pl.zaldetec.SynchronizacjaDanych;

import java.util.ArrayList;
import java.util.List;

public class Eventy {
	
	private List<String> rodzajeEventow=new ArrayList<String>();
	
	
	/**
	 * Appends without checking for entries already present, so calling it twice leaves fourteen
	 * entries.
	 */
	public void dodajRodzajeEventow(){
		rodzajeEventow.add("AKCJE");
		rodzajeEventow.add("AKCJE_ALARM");
		rodzajeEventow.add("AKCJE_INNE_SLUZBY");
		rodzajeEventow.add("AKCJE_POJAZDY");
		rodzajeEventow.add("AKCJE_SPRZET");
		rodzajeEventow.add("AKCJE_SPRZET_RECZNY");
		rodzajeEventow.add("AKCJE_UCZESTNICY");
	}

}
