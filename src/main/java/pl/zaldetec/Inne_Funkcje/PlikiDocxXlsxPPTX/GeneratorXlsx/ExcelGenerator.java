/*
 * Builds an .xlsx workbook from a list of Arkusz descriptions, writes it to the path in sciezka
 * and then has Metody open it. For each sheet, wygeneruj writes the header row, the optional
 * first-column labels, the content grid and an optional summary row, then auto-sizes the columns.
 * The content step depends on the label step: with labels, content goes into the rows already
 * recorded in Arkusz.getWiersze(); without them, new rows are created. The workbook and creation
 * helper are fields shared by these steps and are replaced on each call to wygeneruj.
 */
package pl.zaldetec.Inne_Funkcje.PlikiDocxXlsxPPTX.GeneratorXlsx;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;

public class ExcelGenerator
{
    private static final Logger log = Logger.getLogger(ExcelGenerator.class);

    private Workbook workbook;
    private CreationHelper createHelper;
    /**
     * Default output file, relative to the working directory; setSciezka replaces it with a
     * timestamped name under the report folder.
     */
    private String sciezka = "poi-generated-fasdadile.xlsx";

    private ArrayList<Arkusz> arkusze;

    public ExcelGenerator(ArrayList<Arkusz> arkusze)
    {
        this.arkusze = arkusze;
    }

    public void wygeneruj()
    {
        // A fresh workbook on each call, so sheets from an earlier call are not carried over.
        workbook = new XSSFWorkbook();
        createHelper = workbook.getCreationHelper();

        // Tworzy kolejno arkusze
        for (Arkusz arkusz : arkusze)
        {
            utworzArkusz(arkusz);
        }

        try
        {
            // FileOutputStream creates or truncates the file and throws FileNotFoundException if
            // the parent folder does not exist. Any IOException here is logged and not rethrown,
            // so the caller gets no failure signal.
            FileOutputStream fileOut = new FileOutputStream(sciezka);
            workbook.write(fileOut);
            fileOut.close();
            workbook.close();
            // Reached only after the file has been written and closed.
            Metody.otworzDokumentExcelLubFolder(sciezka);
        } catch (IOException e)
        {
            log.error(e);
        }
    }

    /**
     * The order matters. The header must be row 0, and the labels must be rows 1..n, before
     * content can be placed into those recorded rows. The summary row's position is computed from
     * how many rows were recorded before it.
     */
    private void utworzArkusz(Arkusz arkusz)
    {
        // POI rejects a name already used in this workbook, or an invalid sheet name, with an
        // IllegalArgumentException that is not caught here.
        Sheet sheet = workbook.createSheet(arkusz.getNazwaArkusza());

        dodajKolumny(sheet, arkusz);
        wypelnijPierwszaKolumne(sheet, arkusz);
        if (arkusz.getZawartoscPierwszejKolumny() != null && arkusz.getZawartoscPierwszejKolumny().size() > 0)
        {
            dodajZawartoscNadpiszWiersze(arkusz);
        }
        else
        {
            dodajZawartoscNoweWiersze(sheet, arkusz);
        }
        dodajWierszPodsumowanie(sheet, arkusz);
        dopasujRozmiarWszystkichKomorek(sheet, arkusz);
    }

    private void dodajKolumny(Sheet sheet, Arkusz arkusz)
    {
        Row row = sheet.createRow(0);
        for (int i = 0; i < arkusz.getNazwyKolumn().size(); i++)
        {
            Cell cell = row.createCell(i);
            cell.setCellValue(arkusz.getNazwyKolumn().get(i));
            cell.setCellStyle(getStylKomorki_1(workbook));
        }
        // Recorded first, so the header occupies index 0 of getWiersze().
        arkusz.getWiersze().add(row);
    }

    private void wypelnijPierwszaKolumne(Sheet sheet, Arkusz arkusz)
    {
        if (arkusz.getZawartoscPierwszejKolumny() != null && arkusz.getZawartoscPierwszejKolumny().size() > 0)
        {
            int licznikNumerWierszaPierwszejKolumny = 1;
            for (String wartosc : arkusz.getZawartoscPierwszejKolumny())
            {
                Row row = sheet.createRow(licznikNumerWierszaPierwszejKolumny);

                Cell cell = row.createCell(0);
                cell.setCellValue(wartosc);

                licznikNumerWierszaPierwszejKolumny += 1;

                arkusz.getWiersze().add(row);
            }
        }
    }

    /**
     * Content row k (counting from 0) is written into getWiersze().get(k+1), the row holding label
     * k, with values from column 1 so that column 0 keeps the label. With labels A, B and content
     * [[x, y], [z]], sheet row 1 becomes A x y and row 2 becomes B z. The content must not have
     * more rows than there are labels, or get() throws IndexOutOfBoundsException.
     */
    private void dodajZawartoscNadpiszWiersze(Arkusz arkusz)
    {
        int numerWiersza = 1;
        for (ArrayList<String> dane : arkusz.getZawartosc())
        {
            int licznikNumerKolumny = 1;
            Row row = arkusz.getWiersze().get(numerWiersza);
            for (String dana : dane)
            {
                Cell komorka = row.createCell(licznikNumerKolumny);
                komorka.setCellValue(dana);
                licznikNumerKolumny += 1;
            }
            numerWiersza += 1;
        }
    }

    /**
     * Content rows start at row 1 and column 0; used when the sheet has no first column.
     * They are not recorded in arkusz.getWiersze().
     */
    private void dodajZawartoscNoweWiersze(Sheet sheet, Arkusz arkusz)
    {
        int numerWiersza = 1;
        for (ArrayList<String> dane : arkusz.getZawartosc())
        {
            int licznikNumerKolumny = 0;
            Row row = sheet.createRow(numerWiersza);
            for (String dana : dane)
            {
                Cell komorka = row.createCell(licznikNumerKolumny);
                komorka.setCellValue(dana);
                licznikNumerKolumny += 1;
            }
            numerWiersza += 1;
        }
    }

    /**
     * The row is placed at getWiersze().size() + 2, leaving one blank row after the last recorded
     * row. With a header and 3 labels, size is 4, so the summary goes to sheet row 6 and row 5
     * stays empty. Values start at column 1, in line with the content beside the labels.
     */
    private void dodajWierszPodsumowanie(Sheet sheet, Arkusz arkusz)
    {
        if (arkusz.getWierszPodsumowanie() != null && arkusz.getWierszPodsumowanie().size() > 0)
        {
            int licznikNumerKolumny = 1;
            Row wierszPodsumowania = sheet.createRow(arkusz.getWiersze().size() + 2);
            for (String wartosc : arkusz.getWierszPodsumowanie())
            {
                Cell cell = wierszPodsumowania.createCell(licznikNumerKolumny);
                cell.setCellValue(wartosc);
                licznikNumerKolumny++;
            }
            arkusz.getWiersze().add(wierszPodsumowania);
        }
    }

    /**
     * Only as many columns as there are header labels are sized; autoSizeColumn measures the text
     * already in those columns, so this must run after all rows are filled.
     */
    private void dopasujRozmiarWszystkichKomorek(Sheet sheet, Arkusz arkusz)
    {
        for (int i = 0; i < arkusz.getNazwyKolumn().size(); i++)
        {
            sheet.autoSizeColumn(i);
        }
    }

    /**
     * Bold, red, 14-point style for header cells; each call adds a new Font and CellStyle to the
     * workbook, one per header cell.
     */
    private CellStyle getStylKomorki_1(Workbook workbook)
    {
        Font headerFont = workbook.createFont();
        headerFont.setBold(true);
        headerFont.setFontHeightInPoints((short) 14);
        headerFont.setColor(IndexedColors.RED.getIndex());

        CellStyle headerCellStyle = workbook.createCellStyle();
        headerCellStyle.setFont(headerFont);

        return headerCellStyle;
    }

    private CellStyle getStylKomorki_2(Workbook workbook)
    {
        Font headerFont = workbook.createFont();
        headerFont.setBold(true);
        headerFont.setFontHeightInPoints((short) 14);
        headerFont.setColor(IndexedColors.BLACK.getIndex());

        CellStyle headerCellStyle = workbook.createCellStyle();
        headerCellStyle.setFont(headerFont);

        return headerCellStyle;
    }

    private CellStyle getStylObramowania_1(Workbook workbook)
    {
        CellStyle style = workbook.createCellStyle();

        return style;
    }

    public String getSciezka()
    {
        return sciezka;
    }

    public void setSciezka(String sciezka)
    {
        // Every call adds the report folder prefix and a millisecond timestamp. For example,
        // "raport" becomes "ZarzadzanieOSP/Raporty/raport_<millis>.xlsx". Passing getSciezka()
        // back in would repeat the prefix and suffix.
        this.sciezka = "ZarzadzanieOSP/Raporty/" + sciezka + "_" + System.currentTimeMillis() + ".xlsx";
    }

}
