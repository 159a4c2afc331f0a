/*
 * Chooses a key string, held in eidName, for the current date from three sources: the Gregorian
 * date, the ICU Coptic date and an Orthodox Easter computed here. The constructor runs
 * calculateEvents for today. If asked to, and the hour is 17 or later, it clears the state and
 * runs calculateEvents again for tomorrow, so eidName then names the next day. calculateEvents
 * checks windows counted from Easter first and fixed Coptic dates after them. An early return
 * stops further checks, while rules that do not return may be replaced by later ones. Day-specific
 * keys come from eitAppendDayName, which adds a lowercase day abbreviation to a prefix.
 */
package com.app.orsozoxi;

import android.app.Activity;
import android.util.Log;

import com.app.orsozoxi.Beans.Bible;
import com.ibm.icu.util.CopticCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.List;

public class PsalmodySanawyReaders {
    /**
     * Key chosen by the most recent calculateEvents call. Every call overwrites it, so after the
     * evening re-run in the constructor it holds the key for the following day.
     */
    public String eidName = "";
    /**
     * True only when the constructor recomputed for the next day, because the caller asked for the
     * check and the hour was 17 or later.
     */
    public boolean after5 = false;
    /**
     * Always today's abbreviated day name, even when after5 is true, because it is read from the
     * first Calendar, not the shifted one.
     */
    private String realDayName = "";
    /**
     * bibleList, levelsMap and levels are replaced with new empty instances before the
     * constructor's next-day run.
     */
    List<Bible> bibleList= new ArrayList<>();
    HashMap<String, ArrayList<String>> levelsMap;
    ArrayList<String> levels;
    Dictionary<Integer, String> d;
    String [] books;
    private Activity activity;

    /**
     * Runs calculateEvents for today's Gregorian and Coptic dates. When shouldCheckAfter5 is true
     * and the local hour is 17 or later, it resets eidName and the collections and runs
     * calculateEvents once more for tomorrow, whose key replaces today's. Passing false always
     * leaves today's key.
     */
    public PsalmodySanawyReaders(Activity activity, boolean shouldCheckAfter5) {
        this.activity= activity;
        levelsMap= new HashMap<>();
        levels= new ArrayList<>();
        final Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        CopticCalendar ccal = new CopticCalendar();
        // The ICU CopticCalendar is read at the current instant. Its MONTH is zero-based (Tout is
        // 0), which is the numbering every coptic_month test in calculateEvents uses. The
        // Gregorian month passed here is zero-based as well (January is 0).
        calculateEvents(ccal.get(ccal.DAY_OF_MONTH), ccal.get(ccal.MONTH), ccal.get(ccal.YEAR), cal.get(cal.DAY_OF_MONTH), cal.get(cal.MONTH), cal.get(cal.YEAR), this.dayOfWeek(cal.get(cal.DAY_OF_WEEK)));
        this.realDayName = this.dayOfWeek(cal.get(Calendar.DAY_OF_WEEK));
        if (shouldCheckAfter5 && hour >= 17) {
            after5 = true;
            this.eidName = "";
            bibleList= new ArrayList<>();
            levelsMap= new HashMap<>();
            levels= new ArrayList<>();
            final Calendar cal2 = Calendar.getInstance();
            cal2.set(Calendar.HOUR_OF_DAY, hour);

            CopticCalendar ccal2 = new CopticCalendar();
            // Adding one to DAY_OF_YEAR on a lenient Calendar rolls over month and year ends, so
            // 31 December becomes 1 January of the next year. The ICU calendar is shifted the same
            // way so that both dates describe the same next day. java.util.Calendar.DAY_OF_YEAR is
            // used on the ICU object, and both classes number this field 6.
            cal2.set(Calendar.DAY_OF_YEAR, cal2.get(Calendar.DAY_OF_YEAR) + 1);
            ccal2.set(Calendar.DAY_OF_YEAR, ccal2.get(ccal2.DAY_OF_YEAR) + 1);
            this.calculateEvents(ccal2.get(ccal2.DAY_OF_MONTH), ccal2.get(ccal2.MONTH), ccal2.get(ccal2.YEAR), cal2.get(cal2.DAY_OF_MONTH), cal2.get(cal2.MONTH), cal2.get(cal2.YEAR), this.dayOfWeek(cal2.get(cal2.DAY_OF_WEEK)));
        }
    }

    /**
     * Maps a Calendar.DAY_OF_WEEK value (1 = Sunday through 7 = Saturday) to the three-letter
     * names that calculateEvents and eitAppendDayName compare against. Any value outside 1 to 7
     * also yields "Sat". The results are string literals, which is what lets the == comparisons in
     * calculateEvents work.
     */
    private String dayOfWeek(int i) {
        if (i == 1) {
            return "Sun";
        }
        if (i == 2) {
            return "Mon";
        }
        if (i == 3) {
            return "Tue";
        }
        if (i == 4) {
            return "Wed";
        }
        if (i == 5) {
            return "Thu";
        }
        if (i == 6) {
            return "Fri";
        }
        if (i == 7) {
            return "Sat";
        }
        return "Sat";
    }

    /**
     * Computes Orthodox Easter as a Gregorian date. D + E = F counts days after 22 March in the
     * Julian calendar, and the 13-day shift puts the Gregorian date on day F + 35 counted from the
     * start of March. When F > 26 that falls past 30 April, giving May F − 26; otherwise it is
     * April F + 4. Example for 2024: A=0, B=1, C=10, D=25, E=6, F=31, giving 5 May. For 2023 F=12,
     * giving 16 April.
     */
    public Calendar getOrthodoxEaster(int year) {

        // getInstance keeps the current clock time, so the result carries the same time of day as
        // the other calendars in calculateEvents. Only year, month and day are replaced; the month
        // is zero-based, so 2, 3 and 4 mean March, April and May.
        Calendar oeDate = Calendar.getInstance();
        int A = year % 4;
        int B = year % 7;
        int C = year % 19;
        int D = ((19 * C) + 15) % 30;
        int E = ((2 * A) + (4 * B) + (6 * D) + 6) % 7;
        int F = D + E;
        if (F + 13 > 39) {
            oeDate.set(year, 4, F - 26);
        } else if (F + 13 > 9) {
            oeDate.set(year, 3, F + 4);
        } else {
            oeDate.set(year, 2, F + 35);
        }

        return oeDate;
    }

    /**
     * Sets eidName for one date and returns a descriptive text, sometimes empty. The tests run in
     * this order: Easter itself, the window 69 days before Easter, the 57 days before Easter,
     * Easter + 1 to + 49, the 24th of month 8, Easter + 50 to + 99, the end of month 3, the start
     * of month 4, month 0, Sunday rules, and finally a table of fixed Coptic dates. coptic_month
     * and greg_month must be zero-based. coptic_year needs at least four digits. dayOfWeek must be
     * one of the names dayOfWeek(int) produces.
     */
    public String calculateEvents(int coptic_day, int coptic_month, int coptic_year, int greg_day, int greg_month, int greg_year, String dayOfWeek) {
        // Default key, kept unless a later rule replaces it: Sundays get "sanwy_sun_1", other days
        // a key such as "sanwy_tue".
        if (dayOfWeek.equals("Sun")) {
            this.eidName = "sanwy_sun_1";
        } else {
            this.eidName = this.eitAppendDayName("sanwy_", dayOfWeek);
        }
        // Built with the current clock time, like every Easter-based calendar below, so these
        // calendars differ only by the milliseconds between their creation. That is why the "same
        // day" tests use isCalendarsEqual, which ignores gaps under a day, rather than compareTo,
        // which compares exact milliseconds.
        final Calendar day = Calendar.getInstance();
        day.set(Calendar.YEAR, greg_year);
        day.set(Calendar.MONTH, greg_month);                        //Gregorian months: Jan=0 ,..Nov=10, Dec=11
        day.set(Calendar.DATE, greg_day);
        Log.d("cal", "cal " + day.getTime().toString());
        Log.d("cal", "cal gmt " + day.getTime().toGMTString());
        Calendar e = this.getOrthodoxEaster(greg_year);
        // Fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR.
        int d = e.get(5);
        int m = e.get(2);
        // Easter Sunday itself returns at once with kyama_sun, before any window test.
        if (greg_year == e.get(1) && greg_month == m && greg_day == d) {
            this.eidName = "kyama_sun";
            return "read eid kyama";
        }
        Calendar firstYunan = this.getOrthodoxEaster(greg_year);
        // Field 6 is DAY_OF_YEAR, so this moves the date back 69 days. In 2024 Easter is day 126,
        // so this gives day 57, 26 February.
        firstYunan.set(6, firstYunan.get(6) - 69);
        Log.d("cal", "" + firstYunan.getTime().toString());

        Calendar lastYunan = this.getOrthodoxEaster(greg_year);
        lastYunan.set(6, lastYunan.get(6) - 66);
        // && binds tighter than ||, so the test reads: from firstYunan up to before lastYunan, or
        // exactly lastYunan to the millisecond.
        if ((this.isCalendarsEqual(day, firstYunan) == 0 || day.compareTo(firstYunan) == 1) && day.compareTo(lastYunan) == -1 || day.compareTo(lastYunan) == 0) {
            // On the 8th of month 5 this window returns its own text and keeps the default key.
            if (coptic_month == 5 && coptic_day == 8) {
                return "read d7'ol jesus el hykal from ayam katamars";
            }
            // Counts from 1 at firstYunan. In 2024 day 58 gives soom 2.
            int soom = day.get(6) - firstYunan.get(6) + 1;
            this.eidName = this.eitAppendDayName("soom_Younah_", dayOfWeek);

            return "read yunan we are in day=" + soom;
        }

        // 57 days before Easter; in 2024 that is day 126 − 57 = 69, Saturday 9 March. It is day 1
        // of the fasting window handled below.
        Calendar nayarouzBeforePreKiahk = this.getOrthodoxEaster(greg_year);
        nayarouzBeforePreKiahk.set(6, nayarouzBeforePreKiahk.get(6) - 57);

        // Easter − 9, which the fasting window numbers 49. It limits the eid_beshara_ rule inside
        // that window.
        Calendar ashmoonynLastDayBeforePreKiahk = this.getOrthodoxEaster(greg_year);
        ashmoonynLastDayBeforePreKiahk.set(6, ashmoonynLastDayBeforePreKiahk.get(6) - 9);

        boolean isLeapYear = false;
        // Takes the third and fourth characters of the year: 1740 gives "40", and 40 % 4 == 0
        // marks the year as leap. A year with fewer than four digits throws
        // StringIndexOutOfBoundsException here.
        String coptic_year_2digits = String.valueOf(coptic_year).substring(2, 4);
        if (Integer.valueOf(coptic_year_2digits) % 4 == 0) isLeapYear = true;
        // True from day 29 of month 3 onward in a leap year, from day 30 otherwise, and for every
        // later month of the same Coptic year.
        boolean is29Kiahk_inRangeNayaruozPreKiyamah = false;
        if (isLeapYear) {
            if ((coptic_month == 3 && coptic_day > 28) || (coptic_month > 3))
                is29Kiahk_inRangeNayaruozPreKiyamah = true;
        } else {
            if ((coptic_month == 3 && coptic_day > 29) || (coptic_month > 3))
                is29Kiahk_inRangeNayaruozPreKiyamah = true;
        }
        // True only for dates earlier than Easter − 57.
        boolean before3a6er3al29Kiahk = true;
        if (day.compareTo(nayarouzBeforePreKiahk) == -1 && day.compareTo(this.getOrthodoxEaster(greg_year)) == -1)
            before3a6er3al29Kiahk = true;
        else
            before3a6er3al29Kiahk = false;

        if (coptic_day == 29 && coptic_month == 6)
            this.eidName = this.eitAppendDayName("eid_beshara_", dayOfWeek);

        // Uses variant 1 of the Sunday key only when both flags hold: past the month-3 cutoff and
        // still before Easter − 57. Otherwise it uses variant 2.
        if (this.eidName.equals("sanwy_sun_1")) {
            if (is29Kiahk_inRangeNayaruozPreKiyamah && before3a6er3al29Kiahk)
                this.eidName = "sanwy_sun_1";
            else
                this.eidName = "sanwy_sun_2";
        }

        // The 29th of any month replaces the default key. On a Sunday it takes the same
        // two-variant choice, on other days a key such as "29_wed".
        if (coptic_day == 29 && dayOfWeek.equals("Sun")) {
            if (is29Kiahk_inRangeNayaruozPreKiyamah && before3a6er3al29Kiahk)
                this.eidName = "29_sun_1";
            else
                this.eidName = "29_sun_2";
        } else if (coptic_day == 29 && !dayOfWeek.equals("Sun"))
            this.eidName = this.eitAppendDayName("29_", dayOfWeek);

        // fasting days from 57 days before Easter up to Easter
        if ((this.isCalendarsEqual(day, nayarouzBeforePreKiahk) == 0 || day.compareTo(nayarouzBeforePreKiahk) == 1) && day.compareTo(this.getOrthodoxEaster(greg_year)) == -1) {
            // Day 1 is Easter − 57. When Easter is a Sunday that day is a Saturday, so Sundays
            // fall on 2, 9, 16 and so on up to 51, and 49 is the Friday nine days before Easter.
            // In 2024 Sunday 17 March is day 77, giving soom 77 − 69 + 1 = 9.
            int soom = day.get(6) - nayarouzBeforePreKiahk.get(6) + 1;
            // Before day 49 and before Easter − 9, the 29th of month 6 takes its feast key instead
            // of the fasting key and returns.
            if (soom < 49 && coptic_day == 29 && coptic_month == 6 && day.compareTo(ashmoonynLastDayBeforePreKiahk) == -1) {
                this.eidName = this.eitAppendDayName("eid_beshara_", dayOfWeek);
                return "read eid el beshara from katamars el ayam";
            }
            // Before day 49 the 10th of month 6 likewise takes elSaleb_ and returns.
            if (soom < 49 && coptic_day == 10 && coptic_month == 6) {
                this.eidName = this.eitAppendDayName("elSaleb_", dayOfWeek);
                return "read eid el saleb";
            }
            // Day 1 keeps whatever key was set above. Day 2 changes it only on the 8th of month 5;
            // other days use the numbered table, falling back to soom_kber_ plus the day name.
            if (soom != 1) {
                if (soom == 2) {
                    if (coptic_month == 5 && coptic_day == 8) {
                        this.eidName = this.eitAppendDayName("jesus_hakal_", dayOfWeek);
                        return "read d7'ol jesus el hykal from ayam katamars";
                    }
                } else if (soom == 3)
                    this.eidName = "soom_mon_refaa";
                else if (soom == 9)
                    this.eidName = "soom_kber_week1_sun";
                else if (soom == 16)
                    this.eidName = "soom_kber_week2_sun";
                else if (soom == 23)
                    this.eidName = "soom_kber_week3_sun";
                else if (soom == 30)
                    this.eidName = "soom_kber_week4_sun";
                else if (soom == 37)
                    this.eidName = "soom_kber_week5_sun";
                else if (soom == 44)
                    this.eidName = "soom_kber_week6_sun";
                else if (soom == 49)
                    this.eidName = "Soom_Friday_khetam";
                else if (soom == 50)
                    this.eidName = "Sabt_azzr";
                else if (soom == 51)
                    this.eidName = "a7d_shaaneen";
                else
                    this.eidName = this.eitAppendDayName("soom_kber_", dayOfWeek);
            }
            // Every date in this window returns here, so none of the later rules run for it.
            return "read soom kyama we are in day=" + soom;
        }


        // Easter + 1 and Easter + 49 bound the next window.
        Calendar day1Soom = this.getOrthodoxEaster(greg_year);
        day1Soom.set(6, day1Soom.get(6) + 1);

        Calendar before1Soom = this.getOrthodoxEaster(greg_year);
        before1Soom.set(6, before1Soom.get(6) + 49);

        // With the same precedence as before, this reads: from Easter + 1 up to before Easter +
        // 49, or the same day as Easter + 49.
        if ((this.isCalendarsEqual(day, day1Soom) == 0 || day.compareTo(day1Soom) == 1) && day.compareTo(before1Soom) == -1 || this.isCalendarsEqual(day, before1Soom) == 0) {
            // Starts at 2 on Easter + 1, as if Easter were day 1. So 8 is the following Sunday, 40
            // is Easter + 39 and 50 is Easter + 49. The tests run in order, so the Sunday values
            // 43 and 50 are matched before the > 40 rule.
            int soom = day.get(6) - day1Soom.get(6) + 2;
            if (soom == 2)
                this.eidName = "sham_nessim";
            else if (soom == 8)
                this.eidName = "sun_toma";
            else if (soom == 15)
                this.eidName = "kyama_sun_2";
            else if (soom == 22)
                this.eidName = "kyama_sun_3";
            else if (soom == 29)
                this.eidName = "kyama_sun_4";
            else if (soom == 36)
                this.eidName = "kyama_sun_5";
            else if (soom == 43)
                this.eidName = "kyama_sun_6";
            else if (soom == 40)
                this.eidName = "soud";
            else if (soom == 50)
                this.eidName = "helol";
            else if (soom > 40)
                this.eidName = this.eitAppendDayName("soud_", dayOfWeek);
            else
                this.eidName = this.eitAppendDayName("kyama_", dayOfWeek);
            {

                // soom here is at most 50, so every date in this window returns. On the 24th of
                // month 8 the key is first switched to masr_50_.
                if (soom != 51) {
                    if (coptic_day == 24 && coptic_month == 8)
                        this.eidName = this.eitAppendDayName("masr_50_", dayOfWeek);
                    return "read from katmars el kamaseen we are in day=" + soom;
                }
            }
        }

        // Outside the Easter + 1 to + 49 window, the 24th of month 8 gets its own key and returns
        // an empty string.
        if (coptic_day == 24 && coptic_month == 8 && !this.eidName.equals("soud") && !this.eidName.equals("helol")) {
            this.eidName = this.eitAppendDayName("jesus_inside_egypt_", dayOfWeek);
            return "";
        }

        // Dates up to Easter + 49 have already returned, so in effect this covers Easter + 50 to
        // Easter + 99. It does not return, so later fixed-date rules may still replace the key.
        Calendar before1Rosol = this.getOrthodoxEaster(greg_year);
        before1Rosol.set(6, before1Rosol.get(6) + 99);
        if ((this.isCalendarsEqual(day, day1Soom) == 0 || day.compareTo(day1Soom) == 1) && day.compareTo(before1Rosol) == -1 || this.isCalendarsEqual(day, before1Rosol) == 0) {
            // Before the 5th of month 10 the key gets the rosol_soom_ prefix, and on the 5th
            // itself the rosol_ prefix. After that the earlier key stays.
            if (coptic_month < 10 || (coptic_day < 5 && coptic_month == 10))
                this.eidName = this.eitAppendDayName("rosol_soom_", dayOfWeek);
            else if (coptic_month == 10 && coptic_day == 5) {
                this.eidName = this.eitAppendDayName("rosol_", dayOfWeek);
            }
        }

        // Day numbers for the months around month 3. lastDayof3Month is the anchor day for the eve
        // rules below. It drops to 27 in a leap year when none of the leap-year cases matched.
        int firstDayof1Month = 1;
        int lastDayof1Month = 30;
        int lastDayof2Month = 30;
        int lastDayof3Month = 28;
        String coptic_year_last2digits = String.valueOf(coptic_year).substring(2, 4);

        // Leap-year handling of month 3. Day 27 gives the eve key and days 28 and 29 the feast
        // key, each returning. Days 25 and 26 give the eve key on the listed weekdays. Any other
        // day of month 3 in a leap year sets the anchor to 27.
        if (Integer.valueOf(coptic_year_last2digits) % 4 == 0 && coptic_month == 3) {
            if (coptic_day == 27) {
                this.eidName = this.eitAppendDayName("barmoon_melad_", dayOfWeek);
                return "read barmoon 28 kiahk instead of 27kiahk";
            } else if (coptic_day == 28 || coptic_day == 29) {
                this.eidName = this.eitAppendDayName("eid_melad_", dayOfWeek);
                return "read 29 kiahk";
            } else if (coptic_day == 27 && dayOfWeek.equals("Fri")) {
                this.eidName = this.eitAppendDayName("barmoon_melad_", dayOfWeek);
                return "read barmon melad 28 kiahk";
            } else if (coptic_day == 26 && dayOfWeek.equals("Fri")) {
                this.eidName = this.eitAppendDayName("barmoon_melad_", dayOfWeek);
                return "read barmon melad 28 kiahk";
            } else if (coptic_day == 27 && dayOfWeek.equals("Sat")) {
                this.eidName = this.eitAppendDayName("barmoon_melad_", dayOfWeek);
                return "read barmon melad 28 kiahk";
            } else if (coptic_day == 25 && dayOfWeek.equals("Fri")) {
                this.eidName = this.eitAppendDayName("barmoon_melad_", dayOfWeek);
                return "read barmon melad 28 kiahk";
            } else if (coptic_day == 26 && dayOfWeek.equals("Sat")) {
                this.eidName = this.eitAppendDayName("barmoon_melad_", dayOfWeek);
                return "read barmon melad 28 kiahk";
            } else if (coptic_day == 27 && dayOfWeek.equals("Sun")) {
                this.eidName = this.eitAppendDayName("barmoon_melad_", dayOfWeek);
                return "read barmon melad 28 kiahk";
            } else
                lastDayof3Month = 27;
        }

        boolean isEndlessonEgypt = false;
        boolean isEndlessonTuesday = false;

        // The eve key reaches back to a Friday or Saturday just before the anchor day. With anchor
        // 28, Friday 26, 27 or 28, Saturday 27 or 28 and Sunday 28 all give barmoon_melad_, and
        // Sunday 29 gives eid_melad_.
        if (coptic_month == 3 && coptic_day == lastDayof3Month && dayOfWeek.equals("Fri")) {
            this.eidName = this.eitAppendDayName("barmoon_melad_", dayOfWeek);
            return "read barmon melad " + lastDayof3Month + " kiahk";
        } else if (coptic_month == 3 && coptic_day == lastDayof3Month - 1 && dayOfWeek.equals("Fri")) {
            this.eidName = this.eitAppendDayName("barmoon_melad_", dayOfWeek);
            return "read barmon melad " + lastDayof3Month + " kiahk";
        } else if (coptic_month == 3 && coptic_day == lastDayof3Month && dayOfWeek.equals("Sat")) {
            this.eidName = this.eitAppendDayName("barmoon_melad_", dayOfWeek);
            return "read barmon melad " + lastDayof3Month + " kiahk";
        } else if (coptic_month == 3 && coptic_day == lastDayof3Month + 1 && dayOfWeek.equals("Sun")) {
            this.eidName = this.eitAppendDayName("eid_melad_", dayOfWeek);
            return "read melad " + (lastDayof3Month + 1) + " kiahk";
        } else if (coptic_month == 3 && coptic_day == lastDayof3Month - 2 && dayOfWeek.equals("Fri")) {
            this.eidName = this.eitAppendDayName("barmoon_melad_", dayOfWeek);
            return "read barmon melad " + lastDayof3Month + " kiahk";
        } else if (coptic_month == 3 && coptic_day == lastDayof3Month - 1 && dayOfWeek.equals("Sat")) {
            this.eidName = this.eitAppendDayName("barmoon_melad_", dayOfWeek);
            return "read barmon melad " + lastDayof3Month + " kiahk";
        } else if (coptic_month == 3 && coptic_day == lastDayof3Month && dayOfWeek.equals("Sun")) {
            this.eidName = this.eitAppendDayName("barmoon_melad_", dayOfWeek);
            return "read barmon melad " + lastDayof3Month + " kiahk";
        } else {
            // Places a date in a week of month 3, based on the weekday of day 1 of month 3 in the
            // same Coptic year. Weeks begin on Sundays. When day 1 is a Monday or Tuesday, week 1
            // reaches back to the Sunday at the end of month 2 (day 30 or 29). Otherwise week 1
            // also holds the days before the first Sunday. Week 4 ends the day before the anchor
            // day.
            if (coptic_month == 2 || coptic_month == 3) {
                firstDayof1Month = 1;
                lastDayof1Month = 30;

                // A fresh CopticCalendar at the current instant with day, month and year replaced,
                // used only to read the weekday of day 1 of month 3.
                CopticCalendar coptic_cal = new CopticCalendar();
                coptic_cal.set(Calendar.DAY_OF_MONTH, 1);
                coptic_cal.set(Calendar.MONTH, 3);
                coptic_cal.set(Calendar.YEAR, coptic_year);

                // == on these strings works because dayOfWeek returns literals, and Java interns
                // literals.
                if (this.dayOfWeek(coptic_cal.get(Calendar.DAY_OF_WEEK)) == "Sun" && coptic_month == 3) {
                    // With day 1 on a Sunday the Sundays are 1, 8, 15 and 22, so day 10, for
                    // example, falls in week 2.
                    if ((coptic_day >= firstDayof1Month) && (coptic_day < (firstDayof1Month + 7)))
                        this.namekiahEidName(1, dayOfWeek);
                    else if ((coptic_day >= (firstDayof1Month + 7)) && (coptic_day < (firstDayof1Month + 14)))
                        this.namekiahEidName(2, dayOfWeek);
                    else if ((coptic_day >= (firstDayof1Month + 14)) && (coptic_day < (firstDayof1Month + 21)))
                        this.namekiahEidName(3, dayOfWeek);
                    else if ((coptic_day >= (firstDayof1Month + 21)) && (coptic_day < lastDayof3Month))
                        this.namekiahEidName(4, dayOfWeek);
                } else if (this.dayOfWeek(coptic_cal.get(Calendar.DAY_OF_WEEK)) == "Mon") {
                    if (coptic_month == 2 && coptic_day == lastDayof2Month) {
                        this.namekiahEidName(1, dayOfWeek);
                    }
                    if (coptic_month == 3) {
                        if ((coptic_day >= firstDayof1Month) && (coptic_day < (firstDayof1Month + 6)))
                            this.namekiahEidName(1, dayOfWeek);
                        else if ((coptic_day >= (firstDayof1Month + 6)) && (coptic_day < (firstDayof1Month + 13)))
                            this.namekiahEidName(2, dayOfWeek);
                        else if ((coptic_day >= (firstDayof1Month + 13)) && (coptic_day < (firstDayof1Month + 20)))
                            this.namekiahEidName(3, dayOfWeek);
                        else if ((coptic_day >= (firstDayof1Month + 20)) && (coptic_day < lastDayof3Month))
                            this.namekiahEidName(4, dayOfWeek);
                    }
                    // Set whenever day 1 of month 3 is a Monday, in either month. The Sunday
                    // section below uses it to pick out the Sundays on month 2 day 30 and month 3
                    // days 7, 14 and 21.
                    isEndlessonEgypt = true;
                } else if (this.dayOfWeek(coptic_cal.get(Calendar.DAY_OF_WEEK)) == "Tue") {
                    if (coptic_month == 2) {
                        if (coptic_day == lastDayof1Month) {
                            this.namekiahEidName(1, dayOfWeek);
                        } else if (coptic_day == lastDayof1Month - 1) {
                            this.namekiahEidName(1, dayOfWeek);
                        }
                    }
                    if (coptic_month == 3) {
                        if ((coptic_day >= firstDayof1Month) && (coptic_day < (firstDayof1Month + 5)))
                            this.namekiahEidName(1, dayOfWeek);
                        else if ((coptic_day >= (firstDayof1Month + 5)) && (coptic_day < (firstDayof1Month + 12)))
                            this.namekiahEidName(2, dayOfWeek);
                        else if ((coptic_day >= (firstDayof1Month + 12)) && (coptic_day < (firstDayof1Month + 19)))
                            this.namekiahEidName(3, dayOfWeek);
                        else if ((coptic_day >= (firstDayof1Month + 19)) && (coptic_day < lastDayof3Month))
                            this.namekiahEidName(4, dayOfWeek);
                    }
                    // Set for a Tuesday start, whose Sundays are month 2 day 29 and month 3 days
                    // 6, 13 and 20.
                    isEndlessonTuesday = true;
                } else {
                    if (this.dayOfWeek(coptic_cal.get(Calendar.DAY_OF_WEEK)) == "Wed" && coptic_month == 3) {
                        // Day 1 on a Wednesday puts the first Sunday on day 5. Week 1 then runs
                        // from day 1 to Saturday the 11th, week 2 from 12 to 18, and so on; the
                        // Thursday, Friday and Saturday cases shift the same boundaries by one day
                        // each.
                        if ((coptic_day >= firstDayof1Month) && (coptic_day < (firstDayof1Month + 11)))
                            this.namekiahEidName(1, dayOfWeek);
                        else if ((coptic_day >= (firstDayof1Month + 11)) && (coptic_day < (firstDayof1Month + 18)))
                            this.namekiahEidName(2, dayOfWeek);
                        else if ((coptic_day >= (firstDayof1Month + 18)) && (coptic_day < (firstDayof1Month + 25)))
                            this.namekiahEidName(3, dayOfWeek);
                        else if ((coptic_day >= (firstDayof1Month + 25)) && (coptic_day < lastDayof3Month))
                            this.namekiahEidName(4, dayOfWeek);
                    } else if (this.dayOfWeek(coptic_cal.get(Calendar.DAY_OF_WEEK)) == "Thu" && coptic_month == 3) {
                        if ((coptic_day >= firstDayof1Month) && (coptic_day < (firstDayof1Month + 10)))
                            this.namekiahEidName(1, dayOfWeek);
                        else if ((coptic_day >= (firstDayof1Month + 10)) && (coptic_day < (firstDayof1Month + 17)))
                            this.namekiahEidName(2, dayOfWeek);
                        else if ((coptic_day >= (firstDayof1Month + 17)) && (coptic_day < (firstDayof1Month + 24)))
                            this.namekiahEidName(3, dayOfWeek);
                        else if ((coptic_day >= (firstDayof1Month + 24)) && (coptic_day < lastDayof3Month))
                            this.namekiahEidName(4, dayOfWeek);
                    } else if (this.dayOfWeek(coptic_cal.get(Calendar.DAY_OF_WEEK)) == "Fri" && coptic_month == 3) {
                        if ((coptic_day >= firstDayof1Month) && (coptic_day < (firstDayof1Month + 9)))
                            this.namekiahEidName(1, dayOfWeek);
                        else if ((coptic_day >= (firstDayof1Month + 9)) && (coptic_day < (firstDayof1Month + 16)))
                            this.namekiahEidName(2, dayOfWeek);
                        else if ((coptic_day >= (firstDayof1Month + 16)) && (coptic_day < (firstDayof1Month + 23)))
                            this.namekiahEidName(3, dayOfWeek);
                        else if ((coptic_day >= (firstDayof1Month + 23)) && (coptic_day < lastDayof3Month))
                            this.namekiahEidName(4, dayOfWeek);
                    } else if (this.dayOfWeek(coptic_cal.get(Calendar.DAY_OF_WEEK)) == "Sat" && coptic_month == 3) {
                        if ((coptic_day >= firstDayof1Month) && (coptic_day < (firstDayof1Month + 8)))
                            this.namekiahEidName(1, dayOfWeek);
                        else if ((coptic_day >= (firstDayof1Month + 8)) && (coptic_day < (firstDayof1Month + 15)))
                            this.namekiahEidName(2, dayOfWeek);
                        else if ((coptic_day >= (firstDayof1Month + 15)) && (coptic_day < (firstDayof1Month + 22)))
                            this.namekiahEidName(3, dayOfWeek);
                        else if ((coptic_day >= (firstDayof1Month + 22)) && (coptic_day < lastDayof3Month))
                            this.namekiahEidName(4, dayOfWeek);
                    }
                }
            }
        }

        // The same eve pattern as month 3, anchored on day 10 of month 4: Friday 8, 9 or 10,
        // Saturday 9 or 10 and Sunday 10 take barmoon_gotas_ and return.
        if (coptic_month == 4 && coptic_day == 10 && dayOfWeek.equals("Fri")) {
            this.eidName = this.eitAppendDayName("barmoon_gotas_", dayOfWeek);
            return "read barmon eid 7'otas 10 tobak";
        } else if (coptic_month == 4 && coptic_day == 9 && dayOfWeek.equals("Fri")) {
            this.eidName = this.eitAppendDayName("barmoon_gotas_", dayOfWeek);
            return "read barmon eid 7'otas 10 toba";
        } else if (coptic_month == 4 && coptic_day == 10 && dayOfWeek.equals("Sat")) {
            this.eidName = this.eitAppendDayName("barmoon_gotas_", dayOfWeek);
            return "read barmon eid 7'otas 10 toba";
        } else if (coptic_month == 4 && coptic_day == 8 && dayOfWeek.equals("Fri")) {
            this.eidName = this.eitAppendDayName("barmoon_gotas_", dayOfWeek);
            return "read barmon eid 7'otas 10 toba";
        } else if (coptic_month == 4 && coptic_day == 9 && dayOfWeek.equals("Sat")) {
            this.eidName = this.eitAppendDayName("barmoon_gotas_", dayOfWeek);
            return "read barmon eid 7'otas 10 toba";
        } else if (coptic_month == 4 && coptic_day == 10 && dayOfWeek.equals("Sun")) {
            this.eidName = this.eitAppendDayName("barmoon_gotas_", dayOfWeek);
            return "read barmon eid 7'otas 10 toba";
        }

        // Month 0 returns early for its first nineteen days: days 1 to 16 take nayrooz_ and days
        // 17 to 19 take elSaleb_.
        if (coptic_month == 0 && coptic_day <= 16) {
            this.eidName = this.eitAppendDayName("nayrooz_", dayOfWeek);
            return "";
        } else if (coptic_month == 0 && coptic_day > 16 && coptic_day < 20) {
            this.eidName = this.eitAppendDayName("elSaleb_", dayOfWeek);
            return "";
        }

        // Sunday-only rules: fixed feasts first, most of which return, then the 29th and the
        // week-based rules. Day 13 of month 11 sets tagali_ without returning, so it continues
        // through the checks below.
        if (dayOfWeek.equals("Sun")) {

            if (coptic_day == 6 && coptic_month == 4) {
                this.eidName = this.eitAppendDayName("eid_7etan_", dayOfWeek);
                return "read 7'tan";
            } else if (coptic_day == 11 && coptic_month == 4) {
                this.eidName = this.eitAppendDayName("eid_gotas_", dayOfWeek);
                return "read 3id gohats";
            } else if (coptic_day == 13 && coptic_month == 4) {
                this.eidName = this.eitAppendDayName("ors_kana_elgalel_", dayOfWeek);
                return "";
            } else if (coptic_day == 13 && coptic_month == 11) {
                this.eidName = this.eitAppendDayName("tagali_", dayOfWeek);
            } else if (coptic_day == 8 && coptic_month == 5) {
                this.eidName = this.eitAppendDayName("jesus_hakal_", dayOfWeek);
                this.loadingAyam(8, 5);
                return "read 3id";
            } else if (coptic_day == 10 && coptic_month == 6) {
                this.eidName = this.eitAppendDayName("elSaleb_", dayOfWeek);
                return "read 3id ";
            } else if (coptic_day == 29 && coptic_month == 6) {
                this.loadingAyam(28, 6);
                this.eidName = this.eitAppendDayName("eid_beshara_", dayOfWeek);
                return "read 3id ";
            } else if (coptic_day == 24 && coptic_month == 8) {
                this.eidName = this.eitAppendDayName("jesus_inside_egypt_", dayOfWeek);
                this.loadingAyam(24, 8);
                return "read 3id ";
            } else if (coptic_day == 17 && coptic_month == 0) {
                this.eidName = this.eitAppendDayName("elSaleb_", dayOfWeek);
                return "read 3id ";
            }


            // Reapplies the 29th and default-Sunday rules from the top, after the rules in between
            // may have changed the key.
            if (coptic_day == 29 && coptic_month == 6)
                this.eidName = this.eitAppendDayName("eid_beshara_", dayOfWeek);

            if (this.eidName.equals("sanwy_sun_1")) {
                if (is29Kiahk_inRangeNayaruozPreKiyamah && before3a6er3al29Kiahk)
                    this.eidName = "sanwy_sun_1";
                else
                    this.eidName = "sanwy_sun_2";
            }

            if (coptic_day == 29 && dayOfWeek.equals("Sun")) {
                if (is29Kiahk_inRangeNayaruozPreKiyamah && before3a6er3al29Kiahk)
                    this.eidName = "29_sun_1";
                else
                    this.eidName = "29_sun_2";
            } else if (coptic_day == 29 && !dayOfWeek.equals("Sun"))
                this.eidName = this.eitAppendDayName("29_", dayOfWeek);

            // True only when day 1 of month 3 is a Monday. On each of the four Sundays that open
            // the month-3 weeks, loadingA7ad gets the week number and month 3.
            if (isEndlessonEgypt) {
                if (coptic_month == 2 && coptic_day == lastDayof2Month) {
                    this.loadingA7ad(1, 3);
                    return "";
                } else if (coptic_month == 3 && coptic_day == firstDayof1Month + 6) {
                    this.loadingA7ad(2, 3);
                    return "";
                } else if (coptic_month == 3 && coptic_day == firstDayof1Month + 13) {
                    this.loadingA7ad(3, 3);
                    return "";
                } else if (coptic_month == 3 && coptic_day == firstDayof1Month + 20) {
                    this.loadingA7ad(4, 3);
                    return "";
                } else if (coptic_month == 0 && coptic_day == firstDayof1Month && dayOfWeek.equals("Sun")) {
                    this.loadingAyam(1, 0);
                    return "";
                } else if (coptic_month == 0 && coptic_day == firstDayof1Month + 7 && dayOfWeek.equals("Sun")) {
                    this.loadingA7ad(1, 0);
                    return "";
                } else if (coptic_month == 0 && coptic_day == firstDayof1Month + 14 && dayOfWeek.equals("Sun")) {
                    this.loadingA7ad(2, 0);
                    return "";
                } else if (coptic_month == 0 && coptic_day == firstDayof1Month + 21 && dayOfWeek.equals("Sun")) {
                    this.loadingA7ad(3, 0);
                    return "";
                } else if (coptic_month == 0 && coptic_day == firstDayof1Month + 28 && dayOfWeek.equals("Sun")) {
                    this.eidName = "sanwy_sun_2";
                    this.loadingA7ad(4, 0);
                    return "";
                }
            } else if (isEndlessonTuesday) {
                if (coptic_day == 29 && coptic_month == 2) {
                    this.loadingA7ad(1, 3);
                    return "";
                } else if (coptic_day == 6 && coptic_month == 3) {
                    this.loadingA7ad(2, 3);
                    return "";
                } else if (coptic_day == 13 && coptic_month == 3) {
                    this.loadingA7ad(3, 3);
                    return "";
                } else if (coptic_day == 20 && coptic_month == 3) {
                    this.loadingA7ad(4, 3);
                    return "";
                } else if (coptic_month == 0 && coptic_day == firstDayof1Month && dayOfWeek.equals("Sun")) {
                    this.loadingAyam(1, 0);
                    return "";
                } else if (coptic_month == 0 && coptic_day == firstDayof1Month + 7 && dayOfWeek.equals("Sun")) {
                    this.loadingA7ad(1, 0);
                    return "";
                } else if (coptic_month == 0 && coptic_day == firstDayof1Month + 14 && dayOfWeek.equals("Sun")) {
                    this.loadingA7ad(2, 0);
                    return "";
                } else if (coptic_month == 0 && coptic_day == firstDayof1Month + 21 && dayOfWeek.equals("Sun")) {
                    this.loadingA7ad(3, 0);
                    return "";
                } else if (coptic_month == 0 && coptic_day == firstDayof1Month + 28 && dayOfWeek.equals("Sun")) {
                    this.eidName = "sanwy_sun_2";
                    this.loadingA7ad(4, 0);
                    return "";
                }
            } else {
                if (coptic_month == 0 && coptic_day == firstDayof1Month && dayOfWeek.equals("Sun")) {
                    this.loadingAyam(1, 0);
                    return "";
                } else if (coptic_month == 0 && coptic_day == firstDayof1Month + 7 && dayOfWeek.equals("Sun")) {
                    this.loadingA7ad(1, 0);
                    return "";
                } else if (coptic_month == 0 && coptic_day == firstDayof1Month + 14 && dayOfWeek.equals("Sun")) {
                    this.loadingA7ad(2, 0);
                    return "";
                } else if (coptic_month == 0 && coptic_day == firstDayof1Month + 21 && dayOfWeek.equals("Sun")) {
                    this.loadingA7ad(3, 0);
                    return "";
                } else if (coptic_month == 0 && coptic_day == firstDayof1Month + 28 && dayOfWeek.equals("Sun")) {
                    this.eidName = "sanwy_sun_2";
                    this.loadingA7ad(4, 0);
                    return "";
                }
            }
        }

        // Fixed Coptic dates on any weekday. Only day 29 of month 3 returns here; the others fall
        // through to the 29th rule and the final return.
        if (coptic_day == 29 && coptic_month == 3) {
            this.eidName = this.eitAppendDayName("eid_melad_", dayOfWeek);
            this.loadingAyam(coptic_day, coptic_month);
            return "read from katamars ayam";
        } else if (coptic_day == 30 && coptic_month == 3) {
            this.eidName = this.eitAppendDayName("eid_melad_", dayOfWeek);
        } else if (coptic_day < 6 && coptic_month == 4) {
            this.eidName = this.eitAppendDayName("eid_melad_", dayOfWeek);
        } else if (coptic_day == 6 && coptic_month == 4) {
            this.eidName = this.eitAppendDayName("eid_7etan_", dayOfWeek);
        } else if (coptic_day == 11 && coptic_month == 4) {
            this.eidName = this.eitAppendDayName("eid_gotas_", dayOfWeek);
        } else if (coptic_day == 12 && coptic_month == 4) {
            this.eidName = this.eitAppendDayName("eid_gotas_", dayOfWeek);
        } else if (coptic_day == 10 && coptic_month == 4) {
            this.eidName = this.eitAppendDayName("barmoon_gotas_", dayOfWeek);
        } else if (coptic_day == 13 && coptic_month == 4) {
            this.eidName = this.eitAppendDayName("ors_kana_elgalel_", dayOfWeek);
        } else if (coptic_day == 8 && coptic_month == 5) {
            this.eidName = this.eitAppendDayName("jesus_hakal_", dayOfWeek);
        } else if (coptic_day == 10 && coptic_month == 6) {
            this.eidName = this.eitAppendDayName("elSaleb_", dayOfWeek);
        } else if (coptic_day == 29 && coptic_month == 6) {
            this.eidName = this.eitAppendDayName("eid_beshara_", dayOfWeek);
        } else if (coptic_day == 13 && coptic_month == 11) {
            this.eidName = this.eitAppendDayName("tagali_", dayOfWeek);
        } else if (coptic_day == 17 && coptic_month == 0) {
            this.eidName = this.eitAppendDayName("elSaleb_", dayOfWeek);
        }

        // Runs after the table, so on a weekday the 29th of any month except 3 ends with a key
        // such as "29_thu". That replaces the table's key for day 29 of month 6.
        if (coptic_day == 29 && !dayOfWeek.equals("Sun"))
            this.eidName = this.eitAppendDayName("29_", dayOfWeek);

        this.loadingAyam(coptic_day, coptic_month);
        return "read from katamars ayam";
    }

    /* Returns 0 if the two calendars are less than a whole day apart, 1 if the first one is later, -1 if it is earlier. */
    private int isCalendarsEqual(Calendar day, Calendar day1Soom) {
        int diff = -1;
        // Whole days between the two instants. Long division truncates toward zero, so +23 h and
        // −23 h both give 0 and −25 h gives −1. The round trip through a String turns the long
        // into an int.
        String ms_diff = "" + (day.getTimeInMillis() - day1Soom.getTimeInMillis()) / (1000 * 60 * 60 * 24);
        diff = Integer.valueOf(ms_diff);
        if (diff == 0) return 0;
        else if (diff > 0) return 1;
        return -1;
    }

    /**
     * Appends the lowercase form of a three-letter day name, so ("sanwy_", "Mon") gives
     * "sanwy_mon". An unrecognised name leaves the prefix unchanged.
     */
    private String eitAppendDayName(String str, String str2) {
        if (str2.equals("Sat"))
            str += "sat";
        else if (str2.equals("Sun"))
            str += "sun";
        else if (str2.equals("Mon"))
            str += "mon";
        else if (str2.equals("Tue"))
            str += "tue";
        else if (str2.equals("Wed"))
            str += "wed";
        else if (str2.equals("Thu"))
            str += "thu";
        else if (str2.equals("Fri"))
            str += "fri";
        return str;
    }

    private void loadingA7ad(int n, int n2) {
    }

    private void loadingAyam(int n, int n2) {
    }

    private void namekiahEidName(int n, String str) {
    }
}
