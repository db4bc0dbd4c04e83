/*
 * Holds a span of dates inside one month for the statistics. The two numeric constructors start on
 * the given day, or on day 1, and end on that month's last day; the third constructor stores both
 * dates as given, and getNameOfMonth names the start date's month in Polish.
 */
package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Obiekty;

import java.time.LocalDate;

public class MonthPeriod {

    private LocalDate startMonth;
    private LocalDate endMonth;

    public MonthPeriod(int year, int month, int day) {
        // LocalDate.of throws DateTimeException when the day does not exist in that month, for
        // example day 31 of month 4.
        this.startMonth = LocalDate.of(year, month, day);
        // Day 1 of the next month minus one day is this month's last day: for month 2 of a
        // non-leap year, day 1 of month 3 steps back to day 28, and month 12 rolls into the next
        // year before stepping back to day 31.
        this.endMonth = (LocalDate.of(year, month, 1)).plusMonths(1).withDayOfMonth(1).minusDays(1);
    }

    public MonthPeriod(int year, int month) {
        this.startMonth = LocalDate.of(year, month, 1).withDayOfMonth(1);
        this.endMonth = (LocalDate.of(year, month, 1)).plusMonths(1).withDayOfMonth(1).minusDays(1);
    }

    /**
     * Nothing checks that startMonth is not after endMonth.
     */
    public MonthPeriod(LocalDate startMonth, LocalDate endMonth) {
        this.startMonth = startMonth;
        this.endMonth = endMonth;
    }

    public LocalDate getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(LocalDate startMonth) {
        this.startMonth = startMonth;
    }

    public LocalDate getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(LocalDate endMonth) {
        this.endMonth = endMonth;
    }

    /**
     * Only the start date picks the name, so a range from the setters or the two-date constructor
     * that crosses months is named after its first month.
     */
    public String getNameOfMonth() {
        String monthNamePL = "";
        if (startMonth.getMonthValue() == 1) {
            monthNamePL = "Styczeń";
        } else if (startMonth.getMonthValue() == 2) {
            monthNamePL = "Luty";
        } else if (startMonth.getMonthValue() == 3) {
            monthNamePL = "Marzec";
        } else if (startMonth.getMonthValue() == 4) {
            monthNamePL = "Kwiecień";
        } else if (startMonth.getMonthValue() == 5) {
            monthNamePL = "Maj";
        } else if (startMonth.getMonthValue() == 6) {
            monthNamePL = "Czerwiec";
        } else if (startMonth.getMonthValue() == 7) {
            monthNamePL = "Lipiec";
        } else if (startMonth.getMonthValue() == 8) {
            monthNamePL = "Sierpień";
        } else if (startMonth.getMonthValue() == 9) {
            monthNamePL = "Wrzesień";
        } else if (startMonth.getMonthValue() == 10) {
            monthNamePL = "Październik";
        } else if (startMonth.getMonthValue() == 11) {
            monthNamePL = "Listopad";
        } else if (startMonth.getMonthValue() == 12) {
            monthNamePL = "Grudzień";
        }
        return monthNamePL;
    }
}
