package pl.zaldetec.Inne_Funkcje.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.log4j.Logger;

/** Rozpakowanie archiwum zip (np. bazy danych pobranej z konta FTP) do wskazanego folderu */
public class ZipUtils {
	private static final Logger log = Logger.getLogger(ZipUtils.class);

	private String folderDocelowy;
	private String sciezkaDoArchiwum;

	/** @param folderDocelowy - folder, do ktorego trafia zawartosc archiwum (tworzony w razie potrzeby)
	 * @param sciezkaDoArchiwum - sciezka do pliku zip */
	public ZipUtils(String folderDocelowy, String sciezkaDoArchiwum) {
		this.folderDocelowy = folderDocelowy;
		this.sciezkaDoArchiwum = sciezkaDoArchiwum;
	}

	/** Rozpakowuje archiwum, zastepujac istniejace pliki
	 * @return nazwa folderu glownego archiwum (pierwszy czlon sciezki pierwszego wpisu), "" gdy archiwum jest puste lub nieczytelne */
	public String unzip() {
		String folderGlowny = "";
		try (ZipInputStream zip = new ZipInputStream(new FileInputStream(sciezkaDoArchiwum))) {
			ZipEntry wpis;
			while ((wpis = zip.getNextEntry()) != null) {
				if (folderGlowny.isEmpty()) {
					// Example: "BazaDerby/seg0/c10.dat" gives "BazaDerby". Only the first entry
					// decides.
					folderGlowny = wpis.getName().split("/")[0];
				}
				File plik = new File(folderDocelowy, wpis.getName());
				// Comparing canonical paths rejects entries such as "../x" that lead outside the
				// target. All of unzip() then returns "", although earlier entries are already
				// written.
				String docelowy = new File(folderDocelowy).getCanonicalPath();
				String sciezka = plik.getCanonicalPath();
				if (!sciezka.equals(docelowy) && !sciezka.startsWith(docelowy + File.separator)) {
					throw new IOException("Wpis poza folderem docelowym: " + wpis.getName());
				}
				if (wpis.isDirectory()) {
					plik.mkdirs();
				} else {
					plik.getParentFile().mkdirs();
					// Copying from the ZipInputStream reads only the current entry.
					Files.copy(zip, plik.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		} catch (IOException e) {
			log.error(e);
			folderGlowny = "";
		}
		log.debug("Rozpakowano " + sciezkaDoArchiwum + " do " + folderDocelowy + ", folder: " + folderGlowny);
		return folderGlowny;
	}
}
