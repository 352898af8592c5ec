/*
 * Converts a Gregorian date into a 15-slot string array (weekday, pasaran, Hijri date, Javanese
 * month and year, wuku, neptu), then tests that array against fixed day tables to rate and
 * describe the date. Every count runs through hari, the whole days since 1970 at UTC midnight.
 * Pasaran and wuku are that count modulo 5 and 210 from a fixed anchor day, and the Hijri date
 * comes from the same count turned into a Julian day number. The rating and listing methods read
 * only slots 0, 1, 2, 4, 5, 6, 7, 9 and 10, so they expect an array that MasehiToJawa built.
 */
package com.dallevia.android.jawa.widget;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Calendar core: turns a Gregorian date into weekday, pasaran, Hijri and Javanese date and wuku,
 * and lists the notable days. Months are 0-based as in Calendar.MONTH, and a day past the end of
 * the month rolls into the next one (day 32 of January is 1 February). Every method is static:
 * the root classes call them on an instance, the oldver classes on the class.
 */
public class Kalender {

    static final String[] HARI = {"Minggu", "Senin", "Selasa", "Rabu", "Kamis", "Jum'at", "Sabtu"};
    /**
     * Neptu of each weekday, in the same order as HARI; CariNeptuHri finds a name's index in HARI
     * and reads this array at that index.
     */
    static final int[] NEPTU_HARI = {5, 4, 3, 7, 8, 6, 9};
    static final String[] PASARAN = {"Legi", "Pahing", "Pon", "Wage", "Kliwon"};
    /**
     * Neptu of each pasaran, parallel to PASARAN. Example: Jum'at Legi gives NEPTU_HARI[5] +
     * NEPTU_PASARAN[0] = 6 + 5 = 11.
     */
    static final int[] NEPTU_PASARAN = {5, 9, 7, 4, 8};
    static final String[] BULAN = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli",
            "Agustus", "September", "Oktober", "November", "Desember"};
    // Hijri months by the names the widgets compare with (RabiulAwal, Rejeb, Pasa, Sawal, Besar).
    static final String[] BULAN_HIJRI = {"Muharram", "Safar", "RabiulAwal", "RabiulAkhir",
            "JumadilAwal", "JumadilAkhir", "Rejeb", "Sya'ban", "Pasa", "Sawal", "Dzulqaidah", "Besar"};
    static final String[] BULAN_HIJRI_SINGKAT = {"Muh", "Saf", "RbA", "RbK", "JmA", "JmK", "Rej",
            "Syb", "Pas", "Saw", "DzQ", "Bes"};
    /**
     * BULAN_JAWA and its short form are indexed by the Hijri month minus 1, not by a count of
     * their own, so Hijri month 1 is Sura and month 9 is Pasa.
     */
    static final String[] BULAN_JAWA = {"Sura", "Sapar", "Mulud", "Bakdamulud", "Jumadilawal",
            "Jumadilakir", "Rejeb", "Ruwah", "Pasa", "Sawal", "Sela", "Besar"};
    static final String[] BULAN_JAWA_SINGKAT = {"Sur", "Sap", "Mul", "BMl", "JmA", "JmK", "Rej",
            "Ruw", "Pas", "Saw", "Sel", "Bes"};
    /**
     * Thirty names, one for each 7-day block of the 210-day cycle counted from SINTA.
     */
    static final String[] WUKU = {"Sinta", "Landep", "Wukir", "Kurantil", "Tolu", "Gumbreg",
            "Warigalit", "Warigagung", "Julungwangi", "Sungsang", "Galungan", "Kuningan", "Langkir",
            "Mandasiya", "Julungpujut", "Pahang", "Kuruwelut", "Marakeh", "Tambir", "Medangkungan",
            "Maktal", "Wuye", "Manahil", "Prangbakat", "Bala", "Wugu", "Wayang", "Kulawu", "Dukut",
            "Watugunung"};

    /** Julian day numbers of 1 January 1970 and of 1 Muharram 1 H (16 July 622, civil epoch). */
    private static final long JDN_1970 = 2440588, JDN_HIJRI = 1948440;
    /** 17 August 1945 was Jumat Legi: the pasaran cycle counts from it. */
    private static final long LEGI = hari(1945, Calendar.AUGUST, 17);
    /**
     * Sunday 17 December 2023 began wuku Sinta: it is ten wuku (70 days) before Sunday 25 February
     * 2024, which began wuku Galungan, whose Rabu Kliwon 28 February 2024 was the Galungan feast.
     */
    private static final long SINTA = hari(2023, Calendar.DECEMBER, 17);

    /**
     * Keys take the form tglMasehi builds: the day with no leading zero, a space, then a month
     * name from BULAN. A key written any other way never matches.
     */
    private static final Map<String, String> LIBUR_MASEHI = peta("1 Januari", "Tahun Baru Masehi",
            "1 Mei", "Hari Buruh", "1 Juni", "Hari Lahir Pancasila", "17 Agustus",
            "Hari Kemerdekaan RI", "25 Desember", "Hari Natal");
    /**
     * Hijri keys take tglHijri's form: a two-digit day and a BULAN_HIJRI name, so the 1st is
     * written "01".
     */
    private static final Map<String, String> LIBUR_HIJRI = peta("01 Muharram", "Tahun Baru Islam",
            "12 RabiulAwal", "Maulid Nabi Muhammad SAW", "27 Rejeb", "Isra' Mi'raj",
            "01 Sawal", "Idul Fitri", "10 Besar", "Idul Adha");
    /**
     * Looked up only after LIBUR_HIJRI and shares no key with it, so a date matches at most one
     * Hijri entry.
     */
    private static final Map<String, String> HARI_ISLAM = peta("10 Muharram", "Asyura",
            "01 Pasa", "Awal Puasa Ramadhan", "17 Pasa", "Nuzulul Qur'an",
            "21 Pasa", "Awal Lailatul Qadar", "09 Besar", "Hari Arafah");

    public Kalender() {
    }

    /**
     * Index: 0 weekday, 1 Gregorian month name, 2 day, 3 year, 4 pasaran, 5 Hijri day ("01".."30"),
     * 6 Hijri month, 7 Hijri year, 8 grid column (Sunday = 1) of the 1st of the given month,
     * 9 Javanese month, 10 Javanese year, 11 wuku, 12 neptu, 13 Javanese day and short month,
     * 14 short Hijri month. The Javanese date follows the Hijri date, year + 512 (Sultan Agung).
     */
    public static String[] MasehiToJawa(int year, int month, int day) {
        // The calendar and the day count are built from the same lenient inputs. An overflowing
        // day, such as day 35, therefore gives the rolled date in both the names and the counts.
        GregorianCalendar c = tanggal(year, month, day);
        long n = hari(year, month, day);
        // Adding JDN_1970 turns the day count into a Julian day number for the tabular Hijri
        // conversion.
        int[] h = hijri(n + JDN_1970);
        String[] j = new String[15];
        j[0] = HARI[c.get(Calendar.DAY_OF_WEEK) - 1];
        j[1] = BULAN[c.get(Calendar.MONTH)];
        j[2] = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        j[3] = String.valueOf(c.get(Calendar.YEAR));
        // mod keeps dates before the anchor in range. The day before LEGI gives mod(-1, 5) = 4,
        // Kliwon, and the day after gives 1, Pahing.
        j[4] = PASARAN[mod(n - LEGI, 5)];
        // Padded to two digits because the Hijri map keys and IbadahSyahriyah expect "01".."30";
        // j[13] below uses the unpadded day.
        j[5] = (h[2] < 10 ? "0" : "") + h[2];
        j[6] = BULAN_HIJRI[h[1] - 1];
        j[7] = String.valueOf(h[0]);
        j[8] = String.valueOf(tanggal(year, month, 1).get(Calendar.DAY_OF_WEEK));
        j[9] = BULAN_JAWA[h[1] - 1];
        j[10] = String.valueOf(h[0] + 512);
        j[11] = cariWuku(year, month, day);
        // Neptu is looked up from the names just stored in j[0] and j[4].
        j[12] = String.valueOf(CariNeptu(j[0], j[4]));
        j[13] = h[2] + " " + BULAN_JAWA_SINGKAT[h[1] - 1];
        j[14] = BULAN_HIJRI_SINGKAT[h[1] - 1];
        return j;
    }

    /** Wuku of the date: the 210-day cycle of 30 wuku of 7 days, each starting on a Sunday. */
    public static String cariWuku(int year, int month, int day) {
        // Example: 70 days after SINTA gives mod(70, 210) / 7 = 10, Galungan. The day before SINTA
        // gives 209 / 7 = 29, Watugunung.
        return WUKU[mod(hari(year, month, day) - SINTA, 210) / 7];
    }

    public static int CariNeptuHri(String hari, String pasaran) {
        // indexOf returns -1 for a name not in HARI, and reading index -1 throws
        // ArrayIndexOutOfBoundsException. The pasaran argument is not read here.
        return NEPTU_HARI[Arrays.asList(HARI).indexOf(hari)];
    }

    public static int CariNeptuPsr(String hari, String pasaran) {
        // Only the pasaran argument is read; an unknown name throws just as in CariNeptuHri.
        return NEPTU_PASARAN[Arrays.asList(PASARAN).indexOf(pasaran)];
    }

    public static int CariNeptu(String hari, String pasaran) {
        return CariNeptuHri(hari, pasaran) + CariNeptuPsr(hari, pasaran);
    }

    /** Age from the date to today as "y Tahun, m Bulan, d Hari", ending with a line break. */
    public static String konversiumur(int year, int month, int day) {
        // The birth date is built at UTC midnight, while kini is the current moment in the
        // device's default time zone.
        Calendar lahir = tanggal(year, month, day), kini = Calendar.getInstance();
        int th = kini.get(Calendar.YEAR) - lahir.get(Calendar.YEAR);
        int bl = kini.get(Calendar.MONTH) - lahir.get(Calendar.MONTH);
        int hr = kini.get(Calendar.DAY_OF_MONTH) - lahir.get(Calendar.DAY_OF_MONTH);
        if (hr < 0) { // borrow the length of the month before this one (its day 0 is that month's last day)
            // Example: born on the 20th, today is the 5th after a 30-day month. Then hr = -15 + 30
            // = 15, and one month is borrowed.
            bl--;
            hr += tanggal(kini.get(Calendar.YEAR), kini.get(Calendar.MONTH), 0).get(Calendar.DAY_OF_MONTH);
        }
        // The month borrow can make bl negative; a year is then borrowed in turn, so bl = -2
        // becomes 10 and th drops by one.
        if (bl < 0) {
            th--;
            bl += 12;
        }
        return th + " Tahun, " + bl + " Bulan, " + hr + " Hari\n";
    }

    /**
     * Date of the n-th day after a death (3, 7, 40, 100, 1000, 365, 730), counting the day of death
     * as day 1, so day 3 is two days later. One line: "Minggu Pon, 19 Agustus 1945 / 10 Pasa 1364 H".
     */
    public static String konversikematian(int year, int month, int day, int n) {
        // day + n - 1 may run past the month's end, and the lenient calendar rolls it over. For
        // example, day 30 with n = 40 is day 69 of the month, which lands in a later month.
        String[] j = MasehiToJawa(year, month, day + n - 1);
        return j[0] + " " + j[4] + ", " + j[2] + " " + j[1] + " " + j[3] + " / " + j[5] + " " + j[6]
                + " " + j[7] + " H";
    }

    /**
     * 1 for a public holiday, 2 for another Islamic day of AcaraPenting, 3 for a Javanese day of
     * KajianPenting, 0 otherwise. mrh (the caller's previous value) does not change the result.
     */
    public static int tglmerah(String[] jawa, int mrh) {
        // Checks run in priority order, so a date that is both a public holiday and a Javanese
        // notable day returns 1.
        String hijri = tglHijri(jawa);
        if (LIBUR_MASEHI.containsKey(tglMasehi(jawa)) || LIBUR_HIJRI.containsKey(hijri)) return 1;
        if (HARI_ISLAM.containsKey(hijri)) return 2;
        return kajian(jawa) != null ? 3 : 0;
    }

    public static int tglmerah(int mrh, String[] jawa) {
        // Gives the same rating, taking the arguments in the other order.
        return tglmerah(jawa, mrh);
    }

    /** Appends a line per holiday or Islamic day of the date: "10 April : Idul Fitri (01 Sawal 1445 H)". */
    public static StringBuilder AcaraPenting(String[] jawa, StringBuilder sb, int mrh) {
        String masehi = tglMasehi(jawa), hijri = tglHijri(jawa);
        String libur = LIBUR_MASEHI.get(masehi);
        if (libur != null) sb.append(masehi).append(" : ").append(libur).append('\n');
        // LIBUR_HIJRI is tried first. Since the two Hijri maps share no key, at most one Hijri
        // line is added. A Gregorian holiday on the same date still adds its own line.
        String acara = LIBUR_HIJRI.containsKey(hijri) ? LIBUR_HIJRI.get(hijri) : HARI_ISLAM.get(hijri);
        if (acara != null)
            sb.append(masehi).append(" : ").append(acara).append(" (").append(hijri).append(' ')
                    .append(jawa[7]).append(" H)\n");
        return sb;
    }

    public static StringBuilder AcaraPenting(String[] jawa, StringBuilder sb) {
        // Passes 0 for mrh, which AcaraPenting does not read.
        return AcaraPenting(jawa, sb, 0);
    }

    /**
     * Appends the monthly sunnah fasts of the date: Senin and Kamis, and Ayyamul Bidh on Hijri days
     * 13-15; none in Pasa (Ramadhan), nor on 1 Sawal or 10-13 Besar, when fasting is forbidden.
     */
    public static StringBuilder IbadahSyahriyah(String[] jawa, StringBuilder sb, int mrh) {
        // j[5] is zero-padded, and parseInt reads "01" as 1.
        int h = Integer.parseInt(jawa[5]);
        // The forbidden days return before any line is added, so a Senin in Pasa adds nothing.
        if (jawa[6].equals("Pasa") || (jawa[6].equals("Sawal") && h == 1)
                || (jawa[6].equals("Besar") && h >= 10 && h <= 13)) return sb;
        if (jawa[0].equals("Senin") || jawa[0].equals("Kamis"))
            sb.append(tglMasehi(jawa)).append(" : Puasa ").append(jawa[0]).append('\n');
        // Separate from the weekday check, so a Kamis on the 14th adds two lines.
        if (h >= 13 && h <= 15)
            sb.append(tglMasehi(jawa)).append(" : Puasa Ayyamul Bidh (").append(tglHijri(jawa)).append(")\n");
        return sb;
    }

    public static StringBuilder IbadahSyahriyah(String[] jawa, StringBuilder sb) {
        return IbadahSyahriyah(jawa, sb, 0);
    }

    /**
     * Appends the Javanese notable day of the date (1 Sura, Selasa Kliwon, Jum'at Legi, Jum'at
     * Kliwon). Each line starts with "\n", as KalenderLama shows "Hari Penting" + sb.
     */
    public static StringBuilder KajianPenting(String[] jawa, StringBuilder sb, int mrh) {
        String k = kajian(jawa);
        // The line break goes before the text, so nothing trails the last entry.
        if (k != null) sb.append('\n').append(tglMasehi(jawa)).append(" : ").append(k);
        return sb;
    }

    private static String kajian(String[] j) {
        String weton = j[0] + " " + j[4];
        // 1 Sura is tested first, so a 1 Sura that falls on Selasa Kliwon reports only the new
        // year.
        if (j[5].equals("01") && j[9].equals("Sura")) return "1 Sura, Tahun Baru Jawa " + j[10];
        if (weton.equals("Selasa Kliwon")) return "Selasa Kliwon (Anggara Kasih)";
        return weton.equals("Jum'at Legi") || weton.equals("Jum'at Kliwon") ? weton : null;
    }

    private static String tglMasehi(String[] j) {
        return j[2] + " " + j[1];
    }

    private static String tglHijri(String[] j) {
        return j[5] + " " + j[6];
    }

    /** Tabular Islamic calendar: {year, month, day} of a Julian day number. */
    private static int[] hijri(long jdn) {
        int y = (int) ((30 * (jdn - JDN_HIJRI) + 10646) / 10631);
        // Example, the 30th of Besar in a leap year: the offset is 354 from the year's start, so
        // ceil((354 - 29) / 29.5) + 1 = 13, which is clamped to 12; the day is 354 - 325 + 1 = 30.
        // On 1 Muharram 1 H, y = 10646 / 10631 = 1 and m = ceil(-29 / 29.5) + 1 = 0 + 1 = 1.
        int m = Math.min(12, (int) Math.ceil((jdn - 29 - awalHijri(y, 1)) / 29.5) + 1);
        return new int[] {y, m, (int) (jdn - awalHijri(y, m)) + 1};
    }

    /** Julian day number of the 1st of Hijri month m; 11 leap years in 30 give Besar a 30th day. */
    private static long awalHijri(int y, int m) {
        // Months start at offsets 0, 30, 59, 89 and so on, so they alternate 30 and 29 days. (3 +
        // 11y) / 30 counts the leap days before year y: 0 for years 1 and 2, 1 for year 3, so year
        // 2 has 355 days.
        return (long) Math.ceil(29.5 * (m - 1)) + (y - 1) * 354L + (3 + 11L * y) / 30 + JDN_HIJRI;
    }

    /** Lenient calendar at UTC midnight, so day 0 or day 32 roll into the next month. */
    private static GregorianCalendar tanggal(int year, int month, int day) {
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // clear() drops the current time of day that the constructor set. Without it the time
        // would stay in the millis, and for dates before 1970 the truncating division in hari
        // would land on the following day.
        c.clear();
        c.set(year, month, day);
        return c;
    }

    /** Days since 1 January 1970 (exact: the time is UTC midnight). */
    private static long hari(int year, int month, int day) {
        return tanggal(year, month, day).getTimeInMillis() / 86400000L;
    }

    private static int mod(long a, int b) {
        // Java's % keeps the sign of a, so a negative remainder is shifted by b: mod(-1, 5) =
        // ((-1) + 5) % 5 = 4.
        return (int) (((a % b) + b) % b);
    }

    private static Map<String, String> peta(String... kunciNilai) {
        Map<String, String> m = new HashMap<>();
        // Arguments alternate key and value. An odd count throws on the last key, and a repeated
        // key keeps its last value.
        for (int i = 0; i < kunciNilai.length; i += 2) m.put(kunciNilai[i], kunciNilai[i + 1]);
        return m;
    }
}
