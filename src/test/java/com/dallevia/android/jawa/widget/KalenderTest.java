/*
 * Unit tests that pin the output of Kalender's static routines to dates whose Javanese, Hijri and
 * Gregorian values are known. MasehiToJawa is the hub: it takes a year, a zero-based Calendar
 * month and a day, and returns a string array at fixed indexes. The other routines and the screens
 * read that array, so these asserts also record which index holds which field. The notable-day
 * routines take the array and a StringBuilder and append to it, and several overloads differ only
 * in argument order.
 */
package com.dallevia.android.jawa.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import org.junit.Test;

public class KalenderTest {

    @Test
    public void proclamationDayFieldsAsCallersReadThem() {
        // 17 August 1945 was Jumat Legi; 1 August 1945 was a Wednesday (grid column 4).
        String[] j = Kalender.MasehiToJawa(1945, Calendar.AUGUST, 17);
        // Index 0 is the weekday name, 1 the month name, 2 and 3 the day and year as text, and 4
        // the pasaran.
        assertEquals("Jum'at", j[0]);
        assertEquals("Agustus", j[1]);
        assertEquals("17", j[2]);
        assertEquals("1945", j[3]);
        assertEquals("Legi", j[4]);
        // Index 8 is a column number in text form, taken from the month's first day rather than
        // from the 17th.
        assertEquals("4", j[8]);
        assertEquals("Manahil", j[11]);
    }

    @Test
    public void hijriAndJavaneseDate() {
        // Idul Fitri 1445 H fell on 10 April 2024; Javanese year = Hijri year + 512.
        String[] j = Kalender.MasehiToJawa(2024, Calendar.APRIL, 10);
        // The Hijri day is zero-padded to two digits, so the first of Sawal is "01".
        assertEquals("01", j[5]);
        assertEquals("Sawal", j[6]);
        assertEquals("1445", j[7]);
        // Indexes 9 and 10 are the Javanese month and year; 1445 + 512 = 1957.
        assertEquals("Sawal", j[9]);
        assertEquals("1957", j[10]);
        assertEquals("10", Kalender.MasehiToJawa(2024, Calendar.JUNE, 17)[5]); // Idul Adha, 10 Besar
    }

    @Test
    public void wukuAndPasaranAroundTheCycleStart() {
        // Kuningan feast: Sabtu Kliwon of wuku Kuningan, 9 March 2024.
        String[] j = Kalender.MasehiToJawa(2024, Calendar.MARCH, 9);
        // 9 March 2024 is 83 days after Sunday 17 December 2023. That is 11 full weeks plus 6
        // days, which makes it the Saturday ending the twelfth seven-day week.
        assertEquals("Sabtu Kliwon", j[0] + " " + j[4]);
        // cariWuku takes the same year, zero-based month and day, and returns the wuku name itself
        // rather than an array.
        assertEquals("Kuningan", Kalender.cariWuku(2024, Calendar.MARCH, 9));
        // The day before Sinta began (17 December 2023) is the last day of Watugunung.
        assertEquals("Watugunung", Kalender.cariWuku(2023, Calendar.DECEMBER, 16));
    }

    @Test
    public void neptu() {
        // The weekday value and the pasaran value come separately. The detail view in
        // RootViewsTest shows them summed, as 6 + 5 = 11.
        assertEquals(6, Kalender.CariNeptuHri("Jum'at", "Legi"));
        assertEquals(5, Kalender.CariNeptuPsr("Jum'at", "Legi"));
        assertEquals(18, Kalender.CariNeptu("Sabtu", "Pahing"));
    }

    @Test
    public void ageFromBirthDate() {
        // The dates come from the clock, so the case moves with the day the test runs.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -20);
        // The result is years, months and days on one line, with a trailing newline.
        assertEquals("20 Tahun, 0 Bulan, 0 Hari\n",
                Kalender.konversiumur(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
        // One day more; on the 1st of a month this borrows the length of the month before.
        c.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals("20 Tahun, 0 Bulan, 1 Hari\n",
                Kalender.konversiumur(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
    }

    @Test
    public void commemorationDaysCountTheDayOfDeathAsDayOne() {
        // The day of death is day one, so 17, 18 and 19 August are days 1, 2 and 3. The result
        // joins the weekday with the pasaran, then the Gregorian date and the Hijri date.
        assertEquals("Minggu Pon, 19 Agustus 1945 / 10 Pasa 1364 H",
                Kalender.konversikematian(1945, Calendar.AUGUST, 17, 3));
        // Day 1000 is 999 days after 17 August 1945. 17 August 1948 is 1096 days after it, since
        // 1948 is a leap year, and 97 days before that is 12 May 1948.
        assertTrue(Kalender.konversikematian(1945, Calendar.AUGUST, 17, 1000).startsWith("Rabu Kliwon, 12 Mei 1948"));
    }

    @Test
    public void notableDaysOfAMonth() {
        // Both builders start empty and pass through every day of April. A routine appends a line
        // only for a day that qualifies.
        StringBuilder acara = new StringBuilder(), ibadah = new StringBuilder();
        for (int d = 1; d <= 30; d++) {
            String[] j = Kalender.MasehiToJawa(2024, Calendar.APRIL, d);
            // The result is reassigned, but argumentOrderOverloadsAgree shows that the builder
            // passed in is the one that gets filled.
            acara = Kalender.AcaraPenting(j, acara, 0);
            ibadah = Kalender.IbadahSyahriyah(j, ibadah, 0);
        }
        // The month's only event, written with its Hijri date and a trailing newline.
        assertEquals("10 April : Idul Fitri (01 Sawal 1445 H)\n", acara.toString());
        // 10 April is 01 Sawal, so 22 April is 13 Sawal.
        assertTrue(ibadah.toString().contains("22 April : Puasa Ayyamul Bidh (13 Sawal)\n"));
        assertTrue(ibadah.toString().contains("15 April : Puasa Senin\n"));
        assertTrue(ibadah.toString().startsWith("11 April : Puasa Kamis\n")); // none in Ramadhan (1, 8 April)
        // tglmerah gives 0 for an ordinary day and a distinct code for each kind checked here: 1
        // for Idul Fitri, 2 for Asyura and 3 for Jum'at Legi.
        assertEquals(1, Kalender.tglmerah(Kalender.MasehiToJawa(2024, Calendar.APRIL, 10), 0));
        assertEquals(2, Kalender.tglmerah(Kalender.MasehiToJawa(2024, Calendar.JULY, 17), 0)); // Asyura
        assertEquals(0, Kalender.tglmerah(Kalender.MasehiToJawa(2024, Calendar.APRIL, 11), 0));
        String[] jumatLegi = Kalender.MasehiToJawa(2024, Calendar.APRIL, 19);
        assertEquals(3, Kalender.tglmerah(jumatLegi, 0));
        // KajianPenting puts its newline before the entry, unlike the other two, which end each
        // entry with one.
        assertEquals("\n19 April : Jum'at Legi", Kalender.KajianPenting(jumatLegi, new StringBuilder(), 0).toString());
    }

    @Test
    public void dayPastMonthEndRollsOver() {
        // 2024 is a leap year, so February has 29 days. Day 30 is one past the end and lands on 1
        // March, and index 1 then names March.
        String[] j = Kalender.MasehiToJawa(2024, Calendar.FEBRUARY, 30);
        assertEquals("1 Maret", j[2] + " " + j[1]);
        // Day 32 of December runs into the next year, which also changes index 3.
        j = Kalender.MasehiToJawa(2023, Calendar.DECEMBER, 32);
        assertEquals("1 Januari 2024", j[2] + " " + j[1] + " " + j[3]);
    }

    @Test
    public void argumentOrderOverloadsAgree() {
        // Each builder of a pair takes one form of the call: the two-argument form, or the
        // three-argument form given 0.
        StringBuilder a2 = new StringBuilder(), a3 = new StringBuilder();
        StringBuilder i2 = new StringBuilder(), i3 = new StringBuilder();
        // July 2024 contains Asyura on the 17th, so a nonzero tglmerah result is among the days
        // compared.
        for (int d = 1; d <= 31; d++) {
            String[] j = Kalender.MasehiToJawa(2024, Calendar.JULY, d);
            // tglmerah accepts the array and 0 in either order, and the two forms must agree on
            // every day.
            assertEquals(Kalender.tglmerah(j, 0), Kalender.tglmerah(0, j));
            // Return values are ignored here, so the compared text is what each call appended to
            // the builder it was given.
            Kalender.AcaraPenting(j, a2);
            Kalender.AcaraPenting(j, a3, 0);
            Kalender.IbadahSyahriyah(j, i2);
            Kalender.IbadahSyahriyah(j, i3, 0);
        }
        assertEquals(a3.toString(), a2.toString());
        assertEquals(i3.toString(), i2.toString());
    }
}
